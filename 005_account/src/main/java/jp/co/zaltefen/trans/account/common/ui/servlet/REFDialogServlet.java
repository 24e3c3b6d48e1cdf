/*
 * Answers master lookup requests by reading the FLAG parameter to pick which master to query.
 * Company and slip-type requests are served at once and returned through their own dispatch calls.
 * Every other flag goes through search, which maps request parameters onto the matching
 * ItemInfoLogic method. Each result is then turned by row into a list of values in the order fixed
 * in ROWS, filtered for AP_CBK_MST when asked, and sent back as one list. An unknown flag makes
 * search throw IllegalArgumentException, and a bad date becomes a ServletException.
 */
package jp.co.zaltefen.trans.account.common.ui.servlet;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.gl.dao.DenSyuMstDao;
import jp.co.zaltefen.trans.account.gl.logic.cmp.CompanyInfoLogic;
import jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.DBUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 共通マスタ参照サーブレット（REFDialogCtrl が FLAG でマスタを選び、検索条件を送る）
 */
public class REFDialogServlet extends TServletBase {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/**
	 * @see jp.co.zaltefen.trans.common.server.TServletBase#doMethodPost(javax.servlet.http.HttpServletRequest,
	 *      javax.servlet.http.HttpServletResponse)
	 */
	protected void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
		// A missing FLAG becomes an empty string. It matches no branch and falls through to the
		// exception at the end of search.
		String flag = Util.avoidNull(req.getParameter("FLAG"));
		if ("CMP_MST".equals(flag)) {
			CompanyInfoLogic cmpLogic = (CompanyInfoLogic) SingletonS2ContainerFactory.getContainer().getComponent(
				CompanyInfoLogic.class);
			dispatchResultMap(req, resp, cmpLogic.getDeta(kaiCode(req)));
			return;
		}
		if ("DEN_SYU_MST".equals(flag)) {
			// 伝票種別は DEN_SYU_MST の一覧のまま返す
			DenSyuMstDao dao = (DenSyuMstDao) SingletonS2ContainerFactory.getContainer().getComponent(
				DenSyuMstDao.class);
			// The slip-type rows are copied into a new list and sent without the reshaping done
			// for the other masters.
			dispatchResultObject(req, resp, new ArrayList<Object>(dao.getDenSyuByKaicode(kaiCode(req))));
			return;
		}
		try {
			List found = search(flag, req);
			// This filter applies only to AP_CBK_MST and only when CBK_EMP_FB_KBN is non-empty.
			// The row's value is compared as text: a value of 1 matches "1", while a null value
			// becomes "null" and the row is dropped.
			String empFb = p(req, "CBK_EMP_FB_KBN");
			List<Object> rows = new ArrayList<Object>();
			for (Object o : found) {
				if ("AP_CBK_MST".equals(flag) && empFb.length() > 0 && !empFb.equals(String.valueOf(value(o, "CBK_EMP_FB_KBN")))) {
					continue;
				}
				rows.add(row(flag, req, o));
			}
			dispatchResultListObject(req, resp, rows);
		} catch (ParseException e) {
			// A ParseException from search is wrapped in ServletException. Runtime exceptions,
			// such as the IllegalArgumentException for an unknown flag, pass through unwrapped.
			throw new ServletException(e);
		}
	}

	/** 1件を返す値の並び(マスタごとの位置: 読む側の REFDialogCtrl と bizui のフィールドに合わせる) */
	private static final Map<String, String[]> ROWS = new HashMap<String, String[]>();

	static {
		// Keys are FLAG values, and each array lists the field names row reads from a result, in
		// output order. Changing a name or its order changes the position at which the client
		// finds each value. KNR_MST is absent because its names depend on KNR_FLAG, and flags not
		// listed pass their results through unchanged.
		ROWS.put("KMK_MST", new String[] { "KAI_CODE", "KMK_CODE", "KMK_NAME", "KMK_NAME_S", "KMK_NAME_K", "SUM_KBN",
			"KMK_SHU", "DC_KBN", "HKM_KBN" });
		ROWS.put("HKM_MST", new String[] { "KAI_CODE", "KMK_CODE", "HKM_CODE", "HKM_NAME", "HKM_NAME_S", "HKM_NAME_K",
			"UKM_KBN" });
		ROWS.put("UKM_MST", new String[] { "KAI_CODE", "KMK_CODE", "HKM_CODE", "UKM_CODE", "UKM_NAME", "UKM_NAME_S",
			"UKM_NAME_K" });
		ROWS.put("TEK_MST", new String[] { "KAI_CODE", "TEK_KBN", "DATA_KBN", "TEK_CODE", "TEK_NAME", "TEK_NAME_K" });
		ROWS.put("CUR_MST", new String[] { "KAI_CODE", "CUR_CODE", "CUR_NAME", "CUR_NAME_S", "CUR_NAME_K", "DEC_KETA" });
		ROWS.put("SZEI_MST", new String[] { "KAI_CODE", "ZEI_CODE", "ZEI_NAME", "ZEI_NAME_S", "ZEI_NAME_K", "ZEI_RATE",
			"US_KBN" });
		ROWS.put("TRI_MST", new String[] { "KAI_CODE", "TRI_CODE", "TRI_NAME", "TRI_NAME_S", "TRI_NAME_K" });
		ROWS.put("EMP_MST", new String[] { "KAI_CODE", "EMP_CODE", "EMP_NAME", "EMP_NAME_S", "EMP_NAME_K" });
		ROWS.put("ENV_MST", new String[] { "KAI_CODE", "KAI_NAME", "KAI_NAME_S" });
		ROWS.put("BMN_MST", new String[] { "KAI_CODE", "DEP_CODE", "DEP_NAME", "DEP_NAME_S", "DEP_NAME_K" });
		ROWS.put("KMT_MST", new String[] { "KAI_CODE", "KMT_CODE", "KMT_NAME", "KMT_NAME_S", "KMT_NAME_K" });
		ROWS.put("CFL_MST", new String[] { "KAI_CODE", "CFL_CODE", "CFL_NAME", "CFL_NAME_S", "CFL_NAME_K" });
		ROWS.put("ZGN_MST", new String[] { "ZGN_CODE", "ZGN_JIYU" });
		ROWS.put("USR_MST", new String[] { "KAI_CODE", "USR_CODE", "DEP_CODE", "EMP_CODE", "USR_NAME", "USR_NAME_S",
			"USR_NAME_K" });
		ROWS.put("GL_SWK_HDR", new String[] { "KAI_CODE", "SWK_DEN_DATE", "SWK_DEN_NO", "SWK_SEI_NO", "SWK_KMK_CODE",
			"SWK_HKM_CODE", "SWK_UKM_CODE", "SWK_DEP_CODE", "SWK_TRI_CODE", "SWK_EMP_CODE", "SWK_KIN", "SWK_DATA_KBN",
			"SWK_UPD_KBN", "SWK_DEN_SYU", "SWK_TEK" });
		ROWS.put("TRI_SJ_MST", new String[] { "KAI_CODE", "TRI_CODE", "FURI_TESU_KBN", "TJK_CODE", "SJC_DATE",
			"SJR_MON", "SJP_DATE", "SIHA_KBN", "SIHA_HOU_CODE", "FURI_CBK_CODE", "BNK_CODE", "BNK_STN_CODE", "YKN_KBN",
			"YKN_NO", "YKN_KANA", "GS_MKT_CODE", "GS_STN_NAME", "GS_BNK_NAME", "GS_TESU_KBN", "SIHA_BNK_NAME",
			"SIHA_STN_NAME", "YKN_NAME" });
		ROWS.put("AP_CBK_MST", new String[] { "KAI_CODE", "CBK_CBK_CODE", "CBK_NAME", "CBK_BNK_CODE", "BNK_NAME_S",
			"BNK_STN_NAME_S", "CBK_STN_CODE", "CUR_CODE", "CBK_KMK_CODE", "CBK_HKM_CODE", "CBK_YKN_KBN", "CBK_YKN_NO" });
		ROWS.put("AP_HOH_MST", new String[] { "KAI_CODE", "HOH_HOH_CODE", "HOH_NAI_CODE", "HOH_HOH_NAME",
			"HOH_HOH_NAME_K" });
	}

	/**
	 * @return 1件の値の並び(並びの決まっていない行はそのまま)
	 */
	private static Object row(String flag, HttpServletRequest req, Object o) {
		String[] names = ROWS.get(flag);
		if ("KNR_MST".equals(flag)) {
			// For KNR_MST the names are built from KNR_FLAG. With KNR_FLAG "3" they are KAI_CODE,
			// KNR_CODE_3, KNR_NAME_3, KNR_NAME_S_3 and KNR_NAME_K_3.
			String n = p(req, "KNR_FLAG");
			names = new String[] { "KAI_CODE", "KNR_CODE_" + n, "KNR_NAME_" + n, "KNR_NAME_S_" + n, "KNR_NAME_K_" + n };
		}
		// A result that is already a List, or one whose flag has no name list, is returned as it
		// is.
		if (names == null || o instanceof List) {
			return o;
		}
		List<Object> row = new ArrayList<Object>();
		for (String name : names) {
			row.add(value(o, name));
		}
		return row;
	}

	/**
	 * @return 項目の値(マップはキーで、エンティティは getter で。無ければ null)
	 */
	private static Object value(Object o, String name) {
		// Map results are read by key. Any other object is read through a public no-argument
		// getter named "get" plus the field name, for example getKMK_CODE for KMK_CODE.
		if (o instanceof Map) {
			return ((Map) o).get(name);
		}
		try {
			return o.getClass().getMethod("get" + name).invoke(o);
		} catch (NoSuchMethodException e) {
			return null;
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * マスタを検索する
	 * 
	 * @param flag マスタ
	 * @param req リクエスト
	 * @return 検索結果
	 * @throws ParseException 日付が不正
	 */
	private List search(String flag, HttpServletRequest req) throws ParseException {
		ItemInfoLogic logic = (ItemInfoLogic) SingletonS2ContainerFactory.getContainer().getComponent(
			ItemInfoLogic.class);
		String kaiCode = kaiCode(req);
		// The slip date and the START_CODE to END_CODE range are read once, as empty strings when
		// absent, and shared by the branches that take them.
		String slipDate = p(req, "SLIP_DATE");
		String start = p(req, "START_CODE");
		String end = p(req, "END_CODE");
		// Code conditions go through code() and name conditions through name(), which differ only
		// in the mode passed to DBUtil.getLikeStatement. Other filters pass as raw strings through
		// p().
		if ("KMK_MST".equals(flag)) {
			return logic.searchKmkMstData(kaiCode, code(req, "KMK_CODE"), name(req, "KMK_NAME"),
				name(req, "KMK_NAME_K"), slipDate, p(req, "KESI_KBN"), p(req, "SUM_KBN"), p(req, "KMK_CNT_GL"),
				p(req, "BMN_CODE"), p(req, "EXC_FLG"), p(req, "NYU_KIN"), p(req, "SHUTSU_KIN"), p(req, "FURIKAE_FLG"),
				p(req, "KMKCNTUN_AR"), p(req, "KEIHI_FLG"), p(req, "SAIMU_FLG"), p(req, "SAIKEN_FLG"),
				p(req, "SAIKESI_FLG"), p(req, "SISAN_FLG"), p(req, "SIHARAI_FLG"), start, end, p(req, "KMT_KBN"),
				p(req, "KMT_CODE"));
		} else if ("HKM_MST".equals(flag)) {
			return logic.searchHkmMstData(kaiCode, p(req, "KMK_CODE"), code(req, "HKM_CODE"), name(req, "HKM_NAME"),
				name(req, "HKM_NAME_K"), slipDate, p(req, "FURIKAE_FLG"), p(req, "NYU_KIN"), p(req, "SHUTSU_KIN"),
				p(req, "KEIHI_FLG"), p(req, "SAIMU_FLG"), p(req, "SAIKEN_FLG"), p(req, "SAIKESI_FLG"),
				p(req, "SISAN_FLG"), p(req, "SIHARAI_FLG"), start, end);
		} else if ("UKM_MST".equals(flag)) {
			return logic.searchUkmMstData(kaiCode, p(req, "KMK_CODE"), p(req, "HKM_CODE"), code(req, "UKM_CODE"),
				name(req, "UKM_NAME"), name(req, "UKM_NAME_K"), slipDate, p(req, "FURIKAE_FLG"), p(req, "NYU_KIN"),
				p(req, "SHUTSU_KIN"), p(req, "KEIHI_FLG"), p(req, "SAIMU_FLG"), p(req, "SAIKEN_FLG"),
				p(req, "SAIKESI_FLG"), p(req, "SISAN_FLG"), p(req, "SIHARAI_FLG"), start, end);
		} else if ("TEK_MST".equals(flag)) {
			return logic.searchTekMstData(kaiCode, p(req, "TEK_KBN"), p(req, "DATA_KBN"), code(req, "TEK_CODE"),
				name(req, "TEK_NAME"), name(req, "TEK_NAME_K"), slipDate);
		} else if ("CUR_MST".equals(flag)) {
			return logic.searchCurMstData(kaiCode, code(req, "CUR_CODE"), name(req, "CUR_NAME"),
				name(req, "CUR_NAME_K"), slipDate, start, end);
		} else if ("SZEI_MST".equals(flag)) {
			return logic.searchSzeiMstData(kaiCode, code(req, "ZEI_CODE"), name(req, "ZEI_NAME"),
				name(req, "ZEI_NAME_K"), slipDate, p(req, "UKM_CODE"), p(req, "HKM_CODE"), p(req, "KMK_CODE"),
				p(req, "USE_US_KBN_FLG"));
		} else if ("TRI_MST".equals(flag)) {
			return logic.searchTriMstData(kaiCode, code(req, "TRI_CODE"), name(req, "TRI_NAME"),
				name(req, "TRI_NAME_K"), slipDate, p(req, "KMK_CODE"), p(req, "HKM_CODE"), p(req, "UKM_CODE"),
				p(req, "SUM_KBN"), start, end);
		} else if ("EMP_MST".equals(flag)) {
			return logic.searchEmpMstData(kaiCode, code(req, "EMP_CODE"), name(req, "EMP_NAME"),
				name(req, "EMP_NAME_K"), slipDate, start, end, p(req, "DEP_CODE_KBN"), p(req, "DEP_CODE"));
		} else if ("KNR_MST".equals(flag)) {
			return searchKnr(logic, p(req, "KNR_FLAG"), kaiCode, code(req, "KNR_CODE"), name(req, "KNR_NAME"),
				name(req, "KNR_NAME_K"), slipDate, start, end);
		} else if ("ENV_MST".equals(flag)) {
			// 会社コードは検索条件（未入力は全社）
			return logic.searchEnvMstData(p(req, "CUR_CODE"), code(req, "KAI_CODE"), name(req, "KAI_NAME"), slipDate);
		} else if ("BMN_MST".equals(flag)) {
			return logic.searchBmnMstData(kaiCode, code(req, "DEP_CODE"), name(req, "DEP_NAME"),
				name(req, "DEP_NAME_K"), slipDate, p(req, "DPK_SSK"), p(req, "BMN_KBN"), p(req, "UP_BMN_CODE"),
				p(req, "DPK_LVL"), p(req, "BASE_DPK_LVL"), p(req, "BASE_BMN_CODE"));
		} else if ("KMT_MST".equals(flag)) {
			return logic.searchKmtMstData(kaiCode, code(req, "KMT_CODE"), name(req, "KMT_NAME"),
				name(req, "KMT_NAME_K"), start, end);
		} else if ("CFL_MST".equals(flag)) {
			return logic.searchCflMstData(kaiCode, code(req, "CFL_CODE"), name(req, "CFL_NAME"),
				name(req, "CFL_NAME_K"), p(req, "SUM_KBN"), start, end);
		} else if ("ZGN_MST".equals(flag)) {
			return logic.searchZgnMstData(kaiCode, code(req, "ZGN_CODE"), name(req, "ZGN_NAME"), start, end);
		} else if ("USR_MST".equals(flag)) {
			return logic.searchUsrMstData(kaiCode, code(req, "USR_CODE"), name(req, "USR_NAME"),
				name(req, "USR_NAME_K"));
		} else if ("GL_SWK_HDR".equals(flag)) {
			String denDate = p(req, "SWK_DEN_DATE");
			// An empty SWK_DEN_DATE searches with a null date. Otherwise the text must parse in
			// DateUtil.toYMDDate, or a ParseException ends the request.
			Date swkDenDate = Util.isNullOrEmpty(denDate) ? null : DateUtil.toYMDDate(denDate);
			return logic.searchGlSwkHdrData(kaiCode, code(req, "SWK_DEN_NO"), swkDenDate, name(req, "SWK_TEK"),
				p(req, "SWK_DEN_SYU"), p(req, "SWK_UPD_KBN"));
		} else if ("TRI_SJ_MST".equals(flag)) {
			return logic.searchTriSjMstData(kaiCode, p(req, "TRI_CODE"), code(req, "TJK_CODE"), name(req, "BNK_NAME"));
		} else if ("AP_CBK_MST".equals(flag)) {
			// An empty CBK_OUT_FB_KBN is sent as 0, and a non-numeric value makes parseInt throw
			// NumberFormatException.
			String outKbn = p(req, "CBK_OUT_FB_KBN");
			return logic.searchApCbkMstData(kaiCode, code(req, "BNK_CODE"), name(req, "BNK_NAME"),
				code(req, "YKN_NO"), Util.isNullOrEmpty(outKbn) ? 0 : Integer.parseInt(outKbn));
		} else if ("AP_HOH_MST".equals(flag)) {
			return logic.searchApHohMstData(kaiCode, code(req, "HOH_CODE"), name(req, "HOH_NAME"),
				name(req, "HOH_NAMES"));
		}
		// Reached by any flag not handled above, including the empty string. CMP_MST and
		// DEN_SYU_MST never get here because doMethodPost returns before calling search.
		throw new IllegalArgumentException("FLAG " + flag);
	}

	/**
	 * 管理マスタ（1～6）を検索する
	 */
	private List searchKnr(ItemInfoLogic logic, String knrFlag, String kaiCode, String code, String name,
		String nameK, String slipDate, String start, String end) {
		// KNR_FLAG values 1 to 5 each select their own master, and any other number, such as 0 or
		// 7, falls to master 6. An empty or non-numeric flag makes parseInt throw
		// NumberFormatException.
		switch (Integer.parseInt(knrFlag)) {
			case 1:
				return logic.searchKnr1MstData(kaiCode, code, name, nameK, slipDate, start, end);
			case 2:
				return logic.searchKnr2MstData(kaiCode, code, name, nameK, slipDate, start, end);
			case 3:
				return logic.searchKnr3MstData(kaiCode, code, name, nameK, slipDate, start, end);
			case 4:
				return logic.searchKnr4MstData(kaiCode, code, name, nameK, slipDate, start, end);
			case 5:
				return logic.searchKnr5MstData(kaiCode, code, name, nameK, slipDate, start, end);
			default:
				return logic.searchKnr6MstData(kaiCode, code, name, nameK, slipDate, start, end);
		}
	}

	/**
	 * @return 会社コード（未指定はログイン会社）
	 */
	private String kaiCode(HttpServletRequest req) {
		String kaiCode = req.getParameter("KAI_CODE");
		// A missing or empty KAI_CODE falls back to the company code of the logged-in user, taken
		// from refTServerUserInfo.
		return Util.isNullOrEmpty(kaiCode) ? refTServerUserInfo(req).getCompanyCode() : kaiCode;
	}

	/**
	 * @return パラメータ（未指定は空文字）
	 */
	private static String p(HttpServletRequest req, String key) {
		return Util.avoidNull(req.getParameter(key));
	}

	/**
	 * @return コードの前方一致条件
	 */
	private static String code(HttpServletRequest req, String key) {
		return DBUtil.getLikeStatement(req.getParameter(key), 1);
	}

	/**
	 * @return 名称の部分一致条件
	 */
	private static String name(HttpServletRequest req, String key) {
		return DBUtil.getLikeStatement(req.getParameter(key), 2);
	}
}
