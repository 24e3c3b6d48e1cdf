/*
 * Serves the loan-payable master screen's POST requests. doMethodPost reads the "flag" parameter
 * and hands the request to one handler. Each handler gets LoansInfoLogic or another component from
 * the singleton S2 container, builds entities or search DTOs from request parameters, calls the
 * logic and answers through the base class's dispatch helpers. The repayment, memo, currency,
 * loan, fee and schedule work is reached through getters on LoansInfoLogic. Grid rows arrive as
 * parallel parameter arrays whose elements are split by StringUtil.toArrayFromHTMLEscapeString.
 * Nothing is kept between requests except the two static currency codes.
 */
package jp.co.zaltefen.trans.owner.ui.servlet;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.common.except.TEnvironmentException;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.dao.CMP_MSTDao;
import jp.co.zaltefen.trans.master.entity.CMP_MST;
import jp.co.zaltefen.trans.owner.entity.BaseLoanParam;
import jp.co.zaltefen.trans.owner.entity.LoanDetail;
import jp.co.zaltefen.trans.owner.entity.OW_COMMIT_DTL;
import jp.co.zaltefen.trans.owner.entity.OW_CUR_DTL;
import jp.co.zaltefen.trans.owner.entity.OW_DRAWDOWNS_DTL;
import jp.co.zaltefen.trans.owner.entity.OW_FEE_DTL;
import jp.co.zaltefen.trans.owner.entity.OW_INTEREST_DTL;
import jp.co.zaltefen.trans.owner.entity.OW_LENDERS_DTL;
import jp.co.zaltefen.trans.owner.entity.OW_LOAN_DTL;
import jp.co.zaltefen.trans.owner.entity.OW_LOAN_HDR;
import jp.co.zaltefen.trans.owner.entity.OW_MEMO_DTL;
import jp.co.zaltefen.trans.owner.entity.OW_REPAYMENT_DTL;
import jp.co.zaltefen.trans.owner.entity.OW_SCHEDULE_DTL;
import jp.co.zaltefen.trans.owner.logic.loans.CurSearchDto;
import jp.co.zaltefen.trans.owner.logic.loans.DetailCalculateLogic;
import jp.co.zaltefen.trans.owner.logic.loans.EditMaxLoanDataNoDto;
import jp.co.zaltefen.trans.owner.logic.loans.EditMaxLoanDataNoSearchDto;
import jp.co.zaltefen.trans.owner.logic.loans.LNCurLogic;
import jp.co.zaltefen.trans.owner.logic.loans.LNFeeLogic;
import jp.co.zaltefen.trans.owner.logic.loans.LNLoanLogic;
import jp.co.zaltefen.trans.owner.logic.loans.LNMemoLogic;
import jp.co.zaltefen.trans.owner.logic.loans.LNRepaymentLogic;
import jp.co.zaltefen.trans.owner.logic.loans.LNScheduleLogic;
import jp.co.zaltefen.trans.owner.logic.loans.LoanReCalculateLogic;
import jp.co.zaltefen.trans.owner.logic.loans.LoanSearchDto;
import jp.co.zaltefen.trans.owner.logic.loans.LoansInfoLogic;
import jp.co.zaltefen.trans.owner.logic.loans.LoansPayableMasterSearchDto;
import jp.co.zaltefen.trans.owner.logic.loans.OwCommitDtlSearchDto;
import jp.co.zaltefen.trans.owner.logic.loans.RepaymentFixSearchDto;
import jp.co.zaltefen.trans.owner.logic.loans.RepaymentRateListDto;
import jp.co.zaltefen.trans.owner.logic.loans.RepaymentRateSearchDto;
import jp.co.zaltefen.trans.owner.logic.loans.RepaymentSearchDto;
import jp.co.zaltefen.trans.owner.logic.report.reportout.ReportOutEntryLogic;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 借入金マスター画面Servlet
 */
public class OW0050LoansPayableMasterServlet extends TServletBase {

	protected static final long serialVersionUID = 3192501111187041314L;

	/** 通貨JPY */
	protected static final String JPY = Currency.getInstance(Locale.JAPAN).getCurrencyCode();

	/** 通貨USD */
	protected static final String USD = Currency.getInstance(Locale.US).getCurrencyCode();

	/**
	 * @see jp.co.zaltefen.trans.common.server.TServletBase#doMethodPost(javax.servlet.http.HttpServletRequest,
	 *      javax.servlet.http.HttpServletResponse)
	 */
	public void doMethodPost(HttpServletRequest req, HttpServletResponse res) throws ServletException {

		// Every handler runs inside this try, so parse failures such as NumberFormatException from
		// Integer.valueOf or Double.valueOf go to handledException instead of escaping the
		// servlet.
		try {
			// The flag picks exactly one handler. A missing flag (null) or an unknown value
			// matches no branch, so this method then writes no response.
			String flag = req.getParameter("flag");

			// The constant is the receiver of equals, so a null flag just fails each comparison
			// instead of throwing. Each branch is tested in order and the first match wins.
			if ("find".equals(flag)) {
				find(req, res);
			} else if ("findOne".equals(flag)) {
				findOne(req, res);
			} else if ("insert".equals(flag)) {
				insert(req, res);
			} else if ("update".equals(flag)) {
				update(req, res);
			} else if ("delete".equals(flag)) {
				delete(req, res);
			} else if ("report".equals(flag)) {
				report(req, res);
			} else if ("findrecord".equals(flag)) {
				findrecord(req, res);
			} else if ("findloanrecord".equals(flag)) {
				findLoanrecord(req, res);
			} else if ("updateLender".equals(flag)) {
				updateLender(req, res);
			} else if ("findfix".equals(flag)) { // 一覧編集 行ダブルクリック
				findfix(req, res);
			} else if ("findSchedule".equals(flag)) {
				// スケジュール情報一覧の取得
				findSchedule(req, res);
			} else if ("scheduleInsert".equals(flag)) {
				// スケジュール情報の作成
				scheduleInsert(req, res);
			} else if ("scheduleUpdate".equals(flag)) {
				// スケジュール情報の再構築
				scheduleUpdate(req, res);
			} else if ("findCurInfo".equals(flag)) {
				// 通貨テーブルから通貨名称、レート区分を取得
				scheduleFindCurInfo(req, res);
			} else if ("fiscalYear".equals(flag)) {
				// 自社マスターから会計年度を取得
				getFiscalYear(req, res);
			} else if ("getdetails".equals(flag)) {
				// 借入金情報再計算
				getDetailList(req, res);
			} else if ("recal".equals(flag)) {
				// 返済スケジュール再計算
				getRecalculateList(req, res);
			} else if ("findRepayment".equals(flag)) { // 返済情報取得
				// The repayment handlers below all share LNRepaymentLogic, taken from
				// LoansInfoLogic.getRepayment().
				findRepayment(req, res);
			} else if ("repaymentInsert".equals(flag)) { // 返済情報登録
				insertRepayment(req, res);
			} else if ("repaymentUpdate".equals(flag)) { // 返済情報更新
				updateRepayment(req, res);
			} else if ("findRepaymentRate".equals(flag)) { // 返済情報取得(利率取得)
				findRepaymentRate(req, res);
			} else if ("findssrefundInfofix".equals(flag)) { // 返済情報取得(返済情報予定登録)
				findssrefundInfofix(req, res);
			} else if ("updateSrefundInfo".equals(flag)) { // 返済情報更新
				updateSrefundInfo(req, res);
			} else if ("memoInsert".equals(flag)) { // メモ情報登録
				insertMemo(req, res);
			} else if ("memoUpdate".equals(flag)) { // メモ情報更新
				updateMemo(req, res);
			} else if ("findMemo".equals(flag)) { // メモ情報取得
				findMemo(req, res);
			} else if ("feeInsert".equals(flag)) { // フィー情報登録
				insertFee(req, res);
			} else if ("feeUpdate".equals(flag)) { // フィー情報更新
				updateFee(req, res);
			} else if ("findFee".equals(flag)) { // フィー情報取得(借入最新情報)
				findFee(req, res);
			} else if ("findFeeBottom".equals(flag)) { // フィー情報取得(フィー情報明細)
				findFeeBottom(req, res);
			} else if ("curInsert".equals(flag)) { // 取引通貨情報登録
				insertCur(req, res);
			} else if ("curUpdate".equals(flag)) { // 取引通貨情報更新
				updateCur(req, res);
			} else if ("findCur".equals(flag)) { // 取引通貨情報取得
				findCur(req, res);
			} else if ("loanInsert".equals(flag)) { // 借入情報登録
				insertLoan(req, res);
			} else if ("loanUpdate".equals(flag)) { // 借入情報更新
				updateLoan(req, res);
			} else if ("findLoan".equals(flag)) { // 借入情報取得
				findLoan(req, res);
			} else if ("findLoanList".equals(flag)) { // 借入情報取得
				findLoanList(req, res);
			}

		} catch (Exception e) {
			// Handles any failure from the chosen handler, including checked exceptions from the
			// logic layer and runtime errors from parameter parsing.
			handledException(e, req, res);
		}

	}

	// 取得
	protected void find(HttpServletRequest req, HttpServletResponse res) throws Exception {
		// The container is looked up on every call, and the logic component comes from it, so the
		// servlet keeps no logic instance of its own.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		LoansPayableMasterSearchDto dto = new LoansPayableMasterSearchDto();
		LoansInfoLogic logic = (LoansInfoLogic) container.getComponent(LoansInfoLogic.class);

		// Begin and end bounds are copied as given, and a parameter missing from the request is
		// passed on as null. The logic decides how an open bound is treated.
		dto.setBeginLoanNo(req.getParameter("beginLoanNo"));
		dto.setEndLoanNo(req.getParameter("endLoanNo"));
		dto.setBeginOwnerCompany(req.getParameter("beginOwnerCompany"));
		dto.setEndOwnerCompany(req.getParameter("endOwnerCompany"));
		dto.setBeginVessel(req.getParameter("beginVessel"));
		dto.setEndVessel(req.getParameter("endVessel"));
		dto.setBeginAgent(req.getParameter("beginAgent"));
		dto.setEndAgent(req.getParameter("endAgent"));

		// These two values are passed through unchanged with the other search conditions.
		dto.setBegintButtonField3(req.getParameter("begintButtonField3"));
		dto.setBegintButtonField4(req.getParameter("begintButtonField4"));

		// The list from LoansInfoLogic.find is sent back as the response body.
		dispatchResultListObject(req, res, logic.find(dto));

	}

	// 単独取得
	protected void findOne(HttpServletRequest req, HttpServletResponse res) throws Exception {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		LoansPayableMasterSearchDto dto = new LoansPayableMasterSearchDto();
		LoansInfoLogic logic = (LoansInfoLogic) container.getComponent(LoansInfoLogic.class);
		// Keyed lookup by owner company and loan data number, answered as a list like find.
		dto.setOwnerCompany(req.getParameter("ownerCompany"));
		dto.setLoanDataNo(req.getParameter("loanDataNo"));
		dispatchResultListObject(req, res, logic.findOne(dto));
	}

	/**
	 * 一覧編集 行ダブルクリック
	 * 
	 * @param req
	 * @param res
	 */
	protected void findfix(HttpServletRequest req, HttpServletResponse res) {
		// This method declares no checked exception, but runtime failures from the logic still
		// reach handledException through doMethodPost.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		LoansInfoLogic logic = (LoansInfoLogic) container.getComponent(LoansInfoLogic.class);
		String kaiCode = req.getParameter("kaiCode");
		String loanDataNo = req.getParameter("loanDataNo");
		dispatchResultListObject(req, res, logic.getEditDisplayDialogList(kaiCode, loanDataNo));
	}

	/**
	 * Returns the repayment detail rows used for the planned-repayment edit grid, keyed by company
	 * code and loan data number.
	 */
	protected void findssrefundInfofix(HttpServletRequest req, HttpServletResponse res) throws IOException, Exception {

		S2Container container = SingletonS2ContainerFactory.getContainer();
		RepaymentFixSearchDto dto = new RepaymentFixSearchDto();
		LoansInfoLogic logicLoans = (LoansInfoLogic) container.getComponent(LoansInfoLogic.class);
		// The repayment sub-logic is reached through LoansInfoLogic and not fetched from the
		// container directly.
		LNRepaymentLogic logic = logicLoans.getRepayment();
		dto.setKAI_CODE(req.getParameter("kaiCode"));
		dto.setLOAN_DATA_NO(req.getParameter("loanDataNo"));
		// 返済情報明細一覧を取得する。
		dispatchResultListObject(req, res, logic.getRepaymentFixList(dto));

	}

	// 登録
	protected void insert(HttpServletRequest req, HttpServletResponse res) throws Exception {
		// Creates a new loan header and gives it the next loan data number for this company.
		String kaiCode = req.getParameter("kaiCode");

		S2Container container = SingletonS2ContainerFactory.getContainer();
		LoansInfoLogic logic = (LoansInfoLogic) container.getComponent(LoansInfoLogic.class);

		EditMaxLoanDataNoSearchDto dto2 = new EditMaxLoanDataNoSearchDto();
		dto2.setKaiCode(kaiCode);
		// getMaxLoanDataNo returns a DTO carrying the highest loan data number stored for the
		// company, or an empty value when the company has none yet.
		EditMaxLoanDataNoDto dto1 = logic.getMaxLoanDataNo(dto2);
		String loanDataNo = dto1.getLOAN_DATA_NO();
		// When there is no earlier number, numbering starts at "0000000001".
		if (Util.isNullOrEmpty(loanDataNo)) {
			loanDataNo = "0000000001";
		} else {
			// The stored number must parse as an int. It is incremented, then left-padded to ten
			// digits by prefixing ten zeros and keeping the last ten characters: "0000000041"
			// becomes 42, then "000000000042", then "0000000042".
			int intloanDataNo = Integer.parseInt(loanDataNo) + 1;
			loanDataNo = "0000000000" + String.valueOf(intloanDataNo);
			loanDataNo = loanDataNo.substring(loanDataNo.length() - 10, loanDataNo.length());
		}
		dto1.setLOAN_DATA_NO(loanDataNo);

		OW_LOAN_HDR dto = new OW_LOAN_HDR();
		dto = createDto(req);
		// The generated number replaces whatever loanDataNo the request carried, so a client-sent
		// value is ignored on insert.
		dto.setLOAN_DATA_NO(loanDataNo);
		// init must come before insert because insert takes no arguments and works on the header
		// given here. The second argument is null because no list is involved.
		logic.init(dto, null);

		logic.insert();

		// The generated number is sent back under "loanDataNo" so the client can address the new
		// record in later calls.
		dispatchResult(req, res, "loanDataNo", loanDataNo);

	}

	protected void update(HttpServletRequest req, HttpServletResponse res) throws TException, ParseException,
		Exception {

		// Unlike insert, update uses the loanDataNo sent by the client, so the request must name
		// an existing record.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		LoansInfoLogic logic = (LoansInfoLogic) container.getComponent(LoansInfoLogic.class);
		// init supplies the header to the logic before update runs, in the same order as insert.
		logic.init(createDto(req), null);
		logic.update();

		dispatchResultSuccess(req, res);
	}

	/**
	 * Copies the header fields from the request. The status code goes into the simulation flag,
	 * and the user id always comes from the session user info, not from a parameter.
	 */
	protected OW_LOAN_HDR createDto(HttpServletRequest req) {
		OW_LOAN_HDR dto = new OW_LOAN_HDR();
		dto.setLOAN_DATA_NO(req.getParameter("loanDataNo"));
		dto.setLOAN_NO(req.getParameter("loanNo"));
		dto.setKAI_CODE(req.getParameter("kaiCode"));
		dto.setVESSEL_CODE(req.getParameter("vesselCode"));
		// The parameter name here is all lower case ("agentcode"), unlike the camel-case names
		// around it.
		dto.setAGENT_CODE(req.getParameter("agentcode"));
		dto.setYOT_CODE(req.getParameter("yotCode"));
		dto.setARRANGER(req.getParameter("arranger"));
		dto.setsIMULATION_KBN(req.getParameter("statusCode"));
		dto.setPRG_ID(req.getParameter("prgID"));
		dto.setUSR_ID(refTServerUserInfo(req).getUserCode());
		return dto;
	}

	// 返済情報取得
	protected void findRepayment(HttpServletRequest req, HttpServletResponse res) throws Exception {
		// Loads the repayment detail list for one loan, keyed by loan data number and company
		// code.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		RepaymentSearchDto dto = new RepaymentSearchDto();
		LoansInfoLogic logicLoans = (LoansInfoLogic) container.getComponent(LoansInfoLogic.class);
		LNRepaymentLogic logic = logicLoans.getRepayment();
		dto.setLoanDataNo(req.getParameter("loanDataNo"));
		dto.setKaiCode(req.getParameter("kaiCode"));

		// 返済情報明細一覧を取得する。
		dispatchResultListObject(req, res, logic.getRepaymentList(dto));
	}

	// 返済情報取得(利率取得)
	protected void findRepaymentRate(HttpServletRequest req, HttpServletResponse res) throws Exception {

		// fiscalYear is parsed unconditionally, so a missing or non-numeric value throws before
		// the search runs.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		RepaymentRateSearchDto dto = new RepaymentRateSearchDto();
		LoansInfoLogic logicLoans = (LoansInfoLogic) container.getComponent(LoansInfoLogic.class);
		LNRepaymentLogic logic = logicLoans.getRepayment();
		dto.setFiscalYear(Integer.valueOf(req.getParameter("fiscalYear")));
		dto.setRateType(req.getParameter("rateType"));
		// The rate search uses fiscal year and rate type only.
		RepaymentRateListDto dto1 = logic.getRepaymentRateList(dto);
		// When no rate row is found nothing is dispatched. Otherwise the reply is a one-entry map
		// holding "rate".
		if (dto1 != null) {
			Map<String, Object> map = new TreeMap<String, Object>();
			map.put("rate", dto1.getRATE());
			super.dispatchResultMap(req, res, map);
		}

	}

	// 返済情報登録
	protected void insertRepayment(HttpServletRequest req, HttpServletResponse res) throws Exception {
		// Insert and update build the same OW_INTEREST_DTL through createRepaymentDto and differ
		// only in the logic call.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		LoansInfoLogic logicLoans = (LoansInfoLogic) container.getComponent(LoansInfoLogic.class);
		LNRepaymentLogic logic = logicLoans.getRepayment();
		logic.insert(createRepaymentDto(req));
		dispatchResultSuccess(req, res);
	}

	// 返済情報更新
	protected void updateRepayment(HttpServletRequest req, HttpServletResponse res) throws Exception {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		LoansInfoLogic logicLoans = (LoansInfoLogic) container.getComponent(LoansInfoLogic.class);
		LNRepaymentLogic logic = logicLoans.getRepayment();
		logic.update(createRepaymentDto(req));
		dispatchResultSuccess(req, res);
	}

	/**
	 * Builds the interest and repayment entity. Optional numeric fields are set only when present,
	 * and two rate fields are required.
	 */
	protected OW_INTEREST_DTL createRepaymentDto(HttpServletRequest req) throws ParseException {
		Date rEPAYMENT_START = null;
		// avoidNull lets a missing parameter count as blank, and a blank date stays null instead
		// of being parsed.
		String str = Util.avoidNull(req.getParameter("rEPAYMENT_START"));
		if (!"".equals(str)) {
			rEPAYMENT_START = DateUtil.toYMDDate(str);
		}
		Date iNTEREST_START = null;
		str = Util.avoidNull(req.getParameter("iNTEREST_START"));
		if (!"".equals(str)) {
			iNTEREST_START = DateUtil.toYMDDate(str);
		}

		OW_INTEREST_DTL dto = new OW_INTEREST_DTL();
		dto.setLOAN_DATA_NO(req.getParameter("loanDataNo"));
		dto.setKAI_CODE(req.getParameter("kaiCode"));
		dto.setREPAYMENT_METHOD(req.getParameter("rEPAYMENT_METHOD"));
		// Optional whole-number and amount fields keep their default when the parameter is absent
		// or empty. When present they must parse, or the request fails.
		if (!Util.isNullOrEmpty(req.getParameter("bALLOON_PARTITION"))) {
			dto.setBALLOON_PARTITION(Integer.valueOf(req.getParameter("bALLOON_PARTITION")));
		}
		dto.setBALLOON_CUR(req.getParameter("bALLOON_CUR"));
		if (!Util.isNullOrEmpty(req.getParameter("bALLOON_AMOUNT"))) {
			dto.setBALLOON_AMOUNT(Double.valueOf(req.getParameter("bALLOON_AMOUNT")));
		}
		dto.setREPAYMENT_START(rEPAYMENT_START);
		dto.setREPAYMENT_CYCLE(req.getParameter("rEPAYMENT_CYCLE"));
		if (!Util.isNullOrEmpty(req.getParameter("pAYAUT_YEARS"))) {
			dto.setPAYAUT_YEARS(Integer.valueOf(req.getParameter("pAYAUT_YEARS")));
		}

		if (!Util.isNullOrEmpty(req.getParameter("mATURITY_YEARS"))) {
			dto.setMATURITY_YEARS(Integer.valueOf(req.getParameter("mATURITY_YEARS")));
		}
		if (!Util.isNullOrEmpty(req.getParameter("iNSTALLMENTS"))) {
			dto.setINSTALLMENTS(Integer.valueOf(req.getParameter("iNSTALLMENTS")));
		}
		if (!Util.isNullOrEmpty(req.getParameter("iNSTALLMENTS_COUNT"))) {
			dto.setINSTALLMENTS_COUNT(Integer.valueOf(req.getParameter("iNSTALLMENTS_COUNT")));
		}
		if (!Util.isNullOrEmpty(req.getParameter("rEPAYMENT_COUNT"))) {
			dto.setREPAYMENT_COUNT(Integer.valueOf(req.getParameter("rEPAYMENT_COUNT")));
		}

		dto.setRATE_TYPE(req.getParameter("rATE_TYPE"));
		dto.setRATE_KIND(req.getParameter("rATE_KIND"));
		dto.setINTEREST_START(iNTEREST_START);
		// INTEREST_RATE and DEFAULT_INT are parsed without an emptiness check, so the request must
		// always carry both as numbers. A missing or blank value throws.
		dto.setINTEREST_RATE(Double.valueOf(req.getParameter("iNTEREST_RATE")));
		dto.setDEFAULT_INT(Double.valueOf(req.getParameter("dEFAULT_INT")));
		dto.setINTEREST_CYCLE(req.getParameter("iNTEREST_CYCLE"));
		dto.setRATE_KBN(req.getParameter("rATE_KBN"));
		dto.setFRACTION_KBN(req.getParameter("fRACTION_KBN"));
		dto.setBASE_DAYS(req.getParameter("bASE_DAYS"));
		dto.setPRG_ID(req.getParameter("prgID"));
		// The user id comes from the session user info, as in the other entity builders.
		dto.setUSR_ID(refTServerUserInfo(req).getUserCode());
		return dto;

	}

	/**
	 * メモ情報取得
	 * 
	 * @param req
	 * @param res
	 * @throws Exception
	 */
	protected void findMemo(HttpServletRequest req, HttpServletResponse res) throws Exception {
		// Looks up the memo row for one loan and returns its fields in a sorted map.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		LoansInfoLogic logicLoans = (LoansInfoLogic) container.getComponent(LoansInfoLogic.class);
		LNMemoLogic logic = logicLoans.getMemo();
		String loanDataNo = req.getParameter("loanDataNo");
		String kaiCode = req.getParameter("kaiCode");
		OW_MEMO_DTL dto = logic.getMemoDtl(kaiCode, loanDataNo);
		// A found memo is returned field by field with findFlag "TRUE". When no row exists the map
		// holds only findFlag "FALSE", which lets the client tell insert from update.
		if (dto != null) {
			Map<String, Object> map = new TreeMap<String, Object>();
			map.put("cOLLATERAL_AC", dto.getCOLLATERAL_AC());
			map.put("fS_AUDITED_DAYS", dto.getFS_AUDITED_DAYS());
			map.put("fS_UNAUDITED_DAYS", dto.getFS_UNAUDITED_DAYS());
			map.put("iNSURANCE_HM_AND_W", dto.getINSURANCE_HM_AND_W());
			map.put("iNSURANCE_PI", dto.getINSURANCE_PI());
			map.put("iNSURANCE_MI", dto.getINSURANCE_MI());
			map.put("iNSURANCE_MI_ADD_PP", dto.getINSURANCE_MI_ADD_PP());
			map.put("iNSURANCE_CHARTERHIRE", dto.getINSURANCE_CHARTERHIRE());
			map.put("cHARTERHIRE_DAY", dto.getCHARTERHIRE_DAY());
			map.put("cHARTERHIRE_YEAR", dto.getCHARTERHIRE_YEAR());
			map.put("lOAN_TO_VALUE_RATIO", dto.getLOAN_TO_VALUE_RATIO());
			map.put("nON_PAYMENT", dto.getNON_PAYMENT());
			map.put("oTHER_OBLIGATIONS", dto.getOTHER_OBLIGATIONS());
			map.put("cHARTER", dto.getCHARTER());
			map.put("gOVERNING_LOW", dto.getGOVERNING_LOW());
			map.put("jURISDICTION", dto.getJURISDICTION());
			map.put("pROCCESS_AGENT", dto.getPROCCESS_AGENT());
			map.put("lAWYER", dto.getLAWYER());
			map.put("rEMARKS", dto.getREMARKS());
			map.put("findFlag", "TRUE");
			super.dispatchResultMap(req, res, map);
		} else {
			Map<String, Object> map = new TreeMap<String, Object>();
			map.put("findFlag", "FALSE");
			super.dispatchResultMap(req, res, map);
		}
	}

	/**
	 * Builds the memo entity. Each numeric field is parsed to its own type (Long, Integer or
	 * Float) only when the parameter is non-empty, so blank fields stay unset.
	 */
	protected OW_MEMO_DTL createMemoDto(HttpServletRequest req) {
		OW_MEMO_DTL dto = new OW_MEMO_DTL();
		dto.setLOAN_DATA_NO(req.getParameter("loanDataNo"));
		dto.setKAI_CODE(req.getParameter("kaiCode"));
		if (!Util.isNullOrEmpty(req.getParameter("cOLLATERAL_AC"))) {
			dto.setCOLLATERAL_AC(Long.valueOf(req.getParameter("cOLLATERAL_AC")));
		}
		if (!Util.isNullOrEmpty(req.getParameter("fS_AUDITED_DAYS"))) {
			dto.setFS_AUDITED_DAYS(Integer.valueOf(req.getParameter("fS_AUDITED_DAYS")));
		}
		if (!Util.isNullOrEmpty(req.getParameter("fS_UNAUDITED_DAYS"))) {
			dto.setFS_UNAUDITED_DAYS(Integer.valueOf(req.getParameter("fS_UNAUDITED_DAYS")));
		}
		if (!Util.isNullOrEmpty(req.getParameter("iNSURANCE_HM_AND_W"))) {
			dto.setINSURANCE_HM_AND_W(Float.valueOf(req.getParameter("iNSURANCE_HM_AND_W")));
		}
		if (!Util.isNullOrEmpty(req.getParameter("iNSURANCE_PI"))) {
			dto.setINSURANCE_PI(Float.valueOf(req.getParameter("iNSURANCE_PI")));
		}
		if (!Util.isNullOrEmpty(req.getParameter("iNSURANCE_MI"))) {
			dto.setINSURANCE_MI(Float.valueOf(req.getParameter("iNSURANCE_MI")));
		}

		if (!Util.isNullOrEmpty(req.getParameter("iNSURANCE_MI_ADD_PP"))) {
			dto.setINSURANCE_MI_ADD_PP(Float.valueOf(req.getParameter("iNSURANCE_MI_ADD_PP")));
		}

		if (!Util.isNullOrEmpty(req.getParameter("iNSURANCE_CHARTERHIRE"))) {
			dto.setINSURANCE_CHARTERHIRE(Float.valueOf(req.getParameter("iNSURANCE_CHARTERHIRE")));
		}

		if (!Util.isNullOrEmpty(req.getParameter("cHARTERHIRE_DAY"))) {
			dto.setCHARTERHIRE_DAY(Integer.valueOf(req.getParameter("cHARTERHIRE_DAY")));
		}

		if (!Util.isNullOrEmpty(req.getParameter("cHARTERHIRE_YEAR"))) {
			dto.setCHARTERHIRE_YEAR(Integer.valueOf(req.getParameter("cHARTERHIRE_YEAR")));
		}

		if (!Util.isNullOrEmpty(req.getParameter("lOAN_TO_VALUE_RATIO"))) {
			dto.setLOAN_TO_VALUE_RATIO(Float.valueOf(req.getParameter("lOAN_TO_VALUE_RATIO")));
		}

		if (!Util.isNullOrEmpty(req.getParameter("nON_PAYMENT"))) {
			dto.setNON_PAYMENT(Integer.valueOf(req.getParameter("nON_PAYMENT")));
		}
		if (!Util.isNullOrEmpty(req.getParameter("oTHER_OBLIGATIONS"))) {
			dto.setOTHER_OBLIGATIONS(Integer.valueOf(req.getParameter("oTHER_OBLIGATIONS")));
		}
		if (!Util.isNullOrEmpty(req.getParameter("cHARTER"))) {
			dto.setCHARTER(Integer.valueOf(req.getParameter("cHARTER")));
		}

		// Text fields are also set only when non-empty, so a blank input leaves them unset and not
		// as an empty string.
		if (!Util.isNullOrEmpty(req.getParameter("gOVERNING_LOW"))) {
			dto.setGOVERNING_LOW(req.getParameter("gOVERNING_LOW"));
		}
		if (!Util.isNullOrEmpty(req.getParameter("jURISDICTION"))) {
			dto.setJURISDICTION(req.getParameter("jURISDICTION"));
		}
		if (!Util.isNullOrEmpty(req.getParameter("pROCCESS_AGENT"))) {
			dto.setPROCCESS_AGENT(req.getParameter("pROCCESS_AGENT"));
		}
		if (!Util.isNullOrEmpty(req.getParameter("lAWYER"))) {
			dto.setLAWYER(req.getParameter("lAWYER"));
		}
		// REMARKS is copied even when empty or missing, unlike the other text fields.
		dto.setREMARKS(req.getParameter("rEMARKS"));

		// The program id is taken only when the request sends it.
		if (!Util.isNullOrEmpty(req.getParameter("prgID"))) {
			dto.setPRG_ID(req.getParameter("prgID"));
		}
		// The usrID parameter works only as a switch. When it is present the stored value is the
		// session user's code, not the parameter's value.
		if (!Util.isNullOrEmpty(req.getParameter("usrID"))) {
			dto.setUSR_ID(refTServerUserInfo(req).getUserCode());
		}
		return dto;

	}

	/**
	 * メモ情報登録
	 * 
	 * @param req
	 * @param res
	 * @throws Exception
	 */
	protected void insertMemo(HttpServletRequest req, HttpServletResponse res) throws Exception {
		// Passes a fresh memo entity straight to LNMemoLogic.insert, then answers success.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		LoansInfoLogic logicLoans = (LoansInfoLogic) container.getComponent(LoansInfoLogic.class);
		LNMemoLogic logic = logicLoans.getMemo();

		logic.insert(createMemoDto(req));
		dispatchResultSuccess(req, res);

	}

	/**
	 * メモ情報更新
	 * 
	 * @param req
	 * @param res
	 * @throws Exception
	 */
	protected void updateMemo(HttpServletRequest req, HttpServletResponse res) throws Exception {
		// Same build as insertMemo, but it calls update, so the keyed memo row is expected to
		// exist.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		LoansInfoLogic logicLoans = (LoansInfoLogic) container.getComponent(LoansInfoLogic.class);
		LNMemoLogic logic = logicLoans.getMemo();
		logic.update(createMemoDto(req));
		dispatchResultSuccess(req, res);
	}

	/**
	 * 取得
	 * 
	 * @param req
	 * @param res
	 * @throws Exception
	 */
	protected void findCur(HttpServletRequest req, HttpServletResponse res) throws Exception {
		// Lists the transaction-currency rows for one loan by loan data number and company code.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		CurSearchDto dto = new CurSearchDto();
		LoansInfoLogic logicLoans = (LoansInfoLogic) container.getComponent(LoansInfoLogic.class);
		LNCurLogic logic = logicLoans.getCur();
		dto.setLoanDataNo(req.getParameter("loanDataNo"));
		dto.setKaiCode(req.getParameter("kaiCode"));
		dispatchResultListObject(req, res, logic.getCurList(dto));
	}

	/**
	 * 登録
	 * 
	 * @param req
	 * @param res
	 * @throws Exception
	 */
	protected void insertCur(HttpServletRequest req, HttpServletResponse res) throws Exception {
		// Insert and update of currency data both build their entity through createCurDto.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		LoansInfoLogic logicLoans = (LoansInfoLogic) container.getComponent(LoansInfoLogic.class);
		LNCurLogic logic = logicLoans.getCur();
		logic.insert(createCurDto(req));
		dispatchResultSuccess(req, res);

	}

	/**
	 * 更新
	 * 
	 * @param req
	 * @param res
	 * @throws Exception
	 */
	protected void updateCur(HttpServletRequest req, HttpServletResponse res) throws Exception {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		LoansInfoLogic logicLoans = (LoansInfoLogic) container.getComponent(LoansInfoLogic.class);
		LNCurLogic logic = logicLoans.getCur();
		logic.update(createCurDto(req));
		dispatchResultSuccess(req, res);
	}

	/**
	 * Builds the currency detail entity. The three numeric fields are parsed as Float only when
	 * non-empty.
	 */
	protected OW_CUR_DTL createCurDto(HttpServletRequest req) {
		OW_CUR_DTL dto = new OW_CUR_DTL();
		dto.setLOAN_DATA_NO(req.getParameter("loanDataNo"));
		dto.setKAI_CODE(req.getParameter("kaiCode"));
		dto.setINPUT_ACCOUNT_CODE(req.getParameter("iNPUT_ACCOUNT_CODE"));
		dto.setOUTPUT_ACCOUNT_CODE(req.getParameter("oUTPUT_ACCOUNT_CODE"));
		dto.setMULTI_CURRENCY(req.getParameter("mULTI_CURRENCY"));
		dto.setKEY_CURRENCY(req.getParameter("kEY_CURRENCY"));
		dto.setREPAYMENT_CURRENCY(req.getParameter("rEPAYMENT_CURRENCY"));
		if (!Util.isNullOrEmpty(req.getParameter("cHANGEABLE_COUNT"))) {
			dto.setCHANGEABLE_COUNT(Float.valueOf(req.getParameter("cHANGEABLE_COUNT")));
		}
		if (!Util.isNullOrEmpty(req.getParameter("fLUCTUATION_ALLOWANCE"))) {
			dto.setFLUCTUATION_ALLOWANCE(Float.valueOf(req.getParameter("fLUCTUATION_ALLOWANCE")));
		}
		if (!Util.isNullOrEmpty(req.getParameter("pREPAYMENT_UPTO"))) {
			dto.setPREPAYMENT_UPTO(Float.valueOf(req.getParameter("pREPAYMENT_UPTO")));
		}
		// BANK_CLOSE_KBN is copied even when blank, while PENALTY is set only when non-empty.
		dto.setBANK_CLOSE_KBN(req.getParameter("bANK_CLOSE_KBN"));
		if (!Util.isNullOrEmpty(req.getParameter("pENALTY"))) {
			dto.setPENALTY(req.getParameter("pENALTY"));
		}
		dto.setINPUT_ACCOUNT_CODE(req.getParameter("iNPUT_ACCOUNT_CODE"));
		dto.setOUTPUT_ACCOUNT_CODE(req.getParameter("oUTPUT_ACCOUNT_CODE"));
		dto.setPRG_ID(req.getParameter("prgID"));
		// The user id comes from the session user info.
		dto.setUSR_ID(refTServerUserInfo(req).getUserCode());
		return dto;

	}

	/**
	 * 借入情報取得
	 * 
	 * @param req
	 * @param res
	 * @throws Exception
	 */
	protected void findLoan(HttpServletRequest req, HttpServletResponse res) throws Exception {
		// Looks up the loan detail for one loan and returns its fields with the number of decimal
		// digits for its currency.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		LoansInfoLogic logicLoans = (LoansInfoLogic) container.getComponent(LoansInfoLogic.class);
		LNLoanLogic logic = logicLoans.getLoan();
		String loanDataNo = req.getParameter("loanDataNo");
		String kaiCode = req.getParameter("kaiCode");
		OW_LOAN_DTL dto = logic.getLoanDtl(kaiCode, loanDataNo);
		if (dto != null) {
			Map<String, Object> map = new TreeMap<String, Object>();
			map.put("lOAN_AMOUNT", dto.getLOAN_AMOUNT());
			map.put("lOAN_DATE", dto.getLOAN_DATE());
			map.put("lOAN_CUR_CODE", dto.getLOAN_CUR_CODE());
			map.put("lOAN_RANK_KBN", dto.getLOAN_RANK_KBN());
			map.put("lEASE_KBN", dto.getLEASE_KBN());
			map.put("bALLOON_KBN", dto.getBALLOON_KBN());
			map.put("cONTRACT_DATE", dto.getCONTRACT_DATE());
			// The digit count comes from BizUtil.getCurrencyDigit, using the loan's currency code
			// and the logged-in user's company code.
			map.put("lOAN_CUR_DIGIT",
				BizUtil.getCurrencyDigit(dto.getLOAN_CUR_CODE(), refTServerUserInfo(req).getCompanyCode()));
			super.dispatchResultMap(req, res, map);
		} else {
			// When no loan detail exists an empty map is returned. There is no findFlag here,
			// unlike findMemo.
			super.dispatchResultMap(req, res, new HashMap(0));
		}

	}

	/**
	 * 借入情報取得
	 * 
	 * @param req
	 * @param res
	 * @throws Exception
	 */
	protected void findLoanList(HttpServletRequest req, HttpServletResponse res) throws Exception {
		// Lists loans filtered by company code, vessel code and loan data number.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		LoansInfoLogic logicLoans = (LoansInfoLogic) container.getComponent(LoansInfoLogic.class);
		LNLoanLogic logic = logicLoans.getLoan();
		String kaiCode = req.getParameter("kaiCode");
		// The parameter is read as "vesslCode", spelled differently from "vesselCode" used by
		// other handlers.
		String vesslCode = req.getParameter("vesslCode");
		LoanSearchDto dto1 = new LoanSearchDto();
		dto1.setKaiCode(kaiCode);
		dto1.setVesslCode(vesslCode);
		dto1.setLoanDataNo(req.getParameter("loanDataNo"));
		dispatchResultListObject(req, res, logic.getLoanList(dto1));

	}

	/**
	 * 借入情報登録
	 * 
	 * @param req
	 * @param res
	 * @throws Exception
	 */
	protected void insertLoan(HttpServletRequest req, HttpServletResponse res) throws Exception {
		// The loan detail and its drawdown rows are handed over together through init before
		// insert, because insert takes no arguments.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		LoansInfoLogic logicLoans = (LoansInfoLogic) container.getComponent(LoansInfoLogic.class);
		LNLoanLogic logic = logicLoans.getLoan();
		logic.init(createLoanDto(req), getLoanUpdateList(req));
		logic.insert();
		dispatchResultSuccess(req, res);

	}

	/**
	 * 借入情報更新
	 * 
	 * @param req
	 * @param res
	 * @throws Exception
	 */
	protected void updateLoan(HttpServletRequest req, HttpServletResponse res) throws Exception {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		LoansInfoLogic logicLoans = (LoansInfoLogic) container.getComponent(LoansInfoLogic.class);
		LNLoanLogic logic = logicLoans.getLoan();
		// Same preparation as insertLoan, then update.
		logic.init(createLoanDto(req), getLoanUpdateList(req));
		logic.update();
		dispatchResultSuccess(req, res);
	}

	/**
	 * Turns the drawdown grid into OW_DRAWDOWNS_DTL rows. Each parameter array holds packed
	 * strings, and index i of every array belongs to the same group.
	 */
	protected List getLoanUpdateList(HttpServletRequest req) throws Exception {

		// 一覧リストの値[イベント期日]を配列で保存
		String[] strKaiCodeValues = req.getParameterValues("str_KaiCode");
		// str_KaiCode must be present, or the loop below fails on the null array. Every other
		// array needs at least as many elements as str_KaiCode.
		String[] strLoanDataNoValues = req.getParameterValues("str_LoanDataNo");
		String[] strEventValues = req.getParameterValues("str_Event");
		String[] strLoanDataValues = req.getParameterValues("str_LoanData");
		String[] strLoanAmountValues = req.getParameterValues("str_Loan_Amount");
		String[] strPrgIdValues = req.getParameterValues("str_PrgId");

		// リストを再度定義
		List list = new ArrayList();

		String[] arr_KaiCode = null;
		String[] arr_LoanDataNo = null;
		String[] arr_Event = null;
		String[] arr_LoanData = null;
		String[] arr_Loan_Amount = null;
		String[] arr_PrgId = null;

		// The outer loop walks the packed groups. Each group is split into per-row values, and the
		// inner loop walks the rows, using the company-code array's length as the row count.
		for (int i = 0; i < strKaiCodeValues.length; i++) {
			String str_KaiCode = strKaiCodeValues[i];
			String str_LoanDataNo = strLoanDataNoValues[i];
			String str_Event = strEventValues[i];
			String str_LoanData = strLoanDataValues[i];
			String str_Loan_Amount = strLoanAmountValues[i];
			String str_PrgId = strPrgIdValues[i];
			// 配列に文字列を分割する。
			arr_KaiCode = StringUtil.toArrayFromHTMLEscapeString(str_KaiCode);
			arr_LoanDataNo = StringUtil.toArrayFromHTMLEscapeString(str_LoanDataNo);
			arr_Event = StringUtil.toArrayFromHTMLEscapeString(str_Event);
			arr_LoanData = StringUtil.toArrayFromHTMLEscapeString(str_LoanData);
			arr_Loan_Amount = StringUtil.toArrayFromHTMLEscapeString(str_Loan_Amount);
			arr_PrgId = StringUtil.toArrayFromHTMLEscapeString(str_PrgId);

			OW_DRAWDOWNS_DTL insertData;

			// The other split arrays must have at least as many entries as arr_KaiCode, or
			// indexing them throws.
			for (int j = 0; j < arr_KaiCode.length; j++) {

				insertData = new OW_DRAWDOWNS_DTL();

				insertData.setKAI_CODE(arr_KaiCode[j]);
				insertData.setLOAN_DATA_NO(arr_LoanDataNo[j]);
				insertData.setEVENT_ID(arr_Event[j]);
				// A row is kept only when both amount and date are non-empty. With three rows
				// where the second has no date, the list gets rows one and three.
				if (!"".equals(arr_Loan_Amount[j] + "") && !"".equals(arr_LoanData[j] + "")) {
					insertData.setLOAN_DATE(DateUtil.toYMDDate(arr_LoanData[j]));
					insertData.setLOAN_AMOUNT(Double.parseDouble(arr_Loan_Amount[j]));

					// Each kept row is stamped with the current date as its input date, and with
					// the session user below.
					insertData.setINP_DATE(Util.getCurrentDate());

					insertData.setPRG_ID(arr_PrgId[j]);
					insertData.setUSR_ID(refTServerUserInfo(req).getUserCode());
					list.add(insertData);
				}
			}
		}
		// Can be empty when no row had both amount and date.
		return list;

	}

	/**
	 * Builds the loan detail. Amount, loan date and contract date are parsed without emptiness
	 * checks, so all three must be present and valid or the request fails.
	 */
	protected OW_LOAN_DTL createLoanDto(HttpServletRequest req) throws ParseException {
		OW_LOAN_DTL dto = new OW_LOAN_DTL();
		dto.setLOAN_DATA_NO(req.getParameter("loanDataNo"));
		dto.setKAI_CODE(req.getParameter("kaiCode"));

		dto.setLOAN_AMOUNT(Double.valueOf(req.getParameter("lOAN_AMOUNT")));
		dto.setLOAN_DATE(DateUtil.toYMDDate(req.getParameter("lOAN_DATE")));
		dto.setLOAN_CUR_CODE(req.getParameter("lOAN_CUR_CODE"));
		dto.setLOAN_RANK_KBN(req.getParameter("lOAN_RANK_KBN"));
		dto.setLEASE_KBN(req.getParameter("lEASE_KBN"));
		dto.setBALLOON_KBN(req.getParameter("bALLOON_KBN"));
		dto.setCONTRACT_DATE(DateUtil.toYMDDate(req.getParameter("cONTRACT_DATE")));
		dto.setPRG_ID(req.getParameter("prgID"));
		dto.setUSR_ID(refTServerUserInfo(req).getUserCode());
		return dto;

	}

	/**
	 * フィー情報取得
	 * 
	 * @param req
	 * @param res
	 * @throws Exception
	 */
	protected void findFee(HttpServletRequest req, HttpServletResponse res) throws Exception {
		// Looks up the fee detail for one loan. When nothing is found the map stays empty and is
		// still dispatched.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		LoansInfoLogic logicLoans = (LoansInfoLogic) container.getComponent(LoansInfoLogic.class);
		LNFeeLogic logic = logicLoans.getFee();
		String loanDataNo = req.getParameter("loanDataNo");
		String kaiCode = req.getParameter("kaiCode");
		OW_FEE_DTL dto = logic.getFeeDtl(kaiCode, loanDataNo);
		Map<String, Object> map = new TreeMap<String, Object>();
		if (dto != null) {
			map.put("mANAGEMENT_FEE_CUR", dto.getMANAGEMENT_FEE_CUR());
			map.put("mANAGEMENT_FEE_01", dto.getMANAGEMENT_FEE_01());
			map.put("mANAGEMENT_FEE_DATE_01", dto.getMANAGEMENT_FEE_DATE_01());
			map.put("mANAGEMENT_FEE_02", dto.getMANAGEMENT_FEE_02());
			map.put("mANAGEMENT_FEE_DATE_02", dto.getMANAGEMENT_FEE_DATE_02());
			map.put("cOMMITMENT_FEE", dto.getCOMMITMENT_FEE());
			map.put("cOMMITMENT_FEE_START_DATE", dto.getCOMMITMENT_FEE_START_DATE());
			map.put("cOMMITMENT_FEE_CYCLE", dto.getCOMMITMENT_FEE_CYCLE());
			map.put("aGENCY_FEE", dto.getAGENCY_FEE());
			map.put("aGENCY_FEE_CUR", dto.getAGENCY_FEE_CUR());
		}
		super.dispatchResultMap(req, res, map);

	}

	/**
	 * フィー情報取得(フィー情報明細)
	 * 
	 * @param req
	 * @param res
	 * @throws Exception
	 */
	protected void findFeeBottom(HttpServletRequest req, HttpServletResponse res) throws Exception {
		// Lists the commitment-fee rows shown under the fee form, by loan data number and company
		// code.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		OwCommitDtlSearchDto dto = new OwCommitDtlSearchDto();
		LoansInfoLogic logicLoans = (LoansInfoLogic) container.getComponent(LoansInfoLogic.class);
		LNFeeLogic logic = logicLoans.getFee();
		dto.setLOAN_DATA_NO(req.getParameter("loanDataNo"));
		dto.setKAI_CODE(req.getParameter("kaiCode"));
		dispatchResultListObject(req, res, logic.getOwCommitDtlList(dto));

	}

	/**
	 * フィー情報登録
	 * 
	 * @param req
	 * @param res
	 * @throws Exception
	 */
	protected void insertFee(HttpServletRequest req, HttpServletResponse res) throws Exception {
		// The fee header and its commitment rows are passed together through init before insert.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		LoansInfoLogic logicLoans = (LoansInfoLogic) container.getComponent(LoansInfoLogic.class);
		LNFeeLogic logic = logicLoans.getFee();
		logic.init(createFeeDto(req), getFeeUpdateList(req));
		logic.insert();
		dispatchResultSuccess(req, res);

	}

	/**
	 * フィー情報更新
	 * 
	 * @param req
	 * @param res
	 * @throws Exception
	 */
	protected void updateFee(HttpServletRequest req, HttpServletResponse res) throws Exception {
		// Same preparation as insertFee, then update.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		LoansInfoLogic logicLoans = (LoansInfoLogic) container.getComponent(LoansInfoLogic.class);
		LNFeeLogic logic = logicLoans.getFee();
		logic.init(createFeeDto(req), getFeeUpdateList(req));
		logic.update();
		dispatchResultSuccess(req, res);
	}

	/**
	 * Turns the commitment-fee grid into OW_COMMIT_DTL rows, using the same packed-array layout as
	 * getLoanUpdateList.
	 */
	protected List getFeeUpdateList(HttpServletRequest req) throws Exception {
		// Only the exact text "false" skips the grid. The fee logic then gets null instead of a
		// list, and any other value, including a missing parameter, goes on to parse the arrays.
		if ("false".equals(req.getParameter("detail"))) {
			return null;
		}
		// 一覧リストの値[イベント期日]を配列で保存
		String[] strKaiCodeValues = req.getParameterValues("str_KaiCode");
		String[] strLoanDataNoValues = req.getParameterValues("str_LoanDataNo");
		String[] strPaymentDateValues = req.getParameterValues("str_PaymentDate");
		String[] strBankPaymentDateValues = req.getParameterValues("str_BankPaymentDate");
		String[] strAmountValues = req.getParameterValues("str_Amount");
		String[] strRemainAmountValues = req.getParameterValues("str_RemainAmount");
		String[] strTermStartValues = req.getParameterValues("str_TermStart");
		String[] strTermEndValues = req.getParameterValues("str_TermEnd");
		String[] strPrgIdValues = req.getParameterValues("str_PrgId");

		// リストを再度定義
		List list = new ArrayList();

		String[] arr_KaiCode = null;
		String[] arr_LoanDataNo = null;
		String[] arr_PaymentDate = null;
		String[] arr_BankPaymentDate = null;
		String[] arr_Amount = null;
		String[] arr_RemainAmount = null;
		String[] arr_TermStart = null;
		String[] arr_TermEnd = null;
		String[] arr_PrgId = null;

		// As in getLoanUpdateList, str_KaiCode must be present and the other arrays must be at
		// least as long.
		for (int i = 0; i < strKaiCodeValues.length; i++) {
			String str_KaiCode = strKaiCodeValues[i];
			String str_LoanDataNo = strLoanDataNoValues[i];
			String str_PaymentDate = strPaymentDateValues[i];
			String str_BankPaymentDate = strBankPaymentDateValues[i];
			String str_Amount = strAmountValues[i];
			String str_RemainAmount = strRemainAmountValues[i];
			String str_TermStart = strTermStartValues[i];
			String str_TermEnd = strTermEndValues[i];
			String str_PrgId = strPrgIdValues[i];
			// 配列に文字列を分割する。
			arr_KaiCode = StringUtil.toArrayFromHTMLEscapeString(str_KaiCode);
			arr_LoanDataNo = StringUtil.toArrayFromHTMLEscapeString(str_LoanDataNo);
			arr_PaymentDate = StringUtil.toArrayFromHTMLEscapeString(str_PaymentDate);
			arr_BankPaymentDate = StringUtil.toArrayFromHTMLEscapeString(str_BankPaymentDate);
			arr_Amount = StringUtil.toArrayFromHTMLEscapeString(str_Amount);
			arr_RemainAmount = StringUtil.toArrayFromHTMLEscapeString(str_RemainAmount);
			arr_TermStart = StringUtil.toArrayFromHTMLEscapeString(str_TermStart);
			arr_TermEnd = StringUtil.toArrayFromHTMLEscapeString(str_TermEnd);
			arr_PrgId = StringUtil.toArrayFromHTMLEscapeString(str_PrgId);

			// Unlike the drawdown grid, no row is skipped. Every date and amount of every row must
			// parse, or the whole request fails.
			for (int j = 0; j < arr_KaiCode.length; j++) {

				OW_COMMIT_DTL insertData = new OW_COMMIT_DTL();

				insertData.setKAI_CODE(arr_KaiCode[j]);
				insertData.setLOAN_DATA_NO(arr_LoanDataNo[j]);
				insertData.setPAYMENT_DATE(DateUtil.toYMDDate(arr_PaymentDate[j]));
				insertData.setBANK_PAYMENT_DATE(DateUtil.toYMDDate(arr_BankPaymentDate[j]));
				insertData.setAMOUNT(Double.parseDouble(arr_Amount[j]));
				insertData.setREMAIN_AMOUNT(Double.parseDouble(arr_RemainAmount[j]));
				insertData.setTERM_START(DateUtil.toYMDDate(arr_TermStart[j]));
				insertData.setTERM_END(DateUtil.toYMDDate(arr_TermEnd[j]));
				// Input date is the current date, and the user comes from the session.
				insertData.setINP_DATE(Util.getCurrentDate());
				insertData.setPRG_ID(arr_PrgId[j]);
				insertData.setUSR_ID(refTServerUserInfo(req).getUserCode());
				list.add(insertData);
			}
		}
		return list;
	}

	/**
	 * Builds the fee header. Every field is set only when its parameter is non-empty, and amounts
	 * are parsed as Long or Float, and the cycle as Integer.
	 */
	protected OW_FEE_DTL createFeeDto(HttpServletRequest req) throws ParseException {
		OW_FEE_DTL dto = new OW_FEE_DTL();
		dto.setLOAN_DATA_NO(req.getParameter("loanDataNo"));
		dto.setKAI_CODE(req.getParameter("kaiCode"));
		if (!Util.isNullOrEmpty(req.getParameter("aGENCY_FEE"))) {
			dto.setAGENCY_FEE(Long.valueOf(req.getParameter("aGENCY_FEE")));
		}
		if (!Util.isNullOrEmpty(req.getParameter("cOMMITMENT_FEE"))) {
			dto.setCOMMITMENT_FEE(Float.valueOf(req.getParameter("cOMMITMENT_FEE")));
		}
		if (!Util.isNullOrEmpty(req.getParameter("cOMMITMENT_FEE_CYCLE"))) {
			dto.setCOMMITMENT_FEE_CYCLE(Integer.valueOf(req.getParameter("cOMMITMENT_FEE_CYCLE")));
		}
		if (!Util.isNullOrEmpty(req.getParameter("cOMMITMENT_FEE_START_DATE"))) {
			dto.setCOMMITMENT_FEE_START_DATE(DateUtil.toYMDDate(req.getParameter("cOMMITMENT_FEE_START_DATE")));
		}
		if (!Util.isNullOrEmpty(req.getParameter("mANAGEMENT_FEE_01"))) {
			dto.setMANAGEMENT_FEE_01(Long.valueOf(req.getParameter("mANAGEMENT_FEE_01")));
		}
		if (!Util.isNullOrEmpty(req.getParameter("mANAGEMENT_FEE_02"))) {
			dto.setMANAGEMENT_FEE_02(Long.valueOf(req.getParameter("mANAGEMENT_FEE_02")));
		}
		if (!Util.isNullOrEmpty(req.getParameter("mANAGEMENT_FEE_CUR"))) {
			dto.setMANAGEMENT_FEE_CUR(req.getParameter("mANAGEMENT_FEE_CUR"));
		}
		if (!Util.isNullOrEmpty(req.getParameter("mANAGEMENT_FEE_DATE_01"))) {
			dto.setMANAGEMENT_FEE_DATE_01(DateUtil.toYMDDate(req.getParameter("mANAGEMENT_FEE_DATE_01")));
		}
		if (!Util.isNullOrEmpty(req.getParameter("mANAGEMENT_FEE_DATE_02"))) {
			dto.setMANAGEMENT_FEE_DATE_02(DateUtil.toYMDDate(req.getParameter("mANAGEMENT_FEE_DATE_02")));
		}
		if (!Util.isNullOrEmpty(req.getParameter("aGENCY_FEE_CUR"))) {
			dto.setAGENCY_FEE_CUR(req.getParameter("aGENCY_FEE_CUR"));
		}

		// This builder reads "pRG_ID" and "uSR_ID", not the "prgID" and "usrID" used elsewhere.
		if (!Util.isNullOrEmpty(req.getParameter("pRG_ID"))) {
			dto.setPRG_ID(req.getParameter("pRG_ID"));
		}
		// As in createMemoDto, uSR_ID only turns on storing the session user's code. Its own value
		// is not stored.
		if (!Util.isNullOrEmpty(req.getParameter("uSR_ID"))) {
			dto.setUSR_ID(refTServerUserInfo(req).getUserCode());
		}
		return dto;

	}

	/**
	 * レポート
	 * 
	 * @param req
	 * @param res
	 * @throws Exception
	 */
	protected void report(HttpServletRequest req, HttpServletResponse res) throws Exception {
		// Uses the same search conditions as find, but builds an Excel report instead of a list.
		LoansPayableMasterSearchDto dto = new LoansPayableMasterSearchDto();

		dto.setBeginLoanNo(req.getParameter("beginLoanNo"));
		dto.setEndLoanNo(req.getParameter("endLoanNo"));
		dto.setBeginOwnerCompany(req.getParameter("beginOwnerCompany"));
		dto.setEndOwnerCompany(req.getParameter("endOwnerCompany"));
		// The vessel bounds are read from "beginVessl" and "endVessl" here, while find reads
		// "beginVessel" and "endVessel".
		dto.setBeginVessel(req.getParameter("beginVessl"));
		dto.setEndVessel(req.getParameter("endVessl"));
		dto.setBeginAgent(req.getParameter("beginAgent"));
		dto.setEndAgent(req.getParameter("endAgent"));

		dto.setBegintButtonField3(req.getParameter("begintButtonField3"));
		dto.setBegintButtonField4(req.getParameter("begintButtonField4"));

		// The report logic is created with new instead of taken from the container, and it gets
		// the user's language so the labels follow it.
		ReportOutEntryLogic reportLogic = new ReportOutEntryLogic();
		byte[] bytes = reportLogic.getLoansPayableMasterReport(refTServerUserInfo(req).getUserLanguage(), dto);
		// The bytes are sent as an Excel download under the name "OW0050".
		super.dispatchExcel(req, res, "OW0050", bytes);

	}

	/**
	 * 自社マスターから会計年度を取得
	 * 
	 * @param req
	 * @param res
	 * @throws Exception
	 */
	protected void getFiscalYear(HttpServletRequest req, HttpServletResponse res) throws Exception {
		// Reads the company master for the logged-in user's company.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		CMP_MSTDao cmpdao = (CMP_MSTDao) container.getComponent(CMP_MSTDao.class);
		CMP_MST cmpMst = cmpdao.getCMP_MST_ByKaicode(refTServerUserInfo(req).getCompanyCode());
		// A missing company row is reported as an environment exception with message code W00084,
		// with the item code and company code as arguments.
		if (cmpMst == null) {
			throw new TEnvironmentException("W00084", new Object[] { "C00910",
				refTServerUserInfo(req).getCompanyCode() });
		}
		// The reply is the CMP_KISYU value of the company master, sent as a single object.
		int initialMonth = cmpMst.getCMP_KISYU();
		dispatchResultObject(req, res, initialMonth);

	}

	// 削除
	protected void delete(HttpServletRequest req, HttpServletResponse res) throws Exception {
		// Removes the loan identified by company code and loan data number, then answers success.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		LoansInfoLogic logic = (LoansInfoLogic) container.getComponent(LoansInfoLogic.class);
		String kaiCode = req.getParameter("kaiCode");
		String loanDataNo = req.getParameter("loanDataNo");
		logic.delete(kaiCode, loanDataNo);
		dispatchResultSuccess(req, res);
	}

	/**
	 * Replaces a loan's lender list with the lenders sent in "lenderValue".
	 */
	protected void updateLender(HttpServletRequest req, HttpServletResponse res) throws Exception {
		S2Container container = SingletonS2ContainerFactory.getContainer();

		LoansInfoLogic logic = (LoansInfoLogic) container.getComponent(LoansInfoLogic.class);

		List list = new ArrayList();

		// The format is "code,rate" pairs joined by ";". For example "A01,60;B02,40" gives two
		// rows: A01 at rate 60.0 and B02 at rate 40.0. The parameter must be present, because
		// split runs on it directly.
		String lenderValue = req.getParameter("lenderValue");
		String data[] = lenderValue.split(";");

		// Splitting an empty string gives a single empty element, whose field[1] would not exist,
		// so an empty value must skip the loop.
		if (!lenderValue.equals("")) {
			for (int i = 0; i < data.length; i++) {
				OW_LENDERS_DTL owlendersDTL = new OW_LENDERS_DTL();
				// Each pair needs both a code and a rate that parses as float, or the request
				// fails.
				String field[] = data[i].split(",");
				owlendersDTL.setTRI_CODE(field[0]);
				owlendersDTL.setTRI_RATE(Float.parseFloat(field[1]));
				// The key parameters are read as "kaiCODE" and "loanDataNO", with different letter
				// case from the other handlers.
				owlendersDTL.setKAI_CODE(req.getParameter("kaiCODE"));
				owlendersDTL.setLOAN_DATA_NO(req.getParameter("loanDataNO"));
				owlendersDTL.setPRG_ID(req.getParameter("prgID"));
				owlendersDTL.setUSR_ID(refTServerUserInfo(req).getUserCode());
				list.add(owlendersDTL);
			}
		}

		// With no lenders a single row holding only the keys is sent, so the logic always gets the
		// loan's key even when every lender was removed.
		if (list.size() == 0) {
			OW_LENDERS_DTL owlendersDTL = new OW_LENDERS_DTL();
			owlendersDTL.setKAI_CODE(req.getParameter("kaiCODE"));
			owlendersDTL.setLOAN_DATA_NO(req.getParameter("loanDataNO"));
			list.add(owlendersDTL);
		}
		// The lender list goes in as init's second argument, with no header, before updateLender
		// runs.
		logic.init(null, list);

		logic.updateLender();

		dispatchResultSuccess(req, res);
	}

	// 返済情報更新
	protected void updateSrefundInfo(HttpServletRequest req, HttpServletResponse res) throws Exception {

		// Saves the planned-repayment rows edited in the refund grid.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		LoansInfoLogic logicLoans = (LoansInfoLogic) container.getComponent(LoansInfoLogic.class);
		LNRepaymentLogic logic = logicLoans.getRepayment();

		// Each element is one packed row. field[0] is the repayment amount and field[1] is the
		// term-end date, and both must parse.
		String data[] = req.getParameterValues("updateSrefundInfo");
		String kaiCODE = req.getParameter("kaiCODE");
		String loanDataNO = req.getParameter("loanDataNO");
		String prgID = req.getParameter("prgID");
		String usrID = refTServerUserInfo(req).getUserCode();
		OW_REPAYMENT_DTL owrepaymentDTL = null;
		String field[] = null;

		List list = new ArrayList();

		// When Util.isNullOrEmpty judges the array empty or missing, no update is made, but
		// success is still returned.
		if (!Util.isNullOrEmpty(data)) {
			for (int i = 0; i < data.length; i++) {
				String value = data[i];
				owrepaymentDTL = new OW_REPAYMENT_DTL();
				field = StringUtil.toArrayFromHTMLEscapeString(value);
				owrepaymentDTL.setREPAYMENT_AMOUNT(Double.parseDouble(field[0]));
				owrepaymentDTL.setREPAYMENT_TERM_END(DateUtil.toYMDDate(field[1]));
				owrepaymentDTL.setKAI_CODE(kaiCODE);
				owrepaymentDTL.setLOAN_DATA_NO(loanDataNO);
				owrepaymentDTL.setPRG_ID(prgID);
				owrepaymentDTL.setUSR_ID(usrID);
				// Each row is stamped with the current date as input date, and its update date is
				// set to null.
				owrepaymentDTL.setINP_DATE(Util.getCurrentDate());
				owrepaymentDTL.setUPD_DATE(null);
				list.add(owrepaymentDTL);
			}

			// The rows are handed over through init, with no header, and then updateSrefundInfo
			// runs on them.
			logic.init(null, list);
			logic.updateSrefundInfo();
		}

		dispatchResultSuccess(req, res);
	}

	/**
	 * スケジュール情報一覧取得
	 * 
	 * @param req
	 * @param res
	 */
	protected void findSchedule(HttpServletRequest req, HttpServletResponse res) {
		// Returns the schedule rows for one loan.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		LoansInfoLogic logicLoans = (LoansInfoLogic) container.getComponent(LoansInfoLogic.class);
		LNScheduleLogic logic = logicLoans.getSchedule();
		OW_SCHEDULE_DTL dto = new OW_SCHEDULE_DTL();
		dto.setKAI_CODE(req.getParameter("kaiCode"));
		dto.setLOAN_DATA_NO(req.getParameter("loanDataNo"));
		// getScheduleList takes no argument, so the company and loan key is handed over first
		// through setOW_SCHEDULE_DTL.
		logic.setOW_SCHEDULE_DTL(dto);
		dispatchResultListObject(req, res, logic.getScheduleList());

	}

	/**
	 * スケジュール情報の作成
	 * 
	 * @param req
	 * @param res
	 * @throws ParseException
	 * @throws TException
	 */
	protected void scheduleInsert(HttpServletRequest req, HttpServletResponse res) throws TException, ParseException {
		// Builds the schedule rows from the request and stores them through init and then insert.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		LoansInfoLogic logicLoans = (LoansInfoLogic) container.getComponent(LoansInfoLogic.class);
		LNScheduleLogic logic = logicLoans.getSchedule();
		logic.init(createScheduleDto(req));
		logic.insert();
		dispatchResultSuccess(req, res);
	}

	/**
	 * スケジュール情報の再構築
	 * 
	 * @param req
	 * @param res
	 * @throws ParseException
	 * @throws TException
	 */
	protected void scheduleUpdate(HttpServletRequest req, HttpServletResponse res) throws TException, ParseException {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		LoansInfoLogic logicLoans = (LoansInfoLogic) container.getComponent(LoansInfoLogic.class);
		LNScheduleLogic logic = logicLoans.getSchedule();
		logic.init(createScheduleDto(req));
		// This also calls insert, exactly like scheduleInsert, so the two flags are handled the
		// same way here.
		logic.insert();
		dispatchResultSuccess(req, res);
	}

	/**
	 * Unpacks "strData" into OW_SCHEDULE_DTL rows. A missing parameter returns null instead of an
	 * empty list.
	 */
	protected List createScheduleDto(HttpServletRequest req) throws ParseException {
		String[] strData = req.getParameterValues("strData");
		if (strData == null) {
			return null;
		}
		List list = new LinkedList();
		OW_SCHEDULE_DTL dto = new OW_SCHEDULE_DTL();
		String data = "";
		String[] field;
		// Each element must split into at least 16 fields, read by position: keys, schedule number
		// and event id (0 to 3), then dates, amounts, rate, currency code and converted amounts.
		for (int i = 0; i < strData.length; i++) {
			data = strData[i];
			field = StringUtil.toArrayFromHTMLEscapeString(data);
			dto = new OW_SCHEDULE_DTL();
			dto.setKAI_CODE(field[0]);
			dto.setLOAN_DATA_NO(field[1]);
			dto.setSCHEDULE_NO(field[2]);
			dto.setEVENT_ID(field[3]);
			if (!Util.isNullOrEmpty(field[4])) {
				// Date fields are cut to their first ten characters before parsing, so any time
				// part is dropped. A non-empty value shorter than ten characters throws.
				dto.setPAYMENT_DATE(DateUtil.toYMDDate(field[4].substring(0, 10)));
			}
			if (!Util.isNullOrEmpty(field[5])) {
				dto.setBANK_PAYMENT_DATE(DateUtil.toYMDDate(field[5].substring(0, 10)));
			}
			if (!Util.isNullOrEmpty(field[6])) {
				// Amounts and the rate are stored as text, not parsed, so no number check happens
				// here.
				dto.setLOAN_AMOUNT(field[6].toString());

			}
			if (!Util.isNullOrEmpty(field[7])) {
				dto.setPAYMENT_AMOUNT(field[7].toString());

			}
			if (!Util.isNullOrEmpty(field[8])) {
				dto.setINTEREST_AMOUNT(field[8].toString());

			}
			if (!Util.isNullOrEmpty(field[9])) {
				dto.setTERM_START(DateUtil.toYMDDate(field[9].substring(0, 10)));
			}
			if (!Util.isNullOrEmpty(field[10])) {
				dto.setTERM_END(DateUtil.toYMDDate(field[10].substring(0, 10)));
			}
			if (!Util.isNullOrEmpty(field[11])) {
				dto.setRATE(field[11].toString());

			}
			// The currency code is copied even when empty.
			dto.setCUR_CODE(field[12]);
			if (!Util.isNullOrEmpty(field[13])) {
				dto.setREMAIN_AMOUNT(field[13].toString());

			}
			if (!Util.isNullOrEmpty(field[14])) {
				dto.setKEY_CUR_REMAIN_AMOUNT(field[14].toString());

			}
			if (!Util.isNullOrEmpty(field[15])) {
				dto.setCUR_CONVERT_RATE(field[15].toString());

			}
			dto.setPRG_ID(req.getParameter("prgID"));
			dto.setUSR_ID(refTServerUserInfo(req).getUserCode());
			// add(i, ...) with i equal to the list's current size appends, so rows keep the
			// request's order.
			list.add(i, dto);
		}
		return list;
	}

	/**
	 * 通貨テーブルから通貨名称、レート区分を取得
	 * 
	 * @param req
	 * @param res
	 * @throws Exception
	 */
	protected void scheduleFindCurInfo(HttpServletRequest req, HttpServletResponse res) throws Exception {
		// Reads currency names and rate categories for the user's company. JPY and USD hold the
		// ISO codes "JPY" and "USD", taken from the Japan and US locales.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		LoansInfoLogic logicLoans = (LoansInfoLogic) container.getComponent(LoansInfoLogic.class);
		LNScheduleLogic logic = logicLoans.getSchedule();
		dispatchResultListObject(req, res, logic.getCUR_MST(refTServerUserInfo(req).getCompanyCode(), JPY, USD));
	}

	// 借入金情報登録の時ダイアログ表示のクリック
	protected void findrecord(HttpServletRequest req, HttpServletResponse res) throws TException, Exception {
		// Checks for an existing record by company and vessel code through the header entity
		// passed to init.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		LoansInfoLogic logic = (LoansInfoLogic) container.getComponent(LoansInfoLogic.class);
		OW_LOAN_HDR enity = new OW_LOAN_HDR();
		enity.setKAI_CODE(req.getParameter("kaiCode"));
		enity.setVESSEL_CODE(req.getParameter("vesselCode"));

		logic.init(enity, null);

		// Any return value of findrecord is unused here. The client sees success unless findrecord
		// throws.
		logic.findrecord();
		dispatchResultSuccess(req, res);
	}

	// ロン番号存在チェックの時ダイアログ表示のクリック
	protected void findLoanrecord(HttpServletRequest req, HttpServletResponse res) {
		// Checks whether a loan number is already used for this company and vessel.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		LoansInfoLogic logic = (LoansInfoLogic) container.getComponent(LoansInfoLogic.class);
		OW_LOAN_HDR hdr = logic.findByLoanNumber(req.getParameter("kaiCode"), req.getParameter("vesselCode"), req
			.getParameter("loanNo"));
		// true means no header was found, so the loan number is free. false means it is already
		// taken.
		boolean flag = true;
		if (hdr != null) {
			flag = false;
		}
		dispatchResultObject(req, res, flag);
	}

	/**
	 * 全部のDetailListを取得する
	 * 
	 * @param req
	 * @param res
	 */
	protected void getDetailList(HttpServletRequest req, HttpServletResponse res) {
		// Calculates the full loan detail list from one parameter object sent by the client.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		DetailCalculateLogic logic = (DetailCalculateLogic) container.getComponent(DetailCalculateLogic.class);
		// The user's language is set on the logic before calculating, so the detail texts follow
		// it.
		logic.setLangCode(refTServerUserInfo(req).getUserLanguage());
		// getObjectParameter's result is cast to BaseLoanParam, so a request carrying another type
		// fails with ClassCastException.
		List<LoanDetail> details = logic.calculateLoanInfo((BaseLoanParam) getObjectParameter(req));
		dispatchResultObject(req, res, details);
	}

	/**
	 * 借入金情報を再計算する
	 * 
	 * @param req
	 * @param res
	 */
	protected void getRecalculateList(HttpServletRequest req, HttpServletResponse res) {
		// Recalculates the repayment schedule from two named request objects.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		LoanReCalculateLogic logic = (LoanReCalculateLogic) container.getComponent(LoanReCalculateLogic.class);
		// "base" must be a BaseLoanParam and "detail" a List. The recalculated details are
		// returned as one object.
		List<LoanDetail> details = logic.calculateLoanInfo((BaseLoanParam) getObjectParameter(req, "base"),
			(List) getObjectParameter(req, "detail"));
		dispatchResultObject(req, res, details);
	}

}
