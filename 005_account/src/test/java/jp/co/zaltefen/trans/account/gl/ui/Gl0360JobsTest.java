/*
 * Drives the GL0360 journal search and the GL0370 offsetting clearance screens through their
 * controllers, then checks the messages, table cells, database rows and exported sheets that
 * result. Rows are seeded with the sql and swk helpers borrowed from Gl0330JobsTest. Screen work
 * runs on the event thread through onEdt, and results that arrive later are polled with waitFor.
 * Modal windows are handled by whatever hook is set in JobTestSupport.dialogs, which is shared
 * state, so tests that set it clear it again in finally. Each test calls messages() before acting,
 * so that its assertions see only the messages its own steps raise.
 */
package jp.co.zaltefen.trans.account.gl.ui;

import static jp.co.zaltefen.trans.account.gl.ui.Gl0330JobsTest.sql;
import static jp.co.zaltefen.trans.account.gl.ui.Gl0330JobsTest.swk;
import static jp.co.zaltefen.trans.common.JobTestSupport.messages;
import static jp.co.zaltefen.trans.common.JobTestSupport.onEdt;
import static org.junit.Assert.assertEquals;

import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JTable;
import javax.swing.JTextField;

import jp.co.zaltefen.trans.common.JobTestSupport;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.util.DateUtil;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * 総勘定元帳(005_account)のジョブ GL0360, GL0370: 各プログラムをそのコントローラで動かす.
 */
public class Gl0360JobsTest {

	@BeforeClass
	public static void start() throws Exception {
		// Starts the container from the test dicon once for the whole class. Every test shares
		// that database, which is why each test seeds slips under its own number range (S37xx,
		// S36xx, S369x).
		JobTestSupport.start("005_account-test.dicon");
	}

	/**
	 * GL0370: 取引先の未相殺の明細を請求選択で検索し(基準日がなければ知らせる)、集計の取引先の(既定の)表示で貸借の等しい三行を
	 * 消込確定する. その後の GL0030 の伝票は GL0370 の番号(FS)でなく自分の番号になる
	 */
	@Test
	public void gl0370OffsettingClearanceInput() throws Exception {
		// シードの取引先 0001 (集計先なし)の、消込の科目 1910 の未相殺の二行(消込の伝票種別と仕訳用の科目もシードのもの)
		sql(swk("S3701", 1, "2026-04-10", "1910", 0, 1000, null), swk("S3702", 1, "2026-04-20", "1910", 1, 300, null),
			"UPDATE SWK_DTL SET SWK_TRI_CODE = '0001', SWK_K_KAI_CODE = '001' WHERE SWK_DEN_NO LIKE 'S370_'");
		// Discards the messages raised while seeding, so the check after opening sees only those
		// raised by opening GL0370.
		messages();
		GL0370OffsettingClearanceInputMainPanelCtrl main = JobTestSupport.open("GL0370", GL0370OffsettingClearanceInputMainPanelCtrl.class);
		assertEquals(Arrays.asList(), messages());
		// The selection dialog's controller is built directly with null arguments rather than
		// through the main panel.
		GL0370OffsettingClearanceInputSelectionDialogCtrl ctrl = onEdt(
			() -> new GL0370OffsettingClearanceInputSelectionDialogCtrl(null, null));
		GL0370OffsettingClearanceInputSelectionDialog dialog = (GL0370OffsettingClearanceInputSelectionDialog) ctrl.getView();
		// Two searches run here: the first with the cutoff cleared, the second with cutoff
		// 2026/04/30 and customer 0001. The assertion further down expects exactly one message
		// across both.
		onEdt(() -> {
			dialog.dtClearanceCutoff.setValue(null);
			ctrl.search();
			dialog.dtClearanceCutoff.setValue(DateUtil.toYMDDate("2026/04/30"));
			dialog.btnCustomerSpeficationButton.setValue("0001");
			ctrl.search();
			return null;
		});
		// The search fills the list later, so the test polls. The two seeded lines show as one
		// row, with the debit 1,000 in column 4 and the credit 300 in column 5, formatted with a
		// thousands separator.
		JobTestSupport.waitFor(() -> dialog.ssClearanceSettleList.getDataSource().getNumRows() == 1);
		assertEquals("1,000", dialog.ssClearanceSettleList.getDataSource().getTableDataItem(0, 4));
		assertEquals("300", dialog.ssClearanceSettleList.getDataSource().getTableDataItem(0, 5));
		assertEquals(Arrays.asList("I00002: I00002 [C01202]"), messages());

		// 貸方をもう一行(700)足し、請求選択から三行を読んで全部選び、確定する(貸借が等しいので GL の伝票)
		sql(swk("S3703", 1, "2026-04-25", "1910", 1, 700, null),
			"UPDATE SWK_DTL SET SWK_TRI_CODE = '0001', SWK_K_KAI_CODE = '001' WHERE SWK_DEN_NO = 'S3703'");
		GL0370OffsettingClearanceInputMainPanel panel = (GL0370OffsettingClearanceInputMainPanel) main.getPanel();
		// Reads the open lines into the main panel with the same cutoff. With S3703 added, the
		// three lines balance: debit 1000 against credits 300 + 700.
		GlJobsTest.select(main, dialog.dtClearanceCutoff.getValue());
		JobTestSupport.waitFor(() -> panel.ssOffsettingClearanceInput.getDataSource().getNumRows() == 3);
		List<String> seen = new ArrayList<String>();
		onEdt(() -> {
			// Ticks the checkbox in column 0 of each of the three rows, so every line is selected
			// before confirming.
			for (int row = 0; row < 3; row++) {
				((TCheckBox) panel.ssOffsettingClearanceInput.getComponent(row, 0)).doClick();
			}
			panel.dtClearanceSlipDate.setValue(DateUtil.toYMDDate("2026/04/30"));
			// Print is stopped so that confirming writes the slip without printing.
			panel.chkSlipPrintStop.setSelected(true);
			main.settleSlip();
			return null;
		});
		// addAll returns a boolean, and the "&& false" makes the left side always false. So each
		// poll only appends the new messages to seen, and waiting ends when exactly two have been
		// gathered.
		JobTestSupport.waitFor(() -> seen.addAll(messages()) && false || seen.size() == 2);
		assertEquals(Arrays.asList("Q00004: Q00004", "I00013: I00013"), seen);
		// 消込伝票は相殺した三行を貸借を逆にして写し、元の三行はその伝票で相殺済みになる
		String denNo = GlJobsTest.value("SELECT SWK_DEN_NO FROM GL_SWK_HDR WHERE SWK_DATA_KBN = '13' AND PRG_ID = 'GL0370'");
		// Ordered by line number, the copy reverses each side: the seeded debit 1000 (kind 0)
		// becomes kind 1, and the credits 300 and 700 (kind 1) become kind 0.
		assertEquals("1,1000;0,300;0,700", GlJobsTest.value("SELECT LISTAGG(SWK_DC_KBN || ',' || CAST(SWK_KIN AS INT), ';') WITHIN GROUP (ORDER BY SWK_GYO_NO)"
			+ " FROM SWK_DTL WHERE SWK_DEN_NO = '" + denNo + "'"));
		// 'S370_' matches exactly S3701 to S3703, and all three must now point at the new slip as
		// their offsetting slip.
		assertEquals("3", GlJobsTest.value("SELECT COUNT(*) FROM SWK_DTL WHERE SWK_DEN_NO LIKE 'S370_' AND SWK_SOUSAI_DEN_NO = '" + denNo + "'"));
		assertEquals("FS", denNo.substring(0, 2));

		// 次に GL0030 で入れた振替伝票の番号は GL0030 のもの
		GL0030InputTransferSlipListPanelCtrl slip = JobTestSupport.open("GL0030", GL0030InputTransferSlipListPanelCtrl.class);
		GL0030InputTransferSlipListPanel sp = (GL0030InputTransferSlipListPanel) slip.getPanel();
		onEdt(() -> {
			sp.dtSlipDate.setValue(DateUtil.toYMDDate("2026/04/30"));
			sp.txtSlipOutLine.setText("after GL0370");
			sp.chkPrintSlipStop.setSelected(true);
			// Enters two lines of 100 each, a debit on 3110 and a credit on 4110, so the slip
			// balances. lostNumInputAmountFocus is called by hand, in place of the focus change a
			// user would cause.
			for (String kmk : new String[] { "3110", "4110" }) {
				slip.newRowSlip();
				sp.ctrlAppropriateDepartment.setValue("100");
				(kmk.equals("3110") ? sp.rdoDebit : sp.rdoCredit).setSelected(true);
				sp.ctrlItemUnit.getTItemField().setValue(kmk);
				sp.numDtlInputAmount.setValue("100");
				slip.lostNumInputAmountFocus();
				slip.settleRowSlip();
			}
			slip.settleSlip();
			return null;
		});
		// Expects exactly one header carrying this memo under a GL number, and the confirmation
		// and completion messages.
		Gl0330JobsTest.waitRows("GL_SWK_HDR WHERE SWK_TEK = 'after GL0370' AND SWK_DEN_NO LIKE 'GL%'", 1, "Q00004: Q00004", "I00013: I00013");
	}

	/** GL0360: シードの項目(科目コード、貸借の選択肢)の条件で伝票の行を抽出し、期間の逆転を知らせる(日付の条件、科目のマスタも選べる) */
	@Test
	public void gl0360JournalizingSearch() throws Exception {
		// S3601 is a K36 debit of 1000. S3602 holds a K36 credit and a K37 debit, both 2000. So
		// K36 combined with the debit option should match only S3601.
		sql(swk("S3601", 1, "2026-04-10", "K36", 0, 1000, null), swk("S3602", 1, "2026-04-20", "K36", 1, 2000, null),
			swk("S3602", 2, "2026-04-20", "K37", 0, 2000, null),
			"INSERT INTO GL_SWK_HDR (KAI_CODE, SWK_DEN_DATE, SWK_DEN_NO) VALUES ('001', DATE '2026-04-10', 'S3601')",
			"INSERT INTO GL_SWK_HDR (KAI_CODE, SWK_DEN_DATE, SWK_DEN_NO) VALUES ('001', DATE '2026-04-20', 'S3602')");
		GL0360JournalizingSearchPanelCtrl ctrl = JobTestSupport.open("GL0360", GL0360JournalizingSearchPanelCtrl.class);
		GL0360JournalizingSearchPanel panel = (GL0360JournalizingSearchPanel) ctrl.getPanel();
		messages();
		List<Object> codes = new ArrayList<Object>();
		onEdt(() -> {
			// 分類「勘定科目」の項目はマスタの科目から選ぶ
			panel.ssItemClassification.setCurrentCell(1, 0);
			ctrl.selectItemClassification();
			panel.ssItemName.setCurrentCell(0, 0);
			ctrl.selectItemName();
			panel.btnEqual.doClick();
			codes.add(panel.ssDataInput.getDataSource().getTableDataItem(0, 1));
			// 分類「伝票明細」: 科目コードは入力、日付は日付の欄、貸借は選択肢
			panel.ssItemClassification.setCurrentCell(0, 0);
			ctrl.selectItemClassification();
			panel.ssItemName.setCurrentCell(0, 0);
			// Drops the messages raised so far, so the assertion after this block sees only the
			// warning from the searches below.
			messages();
			// 日付の項目の条件(入力は日付の欄)を足して消す
			panel.ssItemName.setCurrentCell(1, 0);
			ctrl.selectItemName();
			panel.btnEqual.doClick();
			((JTextField) panel.ssDataInput.getComponent(0, 1)).setText("2026/04/10");
			ctrl.btnAddActionPerformed();
			ctrl.btnDeleteActionPerformed();
			panel.ssItemName.setCurrentCell(0, 0);
			ctrl.selectItemName();
			panel.btnEqual.doClick();
			((JTextField) panel.ssDataInput.getComponent(0, 1)).setText("K36");
			// AND joins the account condition to the next one. END on the debit-or-credit
			// condition closes the list.
			panel.cmbJointMark.setSelectedItem("AND");
			ctrl.btnAddActionPerformed();
			panel.ssItemName.setCurrentCell(2, 0);
			ctrl.selectItemName();
			panel.btnEqual.doClick();
			// Records the label of the second option, "Credit", before the checkbox of the first
			// option is ticked. The later result S3601, a debit line, depends on that first
			// option.
			codes.add(panel.ssDataInput.getDataSource().getTableDataItem(1, 2));
			((TCheckBox) panel.ssDataInput.getComponent(0, 0)).doClick();
			panel.cmbJointMark.setSelectedItem("END");
			ctrl.btnAddActionPerformed();
			// The begin date falls after the end date, so the search stops with warning W00035
			// instead of opening a result window.
			panel.dtBeginSlipDate.setValue(DateUtil.toYMDDate("2026/04/30"));
			panel.dtEndSlipDate.setValue(DateUtil.toYMDDate("2026/04/01"));
			ctrl.searchResult();
			return null;
		});
		assertEquals(Arrays.asList("W00035: W00035 [C00599]"), messages());
		assertEquals(Arrays.asList("1110", "Credit"), codes);
		// 正しい期間で抽出すると、科目 K36 の借方の一行が結果のダイアログに出る
		List<Object> found = new ArrayList<Object>();
		// When the result window opens, the hook collects the slip number in column 2 of every row
		// and then disposes of the window.
		JobTestSupport.dialogs = w -> {
			TTable result = JobTestSupport.find(w, TTable.class);
			for (int row = 0; row < result.getDataSource().getNumRows(); row++) {
				found.add(result.getDataSource().getTableDataItem(row, 2));
			}
			w.dispose();
		};
		onEdt(() -> {
			panel.dtBeginSlipDate.setValue(DateUtil.toYMDDate("2026/04/01"));
			panel.dtEndSlipDate.setValue(DateUtil.toYMDDate("2026/04/30"));
			ctrl.searchResult();
			return null;
		});
		// Waits for either rows or a message, so a search that fails with a message ends the wait
		// rather than hanging.
		JobTestSupport.waitFor(() -> !found.isEmpty() || !messages().isEmpty());
		assertEquals(Arrays.asList("S3601"), found);
	}

	/** GL0360: 分類の表で利用者がクリックした行の分類の項目が出て(前に選んだ分類のものでなく)、その一つ目の項目を読む. メッセージは出ない */
	@Test
	public void gl0360ClickItemClassification() throws Exception {
		GL0360JournalizingSearchPanelCtrl ctrl = JobTestSupport.open("GL0360", GL0360JournalizingSearchPanelCtrl.class);
		GL0360JournalizingSearchPanel panel = (GL0360JournalizingSearchPanel) ctrl.getPanel();
		messages();
		List<String> seen = new ArrayList<String>();
		onEdt(() -> {
			// 開いたときはシードの一つ目の分類「伝票明細」の項目
			seen.add(items(panel));
			// Clicks row 1 (accounts) and then row 0 again with real mouse events, not controller
			// calls. This shows the item list follows the clicked row rather than the row chosen
			// before.
			for (int row : new int[] { 1, 0 }) {
				click(panel.ssItemClassification.getTable(), row);
				seen.add(items(panel));
			}
			return null;
		});
		assertEquals(Arrays.asList("Slip lines:Account code,Slip date,Debit or credit", "Accounts:Account",
			"Slip lines:Account code,Slip date,Debit or credit"), seen);
		assertEquals(Arrays.asList(), messages());
	}

	/** 選んだ分類とその項目の表の名前 */
	private static String items(GL0360JournalizingSearchPanel panel) {
		// Builds "classification:item,item,...", taking each item name from column 1 of the item
		// table.
		StringBuilder names = new StringBuilder(panel.txtItemClassification.getText()).append(':');
		for (int row = 0; row < panel.ssItemName.getNumRows(); row++) {
			names.append(row == 0 ? "" : ",").append(panel.ssItemName.getDataSource().getTableDataItem(row, 1));
		}
		return names.toString();
	}

	/** 利用者がマウスで表の行(見える一つ目の列)をクリックしたように */
	private static void click(JTable table, int row) {
		// Aims at the centre of the cell in column 1 of the row.
		Rectangle cell = table.getCellRect(row, 1, false);
		// Sends press, release and click in that order. Only the press carries the button-down
		// mask, as a real click would.
		for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED }) {
			table.dispatchEvent(new MouseEvent(table, id, System.currentTimeMillis(), id == MouseEvent.MOUSE_PRESSED
				? InputEvent.BUTTON1_DOWN_MASK : 0, cell.x + cell.width / 2, cell.y + cell.height / 2, 1, false, MouseEvent.BUTTON1));
		}
	}

	/** GL0360: 抽出結果(ログインユーザの二行)から選んだ項目(会社・伝票日付・伝票番号)の列をエクセルに出す */
	@Test
	public void gl0360ItemSelectionsExcel() throws Exception {
		// Writes two extraction rows straight into the work table for user ADMIN, standing in for
		// the result of a search.
		sql("INSERT INTO T_GL0360 (TMP_KAI_CODE, TMP_USR_ID, SWK_KAI_CODE, SWK_DEN_DATE, SWK_DEN_NO, SWK_GYO_NO)"
			+ " VALUES ('001', 'ADMIN', '001', DATE '2026-04-10', 'S3691', 1)",
			"INSERT INTO T_GL0360 (TMP_KAI_CODE, TMP_USR_ID, SWK_KAI_CODE, SWK_DEN_DATE, SWK_DEN_NO, SWK_GYO_NO)"
				+ " VALUES ('001', 'ADMIN', '001', DATE '2026-04-20', 'S3692', 1)");
		GL0360JournalizingSearchPanelCtrl search = onEdt(GL0360JournalizingSearchPanelCtrl::new);
		GL0360JournalizingSearchItemSelectionsDialogCtrl ctrl = onEdt(
			() -> new GL0360JournalizingSearchItemSelectionsDialogCtrl(null, search));
		messages();
		onEdt(() -> {
			// Selects rows 0 to 2 of the left item list (company, slip date and slip number) and
			// enters them as output columns before exporting.
			ctrl.dialog.ssLeftItem.setRowSelection(0, 2);
			ctrl.btnEntryActionPerformed();
			ctrl.excelOutPut();
			return null;
		});
		assertEquals(Arrays.asList("Q00011: Q00011"), GlJobsTest.file(ctrl, "GL0360.xls"));
		// Only sheet rows containing "S369" are compared, one tab-separated row per seeded slip.
		assertEquals(Arrays.asList("001\t2026/04/10\tS3691", "001\t2026/04/20\tS3692"),
			GlJobsTest.rowsOf(GlJobsTest.sheet("GL0360.xls"), "S369"));
	}

	/** 分類「伝票明細」の項目「科目コード」= 5110 の条件を END で足す */
	private static void account5110(GL0360JournalizingSearchPanelCtrl ctrl, GL0360JournalizingSearchPanel panel) {
		// Shared by two tests and must be called on the event thread. The value goes into column 1
		// of the first input row.
		panel.ssItemClassification.setCurrentCell(0, 0);
		ctrl.selectItemClassification();
		panel.ssItemName.setCurrentCell(0, 0);
		ctrl.selectItemName();
		panel.btnEqual.doClick();
		((JTextField) panel.ssDataInput.getComponent(0, 1)).setText("5110");
		panel.cmbJointMark.setSelectedItem("END");
		ctrl.btnAddActionPerformed();
	}

	/** GL0360: 科目 5110 の条件を登録し、画面の条件を消してから呼び戻すと、その行の値は 5110 */
	@Test
	public void gl0360SavedConditionCalledBack() throws Exception {
		GL0360JournalizingSearchPanelCtrl ctrl = JobTestSupport.open("GL0360", GL0360JournalizingSearchPanelCtrl.class);
		GL0360JournalizingSearchPanel panel = (GL0360JournalizingSearchPanel) ctrl.getPanel();
		messages();
		try {
			// The first pass adds the 5110 condition and registers it under code J61 with the
			// entry button. The second pass deletes the screen condition, reopens the same dialog
			// and calls J61 back with the settle button.
			for (boolean entry : new boolean[] { true, false }) {
				JobTestSupport.dialogs = w -> {
					GL0360JournalizingSearchTermsNameSettingDialog d = (GL0360JournalizingSearchTermsNameSettingDialog) w;
					d.ctrlSearchTermsCode.setValue("J61");
					d.ctrlSearchTermsName.setValue("account 5110");
					// changedCode is called by hand so that the dialog reacts to the typed code as
					// it would after user input.
					JobTestSupport.field(d, "ctrl", GL0360JournalizingSearchTermsNameSettingDialogCtrl.class).changedCode();
					(entry ? d.btnEntry : d.btnSettle).doClick();
				};
				onEdt(() -> {
					if (entry) {
						account5110(ctrl, panel);
					} else {
						ctrl.btnDeleteActionPerformed();
					}
					ctrl.termsNameSetting();
					return null;
				});
			}
		} finally {
			// Clears the hook so that later tests do not get this dialog handler.
			JobTestSupport.dialogs = null;
		}
		assertEquals(Arrays.asList("Q00005: Q00005"), messages());
		// The recalled row must carry the value 5110 and the column SWK_KMK_CODE, showing that the
		// saved condition was restored.
		assertEquals(Arrays.asList("01|01|5110||Slip lines|Account code|C01537|5110||END|SWK_KMK_CODE"), GlJobsTest.table(panel.ssJournalizingSearch));
	}

	/**
	 * GL0360: 科目 5110 の七月の借方 25,000 と 7/1 の振戻の貸方 73,500 を抽出し、科目と月で集計してエクセルに出すと、
	 * 借方と貸方はそれぞれ自分の側に出る
	 */
	@Test
	public void gl0360SummaryExcel() throws Exception {
		// A credit of 73500 on 7/1 and a debit of 25000 on 7/10. Both lines are given the same
		// year and month index (2026, 4), so they fall in one month column.
		sql(swk("S3611", 1, "2026-07-01", "5110", 1, 73500, null), swk("S3612", 1, "2026-07-10", "5110", 0, 25000, null),
			"UPDATE SWK_DTL SET SWK_NENDO = 2026, SWK_TUKIDO = 4 WHERE SWK_DEN_NO LIKE 'S361_'",
			"INSERT INTO GL_SWK_HDR (KAI_CODE, SWK_DEN_DATE, SWK_DEN_NO) VALUES ('001', DATE '2026-07-01', 'S3611')",
			"INSERT INTO GL_SWK_HDR (KAI_CODE, SWK_DEN_DATE, SWK_DEN_NO) VALUES ('001', DATE '2026-07-10', 'S3612')");
		GL0360JournalizingSearchPanelCtrl ctrl = JobTestSupport.open("GL0360", GL0360JournalizingSearchPanelCtrl.class);
		GL0360JournalizingSearchPanel panel = (GL0360JournalizingSearchPanel) ctrl.getPanel();
		List<Integer> found = new ArrayList<Integer>();
		// Records only the row count of the result window; two rows are expected.
		JobTestSupport.dialogs = w -> {
			found.add(JobTestSupport.find(w, TTable.class).getDataSource().getNumRows());
			w.dispose();
		};
		try {
			onEdt(() -> {
				account5110(ctrl, panel);
				panel.dtBeginSlipDate.setValue(DateUtil.toYMDDate("2026/07/01"));
				panel.dtEndSlipDate.setValue(DateUtil.toYMDDate("2026/07/31"));
				ctrl.searchResult();
				return null;
			});
			JobTestSupport.waitFor(() -> !found.isEmpty());
		} finally {
			JobTestSupport.dialogs = null;
		}
		assertEquals(Arrays.asList(2), found);
		messages();
		// 縦軸は科目コード(7)、横軸は月度(5)、集計は金額の借方(24)と貸方(25)
		GL0360JournalizingSearchSummaryDialogCtrl summary = onEdt(() -> new GL0360JournalizingSearchSummaryDialogCtrl(null, ctrl));
		GL0360JournalizingSearchSummaryDialog dialog = (GL0360JournalizingSearchSummaryDialog) summary.getView();
		onEdt(() -> {
			// Each item number is matched against column 2 of the item list. Number 7 goes to the
			// vertical axis, 5 to the horizontal axis, and 24 and 25 become the totals.
			for (int item : new int[] { 7, 5, 24, 25 }) {
				for (int row = 0; row < dialog.ssSearchItem.getNumRows(); row++) {
					if (String.valueOf(item).equals(dialog.ssSearchItem.getDataSource().getTableDataItem(row, 2))) {
						dialog.ssSearchItem.setRowSelection(row, row);
					}
				}
				if (item == 7) {
					summary.btnVerticalAxisEntryActionPerformed();
				} else if (item == 5) {
					summary.btnHorizontalAxisEntryActionPerformed();
				} else {
					summary.btnCoefficientInfoEntryActionPerformed();
				}
			}
			summary.excelOutPut();
			return null;
		});
		assertEquals(Arrays.asList("Q00011: Q00011"), GlJobsTest.file(summary, "GL0360.xls"));
		// One sheet row is expected: account 5110, with the debit 25000 and the credit 73500 each
		// in its own column.
		assertEquals(Arrays.asList("5110\t25000.0\t73500.0"), GlJobsTest.rowsOf(GlJobsTest.sheet("GL0360.xls"), "5110"));
	}

	/** GL0370: 修正で相殺伝票の番号を打って呼び出すと、相殺した二行が出て(金額は合計に一度だけ入る)番号が画面に入る(消去はその番号の伝票を消す) */
	@Test
	public void gl0370ModifyByTypedNumber() throws Exception {
		// Sets up two lines, S3711 and S3712, that are already offset against one slip. The number
		// of that slip is then read back from S3711.
		GlJobsTest.offset(GlJobsTest.offsetLines("2026/07/31", "S3711", "S3712"));
		String denNo = GlJobsTest.value("SELECT SWK_SOUSAI_DEN_NO FROM SWK_DTL WHERE SWK_DEN_NO = 'S3711'");
		GL0370OffsettingClearanceInputMainPanelCtrl main = JobTestSupport.open("GL0370", GL0370OffsettingClearanceInputMainPanelCtrl.class);
		GL0370OffsettingClearanceInputMainPanel panel = (GL0370OffsettingClearanceInputMainPanel) main.getPanel();
		// The hook types the slip number into the dialog, enables its settle button and clicks it,
		// as a user confirming the number would.
		JobTestSupport.dialogs = w -> {
			JobTestSupport.field(w, "ctrlSlipCode", jp.co.zaltefen.trans.common.gui.TLabelField.class).setValue(denNo);
			JobTestSupport.field(w, "btnSettle", jp.co.zaltefen.trans.common.gui.TButton.class).setEnabled(true);
			JobTestSupport.field(w, "btnSettle", jp.co.zaltefen.trans.common.gui.TButton.class).doClick();
		};
		try {
			onEdt(() -> { main.modifySlip(); return null; });
		} finally {
			JobTestSupport.dialogs = null;
		}
		JobTestSupport.waitFor(() -> panel.ssOffsettingClearanceInput.getDataSource().getNumRows() == 2);
		assertEquals(denNo, panel.ctrlSlipNumber.getValue());
		// Each side shows 15000, meaning the amount is counted once on each side and not once per
		// line.
		assertEquals(Arrays.asList("15000", "15000"), onEdt(() -> Arrays.asList(panel.numTotalAmountTransactionAmountDebit.getText(),
			panel.numTotalAmountTransactionAmountCredit.getText())));
		onEdt(() -> { main.slipDeletion(); return null; });
		// Deleting must leave no header under that number and raise the confirmation and
		// completion messages.
		Gl0330JobsTest.waitRows("GL_SWK_HDR WHERE SWK_DEN_NO = '" + denNo + "'", 0, "Q00007: Q00007", "I00013: I00013");
	}
}
