/*
 * JUnit tests that open the general ledger screens through their controllers on the Swing event
 * thread and drive fields and actions as a user would. They then check the messages raised, the
 * rows written to the database, and the spreadsheet or PDF files produced. start() seeds shared
 * data: department F1, debit account F11 and credit account F12, two approved June slips of 1000
 * and 500, and a 10% tax code F9 on all their lines. end() removes F1 and the two accounts from
 * the department and account structure tables. Each test calls messages() before acting, and tests
 * that set the static JobTestSupport.dialogs hook clear it again.
 */
package jp.co.zaltefen.trans.account.gl.ui;

import static jp.co.zaltefen.trans.account.gl.ui.GlJobsTest.file;
import static jp.co.zaltefen.trans.account.gl.ui.GlJobsTest.organization;
import static jp.co.zaltefen.trans.account.gl.ui.GlJobsTest.rowsOf;
import static jp.co.zaltefen.trans.account.gl.ui.GlJobsTest.sheet;
import static jp.co.zaltefen.trans.account.gl.ui.GlJobsTest.sql;
import static jp.co.zaltefen.trans.common.JobTestSupport.messages;
import static jp.co.zaltefen.trans.common.JobTestSupport.onEdt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JTextField;

import jp.co.zaltefen.trans.account.common.ui.CommonSlipInputListDialog;
import jp.co.zaltefen.trans.account.common.ui.GLDrillDownDialog;
import jp.co.zaltefen.trans.common.JobTestSupport;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.SystemUtil;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * 一般会計(005_account)のジョブ GL0010 … GL0321: 各プログラムをそのコントローラで動かす.
 */
public class Gl0010JobsTest {

	/**
	 * Runs once before all tests in the class. Every test reads the seed rows inserted here.
	 */
	@BeforeClass
	public static void start() throws Exception {
		// The test environment is started from the dicon file first, so the sql() calls below have
		// a database.
		JobTestSupport.start("005_account-test.dicon");
		// 部門 F1、科目 F11(借方)と F12(貸方)、2026/06/10 と 06/20 の承認済み伝票(1000, 500)
		sql("INSERT INTO BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S, DEP_NAME_K, DEP_KBN, STR_DATE, END_DATE)"
			+ " VALUES ('001', 'F1', 'F1', 'F1', 'F1', 0, DATE '1900-01-01', DATE '2099-12-31')",
			"INSERT INTO DPK_MST (KAI_CODE, DPK_SSK, DPK_DEP_CODE, DPK_LVL, DPK_LVL_0) VALUES ('001', '00', 'F1', 0, 'F1')",
			GlJobsTest.kmk("F11", "00", 0, 0), GlJobsTest.kmk("F12", "00", 1, 0),
			"INSERT INTO KMK_SUM_MST (KAI_CODE, KMT_CODE, KMK_CODE, KOK_NAME, SUM_CODE, ODR, HYJ_KBN) VALUES ('001', '00', 'F11', 'F11', NULL, 11, 1)",
			"INSERT INTO KMK_SUM_MST (KAI_CODE, KMT_CODE, KMK_CODE, KOK_NAME, SUM_CODE, ODR, HYJ_KBN) VALUES ('001', '00', 'F12', 'F12', NULL, 12, 1)");
		// Two approved headers: F01 for 1000 on 06/10 and F02 for 500 on 06/20.
		sql(slip("F01", "2026-06-10", 1000), slip("F02", "2026-06-20", 500));
		// Each slip gets a debit line on F11 and a credit line on F12 for the same amount, so both
		// slips balance.
		sql(dtl("F01", "2026-06-10", 1000, 0, "F11"), dtl("F01", "2026-06-10", 1000, 1, "F12"),
			dtl("F02", "2026-06-20", 500, 0, "F11"), dtl("F02", "2026-06-20", 500, 1, "F12"));
		// 消費税コード F9 (10%、内税; 集計区分 0 は消費税計算表に出ない)
		sql("INSERT INTO SZEI_MST (KAI_CODE, US_KBN, ZEI_CODE, ZEI_RATE, ZEI_NAME_S, ZEI_NAME, ZEI_NAME_K, SZEI_KEI_KBN, STR_DATE,"
			+ " END_DATE) VALUES ('001', 1, 'F9', 10, 'F9', 'F9', 'F9', '0', DATE '1900-01-01', DATE '2099-12-31')",
			"UPDATE SWK_DTL SET SWK_ZEI_CODE = 'F9', SWK_ZEI_KBN = 1, SWK_ZEI_KIN = SWK_KIN / 10 WHERE KAI_CODE = '001'"
				+ " AND SWK_DEN_NO IN ('F01', 'F02')");
	}

	/** 部門 F1 と科目 F11, F12 を組織・科目体系 00 から外す(後のテストの試算表に零の行を出さない) */
	@AfterClass
	public static void end() throws Exception {
		// Only the structure rows are deleted. Masters, slips and the tax code stay in the
		// database.
		sql("DELETE FROM DPK_MST WHERE KAI_CODE = '001' AND DPK_DEP_CODE = 'F1'",
			"DELETE FROM KMK_SUM_MST WHERE KAI_CODE = '001' AND KMK_CODE IN ('F11', 'F12')");
	}

	/** 承認済みの伝票ヘッダ(部門 F1, 円, 伝票種別 011) */
	static String slip(String no, String date, int kin) {
		// For example, slip("F01", "2026-06-10", 1000) gives header F01 with amount and input
		// amount 1000, update state 3, summary "T F01" and the slip number repeated in SWK_SEI_NO.
		return "INSERT INTO GL_SWK_HDR (KAI_CODE, SWK_DEN_NO, SWK_DEN_DATE, SWK_KIN, SWK_IN_KIN, SWK_DATA_KBN, SWK_UPD_KBN,"
			+ " SWK_KSN_KBN, SWK_DEN_SYU, SWK_DEP_CODE, SWK_CUR_CODE, SWK_CUR_RATE, SWK_TEK, SWK_UPD_CNT, SWK_SEI_NO) VALUES ('001', '"
			+ no + "', DATE '" + date + "', " + kin + ", " + kin + ", '11', 3, 0, '011', 'F1', 'JPY', 1, 'T " + no + "', 1, '"
			+ no + "')";
	}

	/** 伝票の明細(1 行目 借方 / 2 行目 貸方) */
	static String dtl(String no, String date, int kin, int dc, String kmk) {
		return GlJobsTest.dtl(no, date, kin, dc + 1, dc, kmk, 3).replace("'E1'", "'F1'").replace(", 2026, 2)", ", 2026, 3)");
	}

	/** GL0280: 科目別管理コード一覧をエクセルに出し、期間が逆なら知らせる */
	@Test
	public void gl0280ItemSeparateManagementCode() throws Exception {
		// Any earlier file is removed, so the check below cannot pass on an old output.
		new File(SystemUtil.getTemporaryDir(), "GL0280.xls").delete();
		// The controller is constructed on the event thread, and onEdt returns it.
		GL0280ItemSeparateManagementCodeDetailListInstructionPanelCtrl ctrl = onEdt(
			GL0280ItemSeparateManagementCodeDetailListInstructionPanelCtrl::new);
		GL0280ItemSeparateManagementCodeDetailListInstructionPanel panel = (GL0280ItemSeparateManagementCodeDetailListInstructionPanel) ctrl
			.getPanel();
		// Called once before acting, so the next messages() assertion is compared only against
		// what follows.
		messages();
		onEdt(() -> {
			// Begin 07/01 is after end 06/01, a reversed range, which should raise W00037 and
			// produce no file.
			panel.dtBeginObjectYears.setValue(DateUtil.toYMDDate("2026/07/01"));
			panel.dtEndObjectYears.setValue(DateUtil.toYMDDate("2026/06/01"));
			ctrl.outputExcel();
			return null;
		});
		assertEquals(Arrays.asList("W00037: W00037 [C00606]"), messages());
		onEdt(() -> {
			// Valid June range, approved slips only, with the organisation filled in by the shared
			// helper.
			panel.dtBeginObjectYears.setValue(DateUtil.toYMDDate("2026/06/01"));
			panel.dtEndObjectYears.setValue(DateUtil.toYMDDate("2026/06/30"));
			panel.chkApprove.setSelected(true);
			organization(panel.ctrlOrganizationUnit);
			ctrl.outputExcel();
			return null;
		});
		assertEquals(Arrays.asList("Q00011: Q00011"), file(ctrl, "GL0280.xls"));
		// 部門、科目、前残、借方、貸方、発生、当残
		assertEquals(Arrays.asList("F1\tF1\tF11\tF11\t0.0\t1500.0\t0.0\t1500.0\t1500.0",
			"F1\tF1\tF12\tF12\t0.0\t0.0\t1500.0\t1500.0\t1500.0"), rowsOf(sheet("GL0280.xls"), "F1"));
	}

	/** GL0180: 消費税科目元帳をエクセルに出し、期間が逆なら知らせる */
	@Test
	public void gl0180TaxDivisionLedger() throws Exception {
		new File(SystemUtil.getTemporaryDir(), "GL0180.xls").delete();
		GL0180TaxDivisionLedgerInstructionPanelCtrl ctrl = onEdt(GL0180TaxDivisionLedgerInstructionPanelCtrl::new);
		GL0180TaxDivisionLedgerInstructionPanel panel = (GL0180TaxDivisionLedgerInstructionPanel) ctrl.getPanel();
		messages();
		onEdt(() -> {
			panel.dtBeginObjectYears.setValue(DateUtil.toYMDDate("2026/07/01"));
			panel.dtEndObjectYears.setValue(DateUtil.toYMDDate("2026/06/01"));
			ctrl.doExcel();
			return null;
		});
		// Reversed dates on this screen raise W00035, not W00037 as GL0180's sibling GL0280 does.
		assertEquals(Arrays.asList("W00035: W00035 [C00606]"), messages());
		onEdt(() -> {
			// Only the begin date is reset, so begin and end are both 06/01.
			panel.dtBeginObjectYears.setValue(DateUtil.toYMDDate("2026/06/01"));
			organization(panel.ctrlOrganizationUnit);
			ctrl.doExcel();
			return null;
		});
		assertEquals(Arrays.asList("Q00011: Q00011"), file(ctrl, "GL0180.xls"));
		// 税区分、部門、月日、伝票番号、科目、借方または貸方の金額と税額、摘要
		assertEquals(Arrays.asList("F9\tF9\tF1\tF1\t06/10\tF01\tF11\t1000.0\t100.0\tG F01",
			"F9\tF9\tF1\tF1\t06/10\tF01\tF12\t1000.0\t100.0\tG F01", "F9\tF9\tF1\tF1\t06/20\tF02\tF11\t500.0\t50.0\tG F02",
			"F9\tF9\tF1\tF1\t06/20\tF02\tF12\t500.0\t50.0\tG F02"), rowsOf(sheet("GL0180.xls"), "F9"));
	}

	/**
	 * GL0030, GL0190: 消費税科目合計表をエクセルに出す. 各行は自分の税区分の欄に一度だけ数える: 税込(1)の F9 の行は税込の欄に、
	 * GL0030 で経費 5110 の 1,500 に税 01 (外税 150)をつけた行は税抜の欄に
	 */
	@Test
	public void gl0190TaxDivisionTotalTable() throws Exception {
		// Adds a purchase slip dated 06/25 for 1500 and 1650, which supplies the 01 row of the
		// table.
		Gl0330JobsTest.purchase("2026/06/25", "1500", "1650");
		new File(SystemUtil.getTemporaryDir(), "GL0190.xls").delete();
		// Opened by program code instead of constructed directly.
		GL0190TaxDivisionTotalTableInstructionPanelCtrl ctrl = JobTestSupport.open("GL0190",
			GL0190TaxDivisionTotalTableInstructionPanelCtrl.class);
		GL0190TaxDivisionTotalTableInstructionPanel panel = (GL0190TaxDivisionTotalTableInstructionPanel) ctrl.getPanel();
		messages();
		onEdt(() -> {
			panel.dtBeginObjectYears.setValue(DateUtil.toYMDDate("2026/06/01"));
			panel.dtEndObjectYears.setValue(DateUtil.toYMDDate("2026/06/01"));
			organization(panel.ctrlOrganizationUnit);
			ctrl.doExcel();
			return null;
		});
		assertEquals(Arrays.asList("Q00011: Q00011"), file(ctrl, "GL0190.xls"));
		// 部門、税区分、税率、科目、税込の金額と税額、税抜の金額と税額、合計
		assertEquals(Arrays.asList("100\tHead office\t01\tPurchase 10%\t10.0\tExpenses\t0.0\t0.0\t1500.0\t150.0\t1500.0\t150.0",
			"F1\tF1\tF9\tF9\t10.0\tF11\t1500.0\t150.0\t0.0\t0.0\t1500.0\t150.0",
			"F1\tF1\tF9\tF9\t10.0\tF12\t1500.0\t150.0\t0.0\t0.0\t1500.0\t150.0"), rowsOf(sheet("GL0190.xls"), "\t10.0\t"));
	}

	/** 新しいデータベースで伝票の画面が開く: 仕訳用の科目と伝票種別のシードがなければ W00085 */
	@Test
	public void slipScreensOpenOnSeed() throws Exception {
		messages();
		// Two slip-entry screens, a reversing slip list and three pattern screens, all opened in
		// turn.
		for (Class<?> c : new Class<?>[] { GL0010InputCashFlowSlipListPanelCtrl.class, GL0030InputTransferSlipListPanelCtrl.class,
			GL6010InputReversingSlipListPanelCtrl.class, MG0250InputCashFlowPatternListPanelCtrl.class,
			MG0260InputReversingSlipPatternListPanelCtrl.class, MG0270InputTransferSlipPatternListPanelCtrl.class }) {
			// The first six characters of the class name are the program code, for example
			// "GL0010" or "MG0250".
			JobTestSupport.open(c.getSimpleName().substring(0, 6), c);
		}
		// Opening all six screens must raise no message at all.
		assertEquals(Arrays.asList(), messages());
	}

	/** GL0010: 出金伝票を二行で登録し、計上部門がなければ知らせる */
	@Test
	public void gl0010InputCashFlowSlip() throws Exception {
		// F13 is the cash-side account for the header. F14 and F15 are the line accounts.
		sql("INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME_S, SUM_KBN, DC_KBN, KMK_CNT_GL) VALUES ('001', 'F13', 'f13', 0, 0, '04')",
			"INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME_S, SUM_KBN, DC_KBN, GL_FLG_1, GL_FLG_2) VALUES ('001', 'F14', 'f14', 0, 0, 1, 1)",
			"INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME_S, SUM_KBN, DC_KBN, GL_FLG_1, GL_FLG_2) VALUES ('001', 'F15', 'f15', 0, 0, 1, 1)");
		GL0010InputCashFlowSlipListPanelCtrl ctrl = JobTestSupport.open("GL0010", GL0010InputCashFlowSlipListPanelCtrl.class);
		GL0010InputCashFlowSlipListPanel panel = (GL0010InputCashFlowSlipListPanel) ctrl.getPanel();
		messages();
		onEdt(() -> {
			panel.dtSlipDate.setValue(DateUtil.toYMDDate("2026/06/15"));
			panel.txtSlipOutLine.setText("cash");
			panel.chkPrintSlipStop.setSelected(true);
			panel.rdoCashOut.setSelected(true);
			// The header department is left empty on purpose for the first settle.
			panel.ctrlHeadderAppropriateDepartment.setValue("");
			panel.ctrlHeaderItemUnit.getTItemField().setValue("F13");
			panel.numHdrInputAmount.setValue("2000");
			panel.numHdrBaseAmount.setValue("2000");
			// Two lines of 1000 each match the header's 2000.
			for (String kmk : new String[] { "F14", "F15" }) {
				ctrl.newRowSlip();
				panel.ctrlDetail1AppropriateDepartment.setValue("F1");
				panel.rdoDebit.setSelected(true);
				panel.ctrlDetailItemUnit.getTItemField().setValue(kmk);
				panel.numDtlInputAmount.setValue("1000");
				panel.numDtlBaseAmount.setValue("1000");
				ctrl.settleRowSlip();
			}
			ctrl.settleSlip();
			return null;
		});
		// Settling without a header department raises I00002 and keeps both entered lines in the
		// grid.
		assertEquals(Arrays.asList("I00002: I00002 [C00863]"), messages());
		assertEquals(2, panel.ssJournal.getDataSource().getNumRows());
		onEdt(() -> {
			// Settle is retried with only the department filled in.
			panel.ctrlHeadderAppropriateDepartment.setValue("F1");
			ctrl.settleSlip();
			return null;
		});
		// 二行の出金先と出金の科目の行
		Gl0330JobsTest.waitRows("SWK_DTL WHERE SWK_KMK_CODE IN ('F13', 'F14', 'F15')", 3, "Q00004: Q00004", "I00013: I00013");
	}

	/** GL0010: 明細行の補助科目・管理コード・社員の名称を引き、ない管理コードなら知らせる */
	@Test
	public void gl0010DetailLookups() throws Exception {
		// Seeds account F16 with sub-account H1, management code K1 and employee P1, so each
		// lookup has a name to find.
		sql("INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME_S, SUM_KBN, DC_KBN, HKM_KBN, GL_FLG_1, GL_FLG_2) VALUES ('001', 'F16', 'f16', 0, 0, 1,"
				+ " 1, 1)",
			"INSERT INTO HKM_MST (KAI_CODE, KMK_CODE, HKM_CODE, HKM_NAME_S, GL_FLG_1, GL_FLG_2) VALUES ('001', 'F16', 'H1', 'h1', 1, 1)",
			"INSERT INTO KNR1_MST (KAI_CODE, KNR_CODE_1, KNR_NAME_S_1, STR_DATE, END_DATE) VALUES ('001', 'K1', 'k1',"
				+ " DATE '1900-01-01', DATE '2099-12-31')",
			"INSERT INTO EMP_MST (KAI_CODE, EMP_CODE, EMP_NAME_S) VALUES ('001', 'P1', 'p1')");
		GL0010InputCashFlowSlipListPanelCtrl ctrl = onEdt(GL0010InputCashFlowSlipListPanelCtrl::new);
		GL0010InputCashFlowSlipListPanel panel = (GL0010InputCashFlowSlipListPanel) ctrl.getPanel();
		messages();
		// The three notice fields should show the looked-up names h1, k1 and p1.
		assertEquals(Arrays.asList("h1", "k1", "p1"), onEdt(() -> {
			panel.dtSlipDate.setValue(DateUtil.toYMDDate("2026/06/15"));
			ctrl.newRowSlip();
			panel.ctrlDetailItemUnit.getTItemField().setValue("F16");
			panel.ctrlDetailItemUnit.setSubItemCode("H1");
			panel.ctrlManagement1.setValue("K1");
			// The lookups are triggered by calling the lost-focus handlers directly.
			ctrl.managementLostFocus(panel.ctrlManagement1, "kari1");
			panel.ctrlEmployee.setValue("P1");
			ctrl.employeeLostFocus(panel.ctrlEmployee);
			return Arrays.asList(panel.ctrlDetailItemUnit.getTSubItemField().getNoticeValue(),
				panel.ctrlManagement1.getNoticeValue(), panel.ctrlEmployee.getNoticeValue());
		}));
		assertEquals(Arrays.asList(), messages());
		onEdt(() -> {
			// K9 does not exist, so exactly one message, starting with W00081, is expected.
			panel.ctrlManagement1.setValue("K9");
			return ctrl.managementLostFocus(panel.ctrlManagement1, "kari1");
		});
		List<String> seen = messages();
		assertEquals(seen.toString(), 1, seen.size());
		assertTrue(seen.get(0), seen.get(0).startsWith("W00081: "));
	}

	/** GL0010 の伝票とパターン、GL0030 の伝票の呼出: 番号の欄にない番号を打ってから取消を押すと、番号を調べずにダイアログが閉じる */
	@Test
	public void cancelSlipAndPatternSearch() throws Exception {
		GL0010InputCashFlowSlipListPanelCtrl ctrl = JobTestSupport.open("GL0010", GL0010InputCashFlowSlipListPanelCtrl.class);
		GL0030InputTransferSlipListPanelCtrl transfer = JobTestSupport.open("GL0030", GL0030InputTransferSlipListPanelCtrl.class);
		messages();
		try {
			// Pass 0 is GL0010 slip recall, pass 1 is GL0010 pattern recall (field
			// ctrlPatternNumber) and pass 2 is GL0030 slip recall.
			for (int i = 0; i < 3; i++) {
				String field = i == 1 ? "ctrlPatternNumber" : "ctrlSlipCode";
				// The hook fills the dialog's number field with F0999 and presses cancel before
				// anything looks the number up.
				JobTestSupport.dialogs = w -> {
					JobTestSupport.field(w, field, jp.co.zaltefen.trans.common.gui.TLabelField.class).setValue("F0999");
					JobTestSupport.field(w, "btnCancellation", jp.co.zaltefen.trans.common.gui.TButton.class).doClick();
				};
				// Copied into a final local so the lambda below can read this pass number.
				int call = i;
				onEdt(() -> {
					if (call == 0) {
						ctrl.updateSlip();
					} else if (call == 1) {
						ctrl.callPattern();
					} else {
						transfer.updateSlip();
					}
					return null;
				});
			}
		} finally {
			// Cleared in finally, so a failing pass does not leave the hook set for later tests.
			JobTestSupport.dialogs = null;
		}
		// Cancelling with an unknown number must raise no message.
		assertEquals(Arrays.asList(), messages());
	}

	/** GL0030: 振替伝票を二行で登録して印刷し(摘要がなければ知らせる)、修正に呼び出す */
	@Test
	public void gl0030InputTransferSlip() throws Exception {
		// F31 is a debit account and F32 a credit account (DC_KBN 1).
		sql("INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME_S, SUM_KBN, DC_KBN, GL_FLG_3) VALUES ('001', 'F31', 'f31', 0, 0, 1)",
			"INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME_S, SUM_KBN, DC_KBN, GL_FLG_3) VALUES ('001', 'F32', 'f32', 0, 1, 1)");
		GL0030InputTransferSlipListPanelCtrl ctrl = onEdt(GL0030InputTransferSlipListPanelCtrl::new);
		GL0030InputTransferSlipListPanel panel = (GL0030InputTransferSlipListPanel) ctrl.getPanel();
		File pdf = new File(SystemUtil.getTemporaryDir(), "GL0030.pdf");
		pdf.delete();
		messages();
		onEdt(() -> {
			panel.dtSlipDate.setValue(DateUtil.toYMDDate("2026/06/15"));
			for (String kmk : new String[] { "F31", "F32" }) {
				ctrl.newRowSlip();
				panel.ctrlAppropriateDepartment.setValue("F1");
				(kmk.equals("F31") ? panel.rdoDebit : panel.rdoCredit).setSelected(true);
				panel.ctrlItemUnit.getTItemField().setValue(kmk);
				panel.numDtlInputAmount.setValue("1000");
				panel.numDtlBaseAmount.setValue("1000");
				ctrl.settleRowSlip();
			}
			ctrl.settleSlip();
			return null;
		});
		// The first settle has no summary text and raises I00002 with C00569.
		assertEquals(Arrays.asList("I00002: I00002 [C00569]"), messages());
		assertEquals(2, panel.ssJournal.getDataSource().getNumRows());
		onEdt(() -> {
			panel.txtSlipOutLine.setText("transfer");
			ctrl.settleSlip();
			return null;
		});
		// Two detail rows are expected after the summary is filled and the slip is settled.
		Gl0330JobsTest.waitRows("SWK_DTL WHERE SWK_KMK_CODE IN ('F31', 'F32')", 2, "Q00004: Q00004", "I00013: I00013");
		// The registered slip must have been printed to a non-empty PDF.
		assertTrue(pdf.length() > 0); // 登録した伝票の印刷
		// 登録した伝票を修正に呼び出す: 明細の科目名と金額が画面に戻る
		String no = GlJobsTest.value("SELECT SWK_DEN_NO FROM SWK_DTL WHERE SWK_KMK_CODE = 'F31'");
		List<Integer> listed = new ArrayList<Integer>();
		// In the slip list dialog, the hook searches, selects every row whose column 0 equals the
		// slip number, and confirms. Any other dialog just has its search button pressed.
		JobTestSupport.dialogs = w -> {
			if (w instanceof CommonSlipInputListDialog) { // 伝票一覧: 検索して登録した伝票を選ぶ
				click(w, "btnSeach");
				TTable list = JobTestSupport.find(w, TTable.class);
				for (int row = 0; row < list.getDataSource().getNumRows(); row++) {
					if (no.equals(list.getDataSource().getTableDataItem(row, 0))) {
						listed.add(row);
						list.setCurrentCell(row, 0);
					}
				}
				click(w, "btnSettle");
			} else {
				click(w, "btnSeach");
			}
		};
		onEdt(() -> {
			ctrl.updateSlip();
			return null;
		});
		// Cleared once updateSlip has returned.
		JobTestSupport.dialogs = null;
		JobTestSupport.waitFor(() -> panel.ssJournal.getDataSource().getNumRows() == 2);
		assertEquals(Arrays.asList(), messages());
		// Exactly one list row should match the registered number.
		assertEquals(1, listed.size());
		// The first reloaded line's columns 5, 18 and 21 should hold f31, 1,000 and an empty
		// value.
		assertEquals("f31|1,000|", onEdt(() -> {
			Vector<?> row = (Vector<?>) panel.getDs().getCells().get(0);
			return row.get(5) + "|" + row.get(18) + "|" + row.get(21);
		}));
	}

	/** GL0030: 伝票パターンを番号で呼び出す(ないパターン番号なら知らせる) */
	@Test
	public void gl0030CallPattern() throws Exception {
		// Pattern P30 has a header plus two 700 lines, made by renaming the detail table in the
		// shared detail SQL.
		sql("INSERT INTO GL_SWK_PTN_HDR (KAI_CODE, SWK_DEN_NO, SWK_DEN_DATE, SWK_DATA_KBN, SWK_UPD_KBN, SWK_KSN_KBN, SWK_DEN_SYU,"
			+ " SWK_DEP_CODE, SWK_CUR_CODE, SWK_CUR_RATE, SWK_TEK, SWK_UPD_CNT) VALUES ('001', 'P30', DATE '2026-06-01', '13', 1, 0,"
			+ " '013', 'F1', 'JPY', 1, 'pattern', 0)",
			dtl("P30", "2026-06-01", 700, 0, "F11").replace("SWK_DTL", "SWK_PTN_DTL"),
			dtl("P30", "2026-06-01", 700, 1, "F12").replace("SWK_DTL", "SWK_PTN_DTL"));
		GL0030InputTransferSlipListPanelCtrl ctrl = onEdt(GL0030InputTransferSlipListPanelCtrl::new);
		GL0030InputTransferSlipListPanel panel = (GL0030InputTransferSlipListPanel) ctrl.getPanel();
		messages();
		JobTestSupport.dialogs = w -> {
			JTextField code = JobTestSupport.find(w, JTextField.class);
			// P39 does not exist and should raise W00084. P30 is then entered and verified, so the
			// pattern that loads is P30.
			for (String no : new String[] { "P39", "P30" }) {
				code.setText(no);
				code.getInputVerifier().verify(code);
			}
			click(w, "btnSettle");
		};
		onEdt(() -> {
			ctrl.callPattern();
			return null;
		});
		JobTestSupport.dialogs = null;
		JobTestSupport.waitFor(() -> panel.ssJournal.getDataSource().getNumRows() == 2);
		assertEquals(Arrays.asList("W00084: W00084"), messages());
		// The summary text comes from the pattern header.
		assertEquals("pattern", panel.txtSlipOutLine.getText());
	}

	/** GL0120: 総勘定元帳を科目で検索し、期間が逆なら知らせる */
	@Test
	public void gl0120Ledger() throws Exception {
		// The GL0110 ledger controller is opened under program code GL0120.
		GL0110LedgerPanelCtrl ctrl = JobTestSupport.open("GL0120", GL0110LedgerPanelCtrl.class);
		GL0110LedgerPanel panel = ctrl.panel;
		messages();
		onEdt(() -> {
			panel.dtBeginSlipDate.setValue(DateUtil.toYMDDate("2026/06/30"));
			panel.dtEndSlipDate.setValue(DateUtil.toYMDDate("2026/06/01"));
			// Begin 06/30 after end 06/01 is rejected with W00035.
			return ctrl.checkNew();
		});
		assertEquals(Arrays.asList("W00035: W00035 [C00599]"), messages());
		onEdt(() -> {
			panel.dtBeginSlipDate.setValue(DateUtil.toYMDDate("2026/06/01"));
			panel.dtEndSlipDate.setValue(DateUtil.toYMDDate("2026/06/30"));
			// Account structure 00, with account F11 as both begin and end.
			panel.ctrlItemSystem.getField().setText("00");
			panel.pnlBeginItemUnit.getTItemField().setValue("F11");
			panel.pnlEndItemUnit.getTItemField().setValue("F11");
			panel.chkApprove.setSelected(true);
			organization(panel.pnlDetailOutputUnit);
			ctrl.search(false);
			return null;
		});
		List<String> seen = new ArrayList<String>();
		// "seen.addAll(...) && false" is always false, so each poll gathers new messages and then
		// waits until ledger rows appear or any message arrives.
		JobTestSupport.waitFor(() -> seen.addAll(messages()) && false || panel.ssLedger.getDataSource().getNumRows() > 0
			|| !seen.isEmpty());
		assertEquals(Arrays.asList(), seen);
		// 前繰(全通貨・JPY)、二件の発生、月計、当繰(JPY・全通貨)
		List<String> rows = GlJobsTest.table(panel.ssLedger);
		// Seven rows are expected, matching the breakdown in the comment above.
		assertEquals(7, rows.size());
		assertEquals(Arrays.asList("F1|F11||||2026/06/10|F01|F1|||JPY|||1,000|0||0|0|0|G F01|F01|011|3|11",
			"F1|F11||||2026/06/20|F02|F1|||JPY|||500|0||0|0|0|G F02|F02|011|3|11"), rowsOf(rows, "|F0"));
		// The last row carries the closing balance of 1,500, which is 1000 + 500.
		assertEquals("F1|F11||||||||||||0|0|1,500||||C01802||||", rows.get(6));
		// 伝票 F01 の行からドリルダウン: 伝票の借方・貸方の二行
		List<GLDrillDownDialog> shown = new ArrayList<GLDrillDownDialog>();
		// The hook records the drill-down dialog and disposes it right away.
		JobTestSupport.dialogs = w -> {
			shown.add((GLDrillDownDialog) w);
			w.dispose();
		};
		onEdt(() -> {
			// The current cell is moved to the row for slip F01 before drilling down.
			panel.ssLedger.setCurrentCell(rows.indexOf(rowsOf(rows, "|F01|").get(0)), 0);
			ctrl.drillDownPopUp();
			return null;
		});
		JobTestSupport.waitFor(() -> !shown.isEmpty());
		JobTestSupport.dialogs = null;
		assertEquals("F01", shown.get(0).ctrlSlipCode.getValue());
		// 科目、税コード、税区分、外貨と基軸の借方・貸方、税額、行摘要
		assertEquals(Arrays.asList("F11|||F9|C00023|||1,000|1,000||||100||G F01||||||||||||",
			"F12|||F9|C00023|||||1,000|1,000||100||G F01||||||||||||"), GlJobsTest.table(shown.get(0).ssSilpList));
	}

	/** GL0130: 補助元帳をエクセルに出す */
	@Test
	public void gl0130Ledger() throws Exception {
		new File(SystemUtil.getTemporaryDir(), "GL0130.xls").delete();
		// The same ledger controller opened under GL0130 writes a spreadsheet instead of filling a
		// grid.
		GL0110LedgerPanelCtrl ctrl = JobTestSupport.open("GL0130", GL0110LedgerPanelCtrl.class);
		GL0110LedgerPanel panel = ctrl.panel;
		messages();
		onEdt(() -> {
			panel.dtBeginSlipDate.setValue(DateUtil.toYMDDate("2026/06/01"));
			panel.dtEndSlipDate.setValue(DateUtil.toYMDDate("2026/06/30"));
			panel.ctrlItemSystem.getField().setText("00");
			panel.pnlBeginItemUnit.getTItemField().setValue("F12");
			panel.pnlEndItemUnit.getTItemField().setValue("F12");
			panel.chkApprove.setSelected(true);
			organization(panel.pnlDetailOutputUnit);
			ctrl.outputExcel();
			return null;
		});
		assertEquals(Arrays.asList("Q00011: Q00011"), file(ctrl, "GL0130.xls"));
		// 科目 F12 の貸方に二件
		assertEquals(Arrays.asList("F1\tF1\tF12\tF12\t2026/06/10\tF01\tF1\tJPY\t0.0\t1000.0\t0.0\t0.0\t0.0\tG F01\tF01\t011\t3",
			"F1\tF1\tF12\tF12\t2026/06/20\tF02\tF1\tJPY\t0.0\t500.0\t0.0\t0.0\t0.0\tG F02\tF02\t011\t3"),
			rowsOf(sheet("GL0130.xls"), "F0"));
	}

	/** GL0070: 月次締めで締め月を一つ進める */
	@Test
	public void gl0070MonthlyUpdate() throws Exception {
		// Constructed directly instead of opened by program code.
		GL0070MonthlyUpdateInstructionPanelCtrl ctrl = onEdt(GL0070MonthlyUpdateInstructionPanelCtrl::new);
		messages();
		onEdt(() -> {
			ctrl.execution();
			return null;
		});
		List<String> seen = new ArrayList<String>();
		// Waits until at least two messages have been collected, because the run finishes
		// asynchronously.
		JobTestSupport.waitFor(() -> seen.addAll(messages()) && false || seen.size() >= 2);
		assertEquals(Arrays.asList("Q00011: Q00011", "I00013: I00013"), seen);
		// After one run the closing month reads "1".
		assertEquals("1", GlJobsTest.value("SELECT SIM_MON FROM SIM_CTL WHERE KAI_CODE = '001'"));
	}

	/** GL0060: 伝票日付までの承認済みの伝票を更新済みにし、日付がなければ知らせる */
	@Test
	public void gl0060ContentsUpdate() throws Exception {
		// 部門 G6 の 2026/04/10 の承認済み伝票(帳票の部門構成にない)
		sql("INSERT INTO GL_SWK_HDR (KAI_CODE, SWK_DEN_NO, SWK_DEN_DATE, SWK_KIN, SWK_UPD_KBN, SWK_KSN_KBN, SWK_DEP_CODE)"
			+ " VALUES ('001', 'G60', DATE '2026-04-10', 100, 3, 0, 'G6')",
			"INSERT INTO SWK_DTL (KAI_CODE, SWK_DEN_NO, SWK_GYO_NO, SWK_DC_KBN, SWK_DEN_DATE, SWK_KMK_CODE, SWK_DEP_CODE, SWK_KIN,"
				+ " SWK_UPD_KBN, SWK_KSN_KBN) VALUES ('001', 'G60', 1, 0, DATE '2026-04-10', 'G61', 'G6', 100, 3, 0)");
		GL0060ContentsUpdatelInstructionPanelCtrl ctrl = onEdt(GL0060ContentsUpdatelInstructionPanelCtrl::new);
		GL0060ContentsUpdatelInstructionPanel panel = (GL0060ContentsUpdatelInstructionPanel) ctrl.getPanel();
		messages();
		onEdt(() -> {
			// A missing date must raise I00037 and change nothing.
			panel.dtSlipDate.setValue(null);
			ctrl.execution();
			return null;
		});
		assertEquals(Arrays.asList("I00037: I00037 [C00599]"), messages());
		onEdt(() -> {
			// 04/15 is on or after the seed slip's 04/10, so G60 is included.
			panel.dtSlipDate.setValue(DateUtil.toYMDDate("2026/04/15"));
			ctrl.execution();
			return null;
		});
		List<String> seen = new ArrayList<String>();
		JobTestSupport.waitFor(() -> seen.addAll(messages()) && false || seen.size() >= 2);
		assertEquals(Arrays.asList("Q00011: Q00011", "I00013: I00013"), seen);
		// The header and detail states are joined as text, so "44" means both are 4.
		assertEquals("44", GlJobsTest.value("SELECT h.SWK_UPD_KBN || d.SWK_UPD_KBN FROM GL_SWK_HDR h JOIN SWK_DTL d"
			+ " ON d.KAI_CODE = h.KAI_CODE AND d.SWK_DEN_NO = h.SWK_DEN_NO WHERE h.SWK_DEN_NO = 'G60'"));
	}

	/** ダイアログのボタンを押す */
	private static void click(java.awt.Window w, String button) {
		// Finds the named button in the window and clicks it.
		JobTestSupport.field(w, button, AbstractButton.class).doClick();
	}

	/** GL0055, GL0050, GL0060: GL0030 と GL0010 で登録した伝票を現場承認し、承認し、更新する(現場承認を使う会社) */
	@Test
	public void gl0055SlipsApprovedAndUpdated() throws Exception {
		// 部門 F5 は組織に入れない(ほかのテストの帳票に出さない)
		sql("MERGE INTO BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S) VALUES ('001', 'F5', 'F5', 'F5')",
			"MERGE INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME_S, SUM_KBN, DC_KBN, GL_FLG_3) VALUES ('001', 'F51', 'f51', 0, 0, 1)",
			"MERGE INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME_S, SUM_KBN, DC_KBN, GL_FLG_3) VALUES ('001', 'F52', 'f52', 0, 1, 1)",
			"MERGE INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME_S, SUM_KBN, DC_KBN, KMK_CNT_GL) VALUES ('001', 'F53', 'f53', 0, 0, '04')",
			"MERGE INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME_S, SUM_KBN, DC_KBN, GL_FLG_1, GL_FLG_2) VALUES ('001', 'F54', 'f54', 0, 0, 1, 1)",
			"UPDATE CMP_MST SET CMP_G_SHONIN_FLG = 1 WHERE KAI_CODE = '001'");
		// The company flag set in the SQL above is reset in finally, so later tests run without
		// site approval.
		try {
			GL0030InputTransferSlipListPanelCtrl transfer = JobTestSupport.open("GL0030", GL0030InputTransferSlipListPanelCtrl.class);
			GL0030InputTransferSlipListPanel tp = (GL0030InputTransferSlipListPanel) transfer.getPanel();
			messages();
			onEdt(() -> {
				tp.dtSlipDate.setValue(DateUtil.toYMDDate("2026/05/15"));
				tp.txtSlipOutLine.setText("transfer");
				for (String kmk : new String[] { "F51", "F52" }) {
					transfer.newRowSlip();
					tp.ctrlAppropriateDepartment.setValue("F5");
					(kmk.equals("F51") ? tp.rdoDebit : tp.rdoCredit).setSelected(true);
					tp.ctrlItemUnit.getTItemField().setValue(kmk);
					tp.numDtlInputAmount.setValue("300");
					tp.numDtlBaseAmount.setValue("300");
					transfer.settleRowSlip();
				}
				transfer.settleSlip();
				return null;
			});
			// Two detail rows from the transfer slip.
			Gl0330JobsTest.waitRows("SWK_DTL WHERE SWK_KMK_CODE IN ('F51', 'F52')", 2, "Q00004: Q00004", "I00013: I00013");
			GL0010InputCashFlowSlipListPanelCtrl cash = JobTestSupport.open("GL0010", GL0010InputCashFlowSlipListPanelCtrl.class);
			GL0010InputCashFlowSlipListPanel cp = (GL0010InputCashFlowSlipListPanel) cash.getPanel();
			onEdt(() -> {
				cp.dtSlipDate.setValue(DateUtil.toYMDDate("2026/05/15"));
				cp.txtSlipOutLine.setText("cash");
				cp.chkPrintSlipStop.setSelected(true);
				cp.rdoCashOut.setSelected(true);
				cp.ctrlHeadderAppropriateDepartment.setValue("F5");
				cp.ctrlHeaderItemUnit.getTItemField().setValue("F53");
				cp.numHdrInputAmount.setValue("400");
				cp.numHdrBaseAmount.setValue("400");
				cash.newRowSlip();
				cp.ctrlDetail1AppropriateDepartment.setValue("F5");
				cp.rdoDebit.setSelected(true);
				cp.ctrlDetailItemUnit.getTItemField().setValue("F54");
				cp.numDtlInputAmount.setValue("400");
				cp.numDtlBaseAmount.setValue("400");
				cash.settleRowSlip();
				cash.settleSlip();
				return null;
			});
			Gl0330JobsTest.waitRows("SWK_DTL WHERE SWK_KMK_CODE IN ('F53', 'F54')", 2, "Q00004: Q00004", "I00013: I00013");
			// Ends at "SWK_UPD_KBN = " so that appending 1, 2 or 3 gives the condition for that
			// state.
			String slips = "GL_SWK_HDR WHERE SWK_DEN_DATE = DATE '2026-05-15' AND SWK_UPD_KBN = ";
			// Both new slips start in state 1.
			assertEquals("2", GlJobsTest.value("SELECT COUNT(*) FROM " + slips + 1));
			// 現場承認: 登録した(1)二枚を検索し、すべて選んで現場承認済み(2)にする
			GL0055SiteApprovalInstructionPanelCtrl site = JobTestSupport.open("GL0055", GL0055SiteApprovalInstructionPanelCtrl.class);
			GL0055SiteApprovalInstructionPanel sp = (GL0055SiteApprovalInstructionPanel) site.getPanel();
			onEdt(() -> {
				sp.dtBeginSlipDate.setValue(DateUtil.toYMDDate("2026/05/15"));
				sp.dtEndSlipDate.setValue(DateUtil.toYMDDate("2026/05/15"));
				// The list is filtered to state 1 and all slip types are ticked before searching.
				GlJobsTest.state(sp.ssUpdateDivision, 1);
				GlJobsTest.check(sp.ssSlipType);
				site.find();
				return null;
			});
			JobTestSupport.waitFor(() -> sp.ssSlipList.getDataSource().getNumRows() == 2);
			onEdt(() -> {
				// All rows are selected and then approved, moving both slips to state 2.
				site.allSelections();
				site.approve();
				return null;
			});
			Gl0330JobsTest.waitRows(slips + 2, 2, "I00008: I00008");
			// 承認: 現場承認済み(2)の二枚を承認済み(3)にする
			GL0050ApproveInputInstructionPanelCtrl approval = JobTestSupport.open("GL0050", GL0050ApproveInputInstructionPanelCtrl.class);
			GL0050ApproveInputInstructionPanel ap = (GL0050ApproveInputInstructionPanel) approval.getPanel();
			onEdt(() -> {
				ap.dtBeginSlipDate.setValue(DateUtil.toYMDDate("2026/05/15"));
				ap.dtEndSlipDate.setValue(DateUtil.toYMDDate("2026/05/15"));
				// The approval screen searches state 2 and moves both slips to 3.
				GlJobsTest.state(ap.ssUpdateDivision, 2);
				GlJobsTest.check(ap.ssSlipType);
				approval.find();
				return null;
			});
			JobTestSupport.waitFor(() -> ap.ssSlipList.getDataSource().getNumRows() == 2);
			onEdt(() -> {
				approval.allSelections();
				approval.approve();
				return null;
			});
			Gl0330JobsTest.waitRows(slips + 3, 2, "I00008: I00008");
		} finally {
			// Runs even if an assertion above fails.
			sql("UPDATE CMP_MST SET CMP_G_SHONIN_FLG = 0 WHERE KAI_CODE = '001'");
		}
		// 更新: 伝票日付までの承認済みの二枚(明細四行)を更新済み(4)にする
		GL0060ContentsUpdatelInstructionPanelCtrl update = JobTestSupport.open("GL0060", GL0060ContentsUpdatelInstructionPanelCtrl.class);
		onEdt(() -> {
			((GL0060ContentsUpdatelInstructionPanel) update.getPanel()).dtSlipDate.setValue(DateUtil.toYMDDate("2026/05/15"));
			update.execution();
			return null;
		});
		// Four detail lines in total, two per slip, must reach state 4.
		Gl0330JobsTest.waitRows("SWK_DTL WHERE SWK_DEN_DATE = DATE '2026-05-15' AND SWK_UPD_KBN = 4", 4, "Q00011: Q00011",
			"I00013: I00013");
	}

	/** GL0180: 補助科目まで出す消費税科目元帳の部門コードの欄は、選んだ組織 00 でなく各行の部門 F1 */
	@Test
	public void gl0180TaxDivisionLedgerBySubItem() throws Exception {
		new File(SystemUtil.getTemporaryDir(), "GL0180.xls").delete();
		GL0180TaxDivisionLedgerInstructionPanelCtrl ctrl = JobTestSupport.open("GL0180", GL0180TaxDivisionLedgerInstructionPanelCtrl.class);
		GL0180TaxDivisionLedgerInstructionPanel panel = (GL0180TaxDivisionLedgerInstructionPanel) ctrl.getPanel();
		messages();
		onEdt(() -> {
			panel.dtBeginObjectYears.setValue(DateUtil.toYMDDate("2026/06/01"));
			panel.dtEndObjectYears.setValue(DateUtil.toYMDDate("2026/06/01"));
			// Sub-item level is selected, which is the case this test covers.
			panel.ctrlItemLevel.rdoSubItem.setSelected(true);
			organization(panel.ctrlOrganizationUnit);
			ctrl.doExcel();
			return null;
		});
		assertEquals(Arrays.asList("Q00011: Q00011"), file(ctrl, "GL0180.xls"));
		// Filtering on "F02" leaves two rows, both showing department F1.
		assertEquals(Arrays.asList("F9\tF9\tF1\tF1\t06/20\tF02\tF11\t500.0\t50.0\tG F02",
			"F9\tF9\tF1\tF1\t06/20\tF02\tF12\t500.0\t50.0\tG F02"), rowsOf(sheet("GL0180.xls"), "F02"));
	}

	/**
	 * GL0180: 税区分 01 の 29 行が一頁をちょうど埋めると、その合計と差引は次の頁に 01 の見出しで出る. F9 の 29 行の後の合計も
	 * 頁を越えず、次の頁に F9 の見出しで出る
	 */
	@Test
	public void gl0180TaxDivisionLedgerFullPages() throws Exception {
		List<String> rows = new ArrayList<String>();
		// 58 debit lines numbered TL01 to TL58, each 1234567 on F11.
		for (int i = 1; i <= 58; i++) {
			rows.add(dtl(String.format("TL%02d", i), "2026-12-10", 1234567, 0, "F11"));
		}
		// Zero-padded numbers make the string test match numeric order: TL01–TL29 (29 lines) get
		// code 01 and TL30–TL58 (29 lines) get F9.
		rows.add("UPDATE SWK_DTL SET SWK_ZEI_CODE = CASE WHEN SWK_DEN_NO <= 'TL29' THEN '01' ELSE 'F9' END, SWK_ZEI_KIN = 123456"
			+ " WHERE SWK_DEN_DATE = DATE '2026-12-10'");
		sql(rows.toArray(new String[0]));
		new File(SystemUtil.getTemporaryDir(), "GL0180.pdf").delete();
		GL0180TaxDivisionLedgerInstructionPanelCtrl ctrl = JobTestSupport.open("GL0180", GL0180TaxDivisionLedgerInstructionPanelCtrl.class);
		GL0180TaxDivisionLedgerInstructionPanel panel = (GL0180TaxDivisionLedgerInstructionPanel) ctrl.getPanel();
		messages();
		onEdt(() -> {
			panel.dtBeginObjectYears.setValue(DateUtil.toYMDDate("2026/12/01"));
			panel.dtEndObjectYears.setValue(DateUtil.toYMDDate("2026/12/01"));
			organization(panel.ctrlOrganizationUnit);
			ctrl.doPreview();
			return null;
		});
		assertEquals(Arrays.asList("Q00011: Q00011"), file(ctrl, "GL0180.pdf"));
		// Four pages are expected, and the first mark found on each page shows which tax code
		// heads it.
		assertEquals(Arrays.asList("01 Purchase", "01 Purchase", "F9 F9", "F9 F9"), pages("GL0180.pdf", "01 Purchase", "F9 F9"));
	}

	/**
	 * GL0190: 部門 100 の 25 行の後の合計と差引が頁を越えると、次の頁の見出しは 100 のまま. 部門 F1 の 28 行が一頁を
	 * ちょうど埋めると、最後の合計は頁を越えず、次の頁に F1 の見出しで出る
	 */
	@Test
	public void gl0190TaxDivisionTotalTableFullPages() throws Exception {
		List<String> rows = new ArrayList<String>();
		// 53 lines numbered TT01 to TT53.
		for (int i = 1; i <= 53; i++) {
			rows.add(dtl(String.format("TT%02d", i), "2026-11-10", 1234567, 0, "F11"));
		}
		// TT01–TT25 (25 lines) move to department 100 and TT26–TT53 (28 lines) stay in F1. Each
		// line gets its own sub-account, for example HTT07.
		rows.add("UPDATE SWK_DTL SET SWK_DEP_CODE = CASE WHEN SWK_DEN_NO <= 'TT25' THEN '100' ELSE 'F1' END, SWK_HKM_CODE = 'H'"
			+ " || SWK_DEN_NO, SWK_ZEI_CODE = 'F9', SWK_ZEI_KIN = 123456 WHERE SWK_DEN_DATE = DATE '2026-11-10'");
		sql(rows.toArray(new String[0]));
		new File(SystemUtil.getTemporaryDir(), "GL0190.pdf").delete();
		GL0190TaxDivisionTotalTableInstructionPanelCtrl ctrl = JobTestSupport.open("GL0190",
			GL0190TaxDivisionTotalTableInstructionPanelCtrl.class);
		GL0190TaxDivisionTotalTableInstructionPanel panel = (GL0190TaxDivisionTotalTableInstructionPanel) ctrl.getPanel();
		messages();
		onEdt(() -> {
			panel.dtBeginObjectYears.setValue(DateUtil.toYMDDate("2026/11/01"));
			panel.dtEndObjectYears.setValue(DateUtil.toYMDDate("2026/11/01"));
			organization(panel.ctrlOrganizationUnit);
			ctrl.doPreview();
			return null;
		});
		assertEquals(Arrays.asList("Q00011: Q00011"), file(ctrl, "GL0190.pdf"));
		// Pages 1–2 are headed 100 and pages 3–4 are headed F1.
		assertEquals(Arrays.asList("100 Head", "100 Head", "F1 F1", "F1 F1"), pages("GL0190.pdf", "100 Head", "F1 F1"));
	}

	/**
	 * @param name 受け取った PDF の名前
	 * @param marks 探す文字
	 * @return 各頁で最初に見つかった文字(なければ -)
	 */
	static List<String> pages(String name, String... marks) throws Exception {
		// Pages are numbered from 1. Each page's text is extracted alone by setting both the start
		// and end page to p.
		List<String> pages = new ArrayList<String>();
		try (PDDocument pdf = PDDocument.load(new File(SystemUtil.getTemporaryDir(), name))) {
			PDFTextStripper stripper = new PDFTextStripper();
			for (int p = 1; p <= pdf.getNumberOfPages(); p++) {
				stripper.setStartPage(p);
				stripper.setEndPage(p);
				String text = stripper.getText(pdf);
				// Marks are tried in the order given, and the first one contained in the page text
				// wins. A page with none of them gets "-".
				pages.add(Arrays.stream(marks).filter(text::contains).findFirst().orElse("-"));
			}
		}
		return pages;
	}
}
