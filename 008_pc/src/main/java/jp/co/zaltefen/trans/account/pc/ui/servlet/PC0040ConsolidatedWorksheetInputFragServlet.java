/*
 * Backs the consolidated worksheet journal entry screen, dispatching POST requests on "flag". The
 * actions list worksheet rows, turn submitted rows into adjustment journals, list category
 * candidates, and lock or unlock the worksheet. Each action gets AdjustmentJournalFacade, and
 * PCJournalDto where one is needed, from the Seasar container. It then sets state on the facade
 * (company code, plus currency, program ID "PC0040" and user as the action requires) before
 * calling it. Exceptions go to handledException, except that makeJournalizing answers message
 * W00121 with an error response.
 */
package jp.co.zaltefen.trans.account.pc.ui.servlet;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.pc.entity.WorksheetData;
import jp.co.zaltefen.trans.account.pc.logic.journal.AdjustmentJournalFacade;
import jp.co.zaltefen.trans.account.pc.logic.journal.PCJournalDto;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 連結精算表 仕訳起票画面Servlet
 */
public class PC0040ConsolidatedWorksheetInputFragServlet extends TServletBase {

    /**
     * シリアルバージョンUID
     */
    private static final long serialVersionUID = 8587523465341640371L;

    /**
     * プログラムID更新用のプログラムID
     */
    private static final String PROGRAM_ID = "PC0040";

    /**
     * @see jp.co.zaltefen.trans.common.server.TServletBase#doMethodPost(javax.servlet.http.HttpServletRequest,
     *      javax.servlet.http.HttpServletResponse)
     */
    @Override
    public void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {

        try {

            // フラグを取得
            String flag = req.getParameter("flag");

            // A missing or unknown flag matches no branch and produces no response.
            if ("GetDataList".equals(flag)) {
                responseDataList(req, resp);
            } else if ("MakeJournalizing".equals(flag)) {
                makeJournalizing(req, resp);
            } else if ("GetCategory".equals(flag)) {
                responseCategoryList(req, resp);
            } else if ("Lock".equals(flag)) {
                this.lock(req, resp);
            } else if ("Unlock".equals(flag)) {
                this.unlock(req, resp);
            }

        } catch (Exception e) {

            handledException(e, req, resp);
        }
    }

    /**
     * 精算表ロック処理を呼び出す。<br>
     * @param req HTTPのリクエスト情報
     * @param resp HTTPのレスポンス情報
     */
    private void lock(HttpServletRequest req, HttpServletResponse resp) {
        // 連結精算表ロジック取得
        S2Container container = SingletonS2ContainerFactory.getContainer();
        // Lock needs company, program ID and user set on the facade before the call. The boolean
        // result is returned to the client as the "IsSuccess" string.
        AdjustmentJournalFacade facade = (AdjustmentJournalFacade) container.getComponent(AdjustmentJournalFacade.class);
        facade.setCompanyCode(refTServerUserInfo(req).getCompanyCode());
        facade.setProgramID(PROGRAM_ID);
        facade.setUserID(refTServerUserInfo(req).getUserCode());

        // The DTO carries only the two company codes for locking; missing codes become empty
        // strings through avoidNull.
        PCJournalDto dto = (PCJournalDto) container.getComponent(PCJournalDto.class);
        dto.setCompCode1(Util.avoidNull(req.getParameter("compCode1")));
        dto.setCompCode2(Util.avoidNull(req.getParameter("compCode2")));
        // Lock処理の呼び出し
        dispatchResult(req, resp, "IsSuccess", BooleanUtil.toString(facade.lockForWorksheet(dto)));
    }

    /**
     * 精算表アンロック処理を呼び出す。<br>
     * @param req HTTPのリクエスト情報
     * @param resp HTTPのレスポンス情報
     */
    private void unlock(HttpServletRequest req, HttpServletResponse resp) {
        // 連結精算表ロジック取得
        S2Container container = SingletonS2ContainerFactory.getContainer();
        // Unlock uses the same facade setup as lock but needs no DTO.
        AdjustmentJournalFacade facade = (AdjustmentJournalFacade) container.getComponent(AdjustmentJournalFacade.class);
        facade.setCompanyCode(refTServerUserInfo(req).getCompanyCode());
        facade.setProgramID(PROGRAM_ID);
        facade.setUserID(refTServerUserInfo(req).getUserCode());

        // Unlock処理呼び出し
        dispatchResult(req, resp, "IsSuccess", BooleanUtil.toString(facade.unlockForWorksheet()));
    }

    /**
     * 仕訳のデータリストを返す
     * 
     * @param req
     * @param resp
     * @throws ParseException
     * @throws TException
     */
    @SuppressWarnings("unchecked")
    private void responseDataList(HttpServletRequest req, HttpServletResponse resp) throws ParseException, TException {
        S2Container container = SingletonS2ContainerFactory.getContainer();
        PCJournalDto dto = (PCJournalDto) container.getComponent(PCJournalDto.class);
        // DateUtil.toYMDate parses the date parameter, and a ParseException propagates to
        // doMethodPost's handler.
        dto.setDate(DateUtil.toYMDate(Util.avoidNull(req.getParameter("date"))));
        dto.setCompCode1(Util.avoidNull(req.getParameter("compCode1")));
        dto.setCompCode2(Util.avoidNull(req.getParameter("compCode2")));
        String itemType = Util.avoidNull(req.getParameter("itemType"));
        // itemType "dc"→0, "pl"→1, "re"→2. Any other or missing value leaves the DTO's item type
        // unset.
        if ("dc".equals(itemType)) {
            dto.setItemType(0);
        } else if ("pl".equals(itemType)) {
            dto.setItemType(1);
        } else if ("re".equals(itemType)) {
            dto.setItemType(2);
        }

        // Only company and currency are set for this read; program ID and user are not set.
        AdjustmentJournalFacade facade = (AdjustmentJournalFacade) container.getComponent(AdjustmentJournalFacade.class);
        facade.setCompanyCode(refTServerUserInfo(req).getCompanyCode());
        facade.setCurrencyCode(Util.avoidNull(req.getParameter("pcCurrencyCode")));

        dispatchResultListObject(req, resp, facade.getWorksheetDataList(dto));
    }

    /**
     * 入力されたデータ行に対応する連結精算表の仕訳を作成する。
     * 
     * @param req
     * @param resp
     * @throws ParseException
     * @throws TException
     */
    private void makeJournalizing(HttpServletRequest req, HttpServletResponse resp) throws ParseException, TException {
        String[] arr;
        List<String> list;
        List<WorksheetData> dataList;
        WorksheetData bean;
        S2Container container;
        AdjustmentJournalFacade facade;

        try {
            // 整形されたデータ行を分解し、java.util.Listの配列に変換
            String[] dataArray = req.getParameterValues("datas");
            // An absent "datas" parameter becomes an empty array, so the facade then receives an
            // empty row list.
            if (dataArray == null) dataArray = new String[0];

            dataList = new ArrayList<WorksheetData>(dataArray.length);
            for (String data : dataArray) {
                // Each submitted string is split by StringUtil.toArrayFromHTMLEscapeString into
                // fields, which WorksheetData reads through reflectFromArray. Arrays.asList gives
                // a fixed-size view of that array.
                arr = StringUtil.toArrayFromHTMLEscapeString(data);
                list = Arrays.asList(arr);

                bean = new WorksheetData();
                bean.reflectFromArray(list);

                dataList.add(bean);
            }

            // 連結精算表ロジック取得
            container = SingletonS2ContainerFactory.getContainer();
            // Journal creation needs all four facade settings: company, currency, program ID and
            // user.
            facade = (AdjustmentJournalFacade) container.getComponent(AdjustmentJournalFacade.class);
            facade.setCompanyCode(refTServerUserInfo(req).getCompanyCode());
            facade.setCurrencyCode(Util.avoidNull(req.getParameter("pcCurrencyCode")));
            facade.setProgramID(PROGRAM_ID);
            facade.setUserID(refTServerUserInfo(req).getUserCode());
            // ①画面から情報取得
            PCJournalDto dto = (PCJournalDto) container.getComponent(PCJournalDto.class);
            // This DTO gets the date and company codes but no item type, unlike responseDataList.
            dto.setDate(DateUtil.toYMDate(Util.avoidNull(req.getParameter("date"))));
            dto.setCompCode1(Util.avoidNull(req.getParameter("compCode1")));
            dto.setCompCode2(Util.avoidNull(req.getParameter("compCode2")));

            // 仕訳作成処理呼び出し
            facade.makeWorksheetJournal(dto, dataList);
            // Success is dispatched only after makeWorksheetJournal returns without throwing.
            dispatchResultSuccess(req, resp);

        } catch (TException ex) {
            // Only message W00121 is answered with dispatchError here. Every other TException is
            // rethrown to doMethodPost and reaches handledException.
            if ("W00121".equals(ex.getMessageID())) {
                dispatchError(req, resp, ex.getMessageID());
            } else {
                throw ex;
            }
        }
    }

    /**
     * 明細行の科目名の候補となるリストを返す。
     * 
     * @param req
     * @param resp
     */
    private void responseCategoryList(HttpServletRequest req, HttpServletResponse resp) {
        // 連結精算表ロジック取得
        S2Container container = SingletonS2ContainerFactory.getContainer();
        // The category list needs only the company code on the facade.
        AdjustmentJournalFacade facade = (AdjustmentJournalFacade) container.getComponent(AdjustmentJournalFacade.class);
        facade.setCompanyCode(refTServerUserInfo(req).getCompanyCode());

        dispatchResultListObject(req, resp, facade.getCategoryList());
    }

}
