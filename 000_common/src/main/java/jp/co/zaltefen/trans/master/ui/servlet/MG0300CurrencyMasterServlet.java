/*
 * Returns the code and rate of one currency for flag=refCurrency. An empty kaiCode falls back to
 * the logged-in user's company, and an empty date falls back to today. The base currency of the
 * company gets a rate of 1, and any other currency takes its rate from BizUtil for that date.
 */
package jp.co.zaltefen.trans.master.ui.servlet;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;

/**
 * 通貨マスタ(通貨換算フィールドと伝票明細ユニットの通貨Servlet). flag=refCurrency, kaiCode(空はログイン会社), curCode,
 * date(レートの基準日、空は今日)で、その通貨の行(通貨コード、レート)を返す(通貨がなければ空の一覧).
 * レートは基軸通貨では 1、ほかはレートマスタでその日に有効なもの(なければ空).
 */
public class MG0300CurrencyMasterServlet extends TServletBase {

	private static final long serialVersionUID = 1L;

	@Override
	protected void doMethodPost(HttpServletRequest req, HttpServletResponse resp) {
		try {
			// Any other flag returns without dispatching a result.
			if (!"refCurrency".equals(req.getParameter("flag"))) {
				return;
			}
			String kaiCode = req.getParameter("kaiCode");
			if (Util.isNullOrEmpty(kaiCode)) {
				kaiCode = refTServerUserInfo(req).getCompanyCode();
			}
			String curCode = Util.avoidNull(req.getParameter("curCode"));
			String date = req.getParameter("date");
			List<List<String>> rows = new ArrayList<List<String>>();
			// A currency unknown to the company leaves rows empty, so the client receives an empty
			// list.
			if (BizUtil.getCurrency(curCode, kaiCode) != null) {
				BigDecimal rate = curCode.equals(BizUtil.getBaseCurrency(kaiCode)) ? BigDecimal.ONE : BizUtil
					.getCurrencyRateDecimal(curCode, Util.isNullOrEmpty(date) ? new Date() : DateUtil.toYMDDate(date), kaiCode);
				// A negative rate is sent as an empty string; otherwise toPlainString keeps
				// exponent notation out, so 1E-7 is sent as 0.0000001.
				rows.add(Arrays.asList(curCode, rate.signum() < 0 ? "" : rate.toPlainString()));
			}
			dispatchResultListObject(req, resp, rows);
		} catch (Exception e) {
			// Failures from the lookups, date parsing or the dispatch go to the base class
			// handler.
			handledException(e, req, resp);
		}
	}
}
