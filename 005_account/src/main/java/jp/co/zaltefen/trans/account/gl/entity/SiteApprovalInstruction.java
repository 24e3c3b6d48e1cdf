package jp.co.zaltefen.trans.account.gl.entity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * トランザクションBean(お客様情報)
 */
public class SiteApprovalInstruction implements TInterfaceHasToObjectArray {
	/** 伝票番号 */
	private String SWK_DEN_NO = "";

	/** 更新回数 */
	private String SWK_UPD_CNT = "";

	/** 伝票日付 */
	private Date SWK_DEN_DATE;

	/** 精算番号 */
	private String SWK_SEI_NO = "";

	/** 部門名略称 */
	private String DEP_NAME_S = "";

	/** 社員名略称 */
	private String EMP_NAME_S = "";

	/** 摘要 */
	private String SWK_TEK = "";

	/** 伝票種類名略称 */
	private String DEN_SYU_NAME_S = "";

	/** 更新区分 */
	private int SWK_UPD_KBN;

	/** 検査区分 */
	private int SWK_KSN_KBN;

	/** 仕入先名略称 */
	private String TRI_EMP_NAME_S = "";

	/** 通貨コード */
	private String SWK_CUR_CODE = "";

	/** 仕掛金 */
	private double HOH_NAME_SIHA_KIN;

	/** 仕掛日付 */
	private String HOH_NAME_SIHA_DATE = "";

	/** 銀行支店名略称 */
	private String BNK_STN_NAME_S = "";

	/** 方式名 */
	private String HOH_HOH_NAME = "";

	/** 出力データ区分 */
	private String SWK_DATA_KBN = "";

	/** 桁数 */
	private int DECKETA;

	/**
	 * 出力データ区分
	 * @return 出力データ区分
	 */
	public String getSWK_DATA_KBN() {
		return SWK_DATA_KBN;
	}

	/**
	 * 出力データ区分
	 * @param swk_data_kbn 出力データ区分
	 */
	public void setSWK_DATA_KBN(String swk_data_kbn) {
		SWK_DATA_KBN = swk_data_kbn;
	}

	/**
	 * 銀行支店名略称
	 * @return 銀行支店名略称
	 */
	public String getBNK_STN_NAME_S() {
		return BNK_STN_NAME_S;
	}

	/**
	 * 銀行支店名略称
	 * @param bnk_stn_name_s 銀行支店名略称
	 */
	public void setBNK_STN_NAME_S(String bnk_stn_name_s) {
		BNK_STN_NAME_S = bnk_stn_name_s;
	}

	/**
	 * 伝票種類名略称
	 * @return 伝票種類名略称
	 */
	public String getDEN_SYU_NAME_S() {
		return DEN_SYU_NAME_S;
	}

	/**
	 * 伝票種類名略称
	 * @param den_syu_name_s 伝票種類名略称
	 */
	public void setDEN_SYU_NAME_S(String den_syu_name_s) {
		DEN_SYU_NAME_S = den_syu_name_s;
	}

	/**
	 * 部門名略称
	 * @return 部門名略称
	 */
	public String getDEP_NAME_S() {
		return DEP_NAME_S;
	}

	/**
	 * 部門名略称
	 * @param dep_name_s 部門名略称
	 */
	public void setDEP_NAME_S(String dep_name_s) {
		DEP_NAME_S = dep_name_s;
	}

	/**
	 * 社員名略称
	 * @return 社員名略称
	 */
	public String getEMP_NAME_S() {
		return EMP_NAME_S;
	}

	/**
	 * 社員名略称
	 * @param emp_name_s 社員名略称
	 */
	public void setEMP_NAME_S(String emp_name_s) {
		EMP_NAME_S = emp_name_s;
	}

	/**
	 * 方式名
	 * @return 方式名
	 */
	public String getHOH_HOH_NAME() {
		return HOH_HOH_NAME;
	}

	/**
	 * 方式名
	 * @param hoh_hoh_name 方式名
	 */
	public void setHOH_HOH_NAME(String hoh_hoh_name) {
		HOH_HOH_NAME = hoh_hoh_name;
	}

	/**
	 * 仕掛日付
	 * @return 仕掛日付
	 */
	public String getHOH_NAME_SIHA_DATE() {
		return HOH_NAME_SIHA_DATE;
	}

	/**
	 * 仕掛日付
	 * @param hoh_name_siha_date 仕掛日付
	 */
	public void setHOH_NAME_SIHA_DATE(String hoh_name_siha_date) {
		HOH_NAME_SIHA_DATE = hoh_name_siha_date;
	}

	/**
	 * 仕掛金
	 * @return 仕掛金
	 */
	public double getHOH_NAME_SIHA_KIN() {
		return HOH_NAME_SIHA_KIN;
	}

	/**
	 * 仕掛金
	 * @param hoh_name_siha_kin 仕掛金
	 */
	public void setHOH_NAME_SIHA_KIN(double hoh_name_siha_kin) {
		HOH_NAME_SIHA_KIN = hoh_name_siha_kin;
	}

	/**
	 * 通貨コード
	 * @return 通貨コード
	 */
	public String getSWK_CUR_CODE() {
		return SWK_CUR_CODE;
	}

	/**
	 * 通貨コード
	 * @param swk_cur_code 通貨コード
	 */
	public void setSWK_CUR_CODE(String swk_cur_code) {
		SWK_CUR_CODE = swk_cur_code;
	}

	/**
	 * 伝票日付
	 * @return 伝票日付
	 */
	public Date getSWK_DEN_DATE() {
		return SWK_DEN_DATE;
	}

	/**
	 * 伝票日付
	 * @param swk_den_date 伝票日付
	 */
	public void setSWK_DEN_DATE(Date swk_den_date) {
		SWK_DEN_DATE = swk_den_date;
	}

	/**
	 * 伝票番号
	 * @return 伝票番号
	 */
	public String getSWK_DEN_NO() {
		return SWK_DEN_NO;
	}

	/**
	 * 伝票番号
	 * @param swk_den_no 伝票番号
	 */
	public void setSWK_DEN_NO(String swk_den_no) {
		SWK_DEN_NO = swk_den_no;
	}

	/**
	 * 検査区分
	 * @return 検査区分
	 */
	public int getSWK_KSN_KBN() {
		return SWK_KSN_KBN;
	}

	/**
	 * 検査区分
	 * @param swk_ksn_kbn 検査区分
	 */
	public void setSWK_KSN_KBN(int swk_ksn_kbn) {
		SWK_KSN_KBN = swk_ksn_kbn;
	}

	/**
	 * 精算番号
	 * @return 精算番号
	 */
	public String getSWK_SEI_NO() {
		return SWK_SEI_NO;
	}

	/**
	 * 精算番号
	 * @param swk_sei_no 精算番号
	 */
	public void setSWK_SEI_NO(String swk_sei_no) {
		SWK_SEI_NO = swk_sei_no;
	}

	/**
	 * 摘要
	 * @return 摘要
	 */
	public String getSWK_TEK() {
		return SWK_TEK;
	}

	/**
	 * 摘要
	 * @param swk_tek 摘要
	 */
	public void setSWK_TEK(String swk_tek) {
		SWK_TEK = swk_tek;
	}

	/**
	 * 更新回数
	 * @return 更新回数
	 */
	public String getSWK_UPD_CNT() {
		return SWK_UPD_CNT;
	}

	/**
	 * 更新回数
	 * @param swk_upd_cnt 更新回数
	 */
	public void setSWK_UPD_CNT(String swk_upd_cnt) {
		SWK_UPD_CNT = swk_upd_cnt;
	}

	/**
	 * 更新区分
	 * @return 更新区分
	 */
	public int getSWK_UPD_KBN() {
		return SWK_UPD_KBN;
	}

	/**
	 * 更新区分
	 * @param swk_upd_kbn 更新区分
	 */
	public void setSWK_UPD_KBN(int swk_upd_kbn) {
		SWK_UPD_KBN = swk_upd_kbn;
	}

	/**
	 * 仕入先名略称
	 * @return 仕入先名略称
	 */
	public String getTRI_EMP_NAME_S() {
		return TRI_EMP_NAME_S;
	}

	/**
	 * 仕入先名略称
	 * @param tri_emp_name_s 仕入先名略称
	 */
	public void setTRI_EMP_NAME_S(String tri_emp_name_s) {
		TRI_EMP_NAME_S = tri_emp_name_s;
	}

	/**
	 * 桁数
	 * @return 桁数
	 */
	public int getDECKETA() {
		return DECKETA;
	}

	/**
	 * 桁数
	 * @param decketa 桁数
	 */
	public void setDECKETA(int decketa) {
		DECKETA = decketa;
	}

	/**
	 * 文字列型変換
	 * @return    文字列
	 */
	@Override
	public String toString() {
		StringBuffer strBuff = new StringBuffer("");

		strBuff.append(SWK_DEN_NO).append("/");
		strBuff.append(SWK_UPD_CNT).append("/");
		// This uses Date.toString, not the yyyy/MM/dd form from toObjectArray, so the two outputs
		// differ for this field. A null date prints as "null".
		strBuff.append(SWK_DEN_DATE).append("/");
		strBuff.append(SWK_SEI_NO).append("/");
		strBuff.append(DEP_NAME_S).append("/");
		strBuff.append(EMP_NAME_S).append("/");
		strBuff.append(SWK_TEK).append("/");
		strBuff.append(DEN_SYU_NAME_S).append("/");
		strBuff.append(SWK_UPD_KBN).append("/");
		strBuff.append(SWK_KSN_KBN).append("/");
		strBuff.append(TRI_EMP_NAME_S).append("/");
		strBuff.append(SWK_CUR_CODE).append("/");
		// The double is appended through Double.toString. For example, 1500 prints as "1500.0" and
		// 10000000 prints as "1.0E7".
		strBuff.append(HOH_NAME_SIHA_KIN).append("/");
		strBuff.append(HOH_NAME_SIHA_DATE).append("/");
		strBuff.append(BNK_STN_NAME_S).append("/");
		strBuff.append(HOH_HOH_NAME).append("/");
		strBuff.append(SWK_DATA_KBN).append("/");
		strBuff.append(DECKETA);

		return strBuff.toString();
	}

	/**
	 * 配列返信処理
	 * @return    配列
	 */
	public List<Object> toObjectArray() {
		List<Object> list = new ArrayList<Object>();

		// A fresh formatter is created on each call. SimpleDateFormat keeps internal state and
		// cannot be shared between threads.
		SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");

		// Positional contract: this order matches toString, not the order of the getters. Callers
		// read by index, so reordering breaks them.
		list.add(SWK_DEN_NO);
		// The update count is kept and passed on as a String, not a number.
		list.add(SWK_UPD_CNT);
		// A null date becomes "" rather than null, so this slot always holds a String. yyyy/MM/dd
		// gives a four-digit year and zero-padded month and day.
		list.add(SWK_DEN_DATE == null ? "" : df.format(SWK_DEN_DATE));
		list.add(SWK_SEI_NO);
		list.add(DEP_NAME_S);
		list.add(EMP_NAME_S);
		list.add(SWK_TEK);
		list.add(DEN_SYU_NAME_S);
		// Both int flags are added as boxed Integers.
		list.add(SWK_UPD_KBN);
		list.add(SWK_KSN_KBN);
		list.add(TRI_EMP_NAME_S);
		list.add(SWK_CUR_CODE);
		// The amount is added as a Double with no rounding. DECKETA goes along as the last
		// element.
		list.add(HOH_NAME_SIHA_KIN);
		list.add(HOH_NAME_SIHA_DATE);
		list.add(BNK_STN_NAME_S);
		list.add(HOH_HOH_NAME);
		list.add(SWK_DATA_KBN);
		list.add(DECKETA);

		return list;
	}

}
