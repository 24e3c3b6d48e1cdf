package jp.co.zaltefen.trans.agency.hb.entity;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.ServerErrorHandler;
import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;

/**
 * 業務台帳 取引承認リストエンティティ
 */
public class TransactionApproveList implements TInterfaceHasToObjectArray {

	/** 使用テーブル：HB_DEAL_HDR */
	public static final String TABLE = "HB_DEAL_HDR";

	private String hdhDate;
	private String denNo;
	private String triNameS;
	private String officeNames;
	private String usrNameS;
	private String tekCode;
	private String hdhTek;
	private String syuNameS;
	private String updKbn;
	private String cashDate;
	private String curCode;
	private BigDecimal inKin;
	private String transKbn;
	/**
	 * This is a primitive int, so it is 0 until set and can never be null, unlike the other
	 * fields.
	 */
	private int updKbnNum;
	private String sumKin;
	private String adjKbn;
	private Integer decKeta;
	private String altFlg;
	private String compKbn;
	private Integer count;

	/**
	 * The Method getUPD_KBN_NUM.
	 * 
	 * @return int型
	 */
	public int getUPD_KBN_NUM() {
		return updKbnNum;
	}

	/**
	 * The Method setUPD_KBN_NUM.
	 * 
	 * @param upd_kbn_num
	 *            The value to set.
	 */
	public void setUPD_KBN_NUM(int upd_kbn_num) {
		this.updKbnNum = upd_kbn_num;
	}

	/**
	 * Unlike toObjectArray, this leaves out altFlg and count, so the two outputs do not line up
	 * column for column.
	 */
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer("");

		sb.append("").append(hdhDate);
		sb.append("/").append(denNo);
		sb.append("/").append(triNameS);
		sb.append("/").append(officeNames);
		sb.append("/").append(usrNameS);
		sb.append("/").append(tekCode);
		sb.append("/").append(hdhTek);
		sb.append("/").append(syuNameS);
		sb.append("/").append(updKbn);
		sb.append("/").append(cashDate);
		sb.append("/").append(curCode);
		// The amount is formatted with decKeta as the digit count. The same formatted value
		// appears in toObjectArray.
		sb.append("/").append(NumberFormatUtil.formatNumber(inKin, decKeta));
		sb.append("/").append(transKbn);
		sb.append("/").append(updKbnNum);
		sb.append("/").append(sumKin);
		sb.append("/").append(adjKbn);
		sb.append("/").append(compKbn);

		return sb.toString();
	}

	/**
	 * Returns nineteen positional entries. altFlg and count are added here but do not appear in
	 * toString.
	 */
	public List<Object> toObjectArray() {

		List<Object> list = new ArrayList<Object>();

		list.add(hdhDate);
		list.add(denNo);
		list.add(triNameS);
		list.add(officeNames);
		list.add(usrNameS);
		list.add(tekCode);
		list.add(hdhTek);
		list.add(syuNameS);
		list.add(updKbn);
		list.add(cashDate);
		list.add(curCode);
		list.add(NumberFormatUtil.formatNumber(inKin, decKeta));
		list.add(transKbn);
		// updKbnNum is autoboxed to Integer, so this position never holds null.
		list.add(updKbnNum);
		list.add(sumKin);
		list.add(adjKbn);
		list.add(altFlg);
		list.add(compKbn);
		list.add(count);

		return list;
	}

	/**
	 * The Method getTRANS_KBN.
	 * 
	 * @return String型
	 */
	public String getTRANS_KBN() {
		return transKbn;
	}

	/**
	 * The Method setTRANS_KBN.
	 * 
	 * @param trans_kbn
	 *            The value to set.
	 */
	public void setTRANS_KBN(String trans_kbn) {
		this.transKbn = trans_kbn;
	}

	/**
	 * The Method getADJ_KBN.
	 * 
	 * @return String型
	 */
	public String getADJ_KBN() {
		return adjKbn;
	}

	/**
	 * The Method setADJ_KBN.
	 * 
	 * @param adj_kbn
	 *            The value to set.
	 */
	public void setADJ_KBN(String adj_kbn) {
		// A non-null value is parsed and reformatted through DateUtil, which normalises it to the
		// YMD form. On a ParseException the error goes to ServerErrorHandler and adjKbn keeps its
		// previous value, which is null on a new object. That in turn suppresses the prefix in
		// setHDH_TEK.
		if (adj_kbn != null) {
			try {
				this.adjKbn = DateUtil.toYMDString(DateUtil.toYMDDate(adj_kbn));
			} catch (ParseException e) {
				ServerErrorHandler.handledException(e);
			}
		} else {
			// Null is stored as-is. setHDH_TEK reads a null adjKbn as meaning no prefix.
			this.adjKbn = adj_kbn;
		}
	}

	/**
	 * The Method getCASH_DATE.
	 * 
	 * @return String型
	 */
	public String getCASH_DATE() {
		return cashDate;
	}

	/**
	 * The Method setCASH_DATE.
	 * 
	 * @param cash_date
	 *            The value to set.
	 */
	public void setCASH_DATE(String cash_date) {
		// Same normalisation as setADJ_KBN: the string is parsed and reformatted to YMD. A parse
		// failure leaves cashDate unchanged.
		if (cash_date != null) {
			try {
				this.cashDate = DateUtil.toYMDString(DateUtil.toYMDDate(cash_date));
			} catch (ParseException e) {
				ServerErrorHandler.handledException(e);
			}
		} else {
			this.cashDate = cash_date;
		}
	}

	/**
	 * The Method getCUR_CODE.
	 * 
	 * @return String型
	 */
	public String getCUR_CODE() {
		return curCode;
	}

	/**
	 * The Method setCUR_CODE.
	 * 
	 * @param cur_code
	 *            The value to set.
	 */
	public void setCUR_CODE(String cur_code) {
		this.curCode = cur_code;
	}

	/**
	 * The Method getDEN_NO.
	 * 
	 * @return String型
	 */
	public String getDEN_NO() {
		return denNo;
	}

	/**
	 * The Method setDEN_NO.
	 * 
	 * @param den_no
	 *            The value to set.
	 */
	public void setDEN_NO(String den_no) {
		this.denNo = den_no;
	}

	/**
	 * The Method getHDH_DATE.
	 * 
	 * @return String型
	 */
	public String getHDH_DATE() {
		return hdhDate;
	}

	/**
	 * The Method setHDH_DATE.
	 * 
	 * @param hdh_date
	 *            The value to set.
	 */
	public void setHDH_DATE(String hdh_date) {
		// Same normalisation as setADJ_KBN: the string is parsed and reformatted to YMD. A parse
		// failure leaves hdhDate unchanged.
		if (hdh_date != null) {
			try {
				this.hdhDate = DateUtil.toYMDString(DateUtil.toYMDDate(hdh_date));
			} catch (ParseException e) {
				ServerErrorHandler.handledException(e);
			}
		} else {
			this.hdhDate = hdh_date;
		}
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
	 * The Method getTEK_CODE.
	 * 
	 * @return String型
	 */
	public String getTEK_CODE() {
		return tekCode;
	}

	/**
	 * The Method setTEK_CODE.
	 * 
	 * @param tek_code
	 *            The value to set.
	 */
	public void setTEK_CODE(String tek_code) {
		this.tekCode = tek_code;
	}

	/**
	 * The Method setHDH_TEK.
	 * 
	 * @param hdh_tek
	 *            The value to set.
	 */
	public void setHDH_TEK(String hdh_tek) {
		// The result depends on adjKbn at the moment of the call, so setADJ_KBN must run first. If
		// adjKbn is set afterwards, hdhTek is not updated. A non-null adjKbn adds the prefix
		// followed by a space; for example, an input of "ABC" is stored as "精算確定 ABC".
		if (adjKbn == null) {
			this.hdhTek = hdh_tek;
		} else {
			this.hdhTek = "精算確定 " + hdh_tek;
		}
	}

	/**
	 * The Method getIN_KIN.
	 * 
	 * @return BigDecimal型
	 */
	public BigDecimal getIN_KIN() {
		return inKin;
	}

	/**
	 * The Method setIN_KIN.
	 * 
	 * @param in_kin
	 *            The value to set.
	 */
	public void setIN_KIN(BigDecimal in_kin) {
		// A null amount is stored as BigDecimal.ZERO, so inKin is never null once this setter has
		// run.
		if (in_kin != null) {
			this.inKin = in_kin;
		} else {
			this.inKin = BigDecimal.ZERO;
		}
	}

	/**
	 * The Method getOFFICE_NAMES.
	 * 
	 * @return String型
	 */
	public String getOFFICE_NAMES() {
		return officeNames;
	}

	/**
	 * The Method setOFFICE_NAMES.
	 * 
	 * @param office_names
	 *            The value to set.
	 */
	public void setOFFICE_NAMES(String office_names) {
		this.officeNames = office_names;
	}

	/**
	 * The Method getSYU_NAME_S.
	 * 
	 * @return String型
	 */
	public String getSYU_NAME_S() {
		return syuNameS;
	}

	/**
	 * The Method setSYU_NAME_S.
	 * 
	 * @param syu_name_s
	 *            The value to set.
	 */
	public void setSYU_NAME_S(String syu_name_s) {
		this.syuNameS = syu_name_s;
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

	/**
	 * The Method getUPD_KBN.
	 * 
	 * @return String型
	 */
	public String getUPD_KBN() {
		return updKbn;
	}

	/**
	 * The Method setUPD_KBN.
	 * 
	 * @param upd_kbn
	 *            The value to set.
	 */
	public void setUPD_KBN(String upd_kbn) {
		this.updKbn = upd_kbn;
	}

	/**
	 * The Method getUSR_NAME_S.
	 * 
	 * @return String型
	 */
	public String getUSR_NAME_S() {
		return usrNameS;
	}

	/**
	 * The Method setUSR_NAME_S.
	 * 
	 * @param usr_name_s
	 *            The value to set.
	 */
	public void setUSR_NAME_S(String usr_name_s) {
		this.usrNameS = usr_name_s;
	}

	/**
	 * The Method getSUM_KIN.
	 * 
	 * @return String型
	 */
	public String getSUM_KIN() {
		return sumKin;
	}

	/**
	 * The Method setSUM_KIN.
	 * 
	 * @param sum_kin
	 *            The value to set.
	 */
	public void setSUM_KIN(String sum_kin) {
		// A null sum is stored as the string "0", so sumKin is never null once this setter has
		// run.
		if (sum_kin != null) {
			this.sumKin = sum_kin;
		} else {
			this.sumKin = "0";
		}
	}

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
	 * The Method getALT_FLG.
	 * 
	 * @return String型
	 */
	public String getALT_FLG() {
		return altFlg;
	}

	/**
	 * The Method setALT_FLG.
	 * 
	 * @param alt_flg
	 *            The value to set.
	 */
	public void setALT_FLG(String alt_flg) {
		this.altFlg = alt_flg;
	}

	/**
	 * The Method getCOMP_KBN.
	 * 
	 * @return String型
	 */
	public String getCOMP_KBN() {
		return compKbn;
	}

	/**
	 * The Method setCOMP_KBN.
	 * 
	 * @param comp_kbn
	 *            The value to set.
	 */
	public void setCOMP_KBN(String comp_kbn) {
		this.compKbn = comp_kbn;
	}

	/**
	 * The Method getCount.
	 * 
	 * @return Integer型
	 */
	public Integer getCount() {
		return count;
	}

	/**
	 * The Method setCount.
	 * 
	 * @param count
	 *            The value to set.
	 */
	public void setCount(Integer count) {
		this.count = count;
	}
}
