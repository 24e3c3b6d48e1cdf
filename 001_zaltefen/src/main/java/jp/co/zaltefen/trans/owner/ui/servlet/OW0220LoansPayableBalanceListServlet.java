/*
 * Serves the loans payable balance screen by routing on the "flag" parameter to four handlers.
 * getFiscalYear reads the SIM_CTL control record and returns its year and its start and end dates
 * as the screen's initial period. initOrganizationCode and find create their own
 * ReportOutEntryLogic, while report takes the ReportOutEntryLogic component from the Seasar
 * container. All three then use its LoansPayableBalanceListLogic. find reads the rows through
 * getData, which picks a grouping by the output category and converts the rows for display. report
 * builds a similar DTO and returns the Excel file "OW0220". Exceptions go to handledException.
 */
package jp.co.zaltefen.trans.owner.ui.servlet;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.entity.SIM_CTL;
import jp.co.zaltefen.trans.owner.logic.report.reportout.LoansPayableBalanceListLogic;
import jp.co.zaltefen.trans.owner.logic.report.reportout.LoansPayableBalanceListSearchDto;
import jp.co.zaltefen.trans.owner.logic.report.reportout.ReportOutEntryLogic;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 借入明細残高表Servlet
 * 
 */
public class OW0220LoansPayableBalanceListServlet extends TServletBase {

	/** serial version */
	private static final long serialVersionUID = 2192504901187041314L;

	/**
	 * @see jp.co.zaltefen.trans.common.server.TServletBase#doMethodPost(javax.servlet.http.HttpServletRequest,
	 *      javax.servlet.http.HttpServletResponse)
	 */
	@Override
	public void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {

		// Errors from every branch, including date ParseExceptions and a missing SIM_CTL record,
		// are passed to handledException.
		try {
			String flag = req.getParameter("flag");
			// The flag is compared constant-first, so a null flag falls through every branch and
			// nothing is dispatched.
			if ("getFiscalYear".equals(flag)) {
				getFiscalYear(req, resp);
			} else if ("initOrganizationCode".equals(flag)) {
				initOrganizationCode(req, resp);
			} else if ("find".equals(flag)) {
				find(req, resp);
			} else if ("report".equals(flag)) {
				report(req, resp);
			}
		} catch (Exception e) {
			// Handling stays in the base class, so each handler can simply throw.
			handledException(e, req, resp);
		}
	}
	
	/**
	 * 会計年度取得(初期表示)
	 * 
	 * @param req リクエスト
	 * @param resp レスポンス
	 */
	private void getFiscalYear(HttpServletRequest req, HttpServletResponse resp) {
		// 検索条件格納
		LoansPayableBalanceListSearchDto dto = new LoansPayableBalanceListSearchDto();
		// ログインユーザー会社コード
		dto.setLoginUserKaiCode(refTServerUserInfo(req).getCompanyCode());
		// プログラムID
		dto.setPrgID(req.getParameter("prgID"));
		// Manager
		ReportOutEntryLogic reportLogic = new ReportOutEntryLogic();
		// 借入明細残高表Logic
		LoansPayableBalanceListLogic logic = reportLogic.getLoansPayableBalanceList();

		// The control record is looked up from the company code and program ID. A null result
		// would throw NullPointerException on the next lines, and doMethodPost would handle it.
		SIM_CTL dtoSIMCTL = logic.getSIMCTL(dto);

		// A HashMap is used here, so the key order of this response is not fixed, unlike the
		// TreeMap used for digit counts.
		Map<String, Object> conditionMap = new HashMap<String, Object>();

		conditionMap.put("NenDo", String.valueOf(dtoSIMCTL.getNENDO()));
		// Only the first ten characters of the formatted date-time are kept, which drops the time
		// part. A shorter string would throw StringIndexOutOfBoundsException.
		conditionMap.put("SimStrDate", DateUtil.toYMDHMSString(dtoSIMCTL.getSIM_STR_DATE()).substring(0, 10));
		conditionMap.put("SimEndDate", DateUtil.toYMDHMSString(dtoSIMCTL.getSIM_END_DATE()).substring(0, 10));

		// 会計年度情報を返す
		super.dispatchResultMap(req, resp, conditionMap);

	}
	
	/**
	 * 初期化処理
	 * 
	 * @param req リクエスト
	 * @param resp レスポンス
	 */
	protected void initOrganizationCode(HttpServletRequest req, HttpServletResponse resp) {
		// 検索条件格納
		LoansPayableBalanceListSearchDto dto = new LoansPayableBalanceListSearchDto();
		// ログインユーザー会社コード
		dto.setLoginUserKaiCode(refTServerUserInfo(req).getCompanyCode());
		// プログラムID
		dto.setPrgID(req.getParameter("prgID"));
		// Manager
		ReportOutEntryLogic reportLogic = new ReportOutEntryLogic();
		// 借入明細残高表Logic
		LoansPayableBalanceListLogic logic = reportLogic.getLoansPayableBalanceList();

		// The organization list comes straight from the balance list logic, with only the company
		// code and program ID set.
		dispatchResultListObject(req, resp, logic.getOrganizationCode(dto));
	}
	
	/**
	 * 検索処理
	 * 
	 * @param req リクエスト
	 * @param resp レスポンス
	 * @throws ParseException ParseException
	 */
	protected void find(HttpServletRequest req, HttpServletResponse resp) throws ParseException {
		// 明細取得
		List<Object> resultList = getData(req);
		// 正常終了
		dispatchResultListObject(req, resp, resultList);
	}
	
	/**
	 * 出力処理
	 * 
	 * @param req リクエスト
	 * @param resp レスポンス
	 * @throws IOException IOException
	 * @throws ParseException ParseException
	 */
	public void report(HttpServletRequest req, HttpServletResponse resp) throws IOException, ParseException {
		// 検索条件格納
		LoansPayableBalanceListSearchDto dto = new LoansPayableBalanceListSearchDto();
		// ログインユーザー会社コード
		dto.setLoginUserKaiCode(refTServerUserInfo(req).getCompanyCode());
		// 部門コード
		dto.setOrganizationCode(req.getParameter("organizationCode"));
		// 階層
		String hierarchiLevel = req.getParameter("hierarchiLevel");
		// The level is parsed only when non-empty. A non-numeric value throws
		// NumberFormatException, which is caught in doMethodPost.
		if (!"".equals(Util.avoidNull(hierarchiLevel))) {
			dto.setHierarchiLevel(Integer.parseInt(hierarchiLevel));
		}
		// 下位計上単位区分
		dto.setSubordinateCompany(req.getParameter("subordinateCompany"));
		// 上位計上単位
		dto.setUpperCompany(req.getParameter("upperCompany"));
		// 自部門（自社）
		dto.setOwnerCompany(req.getParameter("ownerCompany"));
		// 会計年度開始
		dto.setBeginYear(req.getParameter("beginYear"));
		// 会計年度終了
		dto.setEndYear(req.getParameter("endYear"));
		// 期間開始
		dto.setBeginDate(DateUtil.toYMDDate(req.getParameter("beginDate")));
		// 期間終了
		dto.setEndDate(DateUtil.toYMDDate(req.getParameter("endDate")));

		// 出力区分
		dto.setOutputKbn(req.getParameter("outputKbn"));
		// 状態
		dto.setStatus(req.getParameter("status"));
		// プログラムID
		dto.setPrgID(req.getParameter("prgID"));
		// ユーザID
		dto.setUsrID(req.getParameter("usrID"));
		// DI Container
		S2Container container = SingletonS2ContainerFactory.getContainer();
		// Manager
		ReportOutEntryLogic reportLogic = (ReportOutEntryLogic) container.getComponent("ReportOutEntryLogic");
		// 借入明細残高表Logic
		LoansPayableBalanceListLogic logic = reportLogic.getLoansPayableBalanceList();
		// レポートを取得
		byte[] bytes = logic.getLoansPayableBalanceListReport(refTServerUserInfo(req).getUserLanguage(), dto);
		// エクセルを出力
		dispatchExcel(req, resp, "OW0220", bytes);
	}
	
	/**
	 * データ取得
	 * 
	 * @param req request
	 * @return 検索結果
	 * @throws ParseException ParseException
	 */
	public List<Object> getData(HttpServletRequest req) throws ParseException {
		// 検索条件格納
		LoansPayableBalanceListSearchDto dto = new LoansPayableBalanceListSearchDto();
		// ログインユーザー会社コード
		dto.setLoginUserKaiCode(refTServerUserInfo(req).getCompanyCode());
		// 部門コード
		dto.setOrganizationCode(req.getParameter("organizationCode"));
		// 階層
		String hierarchiLevel = req.getParameter("hierarchiLevel");
		// This method parses the same parameters as report. Changes to the conditions must be made
		// in both places to keep the list and the Excel output aligned. The status is the one
		// exception: getData reads it from "statusKbn", while report reads "status".
		if (!"".equals(Util.avoidNull(hierarchiLevel))) {
			dto.setHierarchiLevel(Integer.parseInt(hierarchiLevel));
		}
		// 下位計上単位区分
		dto.setSubordinateCompany(req.getParameter("subordinateCompany"));
		// 上位計上単位
		dto.setUpperCompany(req.getParameter("upperCompany"));
		// 自部門（自社）
		dto.setOwnerCompany(req.getParameter("ownerCompany"));
		// 会計年度開始
		dto.setBeginYear(req.getParameter("beginYear"));
		// 会計年度終了
		dto.setEndYear(req.getParameter("endYear"));
		// 期間開始
		dto.setBeginDate(DateUtil.toYMDDate(req.getParameter("beginDate")));
		// 期間終了
		dto.setEndDate(DateUtil.toYMDDate(req.getParameter("endDate")));
		// 出力区分
		dto.setOutputKbn(req.getParameter("outputKbn"));
		// 状態
		dto.setStatus(req.getParameter("statusKbn"));
		// プログラムID
		dto.setPrgID(req.getParameter("prgID"));
		// ユーザID
		dto.setUsrID(req.getParameter("usrID"));
		// Manager
		ReportOutEntryLogic reportLogic = new ReportOutEntryLogic();
		// 借入明細残高表Logic
		LoansPayableBalanceListLogic logic = reportLogic.getLoansPayableBalanceList();
		// データ
		List<Object> rList = new ArrayList<Object>();
		// Output category "01" groups rows by anken. Every other value goes to the lender
		// grouping.
		if (dto.getOutputKbn().equals("01")) {
			rList = logic.getDataByAnken(dto);
		} else {
			// Whichever branch runs, its list replaces the empty ArrayList created above, and
			// convertList then reshapes it using the same DTO.
			rList = logic.getDataByLender(dto);
		}
		// データを画面に表示する配列に変換してデータを取得する
		return logic.convertList(rList, dto);
	}

}
