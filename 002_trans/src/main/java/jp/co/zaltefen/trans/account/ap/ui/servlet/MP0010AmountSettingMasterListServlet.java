/*
 * Implements the MasterServletBase hooks for the amount setting master, accessed through
 * InformationFacade.getAmountSettingInstance. Records are keyed by company, AMT_CBK_CODE, account
 * kind and the two amount bounds. Create and update build an AP_AMT_MST from the request, and
 * search filters a code range within the user's company. The report and init steps both use the
 * digit count of the company's base currency.
 */
package jp.co.zaltefen.trans.account.ap.ui.servlet;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.ap.entity.AP_AMT_MST;
import jp.co.zaltefen.trans.account.ap.excel.AmountSettingMasterExcelLogic;
import jp.co.zaltefen.trans.account.ap.logic.info.InformationFacade;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;

/**
 * Amount setting master
 */
public class MP0010AmountSettingMasterListServlet extends MasterServletBase {

	/** serialVersionUID. */
	private static final long serialVersionUID = 2192504901187041314L;

	/**
	 * Company and user codes come from the logged-in user, not from request parameters.
	 */
	@Override
	protected AP_AMT_MST createDto(HttpServletRequest req, HttpServletResponse resp) throws ParseException {
		AP_AMT_MST apAmtMst = new AP_AMT_MST();
		apAmtMst.setKAI_CODE(refTServerUserInfo(req).getCompanyCode());
		apAmtMst.setAMT_CBK_CODE(Util.avoidNull(req.getParameter("amtCbkCode")));
		// Integer.parseInt throws NumberFormatException on a blank or non-numeric value; that
		// exception is not a TException, so it reaches handledException in the base class.
		apAmtMst.setAMT_KOZA_KBN(Integer.parseInt(Util.avoidNull(req.getParameter("amtKozaKbn"))));
		// Thousands separators are stripped before parsing, so "1,000" becomes 1000; the upper
		// bound, fee and fee tax are handled the same way.
		apAmtMst.setAMT_IJYOU(new BigDecimal(Util.avoidNull(req.getParameter("amtIjyou").toString().replaceAll(",", ""))));
		apAmtMst.setAMT_IKA(new BigDecimal(Util.avoidNull(req.getParameter("amtIka").toString().replaceAll(",", ""))));
		apAmtMst.setAMT_TESU_KIN(new BigDecimal(Util.avoidNull(req.getParameter("amtTesuKin").toString().replaceAll(",", ""))));
		apAmtMst.setAMT_TESU_TAX(new BigDecimal(Util.avoidNull(req.getParameter("amtTesuTax").toString().replaceAll(",", ""))));
		Date strDate = DateUtil.toYMDDate(Util.avoidNull(req.getParameter("strDate")));
		Date endDate = DateUtil.toYMDDate(Util.avoidNull(req.getParameter("endDate")));
		apAmtMst.setSTR_DATE(strDate);
		apAmtMst.setEND_DATE(endDate);
		apAmtMst.setPRG_ID(Util.avoidNull(req.getParameter("prgID")));
		apAmtMst.setUSR_ID(refTServerUserInfo(req).getUserCode());
		return apAmtMst;
	}

	@Override
	protected Map getFindConditions(HttpServletRequest req) {
		Map<String, Object> map = new HashMap();
		String kaiCode = refTServerUserInfo(req).getCompanyCode();
		map.put("kaiCode", kaiCode);
		map.put("amtCbkCodeBegin", Util.avoidNull(req.getParameter("amtCbkCodeBegin")));
		map.put("amtCbkCodeEnd", Util.avoidNull(req.getParameter("amtCbkCodeEnd")));
		return map;
	}

	@Override
	protected InformationFacade getFacade() {
		return InformationFacade.getAmountSettingInstance();
	}

	/**
	 * The key values are the raw request strings, so amtIjyou and amtIka keep any commas, unlike
	 * in createDto.
	 */
	@Override
	protected Map getPrimaryKeys(HttpServletRequest req) {
		Map<String, Object> keys = new HashMap();
		keys.put("kaiCode", refTServerUserInfo(req).getCompanyCode());
		keys.put("amtCbkCode", Util.avoidNull(req.getParameter("amtCbkCode")));
		keys.put("amtKozaKbn", Util.avoidNull(req.getParameter("amtKozaKbn")));
		keys.put("amtIjyou", Util.avoidNull(req.getParameter("amtIjyou")));
		keys.put("amtIka", Util.avoidNull(req.getParameter("amtIka")));
		return keys;
	}

	@Override
	protected byte[] getReportData(HttpServletRequest req, String lang, List<Object> list) throws Exception {
		String kaiCode = refTServerUserInfo(req).getCompanyCode();
		// The digit count of the company's base currency is given to the Excel logic together with
		// the language.
		int digit = BizUtil.getCurrencyDigit(BizUtil.getBaseCurrency(kaiCode), kaiCode);
		AmountSettingMasterExcelLogic excelLogic = new AmountSettingMasterExcelLogic(lang, digit);
		return excelLogic.getReport(list);
	}
	
	/**
	 * Replaces the base class's plain success reply by sending that same digit count to the client
	 * under "digit".
	 */
	@Override
	protected void init(HttpServletRequest req, HttpServletResponse resp) {
		Map<String, Object> map = new HashMap();
		String kaiCode = refTServerUserInfo(req).getCompanyCode();
		int digit = BizUtil.getCurrencyDigit(BizUtil.getBaseCurrency(kaiCode), kaiCode);
		map.put("digit", digit);
		dispatchResultMap(req, resp, map);
	}
}
