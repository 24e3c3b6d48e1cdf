/*
 * Handles the fixed-asset impairment screen, choosing its work by the EVENT request parameter:
 * fetching assets that match a search condition, or applying, cancelling or modifying impairment.
 * Each of the three update paths reads a list of FaTradeDtl from the request and loads the
 * matching Fa by company code, asset number and sub-number. It then puts the client's data onto
 * that asset's account book and passes the whole list to FaManager in one call, after setting the
 * user code and program ID on it. Any exception goes to handledException, and an EVENT that
 * matches no branch sends no response from this class.
 */
package jp.co.zaltefen.trans.account.fa.ui.servlet;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.fa.entity.Fa;
import jp.co.zaltefen.trans.account.fa.entity.FaTradeDtl;
import jp.co.zaltefen.trans.account.fa.logic.info.FaManager;
import jp.co.zaltefen.trans.account.fa.logic.info.FaSearchConditon;
import jp.co.zaltefen.trans.common.info.TUserInfo;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

public class FA0060ImpairmentServlet extends TServletBase {

	/**  シリアルUID */
	private static final long serialVersionUID = 6828537295533955723L;

	/** プログラムID */
	private static final String PROGRAM_ID = "FA0060";

	protected void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
		try {
			// avoidNull lets the equals checks below run when EVENT is absent; such a request
			// simply matches no branch.
			String event = Util.avoidNull(req.getParameter("EVENT"));

			if ("getFa".equals(event)) {
				// 対象固定資産を取得する
				getFa(req, resp);
			} else if ("impaireFa".equals(event)) {
				// 減損処理を行う
				impaireFa(req, resp);
			} else if ("cancelImpaireFa".equals(event)) {
				// 減損処理取消を行う
				cancelImpaireFa(req, resp);
			} else if ("modifyImpaireFa".equals(event)) {
				// 減損情報変更を行う
				modifyImpaireFa(req, resp);
			}

		} catch (Exception e) {
			// エラー処理
			handledException(e, req, resp);
		}
	}

	/**
	 * 対象固定資産を取得する
	 * 
	 * @param req
	 * @param resp
	 * @throws Exception
	 */
	private void getFa(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		// クライアントパラメータの受取
		Object param = super.getObjectParameter(req);

		// The object sent by the client must be a FaSearchConditon, or this cast throws
		// ClassCastException, which doMethodPost hands to handledException.
		FaSearchConditon condition = (FaSearchConditon) param;

		S2Container container = SingletonS2ContainerFactory.getContainer();
		FaManager manager = (FaManager) container.getComponent(FaManager.class);

		// The matching assets go back to the client as a list, with no further filtering here.
		List<Fa> list = manager.getFa(condition);

		super.dispatchResultObject(req, resp, list);
	}

	/**
	 * 固定資産の減損処理を行う
	 * 
	 * @param req
	 * @param resp
	 * @throws Exception
	 */
	private void impaireFa(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		FaManager manager = (FaManager) container.getComponent(FaManager.class);

		// The client sends a list of trade details, one per asset to impair; an empty list leads
		// to impaireFa being called with an empty list.
		List<FaTradeDtl> faTradeList = (List<FaTradeDtl>) super.getObjectParameter(req);
		List<Fa> faList = new ArrayList<Fa>();

		for (FaTradeDtl trade : faTradeList) {
			// The asset is reloaded from the server for each trade detail, so only the key fields
			// of the detail are used to find it.
			Fa fa = manager.getFa(trade.getKAI_CODE(), trade.getASSET_NO(), trade.getASSET_SUB_NO());
			// The new impairment trade is appended to the asset's account book, so impaireFa
			// receives assets that already carry the trade to apply.
			fa.getFaAccountBook().addTrade(trade);
			faList.add(fa);
		}

		// ユーザ情報をセット
		TUserInfo userInfo = refTServerUserInfo(req);
		// User and program ID are set on the manager before the update call, which needs them for
		// that call.
		manager.setUserId(userInfo.getUserCode());
		manager.setProgramId(PROGRAM_ID);
		// 減損処理
		manager.impaireFa(faList);

		super.dispatchResultSuccess(req, resp);
	}

	/**
	 * 固定資産の減損処理取消を行う
	 * 
	 * @param req
	 * @param resp
	 * @throws Exception
	 */
	private void cancelImpaireFa(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		FaManager manager = (FaManager) container.getComponent(FaManager.class);

		List<FaTradeDtl> faTradeList = (List<FaTradeDtl>) super.getObjectParameter(req);
		List<Fa> faList = new ArrayList<Fa>();

		for (FaTradeDtl trade : faTradeList) {
			Fa fa = manager.getFa(trade.getKAI_CODE(), trade.getASSET_NO(), trade.getASSET_SUB_NO());
			// Unlike impaire and modify, cancelling adds no trade; it copies only TEK_CODE and TEK
			// onto the asset's current trade, and the manager works from that.
			fa.getFaAccountBook().getCurrentTrade().setTEK_CODE(trade.getTEK_CODE());
			fa.getFaAccountBook().getCurrentTrade().setTEK(trade.getTEK());
			faList.add(fa);

		}

		// ユーザ情報をセット
		TUserInfo userInfo = refTServerUserInfo(req);
		manager.setUserId(userInfo.getUserCode());
		manager.setProgramId(PROGRAM_ID);

		// 減損処理取消
		manager.cancelImpaireFa(faList);

		super.dispatchResultSuccess(req, resp);
	}

	/**
	 * 固定資産の減損情報変更を行う
	 * 
	 * @param req
	 * @param resp
	 * @throws Exception
	 */
	private void modifyImpaireFa(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		FaManager manager = (FaManager) container.getComponent(FaManager.class);

		List<FaTradeDtl> faTradeList = (List<FaTradeDtl>) super.getObjectParameter(req);
		List<Fa> faList = new ArrayList<Fa>();

		for (FaTradeDtl trade : faTradeList) {
			Fa fa = manager.getFa(trade.getKAI_CODE(), trade.getASSET_NO(), trade.getASSET_SUB_NO());
			// Built the same way as impaireFa; only the manager method called below differs.
			fa.getFaAccountBook().addTrade(trade);
			faList.add(fa);
		}

		// ユーザ情報をセット
		TUserInfo userInfo = refTServerUserInfo(req);
		manager.setUserId(userInfo.getUserCode());
		manager.setProgramId(PROGRAM_ID);

		// 減損情報変更
		manager.modifyImpaireFa(faList);

		super.dispatchResultSuccess(req, resp);
	}
}
