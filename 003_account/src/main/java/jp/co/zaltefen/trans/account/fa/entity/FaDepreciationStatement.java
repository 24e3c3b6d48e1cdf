package jp.co.zaltefen.trans.account.fa.entity;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 減価償却明細表
 */
public class FaDepreciationStatement extends TransferBase {

	/** serialVersionUID */
	private static final long serialVersionUID = -7374235274345599505L;

	/** 明細 */
	public static final int ROW_TYPE_DETAIL = 0;
	/** 管理区分1合計 */
	public static final int ROW_TYPE_KNR1_SUM = 1;
	/** 管理区分2合計 */
	public static final int ROW_TYPE_KNR2_SUM = 2;
	/** 管理区分3合計 */
	public static final int ROW_TYPE_KNR3_SUM = 3;
	/** 配賦部門明細 */
	public static final int ROW_TYPE_CHARGE_DEP_DETAIL = 4;
	
	/** 会社コード      */
	private String kAI_CODE = null;
	/**  帳簿番号       */
	private int bOOK_NO = -1;
	/**  帳簿名         */
	private String bOOK_NAME = null;
	/**  管理区分1      */
	private String kNR_CODE_1 = null;
	/**  管理区分名称1  */
	private String kNR_NAME_1 = null;
	/**  管理区分2      */
	private String kNR_CODE_2 = null;
	/**  管理区分名称2  */
	private String kNR_NAME_2 = null;
	/**  管理区分3      */
	private String kNR_CODE_3 = null;
	/**  管理区分名称3  */
	private String kNR_NAME_3 = null;
	/**  部門コード     */
	private String dEP_CODE = null;
	/**  部門名         */
	private String dEP_NAME = null;
	/**  資産番号       */
	private String aSSET_NO = null;
	/**  資産枝番       */
	private String aSSET_SUB_NO = null;
	/**  資産名         */
	private String aSSET_NAME = null;
	/**  取得日         */
	private Date sYUTOKU_DATE = null;
	/**  資産種別コード */
	private String aSSETKIND_CODE = null;
	/** 資産種別名     */
	private String aSSETKIND_NAME = null;
	/** 耐用年数        */
	private BigDecimal eSTIMATED_LIFE = null;
	/** 償却方法        */
	private int dEPR_METHOD = -1;
	/**  償却率・改定償却率   */
	private BigDecimal dEPR_RATE = null;

	/** 取引日          */
	private Date tRANSACT_DATE = null;
	/** 取引区分        */
	private int tRANSACT_KBN;
	/** 期首取得価額    */
	private BigDecimal bEGIN_SYUTOKU_COST = null;
	/** 期首簿価        */
	private BigDecimal bEGIN_BOKA_COST = null;
	/** 期首累計償却額   */
	private BigDecimal bEGIN_LTD_DEPR_AMOUNT = null;
	/** 期首累計減損額   */
	private BigDecimal bEGIN_LTD_GENSON_AMOUNT = null;
	/** 取得価額増      */	
	private BigDecimal iNC_SYUTOKU_COST = null;
	/** 簿価UP          */
	private BigDecimal iNC_BOKA_COST = null;
	/** 取得価額減      */
	private BigDecimal dEC_SYUTOKU_COST = null;
	/** 簿価DOWN        */
	private BigDecimal dEC_BOKA_COST = null;

	/** 期末取得価額     */
	private BigDecimal eND_SYUTOKU_COST = null;
	/** 期末簿価         */
	private BigDecimal eND_BOKA_COST = null;
	/** 期末累計償却額   */
	private BigDecimal eND_LTD_DEPR_AMOUNT = null;
	/** 期末累計減損額   */
	private BigDecimal eND_LTD_GENSON_AMOUNT = null;

	/** 期中減損額       */
	private BigDecimal yTD_GENSON_AMOUNT = null;
	/** 期中償却額       */
	private BigDecimal pER_DEPR_AMOUNT = null;
	/** 期中償却計       */
	private BigDecimal yTD_DEPR_AMOUNT = null;

	/** 配賦部門コード   */
	private String cHARGE_DEP_CODE = null;
	/** 配賦部門名       */
	private String cHARGE_DEP_NAME = null;
	/** 配賦割合         */
	private BigDecimal cHARGE_RATE = null;
	
	/**行タイプ*/
	private int rOW_TYPE = 0;

	/** 勘定科目コード  */
	private String kOS_KMK_CODE;
	/** 勘定科目名 */
	private String kOS_KMK_NAME;
	/** 工事コード  */
	private String cONS_CODE;
	/** 工事名  */
	private String cONS_NAME;
	/** 工事明細コード  */
	private String dET_CODE;
	/** 工事明細名  */
	private String dET_NAME;
	/** 資産グループコード  */
	private String aSSET_GRP_CODE;
	/** 資産グループ名  */
	private String aSSET_GRP_NAME;
	/** 管理区分1コード  */
	private String kNR_CODE_D_1;
	/** 管理区分1名  */
	private String kNR_NAME_D_1;
	/** 管理区分2コード  */
	private String kNR_CODE_D_2;
	/** 管理区分2名  */
	private String kNR_NAME_D_2;
	/** 管理区分3コード  */
	private String kNR_CODE_D_3;
	/** 管理区分3名  */
	private String kNR_NAME_D_3;

	/**
	 *  資産番号 
	 * @return 資産番号
	 */
	public String getASSET_NO() {
		// Null until set. The sub number is held in a separate field and is never combined with
		// this one here, so code that identifies an asset must read both.
		return aSSET_NO;
	}

	/**
	 * 資産番号 
	 * @param asset_no 資産番号
	 */
	public void setASSET_NO(String asset_no) {
		aSSET_NO = asset_no;
	}

	/**
	 *  資産枝番 
	 * @return 資産枝番
	 */
	public String getASSET_SUB_NO() {
		return aSSET_SUB_NO;
	}

	/**
	 * 資産枝番 
	 * @param asset_sub_no 資産枝番
	 */
	public void setASSET_SUB_NO(String asset_sub_no) {
		aSSET_SUB_NO = asset_sub_no;
	}

	/**
	 *  資産種別コード 
	 * @return 資産種別コード
	 */
	public String getASSETKIND_CODE() {
		return aSSETKIND_CODE;
	}

	/**
	 * 資産種別コード 
	 * @param assetkind_code 資産種別コード
	 */
	public void setASSETKIND_CODE(String assetkind_code) {
		aSSETKIND_CODE = assetkind_code;
	}

	/**
	 *  期首簿価 
	 * @return 期首簿価
	 */
	public BigDecimal getBEGIN_BOKA_COST() {
		// Every BigDecimal amount in this class starts as null, not zero. A row whose amount was
		// never set returns null, so totals built from these getters must handle null before
		// calling add.
		return bEGIN_BOKA_COST;
	}

	/**
	 * 期首簿価 
	 * @param begin_boka_cost 期首簿価
	 */
	public void setBEGIN_BOKA_COST(BigDecimal begin_boka_cost) {
		// Stored exactly as passed, with no rounding or scale change. BigDecimal equals compares
		// scale too, so 100 and 100.00 set here are not equal.
		bEGIN_BOKA_COST = begin_boka_cost;
	}

	/**
	 *  期首累計償却額 
	 * @return 期首累計償却額
	 */
	public BigDecimal getBEGIN_LTD_DEPR_AMOUNT() {
		return bEGIN_LTD_DEPR_AMOUNT;
	}

	/**
	 * 期首累計償却額 
	 * @param begin_ltd_depr_amount 期首累計償却額
	 */
	public void setBEGIN_LTD_DEPR_AMOUNT(BigDecimal begin_ltd_depr_amount) {
		bEGIN_LTD_DEPR_AMOUNT = begin_ltd_depr_amount;
	}

	/**
	 *  期首累計減損額 
	 * @return 期首累計減損額
	 */
	public BigDecimal getBEGIN_LTD_GENSON_AMOUNT() {
		return bEGIN_LTD_GENSON_AMOUNT;
	}

	/**
	 * 期首累計減損額 
	 * @param begin_ltd_genson_amount 期首累計減損額
	 */
	public void setBEGIN_LTD_GENSON_AMOUNT(BigDecimal begin_ltd_genson_amount) {
		bEGIN_LTD_GENSON_AMOUNT = begin_ltd_genson_amount;
	}

	/**
	 *  期首取得価額 
	 * @return 期首取得価額
	 */
	public BigDecimal getBEGIN_SYUTOKU_COST() {
		return bEGIN_SYUTOKU_COST;
	}

	/**
	 * 期首取得価額 
	 * @param begin_syutoku_cost 期首取得価額
	 */
	public void setBEGIN_SYUTOKU_COST(BigDecimal begin_syutoku_cost) {
		bEGIN_SYUTOKU_COST = begin_syutoku_cost;
	}

	/**
	 *  帳簿番号 
	 * @return 帳簿番号
	 */
	public int getBOOK_NO() {
		// Starts at -1, and -1 means no book number has been set. An int cannot hold null the way
		// the String fields do.
		return bOOK_NO;
	}

	/**
	 * 帳簿番号 
	 * @param book_no 帳簿番号
	 */
	public void setBOOK_NO(int book_no) {
		// No range check; any int is accepted, including -1.
		bOOK_NO = book_no;
	}

	/**
	 *  簿価ダウン 
	 * @return 簿価ダウン
	 */
	public BigDecimal getDEC_BOKA_COST() {
		return dEC_BOKA_COST;
	}

	/**
	 * 簿価ダウン 
	 * @param dec_boka_cost 簿価ダウン
	 */
	public void setDEC_BOKA_COST(BigDecimal dec_boka_cost) {
		dEC_BOKA_COST = dec_boka_cost;
	}

	/**
	 *  取得価額減 
	 * @return 取得価額減
	 */
	public BigDecimal getDEC_SYUTOKU_COST() {
		return dEC_SYUTOKU_COST;
	}

	/**
	 * 取得価額減 
	 * @param dec_syutoku_cost 取得価額減
	 */
	public void setDEC_SYUTOKU_COST(BigDecimal dec_syutoku_cost) {
		dEC_SYUTOKU_COST = dec_syutoku_cost;
	}

	/**
	 *  償却率・改定償却率 
	 * @return 償却率・改定償却率
	 */
	public BigDecimal getDEPR_RATE() {
		// Per its doc this one field carries either the depreciation rate or the revised rate.
		// Nothing in this class records which one it holds.
		return dEPR_RATE;
	}

	/**
	 * 償却率・改定償却率 
	 * @param depr_rate 償却率・改定償却率
	 */
	public void setDEPR_RATE(BigDecimal depr_rate) {
		dEPR_RATE = depr_rate;
	}

	/**
	 *  期末簿価 
	 * @return 期末簿価
	 */
	public BigDecimal getEND_BOKA_COST() {
		// End-of-period values are not computed here from the beginning values and the increase
		// and decrease fields. Each is stored as set and may disagree with them.
		return eND_BOKA_COST;
	}

	/**
	 * 期末簿価 
	 * @param end_boka_cost 期末簿価
	 */
	public void setEND_BOKA_COST(BigDecimal end_boka_cost) {
		eND_BOKA_COST = end_boka_cost;
	}

	/**
	 *  期末累計償却額 
	 * @return 期末累計償却額
	 */
	public BigDecimal getEND_LTD_DEPR_AMOUNT() {
		return eND_LTD_DEPR_AMOUNT;
	}

	/**
	 * 期末累計償却額 
	 * @param end_ltd_depr_amount 期末累計償却額
	 */
	public void setEND_LTD_DEPR_AMOUNT(BigDecimal end_ltd_depr_amount) {
		eND_LTD_DEPR_AMOUNT = end_ltd_depr_amount;
	}

	/**
	 *  期末累計減損額 
	 * @return 期末累計減損額
	 */
	public BigDecimal getEND_LTD_GENSON_AMOUNT() {
		return eND_LTD_GENSON_AMOUNT;
	}

	/**
	 * 期末累計減損額 
	 * @param end_ltd_genson_amount 期末累計減損額
	 */
	public void setEND_LTD_GENSON_AMOUNT(BigDecimal end_ltd_genson_amount) {
		eND_LTD_GENSON_AMOUNT = end_ltd_genson_amount;
	}

	/**
	 *  期末取得価額 
	 * @return 期末取得価額
	 */
	public BigDecimal getEND_SYUTOKU_COST() {
		return eND_SYUTOKU_COST;
	}

	/**
	 * 期末取得価額 
	 * @param end_syutoku_cost 期末取得価額
	 */
	public void setEND_SYUTOKU_COST(BigDecimal end_syutoku_cost) {
		eND_SYUTOKU_COST = end_syutoku_cost;
	}

	/**
	 *  耐用年数 
	 * @return 耐用年数
	 */
	public BigDecimal getESTIMATED_LIFE() {
		// Held as BigDecimal here, while FaDetailMst keeps its useful life as an int that defaults
		// to 0. Copying between them needs a conversion, and an unset value reads null here but 0
		// there.
		return eSTIMATED_LIFE;
	}

	/**
	 * 耐用年数 
	 * @param estimated_life 耐用年数
	 */
	public void setESTIMATED_LIFE(BigDecimal estimated_life) {
		eSTIMATED_LIFE = estimated_life;
	}

	/**
	 *  簿価UP 
	 * @return 簿価UP
	 */
	public BigDecimal getINC_BOKA_COST() {
		return iNC_BOKA_COST;
	}

	/**
	 * 簿価UP 
	 * @param inc_boka_cost 簿価UP
	 */
	public void setINC_BOKA_COST(BigDecimal inc_boka_cost) {
		iNC_BOKA_COST = inc_boka_cost;
	}

	/**
	 *  取得価額増 
	 * @return 取得価額増
	 */
	public BigDecimal getINC_SYUTOKU_COST() {
		return iNC_SYUTOKU_COST;
	}

	/**
	 * 取得価額増 
	 * @param inc_syutoku_cost 取得価額増
	 */
	public void setINC_SYUTOKU_COST(BigDecimal inc_syutoku_cost) {
		iNC_SYUTOKU_COST = inc_syutoku_cost;
	}

	/**
	 *  会社コード 
	 * @return 会社コード
	 */
	public String getKAI_CODE() {
		return kAI_CODE;
	}

	/**
	 * 会社コード 
	 * @param kai_code 会社コード
	 */
	public void setKAI_CODE(String kai_code) {
		kAI_CODE = kai_code;
	}

	/**
	 *  管理区分1 
	 * @return 管理区分1
	 */
	public String getKNR_CODE_1() {
		return kNR_CODE_1;
	}

	/**
	 * 管理区分1 
	 * @param knr_code_1 管理区分1
	 */
	public void setKNR_CODE_1(String knr_code_1) {
		kNR_CODE_1 = knr_code_1;
	}

	/**
	 *  管理区分2 
	 * @return 管理区分2
	 */
	public String getKNR_CODE_2() {
		return kNR_CODE_2;
	}

	/**
	 * 管理区分2 
	 * @param knr_code_2 管理区分2
	 */
	public void setKNR_CODE_2(String knr_code_2) {
		kNR_CODE_2 = knr_code_2;
	}

	/**
	 *  管理区分3 
	 * @return 管理区分3
	 */
	public String getKNR_CODE_3() {
		return kNR_CODE_3;
	}

	/**
	 * 管理区分3 
	 * @param knr_code_3 管理区分3
	 */
	public void setKNR_CODE_3(String knr_code_3) {
		kNR_CODE_3 = knr_code_3;
	}

	/**
	 *  管理区分名1 
	 * @return 管理区分名1
	 */
	public String getKNR_NAME_1() {
		return kNR_NAME_1;
	}

	/**
	 * 管理区分名1 
	 * @param knr_name_1 管理区分名1
	 */
	public void setKNR_NAME_1(String knr_name_1) {
		kNR_NAME_1 = knr_name_1;
	}

	/**
	 *  管理区分名2 
	 * @return 管理区分名2
	 */
	public String getKNR_NAME_2() {
		return kNR_NAME_2;
	}

	/**
	 * 管理区分名2 
	 * @param knr_name_2 管理区分名2
	 */
	public void setKNR_NAME_2(String knr_name_2) {
		kNR_NAME_2 = knr_name_2;
	}

	/**
	 *  管理区分名3 
	 * @return 管理区分名3
	 */
	public String getKNR_NAME_3() {
		return kNR_NAME_3;
	}

	/**
	 * 管理区分名3 
	 * @param knr_name_3 管理区分名3
	 */
	public void setKNR_NAME_3(String knr_name_3) {
		kNR_NAME_3 = knr_name_3;
	}

	/**
	 *  期中償却額 
	 * @return 期中償却額
	 */
	public BigDecimal getPER_DEPR_AMOUNT() {
		return pER_DEPR_AMOUNT;
	}

	/**
	 * 期中償却額 
	 * @param per_depr_amount 期中償却額
	 */
	public void setPER_DEPR_AMOUNT(BigDecimal per_depr_amount) {
		pER_DEPR_AMOUNT = per_depr_amount;
	}

	/**
	 *  行タイプ 
	 * @return 行タイプ
	 */
	public int getROW_TYPE() {
		// Defaults to 0, which equals ROW_TYPE_DETAIL, so a new instance counts as a detail row
		// until the type is changed.
		return rOW_TYPE;
	}

	/**
	 * 行タイプ 
	 * @param row_type 行タイプ
	 */
	public void setROW_TYPE(int row_type) {
		// Accepts any int. Only 0 to 4 match the ROW_TYPE_ constants, and the value is not checked
		// against them.
		rOW_TYPE = row_type;
	}

	/**
	 *  取引日 
	 * @return 取引日
	 */
	public Date getTRANSACT_DATE() {
		// Returns the stored Date instance itself. java.util.Date is mutable, so a caller that
		// changes it also changes this row.
		return tRANSACT_DATE;
	}

	/**
	 * 取引日 
	 * @param transact_date 取引日
	 */
	public void setTRANSACT_DATE(Date transact_date) {
		// The caller's Date is kept by reference, not copied, so later changes to that object show
		// up here.
		tRANSACT_DATE = transact_date;
	}

	/**
	 *  取引区分 
	 * @return 取引区分
	 */
	public int getTRANSACT_KBN() {
		// Unlike bOOK_NO and dEPR_METHOD, this field has no initializer and defaults to 0. A value
		// of 0 therefore cannot be told apart from one that was never set.
		return tRANSACT_KBN;
	}

	/**
	 * 取引区分 
	 * @param transact_kbn 取引区分
	 */
	public void setTRANSACT_KBN(int transact_kbn) {
		tRANSACT_KBN = transact_kbn;
	}

	/**
	 *  期中償却計 
	 * @return 期中償却計
	 */
	public BigDecimal getYTD_DEPR_AMOUNT() {
		// Kept apart from pER_DEPR_AMOUNT. This class does not derive one from the other, so each
		// must be set on its own.
		return yTD_DEPR_AMOUNT;
	}

	/**
	 * 期中償却計 
	 * @param ytd_depr_amount 期中償却計
	 */
	public void setYTD_DEPR_AMOUNT(BigDecimal ytd_depr_amount) {
		yTD_DEPR_AMOUNT = ytd_depr_amount;
	}

	/**
	 *  期中減損額 
	 * @return 期中減損額
	 */
	public BigDecimal getYTD_GENSON_AMOUNT() {
		// Null until set, like the other amounts, so zero and unset are different states.
		return yTD_GENSON_AMOUNT;
	}

	/**
	 * 期中減損額 
	 * @param ytd_genson_amount 期中減損額
	 */
	public void setYTD_GENSON_AMOUNT(BigDecimal ytd_genson_amount) {
		yTD_GENSON_AMOUNT = ytd_genson_amount;
	}

	/**
	 * @return bOOK_NAME を戻します。
	 */
	public String getBOOK_NAME() {
		return bOOK_NAME;
	}

	/**
	 * @param book_name 設定する book_name。
	 */
	public void setBOOK_NAME(String book_name) {
		bOOK_NAME = book_name;
	}

	/**
	 * @return aSSET_NAME を戻します。
	 */
	public String getASSET_NAME() {
		return aSSET_NAME;
	}

	/**
	 * @param asset_name 設定する asset_name。
	 */
	public void setASSET_NAME(String asset_name) {
		aSSET_NAME = asset_name;
	}

	/**
	 * @return sYUTOKU_DATE を戻します。
	 */
	public Date getSYUTOKU_DATE() {
		// Returns the stored mutable Date itself, not a copy.
		return sYUTOKU_DATE;
	}

	/**
	 * @param syutoku_date 設定する syutoku_date。
	 */
	public void setSYUTOKU_DATE(Date syutoku_date) {
		sYUTOKU_DATE = syutoku_date;
	}

	/**
	 * @return dEPR_METHOD を戻します。
	 */
	public int getDEPR_METHOD() {
		// Starts at -1 to mark an unset method. No other values are defined in this class, and the
		// setter checks none.
		return dEPR_METHOD;
	}

	/**
	 * @param depr_method 設定する depr_method。
	 */
	public void setDEPR_METHOD(int depr_method) {
		dEPR_METHOD = depr_method;
	}

	/**
	 * @return cHARGE_DEP_CODE を戻します。
	 */
	public String getCHARGE_DEP_CODE() {
		// Separate from dEP_CODE. Setting the charge department leaves the department fields
		// unchanged.
		return cHARGE_DEP_CODE;
	}

	/**
	 * @param charge_dep_code 設定する charge_dep_code。
	 */
	public void setCHARGE_DEP_CODE(String charge_dep_code) {
		cHARGE_DEP_CODE = charge_dep_code;
	}

	/**
	 * @return cHARGE_DEP_NAME を戻します。
	 */
	public String getCHARGE_DEP_NAME() {
		return cHARGE_DEP_NAME;
	}

	/**
	 * @param charge_dep_name 設定する charge_dep_name。
	 */
	public void setCHARGE_DEP_NAME(String charge_dep_name) {
		cHARGE_DEP_NAME = charge_dep_name;
	}

	/**
	 * @return cHARGE_RATE を戻します。
	 */
	public BigDecimal getCHARGE_RATE() {
		// Null until set. The setter does not check the range, and nothing here checks that rates
		// across rows add up.
		return cHARGE_RATE;
	}

	/**
	 * @param charge_rate 設定する charge_rate。
	 */
	public void setCHARGE_RATE(BigDecimal charge_rate) {
		cHARGE_RATE = charge_rate;
	}

	/**
	 * @return aSSETKIND_NAME
	 */
	public String getASSETKIND_NAME() {
		return aSSETKIND_NAME;
	}

	/**
	 * @param assetkind_name 設定する assetkind_name
	 */
	public void setASSETKIND_NAME(String assetkind_name) {
		aSSETKIND_NAME = assetkind_name;
	}

	/**
	 * @return dEP_CODE
	 */
	public String getDEP_CODE() {
		return dEP_CODE;
	}

	/**
	 * @param dep_code 設定する dEP_CODE
	 */
	public void setDEP_CODE(String dep_code) {
		dEP_CODE = dep_code;
	}

	/**
	 * @return dEP_NAME
	 */
	public String getDEP_NAME() {
		return dEP_NAME;
	}

	/**
	 * @param dep_name 設定する dEP_NAME
	 */
	public void setDEP_NAME(String dep_name) {
		dEP_NAME = dep_name;
	}

	/**
	 * @return kOS_KMK_CODE
	 */
	public String getKOS_KMK_CODE() {
		return kOS_KMK_CODE;
	}

	/**
	 * @param kos_kmk_code 設定する kOS_KMK_CODE
	 */
	public void setKOS_KMK_CODE(String kos_kmk_code) {
		kOS_KMK_CODE = kos_kmk_code;
	}

	/**
	 * @return kOS_KMK_NAME
	 */
	public String getKOS_KMK_NAME() {
		return kOS_KMK_NAME;
	}

	/**
	 * @param kos_kmk_name 設定する kOS_KMK_NAME
	 */
	public void setKOS_KMK_NAME(String kos_kmk_name) {
		kOS_KMK_NAME = kos_kmk_name;
	}

	/**
	 * @return cONS_CODE
	 */
	public String getCONS_CODE() {
		return cONS_CODE;
	}

	/**
	 * @param cons_code 設定する cONS_CODE
	 */
	public void setCONS_CODE(String cons_code) {
		cONS_CODE = cons_code;
	}

	/**
	 * @return cONS_NAME
	 */
	public String getCONS_NAME() {
		return cONS_NAME;
	}

	/**
	 * @param cons_name 設定する cONS_NAME
	 */
	public void setCONS_NAME(String cons_name) {
		cONS_NAME = cons_name;
	}

	/**
	 * @return dET_CODE
	 */
	public String getDET_CODE() {
		return dET_CODE;
	}

	/**
	 * @param det_code 設定する dET_CODE
	 */
	public void setDET_CODE(String det_code) {
		dET_CODE = det_code;
	}

	/**
	 * @return dET_NAME
	 */
	public String getDET_NAME() {
		return dET_NAME;
	}

	/**
	 * @param det_name 設定する dET_NAME
	 */
	public void setDET_NAME(String det_name) {
		dET_NAME = det_name;
	}

	/**
	 * @return aSSET_GRP_CODE
	 */
	public String getASSET_GRP_CODE() {
		return aSSET_GRP_CODE;
	}

	/**
	 * @param asset_grp_code 設定する aSSET_GRP_CODE
	 */
	public void setASSET_GRP_CODE(String asset_grp_code) {
		aSSET_GRP_CODE = asset_grp_code;
	}

	/**
	 * @return aSSET_GRP_NAME
	 */
	public String getASSET_GRP_NAME() {
		return aSSET_GRP_NAME;
	}

	/**
	 * @param asset_grp_name 設定する aSSET_GRP_NAME
	 */
	public void setASSET_GRP_NAME(String asset_grp_name) {
		aSSET_GRP_NAME = asset_grp_name;
	}

	/**
	 * @return kNR_CODE_D_1
	 */
	public String getKNR_CODE_D_1() {
		// The _D_ fields are separate from kNR_CODE_1 to kNR_CODE_3 and their names. Setting one
		// set never updates the other.
		return kNR_CODE_D_1;
	}

	/**
	 * @param knr_code_d_1 設定する kNR_CODE_D_1
	 */
	public void setKNR_CODE_D_1(String knr_code_d_1) {
		kNR_CODE_D_1 = knr_code_d_1;
	}

	/**
	 * @return kNR_CODE_D_2
	 */
	public String getKNR_CODE_D_2() {
		return kNR_CODE_D_2;
	}

	/**
	 * @param knr_code_d_2 設定する kNR_CODE_D_2
	 */
	public void setKNR_CODE_D_2(String knr_code_d_2) {
		kNR_CODE_D_2 = knr_code_d_2;
	}

	/**
	 * @return kNR_CODE_D_3
	 */
	public String getKNR_CODE_D_3() {
		return kNR_CODE_D_3;
	}

	/**
	 * @param knr_code_d_3 設定する kNR_CODE_D_3
	 */
	public void setKNR_CODE_D_3(String knr_code_d_3) {
		kNR_CODE_D_3 = knr_code_d_3;
	}

	/**
	 * @return kNR_NAME_D_1
	 */
	public String getKNR_NAME_D_1() {
		return kNR_NAME_D_1;
	}

	/**
	 * @param knr_name_d_1 設定する kNR_NAME_D_1
	 */
	public void setKNR_NAME_D_1(String knr_name_d_1) {
		kNR_NAME_D_1 = knr_name_d_1;
	}

	/**
	 * @return kNR_NAME_D_2
	 */
	public String getKNR_NAME_D_2() {
		return kNR_NAME_D_2;
	}

	/**
	 * @param knr_name_d_2 設定する kNR_NAME_D_2
	 */
	public void setKNR_NAME_D_2(String knr_name_d_2) {
		kNR_NAME_D_2 = knr_name_d_2;
	}

	/**
	 * @return kNR_NAME_D_3
	 */
	public String getKNR_NAME_D_3() {
		return kNR_NAME_D_3;
	}

	/**
	 * @param knr_name_d_3 設定する kNR_NAME_D_3
	 */
	public void setKNR_NAME_D_3(String knr_name_d_3) {
		kNR_NAME_D_3 = knr_name_d_3;
	}
}
