package jp.co.zaltefen.trans.account.bg.entity;

import java.math.BigDecimal;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * バージェット 比較集計Entity
 */
public class T_BG0130 extends TransferBase {

	/** DBテーブル名 */
	public static final String TABLE = "T_BG0130";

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

	/** 前年度予算金額 */
	private BigDecimal NENDO_YSN = BigDecimal.ZERO;
	
	/** 前月比実績額 */
	private BigDecimal MONTH_DIFF = BigDecimal.ZERO;
	
	/** 前月実績額 */
	private BigDecimal MONTH_JISEKI = BigDecimal.ZERO;
	
	/** 当月予算額 */
	private BigDecimal AMOUNT_YSN = BigDecimal.ZERO;
	
	/** 当月実績額 */
	private BigDecimal AMOUNT_JISEKI = BigDecimal.ZERO;
	
	/** 当月予実差異 */
	private BigDecimal AMOUNT_DIFF = BigDecimal.ZERO;
	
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

	/** 前月予算額 */
	private BigDecimal MONTH_YSN = BigDecimal.ZERO;
	
	/** 当年度および過年度実績額 */
	private BigDecimal AMOUNT_JISEKI_SUM = BigDecimal.ZERO;
	
	/** 当年度および過年度予算額 */
	private BigDecimal AMOUNT_YSN_SUM = BigDecimal.ZERO;
	
	/** 予算残高 */
	private BigDecimal BALANCE_BUDGET = BigDecimal.ZERO;
	
	/** 中期予算 */
	private BigDecimal FUT_REQ_AMOUNT = BigDecimal.ZERO;
	
	/** 当年度予算執行率 */
	private BigDecimal PER_EXP_RESULTS = BigDecimal.ZERO;

	/**
	 * DEP_CODEを戻します。
	 * 
	 * @return DEP_CODE
	 */
	public String getDEP_CODE() {
		return DEP_CODE;
	}

	/**
	 * DEP_CODEを設定します。
	 * 
	 * @param dep_code セットする DEP_CODE
	 */
	public void setDEP_CODE(String dep_code) {
		DEP_CODE = dep_code;
	}

	/**
	 * HKM_CODEを戻します。
	 * 
	 * @return HKM_CODE
	 */
	public String getHKM_CODE() {
		return HKM_CODE;
	}

	/**
	 * HKM_CODEを設定します。
	 * 
	 * @param hkm_code セットする HKM_CODE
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
		// Same rule as KMK_SUM_KBN: any int is stored, and the unset value 0 matches
		// T_BG0120.SUM_KBN.COUNT.
		HKM_SUM_KBN = hkmsumkbn;
	}

	/**
	 * HYJ_KBNを戻します。
	 * 
	 * @return HYJ_KBN
	 */
	public int getHYJ_KBN() {
		return HYJ_KBN;
	}

	/**
	 * HYJ_KBNを設定します。
	 * 
	 * @param hyj_kbn セットする HYJ_KBN
	 */
	public void setHYJ_KBN(int hyj_kbn) {
		// The visibility constants are defined only in T_BG0120.HYJ_KBN. Any int is kept, and an
		// unset field reads 0, matching NOTVISIBLE there.
		HYJ_KBN = hyj_kbn;
	}

	/**
	 * KAI_CODEを戻します。
	 * 
	 * @return KAI_CODE
	 */
	public String getKAI_CODE() {
		return KAI_CODE;
	}

	/**
	 * KAI_CODEを設定します。
	 * 
	 * @param kai_code セットする KAI_CODE
	 */
	public void setKAI_CODE(String kai_code) {
		KAI_CODE = kai_code;
	}

	/**
	 * KMK_CODEを戻します。
	 * 
	 * @return KMK_CODE
	 */
	public String getKMK_CODE() {
		return KMK_CODE;
	}

	/**
	 * KMK_CODEを設定します。
	 * 
	 * @param kmk_code セットする KMK_CODE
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
		// Values are not checked against T_BG0120.SUM_KBN. An unset field reads 0, which equals
		// SUM_KBN.COUNT there.
		return KMK_SUM_KBN;
	}

	/**
	 * 当行科目集計区分を設定します。
	 * 
	 * @param kmksumkbn 当行科目集計区分
	 */
	public void setKMK_SUM_KBN(int kmksumkbn) {
		KMK_SUM_KBN = kmksumkbn;
	}

	/**
	 * KNR_CODE_1を戻します。
	 * 
	 * @return KNR_CODE_1
	 */
	public String getKNR_CODE_1() {
		return KNR_CODE_1;
	}

	/**
	 * KNR_CODE_1を設定します。
	 * 
	 * @param knr_code_1 セットする KNR_CODE_1
	 */
	public void setKNR_CODE_1(String knr_code_1) {
		KNR_CODE_1 = knr_code_1;
	}

	/**
	 * KNR_CODE_2を戻します。
	 * 
	 * @return KNR_CODE_2
	 */
	public String getKNR_CODE_2() {
		return KNR_CODE_2;
	}

	/**
	 * KNR_CODE_2を設定します。
	 * 
	 * @param knr_code_2 セットする KNR_CODE_2
	 */
	public void setKNR_CODE_2(String knr_code_2) {
		KNR_CODE_2 = knr_code_2;
	}

	/**
	 * KNR_CODE_3を戻します。
	 * 
	 * @return KNR_CODE_3
	 */
	public String getKNR_CODE_3() {
		return KNR_CODE_3;
	}

	/**
	 * KNR_CODE_3を設定します。
	 * 
	 * @param knr_code_3 セットする KNR_CODE_3
	 */
	public void setKNR_CODE_3(String knr_code_3) {
		KNR_CODE_3 = knr_code_3;
	}

	/**
	 * 管理コード1名の設定
	 * 
	 * @param knrname1
	 */
	public void setKNR_NAME_1(String knrname1) {
		KNR_NAME_1 = knrname1;
	}

	/**
	 * KNR_NAME_1を戻します。
	 * 
	 * @return KNR_NAME_1
	 */
	public String getKNR_NAME_1() {
		return KNR_NAME_1;
	}

	/**
	 * 管理コード2名の設定
	 * 
	 * @param knrname2
	 */
	public void setKNR_NAME_2(String knrname2) {
		KNR_NAME_2 = knrname2;
	}

	/**
	 * KNR_NAME_2を戻します。
	 * 
	 * @return KNR_NAME_2
	 */
	public String getKNR_NAME_2() {
		return KNR_NAME_2;
	}
	
	/**
	 * 管理コード3名の設定
	 * 
	 * @param knrname3
	 */
	public void setKNR_NAME_3(String knrname3) {
		KNR_NAME_3 = knrname3;
	}

	/**
	 * KNR_NAME_3を戻します。
	 * 
	 * @return KNR_NAME_3
	 */
	public String getKNR_NAME_3() {
		return KNR_NAME_3;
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
	 * ODRを戻します。
	 * 
	 * @return ODR
	 */
	public BigDecimal getODR() {
		return ODR;
	}

	/**
	 * ODRを設定します。
	 * 
	 * @param odr セットする ODR
	 */
	public void setODR(BigDecimal odr) {
		// No scale is applied. 2 and 2.00 differ under equals but are equal under compareTo, and
		// null replaces the ZERO default.
		ODR = odr;
	}

	/**
	 * PRG_IDを戻します。
	 * 
	 * @return PRG_ID
	 */
	public String getPRG_ID() {
		return PRG_ID;
	}

	/**
	 * PRG_IDを設定します。
	 * 
	 * @param prg_id セットする PRG_ID
	 */
	public void setPRG_ID(String prg_id) {
		PRG_ID = prg_id;
	}

	/**
	 * STEP_NOを戻します。
	 * 
	 * @return STEP_NO
	 */
	public String getSTEP_NO() {
		return STEP_NO;
	}

	/**
	 * STEP_NOを設定します。
	 * 
	 * @param step_no セットする STEP_NO
	 */
	public void setSTEP_NO(String step_no) {
		// Held as text, so ordering by this value is lexical: "10" sorts before "9".
		STEP_NO = step_no;
	}

	/**
	 * SUM_KMK_CODEを戻します。
	 * 
	 * @return SUM_KMK_CODE
	 */
	public String getSUM_KMK_CODE() {
		return SUM_KMK_CODE;
	}

	/**
	 * SUM_KMK_CODEを設定します。
	 * 
	 * @param sum_kmk_code セットする SUM_KMK_CODE
	 */
	public void setSUM_KMK_CODE(String sum_kmk_code) {
		SUM_KMK_CODE = sum_kmk_code;
	}

	/**
	 * UKM_CODEを戻します。
	 * 
	 * @return UKM_CODE
	 */
	public String getUKM_CODE() {
		return UKM_CODE;
	}

	/**
	 * UKM_CODEを設定します。
	 * 
	 * @param ukm_code セットする UKM_CODE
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
		// Same rule as KMK_SUM_KBN: any int is stored, and the unset value 0 matches
		// T_BG0120.SUM_KBN.COUNT.
		UKM_SUM_KBN = ukmsumkbn;
	}

	/**
	 * USR_IDを戻します。
	 * 
	 * @return USR_ID
	 */
	public String getUSR_ID() {
		return USR_ID;
	}

	/**
	 * USR_IDを設定します。
	 * 
	 * @param usr_id セットする USR_ID
	 */
	public void setUSR_ID(String usr_id) {
		USR_ID = usr_id;
	}

	/**
	 * DEP_NAMEを戻します。
	 * 
	 * @return DEP_NAME
	 */
	public String getDEP_NAME() {
		return DEP_NAME;
	}

	/**
	 * DEP_NAMEを設定します。
	 * 
	 * @param dep_name セットする DEP_NAME
	 */
	public void setDEP_NAME(String dep_name) {
		DEP_NAME = dep_name;
	}

	/**
	 * HKM_NAMEを戻します。
	 * 
	 * @return HKM_NAME
	 */
	public String getHKM_NAME() {
		return HKM_NAME;
	}

	/**
	 * HKM_NAMEを設定します。
	 * 
	 * @param hkm_name セットする HKM_NAME
	 */
	public void setHKM_NAME(String hkm_name) {
		HKM_NAME = hkm_name;
	}

	/**
	 * UKM_NAMEを戻します。
	 * 
	 * @return UKM_NAME
	 */
	public String getUKM_NAME() {
		return UKM_NAME;
	}

	/**
	 * UKM_NAMEを設定します。
	 * 
	 * @param ukm_name セットする UKM_NAME
	 */
	public void setUKM_NAME(String ukm_name) {
		UKM_NAME = ukm_name;
	}

	/**
	 * AMOUNT_JISEKIを戻します。
	 * 
	 * @return AMOUNT_JISEKI
	 */
	public BigDecimal getAMOUNT_JISEKI() {
		// Returns the stored reference. Because BigDecimal is immutable, sharing it cannot change
		// this entity.
		return AMOUNT_JISEKI;
	}

	/**
	 * AMOUNT_JISEKIを設定します。
	 * 
	 * @param amount_jiseki セットする AMOUNT_JISEKI
	 */
	public void setAMOUNT_JISEKI(BigDecimal amount_jiseki) {
		// Null is accepted and replaces the ZERO default, so getAMOUNT_JISEKI can return null
		// afterwards. The same holds for every BigDecimal setter in this class.
		AMOUNT_JISEKI = amount_jiseki;
	}

	/**
	 * AMOUNT_YSNを戻します。
	 * 
	 * @return AMOUNT_YSN
	 */
	public BigDecimal getAMOUNT_YSN() {
		return AMOUNT_YSN;
	}

	/**
	 * AMOUNT_YSNを設定します。
	 * 
	 * @param amount_ysn セットする AMOUNT_YSN
	 */
	public void setAMOUNT_YSN(BigDecimal amount_ysn) {
		AMOUNT_YSN = amount_ysn;
	}

	/**
	 * MONTH_JISEKIを戻します。
	 * 
	 * @return MONTH_JISEKI
	 */
	public BigDecimal getMONTH_JISEKI() {
		return MONTH_JISEKI;
	}

	/**
	 * MONTH_JISEKIを設定します。
	 * 
	 * @param month_jiseki セットする MONTH_JISEKI
	 */
	public void setMONTH_JISEKI(BigDecimal month_jiseki) {
		MONTH_JISEKI = month_jiseki;
	}

	/**
	 * MONTH_YSNを戻します。
	 * 
	 * @return MONTH_YSN
	 */
	public BigDecimal getMONTH_YSN() {
		return MONTH_YSN;
	}

	/**
	 * MONTH_YSNを設定します。
	 * 
	 * @param month_ysn セットする MONTH_YSN
	 */
	public void setMONTH_YSN(BigDecimal month_ysn) {
		MONTH_YSN = month_ysn;
	}

	/**
	 * 前年度予算金額を戻します。
	 * 
	 * @return 前年度予算金額 を戻します。
	 */
	public BigDecimal getNENDO_YSN() {
		return NENDO_YSN;
	}

	/**
	 * 前年度予算金額の設定
	 * 
	 * @param nendoYsn 前年度予算金額 を設定します。
	 */
	public void setNENDO_YSN(BigDecimal nendoYsn) {
		// The ZERO default holds only until this is first called. Passing null leaves getNENDO_YSN
		// returning null.
		NENDO_YSN = nendoYsn;
	}

	/**
	 * 当月予実差異を戻します。
	 * 
	 * @return 当月予実差異 を戻します。
	 */
	public BigDecimal getAMOUNT_DIFF() {
		return AMOUNT_DIFF;
	}

	/**
	 * 当月予実差異の設定
	 * 
	 * @param amountDiff 当月予実差異 を設定します。
	 */
	public void setAMOUNT_DIFF(BigDecimal amountDiff) {
		// Stored exactly as given. Nothing in this class derives it from AMOUNT_YSN and
		// AMOUNT_JISEKI, so changing either of those leaves this value as it was.
		AMOUNT_DIFF = amountDiff;
	}

	/**
	 * 当年度および過年度実績額を戻します。
	 * 
	 * @return 当年度および過年度実績額 を戻します。
	 */
	public BigDecimal getAMOUNT_JISEKI_SUM() {
		return AMOUNT_JISEKI_SUM;
	}

	/**
	 * 当年度および過年度実績額の設定
	 * 
	 * @param amountJisekiSum 当年度および過年度実績額 を設定します。
	 */
	public void setAMOUNT_JISEKI_SUM(BigDecimal amountJisekiSum) {
		// Stored without relation to AMOUNT_JISEKI. Nothing here adds the current month into this
		// sum.
		AMOUNT_JISEKI_SUM = amountJisekiSum;
	}

	/**
	 * 当年度および過年度予算額を戻します。
	 * 
	 * @return 当年度および過年度予算額 を戻します。
	 */
	public BigDecimal getAMOUNT_YSN_SUM() {
		return AMOUNT_YSN_SUM;
	}

	/**
	 * 当年度および過年度予算額の設定
	 * 
	 * @param amountYsnSum 当年度および過年度予算額 を設定します。
	 */
	public void setAMOUNT_YSN_SUM(BigDecimal amountYsnSum) {
		// Stored without relation to AMOUNT_YSN. Nothing here adds the current month into this
		// sum.
		AMOUNT_YSN_SUM = amountYsnSum;
	}

	/**
	 * 予算残高を戻します。
	 * 
	 * @return 予算残高 を戻します。
	 */
	public BigDecimal getBALANCE_BUDGET() {
		return BALANCE_BUDGET;
	}

	/**
	 * 予算残高の設定
	 * 
	 * @param balanceBudget 予算残高 を設定します。
	 */
	public void setBALANCE_BUDGET(BigDecimal balanceBudget) {
		// Stored as given. It is not derived from AMOUNT_YSN_SUM or AMOUNT_JISEKI_SUM here, so
		// later updates to those sums do not reach it.
		BALANCE_BUDGET = balanceBudget;
	}

	/**
	 * 中期予算を戻します。
	 * 
	 * @return 中期予算 を戻します。
	 */
	public BigDecimal getFUT_REQ_AMOUNT() {
		return FUT_REQ_AMOUNT;
	}

	/**
	 * 中期予算の設定
	 * 
	 * @param futReqAmount 中期予算 を設定します。
	 */
	public void setFUT_REQ_AMOUNT(BigDecimal futReqAmount) {
		// Kept as given, with no scale or sign rule applied. Null replaces the ZERO default.
		FUT_REQ_AMOUNT = futReqAmount;
	}

	/**
	 * 前月比実績額を戻します。
	 * 
	 * @return 前月比実績額 を戻します。
	 */
	public BigDecimal getMONTH_DIFF() {
		return MONTH_DIFF;
	}

	/**
	 * 前月比実績額の設定
	 * 
	 * @param monthDiff 前月比実績額 を設定します。
	 */
	public void setMONTH_DIFF(BigDecimal monthDiff) {
		// Stored as given. It is not recomputed when MONTH_JISEKI or AMOUNT_JISEKI change, so the
		// caller keeps them consistent.
		MONTH_DIFF = monthDiff;
	}

	/**
	 * 当年度予算執行率を戻します。
	 * 
	 * @return 当年度予算執行率
	 */
	public BigDecimal getPER_EXP_RESULTS() {
		return PER_EXP_RESULTS;
	}

	/**
	 * 当年度予算執行率の設定
	 * 
	 * @param perExpResults 当年度予算執行率 を設定します。
	 */
	public void setPER_EXP_RESULTS(BigDecimal perExpResults) {
		// No scale, rounding or range is applied. The value keeps whatever unit and precision the
		// caller computed it with, and a null argument replaces the ZERO default.
		PER_EXP_RESULTS = perExpResults;
	}
}
