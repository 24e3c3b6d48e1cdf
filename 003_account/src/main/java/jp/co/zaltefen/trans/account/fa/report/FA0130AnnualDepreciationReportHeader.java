package jp.co.zaltefen.trans.account.fa.report;

import jp.co.zaltefen.trans.account.fa.common.ledger.LedgerSheetHeader;

/**
 * 年間償却予定表のヘッダ情報
 */
public class FA0130AnnualDepreciationReportHeader extends LedgerSheetHeader {

    /**
     * Fixed serial version, so serialized headers stay compatible. Change it only when the
     * serialized form must break.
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

    /** 出力単位 */
    private String ouputUnit;

    /** 簿番 */
    private String bookNo;

    /** 集計キー1 */
    private String knr1Caption;
    /** 集計キー2 */
    private String knr2Caption;
    /** 集計キー3 */
    private String knr3Caption;
    /** 集計キーコード1 */
    private String knr1Code;
    /** 集計キー名1 */
    private String knr1Name;
    /** 集計キーコード2 */
    private String knr2Code;
    /** 集計キー名2 */
    private String knr2Name;
    /** 集計キーコード3 */
    private String knr3Code;
    /** 集計キー名3 */
    private String knr3Name;

    /** 期首 */
    private int kisyu;

    /**
     * @return String book
     */
    public String getBookNo() {
        // The logic class fills this with the book number, a space, then the book name, e.g. 3 and
        // "X" give "3 X".
        return bookNo;
    }

    /**
     * @param book 設定する book
     */
    public void setBookNo(String book) {
        this.bookNo = book;
    }

    /**
     * @return String denDate
     */
    public String getDenDate() {
        // Holds display text of the form "( 対象年度：<year> )", not a raw date.
        return denDate;
    }

    /**
     * @param denDate 設定する denDate
     */
    public void setDenDate(String denDate) {
        this.denDate = denDate;
    }

    /**
     * @return String kaiName
     */
    public String getKaiName() {
        return kaiName;
    }

    /**
     * @param kaiName 設定する kaiName
     */
    public void setKaiName(String kaiName) {
        this.kaiName = kaiName;
    }

    /**
     * @return String keyCurrency
     */
    public String getKeyCurrency() {
        // Holds the key currency code taken from the currency master, not an amount.
        return keyCurrency;
    }

    /**
     * @param keyCurrency 設定する keyCurrency
     */
    public void setKeyCurrency(String keyCurrency) {
        this.keyCurrency = keyCurrency;
    }

    /**
     * @return String knr1Caption
     */
    public String getKnr1Caption() {
        // Caption, code and name of each key stay null when that key's division in the condition
        // is 0, because the logic class skips their setters.
        return knr1Caption;
    }

    /**
     * @param knr1Caption 設定する knr1Caption
     */
    public void setKnr1Caption(String knr1Caption) {
        this.knr1Caption = knr1Caption;
    }

    /**
     * @return String knr1Code
     */
    public String getKnr1Code() {
        return knr1Code;
    }

    /**
     * @param knr1Code 設定する knr1Code
     */
    public void setKnr1Code(String knr1Code) {
        this.knr1Code = knr1Code;
    }

    /**
     * @return String knr1Name
     */
    public String getKnr1Name() {
        return knr1Name;
    }

    /**
     * @param knr1Name 設定する knr1Name
     */
    public void setKnr1Name(String knr1Name) {
        this.knr1Name = knr1Name;
    }

    /**
     * @return String knr2Caption
     */
    public String getKnr2Caption() {
        return knr2Caption;
    }

    /**
     * @param knr2Caption 設定する knr2Caption
     */
    public void setKnr2Caption(String knr2Caption) {
        this.knr2Caption = knr2Caption;
    }

    /**
     * @return String knr2Code
     */
    public String getKnr2Code() {
        return knr2Code;
    }

    /**
     * @param knr2Code 設定する knr2Code
     */
    public void setKnr2Code(String knr2Code) {
        this.knr2Code = knr2Code;
    }

    /**
     * @return String knr2Name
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
     * @return String knr3Caption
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
     * @return String knr3Code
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
     * @return String knr3Name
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
     * @return String ouputUnit
     */
    public String getOuputUnit() {
        return ouputUnit;
    }

    /**
     * @param ouputUnit 設定する ouputUnit
     */
    public void setOuputUnit(String ouputUnit) {
        this.ouputUnit = ouputUnit;
    }

    /**
     * @return String title
     */
    public String getTitle() {
        // The logic class always sets the same fixed title, with spaces between the characters.
        return title;
    }

    /**
     * @param title 設定する title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * @return kisyu
     */
    public int getKisyu() {
        // Copied from the company master's CMP_KISYU. It is 0 until set, as an int field.
        return kisyu;
    }

    /**
     * @param kisyu 設定する kisyu
     */
    public void setKisyu(int kisyu) {
        this.kisyu = kisyu;
    }

}
