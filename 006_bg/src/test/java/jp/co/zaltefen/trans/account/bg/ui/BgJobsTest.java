/*
 * Runs the budget programs MB0010, BG0030, BG0040, BG0020, BG0010, BG0110, BG0120 and BG0130
 * through their controllers, and checks the messages, list rows and spreadsheet cells they
 * produce. Static helpers set up data either through a servlet (budgetType, budget, itemSystem) or
 * through the BG0030 screen (enter). Screen dialogs are filled by a callback stored in
 * JobTestSupport.dialogs, which must be set before the action that opens them. Each test registers
 * its own budget type code, and reset clears the callback and pending messages before every test.
 */
package jp.co.zaltefen.trans.account.bg.ui;

import static jp.co.zaltefen.trans.common.JobTestSupport.messages;
import static jp.co.zaltefen.trans.common.JobTestSupport.onEdt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import jp.co.zaltefen.trans.account.bg.entity.BGDataParam;
import jp.co.zaltefen.trans.account.bg.entity.BGInfo;
import jp.co.zaltefen.trans.account.bg.entity.BG_ZAN_HDR;
import jp.co.zaltefen.trans.account.bg.entity.BG_SYU_MST;
import jp.co.zaltefen.trans.account.bg.entity.BG_ZAN;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.JobTestSupport;
import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.util.DateUtil;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * 予算(006_bg)のジョブ: 各プログラムをそのコントローラで動かす.
 */
public class BgJobsTest {

	@BeforeClass
	public static void start() throws Exception {
		JobTestSupport.start("006_bg-test.dicon");
	}

	@Before
	public void reset() {
		// A dialog callback left by the previous test would otherwise fill this test's dialogs,
		// and leftover messages would break its first message assertion.
		JobTestSupport.dialogs = null;
		messages();
	}

	/** MB0010: 予算区分を二件登録して検索し(取引先区分も読み直す)、修正・複写し、範囲の誤りを知らせる */
	@Test
	public void mb0010BudgetTypeMaster() throws Exception {
		MB0010BudgetTypeMasterPanelCtrl ctrl = JobTestSupport.open("MB0010", MB0010BudgetTypeMasterPanelCtrl.class);
		for (String code : new String[] { "B1", "B2" }) {
			// The callback must be in place before insertBudgetType opens the dialog. The enhanced
			// for gives each lambda its own code; only B2 gets the customer check, which the
			// reference search at the end relies on.
			JobTestSupport.dialogs = w -> {
				MB0010BudgetTypeMasterDialog d = (MB0010BudgetTypeMasterDialog) w;
				d.ctrlBudgetTypeCode.setValue(code);
				d.ctrlBudgetTypeName.setValue("name " + code);
				d.ctrlBudgetTypeAbbreviatedName.setValue("s " + code);
				d.ctrlBudgetTypeNameForSearch.setValue("k " + code);
				d.chkCustomerDivision.setSelected("B2".equals(code));
				d.btnEnter.doClick();
			};
			onEdt(() -> { ctrl.insertBudgetType(); return null; });
		}
		assertEquals(Arrays.asList(), messages());
		onEdt(() -> {
			ctrl.panel.ctrlBeginBudgetTypeField.setValue("B1");
			ctrl.panel.ctrlEndBudgetTypeField.setValue("B2");
			ctrl.doSearch();
			return null;
		});
		// The range B1 to B2 covers both new types and so gives two rows.
		assertEquals(2, ctrl.panel.ssJournal.getDataSource().getNumRows());
		// 名称だけを変える修正と複写は、一覧に出た開始日・終了日をそのまま保つ
		for (String code : new String[] { "B1", "B0" }) {
			// B1 is updated in place, and B0 is made by copying the selected first row under a new
			// code; both change only the name.
			JobTestSupport.dialogs = w -> {
				MB0010BudgetTypeMasterDialog d = (MB0010BudgetTypeMasterDialog) w;
				d.ctrlBudgetTypeCode.setValue(code);
				d.ctrlBudgetTypeName.setValue("new " + code);
				d.btnEnter.doClick();
			};
			onEdt(() -> { ctrl.panel.ssJournal.setRowSelection(0, 0); if ("B1".equals(code)) ctrl.update(); else ctrl.copy(); return null; });
			// The test reads the current row as the one just edited or added. Its columns 0, 1, 15
			// and 16 must hold the code, the new name, and the unchanged 1900/01/01 and 2099/12/31
			// dates.
			int row = ctrl.panel.ssJournal.getCurrentRow();
			assertEquals(Arrays.asList(code, "new " + code, "1900/01/01", "2099/12/31"), Arrays.asList(ctrl.panel.ssJournal.getDataSource().getTableDataItem(row, 0),
				ctrl.panel.ssJournal.getDataSource().getTableDataItem(row, 1), ctrl.panel.ssJournal.getDataSource().getTableDataItem(row, 15),
				ctrl.panel.ssJournal.getDataSource().getTableDataItem(row, 16)));
		}
		assertEquals(Arrays.asList(), messages());
		onEdt(() -> {
			ctrl.panel.ctrlBeginBudgetTypeField.setValue("B2");
			// Begin B2 after end B1 is a reversed range, and W00036 is expected instead of a
			// search.
			ctrl.panel.ctrlEndBudgetTypeField.setValue("B1");
			ctrl.doSearch();
			return null;
		});
		assertEquals(Arrays.asList("W00036: W00036"), messages());
		// 予算区分欄の参照ダイアログ(REFDialogMasterCtrl)が送る検索
		TAppletClientBase ref = new TAppletClientBase();
		// Sends the same keys that REFDialogMasterCtrl.reflesh sends, with beginCode added as a
		// paramMap entry would be. B0 and B1 also start with B, so the single B2 result shows that
		// beginCode excluded them. Its customer flag comes from the check box set at registration.
		ref.addSendValues("FLAG", "refBudgetType");
		ref.addSendValues("triCode", "B");
		ref.addSendValues("kName", "k");
		ref.addSendValues("beginCode", "B2");
		assertTrue(ref.getErrorMessage(), ref.request("REFDialogBGServlet"));
		assertEquals("B2", ((BG_SYU_MST) ref.getResultList().get(0)).getBG_SYU_CODE());
		assertTrue(((BG_SYU_MST) ref.getResultList().get(0)).isTRI_KBN());
		assertEquals(1, ref.getResultList().size());
	}

	/** 予算区分を MB0010 のサーブレットで登録する(科目と補助科目ごと, 金額単位 1) */
	static void budgetType(String code) throws Exception {
		BG_SYU_MST m = new BG_SYU_MST();
		m.setBG_SYU_CODE(code);
		m.setBG_SYU_NAME(code);
		m.setBG_SYU_NAME_S(code);
		m.setBG_SYU_NAME_K(code);
		// The three class values are used as given, and the dates 1900/01/01 to 2099/12/31 span
		// every year the tests use.
		m.setKMK_KBN(2);
		m.setFRA_KBN(1);
		m.setKIN_KETA_KBN(1);
		m.setSTR_DATE(DateUtil.toYMDDate("1900/01/01"));
		m.setEND_DATE(DateUtil.toYMDDate("2099/12/31"));
		TAppletClientBase client = new TAppletClientBase();
		client.addSendDto(m);
		client.addSendValues("flag", "insert");
		// The servlet is called directly, so no screen or dialog is involved.
		assertTrue(client.request("MB0010BudgetTypeMasterServlet"));
	}

	/** BG0030: 予算を二行入力して検索し、予算区分がなければ知らせる */
	@Test
	public void bg0030CompilationOfBudgetInput() throws Exception {
		budgetType("C1");
		BG0030CompilationOfBudgetInputPanelCtrl ctrl = JobTestSupport.open("BG0030", BG0030CompilationOfBudgetInputPanelCtrl.class);
		// Searching before any budget type is entered stops with W00009.
		onEdt(() -> { ctrl.doSearch(); return null; });
		assertEquals(Arrays.asList("W00009: W00009 [C03237]"), messages());
		enter(ctrl, "C1", "K1", "K2");
		assertEquals(2, ctrl.panel.ssJournal.getDataSource().getNumRows());
	}

	/** BG0030 の画面で予算を一科目ずつ入力する(2026 年度, 部門 D1, 補助科目 H1, 各月 100) */
	static void enter(BG0030CompilationOfBudgetInputPanelCtrl ctrl, String syu, String... kmks) throws Exception {
		onEdt(() -> {
			// Year and budget type are set once, and each account then gets its own insert.
			ctrl.panel.dtObjectYear.setValue(DateUtil.toYMDDate("2026/04/01"));
			ctrl.panel.ctrlBudgetClassification.setValue(syu);
			return null;
		});
		for (String kmk : kmks) {
			// Each insert opens the entry dialog. The callback fills it with department D1, the
			// account, sub-account H1 and 100 per month, then confirms, and Q00004 is expected
			// after every insert.
			JobTestSupport.dialogs = w -> {
				BG0030CompilationOfBudgetInputDialog d = (BG0030CompilationOfBudgetInputDialog) w;
				d.ctrlDepartmentField.getField().setText("D1");
				d.ctrlAccountItemUnit.getTItemField().getField().setText(kmk);
				d.ctrlAccountItemUnit.getTSubItemField().getField().setText("H1");
				d.numAmountEachMoon.setValue("100");
				d.btnAmountEachMoonCalculate.doClick();
				d.btnEnter.doClick();
			};
			onEdt(() -> { ctrl.insert(); return null; });
			assertEquals(Arrays.asList("Q00004: Q00004"), messages());
		}
	}

	/** 予算を BG0030 のサーブレットで登録する(部門 D1 か "部門/科目" の部門, 各月 100) */
	static void budget(String syu, String year, String... kmks) throws Exception {
		BGInfo info = new BGInfo();
		info.getHeaderData().setKAI_CODE("001");
		info.getHeaderData().setNENDO(year);
		info.getHeaderData().setBG_SYU_CODE(syu);
		info.setKetaKbn(1);
		for (String kmk : kmks) {
			BG_ZAN z = new BG_ZAN();
			z.setKAI_CODE("001");
			z.setNENDO(year);
			z.setBG_SYU_CODE(syu);
			// "D2/K1" gives department D2 and account K1. A plain "K1" has no slash, so the
			// department is D1, indexOf returns -1, and substring(0) keeps the whole code.
			z.setDEP_CODE(kmk.contains("/") ? kmk.split("/")[0] : "D1");
			z.setKMK_CODE(kmk.substring(kmk.indexOf('/') + 1));
			BigDecimal m = new BigDecimal(100);
			for (int i = 1; i <= 12; i++) {
				// Reflection calls setZAN_1 to setZAN_12 and puts 100 in every month, so each row
				// totals 1200 for the year.
				BG_ZAN.class.getMethod("setZAN_" + i, BigDecimal.class).invoke(z, m);
			}
			info.getDetailData().add(z);
		}
		TAppletClientBase client = new TAppletClientBase();
		client.addSendObject(info);
		client.addSendValues("flag", "insert");
		assertTrue(client.getErrorMessage(), client.request("BG0030CompilationOfBudgetInputServlet"));
	}

	/** BG0040: 予算を検索して(予算区分の名称とともに)確定し、選ばずに確定すると知らせる */
	@Test
	public void bg0040BudgetDecisionInput() throws Exception {
		budgetType("D4");
		// BG0030 の画面で入れた予算(保存で掛けた排他はその保存が解く)
		enter(JobTestSupport.open("BG0030", BG0030CompilationOfBudgetInputPanelCtrl.class), "D4", "K1", "K2");
		BG0040BudgetDecisionInputPanelCtrl ctrl = JobTestSupport.open("BG0040", BG0040BudgetDecisionInputPanelCtrl.class);
		onEdt(() -> {
			ctrl.panel.dtObjectYear.setValue(DateUtil.toYMDDate("2026/04/01"));
			ctrl.panel.ctrlBudgetType.setValue("D4");
			ctrl.doSearch();
			// Confirming with nothing checked must raise W00215.
			ctrl.doProcess("confirm");
			return null;
		});
		assertEquals(Arrays.asList("W00215: W00215"), messages());
		onEdt(() -> {
			((TCheckBox) ctrl.panel.ssJournal.getComponent(0, 0)).setSelected(true);
			// The second confirm covers the first row, whose check box in column 0 was just
			// selected.
			ctrl.doProcess("confirm");
			return null;
		});
		assertEquals(Arrays.asList(), messages());
		assertEquals("D4", ctrl.panel.ssJournal.getDataSource().getTableDataItem(0, 3)); // 予算区分の名称
		assertEquals("C01019", ctrl.panel.ssJournal.getDataSource().getTableDataItem(0, 4));
	}

	/** BG0020: 既存の予算から予算をエクセルに出し、予算区分がなければ知らせる */
	@Test
	public void bg0020ExcelOutput() throws Exception {
		budgetType("E2");
		budget("E2", "2025", "K1", "K2");
		// The controller is built directly through onEdt rather than JobTestSupport.open. It is
		// exported first with nothing filled in, which must stop with W00009.
		BG0020ExcelOutputPanelCtrl ctrl = onEdt(BG0020ExcelOutputPanelCtrl::new);
		onEdt(() -> { ctrl.outptExcel(); return null; });
		assertEquals(Arrays.asList("W00009: W00009 [C03238]"), messages());
		onEdt(() -> {
			ctrl.panel.dtMakingYear.setValue(DateUtil.toYMDDate("2026/04/01"));
			ctrl.panel.ctrlBudgetType.setValue("E2");
			// The existing-budget option makes the export read the 2025 E2 budget that budget()
			// stored above.
			ctrl.panel.rdoExistingBudgetDate.setSelected(true);
			ctrl.panel.dtReferenceYear.setValue(DateUtil.toYMDDate("2025/04/01"));
			ctrl.panel.ctrlReferenceBudgetType.setValue("E2");
			ctrl.outptExcel();
			return null;
		});
		assertEquals("Q00011: Q00011", messages().get(0));
		assertTrue(ctrl.isBinaryResponse());
	}

	/** BG0010: BG0020 が出したエクセル(マスタにない部門と科目)を取り込まずに誤りを一覧に出し、取り込むファイルがなければ知らせる */
	@Test
	public void bg0010ExcelUptake() throws Exception {
		budgetType("F1");
		budget("F1", "2025", "K1", "K2");
		// Two fresh temporary folders are made; the input folder starts empty, so the first
		// readData finds no file and warns with W00288.
		File in = Files.createTempDirectory("bg0010in").toFile();
		File out = Files.createTempDirectory("bg0010out").toFile();
		BG0010ExcelUptakePanelCtrl ctrl = JobTestSupport.open("BG0010", BG0010ExcelUptakePanelCtrl.class);
		onEdt(() -> {
			ctrl.panel.ctrlUptakeFolder.setValue(in.getPath());
			ctrl.panel.ctrlEvacuationFolder.setValue(out.getPath());
			ctrl.readData();
			return null;
		});
		assertEquals(Arrays.asList("W00288: W00288 [C03266]"), messages());
		BGDataParam p = new BGDataParam();
		p.setMakingYear("2026");
		p.setMakingSyuCode("F1");
		p.setBgSyuCode("F1");
		p.setStrYear("2025");
		TAppletClientBase client = new TAppletClientBase();
		client.addSendDto(p);
		Map<String, String> flag = new HashMap<String, String>();
		flag.put("flag", "excel");
		// The BG0020 servlet writes its spreadsheet into the input folder, built for 2026 and type
		// F1 from the 2025 F1 budget.
		assertTrue(client.downloadFileCreateOnly(null, "BG0020ExcelOutputServlet", flag, in.getPath()));
		onEdt(() -> {
			// The second read lists the new file; its row is checked and the error listing is
			// requested before doEnter.
			ctrl.readData();
			((TCheckBox) ctrl.panel.ssJournal.getComponent(0, 0)).setSelected(true);
			ctrl.panel.chkErrorListing.setSelected(true);
			ctrl.doEnter();
			return null;
		});
		assertEquals(Arrays.asList(), messages());
		// 部門 D1 と科目 K1, K2 はマスタになく、ファイルは予算にならずに誤りの件数とその一覧(PDF)が出る
		assertEquals("4", String.valueOf(ctrl.panel.ssJournal.getDataSource().getTableDataItem(0, 7)));
		assertTrue(ctrl.isBinaryResponse());
		// The BG0040 find for 2026 and F1 returns no budget header, which shows the file with
		// errors did not become a budget.
		client.addSendValues("flag", "find");
		client.addSendValues("year", "2026");
		client.addSendValues("syuCode", "F1");
		assertTrue(client.request("BG0040BudgetDecisionInputServlet"));
		assertEquals(0, client.getResultDtoList(BG_ZAN_HDR.class).size());
	}

	/** 科目体系を MG0065 で、その集計先("科目>集計先")を MG0070 のサーブレットで登録する */
	static void itemSystem(String kmt, String... codeSums) throws Exception {
		TAppletClientBase system = new TAppletClientBase();
		system.addSendValues("flag", "insert");
		system.addSendValues("kaiCode", "001");
		system.addSendValues("kmtCode", kmt);
		system.addSendValues("kmtName", "n" + kmt);
		system.addSendValues("kmtName_S", kmt);
		assertTrue(system.getErrorMessage(), system.request("MG0065ItemSystemNameMasterServlet"));
		int odr = 0;
		for (String codeSum : codeSums) {
			// The -1 limit keeps the trailing empty string, so "S1>" splits into S1 and an empty
			// summary code. Without it, cs[1] would not exist and the access would throw.
			String[] cs = codeSum.split(">", -1);
			TAppletClientBase client = new TAppletClientBase();
			client.addSendValues("flag", "insert");
			client.addSendValues("kaiCode", "001");
			client.addSendValues("itemSystemCode", kmt);
			client.addSendValues("itemCode", cs[0]);
			client.addSendValues("summaryCoItemCode", cs[1]);
			client.addSendValues("publicityItemName", "n" + cs[0]);
			// Output order counts up from 1 in argument order.
			client.addSendValues("itemOutputOrder", String.valueOf(++odr));
			client.addSendValues("displayDivision", "0");
			client.addSendValues("strDate", "1900/01/01");
			client.addSendValues("endDate", "2099/12/31");
			assertTrue(client.getErrorMessage(), client.request("MG0070ItemSummaryMasterServlet"));
		}
	}

	/** BG0110: 予算を科目体系で集計してエクセルに出し(見出しは会社の科目の名称)、科目体系がなければ知らせる */
	@Test
	public void bg0110BudgetCountList() throws Exception {
		budgetType("G1");
		budget("G1", "2026", "K1", "K2");
		itemSystem("T1", "S1>", "K1>S1", "K2>S1");
		BG0110BudgetCountListPanelCtrl ctrl = JobTestSupport.open("BG0110", BG0110BudgetCountListPanelCtrl.class);
		assertEquals(Arrays.asList("Account", "Sub-account", "Breakdown"), Arrays.asList(ctrl.panel.ctrlItemSumLevel.rdoItem.getText(),
			ctrl.panel.ctrlItemSumLevel.rdoSubItem.getText(), ctrl.panel.ctrlItemSumLevel.rdoDetailItem.getText()));
		// With no year or account system entered, checkDate returns false and raises I00002.
		assertEquals(false, onEdt(ctrl::checkDate));
		assertEquals(Arrays.asList("I00002: I00002 [C00609]"), messages());
		// The old BG0110.xls in java.io.tmpdir is deleted, so the sheet read below comes from this
		// export.
		File xls = new File(System.getProperty("java.io.tmpdir"), "BG0110.xls");
		xls.delete();
		onEdt(() -> {
			ctrl.panel.dtObjectYear.setValue(DateUtil.toYMDDate("2026/04/01"));
			ctrl.panel.ctrlItemSystemField.getField().setText("T1");
			ctrl.panel.ctrlBudgetClassification.getField().setText("G1");
			ctrl.doExcel();
			return null;
		});
		assertEquals(Arrays.asList("Q00011: Q00011"), messages());
		assertTrue(ctrl.isBinaryResponse());
		HSSFSheet sheet = new HSSFWorkbook(new FileInputStream(xls)).getSheetAt(0);
		assertEquals("AccountC00174", sheet.getRow(0).getCell(4).getStringCellValue());
		assertEquals("AccountC00518", sheet.getRow(0).getCell(5).getStringCellValue());
		assertEquals(3, sheet.getLastRowNum());
		assertEquals("S1", sheet.getRow(1).getCell(4).getStringCellValue());
		// Row 1 is S1, and 200 matches the first month of K1 plus K2 at 100 each; with three rows
		// after the heading, K2 is last at row 3.
		assertEquals(200, sheet.getRow(1).getCell(6).getNumericCellValue(), 0);
		assertEquals("K2", sheet.getRow(3).getCell(4).getStringCellValue());
	}

	/** BG0110: 取引先を管理する予算区分(MB0010)の予算(BG0030)を取引先ごとに集計すると、取引先のコードと名称が出る */
	@Test
	public void bg0110CustomerName() throws Exception {
		MB0010BudgetTypeMasterPanelCtrl mb = JobTestSupport.open("MB0010", MB0010BudgetTypeMasterPanelCtrl.class);
		JobTestSupport.dialogs = w -> {
			MB0010BudgetTypeMasterDialog d = (MB0010BudgetTypeMasterDialog) w;
			// Every name field gets K9 as well as the code, and the customer box is checked, so
			// this budget type carries customers.
			for (TLabelField f : new TLabelField[] { d.ctrlBudgetTypeCode, d.ctrlBudgetTypeName, d.ctrlBudgetTypeAbbreviatedName,
				d.ctrlBudgetTypeNameForSearch }) {
				f.setValue("K9");
			}
			d.chkCustomerDivision.setSelected(true);
			d.btnEnter.doClick();
		};
		onEdt(() -> { mb.insertBudgetType(); return null; });
		BG0030CompilationOfBudgetInputPanelCtrl bg = JobTestSupport.open("BG0030", BG0030CompilationOfBudgetInputPanelCtrl.class);
		JobTestSupport.dialogs = w -> {
			BG0030CompilationOfBudgetInputDialog d = (BG0030CompilationOfBudgetInputDialog) w;
			// Department 100, account 4110 and customer 0001 are used here, with 10 for each
			// month.
			d.ctrlDepartmentField.getField().setText("100");
			d.ctrlAccountItemUnit.getTItemField().getField().setText("4110");
			d.ctrlCustomerField.getField().setText("0001");
			d.numAmountEachMoon.setValue("10");
			d.btnAmountEachMoonCalculate.doClick();
			d.btnEnter.doClick();
		};
		onEdt(() -> {
			bg.panel.dtObjectYear.setValue(DateUtil.toYMDDate("2026/04/01"));
			bg.panel.ctrlBudgetClassification.setValue("K9");
			bg.insert();
			return null;
		});
		// Cleared so that no later dialog in this test is filled by the BG0030 callback.
		JobTestSupport.dialogs = null;
		itemSystem("T9", "S1>", "4110>S1");
		BG0110BudgetCountListPanelCtrl ctrl = JobTestSupport.open("BG0110", BG0110BudgetCountListPanelCtrl.class);
		File xls = new File(System.getProperty("java.io.tmpdir"), "BG0110.xls");
		xls.delete();
		messages();
		onEdt(() -> {
			ctrl.panel.dtObjectYear.setValue(DateUtil.toYMDDate("2026/04/01"));
			ctrl.panel.ctrlItemSystemField.getField().setText("T9");
			ctrl.panel.ctrlBudgetClassification.setValue("K9");
			ctrl.setSyuCodeChang();
			ctrl.panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().comboManagemetList.setSelectedIndex(1);
			ctrl.doExcel();
			return null;
		});
		assertEquals(Arrays.asList("Q00011: Q00011"), messages());
		HSSFSheet sheet = new HSSFWorkbook(new FileInputStream(xls)).getSheetAt(0);
		assertEquals(3, sheet.getLastRowNum());
		// Row 3 must carry the customer code and the customer name side by side, in cells 6 and 7.
		assertEquals("0001 Customer 0001", sheet.getRow(3).getCell(6).getStringCellValue() + " " + sheet.getRow(3).getCell(7)
			.getStringCellValue());
	}

	/** BG0120: 部門別に予算を集計してエクセルに出し、期間が逆なら知らせる */
	@Test
	public void bg0120SectionBudgetCmp() throws Exception {
		budgetType("H1");
		// K1 and K2 go to D1 and one more K1 row goes to D2, each at 100 a month.
		budget("H1", "2026", "K1", "K2", "D2/K1");
		itemSystem("T2", "S1>", "K1>S1", "K2>S1");
		BG0120SectionBudgetCmpListPanelCtrl ctrl = onEdt(BG0120SectionBudgetCmpListPanelCtrl::new);
		onEdt(() -> {
			ctrl.panel.dtlObjectDateBegin.setValue(DateUtil.toYMDDate("2026/06/01"));
			// June as the begin date with April as the end date is reversed and gives W00037.
			ctrl.panel.dtlObjectDateEnd.setValue(DateUtil.toYMDDate("2026/04/01"));
			return ctrl.checkPanelData();
		});
		assertEquals(Arrays.asList("W00037: W00037 [C00606]"), messages());
		File xls = new File(System.getProperty("java.io.tmpdir"), "BG0120.xls");
		xls.delete();
		onEdt(() -> {
			ctrl.panel.dtlObjectDateBegin.setValue(DateUtil.toYMDDate("2026/04/01"));
			ctrl.panel.dtlObjectDateEnd.setValue(DateUtil.toYMDDate("2026/06/01"));
			ctrl.panel.ctrlItemSystemField.getField().setText("T2");
			ctrl.panel.ctrlBudgetClassification.getField().setText("H1");
			ctrl.doExcel();
			return null;
		});
		assertEquals(Arrays.asList("Q00011: Q00011"), messages());
		HSSFSheet sheet = new HSSFWorkbook(new FileInputStream(xls)).getSheetAt(0);
		assertEquals(3, sheet.getLastRowNum());
		assertEquals("S1", sheet.getRow(1).getCell(2).getStringCellValue());
		// Over April to June, the expected 600, 300 and 900 match three months at 100 for D1's two
		// accounts, for D2's one account, and their sum.
		assertEquals(600, sheet.getRow(1).getCell(4).getNumericCellValue(), 0);
		assertEquals(300, sheet.getRow(1).getCell(5).getNumericCellValue(), 0);
		assertEquals(900, sheet.getRow(1).getCell(6).getNumericCellValue(), 0);
		// K2, in row 3, has no D2 budget, so this cell is 0.
		assertEquals(0, sheet.getRow(3).getCell(5).getNumericCellValue(), 0);
	}

	/** BG0130: 予算と実績を比べてエクセルに出し、科目体系がなければ知らせる */
	@Test
	public void bg0130BudgetResultCmpList() throws Exception {
		budgetType("J1");
		budget("J1", "2026", "K1", "K2");
		itemSystem("T3", "S1>", "K1>S1", "K2>S1");
		BG0130BudgetResultCmpListPanelCtrl ctrl = onEdt(BG0130BudgetResultCmpListPanelCtrl::new);
		// Exporting with nothing filled in gives I00002.
		onEdt(() -> { ctrl.doExcel(); return null; });
		assertEquals(Arrays.asList("I00002: I00002 [C00609]"), messages());
		File xls = new File(System.getProperty("java.io.tmpdir"), "BG0130.xls");
		xls.delete();
		onEdt(() -> {
			ctrl.panel.dtObjectYear.setValue(DateUtil.toYMDDate("2026/06/01"));
			ctrl.panel.ctrlItemSystemField.getField().setText("T3");
			ctrl.panel.ctrlBudgetClassification.getField().setText("J1");
			ctrl.doExcel();
			return null;
		});
		assertEquals(Arrays.asList("Q00011: Q00011"), messages());
		HSSFSheet sheet = new HSSFWorkbook(new FileInputStream(xls)).getSheetAt(0);
		assertEquals(3, sheet.getLastRowNum());
		assertEquals("S1", sheet.getRow(1).getCell(4).getStringCellValue());
		// With 100 a month for each of K1 and K2 and June as the month, 2400 is the year for both
		// accounts, 200 is one month, 600 is April through June, and row 2's 1200 is one account
		// over twelve months.
		assertEquals(2400, sheet.getRow(1).getCell(6).getNumericCellValue(), 0);
		assertEquals(200, sheet.getRow(1).getCell(7).getNumericCellValue(), 0);
		assertEquals(600, sheet.getRow(1).getCell(10).getNumericCellValue(), 0);
		assertEquals(1200, sheet.getRow(2).getCell(13).getNumericCellValue(), 0);
	}
}
