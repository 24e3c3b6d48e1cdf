/*
 * Declares the data access for the adjustment rows in AP_ADJ_DAT: an entity insert, an update of
 * one line's actual amounts, deletes of a slip's rows (all of them, or only those for one bank
 * code), and a move of a line to another slip number and line. Each SQL constant's bind comments
 * are filled from the matching _ARGS names, which pair with the method parameters by position, so
 * the Java parameter names themselves do not matter. In update, ADJ_EXC_KIN is worked out as
 * ADJ_PLN_KIN minus the passed excKin, so a planned 1000 with excKin 950 stores 50.
 */
package jp.co.zaltefen.trans.account.ap.dao;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.account.ap.entity.AP_ADJ_DAT;

/**
 * テーブル[AP_ADJ_DAT]の操作用のオブジェクトアクセス定義ファイルです
 * 
 */
public interface AP_ADJ_DATDao {
    /**
     * Ties the interface to the AP_ADJ_DAT entity, so that insert, which has no SQL of its own, is
     * built from the entity's mapped columns.
     */
    Class BEAN = AP_ADJ_DAT.class;

    /** 登録 */
    void insert(AP_ADJ_DAT adjDat);

    /**
     * UPDATE_SQL
     */
    /** 実行SQL */
    String update_SQL = "UPDATE AP_ADJ_DAT SET ADJ_ACT_CUR_CODE = /*curCode*/ , ADJ_ACT_RATE = /*actRate*/ , ADJ_ACT_IN_KIN = /*actInKin*/ , ADJ_ACT_KIN = /*actkin*/ , ADJ_EXC_KIN = ADJ_PLN_KIN - /*excKin*/ ,ADJ_DEN_NO = /*denNo*/ , UPD_DATE = /*updDate*/ , PRG_ID = /*prgID*/ , USR_ID = /*usrId*/ WHERE KAI_CODE = /*kaiCode*/ AND ADJ_SIHA_DEN_NO = /*sihaDenNo*/  AND ADJ_GYO_NO = /*gyoNo*/ AND ADJ_DEN_DATE = /*denDate*/";

    /** パラメータ */
    String update_ARGS = "curCode, actRate, actInKin, actkin, excKin, denNo, updDate, prgID, usrId, kaiCode, sihaDenNo, gyoNo, denDate";

    /**
     * UPDATE SQL 実行
     * 
     * @param curCode
     * @param actRatetBigDecimal
     * @param actInKintBigDecimal
     * @param actkintBigDecimal
     * @param excKintBigDecimal
     * @param denNo
     * @param updDate
     * @param prgID
     * @param usrId
     * @param kaiCode
     * @param sihaDenNo
     * @param gyoNo
     * @param denDate
     * @return int
     */
    public int update(final String curCode, final BigDecimal actRatetBigDecimal, final BigDecimal actInKintBigDecimal,
            final BigDecimal actkintBigDecimal, final BigDecimal excKintBigDecimal, final String denNo,
            final Date updDate, final String prgID, final String usrId, final String kaiCode, final String sihaDenNo,
            final String gyoNo, final Date denDate);

    /**
     * DELETE_SQL
     */
    //削除(複数)
    public static final String delete_SQL = "DELETE FROM AP_ADJ_DAT WHERE KAI_CODE=/*kaiCode*/ AND ADJ_SIHA_DEN_NO = /*sihaDenNo*/";

    /**
     * These two names bind to the kaiCode and sihaDenNo comments of delete_SQL, so delete removes
     * every row of the slip whatever its line or bank, and returns 0 when none match.
     */
    public static final String delete_ARGS = "kaiCode, sihaDenNo";

    //外貨支払では複数支払予定の場合1件だけ消す
    public static final String deleteSingle_SQL = "DELETE FROM AP_ADJ_DAT WHERE KAI_CODE=/*kaiCode*/ AND ADJ_SIHA_DEN_NO = /*sihaDenNo*/ AND ADJ_CBK_CODE= /*bnkCode*/";

    /**
     * Adds bnkCode, compared with ADJ_CBK_CODE, so only the slip's rows for that bank are removed;
     * several rows with the same bank would all go.
     */
    public static final String deleteSingle_ARGS = "kaiCode, sihaDenNo, bnkCode";

    //１件削除
    public int deleteSingle(final String kaiCode, final String sihaDenNo, final String bnkCode);

    //支払伝票の行の調整を、登録した伝票の番号と行に付け替える
    public static final String updateSlip_SQL = "UPDATE AP_ADJ_DAT SET ADJ_SIHA_DEN_NO = /*denNo*/, ADJ_GYO_NO = /*denGyoNo*/ WHERE KAI_CODE = /*kaiCode*/ AND ADJ_SIHA_DEN_NO = /*sihaDenNo*/ AND ADJ_GYO_NO = /*gyoNo*/";

    /**
     * Order matters here: the first two names fill the SET clause with the new slip number and
     * line, and the last three pick the old row by company, old slip number and old line.
     */
    public static final String updateSlip_ARGS = "denNo, denGyoNo, kaiCode, sihaDenNo, gyoNo";

    /**
     * denGyoNo is a primitive int, so a new line number is always supplied, while gyoNo is an
     * Integer; a null gyoNo compared with = matches no row, so nothing moves and 0 is returned.
     */
    public int updateSlip(final String denNo, final int denGyoNo, final String kaiCode, final String sihaDenNo, final Integer gyoNo);

    //複数件削除
    public int delete(final String kaiCode, final String sihaDenNo);
}
