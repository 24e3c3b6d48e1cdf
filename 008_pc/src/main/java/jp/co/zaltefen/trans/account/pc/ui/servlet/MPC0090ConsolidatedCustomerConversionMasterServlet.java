/*
 * Supplies the MasterServletBase hooks for the PC_THN_MST master: the logic component name, the
 * key and search maps, an entity filled from request parameters, and its Excel report definition.
 * The company code for the search and for the entity comes from the server-side user info. The
 * other key values and the begin and end tri codes come from the request.
 */
package jp.co.zaltefen.trans.account.pc.ui.servlet;

import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import jp.co.zaltefen.trans.master.common.ReportExcelDefine;
import jp.co.zaltefen.trans.account.pc.entity.PC_THN_MST;
import jp.co.zaltefen.trans.account.pc.logic.info.report.ConsolidatedCustomerConversionMasterReportExcelDefine;
import jp.co.zaltefen.trans.common.util.DateUtil;

public class MPC0090ConsolidatedCustomerConversionMasterServlet extends MasterServletBase {

    /** serialVersionUID */
    private static final long serialVersionUID = -1562841742271715056L;

	/**
	 *
	 * @see MasterServletBase#getLogicClassName()
	 */
	@Override
	protected String getLogicClassName() {
		return "ConsolidatedCustomerConversionLogic";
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
		Map map = new HashMap();

		// The key is the triple of kaiCode, thnKaiCode and thnTriCode, all read from request
		// parameters.
		map.put("kaiCode", req.getParameter("kaiCode"));
		map.put("thnKaiCode", req.getParameter("thnKaiCode"));
		map.put("thnTriCode", req.getParameter("thnTriCode"));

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

		// Only the company code comes from the user info; the begin and end tri codes bound the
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

		PC_THN_MST pcThnMST = new PC_THN_MST();

		// KAI_CODE comes from the user info, while TRI_CODE and the two thn fields below are
		// copied from their own request parameters.
		pcThnMST.setKAI_CODE(refTServerUserInfo(req).getCompanyCode());
		pcThnMST.setTRI_CODE(req.getParameter("triCode"));
		pcThnMST.setTHN_KAI_CODE(req.getParameter("thnKaiCode"));
		pcThnMST.setTHN_TRI_CODE(req.getParameter("thnTriCode"));

		// Both dates go through DateUtil.toYMDDate, and any ParseException propagates, as this
		// method declares.
		Date strDate = null;
		Date endDate = null;
		strDate = DateUtil.toYMDDate(req.getParameter("strDate"));
		endDate = DateUtil.toYMDDate(req.getParameter("endDate"));

		pcThnMST.setSTR_DATE(strDate);
		pcThnMST.setEND_DATE(endDate);

		pcThnMST.setPRG_ID(req.getParameter("prgID"));

		return pcThnMST;
	}

	@Override
	protected ReportExcelDefine getReportExcelDefine() {
        // A new definition object is returned on each call.
        return new ConsolidatedCustomerConversionMasterReportExcelDefine();
    }
}
