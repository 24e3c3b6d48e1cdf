/*
 * Serves code lookups for the AR side, choosing one of eleven searches from the FLAG request
 * parameter. Each search fetches ItemInfoLogic from the Seasar singleton container. It uses the
 * KAI_CODE parameter as the company code, falling back to the session user's company when that is
 * null or empty, and queries one master table. The first row's toObjectArray list gives fixed
 * positions that go into a TreeMap under "key", and under "other1" for the account and sub-account
 * searches. If no row comes back, dispatchError is called with W00081 and a code that differs per
 * search.
 */
package jp.co.zaltefen.trans.account.ar.ui.servlet;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.ar.logic.common.ItemInfoLogic;
import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * (AR側)補助画面
 */
public class ARCodeRefServlet extends TServletBase {

	private static final long serialVersionUID = 1L;

	/**
	 * POST送信時の処理です。
	 * 
	 * @param req
	 * @param resp
	 */
	protected void doMethodPost(HttpServletRequest req, HttpServletResponse resp) {

		// FLAG is read in upper case; a value matching none of the branches leaves the request
		// without any dispatch. doMethodPost has no catch of its own.
		String strFlag = req.getParameter("FLAG");

		// The two department flags differ: AR_BMN_MST reads DEP_CODE and the level and parent
		// filters from the request, while AR_BMN_MST2 reads CODE and sends those filters as empty
		// strings.
		if ("AR_KMK_MST".equals(strFlag)) {
			// (AR側)科目検索
			searchKmkMstData(req, resp);

		} else if ("AR_KMK_MST2".equals(strFlag)) {
			// (AR側)科目検索
			searchArKmkMstData(req, resp);

		} else if ("AR_HKM_MST".equals(strFlag)) {
			// 補助科目検索
			searchHkmMstData(req, resp);

		} else if ("AR_UKM_MST".equals(strFlag)) {
			// 内訳科目検索
			searchUkmMstData(req, resp);

		} else if ("AR_SZEI_MST".equals(strFlag)) {
			// 消費税マスター検索
			searchSzeiMstData(req, resp);

		} else if ("AR_TRI_MST".equals(strFlag)) {
			// 取引先マスター検索
			searchTriMstData(req, resp);

		} else if ("AR_BMN_MST".equals(strFlag)) {
			// 部門マスター検索
			searchLevBmnMstData(req, resp);

		} else if ("AR_BMN_MST2".equals(strFlag)) {
			// 部門マスター検索
			searchBmnMstData(req, resp);

		} else if ("AR_CBK_MST".equals(strFlag)) {
			// 取引銀行マスター：AR側
			searchCbkMstData(req, resp);

		} else if ("AR_SEI_MST".equals(strFlag)) {
			// 請求先マスター：AR側
			searchArSeiMstData(req, resp);

		} else if ("AR_CTL_MST".equals(strFlag)) {
			// ARコントロールマスター：AR側
			searchArCtlMstData(req, resp);
		}
	}

	/**
	 * 前の範囲から検索
	 * 
	 * @param req
	 * @return String
	 */
	private String getBeginCode(HttpServletRequest req) {
		// May return null when START_CODE is not sent; the value goes unchanged to the account,
		// sub-account, breakdown and AR account searches as the lower end of a code range.
		return req.getParameter("START_CODE");
	}

	/**
	 * 後の範囲まで検索
	 * 
	 * @param req
	 * @return String
	 */
	private String getEndCode(HttpServletRequest req) {
		// Upper end of the same range, taken from END_CODE and possibly null.
		return req.getParameter("END_CODE");
	}

	/**
	 * 科目マスタを検索します
	 * 
	 * @param req
	 * @param resp
	 */ 
	@SuppressWarnings("unchecked")
	private void searchKmkMstData(HttpServletRequest req, HttpServletResponse resp) {

		// The container is a process-wide singleton, so the logic component is looked up again on
		// every request rather than held in a field.
		S2Container container = null;
		container = SingletonS2ContainerFactory.getContainer();
		ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

		// 会社コード
		String strKaiCode = req.getParameter("KAI_CODE");
		// An explicit KAI_CODE lets the caller look up another company's codes; only a null or
		// empty value falls back to the logged-in company.
		if (Util.isNullOrEmpty(strKaiCode)) {
			strKaiCode = refTServerUserInfo(req).getCompanyCode();
		}

		// 科目コード
		String strKmkCode = req.getParameter("KMK_CODE");

		// 科目名称
		String strKmkName = "";

		// 科目略称
		String strKmkNameK = "";

		// 伝票日付
		String strSlipDate = "";

		// 消込区分
		String strKesiKbn = "";

		// 計上区分
		String strSumKbn = "0";
		
		// GL科目計上
		String strKmkCntGl = "";
		
		// 部門コード
		String strBmnCode = "";
		
		// EXCEL区分
		String strExcFlg = "";
		
		// 入金可否
		String strNyuKin = "";
		
		// 出金可否
		String strShutsuKin = "";

		// 振替可否
		String strFurikaeFlg = "";

		// 経費区分
		String strKmtKbn = "";

		// 経費コード
		String strKmtCode = "";

		// The name and short-name filters start empty and are wrapped in percent signs, so each
		// becomes "%%", a pattern with no characters between the wildcards.
		strKmkName = new StringBuilder("%").append(strKmkName).append("%").toString();
		strKmkNameK = new StringBuilder("%").append(strKmkNameK).append("%").toString();

		List list = null;

		// Arguments are positional: from the request come only the company, KMK_CODE and the range
		// bounds. The total flag is fixed at "0", the other filters are empty, and six trailing
		// empty strings fill the remaining parameters.
		list = logic.searchKmkMstData(strKaiCode, strKmkCode, strKmkName, strKmkNameK, strSlipDate, strKesiKbn,
				strSumKbn,strKmkCntGl,strBmnCode,strExcFlg, strNyuKin,strShutsuKin,strFurikaeFlg,
				getBeginCode(req), getEndCode(req), strKmtKbn, strKmtCode, "", "", "", "", "", "");

		// Only the first row is used; when several rows match, the rest are ignored.
		if (list != null && list.size() > 0) {

			// toObjectArray returns the row as a List read by position; a row shorter than the
			// index read would throw IndexOutOfBoundsException out of this method.
			List dataList = ((TInterfaceHasToObjectArray) list.get(0)).toObjectArray();

			Map<String, Object> map = new TreeMap<String, Object>();
			// Position 3 becomes "key" and position 8 "other1"; TreeMap keeps the keys sorted, so
			// "key" precedes "other1".
			map.put("key", dataList.get(3));
			map.put("other1", dataList.get(8));
			super.dispatchResultMap(req, resp, map);
		} else {
			// W00081 receives a per-search code as its single argument; this one is shared with
			// the AR_KMK_MST2 search.
			dispatchError(req, resp, "W00081", new Object[] { "C00572" });
		}
	}

	/**
	 * 補助科目マスタを検索します
	 * 
	 * @param req
	 * @param resp
	 */
	@SuppressWarnings("unchecked")
	private void searchHkmMstData(HttpServletRequest req, HttpServletResponse resp) {
		// Same container lookup and company fallback as the account search, with HKM_CODE added
		// under KMK_CODE.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

		// 会社コード
		String strKaiCode = req.getParameter("KAI_CODE");
		if (Util.isNullOrEmpty(strKaiCode)) {
			strKaiCode = refTServerUserInfo(req).getCompanyCode();
		}

		// 科目コード
		String strKmkCode = req.getParameter("KMK_CODE");

		// 補助科目コード
		String strHkmCode = req.getParameter("HKM_CODE");

		// 補助科目名称
		String strHkmName = "";

		// 補助科目略称
		String strHkmNameK = "";

		// 伝票日付
		String strSlipDate = "";

		// 振替可否
		String strFurikaeFlg = "";
		
		// 入金可否
		String strNyuKin = "";
		
		// 出金可否
		String strShutsuKin = "";

		// Both name filters become "%%" here as well.
		strHkmName = new StringBuilder("%").append(strHkmName).append("%").toString();
		strHkmNameK = new StringBuilder("%").append(strHkmNameK).append("%").toString();

		List list = null;

		// The request supplies the company, account and sub-account codes and the range; six
		// trailing empty strings fill the remaining parameters.
		list = logic.searchHkmMstData(strKaiCode, strKmkCode, strHkmCode, strHkmName, strHkmNameK, strSlipDate,
				strFurikaeFlg, strNyuKin, strShutsuKin, getBeginCode(req), getEndCode(req), "", "", "", "", "", "");

		if (list != null && list.size() > 0) {

			List dataList = ((TInterfaceHasToObjectArray) list.get(0)).toObjectArray();

			Map<String, Object> map = new TreeMap<String, Object>();
			// For this table the returned value sits at position 4 and the extra value at position
			// 6, not 3 and 8 as in the account search.
			map.put("key", dataList.get(4));
			map.put("other1", dataList.get(6));
			super.dispatchResultMap(req, resp, map);
		} else {
			dispatchError(req, resp, "W00081", new Object[] { "C00602" });
		}
	}

	/**
	 * 内訳マスタを検索します
	 * 
	 * @param req
	 * @param resp
	 */
	@SuppressWarnings("unchecked")
	private void searchUkmMstData(HttpServletRequest req, HttpServletResponse resp) {
		// The breakdown search narrows by three codes from the request: KMK_CODE, HKM_CODE and
		// UKM_CODE.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

		// 会社コード
		String strKaiCode = req.getParameter("KAI_CODE");
		if (Util.isNullOrEmpty(strKaiCode)) {
			strKaiCode = refTServerUserInfo(req).getCompanyCode();
		}

		// 科目コード
		String strKmkCode = req.getParameter("KMK_CODE");

		// 補助科目コード
		String strHkmCode = req.getParameter("HKM_CODE");

		// 内訳科目コード
		String strUkmCode = req.getParameter("UKM_CODE");

		// 内訳科目名称
		String strUkmName = "";

		// 内訳科目略称
		String strUkmNameK = "";

		// 伝票日付
		String strSlipDate = "";

		// 振替可否
		String strFurikaeFlg = "";
		
		// 入金可否
		String strNyuKin = "";
		
		// 出金可否
		String strShutsuKin = "";

		// Empty name filters again become "%%".
		strUkmName = new StringBuilder("%").append(strUkmName).append("%").toString();
		strUkmNameK = new StringBuilder("%").append(strUkmNameK).append("%").toString();

		List list = null;

		// Same argument pattern as the sub-account search, with the breakdown code and its name
		// filters inserted after HKM_CODE.
		list = logic.searchUkmMstData(strKaiCode, strKmkCode, strHkmCode, strUkmCode, strUkmName, strUkmNameK,
				strSlipDate, strFurikaeFlg, strNyuKin, strShutsuKin, getBeginCode(req), getEndCode(req), "", "", "", "", "", "");

		if (list != null && list.size() > 0) {

			List dataList = ((TInterfaceHasToObjectArray) list.get(0)).toObjectArray();

			Map<String, Object> map = new TreeMap<String, Object>();
			// Only "key" is filled, from position 3; no "other1" entry is sent for this search.
			map.put("key", dataList.get(3));
			super.dispatchResultMap(req, resp, map);
		} else {
			dispatchError(req, resp, "W00081", new Object[] { "C00603" });
		}
	}

	/**
	 * 消費税マスタを検索します
	 * 
	 * @param req
	 * @param resp
	 */
	@SuppressWarnings("unchecked")
	private void searchSzeiMstData(HttpServletRequest req, HttpServletResponse resp) {
		// The tax lookup uses no name filter or code range, only the company and the CODE
		// parameter.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

		// 会社コード
		String strKaiCode = req.getParameter("KAI_CODE");
		if (Util.isNullOrEmpty(strKaiCode)) {
			strKaiCode = refTServerUserInfo(req).getCompanyCode();
		}

		// 消費税コード
		String strZeiCode = req.getParameter("CODE");

		List list = null;
		// The tax code comes from the generic CODE parameter, not a table-specific name.
		list = logic.searchSzeiMstDatByCondition(strKaiCode, strZeiCode);

		if (list != null && list.size() > 0) {

			// The result value for the tax table is at position 1.
			List dataList = ((TInterfaceHasToObjectArray) list.get(0)).toObjectArray();

			Map<String, Object> map = new TreeMap<String, Object>();
			map.put("key", dataList.get(1));
			super.dispatchResultMap(req, resp, map);
		} else {
			dispatchError(req, resp, "W00081", new Object[] { "C00573" });
		}
	}

	/**
	 * 取引先マスタを検索します
	 * 
	 * @param req
	 * @param resp
	 */
	@SuppressWarnings("unchecked")
	private void searchTriMstData(HttpServletRequest req, HttpServletResponse resp) {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

		// 会社コード
		String strKaiCode = req.getParameter("KAI_CODE");
		if (Util.isNullOrEmpty(strKaiCode)) {
			strKaiCode = refTServerUserInfo(req).getCompanyCode();
		}

		// 取引先コード
		String strTriCode = req.getParameter("CODE");

		List list = null;
		// The customer lookup takes only the company and CODE; the result value is at position 1.
		list = logic.searchTriMstDataByCondition(strKaiCode, strTriCode);

		if (list != null && list.size() > 0) {

			List dataList = ((TInterfaceHasToObjectArray) list.get(0)).toObjectArray();

			Map<String, Object> map = new TreeMap<String, Object>();
			map.put("key", dataList.get(1));
			super.dispatchResultMap(req, resp, map);
		} else {
			dispatchError(req, resp, "W00081", new Object[] { "C00786" });
		}
	}

	/**
	 * 取引銀行マスターを検索します
	 * 
	 * @param req
	 * @param resp
	 */
	@SuppressWarnings("unchecked")
	private void searchCbkMstData(HttpServletRequest req, HttpServletResponse resp) {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

		// 会社コード
		String strKaiCode = req.getParameter("KAI_CODE");
		if (Util.isNullOrEmpty(strKaiCode)) {
			strKaiCode = refTServerUserInfo(req).getCompanyCode();
		}

		// 銀行コード
		String strCode = req.getParameter("CODE");

		List<Object> list = null;
		// The bank lookup follows the same pattern: company plus CODE, result at position 1, error
		// code C01879.
		list = logic.searchCbkMstDataByCondition(strKaiCode, strCode);

		if (list != null && list.size() > 0) {

			List dataList = ((TInterfaceHasToObjectArray) list.get(0)).toObjectArray();

			Map<String, Object> map = new TreeMap<String, Object>();
			map.put("key", dataList.get(1));
			super.dispatchResultMap(req, resp, map);
		} else {
			dispatchError(req, resp, "W00081", new Object[] { "C01879" });
		}
	}

	/**
	 * （AR側）科目マスタを検索します
	 * 
	 * @param req
	 * @param resp
	 */
	@SuppressWarnings("unchecked")
	private void searchArKmkMstData(HttpServletRequest req, HttpServletResponse resp) {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

		// 会社コード
		String strKaiCode = req.getParameter("KAI_CODE");
		if (Util.isNullOrEmpty(strKaiCode)) {
			strKaiCode = refTServerUserInfo(req).getCompanyCode();
		}

		// 科目コード
		String strCode = req.getParameter("CODE");

		// 科目名称
		String strName = "";

		// 科目略称
		String strNameK = "";

		// The name filters become "%%" before being passed with CODE and the START_CODE/END_CODE
		// range.
		strName = new StringBuilder("%").append(strName).append("%").toString();
		strNameK = new StringBuilder("%").append(strNameK).append("%").toString();

		List<Object> list = null;

		// Unlike the general account search, this call takes only six arguments and returns its
		// value at position 1.
		list = logic.searchArKmkMstData(strKaiCode, strCode, strName, strNameK, getBeginCode(req), getEndCode(req));

		if (list != null && list.size() > 0) {

			List dataList = ((TInterfaceHasToObjectArray) list.get(0)).toObjectArray();

			Map<String, Object> map = new TreeMap<String, Object>();
			map.put("key", dataList.get(1));
			super.dispatchResultMap(req, resp, map);
		} else {
			dispatchError(req, resp, "W00081", new Object[] { "C00572" });
		}
	}

	/**
	 * 入力条件により、ARコントロールマスタを検索します
	 * 
	 * @param req
	 * @param resp
	 */
	@SuppressWarnings("unchecked")
	private void searchArCtlMstData(HttpServletRequest req, HttpServletResponse resp) {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

		// 会社コード
		String strKaiCode = req.getParameter("KAI_CODE");
		if (Util.isNullOrEmpty(strKaiCode)) {
			strKaiCode = refTServerUserInfo(req).getCompanyCode();
		}

		// コード
		String strCode = req.getParameter("CODE");

		// 伝票日付
		String strDate = "";

		List<Object> list = null;

		// The AR control lookup passes the company, CODE and the empty date; the result value is
		// at position 0.
		list = logic.searchArCtlMstDataByCondition(strKaiCode, strCode, strDate);

		if (list != null && list.size() > 0) {

			List dataList = ((TInterfaceHasToObjectArray) list.get(0)).toObjectArray();

			Map<String, Object> map = new TreeMap<String, Object>();
			map.put("key", dataList.get(0));
			super.dispatchResultMap(req, resp, map);
		} else {
			dispatchError(req, resp, "W00081", new Object[] { "C02438" });
		}
	}

	/**
	 * 請求先マスタを検索します
	 * 
	 * @param req
	 * @param resp
	 */
	@SuppressWarnings("unchecked")
	private void searchArSeiMstData(HttpServletRequest req, HttpServletResponse resp) {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

		// 会社コード
		String strKaiCode = req.getParameter("KAI_CODE");
		if (Util.isNullOrEmpty(strKaiCode)) {
			strKaiCode = refTServerUserInfo(req).getCompanyCode();
		}

		// 請求先コード
		String strCode = req.getParameter("CODE");

		List<Object> list = null;

		// The billing lookup takes the company and CODE; position 1 holds the returned value.
		list = logic.searchArSeiMstDataByCondition(strKaiCode, strCode);

		if (list != null && list.size() > 0) {

			List dataList = ((TInterfaceHasToObjectArray) list.get(0)).toObjectArray();

			Map<String, Object> map = new TreeMap<String, Object>();
			map.put("key", dataList.get(1));
			super.dispatchResultMap(req, resp, map);
		} else {
			dispatchError(req, resp, "W00081", new Object[] { "C10092" });
		}
	}

	/**
	 * 入力条件により、部門マスタを検索します
	 * 
	 * @param req
	 * @param resp
	 */
	@SuppressWarnings("unchecked")
	private void searchLevBmnMstData(HttpServletRequest req, HttpServletResponse resp) {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

		// 会社コード
		String strKaiCode = req.getParameter("KAI_CODE");
		if (Util.isNullOrEmpty(strKaiCode)) {
			strKaiCode = refTServerUserInfo(req).getCompanyCode();
		}
		// 部門コード
		String strDepCode = req.getParameter("DEP_CODE");

		// 伝票日付
		String strSlipDate = "";

		// コード
		String strDpkSsk = req.getParameter("DPK_SSK");

		// 部門区分
		String strBmnKbn = req.getParameter("BMN_KBN");

		// 上位レベル部門コード
		String strUpBmnCode = req.getParameter("UP_BMN_CODE");
	
		// 部門所属
		String strDpkLvl = req.getParameter("DPK_LVL");

		// 自部門コード
		String strBaseBmnCode = req.getParameter("BASE_BMN_CODE");

		// 自部門所属
		String strBaseDpkLvl = req.getParameter("BASE_DPK_LVL");

		List list = null;

		// All filters come from request parameters and any of them may be null. The last two
		// arguments are passed as BASE_DPK_LVL then BASE_BMN_CODE, the reverse of the order in
		// which they are read above.
		list = logic.searchBmnMstDataByCondition(strKaiCode, strDepCode, strSlipDate, strDpkSsk, strBmnKbn,
				strUpBmnCode, strDpkLvl, strBaseDpkLvl, strBaseBmnCode);

		if (list != null && list.size() > 0) {

			List dataList = ((TInterfaceHasToObjectArray) list.get(0)).toObjectArray();

			Map<String, Object> map = new TreeMap<String, Object>();
			// Position 3 supplies the value, the same position used by the AR_BMN_MST2 search.
			map.put("key", dataList.get(3));
			super.dispatchResultMap(req, resp, map);
		} else {
			// Both department searches report failure with the same code, C00698.
			dispatchError(req, resp, "W00081", new Object[] { "C00698" });
		}
	}

	/**
	 * 部門マスタを検索します
	 * 
	 * @param req
	 * @param resp
	 */
	@SuppressWarnings("unchecked")
	private void searchBmnMstData(HttpServletRequest req, HttpServletResponse resp) {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

		// 会社コード
		String strKaiCode = req.getParameter("KAI_CODE");
		if (Util.isNullOrEmpty(strKaiCode)) {
			strKaiCode = refTServerUserInfo(req).getCompanyCode();
		}

		// 部門コード
		String strDepCode = req.getParameter("CODE");

		// 部門名称
		String strDepName = "";

		// 部門略称
		String strDepNameK = "";

		// 伝票日付
		String strSlipDate = "";

		// コード
		String strDpkSsk = "";

		// 部門区分
		String strBmnKbn = "";

		// 上位レベル部門コード
		String strUpBmnCode = "";

		// 部門所属
		String strDpkLvl = "";

		// 自部門コード
		String strBaseBmnCode = "";

		// 自部門所属
		String strBaseDpkLvl = "";

		// Department name filters become "%%", so only the company and CODE narrow this search.
		strDepName = new StringBuilder("%").append(strDepName).append("%").toString();
		strDepNameK = new StringBuilder("%").append(strDepNameK).append("%").toString();

		List list = null;

		// Every filter after the name patterns is an empty string, unlike AR_BMN_MST, which passes
		// request values for them.
		list = logic.searchBmnMstData(strKaiCode, strDepCode, strDepName, strDepNameK, strSlipDate, strDpkSsk,
				strBmnKbn, strUpBmnCode, strDpkLvl, strBaseDpkLvl, strBaseBmnCode);

		if (list != null && list.size() > 0) {

			List dataList = ((TInterfaceHasToObjectArray) list.get(0)).toObjectArray();

			Map<String, Object> map = new TreeMap<String, Object>();
			map.put("key", dataList.get(3));
			super.dispatchResultMap(req, resp, map);
		} else {
			dispatchError(req, resp, "W00081", new Object[] { "C00698" });
		}
	}
}
