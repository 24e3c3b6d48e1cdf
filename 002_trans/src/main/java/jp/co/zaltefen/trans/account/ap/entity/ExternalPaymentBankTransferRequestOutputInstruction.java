package jp.co.zaltefen.trans.account.ap.entity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;
import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 * (外部支払 振込依頼書出力指示）エンティティー
 */
public class ExternalPaymentBankTransferRequestOutputInstruction implements TInterfaceHasToObjectArray {

	/** 対象テーブル名 */
	public static final String TABLE = "AP_HFR_DAT";

	/**
	 * TABLE names AP_HFR_DAT, the same table ExternalPaymentFBData names. Unlike that class, this
	 * one carries SUM_ totals and display names, one object per output row.
	 */
	private Date hFR_FURI_DATE;

	private String hFR_FURI_BNK_CODE;

	/**
	 * The _1 kana goes out right after HFR_FURI_BNK_CODE and the _2 kana right after BNK_CODE in
	 * toObjectArray, so the suffix tells which bank code a kana belongs to. Swapping them swaps
	 * output columns.
	 */
	private String bNK_KANA_1;

	private String hFR_FURI_STN_CODE;

	/**
	 * Same pairing for branches: the _1 kana follows HFR_FURI_STN_CODE and the _2 kana follows
	 * BNK_STN_CODE.
	 */
	private String bNK_STN_KANA_1;

	private String tRI_CODE;

	private String tRI_NAME;

	private String bNK_CODE;

	private String bNK_KANA_2;

	private String bNK_STN_CODE;

	private String bNK_STN_KANA_2;

	private String yKN_KBN;

	private String yKN_NO;

	private String yKN_KANA;

	/**
	 * Amounts go into the list as BigDecimal, not as formatted text, and a null sum stays null
	 * there.
	 */
	private BigDecimal sUM_HFR_FURI_TESU_KIN;

	private BigDecimal sUM_HFR_FURI_KIN;

	private String hFR_UTK_NO;

	private String hFR_SIHA_KBN;

	private String hFR_CBK_CODE;

	private String cBK_IRAI_NAME;

	private String cBK_YKN_KBN;

	private String cBK_YKN_NO;

	private String bNK_NAME_S;

	private String bNK_STN_NAME_S;

	private String hOH_HOH_CODE;

	private String hOH_HOH_NAME;

	/**
	 * @return BNK_CODE
	 */
	public String getBNK_CODE() {
		return bNK_CODE;
	}

	/**
	 * @param bnk_code 設定する BNK_CODE
	 */
	public void setBNK_CODE(String bnk_code) {
		this.bNK_CODE = bnk_code;
	}

	/**
	 * @return BNK_KANA_1
	 */
	public String getBNK_KANA_1() {
		return bNK_KANA_1;
	}

	/**
	 * @param bnk_kana_1 設定する BNK_KANA_1
	 */
	public void setBNK_KANA_1(String bnk_kana_1) {
		this.bNK_KANA_1 = bnk_kana_1;
	}

	/**
	 * @return BNK_KANA_2
	 */
	public String getBNK_KANA_2() {
		return bNK_KANA_2;
	}

	/**
	 * @param bnk_kana_2 設定する BNK_KANA_2
	 */
	public void setBNK_KANA_2(String bnk_kana_2) {
		this.bNK_KANA_2 = bnk_kana_2;
	}

	/**
	 * @return BNK_NAME_S
	 */
	public String getBNK_NAME_S() {
		return bNK_NAME_S;
	}

	/**
	 * @param bnk_name_s 設定する BNK_NAME_S
	 */
	public void setBNK_NAME_S(String bnk_name_s) {
		this.bNK_NAME_S = bnk_name_s;
	}

	/**
	 * @return BNK_STN_CODE
	 */
	public String getBNK_STN_CODE() {
		return bNK_STN_CODE;
	}

	/**
	 * @param bnk_stn_code 設定する BNK_STN_CODE
	 */
	public void setBNK_STN_CODE(String bnk_stn_code) {
		this.bNK_STN_CODE = bnk_stn_code;
	}

	/**
	 * @return BNK_STN_KANA_1
	 */
	public String getBNK_STN_KANA_1() {
		return bNK_STN_KANA_1;
	}

	/**
	 * @param bnk_stn_kana_1 設定する BNK_STN_KANA_1
	 */
	public void setBNK_STN_KANA_1(String bnk_stn_kana_1) {
		this.bNK_STN_KANA_1 = bnk_stn_kana_1;
	}

	/**
	 * @return BNK_STN_KANA_2
	 */
	public String getBNK_STN_KANA_2() {
		return bNK_STN_KANA_2;
	}

	/**
	 * @param bnk_stn_kana_2 設定する BNK_STN_KANA_2
	 */
	public void setBNK_STN_KANA_2(String bnk_stn_kana_2) {
		this.bNK_STN_KANA_2 = bnk_stn_kana_2;
	}

	/**
	 * @return BNK_STN_NAME_S
	 */
	public String getBNK_STN_NAME_S() {
		return bNK_STN_NAME_S;
	}

	/**
	 * @param bnk_stn_name_s 設定する BNK_STN_NAME_S
	 */
	public void setBNK_STN_NAME_S(String bnk_stn_name_s) {
		this.bNK_STN_NAME_S = bnk_stn_name_s;
	}

	/**
	 * @return CBK_IRAI_NAME
	 */
	public String getCBK_IRAI_NAME() {
		return cBK_IRAI_NAME;
	}

	/**
	 * @param cbk_irai_name 設定する CBK_IRAI_NAME
	 */
	public void setCBK_IRAI_NAME(String cbk_irai_name) {
		this.cBK_IRAI_NAME = cbk_irai_name;
	}

	/**
	 * @return CBK_YKN_KBN
	 */
	public String getCBK_YKN_KBN() {
		return cBK_YKN_KBN;
	}

	/**
	 * @param cbk_ykn_kbn 設定する CBK_YKN_KBN
	 */
	public void setCBK_YKN_KBN(String cbk_ykn_kbn) {
		this.cBK_YKN_KBN = cbk_ykn_kbn;
	}

	/**
	 * @return CBK_YKN_NO
	 */
	public String getCBK_YKN_NO() {
		return cBK_YKN_NO;
	}

	/**
	 * @param cbk_ykn_no 設定する CBK_YKN_NO
	 */
	public void setCBK_YKN_NO(String cbk_ykn_no) {
		this.cBK_YKN_NO = cbk_ykn_no;
	}

	/**
	 * @return HFR_CBK_CODE
	 */
	public String getHFR_CBK_CODE() {
		return hFR_CBK_CODE;
	}

	/**
	 * @param hfr_cbk_code 設定する HFR_CBK_CODE
	 */
	public void setHFR_CBK_CODE(String hfr_cbk_code) {
		this.hFR_CBK_CODE = hfr_cbk_code;
	}

	/**
	 * @return HFR_FURI_BNK_CODE
	 */
	public String getHFR_FURI_BNK_CODE() {
		return hFR_FURI_BNK_CODE;
	}

	/**
	 * @param hfr_furi_bnk_code 設定する HFR_FURI_BNK_CODE
	 */
	public void setHFR_FURI_BNK_CODE(String hfr_furi_bnk_code) {
		this.hFR_FURI_BNK_CODE = hfr_furi_bnk_code;
	}

	/**
	 * @return HFR_FURI_DATE
	 */
	public Date getHFR_FURI_DATE() {
		return hFR_FURI_DATE;
	}

	/**
	 * @param hfr_furi_date 設定する HFR_FURI_DATE
	 */
	public void setHFR_FURI_DATE(Date hfr_furi_date) {
		this.hFR_FURI_DATE = hfr_furi_date;
	}

	/**
	 * @return HFR_FURI_STN_CODE
	 */
	public String getHFR_FURI_STN_CODE() {
		return hFR_FURI_STN_CODE;
	}

	/**
	 * @param hfr_furi_stn_code 設定する HFR_FURI_STN_CODE
	 */
	public void setHFR_FURI_STN_CODE(String hfr_furi_stn_code) {
		this.hFR_FURI_STN_CODE = hfr_furi_stn_code;
	}

	/**
	 * @return HFR_SIHA_KBN
	 */
	public String getHFR_SIHA_KBN() {
		return hFR_SIHA_KBN;
	}

	/**
	 * @param hfr_siha_kbn 設定する HFR_SIHA_KBN
	 */
	public void setHFR_SIHA_KBN(String hfr_siha_kbn) {
		this.hFR_SIHA_KBN = hfr_siha_kbn;
	}

	/**
	 * @return HFR_UTK_NO
	 */
	public String getHFR_UTK_NO() {
		return hFR_UTK_NO;
	}

	/**
	 * @param hfr_utk_no 設定する HFR_UTK_NO
	 */
	public void setHFR_UTK_NO(String hfr_utk_no) {
		this.hFR_UTK_NO = hfr_utk_no;
	}

	/**
	 * @return HOH_HOH_CODE
	 */
	public String getHOH_HOH_CODE() {
		return hOH_HOH_CODE;
	}

	/**
	 * @param hoh_hoh_code 設定する HOH_HOH_CODE
	 */
	public void setHOH_HOH_CODE(String hoh_hoh_code) {
		this.hOH_HOH_CODE = hoh_hoh_code;
	}

	/**
	 * @return HOH_HOH_NAME
	 */
	public String getHOH_HOH_NAME() {
		return hOH_HOH_NAME;
	}

	/**
	 * @param hoh_hoh_name 設定する HOH_HOH_NAME
	 */
	public void setHOH_HOH_NAME(String hoh_hoh_name) {
		this.hOH_HOH_NAME = hoh_hoh_name;
	}

	/**
	 * @return SUM_HFR_FURI_KIN
	 */
	public BigDecimal getSUM_HFR_FURI_KIN() {
		return sUM_HFR_FURI_KIN;
	}

	/**
	 * @param sum_hfr_furi_kin 設定する SUM_HFR_FURI_KIN
	 */
	public void setSUM_HFR_FURI_KIN(BigDecimal sum_hfr_furi_kin) {
		this.sUM_HFR_FURI_KIN = sum_hfr_furi_kin;
	}

	/**
	 * @return SUM_HFR_FURI_TESU_KIN
	 */
	public BigDecimal getSUM_HFR_FURI_TESU_KIN() {
		return sUM_HFR_FURI_TESU_KIN;
	}

	/**
	 * @param sum_hfr_furi_tesu_kin 設定する SUM_HFR_FURI_TESU_KIN
	 */
	public void setSUM_HFR_FURI_TESU_KIN(BigDecimal sum_hfr_furi_tesu_kin) {
		this.sUM_HFR_FURI_TESU_KIN = sum_hfr_furi_tesu_kin;
	}

	/**
	 * @return TRI_CODE
	 */
	public String getTRI_CODE() {
		return tRI_CODE;
	}

	/**
	 * @param tri_code 設定する TRI_CODE
	 */
	public void setTRI_CODE(String tri_code) {
		this.tRI_CODE = tri_code;
	}

	/**
	 * @return TRI_NAME
	 */
	public String getTRI_NAME() {
		return tRI_NAME;
	}

	/**
	 * @param tri_name 設定する TRI_NAME
	 */
	public void setTRI_NAME(String tri_name) {
		this.tRI_NAME = tri_name;
	}

	/**
	 * @return YKN_KANA
	 */
	public String getYKN_KANA() {
		return yKN_KANA;
	}

	/**
	 * @param ykn_kana 設定する YKN_KANA
	 */
	public void setYKN_KANA(String ykn_kana) {
		this.yKN_KANA = ykn_kana;
	}

	/**
	 * @return YKN_KBN
	 */
	public String getYKN_KBN() {
		return yKN_KBN;
	}

	/**
	 * @param ykn_kbn 設定する YKN_KBN
	 */
	public void setYKN_KBN(String ykn_kbn) {
		this.yKN_KBN = ykn_kbn;
	}

	/**
	 * @return YKN_NO
	 */
	public String getYKN_NO() {
		return yKN_NO;
	}

	/**
	 * @param ykn_no 設定する YKN_NO
	 */
	public void setYKN_NO(String ykn_no) {
		this.yKN_NO = ykn_no;
	}

	/**
	 * @see jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray#toObjectArray()
	 */
	public List<Object> toObjectArray() {

		// The list is positional. Entries carry no names, so a reader can only match them by
		// index. The order follows this layout, not the field order: 26 entries, indexes 0 to 25.
		// Inserting or moving one shifts every later column.
		List<Object> list = new ArrayList<Object>();

		// Only the date is converted to a string, through DateUtil.toYMDString. Every other entry
		// is the field object itself, null included.
		list.add(DateUtil.toYMDString(hFR_FURI_DATE));
		list.add(bNK_NAME_S);
		list.add(bNK_STN_NAME_S);
		list.add(hOH_HOH_CODE);
		list.add(hOH_HOH_NAME);
		list.add(cBK_IRAI_NAME);
		list.add(cBK_YKN_KBN);
		list.add(cBK_YKN_NO);
		list.add(hFR_UTK_NO);
		list.add(hFR_SIHA_KBN);
		list.add(tRI_CODE);
		list.add(tRI_NAME);
		list.add(bNK_CODE);
		list.add(bNK_KANA_2);
		list.add(bNK_STN_CODE);
		list.add(bNK_STN_KANA_2);
		list.add(yKN_KBN);
		list.add(yKN_NO);
		list.add(yKN_KANA);
		// The fee sum (index 19) comes before the transfer sum (index 20). Both are BigDecimal, so
		// swapping these lines would swap the amounts with no type error.
		list.add(sUM_HFR_FURI_TESU_KIN);
		list.add(sUM_HFR_FURI_KIN);
		// The HFR_FURI bank and branch codes with their _1 kana come after the amounts (indexes 21
		// to 24). HFR_CBK_CODE is last, at index 25.
		list.add(hFR_FURI_BNK_CODE);
		list.add(bNK_KANA_1);
		list.add(hFR_FURI_STN_CODE);
		list.add(bNK_STN_KANA_1);
		list.add(hFR_CBK_CODE);
		
		return list;
	}
}
