/*
 * Serves the monthly payment detail screen by routing on the "flag" parameter to five handlers.
 * find and excel share createSearchDto, so the list and the Excel file "OW0210" use the same
 * criteria from the request. doSearch must call init with the DTO on the container's
 * MonthlyPaymentDetailLogic before it reads getSearchDtoList. The other handlers return the
 * organization list through SettlementForecastTableLogic, the JPY/USD digit counts, or a close
 * date string for the login company. Exceptions, including date ParseExceptions, go to
 * handledException.
 */
package jp.co.zaltefen.trans.owner.ui.servlet;

import java.text.ParseException;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.owner.logic.report.reportout.MonthlyPaymentDetailLogic;
import jp.co.zaltefen.trans.owner.logic.report.reportout.MonthlyPaymentDetailSearchDto;
import jp.co.zaltefen.trans.owner.logic.report.reportout.ReportOutEntryLogic;
import jp.co.zaltefen.trans.owner.logic.report.reportout.SettlementForecastSearchDto;
import jp.co.zaltefen.trans.owner.logic.report.reportout.SettlementForecastTableLogic;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 月別支払明細表リストServlet
 * 
 */
public class OW0210MonthlyPaymentDetailServlet extends TServletBase {

	/** serial version */
	private static final long serialVersionUID = 2193504901187041314L;

	/**
	 * @see jp.co.zaltefen.trans.common.server.TServletBase#doMethodPost(javax.servlet.http.HttpServletRequest,
	 *      javax.servlet.http.HttpServletResponse)
	 */
	@Override
	public void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {

		// ParseException from createSearchDto and every other handler exception are caught here
		// and handed to handledException.
		try {
			String flag = req.getParameter("flag");
			// The output flag here is "excel", not "report". A client sending "report" matches no
			// branch and gets nothing back from this method.
			if ("initOrganizationCode".equals(flag)) {
				// 傘下法人/部門初期化
				initOrganizationCode(req, resp);
			} else if ("find".equals(flag)) {
				// 検索処理
				doSearch(req, resp);
			} else if ("excel".equals(flag)) {
				// 出力処理
				doExcel(req, resp);
			} else if ("initDig".equals(flag)) {
				// 桁数初期化
				initDig(req, resp);
			} else if ("initDate".equals(flag)) {
				// 締日初期化
				getCloseDate(req, resp);
			}
		} catch (Exception e) {
			// Delegating to the base class keeps error responses in one place for every flag.
			handledException(e, req, resp);
		}
	}

	/**
	 * 検索処理
	 * 
	 * @param req リクエスト
	 * @param resp レスポンス
	 * @throws ParseException ParseException
	 */
	private void doSearch(HttpServletRequest req, HttpServletResponse resp) throws ParseException {
		// DI Container
		S2Container container = SingletonS2ContainerFactory.getContainer();
		// Logic
		MonthlyPaymentDetailLogic logic = (MonthlyPaymentDetailLogic) container
			.getComponent(MonthlyPaymentDetailLogic.class);
		// 初期化
		logic.init(createSearchDto(req));
		// 正常
		super.dispatchResultListObject(req, resp, logic.getSearchDtoList());
	}

	/**
	 * 検索条件格納
	 * 
	 * @param req リクエスト
	 * @return dto
	 * @throws ParseException
	 */
	MonthlyPaymentDetailSearchDto createSearchDto(HttpServletRequest req) throws ParseException {
		// SearchDto
		MonthlyPaymentDetailSearchDto dto = null;

		// SearchDto
		dto = new MonthlyPaymentDetailSearchDto();
		// ログインユーザー会社コード
		dto.setLoginUserKaiCode(refTServerUserInfo(req).getCompanyCode());
		// 部門コード
		dto.setOrganizationCode(req.getParameter("organizationCode"));
		// 階層
		String hierarchiLevel = req.getParameter("hierarchiLevel");
		// The level is parsed only when the parameter is non-empty. A non-numeric value throws
		// NumberFormatException, which is caught in doMethodPost.
		if (!"".equals(Util.avoidNull(hierarchiLevel))) {
			dto.setDpkLbl(Integer.parseInt(hierarchiLevel));
		}
		// 下位計上単位
		dto.setDpkKbn(req.getParameter("subordinateCompany"));
		// 上位計上単位
		dto.setUpDepCode(req.getParameter("upperCompany"));
		// 自部門（自社）
		dto.setDepCode(req.getParameter("ownerCompany"));
		// 支払期間
		dto.setPaymentStartDate(DateUtil.toYMDDate(req.getParameter("paymentStartDate")));
		// Both ends of the payment period go through DateUtil.toYMDDate, so a malformed date
		// raises ParseException and stops the search before any logic runs.
		dto.setPaymentEndDate(DateUtil.toYMDDate(req.getParameter("paymentEndDate")));
		// The same DTO shape feeds both doSearch and doExcel, which keeps the screen and the
		// spreadsheet in step.
		return dto;
	}

	/**
	 * 出力処理
	 * 
	 * @param req リクエスト
	 * @param resp レスポンス
	 * @throws Exception Exception
	 */
	protected void doExcel(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		// Building the DTO first means a bad date or level fails before the container lookup and
		// report generation.
		MonthlyPaymentDetailSearchDto dto = createSearchDto(req);
		// DI Container
		S2Container container = SingletonS2ContainerFactory.getContainer();
		// Logic
		MonthlyPaymentDetailLogic logic = (MonthlyPaymentDetailLogic) container
			.getComponent(MonthlyPaymentDetailLogic.class);
		// マネージャ
		ReportOutEntryLogic reportLogic = new ReportOutEntryLogic(logic);
		// The user's language goes to the report builder with the DTO, and the returned bytes are
		// sent unchanged as the Excel download.
		byte[] bytes = reportLogic.getMonthlyPaymentDetailReport(refTServerUserInfo(req).getUserLanguage(), dto);
		// エクセルをクライアントへ送信
		super.dispatchExcel(req, resp, "OW0210", bytes);
	}

	/**
	 * 傘下法人/部門初期化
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

		// DIコンテナ
		S2Container container = SingletonS2ContainerFactory.getContainer();
		// Logic
		SettlementForecastTableLogic logic = (SettlementForecastTableLogic) container
			.getComponent(SettlementForecastTableLogic.class);
		// マネージャ
		ReportOutEntryLogic reportLogic = new ReportOutEntryLogic(logic);

		// 正常終了
		dispatchResultListObject(req, resp, reportLogic.getOrganizationCode(dto));
	}

	/**
	 * 桁数初期化
	 * 
	 * @param req リクエスト
	 * @param resp レスポンス
	 */
	private void initDig(HttpServletRequest req, HttpServletResponse resp) {
		// 日本円桁数
		int DIG_JPY = BizUtil.getCurrencyDigit("JPY", refTServerUserInfo(req).getCompanyCode());
		// ドル桁数
		int DIG_USD = BizUtil.getCurrencyDigit("USD", refTServerUserInfo(req).getCompanyCode());
		// 桁数を設定し、レスポンスを返す
		Map<String, Object> map = new TreeMap<>();
		// A TreeMap orders the keys, so DIG_JPY always comes before DIG_USD.
		map.put("DIG_JPY", DIG_JPY);
		map.put("DIG_USD", DIG_USD);
		super.dispatchResultMap(req, resp, map);
	}

	/**
	 * 締日初期化
	 * 
	 * @param req リクエスト
	 * @param resp レスポンス
	 */
	private void getCloseDate(HttpServletRequest req, HttpServletResponse resp) {
		// The close date is fetched for the login user's company and sent as a single object, not
		// inside a map like the digit counts.
		String date = BizUtil.getCloseDate(1, refTServerUserInfo(req).getCompanyCode());
		// 締日
		dispatchResultObject(req, resp, date);
	}

}
