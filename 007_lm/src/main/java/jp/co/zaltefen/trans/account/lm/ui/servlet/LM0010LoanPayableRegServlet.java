/*
 * Handles the loan-payable registration screen's POST requests, choosing one operation from the
 * "flag" request parameter. Every handler except updateData gets the loan logic component from the
 * singleton Seasar S2Container, some by interface and some by implementation class. A handler
 * usually casts the object from getObjectParameter to the type it expects, copies the session user
 * code and the "prgCode" parameter onto it, calls the logic, and replies with
 * dispatchResultObject, dispatchResultSuccess or dispatchExcel. setHaita locks a list of loans for
 * the current user and program, and delAllHaita releases locks by company, user and program code.
 */
package jp.co.zaltefen.trans.account.lm.ui.servlet;

import java.io.IOException;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.transaction.NotSupportedException;

import jp.co.zaltefen.trans.account.lm.entity.LoanInfo;
import jp.co.zaltefen.trans.account.lm.entity.LoanParam;
import jp.co.zaltefen.trans.account.lm.logic.loan.LoanInfoManagerLogic;
import jp.co.zaltefen.trans.account.lm.logic.loan.impl.LoanInfoManagerLogicImpl;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.info.TUserInfo;
import jp.co.zaltefen.trans.common.server.TServletBase;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 借入金登録サーブレット
 */
public class LM0010LoanPayableRegServlet extends TServletBase {

	/** シリアルバージョン */
	private static final long serialVersionUID = 1L;

	/**
	 * @see jp.co.zaltefen.trans.common.server.TServletBase#doMethodPost(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	public void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {

		// All handler calls sit inside this try, so any exception becomes an error response
		// instead of leaving doMethodPost.
		try {

			// The flag is compared case-sensitively with fixed strings; a missing or unknown flag
			// matches no branch, so no handler runs and this method dispatches nothing.
			String flag = req.getParameter("flag");

			// Despite the flag's name, this branch reaches findHeaderListOnly; the "findSwap" flag
			// is the one that calls findByBaseParam.
			if ("findByBaseParam".equals(flag)) {

				findLoanList(req, resp);

			} else if ("insert".equals(flag)) {

				insertData(req, resp);

			} else if ("calculate".equals(flag)) {

				// Unlike reCalculate, this path passes only the user language to the logic, with
				// no recalculation switch.
				calculateDetails(req, resp);
			} else if ("reCalculate".equals(flag)) {

				reCalculateDetails(req, resp);
			} else if ("update".equals(flag)) {

				updateData(req, resp);

			} else if ("delAllHaita".equals(flag)) {

				// The release is keyed by company, user and prgCode, not by a list of loans,
				// unlike setHaita, which takes the loan list from the request.
				delAllHaita(req, resp);

			} else if ("setHaita".equals(flag)) {

				setHaita(req, resp);

			} else if ("findSwap".equals(flag)) {

				findSwapData(req, resp);

			} else if ("excel".equals(flag)) {

				// Both this flag and "checkExcel" read the loan number from the "loanNum"
				// parameter.
				printExcel(req, resp);

			} else if ("delete".equals(flag)) {

				deleteLoanInfo(req, resp);

			} else if ("checkExcel".equals(flag)) {

				checkExcel(req, resp);

			} else if ("curCode".equals(flag)) {

				// The reply holds the currency's decimal digit count from getCurrencyDigit, not a
				// currency code.
				getCurrencyCode(req, resp);

			}

		} catch (TException ex) {
			// TException is caught first, so it reaches dispatchError instead of the generic
			// handler below.
			dispatchError(req, resp, ex);
		} catch (Exception e) {
			// Catches everything else, such as a ClassCastException when the request object is not
			// the type a handler casts to.
			handledException(e, req, resp);
		}
	}

	/**
	 * ヘッダ情報一覧取得
	 * @param req
	 * @param resp
	 */
	protected void findLoanList(HttpServletRequest req, HttpServletResponse resp) {
		// DI コンテナの取得
		S2Container container = SingletonS2ContainerFactory.getContainer();
		// ロジックの取得
		LoanInfoManagerLogicImpl logic = (LoanInfoManagerLogicImpl) container.getComponent(LoanInfoManagerLogicImpl.class);
		// リクエストから検索条件の取得
		LoanParam param = (LoanParam) getObjectParameter(req);
		// 取得処理
		List<LoanInfo> loanList = logic.findHeaderListOnly(param);
		// 処理結果返却
		dispatchResultObject(req, resp, loanList);
	}

	/**
	 * 借入金情報新規作成
	 * @param req
	 * @param resp
	 * @throws TException
	 */
	protected void insertData(HttpServletRequest req, HttpServletResponse resp) throws TException {
		// DI コンテナの取得
		S2Container container = SingletonS2ContainerFactory.getContainer();
		// ロジックの取得
		LoanInfoManagerLogic logic = (LoanInfoManagerLogic) container.getComponent(LoanInfoManagerLogic.class);
		// セッション情報
		TUserInfo userInfo = refTServerUserInfo(req);
		// リクエストから必要データの取得
		LoanInfo info = (LoanInfo) getObjectParameter(req);
		// セッション情報の設定
		info.setUserCode(userInfo.getUserCode());
		// The program code and the exclusive-lock program both come from "prgCode", and the lock
		// user is the session user, so the new record is stored as held by this user and screen.
		info.setProgramCode(req.getParameter("prgCode"));
		info.setExclusivePrg(req.getParameter("prgCode"));
		info.setExclusiveUserCode(userInfo.getUserCode());
		// 処理実行
		logic.insertLoan(info);
		// 処理結果返却
		dispatchResultSuccess(req, resp);
	}

	/**
	 * 借入金明細計算
	 * @param req
	 * @param resp
	 * @throws TException
	 * @throws NotSupportedException
	 */
	protected void calculateDetails(HttpServletRequest req, HttpServletResponse resp) throws TException,
		NotSupportedException {
		// DI コンテナの取得
		S2Container container = SingletonS2ContainerFactory.getContainer();
		// ロジックの取得
		LoanInfoManagerLogic logic = (LoanInfoManagerLogic) container.getComponent(LoanInfoManagerLogic.class);
		// リクエストから必要データを取得
		LoanInfo info = (LoanInfo) getObjectParameter(req);
		// セッション情報
		TUserInfo userInfo = refTServerUserInfo(req);
		// 会社コード設定
		logic.setCompanyCode(refTServerUserInfo(req).getCompanyCode());
		// 処理実行
		LoanInfo returnedInfo = logic.calculateDetail(info, userInfo.getUserLanguage());
		// 処理結果返却
		dispatchResultObject(req, resp, returnedInfo);
	}

	/**
	 * 借入金明細再計算
	 * @param req
	 * @param resp
	 * @throws TException
	 * @throws NotSupportedException
	 */
	protected void reCalculateDetails(HttpServletRequest req, HttpServletResponse resp) throws TException,
		NotSupportedException {
		// getParameter returns null when "reCalc" is absent, so the equals call below would then
		// throw a NullPointerException, which doMethodPost passes to handledException.
		String reCalc = req.getParameter("reCalc");
		// Only the exact string "1" turns the switch on; "0", "" or "true" all leave it false.
		boolean reCalcFlg = false;
		if(reCalc.equals("1")){
			reCalcFlg = true;
		}
		// DI コンテナの取得
		S2Container container = SingletonS2ContainerFactory.getContainer();
		// ロジックの取得
		LoanInfoManagerLogic logic = (LoanInfoManagerLogic) container.getComponent(LoanInfoManagerLogic.class);
		// リクエストから必要データを取得
		LoanInfo info = (LoanInfo) getObjectParameter(req);
		// 会社コード設定
		logic.setCompanyCode(refTServerUserInfo(req).getCompanyCode());
		// 処理実行
		LoanInfo returnedInfo = logic.reCalculateDetail(info, refTServerUserInfo(req).getUserLanguage(), reCalcFlg);
		// 処理結果返却
		dispatchResultObject(req, resp, returnedInfo);
	}

	/**
	 * ヘッダ情報更新
	 * @param req
	 * @param resp
	 * @throws TException
	 */
	protected void updateData(HttpServletRequest req, HttpServletResponse resp) throws TException {
		// セッション情報
		TUserInfo userInfo = refTServerUserInfo(req);
		// リクエストから必要データの取得
		LoanInfo info = (LoanInfo) getObjectParameter(req);
		// セッション情報の設定
		info.setUserCode(userInfo.getUserCode());
		// The same session and program stamping as insertData is applied, but updateAll is then
		// called on the entity itself rather than through a container logic component.
		info.setProgramCode(req.getParameter("prgCode"));
		info.setExclusivePrg(req.getParameter("prgCode"));
		info.setExclusiveUserCode(userInfo.getUserCode());
		// 処理実行
		info.updateAll();
		// 処理結果返却
		dispatchResultSuccess(req, resp);
	}

	/**
	 * 排他実行
	 * @param req
	 * @param resp
	 * @throws TException
	 */
	protected void setHaita(HttpServletRequest req, HttpServletResponse resp) throws TException {
		// DI コンテナの取得
		S2Container container = SingletonS2ContainerFactory.getContainer();
		// ロジックの取得
		LoanInfoManagerLogic logic = (LoanInfoManagerLogic) container.getComponent(LoanInfoManagerLogic.class);
		// セッション情報
		TUserInfo userInfo = refTServerUserInfo(req);
		// リクエストから必要データの取得
		List<LoanInfo> infoList = (List<LoanInfo>) getObjectParameter(req);
		// 処理実行
		logic.lockAll(infoList, userInfo.getUserCode(), req.getParameter("prgCode"));
		// 処理結果返却
		dispatchResultSuccess(req, resp);
	}

	/**
	 * 排他解除
	 * @param req
	 * @param resp
	 */
	protected void delAllHaita(HttpServletRequest req, HttpServletResponse resp) {
		// DI コンテナの取得
		S2Container container = SingletonS2ContainerFactory.getContainer();
		// ロジックの取得
		LoanInfoManagerLogic logic = (LoanInfoManagerLogic) container.getComponent(LoanInfoManagerLogic.class);
		// 処理実行
		logic.unlockAll(refTServerUserInfo(req).getCompanyCode(), refTServerUserInfo(req).getUserCode(), req.getParameter("prgCode"));
		// 処理結果返却
		dispatchResultSuccess(req, resp);
	}

	/**
	 * 設定条件でヘッダ情報一覧取得
	 * @param req
	 * @param resp
	 */
	protected void findSwapData(HttpServletRequest req, HttpServletResponse resp) {
		// DI コンテナの取得
		S2Container container = SingletonS2ContainerFactory.getContainer();
		// ロジックの取得
		LoanInfoManagerLogicImpl logic = (LoanInfoManagerLogicImpl) container.getComponent(LoanInfoManagerLogicImpl.class);
		// リクエストから検索条件の取得
		LoanParam param = (LoanParam) getObjectParameter(req);
		// 取得処理
		List<LoanInfo> loanList = logic.findByBaseParam(param);
		// 処理結果返却
		dispatchResultObject(req, resp, loanList);
	}

	/**
	 * Excel出力
	 * @param req
	 * @param resp
	 * @throws IOException 例外スロー
	 */
	protected void printExcel(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		// DI コンテナの取得
		S2Container container = SingletonS2ContainerFactory.getContainer();
		// セッション情報
		TUserInfo userInfo = refTServerUserInfo(req);
		// ロジックの取得
		LoanInfoManagerLogicImpl logic = (LoanInfoManagerLogicImpl) container.getComponent(LoanInfoManagerLogicImpl.class);
		// 処理実行
		byte[] bytes = logic.outputLoanInfo(userInfo.getCompanyCode(), //
				req.getParameter("loanNum"), //
				userInfo.getUserLanguage(), //
				userInfo.getCompanyInfo());
		// The download title is the word looked up by code in the user's language, and the
		// workbook bytes from outputLoanInfo are passed on as they are.
		super.dispatchExcel(req, resp, getWord(userInfo.getUserLanguage(), "C02218"), bytes);
	}

	/**
	 * 削除
	 * @param req
	 * @param resp
	 * @throws TException
	 */
	protected void deleteLoanInfo(HttpServletRequest req, HttpServletResponse resp) throws TException {
		// DI コンテナの取得
		S2Container container = SingletonS2ContainerFactory.getContainer();
		// セッション情報
		TUserInfo userInfo = refTServerUserInfo(req);
		// ロジックの取得
		LoanInfoManagerLogicImpl logic = (LoanInfoManagerLogicImpl) container.getComponent(LoanInfoManagerLogicImpl.class);
		// リクエストから必要データの取得
		List<LoanInfo> loanList = (List<LoanInfo>) getObjectParameter(req);
		// セッション情報の設定
		for (LoanInfo info : loanList) {
			// Each loan in the list gets the session user and prgCode before the logical delete;
			// for an empty list the loop does nothing and deleteLogicalData is still called.
			info.setUserCode(userInfo.getUserCode());
			info.setProgramCode(req.getParameter("prgCode"));
		}
		// 処理実行
		logic.deleteLogicalData(loanList);
		// 処理結果返却
		dispatchResultSuccess(req, resp);
	}

	/**
	 * Excel出力可否チェック
	 * @param req
	 * @param resp
	 */
	protected void checkExcel(HttpServletRequest req, HttpServletResponse resp){
		// DI コンテナの取得
		S2Container container = SingletonS2ContainerFactory.getContainer();
		// セッション情報
		TUserInfo userInfo = refTServerUserInfo(req);
		// ロジックの取得
		LoanInfoManagerLogicImpl logic = (LoanInfoManagerLogicImpl) container.getComponent(LoanInfoManagerLogicImpl.class);
		// 処理実行
		Boolean check = logic.checkExcelOutput(userInfo.getCompanyCode(), //
				req.getParameter("loanNum"));
		// The Boolean from checkExcelOutput is sent back as the result object, so the client
		// decides what to do from it.
		super.dispatchResultObject(req, resp, check);
	}

	/**
	 * 通貨の小数桁取得
	 * @param req
	 * @param resp
	 */
	protected void getCurrencyCode(HttpServletRequest req, HttpServletResponse resp){
		// DI コンテナの取得
		S2Container container = SingletonS2ContainerFactory.getContainer();
		// セッション情報
		TUserInfo userInfo = refTServerUserInfo(req);
		// ロジックの取得
		LoanInfoManagerLogicImpl logic = (LoanInfoManagerLogicImpl) container.getComponent(LoanInfoManagerLogicImpl.class);
		// 処理実行
		super.dispatchResultObject(req, resp, logic.getCurrencyDigit(userInfo.getCompanyCode(), //
				req.getParameter("curCode"))) ;
	}

}
