/*
 * Serves the screen that lists scheduled principal repayments and interest payments for loans.
 * doMethodPost reads the "Flag" parameter and sends the request to one of four handlers: the
 * default target month, a data check, a PDF or an Excel file. Every handler except init first
 * requires an LM_CTL_MST row for the login company. The loan list comes from getDetailDate, and
 * the payment date range from getBnkDate. Both feed a RepayInterestPayScheduleReportLogic, whose
 * setters must be called before it builds the output.
 */
package jp.co.zaltefen.trans.account.lm.ui.servlet;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.lm.entity.LM_CTL_MST;
import jp.co.zaltefen.trans.account.lm.entity.LoanInfo;
import jp.co.zaltefen.trans.account.lm.entity.LoanParam;
import jp.co.zaltefen.trans.account.lm.entity.RepayInterestPayScheduleDto;
import jp.co.zaltefen.trans.account.lm.logic.info.BorrowedMoneyBasicsSettingLogic;
import jp.co.zaltefen.trans.account.lm.logic.loan.LoanInfoManagerLogic;
import jp.co.zaltefen.trans.account.lm.report.RepayInterestPayScheduleReportLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.dao.CUR_MSTDao;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 金利支払予定一覧の Servlet
 */
public class LM0050RIPaymentScheduleServlet extends TServletBase {

	/** プログラムID */
	private static final String PRG_ID = "LM0050";

	/**
	 * @param req
	 * @param resp
	 */
	@Override
	protected void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {

		// The try covers every branch, so any exception, including the TException raised when the
		// control master is missing, goes to handledException instead of leaving the servlet.
		try {

			// Flag
			String strFlag = Util.avoidNull(req.getParameter("Flag"));

			// Flag is compared case-sensitively with four fixed strings. A value that matches none
			// of them makes this method write no response.
			if ("Preview".equals(strFlag)) {
				// PDF出力
				doPreview(req, resp);
			} else if ("getDate".equals(strFlag)) {
				// Init初始化年月
				init(req, resp);
			} else if ("checkdata".equals(strFlag)) {
				// 情報チェック
				checkdata(req, resp);
			} else if ("Excel".equals(strFlag)) {
				// Excel出力
				doExcel(req, resp);
			}

		} catch (Exception e) {
			handledException(e, req, resp);
		}

	}

	/**
	 * 初期情報取得
	 * 
	 * @param req
	 * @param resp
	 */
	protected void init(HttpServletRequest req, HttpServletResponse resp) {
		Map<String, Object> map = new HashMap<String, Object>();
		// Simmonth単月
		String simmonth = getSimmonth(req);
		map.put("simmonth", simmonth);
		// 検索条件返し
		dispatchResultMap(req, resp, map);
	}

	/**
	 * 対象日付取得（当月）
	 * 
	 * @param req サーブレットリクエスト
	 * @return 対象日付
	 */
	private String getSimmonth(HttpServletRequest req) {
		// The month string comes from BizUtil.getCloseDate with first argument 0 and the login
		// company code. init and getScheduleDto both call this, so the screen default and the
		// report DTO get the same value.
		return BizUtil.getCloseDate(0, refTServerUserInfo(req).getCompanyCode());
	}

	/**
	 * 入力データチェック
	 * 
	 * @param req
	 * @param resp
	 * @throws TException
	 */
	protected void checkdata(HttpServletRequest req, HttpServletResponse resp) throws TException {

		S2Container s2Container = SingletonS2ContainerFactory.getContainer();
		BorrowedMoneyBasicsSettingLogic logic = (BorrowedMoneyBasicsSettingLogic) s2Container
			.getComponent(BorrowedMoneyBasicsSettingLogic.class);
		LM_CTL_MST lmCtlMst = logic.find(refTServerUserInfo(req).getCompanyCode());

		// No control master row for the company raises W01121 with argument C02826. Each output
		// action repeats this check before it reads any loans.
		if (lmCtlMst == null) {
			throw new TException("W01121", new Object[] { "C02826" });
		}

		List<LoanInfo> resultData = getDetailDate(req);
		RepayInterestPayScheduleDto entity = new RepayInterestPayScheduleDto();
		// 言語
		String langCode = req.getParameter("langCode");

		// Here the report logic is looked up by class, but doExcel and doPreview look it up by the
		// component name "lm-RepayInterestPayScheduleReportLogic".
		RepayInterestPayScheduleReportLogic managerReport = (RepayInterestPayScheduleReportLogic) s2Container
			.getComponent(RepayInterestPayScheduleReportLogic.class);

		// The language and a new, empty DTO are set before getSchedule is called, because the
		// schedule is built from the logic's current state.
		managerReport.setLang(langCode);
		managerReport.setDoInitEntity(entity);

		// The response is "false" when there are no loans or the built schedule is empty.
		// Otherwise it is the number of loans, not the number of schedule rows; for example, 3
		// loans give kbn 3. getSchedule may run twice here.
		if (Util.isNullOrEmpty(resultData) || resultData.size() == 0 || managerReport.getSchedule(resultData).size() == 0
			|| managerReport.getSchedule(resultData) == null) {
			super.dispatchResult(req, resp, "kbn", "false");
		} else {
			super.dispatchResult(req, resp, "kbn", resultData.size());
		}
	}

	/**
	 * RepayInterestPayScheduleDtoデートのget
	 * 
	 * @param req
	 * @return 元金返済・利息支払予定一覧情報
	 * @throws TException
	 */
	protected RepayInterestPayScheduleDto getScheduleDto(HttpServletRequest req) throws TException {

		S2Container s2Container = SingletonS2ContainerFactory.getContainer();
		RepayInterestPayScheduleDto entity = new RepayInterestPayScheduleDto();
		String[] cmpNameArray = refTServerUserInfo(req).getCompanyInfo().getManageDivNames();
		// There are six slots, filled in order from LM_KNR_KBN_1 through LM_KNR_KBN_6. Slot 0
		// holds flag 1 and slot 5 holds flag 6.
		boolean[] cmpKbnArray = new boolean[6];

		BorrowedMoneyBasicsSettingLogic logic = (BorrowedMoneyBasicsSettingLogic) s2Container
			.getComponent(BorrowedMoneyBasicsSettingLogic.class);
		// The check is repeated so that getScheduleDto throws by itself even when it is called
		// without a prior check.
		LM_CTL_MST lmCtlMst = logic.find(refTServerUserInfo(req).getCompanyCode());

		if (lmCtlMst == null) {
			throw new TException("W01121", new Object[] { "C02826" });
		}

		// 会社名
		String compName = refTServerUserInfo(req).getCompanyInfo().getCompanyName();

		cmpKbnArray[0] = lmCtlMst.isLM_KNR_KBN_1();
		cmpKbnArray[1] = lmCtlMst.isLM_KNR_KBN_2();
		cmpKbnArray[2] = lmCtlMst.isLM_KNR_KBN_3();
		cmpKbnArray[3] = lmCtlMst.isLM_KNR_KBN_4();
		cmpKbnArray[4] = lmCtlMst.isLM_KNR_KBN_5();
		cmpKbnArray[5] = lmCtlMst.isLM_KNR_KBN_6();

		CUR_MSTDao curDao = (CUR_MSTDao) s2Container.getComponent(CUR_MSTDao.class);
		// CUR_MSTデートのget
		List listCur = curDao.getAllCUR_MST(refTServerUserInfo(req).getCompanyCode());

		// 基軸通貨
		entity.setStrPageCurCode(Util.avoidNull(BizUtil.getBaseCurrency(refTServerUserInfo(req).getCompanyCode())));
		// 通貨
		entity.setListCurData(listCur);
		// 管理単位区分のget
		entity.setCmpKbnArray(cmpKbnArray);
		// 管理単位名称のget
		entity.setCmpNameArray(cmpNameArray);
		// 当月
		entity.setStrSimmonth(getSimmonth(req));
		// 会社名
		entity.setKaiName(compName);
		// 会社コード
		entity.setKaiCode(refTServerUserInfo(req).getCompanyCode());

		// Each call builds a new DTO, so the Excel and PDF paths each get their own instance.
		return entity;

	}

	/**
	 * 用Excel出力データにより、Excel出力します。
	 * 
	 * @param req サーブレットリクエスト
	 * @param resp サーブレットレスポンス
	 * @throws TException 会計コントロールマスタの取得に失敗した場合この例外を投げる。
	 * @throws IOException Excel出力処理に失敗した場合この例外を投げる。
	 */
	protected void doExcel(HttpServletRequest req, HttpServletResponse resp) throws IOException, TException {

		S2Container s2Container = SingletonS2ContainerFactory.getContainer();
		BorrowedMoneyBasicsSettingLogic logic = (BorrowedMoneyBasicsSettingLogic) s2Container
			.getComponent(BorrowedMoneyBasicsSettingLogic.class);
		LM_CTL_MST lmCtlMst = logic.find(refTServerUserInfo(req).getCompanyCode());

		if (lmCtlMst == null) {
			throw new TException("W01121", new Object[] { "C02826" });
		}

		List<LoanInfo> loanInfoData = null;

		loanInfoData = getDetailDate(req);

		// 言語
		String langCode = req.getParameter("langCode");

		RepayInterestPayScheduleReportLogic managerReport = (RepayInterestPayScheduleReportLogic) s2Container
			.getComponent("lm-RepayInterestPayScheduleReportLogic");

		Timestamp[] bnkDate = new Timestamp[2];

		bnkDate = getBnkDate(req);

		managerReport.setLang(langCode);
		// getScheduleDto runs after the control master check above. The DTO, the language and both
		// dates must be set before getExcel reads them.
		managerReport.setDoInitEntity(getScheduleDto(req));
		// Index 0 is the start date and index 1 is the end date. A date left out of the request
		// reaches the logic as null.
		managerReport.setDtBeginPayment(bnkDate[0]);
		managerReport.setDtEndPayment(bnkDate[1]);

		// The program ID is the fixed "LM0050", not a request parameter.
		super.dispatchExcel(req, resp, PRG_ID, managerReport.getExcel(loanInfoData));

	}

	/**
	 * 用ＰＤＦ出力データにより、ＰＤＦ出力します。
	 * 
	 * @param req サーブレットリクエスト
	 * @param resp サーブレットレスポンス
	 * @throws TException 会計コントロールマスタの取得に失敗した場合この例外を投げる。
	 */
	protected void doPreview(HttpServletRequest req, HttpServletResponse resp) throws TException {

		S2Container s2Container = SingletonS2ContainerFactory.getContainer();
		BorrowedMoneyBasicsSettingLogic logic = (BorrowedMoneyBasicsSettingLogic) s2Container
			.getComponent(BorrowedMoneyBasicsSettingLogic.class);
		LM_CTL_MST lmCtlMst = logic.find(refTServerUserInfo(req).getCompanyCode());

		if (lmCtlMst == null) {
			throw new TException("W01121", new Object[] { "C02826" });
		}

		List<LoanInfo> loanInfoData = null;

		loanInfoData = getDetailDate(req);

		// 言語
		String langCode = req.getParameter("langCode");

		RepayInterestPayScheduleReportLogic managerReport = (RepayInterestPayScheduleReportLogic) s2Container
			.getComponent("lm-RepayInterestPayScheduleReportLogic");

		Timestamp[] bnkDate = new Timestamp[2];

		bnkDate = getBnkDate(req);

		managerReport.setLang(langCode);
		// The setup is identical to doExcel; only the final call differs, producing PDF bytes
		// through getReport.
		managerReport.setDoInitEntity(getScheduleDto(req));
		managerReport.setDtBeginPayment(bnkDate[0]);
		managerReport.setDtEndPayment(bnkDate[1]);

		super.dispatchPDF(req, resp, PRG_ID, managerReport.getReport(loanInfoData));

	}

	/**
	 * 借入情報の取得
	 * 
	 * @param req サーブレットリクエスト
	 * @return 借入情報
	 */
	private List<LoanInfo> getDetailDate(HttpServletRequest req) {

		// KAI_CODE is overwritten with the login user's company, so any company code sent in the
		// request is replaced before the search.
		LoanParam dataParam = getDtoParameter(req, LoanParam.class);

		// ログインユーザの会社コード
		dataParam.setKAI_CODE(refTServerUserInfo(req).getCompanyCode());

		S2Container s2Container = SingletonS2ContainerFactory.getContainer();

		LoanInfoManagerLogic loanInfo = (LoanInfoManagerLogic) s2Container.getComponent(LoanInfoManagerLogic.class);

		List<LoanInfo> loanInfoData = null;

		// The returned list goes straight to the caller, which handles a null or empty result
		// itself.
		loanInfoData = loanInfo.findByLoanParam(dataParam);

		return loanInfoData;

	}

	/**
	 * 金利支払日付範囲の取得
	 * 
	 * @param req サーブレットリクエスト
	 * @return 金利支払最終開始日付、金利支払最終終了日付
	 */
	private Timestamp[] getBnkDate(HttpServletRequest req) {

		// 金利支払最終開始日付、金利支払最終終了日付
		Timestamp[] timBnkDate = new Timestamp[2];

		// LoanParam is built again from the same request instead of reusing the object from
		// getDetailDate.
		LoanParam dataParam = getDtoParameter(req, LoanParam.class);

		// 金利支払最終開始日付
		Date dateBnkStr = dataParam.getLMD_BNK_DATE_STR();
		// 金利支払最終終了日付
		Date dateBnkEnd = dataParam.getLMD_BNK_DATE_END();

		// 金利支払最終開始日付の判断
		timBnkDate[0] = Util.isNullOrEmpty(dateBnkStr) ? null : new Timestamp(dateBnkStr.getTime());
		// 金利支払最終終了日付の判断
		timBnkDate[1] = Util.isNullOrEmpty(dateBnkEnd) ? null : new Timestamp(dateBnkEnd.getTime());

		// For example, a start date and no end date give [Timestamp(start), null]. Each Timestamp
		// keeps the millisecond value of its Date.
		return timBnkDate;
	}
}
