package jp.co.zaltefen.trans.account.pc.logic.journal;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 調整用仕訳Facadeインターフェース
 */
public interface AdjustmentJournalFacade {

    /**
     * プログラムIDをセット
     * 
     * @param programID プログラムID
     */
    void setProgramID(String programID);

    /**
     * ユーザIDをセット
     * 
     * @param userID ユーザID
     */
    void setUserID(String userID);

    /**
     * 会社コードをセット
     * 
     * @param compCode 会社コード
     */
    void setCompanyCode(String compCode);

    /**
     * 通貨コードをセット
     * 
     * @param currencyCode 通貨コード
     */
    void setCurrencyCode(String currencyCode);

    /**
     * 自動消込仕訳に関してロックする
     * 
     * @param condition ロックパラメータ
     * @return boolean true:ロック成功, false:ロック失敗
     */
    boolean lockForAutoErase(PCJournalDto condition);

    /**
     * ワークシート仕訳に関してロックする
     * 
     * @param condition ロックパラメータ
     * @return boolean true:ロック成功, false:ロック失敗
     */
    boolean lockForWorksheet(PCJournalDto condition);

    /**
     * 自動消込仕訳に関してロックを解除する
     * 
     * @return boolean true:ロック解除成功, false:ロック解除失敗
     */
    boolean unlockForAutoErase();

    /**
     * ワークシート仕訳に関してロックを解除する
     * 
     * @return boolean true:ロック解除成功, false:ロック解除失敗
     */
    boolean unlockForWorksheet();

    /**
     * 自動消込仕訳のデータリストを取得する
     * 
     * @param condition 検索条件
     * @return 削除仕訳明細のリスト
     * @throws TException
     */
    List getAutoEraseDataList(PCJournalDto condition) throws TException;

    /**
     * 自動消込仕訳画面仕訳を登録する
     * 
     * @param condition 検索条件
     * @param debitList 借方自動消込仕訳のリスト
     * @param creditList 貸方自動消込仕訳のリスト
     * @throws TException
     */
    void makeAutoEraseJournal(PCJournalDto condition, List debitList, List creditList) throws TException;

    /**
     * ワークシート仕訳のデータリストを取得する
     * 
     * @param condition 検索条件
     * @return 削除仕訳明細のリスト
     * @throws TException
     */
    List getWorksheetDataList(PCJournalDto condition) throws TException;

    /**
     * ワークシート画面仕訳を登録する
     * 
     * @param condition 検索条件
     * @param dataList 自動消込仕訳のリスト
     * @throws TException
     */
    void makeWorksheetJournal(PCJournalDto condition, List dataList) throws TException;

    /**
     * 実績カテゴリーリストを取得する
     * 
     * @return 実績カテゴリーリスト
     */
    List getCategoryList();
}
