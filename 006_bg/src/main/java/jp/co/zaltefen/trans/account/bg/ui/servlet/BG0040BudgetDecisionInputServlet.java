/*
 * Handles confirming and unconfirming budget balance headers, with the action chosen by the
 * lowercased "flag" parameter. "find" looks up headers for a year and code and returns each one's
 * header data. "confirm" and "unconfirm" first lock every posted header row through
 * BudgetDataManagerLogic, then apply the action row by row, then release the locks and dispatch a
 * boolean "result". Locking is all or nothing: if any row cannot be locked, the rows already
 * locked are released and no row is processed.
 */
package jp.co.zaltefen.trans.account.bg.ui.servlet;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.bg.entity.BGInfo;
import jp.co.zaltefen.trans.account.bg.entity.BG_ZAN_HDR;
import jp.co.zaltefen.trans.account.bg.logic.BGDataOperLogic;
import jp.co.zaltefen.trans.account.bg.logic.BudgetDataManagerLogic;
import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.server.TServletBase;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 予算単信確定入力Servlet
 */
public class BG0040BudgetDecisionInputServlet extends TServletBase {

	/**
	 *
	 * @see jp.co.zaltefen.trans.common.server.TServletBase#doMethodPost(javax.servlet.http.HttpServletRequest,
	 *      javax.servlet.http.HttpServletResponse)
	 */
	protected void doMethodPost(HttpServletRequest request, HttpServletResponse response) {
		// Lowercasing lets "Find" or "CONFIRM" match. A missing flag stays null, fails all three
		// checks below, and nothing is dispatched.
		String flag = request.getParameter("flag");
		if (flag != null) {
			flag = flag.toLowerCase();
		}

		if ("find".equals(flag)) {
			doSearch(request, response);
		}

		if ("unconfirm".equals(flag)) {

			doProcess(request, response, "unconfirm");
		}
		if ("confirm".equals(flag)) {

			doProcess(request, response, "confirm");
		}
	}

	/**
	 * 予算単信確定情報の検索処理
	 *
	 * @param request
	 * @param response
	 */
	@SuppressWarnings("unchecked")
	protected void doSearch(HttpServletRequest request, HttpServletResponse response) {

		S2Container container = SingletonS2ContainerFactory.getContainer();
		BGDataOperLogic logic = (BGDataOperLogic) container.getComponent("bg-BGDataOperLogic");
		logic.setCompanyCode(this.refTServerUserInfo(request).getCompanyCode());
		// Year and code are passed to referHeader as the raw request strings.
		List<BGInfo> bgInfo = logic.referHeader(request.getParameter("year"), request.getParameter("syuCode"));

		// A null result is answered with an empty list, so the client gets a list in both
		// branches.
		if (bgInfo != null) {
			List result = new ArrayList();

			for (BGInfo info : bgInfo) {
				// Only the header part of each BGInfo is sent back.
				result.add(info.getHeaderData());
			}

			this.dispatchResultDtoList(request, response, result);
		} else {
			this.dispatchResultDtoList(request, response, new ArrayList());
		}
	}

	/**
	 * 確定、未確定処理
	 *
	 * @param request
	 * @param response
	 * @param process
	 */
	protected void doProcess(HttpServletRequest request, HttpServletResponse response, String process) {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		BudgetDataManagerLogic logic = (BudgetDataManagerLogic) container.getComponent("bg-BudgetDataManagerLogic");
		// Company, user and program ID are set on the logic component before any lock or confirm
		// call that follows.
		logic.setCompanyCode(this.refTServerUserInfo(request).getCompanyCode());
		logic.setUserID(this.refTServerUserInfo(request).getUserCode());
		logic.setProgramID(request.getParameter("prgID"));

		// The posted DTO list is read from the "param" request value.
		List<BG_ZAN_HDR> param = this.getDtoListParameter(request);

		// Every row must be locked before any row is confirmed. On failure, false is dispatched
		// and the loop below never runs.
		if (lock(logic, param)) {
			for (BG_ZAN_HDR hdr : param) {
				// 未確定の場合
				if (process.equals("unconfirm")) {
					// Any process value other than "unconfirm" confirms. doMethodPost only passes
					// "confirm" or "unconfirm".
					logic.unConfirm(hdr.getNENDO(), hdr.getBG_SYU_CODE());
				} else {
					// 確定の場合
					logic.confirm(hdr.getNENDO(), hdr.getBG_SYU_CODE());
				}
			}
			// Locks are released only after every row has been processed, and before the success
			// flag is sent.
			unlock(logic, param);
			this.dispatchResult(request, response, "result", true);
		} else {
			this.dispatchResult(request, response, "result", false);
		}
	}

	/**
	 * 予算ＤＢの編集ロック解除
	 *
	 * @param logic
	 * @param param
	 */
	private void unlock(BudgetDataManagerLogic logic, List<BG_ZAN_HDR> param) {
		for (BG_ZAN_HDR hdr : param) {
			logic.unlock(hdr.getNENDO(), hdr.getBG_SYU_CODE());
		}
	}

	/**
	 * @param logic
	 * @param param
	 * @return boolean
	 */
	private boolean lock(BudgetDataManagerLogic logic, List<BG_ZAN_HDR> param) {
		// locked holds only the rows this call has locked, so a rollback releases just those. For
		// example, with three rows where the second lock fails, only the first row is unlocked.
		List<BG_ZAN_HDR> locked = new ArrayList<BG_ZAN_HDR>();
		for (BG_ZAN_HDR hdr : param) {
			boolean isLock = logic.lock(hdr.getNENDO(), hdr.getBG_SYU_CODE());
			if (!isLock) {
				// ロック失敗
				unlock(logic, locked);
				return false;
			}
			locked.add(hdr);
		}
		return true;
	}

	/**
	 * request1件→DTOリスト
	 *
	 * @param request
	 * @return DTOリスト
	 */
	private List<BG_ZAN_HDR> getDtoListParameter(HttpServletRequest request) {
		// The entries are built as BG_ZAN_HDR, which is why the casts in transferParamType hold.
		List<TransferBase> param = super.getDtoListParameter(request, BG_ZAN_HDR.class, "param");
		return transferParamType(param);
	}

	/**
	 * @param param
	 * @return List<BG_ZAN_HDR>
	 */
	private List<BG_ZAN_HDR> transferParamType(List<TransferBase> param) {
		List<BG_ZAN_HDR> list = new ArrayList<BG_ZAN_HDR>();

		for (int i = 0; i < param.size(); i++) {
			BG_ZAN_HDR hdr = (BG_ZAN_HDR) param.get(i);
			list.add(hdr);
		}
		return list;
	}
}
