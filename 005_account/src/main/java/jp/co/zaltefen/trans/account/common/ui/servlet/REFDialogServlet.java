package jp.co.zaltefen.trans.account.common.ui.servlet;

import java.text.ParseException;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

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
		String flag = Util.avoidNull(req.getParameter("FLAG"));
		if ("CMP_MST".equals(flag)) {
			CompanyInfoLogic cmpLogic = (CompanyInfoLogic) SingletonS2ContainerFactory.getContainer().getComponent(
				CompanyInfoLogic.class);
			dispatchResultMap(req, resp, cmpLogic.getDeta(kaiCode(req)));
			return;
		}
		try {
			dispatchResultListObject(req, resp, search(flag, req));
		} catch (ParseException e) {
			throw new ServletException(e);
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
		String slipDate = p(req, "SLIP_DATE");
		String start = p(req, "START_CODE");
		String end = p(req, "END_CODE");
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
			Date swkDenDate = Util.isNullOrEmpty(denDate) ? null : DateUtil.toYMDDate(denDate);
			return logic.searchGlSwkHdrData(kaiCode, code(req, "SWK_DEN_NO"), swkDenDate, name(req, "SWK_TEK"),
				p(req, "SWK_DEN_SYU"), p(req, "SWK_UPD_KBN"));
		} else if ("TRI_SJ_MST".equals(flag)) {
			return logic.searchTriSjMstData(kaiCode, p(req, "TRI_CODE"), code(req, "TJK_CODE"), name(req, "BNK_NAME"));
		} else if ("AP_CBK_MST".equals(flag)) {
			String outKbn = p(req, "CBK_OUT_FB_KBN");
			return logic.searchApCbkMstData(kaiCode, code(req, "BNK_CODE"), name(req, "BNK_NAME"),
				code(req, "YKN_NO"), Util.isNullOrEmpty(outKbn) ? 0 : Integer.parseInt(outKbn));
		} else if ("AP_HOH_MST".equals(flag)) {
			return logic.searchApHohMstData(kaiCode, code(req, "HOH_CODE"), name(req, "HOH_NAME"),
				name(req, "HOH_NAMES"));
		}
		throw new IllegalArgumentException("FLAG " + flag);
	}

	/**
	 * 管理マスタ（1～6）を検索する
	 */
	private List searchKnr(ItemInfoLogic logic, String knrFlag, String kaiCode, String code, String name,
		String nameK, String slipDate, String start, String end) {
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
