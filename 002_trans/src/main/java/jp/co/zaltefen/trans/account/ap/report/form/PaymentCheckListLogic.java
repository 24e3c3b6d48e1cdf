/*
 * Extends the report contract with an account-name lookup by company and a row query that may
 * throw ParseException.
 */
package jp.co.zaltefen.trans.account.ap.report.form;

import java.text.ParseException;
import java.util.List;
import java.util.Map;

public interface PaymentCheckListLogic extends FormData {

	public String getkmkName(String kaiCode);

	public List<Object> getData(Map paraMap) throws ParseException;

}
