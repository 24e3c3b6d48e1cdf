/*
 * Gives callers one entry point to the receivable report logics. Each getter returns the logic for
 * one report, including a CashUptakeReportLogic from another package for the debit detail list.
 */
package jp.co.zaltefen.trans.account.ar.logic.report;

import jp.co.zaltefen.trans.account.ar.report.CashUptakeReportLogic;

public interface ReportEntryLogic {
	 /** 請求一覧 */
    public AccountsReceivableListLogic getAccountsReceivableList(); 
	 /** 入金明細一覧 */
    public AccountsReceivableDtlLogic getAccountsReceivableDtl(); 
	 /** 月次現金入金予定一覧表 */
    public MensalCashInDueTotalLogic getMensalCashInDueTotal(); 
	 /** 現金入金明細一覧 */
    public CashInDetailListLogic getCashInDetailList(); 
	 /** 消込結果一覧 */
    public ErasingResultListLogic getErasingResultList();
	 /** 引き落とし明細一覧 */
    public CashUptakeReportLogic getCashUptakeErrorList();
}
