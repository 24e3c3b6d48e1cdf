package jp.co.zaltefen.trans.account.gl.entity;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 他システムデータ受信
 */
public class AnotherSystemDataReceipt2 extends TransferBase {

	/** 会社コード */
	private String kAI_CODE ;

	/** 伝票種類 */
	private String dEN_SYU_CODE ;

	/** 伝票種類名 */
	private String dEN_SYU_NAME_S;

	/** DAT一括採番フラグ */
	private String dAT_SAIBAN_FLG;

	/** 単位 */
	private String tANI;

	/** DATA区分 */
	private String dATA_KBN;

	/** システム区分名 */
	private String sYS_KBN_NAME_S;

	/** 受入日 */
	private String sWK_UKE_DATE;

	/** システム区分 */
	private String sWK_SYS_KBN;

	/** DAT合計 */
	private String dATASUM;
	
	/** 仕訳伝票番号更新用 */
	private String sWK_DEN_NO;

	/**
	 * @return sWK_DEN_NO
	 */
	public String getSWK_DEN_NO() {
		// Unlike AnotherSystemDataReceipt, this class also holds the company code and the slip
		// number. It defines no toString or toObjectArray of its own, so no positional layout is
		// fixed here.
		return sWK_DEN_NO;
	}

	/**
	 * @param swk_den_no セット する sWK_DEN_NO
	 */
	public void setSWK_DEN_NO(String swk_den_no) {
		sWK_DEN_NO = swk_den_no;
	}

	/**
	 * 会社コードを取得します。
	 *
	 * @return 会社コード
	 */
	public String getKAI_CODE() {
		// Every field starts as null. Setters store whatever is passed, null included, with no
		// checking.
		return kAI_CODE;
	}

	/**
	 * 会社コードをセットします。
	 *
	 * @param kai_code 会社コード
	 */
	public void setKAI_CODE(String kai_code) {
		kAI_CODE = kai_code;
	}


	/**
	 * DAT一括採番フラグを取得します。
	 *
	 * @return DAT一括採番フラグ
	 */
	public String getDAT_SAIBAN_FLG() {
		return dAT_SAIBAN_FLG;
	}

	/**
	 * DAT一括採番フラグをセットします。
	 *
	 * @param dat_saiban_flg DAT一括採番フラグ
	 */
	public void setDAT_SAIBAN_FLG(String dat_saiban_flg) {
		dAT_SAIBAN_FLG = dat_saiban_flg;
	}

	/**
	 * DATA区分を取得します。
	 *
	 * @return DATA区分
	 */
	public String getDATA_KBN() {
		return dATA_KBN;
	}

	/**
	 * DATA区分をセットします。
	 *
	 * @param data_kbn DATA区分
	 */
	public void setDATA_KBN(String data_kbn) {
		dATA_KBN = data_kbn;
	}

	/**
	 * DAT合計取得します。
	 *
	 * @return DAT合計
	 */
	public String getDATASUM() {
		return dATASUM;
	}

	/**
	 * DAT合計セットします。
	 *
	 * @param datasum DAT合計
	 */
	public void setDATASUM(String datasum) {
		dATASUM = datasum;
	}

	/**
	 * 伝票種類を取得します。
	 *
	 * @return 伝票種類
	 */
	public String getDEN_SYU_CODE() {
		return dEN_SYU_CODE;
	}

	/**
	 * 伝票種類をセットします。
	 *
	 * @param den_syu_code 伝票種類
	 */
	public void setDEN_SYU_CODE(String den_syu_code) {
		dEN_SYU_CODE = den_syu_code;
	}

	/**
	 * 伝票種類名を取得します。
	 *
	 * @return 伝票種類名
	 */
	public String getDEN_SYU_NAME_S() {
		return dEN_SYU_NAME_S;
	}

	/**
	 * 伝票種類名をセットします。
	 *
	 * @param den_syu_name_s 伝票種類名
	 */
	public void setDEN_SYU_NAME_S(String den_syu_name_s) {
		dEN_SYU_NAME_S = den_syu_name_s;
	}

	/**
	 * システム区分を取得します。
	 *
	 * @return システム区分
	 */
	public String getSWK_SYS_KBN() {
		return sWK_SYS_KBN;
	}

	/**
	 * システム区分をセットします。
	 *
	 * @param swk_sys_kbn システム区分
	 */
	public void setSWK_SYS_KBN(String swk_sys_kbn) {
		sWK_SYS_KBN = swk_sys_kbn;
	}

	/**
	 * 受入日を取得します。
	 *
	 * @return 受入日
	 */
	public String getSWK_UKE_DATE() {
		return sWK_UKE_DATE;
	}

	/**
	 * 受入日をセットします。
	 *
	 * @param swk_uke_date 受入日
	 */
	public void setSWK_UKE_DATE(String swk_uke_date) {
		sWK_UKE_DATE = swk_uke_date;
	}

	/**
	 * システム区分名を取得します。
	 *
	 * @return システム区分名
	 */
	public String getSYS_KBN_NAME_S() {
		return sYS_KBN_NAME_S;
	}

	/**
	 * システム区分名をセットします。
	 *
	 * @param sys_kbn_name_s システム区分名
	 */
	public void setSYS_KBN_NAME_S(String sys_kbn_name_s) {
		sYS_KBN_NAME_S = sys_kbn_name_s;
	}

	/**
	 * 単位を取得します。
	 *
	 * @return 単位
	 */
	public String getTANI() {
		return tANI;
	}

	/**
	 * 単位をセットします。
	 *
	 * @param tani 単位
	 */
	public void setTANI(String tani) {
		tANI = tani;
	}
}
