/*
 * Handles the borrowed-money journal screen by routing each POST on its "flag" parameter to one of
 * five actions: startup settings, checking the date range, search, Excel export and slip entry.
 * The search reads loan headers with their detail lines from LoanInfoManagerLogic, locking them
 * under program id "LM0020". It flattens each header and detail pair into one row for the client
 * and also hands the loan list to the lm-JournalMakeLogic component. The Excel action later reads
 * that list back from the component, so an export shows whatever list the component instance last
 * received. Slip entry has JournalMakeLogic build journal slips from the keys the client posts,
 * dated the day after the closing date.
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
import jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_HDR;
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
 * 
 * 借入金仕訳作成Servlet
 */
public class LM0020BorrowedMoneyProcessingServlet extends TServletBase {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** 仕訳対象 借入(1) */
	public static final int TARGET_SLIP_LOAN = 1;

	/**
	 * 
	 * @see jp.co.zaltefen.trans.common.server.TServletBase#doMethodPost(javax.servlet.http.HttpServletRequest,
	 *      javax.servlet.http.HttpServletResponse)
	 */
	@Override
	public void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {

		// Every action writes its own response through a dispatch method of the base class; an
		// unknown or missing flag matches no branch, and nothing is dispatched.
		try {
			// 処理区分
			String flag = req.getParameter("flag");

			// The flag is compared as a constant-first equals, so a null parameter just fails
			// every test instead of throwing.
			if ("init".equals(flag)) {
				// 初始化
				init(req, resp);
			} else if ("checkDate".equals(flag)) {
				// 日期检查
				checkDate(req, resp);
			} else if ("search".equals(flag)) {
				// 检索
				doSearch(req, resp);
			} else if ("excel".equals(flag)) {
				// excel输出
				doExcel(req, resp);
			} else if ("enterSlip".equals(flag)) {
				// 入伝処理
				doEnterSlip(req, resp);
			}
		} catch (Exception e) {
			// Any exception from the actions lands here, including TException with a message code
			// such as the W01121 thrown by slip entry, and the base class turns it into the error
			// response.
			handledException(e, req, resp);
		}
	}

	/**
	 * 初始化
	 * 
	 * @param req
	 * @param resp
	 */
	private void init(HttpServletRequest req, HttpServletResponse resp) {
		// The result map carries the closing date plus six "ManagerKbn" flags, which tell the
		// client which of the six management divisions are turned on in the company's borrowing
		// base settings.
		Map<String, Object> resultMap = new HashMap<String, Object>();

		// 依据自己公司code获取对象session
		String kaiCode = refTServerUserInfo(req).getCompanyCode();

		// 从服务器端获取结账日期
		String cuttoffDate = BizUtil.getCloseDate(0, kaiCode);
		// 结账日期Y/m/d
		resultMap.put("CuttoffDate", cuttoffDate);

		// Logic components are looked up by name in the Seasar container on every request; none
		// are kept as servlet fields.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		BorrowedMoneyBasicsSettingLogic logic = (BorrowedMoneyBasicsSettingLogic) container
				.getComponent("lm-BorrowedMoneyBasicsSettingLogic");

		// 借入基础设定取得
		LM_CTL_MST ctlMst = logic.find(kaiCode);

		// If the company has no base settings row, a blank LM_CTL_MST stands in, so the client
		// gets whatever that new object's flags hold. Slip entry instead throws W01121 when the
		// same lookup returns null.
		if (ctlMst == null) {
			ctlMst = new LM_CTL_MST();
		}

		// 借入金账户仕訳入力科目设定
		resultMap.put("ManagerKbn1", BooleanUtil.toString(ctlMst.isLM_KNR_KBN_1()));
		// Each division flag is written as a string by BooleanUtil.toString, so the client always
		// receives six string values.
		resultMap.put("ManagerKbn2", BooleanUtil.toString(ctlMst.isLM_KNR_KBN_2()));
		resultMap.put("ManagerKbn3", BooleanUtil.toString(ctlMst.isLM_KNR_KBN_3()));
		resultMap.put("ManagerKbn4", BooleanUtil.toString(ctlMst.isLM_KNR_KBN_4()));
		resultMap.put("ManagerKbn5", BooleanUtil.toString(ctlMst.isLM_KNR_KBN_5()));
		resultMap.put("ManagerKbn6", BooleanUtil.toString(ctlMst.isLM_KNR_KBN_6()));

		// The map is sent back as the response to the init request.
		super.dispatchResultMap(req, resp, resultMap);
	}

	/**
	 * 借入日の检索条件の日付を检查します
	 * 
	 * @param req
	 * @param resp
	 * @throws ParseException
	 */
	private void checkDate(HttpServletRequest req, HttpServletResponse resp) throws ParseException {
		// 借入日(开始)
		String borrowedDateBegin = Util.avoidNull(req.getParameter("borrowedDateBegin"));
		// 借入日(结束)
		String borrowedDateEnd = Util.avoidNull(req.getParameter("borrowedDateEnd"));

		// 依据自己公司code获取对象session
		String kaiCode = refTServerUserInfo(req).getCompanyCode();

		// 从服务器端获取结账日期
		String cuttoffDate = BizUtil.getCloseDate(0, kaiCode);
		// The result always holds both keys "dateBeginTF" and "dateEndTF", each as the string
		// "true" or "false"; each bound is judged separately against the same closing date.
		Map<String, Object> resultMap = new HashMap<String, Object>();

		// Util.avoidNull above turns a missing parameter into a value that isNullOrEmpty treats as
		// empty, so an omitted bound skips the check.
		if (!Util.isNullOrEmpty(borrowedDateBegin)) {
			// 检查借入日（开始）是否合法
			if (!BizUtil.isSlipDateGoAhead(borrowedDateBegin, cuttoffDate)) {
				// "false" is sent when BizUtil.isSlipDateGoAhead rejects the entered begin date
				// against the closing date.
				resultMap.put("dateBeginTF", "false");

			} else {
				resultMap.put("dateBeginTF", "true");
			}
		} else {
			// An empty begin date sets no limit, so it is reported as valid.
			resultMap.put("dateBeginTF", "true");
		}

		// The end date is checked the same way as the begin date, independently of it; the order
		// of begin and end is not compared here.
		if (!Util.isNullOrEmpty(borrowedDateEnd)) {
			// 检查借入日（结束）是否合法
			if (!BizUtil.isSlipDateGoAhead(borrowedDateEnd, cuttoffDate)) {
				resultMap.put("dateEndTF", "false");
			} else {
				resultMap.put("dateEndTF", "true");
			}
		} else {
			// An empty end date is also reported as valid; getData later replaces it with the
			// closing date plus one year.
			resultMap.put("dateEndTF", "true");
		}

		// The two flags go back together in one map response.
		super.dispatchResultMap(req, resp, resultMap);
	}

	/**
	 * 检索
	 * 
	 * @param req
	 * @param resp
	 * @throws ParseException
	 * @throws TException
	 */
	private void doSearch(HttpServletRequest req, HttpServletResponse resp) throws ParseException, TException {
		// Search both fills the screen and prepares the later actions: getData locks the loans it
		// finds, and the list is stored on the JournalMakeLogic component for doExcel.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		// The component is fetched by the same name that doExcel and doEnterSlip use.
		JournalMakeLogic logic = (JournalMakeLogic) container.getComponent("lm-JournalMakeLogic");

		// 检索条件参数
		List<LoanInfo> loanInfoArr = null;

		// 借款信息参数
		loanInfoArr = getData(req);

		// 将检索到的借款资料设置到Logic中
		logic.setListLoanInfo(loanInfoArr);

		// The list is raw because it is handed to dispatchResultDtoList as plain DTOs.
		List resultList = new ArrayList();

		// With a null or empty loan list the loops are skipped and an empty list is dispatched;
		// the logic still receives that list first.
		if (!Util.isNullOrEmpty(loanInfoArr)) {
			// The decimal digit count depends on the header's currency and company, so it is
			// looked up once per loan and copied onto each of its rows.
			for (LoanInfo loanInfo : loanInfoArr) {
				// 依据币别获取小数点位数
				int intDigit = BizUtil.getCurrencyDigit(loanInfo.getBaseLoan().getLMH_CUR_CODE(), loanInfo
						.getBaseLoan().getKAI_CODE());

				// One row is made per detail line, and the header fields are repeated on every row
				// of that loan. For example, loans with three and two detail lines give five rows.
				for (LM_LOAN_DTL loanDtl : loanInfo.getPaticulars()) {
					// 借款对象
					BorrowedProcessingParam borrowedParam = new BorrowedProcessingParam();

					// 借入No.
					borrowedParam.setKariNo(loanInfo.getBaseLoan().getLMH_KARI_NO());
					// 顺序
					borrowedParam.setSeqNo(loanDtl.getLMD_SEQ_NO());
					// 元本区分
					borrowedParam.setCapitalKbn(loanDtl.getLMD_CAPITAL_KBN());
					// 利息
					borrowedParam.setInKbn(loanDtl.getLMD_INT_KBN());
					// 支払区分
					borrowedParam.setOutKbn(loanDtl.getLMD_OUT_KBN());
					// 利息区分
					borrowedParam.setInterestKbn(loanDtl.getLMD_INTEREST_KBN());
					// 更新区分
					borrowedParam.setRollOver(loanInfo.getBaseLoan().getLMH_ROLL_KBN());
					// 摘要
					borrowedParam.setTek(loanInfo.getBaseLoan().getLMH_TEK());
					// 取引先CODE
					borrowedParam.setTriCode(loanInfo.getBaseLoan().getLMH_TRI_CODE());
					// 取引先名称
					borrowedParam.setTriName((Util.isNullOrEmpty(loanInfo.getBaseLoan().getLMH_TRI_OBJ()) ? "" : loanInfo
							.getBaseLoan().getLMH_TRI_OBJ().getTRI_NAME()));
					// 借入部门CODE
					borrowedParam.setUsrCode(loanInfo.getBaseLoan().getLMH_USE_CODE());
					// 借入部门名称
					borrowedParam.setUsrName((Util.isNullOrEmpty(loanInfo.getBaseLoan().getLMH_USE_OBJ()) ? "" : loanInfo
							.getBaseLoan().getLMH_USE_OBJ().getUSE_NAME()));
					// 管理区分1
					borrowedParam.setKnrCode1(loanInfo.getBaseLoan().getLMH_KNR_CODE_1());
					// 管理区分名称1
					borrowedParam.setKnrName1((Util.isNullOrEmpty(loanInfo.getBaseLoan().getLMH_KNR_OBJ_1()) ? ""
							: loanInfo.getBaseLoan().getLMH_KNR_OBJ_1().getKNR_NAME_1()));
					// 管理区分2
					borrowedParam.setKnrCode2(loanInfo.getBaseLoan().getLMH_KNR_CODE_2());
					// 管理区分名称2
					borrowedParam.setKnrName2((Util.isNullOrEmpty(loanInfo.getBaseLoan().getLMH_KNR_OBJ_2()) ? ""
							: loanInfo.getBaseLoan().getLMH_KNR_OBJ_2().getKNR_NAME_2()));
					// 管理区分3
					borrowedParam.setKnrCode3(loanInfo.getBaseLoan().getLMH_KNR_CODE_3());
					// 管理区分名称3
					borrowedParam.setKnrName3((Util.isNullOrEmpty(loanInfo.getBaseLoan().getLMH_KNR_OBJ_3()) ? ""
							: loanInfo.getBaseLoan().getLMH_KNR_OBJ_3().getKNR_NAME_3()));
					// 管理区分4
					borrowedParam.setKnrCode4(loanInfo.getBaseLoan().getLMH_KNR_CODE_4());
					// 管理区分名称4
					borrowedParam.setKnrName4((Util.isNullOrEmpty(loanInfo.getBaseLoan().getLMH_KNR_OBJ_4()) ? ""
							: loanInfo.getBaseLoan().getLMH_KNR_OBJ_4().getKNR_NAME_4()));
					// 管理区分5
					borrowedParam.setKnrCode5(loanInfo.getBaseLoan().getLMH_KNR_CODE_5());
					// 管理区分名称5
					borrowedParam.setKnrName5((Util.isNullOrEmpty(loanInfo.getBaseLoan().getLMH_KNR_OBJ_5()) ? ""
							: loanInfo.getBaseLoan().getLMH_KNR_OBJ_5().getKNR_NAME_5()));
					// 管理区分6
					borrowedParam.setKnrCode6(loanInfo.getBaseLoan().getLMH_KNR_CODE_6());
					// 管理区分名称6
					borrowedParam.setKnrName6((Util.isNullOrEmpty(loanInfo.getBaseLoan().getLMH_KNR_OBJ_6()) ? ""
							: loanInfo.getBaseLoan().getLMH_KNR_OBJ_6().getKNR_NAME_6()));
					// 借入日
					borrowedParam.setKariDate(loanInfo.getBaseLoan().getLMH_KARI_DATE());
					// 币种
					borrowedParam.setCurCode(loanInfo.getBaseLoan().getLMH_CUR_CODE());
					// 汇率
					borrowedParam.setRate(loanInfo.getBaseLoan().getLMH_CUR_RATE());
					// 金额
					borrowedParam.setKin(loanInfo.getBaseLoan().getLMH_KIN());
					// 现金内容
					borrowedParam.setInKin(loanInfo.getBaseLoan().getLMH_IN_KIN());
					// 基准
					borrowedParam.setMotoNo(loanInfo.getBaseLoan().getLMH_MOTO_NO());
					// 开始(入伝指示日)
					borrowedParam.setLmhStrDate(loanInfo.getBaseLoan().getLMH_STR_DATE());
					// 结束
					borrowedParam.setLmhEndDate(loanInfo.getBaseLoan().getLMH_END_DATE());
					// 账号
					borrowedParam.setKozaCode(loanInfo.getBaseLoan().getLMH_KOZA_CODE());
					// 部门CODE
					borrowedParam.setBmnCode(loanInfo.getBaseLoan().getLMH_BMN_CODE());
					// 支払日
					borrowedParam.setSihaDate(loanDtl.getLMD_SIHA_DATE());
					// 入伝日
					borrowedParam.setBnkDate(loanDtl.getLMD_BNK_DATE());
					// 借入金额
					borrowedParam.setKariKin(loanDtl.getLMD_KARI_KIN());
					// 返済金额
					borrowedParam.setHenKin(loanDtl.getLMD_HEN_KIN());
					// 残额
					borrowedParam.setZanKin(loanDtl.getLMD_ZAN_KIN());
					// 汇率
					borrowedParam.setLmhRate(loanDtl.getLMD_RATE());
					// 计息开始日
					borrowedParam.setLmdStrDate(loanDtl.getLMD_STR_DATE());
					// 将利息计算结束日
					borrowedParam.setLmdEndDate(loanDtl.getLMD_END_DATE());
					// 日数
					borrowedParam.setDays(loanDtl.getLMD_DAYS());
					// 利息
					borrowedParam.setInterestKin(loanDtl.getLMD_INTEREST_KIN());
					// 合计
					borrowedParam.setTotalKin(loanDtl.getLMD_TOTAL_KIN());
					// 伝票No
					borrowedParam.setDenNo(loanInfo.getBaseLoan().getLMH_DEN_NO());
					// 小数点位数
					borrowedParam.setDigit(intDigit);

					// Each related master name (supplier, using department, management divisions 1
					// to 6) becomes an empty string when its object is empty, so a missing master
					// record never leaves a name unset.
					resultList.add(borrowedParam);
				}
			}
		}

		// The flattened rows are returned to the client as a DTO list.
		dispatchResultDtoList(req, resp, resultList);
	}

	/**
	 * 文件输出
	 * 
	 * @param req
	 * @param resp
	 * @throws IOException
	 */
	private void doExcel(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		// 获取PrgID
		String prgID = req.getParameter("PrgID");

		// The export takes no search criteria from the request. It sets the company, language and
		// management-division names on the logic, then renders the list that doSearch stored on
		// it.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		// 根据Logic获取逻辑模块
		JournalMakeLogic logic = (JournalMakeLogic) container.getComponent("lm-JournalMakeLogic");

		// 獲取會社CODE
		logic.setKaiCode(refTServerUserInfo(req).getCompanyCode());
		// 获取语言
		logic.setLang(refTServerUserInfo(req).getUserLanguage());

		// 获取管理类别的名称
		logic.setUseManageDivs(refTServerUserInfo(req).getCompanyInfo().getManageDivNames());

		// 输出文件
		byte[] bytes = logic.getLoanExcel(TARGET_SLIP_LOAN, logic.getListLoanInfo());

		// 输出文件
		super.dispatchExcel(req, resp, prgID, bytes);

	}

	/**
	 * 入伝
	 * 
	 * @param req
	 * @param resp
	 * @throws TException
	 * @throws ParseException
	 */
	private void doEnterSlip(HttpServletRequest req, HttpServletResponse resp) throws TException, ParseException {

		// Slip entry first makes sure the company has borrowing base settings, before it reads any
		// other input.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		// Unlike init, a missing settings row is not replaced with a default here; it stops the
		// action with a TException.
		BorrowedMoneyBasicsSettingLogic ctllogic = (BorrowedMoneyBasicsSettingLogic) container
				.getComponent("lm-BorrowedMoneyBasicsSettingLogic");

		// CompanyCodeから対象会社を用意する
		LM_CTL_MST lmCtlMst = ctllogic.find(refTServerUserInfo(req).getCompanyCode());

		// 借入基本設定が無い場合
		if (lmCtlMst == null) {
			// C02826＝借入基本設定
			// W01121=データが無いため、「{0}の」を処理することは出来ません。
			throw new TException("W01121", new Object[] { "C02826" });
		}

		// -----------------------------------
		// パラメータを自動的にインスタンスに挿入する
		// -----------------------------------

		// 会社CODE
		String kaiCode = refTServerUserInfo(req).getCompanyCode();
		// 社員CODE
		String empCode = refTServerUserInfo(req).getEmployerCode();
		// 登録CODE
		String useCode = refTServerUserInfo(req).getUserCode();
		// 部門CODE
		String strDepCode = refTServerUserInfo(req).getDepartmentCode();
		// 言語
		String langId = refTServerUserInfo(req).getUserLanguage();
		// 会社名を取得する
		String strKaiName = refTServerUserInfo(req).getCompanyInfo().getCompanyName();

		// 从服务器端获取结账日期
		String cuttoffDate = BizUtil.getCloseDate(0, kaiCode);

		// 伝票日付＝结账日期の翌日
		Date slipDate = DateUtil.addDay(DateUtil.toYMDDate(cuttoffDate), 1);

		// The client posts a list of JournalExtractionKey DTOs that names the lines to journalize.
		// They are bound from the request by the base class.
		List jekList = this.getDtoListParameter(req, JournalExtractionKey.class);

		// 入伝処理
		// 明細表出力
		boolean detailsPrint = "1".equals(Util.avoidNull(req.getParameter("DetailsPrint")));
		// データ更新
		boolean dataUpdate = "1".equals(Util.avoidNull(req.getParameter("DataUpdate")));
		// 获取PrgID
		String prgID = req.getParameter("PrgID");

		// 插入传票
		JournalMakeLogic logic = (JournalMakeLogic) container.getComponent("lm-JournalMakeLogic");
		// 会社CODE设定
		logic.setKaiCode(kaiCode);
		// 部门CODE設定
		logic.setDepCode(strDepCode);
		// 登录者ID設定
		logic.setUsrID(useCode);
		// 程式ID設定
		logic.setPrgID(prgID);
		// 入伝担当者CODE設定
		logic.setEmpCode(empCode);
		// 会社名設定
		logic.setKaiName(strKaiName);
		// 语言区分設定
		logic.setLang(langId);

		// 管理区分名称
		logic.setUseManageDivs(refTServerUserInfo(req).getCompanyInfo().getManageDivNames());

		// 获取依赖部门CODE
		logic.setIraiDepCode(refTServerUserInfo(req).getDepartmentCode());

		// The slip date is the day after the closing date, so a closing date on the last day of a
		// month dates every slip on the first of the next month. The dataUpdate flag, true only
		// when "DataUpdate" is "1", is passed to createLosPayJournal along with the keys.
		List<Slip> slipList = logic.createLosPayJournal(jekList, slipDate, dataUpdate);

		// When "DetailsPrint" is "1", the response is a PDF report of the created slips. Otherwise
		// only "flg" = "succeed" is sent, so the client gets no slip details.
		if (detailsPrint) {
			// PDF
			byte[] bytes = logic.getSlipDetailReport(slipList, TARGET_SLIP_LOAN);
			// 输出文件
			super.dispatchPDF(req, resp, prgID, bytes);
		} else {
			// The success flag is only reached when slip creation finished without throwing.
			super.dispatchResult(req, resp, "flg", "succeed");
		}
	}

	/**
	 * 
	 * Dataを返却します
	 * 
	 * @param req 請求
	 * @return List<LoanInfo> 借款信息存储
	 * @throws ParseException
	 * @throws TException
	 */
	private List<LoanInfo> getData(HttpServletRequest req) throws ParseException, TException {
		// 登录者，会社code
		String usrCode = refTServerUserInfo(req).getUserCode();
		// The company code limits the query, and the user code owns the locks that are released
		// and then taken below.
		String kaiCode = refTServerUserInfo(req).getCompanyCode();

		// 借入日(开始)
		String borrowedDateBegin = req.getParameter("borrowedDateBegin");

		// Only the end of the date range gets a default; the begin value is passed on as given.
		String borrowedDateEnd = req.getParameter("borrowedDateEnd");
		// 借入日(结束)
		Date dateBorrowedDateEnd;

		// 借入日结束没有值就默认结账日期+1年
		if (Util.isNullOrEmpty(borrowedDateEnd)) {
			// 从服务器端获取结账日期
			String cuttoffDate = BizUtil.getCloseDate(0, kaiCode);
			// An empty end date becomes the closing date plus one year, so the search still has an
			// upper bound on the slip-entry date.
			dateBorrowedDateEnd = DateUtil.addYear(DateUtil.toYMDDate(cuttoffDate), 1);
		} else {
			// A given end date is parsed as a year/month/day date; a ParseException from a bad
			// value goes up to doMethodPost.
			dateBorrowedDateEnd = DateUtil.toYMDDate(borrowedDateEnd);
		}

		// Loans are looked up through LoanInfoManagerLogic, which also owns the lock and unlock
		// calls.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		// The unlockAll call releases this user's "LM0020" locks from any earlier search, so a new
		// search does not keep locks that were left when the screen closed.
		LoanInfoManagerLogic logic = (LoanInfoManagerLogic) container.getComponent("lm-LoanInfoManagerLogic");

		// 画面廃棄する際の解除の替わり
		logic.unlockAll(kaiCode, usrCode, "LM0020");

		// 检索条件参数
		LoanParam param = new LoanParam();

		// 会社コード（入力日：条件）
		param.setKAI_CODE(kaiCode);

		// 借入No.
		param.setLMD_KARI_NO(null);

		// 元本区分 1:元本
		param.setLMD_CAPITAL_KBN(LM_LOAN_HDR.CAPITAL_KBN_PRINCIPAL);
		// 利息区分
		param.setLMD_INT_KBN(1);
		// 支払区分
		param.setLMD_OUT_KBN(null);
		// 金利区分
		param.setLMD_INTEREST_KBN(null);

		// 支払日
		param.setLMD_SIHA_DATE_STR(null);
		// A null filter sets no condition. Only the company, principal capital kbn, interest kbn
		// 1, the slip-entry date range and output kbn TARGET_SLIP_LOAN narrow the query.
		param.setLMD_SIHA_DATE_END(null);
		// 入伝日
		param.setLMD_BNK_DATE_STR(DateUtil.toYMDDate(borrowedDateBegin));
		// The begin date and end date become the entry-date range; the payment-date range is left
		// open.
		param.setLMD_BNK_DATE_END(dateBorrowedDateEnd);
		// 対象期日
		param.setTermDate(null);

		// 借入仕訳区分:借入金
		param.setOutputKbn(TARGET_SLIP_LOAN);

		// 借款信息存储
		List<LoanInfo> listLoanInfo = logic.findByDetailParam(param);

		// 自动加锁
		logic.lockAll(listLoanInfo, usrCode, "LM0020");

		// The loans returned are locked for this user and "LM0020" before the list goes back to
		// doSearch, so the next search or the screen's unlock step must release them.
		return listLoanInfo;

	}
}
