/*
 * Supplies the rows and header values for a check-list report in PDF and Excel form. Both detail
 * calls go through getDetailData, which hands a company code and a date range to the check-list
 * DAO. The header call adds values to the caller's own map and returns that same map.
 */
package jp.co.zaltefen.trans.account.ap.report.form;

import java.text.ParseException;
import java.util.Date;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.ap.dao.AbroadRemittanceAdjustmentCheckListDao;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.dao.ENV_MSTDao;
import jp.co.zaltefen.trans.master.entity.ENV_MST;

public class AbroadRemittanceAdjustmentCheckListLogic implements FormData {

	private AbroadRemittanceAdjustmentCheckListDao checkListDao;
	private ENV_MSTDao envMstDao;

	public AbroadRemittanceAdjustmentCheckListLogic(AbroadRemittanceAdjustmentCheckListDao checkListDao,
		ENV_MSTDao envMstDao) {
		this.checkListDao = checkListDao;
		this.envMstDao = envMstDao;
	}

	/**
	 * Reads the lowercase keys "kaiCode", "strDate" and "endDate". A date that DateUtil.toYMDDate
	 * cannot parse throws ParseException straight to the caller.
	 */
	public List<Object> getDetailData(Map<String, Object> map) throws ParseException {

		String kaiCode = Util.avoidNull(map.get("kaiCode"));
		Date strDAte = DateUtil.toYMDDate(Util.avoidNull(map.get("strDate")));
		Date endDate = DateUtil.toYMDDate(Util.avoidNull(map.get("endDate")));

		return checkListDao.getDetailData(kaiCode, strDAte, endDate);
	}

	public Map<String, Object> getPDFReportHeadData(Map<String, Object> mapPara) {

		String kaiCode = Util.avoidNull(mapPara.get("kaiCode"));
		String baseCur = Util.avoidNull(mapPara.get("BaseCur"));

		ENV_MST envMstBean = envMstDao.getENV_MSTByKaicode(kaiCode);
		// Falls back to an empty name when Util.isNullOrEmpty rejects the environment lookup
		// result.
		String strKaiName = !Util.isNullOrEmpty(envMstBean) ? envMstBean.getKAI_NAME() : "";

		// Stays "0" unless BizUtil.getCurrencyDigit gives a value that Util.isNullOrEmpty accepts;
		// the lookup runs twice, once to test and once to format.
		String digit = "0";
		if (!Util.isNullOrEmpty(BizUtil.getCurrencyDigit(baseCur, kaiCode))) {
			digit = String.valueOf(BizUtil.getCurrencyDigit(baseCur, kaiCode));
		}
		// These puts change the map passed in, so the caller sees the added keys too.
		mapPara.put("Digit", digit);
		mapPara.put("NowDate", Util.getCurrentDateString());
		mapPara.put("KaiName", strKaiName);

		return mapPara;
	}

	public List<Object> getExcelReportData(Map<String, Object> mapPara) throws ParseException {

		return this.getDetailData(mapPara);
	}

	public List<Object> getPDFReportDetailData(Map<String, Object> mapPara) throws ParseException {

		return this.getDetailData(mapPara);
	}
}
