/*
 * Supplies the MasterServletBase hooks for the PC_SET1_MST master: the logic component name, the
 * key and search maps, an entity filled from request parameters, and its Excel report definition.
 * The search is bounded by a begin and end knr code. The entity's company code comes from the
 * server-side user info rather than from the request.
 */
package jp.co.zaltefen.trans.account.pc.ui.servlet;

import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import jp.co.zaltefen.trans.master.common.ReportExcelDefine;
import jp.co.zaltefen.trans.account.pc.entity.PC_SET1_MST;
import jp.co.zaltefen.trans.account.pc.logic.info.report.SegmentDivision1MasterReportExcelDefine;
import jp.co.zaltefen.trans.common.util.DateUtil;

public class MPC0100SegmentDivision1MasterServlet extends MasterServletBase {

    /** serialVersionUID */
    private static final long serialVersionUID = -8767366359332459952L;

	/**
	 *
	 * @see MasterServletBase#getLogicClassName()
	 */
	@Override
	protected String getLogicClassName() {
		return "SegmentDivision1Logic";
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
		// Both key values come from request parameters, so kaiCode here follows the request rather
		// than the user info.
		map.put("kaiCode", req.getParameter("kaiCode"));
		map.put("knrCode", req.getParameter("knrCode"));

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
		// The company code from the user info limits the search, and the begin and end knr codes
		// bound its range.
		map.put("kaiCode", refTServerUserInfo(req).getCompanyCode());
		map.put("beginKnrCode", req.getParameter("beginKnrCode"));
		map.put("endKnrCode", req.getParameter("endKnrCode"));

		return map;
	}

	/**
	 * リクエストパラメータからEntityにデータを詰めてEntityを返します
	 */
	@Override
	protected Object getEntity(HttpServletRequest req) throws ParseException {
		PC_SET1_MST pcSet1MST = new PC_SET1_MST();
		// KAI_CODE comes from the user info, while the code, names and dates are copied from the
		// request.
		pcSet1MST.setKAI_CODE(refTServerUserInfo(req).getCompanyCode());
		// 1.key
		pcSet1MST.setKNR_CODE_1(req.getParameter("knrCode"));
		// The request parameter names carry no number; they are stored only in the fields ending
		// in _1.
		pcSet1MST.setKNR_NAME_1(req.getParameter("knrName"));
		pcSet1MST.setKNR_NAME_S_1(req.getParameter("knrName_S"));
		pcSet1MST.setKNR_NAME_K_1(req.getParameter("knrName_K"));

		Date strDate = null;
		Date endDate = null;
		// Both dates go through DateUtil.toYMDDate, and any ParseException propagates, as this
		// method declares.
		strDate = DateUtil.toYMDDate(req.getParameter("strDate"));
		endDate = DateUtil.toYMDDate(req.getParameter("endDate"));

		pcSet1MST.setSTR_DATE(strDate);
		pcSet1MST.setEND_DATE(endDate);

		pcSet1MST.setPRG_ID(req.getParameter("prgID"));
		return pcSet1MST;
	}

	@Override
	protected ReportExcelDefine getReportExcelDefine() {
        // A new definition object is returned on each call.
        return new SegmentDivision1MasterReportExcelDefine();
    }
}
