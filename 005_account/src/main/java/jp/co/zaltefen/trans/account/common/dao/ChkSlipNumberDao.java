package jp.co.zaltefen.trans.account.common.dao;

import java.util.List;

/**
 * Slip-number checks for GL, AP, AR and across all. Unlike the other interfaces here, this one
 * declares no BEAN class.
 */
public interface ChkSlipNumberDao {

    /**
     * All four _ARGS strings in this interface share this order. strSlipNumber is the second
     * parameter, though the javadoc lists swkDataKbn before it.
     */
    public static final String chkSlipNumberGL_ARGS = "kaiCode,strSlipNumber,swkDataKbn,swkDenSyu";

    /**
     * @param kaiCode 会社コード
     * @param swkDataKbn 伝票区分
     * @param strSlipNumber 伝票番号
     * @param swkDenSyu 伝票種別
     * @return 伝票番号
     */
    public List chkSlipNumberGL(String kaiCode, String strSlipNumber, String swkDataKbn, String swkDenSyu);

    public static final String chkSlipNumberAP_ARGS = "kaiCode,strSlipNumber,swkDataKbn,swkDenSyu";

    /**
     * @param kaiCode 会社コード
     * @param swkDataKbn 伝票区分
     * @param strSlipNumber 伝票番号
     * @param swkDenSyu 伝票種別
     * @return 伝票番号
     */
    public List chkSlipNumberAP(String kaiCode, String strSlipNumber, String swkDataKbn, String swkDenSyu);

    public static final String chkSlipNumberAR_ARGS = "kaiCode,strSlipNumber,swkDataKbn,swkDenSyu";

    /**
     * @param kaiCode 会社コード
     * @param swkDataKbn 伝票区分
     * @param strSlipNumber 伝票番号
     * @param swkDenSyu 伝票種別
     * @return 伝票番号
     */
    public List chkSlipNumberAR(String kaiCode, String strSlipNumber, String swkDataKbn, String swkDenSyu);

    /** chkSlipNumberAll用 */
    public static final String chkSlipNumberAll_ARGS = "kaiCode,strSlipNumber,swkDataKbn,swkDenSyu";

    /**
     * @param kaiCode 会社コード
     * @param swkDataKbn 伝票区分
     * @param strSlipNumber 伝票番号
     * @param swkDenSyu 伝票種別
     * @return 伝票番号
     */
    public List chkSlipNumberAll(String kaiCode, String strSlipNumber, String swkDataKbn, String swkDenSyu);
}
