/*
 * Carries one row whose kind is given by ROW_TYPE, as a flat value object that extends
 * TransferBase. It adds only private fields with getter and setter pairs, plus four ROW_TYPE
 * constants. Most groups pair a CODE field with a NAME field, and each is set separately, so
 * nothing here keeps a name consistent with its code. No method reads another field or computes
 * anything, so every amount, total and label must be filled in by callers.
 */
package jp.co.zaltefen.trans.account.fa.entity;

import java.math.BigDecimal;

import jp.co.zaltefen.trans.common.dt.TransferBase;

public class FaLedger extends TransferBase {

	/**
	 * Fixed so that Java serialization uses this ID instead of one derived from the class layout.
	 * Changing it makes older serialized rows unreadable.
	 */
	private static final long serialVersionUID = -2626895261429395285L;

	// 行種別
	public static final int ROW_TYPE_DETAIL = 0;

	/**
	 * The ROW_TYPE_ values 0 to 3 are the codes meant for ROW_TYPE. The class itself never reads
	 * them, and setROW_TYPE accepts any int.
	 */
	public static final int ROW_TYPE_KNR1_SUM = 1;

	public static final int ROW_TYPE_KNR2_SUM = 2;

	public static final int ROW_TYPE_KNR3_SUM = 3;

	// 帳簿
	private int BOOK_NO = 0;

	/**
	 * BOOK_NO above starts at 0, so a row whose book was never set can't be told apart from one
	 * set to book number 0.
	 */
	private String BOOK_NAME = null;

	private String KNR_CODE_1 = null;

	private String KNR_NAME_1 = null;

	private String KNR_CODE_2 = null;

	private String KNR_NAME_2 = null;

	private String KNR_CODE_3 = null;

	private String KNR_NAME_3 = null;

	// 資産情報
	private String ASSET_NO = null;

	private String ASSET_SUB_NO = null;

	private String ASSET_NAME = null;

	/**
	 * Like the other int codes here (TRANSACT_KBN, USE_KBN, DEPR_METHOD, SINKOKUKBN, DEPR_KIND and
	 * ROW_TYPE), this defaults to 0 rather than null, so an unset value reads back as 0.
	 */
	private int ASSET_KBN;

	private String ASSETKIND_CODE = null;

	private String ASSETKIND_NAME = null;

	private java.util.Date SYUTOKU_DATE = null;

	private java.util.Date TRANSACT_DATE = null;

	private int TRANSACT_KBN;

	private BigDecimal QUANTITY = null;

	private String UNIT_NAME = null;

	private int USE_KBN;

	private int DEPR_METHOD;

	/**
	 * Has no initializer but, being an object reference, is still null until set, like every
	 * BigDecimal field in this class.
	 */
	private BigDecimal ESTIMATED_LIFE;

	private BigDecimal DEPR_RATE = null;

	/**
	 * Amount fields are BigDecimal and start as null. Any sum over rows must treat null as
	 * missing, because BigDecimal.add(null) throws a NullPointerException rather than adding zero.
	 */
	private BigDecimal SYUTOKU_COST = null; // 取得価額

	private BigDecimal SALVAGE_AMOUNT = null; // 残存価額

	private BigDecimal DEPR_LIM_AMOUNT = null; // 償却限度額

	private BigDecimal BEGIN_BOKA_COST = null;

	private BigDecimal NOW_AMOUNT = null;

	private BigDecimal DEPR_ASSURE_COST = null; // 償却保証額

	// 改定
	private BigDecimal REV_COST = null;

	/**
	 * The YTD_ and LTD_ amounts are stored independently as callers set them. The class never adds
	 * one into the other, so keeping them consistent is up to whoever fills the row.
	 */
	private BigDecimal YTD_DEPR_AMOUNT = null; // 今期償却額

	private BigDecimal LTD_DEPR_AMOUNT = null; // 償却累計額

	private BigDecimal YTD_GENSON_AMOUNT = null; // 今期減損額

	private BigDecimal LTD_GENSON_AMOUNT = null; // 減損累計額

	// 償却情報
	private String CITY_CODE = null;

	private String CITY_NAME = null;

	private int SINKOKUKBN;

	private int DEPR_KIND;

	// 部門・工事
	private String DEP_CODE = null;

	private String DEP_NAME = null;

	private String KOS_KMK_CODE = null;

	private String KOS_KMK_NAME = null;

	private String CONS_CODE = null;

	private String CONS_NAME = null;

	private String DET_CODE = null;

	private String DET_NAME = null;

	// 資産グループ
	private String ASSET_GRP_CODE = null;

	private String ASSET_GRP_NAME = null;

	/**
	 * The D-suffixed KNR fields are separate from KNR_CODE_1 through KNR_NAME_3 above. Setting one
	 * set leaves the other unchanged.
	 */
	private String KNR_CODE_D_1 = null;

	private String KNR_NAME_D_1 = null;

	private String KNR_CODE_D_2 = null;

	private String KNR_NAME_D_2 = null;

	private String KNR_CODE_D_3 = null;

	private String KNR_NAME_D_3 = null;

	// 任意項目
	private String ITEM_1 = null;

	private String ITEM_2 = null;

	private String ITEM_3 = null;

	private String ITEM_4 = null;

	// 取引先
	private String TRI_CODE = null;

	private String TRI_NAME = null;

	/**
	 * Defaults to 0, which equals ROW_TYPE_DETAIL, so a new instance counts as a detail row until
	 * it is changed. For example, a row meant to carry ROW_TYPE_KNR2_SUM must call setROW_TYPE(2)
	 * explicitly.
	 */
	private int ROW_TYPE;

	public int getASSET_KBN() {
		return ASSET_KBN;
	}

	public void setASSET_KBN(int asset_kbn) {
		ASSET_KBN = asset_kbn;
	}

	public String getASSET_NAME() {
		return ASSET_NAME;
	}

	public void setASSET_NAME(String asset_name) {
		ASSET_NAME = asset_name;
	}

	public String getASSET_NO() {
		return ASSET_NO;
	}

	public void setASSET_NO(String asset_no) {
		ASSET_NO = asset_no;
	}

	public String getASSET_SUB_NO() {
		return ASSET_SUB_NO;
	}

	public void setASSET_SUB_NO(String asset_sub_no) {
		ASSET_SUB_NO = asset_sub_no;
	}

	/**
	 * Like every BigDecimal getter here, returns the stored reference or null. BigDecimal is
	 * immutable, so callers can't change this row's value through the result.
	 */
	public BigDecimal getBEGIN_BOKA_COST() {
		return BEGIN_BOKA_COST;
	}

	public void setBEGIN_BOKA_COST(BigDecimal begin_boka_cost) {
		BEGIN_BOKA_COST = begin_boka_cost;
	}

	public BigDecimal getDEPR_ASSURE_COST() {
		return DEPR_ASSURE_COST;
	}

	public void setDEPR_ASSURE_COST(BigDecimal depr_assure_cost) {
		DEPR_ASSURE_COST = depr_assure_cost;
	}

	public BigDecimal getDEPR_LIM_AMOUNT() {
		return DEPR_LIM_AMOUNT;
	}

	public void setDEPR_LIM_AMOUNT(BigDecimal depr_lim_amount) {
		DEPR_LIM_AMOUNT = depr_lim_amount;
	}

	public int getDEPR_METHOD() {
		return DEPR_METHOD;
	}

	public void setDEPR_METHOD(int depr_method) {
		DEPR_METHOD = depr_method;
	}

	public BigDecimal getDEPR_RATE() {
		return DEPR_RATE;
	}

	/**
	 * Kept as given, scale included. The class never applies the rate to any amount.
	 */
	public void setDEPR_RATE(BigDecimal depr_rate) {
		DEPR_RATE = depr_rate;
	}

	public BigDecimal getESTIMATED_LIFE() {
		return ESTIMATED_LIFE;
	}

	public void setESTIMATED_LIFE(BigDecimal estimated_life) {
		ESTIMATED_LIFE = estimated_life;
	}

	public BigDecimal getREV_COST() {
		return REV_COST;
	}

	public void setREV_COST(BigDecimal rev_cost) {
		REV_COST = rev_cost;
	}

	public BigDecimal getSALVAGE_AMOUNT() {
		return SALVAGE_AMOUNT;
	}

	public void setSALVAGE_AMOUNT(BigDecimal salvage_amount) {
		SALVAGE_AMOUNT = salvage_amount;
	}

	/**
	 * Returns the stored Date itself, not a copy. Date is mutable, so changing the result changes
	 * this row, and the same applies to getTRANSACT_DATE.
	 */
	public java.util.Date getSYUTOKU_DATE() {
		return SYUTOKU_DATE;
	}

	public void setSYUTOKU_DATE(java.util.Date syutoku_date) {
		SYUTOKU_DATE = syutoku_date;
	}

	public java.util.Date getTRANSACT_DATE() {
		return TRANSACT_DATE;
	}

	public void setTRANSACT_DATE(java.util.Date transact_date) {
		TRANSACT_DATE = transact_date;
	}

	public int getTRANSACT_KBN() {
		return TRANSACT_KBN;
	}

	public void setTRANSACT_KBN(int transact_kbn) {
		TRANSACT_KBN = transact_kbn;
	}

	public String getUNIT_NAME() {
		return UNIT_NAME;
	}

	public void setUNIT_NAME(String unit_name) {
		UNIT_NAME = unit_name;
	}

	public int getUSE_KBN() {
		return USE_KBN;
	}

	public void setUSE_KBN(int use_kbn) {
		USE_KBN = use_kbn;
	}

	public String getKNR_CODE_1() {
		return KNR_CODE_1;
	}

	public void setKNR_CODE_1(String knr_code_1) {
		KNR_CODE_1 = knr_code_1;
	}

	public String getKNR_CODE_2() {
		return KNR_CODE_2;
	}

	public void setKNR_CODE_2(String knr_code_2) {
		KNR_CODE_2 = knr_code_2;
	}

	public String getKNR_CODE_3() {
		return KNR_CODE_3;
	}

	public void setKNR_CODE_3(String knr_code_3) {
		KNR_CODE_3 = knr_code_3;
	}

	public String getKNR_NAME_1() {
		return KNR_NAME_1;
	}

	public void setKNR_NAME_1(String knr_name_1) {
		KNR_NAME_1 = knr_name_1;
	}

	public String getKNR_NAME_2() {
		return KNR_NAME_2;
	}

	public void setKNR_NAME_2(String knr_name_2) {
		KNR_NAME_2 = knr_name_2;
	}

	public String getKNR_NAME_3() {
		return KNR_NAME_3;
	}

	public void setKNR_NAME_3(String knr_name_3) {
		KNR_NAME_3 = knr_name_3;
	}

	public String getASSETKIND_CODE() {
		return ASSETKIND_CODE;
	}

	public void setASSETKIND_CODE(String assetkind_code) {
		ASSETKIND_CODE = assetkind_code;
	}

	public String getASSETKIND_NAME() {
		return ASSETKIND_NAME;
	}

	public void setASSETKIND_NAME(String assetkind_name) {
		ASSETKIND_NAME = assetkind_name;
	}

	public String getCITY_CODE() {
		return CITY_CODE;
	}

	public void setCITY_CODE(String city_code) {
		CITY_CODE = city_code;
	}

	public String getCITY_NAME() {
		return CITY_NAME;
	}

	public void setCITY_NAME(String city_name) {
		CITY_NAME = city_name;
	}

	public int getDEPR_KIND() {
		return DEPR_KIND;
	}

	public void setDEPR_KIND(int depr_kind) {
		DEPR_KIND = depr_kind;
	}

	public BigDecimal getLTD_DEPR_AMOUNT() {
		return LTD_DEPR_AMOUNT;
	}

	public void setLTD_DEPR_AMOUNT(BigDecimal ltd_depr_amount) {
		LTD_DEPR_AMOUNT = ltd_depr_amount;
	}

	public BigDecimal getLTD_GENSON_AMOUNT() {
		return LTD_GENSON_AMOUNT;
	}

	public void setLTD_GENSON_AMOUNT(BigDecimal ltd_genson_amount) {
		LTD_GENSON_AMOUNT = ltd_genson_amount;
	}

	public BigDecimal getNOW_AMOUNT() {
		return NOW_AMOUNT;
	}

	public void setNOW_AMOUNT(BigDecimal now_amount) {
		NOW_AMOUNT = now_amount;
	}

	public BigDecimal getQUANTITY() {
		return QUANTITY;
	}

	/**
	 * Held as BigDecimal rather than int, so a fractional quantity such as 2.5 is kept exactly,
	 * together with its scale.
	 */
	public void setQUANTITY(BigDecimal quantity) {
		QUANTITY = quantity;
	}

	public int getROW_TYPE() {
		return ROW_TYPE;
	}

	/**
	 * Stores any int. A value outside 0 to 3 matches none of the ROW_TYPE_ constants but is kept
	 * as given.
	 */
	public void setROW_TYPE(int row_type) {
		ROW_TYPE = row_type;
	}

	public int getSINKOKUKBN() {
		return SINKOKUKBN;
	}

	public void setSINKOKUKBN(int sinkokukbn) {
		SINKOKUKBN = sinkokukbn;
	}

	public BigDecimal getSYUTOKU_COST() {
		return SYUTOKU_COST;
	}

	public void setSYUTOKU_COST(BigDecimal syutoku_cost) {
		SYUTOKU_COST = syutoku_cost;
	}

	public BigDecimal getYTD_DEPR_AMOUNT() {
		return YTD_DEPR_AMOUNT;
	}

	public void setYTD_DEPR_AMOUNT(BigDecimal ytd_depr_amount) {
		YTD_DEPR_AMOUNT = ytd_depr_amount;
	}

	public BigDecimal getYTD_GENSON_AMOUNT() {
		return YTD_GENSON_AMOUNT;
	}

	public void setYTD_GENSON_AMOUNT(BigDecimal ytd_genson_amount) {
		YTD_GENSON_AMOUNT = ytd_genson_amount;
	}

	public String getBOOK_NAME() {
		return BOOK_NAME;
	}

	public void setBOOK_NAME(String book_name) {
		BOOK_NAME = book_name;
	}

	public int getBOOK_NO() {
		return BOOK_NO;
	}

	/**
	 * Takes a primitive int, so the book number can be set to 0 but never cleared to null.
	 */
	public void setBOOK_NO(int book_no) {
		BOOK_NO = book_no;
	}

	public String getASSET_GRP_CODE() {
		return ASSET_GRP_CODE;
	}

	public void setASSET_GRP_CODE(String asset_grp_code) {
		ASSET_GRP_CODE = asset_grp_code;
	}

	public String getASSET_GRP_NAME() {
		return ASSET_GRP_NAME;
	}

	public void setASSET_GRP_NAME(String asset_grp_name) {
		ASSET_GRP_NAME = asset_grp_name;
	}

	public String getCONS_CODE() {
		return CONS_CODE;
	}

	public void setCONS_CODE(String cons_code) {
		CONS_CODE = cons_code;
	}

	public String getCONS_NAME() {
		return CONS_NAME;
	}

	public void setCONS_NAME(String cons_name) {
		CONS_NAME = cons_name;
	}

	public String getDET_CODE() {
		return DET_CODE;
	}

	public void setDET_CODE(String det_code) {
		DET_CODE = det_code;
	}

	public String getDET_NAME() {
		return DET_NAME;
	}

	public void setDET_NAME(String det_name) {
		DET_NAME = det_name;
	}

	/**
	 * ITEM_1 to ITEM_4 are plain strings with no fixed meaning inside this class. What they hold
	 * is decided by whoever fills the row.
	 */
	public String getITEM_1() {
		return ITEM_1;
	}

	public void setITEM_1(String item_1) {
		ITEM_1 = item_1;
	}

	public String getITEM_2() {
		return ITEM_2;
	}

	public void setITEM_2(String item_2) {
		ITEM_2 = item_2;
	}

	public String getITEM_3() {
		return ITEM_3;
	}

	public void setITEM_3(String item_3) {
		ITEM_3 = item_3;
	}

	public String getITEM_4() {
		return ITEM_4;
	}

	public void setITEM_4(String item_4) {
		ITEM_4 = item_4;
	}

	public String getKNR_CODE_D_1() {
		return KNR_CODE_D_1;
	}

	public void setKNR_CODE_D_1(String knr_code_d_1) {
		KNR_CODE_D_1 = knr_code_d_1;
	}

	public String getKNR_CODE_D_2() {
		return KNR_CODE_D_2;
	}

	public void setKNR_CODE_D_2(String knr_code_d_2) {
		KNR_CODE_D_2 = knr_code_d_2;
	}

	public String getKNR_CODE_D_3() {
		return KNR_CODE_D_3;
	}

	public void setKNR_CODE_D_3(String knr_code_d_3) {
		KNR_CODE_D_3 = knr_code_d_3;
	}

	public String getKNR_NAME_D_1() {
		return KNR_NAME_D_1;
	}

	public void setKNR_NAME_D_1(String knr_name_d_1) {
		KNR_NAME_D_1 = knr_name_d_1;
	}

	public String getKNR_NAME_D_2() {
		return KNR_NAME_D_2;
	}

	public void setKNR_NAME_D_2(String knr_name_d_2) {
		KNR_NAME_D_2 = knr_name_d_2;
	}

	public String getKNR_NAME_D_3() {
		return KNR_NAME_D_3;
	}

	public void setKNR_NAME_D_3(String knr_name_d_3) {
		KNR_NAME_D_3 = knr_name_d_3;
	}

	public String getKOS_KMK_CODE() {
		return KOS_KMK_CODE;
	}

	public void setKOS_KMK_CODE(String kos_kmk_code) {
		KOS_KMK_CODE = kos_kmk_code;
	}

	public String getKOS_KMK_NAME() {
		return KOS_KMK_NAME;
	}

	public void setKOS_KMK_NAME(String kos_kmk_name) {
		KOS_KMK_NAME = kos_kmk_name;
	}

	public String getTRI_CODE() {
		return TRI_CODE;
	}

	public void setTRI_CODE(String tri_code) {
		TRI_CODE = tri_code;
	}

	public String getTRI_NAME() {
		return TRI_NAME;
	}

	public void setTRI_NAME(String tri_name) {
		TRI_NAME = tri_name;
	}

	public String getDEP_CODE() {
		return DEP_CODE;
	}

	public void setDEP_CODE(String dep_code) {
		DEP_CODE = dep_code;
	}

	public String getDEP_NAME() {
		return DEP_NAME;
	}

	/**
	 * Like every setter here, assigns without validation or trimming. It accepts null, which
	 * clears any previous value.
	 */
	public void setDEP_NAME(String dep_name) {
		DEP_NAME = dep_name;
	}

}
