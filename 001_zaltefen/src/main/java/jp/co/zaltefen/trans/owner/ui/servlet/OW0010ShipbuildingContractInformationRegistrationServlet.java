/*
 * Handles the shipbuilding contract screen. doMethodPost reads "flag" and runs one action: search,
 * detail search, fiscal-year rate lookup, insert, update, delete, Excel report or record lookup.
 * Every action except the report takes ShipbuildingContractLogic from the singleton Seasar
 * container. Search, insert, update, delete and record lookup call init with a search DTO, a
 * header entity and a detail list, passing null in the unused slots, and only then call the action
 * method. Insert and update build the header from single request fields and the details from the
 * repeated "shipdetail" parameter. A TException becomes an error response; any other exception
 * goes to handledException.
 */
package jp.co.zaltefen.trans.owner.ui.servlet;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.owner.entity.OW_SHIPBUILD_DTL;
import jp.co.zaltefen.trans.owner.entity.OW_SHIPBUILD_HDR;
import jp.co.zaltefen.trans.owner.logic.report.reportout.ReportOutEntryLogic;
import jp.co.zaltefen.trans.owner.logic.shipbuild.ShipBuildDtlSearchDto;
import jp.co.zaltefen.trans.owner.logic.shipbuild.ShipBuildSearchDto;
import jp.co.zaltefen.trans.owner.logic.shipbuild.ShipbuildingContractDetailLogic;
import jp.co.zaltefen.trans.owner.logic.shipbuild.ShipbuildingContractLogic;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 契約一覧サーブレット
 */
public class OW0010ShipbuildingContractInformationRegistrationServlet extends TServletBase {

    /** シリアルバージョンUID */
    protected static final long serialVersionUID = 2192504901187041314L;

    /**
     * Postでのサーブレット実行メソッド
     * 
     * @param req リクエスト
     * @param resp レスポンス
     * @throws ServletException
     */
    @Override
    public void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {

        try {

            final String flag = req.getParameter("flag");

            // "find" and "finddtl" are tested in separate if statements ahead of the else-if
            // chain. A flag can equal only one string, so at most one action runs per request, and
            // an unknown flag dispatches nothing.
            if ("find".equals(flag)) {

                // 検索処理

                this.find(req, resp);

            }
            if ("finddtl".equals(flag)) {

                // 詳細検索処理

                this.finddtl(req, resp);
            }
            if ("findRate".equals(flag)) {

                // 年度レート検索処理

                this.findRate(req, resp);
            } else if ("insert".equals(flag)) {

                // 登録処理

                this.insert(req, resp);
            } else if ("update".equals(flag)) {

                // 修正処理

                this.update(req, resp);
            } else if ("delete".equals(flag)) {

                // 削除処理
                this.delete(req, resp);
            } else if ("report".equals(flag)) {

                // 帳票処理
                this.report(req, resp);
            }

            else if ("findrecord".equals(flag)) {

                // レコード検索処理
                this.findrecord(req, resp);
            }

        } catch (TException ex) {
            super.dispatchError(req, resp, ex);

        } catch (Exception e) {
            super.handledException(e, req, resp);
        }
    }

    /**
     * 船建契約情報画面検索処理
     * 
     * @param req リクエスト
     * @param resp レスポンス
     */
    protected void find(HttpServletRequest req, HttpServletResponse resp) {

        S2Container container = SingletonS2ContainerFactory.getContainer();

        ShipbuildingContractLogic logic = (ShipbuildingContractLogic) container.getComponent(ShipbuildingContractLogic.class);

        // The search DTO fills the first slot, with header and details null. The list sent back is
        // read from the same logic instance afterwards, so init must run before getSearchDtoList.
        logic.init(createSearchDto(req), null, null);

        super.dispatchResultListObject(req, resp, logic.getSearchDtoList());
    }

    /**
     * 船建契約情報画面詳細検索処理
     * 
     * @param req リクエスト
     * @param resp レスポンス
     * @throws ParseException
     */
    protected void finddtl(HttpServletRequest req, HttpServletResponse resp) throws ParseException {

        S2Container container = SingletonS2ContainerFactory.getContainer();

        ShipbuildingContractLogic logic = (ShipbuildingContractLogic) container.getComponent(ShipbuildingContractLogic.class);

        String kaiCode = req.getParameter("kaiCode");
        String vessCode = req.getParameter("vessCode");

        List list = null;
        // The detail logic is obtained from the contract logic. The user's company code is passed
        // to getList separately from the kaiCode held in the DTO.
        ShipbuildingContractDetailLogic detailogic = logic.getDetail();
        ShipBuildDtlSearchDto dto = new ShipBuildDtlSearchDto();
        dto.setKaiCode(kaiCode);
        dto.setVessCode(vessCode);
        detailogic.init(dto, null);
        list = detailogic.getList(refTServerUserInfo(req).getCompanyCode());
        super.dispatchResultListObject(req, resp, list);
    }

    /**
     * 船建契約情報画面為替レート検索処理
     * 
     * @param req リクエスト
     * @param resp レスポンス
     * @throws ParseException
     */
    protected void findRate(HttpServletRequest req, HttpServletResponse resp) throws ParseException {

        S2Container container = SingletonS2ContainerFactory.getContainer();

        ShipbuildingContractLogic logic = (ShipbuildingContractLogic) container.getComponent(ShipbuildingContractLogic.class);

        // The raw "year" parameter is resolved together with the user's company code, and the
        // numeric result is turned into a String for the rate lookup.
        String year = String.valueOf(BizUtil.getFiscalYear(req.getParameter("year"),
                                                           refTServerUserInfo(req).getCompanyCode()));
        String maxRate = logic.getMaxFiscalYear(year);
        Map<String, Object> map = new TreeMap<String, Object>();

        // A missing, empty or zero rate falls back to "1.00". For example, "0.00" parses to 0.0
        // and sends "1.00", while "110.5" is sent unchanged. A non-numeric value makes parseDouble
        // throw NumberFormatException, which reaches handledException.
        if (maxRate == null || maxRate.equals("")) {

            map.put("rate", "1.00");
        } else {

            if (Double.parseDouble(maxRate) != 0.0) {
                map.put("rate", maxRate);
            } else {
                map.put("rate", "1.00");
            }
        }

        super.dispatchResultMap(req, resp, map);
    }

    /**
     * 船建契約情報画面登録処理
     * 
     * @param req リクエスト
     * @param resp レスポンス
     * @throws TException
     */
    protected void insert(HttpServletRequest req, HttpServletResponse resp) throws TException {

        S2Container container = SingletonS2ContainerFactory.getContainer();

        ShipbuildingContractLogic logic = (ShipbuildingContractLogic) container.getComponent(ShipbuildingContractLogic.class);

        // Header and details are both built before the logic runs. A bad number or date in either
        // one throws RuntimeException, which is not a TException, so it ends in handledException
        // instead of dispatchError.
        logic.init(null, this.createHdrEntry(req), this.createDtlEntryList(req));
        logic.insert();
        super.dispatchResultSuccess(req, resp);
    }

    /**
     * 船建契約情報画面修正処理
     * 
     * @param req リクエスト
     * @param resp レスポンス
     * @throws TException
     */
    protected void update(HttpServletRequest req, HttpServletResponse resp) throws TException {

        S2Container container = SingletonS2ContainerFactory.getContainer();

        ShipbuildingContractLogic logic = (ShipbuildingContractLogic) container.getComponent(ShipbuildingContractLogic.class);
        // Takes the same inputs as insert, so both paths share the same parsing rules and
        // failures; only the logic call differs.
        logic.init(null, this.createHdrEntry(req), this.createDtlEntryList(req));
        logic.update();
        super.dispatchResultSuccess(req, resp);
    }

    /**
     * 船建契約情報画面削除処理
     * 
     * @param req リクエスト
     * @param resp レスポンス
     */
    protected void delete(HttpServletRequest req, HttpServletResponse resp) {

        S2Container container = SingletonS2ContainerFactory.getContainer();

        String kaiCode = req.getParameter("kaiCode");
        String vessCode = req.getParameter("vessCode");

        ShipbuildingContractLogic logic = (ShipbuildingContractLogic) container.getComponent(ShipbuildingContractLogic.class);

        // Delete sets only the two key fields on the header and passes no details.
        OW_SHIPBUILD_HDR enity = new OW_SHIPBUILD_HDR();

        enity.setKAI_CODE(kaiCode);
        enity.setVESSEL_CODE(vessCode);

        logic.init(null, enity, null);

        logic.delete();
        super.dispatchResultSuccess(req, resp);
    }

    /**
     * リクエストから船建契約ヘッダ情報の生成
     * 
     * @param req リクエスト
     * @return 船建契約ヘッダ情報
     */
    protected OW_SHIPBUILD_HDR createHdrEntry(HttpServletRequest req) {

        OW_SHIPBUILD_HDR shipbuildHDRMST = null;

        try {

            shipbuildHDRMST = new OW_SHIPBUILD_HDR();
            shipbuildHDRMST.setKAI_CODE(req.getParameter("kaiCode"));
            shipbuildHDRMST.setVESSEL_CODE(req.getParameter("vessCode"));
            shipbuildHDRMST.setCONTRACT_STATUS(req.getParameter("contractStatus"));
            shipbuildHDRMST.setCONTRACT_TYPE(req.getParameter("contractType"));
            shipbuildHDRMST.setHULL_NO(req.getParameter("hullNo"));
            shipbuildHDRMST.setSHIP_TYPE(req.getParameter("shipType"));
            // Long.parseLong throws for a null, empty or comma-grouped capacity, and the same
            // holds for both price fields below. The catch at the end wraps every such failure in
            // RuntimeException.
            Long lCapacity = Long.parseLong(req.getParameter("capacity"));
            shipbuildHDRMST.setCAPACITY(lCapacity);
            String builtDate = req.getParameter("builtDate");
            // A blank contract date is stored as null, but "built" is always passed to
            // DateUtil.toYMDDate, blank or not.
            if (builtDate == null || builtDate.equals("")) {
                shipbuildHDRMST.setBUILDING_CONTRACT_DATE(null);
            } else {
                shipbuildHDRMST.setBUILDING_CONTRACT_DATE(DateUtil.toYMDDate(builtDate));
            }
            Date dBuilt = DateUtil.toYMDDate(req.getParameter("built"));
            shipbuildHDRMST.setBUILT_DATE(dBuilt);
            shipbuildHDRMST.setBUILDER(req.getParameter("builder"));
            shipbuildHDRMST.setYARD(req.getParameter("yard"));
            shipbuildHDRMST.setCONTRACTOR(req.getParameter("contractor"));
            shipbuildHDRMST.setSELLER(req.getParameter("seller"));
            shipbuildHDRMST.setSHIP_FLAG(req.getParameter("shipFlag"));
            Long lContract_price_usd = Long.parseLong(req.getParameter("contractPriceUSD"));
            shipbuildHDRMST.setCONTRACT_PRICE_USD(lContract_price_usd);
            Long lContract_price_jpy = Long.parseLong(req.getParameter("contractPriceJPY"));
            shipbuildHDRMST.setCONTRACT_PRICE_JPY(lContract_price_jpy);
            shipbuildHDRMST.setCONTRACT_ASSIGNMENT(req.getParameter("contractAssignment"));
            shipbuildHDRMST.setREFUND_GUARANTEE(req.getParameter("refundGuarantee"));
            shipbuildHDRMST.setREFUND_GUARANTEE_NAME(req.getParameter("refundGuaranteeName"));
            shipbuildHDRMST.setREMARKS(req.getParameter("remarks"));
            // Both insert and update set the input date to now and clear the update date. The user
            // comes from the session user info, not from the request.
            shipbuildHDRMST.setINP_DATE(Util.getCurrentDate());
            shipbuildHDRMST.setUPD_DATE(null);
            shipbuildHDRMST.setPRG_ID(req.getParameter("prgID"));
            shipbuildHDRMST.setUSR_ID(refTServerUserInfo(req).getUserCode());

        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        return shipbuildHDRMST;
    }

    /**
     * リクエストから船建契約明細情報の生成
     * 
     * @param req リクエスト
     * @return 船建契約明細情報のリスト
     */
    protected List<OW_SHIPBUILD_DTL> createDtlEntryList(HttpServletRequest req) {

        List<OW_SHIPBUILD_DTL> detailList = null;

        try {

            detailList = new ArrayList<OW_SHIPBUILD_DTL>();

            String[] details = req.getParameterValues("shipdetail");
            String kaiCode = req.getParameter("kaiCode");
            String vessCode = req.getParameter("vessCode");

            // When no "shipdetail" values are sent, an empty list is returned rather than null.
            if (details != null) {

                for (int i = 0; i < details.length; i++) {

                    String strDetail = details[i];

                    // Each value splits into positional fields: 0 event id, 1 fix status, 2 due
                    // date, 3 USD percentage, 4 USD amount, 5 JPY percentage, 6 JPY amount.
                    String[] arrDetail = StringUtil.toArrayFromHTMLEscapeString(strDetail);

                    OW_SHIPBUILD_DTL enity = new OW_SHIPBUILD_DTL();

                    // Every pass writes the same fields from indexes 0 to 6, so the result equals
                    // a single pass. If the split yields no fields, the entity is added with
                    // nothing set. Between one and six fields makes the index access throw
                    // ArrayIndexOutOfBoundsException.
                    for (int k = 0; k < arrDetail.length; k++) {

                        enity.setKAI_CODE(kaiCode);
                        enity.setVESSEL_CODE(vessCode);
                        enity.setEVENT_ID(arrDetail[0].trim());
                        enity.setFIX_STATUS(arrDetail[1].trim());
                        String dueDate = arrDetail[2].trim();
                        if (!Util.avoidNull(dueDate).equals("")) {
                            enity.setDUE_DATE(DateUtil.toYMDDate(dueDate));
                        } else {
                            enity.setDUE_DATE(null);
                        }
                        enity.setPERCENTAGE_USD(Integer.parseInt(arrDetail[3].trim()));
                        // Commas are stripped from amounts before parsing, so "1,250,000" becomes
                        // 1250000. Percentages get no such stripping and are parsed as whole
                        // numbers, so "12.5" throws.
                        enity.setAMOUNT_USD(Long.parseLong(arrDetail[4].trim().replace(",", "")));
                        enity.setPERCENTAGE_JPY(Integer.parseInt(arrDetail[5].trim()));
                        enity.setAMOUNT_JPY(Long.parseLong(arrDetail[6].trim().replace(",", "")));
                        enity.setPRG_ID(req.getParameter("prgID"));
                        enity.setUSR_ID(refTServerUserInfo(req).getUserCode());
                        enity.setINP_DATE(Util.getCurrentDate());
                        enity.setUPD_DATE(null);
                    }

                    // Adding at index i keeps the details in the order in which the values were
                    // submitted.
                    detailList.add(i, enity);

                }

            } else {
                return detailList;
            }

        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        return detailList;
    }

    /**
     * リクエストから検索DTOの作成
     * 
     * @param req リクエスト
     * @return 検索DTO
     */
    ShipBuildSearchDto createSearchDto(HttpServletRequest req) {

        ShipBuildSearchDto dto = null;
        dto = new ShipBuildSearchDto();
        // This search reads beginCompanyCode and endCompanyCode, whereas report fills the same DTO
        // fields from beginKaiCode and endKaiCode.
        dto.setBeginKaiCode(req.getParameter("beginCompanyCode"));
        dto.setEndKaiCode(req.getParameter("endCompanyCode"));
        dto.setBeginVessCode(req.getParameter("beginVessCode"));
        dto.setEndVessCode(req.getParameter("endVessCode"));
        return dto;
    }

    /**
     * 船建契約報告書 Excel 出力
     * 
     * @param req
     * @param resp
     * @throws IOException
     * @throws TException
     */
    protected void report(HttpServletRequest req, HttpServletResponse resp) throws IOException, TException {

        ShipBuildSearchDto dto = new ShipBuildSearchDto();
        dto.setBeginKaiCode(req.getParameter("beginKaiCode"));
        dto.setEndKaiCode(req.getParameter("endKaiCode"));
        dto.setBeginVessCode(req.getParameter("beginVessCode"));
        dto.setEndVessCode(req.getParameter("endVessCode"));

        // The report logic is created directly rather than taken from the container. It receives
        // the user's language, and the bytes it returns are sent as an Excel download under
        // "OW0010".
        ReportOutEntryLogic reportLogic = new ReportOutEntryLogic();
        byte[] bytes = reportLogic.getShipbuildingContractReport(refTServerUserInfo(req).getUserLanguage(), dto);

        super.dispatchExcel(req, resp, "OW0010", bytes);
    }

    /**
     * レコード検索処理
     * 
     * @param req リクエスト
     * @param resp レスポンス
     * @throws TException
     */
    protected void findrecord(HttpServletRequest req, HttpServletResponse resp) throws TException {

        S2Container container = SingletonS2ContainerFactory.getContainer();

        ShipbuildingContractLogic logic = (ShipbuildingContractLogic) container.getComponent(ShipbuildingContractLogic.class);

        OW_SHIPBUILD_HDR enity = new OW_SHIPBUILD_HDR();

        enity.setKAI_CODE(req.getParameter("kaiCode"));
        enity.setVESSEL_CODE(req.getParameter("vessCode"));

        // No record data is returned: on success only a plain success response is sent. A
        // TException from findrecord becomes an error response in doMethodPost.
        logic.init(null, enity, null);
        logic.findrecord();

        super.dispatchResultSuccess(req, resp);
    }
}
