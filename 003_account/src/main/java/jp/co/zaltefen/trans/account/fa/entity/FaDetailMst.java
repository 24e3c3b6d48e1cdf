package jp.co.zaltefen.trans.account.fa.entity;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 固定資産 工事明細マスタエンティティー
 */
public class FaDetailMst extends TransferBase {

	/**serialVersionUID*/
	private static final long serialVersionUID = -8666141103748623252L;

	/** 会社コード */
	private String KAI_CODE = null;

	/** 工事コード */
	private String CONS_CODE = null;

	/** 工事略称 */
	private String CONS_NAME_S = null;

	/** 工事明細コード */
	private String DET_CODE = null;

	/** 工事明細名 */
	private String DET_NAME = null;

	/** 工事明細略称 */
	private String DET_NAME_S = null;

	/** 工事明細カナ名称 */
	private String DET_NAME_K = null;

	/** 耐用年数 */
	private int DET_ESTIMATED_LIFE = 0;

	/** 入力日 */
	private Date INP_DATE = null;

	/** 更新日 */
	private Date UPD_DATE = null;

	/** プログラムＩＤ */
	private String PRG_ID = null;

	/** ユーザーＩＤ */
	private String USR_ID = null;

	/** 有効開始日別 */
	private Date STR_DATE = null;

	/** 有効終了日別 */
	private Date END_DATE = null;

	/**
	 * 工事コード
	 * @return 工事コード
	 */
	public String getCONS_CODE() {
		// Only the short construction name is held in this class. The detail, by contrast, has
		// full, short and kana names.
		return CONS_CODE;
	}

	/**
	 * 工事コード
	 * @param cons_code 工事コード
	 */
	public void setCONS_CODE(String cons_code) {
		CONS_CODE = cons_code;
	}

	/**
	 * 工事略称
	 * @return 工事略称
	 */
	public String getCONS_NAME_S() {
		return CONS_NAME_S;
	}

	/**
	 * 工事略称
	 * @param cons_name_s 工事略称
	 */
	public void setCONS_NAME_S(String cons_name_s) {
		CONS_NAME_S = cons_name_s;
	}

	/**
	 * 工事明細コード
	 * @return 工事明細コード
	 */
	public String getDET_CODE() {
		return DET_CODE;
	}

	/**
	 * 工事明細コード
	 * @param det_code 工事明細コード
	 */
	public void setDET_CODE(String det_code) {
		DET_CODE = det_code;
	}

	/**
	 * 耐用年数
	 * @return 耐用年数
	 */
	public int getDET_ESTIMATED_LIFE() {
		// Defaults to 0, so an unset useful life reads as 0 years, not null. It is an int here,
		// unlike the BigDecimal life in FaDepreciationStatement.
		return DET_ESTIMATED_LIFE;
	}

	/**
	 * 耐用年数
	 * @param det_estimated_life 耐用年数
	 */
	public void setDET_ESTIMATED_LIFE(int det_estimated_life) {
		// No range check; zero and negative values are accepted.
		DET_ESTIMATED_LIFE = det_estimated_life;
	}

	/**
	 * 工事明細名
	 * @return 工事明細名
	 */
	public String getDET_NAME() {
		return DET_NAME;
	}

	/**
	 * 工事明細名
	 * @param det_name 工事明細名
	 */
	public void setDET_NAME(String det_name) {
		DET_NAME = det_name;
	}

	/**
	 * 工事明細カナ名称
	 * @return 工事明細カナ名称
	 */
	public String getDET_NAME_K() {
		return DET_NAME_K;
	}

	/**
	 * 工事明細カナ名称
	 * @param det_name_k 工事明細カナ名称
	 */
	public void setDET_NAME_K(String det_name_k) {
		DET_NAME_K = det_name_k;
	}

	/**
	 * 工事明細略称
	 * @return 工事明細略称
	 */
	public String getDET_NAME_S() {
		return DET_NAME_S;
	}

	/**
	 * 工事明細略称
	 * @param det_name_s 工事明細略称
	 */
	public void setDET_NAME_S(String det_name_s) {
		DET_NAME_S = det_name_s;
	}

	/**
	 * 有効終了日別
	 * @return 有効終了日別
	 */
	public Date getEND_DATE() {
		// Null until set. Neither setter checks that the end date falls on or after STR_DATE.
		return END_DATE;
	}

	/**
	 * 有効終了日別
	 * @param end_date 有効終了日別
	 */
	public void setEND_DATE(Date end_date) {
		// The Date is stored by reference, so later changes by the caller show up here.
		END_DATE = end_date;
	}

	/**
	 * 入力日
	 * @return 入力日
	 */
	public Date getINP_DATE() {
		return INP_DATE;
	}

	/**
	 * 入力日
	 * @param inp_date 入力日
	 */
	public void setINP_DATE(Date inp_date) {
		// INP_DATE and UPD_DATE are plain fields. Nothing in this class fills them automatically
		// when other fields change.
		INP_DATE = inp_date;
	}

	/**
	 * 会社コード
	 * @return 会社コード
	 */
	public String getKAI_CODE() {
		// Null until set and never validated here.
		return KAI_CODE;
	}

	/**
	 * 会社コード
	 * @param kai_code 会社コード
	 */
	public void setKAI_CODE(String kai_code) {
		KAI_CODE = kai_code;
	}

	/**
	 * プログラムＩＤ
	 * @return プログラムＩＤ
	 */
	public String getPRG_ID() {
		return PRG_ID;
	}

	/**
	 * プログラムＩＤ
	 * @param prg_id プログラムＩＤ
	 */
	public void setPRG_ID(String prg_id) {
		PRG_ID = prg_id;
	}

	/**
	 * 有効開始日別
	 * @return 有効開始日別
	 */
	public Date getSTR_DATE() {
		return STR_DATE;
	}

	/**
	 * 有効開始日別
	 * @param str_date 有効開始日別
	 */
	public void setSTR_DATE(Date str_date) {
		STR_DATE = str_date;
	}

	/**
	 * 更新日
	 * @return 更新日
	 */
	public Date getUPD_DATE() {
		return UPD_DATE;
	}

	/**
	 * 更新日
	 * @param upd_date 更新日
	 */
	public void setUPD_DATE(Date upd_date) {
		UPD_DATE = upd_date;
	}

	/**
	 * ユーザーＩＤ
	 * @return ユーザーＩＤ
	 */
	public String getUSR_ID() {
		return USR_ID;
	}

	/**
	 * ユーザーＩＤ
	 * @param usr_id ユーザーＩＤ
	 */
	public void setUSR_ID(String usr_id) {
		USR_ID = usr_id;
	}

}
