package jp.co.zaltefen.trans.account.gl.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * Error Data Information
 */
public class ErrDat implements TInterfaceHasToObjectArray, Serializable {

	/** テーブル名 */
	public static final String TABLE = "ERR_DAT";

	/** 会社コード */
	private String kAI_CODE = "";

	/** 受付日時 */
	private Date uKE_DATE = null;

	/** 連番 */
	private int sEQ = 0;

	/** システム区分 */
	private String sYS_KBN = "";

	/** データ区分 */
	private String dATA_KBN = "";

	/** 伝票番号 */
	private String dEN_NO = "";

	/** 行番号 */
	private int gYO_NO = 0;

	/** エラーメッセージ */
	private String eRR_TXT = "";

	/** INP_DATE */
	private Date iNP_DATE = null;

	/** UPD_DATE */
	private Date uPD_DATE = null;

	/** PRG_ID */
	private String pRG_ID = "";

	/** USR_ID */
	private String uSR_ID = "";

	/**
	 * KAI_CODE の更新
	 * @param kAI_CODE KAI_CODE
	 */
	public void setKAI_CODE(String kAI_CODE) {
		// Setters accept null; the "" and 0 defaults only hold until a setter overwrites them.
		this.kAI_CODE = kAI_CODE;
	}

	/**
	 * UKE_DATE の更新
	 * @param uKE_DATE UKE_DATE
	 */
	public void setUKE_DATE(Date uKE_DATE) {
		this.uKE_DATE = uKE_DATE;
	}

	/**
	 * SEQ の更新
	 * @param sEQ SEQ
	 */
	public void setSEQ(int sEQ) {
		this.sEQ = sEQ;
	}

	/**
	 * SYS_KBN の更新
	 * @param sYS_KBN SYS_KBN
	 */
	public void setSYS_KBN(String sYS_KBN) {
		this.sYS_KBN = sYS_KBN;
	}

	/**
	 * DATA_KBN の更新
	 * @param dATA_KBN DATA_KBN
	 */
	public void setDATA_KBN(String dATA_KBN) {
		this.dATA_KBN = dATA_KBN;
	}

	/**
	 * DEN_NO の更新
	 * @param dEN_NO DEN_NO
	 */
	public void setDEN_NO(String dEN_NO) {
		this.dEN_NO = dEN_NO;
	}

	/**
	 * GYO_NO の更新
	 * @param gYO_NO GYO_NO
	 */
	public void setGYO_NO(int gYO_NO) {
		this.gYO_NO = gYO_NO;
	}

	/**
	 * ERR_TXT の更新
	 * @param eRR_TXT ERR_TXT
	 */
	public void setERR_TXT(String eRR_TXT) {
		this.eRR_TXT = eRR_TXT;
	}

	/**
	 * INP_DATE の更新
	 * @param iNP_DATE INP_DATE
	 */
	public void setINP_DATE(Date iNP_DATE) {
		this.iNP_DATE = iNP_DATE;
	}

	/**
	 * UPD_DATE の更新
	 * @param uPD_DATE UPD_DATE
	 */
	public void setUPD_DATE(Date uPD_DATE) {
		this.uPD_DATE = uPD_DATE;
	}

	/**
	 * PRG_ID の更新
	 * @param pRG_ID PRG_ID
	 */
	public void setPRG_ID(String pRG_ID) {
		this.pRG_ID = pRG_ID;
	}

	/**
	 * USR_ID の更新
	 * @param uSR_ID USR_ID
	 */
	public void setUSR_ID(String uSR_ID) {
		this.uSR_ID = uSR_ID;
	}

	/**
	 * KAI_CODE の取得
	 * @return KAI_CODE
	 */
	public String getKAI_CODE() {
		return this.kAI_CODE;
	}

	/**
	 * UKE_DATE の取得
	 * @return UKE_DATE
	 */
	public Date getUKE_DATE() {
		return this.uKE_DATE;
	}

	/**
	 * SEQ の取得
	 * @return SEQ
	 */
	public int getSEQ() {
		return this.sEQ;
	}

	/**
	 * SYS_KBN の取得
	 * @return SYS_KBN
	 */
	public String getSYS_KBN() {
		return this.sYS_KBN;
	}

	/**
	 * DATA_KBN の取得
	 * @return DATA_KBN
	 */
	public String getDATA_KBN() {
		return this.dATA_KBN;
	}

	/**
	 * DEN_NO の取得
	 * @return DEN_NO
	 */
	public String getDEN_NO() {
		return this.dEN_NO;
	}

	/**
	 * GYO_NO の取得
	 * @return GYO_NO
	 */
	public int getGYO_NO() {
		return this.gYO_NO;
	}

	/**
	 * ERR_TXT の取得
	 * @return ERR_TXT
	 */
	public String getERR_TXT() {
		return this.eRR_TXT;
	}

	/**
	 * INP_DATE の取得
	 * @return INP_DATE
	 */
	public Date getINP_DATE() {
		return this.iNP_DATE;
	}

	/**
	 * UPD_DATE の取得
	 * @return UPD_DATE
	 */
	public Date getUPD_DATE() {
		return this.uPD_DATE;
	}

	/**
	 * PRG_ID の取得
	 * @return PRG_ID
	 */
	public String getPRG_ID() {
		return this.pRG_ID;
	}

	/**
	 * USR_ID の取得
	 * @return USR_ID
	 */
	public String getUSR_ID() {
		return this.uSR_ID;
	}

	/**
	 * ログの出力
	 * @return String
	 */
	@Override
	public String toString() {
		StringBuffer strBuff = new StringBuffer("");
		strBuff.append(this.kAI_CODE).append("/");
		// A null date prints as "null"; otherwise Date.toString is used, so the text depends on
		// the default time zone.
		strBuff.append(this.uKE_DATE).append("/");
		strBuff.append(this.sEQ).append("/");
		strBuff.append(this.sYS_KBN).append("/");
		strBuff.append(this.dATA_KBN).append("/");
		strBuff.append(this.dEN_NO).append("/");
		strBuff.append(this.gYO_NO).append("/");
		strBuff.append(this.eRR_TXT).append("/");
		strBuff.append(this.iNP_DATE).append("/");
		strBuff.append(this.uPD_DATE).append("/");
		strBuff.append(this.pRG_ID).append("/");
		// The last field has no trailing slash, unlike ConsumptionTaxAccountSheet.toString.
		strBuff.append(this.uSR_ID);

		return strBuff.toString();
	}

	/**
	 * @see jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray#toObjectArray()
	 */
	public List<Object> toObjectArray() {

		// Element order is positional; moving one entry shifts every value a consumer reads by
		// index.
		List<Object> list = new ArrayList<Object>();

		list.add(this.kAI_CODE);
		// Dates go in as Date objects and may be null, since they default to null; no string
		// formatting is applied, unlike ConsumptionTaxAccountSheet.
		list.add(this.uKE_DATE);
		// The ints are autoboxed to Integer, so an unset sequence or line number goes out as 0,
		// not null.
		list.add(this.sEQ);
		list.add(this.sYS_KBN);
		list.add(this.dATA_KBN);
		list.add(this.dEN_NO);
		list.add(this.gYO_NO);
		list.add(this.eRR_TXT);
		list.add(this.iNP_DATE);
		list.add(this.uPD_DATE);
		list.add(this.pRG_ID);
		list.add(this.uSR_ID);

		return list;
	}
}
