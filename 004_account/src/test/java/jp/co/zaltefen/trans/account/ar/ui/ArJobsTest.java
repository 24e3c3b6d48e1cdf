/*
 * Runs the receivables programs through their controllers on the event thread and checks the
 * messages they raise, the rows they write and the files they export. start() loads the test
 * configuration and inserts master rows once for the class. sql(), text() and count() reach the
 * same database over plain JDBC. The helpers policy(), cashIn(), balance(), erased() and slipped()
 * build shared data, and each guards itself with a flag or set so its data is built once, which
 * lets dependent tests run in any order. Tests set a handler in JobTestSupport.dialogs to fill in
 * the dialogs an action opens, and put it back to null afterwards.
 */
package jp.co.zaltefen.trans.account.ar.ui;

import static jp.co.zaltefen.trans.common.JobTestSupport.field;
import static jp.co.zaltefen.trans.common.JobTestSupport.messages;
import static jp.co.zaltefen.trans.common.JobTestSupport.onEdt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import jp.co.zaltefen.trans.common.JobTestSupport;
import jp.co.zaltefen.trans.common.util.DateUtil;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * 売掛(004_account)のジョブ: 各プログラムをそのコントローラで動かす.
 */
public class ArJobsTest {

	@BeforeClass
	public static void start() throws Exception {
		// Loads the test container configuration, then inserts master rows for company 001 that
		// other screens would normally create: account K100, departments D1 and D2, tax T1,
		// customer C1 and cash bank B1. Each row is valid over a very wide date range, so every
		// slip and cash-in date used below falls inside it. B1 carries the bank, branch and
		// account numbers that the AR0070 transfer files put in their headers.
		JobTestSupport.start("004_account-test.dicon");
		// 科目・部門・税・取引先は共通のマスタの画面で入るもの: ここでは直に入れる
		sql("INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, KMK_NAME_K, HKM_KBN, SUM_KBN, STR_DATE, END_DATE)"
			+ " VALUES ('001', 'K100', 'K100', 'K100', 'K100', 0, 0, DATE '1900-01-01', DATE '2099-12-31')",
			"INSERT INTO BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S, DEP_NAME_K, DEP_KBN, STR_DATE, END_DATE)"
			+ " VALUES ('001', 'D1', 'D1', 'D1', 'D1', 0, DATE '1900-01-01', DATE '2099-12-31')",
			"INSERT INTO BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S, DEP_NAME_K, DEP_KBN, STR_DATE, END_DATE)"
			+ " VALUES ('001', 'D2', 'D2', 'D2', 'D2', 0, DATE '1900-01-01', DATE '2099-12-31')",
			"INSERT INTO SZEI_MST (KAI_CODE, ZEI_CODE, ZEI_NAME, ZEI_NAME_S, ZEI_NAME_K, US_KBN, ZEI_RATE, STR_DATE, END_DATE)"
			+ " VALUES ('001', 'T1', 'T1', 'T1', 'T1', 0, 0, DATE '1900-01-01', DATE '2099-12-31')",
			"INSERT INTO TRI_MST (KAI_CODE, TRI_CODE, TRI_NAME, TRI_NAME_S, TRI_NAME_K, IRAI_NAME, STR_DATE, END_DATE)"
			+ " VALUES ('001', 'C1', 'C1', 'C1', 'C1', 'C1', DATE '1900-01-01', DATE '2099-12-31')",
			"INSERT INTO AP_CBK_MST (KAI_CODE, CBK_CBK_CODE, CBK_NAME, CBK_BNK_CODE, CBK_STN_CODE, CBK_YKN_KBN, CBK_YKN_NO, CBK_KMK_CODE,"
			+ " CBK_DEP_CODE, CUR_CODE, STR_DATE, END_DATE) VALUES ('001', 'B1', 'B1', '0001', '001', 1, '1234567', 'K100', 'D1', 'JPY',"
			+ " DATE '1900-01-01', DATE '2099-12-31')");
	}

	/** 行を直に入れる(画面のないデータ) */
	static void sql(String... statements) throws Exception {
		// Opens a new connection on every call. The URL comes from the trans.db.url property;
		// otherwise it names an H2 in-memory database in Oracle mode, where DB_CLOSE_DELAY=-1
		// keeps the data alive after this connection closes, so the programs under test see these
		// rows.
		try (java.sql.Connection c = java.sql.DriverManager.getConnection(
			System.getProperty("trans.db.url", "jdbc:h2:mem:trans;MODE=Oracle;DB_CLOSE_DELAY=-1"), "sa", "");
			java.sql.Statement st = c.createStatement()) {
			// Statements run in order under JDBC's default auto-commit, so each one commits at
			// once. A failing statement throws and leaves the earlier ones in place.
			for (String s : statements) {
				st.executeUpdate(s);
			}
		}
	}

	/** MR0020: 請求区分を二件登録して検索し、名称のない三件目を拒む */
	@Test
	public void mr0020RequestDivisionMaster() throws Exception {
		// Called before acting, so the next messages() call returns only what the inserts raise.
		// The same pattern recurs in every test.
		messages();
		MR0020RequestDivisionMasterListPanelCtrl ctrl = onEdt(MR0020RequestDivisionMasterListPanelCtrl::new);
		// Runs three inserts: S1 and S2 with names, and S3 with an empty name. The lambda captures
		// v, so each pass installs a handler for its own values.
		for (String[] v : new String[][] { { "S1", "n1" }, { "S2", "n2" }, { "S3", "" } }) {
			JobTestSupport.dialogs = w -> {
				MR0020RequestDivisionMasterEditDialog d = (MR0020RequestDivisionMasterEditDialog) w;
				d.ctrlRequestDivision.setValue(v[0]);
				d.ctrlRequestDivisionName.setValue(v[1]);
				d.ctrlRequestDivisionSearchName.setValue(v[1]);
				d.ctrlInvoiceformat.setValue("F");
				try {
					d.dtBeginDate.setValue(DateUtil.toYMDDate("2000/01/01"));
					d.dtEndDate.setValue(DateUtil.toYMDDate("2099/12/31"));
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
				// When settle is refused, as for S3's empty name, the dialog stays showing and
				// return closes it, so insert() can come back.
				d.btnSettle.doClick();
				if (d.isShowing()) {
					d.btnReturn.doClick();
				}
			};
			onEdt(() -> { ctrl.insert(); return null; });
		}
		// Cleared so that no later dialog is driven by this handler.
		JobTestSupport.dialogs = null;
		List<String> m = messages();
		// Exactly one message is expected, and its text is included in the failure output.
		assertEquals(m.toString(), 1, m.size());
		assertTrue(m.get(0), m.get(0).startsWith("I00002: "));
		assertTrue(onEdt(ctrl::find));
		// find() must succeed and list only the two named divisions, which shows that S3 was not
		// saved.
		assertEquals(2, ctrl.panel.ssJournal.getDataSource().getNumRows());
	}

	/**
	 * Set once policy() has begun, so the policy is saved at most once per class run.
	 */
	private static boolean policy;

	/** 入金の方針を MR0030 の画面で一度だけ保存する(AR0100 もこれを使う) */
	static void policy() throws Exception {
		if (policy) {
			return;
		}
		// The flag goes up before the save, so a failed first attempt is not repeated by later
		// callers.
		policy = true;
		messages();
		MR0030CashInPolicyMasterEditPanelCtrl ctrl = onEdt(MR0030CashInPolicyMasterEditPanelCtrl::new);
		MR0030CashInPolicyMasterEditPanel p = (MR0030CashInPolicyMasterEditPanel) ctrl.getPanel();
		onEdt(() -> {
			// Record length 200 with CRLF matches what record() writes for the AR0070 transfer
			// files. K100, D1 and T1 are the master rows from start().
			p.numRecordLength.setValue("200");
			p.chkCRLF.setSelected(true);
			p.numBeginDifferenceAllowRangeAmount.setValue("0");
			p.numEndDifferenceAllowRangeAmount.setValue("500");
			p.ctrlItemUnit.getTItemField().setValue("K100");
			p.ctrlAppropriateDepartment.setValue("D1");
			p.ctrlConsumptionTaxCode.setValue("T1");
			ctrl.update();
			return null;
		});
		// The save raises a confirmation and then a completion message, in that order.
		assertEquals("[Q00004: Q00004, I00008: I00008]", messages().toString());
	}

	/** MR0030: 入金方針を保存し、画面を開き直すと保存した値が出る */
	@Test
	public void mr0030CashInPolicyMaster() throws Exception {
		policy();
		// A fresh controller reloads the saved policy. The expected 500 is the upper difference
		// amount that policy() entered.
		MR0030CashInPolicyMasterEditPanelCtrl again = onEdt(MR0030CashInPolicyMasterEditPanelCtrl::new);
		assertEquals("500", ((MR0030CashInPolicyMasterEditPanel) again.getPanel()).numEndDifferenceAllowRangeAmount.getValue());
	}

	/**
	 * Holds the acceptance numbers already inserted. Set.add returns false on a repeat, so U1 gets
	 * its rows once even though two tests call cashIn("U1").
	 */
	private static final java.util.Set<String> CASH_IN = new java.util.HashSet<String>();

	/** 取り込んだ入金(AR0070 の結果)を二行: 受付 utkNo の 1・2 行(1000 と 2000) */
	static void cashIn(String utkNo) throws Exception {
		if (!CASH_IN.add(utkNo)) {
			return;
		}
		// Rows 1 and 2 get amounts of 1000 * i, that is 1000 and 2000, for customer C1 through
		// bank B1, with the erase, exclusion and update flags all 0.
		for (int i = 1; i <= 2; i++) {
			sql("INSERT INTO AR_NYU_DAT (KAI_CODE, NYU_UTK_NO, NYU_GYO_NO, NYU_SYU_CODE, NYU_CODE_KBN, NYU_TOU_DATE, NYU_CBK_CODE,"
				+ " NYU_KANJYO_DATE, NYU_KIN, NYU_IRAI_NAME, NYU_TESU_KIN, NYU_ZEI_KIN, NYU_TORIKOMI_DATE, NYU_KESI_KBN, NYU_JOGAI_KBN,"
				+ " NYU_UPD_KBN, NYU_SHR_KBN, NYU_TRI_CODE, INP_DATE, UPD_DATE, PRG_ID, USR_ID) VALUES ('001', '" + utkNo + "', " + i
				+ ", '01', '1', DATE '2026-05-01', 'B1', DATE '2026-05-01', " + (1000 * i) + ", 'C1', 0, 0, DATE '2026-05-02', 0, 0, 0, 0,"
				+ " 'C1', DATE '2026-05-02', DATE '2026-05-02', 'AR0070', 'ADMIN')");
		}
		// Adds one control row per acceptance number, which ties the rows to bank B1.
		sql("INSERT INTO AR_CTL (KAI_CODE, CNT_NYU_UTK_NO, CNT_CBK_CODE, CNT_FROM_DATE, CNT_END_DATE, CNT_TORIKOMI_DATE) VALUES ('001', '"
			+ utkNo + "', 'B1', DATE '2026-05-01', DATE '2026-05-01', DATE '2026-05-02')");
	}

	/** AR0080: 未消込の入金を検索し、全行を例外にすると例外の検索に二行出る */
	@Test
	public void ar0080CashInDataException() throws Exception {
		cashIn("U1");
		messages();
		AR0080CashInDataExceptionProcessingPanelCtrl ctrl = onEdt(AR0080CashInDataExceptionProcessingPanelCtrl::new);
		AR0080CashInDataExceptionProcessingPanel p = (AR0080CashInDataExceptionProcessingPanel) ctrl.getPanel();
		onEdt(() -> {
			// Searches unerased rows, selects them all and marks them with update("1"), then
			// searches the exception side, where both rows of U1 are expected.
			p.rdoNotYetErasing.setSelected(true);
			ctrl.find();
			ctrl.allSelections();
			ctrl.update("1");
			p.rdoException.setSelected(true);
			ctrl.find();
			return null;
		});
		// Only update()'s confirmation appears; the searches raise nothing.
		assertEquals("[Q00004: Q00004]", messages().toString());
		assertEquals(2, p.ssJournal.getDataSource().getNumRows());
	}

	/** AR0090: 入金の明細をエクセルに出し、検索に合うものがなければ知らせる */
	@Test
	public void ar0090CashInDetailList() throws Exception {
		cashIn("U1");
		messages();
		AR0090CashInDetailListPanelCtrl ctrl = onEdt(AR0090CashInDetailListPanelCtrl::new);
		AR0090CashInDetailListPanel p = (AR0090CashInDetailListPanel) ctrl.getPanel();
		// The export is read back from the temp directory, so an old copy is deleted first and
		// only this run's file can satisfy the check.
		java.io.File xls = new java.io.File(System.getProperty("java.io.tmpdir"), "AR0090.xls");
		xls.delete();
		onEdt(() -> {
			// All three erase states are ticked, so U1's rows match whatever state ar0080 may have
			// left them in.
			p.chkNotYetErasing.setSelected(true);
			p.chkErasingFinish.setSelected(true);
			p.chkException.setSelected(true);
			ctrl.doExcel();
			return null;
		});
		assertEquals("[Q00011: Q00011]", messages().toString());
		assertTrue(ctrl.isBinaryResponse());
		// 選んだ消込区分がシートのヘッダーに出る
		assertEquals("C01173 C01319 C10125 C00293", new org.apache.poi.hssf.usermodel.HSSFWorkbook(
			new java.io.FileInputStream(xls)).getSheetAt(0).getHeader().getRight());
		onEdt(() -> {
			// An acceptance number with no rows makes the second export end in a warning after the
			// same confirmation.
			p.ctrlCashInAcceptNumber.setValue("U9");
			ctrl.doExcel();
			return null;
		});
		assertEquals("[Q00011: Q00011, W00100: W00100]", messages().toString());
	}

	private static boolean balance;

	/** 売掛の残高(売上の伝票の結果)を二行: 取引先 C1 の 2026/05 の請求、組織 O1 の部門 D1 */
	static void balance() throws Exception {
		// Unlike policy(), the flag is set only after every insert succeeds, so a failed attempt
		// is retried by the next caller.
		if (balance) {
			return;
		}
		// Marks K100 through KMK_CNT_AR and places department D1 under organization O1, which the
		// report screens below select.
		sql("UPDATE KMK_MST SET KMK_CNT_AR = '01' WHERE KAI_CODE = '001' AND KMK_CODE = 'K100'",
			"INSERT INTO DPK_MST (KAI_CODE, DPK_SSK, DPK_LVL_0, DPK_DEP_CODE, DPK_LVL) VALUES ('001', 'O1', 'D1', 'D1', 0)");
		for (int i = 1; i <= 2; i++) {
			// Inserts bills S1 and S2, on slips A1 and A2, of 1000 and 2000 for C1 in D1, with
			// nothing erased. The reports below expect their sum of 3000 or their count of 2.
			sql("INSERT INTO AR_ZAN (KAI_CODE, ZAN_DEP_CODE, ZAN_TRI_CODE, ZAN_SEI_NO, ZAN_SEI_DEN_DATE, ZAN_SEI_DEN_NO, ZAN_SEI_GYO_NO,"
				+ " ZAN_DATA_KBN, ZAN_KESI_DEN_NO, ZAN_KESI_GYO_NO, ZAN_KMK_CODE, ZAN_AR_DATE, ZAN_CUR_CODE, ZAN_CUR_RATE,"
				+ " ZAN_SEI_IN_KIN, ZAN_SEI_KIN, ZAN_KESI_IN_KIN, ZAN_KESI_KIN, ZAN_TRI_NAME) VALUES ('001', 'D1', 'C1', 'S" + i
				+ "', DATE '2026-05-10', 'A" + i + "', 1, '31', ' ', 0, 'K100', DATE '2026-06-30', 'JPY', 1, " + (1000 * i) + ", "
				+ (1000 * i) + ", 0, 0, 'C1')");
		}
		balance = true;
	}

	/** AR0030: 売掛金の残高一覧をエクセルに出し、対象年月がなければ知らせる */
	@Test
	public void ar0030BalanceList() throws Exception {
		balance();
		messages();
		AR0030AccountsReceivableBalanceListTableOutputInstructionPanelCtrl ctrl = onEdt(AR0030AccountsReceivableBalanceListTableOutputInstructionPanelCtrl::new);
		AR0030AccountsReceivableBalanceListTableOutputInstructionPanel p = (AR0030AccountsReceivableBalanceListTableOutputInstructionPanel) ctrl.getPanel();
		onEdt(() -> {
			// O1 is the organization that balance() placed over D1.
			p.ctrlOrganizationUnit.getOrganizationComboBox().getComboBox().addItem("O1");
			p.ctrlOrganizationUnit.getOrganizationComboBox().getComboBox().setSelectedItem("O1");
			p.dtObjectYears.setValue(DateUtil.toYMDDate("2026/05/01"));
			ctrl.doExcel();
			return null;
		});
		assertEquals("[Q00011: Q00011]", messages().toString());
		assertTrue(ctrl.isBinaryResponse());
		// T_AR0030 is the work table the export fills, and 1000 + 2000 = 3000 for C1.
		assertEquals(3000, count("SELECT SUM(TMP_KIN) FROM T_AR0030 WHERE TMP_TRI_CODE = 'C1'"));
	}

	/** AR0040: 売掛の残高明細書(二件の請求)をエクセルに出す */
	@Test
	public void ar0040BalanceStatement() throws Exception {
		balance();
		messages();
		AR0040AccountsReceivableBalanceStatementOutputInstructionPanelCtrl ctrl = onEdt(AR0040AccountsReceivableBalanceStatementOutputInstructionPanelCtrl::new);
		AR0040AccountsReceivableBalanceStatementOutputInstructionPanel p = (AR0040AccountsReceivableBalanceStatementOutputInstructionPanel) ctrl.getPanel();
		onEdt(() -> {
			p.ctrlOrganizationUnit.getOrganizationComboBox().getComboBox().addItem("O1");
			p.ctrlOrganizationUnit.getOrganizationComboBox().getComboBox().setSelectedItem("O1");
			p.dtObjectAppropriateDate.setValue(DateUtil.toYMDDate("2026/05/31"));
			ctrl.doExcel();
			return null;
		});
		assertEquals("[Q00011: Q00011]", messages().toString());
		assertTrue(ctrl.isBinaryResponse());
		// The work table holds one row per bill, giving 2.
		assertEquals(2, count("SELECT COUNT(*) FROM T_AR0040 WHERE TMP_TRI_CODE = 'C1'"));
	}

	/** AR5020: 入金遅延一覧(メインウィンドウから開く): 対象日がなければ知らせ、期日(6/30)を過ぎた 7/31 に二件の請求を画面とエクセルに出す */
	@Test
	public void ar5020CashInDelayList() throws Exception {
		balance();
		messages();
		// The AR5020 menu entry opens the AR0040 controller class, which is driven here through
		// its search and Excel buttons.
		AR0040AccountsReceivableBalanceStatementOutputInstructionPanelCtrl ctrl = JobTestSupport.open("AR5020",
			AR0040AccountsReceivableBalanceStatementOutputInstructionPanelCtrl.class);
		AR0040AccountsReceivableBalanceStatementOutputInstructionPanel p = ctrl.panel;
		onEdt(() -> {
			p.ctrlOrganizationUnit.getOrganizationComboBox().getComboBox().addItem("O1");
			p.ctrlOrganizationUnit.getOrganizationComboBox().getComboBox().setSelectedItem("O1");
			// A null target date makes the search stop with a warning that carries one parameter.
			p.dtObjectAppropriateDate.setValue(null);
			p.btnSearch.doClick();
			return null;
		});
		assertEquals("[W00034: W00034 [C10255]]", messages().toString());
		onEdt(() -> {
			p.dtObjectAppropriateDate.setValue(DateUtil.toYMDDate("2026/07/31"));
			p.btnSearch.doClick();
			return null;
		});
		assertEquals("[Q00011: Q00011]", messages().toString());
		// 部門、取引先、科目、伝票日付・番号、請求番号、期日、通貨、請求額、消込額、残高…
		for (int r = 0; r < 2; r++) {
			StringBuilder row = new StringBuilder();
			for (int c = 0; c < 22; c++) {
				row.append(c == 0 ? "" : "|").append(p.ssJournal.getDataSource().getTableDataItem(r, c));
			}
			String kin = (r + 1) + ",000";
			assertEquals("D1|D1|C1|C1||K100|K100|2026/05/10|A" + (r + 1) + "|S" + (r + 1) + "||2026/06/30||JPY||" + kin + "||0||" + kin
				+ "||" + kin, row.toString());
		}
		onEdt(() -> {
			p.btnExcel.doClick();
			return null;
		});
		assertEquals("[Q00011: Q00011]", messages().toString());
		assertTrue(ctrl.isBinaryResponse());
		assertEquals(2, count("SELECT COUNT(*) FROM T_AR5020 WHERE TMP_TRI_CODE = 'C1'"));
	}

	/** AR0060: 月次の入金予定表(6 月期日の二件の請求)をエクセルに出す */
	@Test
	public void ar0060MensalCashInDueTotal() throws Exception {
		balance();
		messages();
		AR0060MensalCashInDueTotalTableOutputInstructionPanelCtrl ctrl = onEdt(AR0060MensalCashInDueTotalTableOutputInstructionPanelCtrl::new);
		AR0060MensalCashInDueTotalTableOutputInstructionPanel p = (AR0060MensalCashInDueTotalTableOutputInstructionPanel) ctrl.getPanel();
		onEdt(() -> {
			p.ctrlOrganizationUnit.getOrganizationComboBox().getComboBox().addItem("O1");
			p.ctrlOrganizationUnit.getOrganizationComboBox().getComboBox().setSelectedItem("O1");
			p.dtObjectCashInYears.setValue(DateUtil.toYMDDate("2026/05/01"));
			ctrl.doExcel();
			return null;
		});
		assertEquals("[Q00011: Q00011]", messages().toString());
		assertTrue(ctrl.isBinaryResponse());
		// Rows with GOUKEI_FLG '1' are left out, so only the two bills add up, to 3000.
		assertEquals(3000, count("SELECT SUM(MONTH1_KIN) FROM T_AR0060 WHERE TRICODE = 'C1' AND GOUKEI_FLG <> '1'"));
	}

	private static boolean erased;

	/** 受付 U2 の二件の入金で C1 の二件の請求を AR0100 の画面で依頼人名だけで自動に消し込み、確定する(一度だけ) */
	static void erased() throws Exception {
		if (erased) {
			return;
		}
		// The flag is raised first, as in policy(). The method then builds the policy, cash-in U2
		// and the bills that automatic erasing needs.
		erased = true;
		policy();
		cashIn("U2");
		balance();
		messages();
		AR0100AutomaticErasingProcessingPanelCtrl ctrl = onEdt(AR0100AutomaticErasingProcessingPanelCtrl::new);
		AR0100AutomaticErasingProcessingPanel p = (AR0100AutomaticErasingProcessingPanel) ctrl.getPanel();
		onEdt(() -> {
			p.ctrlCashInAcceptNumber.setValue("U2");
			p.chkNotYetErasing.setSelected(true);
			ctrl.doSearch();
			// Only the first key is ticked. C1 appears both as NYU_IRAI_NAME in cashIn() and as
			// ZAN_TRI_NAME in balance(), which is what pairs the two cash-in rows with the two
			// bills.
			p.chkAutomaticErasingKey1.setSelected(true);
			p.chkAutomaticErasingKey2.setSelected(false);
			p.chkAutomaticErasingKey3.setSelected(false);
			ctrl.doAutoErasingCheck();
			ctrl.settle();
			return null;
		});
		// 確定のあとの再検索には未消込が残らない
		assertEquals("[W00100: W00100, I00008: I00008]", messages().toString());
	}

	/** AR0100: 自動の消込を確定すると消込のデータが二行でき、入金は消込済になる */
	@Test
	public void ar0100AutomaticErasing() throws Exception {
		erased();
		// One erasing row is expected per matched pair, and both cash-in rows of U2 must carry
		// NYU_KESI_KBN 1.
		assertEquals(2, count("SELECT COUNT(*) FROM AR_KES_DAT WHERE KAI_CODE = '001' AND ZAN_NYU_UTK_NO = 'U2'"));
		assertEquals(2, count("SELECT COUNT(*) FROM AR_NYU_DAT WHERE NYU_UTK_NO = 'U2' AND NYU_KESI_KBN = 1"));
	}

	/** AR0100: 対象部門の検索ダイアログで部門を検索して選ぶと、その部門と名称が出る */
	@Test
	public void ar0100DepartmentSearch() throws Exception {
		policy();
		messages();
		AR0100AutomaticErasingProcessingPanelCtrl ctrl = JobTestSupport.open("AR0100", AR0100AutomaticErasingProcessingPanelCtrl.class);
		AR0100AutomaticErasingProcessingPanel p = (AR0100AutomaticErasingProcessingPanel) ctrl.getPanel();
		// Installs the search-and-pick handler before the action opens the dialog.
		first();
		onEdt(() -> { ctrl.showBmnSearchDialog(); return null; });
		JobTestSupport.dialogs = null;
		assertEquals("[]", messages().toString());
		// Department 100 and its name are not inserted by this class; they come from data already
		// in the database.
		assertEquals("100 Head office", p.ctrlAppropriateDepartment.getValue() + " " + p.ctrlAppropriateDepartment.getNotice().getText());
	}

	/** 検索ダイアログで検索し、一行目を選ぶ */
	static void first() {
		// Looks up btnSearch, ssJournal and btnSettle by name, the same names REFDialog declares,
		// so the handler fits any dialog built that way. Setting the current cell to (0, 0) picks
		// the first result before settling.
		JobTestSupport.dialogs = w -> {
			field(w, "btnSearch", javax.swing.AbstractButton.class).doClick();
			field(w, "ssJournal", jp.co.zaltefen.trans.common.gui.TTable.class).setCurrentCell(0, 0);
			field(w, "btnSettle", javax.swing.AbstractButton.class).doClick();
		};
	}

	/** AR0010: 社員の検索ダイアログで検索して選ぶと、シードの社員とその名称が出る */
	@Test
	public void ar0010EmployeeSearch() throws Exception {
		policy();
		messages();
		AR0010AccountsReceivableAppropriateSlipInputInstructionPanelCtrl ctrl = JobTestSupport.open("AR0010",
			AR0010AccountsReceivableAppropriateSlipInputInstructionPanelCtrl.class);
		onEdt(() -> { ctrl.panel.dtSlipDate.setValue(DateUtil.toYMDDate("2026/05/20")); return null; });
		first();
		onEdt(() -> { ctrl.empSearch(ctrl.panel.ctrlEmployee); return null; });
		JobTestSupport.dialogs = null;
		assertEquals("[]", messages().toString());
		assertEquals("0001 Employee 0001", ctrl.panel.ctrlEmployee.getValue() + " " + ctrl.panel.ctrlEmployee.getNotice().getText());
	}

	/** AR0110: 消込の結果の一覧に受付 U2 が出て、選んでエクセルに出す。選ばなければ知らせる */
	@Test
	public void ar0110ErasingResultList() throws Exception {
		erased();
		messages();
		AR0110ErasingResultListPanelCtrl ctrl = onEdt(AR0110ErasingResultListPanelCtrl::new);
		AR0110ErasingResultListPanel p = (AR0110ErasingResultListPanel) ctrl.getPanel();
		onEdt(() -> { p.rdoAll.setSelected(true); return null; }); // 伝票を作ったかによらず(AR0120 の前でも後でも)
		// Drains anything raised by switching the radio button.
		messages();
		onEdt(() -> {
			ctrl.doExcel();
			return null;
		});
		// With no row ticked, the export confirmation is followed by a warning that carries one
		// parameter.
		assertEquals("[Q00011: Q00011, W00143: W00143 [C00381]]", messages().toString());
		onEdt(() -> {
			// Column 1 of the first row holds acceptance number U2. Column 0 holds a check box,
			// which is ticked to choose the row.
			assertEquals("U2", p.ssJournal.getDataSource().getTableDataItem(0, 1));
			((jp.co.zaltefen.trans.common.gui.TCheckBox) p.ssJournal.getComponent(0, 0)).setSelected(true);
			ctrl.doExcel();
			return null;
		});
		assertEquals("[Q00011: Q00011]", messages().toString());
		assertTrue(ctrl.isBinaryResponse());
	}

	private static boolean slipped;

	/** 消し込んだ受付 U2 を AR0120 の画面で選んで入金の仕訳を作る(一度だけ)。選ばなければ知らせる */
	static void slipped() throws Exception {
		if (slipped) {
			return;
		}
		slipped = true;
		erased();
		messages();
		AR0120CashInAutoSlipMakePanelCtrl ctrl = onEdt(AR0120CashInAutoSlipMakePanelCtrl::new);
		AR0120CashInAutoSlipMakePanel p = (AR0120CashInAutoSlipMakePanel) ctrl.getPanel();
		onEdt(() -> {
			// initPanel() loads the list. The first slipMake() has no ticked row, so it only
			// warns.
			ctrl.initPanel();
			ctrl.slipMake();
			return null;
		});
		assertEquals("[W00215: W00215]", messages().toString());
		onEdt(() -> {
			assertEquals("U2", p.ssJournal.getDataSource().getTableDataItem(0, 1));
			((jp.co.zaltefen.trans.common.gui.TCheckBox) p.ssJournal.getComponent(0, 0)).setSelected(true);
			// The row is ticked and made current before slip making. The completion message
			// carries one parameter.
			p.ssJournal.setCurrentCell(0, 1);
			ctrl.slipMake();
			return null;
		});
		assertEquals("[Q00004: Q00004, I00017: I00017 [2]]", messages().toString());
	}

	/** AR0120: 入金の仕訳ができ、受付に伝票の日付が入る */
	@Test
	public void ar0120CashInAutoSlipMake() throws Exception {
		slipped();
		// The control row for U2 gains a slip date, and at least one journal detail row exists.
		assertEquals(1, count("SELECT COUNT(*) FROM AR_CTL WHERE CNT_NYU_UTK_NO = 'U2' AND CNT_DENPYO_DATE IS NOT NULL"));
		assertTrue(count("SELECT COUNT(*) FROM SWK_DTL WHERE KAI_CODE = '001'") > 0);
	}

	/** 全銀の振込入金通知の一行(200 桁) */
	private static String record(String... fields) {
		// Concatenates the fields as given, pads with spaces to 200 characters and appends CRLF;
		// longer input is not cut. For example, record("9") gives "9", 199 spaces and CRLF, 202
		// characters in all. Half-width katakana count as one character and encode to one byte in
		// Windows-31J, so such records stay at 200 bytes.
		StringBuilder b = new StringBuilder();
		for (String f : fields) {
			b.append(f);
		}
		while (b.length() < 200) {
			b.append(' ');
		}
		return b.append("\r\n").toString();
	}

	/** 右寄せで 0 を埋める */
	private static String num(long v, int width) {
		// Zero-pads to width: num(1000, 10) gives 0000001000. A value that needs more digits than
		// width is not cut.
		return String.format("%0" + width + "d", v);
	}

	/** AR0070: 口座 B1 への振込入金通知(二件、半角カナの依頼人名も)を選んで取り込む。レコード長の違うファイルは拒む */
	@Test
	public void ar0070CashInDataUptake() throws Exception {
		policy();
		java.io.File ok = java.io.File.createTempFile("fbdata", ".dat");
		java.io.File bad = java.io.File.createTempFile("fbdata", ".dat");
		ok.deleteOnExit();
		bad.deleteOnExit();
		// The header carries bank 0001, branch 001, account type 1 and number 1234567, the same
		// values as bank B1 in start().
		String header = record("1", "01", "0", "080501", "080501", "080531", "0001", pad("BNK", 15), "001", pad("STN", 15), "1",
			"1234567", pad("ACC", 40));
		String data = "";
		for (int i = 1; i <= 2; i++) {
			// Data records 1 and 2 carry 1000 and 2000. The second requester name is in half-width
			// katakana.
			data += record("2", num(i, 6), "080510", "080510", num(1000 * i, 10), num(0, 10), pad("", 10), pad(i == 1 ? "C1" : "ｶ)ﾃｽﾄ", 48),
				pad("", 15), pad("", 15), " ", num(0, 12), num(0, 12), pad("", 20));
		}
		// Trailer 8 repeats the count 2 and the total 3000 = 1000 + 2000, and end record 9
		// follows.
		java.nio.file.Files.write(ok.toPath(), (header + data + record("8", num(2, 6), num(3000, 12)) + record("9"))
			.getBytes("Windows-31J"));
		// trim() strips the header's padding and the last data record's padding, so those records
		// fall short of 200 and the file is refused. US-ASCII turns the katakana into ? bytes.
		java.nio.file.Files.write(bad.toPath(), (header.trim() + "\r\n" + data.trim() + "\r\n").getBytes("US-ASCII"));
		int before = count("SELECT COUNT(*) FROM AR_NYU_DAT");
		messages();
		AR0070CashInDataUptakeProcessingPanelCtrl ctrl = onEdt(AR0070CashInDataUptakeProcessingPanelCtrl::new);
		// Each file is uploaded through the file chooser that the handler fills: the good file
		// yields the info message and two rows, the bad one a warning and no rows.
		for (java.io.File f : new java.io.File[] { ok, bad }) {
			JobTestSupport.dialogs = w -> {
				javax.swing.JFileChooser c = JobTestSupport.find(w, javax.swing.JFileChooser.class);
				c.setSelectedFile(f);
				c.approveSelection();
			};
			onEdt(() -> { ctrl.upload(); return null; });
		}
		JobTestSupport.dialogs = null;
		assertEquals("[I00013: I00013, W00244: W00244]", messages().toString());
		assertEquals(before + 2, count("SELECT COUNT(*) FROM AR_NYU_DAT"));
		// The half-width name is stored unchanged.
		assertEquals(1, count("SELECT COUNT(*) FROM AR_NYU_DAT WHERE NYU_IRAI_NAME = 'ｶ)ﾃｽﾄ'"));
	}

	/** AR0070(メインウィンドウから開く): トレーラのない振込入金通知(ヘッダ・データ・エンド)は取り込まない */
	@Test
	public void ar0070FileWithoutTrailer() throws Exception {
		policy();
		java.io.File f = java.io.File.createTempFile("fbdata", ".dat");
		f.deleteOnExit();
		// Writes a header, one data record of 1500 and end record 9, but no trailer 8.
		java.nio.file.Files.write(f.toPath(), (record("1", "01", "0", "080501", "080501", "080531", "0001", pad("BNK", 15), "001",
			pad("STN", 15), "1", "1234567", pad("ACC", 40)) + record("2", num(1, 6), "080510", "080510", num(1500, 10), num(0, 10),
			pad("", 10), pad("C1", 48), pad("", 15), pad("", 15), " ", num(0, 12), num(0, 12), pad("", 20)) + record("9"))
			.getBytes("US-ASCII"));
		int before = count("SELECT COUNT(*) FROM AR_NYU_DAT");
		messages();
		AR0070CashInDataUptakeProcessingPanelCtrl ctrl = JobTestSupport.open("AR0070", AR0070CashInDataUptakeProcessingPanelCtrl.class);
		JobTestSupport.dialogs = w -> {
			javax.swing.JFileChooser c = JobTestSupport.find(w, javax.swing.JFileChooser.class);
			c.setSelectedFile(f);
			c.approveSelection();
		};
		onEdt(() -> { ctrl.upload(); return null; });
		JobTestSupport.dialogs = null;
		assertEquals("[W00244: W00244]", messages().toString());
		// The row count is unchanged, so none of the file is stored, not even its valid data
		// record.
		assertEquals(before, count("SELECT COUNT(*) FROM AR_NYU_DAT"));
	}

	private static String pad(String s, int width) {
		// Right-pads with spaces and never truncates: pad("BNK", 15) gives BNK plus 12 spaces, and
		// pad("", 10) gives ten spaces.
		StringBuilder b = new StringBuilder(s);
		while (b.length() < width) {
			b.append(' ');
		}
		return b.toString();
	}

	/** AR0020: AR0120 の入金の仕訳の売掛の二行を消込の入力の一覧に検索し、一行目の入金で請求を消し込む */
	@Test
	public void ar0020ErasingInputList() throws Exception {
		slipped();
		messages();
		AR0020AccountsReceivableErasingInputListPanelCtrl ctrl = onEdt(AR0020AccountsReceivableErasingInputListPanelCtrl::new);
		AR0020AccountsReceivableErasingInputListPanel p = (AR0020AccountsReceivableErasingInputListPanel) ctrl.getPanel();
		onEdt(() -> {
			p.dtBeginCollectionDate.setValue(DateUtil.toYMDDate("2026/05/01"));
			p.dtEndCollectionDate.setValue(DateUtil.toYMDDate("2026/05/31"));
			// search("0") is expected to list the two receivable lines that AR0120 created and to
			// enable journal input.
			ctrl.search("0");
			return null;
		});
		assertEquals("[]", messages().toString());
		assertEquals(2, p.ssJournal.getDataSource().getNumRows());
		assertTrue(p.btnJournalInput.isEnabled());
		// 一行目の入金(1000)で C1 のもう一つの請求 S3(1000、組織 O1 の外の部門 D2)を売掛残額の一覧から選んで消し込み、登録する
		sql("INSERT INTO AR_ZAN (KAI_CODE, ZAN_DEP_CODE, ZAN_TRI_CODE, ZAN_SEI_NO, ZAN_SEI_DEN_DATE, ZAN_SEI_DEN_NO, ZAN_SEI_GYO_NO,"
			+ " ZAN_DATA_KBN, ZAN_KESI_DEN_NO, ZAN_KESI_GYO_NO, ZAN_KMK_CODE, ZAN_AR_DATE, ZAN_CUR_CODE, ZAN_CUR_RATE,"
			+ " ZAN_SEI_IN_KIN, ZAN_SEI_KIN, ZAN_KESI_IN_KIN, ZAN_KESI_KIN, ZAN_TRI_NAME) VALUES ('001', 'D2', 'C1', 'S3',"
			+ " DATE '2026-05-10', 'A3', 1, '31', ' ', 0, 'K100', DATE '2026-06-30', 'JPY', 1, 1000, 1000, 0, 0, 'C1')");
		// One handler serves two dialogs. The edit dialog opens the balance list through its
		// button, then settles the slip with printing stopped. Any other window is taken as that
		// list, where the handler searches, selects row 0 and settles.
		JobTestSupport.dialogs = w -> {
			if (w instanceof AR0020AccountsReceivableErasingInputEditDialog) {
				AR0020AccountsReceivableErasingInputEditDialog d = (AR0020AccountsReceivableErasingInputEditDialog) w;
				d.btnAccountsReceivableBalance.doClick();
				d.chkSlipPrintStop.setSelected(true);
				d.btnSettleSlip.doClick();
			} else { // 005 の売掛残額の一覧: 得意先 C1 の残高を検索し、一行目を選んで消し込む
				field(w, "btnSearch", javax.swing.AbstractButton.class).doClick();
				field(w, "ssJournal", jp.co.zaltefen.trans.common.gui.TTable.class).setRowSelection(0, 0);
				field(w, "btnSettle", javax.swing.AbstractButton.class).doClick();
			}
		};
		onEdt(() -> {
			// Row 0, the 1000 cash-in line, is made current for journal input.
			p.ssJournal.setCurrentCell(0, 0);
			ctrl.journalInput();
			return null;
		});
		JobTestSupport.dialogs = null;
		assertEquals("[Q00004: Q00004 [null], I00013: I00013 [null]]", messages().toString());
		// S3, in D2 outside O1, ends up erased by 1000 with an erasing slip number filled in, and
		// exactly one slip of type 032 exists.
		assertEquals(1, count("SELECT COUNT(*) FROM AR_ZAN WHERE ZAN_SEI_NO = 'S3' AND ZAN_KESI_KIN = 1000 AND ZAN_KESI_DEN_NO <> ' '"));
		assertEquals(1, count("SELECT COUNT(*) FROM AR_SWK_HDR WHERE SWK_DEN_SYU = '032'"));
	}


	/** AR0010: 売掛金 3000 の伝票を売上の二行(1000 と 2000)で登録し、印刷する。貸借が合わなければ拒む */
	@Test
	public void ar0010AppropriateSlip() throws Exception {
		policy();
		messages();
		AR0010AccountsReceivableAppropriateSlipInputInstructionPanelCtrl ctrl = onEdt(AR0010AccountsReceivableAppropriateSlipInputInstructionPanelCtrl::new);
		AR0010AccountsReceivableAppropriateSlipInputInstructionPanel p = ctrl.panel;
		java.io.File pdf = new java.io.File(System.getProperty("java.io.tmpdir"), "AR0010.pdf");
		pdf.delete();
		// The first pass uses a 3000 header with lines of 1000 and 2000, which balance. The second
		// pass uses a single 1000 line against 3000 and is refused with a warning.
		for (String[] kins : new String[][] { { "1000", "2000" }, { "1000" } }) {
			onEdt(() -> {
				p.dtSlipDate.setValue(DateUtil.toYMDDate("2026/05/20"));
				p.ctrlHeaderAppropriateDepartment.setValue("D1");
				p.ctrlHeaderItemUnit.setItemCode("K100");
				p.ctrlHeaderCustomer.setValue("C1");
				p.dtCashInDueDate.setValue(DateUtil.toYMDDate("2026/06/30"));
				p.numInvoiceAmount.setValue("3000");
				// sumKin(), numInputAmountLostFocus() and settleRowSlip() are called in the order
				// the screen's focus changes and row button would run them.
				ctrl.sumKin();
				for (String kin : kins) {
					p.ctrlDetailAppropriateDepartment.setValue("D1");
					p.ctrlDetailItemUnit.setItemCode("K100");
					p.numInputAmount.setValue(kin);
					ctrl.numInputAmountLostFocus();
					ctrl.settleRowSlip();
				}
				ctrl.settleSlip();
				return null;
			});
		}
		assertEquals("[Q00004: Q00004, I00013: I00013, W00121: W00121]", messages().toString());
		// Only the balanced slip is saved: one header of 3000 with type 031.
		assertEquals(1, count("SELECT COUNT(*) FROM AR_SWK_HDR WHERE SWK_TRI_CODE = 'C1' AND SWK_KIN = 3000 AND SWK_DEN_SYU = '031'"));
		assertTrue(pdf.length() > 0); // 登録した伝票の印刷
		// Three detail rows are expected: the two entered lines and one more.
		assertEquals(3, count("SELECT COUNT(*) FROM SWK_DTL d JOIN AR_SWK_HDR h ON h.KAI_CODE = d.KAI_CODE AND h.SWK_DEN_NO = d.SWK_DEN_NO"
			+ " WHERE h.SWK_TRI_CODE = 'C1' AND h.SWK_DEN_SYU = '031'"));
	}

	/** AR0010: 売上 4110 の 1000 に売上の税 02 (シードの 10 %、外税)を選び、取引先 0001 への売掛金 1210 の 1100 の伝票を登録する */
	@Test
	public void ar0010SalesTax() throws Exception {
		policy();
		messages();
		AR0010AccountsReceivableAppropriateSlipInputInstructionPanelCtrl ctrl = JobTestSupport.open("AR0010",
			AR0010AccountsReceivableAppropriateSlipInputInstructionPanelCtrl.class);
		AR0010AccountsReceivableAppropriateSlipInputInstructionPanel p = ctrl.panel;
		onEdt(() -> {
			p.dtSlipDate.setValue(DateUtil.toYMDDate("2026/05/25"));
			p.ctrlHeaderAppropriateDepartment.setValue("100");
			p.ctrlHeaderItemUnit.setItemCode("1210");
			p.ctrlHeaderCustomer.setValue("0001");
			p.dtCashInDueDate.setValue(DateUtil.toYMDDate("2026/06/30"));
			p.numInvoiceAmount.setValue("1100");
			ctrl.sumKin();
			p.ctrlDetailAppropriateDepartment.setValue("100");
			p.ctrlDetailItemUnit.setItemCode("4110");
			// Tax is exclusive, so 10 % of 1000 = 100 is added on top, giving 1100, the invoice
			// amount.
			p.rdoTaxExclusive.setSelected(true);
			p.numInputAmount.setValue("1000");
			ctrl.numInputAmountLostFocus();
			p.ctrlTaxDivision.setValue("02");
			// Runs the check that leaving the tax field would run, so tax code 02 applies before
			// the line is settled.
			ctrl.taxDivisionLostFocus(p.ctrlTaxDivision);
			ctrl.settleRowSlip();
			ctrl.settleSlip();
			return null;
		});
		assertEquals("[Q00004: Q00004, I00013: I00013]", messages().toString());
		// 売上 1000 (税 02 の 100)、売掛金 1100、仮受消費税 2210 の 100
		assertEquals(1, count("SELECT COUNT(*) FROM AR_SWK_HDR WHERE SWK_TRI_CODE = '0001' AND SWK_KIN = 1100"));
		// Each detail is folded into account,amount,tax code,tax amount, and all three tuples must
		// match. The empty third field matches lines without a tax code.
		assertEquals(3, count("SELECT COUNT(*) FROM SWK_DTL d JOIN AR_SWK_HDR h ON h.KAI_CODE = d.KAI_CODE AND h.SWK_DEN_NO = d.SWK_DEN_NO"
			+ " WHERE h.SWK_TRI_CODE = '0001' AND d.SWK_KMK_CODE || ',' || CAST(d.SWK_KIN AS INT) || ',' || d.SWK_ZEI_CODE || ','"
			+ " || CAST(d.SWK_ZEI_KIN AS INT) IN ('4110,1000,02,100', '1210,1100,,0', '2210,100,,0')"));
	}

	/** MR0010: 売掛の伝票のパターン P1 を売上の二行で登録する。同じ番号の二度目は拒む */
	@Test
	public void mr0010AppropriateSlipPattern() throws Exception {
		policy();
		messages();
		MR0010AccountsReceivableAppropriateSlipPatternInputInstructionPanelCtrl ctrl = onEdt(MR0010AccountsReceivableAppropriateSlipPatternInputInstructionPanelCtrl::new);
		MR0010AccountsReceivableAppropriateSlipPatternInputInstructionPanel p = ctrl.panel;
		// The same pattern number P1 is entered twice, and the second settle is refused.
		for (int i = 0; i < 2; i++) {
			onEdt(() -> {
				p.ctrlPatternNumber.setValue("P1");
				p.dtSlipDate.setValue(DateUtil.toYMDDate("2026/05/20"));
				p.ctrlHeaderAppropriateDepartment.setValue("D1");
				p.ctrlHeaderItemUnit.setItemCode("K100");
				p.ctrlHeaderCustomer.setValue("C1");
				p.dtCashInDueDate.setValue(DateUtil.toYMDDate("2026/06/30"));
				p.numInvoiceAmount.setValue("3000");
				ctrl.sumKin();
				for (String kin : new String[] { "1000", "2000" }) {
					p.ctrlDetailAppropriateDepartment.setValue("D1");
					p.ctrlDetailItemUnit.setItemCode("K100");
					p.numInputAmount.setValue(kin);
					ctrl.numInputAmountLostFocus();
					ctrl.settleRowSlip();
				}
				ctrl.settleSlip();
				return null;
			});
		}
		assertEquals("[Q00004: Q00004, I00008: I00008, W00005: W00005 [C00987]]", messages().toString());
		assertEquals(1, count("SELECT COUNT(*) FROM AR_SWK_PTN_HDR WHERE SWK_DEN_NO = 'P1' AND SWK_KIN = 3000"));
		assertEquals(3, count("SELECT COUNT(*) FROM SWK_PTN_DTL WHERE SWK_DEN_NO = 'P1'"));
	}

	/** 伝票・パターンの検索ダイアログで番号を打ち、欄を出て(チェックの後)選択を押す */
	static void pick(String no) {
		JobTestSupport.dialogs = w -> {
			// Takes the first text field in the dialog, types the number and calls its
			// InputVerifier directly, because no focus change happens here. The field must have a
			// verifier, or this throws.
			javax.swing.JTextField code = JobTestSupport.find(w, javax.swing.JTextField.class);
			code.setText(no);
			code.getInputVerifier().verify(code);
			field(w, "btnSettle", javax.swing.AbstractButton.class).doClick();
		};
	}

	/**
	 * MR0010 で登録したパターン P63 を修正し(入金予定日)、AR0010 の仕訳辞書で呼び出して伝票にし、その伝票を修正し、複写し、削除する
	 * (シードの部門 100、売掛金 1210、取引先 0001、売上 4110)
	 */
	@Test
	public void ar0010PatternModifyCopyDelete() throws Exception {
		policy();
		messages();
		MR0010AccountsReceivableAppropriateSlipPatternInputInstructionPanelCtrl mr = JobTestSupport.open("MR0010",
			MR0010AccountsReceivableAppropriateSlipPatternInputInstructionPanelCtrl.class);
		MR0010AccountsReceivableAppropriateSlipPatternInputInstructionPanel mp = mr.panel;
		onEdt(() -> {
			// Pattern P63 has a 630 header on receivable 1210 for customer 0001 and one 4110 sales
			// line of 630 in department 100.
			mp.ctrlPatternNumber.setValue("P63");
			mp.dtSlipDate.setValue(DateUtil.toYMDDate("2026/05/20"));
			mp.ctrlHeaderAppropriateDepartment.setValue("100");
			mp.ctrlHeaderItemUnit.setItemCode("1210");
			mp.ctrlHeaderCustomer.setValue("0001");
			mp.dtCashInDueDate.setValue(DateUtil.toYMDDate("2026/06/30"));
			mp.numInvoiceAmount.setValue("630");
			mr.sumKin();
			mp.ctrlDetailAppropriateDepartment.setValue("100");
			mp.ctrlDetailItemUnit.setItemCode("4110");
			mp.numInputAmount.setValue("630");
			mr.numInputAmountLostFocus();
			mr.settleRowSlip();
			mr.settleSlip();
			return null;
		});
		pick("P63");
		onEdt(() -> {
			// updateSlip() opens the search dialog that pick() fills with P63. Only the due date
			// then changes before the save.
			mr.updateSlip();
			mp.dtCashInDueDate.setValue(DateUtil.toYMDDate("2026/07/31"));
			mr.settleSlip();
			return null;
		});
		// Two confirmation and completion pairs are expected: the first save and the update.
		assertEquals("[Q00004: Q00004, I00008: I00008, Q00004: Q00004, I00008: I00008]", messages().toString());
		assertEquals(1, count("SELECT COUNT(*) FROM AR_SWK_PTN_HDR WHERE SWK_DEN_NO = 'P63' AND SWK_AR_DATE = DATE '2026-07-31'"));
		AR0010AccountsReceivableAppropriateSlipInputInstructionPanelCtrl ctrl = JobTestSupport.open("AR0010",
			AR0010AccountsReceivableAppropriateSlipInputInstructionPanelCtrl.class);
		pick("P63");
		onEdt(() -> {
			// journalDictionary() loads P63 through the same pick handler, and saving makes an
			// ordinary slip with the pattern's updated due date.
			ctrl.journalDictionary();
			ctrl.settleSlip();
			return null;
		});
		String slip = "SELECT COUNT(*) FROM AR_SWK_HDR WHERE SWK_TRI_CODE = '0001' AND SWK_KIN = 630";
		assertEquals(1, count(slip + " AND SWK_AR_DATE = DATE '2026-07-31'"));
		// text() returns the first row's value. Exactly one slip for 0001 with 630 exists at this
		// point.
		String denNo = text("SELECT SWK_DEN_NO FROM AR_SWK_HDR WHERE SWK_TRI_CODE = '0001' AND SWK_KIN = 630");
		pick(denNo);
		onEdt(() -> {
			ctrl.updateSlip();
			ctrl.panel.dtCashInDueDate.setValue(DateUtil.toYMDDate("2026/08/31"));
			ctrl.settleSlip();
			return null;
		});
		assertEquals(1, count(slip + " AND SWK_AR_DATE = DATE '2026-08-31' AND SWK_DEN_NO = '" + denNo + "'"));
		pick(denNo);
		onEdt(() -> {
			// copySlip() loads the slip as a new one, so saving yields a second slip with the same
			// amount and date.
			ctrl.copySlip();
			ctrl.settleSlip();
			return null;
		});
		assertEquals(2, count(slip + " AND SWK_AR_DATE = DATE '2026-08-31'"));
		pick(denNo);
		onEdt(() -> {
			ctrl.updateSlip();
			// deleteSlip() removes the loaded original, so only the copy remains.
			ctrl.deleteSlip();
			return null;
		});
		JobTestSupport.dialogs = null;
		assertEquals(0, count(slip + " AND SWK_DEN_NO = '" + denNo + "'"));
		assertEquals(1, count(slip));
		// Four pairs are expected: the pattern's use, the update, the copy, and the delete
		// confirmation with its completion.
		assertEquals("[Q00004: Q00004, I00013: I00013, Q00004: Q00004, I00013: I00013, Q00004: Q00004, I00013: I00013,"
			+ " Q00007: Q00007, I00013: I00013]", messages().toString());
	}

	/**
	 * AR0010: 請求書の様式は空で開き、MR0020 で様式 AR0010.xls を入れた請求区分 I1 と「請求書作成」で 700 の伝票を登録すると、
	 * 請求書のワークブックにその金額が出る
	 */
	@Test
	public void ar0010Invoice() throws Exception {
		policy();
		messages();
		MR0020RequestDivisionMasterListPanelCtrl mr = JobTestSupport.open("MR0020", MR0020RequestDivisionMasterListPanelCtrl.class);
		// Registers request division I1 with invoice format AR0010.xls.
		JobTestSupport.dialogs = w -> {
			MR0020RequestDivisionMasterEditDialog d = (MR0020RequestDivisionMasterEditDialog) w;
			d.ctrlRequestDivision.setValue("I1");
			d.ctrlRequestDivisionName.setValue("I1");
			d.ctrlRequestDivisionSearchName.setValue("I1");
			d.ctrlInvoiceformat.setValue("AR0010.xls");
			try {
				d.dtBeginDate.setValue(DateUtil.toYMDDate("2000/01/01"));
				d.dtEndDate.setValue(DateUtil.toYMDDate("2099/12/31"));
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			d.btnSettle.doClick();
		};
		onEdt(() -> { mr.insert(); return null; });
		JobTestSupport.dialogs = null;
		AR0010AccountsReceivableAppropriateSlipInputInstructionPanelCtrl ctrl = JobTestSupport.open("AR0010",
			AR0010AccountsReceivableAppropriateSlipInputInstructionPanelCtrl.class);
		AR0010AccountsReceivableAppropriateSlipInputInstructionPanel p = ctrl.panel;
		assertEquals("", p.ctrlInvoiceForm.getValue());
		// The workbook name is the format name plus .xls. Deleting it first means only this run's
		// output is read.
		java.io.File xls = new java.io.File(System.getProperty("java.io.tmpdir"), "AR0010.xls.xls");
		xls.delete();
		onEdt(() -> {
			p.dtSlipDate.setValue(DateUtil.toYMDDate("2026/05/26"));
			p.ctrlHeaderAppropriateDepartment.setValue("100");
			p.ctrlHeaderItemUnit.setItemCode("1210");
			p.ctrlHeaderCustomer.setValue("0001");
			p.ctrlInvoiceForm.setValue("I1");
			// Applies division I1 as leaving the field would.
			ctrl.invoiceFormFocusLost(p.ctrlInvoiceForm);
			p.chkMakeInvoice.setSelected(true);
			p.chkSlipPrintStop.setSelected(true);
			p.dtCashInDueDate.setValue(DateUtil.toYMDDate("2026/06/30"));
			p.numInvoiceAmount.setValue("700");
			ctrl.sumKin();
			p.ctrlDetailAppropriateDepartment.setValue("100");
			p.ctrlDetailItemUnit.setItemCode("4110");
			p.numInputAmount.setValue("700");
			ctrl.numInputAmountLostFocus();
			ctrl.settleRowSlip();
			ctrl.settleSlip();
			return null;
		});
		assertEquals("[Q00004: Q00004, I00013: I00013]", messages().toString());
		org.apache.poi.hssf.usermodel.HSSFSheet sheet = new org.apache.poi.hssf.usermodel.HSSFWorkbook(
			new java.io.FileInputStream(xls)).getSheetAt(0);
		// POI rows and cells are zero-based, and both cells hold the slip amount 700.
		assertEquals(700, sheet.getRow(26).getCell(4).getNumericCellValue(), 0);
		assertEquals(700, sheet.getRow(20).getCell(2).getNumericCellValue(), 0);
	}

	static String text(String sql) throws Exception {
		try (java.sql.Connection c = java.sql.DriverManager.getConnection(
			System.getProperty("trans.db.url", "jdbc:h2:mem:trans;MODE=Oracle;DB_CLOSE_DELAY=-1"), "sa", "");
			java.sql.ResultSet r = c.createStatement().executeQuery(sql)) {
			// Reads only the first column of the first row. A query that returns no rows throws,
			// because the cursor is not on a row.
			r.next();
			return r.getString(1);
		}
	}

	static int count(String sql) throws Exception {
		// Parsing through BigDecimal also accepts decimal results such as sums, and intValue()
		// drops any fraction. A SUM over no rows returns null and fails here.
		return new java.math.BigDecimal(text(sql)).intValue();
	}

	/**
	 * AR0010 から AR0040, AR0100: 取引先 C38 への売掛計上伝票(1500 と 2500)を登録し、承認済み(GL0050 の承認)にして GL0060 で
	 * 更新すると、売掛残高(請求 4000)になって AR0040 の明細書(更新済みの伝票)に出て、AR0100 で受付 U38 の入金に消し込まれる
	 */
	@Test
	public void ar0010SlipToReceivableBalance() throws Exception {
		policy();
		balance();
		// MERGE stops a repeated C38 row from failing on the existing key. Cash-in U38 of 4000 and
		// its control row are inserted directly.
		sql("MERGE INTO TRI_MST (KAI_CODE, TRI_CODE, TRI_NAME, TRI_NAME_S, TRI_NAME_K, IRAI_NAME, STR_DATE, END_DATE)"
			+ " VALUES ('001', 'C38', 'C38', 'C38', 'C38', 'C38', DATE '1900-01-01', DATE '2099-12-31')",
			"INSERT INTO AR_NYU_DAT (KAI_CODE, NYU_UTK_NO, NYU_GYO_NO, NYU_SYU_CODE, NYU_CODE_KBN, NYU_TOU_DATE, NYU_CBK_CODE,"
			+ " NYU_KANJYO_DATE, NYU_KIN, NYU_IRAI_NAME, NYU_TESU_KIN, NYU_ZEI_KIN, NYU_TORIKOMI_DATE, NYU_KESI_KBN, NYU_JOGAI_KBN,"
			+ " NYU_UPD_KBN, NYU_SHR_KBN, NYU_TRI_CODE) VALUES ('001', 'U38', 1, '01', '1', DATE '2027-02-26', 'B1',"
			+ " DATE '2027-02-26', 4000, 'C38', 0, 0, DATE '2027-02-26', 0, 0, 0, 0, 'C38')",
			"INSERT INTO AR_CTL (KAI_CODE, CNT_NYU_UTK_NO, CNT_CBK_CODE, CNT_FROM_DATE, CNT_END_DATE, CNT_TORIKOMI_DATE)"
			+ " VALUES ('001', 'U38', 'B1', DATE '2027-02-26', DATE '2027-02-26', DATE '2027-02-26')");
		messages();
		AR0010AccountsReceivableAppropriateSlipInputInstructionPanelCtrl ctrl = JobTestSupport.open("AR0010",
			AR0010AccountsReceivableAppropriateSlipInputInstructionPanelCtrl.class);
		AR0010AccountsReceivableAppropriateSlipInputInstructionPanel p = ctrl.panel;
		onEdt(() -> {
			p.dtSlipDate.setValue(DateUtil.toYMDDate("2027/01/06"));
			p.ctrlHeaderAppropriateDepartment.setValue("D1");
			p.ctrlHeaderItemUnit.setItemCode("K100");
			p.ctrlHeaderCustomer.setValue("C38");
			p.dtCashInDueDate.setValue(DateUtil.toYMDDate("2027/02/26"));
			p.numInvoiceAmount.setValue("4000");
			ctrl.sumKin();
			// Lines of 1500 and 2500 add up to the 4000 header.
			for (String kin : new String[] { "1500", "2500" }) {
				p.ctrlDetailAppropriateDepartment.setValue("D1");
				p.ctrlDetailItemUnit.setItemCode("K100");
				p.numInputAmount.setValue(kin);
				ctrl.numInputAmountLostFocus();
				ctrl.settleRowSlip();
			}
			ctrl.settleSlip();
			return null;
		});
		assertEquals("[Q00004: Q00004, I00013: I00013]", messages().toString());
		// Marks the C38 slip as approved directly in the table, so GL0060 will update it.
		sql("UPDATE AR_SWK_HDR SET SWK_UPD_KBN = 3 WHERE SWK_TRI_CODE = 'C38'");
		jp.co.zaltefen.trans.common.client.TPanelCtrlBase gl0060 = JobTestSupport.open("GL0060",
			jp.co.zaltefen.trans.account.gl.ui.GL0060ContentsUpdatelInstructionPanelCtrl.class);
		onEdt(() -> {
			// The first calendar and the first button found on the GL0060 panel serve as its date
			// and run controls.
			JobTestSupport.find(gl0060.getPanel(), jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar.class)
				.setValue(DateUtil.toYMDDate("2027/01/06"));
			JobTestSupport.find(gl0060.getPanel(), jp.co.zaltefen.trans.common.gui.TButton.class).doClick();
			return null;
		});
		List<String> seen = new java.util.ArrayList<String>();
		// addAll() runs on every poll for its side effect, and && false discards its result, so
		// the condition reduces to whether two messages have been gathered.
		JobTestSupport.waitFor(() -> seen.addAll(messages()) && false || seen.size() >= 2);
		assertEquals("[Q00011: Q00011, I00013: I00013]", seen.toString());
		AR0040AccountsReceivableBalanceStatementOutputInstructionPanelCtrl ar0040 = JobTestSupport.open("AR0040",
			AR0040AccountsReceivableBalanceStatementOutputInstructionPanelCtrl.class);
		AR0040AccountsReceivableBalanceStatementOutputInstructionPanel p40 = (AR0040AccountsReceivableBalanceStatementOutputInstructionPanel) ar0040
			.getPanel();
		onEdt(() -> {
			p40.ctrlOrganizationUnit.getOrganizationComboBox().getComboBox().addItem("O1");
			p40.ctrlOrganizationUnit.getOrganizationComboBox().getComboBox().setSelectedItem("O1");
			p40.dtObjectAppropriateDate.setValue(DateUtil.toYMDDate("2027/01/31"));
			ar0040.doExcel();
			return null;
		});
		assertEquals("[Q00011: Q00011]", messages().toString());
		// The updated slip appears in the AR0040 statement, where C38's bill amounts sum to 1500 +
		// 2500 = 4000.
		assertEquals(4000, count("SELECT SUM(TMP_S_KIN) FROM T_AR0040 WHERE TMP_TRI_CODE = 'C38'"));
		AR0100AutomaticErasingProcessingPanelCtrl ar0100 = JobTestSupport.open("AR0100", AR0100AutomaticErasingProcessingPanelCtrl.class);
		AR0100AutomaticErasingProcessingPanel p100 = (AR0100AutomaticErasingProcessingPanel) ar0100.getPanel();
		onEdt(() -> {
			p100.ctrlCashInAcceptNumber.setValue("U38");
			p100.chkNotYetErasing.setSelected(true);
			ar0100.doSearch();
			p100.chkAutomaticErasingKey1.setSelected(true);
			p100.chkAutomaticErasingKey2.setSelected(false);
			p100.chkAutomaticErasingKey3.setSelected(false);
			ar0100.doAutoErasingCheck();
			ar0100.settle();
			return null;
		});
		assertEquals("[W00100: W00100, I00008: I00008]", messages().toString());
		// C38 is both U38's requester name and the slip's customer, so one erasing row links them.
		assertEquals(1, count("SELECT COUNT(*) FROM AR_KES_DAT WHERE ZAN_NYU_UTK_NO = 'U38' AND ZAN_TRI_CODE = 'C38'"));
	}
}
