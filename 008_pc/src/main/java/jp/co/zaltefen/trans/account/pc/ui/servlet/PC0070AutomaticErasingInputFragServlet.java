/*
 * Serves the fragment requests of the automatic erasing input screen (program ID PC0070). The
 * "flag" parameter chooses between the data list, auto-erase journal creation, lock and unlock,
 * and any other flag does nothing. Each handler gets AdjustmentJournalFacade, and where needed a
 * PCJournalDto, from the Seasar singleton container. It sets the company code and related values
 * on the facade and then calls one facade method. Any Exception goes to handledException.
 */
package jp.co.zaltefen.trans.account.pc.ui.servlet;

import java.text.ParseException;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.pc.entity.AutomaticErasingData;
import jp.co.zaltefen.trans.account.pc.logic.journal.AdjustmentJournalFacade;
import jp.co.zaltefen.trans.account.pc.logic.journal.PCJournalDto;
import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 自動消込入力画面のフラグメント用Servlet
 */
public class PC0070AutomaticErasingInputFragServlet extends TServletBase {

	/** serialVersionUID */
	private static final long serialVersionUID = 5654132086980242830L;

	/** 本画面のプログラムID */
	private static final String PROGRAM_ID = "PC0070";

	/**
	 * @param req HttpServletRequestオブジェクト
	 * @param resp HttpServletResponseオブジェクト
	 */
	public void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {

		try {
			// A missing or unknown flag matches no branch, so nothing is dispatched.
			String Flag = req.getParameter("flag");

			if ("GetDataList".equals(Flag)) {
				responseDataList(req, resp);
			} else if ("MakeJournalizing".equals(Flag)) { // 自動消込仕訳作成
				makeJournalizing(req, resp);
			} else if ("Unlock".equals(Flag)) { // ロック解除
				unlock(req, resp);
			} else if ("Lock".equals(Flag)) { // ロック
				lock(req, resp);
			}
		} catch (Exception e) {
			handledException(e, req, resp);
		}
	}

	/**
	 * ロック
	 *
	 * @param req リクエストデータ
	 * @param resp ここにレスポンスデータをセットする。
	 */
	private void lock(HttpServletRequest req, HttpServletResponse resp) {

		// コンテナの取得
		S2Container container = SingletonS2ContainerFactory.getContainer();

		// The facade's company, program and user values are set before lockForAutoErase, since the
		// call uses the facade's state.
		AdjustmentJournalFacade facade = (AdjustmentJournalFacade) container
				.getComponent(AdjustmentJournalFacade.class);
		facade.setCompanyCode(refTServerUserInfo(req).getCompanyCode());
		facade.setProgramID(PROGRAM_ID);
		facade.setUserID(refTServerUserInfo(req).getUserCode());

		PCJournalDto dto = (PCJournalDto) container.getComponent(PCJournalDto.class);
		// avoidNull keeps missing company codes from being null on the DTO.
		dto.setCompCode1(Util.avoidNull(req.getParameter("compCode1")));
		dto.setCompCode2(Util.avoidNull(req.getParameter("compCode2")));

		// ロック
		dispatchResult(req, resp, "IsSuccess", BooleanUtil.toString(facade.lockForAutoErase(dto)));
	}

	/**
	 * ロック解除
	 *
	 * @param req リクエストデータ
	 * @param resp ここにレスポンスデータをセットする。
	 */
	private void unlock(HttpServletRequest req, HttpServletResponse resp) {

		// コンテナの取得
		S2Container container = SingletonS2ContainerFactory.getContainer();

		// Unlocking takes no DTO and relies only on the company, program and user values set on
		// the facade.
		AdjustmentJournalFacade facade = (AdjustmentJournalFacade) container
				.getComponent(AdjustmentJournalFacade.class);
		facade.setCompanyCode(refTServerUserInfo(req).getCompanyCode());
		facade.setProgramID(PROGRAM_ID);
		facade.setUserID(refTServerUserInfo(req).getUserCode());

		// ロック解除
		dispatchResult(req, resp, "IsSuccess", BooleanUtil.toString(facade.unlockForAutoErase()));
	}

	/**
	 * データ一覧レスポンス
	 *
	 * @param req リクエストデータ
	 * @param resp ここにレスポンスデータをセットする。
	 * @throws ParseException java.text.ParseExceptionが発生する場合
	 * @throws TException 取得に失敗した場合
	 */
	private void responseDataList(HttpServletRequest req, HttpServletResponse resp) throws ParseException, TException {

		// コンテナの取得
		S2Container container = SingletonS2ContainerFactory.getContainer();

		// 仕訳条件
		PCJournalDto dto = (PCJournalDto) container.getComponent(PCJournalDto.class);
		String kind = Util.avoidNull(req.getParameter("kind"));
		// Only the exact value "debit" gives 0. Any other value, including a missing parameter,
		// gives 1.
		dto.setDcKind(kind.equals("debit") ? 0 : 1);
		// A date that DateUtil.toYMDate cannot parse throws ParseException, which doMethodPost
		// passes to handledException.
		dto.setDate(DateUtil.toYMDate(Util.avoidNull(req.getParameter("date"))));

		dto.setCompCode1(Util.avoidNull(req.getParameter("compCode1")));
		dto.setCompCode2(Util.avoidNull(req.getParameter("compCode2")));
		// hasNotErase and hasEraseFinish are read through BooleanUtil.toBoolean into the
		// erase-status filters.
		dto.setNotErase(BooleanUtil.toBoolean(req.getParameter("hasNotErase")));
		dto.setEraseFinish(BooleanUtil.toBoolean(req.getParameter("hasEraseFinish")));
		dto.setItemCode(Util.avoidNull(req.getParameter("itemCode")));
		dto.setSort1(Util.avoidNull(req.getParameter("sort1")));
		dto.setSort2(Util.avoidNull(req.getParameter("sort2")));
		dto.setSort3(Util.avoidNull(req.getParameter("sort3")));

		// 取得処理
		AdjustmentJournalFacade facade = (AdjustmentJournalFacade) container
				.getComponent(AdjustmentJournalFacade.class);
		facade.setCompanyCode(refTServerUserInfo(req).getCompanyCode());
		// Only the company and currency are set for the list. Program and user IDs are left unset
		// here.
		facade.setCurrencyCode(Util.avoidNull(req.getParameter("pcCurrencyCode")));

		dispatchResultDtoList(req, resp, facade.getAutoEraseDataList(dto));
	}

	/**
	 * 自動消込仕訳作成
	 *
	 * @param req リクエストデータ
	 * @param resp ここにレスポンスデータをセットする。
	 * @throws ParseException java.text.ParseExceptionが発生する場合
	 * @throws TException その他例外が発生した場合、メッセージコード付き例外が投げられる
	 */
	private void makeJournalizing(HttpServletRequest req, HttpServletResponse resp) throws TException, ParseException {

		// The debit and credit rows are read as AutomaticErasingData DTO lists from the request
		// parameters named "debit" and "credit".
		List<TransferBase> debitList = getDtoListParameter(req, AutomaticErasingData.class, "debit");
		List<TransferBase> creditList = getDtoListParameter(req, AutomaticErasingData.class, "credit");

		// コンテナの取得
		S2Container container = SingletonS2ContainerFactory.getContainer();

		AdjustmentJournalFacade facade = (AdjustmentJournalFacade) container
				.getComponent(AdjustmentJournalFacade.class);
		facade.setCompanyCode(refTServerUserInfo(req).getCompanyCode());
		facade.setCurrencyCode(Util.avoidNull(req.getParameter("pcCurrencyCode")));
		facade.setProgramID(PROGRAM_ID);
		facade.setUserID(refTServerUserInfo(req).getUserCode());

		PCJournalDto dto = (PCJournalDto) container.getComponent(PCJournalDto.class);
		dto.setDate(DateUtil.toYMDate(Util.avoidNull(req.getParameter("date"))));

		dto.setCompCode1(Util.avoidNull(req.getParameter("compCode1")));
		dto.setCompCode2(Util.avoidNull(req.getParameter("compCode2")));

		// Success is dispatched only when makeAutoEraseJournal returns without throwing. A
		// TException instead reaches handledException.
		facade.makeAutoEraseJournal(dto, debitList, creditList);
		dispatchResultSuccess(req, resp);
	}
	
}
