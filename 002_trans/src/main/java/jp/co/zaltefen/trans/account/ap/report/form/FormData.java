/*
 * Contract for report-form logic: one call returns header values, and two return row lists, for
 * Excel and for PDF detail. Both row calls may throw ParseException.
 */
package jp.co.zaltefen.trans.account.ap.report.form;

import java.text.ParseException;
import java.util.List;
import java.util.Map;

public interface FormData {

	public Map<String, Object> getPDFReportHeadData(Map<String, Object> para);

	public List<Object> getExcelReportData(Map<String, Object> para) throws ParseException;

	public List<Object> getPDFReportDetailData(Map<String, Object> para) throws ParseException;
}
