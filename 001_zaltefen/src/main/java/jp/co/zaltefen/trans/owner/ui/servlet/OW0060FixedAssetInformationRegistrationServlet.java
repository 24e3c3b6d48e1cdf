/*
 * Handles the POST requests of the fixed-asset master screen, picking an action from the request's
 * "flag" parameter. The actions are range and single-record searches, insert, update and delete of
 * one asset row with its two book rows, lookups for depreciation methods, the highest asset number
 * and vessel or loan lists, an Excel report, and a record check. Every action except the report
 * takes FixedAssetEntryLogic from the Seasar singleton container. It passes it a SearchDto or
 * entities through init, together with a trailing integer mode, and then calls a method on the
 * FixedAssetLogic that getFixedAsset returns. Results go back through the base class's dispatch
 * methods. The servlet keeps no per-request fields, so each call builds its own DTO and entities.
 */
package jp.co.zaltefen.trans.owner.ui.servlet;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.owner.entity.OW_ASSET_BOOK_MST;
import jp.co.zaltefen.trans.owner.entity.OW_ASSET_MST;
import jp.co.zaltefen.trans.owner.entity.OW_TAKEIN_MST;
import jp.co.zaltefen.trans.owner.logic.fixedasset.FixedAssetEntryLogic;
import jp.co.zaltefen.trans.owner.logic.fixedasset.FixedAssetLogic;
import jp.co.zaltefen.trans.owner.logic.fixedasset.SearchDto;
import jp.co.zaltefen.trans.owner.logic.report.excelout.MasterReportLogic;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 固定資産マスタ登録Servlet
 */
public class OW0060FixedAssetInformationRegistrationServlet extends TServletBase {

    /** serialVersionUID */
    private static final long serialVersionUID = 2006504901187041314L;

    /**
     * Runs the first handler whose flag matches exactly. A flag that matches nothing writes no
     * response here. Any exception a handler throws, including parse errors from request values,
     * is passed to handledException instead of escaping as a ServletException.
     */
    @Override
    public void doMethodPost(HttpServletRequest req, HttpServletResponse res) throws ServletException {

        try {
            String flag = req.getParameter("flag");
            if ("find".equals(flag)) {
                find(req, res);
            } else if ("findOne".equals(flag)) {
                findOne(req, res);
            } else if ("insert".equals(flag)) {
                insert(req, res);
            } else if ("update".equals(flag)) {
                update(req, res);
            } else if ("delete".equals(flag)) {
                delete(req, res);
            } else if (flag.equals("report")) {
                reportList(req, res);
            } else if (flag.equals("vesselFind")) {
                getVesselList(req, res);
            } else if (flag.equals("deprMethodFind")) {
                getDeprMethod(req, res);
            } else if (flag.equals("loanFind")) {
                getLoanList(req, res);
            } else if (flag.equals("getMaxAssetNumber")) {
                getMaxAssetNumber(req, res);
            } else if ("findrecord".equals(flag)) {
                findrecord(req, res);
            }
        } catch (Exception e) {
            handledException(e, req, res);
        }
    }

    /**
     * 条件入力画面検索ボタンを押した場合
     * 
     * @param req
     * @param res
     */
    private void find(HttpServletRequest req, HttpServletResponse res) {

        // 固定資産登録ロジック
        S2Container container = SingletonS2ContainerFactory.getContainer();
        // The component is fetched from the container on each request rather than held in a field,
        // so this servlet itself shares no logic state between requests.
        FixedAssetEntryLogic logic = (FixedAssetEntryLogic) container.getComponent(FixedAssetEntryLogic.class);

        // パラメータ群
        SearchDto dto = new SearchDto();
        // 会社コード
        dto.setBeginKaiCode(req.getParameter("beginKaiCode"));
        // Company code and vessel code are each given as a begin/end pair, so the search covers a
        // range and not a single value.
        dto.setEndKaiCode(req.getParameter("endKaiCode"));
        // 船舶コード
        dto.setBeginVessCode(req.getParameter("beginVesselCode"));
        dto.setEndVessCode(req.getParameter("endVesselCode"));
        // The DTO goes in the first slot, the entity slots are null and the mode is 0, so this
        // logic is set up only for searching; getFixedAsset is read after init.
        logic.init(dto, null, null, null, null, null, 0);
        FixedAssetLogic fixLogic = logic.getFixedAsset();

        // 結果取得
        List list = fixLogic.getDataList();

        // 結果返却
        super.dispatchResultListObject(req, res, list);
    }

    /**
     * 操作区分選択[初期値]画面検索ボタンを押した場合
     * 
     * @param req
     * @param res
     */
    private void findOne(HttpServletRequest req, HttpServletResponse res) {

        // 固定資産登録ロジック
        S2Container container = SingletonS2ContainerFactory.getContainer();
        // Uses the same container lookup as find but fills the DTO's single-value fields,
        // including the branch number, record type and acquisition date, instead of ranges.
        FixedAssetEntryLogic logic = (FixedAssetEntryLogic) container.getComponent(FixedAssetEntryLogic.class);

        // パラメータ群
        SearchDto dto = new SearchDto();
        // 会社コード
        dto.setKaiCode(req.getParameter("kaiCode"));
        // 船舶コード
        dto.setVessCode(req.getParameter("vessCode"));
        // 非資産区分
        dto.setTrueAsset(req.getParameter("trueAsset"));
        // 資産区分
        dto.setAssetKbn(req.getParameter("assetKbn"));
        // 資産番号
        dto.setAssetNo(req.getParameter("assetNo"));
        // 枝番
        dto.setCapNo(req.getParameter("capNo"));
        // 固定資産区分
        dto.setAssetKind(req.getParameter("assetKind"));
        // レコード区分
        dto.setRecType(req.getParameter("recType"));
        // 取得日付
        dto.setAcqDate(req.getParameter("acqDate"));


        // getDataListByCondition reads the single-value fields set above, unlike getDataList in
        // find, which is given the range fields.
        logic.init(dto, null, null, null, null, null, 0);
        FixedAssetLogic fixLogic = logic.getFixedAsset();

        // 結果取得
        List list = fixLogic.getDataListByCondition();

        // 結果返却
        super.dispatchResultListObject(req, res, list);
    }

    /**
     * 新規画面からデータを登録する
     * 
     * @param req
     * @param res
     * @throws TException
     */
    private void insert(HttpServletRequest req, HttpServletResponse res) throws TException, Exception {

        // 固定資産登録ロジック
        S2Container container = SingletonS2ContainerFactory.getContainer();
        // Insert and update build the same four entities through modify; they differ only in
        // calling fixLogic.insert rather than update.
        FixedAssetEntryLogic logic = (FixedAssetEntryLogic) container.getComponent(FixedAssetEntryLogic.class);

        // Entity
        OW_ASSET_BOOK_MST curBook = new OW_ASSET_BOOK_MST();
        OW_ASSET_BOOK_MST curBook2 = new OW_ASSET_BOOK_MST();
        OW_ASSET_MST curAsset = new OW_ASSET_MST();
        OW_TAKEIN_MST curTakein = new OW_TAKEIN_MST();
        // modify must run before init because init is given the entities that modify fills; a
        // parse failure inside modify stops the insert before any logic call.
        modify(req, curBook, curBook2, curAsset, curTakein);

        FixedAssetLogic fixLogic = logic.getFixedAsset();

        // TakeinKbnが空白でない場合
        if (!req.getParameter("takeinKbn").equals("")) {
            // A non-empty takeinKbn selects mode 1, in which the import-management entity is
            // filled by modify. Otherwise the mode is 0 and curTakein is still passed, but modify
            // left it unset. takeinKbn must be present in the request, since equals is called on
            // it.
            logic.init(null, null, curBook, curBook2, curAsset, curTakein, 1);
            fixLogic.insert();
        } else {
            logic.init(null, null, curBook, curBook2, curAsset, curTakein, 0);
            fixLogic.insert();
        }

        // Reached only when insert returns without throwing; on failure the catch in doMethodPost
        // produces the response instead.
        super.dispatchResultSuccess(req, res);
    }

    /**
     * Entityを修正する
     * 
     * @param req
     * @param curBook
     * @param curBook2
     * @param curAsset
     * @param curTakein
     * @throws ParseException
     */
    private void modify(HttpServletRequest req, OW_ASSET_BOOK_MST curBook, OW_ASSET_BOOK_MST curBook2,
        OW_ASSET_MST curAsset, OW_TAKEIN_MST curTakein) throws ParseException {

        // 数値処理
        Double dlCost = null;
        // Each amount stays null when its parameter is missing or empty and is otherwise parsed as
        // a double. Text that is not a number throws NumberFormatException, which aborts the whole
        // insert or update.
        if (Util.isNullOrEmpty(req.getParameter("cost")) == false) {
            dlCost = Double.parseDouble(req.getParameter("cost"));
        }
        Double dlBeginCost = null;
        if (Util.isNullOrEmpty(req.getParameter("beginCost")) == false) {
            dlBeginCost = Double.parseDouble(req.getParameter("beginCost"));
        }
        Double dlSavageAcount1 = null;
        if (Util.isNullOrEmpty(req.getParameter("salvageAmount")) == false) {
            dlSavageAcount1 = Double.parseDouble(req.getParameter("salvageAmount"));
        }
        Double dlSavageAcount2 = null;
        if (Util.isNullOrEmpty(req.getParameter("salvageAmount2")) == false) {
            dlSavageAcount2 = Double.parseDouble(req.getParameter("salvageAmount2"));
        }
        // 固定資産マスタ情報
        curAsset.setKAI_CODE(req.getParameter("kaiCode"));
        curAsset.setTRUE_ASSET(req.getParameter("trueAsset"));
        curAsset.setASSET_KBN(req.getParameter("assetKbn"));
        curAsset.setASSET_NO(req.getParameter("assetNo"));
        // Rows entered through this screen always get branch number "00" and record type "1",
        // whatever the client sends. findOne and findrecord, by contrast, read capNo and recType
        // from the request.
        curAsset.setCAP_NO("00");
        curAsset.setREC_TYPE("1");
        curAsset.setASSET_KIND(req.getParameter("assetKind"));
        curAsset.setVESSEL_CODE(req.getParameter("vessCode"));
        curAsset.setASSET_NAME(req.getParameter("assetName"));

        String strAcqDate = req.getParameter("acqDate");
        // Only the first ten characters of acqDate are kept, which drops anything after them. A
        // value shorter than ten characters throws StringIndexOutOfBoundsException, and a missing
        // one throws a NullPointerException.
        curAsset.setACQ_DATE(strAcqDate.substring(0, 10));
        curAsset.setDEPR_BEGIN_DATE(strAcqDate.substring(0, 10));
        // Fiscal year and fiscal month come from the trimmed acquisition date and the company
        // code. The same pair is written both as the acquisition period and as the start of
        // depreciation.
        int year = BizUtil.getFiscalYear(curAsset.getACQ_DATE(), curAsset.getKAI_CODE());
        curAsset.setDEPR_BEGIN_YEAR(year);
        curAsset.setACQ_YEAR(year);
        int month = BizUtil.getFiscalMonth(curAsset.getACQ_DATE(), curAsset.getKAI_CODE());
        curAsset.setACQ_PERIOD(month);
        curAsset.setDEPR_BEGIN_PERIOD(month);
        // estimatedLife is required here. An empty value makes Integer.parseInt throw, while book
        // 2's life below is optional.
        curAsset.setESTIMATED_LIFE(Integer.parseInt(req.getParameter("estimatedLife")));
        // A new or re-entered asset starts with remaining life 0 and depreciation not stopped.
        curAsset.setREMAINING_LIFE(0);
        curAsset.setOUTLINE(req.getParameter("outLine"));
        curAsset.setDEPR_STOP_FLG(0);
        curAsset.setSIMULATION_KBN(req.getParameter("status"));
        curAsset.setPRG_ID(req.getParameter("prgID"));
        curAsset.setUSR_ID(refTServerUserInfo(req).getUserCode());
        // 固定資産台帳マスタ情報1
        curBook.setKAI_CODE(req.getParameter("kaiCode"));
        curBook.setTRUE_ASSET(req.getParameter("trueAsset"));
        curBook.setASSET_KBN(req.getParameter("assetKbn"));
        curBook.setASSET_NO(req.getParameter("assetNo"));
        curBook.setCAP_NO("00");
        curBook.setASSET_KIND(req.getParameter("assetKind"));
        curBook.setVESSEL_CODE(req.getParameter("vessCode"));
        // Book 1 and book 2 carry the same key fields and differ only in BOOK_NO, salvage amount
        // and estimated life. So update and delete address the two books through this number.
        curBook.setBOOK_NO(1);
        // Proceeds and all movement, sale, disposal, transfer, adjustment and period depreciation
        // amounts start at zero, so the book reflects only the entered cost figures.
        curBook.setRET_PROCEEDS(0D);
        curBook.setCOST(dlCost);
        curBook.setSALVAGE_AMOUNT(dlSavageAcount1);
        curBook.setBEGIN_COST(dlBeginCost);
        curBook.setBAIKYAKU_BOKA(0D);
        curBook.setJYOKYAKU_BOKA(0D);
        curBook.setIDOU_BOKA(0D);
        curBook.setINC_SYUTOKU(0D);
        curBook.setINC_IDOU(0D);
        curBook.setDEC_BAIKYAKU(0D);
        curBook.setDEC_JYOKYAKU(0D);
        curBook.setDEC_IDOU(0D);
        curBook.setHIKI_AMOUNT(0D);
        curBook.setTORI_AMOUNT(0D);
        curBook.setSON_AMOUNT(0D);
        curBook.setCHOKA_DEPR_AMOUNT(0D);
        curBook.setHUSOKU_DEPR_AMOUNT(0D);
        curBook.setYTD_UNITS_PRO(0D);
        curBook.setUNITS_DEPR_AMOUNT(0D);
        curBook.setANN_DEPR_AMOUNT(0D);
        curBook.setINPUT_DEPR_AMOUNT(0D);
        curBook.setPER_DEPR_AMOUNT(0D);
        curBook.setYTD_DEPR_AMOUNT(0D);
        // Accumulated depreciation to date is the cost minus the opening cost, set only when
        // Util.isNullOrEmpty accepts both. For example, cost 1000 and beginCost 700 give 300. When
        // either is absent, LTD_DEPR_AMOUNT is left unset on the entity.
        if (Util.isNullOrEmpty(dlCost) == false && Util.isNullOrEmpty(dlBeginCost) == false) {
            curBook.setLTD_DEPR_AMOUNT(dlCost - dlBeginCost);
        }
        curBook.setLTD_UNITS_PRO(0D);
        curBook.setBAIKYAKU_DEPR(0D);
        curBook.setJYOKYAKU_DEPR(0D);
        curBook.setIDOU_DEPR(0D);
        // The current book value equals the opening cost, 700 in the example above, and may be
        // null when beginCost was empty.
        curBook.setNOW_AMOUNT(dlBeginCost);
        // The previous-year fields are zeroed, so no earlier depreciation history is carried into
        // the entry.
        curBook.setPREV_YTD_DEPR_AM(0D);
        curBook.setPREV_YEAR(0);
        curBook.setPREV_DEPR_METHOD(0);
        curBook.setPREV_BEGIN_COST(0D);
        curBook.setPREV_LIFE(0);
        curBook.setZEN_YTD_DEPR_AMOUNT(0D);
        curBook.setESTIMATED_LIFE(Integer.parseInt(req.getParameter("estimatedLife")));
        // Both the life category and SHR_KBN are fixed at "0" for rows created or rewritten here.
        curBook.setESTIMATED_LIFE_KBN("0");
        curBook.setSHR_KBN("0");
        curBook.setPRG_ID(req.getParameter("prgID"));
        // The user code comes from the logged-in user's server info, not from a request parameter,
        // unlike PRG_ID.
        curBook.setUSR_ID(refTServerUserInfo(req).getUserCode());
        // 固定資産台帳マスタ情報2
        curBook2.setKAI_CODE(req.getParameter("kaiCode"));
        curBook2.setTRUE_ASSET(req.getParameter("trueAsset"));
        curBook2.setASSET_KBN(req.getParameter("assetKbn"));
        curBook2.setASSET_NO(req.getParameter("assetNo"));
        curBook2.setCAP_NO("00");
        curBook2.setASSET_KIND(req.getParameter("assetKind"));
        curBook2.setVESSEL_CODE(req.getParameter("vessCode"));
        curBook2.setBOOK_NO(2);
        curBook2.setRET_PROCEEDS(0D);
        curBook2.setCOST(dlCost);
        // Book 2 takes its salvage value from salvageAmount2, while cost and opening cost are
        // shared with book 1.
        curBook2.setSALVAGE_AMOUNT(dlSavageAcount2);
        curBook2.setBEGIN_COST(dlBeginCost);
        curBook2.setBAIKYAKU_BOKA(0D);
        curBook2.setJYOKYAKU_BOKA(0D);
        curBook2.setIDOU_BOKA(0D);
        curBook2.setINC_SYUTOKU(0D);
        curBook2.setINC_IDOU(0D);
        curBook2.setDEC_BAIKYAKU(0D);
        curBook2.setDEC_JYOKYAKU(0D);
        curBook2.setDEC_IDOU(0D);
        curBook2.setHIKI_AMOUNT(0D);
        curBook2.setTORI_AMOUNT(0D);
        curBook2.setSON_AMOUNT(0D);
        curBook2.setCHOKA_DEPR_AMOUNT(0D);
        curBook2.setHUSOKU_DEPR_AMOUNT(0D);
        curBook2.setYTD_UNITS_PRO(0D);
        curBook2.setUNITS_DEPR_AMOUNT(0D);
        curBook2.setANN_DEPR_AMOUNT(0D);
        curBook2.setINPUT_DEPR_AMOUNT(0D);
        curBook2.setPER_DEPR_AMOUNT(0D);
        curBook2.setYTD_DEPR_AMOUNT(0D);
        // The same cost minus opening cost rule as book 1, so with equal inputs both books start
        // with identical accumulated depreciation.
        if (Util.isNullOrEmpty(dlCost) == false && Util.isNullOrEmpty(dlBeginCost) == false) {
            curBook2.setLTD_DEPR_AMOUNT(dlCost - dlBeginCost);
        }
        curBook2.setLTD_UNITS_PRO(0D);
        curBook2.setBAIKYAKU_DEPR(0D);
        curBook2.setJYOKYAKU_DEPR(0D);
        curBook2.setIDOU_DEPR(0D);
        curBook2.setNOW_AMOUNT(dlBeginCost);
        curBook2.setPREV_YTD_DEPR_AM(0D);
        curBook2.setPREV_YEAR(0);
        curBook2.setPREV_DEPR_METHOD(0);
        curBook2.setPREV_BEGIN_COST(0D);
        curBook2.setPREV_LIFE(0);
        curBook2.setZEN_YTD_DEPR_AMOUNT(0D);
        // When estimatedLife2 is empty, book 2's estimated life is not set at all, rather than
        // being copied from book 1.
        if (Util.isNullOrEmpty(req.getParameter("estimatedLife2")) == false) {
            curBook2.setESTIMATED_LIFE(Integer.parseInt(req.getParameter("estimatedLife2")));
        }
        curBook2.setESTIMATED_LIFE_KBN("0");
        curBook2.setSHR_KBN("0");
        curBook2.setPRG_ID(req.getParameter("prgID"));
        curBook2.setUSR_ID(refTServerUserInfo(req).getUserCode());
        // 取込管理マスタ情報
        if (!req.getParameter("takeinKbn").equals("")) {
            curTakein.setKAI_CODE(req.getParameter("kaiCode"));
            curTakein.setTRUE_ASSET(req.getParameter("trueAsset"));
            curTakein.setASSET_KBN(req.getParameter("assetKbn"));
            curTakein.setASSET_NO(req.getParameter("assetNo"));
            curTakein.setCAP_NO("00");
            curTakein.setASSET_KIND(req.getParameter("assetKind"));
            curTakein.setVESSEL_CODE(req.getParameter("vessCode"));
            curTakein.setTAKEIN_KBN(Integer.parseInt(req.getParameter("takeinKbn")));
            curTakein.setPRG_ID(req.getParameter("prgID"));
            curTakein.setUSR_ID(refTServerUserInfo(req).getUserCode());
            // loanDataNo must be present when takeinKbn is set. An empty value is stored as null
            // so that no empty string is saved as the loan data number.
            if (!req.getParameter("loanDataNo").equals("")) {
                curTakein.setLOAN_DATA_NO(req.getParameter("loanDataNo"));
            } else {
                curTakein.setLOAN_DATA_NO(null);
            }
        }
    }

    /**
     * 修正画面からデータを修正する
     * 
     * @param req
     * @param res
     * @throws TException
     */
    private void update(HttpServletRequest req, HttpServletResponse res) throws TException, Exception {
        // 固定資産登録ロジック
        S2Container container = SingletonS2ContainerFactory.getContainer();
        // Follows the same steps as insert: the container lookup, then modify filling all four
        // entities, then init and fixLogic.update.
        FixedAssetEntryLogic logic = (FixedAssetEntryLogic) container.getComponent(FixedAssetEntryLogic.class);

        OW_ASSET_BOOK_MST curBook = new OW_ASSET_BOOK_MST();
        OW_ASSET_BOOK_MST curBook2 = new OW_ASSET_BOOK_MST();
        OW_ASSET_MST curAsset = new OW_ASSET_MST();
        OW_TAKEIN_MST curTakein = new OW_TAKEIN_MST();
        // Because modify also runs here, an update rewrites the zeroed running amounts and the
        // accumulated figure derived from cost and opening cost.
        modify(req, curBook, curBook2, curAsset, curTakein);

        FixedAssetLogic fixLogic = logic.getFixedAsset();

        // TakeinKbnが空白でない場合
        if (!req.getParameter("takeinKbn").equals("")) {
            // As in insert, a non-empty takeinKbn selects mode 1 with the filled import entity;
            // otherwise mode 0 is used.
            logic.init(null, null, curBook, curBook2, curAsset, curTakein, 1);
            fixLogic.update();
        } else {
            logic.init(null, null, curBook, curBook2, curAsset, curTakein, 0);
            fixLogic.update();
        }

        super.dispatchResultSuccess(req, res);
    }

    /**
     * データを削除する
     * 
     * @param req
     * @param res
     * @throws TException
     */
    private void delete(HttpServletRequest req, HttpServletResponse res) throws TException, Exception {

        // 固定資産登録ロジック
        S2Container container = SingletonS2ContainerFactory.getContainer();
        FixedAssetEntryLogic logic = (FixedAssetEntryLogic) container.getComponent(FixedAssetEntryLogic.class);

        // Delete fills only the key fields of the asset and both books, with branch "00" and book
        // numbers 1 and 2 as in modify, so none of the amount parameters are read.
        OW_ASSET_BOOK_MST curBook = new OW_ASSET_BOOK_MST();
        OW_ASSET_BOOK_MST curBook2 = new OW_ASSET_BOOK_MST();
        OW_ASSET_MST curAsset = new OW_ASSET_MST();
        // 固定資産マスタ情報
        curAsset.setKAI_CODE(req.getParameter("kaiCode"));
        curAsset.setTRUE_ASSET(req.getParameter("trueAsset"));
        curAsset.setASSET_KBN(req.getParameter("assetKbn"));
        curAsset.setASSET_NO(req.getParameter("assetNo"));
        curAsset.setCAP_NO("00");
        curAsset.setREC_TYPE("1");
        curAsset.setASSET_KIND(req.getParameter("assetKind"));
        curAsset.setVESSEL_CODE(req.getParameter("vessCode"));
        // 固定資産台帳マスタ情報１
        curBook.setKAI_CODE(req.getParameter("kaiCode"));
        curBook.setTRUE_ASSET(req.getParameter("trueAsset"));
        curBook.setASSET_KBN(req.getParameter("assetKbn"));
        curBook.setASSET_NO(req.getParameter("assetNo"));
        curBook.setCAP_NO("00");
        curBook.setASSET_KIND(req.getParameter("assetKind"));
        curBook.setVESSEL_CODE(req.getParameter("vessCode"));
        curBook.setBOOK_NO(1);
        // 固定資産台帳マスタ情報２
        curBook2.setKAI_CODE(req.getParameter("kaiCode"));
        curBook2.setTRUE_ASSET(req.getParameter("trueAsset"));
        curBook2.setASSET_KBN(req.getParameter("assetKbn"));
        curBook2.setASSET_NO(req.getParameter("assetNo"));
        curBook2.setCAP_NO("00");
        curBook2.setASSET_KIND(req.getParameter("assetKind"));
        curBook2.setVESSEL_CODE(req.getParameter("vessCode"));
        curBook2.setBOOK_NO(2);

        // The import entity slot is null and the mode is 0, so this call hands no
        // import-management row to the delete.
        logic.init(null, null, curBook, curBook2, curAsset, null, 0);
        FixedAssetLogic fixLogic = logic.getFixedAsset();
        fixLogic.delete();

        super.dispatchResultSuccess(req, res);
    }

    /**
     * 船舶取得リストを返す
     * 
     * @param req
     * @param res
     */
    @Deprecated
    private void getVesselList(HttpServletRequest req, HttpServletResponse res) {
        // 固定資産登録ロジック
        S2Container container = SingletonS2ContainerFactory.getContainer();
        // Reads the same begin and end parameter names as find, but returns the vessel list from
        // the initialised logic.
        FixedAssetEntryLogic logic = (FixedAssetEntryLogic) container.getComponent(FixedAssetEntryLogic.class);

        // パラメータ群
        SearchDto dto = new SearchDto();
        // 会社コード範囲
        dto.setBeginKaiCode(req.getParameter("beginKaiCode"));
        dto.setEndKaiCode(req.getParameter("endKaiCode"));
        // 船舶コード範囲
        dto.setBeginVessCode(req.getParameter("beginVesselCode"));
        dto.setEndVessCode(req.getParameter("endVesselCode"));

        logic.init(dto, null, null, null, null, null, 0);

        FixedAssetLogic fixLogic = logic.getFixedAsset();

        // The list returned by getVesselDataList is sent as is, with no filtering in the servlet.
        super.dispatchResultListObject(req, res, fixLogic.getVesselDataList());
    }

    /**
     * 償却方法（1）、（2）を返す
     * 
     * @param req
     * @param res
     */
    private void getDeprMethod(HttpServletRequest req, HttpServletResponse res) {

        // 固定資産登録ロジック
        S2Container container = SingletonS2ContainerFactory.getContainer();
        // No DTO or entities are needed; init is called with all nulls and mode 0 only to prepare
        // the logic before getFixedAsset.
        FixedAssetEntryLogic logic = (FixedAssetEntryLogic) container.getComponent(FixedAssetEntryLogic.class);

        // 会社CODEを取得
        String kaiCode = req.getParameter("kaiCode");
        // 資産種類を取得
        String assetKind = req.getParameter("assetKind");

        // getDeprMethod fills this list as an out-parameter. The code then expects at least two
        // entries, for book 1 and book 2, and get(1) throws IndexOutOfBoundsException if fewer are
        // added.
        List<String> listMethod = new ArrayList<String>();
        logic.init(null, null, null, null, null, null, 0);
        FixedAssetLogic fixLogic = logic.getFixedAsset();
        fixLogic.getDeprMethod(kaiCode, assetKind, listMethod);
        String deprMethod1 = listMethod.get(0);
        String deprMethod2 = listMethod.get(1);

        // A TreeMap holds the two methods under fixed keys, and the client reads them by these
        // names.
        Map<String, Object> map = new TreeMap<String, Object>();
        map.put("deprMethod1", deprMethod1);
        map.put("deprMethod2", deprMethod2);

        super.dispatchResultMap(req, res, map);
    }

    /**
     * 最大資産番号を返す
     * 
     * @param req
     * @param res
     */
    private void getMaxAssetNumber(HttpServletRequest req, HttpServletResponse res) {
        // 固定資産登録ロジック
        S2Container container = SingletonS2ContainerFactory.getContainer();
        // As with getDeprMethod, the logic is initialised with nulls only so that getFixedAsset
        // can be called.
        FixedAssetEntryLogic logic = (FixedAssetEntryLogic) container.getComponent(FixedAssetEntryLogic.class);
        // 会社CODEを取得
        String kaiCode = req.getParameter("kaiCode");
        // 非資産区分を取得
        String trueAsset = req.getParameter("trueAsset");
        String maxAssetNumber = "";
        logic.init(null, null, null, null, null, null, 0);
        FixedAssetLogic fixLogic = logic.getFixedAsset();
        // The highest asset number is looked up per company code and asset flag and returned as a
        // string under the key maxAssetNumber.
        maxAssetNumber = fixLogic.getMaxAssetsNumber(kaiCode, trueAsset);
        Map<String, Object> map = new TreeMap<String, Object>();
        map.put("maxAssetNumber", maxAssetNumber);
        super.dispatchResultMap(req, res, map);
    }

    /**
     * 融資データリストを返す
     * 
     * @param req
     * @param res
     */
    @Deprecated
    private void getLoanList(HttpServletRequest req, HttpServletResponse res) {
        // 固定資産登録ロジック
        S2Container container = SingletonS2ContainerFactory.getContainer();
        // Same range parameters as find and getVesselList; the result is the loan data list.
        FixedAssetEntryLogic logic = (FixedAssetEntryLogic) container.getComponent(FixedAssetEntryLogic.class);

        // パラメータ群
        SearchDto dto = new SearchDto();
        // 会社コード範囲
        dto.setBeginKaiCode(req.getParameter("beginKaiCode"));
        dto.setEndKaiCode(req.getParameter("endKaiCode"));
        // 船舶コード範囲
        dto.setBeginVessCode(req.getParameter("beginVesselCode"));
        dto.setEndVessCode(req.getParameter("endVesselCode"));

        logic.init(dto, null, null, null, null, null, 0);

        FixedAssetLogic fixLogic = logic.getFixedAsset();
        // The loan list from getLoanDataList is returned unchanged.
        super.dispatchResultListObject(req, res, fixLogic.getLoanDataList());
    }

    /**
     * 固定資産帳簿情報出力する
     * 
     * @param req
     * @param res
     * @throws IOException
     * @throws TException
     */
    private void reportList(HttpServletRequest req, HttpServletResponse res) throws IOException, TException {

        // パラメータ群
        SearchDto dto = new SearchDto();
        // 会社コード範囲
        dto.setBeginKaiCode(req.getParameter("beginKaiCode"));
        // This handler reads the vessel range from beginVessCode and endVessCode, while find and
        // the list handlers read beginVesselCode and endVesselCode.
        dto.setEndKaiCode(req.getParameter("endKaiCode"));
        // 船舶コード範囲
        dto.setBeginVessCode(req.getParameter("beginVessCode"));
        dto.setEndVessCode(req.getParameter("endVessCode"));

        // EXCELファイルの作成
        MasterReportLogic reportLogic = new MasterReportLogic();

        // The report is built directly by a new MasterReportLogic, not through the container, in
        // the user's language from the login info. It comes back as the bytes of the Excel file.
        byte[] ba = reportLogic.getFixedAssetInformationReport(refTServerUserInfo(req).getUserLanguage(), dto);

        // The bytes are sent as an Excel response, with "OW0060" passed to the base class as the
        // report name.
        super.dispatchExcel(req, res, "OW0060", ba);
    }

    /**
     * 固定資産マスタのレコードを検索する
     * 
     * @param req
     * @param res
     * @throws TException
     */
    private void findrecord(HttpServletRequest req, HttpServletResponse res) throws TException {

        // 固定資産登録ロジック
        S2Container container = SingletonS2ContainerFactory.getContainer();
        FixedAssetEntryLogic logic = (FixedAssetEntryLogic) container.getComponent(FixedAssetEntryLogic.class);

        // Entity
        OW_ASSET_MST enity = new OW_ASSET_MST();
        // 固定資産マスタ情報
        enity.setKAI_CODE(req.getParameter("kaiCode"));
        // Unlike modify, the branch number and record type come from the request, and the vessel
        // code is read from vesselCode rather than vessCode.
        enity.setTRUE_ASSET(req.getParameter("trueAsset"));
        enity.setASSET_KBN(req.getParameter("assetKbn"));
        enity.setASSET_NO(req.getParameter("assetNo"));
        enity.setCAP_NO(req.getParameter("capNo"));
        enity.setREC_TYPE(req.getParameter("recType"));
        enity.setASSET_KIND(req.getParameter("assetKind"));
        enity.setVESSEL_CODE(req.getParameter("vesselCode"));

        // The lookup's outcome is not put into the response. The client gets a plain success
        // unless findrecordOwAssetMst throws, in which case handledException in doMethodPost
        // answers instead.
        logic.findrecordOwAssetMst(enity);

        super.dispatchResultSuccess(req, res);
    }
}
