/*
 * Handles the requests of the expense settlement input screen, one request at a time, choosing a
 * handler by the "flag" request parameter. Each handler reads the logged-in user's company,
 * language or user code from refTServerUserInfo and its inputs from request parameters or the
 * posted object. It then calls a logic component from the Seasar singleton S2 container or a
 * static BizUtil helper, and answers through one of the dispatch helpers from TServletBase. The
 * insert path saves header and detail lines as one slip, then returns either the slip number or a
 * generated PDF of that slip.
 */
package jp.co.zaltefen.trans.account.ap.ui.servlet;

import com.klg.jclass.page.EndOfFrameException;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.ap.entity.TemporaryPaymentInputParam;
import jp.co.zaltefen.trans.account.ap.logic.info.ExpenseSettlementInputLogic;
import jp.co.zaltefen.trans.account.gl.entity.SlipData;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipApLogic;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipFacadeLogic;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipInsertManagerLogic;
import jp.co.zaltefen.trans.account.gl.report.ExpenseSettlementInputReportLogic;
import jp.co.zaltefen.trans.account.logic.util.APSlipCheck;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.entity.AP_SWK_HDR;
import jp.co.zaltefen.trans.master.entity.ApHohMstParameter;
import jp.co.zaltefen.trans.master.entity.ApSlipParameter;
import jp.co.zaltefen.trans.master.entity.ApSlipUnit;
import jp.co.zaltefen.trans.master.entity.SWK_DTL;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 立替払精算入力
 */
public class AP0030ExpenseSettlementInputServlet extends TServletBase {

	/**
	 * @see jp.co.zaltefen.trans.common.server.TServletBase#doMethodPost(javax.servlet.http.HttpServletRequest,
	 *      javax.servlet.http.HttpServletResponse)
	 */
	@Override
	protected void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {

		// The flag selects at most one handler; a missing or unrecognised flag matches no branch,
		// so this method dispatches nothing.
		String flag = req.getParameter("flag");

		// Any exception from a handler, including TException and ParseException, is passed to
		// handledException instead of propagating out of doMethodPost.
		try {
			if ("init".equals(flag)) {
				init(req, resp);
			} else if ("insert".equals(flag)) {
				insert(req, resp);
			} else if ("checkDate".equals(flag)) {
				checkDate(req, resp);
			} else if ("unLock".equals(flag)) {
				unLock(req, resp);
			} else if ("delete".equals(flag)) {
				delete(req, resp);
			} else if ("convKbn".equals(flag)) {
				getConvKbn(req, resp);
			} else if ("getEmpTempItem".equals(flag)) {
				getEmpTempItem(req, resp);
			} else if ("getNextBusinessDay".equals(flag)) {
				getNextBusinessDay(req, resp);
			} else if ("checkSlip".equals(flag)) {
				this.checkSlip(req, resp);
			}

		} catch (Exception e) {
			this.handledException(e, req, resp);
		}
	}

	/**
	 * 伝票データをチェックします。
	 * 
	 * @param req
	 * @param resp
	 */
	protected void checkSlip(HttpServletRequest req, HttpServletResponse resp) {

		// The posted object is cast directly to SlipData; an object of another type throws
		// ClassCastException, which doMethodPost's catch handles.
		SlipData paramSlip = (SlipData) getObjectParameter(req);

		String lang = refTServerUserInfo(req).getUserLanguage();

		APSlipCheck slipCheck = new APSlipCheck();
		// The checker receives the user's language with the slip, and its list of strings is sent
		// back unchanged.
		List<String> list = slipCheck.getSlipCheck(lang, paramSlip);

		dispatchResultObject(req, resp, list);

	}

	/**
	 * 換算金額取得処理
	 * 
	 * @param req
	 * @param resp
	 */
	private void getConvKbn(HttpServletRequest req, HttpServletResponse resp) {
		String kaiCode = refTServerUserInfo(req).getCompanyCode();
		// new BigDecimal and Double.parseDouble throw NumberFormatException when setCurrencyAmount
		// or rate is missing or not numeric.
		BigDecimal setCurrencyAmount = new BigDecimal(req.getParameter("setCurrencyAmount"));
		String curCode = req.getParameter("curCode");
		double rate = Double.parseDouble(req.getParameter("rate"));

		// The converted amount depends on the currency code and the company as well as the rate,
		// and is returned under the key setInputAmount.
		BigDecimal setInputAmount = BizUtil.convertToForeignCurrency(setCurrencyAmount, rate, curCode, kaiCode);

		this.dispatchResult(req, resp, "setInputAmount", setInputAmount);
	}

	/**
	 * 削除
	 * 
	 * @param req
	 * @param resp
	 */
	private void delete(HttpServletRequest req, HttpServletResponse resp) {
		String kaiCode = refTServerUserInfo(req).getCompanyCode();
		String denNo = req.getParameter("denNo");
		String prgId = req.getParameter("prgId");
		String usrId = refTServerUserInfo(req).getUserCode();
		// インスタンス取得
		S2Container container = SingletonS2ContainerFactory.getContainer();
		SlipFacadeLogic logic = (SlipFacadeLogic) container.getComponent(SlipFacadeLogic.class);
		// 削除処理
		logic.deleteApSlip(kaiCode, denNo, prgId, usrId);
		// Success is reported only after deleteApSlip returns; any failure reaches the client
		// through the exception path instead.
		this.dispatchResultSuccess(req, resp);
	}

	/**
	 * 排他解除
	 * 
	 * @param req
	 * @param resp
	 * @throws TException
	 */
	private void unLock(HttpServletRequest req, HttpServletResponse resp) throws TException {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		SlipApLogic logic = (SlipApLogic) container.getComponent(SlipApLogic.class);
		String denNo = req.getParameter("denNo");

		// The slip number goes in under the key denNoOld, not denNo; with company, program and
		// user it makes the four entries that unLock receives.
		Map conditonMap = new HashMap();

		conditonMap.put("kaiCode", refTServerUserInfo(req).getCompanyCode());
		conditonMap.put("denNoOld", denNo);
		conditonMap.put("prgId", req.getParameter("prgId"));
		conditonMap.put("usrId", refTServerUserInfo(req).getUserCode());

		logic.unLock(conditonMap);
		this.dispatchResultSuccess(req, resp);
	}

	/**
	 * 新規、修正
	 * 
	 * @param req
	 * @param resp
	 * @throws TException
	 * @throws ParseException
	 * @throws IOException
	 * @throws EndOfFrameException
	 */
	private void insert(HttpServletRequest req, HttpServletResponse resp) throws TException, ParseException,
		IOException, EndOfFrameException {
		// Stays empty only until insertExpPayDiffSlip returns the number of the saved slip.
		String denNo = "";
		String kaiCode = refTServerUserInfo(req).getCompanyCode();
		String model = req.getParameter("model");
		String lang = refTServerUserInfo(req).getUserLanguage();
		String prgID = req.getParameter("prgId");
		String outPdfFlg = req.getParameter("outPdfFlg");

		// インスタンス取得
		S2Container container = SingletonS2ContainerFactory.getContainer();
		SlipInsertManagerLogic logic = (SlipInsertManagerLogic) container.getComponent(SlipInsertManagerLogic.class);

		// 入力データの取得
		TemporaryPaymentInputParam tempParam = (TemporaryPaymentInputParam) getObjectParameter(req);

		AP_SWK_HDR hdr = tempParam.getHeader();

		// SWK_IRAI_DATE is overwritten with the current date on every save, new or modified,
		// whatever value the client sent.
		hdr.setSWK_IRAI_DATE(Util.getCurrentDate());

		List<SWK_DTL> dtl = tempParam.getDetailList();

		// Only the exact string INSERT takes the newSlip path; every other model value takes
		// modifySlip, and a null model throws NullPointerException here.
		if (model.equals("INSERT")) {
			denNo = logic.insertExpPayDiffSlip(hdr, dtl, "newSlip");
		} else {
			// 新規以外の場合
			denNo = logic.insertExpPayDiffSlip(hdr, dtl, "modifySlip");
		}

		// Only outPdfFlg "0" returns just the slip number under "result"; any other value,
		// including a missing one, goes on to build a PDF.
		if ("0".equals(outPdfFlg)) {
			dispatchResult(req, resp, "result", denNo);
		} else {

			// PDF用データを取得
			ApSlipParameter param = new ApSlipParameter();
			// isTukeSlip is asked of the same logic instance after the insert. When it is true,
			// the lookup is by slip number with an empty TukeKbn and an explicit sort order;
			// otherwise it is by company and slip number.
			if (logic.isTukeSlip()) {
				param.setDenNo(denNo);
				param.setTukeKbn("");
				param.setOrderBy("KAI_CODE,DEN_DATE,DEN_NO,SWK_GYO_NO");
			} else {
				param.setKaiCode(kaiCode);
				param.setDenNo(denNo);
			}

			SlipApLogic slipApLogic = (SlipApLogic) container.getComponent(SlipApLogic.class);
			List<ApSlipUnit> lst = slipApLogic.getApSlip(param);
			// A slip that cannot be read back stops the request with TException W01120 before any
			// report work.
			if (Util.isNullOrEmpty(lst) || lst.isEmpty()) {
				throw new TException("W01120");
			}

			// 帳票出力用ロジック
			// ヘッダ
			String kmkNames = refTServerUserInfo(req).getCompanyInfo().getItemName();
			// The names are joined with "/", and the breakdown name is added only when it is not
			// empty: item A, sub-item B and breakdown C give "A/B/C", and an empty breakdown gives
			// "A/B".
			kmkNames += "/" + refTServerUserInfo(req).getCompanyInfo().getSubItemName();
			if (!Util.isNullOrEmpty(refTServerUserInfo(req).getCompanyInfo().getBreakDownItemName())) {
				kmkNames += "/" + refTServerUserInfo(req).getCompanyInfo().getBreakDownItemName();
			}

			// 明細行に科目の表示/非表示フラグ
			int[] nonAccountingDetailDivs = refTServerUserInfo(req).getCompanyInfo().getNonAccountingDetailDivs();

			// 立替払精算入力レポートロジック
			ExpenseSettlementInputReportLogic reportLogic = new ExpenseSettlementInputReportLogic(lang);

			// PDFFile生成
			byte[] report = reportLogic.getReport(lst, kmkNames, nonAccountingDetailDivs);

			// PDF出力
			dispatchPDF(req, resp, prgID, report);
		}
	}

	/**
	 * 初期化処理
	 * 
	 * @param req
	 * @param resp
	 */
	private void init(HttpServletRequest req, HttpServletResponse resp) {
		// This handler and checkDate look the component up by its simple class name, where the
		// other handlers use the class object.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		ExpenseSettlementInputLogic logic = (ExpenseSettlementInputLogic) container
			.getComponent(ExpenseSettlementInputLogic.class.getSimpleName());

		ApHohMstParameter param = new ApHohMstParameter();
		param.setKaiCode(refTServerUserInfo(req).getCompanyCode());
		param.setEmpCode(refTServerUserInfo(req).getEmployerCode());
		// The query is for the logged-in employee, with HohSihKbn fixed at "0" and a single
		// HohNaiCode "03".
		param.setHohSihKbn("0");
		param.setHohNaiCode(new String[] { "03" });

		// The map returned by logic.init has closeDate added before it is sent, so that map has to
		// accept a put.
		Map<String, Object> map = logic.init(param);

		// 締め日
		map.put("closeDate", BizUtil.getCloseDate(0, refTServerUserInfo(req).getCompanyCode()));

		this.dispatchResultMap(req, resp, map);
	}

	/**
	 * 日付チェック処理
	 * 
	 * @param req
	 * @param resp
	 * @throws ParseException
	 */
	private void checkDate(HttpServletRequest req, HttpServletResponse resp) throws ParseException {
		String kaiCode = refTServerUserInfo(req).getCompanyCode();
		// The date is parsed before useFlag is checked, so a bad date fails for both uses; a
		// useFlag other than ksnDate or payDate sends no result.
		Date date = DateUtil.toYMDDate(req.getParameter("date"));
		if ("ksnDate".equals(req.getParameter("useFlag"))) {
			this.dispatchResult(req, resp, "result", BizUtil.isKsnMonth(date, kaiCode));
		} else if ("payDate".equals(req.getParameter("useFlag"))) {
			S2Container container = SingletonS2ContainerFactory.getContainer();
			ExpenseSettlementInputLogic logic = (ExpenseSettlementInputLogic) container
				.getComponent(ExpenseSettlementInputLogic.class.getSimpleName());

			this.dispatchResult(req, resp, "result", logic.checkPayDate(kaiCode, date));
		}
	}

	/**
	 * 社員仮払金仕訳パターン情報取得
	 * 
	 * @param req
	 * @param resp
	 */
	private void getEmpTempItem(HttpServletRequest req, HttpServletResponse resp) {
		String kaiCode = refTServerUserInfo(req).getCompanyCode();
		// Only the first three elements of the returned array are used, mapped in order to
		// KMK_CODE, HKM_CODE and UKM_CODE, each through Util.avoidNull.
		String[] empTempItem = BizUtil.getAutoSwkItem(kaiCode, 6);
		Map<String, Object> itemMap = new HashMap<String, Object>();
		itemMap.put("KMK_CODE", Util.avoidNull(empTempItem[0]));
		itemMap.put("HKM_CODE", Util.avoidNull(empTempItem[1]));
		itemMap.put("UKM_CODE", Util.avoidNull(empTempItem[2]));
		this.dispatchResultMap(req, resp, itemMap);
	}

	/**
	 * 基準日の次稼働日取得処理
	 * 
	 * @param req
	 * @param resp
	 */
	private void getNextBusinessDay(HttpServletRequest req, HttpServletResponse resp) {
		String kaiCode = refTServerUserInfo(req).getCompanyCode();
		String baseDate = req.getParameter("baseDate");
		// baseDate is passed as the raw string with the constant 2, and the Date returned comes
		// back under nextBusinessDay.
		Date nextBusinessDay = BizUtil.getNextBusinessDay(kaiCode, baseDate, 2);
		this.dispatchResult(req, resp, "nextBusinessDay", nextBusinessDay);
	}
}
//end of class
