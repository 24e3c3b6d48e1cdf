package jp.co.zaltefen.trans.owner.ui;

import static jp.co.zaltefen.trans.common.JobTestSupport.messages;
import static jp.co.zaltefen.trans.common.JobTestSupport.onEdt;
import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.Statement;
import java.util.Arrays;

import javax.swing.JComponent;

import jp.co.zaltefen.trans.common.JobTestSupport;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.util.DateUtil;

import org.junit.BeforeClass;
import org.seasar.extension.tx.RequestTransaction;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * 船主(001_zaltefen)の trans のジョブ: 各プログラムをそのコントローラで動かす.
 * 名前の順に動く: 後のジョブは前のジョブが入れたマスタ(会社のポリシー、船...)を使う.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class OwJobsTest {

	@BeforeClass
	public static void start() throws Exception {
		JobTestSupport.start("001_zaltefen-test.dicon");
		subjects();
	}

	/** 利用者がコードを入れてフォーカスを離したように、値を置いて検証させる */
	static void enter(TButtonField f, String value) {
		f.setValue(value);
		JComponent c = f.getField();
		c.getInputVerifier().verify(c);
	}

	/** OW0130: 船を二件登録して検索し、会社の範囲の誤りを知らせる */
	@Test
	public void ow0130VesselMaster() throws Exception {
		OW0130VesselMasterPanelCtrl ctrl = onEdt(OW0130VesselMasterPanelCtrl::new);
		for (String code : new String[] { "V1", "V2" }) {
			JobTestSupport.dialogs = w -> {
				OW0130EditDisplayDialog d = (OW0130EditDisplayDialog) w;
				enter(d.ctrlOwnerCompany, "001");
				d.ctrlVesselCode.setValue(code);
				d.ctrlVesselName.setValue("name " + code);
				d.ctrlVesselAbbreviatedName.setValue("s " + code);
				d.ctrlVesselNameForSearch.setValue("k " + code);
				d.btnSettle.doClick();
			};
			onEdt(() -> { ctrl.insert(); return null; });
		}
		assertEquals(Arrays.asList(), messages());
		onEdt(() -> { ctrl.findByKey(); return null; });
		OW0130VesselMasterPanel panel = (OW0130VesselMasterPanel) ctrl.getPanel();
		assertEquals(2, panel.ssJournal.getDataSource().getNumRows());
		onEdt(() -> {
			panel.ctrlBeginOwnerCompany.setValue("002");
			panel.ctrlEndOwnerCompany.setValue("001");
			ctrl.findByKey();
			return null;
		});
		assertEquals(Arrays.asList("W00036: W00036 [C00827]"), messages());
	}

	/** OW0150: 会社の固定資産ポリシーを登録して検索し、桁数の誤りを知らせる */
	@Test
	public void ow0150FixedAssetPolicyMaster() throws Exception {
		OW0150FixedAssetPolicyMasterPanelCtrl ctrl = onEdt(OW0150FixedAssetPolicyMasterPanelCtrl::new);
		java.util.Date year = DateUtil.toYMDDate("2026/04/01");
		for (String digits : new String[] { "11", "6" }) {
			JobTestSupport.dialogs = w -> {
				OW0150EditDisplayDialog d = (OW0150EditDisplayDialog) w;
				enter(d.ctrlOwnerCompany, "001");
				d.numAssetsNumberManagementDigits.setValue(digits);
				d.numAssetsExpendituresManagementDigits.setValue("2");
				d.numFiscalYear.setValue(year);
				d.numAccountingPeriod.setValue("4");
				d.ctrlLedgerName.setValue("book 1");
				d.numAccountingPeriodNumber.setValue("12");
				d.ctrlFirstYearCompensation.getComboBox().setSelectedIndex(1);
				d.ctrlCompensationMethod.getComboBox().setSelectedIndex(1);
				d.numCompensationLimitRate.setValue("95");
				d.numSalvageValueRate.setValue("10");
				d.btnSettle.doClick();
				if (d.isVisible()) {
					d.btnReturn.doClick();
				}
			};
			onEdt(() -> { ctrl.insert(); return null; });
		}
		assertEquals(Arrays.asList("W00065: W00065 [1, 10]"), messages());
		OW0150FixedAssetPolicyMasterPanel panel = (OW0150FixedAssetPolicyMasterPanel) ctrl.getPanel();
		onEdt(() -> { ctrl.find(); return null; });
		assertEquals(1, panel.ssJournal.getDataSource().getNumRows());
		assertEquals("book 1", panel.ssJournal.getDataSource().getTableDataItem(0, 8));
	}

	/** OW0160: OW0150 のポリシーの会社に資産種類を二件登録して検索する(帳簿の設定は会社から引く) */
	@Test
	public void ow0160AssetKindMaster() throws Exception {
		OW0160AssetKindMasterPanelCtrl ctrl = onEdt(OW0160AssetKindMasterPanelCtrl::new);
		for (String code : new String[] { "K1", "K2" }) {
			JobTestSupport.dialogs = w -> {
				OW0160EditDisplayDialog d = (OW0160EditDisplayDialog) w;
				enter(d.ctrlCompany, "001");
				d.ctrlAssetsKindCode.setValue(code);
				d.ctrlAssetsKindName.setValue("name " + code);
				d.ctrlAssetsKindAbbreviatedName.setValue("s " + code);
				d.ctrlAssetsKindNameForSearch.setValue("k " + code);
				d.btnSettle.doClick();
			};
			onEdt(() -> { ctrl.insert(); return null; });
		}
		assertEquals(Arrays.asList(), messages());
		OW0160AssetKindMasterPanel panel = (OW0160AssetKindMasterPanel) ctrl.getPanel();
		onEdt(() -> { ctrl.find(); return null; });
		assertEquals(2, panel.ssJournal.getDataSource().getNumRows());
		assertEquals("book 1", panel.ssJournal.getDataSource().getTableDataItem(1, 7));
	}

	/** OW0170: 会社の仕訳制御を登録して検索する(勘定のないときは知らせる) */
	@Test
	public void ow0170JournalizingControlMaster() throws Exception {
		OW0170JournalizingControlMasterCtrl ctrl = onEdt(OW0170JournalizingControlMasterCtrl::new);
		for (String dr : new String[] { "", "1110" }) {
			JobTestSupport.dialogs = w -> {
				OW0170EditDisplayDialog d = (OW0170EditDisplayDialog) w;
				enter(d.ctrlCompany, "001");
				d.ctrlAppropriateSection.setValue("D1");
				d.ctrlDebitItem.setValue(dr);
				d.ctrlCreditItem.setValue("2110");
				d.btnSettle.doClick();
				if (d.isVisible()) {
					d.btnReturn.doClick();
				}
			};
			onEdt(() -> { ctrl.insert(); return null; });
		}
		assertEquals(Arrays.asList("I00002: I00002 [C00763]"), messages());
		OW0170JournalizingControlMasterPanel panel = (OW0170JournalizingControlMasterPanel) ctrl.getPanel();
		onEdt(() -> { ctrl.find(); return null; });
		assertEquals(1, panel.ssJournal.getDataSource().getNumRows());
		assertEquals("1110", panel.ssJournal.getDataSource().getTableDataItem(0, 4));
	}

	/** OW0180: 二つの資金繰り科目に勘定を結び付けて検索する */
	@Test
	public void ow0180ItemSettingMaster() throws Exception {
		OW0180ItemSettingMasterPanelCtrl ctrl = onEdt(OW0180ItemSettingMasterPanelCtrl::new);
		for (String subject : new String[] { "S1", "S2" }) {
			JobTestSupport.dialogs = w -> {
				OW0180EditDisplayDialog d = (OW0180EditDisplayDialog) w;
				enter(d.ctrlCompany, "001");
				enter(d.ctrlSubject, subject);
				d.ctrlItem.setValue("1110");
				d.btnSettle.doClick();
			};
			onEdt(() -> { ctrl.insert(); return null; });
		}
		assertEquals(Arrays.asList(), messages());
		OW0180ItemSettingMasterPanel panel = (OW0180ItemSettingMasterPanel) ctrl.getPanel();
		onEdt(() -> { panel.btnSearch.doClick(); return null; });
		assertEquals(2, panel.ssJournal.getDataSource().getNumRows());
		assertEquals("subject S2", panel.ssJournal.getDataSource().getTableDataItem(1, 3));
	}

	/** 資金繰り科目の基本マスタ(画面のない表)に科目を入れる */
	static void subjects() throws Exception {
		try (Connection con = RequestTransaction.getConnection(); Statement st = con.createStatement()) {
			for (String code : new String[] { "S1", "S2" }) {
				st.executeUpdate("INSERT INTO OW_CFP_KMK_BASE_MST (CFP_SUBJECT_CODE, CFP_SUBJECT_NAME, CFP_SUBJECT_NAMEO, ODR,"
					+ " OUTPUT_KBN, TOTAL_KBN, UP_RATE) VALUES ('" + code + "', 'subject " + code + "', '" + code + "', 1, 1, 0, 0)");
			}
		}
	}
}
