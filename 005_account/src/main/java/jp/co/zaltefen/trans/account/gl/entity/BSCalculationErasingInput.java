package jp.co.zaltefen.trans.account.gl.entity;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * BS勘定消込 入力エンティティ
 */
public class BSCalculationErasingInput implements TInterfaceHasToObjectArray {

	/** テーブル名 */
	public static final String TABLE = "";

	/** 取引先名称 */
	private String tRINAMES = "";

	/** 取引先コード */
	private String sWKTRICODE = "";

	/** 伝票番号 */
	private String sWKDENNO = "";

	/** 伝票日付 */
	private String sWKDENDATE = "";

	/** 通貨コード */
	private String sWKCURCODE = "";

	/** 入力金額 */
	private String sWKINKIN = "";

	/** 通貨レート */
	private String sWKCURRATE = "";

	/** 借方 */
	private String kARIKATA = "";

	/** 貸方 */
	private String kASIKATA = "";

	/** 補助科目名称 */
	private String hKMNAMES = "";

	/** 管理１名称 */
	private String kNRNAMES1 = "";

	/** 管理２名称 */
	private String kNRNAMES2 = "";

	/** 管理３名称 */
	private String kNRNAMES3 = "";

	/** 管理４名称 */
	private String kNRNAMES4 = "";

	/** 管理５名称 */
	private String kNRNAMES5 = "";

	/** 管理６名称 */
	private String kNRNAMES6 = "";

	/** 消込区分 */
	private String sWKKESIKBN = "";

	/** 行番号 */
	private String sWKGYONO = "";

	/** 科目コード */
	private String sWKKMKCODE = "";

	/** 補助科目コード */
	private String sWKHKMCODE = "";

	/**
	 * Unlike the fields around it, this one has no description. It is a separate field from
	 * sWKKMKCODE, and both appear in every output.
	 */
	private String sWKKMCODE = "";

	/** 部門コード */
	private String sWKDEPCODE = "";

	/** 行摘要コード */
	private String sWKGYOTEKCODE = "";

	/** 管理１コード */
	private String sWKKNRCODE1 = "";

	/** 管理２コード */
	private String sWKKNRCODE2 = "";

	/** 管理３コード */
	private String sWKKNRCODE3 = "";

	/** 管理４コード */
	private String sWKKNRCODE4 = "";

	/** 管理５コード */
	private String sWKKNRCODE5 = "";

	/** 管理６コード */
	private String sWKKNRCODE6 = "";

	/** 小数点桁数 */
	private String dECKETA = "";

	/** 貸借区分 */
	private String sWKDCKBN = "";

	/**
	 * @param itemName セットする itemName
	 */
	public void setTRINAMES(String itemName) {
		// Every setter stores the value as given, with no check. Passing null replaces the ""
		// default, and the getters, toString and toObjectArray then carry that null on. This
		// setter's parameter is named itemName rather than after its field.
		tRINAMES = itemName;
	}

	/**
	 * @param sWKTRICODE セットする sWKTRICODE
	 */
	public void setSWKTRICODE(String sWKTRICODE) {
		this.sWKTRICODE = sWKTRICODE;
	}

	/**
	 * @param sWKDENNO セットする sWKDENNO
	 */
	public void setSWKDENNO(String sWKDENNO) {
		this.sWKDENNO = sWKDENNO;
	}

	/**
	 * @param sWKDENDATE セットする sWKDENDATE
	 */
	public void setSWKDENDATE(String sWKDENDATE) {
		this.sWKDENDATE = sWKDENDATE;
	}

	/**
	 * @param sWKCURCODE セットする sWKCURCODE
	 */
	public void setSWKCURCODE(String sWKCURCODE) {
		this.sWKCURCODE = sWKCURCODE;
	}

	/**
	 * @param sWKINKIN セットする sWKINKIN
	 */
	public void setSWKINKIN(String sWKINKIN) {
		// Amounts, rates and digit counts are kept as strings and never parsed in this class, so
		// any number format passes through unchanged.
		this.sWKINKIN = sWKINKIN;
	}

	/**
	 * @param sWKCURRATE セットする sWKCURRATE
	 */
	public void setSWKCURRATE(String sWKCURRATE) {
		this.sWKCURRATE = sWKCURRATE;
	}

	/**
	 * @param kARIKATA セットする kARIKATA
	 */
	public void setKARIKATA(String kARIKATA) {
		this.kARIKATA = kARIKATA;
	}

	/**
	 * @param kASIKATA セットする kASIKATA
	 */
	public void setKASIKATA(String kASIKATA) {
		this.kASIKATA = kASIKATA;
	}

	/**
	 * @param hKMNAMES セットする hKMNAMES
	 */
	public void setHKMNAMES(String hKMNAMES) {
		this.hKMNAMES = hKMNAMES;
	}

	/**
	 * @param kNRNAMES1 セットする kNRNAMES1
	 */
	public void setKNRNAMES1(String kNRNAMES1) {
		this.kNRNAMES1 = kNRNAMES1;
	}

	/**
	 * @param kNRNAMES2 セットする kNRNAMES2
	 */
	public void setKNRNAMES2(String kNRNAMES2) {
		this.kNRNAMES2 = kNRNAMES2;
	}

	/**
	 * @param kNRNAMES3 セットする kNRNAMES3
	 */
	public void setKNRNAMES3(String kNRNAMES3) {
		this.kNRNAMES3 = kNRNAMES3;
	}

	/**
	 * @param kNRNAMES4 セットする kNRNAMES4
	 */
	public void setKNRNAMES4(String kNRNAMES4) {
		this.kNRNAMES4 = kNRNAMES4;
	}

	/**
	 * @param kNRNAMES5 セットする kNRNAMES5
	 */
	public void setKNRNAMES5(String kNRNAMES5) {
		this.kNRNAMES5 = kNRNAMES5;
	}

	/**
	 * @param kNRNAMES6 セットする kNRNAMES6
	 */
	public void setKNRNAMES6(String kNRNAMES6) {
		this.kNRNAMES6 = kNRNAMES6;
	}

	/**
	 * @param sWKKESIKBN セットする sWKKESIKBN
	 */
	public void setSWKKESIKBN(String sWKKESIKBN) {
		this.sWKKESIKBN = sWKKESIKBN;
	}

	/**
	 * @param sWKGYONO セットする sWKGYONO
	 */
	public void setSWKGYONO(String sWKGYONO) {
		this.sWKGYONO = sWKGYONO;
	}

	/**
	 * @param sWKKMKCODE セットする sWKKMKCODE
	 */
	public void setSWKKMKCODE(String sWKKMKCODE) {
		this.sWKKMKCODE = sWKKMKCODE;
	}

	/**
	 * @param sWKHKMCODE セットする sWKHKMCODE
	 */
	public void setSWKHKMCODE(String sWKHKMCODE) {
		this.sWKHKMCODE = sWKHKMCODE;
	}

	/**
	 * @param sWKKMCODE セットする sWKKMCODE
	 */
	public void setSWKKMCODE(String sWKKMCODE) {
		this.sWKKMCODE = sWKKMCODE;
	}

	/**
	 * @param sWKDEPCODE セットする sWKDEPCODE
	 */
	public void setSWKDEPCODE(String sWKDEPCODE) {
		this.sWKDEPCODE = sWKDEPCODE;
	}

	/**
	 * @param sWKGYOTEKCODE セットする sWKGYOTEKCODE
	 */
	public void setSWKGYOTEKCODE(String sWKGYOTEKCODE) {
		this.sWKGYOTEKCODE = sWKGYOTEKCODE;
	}

	/**
	 * @param sWKKNRCODE1 セットする sWKKNRCODE1
	 */
	public void setSWKKNRCODE1(String sWKKNRCODE1) {
		this.sWKKNRCODE1 = sWKKNRCODE1;
	}

	/**
	 * @param sWKKNRCODE2 セットする sWKKNRCODE2
	 */
	public void setSWKKNRCODE2(String sWKKNRCODE2) {
		this.sWKKNRCODE2 = sWKKNRCODE2;
	}

	/**
	 * @param sWKKNRCODE3 セットする sWKKNRCODE3
	 */
	public void setSWKKNRCODE3(String sWKKNRCODE3) {
		this.sWKKNRCODE3 = sWKKNRCODE3;
	}

	/**
	 * @param sWKKNRCODE4 セットする sWKKNRCODE4
	 */
	public void setSWKKNRCODE4(String sWKKNRCODE4) {
		this.sWKKNRCODE4 = sWKKNRCODE4;
	}

	/**
	 * @param sWKKNRCODE5 セットする sWKKNRCODE5
	 */
	public void setSWKKNRCODE5(String sWKKNRCODE5) {
		this.sWKKNRCODE5 = sWKKNRCODE5;
	}

	/**
	 * @param sWKKNRCODE6 セットする sWKKNRCODE6
	 */
	public void setSWKKNRCODE6(String sWKKNRCODE6) {
		this.sWKKNRCODE6 = sWKKNRCODE6;
	}

	/**
	 * @param dECKETA セットする dECKETA
	 */
	public void setDECKETA(String dECKETA) {
		this.dECKETA = dECKETA;
	}

	/**
	 * @param sWKDCKBN セットする sWKDCKBN
	 */
	public void setSWKDCKBN(String sWKDCKBN) {
		this.sWKDCKBN = sWKDCKBN;
	}

	/**
	 * @return tRINAMES を戻します。
	 */
	public String getTRINAMES() {
		return tRINAMES;
	}

	/**
	 * @return sWKTRICODE を戻します。
	 */
	public String getSWKTRICODE() {
		return sWKTRICODE;
	}

	/**
	 * @return sWKDENNO を戻します。
	 */
	public String getSWKDENNO() {
		return sWKDENNO;
	}

	/**
	 * @return sWKDENDATE を戻します。
	 */
	public String getSWKDENDATE() {
		return sWKDENDATE;
	}

	/**
	 * @return sWKCURCODE を戻します。
	 */
	public String getSWKCURCODE() {
		return sWKCURCODE;
	}

	/**
	 * @return sWKINKIN を戻します。
	 */
	public String getSWKINKIN() {
		return sWKINKIN;
	}

	/**
	 * @return sWKCURRATE を戻します。
	 */
	public String getSWKCURRATE() {
		return sWKCURRATE;
	}

	/**
	 * @return kARIKATA を戻します。
	 */
	public String getKARIKATA() {
		return kARIKATA;
	}

	/**
	 * @return kASIKATA を戻します。
	 */
	public String getKASIKATA() {
		return kASIKATA;
	}

	/**
	 * @return hKMNAMES を戻します。
	 */
	public String getHKMNAMES() {
		return hKMNAMES;
	}

	/**
	 * @return kNRNAMES1 を戻します。
	 */
	public String getKNRNAMES1() {
		return kNRNAMES1;
	}

	/**
	 * @return kNRNAMES2 を戻します。
	 */
	public String getKNRNAMES2() {
		return kNRNAMES2;
	}

	/**
	 * @return kNRNAMES3 を戻します。
	 */
	public String getKNRNAMES3() {
		return kNRNAMES3;
	}

	/**
	 * @return kNRNAMES4 を戻します。
	 */
	public String getKNRNAMES4() {
		return kNRNAMES4;
	}

	/**
	 * @return kNRNAMES5 を戻します。
	 */
	public String getKNRNAMES5() {
		return kNRNAMES5;
	}

	/**
	 * @return kNRNAMES6 を戻します。
	 */
	public String getKNRNAMES6() {
		return kNRNAMES6;
	}

	/**
	 * @return sWKKESIKBN を戻します。
	 */
	public String getSWKKESIKBN() {
		return sWKKESIKBN;
	}

	/**
	 * @return sWKGYONO を戻します。
	 */
	public String getSWKGYONO() {
		return sWKGYONO;
	}

	/**
	 * @return sWKKMKCODE を戻します。
	 */
	public String getSWKKMKCODE() {
		return sWKKMKCODE;
	}

	/**
	 * @return sWKHKMCODE を戻します。
	 */
	public String getSWKHKMCODE() {
		return sWKHKMCODE;
	}

	/**
	 * @return sWKKMCODE を戻します。
	 */
	public String getSWKKMCODE() {
		return sWKKMCODE;
	}

	/**
	 * @return sWKDEPCODE を戻します。
	 */
	public String getSWKDEPCODE() {
		return sWKDEPCODE;
	}

	/**
	 * @return sWKGYOTEKCODE を戻します。
	 */
	public String getSWKGYOTEKCODE() {
		return sWKGYOTEKCODE;
	}

	/**
	 * @return sWKKNRCODE1 を戻します。
	 */
	public String getSWKKNRCODE1() {
		return sWKKNRCODE1;
	}

	/**
	 * @return sWKKNRCODE2 を戻します。
	 */
	public String getSWKKNRCODE2() {
		return sWKKNRCODE2;
	}

	/**
	 * @return sWKKNRCODE3 を戻します。
	 */
	public String getSWKKNRCODE3() {
		return sWKKNRCODE3;
	}

	/**
	 * @return sWKKNRCODE4 を戻します。
	 */
	public String getSWKKNRCODE4() {
		return sWKKNRCODE4;
	}

	/**
	 * @return sWKKNRCODE5 を戻します。
	 */
	public String getSWKKNRCODE5() {
		return sWKKNRCODE5;
	}

	/**
	 * @return sWKKNRCODE6 を戻します。
	 */
	public String getSWKKNRCODE6() {
		return sWKKNRCODE6;
	}

	/**
	 * @return dECKETA を戻します。
	 */
	public String getDECKETA() {
		return dECKETA;
	}

	/**
	 * @return sWKDCKBN を戻します。
	 */
	public String getSWKDCKBN() {
		return sWKDCKBN;
	}

	/**
	 * 文字列表記取得
	 */
	@Override
	public String toString() {
		// Joins all 31 fields with "/", so there are 30 separators and none after the last field.
		// A value that holds "/" itself makes the output impossible to split back into fields. A
		// null field is written as the text "null".
		StringBuffer strBuff = new StringBuffer("");
		strBuff.append(tRINAMES).append("/");
		strBuff.append(sWKTRICODE).append("/");
		strBuff.append(sWKDENNO).append("/");
		strBuff.append(sWKDENDATE).append("/");
		strBuff.append(sWKCURCODE).append("/");
		strBuff.append(sWKINKIN).append("/");
		strBuff.append(sWKCURRATE).append("/");
		strBuff.append(kARIKATA).append("/");
		strBuff.append(kASIKATA).append("/");
		strBuff.append(hKMNAMES).append("/");
		strBuff.append(kNRNAMES1).append("/");
		strBuff.append(kNRNAMES2).append("/");
		strBuff.append(kNRNAMES3).append("/");
		strBuff.append(kNRNAMES4).append("/");
		strBuff.append(kNRNAMES5).append("/");
		strBuff.append(kNRNAMES6).append("/");
		strBuff.append(sWKKESIKBN).append("/");
		strBuff.append(sWKGYONO).append("/");
		strBuff.append(sWKKMKCODE).append("/");
		strBuff.append(sWKHKMCODE).append("/");
		strBuff.append(sWKKMCODE).append("/");
		strBuff.append(sWKDEPCODE).append("/");
		strBuff.append(sWKGYOTEKCODE).append("/");
		strBuff.append(sWKKNRCODE1).append("/");
		strBuff.append(sWKKNRCODE2).append("/");
		strBuff.append(sWKKNRCODE3).append("/");
		strBuff.append(sWKKNRCODE4).append("/");
		strBuff.append(sWKKNRCODE5).append("/");
		strBuff.append(sWKKNRCODE6).append("/");
		strBuff.append(dECKETA).append("/");
		// The last field gets no trailing separator, so a field added after it needs a "/"
		// appended here first.
		strBuff.append(sWKDCKBN);
		return strBuff.toString();
	}

	/**
	 * 項目値をリストで取得
	 */
	public List<Object> toObjectArray() {

		// The list holds 31 values in a fixed order, the same order toString uses. Code that reads
		// it by index depends on that order, so adding, removing or moving a field shifts every
		// later position.
		List<Object> list = new ArrayList<Object>();
		// Each entry is the field's current String. Strings are immutable, so a later setter call
		// does not change a list that has already been built.
		list.add(tRINAMES);
		list.add(sWKTRICODE);
		list.add(sWKDENNO);
		list.add(sWKDENDATE);
		list.add(sWKCURCODE);
		list.add(sWKINKIN);
		list.add(sWKCURRATE);
		list.add(kARIKATA);
		list.add(kASIKATA);
		list.add(hKMNAMES);
		list.add(kNRNAMES1);
		list.add(kNRNAMES2);
		list.add(kNRNAMES3);
		list.add(kNRNAMES4);
		list.add(kNRNAMES5);
		list.add(kNRNAMES6);
		list.add(sWKKESIKBN);
		list.add(sWKGYONO);
		list.add(sWKKMKCODE);
		list.add(sWKHKMCODE);
		// sWKKMCODE comes right after sWKHKMCODE, as it does in toString. Both this and sWKKMKCODE
		// are always sent, so keep them in this sequence.
		list.add(sWKKMCODE);
		list.add(sWKDEPCODE);
		list.add(sWKGYOTEKCODE);
		list.add(sWKKNRCODE1);
		list.add(sWKKNRCODE2);
		list.add(sWKKNRCODE3);
		list.add(sWKKNRCODE4);
		list.add(sWKKNRCODE5);
		list.add(sWKKNRCODE6);
		list.add(dECKETA);
		list.add(sWKDCKBN);
		return list;
	}

}
