package jp.co.zaltefen.trans.account.gl.dao;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.gl.entity.JournalizingCheckList;

/**
 * 仕訳リスト照会同期子明細アクセス処理用クラス
 */
public interface JournalizingCheckListDao {

    /** ビーン */
    Class BEAN = JournalizingCheckList.class;

    /** parameter */
    String getOutPutData_ARGS = //
    "KaiCode, SwkDenSyus, SwkUpdKbns, SwkIraiDateBegin, SwkIraiDateEnd, SwkDenDateBegin, SwkDenDateEnd, SwkIraiDepCode, SwkIraiEmpCode";

    /** parameter */
    String getOutPutDataP_ARGS = //
    "KaiCode, SwkDenSyus, SwkIraiDateBegin, SwkIraiDateEnd, SwkDenDateBegin, SwkDenDateEnd, SwkIraiDepCode, SwkIraiEmpCode";

    /** parameter */
    String getOutPutDataD_ARGS = //
    "KaiCode, SwkDenSyus, SwkIraiDateBegin, SwkIraiDateEnd, SwkDenDateBegin, SwkDenDateEnd, SwkIraiDepCode, SwkIraiEmpCode";

    /**
     * 出力対象データを取得する
     * 
     * @param kaiCode 会社コード
     * @param swkDenSyus 伝票種別データ
     * @param swkUpdKbns 更新区分データ
     * @param swkIraiDateBegin 起票日始
     * @param swkIraiDateEnd 起票日終
     * @param swkDenDateBegin 伝票日付始
     * @param swkDenDateEnd 伝票日付終
     * @param swkIraiDepCode 部門コード
     * @param swkIraiEmpCode 起票社員
     * @return JournalizingCheckList の List
     */
    public List<Object> getOutPutData(String kaiCode,
            String[] swkDenSyus,
            String[] swkUpdKbns,
            Date swkIraiDateBegin,
            Date swkIraiDateEnd,
            Date swkDenDateBegin,
            Date swkDenDateEnd,
            String swkIraiDepCode,
            String swkIraiEmpCode);

    /**
     * 出力対象データを取得する(プレビュー時)
     * 
     * @param kaiCode 会社コード
     * @param swkDenSyus 伝票種別データ
     * @param swkIraiDateBegin 起票日始
     * @param swkIraiDateEnd 起票日終
     * @param swkDenDateBegin 伝票日付始
     * @param swkDenDateEnd 伝票日付終
     * @param swkIraiDepCode 部門コード
     * @param swkIraiEmpCode 起票社員
     * @return JournalizingCheckList の List
     */
    public List<Object> getOutPutDataP(String kaiCode,
            String[] swkDenSyus,
            Date swkIraiDateBegin,
            Date swkIraiDateEnd,
            Date swkDenDateBegin,
            Date swkDenDateEnd,
            String swkIraiDepCode,
            String swkIraiEmpCode);

    /**
     * 出力対象データを取得する(データ出力時)
     * 
     * @param kaiCode 会社コード
     * @param swkDenSyus 伝票種別データ
     * @param swkIraiDateBegin 起票日始
     * @param swkIraiDateEnd 起票日終
     * @param swkDenDateBegin 伝票日付始
     * @param swkDenDateEnd 伝票日付終
     * @param swkIraiDepCode 部門コード
     * @param swkIraiEmpCode 起票社員
     * @return JournalizingCheckList の List
     */
    public List<Object> getOutPutDataD(String kaiCode,
            String[] swkDenSyus,
            Date swkIraiDateBegin,
            Date swkIraiDateEnd,
            Date swkDenDateBegin,
            Date swkDenDateEnd,
            String swkIraiDepCode,
            String swkIraiEmpCode);
}
