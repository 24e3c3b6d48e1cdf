/*
 * Produces a department budget-versus-actual comparison report in several requests that share
 * state through the SectionBudgetCmpReportLogic component. "checkdata" rebuilds the work data
 * (delete, fetch, insert, set total levels), stores the resulting parameter on the component, and
 * returns the number of department totals. "columnCount" checks whether the chosen department
 * header columns fit the form width. "Preview" and "Excel" read the stored parameter back instead
 * of parsing the request. So a successful "checkdata" must come before the other steps. Flags are
 * read from the "Flag" parameter and matched case-sensitively.
 */
package jp.co.zaltefen.trans.account.bg.ui.servlet;

import java.io.IOException;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.bg.entity.BG_SYU_MST;
import jp.co.zaltefen.trans.account.bg.entity.BudgetListParam;
import jp.co.zaltefen.trans.account.bg.entity.T_BG0120;
import jp.co.zaltefen.trans.account.bg.logic.BudgetTypeMasterLogic;
import jp.co.zaltefen.trans.account.bg.report.SectionBudgetCmpReportLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 部門予算実績比較表クラス
 */
public class BG0120SectionBudgetCmpServlet extends TServletBase {

	/**
	 * プログラムID
	 */
	private static final String PRG_ID = "BG0120";

	/**
	 * Formの最大列数
	 */
	private static final int MAX_COLUMN = 256;


	/**
	 * (非 Javadoc)
	 *
	 * @param req HttpServletRequest
	 * @param resp HttpServletResponse
	 * @throws ServletException ServletException
	 * @see jp.co.zaltefen.trans.common.server.TServletBase#doMethodPost(HttpServletRequest req, HttpServletResponse resp)
	 */
	@Override
	protected void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
		try {

			// フラグ
			String strFlag = Util.avoidNull(req.getParameter("Flag"));

			// プレビュー場合
			if ("Preview".equals(strFlag)) {

				doPreview(req, resp);

			} else if ("getSyuData".equals(strFlag)) {

				getSyuData(req, resp);

			} else if ("checkdata".equals(strFlag)) {

				checkdata(req, resp);

			} else if ("Excel".equals(strFlag)) {

				doExcel(req, resp);
			} else if ("columnCount".equals(strFlag)) {

				// 集計レベル数を計算
				doColumnCount(req, resp);

			}

		} catch (Exception e) {
			// Any exception from the steps, including report failures, is handed to
			// handledException.
			handledException(e, req, resp);
		}
	}


	/**
	 * 集計レベルを取得
	 *
	 * @param req
	 * @param resp
	 */
	private void getSyuData(HttpServletRequest req, HttpServletResponse resp) {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		BudgetTypeMasterLogic logic = (BudgetTypeMasterLogic) container.getComponent("bg-BudgetTypeMasterLogic");
		// 集計コード

		String syuCode = req.getParameter("syuCode");


		// The master record is fetched for the logged-in company and sent back as a DTO. A missing
		// syuCode is passed on as null.
		BG_SYU_MST bgSyuMst = logic.getREFItems(this.refTServerUserInfo(req).getCompanyCode(), syuCode);

		this.dispatchResultDto(req, resp, bgSyuMst);

	}


	/**
	 * チェック処理
	 *
	 * @param req リクエスト
	 * @param resp レスポンス
	 */
	private void checkdata(HttpServletRequest req, HttpServletResponse resp) {

		// The number of department totals is dispatched under "kbn". It is 0 when no data was
		// found.
		super.dispatchResult(req, resp, "kbn", this.getDetailData(req));

	}


	/**
	 * 部門ごと削除ー＞登録ー＞計算処理
	 *
	 * @param req リクエスト
	 * @return 部門ヘッダーの数
	 */
	private int getDetailData(HttpServletRequest req) {

		BudgetListParam dataParam = this.getDtoParameter(req, BudgetListParam.class);

		boolean[] isZan = new boolean[12];
		// 残高チェック
		isZan = (boolean[]) super.getObjectParameter(req, "isZan");

		dataParam.setCmpCode(this.refTServerUserInfo(req).getCompanyCode());
		// The program ID is fixed to PRG_ID rather than taken from the request, so the later PDF
		// and Excel outputs use "BG0120".
		dataParam.setPrgID(PRG_ID);
		dataParam.setUserID(this.refTServerUserInfo(req).getUserCode());
		// 言語コード
		dataParam.setLangCode(this.refTServerUserInfo(req).getUserLanguage());
		// 残高
		dataParam.setIsSumZan(isZan);

		S2Container s2Container = SingletonS2ContainerFactory.getContainer();
		SectionBudgetCmpReportLogic bgInfo = (SectionBudgetCmpReportLogic) s2Container
			.getComponent("bg-SectionBudgetCmpReportLogic");

		// 削除
		bgInfo.deleteData(dataParam);

		// データ取得
		if (bgInfo.getData(dataParam) == 0) {
			return 0;
		}

		// 登録
		bgInfo.insertData(dataParam);

		// 集計レベルを設定
		bgInfo.loopData(dataParam);

		// The parameter is kept on the container component so that doColumnCount, doExcel and
		// doPreview can read it back in later requests.
		bgInfo.setBG0120BudgetListParam(dataParam);

		return bgInfo.getDepSumData(dataParam).size();

	}

	/**
	 * Formの列数　を計算する
	 *
	 * @param req リクエスト
	 * @param resp レスポンス
	 *
	 */
	private void doColumnCount(HttpServletRequest req, HttpServletResponse resp) {

		S2Container s2Container = SingletonS2ContainerFactory.getContainer();
		SectionBudgetCmpReportLogic bgInfo = (SectionBudgetCmpReportLogic) s2Container
			.getComponent("bg-SectionBudgetCmpReportLogic");

		// 部門配列
		boolean[] isDepHeader = new boolean[6];

		// The posted flags replace the 6-element array. Indexes 0 to 2 add one column each, and
		// indexes 3 and above add two columns each.
		isDepHeader = (boolean[]) super.getObjectParameter(req, "isDepHeader");

		// 部門ヘッダーごと
		List<T_BG0120> depHeader = bgInfo.getDepHeaderData(bgInfo.getBG0120BudgetListParam());

		int columnCount = 0;

		for (int i = 0; i < isDepHeader.length; i++) {

			if (isDepHeader[i]) {
				if (i < 3) {
					columnCount += 1;
				} else {
					columnCount += 2;
				}
			}
		}

		// Three fixed columns are added, then one column per department header. For example, flags
		// {true,false,false,true,false,false} give 1+2=3, plus 3 makes 6, and with 10 headers the
		// total is 16, which is under 256, so "true" is sent.
		columnCount += 3;

		columnCount = columnCount + depHeader.size();

		if (columnCount < MAX_COLUMN) {

			// The answer is sent as the string "true" or "false" under "kbn". checkdata uses the
			// same key for an int.
			super.dispatchResult(req, resp, "kbn", "true");

		} else {

			super.dispatchResult(req, resp, "kbn", "false");

		}

	}

	/**
	 * Excel
	 */
	private void doExcel(HttpServletRequest req, HttpServletResponse resp) throws IOException {

		S2Container container = SingletonS2ContainerFactory.getContainer();

		boolean[] isDepHeader = new boolean[6];

		isDepHeader = (boolean[]) super.getObjectParameter(req, "isDepHeader");

		SectionBudgetCmpReportLogic logic = (SectionBudgetCmpReportLogic) container
			.getComponent("bg-SectionBudgetCmpReportLogic");

		// The parameter object stored by checkdata is reused. The header flags and company name
		// are set on that shared object, so they remain there for any later preview.
		BudgetListParam dataParam = logic.getBG0120BudgetListParam();
		dataParam.setIsDepHeader(isDepHeader);
		// 会社名を設定
		dataParam.setCmpName(this.refTServerUserInfo(req).getCompanyInfo().getCompanyName());

		byte[] result = logic.doExcel(dataParam);

		super.dispatchExcel(req, resp, dataParam.getPrgID(), result);

	}

	/**
	 *
	 * プレビュー
	 *
	 * @param req リクエスト
	 * @param resp レスポンス
	 * @throws TException 例外
	 */
	private void doPreview(HttpServletRequest req, HttpServletResponse resp) throws TException {

		S2Container container = SingletonS2ContainerFactory.getContainer();

		SectionBudgetCmpReportLogic logic = (SectionBudgetCmpReportLogic) container
			.getComponent("bg-SectionBudgetCmpReportLogic");

		BudgetListParam dataParam = logic.getBG0120BudgetListParam();

		// 報告パラメータ
		boolean[] isDepHeader = new boolean[6];

		isDepHeader = (boolean[]) super.getObjectParameter(req, "isDepHeader");

		dataParam.setIsDepHeader(isDepHeader);
		// 会社名を設定
		dataParam.setCmpName(this.refTServerUserInfo(req).getCompanyInfo().getCompanyName());

		// 科目名
		String strKmkName = logic.getKmkName(this.refTServerUserInfo(req).getCompanyCode(), dataParam.getStrKmkCode());
		dataParam.setStrKmkName(strKmkName);

		byte[] result = logic.doPreview(dataParam);

		super.dispatchPDF(req, resp, dataParam.getPrgID(), result);

	}

}
