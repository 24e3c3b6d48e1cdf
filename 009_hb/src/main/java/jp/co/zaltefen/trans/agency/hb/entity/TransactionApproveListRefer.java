package jp.co.zaltefen.trans.agency.hb.entity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;

/**
 * 業務台帳 取引承認リスト(参照用)エンティティ
 */
public class TransactionApproveListRefer implements TInterfaceHasToObjectArray {

	/** 使用テーブル：HB_DEAL_HDR */
	public static final String TABLE = "HB_DEAL_HDR";

	/**
	 * The dates are held as Date here and formatted only on output, unlike the string date fields
	 * in TransactionApproveList.
	 */
	private Date hdhDate;
	private String hdhDenNo;
	private String hdhTriCode;
	private String triNameS;
	private String hdhTkCode;
	private String cbkName;
	private String hdhCurCode;
	private BigDecimal hdhCurRate;
	private BigDecimal hdhInKin;
	private BigDecimal hdhKin;
	private String hdhTekCode;
	private String hdhTek;
	private Date hdhCashDate;
	private Integer decKeta;

	/**
	 * The Method getDEC_KETA.
	 * 
	 * @return Integer型
	 */
	public Integer getDEC_KETA() {
		return decKeta;
	}

	/**
	 * The Method setDEC_KETA.
	 * 
	 * @param dec_keta
	 *            The value to set.
	 */
	public void setDEC_KETA(Integer dec_keta) {
		this.decKeta = dec_keta;
	}

	/**
	 * The Method getHDH_CASH_DATE.
	 * 
	 * @return Date型
	 */
	public Date getHDH_CASH_DATE() {
		return hdhCashDate;
	}

	/**
	 * The Method setHDH_CASH_DATE.
	 * 
	 * @param hdh_cash_date
	 *            The value to set.
	 */
	public void setHDH_CASH_DATE(Date hdh_cash_date) {
		this.hdhCashDate = hdh_cash_date;
	}

	/**
	 * The Method getCBK_NAME.
	 * 
	 * @return String型
	 */
	public String getCBK_NAME() {
		return cbkName;
	}

	/**
	 * The Method setCBK_NAME.
	 * 
	 * @param cbk_name
	 *            The value to set.
	 */
	public void setCBK_NAME(String cbk_name) {
		this.cbkName = cbk_name;
	}

	/**
	 * The Method getHDH_CUR_CODE.
	 * 
	 * @return String型
	 */
	public String getHDH_CUR_CODE() {
		return hdhCurCode;
	}

	/**
	 * The Method setHDH_CUR_CODE.
	 * 
	 * @param hdh_cur_code
	 *            The value to set.
	 */
	public void setHDH_CUR_CODE(String hdh_cur_code) {
		this.hdhCurCode = hdh_cur_code;
	}

	/**
	 * The Method getHDH_DATE.
	 * 
	 * @return Date型
	 */
	public Date getHDH_DATE() {
		return hdhDate;
	}

	/**
	 * The Method setHDH_DATE.
	 * 
	 * @param hdh_date
	 *            The value to set.
	 */
	public void setHDH_DATE(Date hdh_date) {
		this.hdhDate = hdh_date;
	}

	/**
	 * The Method getHDH_DEN_NO.
	 * 
	 * @return String型
	 */
	public String getHDH_DEN_NO() {
		return hdhDenNo;
	}

	/**
	 * The Method setHDH_DEN_NO.
	 * 
	 * @param hdh_den_no
	 *            The value to set.
	 */
	public void setHDH_DEN_NO(String hdh_den_no) {
		this.hdhDenNo = hdh_den_no;
	}

	/**
	 * The Method getHDH_CUR_RATE.
	 * 
	 * @return BigDecimal型
	 */
	public BigDecimal getHDH_CUR_RATE() {
		return hdhCurRate;
	}

	/**
	 * The Method setHDH_CUR_RATE.
	 * 
	 * @param hdh_cur_rate
	 *            The value to set.
	 */
	public void setHDH_CUR_RATE(BigDecimal hdh_cur_rate) {
		this.hdhCurRate = hdh_cur_rate;
	}

	/**
	 * The Method getHDH_IN_KIN.
	 * 
	 * @return BigDecimal型
	 */
	public BigDecimal getHDH_IN_KIN() {
		return hdhInKin;
	}

	/**
	 * The Method setHDH_IN_KIN.
	 * 
	 * @param hdh_in_kin
	 *            The value to set.
	 */
	public void setHDH_IN_KIN(BigDecimal hdh_in_kin) {
		this.hdhInKin = hdh_in_kin;
	}

	/**
	 * The Method getHDH_KIN.
	 * 
	 * @return BigDecimal型
	 */
	public BigDecimal getHDH_KIN() {
		return hdhKin;
	}

	/**
	 * The Method setHDH_KIN.
	 * 
	 * @param hdh_kin
	 *            The value to set.
	 */
	public void setHDH_KIN(BigDecimal hdh_kin) {
		this.hdhKin = hdh_kin;
	}

	/**
	 * The Method getHDH_TEK.
	 * 
	 * @return String型
	 */
	public String getHDH_TEK() {
		return hdhTek;
	}

	/**
	 * The Method setHDH_TEK.
	 * 
	 * @param hdh_tek
	 *            The value to set.
	 */
	public void setHDH_TEK(String hdh_tek) {
		this.hdhTek = hdh_tek;
	}

	/**
	 * The Method getHDH_TEK_CODE.
	 * 
	 * @return String型
	 */
	public String getHDH_TEK_CODE() {
		return hdhTekCode;
	}

	/**
	 * The Method setHDH_TEK_CODE.
	 * 
	 * @param hdh_tek_code
	 *            The value to set.
	 */
	public void setHDH_TEK_CODE(String hdh_tek_code) {
		this.hdhTekCode = hdh_tek_code;
	}

	/**
	 * The Method getHDH_TK_CODE.
	 * 
	 * @return String型
	 */
	public String getHDH_TK_CODE() {
		return hdhTkCode;
	}

	/**
	 * The Method setHDH_TK_CODE.
	 * 
	 * @param hdh_tk_code
	 *            The value to set.
	 */
	public void setHDH_TK_CODE(String hdh_tk_code) {
		this.hdhTkCode = hdh_tk_code;
	}

	/**
	 * The Method getHDH_TRI_CODE.
	 * 
	 * @return String型
	 */
	public String getHDH_TRI_CODE() {
		return hdhTriCode;
	}

	/**
	 * The Method setHDH_TRI_CODE.
	 * 
	 * @param hdh_tri_code
	 *            The value to set.
	 */
	public void setHDH_TRI_CODE(String hdh_tri_code) {
		this.hdhTriCode = hdh_tri_code;
	}

	/**
	 * The Method getTRI_NAME_S.
	 * 
	 * @return String型
	 */
	public String getTRI_NAME_S() {
		return triNameS;
	}

	/**
	 * The Method setTRI_NAME_S.
	 * 
	 * @param tri_name_s
	 *            The value to set.
	 */
	public void setTRI_NAME_S(String tri_name_s) {
		this.triNameS = tri_name_s;
	}

	@Override
	public String toString() {

		StringBuffer sb = new StringBuffer("");

		// A null date produces an empty first column instead of going through DateUtil. The append
		// of two empty strings adds nothing.
		if (hdhDate == null) {
			sb.append("").append("");
		} else {
			sb.append("").append(DateUtil.toYMDString(hdhDate));
		}

		sb.append("/").append(hdhDenNo);
		sb.append("/").append(hdhTriCode);
		sb.append("/").append(triNameS);
		sb.append("/").append(hdhTkCode);
		sb.append("/").append(cbkName);
		sb.append("/").append(hdhCurCode);
		// The rate is always formatted with 4 as the digit count, while both amounts use decKeta,
		// so rate and amount columns can differ in precision.
		sb.append("/").append(NumberFormatUtil.formatNumber(hdhCurRate, 4));
		sb.append("/").append(NumberFormatUtil.formatNumber(hdhInKin, decKeta));
		sb.append("/").append(NumberFormatUtil.formatNumber(hdhKin, decKeta));
		sb.append("/").append(hdhTekCode);
		sb.append("/").append(hdhTek);

		// A null cash date produces an empty last column after the separator, rather than the text
		// "null".
		if (hdhCashDate == null) {
			sb.append("/").append("");
		} else {
			sb.append("/").append(DateUtil.toYMDString(hdhCashDate));
		}

		return sb.toString();
	}

	/**
	 * Returns fifteen positional entries: the thirteen columns of toString, then decKeta and a
	 * constant "r". A null date becomes "" so these positions never hold null from the dates.
	 */
	public List<Object> toObjectArray() {
		List<Object> list = new ArrayList<Object>();

		// Same null handling as toString: an empty string is used instead of formatting a missing
		// date.
		if (hdhDate == null) {
			list.add("");
		} else {
			list.add(DateUtil.toYMDString(hdhDate));
		}

		list.add(hdhDenNo);
		list.add(hdhTriCode);
		list.add(triNameS);
		list.add(hdhTkCode);
		list.add(cbkName);
		list.add(hdhCurCode);
		list.add(NumberFormatUtil.formatNumber(hdhCurRate, 4));
		list.add(NumberFormatUtil.formatNumber(hdhInKin, decKeta));
		list.add(NumberFormatUtil.formatNumber(hdhKin, decKeta));
		list.add(hdhTekCode);
		list.add(hdhTek);

		if (hdhCashDate == null) {
			list.add("");
		} else {
			list.add(DateUtil.toYMDString(hdhCashDate));
		}

		// decKeta is added unformatted and may be null. The literal "r" is always the final entry,
		// and toString includes neither of these two values.
		list.add(decKeta);
		list.add("r");
		return list;
	}
}
