/*
 * Builds automatic journal slips from imported cash-receipt data by handing the work to the
 * PKG_AR0120 component. setSlipType must be called first with SLIP_AUTO_CASH, because the slip
 * type is held as state between the two calls. createSlip then copies the condition-map entries
 * into an AR0120Param, fetches the component from the Seasar2 singleton container and returns its
 * result map unchanged.
 */
package jp.co.zaltefen.trans.account.ar.logic.journal.impl;

import java.math.BigDecimal;
import java.util.Map;

import jp.co.zaltefen.trans.account.ar.logic.journal.JournalEntryLogic;
import jp.co.zaltefen.trans.account.ar.logic.report.data.AR0120Param;
import jp.co.zaltefen.trans.account.ar.logic.report.data.PKG_AR0120;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 自動仕訳ロジック
 */
public class JournalEntryLogicImpl implements JournalEntryLogic {

    /** 売掛現金での自動仕訳 */
    public static final String SLIP_AUTO_CASH = "SLIP_AUTO_CASH";

    /** 伝票の種類 */
    private String slipType;

    /**
     * @see jp.co.zaltefen.trans.account.ar.logic.journal.JournalEntryLogic#setSlipType(java.lang.String)
     */
    @Override
    public void setSlipType(String slipType) {
        this.slipType = slipType;
    }

    /**
     * 売掛現金の自動仕訳: 入金取込番号の入金データから伝票を作成する(PKG_AR0120)。
     *
     * @see jp.co.zaltefen.trans.account.ar.logic.journal.JournalEntryLogic#createSlip(java.util.Map)
     */
    @Override
    public Map<String, Object> createSlip(Map<String, Object> conditonMap) throws TException {
        // Any other type, including an unset null, stops with IllegalStateException whose message
        // is the type.
        if (!SLIP_AUTO_CASH.equals(slipType)) {
            throw new IllegalStateException(slipType);
        }

        AR0120Param param = new AR0120Param();
        // Map keys are read exactly as written, including mixed-case ones such as cNT_CBK_CODE and
        // nYU_UTK_NO.
        param.setKAI_CODE(Util.avoidNull(conditonMap.get("kaiCode")));
        param.setUsrCode(Util.avoidNull(conditonMap.get("usrID")));
        param.setProgId(Util.avoidNull(conditonMap.get("prgID")));
        param.setDepCode(Util.avoidNull(conditonMap.get("departmentCode")));
        param.setEmpCode(Util.avoidNull(conditonMap.get("employerCode")));
        param.setKozaCode(Util.avoidNull(conditonMap.get("cNT_CBK_CODE")));
        param.setUtkNo(Util.avoidNull(conditonMap.get("nYU_UTK_NO")));
        // initialMonth must hold number text; anything the BigDecimal constructor cannot parse
        // makes it throw NumberFormatException.
        param.setKisyu(new BigDecimal(Util.avoidNull(conditonMap.get("initialMonth"))));

        // The component is looked up from the container on every call rather than kept in a field.
        PKG_AR0120 proc = (PKG_AR0120) SingletonS2ContainerFactory.getContainer().getComponent(PKG_AR0120.class);
        return proc.doProcess(param);
    }
}
