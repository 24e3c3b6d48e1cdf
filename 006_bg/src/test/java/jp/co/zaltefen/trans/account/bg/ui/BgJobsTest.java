package jp.co.zaltefen.trans.account.bg.ui;

import static jp.co.zaltefen.trans.common.JobTestSupport.messages;
import static jp.co.zaltefen.trans.common.JobTestSupport.onEdt;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import jp.co.zaltefen.trans.common.JobTestSupport;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * 予算(006_bg)のジョブ: 各プログラムをそのコントローラで動かす.
 */
public class BgJobsTest {

	@BeforeClass
	public static void start() throws Exception {
		JobTestSupport.start("006_bg-test.dicon");
	}

	/** MB0010: 予算区分を二件登録して検索し、範囲の誤りを知らせる */
	@Test
	public void mb0010BudgetTypeMaster() throws Exception {
		MB0010BudgetTypeMasterPanelCtrl ctrl = onEdt(MB0010BudgetTypeMasterPanelCtrl::new);
		for (String code : new String[] { "B1", "B2" }) {
			JobTestSupport.dialogs = w -> {
				MB0010BudgetTypeMasterDialog d = (MB0010BudgetTypeMasterDialog) w;
				d.ctrlBudgetTypeCode.setValue(code);
				d.ctrlBudgetTypeName.setValue("name " + code);
				d.ctrlBudgetTypeAbbreviatedName.setValue("s " + code);
				d.ctrlBudgetTypeNameForSearch.setValue("k " + code);
				d.btnEnter.doClick();
			};
			onEdt(() -> { ctrl.insertBudgetType(); return null; });
		}
		assertEquals(Arrays.asList(), messages());
		onEdt(() -> { ctrl.doSearch(); return null; });
		assertEquals(2, ctrl.panel.ssJournal.getDataSource().getNumRows());
		onEdt(() -> {
			ctrl.panel.ctrlBeginBudgetTypeField.setValue("B2");
			ctrl.panel.ctrlEndBudgetTypeField.setValue("B1");
			ctrl.doSearch();
			return null;
		});
		assertEquals(Arrays.asList("W00036: W00036"), messages());
	}
}
