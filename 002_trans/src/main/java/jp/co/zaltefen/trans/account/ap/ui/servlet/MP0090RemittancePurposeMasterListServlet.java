/*
 * Implements the MasterServletBase hooks for the remittance purpose master, keyed by MKT_CODE
 * alone and accessed through InformationFacade.getRemittancePurposeInstance.
 */
package jp.co.zaltefen.trans.account.ap.ui.servlet;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.ap.excel.RemittancePurposeMasterExcelLogic;
import jp.co.zaltefen.trans.account.ap.logic.info.InformationFacade;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.entity.AP_MKT_MST;

/**
 * Remittance purpose master
 */
public class MP0090RemittancePurposeMasterListServlet extends MasterServletBase {

	/** serialVersionUID. */
	private static final long serialVersionUID = 2192504901187041314L;

	/**
	 * Only a code range is sent; no company code is added, unlike the amount setting master.
	 */
	@Override
	protected Map getFindConditions(HttpServletRequest req) {
		Map<String, Object> map = new HashMap();
		map.put("mktCodeBegin", Util.avoidNull(req.getParameter("mktCodeBegin")));
		map.put("mktCodeEnd", Util.avoidNull(req.getParameter("mktCodeEnd")));
		return map;
	}

	@Override
	protected InformationFacade getFacade() {
		return InformationFacade.getRemittancePurposeInstance();
	}

	/**
	 * The record carries only the code and the name.
	 */
	@Override
	protected AP_MKT_MST createDto(HttpServletRequest req, HttpServletResponse resp) {
		AP_MKT_MST apMktMst = new AP_MKT_MST();
		apMktMst.setMKT_CODE(Util.avoidNull(req.getParameter("mktCode")));
		apMktMst.setMKT_NAME(Util.avoidNull(req.getParameter("mktName")));
		return apMktMst;
	}

	@Override
	protected Map getPrimaryKeys(HttpServletRequest req) {
		Map<String, Object> keys = new HashMap();
		keys.put("mktCode", Util.avoidNull(req.getParameter("mktCode")));
		return keys;
	}

	/**
	 * The Excel report takes only the language, with no currency digit count.
	 */
	@Override
	protected byte[] getReportData(HttpServletRequest req, String lang, List<Object> list) throws Exception {
		return new RemittancePurposeMasterExcelLogic(lang).getReport(list);
	}
}
