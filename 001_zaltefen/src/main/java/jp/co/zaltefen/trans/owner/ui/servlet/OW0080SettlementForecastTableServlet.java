/*
 * Serves POST requests for the settlement forecast screen, choosing one of four handlers by the
 * "flag" parameter. getFiscalYear and initOrganizationCode fill a minimal
 * SettlementForecastSearchDto holding only the login company and prgID. They return, respectively,
 * the fiscal year from the SIM_CTL record and the organization code list. find and report share
 * createSearchCondition, which derives ten years of fiscal period dates plus the prior year and
 * copies the screen selections into the DTO. Every handler obtains SettlementForecastTableLogic
 * from the Seasar singleton container and wraps it in a new ReportOutEntryLogic, and exceptions
 * end in handledException.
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
import jp.co.zaltefen.trans.master.entity.SIM_CTL;
import jp.co.zaltefen.trans.owner.logic.report.reportout.ReportOutEntryLogic;
import jp.co.zaltefen.trans.owner.logic.report.reportout.SettlementForecastSearchDto;
import jp.co.zaltefen.trans.owner.logic.report.reportout.SettlementForecastTableLogic;
import jp.co.zaltefen.trans.owner.model.settlementForecast.OutputDivision;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 決算予測一覧のServlet
 */
public class OW0080SettlementForecastTableServlet extends TServletBase {

	/**
	 * @see java.io.Serializable
	 */
	protected static final long serialVersionUID = 2192504901187041314L;

	/**
	 * @see jp.co.zaltefen.trans.common.server.TServletBase#doMethodPost(javax.servlet.http.HttpServletRequest,
	 *      javax.servlet.http.HttpServletResponse)
	 */
	@Override
	public void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
		try {
			String flag = req.getParameter("flag");

			// A missing or unrecognized flag matches no branch, so this method dispatches nothing.
			if ("getFiscalYear".equals(flag)) {
				/* 年度取得 */
				this.getFiscalYear(req, resp);
			} else if ("initOrganizationCode".equals(flag)) {
				/* 会社取得 */
				this.initOrganizationCode(req, resp);
			} else if ("find".equals(flag)) {
				/* 取得 */
				this.find(req, resp);
			} else if ("report".equals(flag)) {
				/* EXCEL出力 */
				this.report(req, resp);
			}

		} catch (Exception e) {
			// This includes NumberFormatException raised by createSearchCondition for a
			// non-numeric fiscalYear, hierarchiLevel or tanniKbn.
			handledException(e, req, resp);
		}
	}

	/**
	 * 年度取得
	 * 
	 * @param req HttpServletRequest
	 * @param resp HttpServletResponse
	 */
	protected void getFiscalYear(HttpServletRequest req, HttpServletResponse resp) {
		SettlementForecastSearchDto dto = new SettlementForecastSearchDto();
		dto.setLoginUserKaiCode(refTServerUserInfo(req).getCompanyCode());
		dto.setPrgID(req.getParameter("prgID"));

		S2Container container = SingletonS2ContainerFactory.getContainer();
		SettlementForecastTableLogic logic = (SettlementForecastTableLogic) container
			.getComponent(SettlementForecastTableLogic.class);
		ReportOutEntryLogic reportLogic = new ReportOutEntryLogic(logic);
		SIM_CTL dtoSIMCTL = reportLogic.getSIMCTL(dto);

		// The year is returned under the key "fiscalYear", the same parameter name that
		// createSearchCondition reads for find and report.
		dispatchResult(req, resp, "fiscalYear", dtoSIMCTL.getNENDO());
	}

	/**
	 * 会社コード取得
	 * 
	 * @param req HttpServletRequest
	 * @param resp HttpServletResponse
	 */
	protected void initOrganizationCode(HttpServletRequest req, HttpServletResponse resp) {
		SettlementForecastSearchDto dto = new SettlementForecastSearchDto();
		dto.setLoginUserKaiCode(refTServerUserInfo(req).getCompanyCode());
		dto.setPrgID(req.getParameter("prgID"));

		S2Container container = SingletonS2ContainerFactory.getContainer();
		SettlementForecastTableLogic logic = (SettlementForecastTableLogic) container
			.getComponent(SettlementForecastTableLogic.class);
		ReportOutEntryLogic reportLogic = new ReportOutEntryLogic(logic);

		// Only the login company code and prgID feed this lookup; no other screen selection is
		// read.
		dispatchResultListObject(req, resp, reportLogic.getOrganizationCode(dto));
	}

	/**
	 * 集計した決算予想の情報取得
	 * 
	 * @param req HttpServletRequest
	 * @param resp HttpServletResponse
	 * @throws TException
	 */
	protected void find(HttpServletRequest req, HttpServletResponse resp) throws TException {
		// The same conditions builder serves report, so search results and the Excel output use
		// identical criteria.
		SettlementForecastSearchDto dto = createSearchCondition(req);

		S2Container container = SingletonS2ContainerFactory.getContainer();
		SettlementForecastTableLogic logic = (SettlementForecastTableLogic) container
			.getComponent(SettlementForecastTableLogic.class);
		ReportOutEntryLogic reportLogic = new ReportOutEntryLogic(logic);

		List<Object> list = reportLogic.getSettlementForecastList(dto);
		dispatchResultListObject(req, resp, list);
	}

	/**
	 * 集計の検索条件を設定
	 * 
	 * @param req HttpServletRequest
	 * @return SettlementForecastSearchDto
	 */
	private SettlementForecastSearchDto createSearchCondition(HttpServletRequest req) {
		SettlementForecastSearchDto dto = new SettlementForecastSearchDto();

		String fiscalYear = req.getParameter("fiscalYear");
		// The period block runs only when the parameter is non-empty after Util.avoidNull.
		// Otherwise neither the fiscal year nor any period date is set on the DTO.
		if (!"".equals(Util.avoidNull(fiscalYear))) {
			// Each period runs April 1 to March 31 of the next year. For fiscalYear "2020", the
			// previous period is 2019/04/01 to 2020/03/31 and the current one is 2020/04/01 to
			// 2021/03/31. The +9 period is 2029/04/01 to 2030/03/31.
			dto.setFiscalYear(Integer.parseInt(fiscalYear));

			// 前期開始日
			dto.setLastYearBegin(String.valueOf(Integer.parseInt(fiscalYear) - 1) + "/04/01");
			// 前期締日
			dto.setLastYearEnd(fiscalYear + "/03/31");
			// 当期開始日
			dto.setFiscalYearBegin(fiscalYear + "/04/01");
			// 当期締日
			dto.setFiscalYearEnd(String.valueOf(Integer.parseInt(fiscalYear) + 1) + "/03/31");
			// 当期+1年度開始日
			dto.setFiscalYear1Begin(String.valueOf(Integer.parseInt(fiscalYear) + 1) + "/04/01");
			// 当期+1年度締日
			dto.setFiscalYear1End(String.valueOf(Integer.parseInt(fiscalYear) + 2) + "/03/31");
			// 当期+2年度開始日
			dto.setFiscalYear2Begin(String.valueOf(Integer.parseInt(fiscalYear) + 2) + "/04/01");
			// 当期+2年度締日
			dto.setFiscalYear2End(String.valueOf(Integer.parseInt(fiscalYear) + 3) + "/03/31");
			// 当期+3年度開始日
			dto.setFiscalYear3Begin(String.valueOf(Integer.parseInt(fiscalYear) + 3) + "/04/01");
			// 当期+3年度締日
			dto.setFiscalYear3End(String.valueOf(Integer.parseInt(fiscalYear) + 4) + "/03/31");
			// 当期+4年度開始日
			dto.setFiscalYear4Begin(String.valueOf(Integer.parseInt(fiscalYear) + 4) + "/04/01");
			// 当期+4年度締日
			dto.setFiscalYear4End(String.valueOf(Integer.parseInt(fiscalYear) + 5) + "/03/31");
			// 当期+5年度開始日
			dto.setFiscalYear5Begin(String.valueOf(Integer.parseInt(fiscalYear) + 5) + "/04/01");
			// 当期+5年度締日
			dto.setFiscalYear5End(String.valueOf(Integer.parseInt(fiscalYear) + 6) + "/03/31");
			// 当期+6年度開始日
			dto.setFiscalYear6Begin(String.valueOf(Integer.parseInt(fiscalYear) + 6) + "/04/01");
			// 当期+6年度締日
			dto.setFiscalYear6End(String.valueOf(Integer.parseInt(fiscalYear) + 7) + "/03/31");
			// 当期+7年度開始日
			dto.setFiscalYear7Begin(String.valueOf(Integer.parseInt(fiscalYear) + 7) + "/04/01");
			// 当期+7年度締日
			dto.setFiscalYear7End(String.valueOf(Integer.parseInt(fiscalYear) + 8) + "/03/31");
			// 当期+8年度開始日
			dto.setFiscalYear8Begin(String.valueOf(Integer.parseInt(fiscalYear) + 8) + "/04/01");
			// 当期+8年度締日
			dto.setFiscalYear8End(String.valueOf(Integer.parseInt(fiscalYear) + 9) + "/03/31");
			// 当期+9年度開始日
			dto.setFiscalYear9Begin(String.valueOf(Integer.parseInt(fiscalYear) + 9) + "/04/01");
			// 当期+9年度締日
			dto.setFiscalYear9End(String.valueOf(Integer.parseInt(fiscalYear) + 10) + "/03/31");
		}

		/* 以下条件ログイン情報を自動設定 */
		dto.setLoginUserKaiCode(refTServerUserInfo(req).getCompanyCode());
		// The organization code comes from the request, while the company code just above comes
		// from the server-side user info.
		dto.setOrganizationCode(req.getParameter("organizationCode"));
		String hierarchiLevel = req.getParameter("hierarchiLevel");
		// hierarchiLevel and, below, tanniKbn call their setters only when present; when absent,
		// whatever the DTO holds by default is left in place.
		if (!"".equals(Util.avoidNull(hierarchiLevel))) {
			dto.setHierarchiLevel(Integer.parseInt(hierarchiLevel));
		}
		// subordinateCompany stays a string here, whereas the OW0070 servlet parses its parameter
		// of the same name to int.
		dto.setSubordinateCompany(req.getParameter("subordinateCompany"));
		dto.setUpperCompany(req.getParameter("upperCompany"));

		/* 画面選択のパラメータ */
		dto.setOwnerCompany(req.getParameter("ownerCompany"));
		// The request parameter is named outputKbn, and its raw value is handed to
		// OutputDivision.get unchecked.
		dto.setOutputDivision(OutputDivision.get(req.getParameter("outputKbn")));
		String tanniKbn = req.getParameter("tanniKbn");
		if (!"".equals(Util.avoidNull(tanniKbn))) {
			dto.setTanniKbn(Integer.parseInt(tanniKbn));
		}
		dto.setCurCode(req.getParameter("curCode"));
		// The three simulation options are passed as unparsed strings.
		dto.setShipbuildingSimulation(req.getParameter("shipbuildingSimulation"));
		dto.setLoanSimulation(req.getParameter("loanSimulation"));
		dto.setDivestmentSimulation(req.getParameter("divestmentSimulation"));
		/* 画面選択のパラメータはここまで */

		dto.setPrgID(req.getParameter("prgID"));
		// The user code is taken from the server-side user info, like the company code.
		dto.setUsrID(refTServerUserInfo(req).getUserCode());

		return dto;
	}

	/**
	 * Excel出力処理
	 * 
	 * @param req HttpServletRequest
	 * @param resp HttpServletResponse
	 * @throws IOException
	 * @throws TException
	 */
	protected void report(HttpServletRequest req, HttpServletResponse resp) throws IOException, TException {
		SettlementForecastSearchDto dto = createSearchCondition(req);

		S2Container container = SingletonS2ContainerFactory.getContainer();
		SettlementForecastTableLogic logic = (SettlementForecastTableLogic) container
			.getComponent(SettlementForecastTableLogic.class);
		ReportOutEntryLogic reportLogic = new ReportOutEntryLogic(logic);
		// The report uses the login user's language and the same DTO that find builds.
		byte[] bytes = reportLogic.getSettlementForecastReport(refTServerUserInfo(req).getUserLanguage(), dto);

		// The OW0080 identifier, matching the class name prefix, is passed with the bytes to the
		// base class's Excel dispatch.
		dispatchExcel(req, resp, "OW0080", bytes);
	}
}
