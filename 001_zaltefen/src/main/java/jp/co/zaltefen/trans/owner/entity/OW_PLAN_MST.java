package jp.co.zaltefen.trans.owner.entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * 資産マスタのEntity
 */
public class OW_PLAN_MST implements TInterfaceHasToObjectArray {
	/**
	 * 資産マスタ用テーブル定数
	 */
	public static final String TABLE = "OW_PLAN_MST";

	/** 会社コード */
	private String KAI_CODE = "";

	/** 資産ID */
	private String ASSET_ID = "";

	/** 資産ID名 */
	private String ASSET_ID_NAME = "";

	/** 資産番号種別 */
	private int TRUE_ASSET_NO_KBN = 0;

	/** 資産番号種別 桁数 */
	private int TRUE_ASSET_NO_LEN = 1;

	/** 資産枝番種別 */
	private int ASSET_NO_KBN = 0;

	/** 資産枝番種別 桁数 */
	private int ASSET_NO_LEN = 0;

	/** 資本的支出種別 */
	private int CAP_EXPEND = 0;

	/** 資本的支出種別 桁数 */
	private int CAP_EXPEND_LEN = 0;

	/** 会計年度 */
	private int FISCAL_YEAR = 0;

	/** 会計期間 */
	private int FISCAL_PERIOD = 0;

	/** 帳簿数 */
	private int BOOK_AMOUNT = 1;

	/** 帳簿番号 */
	private int BOOK_NO = 1;

	/** 内部売掛区分背番号 */
	private String SHR_KBN = "";

	/** 入力日 */
	private Date INP_DATE = null;

	/** 最終更新日 */
	private Date UPD_DATE = null;

	/** 更新プログラムコード */
	private String PRG_ID = "";

	/** 更新者 */
	private String USR_ID = "";

	/**
	 * 会社コードを取得します
	 * @return KAI_CODE 会社コード
	 */
	public String getKAI_CODE() {
		return KAI_CODE;
	}

	/**
	 * 会社コードを設定します
	 * @param KAI_CODE 会社コード
	 */
	public void setKAI_CODE(String KAI_CODE) {
		this.KAI_CODE = KAI_CODE;
	}

	/**
	 * 資産IDを取得します
	 * @return ASSET_ID 資産ID
	 */
	public String getASSET_ID() {
		return ASSET_ID;
	}

	/**
	 * 資産IDを設定します
	 * @param ASSET_ID 資産ID
	 */
	public void setASSET_ID(String ASSET_ID) {
		this.ASSET_ID = ASSET_ID;
	}

	/**
	 * 資産ID名を取得します
	 * @return ASSET_ID_NAME 資産ID名
	 */
	public String getASSET_ID_NAME() {
		return ASSET_ID_NAME;
	}

	/**
	 * 資産ID名を設定します
	 * @param ASSET_ID_NAME 資産ID名
	 */
	public void setASSET_ID_NAME(String ASSET_ID_NAME) {
		this.ASSET_ID_NAME = ASSET_ID_NAME;
	}

	/**
	 * 資産番号種別を取得します
	 * @return TRUE_ASSET_NO_KBN 資産番号種別
	 */
	public int getTRUE_ASSET_NO_KBN() {
		return TRUE_ASSET_NO_KBN;
	}

	/**
	 * 資産番号種別を設定します
	 * @param TRUE_ASSET_NO_KBN 資産番号種別
	 */
	public void setTRUE_ASSET_NO_KBN(int TRUE_ASSET_NO_KBN) {
		this.TRUE_ASSET_NO_KBN = TRUE_ASSET_NO_KBN;
	}

	/**
	 * 資産番号種別 桁数を取得します
	 * @return TRUE_ASSET_NO_LEN 資産番号種別 桁数
	 */
	public int getTRUE_ASSET_NO_LEN() {
		return TRUE_ASSET_NO_LEN;
	}

	/**
	 * 資産番号種別 桁数を設定します
	 * @param TRUE_ASSET_NO_LEN 資産番号種別 桁数
	 */
	public void setTRUE_ASSET_NO_LEN(int TRUE_ASSET_NO_LEN) {
		this.TRUE_ASSET_NO_LEN = TRUE_ASSET_NO_LEN;
	}

	/**
	 * 資産枝番種別を取得します
	 * @return ASSET_NO_KBN 資産枝番種別
	 */
	public int getASSET_NO_KBN() {
		return ASSET_NO_KBN;
	}

	/**
	 * 資産枝番種別を設定します
	 * @param ASSET_NO_KBN 資産枝番種別
	 */
	public void setASSET_NO_KBN(int ASSET_NO_KBN) {
		this.ASSET_NO_KBN = ASSET_NO_KBN;
	}

	/**
	 * 資産枝番種別 桁数を取得します
	 * @return ASSET_NO_LEN 資産枝番種別 桁数
	 */
	public int getASSET_NO_LEN() {
		return ASSET_NO_LEN;
	}

	/**
	 * 資産枝番種別 桁数を設定します
	 * @param ASSET_NO_LEN 資産枝番種別 桁数
	 */
	public void setASSET_NO_LEN(int ASSET_NO_LEN) {
		this.ASSET_NO_LEN = ASSET_NO_LEN;
	}

	/**
	 * 資本的支出種別を取得します
	 * @return CAP_EXPEND 資本的支出種別
	 */
	public int getCAP_EXPEND() {
		return CAP_EXPEND;
	}

	/**
	 * 資本的支出種別を設定します
	 * @param CAP_EXPEND 資本的支出種別
	 */
	public void setCAP_EXPEND(int CAP_EXPEND) {
		this.CAP_EXPEND = CAP_EXPEND;
	}

	/**
	 * 資本的支出種別 桁数を取得します
	 * @return CAP_EXPEND_LEN 資本的支出種別 桁数
	 */
	public int getCAP_EXPEND_LEN() {
		return CAP_EXPEND_LEN;
	}

	/**
	 * 資本的支出種別 桁数を設定します
	 * @param CAP_EXPEND_LEN 資本的支出種別 桁数
	 */
	public void setCAP_EXPEND_LEN(int CAP_EXPEND_LEN) {
		this.CAP_EXPEND_LEN = CAP_EXPEND_LEN;
	}

	/**
	 * 会計年度を取得します
	 * @return FISCAL_YEAR 会計年度
	 */
	public int getFISCAL_YEAR() {
		return FISCAL_YEAR;
	}

	/**
	 * 会計年度を設定します
	 * @param FISCAL_YEAR 会計年度
	 */
	public void setFISCAL_YEAR(int FISCAL_YEAR) {
		this.FISCAL_YEAR = FISCAL_YEAR;
	}

	/**
	 * 会計期間を取得します
	 * @return FISCAL_PERIOD 会計期間
	 */
	public int getFISCAL_PERIOD() {
		return FISCAL_PERIOD;
	}

	/**
	 * 会計期間を設定します
	 * @param FISCAL_PERIOD 会計期間
	 */
	public void setFISCAL_PERIOD(int FISCAL_PERIOD) {
		this.FISCAL_PERIOD = FISCAL_PERIOD;
	}

	/**
	 * 帳簿数を取得します
	 * @return BOOK_AMOUNT 帳簿数
	 */
	public int getBOOK_AMOUNT() {
		return BOOK_AMOUNT;
	}

	/**
	 * 帳簿数を設定します
	 * @param BOOK_AMOUNT 帳簿数
	 */
	public void setBOOK_AMOUNT(int BOOK_AMOUNT) {
		// BOOK_AMOUNT and BOOK_NO are set independently, and nothing here keeps one consistent
		// with the other.
		this.BOOK_AMOUNT = BOOK_AMOUNT;
	}

	/**
	 * 帳簿番号を取得します
	 * @return BOOK_NO 帳簿番号
	 */
	public int getBOOK_NO() {
		return BOOK_NO;
	}

	/**
	 * 帳簿番号を設定します
	 * @param BOOK_NO 帳簿番号
	 */
	public void setBOOK_NO(int BOOK_NO) {
		this.BOOK_NO = BOOK_NO;
	}

	/**
	 * 内部売掛区分を取得します
	 * @return SHR_KBN 内部売掛区分
	 */
	public String getSHR_KBN() {
		return SHR_KBN;
	}

	/**
	 * 内部売掛区分を設定します
	 * @param SHR_KBN 内部売掛区分
	 */
	public void setSHR_KBN(String SHR_KBN) {
		this.SHR_KBN = SHR_KBN;
	}

	/**
	 * 入力日を取得します
	 * @return INP_DATE 入力日
	 */
	public Date getINP_DATE() {
		return INP_DATE;
	}

	/**
	 * 入力日を設定します
	 * @param INP_DATE 入力日
	 */
	public void setINP_DATE(Date INP_DATE) {
		this.INP_DATE = INP_DATE;
	}

	/**
	 * 最終更新日を取得します
	 * @return UPD_DATE 最終更新日
	 */
	public Date getUPD_DATE() {
		return UPD_DATE;
	}

	/**
	 * 最終更新日を設定します
	 * @param UPD_DATE 最終更新日
	 */
	public void setUPD_DATE(Date UPD_DATE) {
		this.UPD_DATE = UPD_DATE;
	}

	/**
	 * 更新プログラムコードを取得します
	 * @return PRG_ID 更新プログラムコード
	 */
	public String getPRG_ID() {
		return PRG_ID;
	}

	/**
	 * 更新プログラムコードを設定します
	 * @param PRG_ID 更新プログラムコード
	 */
	public void setPRG_ID(String PRG_ID) {
		this.PRG_ID = PRG_ID;
	}

	/**
	 * 更新者を取得します
	 * @return USR_ID 更新者
	 */
	public String getUSR_ID() {
		return USR_ID;
	}

	/**
	 * 更新者を設定します
	 * @param USR_ID 更新者
	 */
	public void setUSR_ID(String USR_ID) {
		this.USR_ID = USR_ID;
	}

	/**
	 * Stringを戻します。
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		// Uses the same order as toObjectArray, separated by "/". Empty strings leave adjacent
		// slashes, and unset dates print "null". A fresh instance gives
		// "///0/1/0/0/0/0/0/0/1/1//null/null//".
		StringBuffer buff = new StringBuffer("");
		buff.append("").append(KAI_CODE);
		buff.append("/").append(ASSET_ID);
		buff.append("/").append(ASSET_ID_NAME);
		buff.append("/").append(TRUE_ASSET_NO_KBN);
		buff.append("/").append(TRUE_ASSET_NO_LEN);
		buff.append("/").append(ASSET_NO_KBN);
		buff.append("/").append(ASSET_NO_LEN);
		buff.append("/").append(CAP_EXPEND);
		buff.append("/").append(CAP_EXPEND_LEN);
		buff.append("/").append(FISCAL_YEAR);
		buff.append("/").append(FISCAL_PERIOD);
		buff.append("/").append(BOOK_AMOUNT);
		buff.append("/").append(BOOK_NO);
		buff.append("/").append(SHR_KBN);
		buff.append("/").append(INP_DATE);
		buff.append("/").append(UPD_DATE);
		buff.append("/").append(PRG_ID);
		buff.append("/").append(USR_ID);
		buff.append("");
		return buff.toString();
	}

	/**
	 * Object配列を作成します。
	 * @see jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray#toObjectArray()
	 */
	public List<Object> toObjectArray() {

		// Eighteen entries in field declaration order, KAI_CODE through USR_ID. Position is what
		// ties each value to its field, so a new field must take the same slot here and in
		// toString.
		List<Object> list = new ArrayList<Object>();

		// String fields start as "" rather than null. Setters store whatever they are given,
		// though, so a null passed in reaches the list as null.
		list.add(KAI_CODE);
		list.add(ASSET_ID);
		list.add(ASSET_ID_NAME);
		// The int fields are autoboxed and never null. A fresh instance supplies 0 for the kinds,
		// the lengths, the year and the period, and 1 for TRUE_ASSET_NO_LEN, BOOK_AMOUNT and
		// BOOK_NO.
		list.add(TRUE_ASSET_NO_KBN);
		list.add(TRUE_ASSET_NO_LEN);
		list.add(ASSET_NO_KBN);
		list.add(ASSET_NO_LEN);
		list.add(CAP_EXPEND);
		list.add(CAP_EXPEND_LEN);
		list.add(FISCAL_YEAR);
		list.add(FISCAL_PERIOD);
		list.add(BOOK_AMOUNT);
		list.add(BOOK_NO);
		list.add(SHR_KBN);
		// INP_DATE and UPD_DATE are the only fields that start null, and they stay so until set.
		list.add(INP_DATE);
		list.add(UPD_DATE);
		list.add(PRG_ID);
		list.add(USR_ID);

		return list;

	}

}
