/*
 * Remittance-request report contract: an initial lookup by company code, plus a row query,
 * getData, alongside the FormData report calls.
 */
package jp.co.zaltefen.trans.account.ap.report.form;

import java.util.List;
import java.util.Map;

public interface AbroadRemittanceRequestLogic extends FormData {


	public List<Object> getInitData(String kaiCode);

	public List<Object> getPDFReportDetailData(Map<String, Object> mapPara);

	public List<Object> getExcelReportData(Map<String, Object> mapPara);

	public List<Object> getData(Map<String, Object> paraMap);

}
