package jp.co.zaltefen.trans.account.ap.ui.servlet;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.common.server.TServletBase;

/**
 * 共通帳票サーブレットクラス
 */
public abstract class ReportServletBase extends TServletBase {

	/**
	 * @see jp.co.zaltefen.trans.common.server.TServletBase#doMethodPost(javax.servlet.http.HttpServletRequest,
	 *      javax.servlet.http.HttpServletResponse)
	 */
	public final void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
		// The method is final, so every report servlet keeps this dispatch. Any exception from a
		// handler, including from its own result dispatch, goes to handledException.
		try {
			// The parameter name is "Flag" with a capital F. A request that sends only "flag" gets
			// null here and goes to other().
			String flag = req.getParameter("Flag");

			if ("init".equals(flag)) {
				this.doInit(req, resp);
			} else if ("print".equals(flag)) {
				// プリンタへ出力
				this.doPrint(req, resp);
			} else if ("preview".equals(flag)) {
				// プレビューを表示
				this.doPreview(req, resp);
			} else if ("excel".equals(flag)) {
				// Excelを出力
				this.doExcel(req, resp);
			} else if ("head".equals(flag)) {
				this.getHeadData(req, resp);
			} else {
				// A null, missing or unrecognised flag ends here. By default it answers success
				// without doing any work.
				this.other(req, resp);
			}
		} catch (Exception e) {
			// 予期せぬエラーが発生した場合
			// エラーハンドル
			handledException(e, req, resp);
		}
	}

	/**
	 * その他ハンドル
	 * 
	 * @param req HttpServletRequest
	 * @param resp HttpServletResponse
	 * @throws Exception
	 */
	protected void other(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		// 処理正常終了
		// 結果情報を設定し呼び出し元に返す
		super.dispatchResultSuccess(req, resp);
	}

	/**
	 * ヘッダ部分取得
	 * 
	 * @param req HttpServletRequest
	 * @param resp HttpServletResponse
	 * @throws Exception
	 */
	protected void getHeadData(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		// 処理正常終了
		// 結果情報を設定し呼び出し元に返す
		super.dispatchResultSuccess(req, resp);
	}

	/**
	 * プリンタへ出力
	 * 
	 * @param req HttpServletRequest
	 * @param resp HttpServletResponse
	 * @throws Exception
	 */
	protected abstract void doPrint(HttpServletRequest req, HttpServletResponse resp) throws Exception;

	/**
	 * Excelへの変換
	 * 
	 * @param req HttpServletRequest
	 * @param resp HttpServletResponse
	 * @throws Exception
	 */
	protected abstract void doExcel(HttpServletRequest req, HttpServletResponse resp) throws Exception;

	/**
	 * プレビュー表示
	 * 
	 * @param req HttpServletRequest
	 * @param resp HttpServletResponse
	 * @throws Exception
	 */
	protected abstract void doPreview(HttpServletRequest req, HttpServletResponse resp) throws Exception;

	/**
	 * ロード処理用
	 * 
	 * @param req HttpServletRequest
	 * @param resp HttpServletResponse
	 * @throws Exception
	 */
	protected void doInit(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		// 処理正常終了
		// 結果情報を設定し呼び出し元に返す
		super.dispatchResultSuccess(req, resp);
	}
}
