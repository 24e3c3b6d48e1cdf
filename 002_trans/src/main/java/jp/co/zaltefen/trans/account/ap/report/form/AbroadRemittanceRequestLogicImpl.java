/*
 * Builds the remittance-request report by running one DAO query per selected entry and joining the
 * results. The PDF detail and Excel calls both delegate to getData. getInitData reads control data
 * for a company through the AP_CTL DAO.
 */
package jp.co.zaltefen.trans.account.ap.report.form;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.ap.dao.AP_CTLDao;
import jp.co.zaltefen.trans.account.ap.dao.AbroadRemittanceRequestDao;
import jp.co.zaltefen.trans.common.except.ServerErrorHandler;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

public class AbroadRemittanceRequestLogicImpl implements AbroadRemittanceRequestLogic {

	private AbroadRemittanceRequestDao abroadRemittanceRequestReportDao;

	private AP_CTLDao ctlDao;

	public AbroadRemittanceRequestLogicImpl(AbroadRemittanceRequestDao abroadRemittanceRequestReportDao,
		AP_CTLDao ctlDao) {

		this.abroadRemittanceRequestReportDao = abroadRemittanceRequestReportDao;

		this.ctlDao = ctlDao;
	}

	public List<Object> getInitData(String kaiCode) {
		return ctlDao.getDatForAbroadRemittanceRequest(kaiCode);
	}

	public Map<String, Object> getPDFReportHeadData(Map<String, Object> mapPara) {

		return null;
	}

	public List<Object> getExcelReportData(Map<String, Object> mapPara) {

		return getData(mapPara);
	}

	public List<Object> getPDFReportDetailData(Map<String, Object> mapPara) {

		return getData(mapPara);
	}

	/**
	 * "UtkNo", "SihaDate" and "SihaKbn" are read as parallel arrays, and entry i uses element i of
	 * each. The date and division arrays must be at least as long as "UtkNo". Rows keep the input
	 * order: two entries returning 3 and 2 rows give 5 rows, the first entry's rows first.
	 */
	public List<Object> getData(Map<String, Object> paraMap) {
		try {
			String kaiCode = Util.avoidNull(paraMap.get("KaiCode"));
			String[] utkNo = (String[]) paraMap.get("UtkNo");
			String[] sihaDate = (String[]) paraMap.get("SihaDate");
			String[] sihaKbn = (String[]) paraMap.get("SihaKbn");

			List<Object> list = new ArrayList<Object>();
			for (int i = 0; i < utkNo.length; i++) {
				List<Object> resList = abroadRemittanceRequestReportDao.getAbroadRemittanceRequestData(kaiCode,
					DateUtil.toYMDDate(sihaDate[i]), utkNo[i], sihaKbn[i]);
				for (int j = 0; j < resList.size(); j++) {
					list.add(resList.get(j));
				}
			}
			return list;

		} catch (ParseException e) {
			ServerErrorHandler.handledException(e);
		}
		return null;

	}

}
