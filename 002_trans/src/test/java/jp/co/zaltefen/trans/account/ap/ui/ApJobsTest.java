package jp.co.zaltefen.trans.account.ap.ui;

import static jp.co.zaltefen.trans.common.JobTestSupport.messages;
import static jp.co.zaltefen.trans.common.JobTestSupport.onEdt;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import jp.co.zaltefen.trans.common.JobTestSupport;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * 債務(002_trans)のジョブ: 各プログラムをそのコントローラで動かす.
 */
public class ApJobsTest {

	@BeforeClass
	public static void start() throws Exception {
		JobTestSupport.start("002_trans-test.dicon");
	}

	/** AP0230: 対象年月がなければ知らせる */
	@Test
	public void ap0230BalanceListNeedsYearMonth() throws Exception {
		AP0230AccountsPayableBalanceListTableOutputInstructionPanelCtrl ctrl = onEdt(
			AP0230AccountsPayableBalanceListTableOutputInstructionPanelCtrl::new);
		assertEquals(Arrays.asList(), messages());
		onEdt(() -> {
			ctrl.panel.dtObjectYears.setValue(null);
			ctrl.doPrint();
			return null;
		});
		assertEquals(Arrays.asList("Q00011: Q00011", "W00034: W00034 [C00606]"), messages());
	}
}
