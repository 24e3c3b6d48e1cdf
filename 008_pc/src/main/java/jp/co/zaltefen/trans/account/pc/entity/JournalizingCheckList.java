package jp.co.zaltefen.trans.account.pc.entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

//=============================================================================
/**
 * 通常仕訳（建値）変換入力チェックリスト用の仕訳情報を表すエンティティ.
 */
//=============================================================================
public class JournalizingCheckList implements TInterfaceHasToObjectArray {

	/** テーブル名 */
	public static final String TABLE = "";

	/** 仕訳伝票日付(DATE) */
	private Date sWK_DEN_DATE = new Date();

	/** 仕訳伝票番号 */
	private String sWK_DEN_NO = "";

	/** 仕訳行番号 */
	private int sWK_GYO_NO = 0;

	/** 摘要コード */
	private String sWK_TEK_CODE = "";

	/** 摘要名 */
	private String tEK_NAME = "";

	/** 社内取引区分 */
	private String tEK_KBN = "";

	/** 部門コード */
	private String dEP_CODE = "";

	/** 部門略名 */
	private String dEP_NAME_S = "";

	/** 科目コード */
	private String kMK_CODE = "";

	/** 科目略名 */
	private String kMK_NAME_S = "";

	/** 補助科目コード */
	private String hKM_CODE = "";

	/** 補助科目略名 */
	private String hKM_NAME_S = "";

	/** 内訳区分 */
	private String uKM_CODE = "";

	/** 内訳区分略名 */
	private String uKM_NAME_S = "";

	/** 取引先コード */
	private String tRI_CODE = "";

	/** 取引先略名 */
	private String tRI_NAME_S = "";

	/** 管理１コード */
	private String kNR_CODE_1 = "";

	/** 管理１略名 */
	private String kNR_NAME_S_1 = "";

	/** 管理２コード */
	private String kNR_CODE_2 = "";

	/** 管理２略名 */
	private String kNR_NAME_S_2 = "";

	/** 管理３コード */
	private String kNR_CODE_3 = "";

	/** 管理３略名 */
	private String kNR_NAME_S_3 = "";

	/** 仕訳貸借区分 */
	private int sWK_DC_KBN = 0;

	/** 入力日付 */
	private Date iNP_DATE = new Date();

	/** 会社コード */
	private String kAI_CODE = "";

	/** 貸借金額 */
	private Double sWK_KIN = 0.0;

	/**
	 * 仕訳伝票日付を設定します。
	 * @param sWKDENDATE
	 */
	public void setSWK_DEN_DATE(Date sWKDENDATE) {
		// Keeps the caller's Date reference itself, so later changes to that object show up here.
		// Passing null replaces the construction-time default with null.
		sWK_DEN_DATE = sWKDENDATE;
	}

	/**
	 * 仕訳伝票番号を設定します。
	 * @param sWKDENNO
	 */
	public void setSWK_DEN_NO(String sWKDENNO) {
		sWK_DEN_NO = sWKDENNO;
	}

	/**
	 * 仕訳行番号を設定します。
	 * @param sWKGYONO
	 */
	public void setSWK_GYO_NO(int sWKGYONO) {
		// The line number defaults to 0 and is not range-checked.
		sWK_GYO_NO = sWKGYONO;
	}

	/**
	 * 摘要コードを設定します。
	 * @param sWKTEKCODE The sWKTEKCODE to set.
	 */
	public void setSWK_TEK_CODE(String sWKTEKCODE) {
		sWK_TEK_CODE = sWKTEKCODE;
	}

	/**
	 * 摘要名を設定します。
	 * @param tEKNAME The tEKNAME to set.
	 */
	public void setTEK_NAME(String tEKNAME) {
		tEK_NAME = tEKNAME;
	}

	/**
	 * 社内取引区分を設定します。
	 * @param tEKKBN The tEKKBN to set.
	 */
	public void setTEK_KBN(String tEKKBN) {
		tEK_KBN = tEKKBN;
	}

	/**
	 * 部門コードを設定します。
	 * @param dEPCODE
	 */
	public void setDEP_CODE(String dEPCODE) {
		dEP_CODE = dEPCODE;
	}

	/**
	 * 部門略名を設定します。
	 * @param dEPNAMES
	 */
	public void setDEP_NAME_S(String dEPNAMES) {
		dEP_NAME_S = dEPNAMES;
	}

	/**
	 * 科目コードを設定します。
	 * @param kMKCODE
	 */
	public void setKMK_CODE(String kMKCODE) {
		kMK_CODE = kMKCODE;
	}

	/**
	 * 科目略名を設定します。
	 * @param kMKNAMES
	 */
	public void setKMK_NAME_S(String kMKNAMES) {
		kMK_NAME_S = kMKNAMES;
	}

	/**
	 * 補助科目コードを設定します。
	 * @param hKMCODE
	 */
	public void setHKM_CODE(String hKMCODE) {
		hKM_CODE = hKMCODE;
	}

	/**
	 * 補助科目略名を設定します。
	 * @param hKMNAMES
	 */
	public void setHKM_NAME_S(String hKMNAMES) {
		hKM_NAME_S = hKMNAMES;
	}

	/**
	 * 内訳区分コードを設定します。
	 * @param uKMCODE
	 */
	public void setUKM_CODE(String uKMCODE) {
		uKM_CODE = uKMCODE;
	}

	/**
	 * 内訳区分略名を設定します。
	 * @param uKMNAMES
	 */
	public void setUKM_NAME_S(String uKMNAMES) {
		uKM_NAME_S = uKMNAMES;
	}

	/**
	 * 取引先コードを設定します。
	 * @param tRICODE
	 */
	public void setTRI_CODE(String tRICODE) {
		tRI_CODE = tRICODE;
	}

	/**
	 * 取引先略名を設定します。
	 * @param tRINAMES
	 */
	public void setTRI_NAME_S(String tRINAMES) {
		tRI_NAME_S = tRINAMES;
	}

	/**
	 * 管理１コードを設定します。
	 * @param kNRCODE1
	 */
	public void setKNR_CODE_1(String kNRCODE1) {
		kNR_CODE_1 = kNRCODE1;
	}

	/**
	 * 管理１略名を設定します。
	 * @param kNRNAMES1
	 */
	public void setKNR_NAME_S_1(String kNRNAMES1) {
		kNR_NAME_S_1 = kNRNAMES1;
	}

	/**
	 * 管理２コードを設定します。
	 * @param kNRCODE2
	 */
	public void setKNR_CODE_2(String kNRCODE2) {
		kNR_CODE_2 = kNRCODE2;
	}

	/**
	 * 管理２略名を設定します。
	 * @param kNRNAMES2
	 */
	public void setKNR_NAME_S_2(String kNRNAMES2) {
		kNR_NAME_S_2 = kNRNAMES2;
	}

	/**
	 * 管理３コードを設定します。
	 * @param kNRCODE3
	 */
	public void setKNR_CODE_3(String kNRCODE3) {
		kNR_CODE_3 = kNRCODE3;
	}

	/**
	 * 管理３略名を設定します。
	 * @param kNRNAMES3
	 */
	public void setKNR_NAME_S_3(String kNRNAMES3) {
		kNR_NAME_S_3 = kNRNAMES3;
	}

	/**
	 * 仕訳貸借区分を設定します。
	 * @param sWKDCKBN
	 */
	public void setSWK_DC_KBN(int sWKDCKBN) {
		// Stored as an int that defaults to 0. No check limits it to particular division values.
		sWK_DC_KBN = sWKDCKBN;
	}

	/**
	 * 入力日付を設定します。
	 * @param iNPDATE
	 */
	public void setINP_DATE(Date iNPDATE) {
		// Like the voucher date, the input date defaults to the moment of construction, and the
		// reference is stored as is.
		iNP_DATE = iNPDATE;
	}

	/**
	 * 会社コードを設定します。
	 * @param kAICODE
	 */
	public void setKAI_CODE(String kAICODE) {
		kAI_CODE = kAICODE;
	}

	/**
	 * 貸借金額を設定します。
	 * @param sWKKIN
	 */
	public void setSWK_KIN(Double sWKKIN) {
		// This is a boxed Double, so null is accepted. A null prints as null in toString and
		// becomes a null element in toObjectArray. As a binary floating-point value, it holds
		// amounts such as 0.1 only approximately.
		sWK_KIN = sWKKIN;
	}

	/**
	 * 仕訳伝票日付を取得します。
	 * @return Returns the sWK_DEN_DATE.
	 */
	public Date getSWK_DEN_DATE() {
		// Returns the stored Date object, not a copy. If no setter ran, this is the moment the
		// entity was constructed, not an empty value.
		return sWK_DEN_DATE;
	}

	/**
	 * 仕訳伝票番号を取得します。
	 * @return Returns the sWK_DEN_NO.
	 */
	public String getSWK_DEN_NO() {
		return sWK_DEN_NO;
	}

	/**
	 * 仕訳行番号を取得します。
	 * @return Returns the sWK_GYO_NO.
	 */
	public int getSWK_GYO_NO() {
		return sWK_GYO_NO;
	}

	/**
	 * 摘要コードを取得します。
	 * @return Returns the sWK_TEK_CODE.
	 */
	public String getSWK_TEK_CODE() {
		return sWK_TEK_CODE;
	}

	/**
	 * 摘要名を取得します。
	 * @return Returns the tEK_NAME.
	 */
	public String getTEK_NAME() {
		return tEK_NAME;
	}

	/**
	 * 社内取引区分を取得します。
	 * @return Returns the tEK_KBN.
	 */
	public String getTEK_KBN() {
		return tEK_KBN;
	}

	/**
	 * 部門コードを取得します。
	 * @return Returns the dEP_CODE.
	 */
	public String getDEP_CODE() {
		return dEP_CODE;
	}

	/**
	 * 部門略名を取得します。
	 * @return Returns the dEP_NAME_S.
	 */
	public String getDEP_NAME_S() {
		return dEP_NAME_S;
	}

	/**
	 * 科目コードを取得します。
	 * @return Returns the kMK_CODE.
	 */
	public String getKMK_CODE() {
		return kMK_CODE;
	}

	/**
	 * 科目略名を取得します。
	 * @return Returns the kMK_NAME_S.
	 */
	public String getKMK_NAME_S() {
		return kMK_NAME_S;
	}

	/**
	 * 補助科目コードを取得します。
	 * @return Returns the hKM_CODE.
	 */
	public String getHKM_CODE() {
		return hKM_CODE;
	}

	/**
	 * 補助科目略名を取得します。
	 * @return Returns the hKM_NAME_S.
	 */
	public String getHKM_NAME_S() {
		return hKM_NAME_S;
	}

	/**
	 * 内訳コードを取得します。
	 * @return Returns the uKM_CODE.
	 */
	public String getUKM_CODE() {
		return uKM_CODE;
	}

	/**
	 * 内訳略名を取得します。
	 * @return Returns the uKM_NAME_S.
	 */
	public String getUKM_NAME_S() {
		return uKM_NAME_S;
	}

	/**
	 * 取引先コードを取得します。
	 * @return Returns the tRI_CODE.
	 */
	public String getTRI_CODE() {
		return tRI_CODE;
	}

	/**
	 * 取引先略名を取得します。
	 * @return Returns the tRI_NAME_S.
	 */
	public String getTRI_NAME_S() {
		return tRI_NAME_S;
	}

	/**
	 * 管理１コードを取得します。
	 * @return Returns the kNR_CODE_1.
	 */
	public String getKNR_CODE_1() {
		return kNR_CODE_1;
	}

	/**
	 * 管理１略名を取得します。
	 * @return Returns the kNR_NAME_S_1.
	 */
	public String getKNR_NAME_S_1() {
		return kNR_NAME_S_1;
	}

	/**
	 * 管理２コードを取得します。
	 * @return Returns the kNR_CODE_2.
	 */
	public String getKNR_CODE_2() {
		return kNR_CODE_2;
	}

	/**
	 * 管理２略名を取得します。
	 * @return Returns the kNR_NAME_S_2.
	 */
	public String getKNR_NAME_S_2() {
		return kNR_NAME_S_2;
	}

	/**
	 * 管理３コードを取得します。
	 * @return Returns the kNR_CODE_3.
	 */
	public String getKNR_CODE_3() {
		return kNR_CODE_3;
	}

	/**
	 * 管理３略名を取得します。
	 * @return Returns the kNR_NAME_S_3.
	 */
	public String getKNR_NAME_S_3() {
		return kNR_NAME_S_3;
	}

	/**
	 * 仕訳貸借区分を取得します。
	 * @return Returns the sWK_DC_KBN.
	 */
	public int getSWK_DC_KBN() {
		return sWK_DC_KBN;
	}

	/**
	 * 入力日付を取得します。
	 * @return Returns the iNP_DATE.
	 */
	public Date getINP_DATE() {
		return iNP_DATE;
	}

	/**
	 * 会社コードを取得します。
	 * @return Returns the kAI_CODE.
	 */
	public String getKAI_CODE() {
		return kAI_CODE;
	}

	/**
	 * 貸借金額を取得します。
	 * @return Returns the sWK_KIN.
	 */
	public Double getSWK_KIN() {
		return sWK_KIN;
	}

	/**
	 * <p>
	 * 通常仕訳（建値）変換入力チェックリスト用の仕訳情報値を文字列で表現した値を返します。
	 * </p>
	 * @return 通常仕訳（建値）変換入力チェックリスト用の仕訳情報値を文字列で表現した値を返します。
	 */
	@Override
	public String toString() {

		// Values are joined with slashes and no escaping. Null strings print as null.
		StringBuffer strBuff = new StringBuffer("");

		// Dates print through Date.toString, which uses the JVM default time zone. The same entity
		// can therefore print differently on servers set to different zones.
		strBuff.append(sWK_DEN_DATE).append("/");
		strBuff.append(sWK_DEN_NO).append("/");
		strBuff.append(sWK_GYO_NO).append("/");
		strBuff.append(sWK_TEK_CODE).append("/");
		strBuff.append(tEK_NAME).append("/");
		strBuff.append(tEK_KBN).append("/");
		strBuff.append(dEP_CODE).append("/");
		strBuff.append(dEP_NAME_S).append("/");
		strBuff.append(kMK_CODE).append("/");
		strBuff.append(kMK_NAME_S).append("/");
		strBuff.append(hKM_CODE).append("/");
		strBuff.append(hKM_NAME_S).append("/");
		strBuff.append(uKM_CODE).append("/");
		strBuff.append(uKM_NAME_S).append("/");
		strBuff.append(tRI_CODE).append("/");
		strBuff.append(tRI_NAME_S).append("/");
		strBuff.append(kNR_CODE_1).append("/");
		strBuff.append(kNR_NAME_S_1).append("/");
		strBuff.append(kNR_CODE_2).append("/");
		strBuff.append(kNR_NAME_S_2).append("/");
		strBuff.append(kNR_CODE_3).append("/");
		strBuff.append(kNR_NAME_S_3).append("/");
		strBuff.append(sWK_DC_KBN).append("/");
		strBuff.append(iNP_DATE).append("/");
		strBuff.append(kAI_CODE).append("/");
		strBuff.append(sWK_KIN);

		return strBuff.toString();
	}

	/**
	 * @see jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray#toObjectArray()
	 */
	public List<Object> toObjectArray() {
		// The 26 elements follow the same order as toString and the field declarations. Consumers
		// that read by index rely on this order, and inserting or moving an element shifts every
		// later index for them.
		List<Object> list = new ArrayList<Object>();
		// The element is the stored Date itself, so mutating it through the list also changes this
		// entity.
		list.add(sWK_DEN_DATE);
		list.add(sWK_DEN_NO);
		// int values are boxed here, so this element and sWK_DC_KBN below are Integers and are
		// never null.
		list.add(sWK_GYO_NO);
		list.add(sWK_TEK_CODE);
		list.add(tEK_NAME);
		list.add(tEK_KBN);
		list.add(dEP_CODE);
		list.add(dEP_NAME_S);
		list.add(kMK_CODE);
		list.add(kMK_NAME_S);
		list.add(hKM_CODE);
		list.add(hKM_NAME_S);
		list.add(uKM_CODE);
		list.add(uKM_NAME_S);
		list.add(tRI_CODE);
		list.add(tRI_NAME_S);
		list.add(kNR_CODE_1);
		list.add(kNR_NAME_S_1);
		list.add(kNR_CODE_2);
		list.add(kNR_NAME_S_2);
		list.add(kNR_CODE_3);
		list.add(kNR_NAME_S_3);
		list.add(sWK_DC_KBN);
		list.add(iNP_DATE);
		list.add(kAI_CODE);
		// This element is null if setSWK_KIN was given null.
		list.add(sWK_KIN);
		return list;
	}
}
