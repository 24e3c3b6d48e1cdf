/*
 * Holds one row of a slip search result: the search settings (grid, sort, option and condition
 * values), one journal line, and the slip header values that came with it. Callers fill it through
 * the setters and then read it back through toString, toObjectArray or toObjectArrayForExcel, and
 * nothing in between reads or checks the values. toString and toObjectArray emit all 151 fields in
 * one fixed order. The Excel list keeps only the 115 line and header columns, running from the
 * company code through the invoice issue date. That Excel order is tied by position to
 * EXCEL_TITLE_WORDS and EXCEL_WIDTHS, which also have exactly 115 entries each, so the three must
 * change together.
 */
package jp.co.zaltefen.trans.account.gl.entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;
import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 * 汎用伝票検索Entity
 */
public class JournalizingSearch implements TInterfaceHasToObjectArray {

	/** 仕訳の列(toObjectArrayForExcel の順)の見出し: 文言IDをつなげる */
	public static final String[][] EXCEL_TITLE_WORDS = {
		{ "C00596" }, { "C00599" }, { "C00605" }, { "C01588" }, { "C01940" }, { "C01941" }, { "C01226" },
		{ "C00572" }, { "C00700" }, { "C00602" }, { "C00701" }, { "C00603" }, { "C00702" }, { "C00571" },
		{ "C00863", "C00518" }, { "C00673" }, { "C00665" }, { "C00556" }, { "C00080", "C00574" },
		{ "C00068", "C00574" }, { "C01819", "C00574" }, { "C00080", "C00575" }, { "C00068", "C00575" },
		{ "C01819", "C00575" }, { "C01631" }, { "C01632" }, { "C01819", "C00576" }, { "C00573" }, { "C00774" },
		{ "C01554" }, { "C01560" }, { "C00119" }, { "C00786" }, { "C00830" }, { "C00697" }, { "C00807" },
		{ "C01561" }, { "C01025", "C00518" }, { "C01562" }, { "C01027", "C00518" }, { "C01563" },
		{ "C01029", "C00518" }, { "C01564" }, { "C01031", "C00518" }, { "C01565" }, { "C01033", "C00518" },
		{ "C01566" }, { "C01035", "C00518" }, { "C00431" }, { "C01291" }, { "C01292" }, { "C01293" },
		{ "C01107", "C00298", "C00127" }, { "C00567" }, { "C01069" }, { "C00610" }, { "C01942", "C00572" },
		{ "C01942", "C00602" }, { "C01942", "C00603" }, { "C01942", "C00698" }, { "C01173" }, { "C01258", "C00446" },
		{ "C00169", "C00446" }, { "C00477", "ID" }, { "C00528", "ID" }, { "C01178", "C01708" },
		{ "C01943", "C00572" }, { "C01943", "C00700" }, { "C01943", "C00602" }, { "C01943", "C00701" },
		{ "C01943", "C00603" }, { "C01943", "C00702" }, { "C01943", "C00571" }, { "C01943", "C00863", "C00518" },
		{ "C01943", "C00786" }, { "C01943", "C00830" }, { "C00408", "C00672" }, { "C01943", "C00697" },
		{ "C01943", "C00807" }, { "C01943", "C00665" }, { "C01943", "C00556" }, { "C01943", "C00574" },
		{ "C01943", "C00576" }, { "C01652" }, { "C00569" }, { "C01944", "C00605" }, { "C00284" },
		{ "C01168", "C00439" }, { "C01945" }, { "C00994", "C00174" }, { "C01946" }, { "C01947" }, { "C00980" },
		{ "C00917" }, { "C00390", "C01760", "C00058" }, { "C00682" }, { "C01098" }, { "C00864" },
		{ "C00233", "C00518" }, { "C01948", "C00127" }, { "C01949", "C00571" }, { "C01949", "C00665" },
		{ "C01949", "C01555" }, { "C01275", "C01949", "C00123" }, { "C01950" }, { "C01275", "C01951", "C00123" },
		{ "C01951", "C00576" }, { "C01949", "C01952", "C00605" }, { "C01949", "C01953", "C00605" },
		{ "C01954", "C00127" }, { "C01953", "C00539" }, { "C01955" }, { "C00857", "C00174" }, { "C01956", "C00127" },
		{ "C01273" } };

	/** 仕訳の列の文字幅 */
	public static final int[] EXCEL_WIDTHS = { 6, 6, 12, 4, 3, 4, 6, 7, 24, 9, 24, 9, 24, 9, 24, 4, 6, 9, 11, 11, 11,
		11, 11, 11, 11, 11, 11, 8, 24, 3, 7, 48, 8, 24, 6, 24, 8, 24, 8, 24, 8, 24, 8, 24, 8, 24, 8, 24, 6, 9, 9, 9,
		8, 12, 6, 7, 9, 11, 11, 9, 7, 12, 12, 8, 8, 12, 11, 24, 13, 24, 13, 24, 13, 24, 11, 24, 13, 10, 24, 10, 9,
		11, 11, 10, 48, 12, 6, 6, 6, 10, 6, 6, 7, 24, 9, 6, 6, 10, 12, 6, 12, 10, 9, 11, 11, 11, 11, 12, 12, 7, 8, 8,
		10, 7, 8 };

	/** 中央寄せの列 */
	public static final int[] EXCEL_CENTERS = { 1, 6, 15, 16, 48, 52, 53, 54, 55, 60, 61, 62, 79, 87, 90, 91, 92, 95,
		96, 99, 101, 109, 110, 113, 114 };

	/** 右寄せの列 */
	public static final int[] EXCEL_RIGHTS = { 3, 4, 5, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 29, 80, 81, 82, 94,
		102, 103, 104, 105, 106 };

	/** グリッド_コード */
	private String gRP_CODE = "";

	/** グリッド_テーブル名 */
	private String gRP_TBL_NAME = "";

	/** グリッド_名称 */
	private String gRP_NAME = "";

	/** 並替え_コード */
	private String sER_CODE = "";

	/** 並替え_列名 */
	private String sER_COL_NAME = "";

	/** 並替え_名称 */
	private String sER_NAME = "";

	/** 並替え_区分フラグ */
	private String sER_KBN_FLG = "";

	/** 検索オプション_区分 */
	private String oPT_KBN = "";

	/** 検索オプション_区分名 */
	private String oPT_KBN_NAME = "";

	/** 検索オプション_データタイプ */
	private String dATA_TYPE = "";

	/** 検索条件_コード */
	private String sEJ_CODE = "";

	/** 検索条件_項番 */
	private int sEJ_SEQ;

	/** 検索条件_名称 */
	private String sEJ_NAME = "";

	/** 検索条件_左符号 */
	private int sEJ_LEFT_SIGN;

	/** 検索条件_グリッドコード */
	private String sEJ_GRP_CODE = "";

	/** 検索条件_並替え_コード */
	private String sEJ_SER_CODE = "";

	/** 検索条件_符号区分 */
	private int sEJ_SIGN_KBN;

	/** 検索条件_データ */
	private String sEJ_DATA = "";

	/** 検索条件_並替えデータ */
	private String sEJ_SER_DATA;

	/** 検索条件_右符号 */
	private int sEJ_RIGHT_SIGN;

	/** 検索条件_END */
	private int sEJ_END;

	/** データ_登録日 */
	private Date iNP_DATE;

	/** データ_ユーザーID */
	private String uSR_ID = "";

	/** 会社コード */
	private String sWK_KAI_CODE = "";

	/** 伝票日付 */
	private Date sWK_DEN_DATE;

	/** 伝票番号 */
	private String sWK_DEN_NO = "";

	/** 行番号 */
	private String sWK_GYO_NO = "";

	/** 会計年度 */
	private String sWK_NENDO = "";

	/** 月度 */
	private String sWK_TUKIDO = "";

	/** 貸借区分 */
	private String sWK_DC_KBN = "";

	/** 勘定科目コード */
	private String sWK_KMK_CODE = "";

	/** 勘定科目名称 */
	private String sWK_KMK_NAME = "";

	/** 補助科目コード */
	private String sWK_HKM_CODE = "";

	/** 補助科目名称 */
	private String sWK_HKM_NAME = "";

	/** 内訳科目コード */
	private String sWK_UKM_CODE = "";

	/** 内訳科目名称 */
	private String sWK_UKM_NAME = "";

	/** 部門コード */
	private String sWK_DEP_CODE = "";

	/** 部門名称 */
	private String sWK_DEP_NAME = "";

	/** 消費税区分 */
	private String sWK_ZEI_KBN = "";

	/** 通貨コード */
	private String sWK_CUR_CODE = "";

	/** 通貨計算レート */
	private String sWK_CUR_RATE = "";

	/** 伝票金額-借方INT */
	private String sWK_DR_IN_KIN = "";

	/** 伝票金額-貸方INT */
	private String sWK_CR_IN_KIN = "";

	/** 伝票金額-三角INT */
	private String sWK_OC_IN_KIN = "";

	/** 伝票金額-借方消費税INT */
	private String sWK_DR_IN_ZEI_KIN = "";

	/** 伝票金額-貸方消費税INT */
	private String sWK_CR_IN_ZEI_KIN = "";

	/** 伝票金額-三角消費税INT */
	private String sWK_OC_IN_ZEI_KIN = "";

	/** 伝票金額-借方 */
	private String sWK_DR_KIN = "";

	/** 伝票金額-貸方 */
	private String sWK_CR_KIN = "";

	/** 伝票金額-三角 */
	private String sWK_OC_KIN = "";

	/** 消費税コード */
	private String sWK_ZEI_CODE = "";

	/** 消費税名称 */
	private String sWK_ZEI_NAME = "";

	/** 消費税率 */
	private String sWK_ZEI_RATE = "";

	/** 行摘要コード */
	private String sWK_GYO_TEK_CODE = "";

	/** 行摘要 */
	private String sWK_GYO_TEK = "";

	/** 取引先コード */
	private String sWK_TRI_CODE = "";

	/** 取引先名称 */
	private String sWK_TRI_NAME = "";

	/** 社員コード */
	private String sWK_EMP_CODE = "";

	/** 社員名称 */
	private String sWK_EMP_NAME_S = "";

	/** 管理1コード */
	private String sWK_KNR_CODE_1 = "";

	/** 管理1名称 */
	private String sWK_KNR_NAME_1 = "";

	/** 管理2コード */
	private String sWK_KNR_CODE_2 = "";

	/** 管理2名称 */
	private String sWK_KNR_NAME_2 = "";

	/** 管理3コード */
	private String sWK_KNR_CODE_3 = "";

	/** 管理3名称 */
	private String sWK_KNR_NAME_3 = "";

	/** 管理4コード */
	private String sWK_KNR_CODE_4 = "";

	/** 管理4名称 */
	private String sWK_KNR_NAME_4 = "";

	/** 管理5コード */
	private String sWK_KNR_CODE_5 = "";

	/** 管理5名称 */
	private String sWK_KNR_NAME_5 = "";

	/** 管理6コード */
	private String sWK_KNR_CODE_6 = "";

	/** 管理6名称 */
	private String sWK_KNR_NAME_6 = "";

	/** 発生日 */
	private Date sWK_HAS_DATE;

	/** 品目1 */
	private String sWK_HM_1 = "";

	/** 品目2 */
	private String sWK_HM_2 = "";

	/** 品目3 */
	private String sWK_HM_3 = "";

	/** 自動伝票区分 */
	private String sWK_AUTO_KBN = "";

	/** ヘッダ部：データ区分 */
	private String hEAD_SWK_DATA_KBN = "";

	/** ヘッダ部：更新区分 */
	private String hEAD_SWK_UPD_KBN = "";

	/** ヘッダ部：決算区分 */
	private String hEAD_SWK_KSN_KBN = "";

	/** 相手勘定科目コード */
	private String sWK_AT_KMK_CODE = "";

	/** 相手補助科目コード */
	private String sWK_AT_HKM_CODE = "";

	/** 相手内訳科目コード */
	private String sWK_AT_UKM_CODE = "";

	/** 相手部門コード */
	private String sWK_AT_DEP_CODE = "";

	/** 消込区分 */
	private String sWK_KESI_KBN = "";

	/** 登録日 */
	private Date sWK_INP_DATE;

	/** 更新日時 */
	private Date sWK_UPD_DATE;

	/** プログラムID */
	private String sWK_PRG_ID = "";

	/** ユーザーID */
	private String sWK_USR_ID = "";

	/** 製番番号 */
	private String sWK_SEI_NO = "";

	/** ヘッダ部：勘定科目コード */
	private String hEAD_SWK_KMK_CODE = "";

	/** ヘッダ部：勘定科目名 */
	private String hEAD_SWK_KMK_NAME = "";

	/** ヘッダ部：補助科目コード */
	private String hEAD_SWK_HKM_CODE = "";

	/** ヘッダ部：補助科目名 */
	private String hEAD_SWK_HKM_NAME = "";

	/** ヘッダ部：内訳科目コード */
	private String hEAD_SWK_UKM_CODE = "";

	/** ヘッダ部：内訳科目名 */
	private String hEAD_SWK_UKM_NAME = "";

	/** ヘッダ部：部門コード */
	private String hEAD_SWK_DEP_CODE = "";

	/** ヘッダ部：部門名 */
	private String hEAD_SWK_DEP_NAME = "";

	/** ヘッダ部：取引先コード */
	private String hEAD_SWK_TRI_CODE = "";

	/** ヘッダ部：取引先名 */
	private String hEAD_SWK_TRI_NAME = "";

	/** ヘッダ部：取引先担当者コード */
	private String hEAD_SWK_TJK_CODE = "";

	/** ヘッダ部：社員コード */
	private String hEAD_SWK_EMP_CODE = "";

	/** ヘッダ部：社員名 */
	private String hEAD_SWK_EMP_NAME = "";

	/** ヘッダ部：通貨コード */
	private String hEAD_SWK_CUR_CODE = "";

	/** ヘッダ部：通貨計算レート */
	private String hEAD_SWK_CUR_RATE = "";

	/** ヘッダ部：仕払金額(INT) */
	private String hEAD_SWK_IN_SIHA_KIN = "";

	/** ヘッダ部：仕払金額 */
	private String hEAD_SWK_SIHA_KIN = "";

	/** ヘッダ部：摘要コード */
	private String hEAD_SWK_TEK_CODE = "";

	/** ヘッダ部：摘要名 */
	private String hEAD_SWK_TEK = "";

	/** ヘッダ部：修正時元伝票番号 */
	private String hEAD_SWK_BEFORE_DEN_NO = "";

	/** ヘッダ部：消込担当者 */
	private String hEAD_SWK_SYO_EMP_CODE = "";

	/** ヘッダ部：消込日付 */
	private Date hEAD_SWK_SYO_DATE;

	/** ヘッダ部：起票者 */
	private String hEAD_SWK_IRAI_EMP_CODE = "";

	/** ヘッダ部：起票者部門 */
	private String hEAD_SWK_IRAI_DEP_CODE = "";

	/** ヘッダ部：起票日 */
	private Date hEAD_SWK_IRAI_DATE;

	/** ヘッダ部：集計単位 */
	private String hEAD_SWK_SHR_KBN = "";

	/** ヘッダ部：システム区分 */
	private String hEAD_SWK_SYS_KBN = "";

	/** ヘッダ部：伝票種別名称 */
	private String hEAD_SWK_DEN_SYU_NAME = "";

	/** ヘッダ部：更新回数 */
	private String hEAD_SWK_UPD_CNT = "";

	/** ヘッダ部：仕払区分 */
	private String hEAD_SWK_SIHA_KBN = "";

	/** ヘッダ部：仕払日 */
	private Date hEAD_SWK_SIHA_DATE;

	/** ヘッダ部：歩引コード */
	private String hEAD_SWK_HOH_CODE = "";

	/** ヘッダ部：歩引名 */
	private String hEAD_SWK_HOH_HOH_NAME = "";

	/** ヘッダ部：保留区分 */
	private String hEAD_SWK_HORYU_KBN = "";

	/** ヘッダ部：仮払部門コード */
	private String hEAD_SWK_KARI_DEP_CODE = "";

	/** ヘッダ部：仮払通貨コード */
	private String hEAD_SWK_KARI_CUR_CODE = "";

	/** ヘッダ部：仮払通貨計算レート */
	private String hEAD_SWK_KARI_CUR_RATE = "";

	/** ヘッダ部：仮払金額(INT) */
	private String hEAD_SWK_IN_KARI_KIN = "";

	/** ヘッダ部：仮払金額 */
	private String hEAD_SWK_KARI_KIN = "";

	/** ヘッダ部：経費金額(INT) */
	private String hEAD_SWK_IN_KEIHI_KIN = "";

	/** ヘッダ部：経費金額 */
	private String hEAD_SWK_KEIHI_KIN = "";

	/** ヘッダ部：仮払借方伝票番号 */
	private String hEAD_SWK_KARI_DR_DEN_NO = "";

	/** ヘッダ部：仮払貸方伝票番号 */
	private String hEAD_SWK_KARI_CR_DEN_NO = "";

	/** ヘッダ部：決済区分 */
	private String hEAD_SWK_KESAI_KBN = "";

	/** ヘッダ部：決済予定日 */
	private Date hEAD_SWK_SSY_DATE;

	/** ヘッダ部：受取人 */
	private String hEAD_SWK_UTK_NO = "";

	/** ヘッダ部：コード分類 */
	private String hEAD_SWK_CBK_CODE = "";

	/** ヘッダ部： 製造区分 */
	private String hEAD_SWK_SEI_KBN = "";

	/** ヘッダ部：請求書発行日 */
	private Date hEAD_SWK_AR_DATE;

	/** 勘定科目_借方貸方区分 */
	private String kMK_DC_KBN = "";

	/** 内訳科目_会社コード使用区分 */
	private String cMP_UKM_KBN = "";

	/** 管理1_区分 */
	private String kNR_KBN_1 = "";

	/** 管理2_区分 */
	private String kNR_KBN_2 = "";

	/** 管理3_区分 */
	private String kNR_KBN_3 = "";

	/** 管理4_区分 */
	private String kNR_KBN_4 = "";

	/** 管理5_区分 */
	private String kNR_KBN_5 = "";

	/** 管理6_区分 */
	private String kNR_KBN_6 = "";

	/** 品目1_区分 */
	private String cMP_HM_KBN_1 = "";

	/** 品目2_区分 */
	private String cMP_HM_KBN_2 = "";

	/** 品目3_区分 */
	private String cMP_HM_KBN_3 = "";

	/** 通貨_マスタ有無 */
	private String sWK_CUR_MST = "";

	/** 会社_マスタ有無 */
	private String cMP_CUR_MST = "";

	/**
	 * @param gRP_CODE セットする gRP_CODE
	 */
	public void setGRP_CODE(String gRP_CODE) {
		// Every setter in this class stores the argument as given, with no trimming, length check
		// or null check. String fields start as "", so a setter is the only way one of them
		// becomes null. After setX(null), toString appends the text "null" for that field, and
		// toObjectArray and the Excel list carry a null entry in its slot.
		this.gRP_CODE = gRP_CODE;
	}

	/**
	 * @param gRP_TBL_NAME セットする gRP_TBL_NAME
	 */
	public void setGRP_TBL_NAME(String gRP_TBL_NAME) {
		this.gRP_TBL_NAME = gRP_TBL_NAME;
	}

	/**
	 * @param gRP_NAME セットする gRP_NAME
	 */
	public void setGRP_NAME(String gRP_NAME) {
		this.gRP_NAME = gRP_NAME;
	}

	/**
	 * @param sER_CODE セットする sER_CODE
	 */
	public void setSER_CODE(String sER_CODE) {
		this.sER_CODE = sER_CODE;
	}

	/**
	 * @param sER_COL_NAME セットする sER_COL_NAME
	 */
	public void setSER_COL_NAME(String sER_COL_NAME) {
		this.sER_COL_NAME = sER_COL_NAME;
	}

	/**
	 * @param sER_NAME セットする sER_NAME
	 */
	public void setSER_NAME(String sER_NAME) {
		this.sER_NAME = sER_NAME;
	}

	/**
	 * @param sER_KBN_FLG セットする sER_KBN_FLG
	 */
	public void setSER_KBN_FLG(String sER_KBN_FLG) {
		this.sER_KBN_FLG = sER_KBN_FLG;
	}

	/**
	 * @param oPT_KBN セットする oPT_KBN
	 */
	public void setOPT_KBN(String oPT_KBN) {
		this.oPT_KBN = oPT_KBN;
	}

	/**
	 * @param oPT_KBN_NAME セットする oPT_KBN_NAME
	 */
	public void setOPT_KBN_NAME(String oPT_KBN_NAME) {
		this.oPT_KBN_NAME = oPT_KBN_NAME;
	}

	/**
	 * @param dATA_TYPE セットする dATA_TYPE
	 */
	public void setDATA_TYPE(String dATA_TYPE) {
		this.dATA_TYPE = dATA_TYPE;
	}

	/**
	 * @param sEJ_CODE セットする sEJ_CODE
	 */
	public void setSEJ_CODE(String sEJ_CODE) {
		this.sEJ_CODE = sEJ_CODE;
	}

	/**
	 * @param sEJ_SEQ セットする sEJ_SEQ
	 */
	public void setSEJ_SEQ(int sEJ_SEQ) {
		// The condition sequence is a primitive int, so it defaults to 0 and can never be null.
		// toString writes it as decimal text and toObjectArray boxes it to an Integer, so 3
		// becomes "3" in the string and Integer 3 in the list.
		this.sEJ_SEQ = sEJ_SEQ;
	}

	/**
	 * @param sEJ_NAME セットする sEJ_NAME
	 */
	public void setSEJ_NAME(String sEJ_NAME) {
		this.sEJ_NAME = sEJ_NAME;
	}

	/**
	 * @param sEJ_LEFT_SIGN セットする sEJ_LEFT_SIGN
	 */
	public void setSEJ_LEFT_SIGN(int sEJ_LEFT_SIGN) {
		// The left sign, sign kind, right sign and end values are ints like the sequence, and
		// nothing in this class limits their range. None of the condition fields reach the Excel
		// list.
		this.sEJ_LEFT_SIGN = sEJ_LEFT_SIGN;
	}

	/**
	 * @param sEJ_GRP_CODE セットする sEJ_GRP_CODE
	 */
	public void setSEJ_GRP_CODE(String sEJ_GRP_CODE) {
		this.sEJ_GRP_CODE = sEJ_GRP_CODE;
	}

	/**
	 * @param sEJ_SER_CODE セットする sEJ_SER_CODE
	 */
	public void setSEJ_SER_CODE(String sEJ_SER_CODE) {
		this.sEJ_SER_CODE = sEJ_SER_CODE;
	}

	/**
	 * @param sEJ_SIGN_KBN セットする sEJ_SIGN_KBN
	 */
	public void setSEJ_SIGN_KBN(int sEJ_SIGN_KBN) {
		this.sEJ_SIGN_KBN = sEJ_SIGN_KBN;
	}

	/**
	 * @param sEJ_DATA セットする sEJ_DATA
	 */
	public void setSEJ_DATA(String sEJ_DATA) {
		this.sEJ_DATA = sEJ_DATA;
	}

	/**
	 * @param sEJ_SER_DATA セットする sEJ_SER_DATA
	 */
	public void setSEJ_SER_DATA(String sEJ_SER_DATA) {
		// sEJ_SER_DATA is the one String field declared without an initial "", so it stays null
		// until this setter runs. On a fresh object, toString shows "null" for it and
		// toObjectArray puts null at slot 18.
		this.sEJ_SER_DATA = sEJ_SER_DATA;
	}

	/**
	 * @param sEJ_RIGHT_SIGN セットする sEJ_RIGHT_SIGN
	 */
	public void setSEJ_RIGHT_SIGN(int sEJ_RIGHT_SIGN) {
		this.sEJ_RIGHT_SIGN = sEJ_RIGHT_SIGN;
	}

	/**
	 * @param sEJ_END セットする sEJ_END
	 */
	public void setSEJ_END(int sEJ_END) {
		this.sEJ_END = sEJ_END;
	}

	/**
	 * @param iNP_DATE セットする iNP_DATE
	 */
	public void setINP_DATE(Date iNP_DATE) {
		// Date fields have no initializer and start null. In toObjectArray this one is the only
		// Date placed as the Date object itself. toString appends it through Date.toString, or as
		// "null" when it is unset.
		this.iNP_DATE = iNP_DATE;
	}

	/**
	 * @param uSR_ID セットする uSR_ID
	 */
	public void setUSR_ID(String uSR_ID) {
		this.uSR_ID = uSR_ID;
	}

	/**
	 * @param sWK_KAI_CODE セットする sWK_KAI_CODE
	 */
	public void setSWK_KAI_CODE(String sWK_KAI_CODE) {
		this.sWK_KAI_CODE = sWK_KAI_CODE;
	}

	/**
	 * @param sWK_DEN_DATE セットする sWK_DEN_DATE
	 */
	public void setSWK_DEN_DATE(Date sWK_DEN_DATE) {
		// Stores the caller's Date reference, not a copy. If that Date object is changed later,
		// the change also shows up in all three output methods for this object.
		this.sWK_DEN_DATE = sWK_DEN_DATE;
	}

	/**
	 * @param sWK_DEN_NO セットする sWK_DEN_NO
	 */
	public void setSWK_DEN_NO(String sWK_DEN_NO) {
		this.sWK_DEN_NO = sWK_DEN_NO;
	}

	/**
	 * @param sWK_GYO_NO セットする sWK_GYO_NO
	 */
	public void setSWK_GYO_NO(String sWK_GYO_NO) {
		this.sWK_GYO_NO = sWK_GYO_NO;
	}

	/**
	 * @param sWK_NENDO セットする sWK_NENDO
	 */
	public void setSWK_NENDO(String sWK_NENDO) {
		this.sWK_NENDO = sWK_NENDO;
	}

	/**
	 * @param sWK_TUKIDO セットする sWK_TUKIDO
	 */
	public void setSWK_TUKIDO(String sWK_TUKIDO) {
		this.sWK_TUKIDO = sWK_TUKIDO;
	}

	/**
	 * @param sWK_DC_KBN セットする sWK_DC_KBN
	 */
	public void setSWK_DC_KBN(String sWK_DC_KBN) {
		this.sWK_DC_KBN = sWK_DC_KBN;
	}

	/**
	 * @param sWK_KMK_CODE セットする sWK_KMK_CODE
	 */
	public void setSWK_KMK_CODE(String sWK_KMK_CODE) {
		this.sWK_KMK_CODE = sWK_KMK_CODE;
	}

	/**
	 * @param sWK_KMK_NAME セットする sWK_KMK_NAME
	 */
	public void setSWK_KMK_NAME(String sWK_KMK_NAME) {
		this.sWK_KMK_NAME = sWK_KMK_NAME;
	}

	/**
	 * @param sWK_HKM_CODE セットする sWK_HKM_CODE
	 */
	public void setSWK_HKM_CODE(String sWK_HKM_CODE) {
		this.sWK_HKM_CODE = sWK_HKM_CODE;
	}

	/**
	 * @param sWK_HKM_NAME セットする sWK_HKM_NAME
	 */
	public void setSWK_HKM_NAME(String sWK_HKM_NAME) {
		this.sWK_HKM_NAME = sWK_HKM_NAME;
	}

	/**
	 * @param sWK_UKM_CODE セットする sWK_UKM_CODE
	 */
	public void setSWK_UKM_CODE(String sWK_UKM_CODE) {
		this.sWK_UKM_CODE = sWK_UKM_CODE;
	}

	/**
	 * @param sWK_UKM_NAME セットする sWK_UKM_NAME
	 */
	public void setSWK_UKM_NAME(String sWK_UKM_NAME) {
		this.sWK_UKM_NAME = sWK_UKM_NAME;
	}

	/**
	 * @param sWK_DEP_CODE セットする sWK_DEP_CODE
	 */
	public void setSWK_DEP_CODE(String sWK_DEP_CODE) {
		this.sWK_DEP_CODE = sWK_DEP_CODE;
	}

	/**
	 * @param sWK_DEP_NAME セットする sWK_DEP_NAME
	 */
	public void setSWK_DEP_NAME(String sWK_DEP_NAME) {
		this.sWK_DEP_NAME = sWK_DEP_NAME;
	}

	/**
	 * @param sWK_ZEI_KBN セットする sWK_ZEI_KBN
	 */
	public void setSWK_ZEI_KBN(String sWK_ZEI_KBN) {
		this.sWK_ZEI_KBN = sWK_ZEI_KBN;
	}

	/**
	 * @param sWK_CUR_CODE セットする sWK_CUR_CODE
	 */
	public void setSWK_CUR_CODE(String sWK_CUR_CODE) {
		this.sWK_CUR_CODE = sWK_CUR_CODE;
	}

	/**
	 * @param sWK_CUR_RATE セットする sWK_CUR_RATE
	 */
	public void setSWK_CUR_RATE(String sWK_CUR_RATE) {
		this.sWK_CUR_RATE = sWK_CUR_RATE;
	}

	/**
	 * @param sWK_DR_IN_KIN セットする sWK_DR_IN_KIN
	 */
	public void setSWK_DR_IN_KIN(String sWK_DR_IN_KIN) {
		// Amounts, rates and counts are held as Strings and are never parsed here. Whatever text
		// the caller sets, whether digits, separators or "", reaches toString and both lists
		// unchanged.
		this.sWK_DR_IN_KIN = sWK_DR_IN_KIN;
	}

	/**
	 * @param sWK_CR_IN_KIN セットする sWK_CR_IN_KIN
	 */
	public void setSWK_CR_IN_KIN(String sWK_CR_IN_KIN) {
		this.sWK_CR_IN_KIN = sWK_CR_IN_KIN;
	}

	/**
	 * @param sWK_OC_IN_KIN セットする sWK_OC_IN_KIN
	 */
	public void setSWK_OC_IN_KIN(String sWK_OC_IN_KIN) {
		this.sWK_OC_IN_KIN = sWK_OC_IN_KIN;
	}

	/**
	 * @param sWK_DR_IN_ZEI_KIN セットする sWK_DR_IN_ZEI_KIN
	 */
	public void setSWK_DR_IN_ZEI_KIN(String sWK_DR_IN_ZEI_KIN) {
		this.sWK_DR_IN_ZEI_KIN = sWK_DR_IN_ZEI_KIN;
	}

	/**
	 * @param sWK_CR_IN_ZEI_KIN セットする sWK_CR_IN_ZEI_KIN
	 */
	public void setSWK_CR_IN_ZEI_KIN(String sWK_CR_IN_ZEI_KIN) {
		this.sWK_CR_IN_ZEI_KIN = sWK_CR_IN_ZEI_KIN;
	}

	/**
	 * @param sWK_OC_IN_ZEI_KIN セットする sWK_OC_IN_ZEI_KIN
	 */
	public void setSWK_OC_IN_ZEI_KIN(String sWK_OC_IN_ZEI_KIN) {
		this.sWK_OC_IN_ZEI_KIN = sWK_OC_IN_ZEI_KIN;
	}

	/**
	 * @param sWK_DR_KIN セットする sWK_DR_KIN
	 */
	public void setSWK_DR_KIN(String sWK_DR_KIN) {
		this.sWK_DR_KIN = sWK_DR_KIN;
	}

	/**
	 * @param sWK_CR_KIN セットする sWK_CR_KIN
	 */
	public void setSWK_CR_KIN(String sWK_CR_KIN) {
		this.sWK_CR_KIN = sWK_CR_KIN;
	}

	/**
	 * @param sWK_OC_KIN セットする sWK_OC_KIN
	 */
	public void setSWK_OC_KIN(String sWK_OC_KIN) {
		this.sWK_OC_KIN = sWK_OC_KIN;
	}

	/**
	 * @param sWK_ZEI_CODE セットする sWK_ZEI_CODE
	 */
	public void setSWK_ZEI_CODE(String sWK_ZEI_CODE) {
		this.sWK_ZEI_CODE = sWK_ZEI_CODE;
	}

	/**
	 * @param sWK_ZEI_NAME セットする sWK_ZEI_NAME
	 */
	public void setSWK_ZEI_NAME(String sWK_ZEI_NAME) {
		this.sWK_ZEI_NAME = sWK_ZEI_NAME;
	}

	/**
	 * @param sWK_ZEI_RATE セットする sWK_ZEI_RATE
	 */
	public void setSWK_ZEI_RATE(String sWK_ZEI_RATE) {
		this.sWK_ZEI_RATE = sWK_ZEI_RATE;
	}

	/**
	 * @param sWK_GYO_TEK_CODE セットする sWK_GYO_TEK_CODE
	 */
	public void setSWK_GYO_TEK_CODE(String sWK_GYO_TEK_CODE) {
		this.sWK_GYO_TEK_CODE = sWK_GYO_TEK_CODE;
	}

	/**
	 * @param sWK_GYO_TEK セットする sWK_GYO_TEK
	 */
	public void setSWK_GYO_TEK(String sWK_GYO_TEK) {
		this.sWK_GYO_TEK = sWK_GYO_TEK;
	}

	/**
	 * @param sWK_TRI_CODE セットする sWK_TRI_CODE
	 */
	public void setSWK_TRI_CODE(String sWK_TRI_CODE) {
		this.sWK_TRI_CODE = sWK_TRI_CODE;
	}

	/**
	 * @param sWK_TRI_NAME セットする sWK_TRI_NAME
	 */
	public void setSWK_TRI_NAME(String sWK_TRI_NAME) {
		this.sWK_TRI_NAME = sWK_TRI_NAME;
	}

	/**
	 * @param sWK_EMP_CODE セットする sWK_EMP_CODE
	 */
	public void setSWK_EMP_CODE(String sWK_EMP_CODE) {
		this.sWK_EMP_CODE = sWK_EMP_CODE;
	}

	/**
	 * @param sWK_EMP_NAME_S セットする sWK_EMP_NAME_S
	 */
	public void setSWK_EMP_NAME_S(String sWK_EMP_NAME_S) {
		this.sWK_EMP_NAME_S = sWK_EMP_NAME_S;
	}

	/**
	 * @param sWK_KNR_CODE_1 セットする sWK_KNR_CODE_1
	 */
	public void setSWK_KNR_CODE_1(String sWK_KNR_CODE_1) {
		// The six management code and name pairs are independent fields, and nothing links a code
		// to its name. A caller that changes a code must also set the matching name, or every
		// output shows the old name beside the new code.
		this.sWK_KNR_CODE_1 = sWK_KNR_CODE_1;
	}

	/**
	 * @param sWK_KNR_NAME_1 セットする sWK_KNR_NAME_1
	 */
	public void setSWK_KNR_NAME_1(String sWK_KNR_NAME_1) {
		this.sWK_KNR_NAME_1 = sWK_KNR_NAME_1;
	}

	/**
	 * @param sWK_KNR_CODE_2 セットする sWK_KNR_CODE_2
	 */
	public void setSWK_KNR_CODE_2(String sWK_KNR_CODE_2) {
		this.sWK_KNR_CODE_2 = sWK_KNR_CODE_2;
	}

	/**
	 * @param sWK_KNR_NAME_2 セットする sWK_KNR_NAME_2
	 */
	public void setSWK_KNR_NAME_2(String sWK_KNR_NAME_2) {
		this.sWK_KNR_NAME_2 = sWK_KNR_NAME_2;
	}

	/**
	 * @param sWK_KNR_CODE_3 セットする sWK_KNR_CODE_3
	 */
	public void setSWK_KNR_CODE_3(String sWK_KNR_CODE_3) {
		this.sWK_KNR_CODE_3 = sWK_KNR_CODE_3;
	}

	/**
	 * @param sWK_KNR_NAME_3 セットする sWK_KNR_NAME_3
	 */
	public void setSWK_KNR_NAME_3(String sWK_KNR_NAME_3) {
		this.sWK_KNR_NAME_3 = sWK_KNR_NAME_3;
	}

	/**
	 * @param sWK_KNR_CODE_4 セットする sWK_KNR_CODE_4
	 */
	public void setSWK_KNR_CODE_4(String sWK_KNR_CODE_4) {
		this.sWK_KNR_CODE_4 = sWK_KNR_CODE_4;
	}

	/**
	 * @param sWK_KNR_NAME_4 セットする sWK_KNR_NAME_4
	 */
	public void setSWK_KNR_NAME_4(String sWK_KNR_NAME_4) {
		this.sWK_KNR_NAME_4 = sWK_KNR_NAME_4;
	}

	/**
	 * @param sWK_KNR_CODE_5 セットする sWK_KNR_CODE_5
	 */
	public void setSWK_KNR_CODE_5(String sWK_KNR_CODE_5) {
		this.sWK_KNR_CODE_5 = sWK_KNR_CODE_5;
	}

	/**
	 * @param sWK_KNR_NAME_5 セットする sWK_KNR_NAME_5
	 */
	public void setSWK_KNR_NAME_5(String sWK_KNR_NAME_5) {
		this.sWK_KNR_NAME_5 = sWK_KNR_NAME_5;
	}

	/**
	 * @param sWK_KNR_CODE_6 セットする sWK_KNR_CODE_6
	 */
	public void setSWK_KNR_CODE_6(String sWK_KNR_CODE_6) {
		this.sWK_KNR_CODE_6 = sWK_KNR_CODE_6;
	}

	/**
	 * @param sWK_KNR_NAME_6 セットする sWK_KNR_NAME_6
	 */
	public void setSWK_KNR_NAME_6(String sWK_KNR_NAME_6) {
		this.sWK_KNR_NAME_6 = sWK_KNR_NAME_6;
	}

	/**
	 * @param sWK_HAS_DATE セットする sWK_HAS_DATE
	 */
	public void setSWK_HAS_DATE(Date sWK_HAS_DATE) {
		this.sWK_HAS_DATE = sWK_HAS_DATE;
	}

	/**
	 * @param sWK_HM_1 セットする sWK_HM_1
	 */
	public void setSWK_HM_1(String sWK_HM_1) {
		this.sWK_HM_1 = sWK_HM_1;
	}

	/**
	 * @param sWK_HM_2 セットする sWK_HM_2
	 */
	public void setSWK_HM_2(String sWK_HM_2) {
		this.sWK_HM_2 = sWK_HM_2;
	}

	/**
	 * @param sWK_HM_3 セットする sWK_HM_3
	 */
	public void setSWK_HM_3(String sWK_HM_3) {
		this.sWK_HM_3 = sWK_HM_3;
	}

	/**
	 * @param sWK_AUTO_KBN セットする sWK_AUTO_KBN
	 */
	public void setSWK_AUTO_KBN(String sWK_AUTO_KBN) {
		this.sWK_AUTO_KBN = sWK_AUTO_KBN;
	}

	/**
	 * @param hEAD_SWK_DATA_KBN セットする hEAD_SWK_DATA_KBN
	 */
	public void setHEAD_SWK_DATA_KBN(String hEAD_SWK_DATA_KBN) {
		this.hEAD_SWK_DATA_KBN = hEAD_SWK_DATA_KBN;
	}

	/**
	 * @param hEAD_SWK_UPD_KBN セットする hEAD_SWK_UPD_KBN
	 */
	public void setHEAD_SWK_UPD_KBN(String hEAD_SWK_UPD_KBN) {
		this.hEAD_SWK_UPD_KBN = hEAD_SWK_UPD_KBN;
	}

	/**
	 * @param hEAD_SWK_KSN_KBN セットする hEAD_SWK_KSN_KBN
	 */
	public void setHEAD_SWK_KSN_KBN(String hEAD_SWK_KSN_KBN) {
		this.hEAD_SWK_KSN_KBN = hEAD_SWK_KSN_KBN;
	}

	/**
	 * @param sWK_AT_KMK_CODE セットする sWK_AT_KMK_CODE
	 */
	public void setSWK_AT_KMK_CODE(String sWK_AT_KMK_CODE) {
		this.sWK_AT_KMK_CODE = sWK_AT_KMK_CODE;
	}

	/**
	 * @param sWK_AT_HKM_CODE セットする sWK_AT_HKM_CODE
	 */
	public void setSWK_AT_HKM_CODE(String sWK_AT_HKM_CODE) {
		this.sWK_AT_HKM_CODE = sWK_AT_HKM_CODE;
	}

	/**
	 * @param sWK_AT_UKM_CODE セットする sWK_AT_UKM_CODE
	 */
	public void setSWK_AT_UKM_CODE(String sWK_AT_UKM_CODE) {
		this.sWK_AT_UKM_CODE = sWK_AT_UKM_CODE;
	}

	/**
	 * @param sWK_AT_DEP_CODE セットする sWK_AT_DEP_CODE
	 */
	public void setSWK_AT_DEP_CODE(String sWK_AT_DEP_CODE) {
		this.sWK_AT_DEP_CODE = sWK_AT_DEP_CODE;
	}

	/**
	 * @param sWK_KESI_KBN セットする sWK_KESI_KBN
	 */
	public void setSWK_KESI_KBN(String sWK_KESI_KBN) {
		this.sWK_KESI_KBN = sWK_KESI_KBN;
	}

	/**
	 * @param sWK_INP_DATE セットする sWK_INP_DATE
	 */
	public void setSWK_INP_DATE(Date sWK_INP_DATE) {
		// This field and sWK_UPD_DATE are the only Dates passed to DateUtil.toYMDHMSString in the
		// output methods. The other formatted Dates go through DateUtil.toYMDString instead.
		this.sWK_INP_DATE = sWK_INP_DATE;
	}

	/**
	 * @param sWK_UPD_DATE セットする sWK_UPD_DATE
	 */
	public void setSWK_UPD_DATE(Date sWK_UPD_DATE) {
		this.sWK_UPD_DATE = sWK_UPD_DATE;
	}

	/**
	 * @param sWK_PRG_ID セットする sWK_PRG_ID
	 */
	public void setSWK_PRG_ID(String sWK_PRG_ID) {
		this.sWK_PRG_ID = sWK_PRG_ID;
	}

	/**
	 * @param sWK_USR_ID セットする sWK_USR_ID
	 */
	public void setSWK_USR_ID(String sWK_USR_ID) {
		this.sWK_USR_ID = sWK_USR_ID;
	}

	/**
	 * @param sWK_SEI_NO セットする sWK_SEI_NO
	 */
	public void setSWK_SEI_NO(String sWK_SEI_NO) {
		this.sWK_SEI_NO = sWK_SEI_NO;
	}

	/**
	 * @param hEAD_SWK_KMK_CODE セットする hEAD_SWK_KMK_CODE
	 */
	public void setHEAD_SWK_KMK_CODE(String hEAD_SWK_KMK_CODE) {
		// Header values are kept apart from the line values of the same kind, for example
		// hEAD_SWK_KMK_CODE next to sWK_KMK_CODE. No code here copies one into the other, so each
		// must be set on its own.
		this.hEAD_SWK_KMK_CODE = hEAD_SWK_KMK_CODE;
	}

	/**
	 * @param hEAD_SWK_KMK_NAME セットする hEAD_SWK_KMK_NAME
	 */
	public void setHEAD_SWK_KMK_NAME(String hEAD_SWK_KMK_NAME) {
		this.hEAD_SWK_KMK_NAME = hEAD_SWK_KMK_NAME;
	}

	/**
	 * @param hEAD_SWK_HKM_CODE セットする hEAD_SWK_HKM_CODE
	 */
	public void setHEAD_SWK_HKM_CODE(String hEAD_SWK_HKM_CODE) {
		this.hEAD_SWK_HKM_CODE = hEAD_SWK_HKM_CODE;
	}

	/**
	 * @param hEAD_SWK_HKM_NAME セットする hEAD_SWK_HKM_NAME
	 */
	public void setHEAD_SWK_HKM_NAME(String hEAD_SWK_HKM_NAME) {
		this.hEAD_SWK_HKM_NAME = hEAD_SWK_HKM_NAME;
	}

	/**
	 * @param hEAD_SWK_UKM_CODE セットする hEAD_SWK_UKM_CODE
	 */
	public void setHEAD_SWK_UKM_CODE(String hEAD_SWK_UKM_CODE) {
		this.hEAD_SWK_UKM_CODE = hEAD_SWK_UKM_CODE;
	}

	/**
	 * @param hEAD_SWK_UKM_NAME セットする hEAD_SWK_UKM_NAME
	 */
	public void setHEAD_SWK_UKM_NAME(String hEAD_SWK_UKM_NAME) {
		this.hEAD_SWK_UKM_NAME = hEAD_SWK_UKM_NAME;
	}

	/**
	 * @param hEAD_SWK_DEP_CODE セットする hEAD_SWK_DEP_CODE
	 */
	public void setHEAD_SWK_DEP_CODE(String hEAD_SWK_DEP_CODE) {
		this.hEAD_SWK_DEP_CODE = hEAD_SWK_DEP_CODE;
	}

	/**
	 * @param hEAD_SWK_DEP_NAME セットする hEAD_SWK_DEP_NAME
	 */
	public void setHEAD_SWK_DEP_NAME(String hEAD_SWK_DEP_NAME) {
		this.hEAD_SWK_DEP_NAME = hEAD_SWK_DEP_NAME;
	}

	/**
	 * @param hEAD_SWK_TRI_CODE セットする hEAD_SWK_TRI_CODE
	 */
	public void setHEAD_SWK_TRI_CODE(String hEAD_SWK_TRI_CODE) {
		this.hEAD_SWK_TRI_CODE = hEAD_SWK_TRI_CODE;
	}

	/**
	 * @param hEAD_SWK_TRI_NAME セットする hEAD_SWK_TRI_NAME
	 */
	public void setHEAD_SWK_TRI_NAME(String hEAD_SWK_TRI_NAME) {
		this.hEAD_SWK_TRI_NAME = hEAD_SWK_TRI_NAME;
	}

	/**
	 * @param hEAD_SWK_TJK_CODE セットする hEAD_SWK_TJK_CODE
	 */
	public void setHEAD_SWK_TJK_CODE(String hEAD_SWK_TJK_CODE) {
		this.hEAD_SWK_TJK_CODE = hEAD_SWK_TJK_CODE;
	}

	/**
	 * @param hEAD_SWK_EMP_CODE セットする hEAD_SWK_EMP_CODE
	 */
	public void setHEAD_SWK_EMP_CODE(String hEAD_SWK_EMP_CODE) {
		this.hEAD_SWK_EMP_CODE = hEAD_SWK_EMP_CODE;
	}

	/**
	 * @param hEAD_SWK_EMP_NAME セットする hEAD_SWK_EMP_NAME
	 */
	public void setHEAD_SWK_EMP_NAME(String hEAD_SWK_EMP_NAME) {
		this.hEAD_SWK_EMP_NAME = hEAD_SWK_EMP_NAME;
	}

	/**
	 * @param hEAD_SWK_CUR_CODE セットする hEAD_SWK_CUR_CODE
	 */
	public void setHEAD_SWK_CUR_CODE(String hEAD_SWK_CUR_CODE) {
		this.hEAD_SWK_CUR_CODE = hEAD_SWK_CUR_CODE;
	}

	/**
	 * @param hEAD_SWK_CUR_RATE セットする hEAD_SWK_CUR_RATE
	 */
	public void setHEAD_SWK_CUR_RATE(String hEAD_SWK_CUR_RATE) {
		this.hEAD_SWK_CUR_RATE = hEAD_SWK_CUR_RATE;
	}

	/**
	 * @param hEAD_SWK_IN_SIHA_KIN セットする hEAD_SWK_IN_SIHA_KIN
	 */
	public void setHEAD_SWK_IN_SIHA_KIN(String hEAD_SWK_IN_SIHA_KIN) {
		this.hEAD_SWK_IN_SIHA_KIN = hEAD_SWK_IN_SIHA_KIN;
	}

	/**
	 * @param hEAD_SWK_SIHA_KIN セットする hEAD_SWK_SIHA_KIN
	 */
	public void setHEAD_SWK_SIHA_KIN(String hEAD_SWK_SIHA_KIN) {
		this.hEAD_SWK_SIHA_KIN = hEAD_SWK_SIHA_KIN;
	}

	/**
	 * @param hEAD_SWK_TEK_CODE セットする hEAD_SWK_TEK_CODE
	 */
	public void setHEAD_SWK_TEK_CODE(String hEAD_SWK_TEK_CODE) {
		this.hEAD_SWK_TEK_CODE = hEAD_SWK_TEK_CODE;
	}

	/**
	 * @param hEAD_SWK_TEK セットする hEAD_SWK_TEK
	 */
	public void setHEAD_SWK_TEK(String hEAD_SWK_TEK) {
		this.hEAD_SWK_TEK = hEAD_SWK_TEK;
	}

	/**
	 * @param hEAD_SWK_BEFORE_DEN_NO セットする hEAD_SWK_BEFORE_DEN_NO
	 */
	public void setHEAD_SWK_BEFORE_DEN_NO(String hEAD_SWK_BEFORE_DEN_NO) {
		this.hEAD_SWK_BEFORE_DEN_NO = hEAD_SWK_BEFORE_DEN_NO;
	}

	/**
	 * @param hEAD_SWK_SYO_EMP_CODE セットする hEAD_SWK_SYO_EMP_CODE
	 */
	public void setHEAD_SWK_SYO_EMP_CODE(String hEAD_SWK_SYO_EMP_CODE) {
		this.hEAD_SWK_SYO_EMP_CODE = hEAD_SWK_SYO_EMP_CODE;
	}

	/**
	 * @param hEAD_SWK_SYO_DATE セットする hEAD_SWK_SYO_DATE
	 */
	public void setHEAD_SWK_SYO_DATE(Date hEAD_SWK_SYO_DATE) {
		this.hEAD_SWK_SYO_DATE = hEAD_SWK_SYO_DATE;
	}

	/**
	 * @param hEAD_SWK_IRAI_EMP_CODE セットする hEAD_SWK_IRAI_EMP_CODE
	 */
	public void setHEAD_SWK_IRAI_EMP_CODE(String hEAD_SWK_IRAI_EMP_CODE) {
		this.hEAD_SWK_IRAI_EMP_CODE = hEAD_SWK_IRAI_EMP_CODE;
	}

	/**
	 * @param hEAD_SWK_IRAI_DEP_CODE セットする hEAD_SWK_IRAI_DEP_CODE
	 */
	public void setHEAD_SWK_IRAI_DEP_CODE(String hEAD_SWK_IRAI_DEP_CODE) {
		this.hEAD_SWK_IRAI_DEP_CODE = hEAD_SWK_IRAI_DEP_CODE;
	}

	/**
	 * @param hEAD_SWK_IRAI_DATE セットする hEAD_SWK_IRAI_DATE
	 */
	public void setHEAD_SWK_IRAI_DATE(Date hEAD_SWK_IRAI_DATE) {
		this.hEAD_SWK_IRAI_DATE = hEAD_SWK_IRAI_DATE;
	}

	/**
	 * @param hEAD_SWK_SHR_KBN セットする hEAD_SWK_SHR_KBN
	 */
	public void setHEAD_SWK_SHR_KBN(String hEAD_SWK_SHR_KBN) {
		this.hEAD_SWK_SHR_KBN = hEAD_SWK_SHR_KBN;
	}

	/**
	 * @param hEAD_SWK_SYS_KBN セットする hEAD_SWK_SYS_KBN
	 */
	public void setHEAD_SWK_SYS_KBN(String hEAD_SWK_SYS_KBN) {
		this.hEAD_SWK_SYS_KBN = hEAD_SWK_SYS_KBN;
	}

	/**
	 * @param hEAD_SWK_DEN_SYU_NAME セットする hEAD_SWK_DEN_SYU_NAME
	 */
	public void setHEAD_SWK_DEN_SYU_NAME(String hEAD_SWK_DEN_SYU_NAME) {
		this.hEAD_SWK_DEN_SYU_NAME = hEAD_SWK_DEN_SYU_NAME;
	}

	/**
	 * @param hEAD_SWK_UPD_CNT セットする hEAD_SWK_UPD_CNT
	 */
	public void setHEAD_SWK_UPD_CNT(String hEAD_SWK_UPD_CNT) {
		// The update count is held as text. No increment, comparison or parse happens in this
		// class.
		this.hEAD_SWK_UPD_CNT = hEAD_SWK_UPD_CNT;
	}

	/**
	 * @param hEAD_SWK_SIHA_KBN セットする hEAD_SWK_SIHA_KBN
	 */
	public void setHEAD_SWK_SIHA_KBN(String hEAD_SWK_SIHA_KBN) {
		this.hEAD_SWK_SIHA_KBN = hEAD_SWK_SIHA_KBN;
	}

	/**
	 * @param hEAD_SWK_SIHA_DATE セットする hEAD_SWK_SIHA_DATE
	 */
	public void setHEAD_SWK_SIHA_DATE(Date hEAD_SWK_SIHA_DATE) {
		// toObjectArray and the Excel list format this date with DateUtil.toYMDString. toString
		// appends the Date object directly, so its text there follows Date.toString or reads
		// "null".
		this.hEAD_SWK_SIHA_DATE = hEAD_SWK_SIHA_DATE;
	}

	/**
	 * @param hEAD_SWK_HOH_CODE セットする hEAD_SWK_HOH_CODE
	 */
	public void setHEAD_SWK_HOH_CODE(String hEAD_SWK_HOH_CODE) {
		this.hEAD_SWK_HOH_CODE = hEAD_SWK_HOH_CODE;
	}

	/**
	 * @param hEAD_SWK_HOH_HOH_NAME セットする hEAD_SWK_HOH_HOH_NAME
	 */
	public void setHEAD_SWK_HOH_HOH_NAME(String hEAD_SWK_HOH_HOH_NAME) {
		this.hEAD_SWK_HOH_HOH_NAME = hEAD_SWK_HOH_HOH_NAME;
	}

	/**
	 * @param hEAD_SWK_HORYU_KBN セットする hEAD_SWK_HORYU_KBN
	 */
	public void setHEAD_SWK_HORYU_KBN(String hEAD_SWK_HORYU_KBN) {
		this.hEAD_SWK_HORYU_KBN = hEAD_SWK_HORYU_KBN;
	}

	/**
	 * @param hEAD_SWK_KARI_DEP_CODE セットする hEAD_SWK_KARI_DEP_CODE
	 */
	public void setHEAD_SWK_KARI_DEP_CODE(String hEAD_SWK_KARI_DEP_CODE) {
		this.hEAD_SWK_KARI_DEP_CODE = hEAD_SWK_KARI_DEP_CODE;
	}

	/**
	 * @param hEAD_SWK_KARI_CUR_CODE セットする hEAD_SWK_KARI_CUR_CODE
	 */
	public void setHEAD_SWK_KARI_CUR_CODE(String hEAD_SWK_KARI_CUR_CODE) {
		this.hEAD_SWK_KARI_CUR_CODE = hEAD_SWK_KARI_CUR_CODE;
	}

	/**
	 * @param hEAD_SWK_KARI_CUR_RATE セットする hEAD_SWK_KARI_CUR_RATE
	 */
	public void setHEAD_SWK_KARI_CUR_RATE(String hEAD_SWK_KARI_CUR_RATE) {
		this.hEAD_SWK_KARI_CUR_RATE = hEAD_SWK_KARI_CUR_RATE;
	}

	/**
	 * @param hEAD_SWK_IN_KARI_KIN セットする hEAD_SWK_IN_KARI_KIN
	 */
	public void setHEAD_SWK_IN_KARI_KIN(String hEAD_SWK_IN_KARI_KIN) {
		this.hEAD_SWK_IN_KARI_KIN = hEAD_SWK_IN_KARI_KIN;
	}

	/**
	 * @param hEAD_SWK_KARI_KIN セットする hEAD_SWK_KARI_KIN
	 */
	public void setHEAD_SWK_KARI_KIN(String hEAD_SWK_KARI_KIN) {
		this.hEAD_SWK_KARI_KIN = hEAD_SWK_KARI_KIN;
	}

	/**
	 * @param hEAD_SWK_IN_KEIHI_KIN セットする hEAD_SWK_IN_KEIHI_KIN
	 */
	public void setHEAD_SWK_IN_KEIHI_KIN(String hEAD_SWK_IN_KEIHI_KIN) {
		this.hEAD_SWK_IN_KEIHI_KIN = hEAD_SWK_IN_KEIHI_KIN;
	}

	/**
	 * @param hEAD_SWK_KEIHI_KIN セットする hEAD_SWK_KEIHI_KIN
	 */
	public void setHEAD_SWK_KEIHI_KIN(String hEAD_SWK_KEIHI_KIN) {
		this.hEAD_SWK_KEIHI_KIN = hEAD_SWK_KEIHI_KIN;
	}

	/**
	 * @param hEAD_SWK_KARI_DR_DEN_NO セットする hEAD_SWK_KARI_DR_DEN_NO
	 */
	public void setHEAD_SWK_KARI_DR_DEN_NO(String hEAD_SWK_KARI_DR_DEN_NO) {
		this.hEAD_SWK_KARI_DR_DEN_NO = hEAD_SWK_KARI_DR_DEN_NO;
	}

	/**
	 * @param hEAD_SWK_KARI_CR_DEN_NO セットする hEAD_SWK_KARI_CR_DEN_NO
	 */
	public void setHEAD_SWK_KARI_CR_DEN_NO(String hEAD_SWK_KARI_CR_DEN_NO) {
		this.hEAD_SWK_KARI_CR_DEN_NO = hEAD_SWK_KARI_CR_DEN_NO;
	}

	/**
	 * @param hEAD_SWK_KESAI_KBN セットする hEAD_SWK_KESAI_KBN
	 */
	public void setHEAD_SWK_KESAI_KBN(String hEAD_SWK_KESAI_KBN) {
		this.hEAD_SWK_KESAI_KBN = hEAD_SWK_KESAI_KBN;
	}

	/**
	 * @param hEAD_SWK_SSY_DATE セットする hEAD_SWK_SSY_DATE
	 */
	public void setHEAD_SWK_SSY_DATE(Date hEAD_SWK_SSY_DATE) {
		this.hEAD_SWK_SSY_DATE = hEAD_SWK_SSY_DATE;
	}

	/**
	 * @param hEAD_SWK_UTK_NO セットする hEAD_SWK_UTK_NO
	 */
	public void setHEAD_SWK_UTK_NO(String hEAD_SWK_UTK_NO) {
		this.hEAD_SWK_UTK_NO = hEAD_SWK_UTK_NO;
	}

	/**
	 * @param hEAD_SWK_CBK_CODE セットする hEAD_SWK_CBK_CODE
	 */
	public void setHEAD_SWK_CBK_CODE(String hEAD_SWK_CBK_CODE) {
		this.hEAD_SWK_CBK_CODE = hEAD_SWK_CBK_CODE;
	}

	/**
	 * @param hEAD_SWK_SEI_KBN セットする hEAD_SWK_SEI_KBN
	 */
	public void setHEAD_SWK_SEI_KBN(String hEAD_SWK_SEI_KBN) {
		this.hEAD_SWK_SEI_KBN = hEAD_SWK_SEI_KBN;
	}

	/**
	 * @param hEAD_SWK_AR_DATE セットする hEAD_SWK_AR_DATE
	 */
	public void setHEAD_SWK_AR_DATE(Date hEAD_SWK_AR_DATE) {
		this.hEAD_SWK_AR_DATE = hEAD_SWK_AR_DATE;
	}

	/**
	 * @param kMK_DC_KBN セットする kMK_DC_KBN
	 */
	public void setKMK_DC_KBN(String kMK_DC_KBN) {
		// This field and the twelve after it, cMP_UKM_KBN through cMP_CUR_MST, appear in toString
		// and toObjectArray but not in the Excel list. Setting them has no effect on the
		// spreadsheet columns.
		this.kMK_DC_KBN = kMK_DC_KBN;
	}

	/**
	 * @param cMP_UKM_KBN セットする cMP_UKM_KBN
	 */
	public void setCMP_UKM_KBN(String cMP_UKM_KBN) {
		this.cMP_UKM_KBN = cMP_UKM_KBN;
	}

	/**
	 * @param kNR_KBN_1 セットする kNR_KBN_1
	 */
	public void setKNR_KBN_1(String kNR_KBN_1) {
		this.kNR_KBN_1 = kNR_KBN_1;
	}

	/**
	 * @param kNR_KBN_2 セットする kNR_KBN_2
	 */
	public void setKNR_KBN_2(String kNR_KBN_2) {
		this.kNR_KBN_2 = kNR_KBN_2;
	}

	/**
	 * @param kNR_KBN_3 セットする kNR_KBN_3
	 */
	public void setKNR_KBN_3(String kNR_KBN_3) {
		this.kNR_KBN_3 = kNR_KBN_3;
	}

	/**
	 * @param kNR_KBN_4 セットする kNR_KBN_4
	 */
	public void setKNR_KBN_4(String kNR_KBN_4) {
		this.kNR_KBN_4 = kNR_KBN_4;
	}

	/**
	 * @param kNR_KBN_5 セットする kNR_KBN_5
	 */
	public void setKNR_KBN_5(String kNR_KBN_5) {
		this.kNR_KBN_5 = kNR_KBN_5;
	}

	/**
	 * @param kNR_KBN_6 セットする kNR_KBN_6
	 */
	public void setKNR_KBN_6(String kNR_KBN_6) {
		this.kNR_KBN_6 = kNR_KBN_6;
	}

	/**
	 * @param cMP_HM_KBN_1 セットする cMP_HM_KBN_1
	 */
	public void setCMP_HM_KBN_1(String cMP_HM_KBN_1) {
		this.cMP_HM_KBN_1 = cMP_HM_KBN_1;
	}

	/**
	 * @param cMP_HM_KBN_2 セットする cMP_HM_KBN_2
	 */
	public void setCMP_HM_KBN_2(String cMP_HM_KBN_2) {
		this.cMP_HM_KBN_2 = cMP_HM_KBN_2;
	}

	/**
	 * @param cMP_HM_KBN_3 セットする cMP_HM_KBN_3
	 */
	public void setCMP_HM_KBN_3(String cMP_HM_KBN_3) {
		this.cMP_HM_KBN_3 = cMP_HM_KBN_3;
	}

	/**
	 * @param sWK_CUR_MST セットする sWK_CUR_MST
	 */
	public void setSWK_CUR_MST(String sWK_CUR_MST) {
		this.sWK_CUR_MST = sWK_CUR_MST;
	}

	/**
	 * @param cMP_CUR_MST セットする cMP_CUR_MST
	 */
	public void setCMP_CUR_MST(String cMP_CUR_MST) {
		this.cMP_CUR_MST = cMP_CUR_MST;
	}

	/**
	 * @return gRP_CODE
	 */
	public String getGRP_CODE() {
		// Getters return the field itself, with no copy and no default substitution. A String
		// reads "" until set, an int reads 0, and a Date reads null until set.
		return gRP_CODE;
	}

	/**
	 * @return gRP_TBL_NAME
	 */
	public String getGRP_TBL_NAME() {
		return gRP_TBL_NAME;
	}

	/**
	 * @return gRP_NAME
	 */
	public String getGRP_NAME() {
		return gRP_NAME;
	}

	/**
	 * @return sER_CODE
	 */
	public String getSER_CODE() {
		return sER_CODE;
	}

	/**
	 * @return sER_COL_NAME
	 */
	public String getSER_COL_NAME() {
		return sER_COL_NAME;
	}

	/**
	 * @return sER_NAME
	 */
	public String getSER_NAME() {
		return sER_NAME;
	}

	/**
	 * @return sER_KBN_FLG
	 */
	public String getSER_KBN_FLG() {
		return sER_KBN_FLG;
	}

	/**
	 * @return oPT_KBN
	 */
	public String getOPT_KBN() {
		return oPT_KBN;
	}

	/**
	 * @return oPT_KBN_NAME
	 */
	public String getOPT_KBN_NAME() {
		return oPT_KBN_NAME;
	}

	/**
	 * @return dATA_TYPE
	 */
	public String getDATA_TYPE() {
		return dATA_TYPE;
	}

	/**
	 * @return sEJ_CODE
	 */
	public String getSEJ_CODE() {
		return sEJ_CODE;
	}

	/**
	 * @return sEJ_SEQ
	 */
	public int getSEJ_SEQ() {
		return sEJ_SEQ;
	}

	/**
	 * @return sEJ_NAME
	 */
	public String getSEJ_NAME() {
		return sEJ_NAME;
	}

	/**
	 * @return sEJ_LEFT_SIGN
	 */
	public int getSEJ_LEFT_SIGN() {
		return sEJ_LEFT_SIGN;
	}

	/**
	 * @return sEJ_GRP_CODE
	 */
	public String getSEJ_GRP_CODE() {
		return sEJ_GRP_CODE;
	}

	/**
	 * @return sEJ_SER_CODE
	 */
	public String getSEJ_SER_CODE() {
		return sEJ_SER_CODE;
	}

	/**
	 * @return sEJ_SIGN_KBN
	 */
	public int getSEJ_SIGN_KBN() {
		return sEJ_SIGN_KBN;
	}

	/**
	 * @return sEJ_DATA
	 */
	public String getSEJ_DATA() {
		return sEJ_DATA;
	}

	/**
	 * @return sEJ_SER_DATA
	 */
	public String getSEJ_SER_DATA() {
		// This getter can return null even on a fresh object, because sEJ_SER_DATA has no ""
		// initializer. Callers that call methods on the result need a null check.
		return sEJ_SER_DATA;
	}

	/**
	 * @return sEJ_RIGHT_SIGN
	 */
	public int getSEJ_RIGHT_SIGN() {
		return sEJ_RIGHT_SIGN;
	}

	/**
	 * @return sEJ_END
	 */
	public int getSEJ_END() {
		return sEJ_END;
	}

	/**
	 * @return iNP_DATE
	 */
	public Date getINP_DATE() {
		return iNP_DATE;
	}

	/**
	 * @return uSR_ID
	 */
	public String getUSR_ID() {
		return uSR_ID;
	}

	/**
	 * @return sWK_KAI_CODE
	 */
	public String getSWK_KAI_CODE() {
		return sWK_KAI_CODE;
	}

	/**
	 * @return sWK_DEN_DATE
	 */
	public Date getSWK_DEN_DATE() {
		// Returns the stored Date reference itself. A caller that changes that Date changes this
		// object's state and every later output built from it.
		return sWK_DEN_DATE;
	}

	/**
	 * @return sWK_DEN_NO
	 */
	public String getSWK_DEN_NO() {
		return sWK_DEN_NO;
	}

	/**
	 * @return sWK_GYO_NO
	 */
	public String getSWK_GYO_NO() {
		return sWK_GYO_NO;
	}

	/**
	 * @return sWK_NENDO
	 */
	public String getSWK_NENDO() {
		return sWK_NENDO;
	}

	/**
	 * @return sWK_TUKIDO
	 */
	public String getSWK_TUKIDO() {
		return sWK_TUKIDO;
	}

	/**
	 * @return sWK_DC_KBN
	 */
	public String getSWK_DC_KBN() {
		return sWK_DC_KBN;
	}

	/**
	 * @return sWK_KMK_CODE
	 */
	public String getSWK_KMK_CODE() {
		return sWK_KMK_CODE;
	}

	/**
	 * @return sWK_KMK_NAME
	 */
	public String getSWK_KMK_NAME() {
		return sWK_KMK_NAME;
	}

	/**
	 * @return sWK_HKM_CODE
	 */
	public String getSWK_HKM_CODE() {
		return sWK_HKM_CODE;
	}

	/**
	 * @return sWK_HKM_NAME
	 */
	public String getSWK_HKM_NAME() {
		return sWK_HKM_NAME;
	}

	/**
	 * @return sWK_UKM_CODE
	 */
	public String getSWK_UKM_CODE() {
		return sWK_UKM_CODE;
	}

	/**
	 * @return sWK_UKM_NAME
	 */
	public String getSWK_UKM_NAME() {
		return sWK_UKM_NAME;
	}

	/**
	 * @return sWK_DEP_CODE
	 */
	public String getSWK_DEP_CODE() {
		return sWK_DEP_CODE;
	}

	/**
	 * @return sWK_DEP_NAME
	 */
	public String getSWK_DEP_NAME() {
		return sWK_DEP_NAME;
	}

	/**
	 * @return sWK_ZEI_KBN
	 */
	public String getSWK_ZEI_KBN() {
		return sWK_ZEI_KBN;
	}

	/**
	 * @return sWK_CUR_CODE
	 */
	public String getSWK_CUR_CODE() {
		return sWK_CUR_CODE;
	}

	/**
	 * @return sWK_CUR_RATE
	 */
	public String getSWK_CUR_RATE() {
		return sWK_CUR_RATE;
	}

	/**
	 * @return sWK_DR_IN_KIN
	 */
	public String getSWK_DR_IN_KIN() {
		return sWK_DR_IN_KIN;
	}

	/**
	 * @return sWK_CR_IN_KIN
	 */
	public String getSWK_CR_IN_KIN() {
		return sWK_CR_IN_KIN;
	}

	/**
	 * @return sWK_OC_IN_KIN
	 */
	public String getSWK_OC_IN_KIN() {
		return sWK_OC_IN_KIN;
	}

	/**
	 * @return sWK_DR_IN_ZEI_KIN
	 */
	public String getSWK_DR_IN_ZEI_KIN() {
		return sWK_DR_IN_ZEI_KIN;
	}

	/**
	 * @return sWK_CR_IN_ZEI_KIN
	 */
	public String getSWK_CR_IN_ZEI_KIN() {
		return sWK_CR_IN_ZEI_KIN;
	}

	/**
	 * @return sWK_OC_IN_ZEI_KIN
	 */
	public String getSWK_OC_IN_ZEI_KIN() {
		return sWK_OC_IN_ZEI_KIN;
	}

	/**
	 * @return sWK_DR_KIN
	 */
	public String getSWK_DR_KIN() {
		return sWK_DR_KIN;
	}

	/**
	 * @return sWK_CR_KIN
	 */
	public String getSWK_CR_KIN() {
		return sWK_CR_KIN;
	}

	/**
	 * @return sWK_OC_KIN
	 */
	public String getSWK_OC_KIN() {
		return sWK_OC_KIN;
	}

	/**
	 * @return sWK_ZEI_CODE
	 */
	public String getSWK_ZEI_CODE() {
		return sWK_ZEI_CODE;
	}

	/**
	 * @return sWK_ZEI_NAME
	 */
	public String getSWK_ZEI_NAME() {
		return sWK_ZEI_NAME;
	}

	/**
	 * @return sWK_ZEI_RATE
	 */
	public String getSWK_ZEI_RATE() {
		return sWK_ZEI_RATE;
	}

	/**
	 * @return sWK_GYO_TEK_CODE
	 */
	public String getSWK_GYO_TEK_CODE() {
		return sWK_GYO_TEK_CODE;
	}

	/**
	 * @return sWK_GYO_TEK
	 */
	public String getSWK_GYO_TEK() {
		return sWK_GYO_TEK;
	}

	/**
	 * @return sWK_TRI_CODE
	 */
	public String getSWK_TRI_CODE() {
		return sWK_TRI_CODE;
	}

	/**
	 * @return sWK_TRI_NAME
	 */
	public String getSWK_TRI_NAME() {
		return sWK_TRI_NAME;
	}

	/**
	 * @return sWK_EMP_CODE
	 */
	public String getSWK_EMP_CODE() {
		return sWK_EMP_CODE;
	}

	/**
	 * @return sWK_EMP_NAME_S
	 */
	public String getSWK_EMP_NAME_S() {
		return sWK_EMP_NAME_S;
	}

	/**
	 * @return sWK_KNR_CODE_1
	 */
	public String getSWK_KNR_CODE_1() {
		return sWK_KNR_CODE_1;
	}

	/**
	 * @return sWK_KNR_NAME_1
	 */
	public String getSWK_KNR_NAME_1() {
		return sWK_KNR_NAME_1;
	}

	/**
	 * @return sWK_KNR_CODE_2
	 */
	public String getSWK_KNR_CODE_2() {
		return sWK_KNR_CODE_2;
	}

	/**
	 * @return sWK_KNR_NAME_2
	 */
	public String getSWK_KNR_NAME_2() {
		return sWK_KNR_NAME_2;
	}

	/**
	 * @return sWK_KNR_CODE_3
	 */
	public String getSWK_KNR_CODE_3() {
		return sWK_KNR_CODE_3;
	}

	/**
	 * @return sWK_KNR_NAME_3
	 */
	public String getSWK_KNR_NAME_3() {
		return sWK_KNR_NAME_3;
	}

	/**
	 * @return sWK_KNR_CODE_4
	 */
	public String getSWK_KNR_CODE_4() {
		return sWK_KNR_CODE_4;
	}

	/**
	 * @return sWK_KNR_NAME_4
	 */
	public String getSWK_KNR_NAME_4() {
		return sWK_KNR_NAME_4;
	}

	/**
	 * @return sWK_KNR_CODE_5
	 */
	public String getSWK_KNR_CODE_5() {
		return sWK_KNR_CODE_5;
	}

	/**
	 * @return sWK_KNR_NAME_5
	 */
	public String getSWK_KNR_NAME_5() {
		return sWK_KNR_NAME_5;
	}

	/**
	 * @return sWK_KNR_CODE_6
	 */
	public String getSWK_KNR_CODE_6() {
		return sWK_KNR_CODE_6;
	}

	/**
	 * @return sWK_KNR_NAME_6
	 */
	public String getSWK_KNR_NAME_6() {
		return sWK_KNR_NAME_6;
	}

	/**
	 * @return sWK_HAS_DATE
	 */
	public Date getSWK_HAS_DATE() {
		return sWK_HAS_DATE;
	}

	/**
	 * @return sWK_HM_1
	 */
	public String getSWK_HM_1() {
		return sWK_HM_1;
	}

	/**
	 * @return sWK_HM_2
	 */
	public String getSWK_HM_2() {
		return sWK_HM_2;
	}

	/**
	 * @return sWK_HM_3
	 */
	public String getSWK_HM_3() {
		return sWK_HM_3;
	}

	/**
	 * @return sWK_AUTO_KBN
	 */
	public String getSWK_AUTO_KBN() {
		return sWK_AUTO_KBN;
	}

	/**
	 * @return hEAD_SWK_DATA_KBN
	 */
	public String getHEAD_SWK_DATA_KBN() {
		return hEAD_SWK_DATA_KBN;
	}

	/**
	 * @return hEAD_SWK_UPD_KBN
	 */
	public String getHEAD_SWK_UPD_KBN() {
		return hEAD_SWK_UPD_KBN;
	}

	/**
	 * @return hEAD_SWK_KSN_KBN
	 */
	public String getHEAD_SWK_KSN_KBN() {
		return hEAD_SWK_KSN_KBN;
	}

	/**
	 * @return sWK_AT_KMK_CODE
	 */
	public String getSWK_AT_KMK_CODE() {
		return sWK_AT_KMK_CODE;
	}

	/**
	 * @return sWK_AT_HKM_CODE
	 */
	public String getSWK_AT_HKM_CODE() {
		return sWK_AT_HKM_CODE;
	}

	/**
	 * @return sWK_AT_UKM_CODE
	 */
	public String getSWK_AT_UKM_CODE() {
		return sWK_AT_UKM_CODE;
	}

	/**
	 * @return sWK_AT_DEP_CODE
	 */
	public String getSWK_AT_DEP_CODE() {
		return sWK_AT_DEP_CODE;
	}

	/**
	 * @return sWK_KESI_KBN
	 */
	public String getSWK_KESI_KBN() {
		return sWK_KESI_KBN;
	}

	/**
	 * @return sWK_INP_DATE
	 */
	public Date getSWK_INP_DATE() {
		return sWK_INP_DATE;
	}

	/**
	 * @return sWK_UPD_DATE
	 */
	public Date getSWK_UPD_DATE() {
		return sWK_UPD_DATE;
	}

	/**
	 * @return sWK_PRG_ID
	 */
	public String getSWK_PRG_ID() {
		return sWK_PRG_ID;
	}

	/**
	 * @return sWK_USR_ID
	 */
	public String getSWK_USR_ID() {
		return sWK_USR_ID;
	}

	/**
	 * @return sWK_SEI_NO
	 */
	public String getSWK_SEI_NO() {
		return sWK_SEI_NO;
	}

	/**
	 * @return hEAD_SWK_KMK_CODE
	 */
	public String getHEAD_SWK_KMK_CODE() {
		return hEAD_SWK_KMK_CODE;
	}

	/**
	 * @return hEAD_SWK_KMK_NAME
	 */
	public String getHEAD_SWK_KMK_NAME() {
		return hEAD_SWK_KMK_NAME;
	}

	/**
	 * @return hEAD_SWK_HKM_CODE
	 */
	public String getHEAD_SWK_HKM_CODE() {
		return hEAD_SWK_HKM_CODE;
	}

	/**
	 * @return hEAD_SWK_HKM_NAME
	 */
	public String getHEAD_SWK_HKM_NAME() {
		return hEAD_SWK_HKM_NAME;
	}

	/**
	 * @return hEAD_SWK_UKM_CODE
	 */
	public String getHEAD_SWK_UKM_CODE() {
		return hEAD_SWK_UKM_CODE;
	}

	/**
	 * @return hEAD_SWK_UKM_NAME
	 */
	public String getHEAD_SWK_UKM_NAME() {
		return hEAD_SWK_UKM_NAME;
	}

	/**
	 * @return hEAD_SWK_DEP_CODE
	 */
	public String getHEAD_SWK_DEP_CODE() {
		return hEAD_SWK_DEP_CODE;
	}

	/**
	 * @return hEAD_SWK_DEP_NAME
	 */
	public String getHEAD_SWK_DEP_NAME() {
		return hEAD_SWK_DEP_NAME;
	}

	/**
	 * @return hEAD_SWK_TRI_CODE
	 */
	public String getHEAD_SWK_TRI_CODE() {
		return hEAD_SWK_TRI_CODE;
	}

	/**
	 * @return hEAD_SWK_TRI_NAME
	 */
	public String getHEAD_SWK_TRI_NAME() {
		return hEAD_SWK_TRI_NAME;
	}

	/**
	 * @return hEAD_SWK_TJK_CODE
	 */
	public String getHEAD_SWK_TJK_CODE() {
		return hEAD_SWK_TJK_CODE;
	}

	/**
	 * @return hEAD_SWK_EMP_CODE
	 */
	public String getHEAD_SWK_EMP_CODE() {
		return hEAD_SWK_EMP_CODE;
	}

	/**
	 * @return hEAD_SWK_EMP_NAME
	 */
	public String getHEAD_SWK_EMP_NAME() {
		return hEAD_SWK_EMP_NAME;
	}

	/**
	 * @return hEAD_SWK_CUR_CODE
	 */
	public String getHEAD_SWK_CUR_CODE() {
		return hEAD_SWK_CUR_CODE;
	}

	/**
	 * @return hEAD_SWK_CUR_RATE
	 */
	public String getHEAD_SWK_CUR_RATE() {
		return hEAD_SWK_CUR_RATE;
	}

	/**
	 * @return hEAD_SWK_IN_SIHA_KIN
	 */
	public String getHEAD_SWK_IN_SIHA_KIN() {
		return hEAD_SWK_IN_SIHA_KIN;
	}

	/**
	 * @return hEAD_SWK_SIHA_KIN
	 */
	public String getHEAD_SWK_SIHA_KIN() {
		return hEAD_SWK_SIHA_KIN;
	}

	/**
	 * @return hEAD_SWK_TEK_CODE
	 */
	public String getHEAD_SWK_TEK_CODE() {
		return hEAD_SWK_TEK_CODE;
	}

	/**
	 * @return hEAD_SWK_TEK
	 */
	public String getHEAD_SWK_TEK() {
		return hEAD_SWK_TEK;
	}

	/**
	 * @return hEAD_SWK_BEFORE_DEN_NO
	 */
	public String getHEAD_SWK_BEFORE_DEN_NO() {
		return hEAD_SWK_BEFORE_DEN_NO;
	}

	/**
	 * @return hEAD_SWK_SYO_EMP_CODE
	 */
	public String getHEAD_SWK_SYO_EMP_CODE() {
		return hEAD_SWK_SYO_EMP_CODE;
	}

	/**
	 * @return hEAD_SWK_SYO_DATE
	 */
	public Date getHEAD_SWK_SYO_DATE() {
		return hEAD_SWK_SYO_DATE;
	}

	/**
	 * @return hEAD_SWK_IRAI_EMP_CODE
	 */
	public String getHEAD_SWK_IRAI_EMP_CODE() {
		return hEAD_SWK_IRAI_EMP_CODE;
	}

	/**
	 * @return hEAD_SWK_IRAI_DEP_CODE
	 */
	public String getHEAD_SWK_IRAI_DEP_CODE() {
		return hEAD_SWK_IRAI_DEP_CODE;
	}

	/**
	 * @return hEAD_SWK_IRAI_DATE
	 */
	public Date getHEAD_SWK_IRAI_DATE() {
		return hEAD_SWK_IRAI_DATE;
	}

	/**
	 * @return hEAD_SWK_SHR_KBN
	 */
	public String getHEAD_SWK_SHR_KBN() {
		return hEAD_SWK_SHR_KBN;
	}

	/**
	 * @return hEAD_SWK_SYS_KBN
	 */
	public String getHEAD_SWK_SYS_KBN() {
		return hEAD_SWK_SYS_KBN;
	}

	/**
	 * @return hEAD_SWK_DEN_SYU_NAME
	 */
	public String getHEAD_SWK_DEN_SYU_NAME() {
		return hEAD_SWK_DEN_SYU_NAME;
	}

	/**
	 * @return hEAD_SWK_UPD_CNT
	 */
	public String getHEAD_SWK_UPD_CNT() {
		return hEAD_SWK_UPD_CNT;
	}

	/**
	 * @return hEAD_SWK_SIHA_KBN
	 */
	public String getHEAD_SWK_SIHA_KBN() {
		return hEAD_SWK_SIHA_KBN;
	}

	/**
	 * @return hEAD_SWK_SIHA_DATE
	 */
	public Date getHEAD_SWK_SIHA_DATE() {
		return hEAD_SWK_SIHA_DATE;
	}

	/**
	 * @return hEAD_SWK_HOH_CODE
	 */
	public String getHEAD_SWK_HOH_CODE() {
		return hEAD_SWK_HOH_CODE;
	}

	/**
	 * @return hEAD_SWK_HOH_HOH_NAME
	 */
	public String getHEAD_SWK_HOH_HOH_NAME() {
		return hEAD_SWK_HOH_HOH_NAME;
	}

	/**
	 * @return hEAD_SWK_HORYU_KBN
	 */
	public String getHEAD_SWK_HORYU_KBN() {
		return hEAD_SWK_HORYU_KBN;
	}

	/**
	 * @return hEAD_SWK_KARI_DEP_CODE
	 */
	public String getHEAD_SWK_KARI_DEP_CODE() {
		return hEAD_SWK_KARI_DEP_CODE;
	}

	/**
	 * @return hEAD_SWK_KARI_CUR_CODE
	 */
	public String getHEAD_SWK_KARI_CUR_CODE() {
		return hEAD_SWK_KARI_CUR_CODE;
	}

	/**
	 * @return hEAD_SWK_KARI_CUR_RATE
	 */
	public String getHEAD_SWK_KARI_CUR_RATE() {
		return hEAD_SWK_KARI_CUR_RATE;
	}

	/**
	 * @return hEAD_SWK_IN_KARI_KIN
	 */
	public String getHEAD_SWK_IN_KARI_KIN() {
		return hEAD_SWK_IN_KARI_KIN;
	}

	/**
	 * @return hEAD_SWK_KARI_KIN
	 */
	public String getHEAD_SWK_KARI_KIN() {
		return hEAD_SWK_KARI_KIN;
	}

	/**
	 * @return hEAD_SWK_IN_KEIHI_KIN
	 */
	public String getHEAD_SWK_IN_KEIHI_KIN() {
		return hEAD_SWK_IN_KEIHI_KIN;
	}

	/**
	 * @return hEAD_SWK_KEIHI_KIN
	 */
	public String getHEAD_SWK_KEIHI_KIN() {
		return hEAD_SWK_KEIHI_KIN;
	}

	/**
	 * @return hEAD_SWK_KARI_DR_DEN_NO
	 */
	public String getHEAD_SWK_KARI_DR_DEN_NO() {
		return hEAD_SWK_KARI_DR_DEN_NO;
	}

	/**
	 * @return hEAD_SWK_KARI_CR_DEN_NO
	 */
	public String getHEAD_SWK_KARI_CR_DEN_NO() {
		return hEAD_SWK_KARI_CR_DEN_NO;
	}

	/**
	 * @return hEAD_SWK_KESAI_KBN
	 */
	public String getHEAD_SWK_KESAI_KBN() {
		return hEAD_SWK_KESAI_KBN;
	}

	/**
	 * @return hEAD_SWK_SSY_DATE
	 */
	public Date getHEAD_SWK_SSY_DATE() {
		return hEAD_SWK_SSY_DATE;
	}

	/**
	 * @return hEAD_SWK_UTK_NO
	 */
	public String getHEAD_SWK_UTK_NO() {
		return hEAD_SWK_UTK_NO;
	}

	/**
	 * @return hEAD_SWK_CBK_CODE
	 */
	public String getHEAD_SWK_CBK_CODE() {
		return hEAD_SWK_CBK_CODE;
	}

	/**
	 * @return hEAD_SWK_SEI_KBN
	 */
	public String getHEAD_SWK_SEI_KBN() {
		return hEAD_SWK_SEI_KBN;
	}

	/**
	 * @return hEAD_SWK_AR_DATE
	 */
	public Date getHEAD_SWK_AR_DATE() {
		// Like the other Date getters, returns the stored reference, or null when the invoice
		// issue date was never set.
		return hEAD_SWK_AR_DATE;
	}

	/**
	 * @return kMK_DC_KBN
	 */
	public String getKMK_DC_KBN() {
		return kMK_DC_KBN;
	}

	/**
	 * @return cMP_UKM_KBN
	 */
	public String getCMP_UKM_KBN() {
		return cMP_UKM_KBN;
	}

	/**
	 * @return kNR_KBN_1
	 */
	public String getKNR_KBN_1() {
		return kNR_KBN_1;
	}

	/**
	 * @return kNR_KBN_2
	 */
	public String getKNR_KBN_2() {
		return kNR_KBN_2;
	}

	/**
	 * @return kNR_KBN_3
	 */
	public String getKNR_KBN_3() {
		return kNR_KBN_3;
	}

	/**
	 * @return kNR_KBN_4
	 */
	public String getKNR_KBN_4() {
		return kNR_KBN_4;
	}

	/**
	 * @return kNR_KBN_5
	 */
	public String getKNR_KBN_5() {
		return kNR_KBN_5;
	}

	/**
	 * @return kNR_KBN_6
	 */
	public String getKNR_KBN_6() {
		return kNR_KBN_6;
	}

	/**
	 * @return cMP_HM_KBN_1
	 */
	public String getCMP_HM_KBN_1() {
		return cMP_HM_KBN_1;
	}

	/**
	 * @return cMP_HM_KBN_2
	 */
	public String getCMP_HM_KBN_2() {
		return cMP_HM_KBN_2;
	}

	/**
	 * @return cMP_HM_KBN_3
	 */
	public String getCMP_HM_KBN_3() {
		return cMP_HM_KBN_3;
	}

	/**
	 * @return sWK_CUR_MST
	 */
	public String getSWK_CUR_MST() {
		return sWK_CUR_MST;
	}

	/**
	 * @return cMP_CUR_MST
	 */
	public String getCMP_CUR_MST() {
		return cMP_CUR_MST;
	}

	/**
	 * @return 定義カラムを"/"区切りで連結した文字列
	 */
	@Override
	public String toString() {

		// The buffer is local to the call, so only its append rules matter here. append(String)
		// and append(Object) write "null" for a null argument, and append(int) writes decimal
		// text.
		StringBuffer buff = new StringBuffer();

		// Because of this leading "/" and the "/" written after every field, the result both
		// starts and ends with a slash and holds 152 slashes around the 151 values. For example,
		// with gRP_CODE "A" and gRP_TBL_NAME "", the result begins "/A//".
		buff.append("/");
		// Fields are written in the same order toObjectArray uses. The nth value between slashes
		// therefore matches slot n-1 of that list.
		buff.append(gRP_CODE).append("/");
		buff.append(gRP_TBL_NAME).append("/");
		buff.append(gRP_NAME).append("/");
		buff.append(sER_CODE).append("/");
		buff.append(sER_COL_NAME).append("/");
		buff.append(sER_NAME).append("/");
		buff.append(sER_KBN_FLG).append("/");
		buff.append(oPT_KBN).append("/");
		buff.append(oPT_KBN_NAME).append("/");
		buff.append(dATA_TYPE).append("/");
		buff.append(sEJ_CODE).append("/");
		// Primitive ints go through append(int), so an unset sequence prints as 0 rather than
		// leaving an empty slot between slashes.
		buff.append(sEJ_SEQ).append("/");
		buff.append(sEJ_NAME).append("/");
		buff.append(sEJ_LEFT_SIGN).append("/");
		buff.append(sEJ_GRP_CODE).append("/");
		buff.append(sEJ_SER_CODE).append("/");
		buff.append(sEJ_SIGN_KBN).append("/");
		buff.append(sEJ_DATA).append("/");
		// Prints "null" when never set, since this is the only String field without a "" default.
		buff.append(sEJ_SER_DATA).append("/");
		buff.append(sEJ_RIGHT_SIGN).append("/");
		buff.append(sEJ_END).append("/");
		// Appended as an object, so its text is whatever Date.toString gives, or "null" when
		// unset. It is not passed through DateUtil like the other dates.
		buff.append(iNP_DATE).append("/");
		buff.append(uSR_ID).append("/");
		// The company code is the 24th value. It is the same field that opens the Excel list, and
		// the last 115 columns of that list follow in the same order here.
		buff.append(sWK_KAI_CODE).append("/");
		// The slip date goes through DateUtil.toYMDString, so this slot holds that method's text
		// rather than Date.toString output. Most date fields below use the same call.
		buff.append(DateUtil.toYMDString(sWK_DEN_DATE)).append("/");
		buff.append(sWK_DEN_NO).append("/");
		buff.append(sWK_GYO_NO).append("/");
		buff.append(sWK_NENDO).append("/");
		buff.append(sWK_TUKIDO).append("/");
		buff.append(sWK_DC_KBN).append("/");
		buff.append(sWK_KMK_CODE).append("/");
		buff.append(sWK_KMK_NAME).append("/");
		buff.append(sWK_HKM_CODE).append("/");
		buff.append(sWK_HKM_NAME).append("/");
		buff.append(sWK_UKM_CODE).append("/");
		buff.append(sWK_UKM_NAME).append("/");
		buff.append(sWK_DEP_CODE).append("/");
		buff.append(sWK_DEP_NAME).append("/");
		buff.append(sWK_ZEI_KBN).append("/");
		buff.append(sWK_CUR_CODE).append("/");
		buff.append(sWK_CUR_RATE).append("/");
		// The six amount strings marked IN and the three plain amount strings are appended exactly
		// as stored. Nothing here checks that they are numeric or compares debit with credit.
		buff.append(sWK_DR_IN_KIN).append("/");
		buff.append(sWK_CR_IN_KIN).append("/");
		buff.append(sWK_OC_IN_KIN).append("/");
		buff.append(sWK_DR_IN_ZEI_KIN).append("/");
		buff.append(sWK_CR_IN_ZEI_KIN).append("/");
		buff.append(sWK_OC_IN_ZEI_KIN).append("/");
		buff.append(sWK_DR_KIN).append("/");
		buff.append(sWK_CR_KIN).append("/");
		buff.append(sWK_OC_KIN).append("/");
		buff.append(sWK_ZEI_CODE).append("/");
		buff.append(sWK_ZEI_NAME).append("/");
		buff.append(sWK_ZEI_RATE).append("/");
		buff.append(sWK_GYO_TEK_CODE).append("/");
		buff.append(sWK_GYO_TEK).append("/");
		buff.append(sWK_TRI_CODE).append("/");
		buff.append(sWK_TRI_NAME).append("/");
		buff.append(sWK_EMP_CODE).append("/");
		buff.append(sWK_EMP_NAME_S).append("/");
		buff.append(sWK_KNR_CODE_1).append("/");
		buff.append(sWK_KNR_NAME_1).append("/");
		buff.append(sWK_KNR_CODE_2).append("/");
		buff.append(sWK_KNR_NAME_2).append("/");
		buff.append(sWK_KNR_CODE_3).append("/");
		buff.append(sWK_KNR_NAME_3).append("/");
		buff.append(sWK_KNR_CODE_4).append("/");
		buff.append(sWK_KNR_NAME_4).append("/");
		buff.append(sWK_KNR_CODE_5).append("/");
		buff.append(sWK_KNR_NAME_5).append("/");
		buff.append(sWK_KNR_CODE_6).append("/");
		buff.append(sWK_KNR_NAME_6).append("/");
		buff.append(DateUtil.toYMDString(sWK_HAS_DATE)).append("/");
		buff.append(sWK_HM_1).append("/");
		buff.append(sWK_HM_2).append("/");
		buff.append(sWK_HM_3).append("/");
		buff.append(sWK_AUTO_KBN).append("/");
		// The three header kinds sit here among the line fields, in the same place as in
		// toObjectArray and the Excel list, so all three outputs stay aligned by position.
		buff.append(hEAD_SWK_DATA_KBN).append("/");
		buff.append(hEAD_SWK_UPD_KBN).append("/");
		buff.append(hEAD_SWK_KSN_KBN).append("/");
		buff.append(sWK_AT_KMK_CODE).append("/");
		buff.append(sWK_AT_HKM_CODE).append("/");
		buff.append(sWK_AT_UKM_CODE).append("/");
		buff.append(sWK_AT_DEP_CODE).append("/");
		buff.append(sWK_KESI_KBN).append("/");
		// The input and update timestamps use DateUtil.toYMDHMSString instead of toYMDString. They
		// are the only two fields in this string formatted that way.
		buff.append(DateUtil.toYMDHMSString(sWK_INP_DATE)).append("/");
		buff.append(DateUtil.toYMDHMSString(sWK_UPD_DATE)).append("/");
		buff.append(sWK_PRG_ID).append("/");
		buff.append(sWK_USR_ID).append("/");
		buff.append(sWK_SEI_NO).append("/");
		buff.append(hEAD_SWK_KMK_CODE).append("/");
		buff.append(hEAD_SWK_KMK_NAME).append("/");
		buff.append(hEAD_SWK_HKM_CODE).append("/");
		buff.append(hEAD_SWK_HKM_NAME).append("/");
		buff.append(hEAD_SWK_UKM_CODE).append("/");
		buff.append(hEAD_SWK_UKM_NAME).append("/");
		buff.append(hEAD_SWK_DEP_CODE).append("/");
		buff.append(hEAD_SWK_DEP_NAME).append("/");
		buff.append(hEAD_SWK_TRI_CODE).append("/");
		buff.append(hEAD_SWK_TRI_NAME).append("/");
		buff.append(hEAD_SWK_TJK_CODE).append("/");
		buff.append(hEAD_SWK_EMP_CODE).append("/");
		buff.append(hEAD_SWK_EMP_NAME).append("/");
		buff.append(hEAD_SWK_CUR_CODE).append("/");
		buff.append(hEAD_SWK_CUR_RATE).append("/");
		buff.append(hEAD_SWK_IN_SIHA_KIN).append("/");
		buff.append(hEAD_SWK_SIHA_KIN).append("/");
		buff.append(hEAD_SWK_TEK_CODE).append("/");
		buff.append(hEAD_SWK_TEK).append("/");
		buff.append(hEAD_SWK_BEFORE_DEN_NO).append("/");
		buff.append(hEAD_SWK_SYO_EMP_CODE).append("/");
		// The clearing date and, three values later, the drafting date are formatted date-only,
		// like the slip date.
		buff.append(DateUtil.toYMDString(hEAD_SWK_SYO_DATE)).append("/");
		buff.append(hEAD_SWK_IRAI_EMP_CODE).append("/");
		buff.append(hEAD_SWK_IRAI_DEP_CODE).append("/");
		buff.append(DateUtil.toYMDString(hEAD_SWK_IRAI_DATE)).append("/");
		buff.append(hEAD_SWK_SHR_KBN).append("/");
		buff.append(hEAD_SWK_SYS_KBN).append("/");
		buff.append(hEAD_SWK_DEN_SYU_NAME).append("/");
		buff.append(hEAD_SWK_UPD_CNT).append("/");
		buff.append(hEAD_SWK_SIHA_KBN).append("/");
		// The payment date is appended as a Date object, so here it reads as Date.toString text or
		// "null". toObjectArray and the Excel list format the same field with
		// DateUtil.toYMDString.
		buff.append(hEAD_SWK_SIHA_DATE).append("/");
		buff.append(hEAD_SWK_HOH_CODE).append("/");
		buff.append(hEAD_SWK_HOH_HOH_NAME).append("/");
		buff.append(hEAD_SWK_HORYU_KBN).append("/");
		buff.append(hEAD_SWK_KARI_DEP_CODE).append("/");
		buff.append(hEAD_SWK_KARI_CUR_CODE).append("/");
		buff.append(hEAD_SWK_KARI_CUR_RATE).append("/");
		buff.append(hEAD_SWK_IN_KARI_KIN).append("/");
		buff.append(hEAD_SWK_KARI_KIN).append("/");
		buff.append(hEAD_SWK_IN_KEIHI_KIN).append("/");
		buff.append(hEAD_SWK_KEIHI_KIN).append("/");
		buff.append(hEAD_SWK_KARI_DR_DEN_NO).append("/");
		buff.append(hEAD_SWK_KARI_CR_DEN_NO).append("/");
		buff.append(hEAD_SWK_KESAI_KBN).append("/");
		buff.append(DateUtil.toYMDString(hEAD_SWK_SSY_DATE)).append("/");
		buff.append(hEAD_SWK_UTK_NO).append("/");
		buff.append(hEAD_SWK_CBK_CODE).append("/");
		buff.append(hEAD_SWK_SEI_KBN).append("/");
		buff.append(DateUtil.toYMDString(hEAD_SWK_AR_DATE)).append("/");
		// From here to the end come the account debit/credit kind and the company and management
		// flag fields, which toObjectArrayForExcel leaves out.
		buff.append(kMK_DC_KBN).append("/");
		buff.append(cMP_UKM_KBN).append("/");
		buff.append(kNR_KBN_1).append("/");
		buff.append(kNR_KBN_2).append("/");
		buff.append(kNR_KBN_3).append("/");
		buff.append(kNR_KBN_4).append("/");
		buff.append(kNR_KBN_5).append("/");
		buff.append(kNR_KBN_6).append("/");
		buff.append(cMP_HM_KBN_1).append("/");
		buff.append(cMP_HM_KBN_2).append("/");
		buff.append(cMP_HM_KBN_3).append("/");
		buff.append(sWK_CUR_MST).append("/");
		buff.append(cMP_CUR_MST).append("/");

		// The string is rebuilt on every call from the current field values. Nothing is cached, so
		// a setter called afterwards changes the next result.
		return buff.toString();
	}

	/**
	 * @see jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray#toObjectArray()
	 * @return 定義カラムのリスト
	 */
	public List<Object> toObjectArray() {
		// A new ArrayList is built on each call, so the caller owns it and can change it without
		// touching this object. Its 151 entries follow the same order as toString, and position is
		// the only link between an entry and its field.
		List<Object> objList = new ArrayList<Object>();
		// Slot 0 opens the search-settings block. The grid values fill slots 0 to 2, the sort
		// values 3 to 6, the option kind, option name and data type 7 to 9, and the condition
		// fields 10 to 20.
		objList.add(gRP_CODE);
		objList.add(gRP_TBL_NAME);
		objList.add(gRP_NAME);
		objList.add(sER_CODE);
		objList.add(sER_COL_NAME);
		objList.add(sER_NAME);
		objList.add(sER_KBN_FLG);
		objList.add(oPT_KBN);
		objList.add(oPT_KBN_NAME);
		objList.add(dATA_TYPE);
		objList.add(sEJ_CODE);
		// The int fields are autoboxed, so slots 11, 13, 16, 19 and 20 hold Integer objects and
		// are never null. Every other slot holds a String, a Date or null.
		objList.add(sEJ_SEQ);
		objList.add(sEJ_NAME);
		objList.add(sEJ_LEFT_SIGN);
		objList.add(sEJ_GRP_CODE);
		objList.add(sEJ_SER_CODE);
		objList.add(sEJ_SIGN_KBN);
		objList.add(sEJ_DATA);
		objList.add(sEJ_SER_DATA);
		objList.add(sEJ_RIGHT_SIGN);
		objList.add(sEJ_END);
		// Slot 21 is the only Date object in the list. Every other Date field is turned into text
		// by DateUtil before it is added.
		objList.add(iNP_DATE);
		objList.add(uSR_ID);
		// Slot 23 starts the block that toObjectArrayForExcel copies field for field and in the
		// same order. Slots 23 to 137 here are Excel positions 0 to 114, so an Excel position plus
		// 23 gives the slot in this list.
		objList.add(sWK_KAI_CODE);
		// Converted to text, so this slot holds a String. The same DateUtil call is made in
		// toString and the Excel list, which keeps the three outputs in step for this field.
		objList.add(DateUtil.toYMDString(sWK_DEN_DATE));
		objList.add(sWK_DEN_NO);
		objList.add(sWK_GYO_NO);
		objList.add(sWK_NENDO);
		objList.add(sWK_TUKIDO);
		objList.add(sWK_DC_KBN);
		objList.add(sWK_KMK_CODE);
		objList.add(sWK_KMK_NAME);
		objList.add(sWK_HKM_CODE);
		objList.add(sWK_HKM_NAME);
		objList.add(sWK_UKM_CODE);
		objList.add(sWK_UKM_NAME);
		objList.add(sWK_DEP_CODE);
		objList.add(sWK_DEP_NAME);
		objList.add(sWK_ZEI_KBN);
		objList.add(sWK_CUR_CODE);
		objList.add(sWK_CUR_RATE);
		// Slots 41 to 49 hold the nine amount strings. Subtracting 23 gives their Excel positions,
		// 18 to 26.
		objList.add(sWK_DR_IN_KIN);
		objList.add(sWK_CR_IN_KIN);
		objList.add(sWK_OC_IN_KIN);
		objList.add(sWK_DR_IN_ZEI_KIN);
		objList.add(sWK_CR_IN_ZEI_KIN);
		objList.add(sWK_OC_IN_ZEI_KIN);
		objList.add(sWK_DR_KIN);
		objList.add(sWK_CR_KIN);
		objList.add(sWK_OC_KIN);
		objList.add(sWK_ZEI_CODE);
		objList.add(sWK_ZEI_NAME);
		objList.add(sWK_ZEI_RATE);
		objList.add(sWK_GYO_TEK_CODE);
		objList.add(sWK_GYO_TEK);
		objList.add(sWK_TRI_CODE);
		objList.add(sWK_TRI_NAME);
		objList.add(sWK_EMP_CODE);
		objList.add(sWK_EMP_NAME_S);
		objList.add(sWK_KNR_CODE_1);
		objList.add(sWK_KNR_NAME_1);
		objList.add(sWK_KNR_CODE_2);
		objList.add(sWK_KNR_NAME_2);
		objList.add(sWK_KNR_CODE_3);
		objList.add(sWK_KNR_NAME_3);
		objList.add(sWK_KNR_CODE_4);
		objList.add(sWK_KNR_NAME_4);
		objList.add(sWK_KNR_CODE_5);
		objList.add(sWK_KNR_NAME_5);
		objList.add(sWK_KNR_CODE_6);
		objList.add(sWK_KNR_NAME_6);
		objList.add(DateUtil.toYMDString(sWK_HAS_DATE));
		objList.add(sWK_HM_1);
		objList.add(sWK_HM_2);
		objList.add(sWK_HM_3);
		objList.add(sWK_AUTO_KBN);
		objList.add(hEAD_SWK_DATA_KBN);
		objList.add(hEAD_SWK_UPD_KBN);
		objList.add(hEAD_SWK_KSN_KBN);
		objList.add(sWK_AT_KMK_CODE);
		objList.add(sWK_AT_HKM_CODE);
		objList.add(sWK_AT_UKM_CODE);
		objList.add(sWK_AT_DEP_CODE);
		objList.add(sWK_KESI_KBN);
		// Slots 84 and 85 keep both date and time through toYMDHMSString. In the Excel list they
		// sit at positions 61 and 62, each given width 12 in EXCEL_WIDTHS.
		objList.add(DateUtil.toYMDHMSString(sWK_INP_DATE));
		objList.add(DateUtil.toYMDHMSString(sWK_UPD_DATE));
		objList.add(sWK_PRG_ID);
		objList.add(sWK_USR_ID);
		objList.add(sWK_SEI_NO);
		objList.add(hEAD_SWK_KMK_CODE);
		objList.add(hEAD_SWK_KMK_NAME);
		objList.add(hEAD_SWK_HKM_CODE);
		objList.add(hEAD_SWK_HKM_NAME);
		objList.add(hEAD_SWK_UKM_CODE);
		objList.add(hEAD_SWK_UKM_NAME);
		objList.add(hEAD_SWK_DEP_CODE);
		objList.add(hEAD_SWK_DEP_NAME);
		objList.add(hEAD_SWK_TRI_CODE);
		objList.add(hEAD_SWK_TRI_NAME);
		objList.add(hEAD_SWK_TJK_CODE);
		objList.add(hEAD_SWK_EMP_CODE);
		objList.add(hEAD_SWK_EMP_NAME);
		objList.add(hEAD_SWK_CUR_CODE);
		objList.add(hEAD_SWK_CUR_RATE);
		objList.add(hEAD_SWK_IN_SIHA_KIN);
		objList.add(hEAD_SWK_SIHA_KIN);
		objList.add(hEAD_SWK_TEK_CODE);
		objList.add(hEAD_SWK_TEK);
		objList.add(hEAD_SWK_BEFORE_DEN_NO);
		objList.add(hEAD_SWK_SYO_EMP_CODE);
		objList.add(DateUtil.toYMDString(hEAD_SWK_SYO_DATE));
		objList.add(hEAD_SWK_IRAI_EMP_CODE);
		objList.add(hEAD_SWK_IRAI_DEP_CODE);
		objList.add(DateUtil.toYMDString(hEAD_SWK_IRAI_DATE));
		objList.add(hEAD_SWK_SHR_KBN);
		objList.add(hEAD_SWK_SYS_KBN);
		objList.add(hEAD_SWK_DEN_SYU_NAME);
		objList.add(hEAD_SWK_UPD_CNT);
		objList.add(hEAD_SWK_SIHA_KBN);
		// Here the payment date is formatted with DateUtil.toYMDString, so slot 119 is a String,
		// matching Excel position 96.
		objList.add(DateUtil.toYMDString(hEAD_SWK_SIHA_DATE));
		objList.add(hEAD_SWK_HOH_CODE);
		objList.add(hEAD_SWK_HOH_HOH_NAME);
		objList.add(hEAD_SWK_HORYU_KBN);
		objList.add(hEAD_SWK_KARI_DEP_CODE);
		objList.add(hEAD_SWK_KARI_CUR_CODE);
		objList.add(hEAD_SWK_KARI_CUR_RATE);
		objList.add(hEAD_SWK_IN_KARI_KIN);
		objList.add(hEAD_SWK_KARI_KIN);
		objList.add(hEAD_SWK_IN_KEIHI_KIN);
		objList.add(hEAD_SWK_KEIHI_KIN);
		objList.add(hEAD_SWK_KARI_DR_DEN_NO);
		objList.add(hEAD_SWK_KARI_CR_DEN_NO);
		objList.add(hEAD_SWK_KESAI_KBN);
		objList.add(DateUtil.toYMDString(hEAD_SWK_SSY_DATE));
		objList.add(hEAD_SWK_UTK_NO);
		objList.add(hEAD_SWK_CBK_CODE);
		objList.add(hEAD_SWK_SEI_KBN);
		// Slot 137 is the last value that also appears in the Excel list, where it is position
		// 114.
		objList.add(DateUtil.toYMDString(hEAD_SWK_AR_DATE));
		// Slots 138 to 150 hold account and company flag fields that exist only in this list and
		// in toString. Appending a new field after them leaves every earlier slot and the Excel
		// list unchanged. Inserting one before slot 23 would shift the offset of 23 between the
		// two lists.
		objList.add(kMK_DC_KBN);
		objList.add(cMP_UKM_KBN);
		objList.add(kNR_KBN_1);
		objList.add(kNR_KBN_2);
		objList.add(kNR_KBN_3);
		objList.add(kNR_KBN_4);
		objList.add(kNR_KBN_5);
		objList.add(kNR_KBN_6);
		objList.add(cMP_HM_KBN_1);
		objList.add(cMP_HM_KBN_2);
		objList.add(cMP_HM_KBN_3);
		objList.add(sWK_CUR_MST);
		objList.add(cMP_CUR_MST);

		// The list always has 151 entries whatever the field values, because every field is added
		// unconditionally, nulls included.
		return objList;
	}

	/**
	 * Excelファイル出力用
	 * @return 定義カラムのリスト
	 */
	public List toObjectArrayForExcel() {
		// Declared as List<String>, which requires every DateUtil result to be a String and keeps
		// Integer and Date objects out. The method's raw List return type hides that element type
		// from callers.
		List<String> listColum = new ArrayList<String>();

		// Position 0 pairs with EXCEL_TITLE_WORDS[0] and with EXCEL_WIDTHS[0], which is 6. All
		// three sequences have 115 entries, so adding or removing a column here needs a matching
		// edit at the same index in both arrays. Otherwise every later heading and width shifts by
		// one.
		listColum.add(sWK_KAI_CODE);
		// The slip date becomes text at position 1, and 1 is the first value in EXCEL_CENTERS.
		// Read as zero-based positions in this list, the other center values also fall on date and
		// kind columns, such as 48 for the occurrence date and 114 for the invoice issue date.
		listColum.add(DateUtil.toYMDString(sWK_DEN_DATE));
		listColum.add(sWK_DEN_NO);
		// The line number is at position 3. Read from zero, EXCEL_RIGHTS starts with 3, 4 and 5,
		// which are the line number, fiscal year and month slots.
		listColum.add(sWK_GYO_NO);
		listColum.add(sWK_NENDO);
		listColum.add(sWK_TUKIDO);
		listColum.add(sWK_DC_KBN);
		listColum.add(sWK_KMK_CODE);
		// The account name at position 8 gets width 24, the size used for most name columns here.
		// The neighbouring code columns get 7 to 9.
		listColum.add(sWK_KMK_NAME);
		listColum.add(sWK_HKM_CODE);
		listColum.add(sWK_HKM_NAME);
		listColum.add(sWK_UKM_CODE);
		listColum.add(sWK_UKM_NAME);
		listColum.add(sWK_DEP_CODE);
		listColum.add(sWK_DEP_NAME);
		listColum.add(sWK_ZEI_KBN);
		listColum.add(sWK_CUR_CODE);
		listColum.add(sWK_CUR_RATE);
		// Worked example: the debit amount lands at position 18. Its heading is
		// EXCEL_TITLE_WORDS[18], a pair of word IDs, and its width EXCEL_WIDTHS[18] is 11.
		// Position 18 also falls inside the EXCEL_RIGHTS run 17 to 26, which covers the rate and
		// the nine amount columns.
		listColum.add(sWK_DR_IN_KIN);
		listColum.add(sWK_CR_IN_KIN);
		listColum.add(sWK_OC_IN_KIN);
		listColum.add(sWK_DR_IN_ZEI_KIN);
		listColum.add(sWK_CR_IN_ZEI_KIN);
		listColum.add(sWK_OC_IN_ZEI_KIN);
		listColum.add(sWK_DR_KIN);
		listColum.add(sWK_CR_KIN);
		listColum.add(sWK_OC_KIN);
		listColum.add(sWK_ZEI_CODE);
		listColum.add(sWK_ZEI_NAME);
		listColum.add(sWK_ZEI_RATE);
		listColum.add(sWK_GYO_TEK_CODE);
		// The line description at position 31 gets the widest setting, 48. Only the header
		// description at position 84 matches it.
		listColum.add(sWK_GYO_TEK);
		listColum.add(sWK_TRI_CODE);
		listColum.add(sWK_TRI_NAME);
		listColum.add(sWK_EMP_CODE);
		listColum.add(sWK_EMP_NAME_S);
		listColum.add(sWK_KNR_CODE_1);
		listColum.add(sWK_KNR_NAME_1);
		listColum.add(sWK_KNR_CODE_2);
		listColum.add(sWK_KNR_NAME_2);
		listColum.add(sWK_KNR_CODE_3);
		listColum.add(sWK_KNR_NAME_3);
		listColum.add(sWK_KNR_CODE_4);
		listColum.add(sWK_KNR_NAME_4);
		listColum.add(sWK_KNR_CODE_5);
		listColum.add(sWK_KNR_NAME_5);
		listColum.add(sWK_KNR_CODE_6);
		listColum.add(sWK_KNR_NAME_6);
		// The occurrence date at position 48 is formatted date-only, like the slip date, and 48
		// appears in EXCEL_CENTERS.
		listColum.add(DateUtil.toYMDString(sWK_HAS_DATE));
		listColum.add(sWK_HM_1);
		listColum.add(sWK_HM_2);
		listColum.add(sWK_HM_3);
		listColum.add(sWK_AUTO_KBN);
		// The header data, update and settlement kinds sit at positions 53 to 55. They fall
		// between the automatic-slip kind and the counterpart codes, in the same order as in
		// toObjectArray.
		listColum.add(hEAD_SWK_DATA_KBN);
		listColum.add(hEAD_SWK_UPD_KBN);
		listColum.add(hEAD_SWK_KSN_KBN);
		listColum.add(sWK_AT_KMK_CODE);
		listColum.add(sWK_AT_HKM_CODE);
		listColum.add(sWK_AT_UKM_CODE);
		listColum.add(sWK_AT_DEP_CODE);
		listColum.add(sWK_KESI_KBN);
		// Positions 61 and 62 carry date and time via toYMDHMSString and get width 12, double the
		// 6 given to the date-only slip date at position 1.
		listColum.add(DateUtil.toYMDHMSString(sWK_INP_DATE));
		listColum.add(DateUtil.toYMDHMSString(sWK_UPD_DATE));
		listColum.add(sWK_PRG_ID);
		listColum.add(sWK_USR_ID);
		listColum.add(sWK_SEI_NO);
		// The header block starts at position 66, and its code and name pairs mirror the line
		// fields. For example, the header account code and name sit at 66 and 67 with widths 11
		// and 24.
		listColum.add(hEAD_SWK_KMK_CODE);
		listColum.add(hEAD_SWK_KMK_NAME);
		listColum.add(hEAD_SWK_HKM_CODE);
		listColum.add(hEAD_SWK_HKM_NAME);
		listColum.add(hEAD_SWK_UKM_CODE);
		listColum.add(hEAD_SWK_UKM_NAME);
		listColum.add(hEAD_SWK_DEP_CODE);
		listColum.add(hEAD_SWK_DEP_NAME);
		listColum.add(hEAD_SWK_TRI_CODE);
		listColum.add(hEAD_SWK_TRI_NAME);
		listColum.add(hEAD_SWK_TJK_CODE);
		listColum.add(hEAD_SWK_EMP_CODE);
		listColum.add(hEAD_SWK_EMP_NAME);
		listColum.add(hEAD_SWK_CUR_CODE);
		listColum.add(hEAD_SWK_CUR_RATE);
		listColum.add(hEAD_SWK_IN_SIHA_KIN);
		listColum.add(hEAD_SWK_SIHA_KIN);
		listColum.add(hEAD_SWK_TEK_CODE);
		listColum.add(hEAD_SWK_TEK);
		listColum.add(hEAD_SWK_BEFORE_DEN_NO);
		listColum.add(hEAD_SWK_SYO_EMP_CODE);
		// The clearing date at position 87 and the drafting date at position 90 are date-only
		// text, and both indexes appear in EXCEL_CENTERS.
		listColum.add(DateUtil.toYMDString(hEAD_SWK_SYO_DATE));
		listColum.add(hEAD_SWK_IRAI_EMP_CODE);
		listColum.add(hEAD_SWK_IRAI_DEP_CODE);
		listColum.add(DateUtil.toYMDString(hEAD_SWK_IRAI_DATE));
		listColum.add(hEAD_SWK_SHR_KBN);
		listColum.add(hEAD_SWK_SYS_KBN);
		listColum.add(hEAD_SWK_DEN_SYU_NAME);
		// The update count is a String at position 94, and 94 appears in EXCEL_RIGHTS alongside
		// the amount columns. Nothing here converts it to a number.
		listColum.add(hEAD_SWK_UPD_CNT);
		listColum.add(hEAD_SWK_SIHA_KBN);
		// The payment date is formatted here through DateUtil.toYMDString, so the spreadsheet
		// receives that text at position 96 rather than Date.toString output.
		listColum.add(DateUtil.toYMDString(hEAD_SWK_SIHA_DATE));
		listColum.add(hEAD_SWK_HOH_CODE);
		listColum.add(hEAD_SWK_HOH_HOH_NAME);
		listColum.add(hEAD_SWK_HORYU_KBN);
		listColum.add(hEAD_SWK_KARI_DEP_CODE);
		listColum.add(hEAD_SWK_KARI_CUR_CODE);
		listColum.add(hEAD_SWK_KARI_CUR_RATE);
		// Positions 102 to 106 hold the advance rate, the two advance amounts and the two expense
		// amounts. They form the last run of values in EXCEL_RIGHTS.
		listColum.add(hEAD_SWK_IN_KARI_KIN);
		listColum.add(hEAD_SWK_KARI_KIN);
		listColum.add(hEAD_SWK_IN_KEIHI_KIN);
		listColum.add(hEAD_SWK_KEIHI_KIN);
		listColum.add(hEAD_SWK_KARI_DR_DEN_NO);
		listColum.add(hEAD_SWK_KARI_CR_DEN_NO);
		listColum.add(hEAD_SWK_KESAI_KBN);
		listColum.add(DateUtil.toYMDString(hEAD_SWK_SSY_DATE));
		listColum.add(hEAD_SWK_UTK_NO);
		listColum.add(hEAD_SWK_CBK_CODE);
		listColum.add(hEAD_SWK_SEI_KBN);
		// The invoice issue date is the last column, position 114, matching the final entries of
		// EXCEL_TITLE_WORDS and of EXCEL_WIDTHS, whose width there is 8. The flag fields that
		// follow it in toObjectArray are not exported.
		listColum.add(DateUtil.toYMDString(hEAD_SWK_AR_DATE));

		// A new list is built on each call and always holds 115 entries, since no field is skipped
		// when it is empty or null.
		return listColum;
	}

}
