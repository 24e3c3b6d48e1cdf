/*
 * External bank-transfer request report contract: initial data from the parameter map, plus a row
 * query used by the report calls.
 */
package jp.co.zaltefen.trans.account.ap.report.form;

import java.util.List;
import java.util.Map;

public interface ExternalPaymentBankTransferRequestLogic extends FormData {

	public List<Object> getInitData(Map<String, Object> mapPara);

	public List<Object> getData(Map paraMap);

}
