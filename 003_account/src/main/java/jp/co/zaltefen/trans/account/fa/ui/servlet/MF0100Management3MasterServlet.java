/*
 * Handles POST requests for the management-3 master screen by dispatching on the EVENT parameter
 * to list, delete, Excel export or save. Each handler pulls a typed object from the request
 * through TServletBase, works through FaKnr3InfoManager obtained from the Seasar singleton
 * container, and answers with a result object, a success reply or Excel bytes. The Excel path runs
 * the list query first and also needs the control record and the user language. Errors from every
 * handler end in handledException.
 */
package jp.co.zaltefen.trans.account.fa.ui.servlet;

import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.fa.entity.FaControll;
import jp.co.zaltefen.trans.account.fa.entity.FaKnr3Mst;
import jp.co.zaltefen.trans.account.fa.excel.MF0100Management3MasterExcelLogic;
import jp.co.zaltefen.trans.account.fa.logic.info.FaControllInfoManager;
import jp.co.zaltefen.trans.account.fa.logic.info.FaKnr3InfoManager;
import jp.co.zaltefen.trans.account.fa.logic.info.FaKnr3MasterSearchCondition;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 資産管理3マスタ Servlet 郡
 */
public class MF0100Management3MasterServlet extends TServletBase {

    /** SerialVersionUID */
    private static final long serialVersionUID = 3603242470479618670L;

    /** プログラムID */
    private static final String PROGRAM_ID = "MF0100";

    /**
     * @param req HttpServletRequest
     * @param resp HttpServletResponse
     * @throws ServletException 
     * 
     */
    protected void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {

        try {
            // A null EVENT goes through Util.avoidNull before matching; since equals is called on
            // the literals, an unrecognised value skips all four branches and no reply is
            // dispatched here.
            String event = Util.avoidNull(req.getParameter("EVENT"));
            if ("getFaKnr3MasterData".equals(event)) {
                // 資産管理3マスタデータ一覧の取得
                getFaKnr3MasterData(req, resp);

            } else if ("deleteFaKnr3MasterData".equals(event)) {
                // 資産管理3マスタデータ削除
                deleteFaKnr3MasterData(req, resp);

            } else if ("outputFaKnr3MasterData".equals(event)) {
                // 資産管理3マスタデータExcel出力
                outputFaKnr3MasterData(req, resp);

            } else if ("entryFaKnr3Master".equals(event)) {
                // 資産管理3マスタ情報の更新
                entryFaKnr3Master(req, resp);

            }

        } catch (Exception e) {
            // The single catch covers all branches, so business errors such as the empty-export
            // warning and unexpected failures both end in the base-class handler.
            handledException(e, req, resp);
        }

    }

    /**
     * 資産管理3マスタデータ一覧の取得
     * 
     * @param req
     * @param resp
     * @throws Exception
     */
    private void getFaKnr3MasterData(HttpServletRequest req, HttpServletResponse resp) throws Exception {
        // The request object must be a FaKnr3MasterSearchCondition; another type raises
        // ClassCastException, which the catch in doMethodPost takes.
        FaKnr3MasterSearchCondition condition = (FaKnr3MasterSearchCondition) super.getObjectParameter(req);
        List<FaKnr3Mst> list = getFaKnr3MasterData(condition);

        // The list goes back unchanged, even when it is empty.
        super.dispatchResultObject(req, resp, list);
    }

    /**
     * 資産管理3マスタデータ削除
     * 
     * @param req
     * @param resp
     * @throws Exception
     */
    private void deleteFaKnr3MasterData(HttpServletRequest req, HttpServletResponse resp) throws Exception {
        FaKnr3Mst bean = (FaKnr3Mst) super.getObjectParameter(req);
        deleteFaKnr3MasterData(bean);
        super.dispatchResultSuccess(req, resp);
    }

    /**
     * 資産管理3マスタデータExcel出力
     * 
     * @param req
     * @param resp
     * @throws Exception
     */
    private void outputFaKnr3MasterData(HttpServletRequest req, HttpServletResponse resp) throws Exception {
        byte[] bytes;
        FaKnr3MasterSearchCondition condition = (FaKnr3MasterSearchCondition) super.getObjectParameter(req);
        List<FaKnr3Mst> list = getFaKnr3MasterData(condition);

        // When the query finds nothing, TException W00100 is thrown before any Excel work, so no
        // empty file is produced.
        if (list == null || list.size() == 0) {
            throw new TException("W00100");
        }

        // The logged-in user's language is passed to the Excel logic constructor, and the control
        // record for the condition's company code is passed to getReport.
        String lang = refTServerUserInfo(req).getUserLanguage();
        FaControll faControll = getFaControll(condition.getKaiCode());

        // Excelファイルを生成
        MF0100Management3MasterExcelLogic logic = new MF0100Management3MasterExcelLogic(lang);
        bytes = logic.getReport(list, faControll);

        // PROGRAM_ID "MF0100" is handed to dispatchExcel along with the workbook bytes.
        super.dispatchExcel(req, resp, PROGRAM_ID, bytes);
    }

    /**
     * 資産管理3マスタ情報の更新
     * 
     * @param req
     * @param resp
     * @throws Exception
     */
    private void entryFaKnr3Master(HttpServletRequest req, HttpServletResponse resp) throws Exception {
        FaKnr3Mst bean = (FaKnr3Mst) super.getObjectParameter(req);
        // The bean is stamped with this screen's program ID before the manager saves it.
        bean.setPRG_ID(PROGRAM_ID);

        S2Container container = SingletonS2ContainerFactory.getContainer();
        // The manager is fetched fresh from the singleton container on each call, so the container
        // must be initialised before any request arrives.
        FaKnr3InfoManager manager = (FaKnr3InfoManager) container.getComponent(FaKnr3InfoManager.class);

        manager.entryFaKnr3Info(bean);

        super.dispatchResultSuccess(req, resp);

    }

    /**
     * 資産管理3マスタデータ一覧の取得
     * 
     * @param condition
     * @return List<FaKnr3Mst>
     * @throws Exception
     */
    protected List<FaKnr3Mst> getFaKnr3MasterData(FaKnr3MasterSearchCondition condition) throws Exception {
        // Shared by the list and export handlers, so both run the same search for a given
        // condition.
        S2Container container = SingletonS2ContainerFactory.getContainer();
        FaKnr3InfoManager manager = (FaKnr3InfoManager) container.getComponent(FaKnr3InfoManager.class);
        
        return manager.getFaKnr3Info(condition);
    }

    /**
     * 資産管理3マスタデータ削除
     * 
     * @param bean
     * @throws Exception
     */
    protected void deleteFaKnr3MasterData(FaKnr3Mst bean) throws Exception {
        // Deletion goes entirely through the manager; this servlet checks nothing about the bean
        // before passing it on.
        S2Container container = SingletonS2ContainerFactory.getContainer();
        FaKnr3InfoManager manager = (FaKnr3InfoManager) container.getComponent(FaKnr3InfoManager.class);
        
        manager.deleteFaKnr3Info(bean);
    }

    /**
     * 資産コントロールマスタ情報取得
     * 
     * @param kaiCode
     * @return
     */
    private FaControll getFaControll(String kaiCode) {
        // The control record lookup uses its own manager type, FaControllInfoManager, taken from
        // the same singleton container.
        S2Container container = SingletonS2ContainerFactory.getContainer();
        FaControllInfoManager manager = (FaControllInfoManager) container.getComponent(FaControllInfoManager.class);
        return manager.getFaControllInfo(kaiCode);
    }
}
