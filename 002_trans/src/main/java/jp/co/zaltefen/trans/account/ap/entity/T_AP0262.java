package jp.co.zaltefen.trans.account.ap.entity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * SQL定義クラス<br>
 * 作業テーブルT_AP0262
 * 
 */
public class T_AP0262 implements TInterfaceHasToObjectArray {

	/** テーブル名 */
	public static final String TABLE = "T_AP0262";

	/**
	 * 支払日
	 */
	private Date sIHA_DATE;

	/**
	 * 支払先
	 */
	private String sIHA_CODE;

	/**
	 * 取引先名称
	 */
	private String tRINAME;

	/**
	 * 取引先略称
	 */
	private String tRINAMEK;

	/**
	 * 事業所
	 */
	private String tJKCODE;

	/**
	 * 口座No.
	 */
	private String fURI_KOZA_CODE2;

	/**
	 * 通貨
	 */
	private String cUR_CODE;

	/**
	 * 支払金額
	 */
	private BigDecimal iN_SIHA_KIN;

	/**
	 * 換算金額
	 */
	private BigDecimal kIN;

	/**
	 * 支払区分
	 */
	private String sIHA_KBN;

	/**
	 * 伝票NO
	 */
	private String dENNO;

	/**
	 * 請求書No.
	 */
	private String sEI_NO;

	/**
	 * 伝票日付
	 */
	private Date dENDATE;

	/**
	 * 部門
	 */
	private String dEPCODE;

	/**
	 * 部門名称
	 */
	private String dEPNAME;

	/**
	 * 科目
	 */
	private String kMKCODE;

	/**
	 * 科目名称
	 */
	private String kMKNAME;

	/**
	 * 仮払伝票NO
	 */
	private String uTK_NO;

	/**
	 * 支払伝票NO
	 */
	private String sIHA_DENNO;

	/**
	 * 決済区分
	 */
	private String kESAI_KBN;

	/**
	 * 保留フラグ
	 */
	private String hORYU;

	/**
	 * 代行支払先コード
	 */
	private String hOH_CODE;

	/**
	 * 代行支払先名称
	 */
	private String hOH_NAME;

	/**
	 * 口座ID
	 */
	private String fURI_KOZA_CODE;

	/**
	 * 口座名
	 */
	private String fURI_BNK_NAME;

	/**
	 * 摘要
	 */
	private String tEK;

	/**
	 * 小数点桁数
	 */
	private String dEC_KETA;

	/**
	 * 合計フラグ
	 */
	private String gOUKEI_FLG;

	/**
	 * @return CUR_CODE
	 */
	public String getCUR_CODE() {
		return cUR_CODE;
	}

	/**
	 * @param cur_code
	 */
	public void setCUR_CODE(String cur_code) {
		cUR_CODE = cur_code;
	}

	/**
	 * @return DEC_KETA
	 */
	public String getDEC_KETA() {
		return dEC_KETA;
	}

	/**
	 * @param dec_keta
	 */
	public void setDEC_KETA(String dec_keta) {
		dEC_KETA = dec_keta;
	}

	/**
	 * @return DENDATE
	 */
	public Date getDENDATE() {
		// The stored Date is returned without copying. java.util.Date is mutable, so changing the
		// returned object changes this row; SIHA_DATE behaves the same.
		return dENDATE;
	}

	/**
	 * @param dendate
	 */
	public void setDENDATE(Date dendate) {
		// The setter keeps the caller's Date object itself, so later changes the caller makes to
		// it show up in this row.
		dENDATE = dendate;
	}

	/**
	 * @return DENNO
	 */
	public String getDENNO() {
		return dENNO;
	}

	/**
	 * @param denno
	 */
	public void setDENNO(String denno) {
		dENNO = denno;
	}

	/**
	 * @return DEPCODE
	 */
	public String getDEPCODE() {
		return dEPCODE;
	}

	/**
	 * @param depcode
	 */
	public void setDEPCODE(String depcode) {
		dEPCODE = depcode;
	}

	/**
	 * @return DEPNAME
	 */
	public String getDEPNAME() {
		return dEPNAME;
	}

	/**
	 * @param depname
	 */
	public void setDEPNAME(String depname) {
		dEPNAME = depname;
	}

	/**
	 * @return FURI_BNK_NAME
	 */
	public String getFURI_BNK_NAME() {
		return fURI_BNK_NAME;
	}

	/**
	 * @param furi_bnk_name
	 */
	public void setFURI_BNK_NAME(String furi_bnk_name) {
		fURI_BNK_NAME = furi_bnk_name;
	}

	/**
	 * @return FURI_KOZA_CODE
	 */
	public String getFURI_KOZA_CODE() {
		return fURI_KOZA_CODE;
	}

	/**
	 * @param furi_koza_code
	 */
	public void setFURI_KOZA_CODE(String furi_koza_code) {
		fURI_KOZA_CODE = furi_koza_code;
	}

	/**
	 * @return FURI_KOZA_CODE2
	 */
	public String getFURI_KOZA_CODE2() {
		return fURI_KOZA_CODE2;
	}

	/**
	 * @param furi_koza_code2
	 */
	public void setFURI_KOZA_CODE2(String furi_koza_code2) {
		fURI_KOZA_CODE2 = furi_koza_code2;
	}

	/**
	 * @return GOUKEI_FLG
	 */
	public String getGOUKEI_FLG() {
		return gOUKEI_FLG;
	}

	/**
	 * @param goukei_flg
	 */
	public void setGOUKEI_FLG(String goukei_flg) {
		gOUKEI_FLG = goukei_flg;
	}

	/**
	 * @return HOH_CODE
	 */
	public String getHOH_CODE() {
		return hOH_CODE;
	}

	/**
	 * @param hoh_code
	 */
	public void setHOH_CODE(String hoh_code) {
		hOH_CODE = hoh_code;
	}

	/**
	 * @return HOH_NAME
	 */
	public String getHOH_NAME() {
		return hOH_NAME;
	}

	/**
	 * @param hoh_name
	 */
	public void setHOH_NAME(String hoh_name) {
		hOH_NAME = hoh_name;
	}

	/**
	 * @return HORYU
	 */
	public String getHORYU() {
		return hORYU;
	}

	/**
	 * @param horyu
	 */
	public void setHORYU(String horyu) {
		hORYU = horyu;
	}

	/**
	 * @return IN_SIHA_KIN
	 */
	public BigDecimal getIN_SIHA_KIN() {
		return iN_SIHA_KIN;
	}

	/**
	 * @param in_siha_kin
	 */
	public void setIN_SIHA_KIN(BigDecimal in_siha_kin) {
		iN_SIHA_KIN = in_siha_kin;
	}

	/**
	 * @return KESAI_KBN
	 */
	public String getKESAI_KBN() {
		return kESAI_KBN;
	}

	/**
	 * @param kesai_kbn
	 */
	public void setKESAI_KBN(String kesai_kbn) {
		kESAI_KBN = kesai_kbn;
	}

	/**
	 * @return KIN
	 */
	public BigDecimal getKIN() {
		return kIN;
	}

	/**
	 * @param kin
	 */
	public void setKIN(BigDecimal kin) {
		kIN = kin;
	}

	/**
	 * @return KMKCODE
	 */
	public String getKMKCODE() {
		return kMKCODE;
	}

	/**
	 * @param kmkcode
	 */
	public void setKMKCODE(String kmkcode) {
		kMKCODE = kmkcode;
	}

	/**
	 * @return KMKNAME
	 */
	public String getKMKNAME() {
		return kMKNAME;
	}

	/**
	 * @param kmkname
	 */
	public void setKMKNAME(String kmkname) {
		kMKNAME = kmkname;
	}

	/**
	 * @return SEI_NO
	 */
	public String getSEI_NO() {
		return sEI_NO;
	}

	/**
	 * @param sei_no
	 */
	public void setSEI_NO(String sei_no) {
		sEI_NO = sei_no;
	}

	/**
	 * @return SIHA_CODE
	 */
	public String getSIHA_CODE() {
		return sIHA_CODE;
	}

	/**
	 * @param siha_code
	 */
	public void setSIHA_CODE(String siha_code) {
		sIHA_CODE = siha_code;
	}

	/**
	 * @return SIHA_DATE
	 */
	public Date getSIHA_DATE() {
		return sIHA_DATE;
	}

	/**
	 * @param siha_date
	 */
	public void setSIHA_DATE(Date siha_date) {
		sIHA_DATE = siha_date;
	}

	/**
	 * @return SIHA_DENNO
	 */
	public String getSIHA_DENNO() {
		return sIHA_DENNO;
	}

	/**
	 * @param siha_denno
	 */
	public void setSIHA_DENNO(String siha_denno) {
		sIHA_DENNO = siha_denno;
	}

	/**
	 * @return SIHA_KBN
	 */
	public String getSIHA_KBN() {
		return sIHA_KBN;
	}

	/**
	 * @param siha_kbn
	 */
	public void setSIHA_KBN(String siha_kbn) {
		sIHA_KBN = siha_kbn;
	}

	/**
	 * @return TEK
	 */
	public String getTEK() {
		return tEK;
	}

	/**
	 * @param tek
	 */
	public void setTEK(String tek) {
		tEK = tek;
	}

	/**
	 * @return TJKCODE
	 */
	public String getTJKCODE() {
		return tJKCODE;
	}

	/**
	 * @param tjkcode
	 */
	public void setTJKCODE(String tjkcode) {
		tJKCODE = tjkcode;
	}

	/**
	 * @return TRINAME
	 */
	public String getTRINAME() {
		return tRINAME;
	}

	/**
	 * @param triname
	 */
	public void setTRINAME(String triname) {
		tRINAME = triname;
	}

	/**
	 * @return TRINAMEK
	 */
	public String getTRINAMEK() {
		return tRINAMEK;
	}

	/**
	 * @param trinamek
	 */
	public void setTRINAMEK(String trinamek) {
		tRINAMEK = trinamek;
	}

	/**
	 * @return UTK_NO
	 */
	public String getUTK_NO() {
		return uTK_NO;
	}

	/**
	 * @param utk_no
	 */
	public void setUTK_NO(String utk_no) {
		uTK_NO = utk_no;
	}

	/**
	 * 自身のデータをnullを避けてArrayListに詰めて返します.<br>
	 * 
	 * @see TInterfaceHasToObjectArray#toObjectArray()
	 */
	public List<Object> toObjectArray() {

		// There are 28 entries, index 0 to 27, in an order of their own rather than the
		// declaration order. SIHA_KBN comes first and TRINAMEK last. Values are known only by
		// position, so moving a line shifts every later index.
		List<Object> list = new ArrayList<Object>();
		// Every value here goes through Util.avoidNull, whereas the other entities in this package
		// add their fields as they are.
		list.add(Util.avoidNull(sIHA_KBN));// 支払区分
		// The Date goes through DateUtil.toYMDString before avoidNull, so the entry is that
		// method's result, not the Date itself. DENDATE at index 8 is handled the same way.
		list.add(Util.avoidNull(DateUtil.toYMDString(sIHA_DATE))); // 支払日
		list.add(Util.avoidNull(sIHA_CODE));// 支払先
		list.add(Util.avoidNull(tJKCODE));// 事業所
		list.add(Util.avoidNull(tRINAME));// 取引先
		// FURI_KOZA_CODE2 is index 5 and FURI_KOZA_CODE is index 22; these are two separate
		// fields.
		list.add(Util.avoidNull(fURI_KOZA_CODE2));// 口座No.
		list.add(Util.avoidNull(dENNO));// 伝票NO
		list.add(Util.avoidNull(sEI_NO));// 請求書 No.
		list.add(Util.avoidNull(DateUtil.toYMDString(dENDATE)));// 伝票日付
		list.add(Util.avoidNull(dEPCODE));// 部門コード
		list.add(Util.avoidNull(dEPNAME));// 部門名称
		list.add(Util.avoidNull(kMKCODE));// 科目コード
		list.add(Util.avoidNull(kMKNAME));// 科目名称
		list.add(Util.avoidNull(cUR_CODE));// 通貨
		// IN_SIHA_KIN (14) comes before KIN (15). No rounding is applied here; DEC_KETA is passed
		// separately at index 25.
		list.add(Util.avoidNull(iN_SIHA_KIN));// 外貨
		list.add(Util.avoidNull(kIN)); // 金額
		list.add(Util.avoidNull(uTK_NO));// 仮払伝票NO
		list.add(Util.avoidNull(sIHA_DENNO)); // 支払伝票NO
		list.add(Util.avoidNull(kESAI_KBN));// 決済区分
		list.add(Util.avoidNull(hORYU));// 保留区分
		list.add(Util.avoidNull(hOH_CODE));// 代行支払コード
		list.add(Util.avoidNull(hOH_NAME));// 代行支払名称
		list.add(Util.avoidNull(fURI_KOZA_CODE));// 口座ID
		list.add(Util.avoidNull(fURI_BNK_NAME));// 口座名
		list.add(Util.avoidNull(tEK));// 摘要
		// DEC_KETA is a String in this class, where the other entities use Integer.
		list.add(Util.avoidNull(dEC_KETA));// 小数点桁数
		list.add(Util.avoidNull(gOUKEI_FLG));// 合計フラグ
		// TRINAMEK is appended last, after GOUKEI_FLG, not next to TRINAME at index 4.
		list.add(Util.avoidNull(tRINAMEK));// 取引先略称
		return list;
	}

}
