/*
 * Serves the journal-to-slip list screen. A POST whose flag is "find" gathers slip search
 * conditions and returns the matching list, and flag "update" submits one slip's conversion
 * settings and answers with a success result. Both paths put the logged-in user's company code,
 * taken from server-side user info rather than from the request, into a parameter map. They pass
 * that map to the JournalizingFacade from the Seasar2 singleton container, with the fixed process
 * kind "AutoMakingJournalizing". Errors from either path go to the base class handler.
 */
package jp.co.zaltefen.trans.agency.hb.ui.servlet;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.agency.hb.logic.journal.JournalizingFacade;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 仕訳→伝票一覧 更新，Find
 */
public class HB0100AutoMakingListServlet extends TServletBase {

	/** 会社コード */
	private static final String KAI_CODE = "kaiCode";

	/** 伝票日付(From) */
	private static final String DATE_FROM = "dateFrom";

	/** 伝票日付(To) */
	private static final String DATE_TO = "dateTo";

	/** 伝票番号(From) */
	private static final String DATE_NO_FROM = "denNoFrom";

	/** 伝票番号(To) */
	private static final String DATE_NO_TO = "denNoTo";

	/** 指定部門 */
	private static final String OFFICE_CODE = "officeCode";

	/** 担当者 */
	private static final String EMP_CODE = "empCode";

	/** 伝票状態 */
	private static final String UP_KBN = "upKbn";

	/** 伝票種別 */
	private static final String SYU_CODE = "syuCode";

	/** 伝票番号 */
	private static final String DEN_NO = "denNo";

	/** データ変換 */
	private static final String IS_TRANS = "isTrans";

	/** ユーザID */
	private static final String USER_ID = "usrID";

	/** プログラムID */
	private static final String PRG_ID = "prgID";

	/** ゼロ表示 */
	private static final String IS_ZERO = "isZero";

	/** 連結 */
	private static final String IS_CON = "isCon";


	/**
	 * シリアルUID
	 */
	private static final long serialVersionUID = 2192504901187041314L;

	/** ファサードに渡す処理区分 */
	private static final String KUBUN = "AutoMakingJournalizing";


	/**
	 * Post処理
	 * 
	 * @param req
	 * @param resp
	 * @throws ServletException
	 */
	public void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {

		try {

			// Any flag other than "find" or "update", including a missing one, matches neither
			// branch, so this method writes no response of its own.
			String flag = req.getParameter("flag");

			// 一覧情報検索
			if ("find".equals(flag)) {

				find(req, resp);

			} else if ("update".equals(flag)) {

				update(req, resp);
			}

		} catch (Exception e) {
			// Every exception from find or update ends here, facade failures included, so the
			// dispatch call at the end of the failing branch never runs.
			handledException(e, req, resp);
		}
	}

	/**
	 * パラメータから伝票一覧情報検索用のEntityを検索
	 * 
	 * @param req
	 * @param resp
	 * @throws TException
	 * @throws Exception
	 */
	private void find(HttpServletRequest req, HttpServletResponse resp) throws TException, Exception {

		// The map keys are the same strings as the request parameter names. A parameter absent
		// from the request is stored as a null value, which HashMap accepts, rather than being
		// left out of the map.
		Map<Object, Object> parameter = new HashMap<Object, Object>();
		parameter.put(KAI_CODE, refTServerUserInfo(req).getCompanyCode());// 会社コード
		parameter.put(DATE_FROM, req.getParameter(DATE_FROM));// 伝票日付（From）
		parameter.put(DATE_TO, req.getParameter(DATE_TO));// 伝票日付（TO）
		parameter.put(DATE_NO_FROM, req.getParameter(DATE_NO_FROM));// 伝票番号（From）
		parameter.put(DATE_NO_TO, req.getParameter(DATE_NO_TO));// 伝票番号（To）
		parameter.put(OFFICE_CODE, req.getParameter(OFFICE_CODE));// 指定部門
		parameter.put(EMP_CODE, req.getParameter(EMP_CODE));// 担当者
		parameter.put(UP_KBN, req.getParameter(UP_KBN));// 伝票状態
		parameter.put(SYU_CODE, req.getParameter(SYU_CODE));// 伝票種別

		// The facade is fetched from the shared container on every request instead of being held
		// in a field.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		JournalizingFacade window = (JournalizingFacade) container.getComponent(JournalizingFacade.class);
		List<Object> list = window.getJournalizing(KUBUN, parameter);

		dispatchResultListObject(req, resp, list);
	}

	/**
	 * パラメータから伝票一覧情報を更新
	 * 
	 * @param req
	 * @param resp
	 * @throws TException
	 * @throws Exception
	 */
	private void update(HttpServletRequest req, HttpServletResponse resp) throws TException, Exception {

		Map<Object, Object> parameter = new HashMap<Object, Object>();
		// The company code comes from the logged-in user, so an update can only be issued under
		// that user's company.
		parameter.put(KAI_CODE, refTServerUserInfo(req).getCompanyCode());// 会社コード
		parameter.put(DEN_NO, req.getParameter(DEN_NO));// 伝票番号
		parameter.put(IS_TRANS, req.getParameter(IS_TRANS));// データ変換
		parameter.put(UP_KBN, req.getParameter(UP_KBN));// 伝票状態
		// The user ID, like the company code, is taken from server-side user info and not from any
		// request parameter.
		parameter.put(USER_ID, refTServerUserInfo(req).getUserCode());// ユーザID
		parameter.put(PRG_ID, req.getParameter(PRG_ID));// プログラムID
		parameter.put(IS_ZERO, req.getParameter(IS_ZERO));// ゼロ表示
		parameter.put(IS_CON, req.getParameter(IS_CON));// 連結

		S2Container container = SingletonS2ContainerFactory.getContainer();
		JournalizingFacade window = (JournalizingFacade) container.getComponent(JournalizingFacade.class);
		window.entryJournalizing(KUBUN, parameter);

		// Reached only when entryJournalizing returns without throwing; otherwise the catch in
		// doMethodPost handles the error instead.
		dispatchResultSuccess(req, resp);
	}
}
