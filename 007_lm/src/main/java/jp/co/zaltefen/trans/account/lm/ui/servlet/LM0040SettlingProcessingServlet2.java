/*
 * Handles the same loan settlement POST requests, choosing one of seven handlers by the "flag"
 * request parameter. Each handler fetches its logic component from the singleton S2 container on
 * every call, takes company, user and department data from refTServerUserInfo, and replies through
 * the base class dispatch methods. Search, settlement and list output first require the company's
 * LM_CTL_MST record and throw TException when it is absent. Any exception from a handler is passed
 * to handledException, and an unmatched flag calls no handler.
 */
package jp.co.zaltefen.trans.account.lm.ui.servlet;

import java.io.IOException;
import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic;
import jp.co.zaltefen.trans.account.lm.entity.LM_CTL_MST;
import jp.co.zaltefen.trans.account.lm.entity.LoanParam;
import jp.co.zaltefen.trans.account.lm.logic.info.BorrowedMoneyBasicsSettingLogic;
import jp.co.zaltefen.trans.account.lm.logic.journal.SettlementParam;
import jp.co.zaltefen.trans.account.lm.logic.journal.SettlingProcessingLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.entity.GL_CTL_MST;
import jp.co.zaltefen.trans.master.entity.SIM_CTL;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 借入金 決済処理サーブレット
 */
public class LM0040SettlingProcessingServlet2 extends TServletBase {

	@Override
	protected void doMethodPost(HttpServletRequest request, HttpServletResponse response) throws ServletException {
		// All exceptions from the handlers are caught here, so their checked exceptions never
		// leave this method.
		try {
			String flag = Util.avoidNull(request.getParameter("flag"));
			if ("find".equals(flag)) {
				// 画面情報を検索する
				doSearch(request, response);
			} else if ("CloseDate".equals(flag)) {
				// 締め日を取得する
				getCloseDate(request, response);
			} else if ("settlement".equals(flag)) {
				// 決済処理
				doSettlement(request, response);
			} else if ("excel".equals(flag)) {
				// 一覧出力
				doExcel(request, response);
			} else if ("CurrencyRate".equals(flag)) {
				// 為替レートを取得する
				this.getCurrencyRate(request, response);
			} else if ("findAccountStage".equals(flag)) {
				findAccountStage(request, response);
			} else if ("isSettlementMonth".equals(flag)) {
				// 決算月かどうか
				isSettlementMonth(request, response);
			}
		} catch (Exception e) {
			this.handledException(e, request, response);
		}

	}

	/**
	 * 決算月かどうか
	 * 
	 * @param request
	 * @param response
	 */
	protected void isSettlementMonth(HttpServletRequest request, HttpServletResponse response) {

		String compCode = this.refTServerUserInfo(request).getCompanyCode();

		// "date" must arrive as a Date object parameter, because it is cast directly.
		Date date = (Date) this.getObjectParameter(request, "date");

		// The check uses the logged-in user's company, and the boolean result is sent back
		// unchanged.
		boolean isKsn = BizUtil.isKsnMonth(date, compCode);

		this.dispatchResult(request, response, isKsn);
	}

	/**
	 * 為替レートを取得する
	 * 
	 * @param request
	 * @param response
	 * @throws ParseException
	 */
	protected void getCurrencyRate(HttpServletRequest request, HttpServletResponse response) throws ParseException {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		SettlingProcessingLogic logic = (SettlingProcessingLogic) container.getComponent("lm-SettlingProcessingLogic");

		// A date that toYMDDate cannot parse throws ParseException before the rate lookup and is
		// handled by doMethodPost.
		Date processDate = DateUtil.toYMDDate(request.getParameter("processDate"));
		String curCode = request.getParameter("curCode");
		// The rate is looked up for the company, processing date and currency code from the
		// request.
		double value = logic.getCurrencyRate(this.refTServerUserInfo(request).getCompanyCode(), processDate, curCode);
		this.dispatchResult(request, response, "CurrencyRate", value);
	}

	/**
	 * 一覧出力
	 * 
	 * @param request
	 * @param response
	 * @throws IOException
	 * @throws TException
	 */
	protected void doExcel(HttpServletRequest request, HttpServletResponse response) throws IOException, TException {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		BorrowedMoneyBasicsSettingLogic ctllogic = (BorrowedMoneyBasicsSettingLogic) container
			.getComponent(BorrowedMoneyBasicsSettingLogic.class);

		// A missing loan control record for the company stops list output with TException carrying
		// the fixed message codes.
		LM_CTL_MST lmCtlMst = ctllogic.find(this.refTServerUserInfo(request).getCompanyCode());
		if (lmCtlMst == null) {
			throw new TException("W01121", new Object[] { "C02826" });
		}

		SettlingProcessingLogic logic = (SettlingProcessingLogic) container.getComponent("lm-SettlingProcessingLogic");
		// No request data reaches doExcel; the output comes only from the logic component.
		byte[] result = logic.doExcel();
		// Nothing is dispatched when the result is null or empty.
		if (!Util.isNullOrEmpty(result)) {
			this.dispatchExcel(request, response, "LM0040", result);
		}
	}

	/**
	 * 決済処理
	 * 
	 * @param request
	 * @param response
	 * @throws TException
	 */
	protected void doSettlement(HttpServletRequest request, HttpServletResponse response) throws TException {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		BorrowedMoneyBasicsSettingLogic ctllogic = (BorrowedMoneyBasicsSettingLogic) container
			.getComponent(BorrowedMoneyBasicsSettingLogic.class);

		LM_CTL_MST lmCtlMst = ctllogic.find(this.refTServerUserInfo(request).getCompanyCode());
		if (lmCtlMst == null) {
			throw new TException("W01121", new Object[] { "C02826" });
		}

		SettlingProcessingLogic logic = (SettlingProcessingLogic) container.getComponent("lm-SettlingProcessingLogic");
		// The requesting department is set before doSettlement because that call takes no
		// arguments.
		logic.setIraiDepCode(refTServerUserInfo(request).getDepartmentCode());
		byte[] result = logic.doSettlement();
		// Non-empty output is returned as a PDF; empty or null output returns "flg" set to
		// "succeed" instead.
		if (!Util.isNullOrEmpty(result)) {
			this.dispatchPDF(request, response, "LM0040", result);
		} else {
			super.dispatchResult(request, response, "flg", "succeed");
		}
	}

	/**
	 * 画面情報を検索する
	 * 
	 * @param request
	 * @param response
	 * @throws TException
	 */
	protected void doSearch(HttpServletRequest request, HttpServletResponse response) throws TException {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		BorrowedMoneyBasicsSettingLogic ctllogic = (BorrowedMoneyBasicsSettingLogic) container
			.getComponent(BorrowedMoneyBasicsSettingLogic.class);

		LM_CTL_MST lmCtlMst = ctllogic.find(this.refTServerUserInfo(request).getCompanyCode());
		if (lmCtlMst == null) {
			throw new TException("W01121", new Object[] { "C02826" });
		}

		SettlingProcessingLogic logic = (SettlingProcessingLogic) container.getComponent("lm-SettlingProcessingLogic");
		// The settlement and loan parameters are both built from this request before the search
		// runs.
		boolean resultFlag = logic.doSearch(getSettlementParam(request), getLoanParam(request));

		// Either branch sends the logic's boolean as is.
		if (resultFlag) {
			this.dispatchResultObject(request, response, true);
		} else {
			this.dispatchResultObject(request, response, false);
		}
	}

	/**
	 * 借入パラメータを取得する
	 * 
	 * @param request
	 * @return 借入パラメータ
	 */
	protected LoanParam getLoanParam(HttpServletRequest request) {
		LoanParam loanParam = getDtoParameter(request, LoanParam.class);
		// The company code is taken from the logged-in user and overrides any value bound from the
		// form.
		loanParam.setKAI_CODE(refTServerUserInfo(request).getCompanyCode());
		return loanParam;
	}

	/**
	 * FORMから画面情報を取得する
	 * 
	 * @param request
	 * @return 決済処理パラメータ
	 */
	protected SettlementParam getSettlementParam(HttpServletRequest request) {

		// After the "settle" form fields are bound, the company, user, language, department and
		// employee values are set from refTServerUserInfo, replacing any form values.
		SettlementParam param = getDtoParameter(request, SettlementParam.class, "settle");
		param.setKaiCode(this.refTServerUserInfo(request).getCompanyCode());
		param.setUsrCode(this.refTServerUserInfo(request).getUserCode());
		param.setLang(this.refTServerUserInfo(request).getUserLanguage());
		param.setDepCode(this.refTServerUserInfo(request).getDepartmentCode());
		param.setEmpCode(this.refTServerUserInfo(request).getEmployerCode());

		// Division names and the company name come from the user's company info.
		param.setCmpKbnNameArray(this.refTServerUserInfo(request).getCompanyInfo().getManageDivNames());
		param.setKaiName(this.refTServerUserInfo(request).getCompanyInfo().getCompanyName());

		return param;
	}

	/**
	 * 締め日を取得する
	 * 
	 * @param request
	 * @param response
	 */
	protected void getCloseDate(HttpServletRequest request, HttpServletResponse response) {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		SettlingProcessingLogic logic = (SettlingProcessingLogic) container.getComponent("lm-SettlingProcessingLogic");

		// The close date is returned as the logic's string for the company.
		String value = logic.getCloseDate(this.refTServerUserInfo(request).getCompanyCode());
		this.dispatchResult(request, response, "CloseDate", value);
	}

	/**
	 * 決算区分と決算段階区分を取得する
	 * 
	 * @param request
	 * @param response
	 * @throws ParseException
	 */
	protected void findAccountStage(HttpServletRequest request, HttpServletResponse response) throws ParseException {
		// 計上日
		String siyoriDate = request.getParameter("siyoriDate") + "/01";
		// Appending "/01" to the year and month in siyoriDate gives the first day of that month,
		// which BizUtil then reads as a date.
		String strKaiCode = this.refTServerUserInfo(request).getCompanyCode();

		// ロジックの取得
		S2Container container = SingletonS2ContainerFactory.getContainer();
		ItemInfoLogic logic = (ItemInfoLogic) container.getComponent("ItemInfoLogic");

		int year = BizUtil.getFiscalYear(siyoriDate, strKaiCode);
		// Fiscal year and month are worked out from that first day for the company.
		int month = BizUtil.getFiscalMonth(siyoriDate, strKaiCode);
		// 月が0の場合は1とする
		if (month == 0) {
			// Month 0 is looked up as month 1.
			month = 1;
		}
		// 決算マスタ
		SIM_CTL simCtl = logic.findSimCtl(strKaiCode, year, month);
		// The map always ends up holding string values for both keys.
		Map<String, Object> map = new HashMap<String, Object>();

		if (simCtl != null) {
			// KSN_KBN is sent one above the stored value, for example stored 1 gives "2"; with no
			// record the result is "1".
			String KSN_KBN = String.valueOf(simCtl.getKSN_KBN() + 1);
			map.put("KSN_KBN", KSN_KBN);
		} else {
			map.put("KSN_KBN", "1");
		}

		// 伝票管理マスタ
		GL_CTL_MST glCtl = logic.findGlCtlMstInfo(strKaiCode);
		if (glCtl != null) {
			// KSD_KBN is sent as stored, or "0" when the control master is missing.
			map.put("KSD_KBN", String.valueOf(glCtl.getKSD_KBN()));
		} else {
			map.put("KSD_KBN", "0");
		}

		// 結果を返す
		this.dispatchResultMap(request, response, map);

	}
}
