/*
 * Serves a budget-versus-actual comparison report chosen by the "flag" parameter. "getBudgetData"
 * returns selected fields of the budget total-type master as a map. "checkData" builds the
 * conditions from the request and login information and returns how many rows match. "preview" and
 * "excel" take both the parameter and the row list from BudgetResultCmpListReportLogic itself, not
 * from the request, and send the rendered bytes as PDF or Excel. Exceptions from every branch go
 * to handledException.
 */
package jp.co.zaltefen.trans.account.bg.ui.servlet;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.bg.entity.BG_SYU_MST;
import jp.co.zaltefen.trans.account.bg.entity.BudgetListParam;
import jp.co.zaltefen.trans.account.bg.entity.T_BG0130;
import jp.co.zaltefen.trans.account.bg.logic.BudgetTypeMasterLogic;
import jp.co.zaltefen.trans.account.bg.report.BudgetResultCmpListReportLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 予算実績比較報告
 *
 */
public class BG0130BudgetResultCmpListServlet extends TServletBase {

	private static final long serialVersionUID = 1L;

	@Override
	protected void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
		try {
			// フラグ
			String strFlag = Util.avoidNull(req.getParameter("flag"));

			// 集計レベルを取得
			if ("getBudgetData".equals(strFlag)) {
				getBudgetData(req, resp);

				// プレビュー
			} else if ("preview".equals(strFlag)) {
				doPreview(req, resp);

				// Excel
			} else if ("excel".equals(strFlag)) {
				doExcel(req, resp);

				// 検索件数を確認
			} else if ("checkData".equals(strFlag)) {
				checkdata(req, resp);
			}

		} catch (Exception e) {
			handledException(e, req, resp);
		}
	}

	/**
	 * 集計レベルを取得
	 *
	 * @param req
	 * @param resp
	 */
	protected void getBudgetData(HttpServletRequest req, HttpServletResponse resp) {
		// 会社コード
		String companyCode = refTServerUserInfo(req).getCompanyCode();
		// 予算集計コード
		String bgSyuCode = Util.avoidNull(req.getParameter("bgSyuCode"));
		S2Container container = SingletonS2ContainerFactory.getContainer();
		BudgetTypeMasterLogic logic = (BudgetTypeMasterLogic) container.getComponent("bg-BudgetTypeMasterLogic");
		BG_SYU_MST bgSyuMst = logic.getREFItems(companyCode, bgSyuCode);
		Map<String, Object> map = new HashMap<String, Object>();
		// When no master record is found, only "kmkKbn" is sent, with -1, and the other keys are
		// absent.
		if (bgSyuMst != null) {
			// The four master fields are sent under these map keys.
			map.put("kmkKbn", bgSyuMst.getKMK_KBN());
			map.put("kinKetaKbn", bgSyuMst.getKIN_KETA_KBN());
			map.put("fraKbn", bgSyuMst.getFRA_KBN());
			map.put("bgSyuName", bgSyuMst.getBG_SYU_NAME());
		} else {
			map.put("kmkKbn", -1);
		}
		this.dispatchResultMap(req, resp, map);
	}

	/**
	 * プレビュー 予算実績報告データ出力
	 *
	 * @param req
	 * @param resp
	 * @throws TException
	 */
	private void doPreview(HttpServletRequest req, HttpServletResponse resp) throws TException {
		S2Container s2Container = SingletonS2ContainerFactory.getContainer();
		BudgetResultCmpListReportLogic logic = (BudgetResultCmpListReportLogic) s2Container
			.getComponent("bg-BudgetResultCmpListReportLogic");
		// Parameter and rows are read back from the logic component, so this step depends on state
		// that the component already holds.
		BudgetListParam param = logic.getBudgetListParam();
		byte[] result = logic.doPreview(param, logic.getBG0130List());
		if (result == null || result.length < 0) {
			// A null result from the report logic raises I00022, which is handled in doMethodPost.
			throw new TException("I00022");
		}
		super.dispatchPDF(req, resp, param.getPrgID(), result);
	}

	/**
	 * 予算実績報告データ出力
	 *
	 * @param req
	 * @param resp
	 * @throws IOException
	 * @throws TException
	 */
	private void doExcel(HttpServletRequest req, HttpServletResponse resp) throws IOException, TException {
		S2Container s2Container = SingletonS2ContainerFactory.getContainer();
		BudgetResultCmpListReportLogic logic = (BudgetResultCmpListReportLogic) s2Container
			.getComponent("bg-BudgetResultCmpListReportLogic");
		BudgetListParam param = logic.getBudgetListParam();
		// Same sequence as doPreview, but renders through doExcel and dispatches an Excel file.
		byte[] result = logic.doExcel(param, logic.getBG0130List());
		if (result == null || result.length < 0) {
			throw new TException("I00022");
		}
		super.dispatchExcel(req, resp, param.getPrgID(), result);
	}

	/**
	 * 検索件数チェック
	 *
	 * @param req
	 * @param resp
	 * @throws IllegalStateException
	 * @throws SecurityException
	 */
	protected void checkdata(HttpServletRequest req, HttpServletResponse resp)
		throws IllegalStateException, SecurityException {

		// Conditions come from the posted DTO. Company, user and language are then set from the
		// login information.
		BudgetListParam param = this.getDtoParameter(req, BudgetListParam.class);
		// 会社コード
		param.setCmpCode(this.refTServerUserInfo(req).getCompanyCode());
		// ユーザーID
		param.setUserID(this.refTServerUserInfo(req).getUserCode());
		// 言語コード
		param.setLangCode(this.refTServerUserInfo(req).getUserLanguage());

		S2Container s2Container = SingletonS2ContainerFactory.getContainer();
		BudgetResultCmpListReportLogic logic = (BudgetResultCmpListReportLogic) s2Container
			.getComponent("bg-BudgetResultCmpListReportLogic");

		// Only the size of the returned list is used here.
		List<T_BG0130> list = logic.getT_BG0130Data(param);

		// The row count is dispatched under the key "seachCount", spelled as it stands.
		super.dispatchResult(req, resp, "seachCount", list.size());

	}

}
