/*
 * Gives one entry point over two JournalLogic components taken from the Seasar container, one for
 * auto-erase journals and one for worksheet journals. Each context setter copies its value into
 * both logics, so they share the same program, user, company and currency, and every other call
 * goes to just one of them. The company code is also kept here, because the category lookup goes
 * straight to the PC_TEK_MST DAO and not through either logic.
 */
package jp.co.zaltefen.trans.account.pc.logic.journal.impl;

import java.util.List;

import jp.co.zaltefen.trans.account.pc.dao.PC_TEK_MSTDao;
import jp.co.zaltefen.trans.account.pc.logic.journal.AdjustmentJournalFacade;
import jp.co.zaltefen.trans.account.pc.logic.journal.PCJournalDto;
import jp.co.zaltefen.trans.common.except.TException;

import org.seasar.framework.container.S2Container;

/**
 * 調整用仕訳Facadeインターフェース実装クラス
 */
public class AdjustmentJournalFacadeImpl implements AdjustmentJournalFacade {

    /** コンテナ */
    private S2Container container;

    /** 自動消込仕訳ロジック */
    private JournalLogic autoerase;

    /** ワークシート仕訳ロジック */
    private JournalLogic worksheet;

    /** 会社コード */
    private String companyCode;

    /**
     * コンストラクタ
     * 
     * @param container コンテナ
     */
    public AdjustmentJournalFacadeImpl(S2Container container) {
        this.container = container;
        // Components are looked up by name once, when the facade is built, so the facade keeps
        // these two instances for its whole life.
        autoerase = (JournalLogic) container.getComponent("AutoEraseLogic");
        worksheet = (JournalLogic) container.getComponent("WorksheetLogic");
    }

    public void setProgramID(String programID) {
        autoerase.setProgramID(programID);
        worksheet.setProgramID(programID);
    }

    public void setUserID(String userID) {
        autoerase.setUserID(userID);
        worksheet.setUserID(userID);
    }

    /**
     * The company code is kept locally as well as passed on, because getCategoryList reads it
     * directly; calling getCategoryList before this setter passes null to the DAO query.
     */
    public void setCompanyCode(String compCode) {
        this.companyCode = compCode;
        autoerase.setCompanyCode(compCode);
        worksheet.setCompanyCode(compCode);
    }

    public void setCurrencyCode(String currencyCode) {
        autoerase.setCurrencyCode(currencyCode);
        worksheet.setCurrencyCode(currencyCode);
    }

    public boolean lockForAutoErase(PCJournalDto condition) {
        return autoerase.lock(condition);
    }

    public boolean lockForWorksheet(PCJournalDto condition) {
        return worksheet.lock(condition);
    }

    public boolean unlockForAutoErase() {
        return autoerase.unlock();
    }

    public boolean unlockForWorksheet() {
        return worksheet.unlock();
    }

    public List getAutoEraseDataList(PCJournalDto condition) throws TException {
        return autoerase.getDataList(condition);
    }

    public void makeAutoEraseJournal(PCJournalDto condition, List debitList, List creditList) throws TException {
        autoerase.makeJournal(condition, debitList, creditList);
    }

    public List getWorksheetDataList(PCJournalDto condition) throws TException {
        return worksheet.getDataList(condition);
    }

    public void makeWorksheetJournal(PCJournalDto condition, List dataList) throws TException {
        worksheet.makeJournal(condition, dataList);
    }

    /**
     * A fresh DAO is taken from the container on every call, and the result is filtered only by
     * the stored company code.
     */
    public List<Object> getCategoryList() {
        PC_TEK_MSTDao dao = (PC_TEK_MSTDao) container.getComponent(PC_TEK_MSTDao.class);
        return dao.getPC_TEK_MSTByKaicode(companyCode);
    }

}
