package jp.co.zaltefen.trans.owner.entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * <b>レートマスタ</b> テーブル名: RATE_MST
 */
public class RATE_MST implements TInterfaceHasToObjectArray {

	/** RATE_MST */
	public static final String TABLE = "RATE_MST";

	/** 会社コード */
	private String kAICODE;

	/** 通貨コード */
	private String cURCODE;

	/** 適用開始日 */
	private Date sTRDATE;

	/** 適用レート */
	private double cURRATE;

	/** 登録日時 */
	private Date iNPDATE;

	/** 更新日時 */
	private Date uPDDATE;

	/** プログラムID */
	private String pRGID;

	/** ユーザーID */
	private String uSRID;

	/**
	 * 通貨コードの取得を行う
	 * 
	 * @return String
	 */
	public String getCURCODE() {
		return cURCODE;
	}

	/**
	 * 通貨コードの設定を行う
	 * 
	 * @param curcode
	 */
	public void setCURCODE(String curcode) {
		// Stored as given, including null.
		cURCODE = curcode;
	}

	/**
	 * 適用レートの取得を行う
	 * 
	 * @return double
	 */
	public double getCURRATE() {
		return cURRATE;
	}

	/**
	 * 適用レートの設定を行う
	 * 
	 * @param currate
	 */
	public void setCURRATE(double currate) {
		cURRATE = currate;
	}

	/**
	 * 登録日時の取得を行う
	 * 
	 * @return Date
	 */
	public Date getINPDATE() {
		return iNPDATE;
	}

	/**
	 * 登録日時の設定を行う
	 * 
	 * @param inpdate
	 */
	public void setINPDATE(Date inpdate) {
		iNPDATE = inpdate;
	}

	/**
	 * 会社コードの取得を行う
	 * 
	 * @return String
	 */
	public String getKAICODE() {
		return kAICODE;
	}

	/**
	 * 会社コードの設定を行う
	 * 
	 * @param kaicode
	 */
	public void setKAICODE(String kaicode) {
		kAICODE = kaicode;
	}

	/**
	 * プログラムIDの取得を行う
	 * 
	 * @return String
	 */
	public String getPRGID() {
		return pRGID;
	}

	/**
	 * プログラムIDの設定を行う
	 * 
	 * @param prgid
	 */
	public void setPRGID(String prgid) {
		pRGID = prgid;
	}

	/**
	 * 適用開始日の取得を行う
	 * 
	 * @return Date
	 */
	public Date getSTRDATE() {
		// Returns the stored Date itself, not a copy, so a caller that changes it changes this
		// entity's start date.
		return sTRDATE;
	}

	/**
	 * 適用開始日の設定を行う
	 * 
	 * @param strdate
	 */
	public void setSTRDATE(Date strdate) {
		sTRDATE = strdate;
	}

	/**
	 * 更新日時の取得を行う
	 * 
	 * @return Date
	 */
	public Date getUPDDATE() {
		return uPDDATE;
	}

	/**
	 * 更新日時の設定を行う
	 * 
	 * @param upddate
	 */
	public void setUPDDATE(Date upddate) {
		uPDDATE = upddate;
	}

	/**
	 * ユーザーIDの取得を行う
	 * 
	 * @return String
	 */
	public String getUSRID() {
		return uSRID;
	}

	/**
	 * ユーザーIDの設定を行う
	 * 
	 * @param usrid
	 */
	public void setUSRID(String usrid) {
		uSRID = usrid;
	}

	/**
	 * 各カラム値を"/"区切りで連結した文字列を返す
	 */
	public String toString() {
		StringBuffer buff = new StringBuffer("");
		buff.append("");
		buff.append(kAICODE);
		buff.append("/" + cURCODE);
		buff.append("/" + sTRDATE);
		// A double prints in Java's Double text form, so a rate of 110 appears as "110.0" and 0.5
		// as "0.5".
		buff.append("/" + cURRATE);
		buff.append("/" + iNPDATE);
		buff.append("/" + uPDDATE);
		buff.append("/" + pRGID);
		buff.append("/" + uSRID);
		buff.append("");
		return buff.toString();
	}

	/**
	 * オブジェクト配列に変換
	 * 
	 * @return 各カラム値のリスト
	 */
	@Override
	public List<Object> toObjectArray() {

		// Eight values in field declaration order, matching toString.
		List<Object> list = new ArrayList<Object>();
		list.add(kAICODE);
		list.add(cURCODE);
		list.add(sTRDATE);
		// The double rate is boxed to Double. An unset rate is 0.0, not null, so a missing rate
		// cannot be told apart from a zero rate in this list.
		list.add(cURRATE);
		list.add(iNPDATE);
		list.add(uPDDATE);
		list.add(pRGID);
		list.add(uSRID);

		return list;

	}

}
