/*
 * Drives the loan management programs end to end. Each test opens a screen's controller, fills its
 * package-visible fields on the event thread through onEdt and calls the controller methods the
 * buttons would call. It then checks the raised messages, the table contents, rows queried from
 * the database, or the Excel and PDF files written to the temp directory. Dialogs are answered by
 * assigning JobTestSupport.dialogs before the call that opens them. The helpers purpose, basics,
 * loan and register build the shared master data and loans, and the loan tests use distinct
 * borrowing numbers so that rows from other tests can be told apart.
 */
package jp.co.zaltefen.trans.account.lm.ui;

import static jp.co.zaltefen.trans.common.JobTestSupport.messages;
import static jp.co.zaltefen.trans.common.JobTestSupport.onEdt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import jp.co.zaltefen.trans.account.lm.bizui.TLoanManagementField;
import jp.co.zaltefen.trans.account.lm.entity.BorrowedProcessingParam;
import jp.co.zaltefen.trans.account.lm.entity.LM_CTL_MST;
import jp.co.zaltefen.trans.common.JobTestSupport;
import jp.co.zaltefen.trans.common.bizui.TAccountItemUnit;
import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.util.DateUtil;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * 借入金管理(007_lm)のジョブ: 各プログラムをそのコントローラで動かす.
 */
public class LmJobsTest {

	@BeforeClass
	public static void start() throws Exception {
		// The test environment is started once for the class from the configuration file named
		// here.
		JobTestSupport.start("007_lm-test.dicon");
	}

	/** 目的を ML0020 の登録ダイアログで入力する(科目はどれも K1/H1/U1、長短振替だけ K3) */
	static void purpose(ML0020PurposeMasterPanelCtrl ctrl, String code) throws Exception {
		// The hook must be assigned before insertPurpose opens the dialog; it receives the window,
		// fills it and presses Enter.
		JobTestSupport.dialogs = w -> {
			ML0020PurposeMasterDialog d = (ML0020PurposeMasterDialog) w;
			d.ctrlPurposeCode.setValue(code);
			d.ctrlPurposeName.setValue("name " + code);
			d.ctrlPurposeAbbr.setValue("s " + code);
			d.ctrlPurposeNameForSearch.setValue("k " + code);
			// All nine account units get K1/H1/U1; the long/short transfer item is overwritten
			// with K3 after the loop, so moving that line above the loop would leave it at K1, and
			// LM0020's slip check expects K3.
			for (TAccountItemUnit u : new TAccountItemUnit[] { d.ctrlShortTermBorrowedMoney, d.ctrlLongTermBorrowedMoney,
				d.ctrlLongShortTransFer, d.ctrlInterestExpense, d.ctrlInterestIncome, d.ctrlPaymentOnDeliveryInterest,
				d.ctrlPreviousReputationInterest, d.ctrlUnpaidInterest, d.ctrlDeferredInterest }) {
				u.getTItemField().getField().setText("K1");
				u.getTSubItemField().getField().setText("H1");
				u.getTBreakDownItemField().getField().setText("U1");
			}
			d.ctrlLongShortTransFer.getTItemField().getField().setText("K3");
			d.btnEnter.doClick();
		};
		// The lambda returns null because onEdt takes a value-returning lambda; insertPurpose
		// itself runs on the event thread.
		onEdt(() -> { ctrl.insertPurpose(); return null; });
	}

	/** ML0020: 目的を二件登録して検索し、一件を削除し、範囲の誤りを知らせる */
	@Test
	public void ml0020PurposeMaster() throws Exception {
		ML0020PurposeMasterPanelCtrl ctrl = JobTestSupport.open("ML0020", ML0020PurposeMasterPanelCtrl.class);
		purpose(ctrl, "P2");
		purpose(ctrl, "P3");
		// Two successful insertions raise no message at all.
		assertEquals(Arrays.asList(), messages());
		ML0020PurposeMasterPanel p = (ML0020PurposeMasterPanel) ctrl.getPanel();
		onEdt(() -> {
			p.ctrlBeginPurpose.setValue("P2");
			p.ctrlEndPurpose.setValue("P3");
			return ctrl.findPurpose();
		});
		// Both purposes fall inside P2–P3; row 1 column 2 holding P3's name shows P2 comes first.
		assertEquals(2, p.ssJournal.getDataSource().getNumRows());
		assertEquals("name P3", p.ssJournal.getDataSource().getTableDataItem(1, 2));
		// 選んだ P2 を消し(Q00016 ははい)、検索し直しても P3 だけが残る
		onEdt(() -> { p.ssJournal.setRowSelection(0, 0); ctrl.deletePurpose(); return ctrl.findPurpose(); });
		assertEquals(Arrays.asList("Q00016: Q00016 []"), messages());
		assertEquals(1, p.ssJournal.getDataSource().getNumRows());
		assertEquals("name P3", p.ssJournal.getDataSource().getTableDataItem(0, 2));
		onEdt(() -> {
			p.ctrlBeginPurpose.setValue("P3");
			p.ctrlEndPurpose.setValue("P2");
			return ctrl.findPurpose();
		});
		// A begin code after the end code gives W00036 instead of a search.
		assertEquals(Arrays.asList("W00036: W00036 []"), messages());
	}

	/** ML0010: 管理区分の設定を登録し、サーバが返す設定に残る */
	@Test
	public void ml0010BorrowedMoneyBasicsSetMst() throws Exception {
		// Opened through its constructor on the event thread rather than through
		// JobTestSupport.open.
		ML0010BorrowedMoneyBasicsSetMstPanelCtrl ctrl = onEdt(ML0010BorrowedMoneyBasicsSetMstPanelCtrl::new);
		ML0010BorrowedMoneyBasicsSetMstPanel p = (ML0010BorrowedMoneyBasicsSetMstPanel) ctrl.getPanel();
		onEdt(() -> {
			p.chkManagementDivision2.setSelected(true);
			ctrl.doSubmit();
			// Submitting the same choice twice gives I00008 both times.
			ctrl.doSubmit();
			return null;
		});
		assertEquals(Arrays.asList("I00008: I00008", "I00008: I00008"), messages());
		// The saved setting is read back through the servlet with flag "find", independently of
		// the screen; division 2 must be on and division 1 off.
		TAppletClientBase client = new TAppletClientBase();
		client.addSendValues("flag", "find");
		assertTrue(client.request("ML0010BorrowedMoneyBasicsSetMstServlet"));
		LM_CTL_MST m = client.getResultDto(LM_CTL_MST.class);
		assertTrue(m.isLM_KNR_KBN_2() && !m.isLM_KNR_KBN_1());
	}

	/** 借入を LM0010 の画面で入力して明細を計算する(取引先 T+番号、2026/04/01 に 2,400,000、毎月末 100,000 を返済、利息も毎月) */
	static LM0010LoanPayableRegPanel loan(LM0010LoanPayableRegPanelCtrl ctrl, String no) throws Exception {
		// loan fills the same terms for every number: 2,400,000 borrowed, 100,000 repaid monthly
		// from the end of April 2026 to the end of March 2028 (24 repayments), interest 1.5,
		// customer "T" + number, purpose P1.
		LM0010LoanPayableRegPanel p = (LM0010LoanPayableRegPanel) ctrl.getPanel();
		onEdt(() -> {
			p.ctrlBorrowingNo.setValue(no);
			p.ctrlManagementNumber.setValue("N" + no);
			p.ctrlOutLine.setValue("loan " + no);
			p.ctrBorrowingCustomer.getField().setText("T" + no);
			p.ctrlPurpose.getField().setText("P1");
			p.ctrlBankAccount.getField().setText("01");
			p.ctrlAppropriatingDepartment.getField().setText("100");
			p.dtBorrowedMoneyDay.setValue(DateUtil.toYMDDate("2026/04/01"));
			p.ctrlExchange.getCurrencyField().getField().setText("JPY");
			p.ctrlExchange.getNumRate().setValue("1");
			p.ctrlExchange.getNumInputAmount().setValue("2400000");
			p.ctrlExchange.getNumBaseCurrencyAmount().setValue("2400000");
			p.ctrlInterest.setValue("1.5");
			p.ctrlReturnUnitDivision.getComboBox().setSelectedIndex(1);
			p.ctrlInterestUnitDivision.getComboBox().setSelectedIndex(1);
			p.ctrlReturnCycle.setValue("1");
			p.ctrlInterestCycle.setValue("1");
			p.dtReturnPeriodBegin.setValue(DateUtil.toYMDDate("2026/04/30"));
			p.dtReturnPeriodEnd.setValue(DateUtil.toYMDDate("2028/03/31"));
			p.dtInterestPeriodBegin.setValue(DateUtil.toYMDDate("2026/04/30"));
			p.dtInterestPeriodEnd.setValue(DateUtil.toYMDDate("2028/03/31"));
			p.ctrlNo1Refundment.setValue("100000");
			p.ctrlAfter2TimesRefundment.setValue("100000");
			p.ctrlLastInningRefundment.setValue("100000");
			// calculate(1) builds the principal detail rows that callers inspect and submit.
			ctrl.calculate(1);
			return null;
		});
		return p;
	}

	/** 借入金の基本設定を ML0010 の画面で登録する(管理区分なし: ml0010 の選んだ区分 2 も外す) */
	static void basics() throws Exception {
		ML0010BorrowedMoneyBasicsSetMstPanelCtrl ctrl = JobTestSupport.open("ML0010", ML0010BorrowedMoneyBasicsSetMstPanelCtrl.class);
		// Division 2 is cleared because ml0010BorrowedMoneyBasicsSetMst may already have saved it
		// on, and JUnit does not fix the test order.
		onEdt(() -> { ((ML0010BorrowedMoneyBasicsSetMstPanel) ctrl.getPanel()).chkManagementDivision2.setSelected(false); ctrl.doSubmit(); return null; });
		// Setup messages are read and dropped here so they are not compared by the callers.
		messages();
	}

	/** LM0010: 借入番号がなければ知らせ、借入を入力して明細を計算して登録し、一覧から読んで修正する */
	@Test
	public void lm0010LoanPayableReg() throws Exception {
		basics();
		LM0010LoanPayableRegPanelCtrl ctrl = JobTestSupport.open("LM0010", LM0010LoanPayableRegPanelCtrl.class);
		// Submitting the empty screen reports I00002 with C01895, the word ID used for the
		// borrowing number label.
		onEdt(() -> { ctrl.doSubmit(0); return null; });
		assertEquals(Arrays.asList("I00002: I00002 [C01895]"), messages());
		LM0010LoanPayableRegPanel p = loan(ctrl, "L0010");
		// 借入の行と 24 回の返済(休日は翌営業日)
		assertEquals(25, p.ssPrincipalDtl.getDataSource().getNumRows());
		assertEquals("2026/06/01", p.ssPrincipalDtl.getDataSource().getTableDataItem(2, 6));
		assertEquals("0", p.ssPrincipalDtl.getDataSource().getTableDataItem(24, 9));
		// doSubmit(0) saves the header and confirmDetail(1) saves the schedule; each asks (Q00004,
		// then Q00011) and reports I00008.
		onEdt(() -> { ctrl.doSubmit(0); ctrl.confirmDetail(1); return null; });
		assertEquals(Arrays.asList("Q00004: Q00004 [C00093]", "I00008: I00008", "Q00011: Q00011 [C02885]", "I00008: I00008"),
			messages());
		// 登録した借入は契約区分 0、明細は基軸通貨の借入・返済・残高も持つ(借入の行と最初の返済の行)
		String kin = "SELECT h.CONTRACT_KBN || '/' || TO_CHAR(d.LMD_KARI_K_KIN) || '/' || TO_CHAR(d.LMD_HEN_K_KIN) || '/' || TO_CHAR(d.LMD_ZAN_K_KIN)"
			+ " FROM LM_LOAN_HDR h JOIN LM_LOAN_DTL d ON d.LMD_KARI_NO = h.LMH_KARI_NO WHERE h.LMH_KARI_NO = 'L0010'"
			+ " AND d.LMD_SEQ_NO <= 2 ORDER BY d.LMD_SEQ_NO";
		// Base-currency borrowed/repaid/balance: borrowing 2,400,000 leaves 2,400,000; the first
		// repayment of 100,000 leaves 2,300,000.
		assertEquals(Arrays.asList("0/2400000/0/2400000", "0/0/100000/2300000"), rows(kin));
		onEdt(() -> { ctrl.clearFields(); return null; });
		messages();
		// 修正: 一覧で探して画面に読み、要約を変えて確定する
		JobTestSupport.dialogs = w -> {
			LM0010LoanPayableRegSearchDialog d = (LM0010LoanPayableRegSearchDialog) w;
			d.ctrlBorrowingNoBegin.setValue("L0010");
			d.ctrlBorrowingNoEnd.setValue("L0010");
			d.btnSearch.doClick();
			d.ssJournal.setRowSelection(0, 0);
			d.btnEnter.doClick();
		};
		onEdt(() -> { ctrl.updateDialog(); return null; });
		assertEquals("L0010", p.ctrlBorrowingNo.getValue());
		messages();
		// Clearing after submit makes the next updateDialog reload from the database, so the
		// changed summary read back afterwards must have been saved.
		onEdt(() -> { p.ctrlOutLine.setValue("changed"); ctrl.doSubmit(0); ctrl.clearFields(); return null; });
		assertEquals(Arrays.asList("Q00004: Q00004 [C00093]", "I00008: I00008"), messages().subList(0, 2));
		onEdt(() -> { ctrl.updateDialog(); return null; });
		assertEquals("changed", p.ctrlOutLine.getValue());
		assertEquals(25, p.ssPrincipalDtl.getDataSource().getNumRows());
		// Changing the summary must leave the stored amounts as they were.
		assertEquals(Arrays.asList("0/2400000/0/2400000", "0/0/100000/2300000"), rows(kin));
		// 読んだ借入をエクセルに出す(ファイル名は文言 C02218)
		File xls = new File(System.getProperty("java.io.tmpdir"), "C02218.xls");
		// Deleted first so the checks read the file this export writes, not one left by an earlier
		// run.
		xls.delete();
		onEdt(() -> { ctrl.exportToExcel(); return null; });
		messages();
		// 金額とレートは書式どおりの文字: 借入の行と最初の返済の行
		HSSFSheet sheet = sheet(xls);
		List<String> cells = new ArrayList<String>();
		sheet.getRow(1).forEach(c -> cells.add(c.toString()));
		// Cells 47 to 50 of the borrowing row: 2,400,000, a blank, 2,400,000 again and the rate
		// 1.5 written with six decimals.
		assertEquals(Arrays.asList("2,400,000", "", "2,400,000", "1.500000"), cells.subList(47, 51));
		cells.clear();
		sheet.getRow(2).forEach(c -> cells.add(c.toString()));
		// On the first repayment row, cells 48 to 50 are the 100,000 repaid, the 2,300,000 left
		// and the same rate.
		assertEquals(Arrays.asList("100,000", "2,300,000", "1.500000"), cells.subList(48, 51));
	}

	/** LM0010: 米ドル(小数 2 桁)の借入の返済額 100,000.25 は打って欄を離れてもセントまで残り、その額で登録される */
	@Test
	public void lm0010DollarRepayment() throws Exception {
		basics();
		LM0010LoanPayableRegPanelCtrl ctrl = JobTestSupport.open("LM0010", LM0010LoanPayableRegPanelCtrl.class);
		LM0010LoanPayableRegPanel p = loan(ctrl, "L0012");
		onEdt(() -> {
			javax.swing.JTextField currency = p.ctrlExchange.getCurrencyField().getField();
			currency.setText("USD");
			// setText does not run the InputVerifier, which Swing calls on focus transfer, so it
			// is invoked here to apply USD to the screen.
			currency.getInputVerifier().verify(currency);
			for (TLabelNumericField f : new TLabelNumericField[] { p.ctrlNo1Refundment, p.ctrlAfter2TimesRefundment, p.ctrlLastInningRefundment }) {
				f.getField().setText("100,000.25");
				// The focus listeners receive a FOCUS_LOST event as if the user had left the
				// field, since no real focus change happens here.
				for (java.awt.event.FocusListener l : f.getField().getFocusListeners()) {
					l.focusLost(new java.awt.event.FocusEvent(f.getField(), java.awt.event.FocusEvent.FOCUS_LOST));
				}
			}
			ctrl.calculate(1);
			ctrl.doSubmit(0);
			ctrl.confirmDetail(1);
			return null;
		});
		messages();
		// The raw document text is compared rather than a parsed value, so the displayed
		// formatting itself must keep the .25.
		assertEquals("100,000.25", p.ctrlNo1Refundment.getField().getDocument().getText(0, p.ctrlNo1Refundment.getField().getDocument().getLength()));
		// The header's first repayment and detail row 2 must both store 100000.25 in USD.
		assertEquals(Arrays.asList("USD/100000.25/100000.25"), rows("SELECT h.LMH_CUR_CODE || '/' || TO_CHAR(h.LMH_HEN_KIN_1) || '/' || TO_CHAR(d.LMD_HEN_KIN)"
			+ " FROM LM_LOAN_HDR h JOIN LM_LOAN_DTL d ON d.LMD_KARI_NO = h.LMH_KARI_NO WHERE h.LMH_KARI_NO = 'L0012' AND d.LMD_SEQ_NO = 2"));
	}

	/** LM0010: 元利均等の最後の返済は残る元金をすべて返す(2,400,000 を 6 回: 最後は元金 401,335 と利息 501、残高 0) */
	@Test
	public void lm0010EqualInstallmentsLastRepayment() throws Exception {
		basics();
		LM0010LoanPayableRegPanelCtrl ctrl = JobTestSupport.open("LM0010", LM0010LoanPayableRegPanelCtrl.class);
		LM0010LoanPayableRegPanel p = loan(ctrl, "L0013");
		onEdt(() -> {
			p.dtReturnPeriodEnd.setValue(DateUtil.toYMDDate("2026/09/30"));
			// doClick fires the radio button's listeners, so the method switch is applied before
			// calculate.
			p.rdoPrincipalAndInterestEquality.doClick();
			ctrl.calculate(1);
			return null;
		});
		messages();
		// Six monthly repayments up to 2026/09/30 plus the borrowing row give 7 rows; row 6 is the
		// last.
		assertEquals(7, p.ssPrincipalDtl.getDataSource().getNumRows());
		List<String> last = new ArrayList<String>();
		for (int c : new int[] { 8, 9, 14, 15 }) {
			last.add(String.valueOf(p.ssPrincipalDtl.getDataSource().getTableDataItem(6, c)));
		}
		// Columns 8, 9, 14 and 15: principal, balance, interest and total, where 401,335 + 501 =
		// 401,836.
		assertEquals(Arrays.asList("401,335", "0", "501", "401,836"), last);
	}

	/** LM0010: 元利均等を選んでから返済を 3 か月ごとにすると、利息の期間も 3 か月ごとで返済の日に揃う(2,400,000 を 4 回) */
	@Test
	public void lm0010EqualInstallmentsQuarterly() throws Exception {
		basics();
		LM0010LoanPayableRegPanelCtrl ctrl = JobTestSupport.open("LM0010", LM0010LoanPayableRegPanelCtrl.class);
		LM0010LoanPayableRegPanel p = loan(ctrl, "L0014");
		onEdt(() -> {
			p.dtReturnPeriodEnd.setValue(DateUtil.toYMDDate("2027/03/31"));
			p.rdoPrincipalAndInterestEquality.doClick();
			p.ctrlReturnCycle.setValue("3");
			ctrl.calculate(1);
			return null;
		});
		messages();
		// Quarterly repayments up to 2027/03/31 give 4 repayments plus the borrowing row.
		assertEquals(5, p.ssPrincipalDtl.getDataSource().getNumRows());
		List<String> second = new ArrayList<String>();
		for (int c : new int[] { 6, 11, 12, 13, 14 }) {
			second.add(String.valueOf(p.ssPrincipalDtl.getDataSource().getTableDataItem(2, c)));
		}
		// Row 2 is the second repayment; its interest period of 92 days is May, June and July
		// counted inclusively: 31 + 30 + 31.
		assertEquals(Arrays.asList("2026/07/31", "2026/05/01", "2026/07/31", "92", "6,889"), second);
		// Row 4, the last repayment, leaves a balance of 0.
		assertEquals("0", p.ssPrincipalDtl.getDataSource().getTableDataItem(4, 9));
	}

	/** 借入を LM0010 で登録し(計算した明細も)、画面をクリアして編集中の印を外す */
	static void register(String... nos) throws Exception {
		basics();
		// One controller, created directly on the event thread, is reused for all the given
		// numbers.
		LM0010LoanPayableRegPanelCtrl reg = onEdt(LM0010LoanPayableRegPanelCtrl::new);
		for (String no : nos) {
			loan(reg, no);
			onEdt(() -> { reg.doSubmit(0); reg.confirmDetail(1); reg.clearFields(); return null; });
		}
		messages();
	}

	/** 表の各行の 列 col にある明細から借入番号を集める */
	static List<String> loans(TTable t, int col, Function<Object, String> no) {
		List<String> l = new ArrayList<String>();
		// Rows are counted from the data source, and no is applied to the raw cell in column col,
		// so callers pass a cast to the row's object.
		for (int r = 0; r < t.getDataSource().getNumRows(); r++) {
			l.add(no.apply(t.getDataSource().getTableDataItem(r, col)));
		}
		return l;
	}

	/** データベースの問い合わせの各行(一列目) */
	static List<String> rows(String sql) throws Exception {
		List<String> l = new ArrayList<String>();
		// The URL comes from the trans.db.url property or defaults to a named in-memory H2
		// database in Oracle mode; DB_CLOSE_DELAY=-1 keeps it alive between connections, so data
		// written earlier in the JVM is still there.
		try (java.sql.Connection c = java.sql.DriverManager.getConnection(
			System.getProperty("trans.db.url", "jdbc:h2:mem:trans;MODE=Oracle;DB_CLOSE_DELAY=-1"), "sa", "");
			java.sql.ResultSet r = c.createStatement().executeQuery(sql)) {
			while (r.next()) {
				// Only the first column is read; the queries concatenate what they need into one
				// string.
				l.add(r.getString(1));
			}
		}
		return l;
	}

	/** 書かれたエクセルの最初のシート */
	static HSSFSheet sheet(File xls) throws Exception {
		try (FileInputStream in = new FileInputStream(xls)) {
			// HSSFWorkbook reads the whole stream when constructed, so the sheet stays usable
			// after the stream is closed.
			return new HSSFWorkbook(in).getSheetAt(0);
		}
	}

	/** エクセルのボタンを押して書かれたファイルの借入番号(二列目)の各行 */
	static List<String> excel(String name, Runnable press) throws Exception {
		File xls = new File(System.getProperty("java.io.tmpdir"), name);
		// Deleting first means a missing file yields an empty list rather than rows from a stale
		// file.
		xls.delete();
		onEdt(() -> { press.run(); return null; });
		List<String> l = new ArrayList<String>();
		HSSFSheet sh = xls.exists() ? sheet(xls) : null;
		// Row 0 is skipped as the heading; column 1 of each later row is read as a string.
		for (int r = 1; sh != null && r <= sh.getLastRowNum(); r++) {
			l.add(sh.getRow(r).getCell(1).getStringCellValue());
		}
		return l;
	}

	/** LM0020: 期間の誤りを知らせ、借入を検索して振替伝票の確認リストを出し、一年内の返済を長短振替の科目に分けた釣り合う伝票を作る; LM0040 はその月を再び移さない */
	@Test
	public void lm0020BorrowedMoneyProcessing() throws Exception {
		// Purpose P1, which loan assigns to every loan, is registered with the K3 long/short item.
		purpose(onEdt(ML0020PurposeMasterPanelCtrl::new), "P1");
		register("L0021", "L0022");
		LM0020BorrowedMoneyProcessingPanelCtrl ctrl = JobTestSupport.open("LM0020", LM0020BorrowedMoneyProcessingPanelCtrl.class);
		onEdt(() -> {
			ctrl.panel.ctrlBorrowedDateBegin.setValue(DateUtil.toYMDDate("2026/04/30"));
			ctrl.panel.ctrlBorrowedDateEnd.setValue(DateUtil.toYMDDate("2026/04/01"));
			// A begin date after the end date gives W00035.
			return ctrl.doSearch();
		});
		assertEquals(Arrays.asList("W00035: W00035 []"), messages());
		onEdt(() -> {
			ctrl.panel.ctrlBorrowedDateBegin.setValue(DateUtil.toYMDDate("2026/04/01"));
			ctrl.panel.ctrlBorrowedDateEnd.setValue(DateUtil.toYMDDate("2026/04/30"));
			return ctrl.doSearch();
		});
		// Column 47 holds each row's BorrowedProcessingParam, from which the borrowing number is
		// taken.
		List<String> l = loans(ctrl.panel.ssJournal, 47, o -> ((BorrowedProcessingParam) o).getKariNo());
		assertTrue(l.toString(), l.contains("L0021") && l.contains("L0022"));
		// エクセルは検索した行を出す
		assertEquals(l, excel("LM0020.xls", ctrl::doExcel));
		File pdf = new File(System.getProperty("java.io.tmpdir"), "LM0020.pdf");
		pdf.delete();
		onEdt(() -> {
			for (int r = 0; r < l.size(); r++) {
				((TCheckBox) ctrl.panel.ssJournal.getComponent(r, 0)).setSelected(true);
			}
			// With the print box on and chkDateTrayCase off, doEnterSlip writes the confirmation
			// list ending with I00008; with both swapped below, it creates the slips.
			ctrl.panel.chkConfirmationDetailsPrint.setSelected(true);
			ctrl.panel.chkDateTrayCase.setSelected(false);
			ctrl.doEnterSlip();
			return null;
		});
		// 確認リストが書かれる
		List<String> m = messages();
		assertEquals("I00008: I00008", m.get(m.size() - 1));
		assertTrue(pdf.length() > 0);
		// 伝票を作る: 預金 2,400,000 の借方に、一年内の返済 1,200,000(長短振替の科目)と長期 1,200,000 の貸方
		onEdt(() -> {
			ctrl.panel.chkConfirmationDetailsPrint.setSelected(false);
			ctrl.panel.chkDateTrayCase.setSelected(true);
			ctrl.doEnterSlip();
			return null;
		});
		assertEquals(Arrays.asList("Q00004: Q00004", "I00008: I00008"), messages());
		// Debit (0) 2,400,000 on item 1120, credit (1) 1,200,000 on K3 for the twelve repayments
		// up to 2027/03 and credit 1,200,000 on K1 for the other twelve; debit equals the two
		// credits.
		assertEquals("[0:2400000:1120, 1:1200000:K3, 1:1200000:K1]", String.valueOf(rows("SELECT SWK_DC_KBN || ':' || CAST(SWK_KIN AS BIGINT) || ':' || SWK_KMK_CODE"
			+ " FROM SWK_DTL WHERE SWK_SEI_NO = 'L0021' ORDER BY SWK_GYO_NO")));
		// 検索しなおして LM0020 の排他を解く(もう対象はない)。LM0040 の 2026/04 の長短振替は LM0020 が移した月
		// (2027/03 まで)を除く 2027/04 の 100,000 だけを移す: 長期借入金は残る 11 回の 1,100,000
		onEdt(ctrl::doSearch);
		LM0040SettlingProcessingPanelCtrl settle = JobTestSupport.open("LM0040", LM0040SettlingProcessingPanelCtrl.class);
		LM0040SettlingProcessingPanel p = (LM0040SettlingProcessingPanel) settle.getPanel();
		onEdt(() -> {
			p.chkLongShortTrsfer.setSelected(true);
			p.chkDateTrayCase.setSelected(true);
			settle.settlement();
			return null;
		});
		assertEquals(Arrays.asList("W00100: W00100", "Q00011: Q00011", "I00008: I00008"), messages());
		// Net credit on K1 for L0021: 1,200,000 from LM0020 less the 100,000 debit that LM0040
		// moves for the 2027/04 repayment gives 1,100,000.
		assertEquals("[1100000]", String.valueOf(rows("SELECT CAST(SUM(CASE SWK_DC_KBN WHEN 1 THEN SWK_KIN ELSE -SWK_KIN END)"
			+ " AS BIGINT) FROM SWK_DTL WHERE SWK_SEI_NO = 'L0021' AND SWK_KMK_CODE = 'K1'")));
	}

	/** LM0030: 処理月の外の支払日を知らせ、返済を検索して選ばずに出すと知らせ、振替伝票の確認リストを出す */
	@Test
	public void lm0030ReturnProcessing() throws Exception {
		register("L0031", "L0032");
		LM0030ReturnProcessingPanelCtrl ctrl = onEdt(LM0030ReturnProcessingPanelCtrl::new);
		onEdt(() -> {
			ctrl.panel.ctrlTransactionDate.setValue(DateUtil.toYMDDate("2026/06/01"));
			ctrl.panel.ctrlPaymentDateBegin.setValue(DateUtil.toYMDDate("2026/05/31"));
			ctrl.panel.ctrlPaymentDateEnd.setValue(DateUtil.toYMDDate("2026/06/30"));
			// The first search, with begin date 5/31 outside June, only warns; the begin date is
			// then moved to 6/1 and searched again.
			ctrl.doSearch();
			ctrl.panel.ctrlPaymentDateBegin.setValue(DateUtil.toYMDDate("2026/06/01"));
			return ctrl.doSearch();
		});
		List<String> l = loans(ctrl.panel.ssJournal, 47, o -> ((BorrowedProcessingParam) o).getKariNo());
		// 支払日が処理月の外なら知らせ、6 月の返済(5/31 の分は銀行日 6/1)を各借入 2 行ずつ出す
		assertEquals(Arrays.asList("W01036: W01036 [C03247]"), messages());
		// Each loan has two June rows: the 5/31 repayment paid on 6/1 and the 6/30 one; taking the
		// span from the first L0031 to the last L0032 ignores loans left by other tests.
		assertEquals(Arrays.asList("L0031", "L0031", "L0032", "L0032"), l.subList(l.indexOf("L0031"), l.lastIndexOf("L0032") + 1));
		assertEquals(l, excel("LM0030.xls", ctrl::doExcel));
		File pdf = new File(System.getProperty("java.io.tmpdir"), "LM0030.pdf");
		pdf.delete();
		onEdt(() -> {
			ctrl.panel.chkConfirmationDetailsPrint.setSelected(true);
			ctrl.panel.chkDateTrayCase.setSelected(false);
			// The first doEnterSlip has no row ticked and gives W00215; after one row of each loan
			// is ticked, the second call asks Q00004.
			ctrl.doEnterSlip();
			((TCheckBox) ctrl.panel.ssJournal.getComponent(l.indexOf("L0031"), 0)).setSelected(true);
			((TCheckBox) ctrl.panel.ssJournal.getComponent(l.lastIndexOf("L0032"), 0)).setSelected(true);
			ctrl.doEnterSlip();
			return null;
		});
		assertEquals(Arrays.asList("W00215: W00215", "Q00004: Q00004"), messages().subList(0, 2));
		assertTrue(pdf.length() > 0);
	}

	/** LM0040: 作るデータを選ばないと知らせ、長短振替と支払の決算の確認リストを出し、長短振替の伝票を作るともう対象はない */
	@Test
	public void lm0040SettlingProcessing() throws Exception {
		purpose(onEdt(ML0020PurposeMasterPanelCtrl::new), "P1");
		register("L0041", "L0042");
		LM0040SettlingProcessingPanelCtrl ctrl = onEdt(LM0040SettlingProcessingPanelCtrl::new);
		LM0040SettlingProcessingPanel p = (LM0040SettlingProcessingPanel) ctrl.getPanel();
		File pdf = new File(System.getProperty("java.io.tmpdir"), "LM0040.pdf");
		pdf.delete();
		messages();
		onEdt(() -> {
			// Called first with no output box ticked, which gives W00012 with C02830.
			ctrl.settlement();
			p.chkLongShortTrsfer.setSelected(true);
			p.chkPayProcess.setSelected(true);
			p.chkDetailsPrint.setSelected(true);
			p.chkDateTrayCase.setSelected(false);
			ctrl.settlement();
			return null;
		});
		List<String> m = messages();
		assertEquals(Arrays.asList("W00012: W00012 [C02830]", "Q00011: Q00011"), m.subList(0, 2));
		assertEquals("I00008: I00008", m.get(m.size() - 1));
		assertTrue(pdf.length() > 0);
		// 長短振替のエクセル: 4/30 の返済(日数 29、列 68)の明細の行は有効・削除の列(73)に有効と出る
		File xls = new File(System.getProperty("java.io.tmpdir"), "LM0040.xls");
		xls.delete();
		onEdt(() -> { p.chkPayProcess.setSelected(false); ctrl.excel(); return null; });
		assertEquals(Arrays.asList("Q00011: Q00011"), messages());
		// Cell 68 holds the day count, 29 from 4/1 to 4/30, and cell 73 holds the word ID C00372.
		assertEquals("29 C00372", sheet(xls).getRow(1).getCell(68) + " " + sheet(xls).getRow(1).getCell(73));
		// 長短振替の伝票を作る(2 度目は振替済みで対象がない)
		onEdt(() -> {
			p.chkPayProcess.setSelected(false);
			p.chkDetailsPrint.setSelected(false);
			p.chkDateTrayCase.setSelected(true);
			ctrl.settlement();
			// The second call finds nothing left to transfer: after its Q00011 it reports W00100.
			ctrl.settlement();
			return null;
		});
		assertEquals(Arrays.asList("Q00011: Q00011", "I00008: I00008", "Q00011: Q00011", "W00100: W00100"), messages());
	}

	/**
	 * LM0040 の支払利息(5 月): 5 月末に利息期間(5/1〜6/1)の途中にある明細だけを選び、3,066 のうち 31 日分 2,970 の未払利息の伝票と
	 * 6/1 の振戻の伝票を作る(ほかの月の明細は選ばない: 銀行日が同じ 6 月の 5 月末・6 月末の二つの明細で支払の管理の行が重なっていた)
	 */
	@Test
	public void lm0040UnpaidInterestOfTheMonth() throws Exception {
		purpose(onEdt(ML0020PurposeMasterPanelCtrl::new), "P1");
		register("L0043");
		LM0040SettlingProcessingPanelCtrl ctrl = JobTestSupport.open("LM0040", LM0040SettlingProcessingPanelCtrl.class);
		LM0040SettlingProcessingPanel p = (LM0040SettlingProcessingPanel) ctrl.getPanel();
		onEdt(() -> {
			// A date inside May makes the settlement run for the month end, 5/31.
			p.ctrlDate.setValue(DateUtil.toYMDDate("2026/05/15"));
			p.chkPayProcess.setSelected(true);
			p.chkDateTrayCase.setSelected(true);
			ctrl.settlement();
			return null;
		});
		assertEquals(Arrays.asList("Q00011: Q00011", "I00008: I00008"), messages());
		// Debit and credit of 2,970 on 5/31 and the same pair on 6/1 for the reversal: 2,300,000 x
		// 1.5% x 31 / 360 = 2,970.83, cut to 2,970.
		assertEquals(Arrays.asList("2026-05-31:0:2970", "2026-05-31:1:2970", "2026-06-01:0:2970", "2026-06-01:1:2970"),
			rows("SELECT FORMATDATETIME(SWK_DEN_DATE, 'yyyy-MM-dd') || ':' || SWK_DC_KBN || ':' || CAST(SWK_KIN AS BIGINT)"
				+ " FROM SWK_DTL WHERE SWK_SEI_NO = 'L0043' ORDER BY SWK_DEN_DATE, SWK_DC_KBN"));
	}

	/** LM0050: 支払日の範囲の誤りを知らせ、借入の返済予定をエクセルと帳票に出す */
	@Test
	public void lm0050RIPaymentSchedule() throws Exception {
		register("L0051");
		LM0050RIPaymentSchedulePanelCtrl ctrl = onEdt(LM0050RIPaymentSchedulePanelCtrl::new);
		LM0050RIPaymentSchedulePanel p = (LM0050RIPaymentSchedulePanel) ctrl.getPanel();
		File xls = new File(System.getProperty("java.io.tmpdir"), "LM0050.xls");
		File pdf = new File(System.getProperty("java.io.tmpdir"), "LM0050.pdf");
		xls.delete();
		pdf.delete();
		onEdt(() -> {
			// checkNew alone sees the reversed range and gives W00035; with the range corrected,
			// doExcel and doPreview, the calls the buttons make after checkNew passes, write both
			// files.
			p.ctrlPaymentDateBegin.setValue(DateUtil.toYMDDate("2026/09/30"));
			p.ctrlPaymentDateEnd.setValue(DateUtil.toYMDDate("2026/04/01"));
			ctrl.checkNew();
			p.ctrlPaymentDateBegin.setValue(DateUtil.toYMDDate("2026/04/01"));
			p.ctrlPaymentDateEnd.setValue(DateUtil.toYMDDate("2026/09/30"));
			p.ctrlBorrowingNo.setValue("L0051");
			ctrl.doExcel();
			ctrl.doPreview();
			return null;
		});
		assertEquals(Arrays.asList("W00035: W00035 []", "Q00011: Q00011"), messages().subList(0, 2));
		// 見出しと借入・返済 6 回の行
		HSSFSheet sh = sheet(xls);
		assertEquals(7, sh.getLastRowNum());
		// Row 3 is the second repayment, moved to 6/1; row 7, the sixth repayment, shows 2,400,000
		// − 6 × 100,000 = 1,800,000 in cell 14.
		assertEquals("2026/06/01", sh.getRow(3).getCell(13).getStringCellValue());
		assertEquals(1800000, sh.getRow(7).getCell(14).getNumericCellValue(), 0);
		assertTrue(pdf.length() > 0);
	}

	/** LM0060: 借入番号の範囲の誤りを知らせ、返済・利息支払の推移をエクセルと帳票に出す */
	@Test
	public void lm0060RIPaymentChangeList() throws Exception {
		register("L0061", "L0062");
		LM0060RIPaymentChangeListPanelCtrl ctrl = onEdt(LM0060RIPaymentChangeListPanelCtrl::new);
		LM0060RIPaymentChangeListPanel p = (LM0060RIPaymentChangeListPanel) ctrl.getPanel();
		File xls = new File(System.getProperty("java.io.tmpdir"), "LM0060.xls");
		File pdf = new File(System.getProperty("java.io.tmpdir"), "LM0060.pdf");
		xls.delete();
		pdf.delete();
		onEdt(() -> {
			p.ctrlBorrowingNoBegin.setValue("L0062");
			p.ctrlBorrowingNoEnd.setValue("L0061");
			// doCheck with the reversed number range gives W01012 with C01895, the borrowing
			// number's word ID.
			ctrl.doCheck();
			p.ctrlBorrowingNoBegin.setValue("L0061");
			p.ctrlBorrowingNoEnd.setValue("L0062");
			ctrl.doExcel();
			ctrl.doPreview();
			return null;
		});
		assertEquals(Arrays.asList("W01012: W01012 [C01895]", "Q00011: Q00011"), messages().subList(0, 2));
		// 借入ごとに年度 2026, 2027 の返済 1,200,000 ずつ
		HSSFSheet sh = sheet(xls);
		// Rows 1 to 4 cover two loans by two fiscal years, each 12 × 100,000 = 1,200,000; row 4 is
		// L0062's second year.
		assertEquals(4, sh.getLastRowNum());
		assertEquals("L0062", sh.getRow(4).getCell(4).getStringCellValue());
		assertEquals(1200000, sh.getRow(4).getCell(6).getNumericCellValue(), 0);
		assertTrue(pdf.length() > 0);
	}

	/** LM0070: 取引先の範囲の誤りを知らせ、月末の未払利息の内訳を取引先で絞ってエクセルと帳票に出す */
	@Test
	public void lm0070PIBreakDownList() throws Exception {
		register("L0071", "L0072");
		LM0070PIBreakDownListPanelCtrl ctrl = onEdt(LM0070PIBreakDownListPanelCtrl::new);
		LM0070PIBreakDownListPanel p = (LM0070PIBreakDownListPanel) ctrl.getPanel();
		File xls = new File(System.getProperty("java.io.tmpdir"), "LM0070.xls");
		File pdf = new File(System.getProperty("java.io.tmpdir"), "LM0070.pdf");
		xls.delete();
		pdf.delete();
		onEdt(() -> {
			TLoanManagementField f = p.ctrlManagement.getTmanagementOption1();
			// The first management option is set to item value 2 and given a customer range, whose
			// codes loan builds as T plus the borrowing number; the first range is reversed so
			// that outptExcel warns.
			f.comboManagemetList.setSelectedItemValue(2);
			f.getBeginField().getField().setText("TL0072");
			f.getEndField().getField().setText("TL0071");
			ctrl.outptExcel();
			f.getBeginField().getField().setText("TL0071");
			f.getEndField().getField().setText("TL0072");
			p.dtObjectDate.setValue(DateUtil.toYMDDate("2026/05/01"));
			ctrl.outptExcel();
			ctrl.outptReport();
			return null;
		});
		assertEquals(Arrays.asList("W00036: W00036 [C02690]", "Q00011: Q00011"), messages().subList(0, 2));
		// 5 月末に未払の利息: 5/1〜6/1(32 日)の利息 2,300,000 x 1.5 % x 32 / 360 = 3,066 のうち 5/1〜5/31 の 31 日分が借入ごとに 1 行
		HSSFSheet sh = sheet(xls);
		// One row per loan below the heading; L0072 is second.
		assertEquals(2, sh.getLastRowNum());
		assertEquals("L0072", sh.getRow(2).getCell(5).getStringCellValue());
		assertEquals(2970, sh.getRow(2).getCell(11).getNumericCellValue(), 0);
		assertTrue(pdf.length() > 0);
	}

	/** LM0080: 取引先の範囲の誤りを知らせ、長短振替の一覧をエクセルと帳票に出す */
	@Test
	public void lm0080LongShortTransFerList() throws Exception {
		register("L0081", "L0082");
		LM0080LongShortTransFerListPanelCtrl ctrl = onEdt(LM0080LongShortTransFerListPanelCtrl::new);
		File xls = new File(System.getProperty("java.io.tmpdir"), "LM0080.xls");
		File pdf = new File(System.getProperty("java.io.tmpdir"), "LM0080.pdf");
		xls.delete();
		pdf.delete();
		onEdt(() -> {
			TLoanManagementField f = ctrl.panel.ctrlManagement.getTmanagementOption1();
			// Same customer-range setup as the unpaid interest list: reversed first for W00036,
			// then corrected before both outputs.
			f.comboManagemetList.setSelectedItemValue(2);
			f.getBeginField().getField().setText("TL0082");
			f.getEndField().getField().setText("TL0081");
			ctrl.outptExcel();
			f.getBeginField().getField().setText("TL0081");
			f.getEndField().getField().setText("TL0082");
			ctrl.outptExcel();
			ctrl.outptReport();
			return null;
		});
		assertEquals(Arrays.asList("W00036: W00036 [C02690]", "Q00011: Q00011"), messages().subList(0, 2));
		// 借入ごとに 1 行: 残高 2,400,000 が一年内(短期)と長期に分かれる
		HSSFSheet sh = sheet(xls);
		assertEquals(2, sh.getLastRowNum());
		assertEquals("L0082", sh.getRow(2).getCell(5).getStringCellValue());
		// Cells 8 and 9, the within-a-year and long-term parts, must add up to the full 2,400,000.
		assertEquals(2400000, sh.getRow(2).getCell(8).getNumericCellValue() + sh.getRow(2).getCell(9).getNumericCellValue(), 0);
		assertTrue(pdf.length() > 0);
	}
}
