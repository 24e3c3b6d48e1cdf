/*
 * Hands out the logic components for six accounts receivable reports. On every call, each getter
 * fetches the singleton Seasar container and returns the component registered under the requested
 * interface, cast to that interface. The class keeps no state of its own, so whether a getter
 * returns a shared or a new instance depends only on the container's registration. To add a
 * report, repeat the same lookup pattern with a new interface.
 */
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

	@Override
	public AccountsReceivableListLogic getAccountsReceivableList() {
		S2Container s2Container = SingletonS2ContainerFactory.getContainer();
		// The lookup key is the interface class itself, so exactly one component must be
		// registered for it.
		return (AccountsReceivableListLogic) s2Container.getComponent(AccountsReceivableListLogic.class);
	}

	@Override
	public AccountsReceivableDtlLogic getAccountsReceivableDtl() {
		S2Container s2Container = SingletonS2ContainerFactory.getContainer();
		return (AccountsReceivableDtlLogic) s2Container.getComponent(AccountsReceivableDtlLogic.class);
	}

	@Override
	public MensalCashInDueTotalLogic getMensalCashInDueTotal() {
		S2Container s2Container = SingletonS2ContainerFactory.getContainer();
		return (MensalCashInDueTotalLogic) s2Container.getComponent(MensalCashInDueTotalLogic.class);
	}

	@Override
	public CashInDetailListLogic getCashInDetailList() {
		S2Container s2Container = SingletonS2ContainerFactory.getContainer();
		return (CashInDetailListLogic) s2Container.getComponent(CashInDetailListLogic.class);
	}

	@Override
	public ErasingResultListLogic getErasingResultList() {
		S2Container s2Container = SingletonS2ContainerFactory.getContainer();
		return (ErasingResultListLogic) s2Container.getComponent(ErasingResultListLogic.class);
	}

	@Override
	public CashUptakeReportLogic getCashUptakeErrorList() {
		S2Container s2Container = SingletonS2ContainerFactory.getContainer();
		// The method name speaks of an error list, but the component it returns is
		// CashUptakeReportLogic from the report package.
		return (CashUptakeReportLogic) s2Container.getComponent(CashUptakeReportLogic.class);
	}
}
