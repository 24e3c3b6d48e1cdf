package jp.co.zaltefen.trans.account.fa.entity;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 固定資産 管理区分2マスタエンティティー
 */
public class FaKnr2Mst extends TransferBase {

	/**serialVersionUID*/
	private static final long serialVersionUID = -8666141103748623252L;

	/** 会社コード */
	private String KAI_CODE = null;

	/** 選択肢コード2 */
	private String KNR_CODE_2 = null;

	/** 選択肢名称2 */
	private String KNR_NAME_2 = null;

	/** 選択肢略名2 */
	private String KNR_NAME_S_2 = null;

	/** 選択肢カナ名称2 */
	private String KNR_NAME_K_2 = null;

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
	 * 有効終了日別
	 * @return 有効終了日別
	 */
	public Date getEND_DATE() {
		// Null until set. The end date is not compared with STR_DATE anywhere in this class.
		return END_DATE;
	}

	/**
	 * 有効終了日別
	 * @param end_date 有効終了日別
	 */
	public void setEND_DATE(Date end_date) {
		// The Date object is kept by reference, not copied.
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
		// Neither this nor UPD_DATE is filled automatically; both hold whatever the caller sets.
		INP_DATE = inp_date;
	}

	/**
	 * 会社コード
	 * @return 会社コード
	 */
	public String getKAI_CODE() {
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

	/**
	 * 選択肢コード2
	 * @return 選択肢コード2
	 */
	public String getKNR_CODE_2() {
		// Null until set. Name, short name and kana name are separate fields and are not derived
		// from this code.
		return KNR_CODE_2;
	}

	/**
	 * 選択肢コード2
	 * @param knr_code_2 選択肢コード2
	 */
	public void setKNR_CODE_2(String knr_code_2) {
		KNR_CODE_2 = knr_code_2;
	}

	/**
	 * 選択肢名称2
	 * @return 選択肢名称2
	 */
	public String getKNR_NAME_2() {
		return KNR_NAME_2;
	}

	/**
	 * 選択肢名称2
	 * @param knr_name_2 選択肢名称2
	 */
	public void setKNR_NAME_2(String knr_name_2) {
		KNR_NAME_2 = knr_name_2;
	}

	/**
	 * 選択肢カナ名称2
	 * @return 選択肢カナ名称2
	 */
	public String getKNR_NAME_K_2() {
		return KNR_NAME_K_2;
	}

	/**
	 * 選択肢カナ名称2
	 * @param knr_name_k_2 選択肢カナ名称2
	 */
	public void setKNR_NAME_K_2(String knr_name_k_2) {
		KNR_NAME_K_2 = knr_name_k_2;
	}

	/**
	 * 選択肢略名2
	 * @return 選択肢略名2
	 */
	public String getKNR_NAME_S_2() {
		return KNR_NAME_S_2;
	}

	/**
	 * 選択肢略名2
	 * @param knr_name_s_2 選択肢略名2
	 */
	public void setKNR_NAME_S_2(String knr_name_s_2) {
		KNR_NAME_S_2 = knr_name_s_2;
	}
}
