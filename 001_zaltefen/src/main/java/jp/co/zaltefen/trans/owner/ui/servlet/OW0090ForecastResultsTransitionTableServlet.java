/*
 * Serves the OW0090 screen's POST requests by routing on the "flag" parameter to one of four
 * handlers: fiscal-year lookup, organization-code list, search, and Excel report. Each handler
 * builds a SettlementForecastSearchDto from the logged-in user's company code and from request
 * parameters. It then gets ForecastResultsTransitionTableLogic from the Seasar singleton
 * container, wraps it in a new ReportOutEntryLogic, and dispatches the result as a map, an object
 * list or an Excel byte stream. find and report fill the DTO from the same parameters, so a
 * printed report uses the same criteria as the matching search.
 */
package jp.co.zaltefen.trans.owner.ui.servlet;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.entity.SIM_CTL;
import jp.co.zaltefen.trans.owner.logic.report.reportout.ForecastResultsTransitionTableLogic;
import jp.co.zaltefen.trans.owner.logic.report.reportout.ReportOutEntryLogic;
import jp.co.zaltefen.trans.owner.logic.report.reportout.SettlementForecastSearchDto;
import jp.co.zaltefen.trans.owner.model.settlementForecast.OutputDivision;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * OW0090 予投実績推移表 サーブレット
 */
public class OW0090ForecastResultsTransitionTableServlet extends TServletBase {

	private static final long serialVersionUID = 2192504901187041314L;


	/**
	 *  doMethodPost(HttpServletRequest req, HttpServletResponse resp)
	 * @param req HttpServletRequest
	 * @param resp HttpServletResponse
	 * @throws ServletException ServletException
	 */
	public void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {

		// Any exception from a handler is caught here and passed to handledException instead of
		// leaving as a ServletException, including a NumberFormatException from parsing a numeric
		// parameter.
		try {

			// A missing or unrecognized flag matches no branch, so this method dispatches nothing
			// for that request.
			String flag = req.getParameter("flag");

			// SIM_CTLから取得
			if ("getFiscalYear".equals(flag)) {
				getFiscalYear(req, resp);
			}
			// 組織コード取得
			else if ("initOrganizationCode".equals(flag)) {
				initOrganizationCode(req, resp);
			}
			// 検索
			else if ("find".equals(flag)) {
				find(req, resp);
			}
			// 帳票印刷
			else if ("report".equals(flag)) {
				report(req, resp);
			}
		} catch (Exception e) {
			// 想定外のErrorを画面に通知
			handledException(e, req, resp);
		}
	}

	/**
	 * 会計年度、シミュレーション期間取得
	 * @param req HttpServletRequest
	 * @param resp HttpServletResponse
	 */
	private void getFiscalYear(HttpServletRequest req, HttpServletResponse resp) {
		// DTO
		SettlementForecastSearchDto dto = new SettlementForecastSearchDto();
		// サーブレットに保存されている会社コードをセット
		dto.setLoginUserKaiCode(refTServerUserInfo(req).getCompanyCode());
		// プログラムID
		dto.setPrgID(req.getParameter("prgID"));
		// セットされているREQUESTをlogicに受け渡す
		S2Container container = SingletonS2ContainerFactory.getContainer();
		// The logic component is looked up again on each call rather than held in a field. It is
		// then wrapped in a fresh ReportOutEntryLogic, which is the object the handlers actually
		// call.
		ForecastResultsTransitionTableLogic logic = (ForecastResultsTransitionTableLogic) container.getComponent(ForecastResultsTransitionTableLogic.class);
		ReportOutEntryLogic reportLogic = new ReportOutEntryLogic(logic);
		SIM_CTL dtoSIMCTL = reportLogic.getSIMCTL(dto);

		// レスポンスをセット
		Map<String, Object> map = new TreeMap<String, Object>();
		// The four SIM_CTL values go into a TreeMap, so the response keys come out in alphabetical
		// order: fiscalYear, simEndDate, simMon, simStrDate.
		map.put("fiscalYear", dtoSIMCTL.getNENDO());// 年度
		map.put("simStrDate", dtoSIMCTL.getSIM_STR_DATE());// 開始年月日
		map.put("simEndDate", dtoSIMCTL.getSIM_END_DATE());// 終了年月日
		map.put("simMon", dtoSIMCTL.getSIM_MON());// 締め月
		// 画面に返す
		dispatchResultMap(req, resp, map);
	}

	/**
	 * 組織コード取得
	 * @param req HttpServletRequest
	 * @param resp HttpServletResponse
	 */
	private void initOrganizationCode(HttpServletRequest req, HttpServletResponse resp) {
		// DTO
		SettlementForecastSearchDto dto = new SettlementForecastSearchDto();
		// サーブレットに保存されている会社コードをセット
		dto.setLoginUserKaiCode(refTServerUserInfo(req).getCompanyCode());
		// プログラムID
		dto.setPrgID(req.getParameter("prgID"));
		// セットされているREQUESTをlogicに受け渡す
		S2Container container = SingletonS2ContainerFactory.getContainer();
		// Only the company code and program ID are set here. The result of getOrganizationCode is
		// passed straight to the screen as an object list.
		ForecastResultsTransitionTableLogic logic = (ForecastResultsTransitionTableLogic) container.getComponent(ForecastResultsTransitionTableLogic.class);
		ReportOutEntryLogic reportLogic = new ReportOutEntryLogic(logic);
		// 画面に返す
		dispatchResultListObject(req, resp, reportLogic.getOrganizationCode(dto));
	}

	/**
	 * 検索
	 * @param req HttpServletRequest
	 * @param resp HttpServletResponse
	 * @throws TException TException
	 */
	private void find(HttpServletRequest req, HttpServletResponse resp) throws TException {
		// DTO
		SettlementForecastSearchDto dto = new SettlementForecastSearchDto();
		// 初期表示か否か（初期表示であれば ""）
		String fiscalYear = req.getParameter("fiscalYear");
		// When fiscalYear is present, four period boundaries are derived from it as April-to-March
		// years. For example, "2023" gives the previous period 2022/04/01 to 2023/03/31 and the
		// current period 2023/04/01 to 2024/03/31. When it is empty, fiscalYear and these four
		// fields are never set on the DTO. A non-numeric value throws and is reported through
		// handledException.
		if (!"".equals(Util.avoidNull(fiscalYear))) {
			// 会計年度
			dto.setFiscalYear(Integer.parseInt(fiscalYear));
			// 前期開始年月日
			dto.setLastYearBegin(String.valueOf((Integer.parseInt(fiscalYear) - 1)) + "/04/01");
			// 前期終了年月日
			dto.setLastYearEnd(fiscalYear + "/03/31");
			// 当期開始年月日
			dto.setFiscalYearBegin(fiscalYear + "/04/01");
			// 当期終了年月日
			dto.setFiscalYearEnd(String.valueOf((Integer.parseInt(fiscalYear) + 1)) + "/03/31");
		}
		// サーブレットに保存されている会社コードをセット
		dto.setLoginUserKaiCode(refTServerUserInfo(req).getCompanyCode());
		// 組織コード
		dto.setOrganizationCode(req.getParameter("organizationCode"));
		// 組織階層
		String hierarchiLevel = req.getParameter("hierarchiLevel");
		// hierarchiLevel is parsed only when it is non-empty; otherwise its setter is not called.
		if (!"".equals(Util.avoidNull(hierarchiLevel))) {
			dto.setHierarchiLevel(Integer.parseInt(hierarchiLevel));
		}
		// 下位会社
		dto.setSubordinateCompany(req.getParameter("subordinateCompany"));
		// 上位会社
		dto.setUpperCompany(req.getParameter("upperCompany"));
		// オーナー会社
		dto.setOwnerCompany(req.getParameter("ownerCompany"));
		// 出力区分
		dto.setOutputDivision(OutputDivision.get(req.getParameter("outputKbn")));
		// 単位区分
		String tanniKbn = req.getParameter("tanniKbn");
		// tanniKbn follows the same rule and is parsed as an int only when present.
		if (!"".equals(Util.avoidNull(tanniKbn))) {
			dto.setTanniKbn(Integer.parseInt(tanniKbn));
		}
		// 基軸通貨コード
		dto.setCurCode(req.getParameter("curCode"));

		// The six period bounds are passed through as raw strings, with no parsing or format check
		// in this servlet.
		dto.setSBegin_YYMMDD(req.getParameter("SBegin_YYMMDD"));
		dto.setSEnd_YYMMDD(req.getParameter("SEnd_YYMMDD"));
		dto.setDBegin_YYMMDD(req.getParameter("DBegin_YYMMDD"));
		dto.setDEnd_YYMMDD(req.getParameter("DEnd_YYMMDD"));
		dto.setYBegin_YYMMDD(req.getParameter("YBegin_YYMMDD"));
		dto.setYEnd_YYMMDD(req.getParameter("YEnd_YYMMDD"));

		// 入力済含むチェックボックス
		dto.setChkEntry(req.getParameter("chkEntry"));
		// 承認済含むチェックボックス
		dto.setChkApprove(req.getParameter("chkApprove"));
		// プログラムID
		dto.setPrgID(req.getParameter("prgID"));
		// ユーザーID
		dto.setUsrID(refTServerUserInfo(req).getUserCode());
		// セットされているREQUESTをlogicに受け渡す
		S2Container container = SingletonS2ContainerFactory.getContainer();
		ForecastResultsTransitionTableLogic logic = (ForecastResultsTransitionTableLogic) container.getComponent(ForecastResultsTransitionTableLogic.class);
		ReportOutEntryLogic reportLogic = new ReportOutEntryLogic(logic);
		// The element type of the returned list is decided by the logic; the servlet only forwards
		// it.
		List<Object> list = reportLogic.getForecastResultsList(dto);
		// 画面に返す
		dispatchResultListObject(req, resp, list);
	}
	
	/**
	 * 印刷
	 * @param req HttpServletRequest
	 * @param resp HttpServletResponse
	 * @throws IOException IOException
	 * @throws TException TException
	 */
	private void report(HttpServletRequest req, HttpServletResponse resp) throws IOException, TException {
		// DTO
		SettlementForecastSearchDto dto = new SettlementForecastSearchDto();
		// 初期表示か否か（初期表示であれば ""）
		String fiscalYear = req.getParameter("fiscalYear");
		// This is the same derivation as in find, so the workbook covers the same two
		// April-to-March periods. A fiscalYear of "2023" again yields 2022/04/01 to 2023/03/31 and
		// 2023/04/01 to 2024/03/31.
		if (!"".equals(Util.avoidNull(fiscalYear))) {
			// 会計年度
			dto.setFiscalYear(Integer.parseInt(fiscalYear));
			// 前期開始年月日
			dto.setLastYearBegin(String.valueOf((Integer.parseInt(fiscalYear) - 1)) + "/04/01");
			// 前期終了年月日
			dto.setLastYearEnd(fiscalYear + "/03/31");
			// 当期開始年月日
			dto.setFiscalYearBegin(fiscalYear + "/04/01");
			// 当期終了年月日
			dto.setFiscalYearEnd(String.valueOf((Integer.parseInt(fiscalYear) + 1)) + "/03/31");
		}
		// サーブレットに保存されている会社コードをセット
		dto.setLoginUserKaiCode(refTServerUserInfo(req).getCompanyCode());
		// 組織コード
		dto.setOrganizationCode(req.getParameter("organizationCode"));
		// 組織階層
		String hierarchiLevel = req.getParameter("hierarchiLevel");
		// Parsed only when non-empty, matching find.
		if (!"".equals(Util.avoidNull(hierarchiLevel))) {
			dto.setHierarchiLevel(Integer.parseInt(hierarchiLevel));
		}
		// 下位会社
		dto.setSubordinateCompany(req.getParameter("subordinateCompany"));
		// 上位会社
		dto.setUpperCompany(req.getParameter("upperCompany"));
		// オーナー会社
		dto.setOwnerCompany(req.getParameter("ownerCompany"));
		// 出力区分
		dto.setOutputDivision(OutputDivision.get(req.getParameter("outputKbn")));
		// 単位区分
		String tanniKbn = req.getParameter("tanniKbn");
		// Parsed only when non-empty, matching find.
		if (!"".equals(Util.avoidNull(tanniKbn))) {
			dto.setTanniKbn(Integer.parseInt(tanniKbn));
		}
		// 基軸通貨コード
		dto.setCurCode(req.getParameter("curCode"));

		dto.setSBegin_YYMMDD(req.getParameter("SBegin_YYMMDD"));
		dto.setSEnd_YYMMDD(req.getParameter("SEnd_YYMMDD"));
		dto.setDBegin_YYMMDD(req.getParameter("DBegin_YYMMDD"));
		dto.setDEnd_YYMMDD(req.getParameter("DEnd_YYMMDD"));
		dto.setYBegin_YYMMDD(req.getParameter("YBegin_YYMMDD"));
		dto.setYEnd_YYMMDD(req.getParameter("YEnd_YYMMDD"));

		// 入力済含むチェックボックス
		dto.setChkEntry(req.getParameter("chkEntry"));
		// 承認済含むチェックボックス
		dto.setChkApprove(req.getParameter("chkApprove"));
		// プログラムID
		dto.setPrgID(req.getParameter("prgID"));
		// ユーザーID
		dto.setUsrID(refTServerUserInfo(req).getUserCode());
		// セットされているREQUESTをlogicに受け渡す
		S2Container container = SingletonS2ContainerFactory.getContainer();
		ForecastResultsTransitionTableLogic logic = (ForecastResultsTransitionTableLogic) container.getComponent(ForecastResultsTransitionTableLogic.class);
		ReportOutEntryLogic reportLogic = new ReportOutEntryLogic(logic);
		// Unlike find, the report call also receives the user's language from the session, and it
		// returns the finished file as bytes rather than rows. Those bytes are sent as an Excel
		// download under the name OW0090.
		byte[] bytes = reportLogic.getForecastResultsReport(refTServerUserInfo(req).getUserLanguage(), dto);

		// excel出力
		dispatchExcel(req, resp, "OW0090", bytes);
		
	}
}
