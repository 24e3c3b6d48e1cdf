package jp.co.zaltefen.trans.account.lm.entity;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.entity.AP_CBK_MST;
import jp.co.zaltefen.trans.master.entity.BMN_MST;
import jp.co.zaltefen.trans.master.entity.CUR_MST;
import jp.co.zaltefen.trans.master.entity.KNR1_MST;
import jp.co.zaltefen.trans.master.entity.KNR2_MST;
import jp.co.zaltefen.trans.master.entity.KNR3_MST;
import jp.co.zaltefen.trans.master.entity.KNR4_MST;
import jp.co.zaltefen.trans.master.entity.KNR5_MST;
import jp.co.zaltefen.trans.master.entity.KNR6_MST;
import jp.co.zaltefen.trans.master.entity.TRI_MST;

/**
 * ローン登録情報受け渡しオブジェクト
 */
public class LM_LOAN_HDR extends TransferBase {

	// --------------------------------------------------------------------
	// 定数
	// --------------------------------------------------------------------
	// シリアルバージョン
	protected static final long serialVersionUID = -7175862472270886053L;
	
	/** 会社ローン区分 - 借入金 */
	public static final int CAPITAL_KBN_PRINCIPAL = 1;
	
	/** 会社ローン区分 - 与信 */
	public static final int CAPITAL_KBN_DEBT = 2;
	
	/** 会社ローン区分 - 貸付金 */
	public static final int CAPITAL_KBN_CREDIT = 3;
	
	/** スワップ取引区分 - 通常 */
	public static final int SWAP_KBN_NORMAL = 0;
	
	/** スワップ取引区分 - スワップ取引 */
	public static final int SWAP_KBN_SWAP = 1;
	
	/** ロール区分 - 元金 */
	public static final int ROLL_KBN_CAPITAL = 0;
	
	/**  ロール区分 - 利払 */
	public static final int ROLL_KBN_INTEREST = 1;
	
	/** バルーン区分 - なし */
	public static final int BLN_KBN_NOT_BALOON = 0;
	
	/**  バルーン区分 - あり */
	public static final int BLN_KBN_BALOON = 1;
	
	/** 日々営業日以外 - 休前 */
	public static final int BNK_KBN_EVE = 0;
	
	/** 日々営業日以外 - 休後 */
	public static final int BNK_KBN_MORROW = 1;
	
	/** 金利区分 - 期初 */
	public static final int INTEREST_RATE_KBN_EARLY = 0;
	
	/** 金利区分 - 期末 */
	public static final int INTEREST_RATE_KBN_LATTER = 1;
	
	/** 計算区分 - 両端末 */
	public static final int CALC_KBN_BOTH = 0;
	
	/** 計算区分 - 末日 */
	public static final int CALC_KBN_EDGE_END = 1;
	
	/** 計算区分 - 初日 */
	public static final int CALC_KBN_EDGE_START = 2;
	
	/** 基準日数 - 365日 */
	public static final int BASE_DAY_365 = 1;
	
	/** 基準日数 - 360日 */
	public static final int BASE_DAY_360 = 2;
	
	/** 端数処理 - 切捨て */
	public static final int FRACTION_OMIT = 0;
	
	/** 端数処理 - 四捨五入 */
	public static final int FRACTION_ROUND = 1;
	
	/** 端数処理 - 切上げ */
	public static final int FRACTION_ROUND_OFF = 2;
	
	/** 1日の中での金利上下用 - 固定 */
	public static final int INT_CON_FIX = 0;
	
	/** 1日の中での金利上下用 - 変動 */
	public static final int INT_CON_FLOAT = 1;
	
	/** 1日の中での金利上下用 - 選択 */
	public static final int INT_CON_SELECT = 2;
	
	/** 返済方法用 - 元金均等*/
	public static final int HEN_HOH_CAPITAL_UNIFORMITY = 1;
	
	/** 返済方法用 - 満期 */
	public static final int HEN_HOH_EXPIRY = 2;
	
	/** 返済方法用 - 利息均等 */
	public static final int HEN_HOH_INTEREST_UNIFORMITY = 3;
	
	/** 返済方法用 - その他 */
	public static final int HEN_HOH_OTHERS = 4;
	
	/** 返済区分用 - 日 */
	public static final int HEN_KBN_DAYS = 0;
	
	/** 返済区分用 - 月 */
	public static final int HEN_KBN_MONTH = 1;

	/** 返済区分用 - 年 */
	public static final int HEN_KBN_YEARS = 2;
	
	/** 利払区分 - 日 */
	public static final int INTEREST_UNIT_KBN_DAYS = 0;
	
	/** 利払区分 - 月 */
	public static final int INTEREST_UNIT_KBN_MONTH = 1;

	/** 利払区分 - 年 */
	public static final int INTEREST_UNIT_KBN_YEARS = 2;
	
	/** 削除フラグ - 有効 */
	public static final int DEL_FLG_ACTIVE = 0;

	/** 削除フラグ - 削除済 */
	public static final int DEL_FLG_DELETE = 1;
	
	/** 担保区分 - 無担保 */
	public static final int TANPO_KBN_NOT_SECURITY = 0;
	
	/** 担保区分 - 担保 */
	public static final int TANPO_KBN_SECURITY = 1;
	
	/** シミュレーション区分 - 通常 */
	public static final int SIMULATION_KBN_NORMAL = 0;
	
	/** シミュレーション区分 - シミュレーション */
	public static final int SIMULATION_KBN_SIMULATION = 1;
	
	/** テーブル名 */
	public static final String TABLE = "LM_LOAN_HDR";

	
	// --------------------------------------------------------------------
	// プロパティ
	// --------------------------------------------------------------------
	/** 除外プロパティ */
	public static final String insert_NO_PERSISTENT_PROPS = "lMH_TRI_OBJ, lMH_USE_OBJ, lMH_KNR_OBJ_1, lMH_KNR_OBJ_2, lMH_KNR_OBJ_3, lMH_KNR_OBJ_4, lMH_KNR_OBJ_5," +
															"lMH_KNR_OBJ_6, lMH_BMN_OBJ, lMH_CBK_OBJ, lMH_CUR_OBJ,";
	
	/** 明細親 */
	protected TRI_MST lMH_TRI_OBJ ;

	/** 勘定科目マスタ明細 */
	protected LM_USE_MST lMH_USE_OBJ ;
	
	/** 管理マスタ1明細親 */
	protected KNR1_MST lMH_KNR_OBJ_1 ;
	
	/** 管理マスタ2明細親 */
	protected KNR2_MST lMH_KNR_OBJ_2 ;
	
	/** 管理マスタ3明細親 */
	protected KNR3_MST lMH_KNR_OBJ_3 ;
	
	/** 管理マスタ4明細親 */
	protected KNR4_MST lMH_KNR_OBJ_4 ;
	
	/** 管理マスタ5明細親 */
	protected KNR5_MST lMH_KNR_OBJ_5 ;
	
	/** 管理マスタ6明細親 */
	protected KNR6_MST lMH_KNR_OBJ_6 ;
	
	/** 部門マスタ */
	protected BMN_MST lMH_BMN_OBJ ;
	
	/** 銀行口座明細親 */
	protected AP_CBK_MST lMH_CBK_OBJ ;
    
	/** 通貨マスタ明細 */
	protected CUR_MST lMH_CUR_OBJ ;
	
	/** 会社コード */
	protected String kAI_CODE ;
	
	/** 借入番号*/
	protected String lMH_KARI_NO ;
	
	/** 借入区分*/
	protected int lMH_CAPITAL_KBN ;
	
	/** スワップ */
	protected int lMH_SWAP_KBN ;
	
	/** 管理番号*/
	protected String lMH_KNR_NO ;
	
	/** 元借入番号*/
	protected String lMH_MOTO_NO ;
	
	/** ロール区分*/
	protected int lMH_ROLL_KBN ;
	
	/** 摘要*/
	protected String lMH_TEK ;
	
	/** 取引先コード*/
	protected String lMH_TRI_CODE ;
	
	/** 勘定科目コード*/
	protected String lMH_USE_CODE ;
	
	/** 管理1コード */
	protected String lMH_KNR_CODE_1 ;
	
	/** 管理2コード */
	protected String lMH_KNR_CODE_2 ;
	
	/** 管理3コード */
	protected String lMH_KNR_CODE_3 ;
	
	/** 管理4コード */
	protected String lMH_KNR_CODE_4 ;
	
	/** 管理5コード */
	protected String lMH_KNR_CODE_5 ;
	
	/** 管理6コード */
	protected String lMH_KNR_CODE_6 ;
	
	/** 金額*/
	protected BigDecimal lMH_KIN ;
	
	/** 円金額*/
	protected BigDecimal lMH_IN_KIN ;
	
	/** 通貨コード */
	protected String lMH_CUR_CODE;
	
	/** 通貨レート */
	protected BigDecimal lMH_CUR_RATE ;
	
	/** 日付通貨レート */
	protected BigDecimal lMH_CUR_RATE_S;
	
	/** 借入日*/
	protected Date lMH_KARI_DATE ;
	
	/** バルーン区分*/
	protected int lMH_BLN_KBN ;
	
	/** 日々営業日以外*/
	protected int lMH_BNK_KBN ;
	
	/** 借入利率 */
	protected BigDecimal lMH_RATE ;
	
	/** 金利区分*/
	protected int lMH_INTEREST_RATE_KBN ;
	
	/** 計算区分*/
	protected int lMH_CALC_KBN ;
	
	/** 基準日数*/
	protected int lMH_BASE_DAY ;
	
	/** 端数処理*/
	protected int lMH_FRACTION ;
	
	/** 1日の中での金利上下用*/
	protected int lMH_INT_CON ;
	
	/** 口座コード*/
	protected String lMH_KOZA_CODE ;
	
	/** 部門コード*/
	protected String lMH_BMN_CODE ;
	
	/** 返済方法*/
	protected int lMH_HEN_HOH ;
	
	/** 返済区分*/
	protected int lMH_HEN_KBN ;
	
	/** 返済サイクル*/
	protected int lMH_CYCLE ;
	
	/** 返済開始日*/
	protected Date lMH_STR_DATE ;
	
	/** 返済基準日*/
	protected Date lMH_END_DATE ;
	
	/** 返済額１ */
	protected BigDecimal lMH_HEN_KIN_1 ;
	
	/** 返済額２ */
	protected BigDecimal lMH_HEN_KIN_2 ;
	
	/** 返済額9 */
	protected BigDecimal lMH_HEN_KIN_9 ;
	
	/** 利払い区分*/
	protected int lMH_INTEREST_UNIT_KBN ;
	
	/** 利払いサイクル*/
	protected int lMH_INTEREST_CYCLE ;
	
	/** 利払い基準開始日*/
	protected String lMH_INTEREST_STR_DATE ;
	
	/** 利払い基準終了日*/
	protected String lMH_INTEREST_END_DATE ;
	
	/** 排他ユーザーID*/
	protected String lMH_EXCLUSIVE_USR_ID;
	
	/** 排他プログラムID*/
	protected String lMH_EXCLUSIVE_PRG_ID ;
	
	/** 伝票日付*/
	protected Date lMH_DEN_DATE ;
	
	/** 伝票番号*/
	protected String lMH_DEN_NO ;
	
	/** 削除フラグ*/
	protected int lMH_DEL_FLG ;
	
	/** 入力日*/
	protected Date iNP_DATE ;
	
	/** 更新日付*/
	protected Date uPD_DATE ;
	
	/** プログラムID*/
	protected String pRG_ID ;
	
	/** ユーザーID*/
	protected String uSR_ID ;
	
	/** 日々の計算における開始日*/
	protected Date mIN_BNK_DATE;
	
	/** 日々の計算における終了日*/
	protected Date mAX_BNK_DATE;
	
	/** 長期短期区分 */
	protected int lONG_SHORT_KBN;
	
	/** 標準金利区分 */
	protected int lM_KEY_RATE_KBN;
	
	/** 担保区分 */
	protected int lM_TANPO_KBN;
	
	/** シミュレーション */
	protected int sIMULATION_KBN;
	
	/** 取引先コード */
	protected String tRI_CODE = "";
	
	/** 漢字名称 */
	protected String tRI_NAME = "";
	
	/** カナ名称 */
	protected String tRI_NAME_S = "";
	
	/** 略称*/
	protected String tRI_NAME_K = "";

	/** 郵便番号 */
	protected String zIP = "";

	/** 住所カナ */
	protected String jYU_KANA;

	/** 住所 1*/
	protected String jYU_1;

	/** 住所 2*/
	protected String jYU_2;

	/** 電話番号 */
	protected String tEL;

	/** FAX */
	protected String fAX;

	/** 集計コード */
	protected String sUM_CODE;

	/** 仕入区分 */
	protected int sIIRE_KBN;

	/** 得意先区分 */
	protected int tOKUI_KBN;

	/** 日付（年判断) */
	protected String nJ_C_DATE;

	/** 入金月 */
	protected String nJ_R_MON;

	/** 入金日付（日判断) */
	protected String nJ_P_DATE;

	/** 入金銀行コード */
	protected String nKN_CBK_CODE;

	/**
	 * 取引区分<br>
	 * 0:通常<br>
	 * 1:仕入先(銀行)<br>
	 * 3:予定得意先<br>
	 * 4:予定仕入先<br>
	 */
	protected String tRI_KBN;

	/** スポット伝票番号 */
	protected String sPOT_DEN_NO;

	/** 法人CD */
	protected String jIG_NAME;

	/** 依頼部CD */
	protected String iRAI_NAME;

	/** 入出金手数料負担区分 */
	protected int nYU_TESU_KBN;

	/** 勘定科目コード */
	protected String uSE_CODE = "";
	
	/** 勘定科目漢字名称 */
	protected String uSE_NAME = "";
	
	/** 勘定科目カナ名称 */
	protected String uSE_NAME_S = "";
	
	/** 勘定科目略称名称 */
	protected String uSE_NAME_K = "";
	
	/** 勘定科目グループ区分 */
	protected int USE_GROUP_KBN = 0;
	
	/** 流動資産科目コード */
	protected String uSE_SHORT_KMK_CODE = "";
	
	/** 流動資産補助コード */
	protected String uSE_SHORT_HKM_CODE = "";
	
	/** 流動資産内訳コード */
	protected String uSE_SHORT_UKM_CODE = "";
	
	/** 固定資産科目コード */
	protected String uSE_LONG_KMK_CODE = "";
	
	/** 固定資産補助コード */
	protected String uSE_LONG_HKM_CODE = "";
	
	/** 固定資産内訳コード */
	protected String uSE_LONG_UKM_CODE = "";
	
	/** 短期借入金科目コード */
	protected String uSE_LONG_SHORT_KMK_CODE = "";
	
	/** 短期借入金補助コード */
	protected String uSE_LONG_SHORT_HKM_CODE = "";
	
	/** 短期借入金内訳コード */
	protected String uSE_LONG_SHORT_UKM_CODE = "";
	
	/** 未払利息科目コード */
	protected String uSE_INTEREST_DUE_KMK_CODE = "";
	
	/** 未払利息補助コード */
	protected String uSE_INTEREST_DUE_HKM_CODE = "";
	
	/** 未払利息内訳コード */
	protected String uSE_INTEREST_DUE_UKM_CODE = "";
	
	/** 受取利息科目コード */
	protected String uSE_INTEREST_EARN_KMK_CODE = "";
	
	/** 受取利息補助コード */
	protected String uSE_INTEREST_EARN_HKM_CODE = "";
	
	/** 受取利息内訳コード */
	protected String uSE_INTEREST_EARN_UKM_CODE = "";
	
	/** 前払利息科目コード */
	protected String uSE_PREPAID_KMK_CODE = "";
	
	/** 前払利息補助コード */
	protected String uSE_PREPAID_HKM_CODE = "";
	
	/** 前払利息内訳コード */
	protected String uSE_PREPAID_UKM_CODE = "";
	
	/** 未収利息科目コード */
	protected String uSE_ACCRUED_KMK_CODE = "";
	
	/** 未収利息補助コード */
	protected String uSE_ACCRUED_HKM_CODE = "";
	
	/** 未収利息内訳コード */
	protected String uSE_ACCRUED_UKM_CODE = "";
	
	/** 繰延利息科目コード */
	protected String uSE_DEFERRED_KMK_CODE = "";
	
	/** 繰延利息補助コード */
	protected String uSE_DEFERRED_HKM_CODE = "";
	
	/** 繰延利息内訳コード */
	protected String uSE_DEFERRED_UKM_CODE = "";
	
	/** 未収入金科目コード */
	protected String uSE_RECEIVABLE_KMK_CODE = "";
	
	/** 未収入金補助コード */
	protected String uSE_RECEIVABLE_HKM_CODE = "";
	
	/** 未収入金内訳コード */
	protected String uSE_RECEIVABLE_UKM_CODE = "";

	/** 通貨コード */
	protected String cUR_CODE = "";
	
	/** 通貨漢字名称 */
	protected String cUR_NAME = "";
	
	/** 通貨カナ名称 */
	protected String cUR_NAME_S;

	/** 通貨略称名称 */
	protected String cUR_NAME_K;

	/** 小数点桁数 */
	protected int dEC_KETA;

	/** レート末日 */
	protected int rATE_POW;

	/** 計上レート区分 */
	protected int cONV_KBN;

	/** 法人コード */
	protected String cBK_CBK_CODE = "";

	/** 実行法人名 */
	protected String cBK_NAME = "";
	
	/** 企業銀行コード */
	protected String cBK_BNK_CODE = "";

	/** 営業所コード */
	protected String cBK_STN_CODE = "";

	/** 依頼者コード */
	protected String cBK_IRAI_EMP_CODE = "";

	/** 依頼者名 */
	protected String cBK_IRAI_NAME = "";

	/** 依頼者名カナ */
	protected String cBK_IRAI_NAME_J;

	/** 依頼者名英字 */
	protected String cBK_IRAI_NAME_E;

	/** 預金種目区分 */
	protected int cBK_YKN_KBN;

	/** 口座番号 */
	protected String cBK_YKN_NO = "";

	/** 相手先手数料負担区分 */
	protected int cBK_EMP_FB_KBN;
	
	/** 当方手数料負担区分 */
	protected int cBK_OUT_FB_KBN;
	
	/** 手数料負担部門コード */
	protected String cBK_DEP_CODE;
	
	/** 手数料負担科目コード */
	protected String cBK_KMK_CODE;
	
	/** 手数料負担科目補助コード */
	protected String cBK_HKM_CODE;
	
	/** 手数料負担科目内訳コード */
	protected String cBK_UKM_CODE;

	/** 登録日 */
	protected Date cBK_INP_DATE;

	/** 銀行略称 */
	protected String bNK_NAME_S;

	/** 支店略称 */
	protected String bNK_STN_NAME_S;

	/** 部門コード */
	protected String dEP_CODE = "";

	/** 部門名 */
	protected String dEP_NAME;

	/** 部門略称 */
	protected String dEP_NAME_S;

	/** 部門略称検索用 */
	protected String dEP_NAME_K;

	/** 従業員数 */
	protected Integer mEN_1;

	/** 加算対象従業員 */
	protected Integer mEN_2;

	/** 面積 */
	protected BigDecimal aREA;

	/** 部門区分 */
	protected int dEP_KBN;

	/** 管理コード1 */
	protected String kNR_CODE_1 = "";

	/** 管理名1 */
	protected String kNR_NAME_1 = "";

	/** 管理略称1 */
	protected String kNR_NAME_S_1;

	/** 管理検索用1 */
	protected String kNR_NAME_K_1;
	
	/** 管理コード2 */
	protected String kNR_CODE_2 = "";

	/** 管理名2 */
	protected String kNR_NAME_2 = "";

	/** 管理略称2 */
	protected String kNR_NAME_S_2;

	/** 管理検索用2 */
	protected String kNR_NAME_K_2;
	
	/** 管理コード3 */
	protected String kNR_CODE_3 = "";

	/** 管理名3 */
	protected String kNR_NAME_3 = "";

	/** 管理略称3 */
	protected String kNR_NAME_S_3;

	/** 管理検索用3 */
	protected String kNR_NAME_K_3;

	/** 管理コード4 */
	protected String kNR_CODE_4 = "";

	/** 管理名4 */
	protected String kNR_NAME_4 = "";

	/** 管理略称4 */
	protected String kNR_NAME_S_4;

	/** 管理検索用4 */
	protected String kNR_NAME_K_4;

	/** 管理コード5 */
	protected String kNR_CODE_5 = "";

	/** 管理名5 */
	protected String kNR_NAME_5 = "";

	/** 管理略称5 */
	protected String kNR_NAME_S_5;

	/** 管理検索用5 */
	protected String kNR_NAME_K_5;

	/** 管理コード6 */
	protected String kNR_CODE_6 = "";

	/** 管理名6 */
	protected String kNR_NAME_6 = "";

	/** 管理略称6 */
	protected String kNR_NAME_S_6;

	/** 管理検索用6 */
	protected String kNR_NAME_K_6;
	
	/** 標準金利名称 */
	protected String lM_KEY_RATE_NAME;
	
	
	/**
	 * @return iNP_DATE
	 * 
	 */
	public Date getINP_DATE() {
		// Returns the stored Date reference itself. A caller that mutates it changes this object
		// as well.
		return iNP_DATE;
	}

	/**
	 * @param inp_date セットする iNP_DATE
	 * 
	 */
	public void setINP_DATE(Date inp_date) {
		// Keeps the caller's Date reference rather than a copy, so later changes to that Date show
		// through here. Null is accepted.
		iNP_DATE = inp_date;
	}

	/**
	 * @return kAI_CODE
	 * 
	 */
	public String getKAI_CODE() {
		// No default is given, so this is null until set.
		return kAI_CODE;
	}

	/**
	 * @param kai_code セットする kAI_CODE
	 * 
	 */
	public void setKAI_CODE(String kai_code) {
		kAI_CODE = kai_code;
	}

	/**
	 * @return lMH_BASE_DAY
	 * 
	 */
	public int getLMH_BASE_DAY() {
		// The expected values are BASE_DAY_365 (1) and BASE_DAY_360 (2). A new object holds 0,
		// which is neither, until a value is set.
		return lMH_BASE_DAY;
	}

	/**
	 * @param lmh_base_day セットする lMH_BASE_DAY
	 * 
	 */
	public void setLMH_BASE_DAY(int lmh_base_day) {
		// No range check is made; 0, 3 or a negative number is stored as given.
		lMH_BASE_DAY = lmh_base_day;
	}

	/**
	 * @return lMH_BLN_KBN
	 * 
	 */
	public int getLMH_BLN_KBN() {
		// BLN_KBN_NOT_BALOON is 0, so the default means no balloon.
		return lMH_BLN_KBN;
	}

	/**
	 * @param lmh_bln_kbn セットする lMH_BLN_KBN
	 * 
	 */
	public void setLMH_BLN_KBN(int lmh_bln_kbn) {
		lMH_BLN_KBN = lmh_bln_kbn;
	}

	/**
	 * @return lMH_BMN_CODE
	 * 
	 */
	public String getLMH_BMN_CODE() {
		return lMH_BMN_CODE;
	}

	/**
	 * @param lmh_bmn_code セットする lMH_BMN_CODE
	 * 
	 */
	public void setLMH_BMN_CODE(String lmh_bmn_code) {
		// Setting the code leaves lMH_BMN_OBJ and dEP_CODE untouched, so the three can hold
		// different departments.
		lMH_BMN_CODE = lmh_bmn_code;
	}

	/**
	 * @return lMH_BNK_KBN
	 * 
	 */
	public int getLMH_BNK_KBN() {
		// BNK_KBN_EVE is 0 and BNK_KBN_MORROW is 1. An unset object reads as EVE.
		return lMH_BNK_KBN;
	}

	/**
	 * @param lmh_bnk_kbn セットする lMH_BNK_KBN
	 * 
	 */
	public void setLMH_BNK_KBN(int lmh_bnk_kbn) {
		lMH_BNK_KBN = lmh_bnk_kbn;
	}

	/**
	 * @return lMH_CALC_KBN
	 * 
	 */
	public int getLMH_CALC_KBN() {
		// CALC_KBN_BOTH is 0, CALC_KBN_EDGE_END is 1 and CALC_KBN_EDGE_START is 2. The end comes
		// before the start in numbering, so do not assume ascending start-to-end order. The
		// default 0 is BOTH.
		return lMH_CALC_KBN;
	}

	/**
	 * @param lmh_calc_kbn セットする lMH_CALC_KBN
	 * 
	 */
	public void setLMH_CALC_KBN(int lmh_calc_kbn) {
		// Any int is stored. Only 0, 1 and 2 have constants.
		lMH_CALC_KBN = lmh_calc_kbn;
	}

	/**
	 * @return lMH_CAPITAL_KBN
	 * 
	 */
	public int getLMH_CAPITAL_KBN() {
		// The expected values are CAPITAL_KBN_PRINCIPAL (1), CAPITAL_KBN_DEBT (2) and
		// CAPITAL_KBN_CREDIT (3). The default 0 matches none of them.
		return lMH_CAPITAL_KBN;
	}

	/**
	 * @param lmh_capital_kbn セットする lMH_CAPITAL_KBN
	 * 
	 */
	public void setLMH_CAPITAL_KBN(int lmh_capital_kbn) {
		// Stored without validation against the three CAPITAL_KBN_ constants.
		lMH_CAPITAL_KBN = lmh_capital_kbn;
	}

	/**
	 * @return lMH_CUR_CODE
	 * 
	 */
	public String getLMH_CUR_CODE() {
		// Unlike cUR_CODE, this field has no "" default and is null until set.
		return lMH_CUR_CODE;
	}

	/**
	 * @param lmh_cur_code セットする lMH_CUR_CODE
	 * 
	 */
	public void setLMH_CUR_CODE(String lmh_cur_code) {
		// Independent of cUR_CODE and lMH_CUR_OBJ; setting this does not refresh either.
		lMH_CUR_CODE = lmh_cur_code;
	}

	/**
	 * @return lMH_CUR_RATE
	 * 
	 */
	public BigDecimal getLMH_CUR_RATE() {
		// Null until set. No scale or rounding is applied here.
		return lMH_CUR_RATE;
	}

	/**
	 * @param lmh_cur_rate セットする lMH_CUR_RATE
	 * 
	 */
	public void setLMH_CUR_RATE(BigDecimal lmh_cur_rate) {
		lMH_CUR_RATE = lmh_cur_rate;
	}

	/**
	 * @return lMH_CUR_RATE_S
	 * 
	 */
	public BigDecimal getLMH_CUR_RATE_S() {
		// A separate value from lMH_CUR_RATE. Setting one does not change the other.
		return lMH_CUR_RATE_S;
	}

	/**
	 * @param lmh_cur_rate_s セットする lMH_CUR_RATE_S
	 * 
	 */
	public void setLMH_CUR_RATE_S(BigDecimal lmh_cur_rate_s) {
		lMH_CUR_RATE_S = lmh_cur_rate_s;
	}

	/**
	 * @return lMH_CYCLE
	 * 
	 */
	public int getLMH_CYCLE() {
		// This is an int defaulting to 0. The setter accepts zero and negative values without
		// complaint.
		return lMH_CYCLE;
	}

	/**
	 * @param lmh_cycle セットする lMH_CYCLE
	 * 
	 */
	public void setLMH_CYCLE(int lmh_cycle) {
		// No lower bound is enforced. A cycle of 0 is stored as given.
		lMH_CYCLE = lmh_cycle;
	}

	/**
	 * @return lMH_DEL_FLG
	 * 
	 */
	public int getLMH_DEL_FLG() {
		// DEL_FLG_ACTIVE is 0, so an object whose flag was never set reads as active, not deleted.
		return lMH_DEL_FLG;
	}

	/**
	 * @param lmh_del_flg セットする lMH_DEL_FLG
	 * 
	 */
	public void setLMH_DEL_FLG(int lmh_del_flg) {
		// Only 0 and 1 have constants; other values are stored unchecked.
		lMH_DEL_FLG = lmh_del_flg;
	}

	/**
	 * @return lMH_DEN_DATE
	 * 
	 */
	public Date getLMH_DEN_DATE() {
		// Returns the same Date instance that was set. Mutating it affects this object.
		return lMH_DEN_DATE;
	}

	/**
	 * @param lmh_den_date セットする lMH_DEN_DATE
	 * 
	 */
	public void setLMH_DEN_DATE(Date lmh_den_date) {
		lMH_DEN_DATE = lmh_den_date;
	}

	/**
	 * @return lMH_END_DATE
	 * 
	 */
	public Date getLMH_END_DATE() {
		// The same Date instance as was set. Nothing here checks that it falls after lMH_STR_DATE.
		return lMH_END_DATE;
	}

	/**
	 * @param lmh_end_date セットする lMH_END_DATE
	 * 
	 */
	public void setLMH_END_DATE(Date lmh_end_date) {
		lMH_END_DATE = lmh_end_date;
	}

	/**
	 * @return lMH_EXCLUSIVE_PRG_ID
	 * 
	 */
	public String getLMH_EXCLUSIVE_PRG_ID() {
		// Null until set. Only the caller decides when it is filled or cleared.
		return lMH_EXCLUSIVE_PRG_ID;
	}

	/**
	 * @param lmh_exclusive_prg_id セットする lMH_EXCLUSIVE_PRG_ID
	 * 
	 */
	public void setLMH_EXCLUSIVE_PRG_ID(String lmh_exclusive_prg_id) {
		lMH_EXCLUSIVE_PRG_ID = lmh_exclusive_prg_id;
	}

	/**
	 * @return lMH_EXCLUSIVE_USR_ID
	 * 
	 */
	public String getLMH_EXCLUSIVE_USR_ID() {
		// Null until set, like lMH_EXCLUSIVE_PRG_ID.
		return lMH_EXCLUSIVE_USR_ID;
	}

	/**
	 * @param lmh_exclusive_usr_id セットする lMH_EXCLUSIVE_USR_ID
	 * 
	 */
	public void setLMH_EXCLUSIVE_USR_ID(String lmh_exclusive_usr_id) {
		lMH_EXCLUSIVE_USR_ID = lmh_exclusive_usr_id;
	}

	/**
	 * @return lMH_FRACTION
	 * 
	 */
	public int getLMH_FRACTION() {
		// FRACTION_OMIT is 0, FRACTION_ROUND is 1 and FRACTION_ROUND_OFF is 2. A new object
		// therefore defaults to truncation.
		return lMH_FRACTION;
	}

	/**
	 * @param lmh_fraction セットする lMH_FRACTION
	 * 
	 */
	public void setLMH_FRACTION(int lmh_fraction) {
		// No rounding happens here; this only records which of the three FRACTION_ modes applies.
		lMH_FRACTION = lmh_fraction;
	}

	/**
	 * @return lMH_HEN_HOH
	 * 
	 */
	public int getLMH_HEN_HOH() {
		// The expected values are HEN_HOH_CAPITAL_UNIFORMITY (1) through HEN_HOH_OTHERS (4). The
		// default 0 is outside that range.
		return lMH_HEN_HOH;
	}

	/**
	 * @param lmh_hen_hoh セットする lMH_HEN_HOH
	 * 
	 */
	public void setLMH_HEN_HOH(int lmh_hen_hoh) {
		// Any int is accepted. Code that switches on this value needs its own branch for 0.
		lMH_HEN_HOH = lmh_hen_hoh;
	}

	/**
	 * @return lMH_HEN_KBN
	 * 
	 */
	public int getLMH_HEN_KBN() {
		// HEN_KBN_DAYS is 0, HEN_KBN_MONTH is 1 and HEN_KBN_YEARS is 2. The default 0 means days.
		return lMH_HEN_KBN;
	}

	/**
	 * @param lmh_hen_kbn セットする lMH_HEN_KBN
	 * 
	 */
	public void setLMH_HEN_KBN(int lmh_hen_kbn) {
		lMH_HEN_KBN = lmh_hen_kbn;
	}

	/**
	 * @return lMH_HEN_KIN_1
	 * 
	 */
	public BigDecimal getLMH_HEN_KIN_1() {
		// Null until set. Only slots 1, 2 and 9 exist on this object.
		return lMH_HEN_KIN_1;
	}

	/**
	 * @param lmh_hen_kin_1 セットする lMH_HEN_KIN_1
	 * 
	 */
	public void setLMH_HEN_KIN_1(BigDecimal lmh_hen_kin_1) {
		lMH_HEN_KIN_1 = lmh_hen_kin_1;
	}

	/**
	 * @return lMH_HEN_KIN_2
	 * 
	 */
	public BigDecimal getLMH_HEN_KIN_2() {
		return lMH_HEN_KIN_2;
	}

	/**
	 * @param lmh_hen_kin_2 セットする lMH_HEN_KIN_2
	 * 
	 */
	public void setLMH_HEN_KIN_2(BigDecimal lmh_hen_kin_2) {
		lMH_HEN_KIN_2 = lmh_hen_kin_2;
	}

	/**
	 * @return lMH_HEN_KIN_9
	 * 
	 */
	public BigDecimal getLMH_HEN_KIN_9() {
		// Slot 9 follows slot 2 directly; there are no slots 3 to 8 here.
		return lMH_HEN_KIN_9;
	}

	/**
	 * @param lmh_hen_kin_9 セットする lMH_HEN_KIN_9
	 * 
	 */
	public void setLMH_HEN_KIN_9(BigDecimal lmh_hen_kin_9) {
		lMH_HEN_KIN_9 = lmh_hen_kin_9;
	}

	/**
	 * @return lMH_IN_KIN
	 * 
	 */
	public BigDecimal getLMH_IN_KIN() {
		// This object does not derive it from lMH_KIN and lMH_CUR_RATE; whatever the caller last
		// set is returned.
		return lMH_IN_KIN;
	}

	/**
	 * @param lmh_in_kin セットする lMH_IN_KIN
	 * 
	 */
	public void setLMH_IN_KIN(BigDecimal lmh_in_kin) {
		lMH_IN_KIN = lmh_in_kin;
	}

	/**
	 * @return lMH_INT_CON
	 * 
	 */
	public int getLMH_INT_CON() {
		// INT_CON_FIX is 0, INT_CON_FLOAT is 1 and INT_CON_SELECT is 2. The default is FIX.
		return lMH_INT_CON;
	}

	/**
	 * @param lmh_int_con セットする lMH_INT_CON
	 * 
	 */
	public void setLMH_INT_CON(int lmh_int_con) {
		lMH_INT_CON = lmh_int_con;
	}

	/**
	 * @return lMH_INTEREST_CYCLE
	 * 
	 */
	public int getLMH_INTEREST_CYCLE() {
		// Like lMH_CYCLE, this defaults to 0 and is stored unchecked.
		return lMH_INTEREST_CYCLE;
	}

	/**
	 * @param lmh_interest_cycle セットする lMH_INTEREST_CYCLE
	 * 
	 */
	public void setLMH_INTEREST_CYCLE(int lmh_interest_cycle) {
		lMH_INTEREST_CYCLE = lmh_interest_cycle;
	}

	/**
	 * @return lMH_INTEREST_END_DATE
	 * 
	 */
	public String getLMH_INTEREST_END_DATE() {
		// Held as a String, not a Date, unlike lMH_STR_DATE and lMH_END_DATE. No parsing or format
		// check happens in this class.
		return lMH_INTEREST_END_DATE;
	}

	/**
	 * @param lmh_interest_end_date セットする lMH_INTEREST_END_DATE
	 * 
	 */
	public void setLMH_INTEREST_END_DATE(String lmh_interest_end_date) {
		// Any text, including an empty string or null, is stored as given.
		lMH_INTEREST_END_DATE = lmh_interest_end_date;
	}

	/**
	 * @return lMH_INTEREST_RATE_KBN
	 * 
	 */
	public int getLMH_INTEREST_RATE_KBN() {
		// INTEREST_RATE_KBN_EARLY is 0 and INTEREST_RATE_KBN_LATTER is 1. The default is EARLY.
		return lMH_INTEREST_RATE_KBN;
	}

	/**
	 * @param lmh_interest_rate_kbn セットする lMH_INTEREST_RATE_KBN
	 * 
	 */
	public void setLMH_INTEREST_RATE_KBN(int lmh_interest_rate_kbn) {
		lMH_INTEREST_RATE_KBN = lmh_interest_rate_kbn;
	}

	/**
	 * @return lMH_INTEREST_STR_DATE
	 * 
	 */
	public String getLMH_INTEREST_STR_DATE() {
		// A String like lMH_INTEREST_END_DATE. Compare or convert it yourself; it is not a Date.
		return lMH_INTEREST_STR_DATE;
	}

	/**
	 * @param lmh_interest_str_date セットする lMH_INTEREST_STR_DATE
	 * 
	 */
	public void setLMH_INTEREST_STR_DATE(String lmh_interest_str_date) {
		lMH_INTEREST_STR_DATE = lmh_interest_str_date;
	}

	/**
	 * @return lMH_INTEREST_UNIT_KBN
	 * 
	 */
	public int getLMH_INTEREST_UNIT_KBN() {
		// Uses INTEREST_UNIT_KBN_DAYS, INTEREST_UNIT_KBN_MONTH and INTEREST_UNIT_KBN_YEARS (0, 1,
		// 2). These share their numbers with the HEN_KBN_ constants but are separate constants.
		return lMH_INTEREST_UNIT_KBN;
	}

	/**
	 * @param lmh_interest_unit_kbn セットする lMH_INTEREST_UNIT_KBN
	 * 
	 */
	public void setLMH_INTEREST_UNIT_KBN(int lmh_interest_unit_kbn) {
		lMH_INTEREST_UNIT_KBN = lmh_interest_unit_kbn;
	}

	/**
	 * @return lMH_KARI_DATE
	 * 
	 */
	public Date getLMH_KARI_DATE() {
		// The same Date instance as was set; it is null until assigned.
		return lMH_KARI_DATE;
	}

	/**
	 * @param lmh_kari_date セットする lMH_KARI_DATE
	 * 
	 */
	public void setLMH_KARI_DATE(Date lmh_kari_date) {
		lMH_KARI_DATE = lmh_kari_date;
	}

	/**
	 * @return lMH_KARI_NO
	 * 
	 */
	public String getLMH_KARI_NO() {
		return lMH_KARI_NO;
	}

	/**
	 * @param lmh_kari_no セットする lMH_KARI_NO
	 * 
	 */
	public void setLMH_KARI_NO(String lmh_kari_no) {
		lMH_KARI_NO = lmh_kari_no;
	}

	/**
	 * @return lMH_KIN
	 * 
	 */
	public BigDecimal getLMH_KIN() {
		// Null until set. Nothing here keeps lMH_IN_KIN consistent with it.
		return lMH_KIN;
	}

	/**
	 * @param lmh_kin セットする lMH_KIN
	 * 
	 */
	public void setLMH_KIN(BigDecimal lmh_kin) {
		lMH_KIN = lmh_kin;
	}

	/**
	 * @return lMH_KNR_CODE_1
	 * 
	 */
	public String getLMH_KNR_CODE_1() {
		// The first of six independent management codes. None of the code setters touch
		// lMH_KNR_OBJ_n or kNR_CODE_n.
		return lMH_KNR_CODE_1;
	}

	/**
	 * @param lmh_knr_code_1 セットする lMH_KNR_CODE_1
	 * 
	 */
	public void setLMH_KNR_CODE_1(String lmh_knr_code_1) {
		// Updates only this code; the matching lMH_KNR_OBJ_1 and kNR_CODE_1 keep their old values.
		lMH_KNR_CODE_1 = lmh_knr_code_1;
	}

	/**
	 * @return lMH_KNR_CODE_2
	 * 
	 */
	public String getLMH_KNR_CODE_2() {
		return lMH_KNR_CODE_2;
	}

	/**
	 * @param lmh_knr_code_2 セットする lMH_KNR_CODE_2
	 * 
	 */
	public void setLMH_KNR_CODE_2(String lmh_knr_code_2) {
		lMH_KNR_CODE_2 = lmh_knr_code_2;
	}

	/**
	 * @return lMH_KNR_CODE_3
	 * 
	 */
	public String getLMH_KNR_CODE_3() {
		return lMH_KNR_CODE_3;
	}

	/**
	 * @param lmh_knr_code_3 セットする lMH_KNR_CODE_3
	 * 
	 */
	public void setLMH_KNR_CODE_3(String lmh_knr_code_3) {
		lMH_KNR_CODE_3 = lmh_knr_code_3;
	}

	/**
	 * @return lMH_KNR_CODE_4
	 * 
	 */
	public String getLMH_KNR_CODE_4() {
		return lMH_KNR_CODE_4;
	}

	/**
	 * @param lmh_knr_code_4 セットする lMH_KNR_CODE_4
	 * 
	 */
	public void setLMH_KNR_CODE_4(String lmh_knr_code_4) {
		lMH_KNR_CODE_4 = lmh_knr_code_4;
	}

	/**
	 * @return lMH_KNR_CODE_5
	 * 
	 */
	public String getLMH_KNR_CODE_5() {
		return lMH_KNR_CODE_5;
	}

	/**
	 * @param lmh_knr_code_5 セットする lMH_KNR_CODE_5
	 * 
	 */
	public void setLMH_KNR_CODE_5(String lmh_knr_code_5) {
		lMH_KNR_CODE_5 = lmh_knr_code_5;
	}

	/**
	 * @return lMH_KNR_CODE_6
	 * 
	 */
	public String getLMH_KNR_CODE_6() {
		return lMH_KNR_CODE_6;
	}

	/**
	 * @param lmh_knr_code_6 セットする lMH_KNR_CODE_6
	 * 
	 */
	public void setLMH_KNR_CODE_6(String lmh_knr_code_6) {
		lMH_KNR_CODE_6 = lmh_knr_code_6;
	}

	/**
	 * @return lMH_KNR_NO
	 * 
	 */
	public String getLMH_KNR_NO() {
		return lMH_KNR_NO;
	}

	/**
	 * @param lmh_knr_no セットする lMH_KNR_NO
	 * 
	 */
	public void setLMH_KNR_NO(String lmh_knr_no) {
		lMH_KNR_NO = lmh_knr_no;
	}

	/**
	 * @return lMH_KOZA_CODE
	 * 
	 */
	public String getLMH_KOZA_CODE() {
		// Setting this does not refresh lMH_CBK_OBJ or the cBK_ fields.
		return lMH_KOZA_CODE;
	}

	/**
	 * @param lmh_koza_code セットする lMH_KOZA_CODE
	 * 
	 */
	public void setLMH_KOZA_CODE(String lmh_koza_code) {
		lMH_KOZA_CODE = lmh_koza_code;
	}

	/**
	 * @return lMH_DEN_NO
	 * 
	 */
	public String getLMH_DEN_NO() {
		return lMH_DEN_NO;
	}

	/**
	 * @param lmh_lmh_den_no セットする lMH_DEN_NO
	 * 
	 */
	public void setLMH_DEN_NO(String lmh_lmh_den_no) {
		lMH_DEN_NO = lmh_lmh_den_no;
	}

	/**
	 * @return lMH_MOTO_NO
	 * 
	 */
	public String getLMH_MOTO_NO() {
		return lMH_MOTO_NO;
	}

	/**
	 * @param lmh_moto_no セットする lMH_MOTO_NO
	 * 
	 */
	public void setLMH_MOTO_NO(String lmh_moto_no) {
		lMH_MOTO_NO = lmh_moto_no;
	}

	/**
	 * @return lMH_RATE
	 * 
	 */
	public BigDecimal getLMH_RATE() {
		return lMH_RATE;
	}

	/**
	 * @param lmh_rate セットする lMH_RATE
	 * 
	 */
	public void setLMH_RATE(BigDecimal lmh_rate) {
		lMH_RATE = lmh_rate;
	}

	/**
	 * @return lMH_ROLL_KBN
	 * 
	 */
	public int getLMH_ROLL_KBN() {
		// ROLL_KBN_CAPITAL is 0 and ROLL_KBN_INTEREST is 1. The default is CAPITAL.
		return lMH_ROLL_KBN;
	}

	/**
	 * @param lmh_roll_kbn セットする lMH_ROLL_KBN
	 * 
	 */
	public void setLMH_ROLL_KBN(int lmh_roll_kbn) {
		lMH_ROLL_KBN = lmh_roll_kbn;
	}

	/**
	 * @return lMH_STR_DATE
	 * 
	 */
	public Date getLMH_STR_DATE() {
		// The same Date instance as was set. No ordering against lMH_END_DATE is enforced.
		return lMH_STR_DATE;
	}

	/**
	 * @param lmh_str_date セットする lMH_STR_DATE
	 * 
	 */
	public void setLMH_STR_DATE(Date lmh_str_date) {
		lMH_STR_DATE = lmh_str_date;
	}

	/**
	 * @return lMH_SWAP_KBN
	 * 
	 */
	public int getLMH_SWAP_KBN() {
		// SWAP_KBN_NORMAL is 0, so an unset object is not a swap.
		return lMH_SWAP_KBN;
	}

	/**
	 * @param lmh_swap_kbn セットする lMH_SWAP_KBN
	 * 
	 */
	public void setLMH_SWAP_KBN(int lmh_swap_kbn) {
		lMH_SWAP_KBN = lmh_swap_kbn;
	}

	/**
	 * @return lMH_TEK
	 * 
	 */
	public String getLMH_TEK() {
		return lMH_TEK;
	}

	/**
	 * @param lmh_tek セットする lMH_TEK
	 * 
	 */
	public void setLMH_TEK(String lmh_tek) {
		lMH_TEK = lmh_tek;
	}

	/**
	 * @return lMH_TRI_CODE
	 * 
	 */
	public String getLMH_TRI_CODE() {
		// This is separate from the tRI_CODE field, which defaults to "". This one defaults to
		// null.
		return lMH_TRI_CODE;
	}

	/**
	 * @param lmh_tri_code セットする lMH_TRI_CODE
	 * 
	 */
	public void setLMH_TRI_CODE(String lmh_tri_code) {
		lMH_TRI_CODE = lmh_tri_code;
	}

	/**
	 * @return lMH_USE_CODE
	 * 
	 */
	public String getLMH_USE_CODE() {
		// This is separate from uSE_CODE, which defaults to "". This one defaults to null.
		return lMH_USE_CODE;
	}

	/**
	 * @param lmh_use_code セットする lMH_USE_CODE
	 * 
	 */
	public void setLMH_USE_CODE(String lmh_use_code) {
		lMH_USE_CODE = lmh_use_code;
	}

	/**
	 * @return pRG_ID
	 * 
	 */
	public String getPRG_ID() {
		return pRG_ID;
	}

	/**
	 * @param prg_id セットする pRG_ID
	 * 
	 */
	public void setPRG_ID(String prg_id) {
		pRG_ID = prg_id;
	}

	/**
	 * @return uPD_DATE
	 * 
	 */
	public Date getUPD_DATE() {
		// The same Date instance as was set.
		return uPD_DATE;
	}

	/**
	 * @param upd_date セットする uPD_DATE
	 * 
	 */
	public void setUPD_DATE(Date upd_date) {
		uPD_DATE = upd_date;
	}

	/**
	 * @return uSR_ID
	 * 
	 */
	public String getUSR_ID() {
		return uSR_ID;
	}

	/**
	 * @param usr_id セットする uSR_ID
	 * 
	 */
	public void setUSR_ID(String usr_id) {
		uSR_ID = usr_id;
	}

	/**
	 * @return lMH_BMN_OBJ
	 * 
	 */
	public BMN_MST getLMH_BMN_OBJ() {
		// lMH_BMN_OBJ is named in insert_NO_PERSISTENT_PROPS, the exclusion list, together with
		// the other ten *_OBJ fields. The stored department key is lMH_BMN_CODE.
		return lMH_BMN_OBJ;
	}

	/**
	 * @param lmh_bmn_obj セットする lMH_BMN_OBJ
	 * 
	 */
	public void setLMH_BMN_OBJ(BMN_MST lmh_bmn_obj) {
		// Setting the object does not update lMH_BMN_CODE. The code and the object can disagree
		// until the caller sets both.
		lMH_BMN_OBJ = lmh_bmn_obj;
	}

	/**
	 * @return lMH_CBK_OBJ
	 * 
	 */
	public AP_CBK_MST getLMH_CBK_OBJ() {
		// lMH_CBK_OBJ is listed in insert_NO_PERSISTENT_PROPS.
		return lMH_CBK_OBJ;
	}

	/**
	 * @param lmh_cbk_obj セットする lMH_CBK_OBJ
	 * 
	 */
	public void setLMH_CBK_OBJ(AP_CBK_MST lmh_cbk_obj) {
		// This does not update lMH_KOZA_CODE or any cBK_ field; each is set on its own.
		lMH_CBK_OBJ = lmh_cbk_obj;
	}

	/**
	 * @return lMH_CUR_OBJ
	 * 
	 */
	public CUR_MST getLMH_CUR_OBJ() {
		// lMH_CUR_OBJ is listed in insert_NO_PERSISTENT_PROPS. The currency key kept on this
		// object is lMH_CUR_CODE.
		return lMH_CUR_OBJ;
	}

	/**
	 * @param lmh_cur_obj セットする lMH_CUR_OBJ
	 * 
	 */
	public void setLMH_CUR_OBJ(CUR_MST lmh_cur_obj) {
		// Does not change lMH_CUR_CODE, cUR_CODE or either rate field.
		lMH_CUR_OBJ = lmh_cur_obj;
	}

	/**
	 * @return lMH_KNR_OBJ_1
	 * 
	 */
	public KNR1_MST getLMH_KNR_OBJ_1() {
		// lMH_KNR_OBJ_1 through lMH_KNR_OBJ_6 are all listed in insert_NO_PERSISTENT_PROPS.
		return lMH_KNR_OBJ_1;
	}

	/**
	 * @param lmh_knr_obj_1 セットする lMH_KNR_OBJ_1
	 * 
	 */
	public void setLMH_KNR_OBJ_1(KNR1_MST lmh_knr_obj_1) {
		// Does not update lMH_KNR_CODE_1 or kNR_CODE_1; those three values are held separately.
		lMH_KNR_OBJ_1 = lmh_knr_obj_1;
	}

	/**
	 * @return lMH_KNR_OBJ_2
	 * 
	 */
	public KNR2_MST getLMH_KNR_OBJ_2() {
		return lMH_KNR_OBJ_2;
	}

	/**
	 * @param lmh_knr_obj_2 セットする lMH_KNR_OBJ_2
	 * 
	 */
	public void setLMH_KNR_OBJ_2(KNR2_MST lmh_knr_obj_2) {
		lMH_KNR_OBJ_2 = lmh_knr_obj_2;
	}

	/**
	 * @return lMH_KNR_OBJ_3
	 * 
	 */
	public KNR3_MST getLMH_KNR_OBJ_3() {
		return lMH_KNR_OBJ_3;
	}

	/**
	 * @param lmh_knr_obj_3 セットする lMH_KNR_OBJ_3
	 * 
	 */
	public void setLMH_KNR_OBJ_3(KNR3_MST lmh_knr_obj_3) {
		lMH_KNR_OBJ_3 = lmh_knr_obj_3;
	}

	/**
	 * @return lMH_KNR_OBJ_4
	 * 
	 */
	public KNR4_MST getLMH_KNR_OBJ_4() {
		return lMH_KNR_OBJ_4;
	}

	/**
	 * @param lmh_knr_obj_4 セットする lMH_KNR_OBJ_4
	 * 
	 */
	public void setLMH_KNR_OBJ_4(KNR4_MST lmh_knr_obj_4) {
		lMH_KNR_OBJ_4 = lmh_knr_obj_4;
	}

	/**
	 * @return lMH_KNR_OBJ_5
	 * 
	 */
	public KNR5_MST getLMH_KNR_OBJ_5() {
		return lMH_KNR_OBJ_5;
	}

	/**
	 * @param lmh_knr_obj_5 セットする lMH_KNR_OBJ_5
	 * 
	 */
	public void setLMH_KNR_OBJ_5(KNR5_MST lmh_knr_obj_5) {
		lMH_KNR_OBJ_5 = lmh_knr_obj_5;
	}

	/**
	 * @return lMH_KNR_OBJ_6
	 * 
	 */
	public KNR6_MST getLMH_KNR_OBJ_6() {
		return lMH_KNR_OBJ_6;
	}

	/**
	 * @param lmh_knr_obj_6 セットする lMH_KNR_OBJ_6
	 * 
	 */
	public void setLMH_KNR_OBJ_6(KNR6_MST lmh_knr_obj_6) {
		lMH_KNR_OBJ_6 = lmh_knr_obj_6;
	}

	/**
	 * @return lMH_TRI_OBJ
	 * 
	 */
	public TRI_MST getLMH_TRI_OBJ() {
		// lMH_TRI_OBJ is listed in insert_NO_PERSISTENT_PROPS. The stored key is lMH_TRI_CODE.
		return lMH_TRI_OBJ;
	}

	/**
	 * @param lmh_tri_obj セットする lMH_TRI_OBJ
	 * 
	 */
	public void setLMH_TRI_OBJ(TRI_MST lmh_tri_obj) {
		// Does not copy anything into lMH_TRI_CODE or the tRI_ fields.
		lMH_TRI_OBJ = lmh_tri_obj;
	}

	/**
	 * @return lMH_USE_OBJ
	 * 
	 */
	public LM_USE_MST getLMH_USE_OBJ() {
		// lMH_USE_OBJ is also listed in insert_NO_PERSISTENT_PROPS, even though its type
		// LM_USE_MST belongs to this package rather than the master package.
		return lMH_USE_OBJ;
	}

	/**
	 * @param lmh_use_obj セットする lMH_USE_OBJ
	 * 
	 */
	public void setLMH_USE_OBJ(LM_USE_MST lmh_use_obj) {
		// Does not update lMH_USE_CODE or any uSE_ field.
		lMH_USE_OBJ = lmh_use_obj;
	}

	/**
	 * @return mAX_BNK_DATE
	 * 
	 */
	public Date getMAX_BNK_DATE() {
		// No check ties this to mIN_BNK_DATE, so the maximum may fall before the minimum.
		return mAX_BNK_DATE;
	}

	/**
	 * @param max_bnk_date セットする mAX_BNK_DATE
	 * 
	 */
	public void setMAX_BNK_DATE(Date max_bnk_date) {
		mAX_BNK_DATE = max_bnk_date;
	}

	/**
	 * @return mIN_BNK_DATE
	 * 
	 */
	public Date getMIN_BNK_DATE() {
		// The same Date instance as was set; it is null on a new object.
		return mIN_BNK_DATE;
	}

	/**
	 * @param min_bnk_date セットする mIN_BNK_DATE
	 * 
	 */
	public void setMIN_BNK_DATE(Date min_bnk_date) {
		mIN_BNK_DATE = min_bnk_date;
	}

	/**
	 * @return 取引先コード
	 * 
	 */
	public String getTRI_CODE() {
		// Returns "" on a new object, but null if setTRI_CODE was called with null. Callers should
		// not assume a non-null result.
		return tRI_CODE;
	}

	/**
	 * @param tRI_CODE セットする 取引先コード
	 * 
	 */
	public void setTRI_CODE(String tRI_CODE) {
		// This is stored as given with no null guard. The field starts as "", but passing null
		// here leaves it null, and getTRI_CODE then returns null.
		this.tRI_CODE = tRI_CODE;
	}

	/**
	 * @return tRI_NAME
	 * 
	 */
	public String getTRI_NAME() {
		return tRI_NAME;
	}

	/**
	 * @param tRI_NAME セットする tRI_NAME
	 * 
	 */
	public void setTRI_NAME(String tRI_NAME) {
		this.tRI_NAME = tRI_NAME;
	}

	/**
	 * @return tRI_NAME_S
	 * 
	 */
	public String getTRI_NAME_S() {
		return tRI_NAME_S;
	}

	/**
	 * @param tRI_NAME_S セットする tRI_NAME_S
	 * 
	 */
	public void setTRI_NAME_S(String tRI_NAME_S) {
		this.tRI_NAME_S = tRI_NAME_S;
	}

	/**
	 * @return tRI_NAME_K
	 * 
	 */
	public String getTRI_NAME_K() {
		return tRI_NAME_K;
	}

	/**
	 * @param tRI_NAME_K セットする tRI_NAME_K
	 * 
	 */
	public void setTRI_NAME_K(String tRI_NAME_K) {
		this.tRI_NAME_K = tRI_NAME_K;
	}

	/**
	 * @return zIP
	 * 
	 */
	public String getZIP() {
		return zIP;
	}

	/**
	 * @param zIP セットする zIP
	 * 
	 */
	public void setZIP(String zIP) {
		this.zIP = zIP;
	}

	/**
	 * @return jYU_KANA
	 * 
	 */
	public String getJYU_KANA() {
		return jYU_KANA;
	}

	/**
	 * @param jYU_KANA セットする jYU_KANA
	 * 
	 */
	public void setJYU_KANA(String jYU_KANA) {
		this.jYU_KANA = jYU_KANA;
	}

	/**
	 * @return jYU_1
	 * 
	 */
	public String getJYU_1() {
		return jYU_1;
	}

	/**
	 * @param jYU_1 セットする jYU_1
	 * 
	 */
	public void setJYU_1(String jYU_1) {
		this.jYU_1 = jYU_1;
	}

	/**
	 * @return jYU_2
	 * 
	 */
	public String getJYU_2() {
		return jYU_2;
	}

	/**
	 * @param jYU_2 セットする jYU_2
	 * 
	 */
	public void setJYU_2(String jYU_2) {
		this.jYU_2 = jYU_2;
	}

	/**
	 * @return tEL
	 * 
	 */
	public String getTEL() {
		return tEL;
	}

	/**
	 * @param tEL セットする tEL
	 * 
	 */
	public void setTEL(String tEL) {
		this.tEL = tEL;
	}

	/**
	 * @return fAX
	 * 
	 */
	public String getFAX() {
		return fAX;
	}

	/**
	 * @param fAX セットする fAX
	 * 
	 */
	public void setFAX(String fAX) {
		this.fAX = fAX;
	}

	/**
	 * @return sUM_CODE
	 * 
	 */
	public String getSUM_CODE() {
		return sUM_CODE;
	}

	/**
	 * @param sUM_CODE セットする sUM_CODE
	 * 
	 */
	public void setSUM_CODE(String sUM_CODE) {
		this.sUM_CODE = sUM_CODE;
	}

	/**
	 * @return sIIRE_KBN
	 * 
	 */
	public int getSIIRE_KBN() {
		return sIIRE_KBN;
	}

	/**
	 * @param sIIRE_KBN セットする sIIRE_KBN
	 * 
	 */
	public void setSIIRE_KBN(int sIIRE_KBN) {
		this.sIIRE_KBN = sIIRE_KBN;
	}

	/**
	 * @return tOKUI_KBN
	 * 
	 */
	public int getTOKUI_KBN() {
		return tOKUI_KBN;
	}

	/**
	 * @param tOKUI_KBN セットする tOKUI_KBN
	 * 
	 */
	public void setTOKUI_KBN(int tOKUI_KBN) {
		this.tOKUI_KBN = tOKUI_KBN;
	}

	/**
	 * @return nJ_C_DATE
	 * 
	 */
	public String getNJ_C_DATE() {
		return nJ_C_DATE;
	}

	/**
	 * @param nJ_C_DATE セットする nJ_C_DATE
	 * 
	 */
	public void setNJ_C_DATE(String nJ_C_DATE) {
		this.nJ_C_DATE = nJ_C_DATE;
	}

	/**
	 * @return nJ_R_MON
	 * 
	 */
	public String getNJ_R_MON() {
		return nJ_R_MON;
	}

	/**
	 * @param nJ_R_MON セットする nJ_R_MON
	 * 
	 */
	public void setNJ_R_MON(String nJ_R_MON) {
		this.nJ_R_MON = nJ_R_MON;
	}

	/**
	 * @return nJ_P_DATE
	 * 
	 */
	public String getNJ_P_DATE() {
		return nJ_P_DATE;
	}

	/**
	 * @param nJ_P_DATE セットする nJ_P_DATE
	 * 
	 */
	public void setNJ_P_DATE(String nJ_P_DATE) {
		this.nJ_P_DATE = nJ_P_DATE;
	}

	/**
	 * @return nKN_CBK_CODE
	 * 
	 */
	public String getNKN_CBK_CODE() {
		return nKN_CBK_CODE;
	}

	/**
	 * @param nKN_CBK_CODE セットする nKN_CBK_CODE
	 * 
	 */
	public void setNKN_CBK_CODE(String nKN_CBK_CODE) {
		this.nKN_CBK_CODE = nKN_CBK_CODE;
	}

	/**
	 * @return tRI_KBN
	 * 
	 */
	public String getTRI_KBN() {
		// The documented values 0, 1, 3 and 4 are held as text, and 2 is not listed. Compare
		// against "1", not the int 1.
		return tRI_KBN;
	}

	/**
	 * @param tRI_KBN セットする tRI_KBN
	 * 
	 */
	public void setTRI_KBN(String tRI_KBN) {
		// No check is made against the documented set; any string, including null or "2", is
		// stored.
		this.tRI_KBN = tRI_KBN;
	}

	/**
	 * @return sPOT_DEN_NO
	 * 
	 */
	public String getSPOT_DEN_NO() {
		return sPOT_DEN_NO;
	}

	/**
	 * @param sPOT_DEN_NO セットする sPOT_DEN_NO
	 * 
	 */
	public void setSPOT_DEN_NO(String sPOT_DEN_NO) {
		this.sPOT_DEN_NO = sPOT_DEN_NO;
	}

	/**
	 * @return jIG_NAME
	 * 
	 */
	public String getJIG_NAME() {
		return jIG_NAME;
	}

	/**
	 * @param jIG_NAME セットする jIG_NAME
	 * 
	 */
	public void setJIG_NAME(String jIG_NAME) {
		this.jIG_NAME = jIG_NAME;
	}

	/**
	 * @return iRAI_NAME
	 * 
	 */
	public String getIRAI_NAME() {
		return iRAI_NAME;
	}

	/**
	 * @param iRAI_NAME セットする iRAI_NAME
	 * 
	 */
	public void setIRAI_NAME(String iRAI_NAME) {
		this.iRAI_NAME = iRAI_NAME;
	}

	/**
	 * @return nYU_TESU_KBN
	 * 
	 */
	public int getNYU_TESU_KBN() {
		return nYU_TESU_KBN;
	}

	/**
	 * @param nYU_TESU_KBN セットする nYU_TESU_KBN
	 * 
	 */
	public void setNYU_TESU_KBN(int nYU_TESU_KBN) {
		this.nYU_TESU_KBN = nYU_TESU_KBN;
	}

	/**
	 * @return uSE_ACCRUED_HKM_CODE
	 * 
	 */
	public String getUSE_ACCRUED_HKM_CODE() {
		return uSE_ACCRUED_HKM_CODE;
	}

	/**
	 * @param use_accrued_hkm_code セットする uSE_ACCRUED_HKM_CODE
	 * 
	 */
	public void setUSE_ACCRUED_HKM_CODE(String use_accrued_hkm_code) {
		// This setter passes its argument through Util.avoidNull, while the TRI_, CUR_, CBK_, DEP_
		// and KNR_ setters store their argument as given. Only the USE_ group is routed this way,
		// so keep new USE_ setters consistent with it.
		uSE_ACCRUED_HKM_CODE = Util.avoidNull(use_accrued_hkm_code);
	}

	/**
	 * @return uSE_ACCRUED_KMK_CODE
	 * 
	 */
	public String getUSE_ACCRUED_KMK_CODE() {
		return uSE_ACCRUED_KMK_CODE;
	}

	/**
	 * @param use_accrued_kmk_code セットする uSE_ACCRUED_KMK_CODE
	 * 
	 */
	public void setUSE_ACCRUED_KMK_CODE(String use_accrued_kmk_code) {
		// Passes through Util.avoidNull like the other USE_ account-code setters. The field itself
		// starts as "" on a new object.
		uSE_ACCRUED_KMK_CODE = Util.avoidNull(use_accrued_kmk_code);
	}

	/**
	 * @return uSE_ACCRUED_UKM_CODE
	 * 
	 */
	public String getUSE_ACCRUED_UKM_CODE() {
		return uSE_ACCRUED_UKM_CODE;
	}

	/**
	 * @param use_accrued_ukm_code セットする uSE_ACCRUED_UKM_CODE
	 * 
	 */
	public void setUSE_ACCRUED_UKM_CODE(String use_accrued_ukm_code) {
		uSE_ACCRUED_UKM_CODE = Util.avoidNull(use_accrued_ukm_code);
	}

	/**
	 * @return 勘定科目コード
	 * 
	 */
	public String getUSE_CODE() {
		return uSE_CODE;
	}

	/**
	 * @param use_code セットする 勘定科目コード
	 * 
	 */
	public void setUSE_CODE(String use_code) {
		// Passes through Util.avoidNull. This uSE_CODE is a separate field from lMH_USE_CODE;
		// setting one leaves the other unchanged.
		uSE_CODE = Util.avoidNull(use_code);
	}

	/**
	 * @return uSE_DEFERRED_HKM_CODE
	 * 
	 */
	public String getUSE_DEFERRED_HKM_CODE() {
		return uSE_DEFERRED_HKM_CODE;
	}

	/**
	 * @param use_deferred_hkm_code セットする uSE_DEFERRED_HKM_CODE
	 * 
	 */
	public void setUSE_DEFERRED_HKM_CODE(String use_deferred_hkm_code) {
		uSE_DEFERRED_HKM_CODE = Util.avoidNull(use_deferred_hkm_code);
	}

	/**
	 * @return uSE_DEFERRED_KMK_CODE
	 * 
	 */
	public String getUSE_DEFERRED_KMK_CODE() {
		return uSE_DEFERRED_KMK_CODE;
	}

	/**
	 * @param use_deferred_kmk_code セットする uSE_DEFERRED_KMK_CODE
	 * 
	 */
	public void setUSE_DEFERRED_KMK_CODE(String use_deferred_kmk_code) {
		uSE_DEFERRED_KMK_CODE = Util.avoidNull(use_deferred_kmk_code);
	}

	/**
	 * @return uSE_DEFERRED_UKM_CODE
	 * 
	 */
	public String getUSE_DEFERRED_UKM_CODE() {
		return uSE_DEFERRED_UKM_CODE;
	}

	/**
	 * @param use_deferred_ukm_code セットする uSE_DEFERRED_UKM_CODE
	 * 
	 */
	public void setUSE_DEFERRED_UKM_CODE(String use_deferred_ukm_code) {
		uSE_DEFERRED_UKM_CODE = Util.avoidNull(use_deferred_ukm_code);
	}

	/**
	 * @return 勘定科目グループ区分
	 * 
	 */
	public int getUSE_GROUP_KBN() {
		return USE_GROUP_KBN;
	}

	/**
	 * @param use_group_kbn セットする 勘定科目グループ区分
	 * 
	 */
	public void setUSE_GROUP_KBN(int use_group_kbn) {
		// This is an int field with an explicit initial value of 0. No range check is made, so any
		// int is stored as given.
		USE_GROUP_KBN = use_group_kbn;
	}

	/**
	 * @return uSE_INTEREST_DUE_HKM_CODE
	 * 
	 */
	public String getUSE_INTEREST_DUE_HKM_CODE() {
		return uSE_INTEREST_DUE_HKM_CODE;
	}

	/**
	 * @param use_interest_due_hkm_code セットする uSE_INTEREST_DUE_HKM_CODE
	 * 
	 */
	public void setUSE_INTEREST_DUE_HKM_CODE(String use_interest_due_hkm_code) {
		uSE_INTEREST_DUE_HKM_CODE = Util.avoidNull(use_interest_due_hkm_code);
	}

	/**
	 * @return uSE_INTEREST_DUE_KMK_CODE
	 * 
	 */
	public String getUSE_INTEREST_DUE_KMK_CODE() {
		return uSE_INTEREST_DUE_KMK_CODE;
	}

	/**
	 * @param use_interest_due_kmk_code セットする uSE_INTEREST_DUE_KMK_CODE
	 * 
	 */
	public void setUSE_INTEREST_DUE_KMK_CODE(String use_interest_due_kmk_code) {
		uSE_INTEREST_DUE_KMK_CODE = Util.avoidNull(use_interest_due_kmk_code);
	}

	/**
	 * @return uSE_INTEREST_DUE_UKM_CODE
	 * 
	 */
	public String getUSE_INTEREST_DUE_UKM_CODE() {
		return uSE_INTEREST_DUE_UKM_CODE;
	}

	/**
	 * @param use_interest_due_ukm_code セットする uSE_INTEREST_DUE_UKM_CODE
	 * 
	 */
	public void setUSE_INTEREST_DUE_UKM_CODE(String use_interest_due_ukm_code) {
		uSE_INTEREST_DUE_UKM_CODE = Util.avoidNull(use_interest_due_ukm_code);
	}

	/**
	 * @return uSE_INTEREST_EARN_HKM_CODE
	 * 
	 */
	public String getUSE_INTEREST_EARN_HKM_CODE() {
		return uSE_INTEREST_EARN_HKM_CODE;
	}

	/**
	 * @param use_interest_earn_hkm_code セットする uSE_INTEREST_EARN_HKM_CODE
	 * 
	 */
	public void setUSE_INTEREST_EARN_HKM_CODE(String use_interest_earn_hkm_code) {
		uSE_INTEREST_EARN_HKM_CODE = Util.avoidNull(use_interest_earn_hkm_code);
	}

	/**
	 * @return uSE_INTEREST_EARN_KMK_CODE
	 * 
	 */
	public String getUSE_INTEREST_EARN_KMK_CODE() {
		return uSE_INTEREST_EARN_KMK_CODE;
	}

	/**
	 * @param use_interest_earn_kmk_code セットする uSE_INTEREST_EARN_KMK_CODE
	 * 
	 */
	public void setUSE_INTEREST_EARN_KMK_CODE(String use_interest_earn_kmk_code) {
		uSE_INTEREST_EARN_KMK_CODE = Util.avoidNull(use_interest_earn_kmk_code);
	}

	/**
	 * @return uSE_INTEREST_EARN_UKM_CODE
	 * 
	 */
	public String getUSE_INTEREST_EARN_UKM_CODE() {
		return uSE_INTEREST_EARN_UKM_CODE;
	}

	/**
	 * @param use_interest_earn_ukm_code セットする uSE_INTEREST_EARN_UKM_CODE
	 * 
	 */
	public void setUSE_INTEREST_EARN_UKM_CODE(String use_interest_earn_ukm_code) {
		uSE_INTEREST_EARN_UKM_CODE = Util.avoidNull(use_interest_earn_ukm_code);
	}

	/**
	 * @return uSE_LONG_HKM_CODE
	 * 
	 */
	public String getUSE_LONG_HKM_CODE() {
		return uSE_LONG_HKM_CODE;
	}

	/**
	 * @param use_long_hkm_code セットする uSE_LONG_HKM_CODE
	 * 
	 */
	public void setUSE_LONG_HKM_CODE(String use_long_hkm_code) {
		uSE_LONG_HKM_CODE = Util.avoidNull(use_long_hkm_code);
	}

	/**
	 * @return uSE_LONG_KMK_CODE
	 * 
	 */
	public String getUSE_LONG_KMK_CODE() {
		return uSE_LONG_KMK_CODE;
	}

	/**
	 * @param use_long_kmk_code セットする uSE_LONG_KMK_CODE
	 * 
	 */
	public void setUSE_LONG_KMK_CODE(String use_long_kmk_code) {
		uSE_LONG_KMK_CODE = Util.avoidNull(use_long_kmk_code);
	}

	/**
	 * @return uSE_LONG_SHORT_HKM_CODE
	 * 
	 */
	public String getUSE_LONG_SHORT_HKM_CODE() {
		return uSE_LONG_SHORT_HKM_CODE;
	}

	/**
	 * @param use_long_short_hkm_code セットする uSE_LONG_SHORT_HKM_CODE
	 * 
	 */
	public void setUSE_LONG_SHORT_HKM_CODE(String use_long_short_hkm_code) {
		uSE_LONG_SHORT_HKM_CODE = Util.avoidNull(use_long_short_hkm_code);
	}

	/**
	 * @return uSE_LONG_SHORT_KMK_CODE
	 * 
	 */
	public String getUSE_LONG_SHORT_KMK_CODE() {
		return uSE_LONG_SHORT_KMK_CODE;
	}

	/**
	 * @param use_long_short_kmk_code セットする uSE_LONG_SHORT_KMK_CODE
	 * 
	 */
	public void setUSE_LONG_SHORT_KMK_CODE(String use_long_short_kmk_code) {
		uSE_LONG_SHORT_KMK_CODE = Util.avoidNull(use_long_short_kmk_code);
	}

	/**
	 * @return uSE_LONG_SHORT_UKM_CODE
	 * 
	 */
	public String getUSE_LONG_SHORT_UKM_CODE() {
		return uSE_LONG_SHORT_UKM_CODE;
	}

	/**
	 * @param use_long_short_ukm_code セットする uSE_LONG_SHORT_UKM_CODE
	 * 
	 */
	public void setUSE_LONG_SHORT_UKM_CODE(String use_long_short_ukm_code) {
		uSE_LONG_SHORT_UKM_CODE = Util.avoidNull(use_long_short_ukm_code);
	}

	/**
	 * @return uSE_LONG_UKM_CODE
	 * 
	 */
	public String getUSE_LONG_UKM_CODE() {
		return uSE_LONG_UKM_CODE;
	}

	/**
	 * @param use_long_ukm_code セットする uSE_LONG_UKM_CODE
	 * 
	 */
	public void setUSE_LONG_UKM_CODE(String use_long_ukm_code) {
		uSE_LONG_UKM_CODE = Util.avoidNull(use_long_ukm_code);
	}

	/**
	 * @return 勘定科目漢字名称
	 * 
	 */
	public String getUSE_NAME() {
		return uSE_NAME;
	}

	/**
	 * @param use_name セットする 勘定科目漢字名称
	 * 
	 */
	public void setUSE_NAME(String use_name) {
		// The USE_ name setters also pass through Util.avoidNull, matching the account-code
		// setters above them.
		uSE_NAME = Util.avoidNull(use_name);
	}

	/**
	 * @return 勘定科目略称名
	 * 
	 */
	public String getUSE_NAME_K() {
		return uSE_NAME_K;
	}

	/**
	 * @param use_name_k セットする 勘定科目略称名
	 * 
	 */
	public void setUSE_NAME_K(String use_name_k) {
		uSE_NAME_K = Util.avoidNull(use_name_k);
	}

	/**
	 * @return 勘定科目カナ名称
	 * 
	 */
	public String getUSE_NAME_S() {
		return uSE_NAME_S;
	}

	/**
	 * @param use_name_s セットする 勘定科目カナ名称
	 * 
	 */
	public void setUSE_NAME_S(String use_name_s) {
		uSE_NAME_S = Util.avoidNull(use_name_s);
	}

	/**
	 * @return uSE_PREPAID_HKM_CODE
	 * 
	 */
	public String getUSE_PREPAID_HKM_CODE() {
		return uSE_PREPAID_HKM_CODE;
	}

	/**
	 * @param use_prepaid_hkm_code セットする uSE_PREPAID_HKM_CODE
	 * 
	 */
	public void setUSE_PREPAID_HKM_CODE(String use_prepaid_hkm_code) {
		uSE_PREPAID_HKM_CODE = Util.avoidNull(use_prepaid_hkm_code);
	}

	/**
	 * @return uSE_PREPAID_KMK_CODE
	 * 
	 */
	public String getUSE_PREPAID_KMK_CODE() {
		return uSE_PREPAID_KMK_CODE;
	}

	/**
	 * @param use_prepaid_kmk_code セットする uSE_PREPAID_KMK_CODE
	 * 
	 */
	public void setUSE_PREPAID_KMK_CODE(String use_prepaid_kmk_code) {
		uSE_PREPAID_KMK_CODE = Util.avoidNull(use_prepaid_kmk_code);
	}

	/**
	 * @return uSE_PREPAID_UKM_CODE
	 * 
	 */
	public String getUSE_PREPAID_UKM_CODE() {
		return uSE_PREPAID_UKM_CODE;
	}

	/**
	 * @param use_prepaid_ukm_code セットする uSE_PREPAID_UKM_CODE
	 * 
	 */
	public void setUSE_PREPAID_UKM_CODE(String use_prepaid_ukm_code) {
		uSE_PREPAID_UKM_CODE = Util.avoidNull(use_prepaid_ukm_code);
	}

	/**
	 * @return uSE_RECEIVABLE_HKM_CODE
	 * 
	 */
	public String getUSE_RECEIVABLE_HKM_CODE() {
		return uSE_RECEIVABLE_HKM_CODE;
	}

	/**
	 * @param use_receivable_hkm_code セットする uSE_RECEIVABLE_HKM_CODE
	 * 
	 */
	public void setUSE_RECEIVABLE_HKM_CODE(String use_receivable_hkm_code) {
		uSE_RECEIVABLE_HKM_CODE = Util.avoidNull(use_receivable_hkm_code);
	}

	/**
	 * @return uSE_RECEIVABLE_KMK_CODE
	 * 
	 */
	public String getUSE_RECEIVABLE_KMK_CODE() {
		return uSE_RECEIVABLE_KMK_CODE;
	}

	/**
	 * @param use_receivable_kmk_code セットする uSE_RECEIVABLE_KMK_CODE
	 * 
	 */
	public void setUSE_RECEIVABLE_KMK_CODE(String use_receivable_kmk_code) {
		uSE_RECEIVABLE_KMK_CODE = Util.avoidNull(use_receivable_kmk_code);
	}

	/**
	 * @return uSE_RECEIVABLE_UKM_CODE
	 * 
	 */
	public String getUSE_RECEIVABLE_UKM_CODE() {
		return uSE_RECEIVABLE_UKM_CODE;
	}

	/**
	 * @param use_receivable_ukm_code セットする uSE_RECEIVABLE_UKM_CODE
	 * 
	 */
	public void setUSE_RECEIVABLE_UKM_CODE(String use_receivable_ukm_code) {
		uSE_RECEIVABLE_UKM_CODE = Util.avoidNull(use_receivable_ukm_code);
	}

	/**
	 * @return uSE_SHORT_HKM_CODE
	 * 
	 */
	public String getUSE_SHORT_HKM_CODE() {
		return uSE_SHORT_HKM_CODE;
	}

	/**
	 * @param use_short_hkm_code セットする uSE_SHORT_HKM_CODE
	 * 
	 */
	public void setUSE_SHORT_HKM_CODE(String use_short_hkm_code) {
		uSE_SHORT_HKM_CODE = Util.avoidNull(use_short_hkm_code);
	}

	/**
	 * @return uSE_SHORT_KMK_CODE
	 * 
	 */
	public String getUSE_SHORT_KMK_CODE() {
		return uSE_SHORT_KMK_CODE;
	}

	/**
	 * @param use_short_kmk_code セットする uSE_SHORT_KMK_CODE
	 * 
	 */
	public void setUSE_SHORT_KMK_CODE(String use_short_kmk_code) {
		uSE_SHORT_KMK_CODE = Util.avoidNull(use_short_kmk_code);
	}

	/**
	 * @return uSE_SHORT_UKM_CODE
	 * 
	 */
	public String getUSE_SHORT_UKM_CODE() {
		return uSE_SHORT_UKM_CODE;
	}

	/**
	 * @param use_short_ukm_code セットする uSE_SHORT_UKM_CODE
	 * 
	 */
	public void setUSE_SHORT_UKM_CODE(String use_short_ukm_code) {
		uSE_SHORT_UKM_CODE = Util.avoidNull(use_short_ukm_code);
	}

	/**
	 * @return 通貨コード
	 * 
	 */
	public String getCUR_CODE() {
		return cUR_CODE;
	}

	/**
	 * @param cUR_CODE セットする 通貨コード
	 * 
	 */
	public void setCUR_CODE(String cUR_CODE) {
		// Stored as given. The field starts as "", but null passes straight through. This value is
		// independent of lMH_CUR_CODE and lMH_CUR_OBJ.
		this.cUR_CODE = cUR_CODE;
	}

	/**
	 * @return cUR_NAME
	 * 
	 */
	public String getCUR_NAME() {
		return cUR_NAME;
	}

	/**
	 * @param cUR_NAME セットする cUR_NAME
	 * 
	 */
	public void setCUR_NAME(String cUR_NAME) {
		this.cUR_NAME = cUR_NAME;
	}

	/**
	 * @return cUR_NAME_S
	 * 
	 */
	public String getCUR_NAME_S() {
		return cUR_NAME_S;
	}

	/**
	 * @param cUR_NAME_S セットする cUR_NAME_S
	 * 
	 */
	public void setCUR_NAME_S(String cUR_NAME_S) {
		this.cUR_NAME_S = cUR_NAME_S;
	}

	/**
	 * @return cUR_NAME_K
	 * 
	 */
	public String getCUR_NAME_K() {
		return cUR_NAME_K;
	}

	/**
	 * @param cUR_NAME_K セットする cUR_NAME_K
	 * 
	 */
	public void setCUR_NAME_K(String cUR_NAME_K) {
		this.cUR_NAME_K = cUR_NAME_K;
	}

	/**
	 * @return dEC_KETA
	 * 
	 */
	public int getDEC_KETA() {
		// An int defaulting to 0. This class applies no scale from it.
		return dEC_KETA;
	}

	/**
	 * @param dEC_KETA セットする dEC_KETA
	 * 
	 */
	public void setDEC_KETA(int dEC_KETA) {
		this.dEC_KETA = dEC_KETA;
	}

	/**
	 * @return rATE_POW
	 * 
	 */
	public int getRATE_POW() {
		return rATE_POW;
	}

	/**
	 * @param rATE_POW セットする rATE_POW
	 * 
	 */
	public void setRATE_POW(int rATE_POW) {
		this.rATE_POW = rATE_POW;
	}

	/**
	 * @return cONV_KBN
	 * 
	 */
	public int getCONV_KBN() {
		return cONV_KBN;
	}

	/**
	 * @param cONV_KBN セットする cONV_KBN
	 * 
	 */
	public void setCONV_KBN(int cONV_KBN) {
		this.cONV_KBN = cONV_KBN;
	}

	/**
	 * @return bNK_NAME_S
	 * 
	 */
	public String getBNK_NAME_S() {
		return bNK_NAME_S;
	}

	/**
	 * @param bank_name_s セットする bNK_NAME_S
	 * 
	 */
	public void setBNK_NAME_S(String bank_name_s) {
		bNK_NAME_S = bank_name_s;
	}

	/**
	 * @return bNK_STN_NAME_S
	 * 
	 */
	public String getBNK_STN_NAME_S() {
		return bNK_STN_NAME_S;
	}

	/**
	 * @param bank_stn_name_s セットする bNK_STN_NAME_S
	 * 
	 */
	public void setBNK_STN_NAME_S(String bank_stn_name_s) {
		bNK_STN_NAME_S = bank_stn_name_s;
	}

	/**
	 * @return cBK_CBK_CODE
	 * 
	 */
	public String getCBK_CBK_CODE() {
		return cBK_CBK_CODE;
	}

	/**
	 * @param cBK_CBK_CODE セットする cBK_CBK_CODE
	 * 
	 */
	public void setCBK_CBK_CODE(String cBK_CBK_CODE) {
		// This field starts as "", but the setter stores null as given.
		this.cBK_CBK_CODE = cBK_CBK_CODE;
	}

	/**
	 * @return cBK_NAME
	 * 
	 */
	public String getCBK_NAME() {
		return cBK_NAME;
	}

	/**
	 * @param cBK_NAME セットする cBK_NAME
	 * 
	 */
	public void setCBK_NAME(String cBK_NAME) {
		this.cBK_NAME = cBK_NAME;
	}

	/**
	 * @return cBK_BNK_CODE
	 * 
	 */
	public String getCBK_BNK_CODE() {
		return cBK_BNK_CODE;
	}

	/**
	 * @param cBK_BNK_CODE セットする cBK_BNK_CODE
	 * 
	 */
	public void setCBK_BNK_CODE(String cBK_BNK_CODE) {
		this.cBK_BNK_CODE = cBK_BNK_CODE;
	}

	/**
	 * @return cBK_STN_CODE
	 * 
	 */
	public String getCBK_STN_CODE() {
		return cBK_STN_CODE;
	}

	/**
	 * @param cBK_STN_CODE セットする cBK_STN_CODE
	 * 
	 */
	public void setCBK_STN_CODE(String cBK_STN_CODE) {
		this.cBK_STN_CODE = cBK_STN_CODE;
	}

	/**
	 * @return cBK_IRAI_EMP_CODE
	 * 
	 */
	public String getCBK_IRAI_EMP_CODE() {
		return cBK_IRAI_EMP_CODE;
	}

	/**
	 * @param cBK_IRAI_EMP_CODE セットする cBK_IRAI_EMP_CODE
	 * 
	 */
	public void setCBK_IRAI_EMP_CODE(String cBK_IRAI_EMP_CODE) {
		this.cBK_IRAI_EMP_CODE = cBK_IRAI_EMP_CODE;
	}

	/**
	 * @return cBK_IRAI_NAME
	 * 
	 */
	public String getCBK_IRAI_NAME() {
		return cBK_IRAI_NAME;
	}

	/**
	 * @param cBK_IRAI_NAME セットする cBK_IRAI_NAME
	 * 
	 */
	public void setCBK_IRAI_NAME(String cBK_IRAI_NAME) {
		this.cBK_IRAI_NAME = cBK_IRAI_NAME;
	}

	/**
	 * @return cBK_IRAI_NAME_J
	 * 
	 */
	public String getCBK_IRAI_NAME_J() {
		return cBK_IRAI_NAME_J;
	}

	/**
	 * @param cBK_IRAI_NAME_J セットする cBK_IRAI_NAME_J
	 * 
	 */
	public void setCBK_IRAI_NAME_J(String cBK_IRAI_NAME_J) {
		this.cBK_IRAI_NAME_J = cBK_IRAI_NAME_J;
	}

	/**
	 * @return cBK_IRAI_NAME_E
	 * 
	 */
	public String getCBK_IRAI_NAME_E() {
		return cBK_IRAI_NAME_E;
	}

	/**
	 * @param cBK_IRAI_NAME_E セットする cBK_IRAI_NAME_E
	 * 
	 */
	public void setCBK_IRAI_NAME_E(String cBK_IRAI_NAME_E) {
		this.cBK_IRAI_NAME_E = cBK_IRAI_NAME_E;
	}

	/**
	 * @return cBK_YKN_KBN
	 * 
	 */
	public int getCBK_YKN_KBN() {
		return cBK_YKN_KBN;
	}

	/**
	 * @param cBK_YKN_KBN セットする cBK_YKN_KBN
	 * 
	 */
	public void setCBK_YKN_KBN(int cBK_YKN_KBN) {
		this.cBK_YKN_KBN = cBK_YKN_KBN;
	}

	/**
	 * @return cBK_YKN_NO
	 * 
	 */
	public String getCBK_YKN_NO() {
		return cBK_YKN_NO;
	}

	/**
	 * @param cBK_YKN_NO セットする cBK_YKN_NO
	 * 
	 */
	public void setCBK_YKN_NO(String cBK_YKN_NO) {
		// This field starts as "", but the setter stores null as given.
		this.cBK_YKN_NO = cBK_YKN_NO;
	}

	/**
	 * @return cBK_EMP_FB_KBN
	 * 
	 */
	public int getCBK_EMP_FB_KBN() {
		return cBK_EMP_FB_KBN;
	}

	/**
	 * @param cBK_EMP_FB_KBN セットする cBK_EMP_FB_KBN
	 * 
	 */
	public void setCBK_EMP_FB_KBN(int cBK_EMP_FB_KBN) {
		this.cBK_EMP_FB_KBN = cBK_EMP_FB_KBN;
	}

	/**
	 * @return cBK_OUT_FB_KBN
	 * 
	 */
	public int getCBK_OUT_FB_KBN() {
		return cBK_OUT_FB_KBN;
	}

	/**
	 * @param cBK_OUT_FB_KBN セットする cBK_OUT_FB_KBN
	 * 
	 */
	public void setCBK_OUT_FB_KBN(int cBK_OUT_FB_KBN) {
		this.cBK_OUT_FB_KBN = cBK_OUT_FB_KBN;
	}

	/**
	 * @return cBK_DEP_CODE
	 * 
	 */
	public String getCBK_DEP_CODE() {
		return cBK_DEP_CODE;
	}

	/**
	 * @param cBK_DEP_CODE セットする cBK_DEP_CODE
	 * 
	 */
	public void setCBK_DEP_CODE(String cBK_DEP_CODE) {
		this.cBK_DEP_CODE = cBK_DEP_CODE;
	}

	/**
	 * @return cBK_KMK_CODE
	 * 
	 */
	public String getCBK_KMK_CODE() {
		return cBK_KMK_CODE;
	}

	/**
	 * @param cBK_KMK_CODE セットする cBK_KMK_CODE
	 * 
	 */
	public void setCBK_KMK_CODE(String cBK_KMK_CODE) {
		this.cBK_KMK_CODE = cBK_KMK_CODE;
	}

	/**
	 * @return cBK_HKM_CODE
	 * 
	 */
	public String getCBK_HKM_CODE() {
		return cBK_HKM_CODE;
	}

	/**
	 * @param cBK_HKM_CODE セットする cBK_HKM_CODE
	 * 
	 */
	public void setCBK_HKM_CODE(String cBK_HKM_CODE) {
		this.cBK_HKM_CODE = cBK_HKM_CODE;
	}

	/**
	 * @return cBK_UKM_CODE
	 * 
	 */
	public String getCBK_UKM_CODE() {
		return cBK_UKM_CODE;
	}

	/**
	 * @param cBK_UKM_CODE セットする cBK_UKM_CODE
	 * 
	 */
	public void setCBK_UKM_CODE(String cBK_UKM_CODE) {
		this.cBK_UKM_CODE = cBK_UKM_CODE;
	}

	/**
	 * @return cBK_INP_DATE
	 * 
	 */
	public Date getCBK_INP_DATE() {
		// The same Date instance as was set.
		return cBK_INP_DATE;
	}

	/**
	 * @param cBK_INP_DATE セットする cBK_INP_DATE
	 * 
	 */
	public void setCBK_INP_DATE(Date cBK_INP_DATE) {
		this.cBK_INP_DATE = cBK_INP_DATE;
	}

	/**
	 * @return dEP_CODE
	 * 
	 */
	public String getDEP_CODE() {
		return dEP_CODE;
	}

	/**
	 * @param dEP_CODE セットする dEP_CODE
	 * 
	 */
	public void setDEP_CODE(String dEP_CODE) {
		// This field starts as "", but the setter passes null through.
		this.dEP_CODE = dEP_CODE;
	}

	/**
	 * @return dEP_NAME
	 * 
	 */
	public String getDEP_NAME() {
		return dEP_NAME;
	}

	/**
	 * @param dEP_NAME セットする dEP_NAME
	 * 
	 */
	public void setDEP_NAME(String dEP_NAME) {
		this.dEP_NAME = dEP_NAME;
	}

	/**
	 * @return dEP_NAME_S
	 * 
	 */
	public String getDEP_NAME_S() {
		return dEP_NAME_S;
	}

	/**
	 * @param dEP_NAME_S セットする dEP_NAME_S
	 * 
	 */
	public void setDEP_NAME_S(String dEP_NAME_S) {
		this.dEP_NAME_S = dEP_NAME_S;
	}

	/**
	 * @return dEP_NAME_K
	 * 
	 */
	public String getDEP_NAME_K() {
		return dEP_NAME_K;
	}

	/**
	 * @param dEP_NAME_K セットする dEP_NAME_K
	 * 
	 */
	public void setDEP_NAME_K(String dEP_NAME_K) {
		this.dEP_NAME_K = dEP_NAME_K;
	}

	/**
	 * @return mEN_1
	 * 
	 */
	public Integer getMEN_1() {
		// This is an Integer, not an int, so it can be null. Unboxing it into an int when it is
		// null throws NullPointerException.
		return mEN_1;
	}

	/**
	 * @param mEN_1 セットする mEN_1
	 * 
	 */
	public void setMEN_1(Integer mEN_1) {
		// Null is accepted and kept. A new object holds null here, not 0.
		this.mEN_1 = mEN_1;
	}

	/**
	 * @return mEN_2
	 * 
	 */
	public Integer getMEN_2() {
		// Like mEN_1, this is an Integer that stays null until set. Unboxing a null value throws.
		return mEN_2;
	}

	/**
	 * @param mEN_2 セットする mEN_2
	 * 
	 */
	public void setMEN_2(Integer mEN_2) {
		this.mEN_2 = mEN_2;
	}

	/**
	 * @return aREA
	 * 
	 */
	public BigDecimal getAREA() {
		return aREA;
	}

	/**
	 * @param sPACE セットする aREA
	 * 
	 */
	public void setAREA(BigDecimal sPACE) {
		// The parameter name differs from the field name, but it is the only assignment to aREA
		// here.
		aREA = sPACE;
	}

	/**
	 * @return dEP_KBN
	 * 
	 */
	public int getDEP_KBN() {
		return dEP_KBN;
	}

	/**
	 * @param dEP_KBN セットする dEP_KBN
	 * 
	 */
	public void setDEP_KBN(int dEP_KBN) {
		this.dEP_KBN = dEP_KBN;
	}

	/**
	 * @return kNR_CODE_1
	 * 
	 */
	public String getKNR_CODE_1() {
		return kNR_CODE_1;
	}

	/**
	 * @param kNR_CODE_1 セットする kNR_CODE_1
	 * 
	 */
	public void setKNR_CODE_1(String kNR_CODE_1) {
		// This field starts as "", but null passes through unchanged. It is held separately from
		// lMH_KNR_CODE_1.
		this.kNR_CODE_1 = kNR_CODE_1;
	}

	/**
	 * @return kNR_NAME_1
	 * 
	 */
	public String getKNR_NAME_1() {
		return kNR_NAME_1;
	}

	/**
	 * @param kNR_NAME_1 セットする kNR_NAME_1
	 * 
	 */
	public void setKNR_NAME_1(String kNR_NAME_1) {
		// Starts as "". The S_ and K_ names beside it start as null.
		this.kNR_NAME_1 = kNR_NAME_1;
	}

	/**
	 * @return kNR_NAME_S_1
	 * 
	 */
	public String getKNR_NAME_S_1() {
		return kNR_NAME_S_1;
	}

	/**
	 * @param kNR_NAME_S_1 セットする kNR_NAME_S_1
	 * 
	 */
	public void setKNR_NAME_S_1(String kNR_NAME_S_1) {
		this.kNR_NAME_S_1 = kNR_NAME_S_1;
	}

	/**
	 * @return kNR_NAME_K_1
	 * 
	 */
	public String getKNR_NAME_K_1() {
		return kNR_NAME_K_1;
	}

	/**
	 * @param kNR_NAME_K_1 セットする kNR_NAME_K_1
	 * 
	 */
	public void setKNR_NAME_K_1(String kNR_NAME_K_1) {
		this.kNR_NAME_K_1 = kNR_NAME_K_1;
	}

	/**
	 * @return kNR_CODE_2
	 * 
	 */
	public String getKNR_CODE_2() {
		return kNR_CODE_2;
	}

	/**
	 * @param kNR_CODE_2 セットする kNR_CODE_2
	 * 
	 */
	public void setKNR_CODE_2(String kNR_CODE_2) {
		this.kNR_CODE_2 = kNR_CODE_2;
	}

	/**
	 * @return kNR_NAME_2
	 * 
	 */
	public String getKNR_NAME_2() {
		return kNR_NAME_2;
	}

	/**
	 * @param kNR_NAME_2 セットする kNR_NAME_2
	 * 
	 */
	public void setKNR_NAME_2(String kNR_NAME_2) {
		this.kNR_NAME_2 = kNR_NAME_2;
	}

	/**
	 * @return kNR_NAME_S_2
	 * 
	 */
	public String getKNR_NAME_S_2() {
		return kNR_NAME_S_2;
	}

	/**
	 * @param kNR_NAME_S_2 セットする kNR_NAME_S_2
	 * 
	 */
	public void setKNR_NAME_S_2(String kNR_NAME_S_2) {
		this.kNR_NAME_S_2 = kNR_NAME_S_2;
	}

	/**
	 * @return kNR_NAME_K_2
	 * 
	 */
	public String getKNR_NAME_K_2() {
		return kNR_NAME_K_2;
	}

	/**
	 * @param kNR_NAME_K_2 セットする kNR_NAME_K_2
	 * 
	 */
	public void setKNR_NAME_K_2(String kNR_NAME_K_2) {
		this.kNR_NAME_K_2 = kNR_NAME_K_2;
	}

	/**
	 * @return kNR_CODE_3
	 * 
	 */
	public String getKNR_CODE_3() {
		return kNR_CODE_3;
	}

	/**
	 * @param kNR_CODE_3 セットする kNR_CODE_3
	 * 
	 */
	public void setKNR_CODE_3(String kNR_CODE_3) {
		this.kNR_CODE_3 = kNR_CODE_3;
	}

	/**
	 * @return kNR_NAME_3
	 * 
	 */
	public String getKNR_NAME_3() {
		return kNR_NAME_3;
	}

	/**
	 * @param kNR_NAME_3 セットする kNR_NAME_3
	 * 
	 */
	public void setKNR_NAME_3(String kNR_NAME_3) {
		this.kNR_NAME_3 = kNR_NAME_3;
	}

	/**
	 * @return kNR_NAME_S_3
	 * 
	 */
	public String getKNR_NAME_S_3() {
		return kNR_NAME_S_3;
	}

	/**
	 * @param kNR_NAME_S_3 セットする kNR_NAME_S_3
	 * 
	 */
	public void setKNR_NAME_S_3(String kNR_NAME_S_3) {
		this.kNR_NAME_S_3 = kNR_NAME_S_3;
	}

	/**
	 * @return kNR_NAME_K_3
	 * 
	 */
	public String getKNR_NAME_K_3() {
		return kNR_NAME_K_3;
	}

	/**
	 * @param kNR_NAME_K_3 セットする kNR_NAME_K_3
	 * 
	 */
	public void setKNR_NAME_K_3(String kNR_NAME_K_3) {
		this.kNR_NAME_K_3 = kNR_NAME_K_3;
	}

	/**
	 * @return kNR_CODE_4
	 * 
	 */
	public String getKNR_CODE_4() {
		return kNR_CODE_4;
	}

	/**
	 * @param kNR_CODE_4 セットする kNR_CODE_4
	 * 
	 */
	public void setKNR_CODE_4(String kNR_CODE_4) {
		this.kNR_CODE_4 = kNR_CODE_4;
	}

	/**
	 * @return kNR_NAME_4
	 * 
	 */
	public String getKNR_NAME_4() {
		return kNR_NAME_4;
	}

	/**
	 * @param kNR_NAME_4 セットする kNR_NAME_4
	 * 
	 */
	public void setKNR_NAME_4(String kNR_NAME_4) {
		this.kNR_NAME_4 = kNR_NAME_4;
	}

	/**
	 * @return kNR_NAME_S_4
	 * 
	 */
	public String getKNR_NAME_S_4() {
		return kNR_NAME_S_4;
	}

	/**
	 * @param kNR_NAME_S_4 セットする kNR_NAME_S_4
	 * 
	 */
	public void setKNR_NAME_S_4(String kNR_NAME_S_4) {
		this.kNR_NAME_S_4 = kNR_NAME_S_4;
	}

	/**
	 * @return kNR_NAME_K_4
	 * 
	 */
	public String getKNR_NAME_K_4() {
		return kNR_NAME_K_4;
	}

	/**
	 * @param kNR_NAME_K_4 セットする kNR_NAME_K_4
	 * 
	 */
	public void setKNR_NAME_K_4(String kNR_NAME_K_4) {
		this.kNR_NAME_K_4 = kNR_NAME_K_4;
	}

	/**
	 * @return kNR_CODE_5
	 * 
	 */
	public String getKNR_CODE_5() {
		return kNR_CODE_5;
	}

	/**
	 * @param kNR_CODE_5 セットする kNR_CODE_5
	 * 
	 */
	public void setKNR_CODE_5(String kNR_CODE_5) {
		this.kNR_CODE_5 = kNR_CODE_5;
	}

	/**
	 * @return kNR_NAME_5
	 * 
	 */
	public String getKNR_NAME_5() {
		return kNR_NAME_5;
	}

	/**
	 * @param kNR_NAME_5 セットする kNR_NAME_5
	 * 
	 */
	public void setKNR_NAME_5(String kNR_NAME_5) {
		this.kNR_NAME_5 = kNR_NAME_5;
	}

	/**
	 * @return kNR_NAME_S_5
	 * 
	 */
	public String getKNR_NAME_S_5() {
		return kNR_NAME_S_5;
	}

	/**
	 * @param kNR_NAME_S_5 セットする kNR_NAME_S_5
	 * 
	 */
	public void setKNR_NAME_S_5(String kNR_NAME_S_5) {
		this.kNR_NAME_S_5 = kNR_NAME_S_5;
	}

	/**
	 * @return kNR_NAME_K_5
	 * 
	 */
	public String getKNR_NAME_K_5() {
		return kNR_NAME_K_5;
	}

	/**
	 * @param kNR_NAME_K_5 セットする kNR_NAME_K_5
	 * 
	 */
	public void setKNR_NAME_K_5(String kNR_NAME_K_5) {
		this.kNR_NAME_K_5 = kNR_NAME_K_5;
	}

	/**
	 * @return kNR_CODE_6
	 * 
	 */
	public String getKNR_CODE_6() {
		return kNR_CODE_6;
	}

	/**
	 * @param kNR_CODE_6 セットする kNR_CODE_6
	 * 
	 */
	public void setKNR_CODE_6(String kNR_CODE_6) {
		this.kNR_CODE_6 = kNR_CODE_6;
	}

	/**
	 * @return kNR_NAME_6
	 * 
	 */
	public String getKNR_NAME_6() {
		return kNR_NAME_6;
	}

	/**
	 * @param kNR_NAME_6 セットする kNR_NAME_6
	 * 
	 */
	public void setKNR_NAME_6(String kNR_NAME_6) {
		this.kNR_NAME_6 = kNR_NAME_6;
	}

	/**
	 * @return kNR_NAME_S_6
	 * 
	 */
	public String getKNR_NAME_S_6() {
		return kNR_NAME_S_6;
	}

	/**
	 * @param kNR_NAME_S_6 セットする kNR_NAME_S_6
	 * 
	 */
	public void setKNR_NAME_S_6(String kNR_NAME_S_6) {
		this.kNR_NAME_S_6 = kNR_NAME_S_6;
	}

	/**
	 * @return kNR_NAME_K_6
	 * 
	 */
	public String getKNR_NAME_K_6() {
		return kNR_NAME_K_6;
	}

	/**
	 * @param kNR_NAME_K_6 セットする kNR_NAME_K_6
	 * 
	 */
	public void setKNR_NAME_K_6(String kNR_NAME_K_6) {
		this.kNR_NAME_K_6 = kNR_NAME_K_6;
	}

	/**
	 * @return 長期短期区分
	 */
	public int getLONG_SHORT_KBN() {
		// An int defaulting to 0. No constants are defined for it in this class.
		return lONG_SHORT_KBN;
	}

	/**
	 * @param long_short_kbn セットする 長期短期区分
	 */
	public void setLONG_SHORT_KBN(int long_short_kbn) {
		lONG_SHORT_KBN = long_short_kbn;
	}

	/**
	 * @return 標準金利区分
	 */
	public int getLM_KEY_RATE_KBN() {
		// An int defaulting to 0. Its display text is kept separately in lM_KEY_RATE_NAME.
		return lM_KEY_RATE_KBN;
	}

	/**
	 * @param key_rate_kbn セットする 標準金利区分
	 */
	public void setLM_KEY_RATE_KBN(int key_rate_kbn) {
		lM_KEY_RATE_KBN = key_rate_kbn;
	}

	/**
	 * @return 標準金利名称
	 */
	public String getLM_KEY_RATE_NAME() {
		return lM_KEY_RATE_NAME;
	}

	/**
	 * @param key_rate_name セットする 標準金利名称
	 */
	public void setLM_KEY_RATE_NAME(String key_rate_name) {
		// Stored as given. It is not derived from lM_KEY_RATE_KBN.
		lM_KEY_RATE_NAME = key_rate_name;
	}

	/**
	 * @return 担保区分
	 */
	public int getLM_TANPO_KBN() {
		// TANPO_KBN_NOT_SECURITY is 0, so an unset object reads as unsecured.
		return lM_TANPO_KBN;
	}

	/**
	 * @param key_tanpo_kbn セットする 担保区分
	 */
	public void setLM_TANPO_KBN(int key_tanpo_kbn) {
		lM_TANPO_KBN = key_tanpo_kbn;
	}

	/**
	 * @return SIMULATION_KBN
	 */
	public int getSIMULATION_KBN() {
		// SIMULATION_KBN_NORMAL is 0 and SIMULATION_KBN_SIMULATION is 1. getSIMULATION turns this
		// into display text.
		return sIMULATION_KBN;
	}

	/**
	 * @param simulation_kbn セットする SIMULATION_KBN
	 */
	public void setSIMULATION_KBN(int simulation_kbn) {
		// Any int is stored. Only 1 makes getSIMULATION return the mark.
		sIMULATION_KBN = simulation_kbn;
	}

	/**
	 * シミュレーションを取得する
	 * @return シミュレーション
	 */
	public String getSIMULATION() {
		// Compares against the literal 1, which equals SIMULATION_KBN_SIMULATION. Changing that
		// constant would not change this check, so keep the two in step by hand. Any other value,
		// including the default 0, SIMULATION_KBN_NORMAL or an out-of-range number, falls through
		// to the empty string.
		if (sIMULATION_KBN == 1 ) {
			// The "○" mark is for display only. Callers that need the flag itself should read
			// getSIMULATION_KBN rather than test this string.
			return "○";
		}
		// This returns an empty string, never null, so a caller can print or compare the result
		// without a null check.
		return "";
	}

}
