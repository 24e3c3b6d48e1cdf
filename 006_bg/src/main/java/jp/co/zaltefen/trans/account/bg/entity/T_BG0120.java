package jp.co.zaltefen.trans.account.bg.entity;

import java.math.BigDecimal;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * バージェット 基本集計Entity
 */
public class T_BG0120 extends TransferBase {

	/** DBテーブル名 */
	public static final String TABLE = "T_BG0120";

	/**
	 * 備考区分定数
	 */
	public static final class HYJ_KBN {

		/** 表示 */
		public static final int VISIBLE = 1;

		/** 非表示 */
		public static final int NOTVISIBLE = 0;
	}

	/**
	 * 集計区分定数
	 */
	public static final class SUM_KBN {

		/** 次階層 */
		public static final int DETAIL = 1;

		/** 集計 */
		public static final int COUNT = 0;
	}

	/** 会社コード */
	private String KAI_CODE;

	/** プログラムID */
	private String PRG_ID;

	/** 起動ユーザID*/
	private String USR_ID;

	/** 予算案ステップNO */
	private String STEP_NO;

	/** 部門コード */
	private String DEP_CODE;

	/** 部門名 */
	private String DEP_NAME;

	/** 管理１コード(主コード) */
	private String KNR_CODE_1;

	/** 管理１名(主コード) */
	private String KNR_NAME_1;

	/** 管理２コード(補助コード) */
	private String KNR_CODE_2;

	/** 管理２名(補助コード) */
	private String KNR_NAME_2;

	/** 管理３コード(内訳コード) */
	private String KNR_CODE_3;

	/** 管理３名(内訳コード) */
	private String KNR_NAME_3;

	/** 集計科目コード */
	private String SUM_KMK_CODE;
	
	/** 科目コード */
	private String KMK_CODE;
	
	/** 補助科目コード */
	private String HKM_CODE;
	
	/** 補助科目名 */
	private String HKM_NAME;
	
	/** 内訳科目コード */
	private String UKM_CODE;
	
	/** 内訳科目名 */
	private String UKM_NAME;

	/** 予算金額 */
	private BigDecimal KIN_SUM = BigDecimal.ZERO;
	
	/** 工面名 */
	private String KOK_NAME;
	
	/** 表示順 */
	private BigDecimal ODR = BigDecimal.ZERO;
	
	/** 備考(表示・非表示)区分 */
	private int HYJ_KBN;
	
	/** 科目集計区分 **/
	private int KMK_SUM_KBN;
	
	/** 補助科目集計区分 **/
	private int HKM_SUM_KBN;
	
	/** 内訳科目集計区分 **/
	private int UKM_SUM_KBN;

	/**
	 * 部門コードの取得
	 * 
	 * @return DEP_CODE
	 */
	public String getDEP_CODE() {
		return DEP_CODE;
	}

	/**
	 * 部門コードの設定
	 * 
	 * @param dep_code セットする dep_code
	 */
	public void setDEP_CODE(String dep_code) {
		DEP_CODE = dep_code;
	}

	/**
	 * 補助科目コードの取得
	 * 
	 * @return HKM_CODE
	 */
	public String getHKM_CODE() {
		return HKM_CODE;
	}

	/**
	 * 補助科目コードの設定
	 * 
	 * @param hkm_code セットする hkm_code
	 */
	public void setHKM_CODE(String hkm_code) {
		HKM_CODE = hkm_code;
	}

	/**
	 * 補助科目集計区分を取得します。
	 * 
	 * @return the HKMSUMKBN 補助科目集計区分
	 */
	public int getHKM_SUM_KBN() {
		return HKM_SUM_KBN;
	}

	/**
	 * 補助科目集計区分を設定します。
	 * 
	 * @param hkmsumkbn 補助科目集計区分
	 */
	public void setHKM_SUM_KBN(int hkmsumkbn) {
		// Same rule as KMK_SUM_KBN: any int is kept, and the unset value 0 equals SUM_KBN.COUNT.
		HKM_SUM_KBN = hkmsumkbn;
	}

	/**
	 * 備考（表示・非表示）区分の取得
	 * 
	 * @return HYJ_KBN
	 */
	public int getHYJ_KBN() {
		return HYJ_KBN;
	}

	/**
	 * 備考（表示・非表示）区分の設定
	 * 
	 * @param hyj_kbn セットする hyj_kbn
	 */
	public void setHYJ_KBN(int hyj_kbn) {
		// Any int is stored without checking it against HYJ_KBN.VISIBLE (1) or HYJ_KBN.NOTVISIBLE
		// (0). A new instance reads 0, which equals NOTVISIBLE until this is called.
		HYJ_KBN = hyj_kbn;
	}

	/**
	 * 会社コードの取得
	 * 
	 * @return KAI_CODE
	 */
	public String getKAI_CODE() {
		return KAI_CODE;
	}

	/**
	 * 会社コードの設定
	 * 
	 * @param kai_code セットする kai_code
	 */
	public void setKAI_CODE(String kai_code) {
		KAI_CODE = kai_code;
	}

	/**
	 * 予算金額の取得、保存
	 * 
	 * @return KIN_SUM
	 */
	public BigDecimal getKIN_SUM() {
		// Returns the field itself. It is BigDecimal.ZERO only until the first set; after
		// setKIN_SUM(null) this returns null.
		return KIN_SUM;
	}

	/**
	 * 予算金額の取得、保存
	 * 
	 * @param kin_sum セットする kin_sum
	 */
	public void setKIN_SUM(BigDecimal kin_sum) {
		// Null is accepted and replaces the ZERO default. BigDecimal is immutable, so keeping the
		// caller's reference cannot let that caller change the stored amount later.
		KIN_SUM = kin_sum;
	}

	/**
	 * 科目コードの取得
	 * 
	 * @return KMK_CODE
	 */
	public String getKMK_CODE() {
		return KMK_CODE;
	}

	/**
	 * 科目コードの設定
	 * 
	 * @param kmk_code セットする kmk_code
	 */
	public void setKMK_CODE(String kmk_code) {
		KMK_CODE = kmk_code;
	}

	/**
	 * 当行科目集計区分を取得します。
	 * 
	 * @return the KMKSUMKBN 当行科目集計区分
	 */
	public int getKMK_SUM_KBN() {
		return KMK_SUM_KBN;
	}

	/**
	 * 当行科目集計区分を設定します。
	 * 
	 * @param kmksumkbn 当行科目集計区分
	 */
	public void setKMK_SUM_KBN(int kmksumkbn) {
		// Not checked against SUM_KBN.DETAIL (1) or SUM_KBN.COUNT (0). An instance whose value is
		// never set reads 0, the same as COUNT.
		KMK_SUM_KBN = kmksumkbn;
	}

	/**
	 * 管理1コードの取得
	 * 
	 * @return KNR_CODE_1
	 */
	public String getKNR_CODE_1() {
		return KNR_CODE_1;
	}

	/**
	 * 管理1コードの設定
	 * 
	 * @param knr_code_1 セットする knr_code_1
	 */
	public void setKNR_CODE_1(String knr_code_1) {
		KNR_CODE_1 = knr_code_1;
	}

	/**
	 * 管理2コードの取得
	 * 
	 * @return KNR_CODE_2
	 */
	public String getKNR_CODE_2() {
		return KNR_CODE_2;
	}

	/**
	 * 管理2コードの設定
	 * 
	 * @param knr_code_2 セットする knr_code_2
	 */
	public void setKNR_CODE_2(String knr_code_2) {
		KNR_CODE_2 = knr_code_2;
	}

	/**
	 * 管理3コードの取得
	 * 
	 * @return KNR_CODE_3
	 */
	public String getKNR_CODE_3() {
		return KNR_CODE_3;
	}

	/**
	 * 管理3コードの設定
	 * 
	 * @param knr_code_3 セットする knr_code_3
	 */
	public void setKNR_CODE_3(String knr_code_3) {
		KNR_CODE_3 = knr_code_3;
	}

	/**
	 * 管理1名の取得
	 * 
	 * @return KNR_NAME_1を戻します。
	 */
	public String getKNR_NAME_1() {
		return KNR_NAME_1;
	}

	/**
	 * 管理1名の設定
	 * 
	 * @param knr_name_1 KNR_NAME_1 を設定
	 */
	public void setKNR_NAME_1(String knr_name_1) {
		KNR_NAME_1 = knr_name_1;
	}

	/**
	 * 管理2名の取得
	 * 
	 * @return KNR_NAME_2を戻します。
	 */
	public String getKNR_NAME_2() {
		return KNR_NAME_2;
	}

	/**
	 * 管理2名の設定
	 * 
	 * @param knr_name_2 KNR_NAME_2 を設定
	 */
	public void setKNR_NAME_2(String knr_name_2) {
		KNR_NAME_2 = knr_name_2;
	}

	/**
	 * 管理3名の取得
	 * 
	 * @return KNR_NAME_3を戻します。
	 */
	public String getKNR_NAME_3() {
		return KNR_NAME_3;
	}

	/**
	 * 管理3名の設定
	 * 
	 * @param knr_name_3 KNR_NAME_3 を設定
	 */
	public void setKNR_NAME_3(String knr_name_3) {
		KNR_NAME_3 = knr_name_3;
	}

	/**
	 * 工面を取得します。
	 * 
	 * @return the KOK_NAME 工面
	 */
	public String getKOK_NAME() {
		return KOK_NAME;
	}

	/**
	 * 工面を設定します。
	 * 
	 * @param koknm 工面
	 */
	public void setKOK_NAME(String koknm) {
		KOK_NAME = koknm;
	}

	/**
	 * 表示順の取得、保存
	 * 
	 * @return ODR
	 */
	public BigDecimal getODR() {
		return ODR;
	}

	/**
	 * 表示順の取得、保存
	 * 
	 * @param odr セットする odr
	 */
	public void setODR(BigDecimal odr) {
		// No scale is applied. Under equals 1 and 1.0 stay distinct but they are equal under
		// compareTo. A null argument replaces the ZERO default.
		ODR = odr;
	}

	/**
	 * プログラムIDの取得、保存
	 * 
	 * @return PRG_ID
	 */
	public String getPRG_ID() {
		return PRG_ID;
	}

	/**
	 * プログラムIDの取得、保存
	 * 
	 * @param prg_id セットする prg_id
	 */
	public void setPRG_ID(String prg_id) {
		PRG_ID = prg_id;
	}

	/**
	 * 予算案ステップNO の取得、保存
	 * 
	 * @return STEP_NO
	 */
	public String getSTEP_NO() {
		return STEP_NO;
	}

	/**
	 * 予算案ステップNO の取得、保存
	 * 
	 * @param step_no セットする step_no
	 */
	public void setSTEP_NO(String step_no) {
		// STEP_NO is held as a String, so it orders as text when sorted by this value: "10" comes
		// before "9".
		STEP_NO = step_no;
	}

	/**
	 * 集計科目コードの取得
	 * 
	 * @return SUM_KMK_CODE
	 */
	public String getSUM_KMK_CODE() {
		return SUM_KMK_CODE;
	}

	/**
	 * 集計科目コードの設定
	 * 
	 * @param sum_kmk_code セットする sum_kmk_code
	 */
	public void setSUM_KMK_CODE(String sum_kmk_code) {
		SUM_KMK_CODE = sum_kmk_code;
	}

	/**
	 * 内訳科目コードの取得
	 * 
	 * @return UKM_CODE
	 */
	public String getUKM_CODE() {
		return UKM_CODE;
	}

	/**
	 * 内訳科目コードの設定
	 * 
	 * @param ukm_code セットする ukm_code
	 */
	public void setUKM_CODE(String ukm_code) {
		UKM_CODE = ukm_code;
	}

	/**
	 * 内訳科目集計区分を取得します。
	 * 
	 * @return the UKMSUMKBN 内訳科目集計区分
	 */
	public int getUKM_SUM_KBN() {
		return UKM_SUM_KBN;
	}

	/**
	 * 内訳科目集計区分を設定します。
	 * 
	 * @param ukmsumkbn 内訳科目集計区分
	 */
	public void setUKM_SUM_KBN(int ukmsumkbn) {
		// Same rule as KMK_SUM_KBN: any int is kept, and the unset value 0 equals SUM_KBN.COUNT.
		UKM_SUM_KBN = ukmsumkbn;
	}

	/**
	 * 起動ユーザIDの取得
	 * 
	 * @return USR_ID
	 */
	public String getUSR_ID() {
		return USR_ID;
	}

	/**
	 * 起動ユーザIDの設定
	 * 
	 * @param usr_id セットする usr_id
	 */
	public void setUSR_ID(String usr_id) {
		USR_ID = usr_id;
	}

	/**
	 * @return DEP_NAME
	 */
	public String getDEP_NAME() {
		return DEP_NAME;
	}

	/**
	 * @param dep_name セットする dep_name
	 */
	public void setDEP_NAME(String dep_name) {
		DEP_NAME = dep_name;
	}

	/**
	 * @return HKM_NAME
	 */
	public String getHKM_NAME() {
		return HKM_NAME;
	}

	/**
	 * @param hkm_name セットする hkm_name
	 */
	public void setHKM_NAME(String hkm_name) {
		HKM_NAME = hkm_name;
	}

	/**
	 * @return UKM_NAME
	 */
	public String getUKM_NAME() {
		return UKM_NAME;
	}

	/**
	 * @param ukm_name セットする ukm_name
	 */
	public void setUKM_NAME(String ukm_name) {
		UKM_NAME = ukm_name;
	}
}
