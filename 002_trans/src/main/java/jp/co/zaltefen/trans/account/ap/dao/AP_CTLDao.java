/*
 * Declares access to the AP_CTL table, whose rows are keyed by company code and CNT_UTK_NO. The
 * queries are WHERE fragments with ? marks bound in argument order. Which rows a query picks
 * depends on which of the date columns CNT_STR_KAKUTEI_DATE, CNT_STR_AUT_DATE, CNT_STR_FB_DATE,
 * CNT_STR_GS_FB_DATE and CNT_STR_END_DATE are null. Entity insert, update and delete are built
 * from the mapped columns, with INP_DATE kept out of updates. The four lock methods each take one
 * parameter object named in their _ARGS.
 */
package jp.co.zaltefen.trans.account.ap.dao;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.ap.entity.AP_CTL;
import jp.co.zaltefen.trans.account.ap.entity.ApCtlParameter;
import jp.co.zaltefen.trans.account.ap.entity.EmpPayParam;
import jp.co.zaltefen.trans.account.ap.logic.journal.payment.PaymentParam;

/**
 * The company-wide queries only read CNT_AP_ID values starting with G; the lookups keyed by
 * CNT_UTK_NO do not test CNT_AP_ID at all.
 */
public interface AP_CTLDao {

    Class BEAN = AP_CTL.class;

    /**
     * Update時の除外プロパティを設定します.
     */
    public static final String update_NO_PERSISTENT_PROPS = "INP_DATE";

    /** 検索 */
    public static final String getDataByAPCTL_QUERY = "KAI_CODE = ? AND CNT_AP_ID LIKE 'G%' AND CNT_STR_KAKUTEI_DATE IS NULL ORDER BY CNT_UTK_NO";

    /**
     * Returns the rows that still lack CNT_STR_KAKUTEI_DATE, with the lowest CNT_UTK_NO first.
     */
    List<Object> getDataByAPCTL(final String kaiCode);

    /**
     * 支払情報取得（支払：一括振替指示）
     */
    public static final String getPaymentDataByAPCTL_QUERY = "KAI_CODE = ? AND CNT_AP_ID LIKE 'G%' AND CNT_STR_KAKUTEI_DATE IS NULL ORDER BY CNT_AP_ID, CNT_CUR_SIHA_DATE, CNT_UTK_NO";

    /**
     * Returns the same rows as getDataByAPCTL, sorted by CNT_AP_ID, then CNT_CUR_SIHA_DATE, then
     * CNT_UTK_NO.
     */
    List<Object> getPaymentDataByAPCTL(final String kaiCode);

    /**
     * データを取得します.
     */
    public static final String getPaymentDataupByAPCTL_QUERY = "KAI_CODE = ? AND CNT_UTK_NO = ? AND CNT_STR_DATE IS NOT NULL AND CNT_END_DATE IS NOT NULL";

    /**
     * The BigDecimal is bound to CNT_UTK_NO. An empty list means either that no such row exists or
     * that CNT_STR_DATE or CNT_END_DATE is still null.
     */
    List<Object> getPaymentDataupByAPCTL(final String kaiCode, final BigDecimal utkNoBigDecimal);

    /** *データを取得します. */
    public static final String getPaymentupDateByAPCTL_QUERY = "KAI_CODE = ? AND CNT_UTK_NO = ? AND CNT_END_DATE IS NOT NULL";

    /**
     * Looser than the previous lookup, because only CNT_END_DATE has to be set.
     */
    List<Object> getPaymentupDateByAPCTL(final String kaiCode, final BigDecimal utkNoBigDecimal);

    /**
     * データを取得します.
     */
    public static final String getUpDateByAPCTL_QUERY = "KAI_CODE = ? AND CNT_UTK_NO = ?";

    /**
     * Makes no date test, so it returns the key's row whatever its dates hold.
     */
    List<Object> getUpDateByAPCTL(final String kaiCode, final BigDecimal utkNoBigDecimal);

    /** 検索 */
    public static final String getPaymentDataByPK_ARGS = "KAI_CODE, CNT_UTK_NO";

    /**
     * Has _ARGS names that equal column names and no query, so the two values are compared with
     * KAI_CODE and CNT_UTK_NO.
     */
    List<Object> getPaymentDataByPK(final String kaiCode, final BigDecimal utkNoBigDecimal);

    /** 更新 */
    public static final String getPaymentDataByUpdate_ARGS = "CNT_STR_DATE, PRG_ID, USR_ID, KAI_CODE, CNT_UTK_NO";

    /**
     * The five values pair in order with the column names in its _ARGS: strDate with CNT_STR_DATE,
     * prgID with PRG_ID, usrId with USR_ID, then the key.
     */
    List<Object> getPaymentDataByUpdate(final Date strDate, final String prgID, final String usrId, final String kaiCode,
            final BigDecimal utkNoBigDecimal);

    /** 処理が終了した支払情報(支払:一括振替指示終了処理)を取得する */
    public static final String getPaymentProcessEndInitData_QUERY = "KAI_CODE = ? AND CNT_AP_ID LIKE 'G%' AND CNT_STR_AUT_DATE IS NOT NULL AND CNT_STR_FB_DATE IS NOT NULL AND CNT_STR_GS_FB_DATE IS NOT NULL AND CNT_STR_END_DATE IS NULL ORDER BY CNT_UTK_NO";

    /**
     * Returns rows where the AUT, FB and GS FB dates are all set but CNT_STR_END_DATE is null, in
     * CNT_UTK_NO order.
     */
    List<Object> getPaymentProcessEndInitData(final String kaiCode);

    /** 支払情報更新情報削除(支払:一括振替指示終了処理) */
    public static final String deleteList_SQL = "DELETE FROM AP_CTL WHERE KAI_CODE =/*kaiCode*/ AND CNT_UTK_NO = /*utk_No*/";

    /**
     * These names are the bind comments in deleteList_SQL, filled by position from kaiCode and
     * utk_No.
     */
    public static final String deleteList_ARGS = "kaiCode,utk_No";

    /**
     * Removes every row for the company and CNT_UTK_NO. It returns nothing, so callers cannot see
     * how many rows went.
     */
    void deleteList(final String kaiCode, final BigDecimal utk_No);

    /** 削除 */
    void delete(AP_CTL dat);

    /** 登録 */
    void insert(AP_CTL dat);

    /**
     * 更新(支払:海外送金請求一覧)
     * @param dat
     */
    int update(AP_CTL dat);

    /**
     * 海外送金請求データを取得します.
     */
    public static final String getDatForAbroadRemittanceRequest_QUERY = "KAI_CODE = ? AND CNT_AP_ID LIKE 'G%' AND CNT_STR_KAKUTEI_DATE IS NOT NULL AND CNT_STR_AUT_DATE IS NULL ORDER BY CNT_AP_ID, CNT_CUR_SIHA_DATE, CNT_UTK_NO";

    /**
     * Returns rows with CNT_STR_KAKUTEI_DATE set and CNT_STR_AUT_DATE still null, grouped by
     * CNT_AP_ID and payment date.
     */
    List<Object> getDatForAbroadRemittanceRequest(final String kaiCode);

    /**
     * 海外送金請求データを取得します.(支払：外為(円貨用)振込依頼FBデータ作成)
     */
    public static final String getDatForExternalPaymentFBData_QUERY = "KAI_CODE = ? AND CNT_AP_ID LIKE 'G%' AND CNT_STR_KAKUTEI_DATE IS NOT NULL AND CNT_STR_AUT_DATE IS NULL ORDER BY CNT_UTK_NO";

    /**
     * Uses the same filter as getDatForAbroadRemittanceRequest but sorts only by CNT_UTK_NO.
     */
    List<Object> getDatForExternalPaymentFBData(final String kaiCode);

    /**
     * 支払情報取得（EBFBデータ作成処理:内貨FBデータ作成）
     */
    public static final String getListBykaicodeCntapid_QUERY = "KAI_CODE = ? AND CNT_AP_ID = ? AND CNT_STR_FB_DATE IS NULL ORDER BY CNT_UTK_NO";

    /**
     * Matches CNT_AP_ID exactly instead of by the G prefix, and keeps only rows without
     * CNT_STR_FB_DATE.
     */
    List<Object> getListBykaicodeCntapid(final String kaiCode, final String cntApId);

    /**
     * 支払情報取得（EBFBデータ作成処理：EB配信依頼データ作成）
     */
    public static final String getDataBykaicodeCntutkno_QUERY = "KAI_CODE = ? AND CNT_UTK_NO = ? AND CNT_STR_FB_DATE IS NULL ORDER BY CNT_UTK_NO";

    /**
     * Returns a single entity rather than a list. Here cntUtkNo is a String, while the other key
     * lookups bind a BigDecimal to CNT_UTK_NO.
     */
    AP_CTL getDataBykaicodeCntutkno(final String kaiCode, final String cntUtkNo);

    public static final String getPayDetailData_ARGS = "param";

    List<AP_CTL> getApCtlList(ApCtlParameter param);

    /**
     * Shared lock and unlock take an EmpPayParam bound as empPayParam; the exclusive pair further
     * down takes a PaymentParam bound as param.
     */
    public static final String updateLockShareByUtkNo_ARGS = "empPayParam";

    void updateLockShareByUtkNo(EmpPayParam param);

    public static final String updateUnLockShareByUtkNo_ARGS = "empPayParam";

    void updateUnLockShareByUtkNo(EmpPayParam param);

    public static final String updateExLockByUtkNo_ARGS = "param";

    void updateExLockByUtkNo(PaymentParam param);

    public static final String updateExUnLockByUtkNo_ARGS = "param";

    void updateExUnLockByUtkNo(PaymentParam param);

}
