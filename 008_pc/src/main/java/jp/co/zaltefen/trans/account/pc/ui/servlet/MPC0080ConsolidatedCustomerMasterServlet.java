/*
 * Supplies the MasterServletBase hooks for the PC_TRI_MST master: the logic component name, the
 * key and search maps, an entity filled from request parameters, and its Excel report definition.
 * The search conditions and the entity take the company code from the server-side user info.
 * Searches are bounded by a range of begin and end tri codes.
 */
package jp.co.zaltefen.trans.account.pc.ui.servlet;

import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import jp.co.zaltefen.trans.master.common.ReportExcelDefine;
import jp.co.zaltefen.trans.account.pc.entity.PC_TRI_MST;
import jp.co.zaltefen.trans.account.pc.logic.info.report.ConsolidatedCustomerMasterReportExcelDefine;
import jp.co.zaltefen.trans.common.util.DateUtil;

public class MPC0080ConsolidatedCustomerMasterServlet extends MasterServletBase {

    /** serialVersionUID */
    private static final long serialVersionUID = 1515595868487801800L;

	/**
	 *
	 * @see MasterServletBase#getLogicClassName()
	 */
	@Override
	protected String getLogicClassName() {
		return "ConsolidatedCustomerLogic";
	}

	/**
	 * 排他処理条件
	 */
	@Override
	protected String getREFKeyFields() {
		return "kaiCode";
	}

	/**
	 * 一意制約キーの取得
	 *
	 * @param req
	 * @return 一意制約キー
	 */
	@Override
	protected Map getPrimaryKeys(HttpServletRequest req) {
		// Both key values come from request parameters, so kaiCode here follows the request rather
		// than the user info.
		Map map = new HashMap();
		map.put("kaiCode", req.getParameter("kaiCode"));
		map.put("triCode", req.getParameter("triCode"));

		return map;
	}

	/**
	 * 検索条件のHashMapを生成して返す
	 *
	 * @see MasterServletBase#getFindConditions(javax.servlet.http.HttpServletRequest)
	 */
	@Override
	protected Map getFindConditions(HttpServletRequest req) {
		Map map = new HashMap();

		// The company code comes from the user info, and the begin and end tri codes bound the
		// search range.
		map.put("kaiCode", refTServerUserInfo(req).getCompanyCode());
		map.put("beginTriCode", req.getParameter("beginTriCode"));
		map.put("endTriCode", req.getParameter("endTriCode"));

		return map;
	}

	/**
	 * リクエストパラメータからEntityにデータを詰めてEntityを返します
	 */
	@Override
	protected Object getEntity(HttpServletRequest req) throws ParseException {
		PC_TRI_MST pcTriMST = new PC_TRI_MST();

		pcTriMST.setKAI_CODE(refTServerUserInfo(req).getCompanyCode());
		pcTriMST.setTRI_CODE(req.getParameter("triCode"));
		pcTriMST.setTRI_NAME(req.getParameter("triName"));
		pcTriMST.setTRI_NAME_S(req.getParameter("triName_S"));
		pcTriMST.setTRI_NAME_K(req.getParameter("triName_K"));
		// triKbn must be a decimal integer, so "5" becomes 5, while a missing or non-numeric value
		// throws NumberFormatException before the entity is returned.
		int triKbn = Integer.parseInt(req.getParameter("triKbn"));
		pcTriMST.setTRI_KBN(triKbn);

		Date strDate = null;
		Date endDate = null;
		strDate = DateUtil.toYMDDate(req.getParameter("strDate"));
		endDate = DateUtil.toYMDDate(req.getParameter("endDate"));

		pcTriMST.setSTR_DATE(strDate);
		pcTriMST.setEND_DATE(endDate);

		pcTriMST.setPRG_ID(req.getParameter("prgID"));
		// USR_ID is read from the "usrID" request parameter, not from the server user info.
		pcTriMST.setUSR_ID(req.getParameter("usrID"));

		return pcTriMST;
	}

	@Override
	protected ReportExcelDefine getReportExcelDefine() {
        // A new definition object is returned on each call.
        return new ConsolidatedCustomerMasterReportExcelDefine();
    }
}
