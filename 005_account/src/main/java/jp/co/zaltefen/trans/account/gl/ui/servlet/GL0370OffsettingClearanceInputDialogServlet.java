/*
 * Supports the offsetting and clearance input dialog by routing on FLAG to four handlers. They
 * check that a currency code exists, look up a trading-partner name, fetch balance data for
 * clearing, or run a partner lock check. Each handler takes the company code from the logged-in
 * user and the other codes from request parameters. It obtains ItemInfoLogic or
 * OffsettingClearanceLogic from the singleton S2 container and dispatches a success marker, a name
 * map or a result list. Lookup failures are thrown as TException with message codes and rendered
 * by handledException, and the servlet keeps no state between requests.
 */
package jp.co.zaltefen.trans.account.gl.ui.servlet;

import java.io.IOException;
import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.OffsettingClearanceLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.info.TUserInfo;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.master.entity.CUR_MST;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 相殺消込入力Servlet。 <br>
 * <br>
 */
public class GL0370OffsettingClearanceInputDialogServlet extends TServletBase {

	/** Serial Version UID */
	private static final long serialVersionUID = 6343L;

	/* (非 Javadoc)
	 * @see jp.co.zaltefen.trans.common.server.TServletBase#doMethodPost(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	@Override
	public void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
		try {
			// Flag values are compared case-sensitively, including the mixed-case Search_TRISWK,
			// and an unmatched flag runs no handler.
			String flag = req.getParameter("FLAG");

			// 通貨コードからマスタを検索
			if ("FIND_CURMST".equals(flag)) {
				findCurMst(req, resp);
				// 取引先からマスタを検索
			} else if ("FIND_TRIMST".equals(flag)) {
				findTriMst(req, resp);
				// 残高情報を取得
			} else if ("Search_TRISWK".equals(flag)) {
				getCriantData(req, resp);
			} else if ("CHECK_TRI_LOCK".equals(flag)) {
				checkTriLock(req, resp);
			}

		} catch (Exception e) {
			super.handledException(e, req, resp);
		}
	}

	/**
	 * ﾛｯｸﾁｪｯｸ.<br>
	 * 
	 * @param req HttpServletRequest
	 * @param resp HttpServletResponse
	 * @throws TException
	 */
	private void checkTriLock(HttpServletRequest req, HttpServletResponse resp) throws TException {

		// コンテナの取得
		S2Container container = SingletonS2ContainerFactory.getContainer();
		// TRI_CODE and SUM_KBN come from the request, while company and user codes come from the
		// session user info.
		OffsettingClearanceLogic logic = (OffsettingClearanceLogic) container
			.getComponent(OffsettingClearanceLogic.class);

		// 会社コード
		String strKaiCode = refTServerUserInfo(req).getCompanyCode();
		// 取引先コード
		String strTriCode = req.getParameter("TRI_CODE");
		// 取引先タイプ（0:取引先、1:従業員）
		String sumKbn = req.getParameter("SUM_KBN");

		// ログインしたユーザーコードを取得
		TUserInfo userInfo = refTServerUserInfo(req);
		// The logged-in user's code is passed to the lock check together with company, partner
		// code and partner type.
		String strUsrCode = userInfo.getUserCode();

		//ロックチェック処理
		logic.checkTriLock(strKaiCode, strTriCode, sumKbn, strUsrCode);
		
		// Success is dispatched only when checkTriLock returns normally; any exception it throws
		// skips this line and goes to handledException.
		super.dispatchResultSuccess(req, resp);
	}

	/**
	 * 消込・相殺押下
	 * 
	 * @param req HttpServletRequest
	 * @param resp HttpServletResponse
	 * @throws IOException
	 * @throws TException
	 */
	private void getCriantData(HttpServletRequest req, HttpServletResponse resp) throws IOException, TException {

		// コンテナの取得
		S2Container container = SingletonS2ContainerFactory.getContainer();
		OffsettingClearanceLogic logic = (OffsettingClearanceLogic) container
			.getComponent(OffsettingClearanceLogic.class);

		// Only a ParseException from reading CLOSE_DATE is caught here and is rethrown as warning
		// W00081 with parameter C00665; other TExceptions pass straight through.
		try {
			// 会社コード
			String strKaiCode = refTServerUserInfo(req).getCompanyCode();
			// 決算日
			String strCloseDate = req.getParameter("CLOSE_DATE");
			// CLOSE_DATE must parse as a year-month-day date; partner, currency and SUM_KBN codes
			// are passed on unchecked.
			Date dtClose = DateUtil.toYMDDate(strCloseDate);
			// 取引先コード
			String strTriCode = req.getParameter("TRI_CODE");
			// 通貨コード
			String strCurCode = req.getParameter("CUR_CODE");
			// 取引先タイプ（0:取引先、1:従業員）
			String sumKbn = req.getParameter("SUM_KBN");

			//検索処理
			List<Object> list = logic.getCriantData(strKaiCode, dtClose, strTriCode, strCurCode, sumKbn);

			//検索結果
			super.dispatchResultListObject(req, resp, list);

			
		} catch (ParseException e) {
			// 日付の形式エラー
			throw new TException("W00081", new Object[] { "C00665" });
		}
		
	}

	/**
	 * 取引先からマスタを検索
	 * 
	 * @param req HttpServletRequest
	 * @param resp HttpServletResponse
	 * @throws TException
	 */
	private void findTriMst(HttpServletRequest req, HttpServletResponse resp) throws TException {

		// コンテナの取得
		S2Container container = SingletonS2ContainerFactory.getContainer();
		ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

		// 会社コード
		String strKaiCode = refTServerUserInfo(req).getCompanyCode();
		// 取引先コード
		String strTriCode = req.getParameter("TRI_CODE");

		// パラメータの設定
		Map<String, Object> map = new HashMap<String, Object>();
		// Only the company and partner code carry values; the slip date is null and the three item
		// codes are empty strings.
		map.put("kaiCode", strKaiCode);
		map.put("slipDate", null);
		map.put("triCode", strTriCode);
		map.put("kmkCode", "");
		map.put("hkmCode", "");
		map.put("ukmCode", "");

		Map<String, Object> resMap = new HashMap<String, Object>();
		String strTriName = logic.getTriName(map);
		// A null name means the partner was not found and raises W00081 with parameter C00786;
		// otherwise the name goes back under TRI_NAME.
		if (strTriName != null) {
			// 取引先名称を取得
			resMap.put("TRI_NAME", String.valueOf(strTriName));
		} else {
			// 取引先が見つからない場合
			throw new TException("W00081", new Object[] { "C00786" });
		}

		super.dispatchResultMap(req, resp, resMap);
	}

	/**
	 * 通貨コードからマスタを検索
	 * 
	 * @param req HttpServletRequest
	 * @param resp HttpServletResponse
	 * @throws TException
	 */
	private void findCurMst(HttpServletRequest req, HttpServletResponse resp) throws TException {

		// コンテナの取得
		S2Container container = SingletonS2ContainerFactory.getContainer();
		// This handler uses ItemInfoLogic, the same component as the partner lookup, rather than
		// the clearance logic.
		ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

		// 会社コード
		String strKaiCode = refTServerUserInfo(req).getCompanyCode();
		// 通貨コード
		String strCurCode = req.getParameter("CUR_CODE");

		// 通貨コードより、通貨マスタを取得
		CUR_MST curMst = logic.findCurMstInfo(strKaiCode, strCurCode, null);
		// The currency record is used only as an existence check: a missing record raises W00081
		// with C00665, and a found one is not returned.
		if (curMst == null) {
			// 通貨が見つからない場合
			throw new TException("W00081", new Object[] { "C00665" });
		}

		super.dispatchResultSuccess(req, resp);

	}

}
