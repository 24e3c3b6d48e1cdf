package jp.co.zaltefen.trans.account.common.dao;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.common.entity.ChkSlipNumber;

/**
 * Slip search dialog queries for GL, AR, AP and FS, plus variants across all ledgers. Rows map to
 * ChkSlipNumber.
 */
public interface SlipInputSeachDialogDao {
    
    public static final Class BEAN = ChkSlipNumber.class;
    
    /**
     * The literals join as "swkDataKbn, modal". strSlipNumber is second in the signature, although
     * the javadoc lists swkDataKbn first.
     */
    public static final String chkSlipNumberGL_ARGS = "kaiCode,strSlipNumber,swkDataKbn, "
        + "modal, strEmpCode, strDepCode";
    
    /**
     * @param kaiCode 会社コード
     * @param swkDataKbn 伝票区分
     * @param strSlipNumber 伝票番号
     * @param modal モダール
     * @param strEmpCode 作成者
     * @param strDepCode 部門コード
     * @return 伝票番号
     */
    public List<Object> chkSlipNumberGL(String kaiCode, String strSlipNumber, String swkDataKbn, String modal,
        String strEmpCode, String strDepCode);
    
    /**
     * Same argument list as chkSlipNumberGL, in the same order.
     */
    public static final String chkSlipNumberAR_ARGS = "kaiCode,strSlipNumber,swkDataKbn, "
        + "modal, strEmpCode, strDepCode";
    
    /**
     * @param kaiCode 会社コード
     * @param swkDataKbn 伝票区分
     * @param strSlipNumber 伝票番号
     * @param modal モダール
     * @param strEmpCode 作成者
     * @param strDepCode 部門コード
     * @return 伝票番号
     */
    public List<Object> chkSlipNumberAR(String kaiCode, String strSlipNumber, String swkDataKbn, String modal,
        String strEmpCode, String strDepCode);
    
    /**
     * Same argument list as chkSlipNumberGL, in the same order.
     */
    public static final String chkSlipNumberAP_ARGS = "kaiCode,strSlipNumber,swkDataKbn, "
        + "modal, strEmpCode, strDepCode";
    
    /**
     * @param kaiCode 会社コード
     * @param swkDataKbn 伝票区分
     * @param strSlipNumber 伝票番号
     * @param modal モダール
     * @param strEmpCode 作成者
     * @param strDepCode 部門コード
     * @return 伝票番号
     */
    public List<Object> chkSlipNumberAP(String kaiCode, String strSlipNumber, String swkDataKbn, String modal,
        String strEmpCode, String strDepCode);
    
    /**
     * Takes only company code and slip number. No ledger kind, modal, creator or department is
     * passed.
     */
    public static final String chkSlipNumberAll_ARGS = "kaiCode,strSlipNumber";
    
    /**
     * @param kaiCode 会社コード
     * @param strSlipNumber 伝票番号
     * @return 伝票番号
     */
    public List<Object> chkSlipNumberAll(String kaiCode, String strSlipNumber);
    
    /**
     * FS variant with the same argument list as the GL, AR and AP checks.
     */
    public static final String chkSlipNumberFS_ARGS = "kaiCode,strSlipNumber,swkDataKbn, "
        + "modal, strEmpCode, strDepCode";
    
    /**
     * @param kaiCode 会社コード
     * @param swkDataKbn 伝票区分
     * @param strSlipNumber 伝票番号
     * @param modal モダール
     * @param strEmpCode 作成者
     * @param strDepCode 部門コード
     * @return 伝票番号
     */
    public List<Object> chkSlipNumberFS(String kaiCode, String strSlipNumber, String swkDataKbn, String modal,
        String strEmpCode, String strDepCode);
    
    /**
     * Names in signature order. strUpdKbn comes last, after strTek, and firstDate and lastDate
     * follow strSlipNumber.
     */
    public static final String slipInputListGL_ARGS = "kaiCode,swkDataKbn,modal,strEmpCode,strDepCode,strUpdKen,"
        + "strSlipNumber,firstDate,lastDate,strTek,strUpdKbn";
    
    /**
     * @param kaiCode 会社コード
     * @param swkDataKbn スタート与の伝票区分
     * @param modal モダール
     * @param strEmpCode 作成者
     * @param strDepCode 部門コード
     * @param strUpdKen 修正画面
     * @param strSlipNumber 伝票番号
     * @param firstDate 日付（開始）
     * @param lastDate 日付（終了）
     * @param strTek 摘要
     * @param strUpdKbn 更新区分
     * @return 伝票リスト
     */
    public List<Object> slipInputListGL(String kaiCode, String swkDataKbn, String modal, String strEmpCode,
        String strDepCode, String strUpdKen, String strSlipNumber, Date firstDate, Date lastDate, String strTek,
        String strUpdKbn);
    
    /**
     * Same argument list as slipInputListGL. Keep the three per-ledger lists in step.
     */
    public static final String slipInputListAR_ARGS = "kaiCode,swkDataKbn,modal,strEmpCode,strDepCode,strUpdKen,"
        + "strSlipNumber,firstDate,lastDate,strTek,strUpdKbn";
    
    /**
     * @param kaiCode 会社コード
     * @param swkDataKbn スタート与の伝票区分
     * @param modal モダール
     * @param strEmpCode 作成者
     * @param strDepCode 部門コード
     * @param strUpdKen 修正画面
     * @param strSlipNumber 伝票番号
     * @param firstDate 日付（開始）
     * @param lastDate 日付（終了）
     * @param strTek 摘要
     * @param strUpdKbn 更新区分
     * @return 伝票リスト
     */
    public List<Object> slipInputListAR(String kaiCode, String swkDataKbn, String modal, String strEmpCode,
        String strDepCode, String strUpdKen, String strSlipNumber, Date firstDate, Date lastDate, String strTek,
        String strUpdKbn);
    
    /**
     * Same argument list as slipInputListGL. Keep the three per-ledger lists in step.
     */
    public static final String slipInputListAP_ARGS = "kaiCode,swkDataKbn,modal,strEmpCode,strDepCode,strUpdKen,"
        + "strSlipNumber,firstDate,lastDate,strTek,strUpdKbn";
    
    /**
     * @param kaiCode 会社コード
     * @param swkDataKbn スタート与の伝票区分
     * @param modal モダール
     * @param strEmpCode 作成者
     * @param strDepCode 部門コード
     * @param strUpdKen 修正画面
     * @param strSlipNumber 伝票番号
     * @param firstDate 日付（開始）
     * @param lastDate 日付（終了）
     * @param strTek 摘要
     * @param strUpdKbn 更新区分
     * @return 伝票リスト
     */
    public List<Object> slipInputListAP(String kaiCode, String swkDataKbn, String modal, String strEmpCode,
        String strDepCode, String strUpdKen, String strSlipNumber, Date firstDate, Date lastDate, String strTek,
        String strUpdKbn);
    
    /**
     * Drops swkDataKbn. Otherwise the order is that of slipInputListGL.
     */
    public static final String slipInputListAll_ARGS = "kaiCode,modal,strEmpCode,strDepCode,strUpdKen,"
        + "strSlipNumber,firstDate,lastDate,strTek,strUpdKbn";
    
    /**
     * @param kaiCode 会社コード
     * @param modal モダール
     * @param strEmpCode 作成者
     * @param strDepCode 部門コード
     * @param strUpdKen 修正画面
     * @param strSlipNumber 伝票番号
     * @param firstDate 日付（開始）
     * @param lastDate 日付（終了）
     * @param strTek 摘要
     * @param strUpdKbn 更新区分
     * @return 伝票リスト
     */
    public List<Object> slipInputListAll(String kaiCode, String modal, String strEmpCode, String strDepCode,
        String strUpdKen, String strSlipNumber, Date firstDate, Date lastDate, String strTek, String strUpdKbn);
    
    /**
     * Same argument list as slipInputListAll, with no swkDataKbn.
     */
    public static final String slipInputListAllGL_ARGS = "kaiCode,modal,strEmpCode,strDepCode,strUpdKen,"
        + "strSlipNumber,firstDate,lastDate,strTek,strUpdKbn";
    
    /**
     * @param kaiCode 会社コード
     * @param modal モダール
     * @param strEmpCode 作成者
     * @param strDepCode 部門コード
     * @param strUpdKen 修正画面
     * @param strSlipNumber 伝票番号
     * @param firstDate 日付（開始）
     * @param lastDate 日付（終了）
     * @param strTek 摘要
     * @param strUpdKbn 更新区分
     * @return 伝票リスト
     */
    public List<Object> slipInputListAllGL(String kaiCode, String modal, String strEmpCode, String strDepCode,
        String strUpdKen, String strSlipNumber, Date firstDate, Date lastDate, String strTek, String strUpdKbn);
    
}
