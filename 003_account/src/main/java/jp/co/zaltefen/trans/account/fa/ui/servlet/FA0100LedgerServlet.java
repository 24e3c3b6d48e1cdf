/*
 * Outputs the fixed-asset ledger as a PDF preview or an Excel file, chosen by the EVENT parameter.
 * Both events share one method that reads a FaLedgerSearchCondition and fetches rows through
 * FaLedgerInfoManager. An empty result becomes a TException before any file is built. Otherwise
 * the rows and the condition go to the PDF or Excel builder for the user's language, and the bytes
 * are sent under this program ID.
 */
package jp.co.zaltefen.trans.account.fa.ui.servlet;

import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.fa.entity.FaLedger;
import jp.co.zaltefen.trans.account.fa.excel.FA0100LedgerExcelLogic;
import jp.co.zaltefen.trans.account.fa.logic.info.FaLedgerInfoManager;
import jp.co.zaltefen.trans.account.fa.logic.info.FaLedgerSearchCondition;
import jp.co.zaltefen.trans.account.fa.report.FA0100LedgerReportLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

public class FA0100LedgerServlet extends TServletBase {

	/**  シリアルUID */
	private static final long serialVersionUID = 4415385110841825311L;

	/** PROGRAM_ID */
	private static final String PROGRAM_ID = "FA0100";

	/**
	 * Used only to pass the requested format from doMethodPost into outputLedger.
	 */
	private enum OutputType {
		preview, // プレビュー
		excel; // Excel

	}

	protected void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
		try {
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
		FaLedgerSearchCondition condition = (FaLedgerSearchCondition) super.getObjectParameter(req);

		S2Container container = SingletonS2ContainerFactory.getContainer();
		FaLedgerInfoManager manager = (FaLedgerInfoManager) container.getComponent(FaLedgerInfoManager.class);

		// The condition is passed on unchanged; what it selects is decided by the manager.
		List<FaLedger> list = manager.getData(condition);

		// Null and empty results are treated alike, so the user gets message W00100 instead of an
		// empty file.
		if (list == null || list.isEmpty()) {
			throw new TException("W00100");
		}
		// The user's language is passed to whichever builder is used below.
		String lang = refTServerUserInfo(req).getUserLanguage();

		if (type == OutputType.preview) {

			FA0100LedgerReportLogic report = new FA0100LedgerReportLogic(lang);
			// PDFを作成
			byte[] bytes = report.getReport(list, condition);

			// The PDF is returned under PROGRAM_ID.
			super.dispatchPDF(req, resp, PROGRAM_ID, bytes);

		} else if (type == OutputType.excel) {

			FA0100LedgerExcelLogic logic = new FA0100LedgerExcelLogic(lang);
			// Excelを作成
			byte[] bytes = logic.getReport(list, condition);

			super.dispatchExcel(req, resp, PROGRAM_ID, bytes);
		}

	}
}
