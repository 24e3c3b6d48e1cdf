/*
 * Serves the repayment and interest-payment schedule screen by picking a handler from the "flag"
 * request parameter. find and report build the same RepaymentInterestpaymentScheduleSearchDto from
 * identical request parameters and pass it through a ReportOutEntryLogic that wraps the schedule
 * logic taken from the Seasar container. find sends back a result list, and report sends back an
 * Excel workbook named "OW0200" in the user's language. initOrganizationCode returns the
 * organization list through SettlementForecastTableLogic, and initDig returns the JPY and USD
 * digit counts for the login user's company. Any exception from a handler goes to
 * handledException, and a flag that matches no branch writes no response here.
 */
package jp.co.zaltefen.trans.owner.ui.servlet;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.owner.logic.report.reportout.RepaymentInterestpaymentScheduleLogic;
import jp.co.zaltefen.trans.owner.logic.report.reportout.RepaymentInterestpaymentScheduleSearchDto;
import jp.co.zaltefen.trans.owner.logic.report.reportout.ReportOutEntryLogic;
import jp.co.zaltefen.trans.owner.logic.report.reportout.SettlementForecastSearchDto;
import jp.co.zaltefen.trans.owner.logic.report.reportout.SettlementForecastTableLogic;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 返済利払予定表リストServlet
 * 
 */
public class OW0200RepaymentInterestpaymentScheduleTableListServlet extends TServletBase {

	/** serial version */
	private static final long serialVersionUID = 2112365872287041215L;

	/**
	 * @see jp.co.zaltefen.trans.common.server.TServletBase#doMethodPost(javax.servlet.http.HttpServletRequest,
	 *      javax.servlet.http.HttpServletResponse)
	 */
	@Override
	public void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {

		// Every handler runs inside this try, so a NumberFormatException from the hierarchy level
		// or a failure in the logic layer reaches handledException instead of escaping as a
		// ServletException.
		try {
			String flag = req.getParameter("flag");
			// The constant is compared against the flag, so a missing flag (null) matches no
			// branch and nothing is dispatched, with no NullPointerException.
			if ("find".equals(flag)) {
				find(req, resp);
			} else if ("report".equals(flag)) {
				report(req, resp);
			} else if ("initOrganizationCode".equals(flag)) {
				// 傘下法人/部門初期化
				initOrganizationCode(req, resp);
			} else if ("initDig".equals(flag)) {
				// 桁数初期化
				initDig(req, resp);
			}
		} catch (Exception e) {
			handledException(e, req, resp);
		}
	}

	/**
	 * 検索処理
	 *
	 * @param req リクエスト
	 * @param resp レスポンス
	 * @throws IOException IO例外
	 * @throws Exception 例外
	 */
	private void find(HttpServletRequest req, HttpServletResponse resp) throws IOException, Exception {
		// DI Container
		S2Container container = SingletonS2ContainerFactory.getContainer();
		// SearchDto
		RepaymentInterestpaymentScheduleSearchDto dto = new RepaymentInterestpaymentScheduleSearchDto();
		// Logic
		RepaymentInterestpaymentScheduleLogic logic = (RepaymentInterestpaymentScheduleLogic) container
			.getComponent("RepaymentInterestpaymentScheduleLogic");
		// マネージャ
		ReportOutEntryLogic reportLogic = new ReportOutEntryLogic(logic);

		// ログインユーザー会社コード
		dto.setLoginUserKaiCode(refTServerUserInfo(req).getCompanyCode());
		// ログインユーザID
		dto.setLoginUserID(req.getParameter("usrID"));
		// programID
		dto.setPrgID(req.getParameter("prgID"));

		// 部門コード
		dto.setOrganizationCode(req.getParameter("organizationCode"));

		// 下位計上単位区分
		dto.setSubordinateCompany(req.getParameter("subordinateCompany"));

		// 階層
		if (!"".equals(Util.avoidNull(req.getParameter("hierarchiLevel")))) {
			// The parse runs only when the parameter is present and not empty. A value such as "2"
			// sets level 2, but "x" or " 2" throws NumberFormatException, which doMethodPost
			// passes to handledException.
			dto.setHierarchiLevel(Integer.parseInt(req.getParameter("hierarchiLevel")));
		}

		// 上位計上単位
		dto.setUpperCompany(req.getParameter("upperCompany"));
		// 自部門（自社）
		dto.setOwnerCompany(req.getParameter("ownerCompany"));
		// 船舶コード
		dto.setStartVessCode(req.getParameter("startVessCode"));
		// The vessel code range is copied as received, so either end may be null or empty when the
		// user leaves it blank.
		dto.setEndVessCode(req.getParameter("endVessCode"));
		// 月
		if (!Util.isNullOrEmpty(req.getParameter("startPaymentDate"))) {
			// Payment dates are set only when non-empty, so a blank field leaves the DTO's own
			// default in place rather than storing an empty string.
			dto.setStartPaymentDate(req.getParameter("startPaymentDate"));
		}
		if (!Util.isNullOrEmpty(req.getParameter("endPaymentDate"))) {
			dto.setEndPaymentDate(req.getParameter("endPaymentDate"));
		}
		// 借入No
		dto.setLoanNO(req.getParameter("loanNO"));
		// 区分
		if (!Util.isNullOrEmpty(req.getParameter("classiFication"))) {
			// The classification follows the same rule as the dates: it is set only when a value
			// was sent.
			dto.setClassiFication(req.getParameter("classiFication"));
		}
		// 借入主体
		dto.setLoanCustomer(req.getParameter("loanCustomer"));
		// 資金調達目的
		dto.setPurpose(req.getParameter("purpose"));
		// データを取得し、レスポンスを返す
		super.dispatchResultListObject(req, resp, reportLogic.getRepaymentInterestpaymentScheduleList(dto));

	}

	/**
	 * 出力処理
	 * 
	 * @param req リクエスト
	 * @param resp レスポンス
	 * @throws Exception 例外
	 */
	private void report(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		// DI Container
		S2Container container = SingletonS2ContainerFactory.getContainer();
		// SearchDto
		RepaymentInterestpaymentScheduleSearchDto dto = new RepaymentInterestpaymentScheduleSearchDto();
		// Logic
		RepaymentInterestpaymentScheduleLogic logic = (RepaymentInterestpaymentScheduleLogic) container
			.getComponent("RepaymentInterestpaymentScheduleLogic");
		// マネージャ
		ReportOutEntryLogic reportLogic = new ReportOutEntryLogic(logic);

		// ログインユーザー会社コード
		dto.setLoginUserKaiCode(refTServerUserInfo(req).getCompanyCode());
		// ログインユーザID
		dto.setLoginUserID(req.getParameter("usrID"));
		// programID
		dto.setPrgID(req.getParameter("prgID"));

		// 部門コード
		dto.setOrganizationCode(req.getParameter("organizationCode"));

		// 下位計上単位区分
		dto.setSubordinateCompany(req.getParameter("subordinateCompany"));

		// 階層
		if (!"".equals(Util.avoidNull(req.getParameter("hierarchiLevel")))) {
			// The DTO is built exactly as in find. Any new or renamed condition must be added in
			// both methods, or the Excel output and the on-screen list will filter differently.
			dto.setHierarchiLevel(Integer.parseInt(req.getParameter("hierarchiLevel")));
		}

		// 上位計上単位
		dto.setUpperCompany(req.getParameter("upperCompany"));
		// 自部門（自社）
		dto.setOwnerCompany(req.getParameter("ownerCompany"));
		// 船舶コード
		dto.setStartVessCode(req.getParameter("startVessCode"));
		dto.setEndVessCode(req.getParameter("endVessCode"));
		// 月
		if (!Util.isNullOrEmpty(req.getParameter("startPaymentDate"))) {
			dto.setStartPaymentDate(req.getParameter("startPaymentDate"));
		}
		if (!Util.isNullOrEmpty(req.getParameter("endPaymentDate"))) {
			dto.setEndPaymentDate(req.getParameter("endPaymentDate"));
		}
		// 借入No
		dto.setLoanNO(req.getParameter("loanNO"));
		// 区分
		if (!Util.isNullOrEmpty(req.getParameter("classiFication"))) {
			dto.setClassiFication(req.getParameter("classiFication"));
		}
		// 借入主体
		dto.setLoanCustomer(req.getParameter("loanCustomer"));
		// 資金調達目的
		dto.setPurpose(req.getParameter("purpose"));
		// データを取得
		byte[] bytes = reportLogic.RepaymentInterestpaymentScheduleTableReport(refTServerUserInfo(req)
			.getUserLanguage(), dto);
		// エクセルをクライアントへ送信
		super.dispatchExcel(req, resp, "OW0200", bytes);

	}

	/**
	 * 初期化処理
	 * 
	 * @param req リクエスト
	 * @param resp レスポンス
	 */
	private void initOrganizationCode(HttpServletRequest req, HttpServletResponse resp) {
		// 検索条件格納
		SettlementForecastSearchDto dto = new SettlementForecastSearchDto();
		// ログインユーザー会社コード
		dto.setLoginUserKaiCode(refTServerUserInfo(req).getCompanyCode());

		// プログラムID
		dto.setPrgID(req.getParameter("prgID"));

		// The organization list comes from SettlementForecastTableLogic, looked up by class rather
		// than by component name. Only the login company code and the program ID are passed to it.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		// Logic
		SettlementForecastTableLogic logic = (SettlementForecastTableLogic) container
			.getComponent(SettlementForecastTableLogic.class);
		// マネージャ
		ReportOutEntryLogic reportLogic = new ReportOutEntryLogic(logic);

		// 検索結果一覧を設定し、レスポンスを返す
		dispatchResultListObject(req, resp, reportLogic.getOrganizationCode(dto));
	}

	/**
	 * 初期化処理
	 * 
	 * @param req リクエスト
	 * @param resp レスポンス
	 */
	private void initDig(HttpServletRequest req, HttpServletResponse resp) {
		// 桁数
		int DIG_JPY = BizUtil.getCurrencyDigit("JPY", refTServerUserInfo(req).getCompanyCode());
		// Both digit counts are resolved against the login user's company code, so two companies
		// can get different precision for the same currency.
		int DIG_USD = BizUtil.getCurrencyDigit("USD", refTServerUserInfo(req).getCompanyCode());
		// 桁数を設定し、レスポンスを返す
		Map<String, Object> map = new TreeMap<>();
		// A TreeMap keeps the keys sorted, so DIG_JPY always comes before DIG_USD in the
		// dispatched map.
		map.put("DIG_JPY", DIG_JPY);
		map.put("DIG_USD", DIG_USD);
		super.dispatchResultMap(req, resp, map);
	}
}
