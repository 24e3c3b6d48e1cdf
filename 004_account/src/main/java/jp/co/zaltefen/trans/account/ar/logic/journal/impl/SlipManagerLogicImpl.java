/*
 * Creates slips by fetching JournalEntryLogic from the process-wide singleton S2Container. It
 * switches that component to the "SLIP_AUTO_CASH" slip type and returns the map its createSlip
 * builds from the condition map.
 */
package jp.co.zaltefen.trans.account.ar.logic.journal.impl;

import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.ar.logic.journal.JournalEntryLogic;
import jp.co.zaltefen.trans.account.ar.logic.journal.SlipManagerLogic;
import jp.co.zaltefen.trans.common.except.TException;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 伝票サービス
 */
public class SlipManagerLogicImpl implements SlipManagerLogic {

    /**
     * @see jp.co.zaltefen.trans.account.ar.logic.journal.SlipManagerLogic#createSlip(java.util.Map)
     */
    @Override
    public Map<String, Object> createSlip(Map<String, Object> conditonMap) throws TException {

        // Uses the global container rather than an injected one, so the singleton container has to
        // be set up before this runs.
        S2Container s2Container = SingletonS2ContainerFactory.getContainer();
        JournalEntryLogic journalEntryLogic = (JournalEntryLogic) s2Container.getComponent(JournalEntryLogic.class);

        // 売掛現金での自動仕訳ロジック
        journalEntryLogic.setSlipType("SLIP_AUTO_CASH");

        // setSlipType is called first so that the cash slip type is in place when the slip is
        // built.
        return journalEntryLogic.createSlip(conditonMap);
    }

    /**
     * @see jp.co.zaltefen.trans.account.ar.logic.journal.SlipManagerLogic#getCashSlipList(java.util.Map)
     */
    @Override
    public List getCashSlipList(Map conditonMap) {
        return null;
    }
}
