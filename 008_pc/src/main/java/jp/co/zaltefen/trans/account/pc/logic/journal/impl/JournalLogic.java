package jp.co.zaltefen.trans.account.pc.logic.journal.impl;

import java.util.List;

import jp.co.zaltefen.trans.account.pc.dao.BalanceCheckDao;
import jp.co.zaltefen.trans.account.pc.dao.ConnectionBalanceDao;
import jp.co.zaltefen.trans.account.pc.logic.journal.PCJournalDto;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.logic.util.BizUtil;

import org.seasar.framework.container.S2Container;

/**
 * 仕訳共通ロジック
 */
public abstract class JournalLogic {

    /** DIコンテナ */
    protected S2Container container;

    /** ログインユーザID */
    protected String userID;

    /** プログラムID */
    protected String programID;

    /** ログイン会社コード */
    protected String compCode;

    /** 通貨コード */
    protected String currencyCode;

    protected JournalManager manager;

    protected ConnectionBalanceDao connectionBalanceDao;

    protected BalanceCheckDao balanceCheckDao;

    /**
     * コンストラクタ
     * 
     * @param container DIコンテナ
     */
    public JournalLogic(S2Container container) {
        this.container = container;
        // The manager comes from the container when the object is built, so it exists before
        // setCompanyCode forwards to it.
        manager = (JournalManager) container.getComponent(JournalManager.class);
    }

    /**
     * @param connectionBalanceDao connectionBalanceDao を設定
     */
    public void setConnectionBalanceDao(ConnectionBalanceDao connectionBalanceDao) {
        this.connectionBalanceDao = connectionBalanceDao;
    }

    /**
     * @param balanceCheckDao balanceCheckDao を設定
     */
    public void setBalanceCheckDao(BalanceCheckDao balanceCheckDao) {
        this.balanceCheckDao = balanceCheckDao;
    }

    /**
     * プログラムIDをセットする
     * 
     * @param programID プログラムID
     */
    public void setProgramID(String programID) {
        this.programID = programID;
    }

    /**
     * ユーザコードをセットする
     * 
     * @param usrCode ログインユーザコード
     */
    public void setUserID(String usrCode) {
        this.userID = usrCode;
    }

    /**
     * 会社コードをセットする
     * 
     * @param compCode ログイン会社コード
     */
    public void setCompanyCode(String compCode) {
        this.compCode = compCode;
        // Keeps the manager on the same company, because the journals it creates and reads are
        // keyed by this code.
        manager.setCompanyCode(compCode);
    }

    /**
     * 通貨コードをセットする。
     * 
     * @param currencyCode 通貨コード
     */
    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    /**
     * 会社の組み合わせから求めたロックナンバーでロックを行う
     * 
     * @param dto dto
     * @return ロック結果
     */
    public boolean lock(PCJournalDto dto) {
        String comp1 = dto.getCompCode1();
        String comp2 = dto.getCompCode2();
        // Each subclass decides how the company pair maps to a lock number.
        String slipNumber = getLockNumber(comp1, comp2);

        // The lock is taken under the login company code and the pair-derived number, not under
        // comp1 or comp2 themselves.
        return BizUtil.isCodeLockOn(compCode, "P", slipNumber, "0", userID, programID);
    }

    /**
     * アンロックを行う
     * 
     * @return　true:アンロック成功
     */
    public boolean unlock() {
        // Unlock passes only company and user, not the lock number used in lock.
        return BizUtil.isCodeLockOff(compCode, userID);
    }

    /**
     * ロックナンバーの取得
     * 
     * @param comp1 会社1
     * @param comp2 会社2
     * @return　ロックナンバー
     */
    protected abstract String getLockNumber(String comp1, String comp2);

    /**
     * 突合データ取得
     * 
     * @param dto
     * @return データリスト
     * @throws TException
     */
    public abstract List getDataList(PCJournalDto dto) throws TException;

    /**
     * 仕訳データ作成
     * 
     * @param dataList リスト
     * @param dto dto
     * @throws TException
     */
    public void makeJournal(PCJournalDto dto, List dataList) throws TException {
    }

    /**
     * 仕訳データ作成
     * 
     * @param debitList 借
     * @param creditList 貸
     * @param dto
     * @throws TException
     */
    public void makeJournal(PCJournalDto dto, List debitList, List creditList) throws TException {
    }

}
