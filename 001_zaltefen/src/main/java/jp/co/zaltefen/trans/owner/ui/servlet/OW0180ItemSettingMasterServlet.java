/*
 * Serves the account-setting master screen, whose rows are keyed by company, CFP subject code and
 * account code, with optional sub-account and breakdown codes. The "flag" parameter picks search,
 * insert, update, delete, Excel report or single-record lookup. Instead of returning entities,
 * most actions set old and new OW_KMK_LINK_MST values on ItemSettingMasterLogic, fetched from the
 * singleton Seasar2 container, and then call one operation. Empty sub-account and breakdown codes
 * become "@" or null depending on the action and on whether they belong to the old or new value.
 * Exceptions from any branch go to handledException.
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
import jp.co.zaltefen.trans.owner.entity.OW_KMK_LINK_MST;
import jp.co.zaltefen.trans.owner.logic.info.ItemSettingMasterLogic;
import jp.co.zaltefen.trans.owner.logic.info.MasterSearchDto;
import jp.co.zaltefen.trans.owner.logic.report.excelout.MasterReportLogic;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 科目設定マスター
 */
public class OW0180ItemSettingMasterServlet extends TServletBase {

    /** シリアル */
    private static final long serialVersionUID = 2112369801187041215L;

    /**
     * @see jp.co.zaltefen.trans.common.server.TServletBase#doMethodPost(javax.servlet.http.HttpServletRequest,
     *      javax.servlet.http.HttpServletResponse)
     */
    @Override
    public void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
        try {
            // 処理フラグ
            String flag = req.getParameter("flag");

            // Unlike the other branches, delete does not receive the response, so success is
            // dispatched here once it returns.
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
                delete(req);
                // Reached only when delete returns without throwing.
                dispatchResultSuccess(req, resp);
            } else if ("report".equals(flag)) {
                // 出力
                report(req, resp);
            } else if ("findrecord".equals(flag)) {
                // レコード検索
                findrecord(req, resp);
            }

        } catch (Exception ex) {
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
        S2Container container = SingletonS2ContainerFactory.getContainer();
        // Dtoの作成
        MasterSearchDto dto = new MasterSearchDto();
        // Search adds a CFP subject code filter to the company code range.
        ItemSettingMasterLogic logic = (ItemSettingMasterLogic) container
            .getComponent(ItemSettingMasterLogic.class);
        // 会社コード（開始）
        String beginKaiCode = req.getParameter("beginKaiCode");
        dto.setBeginKaiCode(beginKaiCode);

        // 会社コード（終了）
        String endKaiCode = req.getParameter("endKaiCode");
        dto.setEndKaiCode(endKaiCode);

        // CFP科目コード
        dto.setSubjectCode(req.getParameter("subjectCode"));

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
        ItemSettingMasterLogic logic = (ItemSettingMasterLogic) container
            .getComponent(ItemSettingMasterLogic.class);

        // createDto returns nothing. It writes the request values onto the ItemSettingMasterLogic
        // that it looks up from the container, and insert is then called on the logic looked up
        // here.
        createDto(req);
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
        ItemSettingMasterLogic logic = (ItemSettingMasterLogic) container
            .getComponent(ItemSettingMasterLogic.class);

        // 旧DTO
        OW_KMK_LINK_MST oldDto = new OW_KMK_LINK_MST();
        oldDto.setKAI_CODE(req.getParameter("kaiCode"));
        oldDto.setCFP_SUBJECT_CODE(req.getParameter("subjectCode"));
        oldDto.setKMK_CODE(req.getParameter("oldKmkCode"));

        // 旧補助科目コード
        if (Util.isNullOrEmpty(req.getParameter("oldHkmCode"))) {
            oldDto.setHKM_CODE("@");
        } else {
            oldDto.setHKM_CODE(req.getParameter("oldHkmCode"));
        }

        // 旧内訳科目コード
        if (Util.isNullOrEmpty(req.getParameter("oldUkmCode"))) {
            oldDto.setUKM_CODE("@");
        } else {
            oldDto.setUKM_CODE(req.getParameter("oldUkmCode"));
        }

        // 新DTO
        OW_KMK_LINK_MST newDto = new OW_KMK_LINK_MST();
        newDto.setKAI_CODE(req.getParameter("kaiCode"));
        newDto.setCFP_SUBJECT_CODE(req.getParameter("subjectCode"));
        newDto.setKMK_CODE(req.getParameter("kmkCode"));

        // 補助科目コード
        if (Util.isNullOrEmpty(req.getParameter("hkmCode"))) {
            newDto.setHKM_CODE(null);
        } else {
            newDto.setHKM_CODE(req.getParameter("hkmCode"));
        }

        // 内訳科目コード
        if (Util.isNullOrEmpty(req.getParameter("ukmCode"))) {
            newDto.setUKM_CODE(null);
        } else {
            newDto.setUKM_CODE(req.getParameter("ukmCode"));
        }

        // プログラムID
        newDto.setPRG_ID(req.getParameter("prgID"));

        // ユーザID
        newDto.setUSR_ID(refTServerUserInfo(req).getUserCode());

        // Both the old and the new entity are set on the logic before update is called.
        logic.setOld_OW_KMK_LINK_MST(oldDto);

        logic.setNew_OW_KMK_LINK_MST(newDto);

        logic.update();
        dispatchResultSuccess(req, resp);
    }

    /**
     * Dto作成
     * 
     * @param req
     */
    private void createDto(HttpServletRequest req) {
        // Writes straight into the logic component. Fresh old and new entities are set first, then
        // the same company, subject and account code go to both sides.
        S2Container container = SingletonS2ContainerFactory.getContainer();

        String flag = req.getParameter("flag");
        ItemSettingMasterLogic logic = (ItemSettingMasterLogic) container
            .getComponent(ItemSettingMasterLogic.class);

        logic.setNew_OW_KMK_LINK_MST(new OW_KMK_LINK_MST());
        logic.setOld_OW_KMK_LINK_MST(new OW_KMK_LINK_MST());

        // 新DTO
        // 会社コード
        logic.setNew_KAI_CODE(req.getParameter("kaiCode"));
        logic.setNew_CFP_SUBJECT_CODE(req.getParameter("subjectCode"));
        logic.setNew_KMK_CODE(req.getParameter("kmkCode"));

        // 旧DTO
        // 会社コード
        logic.setOld_KAI_CODE(req.getParameter("kaiCode"));
        logic.setOld_CFP_SUBJECT_CODE(req.getParameter("subjectCode"));
        logic.setOld_KMK_CODE(req.getParameter("kmkCode"));
        // 補助科目コード
        if (Util.isNullOrEmpty(req.getParameter("hkmCode"))) {
            logic.setOld_HKM_CODE("@");
            // flag cannot be null here, because createDto is called only from the insert and
            // delete branches, which already matched it. With an empty hkmCode, insert gives new
            // null and old "@", while delete gives "@" for both.
            if (flag.equals("insert")) {
                logic.setNew_HKM_CODE(null);
            } else {
                logic.setNew_HKM_CODE("@");
            }
        } else {
            logic.setOld_HKM_CODE(req.getParameter("hkmCode"));
            logic.setNew_HKM_CODE(req.getParameter("hkmCode"));
        }
        // 内訳科目コード
        if (Util.isNullOrEmpty(req.getParameter("ukmCode"))) {
            // The breakdown code follows the same rule. With ukmCode "", delete sets old and new
            // to "@", while insert sets new to null and old to "@".
            logic.setOld_UKM_CODE("@");
            if (flag.equals("insert")) {
                logic.setNew_UKM_CODE(null);
            } else {
                logic.setNew_UKM_CODE("@");
            }
        } else {
            logic.setOld_UKM_CODE(req.getParameter("ukmCode"));
            logic.setNew_UKM_CODE(req.getParameter("ukmCode"));
        }
        // プログラムID
        logic.setOld_PRG_ID(req.getParameter("prgID"));
        logic.setNew_PRG_ID(req.getParameter("prgID"));
        // ユーザID
        logic.setOld_USR_ID(refTServerUserInfo(req).getUserCode());
        logic.setNew_USR_ID(refTServerUserInfo(req).getUserCode());

    }

    /**
     * 削除
     * 
     * @param req
     */
    private void delete(HttpServletRequest req) {
        S2Container container = SingletonS2ContainerFactory.getContainer();

        ItemSettingMasterLogic logic = (ItemSettingMasterLogic) container
            .getComponent(ItemSettingMasterLogic.class);

        // Delete goes through the same createDto, so an empty sub-account or breakdown code
        // arrives as "@" on both the old and the new side.
        createDto(req);
        logic.delete();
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

        // The session language is passed to the report builder, and the bytes are sent as an Excel
        // download under "OW0180".
        byte[] bytes = reportLogic.getItemSettingMasterReport(refTServerUserInfo(req).getUserLanguage(), dto);

        super.dispatchExcel(req, resp, "OW0180", bytes);
    }

    /**
     * @param req
     * @param resp
     * @throws TException
     */
    private void findrecord(HttpServletRequest req, HttpServletResponse resp) throws TException {
        S2Container container = SingletonS2ContainerFactory.getContainer();

        ItemSettingMasterLogic logic = (ItemSettingMasterLogic) container
            .getComponent(ItemSettingMasterLogic.class);

        // Builds the lookup key from the request. Empty sub-account or breakdown codes become "@",
        // matching the old side in update and createDto. Only the old entity is set before
        // findrecord is called.
        OW_KMK_LINK_MST dto = new OW_KMK_LINK_MST();
        dto.setKAI_CODE(req.getParameter("kaiCode"));
        dto.setCFP_SUBJECT_CODE(req.getParameter("subjectCode"));
        dto.setKMK_CODE(req.getParameter("kmkCode"));
        // 旧補助科目コード
        if (Util.isNullOrEmpty(req.getParameter("hkmCode"))) {
            dto.setHKM_CODE("@");
        } else {
            dto.setHKM_CODE(req.getParameter("hkmCode"));
        }

        // 旧内訳科目コード
        if (Util.isNullOrEmpty(req.getParameter("ukmCode"))) {
            dto.setUKM_CODE("@");
        } else {
            dto.setUKM_CODE(req.getParameter("ukmCode"));
        }
        logic.setOld_OW_KMK_LINK_MST(dto);

        logic.findrecord();
        dispatchResultSuccess(req, resp);
    }
}
