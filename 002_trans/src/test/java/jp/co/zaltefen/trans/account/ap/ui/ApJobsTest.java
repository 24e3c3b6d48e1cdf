package jp.co.zaltefen.trans.account.ap.ui;

import static jp.co.zaltefen.trans.common.JobTestSupport.messages;
import static jp.co.zaltefen.trans.common.JobTestSupport.onEdt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Arrays;
import java.util.List;

import jp.co.zaltefen.trans.common.JobTestSupport;
import jp.co.zaltefen.trans.common.client.TClientProgramInfo;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.util.DateUtil;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * 債務(002_trans)のジョブ: 各プログラムをそのコントローラで動かす.
 */
public class ApJobsTest {

	@BeforeClass
	public static void start() throws Exception {
		JobTestSupport.start("002_trans-test.dicon");
		// 債務の残高(AP_ZAN)と、その部門・科目・支払先: 仕訳入力(AP0010)の結果にあたる行
		sql("INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, KMK_CNT_AP, STR_DATE, END_DATE)"
			+ " VALUES ('001', 'K1', 'K1', 'K1', '01', DATE '1900-01-01', DATE '2099-12-31')",
			"INSERT INTO BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S, STR_DATE, END_DATE)"
				+ " VALUES ('001', 'D1', 'D1', 'D1', DATE '1900-01-01', DATE '2099-12-31')",
			"INSERT INTO DPK_MST (KAI_CODE, DPK_SSK, DPK_DEP_CODE, DPK_LVL, DPK_LVL_0) VALUES ('001', 'S1', 'D1', 0, 'D1')",
			"INSERT INTO TRI_MST (KAI_CODE, TRI_CODE, TRI_NAME, TRI_NAME_S, TRI_NAME_K, STR_DATE, END_DATE)"
				+ " VALUES ('001', 'T1', 'T1', 'T1', 'T1', DATE '1900-01-01', DATE '2099-12-31')",
			"INSERT INTO TRI_MST (KAI_CODE, TRI_CODE, TRI_NAME, TRI_NAME_S, TRI_NAME_K, STR_DATE, END_DATE)"
				+ " VALUES ('001', 'T2', 'T2', 'T2', 'T2', DATE '1900-01-01', DATE '2099-12-31')",
			"INSERT INTO BNK_MST (BNK_CODE, BNK_STN_CODE, BNK_NAME_S, BNK_STN_NAME_S, BNK_KANA, BNK_STN_KANA, STR_DATE, END_DATE)"
				+ " VALUES ('0001', '001', 'B', 'S', 'B', 'S', DATE '1900-01-01', DATE '2099-12-31')",
			"INSERT INTO AP_CBK_MST (KAI_CODE, CBK_CBK_CODE, CBK_BNK_CODE, CBK_STN_CODE, CBK_YKN_KBN, CBK_YKN_NO, CUR_CODE,"
				+ " CBK_OUT_FB_KBN, CBK_EMP_FB_KBN, STR_DATE, END_DATE) VALUES ('001', 'C1', '0001', '001', 1, '1234567', 'JPY', 1, 1,"
				+ " DATE '1900-01-01', DATE '2099-12-31')",
			"INSERT INTO TRI_SJ_MST (KAI_CODE, TRI_CODE, TJK_CODE, BNK_CODE, BNK_STN_CODE, YKN_KBN, YKN_NO, STR_DATE, END_DATE)"
				+ " VALUES ('001', 'T1', '1', '0001', '001', '1', '7654321', DATE '1900-01-01', DATE '2099-12-31')",
			zan("Z1", "T1", "1000"), zan("Z2", "T2", "2500"), zan("Z3", "T1", "300"), adj("1", "USD"), adj("2", "EUR"));
	}

	private static String zan(String denNo, String tri, String kin) {
		return "INSERT INTO AP_ZAN (KAI_CODE, ZAN_DEN_NO, ZAN_GYO_NO, ZAN_DEN_DATE, ZAN_SEI_NO, ZAN_DATA_KBN, ZAN_DEP_CODE,"
			+ " ZAN_KMK_CODE, ZAN_SIHA_CODE, ZAN_TJK_CODE, ZAN_HOH_CODE, ZAN_NAI_CODE, ZAN_CUR_CODE, ZAN_KIN, ZAN_IN_SIHA_KIN,"
			+ " ZAN_HORYU_KBN, ZAN_SIHA_KBN, ZAN_SIHA_DATE, ZAN_KESAI_KBN, ZAN_FURI_CBK_CODE) VALUES ('001', '" + denNo + "', 1, DATE '2026-05-10',"
			+ " 'S', '31', 'D1', 'K1', '" + tri + "', '1', '01', '11', 'JPY', " + kin + ", " + kin + ", '0', '00',"
			+ " DATE '2026-05-31', 0, 'C1')";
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

	private static String hsh(String utkNo, String tri, String kin) {
		return "INSERT INTO AP_HSH_DAT (KAI_CODE, HSH_UTK_NO, HSH_SIHA_CODE, HSH_TJK_CODE, HSH_SIHA_DATE, HSH_SIHA_KBN,"
			+ " HSH_SIHA_HOH_CODE, HSH_CBK_CODE, HSH_CUR_CODE, HSH_SIHA_KIN) VALUES ('001', '" + utkNo + "', '" + tri
			+ "', '1', DATE '2026-05-31', '00', '01', 'C1', 'JPY', " + kin + ")";
	}

	/** AP0290: 支払の受付を選んで合計表をエクセルに出し(明細と五段の合計)、選ばなければ知らせる */
	@Test
	public void ap0290PaymentTotalTable() throws Exception {
		sql("INSERT INTO AP_CTL (KAI_CODE, CNT_UTK_NO, CNT_AP_ID, CNT_CUR_SIHA_DATE) VALUES ('001', '29', 'GRN', DATE '2026-05-31')",
			hsh("29", "T1", "100"), hsh("29", "T2", "250"));
		AP0290PaymentTotalTableInstructionPanelCtrl ctrl = onEdt(AP0290PaymentTotalTableInstructionPanelCtrl::new);
		assertEquals(1, ((AP0290PaymentTotalTableInstructionPanel) ctrl.getPanel()).ssJournal.getDataSource().getNumRows());
		onEdt(() -> { ctrl.doExcel(); return null; });
		assertEquals(Arrays.asList("Q00011: Q00011 []", "W00215: W00215"), messages());
		onEdt(() -> {
			((TCheckBox) ((AP0290PaymentTotalTableInstructionPanel) ctrl.getPanel()).ssJournal.getComponent(0, 0)).setSelected(true);
			ctrl.doExcel();
			return null;
		});
		assertEquals(Arrays.asList("Q00011: Q00011 []"), messages());
		assertTrue(ctrl.isBinaryResponse());
		assertEquals(2, count("SELECT COUNT(*) FROM T_AP0290 WHERE ROW_TYPE = '0'"));
		assertEquals(5, count("SELECT COUNT(*) FROM T_AP0290 WHERE ROW_TYPE <> '0' AND SIHA_KIN = 350"));
	}

	/** AP0230: 対象年月がなければ知らせる */
	@Test
	public void ap0230BalanceListNeedsYearMonth() throws Exception {
		AP0230AccountsPayableBalanceListTableOutputInstructionPanelCtrl ctrl = onEdt(
			AP0230AccountsPayableBalanceListTableOutputInstructionPanelCtrl::new);
		assertEquals(Arrays.asList(), messages());
		onEdt(() -> {
			((AP0230AccountsPayableBalanceListTableOutputInstructionPanel) ctrl.getPanel()).dtObjectYears.setValue(null);
			ctrl.doPrint();
			return null;
		});
		assertEquals(Arrays.asList("Q00011: Q00011", "W00034: W00034 [C00606]"), messages());
	}

	/** AP0080: 支払先がなければ検索せずに知らせる */
	@Test
	public void ap0080PaymentReservationNeedsPayee() throws Exception {
		AP0080PaymentMethodModifyReservationInputPanelCtrl ctrl = onEdt(
			AP0080PaymentMethodModifyReservationInputPanelCtrl::new);
		onEdt(() -> { ctrl.search(); return null; });
		assertEquals(Arrays.asList("I00002: I00002 [C10309]"), messages());
	}

	/** AP0130: 臨時払の支払日を選んで受入締めし(その日の未払が受付番号を持つ)、選ばなければ知らせる */
	@Test
	public void ap0130ExternalAcceptClose() throws Exception {
		AP0130ExternalAcceptCloseMainPanelCtrl ctrl = onEdt(AP0130ExternalAcceptCloseMainPanelCtrl::new);
		assertEquals(Arrays.asList(), messages());
		assertEquals(1, ((AP0130ExternalAcceptCloseMainPanel) ctrl.getPanel()).ssJournal.getDataSource().getNumRows());
		onEdt(() -> { ctrl.makingExecution(); return null; });
		assertEquals(Arrays.asList("Q00011: Q00011", "W00215: W00215"), messages());
		onEdt(() -> {
			((TCheckBox) ((AP0130ExternalAcceptCloseMainPanel) ctrl.getPanel()).ssJournal.getComponent(0, 0)).setSelected(true);
			ctrl.makingExecution();
			return null;
		});
		assertEquals(Arrays.asList("Q00011: Q00011", "I00013: I00013"), messages());
		assertEquals(3, count("SELECT COUNT(*) FROM AP_ZAN WHERE ZAN_SIHA_DATE = DATE '2026-05-31' AND ZAN_UTK_NO IS NOT NULL"));
	}

	/** AP0410: 受入締めを選んで取り消し(受付の支払データを消し、残高の受付番号を外す)、選ばなければ知らせる */
	@Test
	public void ap0410ExternalAcceptCloseCancel() throws Exception {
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
		assertEquals(0, count("SELECT COUNT(*) FROM AP_CTL WHERE CNT_UTK_NO = '41'"));
		assertEquals(0, count("SELECT COUNT(*) FROM AP_HSH_DAT WHERE HSH_UTK_NO = '41'"));
		assertEquals(0, count("SELECT COUNT(*) FROM AP_ZAN WHERE ZAN_UTK_NO = '41'"));
	}

	/** AP0262: 支払日の範囲で未処理の支払チェックリストをエクセルに出し、範囲の誤りを知らせる */
	@Test
	public void ap0262PaymentCheckList() throws Exception {
		AP0262PaymentCheckListPanelCtrl ctrl = onEdt(AP0262PaymentCheckListPanelCtrl::new);
		AP0262PaymentCheckListPanel panel = (AP0262PaymentCheckListPanel) ctrl.getPanel();
		ctrl.setProgramInfo(new TClientProgramInfo("AP0262"));
		onEdt(() -> {
			panel.dtBeginPaymentDate.setValue(DateUtil.toYMDDate("2026/05/31"));
			panel.dtEndPaymentDate.setValue(DateUtil.toYMDDate("2026/05/01"));
			ctrl.doExcel();
			return null;
		});
		assertEquals(Arrays.asList("W00035: W00035 [C01098]"), messages());
		onEdt(() -> {
			panel.dtBeginPaymentDate.setValue(DateUtil.toYMDDate("2026/05/01"));
			panel.dtEndPaymentDate.setValue(DateUtil.toYMDDate("2026/06/30"));
			panel.chkNotProcessing.setSelected(true);
			panel.chkEntry.setSelected(true);
			ctrl.doExcel();
			return null;
		});
		assertEquals(Arrays.asList("Q00011: Q00011"), messages());
		assertTrue(ctrl.isBinaryResponse());
		assertTrue(count("SELECT COUNT(*) FROM T_AP0262") > 1);
	}

	/** AP0280: 受付を選んで支払明細書(支払先の明細二行)をエクセルに出し、選ばなければ知らせる */
	@Test
	public void ap0280PaymentDetailSheet() throws Exception {
		sql("INSERT INTO AP_CTL (KAI_CODE, CNT_UTK_NO, CNT_AP_ID, CNT_CUR_SIHA_DATE) VALUES ('001', '28', 'GRN', DATE '2026-07-31')",
			"INSERT INTO AP_HSK_DAT (KAI_CODE, HSK_UTK_NO, HSK_SIHA_CODE, HSK_TJK_CODE, HSK_ZEN_ZAN, HSK_SEI_KIN, HSK_SIHA_KIN,"
				+ " HSK_SIHA_KBN) VALUES ('001', '28', 'T1', '1', 0, 300, 300, '00')",
			hms("D1", "100"), hms("D2", "200"));
		AP0280PaymentDetailSheetInstructionPanelCtrl ctrl = onEdt(AP0280PaymentDetailSheetInstructionPanelCtrl::new);
		TTable table = ((AP0280PaymentDetailSheetInstructionPanel) ctrl.getPanel()).ssJournal;
		messages();
		onEdt(() -> { ctrl.doExcel(); return null; });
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

	private static String hms(String denNo, String kin) {
		return "INSERT INTO AP_HMS_DAT (KAI_CODE, HMS_UTK_NO, HMS_SIHA_CODE, HMS_TJK_CODE, HMS_CBK_CODE, HMS_DEN_NO, HMS_GYO_NO,"
			+ " HMS_DEN_DATE, HMS_KIN, HMS_CR_KIN, HMS_DR_KIN, HMS_CUR_CODE, HMS_SIHA_DATE) VALUES ('001', '28', 'T1', '1', 'C1', '"
			+ denNo + "', 1, DATE '2026-07-01', " + kin + ", " + kin + ", 0, 'JPY', DATE '2026-07-31')";
	}

	/** AP0140: 受入締めした受付を選んで支払確定し、選ばなければ知らせる */
	@Test
	public void ap0140ExternalPaymentSettle() throws Exception {
		sql("INSERT INTO SWK_KMK_MST (KAI_CODE, KMK_CODE, DEP_CODE, KMK_CNT) VALUES ('001', 'K9', 'D1', 2)",
			"INSERT INTO AP_CTL (KAI_CODE, CNT_UTK_NO, CNT_AP_ID, CNT_CUR_SIHA_DATE, CNT_FURI_DATE, CNT_STR_DATE, CNT_END_DATE)"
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
		assertEquals(Arrays.asList("Q00011: Q00011", "I00013: I00013 []"), messages());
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
		onEdt(() -> {
			begin.setValue(DateUtil.toYMDDate("2026/09/30"));
			end.setValue(DateUtil.toYMDDate("2026/09/01"));
			excel.run();
			return null;
		});
		assertTrue(messages().contains("W00035: W00035 [C01098]"));
		onEdt(() -> {
			begin.setValue(DateUtil.toYMDDate("2026/09/01"));
			end.setValue(DateUtil.toYMDDate("2026/09/30"));
			excel.run();
			return null;
		});
		assertEquals(1, messages().size());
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

	private static String adj(String gyoNo, String cur) {
		return "INSERT INTO AP_ADJ_DAT (KAI_CODE, ADJ_SIHA_DEN_NO, ADJ_GYO_NO, ADJ_DEN_DATE, ADJ_SIHA_KBN, ADJ_CBK_CODE,"
			+ " ADJ_PLN_CUR_CODE, ADJ_PLN_IN_KIN, ADJ_PLN_KIN, ADJ_ACT_CUR_CODE, ADJ_ACT_RATE, ADJ_ACT_IN_KIN, ADJ_ACT_KIN,"
			+ " ADJ_EXC_KIN) VALUES ('001', 'S44', " + gyoNo + ", DATE '2026-09-10', '00', 'C1', '" + cur + "', 10, 1500, '"
			+ cur + "', 151, 10, 1510, -10)";
	}

	/** AP0260: 支払日の範囲で未処理の臨時払の支払明細をエクセルに出し、支払状態を選ばなければ知らせる */
	@Test
	public void ap0260PaymentCheckList() throws Exception {
		AP0260PaymentCheckListOutputInstructionPanelCtrl ctrl = onEdt(AP0260PaymentCheckListOutputInstructionPanelCtrl::new);
		AP0260PaymentCheckListOutputInstructionPanel p = (AP0260PaymentCheckListOutputInstructionPanel) ctrl.getPanel();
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
			p.chkNotProcessing.setSelected(true);
			p.chkTemporary.setSelected(true);
			p.chkEntry.setSelected(true);
			ctrl.doExcel();
			return null;
		});
		assertEquals(Arrays.asList("Q00011: Q00011 []"), messages());
		assertTrue(ctrl.isBinaryResponse());
	}

	/** AP0261: 支払日の範囲で未処理の支払先リストをエクセルに出し、支払状態を選ばなければ知らせる */
	@Test
	public void ap0261PaymentCheckList() throws Exception {
		AP0261PaymentCheckListOutputInstructionPanelCtrl ctrl = onEdt(AP0261PaymentCheckListOutputInstructionPanelCtrl::new);
		AP0261PaymentCheckListOutputInstructionPanel p = (AP0261PaymentCheckListOutputInstructionPanel) ctrl.getPanel();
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
			p.chkNotProcessing.setSelected(true);
			p.chkEntry.setSelected(true);
			ctrl.doExcel();
			return null;
		});
		assertEquals(Arrays.asList("Q00011: Q00011"), messages());
		assertTrue(ctrl.isBinaryResponse());
	}
}
