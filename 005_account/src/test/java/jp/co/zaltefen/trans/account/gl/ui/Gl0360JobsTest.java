package jp.co.zaltefen.trans.account.gl.ui;

import static jp.co.zaltefen.trans.account.gl.ui.Gl0330JobsTest.sql;
import static jp.co.zaltefen.trans.account.gl.ui.Gl0330JobsTest.swk;
import static jp.co.zaltefen.trans.common.JobTestSupport.messages;
import static jp.co.zaltefen.trans.common.JobTestSupport.onEdt;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import jp.co.zaltefen.trans.common.JobTestSupport;
import jp.co.zaltefen.trans.common.util.DateUtil;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * 総勘定元帳(005_account)のジョブ GL0360, GL0370: 各プログラムをそのコントローラで動かす.
 */
public class Gl0360JobsTest {

	@BeforeClass
	public static void start() throws Exception {
		JobTestSupport.start("005_account-test.dicon");
	}

	/** GL0370: 取引先の未相殺の明細二行を請求選択で検索し、基準日がなければ知らせる */
	@Test
	public void gl0370OffsettingClearanceInput() throws Exception {
		// 消込(GL/AP/AR)の伝票種別と仕訳用の科目: これを入れる画面はない
		sql("INSERT INTO DEN_SYU_MST (KAI_CODE, DEN_SYU_CODE, DEN_SYU_NAME, DATA_KBN, SYS_KBN, TA_SYS_KBN) VALUES ('001', 'F13', 'f', '13', 'FS', 0)",
			"INSERT INTO DEN_SYU_MST (KAI_CODE, DEN_SYU_CODE, DEN_SYU_NAME, DATA_KBN, SYS_KBN, TA_SYS_KBN) VALUES ('001', 'F23', 'f', '23', 'FS', 0)",
			"INSERT INTO DEN_SYU_MST (KAI_CODE, DEN_SYU_CODE, DEN_SYU_NAME, DATA_KBN, SYS_KBN, TA_SYS_KBN) VALUES ('001', 'F31', 'f', '31', 'FS', 0)",
			"INSERT INTO TRI_MST (KAI_CODE, TRI_CODE, TRI_NAME_S) VALUES ('001', 'T37', 't37')",
			"INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME_S, SUM_KBN, DC_KBN, KESI_KBN) VALUES ('001', 'B37', 'b37', 0, 0, 1)",
			swk("S3701", 1, "2026-04-10", "B37", 0, 1000, null), swk("S3702", 1, "2026-04-20", "B37", 1, 300, null),
			"UPDATE SWK_DTL SET SWK_TRI_CODE = 'T37' WHERE SWK_KMK_CODE = 'B37'");
		for (int cnt : new int[] { 4, 5, 8, 9 }) {
			sql("MERGE INTO SWK_KMK_MST (KAI_CODE, KMK_CNT, KMK_CODE, DEP_CODE) KEY (KAI_CODE, KMK_CNT) VALUES ('001', " + cnt
				+ ", 'K37" + cnt + "', 'D1')");
		}
		messages();
		onEdt(GL0370OffsettingClearanceInputMainPanelCtrl::new);
		assertEquals(Arrays.asList(), messages());
		GL0370OffsettingClearanceInputSelectionDialogCtrl ctrl = onEdt(
			() -> new GL0370OffsettingClearanceInputSelectionDialogCtrl(null, null));
		GL0370OffsettingClearanceInputSelectionDialog dialog = (GL0370OffsettingClearanceInputSelectionDialog) ctrl.getView();
		onEdt(() -> {
			dialog.dtClearanceCutoff.setValue(null);
			ctrl.search();
			dialog.dtClearanceCutoff.setValue(DateUtil.toYMDDate("2026/04/30"));
			dialog.btnCustomerSpeficationButton.setValue("T37");
			ctrl.search();
			return null;
		});
		JobTestSupport.waitFor(() -> dialog.ssClearanceSettleList.getDataSource().getNumRows() == 1);
		assertEquals("1,000", dialog.ssClearanceSettleList.getDataSource().getTableDataItem(0, 4));
		assertEquals("300", dialog.ssClearanceSettleList.getDataSource().getTableDataItem(0, 5));
		assertEquals(Arrays.asList("I00002: I00002 [C01202]"), messages());
	}
}
