/*
 * Serves a budget-versus-actual detail report chosen by the "flag" parameter. "priview" and
 * "excel" build a BudgetListParam from the request and fill in company, user and language from the
 * logged-in user. They fetch rows through getData and stop with a message code when there are
 * none, then render the rows through BudgetCountListReportLogic and send them as PDF or Excel.
 * "getSyuDate" returns the budget total-type master record for a code. Any exception thrown below
 * is passed to handledException.
 */
package jp.co.zaltefen.trans.account.bg.ui.servlet;

import com.klg.jclass.page.EndOfFrameException;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.bg.entity.BG_SYU_MST;
import jp.co.zaltefen.trans.account.bg.entity.BudgetListParam;
import jp.co.zaltefen.trans.account.bg.entity.T_BG0110;
import jp.co.zaltefen.trans.account.bg.logic.BudgetTypeMasterLogic;
import jp.co.zaltefen.trans.account.bg.report.BudgetCountListReportLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 予算対実績明細表クラス
 */
public class BG0110BudgetCountListServlet extends TServletBase {

	/**
	 * 最大値
	 */
	private final static int EXCEL_SIZE = 65535;

	/**
	 * (非 Javadoc)
	 *
	 * @param request HttpServletRequest
	 * @param response HttpServletResponse
	 * @throws ServletException ServletException
	 * @see jp.co.zaltefen.trans.common.server.TServletBase#doMethodPost(HttpServletRequest request, HttpServletResponse
	 *      response)
	 */
	@Override
	public void doMethodPost(HttpServletRequest request, HttpServletResponse response) throws ServletException {
		try {
			// avoidNull turns a missing flag into a value that matches no branch, so nothing is
			// dispatched. The matching is case-sensitive and uses the spelling "priview" as it
			// stands.
			String strFlag = Util.avoidNull(request.getParameter("flag"));

			// プレビューの場合
			if ("priview".equals(strFlag)) {

				doPreview(request, response);

				// EXCELの場合
			} else if ("excel".equals(strFlag)) {

				doExcel(request, response);

				// 集計レベルを取得する場合
			} else if ("getSyuDate".equals(strFlag)) {

				getSyuDate(request, response);
			}

		} catch (Exception e) {
			// 例外処理
			handledException(e, request, response);
		}
	}

	/**
	 * 集計レベルを取得する場合
	 * @param request リクエスト
	 * @param response レスポンス
	 */
	protected void getSyuDate(HttpServletRequest request, HttpServletResponse response) {

		S2Container container = SingletonS2ContainerFactory.getContainer();
		BudgetTypeMasterLogic logic = (BudgetTypeMasterLogic) container.getComponent("bg-BudgetTypeMasterLogic");

		// 集計コード
		String syuCode = request.getParameter("syuCode");

		// The master record is looked up for the logged-in user's company, not a company sent in
		// the request.
		BG_SYU_MST bgSyuMst = logic.getREFItems(this.refTServerUserInfo(request).getCompanyCode(), syuCode);

		this.dispatchResultDto(request, response, bgSyuMst);
	}

	/**
	 * 予算差引リストのデータを取得します。
	 *
	 * @param bgParam 予算差引リストのパラメータ
	 * @return 予算差引リストのデータ
	 */
	private List<T_BG0110> getData(BudgetListParam bgParam) {

		List<T_BG0110> list = new ArrayList<T_BG0110>();

		// The base-currency digit count is stored on the parameter before the fetch, so the report
		// logic receives it together with the other conditions.
		int currencyDigit = BizUtil.getBaseCurrencyDigit(bgParam.getCmpCode());
		bgParam.setIntDigit(currencyDigit);

		S2Container container = SingletonS2ContainerFactory.getContainer();
		BudgetCountListReportLogic bgInfo = (BudgetCountListReportLogic) container
			.getComponent("bg-BudgetCountListReportLogic");

		// The rows come entirely from the report logic's getCountList.
		list = bgInfo.getCountList(bgParam);

		return list;
	}

	/**
	 * プレビュー処理です。
	 *
	 * @param request リクエスト
	 * @param response レスポンス
	 * @throws TException 例外
	 * @throws EndOfFrameException 例外
	 */
	public void doPreview(HttpServletRequest request, HttpServletResponse response) throws TException,
		EndOfFrameException {

		BudgetListParam bgParam = this.getDtoParameter(request, BudgetListParam.class);
		// Company, company name, user and language come from the login information, and are set
		// over whatever the posted DTO held.
		bgParam.setCmpCode(this.refTServerUserInfo(request).getCompanyCode());
		bgParam.setCmpName(this.refTServerUserInfo(request).getCompanyInfo().getCompanyName());
		bgParam.setUserID(this.refTServerUserInfo(request).getUserCode());
		bgParam.setLangCode(this.refTServerUserInfo(request).getUserLanguage());

		List<T_BG0110> dataList = getData(bgParam);

		// A null or empty result raises W00100. doMethodPost catches it and passes it to
		// handledException, so no PDF is sent.
		if (dataList == null || dataList.size() == 0) {
			throw new TException("W00100");
		}

		// プログラムID
		String prgID = bgParam.getPrgID();

		// 開始月取得
		int month = BizUtil.getInitialMonth(bgParam.getCmpCode());

		S2Container container = SingletonS2ContainerFactory.getContainer();
		BudgetCountListReportLogic logic = (BudgetCountListReportLogic) container
			.getComponent("bg-BudgetCountListReportLogic");

		// 科目名
		String strKmkName = logic.getKmkName(this.refTServerUserInfo(request).getCompanyCode(), bgParam
			.getStrKmkCode());
		bgParam.setStrKmkName(strKmkName);

		// プレビュー
		byte[] bytes = logic.getReport(bgParam, month, dataList);

		// PDF
		super.dispatchPDF(request, response, prgID, bytes);
	}

	/**
	 * Excel出力
	 *
	 * @param request リクエスト
	 * @param response レスポンス
	 * @throws Exception 例外
	 */
	private void doExcel(HttpServletRequest request, HttpServletResponse response) throws Exception {

		BudgetListParam bgParam = this.getDtoParameter(request, BudgetListParam.class);
		// Parameters are filled exactly as in doPreview, so both outputs use the same conditions.
		bgParam.setCmpCode(this.refTServerUserInfo(request).getCompanyCode());
		bgParam.setCmpName(this.refTServerUserInfo(request).getCompanyInfo().getCompanyName());
		bgParam.setUserID(this.refTServerUserInfo(request).getUserCode());
		bgParam.setLangCode(this.refTServerUserInfo(request).getUserLanguage());

		List<T_BG0110> dataList = getData(bgParam);

		if (dataList == null || dataList.size() == 0) {
			throw new TException("W00100");
		}

		// Size check after the empty check. For example, 65535 rows raises W00213, while 65534
		// rows goes on to the Excel output.
		if (dataList.size() >= EXCEL_SIZE) {
			throw new TException("W00213");
		}

		// プログラムID
		String prgID = bgParam.getPrgID();

		// 開始月取得
		int month = BizUtil.getInitialMonth(bgParam.getCmpCode());

		S2Container container = SingletonS2ContainerFactory.getContainer();
		BudgetCountListReportLogic logic = (BudgetCountListReportLogic) container
			.getComponent("bg-BudgetCountListReportLogic");

		// エクセル
		byte[] bytes = logic.getExcel(bgParam, month, dataList);

		// エクセル
		super.dispatchExcel(request, response, prgID, bytes);
	}
}
