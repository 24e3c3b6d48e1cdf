/*
 * Serves the journalizing-control master screen, where a posted "flag" selects search, insert,
 * update, delete, Excel report or single-record lookup. Insert, update, delete and lookup each
 * build one OW_SWK_CTL entity from the request with createDto, hand it to
 * JournalizingControlMasterLogic taken from the singleton Seasar2 container, call the matching
 * operation and then dispatch success. Search and report filter only by a company code range held
 * in MasterSearchDto. Exceptions from any branch are routed to handledException.
 */
package jp.co.zaltefen.trans.owner.ui.servlet;

import java.io.IOException;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.owner.entity.OW_SWK_CTL;
import jp.co.zaltefen.trans.owner.logic.info.JournalizingControlMasterLogic;
import jp.co.zaltefen.trans.owner.logic.info.MasterSearchDto;
import jp.co.zaltefen.trans.owner.logic.report.excelout.MasterReportLogic;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 仕訳制御マスター
 */
public class OW0170JournalizingControlMasterServlet extends TServletBase {

    /** シリアル */
    private static final long serialVersionUID = 2113525901187041314L;

    /**
     * @see jp.co.zaltefen.trans.common.server.TServletBase#doMethodPost(javax.servlet.http.HttpServletRequest,
     *      javax.servlet.http.HttpServletResponse)
     */
    @Override
    public void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
        try {
            // 処理フラグ
            String flag = req.getParameter("flag");

            // A null or unknown flag matches no branch, so no response is dispatched from this
            // method.
            if ("find".equals(flag)) {
                // 検索
                find(req, resp);
            } else if ("insert".equals(flag)) {
                // 新規
                insert(req, resp);
            } else if ("update".equals(flag)) {
                // 修正
                update(req, resp);
            } else if ("delete".equals(flag)) {
                // 削除
                delete(req, resp);
            } else if ("report".equals(flag)) {
                // 出力
                report(req, resp);
            } else if ("findrecord".equals(flag)) {
                findrecord(req, resp);
            }

        } catch (Exception ex) {
            // Failures raised while building the entity, such as a non-numeric vessel value, end
            // up here along with errors from the logic.
            handledException(ex, req, resp);
        }
    }
    
    // ---------------------------- private ----------------------------
    
    /**
     * コンポーネント(検索)
     * 
     * @param req
     * @param resp
     */
    private void find(HttpServletRequest req, HttpServletResponse resp) {
        // Only the begin and end company codes are used as filters. They are passed as raw
        // strings, so an empty bound reaches the logic as received.
        S2Container container = SingletonS2ContainerFactory.getContainer();

        // Dtoの作成
        MasterSearchDto dto = new MasterSearchDto();

        // Logic
        JournalizingControlMasterLogic logic = (JournalizingControlMasterLogic) container
            .getComponent(JournalizingControlMasterLogic.class);

        // 会社コード（開始）
        String beginKaiCode = req.getParameter("beginKaiCode");
        dto.setBeginKaiCode(beginKaiCode);

        // 会社コード（終了）
        String endKaiCode = req.getParameter("endKaiCode");
        dto.setEndKaiCode(endKaiCode);

        // The list from the logic is sent back without change.
        List list = logic.find(dto);
        dispatchResultListObject(req, resp, list);
    }

    /**
     * 新規
     * 
     * @param req
     * @param resp
     * @throws TException
     */
    private void insert(HttpServletRequest req, HttpServletResponse resp) throws TException {
        S2Container container = SingletonS2ContainerFactory.getContainer();

        JournalizingControlMasterLogic logic = (JournalizingControlMasterLogic) container
            .getComponent(JournalizingControlMasterLogic.class);

        // Insert, update, delete and findrecord all share createDto, so each one needs the same
        // request fields and follows the same vessel rule.
        logic.setM_OW_SWK_CTL(createDto(req));

        logic.insert();

        dispatchResultSuccess(req, resp);
    }

    /**
     * 更新
     * 
     * @param req
     * @param resp
     * @throws TException
     */
    private void update(HttpServletRequest req, HttpServletResponse resp) throws TException {
        S2Container container = SingletonS2ContainerFactory.getContainer();

        JournalizingControlMasterLogic logic = (JournalizingControlMasterLogic) container
            .getComponent(JournalizingControlMasterLogic.class);

        logic.setM_OW_SWK_CTL(createDto(req));

        logic.update();
        dispatchResultSuccess(req, resp);
    }

    /**
     * 仕訳制御マスターDto
     * 
     * @param req
     * @return DTO
     */
    private OW_SWK_CTL createDto(HttpServletRequest req) {
        // Takes the entity from the container and copies the company code, the department code,
        // and the credit and debit account, sub-account and breakdown codes as plain strings with
        // no checks.
        S2Container container = SingletonS2ContainerFactory.getContainer();

        OW_SWK_CTL JourConMST = (OW_SWK_CTL) container.getComponent(OW_SWK_CTL.class);

        // 会社コード
        String kaiCode = req.getParameter("kaiCode");
        JourConMST.setKAI_CODE(kaiCode);

        // 部署コード
        String depCode = req.getParameter("depCode");
        JourConMST.setDEP_CODE(depCode);

        // 貸方科目
        String kmkCodeCR = req.getParameter("kmkCodeCR");
        JourConMST.setKMK_CODE_CR(kmkCodeCR);

        // 借方科目
        String kmkCodeDR = req.getParameter("kmkCodeDR");
        JourConMST.setKMK_CODE_DR(kmkCodeDR);

        // 貸方補助科目
        String hkmCodeCR = req.getParameter("hkmCodeCR");
        JourConMST.setHKM_CODE_CR(hkmCodeCR);

        // 借方補助科目
        String hkmCodeDR = req.getParameter("hkmCodeDR");
        JourConMST.setHKM_CODE_DR(hkmCodeDR);

        // 貸方内訳科目
        String ukmCodeCR = req.getParameter("ukmCodeCR");
        JourConMST.setUKM_CODE_CR(ukmCodeCR);

        // 借方内訳科目
        String ukmCodeDR = req.getParameter("ukmCodeDR");
        JourConMST.setUKM_CODE_DR(ukmCodeDR);

        // 船用識別
        if (!Util.isNullOrEmpty((req.getParameter("vessel")))) {
            JourConMST.setVESSEL_IF(Integer.parseInt((req.getParameter("vessel")).toString()));
        }

        // プログラムID
        String prgID = req.getParameter("prgID");
        JourConMST.setPRG_ID(prgID);

        // ユーザID
        String usrID = refTServerUserInfo(req).getUserCode();
        JourConMST.setUSR_ID(usrID);
        return JourConMST;
    }

    /**
     * 削除
     * 
     * @param req
     * @param resp
     */
    private void delete(HttpServletRequest req, HttpServletResponse resp) {
        S2Container container = SingletonS2ContainerFactory.getContainer();

        JournalizingControlMasterLogic logic = (JournalizingControlMasterLogic) container
            .getComponent(JournalizingControlMasterLogic.class);
        // Delete builds the full entity through createDto, so an invalid vessel value stops a
        // delete as well.
        logic.setM_OW_SWK_CTL(createDto(req));
        logic.delete();
        dispatchResultSuccess(req, resp);
    }

    /**
     * 出力
     * 
     * @param req
     * @param resp
     * @throws IOException
     * @throws TException
     */
    private void report(HttpServletRequest req, HttpServletResponse resp) throws IOException, TException {
        MasterSearchDto dto = new MasterSearchDto();

        // 会社コード（開始）
        String beginKaiCode = req.getParameter("beginKaiCode");
        dto.setBeginKaiCode(beginKaiCode);

        // 会社コード（終了）
        String endKaiCode = req.getParameter("endKaiCode");
        dto.setEndKaiCode(endKaiCode);

        MasterReportLogic reportLogic = new MasterReportLogic();

        // The session language selects how the workbook is built, and the bytes are sent as an
        // Excel download under "OW0170".
        byte[] bytes = reportLogic.getJournalizingControlMasterReport(refTServerUserInfo(req).getUserLanguage(), dto);

        super.dispatchExcel(req, resp, "OW0170", bytes);
    }

    /**
     * @param req
     * @param resp
     * @throws TException
     */
    private void findrecord(HttpServletRequest req, HttpServletResponse resp) throws TException {
        S2Container container = SingletonS2ContainerFactory.getContainer();

        JournalizingControlMasterLogic logic = (JournalizingControlMasterLogic) container
            .getComponent(JournalizingControlMasterLogic.class);

        logic.setM_OW_SWK_CTL(createDto(req));

        // Success is dispatched only after findrecord returns without throwing.
        logic.findrecord();
        dispatchResultSuccess(req, resp);
    }
}
