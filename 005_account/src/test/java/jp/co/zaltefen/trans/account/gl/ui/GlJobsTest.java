/*
 * Drives the general-ledger screens through their controllers against an in-memory H2 database and
 * checks their warnings, tables and Excel files. The static setup loads masters, foreign-currency
 * balances and two approved slips once, and every test reads that shared data, so rows a test adds
 * stay visible to the tests that run after it. Most tests first trigger a reversed-range check,
 * then run the real action on the event thread. They then poll until rows or messages appear, or
 * until the server's Excel file lands in the temporary directory. messages() drains the collected
 * messages, so each test calls it before acting to discard earlier output.
 */
package jp.co.zaltefen.trans.account.gl.ui;

import static jp.co.zaltefen.trans.common.JobTestSupport.messages;
import static jp.co.zaltefen.trans.common.JobTestSupport.onEdt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.SecondaryLoop;
import java.awt.Toolkit;
import java.io.File;
import java.io.FileInputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import jp.co.zaltefen.trans.common.JobTestSupport;
import jp.co.zaltefen.trans.common.bizui.TOrganizationUnit;
import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.SystemUtil;
import jp.co.zaltefen.trans.common.util.Util;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * 一般会計(005_account)のジョブ: 各プログラムをそのコントローラで動かす.
 */
public class GlJobsTest {

	@BeforeClass
	public static void start() throws Exception {
		// The test container must start before any insert, because the inserts below reach the
		// same named in-memory database that the screens query.
		JobTestSupport.start("005_account-test.dicon");
		// 科目・部門・組織と、現金(K1)と売上(K2)の伝票 2 枚(2026/05/10, 05/20 に 1000, 500 の入金)
		sql("INSERT INTO BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S, DEP_NAME_K, DEP_KBN, STR_DATE, END_DATE)"
			+ " VALUES ('001', 'E1', 'E1', 'E1', 'E1', 0, DATE '1900-01-01', DATE '2099-12-31')",
			"INSERT INTO DPK_MST (KAI_CODE, DPK_SSK, DPK_DEP_CODE, DPK_LVL, DPK_LVL_0) VALUES ('001', '00', 'E1', 0, 'E1')",
			kmk("E11", "04", 0, 0), kmk("E12", "00", 1, 0),
			"INSERT INTO KMK_SUM_MST (KAI_CODE, KMT_CODE, KMK_CODE, KOK_NAME, SUM_CODE, ODR, HYJ_KBN) VALUES ('001', '00', 'E11', 'E11', NULL, 1, 1)",
			"INSERT INTO KMK_SUM_MST (KAI_CODE, KMT_CODE, KMK_CODE, KOK_NAME, SUM_CODE, ODR, HYJ_KBN) VALUES ('001', '00', 'E12', 'E12', NULL, 2, 1)");
		// 外貨(USD)の預金 E13 と E14: 2026 年度 1 月目(4 月)の残高 100 ドル(評価前 10000 円)、レート 120
		sql(kmk("E13", "00", 0, 1),
			kmk("E14", "00", 0, 1),
			"INSERT INTO RATE_MST (KAI_CODE, CUR_CODE, STR_DATE, CUR_RATE) VALUES ('001', 'USD', DATE '2026-04-01', 120)",
			zan("E13"), zan("E14"));
		// Slips are inserted after the accounts, department and organization rows they point at;
		// update division 3 makes both slips approved, which the approval checkboxes in the report
		// tests rely on.
		slip("E01", "2026-05-10", 1000, 3);
		slip("E02", "2026-05-20", 500, 3);
	}

	/** 科目マスタの行(KMK_CNT_GL: 04 現金及び現金同等物, DC_KBN: 0 借方 1 貸方, EXC_FLG: 1 外貨評価) */
	static String kmk(String code, String cntGl, int dc, int exc) {
		// The code fills the name, short-name and kana columns alike, so report rows show the code
		// where a name would appear; validity spans the whole usable range so any test date falls
		// inside it.
		return "INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, KMK_NAME_K, KMK_CNT_GL, SUM_KBN, KMK_SHU, DC_KBN,"
			+ " EXC_FLG, HKM_KBN, STR_DATE, END_DATE) VALUES ('001', '" + code + "', '" + code + "', '" + code + "', '" + code
			+ "', '" + cntGl + "', 0, 0, " + dc + ", " + exc + ", 0, DATE '1900-01-01', DATE '2099-12-31')";
	}

	/** 科目の外貨残高(部門 E1, USD, 4 月 100 ドル / 10000 円) */
	static String zan(String kmk) {
		// KRZ_ZAN_1 gets 10000 and KRZ_ZAN_G_1 gets 100, which GL0290 revalues at rate 120: 100 ×
		// 120 = 12000, less 10000 booked gives the 2000 difference asserted there.
		return "INSERT INTO KRZ_ZAN (KAI_CODE, KRZ_NENDO, KRZ_DEP_CODE, KRZ_KMK_CODE, KRZ_HKM_CODE, KRZ_UKM_CODE, KRZ_TRI_CODE,"
			+ " KRZ_EMP_CODE, KRZ_KNR_CODE_1, KRZ_KNR_CODE_2, KRZ_KNR_CODE_3, KRZ_KNR_CODE_4, KRZ_KNR_CODE_5, KRZ_KNR_CODE_6,"
			+ " KRZ_CUR_CODE, KRZ_KSN_KBN, KRZ_ZAN_1, KRZ_ZAN_G_1) VALUES ('001', 2026, 'E1', '" + kmk
			+ "', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', 'USD', 0, 10000, 100)";
	}

	/** 入金伝票(借方 E11 / 貸方 E12, 部門 E1, 円; 更新区分 1 登録 2 現場承認 3 承認) */
	static void slip(String no, String date, int kin, int upd) throws Exception {
		// Header and both detail lines go in one sql call, so they use one connection in order;
		// the slip number doubles as the request number, and the summary text is "T " plus the
		// number, which GL0080 and GL0040 later match on.
		sql("INSERT INTO GL_SWK_HDR (KAI_CODE, SWK_DEN_NO, SWK_DEN_DATE, SWK_KIN, SWK_IN_KIN, SWK_DATA_KBN, SWK_UPD_KBN,"
			+ " SWK_KSN_KBN, SWK_DEN_SYU, SWK_DEP_CODE, SWK_CUR_CODE, SWK_CUR_RATE, SWK_TEK, SWK_UPD_CNT, SWK_SEI_NO) VALUES ('001', '"
			+ no + "', DATE '" + date + "', " + kin + ", " + kin + ", '11', " + upd + ", 0, '011', 'E1', 'JPY', 1, 'T " + no + "', 1, '"
			+ no + "')", dtl(no, date, kin, 1, 0, "E11", upd), dtl(no, date, kin, 1, 1, "E12", upd));
	}

	/**
	 * Both lines share line number 1 and differ only in the debit/credit flag, amount and account;
	 * the fiscal year and period columns are fixed and do not follow the date passed in.
	 */
	static String dtl(String no, String date, int kin, int gyo, int dc, String kmk, int upd) {
		return "INSERT INTO SWK_DTL (KAI_CODE, SWK_DEN_NO, SWK_GYO_NO, SWK_DC_KBN, SWK_DEN_DATE, SWK_KMK_CODE, SWK_HKM_CODE,"
			+ " SWK_UKM_CODE, SWK_DEP_CODE, SWK_KIN, SWK_IN_KIN, SWK_ZEI_KIN, SWK_IN_ZEI_KIN, SWK_CUR_CODE, SWK_CUR_RATE,"
			+ " SWK_DATA_KBN, SWK_UPD_KBN, SWK_KSN_KBN, SWK_SEI_NO, SWK_ZEI_KBN, DEN_SYU_CODE, SWK_GYO_TEK, SWK_K_KAI_CODE,"
			+ " SWK_NENDO, SWK_TUKIDO) VALUES ('001', '" + no + "', " + gyo + ", " + dc + ", DATE '" + date + "', '" + kmk
			+ "', NULL, NULL, 'E1', " + kin + ", " + kin + ", 0, 0, 'JPY', 1, '11', " + upd + ", 0, '" + no
			+ "', 0, '011', 'G " + no + "', '001', 2026, 2)";
	}

	/** @return 問い合わせの最初の値 */
	static String value(String query) {
		// DB_CLOSE_DELAY=-1 keeps the in-memory H2 database alive between connections, so each
		// short-lived connection here sees everything inserted earlier in the run.
		try (Connection c = DriverManager.getConnection("jdbc:h2:mem:trans;MODE=Oracle;DB_CLOSE_DELAY=-1", "sa", "");
			Statement st = c.createStatement(); ResultSet rs = st.executeQuery(query)) {
			// Only the first column of the first row is read; a query with no rows yields null
			// rather than an exception.
			return rs.next() ? rs.getString(1) : null;
		} catch (SQLException e) {
			// SQLException is wrapped unchecked so value can be called inside lambdas and
			// assertions without a throws clause.
			throw new IllegalStateException(e);
		}
	}

	/** テストのデータをデータベースに入れる */
	static void sql(String... statements) throws Exception {
		// Uses the same URL as value, so inserts made here are what the screens and later queries
		// see.
		try (Connection c = DriverManager.getConnection("jdbc:h2:mem:trans;MODE=Oracle;DB_CLOSE_DELAY=-1", "sa", "");
			Statement st = c.createStatement()) {
			// Statements run in the given order; if one fails the exception stops the loop and the
			// later statements are never run.
			for (String s : statements) {
				st.execute(s);
			}
		}
	}

	/**
	 * 帳票のファイルを別スレッドで受け取るのを待つ.
	 *
	 * @return その間のメッセージ
	 */
	static List<String> file(TAppletClientBase ctrl, String name) throws Exception {
		// Messages are collected across polls because messages() drains them, and a lost early
		// message would make the assertion miss it.
		List<String> seen = new ArrayList<String>();
		// The file is expected in the system temporary directory under the report name; tests
		// delete it beforehand so an old file cannot end the wait early.
		File file = new File(SystemUtil.getTemporaryDir(), name);
		// The addAll call always runs and "&& false" discards its result, so every poll banks new
		// messages while the exit depends only on the binary response plus existing file, or on
		// more than one message.
		JobTestSupport.waitFor(() -> seen.addAll(messages()) && false || ctrl.isBinaryResponse() && file.exists()
			|| seen.size() > 1);
		// The pause lets a message posted just after the file appears arrive before the final
		// drain.
		Thread.sleep(300);
		seen.addAll(messages());
		return seen;
	}

	/**
	 * @param name 受け取ったエクセルの名前
	 * @return 最初のシートの各行の文字(空でないセルをタブでつなぐ)
	 */
	static List<String> sheet(String name) throws Exception {
		// One entry per sheet row, including empty ones, so list indexes equal POI row numbers;
		// GL0290 reads rows 1 and 2 by index.
		List<String> rows = new ArrayList<String>();
		try (FileInputStream in = new FileInputStream(new File(SystemUtil.getTemporaryDir(), name))) {
			// The workbook is read as the old binary .xls format, matching the .xls names the
			// reports produce.
			HSSFSheet sheet = new HSSFWorkbook(in).getSheetAt(0);
			for (int r = 0; r <= sheet.getLastRowNum(); r++) {
				StringBuilder b = new StringBuilder();
				// getLastCellNum is one past the last cell index, so c stops after the last cell;
				// a missing row yields an empty string.
				for (int c = 0; sheet.getRow(r) != null && c < sheet.getRow(r).getLastCellNum(); c++) {
					Cell cell = sheet.getRow(r).getCell(c);
					// Numeric cells print through Cell.toString, so 1500 appears as "1500.0" in
					// the expected strings.
					String v = cell == null ? "" : cell.toString();
					// Empty cells are skipped entirely, so columns do not keep their position and
					// expected rows list only filled values.
					if (v.length() > 0) {
						b.append(b.length() == 0 ? "" : "\t").append(v);
					}
				}
				rows.add(b.toString());
			}
		}
		return rows;
	}

	/** @return text を含む行 */
	static List<String> rowsOf(List<String> rows, String text) {
		// Plain substring match, keeping sheet order; no match gives an empty list.
		List<String> found = new ArrayList<String>();
		for (String r : rows) {
			if (r.contains(text)) {
				found.add(r);
			}
		}
		return found;
	}

	/** @return 表の各行(セルを | でつなぐ) */
	static List<String> table(TTable table) throws Exception {
		// The data source is read on the event thread through onEdt, so it is not read while the
		// screen is still filling it.
		return onEdt(() -> {
			List<String> rows = new ArrayList<String>();
			for (int r = 0; r < table.getDataSource().getNumRows(); r++) {
				StringBuilder b = new StringBuilder();
				for (int c = 0; c < table.getDataSource().getNumColumns(); c++) {
					// Unlike sheet, every column is kept, so an empty cell shows as nothing
					// between two bars, as in "E1|E11||||||0".
					b.append(c == 0 ? "" : "|").append(Util.avoidNull(table.getDataSource().getTableDataItem(r, c)));
				}
				rows.add(b.toString());
			}
			return rows;
		});
	}

	/** 選択リストをすべて選ぶ */
	static void check(TTable list) {
		// Column 0 of each row is assumed to hold a TCheckBox; callers run this inside onEdt since
		// it changes Swing components.
		for (int r = 0; r < list.getDataSource().getNumRows(); r++) {
			((TCheckBox) list.getComponent(r, 0)).setSelected(true);
		}
	}

	/** 組織コード 00 を選ぶ(部品は組織の一覧を引かないので置く) */
	static void organization(TOrganizationUnit unit) {
		// The item is added before it is selected so the combo box has "00" to select.
		unit.getOrganizationComboBox().getComboBox().addItem("00");
		unit.getOrganizationComboBox().getComboBox().setSelectedItem("00");
	}

	/** GL0090: 現金及び現金同等物残高を期間で出し、期間が逆なら知らせる */
	@Test
	public void gl0090CashEquivalentsBalance() throws Exception {
		// Deleting first ensures the wait in file sees the file this run writes.
		new File(SystemUtil.getTemporaryDir(), "GL0090.xls").delete();
		GL0090CashEquivalentsBalanceInstructionPanelCtrl ctrl = onEdt(GL0090CashEquivalentsBalanceInstructionPanelCtrl::new);
		GL0090CashEquivalentsBalanceInstructionPanel panel = (GL0090CashEquivalentsBalanceInstructionPanel) ctrl.getPanel();
		// Drains messages left from opening the screen so the next assertion sees only the check's
		// warning.
		messages();
		onEdt(() -> {
			panel.dtBeginSlipDate.setValue(DateUtil.toYMDDate("2026/05/31"));
			panel.dtEndSlipDate.setValue(DateUtil.toYMDDate("2026/05/01"));
			// Begin date after end date; checkFun is expected to post exactly the one warning
			// asserted next.
			return ctrl.checkFun();
		});
		assertEquals(Arrays.asList("W00035: W00035 [C00599]"), messages());
		onEdt(() -> {
			panel.dtBeginSlipDate.setValue(DateUtil.toYMDDate("2026/05/01"));
			panel.dtEndSlipDate.setValue(DateUtil.toYMDDate("2026/05/31"));
			panel.chkApprove.setSelected(true);
			organization(panel.ctrlOrganizationUnit);
			ctrl.doExcel();
			return null;
		});
		// Only the confirmation message is expected, meaning the file arrived without errors.
		List<String> m = file(ctrl, "GL0090.xls");
		assertEquals(Arrays.asList("Q00011: Q00011"), m);
		// 前日残 0、借方 1000 + 500
		assertEquals(Arrays.asList("E1\tE1\tE11\tJPY\t0.0\t1500.0\t0.0\t1500.0\t1500.0",
			"E1\tE1\tE11\tE11\tJPY\t0.0\t1500.0\t0.0\t1500.0\t1500.0"), rowsOf(sheet("GL0090.xls"), "E11"));
	}

	/** GL0290: 外貨の残高を評価替えして出し、科目の範囲が逆なら知らせる */
	@Test
	public void gl0290ForeignCurrencyRevaluationBalance() throws Exception {
		// Removed first, for the same reason as in the GL0090 test.
		new File(SystemUtil.getTemporaryDir(), "GL0290.xls").delete();
		GL0290ForeignCurrencyRevaluationBalanceInstructionPanelCtrl ctrl = onEdt(
			GL0290ForeignCurrencyRevaluationBalanceInstructionPanelCtrl::new);
		GL0290ForeignCurrencyRevaluationBalanceInstructionPanel panel = (GL0290ForeignCurrencyRevaluationBalanceInstructionPanel) ctrl
			.getPanel();
		messages();
		onEdt(() -> {
			// The year field gets the first day of the period holding the seeded balance, where
			// the revaluation rate also starts.
			panel.dtSliptYears.setValue(DateUtil.toYMDDate("2026/04/01"));
			panel.ctrlBeginItem.setValue("E14");
			// E14 sorts after E13, so begin > end and checkNew must warn about the account range.
			panel.ctrlEndItem.setValue("E13");
			return ctrl.checkNew();
		});
		assertEquals(Arrays.asList("W00036: W00036 [C00572]"), messages());
		onEdt(() -> {
			panel.ctrlBeginItem.setValue("E13");
			panel.ctrlEndItem.setValue("E14");
			ctrl.outPutExcel();
			return null;
		});
		assertEquals(Arrays.asList("Q00011: Q00011"), file(ctrl, "GL0290.xls"));
		List<String> rows = sheet("GL0290.xls");
		// Sheet row 1 is the first data row: 100 dollars, 10000 yen booked, rate 120, revalued
		// 12000 and difference 2000; the middle columns are left open with ".*".
		assertTrue(rows.get(1), rows.get(1).matches("E13\tE13\t.*\tUSD\t100.0\t10000.0\t120.0\t12000.0\t2000.0"));
		assertTrue(rows.get(2), rows.get(2).startsWith("E14\t"));
	}

	/** GL0140: 合計残高試算表を期間で検索し、期間が逆なら知らせる */
	@Test
	public void gl0140BalanceTrialBalance() throws Exception {
		// JobTestSupport.open starts the program under its ID; the controller's panel field is
		// used directly because this test reads the trial-balance table.
		GL0140BalanceTrialBalancePanelCtrl ctrl = JobTestSupport.open("GL0140", GL0140BalanceTrialBalancePanelCtrl.class);
		GL0140BalanceTrialBalancePanel panel = ctrl.panel;
		messages();
		onEdt(() -> {
			panel.dtBeginObjectYears.setValue(DateUtil.toYMDDate("2026/06/01"));
			panel.dtEndObjectYears.setValue(DateUtil.toYMDDate("2026/05/01"));
			// June before May reverses the range, so only the warning is expected.
			return ctrl.checkNew();
		});
		assertEquals(Arrays.asList("W00035: W00035 [C00606]"), messages());
		// searchMay must finish with no message, i.e. it ended because rows appeared.
		assertEquals(Arrays.asList(), searchMay(ctrl));
		// 部門、科目、…、前残、借方、貸方、発生、当残
		assertEquals(Arrays.asList("E1|E11||||||0|1,500|0|1,500|1,500", "E1|E12||||||0|0|1,500|1,500|1,500"),
			rowsOf(table(panel.ssTraialBalance), "|E1"));
	}

	/** GL0140: 5 月の承認済みの残高を科目体系 00、組織 00 で検索し、行か知らせが出るまで待って知らせを返す */
	static List<String> searchMay(GL0140BalanceTrialBalancePanelCtrl ctrl) throws Exception {
		// Fixes the search to one month, account system 00, approved slips only and organization
		// 00, so seeded slips alone decide the totals.
		GL0140BalanceTrialBalancePanel panel = ctrl.panel;
		onEdt(() -> {
			panel.dtBeginObjectYears.setValue(DateUtil.toYMDDate("2026/05/01"));
			panel.dtEndObjectYears.setValue(DateUtil.toYMDDate("2026/05/31"));
			panel.ctrlItemSystem.getField().setText("00");
			panel.chkApprove.setSelected(true);
			organization(panel.ctrlOrganizationUnit);
			ctrl.doSearch();
			return null;
		});
		List<String> seen = new ArrayList<String>();
		// Same polling shape as file: messages are banked each poll, and the wait ends on the
		// first table row or the first message.
		JobTestSupport.waitFor(() -> seen.addAll(messages()) && false || panel.ssTraialBalance.getDataSource().getNumRows() > 0
			|| !seen.isEmpty());
		return seen;
	}

	/** GL0160: 貸借対照表(貸借の科目 E11, E12)をエクセルに出し、決算段階が空なら知らせる */
	@Test
	public void gl0160BalanceSheet() throws Exception {
		new File(SystemUtil.getTemporaryDir(), "GL0160.xls").delete();
		// GL0160 runs on the GL0140 controller class; the program ID passed to open is what makes
		// it the balance sheet.
		GL0140BalanceTrialBalancePanelCtrl ctrl = JobTestSupport.open("GL0160", GL0140BalanceTrialBalancePanelCtrl.class);
		GL0140BalanceTrialBalancePanel panel = ctrl.panel;
		messages();
		onEdt(() -> {
			panel.dtBeginObjectYears.setValue(DateUtil.toYMDDate("2026/05/01"));
			panel.dtEndObjectYears.setValue(DateUtil.toYMDDate("2026/05/31"));
			panel.rdoSettlement.setSelected(true);
			// Settlement mode with an empty settlement division is the case checkNew rejects with
			// the info message asserted below.
			panel.numSettlementDivision.setText("");
			return ctrl.checkNew();
		});
		assertEquals(Arrays.asList("I00002: I00002 [C00610]"), messages());
		onEdt(() -> {
			// Switching back to normal mode clears the settlement condition before the real Excel
			// run.
			panel.rdoNormally.setSelected(true);
			panel.ctrlItemSystem.getField().setText("00");
			panel.chkApprove.setSelected(true);
			organization(panel.ctrlOrganizationUnit);
			ctrl.doExcel();
			return null;
		});
		assertEquals(Arrays.asList("Q00011: Q00011"), file(ctrl, "GL0160.xls"));
		// Filtering on "\tE1" keeps rows where E1 follows another cell, so E11 shows debit 1500
		// and E12 credit 1500, with no opening balance.
		assertEquals(Arrays.asList("E1\tE1\tE11\tE11\t0.0\t1500.0\t0.0\t1500.0\t1500.0",
			"E1\tE1\tE12\tE12\t0.0\t0.0\t1500.0\t1500.0\t1500.0"), rowsOf(sheet("GL0160.xls"), "\tE1"));
	}

	/** GL0040: 伝票を日付と番号で照会し、日付が逆なら知らせる */
	@Test
	public void gl0040SlipReferInstruction() throws Exception {
		// The panel comes from getPanel and is cast because this controller is used through its
		// panel accessor.
		GL0040SlipReferInstructionPanelCtrl ctrl = JobTestSupport.open("GL0040", GL0040SlipReferInstructionPanelCtrl.class);
		GL0040SlipReferInstructionPanel panel = (GL0040SlipReferInstructionPanel) ctrl.getPanel();
		messages();
		onEdt(() -> {
			panel.dtBeginSlipDate.setValue(DateUtil.toYMDDate("2026/05/31"));
			panel.dtEndSlipDate.setValue(DateUtil.toYMDDate("2026/05/01"));
			return ctrl.checkFun();
		});
		assertEquals(Arrays.asList("W00035: W00035 [C00599]"), messages());
		onEdt(() -> {
			panel.dtBeginSlipDate.setValue(DateUtil.toYMDDate("2026/05/01"));
			panel.dtEndSlipDate.setValue(DateUtil.toYMDDate("2026/05/31"));
			// Department and person are blanked so only the date and number range limit the
			// search.
			panel.ctrlInputDepartment.setValue("");
			panel.ctrlInputPerson.setValue("");
			panel.ctrlBeginSlipNumber.setValue("E01");
			panel.ctrlEndSlipNumber.setValue("E02");
			ctrl.find();
			return null;
		});
		List<String> seen = new ArrayList<String>();
		// Waits for the first row or the first message; the empty-message assertion then shows the
		// search ended with rows.
		JobTestSupport.waitFor(() -> seen.addAll(messages()) && false || panel.ssSlipList.getDataSource().getNumRows() > 0
			|| !seen.isEmpty());
		assertEquals(Arrays.asList(), seen);
		// 伝票番号、更新回数、日付、請求番号、…、摘要、伝票種別名、更新区分(承認済)、決算区分、…、金額
		List<String> rows = table(panel.ssSlipList);
		assertEquals(2, rows.size());
		// Row 0 must be slip E01: update count 1, slip date, request number E01, summary "T E01",
		// then the approved-status and settlement labels, currency JPY and amount 1,000 with the
		// thousands separator.
		assertTrue(rows.get(0), rows.get(0).matches("E01\\|1\\|2026/05/10\\|E01\\|\\|\\|T E01\\|[^|]*\\|C01616\\|C00372\\|\\|JPY\\|1,000\\|.*"));
		assertTrue(rows.get(1), rows.get(1).matches("E02\\|.*\\|JPY\\|500\\|.*"));
		// 入力者は入力部門のユーザである社員だけ: 部門 E1 の P4 は名称が出て、部門 E2 では知らせる
		sql("INSERT INTO EMP_MST (KAI_CODE, EMP_CODE, EMP_NAME_S) VALUES ('001', 'P4', 'p4')",
			"INSERT INTO USR_MST (KAI_CODE, USR_CODE, EMP_CODE, DEP_CODE) VALUES ('001', 'U4', 'P4', 'E1')");
		// After the insert, user U4 in department E1 points at employee P4, so leaving the person
		// field resolves P4 to its short name p4.
		assertEquals("p4", onEdt(() -> {
			panel.ctrlInputDepartment.setValue("E1");
			panel.ctrlInputPerson.setValue("P4");
			ctrl.personLostFocus(panel.ctrlInputPerson);
			return panel.ctrlInputPerson.getNoticeValue();
		}));
		assertEquals(Arrays.asList(), messages());
		onEdt(() -> {
			// Only the department changes; P4 has no user in E2, so the same focus-loss check now
			// warns instead of filling the name.
			panel.ctrlInputDepartment.setValue("E2");
			return ctrl.personLostFocus(panel.ctrlInputPerson);
		});
		assertEquals(Arrays.asList("W00081: W00081 [C01712]"), messages());
	}

	/** GL0050: 登録した(更新区分 1 の)伝票を承認のために検索し、番号の範囲が逆なら知らせる */
	@Test
	public void gl0050ApproveInputInstruction() throws Exception {
		// These slips have update division 1 (entered, not approved) and sit in a later month than
		// the seeded slips, so the search range below matches only them.
		slip("E51", "2026-06-10", 100, 1);
		slip("E52", "2026-06-20", 200, 1);
		GL0050ApproveInputInstructionPanelCtrl ctrl = JobTestSupport.open("GL0050", GL0050ApproveInputInstructionPanelCtrl.class);
		GL0050ApproveInputInstructionPanel panel = (GL0050ApproveInputInstructionPanel) ctrl.getPanel();
		// 更新区分の表: 11 と 12 もコードでなく単語で出る
		assertEquals(Arrays.asList("|C01258|1", "|C01750|2", "|C01168|3", "|C00169|4", "|C01617|11", "|C01615|12"),
			table(panel.ssUpdateDivision));
		messages();
		onEdt(() -> {
			panel.ctrlBeginSlipNumber.setValue("E52");
			panel.ctrlEndSlipNumber.setValue("E51");
			return ctrl.checkFun();
		});
		assertEquals(Arrays.asList("W00036: W00036 [C00605]"), messages());
		onEdt(() -> {
			panel.ctrlBeginSlipNumber.setValue("E51");
			panel.ctrlEndSlipNumber.setValue("E52");
			panel.dtBeginSlipDate.setValue(DateUtil.toYMDDate("2026/06/01"));
			panel.dtEndSlipDate.setValue(DateUtil.toYMDDate("2026/06/30"));
			// Only division 1 is ticked, matching the two slips just inserted, and all slip types
			// are ticked so type cannot filter them out.
			state(panel.ssUpdateDivision, 1);
			check(panel.ssSlipType);
			ctrl.find();
			return null;
		});
		List<String> seen = new ArrayList<String>();
		JobTestSupport.waitFor(() -> seen.addAll(messages()) && false || panel.ssSlipList.getDataSource().getNumRows() > 0
			|| !seen.isEmpty());
		assertEquals(Arrays.asList(), seen);
		List<String> rows = table(panel.ssSlipList);
		assertEquals(2, rows.size());
		// The slip number follows a leading column, hence the bar before E51 in the match.
		assertTrue(rows.get(0), rows.get(0).contains("|E51|1|2026/06/10|"));
		assertTrue(rows.get(1), rows.get(1).contains("|E52|1|2026/06/20|"));
	}

	/** GL0055: 登録した(更新区分 1 の)伝票を現場承認のために検索し、日付が逆なら知らせる */
	@Test
	public void gl0055SiteApprovalInstruction() throws Exception {
		// Entered slips in yet another month, so they do not mix with the GL0050 slips or the
		// seeded ones.
		slip("E55", "2026-07-10", 100, 1);
		slip("E56", "2026-07-20", 200, 1);
		GL0055SiteApprovalInstructionPanelCtrl ctrl = JobTestSupport.open("GL0055", GL0055SiteApprovalInstructionPanelCtrl.class);
		GL0055SiteApprovalInstructionPanel panel = (GL0055SiteApprovalInstructionPanel) ctrl.getPanel();
		messages();
		onEdt(() -> {
			panel.dtBeginSlipDate.setValue(DateUtil.toYMDDate("2026/07/31"));
			panel.dtEndSlipDate.setValue(DateUtil.toYMDDate("2026/07/01"));
			return ctrl.checkFun();
		});
		assertEquals(Arrays.asList("W00035: W00035 [C00599]"), messages());
		// The dates are set back in order here; before that only checkFun ran with the reversed
		// pair.
		onEdt(() -> {
			panel.ctrlBeginSlipNumber.setValue("E55");
			panel.ctrlEndSlipNumber.setValue("E56");
			panel.dtBeginSlipDate.setValue(DateUtil.toYMDDate("2026/07/01"));
			panel.dtEndSlipDate.setValue(DateUtil.toYMDDate("2026/07/31"));
			state(panel.ssUpdateDivision, 1);
			check(panel.ssSlipType);
			ctrl.find();
			return null;
		});
		List<String> seen = new ArrayList<String>();
		JobTestSupport.waitFor(() -> seen.addAll(messages()) && false || panel.ssSlipList.getDataSource().getNumRows() > 0
			|| !seen.isEmpty());
		assertEquals(Arrays.asList(), seen);
		List<String> rows = table(panel.ssSlipList);
		assertEquals(2, rows.size());
		assertTrue(rows.get(1), rows.get(1).contains("|E56|1|2026/07/20|"));
	}

	/** GL0080: 仕訳チェックリストを伝票日付でエクセルに出し、日付が逆なら知らせる */
	@Test
	public void gl0080JournalizingCheckList() throws Exception {
		new File(SystemUtil.getTemporaryDir(), "GL0080.xls").delete();
		GL0080JournalizingCheckListInstructionPanelCtrl ctrl = JobTestSupport.open("GL0080", GL0080JournalizingCheckListInstructionPanelCtrl.class);
		GL0080JournalizingCheckListInstructionPanel panel = ctrl.panel;
		messages();
		onEdt(() -> {
			// Input dates are cleared so only the slip-date range is checked and used.
			panel.getDtBeginInputDate().setValue(null);
			panel.getDtEndInputDate().setValue(null);
			panel.getDtBeginSlipDate().setValue(DateUtil.toYMDDate("2026/05/31"));
			panel.getDtEndSlipDate().setValue(DateUtil.toYMDDate("2026/05/01"));
			// download validates the ranges itself, so a reversed slip-date range stops it with
			// the warning and no file.
			ctrl.download("excel");
			return null;
		});
		assertEquals(Arrays.asList("W00035: W00035 [C00599]"), messages());
		onEdt(() -> {
			panel.getDtBeginSlipDate().setValue(DateUtil.toYMDDate("2026/05/01"));
			panel.getDtEndSlipDate().setValue(DateUtil.toYMDDate("2026/05/31"));
			// Empty department and employee filters let both seeded slips through.
			panel.getCtrlRequestDepartment().setValue("");
			panel.getCtrlInputEmployee().setValue("");
			panel.getChkApprove().setSelected(true);
			check(panel.getSsSlipTypeList());
			ctrl.download("excel");
			return null;
		});
		assertEquals(Arrays.asList("Q00011: Q00011"), file(ctrl, "GL0080.xls"));
		// 伝票 2 枚の借方・貸方の 4 行
		List<String> rows = rowsOf(sheet("GL0080.xls"), "\tT E0");
		assertEquals(4, rows.size());
		// First line is E01's debit on E11 for 1000; the last is E02's credit on E12 for 500,
		// which also fixes the line order.
		assertTrue(rows.get(0), rows.get(0).contains("\tE01\t") && rows.get(0).endsWith("\tE11\tE11\t1000.0"));
		assertTrue(rows.get(3), rows.get(3).contains("\tE02\t") && rows.get(3).endsWith("\tE12\tE12\t500.0"));
	}

	/** 更新区分の表で区分 code の行を選ぶ */
	static void state(TTable list, int code) {
		// Values are compared as text, so the code column matches whether it holds a number or a
		// string; a null cell becomes "null" and never matches.
		for (int r = 0; r < list.getDataSource().getNumRows(); r++) {
			if (String.valueOf(code).equals(String.valueOf(list.getDataSource().getTableDataItem(r, 2)))) {
				((TCheckBox) list.getComponent(r, 0)).setSelected(true);
			}
		}
	}

	/** GL5010: 前払金 1310 の二行の消込を、消込伝票の番号で呼び出して消去すると、二行は未消込に戻り、また消し込める */
	@Test
	public void gl5010UndoClearing() throws Exception {
		GL5010BSCalculationErasingInputPanelCtrl ctrl = JobTestSupport.open("GL5010", GL5010BSCalculationErasingInputPanelCtrl.class);
		GL5010BSCalculationErasingInputPanel panel = (GL5010BSCalculationErasingInputPanel) ctrl.getPanel();
		// This former slip date is the cutoff used when searching uncleared lines; the lines
		// inserted in undoClearing fall before it.
		Date former = DateUtil.toYMDDate("2026/04/30");
		undoClearing(panel.ssSpreadSheet, no -> {
			panel.txtSlipNumber.setValue(no);
			// With a number the screen must load the clearing slip, so the former date is cleared;
			// with an empty number it lists open lines up to the cutoff.
			panel.dtFormerSlipDate.setValue(no.isEmpty() ? former : null);
			panel.ctrlItemUnit.getTItemField().setValue("1310");
			ctrl.find();
		}, ctrl::settle, ctrl::deleteData, panel.btnDelete::isEnabled, "S6401", "S6402");
	}

	/** GL5011: 消込(消込伝票の行は残らない)を、その番号で呼び出して消去すると、二行は未消込に戻り、また消し込める */
	@Test
	public void gl5011UndoClearing() throws Exception {
		// Same flow as GL5010 on the GL5011 screen; distinct slip numbers keep the two tests' rows
		// apart in the shared database.
		GL5011BSCalculationErasingInputPanelCtrl ctrl = JobTestSupport.open("GL5011", GL5011BSCalculationErasingInputPanelCtrl.class);
		GL5011BSCalculationErasingInputPanel panel = (GL5011BSCalculationErasingInputPanel) ctrl.getPanel();
		Date former = DateUtil.toYMDDate("2026/04/30");
		undoClearing(panel.ssSpreadSheet, no -> {
			panel.txtSlipNumber.setValue(no);
			panel.dtFormerSlipDate.setValue(no.isEmpty() ? former : null);
			panel.ctrlItemUnit.getTItemField().setValue("1310");
			ctrl.find();
		}, ctrl::settle, ctrl::deleteData, panel.btnDelete::isEnabled, "S6403", "S6404");
	}

	/**
	 * 1310 の借方と貸方の二行(800)を消し込み、消込伝票の番号で呼び出すと消込済みの二行が出て消去でき、消去すると二行は未消込に
	 * 戻り(消込伝票はなくなる)、また消し込める.
	 *
	 * @param find 番号(空は前回伝票日付 2026/04/30 まで)で表示する
	 */
	static void undoClearing(TTable list, Consumer<String> find, Runnable settle, Runnable delete, BooleanSupplier deletable,
		String... denNo) throws Exception {
		// The two lines are a debit and a credit of 800 on account 1310 with update division 1,
		// the pair the clearing screen matches.
		sql(Gl0330JobsTest.swk(denNo[0], 1, "2026-04-12", "1310", 0, 800, null),
			Gl0330JobsTest.swk(denNo[1], 1, "2026-04-22", "1310", 1, 800, null));
		messages();
		// First pass lists the open lines up to the former date; exactly these two must appear
		// before clearing.
		onEdt(() -> { find.accept(""); return null; });
		JobTestSupport.waitFor(() -> list.getDataSource().getNumRows() == 2);
		Gl0330JobsTest.erase(list, settle, denNo);
		// The clearing slip number is read from the first line after clearing, and it keys the
		// reload and the deletion checks.
		String kesiNo = value("SELECT SWK_KESI_DEN_NO FROM SWK_DTL WHERE SWK_DEN_NO = '" + denNo[0] + "'");
		// Reloading by the clearing number must bring back the same two cleared lines, in
		// slip-number order in column 2.
		onEdt(() -> { find.accept(kesiNo); return null; });
		JobTestSupport.waitFor(() -> list.getDataSource().getNumRows() == 2);
		assertEquals(Arrays.asList(), messages());
		assertEquals(Arrays.asList(denNo[0], denNo[1]), Arrays.asList(list.getDataSource().getTableDataItem(0, 2),
			list.getDataSource().getTableDataItem(1, 2)));
		// The delete button must be enabled after loading by the clearing number, or the delete
		// step would not apply.
		assertTrue(deletable.getAsBoolean());
		onEdt(() -> { delete.run(); return null; });
		// Success means both lines are back to clearing flag 0 with no clearing number; the delete
		// confirmation message carries that number.
		Gl0330JobsTest.waitRows("SWK_DTL WHERE SWK_DEN_NO IN ('" + denNo[0] + "', '" + denNo[1] + "') AND SWK_KESI_KBN = 0"
			+ " AND SWK_KESI_DEN_NO IS NULL", 2, "Q00007: Q00007 [C00605: " + kesiNo + "]", "I00008: I00008");
		// The clearing slip's header must be gone, so its number cannot be found again.
		assertEquals("0", value("SELECT COUNT(*) FROM GL_SWK_HDR WHERE SWK_DEN_NO = '" + kesiNo + "'"));
		// Clearing the same pair again shows the undo left them fully usable.
		onEdt(() -> { find.accept(""); return null; });
		JobTestSupport.waitFor(() -> list.getDataSource().getNumRows() == 2);
		Gl0330JobsTest.erase(list, settle, denNo);
	}

	/** GL0370: 相殺伝票を呼び出すと相殺した二行だけが出て、消去すると二行は相殺前に戻り、また相殺できる */
	@Test
	public void gl0370UndoOffset() throws Exception {
		// Two offsetable lines are inserted and loaded through the selection dialog before
		// offsetting.
		GL0370OffsettingClearanceInputMainPanelCtrl main = offsetLines("2026/05/31", "S6411", "S6412");
		GL0370OffsettingClearanceInputMainPanel panel = (GL0370OffsettingClearanceInputMainPanel) main.getPanel();
		offset(main);
		// The offset slip number is read from the first line and then used to reload the offset
		// slip.
		String denNo = value("SELECT SWK_SOUSAI_DEN_NO FROM SWK_DTL WHERE SWK_DEN_NO = 'S6411'");
		// Lines changed by the offset must record this program ID and the test user.
		assertEquals("GL0370 ADMIN", value("SELECT PRG_ID || ' ' || USR_ID FROM SWK_DTL WHERE SWK_DEN_NO = 'S6411'"));
		onEdt(() -> {
			panel.ctrlSlipNumber.setValue(denNo);
			main.setModifySlipData(denNo);
			return null;
		});
		// The delete button turning on is taken as the sign that the slip has finished loading.
		JobTestSupport.waitFor(panel.btnDelete::isEnabled);
		List<String> lines = new ArrayList<String>();
		for (String row : table(panel.ssOffsettingClearanceInput)) {
			// Limit -1 keeps empty trailing cells so columns 25 and 26 keep their positions; they
			// give each line's source slip number and line number.
			lines.add(row.split("\\|", -1)[25] + "-" + row.split("\\|", -1)[26]);
		}
		assertEquals(Arrays.asList("S6411-1", "S6412-1"), lines);
		onEdt(() -> { main.slipDeletion(); return null; });
		// Deletion is complete once both lines lose their offset number; the wait also expects the
		// confirm and completion messages.
		Gl0330JobsTest.waitRows("SWK_DTL WHERE SWK_DEN_NO IN ('S6411', 'S6412') AND SWK_SOUSAI_DEN_NO IS NULL", 2, "Q00007: Q00007",
			"I00013: I00013");
		// The offset slip's own detail lines must be removed too.
		assertEquals("0", value("SELECT COUNT(*) FROM SWK_DTL WHERE SWK_DEN_NO = '" + denNo + "'"));
		// Reading the same cutoff again must find the two lines and offset them a second time.
		offset(selection("2026/05/31"));
	}

	/** GL0370: 選んだ二行をエクセルに出す(一行ごとに月日と金額) */
	@Test
	public void gl0370TickedLinesExcel() throws Exception {
		// Deleted first so the wait in file cannot be ended by an earlier export.
		new File(SystemUtil.getTemporaryDir(), "GL0370.xls").delete();
		GL0370OffsettingClearanceInputMainPanelCtrl main = offsetLines("2026/06/30", "S6421", "S6422");
		GL0370OffsettingClearanceInputMainPanel panel = (GL0370OffsettingClearanceInputMainPanel) main.getPanel();
		onEdt(() -> {
			// doClick goes through the same path as a user click, so any action listeners on the
			// checkbox run, not just the selected state.
			for (int row = 0; row < 2; row++) {
				((TCheckBox) panel.ssOffsettingClearanceInput.getComponent(row, 0)).doClick();
			}
			main.excelOutput();
			return null;
		});
		// This export posts no message; the wait ends on the file alone.
		assertEquals(Arrays.asList(), file(main, "GL0370.xls"));
		// 月、日、金額(借方 11 日、貸方 21 日)と合計
		assertEquals(Arrays.asList("6\t11\t15000.0", "6\t21\t15000.0"), rowsOf(sheet("GL0370.xls"), "6\t"));
		// Totals: 15000 on each side, since one line is debit and one credit.
		assertEquals(Arrays.asList("Total\t15000.0\t15000.0"), rowsOf(sheet("GL0370.xls"), "Total"));
		// The debit total field is read from its document, which shows the amount with a thousands
		// separator.
		javax.swing.text.Document total = panel.numTotalAmountTransactionAmountDebit.getDocument();
		assertEquals("15,000", total.getText(0, total.getLength()));
	}

	/**
	 * GL0370: 取引先 0001 の相殺の科目 1910 の二行(締め日の月の 11 日に借方 15,000、21 日に貸方 15,000)を入れ、請求選択で読む.
	 *
	 * @return 二行を読んだ画面
	 */
	static GL0370OffsettingClearanceInputMainPanelCtrl offsetLines(String cutoff, String... denNo) throws Exception {
		// Replacing slashes and keeping eight characters turns yyyy/MM/dd into yyyy-MM-, so
		// appending 11 and 21 gives days 11 and 21 of the cutoff month.
		String month = cutoff.replace('/', '-').substring(0, 8);
		// Both lines are then given customer 0001 and the counterpart company 001 so the customer
		// search in the selection dialog finds them.
		sql(Gl0330JobsTest.swk(denNo[0], 1, month + "11", "1910", 0, 15000, null), Gl0330JobsTest.swk(denNo[1], 1, month + "21", "1910", 1, 15000, null),
			"UPDATE SWK_DTL SET SWK_TRI_CODE = '0001', SWK_K_KAI_CODE = '001' WHERE SWK_DEN_NO IN ('" + denNo[0] + "', '" + denNo[1] + "')");
		return selection(cutoff);
	}

	/** GL0370: 請求選択で取引先 0001 の締め日までの未相殺の明細(二行)を読む */
	static GL0370OffsettingClearanceInputMainPanelCtrl selection(String cutoff) throws Exception {
		// A new screen is opened for each selection, so the second offset in the undo test starts
		// clean.
		GL0370OffsettingClearanceInputMainPanelCtrl main = JobTestSupport.open("GL0370", GL0370OffsettingClearanceInputMainPanelCtrl.class);
		messages();
		select(main, DateUtil.toYMDDate(cutoff));
		TTable list = ((GL0370OffsettingClearanceInputMainPanel) main.getPanel()).ssOffsettingClearanceInput;
		// Exactly two rows must load, which assumes no other open 1910 lines for customer 0001
		// fall before the cutoff.
		JobTestSupport.waitFor(() -> list.getDataSource().getNumRows() == 2);
		return main;
	}

	/** GL0370: 請求選択で取引先 0001 の締め日までの未相殺の明細を検索し(非同期の結果を待つ間も画面のイベントを流す)、選択する */
	static void select(GL0370OffsettingClearanceInputMainPanelCtrl main, Date date) throws Exception {
		// The hook fills the dialog when it opens: cutoff, customer 0001, then the search click.
		JobTestSupport.dialogs = w -> {
			GL0370OffsettingClearanceInputSelectionDialog d = (GL0370OffsettingClearanceInputSelectionDialog) w;
			d.dtClearanceCutoff.setValue(date);
			d.btnCustomerSpeficationButton.setValue("0001");
			d.btnCustomerSearch.doClick();
			// enter blocks this event-thread call while still dispatching events, so the
			// asynchronous search can fill the list; the worker thread calls exit to release it.
			SecondaryLoop loop = Toolkit.getDefaultToolkit().getSystemEventQueue().createSecondaryLoop();
			new Thread(() -> {
				// Polls at most 200 times at 50 ms each, about ten seconds, stopping early once
				// the settle list has rows.
				for (int i = 0; i < 200 && d.ssClearanceSettleList.getDataSource().getNumRows() == 0; i++) {
					LockSupport.parkNanos(50000000L);
				}
				loop.exit();
			}).start();
			loop.enter();
			// The selection is clicked even if the wait ran out, and the main screen's row wait
			// then decides.
			d.btnSelection.doClick();
		};
		try {
			onEdt(() -> { main.selectionCustomerSearch(); return null; });
		} finally {
			// Cleared in finally so a later dialog in another test is not answered by this hook.
			JobTestSupport.dialogs = null;
		}
	}

	/** GL0370: 読んだ二行をすべて選び、締め日を伝票日付にして相殺する */
	static void offset(GL0370OffsettingClearanceInputMainPanelCtrl main) throws Exception {
		GL0370OffsettingClearanceInputMainPanel panel = (GL0370OffsettingClearanceInputMainPanel) main.getPanel();
		onEdt(() -> {
			for (int row = 0; row < 2; row++) {
				((TCheckBox) panel.ssOffsettingClearanceInput.getComponent(row, 0)).doClick();
			}
			// The offset slip takes the cutoff date as its slip date.
			panel.dtClearanceSlipDate.setValue(panel.dtCuttoffDate.getValue());
			// Slip printing is turned off so the offset does not try to print.
			panel.chkSlipPrintStop.setSelected(true);
			main.settleSlip();
			return null;
		});
		List<String> seen = new ArrayList<String>();
		// The "&& false" only banks messages each poll; the wait ends once exactly two have
		// arrived, the confirmation and the completion.
		JobTestSupport.waitFor(() -> seen.addAll(messages()) && false || seen.size() == 2);
		assertEquals(Arrays.asList("Q00004: Q00004", "I00013: I00013"), seen);
	}

	/** GL0140: 前期繰越科目 3110 (部門 100)を科目体系 00 に入れても、部門 100 のない組織 00 の試算表は開示部門 E1 のあるユーザにもないユーザにも出る */
	@Test
	public void gl0140RetainedEarningsOutsideOrganization() throws Exception {
		// Adds account 3110 to system 00 and gives user ADMIN a disclosure row for department E1
		// under organization 00.
		sql("INSERT INTO KMK_SUM_MST (KAI_CODE, KMT_CODE, KMK_CODE, KOK_NAME, SUM_CODE, ODR, HYJ_KBN) VALUES ('001', '00', '3110', '3110', NULL, 3, 1)",
			"INSERT INTO KJL_MST (KAI_CODE, KJL_DEP_CODE, KJL_LVL, KJL_USR_ID, KJL_KMT_CODE, KJL_DPK_SSK) VALUES ('001', 'E1', 0, 'ADMIN', '00', '00')");
		try {
			// First pass keeps the disclosure row; the empty string runs a second pass with it
			// removed and labels each assertion with the pass.
			for (String kjl : new String[] { "E1", "" }) {
				if (kjl.isEmpty()) {
					sql("DELETE FROM KJL_MST WHERE KAI_CODE = '001' AND KJL_USR_ID = 'ADMIN'");
				}
				GL0140BalanceTrialBalancePanelCtrl ctrl = JobTestSupport.open("GL0140", GL0140BalanceTrialBalancePanelCtrl.class);
				GL0140BalanceTrialBalancePanel panel = ctrl.panel;
				messages();
				// Both passes expect no message and the same E11 and E12 totals, so 3110 must not
				// block the search.
				assertEquals(kjl, Arrays.asList(), searchMay(ctrl));
				assertEquals(kjl, Arrays.asList("E1|E11||||||0|1,500|0|1,500|1,500", "E1|E12||||||0|0|1,500|1,500|1,500"),
					rowsOf(table(panel.ssTraialBalance), "|E1"));
			}
		} finally {
			// Removed in finally so other tests, which share the database, never see the extra
			// account or disclosure row, even after a failure.
			sql("DELETE FROM KJL_MST WHERE KAI_CODE = '001' AND KJL_USR_ID = 'ADMIN'",
				"DELETE FROM KMK_SUM_MST WHERE KAI_CODE = '001' AND KMT_CODE = '00' AND KMK_CODE = '3110'");
		}
	}
}
