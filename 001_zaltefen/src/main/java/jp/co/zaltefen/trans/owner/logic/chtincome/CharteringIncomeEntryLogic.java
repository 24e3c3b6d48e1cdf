package jp.co.zaltefen.trans.owner.logic.chtincome;

import java.util.List;

/**
 * 用船収入自動運用処理実行Logicクラス
 *
 *
 */
public interface CharteringIncomeEntryLogic {

    /**
     * 総件数を取得
     *
     * @return List
     * @throws Exception
     */
    public List getAllForCountingDataList() throws Exception;

    /**
     * 画面データを張る
     *
     * @return String
     */
    public String getShowDtDate();

    /**
     * 自動運用処理を行う
     *
     * @throws Exception
     */
    public void insert() throws Exception;

    /**
     * 初期化する。
     *
     * @param formList
     * @param searchDto
     * @param strKaicode
     * @param strUserID
     */
    public void init(List formList, CharteringIncomeSearchDto searchDto, String strKaicode, String strUserID);
}
