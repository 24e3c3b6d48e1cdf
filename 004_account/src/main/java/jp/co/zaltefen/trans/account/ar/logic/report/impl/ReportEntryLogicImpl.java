package jp.co.zaltefen.trans.account.ar.logic.report.impl;

import jp.co.zaltefen.trans.account.ar.logic.report.AccountsReceivableDtlLogic;
import jp.co.zaltefen.trans.account.ar.logic.report.AccountsReceivableListLogic;
import jp.co.zaltefen.trans.account.ar.logic.report.CashInDetailListLogic;
import jp.co.zaltefen.trans.account.ar.logic.report.ErasingResultListLogic;
import jp.co.zaltefen.trans.account.ar.logic.report.MensalCashInDueTotalLogic;
import jp.co.zaltefen.trans.account.ar.logic.report.ReportEntryLogic;
import jp.co.zaltefen.trans.account.ar.report.CashUptakeReportLogic;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 各種情報レポートロジック
 */
public class ReportEntryLogicImpl implements ReportEntryLogic {

	/**
	 * Every getter looks the component up in the singleton S2Container on each call and keeps no
	 * reference. Whether callers share one instance depends on how the container registers the
	 * component.
	 */
	@Override
	public AccountsReceivableListLogic getAccountsReceivableList() {
		S2Container s2Container = SingletonS2ContainerFactory.getContainer();
		AccountsReceivableListLogic accountsReceivableListLogic = (AccountsReceivableListLogic) s2Container.getComponent(AccountsReceivableListLogic.class);
		return accountsReceivableListLogic;
	}

	@Override
	public AccountsReceivableDtlLogic getAccountsReceivableDtl() {
		S2Container s2Container = SingletonS2ContainerFactory.getContainer();
		AccountsReceivableDtlLogic accountsReceivableDtlLogic = (AccountsReceivableDtlLogic) s2Container.getComponent(AccountsReceivableDtlLogic.class);
		return accountsReceivableDtlLogic;
	}

	@Override
	public MensalCashInDueTotalLogic getMensalCashInDueTotal() {
		S2Container s2Container = SingletonS2ContainerFactory.getContainer();
		MensalCashInDueTotalLogic mensalCashInDueTotalLogic = (MensalCashInDueTotalLogic) s2Container.getComponent(MensalCashInDueTotalLogic.class);
		return mensalCashInDueTotalLogic;
	}

	@Override
	public CashInDetailListLogic getCashInDetailList() {
		S2Container s2Container = SingletonS2ContainerFactory.getContainer();
		CashInDetailListLogic cashInDetailListLogic = (CashInDetailListLogic) s2Container.getComponent(CashInDetailListLogic.class);
		return cashInDetailListLogic;
	}

	@Override
	public ErasingResultListLogic getErasingResultList() {
		S2Container s2Container = SingletonS2ContainerFactory.getContainer();
		ErasingResultListLogic erasingResultListLogic = (ErasingResultListLogic) s2Container.getComponent(ErasingResultListLogic.class);
		return erasingResultListLogic;
	}

	/**
	 * Despite the method name, this returns the CashUptakeReportLogic component from the
	 * container.
	 */
	@Override
	public CashUptakeReportLogic getCashUptakeErrorList() {
		S2Container s2Container = SingletonS2ContainerFactory.getContainer();
		CashUptakeReportLogic cashUptakeReportLogic = (CashUptakeReportLogic) s2Container.getComponent(CashUptakeReportLogic.class);
		return cashUptakeReportLogic;
	}
}
