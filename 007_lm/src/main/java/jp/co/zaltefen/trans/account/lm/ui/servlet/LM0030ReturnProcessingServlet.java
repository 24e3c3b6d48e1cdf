/*
 * Handles the repayment processing screen's POST requests and routes each by the "flag" parameter
 * to initialisation, cutoff-date checks, search, Excel export or slip creation. Search reads loan
 * details whose bank date falls in the requested range through LoanInfoManagerLogic and locks them
 * for the user under "LM0030". It stores the list on the journal logic component and then flattens
 * it into one row per detail for the client. Excel export reads that stored list back, so it
 * expects a search to have run first. Slip creation takes keys posted by the client, dates the
 * slips the day after the company's cutoff, and returns a PDF or a success flag.
 */
package jp.co.zaltefen.trans.account.lm.ui.servlet;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.gl.logic.slip.Slip;
import jp.co.zaltefen.trans.account.lm.entity.BorrowedProcessingParam;
import jp.co.zaltefen.trans.account.lm.entity.LM_CTL_MST;
import jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_DTL;
import jp.co.zaltefen.trans.account.lm.entity.LoanInfo;
import jp.co.zaltefen.trans.account.lm.entity.LoanParam;
import jp.co.zaltefen.trans.account.lm.logic.info.BorrowedMoneyBasicsSettingLogic;
import jp.co.zaltefen.trans.account.lm.logic.journal.JournalExtractionKey;
import jp.co.zaltefen.trans.account.lm.logic.journal.JournalMakeLogic;
import jp.co.zaltefen.trans.account.lm.logic.loan.LoanInfoManagerLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * LM0030返済処理サーブレット
 * 
 */
public class LM0030ReturnProcessingServlet extends TServletBase {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** TARGET_SLIP_REFUND */
	public static final int TARGET_SLIP_REFUND = 2;

	/**
	 * @see jp.co.zaltefen.trans.common.server.TServletBase#doMethodPost(javax.servlet.http.HttpServletRequest,
	 *      javax.servlet.http.HttpServletResponse)
	 */
	protected void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
		// Any exception from a handler goes to handledException, including the TException raised
		// when the control master is missing. A flag that is absent or not one of the five values
		// matches no branch, and nothing is dispatched.
		try {
			// 呼び出しフラグ
			String flag = req.getParameter("flag");
			if ("init".equals(flag)) {
				init(req, resp);

			} else if ("checkDate".equals(flag)) {
				checkDate(req, resp);

			} else if ("search".equals(flag)) {
				doSearch(req, resp);

			} else if ("excel".equals(flag)) {
				doExcel(req, resp);
			} else if ("enterSlip".equals(flag)) {
				doEnterSlip(req, resp);
			}

		} catch (Exception e) {
			handledException(e, req, resp);
		}
	}

	/**
	 * 起動時の初期化処理
	 * 
	 * @param req
	 * @param resp
	 */
	private void init(HttpServletRequest req, HttpServletResponse resp) {
		// Sends the screen the company's cutoff date and the six management-division flags of its
		// loan control master.
		Map<String, Object> resultMap = new HashMap<String, Object>();
		String kaiCode = refTServerUserInfo(req).getCompanyCode();

		// 締め日付
		String cuttoffDate = BizUtil.getCloseDate(0, kaiCode);

		resultMap.put("CuttoffDate", cuttoffDate);

		// 金銭消費貸借基本設定マスタを取得する、マスタがない場合、新規作成
		S2Container container = SingletonS2ContainerFactory.getContainer();
		BorrowedMoneyBasicsSettingLogic logic = (BorrowedMoneyBasicsSettingLogic) container.getComponent("lm-BorrowedMoneyBasicsSettingLogic");
		LM_CTL_MST ctlMst = logic.find(kaiCode);

		// When the company has no master row, a new LM_CTL_MST supplies the flags. The screen then
		// opens with that entity's defaults instead of failing, unlike doExcel and doEnterSlip.
		if (ctlMst == null) {
			ctlMst = new LM_CTL_MST();
		}

		// Each flag goes out as a string produced by BooleanUtil, matching the other string values
		// in the result map.
		resultMap.put("ManagerKbn1", BooleanUtil.toString(ctlMst.isLM_KNR_KBN_1()));
		resultMap.put("ManagerKbn2", BooleanUtil.toString(ctlMst.isLM_KNR_KBN_2()));
		resultMap.put("ManagerKbn3", BooleanUtil.toString(ctlMst.isLM_KNR_KBN_3()));
		resultMap.put("ManagerKbn4", BooleanUtil.toString(ctlMst.isLM_KNR_KBN_4()));
		resultMap.put("ManagerKbn5", BooleanUtil.toString(ctlMst.isLM_KNR_KBN_5()));
		resultMap.put("ManagerKbn6", BooleanUtil.toString(ctlMst.isLM_KNR_KBN_6()));

		super.dispatchResultMap(req, resp, resultMap);
	}

	/**
	 * 日付がクローズあとか判断
	 * 
	 * @param req
	 * @param resp
	 * @throws ParseException
	 */
	private void checkDate(HttpServletRequest req, HttpServletResponse resp) throws ParseException {
		// avoidNull turns an absent parameter into an empty string, which the checks below treat
		// as no bound.
		String paymentDateBegin = Util.avoidNull(req.getParameter("paymentDateBegin"));
		String paymentDateEnd = Util.avoidNull(req.getParameter("paymentDateEnd"));

		String kaiCode = refTServerUserInfo(req).getCompanyCode();

		// 締め日付
		String cuttoffDate = BizUtil.getCloseDate(0, kaiCode);

		Map<String, Object> resultMap = new HashMap<String, Object>();

		// Each bound is judged on its own. An empty bound reports "true", and a given bound
		// reports whatever isSlipDateGoAhead returns against the cutoff date. For example, an
		// empty begin and a rejected end give dateBeginTF "true" and dateEndTF "false".
		if (!Util.isNullOrEmpty(paymentDateBegin)) {
			boolean tf = BizUtil.isSlipDateGoAhead(paymentDateBegin, cuttoffDate);

			if (!tf) {
				resultMap.put("dateBeginTF", "false");
			} else {
				resultMap.put("dateBeginTF", "true");
			}

		} else {
			resultMap.put("dateBeginTF", "true");
		}

		if (!Util.isNullOrEmpty(paymentDateEnd)) {
			boolean tf = BizUtil.isSlipDateGoAhead(paymentDateEnd, cuttoffDate);

			if (!tf) {
				resultMap.put("dateEndTF", "false");
			} else {
				resultMap.put("dateEndTF", "true");
			}

		} else {
			resultMap.put("dateEndTF", "true");
		}

		super.dispatchResultMap(req, resp, resultMap);
	}

	/**
	 * 検索処理
	 * 
	 * @param req
	 * @param resp
	 * @throws ParseException
	 * @throws TException
	 */
	private void doSearch(HttpServletRequest req, HttpServletResponse resp) throws ParseException, TException {
		// Builds the result grid from the loans found by getData, which also locks them.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		JournalMakeLogic logic = (JournalMakeLogic) container.getComponent("lm-JournalMakeLogic");

		List<LoanInfo> loanInfoArr = null;

		loanInfoArr = getData(req);
		// The list is stored before the rows are built. doExcel later reads it with
		// getListLoanInfo from the component obtained under the same name, so the export reflects
		// the last search.
		logic.setListLoanInfo(loanInfoArr);

		List resultList = new ArrayList();

		// A null or empty result skips the loop, and an empty list is dispatched.
		if (!Util.isNullOrEmpty(loanInfoArr)) {

			// Decimal digits are looked up once per loan from the header's currency and company
			// code. They are copied onto each of its rows so the client can format the amounts.
			for (LoanInfo loanInfo : loanInfoArr) {

				// 小数点以下桁数
				int intDigit = BizUtil.getCurrencyDigit(loanInfo.getBaseLoan().getLMH_CUR_CODE(), loanInfo.getBaseLoan().getKAI_CODE());

				// Each detail becomes one row that repeats the header fields (loan number,
				// partner, management codes, currency, amounts, dates, slip number) beside its own
				// dates and amounts. Two loans with three and two details yield five rows.
				for (LM_LOAN_DTL loanDtl : loanInfo.getPaticulars()) {
					BorrowedProcessingParam borrowedParam = new BorrowedProcessingParam();
					borrowedParam.setKariNo(loanInfo.getBaseLoan().getLMH_KARI_NO());
					borrowedParam.setSeqNo(loanDtl.getLMD_SEQ_NO());
					borrowedParam.setCapitalKbn(loanDtl.getLMD_CAPITAL_KBN());
					borrowedParam.setInKbn(loanDtl.getLMD_INT_KBN());
					borrowedParam.setOutKbn(loanDtl.getLMD_OUT_KBN());
					borrowedParam.setInterestKbn(loanDtl.getLMD_INTEREST_KBN());
					borrowedParam.setRollOver(loanInfo.getBaseLoan().getLMH_ROLL_KBN());
					borrowedParam.setTek(loanInfo.getBaseLoan().getLMH_TEK());
					borrowedParam.setTriCode(loanInfo.getBaseLoan().getLMH_TRI_CODE());
					// A name is blank when the related object is empty by Util.isNullOrEmpty;
					// otherwise it is read from that object. The code beside it is copied as it
					// stands either way.
					borrowedParam.setTriName(Util.isNullOrEmpty(loanInfo.getBaseLoan().getLMH_TRI_OBJ()) ? ""
					                                                                                     : loanInfo.getBaseLoan().getLMH_TRI_OBJ()
					                                                                                               .getTRI_NAME());
					borrowedParam.setUsrCode(loanInfo.getBaseLoan().getLMH_USE_CODE());
					borrowedParam.setUsrName(Util.isNullOrEmpty(loanInfo.getBaseLoan().getLMH_USE_OBJ()) ? ""
					                                                                                     : loanInfo.getBaseLoan().getLMH_USE_OBJ()
					                                                                                               .getUSE_NAME());
					borrowedParam.setKnrCode1(loanInfo.getBaseLoan().getLMH_KNR_CODE_1());
					borrowedParam.setKnrName1(Util.isNullOrEmpty(loanInfo.getBaseLoan().getLMH_KNR_OBJ_1()) ? ""
					                                                                                        : loanInfo.getBaseLoan().getLMH_KNR_OBJ_1()
					                                                                                                  .getKNR_NAME_1());
					borrowedParam.setKnrCode2(loanInfo.getBaseLoan().getLMH_KNR_CODE_2());
					borrowedParam.setKnrName2(Util.isNullOrEmpty(loanInfo.getBaseLoan().getLMH_KNR_OBJ_2()) ? ""
					                                                                                        : loanInfo.getBaseLoan().getLMH_KNR_OBJ_2()
					                                                                                                  .getKNR_NAME_2());
					borrowedParam.setKnrCode3(loanInfo.getBaseLoan().getLMH_KNR_CODE_3());
					borrowedParam.setKnrName3(Util.isNullOrEmpty(loanInfo.getBaseLoan().getLMH_KNR_OBJ_3()) ? ""
					                                                                                        : loanInfo.getBaseLoan().getLMH_KNR_OBJ_3()
					                                                                                                  .getKNR_NAME_3());
					borrowedParam.setKnrCode4(loanInfo.getBaseLoan().getLMH_KNR_CODE_4());
					borrowedParam.setKnrName4(Util.isNullOrEmpty(loanInfo.getBaseLoan().getLMH_KNR_OBJ_4()) ? ""
					                                                                                        : loanInfo.getBaseLoan().getLMH_KNR_OBJ_4()
					                                                                                                  .getKNR_NAME_4());
					borrowedParam.setKnrCode5(loanInfo.getBaseLoan().getLMH_KNR_CODE_5());
					borrowedParam.setKnrName5(Util.isNullOrEmpty(loanInfo.getBaseLoan().getLMH_KNR_OBJ_5()) ? ""
					                                                                                        : loanInfo.getBaseLoan().getLMH_KNR_OBJ_5()
					                                                                                                  .getKNR_NAME_5());
					borrowedParam.setKnrCode6(loanInfo.getBaseLoan().getLMH_KNR_CODE_6());
					borrowedParam.setKnrName6(Util.isNullOrEmpty(loanInfo.getBaseLoan().getLMH_KNR_OBJ_6()) ? ""
					                                                                                        : loanInfo.getBaseLoan().getLMH_KNR_OBJ_6()
					                                                                                                  .getKNR_NAME_6());
					borrowedParam.setKariDate(loanInfo.getBaseLoan().getLMH_KARI_DATE());
					borrowedParam.setCurCode(loanInfo.getBaseLoan().getLMH_CUR_CODE());
					borrowedParam.setRate(loanInfo.getBaseLoan().getLMH_CUR_RATE());
					borrowedParam.setKin(loanInfo.getBaseLoan().getLMH_KIN());
					borrowedParam.setInKin(loanInfo.getBaseLoan().getLMH_IN_KIN());
					borrowedParam.setMotoNo(loanInfo.getBaseLoan().getLMH_MOTO_NO());
					borrowedParam.setLmhStrDate(loanInfo.getBaseLoan().getLMH_STR_DATE());
					borrowedParam.setLmhEndDate(loanInfo.getBaseLoan().getLMH_END_DATE());
					borrowedParam.setKozaCode(loanInfo.getBaseLoan().getLMH_KOZA_CODE());
					borrowedParam.setBmnCode(loanInfo.getBaseLoan().getLMH_BMN_CODE());
					borrowedParam.setSihaDate(loanDtl.getLMD_SIHA_DATE());
					borrowedParam.setBnkDate(loanDtl.getLMD_BNK_DATE());
					borrowedParam.setKariKin(loanDtl.getLMD_KARI_KIN());
					borrowedParam.setHenKin(loanDtl.getLMD_HEN_KIN());
					borrowedParam.setZanKin(loanDtl.getLMD_ZAN_KIN());
					borrowedParam.setLmhRate(loanDtl.getLMD_RATE());
					borrowedParam.setLmdStrDate(loanDtl.getLMD_STR_DATE());
					borrowedParam.setLmdEndDate(loanDtl.getLMD_END_DATE());
					borrowedParam.setDays(loanDtl.getLMD_DAYS());
					borrowedParam.setInterestKin(loanDtl.getLMD_INTEREST_KIN());
					borrowedParam.setTotalKin(loanDtl.getLMD_TOTAL_KIN());
					borrowedParam.setDenNo(loanInfo.getBaseLoan().getLMH_DEN_NO());
					borrowedParam.setDigit(intDigit);
					resultList.add(borrowedParam);
				}

			}
		}

		dispatchResultDtoList(req, resp, resultList);
	}

	/**
	 * @param req
	 * @return ロジックの検索データ
	 * @throws ParseException
	 * @throws TException
	 */
	private List<LoanInfo> getData(HttpServletRequest req) throws ParseException, TException {
		// Both the user code and the company code come from the session user, so locks are scoped
		// to this user and company.
		String usrCode = refTServerUserInfo(req).getUserCode();
		String kaiCode = refTServerUserInfo(req).getCompanyCode();

		// The two dates bound the detail bank date (LMD_BNK_DATE). The payment-date bounds
		// (LMD_SIHA_DATE) are set to null.
		String paymentDateBegin = req.getParameter("paymentDateBegin");
		String paymentDateEnd = req.getParameter("paymentDateEnd");

		S2Container container = SingletonS2ContainerFactory.getContainer();
		LoanInfoManagerLogic logic = (LoanInfoManagerLogic) container.getComponent("lm-LoanInfoManagerLogic");
		// The user's existing locks for "LM0030" are released before the search, and the loans
		// found are locked after it. A repeated search therefore drops the previous set before
		// taking the new one.
		logic.unlockAll(kaiCode, usrCode, "LM0030");

		LoanParam param = new LoanParam();
		param.setKAI_CODE(kaiCode);
		// Besides the company, the only criteria given values are the out and interest divisions
		// (both 1), the bank-date range and the output kind TARGET_SLIP_REFUND. The others are set
		// to null.
		param.setLMD_KARI_NO(null);
		param.setLMD_CAPITAL_KBN(null);
		param.setLMD_INT_KBN(null);
		param.setLMD_OUT_KBN(1);
		param.setLMD_INTEREST_KBN(1);
		param.setLMD_SIHA_DATE_STR(null);
		param.setLMD_SIHA_DATE_END(null);
		param.setLMD_BNK_DATE_STR(DateUtil.toYMDDate(paymentDateBegin));
		param.setLMD_BNK_DATE_END(DateUtil.toYMDDate(paymentDateEnd));
		param.setTermDate(null);
		param.setOutputKbn(TARGET_SLIP_REFUND);

		// 借入金明細の抽出
		List<LoanInfo> listLoanInfo = logic.findByDetailParam(param);
		// Locking runs on the returned list, so only the loans actually found are held. The same
		// list is returned to doSearch.
		logic.lockAll(listLoanInfo, usrCode, "LM0030");
		return listLoanInfo;
	}

	/**
	 * Excel出力処理
	 * 
	 * @param req
	 * @param resp
	 * @throws IOException
	 * @throws TException
	 */
	private void doExcel(HttpServletRequest req, HttpServletResponse resp) throws IOException, TException {
		// Here a missing control master is an error: TException W01121 is thrown and handled in
		// doMethodPost. The master is looked up by class here, while init looks it up by component
		// name.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		BorrowedMoneyBasicsSettingLogic ctllogic = (BorrowedMoneyBasicsSettingLogic) container.getComponent(BorrowedMoneyBasicsSettingLogic.class);
		LM_CTL_MST lmCtlMst = ctllogic.find(refTServerUserInfo(req).getCompanyCode());

		if (lmCtlMst == null) {
			throw new TException("W01121", new Object[] { "C02826" });
		}

		String prgID = req.getParameter("PrgID");
		String kaiCode = refTServerUserInfo(req).getCompanyCode();
		String[] cmpNameArray = refTServerUserInfo(req).getCompanyInfo().getManageDivNames();
		String langId = refTServerUserInfo(req).getUserLanguage();

		// Language, company and the six management-division names are set on the component before
		// getLoanExcel builds the workbook.
		JournalMakeLogic logic = (JournalMakeLogic) container.getComponent("lm-JournalMakeLogic");
		// 言語
		logic.setLang(langId);
		// 会社コード
		logic.setKaiCode(kaiCode);
		// 管理区分表示名称//1～6
		logic.setUseManageDivs(cmpNameArray);

		// The loan list comes from the last doSearch, not from this request, and
		// TARGET_SLIP_REFUND selects the refund layout passed to the logic.
		byte[] bytes = logic.getLoanExcel(TARGET_SLIP_REFUND, logic.getListLoanInfo());

		// The bytes are sent as an Excel download tagged with the program ID from the request.
		super.dispatchExcel(req, resp, prgID, bytes);
	}

	/**
	 * 伝票入力
	 * 
	 * @param req
	 * @param resp
	 * @throws TException
	 * @throws ParseException
	 */
	private void doEnterSlip(HttpServletRequest req, HttpServletResponse resp) throws TException, ParseException {

		// Refuses to create slips without a control master, using the same W01121 check as
		// doExcel.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		BorrowedMoneyBasicsSettingLogic ctllogic = (BorrowedMoneyBasicsSettingLogic) container.getComponent(BorrowedMoneyBasicsSettingLogic.class);
		LM_CTL_MST lmCtlMst = ctllogic.find(refTServerUserInfo(req).getCompanyCode());

		if (lmCtlMst == null) {
			throw new TException("W01121", new Object[] { "C02826" });
		}

		// Slip dates are derived from the cutoff date: the date is parsed and one day is added.
		// For example, a cutoff on the last day of a month gives slips dated the first day of the
		// next month.
		String kaiCode = refTServerUserInfo(req).getCompanyCode();
		String empCode = refTServerUserInfo(req).getEmployerCode();
		String useCode = refTServerUserInfo(req).getUserCode();
		String strDepCode = refTServerUserInfo(req).getDepartmentCode();
		String langId = refTServerUserInfo(req).getUserLanguage();
		String strKaiName = refTServerUserInfo(req).getCompanyInfo().getCompanyName();
		String cuttoffDate = BizUtil.getCloseDate(0, kaiCode);

		// 伝票日付 = 締め日の翌日
		Date slipDate = DateUtil.addDay(DateUtil.toYMDDate(cuttoffDate), 1);

		// 管理区分表示名称//1～6
		String[] cmpNameArray = refTServerUserInfo(req).getCompanyInfo().getManageDivNames();

		// The rows posted by the client are bound to JournalExtractionKey objects and passed to
		// createRefundJournal.
		List jekList = getDtoListParameter(req, JournalExtractionKey.class);

		// 明細印刷
		boolean detailsPrint = "1".equals(Util.avoidNull(req.getParameter("DetailsPrint")));
		// Each switch is on only for the exact value "1". A missing parameter becomes an empty
		// string through avoidNull and counts as off.
		boolean dataUpdate = "1".equals(Util.avoidNull(req.getParameter("DataUpdate")));

		// プログラムID
		String prgID = req.getParameter("PrgID");

		// Every setter runs before createRefundJournal, so the slips carry the company,
		// department, user, program, employee, language and division names. The requesting
		// department is set to the same user department as the entering department.
		JournalMakeLogic logic = (JournalMakeLogic) container.getComponent("lm-JournalMakeLogic");
		// 会社コード
		logic.setKaiCode(kaiCode);
		// 起票部門コード
		logic.setDepCode(strDepCode);
		// 起票者コード
		logic.setUsrID(useCode);
		// プログラムID
		logic.setPrgID(prgID);
		// 社員コード
		logic.setEmpCode(empCode);
		// 会社名称
		logic.setKaiName(strKaiName);
		// 言語
		logic.setLang(langId);
		// 管理区分表示名称//1～6
		logic.setUseManageDivs(cmpNameArray);
		// 依頼部門コード
		logic.setIraiDepCode(refTServerUserInfo(req).getDepartmentCode());

		// 返済の伝票作成
		List<Slip> slipList = logic.createRefundJournal(jekList, slipDate, dataUpdate);

		// When DetailsPrint is on, the created slips are rendered as a PDF detail report for the
		// refund target. Otherwise only "flg" = "succeed" is returned. The DataUpdate switch has
		// already been passed to createRefundJournal either way.
		if (detailsPrint) {
			byte[] bytes = logic.getSlipDetailReport(slipList, TARGET_SLIP_REFUND);

			super.dispatchPDF(req, resp, prgID, bytes);
		} else {
			super.dispatchResult(req, resp, "flg", "succeed");
		}

	}
}
