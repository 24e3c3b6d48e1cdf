/*
 * Serves the screen that lists changes to interest payments. doMethodPost reads the "flag"
 * parameter and calls one of four handlers: the default target date, the company's initial closing
 * month, a PDF or an Excel file. The two output paths share getData, which checks the control
 * master and loads the company's loans. Both paths reject the request with W00100 when no loan has
 * any particulars. They then configure RepayInterestPayChgeListReportLogic from request parameters
 * before asking it for bytes.
 */
package jp.co.zaltefen.trans.account.lm.ui.servlet;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.lm.entity.LM_CTL_MST;
import jp.co.zaltefen.trans.account.lm.entity.LoanInfo;
import jp.co.zaltefen.trans.account.lm.entity.LoanParam;
import jp.co.zaltefen.trans.account.lm.logic.info.BorrowedMoneyBasicsSettingLogic;
import jp.co.zaltefen.trans.account.lm.logic.loan.LoanInfoManagerLogic;
import jp.co.zaltefen.trans.account.lm.report.RepayInterestPayChgeListReportLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 金利支払変更一覧 Servlet
 */
public class LM0060RIPaymentChangeListServlet extends TServletBase {

	/**
	 * Servletのメイン処理
	 * 
	 * @param req サーブレットリクエスト
	 * @param resp サーブレットレスポンス
	 */
	public void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {

		// Exceptions from any handler, including NumberFormatException from the numeric
		// parameters, are passed to handledException.
		try {
			// 処理名取得
			String strFlag = Util.avoidNull(req.getParameter("flag"));

			// The parameter name here is lowercase "flag", and the PDF branch matches the literal
			// "priview" as written.
			if ("init".equals(strFlag)) {
				// 初期化情報取得
				init(req, resp);
			} else if ("priview".equals(strFlag)) {
				// PDF出力
				doPreview(req, resp);

			} else if ("excel".equals(strFlag)) {
				// Excel出力
				doExcel(req, resp);
			} else if ("BanDateStr".equals(strFlag)) {
				//当會社の初期決算月を取得
				getBanDateStr(req, resp);
			}
		} catch (Exception e) {
			handledException(e, req, resp);
		}
	}

	/**
	 * 初期処理
	 * 
	 * @param req サーブレットリクエスト
	 * @param resp サーブレットレスポンス
	 */
	public void init(HttpServletRequest req, HttpServletResponse resp) {

		Map<String, Object> resultMap = new HashMap<String, Object>();

		// 会社コード
		String kaiCode = refTServerUserInfo(req).getCompanyCode();

		// 共通条件.対象日付のデフォルト値の取得
		String objectDate = BizUtil.getCloseDate(0, kaiCode);

		// The value comes from BizUtil.getCloseDate with first argument 0, the same call the
		// LM0050 servlet uses for its default month.
		resultMap.put("objectDate", objectDate);

		super.dispatchResultMap(req, resp, resultMap);
	}

	/**
	 * 初期決算月を取得
	 * 
	 * @param req
	 * @param resp
	 */
	public void getBanDateStr(HttpServletRequest req, HttpServletResponse resp) {

		Map<String, Object> resultMap = new HashMap<String, Object>();

		// 会社コード
		String kaiCode = refTServerUserInfo(req).getCompanyCode();

		// 初期決算月
		int month = BizUtil.getInitialMonth(kaiCode);

		// The int returned by getInitialMonth is stored boxed under the key "month".
		resultMap.put("month", month);

		super.dispatchResultMap(req, resp, resultMap);
	}

	/**
	 * 借入情報を取得します。
	 * 
	 * @param req サーブレットリクエスト
	 * @return 借入情報
	 * @throws TException 借入金基本設定が取得できない場合この例外を投げる。
	 */
	private List<LoanInfo> getData(HttpServletRequest req) throws TException {

		S2Container container = SingletonS2ContainerFactory.getContainer();

		// ロジックの取得
		BorrowedMoneyBasicsSettingLogic logic = (BorrowedMoneyBasicsSettingLogic) container
			.getComponent(BorrowedMoneyBasicsSettingLogic.class);

		// 会計コントロールマスタの取得
		LM_CTL_MST lmCtlMst = logic.find(refTServerUserInfo(req).getCompanyCode());

		// With no control master, W01121 is thrown before any loan is read, so both output paths
		// stop here.
		if (lmCtlMst == null) {
			// 会計コントロールマスタが取得できない場合は以下の例外を投げる。
			throw new TException("W01121", new Object[] { "C02826" });
		}

		LoanInfoManagerLogic infoManger = (LoanInfoManagerLogic) container.getComponent(LoanInfoManagerLogic.class);

		// 画面データ
		LoanParam loanParam = getDtoParameter(req, LoanParam.class);

		// ログインユーザの会社コード
		loanParam.setKAI_CODE(refTServerUserInfo(req).getCompanyCode());

		// データ（List<LoanInfo>）
		List<LoanInfo> list = new ArrayList<LoanInfo>();

		// 借入情報の取得
		list = infoManger.findByLoanParam(loanParam);

		// Loans are searched with KAI_CODE forced to the login company, whatever the request sent.
		return list;

	}

	/**
	 * 用ＰＤＦ出力データにより、ＰＤＦ出力します。
	 * 
	 * @param req サーブレットリクエスト
	 * @param resp サーブレットレスポンス
	 * @throws TException ＰＤＦ出力処理に失敗した場合この例外を投げる。
	 * @throws ParseException
	 */
	public void doPreview(HttpServletRequest req, HttpServletResponse resp) throws TException, ParseException {

		// 情報を取得
		List<LoanInfo> dataList = getData(req);

		// 借入情報は取得しない場合
		if (dataList == null || dataList.size() == 0) {
			// A null or empty loan list stops the output with W00100 before any report logic is
			// looked up.
			throw new TException("W00100");
		}

		// 支払情報を取得していないの場合
		boolean isPaticulars = false;
		// The loop stops at the first loan with at least one particular. For loans with 0, 0 and 2
		// particulars, the check passes on the third.
		for (LoanInfo loanInfo : dataList) {
			if (loanInfo.getPaticulars().size() != 0) {
				isPaticulars = true;
				break;
			}
		}

		// Loans that all have empty particulars are treated the same as no loans.
		if (!isPaticulars) {
			throw new TException("W00100");
		}

		// 言語
		String lang = refTServerUserInfo(req).getUserLanguage();
		// プログラムID取得
		String prgID = req.getParameter("PrgID");

		// 会社情報
		String compName = refTServerUserInfo(req).getCompanyInfo().getCompanyName();

		S2Container s2Container = SingletonS2ContainerFactory.getContainer();

		RepayInterestPayChgeListReportLogic logic = (RepayInterestPayChgeListReportLogic) s2Container
			.getComponent("lm-RepayInterestPayChgeListReportLogic");
		logic.setLang(lang);

		logic.setKaiCode(refTServerUserInfo(req).getCompanyCode());

		// 対象年
		if (!Util.isNullOrEmpty(req.getParameter("ObjectYear"))) {
			// A blank ObjectYear skips the setter. A non-numeric value makes parseInt throw, and
			// the request ends in handledException.
			logic.setObjYear(Integer.parseInt(req.getParameter("ObjectYear")));
		}

		// 出力条件
		if (!Util.isNullOrEmpty(req.getParameter("OutputForm"))) {
			logic.setOutputForm(Integer.parseInt(req.getParameter("OutputForm")));
		}

		// 決算期 初期決算月
		if (!Util.isNullOrEmpty(req.getParameter("AccountPeriod"))) {
			logic.setAccountPeriod(Integer.parseInt(req.getParameter("AccountPeriod")));
		}
		// ソート条件
		logic.setSort1(req.getParameter("Sort1"));
		// Sort keys and their names are passed through unchecked, including null when a parameter
		// is absent.
		logic.setSort2(req.getParameter("Sort2"));
		logic.setSort3(req.getParameter("Sort3"));

		logic.setSortNm1(req.getParameter("SortNm1"));
		logic.setSortNm2(req.getParameter("SortNm2"));
		logic.setSortNm3(req.getParameter("SortNm3"));

		// 会社情報
		logic.setKaiName(compName);

		// 配布PDF作成
		byte[] bytes = logic.getReport(dataList);
		// The program ID given to dispatchPDF comes from the "PrgID" request parameter, not from a
		// constant.
		super.dispatchPDF(req, resp, prgID, bytes);

	}

	/**
	 * 用Excel出力データにより、Excel出力します。
	 * 
	 * @param req サーブレットリクエスト
	 * @param resp サーブレットレスポンス
	 * @throws Exception Excel出力処理に失敗した場合この例外を投げる。
	 */
	private void doExcel(HttpServletRequest req, HttpServletResponse resp) throws Exception {

		// 情報を取得
		List<LoanInfo> dataList = getData(req);

		// 借入情報は取得しない場合
		if (dataList == null || dataList.size() == 0) {
			// doExcel repeats doPreview's checks and setup step by step, so a change to one
			// usually needs the same change in the other.
			throw new TException("W00100");
		}

		// 支払情報を取得していないの場合
		boolean isPaticulars = false;
		for (LoanInfo loanInfo : dataList) {
			if (loanInfo.getPaticulars().size() != 0) {
				isPaticulars = true;
				break;
			}
		}

		if (!isPaticulars) {
			throw new TException("W00100");
		}

		// 言語
		String lang = refTServerUserInfo(req).getUserLanguage();
		// プログラムID取得
		String prgID = req.getParameter("PrgID");

		// 会社情報
		String compName = refTServerUserInfo(req).getCompanyInfo().getCompanyName();

		S2Container s2Container = SingletonS2ContainerFactory.getContainer();

		RepayInterestPayChgeListReportLogic logic = (RepayInterestPayChgeListReportLogic) s2Container
			.getComponent("lm-RepayInterestPayChgeListReportLogic");
		logic.setLang(lang);

		logic.setKaiCode(refTServerUserInfo(req).getCompanyCode());

		// 対象年
		if (!Util.isNullOrEmpty(req.getParameter("ObjectYear"))) {
			logic.setObjYear(Integer.parseInt(req.getParameter("ObjectYear")));
		}

		// 出力条件
		if (!Util.isNullOrEmpty(req.getParameter("OutputForm"))) {
			logic.setOutputForm(Integer.parseInt(req.getParameter("OutputForm")));
		}

		// 決算期 初期決算月
		if (!Util.isNullOrEmpty(req.getParameter("AccountPeriod"))) {
			logic.setAccountPeriod(Integer.parseInt(req.getParameter("AccountPeriod")));
		}
		// ソート条件
		logic.setSort1(req.getParameter("Sort1"));
		logic.setSort2(req.getParameter("Sort2"));
		logic.setSort3(req.getParameter("Sort3"));

		logic.setSortNm1(req.getParameter("SortNm1"));
		logic.setSortNm2(req.getParameter("SortNm2"));
		logic.setSortNm3(req.getParameter("SortNm3"));

		// 会社情報
		logic.setKaiName(compName);

		// 配布Excel作成
		byte[] bytes = logic.getExcel(dataList);
		// Only the final calls differ from doPreview: getExcel builds the bytes and dispatchExcel
		// sends them.
		super.dispatchExcel(req, resp, prgID, bytes);

	}
}
