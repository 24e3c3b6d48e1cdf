package jp.co.zaltefen.trans.account.gl.ui;

import static jp.co.zaltefen.trans.common.JobTestSupport.messages;
import static jp.co.zaltefen.trans.common.JobTestSupport.onEdt;

import jp.co.zaltefen.trans.common.JobTestSupport;

import org.junit.BeforeClass;
import org.junit.Test;

public class GlJobsTest {

	@BeforeClass
	public static void start() throws Exception {
		JobTestSupport.start("005_account-test.dicon");
	}

	static final String[] ACTIONS = { "find", "doSearch", "doPreview", "printReport", "execution", "doExcel", "preview", "outPutExcel", "outputExcel", "showPreview", "readCsv", "execute", "approve" };

	@Test
	public void smoke() throws Exception {
		String[] names = { "GL0010InputCashFlowSlipListPanelCtrl", "GL0030InputTransferSlipListPanelCtrl", "GL0040SlipReferInstructionPanelCtrl", "GL0050ApproveInputInstructionPanelCtrl", "GL0055SiteApprovalInstructionPanelCtrl", "GL0060ContentsUpdatelInstructionPanelCtrl", "GL0070MonthlyUpdateInstructionPanelCtrl", "GL0080JournalizingCheckListInstructionPanelCtrl", "GL0090CashEquivalentsBalanceInstructionPanelCtrl", "GL0110LedgerPanelCtrl", "GL0111LedgerPanelCtrl", "GL0140BalanceTrialBalancePanelCtrl", "GL0141BalanceTrialBalancePanelCtrl", "GL0180TaxDivisionLedgerInstructionPanelCtrl", "GL0190TaxDivisionTotalTableInstructionPanelCtrl", "GL0280ItemSeparateManagementCodeDetailListInstructionPanelCtrl", "GL0290ForeignCurrencyRevaluationBalanceInstructionPanelCtrl", "GL0320AnotherSystemDataReceiptPanelCtrl", "GL0321AnotherSystemDataReceiptPanelCtrl" };
		for (String n : names) {
			try {
				Object c = onEdt(() -> Class.forName("jp.co.zaltefen.trans.account.gl.ui." + n).getConstructor().newInstance());
				System.out.println("SMOKE " + n + " OK " + messages());
				for (String a : ACTIONS) {
					java.lang.reflect.Method m = null;
					for (Class<?> k = c.getClass(); k != null && m == null; k = k.getSuperclass()) {
						try { m = k.getDeclaredMethod(a); } catch (NoSuchMethodException e) { }
					}
					if (m == null) continue;
					m.setAccessible(true);
					final java.lang.reflect.Method mm = m;
					try {
						onEdt(() -> mm.invoke(c));
						System.out.println("SMOKE " + n + "." + a + " " + messages());
					} catch (Throwable t) {
						Throwable x = t;
						while (x.getCause() != null) x = x.getCause();
						System.out.println("SMOKE " + n + "." + a + " FAIL " + x + " @ " + java.util.Arrays.toString(java.util.Arrays.copyOf(x.getStackTrace(), 4)) + " " + messages());
					}
				}
			} catch (Throwable t) {
				Throwable c = t;
				while (c.getCause() != null) c = c.getCause();
				System.out.println("SMOKE " + n + " FAIL " + c + " @ " + (c.getStackTrace().length > 0 ? c.getStackTrace()[0] : "") + " " + messages());
			}
		}
	}
}
