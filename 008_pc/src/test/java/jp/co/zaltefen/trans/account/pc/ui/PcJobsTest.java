/*
 * Runs the consolidation programs end to end on the Swing event thread against the environment
 * that JobTestSupport.start sets up, backed by the in-memory H2 database that sql() and journals()
 * reach directly. Each test builds a screen controller with onEdt or JobTestSupport.open, fills
 * the panel's fields and clicks its buttons, then checks the collected messages() plus table rows,
 * database counts or the Excel files written to the temporary directory. Master rows are seeded
 * either through servlet requests (insert, item, sub, groupCompany, balances) or through raw SQL
 * for tables no screen in this module writes. A dialog opened by a click is answered by the
 * handler stored in JobTestSupport.dialogs, so that handler is always assigned before the click.
 * No test here removes what it adds, so each test picks its own codes (A1, K1, L01, Z05 and so on)
 * and searches ranges narrow enough to miss rows left by other tests.
 */
package jp.co.zaltefen.trans.account.pc.ui;

import static jp.co.zaltefen.trans.common.JobTestSupport.messages;
import static jp.co.zaltefen.trans.common.JobTestSupport.onEdt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import jp.co.zaltefen.trans.common.JobTestSupport;
import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.SystemUtil;

import com.klg.jclass.table.TableDataModel;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * 連結(008_pc)のジョブ: 各プログラムをそのコントローラで動かす.
 */
public class PcJobsTest {

	/**
	 * Start of the validity period given to every seeded master row; together with TO it spans
	 * every processing date the tests use (2026 and 2027), so no row drops out by date.
	 */
	private static final String FROM = "1900/01/01 00:00:00";

	/**
	 * End of the validity period paired with FROM; master rows inserted with FROM..TO count as
	 * valid on any date a test sets.
	 */
	private static final String TO = "2099/12/31 00:00:00";

	/**
	 * Runs once for the class: JobTestSupport.start must come first so the servlet requests sent
	 * by insert can be answered, then it adds the rows that every screen reads. These are the
	 * login company 001's policy with segment divisions 1..3 switched on, the standard item system
	 * 00, and two adjustment divisions. Because these rows are shared, tests that add more
	 * policies or divisions must not reuse codes 00, T00 or T01.
	 */
	@BeforeClass
	public static void start() throws Exception {
		JobTestSupport.start("008_pc-test.dicon");
		// ログイン会社の連結会社方針(MPC0010): 補助・内訳なし, セグメント区分 1..3 あり
		insert("MPC0010ConsolidatedCompanyPolicyMasterServlet", "kaiName", "001", "cmpHkmKbn", "0", "cmpUkmKbn", "0", "knrKbn1", "1",
			"knrKbn2", "1", "knrKbn3", "1", "knrName1", "S1", "knrName2", "S2", "knrName3", "S3", "curCode", "JPY", "cmpKisYu", "4",
			"ksnNyuKbn", "0", "strDate", FROM, "endDate", TO);
		// 標準の連結科目体系(MPC0060)
		insert("MPC0060ConsolidatedItemSystemNameMasterServlet", "kmtCode", "00", "kmtName", "00", "kmtNameS", "00", "kmtNameK", "00",
			"beginKmtDate", FROM, "endKmtDate", TO);
		// 連結調整仕訳区分(MPC0180): 自動消込("00")とそのほか("01")
		for (String kbn : new String[] { "00", "01" }) {
			// T00 carries division "00" and T01 carries "01"; mpc0180 relies on T00 already
			// holding "00" when it tries to add a second "00", and pc0070InterCompanyErasing
			// selects the T00 rows in PC0080.
			insert("MPC0180ConsolidatedAdjustmentJournalizingDivisionMasterServlet", "tekCode", "T" + kbn, "tekName", "T" + kbn,
				"tekKbn", kbn, "strDate", FROM, "endDate", TO);
		}
	}

	/** MPC0010: ログイン会社の方針の通貨を変えて読み直し、通貨がなければ知らせる */
	@Test
	public void mpc0010CompanyPolicy() throws Exception {
		// Constructing the controller on the event thread loads the policy of login company 001;
		// the company name field shows "001" because that is the kaiName inserted in start().
		MPC0010ConsolidatedCompanyPolicyMasterEditPanelCtrl ctrl = onEdt(MPC0010ConsolidatedCompanyPolicyMasterEditPanelCtrl::new);
		MPC0010ConsolidatedCompanyPolicyMasterEditPanel p = (MPC0010ConsolidatedCompanyPolicyMasterEditPanel) ctrl.getPanel();
		assertEquals("001", p.ctlrCompanyName.getValue());
		// Blanking the currency and then disposing the panel runs the check made on close; the
		// only message expected is I00002 with argument C00665, and no save prompt follows.
		onEdt(() -> {
			p.ctrlCurrencyCode.setValue("");
			ctrl.disposePanel();
			return null;
		});
		assertEquals(Arrays.asList("I00002: I00002 [C00665]"), messages());
		// With a currency and a beginning month filled in, disposing the panel gives just Q00004,
		// and a freshly built controller reading back "USD" shows that the value was stored.
		onEdt(() -> {
			p.ctrlCurrencyCode.setValue("USD");
			p.numBeginningOfPeriodMonth.setValue("4");
			ctrl.disposePanel();
			return null;
		});
		assertEquals(Arrays.asList("Q00004: Q00004"), messages());
		MPC0010ConsolidatedCompanyPolicyMasterEditPanelCtrl again = onEdt(MPC0010ConsolidatedCompanyPolicyMasterEditPanelCtrl::new);
		assertEquals("USD", ((MPC0010ConsolidatedCompanyPolicyMasterEditPanel) again.getPanel()).ctrlCurrencyCode.getValue());
	}

	/** MPC0020: 連結科目を二件登録して検索し、範囲の誤りを知らせる */
	@Test
	public void mpc0020ConsolidatedItem() throws Exception {
		// Registers K1 and K2 through the New button's dialog, searches K1..K2 and expects both
		// rows, then searches with the bounds reversed and expects a warning instead of results.
		MPC0020ConsolidatedItemMasterListPanelCtrl ctrl = onEdt(MPC0020ConsolidatedItemMasterListPanelCtrl::new);
		MPC0020ConsolidatedItemMasterListPanel p = (MPC0020ConsolidatedItemMasterListPanel) ctrl.getPanel();
		for (String code : new String[] { "K1", "K2" }) {
			// The handler captures code from the loop, so a fresh handler is assigned for each
			// code before the click that opens the dialog.
			JobTestSupport.dialogs = w -> {
				MPC0020ConsolidatedItemMasterEditDialog d = (MPC0020ConsolidatedItemMasterEditDialog) w;
				d.ctrlConsolidatedItemCode.setValue(code);
				d.ctrlConsolidatedItemName.setValue("name " + code);
				d.ctrlConsolidatedItemAbbreviatedName.setValue("s " + code);
				d.ctrlConsolidatedItemSearchName.setValue("k " + code);
				// Index 1 of the item type combo is chosen for both items; the test needs no more
				// than a valid selection for the save to pass.
				d.ctrlItemType.getComboBox().setSelectedIndex(1);
				d.btnSettle.doClick();
			};
			onEdt(() -> { p.btnNew.doClick(); return null; });
		}
		// An empty message list here shows that both saves went through without any prompt or
		// warning.
		assertEquals(Arrays.asList(), messages());
		search(p.ctrlBeginConsolidatedItem, p.ctrlEndConsolidatedItem, p.btnSearch, "K1", "K2");
		assertEquals(2, p.ssJournal.getDataSource().getNumRows());
		// A begin code greater than the end code (K2 > K1) makes the screen answer W00036 with an
		// empty argument instead of running the search.
		search(p.ctrlBeginConsolidatedItem, p.ctrlEndConsolidatedItem, p.btnSearch, "K2", "K1");
		assertEquals(Arrays.asList("W00036: W00036 []"), messages());
	}

	/** MPC0060: 連結科目体系名を二件登録して検索し、すでにあるコードは知らせ、開き直した画面で一件を削除する */
	@Test
	public void mpc0060ConsolidatedItemSystemNameMaster() throws Exception {
		// Adds A1 and A2, shows that a second New with code A1 is refused while the dialog stays
		// open, then deletes one row from a second instance of the screen opened by program ID.
		MPC0060ConsolidatedItemSystemNameMasterListPanelCtrl ctrl = onEdt(MPC0060ConsolidatedItemSystemNameMasterListPanelCtrl::new);
		MPC0060ConsolidatedItemSystemNameMasterListPanel p = (MPC0060ConsolidatedItemSystemNameMasterListPanel) ctrl.getPanel();
		// enter() writes A1 or A2 into the code field and n1A1, n2A1, n3A1 (or the A2 forms) into
		// the name, abbreviation and search-name fields, then clicks the Settle button returned at
		// index 4.
		enter(w -> {
			MPC0060ConsolidatedItemSystemNameMasterEditDialog d = (MPC0060ConsolidatedItemSystemNameMasterEditDialog) w;
			return new Object[] { d.ctrlConsolidatedItemSystemCode, d.ctrlConsolidatedItemSystemName, d.ctrlConsolidatedItemSystemAbbreviationName, d.ctrlConsolidatedItemSystemNameForSearch, d.btnSettle };
		}, p.btnNew, "A1", "A2");
		search(p.ctrlBeginConsolidatedItemSystem, p.ctrlEndConsolidatedItemSystem, p.btnSearch, "A1", "A2");
		assertEquals(2, p.ssJournal.getDataSource().getNumRows());
		// すでにあるコード A1 の新規は知らせて、ダイアログを開いたままにする
		JobTestSupport.dialogs = w -> {
			MPC0060ConsolidatedItemSystemNameMasterEditDialog d = (MPC0060ConsolidatedItemSystemNameMasterEditDialog) w;
			for (TLabelField f : new TLabelField[] { d.ctrlConsolidatedItemSystemCode, d.ctrlConsolidatedItemSystemName,
				d.ctrlConsolidatedItemSystemAbbreviationName, d.ctrlConsolidatedItemSystemNameForSearch }) {
				f.setValue("A1");
			}
			d.btnSettle.doClick();
			assertTrue(d.isShowing());
			d.btnReturn.doClick();
		};
		onEdt(() -> { p.btnNew.doClick(); return null; });
		assertEquals(Arrays.asList("W00005: W00005 [C10069]"), messages());
		// 開き直した画面で検索した行を削除できる
		MPC0060ConsolidatedItemSystemNameMasterListPanel q = (MPC0060ConsolidatedItemSystemNameMasterListPanel) JobTestSupport.open("MPC0060",
			MPC0060ConsolidatedItemSystemNameMasterListPanelCtrl.class).getPanel();
		// q belongs to a second screen instance opened through the program ID, so the delete is
		// carried out on a list that is independent of p.
		search(q.ctrlBeginConsolidatedItemSystem, q.ctrlEndConsolidatedItemSystem, q.btnSearch, "A1", "A2");
		// Row 1 is made both the selected row and the current cell before Delete is pressed, which
		// targets the second of the two rows found; the delete ends with Q00016 and a new search
		// then finds one row.
		onEdt(() -> { q.ssJournal.setRowSelection(1, 1); q.ssJournal.setCurrentCell(1, 0); q.btnDelete.doClick(); return null; });
		assertEquals(Arrays.asList("Q00016: Q00016 []"), messages());
		search(q.ctrlBeginConsolidatedItemSystem, q.ctrlEndConsolidatedItemSystem, q.btnSearch, "A1", "A2");
		assertEquals(1, q.ssJournal.getDataSource().getNumRows());
	}

	/** MPC0080: 連結取引先を二件登録して検索する */
	@Test
	public void mpc0080ConsolidatedCustomerMaster() throws Exception {
		// Same register-then-search pattern as the other code masters: two customers through the
		// New dialog, then a search over A1..A2 that must return exactly two rows.
		MPC0080ConsolidatedCustomerMasterListPanelCtrl ctrl = onEdt(MPC0080ConsolidatedCustomerMasterListPanelCtrl::new);
		MPC0080ConsolidatedCustomerMasterListPanel p = (MPC0080ConsolidatedCustomerMasterListPanel) ctrl.getPanel();
		enter(w -> {
			MPC0080ConsolidatedCustomerMasterEditDialog d = (MPC0080ConsolidatedCustomerMasterEditDialog) w;
			return new Object[] { d.ctrlConsolidatedCustomerCode, d.ctrlConsolidatedCustomerName, d.ctrlConsolidatedCustomerAbbreviationName, d.ctrlConsolidatedCustomerNameForSearch, d.btnSettle };
		}, p.btnNew, "A1", "A2");
		search(p.ctrlBeginConsolidatedCustomer, p.ctrlEndConsolidatedCustomer, p.btnSearch, "A1", "A2");
		assertEquals(2, p.ssJournal.getDataSource().getNumRows());
	}

	/** MPC0100: セグメント1を二件登録して検索する */
	@Test
	public void mpc0100SegmentDivision1Master() throws Exception {
		// Segment 1 master: the shared A1/A2 codes do not clash with the other masters, since each
		// master keeps its own codes.
		MPC0100SegmentDivision1MasterListPanelCtrl ctrl = onEdt(MPC0100SegmentDivision1MasterListPanelCtrl::new);
		MPC0100SegmentDivision1MasterListPanel p = (MPC0100SegmentDivision1MasterListPanel) ctrl.getPanel();
		enter(w -> {
			MPC0100SegmentDivision1MasterEditDialog d = (MPC0100SegmentDivision1MasterEditDialog) w;
			return new Object[] { d.ctrlSegment1Code, d.ctrlSegment1Name, d.ctrlSegment1AbbreviationName, d.ctrlSegment1NameForSearch, d.btnSettle };
		}, p.btnNew, "A1", "A2");
		search(p.ctrlBeginSegment, p.ctrlEndSegment, p.btnSearch, "A1", "A2");
		assertEquals(2, p.ssJournal.getDataSource().getNumRows());
	}

	/** MPC0110: セグメント2を二件登録して検索する */
	@Test
	public void mpc0110SegmentDivision2Master() throws Exception {
		// Segment 2 master, driven exactly like segment 1 but through its own dialog fields.
		MPC0110SegmentDivision2MasterListPanelCtrl ctrl = onEdt(MPC0110SegmentDivision2MasterListPanelCtrl::new);
		MPC0110SegmentDivision2MasterListPanel p = (MPC0110SegmentDivision2MasterListPanel) ctrl.getPanel();
		enter(w -> {
			MPC0110SegmentDivision2MasterEditDialog d = (MPC0110SegmentDivision2MasterEditDialog) w;
			return new Object[] { d.ctrlSegment2Code, d.ctrlSegment2Name, d.ctrlSegment2AbbreviationName, d.ctrlSegment2NameForSearch, d.btnSettle };
		}, p.btnNew, "A1", "A2");
		search(p.ctrlBeginSegment, p.ctrlEndSegment, p.btnSearch, "A1", "A2");
		assertEquals(2, p.ssJournal.getDataSource().getNumRows());
	}

	/** MPC0120: セグメント3を二件登録して検索する */
	@Test
	public void mpc0120SegmentDivision3Master() throws Exception {
		// Segment 3 master, driven exactly like segments 1 and 2.
		MPC0120SegmentDivision3MasterListPanelCtrl ctrl = onEdt(MPC0120SegmentDivision3MasterListPanelCtrl::new);
		MPC0120SegmentDivision3MasterListPanel p = (MPC0120SegmentDivision3MasterListPanel) ctrl.getPanel();
		enter(w -> {
			MPC0120SegmentDivision3MasterEditDialog d = (MPC0120SegmentDivision3MasterEditDialog) w;
			return new Object[] { d.ctrlSegment3Code, d.ctrlSegment3Name, d.ctrlSegment3AbbreviationName, d.ctrlSegment3NameForSearch, d.btnSettle };
		}, p.btnNew, "A1", "A2");
		search(p.ctrlBeginSegment, p.ctrlEndSegment, p.btnSearch, "A1", "A2");
		assertEquals(2, p.ssJournal.getDataSource().getNumRows());
	}

	/** MPC0140: 連結増減事由を二件登録して検索し、略称と検索名称を見る */
	@Test
	public void mpc0140ConsolidatedIncreaseDecreaseReasonMaster() throws Exception {
		// Registers reasons A1 and A2, then checks which list columns show the abbreviation and
		// the search name.
		MPC0140ConsolidatedIncreaseDecreaseReasonMasterListPanelCtrl ctrl = onEdt(MPC0140ConsolidatedIncreaseDecreaseReasonMasterListPanelCtrl::new);
		MPC0140ConsolidatedIncreaseDecreaseReasonMasterListPanel p = (MPC0140ConsolidatedIncreaseDecreaseReasonMasterListPanel) ctrl.getPanel();
		enter(w -> {
			MPC0140ConsolidatedIncreaseDecreaseReasonMasterEditDialog d = (MPC0140ConsolidatedIncreaseDecreaseReasonMasterEditDialog) w;
			return new Object[] { d.ctrlConsolidatedIncreaseDecreaseReasonCode, d.ctrlConsolidatedIncreaseDecreaseReasonName, d.ctrlConsolidatedIncreaseDecreaseReasonAbbreviationName, d.ctrlConsolidatedIncreaseDecreaseReasonNameForSearch, d.btnSettle };
		}, p.btnNew, "A1", "A2");
		search(p.ctrlBeginReason, p.ctrlEndReason, p.btnSearch, "A1", "A2");
		assertEquals(2, p.ssJournal.getDataSource().getNumRows());
		// 略称と検索名称はそれぞれの見出しの列に出る(略称は RNZ_NAME_S)
		assertEquals("n2A2/n3A2", lastRow(p.ssJournal, 3, 4));
	}

	/** MPC0030: 連結科目の下に連結補助科目を二件登録して検索する */
	@Test
	public void mpc0030ConsolidatedSub() throws Exception {
		// A sub can only be entered under an existing consolidated item, so S0 is registered first
		// as an input item ("0") whose hkmKbn is 1 in item().
		item("S0", "0");
		MPC0030ConsolidatedSubMasterListPanelCtrl ctrl = onEdt(MPC0030ConsolidatedSubMasterListPanelCtrl::new);
		MPC0030ConsolidatedSubMasterListPanel p = (MPC0030ConsolidatedSubMasterListPanel) ctrl.getPanel();
		enter(w -> {
			MPC0030ConsolidatedSubMasterEditDialog d = (MPC0030ConsolidatedSubMasterEditDialog) w;
			// commit() fires focus gained and the input verifier on the item field, just as
			// tabbing through it would, so the dialog looks up S0 before the sub fields are
			// filled.
			commit(d.ctrlConsolidatedItem, "S0");
			return new Object[] { d.ctrlConsolidatedSubCode, d.ctrlConsolidatedSubName, d.ctrlConsolidatedSubAbbreviatedName,
				d.ctrlConsolidatedSubSearchName, d.btnSettle };
		}, p.btnNew, "B1", "B2");
		// The list shows the subs of one item, so the item S0 is set on the panel before the range
		// search.
		onEdt(() -> { p.ctrlConsolidatedItem.setValue("S0"); return null; });
		search(p.ctrlBeginConsolidatedSub, p.ctrlEndConsolidatedSub, p.btnSearch, "B1", "B2");
		assertEquals(2, p.ssJournal.getDataSource().getNumRows());
	}

	/** MPC0040: 連結補助科目の下に連結内訳を二件登録して検索し、一件の名称を修正する */
	@Test
	public void mpc0040ConsolidatedBreakDown() throws Exception {
		// The breakdown needs both levels above it: item U0 and sub V0, where sub() registers V0
		// with ukmKbn 1.
		item("U0", "0");
		sub("U0", "V0");
		MPC0040ConsolidatedBreakDownMasterListPanelCtrl ctrl = onEdt(MPC0040ConsolidatedBreakDownMasterListPanelCtrl::new);
		MPC0040ConsolidatedBreakDownMasterListPanel p = (MPC0040ConsolidatedBreakDownMasterListPanel) ctrl.getPanel();
		enter(w -> {
			MPC0040ConsolidatedBreakDownMasterEditDialog d = (MPC0040ConsolidatedBreakDownMasterEditDialog) w;
			// Item and sub are committed in that order, because the sub lookup runs under the item
			// that is already set.
			commit(d.ctrlConsolidatedItem, "U0");
			commit(d.ctrlConsolidatedSub, "V0");
			return new Object[] { d.ctrlConsolidatedBreakDownCode, d.ctrlConsolidatedBreakDownName,
				d.ctrlConsolidatedBreakDownAbbreviationName, d.ctrlConsolidatedBreakDownNameForSearch, d.btnSettle };
		}, p.btnNew, "W1", "W2");
		onEdt(() -> { p.ctrlConsolidatedItem.setValue("U0"); p.ctrlConsolidatedSub.setValue("V0"); return null; });
		search(p.ctrlBeginConsolidatedBreakDown, p.ctrlEndConsolidatedBreakDown, p.btnSearch, "W1", "W2");
		assertEquals(2, p.ssJournal.getDataSource().getNumRows());
		// 名称だけを変えた修正は略称と検索名称をそのまま残す
		JobTestSupport.dialogs = w -> {
			((MPC0040ConsolidatedBreakDownMasterEditDialog) w).ctrlConsolidatedBreakDownName.setValue("edited");
			((MPC0040ConsolidatedBreakDownMasterEditDialog) w).btnSettle.doClick();
		};
		// Edits the first row (W1); the handler changes only the name, and the following W1..W1
		// search reads that row back.
		onEdt(() -> { p.ssJournal.setRowSelection(0, 0); p.ssJournal.setCurrentCell(0, 0); p.btnEdit.doClick(); return null; });
		search(p.ctrlBeginConsolidatedBreakDown, p.ctrlEndConsolidatedBreakDown, p.btnSearch, "W1", "W1");
		assertEquals(Arrays.asList(), messages());
		// Columns 4, 5 and 6 of the W1 row show the new name followed by the abbreviation and
		// search name that enter() stored (n2W1, n3W1), which proves an edit of the name alone
		// keeps the other two.
		assertEquals("edited/n2W1/n3W1", lastRow(p.ssJournal, 4, 5, 6));
	}

	/** MPC0180: 連結調整仕訳区分を二件登録して検索し、二つめの自動消込の区分("00")は知らせる */
	@Test
	public void mpc0180AdjustmentJournalizingDivision() throws Exception {
		// Adds J1, J2 and J3; J1 and J2 take combo index 2 ("01") and J3 takes index 1 ("00"). T01
		// already holds "01" and is no obstacle, but T00 already holds "00", so J3 is refused with
		// W00005 [C04289] and the J1..J3 search finds only two rows.
		MPC0180ConsolidatedAdjustmentJournalizingDivisionMasterListPanelCtrl ctrl = onEdt(MPC0180ConsolidatedAdjustmentJournalizingDivisionMasterListPanelCtrl::new);
		MPC0180ConsolidatedAdjustmentJournalizingDivisionMasterListPanel p = (MPC0180ConsolidatedAdjustmentJournalizingDivisionMasterListPanel) ctrl.getPanel();
		for (String code : new String[] { "J1", "J2", "J3" }) {
			JobTestSupport.dialogs = w -> {
				MPC0180ConsolidatedAdjustmentJournalizingDivisionMasterEditDialog d = (MPC0180ConsolidatedAdjustmentJournalizingDivisionMasterEditDialog) w;
				d.ctrlConsolidatedAdjustmentJournalizingCode.setValue(code);
				d.ctrlConsolidatedAdjustmentJournalizingName.setValue("name " + code);
				// 1: "00"(自動消込; 方針とともに T00 がある), 2: "01"
				d.ctrlConsolidatedAdjustmentJournalizingDivision.getComboBox().setSelectedIndex(code.equals("J3") ? 1 : 2);
				d.btnSettle.doClick();
				// A refused save leaves the dialog showing; Return closes it so that New's click
				// can finish and the next loop pass starts with no dialog open.
				if (d.isShowing()) {
					d.btnReturn.doClick();
				}
			};
			onEdt(() -> { p.btnNew.doClick(); return null; });
		}
		assertEquals(Arrays.asList("W00005: W00005 [C04289]"), messages());
		search(p.ctrlBeginConsolidatedAdjustmentJournalizing, p.ctrlEndConsolidatedAdjustmentJournalizing, p.btnSearch, "J1", "J3");
		assertEquals(2, p.ssJournal.getDataSource().getNumRows());
	}

	/** MPC0050: 連結科目体系で二つの科目を集計科目に集計させて検索する */
	@Test
	public void mpc0050ItemSummary() throws Exception {
		// Registers item system T0, input items P1 and P2 and summary item P9 ("1"), then places
		// P1 and P2 under P9 in T0.
		insert("MPC0060ConsolidatedItemSystemNameMasterServlet", "kmtCode", "T0", "kmtName", "T0", "kmtNameS", "T0", "kmtNameK", "T0",
			"beginKmtDate", FROM, "endKmtDate", TO);
		item("P1", "0");
		item("P2", "0");
		item("P9", "1");
		MPC0050ConsolidatedItemSummaryMasterListPanelCtrl ctrl = onEdt(MPC0050ConsolidatedItemSummaryMasterListPanelCtrl::new);
		MPC0050ConsolidatedItemSummaryMasterListPanel p = (MPC0050ConsolidatedItemSummaryMasterListPanel) ctrl.getPanel();
		for (String code : new String[] { "P1", "P2" }) {
			JobTestSupport.dialogs = w -> {
				MPC0050ConsolidatedItemSummaryMasterEditDialog d = (MPC0050ConsolidatedItemSummaryMasterEditDialog) w;
				// The system, item and summary item fields are committed in that order, so each
				// lookup has the values it relies on already set.
				commit(d.ctrlConsolidatedItemSystem, "T0");
				commit(d.ctrlConsolidatedItem, code);
				commit(d.ctrlConsolidatedSummaryItem, "P9");
				d.ctrlPublicityConsolidatedItemName.setValue("public " + code);
				// Both rows use output order 1; the two saves still go through with no message, so
				// sharing an order value under the same summary item is accepted.
				d.numConsolidatedItemOutputOrder.setValue("1");
				d.btnSettle.doClick();
			};
			onEdt(() -> { p.btnNew.doClick(); return null; });
		}
		assertEquals(Arrays.asList(), messages());
		search(p.ctrlBeginConsolidatedItem, p.ctrlEndConsolidatedItem, p.btnSearch, "P1", "P2");
		assertEquals(2, p.ssJournal.getDataSource().getNumRows());
	}

	/** MPC0160: グループ会社(集計)を二件登録して検索する */
	@Test
	public void mpc0160GroupCompany() throws Exception {
		// Group companies: the Summary radio is set first, then enter() fills code and names for
		// G1 and G2.
		MPC0160GroupCompanyMasterListPanelCtrl ctrl = onEdt(MPC0160GroupCompanyMasterListPanelCtrl::new);
		MPC0160GroupCompanyMasterListPanel p = (MPC0160GroupCompanyMasterListPanel) ctrl.getPanel();
		enter(w -> {
			MPC0160GroupCompanyMasterEditDialog d = (MPC0160GroupCompanyMasterEditDialog) w;
			// The radio is set before the array is returned, so it is already selected when
			// enter() fills the text fields and clicks Settle.
			d.rdoSummary.setSelected(true);
			return new Object[] { d.ctrlConsolidatedCompanyCode, d.ctrlConsolidatedCompanyName,
				d.ctrlConsolidatedCompanyAbbreviationName, d.ctrlConsolidatedCompanyNameForSearch, d.btnSettle };
		}, p.btnNew, "G1", "G2");
		search(p.ctrlBeginConsolidatedCompanyCode, p.ctrlEndConsolidatedCompanyCode, p.btnSearch, "G1", "G2");
		assertEquals(2, p.ssJournal.getDataSource().getNumRows());
	}

	/** MPC0190: 連結科目につながる連結キャッシュ・フロー項目を二件登録して検索する */
	@Test
	public void mpc0190CashFlow() throws Exception {
		// A cash-flow item is tied to a consolidated item, so H0 is registered first and committed
		// in each dialog.
		item("H0", "0");
		MPC0190ConsolidatedCashFlowMasterListPanelCtrl ctrl = onEdt(MPC0190ConsolidatedCashFlowMasterListPanelCtrl::new);
		MPC0190ConsolidatedCashFlowMasterListPanel p = (MPC0190ConsolidatedCashFlowMasterListPanel) ctrl.getPanel();
		enter(w -> {
			MPC0190ConsolidatedCashFlowMasterEditDialog d = (MPC0190ConsolidatedCashFlowMasterEditDialog) w;
			commit(d.ctrlConsolidatedItem, "H0");
			return new Object[] { d.ctrlConsolidatedCashFlowCode, d.ctrlConsolidatedCashFlowName,
				d.ctrlConsolidatedCashFlowAbbreviationName, d.ctrlConsolidatedCashFlowNameForSearch, d.btnSettle };
		}, p.btnNew, "F1", "F2");
		search(p.ctrlBeginCashFlow, p.ctrlEndCashFlow, p.btnSearch, "F1", "F2");
		assertEquals(2, p.ssJournal.getDataSource().getNumRows());
	}

	/** MPC0200: 二つのキャッシュ・フロー項目を集計項目に集計させて検索し、開き直した画面で一件を削除する */
	@Test
	public void mpc0200CashFlowSummary() throws Exception {
		// Seeds three cash-flow items through the servlet: E1 and E2 with sUM_KBN "0" and E9 with
		// "1", each tied to item H2; only E9 is then used as the summary item.
		item("H2", "0");
		for (String code : new String[] { "E1", "E2", "E9" }) {
			insert("MPC0190ConsolidatedCashFlowMasterServlet", "cFL_CODE", code, "cFL_NAME", code, "cFL_NAME_S", code, "cFL_NAME_K", code,
				"kMK_CODE", "H2", "gAKU_HYG_KBN", "0", "cFL_KBN", "0", "rNZ_CODE", "", "sUM_KBN", code.equals("E9") ? "1" : "0",
				"zEI_CNT_KBN", "0", "cASH_CNT_KBN", "0");
		}
		MPC0200ConsolidatedCashFlowSummaryMasterListPanelCtrl ctrl = onEdt(MPC0200ConsolidatedCashFlowSummaryMasterListPanelCtrl::new);
		MPC0200ConsolidatedCashFlowSummaryMasterListPanel p = (MPC0200ConsolidatedCashFlowSummaryMasterListPanel) ctrl.getPanel();
		// Each dialog places one of E1 and E2 under E9 with output order 1; an empty message list
		// afterwards shows both were stored.
		for (String code : new String[] { "E1", "E2" }) {
			JobTestSupport.dialogs = w -> {
				MPC0200ConsolidatedCashFlowSummaryMasterEditDialog d = (MPC0200ConsolidatedCashFlowSummaryMasterEditDialog) w;
				commit(d.ctrlCashFlowsCode, code);
				commit(d.ctrlSummaryCashFlowCode, "E9");
				d.numOutputOrder.setValue("1");
				d.btnSettle.doClick();
			};
			onEdt(() -> { p.btnNew.doClick(); return null; });
		}
		assertEquals(Arrays.asList(), messages());
		search(p.ctrlBeginCashFlowsCode, p.ctrlEndCashFlowsCode, p.btnSearch, "E1", "E2");
		assertEquals(2, p.ssJournal.getDataSource().getNumRows());
		// 開き直した画面で検索した行を削除できる
		MPC0200ConsolidatedCashFlowSummaryMasterListPanel q = (MPC0200ConsolidatedCashFlowSummaryMasterListPanel) JobTestSupport.open("MPC0200",
			MPC0200ConsolidatedCashFlowSummaryMasterListPanelCtrl.class).getPanel();
		search(q.ctrlBeginCashFlowsCode, q.ctrlEndCashFlowsCode, q.btnSearch, "E1", "E2");
		onEdt(() -> { q.ssJournal.setRowSelection(1, 1); q.ssJournal.setCurrentCell(1, 0); q.btnDelete.doClick(); return null; });
		assertEquals(Arrays.asList("Q00016: Q00016 []"), messages());
		search(q.ctrlBeginCashFlowsCode, q.ctrlEndCashFlowsCode, q.btnSearch, "E1", "E2");
		assertEquals(1, q.ssJournal.getDataSource().getNumRows());
	}

	/**
	 * MPC0070: 個別科目を連結科目に変換する行を二件(サーブレットで; 個別科目の名称を引く総勘定のマスタ画面がないので)
	 * 登録して、画面で検索し、エクセルに出す
	 */
	@Test
	public void mpc0070ItemConversion() throws Exception {
		// Conversion rows are inserted through the servlet (khnKaiCode K01, khnKmkCode I1 or I2,
		// kmkCode XI1 or XI2) and the screen is only used to search them and to edit them.
		item("I1", "0");
		item("I2", "0");
		for (String code : new String[] { "I1", "I2" }) {
			insert("MPC0070ConsolidatedItemConversionMasterServlet", "khnKaiCode", "K01", "khnKmkCode", code, "khnHkmCode", "",
				"khnUkmCode", "", "kmkCode", "X" + code, "hkmCode", "", "ukmCode", "", "strDate", FROM, "endDate", TO);
		}
		MPC0070ConsolidatedItemConversionListPanelCtrl ctrl = onEdt(MPC0070ConsolidatedItemConversionListPanelCtrl::new);
		MPC0070ConsolidatedItemConversionListPanel p = (MPC0070ConsolidatedItemConversionListPanel) ctrl.getPanel();
		search(p.ctrlBeginConsolidatedItem, p.ctrlEndConsolidatedItem, p.btnSearch, "I1", "I2");
		assertEquals(Arrays.asList(), messages());
		assertEquals(2, p.ssJournal.getDataSource().getNumRows());
		// 別の利用者が消した行を修正すると、読み直せないと知らせて一覧の行をそのまま残す
		TAppletClientBase other = new TAppletClientBase();
		for (String[] pair : new String[][] { { "flag", "delete" }, { "kaiCode", "001" }, { "khnKaiCode", "K01" }, { "kmkCode", "XI2" },
			{ "hkmCode", "" }, { "ukmCode", "" } }) {
			other.addSendValues(pair[0], pair[1]);
		}
		assertTrue(other.request("MPC0070ConsolidatedItemConversionMasterServlet"));
		JobTestSupport.dialogs = w -> ((MPC0070ConsolidatedItemConversionEditDialog) w).btnSettle.doClick();
		// Editing the second row and pressing Settle unchanged fails to re-read the deleted row;
		// the screen reports W00084 [C02498] and keeps the row, so columns 7 and 9 still read
		// "K01/XI2".
		onEdt(() -> { p.ssJournal.setRowSelection(1, 1); p.ssJournal.setCurrentCell(1, 0); p.btnEdit.doClick(); return null; });
		// Clearing the handler keeps it from answering dialogs opened by later steps of this test.
		JobTestSupport.dialogs = null;
		assertEquals(Arrays.asList("W00084: W00084 [C02498]"), messages());
		assertEquals("K01/XI2", lastRow(p.ssJournal, 7, 9));
		// 方針に補助・内訳の名称がなくても一覧をエクセルに出す
		File xls = new File(SystemUtil.getTemporaryDir(), "MPC0070.xls");
		// Deleting the old file first makes the length check below prove that this click wrote a
		// new file.
		xls.delete();
		onEdt(() -> { p.btnListOutput.doClick(); return null; });
		assertEquals(Arrays.asList("Q00011: Q00011 []"), messages());
		// A non-empty file is enough here; the policy seeded in start() has cmpHkmKbn and
		// cmpUkmKbn "0", which is the no-sub, no-breakdown case this export must survive.
		assertTrue(xls.length() > 0);
	}

	/** MPC0090: 個別取引先を連結取引先に変換する行を二件(サーブレットで; MPC0070 と同じわけ)登録して、画面で検索する */
	@Test
	public void mpc0090CustomerConversion() throws Exception {
		// Each pass inserts the consolidated customer (R1 or R2) and then a conversion from K01's
		// XR1 or XR2 to it, so the conversion refers to a customer that already exists.
		for (String code : new String[] { "R1", "R2" }) {
			insert("MPC0080ConsolidatedCustomerMasterServlet", "triCode", code, "triName", code, "triName_S", code, "triName_K", code,
				"triKbn", "0", "strDate", FROM, "endDate", TO);
			insert("MPC0090ConsolidatedCustomerConversionMasterServlet", "triCode", code, "thnKaiCode", "K01", "thnTriCode", "X" + code,
				"strDate", FROM, "endDate", TO);
		}
		MPC0090ConsolidatedCustomerConversionListPanelCtrl ctrl = onEdt(MPC0090ConsolidatedCustomerConversionListPanelCtrl::new);
		MPC0090ConsolidatedCustomerConversionListPanel p = (MPC0090ConsolidatedCustomerConversionListPanel) ctrl.getPanel();
		search(p.ctrlBeginConsolidatedCustomerConversion, p.ctrlEndConsolidatedCustomerConversion, p.btnSearch, "R1", "R2");
		assertEquals(Arrays.asList(), messages());
		assertEquals(2, p.ssJournal.getDataSource().getNumRows());
	}

	/** MPC0130: 個別のセグメントをセグメント1に変換する行を二件(サーブレットで; MPC0070 と同じわけ)登録して、画面で検索する */
	@Test
	public void mpc0130SegmentConversion() throws Exception {
		// Conversions to segment 1 (knrKbn "1") for N1 and N2 from K01's codes XN1 and XN2, with
		// individual kind hsnSgmKbn "0".
		for (String code : new String[] { "N1", "N2" }) {
			insert("MPC0130SegmentConversionMasterServlet", "knrKbn", "1", "hsnKnrCode", code, "hsnKaiCode", "K01", "hsnSgmKbn", "0",
				"hsnSgmCode", "X" + code, "strDate", FROM, "endDate", TO);
		}
		MPC0130SegmentConversionMasterListPanelCtrl ctrl = onEdt(MPC0130SegmentConversionMasterListPanelCtrl::new);
		MPC0130SegmentConversionMasterListPanel p = (MPC0130SegmentConversionMasterListPanel) ctrl.getPanel();
		// The list shows one segment division at a time; segment 1 is chosen before searching
		// N1..N2.
		onEdt(() -> { p.rdoSegment1Division.setSelected(true); return null; });
		search(p.ctrlBeginConsolidatedSegment, p.ctrlEndConsolidatedSegment, p.btnSearch, "N1", "N2");
		assertEquals(Arrays.asList(), messages());
		assertEquals(2, p.ssJournal.getDataSource().getNumRows());
		// 編集ダイアログの個別セグメント(区分 2: 取引先)の参照(REFDialogCtrl の findref, findname)
		sql("INSERT INTO TRI_MST (KAI_CODE, TRI_CODE, TRI_NAME_S, TRI_NAME_K) VALUES ('K01', 'T1', 's1', 'k1')",
			"INSERT INTO TRI_MST (KAI_CODE, TRI_CODE, TRI_NAME_S, TRI_NAME_K) VALUES ('K01', 'T2', 's2', 'k2')");
		// The reference dialog's two requests: findref with code "T" must return both T1 and T2
		// (T2 last, as code, short name and search name), and findname with "T2" must return a
		// single row holding only its short name "s2".
		for (String flag : new String[] { "findref", "findname" }) {
			TAppletClientBase ref = new TAppletClientBase();
			ref.addSendValues("flag", flag);
			ref.addSendValues("kaiCode", "K01");
			ref.addSendValues("code", "findref".equals(flag) ? "T" : "T2");
			assertTrue(ref.getErrorMessage(), ref.request("MPC0130SegmentConversionMasterServlet"));
			List<?> rows = ref.getResultList();
			assertEquals("findref".equals(flag) ? 2 : 1, rows.size());
			assertEquals("findref".equals(flag) ? Arrays.asList("T2", "s2", "k2") : Arrays.asList("s2"), rows.get(rows.size() - 1));
		}
	}

	/**
	 * PC0300: 二つの子会社の振替データの CSV を取り込んで一覧に出し、列の数の違う CSV は知らせる. 科目の変換のない
	 * 子会社のデータは取り込めず、変換を入れると連結の残高に取り込んで一覧から消す. 総勘定の期首残高も一覧に加える
	 */
	@Test
	public void pc0300AnotherSystemDataReceipt() throws Exception {
		// Both child companies need the department D1 and the account A100 that the CSV rows name,
		// or the rows would be refused.
		for (String kai : new String[] { "K01", "K02" }) {
			groupCompany(kai);
			sql("INSERT INTO BMN_MST (KAI_CODE, DEP_CODE) VALUES ('" + kai + "', 'D1')",
				"INSERT INTO KMK_MST (KAI_CODE, KMK_CODE) VALUES ('" + kai + "', 'A100')");
		}
		PC0300AnotherSystemDataReceiptPanelCtrl ctrl = onEdt(PC0300AnotherSystemDataReceiptPanelCtrl::new);
		PC0300AnotherSystemDataReceiptPanel p = (PC0300AnotherSystemDataReceiptPanel) ctrl.getPanel();
		// Body of one transfer line, appended after a company code; it sets department D1, account
		// A100, currency JPY and amount 1000.
		String row = ",2026/04/30,,,2026,4,,,D1,A100,,,,JPY,0,,,,,,,1000\n";
		// One file with a K01 line and a K02 line: the upload gives I00013 and lists two rows.
		upload(p.btnCSVTake, "K01" + row + "K02" + row);
		assertEquals(Arrays.asList("I00013: I00013"), messages());
		assertEquals(2, p.ssJournal.getDataSource().getNumRows());
		// A line cut off after its seventh column is refused with W00200 and no rows are added.
		upload(p.btnCSVTake, "K01,2026/04/30,,,2026,4,x\n");
		assertEquals(Arrays.asList("W00200: W00200"), messages());
		// 部門 999 の行も取り込まず、二つのファイルの誤りは開き直した画面のエラーの一覧とそのエクセルに出る
		upload(p.btnCSVTake, "K01" + row.replace("D1", "999"));
		assertEquals(Arrays.asList("W00200: W00200"), messages());
		// The reopened screen lists the errors from both refused files: the short line and the
		// unknown department.
		PC0300AnotherSystemDataReceiptPanel q = (PC0300AnotherSystemDataReceiptPanel) JobTestSupport.open("PC0300",
			PC0300AnotherSystemDataReceiptPanelCtrl.class).getPanel();
		assertEquals(2, q.ssErrorJournal.getDataSource().getNumRows());
		File xls = new File(SystemUtil.getTemporaryDir(), "PC0300.xls");
		xls.delete();
		onEdt(() -> { q.btnExcel.doClick(); return null; });
		assertEquals(Arrays.asList("Q00011: Q00011"), messages());
		HSSFSheet sheet = new HSSFWorkbook(new FileInputStream(xls)).getSheetAt(0);
		// getLastRowNum() is zero-based, so 2 means three rows: one before the error rows and the
		// two errors; in pc0300ShortRow the same layout gives 1 for a single error.
		assertEquals(2, sheet.getLastRowNum());
		// Cell 4 of the last error row holds the message of the department file, which starts with
		// W00224.
		assertTrue(sheet.getRow(2).getCell(4).getStringCellValue().startsWith("W00224"));
		// Executes the first listed row before any account conversion exists; the run gives W00081
		// and leaves the row in the list.
		onEdt(() -> { ((TCheckBox) p.ssJournal.getComponent(0, 0)).setSelected(true); p.btnExecution.doClick(); return null; });
		assertEquals(Arrays.asList("Q00011: Q00011", "W00081: W00081"), messages());
		item("C100", "0");
		// The conversion maps K01's account A100 (kmkCode) to consolidated item C100 (khnKmkCode);
		// once it exists, the same execution succeeds and the list drops to one row.
		insert("MPC0070ConsolidatedItemConversionMasterServlet", "khnKaiCode", "K01", "khnKmkCode", "C100", "khnHkmCode", "",
			"khnUkmCode", "", "kmkCode", "A100", "hkmCode", "", "ukmCode", "", "strDate", FROM, "endDate", TO);
		onEdt(() -> { ((TCheckBox) p.ssJournal.getComponent(0, 0)).setSelected(true); p.btnExecution.doClick(); return null; });
		assertEquals(Arrays.asList("Q00011: Q00011", "I00013: I00013"), messages());
		assertEquals(1, p.ssJournal.getDataSource().getNumRows());
		// 総勘定の期首残高を取り込む
		sql("INSERT INTO KRZ_ZAN (KAI_CODE, KRZ_NENDO, KRZ_DEP_CODE, KRZ_KMK_CODE, KRZ_HKM_CODE, KRZ_UKM_CODE, KRZ_TRI_CODE, KRZ_EMP_CODE,"
			+ " KRZ_KNR_CODE_1, KRZ_KNR_CODE_2, KRZ_KNR_CODE_3, KRZ_KNR_CODE_4, KRZ_KNR_CODE_5, KRZ_KNR_CODE_6, KRZ_STR_SUM)"
			+ " VALUES ('K02', 2026, 'D1', 'A100', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', 500)");
		// The general-ledger take for the year starting 2026/04/01 reads the KRZ_ZAN row inserted
		// just above for K02, D1 and A100, and gives no message.
		onEdt(() -> { p.dtObjectYear.setValue(DateUtil.toYMDDate("2026/04/01")); p.btnGLTake.doClick(); return null; });
		assertEquals(Arrays.asList(), messages());
		// After the take, column 4 of the first row reads "2".
		assertEquals("2", p.ssJournal.getDataSource().getTableDataItem(0, 4));
	}

	/** PC0300: 列の足りない行(日付までの二列)も、列の数の誤り W00204 としてエラーの一覧とそのエクセルに出る */
	@Test
	public void pc0300ShortRow() throws Exception {
		// A line with only the company code and the date is also refused, and the error list
		// reports it with W00204.
		PC0300AnotherSystemDataReceiptPanel p = (PC0300AnotherSystemDataReceiptPanel) JobTestSupport.open("PC0300",
			PC0300AnotherSystemDataReceiptPanelCtrl.class).getPanel();
		upload(p.btnCSVTake, "K01,2026/04/30\n");
		assertEquals(Arrays.asList("W00200: W00200"), messages());
		PC0300AnotherSystemDataReceiptPanel q = (PC0300AnotherSystemDataReceiptPanel) JobTestSupport.open("PC0300",
			PC0300AnotherSystemDataReceiptPanelCtrl.class).getPanel();
		File xls = new File(SystemUtil.getTemporaryDir(), "PC0300.xls");
		xls.delete();
		onEdt(() -> { q.btnExcel.doClick(); return null; });
		assertEquals(Arrays.asList("Q00011: Q00011"), messages());
		HSSFSheet sheet = new HSSFWorkbook(new FileInputStream(xls)).getSheetAt(0);
		// One error row after row 0, so the last row index is 1 and that row's cell 4 begins with
		// W00204.
		assertEquals(1, sheet.getLastRowNum());
		assertTrue(sheet.getRow(1).getCell(4).getStringCellValue().startsWith("W00204"));
	}

	/** PC0010: 連結試算表: 残高がなければ知らせ、子会社の振替データを取り込むとエクセルに出す */
	@Test
	public void pc0010TrialBalance() throws Exception {
		// Trial balance: with no balances in place, an Excel request answers Q00011 and then
		// W00100; after balances() has loaded L01, a new screen instance sends a file.
		PC0010ConsolidatedTrialBalanceOutputInstructionPanelCtrl ctrl = onEdt(PC0010ConsolidatedTrialBalanceOutputInstructionPanelCtrl::new);
		PC0010ConsolidatedTrialBalanceOutputInstructionPanel p = (PC0010ConsolidatedTrialBalanceOutputInstructionPanel) ctrl.getPanel();
		// 会社のない階層(会社 001 がグループ会社なら、その階層はいつも科目を出す)
		onEdt(() -> {
			// Hierarchy index 2 is chosen for the empty run; with company 001 a group company, the
			// inline comment above says that level always lists items, so W00100 must come from
			// the missing balances.
			p.ctrlHierarchicalLevel.getComboBox().setSelectedIndex(2);
			p.btnExcel.doClick();
			return null;
		});
		assertEquals(Arrays.asList("Q00011: Q00011", "W00100: W00100"), messages());
		// Loads L01's items L100 and L200 for two months at 1000 each through the PC0300 servlet.
		balances("L01", "L100", "L200");
		PC0010ConsolidatedTrialBalanceOutputInstructionPanelCtrl again = onEdt(PC0010ConsolidatedTrialBalanceOutputInstructionPanelCtrl::new);
		PC0010ConsolidatedTrialBalanceOutputInstructionPanel q = (PC0010ConsolidatedTrialBalanceOutputInstructionPanel) again.getPanel();
		onEdt(() -> {
			q.dtBeginObjectYears.setValue(DateUtil.toYMDDate("2026/04/01"));
			q.dtEndObjectYears.setValue(DateUtil.toYMDDate("2026/05/31"));
			q.ctrlHierarchicalLevel.getComboBox().setSelectedIndex(1);
			q.btnExcel.doClick();
			return null;
		});
		assertEquals(Arrays.asList("Q00011: Q00011"), messages());
		// The answer to the second request is binary, which means the report file was sent rather
		// than a message.
		assertTrue(again.isBinaryResponse());
	}

	/**
	 * 子会社 kai の科目(標準の科目体系 00 で集計科目 kai + "S" に集計)の 4 月と 5 月の振替データを PC0300 で取り込み、
	 * シードの組織 01 の会社 001 の下に kai を入れる
	 */
	static void balances(String kai, String... items) throws Exception {
		// Seeds one child company with data the reports can read: kai becomes a group company,
		// kai+"S" becomes a summary item, and D1 plus an EVK_MST row place kai under company 001
		// at level 1 of organization 01. For each item it registers the child account "X"+item,
		// the consolidated item, a system-00 summary row into kai+"S" and the conversion from the
		// child account. It then writes two CSV lines at 1000 each, uploads them and executes
		// every pending row of kai. For example, balances("L01", "L100") uploads
		// "L01,2026/04/30,,,2026,1,,,D1,XL100,...,1000" and the same line with month 2.
		groupCompany(kai);
		item(kai + "S", "1");
		sql("INSERT INTO BMN_MST (KAI_CODE, DEP_CODE) VALUES ('" + kai + "', 'D1')",
			"INSERT INTO EVK_MST (KAI_CODE, DPK_LVL, DPK_SSK, DPK_DEP_CODE, DPK_LVL_0, DPK_LVL_1) VALUES ('001', 1, '01', '" + kai + "', '001', '"
				+ kai + "')");
		StringBuilder csv = new StringBuilder();
		for (String kmk : items) {
			// The child account is the "X" form of the consolidated code, such as XL100 for L100,
			// matching the kmkCode of the conversion inserted below.
			sql("INSERT INTO KMK_MST (KAI_CODE, KMK_CODE) VALUES ('" + kai + "', 'X" + kmk + "')");
			item(kmk, "0");
			insert("MPC0050ConsolidatedItemSummaryMasterServlet", "kmtCode", "00", "kmkCode", kmk, "kokName", kmk, "sumCode", kai + "S",
				"odr", "1", "hyjKbn", "1", "strDate", "1900/01/01", "endDate", "2099/12/31");
			insert("MPC0070ConsolidatedItemConversionMasterServlet", "khnKaiCode", kai, "khnKmkCode", kmk, "khnHkmCode", "", "khnUkmCode",
				"", "kmkCode", "X" + kmk, "hkmCode", "", "ukmCode", "", "strDate", FROM, "endDate", TO);
			// Months "1" and "2" stand for April and May according to the method's description,
			// which is why the report tests ask for 2026/04/01..2026/05/31 and see 2,000.
			for (String month : new String[] { "1", "2" }) {
				csv.append(kai + ",2026/04/30,,,2026," + month + ",,,D1,X" + kmk + ",,,,JPY,0,,,,,,,1000\n");
			}
		}
		// The servlet receives the file directly; no screen is involved, so this helper can run
		// while no PC0300 window is open.
		File file = File.createTempFile("pc0300", ".txt");
		Files.write(file.toPath(), csv.toString().getBytes("UTF-8"));
		TAppletClientBase client = new TAppletClientBase();
		client.addSendValues("kaiCode", "001");
		assertTrue(client.uploadFiles(null, "PC0300AnotherSystemDataReceiptServlet", Arrays.asList(file)));
		client = new TAppletClientBase();
		// findIfSwkDat lists the pending received rows of every company; r.get(5) is the company,
		// so only kai's rows are executed and rows of other tests stay pending.
		client.addSendValues("flag", "findIfSwkDat");
		assertTrue(client.request("PC0300AnotherSystemDataReceiptServlet"));
		for (Object row : client.getResultList()) {
			List<?> r = (List<?>) row;
			if (kai.equals(r.get(5))) {
				client = new TAppletClientBase();
				client.addSendValues("flag", "execute");
				// SelectedData is built as company;column 2;column 3 of the listed row, one
				// request per matching row.
				client.addSendValues("SelectedData", kai + ";" + r.get(2) + ";" + r.get(3));
				assertTrue(client.getErrorMessage(), client.request("PC0300AnotherSystemDataReceiptServlet"));
			}
		}
	}

	/** PC0050: 連結キャッシュ・フロー計算書: 残高がなければ知らせ、子会社の振替データを取り込むとエクセルに出す */
	@Test
	public void pc0050CashFlowStatement() throws Exception {
		// Cash-flow statement: the same empty-then-loaded check as PC0010, with cash-flow items
		// added on top of the loaded balances.
		PC0050ConsolidatedStatementOfCashFlowsOutputInstructionPanelCtrl ctrl = onEdt(PC0050ConsolidatedStatementOfCashFlowsOutputInstructionPanelCtrl::new);
		PC0050ConsolidatedStatementOfCashFlowsOutputInstructionPanel p = (PC0050ConsolidatedStatementOfCashFlowsOutputInstructionPanel) ctrl.getPanel();
		onEdt(() -> { p.btnExcel.doClick(); return null; });
		assertEquals(Arrays.asList("Q00011: Q00011", "W00100: W00100"), messages());
		balances("L03", "Q100", "Q200");
		// QS is the summary cash-flow item (sUM_KBN "1"); the two items QQ100 and QQ200, one per
		// account, are placed under it through MPC0200 with order 1.
		insert("MPC0190ConsolidatedCashFlowMasterServlet", "cFL_CODE", "QS", "cFL_NAME", "QS", "cFL_NAME_S", "QS", "cFL_NAME_K", "QS",
			"kMK_CODE", "Q100", "gAKU_HYG_KBN", "0", "cFL_KBN", "0", "rNZ_CODE", "", "sUM_KBN", "1", "zEI_CNT_KBN", "0", "cASH_CNT_KBN", "0");
		for (String kmk : new String[] { "Q100", "Q200" }) {
			insert("MPC0190ConsolidatedCashFlowMasterServlet", "cFL_CODE", "Q" + kmk, "cFL_NAME", kmk, "cFL_NAME_S", kmk, "cFL_NAME_K", kmk,
				"kMK_CODE", kmk, "gAKU_HYG_KBN", "0", "cFL_KBN", "0", "rNZ_CODE", "", "sUM_KBN", "0", "zEI_CNT_KBN", "0", "cASH_CNT_KBN", "0");
			insert("MPC0200ConsolidatedCashFlowSummaryMasterServlet", "cflCode", "Q" + kmk, "cflSumCode", "QS", "cflOdr", "1", "cflHyjKbn", "1");
		}
		PC0050ConsolidatedStatementOfCashFlowsOutputInstructionPanelCtrl again = onEdt(PC0050ConsolidatedStatementOfCashFlowsOutputInstructionPanelCtrl::new);
		PC0050ConsolidatedStatementOfCashFlowsOutputInstructionPanel q = (PC0050ConsolidatedStatementOfCashFlowsOutputInstructionPanel) again.getPanel();
		onEdt(() -> {
			q.dtBeginObjectYears.setValue(DateUtil.toYMDDate("2026/04/01"));
			q.dtEndObjectYears.setValue(DateUtil.toYMDDate("2026/05/31"));
			q.ctrlHierarchicalLevel.getComboBox().setSelectedIndex(1);
			q.btnExcel.doClick();
			return null;
		});
		assertEquals(Arrays.asList("Q00011: Q00011"), messages());
		assertTrue(again.isBinaryResponse());
	}

	/** PC0060: セグメント情報: 残高がなければ知らせ、子会社の振替データを取り込むと(標準の科目体系で)エクセルに出す */
	@Test
	public void pc0060SegmentInfo() throws Exception {
		// Segment info: empty first, then after L02 is loaded it asks for item system 00, the one
		// that balances() fills.
		PC0060SegmentInfoOutputInstructionPanelCtrl ctrl = onEdt(PC0060SegmentInfoOutputInstructionPanelCtrl::new);
		PC0060SegmentInfoOutputInstructionPanel p = (PC0060SegmentInfoOutputInstructionPanel) ctrl.getPanel();
		onEdt(() -> { p.btnExcel.doClick(); return null; });
		assertEquals(Arrays.asList("Q00011: Q00011", "W00100: W00100"), messages());
		balances("L02", "M100", "M200");
		PC0060SegmentInfoOutputInstructionPanelCtrl again = onEdt(PC0060SegmentInfoOutputInstructionPanelCtrl::new);
		PC0060SegmentInfoOutputInstructionPanel q = (PC0060SegmentInfoOutputInstructionPanel) again.getPanel();
		onEdt(() -> {
			q.dtBeginObjectYears.setValue(DateUtil.toYMDDate("2026/04/01"));
			q.dtEndObjectYears.setValue(DateUtil.toYMDDate("2026/05/31"));
			q.ctrlHierarchicalLevel.getComboBox().setSelectedIndex(1);
			q.ctrlConsolidatedItemSystem.setValue("00");
			q.btnExcel.doClick();
			return null;
		});
		assertEquals(Arrays.asList("Q00011: Q00011"), messages());
		assertTrue(again.isBinaryResponse());
	}

	/** PC0040: 連結精算表: 処理年月がなければ知らせ、振替データを取り込んだ会社ともう一つの会社の精算表を出す */
	@Test
	public void pc0040Worksheet() throws Exception {
		// Worksheet: a search with no processing date gives W00034 [C10230]; once W01 is loaded
		// and W02 exists, searching W01 against W02 for 2027/03/31 lists 11 rows and enables
		// Settle.
		PC0040ConsolidatedWorksheetInputFragPanelCtrl ctrl = JobTestSupport.open("PC0040", PC0040ConsolidatedWorksheetInputFragPanelCtrl.class);
		PC0040ConsolidatedWorksheetInputFragPanel p = (PC0040ConsolidatedWorksheetInputFragPanel) ctrl.getPanel();
		onEdt(() -> { p.btnSearch.doClick(); return null; });
		assertEquals(Arrays.asList("W00034: W00034 [C10230]"), messages());
		balances("W01", "Y100", "Y200");
		groupCompany("W02");
		onEdt(() -> {
			p.calProcessDate.setValue(DateUtil.toYMDDate("2027/03/31"));
			p.tbfCompany1.setValue("W01");
			p.tbfCompany2.setValue("W02");
			p.btnSearch.doClick();
			return null;
		});
		assertEquals(Arrays.asList(), messages());
		assertTrue(p.btnSettle.isEnabled());
		// 見出しと合計の 9 行に、W01 の二つの科目の行
		assertEquals(11, p.ssJournal.getDataSource().getNumRows());
		// 二つの科目の行の W01 の欄に同じ向きの 1,500 を入れると、貸借が合わないと知らせて仕訳を残さない
		String journals = journals();
		onEdt(() -> {
			// JobTestSupport.type enters text in the table's cell (row 3 or 4, column 13) as a
			// user would, including the comma in "1,500".
			JobTestSupport.type(p.ssJournal.getTable(), 3, 13, "1,500");
			JobTestSupport.type(p.ssJournal.getTable(), 4, 13, "1,500");
			p.btnSettle.doClick();
			return null;
		});
		// Both entries on the same side do not balance: the save prompt Q00004 is followed by
		// W00121 and the journal counts stay the same.
		assertEquals(Arrays.asList("Q00004: Q00004", "W00121: W00121"), messages());
		assertEquals(journals, journals());
		// 二つの科目の行の T01 の W01 の欄に +500 と -500 を入れて仕訳にし、検索し直すと W01 の欄に出る
		onEdt(() -> {
			// +500 and -500 balance, so the save gives I00013; after searching again, column 13
			// holds the amounts and column 14 of both rows reads "0".
			JobTestSupport.type(p.ssJournal.getTable(), 3, 13, "500");
			JobTestSupport.type(p.ssJournal.getTable(), 4, 13, "-500");
			p.btnSettle.doClick();
			p.btnSearch.doClick();
			return null;
		});
		assertEquals(Arrays.asList("Q00004: Q00004", "I00013: I00013"), messages());
		assertEquals(Arrays.asList("500", "0", "-500", "0"), Arrays.asList(p.ssJournal.getDataSource().getTableDataItem(3, 13),
			p.ssJournal.getDataSource().getTableDataItem(3, 14), p.ssJournal.getDataSource().getTableDataItem(4, 13),
			p.ssJournal.getDataSource().getTableDataItem(4, 14)));
	}

	/** PC0070: 自動消込: 処理年月がなければ知らせ、二つの会社の間の残高がなければ知らせる */
	@Test
	public void pc0070AutomaticErasing() throws Exception {
		// Automatic erasing: the missing date gives the same W00034 [C10230] as PC0040; two
		// companies with no balances between them give W00100.
		PC0070AutomaticErasingInputFragPanelCtrl ctrl = onEdt(PC0070AutomaticErasingInputFragPanelCtrl::new);
		PC0070AutomaticErasingInputFragPanel p = (PC0070AutomaticErasingInputFragPanel) ctrl.getPanel();
		onEdt(() -> { p.btnSearch.doClick(); return null; });
		assertEquals(Arrays.asList("W00034: W00034 [C10230]"), messages());
		groupCompany("V01");
		groupCompany("V02");
		onEdt(() -> {
			p.calProcessDate.setValue(DateUtil.toYMDDate("2027/03/31"));
			p.tbfCompany1.setValue("V01");
			p.tbfCompany2.setValue("V02");
			p.btnSearch.doClick();
			return null;
		});
		assertEquals(Arrays.asList("W00100: W00100"), messages());
	}

	/** PC0080: 仕訳チェック表: 連結調整仕訳区分を一覧に出し、区分を選ばずに出すと知らせる */
	@Test
	public void pc0080JournalizingCheckList() throws Exception {
		// Opening the check list gives no message; asking for Excel with no division ticked
		// answers Q00011 and then W00215.
		PC0080JournalizingCheckListOutputInstructionPanelCtrl ctrl = onEdt(PC0080JournalizingCheckListOutputInstructionPanelCtrl::new);
		PC0080JournalizingCheckListOutputInstructionPanel p = (PC0080JournalizingCheckListOutputInstructionPanel) ctrl.getPanel();
		assertEquals(Arrays.asList(), messages());
		onEdt(() -> { p.btnExcel.doClick(); return null; });
		assertEquals(Arrays.asList("Q00011: Q00011", "W00215: W00215"), messages());
	}

	/**
	 * PC0300 -> PC0060 (メインウィンドウから): 子会社 S06 (セグメント区分1 は部門)の部門 D1, D2 の行を、MPC0130 の変換
	 * (D1 -> SA, D2 -> SB)でセグメント1 に直して取り込み、PC0060 はセグメント1 ごとに残高を出す
	 */
	@Test
	public void pc0060BalancesBySegment() throws Exception {
		// S06 takes segment division 1 with hsnSgmKbn1 "1" (the department, as the test
		// description says), and the other two divisions are off.
		insert("MPC0160GroupCompanyMasterServlet", "depCode", "S06", "depName", "S06", "depNameS", "S06", "depNameK", "S06", "depKbn", "0",
			"inpKbn", "0", "hsnSgmKbn1", "1", "hsnSgmKbn2", "0", "hsnSgmKbn3", "0", "pcTriCode", "", "strDate", FROM, "endDate", TO);
		// S06's departments D1 and D2, its account XS60 and its place under 001 in organization 01
		// are general-ledger rows, so they are written with SQL.
		sql("INSERT INTO BMN_MST (KAI_CODE, DEP_CODE) VALUES ('S06', 'D1')", "INSERT INTO BMN_MST (KAI_CODE, DEP_CODE) VALUES ('S06', 'D2')",
			"INSERT INTO KMK_MST (KAI_CODE, KMK_CODE) VALUES ('S06', 'XS60')",
			"INSERT INTO EVK_MST (KAI_CODE, DPK_LVL, DPK_SSK, DPK_DEP_CODE, DPK_LVL_0, DPK_LVL_1) VALUES ('001', 1, '01', 'S06', '001', 'S06')");
		item("S60", "0");
		// S60 sits in system 00 with an empty sumCode, so it is reported under its own code.
		insert("MPC0050ConsolidatedItemSummaryMasterServlet", "kmtCode", "00", "kmkCode", "S60", "kokName", "S60", "sumCode", "", "odr", "1",
			"hyjKbn", "1", "strDate", "1900/01/01", "endDate", "2099/12/31");
		insert("MPC0070ConsolidatedItemConversionMasterServlet", "khnKaiCode", "S06", "khnKmkCode", "S60", "khnHkmCode", "", "khnUkmCode", "",
			"kmkCode", "XS60", "hkmCode", "", "ukmCode", "", "strDate", FROM, "endDate", TO);
		// For each pair, c[1] is the unified segment code (SA, SB) and c[0] the department; the
		// segment master row is inserted before the conversion row that points to it.
		for (String[] c : new String[][] { { "D1", "SA" }, { "D2", "SB" } }) {
			insert("MPC0100SegmentDivision1MasterServlet", "knrCode", c[1], "knrName", c[1], "knrName_S", "s" + c[1], "knrName_K", c[1],
				"strDate", FROM, "endDate", TO);
			insert("MPC0130SegmentConversionMasterServlet", "knrKbn", "1", "hsnKnrCode", c[1], "hsnKaiCode", "S06", "hsnSgmKbn", "1",
				"hsnSgmCode", c[0], "strDate", FROM, "endDate", TO);
		}
		// D1's 1000 and D2's 300 arrive on separate lines; after conversion they are reported as
		// SA 1000.0 and SB 300.0 in the rows checked below.
		receive("S06,2026/04/30,,,2026,1,,,D1,XS60,,,,JPY,0,,,,,,,1000\nS06,2026/04/30,,,2026,1,,,D2,XS60,,,,JPY,0,,,,,,,300\n");
		// receive() produces the upload's I00013, then the execution prompt Q00011 and its I00013.
		assertEquals(Arrays.asList("I00013: I00013", "Q00011: Q00011", "I00013: I00013"), messages());
		File xls = new File(SystemUtil.getTemporaryDir(), "PC0060.xls");
		// Deleting the old PC0060.xls first ensures that sheet() reads the file written by this
		// run.
		xls.delete();
		PC0060SegmentInfoOutputInstructionPanelCtrl ctrl = JobTestSupport.open("PC0060", PC0060SegmentInfoOutputInstructionPanelCtrl.class);
		PC0060SegmentInfoOutputInstructionPanel p = (PC0060SegmentInfoOutputInstructionPanel) ctrl.getPanel();
		onEdt(() -> {
			p.dtBeginObjectYears.setValue(DateUtil.toYMDDate("2026/04/01"));
			p.dtEndObjectYears.setValue(DateUtil.toYMDDate("2026/04/30"));
			p.ctrlHierarchicalLevel.getComboBox().setSelectedIndex(1);
			p.ctrlConsolidatedItemSystem.setValue("00");
			// 0: 区分なし, 1: 取引先, 2..4: セグメント1..3
			p.cmbSegmentDivision1.setSelectedIndex(2);
			p.btnExcel.doClick();
			return null;
		});
		assertEquals(Arrays.asList("Q00011: Q00011"), messages());
		// 会社、科目、セグメント1 のコードと名称、前残、借方、貸方、発生、当残
		assertEquals(Arrays.asList("C10058|C10063|C00572|C00700|S1C00174|S1C00515|C01817|C00080|C00068|C01819|C01818",
			"S06|S06|S60|S60|SA|sSA|0.0|1000.0|0.0|1000.0|1000.0", "S06|S06|S60|S60|SB|sSB|0.0|300.0|0.0|300.0|300.0"),
			sheet(xls, 0, "C10058", "S06"));
		// Closes the window that JobTestSupport.open put the panel in.
		SwingUtilities.getWindowAncestor(p).dispose();
	}

	/** PC0060: セグメント1 の英字のコードの範囲を入れて出すと、その範囲の残高を探す(ここではないと知らせる) */
	@Test
	public void pc0060SegmentRange() throws Exception {
		// XA..XB holds no segment-1 balances, so the request ends with W00100 after Q00011 and no
		// file is checked.
		PC0060SegmentInfoOutputInstructionPanel p = (PC0060SegmentInfoOutputInstructionPanel) JobTestSupport.open("PC0060",
			PC0060SegmentInfoOutputInstructionPanelCtrl.class).getPanel();
		onEdt(() -> {
			p.dtBeginObjectYears.setValue(DateUtil.toYMDDate("2026/04/01"));
			p.dtEndObjectYears.setValue(DateUtil.toYMDDate("2026/04/30"));
			p.ctrlHierarchicalLevel.getComboBox().setSelectedIndex(1);
			p.ctrlConsolidatedItemSystem.setValue("00");
			p.cmbSegmentDivision1.setSelectedIndex(2);
			p.ctrlBeginSegmentDivision1.setValue("XA");
			p.ctrlEndSegmentDivision1.setValue("XB");
			p.btnExcel.doClick();
			return null;
		});
		assertEquals(Arrays.asList("Q00011: Q00011", "W00100: W00100"), messages());
		SwingUtilities.getWindowAncestor(p).dispose();
	}

	/**
	 * PC0300 -> PC0070 -> PC0080 (メインウィンドウから): 会社 001 の売掛金 1210 と買掛金 2110 の取引先 0001 (シード)の行は、
	 * 0001 を連結取引先 C07 (グループ会社 G07)に変換して取り込まれ、PC0070 で 001 と G07 の間の債権と債務を消し込んだ
	 * 連結仕訳を、PC0080 が自動消込の区分で出す
	 */
	@Test
	public void pc0070InterCompanyErasing() throws Exception {
		// Consolidated customer C07 with short name c07 is what the journal's customer column
		// shows in the PC0080 sheet.
		insert("MPC0080ConsolidatedCustomerMasterServlet", "triCode", "C07", "triName", "C07", "triName_S", "c07", "triName_K", "C07",
			"triKbn", "0", "strDate", FROM, "endDate", TO);
		// 001 has no pcTriCode and G07 has pcTriCode C07; this is what links customer C07 to group
		// company G07 in this scenario.
		for (String[] c : new String[][] { { "001", "" }, { "G07", "C07" } }) {
			insert("MPC0160GroupCompanyMasterServlet", "depCode", c[0], "depName", c[0], "depNameS", c[0], "depNameK", c[0], "depKbn", "0",
				"inpKbn", "0", "hsnSgmKbn1", "0", "hsnSgmKbn2", "0", "hsnSgmKbn3", "0", "pcTriCode", c[1], "strDate", FROM, "endDate", TO);
		}
		// Company 001's customer 0001 is converted to C07, so both received lines count as
		// dealings between 001 and G07.
		insert("MPC0090ConsolidatedCustomerConversionMasterServlet", "triCode", "C07", "thnKaiCode", "001", "thnTriCode", "0001",
			"strDate", FROM, "endDate", TO);
		// AR7 is registered with dcKbn "0" and AP7 with dcKbn "1"; the conversions map 001's
		// accounts 1210 and 2110 (kmkCode) to them.
		for (String[] c : new String[][] { { "1210", "AR7", "0" }, { "2110", "AP7", "1" } }) {
			insert("MPC0020ConsolidatedItemMasterServlet", "kmkCode", c[1], "kmkName", c[1], "kmkName_S", c[1], "kmkName_K", c[1], "sumKbn",
				"0", "dcKbn", c[2], "kesiKbn", "0", "kmkShu", "0", "hkmKbn", "0", "strDate", FROM, "endDate", TO);
			insert("MPC0070ConsolidatedItemConversionMasterServlet", "khnKaiCode", "001", "khnKmkCode", c[1], "khnHkmCode", "", "khnUkmCode",
				"", "kmkCode", c[0], "hkmCode", "", "ukmCode", "", "strDate", FROM, "endDate", TO);
		}
		// The two lines share department 100, customer 0001 and amount 1000, and differ only in
		// account and in the 0/1 side field.
		receive("001,2027/03/31,,,2026,12,,,100,1210,,,0001,JPY,0,,,,,,,1000\n001,2027/03/31,,,2026,12,,,100,2110,,,0001,JPY,1,,,,,,,1000\n");
		assertEquals(Arrays.asList("I00013: I00013", "Q00011: Q00011", "I00013: I00013"), messages());
		PC0070AutomaticErasingInputFragPanelCtrl ctrl = JobTestSupport.open("PC0070", PC0070AutomaticErasingInputFragPanelCtrl.class);
		PC0070AutomaticErasingInputFragPanel p = (PC0070AutomaticErasingInputFragPanel) ctrl.getPanel();
		onEdt(() -> {
			p.calProcessDate.setValue(DateUtil.toYMDDate("2027/03/31"));
			p.tbfCompany1.setValue("001");
			p.tbfCompany2.setValue("G07");
			p.btnSearch.doClick();
			return null;
		});
		assertEquals(Arrays.asList(), messages());
		// erasing() reads row 0 of each table: the receivable sits in the debit table and the
		// payable in the credit table, each at 1,000.
		assertEquals(Arrays.asList("001/G07/AR7/1,000", "001/G07/AP7/1,000"), Arrays.asList(erasing(p.ssJournalDebit), erasing(p.ssJournalCredit)));
		// The first row of each table is ticked before Settle, which creates the erasing journal
		// and answers I00013.
		onEdt(() -> {
			((TCheckBox) p.ssJournalDebit.getComponent(0, 0)).setSelected(true);
			((TCheckBox) p.ssJournalCredit.getComponent(0, 0)).setSelected(true);
			p.btnSettle.doClick();
			return null;
		});
		assertEquals(Arrays.asList("Q00004: Q00004", "I00013: I00013"), messages());
		SwingUtilities.getWindowAncestor(p).dispose();
		File xls = new File(SystemUtil.getTemporaryDir(), "PC0080.xls");
		xls.delete();
		PC0080JournalizingCheckListOutputInstructionPanelCtrl list = JobTestSupport.open("PC0080",
			PC0080JournalizingCheckListOutputInstructionPanelCtrl.class);
		PC0080JournalizingCheckListOutputInstructionPanel q = (PC0080JournalizingCheckListOutputInstructionPanel) list.getPanel();
		// Ticks only rows whose column 1 is T00, so the printed journals are limited to the
		// division seeded in start() with "00".
		onEdt(() -> {
			q.dtBeginSlipDate.setValue(DateUtil.toYMDDate("2027/03/31"));
			q.dtEndSlipDate.setValue(DateUtil.toYMDDate("2027/03/31"));
			for (int row = 0; row < q.ssJournal.getDataSource().getNumRows(); row++) {
				((TCheckBox) q.ssJournal.getComponent(row, 0)).setSelected("T00".equals(q.ssJournal.getDataSource().getTableDataItem(row, 1)));
			}
			q.btnExcel.doClick();
			return null;
		});
		assertEquals(Arrays.asList("Q00011: Q00011"), messages());
		// 伝票番号、行、区分、会社、連結科目、取引先、借方、貸方: 売掛金を貸方に、買掛金を借方に消す
		assertEquals(Arrays.asList("001G07T00|1|T00|T00|001|AR7|||c07|||||1000.0", "001G07T00|2|T00|T00|001|AP7|||c07||||1000.0|"),
			sheet(xls, 1, "001G07T00"));
		SwingUtilities.getWindowAncestor(q).dispose();
	}

	/** エクセルの最初のシートの行(first 列目からのセルを | でつなぐ)のうち、starts のどれかで始まるもの */
	private static List<String> sheet(File xls, int first, String... starts) throws Exception {
		// Reads the first sheet row by row, joining cells from column first up to getLastCellNum()
		// with "|"; missing cells print as "null" and are blanked by replace. A row is kept when
		// its joined text starts with one of starts, and the break stops it from being added
		// twice. A row without cells gives an empty string, which no prefix used here matches.
		List<String> rows = new ArrayList<String>();
		try (FileInputStream in = new FileInputStream(xls)) {
			for (Row row : new HSSFWorkbook(in).getSheetAt(0)) {
				StringBuilder b = new StringBuilder();
				for (int c = first; c < row.getLastCellNum(); c++) {
					b.append(c == first ? "" : "|").append(String.valueOf(row.getCell(c)).replace("null", ""));
				}
				for (String start : starts) {
					if (b.toString().startsWith(start)) {
						rows.add(b.toString());
						break;
					}
				}
			}
		}
		return rows;
	}

	/** PC0070 の一覧の最初の行の会社、相手の会社、連結科目と残高 */
	private static String erasing(TTable table) {
		// Returns null for an empty table, otherwise columns 1, 2, 3 and 9 of row 0 joined by "/",
		// for example "001/G07/AR7/1,000".
		TableDataModel model = table.getDataSource();
		return model.getNumRows() == 0 ? null : model.getTableDataItem(0, 1) + "/" + model.getTableDataItem(0, 2) + "/"
			+ model.getTableDataItem(0, 3) + "/" + model.getTableDataItem(0, 9);
	}

	/** PC0300 をプログラムIDで開いて csv を取り込み、その会社の行を選んで連結の残高に取り込む */
	static void receive(String csv) throws Exception {
		// Opens PC0300 by program ID, uploads csv, ticks each row whose company (column 5)
		// followed by a comma begins csv, executes and closes the window. Only the company of the
		// first line is ticked; with "S06,..." both S06 rows are selected.
		PC0300AnotherSystemDataReceiptPanelCtrl ctrl = JobTestSupport.open("PC0300", PC0300AnotherSystemDataReceiptPanelCtrl.class);
		PC0300AnotherSystemDataReceiptPanel p = (PC0300AnotherSystemDataReceiptPanel) ctrl.getPanel();
		upload(p.btnCSVTake, csv);
		onEdt(() -> {
			for (int row = 0; row < p.ssJournal.getDataSource().getNumRows(); row++) {
				((TCheckBox) p.ssJournal.getComponent(row, 0)).setSelected(csv.startsWith(p.ssJournal.getDataSource().getTableDataItem(row, 5) + ","));
			}
			p.btnExecution.doClick();
			return null;
		});
		SwingUtilities.getWindowAncestor(p).dispose();
	}

	/** ボタンで開くファイルの選択に、text を書いたファイルを選ばせる */
	static void upload(AbstractButton button, String text) throws Exception {
		// Writes text to a new temporary file as UTF-8, then installs a handler that finds the
		// JFileChooser in the opened window, selects that file and approves it, before the button
		// is clicked.
		File file = File.createTempFile("pc0300", ".txt");
		Files.write(file.toPath(), text.getBytes("UTF-8"));
		JobTestSupport.dialogs = w -> {
			JFileChooser chooser = JobTestSupport.find(w, JFileChooser.class);
			chooser.setSelectedFile(file);
			chooser.approveSelection();
		};
		onEdt(() -> { button.doClick(); return null; });
	}

	/** グループ会社(実在、セグメントなし)を MPC0160 のサーブレットで登録する */
	static void groupCompany(String code) throws Exception {
		// Registers code as a group company with all three segment kinds set to "0" and no
		// pcTriCode, valid from FROM to TO.
		insert("MPC0160GroupCompanyMasterServlet", "depCode", code, "depName", code, "depNameS", code, "depNameK", code, "depKbn", "0",
			"inpKbn", "0", "hsnSgmKbn1", "0", "hsnSgmKbn2", "0", "hsnSgmKbn3", "0", "pcTriCode", "", "strDate", FROM, "endDate", TO);
	}

	/** 総勘定の側のマスタ(この部品の画面では入れられない)の行を、サーバと同じメモリの DB に入れる */
	static void sql(String... statements) throws Exception {
		// Opens its own connection to the in-memory H2 database named trans; DB_CLOSE_DELAY=-1
		// keeps that database alive when connections close, and MODE=Oracle accepts the
		// Oracle-style SQL used in the tests. Statements run in the order given with executeUpdate
		// under JDBC's default auto-commit, and the first failure throws and skips the rest.
		try (Connection c = DriverManager.getConnection("jdbc:h2:mem:trans;MODE=Oracle;DB_CLOSE_DELAY=-1", "sa", "");
			Statement st = c.createStatement()) {
			for (String s : statements) {
				st.executeUpdate(s);
			}
		}
	}

	/** @return 連結仕訳のヘッダと明細の行の数(ヘッダ/明細) */
	static String journals() throws Exception {
		// One query returns the counts of PC_SWK_HDR and PC_SWK_DTL joined by "/", for example
		// "3/6", so a single string compare spots a change in either table.
		try (Connection c = DriverManager.getConnection("jdbc:h2:mem:trans;MODE=Oracle;DB_CLOSE_DELAY=-1", "sa", "");
			ResultSet rs = c.createStatement().executeQuery("SELECT (SELECT COUNT(*) FROM PC_SWK_HDR) || '/' || (SELECT COUNT(*) FROM PC_SWK_DTL)")) {
			rs.next();
			return rs.getString(1);
		}
	}

	/** 連結科目を MPC0020 のサーブレットで登録する(sumKbn 0:入力, 1:集計; 補助あり) */
	static void item(String code, String sumKbn) throws Exception {
		// Always registers with dcKbn "0", kmkShu "0" and hkmKbn "1" (subs allowed); sumKbn "0"
		// makes an input item and "1" a summary item, as used for P9 and kai+"S".
		insert("MPC0020ConsolidatedItemMasterServlet", "kmkCode", code, "kmkName", code, "kmkName_S", code, "kmkName_K", code,
			"sumKbn", sumKbn, "dcKbn", "0", "kesiKbn", "0", "kmkShu", "0", "hkmKbn", "1", "strDate", FROM, "endDate", TO);
	}

	/** 連結補助科目を MPC0030 のサーブレットで登録する(内訳あり) */
	static void sub(String item, String code) throws Exception {
		// Registers code under item with ukmKbn "1" so breakdowns can be entered below it; the
		// item must exist and allow subs, which item() grants.
		insert("MPC0030ConsolidatedSubMasterServlet", "kmkCode", item, "hkmCode", code, "hkmName", code, "hkmName_S", code,
			"hkmName_K", code, "ukmKbn", "1", "strDate", FROM, "endDate", TO);
	}

	/** マスタ画面のサーブレットにログイン会社の一件を登録させる(項目名と値の組) */
	static void insert(String servlet, String... pairs) throws Exception {
		// Sends flag insert and kaiCode 001 and then the pairs in order; pairs must have even
		// length, or pairs[i + 1] throws. The servlet's error message becomes the failure text
		// when the request fails.
		TAppletClientBase client = new TAppletClientBase();
		client.addSendValues("flag", "insert");
		client.addSendValues("kaiCode", "001");
		for (int i = 0; i < pairs.length; i += 2) {
			client.addSendValues(pairs[i], pairs[i + 1]);
		}
		assertTrue(client.getErrorMessage(), client.request(servlet));
	}

	/** 新規のボタンで開くダイアログにコード・名称・略称・検索名を入れて、コードごとに登録する */
	static void enter(Function<Window, Object[]> fields, AbstractButton button, String... codes) throws Exception {
		// For each code it installs a handler that fills the first four controls returned by
		// fields and then clicks the fifth. Control 0 gets the code and control i gets "n" + i +
		// code, so B1 gives B1, n1B1, n2B1 and n3B1. Each control may be a TButtonField or a
		// TLabelField. After all codes it asserts that no message appeared.
		for (String code : codes) {
			JobTestSupport.dialogs = w -> {
				Object[] f = fields.apply(w);
				for (int i = 0; i < 4; i++) {
					String value = i == 0 ? code : "n" + i + code;
					if (f[i] instanceof TButtonField) {
						((TButtonField) f[i]).setValue(value);
					} else {
						((TLabelField) f[i]).setValue(value);
					}
				}
				((AbstractButton) f[4]).doClick();
			};
			onEdt(() -> { button.doClick(); return null; });
		}
		assertEquals(Arrays.asList(), messages());
	}

	/** 欄に入ってコードを入れ、その欄を離れたときの確かめ(名称の取得)をする */
	static void commit(TButtonField field, String code) {
		// Fires focus gained on every focus listener of the inner field, sets the value, then
		// calls the field's input verifier directly, which is where the name lookup runs. The
		// field must have an input verifier, or the last call throws.
		for (FocusListener l : field.getField().getFocusListeners()) {
			l.focusGained(new FocusEvent(field.getField(), FocusEvent.FOCUS_GAINED));
		}
		field.setValue(code);
		field.getField().getInputVerifier().verify(field.getField());
	}

	/** 範囲を入れて検索のボタンを押す */
	static void search(TButtonField begin, TButtonField end, AbstractButton button, String from, String to) throws Exception {
		// All three steps run in one event-thread task, so the search sees both bounds already
		// set.
		onEdt(() -> {
			begin.setValue(from);
			end.setValue(to);
			button.doClick();
			return null;
		});
	}

	/**
	 * Static because JUnit builds a new instance for each test; the flag makes the Z05 seed run
	 * only once, whichever of PC0020, PC0030 or PC0090 runs first.
	 */
	private static boolean consolidated;

	/**
	 * 連結試算表の画面(PC0010 の画面)をプログラムIDで開き、子会社 Z05 の振替データ(貸借の科目 Z510 と損益の科目 Z520、
	 * 4 月と 5 月に 1000 ずつ)を会社の階層で、begin から end までエクセルに出す
	 *
	 * @return 受け取ったエクセルの最初のシートの見出しと科目 Z5.. の行(セルを | でつなぐ)、出力しなければ null
	 */
	static List<String> consolidated(String id, String begin, String end) throws Exception {
		// Seeds Z05 with Z510 and Z520 at 1000 for each of two months, so each item ends at 2,000.
		if (!consolidated) {
			balances("Z05", "Z510", "Z520");
			// item() registers every item with kmkShu "0"; this update changes Z520 alone to "1",
			// which is what makes PC0020 list only Z520 and PC0030 only Z510.
			sql("UPDATE PC_KMK_MST SET KMK_SHU = '1' WHERE KAI_CODE = '001' AND KMK_CODE = 'Z520'");
			consolidated = true;
		}
		// The report file is named after the program ID; it is deleted first so that its absence
		// after the click means the screen refused the request and wrote nothing.
		File file = new File(SystemUtil.getTemporaryDir(), id + ".xls");
		file.delete();
		PC0010ConsolidatedTrialBalanceOutputInstructionPanelCtrl ctrl = JobTestSupport.open(id,
			PC0010ConsolidatedTrialBalanceOutputInstructionPanelCtrl.class);
		PC0010ConsolidatedTrialBalanceOutputInstructionPanel p = (PC0010ConsolidatedTrialBalanceOutputInstructionPanel) ctrl.getPanel();
		onEdt(() -> {
			// begin or end may be null to leave the date empty, which is how the tests set off the
			// date checks.
			p.dtBeginObjectYears.setValue(begin == null ? null : DateUtil.toYMDDate(begin));
			p.dtEndObjectYears.setValue(end == null ? null : DateUtil.toYMDDate(end));
			p.ctrlHierarchicalLevel.getComboBox().setSelectedIndex(1);
			p.btnExcel.doClick();
			return null;
		});
		if (!file.exists()) {
			return null;
		}
		List<String> rows = new ArrayList<String>();
		try (FileInputStream in = new FileInputStream(file)) {
			HSSFSheet sheet = new HSSFWorkbook(in).getSheetAt(0);
			// Walks every row index up to getLastRowNum(); the null check inside the loop
			// condition skips row indexes that have no row.
			for (int r = 0; r <= sheet.getLastRowNum(); r++) {
				StringBuilder b = new StringBuilder();
				for (int c = 0; sheet.getRow(r) != null && c < sheet.getRow(r).getLastCellNum(); c++) {
					b.append(c == 0 ? "" : "|").append(String.valueOf(sheet.getRow(r).getCell(c)).replace("null", ""));
				}
				// Keeps row 0 as the header and any row that is either "Z05|Z05|" followed by Z5
				// or starts with Z5, such as "Z05|Z05|Z520|Z520|0|2,000|0|2,000|2,000".
				if (r == 0 || b.toString().matches("(Z05\\|Z05\\|)?Z5.*")) {
					rows.add(b.toString());
				}
			}
		}
		return rows;
	}

	/** PC0020: 連結損益計算書は損益の科目 Z520 だけをエクセルに出し、開始日がなければ知らせる */
	@Test
	public void pc0020IncomeStatement() throws Exception {
		// No start date: no file, so the helper returns null and the screen reports W00034
		// [C10398].
		assertEquals(null, consolidated("PC0020", null, "2026/05/31"));
		assertEquals(Arrays.asList("W00034: W00034 [C10398]"), messages());
		List<String> rows = consolidated("PC0020", "2026/04/01", "2026/05/31");
		assertEquals(Arrays.asList("Q00011: Q00011"), messages());
		// 会社、科目、前残、借方、貸方、発生、当残
		assertEquals(Arrays.asList("Z05|Z05|Z520|Z520|0|2,000|0|2,000|2,000"), rows.subList(1, rows.size()));
	}

	/** PC0030: 連結貸借対照表は貸借の科目 Z510 だけをエクセルに出し、終了日がなければ知らせる */
	@Test
	public void pc0030BalanceSheet() throws Exception {
		// No end date: W00034 with C10399, a different argument from PC0020's missing start date.
		assertEquals(null, consolidated("PC0030", "2026/04/01", null));
		assertEquals(Arrays.asList("W00034: W00034 [C10399]"), messages());
		List<String> rows = consolidated("PC0030", "2026/04/01", "2026/05/31");
		assertEquals(Arrays.asList("Q00011: Q00011"), messages());
		assertEquals(Arrays.asList("Z05|Z05|Z510|Z510|0|2,000|0|2,000|2,000"), rows.subList(1, rows.size()));
	}

	/** PC0090: 会社別の連結試算表は科目ごとに会社の当残を列に並べ(Z05 の列に 2,000)、期間が年度をまたげば知らせる */
	@Test
	public void pc0090ByCompany() throws Exception {
		// March to May falls on both sides of a year boundary, so the screen answers W00082 and
		// writes no file.
		assertEquals(null, consolidated("PC0090", "2026/03/01", "2026/05/31"));
		assertEquals(Arrays.asList("W00082: W00082"), messages());
		List<String> rows = consolidated("PC0090", "2026/04/01", "2026/05/31");
		assertEquals(Arrays.asList("Q00011: Q00011"), messages());
		// Column positions depend on the companies listed, so Z05's column is found by name in the
		// header row.
		int z05 = Arrays.asList(rows.get(0).split("\\|")).indexOf("Z05");
		// Header plus Z510 and Z520 make three lines, and each item row must show 2,000 in Z05's
		// column.
		assertEquals(3, rows.size());
		for (String row : rows.subList(1, 3)) {
			assertEquals(row, "2,000", row.split("\\|")[z05]);
		}
	}

	/** PC0050 (メインウィンドウから): PC0300 の取り込んだ二つの科目の動きが、既定のままの MPC0190 の項目ごとにエクセルに出る */
	@Test
	public void pc0050CashFlowAmounts() throws Exception {
		// Cash-flow items QR100 and QR200 are tied to R100 and R200 with empty summary codes, so
		// each appears as its own line.
		balances("L04", "R100", "R200");
		for (String kmk : new String[] { "R100", "R200" }) {
			insert("MPC0190ConsolidatedCashFlowMasterServlet", "cFL_CODE", "Q" + kmk, "cFL_NAME", kmk, "cFL_NAME_S", kmk, "cFL_NAME_K", kmk,
				"kMK_CODE", kmk, "gAKU_HYG_KBN", "0", "cFL_KBN", "0", "rNZ_CODE", "", "sUM_KBN", "0", "zEI_CNT_KBN", "0", "cASH_CNT_KBN", "0");
			insert("MPC0200ConsolidatedCashFlowSummaryMasterServlet", "cflCode", "Q" + kmk, "cflSumCode", "", "cflOdr", "1", "cflHyjKbn", "1");
		}
		File xls = new File(SystemUtil.getTemporaryDir(), "PC0050.xls");
		xls.delete();
		PC0050ConsolidatedStatementOfCashFlowsOutputInstructionPanelCtrl ctrl = JobTestSupport.open("PC0050",
			PC0050ConsolidatedStatementOfCashFlowsOutputInstructionPanelCtrl.class);
		PC0050ConsolidatedStatementOfCashFlowsOutputInstructionPanel p = (PC0050ConsolidatedStatementOfCashFlowsOutputInstructionPanel) ctrl.getPanel();
		onEdt(() -> {
			p.dtBeginObjectYears.setValue(DateUtil.toYMDDate("2026/04/01"));
			p.dtEndObjectYears.setValue(DateUtil.toYMDDate("2026/05/31"));
			p.ctrlHierarchicalLevel.getComboBox().setSelectedIndex(1);
			p.btnExcel.doClick();
			return null;
		});
		assertEquals(Arrays.asList("Q00011: Q00011"), messages());
		List<String> amounts = new ArrayList<String>();
		for (Row row : new HSSFWorkbook(new FileInputStream(xls)).getSheetAt(0)) {
			// Only lines whose column 2 begins with QR are read, taking columns 2 to 8: item code,
			// account, and then the five amounts.
			if (String.valueOf(row.getCell(2)).startsWith("QR")) {
				for (int i = 2; i <= 8; i++) {
					amounts.add(String.valueOf(row.getCell(i)));
				}
			}
		}
		// 前月残高 0, 加算 2,000 (4 月と 5 月に 1,000 ずつ), 減算 0, 増減 2,000, 残高 2,000
		assertEquals(Arrays.asList("QR100", "R100", "0", "2,000", "0", "2,000", "2,000", "QR200", "R200", "0", "2,000", "0", "2,000", "2,000"),
			amounts);
		SwingUtilities.getWindowAncestor(p).dispose();
	}

	/** MPC0040 (メインウィンドウから): 補助のない科目の下の内訳は(補助がないと)知らせて登録せず、補助の下の内訳は登録する */
	@Test
	public void mpc0040BreakDownNeedsSub() throws Exception {
		// U4 allows subs and has sub V4; N4 is registered with hkmKbn "0", so it has no sub under
		// which a breakdown could go.
		item("U4", "0");
		sub("U4", "V4");
		insert("MPC0020ConsolidatedItemMasterServlet", "kmkCode", "N4", "kmkName", "N4", "kmkName_S", "N4", "kmkName_K", "N4", "sumKbn", "0",
			"dcKbn", "0", "kesiKbn", "0", "kmkShu", "0", "hkmKbn", "0", "strDate", FROM, "endDate", TO);
		MPC0040ConsolidatedBreakDownMasterListPanelCtrl ctrl = JobTestSupport.open("MPC0040", MPC0040ConsolidatedBreakDownMasterListPanelCtrl.class);
		MPC0040ConsolidatedBreakDownMasterListPanel p = (MPC0040ConsolidatedBreakDownMasterListPanel) ctrl.getPanel();
		// First pass: N4 with no sub and code W4, which must be refused; second pass: U4/V4 with
		// code W5, which must be stored.
		for (String[] codes : new String[][] { { "N4", "", "W4" }, { "U4", "V4", "W5" } }) {
			JobTestSupport.dialogs = w -> {
				MPC0040ConsolidatedBreakDownMasterEditDialog d = (MPC0040ConsolidatedBreakDownMasterEditDialog) w;
				commit(d.ctrlConsolidatedItem, codes[0]);
				if (!codes[1].isEmpty()) {
					commit(d.ctrlConsolidatedSub, codes[1]);
				}
				for (TLabelField f : new TLabelField[] { d.ctrlConsolidatedBreakDownCode, d.ctrlConsolidatedBreakDownName,
					d.ctrlConsolidatedBreakDownAbbreviationName, d.ctrlConsolidatedBreakDownNameForSearch }) {
					f.setValue(codes[2]);
				}
				d.btnSettle.doClick();
			};
			onEdt(() -> { p.btnNew.doClick(); return null; });
		}
		List<String> seen = messages();
		// The refusal must include I00002 [C10051], and no message may contain "NULL"; the whole
		// list is the failure text.
		assertTrue(seen.toString(), seen.contains("I00002: I00002 [C10051]") && !seen.toString().contains("NULL"));
		// 修正: 読んだ補助科目は残り、科目は閉じたまま. 名称を変えて保存する
		JobTestSupport.dialogs = w -> {
			MPC0040ConsolidatedBreakDownMasterEditDialog d = (MPC0040ConsolidatedBreakDownMasterEditDialog) w;
			// The new name records the sub's value and whether the item field is editable, so the
			// stored name shows what the edit dialog loaded.
			d.ctrlConsolidatedBreakDownName.setValue(d.ctrlConsolidatedSub.getValue() + d.ctrlConsolidatedItem.getField().isEditable());
			d.btnSettle.doClick();
		};
		onEdt(() -> { p.btnEdit.doClick(); return null; });
		JobTestSupport.dialogs = null;
		assertEquals(Arrays.asList(), messages());
		try (Connection c = DriverManager.getConnection("jdbc:h2:mem:trans;MODE=Oracle;DB_CLOSE_DELAY=-1", "sa", "");
			ResultSet rs = c.createStatement().executeQuery("SELECT LISTAGG(KMK_CODE || '/' || HKM_CODE || '/' || UKM_CODE || '/' || UKM_NAME)"
				+ " FROM PC_UKM_MST WHERE UKM_CODE IN ('W4', 'W5')")) {
			rs.next();
			// Only W5 was stored, and its name "V4false" shows that the edit dialog kept sub V4
			// and left the item field closed.
			assertEquals("U4/V4/W5/V4false", rs.getString(1));
		}
		SwingUtilities.getWindowAncestor(p).dispose();
	}

	/** MPC0070: 子会社 Q1 の科目・補助科目・内訳科目を引いて、連結科目 QC への変換を画面で二件登録する. ない内訳科目は知らせる */
	@Test
	public void mpc0070ItemConversionLookups() throws Exception {
		// Child company Q1's general-ledger rows: QA allows subs (HKM_KBN 1) and has sub S1 with
		// breakdown U1, while QB has no subs; MERGE inserts or replaces by key, so it does not
		// fail if the key already exists.
		groupCompany("Q1");
		item("QC", "0");
		sql("MERGE INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME_S, KMK_NAME_K, HKM_KBN) VALUES ('Q1', 'QA', 'qa', 'qak', 1)",
			"MERGE INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME_S, KMK_NAME_K, HKM_KBN) VALUES ('Q1', 'QB', 'qb', 'qbk', 0)",
			"MERGE INTO HKM_MST (KAI_CODE, KMK_CODE, HKM_CODE, HKM_NAME_S, HKM_NAME_K, UKM_KBN) VALUES ('Q1', 'QA', 'S1', 's1', 's1k', 1)",
			"MERGE INTO UKM_MST (KAI_CODE, KMK_CODE, HKM_CODE, UKM_CODE, UKM_NAME_S, UKM_NAME_K) VALUES ('Q1', 'QA', 'S1', 'U1', 'u1', 'u1k')");
		MPC0070ConsolidatedItemConversionListPanelCtrl ctrl = JobTestSupport.open("MPC0070", MPC0070ConsolidatedItemConversionListPanelCtrl.class);
		MPC0070ConsolidatedItemConversionListPanel p = (MPC0070ConsolidatedItemConversionListPanel) ctrl.getPanel();
		List<Object> seen = new java.util.ArrayList<Object>();
		// First pass QB alone; second pass QA, S1, then the missing UZ followed by U1, so the
		// W00081 [UZ] notice is raised and then overwritten.
		for (String[] codes : new String[][] { { "QB" }, { "QA", "S1", "UZ", "U1" } }) {
			JobTestSupport.dialogs = w -> {
				MPC0070ConsolidatedItemConversionEditDialog d = (MPC0070ConsolidatedItemConversionEditDialog) w;
				commit(d.ctrlConsolidatedItem, "QC");
				commit(d.ctrlCompany, "Q1");
				commit(d.ctrlIndividualItem, codes[0]);
				seen.add(d.ctrlIndividualItem.getNotice().getText());
				// Whether the sub field can be edited follows the account's subs flag: false for
				// QB, true for QA.
				seen.add(d.ctrlIndividualSub.getField().isEditable());
				for (int i = 1; i < codes.length; i++) {
					commit(i == 1 ? d.ctrlIndividualSub : d.ctrlIndividualBreakDown, codes[i]);
				}
				seen.add(d.ctrlIndividualSub.getNotice().getText() + d.ctrlIndividualBreakDown.getNotice().getText());
				d.btnSettle.doClick();
			};
			onEdt(() -> { p.btnNew.doClick(); return null; });
			// After each save, columns 7, 9, 11 and 13 of the last row give company, account, sub
			// and breakdown, such as "Q1/QA/S1/U1".
			seen.add(lastRow(p.ssJournal, 7, 9, 11, 13));
		}
		// 修正: 閉じた子会社の欄をタブで通っても、読んだ個別の科目は消えずに保存できる
		JobTestSupport.dialogs = w -> {
			MPC0070ConsolidatedItemConversionEditDialog d = (MPC0070ConsolidatedItemConversionEditDialog) w;
			// Committing the closed company field again, as tabbing through it would, must not
			// clear the individual item: "QAfalse" shows it stays QA and not editable.
			commit(d.ctrlCompany, "Q1");
			seen.add(d.ctrlIndividualItem.getValue() + d.ctrlIndividualItem.getField().isEditable());
			d.btnSettle.doClick();
		};
		onEdt(() -> { p.btnEdit.doClick(); return null; });
		JobTestSupport.dialogs = null;
		assertEquals(Arrays.asList("W00081: W00081 [UZ]"), messages());
		assertEquals(Arrays.asList("qb", false, "", "Q1/QB//", "qa", true, "s1u1", "Q1/QA/S1/U1", "QAfalse"), seen);
		search(p.ctrlBeginConsolidatedItem, p.ctrlEndConsolidatedItem, p.btnSearch, "QC", "QC");
		assertEquals(2, p.ssJournal.getDataSource().getNumRows());
		// In the QC..QC search, row 0 is the QA row showing qa, s1 and u1 in columns 10, 12 and
		// 14, and row 1 is QB showing qb.
		assertEquals(Arrays.asList("qa", "s1", "u1", "qb"), Arrays.asList(p.ssJournal.getDataSource().getTableDataItem(0, 10),
			p.ssJournal.getDataSource().getTableDataItem(0, 12), p.ssJournal.getDataSource().getTableDataItem(0, 14),
			p.ssJournal.getDataSource().getTableDataItem(1, 10)));
	}

	/** MPC0090: 子会社 Q2 の取引先を引いて、連結取引先 QR への変換を画面で二件登録する. ない取引先は知らせる */
	@Test
	public void mpc0090CustomerConversionLookups() throws Exception {
		groupCompany("Q2");
		insert("MPC0080ConsolidatedCustomerMasterServlet", "triCode", "QR", "triName", "QR", "triName_S", "qr", "triName_K", "QR",
			"triKbn", "0", "strDate", FROM, "endDate", TO);
		// Q2's customers T1 and T2 live in TRI_MST, a general-ledger table, so they are written
		// with SQL.
		sql("MERGE INTO TRI_MST (KAI_CODE, TRI_CODE, TRI_NAME_S, TRI_NAME_K) VALUES ('Q2', 'T1', 't1', 't1k')",
			"MERGE INTO TRI_MST (KAI_CODE, TRI_CODE, TRI_NAME_S, TRI_NAME_K) VALUES ('Q2', 'T2', 't2', 't2k')");
		MPC0090ConsolidatedCustomerConversionListPanelCtrl ctrl = JobTestSupport.open("MPC0090",
			MPC0090ConsolidatedCustomerConversionListPanelCtrl.class);
		MPC0090ConsolidatedCustomerConversionListPanel p = (MPC0090ConsolidatedCustomerConversionListPanel) ctrl.getPanel();
		List<Object> seen = new java.util.ArrayList<Object>();
		// Second pass tries the missing TZ first (W00081 [TZ]), then T1, whose name replaces the
		// notice.
		for (String[] codes : new String[][] { { "T2" }, { "TZ", "T1" } }) {
			JobTestSupport.dialogs = w -> {
				MPC0090ConsolidatedCustomerConversionEditDialog d = (MPC0090ConsolidatedCustomerConversionEditDialog) w;
				commit(d.ctrlConsolidatedCustomer, "QR");
				commit(d.ctrlCompany, "Q2");
				for (String code : codes) {
					commit(d.ctrlIndividualCustomer, code);
				}
				seen.add(d.ctrlIndividualCustomer.getNotice().getText());
				d.btnSettle.doClick();
			};
			onEdt(() -> { p.btnNew.doClick(); return null; });
			seen.add(lastRow(p.ssJournal, 1, 3, 5));
		}
		// 修正: 読んだ個別取引先は残って閉じたまま. 終了日を開始日の前にする誤りを知らせ、直して保存する
		JobTestSupport.dialogs = w -> {
			MPC0090ConsolidatedCustomerConversionEditDialog d = (MPC0090ConsolidatedCustomerConversionEditDialog) w;
			seen.add(d.ctrlIndividualCustomer.getNotice().getText() + d.ctrlIndividualCustomer.getField().isEditable());
			// An end date of 1899-12-31 falls before the FROM start, so the first Settle gives
			// W00035; setting 2030-03-31 lets the second Settle save.
			d.dtEndDate.setValue(java.sql.Date.valueOf("1899-12-31"));
			d.btnSettle.doClick();
			d.dtEndDate.setValue(java.sql.Date.valueOf("2030-03-31"));
			d.btnSettle.doClick();
		};
		onEdt(() -> { p.btnEdit.doClick(); return null; });
		// Columns 5 and 8 of the last row give the individual customer and the new end date,
		// "T1/2030/03/31".
		seen.add(lastRow(p.ssJournal, 5, 8));
		JobTestSupport.dialogs = null;
		assertEquals(Arrays.asList("W00081: W00081 [TZ]", "W00035: W00035 []"), messages());
		assertEquals(Arrays.asList("t2", "QR/Q2/T2", "t1", "QR/Q2/T1", "t1false", "T1/2030/03/31"), seen);
		search(p.ctrlBeginConsolidatedCustomerConversion, p.ctrlEndConsolidatedCustomerConversion, p.btnSearch, "QR", "QR");
		assertEquals(2, p.ssJournal.getDataSource().getNumRows());
		// Row 1 of the QR..QR search shows t2 in column 6, so the T1 row sorts first.
		assertEquals("t2", p.ssJournal.getDataSource().getTableDataItem(1, 6));
	}

	/**
	 * MPC0130: 個別セグメントの九つの種類(なし、部門、取引先、管理1..6: 三つの子会社 V0..V2 のセグメント区分1..3)ごとに、
	 * そのマスタのコードを引いて統一セグメントへの変換を画面で登録する. ない部門は知らせる
	 */
	@Test
	public void mpc0130SegmentConversionKinds() throws Exception {
		// The servlet name is built from n: 90 + 10 * n gives 100, 110 and 120, so "MPC0" + 100
		// names MPC0100SegmentDivision1MasterServlet; the unified codes are G1..G3.
		for (int n = 1; n <= 3; n++) {
			insert("MPC0" + (90 + 10 * n) + "SegmentDivision" + n + "MasterServlet", "knrCode", "G" + n, "knrName", "G" + n, "knrName_S",
				"g" + n, "knrName_K", "G" + n, "strDate", FROM, "endDate", TO);
		}
		for (int c = 0; c < 3; c++) {
			// Company V c uses kinds 3c, 3c+1 and 3c+2 for divisions 1..3, so V0 has 0, 1, 2, V1
			// has 3, 4, 5 and V2 has 6, 7, 8: each of the nine kinds belongs to exactly one
			// company and division.
			insert("MPC0160GroupCompanyMasterServlet", "depCode", "V" + c, "depName", "V" + c, "depNameS", "v" + c, "depNameK", "V" + c,
				"depKbn", "0", "inpKbn", "0", "hsnSgmKbn1", "" + 3 * c, "hsnSgmKbn2", "" + (3 * c + 1), "hsnSgmKbn3", "" + (3 * c + 2),
				"pcTriCode", "", "strDate", FROM, "endDate", TO);
		}
		sql("MERGE INTO BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME_S, DEP_NAME_K) VALUES ('V0', 'B1', 'b1', 'b1k')",
			"MERGE INTO TRI_MST (KAI_CODE, TRI_CODE, TRI_NAME_S, TRI_NAME_K) VALUES ('V0', 'T1', 't1', 't1k')");
		for (int m = 1; m <= 6; m++) {
			// Management table m gets code Mm for company V((m + 2) / 3): m 1..3 go to V1 and m
			// 4..6 to V2, which is where kinds 3..8 point.
			sql("MERGE INTO KNR" + m + "_MST (KAI_CODE, KNR_CODE_" + m + ", KNR_NAME_S_" + m + ", KNR_NAME_K_" + m + ") VALUES ('V"
				+ (m + 2) / 3 + "', 'M" + m + "', 'm" + m + "', 'm" + m + "k')");
		}
		MPC0130SegmentConversionMasterListPanelCtrl ctrl = JobTestSupport.open("MPC0130", MPC0130SegmentConversionMasterListPanelCtrl.class);
		MPC0130SegmentConversionMasterListPanel p = (MPC0130SegmentConversionMasterListPanel) ctrl.getPanel();
		List<Object> seen = new java.util.ArrayList<Object>();
		String[] codes = { "", "BZ,B1", "T1", "M1", "M2", "M3", "M4", "M5", "M6" };
		// Runs from kind 8 down to 0, with division = kind % 3 + 1 and company = V(kind / 3); for
		// example kind 5 gives division 3 for V1 and code M3.
		for (int kind = 8; kind >= 0; kind--) {
			int division = kind % 3 + 1;
			String company = "V" + kind / 3;
			String[] code = codes[kind].split(",");
			JobTestSupport.dialogs = w -> {
				MPC0130SegmentConversionMasterEditDialog d = (MPC0130SegmentConversionMasterEditDialog) w;
				(division == 1 ? d.rdoSegment1Division : division == 2 ? d.rdoSegment2Division : d.rdoSegment3Division).doClick();
				// Each kind converts to G plus its division, so the later search for Gn finds only
				// rows of division n.
				commit(d.ctrlConsolidatedSegment, "G" + division);
				commit(d.ctrlCompany, company);
				for (String c : code) {
					// An empty entry (kind 0) commits nothing, since that company's division uses
					// no individual segment.
					if (c.length() > 0) {
						commit(d.ctrlIndividualSegmentObjectDivision, c);
					}
				}
				seen.add(d.ctrlIndividualSegmentObjectDivision.getNotice().getText());
				d.btnSettle.doClick();
				if (d.isShowing()) {
					// 種類 0 (その区分を使わない会社)は登録できない: 戻る
					d.btnReturn.doClick();
				}
			};
			onEdt(() -> { p.btnNew.doClick(); return null; });
			seen.add(lastRow(p.ssJournal, 2, 4, 7));
		}
		JobTestSupport.dialogs = null;
		// Expected messages: W00081 for the missing BZ and two I00056.
		assertEquals(Arrays.asList("W00081: W00081 [BZ]", "I00056: I00056", "I00056: I00056"), messages());
		assertEquals(Arrays.asList("m6", "G3/V2/M6", "m5", "G2/V2/M5", "m4", "G1/V2/M4", "m3", "G3/V1/M3", "m2", "G2/V1/M2", "m1",
			"G1/V1/M1", "t1", "G3/V0/T1", "b1", "G2/V0/B1", "", "G2/V0/B1"), seen);
		List<Object> saved = new java.util.ArrayList<Object>();
		// Searches G1, G2 and G3 in turn, each after its division radio, collecting column 7: G1
		// yields M1 and M4, G2 yields B1, M2 and M5, and G3 yields T1, M3 and M6.
		for (int n = 1; n <= 3; n++) {
			javax.swing.JRadioButton r = n == 1 ? p.rdoSegment1Division : n == 2 ? p.rdoSegment2Division : p.rdoSegment3Division;
			onEdt(() -> { r.doClick(); return null; });
			search(p.ctrlBeginConsolidatedSegment, p.ctrlEndConsolidatedSegment, p.btnSearch, "G" + n, "G" + n);
			for (int row = 0; row < p.ssJournal.getDataSource().getNumRows(); row++) {
				saved.add(p.ssJournal.getDataSource().getTableDataItem(row, 7));
			}
		}
		assertEquals(Arrays.asList("M1", "M4", "B1", "M2", "M5", "T1", "M3", "M6"), saved);
	}

	/** MPC0160: 会社 E1, E2 (環境設定マスタ)を参照の一覧から選んでグループ会社(集計)に登録する. ない会社は一覧が空と知らせる */
	@Test
	public void mpc0160GroupCompanyLookup() throws Exception {
		// E1 and E2 exist only in ENV_MST, so the code is found through the reference list instead
		// of being typed.
		sql("MERGE INTO ENV_MST (KAI_CODE, KAI_NAME, KAI_NAME_S) VALUES ('E1', 'e1', 'e1s')",
			"MERGE INTO ENV_MST (KAI_CODE, KAI_NAME, KAI_NAME_S) VALUES ('E2', 'e2', 'e2s')");
		MPC0160GroupCompanyMasterListPanelCtrl ctrl = JobTestSupport.open("MPC0160", MPC0160GroupCompanyMasterListPanelCtrl.class);
		MPC0160GroupCompanyMasterListPanel p = (MPC0160GroupCompanyMasterListPanel) ctrl.getPanel();
		List<Object> seen = new java.util.ArrayList<Object>();
		for (String[] codes : new String[][] { { "EZ", "E1" }, { "E2" } }) {
			JobTestSupport.dialogs = w -> {
				// The same handler answers two windows: the reference list, handled by pick with
				// this pass's codes, and the edit dialog itself.
				if (!(w instanceof MPC0160GroupCompanyMasterEditDialog)) {
					pick(w, codes);
					return;
				}
				MPC0160GroupCompanyMasterEditDialog d = (MPC0160GroupCompanyMasterEditDialog) w;
				d.rdoSummary.setSelected(true);
				// Clicking the code's button opens the reference list inside this handler, and the
				// code and notice read next are the ones pick chose.
				d.ctrlConsolidatedCompanyCode.getButton().doClick();
				seen.add(d.ctrlConsolidatedCompanyCode.getValue() + " " + d.ctrlConsolidatedCompanyCode.getNotice().getText());
				for (TLabelField f : new TLabelField[] { d.ctrlConsolidatedCompanyName, d.ctrlConsolidatedCompanyAbbreviationName,
					d.ctrlConsolidatedCompanyNameForSearch }) {
					f.setValue("n" + codes[codes.length - 1]);
				}
				d.btnSettle.doClick();
			};
			onEdt(() -> { p.btnNew.doClick(); return null; });
		}
		JobTestSupport.dialogs = null;
		// Only searching for EZ returns nothing, so the only message is W00100.
		assertEquals(Arrays.asList("W00100: W00100"), messages());
		assertEquals(Arrays.asList("E1 e1s", "E2 e2s"), seen);
		search(p.ctrlBeginConsolidatedCompanyCode, p.ctrlEndConsolidatedCompanyCode, p.btnSearch, "E1", "E2");
		assertEquals(2, p.ssJournal.getDataSource().getNumRows());
	}

	/** PC0060: セグメント1..3 を取引先・セグメント1・セグメント3にして、その範囲のコードを引く. ないコードは知らせる */
	@Test
	public void pc0060SegmentLookups() throws Exception {
		// Customers P1 and P2 have short names cP1 and cP2, and segment masters 1 and 3 get P1
		// (s1) and P3 (s3).
		for (String code : new String[] { "P1", "P2" }) {
			insert("MPC0080ConsolidatedCustomerMasterServlet", "triCode", code, "triName", code, "triName_S", "c" + code, "triName_K", code,
				"triKbn", "0", "strDate", FROM, "endDate", TO);
		}
		for (int n : new int[] { 1, 3 }) {
			insert("MPC0" + (90 + 10 * n) + "SegmentDivision" + n + "MasterServlet", "knrCode", "P" + n, "knrName", "P" + n, "knrName_S",
				"s" + n, "knrName_K", "P" + n, "strDate", FROM, "endDate", TO);
		}
		PC0060SegmentInfoOutputInstructionPanelCtrl ctrl = JobTestSupport.open("PC0060", PC0060SegmentInfoOutputInstructionPanelCtrl.class);
		PC0060SegmentInfoOutputInstructionPanel p = (PC0060SegmentInfoOutputInstructionPanel) ctrl.getPanel();
		List<String> names = onEdt(() -> {
			// Combo indexes follow the mapping shown in pc0060BalancesBySegment: 1 is customer, 2
			// is segment 1 and 4 is segment 3.
			p.cmbSegmentDivision1.setSelectedIndex(1);
			p.cmbSegmentDivision2.setSelectedIndex(2);
			p.cmbSegmentDivision3.setSelectedIndex(4);
			commit(p.ctrlBeginSegmentDivision1, "P1");
			// The missing PZ raises W00081 [PZ], and committing P2 afterwards replaces the notice
			// with cP2.
			commit(p.ctrlEndSegmentDivision1, "PZ");
			commit(p.ctrlEndSegmentDivision1, "P2");
			commit(p.ctrlBeginSegmentDivision2, "P1");
			commit(p.ctrlBeginSegmentDivision3, "P3");
			List<String> list = new java.util.ArrayList<String>();
			for (TButtonField f : new TButtonField[] { p.ctrlBeginSegmentDivision1, p.ctrlEndSegmentDivision1, p.ctrlBeginSegmentDivision2,
				p.ctrlBeginSegmentDivision3 }) {
				list.add(f.getNotice().getText());
			}
			return list;
		});
		assertEquals(Arrays.asList("W00081: W00081 [PZ]"), messages());
		assertEquals(Arrays.asList("cP1", "cP2", "s1", "s3"), names);
	}

	/** 参照の一覧のダイアログ(REFDialogCtrl)でコードごとに検索し、最後の一覧の先頭の行を選ぶ */
	static void pick(Window w, String... codes) {
		// Collects every TButton in the window's tree order and assumes the first is the search
		// button and the second the one that picks the top row. Each code is typed into the first
		// TLabelField found and searched, so only the last search decides what is chosen.
		List<jp.co.zaltefen.trans.common.gui.TButton> buttons = new java.util.ArrayList<jp.co.zaltefen.trans.common.gui.TButton>();
		collect(w, jp.co.zaltefen.trans.common.gui.TButton.class, buttons);
		for (String code : codes) {
			JobTestSupport.find(w, TLabelField.class).setValue(code);
			buttons.get(0).doClick();
		}
		buttons.get(1).doClick();
	}

	/**
	 * Depth-first, parent before children, so found keeps the order in which components are laid
	 * out in their containers.
	 */
	static <T> void collect(java.awt.Component c, Class<T> type, List<T> found) {
		if (type.isInstance(c)) {
			found.add(type.cast(c));
		}
		if (c instanceof java.awt.Container) {
			for (java.awt.Component child : ((java.awt.Container) c).getComponents()) {
				collect(child, type, found);
			}
		}
	}

	/**
	 * MPC0130: 一覧は個別セグメントの名前をその種類(部門、取引先、管理1..6)のマスタから会社 W1 の行で見せる. 種類 0 (なし)
	 * は名前なし
	 */
	@Test
	public void mpc0130SegmentNameInList() throws Exception {
		// Company W1 has a row with code S and short name n1..n8 in its department, customer and
		// management 1..6 tables, so each kind's name is unique.
		sql("MERGE INTO BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME_S) VALUES ('W1', 'S', 'n1')",
			"MERGE INTO TRI_MST (KAI_CODE, TRI_CODE, TRI_NAME_S) VALUES ('W1', 'S', 'n2')");
		for (int kind = 1; kind <= 9; kind++) {
			// Kinds 3..8 map to management tables 1..6 (m = kind - 2) and their name is "n" +
			// kind.
			if (kind > 2 && kind < 9) {
				int m = kind - 2;
				sql("MERGE INTO KNR" + m + "_MST (KAI_CODE, KNR_CODE_" + m + ", KNR_NAME_S_" + m + ") VALUES ('W1', 'S', 'n" + kind + "')");
			}
			// kind % 9 turns pass 9 into kind 0, so kinds 0..8 each have one conversion row to GW
			// from code S.
			insert("MPC0130SegmentConversionMasterServlet", "knrKbn", "1", "hsnKnrCode", "GW", "hsnKaiCode", "W1", "hsnSgmKbn", "" + kind % 9,
				"hsnSgmCode", "S", "strDate", FROM, "endDate", TO);
		}
		MPC0130SegmentConversionMasterListPanelCtrl ctrl = JobTestSupport.open("MPC0130", MPC0130SegmentConversionMasterListPanelCtrl.class);
		MPC0130SegmentConversionMasterListPanel p = (MPC0130SegmentConversionMasterListPanel) ctrl.getPanel();
		onEdt(() -> { p.rdoSegment1Division.setSelected(true); return null; });
		search(p.ctrlBeginConsolidatedSegment, p.ctrlEndConsolidatedSegment, p.btnSearch, "GW", "GW");
		List<Object> names = new ArrayList<Object>();
		for (int row = 0; row < p.ssJournal.getDataSource().getNumRows(); row++) {
			names.add(p.ssJournal.getDataSource().getTableDataItem(row, 8));
		}
		// Column 8 lists the rows by kind: kind 0 has an empty name, and kinds 1..8 show n1..n8.
		assertEquals(Arrays.asList("", "n1", "n2", "n3", "n4", "n5", "n6", "n7", "n8"), names);
	}

	/** PC0010: 連結仕訳を含めないと、期間の借方は取り込んだ残高の 2,000 だけで、連結仕訳の 1,234.56 を足さない */
	@Test
	public void pc0010WithoutJournals() throws Exception {
		// N100 gets 1000 for each of two months, so the debit total without consolidation journals
		// must be 2000.
		balances("L05", "N100");
		// A journal detail row for N100 worth 1234.56 is inserted directly; with the Exclude radio
		// set it must not reach the total.
		sql("INSERT INTO PC_SWK_DTL (KAI_CODE, SWK_DEN_NO, SWK_GYO_NO, SWK_NENDO, SWK_TUKIDO, SWK_DEP_CODE, SWK_KMK_CODE, SWK_DC_KBN,"
			+ " SWK_KIN) VALUES ('001', 'L05', 1, 2026, 1, 'L05', 'N100', 0, 1234.56)");
		PC0010ConsolidatedTrialBalanceOutputInstructionPanel p = (PC0010ConsolidatedTrialBalanceOutputInstructionPanel) JobTestSupport.open(
			"PC0010", PC0010ConsolidatedTrialBalanceOutputInstructionPanelCtrl.class).getPanel();
		onEdt(() -> {
			p.dtBeginObjectYears.setValue(DateUtil.toYMDDate("2026/04/01"));
			p.dtEndObjectYears.setValue(DateUtil.toYMDDate("2026/05/31"));
			p.ctrlHierarchicalLevel.getComboBox().setSelectedIndex(1);
			p.rdoConsolidatedEntryDivisionExclude.setSelected(true);
			p.btnExcel.doClick();
			return null;
		});
		assertEquals(Arrays.asList("Q00011: Q00011"), messages());
		try (Connection c = DriverManager.getConnection("jdbc:h2:mem:trans;MODE=Oracle;DB_CLOSE_DELAY=-1", "sa", "");
			ResultSet rs = c.createStatement().executeQuery("SELECT SUM(TMP_DR_KIN) FROM T_PC_BALANCE WHERE TMP_KMK_CODE = 'N100'")) {
			rs.next();
			// stripTrailingZeros followed by toPlainString turns a stored 2000.00 into "2000", so
			// the check holds whatever scale the column uses.
			assertEquals("2000", rs.getBigDecimal(1).stripTrailingZeros().toPlainString());
		}
	}

	/** 一覧の最後の行(新規で加えた行)の列の値 */
	private static String lastRow(TTable table, int... columns) {
		// Uses the row at getNumRows() - 1 and joins the given columns with "/", dropping the
		// leading slash; at least one column must be given, since substring(1) of an empty builder
		// throws.
		TableDataModel model = table.getDataSource();
		StringBuilder row = new StringBuilder();
		for (int column : columns) {
			row.append('/').append(model.getTableDataItem(model.getNumRows() - 1, column));
		}
		return row.substring(1);
	}

	/** 別の利用者が消した行を修正すると、読み直せないと知らせて一覧の行をそのまま残す(MPC0110, MPC0020, MPC0080, MPC0090, MPC0180) */
	@Test
	public void masterEditOfDeletedRow() throws Exception {
		// Each master is edited after its row was deleted elsewhere; most answer W00084 with
		// master-specific arguments, while MPC0020 and MPC0080 answer W00100 [].
		insert("MPC0110SegmentDivision2MasterServlet", "knrCode", "D1", "knrName", "D1", "knrName_S", "D1", "knrName_K", "D1", "strDate", FROM,
			"endDate", TO);
		MPC0110SegmentDivision2MasterListPanel p110 = (MPC0110SegmentDivision2MasterListPanel) JobTestSupport.open("MPC0110",
			MPC0110SegmentDivision2MasterListPanelCtrl.class).getPanel();
		search(p110.ctrlBeginSegment, p110.ctrlEndSegment, p110.btnSearch, "D1", "D1");
		editDeleted(p110.ssJournal, p110.btnEdit, 1, "MPC0110SegmentDivision2MasterServlet", "knrCode", "D1");
		assertEquals(Arrays.asList("W00084: W00084 [C10307C00500]"), messages());
		item("D2", "0");
		MPC0020ConsolidatedItemMasterListPanel p20 = (MPC0020ConsolidatedItemMasterListPanel) JobTestSupport.open("MPC0020",
			MPC0020ConsolidatedItemMasterListPanelCtrl.class).getPanel();
		search(p20.ctrlBeginConsolidatedItem, p20.ctrlEndConsolidatedItem, p20.btnSearch, "D2", "D2");
		editDeleted(p20.ssJournal, p20.btnEdit, 1, "MPC0020ConsolidatedItemMasterServlet", "kmkCode", "D2");
		assertEquals(Arrays.asList("W00100: W00100 []"), messages());
		for (String code : new String[] { "D3", "D4" }) {
			insert("MPC0080ConsolidatedCustomerMasterServlet", "triCode", code, "triName", code, "triName_S", code, "triName_K", code,
				"triKbn", "0", "strDate", FROM, "endDate", TO);
		}
		MPC0080ConsolidatedCustomerMasterListPanel p80 = (MPC0080ConsolidatedCustomerMasterListPanel) JobTestSupport.open("MPC0080",
			MPC0080ConsolidatedCustomerMasterListPanelCtrl.class).getPanel();
		search(p80.ctrlBeginConsolidatedCustomer, p80.ctrlEndConsolidatedCustomer, p80.btnSearch, "D3", "D3");
		editDeleted(p80.ssJournal, p80.btnEdit, 1, "MPC0080ConsolidatedCustomerMasterServlet", "triCode", "D3");
		assertEquals(Arrays.asList("W00100: W00100 []"), messages());
		insert("MPC0090ConsolidatedCustomerConversionMasterServlet", "triCode", "D4", "thnKaiCode", "K01", "thnTriCode", "XD4", "strDate",
			FROM, "endDate", TO);
		MPC0090ConsolidatedCustomerConversionListPanel p90 = (MPC0090ConsolidatedCustomerConversionListPanel) JobTestSupport.open("MPC0090",
			MPC0090ConsolidatedCustomerConversionListPanelCtrl.class).getPanel();
		search(p90.ctrlBeginConsolidatedCustomerConversion, p90.ctrlEndConsolidatedCustomerConversion, p90.btnSearch, "D4", "D4");
		// The MPC0090 list shows its code in column 5 and the delete is keyed by K01 and XD4.
		editDeleted(p90.ssJournal, p90.btnEdit, 5, "MPC0090ConsolidatedCustomerConversionMasterServlet", "thnKaiCode", "K01", "thnTriCode",
			"XD4");
		assertEquals(Arrays.asList("W00084: W00084 [C10077C00500]"), messages());
		insert("MPC0180ConsolidatedAdjustmentJournalizingDivisionMasterServlet", "tekCode", "D5", "tekName", "D5", "tekKbn", "01", "strDate",
			FROM, "endDate", TO);
		MPC0180ConsolidatedAdjustmentJournalizingDivisionMasterListPanel p180 = (MPC0180ConsolidatedAdjustmentJournalizingDivisionMasterListPanel)
			JobTestSupport.open("MPC0180", MPC0180ConsolidatedAdjustmentJournalizingDivisionMasterListPanelCtrl.class).getPanel();
		search(p180.ctrlBeginConsolidatedAdjustmentJournalizing, p180.ctrlEndConsolidatedAdjustmentJournalizing, p180.btnSearch, "D5", "D5");
		editDeleted(p180.ssJournal, p180.btnEdit, 1, "MPC0180ConsolidatedAdjustmentJournalizingDivisionMasterServlet", "tekCode", "D5");
		assertEquals(Arrays.asList("W00084: W00084 [C10286]"), messages());
	}

	/** 一覧の一行目を別の利用者がサーブレットで消してから、その行を修正のダイアログでそのまま決定し、行のコードが残るのを見る */
	private static void editDeleted(TTable table, AbstractButton edit, int codeColumn, String servlet, String... keys) throws Exception {
		// Ensures no message is left over, so the caller's next messages() check sees only this
		// edit's answer.
		assertEquals(Arrays.asList(), messages());
		// Reads the row's code before the delete, to compare it with the same cell after the
		// failed edit.
		Object code = table.getDataSource().getTableDataItem(0, codeColumn);
		TAppletClientBase other = new TAppletClientBase();
		other.addSendValues("flag", "delete");
		other.addSendValues("kaiCode", "001");
		for (int i = 0; i < keys.length; i += 2) {
			other.addSendValues(keys[i], keys[i + 1]);
		}
		assertTrue(other.request(servlet));
		// Looks up the button field named btnSettle, so the same handler works for every master's
		// dialog class.
		JobTestSupport.dialogs = w -> JobTestSupport.field(w, "btnSettle", AbstractButton.class).doClick();
		onEdt(() -> { table.setRowSelection(0, 0); table.setCurrentCell(0, 0); edit.doClick(); return null; });
		JobTestSupport.dialogs = null;
		// The same code still in row 0 proves that the failed re-read left the list row unchanged.
		assertEquals(code, table.getDataSource().getTableDataItem(0, codeColumn));
	}
}
