/*
 * Supplies payment detail sheet rows for both PDF and Excel output through getData, and initial
 * values from AP control data; header data is not provided.
 */
package jp.co.zaltefen.trans.account.ap.report.form;

import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.ap.dao.ApCtlDataDao;
import jp.co.zaltefen.trans.account.ap.dao.PaymentDetailSheetDao;
import jp.co.zaltefen.trans.common.util.Util;

public class PaymentDetailSheetLogicImpl implements PaymentDetailSheetLogic {

	private PaymentDetailSheetDao paymentDetailSheetDao;
	
	private ApCtlDataDao apCtlDataDao;
	
	public PaymentDetailSheetLogicImpl(
			PaymentDetailSheetDao paymentDetailSheetDao,
			ApCtlDataDao apCtlDataDao) {
		this.paymentDetailSheetDao = paymentDetailSheetDao;
		this.apCtlDataDao = apCtlDataDao;
	}

	@Override
	public List<Object> getPDFReportDetailData(Map<String, Object> mapPara) {
		return this.getData(mapPara);
	}

	@Override
	public List<Object> getExcelReportData(Map<String, Object> mapPara) {
		return this.getData(mapPara);
	}

	/**
	 * Returns null instead of a header map, so callers must not expect header values for this
	 * sheet.
	 */
	@Override
	public Map<String, Object> getPDFReportHeadData(Map<String, Object> mapPara) {
		return null;
	}

	@Override
	public List<Object> getInitData(String kaiCode) {
		return this.apCtlDataDao.getApCtlData(kaiCode);
	}

	@Override
	public List<Object> getData(Map<String, Object> paraMap) {
		
		// KaiCode is passed through Util.avoidNull. UtkNo must be a String array; any other type
		// throws ClassCastException.
		String kaiCode = Util.avoidNull(paraMap.get("KaiCode"));
		String[] utkNo = (String[]) paraMap.get("UtkNo");
		
		// Two queries run in order: the first finds a code for the company and slip numbers, and
		// that code then becomes an extra argument to the detail query.
		String cbkMinCode = paymentDetailSheetDao.getCbkMinData(kaiCode, utkNo);
		return paymentDetailSheetDao.getPaymentDetails(kaiCode, utkNo, cbkMinCode);
	}

}
