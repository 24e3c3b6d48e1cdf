/*
 * Handles a screen that receives journal data from another system. Ordinary POSTs are routed by
 * the "flag" parameter, and multipart uploads by a flag of the same name read from the upload.
 * Each action gets AnotherSystemDataReceiptLogic from the singleton container and passes it a
 * condition map keyed mostly by the login company code. It then dispatches a list, a map, success
 * or an error code. A CSV upload inserts rows and may leave error records; those can be listed, or
 * exported to Excel, which deletes the company's error records once the workbook is built.
 */
package jp.co.zaltefen.trans.account.pc.ui.servlet;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.pc.entity.ErrDat;
import jp.co.zaltefen.trans.account.pc.excel.AnotherSystemDataReceiptExcelLogic;
import jp.co.zaltefen.trans.account.pc.logic.another.AnotherSystemDataReceiptLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.info.TUserInfo;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

public class PC0300AnotherSystemDataReceiptServlet extends TServletBase {

    /** serialVersionUID */
    private static final long serialVersionUID = 6975993877695662983L;

    /**
     * POSTの場合
     * 
     * @see jp.co.zaltefen.trans.common.server.TServletBase#doMethodPost(javax.servlet.http.HttpServletRequest,
     *      javax.servlet.http.HttpServletResponse)
     */
    protected void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
        try {

            // An unknown or missing flag runs no branch and sends no response; every exception is
            // passed to handledException.
            String flag = req.getParameter("flag");

            if ("init".equals(flag)) {
                initialization(req, resp);
            } else if ("findIfSwkDat".equals(flag)) {
                find(req, resp);
            } else if ("findErrDataList".equals(flag)) {
                findErrDate(req, resp);
            } else if ("readGl".equals(flag)) {
                readGl(req, resp);
            } else if ("delete".equals(flag)) {
                delete(req, resp);
            } else if ("execute".equals(flag)) {
                execute(req, resp);
            } else if ("makeExcel".equals(flag)) {
                makeExcel(req, resp);
            }

        } catch (Exception e) {
            handledException(e, req, resp);
        }
    }

    /**
     * ファイルアップロード
     */
    @Override
    protected void doMethodPostMultipart(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
        try {

            // The upload request's flag comes through getUploadParameter, and only "upload" is
            // acted on.
            String flag = getUploadParameter(req, "flag");

            if ("upload".equals(flag)) {
                readCsv(req, resp);
            }

        } catch (Exception e) {
            handledException(e, req, resp);
        }
    }

    /** 初期化処理 */
    private void initialization(HttpServletRequest req, HttpServletResponse resp) {
        TUserInfo info = refTServerUserInfo(req);
        // When BizUtil.isProgramLockOn returns false for this company, user and program PC0300,
        // the error E00011 is dispatched and nothing else happens.
        if (!BizUtil.isProgramLockOn(info.getCompanyCode(), "PC0300", info.getUserCode())) {
            // "E00011"プログラムロック
            dispatchError(req, resp, "E00011");
            return;
        }
        // 成功したので空戻り
        dispatchResultSuccess(req, resp);
    }

    /** 検索処理 */
    private void find(HttpServletRequest req, HttpServletResponse resp) {

        TUserInfo info = super.refTServerUserInfo(req);
        String strKaiCode = info.getCompanyCode();

        Map<String, String> mapCondition = new HashMap<String, String>();
        mapCondition.put("kaiCode", strKaiCode);

        S2Container s2Container = SingletonS2ContainerFactory.getContainer();
        AnotherSystemDataReceiptLogic anotherSystemDataReceiptLogic = (AnotherSystemDataReceiptLogic) s2Container
            .getComponent(AnotherSystemDataReceiptLogic.class);

        // Lists the receipt rows of the login company only; findErrDate below does the same for
        // the error records.
        List<Object> lstData = anotherSystemDataReceiptLogic.getDetailList(mapCondition);

        dispatchResultListObject(req, resp, lstData);

    }

    /** 検索処理 */
    private void findErrDate(HttpServletRequest req, HttpServletResponse resp) {

        TUserInfo info = super.refTServerUserInfo(req);
        String strKaiCode = info.getCompanyCode();

        Map<String, String> mapCondition = new HashMap<String, String>();
        mapCondition.put("kaiCode", strKaiCode);

        S2Container s2Container = SingletonS2ContainerFactory.getContainer();
        AnotherSystemDataReceiptLogic anotherSystemDataReceiptLogic = (AnotherSystemDataReceiptLogic) s2Container
            .getComponent(AnotherSystemDataReceiptLogic.class);

        List<Object> lstData = anotherSystemDataReceiptLogic.getDataFromErrDat(mapCondition);

        dispatchResultListObject(req, resp, lstData);

    }

    /** CSV読取処理 */
    private void readCsv(HttpServletRequest req, HttpServletResponse resp) throws IOException, ParseException, TException {

        File file = super.getUploadFile(req);

        TUserInfo info = super.refTServerUserInfo(req);
        String strKaiCode = info.getCompanyCode();
        String usrID = info.getUserCode();
        String lang = refTServerUserInfo(req).getUserLanguage();

        Map<String, Object> conditionMap = new HashMap<String, Object>();
        conditionMap.put("kaiCode", strKaiCode);
        conditionMap.put("usrID", usrID);
        // systemDate is the current date string in the user's language, passed to the insert
        // together with the company and user codes.
        conditionMap.put("systemDate", Util.getCurrentDateString(lang));

        S2Container s2Container = SingletonS2ContainerFactory.getContainer();
        AnotherSystemDataReceiptLogic anotherSystemDataReceiptLogic = (AnotherSystemDataReceiptLogic) s2Container
            .getComponent(AnotherSystemDataReceiptLogic.class);

        Map<String, Object> msgMap = anotherSystemDataReceiptLogic.insertIfSwkDatFromCsv(file, conditionMap);

        // Any non-empty errTxt from the insert gives W00200 whatever its content, and avoidNull
        // turns a missing errTxt key into "", which counts as success.
        String msg = Util.avoidNull(msgMap.get("errTxt"));

        if (!"".equals(msg)) {
            dispatchError(req, resp, "W00200");
        } else {
            dispatchResultSuccess(req, resp);
        }
    }

    /** GL連携 */
    private void readGl(HttpServletRequest req, HttpServletResponse resp) {

        String strKaiCode = refTServerUserInfo(req).getCompanyCode();
        String swkNendo = req.getParameter("swkNendo");

        Map<String, String> mapCondition = new HashMap<String, String>();
        mapCondition.put("kaiCode", strKaiCode);
        mapCondition.put("swkNendo", swkNendo);

        S2Container s2Container = SingletonS2ContainerFactory.getContainer();
        AnotherSystemDataReceiptLogic anotherSystemDataReceiptLogic = (AnotherSystemDataReceiptLogic) s2Container
            .getComponent(AnotherSystemDataReceiptLogic.class);

        String sqlMsg = anotherSystemDataReceiptLogic.getKrzZanKmk(mapCondition);

        Map<String, Object> returnMap = new HashMap<String, Object>();
        returnMap.put("SQLMSG", sqlMsg);
        super.dispatchResultMap(req, resp, returnMap);
    }

    /** 削除ボタン処理 */
    private void delete(HttpServletRequest req, HttpServletResponse resp) {
        String strArgs = req.getParameter("SelectedData");
        Map<String, String> mapCondition = new HashMap<String, String>();
        // SelectedData is a flat list of triples separated by ";": company code, fiscal year and
        // receipt date per checked row. With integer division, for example 7 tokens give num = 2
        // and the last token is ignored.
        String[] keys = strArgs.split(";");
        int num = keys.length / 3; // 削除対象件数(一覧でチェックした件数)

        S2Container s2Container = SingletonS2ContainerFactory.getContainer();
        AnotherSystemDataReceiptLogic anotherSystemDataReceiptLogic = (AnotherSystemDataReceiptLogic) s2Container
            .getComponent(AnotherSystemDataReceiptLogic.class);

        for (int i = 0; i < num; i++) {
            // One map is reused for every row; all three keys are overwritten on each pass, so no
            // value is carried over from the previous row.
            mapCondition.put("kaiCode", keys[3 * i]);
            mapCondition.put("swkNendo", keys[3 * i + 1]);
            mapCondition.put("swkUkeDate", keys[3 * i + 2]);

            anotherSystemDataReceiptLogic.deleteDataFromIfSwkDat(mapCondition);
        }
        dispatchResultSuccess(req, resp);
    }

    /** 実行ボタン処理 */
    private void execute(HttpServletRequest req, HttpServletResponse resp) throws ParseException, TException {
        // 必要なデータを取得する
        String strSelectedData = req.getParameter("SelectedData");
        // Only the first two tokens are read, the company code and fiscal year of the first
        // selected row, and any further tokens are ignored.
        String date[] = strSelectedData.split(";");

        TUserInfo info = super.refTServerUserInfo(req);
        String strKaiCode = info.getCompanyCode();
        String usrID = info.getUserCode();
        String depCode = info.getDepartmentCode();

        String kaiCode = date[0];
        String nenDo = date[1];

        S2Container s2Container = SingletonS2ContainerFactory.getContainer();
        AnotherSystemDataReceiptLogic anotherSystemDataReceiptLogic = (AnotherSystemDataReceiptLogic) s2Container
            .getComponent(AnotherSystemDataReceiptLogic.class);

        Map<String, Object> conditionMap = new HashMap<String, Object>();
        conditionMap.put("nenDo", nenDo);
        conditionMap.put("loginKaiCode", strKaiCode);
        conditionMap.put("kaiCode", kaiCode);
        conditionMap.put("usrCode", usrID);
        conditionMap.put("depCode", depCode);

        // The check returns OUTSTATUS and OUTMSG. A non-empty status other than "0" with a
        // non-empty message throws a TException built from that message, while a non-zero status
        // with an empty message still ends in success.
        Map mapProcedureCheck = anotherSystemDataReceiptLogic.checkMstData(conditionMap);

        String strMsg = "";
        if (!Util.isNullOrEmpty(mapProcedureCheck.get("OUTSTATUS")) && !"0".equals(mapProcedureCheck.get("OUTSTATUS"))) {
            // ステータスが0以外の場合はエラーメッセージを取得する
            strMsg = Util.avoidNull((mapProcedureCheck.get("OUTMSG")));
        }
        if (!Util.isNullOrEmpty(strMsg)) {
            throw new TException(strMsg);
        }

        dispatchResultSuccess(req, resp);
    }

    /** Excelを出力する */
    private void makeExcel(HttpServletRequest req, HttpServletResponse resp) throws TException, IOException {
        String strKaiCode = refTServerUserInfo(req).getCompanyCode();

        // 言語設定を取得する
        String lang = refTServerUserInfo(req).getUserLanguage();
        // ロジック
        AnotherSystemDataReceiptExcelLogic anotherSystemDataReceiptExcelLogic = new AnotherSystemDataReceiptExcelLogic(
            lang);

        S2Container s2Container = SingletonS2ContainerFactory.getContainer();
        AnotherSystemDataReceiptLogic anotherSystemDataReceiptLogic = (AnotherSystemDataReceiptLogic) s2Container
            .getComponent(AnotherSystemDataReceiptLogic.class);

        Map<String, Object> mapCondition = new HashMap<String, Object>();
        mapCondition.put("kaiCode", strKaiCode);
        // Reads the same error records that findErrDate lists; when there are none, W00100 is
        // thrown and no workbook is built.
        List lstErr = anotherSystemDataReceiptLogic.getDataFromErrDat(mapCondition);

        // エラー確認
        if (lstErr == null || lstErr.size() == 0) {
            throw new TException("W00100");
        }

        // エラーメッセージを編集する
        String[] msgArr = null;
        String errTxt = "";
        String date = "";

        for (int i = 0; i < lstErr.size(); i++) {
            ErrDat errDat = (ErrDat) lstErr.get(i);
            errTxt = errDat.getErrTxt();
            // Stored error text has the form "code/arg/.../last", split on "/". If the last piece
            // has length 6 or is all digits, it is passed to getMessage as an argument; otherwise
            // the message is formatted with the earlier pieces and the last piece is appended as
            // raw text. For example, "X/A/123" gives getMessage(req, "X", "A", "123"), and "X/A/b"
            // gives getMessage(req, "X", "A") + "b". Texts splitting into more than six pieces are
            // kept as stored.
            msgArr = errTxt.split("/");
            if (msgArr.length >= 2) {// エラーメッセージに「/」を含む場合は「エラーコード/エラー引数」で取得される
                if (msgArr.length == 2) {
                    if (msgArr[1].length() == 6 || msgArr[1].matches("[0-9]+")) {// 数字判断
                        errTxt = getMessage(req, msgArr[0], msgArr[1]);// エラーメッセージを編集する
                    } else {
                        errTxt = getMessage(req, msgArr[0]) + msgArr[1];
                    }
                } else if (msgArr.length == 3) {
                    if ((msgArr[2].length() == 6) || (msgArr[2].matches("[0-9]+"))) {// 数字判断
                        errTxt = getMessage(req, msgArr[0], msgArr[1], msgArr[2]);// エラーメッセージを編集する
                    } else {
                        errTxt = getMessage(req, msgArr[0], msgArr[1]) + msgArr[2];
                    }
                } else if (msgArr.length == 4) {
                    if ((msgArr[3].length() == 6) || (msgArr[3].matches("[0-9]+"))) {// 数字判断
                        errTxt = getMessage(req, msgArr[0], msgArr[1], msgArr[2], msgArr[3]);// エラーメッセージを編集する
                    } else {
                        errTxt = getMessage(req, msgArr[0], msgArr[1], msgArr[2]) + msgArr[3];
                    }
                } else if (msgArr.length == 5) {
                    if ((msgArr[4].length() == 6) || (msgArr[4].matches("[0-9]+"))) {// 数字判断
                        errTxt = getMessage(req, msgArr[0], msgArr[1], msgArr[2], msgArr[3], msgArr[4]);// エラーメッセージを編集する
                    } else {
                        errTxt = getMessage(req, msgArr[0], msgArr[1], msgArr[2], msgArr[3]) + msgArr[4];
                    }

                } else if (msgArr.length == 6) {
                    if ((msgArr[5].length() == 6) || (msgArr[5].matches("[0-9]+"))) {// 数字判断
                        errTxt = getMessage(req, msgArr[0], msgArr[1], msgArr[2], msgArr[3], msgArr[4], msgArr[5]);// エラーメッセージを編集する
                    } else {
                        errTxt = getMessage(req, msgArr[0], msgArr[1], msgArr[2], msgArr[3], msgArr[4]) + msgArr[5];
                    }

                }
            } else if ("W00142".equals(errTxt)) {
                // Text with no "/" is translated only when it equals W00142; any other
                // single-token text is written to the sheet as stored.
                errTxt = this.getMessage(req, errTxt);
            }

            // Each receipt date is cut to its first ten characters before export, so a stored
            // value shorter than that would throw.
            date = errDat.getUkeDate();

            // 返すリソースエラー文に
            ((ErrDat) lstErr.get(i)).setErrTxt(errTxt);
            ((ErrDat) lstErr.get(i)).setUkeDate(date.substring(0, 10));
        }

        byte[] bytes = anotherSystemDataReceiptExcelLogic.getExcelReport(lstErr,
                                                                         refTServerUserInfo(req).getUserLanguage());

        // The error records are deleted after the bytes are built but before dispatch, so a second
        // export for the same company finds none and gets W00100.
        anotherSystemDataReceiptLogic.deleteErrDat(mapCondition);

        // The download is always dispatched under the fixed program ID PC0300, not a request
        // parameter.
        super.dispatchExcel(req, resp, "PC0300", bytes);
    }

}
