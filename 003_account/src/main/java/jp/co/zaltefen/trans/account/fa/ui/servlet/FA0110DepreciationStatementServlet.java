/*
 * Outputs the depreciation statement as a PDF preview or an Excel file, depending on whether EVENT
 * is preview or excel. One method serves both: it reads a FaDepreciationStatementSearchCondition
 * from the client and loads statement rows through FaDepreciationStatementInfoManager. It stops
 * with a TException when nothing is found. Otherwise the rows and the condition go to the report
 * or Excel builder created with the user's language, and the result is sent back under this
 * program ID.
 */
package jp.co.zaltefen.trans.account.fa.ui.servlet;

import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.fa.entity.FaDepreciationStatement;
import jp.co.zaltefen.trans.account.fa.excel.FA0110DepreciationStatementExcelLogic;
import jp.co.zaltefen.trans.account.fa.logic.info.FaDepreciationStatementInfoManager;
import jp.co.zaltefen.trans.account.fa.logic.info.FaDepreciationStatementSearchCondition;
import jp.co.zaltefen.trans.account.fa.report.FA0110DepreciationStatementReportLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

public class FA0110DepreciationStatementServlet extends TServletBase {

	/**  シリアルUID */
	private static final long serialVersionUID = 425915846032064487L;

	/** PROGRAM_ID */
	private static final String PROGRAM_ID = "FA0110";

	/**
	 * Carries the output format chosen in doMethodPost into outputLedger.
	 */
	private enum OutputType {
		preview, // プレビュー出力
		excel; // Excel出力

	}

	@Override
	protected void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
		try {
			// A missing EVENT becomes a value that matches neither branch, so the request gets no
			// response from this class.
			String event = Util.avoidNull(req.getParameter("EVENT"));

			if ("preview".equals(event)) {
				// プレビュー出力
				outputLedger(req, resp, OutputType.preview);
			} else if ("excel".equals(event)) {
				// excel出力
				outputLedger(req, resp, OutputType.excel);
			}

		} catch (Exception e) {
			// エラー処理
			handledException(e, req, resp);
		}
	}

	/**
	 * ファイルを出力
	 * 
	 * @param req
	 * @param resp
	 * @param type
	 * @throws Exception
	 */
	private void outputLedger(HttpServletRequest req, HttpServletResponse resp, OutputType type) throws Exception {
		// クライアントパラメータの受取
		FaDepreciationStatementSearchCondition condition = (FaDepreciationStatementSearchCondition) super
			.getObjectParameter(req);

		S2Container container = SingletonS2ContainerFactory.getContainer();
		FaDepreciationStatementInfoManager manager = (FaDepreciationStatementInfoManager) container
			.getComponent(FaDepreciationStatementInfoManager.class);

		// The same rows are used for both formats; only the builder differs.
		List<FaDepreciationStatement> list = manager.getData(condition);

		// A null or empty list raises message W00100 before any builder is created, so no empty
		// document is sent.
		if (list == null || list.isEmpty()) {
			throw new TException("W00100");
		}
		String lang = refTServerUserInfo(req).getUserLanguage();

		if (type == OutputType.preview) {

			// The builder receives the condition as well as the rows, so it has the search
			// settings as well as the data.
			FA0110DepreciationStatementReportLogic report = new FA0110DepreciationStatementReportLogic(lang);
			// PDF作成
			byte[] bytes = report.getReport(list, condition);

			super.dispatchPDF(req, resp, PROGRAM_ID, bytes);

		} else if (type == OutputType.excel) {

			FA0110DepreciationStatementExcelLogic logic = new FA0110DepreciationStatementExcelLogic(lang);
			// Excel作成
			byte[] bytes = logic.getReport(list, condition);

			super.dispatchExcel(req, resp, PROGRAM_ID, bytes);
		}

	}
}
