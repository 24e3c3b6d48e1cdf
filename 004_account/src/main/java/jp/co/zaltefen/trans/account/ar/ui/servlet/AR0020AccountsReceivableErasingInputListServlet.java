/*
 * Serves the AR0020 receivable-erasing input screen by routing each POST on its "flag" parameter
 * to one of six handlers, each of which answers through the dispatch helpers inherited from
 * TServletBase. The search handler builds a condition map from the session user's company code and
 * the request's date, partner/account and department ranges, and passes it to
 * AccountsReceivableErasingLogic. Two lookup handlers return at most one name for a partner or
 * department code. The rest report the base currency and its digit count, or take and release
 * locks, with the company, the user code and PRG_ID all taken from the same session info.
 */
package jp.co.zaltefen.trans.account.ar.ui.servlet;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.ar.logic.common.ItemInfoLogic;
import jp.co.zaltefen.trans.account.ar.logic.erase.AccountsReceivableErasingLogic;
import jp.co.zaltefen.trans.common.info.TUserInfo;
import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * AR0020  消込入力　相殺荷送人一覧
 */
public class AR0020AccountsReceivableErasingInputListServlet extends TServletBase {

	private static final long serialVersionUID = 6466937171909095285L;

	/** プログラムID */
	private static final String PRG_ID = "AR0020";

	/**
	 * An unknown or missing flag matches no branch, so nothing is written to the response; any
	 * handler exception is wrapped in ServletException instead of going through handledException.
	 */
	public void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {

		String flag = req.getParameter("flag");

		try {
			// Comparing with the literal first lets a null flag fall through every branch without
			// a NullPointerException.
			if ("search".equals(flag)) {
				// 検索処理
				search(req, resp);
			} else if ("findTriName".equals(flag)) {
				// 取引先or口座検索処理
				findTriName(req, resp);
			} else if ("findDepName".equals(flag)) {
				// 部門検索処理
				findDepName(req, resp);
			} else if ("getBaseCurrencyDecKeta".equals(flag)) { // 基軸通貨取得
				// 基軸通貨取得
				getBaseCurrencyDecKeta(req, resp);
			} else if ("lock".equals(flag)) {
				// ロック処理
				lock(req, resp);
			} else if ("unlock".equals(flag)) {
				// ロック解除処理
				unlock(req, resp);
			}
		} catch (Exception e) {
			// 基底例外処理へ
			throw new ServletException(e);
		}

	}

	/**
	 * 検索処理
	 *
	 * @param req
	 * @param resp
	 */
	private void search(HttpServletRequest req, HttpServletResponse resp) {
		S2Container container = null;
		container = SingletonS2ContainerFactory.getContainer();
		Map<String, Object> mapCondition = new HashMap<String, Object>();
		// The company code comes from the logged-in user's info, not from a request parameter.
		mapCondition.put("kaiCode", refTServerUserInfo(req).getCompanyCode()); // 会社コード
		// Range and mode parameters are stored as received, so an absent parameter becomes a null
		// value in the condition map.
		mapCondition.put("kaiDateBegin", req.getParameter("kaiDateBegin")); // 会計期間開始日
		mapCondition.put("kaiDateEnd", req.getParameter("kaiDateEnd")); // 会計期間終了日
		mapCondition.put("triCodeBegin", req.getParameter("triCodeBegin")); // 取引先／口座From
		mapCondition.put("triCodeEnd", req.getParameter("triCodeEnd")); // 取引先／口座To
		mapCondition.put("depCodeBegin", req.getParameter("depCodeBegin")); // 部門From
		mapCondition.put("depCodeEnd", req.getParameter("depCodeEnd")); // 部門To
		mapCondition.put("mode", req.getParameter("mode")); // 取引先／口座表示モード
		AccountsReceivableErasingLogic logic = (AccountsReceivableErasingLogic) container
				.getComponent(AccountsReceivableErasingLogic.class);
		// The list from getData is dispatched unchanged, with no empty check.
		List list = logic.getData(mapCondition);
		dispatchResultListObject(req, resp, list);
	}

	/**
	 * 取引先or口座検索処理
	 *
	 * @param req
	 * @param resp
	 */
	private void findTriName(HttpServletRequest req, HttpServletResponse resp) {
		S2Container container = null;
		container = SingletonS2ContainerFactory.getContainer();
		ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);
		String strKaiCode = Util.avoidNull(refTServerUserInfo(req).getCompanyCode()); // 会社コード
		String strTriCode = Util.avoidNull(req.getParameter("triCode")); // 取引先コード
		List list = null;
		list = logic.searchTriMstDataByCondition(strKaiCode, strTriCode);

		// When no partner matches, the map stays empty and the response carries no "name" key.
		Map<String, Object> map = new TreeMap<String, Object>();
		if (list != null && list.size() > 0) {
			// Only the first matching row is read, and its element at index 1 is sent as the name.
			List dataList = ((TInterfaceHasToObjectArray) list.get(0)).toObjectArray();
			map.put("name", dataList.get(1)); // 取引先名
		}
		super.dispatchResultMap(req, resp, map);
	}

	/**
	 * 部門検索処理
	 * @param req
	 * @param resp
	 */
	private void findDepName(HttpServletRequest req, HttpServletResponse resp) {
		S2Container s2Container = null;
		s2Container = SingletonS2ContainerFactory.getContainer();

		Map<String, String> mapCondition = new HashMap<String, String>();
		mapCondition.put("kaiCode", Util.avoidNull(refTServerUserInfo(req).getCompanyCode())); // 会社コード
		mapCondition.put("depCode", Util.avoidNull(req.getParameter("depCode"))); // 部門コード
		// The fully qualified name is needed because the imported ItemInfoLogic is the AR one,
		// while the department lookup lives in the GL ItemInfoLogic.
		jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic logic = (jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic) s2Container
			.getComponent(jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic.class);
		String name = logic.getDepInfo(mapCondition);

		Map<String, Object> map = new HashMap<String, Object>();
		// A null or empty name leaves "name" out of the map, matching findTriName's no-match
		// response.
		if (!Util.isNullOrEmpty(name)) {
			map.put("name", name);
		}
		super.dispatchResultMap(req, resp, map);
	}

	/**
	 * 基軸通貨取得
	 *
	 * @param req
	 * @param resp
	 */
	private void getBaseCurrencyDecKeta(HttpServletRequest req, HttpServletResponse resp) {
		TUserInfo userInfo = refTServerUserInfo(req);
		String kaiCode = userInfo.getCompanyCode();
		String curCode = BizUtil.getBaseCurrency(kaiCode);
		// The base currency code and its digit count are looked up separately by company code and
		// returned together in one map.
		int digit = BizUtil.getBaseCurrencyDigit(kaiCode);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("digit", digit);
		map.put("baseCurrency", curCode);
		super.dispatchResultMap(req, resp, map);
	}

	/**
	 * ロック処理
	 *
	 * @param req
	 * @param resp
	 */
	private void lock(HttpServletRequest req, HttpServletResponse resp) {
		TUserInfo userInfo = refTServerUserInfo(req);
		String kaiCode = userInfo.getCompanyCode();
		String usrId = userInfo.getUserCode();
		String denNo = Util.avoidNull(req.getParameter("denNo")); // 伝票番号
		String gyoNo = Util.avoidNull(req.getParameter("gyoNo")); // 行番号
		// The lock result is reported, not thrown: true becomes the integer from BooleanUtil.toInt
		// under "isSuccess".
		boolean bol = BizUtil.isCodeLockOn(kaiCode, "1", denNo, gyoNo, usrId, PRG_ID);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("isSuccess", BooleanUtil.toInt(bol));
		super.dispatchResultMap(req, resp, map);
	}

	/**
	 * ロック解除処理
	 *
	 * @param req
	 * @param resp
	 */
	private void unlock(HttpServletRequest req, HttpServletResponse resp) {
		TUserInfo userInfo = refTServerUserInfo(req);
		String kaiCode = userInfo.getCompanyCode();
		String usrId = userInfo.getUserCode();
		// Both program locks are released before the code lock, and their return values are
		// ignored; only isCodeLockOff decides "isSuccess".
		BizUtil.isProgramLockOff(kaiCode, "APKES", PRG_ID, usrId);
		BizUtil.isProgramLockOff(kaiCode, "ARKES", PRG_ID, usrId);
		boolean bol = BizUtil.isCodeLockOff(kaiCode, usrId, PRG_ID);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("isSuccess", BooleanUtil.toInt(bol));
		super.dispatchResultMap(req, resp, map);
	}

}
