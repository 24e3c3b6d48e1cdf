/*
 * Drives general-ledger and master-maintenance screens end to end through their controllers on the
 * Swing event thread, against one H2 database in Oracle mode. Each test puts master or journal
 * rows in with plain JDBC (sql, swk, cashFlow), fills panel fields, answers any dialog through the
 * static JobTestSupport.dialogs hook, and then checks the queued message codes, the table rows,
 * the saved database rows or the exported spreadsheet. Jobs that save or export on another thread
 * are awaited by polling (waitRows, waitFile, JobTestSupport.waitFor). The helpers purchase,
 * transfer, approve, update and trialBalance chain slip entry, approval, ledger update and trial
 * balance, so one slip can be followed through all of them. Every test shares the same database
 * and hook, so most use codes of their own and set the hook again before the action that opens a
 * dialog.
 */
package jp.co.zaltefen.trans.account.gl.ui;

import static jp.co.zaltefen.trans.common.JobTestSupport.messages;
import static jp.co.zaltefen.trans.common.JobTestSupport.onEdt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.common.ui.CommonSlipInputCashFlowPatternSeachDialogCtrl;
import jp.co.zaltefen.trans.common.JobTestSupport;
import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.SystemUtil;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * 総勘定元帳(005_account)のジョブ GL0330..MG0420: 各プログラムをそのコントローラで動かす.
 */
public class Gl0330JobsTest {

	/**
	 * Runs once for the whole class, before any test; the database it prepares is shared by every
	 * test, so rows inserted by one test are still there for the next.
	 */
	@BeforeClass
	public static void start() throws Exception {
		// Starts the test container from the account module's configuration; everything below
		// needs it, so the department row is inserted only after this call.
		JobTestSupport.start("005_account-test.dicon");
		// Department D1 of company 001 is used as the posting department by the pattern,
		// reversing-slip, organisation and balance tests further down.
		sql("INSERT INTO BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S) VALUES ('001', 'D1', 'dep', 'dep')");
	}

	/** 画面で入力できないマスタの行を入れる */
	static void sql(String... statements) throws Exception {
		// The default URL names an in-memory H2 database in Oracle mode; DB_CLOSE_DELAY=-1 keeps
		// it alive after this connection closes, so the rows stay visible to the application. The
		// trans.db.url system property can point the helper at another database.
		try (Connection con = DriverManager.getConnection(
			System.getProperty("trans.db.url", "jdbc:h2:mem:trans;MODE=Oracle;DB_CLOSE_DELAY=-1"), "sa", "");
			Statement st = con.createStatement()) {
			// Statements run in the given order on one statement object under JDBC's default
			// auto-commit, so each is committed before the next; a failing statement throws and
			// stops the test, leaving the earlier ones in place.
			for (String s : statements) {
				st.executeUpdate(s);
			}
		}
	}

	/** MG0420: 増減事由を二件登録して検索し、範囲の誤りを知らせる */
	@Test
	public void mg0420IncreaseDecreaseReasonMaster() throws Exception {
		// Description T1 of kind 0 is what the dialog enters in its outline field, so the reason
		// rows can refer to an existing description.
		sql("INSERT INTO TEK_MST (KAI_CODE, TEK_KBN, TEK_CODE, DATA_KBN, TEK_NAME) VALUES ('001', 0, 'T1', '00', 'tek')");
		// onEdt runs the supplier on the event thread and hands back its result, so the controller
		// and its panel are built where Swing expects them.
		MG0420IncreaseDecreaseReasonMasterPanelCtrl ctrl = onEdt(MG0420IncreaseDecreaseReasonMasterPanelCtrl::new);
		MG0420IncreaseDecreaseReasonMasterPanel panel = (MG0420IncreaseDecreaseReasonMasterPanel) ctrl.getPanel();
		for (String code : new String[] { "R1", "R2" }) {
			// The hook is replaced on every pass; the lambda captures that pass's code, so the
			// first insert saves R1 and the second R2.
			JobTestSupport.dialogs = w -> {
				MG0420EditDisplayDialog d = (MG0420EditDisplayDialog) w;
				d.ctrlIncreaseDecreaseReasonCode.setValue(code);
				d.ctrlIncreaseDecreaseReasonName.setValue("name " + code);
				d.ctrlOutLine.setValue("T1");
				d.btnSettle.doClick();
			};
			// insert opens the edit dialog, which the hook fills and settles; the call returns
			// once the dialog is closed.
			onEdt(() -> { ctrl.insert(); return null; });
		}
		// No message at all is expected from the two inserts, which shows both were accepted
		// without a warning.
		assertEquals(Arrays.asList(), messages());
		onEdt(() -> {
			panel.ctrlBeginIncreaseDecreaseReason.setValue("R1");
			panel.ctrlEndIncreaseDecreaseReason.setValue("R2");
			ctrl.find();
			return null;
		});
		// Searching R1..R2 finds exactly the two rows just saved.
		assertEquals(2, panel.ssJournal.getDataSource().getNumRows());
		onEdt(() -> {
			panel.ctrlBeginIncreaseDecreaseReason.setValue("R2");
			panel.ctrlEndIncreaseDecreaseReason.setValue("R1");
			ctrl.find();
			return null;
		});
		// With the range reversed (R2..R1) the search is refused with warning W00036, whose
		// parameter C00336 the controller supplies.
		assertEquals(Arrays.asList("W00036: W00036 [C00336]"), messages());
	}

	/** キャッシュフローを MG0400 のサーブレットで登録する(集計) */
	static void cashFlow(String code) throws Exception {
		// Registers a cash flow by calling the MG0400 servlet directly, without opening a screen,
		// so MG0410 tests have cash flows to summarise.
		TAppletClientBase client = new TAppletClientBase();
		// Every field the servlet receives is sent as a string; the code is reused as the name,
		// short name and search name, and sumKbn is "1", unlike the screen inserts below.
		String[][] values = { { "flag", "insert" }, { "kaiCode", "001" }, { "cflCode", code }, { "cflName", code },
			{ "cflName_S", code }, { "cflName_K", code }, { "kmkCode", "" }, { "gakuHygKbn", "0" }, { "cflKbn", "0" },
			{ "zgnCode", "" }, { "sumKbn", "1" }, { "zeiCntKbn", "0" }, { "cashCntKbn", "0" } };
		for (String[] v : values) {
			client.addSendValues(v[0], v[1]);
		}
		// The client's error message becomes the assertion text, so a refused request reports why.
		assertTrue(client.getErrorMessage(), client.request("MG0400CashFlowsMasterServlet"));
	}

	/** MG0400: キャッシュフローを二件登録して検索し、範囲の誤りを知らせる */
	@Test
	public void mg0400CashFlowsMaster() throws Exception {
		MG0400CashFlowsMasterPanelCtrl ctrl = onEdt(MG0400CashFlowsMasterPanelCtrl::new);
		MG0400CashFlowsMasterPanel panel = (MG0400CashFlowsMasterPanel) ctrl.getPanel();
		for (String code : new String[] { "C401", "C402" }) {
			JobTestSupport.dialogs = w -> {
				MG0400EditDisplayDialog d = (MG0400EditDisplayDialog) w;
				d.ctrlCashFlowsCode.setValue(code);
				d.ctrlCashFlowsName.setValue("name " + code);
				d.ctrlCashFlowsAbbreviationName.setValue("s " + code);
				d.ctrlCashFlowsNameForSearch.setValue("k " + code);
				// Choosing the summary radio button is the only classification set; the codes C401
				// and C402 differ from the ones the MG0410 tests register through the servlet.
				d.rdoSummary.setSelected(true);
				d.btnSettle.doClick();
			};
			onEdt(() -> { ctrl.insert(); return null; });
		}
		assertEquals(Arrays.asList(), messages());
		onEdt(() -> {
			panel.ctrlBeginCashFlows.setValue("C401");
			panel.ctrlEndCashFlows.setValue("C402");
			ctrl.find();
			return null;
		});
		// Both C401 and C402 come back for the forward range.
		assertEquals(2, panel.ssCashFlowsMaster.getDataSource().getNumRows());
		onEdt(() -> {
			panel.ctrlBeginCashFlows.setValue("C402");
			panel.ctrlEndCashFlows.setValue("C401");
			ctrl.find();
			return null;
		});
		// The reversed range C402..C401 gives the same warning as MG0420 but with parameter
		// C00872.
		assertEquals(Arrays.asList("W00036: W00036 [C00872]"), messages());
	}

	/** MG0410: 集計先のあるキャッシュフローを二件登録して検索し、ないコードを知らせる */
	@Test
	public void mg0410CashFlowsSummaryMaster() throws Exception {
		// C411 and C412 are the flows being summarised and C419 the summary target; all three must
		// exist before the MG0410 dialog can accept them.
		for (String code : new String[] { "C411", "C412", "C419" }) {
			cashFlow(code);
		}
		// Opened through JobTestSupport.open with its job id, unlike the screens built directly
		// with onEdt.
		MG0410CashFlowsSummaryMasterPanelCtrl ctrl = JobTestSupport.open("MG0410", MG0410CashFlowsSummaryMasterPanelCtrl.class);
		MG0410CashFlowsSummaryMasterPanel panel = (MG0410CashFlowsSummaryMasterPanel) ctrl.getPanel();
		for (String code : new String[] { "C411", "C412", "C4XX" }) {
			// Every insert points at summary target C419 with output order 1.
			JobTestSupport.dialogs = w -> {
				MG0410EditDisplayDialog d = (MG0410EditDisplayDialog) w;
				d.ctrlCashFlows.setValue(code);
				d.ctrlSummaryCoCashFlows.setValue("C419");
				d.numOutputOrder.setValue("1");
				d.btnSettle.doClick();
				// If settling is refused, the dialog is still showing; clicking return closes it
				// so the insert call can come back instead of waiting on an open dialog.
				if (d.isShowing()) {
					d.btnReturn.doClick();
				}
			};
			onEdt(() -> { ctrl.insert(); return null; });
		}
		// C4XX is not registered, and the three inserts are expected to end in exactly these two
		// warnings; the search below finding two rows shows that C411 and C412 were both saved.
		assertEquals(Arrays.asList("W00081: W00081 [C00627]", "W00081: W00081 [C4XX]"), messages());
		onEdt(() -> {
			panel.ctrlBeginCashFlows.setValue("C411");
			panel.ctrlEndCashFlows.setValue("C412");
			ctrl.find();
			return null;
		});
		assertEquals(2, panel.ssCashFlowsSummaryMaster.getDataSource().getNumRows());
		// 一行目(C411)を削除(Q00016 はい)すると、表からもマスタからも消え、次の検索にも出ない
		onEdt(() -> {
			// Cell (0, 0) selects the first row, which in this search is C411.
			panel.ssCashFlowsSummaryMaster.setCurrentCell(0, 0);
			// delete asks Q00016 before deleting; the expected message list shows it was asked
			// once.
			ctrl.delete();
			ctrl.find();
			return null;
		});
		assertEquals(Arrays.asList("Q00016: Q00016"), messages());
		// After the new search only C412 remains; the expected row is the table's cells joined
		// with "|".
		assertEquals(Arrays.asList("001|C412|C412|C419|C419|1|1|C00432"), GlJobsTest.table(panel.ssCashFlowsSummaryMaster));
		// The master table itself no longer has a row for C411, so the delete reached the database
		// and not only the table on screen.
		assertEquals("0", GlJobsTest.value("SELECT COUNT(*) FROM CFL_SUM_MST WHERE CFL_CODE = 'C411'"));
	}

	/** MG0065: 科目体系を二件登録して検索し、範囲の誤りを知らせる */
	@Test
	public void mg0065ItemSystemNameMaster() throws Exception {
		MG0065ItemSystemNameMasterPanelCtrl ctrl = onEdt(MG0065ItemSystemNameMasterPanelCtrl::new);
		MG0065ItemSystemNameMasterPanel panel = (MG0065ItemSystemNameMasterPanel) ctrl.getPanel();
		for (String code : new String[] { "S1", "S2" }) {
			JobTestSupport.dialogs = w -> {
				MG0065EditDisplayDialog d = (MG0065EditDisplayDialog) w;
				// S1 and S2 are item-system codes of their own, distinct from S7, S33, S34 and 46
				// used by later tests.
				d.ctrlItemSystemCode.setValue(code);
				d.ctrlItemSystemName.setValue("name " + code);
				d.ctrlItemSystemAbbreviatedName.setValue("s " + code);
				d.ctrlItemSystemSearchName.setValue("k " + code);
				d.btnSettle.doClick();
			};
			onEdt(() -> { ctrl.insert(); return null; });
		}
		assertEquals(Arrays.asList(), messages());
		onEdt(() -> {
			panel.ctrlBeginItemSystem.setValue("S1");
			panel.ctrlEndItemSystem.setValue("S2");
			ctrl.find();
			return null;
		});
		assertEquals(2, panel.ssItemSystemList.getDataSource().getNumRows());
		onEdt(() -> {
			panel.ctrlBeginItemSystem.setValue("S2");
			panel.ctrlEndItemSystem.setValue("S1");
			ctrl.find();
			return null;
		});
		// Reversed item-system range S2..S1 gives W00036 with parameter C00617.
		assertEquals(Arrays.asList("W00036: W00036 [C00617]"), messages());
	}

	/** MG0070: 科目の集計先を二件登録して検索し、逆の範囲ではないことを知らせる */
	@Test
	public void mg0070ItemSummaryMaster() throws Exception {
		// Item system S7, two ordinary items K71 and K72 (SUM_KBN 0) and one summary item K79
		// (SUM_KBN 1) are inserted directly, because the dialog below only picks existing codes.
		sql("INSERT INTO KMK_TK_MST (KAI_CODE, KMT_CODE, KMT_NAME, KMT_NAME_S) VALUES ('001', 'S7', 'sys', 'sys')",
			"INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME_S, SUM_KBN) VALUES ('001', 'K71', 'k71', 0)",
			"INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME_S, SUM_KBN) VALUES ('001', 'K72', 'k72', 0)",
			"INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME_S, SUM_KBN) VALUES ('001', 'K79', 'k79', 1)");
		// A validity period from 2000 to 2099 covers every date the search could use.
		Date begin = DateUtil.toYMDDate("2000/01/01");
		Date end = DateUtil.toYMDDate("2099/12/31");
		MG0070ItemSummaryMasterPanelCtrl ctrl = onEdt(MG0070ItemSummaryMasterPanelCtrl::new);
		MG0070ItemSummaryMasterPanel panel = (MG0070ItemSummaryMasterPanel) ctrl.getPanel();
		for (String code : new String[] { "K71", "K72" }) {
			JobTestSupport.dialogs = w -> {
				MG0070EditDisplayDialog d = (MG0070EditDisplayDialog) w;
				d.ctrlItemSystem.setValue("S7");
				d.ctrlItemCode.setValue(code);
				d.ctrlPublicityItemName.setValue("name " + code);
				// Both items are summed into K79 with output order 1.
				d.ctrlSummaryItem.setValue("K79");
				d.numItemOutputOrder.setValue("1");
				d.dtBeginDate.setValue(begin);
				d.dtEndDate.setValue(end);
				d.btnSettle.doClick();
			};
			onEdt(() -> { ctrl.insert(); return null; });
		}
		assertEquals(Arrays.asList(), messages());
		onEdt(() -> {
			// The item system has to be set on the panel as well, since the saved rows belong to
			// S7.
			panel.ctrlItemSystem.setValue("S7");
			panel.ctrlBeginItem.setValue("K71");
			panel.ctrlEndItem.setValue("K72");
			ctrl.find();
			return null;
		});
		assertEquals(2, panel.ssItemSummaryList.getDataSource().getNumRows());
		onEdt(() -> {
			panel.ctrlBeginItem.setValue("K72");
			panel.ctrlEndItem.setValue("K71");
			// Here the reversed range goes through the search button rather than calling find, and
			// the expected answer is W00100, which carries no parameter.
			panel.btnSearch.doClick();
			return null;
		});
		assertEquals(Arrays.asList("W00100: W00100"), messages());
	}

	/** 別のスレッドの登録を待つ(表の行数と、確認から終わりまでのメッセージ) */
	static void waitRows(String tableAndCondition, int rows, String... expected) throws Exception {
		// Polls the row count with its own JDBC connection until it equals rows; if waitFor gives
		// up with an AssertionError, that error is replaced by one listing the pending messages,
		// so a rejected save shows why.
		try {
			JobTestSupport.waitFor(() -> {
				try (Connection con = DriverManager.getConnection(
					System.getProperty("trans.db.url", "jdbc:h2:mem:trans;MODE=Oracle;DB_CLOSE_DELAY=-1"), "sa", "");
					Statement st = con.createStatement();
					java.sql.ResultSet rs = st.executeQuery("SELECT COUNT(*) FROM " + tableAndCondition)) {
					rs.next();
					// The count must match exactly, so waiting for 0 rows means waiting until
					// nothing matches the condition any more.
					return rs.getInt(1) == rows;
				} catch (java.sql.SQLException e) {
					// The polling lambda cannot throw a checked SQLException, so it is wrapped in
					// an unchecked exception.
					throw new IllegalStateException(e);
				}
			});
		} catch (AssertionError e) {
			// The original AssertionError is dropped; only the collected messages are reported.
			throw new AssertionError("not saved: " + messages());
		}
		List<String> seen = new ArrayList<String>();
		// && binds tighter than ||, so this reads (addAll && false) || size check: addAll runs on
		// every poll to collect new messages, its result is thrown away, and only the number
		// collected decides when to stop.
		JobTestSupport.waitFor(() -> seen.addAll(messages()) && false || seen.size() >= expected.length);
		// The collected messages must equal the expected ones exactly and in order; an extra
		// message picked up in the same poll makes the test fail.
		assertEquals(Arrays.asList(expected), seen);
	}

	/** 別のスレッドの帳票を待つ(来なければ開いたメッセージを示す) */
	static void waitFile(TAppletClientBase ctrl) throws Exception {
		// Waits until the controller has received a binary response, which the export jobs here
		// produce as a spreadsheet.
		try {
			JobTestSupport.waitFor(ctrl::isBinaryResponse);
			// onEdt returns only after its task has run, and the event thread runs tasks in order,
			// so this empty task lets work already queued there, such as message dialogs, finish
			// before the caller reads messages.
			onEdt(() -> null);
		} catch (AssertionError e) {
			// As in waitRows, a timeout is reported with the messages the job produced instead.
			throw new AssertionError("no file: " + messages());
		}
	}

	/** GL6050: 削除伝票二件の一覧をエクセルに出し、日付の逆転を知らせる */
	@Test
	public void gl6050DeleteSlipList() throws Exception {
		// Two deleted slips dated 2026-05-01 and 2026-05-02 fall inside May, the range of the
		// second export.
		sql("INSERT INTO DEL_DTL (KAI_CODE, DEL_DEN_NO, DEL_DEN_DATE) VALUES ('001', 'D1', DATE '2026-05-01')",
			"INSERT INTO DEL_DTL (KAI_CODE, DEL_DEN_NO, DEL_DEN_DATE) VALUES ('001', 'D2', DATE '2026-05-02')");
		Date begin = DateUtil.toYMDDate("2026/05/01");
		Date end = DateUtil.toYMDDate("2026/05/31");
		GL6050DeleteSlipListPanelCtrl ctrl = onEdt(GL6050DeleteSlipListPanelCtrl::new);
		onEdt(() -> {
			// begin and end are swapped on purpose, so the first output is refused.
			ctrl.panel.dtBeginSlipDate.setValue(end);
			ctrl.panel.dtEndSlipDate.setValue(begin);
			ctrl.output(GL6050DeleteSlipListPanelCtrl.PROCESS_FLG_EXCEL);
			ctrl.panel.dtBeginSlipDate.setValue(begin);
			ctrl.panel.dtEndSlipDate.setValue(end);
			// The second output, with the correct range, is the one that produces the Excel file.
			ctrl.output(GL6050DeleteSlipListPanelCtrl.PROCESS_FLG_EXCEL);
			return null;
		});
		waitFile(ctrl);
		// subList(0, 2) checks only the first two messages; more can follow the export.
		assertEquals(Arrays.asList("W00035: W00035 [C00599]", "Q00011: Q00011"), messages().subList(0, 2));
	}

	/** 仕訳の明細を一行入れる(伝票の入力は GL の伝票入力のジョブ) */
	static String swk(String denNo, int gyo, String date, String kmk, int dc, int kin, String kesiDenNo) {
		// Builds one journal detail insert for company 001 in JPY, putting the same amount in
		// SWK_KIN and SWK_IN_KIN. For example swk("S5141", 1, "2026-04-10", "2310", 0, 400, null)
		// gives VALUES ('001', 'S5141', 1, 0, DATE '2026-04-10', '2310', 'JPY', 400, 400, NULL,
		// NULL); a non-null kesiDenNo fills the erasing number and reuses the slip date as the
		// erasing date.
		return "INSERT INTO SWK_DTL (KAI_CODE, SWK_DEN_NO, SWK_GYO_NO, SWK_DC_KBN, SWK_DEN_DATE, SWK_KMK_CODE,"
			+ " SWK_CUR_CODE, SWK_KIN, SWK_IN_KIN, SWK_KESI_DEN_NO, SWK_KESI_DATE) VALUES ('001', '" + denNo + "', " + gyo
			+ ", " + dc + ", DATE '" + date + "', '" + kmk + "', 'JPY', " + kin + ", " + kin + ", "
			+ (kesiDenNo == null ? "NULL, NULL" : "'" + kesiDenNo + "', DATE '" + date + "'") + ")";
	}

	/**
	 * GL5010, GL5140: 消込対象の科目(シードの仮受金 2310)の二行を GL5010 で消し込み、その月の過去残高(未消込と消込済)をエクセルに出す:
	 * 消し込んだ二行は消込済み、残る一行は未消込で、消込伝票の行は出ない. 区分を選ばないと知らせる
	 */
	@Test
	public void gl5140BsAccountErasingPastRecord() throws Exception {
		// Debit 400 on 04/10, credit 400 on 04/20 and credit 1000 on 04/25, all on account 2310,
		// which the test relies on already being in the database with the name seen in the
		// expected rows.
		sql(swk("S5141", 1, "2026-04-10", "2310", 0, 400, null), swk("S5142", 1, "2026-04-20", "2310", 1, 400, null),
			swk("S5143", 1, "2026-04-25", "2310", 1, 1000, null));
		GL5010BSCalculationErasingInputPanelCtrl erasing = JobTestSupport.open("GL5010", GL5010BSCalculationErasingInputPanelCtrl.class);
		GL5010BSCalculationErasingInputPanel ep = (GL5010BSCalculationErasingInputPanel) erasing.getPanel();
		onEdt(() -> {
			// Searching up to 2026/04/20 leaves out S5143 of 04/25, so only S5141 and S5142 are
			// listed.
			ep.dtFormerSlipDate.setValue(DateUtil.toYMDDate("2026/04/20"));
			ep.ctrlItemUnit.getTItemField().setValue("2310");
			erasing.find();
			return null;
		});
		// The search fills the table asynchronously, so the test polls for the two rows before
		// touching them.
		JobTestSupport.waitFor(() -> ep.ssSpreadSheet.getDataSource().getNumRows() == 2);
		// The messages from the search are drained so that erase sees only its own.
		messages();
		erase(ep.ssSpreadSheet, erasing::settle, "S5141", "S5142");
		// Reads the erasing slip number and date that erase wrote to S5141; the export below is
		// expected to show that number.
		String kesiNo = GlJobsTest.value("SELECT SWK_KESI_DEN_NO FROM SWK_DTL WHERE SWK_DEN_NO = 'S5141'");
		// The erasing date becomes the target month of GL5140, so the report covers the month the
		// erasing happened.
		Date month = DateUtil.toYMDDate(GlJobsTest.value("SELECT TO_CHAR(SWK_KESI_DATE, 'YYYY/MM/DD') FROM SWK_DTL WHERE SWK_DEN_NO = 'S5141'"));
		GL5140BsAccountErasingPastRecordPanelCtrl ctrl = JobTestSupport.open("GL5140", GL5140BsAccountErasingPastRecordPanelCtrl.class);
		messages();
		GL5140BsAccountErasingPastRecordPanel panel = (GL5140BsAccountErasingPastRecordPanel) ctrl.getPanel();
		onEdt(() -> {
			panel.dtObjectYears.setValue(month);
			// Clearing both the not-erased and the erased boxes leaves no category chosen, and the
			// first export is answered with I00003 [C01173].
			panel.chkNotCancellation.setSelected(false);
			panel.chkCancellationInclude.setSelected(false);
			ctrl.outPutExcel();
			panel.chkNotCancellation.setSelected(true);
			panel.chkCancellationInclude.setSelected(true);
			// Restricting the item range to 2310 keeps the report to the three rows inserted here.
			panel.ctrlBeginItem.setValue("2310");
			panel.ctrlEndItem.setValue("2310");
			ctrl.outPutExcel();
			return null;
		});
		// Balance is credit minus debit carried forward: 0 - 400 = -400, -400 + 400 = 0, 0 + 1000
		// = 1000. The two erased rows carry the erasing number; S5143 has none.
		assertEquals(Arrays.asList("I00003: I00003 [C01173]", "Q00011: Q00011"), GlJobsTest.file(ctrl, "GL5140.xls"));
		// 科目、日付、伝票、通貨、外貨、借方、貸方、残高、消込伝票
		assertEquals(Arrays.asList("2310\tSuspense receipts\t2026/04/10\tS5141\tJPY\t400.0\t400.0\t0.0\t-400.0\t" + kesiNo,
			"2310\tSuspense receipts\t2026/04/20\tS5142\tJPY\t400.0\t0.0\t400.0\t0.0\t" + kesiNo,
			"2310\tSuspense receipts\t2026/04/25\tS5143\tJPY\t1000.0\t0.0\t1000.0\t1000.0"), GlJobsTest.rowsOf(GlJobsTest.sheet("GL5140.xls"), "2310\t"));
	}

	/**
	 * GL0030, GL0350: 経費 5110 の 25,000 に仕入の税 01 (10 %、外税)をつけ、買掛金 2110 の 27,500 と振替伝票にすると貸借が合って
	 * 登録され(仮払消費税 1410 の 2,500 の行が足される)、消費税元帳のエクセルに税 01 が仕入として出る。期間が逆なら知らせる
	 */
	@Test
	public void gl0350ConsumptionTaxAccountSheet() throws Exception {
		// 25,000 with 10 % tax outside the price gives 2,500 tax and a 27,500 payable.
		purchase("2026/08/10", "25000", "27500");
		// The slip date isolates this slip; sorted by debit/credit then item, the expected three
		// rows are debit 1410 2500, debit 5110 25000 and credit 2110 27500, so the tax row 1410
		// was added by the screen.
		assertEquals("0,1410,2500;0,5110,25000;1,2110,27500", GlJobsTest.value("SELECT LISTAGG(SWK_DC_KBN || ',' || SWK_KMK_CODE || ','"
			+ " || CAST(SWK_KIN AS INT), ';') WITHIN GROUP (ORDER BY SWK_DC_KBN, SWK_KMK_CODE) FROM SWK_DTL WHERE SWK_DEN_DATE = DATE '2026-08-10'"));
		Date begin = DateUtil.toYMDDate("2026/08/01");
		GL0350ConsumptionTaxAccountSheetPanelCtrl ctrl = JobTestSupport.open("GL0350", GL0350ConsumptionTaxAccountSheetPanelCtrl.class);
		GL0350ConsumptionTaxAccountSheetPanel panel = (GL0350ConsumptionTaxAccountSheetPanel) ctrl.getPanel();
		// The screen opens with 2026/04/01 as the start of the period.
		assertEquals(DateUtil.toYMDDate("2026/04/01"), panel.dtBeginObjectYears.getValue());
		onEdt(() -> {
			panel.dtBeginObjectYears.setValue(begin);
			// An end month of 2026/07/01 before the begin month of 2026/08/01 is rejected with
			// W00035 [C00606]; the second click with begin and end both August exports the file.
			panel.dtEndObjectYears.setValue(DateUtil.toYMDDate("2026/07/01"));
			panel.btnExcel.doClick();
			panel.dtEndObjectYears.setValue(begin);
			panel.btnExcel.doClick();
			return null;
		});
		assertEquals(Arrays.asList("W00035: W00035 [C00606]", "Q00011: Q00011"), GlJobsTest.file(ctrl, "GL0350.xls"));
		// 仕入の月と累計: 税 01 の金額 25,000 と、支払った税 2,500
		List<String> rows = GlJobsTest.sheet("GL0350.xls");
		// Each figure appears twice, once for the month and once for the running total, and for
		// August alone both equal 25,000.
		assertEquals(Arrays.asList("  Purchase 10%\t01\t25000.0", "  Purchase 10%\t01\t25000.0"), GlJobsTest.rowsOf(rows, "Purchase"));
		// The tax paid, 2,500, is likewise expected in the month and the running total.
		assertEquals(Arrays.asList("        C01626\t2500.0", "        C01626\t2500.0"), GlJobsTest.rowsOf(rows, "  C01626"));
	}

	/** GL0030: 部門 100 の経費 5110 の金額に仕入の税 01 (外税)をつけ、買掛金 2110 の税込の金額と振替伝票にする(仮払消費税 1410 の行が足される) */
	static void purchase(String date, String amount, String total) throws Exception {
		// Opening the screen through open can queue messages, which are drained before entry.
		GL0030InputTransferSlipListPanelCtrl slip = JobTestSupport.open("GL0030", GL0030InputTransferSlipListPanelCtrl.class);
		GL0030InputTransferSlipListPanel sp = (GL0030InputTransferSlipListPanel) slip.getPanel();
		messages();
		onEdt(() -> {
			// Every line of the slip shares this date, which the final waitRows uses to count the
			// saved rows.
			sp.dtSlipDate.setValue(DateUtil.toYMDDate(date));
			sp.txtSlipOutLine.setText("purchase");
			sp.chkPrintSlipStop.setSelected(true);
			// Two lines: expense 5110 on the debit side with the net amount, payable 2110 on the
			// credit side with the gross total.
			for (String[] line : new String[][] { { "5110", amount }, { "2110", total } }) {
				// newRowSlip must come before the line's fields are filled, and settleRowSlip
				// after, for each line.
				slip.newRowSlip();
				sp.ctrlAppropriateDepartment.setValue("100");
				(line[0].equals("5110") ? sp.rdoDebit : sp.rdoCredit).setSelected(true);
				sp.rdoTaxExclusive.setSelected(true);
				sp.numDtlInputAmount.setValue(line[1]);
				// Calls the amount field's focus-lost handler directly, since no real focus change
				// happens in the test.
				slip.lostNumInputAmountFocus();
				sp.ctrlItemUnit.getTItemField().setValue(line[0]); // 科目の既定の税(5110 は 01)が入り、税額を計算する
				if (line[0].equals("2110")) {
					// The customer verifier is run by hand so that the code entered is checked and
					// taken into the line, as a focus change would do.
					sp.ctrlCustomer.setValue("0001"); // 2110 は仕入先を取る
					sp.ctrlCustomer.getField().getInputVerifier().verify(sp.ctrlCustomer.getField());
				}
				slip.settleRowSlip();
			}
			// settleSlip saves the whole slip; the save finishes on another thread, hence the wait
			// below.
			slip.settleSlip();
			return null;
		});
		// The date is turned into an SQL literal ("2026/08/10" becomes "2026-08-10"); three rows
		// are expected because the screen adds the tax line to the two entered.
		waitRows("SWK_DTL WHERE SWK_DEN_DATE = DATE '" + date.replace('/', '-') + "'", 3, "Q00004: Q00004", "I00013: I00013");
	}

	/** GL0330: 二科目の残高比較表(今年と昨年の比率)をエクセルに出し、科目体系がなければ知らせる */
	@Test
	public void gl0330BalanceCompareList() throws Exception {
		// Sets up item system S33 with items K331 (debit side) and K332 (credit side),
		// organisation O3 over department D1, and one balanced slip each in 2026 (45,000) and 2025
		// (30,000) for the year-on-year comparison.
		sql("INSERT INTO KMK_TK_MST (KAI_CODE, KMT_CODE, KMT_NAME, KMT_NAME_S) VALUES ('001', 'S33', 'sys', 'sys')",
			"INSERT INTO DPK_MST (KAI_CODE, DPK_SSK, DPK_DEP_CODE, DPK_LVL, DPK_LVL_0) VALUES ('001', 'O3', 'D1', 0, 'D1')",
			"INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME_S, SUM_KBN, DC_KBN, KMK_SHU) VALUES ('001', 'K331', 'k331', 0, 0, 0)",
			"INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME_S, SUM_KBN, DC_KBN, KMK_SHU) VALUES ('001', 'K332', 'k332', 0, 1, 0)",
			"INSERT INTO KMK_SUM_MST (KAI_CODE, KMT_CODE, KMK_CODE, KOK_NAME, ODR, HYJ_KBN) VALUES ('001', 'S33', 'K331', 'k331', 1, 1)",
			"INSERT INTO KMK_SUM_MST (KAI_CODE, KMT_CODE, KMK_CODE, KOK_NAME, ODR, HYJ_KBN) VALUES ('001', 'S33', 'K332', 'k332', 2, 1)",
			swk("S3301", 1, "2026-04-10", "K331", 0, 45000, null), swk("S3301", 2, "2026-04-10", "K332", 1, 45000, null),
			swk("S3300", 1, "2025-04-10", "K331", 0, 30000, null), swk("S3300", 2, "2025-04-10", "K332", 1, 30000, null),
			"UPDATE SWK_DTL SET SWK_DEP_CODE = 'D1', SWK_UPD_KBN = 3, SWK_NENDO = EXTRACT(YEAR FROM SWK_DEN_DATE), SWK_TUKIDO = 1,"
				+ " SWK_KSN_KBN = 0 WHERE SWK_DEN_NO IN ('S3300', 'S3301')");
		GL0330BalanceCompareListPanelCtrl ctrl = JobTestSupport.open("GL0330", GL0330BalanceCompareListPanelCtrl.class);
		GL0330BalanceCompareListPanel panel = (GL0330BalanceCompareListPanel) ctrl.getPanel();
		// Removing any earlier GL0330.xls means a file found afterwards can only come from this
		// run.
		new File(SystemUtil.getTemporaryDir(), "GL0330.xls").delete();
		messages();
		onEdt(() -> {
			panel.dtObjectYears.setValue(DateUtil.toYMDDate("2026/04/01"));
			panel.ctrlItemSystem.setValue("");
			// With no item system chosen, the export is refused with I00002 [C00617].
			ctrl.outputExcel();
			return null;
		});
		assertEquals(Arrays.asList("I00002: I00002 [C00617]"), messages());
		onEdt(() -> {
			panel.ctrlItemSystem.setValue("S33");
			// O3 is added to the combo box before it is selected, since setSelectedItem only picks
			// an item the box holds.
			panel.ctrlOrganizationUnit.getOrganizationComboBox().getComboBox().addItem("O3");
			panel.ctrlOrganizationUnit.getOrganizationComboBox().getComboBox().setSelectedItem("O3");
			panel.chkApproval.setSelected(true);
			ctrl.outputExcel();
			return null;
		});
		// The successful export only asks Q00011 and writes GL0330.xls.
		assertEquals(Arrays.asList("Q00011: Q00011"), GlJobsTest.file(ctrl, "GL0330.xls"));
		// 部門、科目、当月の今年・昨年・差額・比率(45000 / 30000 = 150%)、累計の同じ四つ
		assertEquals(Arrays.asList("D1\tdep\tK331\tk331\t45000.0\t30000.0\t15000.0\t150%\t45000.0\t30000.0\t15000.0\t150%"),
			GlJobsTest.rowsOf(GlJobsTest.sheet("GL0330.xls"), "K331"));
	}

	/** MG0270: 振替伝票のパターンを二行で登録し、パターン番号がなければ知らせる */
	@Test
	public void mg0270InputTransferSlipPattern() throws Exception {
		// GL_FLG_3 = 1 on both items, and pattern test MG0260 and reversing-slip test GL6010 below
		// do the same with their own codes.
		sql("INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME_S, SUM_KBN, DC_KBN, GL_FLG_3) VALUES ('001', 'K271', 'k271', 0, 0, 1)",
			"INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME_S, SUM_KBN, DC_KBN, GL_FLG_3) VALUES ('001', 'K272', 'k272', 0, 1, 1)");
		MG0270InputTransferSlipPatternListPanelCtrl ctrl = onEdt(MG0270InputTransferSlipPatternListPanelCtrl::new);
		MG0270InputTransferSlipPatternListPanel panel = (MG0270InputTransferSlipPatternListPanel) ctrl.getPanel();
		onEdt(() -> {
			panel.txtSlipOutLine.setText("pattern");
			for (String kmk : new String[] { "K271", "K272" }) {
				ctrl.newRowSlip();
				panel.ctrlAppropriateDepartment.setValue("D1");
				(kmk.equals("K271") ? panel.rdoDebit : panel.rdoCredit).setSelected(true);
				// Debit K271 and credit K272 of 1,000 each make a balanced two-line pattern.
				panel.ctrlItemUnit.getTItemField().setValue(kmk);
				panel.numInputAmount.setValue("1000");
				panel.numJapaneseCurrencyAmount.setValue("1000");
				ctrl.settleRowSlip();
			}
			ctrl.settleSlip();
			return null;
		});
		// The first settle has no pattern number and gets I00002 [C00987]; the two lines stay on
		// the screen for the retry.
		assertEquals(Arrays.asList("I00002: I00002 [C00987]"), messages());
		assertEquals(2, panel.ssJournal.getDataSource().getNumRows());
		onEdt(() -> {
			panel.ctrlPatternNumber.setValue("P271");
			// Settling again with P271 saves the pattern; the two detail rows are counted in the
			// pattern table.
			ctrl.settleSlip();
			return null;
		});
		waitRows("SWK_PTN_DTL WHERE SWK_DEN_NO = 'P271'", 2, "Q00004: Q00004", "I00008: I00008");
	}

	/** MG0260: 洗替伝票のパターンを二行で登録し、パターン番号がなければ知らせる */
	@Test
	public void mg0260InputReversingSlipPattern() throws Exception {
		// Same flow as the transfer pattern, with its own items K261 and K262 and pattern number
		// P261.
		sql("INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME_S, SUM_KBN, DC_KBN, GL_FLG_3) VALUES ('001', 'K261', 'k261', 0, 0, 1)",
			"INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME_S, SUM_KBN, DC_KBN, GL_FLG_3) VALUES ('001', 'K262', 'k262', 0, 1, 1)");
		MG0260InputReversingSlipPatternListPanelCtrl ctrl = onEdt(MG0260InputReversingSlipPatternListPanelCtrl::new);
		MG0260InputReversingSlipPatternListPanel panel = (MG0260InputReversingSlipPatternListPanel) ctrl.getPanel();
		onEdt(() -> {
			panel.txtSlipOutLine.setText("pattern");
			for (String kmk : new String[] { "K261", "K262" }) {
				ctrl.newRowSlip();
				panel.ctrlAppropriateDepartment.setValue("D1");
				(kmk.equals("K261") ? panel.rdoDebit : panel.rdoCredit).setSelected(true);
				panel.ctrlItemUnit.getTItemField().setValue(kmk);
				panel.numInputAmount.setValue("1000");
				panel.numJapaneseCurrencyAmount.setValue("1000");
				ctrl.settleRowSlip();
			}
			ctrl.settleSlip();
			return null;
		});
		assertEquals(Arrays.asList("I00002: I00002 [C00987]"), messages());
		assertEquals(2, panel.ssJournal.getDataSource().getNumRows());
		onEdt(() -> {
			panel.ctrlPatternNumber.setValue("P261");
			ctrl.settleSlip();
			return null;
		});
		// Two saved lines for P261 and the same confirm and info messages as the transfer pattern.
		waitRows("SWK_PTN_DTL WHERE SWK_DEN_NO = 'P261'", 2, "Q00004: Q00004", "I00008: I00008");
	}

	/** GL6010: 洗替伝票を二行で登録して振戻も作り、振戻日付がなければ知らせる */
	@Test
	public void gl6010InputReversingSlip() throws Exception {
		sql("INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME_S, SUM_KBN, DC_KBN, GL_FLG_3) VALUES ('001', 'K601', 'k601', 0, 0, 1)",
			"INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME_S, SUM_KBN, DC_KBN, GL_FLG_3) VALUES ('001', 'K602', 'k602', 0, 1, 1)");
		Date slipDate = DateUtil.toYMDDate("2026/05/31");
		GL6010InputReversingSlipListPanelCtrl ctrl = onEdt(GL6010InputReversingSlipListPanelCtrl::new);
		GL6010InputReversingSlipListPanel panel = (GL6010InputReversingSlipListPanel) ctrl.getPanel();
		onEdt(() -> {
			panel.dtSlipDate.setValue(slipDate);
			// The reversing date is cleared, so the first settle must be refused for lack of it.
			panel.dtReversingDate.setValue(null);
			panel.txtSlipOutLine.setText("reversing");
			panel.chkPrintSlipStop.setSelected(true);
			for (String kmk : new String[] { "K601", "K602" }) {
				ctrl.newRowSlip();
				panel.ctrlAppropriateDepartment.setValue("D1");
				(kmk.equals("K601") ? panel.rdoDebit : panel.rdoCredit).setSelected(true);
				panel.ctrlItemUnit.getTItemField().setValue(kmk);
				panel.numDtlInputAmount.setValue("1000");
				// The base-currency amount is set next to the input amount for each 1,000 line.
				panel.numDtlBaseAmount.setValue("1000");
				ctrl.settleRowSlip();
			}
			ctrl.settleSlip();
			return null;
		});
		// The refusal is W00034 [C01189] and the two lines remain in the journal table.
		assertEquals(Arrays.asList("W00034: W00034 [C01189]"), messages());
		assertEquals(2, panel.ssJournal.getDataSource().getNumRows());
		onEdt(() -> {
			// With a reversing date of 2026/06/01 the same slip is settled again.
			panel.dtReversingDate.setValue(DateUtil.toYMDDate("2026/06/01"));
			ctrl.settleSlip();
			return null;
		});
		// 伝票(014)とその振戻(015)の二行ずつ
		waitRows("SWK_DTL WHERE SWK_KMK_CODE IN ('K601', 'K602')", 4, "Q00004: Q00004", "I00013: I00013");
	}

	/** MG0250: 出金を選び、出金の科目(5110, 1310)の二行で出金伝票のパターンを登録し、パターン番号がなければ知らせる */
	@Test
	public void mg0250InputCashFlowPattern() throws Exception {
		// Cash-out pattern screen: header line is the cash account 1110 for 2,000, balanced by two
		// 1,000 detail lines.
		MG0250InputCashFlowPatternListPanelCtrl ctrl = JobTestSupport.open("MG0250", MG0250InputCashFlowPatternListPanelCtrl.class);
		MG0250InputCashFlowPatternListPanel panel = (MG0250InputCashFlowPatternListPanel) ctrl.getPanel();
		messages();
		onEdt(() -> {
			panel.txtSlipOutLine.setText("pattern");
			// doClick, rather than setSelected, runs the button's action so the screen switches to
			// the cash-out setting.
			panel.rdoCashOut.doClick();
			panel.ctrlHeadderAppropriateDepartment.setValue("100");
			panel.ctrlHeaderItemUnit.getTItemField().setValue("1110");
			panel.numHeadderInputAmount.setValue("2000");
			panel.numHeadderlJapaneseCurrencyAmount.setValue("2000");
			for (String kmk : new String[] { "5110", "1310" }) {
				ctrl.newRowSlip();
				panel.ctrlDetail1AppropriateDepartment.setValue("100");
				panel.rdoDebit.setSelected(true);
				// Typing the code into the text field and running its input verifier enters it as
				// a user would, including the verifier's checks.
				panel.ctrlDetailItemUnit.getTItemField().getField().setText(kmk);
				panel.ctrlDetailItemUnit.getTItemField().getField().getInputVerifier()
					.verify(panel.ctrlDetailItemUnit.getTItemField().getField());
				panel.numDetail2InputAmount.setValue("1000");
				panel.numDetail2JapaneseCurrencyAmount.setValue("1000");
				ctrl.settleRowSlip();
			}
			ctrl.settleSlip();
			return null;
		});
		// Without a pattern number the first settle is refused with I00002 [C00987].
		assertEquals(Arrays.asList("I00002: I00002 [C00987]"), messages());
		assertEquals(2, panel.ssJournal.getDataSource().getNumRows());
		onEdt(() -> {
			panel.ctrlPatternNumber.setValue("P251");
			ctrl.settleSlip();
			return null;
		});
		// 二行の出金先と出金の科目の行
		waitRows("SWK_PTN_DTL WHERE SWK_DEN_NO = 'P251' AND SWK_KMK_CODE IN ('1110', '5110', '1310')", 3, "Q00004: Q00004", "I00008: I00008");
		// 登録の後は入金に戻り、入金の科目(4110)を取る
		onEdt(() -> {
			// A new row after saving takes 4110; the empty message list below shows the code was
			// accepted.
			ctrl.newRowSlip();
			panel.ctrlDetailItemUnit.getTItemField().getField().setText("4110");
			return panel.ctrlDetailItemUnit.getTItemField().getField().getInputVerifier()
				.verify(panel.ctrlDetailItemUnit.getTItemField().getField());
		});
		assertEquals(Arrays.asList(), messages());
		// 開き直した画面で P251 を修正で呼び戻して摘要を変えて確定し、また開き直して複写して P252 で確定する
		try {
			// Each mode opens a fresh screen: modifySlip reloads P251 and saves it over itself,
			// copySlip reloads P251 and saves it as P252.
			for (String mode : new String[] { "modifySlip", "copySlip" }) {
				MG0250InputCashFlowPatternListPanelCtrl edit = JobTestSupport.open("MG0250", MG0250InputCashFlowPatternListPanelCtrl.class);
				MG0250InputCashFlowPatternListPanel ep = (MG0250InputCashFlowPatternListPanel) edit.getPanel();
				// The search dialog is answered by field name: cash out, pattern P251, a call to
				// the dialog controller's number check, then settle.
				JobTestSupport.dialogs = w -> {
					JobTestSupport.field(w, "rdoCashOut", javax.swing.JRadioButton.class).setSelected(true);
					JobTestSupport.field(w, "ctrlPatternNumber", TLabelField.class).setValue("P251");
					JobTestSupport.field(w, "ctrl", CommonSlipInputCashFlowPatternSeachDialogCtrl.class).chkPatternNumber();
					JobTestSupport.field(w, "btnSettle", TButton.class).doClick();
				};
				onEdt(() -> {
					// patternSearch opens that dialog for the given mode and loads the chosen
					// pattern into this screen.
					edit.patternSearch(ep.ctrlPatternNumber, mode);
					return null;
				});
				// The loaded pattern fills the journal table asynchronously; its two detail lines
				// are awaited before editing.
				JobTestSupport.waitFor(() -> ep.ssJournal.getDataSource().getNumRows() == 2);
				onEdt(() -> {
					// The memo is set to the mode name so each save can be told apart in the
					// header table.
					ep.txtSlipOutLine.setText(mode);
					ep.ctrlPatternNumber.setValue(mode.equals("copySlip") ? "P252" : "P251");
					edit.settleSlip();
					return null;
				});
				// One header per mode with that memo and item 1110 must exist.
				waitRows("GL_SWK_PTN_HDR WHERE SWK_TEK = '" + mode + "' AND SWK_KMK_CODE = '1110'", 1, "Q00004: Q00004", "I00008: I00008");
			}
		} finally {
			// Clears the shared hook even when the loop fails, so later dialogs are not answered
			// by it.
			JobTestSupport.dialogs = null;
		}
		// Memos ending in "Slip" match both saves; P251 and P252 show that modify kept its number
		// and copy made a new one.
		assertEquals("P251,P252", GlJobsTest.value("SELECT LISTAGG(SWK_DEN_NO, ',') WITHIN GROUP (ORDER BY SWK_DEN_NO) FROM GL_SWK_PTN_HDR WHERE SWK_TEK LIKE '%Slip'"));
	}

	/** GL6010: 摘要と行摘要の辞書はシードの洗替伝票(データ区分 14)の摘要を出し、選んだものが欄に入る */
	@Test
	public void gl6010Dictionaries() throws Exception {
		GL6010InputReversingSlipListPanelCtrl ctrl = JobTestSupport.open("GL6010", GL6010InputReversingSlipListPanelCtrl.class);
		GL6010InputReversingSlipListPanel panel = (GL6010InputReversingSlipListPanel) ctrl.getPanel();
		messages();
		// The same hook answers both dictionary dialogs: search, then settle, which takes the
		// selection the dialog holds after searching.
		JobTestSupport.dialogs = w -> {
			JobTestSupport.field(w, "btnSearch", TButton.class).doClick();
			JobTestSupport.field(w, "btnSettle", TButton.class).doClick();
		};
		try {
			onEdt(() -> {
				panel.dtSlipDate.setValue(DateUtil.toYMDDate("2026/05/31"));
				// The slip date is set first, then the outline dictionary is shown, a row is
				// started, and the row memo dictionary is shown.
				ctrl.showSlipOutLineDialog();
				ctrl.newRowSlip();
				ctrl.showBtnRowMemoDialog();
				return null;
			});
		} finally {
			JobTestSupport.dialogs = null;
		}
		assertEquals(Arrays.asList(), messages());
		// Both the slip memo and the row memo get code 001 and text Reversal.
		assertEquals(Arrays.asList("001", "Reversal", "001", "Reversal"), Arrays.asList(panel.txtSlipOutLineCode.getValue(),
			panel.txtSlipOutLine.getValue(), panel.txtRowMemoCode.getValue(), panel.txtRowMemo.getValue()));
	}

	/** GL0340: 二科目の残高推移表をエクセルに出し、科目体系がなければ知らせる */
	@Test
	public void gl0340BalanceTransitList() throws Exception {
		// Same setup as GL0330 with item system S34, organisation O4 and one 1,000 slip for 2026.
		sql("INSERT INTO KMK_TK_MST (KAI_CODE, KMT_CODE, KMT_NAME, KMT_NAME_S) VALUES ('001', 'S34', 'sys', 'sys')",
			"INSERT INTO DPK_MST (KAI_CODE, DPK_SSK, DPK_DEP_CODE, DPK_LVL, DPK_LVL_0) VALUES ('001', 'O4', 'D1', 0, 'D1')",
			"INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME_S, SUM_KBN, DC_KBN, KMK_SHU) VALUES ('001', 'K341', 'k341', 0, 0, 0)",
			"INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME_S, SUM_KBN, DC_KBN, KMK_SHU) VALUES ('001', 'K342', 'k342', 0, 1, 0)",
			"INSERT INTO KMK_SUM_MST (KAI_CODE, KMT_CODE, KMK_CODE, KOK_NAME, ODR, HYJ_KBN) VALUES ('001', 'S34', 'K341', 'k341', 1, 1)",
			"INSERT INTO KMK_SUM_MST (KAI_CODE, KMT_CODE, KMK_CODE, KOK_NAME, ODR, HYJ_KBN) VALUES ('001', 'S34', 'K342', 'k342', 2, 1)",
			swk("S3401", 1, "2026-04-10", "K341", 0, 1000, null), swk("S3401", 2, "2026-04-10", "K342", 1, 1000, null),
			"UPDATE SWK_DTL SET SWK_DEP_CODE = 'D1', SWK_UPD_KBN = 3, SWK_NENDO = 2026, SWK_TUKIDO = 1, SWK_KSN_KBN = 0"
				+ " WHERE SWK_DEN_NO = 'S3401'");
		GL0340BalanceTransitListPanelCtrl ctrl = onEdt(GL0340BalanceTransitListPanelCtrl::new);
		GL0340BalanceTransitListPanel panel = (GL0340BalanceTransitListPanel) ctrl.getPanel();
		onEdt(() -> {
			panel.dtObjectYears.setValue(DateUtil.toYMDDate("2026/04/01"));
			panel.ctrlItemSystem.setValue("");
			// With an empty item system the first export is refused; the second, with S34 and O4,
			// makes the file.
			ctrl.outputExcel();
			panel.ctrlItemSystem.setValue("S34");
			panel.ctrlOrganizationUnit.getOrganizationComboBox().getComboBox().addItem("O4");
			panel.ctrlOrganizationUnit.getOrganizationComboBox().getComboBox().setSelectedItem("O4");
			panel.chkApproval.setSelected(true);
			ctrl.outputExcel();
			return null;
		});
		waitFile(ctrl);
		// Only the first two messages are checked: the refusal I00002 [C00617] and then Q00011.
		assertEquals(Arrays.asList("I00002: I00002 [C00617]", "Q00011: Q00011"), messages().subList(0, 2));
	}

	/** GL0410: 外貨残高の評価仕訳とその戻しを作り、為替差損益の科目がなければ知らせる */
	@Test
	public void gl0410ForeignEvaluationSlipMaking() throws Exception {
		// Item K411 has EXC_FLG 1; its 2026 balance is 10,000 yen for 100 USD, and the USD rate
		// from 2026-04-15 is 120.
		sql("INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME_S, SUM_KBN, DC_KBN, EXC_FLG) VALUES ('001', 'K411', 'k411', 0, 0, 1)",
			"INSERT INTO RATE_MST (KAI_CODE, CUR_CODE, STR_DATE, CUR_RATE) VALUES ('001', 'USD', DATE '2026-04-15', 120)",
			"INSERT INTO KRZ_ZAN (KAI_CODE, KRZ_NENDO, KRZ_DEP_CODE, KRZ_KMK_CODE, KRZ_HKM_CODE, KRZ_UKM_CODE, KRZ_TRI_CODE,"
				+ " KRZ_EMP_CODE, KRZ_KNR_CODE_1, KRZ_KNR_CODE_2, KRZ_KNR_CODE_3, KRZ_KNR_CODE_4, KRZ_KNR_CODE_5, KRZ_KNR_CODE_6,"
				+ " KRZ_CUR_CODE, KRZ_KSN_KBN, KRZ_ZAN_1, KRZ_ZAN_G_1) VALUES ('001', 2026, 'D1', 'K411', ' ', ' ', ' ', ' ', ' ',"
				+ " ' ', ' ', ' ', ' ', ' ', 'USD', 0, 10000, 100)",
			"UPDATE SWK_KMK_MST SET KMK_CNT = -KMK_CNT WHERE KMK_CNT IN (4, 5)");
		Date date = DateUtil.toYMDDate("2026/04/30");
		GL0410ForeignEvaluationSlipMakingInstructionPanelCtrl ctrl = JobTestSupport.open("GL0410", GL0410ForeignEvaluationSlipMakingInstructionPanelCtrl.class);
		GL0410ForeignEvaluationSlipMakingInstructionPanel panel = (GL0410ForeignEvaluationSlipMakingInstructionPanel) ctrl.getPanel();
		messages();
		onEdt(() -> {
			panel.dtSlipDate.setValue(date);
			ctrl.execute();
			return null;
		});
		List<String> seen = new ArrayList<String>();
		// Two messages are collected as in waitRows: the run is confirmed with Q00011 and then
		// refused with W00276.
		JobTestSupport.waitFor(() -> seen.addAll(messages()) && false || seen.size() >= 2);
		assertEquals(Arrays.asList("Q00011: Q00011", "W00276: W00276"), seen);
		// シードの為替差損(4)と差益(5)の科目を戻す
		sql("UPDATE SWK_KMK_MST SET KMK_CNT = -KMK_CNT WHERE KMK_CNT IN (-4, -5)");
		// Second run with the same date after the values have been negated back.
		onEdt(() -> {
			panel.dtSlipDate.setValue(date);
			ctrl.execute();
			return null;
		});
		// 100 ドル × 120 = 12000 円(評価前 10000 円)の行が評価と戻しに二行ずつ
		waitRows("SWK_DTL WHERE SWK_KMK_CODE = 'K411' AND DEN_SYU_CODE IN ('01A', '01B')", 4, "Q00011: Q00011",
			"I00013: I00013");
	}

	/** GL0400: 二つのキャッシュフローのキャッシュ・フロー計算書をエクセルに出し、期間の逆転を知らせる */
	@Test
	public void gl0400StatementOfCashFlows() throws Exception {
		// Cash flows C4A and C4B are tied to items K401 and K402 and summed into C4S, which has
		// SUM_KBN 1.
		sql("INSERT INTO DPK_MST (KAI_CODE, DPK_SSK, DPK_DEP_CODE, DPK_LVL, DPK_LVL_0) VALUES ('001', 'O5', 'D1', 0, 'D1')",
			"INSERT INTO CFL_MST (KAI_CODE, CFL_CODE, CFL_NAME, CFL_NAME_S, KMK_CODE, GAKU_HYG_KBN, CFL_KBN, SUM_KBN,"
				+ " ZEI_CNT_KBN, CASH_CNT_KBN) VALUES ('001', 'C4A', 'c4a', 'c4a', 'K401', 0, 0, 0, 0, 0)",
			"INSERT INTO CFL_MST (KAI_CODE, CFL_CODE, CFL_NAME, CFL_NAME_S, KMK_CODE, GAKU_HYG_KBN, CFL_KBN, SUM_KBN,"
				+ " ZEI_CNT_KBN, CASH_CNT_KBN) VALUES ('001', 'C4B', 'c4b', 'c4b', 'K402', 0, 0, 0, 0, 0)",
			"INSERT INTO CFL_SUM_MST (KAI_CODE, CFL_CODE, CFL_SUM_CODE, CFL_ODR, CFL_HYJ_KBN) VALUES ('001', 'C4A', 'C4S', 1, 1)",
			"INSERT INTO CFL_SUM_MST (KAI_CODE, CFL_CODE, CFL_SUM_CODE, CFL_ODR, CFL_HYJ_KBN) VALUES ('001', 'C4B', 'C4S', 2, 1)",
			"INSERT INTO CFL_MST (KAI_CODE, CFL_CODE, CFL_NAME, CFL_NAME_S, GAKU_HYG_KBN, CFL_KBN, SUM_KBN, ZEI_CNT_KBN,"
				+ " CASH_CNT_KBN) VALUES ('001', 'C4S', 'c4s', 'c4s', 0, 0, 1, 0, 0)");
		for (String kmk : new String[] { "K401", "K402" }) {
			// Each item gets a 2026 balance of 5,000 yen in department D1.
			sql("INSERT INTO KRZ_ZAN (KAI_CODE, KRZ_NENDO, KRZ_DEP_CODE, KRZ_KMK_CODE, KRZ_HKM_CODE, KRZ_UKM_CODE, KRZ_TRI_CODE,"
				+ " KRZ_EMP_CODE, KRZ_KNR_CODE_1, KRZ_KNR_CODE_2, KRZ_KNR_CODE_3, KRZ_KNR_CODE_4, KRZ_KNR_CODE_5, KRZ_KNR_CODE_6,"
				+ " KRZ_CUR_CODE, KRZ_KSN_KBN, KRZ_ZAN_1, KRZ_ZAN_G_1) VALUES ('001', 2026, 'D1', '" + kmk + "', ' ', ' ', ' ', ' ',"
				+ " ' ', ' ', ' ', ' ', ' ', ' ', 'JPY', 0, 5000, 5000)");
		}
		Date begin = DateUtil.toYMDDate("2026/04/01");
		Date end = DateUtil.toYMDDate("2026/05/01");
		GL0400StatementOfCashFlowsInstructionPanelCtrl ctrl = onEdt(GL0400StatementOfCashFlowsInstructionPanelCtrl::new);
		GL0400StatementOfCashFlowsInstructionPanel panel = (GL0400StatementOfCashFlowsInstructionPanel) ctrl.getPanel();
		messages();
		onEdt(() -> {
			// Begin and end are swapped so the first export is refused with W00035 [C00606].
			panel.dtBeginObjectYears.setValue(end);
			panel.dtEndObjectYears.setValue(begin);
			ctrl.doExcel();
			panel.dtBeginObjectYears.setValue(begin);
			panel.dtEndObjectYears.setValue(end);
			// The second export uses the right period and organisation O5.
			panel.ctrlOrganizationUnit.getOrganizationComboBox().getComboBox().addItem("O5");
			panel.ctrlOrganizationUnit.getOrganizationComboBox().getComboBox().setSelectedItem("O5");
			ctrl.doExcel();
			return null;
		});
		waitFile(ctrl);
		assertEquals(Arrays.asList("W00035: W00035 [C00606]", "Q00011: Q00011"), messages().subList(0, 2));
	}

	/** GL5010: 消込対象科目の未消込の明細二行を検索して消し込み、科目がなければ、一行だけなら知らせる */
	@Test
	public void gl5010BSCalculationErasingInput() throws Exception {
		// Item B50 has KESI_KBN 1; its debit 1,000 on 04/10 and credit 1,000 on 04/20 are the two
		// rows to erase.
		sql("INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME_S, SUM_KBN, DC_KBN, KESI_KBN) VALUES ('001', 'B50', 'b50', 0, 0, 1)",
			swk("S5001", 1, "2026-04-10", "B50", 0, 1000, null), swk("S5002", 1, "2026-04-20", "B50", 1, 1000, null));
		GL5010BSCalculationErasingInputPanelCtrl ctrl = JobTestSupport.open("GL5010", GL5010BSCalculationErasingInputPanelCtrl.class);
		GL5010BSCalculationErasingInputPanel panel = (GL5010BSCalculationErasingInputPanel) ctrl.getPanel();
		messages();
		onEdt(() -> {
			panel.dtFormerSlipDate.setValue(DateUtil.toYMDDate("2026/04/30"));
			// The first find runs without an item, the second with B50; only the second fills the
			// table.
			ctrl.find();
			panel.ctrlItemUnit.getTItemField().setValue("B50");
			ctrl.find();
			return null;
		});
		JobTestSupport.waitFor(() -> panel.ssSpreadSheet.getDataSource().getNumRows() == 2);
		List<String> seen = messages();
		// Exactly one message, the I00002 from the find without an item, is expected; startsWith
		// leaves its parameter unchecked.
		assertEquals(seen.toString(), 1, seen.size());
		assertTrue(seen.get(0), seen.get(0).startsWith("I00002: I00002"));
		erase(panel.ssSpreadSheet, ctrl::settle, "S5001", "S5002");
		// 伝票番号の参照: 消込伝票(01C, 更新区分 4)の二件だけを一覧にし、選んだ番号を入れる
		for (String hdr : new String[] { "'H5011', '01C', 4", "'H5012', '01C', 4", "'H5013', '011', 4" }) {
			sql("INSERT INTO GL_SWK_HDR (KAI_CODE, SWK_DEN_DATE, SWK_DEN_NO, SWK_DEN_SYU, SWK_UPD_KBN) VALUES ('001',"
				+ " DATE '2026-04-30', " + hdr + ")");
		}
		// A one-element array lets the dialog lambda hand the row count back to the test.
		int[] rows = new int[1];
		JobTestSupport.dialogs = w -> {
			// Both buttons are found through the parent of the first TButton in the dialog: the
			// first child is clicked to search, the second to settle.
			java.awt.Container buttons = JobTestSupport.find(w, TButton.class).getParent();
			((TButton) buttons.getComponent(0)).doClick();
			rows[0] = JobTestSupport.find(w, TTable.class).getDataSource().getNumRows();
			((TButton) buttons.getComponent(1)).doClick();
		};
		onEdt(() -> { ctrl.slipSearch(panel.txtSlipNumber); return null; });
		// Only the two 01C headers are listed, so H5013 is left out.
		assertEquals(2, rows[0]);
		// Settling with no row chosen by the test puts H5011, the first listed, into the slip
		// number field.
		assertEquals("H5011", panel.txtSlipNumber.getValue());
	}

	/** GL5011: BS 勘定の未消込の明細二行を検索し、科目がなければ知らせる */
	@Test
	public void gl5011BSCalculationErasingInput() throws Exception {
		// Same flow as GL5010 on item B511 with 700 yen on each side.
		sql("INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME_S, SUM_KBN, DC_KBN, KESI_KBN) VALUES ('001', 'B511', 'b511', 0, 0, 1)",
			swk("S5111", 1, "2026-04-10", "B511", 0, 700, null), swk("S5112", 1, "2026-04-20", "B511", 1, 700, null));
		GL5011BSCalculationErasingInputPanelCtrl ctrl = JobTestSupport.open("GL5011", GL5011BSCalculationErasingInputPanelCtrl.class);
		GL5011BSCalculationErasingInputPanel panel = (GL5011BSCalculationErasingInputPanel) ctrl.getPanel();
		messages();
		onEdt(() -> {
			panel.dtFormerSlipDate.setValue(DateUtil.toYMDDate("2026/04/30"));
			ctrl.find();
			panel.ctrlItemUnit.getTItemField().setValue("B511");
			ctrl.find();
			return null;
		});
		JobTestSupport.waitFor(() -> panel.ssSpreadSheet.getDataSource().getNumRows() == 2);
		List<String> seen = messages();
		assertEquals(seen.toString(), 1, seen.size());
		assertTrue(seen.get(0), seen.get(0).startsWith("I00002: I00002"));
		// erase checks the saved rows and messages for GL5011 as it does for GL5010.
		erase(panel.ssSpreadSheet, ctrl::settle, "S5111", "S5112");
	}

	/**
	 * 一覧の二行を消し込む(一行だけで確定すると知らせる): 元の明細は消込伝票の番号で消込済みになり、検索し直した一覧は空.
	 *
	 * @param list 未消込の明細の一覧
	 * @param settle 確定
	 * @param denNo 二行の伝票番号
	 */
	static void erase(TTable list, Runnable settle, String... denNo) throws Exception {
		onEdt(() -> {
			((jp.co.zaltefen.trans.common.gui.TCheckBox) list.getComponent(0, 16)).setSelected(true);
			settle.run();
			return null;
		});
		// Settling a single row is refused with W00133.
		assertEquals(Arrays.asList("W00133: W00133"), messages());
		onEdt(() -> {
			((jp.co.zaltefen.trans.common.gui.TCheckBox) list.getComponent(1, 16)).setSelected(true);
			settle.run();
			return null;
		});
		// Both original rows must be marked erased and carry an erasing number; three messages are
		// expected in this order, the last being W00100.
		waitRows("SWK_DTL WHERE SWK_DEN_NO IN ('" + denNo[0] + "', '" + denNo[1] + "') AND SWK_KESI_KBN = 1"
			+ " AND SWK_KESI_DEN_NO IS NOT NULL", 2, "Q00004: Q00004", "I00008: I00008", "W00100: W00100");
	}

	/**
	 * GL0030, GL0050, GL0060, GL0140: 部門 100 の 9/15 の現金 1110 へ 5000 の入金と 10/15 の 300 の出金(振替伝票)を承認し、9 月までを
	 * 更新する. 試算表の 9 月は更新の前後で同じ、10 月の前残は 9 月の残高(5000、当残 4700)
	 */
	@Test
	public void gl0060UpdatedSlipsStayInBalances() throws Exception {
		// 科目体系 46 と、その集計の科目(現金、売上、経費): 画面で入れる
		MG0065ItemSystemNameMasterPanelCtrl system = JobTestSupport.open("MG0065", MG0065ItemSystemNameMasterPanelCtrl.class);
		// Item system 46 is entered through the MG0065 screen instead of by SQL.
		JobTestSupport.dialogs = w -> {
			MG0065EditDisplayDialog d = (MG0065EditDisplayDialog) w;
			d.ctrlItemSystemCode.setValue("46");
			d.ctrlItemSystemName.setValue("system 46");
			d.ctrlItemSystemAbbreviatedName.setValue("s 46");
			d.ctrlItemSystemSearchName.setValue("k 46");
			d.btnSettle.doClick();
		};
		onEdt(() -> { system.insert(); return null; });
		MG0070ItemSummaryMasterPanelCtrl summary = JobTestSupport.open("MG0070", MG0070ItemSummaryMasterPanelCtrl.class);
		Date begin = DateUtil.toYMDDate("2000/01/01");
		Date end = DateUtil.toYMDDate("2099/12/31");
		// The output order is the item code itself, so the rows sort as 1110, 4110, 5110.
		for (String code : new String[] { "1110", "4110", "5110" }) {
			JobTestSupport.dialogs = w -> {
				MG0070EditDisplayDialog d = (MG0070EditDisplayDialog) w;
				d.ctrlItemSystem.setValue("46");
				d.ctrlItemCode.setValue(code);
				d.ctrlPublicityItemName.setValue("item " + code);
				d.numItemOutputOrder.setValue(code);
				d.dtBeginDate.setValue(begin);
				d.dtEndDate.setValue(end);
				d.btnSettle.doClick();
			};
			onEdt(() -> { summary.insert(); return null; });
		}
		// The hook is cleared before the slips are entered, since no further dialog is expected.
		JobTestSupport.dialogs = null;
		assertEquals(Arrays.asList(), messages());
		// Each line is item, side (0 debit, 1 credit), currency, rate, input amount, base amount:
		// cash 1110 debit 5,000 against sales 4110.
		transfer("2026/09/15", new String[] { "1110", "0", "JPY", "1", "5000", "5000" },
			new String[] { "4110", "1", "JPY", "1", "5000", "5000" });
		// In October 300 is paid from cash: expense 5110 debit, cash 1110 credit.
		transfer("2026/10/15", new String[] { "5110", "0", "JPY", "1", "300", "300" },
			new String[] { "1110", "1", "JPY", "1", "300", "300" });
		approve();
		// 部門、科目、…、前残、借方、貸方、発生、当残
		List<String> september = Arrays.asList("Head office|item 1110||||||0|5,000|0|5,000|5,000");
		assertEquals(september, trialBalance("2026/09/01", "2026/09/30"));
		update("2026/09/30");
		// Updating up to 09/30 leaves the September figures unchanged.
		assertEquals(september, trialBalance("2026/09/01", "2026/09/30"));
		// October starts from 5,000, takes 300 credit, so movement -300 and balance 5,000 - 300 =
		// 4,700.
		assertEquals(Arrays.asList("Head office|item 1110||||||5,000|0|300|-300|4,700"), trialBalance("2026/10/01", "2026/10/31"));
	}

	/**
	 * GL0030, GL0050, GL0060, GL0290, GL0410: 9/15 の預金 USD(1130)への 100 ドル(レート 140、14000 円)を承認して更新すると、外貨残高の
	 * 評価に出て(評価後はその日のレート)、評価の仕訳になる
	 */
	@Test
	public void gl0060UpdatedUsdSlipRevalued() throws Exception {
		// 100 USD at rate 140 is 14,000 yen on deposit account 1130.
		transfer("2026/09/15", new String[] { "1130", "0", "USD", "140", "100", "14000" },
			new String[] { "4110", "1", "JPY", "1", "14000", "14000" });
		approve();
		update("2026/09/30");
		// The latest USD rate is read from RATE_MST instead of fixing it, since other tests add
		// rates to the same table; intValue drops any fraction.
		int rate = new BigDecimal(GlJobsTest.value("SELECT CUR_RATE FROM RATE_MST WHERE KAI_CODE = '001' AND CUR_CODE = 'USD'"
			+ " ORDER BY STR_DATE DESC FETCH FIRST 1 ROWS ONLY")).intValue();
		// Deleting any earlier GL0290.xls keeps a previous file from being read.
		new File(SystemUtil.getTemporaryDir(), "GL0290.xls").delete();
		GL0290ForeignCurrencyRevaluationBalanceInstructionPanelCtrl balance = JobTestSupport.open("GL0290",
			GL0290ForeignCurrencyRevaluationBalanceInstructionPanelCtrl.class);
		GL0290ForeignCurrencyRevaluationBalanceInstructionPanel panel = (GL0290ForeignCurrencyRevaluationBalanceInstructionPanel) balance
			.getPanel();
		messages();
		onEdt(() -> {
			panel.dtSliptYears.setValue(DateUtil.toYMDDate("2026/09/30"));
			panel.ctrlBeginItem.setValue("1130");
			panel.ctrlEndItem.setValue("1130");
			balance.outPutExcel();
			return null;
		});
		assertEquals(Arrays.asList("Q00011: Q00011"), GlJobsTest.file(balance, "GL0290.xls"));
		// 科目、部門、通貨、外貨残高、評価前、レート、評価後、差損または差益
		assertEquals(Arrays.asList("1130\tDeposits USD\t100\tHead office\tUSD\t100.0\t14000.0\t" + rate + ".0\t" + 100 * rate + ".0\t"
			+ Math.abs(100 * rate - 14000) + ".0"), GlJobsTest.rowsOf(GlJobsTest.sheet("GL0290.xls"), "1130"));
		GL0410ForeignEvaluationSlipMakingInstructionPanelCtrl slip = JobTestSupport.open("GL0410",
			GL0410ForeignEvaluationSlipMakingInstructionPanelCtrl.class);
		onEdt(() -> {
			((GL0410ForeignEvaluationSlipMakingInstructionPanel) slip.getPanel()).dtSlipDate.setValue(DateUtil.toYMDDate("2026/09/30"));
			slip.execute();
			return null;
		});
		// The revaluation must write one 01A debit line on 1130 dated 09/30 for 100 × rate yen.
		waitRows("SWK_DTL WHERE DEN_SYU_CODE = '01A' AND SWK_DEN_DATE = DATE '2026-09-30' AND SWK_KMK_CODE = '1130' AND SWK_DC_KBN = 0"
			+ " AND SWK_KIN = " + 100 * rate, 1, "Q00011: Q00011", "I00013: I00013");
	}

	/** GL0030: 振替伝票を部門 100 の明細(科目、貸借 0 借方 1 貸方、通貨、レート、金額、基軸の金額)で登録する */
	static void transfer(String date, String[]... lines) throws Exception {
		// Opens a new GL0030 screen for every slip, so entries from an earlier call do not carry
		// over.
		GL0030InputTransferSlipListPanelCtrl ctrl = JobTestSupport.open("GL0030", GL0030InputTransferSlipListPanelCtrl.class);
		GL0030InputTransferSlipListPanel panel = (GL0030InputTransferSlipListPanel) ctrl.getPanel();
		messages();
		onEdt(() -> {
			panel.dtSlipDate.setValue(DateUtil.toYMDDate(date));
			panel.txtSlipOutLine.setText("memo 46");
			for (String[] line : lines) {
				ctrl.newRowSlip();
				panel.ctrlAppropriateDepartment.setValue("100");
				("0".equals(line[1]) ? panel.rdoDebit : panel.rdoCredit).setSelected(true);
				panel.ctrlItemUnit.getTItemField().setValue(line[0]);
				panel.txtCurrencyCode.setValue(line[2]);
				// The currency field's focus-lost handler is called by hand so the currency is
				// taken before the rate and amounts are set.
				ctrl.lostCurrencyFocus();
				panel.numDtlRate.setValue(line[3]);
				panel.numDtlInputAmount.setValue(line[4]);
				panel.numDtlBaseAmount.setValue(line[5]);
				ctrl.settleRowSlip();
			}
			ctrl.settleSlip();
			return null;
		});
		List<String> seen = new ArrayList<String>();
		// Waits until two messages have been collected, then expects the confirm and the saved
		// notice in that order.
		JobTestSupport.waitFor(() -> seen.addAll(messages()) && false || seen.size() >= 2);
		assertEquals(Arrays.asList("Q00004: Q00004", "I00013: I00013"), seen);
	}

	/** GL0050: 9/15 から 10/15 の登録した伝票をすべて承認する */
	static void approve() throws Exception {
		GL0050ApproveInputInstructionPanelCtrl ctrl = JobTestSupport.open("GL0050", GL0050ApproveInputInstructionPanelCtrl.class);
		GL0050ApproveInputInstructionPanel panel = (GL0050ApproveInputInstructionPanel) ctrl.getPanel();
		onEdt(() -> {
			// The fixed range 09/15..10/15 covers every slip date that transfer is called with in
			// the tests above.
			panel.dtBeginSlipDate.setValue(DateUtil.toYMDDate("2026/09/15"));
			panel.dtEndSlipDate.setValue(DateUtil.toYMDDate("2026/10/15"));
			GlJobsTest.state(panel.ssUpdateDivision, 1);
			GlJobsTest.check(panel.ssSlipType);
			// The found slips load asynchronously; the list is polled until it has at least one
			// row.
			ctrl.find();
			return null;
		});
		JobTestSupport.waitFor(() -> panel.ssSlipList.getDataSource().getNumRows() > 0);
		onEdt(() -> {
			// Every listed slip is selected and approved in one action.
			ctrl.allSelections();
			ctrl.approve();
			return null;
		});
		// Done when no slip with memo "memo 46" is still in update state 1.
		waitRows("GL_SWK_HDR WHERE SWK_TEK = 'memo 46' AND SWK_UPD_KBN = 1", 0, "I00008: I00008");
	}

	/** GL0060: 日付までの承認済みの伝票を更新する */
	static void update(String date) throws Exception {
		GL0060ContentsUpdatelInstructionPanelCtrl ctrl = JobTestSupport.open("GL0060", GL0060ContentsUpdatelInstructionPanelCtrl.class);
		onEdt(() -> {
			((GL0060ContentsUpdatelInstructionPanel) ctrl.getPanel()).dtSlipDate.setValue(DateUtil.toYMDDate(date));
			ctrl.execution();
			return null;
		});
		// Done when no detail dated on or before 2026-09-30 is still in update state 3.
		waitRows("SWK_DTL WHERE SWK_DEN_DATE <= DATE '2026-09-30' AND SWK_UPD_KBN = 3", 0, "Q00011: Q00011", "I00013: I00013");
	}

	/** GL0140: 科目体系 46・組織 01 の承認済みまでの試算表の現金(1110)の行 */
	static List<String> trialBalance(String from, String to) throws Exception {
		GL0140BalanceTrialBalancePanelCtrl ctrl = JobTestSupport.open("GL0140", GL0140BalanceTrialBalancePanelCtrl.class);
		// panel is read as a field of the controller rather than through getPanel.
		GL0140BalanceTrialBalancePanel panel = ctrl.panel;
		messages();
		onEdt(() -> {
			panel.dtBeginObjectYears.setValue(DateUtil.toYMDDate(from));
			panel.dtEndObjectYears.setValue(DateUtil.toYMDDate(to));
			// The item system is typed into the text field, and organisation 01 is added to the
			// combo box before selection.
			panel.ctrlItemSystem.getField().setText("46");
			panel.chkApprove.setSelected(true);
			panel.ctrlOrganizationUnit.getOrganizationComboBox().getComboBox().addItem("01");
			panel.ctrlOrganizationUnit.getOrganizationComboBox().getComboBox().setSelectedItem("01");
			ctrl.doSearch();
			return null;
		});
		// The search is expected to leave no messages.
		assertEquals(Arrays.asList(), GlLedgerJobsTest.search(panel.ssTraialBalance));
		// Keeps only the cash row; the table is joined with "|" and filtered on "|item 1110|".
		return GlJobsTest.rowsOf(GlJobsTest.table(panel.ssTraialBalance), "|item 1110|");
	}

	/**
	 * GL0350: 2027/02 の課税売上 1,001 (税 02、税額 91)と非課税売上 2,002 (税 S35)の課税売上割合は 33.333 % で、
	 * エクセルの月と累計の割合が一つ小さく切れない
	 */
	@Test
	public void gl0350RatioOfTaxedSales() throws Exception {
		sql("INSERT INTO SZEI_MST (KAI_CODE, ZEI_CODE, ZEI_NAME, ZEI_NAME_S, ZEI_NAME_K, US_KBN, ZEI_RATE, SZEI_KEI_KBN, STR_DATE, END_DATE)"
			+ " VALUES ('001', 'S35', 'Exempt', 'Exempt', 'Exempt', 1, 0, '3', DATE '1900-01-01', DATE '2099-12-31')",
			swk("S3501", 1, "2027-02-10", "4110", 1, 1001, null), swk("S3501", 2, "2027-02-10", "4110", 1, 2002, null),
			"UPDATE SWK_DTL SET SWK_ZEI_CODE = '02', SWK_ZEI_KIN = 91 WHERE SWK_DEN_NO = 'S3501' AND SWK_GYO_NO = 1",
			"UPDATE SWK_DTL SET SWK_ZEI_CODE = 'S35', SWK_ZEI_KIN = 0 WHERE SWK_DEN_NO = 'S3501' AND SWK_GYO_NO = 2");
		GL0350ConsumptionTaxAccountSheetPanelCtrl ctrl = JobTestSupport.open("GL0350", GL0350ConsumptionTaxAccountSheetPanelCtrl.class);
		GL0350ConsumptionTaxAccountSheetPanel panel = (GL0350ConsumptionTaxAccountSheetPanel) ctrl.getPanel();
		messages();
		// The old GL0350.xls from the earlier test is removed so this run's file is the one read.
		new File(SystemUtil.getTemporaryDir(), "GL0350.xls").delete();
		onEdt(() -> {
			panel.dtBeginObjectYears.setValue(DateUtil.toYMDDate("2027/02/01"));
			// Begin and end are both February 2027, the month of the two lines.
			panel.dtEndObjectYears.setValue(DateUtil.toYMDDate("2027/02/01"));
			panel.btnExcel.doClick();
			return null;
		});
		assertEquals(Arrays.asList("Q00011: Q00011"), GlJobsTest.file(ctrl, "GL0350.xls"));
		// Taxed share = 1001 / (1001 + 2002) = 1001 / 3003 = 1/3, shown as 33.333 for the month
		// and for the total.
		assertEquals(Arrays.asList("        C01622(%)\t33.333", "        C01622(%)\t33.333"),
			GlJobsTest.rowsOf(GlJobsTest.sheet("GL0350.xls"), "C01622"));
	}

	/** MG0410: 一覧の行(C413)を別の利用者が消した後に修正すると、ないコードを知らせる */
	@Test
	public void mg0410UpdateOfDeletedRow() throws Exception {
		// C413 is the flow to summarise and C418 its target; both are registered through the
		// servlet.
		for (String code : new String[] { "C413", "C418" }) {
			cashFlow(code);
		}
		MG0410CashFlowsSummaryMasterPanelCtrl ctrl = JobTestSupport.open("MG0410", MG0410CashFlowsSummaryMasterPanelCtrl.class);
		MG0410CashFlowsSummaryMasterPanel panel = (MG0410CashFlowsSummaryMasterPanel) ctrl.getPanel();
		JobTestSupport.dialogs = w -> {
			MG0410EditDisplayDialog d = (MG0410EditDisplayDialog) w;
			d.ctrlCashFlows.setValue("C413");
			d.ctrlSummaryCoCashFlows.setValue("C418");
			d.numOutputOrder.setValue("1");
			d.btnSettle.doClick();
		};
		onEdt(() -> {
			ctrl.insert();
			panel.ctrlBeginCashFlows.setValue("C413");
			panel.ctrlEndCashFlows.setValue("C413");
			ctrl.find();
			return null;
		});
		// A second client deletes C413's summary row through the servlet, as another user would,
		// while the screen still shows it.
		TAppletClientBase other = new TAppletClientBase();
		other.addSendValues("flag", "delete");
		other.addSendValues("cflCode", "C413");
		assertTrue(other.getErrorMessage(), other.request("MG0410CashFlowsSummaryMasterServlet"));
		messages();
		// The edit dialog is only settled, keeping the values loaded from the table row.
		JobTestSupport.dialogs = w -> ((MG0410EditDisplayDialog) w).btnSettle.doClick();
		onEdt(() -> {
			panel.ssCashFlowsSummaryMaster.setCurrentCell(0, 0);
			ctrl.update();
			return null;
		});
		// Updating the row the other client deleted gives W00081 with the code C413.
		assertEquals(Arrays.asList("W00081: W00081 [C413]"), messages());
	}
}
