/*
 * Serves the erasing past-record list as a closing date, an Excel file or a PDF, chosen by the
 * FLAG parameter. "CloseDate" returns the company's close date from BizUtil, "report" builds an
 * Excel workbook and "preview" builds a PDF. Both file outputs share getData, which turns the
 * screen conditions and the session's company code into a query for
 * BsAccountErasingPastRecordLogic. A null or empty result makes either output throw TException
 * W00100 instead of dispatching a file. Every exception is passed to handledException, and both
 * outputs are named with FILE_NAME.
 */
package jp.co.zaltefen.trans.account.gl.ui.servlet;

import java.io.IOException;
import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.gl.excel.BsAccountErasingPastRecordExcelLogic;
import jp.co.zaltefen.trans.account.gl.logic.cmp.CompanyInfoLogic;
import jp.co.zaltefen.trans.account.gl.logic.report.BsAccountErasingPastRecordLogic;
import jp.co.zaltefen.trans.account.gl.report.BsAccountErasingPastRecordReportLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 消込過去実績一覧 - Servlet
 */
public class GL5140BsAccountErasingPastRecordServlet extends TServletBase {
	/** 帳票名称 */
	private static final String FILE_NAME = "GL5140";
	
	/**
	 * doMethodPost
	 * 
	 * @param req
	 * @param resp
	 * @throws ServletException
	 */
	@Override
	protected void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
		try {
			String flag = req.getParameter("FLAG");
			// Flag values are compared case-sensitively, and an unknown or missing flag sends no
			// response at all.
			if ("CloseDate".equals(flag)) {

				closeDate(req, resp);

			} else if ("report".equals(flag)) {

				report(req, resp);

			} else if ("preview".equals(flag)) {

				outPrint(req, resp);

			}

		} catch (Exception e) {
			handledException(e, req, resp);
		}
	}

	/**
	 * CloseDate
	 * 
	 * @param req
	 * @param resp
	 */
	private void closeDate(HttpServletRequest req, HttpServletResponse resp) {
		// 画面の入力条件を取得
		String strKaiCode = refTServerUserInfo(req).getCompanyCode();
		// マスターリスト取得
		String strSlipDate = BizUtil.getCloseDate(1, strKaiCode);
		// 検索データMAPをリクエストに格納
		Map mapData = new HashMap();
		// The close date comes from BizUtil.getCloseDate with first argument 1 and the session's
		// company code, and is returned under the single key closeDate.
		mapData.put("closeDate", strSlipDate);

		// 呼び出し元へ送信
		super.dispatchResultMap(req, resp, mapData);
	}

	/**
	 * 印刷
	 * 
	 * @param req
	 * @param resp
	 * @throws TException
	 * @throws ParseException
	 */
	private void outPrint(HttpServletRequest req, HttpServletResponse resp)
			throws TException, ParseException {

		// 検索条件に合うデータの検索
		List listData = getData(req);

		if (listData != null && !listData.isEmpty()) {
			Map<String, Object> reportMap = new HashMap<String, Object>();// レポートMAP
			// Year-month and language come straight from the request; here LANG, not the session
			// language, drives the PDF, whereas the Excel path uses the session's language.
			String objYM = req.getParameter("YM").toString(); //期日(年月)
			String lang = req.getParameter("LANG").toString();// レポート言語
			// 内部
			String notCA = "0"
					.equals(Util.avoidNull(req.getParameter("NOTCA"))) ? "" : this
					.getWord(req, "C01319");
			// 外部
			String cA = "0".equals(Util.avoidNull(req.getParameter("CA"))) ? ""
					: this.getWord(req, "C02538");

			reportMap.put("OBJYM", objYM);
			// NEICHI joins the two labels with two spaces; a label is blank when its flag is "0"
			// and the localized word otherwise, so NOTCA "0" with CA "1" gives two spaces followed
			// by the word for C02538.
			reportMap.put("NEICHI", notCA + "  " + cA);
			reportMap.put("LANG", lang);
			// BS残高消し込み処理ロジック
			BsAccountErasingPastRecordReportLogic reportLogic = new BsAccountErasingPastRecordReportLogic(
					lang, false);

			// 帳票上部の会社情報を取得
			S2Container container = SingletonS2ContainerFactory
					.getContainer();
			CompanyInfoLogic cmpLogic = (CompanyInfoLogic) container
					.getComponent(CompanyInfoLogic.class);
			// Company information is fetched by the session's company code and set on the report
			// logic before getReport, so the report's top section can show it.
			Map map = cmpLogic.getDeta(this.refTServerUserInfo(req)
					.getCompanyCode());
			reportLogic.setCompanyInfo(map);
			// レポート処理
			byte[] bytes = reportLogic.getReport(reportMap, listData);

			// 呼び戻し先に送信
			super.dispatchPDF(req, resp, FILE_NAME, bytes);
		} else {
			// エラーメッセージの設定
			throw new TException("W00100");
		}
	}

	/**
	 * excel
	 * 
	 * @param req リクエスト
	 * @param resp レスポンス
	 * @throws ParseException
	 * @throws TException
	 * @throws IOException
	 */
	@SuppressWarnings("unchecked")
	private void report(HttpServletRequest req, HttpServletResponse resp) throws ParseException,
			TException, IOException {

		// 印刷、Excel出力、CSV出力のデータ使いまわし
		List lstExcelData = getData(req);

		// Unlike the PDF path, the Excel output reads no year-month, language or label parameters;
		// it needs only the rows, the session language and the company information.
		if (lstExcelData != null && !lstExcelData.isEmpty()) {
			String lang = this.refTServerUserInfo(req).getUserLanguage();
			S2Container container = SingletonS2ContainerFactory
					.getContainer();
			CompanyInfoLogic info = (CompanyInfoLogic) container
					.getComponent(CompanyInfoLogic.class);
			Map companyInfo = new HashMap();
			companyInfo = info.getDeta(this.refTServerUserInfo(req)
					.getCompanyCode());
			BsAccountErasingPastRecordExcelLogic reportLogic = new BsAccountErasingPastRecordExcelLogic(
					lang, companyInfo);
			byte[] bytes = reportLogic.getReport(lstExcelData);

			// 呼び戻し先に送信
			dispatchExcel(req, resp, FILE_NAME, bytes);
		} else {
			// エラーメッセージの設定
			throw new TException("W00100");
		}
	}

	/**
	 * 単DBより、検索するデータを探す
	 * 
	 * @param req
	 * @return List
	 * @throws ParseException
	 */
	@SuppressWarnings("unchecked")
	private List<Object> getData(HttpServletRequest req) throws ParseException {

		// 画面の入力条件を取得
		String strKaiCode = refTServerUserInfo(req).getCompanyCode();
		// Parameters are copied as raw strings, so a missing one is passed to the logic layer as a
		// null condition value.
		String strCancellation = req.getParameter("CA");
		String strNotCancellation = req.getParameter("NOTCA");
		String strYM = req.getParameter("YM");
		String strKmkCodeStr = req.getParameter("KMK_CODE_STR");
		String strKmkCodeEnd = req.getParameter("KMK_CODE_END");

		// 検索条件を取得
		Map<String, String> conditionMap = new HashMap<String, String>();
		conditionMap.put("KAI_CODE", strKaiCode);
		conditionMap.put("CA", strCancellation);
		conditionMap.put("NOTCA", strNotCancellation);
		conditionMap.put("YM", strYM);
		conditionMap.put("KMK_CODE_STR", strKmkCodeStr);
		conditionMap.put("KMK_CODE_END", strKmkCodeEnd);
		// BS残高消し込み処理ロジック
		S2Container s2Container = SingletonS2ContainerFactory.getContainer();
		// The list returned here is the shared input for both the Excel and PDF outputs; its
		// element type is not checked in this servlet.
		BsAccountErasingPastRecordLogic logic = (BsAccountErasingPastRecordLogic) s2Container
				.getComponent(BsAccountErasingPastRecordLogic.class);
		// BS残高消し込み処理取得
		return logic.getBSAccountKesiJskLogicEntity(conditionMap);
	}
}
