/*
 * Carries the full set of conditions for a balance search as mutable properties. Each property is
 * read and written through its own getter and setter, with no validation or derivation. Fiscal
 * positions are held as separate year and month int pairs, code ranges as from and to pairs, and
 * the search period as Timestamps. Nothing here checks that a pair is consistent or ordered.
 * Several fields have explicit initial values, so a new instance already carries a set of flag
 * choices before any setter runs. Because the class extends TransferBase, an instance can be
 * passed wherever that type is expected.
 */
package jp.co.zaltefen.trans.account.gl.logic.report.data;

import java.sql.Timestamp;

import jp.co.zaltefen.trans.common.dt.TransferBase;

public class BalanceSearchDto extends TransferBase{

	private String kaiCode;
	private String usrId;
	/**
	 * Identifier Strings such as kaiCode, usrId and prgId default to null and are stored
	 * unchanged.
	 */
	private String prgId;
	private String dpkSsk;	//departmental_hierarchy_system: 部門階層体系
	private int dpkLvl;		//department_level: 部門階層レベル（部門所属）
	private int dispLvl;	//display_level: 表示レベル
	private String zanKnrColumns;	// balance_conditions_columns: 残高条件列
	/**
	 * Each period position is split into a year field and a month field that are set separately. A
	 * caller must set both halves of a pair; a pair left unset reads as 0 and 0.
	 */
	private int previousMonthTukido;	//previous_month_tukido: 前月月度
	private int previousMonthNendo;	//previous_month_nendo: 前月年度
	private int fromMonthNendo;		//from_month_nendo: 自月年度
	private int fromMonthTukido;	//from_month_tukido: 自月月度
	private int toMonthNendo;		//to_month_nendo: 至月年度
	private int toMonthTukido;		//to_month_tukido: 至月月度
	private int closeDayNendo;		//close_day_nendo: 締日年度
	private int closeDayTukido;		//close_day_tukido: 締日月度
	/**
	 * The four zenKuri codes are independent Strings with null defaults. This class requires none
	 * of them.
	 */
	private String zenKuriKmkCode;	//zen_kuri_kmk_code: 前期繰越科目
	private String zenKuriHkmCode;	//zen_kuri_hkm_code: 前期繰越補助科目
	private String zenKuriUkmCode;	//zen_kuri_ukm_code: 前期繰越内訳科目
	private String zenKuriDepCode;	//zen_kuri_dep_code: 前期繰越部門
	/**
	 * Condition text and column lists are held as Strings and passed on as given. This class
	 * neither parses nor checks them.
	 */
	private String zanKnrCondition;	// balance_conditions: 残高条件
	private String swkKnrCondition;	// slip_conditions: 伝票条件
	/**
	 * fromKmkCode through toUkmCode form three from and to ranges. No comparison is made, so a
	 * from code above its to code is stored as given.
	 */
	private String fromKmkCode;		//from_kmk_code: 自科目コード
	private String fromHkmCode;		//from_hkm_code: 自補助科目コード
	private String fromUkmCode;		//from_ukm_code: 自内訳科目コード
	private String toKmkCode;		//to_kmk_code: 至科目コード
	private String toHkmCode;		//to_hkm_code: 至補助科目コード
	private String toUkmCode;		//to_ukm_code: 至内訳科目コード
	private String itemSystem;		//item_system: 科目体系
	private int udrDepKbn;			//under_department_kbn: 下位部門区分
	private String uprDepCode;		//upper_department_code: 上位部門コード
	private String depCode;			//department_code: 部門コード
	private int kjlLvl;				//department_management_level: 部門管理レベル
	private String kjlDepCode;		//department_management_code: 部門管理コード
	private String ksnKbn;			//data_arrangement_kbn: 集計区分
	private String updKbn;			//update_kbn: 更新区分
	private String swkKnrCol1;		//slip_conditions_columns1: 伝票条件項目1
	private String swkKnrCol2;		//slip_conditions_columns2: 伝票条件項目2
	private String swkKnrCol3;		//slip_conditions_columns3: 伝票条件項目3
	private String zanKnrCol1;		//balance_conditions_columns1: 残高条件項目1
	private String zanKnrCol2;		//balance_conditions_columns2: 残高条件項目2
	private String zanKnrCol3;		//balance_conditions_columns3: 残高条件項目3
	/**
	 * sequence starts at 0, and entryFlg and approveFlg start at false. A fresh instance uses
	 * those values until a setter changes them.
	 */
	private int sequence = 0;		//scroll_sequence: スクロールキー
	private boolean entryFlg = false;	//entering_flg: 入力中データ取込区分
	private boolean approveFlg = false;	//approval_flg: 未承認データ取込区分
	/**
	 * The four Timestamp fields default to null and are stored and returned by reference. There is
	 * no check that strDate precedes endDate.
	 */
	private Timestamp simDate;		//sim_date: 試算日付
	private Timestamp kisyuDate;	//kisyu_date: 期首日付
	private Timestamp strDate;		// str_date: 自日付
	private Timestamp endDate;		// end_date: 至日付
	private String baseCurCode;		// base_cur_code: 基軸通貨コード
	/**
	 * The three numbered beginCode and endCode pairs default to null and are never compared with
	 * each other.
	 */
	private String beginCode0;
	private String endCode0;
	private String beginCode1;
	private String endCode1;
	private String beginCode2;
	private String endCode2;
    private boolean retainedEarningsFlg = false;	// retained_earnings_flg: 繰越利益出力フラグ
    /**
     * These six flags have no access modifier, so any class in this package can read or assign
     * them directly without the accessors. A new instance starts with isOccurGet, isItemSummary,
     * isBS and isPL set to true, and isForeignCurrency and isCashOnly set to false.
     */
    boolean isOccurGet = true;			// occurGet: 発生額取得フラグ
    boolean isItemSummary = true;			// itemSummary: 科目集計フラグ
    boolean isForeignCurrency = false;			// foreignCurrency: 外貨フラグ
    boolean isBS = true;			// isBS: 貸借対照表フラグ
    boolean isPL = true;			// isPL: 損益計算書フラグ
    boolean isCashOnly = false;			// isCashOnly: 現金のみフラグ

	public String getKaiCode() {
        return this.kaiCode;
    }

    public String getUsrId() {
        return this.usrId;
    }

    public String getPrgId() {
        return this.prgId;
    }

    public String getDpkSsk() {
        return this.dpkSsk;
    }

    public int getDpkLvl() {
        return this.dpkLvl;
    }

    public int getDispLvl() {
        return this.dispLvl;
    }

    public String getZanKnrColumns() {
        return this.zanKnrColumns;
    }

    public int getPreviousMonthTukido() {
        return this.previousMonthTukido;
    }

    public int getPreviousMonthNendo() {
        return this.previousMonthNendo;
    }

    public int getFromMonthNendo() {
        return this.fromMonthNendo;
    }

    public int getFromMonthTukido() {
        return this.fromMonthTukido;
    }

    public int getToMonthNendo() {
        return this.toMonthNendo;
    }

    public int getToMonthTukido() {
        return this.toMonthTukido;
    }

    public int getCloseDayNendo() {
        return this.closeDayNendo;
    }

    public int getCloseDayTukido() {
        return this.closeDayTukido;
    }

    public String getZenKuriKmkCode() {
        return this.zenKuriKmkCode;
    }

    public String getZenKuriHkmCode() {
        return this.zenKuriHkmCode;
    }

    public String getZenKuriUkmCode() {
        return this.zenKuriUkmCode;
    }

    public String getZenKuriDepCode() {
        return this.zenKuriDepCode;
    }

    public String getZanKnrCondition() {
        return this.zanKnrCondition;
    }

    public String getSwkKnrCondition() {
        return this.swkKnrCondition;
    }

    public String getFromKmkCode() {
        return this.fromKmkCode;
    }

    public String getFromHkmCode() {
        return this.fromHkmCode;
    }

    public String getFromUkmCode() {
        return this.fromUkmCode;
    }

    public String getToKmkCode() {
        return this.toKmkCode;
    }

    public String getToHkmCode() {
        return this.toHkmCode;
    }

    public String getToUkmCode() {
        return this.toUkmCode;
    }

    public String getItemSystem() {
        return this.itemSystem;
    }

    public int getUdrDepKbn() {
        return this.udrDepKbn;
    }

    public String getUprDepCode() {
        return this.uprDepCode;
    }

    public String getDepCode() {
        return this.depCode;
    }

    public int getKjlLvl() {
        return this.kjlLvl;
    }

    public String getKjlDepCode() {
        return this.kjlDepCode;
    }

    public String getKsnKbn() {
        return this.ksnKbn;
    }

    public String getUpdKbn() {
        return this.updKbn;
    }

    public String getSwkKnrCol1() {
        return this.swkKnrCol1;
    }

    public String getSwkKnrCol2() {
        return this.swkKnrCol2;
    }

    public String getSwkKnrCol3() {
        return this.swkKnrCol3;
    }

    public String getZanKnrCol1() {
        return this.zanKnrCol1;
    }

    public String getZanKnrCol2() {
        return this.zanKnrCol2;
    }

    public String getZanKnrCol3() {
        return this.zanKnrCol3;
    }

    /**
     * Returns 0 unless setSequence has stored another value.
     */
    public int getSequence() {
        return this.sequence;
    }

    public boolean getEntryFlg() {
        return this.entryFlg;
    }

    public boolean getApproveFlg() {
        return this.approveFlg;
    }

    public Timestamp getSimDate() {
        return this.simDate;
    }

    public Timestamp getKisyuDate() {
        return this.kisyuDate;
    }

    /**
     * Returns the stored Timestamp itself. Changing it through the returned reference also changes
     * this object's start date.
     */
    public Timestamp getStrDate() {
        return this.strDate;
    }

    public Timestamp getEndDate() {
        return this.endDate;
    }

    public String getBaseCurCode() {
        return this.baseCurCode;
    }

    public String getBeginCode0() {
        return this.beginCode0;
    }

    public String getBeginCode1() {
        return this.beginCode1;
    }

    public String getBeginCode2() {
        return this.beginCode2;
    }

    public String getEndCode0() {
        return this.endCode0;
    }

    public String getEndCode1() {
        return this.endCode1;
    }

    public String getEndCode2() {
        return this.endCode2;
    }

    public boolean getRetainedEarningsFlg() {
        return this.retainedEarningsFlg;
    }

    /**
     * The boolean getters here use the get prefix rather than is. JavaBeans introspection
     * therefore names each property after the method, so getIsOccurGet exposes a property named
     * isOccurGet.
     */
    public boolean getIsOccurGet() {
        return this.isOccurGet;
    }

    public boolean getIsItemSummary() {
        return this.isItemSummary;
    }

    public boolean getIsForeignCurrency() {
        return this.isForeignCurrency;
    }

    public boolean getIsBS() {
        return this.isBS;
    }

    public boolean getIsPL() {
        return this.isPL;
    }

    /**
     * Reads the isCashOnly field, although the accessor name ends in L. Callers must use
     * getIsCashOnlyL and setIsCashOnlyL, and introspection sees the property as isCashOnlyL.
     */
    public boolean getIsCashOnlyL() {
        return this.isCashOnly;
    }

    public void setKaiCode(String value) {
        this.kaiCode = value;
    }

    public void setUsrId(String value) {
        this.usrId = value;
    }

    public void setPrgId(String value) {
        this.prgId = value;
    }

    public void setDpkSsk(String value) {
        this.dpkSsk = value;
    }

    public void setDpkLvl(int value) {
        this.dpkLvl = value;
    }

    /**
     * dispLvl is an int here, so a caller holding the level as a String must convert it before
     * calling.
     */
    public void setDispLvl(int value) {
        this.dispLvl = value;
    }

    public void setZanKnrColumns(String value) {
        this.zanKnrColumns = value;
    }

    public void setPreviousMonthTukido(int value) {
        this.previousMonthTukido = value;
    }

    public void setPreviousMonthNendo(int value) {
        this.previousMonthNendo = value;
    }

    public void setFromMonthNendo(int value) {
        this.fromMonthNendo = value;
    }

    public void setFromMonthTukido(int value) {
        this.fromMonthTukido = value;
    }

    public void setToMonthNendo(int value) {
        this.toMonthNendo = value;
    }

    public void setToMonthTukido(int value) {
        this.toMonthTukido = value;
    }

    public void setCloseDayNendo(int value) {
        this.closeDayNendo = value;
    }

    public void setCloseDayTukido(int value) {
        this.closeDayTukido = value;
    }

    public void setZenKuriKmkCode(String value) {
        this.zenKuriKmkCode = value;
    }

    public void setZenKuriHkmCode(String value) {
        this.zenKuriHkmCode = value;
    }

    public void setZenKuriUkmCode(String value) {
        this.zenKuriUkmCode = value;
    }

    public void setZenKuriDepCode(String value) {
        this.zenKuriDepCode = value;
    }

    /**
     * Stores the condition text unchanged. Nothing is parsed or checked on the way in.
     */
    public void setZanKnrCondition(String value) {
        this.zanKnrCondition = value;
    }

    public void setSwkKnrCondition(String value) {
        this.swkKnrCondition = value;
    }

    public void setFromKmkCode(String value) {
        this.fromKmkCode = value;
    }

    public void setFromHkmCode(String value) {
        this.fromHkmCode = value;
    }

    public void setFromUkmCode(String value) {
        this.fromUkmCode = value;
    }

    public void setToKmkCode(String value) {
        this.toKmkCode = value;
    }

    public void setToHkmCode(String value) {
        this.toHkmCode = value;
    }

    public void setToUkmCode(String value) {
        this.toUkmCode = value;
    }

    public void setItemSystem(String value) {
        this.itemSystem = value;
    }

    public void setUdrDepKbn(int value) {
        this.udrDepKbn = value;
    }

    public void setUprDepCode(String value) {
        this.uprDepCode = value;
    }

    public void setDepCode(String value) {
        this.depCode = value;
    }

    public void setKjlLvl(int value) {
        this.kjlLvl = value;
    }

    public void setKjlDepCode(String value) {
        this.kjlDepCode = value;
    }

    public void setKsnKbn(String value) {
        this.ksnKbn = value;
    }

    public void setUpdKbn(String value) {
        this.updKbn = value;
    }

    public void setSwkKnrCol1(String value) {
        this.swkKnrCol1 = value;
    }

    public void setSwkKnrCol2(String value) {
        this.swkKnrCol2 = value;
    }

    public void setSwkKnrCol3(String value) {
        this.swkKnrCol3 = value;
    }

    public void setZanKnrCol1(String value) {
        this.zanKnrCol1 = value;
    }

    public void setZanKnrCol2(String value) {
        this.zanKnrCol2 = value;
    }

    public void setZanKnrCol3(String value) {
        this.zanKnrCol3 = value;
    }

    /**
     * Accepts any int, including negatives, and replaces the initial 0.
     */
    public void setSequence(int value) {
        this.sequence = value;
    }

    public void setEntryFlg(boolean value) {
        this.entryFlg = value;
    }

    public void setApproveFlg(boolean value) {
        this.approveFlg = value;
    }

    public void setSimDate(Timestamp value) {
        this.simDate = value;
    }

    public void setKisyuDate(Timestamp value) {
        this.kisyuDate = value;
    }

    /**
     * Stores the reference as passed, including null. endDate is not compared.
     */
    public void setStrDate(Timestamp value) {
        this.strDate = value;
    }

    public void setEndDate(Timestamp value) {
        this.endDate = value;
    }

    /**
     * Stores the code as given, with no lookup or normalization.
     */
    public void setBaseCurCode(String value) {
        this.baseCurCode = value;
    }

    public void setBeginCode0(String value) {
        this.beginCode0 = value;
    }

    public void setBeginCode1(String value) {
        this.beginCode1 = value;
    }

    public void setBeginCode2(String value) {
        this.beginCode2 = value;
    }

    public void setEndCode0(String value) {
        this.endCode0 = value;
    }

    public void setEndCode1(String value) {
        this.endCode1 = value;
    }

    public void setEndCode2(String value) {
        this.endCode2 = value;
    }

    public void setRetainedEarningsFlg(boolean value) {
        this.retainedEarningsFlg = value;
    }

    /**
     * Overrides the initial true. There is no way to reset the flags to their defaults, so a
     * reused instance keeps the last value set.
     */
    public void setIsOccurGet(boolean value) {
        this.isOccurGet = value;
    }

    public void setIsItemSummary(boolean value) {
        this.isItemSummary = value;
    }

    public void setIsForeignCurrency(boolean value) {
        this.isForeignCurrency = value;
    }

    public void setIsBS(boolean value) {
        this.isBS = value;
    }

    public void setIsPL(boolean value) {
        this.isPL = value;
    }

    /**
     * Assigns the isCashOnly field, the same field that getIsCashOnlyL reads.
     */
    public void setIsCashOnlyL(boolean value) {
        this.isCashOnly = value;
    }
}
