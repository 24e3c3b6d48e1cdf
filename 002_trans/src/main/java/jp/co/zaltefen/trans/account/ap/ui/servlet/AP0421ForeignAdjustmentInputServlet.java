/*
 * Serves the foreign payment adjustment input screen and picks one handler from the "flag" request
 * parameter: a program lock query, a search, a currency lookup, an insert or a delete. Search,
 * insert and delete first ask ExPaymentLogic.exclusiveApCtl for a status code on the company and
 * ukeNo, and four of its values throw a TException, so no data is read or written once that check
 * fails. Each handler fetches its component from the singleton S2 container on every call and
 * answers through the dispatchResult methods of TServletBase, and the class keeps no state of its
 * own.
 */
package jp.co.zaltefen.trans.account.ap.ui.servlet;

import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.ap.logic.journal.payment.ExPaymentLogic;
import jp.co.zaltefen.trans.account.ap.logic.journal.payment.ExPaymentUnit;
import jp.co.zaltefen.trans.account.ap.logic.journal.payment.PaymentParam;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.info.TUserInfo;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.dao.CUR_MSTDao;
import jp.co.zaltefen.trans.master.entity.CUR_MST;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

public class AP0421ForeignAdjustmentInputServlet extends TServletBase {
	/**
	 * 
	 * DoMethodPostMethod
	 */
	public void doMethodPost(HttpServletRequest request, HttpServletResponse response) throws ServletException {
		
		// Each branch compares a constant with flag, so a flag that matches none of the five
		// values runs no handler and this method dispatches nothing.
		String flag = Util.avoidNull(request.getParameter("flag"));
		
		try {
			if ("programLock".equals(flag)) {
				this.programLock(request, response);
			} else if ("getUkeData".equals(flag)) {
				// データを検索する
				this.searchList(request, response);
			} else if ("findCur".equals(flag)) {
				// 通貨情報を取得する
				this.findCur(request, response);
			} else if ("insert".equals(flag)) {
				// 保存データ
				this.insertList(request, response);
			} else if ("delete".equals(flag)) {
                this.deleteList(request, response);
            }
		} catch (Exception e) {
			// Every exception from a handler ends here and is passed to handledException instead
			// of leaving the servlet, including the TExceptions thrown by the exclusive checks.
			this.handledException(e, request, response);
		}
	}
	
	/**
	 * 
	 * データが検索する
	 * 
	 */
	private void searchList(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		// Containerデータを取得する
		S2Container container = SingletonS2ContainerFactory.getContainer();
		
		ExPaymentLogic logic = (ExPaymentLogic) container.getComponent(ExPaymentLogic.class);
		
		// 外貨支払調整処理画面のデータをクラスに格納する
		PaymentParam para = (PaymentParam) this.getObjectParameter(req);
		
		// 排他チェック
		if (Util.isNumber(para.getUkeNo())) {
			// The check runs only for a ukeNo that Util.isNumber accepts; otherwise the search
			// runs unchecked. "1" throws I00051 with no arguments, while "3", "4" and "5" throw
			// I00085, I00053 and I00086 with ukeNo as the argument. Any other value, null
			// included, lets the search go on. insertList and deleteList repeat this mapping, so a
			// change to it must be made in all three.
			String kbn = logic.exclusiveApCtl(para.getKaiCode(), para.getUkeNo());
			if ("1".equals(kbn)) {
				throw new TException("I00051");
			} else if ("3".equals(kbn)) {
				throw new TException("I00085", new Object[] { para.getUkeNo() });
			} else if ("4".equals(kbn)) {
				throw new TException("I00053", new Object[] { para.getUkeNo() });
			} else if ("5".equals(kbn)) {
				throw new TException("I00086", new Object[] { para.getUkeNo() });
			}
		}
		
		// This line is reached only after the exclusive check passes, and the whole unit list is
		// dispatched as one object.
		List<ExPaymentUnit> unitList = logic.getPaymentUnit(para);
		
		// 統合リストを復帰
		this.dispatchResultObject(req, resp, unitList);
		
	}
	
	/**
	 * プログラムロックがONかどうかを判断する
	 * 
	 * @param req
	 * @param resp
	 */
	private void programLock(HttpServletRequest req, HttpServletResponse resp) {
		
		TUserInfo info = this.refTServerUserInfo(req);
		String kaiCode = info.getCompanyCode();
		String usrId = info.getUserCode();
		
		// プログラムロックがONかどうかを判断する
		boolean bol = BizUtil.isProgramLockOn(kaiCode, req.getParameter("prgId"), req.getParameter("prgId"), usrId);
		
		this.dispatchResult(req, resp, bol);
	}
	
	/**
	 * INSERT処理
	 * 
	 */
	private void insertList(HttpServletRequest req, HttpServletResponse resp) throws TException {
		// ロジックを取得する
		S2Container container = SingletonS2ContainerFactory.getContainer();
		ExPaymentLogic logic = (ExPaymentLogic) container.getComponent(ExPaymentLogic.class);
		
		// 排他チェック
		String kaiCode = this.refTServerUserInfo(req).getCompanyCode();
		// searchList reads both keys from the PaymentParam object, but insert reads ukeNo from a
		// plain request parameter and the company from the server-side user info.
		String ukeNo = req.getParameter("ukeNo");
		if (Util.isNumber(ukeNo)) {
			String kbn = logic.exclusiveApCtl(kaiCode, ukeNo);
			if ("1".equals(kbn)) {
				throw new TException("I00051");
			} else if ("3".equals(kbn)) {
				throw new TException("I00085", new Object[] { ukeNo });
			} else if ("4".equals(kbn)) {
				throw new TException("I00053", new Object[] { ukeNo });
			} else if ("5".equals(kbn)) {
				throw new TException("I00086", new Object[] { ukeNo });
			}
		}
		
		// 引き渡されたデータをロジック側に保存する（一覧）
		System.out.println("通過確認AP0421ForeignAdjustmentInputServlet");
		// The posted object is cast to a raw List and handed whole to insertAdjustData, and the
		// success result is sent only if that call returns without throwing.
		logic.insertAdjustData((List) getObjectParameter(req));
		
		// 保存成功メッセージ
		this.dispatchResultSuccess(req, resp);
	}
	
	/**
	 * DELETE処理
	 * 
	 */
	private void deleteList(HttpServletRequest req, HttpServletResponse resp) throws TException {
		// ロジックを取得する
		S2Container container = SingletonS2ContainerFactory.getContainer();
		ExPaymentLogic logic = (ExPaymentLogic) container.getComponent(ExPaymentLogic.class);
		
		// 排他チェック
		String kaiCode = this.refTServerUserInfo(req).getCompanyCode();
		String ukeNo = req.getParameter("ukeNo");
		if (Util.isNumber(ukeNo)) {
			String kbn = logic.exclusiveApCtl(kaiCode, ukeNo);
			if ("1".equals(kbn)) {
				throw new TException("I00051");
			} else if ("3".equals(kbn)) {
				throw new TException("I00085", new Object[] { ukeNo });
			} else if ("4".equals(kbn)) {
				throw new TException("I00053", new Object[] { ukeNo });
			} else if ("5".equals(kbn)) {
				throw new TException("I00086", new Object[] { ukeNo });
			}
		}
		
		// 引き渡されたデータを削除する
		System.out.println("通過確認AP0421ForeignAdjustmentInputServlet");
		// The order matches insertList: the exclusive check runs first, then the posted list goes
		// whole to deleteAdjustData, and success is sent only after a normal return.
		logic.deleteAdjustData((List) getObjectParameter(req));
		
		// 処理成功メッセージ
		this.dispatchResultSuccess(req, resp);
	}
	
	/**
	 * 
	 * 通貨情報取得メソッド
	 * 
	 */
	private void findCur(HttpServletRequest req, HttpServletResponse resp) {
		
		S2Container container = SingletonS2ContainerFactory.getContainer();
		CUR_MSTDao curdao = (CUR_MSTDao) container.getComponent(CUR_MSTDao.class);
		
		// The currency is looked up by the user's company and the curCode parameter, and the
		// CUR_MST that comes back is dispatched as it is.
		CUR_MST curmst = curdao.getCUR_MST(this.refTServerUserInfo(req).getCompanyCode(), req.getParameter("curCode"));
		
		this.dispatchResultObject(req, resp, curmst);
	}
	
}
