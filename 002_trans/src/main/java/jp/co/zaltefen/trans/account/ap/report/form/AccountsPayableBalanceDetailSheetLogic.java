/*
 * Adds an account-name lookup by company code to the FormData report contract.
 */
package jp.co.zaltefen.trans.account.ap.report.form;

public interface AccountsPayableBalanceDetailSheetLogic extends FormData {

	public String getkmkName(String kaiCode);
}
