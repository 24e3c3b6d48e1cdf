/*
 * Outputs the depreciation schedule as a PDF preview or an Excel file, selected by EVENT. Both
 * events go through one method that reads a FaDepreciationScheduleSearchCondition from the client
 * and fetches schedule rows through FaDepreciationScheduleInfoManager. An empty result becomes a
 * TException. Otherwise the rows and the condition go to the PDF or Excel builder for the user's
 * language, and the bytes are returned under this program ID.
 */
package jp.co.zaltefen.trans.account.fa.ui.servlet;

import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.fa.entity.FaDepreciationSchedule;
import jp.co.zaltefen.trans.account.fa.excel.FA0120DepreciationScheduleExcelLogic;
import jp.co.zaltefen.trans.account.fa.logic.info.FaDepreciationScheduleInfoManager;
import jp.co.zaltefen.trans.account.fa.logic.info.FaDepreciationScheduleSearchCondition;
import jp.co.zaltefen.trans.account.fa.report.FA0120DepreciationScheduleReportLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

public class FA0120DepreciationScheduleServlet extends TServletBase {

	/*  シリアルUID */
	private static final long serialVersionUID = 1L;

	/** PROGRAM_ID */
	private static final String PROGRAM_ID = "FA0120";

	/**
	 * Only passes the chosen format from doMethodPost into outputLedger.
	 */
	private enum OutputType {
		preview, // プレビュー出力
		excel; // Excel出力

	}

	@Override
	protected void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
		try {
			// avoidNull means an absent EVENT matches neither branch, so the request gets no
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
		FaDepreciationScheduleSearchCondition condition = (FaDepreciationScheduleSearchCondition) super
			.getObjectParameter(req);

		S2Container container = SingletonS2ContainerFactory.getContainer();
		FaDepreciationScheduleInfoManager manager = (FaDepreciationScheduleInfoManager) container
			.getComponent(FaDepreciationScheduleInfoManager.class);

		// The condition goes to the manager as received from the client.
		List<FaDepreciationSchedule> list = manager.getData(condition);

		// Null and empty results both lead to message W00100, so nothing is built when there is no
		// data.
		if (list == null || list.isEmpty()) {
			throw new TException("W00100");
		}
		// The language is read once and used by either builder.
		String lang = refTServerUserInfo(req).getUserLanguage();

		if (type == OutputType.preview) {

			FA0120DepreciationScheduleReportLogic report = new FA0120DepreciationScheduleReportLogic(lang);
			// PDF作成
			byte[] bytes = report.getReport(list, condition);

			super.dispatchPDF(req, resp, PROGRAM_ID, bytes);

		} else if (type == OutputType.excel) {

			// The Excel builder gets the same rows and condition as the PDF builder.
			FA0120DepreciationScheduleExcelLogic logic = new FA0120DepreciationScheduleExcelLogic(lang);
			// Excel作成
			byte[] bytes = logic.getReport(list, condition);

			super.dispatchExcel(req, resp, PROGRAM_ID, bytes);
		}

	}
}
