/*
 * Runs end-to-end scenarios for payables screens. Each test seeds rows with SQL built by the
 * string helpers here, opens a screen controller on the event thread through JobTestSupport.onEdt
 * or open, and drives its panel fields and controller methods as a user would. It then checks the
 * shown messages and the resulting database rows. messages() hands back what was shown since the
 * last call, so tests call it on its own to drop earlier output before the step under check. Modal
 * dialogs are answered by a callback assigned to JobTestSupport.dialogs, which tests set back to
 * null afterwards. The helpers payables and usdRun chain slip entry, ledger update, acceptance and
 * settlement.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import static jp.co.zaltefen.trans.account.ap.ui.ApJobsTest.count;
import static jp.co.zaltefen.trans.account.ap.ui.ApJobsTest.sql;
import static jp.co.zaltefen.trans.common.JobTestSupport.messages;
import static jp.co.zaltefen.trans.common.JobTestSupport.onEdt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.Arrays;
import java.util.List;

import jp.co.zaltefen.trans.common.JobTestSupport;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.util.DateUtil;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * 債務(002_trans)のジョブの続き: 仮払・経費精算・社員払・外部払の依頼・振込目的マスタ.
 */
public class ApJobs2Test {

	/**
	 * Set once the seeding below has run, so the inserts are not repeated when start is called
	 * again in the same JVM.
	 */
	private static boolean started;

	/**
	 * Always delegates to ApJobsTest.start first, so the shared seed exists even when this class
	 * runs alone; only the first call adds the rows below. The method is synchronized, so two
	 * concurrent callers cannot both see started as false.
	 */
	@BeforeClass
	public static synchronized void start() throws Exception {
		ApJobsTest.start();
		if (started) {
			return;
		}
		started = true;
		// 入力する人(ADMIN)は社員 E9: 仮払・経費精算の画面は起票者の社員と口座を引く
		sql("INSERT INTO EMP_MST (KAI_CODE, EMP_CODE, EMP_NAME, EMP_NAME_S, EMP_NAME_K, EMP_CBK_CODE, STR_DATE, END_DATE)"
			+ " VALUES ('001', 'E9', 'E9', 'E9', 'E9', 'C1', DATE '1900-01-01', DATE '2099-12-31')",
			"UPDATE USR_MST SET EMP_CODE = 'E9', DEP_CODE = 'D1' WHERE KAI_CODE = '001' AND USR_CODE = 'ADMIN'",
			// 伝票入力の相手: 預金の科目 K2 を持つ口座 C2 (仮受・仮払の科目と伝票種別はシードのもの)
			"INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, KMK_NAME_K, STR_DATE, END_DATE)"
				+ " VALUES ('001', 'K2', 'K2', 'K2', 'K2', DATE '1900-01-01', DATE '2099-12-31')",
			// 明細に入れる経費の科目: K5 (補助科目なし、経費・債務・振替の伝票で使える)と K4 (同じで仕入の課税区分 Z0: 非課税)
			kmk("K5", "0, NULL"), kmk("K4", "1, 'Z0'"),
			"INSERT INTO SZEI_MST (KAI_CODE, ZEI_CODE, ZEI_NAME, ZEI_NAME_S, ZEI_NAME_K, ZEI_RATE, US_KBN, STR_DATE, END_DATE)"
				+ " VALUES ('001', 'Z0', 'Z0', 'Z0', 'Z0', 0, 0, DATE '1900-01-01', DATE '2099-12-31')",
			"INSERT INTO AP_CBK_MST (KAI_CODE, CBK_CBK_CODE, CBK_BNK_CODE, CBK_STN_CODE, CBK_YKN_KBN, CBK_YKN_NO, CUR_CODE,"
				+ " CBK_KMK_CODE, CBK_DEP_CODE, CBK_OUT_FB_KBN, CBK_EMP_FB_KBN, STR_DATE, END_DATE) VALUES ('001', 'C2', '0001',"
				+ " '001', 1, '2222222', 'JPY', 'K2', 'D1', 1, 1, DATE '1900-01-01', DATE '2099-12-31')");
	}

	/** 明細に入れる経費の科目(仕入税フラグ, 課税区分) */
	private static String kmk(String kmk, String zei) {
		// Builds a KMK_MST insert and uses the code for all three name columns. zei is pasted in
		// raw as the SIR_ZEI_FLG and ZEI_CODE values, so "1, 'Z0'" gives flag 1 with tax code Z0,
		// and "0, NULL" gives flag 0 with no tax code.
		return "INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, KMK_NAME_K, SUM_KBN, HKM_KBN, DC_KBN, GL_FLG_3,"
			+ " AP_FLG_1, AP_FLG_2, EMP_CODE_FLG, TRI_CODE_FLG, SIR_ZEI_FLG, ZEI_CODE, STR_DATE, END_DATE) VALUES ('001', '" + kmk
			+ "', '" + kmk + "', '" + kmk + "', '" + kmk + "', 0, 0, 0, 1, 1, 1, 0, 0, " + zei + ", DATE '1900-01-01',"
			+ " DATE '2099-12-31')";
	}

	/** 最後に出たメッセージ(口座や営業日の知らせが先に出ることがある) */
	private static String last(List<String> messages) {
		// Returns null for an empty list instead of throwing. A caller that calls startsWith on
		// the result therefore fails with a NullPointerException when nothing was shown.
		return messages.isEmpty() ? null : messages.get(messages.size() - 1);
	}

	/** 仮払伝票(データ区分 21)の行 */
	private static String kari(String denNo, String emp, String kin) {
		// Header of data kind '21' with update kind 4, department D1 and payment date 2026-08-05;
		// kin fills both amount columns. Tests move the slip date by replacing the '2026-08-03'
		// literal in the returned text.
		return "INSERT INTO AP_SWK_HDR (KAI_CODE, SWK_DEN_NO, SWK_DEN_DATE, SWK_DATA_KBN, SWK_UPD_KBN, SWK_EMP_CODE, SWK_DEP_CODE,"
			+ " SWK_SSY_DATE, SWK_SIHA_DATE, SWK_CUR_CODE, SWK_CUR_RATE, SWK_KARI_KIN, SWK_IN_KARI_KIN) VALUES ('001', '" + denNo
			+ "', DATE '2026-08-03', '21', 4, '" + emp + "', 'D1', DATE '2026-08-20', DATE '2026-08-05', 'JPY', 1, " + kin + ", "
			+ kin + ")";
	}

	/** MP0090: 振込目的を二件登録して範囲で検索する */
	@Test
	public void mp0090RemittancePurposeMaster() throws Exception {
		// Each pass installs a dialog callback holding that pass's code before insert opens the
		// edit dialog, so M1 gets purpose PM1 and M2 gets PM2. The search from M1 to M2 must then
		// list both rows, with PM2 in row 1, column 1.
		MP0090RemittancePurposeMasterListPanelCtrl ctrl = onEdt(MP0090RemittancePurposeMasterListPanelCtrl::new);
		MP0090RemittancePurposeMasterListPanel panel = (MP0090RemittancePurposeMasterListPanel) ctrl.getPanel();
		for (String code : new String[] { "M1", "M2" }) {
			JobTestSupport.dialogs = w -> {
				MP0090RemittancePurposeMasterEditDialog d = (MP0090RemittancePurposeMasterEditDialog) w;
				d.ctrlRemittancePurposeCode.setValue(code);
				d.ctrlRemittancePurpose.setValue("P" + code);
				d.btnSettle.doClick();
			};
			onEdt(() -> { ctrl.insert(); return null; });
		}
		JobTestSupport.dialogs = null;
		assertEquals(Arrays.asList(), messages());
		onEdt(() -> {
			panel.ctrlBeginRemittancePurpose.setValue("M1");
			panel.ctrlEndRemittancePurpose.setValue("M2");
			ctrl.search();
			return null;
		});
		assertEquals(Arrays.asList(), messages());
		assertEquals(2, panel.ssJournal.getDataSource().getNumRows());
		assertEquals("PM2", panel.ssJournal.getDataSource().getTableDataItem(1, 1));
	}

	/** AP5030: 支払日の社員の仮払(二件)を一覧にする */
	@Test
	public void ap5030EmployeeExpenseSettleList() throws Exception {
		// Both seeded payments fall on the 2026-08-05 payment date that kari writes, and the
		// department and employee filters are cleared. The search must therefore return E1 and E2,
		// with E2 second.
		sql(kari("K5030A", "E1", "1000"), kari("K5030B", "E2", "2000"));
		AP5030EmployeeExpSettleListTablePanelCtrl ctrl = onEdt(AP5030EmployeeExpSettleListTablePanelCtrl::new);
		AP5030EmployeeExpSettleListTablePanel panel = (AP5030EmployeeExpSettleListTablePanel) ctrl.getPanel();
		messages();
		onEdt(() -> {
			panel.dtPaymentDate.setValue(DateUtil.toYMDDate("2026/08/05"));
			panel.ctrlDepartmentField.setValue(null);
			panel.ctrlEmployeeField.setValue(null);
			ctrl.doSearch();
			return null;
		});
		assertEquals(Arrays.asList(), messages());
		assertEquals(2, panel.ds.getNumRows());
		assertEquals("E2", panel.ds.getTableDataItem(1, 1));
	}

	/** AP0240: 処理日の支払先 T2 の残高明細(伝票二件)を検索してエクセルに出し(見出しは会社の科目の名前)、処理日がなければ検索しない */
	@Test
	public void ap0240BalanceDetail() throws Exception {
		// Adds a balance for payee T2 through ApJobsTest.zan, with its 2026-05-31 literal changed
		// to 2026-06-01; the search for T2 below then expects two rows.
		sql(ApJobsTest.zan("Z2B", "T2", "700").replace("DATE '2026-05-31'", "DATE '2026-06-01'"));
		AP0240AccountsPayableBalanceDetailSheetOutputInstructionPanelCtrl ctrl = JobTestSupport.open("AP0240",
			AP0240AccountsPayableBalanceDetailSheetOutputInstructionPanelCtrl.class);
		AP0240AccountsPayableBalanceDetailSheetOutputInstructionPanel panel = (AP0240AccountsPayableBalanceDetailSheetOutputInstructionPanel) ctrl
			.getPanel();
		messages();
		onEdt(() -> {
			// An empty processing date must stop the search, and W00034 with C10255 must be the
			// only message.
			panel.dtObjectAppropriateDay.setValue(null);
			ctrl.doSearch();
			return null;
		});
		assertEquals(Arrays.asList("W00034: W00034 [C10255]"), messages());
		onEdt(() -> {
			panel.dtObjectAppropriateDay.setValue(DateUtil.toYMDDate("2026/05/20"));
			panel.ctrlPayer.setValue("T2");
			ctrl.doSearch();
			return null;
		});
		assertEquals(Arrays.asList(), messages());
		assertEquals(2, panel.ssJournal.getDataSource().getNumRows());
		// The export asks Q00011 and writes AP0240.xls into java.io.tmpdir. The test then reads
		// cells 5 and 6 of the first row as the column headings.
		onEdt(() -> { ctrl.doExcel(); return null; });
		assertEquals(Arrays.asList("Q00011: Q00011"), messages());
		try (FileInputStream in = new FileInputStream(new File(System.getProperty("java.io.tmpdir"), "AP0240.xls"))) {
			HSSFRow head = new HSSFWorkbook(in).getSheetAt(0).getRow(0);
			assertEquals("AccountC00174 AccountC00515", head.getCell(5).getStringCellValue() + " " + head.getCell(6).getStringCellValue());
		}
	}

	/** 外部払の依頼にかける買掛残高(内外区分 16)の行 */
	private static String zan16(String denNo, String tri, String date, String kin) {
		// Builds an AP_ZAN row of data kind '31' dated 2026-11-10, with the method and the inner
		// code written as one adjacent "'16', '16'" pair. Tests swap that pair for '12', '12' or
		// '01', '11' by string replacement. kin fills ZAN_KIN and ZAN_IN_SIHA_KIN, date must be in
		// yyyy-MM-dd form, and the bank account is C1.
		return "INSERT INTO AP_ZAN (KAI_CODE, ZAN_DEN_NO, ZAN_GYO_NO, ZAN_DEN_DATE, ZAN_DATA_KBN, ZAN_DEP_CODE, ZAN_KMK_CODE,"
			+ " ZAN_SIHA_CODE, ZAN_TJK_CODE, ZAN_HOH_CODE, ZAN_NAI_CODE, ZAN_CUR_CODE, ZAN_KIN, ZAN_IN_SIHA_KIN, ZAN_HORYU_KBN,"
			+ " ZAN_SIHA_KBN, ZAN_SIHA_DATE, ZAN_KESAI_KBN, ZAN_CUR_RATE, ZAN_FURI_CBK_CODE) VALUES ('001', '" + denNo + "', 1,"
			+ " DATE '2026-11-10', '31', 'D1', 'K1', '" + tri + "', '1', '16', '16', 'JPY', " + kin + ", " + kin + ", '0', '00',"
			+ " DATE '" + date + "', 0, 1, 'C1')";
	}

	/**
	 * 一覧に振込(12)の買掛だけの支払日 transferOnly は出ず、支払日の行を選んで依頼を実行し、その日の残高が受付番号が付いて支払先ごとの集計が
	 * できたことを確かめる
	 */
	private static void acceptRun(TTable table, String date, String transferOnly, Runnable exec, String prgId) throws Exception {
		// The table shows dates as yyyy/MM/dd, so the SQL-style date is converted once here and
		// compared against column 1 of each row.
		String ymd = date.replace('-', '/');
		onEdt(() -> {
			// Each listed date is first checked against transferOnly, which must not appear at
			// all. The checkbox in column 0 is then ticked only on rows for date, so rows of any
			// other date stay unticked.
			for (int i = 0; i < table.getDataSource().getNumRows(); i++) {
				assertTrue(!transferOnly.equals(table.getDataSource().getTableDataItem(i, 1)));
				((TCheckBox) table.getComponent(i, 0)).setSelected(ymd.equals(table.getDataSource().getTableDataItem(i, 1)));
			}
			exec.run();
			return null;
		});
		// Exactly two messages must appear: the Q00011 confirmation, then I00013.
		assertEquals(Arrays.asList("Q00011: Q00011", "I00013: I00013"), messages());
		String zan = " FROM AP_ZAN WHERE ZAN_SIHA_DATE = DATE '" + date + "'";
		// Both balances of that date must now carry an acceptance number and a non-zero KESAI_KBN.
		// AP_HSK_DAT must hold two rows under prgId whose numbers are among those balances. Both
		// callers seed exactly two balances on the chosen date.
		assertEquals(2, count("SELECT COUNT(*)" + zan + " AND ZAN_UTK_NO IS NOT NULL AND ZAN_KESAI_KBN <> 0"));
		assertEquals(2, count("SELECT COUNT(*) FROM AP_HSK_DAT WHERE PRG_ID = '" + prgId + "' AND HSK_UTK_NO IN (SELECT ZAN_UTK_NO" + zan
			+ ")"));
	}

	/**
	 * 支払先ごとの買掛計上伝票(支払先、入力額、円貨額: 支払方法 hoh、通貨 cur、レート rate)を AP0010 で登録し、承認済み(GL0050 の
	 * 承認)にして GL0060 で更新する(買掛残高になる).
	 */
	static void payables(String date, String payDate, String hoh, String cur, String rate, String[]... slips) throws Exception {
		// Each slip array holds payee, payment amount and yen amount. The yen amount feeds the
		// header yen field and the single K5 detail row's input and yen fields, so { "T1", "300",
		// "45000" } gives a 300 foreign payment booked as 45,000 yen. The detail row is settled
		// before the payment date is set and the slip is settled. Every slip must report I00008.
		AP0010AccountsPayableAppropriateSlipInputInstructionPanelCtrl ctrl = JobTestSupport.open("AP0010",
			AP0010AccountsPayableAppropriateSlipInputInstructionPanelCtrl.class);
		AP0010AccountsPayableAppropriateSlipInputInstructionPanel panel = (AP0010AccountsPayableAppropriateSlipInputInstructionPanel) ctrl
			.getPanel();
		for (String[] slip : slips) {
			onEdt(() -> {
				panel.dtSlipDate.setValue(DateUtil.toYMDDate(date));
				panel.ctrlHeaderAppropriateDepartment.setValue("D1");
				panel.ctrlHeaderItemUnit.getTItemField().setValue("K1");
				panel.ctrlPayee.setValue(slip[0]);
				panel.ctrlHeaderPaymentTerms.setValue("1");
				panel.ctrlPaymentMethod.setValue(hoh);
				panel.ctrlDrawingBank.setValue("C2");
				panel.ctrlPaymentCurrency.setValue(cur);
				panel.numHeaderRate.setValue(rate);
				panel.numPaymentMoney.setValue(slip[1]);
				panel.numHeaderJapaneseCurrencyAmount.setValue(slip[2]);
				panel.ctrlDetailAppropriateDepartment.setValue("D1");
				panel.ctrlDetailItemUnit.getTItemField().setValue("K5");
				panel.numInputAmount.setValue(slip[2]);
				panel.numDetailJapaneseCurrencyAmount.setValue(slip[2]);
				ctrl.settleRowSlip();
				panel.dtPaymentDate.setValue(DateUtil.toYMDDate(payDate));
				ctrl.settleSlip();
				return null;
			});
			assertTrue(messages().toString().contains("I00008"));
		}
		// Marks every AP_SWK_HDR row with this slip date as update kind 3, not only the slips just
		// entered. The callers in this class each pass a different slip date.
		sql("UPDATE AP_SWK_HDR SET SWK_UPD_KBN = 3 WHERE SWK_DEN_DATE = DATE '" + date.replace('/', '-') + "'");
		// GL0060 is driven through the first calendar and the first button found in its panel: the
		// date is set to the slip date and the button is clicked.
		jp.co.zaltefen.trans.common.client.TPanelCtrlBase gl0060 = JobTestSupport.open("GL0060",
			jp.co.zaltefen.trans.account.gl.ui.GL0060ContentsUpdatelInstructionPanelCtrl.class);
		onEdt(() -> {
			JobTestSupport.find(gl0060.getPanel(), jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar.class).setValue(
				DateUtil.toYMDDate(date));
			JobTestSupport.find(gl0060.getPanel(), jp.co.zaltefen.trans.common.gui.TButton.class).doClick();
			return null;
		});
		List<String> seen = new java.util.ArrayList<String>();
		// addAll always runs and collects whatever has arrived, while && false drops its result,
		// so the condition is just seen.size() >= 2. A first poll returning only Q00011 keeps
		// waiting; a second poll returning I00013 ends the wait with both messages in order.
		JobTestSupport.waitFor(() -> seen.addAll(messages()) && false || seen.size() >= 2);
		assertEquals(Arrays.asList("Q00011: Q00011", "I00013: I00013"), seen);
	}

	/**
	 * 支払日 payDate の米ドルの買掛(支払先 T1 に 300 ドル = 45,000 円、振込 12 で円の口座 C2 から)を AP0010 から GL0060 で残高にし、
	 * AP0130 で受入締めして AP0140 で支払確定した受付番号.
	 */
	static String usdRun(String date, String payDate) throws Exception {
		// 300 dollars at rate 150 gives the 45,000 yen entered as the yen amount, paid by method
		// 12 from account C2.
		payables(date, payDate, "12", "USD", "150", new String[] { "T1", "300", "45000" });
		// The on-time option is clicked before the row for payDate is executed.
		AP0130ExternalAcceptCloseMainPanelCtrl accept = JobTestSupport.open("AP0130", AP0130ExternalAcceptCloseMainPanelCtrl.class);
		onEdt(() -> { ((AP0130ExternalAcceptCloseMainPanel) accept.getPanel()).rdoOntimePayment.doClick(); return null; });
		List<String> shown = ApJobsTest.execForRun(((AP0130ExternalAcceptCloseMainPanel) accept.getPanel()).ssJournal, payDate,
			accept::makingExecution);
		assertEquals("I00013: I00013", last(shown));
		// The acceptance number is read back from AP_CTL by payment date through count and turned
		// into text, so payDate must be used by this run alone.
		String run = String.valueOf(count("SELECT CNT_UTK_NO FROM AP_CTL WHERE CNT_CUR_SIHA_DATE = DATE '" + payDate.replace('/', '-')
			+ "'"));
		// AP0140 settles that acceptance, and its last message must be I00013 with an empty
		// bracket.
		AP0140ExternalPaymentSettleMainPanelCtrl settle = JobTestSupport.open("AP0140", AP0140ExternalPaymentSettleMainPanelCtrl.class);
		assertEquals("I00013: I00013 []", last(ApJobsTest.execForRun(((AP0140ExternalPaymentSettleMainPanel) settle.getPanel())
			.ssJournal, run, settle::execute)));
		return run;
	}

	/** AP0131: AP0010 で外部払(シードの支払方法 16)にした支払日の買掛(支払先二件)を依頼する */
	@Test
	public void ap0131ExternalAcceptClose() throws Exception {
		// Two method-16 payables fall on 2027/02/22. A method-12 payable on 2027/02/23 must not
		// appear in the AP0131 list at all, and acceptRun checks both points.
		payables("2027/02/01", "2027/02/22", "16", "JPY", "1", new String[] { "T1", "400", "400" }, new String[] { "T2", "500",
			"500" });
		payables("2027/02/03", "2027/02/23", "12", "JPY", "1", new String[] { "T1", "300", "300" });
		AP0131ExtlAccCloseMainPanelCtrl ctrl = JobTestSupport.open("AP0131", AP0131ExtlAccCloseMainPanelCtrl.class);
		messages();
		acceptRun(((AP0131ExtlAccCloseMainPanel) ctrl.getPanel()).ssDataList, "2027-02-22", "2027/02/23", ctrl::makingExecution,
			"AP0131");
	}

	/** AP0132: 支払日の外部払(支払先二件)を依頼する */
	@Test
	public void ap0132ExternalAcceptClose() throws Exception {
		// Two method-16 balances fall on 2026-12-16, and a third, turned into method 12, falls on
		// 2026-12-17. The run is checked against AP_HSK_DAT rows under the program id AP0131
		// passed to acceptRun.
		sql(zan16("A1321", "T1", "2026-12-16", "600"), zan16("A1322", "T2", "2026-12-16", "700"), zan16("A1323", "T1", "2026-12-17",
			"800").replace("'16', '16'", "'12', '12'"));
		AP0132ExtlAccCloseMainPanelCtrl ctrl = JobTestSupport.open("AP0132", AP0132ExtlAccCloseMainPanelCtrl.class);
		messages();
		acceptRun(((AP0132ExtlAccCloseMainPanel) ctrl.getPanel()).ssDataList, "2026-12-16", "2026/12/17", ctrl::makingExecution,
			"AP0131");
	}
	/** 未払費用(支払方法 03)で社員に払う経費精算伝票の行 */
	private static String keihi(String denNo, String emp, String kin) {
		// Builds an expense-settlement header of data kind '22' with update kind 4, KESAI_KBN 0,
		// no acceptance number, method '03', account C1 and payment date 2026-09-25; kin fills
		// both payment amounts. Tests edit this text, for example by swapping "'C1'" for "'01'" or
		// by adding columns through a replacement of "SWK_KESAI_KBN,".
		return "INSERT INTO AP_SWK_HDR (KAI_CODE, SWK_DEN_NO, SWK_DEN_DATE, SWK_DATA_KBN, SWK_UPD_KBN, SWK_KESAI_KBN, SWK_EMP_CODE,"
			+ " SWK_DEP_CODE, SWK_SIHA_DATE, SWK_HOH_CODE, SWK_CBK_CODE, SWK_CUR_CODE, SWK_CUR_RATE, SWK_SIHA_KIN, SWK_IN_SIHA_KIN)"
			+ " VALUES ('001', '" + denNo + "', DATE '2026-09-10', '22', 4, 0, '" + emp + "', 'D1', DATE '2026-09-25', '03', 'C1',"
			+ " 'JPY', 1, " + kin + ", " + kin + ")";
	}

	/** AP0100: 支払日の社員払(二件)を受け入れて締める */
	@Test
	public void ap0100EmployeePaymentAcceptClose() throws Exception {
		// Two settlements for E1 and E2 are due 2026-09-25, and only rows of that date are ticked.
		// The run must end with three messages, two transfer records and both headers stamped with
		// an acceptance number.
		sql(keihi("S0100A", "E1", "500"), keihi("S0100B", "E2", "700"));
		AP0100EmployeePaymentAcceptClosePanelCtrl ctrl = onEdt(AP0100EmployeePaymentAcceptClosePanelCtrl::new);
		TTable table = ((AP0100EmployeePaymentAcceptClosePanel) ctrl.getPanel()).ssJournal;
		messages();
		onEdt(() -> {
			for (int i = 0; i < table.getDataSource().getNumRows(); i++) {
				((TCheckBox) table.getComponent(i, 0)).setSelected("2026/09/25".equals(table.getDataSource().getTableDataItem(i, 1)));
			}
			ctrl.doExecution();
			return null;
		});
		assertEquals(Arrays.asList("Q00011: Q00011", "I00013: I00013", "I00051: I00051"), messages());
		assertEquals(2, count("SELECT COUNT(*) FROM AP_SFR_DAT WHERE SFR_DEN_NO LIKE 'S0100%'"));
		assertEquals(2, count("SELECT COUNT(*) FROM AP_SWK_HDR WHERE SWK_DEN_NO LIKE 'S0100%' AND SWK_UTK_NO IS NOT NULL"));
	}

	/**
	 * AP0110, AP0120: 支払日のシードの社員 0001, 0002 (口座 01 から払う)への社員払を受け入れて締め(AP0100)、その受付を FB ファイルにすると
	 * 受付は AP0110 と取消(AP0400)の一覧から消え、AP0120 で支払伝票にすると AP0120 の一覧から消える
	 */
	@Test
	public void ap0110FBFileOfSeedEmployees() throws Exception {
		// Account C1 becomes 01 and the payment date moves to 2026-09-28 for these two slips of
		// seed employees 0001 and 0002, which are then ticked by that date.
		sql(keihi("S0110A", "0001", "400").replace("'C1'", "'01'").replace("2026-09-25", "2026-09-28"),
			keihi("S0110B", "0002", "600").replace("'C1'", "'01'").replace("2026-09-25", "2026-09-28"));
		AP0100EmployeePaymentAcceptClosePanelCtrl accept = JobTestSupport.open("AP0100", AP0100EmployeePaymentAcceptClosePanelCtrl.class);
		TTable dates = ((AP0100EmployeePaymentAcceptClosePanel) accept.getPanel()).ssJournal;
		messages();
		onEdt(() -> {
			for (int i = 0; i < dates.getDataSource().getNumRows(); i++) {
				((TCheckBox) dates.getComponent(i, 0)).setSelected("2026/09/28".equals(dates.getDataSource().getTableDataItem(i, 1)));
			}
			accept.doExecution();
			return null;
		});
		assertEquals(Arrays.asList("Q00011: Q00011", "I00013: I00013", "I00051: I00051"), messages());
		// The acceptance number created for S0110A is the run that every later screen in this test
		// looks for.
		String run = String.valueOf(count("SELECT SFR_UTK_NO FROM AP_SFR_DAT WHERE SFR_DEN_NO = 'S0110A'"));
		File dir = Files.createTempDirectory("ap0110seed").toFile();
		// AP0110 writes its file into the directory named by this system property, and exactly one
		// file must appear after the run.
		System.setProperty("trans.AP0110.output.dir", dir.getPath());
		AP0110FBDataMakePanelCtrl ctrl = JobTestSupport.open("AP0110", AP0110FBDataMakePanelCtrl.class);
		assertEquals(Arrays.asList("Q00011: Q00011 []", "I00023: I00023"),
			ApJobsTest.execForRun(((AP0110FBDataMakePanel) ctrl.getPanel()).ctrlBankTransferRequst, run, ctrl::doExecution));
		assertEquals(1, dir.list().length);
		// Reopening AP0110 and AP0400 reloads their lists, where the run must no longer be found
		// in column 1.
		assertTrue(!listed(((AP0110FBDataMakePanel) JobTestSupport.open("AP0110", AP0110FBDataMakePanelCtrl.class).getPanel())
			.ctrlBankTransferRequst, run));
		assertTrue(!listed(((AP0400EmployeePayAcceptCancelPanel) JobTestSupport.open("AP0400",
			AP0400EmployeePayAcceptCancelPanelCtrl.class).getPanel()).ssJournal, run));
		// AP0120 turns the run into payment slips, after which a newly opened AP0120 no longer
		// lists it.
		AP0120EmployeePayAutoSlipMakePanelCtrl slip = JobTestSupport.open("AP0120", AP0120EmployeePayAutoSlipMakePanelCtrl.class);
		assertEquals(Arrays.asList("Q00011: Q00011", "I00013: I00013"),
			ApJobsTest.execForRun(((AP0120EmployeePayAutoSlipMakePanel) slip.getPanel()).tPayDetailList, run, slip::doExecution));
		assertTrue(!listed(((AP0120EmployeePayAutoSlipMakePanel) JobTestSupport.open("AP0120",
			AP0120EmployeePayAutoSlipMakePanelCtrl.class).getPanel()).tPayDetailList, run));
	}

	/**
	 * AP0080: 支払先の未払(伝票二件、摘要付き)を検索し、一行を留保にして確定する. 書き直した残高はレートと摘要を保ち、AP0081 で検索して
	 * 選べる
	 */
	@Test
	public void ap0080PaymentReservation() throws Exception {
		// R0801 and R0802 are method '01' balances for T1 on 2026-06-29. R0801 alone gets a
		// ZAN_TEK column with the value 'TK', through matching edits to the column list and the
		// value list.
		sql(zan16("R0801", "T1", "2026-06-29", "800").replace("'16', '16'", "'01', '11'").replace("CBK_CODE)", "CBK_CODE, ZAN_TEK)")
			.replace("'C1')", "'C1', 'TK')"), zan16("R0802", "T1", "2026-06-29", "900").replace("'16', '16'", "'01', '11'"));
		AP0080PaymentMethodModifyReservationInputPanelCtrl ctrl = JobTestSupport.open("AP0080",
			AP0080PaymentMethodModifyReservationInputPanelCtrl.class);
		AP0080PaymentMethodModifyReservationInputPanel panel = (AP0080PaymentMethodModifyReservationInputPanel) ctrl.getPanel();
		messages();
		onEdt(() -> {
			panel.ctrlPayee.setValue("T1");
			panel.dtPaymentDate.setValue(DateUtil.toYMDDate("2026/06/29"));
			ctrl.search();
			return null;
		});
		assertEquals(Arrays.asList(), messages());
		assertEquals(2, panel.ssJournal.getDataSource().getNumRows());
		// Only the checkbox in column 1 of row 1 is ticked. Afterwards exactly one balance must
		// have ZAN_HORYU_KBN '1', both must keep rate 1, and R0801 must keep its TK memo.
		onEdt(() -> {
			((TCheckBox) panel.ssJournal.getComponent(1, 1)).setSelected(true);
			ctrl.makingExecution();
			return null;
		});
		assertEquals("Q00011: Q00011", messages().get(0));
		assertEquals(1, count("SELECT COUNT(*) FROM AP_ZAN WHERE ZAN_DEN_NO LIKE 'R080%' AND ZAN_HORYU_KBN = '1'"));
		assertEquals(2, count("SELECT COUNT(*) FROM AP_ZAN WHERE ZAN_DEN_NO LIKE 'R080%' AND ZAN_CUR_RATE = 1"));
		assertEquals(1, count("SELECT COUNT(*) FROM AP_ZAN WHERE ZAN_DEN_NO = 'R0801' AND ZAN_TEK = 'TK'"));
		// AP0081 exposes its panel and its search handler directly, and its search with the same
		// payee and date must still find both rows.
		AP0081PaymentMethodModifyPanelCtrl ap0081 = JobTestSupport.open("AP0081", AP0081PaymentMethodModifyPanelCtrl.class);
		messages();
		onEdt(() -> {
			ap0081.panel.ctrlPayee.setValue("T1");
			ap0081.panel.dtPaymentDate.setValue(DateUtil.toYMDDate("2026/06/29"));
			ap0081.btnSearch_Click();
			return null;
		});
		assertEquals(Arrays.asList(), messages());
		assertEquals(2, ap0081.panel.ssJournal.getDataSource().getNumRows());
	}

	/** AP0080: 一括入力で支払日を空けて確定すると W00034 で残り、支払日 11/30 で確定すると選んだ買掛二件がその日に移る */
	@Test
	public void ap0080LumpInputPaymentDate() throws Exception {
		// L1 and L2 differ only in slip number; both are method '01' balances for T2 dated
		// 2026-11-27.
		String zan = zan16("L1", "T2", "2026-11-27", "500").replace("'16', '16'", "'01', '11'");
		sql(zan, zan.replace("'L1'", "'L2'"));
		AP0080PaymentMethodModifyReservationInputPanelCtrl ctrl = JobTestSupport.open("AP0080",
			AP0080PaymentMethodModifyReservationInputPanelCtrl.class);
		AP0080PaymentMethodModifyReservationInputPanel panel = (AP0080PaymentMethodModifyReservationInputPanel) ctrl.getPanel();
		java.util.Date day = DateUtil.toYMDDate("2026/11/30");
		// The lump-input dialog is settled twice in one callback: first with an empty payment
		// date, which must be refused with W00034, then with 2026/11/30 set.
		JobTestSupport.dialogs = w -> {
			AP0080PaymentMethodModifyReservationInputLumpInputDialog d = (AP0080PaymentMethodModifyReservationInputLumpInputDialog) w;
			d.ctrlPaymentMethod.setValue("01");
			d.ctrlBankAccount.setValue("C1");
			d.dtPaymentDate.setValue(null);
			d.btnSettle.doClick();
			d.dtPaymentDate.setValue(day);
			d.btnSettle.doClick();
		};
		onEdt(() -> {
			panel.ctrlPayee.setValue("T2");
			panel.dtPaymentDate.setValue(DateUtil.toYMDDate("2026/11/27"));
			ctrl.search();
			for (int i = 0; i < 2; i++) {
				((TCheckBox) panel.ssJournal.getComponent(i, 0)).setSelected(true);
			}
			// Search messages are drained here, inside the same event-thread task, so the later
			// check sees only what the lump input raised.
			messages();
			ctrl.lumpInput();
			return null;
		});
		JobTestSupport.dialogs = null;
		assertEquals(Arrays.asList("W00034: W00034 [C01098]"), messages());
		// makingExecution writes the lump values, which must move both balances to 2026-11-30.
		onEdt(() -> { ctrl.makingExecution(); return null; });
		assertEquals(2, count("SELECT COUNT(*) FROM AP_ZAN WHERE ZAN_DEN_NO IN ('L1', 'L2') AND ZAN_SIHA_DATE = DATE '2026-11-30'"));
	}

	/** AP0090: 社員の精算伝票の支払方法・口座・支払日を変える */
	@Test
	public void ap0090EmployeePaymentMethod() throws Exception {
		// The bank account is blanked by replacing "'03', 'C1'" with "'03', NULL". The update
		// below must then set method 01, account C1 and the new payment date on S0090A.
		sql(keihi("S0090A", "E3", "300").replace("'03', 'C1'", "'03', NULL"));
		AP0090EmployeePaymentMethodPanelCtrl ctrl = onEdt(AP0090EmployeePaymentMethodPanelCtrl::new);
		AP0090EmployeePaymentMethodPanel panel = (AP0090EmployeePaymentMethodPanel) ctrl.getPanel();
		messages();
		onEdt(() -> {
			panel.ctrlSlipNo.setValue("S0090A");
			panel.dtAppDate.setValue(DateUtil.toYMDDate("2026/09/10"));
			panel.ctrlPaymentMethodField.setValue("01");
			panel.ctrlBankAccountField.setValue("C1");
			panel.dtPaymentDate.setValue(DateUtil.toYMDDate("2026/09/30"));
			ctrl.doExecution();
			return null;
		});
		assertTrue(messages().contains("I00013: I00013"));
		assertEquals(1, count("SELECT COUNT(*) FROM AP_SWK_HDR WHERE SWK_DEN_NO = 'S0090A' AND SWK_HOH_CODE = '01'"
			+ " AND SWK_CBK_CODE = 'C1' AND SWK_SIHA_DATE = DATE '2026-09-30'"));
	}
	/** AP0020: 社員 E9 の仮払伝票(円: レートは打たない)を入力して登録し、支払予定日なしでは登録しない */
	@Test
	public void ap0020TemporaryPayment() throws Exception {
		// The first settle, with no due date, must be refused with I00002 naming C04235 before any
		// other field is filled.
		AP0020TemporaryPaymentInputPanelCtrl ctrl = JobTestSupport.open("AP0020", AP0020TemporaryPaymentInputPanelCtrl.class);
		AP0020TemporaryPaymentInputPanel panel = (AP0020TemporaryPaymentInputPanel) ctrl.getPanel();
		messages();
		onEdt(() -> {
			ctrl.insert();
			panel.dtSlipDate.setValue(DateUtil.toYMDDate("2026/10/05"));
			panel.dtDueDate.setValue(null);
			ctrl.settle();
			return null;
		});
		assertEquals("I00002: I00002 [C04235]", last(messages()));
		onEdt(() -> {
			panel.dtDueDate.setValue(DateUtil.toYMDDate("2026/10/20"));
			panel.ctrlSlipMemo.setNoticeValue("M20");
			panel.tCurrencyField.getNumInputAmount().setValue("1000");
			panel.tCurrencyField.getNumBaseCurrencyAmount().setValue("1000");
			panel.ctrlPaymentMethodField.setValue("01");
			// payMethodChangeState runs right after the method is set and before the bank account
			// is entered.
			ctrl.payMethodChangeState();
			panel.ctrlBankAccountField.setValue("C2");
			ctrl.settle();
			return null;
		});
		assertEquals("I00013: I00013", last(messages()));
		assertEquals(1, count("SELECT COUNT(*) FROM AP_SWK_HDR WHERE SWK_DATA_KBN = '21' AND SWK_EMP_CODE = 'E9'"
			+ " AND SWK_DEN_DATE = DATE '2026-10-05' AND SWK_KARI_KIN = 1000"));
	}

	/** 支払カレンダーの土曜日(支払不可)とその次の月曜日(支払可): 未払の支払日は今日より後なので一週先から選ぶ */
	private static String[] payDays() {
		// Starts a week ahead and takes the next Monday after that, then the Saturday two days
		// before it. For a run on a Wednesday, the Monday is 12 days ahead and the Saturday 10.
		// Both dates are formatted as yyyy/MM/dd for DateUtil.toYMDDate.
		LocalDate monday = LocalDate.now().plusDays(7).with(TemporalAdjusters.next(DayOfWeek.MONDAY));
		DateTimeFormatter ymd = DateTimeFormatter.ofPattern("yyyy/MM/dd");
		return new String[] { monday.minusDays(2).format(ymd), monday.format(ymd) };
	}

	/** AP0020: 未払(支払方法 03)の仮払は休日(土曜日)の支払日を断り(I00049)、支払可能日(月曜日)なら登録する */
	@Test
	public void ap0020AccruedPayDate() throws Exception {
		// A method-03 temporary payment paid on the Saturday days[0] must get I00049. Only the
		// payment date changes before the second settle, on the Monday days[1].
		String[] days = payDays();
		AP0020TemporaryPaymentInputPanelCtrl ctrl = JobTestSupport.open("AP0020", AP0020TemporaryPaymentInputPanelCtrl.class);
		AP0020TemporaryPaymentInputPanel panel = (AP0020TemporaryPaymentInputPanel) ctrl.getPanel();
		messages();
		onEdt(() -> {
			ctrl.insert();
			panel.dtSlipDate.setValue(DateUtil.toYMDDate("2026/10/05"));
			panel.dtDueDate.setValue(DateUtil.toYMDDate(days[1]));
			panel.ctrlSlipMemo.setNoticeValue("M20A");
			panel.tCurrencyField.getNumInputAmount().setValue("1200");
			panel.tCurrencyField.getNumBaseCurrencyAmount().setValue("1200");
			panel.ctrlPaymentMethodField.setValue("03");
			ctrl.payMethodChangeState();
			panel.ctrlBankAccountField.setValue("01");
			panel.dtPaymentDate.setValue(DateUtil.toYMDDate(days[0]));
			ctrl.settle();
			return null;
		});
		assertEquals("I00049: I00049", last(messages()));
		onEdt(() -> {
			panel.dtPaymentDate.setValue(DateUtil.toYMDDate(days[1]));
			ctrl.settle();
			return null;
		});
		assertEquals("I00013: I00013", last(messages()));
		assertEquals(1, count("SELECT COUNT(*) FROM AP_SWK_HDR WHERE SWK_DATA_KBN = '21' AND SWK_HOH_CODE = '03' AND SWK_SIHA_DATE = DATE '"
			+ days[1].replace('/', '-') + "' AND SWK_KARI_KIN = 1200"));
	}

	/**
	 * 伝票明細の入力部で借方の一行を入れて表に加える.
	 *
	 * @param unit 伝票明細の入力部
	 * @param kmk 科目
	 * @param kin 金額
	 */
	static void detailRow(jp.co.zaltefen.trans.account.common.bizui.TSlipDetailUnit unit, String kmk, String kin) {
		// Fills department D1, the account, and equal input and base amounts on the debit side,
		// then appends the row with doSettleRowSlip. Callers run it inside their onEdt task
		// because it touches Swing fields directly.
		unit.getCtrlDepItem().getCtrlDepartmentField().setValue("D1");
		jp.co.zaltefen.trans.common.bizui.TItemField item = unit.getCtrlDepItem().getCtrlAccountItemUnit().getTItemField();
		item.setValue(kmk);
		// 科目を離れたときの入力制御(補助科目・税の可否)
		item.getField().getInputVerifier().verify(item.getField());
		unit.getRdoDebit().setSelected(true);
		unit.getCtrlCurrency().getNumInputAmount().setValue(kin);
		unit.getCtrlCurrency().getNumBaseCurrencyAmount().setValue(kin);
		unit.getTSlipDtailTable().doSettleRowSlip();
	}

	/** AP0030: 社員 E9 の経費精算(円: レートは打たない、明細一行)を入力して登録し、経費のない精算は登録しない */
	@Test
	public void ap0030ExpenseSettlement() throws Exception {
		// A new slip with only the employee set must be refused with I00002 naming C04273. The
		// complete slip then uses a 500 total and one matching K5 line of 500.
		AP0030ExpenseSettlementInputPanelCtrl ctrl = JobTestSupport.open("AP0030", AP0030ExpenseSettlementInputPanelCtrl.class);
		AP0030ExpenseSettlementInputPanel panel = (AP0030ExpenseSettlementInputPanel) ctrl.getPanel();
		messages();
		onEdt(() -> {
			ctrl.doNewSlip();
			panel.ctrlEmployee.setValue("E9");
			ctrl.doSettleSlip();
			return null;
		});
		assertEquals("I00002: I00002 [C04273]", last(messages()));
		onEdt(() -> {
			panel.dtSlipDate.setValue(DateUtil.toYMDDate("2026/10/06"));
			panel.ctrlExpensesTotal.setValue("500");
			ctrl.expensesTotalChangeValue();
			panel.ctrlSlipMemo.setNoticeValue("M30");
			panel.ctrlPaymentMethod.setValue("01");
			ctrl.payMethodChangeState();
			panel.ctrlBankAccountField.setValue("C2");
			detailRow(panel.ctrlSlipDetailUnit, "K5", "500");
			ctrl.doSettleSlip();
			return null;
		});
		assertEquals("I00013: I00013", last(messages()));
		assertEquals(1, count("SELECT COUNT(*) FROM AP_SWK_HDR WHERE SWK_DATA_KBN = '22' AND SWK_EMP_CODE = 'E9'"
			+ " AND SWK_DEN_DATE = DATE '2026-10-06'"));
	}

	/** AP0030: 未払(支払方法 03)の経費精算は休日(土曜日)の支払日を断り(W00238)、支払可能日(月曜日)なら登録する */
	@Test
	public void ap0030AccruedPayDate() throws Exception {
		// Uses the same Saturday and Monday pair as the AP0020 test, but here the Saturday is
		// refused with W00238.
		String[] days = payDays();
		AP0030ExpenseSettlementInputPanelCtrl ctrl = JobTestSupport.open("AP0030", AP0030ExpenseSettlementInputPanelCtrl.class);
		AP0030ExpenseSettlementInputPanel panel = (AP0030ExpenseSettlementInputPanel) ctrl.getPanel();
		messages();
		onEdt(() -> { ctrl.doNewSlip(); return null; });
		accruedSlip(ctrl, "600", "M30A", DateUtil.toYMDDate(days[0]));
		assertEquals("W00238: W00238", last(messages()));
		onEdt(() -> {
			panel.dtPaymentDate.setValue(DateUtil.toYMDDate(days[1]));
			ctrl.doSettleSlip();
			return null;
		});
		assertEquals("I00013: I00013", last(messages()));
		assertEquals(1, count("SELECT COUNT(*) FROM AP_SWK_HDR WHERE SWK_DATA_KBN = '22' AND SWK_HOH_CODE = '03' AND SWK_SIHA_DATE = DATE '"
			+ days[1].replace('/', '-') + "'"));
	}

	/** AP0030: 社員 E9 の未払(支払方法 03、口座 01)の経費精算(10/07、明細は K5 の一行)を入れて確定する */
	static void accruedSlip(AP0030ExpenseSettlementInputPanelCtrl ctrl, String total, String memo, java.util.Date payDate) throws Exception {
		// Expects a new slip already started by the caller through doNewSlip. Fills employee E9,
		// slip date 2026/10/07, the total and memo, method 03 with account 01, and the payment
		// date. Adds one K5 line whose amount equals the total, then settles.
		AP0030ExpenseSettlementInputPanel panel = (AP0030ExpenseSettlementInputPanel) ctrl.getPanel();
		onEdt(() -> {
			panel.ctrlEmployee.setValue("E9");
			panel.dtSlipDate.setValue(DateUtil.toYMDDate("2026/10/07"));
			panel.ctrlExpensesTotal.setValue(total);
			ctrl.expensesTotalChangeValue();
			panel.ctrlSlipMemo.setNoticeValue(memo);
			panel.ctrlPaymentMethod.setValue("03");
			ctrl.payMethodChangeState();
			panel.ctrlBankAccountField.setValue("01");
			panel.dtPaymentDate.setValue(payDate);
			detailRow(panel.ctrlSlipDetailUnit, "K5", total);
			ctrl.doSettleSlip();
			return null;
		});
	}

	/** MP0070: 経費精算のパターン P70 (明細二行: 課税区分のない科目 K5 と非課税の K4)を入力して登録し、伝票番号のないパターンは登録しない */
	@Test
	public void mp0070ExpenseSettlementPattern() throws Exception {
		// An empty new pattern must be refused with I00002 naming C00987. P70 is then saved with
		// lines K5 300 and K4 700, and both detail rows must show tax rate 0: K4 through tax code
		// Z0 with rate 0, K5 with no tax code.
		MP0070ExpenseSettlementPatternPanelCtrl ctrl = JobTestSupport.open("MP0070", MP0070ExpenseSettlementPatternPanelCtrl.class);
		MP0070ExpenseSettlementPatternPanel panel = (MP0070ExpenseSettlementPatternPanel) ctrl.getPanel();
		messages();
		onEdt(() -> {
			ctrl.doNewSlip();
			ctrl.doSettleSlip();
			return null;
		});
		assertEquals("I00002: I00002 [C00987]", last(messages()));
		onEdt(() -> {
			panel.ctrlSlipNo.setValue("P70");
			panel.ctrlSlipMemo.setNoticeValue("M70");
			detailRow(panel.ctrlSlipDetailUnit, "K5", "300");
			detailRow(panel.ctrlSlipDetailUnit, "K4", "700");
			ctrl.doSettleSlip();
			return null;
		});
		assertEquals("I00013: I00013", last(messages()));
		assertEquals(1, count("SELECT COUNT(*) FROM AP_SWK_PTN_HDR WHERE SWK_DEN_NO = 'P70'"));
		assertEquals(2, count("SELECT COUNT(*) FROM SWK_PTN_DTL WHERE SWK_DEN_NO = 'P70' AND SWK_KMK_CODE IN ('K4', 'K5')"
			+ " AND SWK_ZEI_RATE = 0"));
	}

	/** AP0010: 支払先 T1 への買掛計上伝票(経費の明細一行)を入力して登録し、支払先のない伝票と締めた期間(3月まで)の伝票は登録しない. 修正で読み直す */
	@Test
	public void ap0010AppropriateSlip() throws Exception {
		// The empty slip is refused with C01690. The filled slip is settled once dated 2026/03/31,
		// which must give W00139, and again after only the slip date changes to 2026/10/07. The
		// second settle must give I00008 with the slip number in brackets.
		AP0010AccountsPayableAppropriateSlipInputInstructionPanelCtrl ctrl = onEdt(
			AP0010AccountsPayableAppropriateSlipInputInstructionPanelCtrl::new);
		AP0010AccountsPayableAppropriateSlipInputInstructionPanel panel = (AP0010AccountsPayableAppropriateSlipInputInstructionPanel) ctrl
			.getPanel();
		onEdt(() -> {
			ctrl.insertSlip();
			ctrl.settleSlip();
			return null;
		});
		assertEquals(Arrays.asList("I00002: I00002 [C01690]"), messages());
		onEdt(() -> {
			panel.dtSlipDate.setValue(DateUtil.toYMDDate("2026/03/31"));
			panel.ctrlHeaderAppropriateDepartment.setValue("D1");
			panel.ctrlHeaderItemUnit.getTItemField().setValue("K1");
			panel.ctrlPayee.setValue("T1");
			panel.ctrlPaymentMethod.setValue("01");
			panel.ctrlDrawingBank.setValue("C2");
			panel.dtPaymentDate.setValue(DateUtil.toYMDDate("2026/10/30"));
			panel.numPaymentMoney.setValue("800");
			panel.numHeaderJapaneseCurrencyAmount.setValue("800");
			panel.ctrlDetailAppropriateDepartment.setValue("D1");
			panel.ctrlDetailItemUnit.getTItemField().setValue("K5");
			panel.numInputAmount.setValue("800");
			panel.numDetailJapaneseCurrencyAmount.setValue("800");
			ctrl.settleRowSlip();
			ctrl.settleSlip();
			panel.dtSlipDate.setValue(DateUtil.toYMDDate("2026/10/07"));
			ctrl.settleSlip();
			return null;
		});
		List<String> shown = messages();
		assertTrue(shown.toString(), shown.contains("W00139: W00139"));
		assertTrue(shown.toString(), last(shown).startsWith("I00008: I00008 ["));
		assertEquals(1, count("SELECT COUNT(*) FROM AP_SWK_HDR WHERE SWK_DATA_KBN = '23' AND SWK_TRI_CODE = 'T1'"
			+ " AND SWK_DEN_DATE = DATE '2026-10-07' AND SWK_SIHA_KIN = 800"));
		// 修正で読み直すと明細(科目 K5、邦貨 800)が一覧に戻る
		String denNo = last(shown).replaceAll(".*\\[(.*)\\]", "$1");
		// The regex keeps only the bracket contents, so "I00008: I00008 [X]" becomes "X". Loading
		// that number in modify mode brings the line back, with the account in column 4 and the
		// yen amount in column 17.
		onEdt(() -> ctrl.loadSlip(denNo, "modifySlip"));
		assertEquals("K5", panel.ssJournal.getDataSource().getTableDataItem(0, 4));
		assertEquals("800", panel.ssJournal.getDataSource().getTableDataItem(0, 17));
	}

	/** MP0060: 支払先 T1 への買掛計上のパターン P60 (明細一行)を入力して登録し、修正で読み直す */
	@Test
	public void mp0060AppropriatePattern() throws Exception {
		MP0060AccountsPayableAppropriatePatternInputInstructionPanelCtrl ctrl = onEdt(
			MP0060AccountsPayableAppropriatePatternInputInstructionPanelCtrl::new);
		MP0060AccountsPayableAppropriatePatternInputInstructionPanel panel = (MP0060AccountsPayableAppropriatePatternInputInstructionPanel) ctrl
			.getPanel();
		messages();
		onEdt(() -> {
			ctrl.insertSlip();
			panel.ctrlPatternNumber.setValue("P60");
			panel.dtSlipDate.setValue(DateUtil.toYMDDate("2026/10/08"));
			panel.ctrlHeaderAppropriateDepartment.setValue("D1");
			panel.ctrlHeaderItemUnit.getTItemField().setValue("K1");
			panel.ctrlPayee.setValue("T1");
			panel.ctrlPaymentMethod.setValue("01");
			panel.ctrlDrawingBank.setValue("C2");
			panel.dtPaymentDate.setValue(DateUtil.toYMDDate("2026/10/30"));
			panel.numPaymentMoney.setValue("600");
			panel.numHeaderJapaneseCurrencyAmount.setValue("600");
			panel.ctrlDetailAppropriateDepartment.setValue("D1");
			panel.ctrlDetailItemUnit.getTItemField().setValue("K5");
			panel.numInputAmount.setValue("600");
			panel.numDetailJapaneseCurrencyAmount.setValue("600");
			ctrl.settleRowSlip();
			ctrl.settleSlip();
			return null;
		});
		List<String> shown = messages();
		// The pattern number P60 itself is what appears in the I00008 brackets.
		assertEquals(shown.toString(), "I00008: I00008 [P60]", last(shown));
		assertEquals(1, count("SELECT COUNT(*) FROM AP_SWK_PTN_HDR WHERE SWK_DEN_NO = 'P60' AND SWK_TRI_CODE = 'T1'"));
		assertEquals(1, count("SELECT COUNT(*) FROM SWK_PTN_DTL WHERE SWK_DEN_NO = 'P60' AND SWK_KMK_CODE = 'K5'"));
		onEdt(() -> ctrl.loadSlip("P60", "modifySlip"));
		assertEquals("K5", panel.ssJournal.getDataSource().getTableDataItem(0, 4));
		assertEquals("600", panel.ssJournal.getDataSource().getTableDataItem(0, 17));
	}

	/** MP0060 でパターン no (支払先 0001、明細一行: 経費 5110 の 700)を入力して登録する */
	private static void pattern(String no) throws Exception {
		// Enters payee 0001 through leave so the field's verifier and focus-lost handlers run,
		// then header account 2110 and one 5110 line of 700. Must end with I00008 naming the given
		// pattern number.
		MP0060AccountsPayableAppropriatePatternInputInstructionPanelCtrl ctrl = JobTestSupport.open("MP0060",
			MP0060AccountsPayableAppropriatePatternInputInstructionPanelCtrl.class);
		MP0060AccountsPayableAppropriatePatternInputInstructionPanel panel = (MP0060AccountsPayableAppropriatePatternInputInstructionPanel) ctrl
			.getPanel();
		messages();
		onEdt(() -> {
			panel.ctrlPatternNumber.setValue(no);
			panel.dtSlipDate.setValue(DateUtil.toYMDDate("2026/10/08"));
			leave(panel.ctrlPayee.getField(), "0001");
			panel.ctrlHeaderItemUnit.getTItemField().setValue("2110");
			panel.numPaymentMoney.setValue("700");
			panel.numHeaderJapaneseCurrencyAmount.setValue("700");
			panel.ctrlDetailItemUnit.getTItemField().setValue("5110");
			panel.numInputAmount.setValue("700");
			panel.numDetailJapaneseCurrencyAmount.setValue("700");
			ctrl.settleRowSlip();
			ctrl.settleSlip();
			return null;
		});
		assertEquals("I00008: I00008 [" + no + "]", last(messages()));
	}

	/** パターン検索ダイアログで番号を打って確定する(search のときは検索の一覧から選ぶ) */
	private static void choosePattern(String no, boolean search) {
		// Installs a callback that tells the two pattern dialogs apart by type. The AP list dialog
		// is searched, the row whose column 0 equals no is selected, and OK is clicked. Any other
		// window is handled as CommonSlipInputPatternSarchDialog.
		JobTestSupport.dialogs = w -> {
			try {
				if (w instanceof jp.co.zaltefen.trans.account.common.ui.CommonApSlipInputPatternListDialog) {
					JobTestSupport.field(w, "btnSearch", javax.swing.AbstractButton.class).doClick();
					TTable list = JobTestSupport.field(w, "ssJournal", TTable.class);
					// If several rows match, the last one stays selected; if none match, OK is
					// clicked with the selection unchanged.
					for (int i = 0; i < list.getDataSource().getNumRows(); i++) {
						if (no.equals(list.getDataSource().getTableDataItem(i, 0))) {
							list.setRowSelection(i, i);
							list.setCurrentCell(i, 0);
						}
					}
					JobTestSupport.field(w, "btnOk", javax.swing.AbstractButton.class).doClick();
					return;
				}
				Class<?> c = jp.co.zaltefen.trans.account.common.ui.CommonSlipInputPatternSarchDialog.class;
				// That dialog's fields are reached by reflection with setAccessible. In search
				// mode the field named btnSeach is clicked. Otherwise the number is typed into
				// ctrlPatternNumber through leave, and btnSettle is clicked.
				java.lang.reflect.Field f = c.getDeclaredField(search ? "btnSeach" : "ctrlPatternNumber");
				f.setAccessible(true);
				if (!search) {
					leave(((jp.co.zaltefen.trans.common.gui.TLabelField) f.get(w)).getField(), no);
					f = c.getDeclaredField("btnSettle");
					f.setAccessible(true);
				}
				((javax.swing.AbstractButton) f.get(w)).doClick();
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		};
	}

	/** AP0010: 仕訳辞書の検索の一覧から MP0060 のパターン P61 を選ぶと、その支払先と明細(5110 の 700)が新しい伝票に入り、登録できる */
	@Test
	public void ap0010JournalDictionary() throws Exception {
		pattern("P61");
		AP0010AccountsPayableAppropriateSlipInputInstructionPanelCtrl ctrl = JobTestSupport.open("AP0010",
			AP0010AccountsPayableAppropriateSlipInputInstructionPanelCtrl.class);
		AP0010AccountsPayableAppropriateSlipInputInstructionPanel panel = (AP0010AccountsPayableAppropriateSlipInputInstructionPanel) ctrl
			.getPanel();
		choosePattern("P61", true);
		// The journal-dictionary button opens the pattern list answered by the callback. The new
		// slip must then show payee 0001 and a 5110 line of 700, with no message shown.
		onEdt(() -> { panel.btnJournalDictionary.doClick(); return null; });
		JobTestSupport.dialogs = null;
		assertEquals(Arrays.asList(), messages());
		assertEquals("0001 5110 700", panel.ctrlPayee.getValue() + " " + panel.ssJournal.getDataSource().getTableDataItem(0, 4)
			+ " " + panel.ssJournal.getDataSource().getTableDataItem(0, 17));
		onEdt(() -> {
			panel.dtSlipDate.setValue(DateUtil.toYMDDate("2026/10/08"));
			ctrl.settleSlip();
			return null;
		});
		assertTrue(last(messages()).startsWith("I00008: I00008 ["));
		assertEquals(1, count("SELECT COUNT(*) FROM AP_SWK_HDR WHERE SWK_DATA_KBN = '23' AND SWK_DEN_DATE = DATE '2026-10-08'"
			+ " AND SWK_TRI_CODE = '0001' AND SWK_SIHA_KIN = 700"));
	}

	/** MP0060: 登録したパターン P62 を検索から修正で開き、番号を打って複写し、修正で開いて削除する */
	@Test
	public void mp0060PatternModifyCopyDelete() throws Exception {
		pattern("P62");
		MP0060AccountsPayableAppropriatePatternInputInstructionPanelCtrl ctrl = JobTestSupport.open("MP0060",
			MP0060AccountsPayableAppropriatePatternInputInstructionPanelCtrl.class);
		MP0060AccountsPayableAppropriatePatternInputInstructionPanel panel = (MP0060AccountsPayableAppropriatePatternInputInstructionPanel) ctrl
			.getPanel();
		choosePattern("P62", true);
		// Opening in modify mode through the search must load P62 and enable deletion.
		onEdt(() -> { panel.btnModifySlip.doClick(); return null; });
		assertEquals("P62 5110 true", panel.ctrlPatternNumber.getValue() + " " + panel.ssJournal.getDataSource()
			.getTableDataItem(0, 4) + " " + panel.btnDeleteSlip.isEnabled());
		// The callback now types P62 into the search dialog instead of searching. Copying loads
		// the lines (700 in column 17) but leaves the pattern number blank, which is why the
		// expected text starts with a space.
		choosePattern("P62", false);
		onEdt(() -> { panel.btnCopySlip.doClick(); return null; });
		assertEquals(" 700", panel.ctrlPatternNumber.getValue() + " " + panel.ssJournal.getDataSource().getTableDataItem(0, 17));
		// Modify uses the same typing callback before delete. Delete asks Q00007 and reports
		// I00013, leaving no P62 header.
		onEdt(() -> {
			panel.btnModifySlip.doClick();
			panel.btnDeleteSlip.doClick();
			return null;
		});
		JobTestSupport.dialogs = null;
		assertEquals(Arrays.asList("Q00007: Q00007", "I00013: I00013"), messages());
		assertEquals(0, count("SELECT COUNT(*) FROM AP_SWK_PTN_HDR WHERE SWK_DEN_NO = 'P62'"));
	}

	/** AP0010: 税込(税 01)で 1,100 と打った明細を一覧から開き直すと、税込のまま 1,100 が出て、確定し直しても税抜 1,000 と税 100 */
	@Test
	public void ap0010TaxInclusiveLineReopened() throws Exception {
		// A 1,100 tax-inclusive amount with tax 100 is entered, settled, reopened by selecting row
		// 0, and settled again. The reopened fields must still be inclusive, with 1100 and 100,
		// and the table must hold 1,000 and 100, that is 1,100 - 100 and the tax.
		AP0010AccountsPayableAppropriateSlipInputInstructionPanelCtrl ctrl = JobTestSupport.open("AP0010",
			AP0010AccountsPayableAppropriateSlipInputInstructionPanelCtrl.class);
		AP0010AccountsPayableAppropriateSlipInputInstructionPanel panel = (AP0010AccountsPayableAppropriateSlipInputInstructionPanel) ctrl
			.getPanel();
		String shown = onEdt(() -> {
			panel.dtSlipDate.setValue(DateUtil.toYMDDate("2026/10/07"));
			panel.ctrlDetailItemUnit.getTItemField().setValue("5110");
			panel.ctrlTaxDivision.setValue("01");
			panel.rdoTaxInclusive.doClick();
			panel.numInputAmount.setValue("1100");
			// numInputAmountLostFocus is called by hand after the amount is set, so the tax amount
			// is worked out before the row is settled.
			ctrl.numInputAmountLostFocus();
			ctrl.settleRowSlip();
			panel.ssJournal.getTable().changeSelection(0, 0, false, false);
			String line = panel.rdoTaxInclusive.isSelected() + " " + panel.numInputAmount.getValue() + " "
				+ panel.numInputConsumptionTaxAmount.getValue();
			ctrl.settleRowSlip();
			return line;
		});
		assertEquals("true 1100 100", shown);
		assertEquals("1,000 100", panel.ssJournal.getDataSource().getTableDataItem(0, 17) + " " + panel.ssJournal
			.getDataSource().getTableDataItem(0, 18));
	}

	/** 受付 21 の外貨払の支払伝票(米ドル、円の口座 C1 から)の行 */
	private static String den(int gyoNo, String inKin, String kin) {
		// Builds AP_DEN_DAT line gyoNo of slip S421 under acceptance 21, in USD from account C1;
		// inKin is the dollar amount and kin the yen amount.
		return "INSERT INTO AP_DEN_DAT (KAI_CODE, DEN_DEN_NO, DEN_GYO_NO, DEN_SIHA_KBN, DEN_DEN_DATE, DEN_KMK_CODE, DEN_DEP_CODE,"
			+ " DEN_DC_KBN, DEN_SIHA_CODE, DEN_KIN, DEN_HOH_CODE, DEN_UTK_NO, DEN_CUR_CODE, DEN_IN_KIN, DEN_CBK_CODE) VALUES"
			+ " ('001', 'S421', " + gyoNo + ", '00', DATE '2026-09-15', 'K1', 'D1', 0, 'T1', " + kin + ", '01', '21', 'USD', "
			+ inKin + ", 'C1')";
	}

	/** AP0421: 受付 21 の外貨払(二行)を円で調整して登録し、削除する. 受付番号なしでは調整する支払を出さない */
	@Test
	public void ap0421ForeignAdjustment() throws Exception {
		// Acceptance 21 in AP_CTL has two lines: 10 dollars as 1,500 yen and 20 dollars as 3,000
		// yen. Searching before any number is entered must give I00002 naming C10373.
		sql("INSERT INTO AP_CTL (KAI_CODE, CNT_UTK_NO, CNT_AP_ID, CNT_CUR_SIHA_DATE, CNT_FURI_DATE, CNT_STR_DATE, CNT_END_DATE)"
			+ " VALUES ('001', '21', 'GRN', DATE '2026-09-30', DATE '2026-09-30', DATE '2026-09-01', DATE '2026-09-01')",
			den(1, "10", "1500"), den(2, "20", "3000"));
		AP0421ForeignAdjustmentInputPanelCtrl ctrl = onEdt(AP0421ForeignAdjustmentInputPanelCtrl::new);
		AP0421ForeignAdjustmentInputPanel panel = (AP0421ForeignAdjustmentInputPanel) ctrl.getPanel();
		onEdt(() -> { ctrl.searchData(); return null; });
		assertEquals(Arrays.asList("I00002: I00002 [C10373]"), messages());
		onEdt(() -> {
			panel.fedUkeNo.setValue("21");
			// setUkeNotice loads the acceptance, and the account combo is then set to C1, which
			// must fill the list with both lines.
			ctrl.setUkeNotice();
			panel.fedCbk.getComboBox().setSelectedItem("C1");
			return null;
		});
		assertEquals(Arrays.asList(), messages());
		assertEquals(2, panel.ssJournal.getDataSource().getNumRows());
		onEdt(() -> {
			for (int i = 0; i < 2; i++) {
				// Adjusted amounts are written straight into the data source, with the enum
				// ordinals as column indexes. Row 0 gets 1510 and row 1 gets 3020 in both the
				// foreign and yen adjustment columns.
				String kin = i == 0 ? "1510" : "3020";
				panel.ds.setCell(i, AP0421ForeignAdjustmentInputPanelCtrl.EnumFAList.AD_IN_KIN.ordinal(), kin);
				panel.ds.setCell(i, AP0421ForeignAdjustmentInputPanelCtrl.EnumFAList.AD_KIN.ordinal(), kin);
			}
			ctrl.settleAdjust();
			return null;
		});
		assertEquals(Arrays.asList("Q00011: Q00011", "I00013: I00013"), messages());
		assertEquals(2, count("SELECT COUNT(*) FROM AP_ADJ_DAT WHERE ADJ_UTK_NO = '21' AND ADJ_ACT_CUR_CODE = 'JPY'"));
		// Deleting first reloads the same acceptance and account, then must remove every
		// adjustment row for 21.
		onEdt(() -> {
			panel.fedUkeNo.setValue("21");
			ctrl.setUkeNotice();
			panel.fedCbk.getComboBox().setSelectedItem("C1");
			ctrl.deleteAdjust();
			return null;
		});
		assertEquals(Arrays.asList("Q00011: Q00011", "I00013: I00013"), messages());
		assertEquals(0, count("SELECT COUNT(*) FROM AP_ADJ_DAT WHERE ADJ_UTK_NO = '21'"));
	}
	/**
	 * AP0450: 支払確定した米ドルの受付の振込を新規で選び(ファイルにしていない振込)、項目を入れて保存すると、その受付は再作成に出て、
	 * 再作成でも保存できる(行の区切りで終わる送信データ)
	 */
	@Test
	public void ap0450AbroadRemittanceRequestData() throws Exception {
		// The same payment is handled twice, first picked in the new-file dialog and then in the
		// remake dialog. Each pass must list one 300.00 line and save edited recipient data under
		// a pass-specific name. The directory ends with exactly one file.
		String run = usdRun("2027/02/02", "2027/02/24");
		java.nio.file.Path dir = java.nio.file.Files.createTempDirectory("ap0450");
		System.setProperty("trans.AP0450.output.dir", dir.toString());
		AP0450AbroadRemittanceRequestDataMakingPanelCtrl ctrl = JobTestSupport.open("AP0450",
			AP0450AbroadRemittanceRequestDataMakingPanelCtrl.class);
		AP0450AbroadRemittanceRequestDataMakingPanel panel = (AP0450AbroadRemittanceRequestDataMakingPanel) ctrl.getPanel();
		messages();
		for (String kbn : new String[] { "new", "remake" }) {
			JobTestSupport.dialogs = w -> {
				// The dialog type tells which pass is running. The row whose column 0 is the run
				// number becomes the current cell before Make is clicked.
				boolean isNew = w instanceof AP0450AbroadRemittanceRequestDataMakingNewFileDialog;
				TTable runs = isNew ? ((AP0450AbroadRemittanceRequestDataMakingNewFileDialog) w).ssJournal
					: ((AP0450AbroadRemittanceRequestDataMakingRemakeFileDialog) w).ssJournal;
				for (int i = 0; i < runs.getDataSource().getNumRows(); i++) {
					if (run.equals(runs.getDataSource().getTableDataItem(i, 0))) {
						runs.setCurrentCell(i, 0);
					}
				}
				(isNew ? ((AP0450AbroadRemittanceRequestDataMakingNewFileDialog) w).btnMake
					: ((AP0450AbroadRemittanceRequestDataMakingRemakeFileDialog) w).btnMake).doClick();
			};
			onEdt(() -> {
				if ("new".equals(kbn)) {
					ctrl.newFile();
				} else {
					ctrl.remakeFile();
				}
				return null;
			});
			assertEquals(1, panel.ssJournal.getDataSource().getNumRows());
			assertEquals("300.00", panel.ssJournal.getDataSource().getTableDataItem(0, 6));
			JobTestSupport.dialogs = w -> {
				AP0450AbroadRemittanceRequestDataMakingEditDialog d = (AP0450AbroadRemittanceRequestDataMakingEditDialog) w;
				d.txtCommissionDivision.setText("1");
				d.txtRemittancePurpose.setText("GOODS");
				d.ctrlRecipientName.setValue("T1 " + kbn.toUpperCase());
				d.ctrlRecipientAddress.setValue("NEW YORK");
				d.ctrlAccountNumber.setValue("7654321");
				d.ctrlIncomingBank.setValue("BANK");
				d.ctrlBranchName.setValue("BRANCH");
				d.btnSettle.doClick();
			};
			onEdt(() -> {
				panel.ssJournal.setCurrentCell(0, 0);
				// editDataItem opens the edit dialog on row 0, which the callback answers;
				// saveFile then writes the file and the data.
				ctrl.editDataItem();
				ctrl.saveFile();
				return null;
			});
			JobTestSupport.dialogs = null;
			assertEquals(Arrays.asList("I00013: I00013"), messages());
			assertEquals(1, count("SELECT COUNT(*) FROM AP_HFR_DAT WHERE HFR_UTK_NO = '" + run + "' AND HFR_G_UKETORI_NAME = 'T1 "
				+ kbn.toUpperCase() + "' AND UPD_DATE IS NOT NULL"));
		}
		assertEquals(1, dir.toFile().list().length);
	}

	/** 受付の表(受付番号は 1 列目)にその受付があるか */
	private static boolean listed(TTable runs, String run) {
		// Scans column 1 of every row; an empty table gives false.
		for (int i = 0; i < runs.getDataSource().getNumRows(); i++) {
			if (run.equals(runs.getDataSource().getTableDataItem(i, 1))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * AP0421, AP0161, AP0420: 支払確定した米ドルの受付(300 ドル = 45,000 円)は AP0421 に外貨 300.00 で出て、円の実額 45,600 に調整して
	 * 登録できる. AP0161 で支払伝票にすると受付は AP0161 の一覧から消えて AP0171 に出る. AP0420 でその支払伝票の調整を選び、円の実額を
	 * 45,900 に直して確定すると、二つの伝票で口座(C2 の科目 K2)から出たのは 45,900、為替差損は 900
	 */
	@Test
	public void ap0420AdjustmentBookedByAp0161() throws Exception {
		// Builds a settled USD acceptance of 300 dollars at 45,000 yen, adjusts its actual yen to
		// 45,600 in AP0421, and books it as payment slips with AP0161. It then corrects the
		// adjustment to 45,900 in AP0420 and checks the ledger totals.
		String run = usdRun("2027/02/04", "2027/02/25");
		AP0421ForeignAdjustmentInputPanelCtrl ap0421 = JobTestSupport.open("AP0421", AP0421ForeignAdjustmentInputPanelCtrl.class);
		AP0421ForeignAdjustmentInputPanel p421 = (AP0421ForeignAdjustmentInputPanel) ap0421.getPanel();
		onEdt(() -> {
			p421.fedUkeNo.setValue(run);
			ap0421.setUkeNotice();
			p421.fedCbk.getComboBox().setSelectedItem("C2");
			return null;
		});
		assertEquals("USD 300.00 45,000", p421.ds.getTableDataItem(0, 0) + " " + p421.ds.getTableDataItem(0, 1) + " "
			+ p421.ds.getTableDataItem(0, 2));
		messages();
		onEdt(() -> {
			// JobTestSupport.type enters 45600 through the table, at the foreign-amount adjustment
			// column, rather than through the data source.
			JobTestSupport.type(p421.ssJournal.getTable(), 0, AP0421ForeignAdjustmentInputPanelCtrl.EnumFAList.AD_IN_KIN.ordinal(),
				"45600");
			ap0421.settleAdjust();
			return null;
		});
		assertEquals(Arrays.asList("Q00011: Q00011", "I00013: I00013"), messages());
		// Executing the run in AP0161 must move it out of AP0161's list and into AP0171's.
		AP0161ExPaymentAutoSlipMakePanelCtrl ap0161 = JobTestSupport.open("AP0161", AP0161ExPaymentAutoSlipMakePanelCtrl.class);
		assertEquals(Arrays.asList("Q00011: Q00011", "I00013: I00013"), ApJobsTest.execForRun(
			((AP0161ExPaymentAutoSlipMakePanel) ap0161.getPanel()).ukeTbl, run, ap0161::doExecute));
		assertTrue(!listed(((AP0161ExPaymentAutoSlipMakePanel) JobTestSupport.open("AP0161", AP0161ExPaymentAutoSlipMakePanelCtrl.class)
			.getPanel()).ukeTbl, run));
		assertTrue(listed(((AP0171PaymentProcessEndMainPanel) JobTestSupport.open("AP0171", AP0171PaymentProcessEndMainPanelCtrl.class)
			.getPanel()).ssJournal, run));
		// slip selects the run's adjustment rows whose payment slip is a GL slip carrying the run
		// number; exactly one must exist before AP0420.
		String slip = " FROM AP_ADJ_DAT WHERE ADJ_UTK_NO = '" + run + "' AND ADJ_SIHA_DEN_NO IN (SELECT SWK_DEN_NO FROM GL_SWK_HDR"
			+ " WHERE SWK_SEI_NO = '" + run + "')";
		assertEquals(1, count("SELECT COUNT(*)" + slip));
		AP0420AbroadRemittanceAdjustmentInputPanelCtrl ap0420 = JobTestSupport.open("AP0420",
			AP0420AbroadRemittanceAdjustmentInputPanelCtrl.class);
		AP0420AbroadRemittanceAdjustmentInputPanel p = (AP0420AbroadRemittanceAdjustmentInputPanel) ap0420.getPanel();
		List<Object> planned = new java.util.ArrayList<Object>();
		// 明細の実の通貨を検索ダイアログで全通貨から(支払日までのレートで)検索し、選び直せる
		JobTestSupport.dialogs = w -> {
			((REFDialog) w).txtCode.setText("");
			// The currency REFDialog is answered by clearing its code field, searching, selecting
			// the first row and settling.
			JobTestSupport.field(w, "btnSearch", javax.swing.AbstractButton.class).doClick();
			JobTestSupport.field(w, "ssJournal", TTable.class).setRowSelection(0, 0);
			JobTestSupport.field(w, "btnSettle", javax.swing.AbstractButton.class).doClick();
		};
		onEdt(() -> {
			// Selects the header row whose first column starts with FS; if several rows match, the
			// last wins. String.valueOf turns a null cell into "null" instead of throwing.
			for (int i = 0; i < p.ssJournalHeader.getDataSource().getNumRows(); i++) {
				if (String.valueOf(p.ssJournalHeader.getDataSource().getTableDataItem(i, 0)).startsWith("FS")) {
					p.ssJournalHeader.getTable().changeSelection(i, 0, false, false);
				}
			}
			p.btnSearch.doClick();
			// Columns 1 to 8 of the first detail row are copied before any change. They hold USD,
			// 300.00, 45,000, JPY, 1.0000, then 45,600 twice, and the difference -600, which is
			// 45,000 - 45,600.
			for (int c = 1; c <= 8; c++) {
				planned.add(p.ssJournal.getDataSource().getTableDataItem(0, c));
			}
			p.ssJournal.getTable().changeSelection(0, 0, false, false);
			// The currency button opens the REFDialog handled above. The actual yen amount is then
			// set to 45,900 in both fields before the row and the slip are settled with printing
			// stopped.
			p.ctrlPaymentCurrency.getButton().doClick();
			p.numFactPaymentAmountInputAmount.setValue("45900");
			p.numFactPaymentAmountJapaneseCurrencyAmount.setValue("45900");
			p.btnRowSettle.doClick();
			p.chkSlipPrintStop.setSelected(true);
			p.btnSettle.doClick();
			return null;
		});
		JobTestSupport.dialogs = null;
		// 予定の外貨はその通貨(USD)の桁、円の額と差額は基軸通貨の桁
		assertEquals(Arrays.asList("USD", "300.00", "45,000", "JPY", "1.0000", "45,600", "45,600", "-600"), planned);
		assertEquals(Arrays.asList("Q00011: Q00011", "I00008: I00008"), messages());
		assertEquals(1, count("SELECT COUNT(*)" + slip + " AND ADJ_ACT_KIN = 45900 AND ADJ_DEN_NO IS NOT NULL"));
		// lines covers the detail lines of both the AP0161 payment slips and the adjustment slip
		// for the run; the account code literal is appended per query.
		String lines = " FROM SWK_DTL WHERE SWK_DEN_NO IN (SELECT SWK_DEN_NO FROM GL_SWK_HDR WHERE SWK_SEI_NO = '" + run
			+ "' UNION SELECT ADJ_DEN_NO FROM AP_ADJ_DAT WHERE ADJ_UTK_NO = '" + run + "') AND SWK_KMK_CODE = ";
		// K2 nets credits minus debits and must total 45,900. 5910 nets debits minus credits and
		// must total 900, which is 45,900 - 45,000. count is used here to fetch the sums.
		assertEquals("45900 900", count("SELECT SUM(DECODE(SWK_DC_KBN, 1, SWK_KIN, -SWK_KIN))" + lines + "'K2'") + " "
			+ count("SELECT SUM(DECODE(SWK_DC_KBN, 0, SWK_KIN, -SWK_KIN))" + lines + "'5910'"));
	}

	/** AP5020: 社員二人の未精算の仮払(伝票日 9/3)を一覧の PDF にする */
	@Test
	public void ap5020TemporaryPayUnsettledBalanceList() throws Exception {
		// Two unsettled temporary payments for E1 and E2 are moved to slip date 2026-09-03. The
		// preview must show exactly one message and return binary output.
		sql(kari("K5020A", "E1", "400").replace("2026-08-03", "2026-09-03"), kari("K5020B", "E2", "600").replace("2026-08-03",
			"2026-09-03"));
		AP5020TemPayUnsBalanceListTablePanelCtrl ctrl = onEdt(AP5020TemPayUnsBalanceListTablePanelCtrl::new);
		AP5020TemPayUnsBalanceListTablePanel panel = (AP5020TemPayUnsBalanceListTablePanel) ctrl.getPanel();
		messages();
		onEdt(() -> {
			panel.dtObject.setValue(DateUtil.toYMDDate("2026/09/03"));
			panel.dtSettledDueDate.setValue(DateUtil.toYMDDate("2026/08/31"));
			panel.ctrlDepartmentField.setValue("D1");
			panel.ctrlEmployeeField.setValue(null);
			ctrl.doPreview();
			return null;
		});
		assertEquals(1, messages().size());
		assertTrue(ctrl.isBinaryResponse());
	}

	/** AP0400: 社員払の受入(受付 72、精算伝票二件)を選んで取り消し、選ばなければ知らせる */
	@Test
	public void ap0400EmployeePayAcceptCancel() throws Exception {
		// Replacing "SWK_KESAI_KBN," adds two columns after it, and replacing "4, 0," with "4, 1,
		// 0, '72'," fills them. Both slips then get UPD_KBN 4, KESAI_KBN 1, UPD_CNT 0 and
		// acceptance 72.
		sql("INSERT INTO AP_CTL (KAI_CODE, CNT_UTK_NO, CNT_AP_ID, CNT_CUR_SIHA_DATE) VALUES ('001', '72', 'SIN', DATE '2026-09-25')",
			keihi("S0400A", "E1", "500").replace("SWK_KESAI_KBN,", "SWK_KESAI_KBN, SWK_UPD_CNT, SWK_UTK_NO,").replace("4, 0,",
				"4, 1, 0, '72',"),
			keihi("S0400B", "E2", "700").replace("SWK_KESAI_KBN,", "SWK_KESAI_KBN, SWK_UPD_CNT, SWK_UTK_NO,").replace("4, 0,",
				"4, 1, 0, '72',"));
		AP0400EmployeePayAcceptCancelPanelCtrl ctrl = onEdt(AP0400EmployeePayAcceptCancelPanelCtrl::new);
		messages();
		// Executing with nothing selected must give only I00043; the second execution selects
		// acceptance 72 through execForRun.
		onEdt(() -> { ctrl.doExecution(); return null; });
		assertEquals(Arrays.asList("I00043: I00043"), messages());
		assertEquals("I00013: I00013", last(ApJobsTest.execForRun(((AP0400EmployeePayAcceptCancelPanel) ctrl.getPanel()).ssJournal,
			"72", ctrl::doExecution)));
		// Cancelling removes the AP_CTL row and clears the acceptance number and KESAI_KBN on both
		// slips.
		assertEquals(0, count("SELECT COUNT(*) FROM AP_CTL WHERE CNT_UTK_NO = '72'"));
		assertEquals(2, count("SELECT COUNT(*) FROM AP_SWK_HDR WHERE SWK_DEN_NO LIKE 'S0400%' AND SWK_UTK_NO IS NULL"
			+ " AND SWK_KESAI_KBN = 0"));
	}

	/**
	 * AP0030: 明細の科目を取引先の要る科目に替えると、入っている取引先をその会社の取引先マスタで確かめ直す:
	 * ある取引先 TR1 は残り、ない取引先 TZ は消える. 多通貨の科目では通貨 USD を引け、そのレート(シードの 150)が出る
	 */
	@Test
	public void ap0030SlipUnitCustomerAndCurrency() throws Exception {
		// KT and KU are accounts with both TRI_CODE_FLG and MCR_FLG set to 1, and TR1 is a
		// customer. The loop switches the detail account through KT, KU, KT and checks the
		// customer field after each switch.
		for (String kmk : new String[] { "KT", "KU" }) {
			sql("MERGE INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, KMK_NAME_K, SUM_KBN, HKM_KBN, GL_FLG_3, AP_FLG_1, AP_FLG_2,"
				+ " TRI_CODE_FLG, MCR_FLG, STR_DATE, END_DATE) VALUES ('001', '" + kmk + "', '" + kmk + "', '" + kmk + "', '" + kmk
				+ "', 0, 0, 1, 1, 1, 1, 1, DATE '1900-01-01', DATE '2099-12-31')");
		}
		sql("MERGE INTO TRI_MST (KAI_CODE, TRI_CODE, TRI_NAME, TRI_NAME_S, TRI_NAME_K, STR_DATE, END_DATE)"
			+ " VALUES ('001', 'TR1', 'TR1', 'tr1', 'TR1', DATE '1900-01-01', DATE '2099-12-31')");
		AP0030ExpenseSettlementInputPanelCtrl ctrl = JobTestSupport.open("AP0030", AP0030ExpenseSettlementInputPanelCtrl.class);
		AP0030ExpenseSettlementInputPanel panel = (AP0030ExpenseSettlementInputPanel) ctrl.getPanel();
		jp.co.zaltefen.trans.account.common.bizui.TSlipDetailUnit unit = panel.ctrlSlipDetailUnit;
		jp.co.zaltefen.trans.common.bizui.TCustomerField customer = unit.getCtrlSlipManeger().ctrlCustomer;
		List<Object> seen = onEdt(() -> {
			ctrl.doNewSlip();
			List<Object> list = new java.util.ArrayList<Object>();
			unit.getCtrlDepItem().getCtrlDepartmentField().setValue("D1");
			// Trace: KT shows an empty customer, and TR1 is entered. Switching to KU keeps TR1,
			// and TZ is entered. Switching back to KT drops TZ, giving "true ", "true TR1", "true
			// ".
			for (String[] step : new String[][] { { "KT", "TR1" }, { "KU", "TZ" }, { "KT", null } }) {
				jp.co.zaltefen.trans.common.bizui.TItemField item = unit.getCtrlDepItem().getCtrlAccountItemUnit().getTItemField();
				item.setValue(step[0]);
				item.getField().getInputVerifier().verify(item.getField());
				list.add(customer.getButton().isEnabled() + " " + customer.getValue());
				if (step[1] != null) {
					customer.setValueOnly(step[1]);
				}
			}
			// Setting USD on the currency field must show USD in its notice and 150 in the rate
			// field.
			jp.co.zaltefen.trans.common.bizui.TCurrencyField currency = unit.getCtrlCurrency().getCurrencyField();
			currency.setValue("USD");
			list.add(currency.getButton().isEnabled() + " " + currency.getNotice().getText() + " "
				+ unit.getCtrlCurrency().getNumRate().getValue());
			return list;
		});
		assertEquals(Arrays.asList("true ", "true TR1", "true ", "true USD 150"), seen);
	}

	/** 入力欄に打って離れる(画面の出る時の処理とフォーカスを失った時の処理) */
	private static void leave(jp.co.zaltefen.trans.common.gui.TTextField field, String text) {
		// Imitates typing and tabbing away: the text is set, the input verifier runs, then every
		// focus listener gets a synthetic FOCUS_LOST event, in that order.
		field.setText(text);
		field.getInputVerifier().verify(field);
		for (java.awt.event.FocusListener l : field.getFocusListeners()) {
			l.focusLost(new java.awt.event.FocusEvent(field, java.awt.event.FocusEvent.FOCUS_LOST));
		}
	}

	/**
	 * AP0010 と MP0060: 支払先 0001 を離れると支払条件 1 が出る. AP0010 では支払日(月末締め翌月末)も出て行の確定の後も残り、得意先
	 * 0001 の売掛 R43 (500)を売掛残高の一覧から消し込みの行(貸方)にして登録すると、その売掛の消込が残高に書かれる
	 */
	@Test
	public void ap0010PayeeTermsAndReceivableOffset() throws Exception {
		MP0060AccountsPayableAppropriatePatternInputInstructionPanelCtrl mp0060 = JobTestSupport.open("MP0060",
			MP0060AccountsPayableAppropriatePatternInputInstructionPanelCtrl.class);
		MP0060AccountsPayableAppropriatePatternInputInstructionPanel pattern = (MP0060AccountsPayableAppropriatePatternInputInstructionPanel) mp0060
			.getPanel();
		// On MP0060, leaving payee 0001 must fill payment terms 1.
		onEdt(() -> { leave(pattern.ctrlPayee.getField(), "0001"); return null; });
		assertEquals("1", pattern.ctrlPaymentTerms.getValue());
		// Seeds receivable R43 of 500 for customer 0001 with nothing cleared yet, for the offset
		// row below.
		sql("INSERT INTO AR_ZAN (KAI_CODE, ZAN_DEP_CODE, ZAN_TRI_CODE, ZAN_SEI_NO, ZAN_SEI_DEN_DATE, ZAN_SEI_DEN_NO, ZAN_SEI_GYO_NO,"
			+ " ZAN_DATA_KBN, ZAN_KESI_DEN_NO, ZAN_KESI_GYO_NO, ZAN_KMK_CODE, ZAN_AR_DATE, ZAN_CUR_CODE, ZAN_CUR_RATE, ZAN_SEI_IN_KIN,"
			+ " ZAN_SEI_KIN, ZAN_KESI_IN_KIN, ZAN_KESI_KIN) VALUES ('001', '100', '0001', 'S43', DATE '2026-09-10', 'R43', 1, '31', ' ',"
			+ " 0, '1210', DATE '2026-10-31', 'JPY', 1, 500, 500, 0, 0)");
		AP0010AccountsPayableAppropriateSlipInputInstructionPanelCtrl ctrl = JobTestSupport.open("AP0010",
			AP0010AccountsPayableAppropriateSlipInputInstructionPanelCtrl.class);
		AP0010AccountsPayableAppropriateSlipInputInstructionPanel panel = (AP0010AccountsPayableAppropriateSlipInputInstructionPanel) ctrl
			.getPanel();
		messages();
		onEdt(() -> {
			panel.dtSlipDate.setValue(DateUtil.toYMDDate("2026/10/07"));
			// Payee 0001 is entered through leave so that terms, method and payment date get
			// filled. After the row settle they must read 1, 12 and 2026/11/30.
			leave(panel.ctrlPayee.getField(), "0001");
			panel.ctrlHeaderItemUnit.getTItemField().setValue("2110");
			panel.numPaymentMoney.setValue("500");
			panel.numHeaderJapaneseCurrencyAmount.setValue("500");
			panel.ctrlDetailItemUnit.getTItemField().setValue("5110");
			panel.numInputAmount.setValue("1000");
			panel.numDetailJapaneseCurrencyAmount.setValue("1000");
			ctrl.settleRowSlip();
			return null;
		});
		assertEquals("1 12", panel.ctrlHeaderPaymentTerms.getValue() + " " + panel.ctrlPaymentMethod.getValue());
		assertEquals(DateUtil.toYMDDate("2026/11/30"), panel.dtPaymentDate.getValue());
		// The receivable-balance dialog is answered by searching, selecting its first row and
		// settling; the slip is settled after the dialog closes.
		JobTestSupport.dialogs = w -> {
			JobTestSupport.field(w, "btnSearch", javax.swing.AbstractButton.class).doClick();
			JobTestSupport.field(w, "ssJournal", TTable.class).setRowSelection(0, 0);
			JobTestSupport.field(w, "btnSettle", javax.swing.AbstractButton.class).doClick();
		};
		onEdt(() -> {
			panel.btnAccountsReceivableBalance.doClick();
			ctrl.settleSlip();
			return null;
		});
		JobTestSupport.dialogs = null;
		String denNo = last(messages()).replaceAll(".*\\[(.*)\\]", "$1");
		// 修正で読み直して登録しても消込は残る
		onEdt(() -> {
			// The slip number from the last message is loaded in modify mode and settled again.
			// R43 must then still show 500 cleared under data kind '23'.
			ctrl.loadSlip(denNo, "modifySlip");
			ctrl.settleSlip();
			return null;
		});
		assertTrue(last(messages()).startsWith("I00008: I00008 ["));
		assertEquals(1, count("SELECT COUNT(*) FROM AR_ZAN WHERE ZAN_SEI_DEN_NO = 'R43' AND ZAN_KESI_KIN = 500 AND ZAN_DATA_KBN = '23'"));
	}

	/** AP0030: 課税の経費(科目 5110、税 01)の明細を打って離れると補助科目が閉じ消費税(100)が出て、その精算(1100)を登録する */
	@Test
	public void ap0030TaxedExpenseAsTyped() throws Exception {
		// Account 5110 and amount 1000 are entered through leave so their handlers run. The saved
		// detail line must carry SWK_ZEI_KIN 100 on a kind '22' slip dated 2026-10-09.
		AP0030ExpenseSettlementInputPanelCtrl ctrl = JobTestSupport.open("AP0030", AP0030ExpenseSettlementInputPanelCtrl.class);
		AP0030ExpenseSettlementInputPanel panel = (AP0030ExpenseSettlementInputPanel) ctrl.getPanel();
		jp.co.zaltefen.trans.account.common.bizui.TSlipDetailUnit unit = panel.ctrlSlipDetailUnit;
		onEdt(() -> {
			panel.dtSlipDate.setValue(DateUtil.toYMDDate("2026/10/09"));
			panel.ctrlEmployee.setValue("E9");
			panel.ctrlExpensesTotal.setValue("1100");
			ctrl.expensesTotalChangeValue();
			panel.ctrlSlipMemo.setNoticeValue("M43");
			panel.ctrlPaymentMethod.setValue("01");
			ctrl.payMethodChangeState();
			panel.ctrlBankAccountField.setValue("C2");
			unit.getCtrlDepItem().getCtrlDepartmentField().setValue("D1");
			leave(unit.getCtrlDepItem().getCtrlAccountItemUnit().getTItemField().getField(), "5110");
			leave(unit.getCtrlCurrency().getNumInputAmount().getField(), "1000");
			unit.getTSlipDtailTable().doSettleRowSlip();
			return null;
		});
		messages();
		assertEquals(1, unit.getTSlipDtailTable().getSsJournal().getNumRows());
		onEdt(() -> { ctrl.doSettleSlip(); return null; });
		assertEquals("I00013: I00013", last(messages()));
		assertEquals(1, count("SELECT COUNT(*) FROM SWK_DTL WHERE SWK_KMK_CODE = '5110' AND SWK_ZEI_KIN = 100 AND SWK_DEN_NO IN"
			+ " (SELECT SWK_DEN_NO FROM AP_SWK_HDR WHERE SWK_DATA_KBN = '22' AND SWK_DEN_DATE = DATE '2026-10-09')"));
	}

	/** AP0010 と MP0060: 社員の支払方法 01 (支払区分 0)を打って離れると W00081 で名称は出ず、支払先の支払方法 12 は名称が出る */
	@Test
	public void ap0010PaymentMethodOfPayees() throws Exception {
		// Runs the same check on the payment-method field of AP0010 and of MP0060.
		for (jp.co.zaltefen.trans.common.gui.TButtonField method : new jp.co.zaltefen.trans.common.gui.TButtonField[] {
			((AP0010AccountsPayableAppropriateSlipInputInstructionPanel) JobTestSupport.open("AP0010",
				AP0010AccountsPayableAppropriateSlipInputInstructionPanelCtrl.class).getPanel()).ctrlPaymentMethod,
			((MP0060AccountsPayableAppropriatePatternInputInstructionPanel) JobTestSupport.open("MP0060",
				MP0060AccountsPayableAppropriatePatternInputInstructionPanelCtrl.class).getPanel()).ctrlPaymentMethod }) {
			messages();
			String names = onEdt(() -> {
				// Leaving 01 must show no name and raise W00081 with C00233, while leaving 12
				// shows Transfer. The joined text therefore starts with "/", because the first
				// name is empty.
				leave(method.getField(), "01");
				String name = method.getNotice().getText();
				leave(method.getField(), "12");
				return name + "/" + method.getNotice().getText();
			});
			assertEquals("/Transfer [W00081: W00081 [C00233]]", names + " " + messages());
		}
	}

	/**
	 * AP0280: AP0010 の買掛(支払先 T1 1,500 と振込先のない T2 2,750、口座 C2 から)を AP0130 で受入締めした受付の支払明細書では、
	 * 銀行・支店は支払先の振込先、引落口座は口座 C2 とその銀行・支店
	 */
	@Test
	public void ap0280BanksOfPayeeAndAccount() throws Exception {
		// Amounts are entered with thousands separators: T1 pays 1,500 and T2 2,750 on 2027/03/22
		// from account C2.
		payables("2027/03/01", "2027/03/22", "12", "JPY", "1", new String[] { "T1", "1,500", "1,500" }, new String[] { "T2",
			"2,750", "2,750" });
		AP0130ExternalAcceptCloseMainPanelCtrl accept = JobTestSupport.open("AP0130", AP0130ExternalAcceptCloseMainPanelCtrl.class);
		onEdt(() -> { ((AP0130ExternalAcceptCloseMainPanel) accept.getPanel()).rdoOntimePayment.doClick(); return null; });
		assertEquals("I00013: I00013", last(ApJobsTest.execForRun(((AP0130ExternalAcceptCloseMainPanel) accept.getPanel()).ssJournal,
			"2027/03/22", accept::makingExecution)));
		String run = String.valueOf(count("SELECT CNT_UTK_NO FROM AP_CTL WHERE CNT_CUR_SIHA_DATE = DATE '2027-03-22'"));
		AP0280PaymentDetailSheetInstructionPanelCtrl ctrl = JobTestSupport.open("AP0280", AP0280PaymentDetailSheetInstructionPanelCtrl.class);
		// excelForRun exports the run's detail sheet as AP0280.xls in java.io.tmpdir, which is
		// read back below.
		ApJobsTest.excelForRun(ctrl, ((AP0280PaymentDetailSheetInstructionPanel) ctrl.getPanel()).ssJournal, run, ctrl::doExcel,
			"W00215");
		try (FileInputStream in = new FileInputStream(new File(System.getProperty("java.io.tmpdir"), "AP0280.xls"))) {
			org.apache.poi.hssf.usermodel.HSSFSheet sheet = new HSSFWorkbook(in).getSheetAt(0);
			// Row 1 is T1, with its transfer bank and branch in cells 8 and 9, and cell 28 names
			// account C2 with its bank and branch. Row 2 is T2 with cells 8 and 9 empty, hence
			// three spaces after T2.
			assertEquals("T1 Bank 0001 Branch 001 C2 Bank 0001 Branch 001", sheet.getRow(1).getCell(5) + " " + sheet.getRow(1).getCell(8)
				+ " " + sheet.getRow(1).getCell(9) + " " + sheet.getRow(1).getCell(28));
			assertEquals("T2   C2 Bank 0001 Branch 001", sheet.getRow(2).getCell(5) + " " + sheet.getRow(2).getCell(8) + " "
				+ sheet.getRow(2).getCell(9) + " " + sheet.getRow(2).getCell(28));
		}
	}

	/** AP0020: 現金(支払方法 01)の仮払で伝票日付を金曜日 2026/10/09 に変えると、支払日は次の営業日でなく伝票日付になる */
	@Test
	public void ap0020CashPayDateFollowsSlipDate() throws Exception {
		AP0020TemporaryPaymentInputPanelCtrl ctrl = JobTestSupport.open("AP0020", AP0020TemporaryPaymentInputPanelCtrl.class);
		AP0020TemporaryPaymentInputPanel panel = (AP0020TemporaryPaymentInputPanel) ctrl.getPanel();
		messages();
		onEdt(() -> {
			ctrl.insert();
			panel.dtDueDate.setValue(DateUtil.toYMDDate("2026/10/20"));
			panel.ctrlSlipMemo.setNoticeValue("M20C");
			panel.tCurrencyField.getNumInputAmount().setValue("1,234");
			panel.tCurrencyField.getNumBaseCurrencyAmount().setValue("1,234");
			panel.ctrlPaymentMethodField.setValue("01");
			ctrl.payMethodChangeState();
			panel.ctrlBankAccountField.setValue("C2");
			panel.dtSlipDate.setValue(DateUtil.toYMDDate("2026/10/09"));
			// The slip date is changed after the method and account, and denDateChangeState is
			// called with the new date. The saved payment date must equal the slip date, and 1,234
			// is stored as 1234.
			ctrl.denDateChangeState(panel.dtSlipDate.getValue());
			ctrl.settle();
			return null;
		});
		assertEquals("I00013: I00013", last(messages()));
		assertEquals(1, count("SELECT COUNT(*) FROM AP_SWK_HDR WHERE SWK_DATA_KBN = '21' AND SWK_TEK = 'M20C'"
			+ " AND SWK_DEN_DATE = DATE '2026-10-09' AND SWK_SIHA_DATE = DATE '2026-10-09' AND SWK_KARI_KIN = 1234"));
	}
}
