package jp.co.zaltefen.trans.owner.logic.report.reportout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * 決算予測表集計
 *
 */
public class SettlementForecastTotalDto implements TInterfaceHasToObjectArray {

	/**
	 * テーブル名
	 */
	public static final String TABLE = "OW_SHIPBUILD_HDR";

	/**
	 * 会社コード任意
	 */
	private String kAI_CODE = "";

	/**
	 * 船記号
	 */
	private String vESSEL_CODE = "";

	/**
	 * 科目CFP
	 */
	private String cFP_SUBJECT_CODE = "";

	/**
	 * 年度
	 */
	private int nENNDO = 0;

	/**
	 * 任意 金額
	 */
	private BigDecimal kINNGAKU_BASE;

	/**
	 * 円 金額
	 */
	private BigDecimal kINNGAKU_JPY;

	/**
	 * ＵＳ＄ 金額
	 */
	private BigDecimal kINNGAKU_USD;

	/**
	 * 会社コード任意を取得する
	 * @return 会社コード任意
	 */
	public String getKAI_CODE() {
		// String fields start as "" and never return null unless null is set. The amount fields
		// stay null until set.
		return kAI_CODE;
	}

	/**
	 * 会社コード任意を設定する
	 * @param kai_code 会社コード任意
	 */
	public void setKAI_CODE(String kai_code) {
		kAI_CODE = kai_code;
	}

	/**
	 * 船記号を取得する
	 * @return 船記号
	 */
	public String getVESSEL_CODE() {
		return vESSEL_CODE;
	}

	/**
	 * 船記号を設定する
	 * @param vessel_code 船記号
	 */
	public void setVESSEL_CODE(String vessel_code) {
		vESSEL_CODE = vessel_code;
	}

	/**
	 * 科目CFPを取得する
	 * @return 科目CFP
	 */
	public String getCFP_SUBJECT_CODE() {
		return cFP_SUBJECT_CODE;
	}

	/**
	 * 科目CFPを設定する
	 * @param cfp_subject_code 科目CFP
	 */
	public void setCFP_SUBJECT_CODE(String cfp_subject_code) {
		cFP_SUBJECT_CODE = cfp_subject_code;
	}

	/**
	 * 年度を取得する
	 * @return 年度
	 */
	public int getNENNDO() {
		return nENNDO;
	}

	/**
	 * 年度を設定する
	 * @param nenndo 年度
	 */
	public void setNENNDO(int nenndo) {
		nENNDO = nenndo;
	}

	/**
	 * 任意 金額を取得する
	 * @return 任意 金額
	 */
	public BigDecimal getKINNGAKU_BASE() {
		return kINNGAKU_BASE;
	}

	/**
	 * 任意 金額を設定する
	 * @param kinngaku_base 任意 金額
	 */
	public void setKINNGAKU_BASE(BigDecimal kinngaku_base) {
		kINNGAKU_BASE = kinngaku_base;
	}

	/**
	 * 円 金額を取得する
	 * @return 円 金額
	 */
	public BigDecimal getKINNGAKU_JPY() {
		return kINNGAKU_JPY;
	}

	/**
	 * 円 金額を設定する
	 * @param kinngaku_jpy 円 金額
	 */
	public void setKINNGAKU_JPY(BigDecimal kinngaku_jpy) {
		kINNGAKU_JPY = kinngaku_jpy;
	}

	/**
	 * ＵＳ＄ 金額を取得する
	 * @return ＵＳ＄ 金額
	 */
	public BigDecimal getKINNGAKU_USD() {
		return kINNGAKU_USD;
	}

	/**
	 * ＵＳ＄ 金額を設定する
	 * @param kinngaku_usd ＵＳ＄ 金額
	 */
	public void setKINNGAKU_USD(BigDecimal kinngaku_usd) {
		kINNGAKU_USD = kinngaku_usd;
	}

	/**
	 * The output is super.toString() followed by the fields joined by "/". A null amount prints as
	 * "null".
	 */
	@Override
	public String toString() {
		StringBuffer buff = new StringBuffer("");
		buff.append(super.toString());
		buff.append("").append(this.kAI_CODE);
		buff.append("/").append(this.vESSEL_CODE);
		buff.append("/").append(this.cFP_SUBJECT_CODE);
		buff.append("/").append(this.nENNDO);
		buff.append("/").append(this.kINNGAKU_BASE);
		buff.append("/").append(this.kINNGAKU_JPY);
		buff.append("/").append(this.kINNGAKU_USD);
		buff.append("");
		return buff.toString();
	}
	
	/**
	 * The element order is code, vessel, subject, year, base amount, yen amount, US$ amount.
	 * Consumers read by position, so the order must not change. The int year is added as an
	 * Integer.
	 */
	public List<Object> toObjectArray() {
		
		List<Object> list = new ArrayList<Object>();
		
		list.add(kAI_CODE);
		list.add(vESSEL_CODE);
		list.add(cFP_SUBJECT_CODE);
		list.add(nENNDO);
		list.add(kINNGAKU_BASE);
		list.add(kINNGAKU_JPY);
		list.add(kINNGAKU_USD);
		
		return list;
	}
}
