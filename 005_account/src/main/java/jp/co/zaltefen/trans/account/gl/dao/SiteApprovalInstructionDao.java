package jp.co.zaltefen.trans.account.gl.dao;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.gl.entity.SiteApprovalInstruction;

/**
 * 現場承認指示アクセス処理用クラス
 */
public interface SiteApprovalInstructionDao {

    /** ビーンの名前 */
    Class BEAN = SiteApprovalInstruction.class;

    /** parameter */
    String getSiteApprovalInstruction_ARGS = //
    "strKaiCode, strBeginSwkDenNo, strEndSwkDenNo,"
        + "beginSwkDenDate, endSwkDenDate, beginSwkSihaDate, endSwkSihaDate, "
        + "strSwkDepCode, strSwkIraiEmpCode,"
        + "strUpdateCode, strDenSyuCode, tablespace";

    /**
     * 現場承認指示一覧を取得する
     * 
     * @param strKaiCode 会社コード
     * @param strBeginSwkDenNo 開始承認番号
     * @param strEndSwkDenNo 終了承認番号
     * @param beginSwkDenDate 計上日（開始）
     * @param endSwkDenDate 計上日（終了）
     * @param beginSwkSihaDate 支払日（開始）
     * @param endSwkSihaDate 支払日（終了）
     * @param strSwkDepCode 部門コード
     * @param strSwkIraiEmpCode 社員コード
     * @param strUpdateCode 進捗区分
     * @param strDenSyuCode 伝票種別
     * @param tablespace システム区分
     * @return SiteApprovalInstruction リスト
     */
    public List<Object> getSiteApprovalInstruction(String strKaiCode,
            String strBeginSwkDenNo,
            String strEndSwkDenNo,
            Date beginSwkDenDate,
            Date endSwkDenDate,
            Date beginSwkSihaDate,
            Date endSwkSihaDate,
            String strSwkDepCode,
            String strSwkIraiEmpCode,
            String[] strUpdateCode,
            String[] strDenSyuCode,
            String tablespace);
}
