/*
 * Runs the accounts-payable balance detail search in two steps. searchData reads the screen
 * conditions from the map, copies them into an AP0240Param and runs the PKG_AP0240 component taken
 * from the singleton Seasar container. Only after that does it read rows through T_AP0240Dao,
 * keyed by the same company, user and sort values plus the "excel" argument. The DAO is supplied
 * through the constructor, while the procedure component is looked up on every call.
 */
package jp.co.zaltefen.trans.account.ap.logic.info;

import java.sql.Timestamp;
import java.text.ParseException;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.ap.dao.T_AP0240Dao;
import jp.co.zaltefen.trans.account.ap.logic.report.data.AP0240Param;
import jp.co.zaltefen.trans.account.ap.logic.report.data.PKG_AP0240;
import jp.co.zaltefen.trans.common.except.ServerErrorHandler;
import jp.co.zaltefen.trans.common.util.DateUtil;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 買掛残高詳細表出力指示画面 検索用ロジック
 */
public class AccountsPayableBalanceDetailSheetOutputInstructionLogicImpl implements
        AccountsPayableBalanceDetailSheetOutputInstructionLogic {

    /** 買掛残高詳細Dao */
    protected T_AP0240Dao tAp0240dao;

    /**
     * コンストラクタ
     * @param tAp0240dao
     */
    public AccountsPayableBalanceDetailSheetOutputInstructionLogicImpl(T_AP0240Dao tAp0240dao) {
        this.tAp0240dao = tAp0240dao;
    }

    /**
     * 検索
     * @param paraMap
     * @return List<Object>
     */
    @Override
    public List<Object> searchData(Map paraMap)  {
        /** 会社コード */
        String kaiCode = (String) paraMap.get("KaiCode");
        /** 組織コード */
        String orgCode = (String) paraMap.get("DpkSsk");
        /** 締日 */
        String approDate = (String) paraMap.get("ApproDate");
        /** 階層レベル */
        String dpkLvl = (String) paraMap.get("DpkLvl");
        /** 下位部門区分 */
        String downDepKbn = (String) paraMap.get("isIncludeDownDep");
        /** 上位部門コード */
        String upDepCode = (String) paraMap.get("UpDepCode");
        /** 部門コード */
        String depCode = (String) paraMap.get("DepCode");
        /** 支払先コード */
        String triCode = (String) paraMap.get("TriCode");
        /** 科目コード */
        String kmkCode = (String) paraMap.get("KmkCode");
        /** ソート */
        String sortOrder = (String) paraMap.get("SortOrder");
        /** ユーザID */
        String userId = (String) paraMap.get("UserID");
        /** 更新区分1 */
        String hasEntry =  (String) paraMap.get("HasEntry");
        /** 更新区分2 */
        String hasApprove = (String) paraMap.get("HasApprove");
        /** 更新区分 */
        String updateDivision = hasEntry + hasApprove + "4";
        S2Container container = SingletonS2ContainerFactory.getContainer();
        AP0240Param param = new AP0240Param();
        // The procedure component is fetched from the container by class on each search rather
        // than held in a field.
        PKG_AP0240 proc = (PKG_AP0240) container.getComponent(PKG_AP0240.class);
        param.setPKAICODE(kaiCode);
        try {
            // A ParseException from an unparsable close date is caught here and given to
            // ServerErrorHandler.handledException, which is why this method does not declare the
            // ParseException that the interface allows.
            param.setPENDDATE(new Timestamp(DateUtil.toYMDDate(approDate).getTime()));
        } catch (ParseException ex1) {
            ServerErrorHandler.handledException(ex1);
        }
        param.setPDPKSSK(orgCode);
        param.setPDPKLVL(dpkLvl);
        param.setPLOWDEP(downDepKbn);
        param.setPUPPERDEPCODE(upDepCode);
        param.setPDEPCODE(depCode);
        param.setPTRICODE(triCode);
        param.setPKMKCODE(kmkCode);
        param.setPSORT(sortOrder);
        param.setPUSER_CODE(userId);
        // The update division joins the entry flag, the approve flag and a fixed "4"; for example,
        // "1" and "0" give "104".
        param.setPUPDKBN(updateDivision);
        // Must run before the DAO read below, which is keyed by the same company, user and sort
        // values that were passed to the procedure.
        proc.doProcess(param);

        return tAp0240dao.getAP0240Info(kaiCode, userId, sortOrder, "excel");
    }

}
