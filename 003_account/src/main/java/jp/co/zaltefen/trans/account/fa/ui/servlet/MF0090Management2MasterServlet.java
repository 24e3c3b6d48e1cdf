/*
 * Serves the POST endpoint of the management-2 master screen: the EVENT request parameter picks
 * one of four actions, which list, delete, export to Excel or save records. Each action reads its
 * input object from the request through the base class, calls FaKnr2InfoManager fetched from the
 * Seasar singleton container, and writes its reply through a base-class dispatch method. Export
 * reuses the listing query, then loads the control record for the condition's company code and
 * uses the user's language before building the workbook. Any exception raised on these paths goes
 * to handledException.
 */
package jp.co.zaltefen.trans.account.fa.ui.servlet;

import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.fa.entity.FaControll;
import jp.co.zaltefen.trans.account.fa.entity.FaKnr2Mst;
import jp.co.zaltefen.trans.account.fa.excel.MF0090Management2MasterExcelLogic;
import jp.co.zaltefen.trans.account.fa.logic.info.FaControllInfoManager;
import jp.co.zaltefen.trans.account.fa.logic.info.FaKnr2InfoManager;
import jp.co.zaltefen.trans.account.fa.logic.info.FaKnr2MasterSearchCondition;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 資産管理2マスタ Servlet 郡
 */
public class MF0090Management2MasterServlet extends TServletBase {

    /** SerialVersionUID */
    private static final long serialVersionUID = 8460855241002773544L;

    /** プログラムID */
    private static final String PROGRAM_ID = "MF0090";

    /**
     * doMethodPost
     * 
     * @param req HttpServletRequest
     * @param resp HttpServletResponse
     * @throws ServletException 
     */
    protected void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {

        try {
            // EVENT is compared with each literal on the left, so a missing or unknown event
            // matches no branch, and the method returns without calling any dispatch method.
            String event = Util.avoidNull(req.getParameter("EVENT"));

            if ("getFaKnr2MasterData".equals(event)) {
                // 資産管理2マスタデータ一覧の取得
                getFaKnr2MasterData(req, resp);
            } else if ("deleteFaKnr2MasterData".equals(event)) {
                // 資産管理2マスタデータ削除
                deleteFaKnr2MasterData(req, resp);
            } else if ("outputFaKnr2MasterData".equals(event)) {
                // 資産管理2マスタデータExcel出力
                outputFaKnr2MasterData(req, resp);
            } else if ("entryFaKnr2Master".equals(event)) {
                // 資産管理2マスタ情報の更新
                entryFaKnr2Master(req, resp);
            }

        } catch (Exception e) {
            // Catches every exception from the four actions, including the W00100 TException
            // thrown for an empty export, and hands it to the base class instead of rethrowing it.
            handledException(e, req, resp);
        }

    }

    /**
     * 資産管理2マスタデータ一覧の取得
     * 
     * @param req
     * @param resp
     * @throws Exception
     */
    private void getFaKnr2MasterData(HttpServletRequest req, HttpServletResponse resp) throws Exception {
        // The cast assumes the client sent a search condition; any other object type fails with
        // ClassCastException, which then reaches handledException.
        FaKnr2MasterSearchCondition condition = (FaKnr2MasterSearchCondition) super.getObjectParameter(req);
        List<FaKnr2Mst> list = getFaKnr2MasterData(condition);

        // An empty list is sent back as it is; only the export path rejects an empty result.
        super.dispatchResultObject(req, resp, list);
    }

    /**
     * 資産管理2マスタデータ削除
     * 
     * @param req
     * @param resp
     * @throws Exception
     */
    private void deleteFaKnr2MasterData(HttpServletRequest req, HttpServletResponse resp) throws Exception {
        FaKnr2Mst bean = (FaKnr2Mst) super.getObjectParameter(req);
        deleteFaKnr2MasterData(bean);
        super.dispatchResultSuccess(req, resp);
    }

    /**
     * 資産管理2マスタデータExcel出力
     * 
     * @param req
     * @param resp
     * @throws Exception
     */
    private void outputFaKnr2MasterData(HttpServletRequest req, HttpServletResponse resp) throws Exception {
        byte[] bytes;

        FaKnr2MasterSearchCondition condition = (FaKnr2MasterSearchCondition) super.getObjectParameter(req);
        List<FaKnr2Mst> list = getFaKnr2MasterData(condition);

        // A null or empty result stops the export with warning code W00100 before the control
        // record is read or a workbook is built.
        if (list == null || list.size() == 0) {
            throw new TException("W00100");
        }

        String lang = refTServerUserInfo(req).getUserLanguage();
        // The company code comes from the same condition used for the search, so the control
        // record belongs to the company whose rows are being exported.
        FaControll faControll = getFaControll(condition.getKaiCode());

        // Excelファイルを生成
        MF0090Management2MasterExcelLogic logic = new MF0090Management2MasterExcelLogic(lang);
        bytes = logic.getReport(list, faControll);

        super.dispatchExcel(req, resp, PROGRAM_ID, bytes);
    }

    /**
     * 資産管理2マスタ情報の更新
     * 
     * @param req
     * @param resp
     * @throws Exception
     */
    private void entryFaKnr2Master(HttpServletRequest req, HttpServletResponse resp) throws Exception {
        FaKnr2Mst bean = (FaKnr2Mst) super.getObjectParameter(req);
        // The program ID is set on the bean before saving, so the manager receives the ID of this
        // screen together with the record.
        bean.setPRG_ID(PROGRAM_ID);

        // The manager is looked up from the singleton container on each call rather than held in a
        // field, so the container must already be initialised when a request arrives.
        S2Container container = SingletonS2ContainerFactory.getContainer();
        FaKnr2InfoManager manager = (FaKnr2InfoManager) container.getComponent(FaKnr2InfoManager.class);

        manager.entryFaKnr2Info(bean);

        super.dispatchResultSuccess(req, resp);
    }

    /**
     * 資産管理2マスタデータ一覧の取得
     * 
     * @param condition
     * @return List<FaKnr2Mst>
     * @throws Exception
     */
    protected List<FaKnr2Mst> getFaKnr2MasterData(FaKnr2MasterSearchCondition condition) throws Exception {
        // Protected and free of request objects, so the list and export paths share one query and
        // a subclass can override it.
        S2Container container = SingletonS2ContainerFactory.getContainer();
        FaKnr2InfoManager manager = (FaKnr2InfoManager) container.getComponent(FaKnr2InfoManager.class);
        
        return manager.getFaKnr2Info(condition);
    }

    /**
     * 資産管理2マスタデータ削除
     * 
     * @param bean
     * @throws Exception
     */
    protected void deleteFaKnr2MasterData(FaKnr2Mst bean) throws Exception {
        S2Container container = SingletonS2ContainerFactory.getContainer();
        FaKnr2InfoManager manager = (FaKnr2InfoManager) container.getComponent(FaKnr2InfoManager.class);
        
        manager.deleteFaKnr2Info(bean);
    }

    /**
     * 資産コントロールマスタ情報取得
     * 
     * @param kaiCode
     * @return
     */
    private FaControll getFaControll(String kaiCode) {
        S2Container container = SingletonS2ContainerFactory.getContainer();
        FaControllInfoManager manager = (FaControllInfoManager) container.getComponent(FaControllInfoManager.class);
        return manager.getFaControllInfo(kaiCode);
    }
}
