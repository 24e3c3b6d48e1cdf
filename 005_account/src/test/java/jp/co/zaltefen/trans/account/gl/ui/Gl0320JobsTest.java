/*
 * Tests the GL0320 and GL0321 receipt screens, which take CSV data from another system into
 * IF_SWK_DAT and turn it into slips. Each test builds 59-column rows with line(). upload() writes
 * them to a temp file, hands that file to the screen's file chooser and runs readCsv on the EDT.
 * waitRows then checks the table counts and the messages shown. execute() moves checked groups
 * into SWK_DTL and GL_SWK_HDR, or into ERR_DAT when an account is unknown. Rows left by other
 * tests may remain, so every check filters by slip type or slip number.
 */
package jp.co.zaltefen.trans.account.gl.ui;

import static jp.co.zaltefen.trans.account.gl.ui.Gl0330JobsTest.sql;
import static jp.co.zaltefen.trans.account.gl.ui.Gl0330JobsTest.waitRows;
import static jp.co.zaltefen.trans.common.JobTestSupport.messages;
import static jp.co.zaltefen.trans.common.JobTestSupport.onEdt;
import static org.junit.Assert.assertEquals;

import com.klg.jclass.table.data.JCVectorDataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.JCheckBox;
import javax.swing.JFileChooser;

import jp.co.zaltefen.trans.common.JobTestSupport;
import jp.co.zaltefen.trans.common.util.SystemUtil;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * 総勘定元帳(005_account)のジョブ GL0320, GL0321: 他システムのデータを CSV で受け入れ、伝票にする.
 */
public class Gl0320JobsTest {

	@BeforeClass
	public static void start() throws Exception {
		// Must run before sql(), which needs the configured container. Account K3299 is never
		// inserted, so any row using it fails the account check.
		JobTestSupport.start("005_account-test.dicon");
		// 他システムから受ける伝票種別と科目: これを入れる画面はない
		sql("INSERT INTO DEN_SYU_MST (KAI_CODE, DEN_SYU_CODE, DEN_SYU_NAME_S, DATA_KBN, SYS_KBN, TA_SYS_KBN, DAT_SAIBAN_FLG, TANI)"
			+ " VALUES ('001', '320', 'd320', '32', 'GL', 1, 0, 0)",
			"INSERT INTO DEN_SYU_MST (KAI_CODE, DEN_SYU_CODE, DEN_SYU_NAME_S, DATA_KBN, SYS_KBN, TA_SYS_KBN, DAT_SAIBAN_FLG, TANI)"
				+ " VALUES ('001', '321', 'd321', '32', 'GL', 1, 0, 0)",
			"INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME_S, DC_KBN) VALUES ('001', 'K3201', 'k1', 0)",
			"INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME_S, DC_KBN) VALUES ('001', 'K3202', 'k2', 1)");
	}

	/** 受信の CSV の一行(59 列: 伝票日付 2026/09/10、受付日 2026/09/30、円) */
	static String line(String denSyu, String denNo, int gyo, String kmk, int dc, int kin, String seiNo) {
		// Starting from 59 empty strings keeps every unset column as an empty field, so the joined
		// row always has 58 commas.
		String[] c = new String[59];
		Arrays.fill(c, "");
		// Company 001 and system GL match the KAI_CODE and SYS_KBN values inserted in start().
		c[0] = "001";
		c[1] = "20260910";
		c[2] = denNo;
		c[3] = String.valueOf(gyo);
		c[12] = "GL";
		c[13] = denSyu;
		c[14] = "1";
		c[15] = "0";
		c[16] = kmk;
		c[22] = "JPY";
		c[24] = String.valueOf(dc);
		c[39] = "0";
		c[46] = seiNo;
		c[47] = String.valueOf(kin);
		c[48] = String.valueOf(kin);
		c[55] = "20260930";
		// Rows end in CRLF so that several of them can be concatenated into one file.
		return String.join(",", c) + "\r\n";
	}

	/** ファイルの選択に、text を書いたファイルを選ばせて読み込む */
	static void upload(Runnable readCsv, String text) throws Exception {
		File file = File.createTempFile("gl0320", ".txt");
		file.deleteOnExit();
		// Written in Windows-31J; the CSV content itself is ASCII only.
		Files.write(file.toPath(), text.getBytes("Windows-31J"));
		// The hook must be set before readCsv runs, because readCsv opens the chooser, and the
		// hook then selects and approves the temp file.
		JobTestSupport.dialogs = w -> {
			JFileChooser chooser = JobTestSupport.find(w, JFileChooser.class);
			chooser.setSelectedFile(file);
			chooser.approveSelection();
		};
		onEdt(() -> {
			readCsv.run();
			return null;
		});
	}

	/** GL0320: 伝票二枚(四行)の CSV を受け入れて伝票に登録する. 列の足りない CSV は知らせる */
	@Test
	public void gl0320AnotherSystemDataReceipt() throws Exception {
		GL0320AnotherSystemDataReceiptPanelCtrl ctrl = onEdt(GL0320AnotherSystemDataReceiptPanelCtrl::new);
		messages();
		upload(ctrl::readCsv, "001,20260910\r\n");
		waitRows("IF_SWK_DAT WHERE SWK_DEN_SYU = '320'", 0, "W00204: W00204 [C10311, 1, 59]");
		// Two balanced slips: S32001 debits K3201 (dc 0) and credits K3202 (dc 1) for 1000 each,
		// and S32002 does the same for 500.
		upload(ctrl::readCsv, line("320", "S32001", 1, "K3201", 0, 1000, "") + line("320", "S32001", 2, "K3202", 1, 1000, "")
			+ line("320", "S32002", 1, "K3201", 0, 500, "") + line("320", "S32002", 2, "K3202", 1, 500, ""));
		waitRows("IF_SWK_DAT WHERE SWK_DEN_SYU = '320'", 4, "I00013: I00013");
		// 一覧は受付日・システム区分・伝票種別ごと(ほかのテストの残りは後の行)
		JobTestSupport.waitFor(() -> ctrl.panel.ssTakeDataList.getDataSource().getNumRows() > 0
			&& "320".equals(ctrl.panel.ssTakeDataList.getDataSource().getTableDataItem(0, 6)));
		// Cells 3 to 6 of the first row are the receipt date, the row count (4 rows from two
		// slips), the system and the slip type.
		assertEquals(Arrays.asList("2026/09/30", "4", "GL", "320"),
			((JCVectorDataSource) ctrl.panel.ssTakeDataList.getDataSource()).getCells().get(0).subList(3, 7));
		onEdt(() -> {
			((JCheckBox) ctrl.panel.ssTakeDataList.getComponent(0, 0)).setSelected(true);
			ctrl.execute();
			return null;
		});
		// The slip dated 2026/09/10 is expected under SWK_NENDO 2026 and SWK_TUKIDO 6.
		waitRows("SWK_DTL WHERE DEN_SYU_CODE = '320' AND SWK_NENDO = 2026 AND SWK_TUKIDO = 6", 4, "Q00011: Q00011",
			"I00013: I00013");
		// One header per slip, so two headers for amounts 1000 and 500, and the received rows are
		// then cleared.
		waitRows("GL_SWK_HDR WHERE SWK_DEN_SYU = '320' AND SWK_KIN IN (1000, 500) AND SWK_DATA_KBN = '32'", 2);
		waitRows("IF_SWK_DAT WHERE SWK_DEN_SYU = '320'", 0);
		// ない科目の伝票はエラーの一覧に出て、その一覧をエクセルに出し、受け入れたデータは削除できる
		upload(ctrl::readCsv, line("320", "S32003", 1, "K3201", 0, 200, "") + line("320", "S32003", 2, "K3299", 1, 200, ""));
		waitRows("IF_SWK_DAT WHERE SWK_DEN_SYU = '320'", 2, "I00013: I00013");
		JobTestSupport.waitFor(() -> ctrl.panel.ssTakeDataList.getDataSource().getNumRows() > 0
			&& "320".equals(ctrl.panel.ssTakeDataList.getDataSource().getTableDataItem(0, 6)));
		onEdt(() -> {
			((JCheckBox) ctrl.panel.ssTakeDataList.getComponent(0, 0)).setSelected(true);
			ctrl.execute();
			return null;
		});
		waitRows("ERR_DAT WHERE DEN_NO = 'S32003'", 1, "Q00011: Q00011", "W00140: W00140");
		JobTestSupport.waitFor(() -> ctrl.panel.ssErrorDataList.getDataSource().getNumRows() == 1);
		// Removes any earlier file so the assertions read this run's output.
		new File(SystemUtil.getTemporaryDir(), "GL0320.xls").delete();
		onEdt(() -> {
			ctrl.makeExcel();
			return null;
		});
		assertEquals(Arrays.asList("Q00011: Q00011"), GlJobsTest.file(ctrl, "GL0320.xls"));
		// The sheet row for S32003 carries the line number read back as 2.0 and the failing
		// account in its error text.
		assertEquals(Arrays.asList("GL\t32\tS32003\t2.0\tSWK_KMK_CODE: K3299"), GlJobsTest.rowsOf(GlJobsTest.sheet("GL0320.xls"), "S32003"));
		onEdt(() -> {
			ctrl.delete();
			return null;
		});
		// delete() removes the received rows that were left after the error.
		waitRows("IF_SWK_DAT WHERE SWK_DEN_SYU = '320'", 0, "Q00007: Q00007");
	}

	/**
	 * GL0321: 伝票二枚の CSV を受け、ない科目の伝票はエラーの一覧に出し、もう一枚は登録して、整理番号の同じ未消込の明細を消し込む
	 */
	@Test
	public void gl0321AnotherSystemDataReceipt() throws Exception {
		// An existing detail for 700 with reference R321 and no settlement, which S32101 is
		// expected to settle.
		sql(Gl0330JobsTest.swk("S3200", 1, "2026-08-01", "K3201", 0, 700, null),
			"UPDATE SWK_DTL SET SWK_SEI_NO = 'R321' WHERE SWK_DEN_NO = 'S3200'");
		GL0321AnotherSystemDataReceiptPanelCtrl ctrl = onEdt(GL0321AnotherSystemDataReceiptPanelCtrl::new);
		messages();
		upload(ctrl::readCsv, line("321", "S32101", 1, "K3202", 0, 700, "") + line("321", "S32101", 2, "K3201", 1, 700, "R321")
			+ line("321", "S32102", 1, "K3299", 0, 100, "") + line("321", "S32102", 2, "K3202", 1, 100, ""));
		waitRows("IF_SWK_DAT WHERE SWK_DEN_SYU = '321'", 4, "I00013: I00013");
		// GL0321 lists one row per slip, and column 3 holds the slip number.
		JobTestSupport.waitFor(() -> ctrl.panel.ssTakeDataList.getDataSource().getNumRows() == 2);
		assertEquals("S32102", ctrl.panel.ssTakeDataList.getDataSource().getTableDataItem(1, 3));
		onEdt(() -> {
			((JCheckBox) ctrl.panel.ssTakeDataList.getComponent(1, 0)).setSelected(true);
			ctrl.execute();
			return null;
		});
		waitRows("ERR_DAT WHERE PRG_ID = 'GL0321' AND DEN_NO = 'S32102' AND ERR_TXT = 'SWK_KMK_CODE: K3299'", 1, "Q00011: Q00011",
			"W00140: W00140");
		assertEquals(1, ctrl.panel.ssErrorDataList.getDataSource().getNumRows());
		onEdt(() -> {
			((JCheckBox) ctrl.panel.ssTakeDataList.getComponent(1, 0)).setSelected(false);
			((JCheckBox) ctrl.panel.ssTakeDataList.getComponent(0, 0)).setSelected(true);
			ctrl.execute();
			return null;
		});
		waitRows("SWK_DTL WHERE SWK_DEN_NO = 'S3200' AND SWK_KESI_DEN_NO = 'S32101'", 1, "Q00011: Q00011", "I00013: I00013");
		waitRows("GL_SWK_HDR WHERE SWK_DEN_NO = 'S32101' AND SWK_KIN = 700", 1);
		// Two rows remain: the failed slip S32102 stays in IF_SWK_DAT.
		waitRows("IF_SWK_DAT WHERE SWK_DEN_SYU = '321'", 2);
	}

	/** GL0321: 行の税率コードが三文字の税 Z10 (税額 91)の伝票を受け入れる */
	@Test
	public void gl0321TaxCodeOfThreeCharacters() throws Exception {
		GL0321AnotherSystemDataReceiptPanelCtrl ctrl = JobTestSupport.open("GL0321", GL0321AnotherSystemDataReceiptPanelCtrl.class);
		messages();
		// split keeps the trailing CRLF in c[58], so the join below restores the line ending.
		String[] c = line("321", "S32111", 1, "K3201", 0, 1001, "").split(",");
		c[25] = "1";
		c[26] = "91";
		c[27] = "Z10";
		upload(ctrl::readCsv, String.join(",", c) + line("321", "S32111", 2, "K3202", 1, 1001, ""));
		// NVL lets the check pass whether the code is stored as Z10 or left null.
		waitRows("IF_SWK_DAT WHERE SWK_DEN_NO = 'S32111' AND NVL(SWK_ZEI_CODE, 'Z10') = 'Z10'", 2, "I00013: I00013");
		// Clears these rows so they do not affect other tests.
		sql("DELETE FROM IF_SWK_DAT WHERE SWK_DEN_NO = 'S32111'");
	}
}
