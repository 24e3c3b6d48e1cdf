/*
 * Serves the POST requests of one slip-pattern entry screen, program id "MG0260", by reading the
 * "flag" parameter and sending the request to one private handler. Each handler combines request
 * parameters with the logged-in user's company, user or employee code from refTServerUserInfo. It
 * then fetches a logic component from the Seasar2 singleton container (mostly
 * InputReversingSlipPatternListLogic or ItemInfoLogic) and returns the result through
 * dispatchResultMap, dispatchResultListObject, dispatchResult or dispatchResultSuccess. The
 * servlet keeps no request state in fields, so each call stands alone; the screen-level sequence
 * (unlock and load in initial, head then detail in modify, save in settle) is driven by the client
 * sending flags in turn.
 */
package jp.co.zaltefen.trans.account.gl.ui.servlet;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.InputReversingSlipPatternListLogic;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.InputTransferSlipPatternListLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.info.TUserInfo;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.entity.CMP_MST;
import jp.co.zaltefen.trans.master.entity.CUR_MST;
import jp.co.zaltefen.trans.master.entity.GL_CTL_MST;
import jp.co.zaltefen.trans.master.entity.SIM_CTL;
import jp.co.zaltefen.trans.master.entity.SZEI_MST;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 伝票パターンマスタ(洗替)登録サーブレット
 */
public class MG0260InputReversingSlipPatternListServlet extends TServletBase {

	/** serialVersionUID */
	private static final long serialVersionUID = 2192504901187041314L;

	/**
	 * Entry point for every POST; the handler chosen depends only on the "flag" parameter, and any
	 * exception thrown by that handler is turned into an error reply rather than escaping the
	 * servlet.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {

		// The flag may be null; each test is written as "literal".equals(flag), so a null or
		// unknown flag matches no branch and this method dispatches no reply at all.
		String flag = req.getParameter("flag");

		// The single try covers checked TException, ParseException and IOException from the
		// handlers as well as runtime failures such as NumberFormatException from numeric parsing.
		try {
			if ("initial".equals(flag)) {
				initial(req, resp);
			} else if ("initCheck".equals(flag)) {
				initCheck(req, resp);
			} else if ("delete".equals(flag)) {
				delete(req, resp);
			} else if ("settle".equals(flag)) {
				settle(req, resp);
			} else if ("modifySlip".equals(flag) || "copySlip".equals(flag)) {
				// Both modify and copy requests go to the same handler, which forwards the flag
				// value to the logic in its condition map so the two cases can still be told apart
				// there.
				modify(req, resp);
			} else if ("find".equals(flag)) {
				find(req, resp);
			} else if ("findKmkMst".equals(flag)) {
				// 科目マスタ情報入力チェック(入力時)
				findKmkMst(req, resp);
			} else if ("findHkmMst".equals(flag)) {
				// 補助科目マスタ情報入力チェック(入力時)
				findHkmMst(req, resp);
			} else if ("findUkmMst".equals(flag)) {
				// 内訳科目情報マスタ入力チェック(入力時)
				findUkmMst(req, resp);
			} else if ("findDecKeta".equals(flag)) {
				// 通貨マスタより小数点桁数等を取得
				findDecKeta(req, resp);
			} else if ("findRate".equals(flag)) {
				// 通貨レートを取得
				findRate(req, resp);
			} else if ("convertForeign".equals(flag)) {
				// 基軸通貨金額換算
				convertForeign(req, resp);
			} else if ("findZeiInfo".equals(flag)) {
				// 税マスタより情報名を取得
				findZeiInfo(req, resp);
			} else if ("findSlipTek".equals(flag)) {
				// 摘要情報の獲得
				findSlipTek(req, resp);
			} else if ("findCmpInfo".equals(flag)) {
				// 会社情報の獲得
				findCmpInfo(req, resp);
			} else if ("findDepInfo".equals(flag)) {
				// 部門情報の獲得
				findDepInfo(req, resp);
			} else if ("findCustomerName".equals(flag)) {
				// 取引先情報情報入力チェック(入力時)
				findCustomerName(req, resp);
			} else if ("findEmployeeName".equals(flag)) {
				// 社員マスタ情報入力チェック(入力時)
				findEmployeeName(req, resp);
			} else if ("findKnrName".equals(flag)) {
				// 管理１～管理６マスタ情報入力チェック(入力時)
				findKnrName(req, resp);
			} else if ("accountStage".equals(flag)) {
				// 決算段階情報の取得
				findAccountStage(req, resp);
			} else if ("checkSlipDate".equals(flag)) {
				// 伝票日付オーバーチェック
				checkSlipDate(req, resp);
			} else if ("isAppropriateCompanyReplace".equals(flag)) {
				// 伝票に異なる会社コードの科目が指定されていないかチェック
				isAppropriateCompanyReplace(req, resp);
			}
		} catch (Exception e) {
			// handledException gets the request and response so the error reply goes back on the
			// same exchange as a normal result would.
			handledException(e, req, resp);
		}
	}

	/**
	 * 初期化
	 *
	 * @param req
	 * @param resp
	 */
	private void initial(HttpServletRequest req, HttpServletResponse resp) throws TException {
		// The container is looked up on every call and the logic component is resolved by its
		// class; no component is cached in the servlet.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		InputReversingSlipPatternListLogic logic = (InputReversingSlipPatternListLogic) container
				.getComponent(InputReversingSlipPatternListLogic.class);

		// 画面ロジック呼び出し
		String kaiCode = refTServerUserInfo(req).getCompanyCode();
		String usrCode = refTServerUserInfo(req).getUserCode();
		// denNoOld is the slip number the client last had open; it is passed with company, user
		// and program id to unLock, and the unlock runs before the initial data is loaded.
		String strDenNo = req.getParameter("denNoOld");
		
		Map<String, String> mapCondition = new HashMap<String, String>();
		mapCondition.put("kaiCode", kaiCode);
		mapCondition.put("usrId", usrCode);
		mapCondition.put("denNoOld", strDenNo);
		mapCondition.put("prgId", "MG0260");
		logic.unLock(mapCondition);

		// The program id matches the one used in the unlock condition; the fixed pair "014" and
		// "14" is the same densyuCode and dataKbn pair that initCheck, modify and settle also
		// send, so all handlers work on the same slip kind.
		Map<String, Object> map = logic.initial(kaiCode, usrCode, "MG0260", "014", "14");
		dispatchResultMap(req, resp, map);
	}

	/**
	 * 初期チェック
	 *
	 * @param req
	 * @param resp
	 */
	private void initCheck(HttpServletRequest req, HttpServletResponse resp) {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		InputReversingSlipPatternListLogic logic = (InputReversingSlipPatternListLogic) container
				.getComponent(InputReversingSlipPatternListLogic.class);

		// 画面ロジック呼び出し
		String kaiCode = refTServerUserInfo(req).getCompanyCode();
		String usrCode = refTServerUserInfo(req).getUserCode();

		// initCheck takes arrays, so the single densyuCode and dataKbn are wrapped as one-element
		// arrays whose index 0 entries belong together.
		String[] densyuCode = { "014" };
		String[] dataKbn = { "14" };

		Map<String, Object> map = logic.initCheck(kaiCode, usrCode, densyuCode, dataKbn);
		dispatchResultMap(req, resp, map);
	}

	/**
	 * 伝票 削除
	 *
	 * @param req
	 * @param resp
	 * @throws Exception
	 */
	private void delete(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		InputReversingSlipPatternListLogic logic = (InputReversingSlipPatternListLogic) container
				.getComponent(InputReversingSlipPatternListLogic.class);

		// 画面ロジック呼び出し
		TUserInfo userInfo = refTServerUserInfo(req);
		// The company code comes from the session user, not the request, so deletion is always
		// keyed by the logged-in company plus the slip number sent by the client.
		String kaiCode = userInfo.getCompanyCode();
		String swkDenNo = req.getParameter("swkDenNo");

		logic.deleteSlipPattern(kaiCode, swkDenNo);
		// A successful delete returns only a success reply with no data; a failure from
		// deleteSlipPattern propagates to doMethodPost and becomes an error reply instead.
		dispatchResultSuccess(req, resp);
	}

	/**
	 * 伝票パターン取得（修正・複写）
	 *
	 * @param req
	 * @param resp
	 */
	@SuppressWarnings("unchecked")
	private void modify(HttpServletRequest req, HttpServletResponse resp) throws TException, ParseException {
		// サーバ情報を取得
		TUserInfo userInfo = refTServerUserInfo(req);
		String strKaiCode = userInfo.getCompanyCode();
		String strUsrCode = userInfo.getUserCode();

		// Only "modifySlip" or "copySlip" reach this method, and that value is copied into the
		// condition map under "flag".
		String flag = req.getParameter("flag");

		String swkDenNo = req.getParameter("swkDenNo");
		String swkDenNoOld = req.getParameter("swkDenNoOld");
		// fetchFlag chooses between header and detail, so the client asks for the two parts in
		// separate requests; any other value, including null, leaves this method without
		// dispatching a reply.
		String fetchFlag = req.getParameter("fetchFlag");
		
		Map<String,String> mapCondition = new HashMap<String, String>();
		mapCondition.put("kaiCode", strKaiCode);
		mapCondition.put("usrId", strUsrCode);
		// The condition carries both the requested slip number and the previously shown one,
		// together with user and program id, so the header lookup has the same identifying fields
		// as the unlock in initial.
		mapCondition.put("denNo", swkDenNo);
		mapCondition.put("denNoOld", swkDenNoOld);
		mapCondition.put("prgId", "MG0260");
		mapCondition.put("flag", flag);
		mapCondition.put("densyuCode", "014");
		mapCondition.put("dataKbn", "14");

		S2Container container = SingletonS2ContainerFactory.getContainer();
		InputReversingSlipPatternListLogic logic = (InputReversingSlipPatternListLogic) container
				.getComponent(InputReversingSlipPatternListLogic.class);

		// ヘッダ部出力
		if ("head".equals(fetchFlag)) {
			// The header result is a map sent whole through dispatchResultMap.
			Map<String, Object> map = logic.getSlipPattern(mapCondition);
			dispatchResultMap(req, resp, map);
		} else if ("detail".equals(fetchFlag)) {
			List<Object> list = null;

			// Detail rows are looked up only by company and slip number; the user, program and
			// flag fields in mapCondition are not used for this branch.
			list = logic.findSwkPtnDtl(strKaiCode, swkDenNo);

			dispatchResultListObject(req, resp, list);
		}
	}

	/**
	 * 伝票パターン確定（登録）
	 *
	 * @param req リクヱスト情報
	 * @param resp レスポンス情報
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	private void settle(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		TUserInfo userInfo = refTServerUserInfo(req);
		String strKaiCode = userInfo.getCompanyCode();
		String strUsrCode = userInfo.getUserCode();
		// Department and employee codes come from the session and are stored with the pattern
		// data, so the client cannot set them.
		String strDepartmentCode = userInfo.getDepartmentCode();
		String strEmpCode = userInfo.getEmployerCode();

		String operation = req.getParameter("operation");
		// The header arrives as a single string parameter, while the details arrive as a repeated
		// parameter; getParameterValues returns one element per "swkPtnDtl" value, or null when
		// none were sent.
		String strGlSwkHdr = req.getParameter("glSwkPtnHdr");
		String strSwkDtlArray[] = req.getParameterValues("swkPtnDtl");

		
		S2Container container = SingletonS2ContainerFactory.getContainer();
		InputReversingSlipPatternListLogic logic = (InputReversingSlipPatternListLogic) container
				.getComponent(InputReversingSlipPatternListLogic.class);


		// The map is typed with Object values because "swkDtl" holds the String[] of detail rows,
		// unlike the String-only maps in the other handlers.
		Map<String, Object> mapCondition = new HashMap<String, Object>();
		mapCondition.put("kaiCode", strKaiCode);
		mapCondition.put("usrId", strUsrCode);
		mapCondition.put("prgId", "MG0260");
		mapCondition.put("depCode", strDepartmentCode);
		mapCondition.put("empCode", strEmpCode);
		// The operation value from the client is passed through unchanged, and the logic decides
		// from it how insertSlipPattern treats the slip.
		mapCondition.put("operation", operation);
		mapCondition.put("densyuCode", "014");
		mapCondition.put("dataKbn", "14");
		mapCondition.put("glSwkHdr", strGlSwkHdr);
		mapCondition.put("swkDtl", strSwkDtlArray);

		logic.insertSlipPattern(mapCondition);
		// The success reply is sent only after insertSlipPattern returns normally; if it throws,
		// nothing has been dispatched yet and the error path sends the reply.
		dispatchResultSuccess(req, resp);
	}

	/**
	 * 伝票 検索
	 *
	 * @param req
	 * @param resp
	 */
	private void find(HttpServletRequest req, HttpServletResponse resp) {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		InputReversingSlipPatternListLogic logic = (InputReversingSlipPatternListLogic) container
				.getComponent(InputReversingSlipPatternListLogic.class);

		// 画面ロジック呼び出し
		String kaiCode = refTServerUserInfo(req).getCompanyCode();
		String swkDenNo = req.getParameter("swkDenNo");

		// The boolean from isExistSlipPattern is turned into text by BooleanUtil.toString and
		// returned under the single key "existFlag".
		boolean isExist = logic.isExistSlipPattern(kaiCode, swkDenNo);
		dispatchResult(req, resp, "existFlag", BooleanUtil.toString(isExist));
	}

	/**
	 * 科目マスタ情報入力チェック(入力時)
	 *
	 * @param req 画面Params
	 * @param resp 画面返回内容情報
	 */
	private void findKmkMst(HttpServletRequest req, HttpServletResponse resp) {

		TUserInfo userInfo = refTServerUserInfo(req);
		String strUsrCode = userInfo.getUserCode();
		// The company comes from the request, not the session, and is sent as
		// "appropriateKaiCode", because a detail row's company can differ from the login company.
		String strAppropriateKaiCode = req.getParameter("kaiCode");
		String strCtrlItem = req.getParameter("kmkCode");
		String strCtrlSubItem = req.getParameter("hkmCode");
		String strUkmCode = req.getParameter("ukmCode");
		String strSlipDate = req.getParameter("slipDate");
		String strKesiKbn = req.getParameter("kesiKbn");
		String strSumKbn = req.getParameter("sumKbn");
		String strKmkCntGl = req.getParameter("kmkCntGl");
		String strBmnCode = req.getParameter("bmnCode");
		String strExcFlg = req.getParameter("excFlg");
		String strNyuKin = req.getParameter("nyuKin");
		String strShutsuKin = req.getParameter("shutsuKin");
		String furikaeFlg = req.getParameter("furikaeFlg");
		// The employee code is the only value besides the user code that is taken from the
		// session; all other fields mirror the client's current row.
		String strEmpCode = userInfo.getEmployerCode();

		// findHkmMst and findUkmMst build exactly this same condition map from the same
		// parameters; the three handlers differ only in which ItemInfoLogic method they call.
		Map<String, String> mapCondition = new HashMap<String, String>();
		mapCondition.put("usrId", strUsrCode);
		mapCondition.put("empCode", strEmpCode);
		mapCondition.put("appropriateKaiCode", strAppropriateKaiCode);
		mapCondition.put("ctrlItem", strCtrlItem);
		mapCondition.put("ctrlSubItem", strCtrlSubItem);
		mapCondition.put("ukmCode", strUkmCode);
		mapCondition.put("slipDate", strSlipDate);
		mapCondition.put("kesiKbn", strKesiKbn);
		mapCondition.put("sumKbn", strSumKbn);
		mapCondition.put("kmkCntGl", strKmkCntGl);
		mapCondition.put("bmnCode", strBmnCode);
		mapCondition.put("excFlg", strExcFlg);
		mapCondition.put("nyuKin", strNyuKin);
		mapCondition.put("shutsuKin", strShutsuKin);
		mapCondition.put("furikaeFlg", furikaeFlg);

		S2Container container = SingletonS2ContainerFactory.getContainer();
		ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

		// The result map from the account lookup is passed straight to the client without changes.
		Map<String, Object> map = logic.getDetailDataByItem(mapCondition);

		dispatchResultMap(req, resp, map);
	}

	/**
	 * 補助科目マスタ情報入力チェック(入力時)
	 *
	 * @param req 画面Params
	 * @param resp 画面返回内容情報
	 */
	private void findHkmMst(HttpServletRequest req, HttpServletResponse resp) {

		TUserInfo userInfo = refTServerUserInfo(req);
		String strUsrCode = userInfo.getUserCode();
		String strAppropriateKaiCode = req.getParameter("kaiCode");
		String strCtrlItem = req.getParameter("kmkCode");
		String strCtrlSubItem = req.getParameter("hkmCode");
		String strUkmCode = req.getParameter("ukmCode");
		String strSlipDate = req.getParameter("slipDate");
		String strKesiKbn = req.getParameter("kesiKbn");
		String strSumKbn = req.getParameter("sumKbn");
		String strKmkCntGl = req.getParameter("kmkCntGl");
		String strBmnCode = req.getParameter("bmnCode");
		String strExcFlg = req.getParameter("excFlg");
		String strNyuKin = req.getParameter("nyuKin");
		String strShutsuKin = req.getParameter("shutsuKin");
		String furikaeFlg = req.getParameter("furikaeFlg");
		String strEmpCode = userInfo.getEmployerCode();

		Map<String, String> mapCondition = new HashMap<String, String>();
		mapCondition.put("usrId", strUsrCode);
		mapCondition.put("empCode", strEmpCode);
		mapCondition.put("appropriateKaiCode", strAppropriateKaiCode);
		mapCondition.put("ctrlItem", strCtrlItem);
		mapCondition.put("ctrlSubItem", strCtrlSubItem);
		mapCondition.put("ukmCode", strUkmCode);
		mapCondition.put("slipDate", strSlipDate);
		mapCondition.put("kesiKbn", strKesiKbn);
		mapCondition.put("sumKbn", strSumKbn);
		mapCondition.put("kmkCntGl", strKmkCntGl);
		mapCondition.put("bmnCode", strBmnCode);
		mapCondition.put("excFlg", strExcFlg);
		mapCondition.put("nyuKin", strNyuKin);
		mapCondition.put("shutsuKin", strShutsuKin);
		mapCondition.put("furikaeFlg", furikaeFlg);

		S2Container container = SingletonS2ContainerFactory.getContainer();
		ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

		// Same inputs as findKmkMst; only the sub-account lookup method differs.
		Map<String, Object> map = logic.getDetailDataBySubItem(mapCondition);

		dispatchResultMap(req, resp, map);
	}

	/**
	 * 内訳科目情報マスタ入力チェック(入力時)
	 *
	 * @param req 画面Params
	 * @param resp 画面返回内容情報
	 */
	private void findUkmMst(HttpServletRequest req, HttpServletResponse resp) {

		TUserInfo userInfo = refTServerUserInfo(req);
		String strUsrCode = userInfo.getUserCode();
		String strAppropriateKaiCode = req.getParameter("kaiCode");
		String strCtrlItem = req.getParameter("kmkCode");
		String strCtrlSubItem = req.getParameter("hkmCode");
		String strUkmCode = req.getParameter("ukmCode");
		String strSlipDate = req.getParameter("slipDate");
		String strKesiKbn = req.getParameter("kesiKbn");
		String strSumKbn = req.getParameter("sumKbn");
		String strKmkCntGl = req.getParameter("kmkCntGl");
		String strBmnCode = req.getParameter("bmnCode");
		String strExcFlg = req.getParameter("excFlg");
		String strNyuKin = req.getParameter("nyuKin");
		String strShutsuKin = req.getParameter("shutsuKin");
		String furikaeFlg = req.getParameter("furikaeFlg");
		String strEmpCode = userInfo.getEmployerCode();

		Map<String, String> mapCondition = new HashMap<String, String>();
		mapCondition.put("usrId", strUsrCode);
		mapCondition.put("empCode", strEmpCode);
		mapCondition.put("appropriateKaiCode", strAppropriateKaiCode);
		mapCondition.put("ctrlItem", strCtrlItem);
		mapCondition.put("ctrlSubItem", strCtrlSubItem);
		mapCondition.put("ukmCode", strUkmCode);
		mapCondition.put("slipDate", strSlipDate);
		mapCondition.put("kesiKbn", strKesiKbn);
		mapCondition.put("sumKbn", strSumKbn);
		mapCondition.put("kmkCntGl", strKmkCntGl);
		mapCondition.put("bmnCode", strBmnCode);
		mapCondition.put("excFlg", strExcFlg);
		mapCondition.put("nyuKin", strNyuKin);
		mapCondition.put("shutsuKin", strShutsuKin);
		mapCondition.put("furikaeFlg", furikaeFlg);

		S2Container container = SingletonS2ContainerFactory.getContainer();
		ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

		// Same inputs as findKmkMst; only the breakdown-account lookup method differs.
		Map<String, Object> map = logic.getDetailDataByUkmCode(mapCondition);

		dispatchResultMap(req, resp, map);
	}

	/**
	 * 指定された通貨結果情報と取得（DEC_KETA、RATE_POW、CONV_KBN）
	 *
	 * @param req 画面Params
	 * @param resp 画面返回内容情報
	 * @throws ParseException
	 */
	private void findDecKeta(HttpServletRequest req, HttpServletResponse resp) throws ParseException {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

		String strKaiCode = req.getParameter("kaiCode");
		String strCurCode = req.getParameter("curCode");
		String slipDate = req.getParameter("slipDate");

		Map<String, Object> map = new HashMap<String, Object>();
		// 通貨マスタ
		CUR_MST curMst = logic.findCurMstInfo(strKaiCode, strCurCode, DateUtil.toYMDDate(slipDate));

		// When no currency row is found the map stays empty, so the client gets none of DEC_KETA,
		// RATE_POW or CONV_KBN and must treat their absence as "not found".
		if (curMst != null) {
			// Every value is sent as text through String.valueOf so the client receives only
			// strings.
			map.put("DEC_KETA", String.valueOf(curMst.getDEC_KETA()));
			map.put("RATE_POW", String.valueOf(curMst.getRATE_POW()));
			// 円／外貨区分
			map.put("CONV_KBN", String.valueOf(curMst.getCONV_KBN()));
		}

		dispatchResultMap(req, resp, map);
	}

	/**
	 * 通貨レート取得
	 *
	 * @param req 画面Params
	 * @param resp 画面返回内容情報
	 * @throws ParseException
	 */
	private void findRate(HttpServletRequest req, HttpServletResponse resp) throws ParseException {
		String strKaiCode = req.getParameter("kaiCode");
		String strCurCode = req.getParameter("curCode");
		String strDate = req.getParameter("occurDate");

		// 通貨レート取得
		double lngRate = BizUtil.getCurrencyRate(strCurCode, DateUtil.toYMDDate(strDate), strKaiCode);

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("CUR_RATE", String.valueOf(lngRate));

		dispatchResultMap(req, resp, map);
	}

	/**
	 * 外貨金額を基軸通貨金額に換算
	 *
	 * @param req 画面Params
	 * @param resp 画面返回内容情報
	 * @throws ParseException
	 */
	private void convertForeign(HttpServletRequest req, HttpServletResponse resp) throws ParseException {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

		String kaiCode = req.getParameter("kaiCode");
		req.getParameter("slipDate");
		String baseCurCode = req.getParameter("baseCurCode");
		String foreginCurCode = req.getParameter("foreginCurCode");
		String money = req.getParameter("money");
		String rate = req.getParameter("rate");

		// Money and rate must be numeric text; for example money "1000" and rate "0.5" parse fine,
		// while a missing or non-numeric value throws (NumberFormatException, or
		// NullPointerException when absent) before any lookup runs.
		BigDecimal foreignMoney = new BigDecimal(money);
		double numRate = Double.parseDouble(rate);

		// 会社情報
		CMP_MST cmpMst = logic.findCmpMstInfo(kaiCode);

		// 基軸通貨マスタ取得
		CUR_MST baseCurMst = logic.findCurMstInfo(kaiCode, baseCurCode, null);

		// 外貨通貨マスタ取得
		CUR_MST foreginCurMst = logic.findCurMstInfo(kaiCode, foreginCurCode, null);

		// 基軸通貨金額計算
		BigDecimal baseMoney = BizUtil.convertToBaseCurrency(foreignMoney, numRate, baseCurMst, foreginCurMst, cmpMst);

		Map<String, Object> map = new HashMap<String, Object>();
		// The converted amount is returned as the text of the BigDecimal under "baseMoney".
		map.put("baseMoney", String.valueOf(baseMoney));

		dispatchResultMap(req, resp, map);
	}

	/**
	 * 指定された税結果情報と取得（ZEI_NAME_S、ZEI_RATE、US_KBN）
	 *
	 * @param req 画面Params
	 * @param resp 画面返回内容情報
	 * @throws ParseException
	 */
	private void findZeiInfo(HttpServletRequest req, HttpServletResponse resp) throws ParseException {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

		String kaiCode = req.getParameter("kaiCode");
		String zeiCode = req.getParameter("zeiCode");
		String slipDate = req.getParameter("slipDate");
		String kmkCode = req.getParameter("kmkCode");
		String hkmCode = req.getParameter("hkmCode");
		String ukmCode = req.getParameter("ukmCode");
		String money = req.getParameter("money");
		String dtOccurrenceDate = req.getParameter("dtOccurrenceDate");
		String currencyCode = req.getParameter("currencyCode");
		String zeiFlag = req.getParameter("zeiFlag");

		// The tax row depends on the slip date, the account, sub-account and breakdown codes, and
		// the tax code.
		SZEI_MST szeiMst = logic.findTaxInfo(kaiCode, DateUtil.toYMDDate(slipDate), kmkCode, hkmCode, ukmCode, zeiCode);

		Map<String, Object> map = new HashMap<String, Object>();

		// With no tax row the client gets an empty map, so no keys at all signals an unknown tax
		// code.
		if (szeiMst == null) {
			dispatchResultMap(req, resp, map);
			return;
		}

		// The tax name is added before the currency lookup, so a reply that stops at the currency
		// check still carries ZEI_NAME_S.
		map.put("ZEI_NAME_S", szeiMst.getZEI_NAME_S());
		dtOccurrenceDate = Util.isNullOrEmpty(dtOccurrenceDate) ? slipDate : dtOccurrenceDate;

		// 指定日付基準に通貨マスタを検索する
		CUR_MST curMst = logic.findCurMstInfo(kaiCode, currencyCode, DateUtil.toYMDDate(slipDate));
		// Without a currency row the reply holds only ZEI_NAME_S, with no rate, division or
		// amount.
		if (curMst == null) {
			dispatchResultMap(req, resp, map);
			return;
		}
		int decKeta = curMst.getDEC_KETA();

		double taxRate = szeiMst.getZEI_RATE().doubleValue();
		int division = szeiMst.getUS_KBN();

		// The rate and division are sent even when no tax amount is computed, so the client can
		// show them on their own.
		map.put("taxRate", String.valueOf(taxRate));
		map.put("division", String.valueOf(division));

		// A division of 0 returns here, so the reply has ZEI_NAME_S, taxRate and division but no
		// szeiMoney.
		if ((division == 0) || ("0.0".equals(taxRate))) {
			dispatchResultMap(req, resp, map);
			return;
		}

		// money is parsed only on this path, so a non-numeric money value fails only when a tax
		// amount is actually computed.
		BigDecimal numMoney = new BigDecimal(money);
		BigDecimal szeiMoney = null;

		// 内税・外税の判断
		if ("home".equals(zeiFlag)) {
			szeiMoney = BizUtil.calculateTaxInside(numMoney, taxRate, division, decKeta, kaiCode);
		} else {
			szeiMoney = BizUtil.calculateTaxOutside(numMoney, taxRate, division, decKeta, kaiCode);
		}

		map.put("szeiMoney", String.valueOf(szeiMoney));
		dispatchResultMap(req, resp, map);
	}

	/**
	 * 摘要情報取得
	 *
	 * @param req 画面Params
	 * @param resp 画面返回内容情報
	 */
	private void findSlipTek(HttpServletRequest req, HttpServletResponse resp) {
		String kaiCode = req.getParameter("kaiCode");
		String slipDate = req.getParameter("slipDate");
		String slipTekCode = req.getParameter("slipTekCode");
		String tekKbn = req.getParameter("tekKbn");
		String dataKbn = req.getParameter("dataKbn");
		
		// The memo lookup is keyed by company, slip date, memo classification, data kind and memo
		// code, all taken from the request.
		Map<String,String> mapCondition = new HashMap<String, String>();
		mapCondition.put("kaiCode", kaiCode);
		mapCondition.put("slipDate", slipDate);
		mapCondition.put("tekKbn", tekKbn);
		mapCondition.put("dataKbn", dataKbn);	
		mapCondition.put("slipTekCode", slipTekCode);
		
		S2Container container = SingletonS2ContainerFactory.getContainer();
		ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

		Map<String, Object> map = new HashMap<String, Object>();

		// The map returned by getSlipTek is what the client receives; the empty map created just
		// before it is replaced.
		map = logic.getSlipTek(mapCondition);
		dispatchResultMap(req, resp, map);
	}

	/**
	 * 画面表示情報の取得する
	 *
	 * @param req 画面Params情報
	 * @param resp 画面返回内容情報
	 */
	private void findCmpInfo(HttpServletRequest req, HttpServletResponse resp) {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

		String kaiCode = req.getParameter("kaiCode");
		String strCurCode = req.getParameter("curCode");

		// A TreeMap is used here, so the reply keys are held in sorted order.
		Map<String, Object> map = new TreeMap<String, Object>();
		String names = Util.avoidNull(logic.getKaiName(kaiCode));

		// 取得会社情報
		CMP_MST cmpMst = logic.findCmpMstInfo(kaiCode);

		String curCode = "";

		// curCode stays "" when no company row exists, so the currency match below fails for any
		// non-empty requested currency.
		if (!Util.isNullOrEmpty(cmpMst)) {
			curCode = Util.avoidNull(cmpMst.getCUR_CODE());
		}

		// 会社名存在判断
		if (Util.isNullOrEmpty(names) || !strCurCode.equals(curCode)) {
			map.put("existFlag", "0");
			map.put("KAI_NAME_S", "");
		} else {
			map.put("existFlag", "1");
			map.put("KAI_NAME_S", names);
		}

		dispatchResultMap(req, resp, map);
	}

	/**
	 * 部門情報取得
	 *
	 * @param req 画面Params
	 * @param resp 画面返回内容情報
	 */
	private void findDepInfo(HttpServletRequest req, HttpServletResponse resp) {
		String kaiCode = req.getParameter("kaiCode");
		String depCode = req.getParameter("depCode");
		String strSlipDate = req.getParameter("slipDate");
		
		Map<String,String> mapCondition = new HashMap<String, String>();
		mapCondition.put("kaiCode", kaiCode);
		mapCondition.put("slipDate", strSlipDate);
		mapCondition.put("depCode", depCode);
		
		S2Container container = SingletonS2ContainerFactory.getContainer();
		ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

		Map<String, Object> map = new HashMap<String, Object>();
		// The department name depends on the slip date as well as the codes; a null result is
		// passed through Util.avoidNull before the emptiness check.
		String names = Util.avoidNull(logic.getDepInfo(mapCondition));

		// 名称存在判断
		if (Util.isNullOrEmpty(names)) {
			map.put("existFlag", "0");
			map.put("DEP_NAME_S", "");
		} else {
			map.put("existFlag", "1");
			map.put("DEP_NAME_S", names);
		}

		dispatchResultMap(req, resp, map);
	}

	/**
	 * 取引先情報情報入力チェック(入力時)
	 *
	 * @param req 画面Params
	 * @param resp 画面返回内容情報
	 */
	private void findCustomerName(HttpServletRequest req, HttpServletResponse resp) {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

		String kaiCode = req.getParameter("kaiCode");
		String triCode = req.getParameter("triCode");
		String slipDate = req.getParameter("slipDate");
		String kmkCode = req.getParameter("kmkCode");
		String hkmCode = req.getParameter("hkmCode");
		String ukmCode = req.getParameter("ukmCode");

		Map<String, String> mapCondition = new HashMap<String, String>();
		mapCondition.put("kaiCode", kaiCode);
		mapCondition.put("slipDate", slipDate);
		mapCondition.put("triCode", triCode);
		mapCondition.put("kmkCode", kmkCode);
		mapCondition.put("hkmCode", hkmCode);
		mapCondition.put("ukmCode", ukmCode);

		Map<String, Object> map = new HashMap<String, Object>();
		// The customer name lookup also takes the account, sub-account and breakdown codes, so the
		// same customer code can resolve differently for different accounts.
		String names = Util.avoidNull(logic.getTriName(mapCondition));

		// 取引先名称存在判断
		if (Util.isNullOrEmpty(names)) {
			map.put("existFlag", "0");
			map.put("TRI_NAME_S", "");
		} else {
			map.put("existFlag", "1");
			map.put("TRI_NAME_S", names);
		}

		dispatchResultMap(req, resp, map);
	}

	/**
	 * 社員マスタ情報入力チェック(入力時)
	 *
	 * @param req 画面Params
	 * @param resp 画面返回内容情報
	 */
	private void findEmployeeName(HttpServletRequest req, HttpServletResponse resp) {
		String kaiCode = req.getParameter("kaiCode");
		String employeeCode = req.getParameter("employeeCode");
		String slipDate = req.getParameter("slipDate");

		// 画面ロジック呼び出し
		S2Container container = SingletonS2ContainerFactory.getContainer();

		ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

		Map<String, String> mapCondition = new HashMap<String, String>();
		mapCondition.put("kaiCode", kaiCode);
		mapCondition.put("slipDate", slipDate);
		mapCondition.put("employeeCode", employeeCode);
		
		// The reply holds both existFlag and EMP_NAME_S in both branches, with an empty name when
		// not found.
		Map<String, Object> map = new TreeMap<String, Object>();
		String names = Util.avoidNull(logic.getEmpName(mapCondition));

		// 名称存在判断
		if (Util.isNullOrEmpty(names)) {
			map.put("existFlag", "0");
			map.put("EMP_NAME_S", "");
		} else {
			map.put("existFlag", "1");
			map.put("EMP_NAME_S", names);
		}

		dispatchResultMap(req, resp, map);
	}

	/**
	 * 管理１～管理６マスタ情報入力チェック(入力時)
	 *
	 * @param req 画面Params
	 * @param resp 画面返回内容情報
	 */
	private void findKnrName(HttpServletRequest req, HttpServletResponse resp) {
		String kaiCode = req.getParameter("kaiCode");
		String strManagementCode = req.getParameter("knrCode");
		String slipDate = req.getParameter("slipDate");
		String strManagementFlag = req.getParameter("knrFlg");

		// 画面ロジック呼び出し
		S2Container container = SingletonS2ContainerFactory.getContainer();

		ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

		Map<String, String> mapCondition = new HashMap<String, String>();
		mapCondition.put("kaiCode", kaiCode);
		mapCondition.put("slipDate", slipDate);
		mapCondition.put("managementFlag", strManagementFlag);
		mapCondition.put("managementCode", strManagementCode);
		Map<String, Object> map = new TreeMap<String, Object>();
		// The name is used without Util.avoidNull; Util.isNullOrEmpty below covers both the null
		// and the empty result.
		String strKnrName = logic.getKnrName(mapCondition);

		// 名称存在判断
		if (Util.isNullOrEmpty(strKnrName)) {
			// On a miss all six name keys are cleared, so the client can reset whichever
			// management field it was checking.
			map.put("existFlag", "0");
			map.put("KNR_NAME_S_1", "");
			map.put("KNR_NAME_S_2", "");
			map.put("KNR_NAME_S_3", "");
			map.put("KNR_NAME_S_4", "");
			map.put("KNR_NAME_S_5", "");
			map.put("KNR_NAME_S_6", "");
		} else {
			map.put("existFlag", "1");

			// On a hit only the key matching knrFlg is set; for example, "kari3" fills
			// KNR_NAME_S_3, while a flag outside kari1 to kari6 gives existFlag "1" with no name
			// key.
			if ("kari1".equals(strManagementFlag)) {
				map.put("KNR_NAME_S_1", strKnrName);
			} else if ("kari2".equals(strManagementFlag)) {
				map.put("KNR_NAME_S_2", strKnrName);
			} else if ("kari3".equals(strManagementFlag)) {
				map.put("KNR_NAME_S_3", strKnrName);
			} else if ("kari4".equals(strManagementFlag)) {
				map.put("KNR_NAME_S_4", strKnrName);
			} else if ("kari5".equals(strManagementFlag)) {
				map.put("KNR_NAME_S_5", strKnrName);
			} else if ("kari6".equals(strManagementFlag)) {
				map.put("KNR_NAME_S_6", strKnrName);
			}
		}

		dispatchResultMap(req, resp, map);
	}

	/**
	 * 伝票日付の決算段階情報を取得（KSN_KBN、KSD_KBN）
	 *
	 * @param req 画面Params
	 * @param resp 画面返回内容情報
	 * @throws ParseException
	 */
	private void findAccountStage(HttpServletRequest req, HttpServletResponse resp) throws ParseException {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

		String strSlipDate = req.getParameter("slipDate");
		// The company comes from the session here, while the slip date comes from the request.
		String strKaiCode = refTServerUserInfo(req).getCompanyCode();

		// The fiscal year and month come from the slip date through the company's fiscal calendar,
		// and together they select the closing control row.
		int year = BizUtil.getFiscalYear(strSlipDate, strKaiCode);
		int month = BizUtil.getFiscalMonth(strSlipDate, strKaiCode);

		// A fiscal month of 0 is looked up as month 1 instead.
		if (month == 0) {
			month = 1;
		}

		SIM_CTL simCtl = logic.findSimCtl(strKaiCode, year, month);

		Map<String, Object> map = new HashMap<String, Object>();

		if (simCtl != null) {
			// The stage sent is the stored KSN_KBN plus one; for example, a stored 2 is sent as
			// "3", and with no row the stage defaults to "1".
			map.put("KSN_KBN", String.valueOf(simCtl.getKSN_KBN() + 1));
		} else {
			map.put("KSN_KBN", "1");
		}

		GL_CTL_MST glCtl = logic.findGlCtlMstInfo(strKaiCode);

		if (glCtl != null) {
			// KSD_KBN comes from the company's GL control row and defaults to "1" when there is
			// none.
			map.put("KSD_KBN", String.valueOf(glCtl.getKSD_KBN()));
		} else {
			map.put("KSD_KBN", "1");
		}

		dispatchResultMap(req, resp, map);
	}

	/**
	 * 伝票オーバー日付チェック
	 *
	 * @param req 画面Params
	 * @param resp 画面返回内容情報
	 * @throws ParseException
	 * @throws IOException
	 */
	private void checkSlipDate(HttpServletRequest req, HttpServletResponse resp) throws ParseException, IOException {
		// 業務ロジック
		S2Container container = SingletonS2ContainerFactory.getContainer();
		// Date checking is delegated to the transfer slip pattern logic, not to the reversing
		// logic used by the other slip handlers.
		InputTransferSlipPatternListLogic logic = (InputTransferSlipPatternListLogic) container
				.getComponent(InputTransferSlipPatternListLogic.class);

		// 画面値の取得
		String strKaiCode = refTServerUserInfo(req).getCompanyCode();
		// A missing slipDate becomes "" through Util.avoidNull instead of null before it goes into
		// the condition map.
		String strSlipDate = Util.avoidNull(req.getParameter("slipDate"));
		String chkClosingEntry = req.getParameter("chkClosingEntry");
		String numClosingAccountsStage = "";

		// The closing-stage number is read only when chkClosingEntry is "1"; otherwise an empty
		// string is sent in its place.
		if ("1".equals(chkClosingEntry)) {
			numClosingAccountsStage = req.getParameter("numClosingAccountsStage");
		}

		String cmpKisyu = Util.avoidNull(req.getParameter("cmpKisyu"));
		
		Map<String, String>mapCondition = new HashMap<String, String>();
		mapCondition.put("kaiCode", strKaiCode);
		mapCondition.put("slipDate", strSlipDate);
		mapCondition.put("chkClosingEntry", chkClosingEntry);
		mapCondition.put("numClosingAccountsStage", numClosingAccountsStage);
		mapCondition.put("cmpKisyu", cmpKisyu);

		// 業務処理
		Map<String, Object> map = logic.checkSlipDate(mapCondition);
		dispatchResultMap(req, resp, map);
	}

	/**
	 * 伝票に異なる会社コードの科目が指定されていないかチェック
	 *
	 * @param req 画面Params
	 * @param resp 画面返回内容情報
	 */
	private void isAppropriateCompanyReplace(HttpServletRequest req, HttpServletResponse resp) {
		// The login company comes from the session and the company to compare against comes from
		// the request.
		String kaiCode = refTServerUserInfo(req).getCompanyCode();
		String appropriateKaiCode = req.getParameter("appropriateKaiCode");

		boolean boo = BizUtil.isAppropriateCompanyReplace(kaiCode, appropriateKaiCode);

		// 会社コードを入れ替えて判定
		boo = BizUtil.isAppropriateCompanyReplace(appropriateKaiCode, kaiCode);

		// 結果
		Map<String, Object> map = new HashMap<String, Object>();
		// The flag reflects the call made with the request's company first and the session company
		// second; "1" means BizUtil returned true.
		map.put("existFlag", boo ? "1" : "0");
		dispatchResultMap(req, resp, map);
	}
}
