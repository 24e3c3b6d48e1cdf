package jp.co.zaltefen.trans.account.gl.ui;

import static jp.co.zaltefen.trans.account.gl.ui.GlJobsTest.file;
import static jp.co.zaltefen.trans.account.gl.ui.GlJobsTest.organization;
import static jp.co.zaltefen.trans.account.gl.ui.GlJobsTest.rowsOf;
import static jp.co.zaltefen.trans.account.gl.ui.GlJobsTest.sheet;
import static jp.co.zaltefen.trans.account.gl.ui.GlJobsTest.sql;
import static jp.co.zaltefen.trans.common.JobTestSupport.messages;
import static jp.co.zaltefen.trans.common.JobTestSupport.onEdt;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.Arrays;

import jp.co.zaltefen.trans.common.JobTestSupport;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.SystemUtil;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * 一般会計(005_account)のジョブ GL0010 … GL0321: 各プログラムをそのコントローラで動かす.
 */
public class Gl0010JobsTest {

	@BeforeClass
	public static void start() throws Exception {
		JobTestSupport.start("005_account-test.dicon");
		// 部門 F1、科目 F11(借方)と F12(貸方)、2026/06/10 と 06/20 の承認済み伝票(1000, 500)
		sql("INSERT INTO BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S, DEP_NAME_K, DEP_KBN, STR_DATE, END_DATE)"
			+ " VALUES ('001', 'F1', 'F1', 'F1', 'F1', 0, DATE '1900-01-01', DATE '2099-12-31')",
			"INSERT INTO DPK_MST (KAI_CODE, DPK_SSK, DPK_DEP_CODE, DPK_LVL, DPK_LVL_0) VALUES ('001', '00', 'F1', 0, 'F1')",
			GlJobsTest.kmk("F11", "00", 0, 0), GlJobsTest.kmk("F12", "00", 1, 0),
			"INSERT INTO KMK_SUM_MST (KAI_CODE, KMT_CODE, KMK_CODE, KOK_NAME, SUM_CODE, ODR, HYJ_KBN) VALUES ('001', '00', 'F11', 'F11', NULL, 11, 1)",
			"INSERT INTO KMK_SUM_MST (KAI_CODE, KMT_CODE, KMK_CODE, KOK_NAME, SUM_CODE, ODR, HYJ_KBN) VALUES ('001', '00', 'F12', 'F12', NULL, 12, 1)");
		// 前期繰越の仕訳科目(これを入れる画面はない; 他のテストが入れていればそれを使う)
		sql("INSERT INTO SWK_KMK_MST (KAI_CODE, KMK_CNT, KMK_CODE, DEP_CODE) SELECT '001', 1, 'E19', 'E1' FROM DUAL"
			+ " WHERE NOT EXISTS (SELECT 1 FROM SWK_KMK_MST WHERE KAI_CODE = '001' AND KMK_CNT = 1)");
		sql(slip("F01", "2026-06-10", 1000), slip("F02", "2026-06-20", 500));
		sql(dtl("F01", "2026-06-10", 1000, 0, "F11"), dtl("F01", "2026-06-10", 1000, 1, "F12"),
			dtl("F02", "2026-06-20", 500, 0, "F11"), dtl("F02", "2026-06-20", 500, 1, "F12"));
		// 消費税コード F9 (10%、内税; 集計区分 0 は消費税計算表に出ない)
		sql("INSERT INTO SZEI_MST (KAI_CODE, US_KBN, ZEI_CODE, ZEI_RATE, ZEI_NAME_S, ZEI_NAME, ZEI_NAME_K, SZEI_KEI_KBN, STR_DATE,"
			+ " END_DATE) VALUES ('001', 1, 'F9', 10, 'F9', 'F9', 'F9', '0', DATE '1900-01-01', DATE '2099-12-31')",
			"UPDATE SWK_DTL SET SWK_ZEI_CODE = 'F9', SWK_ZEI_KBN = 1, SWK_ZEI_KIN = SWK_KIN / 11 WHERE KAI_CODE = '001'"
				+ " AND SWK_DEN_NO IN ('F01', 'F02')");
	}

	/** 承認済みの伝票ヘッダ(部門 F1, 円, 伝票種別 011) */
	static String slip(String no, String date, int kin) {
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
		new File(SystemUtil.getTemporaryDir(), "GL0280.xls").delete();
		GL0280ItemSeparateManagementCodeDetailListInstructionPanelCtrl ctrl = onEdt(
			GL0280ItemSeparateManagementCodeDetailListInstructionPanelCtrl::new);
		GL0280ItemSeparateManagementCodeDetailListInstructionPanel panel = (GL0280ItemSeparateManagementCodeDetailListInstructionPanel) ctrl
			.getPanel();
		messages();
		onEdt(() -> {
			panel.dtBeginObjectYears.setValue(DateUtil.toYMDDate("2026/07/01"));
			panel.dtEndObjectYears.setValue(DateUtil.toYMDDate("2026/06/01"));
			ctrl.outputExcel();
			return null;
		});
		assertEquals(Arrays.asList("W00037: W00037 [C00606]"), messages());
		onEdt(() -> {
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
		assertEquals(Arrays.asList("W00035: W00035 [C00606]"), messages());
		onEdt(() -> {
			panel.dtBeginObjectYears.setValue(DateUtil.toYMDDate("2026/06/01"));
			organization(panel.ctrlOrganizationUnit);
			ctrl.doExcel();
			return null;
		});
		assertEquals(Arrays.asList("Q00011: Q00011"), file(ctrl, "GL0180.xls"));
		assertEquals(Arrays.asList(), rowsOf(sheet("GL0180.xls"), "F9"));
	}

	/** GL0190: 消費税科目合計表をエクセルに出す */
	@Test
	public void gl0190TaxDivisionTotalTable() throws Exception {
		new File(SystemUtil.getTemporaryDir(), "GL0190.xls").delete();
		GL0190TaxDivisionTotalTableInstructionPanelCtrl ctrl = onEdt(GL0190TaxDivisionTotalTableInstructionPanelCtrl::new);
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
		assertEquals(Arrays.asList(), rowsOf(sheet("GL0190.xls"), "F9"));
	}
}
