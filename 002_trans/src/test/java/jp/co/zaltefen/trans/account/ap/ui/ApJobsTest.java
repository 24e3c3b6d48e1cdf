/*
 * Drives the accounts-payable screen controllers against a shared JDBC database and checks what
 * they report and write. start() inserts the common rows once: masters, the balances Z1 to Z3, and
 * the receptions 29, 28, 15 and 71. Builder helpers return INSERT text that tests reshape with
 * String.replace. A typical test builds or opens a controller and ticks column-0 checkboxes of the
 * rows whose column 1 holds a reception number or date. It then runs the action and asserts the
 * drained messages, a binary response and row counts. All tests share one database, so each adds
 * its own receptions under distinct numbers.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import static jp.co.zaltefen.trans.common.JobTestSupport.messages;
import static jp.co.zaltefen.trans.common.JobTestSupport.onEdt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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

import jp.co.zaltefen.trans.account.gl.ui.GL0060ContentsUpdatelInstructionPanelCtrl;
import jp.co.zaltefen.trans.common.JobTestSupport;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.util.DateUtil;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * 債務(002_trans)のジョブ: 各プログラムをそのコントローラで動かす.
 */
public class ApJobsTest {

	/**
	 * Set once start() has seeded the database, so a second call returns at once and the seed
	 * INSERTs run only once per JVM.
	 */
	private static boolean started;

	/**
	 * synchronized together with the started flag makes concurrent or repeated calls seed at most
	 * once; the flag is set before seeding, so a failed seed is not retried by a later call.
	 */
	@BeforeClass
	public static synchronized void start() throws Exception {
		if (started) {
			return;
		}
		started = true;
		// The support is started with the test configuration before any seed row is written
		// through sql(), which connects to the same URL that count() later reads.
		JobTestSupport.start("002_trans-test.dicon");
		// 債務の残高(AP_ZAN)と、その部門・科目・支払先: 仕訳入力(AP0010)の結果にあたる行
		sql("INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, KMK_CNT_AP, STR_DATE, END_DATE)"
			+ " VALUES ('001', 'K1', 'K1', 'K1', '01', DATE '1900-01-01', DATE '2099-12-31')",
			"INSERT INTO BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S, STR_DATE, END_DATE)"
				+ " VALUES ('001', 'D1', 'D1', 'D1', DATE '1900-01-01', DATE '2099-12-31')",
			"INSERT INTO DPK_MST (KAI_CODE, DPK_SSK, DPK_DEP_CODE, DPK_LVL, DPK_LVL_0) VALUES ('001', '01', 'D1', 0, 'D1')",
			"INSERT INTO TRI_MST (KAI_CODE, TRI_CODE, TRI_NAME, TRI_NAME_S, TRI_NAME_K, STR_DATE, END_DATE)"
				+ " VALUES ('001', 'T1', 'T1', 'T1', 'T1', DATE '1900-01-01', DATE '2099-12-31')",
			"INSERT INTO TRI_MST (KAI_CODE, TRI_CODE, TRI_NAME, TRI_NAME_S, TRI_NAME_K, STR_DATE, END_DATE)"
				+ " VALUES ('001', 'T2', 'T2', 'T2', 'T2', DATE '1900-01-01', DATE '2099-12-31')",
			"INSERT INTO AP_CBK_MST (KAI_CODE, CBK_CBK_CODE, CBK_BNK_CODE, CBK_STN_CODE, CBK_YKN_KBN, CBK_YKN_NO, CUR_CODE,"
				+ " CBK_OUT_FB_KBN, CBK_EMP_FB_KBN, STR_DATE, END_DATE) VALUES ('001', 'C1', '0001', '001', 1, '1234567', 'JPY', 1, 1,"
				+ " DATE '1900-01-01', DATE '2099-12-31')",
			"INSERT INTO TRI_SJ_MST (KAI_CODE, TRI_CODE, TJK_CODE, BNK_CODE, BNK_STN_CODE, YKN_KBN, YKN_NO, STR_DATE, END_DATE)"
				+ " VALUES ('001', 'T1', '1', '0001', '001', '1', '7654321', DATE '1900-01-01', DATE '2099-12-31')",
			zan("Z1", "T1", "1000"), zan("Z2", "T2", "2500"), zan("Z3", "T1", "300"), adj("1", "USD"), adj("2", "EUR"),
			// 受入締め済みの受付 29 (支払先二件)
			"INSERT INTO AP_CTL (KAI_CODE, CNT_UTK_NO, CNT_AP_ID, CNT_CUR_SIHA_DATE, CNT_FURI_DATE)"
				+ " VALUES ('001', '29', 'GRN', DATE '2026-05-31', DATE '2026-05-31')",
			hsh("29", "T1", "100"), hsh("29", "T2", "250"),
			// 受入締め済みの受付 28 (支払先一件、明細二行)
			"INSERT INTO AP_CTL (KAI_CODE, CNT_UTK_NO, CNT_AP_ID, CNT_CUR_SIHA_DATE, CNT_FURI_DATE)"
				+ " VALUES ('001', '28', 'GRN', DATE '2026-07-31', DATE '2026-07-31')",
			"INSERT INTO AP_HSK_DAT (KAI_CODE, HSK_UTK_NO, HSK_SIHA_CODE, HSK_TJK_CODE, HSK_ZEN_ZAN, HSK_SEI_KIN, HSK_SIHA_KIN,"
				+ " HSK_SIHA_KBN) VALUES ('001', '28', 'T1', '1', 0, 300, 300, '00')",
			hms("D1", "100"), hms("D2", "200"),
			// 支払確定済みの受付 15 (振込二件)
			"INSERT INTO AP_CTL (KAI_CODE, CNT_UTK_NO, CNT_AP_ID, CNT_CUR_SIHA_DATE, CNT_FURI_DATE, CNT_STR_KAKUTEI_DATE,"
				+ " CNT_STR_DATE, CNT_END_DATE) VALUES ('001', '15', 'GRN', DATE '2026-10-30', DATE '2026-10-30', DATE '2026-10-01',"
				+ " DATE '2026-10-01', DATE '2026-10-01')",
			hfr("T1", "100"), hfr("T2", "200"),
			// 社員払の受付 71 (社員二人への振込)
			"INSERT INTO AP_CTL (KAI_CODE, CNT_UTK_NO, CNT_AP_ID, CNT_CUR_SIHA_DATE, CNT_FURI_DATE, CNT_STR_DATE, CNT_END_DATE)"
				+ " VALUES ('001', '71', 'SIN', DATE '2026-10-25', DATE '2026-10-25', DATE '2026-10-01', DATE '2026-10-01')",
			sfr("E1", "1000"), sfr("E2", "2000"),
			// 振込(内外区分 12)と未払費用(内外区分 03)の支払方法
			"MERGE INTO AP_HOH_MST (KAI_CODE, HOH_HOH_CODE, HOH_HOH_NAME, HOH_HOH_NAME_K, HOH_NAI_CODE, HOH_KMK_CODE, HOH_DEP_CODE,"
				+ " HOH_SIH_KBN, STR_DATE, END_DATE) VALUES ('001', '01', 'H1', 'H1', '12', 'K1', 'D1', 0, DATE '1900-01-01',"
				+ " DATE '2099-12-31')",
			"MERGE INTO AP_HOH_MST (KAI_CODE, HOH_HOH_CODE, HOH_HOH_NAME, HOH_HOH_NAME_K, HOH_NAI_CODE, HOH_KMK_CODE, HOH_DEP_CODE,"
				+ " HOH_SIH_KBN, STR_DATE, END_DATE) VALUES ('001', '03', 'H3', 'H3', '03', 'K1', 'D1', 0, DATE '1900-01-01',"
				+ " DATE '2099-12-31')");
	}

	/**
	 * Builds one AP_ZAN balance line for payee tri with amount kin, used both as ZAN_KIN and
	 * ZAN_IN_SIHA_KIN. It has a fixed payment date, currency JPY, rate 1, bank account C1 and
	 * settlement class 0. Callers edit the text with replace: they swap the payment-date literal,
	 * or append ZAN_UTK_NO by rewriting "ZAN_FURI_CBK_CODE)" and "'C1')". Changing those literals
	 * or the column order silently breaks those callers. kin is concatenated unquoted, so it must
	 * be a numeric literal.
	 */
	static String zan(String denNo, String tri, String kin) {
		return "INSERT INTO AP_ZAN (KAI_CODE, ZAN_DEN_NO, ZAN_GYO_NO, ZAN_DEN_DATE, ZAN_SEI_NO, ZAN_DATA_KBN, ZAN_DEP_CODE,"
			+ " ZAN_KMK_CODE, ZAN_SIHA_CODE, ZAN_TJK_CODE, ZAN_HOH_CODE, ZAN_NAI_CODE, ZAN_CUR_CODE, ZAN_KIN, ZAN_IN_SIHA_KIN,"
			+ " ZAN_HORYU_KBN, ZAN_SIHA_KBN, ZAN_SIHA_DATE, ZAN_KESAI_KBN, ZAN_CUR_RATE, ZAN_FURI_CBK_CODE) VALUES ('001', '" + denNo + "', 1, DATE '2026-05-10',"
			+ " 'S', '31', 'D1', 'K1', '" + tri + "', '1', '01', '11', 'JPY', " + kin + ", " + kin + ", '0', '00',"
			+ " DATE '2026-05-31', 0, 1, 'C1')";
	}

	/**
	 * Shortcut for a transfer row of reception 15, the seeded settled reception used by the bank
	 * transfer and remittance tests.
	 */
	private static String hfr(String tri, String kin) {
		return hfr("15", tri, kin);
	}

	/**
	 * Builds one AP_HFR_DAT transfer row from bank account C1 with method 01, fee 0, and the payee
	 * code reused as HFR_G_TRI_NO. 'C1' appears only once in the text, so callers can replace
	 * "'C1'" with "'01'" to send the transfer from account 01 without touching other columns.
	 */
	private static String hfr(String utkNo, String tri, String kin) {
		return "INSERT INTO AP_HFR_DAT (KAI_CODE, HFR_UTK_NO, HFR_SIHA_CODE, HFR_TJK_CODE, HFR_CBK_CODE, HFR_HOH_CODE, HFR_CUR_CODE,"
			+ " HFR_SIHA_KBN, HFR_SIHA_DATE, HFR_FURI_DATE, HFR_FURI_BNK_CODE, HFR_FURI_STN_CODE, HFR_FURI_KIN, HFR_FURI_TESU_KIN,"
			+ " HFR_G_TRI_NO) VALUES ('001', '" + utkNo + "', '" + tri + "', '1', 'C1', '01', 'JPY', '00', DATE '2026-10-30', DATE '2026-10-30',"
			+ " '0001', '001', " + kin + ", 0, '" + tri + "')";
	}

	private static String sfr(String emp, String kin) {
		return "INSERT INTO AP_SFR_DAT (KAI_CODE, SFR_UTK_NO, SFR_DEN_NO, SFR_GYO_NO, SFR_DEN_DATE, SFR_EMP_CODE, SFR_DEP_CODE,"
			+ " SFR_FURI_CBK_CODE, SFR_FURI_BNK_CODE, SFR_FURI_STN_CODE, SFR_FURI_DATE, SFR_SIHA_DATE, SFR_FURI_KIN, SFR_IN_KIN,"
			+ " SFR_CUR_CODE, SFR_HOH_CODE) VALUES ('001', '71', 'S" + emp + "', 1, DATE '2026-10-20', '" + emp + "', 'D1', 'C1',"
			+ " '0001', '001', DATE '2026-10-25', DATE '2026-10-25', " + kin + ", " + kin + ", 'JPY', '01')";
	}

	/** テストの前提の行を入れる */
	static void sql(String... statements) throws Exception {
		try (Connection con = DriverManager.getConnection(System.getProperty("trans.db.url",
			"jdbc:h2:mem:trans;MODE=Oracle;DB_CLOSE_DELAY=-1"), "sa", ""); Statement st = con.createStatement()) {
			for (String s : statements) {
				st.executeUpdate(s);
			}
		}
	}

	/** 件数を数える */
	static int count(String sql) throws Exception {
		try (Connection con = DriverManager.getConnection(System.getProperty("trans.db.url",
			"jdbc:h2:mem:trans;MODE=Oracle;DB_CLOSE_DELAY=-1"), "sa", ""); Statement st = con.createStatement();
			ResultSet rs = st.executeQuery(sql)) {
			rs.next();
			return rs.getInt(1);
		}
	}

	/**
	 * Builds one AP_HSH_DAT payment header for reception utkNo and payee tri, with method 01,
	 * account C1 and amount kin as the last value. Callers rely on the amount closing the VALUES
	 * list: ap0140 replaces "300)" to append HSH_NAI_CODE after it.
	 */
	private static String hsh(String utkNo, String tri, String kin) {
		return "INSERT INTO AP_HSH_DAT (KAI_CODE, HSH_UTK_NO, HSH_SIHA_CODE, HSH_TJK_CODE, HSH_SIHA_DATE, HSH_SIHA_KBN,"
			+ " HSH_SIHA_HOH_CODE, HSH_CBK_CODE, HSH_CUR_CODE, HSH_SIHA_KIN) VALUES ('001', '" + utkNo + "', '" + tri
			+ "', '1', DATE '2026-05-31', '00', '01', 'C1', 'JPY', " + kin + ")";
	}

	/** AP0290: 支払の受付を選んで合計表をエクセルに出し(明細と五段の合計)、選ばなければ知らせる */
	@Test
	public void ap0290PaymentTotalTable() throws Exception {
		// Seeded reception 29 holds the headers T1 100 and T2 250.
		AP0290PaymentTotalTableInstructionPanelCtrl ctrl = onEdt(AP0290PaymentTotalTableInstructionPanelCtrl::new);
		TTable table = ((AP0290PaymentTotalTableInstructionPanel) ctrl.getPanel()).ssJournal;
		// Nothing is ticked yet, so the export stops with W00215 after Q00011.
		onEdt(() -> { ctrl.doExcel(); return null; });
		assertEquals(Arrays.asList("Q00011: Q00011 []", "W00215: W00215"), messages());
		// Ticks only the row whose reception column reads 29 and unticks every other row, so
		// leftovers from earlier runs in the shared database are not exported.
		onEdt(() -> {
			for (int i = 0; i < table.getDataSource().getNumRows(); i++) {
				((TCheckBox) table.getComponent(i, 0)).setSelected("29".equals(table.getDataSource().getTableDataItem(i, 1)));
			}
			ctrl.doExcel();
			return null;
		});
		assertEquals(Arrays.asList("Q00011: Q00011 []"), messages());
		assertTrue(ctrl.isBinaryResponse());
		// Two detail rows, one per payee of reception 29. The five total rows each carry 350,
		// which is 100 + 250.
		assertEquals(2, count("SELECT COUNT(*) FROM T_AP0290 WHERE ROW_TYPE = '0'"));
		assertEquals(5, count("SELECT COUNT(*) FROM T_AP0290 WHERE ROW_TYPE <> '0' AND SIHA_KIN = 350"));
	}

	/** AP0230: 対象年月の残高一覧(支払先二件)をエクセルに出し、対象年月がなければ知らせる */
	@Test
	public void ap0230BalanceList() throws Exception {
		// Opened by program id rather than constructed. No message may appear while opening.
		AP0230AccountsPayableBalanceListTableOutputInstructionPanelCtrl ctrl = JobTestSupport.open("AP0230",
			AP0230AccountsPayableBalanceListTableOutputInstructionPanelCtrl.class);
		AP0230AccountsPayableBalanceListTableOutputInstructionPanel panel = (AP0230AccountsPayableBalanceListTableOutputInstructionPanel) ctrl
			.getPanel();
		assertEquals(Arrays.asList(), messages());
		onEdt(() -> {
			// A null target month must be rejected with W00034 and parameter C00606 after Q00011.
			// The error path is reached through doPrint.
			panel.dtObjectYears.setValue(null);
			ctrl.doPrint();
			return null;
		});
		assertEquals(Arrays.asList("Q00011: Q00011", "W00034: W00034 [C00606]"), messages());
		onEdt(() -> {
			// With the month of the seeded balances, Z1 and Z3 (payee T1) and Z2 (T2) give two
			// detail rows, one per payee.
			panel.dtObjectYears.setValue(DateUtil.toYMDDate("2026/05/01"));
			ctrl.doExcel();
			return null;
		});
		assertEquals(Arrays.asList("Q00011: Q00011"), messages());
		assertTrue(ctrl.isBinaryResponse());
		assertEquals(2, count("SELECT COUNT(*) FROM T1_AP0230 WHERE ROW_TYPE = '0'"));
		// Also checks the heading cells of the written workbook, starting at column 5.
		itemNameHeads("AP0230.xls", 5);
	}

	/** AP0080: 支払先がなければ検索せずに知らせる */
	@Test
	public void ap0080PaymentReservationNeedsPayee() throws Exception {
		AP0080PaymentMethodModifyReservationInputPanelCtrl ctrl = onEdt(
			AP0080PaymentMethodModifyReservationInputPanelCtrl::new);
		// With no payee entered, search is refused with I00002 naming C10309.
		onEdt(() -> { ctrl.search(); return null; });
		assertEquals(Arrays.asList("I00002: I00002 [C10309]"), messages());
	}

	/** AP0080: シードの支払先 0001 の未払を検索し、振込先銀行(支払条件 1)を打つと、その既定の支払方法 12 と口座 01 が入る */
	@Test
	public void ap0080PayeeBankDefaults() throws Exception {
		// Adds a balance W0A of 400 for payee 0001, which start() does not insert, with its
		// payment date moved to the date typed below so the search finds it.
		sql(zan("W0A", "0001", "400").replace("2026-05-31", "2026-12-23"));
		AP0080PaymentMethodModifyReservationInputPanelCtrl ctrl = JobTestSupport.open("AP0080",
			AP0080PaymentMethodModifyReservationInputPanelCtrl.class);
		onEdt(() -> {
			ctrl.panel.ctrlPayee.setValue("0001");
			ctrl.panel.dtPaymentDate.setValue(DateUtil.toYMDDate("2026/12/23"));
			ctrl.search();
			// Choosing payee bank 1 and then calling setPayeeBankNotice fills the payment method
			// and bank account fields. The lambda returns that call's result through onEdt.
			ctrl.panel.ctrlPayeeBank.setValue("1");
			return ctrl.setPayeeBankNotice();
		});
		// Both defaults are joined into one string, so a mismatch in either field shows in one
		// failure.
		assertEquals("12 01", ctrl.panel.ctrlPaymentMethod.getValue() + " " + ctrl.panel.ctrlBankAccount.getValue());
	}

	/** AP0130: 臨時払の支払日を選んで受入締めし(その日の未払が受付番号を持つ)、選ばなければ知らせる */
	@Test
	public void ap0130ExternalAcceptClose() throws Exception {
		// Constructed directly; the first assertion shows construction itself reports nothing.
		AP0130ExternalAcceptCloseMainPanelCtrl ctrl = onEdt(AP0130ExternalAcceptCloseMainPanelCtrl::new);
		TTable table = ((AP0130ExternalAcceptCloseMainPanel) ctrl.getPanel()).ssJournal;
		assertEquals(Arrays.asList(), messages());
		// With no date ticked, the close stops with W00215.
		onEdt(() -> { ctrl.makingExecution(); return null; });
		assertEquals(Arrays.asList("Q00011: Q00011", "W00215: W00215"), messages());
		// Rows are matched on column 1 holding the payment date of Z1 to Z3 in slash format.
		onEdt(() -> {
			for (int i = 0; i < table.getDataSource().getNumRows(); i++) {
				((TCheckBox) table.getComponent(i, 0)).setSelected("2026/05/31".equals(table.getDataSource().getTableDataItem(i, 1)));
			}
			ctrl.makingExecution();
			return null;
		});
		assertEquals(Arrays.asList("Q00011: Q00011", "I00013: I00013"), messages());
		// All three seeded balances on that payment date (Z1, Z2, Z3) must now carry a reception
		// number.
		assertEquals(3, count("SELECT COUNT(*) FROM AP_ZAN WHERE ZAN_SIHA_DATE = DATE '2026-05-31' AND ZAN_UTK_NO IS NOT NULL"));
	}

	/** AP0410: 受入締めを選んで取り消し(受付の支払データを消し、残高の受付番号を外す)、選ばなければ知らせる */
	@Test
	public void ap0410ExternalAcceptCloseCancel() throws Exception {
		// Builds accepted reception 41: a control row, a T1 header of 100, and a balance Z41 whose
		// payment date is moved and which carries ZAN_UTK_NO 41. That column is added by the two
		// replace calls on the column list and the VALUES tail.
		sql("INSERT INTO AP_CTL (KAI_CODE, CNT_UTK_NO, CNT_AP_ID, CNT_CUR_SIHA_DATE) VALUES ('001', '41', 'GTJ', DATE '2026-06-30')",
			hsh("41", "T1", "100"), zan("Z41", "T1", "100").replace("DATE '2026-05-31'", "DATE '2026-06-30'").replace("'C1')", "'C1', '41')").replace("ZAN_FURI_CBK_CODE)",
				"ZAN_FURI_CBK_CODE, ZAN_UTK_NO)"));
		AP0410ExternalAcceptCloseCancelMainPanelCtrl ctrl = onEdt(AP0410ExternalAcceptCloseCancelMainPanelCtrl::new);
		TTable table = ((AP0410ExternalAcceptCloseCancelMainPanel) ctrl.getPanel()).ssJournal;
		onEdt(() -> { ctrl.makingExecution(); return null; });
		assertEquals(Arrays.asList("Q00011: Q00011", "W00215: W00215"), messages());
		onEdt(() -> {
			for (int i = 0; i < table.getDataSource().getNumRows(); i++) {
				((TCheckBox) table.getComponent(i, 0)).setSelected("41".equals(table.getDataSource().getTableDataItem(i, 1)));
			}
			ctrl.makingExecution();
			return null;
		});
		assertEquals(Arrays.asList("Q00011: Q00011", "I00013: I00013"), messages());
		// The cancel must remove the control row and the header, and detach the balance, so no row
		// of any of the three tables still refers to 41.
		assertEquals(0, count("SELECT COUNT(*) FROM AP_CTL WHERE CNT_UTK_NO = '41'"));
		assertEquals(0, count("SELECT COUNT(*) FROM AP_HSH_DAT WHERE HSH_UTK_NO = '41'"));
		assertEquals(0, count("SELECT COUNT(*) FROM AP_ZAN WHERE ZAN_UTK_NO = '41'"));
	}

	/** AP0262: 支払日の範囲で未処理の支払チェックリストをエクセルに出し、範囲の誤りを知らせる */
	@Test
	public void ap0262PaymentCheckList() throws Exception {
		AP0262PaymentCheckListPanelCtrl ctrl = JobTestSupport.open("AP0262", AP0262PaymentCheckListPanelCtrl.class);
		AP0262PaymentCheckListPanel panel = (AP0262PaymentCheckListPanel) ctrl.getPanel();
		// The begin date is set after the end date.
		onEdt(() -> {
			panel.dtBeginPaymentDate.setValue(DateUtil.toYMDDate("2026/05/31"));
			panel.dtEndPaymentDate.setValue(DateUtil.toYMDDate("2026/05/01"));
			ctrl.doExcel();
			return null;
		});
		// Only W00035 appears, so the reversed range is rejected before anything else is shown.
		assertEquals(Arrays.asList("W00035: W00035 [C01098]"), messages());
		onEdt(() -> {
			panel.dtBeginPaymentDate.setValue(DateUtil.toYMDDate("2026/05/01"));
			panel.dtEndPaymentDate.setValue(DateUtil.toYMDDate("2026/06/30"));
			// Not-processed and entry status are ticked so the seeded unprocessed balances fall
			// within the selection.
			panel.chkNotProcessing.setSelected(true);
			panel.chkEntry.setSelected(true);
			ctrl.doExcel();
			return null;
		});
		assertEquals(Arrays.asList("Q00011: Q00011"), messages());
		assertTrue(ctrl.isBinaryResponse());
		// The work table T_AP0262 must hold more than one row after the export.
		assertTrue(count("SELECT COUNT(*) FROM T_AP0262") > 1);
		itemNameHeads("AP0262.xls", 10);
	}

	/** AP0280: 受付を選んで支払明細書(支払先の明細二行)をエクセルに出し、選ばなければ知らせる */
	@Test
	public void ap0280PaymentDetailSheet() throws Exception {
		AP0280PaymentDetailSheetInstructionPanelCtrl ctrl = onEdt(AP0280PaymentDetailSheetInstructionPanelCtrl::new);
		TTable table = ((AP0280PaymentDetailSheetInstructionPanel) ctrl.getPanel()).ssJournal;
		// Drains whatever opening the controller reported, so the next assertion sees only the
		// export's messages.
		messages();
		onEdt(() -> { ctrl.doExcel(); return null; });
		// Unlike AP0290, W00215 here carries an empty parameter list, which shows up as " []" in
		// the recorded text.
		assertEquals(Arrays.asList("Q00011: Q00011 []", "W00215: W00215 []"), messages());
		onEdt(() -> {
			for (int i = 0; i < table.getDataSource().getNumRows(); i++) {
				((TCheckBox) table.getComponent(i, 0)).setSelected("28".equals(table.getDataSource().getTableDataItem(i, 1)));
			}
			ctrl.doExcel();
			return null;
		});
		assertEquals(Arrays.asList("Q00011: Q00011 []"), messages());
		assertTrue(ctrl.isBinaryResponse());
	}

	/**
	 * Builds one AP_HMS_DAT detail line of reception 28 for payee T1 on account C1, with kin as
	 * amount and credit and 0 as debit. '28' occurs once in the text, so callers can replace it to
	 * reuse the line for another reception. Seeded D1 100 plus D2 200 make the 300 of reception
	 * 28's HSK row.
	 */
	private static String hms(String denNo, String kin) {
		return "INSERT INTO AP_HMS_DAT (KAI_CODE, HMS_UTK_NO, HMS_SIHA_CODE, HMS_TJK_CODE, HMS_CBK_CODE, HMS_DEN_NO, HMS_GYO_NO,"
			+ " HMS_DEN_DATE, HMS_KIN, HMS_CR_KIN, HMS_DR_KIN, HMS_CUR_CODE, HMS_SIHA_DATE) VALUES ('001', '28', 'T1', '1', 'C1', '"
			+ denNo + "', 1, DATE '2026-07-01', " + kin + ", " + kin + ", 0, 'JPY', DATE '2026-07-31')";
	}

	/** AP0140: 受入締めした受付を選んで支払確定し、選ばなければ知らせる */
	@Test
	public void ap0140ExternalPaymentSettle() throws Exception {
		// Builds accepted but unsettled reception 14: no CNT_STR_KAKUTEI_DATE, a summary of 300, a
		// header whose date is moved and which gets HSH_NAI_CODE 12 through the two replaces, and
		// detail D14 of 300 under reception 14.
		sql("INSERT INTO AP_CTL (KAI_CODE, CNT_UTK_NO, CNT_AP_ID, CNT_CUR_SIHA_DATE, CNT_FURI_DATE, CNT_STR_DATE, CNT_END_DATE)"
			+ " VALUES ('001', '14', 'GRN', DATE '2026-08-31', DATE '2026-08-31', DATE '2026-08-01', DATE '2026-08-01')",
			"INSERT INTO AP_HSK_DAT (KAI_CODE, HSK_UTK_NO, HSK_SIHA_CODE, HSK_TJK_CODE, HSK_ZEN_ZAN, HSK_SEI_KIN, HSK_SIHA_KIN,"
				+ " HSK_FURI_KIN, HSK_SIHA_KBN, HSK_SIHA_DATE, HSK_CUR_CODE) VALUES ('001', '14', 'T1', '1', 0, 300,"
				+ " 300, 300, '00', DATE '2026-08-31', 'JPY')",
			hsh("14", "T1", "300").replace("2026-05-31", "2026-08-31").replace("HSH_SIHA_KIN)", "HSH_SIHA_KIN, HSH_NAI_CODE)")
				.replace("300)", "300, '12')"),
			hms("D14", "300").replace("'28'", "'14'"));
		AP0140ExternalPaymentSettleMainPanelCtrl ctrl = onEdt(AP0140ExternalPaymentSettleMainPanelCtrl::new);
		TTable table = ((AP0140ExternalPaymentSettleMainPanel) ctrl.getPanel()).ssJournal;
		messages();
		onEdt(() -> {
			for (int i = 0; i < table.getDataSource().getNumRows(); i++) {
				((TCheckBox) table.getComponent(i, 0)).setSelected("14".equals(table.getDataSource().getTableDataItem(i, 1)));
			}
			ctrl.execute();
			return null;
		});
		// Q00011 comes before the completion message, which is I00013 with an empty parameter
		// list.
		assertEquals(Arrays.asList("Q00011: Q00011", "I00013: I00013 []"), messages());
		// Settling is seen as reception 14's control row gaining a settle date.
		assertEquals(1, count("SELECT COUNT(*) FROM AP_CTL WHERE CNT_UTK_NO = '14' AND CNT_STR_KAKUTEI_DATE IS NOT NULL"));
	}

	/**
	 * 期間を逆にして出力すると知らせ、直すと(海外送金の消込二行の)エクセルが返る.
	 *
	 * @param ctrl コントローラ
	 * @param begin 開始日
	 * @param end 終了日
	 * @param excel エクセル出力
	 */
	static void excelForPeriod(TPanelCtrlBase ctrl, TLabelPopupCalendar begin, TLabelPopupCalendar end, Runnable excel)
		throws Exception {
		// The period is first given reversed; the check uses contains because other messages may
		// come with the warning.
		onEdt(() -> {
			begin.setValue(DateUtil.toYMDDate("2026/09/30"));
			end.setValue(DateUtil.toYMDDate("2026/09/01"));
			excel.run();
			return null;
		});
		assertTrue(messages().contains("W00035: W00035 [C01098]"));
		// With the range corrected, exactly one message may appear and the controller must answer
		// with binary content. The adj rows of slip S44, dated inside this range, give the report
		// its lines.
		onEdt(() -> {
			begin.setValue(DateUtil.toYMDDate("2026/09/01"));
			end.setValue(DateUtil.toYMDDate("2026/09/30"));
			excel.run();
			return null;
		});
		List<String> shown = messages();
		// The shown list is the failure message, so a failing run prints what was shown.
		assertEquals(shown.toString(), 1, shown.size());
		assertTrue(ctrl.isBinaryResponse());
	}

	/** AP0440: 海外送金消込チェックリスト */
	@Test
	public void ap0440AbroadRemittanceAdjustmentCheckList() throws Exception {
		AP0440AbroadRemittanceAdjustmentCheckListOutputInstructionPanelCtrl ctrl = onEdt(
			AP0440AbroadRemittanceAdjustmentCheckListOutputInstructionPanelCtrl::new);
		AP0440AbroadRemittanceAdjustmentCheckListOutputInstructionPanel p = (AP0440AbroadRemittanceAdjustmentCheckListOutputInstructionPanel) ctrl
			.getPanel();
		excelForPeriod(ctrl, p.dtBeginPaymentDate, p.dtEndPaymentDate, ctrl::doExcel);
	}

	/** AP0441: 海外送金調整チェックリスト */
	@Test
	public void ap0441AbroadRemittanceAdjustmentCheckList() throws Exception {
		AP0441AbroadRemittanceAdjustmentCheckListOutputInstructionPanelCtrl ctrl = onEdt(
			AP0441AbroadRemittanceAdjustmentCheckListOutputInstructionPanelCtrl::new);
		AP0441AbroadRemittanceAdjustmentCheckListOutputInstructionPanel p = (AP0441AbroadRemittanceAdjustmentCheckListOutputInstructionPanel) ctrl
			.getPanel();
		excelForPeriod(ctrl, p.dtBeginPaymentDate, p.dtEndPaymentDate, ctrl::doExcel);
	}

	/** AP0442: 海外送金調整 */
	@Test
	public void ap0442AbroadRemittanceAdjust() throws Exception {
		AP0442AbroadRemittanceAdjustPanelCtrl ctrl = onEdt(AP0442AbroadRemittanceAdjustPanelCtrl::new);
		AP0442AbroadRemittanceAdjustPanel p = (AP0442AbroadRemittanceAdjustPanel) ctrl.getPanel();
		excelForPeriod(ctrl, p.dtBeginPaymentDate, p.dtEndPaymentDate, ctrl::doExcel);
	}

	/**
	 * Builds one AP_ADJ_DAT line of payment slip S44 in currency cur. It plans 10 foreign units at
	 * 1500 JPY and records an actual rate of 151, so 10 × 151 = 1510 and the difference is 1500 −
	 * 1510 = −10. gyoNo is concatenated unquoted and must be numeric.
	 */
	private static String adj(String gyoNo, String cur) {
		return "INSERT INTO AP_ADJ_DAT (KAI_CODE, ADJ_SIHA_DEN_NO, ADJ_GYO_NO, ADJ_DEN_DATE, ADJ_SIHA_KBN, ADJ_CBK_CODE,"
			+ " ADJ_PLN_CUR_CODE, ADJ_PLN_IN_KIN, ADJ_PLN_KIN, ADJ_ACT_CUR_CODE, ADJ_ACT_RATE, ADJ_ACT_IN_KIN, ADJ_ACT_KIN,"
			+ " ADJ_EXC_KIN) VALUES ('001', 'S44', " + gyoNo + ", DATE '2026-09-10', '00', 'C1', '" + cur + "', 10, 1500, '"
			+ cur + "', 151, 10, 1510, -10)";
	}

	/** AP0260: 支払日の範囲で未処理の臨時払の支払明細をエクセルに出し、支払状態を選ばなければ知らせる */
	@Test
	public void ap0260PaymentCheckList() throws Exception {
		AP0260PaymentCheckListOutputInstructionPanelCtrl ctrl = JobTestSupport.open("AP0260",
			AP0260PaymentCheckListOutputInstructionPanelCtrl.class);
		AP0260PaymentCheckListOutputInstructionPanel p = (AP0260PaymentCheckListOutputInstructionPanel) ctrl.getPanel();
		// All four status boxes are cleared, which must be refused with I00020 and parameter
		// C10214.
		onEdt(() -> {
			p.dtBeginPaymentDate.setValue(DateUtil.toYMDDate("2026/05/01"));
			p.dtEndPaymentDate.setValue(DateUtil.toYMDDate("2026/06/30"));
			p.chkNotProcessing.setSelected(false);
			p.chkAcceptClose.setSelected(false);
			p.chkPaymentSettle.setSelected(false);
			p.chkReservation.setSelected(false);
			ctrl.doExcel();
			return null;
		});
		assertEquals(Arrays.asList("I00020: I00020 [C10214]"), messages());
		onEdt(() -> {
			// Ticking not-processed, temporary and entry gives a valid selection; the workbook
			// heading is then checked from column 11.
			p.chkNotProcessing.setSelected(true);
			p.chkTemporary.setSelected(true);
			p.chkEntry.setSelected(true);
			ctrl.doExcel();
			return null;
		});
		assertEquals(Arrays.asList("Q00011: Q00011 []"), messages());
		assertTrue(ctrl.isBinaryResponse());
		itemNameHeads("AP0260.xls", 11);
	}

	/** AP0261: 支払日の範囲で未処理の支払先リストをエクセルに出して画面の印刷ボタンで印刷し、支払状態を選ばなければ知らせる */
	@Test
	public void ap0261PaymentCheckList() throws Exception {
		AP0261PaymentCheckListOutputInstructionPanelCtrl ctrl = JobTestSupport.open("AP0261",
			AP0261PaymentCheckListOutputInstructionPanelCtrl.class);
		AP0261PaymentCheckListOutputInstructionPanel p = (AP0261PaymentCheckListOutputInstructionPanel) ctrl.getPanel();
		onEdt(() -> {
			p.dtBeginPaymentDate.setValue(DateUtil.toYMDDate("2026/05/01"));
			p.dtEndPaymentDate.setValue(DateUtil.toYMDDate("2026/06/30"));
			// Same refusal as AP0260 when no status box is ticked.
			p.chkNotProcessing.setSelected(false);
			p.chkAcceptClose.setSelected(false);
			p.chkPaymentSettle.setSelected(false);
			p.chkReservation.setSelected(false);
			ctrl.doExcel();
			return null;
		});
		assertEquals(Arrays.asList("I00020: I00020 [C10214]"), messages());
		onEdt(() -> {
			p.chkNotProcessing.setSelected(true);
			p.chkEntry.setSelected(true);
			ctrl.doExcel();
			return null;
		});
		assertEquals(Arrays.asList("Q00011: Q00011"), messages());
		assertTrue(ctrl.isBinaryResponse());
		itemNameHeads("AP0261.xls", 10);
		// onEdt returns the lambda's value, here whether the print button is on screen.
		assertTrue(onEdt(() -> p.btnPrint.isShowing()));
		onEdt(() -> { p.btnPrint.doClick(); return null; });
		assertEquals(Arrays.asList("Q00011: Q00011"), messages());
		// The print result's first row must have more than 26 entries; the whole result list is
		// the failure text.
		assertTrue(ctrl.getResultList().toString(), ((List) ctrl.getResultList().get(0)).size() > 26);
	}

	/**
	 * 受付を選ばずに出すと知らせ、受付を選ぶとエクセルが返る.
	 *
	 * @param ctrl コントローラ
	 * @param table 受付の表
	 * @param utkNo 選ぶ受付
	 * @param excel エクセル出力
	 */
	static void excelForRun(TPanelCtrlBase ctrl, TTable table, String utkNo, Runnable excel) throws Exception {
		// I00043 is the message most reception exports give when nothing is ticked. AP0220 and
		// AP0430 use the five-argument form to expect W00215.
		excelForRun(ctrl, table, utkNo, excel, "I00043");
	}

	/**
	 * @param ctrl コントローラ
	 * @param table 受付の表
	 * @param utkNo 選ぶ受付
	 * @param excel エクセル出力
	 * @param notSelected 選ばないときのメッセージID
	 */
	static void excelForRun(TPanelCtrlBase ctrl, TTable table, String utkNo, Runnable excel, String notSelected)
		throws Exception {
		// Drains earlier messages. The first run happens before this method ticks anything, and
		// notSelected is matched inside the joined message text, since other messages may come
		// with it.
		messages();
		onEdt(() -> { excel.run(); return null; });
		assertTrue(messages().toString().contains(notSelected + ": " + notSelected));
		// The ticks made here stay set after the method returns, so a caller's later doPrint works
		// on the same reception.
		onEdt(() -> {
			for (int i = 0; i < table.getDataSource().getNumRows(); i++) {
				((TCheckBox) table.getComponent(i, 0)).setSelected(utkNo.equals(table.getDataSource().getTableDataItem(i, 1)));
			}
			excel.run();
			return null;
		});
		// After selecting, exactly one message may appear and the response must be binary.
		List<String> shown = messages();
		assertEquals(shown.toString(), 1, shown.size());
		assertTrue(ctrl.isBinaryResponse());
	}

	/** AP0291: 支払合計表(受付 29) */
	@Test
	public void ap0291PaymentTotalTable() throws Exception {
		AP0291PaymentTotalTableInstructionPanelCtrl ctrl = onEdt(AP0291PaymentTotalTableInstructionPanelCtrl::new);
		excelForRun(ctrl, ((AP0291PaymentTotalTableInstructionPanel) ctrl.getPanel()).ssJournal, "29", ctrl::doExcel);
	}

	/** AP0292: 支払一覧表(受付 29) */
	@Test
	public void ap0292PaymentTotalSheet() throws Exception {
		AP0292PaymentTotalSheetPanelCtrl ctrl = onEdt(AP0292PaymentTotalSheetPanelCtrl::new);
		excelForRun(ctrl, ((AP0292PaymentTotalSheetPanel) ctrl.getPanel()).ssJournal, "29", ctrl::doExcel);
	}

	/** AP0281: 支払先別支払明細書(受付 28): エクセルと印刷 */
	@Test
	public void ap0281PaymentDetailSheet() throws Exception {
		AP0281PaymentDetailSheetInstructionPanelCtrl ctrl = JobTestSupport.open("AP0281",
			AP0281PaymentDetailSheetInstructionPanelCtrl.class);
		excelForRun(ctrl, ((AP0281PaymentDetailSheetInstructionPanel) ctrl.getPanel()).ssJournal, "28", ctrl::doExcel);
		// Printing reuses the reception 28 still ticked by excelForRun.
		onEdt(() -> { ctrl.doPrint(); return null; });
		assertEquals(Arrays.asList("Q00011: Q00011"), messages());
		assertFalse(ctrl.getResultList().isEmpty());
	}

	/** AP0282: 支払明細(受付 28) */
	@Test
	public void ap0282PaymentDetail() throws Exception {
		AP0282PaymentDetailPanelCtrl ctrl = onEdt(AP0282PaymentDetailPanelCtrl::new);
		excelForRun(ctrl, ((AP0282PaymentDetailPanel) ctrl.getPanel()).ssJournal, "28", ctrl::doExcel);
	}

	/** AP0221: 外部払の銀行振込依頼書(受付 15): エクセルと、その受付の振込二件(100 と 200)の印刷 */
	@Test
	public void ap0221BankTransferRequest() throws Exception {
		AP0221ExternalPaymentBankTransferRequestOutputInstructionPanelCtrl ctrl = JobTestSupport.open("AP0221",
			AP0221ExternalPaymentBankTransferRequestOutputInstructionPanelCtrl.class);
		excelForRun(ctrl, ((AP0221ExternalPaymentBankTransferRequestOutputInstructionPanel) ctrl.getPanel()).ssJournal, "15",
			ctrl::doExcel);
		onEdt(() -> { ctrl.doPrint(); return null; });
		assertEquals(Arrays.asList("Q00011: Q00011"), messages());
		// Reception 15 has two transfers, 100 and 200, so the print result has two entries, one
		// showing 200.
		assertEquals(2, ctrl.getResultList().size());
		assertTrue(ctrl.getResultList().toString(), ctrl.getResultList().toString().contains("200"));
	}

	/** AP0222: 外部払の銀行振込依頼書(受付 15) */
	@Test
	public void ap0222BankTransferRequest() throws Exception {
		AP0222ExtPayBankTransferReqPanelCtrl ctrl = onEdt(AP0222ExtPayBankTransferReqPanelCtrl::new);
		excelForRun(ctrl, ((AP0222ExtPayBankTransferReqPanel) ctrl.getPanel()).ssJournal, "15", ctrl::doExcel);
	}

	/** AP0431: 海外送金依頼書(受付 15) */
	@Test
	public void ap0431AbroadRemittanceRequest() throws Exception {
		AP0431AbroadRemittanceRequestReportOutputInstructionPanelCtrl ctrl = onEdt(
			AP0431AbroadRemittanceRequestReportOutputInstructionPanelCtrl::new);
		excelForRun(ctrl, ((AP0431AbroadRemittanceRequestReportOutputInstructionPanel) ctrl.getPanel()).ssJournal, "15",
			ctrl::doExcel);
	}

	/** AP0432: 海外送金依頼書(受付 15) */
	@Test
	public void ap0432AbroadRemittanceRequest() throws Exception {
		AP0432AbroadRemittanceReqPanelCtrl ctrl = onEdt(AP0432AbroadRemittanceReqPanelCtrl::new);
		excelForRun(ctrl, ((AP0432AbroadRemittanceReqPanel) ctrl.getPanel()).ssJournal, "15", ctrl::doExcel);
	}

	/**
	 * 受付を選んで実行する.
	 *
	 * @param table 受付の表
	 * @param utkNo 選ぶ受付
	 * @param exec 実行
	 * @return 開いたメッセージ
	 */
	static List<String> execForRun(TTable table, String utkNo, Runnable exec) throws Exception {
		// Unlike excelForRun, nothing is asserted here. The caller gets only the messages produced
		// by this run, because earlier ones are drained first.
		messages();
		onEdt(() -> {
			for (int i = 0; i < table.getDataSource().getNumRows(); i++) {
				((TCheckBox) table.getComponent(i, 0)).setSelected(utkNo.equals(table.getDataSource().getTableDataItem(i, 1)));
			}
			exec.run();
			return null;
		});
		return messages();
	}

	/** AP0152: シードの支払先 0001 と口座 01 の受付 59 の振込を FB ファイルにし(出力先に一つ)、出力先がなければ知らせる */
	@Test
	public void ap0152ExternalPaymentFBData() throws Exception {
		// Reception 59 pays payee 0001 from account 01, set by replacing 'C1' in the hfr text.
		sql(fbRun("59"), hfr("59", "0001", "1500").replace("'C1'", "'01'"));
		File dir = Files.createTempDirectory("ap0152").toFile();
		// The output property is a JVM-wide system property that stays set after the test. It
		// first names a subdirectory "none" that does not exist inside the new temporary
		// directory, which must end with I00057 alone.
		System.setProperty("trans.AP0150.output.dir", new File(dir, "none").getPath());
		AP0152ExternalPayFBDataMakePanelCtrl ctrl = onEdt(AP0152ExternalPayFBDataMakePanelCtrl::new);
		assertEquals(Arrays.asList("I00057: I00057"),
			execForRun(((AP0152ExternalPayFBDataMakePanel) ctrl.getPanel()).ssJournal, "59", ctrl::doExecute));
		// The property is pointed at the existing directory before a second controller is built.
		// The run then asks Q00023 with parameter 59 and writes exactly one file.
		System.setProperty("trans.AP0150.output.dir", dir.getPath());
		AP0152ExternalPayFBDataMakePanelCtrl ctrl2 = onEdt(AP0152ExternalPayFBDataMakePanelCtrl::new);
		assertEquals(Arrays.asList("Q00011: Q00011", "Q00023: Q00023 [59]", "I00023: I00023"),
			execForRun(((AP0152ExternalPayFBDataMakePanel) ctrl2.getPanel()).ssJournal, "59", ctrl2::doExecute));
		assertEquals(1, dir.list().length);
	}

	/**
	 * AP0151: 振込先口座のカナがない受付 57 (支払先 T1)は FB ファイルにせず誤りの一覧を出し、シードの支払先 0001 と口座 01 の受付 58 は
	 * FB ファイルにする
	 */
	@Test
	public void ap0151ExternalPaymentFBData() throws Exception {
		// Reception 57 pays T1, whose seeded bank row has no kana name; reception 58 pays 0001
		// from account 01.
		sql(fbRun("57"), hfr("57", "T1", "2345"), fbRun("58"), hfr("58", "0001", "1500").replace("'C1'", "'01'"));
		File dir = Files.createTempDirectory("ap0151").toFile();
		System.setProperty("trans.AP0150.output.dir", dir.getPath());
		AP0151ExternalPaymentFBDataMakeMainPanelCtrl ctrl = onEdt(AP0151ExternalPaymentFBDataMakeMainPanelCtrl::new);
		// For 57 only Q00011 appears and the response is binary, with no file written.
		assertEquals(Arrays.asList("Q00011: Q00011"),
			execForRun(((AP0151ExternalPaymentFBDataMakeMainPanel) ctrl.getPanel()).ssJournal, "57", ctrl::doExecute));
		assertTrue(ctrl.isBinaryResponse());
		assertEquals(0, dir.list().length);
		// A new controller is built before running reception 58, which must end with I00023 and
		// leave one file.
		ctrl = onEdt(AP0151ExternalPaymentFBDataMakeMainPanelCtrl::new);
		List<String> shown = execForRun(((AP0151ExternalPaymentFBDataMakeMainPanel) ctrl.getPanel()).ssJournal, "58",
			ctrl::doExecute);
		assertEquals("I00023: I00023", shown.get(shown.size() - 1));
		assertEquals(1, dir.list().length);
	}

	/** 支払確定済みで FB ファイルにできる受付(振込日 2026/10/30) */
	private static String fbRun(String utkNo) {
		// Returns a control row for a settled reception: settle, start and end dates are set, and
		// it has no FB date.
		return "INSERT INTO AP_CTL (KAI_CODE, CNT_UTK_NO, CNT_AP_ID, CNT_CUR_SIHA_DATE, CNT_FURI_DATE, CNT_STR_KAKUTEI_DATE,"
			+ " CNT_STR_DATE, CNT_END_DATE) VALUES ('001', '" + utkNo + "', 'GRN', DATE '2026-10-30', DATE '2026-10-30',"
			+ " DATE '2026-10-01', DATE '2026-10-01', DATE '2026-10-01')";
	}

	/** 取り消す受入締めの受付(締めの前に戻れるように支払データと残高の受付番号を持つ) */
	private static void acceptedRun(String utkNo) throws Exception {
		// Builds an accepted reception utkNo: a control row, a T1 header of 100, and a balance Z +
		// utkNo with its payment date moved and ZAN_UTK_NO set to utkNo by the same three replaces
		// as in ap0410.
		sql("INSERT INTO AP_CTL (KAI_CODE, CNT_UTK_NO, CNT_AP_ID, CNT_CUR_SIHA_DATE, CNT_FURI_DATE, CNT_STR_DATE, CNT_END_DATE)"
			+ " VALUES ('001', '" + utkNo + "', 'GRN', DATE '2026-11-30', DATE '2026-11-30', DATE '2026-11-01', DATE '2026-11-01')",
			hsh(utkNo, "T1", "100"), zan("Z" + utkNo, "T1", "100").replace("DATE '2026-05-31'", "DATE '2026-11-30'")
				.replace("'C1')", "'C1', '" + utkNo + "')").replace("ZAN_FURI_CBK_CODE)", "ZAN_FURI_CBK_CODE, ZAN_UTK_NO)"));
	}

	/** AP0411: 受入締め(受付 42)を取り消す */
	@Test
	public void ap0411ExternalAcceptCloseCancel() throws Exception {
		acceptedRun("42");
		AP0411ExternalAcceptCloseCancelMainPanelCtrl ctrl = onEdt(AP0411ExternalAcceptCloseCancelMainPanelCtrl::new);
		List<String> shown = execForRun(((AP0411ExternalAcceptCloseCancelMainPanel) ctrl.getPanel()).ssJournal, "42",
			ctrl::makingExecution);
		// Only the last message is checked, as the completion I00013.
		assertEquals("I00013: I00013", shown.get(shown.size() - 1));
		assertEquals(0, count("SELECT COUNT(*) FROM AP_CTL WHERE CNT_UTK_NO = '42'"));
		assertEquals(0, count("SELECT COUNT(*) FROM AP_ZAN WHERE ZAN_UTK_NO = '42'"));
	}

	/** AP0412: 受入締め(受付 43)を取り消す */
	@Test
	public void ap0412ExternalAcceptCancel() throws Exception {
		acceptedRun("43");
		AP0412ExternalAcceptCancelPanelCtrl ctrl = onEdt(AP0412ExternalAcceptCancelPanelCtrl::new);
		List<String> shown = execForRun(((AP0412ExternalAcceptCancelPanel) ctrl.getPanel()).ssJournal, "43",
			ctrl::makingExecution);
		assertEquals("I00013: I00013", shown.get(shown.size() - 1));
		assertEquals(0, count("SELECT COUNT(*) FROM AP_CTL WHERE CNT_UTK_NO = '43'"));
		assertEquals(0, count("SELECT COUNT(*) FROM AP_ZAN WHERE ZAN_UTK_NO = '43'"));
	}

	/** AP0220: 外部払の銀行振込依頼書(受付 15) */
	@Test
	public void ap0220BankTransferRequest() throws Exception {
		AP0220ExternalPaymentBankTransferRequestOutputInstructionPanelCtrl ctrl = onEdt(
			AP0220ExternalPaymentBankTransferRequestOutputInstructionPanelCtrl::new);
		excelForRun(ctrl, ((AP0220ExternalPaymentBankTransferRequestOutputInstructionPanel) ctrl.getPanel()).ssJournal, "15",
			ctrl::doExcel, "W00215");
	}

	/** AP0430: 海外送金依頼書(受付 15 の振込二件だけ、ほかの受付 83 の振込は出ない) */
	@Test
	public void ap0430AbroadRemittanceRequest() throws Exception {
		// Adds a transfer of 700 under reception 83, which has no control row. The workbook must
		// not pick it up when 15 is selected.
		sql(hfr("83", "T1", "700"));
		AP0430AbroadRemittanceRequestReportOutputInstructionPanelCtrl ctrl = JobTestSupport.open("AP0430",
			AP0430AbroadRemittanceRequestReportOutputInstructionPanelCtrl.class);
		excelForRun(ctrl, ((AP0430AbroadRemittanceRequestReportOutputInstructionPanel) ctrl.getPanel()).ssJournal, "15",
			ctrl::doExcel, "W00215");
		// The workbook is read back from java.io.tmpdir by name. getLastRowNum is zero-based, so 2
		// means rows 0 to 2: the first row and the two transfers of reception 15.
		try (FileInputStream in = new FileInputStream(new File(System.getProperty("java.io.tmpdir"), "AP0430.xls"))) {
			assertEquals(2, new HSSFWorkbook(in).getSheetAt(0).getLastRowNum());
		}
	}

	/** 支払処理を終える受付(承認と FB 振替が済んだもの) */
	private static void endableRun(String utkNo) throws Exception {
		// Builds a reception with settle, approval, FB and second FB dates all set and one T1
		// header of 100. This is the state the process-end screens accept.
		sql("INSERT INTO AP_CTL (KAI_CODE, CNT_UTK_NO, CNT_AP_ID, CNT_CUR_SIHA_DATE, CNT_FURI_DATE, CNT_STR_KAKUTEI_DATE,"
			+ " CNT_STR_AUT_DATE, CNT_STR_FB_DATE, CNT_STR_GS_FB_DATE, CNT_STR_DATE, CNT_END_DATE) VALUES ('001', '" + utkNo
			+ "', 'GRN', DATE '2026-12-10', DATE '2026-12-10', DATE '2026-12-01', DATE '2026-12-02', DATE '2026-12-03',"
			+ " DATE '2026-12-03', DATE '2026-12-01', DATE '2026-12-01')", hsh(utkNo, "T1", "100"));
	}

	/** AP0170: 支払処理を終える受付を選んで終了し、選ばなければ知らせる */
	@Test
	public void ap0170PaymentProcessEnd() throws Exception {
		endableRun("17");
		AP0170PaymentProcessEndMainPanelCtrl ctrl = onEdt(AP0170PaymentProcessEndMainPanelCtrl::new);
		TTable table = ((AP0170PaymentProcessEndMainPanel) ctrl.getPanel()).ssJournal;
		messages();
		onEdt(() -> { ctrl.doExecution(); return null; });
		assertTrue(messages().toString().contains("W00215: W00215"));
		List<String> shown = execForRun(table, "17", ctrl::doExecution);
		// AP0170 reports I00013 with an empty parameter list; AP0171 and AP0172 report it without
		// one.
		assertTrue(shown.toString(), shown.contains("I00013: I00013 []"));
		// Ending the process deletes the reception's header rows.
		assertEquals(0, count("SELECT COUNT(*) FROM AP_HSH_DAT WHERE HSH_UTK_NO = '17'"));
	}

	/** AP0171: 支払処理を終える */
	@Test
	public void ap0171PaymentProcessEnd() throws Exception {
		endableRun("18");
		AP0171PaymentProcessEndMainPanelCtrl ctrl = onEdt(AP0171PaymentProcessEndMainPanelCtrl::new);
		List<String> shown = execForRun(((AP0171PaymentProcessEndMainPanel) ctrl.getPanel()).ssJournal, "18",
			ctrl::doExecution);
		assertTrue(shown.toString(), shown.contains("I00013: I00013"));
		assertEquals(0, count("SELECT COUNT(*) FROM AP_HSH_DAT WHERE HSH_UTK_NO = '18'"));
	}

	/** AP0172: 支払処理を終える */
	@Test
	public void ap0172PaymentProcessEnd() throws Exception {
		endableRun("19");
		AP0172PaymentProcessEndMainPanelCtrl ctrl = onEdt(AP0172PaymentProcessEndMainPanelCtrl::new);
		List<String> shown = execForRun(((AP0172PaymentProcessEndMainPanel) ctrl.getPanel()).ssJournal, "19",
			ctrl::doExecution);
		assertTrue(shown.toString(), shown.contains("I00013: I00013"));
		assertEquals(0, count("SELECT COUNT(*) FROM AP_HSH_DAT WHERE HSH_UTK_NO = '19'"));
	}

	/**
	 * AP0150: 振込先口座のカナがない受付 16 は FB ファイルにせず誤りの一覧を出し、受付を選ばなければ知らせる. シードの支払先 0001 と口座 01
	 * の受付 56 は FB ファイルにする
	 */
	@Test
	public void ap0150ExternalPaymentFBData() throws Exception {
		// Reception 16 pays T1, whose bank row has no kana, from account C1.
		sql("INSERT INTO AP_CTL (KAI_CODE, CNT_UTK_NO, CNT_AP_ID, CNT_CUR_SIHA_DATE, CNT_FURI_DATE, CNT_STR_KAKUTEI_DATE,"
			+ " CNT_STR_DATE, CNT_END_DATE) VALUES ('001', '16', 'GRN', DATE '2026-10-30', DATE '2026-10-30', DATE '2026-10-01',"
			+ " DATE '2026-10-01', DATE '2026-10-01')", hfr("16", "T1", "100"));
		File dir = Files.createTempDirectory("ap0150").toFile();
		System.setProperty("trans.AP0150.output.dir", dir.getPath());
		AP0150ExternalPaymentFBDataMakeMainPanelCtrl ctrl = onEdt(AP0150ExternalPaymentFBDataMakeMainPanelCtrl::new);
		TTable table = ((AP0150ExternalPaymentFBDataMakeMainPanel) ctrl.getPanel()).ssJournal;
		messages();
		// With nothing ticked, W00215 is shown before any selection is made.
		onEdt(() -> { ctrl.doExecute(); return null; });
		assertTrue(messages().toString().contains("W00215: W00215"));
		// The run's messages are not checked. The outcome is judged by the empty output directory
		// and by error rows in T_CAP0150 tagged with program AP0150.
		execForRun(table, "16", ctrl::doExecute);
		assertEquals(0, dir.list().length);
		assertTrue(count("SELECT COUNT(*) FROM T_CAP0150 WHERE PRG_ID = 'AP0150'") > 0);
		// Reception 56 pays 0001 from account 01 and is run from a controller opened by program
		// id; it must write one file.
		sql("INSERT INTO AP_CTL (KAI_CODE, CNT_UTK_NO, CNT_AP_ID, CNT_CUR_SIHA_DATE, CNT_FURI_DATE, CNT_STR_KAKUTEI_DATE,"
			+ " CNT_STR_DATE, CNT_END_DATE) VALUES ('001', '56', 'GRN', DATE '2026-10-30', DATE '2026-10-30', DATE '2026-10-01',"
			+ " DATE '2026-10-01', DATE '2026-10-01')", hfr("56", "0001", "300").replace("'C1'", "'01'"));
		AP0150ExternalPaymentFBDataMakeMainPanelCtrl seed = JobTestSupport.open("AP0150", AP0150ExternalPaymentFBDataMakeMainPanelCtrl.class);
		assertEquals(Arrays.asList("Q00011: Q00011", "I00023: I00023"),
			execForRun(((AP0150ExternalPaymentFBDataMakeMainPanel) seed.getPanel()).ssJournal, "56", seed::doExecute));
		assertEquals(1, dir.list().length);
	}

	/** MP0010: 口座 C1 の振込手数料を二帯登録して検索し、範囲の誤りを知らせる */
	@Test
	public void mp0010AmountSettingMaster() throws Exception {
		MP0010AmountSettingMasterListPanelCtrl ctrl = onEdt(MP0010AmountSettingMasterListPanelCtrl::new);
		MP0010AmountSettingMasterListPanel panel = (MP0010AmountSettingMasterListPanel) ctrl.getPanel();
		java.util.Date begin = DateUtil.toYMDDate("2026/01/01");
		java.util.Date end = DateUtil.toYMDDate("2099/12/31");
		// Registers two amount bands for account C1, 0 to 9999 and 10000 to 99999, each with fee
		// 300 before tax and 315 with tax. The band array is effectively final per iteration, so
		// each handler fills its own band.
		for (String[] band : new String[][] { { "0", "9999" }, { "10000", "99999" } }) {
			// The handler put in JobTestSupport.dialogs receives the edit window, fills it and
			// clicks settle, so insert() completes without manual input.
			JobTestSupport.dialogs = w -> {
				MP0010AmountSettingMasterEditDialog d = (MP0010AmountSettingMasterEditDialog) w;
				d.ctrlBankAccount.setValue("C1");
				d.ctrlTransferBranchDivision.getComboBox().setSelectedIndex(0);
				d.numTransferAmountRangeMinimum.setValue(band[0]);
				d.numTransferAmountRangeMax.setValue(band[1]);
				d.numTransferCommissionTaxRemoval.setValue("300");
				d.numTransferCommissionTaxAmount.setValue("315");
				d.dtBeginDate.setValue(begin);
				d.dtEndDate.setValue(end);
				d.btnSettle.doClick();
			};
			onEdt(() -> { ctrl.insert(); return null; });
		}
		// Cleared so the next dialog in this or another test is not filled by this handler.
		JobTestSupport.dialogs = null;
		assertEquals(Arrays.asList(), messages());
		onEdt(() -> {
			panel.ctrlBeginBankAccount.setValue("C1");
			panel.ctrlEndBankAccount.setValue("C1");
			ctrl.search();
			return null;
		});
		assertEquals(Arrays.asList(), messages());
		// Both bands come back as two rows, with account C1 in column 0.
		assertEquals(2, panel.ssJournal.getDataSource().getNumRows());
		assertEquals("C1", panel.ssJournal.getDataSource().getTableDataItem(1, 0));
		onEdt(() -> {
			// A begin account after the end account must be refused with W00036 and parameter
			// C00857.
			panel.ctrlBeginBankAccount.setValue("C2");
			panel.ctrlEndBankAccount.setValue("C1");
			ctrl.search();
			return null;
		});
		assertEquals(Arrays.asList("W00036: W00036 [C00857]"), messages());
	}

	/** AP0420: 海外送金の支払伝票 S44 を選んで消込の明細(二行)を検索し、一行を選んで円貨の実支払額を直して確定する */
	@Test
	public void ap0420AbroadRemittanceAdjustmentInput() throws Exception {
		sql("INSERT INTO GL_SWK_HDR (KAI_CODE, SWK_DEN_DATE, SWK_DEN_NO, SWK_DATA_KBN, SWK_UPD_KBN, SWK_UPD_CNT) VALUES ('001',"
			+ " DATE '2026-09-10', 'S44', '25', 4, 0)", swk("1", 0), swk("2", 1),
			// 為替差益・差損の科目
			"MERGE INTO SWK_KMK_MST (KAI_CODE, KMK_CODE, DEP_CODE, KMK_CNT) VALUES ('001', 'K1', 'D1', 4)",
			"MERGE INTO SWK_KMK_MST (KAI_CODE, KMK_CODE, DEP_CODE, KMK_CNT) VALUES ('001', 'K1', 'D1', 5)");
		AP0420AbroadRemittanceAdjustmentInputPanelCtrl ctrl = JobTestSupport.open("AP0420",
			AP0420AbroadRemittanceAdjustmentInputPanelCtrl.class);
		AP0420AbroadRemittanceAdjustmentInputPanel p = (AP0420AbroadRemittanceAdjustmentInputPanel) ctrl.getPanel();
		assertEquals(Arrays.asList(), messages());
		onEdt(() -> {
			// Selects the header row whose column 0 is S44 before searching; its two adj lines
			// fill the detail table.
			for (int i = 0; i < p.ssJournalHeader.getDataSource().getNumRows(); i++) {
				if ("S44".equals(p.ssJournalHeader.getDataSource().getTableDataItem(i, 0))) {
					p.ssJournalHeader.getTable().changeSelection(i, 0, false, false);
				}
			}
			p.btnSearch.doClick();
			return null;
		});
		assertEquals(Arrays.asList(), messages());
		assertEquals(2, p.ssJournal.getDataSource().getNumRows());
		// Settling stays disabled until a detail line has been picked and row-settled.
		assertFalse(p.btnSettle.isEnabled());
		onEdt(() -> {
			// 明細の一行を選ぶと入力部に出て、確定できるようになる
			p.ssJournal.getTable().changeSelection(0, 0, false, false);
			p.numFactPaymentAmountJapaneseCurrencyAmount.setValue("1520");
			p.btnRowSettle.doClick();
			// Slip printing is turned off before the final settle.
			p.chkSlipPrintStop.setSelected(true);
			p.btnSettle.doClick();
			return null;
		});
		assertEquals(Arrays.asList("Q00011: Q00011", "I00008: I00008"), messages());
		assertEquals(1, count("SELECT COUNT(*) FROM AP_ADJ_DAT WHERE ADJ_SIHA_DEN_NO = 'S44' AND ADJ_GYO_NO = 1"
			+ " AND ADJ_ACT_KIN = 1520"));
	}

	/** 海外送金の支払伝票 S44 の仕訳明細の行(行 gyoNo、貸借 dc) */
	private static String swk(String gyoNo, int dc) {
		// Builds one SWK_DTL line of slip S44 on K1/D1: 1500 JPY for 10 USD, line gyoNo and
		// debit/credit flag dc.
		return "INSERT INTO SWK_DTL (KAI_CODE, SWK_DEN_DATE, SWK_DEN_NO, SWK_GYO_NO, SWK_DC_KBN, SWK_KMK_CODE, SWK_DEP_CODE, SWK_KIN,"
			+ " SWK_CUR_CODE, SWK_IN_KIN) VALUES ('001', DATE '2026-09-10', 'S44', " + gyoNo + ", " + dc + ", 'K1', 'D1', 1500, 'USD', 10)";
	}

	/** 振込(FB)の済んだ受付 */
	private static void fbDoneRun(String utkNo) throws Exception {
		// Builds a settled reception with both FB dates set but no approval date, plus one T1
		// transfer of 100. This is the state the slip-making screens pick up.
		sql("INSERT INTO AP_CTL (KAI_CODE, CNT_UTK_NO, CNT_AP_ID, CNT_CUR_SIHA_DATE, CNT_FURI_DATE, CNT_STR_KAKUTEI_DATE,"
			+ " CNT_STR_FB_DATE, CNT_STR_GS_FB_DATE, CNT_STR_DATE, CNT_END_DATE) VALUES ('001', '" + utkNo + "', 'GRN',"
			+ " DATE '2026-10-30', DATE '2026-10-30', DATE '2026-10-01', DATE '2026-10-02', DATE '2026-10-02', DATE '2026-10-01',"
			+ " DATE '2026-10-01')", hfr(utkNo, "T1", "100"));
	}

	/** AP0161: 振込済みの受付 61 を選んで支払伝票を自動で作り、選ばなければ知らせる */
	@Test
	public void ap0161ExPaymentAutoSlipMake() throws Exception {
		fbDoneRun("61");
		AP0161ExPaymentAutoSlipMakePanelCtrl ctrl = onEdt(AP0161ExPaymentAutoSlipMakePanelCtrl::new);
		TTable table = ((AP0161ExPaymentAutoSlipMakePanel) ctrl.getPanel()).ukeTbl;
		messages();
		onEdt(() -> { ctrl.doExecute(); return null; });
		assertTrue(messages().toString().contains("W00215: W00215"));
		// With 61 ticked, the run shows Q00011 and then I00013.
		assertEquals(Arrays.asList("Q00011: Q00011", "I00013: I00013"), execForRun(table, "61", ctrl::doExecute));
	}

	/** AP0160: 振込済みの受付 62 を選んで支払伝票を自動で作り、選ばなければ知らせる */
	@Test
	public void ap0160ExternalPaymentAutomaticSlipMake() throws Exception {
		fbDoneRun("62");
		AP0160ExternalPaymentAutomaticSlipMakeMainPanelCtrl ctrl = onEdt(AP0160ExternalPaymentAutomaticSlipMakeMainPanelCtrl::new);
		TTable table = ((AP0160ExternalPaymentAutomaticSlipMakeMainPanel) ctrl.getPanel()).ssJournal;
		messages();
		onEdt(() -> { ctrl.doExecute(); return null; });
		// AP0160 shows Q00011 before W00215 when nothing is ticked, and this is asserted as an
		// exact list.
		assertEquals(Arrays.asList("Q00011: Q00011", "W00215: W00215"), messages());
		assertEquals(Arrays.asList("Q00011: Q00011", "I00013: I00013"), execForRun(table, "62", ctrl::doExecute));
	}

	/** AP0190: 社員給与明細(受付 71) */
	@Test
	public void ap0190EmployeeTransferDetail() throws Exception {
		AP0190EmployeeTransferDetailPanelCtrl ctrl = onEdt(AP0190EmployeeTransferDetailPanelCtrl::new);
		// These three screens preview reception 71; each uses its own table field for the
		// reception list.
		excelForRun(ctrl, ((AP0190EmployeeTransferDetailPanel) ctrl.getPanel()).ssJournal, "71", ctrl::doPreview);
	}

	/** AP0200: 個別口座振替依頼(受付 71) */
	@Test
	public void ap0200IndividualAccountTransfer() throws Exception {
		AP0200IndividualAccountTrsferPanelCtrl ctrl = onEdt(AP0200IndividualAccountTrsferPanelCtrl::new);
		excelForRun(ctrl, ((AP0200IndividualAccountTrsferPanel) ctrl.getPanel()).ctrlPayDetailList, "71", ctrl::doPreview);
	}

	/** AP0210: 外部引落連携指図(受付 71) */
	@Test
	public void ap0210BankTransferRequest() throws Exception {
		AP0210BankTransferRequstPanelCtrl ctrl = onEdt(AP0210BankTransferRequstPanelCtrl::new);
		excelForRun(ctrl, ((AP0210BankTransferRequstPanel) ctrl.getPanel()).ctrlBankTransferRequst, "71", ctrl::doPreview);
	}

	/** AP0110: 口座のない社員の受付 71 は FB データにせず誤りの一覧を出す */
	@Test
	public void ap0110FBDataMake() throws Exception {
		// AP0110 reads its own output property, trans.AP0110.output.dir.
		File dir = Files.createTempDirectory("ap0110").toFile();
		System.setProperty("trans.AP0110.output.dir", dir.getPath());
		AP0110FBDataMakePanelCtrl ctrl = onEdt(AP0110FBDataMakePanelCtrl::new);
		// For reception 71 only Q00011 [] appears and the response is binary, while the directory
		// stays empty.
		assertEquals(Arrays.asList("Q00011: Q00011 []"),
			execForRun(((AP0110FBDataMakePanel) ctrl.getPanel()).ctrlBankTransferRequst, "71", ctrl::doExecution));
		assertEquals(0, dir.list().length);
		assertTrue(ctrl.isBinaryResponse());
	}

	/** AP0120: 社員払の受付 71 の支払伝票を作ろうとし、振込口座 C1 の科目がなければ知らせる */
	@Test
	public void ap0120EmployeePayAutoSlipMake() throws Exception {
		AP0120EmployeePayAutoSlipMakePanelCtrl ctrl = onEdt(AP0120EmployeePayAutoSlipMakePanelCtrl::new);
		// The refusal I00015 carries two parameters: C04270 and C1 joined with C04271.
		assertEquals(Arrays.asList("Q00011: Q00011", "I00015: I00015 [C04270, C1C04271]"), execForRun(
			((AP0120EmployeePayAutoSlipMakePanel) ctrl.getPanel()).tPayDetailList, "71", ctrl::doExecution));
	}

	/**
	 * AP0090: 経費精算(AP0030、社員 E9、未払 03)の承認済み伝票を一覧から選び、口座を C2 に変える. 実行ボタンは休日(土曜日)の支払日を
	 * 断り(I00042)、支払可能日(月曜日)なら変える
	 */
	@Test
	public void ap0090PayDayChecked() throws Exception {
		// Runs ApJobs2Test's class setup first; this test depends on it, and it is a separate
		// class from this file's start().
		ApJobs2Test.start();
		// Gives the first Monday strictly after one week from today. For a Wednesday today, plus 7
		// days is the next Wednesday, so the Monday found is 12 days ahead. The date is always at
		// least 8 days out, and minusDays(2) is the Saturday before it.
		java.time.LocalDate monday = java.time.LocalDate.now().plusDays(7).with(java.time.temporal.TemporalAdjusters.next(
			java.time.DayOfWeek.MONDAY));
		ApJobs2Test.accruedSlip(JobTestSupport.open("AP0030", AP0030ExpenseSettlementInputPanelCtrl.class), "345", "M90W",
			java.sql.Date.valueOf(monday));
		// The UPDATE finds the slip by its text M90W and sets SWK_UPD_KBN to 4, which is the state
		// AP0090 lists for selection.
		sql("UPDATE AP_SWK_HDR SET SWK_UPD_KBN = 4 WHERE SWK_TEK = 'M90W'");
		AP0090EmployeePaymentMethodPanelCtrl ctrl = JobTestSupport.open("AP0090", AP0090EmployeePaymentMethodPanelCtrl.class);
		AP0090EmployeePaymentMethodPanel panel = (AP0090EmployeePaymentMethodPanel) ctrl.getPanel();
		// The slip-number dialog is answered by searching, selecting the first row and settling.
		JobTestSupport.dialogs = w -> {
			JobTestSupport.field(w, "btnSearch", TButton.class).doClick();
			JobTestSupport.field(w, "ssJournal", TTable.class).setRowSelection(0, 0);
			JobTestSupport.field(w, "btnSettle", TButton.class).doClick();
		};
		onEdt(() -> {
			panel.ctrlEmployeeField.setValue("E9");
			panel.ctrlSlipNo.getButton().doClick();
			return null;
		});
		JobTestSupport.dialogs = null;
		messages();
		// Tries the Saturday first, then the Monday, each time with account C2.
		for (java.time.LocalDate day : new java.time.LocalDate[] { monday.minusDays(2), monday }) {
			onEdt(() -> {
				panel.ctrlBankAccountField.setValue("C2");
				panel.dtPaymentDate.setValue(java.sql.Date.valueOf(day));
				panel.btnExecution.doClick();
				return null;
			});
		}
		// The Saturday gives I00042 only; the Monday gives Q00011 [] and I00013, so only the
		// second attempt changes the slip.
		assertEquals(Arrays.asList("I00042: I00042", "Q00011: Q00011 []", "I00013: I00013"), messages());
		assertEquals(1, count("SELECT COUNT(*) FROM AP_SWK_HDR WHERE SWK_TEK = 'M90W' AND SWK_CBK_CODE = 'C2'"));
	}

	/** AP0010: 支払先 0001 の売掛残高(R4C の 500)を消し込んだ伝票を複写して登録しても、その残高を二度は消し込まない */
	@Test
	public void ap0010CopyOfReceivableOffset() throws Exception {
		ApJobs2Test.start();
		// Adds an open receivable of 500 for payee 0001 under slip R4C with nothing offset yet
		// (ZAN_KESI_KIN 0).
		sql("INSERT INTO AR_ZAN (KAI_CODE, ZAN_DEP_CODE, ZAN_TRI_CODE, ZAN_SEI_NO, ZAN_SEI_DEN_DATE, ZAN_SEI_DEN_NO, ZAN_SEI_GYO_NO,"
			+ " ZAN_DATA_KBN, ZAN_KESI_DEN_NO, ZAN_KESI_GYO_NO, ZAN_KMK_CODE, ZAN_AR_DATE, ZAN_CUR_CODE, ZAN_CUR_RATE, ZAN_SEI_IN_KIN,"
			+ " ZAN_SEI_KIN, ZAN_KESI_IN_KIN, ZAN_KESI_KIN) VALUES ('001', '100', '0001', 'S4C', DATE '2026-09-10', 'R4C', 1, '31', ' ',"
			+ " 0, '1210', DATE '2026-10-31', 'JPY', 1, 500, 500, 0, 0)");
		AP0010AccountsPayableAppropriateSlipInputInstructionPanelCtrl ctrl = JobTestSupport.open("AP0010",
			AP0010AccountsPayableAppropriateSlipInputInstructionPanelCtrl.class);
		AP0010AccountsPayableAppropriateSlipInputInstructionPanel panel = (AP0010AccountsPayableAppropriateSlipInputInstructionPanel) ctrl
			.getPanel();
		// The receivable dialog searches and selects every row that has R4C in any column, then
		// settles, so the first slip offsets that receivable.
		JobTestSupport.dialogs = w -> {
			JobTestSupport.field(w, "btnSearch", TButton.class).doClick();
			TTable list = JobTestSupport.field(w, "ssJournal", TTable.class);
			for (int i = 0; i < list.getDataSource().getNumRows(); i++) {
				for (int c = 0; c < list.getDataSource().getNumColumns(); c++) {
					if ("R4C".equals(list.getDataSource().getTableDataItem(i, c))) {
						list.setRowSelection(i, i);
					}
				}
			}
			JobTestSupport.field(w, "btnSettle", TButton.class).doClick();
		};
		onEdt(() -> {
			panel.dtSlipDate.setValue(DateUtil.toYMDDate("2026/10/13"));
			panel.ctrlPayee.setValue("0001");
			ctrl.payeeLostFocus(panel.ctrlPayee);
			// The header is 500 on item 2110 and the detail 1000 on 5110. The receivable button is
			// clicked after the row is settled and before the slip is settled.
			panel.ctrlHeaderItemUnit.getTItemField().setValue("2110");
			panel.numPaymentMoney.setValue("500");
			panel.numHeaderJapaneseCurrencyAmount.setValue("500");
			panel.ctrlDetailItemUnit.getTItemField().setValue("5110");
			panel.numInputAmount.setValue("1000");
			panel.numDetailJapaneseCurrencyAmount.setValue("1000");
			ctrl.settleRowSlip();
			panel.btnAccountsReceivableBalance.doClick();
			ctrl.settleSlip();
			return null;
		});
		List<String> shown = messages();
		// The new slip number is taken from the bracketed parameter of the last message. For
		// "I00008: I00008 [X]" the regex gives X.
		String denNo = shown.get(shown.size() - 1).replaceAll(".*\\[(.*)\\]", "$1");
		JobTestSupport.dialogs = w -> {
			// The slip search dialog's fields are private, so they are read by reflection. The
			// code is entered and the field's InputVerifier is run directly, as leaving the field
			// would do, before settle.
			try {
				Class<?> c = jp.co.zaltefen.trans.account.common.ui.CommonSlipInputSeachDialog.class;
				java.lang.reflect.Field f = c.getDeclaredField("ctrlSlipCode");
				f.setAccessible(true);
				jp.co.zaltefen.trans.common.gui.TLabelField code = (jp.co.zaltefen.trans.common.gui.TLabelField) f.get(w);
				code.setValue(denNo);
				code.getField().getInputVerifier().verify(code.getField());
				f = c.getDeclaredField("btnSettle");
				f.setAccessible(true);
				((TButton) f.get(w)).doClick();
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		};
		onEdt(() -> {
			// Copies the saved slip and registers the copy.
			panel.btnCopySlip.doClick();
			ctrl.settleSlip();
			return null;
		});
		JobTestSupport.dialogs = null;
		assertTrue(messages().toString().contains("I00008"));
		// Both the original and the copy are stored, each paying 500 to 0001.
		assertEquals(2, count("SELECT COUNT(*) FROM AP_SWK_HDR WHERE SWK_TRI_CODE = '0001' AND SWK_DEN_DATE = DATE '2026-10-13' AND SWK_SIHA_KIN = 500"));
		// The receivable's offset total must stay 500. Offsetting it again through the copy would
		// give 1000.
		assertEquals(500, count("SELECT SUM(ZAN_KESI_KIN) FROM AR_ZAN WHERE ZAN_SEI_DEN_NO = 'R4C'"));
	}

	/** AP0081: 支払先 T1 の未払を支払日で検索し(二行)、支払先がなければ知らせる */
	@Test
	public void ap0081PaymentMethodModifySearch() throws Exception {
		AP0081PaymentMethodModifyPanelCtrl ctrl = onEdt(AP0081PaymentMethodModifyPanelCtrl::new);
		messages();
		// Search without a payee is refused, as in AP0080.
		onEdt(() -> { ctrl.btnSearch_Click(); return null; });
		assertEquals(Arrays.asList("I00002: I00002 [C10309]"), messages());
		onEdt(() -> {
			ctrl.panel.ctrlPayee.setValue("T1");
			ctrl.panel.dtPaymentDate.setValue(DateUtil.toYMDDate("2026/05/31"));
			ctrl.btnSearch_Click();
			return null;
		});
		assertEquals(Arrays.asList(), messages());
		// Payee T1 with the seeded payment date has two balances, Z1 and Z3.
		assertEquals(2, ctrl.panel.ssJournal.getDataSource().getNumRows());
	}

	/**
	 * AP0010 から AP0080, AP0130: 支払先 T1, T2 への買掛計上伝票(1950, 2640)を登録し、承認済み(GL0050 の承認)にして GL0060 で
	 * 更新すると、買掛残高になって AP0080 に出て、AP0130 の受入締めで受付番号を持つ
	 */
	@Test
	public void ap0010SlipToPayableBalance() throws Exception {
		ApJobs2Test.start();
		// Gives T2 a bank row, which start() inserts only for T1.
		sql("MERGE INTO TRI_SJ_MST (KAI_CODE, TRI_CODE, TJK_CODE, BNK_CODE, BNK_STN_CODE, YKN_KBN, YKN_NO, STR_DATE, END_DATE)"
			+ " VALUES ('001', 'T2', '1', '0001', '001', '1', '7654322', DATE '1900-01-01', DATE '2099-12-31')");
		AP0010AccountsPayableAppropriateSlipInputInstructionPanelCtrl ctrl = JobTestSupport.open("AP0010",
			AP0010AccountsPayableAppropriateSlipInputInstructionPanelCtrl.class);
		AP0010AccountsPayableAppropriateSlipInputInstructionPanel panel = (AP0010AccountsPayableAppropriateSlipInputInstructionPanel) ctrl
			.getPanel();
		// Registers one slip per payee: T1 for 1950 and T2 for 2640.
		for (String[] slip : new String[][] { { "T1", "1950" }, { "T2", "2640" } }) {
			onEdt(() -> {
				panel.dtSlipDate.setValue(DateUtil.toYMDDate("2027/01/06"));
				panel.ctrlHeaderAppropriateDepartment.setValue("D1");
				panel.ctrlHeaderItemUnit.getTItemField().setValue("K1");
				panel.ctrlPayee.setValue(slip[0]);
				panel.ctrlHeaderPaymentTerms.setValue("1");
				panel.ctrlPaymentMethod.setValue("01");
				panel.ctrlDrawingBank.setValue("C2");
				panel.numPaymentMoney.setValue(slip[1]);
				panel.numHeaderJapaneseCurrencyAmount.setValue(slip[1]);
				panel.ctrlDetailAppropriateDepartment.setValue("D1");
				panel.ctrlDetailItemUnit.getTItemField().setValue("K5");
				panel.numInputAmount.setValue(slip[1]);
				panel.numDetailJapaneseCurrencyAmount.setValue(slip[1]);
				ctrl.settleRowSlip();
				return null;
			});
			// Drains the row-settle messages, so the check after settleSlip sees only the
			// registration.
			messages();
			onEdt(() -> {
				panel.dtPaymentDate.setValue(DateUtil.toYMDDate("2027/01/29"));
				ctrl.settleSlip();
				return null;
			});
			assertTrue(messages().toString().contains("I00008"));
		}
		// Puts the new slips in the state GL0060 updates from.
		sql("UPDATE AP_SWK_HDR SET SWK_UPD_KBN = 3 WHERE SWK_DEN_DATE = DATE '2027-01-06'");
		TPanelCtrlBase gl0060 = JobTestSupport.open("GL0060", GL0060ContentsUpdatelInstructionPanelCtrl.class);
		onEdt(() -> {
			// The calendar and button are found in the panel by type.
			JobTestSupport.find(gl0060.getPanel(), TLabelPopupCalendar.class).setValue(DateUtil.toYMDDate("2027/01/06"));
			JobTestSupport.find(gl0060.getPanel(), TButton.class).doClick();
			return null;
		});
		List<String> seen = new ArrayList<String>();
		// && binds tighter than ||, and addAll(...) && false is always false. So the expression
		// equals seen.size() >= 2, while the addAll still collects the messages on every poll
		// until both have arrived.
		JobTestSupport.waitFor(() -> seen.addAll(messages()) && false || seen.size() >= 2);
		assertEquals(Arrays.asList("Q00011: Q00011", "I00013: I00013"), seen);
		AP0080PaymentMethodModifyReservationInputPanelCtrl ap0080 = JobTestSupport.open("AP0080",
			AP0080PaymentMethodModifyReservationInputPanelCtrl.class);
		onEdt(() -> {
			ap0080.panel.ctrlPayee.setValue("T2");
			ap0080.panel.dtPaymentDate.setValue(DateUtil.toYMDDate("2027/01/29"));
			ap0080.search();
			return null;
		});
		assertEquals(Arrays.asList(), messages());
		assertEquals(1, ap0080.panel.ssJournal.getDataSource().getNumRows());
		// Only T2's slip matches; column 8 shows its amount formatted as 2,640.
		assertEquals("2,640", ap0080.panel.ssJournal.getDataSource().getTableDataItem(0, 8));
		AP0130ExternalAcceptCloseMainPanelCtrl ap0130 = JobTestSupport.open("AP0130", AP0130ExternalAcceptCloseMainPanelCtrl.class);
		TTable dates = ((AP0130ExternalAcceptCloseMainPanel) ap0130.getPanel()).ssJournal;
		onEdt(() -> {
			((AP0130ExternalAcceptCloseMainPanel) ap0130.getPanel()).rdoOntimePayment.doClick();
			for (int i = 0; i < dates.getDataSource().getNumRows(); i++) {
				boolean due = "2027/01/29".equals(dates.getDataSource().getTableDataItem(i, 1));
				// The due date row must total 4,590, which is 1950 + 2640.
				assertTrue(!due || "4,590".equals(dates.getDataSource().getTableDataItem(i, 2)));
				((TCheckBox) dates.getComponent(i, 0)).setSelected(due);
			}
			ap0130.makingExecution();
			return null;
		});
		assertEquals(Arrays.asList("Q00011: Q00011", "I00013: I00013"), messages());
		// Both new balances carry a reception number after the close.
		assertEquals(2, count("SELECT COUNT(*) FROM AP_ZAN WHERE ZAN_SIHA_DATE = DATE '2027-01-29' AND ZAN_UTK_NO IS NOT NULL"));
	}

	/**
	 * 支払日 date の買掛残高(伝票 slip+A は支払先 T1、補助科目 H1 の計上伝票から. slip+B は T2)を受入締め(AP0130)し、
	 * 支払確定(AP0140)して、振込(AP0150)も済んだことにした受付番号.
	 */
	private static String settledRun(String date, String slip) throws Exception {
		// Adds an AP_SWK_HDR row only for slip + A, with sub-item H1. It then adds balances slip +
		// A (T1, 400) and slip + B (T2, 500) on date, so only A's line can pick up a sub-item.
		sql("INSERT INTO AP_SWK_HDR (KAI_CODE, SWK_DEN_NO, SWK_KMK_CODE, SWK_HKM_CODE, SWK_DEP_CODE) VALUES ('001', '" + slip
			+ "A', 'K1', 'H1', 'D1')", zan(slip + "A", "T1", "400").replace("2026-05-31", date),
			zan(slip + "B", "T2", "500").replace("2026-05-31", date));
		AP0130ExternalAcceptCloseMainPanelCtrl accept = JobTestSupport.open("AP0130", AP0130ExternalAcceptCloseMainPanelCtrl.class);
		// AP0130 lists dates with slashes, so the ISO date is rewritten before matching column 1.
		List<String> shown = execForRun(((AP0130ExternalAcceptCloseMainPanel) accept.getPanel()).ssJournal,
			date.replace('-', '/'), accept::makingExecution);
		assertEquals(shown.toString(), "I00013: I00013", shown.get(shown.size() - 1));
		// 受付番号は数のまま(支払伝票の作成 AP0160 は受付番号を数で読む)
		String run = String.valueOf(count("SELECT CNT_UTK_NO FROM AP_CTL WHERE CNT_CUR_SIHA_DATE = DATE '" + date + "'"));
		// Checks that the number's plain text finds exactly one control row. This holds only if
		// the stored number has no padding.
		assertEquals(1, count("SELECT COUNT(*) FROM AP_CTL WHERE CNT_UTK_NO = '" + run + "'"));
		// 支払明細は残高の科目・部門と、計上伝票の補助科目を持つ
		String hms = "SELECT COUNT(*) FROM AP_HMS_DAT WHERE HMS_UTK_NO = '" + run + "' AND HMS_KMK_CODE = 'K1'"
			+ " AND HMS_SIHA_DEP_CODE = 'D1'";
		// Both detail rows take K1 and D1 from their balances. Only A's row gets H1, since B has
		// no AP_SWK_HDR row.
		assertEquals(2, count(hms));
		assertEquals(1, count(hms + " AND HMS_HKM_CODE = 'H1'"));
		AP0140ExternalPaymentSettleMainPanelCtrl settle = JobTestSupport.open("AP0140",
			AP0140ExternalPaymentSettleMainPanelCtrl.class);
		shown = execForRun(((AP0140ExternalPaymentSettleMainPanel) settle.getPanel()).ssJournal, run, settle::execute);
		assertEquals(Arrays.asList("Q00011: Q00011", "I00013: I00013 []"), shown);
		// 債務の行は科目と課税区分を持つ
		assertEquals(2, count("SELECT COUNT(*) FROM AP_DEN_DAT WHERE DEN_UTK_NO = '" + run + "' AND DEN_DC_KBN = 0"
			+ " AND DEN_KMK_CODE = 'K1' AND DEN_ZEI_KBN = '2'"));
		// Copies the settle date into both FB dates, so the reception looks transferred to the
		// slip-making and end screens.
		sql("UPDATE AP_CTL SET CNT_STR_FB_DATE = CNT_STR_KAKUTEI_DATE, CNT_STR_GS_FB_DATE = CNT_STR_KAKUTEI_DATE WHERE CNT_UTK_NO = '"
			+ run + "'");
		return run;
	}

	/** AP0160, AP0170: 受入締めから支払確定した受付(支払先二件)の支払伝票を作り、支払処理を終えると二件の残高は支払済み(決済区分 3) */
	@Test
	public void ap0160SlipsOfAcceptedRun() throws Exception {
		String run = settledRun("2027-01-28", "G160");
		AP0160ExternalPaymentAutomaticSlipMakeMainPanelCtrl ctrl = JobTestSupport.open("AP0160",
			AP0160ExternalPaymentAutomaticSlipMakeMainPanelCtrl.class);
		assertEquals(Arrays.asList("Q00011: Q00011", "I00013: I00013"),
			execForRun(((AP0160ExternalPaymentAutomaticSlipMakeMainPanel) ctrl.getPanel()).ssJournal, run, ctrl::doExecute));
		// The made GL slips carry the reception number in SWK_SEI_NO and program AP0160, and at
		// least one line is on K1.
		assertTrue(count("SELECT COUNT(*) FROM GL_SWK_HDR WHERE SWK_SEI_NO = '" + run + "' AND PRG_ID = 'AP0160'") > 0);
		assertTrue(count("SELECT COUNT(*) FROM SWK_DTL WHERE SWK_DEN_NO IN (SELECT SWK_DEN_NO FROM GL_SWK_HDR WHERE SWK_SEI_NO = '"
			+ run + "') AND SWK_KMK_CODE = 'K1'") > 0);
		AP0170PaymentProcessEndMainPanelCtrl end = JobTestSupport.open("AP0170", AP0170PaymentProcessEndMainPanelCtrl.class);
		assertTrue(execForRun(((AP0170PaymentProcessEndMainPanel) end.getPanel()).ssJournal, run, end::doExecution).contains(
			"I00013: I00013 []"));
		// After the end step both balances of the reception are settled (class 3).
		assertEquals(2, count("SELECT COUNT(*) FROM AP_ZAN WHERE ZAN_UTK_NO = '" + run + "' AND ZAN_KESAI_KBN = 3"));
	}

	/** AP0161, AP0171: 受入締めから支払確定した受付(支払先二件)の支払伝票を作り、支払処理を終えると二件の残高は支払済み(決済区分 3) */
	@Test
	public void ap0161SlipsOfAcceptedRun() throws Exception {
		String run = settledRun("2027-01-27", "G161");
		AP0161ExPaymentAutoSlipMakePanelCtrl ctrl = JobTestSupport.open("AP0161", AP0161ExPaymentAutoSlipMakePanelCtrl.class);
		assertEquals(Arrays.asList("Q00011: Q00011", "I00013: I00013"),
			execForRun(((AP0161ExPaymentAutoSlipMakePanel) ctrl.getPanel()).ukeTbl, run, ctrl::doExecute));
		assertTrue(count("SELECT COUNT(*) FROM GL_SWK_HDR WHERE SWK_SEI_NO = '" + run + "'") > 0);
		AP0171PaymentProcessEndMainPanelCtrl end = JobTestSupport.open("AP0171", AP0171PaymentProcessEndMainPanelCtrl.class);
		assertTrue(execForRun(((AP0171PaymentProcessEndMainPanel) end.getPanel()).ssJournal, run, end::doExecution).contains(
			"I00013: I00013"));
		assertEquals(2, count("SELECT COUNT(*) FROM AP_ZAN WHERE ZAN_UTK_NO = '" + run + "' AND ZAN_KESAI_KBN = 3"));
	}

	/** エクセルの見出し(一行目)の col 列と次の列: 会社の科目の名前のコードと名称(AP0230, AP0260, AP0261, AP0262) */
	static void itemNameHeads(String xls, int col) throws Exception {
		// Reads row 0 of the first sheet of a workbook written to java.io.tmpdir. HSSFCell's text
		// form is joined for columns col and col + 1, so both headings are checked in one
		// assertion.
		try (FileInputStream in = new FileInputStream(new File(System.getProperty("java.io.tmpdir"), xls))) {
			org.apache.poi.hssf.usermodel.HSSFRow head = new HSSFWorkbook(in).getSheetAt(0).getRow(0);
			assertEquals("AccountC00174 AccountC00515", head.getCell(col) + " " + head.getCell(col + 1));
		}
	}

	/** AP0010: 部門の検索ボタンのダイアログはコード 1 で始まる部門(組織 01 の部門 100)を一覧し、選ぶと部門欄に入る */
	@Test
	public void ap0010DepartmentSearch() throws Exception {
		AP0010AccountsPayableAppropriateSlipInputInstructionPanelCtrl ctrl = JobTestSupport.open("AP0010",
			AP0010AccountsPayableAppropriateSlipInputInstructionPanelCtrl.class);
		AP0010AccountsPayableAppropriateSlipInputInstructionPanel panel = (AP0010AccountsPayableAppropriateSlipInputInstructionPanel) ctrl
			.getPanel();
		onEdt(() -> {
			// 欄のコードは前方一致の条件になる(既定の利用者の部門 D1 を上書き)
			panel.ctrlHeaderAppropriateDepartment.setValue("1");
			return null;
		});
		// search() picks the row with code 100 and returns every code it listed.
		List<Object> listed = search(panel.ctrlHeaderAppropriateDepartment, "100");
		assertEquals(Arrays.asList(), messages());
		assertTrue(listed.toString(), listed.contains("100"));
		assertEquals("100", panel.ctrlHeaderAppropriateDepartment.getValue());
	}

	/** AP0010: 支払方法の検索ボタンのダイアログは支払先の支払方法(支払区分 1)だけを一覧し、最初の行を選ぶと伝票の欄がその名称で受ける */
	@Test
	public void ap0010PaymentMethodSearch() throws Exception {
		AP0010AccountsPayableAppropriateSlipInputInstructionPanelCtrl ctrl = JobTestSupport.open("AP0010",
			AP0010AccountsPayableAppropriateSlipInputInstructionPanelCtrl.class);
		AP0010AccountsPayableAppropriateSlipInputInstructionPanel panel = (AP0010AccountsPayableAppropriateSlipInputInstructionPanel) ctrl
			.getPanel();
		messages();
		onEdt(() -> {
			// The payment method is blanked, so the dialog opens with no code typed.
			panel.ctrlPaymentMethod.setValue("");
			return null;
		});
		List<Object> listed = search(panel.ctrlPaymentMethod, null);
		assertEquals(Arrays.asList(), messages());
		// Exactly methods 12 and 16 are listed, in that order. The first row, 12, is chosen and
		// shown with its name.
		assertEquals(Arrays.asList("12", "16"), listed);
		assertEquals("12 Transfer", panel.ctrlPaymentMethod.getValue() + " " + panel.ctrlPaymentMethod.getNoticeValue());
	}

	/** AP0260: 計上部門の検索ボタンのダイアログで部門 100 を選ぶと欄はそのコードと名称を受け、打った部門 D1 も名称で受ける */
	@Test
	public void ap0260DepartmentSearch() throws Exception {
		AP0260PaymentCheckListOutputInstructionPanelCtrl ctrl = JobTestSupport.open("AP0260",
			AP0260PaymentCheckListOutputInstructionPanelCtrl.class);
		AP0260PaymentCheckListOutputInstructionPanel p = (AP0260PaymentCheckListOutputInstructionPanel) ctrl.getPanel();
		messages();
		search(p.ctrlAppropriateDepartment, "100");
		// Picking 100 in the dialog fills both the code and its name.
		assertEquals("100 Head office", p.ctrlAppropriateDepartment.getValue() + " " + p.ctrlAppropriateDepartment.getNoticeValue());
		onEdt(() -> {
			p.ctrlAppropriateDepartment.setValue("100");
			// Typing 100 and firing lostFocus with the searchApproDep handler must resolve the
			// same name without any message.
			ctrl.lostFocus(p.ctrlAppropriateDepartment, "searchApproDep");
			return null;
		});
		assertEquals(Arrays.asList(), messages());
		assertEquals("Head office", p.ctrlAppropriateDepartment.getNoticeValue());
	}

	/**
	 * 欄の検索ボタンのダイアログで検索し、コードが code の行(null は最初の行)を選んで決定する.
	 *
	 * @return 一覧のコード
	 */
	static List<Object> search(TButtonField field, String code) throws Exception {
		// Installs a dialog handler, then clicks the field's search button. The handler searches
		// and records column 0 of every row. It selects the row whose code equals code, or row 0
		// when code is null, and settles. If no row matches, settle is clicked with nothing
		// selected.
		List<Object> listed = new ArrayList<Object>();
		JobTestSupport.dialogs = w -> {
			JobTestSupport.field(w, "btnSearch", TButton.class).doClick();
			TTable list = JobTestSupport.field(w, "ssJournal", TTable.class);
			for (int i = 0; i < list.getDataSource().getNumRows(); i++) {
				listed.add(list.getDataSource().getTableDataItem(i, 0));
				if (code == null ? i == 0 : code.equals(list.getDataSource().getTableDataItem(i, 0))) {
					list.setRowSelection(i, i);
				}
			}
			JobTestSupport.field(w, "btnSettle", TButton.class).doClick();
		};
		onEdt(() -> { field.getButton().doClick(); return null; });
		// Cleared after the click, so later dialogs are not answered by this handler.
		JobTestSupport.dialogs = null;
		return listed;
	}

	/** AP0150: 振込先口座の名義が半角カナ(ﾃｽﾄ ｼﾖｳｼﾞ)の受付 87 の FB ファイルは、どのレコードも Shift_JIS で 120 バイト */
	@Test
	public void ap0150KanaPayeeRecordWidth() throws Exception {
		// Reception 87 pays 1234 to 0001 from account 01, and the bank name of 0001 is set to
		// half-width kana.
		sql("INSERT INTO AP_CTL (KAI_CODE, CNT_UTK_NO, CNT_AP_ID, CNT_CUR_SIHA_DATE, CNT_FURI_DATE, CNT_STR_KAKUTEI_DATE,"
			+ " CNT_STR_DATE, CNT_END_DATE) VALUES ('001', '87', 'GRN', DATE '2026-10-30', DATE '2026-10-30', DATE '2026-10-01',"
			+ " DATE '2026-10-01', DATE '2026-10-01')", hfr("87", "0001", "1234").replace("'C1'", "'01'"),
			"UPDATE TRI_SJ_MST SET YKN_KANA = '\uff83\uff7d\uff84 \uff7c\uff96\uff73\uff7c\uff9e' WHERE KAI_CODE = '001' AND TRI_CODE = '0001'");
		try {
			File dir = Files.createTempDirectory("ap0150kana").toFile();
			System.setProperty("trans.AP0150.output.dir", dir.getPath());
			AP0150ExternalPaymentFBDataMakeMainPanelCtrl ctrl = JobTestSupport.open("AP0150", AP0150ExternalPaymentFBDataMakeMainPanelCtrl.class);
			assertEquals(Arrays.asList("Q00011: Q00011", "I00023: I00023"),
				execForRun(((AP0150ExternalPaymentFBDataMakeMainPanel) ctrl.getPanel()).ssJournal, "87", ctrl::doExecute));
			// The single written file is decoded as Shift_JIS, and the kana name must appear in it
			// unchanged.
			String text = new String(Files.readAllBytes(dir.listFiles()[0].toPath()), "Shift_JIS");
			assertTrue(text, text.contains("\uff83\uff7d\uff84 \uff7c\uff96\uff73\uff7c\uff9e"));
			// Records are split on CRLF, and each must be exactly 120 bytes when encoded back to
			// Shift_JIS. String.split drops trailing empty strings, so a final CRLF adds no empty
			// record.
			for (String record : text.split("\r\n")) {
				assertEquals(record, 120, record.getBytes("Shift_JIS").length);
			}
		} finally {
			// Runs in finally, so the kana name is replaced by a fixed ASCII value even when an
			// assertion fails; other tests use payee 0001's bank row.
			sql("UPDATE TRI_SJ_MST SET YKN_KANA = 'CUSTOMER 0001' WHERE KAI_CODE = '001' AND TRI_CODE = '0001'");
		}
	}

	/** AP0260: 支払日の範囲(五月と六月)の支払明細(残高 Z1, Z2, Z3)を、画面の印刷ボタンで印刷する */
	@Test
	public void ap0260PrintButton() throws Exception {
		AP0260PaymentCheckListOutputInstructionPanelCtrl ctrl = JobTestSupport.open("AP0260",
			AP0260PaymentCheckListOutputInstructionPanelCtrl.class);
		AP0260PaymentCheckListOutputInstructionPanel p = (AP0260PaymentCheckListOutputInstructionPanel) ctrl.getPanel();
		messages();
		// The print button must be on screen before it is clicked.
		assertTrue(onEdt(() -> p.btnPrint.isShowing()));
		onEdt(() -> {
			p.dtBeginPaymentDate.setValue(DateUtil.toYMDDate("2026/05/01"));
			p.dtEndPaymentDate.setValue(DateUtil.toYMDDate("2026/06/30"));
			p.btnPrint.doClick();
			return null;
		});
		assertEquals(Arrays.asList("Q00011: Q00011 []"), messages());
		List<Object> slips = new ArrayList<Object>();
		// Column 6 of each printed row holds the balance slip number; the seeded Z1, Z2 and Z3
		// must all be printed.
		for (List<String> row : ctrl.getResultList()) {
			slips.add(row.get(6));
		}
		assertTrue(slips.toString(), slips.containsAll(Arrays.asList("Z1", "Z2", "Z3")));
	}
}
