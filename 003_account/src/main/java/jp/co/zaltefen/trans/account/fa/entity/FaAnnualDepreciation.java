package jp.co.zaltefen.trans.account.fa.entity;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 年間償却予測情報ワークVO
 */
public class FaAnnualDepreciation extends TransferBase {

	/** serialVersionUID */
	private static final long serialVersionUID = -2626895261429395285L;

	/** 行Type詳細 */
	public static final int ROW_TYPE_DETAIL = 0;

	/** 行Type集計 36ｶ月汎用勘定科目1 */
	public static final int ROW_TYPE_KNR1_SUM = 1;

	/** 行Type集計 36ｶ月汎用勘定科目2 */
	public static final int ROW_TYPE_KNR2_SUM = 2;

	/** 行Type集計 36ｶ月汎用勘定科目3 */
	public static final int ROW_TYPE_KNR3_SUM = 3;

	/** 会社コード */
	private String kAI_CODE = null;

	/** 帳簿No */
	private int bOOK_NO = 0;

	/** 帳簿名 */
	private String bOOK_NAME = null;

	/** 36ｶ月汎用勘定科目コード1 */
	private String kNR_CODE_1 = null;

	/** 36ｶ月汎用勘定科目1 */
	private String kNR_NAME_1 = null;

	/** 36ｶ月汎用勘定科目コード2 */
	private String kNR_CODE_2 = null;

	/** 36ｶ月汎用勘定科目2 */
	private String kNR_NAME_2 = null;

	/** 36ｶ月汎用勘定科目コード3 */
	private String kNR_CODE_3 = null;

	/** 36ｶ月汎用勘定科目3 */
	private String kNR_NAME_3 = null;

	/** 資産No */
	private String aSSET_NO = null;

	/** 枝番 */
	private String aSSET_SUB_NO = null;

	/** 資産名称 */
	private String aSSET_NAME = null;

	/** 資産種類コード */
	private String aSSETKIND_CODE = null;

	/** 資産種類名 */
	private String aSSETKIND_NAME = null;

	/** 取得日 */
	private Date sYUTOKU_DATE = null;

	/** 処理日 */
	private Date tRANSACT_DATE = null;

	/** 処理区分 */
	private int tRANSACT_KBN;

	/** 償却方法 */
	private int dEPR_METHOD;

	/** 耐用年数 */
	private BigDecimal eSTIMATED_LIFE;

	/** 償却率 */
	private BigDecimal dEPR_RATE = null;

	/** 1月 */
	private BigDecimal dEPR_COST_1 = null;

	/** 2月 */
	private BigDecimal dEPR_COST_2 = null;

	/** 3月 */
	private BigDecimal dEPR_COST_3 = null;

	/** 4月 */
	private BigDecimal dEPR_COST_4 = null;

	/** 5月 */
	private BigDecimal dEPR_COST_5 = null;

	/** 6月 */
	private BigDecimal dEPR_COST_6 = null;

	/** 7月 */
	private BigDecimal dEPR_COST_7 = null;

	/** 8月 */
	private BigDecimal dEPR_COST_8 = null;

	/** 9月 */
	private BigDecimal dEPR_COST_9 = null;

	/** 10月 */
	private BigDecimal dEPR_COST_10 = null;

	/** 11月 */
	private BigDecimal dEPR_COST_11 = null;

	/** 12月 */
	private BigDecimal dEPR_COST_12 = null;

	/** 年間償却 */
	private BigDecimal yEAR_DEPR_COST = null;

	/** 期末簿価 */
	private BigDecimal eND_BOKA_COST = null;

	/** 部門コード */
	private String dEP_CODE = null;

	/** 部門名称 */
	private String dEP_NAME = null;

	/** 工数勘定科目コード */
	private String kOS_KMK_CODE = null;

	/** 工数勘定科目名称 */
	private String kOS_KMK_NAME = null;

	/** 巨費売上コード */
	private String cONS_CODE = null;

	/** 巨費売上名称 */
	private String cONS_NAME = null;

	/** 内訳コード */
	private String dET_CODE = null;

	/** 内訳名称 */
	private String dET_NAME = null;

	/** 資産事業区分コード */
	private String aSSET_GRP_CODE = null;

	/** 資産事業区分名称 */
	private String aSSET_GRP_NAME = null;

	/** 税36ｶ月汎用勘定科目コード1 */
	private String kNR_CODE_D_1 = null;

	/** 税36ｶ月汎用勘定科目1 */
	private String kNR_NAME_D_1 = null;

	/** 税36ｶ月汎用勘定科目コード2 */
	private String kNR_CODE_D_2 = null;

	/** 税36ｶ月汎用勘定科目2 */
	private String kNR_NAME_D_2 = null;

	/** 税36ｶ月汎用勘定科目コード3 */
	private String kNR_CODE_D_3 = null;

	/** 税36ｶ月汎用勘定科目3 */
	private String kNR_NAME_D_3 = null;

	/** 行Type */
	private int rOW_TYPE;

	/**
	 * @return ASSET_NAME
	 */
	public String getASSET_NAME() {
		return aSSET_NAME;
	}

	/**
	 * @param asset_name セットする asset_name
	 */
	public void setASSET_NAME(String asset_name) {
		aSSET_NAME = asset_name;
	}

	/**
	 * @return ASSET_NO
	 */
	public String getASSET_NO() {
		return aSSET_NO;
	}

	/**
	 * @param asset_no セットする asset_no
	 */
	public void setASSET_NO(String asset_no) {
		aSSET_NO = asset_no;
	}

	/**
	 * @return ASSET_SUB_NO
	 */
	public String getASSET_SUB_NO() {
		return aSSET_SUB_NO;
	}

	/**
	 * @param asset_sub_no セットする asset_sub_no
	 */
	public void setASSET_SUB_NO(String asset_sub_no) {
		aSSET_SUB_NO = asset_sub_no;
	}

	/**
	 * @return DEPR_METHOD
	 */
	public int getDEPR_METHOD() {
		// Defaults to 0 like TRANSACT_KBN, with no null to mark it as unset.
		return dEPR_METHOD;
	}

	/**
	 * @param depr_method セットする depr_method
	 */
	public void setDEPR_METHOD(int depr_method) {
		dEPR_METHOD = depr_method;
	}

	/**
	 * @return DEPR_RATE
	 */
	public BigDecimal getDEPR_RATE() {
		// Null until set. No rate is worked out here from the method or the useful life.
		return dEPR_RATE;
	}

	/**
	 * @param depr_rate セットする depr_rate
	 */
	public void setDEPR_RATE(BigDecimal depr_rate) {
		dEPR_RATE = depr_rate;
	}

	/**
	 * @return ESTIMATED_LIFE
	 */
	public BigDecimal getESTIMATED_LIFE() {
		// Null until set, even though the field has no explicit initializer.
		return eSTIMATED_LIFE;
	}

	/**
	 * @param estimated_life セットする estimated_life
	 */
	public void setESTIMATED_LIFE(BigDecimal estimated_life) {
		eSTIMATED_LIFE = estimated_life;
	}

	/**
	 * @return SYUTOKU_DATE
	 */
	public Date getSYUTOKU_DATE() {
		// Returns the same mutable Date held by this row, so changing it changes this row too.
		return sYUTOKU_DATE;
	}

	/**
	 * @param syutoku_date セットする syutoku_date
	 */
	public void setSYUTOKU_DATE(Date syutoku_date) {
		// Keeps the caller's Date instance rather than a copy.
		sYUTOKU_DATE = syutoku_date;
	}

	/**
	 * @return TRANSACT_DATE
	 */
	public Date getTRANSACT_DATE() {
		// Returns the held Date itself, the same as SYUTOKU_DATE.
		return tRANSACT_DATE;
	}

	/**
	 * @param transact_date セットする transact_date
	 */
	public void setTRANSACT_DATE(Date transact_date) {
		tRANSACT_DATE = transact_date;
	}

	/**
	 * @return TRANSACT_KBN
	 */
	public int getTRANSACT_KBN() {
		// Defaults to 0 because it is a primitive, so an unset value cannot be told apart from a
		// real 0.
		return tRANSACT_KBN;
	}

	/**
	 * @param transact_kbn セットする transact_kbn
	 */
	public void setTRANSACT_KBN(int transact_kbn) {
		tRANSACT_KBN = transact_kbn;
	}

	/**
	 * @return KNR_CODE_1
	 */
	public String getKNR_CODE_1() {
		// Code and name pairs are set on their own, so the code and name can disagree unless the
		// caller sets both.
		return kNR_CODE_1;
	}

	/**
	 * @param knr_code_1 セットする knr_code_1
	 */
	public void setKNR_CODE_1(String knr_code_1) {
		kNR_CODE_1 = knr_code_1;
	}

	/**
	 * @return KNR_CODE_2
	 */
	public String getKNR_CODE_2() {
		return kNR_CODE_2;
	}

	/**
	 * @param knr_code_2 セットする knr_code_2
	 */
	public void setKNR_CODE_2(String knr_code_2) {
		kNR_CODE_2 = knr_code_2;
	}

	/**
	 * @return KNR_CODE_3
	 */
	public String getKNR_CODE_3() {
		return kNR_CODE_3;
	}

	/**
	 * @param knr_code_3 セットする knr_code_3
	 */
	public void setKNR_CODE_3(String knr_code_3) {
		kNR_CODE_3 = knr_code_3;
	}

	/**
	 * @return KNR_NAME_1
	 */
	public String getKNR_NAME_1() {
		return kNR_NAME_1;
	}

	/**
	 * @param knr_name_1 セットする knr_name_1
	 */
	public void setKNR_NAME_1(String knr_name_1) {
		kNR_NAME_1 = knr_name_1;
	}

	/**
	 * @return KNR_NAME_2
	 */
	public String getKNR_NAME_2() {
		return kNR_NAME_2;
	}

	/**
	 * @param knr_name_2 セットする knr_name_2
	 */
	public void setKNR_NAME_2(String knr_name_2) {
		kNR_NAME_2 = knr_name_2;
	}

	/**
	 * @return KNR_NAME_3
	 */
	public String getKNR_NAME_3() {
		return kNR_NAME_3;
	}

	/**
	 * @param knr_name_3 セットする knr_name_3
	 */
	public void setKNR_NAME_3(String knr_name_3) {
		kNR_NAME_3 = knr_name_3;
	}

	/**
	 * @return ASSETKIND_CODE
	 */
	public String getASSETKIND_CODE() {
		return aSSETKIND_CODE;
	}

	/**
	 * @param assetkind_code セットする assetkind_code
	 */
	public void setASSETKIND_CODE(String assetkind_code) {
		aSSETKIND_CODE = assetkind_code;
	}

	/**
	 * @return ASSETKIND_NAME
	 */
	public String getASSETKIND_NAME() {
		return aSSETKIND_NAME;
	}

	/**
	 * @param assetkind_name セットする assetkind_name
	 */
	public void setASSETKIND_NAME(String assetkind_name) {
		aSSETKIND_NAME = assetkind_name;
	}

	/**
	 * @return ROW_TYPE
	 */
	public int getROW_TYPE() {
		// The default of 0 equals ROW_TYPE_DETAIL, so a row whose type was never set counts as a
		// detail row, not a summary row.
		return rOW_TYPE;
	}

	/**
	 * @param row_type セットする row_type
	 */
	public void setROW_TYPE(int row_type) {
		// Any int is stored. Only 0 to 3 match the ROW_TYPE constants, and nothing here rejects
		// other values.
		rOW_TYPE = row_type;
	}

	/**
	 * @return BOOK_NAME
	 */
	public String getBOOK_NAME() {
		return bOOK_NAME;
	}

	/**
	 * @param book_name セットする book_name
	 */
	public void setBOOK_NAME(String book_name) {
		// Book name and book number are stored separately, so nothing keeps this name matched to
		// BOOK_NO.
		bOOK_NAME = book_name;
	}

	/**
	 * @return BOOK_NO
	 */
	public int getBOOK_NO() {
		// Defaults to 0 when never set.
		return bOOK_NO;
	}

	/**
	 * @param book_no セットする book_no
	 */
	public void setBOOK_NO(int book_no) {
		bOOK_NO = book_no;
	}

	/**
	 * @return ASSET_GRP_CODE
	 */
	public String getASSET_GRP_CODE() {
		return aSSET_GRP_CODE;
	}

	/**
	 * @param asset_grp_code セットする asset_grp_code
	 */
	public void setASSET_GRP_CODE(String asset_grp_code) {
		aSSET_GRP_CODE = asset_grp_code;
	}

	/**
	 * @return ASSET_GRP_NAME
	 */
	public String getASSET_GRP_NAME() {
		return aSSET_GRP_NAME;
	}

	/**
	 * @param asset_grp_name セットする asset_grp_name
	 */
	public void setASSET_GRP_NAME(String asset_grp_name) {
		aSSET_GRP_NAME = asset_grp_name;
	}

	/**
	 * @return CONS_CODE
	 */
	public String getCONS_CODE() {
		return cONS_CODE;
	}

	/**
	 * @param cons_code セットする cons_code
	 */
	public void setCONS_CODE(String cons_code) {
		cONS_CODE = cons_code;
	}

	/**
	 * @return CONS_NAME
	 */
	public String getCONS_NAME() {
		return cONS_NAME;
	}

	/**
	 * @param cons_name セットする cons_name
	 */
	public void setCONS_NAME(String cons_name) {
		cONS_NAME = cons_name;
	}

	/**
	 * @return DET_CODE
	 */
	public String getDET_CODE() {
		return dET_CODE;
	}

	/**
	 * @param det_code セットする det_code
	 */
	public void setDET_CODE(String det_code) {
		dET_CODE = det_code;
	}

	/**
	 * @return DET_NAME
	 */
	public String getDET_NAME() {
		return dET_NAME;
	}

	/**
	 * @param det_name セットする det_name
	 */
	public void setDET_NAME(String det_name) {
		dET_NAME = det_name;
	}

	/**
	 * @return KNR_CODE_D_1
	 */
	public String getKNR_CODE_D_1() {
		// The _D_ fields mirror the KNR fields but are stored separately; setting one set never
		// changes the other.
		return kNR_CODE_D_1;
	}

	/**
	 * @param knr_code_d_1 セットする knr_code_d_1
	 */
	public void setKNR_CODE_D_1(String knr_code_d_1) {
		kNR_CODE_D_1 = knr_code_d_1;
	}

	/**
	 * @return KNR_CODE_D_2
	 */
	public String getKNR_CODE_D_2() {
		return kNR_CODE_D_2;
	}

	/**
	 * @param knr_code_d_2 セットする knr_code_d_2
	 */
	public void setKNR_CODE_D_2(String knr_code_d_2) {
		kNR_CODE_D_2 = knr_code_d_2;
	}

	/**
	 * @return KNR_CODE_D_3
	 */
	public String getKNR_CODE_D_3() {
		return kNR_CODE_D_3;
	}

	/**
	 * @param knr_code_d_3 セットする knr_code_d_3
	 */
	public void setKNR_CODE_D_3(String knr_code_d_3) {
		kNR_CODE_D_3 = knr_code_d_3;
	}

	/**
	 * @return KNR_NAME_D_1
	 */
	public String getKNR_NAME_D_1() {
		return kNR_NAME_D_1;
	}

	/**
	 * @param knr_name_d_1 セットする knr_name_d_1
	 */
	public void setKNR_NAME_D_1(String knr_name_d_1) {
		kNR_NAME_D_1 = knr_name_d_1;
	}

	/**
	 * @return KNR_NAME_D_2
	 */
	public String getKNR_NAME_D_2() {
		return kNR_NAME_D_2;
	}

	/**
	 * @param knr_name_d_2 セットする knr_name_d_2
	 */
	public void setKNR_NAME_D_2(String knr_name_d_2) {
		kNR_NAME_D_2 = knr_name_d_2;
	}

	/**
	 * @return KNR_NAME_D_3
	 */
	public String getKNR_NAME_D_3() {
		return kNR_NAME_D_3;
	}

	/**
	 * @param knr_name_d_3 セットする knr_name_d_3
	 */
	public void setKNR_NAME_D_3(String knr_name_d_3) {
		kNR_NAME_D_3 = knr_name_d_3;
	}

	/**
	 * @return KOS_KMK_CODE
	 */
	public String getKOS_KMK_CODE() {
		return kOS_KMK_CODE;
	}

	/**
	 * @param kos_kmk_code セットする kos_kmk_code
	 */
	public void setKOS_KMK_CODE(String kos_kmk_code) {
		kOS_KMK_CODE = kos_kmk_code;
	}

	/**
	 * @return KOS_KMK_NAME
	 */
	public String getKOS_KMK_NAME() {
		return kOS_KMK_NAME;
	}

	/**
	 * @param kos_kmk_name セットする kos_kmk_name
	 */
	public void setKOS_KMK_NAME(String kos_kmk_name) {
		kOS_KMK_NAME = kos_kmk_name;
	}

	/**
	 * @return DEP_CODE
	 */
	public String getDEP_CODE() {
		// Department code and name are separate fields, and neither is looked up from the other.
		return dEP_CODE;
	}

	/**
	 * @param dep_code セットする dep_code
	 */
	public void setDEP_CODE(String dep_code) {
		dEP_CODE = dep_code;
	}

	/**
	 * @return DEP_NAME
	 */
	public String getDEP_NAME() {
		return dEP_NAME;
	}

	/**
	 * @param dep_name セットする dep_name
	 */
	public void setDEP_NAME(String dep_name) {
		dEP_NAME = dep_name;
	}

	/**
	 * @return KAI_CODE
	 */
	public String getKAI_CODE() {
		// Null until set. Nothing here requires it before other fields are filled in.
		return kAI_CODE;
	}

	/**
	 * @param kai_code セットする kai_code
	 */
	public void setKAI_CODE(String kai_code) {
		kAI_CODE = kai_code;
	}

	/**
	 * @return DEPR_COST_1
	 */
	public BigDecimal getDEPR_COST_1() {
		// Each unset month is null, not zero, so adding up the months needs a null check on each
		// one.
		return dEPR_COST_1;
	}

	/**
	 * @param depr_cost_1 セットする depr_cost_1
	 */
	public void setDEPR_COST_1(BigDecimal depr_cost_1) {
		// Setting a month leaves YEAR_DEPR_COST as it was; nothing here sums the twelve months.
		// With 100 in every month, YEAR_DEPR_COST still stays as last set, not 1200.
		dEPR_COST_1 = depr_cost_1;
	}

	/**
	 * @return DEPR_COST_10
	 */
	public BigDecimal getDEPR_COST_10() {
		// Slot numbers follow the calendar months in the field comments, not the order of the
		// methods in this file.
		return dEPR_COST_10;
	}

	/**
	 * @param depr_cost_10 セットする depr_cost_10
	 */
	public void setDEPR_COST_10(BigDecimal depr_cost_10) {
		dEPR_COST_10 = depr_cost_10;
	}

	/**
	 * @return DEPR_COST_11
	 */
	public BigDecimal getDEPR_COST_11() {
		return dEPR_COST_11;
	}

	/**
	 * @param depr_cost_11 セットする depr_cost_11
	 */
	public void setDEPR_COST_11(BigDecimal depr_cost_11) {
		dEPR_COST_11 = depr_cost_11;
	}

	/**
	 * @return DEPR_COST_12
	 */
	public BigDecimal getDEPR_COST_12() {
		return dEPR_COST_12;
	}

	/**
	 * @param depr_cost_12 セットする depr_cost_12
	 */
	public void setDEPR_COST_12(BigDecimal depr_cost_12) {
		dEPR_COST_12 = depr_cost_12;
	}

	/**
	 * @return DEPR_COST_2
	 */
	public BigDecimal getDEPR_COST_2() {
		return dEPR_COST_2;
	}

	/**
	 * @param depr_cost_2 セットする depr_cost_2
	 */
	public void setDEPR_COST_2(BigDecimal depr_cost_2) {
		dEPR_COST_2 = depr_cost_2;
	}

	/**
	 * @return DEPR_COST_3
	 */
	public BigDecimal getDEPR_COST_3() {
		return dEPR_COST_3;
	}

	/**
	 * @param depr_cost_3 セットする depr_cost_3
	 */
	public void setDEPR_COST_3(BigDecimal depr_cost_3) {
		dEPR_COST_3 = depr_cost_3;
	}

	/**
	 * @return DEPR_COST_4
	 */
	public BigDecimal getDEPR_COST_4() {
		return dEPR_COST_4;
	}

	/**
	 * @param depr_cost_4 セットする depr_cost_4
	 */
	public void setDEPR_COST_4(BigDecimal depr_cost_4) {
		dEPR_COST_4 = depr_cost_4;
	}

	/**
	 * @return DEPR_COST_5
	 */
	public BigDecimal getDEPR_COST_5() {
		return dEPR_COST_5;
	}

	/**
	 * @param depr_cost_5 セットする depr_cost_5
	 */
	public void setDEPR_COST_5(BigDecimal depr_cost_5) {
		dEPR_COST_5 = depr_cost_5;
	}

	/**
	 * @return DEPR_COST_6
	 */
	public BigDecimal getDEPR_COST_6() {
		return dEPR_COST_6;
	}

	/**
	 * @param depr_cost_6 セットする depr_cost_6
	 */
	public void setDEPR_COST_6(BigDecimal depr_cost_6) {
		dEPR_COST_6 = depr_cost_6;
	}

	/**
	 * @return DEPR_COST_7
	 */
	public BigDecimal getDEPR_COST_7() {
		return dEPR_COST_7;
	}

	/**
	 * @param depr_cost_7 セットする depr_cost_7
	 */
	public void setDEPR_COST_7(BigDecimal depr_cost_7) {
		dEPR_COST_7 = depr_cost_7;
	}

	/**
	 * @return DEPR_COST_8
	 */
	public BigDecimal getDEPR_COST_8() {
		return dEPR_COST_8;
	}

	/**
	 * @param depr_cost_8 セットする depr_cost_8
	 */
	public void setDEPR_COST_8(BigDecimal depr_cost_8) {
		dEPR_COST_8 = depr_cost_8;
	}

	/**
	 * @return DEPR_COST_9
	 */
	public BigDecimal getDEPR_COST_9() {
		return dEPR_COST_9;
	}

	/**
	 * @param depr_cost_9 セットする depr_cost_9
	 */
	public void setDEPR_COST_9(BigDecimal depr_cost_9) {
		dEPR_COST_9 = depr_cost_9;
	}

	/**
	 * @return END_BOKA_COST
	 */
	public BigDecimal getEND_BOKA_COST() {
		// Stored on its own; nothing here works it out from the yearly depreciation.
		return eND_BOKA_COST;
	}

	/**
	 * @param end_boka_cost セットする end_boka_cost
	 */
	public void setEND_BOKA_COST(BigDecimal end_boka_cost) {
		eND_BOKA_COST = end_boka_cost;
	}

	/**
	 * @return YEAR_DEPR_COST
	 */
	public BigDecimal getYEAR_DEPR_COST() {
		// Stored on its own and never derived from DEPR_COST_1 to DEPR_COST_12, so it can drift
		// from their sum.
		return yEAR_DEPR_COST;
	}

	/**
	 * @param year_depr_cost セットする year_depr_cost
	 */
	public void setYEAR_DEPR_COST(BigDecimal year_depr_cost) {
		// The caller must keep this equal to the monthly total if the two are expected to match.
		yEAR_DEPR_COST = year_depr_cost;
	}

}
