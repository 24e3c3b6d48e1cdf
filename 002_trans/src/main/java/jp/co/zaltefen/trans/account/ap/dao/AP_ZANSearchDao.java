/*
 * Reads and updates AP_ZAN balance rows. updateKesai marks one row as settled: it sets
 * ZAN_KESAI_KBN to 1 and records ZAN_UTK_NO. updateClose reverses this for every row carrying a
 * given ZAN_UTK_NO, clearing the number and setting the flag back to 0, so a row marked by one is
 * released by the other with the same number. The lookups filter on ZAN_UTK_NO, or on unsettled
 * non-JPY rows with internal code 13 or 15 for a payment date and kind.
 */
package jp.co.zaltefen.trans.account.ap.dao;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.ap.entity.AcceptData;
import jp.co.zaltefen.trans.master.entity.AP_ZAN;

/**
 * テーブル[AP_ZAN]の検索用のオブジェクトアクセス定義ファイルです
 * 
 */
public interface AP_ZANSearchDao {
    Class BEAN = AP_ZAN.class;

    /**
     * 残高データ更新 (支払:支払伝票入力:登録)
     * 
     */
    public final static String updateKesai_SQL = "UPDATE AP_ZAN SET ZAN_KESAI_KBN = 1,  ZAN_UTK_NO = ?, UPD_DATE = ?, PRG_ID = ?, USR_ID = ?  WHERE KAI_CODE = ? AND ZAN_DEN_NO = ? AND ZAN_GYO_NO = ? ";

    /**
     * The arguments bind in order to the seven ? marks: zanUtkNo, updDate, prgID, userId, then the
     * key kaiCode, zanDenNo, zanGyoNo. Returns the number of rows changed, which is 0 if the line
     * is absent.
     */
    int updateKesai(final String zanUtkNo, final Date updDate, final String prgID, final String userId,
            final String kaiCode, final String zanDenNo, final String zanGyoNo);

    /**
     * 残高情報が取得(支払:支払伝票修正：登録)
     * 
     */
    public final static String getAPZANByKaiCodeZanUtkNo_QUERY = "KAI_CODE = ? AND ZAN_UTK_NO = ? AND ZAN_HORYU_KBN = '0' AND ZAN_NAI_CODE = ?";

    /**
     * Returns only rows with ZAN_HORYU_KBN '0' and the given ZAN_NAI_CODE, so rows under the same
     * number with any other ZAN_HORYU_KBN are left out.
     */
    List<Object> getAPZANByKaiCodeZanUtkNo(final String kaiCodex, final String zanUtkNo, final String naiCode);

    /**
     * 残高情報が取得(支払:支払伝票修正:実行時チェック)
     */
    public final static String getAPZANByOnlyKaiCodeZanUtkNo_QUERY = "KAI_CODE = ? AND ZAN_UTK_NO = ? ";

    /**
     * Drops the ZAN_HORYU_KBN and ZAN_NAI_CODE tests, returning every row under the number.
     */
    List getAPZANByOnlyKaiCodeZanUtkNo(final String kaiCodex, final String zanUtkNo);

    /**
     * 残高情報チェック(支払：海外送金請求一覧)
     * @param kaiCode
     * @param zanHorykuKbn
     * @return List<Object>
     */
    public final static String getAPZANCheck_QUERY = "KAI_CODE = ? AND ZAN_SIHA_DATE = ? AND ZAN_SIHA_KBN=? AND ZAN_KESAI_KBN  = 0 AND ZAN_CUR_CODE <> 'JPY' AND ZAN_NAI_CODE IN('13','15')";

    /**
     * The Date is bound to ZAN_SIHA_DATE and the third argument to ZAN_SIHA_KBN, whatever their
     * Java names.
     */
    List<Object> getAPZANCheck(String kaiCode, Date zanHorykuKbn, String zanOutKbn);

    /**
     * 残高情報の開き処理 (支払：海外送金指定最終チェックリスト)
     * 
     */
    public final static String updateClose_SQL = "UPDATE AP_ZAN SET  ZAN_UTK_NO = null , ZAN_KESAI_KBN = 0 , UPD_DATE = /*updDate*/ , PRG_ID = /*prgId*/ , USR_ID = /*usrId*/ WHERE KAI_CODE = /*kaiCode*/ AND ZAN_UTK_NO = /*zanUtkNo*/ ";

    public final static String updateClose_ARGS = "updDate, prgId, usrId, kaiCode, zanUtkNo";

    /**
     * Returns the number of rows reopened, which is 0 when no row holds zanUtkNo.
     */
    int updateClose(Date updDate, String prgId, String userId, String kaiCode, String zanUtkNo);

    /** 残高データ更新 */
    public static final String updateExArZan_ARGS = "denNo,prgCode,usrCode,kaiCode,triCode,tjkCode,curCode,ukeNo";

    /**
     * 残高データ更新（外為取込処理③）
     * @param denNo
     * @param prgCode
     * @param usrCode
     * @param kaiCode
     * @param triCode
     * @param tjkCode
     * @param curCode
     * @param ukeNo
     */
    void updateExArZan(String denNo, String prgCode, String usrCode, String kaiCode, String triCode, String tjkCode,
            String curCode, String ukeNo);

    /**
     * 残高情報の開き処理(支払：海外送金特殊出力設定)
     */
    public final static String updateAccept_ARGS = "kaiCode,ukeNo,userID";

    void updateAccept(String kaiCode, String ukeNo, String userId);

    /**
     * 結合キーが一致するAP_ZANデータが存在するかチェック
     * @param kaiCode
     * @param denNo
     * @return List<Object>
     */
    public final static String checkPaymentMethod_QUERY = "KAI_CODE = ? AND ZAN_SIHA_DATE = ? AND ZAN_SIHA_KBN=? AND ZAN_KESAI_KBN  = 0 AND ZAN_CUR_CODE <> 'JPY' AND ZAN_NAI_CODE IN('13','15') AND ZAN_DEN_NO = ?";

    /**
     * Uses the same filter as getAPZANCheck plus ZAN_DEN_NO, so a non-empty result means that slip
     * is among the unsettled candidates.
     */
    List<Object> checkPaymentMethod(String kaiCode, Date zanSihaDate, String zanSihaKbn, String zanDenNo);

    /**
     * 受入情報の開き処理(支払：海外送金特殊出力設定)(AP_ZANのみ)
     * 
     */
    public final static String getAPZANCheckAccept_ARGS = "kaiCode, acceptDataList, kesi";

    /**
     * The AcceptData argument is bound under the name acceptDataList given in _ARGS.
     */
    List<AP_ZAN> getAPZANCheckAccept(String kaiCodex, AcceptData accept, String kesi);

}
