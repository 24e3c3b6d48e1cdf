/*
 * Serves the increase/decrease reason master screen: each POST carries a "flag" parameter that
 * picks one operation, which are name lookups, a range search, insert, update, delete or an Excel
 * report. Every operation takes the company code from the server-side user info rather than from
 * the request. Each handler fetches IncreaseDecreaseReasonMasterLogic from the Seasar singleton
 * container and answers through one of the TServletBase dispatch methods. Exceptions that escape a
 * handler are passed to handledException.
 */
package jp.co.zaltefen.trans.account.gl.ui.servlet;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.gl.entity.ZgnMst;
import jp.co.zaltefen.trans.account.gl.excel.IncreaseDecreaseReasonMasterExcelLogic;
import jp.co.zaltefen.trans.account.gl.logic.info.IncreaseDecreaseReasonMasterLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 増減事由マスター情報をサーバー上で処理するサーブレット
 */
public class MG0420IncreaseDecreaseReasonMasterServlet extends TServletBase {

	/** serialVersionUID */
	private static final long serialVersionUID = 4052952764986064813L;

	/**
	 * An unrecognised or missing flag matches no branch, so nothing is dispatched from here.
	 */
	@Override
	public void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
		try {
			// The value goes through Util.avoidNull before being compared with the flag literals,
			// and each comparison is written as literal.equals(flag).
			String flag = Util.avoidNull(req.getParameter("flag")); // 処理区分
			// 増減事由名称取得
			if ("findname".equals(flag)) {
				// This test stands apart from the else-if chain that follows, but "findname"
				// matches none of that chain's literals, so only one handler runs per request.
				findName(req, resp);
			}

			if ("findTekName".equals(flag)) {
				findTekName(req, resp);
			} else if ("find".equals(flag)) {
				// 一覧表示
				find(req, resp);
			} else if ("insert".equals(flag)) {
				// 登録
				insert(req, resp);
			} else if ("update".equals(flag)) {
				// 更新
				update(req, resp);
			} else if ("delete".equals(flag)) {
				// 削除
				delete(req, resp);
			} else if ("report".equals(flag)) {
				// 帳票出力
				report(req, resp);
			}
		} catch (Exception e) {
			// IOException and TException thrown by report, and any runtime error from the other
			// handlers, end up here.
			handledException(e, req, resp);
		}
	}

	/**
	 * 増減事由名称取得<br>
	 * @param req
	 * @param resp
	 */
	private void findName(HttpServletRequest req, HttpServletResponse resp) {
		// The container is the process-wide Seasar singleton, so every handler looks the logic
		// component up again on each request.
		S2Container container = null;

		// サーバーのSingletonS2ContainerFactoryからコンポーネントを取得
		container = SingletonS2ContainerFactory.getContainer();
		// 増減事由マスター情報コンポーネント
		IncreaseDecreaseReasonMasterLogic logic = (IncreaseDecreaseReasonMasterLogic) container
				.getComponent(IncreaseDecreaseReasonMasterLogic.class);

		// 会社コード取得
		String kaiCode = refTServerUserInfo(req).getCompanyCode();
		// 増減事由コード取得
		String zgnCode = Util.avoidNull(req.getParameter("zgnCode"));

		// 検索条件
		Map<String, String> map = new HashMap<String, String>();
		// The company key comes from the logged-in user, so a lookup only finds reasons belonging
		// to that user's company.
		map.put("kaiCode", kaiCode);
		map.put("zgnCode", zgnCode);

		// findOne returns an untyped object, which is cast to ZgnMst; the cast assumes the logic
		// returns that entity or null.
		ZgnMst zgn = (ZgnMst) logic.findOne(map);
		if (zgn != null) {
			// Only the reason name is returned, under the key "key".
			dispatchResult(req, resp, "key", zgn.getZGN_JIYU());
		} else {
			// 無効です。
			dispatchError(req, resp, "W00081", new Object[] { zgnCode });
		}
	}

	/**
	 * 摘要名称取得<br>
	 * @param req
	 * @param resp
	 */
	private void findTekName(HttpServletRequest req, HttpServletResponse resp) {
		// Looks the record up by summary code instead of reason code and returns that record's
		// summary name.
		S2Container container = null;

		// サーバーのSingletonS2ContainerFactoryからコンポーネントを取得
		container = SingletonS2ContainerFactory.getContainer();
		// 増減事由マスター情報コンポーネント
		IncreaseDecreaseReasonMasterLogic logic = (IncreaseDecreaseReasonMasterLogic) container
				.getComponent(IncreaseDecreaseReasonMasterLogic.class);

		// 会社コード取得
		String kaiCode = refTServerUserInfo(req).getCompanyCode();
		// 摘要コード取得
		String tekCode = Util.avoidNull(req.getParameter("tekCode"));

		// If no reason row references tekCode, the result is null and the error branch below runs.
		ZgnMst zgn = logic.findByTekCode(kaiCode, tekCode);
		if (zgn != null) {
			// The error arguments below pass the word key "C00564" rather than the entered code,
			// so the message names the field, not the value.
			dispatchResult(req, resp, "key", zgn.getTEK_NAME());
		} else {
			// 無効です。
			dispatchError(req, resp, "W00081", new Object[] { "C00564" });

		}
	}

	/**
	 * 検索
	 * @param req
	 * @param resp
	 */
	private void find(HttpServletRequest req, HttpServletResponse resp) {
		// The from and to codes are both passed to the logic as given; how an empty bound is
		// treated is left to logic.find.
		S2Container container = null;

		// サーバーのSingletonS2ContainerFactoryからコンポーネントを取得
		container = SingletonS2ContainerFactory.getContainer();
		// 増減事由マスター情報コンポーネント
		IncreaseDecreaseReasonMasterLogic logic = (IncreaseDecreaseReasonMasterLogic) container
				.getComponent(IncreaseDecreaseReasonMasterLogic.class);
		// 会社コード
		String kaiCode = refTServerUserInfo(req).getCompanyCode();
		// 増減事由コードFrom
		String beginReasonCode = Util.avoidNull(req.getParameter("beginReasonCode"));
		// 増減事由コードTo
		String endReasonCode = Util.avoidNull(req.getParameter("endReasonCode"));

		// 検索条件
		Map<String, String> map = new HashMap<String, String>();
		map.put("kaiCode", kaiCode);
		map.put("beginReasonCode", beginReasonCode);
		map.put("endReasonCode", endReasonCode);
		// The raw list from the logic is sent back as a list object with no filtering here.
		List list = logic.find(map);
		dispatchResultListObject(req, resp, list);
	}

	/**
	 * 登録<br>
	 * @param req
	 * @param resp
	 */
	private void insert(HttpServletRequest req, HttpServletResponse resp) {
		// Only TException is turned into an error reply here; other exceptions propagate to
		// doMethodPost.
		S2Container container = null;
		try {
			// サーバーのSingletonS2ContainerFactoryからコンポーネントを取得
			container = SingletonS2ContainerFactory.getContainer();

			// 増減事由マスター情報コンポーネント
			IncreaseDecreaseReasonMasterLogic logic = (IncreaseDecreaseReasonMasterLogic) container
					.getComponent(IncreaseDecreaseReasonMasterLogic.class);
			// createDao fills the entity from this request, so the logic receives company, codes,
			// names, program id and user id together.
			logic.insert(createDao(req));

			dispatchResultSuccess(req, resp);
		} catch (TException ex) {
			// The exception's message is used as the message key and its args as the message
			// arguments.
			dispatchError(req, resp, ex.getMessage(), ex.getMessageArgs());
		}
	}

	/**
	 * 更新<br>
	 * @param req
	 * @param resp
	 */
	private void update(HttpServletRequest req, HttpServletResponse resp) {
		// Same flow as insert, but calls logic.update; the record is identified by the fields
		// createDao copies in.
		S2Container container = null;
		try {
			// サーバーのSingletonS2ContainerFactoryからコンポーネントを取得
			container = SingletonS2ContainerFactory.getContainer();
			// 増減事由マスター情報コンポーネント
			IncreaseDecreaseReasonMasterLogic logic = (IncreaseDecreaseReasonMasterLogic) container
					.getComponent(IncreaseDecreaseReasonMasterLogic.class);
			logic.update(createDao(req));

			dispatchResultSuccess(req, resp);
		} catch (TException ex) {
			// Errors are reported in the same way as in insert.
			dispatchError(req, resp, ex.getMessage(), ex.getMessageArgs());
		}

	}

	/**
	 * DAOクラスを作成<br>
	 * @return DAOクラス
	 */
	private ZgnMst createDao(HttpServletRequest req) {
		// The entity is obtained as a container component rather than created with new.
		S2Container container = null;

		// サーバーのSingletonS2ContainerFactoryからコンポーネントを取得
		container = SingletonS2ContainerFactory.getContainer();

		// Daoクラスを作成
		ZgnMst zgnMST = (ZgnMst) container.getComponent(ZgnMst.class);

		// Company and user codes come from server-side user info, while the other fields come from
		// request parameters.
		zgnMST.setKAI_CODE(refTServerUserInfo(req).getCompanyCode());// 会社コード
		// The parameter names here begin with a capital letter ("ZgnCode"), unlike "zgnCode" in
		// findName and delete, so insert and update clients must use these spellings.
		zgnMST.setZGN_CODE(Util.avoidNull(req.getParameter("ZgnCode")));// 増減事由コード
		zgnMST.setZGN_JIYU(Util.avoidNull(req.getParameter("ZgnJiyu")));// 増減事由名
		zgnMST.setTEK_CODE(Util.avoidNull(req.getParameter("TekCode")));// 摘要コード
		zgnMST.setTEK_NAME(Util.avoidNull(req.getParameter("TekName")));// 摘要名
		zgnMST.setPRG_ID(Util.avoidNull(req.getParameter("prgID")));// プログラムID
		zgnMST.setUSR_ID(refTServerUserInfo(req).getUserCode());// ユーザID

		// The entity goes back to insert or update, which hand it to the logic.
		return zgnMST;
	}

	/**
	 * 削除<br>
	 * @param req
	 * @param resp
	 */
	private void delete(HttpServletRequest req, HttpServletResponse resp) {
		// Deletes by company and reason code; no existence check is made first, so success is
		// dispatched whatever logic.delete affected, unless it throws.
		S2Container container = null;

		// サーバーのSingletonS2ContainerFactoryからコンポーネントを取得
		container = SingletonS2ContainerFactory.getContainer();

		// 会社コード
		String kaiCode = refTServerUserInfo(req).getCompanyCode();
		// 増減事由コード
		String zgnCode = Util.avoidNull(req.getParameter("zgnCode"));

		// 検索条件
		Map<String, String> map = new HashMap<String, String>();
		map.put("kaiCode", kaiCode);
		map.put("zgnCode", zgnCode);

		// 増減事由マスター情報コンポーネントを取得
		IncreaseDecreaseReasonMasterLogic logic = (IncreaseDecreaseReasonMasterLogic) container
				.getComponent(IncreaseDecreaseReasonMasterLogic.class);

		// Any exception from delete is caught only in doMethodPost.
		logic.delete(map);

		// サーバーDispatch処理
		dispatchResultSuccess(req, resp);
	}

	/**
	 * エクセル出力<br>
	 * @param req
	 * @param resp
	 */
	private void report(HttpServletRequest req, HttpServletResponse resp) throws IOException, TException {
		// 会社コード
		String kaiCode = refTServerUserInfo(req).getCompanyCode();
		// 増減事由 from
		String beginCode = Util.avoidNull(req.getParameter("beginCode"));
		// 増減事由 to
		String endCode = Util.avoidNull(req.getParameter("endCode"));

		// クライアントからサーバーにリクエストされたユーザーの言語情報を取得
		String lang = refTServerUserInfo(req).getUserLanguage();
		// 増減事由マスター帳票
		IncreaseDecreaseReasonMasterExcelLogic reportLogic = new IncreaseDecreaseReasonMasterExcelLogic(lang);

		// 増減事由マスター帳票取得
		byte[] bytes = reportLogic.getReport(kaiCode, beginCode, endCode);

		// The workbook bytes go to the client through the base class under the name "MG0420"; the
		// report text uses the user's language obtained above.
		super.dispatchExcel(req, resp, "MG0420", bytes);
	}
}
