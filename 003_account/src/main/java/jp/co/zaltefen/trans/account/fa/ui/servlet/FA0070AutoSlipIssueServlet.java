/*
 * Serves the automatic slip issuing screen. getTrade returns candidate trade details: depreciation
 * trades for the date derived from the slip date, or else trades matched by a search condition
 * built from the screen's flags. issueSlip takes the chosen trade details, groups consecutive ones
 * that share a TRADE_NO and builds one slip per group through FaSlipManager, saving each when
 * asked. Errors are collected per group and thrown together only after every group has been tried.
 * When slips exist, the method can return a PDF or Excel check list of them.
 */
package jp.co.zaltefen.trans.account.fa.ui.servlet;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.common.entity.Slip;
import jp.co.zaltefen.trans.account.fa.entity.FaTradeDtl;
import jp.co.zaltefen.trans.account.fa.excel.FA0070AutoSlipIssueExcelLogic;
import jp.co.zaltefen.trans.account.fa.logic.asset.TradeManager;
import jp.co.zaltefen.trans.account.fa.logic.info.FaTradeSearchConditon;
import jp.co.zaltefen.trans.account.fa.logic.slip.FaSlipManager;
import jp.co.zaltefen.trans.account.fa.report.FaSlipCheckListMaker;
import jp.co.zaltefen.trans.account.fa.ui.info.FA0070Param;
import jp.co.zaltefen.trans.account.fa.util.FaConst;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

public class FA0070AutoSlipIssueServlet extends TServletBase {

	/** シリアルUID */
	private static final long serialVersionUID = -29442823119105064L;

	/** プログラムID */
	private static final String PROGRAM_ID = "FA0070";

	protected void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
		try {
			String event = Util.avoidNull(req.getParameter("EVENT"));

			if ("getTrade".equals(event)) {
				// 対象固定資産を取得する
				getTrade(req, resp);
			} else if ("issueSlip".equals(event)) {
				// 伝票発行を行う
				issueSlip(req, resp);
			}

		} catch (Exception e) {
			// エラー処理
			handledException(e, req, resp);
		}
	}

	/**
	 * 条件から固定資産取引情報を取得する
	 * 
	 * @param req
	 * @param resp
	 */
	private void getTrade(HttpServletRequest req, HttpServletResponse resp) {
		FA0070Param param = (FA0070Param) super.getObjectParameter(req);

		S2Container container = SingletonS2ContainerFactory.getContainer();
		TradeManager manager = (TradeManager) container.getComponent(TradeManager.class);

		List<FaTradeDtl> trade = null;

		// The depreciation case skips the search condition entirely and asks TradeManager for
		// depreciation trades directly.
		if (param.isDeprIssue()) {// 減価償却の場合
			// The manager receives the result of DateUtil.getLastDate on the slip date, not the
			// slip date itself.
			trade = manager.getDepreciationTrade(param.getKaiCode(), DateUtil.getLastDate(param.getDenDate()));
		} else {
			FaTradeSearchConditon conditon = new FaTradeSearchConditon();
			// 条件値をセット
			conditon.setKaiCode(param.getKaiCode());
			// 会計年度定義
			conditon.setNendo(new BigDecimal(BizUtil.getFiscalYear(param.getDenDate(), param.getKaiCode())));
			// 伝票発生日までと伝票発行前を対象とする
			conditon.setTukidoSBefore(new BigDecimal(BizUtil.getFiscalMonth(param.getDenDate(), param.getKaiCode())));
			// 伝票未発行のもの
			conditon.setOnlyNotIssuedSlip(true);
			// 本簿
			conditon.setBookNo(new BigDecimal(FaConst.ACCOUNT_BOOK_NO));
			// シミュレーションを含まない
			conditon.setIncludeSimulation(false);
			// 償却しない資産をふくまない
			conditon.setIncludeNotUseBook(false);

			// The flags are independent, so each one set adds its kinds to the same condition and
			// several transaction types can be fetched in one search.
			if (param.isAcqIssue()) {
				// 取得
				conditon.addTransactKbn(1);
			}
			if (param.isRemoveIssue()) {
				// 除却
				conditon.addTransactKbn(5);
			}
			if (param.isSellIssue()) {
				// 譲渡
				conditon.addTransactKbn(4);
			}
			if (param.isMoveIssue()) {
				// 資産振替・部門振替を同時に処理する
				conditon.addTransactKbn(2);
				// Kinds 2 and 3 are always added together from the single move flag.
				conditon.addTransactKbn(3);
			}
			if (param.isImpairmentIssue()) {
				// 減損
				conditon.addTransactKbn(6);
			}
			trade = manager.getTrade(conditon);
		}
		super.dispatchResultObject(req, resp, trade);
	}

	/**
	 * 伝票発行を行う
	 * 
	 * @param req
	 * @param resp
	 * @throws Exception
	 */
	@SuppressWarnings({ "unchecked", "deprecation" })
	private void issueSlip(HttpServletRequest req, HttpServletResponse resp) throws Exception {

		// Two named objects arrive in one request: the screen settings and the trade details to
		// turn into slips.
		FA0070Param param = (FA0070Param) super.getObjectParameter(req, "param");
		List<FaTradeDtl> tradeList = (List<FaTradeDtl>) super.getObjectParameter(req, "tradeList");

		S2Container container = SingletonS2ContainerFactory.getContainer();
		FaSlipManager fsm = (FaSlipManager) container.getComponent(FaSlipManager.class);
		// User info and program ID are set on the slip manager before any getSlip or entrySlip
		// call below.
		fsm.setUserInfo(refTServerUserInfo(req));
		fsm.setProgramId(PROGRAM_ID);

		List<Slip> slips = new ArrayList<Slip>();
		List<FaTradeDtl> trades = new ArrayList<FaTradeDtl>();
		// Starts as null so the first trade detail never closes a group; it only opens the first
		// one.
		String tradeNo = null;
		String errMessage = "";

		for (FaTradeDtl trade : tradeList) {
			// A new TRADE_NO closes the group built so far; for details with numbers A, A, B, the
			// slip for both A details is made on reaching B. Only neighbouring details are
			// grouped, so A, B, A gives three slips.
			if (tradeNo != null && !tradeNo.equals(trade.getTRADE_NO())) {
				// 伝票生成を行う
				try {
					Slip slip = fsm.getSlip(trades);
					// Without the save flag, slips are built only for the check list and nothing
					// is entered.
					if (param.isSave()) {
						// 伝票登録
						fsm.entrySlip(trades, slip);
					}

					slips.add(slip);
				} catch (TException ex) {
					// For a TException the first message argument is used as the error text; other
					// exceptions use getMessage. Each text is followed by a space.
					errMessage += ex.getMessageArgs()[0] + " ";
				} catch (Exception ex) {
					errMessage += ex.getMessage() + " ";
				}
				// A fresh list is started even when the group failed, so the failed details are
				// not carried into the next slip.
				trades = new ArrayList<FaTradeDtl>();
			}
			trades.add(trade);
			tradeNo = trade.getTRADE_NO();

		}
		// 伝票生成を行う
		try {
			// The last group is never closed inside the loop, so it is processed here; without
			// this step the last trade number would get no slip.
			Slip slip = fsm.getSlip(trades);
			if (param.isSave()) {
				// 伝票登録
				fsm.entrySlip(trades, slip);
			}

			slips.add(slip);
		} catch (TException ex) {
			errMessage += ex.getMessageArgs()[0] + " ";
		} catch (Exception ex) {
			errMessage += ex.getMessage() + " ";
		}

		// Thrown only after all groups have been tried, so one failing group does not stop the
		// others; slips entered for successful groups before the throw stay as they are.
		if (!"".equals(errMessage)) {
			throw new TException(errMessage);
		}

		if (slips == null || slips.isEmpty()) {
			super.dispatchResultSuccess(req, resp);
			return;
		}

		// PDF takes precedence over Excel; only one output is returned per request.
		if (param.isPrint()) {
			String lang = refTServerUserInfo(req).getUserLanguage();
			FaSlipCheckListMaker report = new FaSlipCheckListMaker(lang);
			byte[] bytes = report.getReport(slips, param);

			super.dispatchPDF(req, resp, PROGRAM_ID, bytes);
			return;
		}

		if (param.isPrintExcel()) {
			String lang = refTServerUserInfo(req).getUserLanguage();
			FA0070AutoSlipIssueExcelLogic logic = new FA0070AutoSlipIssueExcelLogic(lang);
			byte[] bytes = logic.getReport(slips, param.getKaiCode());

			super.dispatchExcel(req, resp, PROGRAM_ID, bytes);
			return;
		}

		// With neither print flag set, the client gets a plain success result even when slips were
		// made.
		super.dispatchResultSuccess(req, resp);
	}
}
