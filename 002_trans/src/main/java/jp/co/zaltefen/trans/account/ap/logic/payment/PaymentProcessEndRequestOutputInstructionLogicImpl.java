/*
 * Runs the end step of a payment process for the company and batch number in a parameter map, and
 * returns a count, a result code and a message. doExcute writes a start date on the AP_CTL control
 * row, then runs the AP0170 stored-procedure component for every payment condition ID. If the
 * start-date update fails or the procedure reports a non-zero status, it writes an end date on the
 * row instead. Each update loads its row through getEnByPk and saves it through update, and the
 * DAOs and the procedure are fetched from the singleton Seasar container on each call, while find
 * returns control data for the company code.
 */
package jp.co.zaltefen.trans.account.ap.logic.payment;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.ap.dao.AP_CTLDao;
import jp.co.zaltefen.trans.account.ap.entity.AP_CTL;
import jp.co.zaltefen.trans.account.ap.logic.report.data.AP0170;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 支払処理確認リスト
 */
public class PaymentProcessEndRequestOutputInstructionLogicImpl implements
        PaymentProcessEndRequestOutputInstructionLogic {

    /**
     * 支払処理の制御データ(Dao)
     *
     * @param map
     * @return List<Object>
     */
    @SuppressWarnings("rawtypes")
    public List<Object> find(Map map) {

        // コンテナ
        S2Container container = SingletonS2ContainerFactory.getContainer();

        // 支払処理の制御データ(Dao)
        AP_CTLDao apCtlDao = (AP_CTLDao) container.getComponent(AP_CTLDao.class);

        // 会社コード
        String kaiCode = (String) map.get("kaiCode");

        // 支払処理の制御データ取得
        return apCtlDao.getPaymentProcessEndInitData(kaiCode);
    }

    /**
     * 処理実行
     *
     * @param map
     * @return Map<String, Object>
     */
    @SuppressWarnings("rawtypes")
    public Map<String, Object> doExcute(Map map) {

        // 実行件数
        int ExecuteCount = 0;
        // 件数保存フィーレド
        int ExecuteUpdateExecuteCount = 0;
        // 件数保存フィーレド
        int ExecuteUpdateExecuteCtlCount = 0;
        // ベースストアドエラーメッセージ
        String errMsg = null;
        // 処理区分
        String Kbn = "";

        // 支払処理ファイル更新処理
        ExecuteUpdateExecuteCount = doExecuteUpdate(map);

        // -1 comes only from the catch in doExecuteUpdate, so this branch follows a failed
        // start-date update and skips the procedure.
        if (ExecuteUpdateExecuteCount == -1) {
            // エラーフラグの場合
            // 支払処理終了制御データ(AP_CTL)更新
            ExecuteUpdateExecuteCtlCount = doExecuteUpdateCtl(map);
            // The count here is only the end-date update's rows; an exception from that update is
            // not caught and leaves doExcute.
            ExecuteCount = ExecuteUpdateExecuteCtlCount;

            // Code "1": the start-date update failed, and msg stays null.
            Kbn = "1";
        } else {
            // The start-date row count starts the total before the procedure runs.
            ExecuteCount += ExecuteUpdateExecuteCount;
            // 出力処理
            Map<String, Object> resultMap = doExecutePro(map);
            // 処理フラグ
            // 処理フラグエラーの場合
            if (((BigDecimal) resultMap.get("OUTSTATUS")).intValue() != 0) {

                // 支払処理終了制御データ(AP_CTL)更新
                ExecuteUpdateExecuteCtlCount = doExecuteUpdateCtl(map);
                // Total is start-date rows plus end-date rows, e.g. 1 + 1 = 2; OUTTOTAL is ignored
                // when the status is non-zero.
                ExecuteCount += ExecuteUpdateExecuteCtlCount;

                // ストアドエラーメッセージが取得
                errMsg = Util.avoidNull(resultMap.get("OUTMSG"));

                // Code "2": the procedure status is non-zero, and msg holds its OUTMSG with null
                // replaced by Util.avoidNull.
                Kbn = "2";

            } else {
                // 件数取得
                ExecuteCount += ((BigDecimal) resultMap.get("OUTTOTAL")).intValue();

                // Code "0": total is start-date rows plus OUTTOTAL, e.g. 1 + 40 = 41, and no end
                // date is written on this path.
                Kbn = "0";
            }
        }
        // Only count, resultKbn and msg reach the caller; the procedure's own map is dropped.
        HashMap<String, Object> resultMap = new HashMap<String, Object>();
        resultMap.put("count", ExecuteCount);
        resultMap.put("resultKbn", Kbn);
        resultMap.put("msg", errMsg);
        return resultMap;

    }

    /**
     * 支払処理終了制御データ(AP_CTL)更新
     *
     * @param parameter
     * @return 1（更新件数）
     */
    @SuppressWarnings("rawtypes")
    private int doExecuteUpdate(Map parameter) {
        // Exceptions from the lookup, including NumberFormatException when parsing cntUtkNo, or
        // from the update are turned into -1.
        try {

            // ユーザーID
            String usrID = Util.avoidNull(parameter.get("usrID"));
            // プログラムID
            String prgID = Util.avoidNull(parameter.get("prgID"));

            // 支払処理終了制御データ(AP_CTL)のデータ
            AP_CTL entity = getEnByPk(parameter, "1");

            // Start set to now and end cleared, so the row reads as running until an end date is
            // written.
            entity.setCNT_STR_DATE(Util.getCurrentDate());
            entity.setCNT_END_DATE(null);
            entity.setUPD_DATE(Util.getCurrentDate());
            entity.setPRG_ID(prgID);
            entity.setUSR_ID(usrID);
            // 支払処理終了制御データ(AP_CTL)更新
            return update(entity);
        } catch (Exception e) {

            // The -1 value tells doExcute this is a failure rather than an update that touched
            // zero rows.
            return -1;
        }
    }

    /**
     * 支払処理ファイル更新
     *
     * @param parameter
     * @return ストアド実行結果
     */
    @SuppressWarnings("rawtypes")
    private Map<String, Object> doExecutePro(Map parameter) {

        // コンテナ
        S2Container container = SingletonS2ContainerFactory.getContainer();

        // 支払処理ファイル更新用ストアドプロシジャ
        AP0170 proc = (AP0170) container.getComponent(AP0170.class);

        // 会社コード
        String kaiCode = Util.avoidNull(parameter.get("kaiCode"));
        // 一括番号
        String cntUtkNo = Util.avoidNull(parameter.get("cntUtkNo"));
        // ユーザーID
        String usrID = Util.avoidNull(parameter.get("usrID"));
        // 支払条件ID
        String cntApId = Util.avoidNull(parameter.get("cntApId"));
        // Unlike PaymentProcessEndLogicImpl, there is no branch on cntApId: the condition ID,
        // empty when missing, is always passed, and the result must carry BigDecimal OUTSTATUS and
        // OUTTOTAL for doExcute.
        return proc.doProcess(kaiCode, usrID, cntApId, cntUtkNo);
    }

    /**
     * 支払処理終了制御データ(AP_CTL)更新
     *
     * @param parameter
     * @return 1（更新件数）
     */
    @SuppressWarnings("rawtypes")
    private int doExecuteUpdateCtl(Map parameter) {

        // ユーザーID
        String usrID = Util.avoidNull(parameter.get("usrID"));
        // プログラムID
        String prgID = Util.avoidNull(parameter.get("prgID"));

        // 支払処理終了制御データ(AP_CTL)のデータ
        AP_CTL entity = getEnByPk(parameter, "2");

        // Only the end date and audit fields are set, and the start date from the loaded row is
        // kept; there is no try/catch, so errors reach the caller of doExcute.
        entity.setCNT_END_DATE(Util.getCurrentDate());
        entity.setUPD_DATE(Util.getCurrentDate());
        entity.setPRG_ID(prgID);
        entity.setUSR_ID(usrID);
        // 支払処理終了制御データ(AP_CTL)更新
        return update(entity);
    }

    /**
     * 支払処理終了制御データ(AP_CTL)更新処理
     *
     * @param entity
     * @return 1（更新件数）
     */
    private int update(AP_CTL entity) {

        // コンテナ
        S2Container container = SingletonS2ContainerFactory.getContainer();

        // 支払処理の制御データ(Dao)
        AP_CTLDao apCltDao = (AP_CTLDao) container.getComponent(AP_CTLDao.class);

        // The update count is returned into doExcute's total.
        return apCltDao.update(entity);
    }

    /**
     * 支払処理終了制御データ(AP_CTL)のデータ(Entity)
     *
     * @param parameter
     * @param flag
     * @return AP_CTL
     */
    @SuppressWarnings("rawtypes")
    private AP_CTL getEnByPk(Map parameter, String flag) {
        // 会社コード
        String kaiCode = Util.avoidNull(parameter.get("kaiCode"));
        // 一括番号
        String cntUtkNo = Util.avoidNull(parameter.get("cntUtkNo"));

        // コンテナ
        S2Container container = SingletonS2ContainerFactory.getContainer();

        // 支払処理の制御データ(Dao)
        AP_CTLDao apCltDao = (AP_CTLDao) container.getComponent(AP_CTLDao.class);

        List list = null;

        // Flag "1" (start date) reads through getPaymentupDateByAPCTL and anything else through
        // getPaymentDataByPK; the batch number is parsed as an int and then made a BigDecimal,
        // e.g. "007" becomes 7.
        if ("1".equals(flag)) {
            // 支払処理終了制御データ(AP_CTL)のデータ取得
            list = apCltDao.getPaymentupDateByAPCTL(kaiCode, new BigDecimal(Integer.parseInt(cntUtkNo)));
        } else {
            // 支払処理終了制御データ(AP_CTL)のデータ取得
            list = apCltDao.getPaymentDataByPK(kaiCode, new BigDecimal(Integer.parseInt(cntUtkNo)));
        }

        // 取得データ
        AP_CTL apCtl = null;
        // Only the first returned row is used.
        if (!Util.isNullOrEmpty(list) && list.size() != 0) {
            apCtl = (AP_CTL) list.get(0);
        } else {
            // An empty AP_CTL is returned when nothing is found, so the setters in both callers
            // never see null.
            apCtl = new AP_CTL();
        }

        return apCtl;
    }
}
