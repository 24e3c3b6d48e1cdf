package jp.co.zaltefen.trans.account.fa.report;

import jp.co.zaltefen.trans.account.fa.common.ledger.LedgerSheetHeader;

/**
 * 固定資産レポート用ヘッダー情報
 */
public class FA0100LedgerReportHeader extends LedgerSheetHeader {

    /**
     * Kept fixed so serialized instances stay compatible. Change it only when the serialized form
     * is meant to change.
     */
    private static final long serialVersionUID = -6401385033676380784L;

    /** タイトル */
    private String title;

    /** 会社名 */
    private String kaiName;

    /** 伝票日付 */
    private String denDate;

    /** 基軸通貨 */
    private String keyCurrency;

    /** 集計単位 */
    private String ouputUnit;

    /** 増減単位 */
    private String incDec;

    /** プリント帳簿番号及び帳簿名 */
    private String bookNo;

    /** 項目１名称 */
    private String knr1Caption;

    /** 項目２名称 */
    private String knr2Caption;

    /** 項目３名称 */
    private String knr3Caption;

    /** 項目１コード */
    private String knr1Code;

    /** 項目１名称 */
    private String knr1Name;

    /** 項目２コード */
    private String knr2Code;

    /** 項目２名称 */
    private String knr2Name;

    /** 項目３コード */
    private String knr3Code;

    /** 項目３名称 */
    private String knr3Name;

    /**
     * @return bookNo
     */
    public String getBookNo() {
        // Holds the book number and book name joined by one space, e.g. book 3 named "A" gives "3
        // A". A missing name leaves a trailing space.
        return bookNo;
    }

    /**
     * @param bookNo
     */
    public void setBookNo(String bookNo) {
        this.bookNo = bookNo;
    }

    /**
     * @return denDate
     */
    public String getDenDate() {
        // Holds the whole bracketed label "( 対象年月：... )", not a bare date.
        return denDate;
    }

    /**
     * @param denDate
     */
    public void setDenDate(String denDate) {
        this.denDate = denDate;
    }

    /**
     * @return incDec
     */
    public String getIncDec() {
        return incDec;
    }

    /**
     * @param incDec
     */
    public void setIncDec(String incDec) {
        this.incDec = incDec;
    }

    /**
     * @return kaiName
     */
    public String getKaiName() {
        return kaiName;
    }

    /**
     * @param kaiName
     */
    public void setKaiName(String kaiName) {
        this.kaiName = kaiName;
    }

    /**
     * @return keyCurrency
     */
    public String getKeyCurrency() {
        // Holds the company's key currency code.
        return keyCurrency;
    }

    /**
     * @param keyCurrency
     */
    public void setKeyCurrency(String keyCurrency) {
        this.keyCurrency = keyCurrency;
    }

    /**
     * @return knr1Caption
     */
    public String getKnr1Caption() {
        // The caption, code and name for items 1 to 3 stay null when that item's category in the
        // search condition is 0. Otherwise code and name are never null and fall back to "".
        return knr1Caption;
    }

    /**
     * @param knr1Caption
     */
    public void setKnr1Caption(String knr1Caption) {
        this.knr1Caption = knr1Caption;
    }

    /**
     * @return knr1Code
     */
    public String getKnr1Code() {
        return knr1Code;
    }

    /**
     * @param knr1Code
     */
    public void setKnr1Code(String knr1Code) {
        this.knr1Code = knr1Code;
    }

    /**
     * @return knr1Name
     */
    public String getKnr1Name() {
        return knr1Name;
    }

    /**
     * @param knr1Name
     */
    public void setKnr1Name(String knr1Name) {
        this.knr1Name = knr1Name;
    }

    /**
     * @return knr2Caption
     */
    public String getKnr2Caption() {
        return knr2Caption;
    }

    /**
     * @param knr2Caption
     */
    public void setKnr2Caption(String knr2Caption) {
        this.knr2Caption = knr2Caption;
    }

    /**
     * @return knr2Code
     */
    public String getKnr2Code() {
        return knr2Code;
    }

    /**
     * @param knr2Code
     */
    public void setKnr2Code(String knr2Code) {
        this.knr2Code = knr2Code;
    }

    /**
     * @return knr2Name
     */
    public String getKnr2Name() {
        return knr2Name;
    }

    /**
     * @param knr2Name 設定する knr2Name
     */
    public void setKnr2Name(String knr2Name) {
        this.knr2Name = knr2Name;
    }

    /**
     * @return knr3Caption
     */
    public String getKnr3Caption() {
        return knr3Caption;
    }

    /**
     * @param knr3Caption 設定する knr3Caption
     */
    public void setKnr3Caption(String knr3Caption) {
        this.knr3Caption = knr3Caption;
    }

    /**
     * @return knr3Code
     */
    public String getKnr3Code() {
        return knr3Code;
    }

    /**
     * @param knr3Code 設定する knr3Code
     */
    public void setKnr3Code(String knr3Code) {
        this.knr3Code = knr3Code;
    }

    /**
     * @return knr3Name
     */
    public String getKnr3Name() {
        return knr3Name;
    }

    /**
     * @param knr3Name 設定する knr3Name
     */
    public void setKnr3Name(String knr3Name) {
        this.knr3Name = knr3Name;
    }

    /**
     * @return ouputUnit
     */
    public String getOuputUnit() {
        // Holds the output type text taken from the search condition.
        return ouputUnit;
    }

    /**
     * @param ouputUnit
     */
    public void setOuputUnit(String ouputUnit) {
        this.ouputUnit = ouputUnit;
    }

    /**
     * @return title
     */
    public String getTitle() {
        // A fixed, space-separated title set by the logic class.
        return title;
    }

    /**
     * @param title
     */
    public void setTitle(String title) {
        this.title = title;
    }

}
