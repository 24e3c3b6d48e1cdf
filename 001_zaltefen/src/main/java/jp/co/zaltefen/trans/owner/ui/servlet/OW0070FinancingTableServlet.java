/*
 * Serves POST requests for the financing table screen, choosing a handler by the "flag" request
 * parameter. The search, monthly-sum and Excel handlers each build a FinancingTableSearchDto from
 * the request through getSearchDto. Each one then fetches FinancingTableLogic from the Seasar
 * singleton container, wraps it in a new ReportOutEntryLogic, and sends the result back through
 * the TServletBase dispatch helpers. The "initDate" branch instead returns a close date for the
 * login user's company. Exceptions from every branch end in handledException.
 */
package jp.co.zaltefen.trans.owner.ui.servlet;

import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.owner.logic.report.reportout.FinancingTableLogic;
import jp.co.zaltefen.trans.owner.logic.report.reportout.FinancingTableSearchDto;
import jp.co.zaltefen.trans.owner.logic.report.reportout.ReportOutEntryLogic;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * Servlet Class
 */
public class OW0070FinancingTableServlet extends TServletBase {

    /**
     * @see java.io.Serializable
     */
    private static final long serialVersionUID = 8671825899879542858L;

    /**
     * @see jp.co.zaltefen.trans.common.server.TServletBase#doMethodPost(javax.servlet.http.HttpServletRequest,
     *      javax.servlet.http.HttpServletResponse)
     */
    @Override
    public void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
        try {
            String flag = req.getParameter("flag");

            // A missing or unrecognized flag matches no branch, so this method dispatches nothing
            // for it.
            if ("find".equals(flag)) {

                // 検索処理
                find(req, resp);

            } else if ("report".equals(flag)) {

                // Excel出力処理
                report(req, resp);

            } else if ("findMonSum".equals(flag)) {
                // 検索処理
                findMonSum(req, resp);
            } else if ("initDate".equals(flag)) {
                // 初期化日
                getCloseDate(req, resp);
            }

        } catch (Exception e) {
            // This also catches the NumberFormatException that getSearchDto throws when a numeric
            // parameter is not a valid integer.
            handledException(e, req, resp);
        }
    }

    /**
     * @param req
     * @param resp
     * @throws Exception
     */
    private void find(HttpServletRequest req, HttpServletResponse resp) throws Exception {
        S2Container container = SingletonS2ContainerFactory.getContainer();
        FinancingTableLogic logic = (FinancingTableLogic) container.getComponent(FinancingTableLogic.class);
        // A new ReportOutEntryLogic wraps the container component on every request; report and
        // findMonSum repeat the same three-step setup.
        ReportOutEntryLogic reportLogic = new ReportOutEntryLogic(logic);
        List listout = null;
        listout = reportLogic.getFinancingTableList(getSearchDto(req));
        dispatchResultListObject(req, resp, listout);
    }

    /**
     * @param req
     * @param resp
     * @throws Exception
     */
    private void report(HttpServletRequest req, HttpServletResponse resp) throws Exception {
        S2Container container = SingletonS2ContainerFactory.getContainer();
        FinancingTableLogic logic = (FinancingTableLogic) container.getComponent(FinancingTableLogic.class);
        ReportOutEntryLogic reportLogic = new ReportOutEntryLogic(logic);
        // The workbook is built in the login user's language from the same search conditions that
        // find uses.
        byte[] bytes = reportLogic.getFinancingTableReport(refTServerUserInfo(req).getUserLanguage(), this
                .getSearchDto(req));
        // The OW0070 identifier, matching the class name prefix, is passed with the generated
        // bytes to the base class's Excel dispatch.
        super.dispatchExcel(req, resp, "OW0070", bytes);
    }

    /**
     * @param req
     * @return FinancingTableSearchDto
     */
    FinancingTableSearchDto getSearchDto(HttpServletRequest req) {
        FinancingTableSearchDto dto = new FinancingTableSearchDto();
        dto.setBeginVesselCode(req.getParameter("beginVesselCode"));
        dto.setEndVesselCode(req.getParameter("endVesselCode"));
        // The company code comes from the server-side user info, not from a request parameter.
        dto.setKaiCode(refTServerUserInfo(req).getCompanyCode());
        // Each numeric option defaults to 0 when its parameter is null or empty. For example,
        // loanSimulation absent gives 0 and "1" gives 1, while "x" makes Integer.parseInt throw.
        int setShipbuildingSimulation = 0;
        int setLoanSimulation = 0;
        int setEventFlag = 0;
        int setSubordinateCompany = 0;
        if (!Util.isNullOrEmpty(req.getParameter("shipbuildingSimulation"))) {
            setShipbuildingSimulation = Integer.parseInt(req.getParameter("shipbuildingSimulation"));
        }
        if (!Util.isNullOrEmpty(req.getParameter("loanSimulation"))) {
            setLoanSimulation = Integer.parseInt(req.getParameter("loanSimulation"));
        }

        if (!Util.isNullOrEmpty(req.getParameter("eventFlag"))) {
            setEventFlag = Integer.parseInt(req.getParameter("eventFlag"));
        }
        if (!Util.isNullOrEmpty(req.getParameter("subordinateCompany"))) {
            setSubordinateCompany = Integer.parseInt(req.getParameter("subordinateCompany"));
        }

        dto.setShipbuildingSimulation(setShipbuildingSimulation);
        dto.setLoanSimulation(setLoanSimulation);
        dto.setEventFlag(setEventFlag);
        dto.setSubordinateCompany(setSubordinateCompany);
        // These parameter names start with an uppercase letter, unlike the others, and servlet
        // parameter lookup is case-sensitive.
        dto.setBeginObjectPeriod(req.getParameter("BeginObjectPeriod"));
        dto.setEndObjectPeriod(req.getParameter("EndObjectPeriod"));

        // Both the raw and the "Str" form of each period are copied unchanged; nothing here parses
        // or checks them.
        dto.setBeginObjectPeriodStr(req.getParameter("BeginObjectPeriodStr"));
        dto.setEndObjectPeriodStr(req.getParameter("EndObjectPeriodStr"));

        dto.setDpkDepCode(req.getParameter("dpkDepCode"));
        dto.setDpkSsk(req.getParameter("dpkSsk"));
        // dpkLvl follows the same rule: 0 when absent or empty, a parse error when non-numeric.
        int setDpkLvl = 0;
        if (!Util.isNullOrEmpty(req.getParameter("dpkLvl"))) {
            setDpkLvl = Integer.parseInt(req.getParameter("dpkLvl"));
        }
        dto.setDpkLvl(setDpkLvl);
        dto.setUpperCompany(req.getParameter("upperCompany"));

        return dto;
    }

    /**
     * @param req
     * @param resp
     * @throws Exception
     */
    private void findMonSum(HttpServletRequest req, HttpServletResponse resp) throws Exception {
        S2Container container = SingletonS2ContainerFactory.getContainer();
        FinancingTableLogic logic = (FinancingTableLogic) container.getComponent(FinancingTableLogic.class);
        ReportOutEntryLogic reportLogic = new ReportOutEntryLogic(logic);
        // It uses the same DTO as find but asks for the list summed by month.
        List listout = reportLogic.getFinancingTableSumByMonthList(this.getSearchDto(req));
        dispatchResultListObject(req, resp, listout);
    }

    /**
     * @param req
     * @param resp
     */
    private void getCloseDate(HttpServletRequest req, HttpServletResponse resp) {
        // Unlike the other branches, this reads no request parameters; the company comes from the
        // user info and the returned string is dispatched as is.
        String date = BizUtil.getCloseDate(1, refTServerUserInfo(req).getCompanyCode());
        dispatchResultObject(req, resp, date);
    }

}
