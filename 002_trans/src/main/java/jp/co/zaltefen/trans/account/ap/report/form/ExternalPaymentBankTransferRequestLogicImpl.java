/*
 * Builds the external bank-transfer request report from a list of condition groups. getData splits
 * one escaped "Condition" string into groups of three and runs one DAO query per group, joining
 * the rows in order. The PDF detail and Excel calls both delegate to getData. The header call
 * writes extra values into the caller's map, and getInitData reads control data by company.
 */
package jp.co.zaltefen.trans.account.ap.report.form;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.ap.dao.ApCtlDataDao;
import jp.co.zaltefen.trans.account.ap.dao.ExternalPaymentBankTransferRequestDao;
import jp.co.zaltefen.trans.common.except.ServerErrorHandler;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.dao.ENV_MSTDao;
import jp.co.zaltefen.trans.master.entity.ENV_MST;

public class ExternalPaymentBankTransferRequestLogicImpl implements ExternalPaymentBankTransferRequestLogic {

	private ExternalPaymentBankTransferRequestDao ePBTROIdao;
	private ApCtlDataDao dao;
	private ENV_MSTDao envMstDao;

	public ExternalPaymentBankTransferRequestLogicImpl(ExternalPaymentBankTransferRequestDao ePBTROIdao,
		ApCtlDataDao dao, ENV_MSTDao envMstDao) {
		this.ePBTROIdao = ePBTROIdao;
		this.dao = dao;
		this.envMstDao = envMstDao;
	}

	/**
	 * Adds Digit, NowDate and KaiName to the caller's map and returns that same map. The digit
	 * count is formatted directly, with no "0" fallback.
	 */
	public Map<String, Object> getPDFReportHeadData(Map<String, Object> mapPara) {

		String kaiCode = (String) mapPara.get("KaiCode");
		String baseCur = (String) mapPara.get("BaseCur");

		ENV_MST envMstBean = envMstDao.getENV_MSTByKaicode(kaiCode);
		String strKaiName = envMstBean != null ? envMstBean.getKAI_NAME() : "";
		String digit = String.valueOf(BizUtil.getCurrencyDigit(baseCur, kaiCode));

		mapPara.put("Digit", digit);
		mapPara.put("NowDate", Util.getCurrentDateString());
		mapPara.put("KaiName", strKaiName);

		return mapPara;
	}

	public List<Object> getExcelReportData(Map<String, Object> mapPara) {
		return this.getData(mapPara);
	}

	public List<Object> getPDFReportDetailData(Map<String, Object> mapPara) {
		return this.getData(mapPara);
	}

	/**
	 * "Condition" is split by StringUtil.toArrayFromHTMLEscapeString. Integer division drops a
	 * trailing partial group, so 7 elements give 2 groups and the seventh is ignored.
	 */
	public List<Object> getData(Map paraMap) {

		String kaiCode = (String) paraMap.get("KaiCode");
		String condition = (String) paraMap.get("Condition");
		String[] conditionArray = StringUtil.toArrayFromHTMLEscapeString(condition);

		List<Object> list = new ArrayList<Object>();
		List<Object> listOne = null;
		int index = 0;

		// Conditions come in triples: payment code, date, division
		for (int i = 0; i < conditionArray.length / 3; i++) {
			try {
				// The DAO gets group element 0, then element 2, then element 1 parsed as a date,
				// so the argument order differs from the array order.
				listOne = ePBTROIdao.getExtPayBankTransferInfo(kaiCode, conditionArray[i * 3],
					conditionArray[i * 3 + 2], DateUtil.toYMDDate(conditionArray[i * 3 + 1]));
			} catch (Exception ex) {
				ServerErrorHandler.handledException(ex);
			}
			for (int j = 0; j < listOne.size(); j++) {
				// index always equals list.size() here, so each insert appends and rows keep the
				// condition order.
				list.add(index, listOne.get(j));
				index++;
			}
		}
		return list;
	}

	public List<Object> getInitData(Map<String, Object> mapPara) {

		String kaiCode = (String) mapPara.get("KaiCode");

		return dao.getExternalPaymentBankTransferRequestInitData(kaiCode);

	}

}
