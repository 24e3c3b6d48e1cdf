/*
 * Implements CharteringIncomeEntryLogic by forwarding each of its four methods, unchanged, to a
 * CharteringIncomeAutoOperationLogic that the constructor creates.
 */
package jp.co.zaltefen.trans.owner.logic.chtincome;

import java.util.List;

/**
 * 用船収入自動運用処理実行ImplClass
 *
 *
 */
public class CharteringIncomeEntryLogicImpl implements CharteringIncomeEntryLogic {

    /**
     * Package-private field, with one instance for each object of this class, so every forwarded
     * call reaches the same delegate.
     */
    CharteringIncomeAutoOperationLogic autoLogic = null;

    /**
     * コンストラクタ
     */
    public CharteringIncomeEntryLogicImpl() {
        autoLogic = new CharteringIncomeAutoOperationLogic();
    }

    /**
     * 総件数を取得
     *
     * @return List
     * @throws Exception
     */
    public List getAllForCountingDataList() throws Exception {
        return autoLogic.getAllForCountingDataList();
    }

    /**
     * 画面データを張る
     *
     * @return String
     */
    public String getShowDtDate() {
        return autoLogic.getShowDtDate();
    }

    /**
     * 自動運用処理を行う
     *
     * @throws Exception
     */
    public void insert() throws Exception {
        autoLogic.insert();
    }

    /**
     * 初期化する。
     *
     * @param formList
     * @param searchDto
     * @param strKaicode
     * @param strUserID
     */
    public void init(List formList, CharteringIncomeSearchDto searchDto, String strKaicode, String strUserID) {
        // The arguments are passed through without checks; null handling is left to the delegate.
        autoLogic.init(formList, searchDto, strKaicode, strUserID);
    }

}
