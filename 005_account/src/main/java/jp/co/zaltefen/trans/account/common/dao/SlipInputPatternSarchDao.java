package jp.co.zaltefen.trans.account.common.dao;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.common.entity.ChkSlipNumber;

/**
 * SlipInputPatternSarch Dao
 */
public interface SlipInputPatternSarchDao {
    
    /**
     * Rows map to ChkSlipNumber, the same class SlipInputSeachDialogDao uses. The methods still
     * return List<Object>.
     */
    public static final Class BEAN = ChkSlipNumber.class;
    
    /**
     * Names in signature order. The literals join as "updateLevel,departCode", so each name must
     * stay comma-separated.
     */
    public static final String chkInputPatternGL_ARGS = "kaiCode,swkDataKbn,swkDenNo,modal,updateLevel,"
        + "departCode,employerCode";
    
    /**
     * GL委託伝票取得する
     * @param kaiCode 会社コード
     * @param swkDataKbn 伝票区分
     * @param swkDenNo 伝票番号
     * @param modal モダール
     * @param updateLevel 修正権
     * @param departCode 部門コード
     * @param employerCode 社員コード
     * @return 伝票番号
     */
    public List<Object> chkInputPatternGL(String kaiCode, String swkDataKbn, String swkDenNo, String modal,
        String updateLevel, String departCode, String employerCode);
    
    /**
     * Same argument list as chkInputPatternGL. Only the ledger searched differs by name.
     */
    public static final String chkInputPatternAR_ARGS = "kaiCode,swkDataKbn,swkDenNo,modal,updateLevel,"
        + "departCode,employerCode";
    
    /**
     * AR委託伝票取得する
     * @param kaiCode 会社コード
     * @param swkDataKbn 伝票区分
     * @param swkDenNo 伝票番号
     * @param modal モダール
     * @param updateLevel 修正権
     * @param departCode 部門コード
     * @param employerCode 社員コード
     * @return 伝票番号
     */
    public List<Object> chkInputPatternAR(String kaiCode, String swkDataKbn, String swkDenNo, String modal,
        String updateLevel, String departCode, String employerCode);
    
    /**
     * Same argument list as chkInputPatternGL. Only the ledger searched differs by name.
     */
    public static final String chkInputPatternAP_ARGS = "kaiCode,swkDataKbn,swkDenNo,modal,updateLevel,"
        + "departCode,employerCode";
    
    /**
     * AP委託伝票取得する
     * @param kaiCode 会社コード
     * @param swkDataKbn 伝票区分
     * @param swkDenNo 伝票番号
     * @param modal モダール
     * @param updateLevel 修正権
     * @param departCode 部門コード
     * @param employerCode 社員コード
     * @return 伝票番号
     */
    public List<Object> chkInputPatternAP(String kaiCode, String swkDataKbn, String swkDenNo, String modal,
        String updateLevel, String departCode, String employerCode);
    
    /**
     * Names in signature order. The literals join as "strDepCode,strUpdKen". swkDenNo comes before
     * the firstDate to lastDate range.
     */
    public static final String slipInputPatternListGL_ARGS = "kaiCode,swkDataKbn,modal,strEmpCode,strDepCode,"
        + "strUpdKen,swkDenNo,firstDate,lastDate,swkTek";
    
    /**
     * 委託伝票パターンリスト(GL)
     * @param kaiCode 会社コード
     * @param swkDataKbn 1件のレコードの伝票区分
     * @param modal 仕訳入力モダール
     * @param strEmpCode 伝票作成者->
     * @param strDepCode 部門コード
     * @param strUpdKen 修正権->
     * @param swkDenNo 伝票番号
     * @param firstDate 日付開始
     * @param lastDate 日付終了
     * @param swkTek 摘要
     * @return 委託伝票パターンリスト
     */
    public List<Object> slipInputPatternListGL(String kaiCode, String swkDataKbn, String modal, String strEmpCode,
        String strDepCode, String strUpdKen, String swkDenNo, Date firstDate, Date lastDate, String swkTek);
    
    /**
     * Same argument list as slipInputPatternListGL. Keep all three in step when one changes.
     */
    public static final String slipInputPatternListAR_ARGS = "kaiCode,swkDataKbn,modal,strEmpCode,strDepCode,"
        + "strUpdKen,swkDenNo,firstDate,lastDate,swkTek";
    
    /**
     * 委託伝票パターンリスト(AR)
     * @param kaiCode 会社コード
     * @param swkDataKbn 1件のレコードの伝票区分
     * @param modal 仕訳入力モダール
     * @param strEmpCode 伝票作成者->
     * @param strDepCode 部門コード
     * @param strUpdKen 修正権->
     * @param swkDenNo 伝票番号
     * @param firstDate 日付開始
     * @param lastDate 日付終了
     * @param swkTek 摘要
     * @return 委託伝票パターンリスト
     */
    public List<Object> slipInputPatternListAR(String kaiCode, String swkDataKbn, String modal, String strEmpCode,
        String strDepCode, String strUpdKen, String swkDenNo, Date firstDate, Date lastDate, String swkTek);
    
    /**
     * Same argument list as slipInputPatternListGL. Keep all three in step when one changes.
     */
    public static final String slipInputPatternListAP_ARGS = "kaiCode,swkDataKbn,modal,strEmpCode,strDepCode,"
        + "strUpdKen,swkDenNo,firstDate,lastDate,swkTek";
    
    /**
     * 委託伝票パターンリスト(AP)
     * @param kaiCode 会社コード
     * @param swkDataKbn 1件のレコードの伝票区分
     * @param modal 仕訳入力モダール
     * @param strEmpCode 伝票作成者->
     * @param strDepCode 部門コード
     * @param strUpdKen 修正権->
     * @param swkDenNo 伝票番号
     * @param firstDate 日付開始
     * @param lastDate 日付終了
     * @param swkTek 摘要
     * @return 委託伝票パターンリスト
     */
    public List<Object> slipInputPatternListAP(String kaiCode, String swkDataKbn, String modal, String strEmpCode,
        String strDepCode, String strUpdKen, String swkDenNo, Date firstDate, Date lastDate, String swkTek);
}
