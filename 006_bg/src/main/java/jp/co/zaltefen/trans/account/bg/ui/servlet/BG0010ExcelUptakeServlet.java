/*
 * Serves the external data import screen. Each POST carries a flag that picks one action, and a
 * multipart POST whose flag is upload passes the uploaded files on. Most actions take the budget
 * data manager component from the Seasar container and load it with the session's company code,
 * language and user code and the request's PrgID. They then call one logic method and dispatch its
 * result, a PDF, or plain success. Listing and deletion use the read data component instead, which
 * is given only the company code, and every action's exception is handed to the base class's
 * handledException.
 */
package jp.co.zaltefen.trans.account.bg.ui.servlet;

import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.bg.logic.BudgetDataManagerLogic;
import jp.co.zaltefen.trans.account.bg.logic.ReadDataLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 外部データ取込
 */
public class BG0010ExcelUptakeServlet extends TServletBase {

    /**
     * 本処理を実行する。<br>
     * 
     * @param req リクエスト情報
     * @param resp レスポンス情報
     * @throws ServletException
     */
    @Override
    @SuppressWarnings("unchecked")
    protected void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
        // Flags are compared exactly, so case matters; a missing or unknown flag matches no
        // branch, no handler runs and nothing is dispatched from here.
        try {
            String flag = req.getParameter("flag");
            if ("find".equals(flag)) {

                find(req, resp);
            } else if ("isLock".equals(flag)) {
                isLock(req, resp);
            } else if ("excelRead".equals(flag)) {
                excelRead(req, resp);
            } else if ("insertDoErr".equals(flag)) {
                insertDoErr(req, resp);
            } else if ("unLock".equals(flag)) {
                unLock(req, resp);
            } else if ("insertReadErr".equals(flag)) {
                insertReadErr(req, resp);
            } else if ("delete".equals(flag)) {
                delete(req, resp);
            }
        } catch (Exception e) {
            // Catching Exception turns any handler failure, including a NumberFormatException from
            // excelRead, into the base class's error handling rather than letting it escape the
            // servlet.
            this.handledException(e, req, resp);
        }
    }

    /**
     * ファイルアップロードができるように。<br>
     * 
     * @param req HttpServletRequest
     * @param resp HttpServletResponse
     * @throws ServletException
     */
    @Override
    public void doMethodPostMultipart(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
        try {
            // If getUploadParameter returns null, command.equals throws a NullPointerException,
            // which the catch below hands to handledException like any other failure.
            String command = this.getUploadParameter(req, "flag");
            if (command.equals("upload")) {
                uploadFiles(req, resp);
            }
        } catch (Exception e) {
            this.handledException(e, req, resp);
        }
    }

    /**
     * ファイルアップロードを実行した
     * 
     * @param req HttpServletRequest
     * @param resp HttpServletResponse
     * @throws TException
     * @throws IOException
     */
    @SuppressWarnings({ "unchecked" })
    private void uploadFiles(HttpServletRequest req, HttpServletResponse resp) throws TException, IOException {

        S2Container container = SingletonS2ContainerFactory.getContainer();

        // The files and their names come from the base class as two separate lists and are passed
        // together to readingExcel.
        List<File> fileList = this.getUploadFiles(req);
        List<String> fileNames = this.getUploadFileNames(req);
        BudgetDataManagerLogic dateManagerLogic = (BudgetDataManagerLogic) container
            .getComponent("bg-BudgetDataManagerLogic");
        // The company, language, program and user values are all set before readingExcel, the only
        // logic call that follows, so it runs with this request's context.
        dateManagerLogic.setCompanyCode(this.refTServerUserInfo(req).getCompanyCode());
        dateManagerLogic.setLang(this.refTServerUserInfo(req).getUserLanguage());
        dateManagerLogic.setProgramID(req.getParameter("PrgID"));
        dateManagerLogic.setUserID(this.refTServerUserInfo(req).getUserCode());
        dateManagerLogic.readingExcel(fileList, fileNames);
        // Success is dispatched only after readingExcel returns; a TException or IOException skips
        // it and goes to handledException.
        this.dispatchResultSuccess(req, resp);

    }

    /**
     * 読取エラー一覧をPDF決定する処理を行う<br>
     * 
     * @param req HttpServletRequest
     * @param resp HttpServletResponse
     * @throws TException
     */
    @SuppressWarnings("unchecked")
    private void insertReadErr(HttpServletRequest req, HttpServletResponse resp) throws TException {
        S2Container container = SingletonS2ContainerFactory.getContainer();
        BudgetDataManagerLogic dateManagerLogic = (BudgetDataManagerLogic) container
            .getComponent("bg-BudgetDataManagerLogic");
        dateManagerLogic.setCompanyCode(this.refTServerUserInfo(req).getCompanyCode());
        dateManagerLogic.setLang(this.refTServerUserInfo(req).getUserLanguage());
        dateManagerLogic.setProgramID(req.getParameter("PrgID"));
        dateManagerLogic.setUserID(this.refTServerUserInfo(req).getUserCode());
        // The request body is read as a list of names; createReadErrList turns them into PDF
        // bytes, which dispatchPDF sends under the PrgID program id.
        List<String> readErrNameList = this.<String> getListParameter(req);
        byte[] bytes = dateManagerLogic.createReadErrList(readErrNameList);
        String prgID = req.getParameter("PrgID");
        super.dispatchPDF(req, resp, prgID, bytes);
    }

    /**
     * unLockする
     * 
     * @param req HttpServletRequest
     * @param resp HttpServletResponse
     */
    private void unLock(HttpServletRequest req, HttpServletResponse resp) {
        S2Container container = SingletonS2ContainerFactory.getContainer();
        BudgetDataManagerLogic dateManagerLogic = (BudgetDataManagerLogic) container
            .getComponent("bg-BudgetDataManagerLogic");
        dateManagerLogic.setCompanyCode(this.refTServerUserInfo(req).getCompanyCode());
        dateManagerLogic.setLang(this.refTServerUserInfo(req).getUserLanguage());
        dateManagerLogic.setProgramID(req.getParameter("PrgID"));
        dateManagerLogic.setUserID(this.refTServerUserInfo(req).getUserCode());
        // unlock takes the same year and syuCode pair that isLock passes to lock, read from the
        // same two request parameters.
        String year = req.getParameter("year");
        String bySyuCode = req.getParameter("syuCode");
        dateManagerLogic.unlock(year, bySyuCode);
        this.dispatchResultSuccess(req, resp);
    }

    /**
     * 実行エラー一覧をPDF決定する処理を行う
     * 
     * @param req HttpServletRequest
     * @param resp HttpServletResponse
     * @throws TException
     */
    @SuppressWarnings("unchecked")
    private void insertDoErr(HttpServletRequest req, HttpServletResponse resp) throws TException {
        S2Container container = SingletonS2ContainerFactory.getContainer();
        BudgetDataManagerLogic dateManagerLogic = (BudgetDataManagerLogic) container
            .getComponent("bg-BudgetDataManagerLogic");
        dateManagerLogic.setCompanyCode(this.refTServerUserInfo(req).getCompanyCode());
        dateManagerLogic.setLang(this.refTServerUserInfo(req).getUserLanguage());
        dateManagerLogic.setProgramID(req.getParameter("PrgID"));
        dateManagerLogic.setUserID(this.refTServerUserInfo(req).getUserCode());
        // Same flow as insertReadErr; the only difference is that createExecErrList builds the PDF
        // instead of createReadErrList.
        List<String> doErrNameList = this.<String> getListParameter(req);
        byte[] bytes = dateManagerLogic.createExecErrList(doErrNameList);
        String prgID = req.getParameter("PrgID");
        super.dispatchPDF(req, resp, prgID, bytes);
    }

    /**
     * Excelを読み込む
     * 
     * @param req HttpServletRequest
     * @param resp HttpServletResponse
     * @throws TException
     */
    private void excelRead(HttpServletRequest req, HttpServletResponse resp) throws TException {
        S2Container container = SingletonS2ContainerFactory.getContainer();
        BudgetDataManagerLogic dateManagerLogic = (BudgetDataManagerLogic) container
            .getComponent("bg-BudgetDataManagerLogic");
        dateManagerLogic.setCompanyCode(this.refTServerUserInfo(req).getCompanyCode());
        dateManagerLogic.setLang(this.refTServerUserInfo(req).getUserLanguage());
        dateManagerLogic.setProgramID(req.getParameter("PrgID"));
        dateManagerLogic.setUserID(this.refTServerUserInfo(req).getUserCode());

        String fileName = req.getParameter("fileName");
        String strMotoKbn = req.getParameter("motoKbn");
        // motoKbn is parsed with Integer.parseInt, so a missing or non-numeric value throws
        // NumberFormatException before takingExcel runs, and the failure is reported through
        // handledException.
        dateManagerLogic.takingExcel(fileName, Integer.parseInt(strMotoKbn));
        this.dispatchResultSuccess(req, resp);
    }

    /**
     * 検索する
     * 
     * @param req HttpServletRequest
     * @param resp HttpServletResponse
     */
    private void find(HttpServletRequest req, HttpServletResponse resp) {
        S2Container container = SingletonS2ContainerFactory.getContainer();
        ReadDataLogic readDatelogic = (ReadDataLogic) container.getComponent("bg-ReadDataLogic");
        readDatelogic.setCompanyCode(this.refTServerUserInfo(req).getCompanyCode());
        // Only the company code is set on this component, and findSummaryData takes no filter from
        // the request; its raw List is dispatched as a DTO list.
        List gaYiYaoList = readDatelogic.findSummaryData();
        this.dispatchResultDtoList(req, resp, gaYiYaoList);
    }

    /**
     * Lockする
     * 
     * @param req HttpServletRequest
     * @param resp HttpServletResponse
     */
    private void isLock(HttpServletRequest req, HttpServletResponse resp) {
        S2Container container = SingletonS2ContainerFactory.getContainer();
        BudgetDataManagerLogic dateManagerLogic = (BudgetDataManagerLogic) container
            .getComponent("bg-BudgetDataManagerLogic");
        String year = req.getParameter("year");
        String bySyuCode = req.getParameter("syuCode");
        dateManagerLogic.setCompanyCode(this.refTServerUserInfo(req).getCompanyCode());
        dateManagerLogic.setLang(this.refTServerUserInfo(req).getUserLanguage());
        dateManagerLogic.setProgramID(req.getParameter("PrgID"));
        dateManagerLogic.setUserID(this.refTServerUserInfo(req).getUserCode());
        // The lock result goes back as a raw boolean under the key islock, whereas BG0030 sends
        // its lock result as a string under isExclusion.
        boolean islock = dateManagerLogic.lock(year, bySyuCode);
        this.dispatchResult(req, resp, "islock", islock);
    }

    /**
     * 選択レコードの項目で削除されます <br>
     */
    private void delete(HttpServletRequest req, HttpServletResponse resp) {
        S2Container container = SingletonS2ContainerFactory.getContainer();
        ReadDataLogic readDatelogic = (ReadDataLogic) container.getComponent("bg-ReadDataLogic");
        readDatelogic.setCompanyCode(this.refTServerUserInfo(req).getCompanyCode());
        // The request body is read as a list of String keys and passed to delete in one call,
        // after the company code has been set.
        readDatelogic.delete(this.<String> getListParameter(req));
        this.dispatchResultSuccess(req, resp);
    }

}
