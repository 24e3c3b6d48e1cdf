/*
 * Drives the ledger screen controller and the trial balance screen controller through program IDs
 * GL0110, GL0230, GL0240, GL0150 and GL0250, against rows that start() writes into the master and
 * slip tables. The helpers ledger and trialBalance open a program, delete its old spreadsheet, and
 * fill in July 2026, approved slips only and organization 00. Each test then presses Search or
 * Excel. It either waits through search and compares pipe-joined table rows, or reads the written
 * file and compares tab-joined sheet rows. start() must run before any test, and end() takes
 * department L1 and accounts L11 and L12 back out of organization and account system 00
 * afterwards.
 */
package jp.co.zaltefen.trans.account.gl.ui;

import static jp.co.zaltefen.trans.account.gl.ui.GlJobsTest.file;
import static jp.co.zaltefen.trans.account.gl.ui.GlJobsTest.organization;
import static jp.co.zaltefen.trans.account.gl.ui.GlJobsTest.rowsOf;
import static jp.co.zaltefen.trans.account.gl.ui.GlJobsTest.sheet;
import static jp.co.zaltefen.trans.account.gl.ui.GlJobsTest.sql;
import static jp.co.zaltefen.trans.account.gl.ui.GlJobsTest.table;
import static jp.co.zaltefen.trans.common.JobTestSupport.messages;
import static jp.co.zaltefen.trans.common.JobTestSupport.onEdt;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.zaltefen.trans.common.JobTestSupport;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.SystemUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * 元帳・科目明細(GL0110 の画面)と試算表(GL0140 の画面)を、メインウィンドウのプログラムIDで開いて動かす.
 */
public class GlLedgerJobsTest {

	/**
	 * Seeds department L1, accounts L11 and L12, customers LT1 and LT2 and two approved slips that
	 * every test reads. Most statements use MERGE or a NOT EXISTS guard, so they tolerate rows
	 * that are already present; the KMK_SUM_MST inserts instead rely on end() having deleted those
	 * rows. For L12, String.replace swaps a value sequence in the SQL text that kmk builds; if
	 * kmk's output lacked that exact text, the statement would go through unchanged.
	 */
	@BeforeClass
	public static void start() throws Exception {
		JobTestSupport.start("005_account-test.dicon");
		// 部門 L1、現金の科目 L11(貸借)と売上 L12(損益)、取引先 LT1, LT2
		sql("MERGE INTO BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S, DEP_NAME_K, DEP_KBN, STR_DATE, END_DATE)"
			+ " VALUES ('001', 'L1', 'L1', 'L1', 'L1', 0, DATE '1900-01-01', DATE '2099-12-31')",
			"MERGE INTO DPK_MST (KAI_CODE, DPK_SSK, DPK_DEP_CODE, DPK_LVL, DPK_LVL_0) VALUES ('001', '00', 'L1', 0, 'L1')",
			GlJobsTest.kmk("L11", "04", 0, 0).replace("INSERT", "MERGE"),
			GlJobsTest.kmk("L12", "00", 1, 0).replace("INSERT", "MERGE").replace("'00', 0, 0, 1", "'00', 0, 1, 1"),
			"INSERT INTO KMK_SUM_MST (KAI_CODE, KMT_CODE, KMK_CODE, KOK_NAME, SUM_CODE, ODR, HYJ_KBN) VALUES ('001', '00', 'L11', 'L11', NULL, 21, 1)",
			"INSERT INTO KMK_SUM_MST (KAI_CODE, KMT_CODE, KMK_CODE, KOK_NAME, SUM_CODE, ODR, HYJ_KBN) VALUES ('001', '00', 'L12', 'L12', NULL, 22, 1)");
		// TRI_NAME_S is the code plus " s", which is why the expected rows show "LT1 s" and "LT2
		// s" in the customer name columns.
		for (String tri : new String[] { "LT1", "LT2" }) {
			sql("MERGE INTO TRI_MST (KAI_CODE, TRI_CODE, TRI_NAME, TRI_NAME_S, TRI_NAME_K, STR_DATE, END_DATE) VALUES ('001', '" + tri
				+ "', '" + tri + "', '" + tri + " s', '" + tri + "', DATE '1900-01-01', DATE '2099-12-31')");
		}
		// 前期繰越の仕訳科目と伝票種別(これを入れる画面はない; 他のテストが入れていればそれを使う)
		sql("INSERT INTO SWK_KMK_MST (KAI_CODE, KMK_CNT, KMK_CODE, DEP_CODE) SELECT '001', 1, 'L19', 'L1' FROM DUAL"
			+ " WHERE NOT EXISTS (SELECT 1 FROM SWK_KMK_MST WHERE KAI_CODE = '001' AND KMK_CNT = 1)",
			"INSERT INTO DEN_SYU_MST (KAI_CODE, DEN_SYU_CODE, DEN_SYU_NAME, DEN_SYU_NAME_S, DATA_KBN, SYS_KBN, TA_SYS_KBN)"
				+ " SELECT '001', '011', '011', '011', '11', 'GL', 0 FROM DUAL"
				+ " WHERE NOT EXISTS (SELECT 1 FROM DEN_SYU_MST WHERE KAI_CODE = '001' AND DEN_SYU_CODE = '011')");
		// 承認済みの入金伝票 L01 (7/10, 700, 取引先 LT1) と L02 (7/20, 300, LT2): 借方 L11 / 貸方 L12
		for (String[] s : new String[][] { { "L01", "2026-07-10", "700" }, { "L02", "2026-07-20", "300" } }) {
			// Each pass writes slip L01 (700 on 2026-07-10) or L02 (300 on 2026-07-20) and then
			// rewrites its lines. The customer is "LT" plus the slip number from its third
			// character on, so L01 gives LT1 and L02 gives LT2. The line with SWK_DC_KBN 0 gets
			// L11 and the other line gets L12.
			GlJobsTest.slip(s[0], s[1], Integer.parseInt(s[2]), 3);
			sql("UPDATE GL_SWK_HDR SET SWK_DEP_CODE = 'L1' WHERE SWK_DEN_NO = '" + s[0] + "'",
				"UPDATE SWK_DTL SET SWK_DEP_CODE = 'L1', SWK_TUKIDO = 4, SWK_TRI_CODE = 'LT" + s[0].substring(2)
					+ "', SWK_KMK_CODE = CASE SWK_DC_KBN WHEN 0 THEN 'L11' ELSE 'L12' END WHERE SWK_DEN_NO = '" + s[0] + "'");
		}
	}

	/** 部門 L1 と科目 L11, L12 を組織・科目体系 00 から外す(後のテストの試算表に零の行を出さない) */
	@AfterClass
	public static void end() throws Exception {
		// start() adds these KMK_SUM_MST rows by plain INSERT, so removing them here is what lets
		// the next run insert them again.
		sql("DELETE FROM DPK_MST WHERE KAI_CODE = '001' AND DPK_DEP_CODE = 'L1'",
			"DELETE FROM KMK_SUM_MST WHERE KAI_CODE = '001' AND KMK_CODE IN ('L11', 'L12')");
	}

	/** 元帳の画面をプログラムIDで開き、7 月・科目 L11..L12・承認済み・組織 00 を入れる */
	static GL0110LedgerPanelCtrl ledger(String id) throws Exception {
		// File.delete just returns false when nothing is there; clearing the old file means a
		// spreadsheet read later was written by this run.
		new File(SystemUtil.getTemporaryDir(), id + ".xls").delete();
		GL0110LedgerPanelCtrl ctrl = JobTestSupport.open(id, GL0110LedgerPanelCtrl.class);
		// The returned list is dropped, so the assertions in each test start from messages raised
		// after the screen opened.
		messages();
		onEdt(() -> {
			ctrl.panel.dtBeginSlipDate.setValue(DateUtil.toYMDDate("2026/07/01"));
			ctrl.panel.dtEndSlipDate.setValue(DateUtil.toYMDDate("2026/07/31"));
			ctrl.panel.pnlBeginItemUnit.getTItemField().setValue("L11");
			ctrl.panel.pnlEndItemUnit.getTItemField().setValue("L12");
			ctrl.panel.chkApprove.setSelected(true);
			organization(ctrl.panel.pnlDetailOutputUnit);
			return null;
		});
		return ctrl;
	}

	/** 試算表の画面をプログラムIDで開き、7 月・承認済み・組織 00 を入れる */
	static GL0140BalanceTrialBalancePanelCtrl trialBalance(String id) throws Exception {
		new File(SystemUtil.getTemporaryDir(), id + ".xls").delete();
		GL0140BalanceTrialBalancePanelCtrl ctrl = JobTestSupport.open(id, GL0140BalanceTrialBalancePanelCtrl.class);
		messages();
		onEdt(() -> {
			ctrl.panel.dtBeginObjectYears.setValue(DateUtil.toYMDDate("2026/07/01"));
			ctrl.panel.dtEndObjectYears.setValue(DateUtil.toYMDDate("2026/07/31"));
			ctrl.panel.chkApprove.setSelected(true);
			organization(ctrl.panel.ctrlOrganizationUnit);
			return null;
		});
		return ctrl;
	}

	/** 画面の検索が表を埋めるかメッセージを出すのを待つ */
	static List<String> search(TTable table) throws Exception {
		List<String> seen = new ArrayList<String>();
		// The "&& false" term always evaluates to false but still runs seen.addAll, so every poll
		// collects new messages. The wait ends once the table has at least one row or at least one
		// message has been collected. The list is returned, so an empty result means the search
		// filled the table without any message.
		JobTestSupport.waitFor(() -> seen.addAll(messages()) && false || table.getDataSource().getNumRows() > 0 || !seen.isEmpty());
		return seen;
	}

	/** GL0110: 現預金出納帳は現金の科目だけを引き(売上 L12 は知らせる)、L11 の二件と残高を出す */
	@Test
	public void gl0110CashBook() throws Exception {
		GL0110LedgerPanelCtrl ctrl = ledger("GL0110");
		// Filling in the range L11 to L12 inside ledger already raised this one warning before
		// Search is pressed, and the search still proceeds afterwards.
		assertEquals(Arrays.asList("W00081: W00081 []"), messages());
		onEdt(() -> {
			ctrl.panel.btnSearch.doClick();
			return null;
		});
		// The monthly row's 1,000 is 700 from L01 plus 300 from L02, and the closing rows carry
		// the same 1,000; each daily row repeats its single slip amount.
		assertEquals(Arrays.asList(), search(ctrl.panel.ssLedger));
		// 前繰、二件の発生のそれぞれの日計、月計、当繰(JPY・全通貨)
		assertEquals(Arrays.asList("L1|L11||||||||||||0|0|0||||C01800||||", "L1|L11|||||||||JPY|||0|0|0|0|0|0|C01800 JPY||||",
			"L1|L11||||2026/07/10|L01|L1||LT1 s|JPY|||700|0||0|0|0|G L01|L01|011|3|11",
			"L1|L11|||||||||JPY|||700|0|700|0|0|0|C02563||||",
			"L1|L11||||2026/07/20|L02|L1||LT2 s|JPY|||300|0||0|0|0|G L02|L02|011|3|11",
			"L1|L11|||||||||JPY|||300|0|300|0|0|0|C02563||||", "L1|L11|||||||||JPY|||1,000|0|1,000|0|0|0|C01899||||",
			"L1|L11|||||||||JPY|||0|0|1,000|0|0|0|C01802 JPY||||", "L1|L11||||||||||||0|0|1,000||||C01802||||"),
			table(ctrl.panel.ssLedger));
	}

	/** GL0230: 科目明細の画面を取引先別に出し、終了日がなければ知らせる */
	@Test
	public void gl0230AccountDetail() throws Exception {
		GL0110LedgerPanelCtrl ctrl = ledger("GL0230");
		onEdt(() -> {
			// With the end date cleared, Search must stop with a warning instead of reading slips.
			ctrl.panel.dtEndSlipDate.setValue(null);
			ctrl.panel.btnSearch.doClick();
			return null;
		});
		assertEquals(Arrays.asList("W00034: W00034 [C00599]"), messages());
		onEdt(() -> {
			ctrl.panel.dtEndSlipDate.setValue(DateUtil.toYMDDate("2026/07/31"));
			// Index 1 of the first management combo gives the per-customer grouping, seen as "LT1
			// s" and "LT2 s" in the third column of the rows below.
			ctrl.panel.cmbManagement0.setSelectedIndex(1);
			ctrl.panel.btnSearch.doClick();
			return null;
		});
		assertEquals(Arrays.asList(), search(ctrl.panel.ssLedger));
		// 取引先ごとの L11 の発生と当繰
		List<String> rows = rowsOf(table(ctrl.panel.ssLedger), "L1|L11|LT");
		// Keeps only the dated slip rows and the rows ending with the C01802 marker, so each
		// customer contributes its one slip and its closing row: 700 for LT1 and 300 for LT2.
		rows.removeIf(r -> !r.contains("|2026/") && !r.endsWith("||C01802||||"));
		assertEquals(Arrays.asList("L1|L11|LT1 s|||2026/07/10|L01|L1||LT1 s|JPY|||700|0||0|0|0|G L01|L01|011|3|11",
			"L1|L11|LT1 s|||||||||||0|0|700||||C01802||||",
			"L1|L11|LT2 s|||2026/07/20|L02|L1||LT2 s|JPY|||300|0||0|0|0|G L02|L02|011|3|11",
			"L1|L11|LT2 s|||||||||||0|0|300||||C01802||||"), rows);
	}

	/** GL0240: 科目明細を取引先 LT1 だけエクセルに出し、取引先の範囲が逆なら知らせる */
	@Test
	public void gl0240AccountDetailPrint() throws Exception {
		GL0110LedgerPanelCtrl ctrl = ledger("GL0240");
		onEdt(() -> {
			ctrl.panel.cmbManagement0.setSelectedIndex(1);
			// Begin LT2 with end LT1 forms a reversed customer range, which the test expects to be
			// rejected with a warning.
			ctrl.panel.ctrlBegin0.getField().setText("LT2");
			ctrl.panel.ctrlEnd0.getField().setText("LT1");
			ctrl.panel.btnExcel.doClick();
			return null;
		});
		assertEquals(Arrays.asList("W00036: W00036 [C00893]"), messages());
		onEdt(() -> {
			// With begin and end both set to LT1, only slip L01 qualifies, so the sheet holds its
			// two lines: 700 debit on L11 and 700 credit on L12.
			ctrl.panel.ctrlBegin0.getField().setText("LT1");
			ctrl.panel.btnExcel.doClick();
			return null;
		});
		assertEquals(Arrays.asList("Q00011: Q00011"), file(ctrl, "GL0240.xls"));
		assertEquals(Arrays.asList("L1\tL1\tL11\tL11\tLT1\tLT1 s\t2026/07/10\tL01\tL1\tLT1\tLT1 s\tJPY\t700.0\t0.0\t0.0\t0.0\t0.0\tG L01\tL01\t011\t3",
			"L1\tL1\tL12\tL12\tLT1\tLT1 s\t2026/07/10\tL01\tL1\tLT1\tLT1 s\tJPY\t0.0\t700.0\t0.0\t0.0\t0.0\tG L01\tL01\t011\t3"),
			rowsOf(sheet("GL0240.xls"), "\tL0"));
	}

	/** GL0150: 損益計算書は損益の科目(売上 L12)だけをエクセルに出し、期間が年度をまたげば知らせる */
	@Test
	public void gl0150IncomeStatement() throws Exception {
		GL0140BalanceTrialBalancePanelCtrl ctrl = trialBalance("GL0150");
		onEdt(() -> {
			// A begin date of March 1 against the end date of July 31 from trialBalance is
			// expected to stop the export with a warning.
			ctrl.panel.dtBeginObjectYears.setValue(DateUtil.toYMDDate("2026/03/01"));
			ctrl.panel.btnExcel.doClick();
			return null;
		});
		assertEquals(Arrays.asList("W00082: W00082"), messages());
		onEdt(() -> {
			ctrl.panel.dtBeginObjectYears.setValue(DateUtil.toYMDDate("2026/07/01"));
			ctrl.panel.btnExcel.doClick();
			return null;
		});
		assertEquals(Arrays.asList("Q00011: Q00011"), file(ctrl, "GL0150.xls"));
		// The "\tL1" filter would also catch an L11 row, so expecting only L12 shows the balance
		// sheet account is left out; its 1000.0 is L02's 300 plus L01's 700.
		assertEquals(Arrays.asList("L1\tL1\tL12\tL12\t0.0\t0.0\t1000.0\t1000.0\t1000.0"), rowsOf(sheet("GL0150.xls"), "\tL1"));
	}

	/** GL0250: 管理別の残高試算表を取引先別に出し、同じ管理を二度選べば知らせる */
	@Test
	public void gl0250TrialBalanceByManagement() throws Exception {
		GL0140BalanceTrialBalancePanelCtrl ctrl = trialBalance("GL0250");
		onEdt(() -> {
			// Choosing the same option in both management combos must be rejected with a warning.
			ctrl.panel.cmbManagement0.setSelectedIndex(1);
			ctrl.panel.cmbManagement1.setSelectedIndex(1);
			ctrl.panel.btnSearch.doClick();
			return null;
		});
		assertEquals(Arrays.asList("W00120: W00120"), messages());
		onEdt(() -> {
			// Resetting the second combo to index 0 leaves only the first combo's customer choice.
			ctrl.panel.cmbManagement1.setSelectedIndex(0);
			ctrl.panel.btnSearch.doClick();
			return null;
		});
		// Each customer gets one row per account: LT1 shows 700 debit on L11 and 700 credit on
		// L12, LT2 shows the same with 300, and the opening balance is 0 everywhere.
		assertEquals(Arrays.asList(), search(ctrl.panel.ssTraialBalance));
		// 部門、科目、…、取引先、…、前残、借方、貸方、発生、当残
		assertEquals(Arrays.asList("L1|L11|||LT1 s|||0|700|0|700|700", "L1|L12|||LT1 s|||0|0|700|700|700",
			"L1|L11|||LT2 s|||0|300|0|300|300", "L1|L12|||LT2 s|||0|0|300|300|300"), table(ctrl.panel.ssTraialBalance));
	}

	/** GL0250: 取引先を選んですぐエクセルに出すと、取引先別の行に取引先が入る */
	@Test
	public void gl0250ExcelByManagement() throws Exception {
		GL0140BalanceTrialBalancePanelCtrl ctrl = trialBalance("GL0250");
		onEdt(() -> {
			ctrl.panel.cmbManagement0.setSelectedIndex(1);
			// Excel is pressed without a prior Search, so the export has to take the customer
			// choice straight from the combo.
			ctrl.panel.btnExcel.doClick();
			return null;
		});
		assertEquals(Arrays.asList("Q00011: Q00011"), file(ctrl, "GL0250.xls"));
		assertEquals(Arrays.asList("L1\tL1\tL11\tL11\tLT1\tLT1 s\t0.0\t700.0\t0.0\t700.0\t700.0",
			"L1\tL1\tL12\tL12\tLT1\tLT1 s\t0.0\t0.0\t700.0\t700.0\t700.0", "L1\tL1\tL11\tL11\tLT2\tLT2 s\t0.0\t300.0\t0.0\t300.0\t300.0",
			"L1\tL1\tL12\tL12\tLT2\tLT2 s\t0.0\t0.0\t300.0\t300.0\t300.0"), rowsOf(sheet("GL0250.xls"), "\tL1"));
	}
}
