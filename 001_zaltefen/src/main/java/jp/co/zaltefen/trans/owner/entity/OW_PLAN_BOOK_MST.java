package jp.co.zaltefen.trans.owner.entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * 計画帳簿マスタのEntity
 */
public class OW_PLAN_BOOK_MST implements TInterfaceHasToObjectArray {
	/**
	 * 計画帳簿マスタ用テーブル定数
	 */
	public static final String TABLE = "OW_PLAN_BOOK_MST";

	/** 会社コード */
	private String KAI_CODE;

	/** 帳簿番号 */
	private int BOOK_NO = 1;

	/** 帳簿名 */
	private String BOOK_NAME;

	/** 年償却回数 */
	private int PERIODS_PER_YEAR;

	/** 按分方法 */
	private int PRORATE_CODE;

	/** 償却方針 */
	private int DEPR_METHOD;

	/** 償却限度率 */
	private float DEPR_LIM_RATE;

	/** 残存割合 */
	private float SALVAGE_RATE;

	/** 内部売掛区分 */
	private String SHR_KBN;

	/** 入力日 */
	private Date INP_DATE;

	/** 最終更新日 */
	private Date UPD_DATE;

	/** 更新プログラムコード */
	private String PRG_ID;

	/** 更新者 */
	private String USR_ID;

	/**
	 * Object配列を作成します。
	 * @see jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray#toObjectArray()
	 */
	public List<Object> toObjectArray() {

		// Entries follow the field declaration order, KAI_CODE first and USR_ID last, thirteen in
		// all. A consumer reading by position depends on this, so a new or moved field needs the
		// same slot here and in toString.
		List<Object> list = new ArrayList<Object>();

		list.add(KAI_CODE);
		// The int and float fields are autoboxed, so BOOK_NO through SALVAGE_RATE are never null
		// in the list. BOOK_NO is 1 and the others are 0 or 0.0 until set.
		list.add(BOOK_NO);
		list.add(BOOK_NAME);
		list.add(PERIODS_PER_YEAR);
		list.add(PRORATE_CODE);
		list.add(DEPR_METHOD);
		list.add(DEPR_LIM_RATE);
		list.add(SALVAGE_RATE);
		list.add(SHR_KBN);
		// Date and String fields go in as held, null included, since none of them has an initial
		// value.
		list.add(INP_DATE);
		list.add(UPD_DATE);
		list.add(PRG_ID);
		list.add(USR_ID);

		return list;
	}

	/**
	 * @return Stringを戻します。
	 */
	public String toString() {
		// Fields are joined by "/" in the same order as toObjectArray, and a null prints as
		// "null". A fresh instance gives "null/1/null/0/0/0/0.0/0.0/null/null/null/null/null".
		StringBuffer buff = new StringBuffer("");
		buff.append("").append(KAI_CODE);
		buff.append("/").append(BOOK_NO);
		buff.append("/").append(BOOK_NAME);
		buff.append("/").append(PERIODS_PER_YEAR);
		buff.append("/").append(PRORATE_CODE);
		buff.append("/").append(DEPR_METHOD);
		buff.append("/").append(DEPR_LIM_RATE);
		buff.append("/").append(SALVAGE_RATE);
		buff.append("/").append(SHR_KBN);
		buff.append("/").append(INP_DATE);
		buff.append("/").append(UPD_DATE);
		buff.append("/").append(PRG_ID);
		buff.append("/").append(USR_ID);
		buff.append("");
		return buff.toString();
	}

	/**
	 * 償却限度率を取得します。
	 * @return 償却限度率
	 */
	public float getDEPR_LIM_RATE() {
		return DEPR_LIM_RATE;
	}

	/**
	 * 償却限度率を設定します。
	 * @param depr_lim_rate 償却限度率
	 */
	public void setDEPR_LIM_RATE(float depr_lim_rate) {
		// Any float is stored; nothing here checks the rate against a range.
		DEPR_LIM_RATE = depr_lim_rate;
	}

	/**
	 * 残存割合を取得します。
	 * @return 残存割合
	 */
	public float getSALVAGE_RATE() {
		return SALVAGE_RATE;
	}

	/**
	 * 残存割合を設定します。
	 * @param salvage_rate 残存割合
	 */
	public void setSALVAGE_RATE(float salvage_rate) {
		SALVAGE_RATE = salvage_rate;
	}

	/**
	 * 帳簿名を取得します。
	 * @return 帳簿名
	 */
	public String getBOOK_NAME() {
		return BOOK_NAME;
	}

	/**
	 * 帳簿名を設定します。
	 * @param book_name 帳簿名
	 */
	public void setBOOK_NAME(String book_name) {
		BOOK_NAME = book_name;
	}

	/**
	 * 帳簿番号を取得します。
	 * @return 帳簿番号
	 */
	public int getBOOK_NO() {
		return BOOK_NO;
	}

	/**
	 * 帳簿番号を設定します。
	 * @param book_no 帳簿番号
	 */
	public void setBOOK_NO(int book_no) {
		BOOK_NO = book_no;
	}

	/**
	 * 償却方針を取得します。
	 * @return 償却方針
	 */
	public int getDEPR_METHOD() {
		return DEPR_METHOD;
	}

	/**
	 * 償却方針を設定します。
	 * @param depr_method 償却方針
	 */
	public void setDEPR_METHOD(int depr_method) {
		DEPR_METHOD = depr_method;
	}

	/**
	 * 入力日を取得します。
	 * @return 入力日
	 */
	public Date getINP_DATE() {
		return INP_DATE;
	}

	/**
	 * 入力日を設定します。
	 * @param inp_date 入力日
	 */
	public void setINP_DATE(Date inp_date) {
		INP_DATE = inp_date;
	}

	/**
	 * 会社コードを取得します。
	 * @return 会社コード
	 */
	public String getKAI_CODE() {
		return KAI_CODE;
	}

	/**
	 * 会社コードを設定します。
	 * @param kai_code KAI_CODE
	 */
	public void setKAI_CODE(String kai_code) {
		KAI_CODE = kai_code;
	}

	/**
	 * 年償却回数を取得します。
	 * @return 年償却回数
	 */
	public int getPERIODS_PER_YEAR() {
		return PERIODS_PER_YEAR;
	}

	/**
	 * 年償却回数を設定します。
	 * @param periods_per_year 年償却回数
	 */
	public void setPERIODS_PER_YEAR(int periods_per_year) {
		PERIODS_PER_YEAR = periods_per_year;
	}

	/**
	 * 更新プログラムコードを取得します。
	 * @return 更新プログラムコード
	 */
	public String getPRG_ID() {
		return PRG_ID;
	}

	/**
	 * 更新プログラムコードを設定します。
	 * @param prg_id 更新プログラムコード
	 */
	public void setPRG_ID(String prg_id) {
		PRG_ID = prg_id;
	}

	/**
	 * 按分方法を取得します。
	 * @return 按分方法
	 */
	public int getPRORATE_CODE() {
		return PRORATE_CODE;
	}

	/**
	 * 按分方法を設定します。
	 * @param prorate_code 按分方法
	 */
	public void setPRORATE_CODE(int prorate_code) {
		PRORATE_CODE = prorate_code;
	}

	/**
	 * 内部売掛区分を取得します。
	 * @return 内部売掛区分
	 */
	public String getSHR_KBN() {
		return SHR_KBN;
	}

	/**
	 * 内部売掛区分を設定します。
	 * @param shr_kbn 内部売掛区分
	 */
	public void setSHR_KBN(String shr_kbn) {
		SHR_KBN = shr_kbn;
	}

	/**
	 * 最終更新日を取得します。
	 * @return 最終更新日
	 */
	public Date getUPD_DATE() {
		return UPD_DATE;
	}

	/**
	 * 最終更新日を設定します。
	 * @param upd_date 最終更新日
	 */
	public void setUPD_DATE(Date upd_date) {
		UPD_DATE = upd_date;
	}

	/**
	 * 更新者を取得します。
	 * @return 更新者
	 */
	public String getUSR_ID() {
		return USR_ID;
	}

	/**
	 * 更新者を設定します。
	 * @param usr_id 更新者
	 */
	public void setUSR_ID(String usr_id) {
		USR_ID = usr_id;
	}

}
