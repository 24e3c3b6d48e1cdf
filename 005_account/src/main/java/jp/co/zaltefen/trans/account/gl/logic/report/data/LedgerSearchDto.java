package jp.co.zaltefen.trans.account.gl.logic.report.data;

import java.sql.Timestamp;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 * 総勘定元帳検索DTO
 */
public class LedgerSearchDto {

    /**
     * 繰越区分（月）
     */
    public static final int CARRY_OVER_MONTH = 1;

    /**
     * 繰越区分（日）
     */
    public static final int CARRY_OVER_DAY = 2;

    /**
     * Fields without an initializer start as null (String, Timestamp, Date) or 0 (int). No setter
     * validates, so range pairs such as strDate/endDate, fromKmkCode/toKmkCode or
     * beginCode0/endCode0 are kept as given, even when the start comes after the end.
     */
    private String kaiCode;

    private String usrId;

    private String prgId;

    private String dpkSsk;

    private int dpkLvl;

    private String itemSystem;

    private int udrDepKbn;

    private String uprDepCode;

    private String depCode;

    private int kjlLvl;

    private String kjlDepCode;

    private String ksnKbn;

    private String updKbn;

    private Timestamp strDate;

    private Timestamp endDate;

    private String swkKnrCol1;

    private String swkKnrCol2;

    private String swkKnrCol3;

    private String zanKnrCol1;

    private String zanKnrCol2;

    private String zanKnrCol3;

    private String beginCode0;

    private String endCode0;

    private String beginCode1;

    private String endCode1;

    private String beginCode2;

    private String endCode2;

    private String fromKmkCode;

    private String toKmkCode;

    private String fromHkmCode;

    private String toHkmCode;

    private int ukmDispLvl;

    private String baseCurCode;

    private String zanKnrColumns;

    /**
     * As ints, these year and month fields default to 0, so a never-set value cannot be told apart
     * from an explicit 0.
     */
    private int previousMonthTukido;

    private int previousMonthNendo;

    private int fromMonthNendo;

    private int fromMonthTukido;

    private int toMonthNendo;

    private int toMonthTukido;

    private int closeDayNendo;

    private int closeDayTukido;

    private int closeDayKsnKbn;

    private String zenKuriKmkCode;

    private String zenKuriHkmCode;

    private String zenKuriUkmCode;

    private String zenKuriDepCode;

    /**
     * 残高表示区分(月)表示区分
     */
    private int mtZanHyjKbn = 0;

    /**
     * 繰越
     */
    private String strKuri;

    /**
     * 自動決算振替（月）
     */
    private String strZiKuri;

    private Timestamp simDate;

    private Date kisyuDate;

    /**
     * Starts at 0 and nothing here increments it, so it changes only through setSequence.
     */
    private int sequence = 0;

    /**
     * entryFlg and approveFlg both start false and are set independently. Nothing here rejects
     * having both false or both true.
     */
    private boolean entryFlg = false;

    private boolean approveFlg = false;

    private Timestamp fromMonthFirstDay;

    /** 言語コード */
    private String langCode;

    /** データのリスト */
    private List dataList = new LinkedList();

    /** 繰越区分 */
    private int kuriDivition;

    /**
     * @return kaiCode 会社コード
     */
    public String getKaiCode() {
        return kaiCode;
    }

    /**
     * @return usrId ユーザID
     */
    public String getUsrId() {
        return usrId;
    }

    /**
     * @return prgId プログラムID
     */
    public String getPrgId() {
        return prgId;
    }

    /**
     * @return dpkSsk 伝票決算区分
     */
    public String getDpkSsk() {
        return dpkSsk;
    }

    /**
     * @return dpkLvl 伝票決算時処理区分
     */
    public int getDpkLvl() {
        return dpkLvl;
    }

    /**
     * @return zanKnrColumns 残高管理のカラム名スペース区切りで
     */
    public String getZanKnrColumns() {
        return zanKnrColumns;
    }

    /**
     * @return previousMonthTukido 前期末の月度
     */
    public int getPreviousMonthTukido() {
        return previousMonthTukido;
    }

    /**
     * @return previousMonthNendo 前期末の年度
     */
    public int getPreviousMonthNendo() {
        return previousMonthNendo;
    }

    /**
     * @return fromMonthNendo 開始の年度
     */
    public int getFromMonthNendo() {
        return fromMonthNendo;
    }

    /**
     * @return fromMonthTukido 開始の月度
     */
    public int getFromMonthTukido() {
        return fromMonthTukido;
    }

    /**
     * @return toMonthNendo 終了の年度
     */
    public int getToMonthNendo() {
        return toMonthNendo;
    }

    /**
     * @return toMonthTukido 終了の月度
     */
    public int getToMonthTukido() {
        return toMonthTukido;
    }

    /**
     * @return closeDayNendo 決算時処理年度
     */
    public int getCloseDayNendo() {
        return closeDayNendo;
    }

    /**
     * @return closeDayTukido 決算時処理月度
     */
    public int getCloseDayTukido() {
        return closeDayTukido;
    }

    /**
     * @return closeDayKsnKbn 決算時処理決算区分
     */
    public int getCloseDayKsnKbn() {
        return closeDayKsnKbn;
    }

    /**
     * @return zenKuriKmkCode 前期繰越時の科目コード
     */
    public String getZenKuriKmkCode() {
        return zenKuriKmkCode;
    }

    /**
     * @return zenKuriHkmCode 前期繰越時の補助科目コード
     */
    public String getZenKuriHkmCode() {
        return zenKuriHkmCode;
    }

    /**
     * @return zenKuriUkmCode 前期繰越時の内訳科目コード
     */
    public String getZenKuriUkmCode() {
        return zenKuriUkmCode;
    }

    /**
     * @return zenKuriDepCode 前期繰越時部門コード
     */
    public String getZenKuriDepCode() {
        return zenKuriDepCode;
    }

    /**
     * @return fromKmkCode 開始科目コード
     */
    public String getFromKmkCode() {
        return fromKmkCode;
    }

    /**
     * @return fromHkmCode 開始補助科目コード
     */
    public String getFromHkmCode() {
        return fromHkmCode;
    }

    /**
     * @return toKmkCode 終了科目コード
     */
    public String getToKmkCode() {
        return toKmkCode;
    }

    /**
     * @return toHkmCode 終了補助科目コード
     */
    public String getToHkmCode() {
        return toHkmCode;
    }

    /**
     * @return itemSystem 項目体系
     */
    public String getItemSystem() {
        return itemSystem;
    }

    /**
     * @return udrDepKbn 部門下位含み区分
     */
    public int getUdrDepKbn() {
        return udrDepKbn;
    }

    /**
     * @return uprDepCode 上位部門コード
     */
    public String getUprDepCode() {
        return uprDepCode;
    }

    /**
     * @return depCode 部門コード
     */
    public String getDepCode() {
        return depCode;
    }

    /**
     * @return kjlLvl 伝票時決算区分
     */
    public int getKjlLvl() {
        return kjlLvl;
    }

    /**
     * @return kjlDepCode 伝票時部門コード
     */
    public String getKjlDepCode() {
        return kjlDepCode;
    }

    /**
     * @return ksnKbn 決算区分
     */
    public String getKsnKbn() {
        return ksnKbn;
    }

    /**
     * @return updKbn 未決区分
     */
    public String getUpdKbn() {
        return updKbn;
    }

    /**
     * @return swkKnrCol1 項目摘要１
     */
    public String getSwkKnrCol1() {
        return swkKnrCol1;
    }

    /**
     * @return swkKnrCol2 項目摘要２
     */
    public String getSwkKnrCol2() {
        return swkKnrCol2;
    }

    /**
     * @return swkKnrCol3 項目摘要３
     */
    public String getSwkKnrCol3() {
        return swkKnrCol3;
    }

    /**
     * @return zanKnrCol1 項目残高１
     */
    public String getZanKnrCol1() {
        return zanKnrCol1;
    }

    /**
     * @return zanKnrCol2 項目残高２
     */
    public String getZanKnrCol2() {
        return zanKnrCol2;
    }

    /**
     * @return zanKnrCol3 項目残高３
     */
    public String getZanKnrCol3() {
        return zanKnrCol3;
    }

    /**
     * @return strDate 開始日
     */
    public Timestamp getStrDate() {
        return strDate;
    }

    /**
     * @return endDate 終了日
     */
    public Timestamp getEndDate() {
        return endDate;
    }

    /**
     * @return baseCurCode 基軸通貨コード
     */
    public String getBaseCurCode() {
        return baseCurCode;
    }

    /**
     * @return beginCode0 開始伝票番号
     */
    public String getBeginCode0() {
        return beginCode0;
    }

    /**
     * @return beginCode1 開始社員番号
     */
    public String getBeginCode1() {
        return beginCode1;
    }

    /**
     * @return beginCode2 開始顧客コード
     */
    public String getBeginCode2() {
        return beginCode2;
    }

    /**
     * @return endCode0 終了伝票番号
     */
    public String getEndCode0() {
        return endCode0;
    }

    /**
     * @return endCode1 終了社員コード
     */
    public String getEndCode1() {
        return endCode1;
    }

    /**
     * @return endCode2 終了顧客コード
     */
    public String getEndCode2() {
        return endCode2;
    }

    /**
     * @return ukmDispLvl 内訳表示区分
     */
    public int getUkmDispLvl() {
        return ukmDispLvl;
    }

    /**
     * @return strKuri 繰越区分
     */
    public String getKuri() {
        // The bean property "kuri" maps to the field strKuri, and "ziKuri" maps to strZiKuri.
        return strKuri;
    }

    /**
     * @return strZiKuri 自動決算区分
     */
    public String getZiKuri() {
        return strZiKuri;
    }

    /**
     * @return mtZanHyjKbn 月ごとの残高表示区分
     */
    public int getMtZanHyjKbn() {
        return mtZanHyjKbn;
    }

    /**
     * @return dataList データのリスト
     */
    public List getDataList() {
        // Returns the held list itself, not a copy, so a caller's additions or removals change
        // this DTO's data. It returns null after setDataList(null).
        return dataList;
    }

    /**
     * @return fromMonthFirstDay 期首日
     */
    public Timestamp getFromMonthFirstDay() {
        return fromMonthFirstDay;
    }

    /**
     * @return sequence シーケンス
     */
    public int getSequence() {
        return sequence;
    }

    /**
     * @return entryFlg true:未承認伝票を含む
     */
    public boolean getEntryFlg() {
        return entryFlg;
    }

    /**
     * @return approveFlg true:承認伝票を含む
     */
    public boolean getApproveFlg() {
        return approveFlg;
    }

    /**
     * @return simDate シミュレーション日
     */
    public Timestamp getSimDate() {
        return simDate;
    }

    /**
     * @return kisyuDate 起手伝票シミュレーション日
     */
    public Date getKisyuDate() {
        return kisyuDate;
    }

    /**
     * @param value 会社コード
     */
    public void setKaiCode(String value) {
        kaiCode = value;
    }

    /**
     * @param value ユーザID
     */
    public void setUsrId(String value) {
        usrId = value;
    }

    /**
     * @param value プログラムID
     */
    public void setPrgId(String value) {
        prgId = value;
    }

    /**
     * @param value 伝票決算区分
     */
    public void setDpkSsk(String value) {
        dpkSsk = value;
    }

    /**
     * @param value 伝票決算時処理区分
     */
    public void setDpkLvl(int value) {
        dpkLvl = value;
    }

    /**
     * @param value 残高管理のカラム名スペース区切りで
     */
    public void setZanKnrColumns(String value) {
        zanKnrColumns = value;
    }

    /**
     * @param value 前期末の月度
     */
    public void setPreviousMonthTukido(int value) {
        previousMonthTukido = value;
    }

    /**
     * @param value 前期末の年度
     */
    public void setPreviousMonthNendo(int value) {
        previousMonthNendo = value;
    }

    /**
     * @param value 開始の年度
     */
    public void setFromMonthNendo(int value) {
        fromMonthNendo = value;
    }

    /**
     * @param value 開始の月度
     */
    public void setFromMonthTukido(int value) {
        fromMonthTukido = value;
    }

    /**
     * @param value 終了の年度
     */
    public void setToMonthNendo(int value) {
        toMonthNendo = value;
    }

    /**
     * @param value 終了の月度
     */
    public void setToMonthTukido(int value) {
        toMonthTukido = value;
    }

    /**
     * @param value 決算時処理年度
     */
    public void setCloseDayNendo(int value) {
        closeDayNendo = value;
    }

    /**
     * @param value 決算時処理月度
     */
    public void setCloseDayTukido(int value) {
        closeDayTukido = value;
    }

    /**
     * @param value 決算時決算区分
     */
    public void setCloseDayKsnKbn(int value) {
        closeDayKsnKbn = value;
    }

    /**
     * @param value 前期繰越時の科目コード
     */
    public void setZenKuriKmkCode(String value) {
        zenKuriKmkCode = value;
    }

    /**
     * @param value 前期繰越時の補助科目コード
     */
    public void setZenKuriHkmCode(String value) {
        zenKuriHkmCode = value;
    }

    /**
     * @param value 前期繰越時の内訳科目コード
     */
    public void setZenKuriUkmCode(String value) {
        zenKuriUkmCode = value;
    }

    /**
     * @param value 前期繰越時部門コード
     */
    public void setZenKuriDepCode(String value) {
        zenKuriDepCode = value;
    }

    /**
     * @param value 開始科目コード
     */
    public void setFromKmkCode(String value) {
        fromKmkCode = value;
    }

    /**
     * @param value 開始補助科目コード
     */
    public void setFromHkmCode(String value) {
        fromHkmCode = value;
    }

    /**
     * @param value 終了科目コード
     */
    public void setToKmkCode(String value) {
        toKmkCode = value;
    }

    /**
     * @param value 終了補助科目コード
     */
    public void setToHkmCode(String value) {
        toHkmCode = value;
    }

    /**
     * @param value 項目体系
     */
    public void setItemSystem(String value) {
        itemSystem = value;
    }

    /**
     * @param value 部門下位含み区分
     */
    public void setUdrDepKbn(int value) {
        udrDepKbn = value;
    }

    /**
     * @param value 上位部門コード
     */
    public void setUprDepCode(String value) {
        uprDepCode = value;
    }

    /**
     * @param value 部門コード
     */
    public void setDepCode(String value) {
        depCode = value;
    }

    /**
     * @param value 伝票時決算区分
     */
    public void setKjlLvl(int value) {
        kjlLvl = value;
    }

    /**
     * @param value 伝票時部門コード
     */
    public void setKjlDepCode(String value) {
        kjlDepCode = value;
    }

    /**
     * @param value 決算区分
     */
    public void setKsnKbn(String value) {
        ksnKbn = value;
    }

    /**
     * @param value 未決区分
     */
    public void setUpdKbn(String value) {
        updKbn = value;
    }

    /**
     * @param value 項目摘要1
     */
    public void setSwkKnrCol1(String value) {
        swkKnrCol1 = value;
    }

    /**
     * @param value 項目摘要2
     */
    public void setSwkKnrCol2(String value) {
        swkKnrCol2 = value;
    }

    /**
     * @param value 項目摘要3
     */
    public void setSwkKnrCol3(String value) {
        swkKnrCol3 = value;
    }

    /**
     * @param value 項目残高1
     */
    public void setZanKnrCol1(String value) {
        zanKnrCol1 = value;
    }

    /**
     * @param value 項目残高2
     */
    public void setZanKnrCol2(String value) {
        zanKnrCol2 = value;
    }

    /**
     * @param value 項目残高3
     */
    public void setZanKnrCol3(String value) {
        zanKnrCol3 = value;
    }

    /**
     * @param value 開始日
     */
    public void setStrDate(Timestamp value) {
        // Stores the Timestamp reference. Timestamp is mutable, so later changes made by the
        // caller show through getStrDate. The same holds for every date setter in this class.
        strDate = value;
    }

    /**
     * @param value 終了日
     */
    public void setEndDate(Timestamp value) {
        endDate = value;
    }

    /**
     * @param value 基軸通貨コード
     */
    public void setBaseCurCode(String value) {
        baseCurCode = value;
    }

    /**
     * @param value 開始伝票番号
     */
    public void setBeginCode0(String value) {
        beginCode0 = value;
    }

    /**
     * @param value 開始起票者コード
     */
    public void setBeginCode1(String value) {
        beginCode1 = value;
    }

    /**
     * @param value 開始入金先コード
     */
    public void setBeginCode2(String value) {
        beginCode2 = value;
    }

    /**
     * @param value 終了伝票番号
     */
    public void setEndCode0(String value) {
        endCode0 = value;
    }

    /**
     * @param value 終了起票者コード
     */
    public void setEndCode1(String value) {
        endCode1 = value;
    }

    /**
     * @param value 終了入金先コード
     */
    public void setEndCode2(String value) {
        endCode2 = value;
    }

    /**
     * @param value 内訳表示区分
     */
    public void setUkmDispLvl(int value) {
        ukmDispLvl = value;
    }

    /**
     * @param value 繰越区分
     */
    public void setKuri(String value) {
        // This sets strKuri, a String unrelated to kuriDivition, so it never changes what
        // isDayCarryOver returns.
        strKuri = value;
    }

    /**
     * @param value 自動決算区分
     */
    public void setZiKuri(String value) {
        strZiKuri = value;
    }

    /**
     * @param value 月ごとの残高表示区分
     */
    public void setMtZanHyjKbn(int value) {
        mtZanHyjKbn = value;
    }

    /**
     * @param value データのリスト
     */
    public void setDataList(List value) {
        // Keeps the caller's reference in place of the initial empty LinkedList, and null is
        // accepted. With the raw List type, element types are not checked on insert.
        dataList = value;
    }

    /**
     * @param value 期首日
     */
    public void setFromMonthFirstDay(Timestamp value) {
        fromMonthFirstDay = value;
    }

    /**
     * @param value シーケンス
     */
    public void setSequence(int value) {
        sequence = value;
    }

    /**
     * @param value true:未承認伝票を含む
     */
    public void setEntryFlg(boolean value) {
        entryFlg = value;
    }

    /**
     * @param value true:承認伝票を含む
     */
    public void setApproveFlg(boolean value) {
        approveFlg = value;
    }

    /**
     * @param value シミュレーション日
     */
    public void setSimDate(Timestamp value) {
        simDate = value;
    }

    /**
     * @param value 起手伝票シミュレーション日
     */
    public void setKisyuDate(Date value) {
        // Declared as java.util.Date, unlike the Timestamp date fields. A Timestamp may still be
        // passed because it extends Date, and getKisyuDate then returns that same object.
        kisyuDate = value;
    }

    /**
     * @param langCode 言語コード
     */
    public void setLanguageCode(String langCode) {
        // Stored in langCode, but the accessors are named getLanguageCode and setLanguageCode, not
        // after the field.
        this.langCode = langCode;
    }

    /**
     * @return 言語コード
     */
    public String getLanguageCode() {
        return langCode;
    }

    /**
     * 繰越区分を設定
     * 
     * @param kuriDivition CARRY_OVER_MONTH CARRY_OVER_DAY
     */
    public void setCarryOverType(int kuriDivition) {
        // There is no range check, so any int is stored as given. Only isDayCarryOver reads it
        // later. This value is separate from the String stored by setKuri.
        this.kuriDivition = kuriDivition;
    }

    /**
     * 繰越区分がCARRY_OVER_DAYか
     * 
     * @return true:CARRY_OVER_DAY
     */
    public boolean isDayCarryOver() {
        // Only the exact value CARRY_OVER_DAY gives true. CARRY_OVER_MONTH gives false, and so do
        // the default 0 left when setCarryOverType was never called and any other number.
        if (kuriDivition == CARRY_OVER_DAY) {
            return true;
        }

        return false;
    }
}
