package jp.co.zaltefen.trans.account.pc.logic.report.data;

import java.sql.Timestamp;

/**
 * ITテスト体制での残高照会　ストアド入力パラメータクラス
 */
public class PRO_GET_BALANCEParam {

    /**-----------------------------□入力パラメータ□-------------------------------*/

    /**入力：指定会社コード*/
    private String    inCmpCode          = " ";

    /**入力：集計開始日*/
    private Timestamp inStrDate;

    /**入力：集計終了日*/
    private Timestamp inEndDate;

    /**入力：内部管理情報*/
    private String    inItemSystem       = " ";

    /**入力：決算情報*/
    private String    inKsnKbn           = " ";

    /**入力：伝票状況*/
    private boolean   inEntryFlg;

    /**入力：申請済仕訳*/
    private boolean   inApprove;

    /**入力：決算方法CD*/
    private String    inMethodCD         = " ";

    /**入力：部門階層レベル*/
    private int       inDepthLvl;

    /**入力：部門指定区分*/
    private String    inUdrDepKbn        = " ";

    /**入力：部門上位接続名称*/
    private String    inUprDepCD         = " ";

    /**入力：部門コード*/
    private String    inDepCode          = " ";

    /**入力：取引先階層*/
    private int       inDispLvl;

    /**入力：プログラムID*/
    private String    inProgId           = " ";

    /**入力：ユーザーコード*/
    private String    inUsrCode          = " ";

    /**入力：仕訳問合条件*/
    private String    inSwkKnrCondition  = " ";

    /**入力：残高問合条件*/
    private String    inZanKnrCondition  = " ";

    /**入力：仕訳問合カラム*/
    private String    inSwkKnrColumns    = " ";

    /**入力：残高問合カラム*/
    private String    inZanKnrColumns    = " ";

    /**入力：問合内容抽出区分*/
    private SearchPropertyParam inSearchProperty = new SearchPropertyParam();

    /**
     * @return inCmpCode
     */
    public String getInCmpCode() {
        // String fields start as a single space, not null, so an unset string reads back as " ".
        return inCmpCode;
    }

    /**
     * @param inCmpCode 設定する inCmpCode
     */
    public void setInCmpCode(String inCmpCode) {
        // Passing null replaces the " " default; the setter does not guard against it.
        this.inCmpCode = inCmpCode;
    }

    /**
     * @return inStrDate
     */
    public Timestamp getInStrDate() {
        // The two Timestamps have no default and stay null until set.
        return inStrDate;
    }

    /**
     * @param inStrDate 設定する inStrDate
     */
    public void setInStrDate(Timestamp inStrDate) {
        // Stored by reference, so later changes to the caller's Timestamp are seen here.
        this.inStrDate = inStrDate;
    }

    /**
     * @return inEndDate
     */
    public Timestamp getInEndDate() {
        return inEndDate;
    }

    /**
     * @param inEndDate 設定する inEndDate
     */
    public void setInEndDate(Timestamp inEndDate) {
        this.inEndDate = inEndDate;
    }

    /**
     * @return inItemSystem
     */
    public String getInItemSystem() {
        return inItemSystem;
    }

    /**
     * @param inItemSystem 設定する inItemSystem
     */
    public void setInItemSystem(String inItemSystem) {
        this.inItemSystem = inItemSystem;
    }

    /**
     * @return inKsnKbn
     */
    public String getInKsnKbn() {
        return inKsnKbn;
    }

    /**
     * @param inKsnKbn 設定する inKsnKbn
     */
    public void setInKsnKbn(String inKsnKbn) {
        this.inKsnKbn = inKsnKbn;
    }

    /**
     * @return inEntryFlg
     */
    public boolean isInEntryFlg() {
        // Booleans default to false when never set.
        return inEntryFlg;
    }

    /**
     * @param inEntryFlg 設定する inEntryFlg
     */
    public void setInEntryFlg(boolean inEntryFlg) {
        this.inEntryFlg = inEntryFlg;
    }

    /**
     * @return inApprove
     */
    public boolean isInApprove() {
        return inApprove;
    }

    /**
     * @param inApprove 設定する inApprove
     */
    public void setInApprove(boolean inApprove) {
        this.inApprove = inApprove;
    }

    /**
     * @return inMethodCD
     */
    public String getInMethodCD() {
        return inMethodCD;
    }

    /**
     * @param inMethodCD 設定する inMethodCD
     */
    public void setInMethodCD(String inMethodCD) {
        this.inMethodCD = inMethodCD;
    }

    /**
     * @return inDepthLvl
     */
    public int getInDepthLvl() {
        // Ints default to 0 when never set. No range is checked.
        return inDepthLvl;
    }

    /**
     * @param inDepthLvl 設定する inDepthLvl
     */
    public void setInDepthLvl(int inDepthLvl) {
        this.inDepthLvl = inDepthLvl;
    }

    /**
     * @return inUdrDepKbn
     */
    public String getInUdrDepKbn() {
        return inUdrDepKbn;
    }

    /**
     * @param inUdrDepKbn 設定する inUdrDepKbn
     */
    public void setInUdrDepKbn(String inUdrDepKbn) {
        this.inUdrDepKbn = inUdrDepKbn;
    }

    /**
     * @return inUprDepCD
     */
    public String getInUprDepCD() {
        // The matching setter appears after the inDepCode accessors, but it writes this same
        // field.
        return inUprDepCD;
    }

    /**
     * @return inDepCode
     */
    public String getInDepCode() {
        return inDepCode;
    }

    /**
     * @param inDepCode 設定する inDepCode
     */
    public void setInDepCode(String inDepCode) {
        this.inDepCode = inDepCode;
    }

    /**
     * @param inUprDepCD 設定する inUprDepCD
     */
    public void setInUprDepCD(String inUprDepCD) {
        this.inUprDepCD = inUprDepCD;
    }

    /**
     * @return inDispLvl
     */
    public int getInDispLvl() {
        return inDispLvl;
    }

    /**
     * @param inDispLvl 設定する inDispLvl
     */
    public void setInDispLvl(int inDispLvl) {
        this.inDispLvl = inDispLvl;
    }

    /**
     * @return inProgId
     */
    public String getInProgId() {
        return inProgId;
    }

    /**
     * @param inProgId 設定する inProgId
     */
    public void setInProgId(String inProgId) {
        this.inProgId = inProgId;
    }

    /**
     * @return inUsrCode
     */
    public String getInUsrCode() {
        return inUsrCode;
    }

    /**
     * @param inUsrCode 設定する inUsrCode
     */
    public void setInUsrCode(String inUsrCode) {
        this.inUsrCode = inUsrCode;
    }

    /**
     * @return inSwkKnrCondition
     */
    public String getInSwkKnrCondition() {
        // The condition and column strings are held as given. Their content is not checked here.
        return inSwkKnrCondition;
    }

    /**
     * @param inSwkKnrCondition 設定する inSwkKnrCondition
     */
    public void setInSwkKnrCondition(String inSwkKnrCondition) {
        this.inSwkKnrCondition = inSwkKnrCondition;
    }

    /**
     * @return inZanKnrCondition
     */
    public String getInZanKnrCondition() {
        return inZanKnrCondition;
    }

    /**
     * @param inZanKnrCondition 設定する inZanKnrCondition
     */
    public void setInZanKnrCondition(String inZanKnrCondition) {
        this.inZanKnrCondition = inZanKnrCondition;
    }

    /**
     * @return inSwkKnrColumns
     */
    public String getInSwkKnrColumns() {
        return inSwkKnrColumns;
    }

    /**
     * @param inSwkKnrColumns 設定する inSwkKnrColumns
     */
    public void setInSwkKnrColumns(String inSwkKnrColumns) {
        this.inSwkKnrColumns = inSwkKnrColumns;
    }

    /**
     * @return inZanKnrColumns
     */
    public String getInZanKnrColumns() {
        return inZanKnrColumns;
    }

    /**
     * @param inZanKnrColumns 設定する inZanKnrColumns
     */
    public void setInZanKnrColumns(String inZanKnrColumns) {
        this.inZanKnrColumns = inZanKnrColumns;
    }

    /**
     * @return inSearchProperty
     */
    public SearchPropertyParam getInSearchProperty() {
        // Defaults to the flags of a new SearchPropertyParam.
        return inSearchProperty;
    }

    /**
     * @param inSearchProperty 設定する inSearchProperty
     */
    public void setInSearchProperty(SearchPropertyParam inSearchProperty) {
        this.inSearchProperty = inSearchProperty;
    }

}
