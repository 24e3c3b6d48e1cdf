/*
 * Routes accounts-receivable slip, erasing and balance work to components that it looks up by type
 * in the S2Container given to its constructor. Each method fetches its component again on every
 * call and passes its arguments straight through. Slip creation, deletion, initial data and the
 * slip number go to InputArSlipListLogic, erasing goes to AccountsReceivableErasingLogic, and
 * balance updates and deletions go to BalanceLogic. setArErasingSlipAndUpdBalance chains these in
 * a fixed order: create a slip, read its number into the condition map, run the erasing update,
 * then update receivable and payable balances.
 */
package jp.co.zaltefen.trans.account.ar.logic.journal.impl;

import java.io.IOException;
import java.text.ParseException;
import java.util.Map;

import jp.co.zaltefen.trans.account.ar.logic.erase.AccountsReceivableErasingLogic;
import jp.co.zaltefen.trans.account.ar.logic.journal.SlipFacadeLogic;
import jp.co.zaltefen.trans.account.common.logic.BalanceLogic;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.InputArSlipListLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;

/**
 * @see jp.co.zaltefen.trans.account.ar.logic.journal.SlipFacadeLogic
 */
public class SlipFacadeLogicImpl implements SlipFacadeLogic {
    /**
     * The facade's only state. Each method resolves its collaborator from it per call instead of
     * caching one.
     */
    private S2Container container;


    /**
     * コンストラクタ
     *
     * @param container
     */
    public SlipFacadeLogicImpl(S2Container container) {
        // Must be non-null, because every method dereferences it to look up a component and would
        // fail with NullPointerException on first use.
        this.container = container;
    }


    /**
     * "削除"データの実行
     *
     * @param kaiCode
     * @param slipNumber
     * @param prgId
     * @param usrId
     */
    @Override
    public void deleteSlip(String kaiCode, String slipNumber, String prgId, String usrId) {
        InputArSlipListLogic logic = (InputArSlipListLogic) container.getComponent(InputArSlipListLogic.class);
        logic.deleteSlip(kaiCode, slipNumber, prgId, usrId);

    }

    /**
     * "追加(反映)"データの実行
     *
     * @param conditonMap
     * @throws TException
     * @throws ParseException
     * @throws IOException
     */
    @Override
    public void insertSlip(Map conditonMap) throws TException, ParseException, IOException {
        // The comparison with "true" is case-sensitive, so "TRUE" or "1" under beanInsertKbn goes
        // to insertSlip rather than insertSlipBean.
        InputArSlipListLogic logic = (InputArSlipListLogic) container.getComponent(InputArSlipListLogic.class);

        // どの処理方法で反映処理を行うかのフラグ
        if ("true".equals(Util.avoidNull(conditonMap.get("beanInsertKbn")))) {
            // 反映処理
            logic.insertSlipBean(conditonMap);
        } else {
            // 反映処理
            logic.insertSlip(conditonMap);
        }

    }

    /**
     * 会社間勘定伝票の作成
     *
     * @param conditonMap
     * @throws ParseException
     * @throws IOException
     * @throws TException
     */
    @Override
    public void companyTransAccount(Map conditonMap) throws ParseException, IOException, TException {
        InputArSlipListLogic logic = (InputArSlipListLogic) container.getComponent(InputArSlipListLogic.class);
        logic.companyTransAccount(conditonMap);

    }

    /**
     * 作成した伝票番号を取得する。
     *
     * @return
     */
    @Override
    public String getStrDenNo() {
        // The number is read from whichever InputArSlipListLogic the container returns now. It
        // matches the slip created earlier only if that is the same instance that ran insertSlip
        // or companyTransAccount.
        InputArSlipListLogic logic = (InputArSlipListLogic) container.getComponent(InputArSlipListLogic.class);
        return logic.getStrDenNo();
    }

    /**
     * 消込データ削除処理
     *
     * @param conditonMap
     */
    @Override
    public void deleteData(final Map<String, Object> conditonMap) {
        AccountsReceivableErasingLogic logic = (AccountsReceivableErasingLogic) container
            .getComponent(AccountsReceivableErasingLogic.class);
        logic.deleteData(conditonMap);

    }

    /**
     * 消込処理
     *
     * @param conditonMap
     * @throws ParseException
     */
    @Override
    public void updateData(Map<String, Object> conditonMap) throws ParseException {

        // Logicコール
        AccountsReceivableErasingLogic logic = (AccountsReceivableErasingLogic) container
            .getComponent(AccountsReceivableErasingLogic.class);
        logic.updateData(conditonMap);
    }

    /**
     * 初期処理
     *
     * @param kaiCode
     * @param usrCode
     * @param prgId
     * @param densyuCode
     * @param dataKbn
     * @return
     */
    @Override
    public Map<String, Object> initial(String kaiCode, String usrCode, String prgId, String densyuCode, String dataKbn) {
        InputArSlipListLogic logic = (InputArSlipListLogic) container.getComponent(InputArSlipListLogic.class);
        return logic.initial(kaiCode, usrCode, prgId, densyuCode, dataKbn);
    }


    /**
     * 買掛残高データ更新
     *
     * @param conditonMap
     * @throws ParseException
     */
    @Override
    public void updateApBalanceData(Map conditonMap) throws ParseException {
        BalanceLogic logicBalance = (BalanceLogic) container.getComponent(BalanceLogic.class);
        logicBalance.updateApBalanceData(conditonMap);
    }

    /**
     * 売掛残高データ更新
     *
     * @param conditonMap
     * @throws ParseException
     * @throws IOException
     */
    @Override
    public void updateArBalanceData(Map conditonMap) throws ParseException, IOException {
        BalanceLogic logicBalance = (BalanceLogic) container.getComponent(BalanceLogic.class);
        logicBalance.updateArBalanceData(conditonMap);
    }

    /**
     * 買掛残高データ削除
     *
     * @param conditonMap
     */
    @Override
    public void deleteApBalanceData(Map conditonMap) {
        BalanceLogic logicBalance = (BalanceLogic) container.getComponent(BalanceLogic.class);
        logicBalance.deleteApBalanceData(conditonMap);
    }

    /**
     * 売掛残高データ削除
     *
     * @param conditonMap
     */
    @Override
    public void deleteArBalanceData(Map conditonMap) {
        BalanceLogic logicBalance = (BalanceLogic) container.getComponent(BalanceLogic.class);
        logicBalance.deleteArBalanceData(conditonMap);
    }


    /**
     * 消込み・勘定振替処理実行
     *
     * @param strSettleFlag "0":消込み伝票作成 それ以外:勘定振替伝票作成
     * @param mapCondition 条件
     * @return 伝票番号
     * @throws Exception 例外
     */
    @Override
    public String setArErasingSlipAndUpdBalance(String strSettleFlag, Map mapCondition) throws Exception {

        // Only "0" creates an erasing slip through insertSlip; null, "1" or any other flag creates
        // an account-transfer slip through companyTransAccount.
        if ("0".equals(strSettleFlag)) {
            // 消込み伝票作成
            insertSlip(mapCondition);
        } else {
            // 勘定振替伝票作成
            companyTransAccount(mapCondition);
        }

        // Must follow slip creation, because neither create call returns the number; it is read
        // back from the logic component, and this value is the method's result.
        String denNo = getStrDenNo(); // 伝票番号

        // 消込み更新
        mapCondition.put("denNo", denNo);
        // The caller's map now carries "denNo", so updateData sees the new slip number; the map
        // stays modified after this method returns.
        updateData(mapCondition);

        // 伝票番号を再セット
        mapCondition.put("denNo", getStrDenNo());
        // 売掛残高更新
        updateArBalanceData(mapCondition);

        // 買掛残高更新
        updateApBalanceData(mapCondition);

        // Returns the number read before updateData, even though "denNo" was refreshed by a second
        // getStrDenNo call before the receivable and then payable balance updates. An exception
        // from any step skips all later steps.
        return denNo;
    }
}
