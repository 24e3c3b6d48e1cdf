/*
 * Handles posted requests for the asset-kind master screen and picks a search, insert, update,
 * delete, Excel report or single-record action from the "flag" parameter. Each action fetches
 * AssetKindMasterLogic from the singleton Seasar2 container, loads request values into it through
 * setters, calls one operation and answers through TServletBase dispatch helpers. Insert and
 * single-record lookup both build two entities from the same request: a master row with modify and
 * a book row with modifyBook. Update instead sends one combined AssetkindListDto built by
 * modifyAll. Any exception raised on the way, including a failed number parse, is handed to
 * handledException.
 */
package jp.co.zaltefen.trans.owner.ui.servlet;

import java.io.IOException;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.owner.entity.OW_ASSETKIND_BOOK_MST;
import jp.co.zaltefen.trans.owner.entity.OW_ASSETKIND_MST;
import jp.co.zaltefen.trans.owner.logic.info.AssetKindMasterLogic;
import jp.co.zaltefen.trans.owner.logic.info.AssetkindListDto;
import jp.co.zaltefen.trans.owner.logic.info.MasterSearchDto;
import jp.co.zaltefen.trans.owner.logic.report.excelout.MasterReportLogic;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * サーブレット（資産種別マスター）
 */
public class OW0160AssetKindMasterServlet extends TServletBase {
    
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -8020807667695726639L;

    /**
     * @see jp.co.zaltefen.trans.common.server.TServletBase#doMethodPost(javax.servlet.http.HttpServletRequest,
     *      javax.servlet.http.HttpServletResponse)
     */
    @Override
    public void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
        // One catch around every branch means a NumberFormatException from a blank numeric field
        // goes to handledException rather than out of the servlet.
        try {
            // 処理フラグ
            String flag = req.getParameter("flag");

            // Putting the literal first keeps a missing flag from throwing. When flag is null or
            // matches none of the six values, no branch runs and this method dispatches nothing
            // itself.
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
        // The search criteria are a company code range plus an asset kind. All three are passed as
        // raw request strings, so null or empty filters reach the logic unchanged.
        S2Container container = SingletonS2ContainerFactory.getContainer();
        AssetKindMasterLogic logic = (AssetKindMasterLogic) container.getComponent(AssetKindMasterLogic.class);
        MasterSearchDto dto = new MasterSearchDto();
        
        // 会社コード（開始）
        String beginKaiCode = req.getParameter("beginKaiCode");
        dto.setBeginKaiCode(beginKaiCode);
        // 会社コード（終了）
        String endKaiCode = req.getParameter("endKaiCode");
        dto.setEndKaiCode(endKaiCode);
        // 資産種別
        String assetKind = req.getParameter("assetKind");
        dto.setAssetKind(assetKind);
        // The list from the logic is sent back as it is. The list is raw, so its element type is
        // set by the logic, not here.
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
        AssetKindMasterLogic logic = (AssetKindMasterLogic) container.getComponent(AssetKindMasterLogic.class);
        // Both the master and the book entity are handed to the logic before insert is called. The
        // success response is dispatched only if insert returns without throwing.
        logic.setM_OW_ASSETKIND_MST(modify(req));
        logic.setM_OW_ASSETKIND_BOOK_MST(modifyBook(req));
        logic.insert();
        dispatchResultSuccess(req, resp);
    }
    
    /**
     * 修正
     * 
     * @param req
     * @param resp
     * @throws TException
     */
    private void update(HttpServletRequest req, HttpServletResponse resp) throws TException, Exception {
        S2Container container = SingletonS2ContainerFactory.getContainer();
        AssetKindMasterLogic logic = (AssetKindMasterLogic) container.getComponent(AssetKindMasterLogic.class);
        // Update passes a single AssetkindListDto that carries master and book values together,
        // unlike insert, which sets the two entities separately.
        logic.setM_AssetkindListDto(modifyAll(req));
        logic.update();
        dispatchResultSuccess(req, resp);
    }
    
    /**
     * @param req
     * @return AssetkindListDto
     */
    private AssetkindListDto modifyAll(HttpServletRequest req) {
        // Copies master and book fields into one DTO. beginCost, prorateCode and deprMethod go
        // through Integer.parseInt, so a null or non-numeric value throws NumberFormatException
        // before update runs. deprLimRate and salvageRate are kept as strings here.
        AssetkindListDto dto = new AssetkindListDto();
        // 会社コード
        String kaiCode = req.getParameter("kaiCode");
        dto.setKAI_CODE(kaiCode);
        // 資産種別
        String assetKind = req.getParameter("assetKind");
        dto.setASSET_KIND(assetKind);
        // 資産種別名称
        String assetKind_Name = req.getParameter("assetKind_Name");
        dto.setASSET_KIND_NAME(assetKind_Name);
        // 資産種別略称
        String assetKind_Names = req.getParameter("assetKind_Names");
        dto.setASSET_KIND_NAMES(assetKind_Names);
        // 資産種別検索名称
        String assetKind_Namek = req.getParameter("assetKind_Namek");
        dto.setASSET_KIND_NAMEK(assetKind_Namek);
        //基準単価
        String divAmount = req.getParameter("beginCost");
        // For example, beginCost "1500" becomes 1500, while "1,500" or "" throws and the update
        // never reaches the logic.
        dto.setBEGIN_COST(Integer.parseInt(divAmount));
        // 帳簿名称
        String bookName = req.getParameter("bookName");
        dto.setBOOK_NAME(bookName);
        // 償却限界率
        String deprLimRate = req.getParameter("deprLimRate");
        dto.setDEPR_LIM_RATE(deprLimRate);
        // 残存率
        String salvageRate = req.getParameter("salvageRate");
        dto.setSALVAGE_RATE(salvageRate);
        // 帳簿コード
        String bookNo = "1";
        dto.setBOOK_NO(bookNo);
        // 按分コード
        String prorateCode = req.getParameter("prorateCode");
        dto.setPRORATE_CODE(Integer.parseInt(prorateCode));
        // 償却方法
        String deprMethod = req.getParameter("deprMethod");
        dto.setDEPR_METHOD(Integer.parseInt(deprMethod));
        // プログラムID
        String prgID = req.getParameter("prgID");
        dto.setPRG_ID(prgID);
        // ユーザID
        String usrID = refTServerUserInfo(req).getUserCode();
        dto.setUSR_ID(usrID);
        return dto;
    }
    
    /**
     * @param req
     * @return Entity
     */
    private OW_ASSETKIND_BOOK_MST modifyBook(HttpServletRequest req) {
        S2Container container = SingletonS2ContainerFactory.getContainer();
        // Unlike modifyAll, this parses both rates as doubles. A blank deprLimRate or salvageRate
        // makes Double.parseDouble throw NumberFormatException, and a missing one makes it throw
        // NullPointerException.
        OW_ASSETKIND_BOOK_MST dto = (OW_ASSETKIND_BOOK_MST) container.getComponent(OW_ASSETKIND_BOOK_MST.class);
        // 会社コード
        String kaiCode = req.getParameter("kaiCode");
        dto.setKAI_CODE(kaiCode);
        // 資産種別
        String assetKind = req.getParameter("assetKind");
        dto.setASSET_KIND(assetKind);
        // 帳簿コード
        int bookNo = 1;
        dto.setBOOK_NO(bookNo);
        // 按分コード
        String prorateCode = req.getParameter("prorateCode");
        dto.setPRORATE_CODE(Integer.parseInt(prorateCode));
        // 償却方法
        String deprMethod = req.getParameter("deprMethod");
        dto.setDEPR_METHOD(Integer.parseInt(deprMethod));
        // 按分コード
        int prorateCode1 = Integer.parseInt(req.getParameter("prorateCode"));
        dto.setPRORATE_CODE(prorateCode1);
        // 償却方法
        int deprMethod1 = Integer.parseInt(req.getParameter("deprMethod"));
        dto.setDEPR_METHOD(deprMethod1);
        // 償却限界率
        double deprLimRate = Double.parseDouble(req.getParameter("deprLimRate"));
        dto.setDEPR_LIM_RATE(deprLimRate);
        // 残存率
        double salvageRate = Double.parseDouble(req.getParameter("salvageRate"));
        dto.setSALVAGE_RATE(salvageRate);
        // 出力区分
        String shrKbn = "0";
        dto.setSHR_KBN(shrKbn);
        // プログラムID
        String prgID = req.getParameter("prgID");
        dto.setPRG_ID(prgID);
        // ユーザID
        String usrID = refTServerUserInfo(req).getUserCode();
        dto.setUSR_ID(usrID);
        return dto;
    }
    
    /**
     * @param req
     * @return Entity
     */
    private OW_ASSETKIND_MST modify(HttpServletRequest req) {
        S2Container container = SingletonS2ContainerFactory.getContainer();
        // Builds the master-table entity from the container and fills names and codes as strings.
        // beginCost is parsed as an int, so this method fails on the same bad input as modifyAll.
        OW_ASSETKIND_MST dto = (OW_ASSETKIND_MST) container.getComponent(OW_ASSETKIND_MST.class);
        // 会社コード
        String kaiCode = req.getParameter("kaiCode");
        dto.setKAI_CODE(kaiCode);
        // 資産種別
        String assetKind = req.getParameter("assetKind");
        dto.setASSET_KIND(assetKind);
        // 資産種別名称
        String assetKind_Name = req.getParameter("assetKind_Name");
        dto.setASSET_KIND_NAME(assetKind_Name);
        // 資産種別略称
        String assetKind_Names = req.getParameter("assetKind_Names");
        dto.setASSET_KIND_NAMES(assetKind_Names);
        // 資産種別検索名称
        String assetKind_Namek = req.getParameter("assetKind_Namek");
        dto.setASSET_KIND_NAMEK(assetKind_Namek);
        // 出力区分
        String shrKbn = "0";
        dto.setSHR_KBN(shrKbn);
        //基準単価
        String divAmount = req.getParameter("beginCost");
        dto.setBEGIN_COST(Integer.parseInt(divAmount));
        // プログラムID
        String prgID = req.getParameter("prgID");
        dto.setPRG_ID(prgID);
        // ユーザID
        String usrID = refTServerUserInfo(req).getUserCode();
        dto.setUSR_ID(usrID);
        return dto;
    }
    
    /**
     * @param req
     * @param resp
     * @throws Exception
     */
    private void delete(HttpServletRequest req, HttpServletResponse resp) throws Exception {
        S2Container container = SingletonS2ContainerFactory.getContainer();
        AssetKindMasterLogic logic = (AssetKindMasterLogic) container.getComponent(AssetKindMasterLogic.class);
        // Only the company code and the asset kind are read, so delete is keyed on those two
        // values alone. The DTO goes to the logic through the same setter that insert uses for the
        // master entity.
        String kaiCode = req.getParameter("kaiCode");
        String assetKind = req.getParameter("assetKind");
        AssetkindListDto dto = new AssetkindListDto();
        // 会社コード
        dto.setKAI_CODE(kaiCode);
        // 資産種別
        dto.setASSET_KIND(assetKind);
        logic.setM_OW_ASSETKIND_MST(dto);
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
        // The report reads only the company code range. The asset-kind filter that find uses is
        // ignored here.
        MasterSearchDto dto = new MasterSearchDto();

        // 会社コード（開始）
        String beginKaiCode = req.getParameter("beginKaiCode");
        dto.setBeginKaiCode(beginKaiCode);
        // 会社コード（終了）
        String endKaiCode = req.getParameter("endKaiCode");
        dto.setEndKaiCode(endKaiCode);

        MasterReportLogic reportLogic = new MasterReportLogic();

        // The user's language from the session is passed to the report builder. The returned bytes
        // are sent as an Excel download under the id "OW0160".
        byte[] bytes = reportLogic.getAssetKindMasterReport(refTServerUserInfo(req).getUserLanguage(), dto);

        super.dispatchExcel(req, resp, "OW0160", bytes);
    }
    
    /**
     * @param req
     * @param resp
     * @throws TException
     */
    private void findrecord(HttpServletRequest req, HttpServletResponse resp) throws TException {
        S2Container container = SingletonS2ContainerFactory.getContainer();
        AssetKindMasterLogic logic = (AssetKindMasterLogic) container.getComponent(AssetKindMasterLogic.class);
        // Single-record lookup reuses modify and modifyBook, so beginCost, prorateCode,
        // deprMethod, deprLimRate and salvageRate must all parse even though only a lookup runs. A
        // blank one fails before findrecord is called.
        logic.setM_OW_ASSETKIND_MST(modify(req));
        logic.setM_OW_ASSETKIND_BOOK_MST(modifyBook(req));
        logic.findrecord();
        dispatchResultSuccess(req, resp);
    }
}
