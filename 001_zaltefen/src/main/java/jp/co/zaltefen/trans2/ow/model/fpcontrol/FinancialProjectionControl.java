package jp.co.zaltefen.trans2.ow.model.fpcontrol;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 資金ｼﾐｭﾚｰｼｮﾝﾏｽﾀ
 */
public class FinancialProjectionControl extends TransferBase {

	/** 会計年度 */
	protected int yearTerm;

	/** 法人税率 */
	protected BigDecimal companyTax;

	/** フリータームブローカレッジ */
	protected BigDecimal freeTermBrokerage = null;

	/** ﾊﾞｿ部連携区分 */
	protected int shipKbn = 0;

	/** 資金ﾌﾟﾛ区分 */
	protected int cfpKbn = 0;

	/** 登録日 */
	protected Date inpDate;

	/**
	 * @return 会計年度
	 */
	public int getYearTerm() {
		// Returned without validation; entry writes it straight to YEAR_TERM.
		return yearTerm;
	}

	/**
	 * @param yearTerm
	 */
	public void setYearTerm(int yearTerm) {
		this.yearTerm = yearTerm;
	}

	/**
	 * @return 法人税率
	 */
	public BigDecimal getCompanyTax() {
		return companyTax;
	}

	/**
	 * @param companyTax
	 */
	public void setCompanyTax(BigDecimal companyTax) {
		this.companyTax = companyTax;
	}

	/**
	 * @return freeTermBrokerage
	 */
	public BigDecimal getFreeTermBrokerage() {
		// Null when FREE_TERM_BROKERAGE holds SQL NULL, since mapping copies the column as read.
		return freeTermBrokerage;
	}

	/**
	 * @param freeTermBrokerage 設定する freeTermBrokerage
	 */
	public void setFreeTermBrokerage(BigDecimal freeTermBrokerage) {
		this.freeTermBrokerage = freeTermBrokerage;
	}

	/**
	 * @return ﾊﾞｿ部連携区分
	 */
	public int getShipCode() {
		// Returns shipKbn despite the method name; the manager reads and writes it as
		// VESSEL_LINK_KBN.
		return shipKbn;
	}

	/**
	 * ﾊﾞｿ部連携区分セット
	 * 
	 * @param shipKbn
	 */
	public void setShipCode(int shipKbn) {
		this.shipKbn = shipKbn;
	}

	/**
	 * @return 資金ﾌﾟﾛ区分
	 */
	public int getCfpKbn() {
		return cfpKbn;
	}

	/**
	 * 資金ﾌﾟﾛ区分セット
	 * 
	 * @param cfpKbn
	 */
	public void setCfpKbn(int cfpKbn) {
		this.cfpKbn = cfpKbn;
	}

	/**
	 * @return 登録日
	 */
	public Date getInpDate() {
		return inpDate;
	}

	/**
	 * 登録日セット
	 * 
	 * @param inpDate
	 */
	public void setInpDate(Date inpDate) {
		// entry ignores this value on the bean it saves and keeps the date read from the existing
		// row.
		this.inpDate = inpDate;
	}

}
