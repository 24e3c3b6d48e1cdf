/*
 * Runs each screen of the agency module end to end through its controller and panel on the Swing
 * event thread. Dialogs a controller opens are answered by the handler stored in
 * JobTestSupport.dialogs, which a test sets before the call that opens the window. Results are
 * checked three ways: the messages raised, the rows in the list tables, and SQL counts or workbook
 * cells read back afterwards. Helpers post requests straight to the servlets, or insert reference
 * rows by SQL, so a test can start from data other screens would normally enter.
 */
package jp.co.zaltefen.trans.agency.hb.ui;

import static jp.co.zaltefen.trans.common.JobTestSupport.messages;
import static jp.co.zaltefen.trans.common.JobTestSupport.onEdt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.ResultSet;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.JobTestSupport;
import jp.co.zaltefen.trans.common.bizui.TAccountItemUnit;
import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.SystemUtil;

import javax.swing.SwingUtilities;

import com.klg.jclass.table.data.JCVectorDataSource;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.seasar.extension.tx.RequestTransaction;

/**
 * 代理店(009_hb)のジョブ: 各プログラムをそのコントローラで動かす.
 */
public class HbJobsTest {

	/**
	 * The container is started once for the whole class, with the module's test configuration. The
	 * helpers that add shared rows, userOffice and the MERGE statements, do not add a duplicate
	 * when they run again.
	 */
	@BeforeClass
	public static void start() throws Exception {
		JobTestSupport.start("009_hb-test.dicon");
	}

	@Before
	public void reset() {
		// Clearing the handler stops a handler left by an earlier test from answering a window in
		// this one. The discarded messages() call matters too: later assertions treat each call as
		// returning only what was raised since the previous call.
		JobTestSupport.dialogs = null;
		messages();
	}

	/** HB0130: 港を二件登録して検索し、範囲の誤りを知らせる */
	@Test
	public void hb0130PortMaster() throws Exception {
		// onEdt runs the constructor reference on the event thread and returns what it built. The
		// panel is then taken from the controller.
		HB0130PortMasterListPanelCtrl ctrl = onEdt(HB0130PortMasterListPanelCtrl::new);
		HB0130PortMasterListPanel panel = (HB0130PortMasterListPanel) ctrl.getPanel();
		for (String code : new String[] { "P1", "P2" }) {
			// The handler runs once for each insert. Because code is a new loop variable each
			// time, the P1 dialog gets P1 values and the P2 dialog gets P2 values. The dialog
			// closes through its settle button.
			JobTestSupport.dialogs = w -> {
				HB0130PortMasterDialog d = (HB0130PortMasterDialog) w;
				d.ctrlPortCode.setValue(code);
				d.ctrlPortName.setValue("port " + code);
				d.ctrlPortAbbreviationName.setValue(code);
				d.ctrlPortSearchName.setValue(code);
				d.ctrlChargeOffice.getField().setText("O1");
				period(d.dtBeginDate, d.dtEndDate);
				d.btnSettle.doClick();
			};
			onEdt(() -> { ctrl.insert(); return null; });
		}
		// Both saves are expected to raise no message.
		assertEquals(Arrays.asList(), messages());
		onEdt(() -> { ctrl.search(); return null; });
		assertEquals(2, panel.ssJournal.getDataSource().getNumRows());
		// With the end field at P1, the begin-code search dialog opened with an empty code is
		// expected to list one of the two ports.
		panel.ctrlEndCode.getField().setText("P1");
		assertEquals(1, pick("", () -> ctrl.searchDialog(panel.ctrlBeginCode, "BeginCode")));
		// A begin code of P2 above an end code of P1 must be refused. The only message expected is
		// W00036 with parameter C00510.
		onEdt(() -> {
			panel.ctrlBeginCode.getField().setText("P2");
			panel.ctrlEndCode.getField().setText("P1");
			ctrl.search();
			return null;
		});
		assertEquals(Arrays.asList("W00036: W00036 [C00510]"), messages());
	}

	/** 開始日と終了日を入れる */
	static void period(TLabelPopupCalendar begin, TLabelPopupCalendar end) {
		// The ParseException is wrapped in an unchecked exception so the dialog handlers can call
		// period. Those handlers catch ParseException themselves where they parse dates directly.
		try {
			begin.setValue(DateUtil.toYMDDate("2000/01/01"));
			end.setValue(DateUtil.toYMDDate("2099/12/31"));
		} catch (ParseException e) {
			throw new IllegalStateException(e);
		}
	}

	/** 検索ダイアログでコードを探して見つかった行数を返す(選ばずに閉じる) */
	static int pick(String code, Runnable open) throws Exception {
		// A one-element array holds the row count because a lambda can only write through an
		// effectively final variable. The value stays -1 if no REF0000DisplayDialog ever opened.
		int[] rows = { -1 };
		JobTestSupport.dialogs = w -> {
			REF0000DisplayDialog d = (REF0000DisplayDialog) w;
			d.txtCode.setText(code);
			d.btnSearch.doClick();
			// The count is read after the dialog's own search and before cancel, so the number
			// returned is the dialog's hit count and no row is chosen.
			rows[0] = d.ssJournal.getDataSource().getNumRows();
			d.btnCancel.doClick();
		};
		onEdt(() -> { open.run(); return null; });
		// The handler is cleared after the call, so a later window in the same test is not
		// answered by this search handler.
		JobTestSupport.dialogs = null;
		return rows[0];
	}

	/** HB0120: 事業所を二件登録して検索し、名称がなければ知らせる */
	@Test
	public void hb0120OfficeMaster() throws Exception {
		HB0120OfficeMasterListPanelCtrl ctrl = onEdt(HB0120OfficeMasterListPanelCtrl::new);
		HB0120OfficeMasterListPanel panel = (HB0120OfficeMasterListPanel) ctrl.getPanel();
		// Three codes are tried, but O3 gets an empty name. If the dialog is still showing after
		// settle, the handler presses return to close it.
		for (String code : new String[] { "O1", "O2", "O3" }) {
			JobTestSupport.dialogs = w -> {
				HB0120OfficeMasterDialog d = (HB0120OfficeMasterDialog) w;
				d.ctrlOfficeCode.setValue(code);
				d.ctrlOfficeName.setValue("O3".equals(code) ? "" : "office " + code);
				d.ctrlOfficeAbbreviationName.setValue(code);
				d.ctrlOfficeNameForSearch.setValue(code);
				d.ctrlAppropriateDepartment.getField().setText("D1");
				period(d.dtBeginDate, d.dtEndDate);
				d.btnSettle.doClick();
				if (d.isShowing()) {
					d.btnReturn.doClick();
				}
			};
			onEdt(() -> { ctrl.insert(); return null; });
		}
		// The single expected message is I00002 with parameter C00581.
		assertEquals(Arrays.asList("I00002: I00002 [C00581]"), messages());
		onEdt(() -> {
			panel.ctrlBeginCode.getField().setText("O1");
			// The range O1 to O9 covers all three codes, so expecting only two rows confirms that
			// O3 was not stored.
			panel.ctrlEndCode.getField().setText("O9");
			ctrl.search();
			return null;
		});
		assertEquals(2, panel.ssJournal.getDataSource().getNumRows());
		panel.ctrlEndCode.getField().setText("O1");
		assertEquals(1, pick("", () -> ctrl.searchDialog(panel.ctrlBeginCode, "BeginCode")));
	}

	/** HB0110: 船を二件登録して検索する */
	@Test
	public void hb0110ShipMaster() throws Exception {
		HB0110ShipMasterListPanelCtrl ctrl = onEdt(HB0110ShipMasterListPanelCtrl::new);
		HB0110ShipMasterListPanel panel = (HB0110ShipMasterListPanel) ctrl.getPanel();
		for (String code : new String[] { "S1", "S2" }) {
			JobTestSupport.dialogs = w -> {
				HB0110ShipMasterDialog d = (HB0110ShipMasterDialog) w;
				d.ctrlShipCode.setValue(code);
				d.ctrlShipName.setValue("ship " + code);
				d.ctrlShipAbbreviationName.setValue(code);
				d.ctrlShipSearchName.setValue(code);
				d.ctrlShipCompany.getField().setText("T1");
				period(d.dtBeginDate, d.dtEndDate);
				d.btnSettle.doClick();
			};
			onEdt(() -> { ctrl.insert(); return null; });
		}
		assertEquals(Arrays.asList(), messages());
		onEdt(() -> {
			panel.ctrlBeginCode.getField().setText("S1");
			panel.ctrlEndCode.getField().setText("S2");
			ctrl.search();
			return null;
		});
		assertEquals(2, panel.ssJournal.getDataSource().getNumRows());
		// With the begin field cleared and the end field at S1, the begin search dialog is
		// expected to list one ship.
		panel.ctrlBeginCode.getField().setText("");
		panel.ctrlEndCode.getField().setText("S1");
		assertEquals(1, pick("", () -> ctrl.searchDialog(panel.ctrlBeginCode, "BeginCode")));
		// names() inserts trader T1, which the servlet update below refers to through triCode.
		names();
		// The array alternates parameter names and values. Index 12 is the name triCode and index
		// 13 is its value, T1.
		String[] ship = { "flag", "update", "kaiCode", "001", "vesCode", "S1", "vesName", "renamed", "vesName_S", "S1",
			"vesReading", "S1", "triCode", "T1", "strDate", "2000/01/01", "endDate", "2099/12/31" };
		// post asserts that the update succeeds. The count then expects exactly one ship row that
		// has both the new name and trader T1.
		post("HB0110ShipMasterServlet", ship);
		assertEquals(1, count("SELECT COUNT(*) FROM HB_SHIP_MST WHERE VESSEL_NAME = 'renamed' AND TRI_CODE = 'T1'"));
		// 船会社がなければ更新しない
		ship[13] = "T9";
		// With triCode now T9, the request goes through a bare client instead of post, because
		// post would fail the test when the request is refused. The client is expected to report
		// false and the text W00081 [T9].
		TAppletClientBase client = new TAppletClientBase();
		for (int i = 0; i < ship.length; i += 2) {
			client.addSendValues(ship[i], ship[i + 1]);
		}
		assertFalse(client.request("HB0110ShipMasterServlet"));
		assertEquals("W00081 [T9]", client.getErrorMessage());
	}

	/** HB0140 (メインウィンドウから): ユーザの事業所を二件登録して検索し、一件を削除する */
	@Test
	public void hb0140UserManagement() throws Exception {
		// HB0140 is started through JobTestSupport.open with its screen ID, instead of building
		// the controller on the event thread.
		HB0140UserManagementListMasterPanelCtrl ctrl = JobTestSupport.open("HB0140", HB0140UserManagementListMasterPanelCtrl.class);
		HB0140UserManagementListMasterPanel panel = (HB0140UserManagementListMasterPanel) ctrl.getPanel();
		// Both inserts use user U2 with different offices, so a search from U2 to U2 returns two
		// rows.
		for (String office : new String[] { "O1", "O2" }) {
			JobTestSupport.dialogs = w -> {
				HB0140UserManagementDialog d = (HB0140UserManagementDialog) w;
				d.ctrlUserCode.getField().setText("U2");
				d.ctrlOfficeCode.getField().setText(office);
				period(d.dtBeginDate, d.dtEndDate);
				d.btnSettle.doClick();
			};
			onEdt(() -> { ctrl.insert(); return null; });
		}
		assertEquals(Arrays.asList(), messages());
		onEdt(() -> {
			panel.ctrlBeginCode.getField().setText("U2");
			panel.ctrlEndCode.getField().setText("U2");
			ctrl.search();
			return null;
		});
		assertEquals(2, panel.ssJournal.getDataSource().getNumRows());
		assertEquals(1, pick("", () -> ctrl.searchDialog(panel.ctrlBeginCode, "BeginCode")));
		// select finds O2 in column 2 and makes that row current, so delete acts on it. One U2 row
		// must remain, and the only message is Q00016.
		onEdt(() -> { select(panel.ssJournal, 2, "O2"); ctrl.delete(); return null; });
		assertEquals(Arrays.asList("Q00016: Q00016"), messages());
		assertEquals(1, count("SELECT COUNT(*) FROM HB_USRCTL_MST WHERE USC_CODE = 'U2'"));
	}

	/** HB0150: 入港目的を二件登録して一覧する */
	@Test
	public void hb0150EnteringPortPurpose() throws Exception {
		HB0150EnteringPortPurposeMasterPanelCtrl ctrl = onEdt(HB0150EnteringPortPurposeMasterPanelCtrl::new);
		HB0150EnteringPortPurposeMasterPanel panel = (HB0150EnteringPortPurposeMasterPanel) ctrl.getPanel();
		for (String code : new String[] { "1", "2" }) {
			JobTestSupport.dialogs = w -> {
				HB0150EnteringPortPurposeMasterDialog d = (HB0150EnteringPortPurposeMasterDialog) w;
				d.ctrlPurposeDivision.setValue(code);
				d.ctrlPurposeName.setValue("purpose " + code);
				d.btnSettle.doClick();
			};
			onEdt(() -> { ctrl.insert(); return null; });
		}
		assertEquals(Arrays.asList(), messages());
		// HB0150 lists its rows with find. No criteria are set, and both purposes are expected.
		onEdt(() -> { ctrl.find(); return null; });
		assertEquals(2, panel.ssJournal.getDataSource().getNumRows());
	}

	/** HB0170: 代理店勘定を二件登録して検索し、科目を直す(ない科目は知らせる) */
	@Test
	public void hb0170AgencyAccount() throws Exception {
		HB0170AgencyAccountMasterPanelCtrl ctrl = onEdt(HB0170AgencyAccountMasterPanelCtrl::new);
		HB0170AgencyAccountMasterPanel panel = (HB0170AgencyAccountMasterPanel) ctrl.getPanel();
		for (String code : new String[] { "A1", "A2" }) {
			JobTestSupport.dialogs = w -> {
				HB0170EditDisplayDialog d = (HB0170EditDisplayDialog) w;
				d.ctrlAccountCode.setValue(code);
				d.ctrlAccountName.setValue("account " + code);
				d.ctrlAccountAbbreviationName.setValue(code);
				d.ctrlAccountNameForSearch.setValue(code);
				// The item unit takes K1, H1 and U1 through its three sub-fields.
				d.ctrlItemUnit.getTItemField().getField().setText("K1");
				d.ctrlItemUnit.getTSubItemField().getField().setText("H1");
				d.ctrlItemUnit.getTBreakDownItemField().getField().setText("U1");
				period(d.dtBeginDate, d.dtEndDate);
				d.btnSettle.doClick();
			};
			onEdt(() -> { ctrl.insert(); return null; });
		}
		assertEquals(Arrays.asList(), messages());
		onEdt(() -> {
			panel.ctrlBeginAccount.getField().setText("A1");
			panel.ctrlEndAccount.getField().setText("A2");
			ctrl.find();
			return null;
		});
		assertEquals(2, panel.ssJournal.getDataSource().getNumRows());
		panel.ctrlEndAccount.getField().setText("A1");
		// On HB0170 the code fields are ctrlBeginAccount and ctrlEndAccount, and the tag passed to
		// searchDialog is beginCode in lower case.
		assertEquals(1, pick("", () -> ctrl.searchDialog(panel.ctrlBeginAccount, "beginCode")));
		// lostFocus is called directly on the end field, which holds A1. The field's notice must
		// then read A1.
		onEdt(() -> ctrl.lostFocus(panel.ctrlEndAccount, "endCode"));
		assertEquals("A1", panel.ctrlEndAccount.getNoticeValue());
		// The MERGE statements create K1, H1 and U1 in the three item masters, so the later update
		// that uses K1 has items to refer to.
		try (Connection c = RequestTransaction.getConnection()) {
			c.createStatement().execute("MERGE INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME_S) KEY (KAI_CODE, KMK_CODE) VALUES ('001', 'K1', 'K1')");
			c.createStatement().execute("MERGE INTO HKM_MST (KAI_CODE, KMK_CODE, HKM_CODE, HKM_NAME_S) KEY (KAI_CODE, KMK_CODE, HKM_CODE) VALUES ('001', 'K1', 'H1', 'H1')");
			c.createStatement().execute("MERGE INTO UKM_MST (KAI_CODE, KMK_CODE, HKM_CODE, UKM_CODE, UKM_NAME_S) KEY (KAI_CODE, KMK_CODE, HKM_CODE, UKM_CODE)"
				+ " VALUES ('001', 'K1', 'H1', 'U1', 'U1')");
		}
		// K9 is tried first and is expected to be refused with W00081 [K9]. If the dialog is still
		// visible after settle, return closes it. K1 is tried next and must save the name renamed
		// K1.
		for (String item : new String[] { "K9", "K1" }) {
			JobTestSupport.dialogs = w -> {
				HB0170EditDisplayDialog d = (HB0170EditDisplayDialog) w;
				d.ctrlItemUnit.getTItemField().getField().setText(item);
				d.ctrlAccountName.setValue("renamed " + item);
				d.btnSettle.doClick();
				if (d.isVisible()) {
					d.btnReturn.doClick();
				}
			};
			onEdt(() -> { ctrl.update(); return null; });
		}
		// 画面の科目欄の名前引き(共通の HKM_MST, UKM_MST の DAO)の誤りも並ぶので、サーバの存在チェックの知らせだけを見る
		assertTrue(messages().contains("W00081: W00081 [K9]"));
		// Only the K1 update may reach the table, leaving one row with the new name and item K1.
		assertEquals(1, count("SELECT COUNT(*) FROM HB_AC_MST WHERE AC_NAME = 'renamed K1' AND KMK_CODE = 'K1'"));
	}

	/** HB0170: 補助科目のない科目(5110)の代理店勘定(区分 9、印刷 1)を登録し、名称だけを直す修正と複写が区分と印刷区分を保って保存される */
	@Test
	public void hb0170ModifyAccountWithoutSubAccount() throws Exception {
		HB0170AgencyAccountMasterPanelCtrl ctrl = JobTestSupport.open("HB0170", HB0170AgencyAccountMasterPanelCtrl.class);
		HB0170AgencyAccountMasterPanel panel = (HB0170AgencyAccountMasterPanel) ctrl.getPanel();
		JobTestSupport.dialogs = w -> {
			HB0170EditDisplayDialog d = (HB0170EditDisplayDialog) w;
			d.ctrlAccountCode.setValue("A5");
			d.ctrlAccountName.setValue("account A5");
			d.ctrlAccountAbbreviationName.setValue("A5");
			d.ctrlAccountNameForSearch.setValue("A5");
			// The final count expects AC_TYPE 9 and AC_PRINT_KBN 1 on both rows, the values these
			// two radio choices are meant to produce.
			d.rdoGeneralAdministrativeExpenses.setSelected(true);
			d.rdoOwnerAccount.setSelected(true);
			d.ctrlItemUnit.getTItemField().getField().setText("5110");
			// The item field's input verifier is run by hand, because setText alone moves no focus
			// and would leave the verifier unrun.
			d.ctrlItemUnit.getTItemField().getField().getInputVerifier().verify(d.ctrlItemUnit.getTItemField().getField());
			period(d.dtBeginDate, d.dtEndDate);
			d.btnSettle.doClick();
		};
		onEdt(() -> { ctrl.insert(); return null; });
		onEdt(() -> {
			panel.ctrlBeginAccount.getField().setText("A5");
			panel.ctrlEndAccount.getField().setText("A5");
			ctrl.find();
			return null;
		});
		JobTestSupport.dialogs = w -> {
			// The update dialog changes only the name, and the copy dialog below changes only the
			// code, to A6. Both rows therefore have to keep item 5110, the type and the print
			// setting.
			HB0170EditDisplayDialog d = (HB0170EditDisplayDialog) w;
			d.ctrlAccountName.setValue("renamed A5");
			d.btnSettle.doClick();
		};
		onEdt(() -> { ctrl.update(); return null; });
		JobTestSupport.dialogs = w -> {
			HB0170EditDisplayDialog d = (HB0170EditDisplayDialog) w;
			d.ctrlAccountCode.setValue("A6");
			d.btnSettle.doClick();
		};
		onEdt(() -> { ctrl.copy(); return null; });
		assertEquals(Arrays.asList(), messages());
		// Two rows, A5 and A6, both with the new name, show that the update and the copy carried
		// the other fields over unchanged.
		assertEquals(2, count("SELECT COUNT(*) FROM HB_AC_MST WHERE AC_CODE IN ('A5', 'A6') AND AC_NAME = 'renamed A5' AND KMK_CODE = '5110'"
			+ " AND AC_TYPE = 9 AND AC_PRINT_KBN = 1"));
	}

	/** REF0000: 事業所をコードの前方一致で探し、フォーカスを離したときはコードで一件を引く */
	@Test
	public void ref0000CommonSearch() throws Exception {
		TAppletClientBase client = new TAppletClientBase();
		// R1 and R2 are inserted through the office servlet, and each request must report success.
		for (String code : new String[] { "R1", "R2" }) {
			client.addSendValues("flag", "insert");
			client.addSendValues("kaiCode", "001");
			client.addSendValues("officeCode", code);
			client.addSendValues("officeName", "office " + code);
			client.addSendValues("officeNames", "office " + code);
			client.addSendValues("officeReading", code);
			client.addSendValues("depCode", "D1");
			client.addSendValues("strDate", "2000/01/01");
			client.addSendValues("endDate", "2099/12/31");
			assertTrue(client.request("HB0120OfficeMasterServlet"));
		}
		client.addSendValues("daoName", "CommonSearchDao_getNameByOffice");
		// The send list holds the company code, the prefix R and two empty values. R1 and R2 both
		// start with R, so two rows come back, each with three values.
		client.addSendList(Arrays.asList("001", "R", "", ""));
		assertTrue(client.request("REF0000CommonSearchServlet"));
		assertEquals(Arrays.asList(Arrays.asList("R1", "office R1", "R1"), Arrays.asList("R2", "office R2", "R2")),
			client.getResultList());
		client.addSendValues("daoName", "CommonSearchDao_getNameByOffice");
		// With lostFocus set to 1 and the full code R2, the same DAO must return exactly one row.
		client.addSendValues("lostFocus", "1");
		client.addSendList(Arrays.asList("001", "R2", "", ""));
		assertTrue(client.request("REF0000CommonSearchServlet"));
		assertEquals(1, client.getResultList().size());
	}

	/** HB0160: 基本情報を登録して読み直し、管理項目の重複を知らせる */
	@Test
	public void hb0160BasicInfoSetting() throws Exception {
		HB0160BasicInfoSettingPanelCtrl ctrl = onEdt(HB0160BasicInfoSettingPanelCtrl::new);
		HB0160BasicInfoSettingPanel panel = (HB0160BasicInfoSettingPanel) ctrl.getPanel();
		// Messages raised while the screen was being built are discarded, so the later assertion
		// sees only the outcomes of the two inserts.
		messages();
		onEdt(() -> {
			for (TAccountItemUnit unit : new TAccountItemUnit[] { panel.ctrlItemUnit, panel.ctrlAgencyItemUnit,
				panel.ctrlClearanceSettlelItemUnit, panel.ctrlAccountsReceivableItemUnit }) {
				unit.getTItemField().getField().setText("K1");
				unit.getTSubItemField().getField().setText("H1");
				unit.getTBreakDownItemField().getField().setText("U1");
			}
			// Setting both management combos to index 1 makes the first insert fail with W00118
			// [C00094]. Moving the second combo back to index 0 lets the second insert pass with
			// Q00004.
			panel.cmbManagement1.setSelectedIndex(1);
			panel.cmbManagement2.setSelectedIndex(1);
			ctrl.insert();
			panel.cmbManagement2.setSelectedIndex(0);
			ctrl.insert();
			return null;
		});
		assertEquals(Arrays.asList("W00118: W00118 [C00094]", "Q00004: Q00004"), messages());
		// A new controller reads the saved settings back, so an agency item of K1 shows that the
		// insert was stored.
		HB0160BasicInfoSettingPanelCtrl again = onEdt(HB0160BasicInfoSettingPanelCtrl::new);
		assertEquals("K1", ((HB0160BasicInfoSettingPanel) again.getPanel()).ctrlAgencyItemUnit.getItemCode());
		messages();
	}

	/** サーブレットに名前と値の組を送り、成功を確かめる */
	static TAppletClientBase post(String servlet, String... nameValues) throws Exception {
		// nameValues must hold name, value pairs in turn, because the loop reads index i + 1 for
		// each name at index i.
		TAppletClientBase client = new TAppletClientBase();
		for (int i = 0; i < nameValues.length; i += 2) {
			client.addSendValues(nameValues[i], nameValues[i + 1]);
		}
		boolean ok = client.request(servlet);
		// The client's error message is used as the failure text, so a refused request shows the
		// server's own reason.
		assertTrue(client.getErrorMessage(), ok);
		return client;
	}

	/** ユーザ ADMIN を事業所の主とする(HB0140 のサーブレット) */
	static void userOffice(String office) throws Exception {
		// A row is inserted only when ADMIN has no row for the office yet, so many tests can call
		// this helper for M0.
		if (count("SELECT COUNT(*) FROM HB_USRCTL_MST WHERE USC_CODE = 'ADMIN' AND USC_OFFICE_CODE = '" + office + "'") == 0) {
			post("HB0140UsrctlMasterServlet", "flag", "insert", "kaiCode", "001", "uscCode", "ADMIN", "uscOfficeCode", office,
				"uscOfficeType", "1", "strDate", "2000/01/01", "endDate", "2099/12/31");
		}
	}

	/** HB0010: 母船を二件登録して検索し、事業所がなければ知らせる */
	@Test
	public void hb0010MotherShipEntry() throws Exception {
		userOffice("M0");
		HB0010MotherShipEntryListPanelCtrl ctrl = onEdt(HB0010MotherShipEntryListPanelCtrl::new);
		HB0010MotherShipEntryListPanel panel = (HB0010MotherShipEntryListPanel) ctrl.getPanel();
		onEdt(() -> {
			// With an empty office, Search raises I00002 [C00580]. M0 is set afterwards for the
			// inserts that follow.
			panel.ctrlOffice.getField().setText("");
			ctrl.Search();
			panel.ctrlOffice.getField().setText("M0");
			return null;
		});
		assertEquals(Arrays.asList("I00002: I00002 [C00580]"), messages());
		for (String code : new String[] { "M1", "M2" }) {
			JobTestSupport.dialogs = w -> {
				HB0010MotherShipEntryEditDialog d = (HB0010MotherShipEntryEditDialog) w;
				d.lblMotherShipCode.setValue(code);
				d.ctrlShip.getField().setText("V1");
				d.ctrlPort.getField().setText("P1");
				d.txtVoy.setValue("001");
				try {
					d.dtEnteringPortDay.setValue(DateUtil.toYMDDate("2026/04/01"));
					d.dtDepartureDay.setValue(DateUtil.toYMDDate("2026/04/03"));
				} catch (ParseException e) {
					throw new IllegalStateException(e);
				}
				d.btnSettle.doClick();
			};
			onEdt(() -> { ctrl.insert(); return null; });
		}
		// Each of the two inserts is expected to report Q00004 with empty brackets.
		assertEquals(Arrays.asList("Q00004: Q00004 []", "Q00004: Q00004 []"), messages());
		onEdt(() -> {
			panel.ctrlBeginCode.getField().setText("M1");
			panel.ctrlEndCode.getField().setText("M2");
			ctrl.Search();
			return null;
		});
		assertEquals(2, panel.ssJournal.getDataSource().getNumRows());
		// With the begin code at M2, the end-code search dialog is expected to list one of the two
		// mother ships just saved.
		panel.ctrlBeginCode.getField().setText("M2");
		assertEquals(1, pick("", () -> ctrl.searchDialog(panel.ctrlEndCode, "End")));
	}

	/** HB0020: 前渡金を二行の伝票で登録し、明細がなければ知らせる */
	@Test
	public void hb0020AdvanceInput() throws Exception {
		userOffice("M0");
		HB0020AdvanceInputListPanelCtrl ctrl = onEdt(HB0020AdvanceInputListPanelCtrl::new);
		HB0020AdvanceInputListPanel panel = (HB0020AdvanceInputListPanel) ctrl.getPanel();
		onEdt(() -> {
			panel.dtAppropriateDate.setValue(DateUtil.toYMDDate("2026/04/10"));
			panel.ctrlShipCompany.getField().setText("T1");
			panel.ctrlPaymentAccount.getField().setText("B1");
			// The header amount of 3000 equals the two row amounts below: 1000 + 2000 = 3000.
			panel.numCashInAmount.setValue("3000");
			// lostFocus is called by name after each amount is set, in place of the focus change
			// the screen would otherwise see.
			ctrl.lostFocus("numCashInAmount");
			panel.ctrlOutLine.getNotice().setText("advance");
			ctrl.settle();
			for (String amount : new String[] { "1000", "2000" }) {
				panel.ctrlAgencyAC.getField().setText("A1");
				panel.ctrlOffice.getField().setText("M0");
				panel.ctrlMotherShip.getField().setText("M1");
				panel.numInputFragAmount.setValue(amount);
				ctrl.lostFocus("numInputFragAmount");
				panel.ctrlRemarks.getNotice().setText("row");
				ctrl.settleRow();
			}
			ctrl.settle();
			return null;
		});
		assertEquals(Arrays.asList("Q00004: Q00004", "I00002: I00002 [C01766]", "Q00004: Q00004"), messages());
		// The join counts detail rows under headers whose outline is advance, with amounts of 1000
		// and 2000. Two rows are expected.
		assertEquals(2, count("SELECT COUNT(*) FROM HB_DEAL_DTL d JOIN HB_DEAL_HDR h ON h.HDH_KAI_CODE = d.HDD_KAI_CODE"
			+ " AND h.HDH_DEN_NO = d.HDD_DEN_NO WHERE h.HDH_TEK = 'advance' AND d.HDD_IN_KIN IN (1000, 2000)"));
		// 名前引き(コードを離れたとき)と検索ダイアログ
		names();
		// motherShip saves L2 with voyage 001, and the assertion below expects txtVoy to show 001
		// after the lookup on L2.
		motherShip("L2", "P1", "2026/04/20");
		onEdt(() -> {
			panel.dtAppropriateDate.setValue(DateUtil.toYMDDate("2026/04/10"));
			panel.ctrlShipCompany.getField().setText("T1");
			// Each lostFocus call runs the lookup the screen would run when focus leaves that
			// field. The outline and currency calls pass the inner text field instead of the
			// button field.
			ctrl.lostFocus(panel.ctrlShipCompany, "ctrlShipCompany");
			panel.ctrlPaymentAccount.getField().setText("B1");
			ctrl.lostFocus(panel.ctrlPaymentAccount, "ctrlPaymentAccount");
			panel.ctrlOffice.getField().setText("M0");
			panel.ctrlMotherShip.getField().setText("L2");
			ctrl.lostFocus(panel.ctrlMotherShip, "ctrlMotherShip");
			panel.ctrlOutLine.getField().setText("E1");
			ctrl.lostFocus(panel.ctrlOutLine.getField(), "ctrlOutLine");
			panel.ctrlCurrencyHeader.getField().setText("USD");
			ctrl.lostFocus(panel.ctrlCurrencyHeader.getField(), "ctrlCurrencyHeader");
			return null;
		});
		// The USD rate of 150.5 that names() inserts must appear with four decimals, as 150.5000.
		assertEquals("150.5000", panel.numCurrencyRatePnlHeader.getValue());
		// trader T1 and bank B1 come from the TRI_MST and AP_CBK_MST rows that names() inserts,
		// and outline E1 comes from TEK_MST.
		assertEquals(Arrays.asList("trader T1", "bank B1", "001", "outline E1"), Arrays.asList(panel.ctrlShipCompany.getNoticeValue(),
			panel.ctrlPaymentAccount.getNoticeValue(), panel.txtVoy.getText(), panel.ctrlOutLine.getNoticeValue()));
		// Each search dialog is opened with the code just looked up and must find exactly one row.
		// The outline and currency dialogs are chosen by a tag alone.
		assertEquals(Arrays.asList(1, 1, 1, 1, 1), Arrays.asList(pick("T1", () -> ctrl.searchDialog(panel.ctrlShipCompany, "shipCompany")),
			pick("B1", () -> ctrl.searchDialog(panel.ctrlPaymentAccount, "paymentAccount")),
			pick("L2", () -> ctrl.searchDialog(panel.ctrlMotherShip, "motherShip")), pick("E1", () -> ctrl.searchDialog("OutLine")),
			pick("USD", () -> ctrl.searchDialog("CurrencyHeader"))));
		assertEquals(Arrays.asList(), messages());
	}

	/** 名前引きのマスタ(会計の画面が入れるので SQL で入れる): 取引先 T1, その支払条件 B1 (銀行振込), 出金口座 B1, 税 Z1, 摘要 E1, USD のレート */
	static void names() throws Exception {
		// MERGE with KEY inserts a row or replaces the one with the same key columns, so names()
		// keeps a single row per key however many tests call it.
		try (Connection c = RequestTransaction.getConnection()) {
			for (String sql : new String[] {
				"MERGE INTO TRI_MST (KAI_CODE, TRI_CODE, TRI_NAME_S, TOKUI_KBN, STR_DATE, END_DATE) KEY (KAI_CODE, TRI_CODE)"
					+ " VALUES ('001', 'T1', 'trader T1', 1, DATE '2000-01-01', DATE '2099-12-31')",
				"MERGE INTO AP_HOH_MST (KAI_CODE, HOH_HOH_CODE, HOH_HOH_NAME) KEY (KAI_CODE, HOH_HOH_CODE) VALUES ('001', 'H1', 'method H1')",
				"MERGE INTO BNK_MST (BNK_CODE, BNK_STN_CODE, BNK_NAME_S) KEY (BNK_CODE, BNK_STN_CODE) VALUES ('0001', '001', 'bank')",
				"MERGE INTO TRI_SJ_MST (KAI_CODE, TRI_CODE, TJK_CODE, SIHA_KBN, SIHA_HOU_CODE, BNK_CODE, BNK_STN_CODE, STR_DATE, END_DATE)"
					+ " KEY (KAI_CODE, TRI_CODE, TJK_CODE) VALUES ('001', 'T1', 'B1', '0', 'H1', '0001', '001', DATE '2000-01-01', DATE '2099-12-31')",
				"MERGE INTO AP_CBK_MST (KAI_CODE, CBK_CBK_CODE, CBK_NAME, CUR_CODE, CBK_YKN_KBN, CBK_YKN_NO, STR_DATE, END_DATE) KEY (KAI_CODE, CBK_CBK_CODE)"
					+ " VALUES ('001', 'B1', 'bank B1', 'JPY', 1, '0012', DATE '2000-01-01', DATE '2099-12-31')",
				"MERGE INTO SZEI_MST (KAI_CODE, ZEI_CODE, ZEI_NAME_S, US_KBN, ZEI_RATE, STR_DATE, END_DATE) KEY (KAI_CODE, ZEI_CODE)"
					+ " VALUES ('001', 'Z1', 'tax Z1', 2, 10, DATE '2000-01-01', DATE '2099-12-31')",
				"MERGE INTO RATE_MST (KAI_CODE, CUR_CODE, STR_DATE, CUR_RATE) KEY (KAI_CODE, CUR_CODE, STR_DATE) VALUES ('001', 'USD', DATE '2026-04-01', 150.5)",
				"MERGE INTO TEK_MST (KAI_CODE, TEK_KBN, TEK_CODE, DATA_KBN, TEK_NAME, STR_DATE, END_DATE) KEY (KAI_CODE, TEK_KBN, TEK_CODE, DATA_KBN)"
					+ " VALUES ('001', 0, 'E1', '11', 'outline E1', DATE '2000-01-01', DATE '2099-12-31')" }) {
				c.createStatement().execute(sql);
			}
		}
	}

	/** 支払科目 K1/H1 (単一通貨) を基本情報に置く. 科目と取引先支払条件のマスタは会計の画面が入れるので SQL で入れる */
	static void basicInfo() throws Exception {
		try (Connection c = RequestTransaction.getConnection()) {
			// The TRI_SJ_MST row written here sets only the key and SIHA_KBN. names() writes a
			// fuller row for the same key.
			c.createStatement().execute("MERGE INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME_S, MCR_FLG) KEY (KAI_CODE, KMK_CODE) VALUES ('001', 'K1', 'K1', 0)");
			c.createStatement().execute("MERGE INTO TRI_SJ_MST (KAI_CODE, TRI_CODE, TJK_CODE, SIHA_KBN) KEY (KAI_CODE, TRI_CODE, TJK_CODE) VALUES ('001', 'T1', 'B1', '0')");
			c.createStatement().execute("MERGE INTO HKM_MST (KAI_CODE, KMK_CODE, HKM_CODE, HKM_NAME_S, MCR_FLG) KEY (KAI_CODE, KMK_CODE, HKM_CODE) VALUES ('001', 'K1', 'H1', 'H1', 0)");
		}
		// This overload uses K1 and H1 for both the payment item and the receivable item.
		basicInfo("K1", "H1", "K1", "H1");
	}

	/** 基本情報(HB0160 のサーブレット)の支払科目と未収科目 */
	static void basicInfo(String payKmk, String payHkm, String arKmk, String arHkm) throws Exception {
		// Only the payment and receivable pairs vary. The other item pairs are fixed at K1 and H1,
		// and every auto flag is sent as 0.
		String[] values = { "flag", "insert", "kaiCode", "001", "payKmkCode", payKmk, "payHkmCode", payHkm, "proKmkCode", "K1",
			"proHkmCode", "H1", "decApKmkCode", "K1", "decApHkmCode", "H1", "decArKmkCode", arKmk, "decArHkmCode", arHkm,
			"autoKnrFlg1", "0", "autoKnrFlg2", "0", "autoKnrFlg3", "0", "autoKnrFlg4", "0", "autoKnrFlg5", "0", "autoKnrFlg6",
			"0", "autoHmFlg1", "0", "autoHmFlg2", "0", "autoHmFlg3", "0" };
		post("HB0160BasicInfoSettingServlet", values);
	}

	/** データベースの件数(テストの確かめ) */
	static int count(String sql) throws Exception {
		// Only the first column of the first row is read, so the SQL must return one row, as
		// COUNT(*) does. The connection and the result set both close on exit.
		try (Connection c = RequestTransaction.getConnection(); ResultSet rs = c.createStatement().executeQuery(sql)) {
			rs.next();
			return rs.getInt(1);
		}
	}

	/** 母船を登録する(HB0010 のサーブレット) */
	static void motherShip(String code, String port, String saiDate) throws Exception {
		// Each mother ship is saved with vessel V1, voyage 001, user ADMIN and office M0. Both
		// date fields receive saiDate.
		post("HB0010MotherShipEntryServlet", "flag", "insert", "shpKaiCode", "001", "shpShipCode", code, "shpVesselCode",
			"V1", "shpVoyage", "001", "shpPpKbn", "1", "shpPortCode", port, "shpAllDate", saiDate, "shpSaiDate", saiDate,
			"shpUsrCode", "ADMIN", "officeCode", "M0");
	}

	/** 一行の前渡金伝票を登録する(HB0020 のサーブレット) */
	static void advance(String ship, String amount) throws Exception {
		// This overload defaults to office M0 and agency account A1.
		advance(ship, amount, "M0", "A1");
	}

	/** 事業所を指定して一行の前渡金伝票を登録する */
	static void advance(String ship, String amount, String office, String account) throws Exception {
		// The header and its single detail row carry the same amount in both amount fields, in JPY
		// at rate 1. The outline is advance followed by the ship code.
		post("HB0020AdvanceInputServlet", "flag", "insert", "hdhKaiCode", "001", "hdhDenNo", "", "hdhEmpCode", "ADMIN",
			"hdhTriCode", "T1", "hdhTkCode", "B1", "hdhTekCode", "", "hdhTek", "advance " + ship, "hdhCurCode", "JPY",
			"hdhCurRate", "1", "hdhInKin", amount, "hdhKin", amount, "hdhDate", "2026/04/10", "hdhUsrId", "ADMIN",
			"hddKaiCode", "001", "hddDenNo", "", "hddGyoNo", "0", "hddOfficeCode", office, "hddShipCode", ship,
			"hddAcCode", account, "hddCurCode", "JPY", "hddCurRate", "1", "hddInKin", amount, "hddKin", amount,
			"hddGtekCode", "", "hddGtek", "row", "hddDealDate", "2026/04/10");
	}

	/** HB0090: 母船の出港月の伝票を一覧し、対象年月がなければ知らせる */
	@Test
	public void hb0090OutputDataList() throws Exception {
		userOffice("M0");
		// The target year-month set below falls in the same month as L1's date, so the two
		// advances for L1 are the ones expected in the list.
		motherShip("L1", "P1", "2026/05/20");
		advance("L1", "1000");
		advance("L1", "2000");
		HB0090OutputDataListPanelCtrl ctrl = onEdt(HB0090OutputDataListPanelCtrl::new);
		HB0090OutputDataListPanel panel = (HB0090OutputDataListPanel) ctrl.getPanel();
		onEdt(() -> {
			// A null target year-month makes search raise W00034 [C00606]. The second search, with
			// office M0 and ship L1, must list two rows.
			panel.dtObjectYearsShip.setValue(null);
			ctrl.search();
			panel.dtObjectYearsShip.setValue(DateUtil.toYMDDate("2026/05/01"));
			panel.ctrlOffice.getField().setText("M0");
			panel.ctrlMotherShip.getField().setText("L1");
			ctrl.search();
			return null;
		});
		assertEquals(Arrays.asList("W00034: W00034 [C00606]"), messages());
		assertEquals(2, panel.ssJournal.getDataSource().getNumRows());
	}

	/** HB0070 (メインウィンドウから): 事業所の港の母船の伝票を一覧し(事業所がなければ知らせる)、選んだ行を金額とともに印刷する */
	@Test
	public void hb0070AdjustmentOutput() throws Exception {
		userOffice("M0");
		// Port Q7 is charged to office M7, and ship L7 calls at Q7. The search by office M7 is
		// expected to find L7's two slips, even though advance books them to office M0.
		post("HB0130PortMasterServlet", "flag", "insert", "kaiCode", "001", "portCode", "Q7", "portName", "Q7",
			"portNames", "Q7", "portReading", "Q7", "chargeOffice", "M7", "strDate", "2000/01/01", "endDate", "2099/12/31");
		motherShip("L7", "Q7", "2026/06/20");
		advance("L7", "1000");
		advance("L7", "2000");
		HB0070AdjustmentOutputListPanelCtrl ctrl = JobTestSupport.open("HB0070", HB0070AdjustmentOutputListPanelCtrl.class);
		HB0070AdjustmentOutputListPanel panel = (HB0070AdjustmentOutputListPanel) ctrl.getPanel();
		onEdt(() -> {
			panel.dtObjectYears.setValue(DateUtil.toYMDDate("2026/04/01"));
			panel.ctrlOffice.getField().setText("");
			ctrl.find();
			panel.ctrlOffice.getField().setText("M7");
			ctrl.find();
			return null;
		});
		assertEquals(Arrays.asList("I00002: I00002 [C00580]"), messages());
		assertEquals(2, panel.ssJournal.getDataSource().getNumRows());
		// Only row 1 is marked. The expected detail and total are therefore both 2,000, and the
		// expected sheet name is the ship followed by the account.
		List<String> cells = print(ctrl, panel, 1);
		assertEquals(Arrays.asList("Q00011: Q00011"), messages());
		// 明細は選んだ 2,000 の行だけで、合計も 2,000
		assertEquals("L7 A1", cells.get(0));
		assertEquals(Arrays.asList("AMOUNT", "04/10", "2,000", "TOTAL", ":", "2,000"),
			cells.subList(cells.indexOf("AMOUNT"), cells.indexOf("AMOUNT") + 6));
	}

	/** HB0070 で行 rows に印を付けて印刷し、HB0070.xls のただ一枚のシートの名前と、その空でないセルを順に返す */
	static List<String> print(HB0070AdjustmentOutputListPanelCtrl ctrl, HB0070AdjustmentOutputListPanel panel, int... rows)
		throws Exception {
		File xls = new File(SystemUtil.getTemporaryDir(), "HB0070.xls");
		// The old file is deleted first, so a workbook left from an earlier run cannot satisfy the
		// reads below.
		xls.delete();
		onEdt(() -> {
			for (int r : rows) {
				((TCheckBox) panel.ssJournal.getComponent(r, 0)).setSelected(true);
			}
			ctrl.print();
			return null;
		});
		HSSFWorkbook book = new HSSFWorkbook(new FileInputStream(xls));
		assertEquals(1, book.getNumberOfSheets());
		// The list starts with the sheet name and then holds every non-empty cell, row by row and
		// left to right. Missing rows and missing cells are skipped.
		List<String> cells = new ArrayList<String>(Arrays.asList(book.getSheetName(0)));
		HSSFSheet sheet = book.getSheetAt(0);
		for (int r = 0; r <= sheet.getLastRowNum(); r++) {
			for (int c = 0; sheet.getRow(r) != null && c < sheet.getRow(r).getLastCellNum(); c++) {
				if (sheet.getRow(r).getCell(c) != null && sheet.getRow(r).getCell(c).toString().length() > 0) {
					cells.add(sheet.getRow(r).getCell(c).toString());
				}
			}
		}
		return cells;
	}

	/**
	 * HB0070 (メインウィンドウから): HB0030 で母船 K5 に入れた税込みの支払(700 と 1,400、税 01 の 10 %)を、税と備考を示して印刷すると、
	 * 合計 2,100 の内の税は 64 + 127 = 191
	 */
	@Test
	public void hb0070TaxOfTaxedSlips() throws Exception {
		userOffice("M0");
		// The payment item is 1310 and the receivable item is 1210, neither with a sub-item. AC0
		// books to item 5110.
		basicInfo("1310", "", "1210", "");
		post("HB0170AgencyAccountServlet", "flag", "insert", "kaiCode", "001", "acCode", "AC0", "acName", "AC0", "acNames", "AC0",
			"acReading", "AC0", "acType", "0", "acPrintKbn", "0", "kmkCode", "5110", "hkmCode", "", "ukmCode", "",
			"strDate", "2000/01/01", "endDate", "2099/12/31");
		post("HB0130PortMasterServlet", "flag", "insert", "kaiCode", "001", "portCode", "Q5", "portName", "Q5",
			"portNames", "Q5", "portReading", "Q5", "chargeOffice", "W5", "strDate", "2000/01/01", "endDate", "2099/12/31");
		motherShip("K5", "Q5", "2026/05/20");
		taxedPayment("2026/05", "AC0", "W5", "K5", "taxed K5");
		assertEquals(Arrays.asList("Q00004: Q00004"), messages());
		HB0070AdjustmentOutputListPanelCtrl ctrl = JobTestSupport.open("HB0070", HB0070AdjustmentOutputListPanelCtrl.class);
		HB0070AdjustmentOutputListPanel panel = (HB0070AdjustmentOutputListPanel) ctrl.getPanel();
		onEdt(() -> {
			panel.dtObjectYears.setValue(DateUtil.toYMDDate("2026/05/01"));
			panel.ctrlOffice.getField().setText("W5");
			// Ticking the remarks box makes the printed details include each row's remark, which
			// is why row appears among the expected cells.
			panel.chkRemarksShow.doClick();
			ctrl.find();
			return null;
		});
		assertEquals(2, panel.ssJournal.getDataSource().getNumRows());
		List<String> cells = print(ctrl, panel, 0, 1);
		assertEquals(Arrays.asList("Q00011: Q00011"), messages());
		assertEquals("K5 AC0", cells.get(0));
		// The slice runs from AMOUNT to the last cell: the two details of 700 and 1,400, the total
		// of 2,100 (700 + 1,400), and the tax line.
		assertEquals(Arrays.asList("AMOUNT", "05/10", "row", "700", "05/10", "row", "1,400", "TOTAL", ":", "2,100", "Tax Inc.", ":", "191"),
			cells.subList(cells.indexOf("AMOUNT"), cells.size()));
	}

	/**
	 * HB0070 (メインウィンドウから): 母船 S9 の月の十二枚の伝票が代理店勘定 C8、C9、C8 ... の順に並ぶ(母船と伝票番号の順)と、同じ
	 * 母船と勘定の組の二度目からのシートに番号が付き、十二枚のシートの帳票が出る
	 */
	@Test
	public void hb0070SheetsOfOneShipWithAlternatingAccounts() throws Exception {
		userOffice("M0");
		// C8 and C9 are two agency accounts with the same item, K1/H1.
		for (String code : new String[] { "C8", "C9" }) {
			post("HB0170AgencyAccountServlet", "flag", "insert", "kaiCode", "001", "acCode", code, "acName", code, "acNames", code,
				"acReading", code, "acType", "0", "acPrintKbn", "0", "kmkCode", "K1", "hkmCode", "H1", "ukmCode", "",
				"strDate", "2000/01/01", "endDate", "2099/12/31");
		}
		post("HB0130PortMasterServlet", "flag", "insert", "kaiCode", "001", "portCode", "Q9", "portName", "Q9",
			"portNames", "Q9", "portReading", "Q9", "chargeOffice", "W9", "strDate", "2000/01/01", "endDate", "2099/12/31");
		motherShip("S9", "Q9", "2026/04/20");
		for (int i = 0; i < 12; i++) {
			// i % 2 alternates the accounts. Slips 0, 2, … 10 go to C8 and slips 1, 3, … 11 go to
			// C9, six slips each.
			advance("S9", "1000", "W9", i % 2 == 0 ? "C8" : "C9");
		}
		HB0070AdjustmentOutputListPanelCtrl ctrl = JobTestSupport.open("HB0070", HB0070AdjustmentOutputListPanelCtrl.class);
		HB0070AdjustmentOutputListPanel panel = (HB0070AdjustmentOutputListPanel) ctrl.getPanel();
		File xls = new File(SystemUtil.getTemporaryDir(), "HB0070.xls");
		xls.delete();
		onEdt(() -> {
			panel.dtObjectYears.setValue(DateUtil.toYMDDate("2026/04/01"));
			panel.ctrlOffice.getField().setText("W9");
			ctrl.find();
			for (int r = 0; r < panel.ssJournal.getDataSource().getNumRows(); r++) {
				((TCheckBox) panel.ssJournal.getComponent(r, 0)).setSelected(true);
			}
			ctrl.print();
			return null;
		});
		assertEquals(Arrays.asList("Q00011: Q00011"), messages());
		HSSFWorkbook book = new HSSFWorkbook(new FileInputStream(xls));
		// Sheet 11 is the twelfth slip, whose index is odd, so its account is C9. It is the sixth
		// C9 slip, which gives S9 C9 (6). Sheet 2 is the second C8 slip, which gives S9 C8 (2).
		assertEquals(Arrays.asList(12, "S9 C8", "S9 C9", "S9 C8 (2)", "S9 C9 (6)"), Arrays.asList(book.getNumberOfSheets(),
			book.getSheetName(0), book.getSheetName(1), book.getSheetName(2), book.getSheetName(11)));
	}

	/** HB0030: 支払を二行の伝票で登録し、支払先がなければ知らせる */
	@Test
	public void hb0030PaymentInput() throws Exception {
		userOffice("M0");
		basicInfo();
		HB0030PaymentInputListPanelCtrl ctrl = onEdt(HB0030PaymentInputListPanelCtrl::new);
		HB0030PaymentInputListPanel panel = (HB0030PaymentInputListPanel) ctrl.getPanel();
		onEdt(() -> {
			panel.dtAppropriateDate.setValue(DateUtil.toYMDDate("2026/04/10"));
			// This settle runs before a payee is entered and is refused with I00002 [C00671].
			ctrl.settle();
			panel.ctrlPayeeTrader.getField().setText("T1");
			panel.ctrlPaymentTerms.getField().setText("B1");
			panel.dtPaymentDate.setValue(DateUtil.toYMDDate("2026/04/30"));
			// The header amount of 3000 matches the two rows: 1000 + 2000 = 3000.
			panel.numPaymentMoneyPnlHeader.setValue("3000");
			ctrl.lostFocus("numPaymentMoneyPnlHeader");
			panel.ctrlOutLine.getNotice().setText("payment");
			for (String amount : new String[] { "1000", "2000" }) {
				panel.ctrlAgencyAC.getField().setText("A1");
				panel.dtOccurrenceDate.setValue(DateUtil.toYMDDate("2026/04/10"));
				panel.ctrlOffice.getField().setText("M0");
				panel.ctrlMotherShip.getField().setText("M1");
				panel.numInputFragAmount.setValue(amount);
				ctrl.lostFocus("numInputFragAmount");
				panel.ctrlTaxDivision.getField().setText("Z1");
				panel.ctrlRemarks.getNotice().setText("row");
				ctrl.settleRow();
			}
			ctrl.settle();
			return null;
		});
		assertEquals(Arrays.asList("I00002: I00002 [C00671]", "Q00004: Q00004"), messages());
		assertEquals(2, count("SELECT COUNT(*) FROM HB_DEAL_DTL d JOIN HB_DEAL_HDR h ON h.HDH_KAI_CODE = d.HDD_KAI_CODE"
			+ " AND h.HDH_DEN_NO = d.HDD_DEN_NO WHERE h.HDH_TEK = 'payment'"));
		names();
		onEdt(() -> {
			panel.dtAppropriateDate.setValue(DateUtil.toYMDDate("2026/04/10"));
			panel.ctrlPayeeTrader.getField().setText("T1");
			ctrl.lostFocus(panel.ctrlPayeeTrader, "ctrlPayeeTrader");
			panel.ctrlPaymentTerms.getField().setText("B1");
			ctrl.lostFocus(panel.ctrlPaymentTerms, "ctrlPaymentTerms");
			panel.ctrlTaxDivision.getField().setText("Z1");
			ctrl.lostFocus(panel.ctrlTaxDivision, "ctrlTaxDivision");
			return null;
		});
		// method H1 bank joins the payment method name and the bank name that names() inserts for
		// terms B1 of trader T1.
		assertEquals(Arrays.asList("trader T1", "method H1 bank", "tax Z1"), Arrays.asList(panel.ctrlPayeeTrader.getNoticeValue(),
			panel.ctrlPaymentTerms.getNoticeValue(), panel.ctrlTaxDivision.getNoticeValue()));
		// Each search dialog is opened with the code just looked up and must list exactly one row.
		assertEquals(Arrays.asList(1, 1, 1), Arrays.asList(pick("T1", () -> ctrl.searchDialog(panel.ctrlPayeeTrader, "payeeTrader")),
			pick("B1", () -> ctrl.searchDialog(panel.ctrlPaymentTerms, "paymentTerms")),
			pick("Z1", () -> ctrl.searchDialog(panel.ctrlTaxDivision, "taxDivision"))));
		assertEquals(Arrays.asList(), messages());
	}

	/** HB0040: 代理店収入を二行の伝票で登録し、摘要がなければ知らせる */
	@Test
	public void hb0040AgencyRevenueInput() throws Exception {
		userOffice("M0");
		basicInfo();
		HB0040AgencyRevenueInputFragListPanelCtrl ctrl = onEdt(HB0040AgencyRevenueInputFragListPanelCtrl::new);
		HB0040AgencyRevenueInputFragListPanel panel = (HB0040AgencyRevenueInputFragListPanel) ctrl.getPanel();
		onEdt(() -> {
			panel.dtAppropriateDate.setValue(DateUtil.toYMDDate("2026/04/10"));
			ctrl.settle();
			panel.ctrlOutLine.getNotice().setText("revenue");
			for (String amount : new String[] { "1000", "2000" }) {
				panel.ctrlAgencyAC.getField().setText("A1");
				panel.dtOccurrenceDate.setValue(DateUtil.toYMDDate("2026/04/10"));
				panel.ctrlOffice.getField().setText("M0");
				panel.ctrlMotherShip.getField().setText("M1");
				panel.numInputFragAmount.setValue(amount);
				ctrl.lostFocus("numInputFragAmount");
				panel.ctrlTaxDivision.getField().setText("Z1");
				panel.ctrlRemarks.getNotice().setText("row");
				ctrl.settleRow();
			}
			ctrl.settle();
			return null;
		});
		assertEquals(Arrays.asList("I00002: I00002 [C00384]", "Q00004: Q00004"), messages());
		assertEquals(2, count("SELECT COUNT(*) FROM HB_DEAL_DTL d JOIN HB_DEAL_HDR h ON h.HDH_KAI_CODE = d.HDD_KAI_CODE"
			+ " AND h.HDH_DEN_NO = d.HDD_DEN_NO WHERE h.HDH_TEK = 'revenue'"));
	}

	/** 伝票種類の表で、コード(列 2)が codes のどれかの行に印を付ける */
	static void kinds(TTable table, String... codes) {
		// Every row's checkbox in column 0 is set, matched or not, so a row whose column 2 code is
		// not in codes is unticked and earlier choices do not stay.
		for (int r = 0; r < table.getDataSource().getNumRows(); r++) {
			((TCheckBox) table.getComponent(r, 0)).setSelected(Arrays.asList(codes).contains(table.getDataSource().getTableDataItem(r, 2)));
		}
	}

	/** HB0060: 前渡金の伝票を種類の表の前渡金(種類 0、初期データ)で探して承認し、種類を選ばなければ知らせる */
	@Test
	public void hb0060TransactionApprove() throws Exception {
		userOffice("M0");
		// Two advances for ship L6 at office M6, of 1000 and 2000.
		advance("L6", "1000", "M6", "A1");
		advance("L6", "2000", "M6", "A1");
		HB0060TransactionApproveListPanelCtrl ctrl = JobTestSupport.open("HB0060", HB0060TransactionApproveListPanelCtrl.class);
		HB0060TransactionApproveListPanel panel = (HB0060TransactionApproveListPanel) ctrl.getPanel();
		onEdt(() -> {
			panel.ctrlOffice.getField().setText("M6");
			panel.rdoAll.setSelected(true);
			// This first search runs before any kind is ticked and is refused with W00012
			// [C00917]. Ticking kind 0 lets the second search list both slips.
			ctrl.search();
			kinds(panel.ssTransactionDetail, "0");
			ctrl.search();
			return null;
		});
		assertEquals(Arrays.asList("W00012: W00012 [C00917]"), messages());
		assertEquals(2, panel.ssJournal.getDataSource().getNumRows());
		String[] refer = new String[2];
		JobTestSupport.dialogs = w -> {
			HB0060TransactionApproveReferDialog d = (HB0060TransactionApproveReferDialog) w;
			refer[0] = d.txtCustomerCode.getText();
			// refer[1] packs the detail row count and column 2 of the first detail row into one
			// string, expected to be 1 M6.
			refer[1] = d.ssJournal.getDataSource().getNumRows() + " " + d.ssJournal.getDataSource().getTableDataItem(0, 2);
			d.btnReturn.doClick();
		};
		onEdt(() -> { panel.ssJournal.setCurrentCell(0, 0); ctrl.drilldown(); return null; });
		assertEquals(Arrays.asList("T1", "1 M6"), Arrays.asList(refer));
		onEdt(() -> {
			((TCheckBox) panel.ssJournal.getComponent(0, 0)).setSelected(true);
			((TCheckBox) panel.ssJournal.getComponent(1, 0)).setSelected(true);
			// Both rows are ticked before update("1"). Afterwards both slips of office M6 must
			// have HDH_UPD_KBN 2.
			ctrl.update("1");
			return null;
		});
		assertEquals(2, count("SELECT COUNT(*) FROM HB_DEAL_HDR h WHERE h.HDH_UPD_KBN = 2 AND EXISTS (SELECT 1 FROM HB_DEAL_DTL d"
			+ " WHERE d.HDD_DEN_NO = h.HDH_DEN_NO AND d.HDD_OFFICE_CODE = 'M6')"));
	}

	/** HB0050: 代理店収入の伝票を選んで振替伝票にし、摘要がなければ知らせる */
	@Test
	public void hb0050ExpenseTransferInput() throws Exception {
		userOffice("M0");
		basicInfo();
		post("HB0170AgencyAccountServlet", "flag", "insert", "kaiCode", "001", "acCode", "A9", "acName", "A9", "acNames", "A9",
			"acReading", "A9", "acType", "9", "acPrintKbn", "0", "kmkCode", "K1", "hkmCode", "H1", "ukmCode", "",
			"strDate", "2000/01/01", "endDate", "2099/12/31");
		for (String amount : new String[] { "1000", "2000" }) {
			post("HB0040AgencyRevenueInputFragServlet", "flag", "insert", "hdhKaiCode", "001", "hdhDenNo", "", "hdhEmpCode",
				"ADMIN", "hdhTekCode", "", "hdhTek", "to transfer", "hdhDate", "2026/04/10", "hdhUsrId", "ADMIN",
				"hddKaiCode", "001", "hddShipCode", "M1", "hddOfficeCode", "M0", "hddAcCode", "A9", "hddCurCode", "JPY",
				"hddCurRate", "1", "hddInKin", amount, "hddKin", amount, "hddZeiCode", "", "hddZeiRate", "0", "hddZeiKin",
				"0", "hddZeiBaseKin", amount, "hddGtekCode", "", "hddGtek", "row", "hddDealDate", "2026/04/10");
		}
		HB0050ExpenseTransferInputListPanelCtrl ctrl = onEdt(HB0050ExpenseTransferInputListPanelCtrl::new);
		HB0050ExpenseTransferInputListPanel panel = (HB0050ExpenseTransferInputListPanel) ctrl.getPanel();
		JobTestSupport.dialogs = w -> {
			REF0000DisplayDialog d = (REF0000DisplayDialog) w;
			d.txtAbbreviationName.setText("to transfer");
			d.btnSearch.doClick();
			d.ssJournal.setRowSelection(1, 1);
			d.ssJournal.setCurrentCell(1, 0);
			d.btnSettle.doClick();
		};
		onEdt(() -> {
			ctrl.settle();
			ctrl.searchAllDialog("btnNewTransfer");
			panel.ctrlOutLine.getNotice().setText("transfer");
			ctrl.settle();
			return null;
		});
		assertEquals(Arrays.asList("I00002: I00002 [C00384]", "Q00004: Q00004"), messages());
		assertEquals(1, count("SELECT COUNT(*) FROM HB_DEAL_HDR WHERE HDH_DEAL_KBN = 9 AND HDH_TEK = 'transfer'"));
	}

	/** HB0080: 承認した前渡金を母船ごとに精算の一覧にし、事業所がなければ知らせる */
	@Test
	public void hb0080ClearanceSettle() throws Exception {
		userOffice("M0");
		// Account A8 has type 1 and item K1/H1. Ship master V1 with trader T1 backs the vessel
		// code that motherShip always uses.
		post("HB0170AgencyAccountServlet", "flag", "insert", "kaiCode", "001", "acCode", "A8", "acName", "A8", "acNames", "A8",
			"acReading", "A8", "acType", "1", "acPrintKbn", "0", "kmkCode", "K1", "hkmCode", "H1", "ukmCode", "",
			"strDate", "2000/01/01", "endDate", "2099/12/31");
		post("HB0110ShipMasterServlet", "flag", "insert", "kaiCode", "001", "vesCode", "V1", "vesName", "V1", "vesName_S", "V1",
			"vesReading", "V1", "triCode", "T1", "strDate", "2000/01/01", "endDate", "2099/12/31");
		// L8 and L9 fall in the same month. L8 gets an advance of 1000, and L9 gets an advance of
		// 2000 plus a revenue of 2000.
		motherShip("L8", "P1", "2026/07/15");
		motherShip("L9", "P1", "2026/07/16");
		advance("L8", "1000", "M8", "A8");
		advance("L9", "2000", "M8", "A8");
		basicInfo();
		revenue("L9", "2000", "M8", "A8");
		// 前渡金(0)と代理店収入(2)の伝票を HB0060 で初期データの種類から探して承認する
		approveEntries("M8");
		// After approval, no slip of office M8 may still have HDH_UPD_KBN 1.
		assertEquals(0, count("SELECT COUNT(*) FROM HB_DEAL_HDR h WHERE h.HDH_UPD_KBN = 1 AND EXISTS (SELECT 1 FROM HB_DEAL_DTL d"
			+ " WHERE d.HDD_DEN_NO = h.HDH_DEN_NO AND d.HDD_OFFICE_CODE = 'M8')"));
		// 精算は検索時刻(秒まで)より後に更新された明細を拒むので、承認の次の秒から検索する
		Thread.sleep(1000 - System.currentTimeMillis() % 1000);
		HB0080ClearanceSettleListPanelCtrl ctrl = onEdt(HB0080ClearanceSettleListPanelCtrl::new);
		HB0080ClearanceSettleListPanel panel = (HB0080ClearanceSettleListPanel) ctrl.getPanel();
		onEdt(() -> {
			panel.dtObjectYearsShip.setValue(DateUtil.toYMDDate("2026/07/01"));
			panel.ctrlOffice.getField().setText("");
			// With an empty office the search raises I00002 [C00580]. With M8 it must list two
			// rows.
			ctrl.search();
			panel.ctrlOffice.getField().setText("M8");
			ctrl.search();
			return null;
		});
		assertEquals(Arrays.asList("I00002: I00002 [C00580]"), messages());
		assertEquals(2, panel.ssJournal.getDataSource().getNumRows());
		int[] lines = { -1 };
		JobTestSupport.dialogs = w -> {
			HB0080ClearanceSettleDetailDialog d = (HB0080ClearanceSettleDetailDialog) w;
			lines[0] = d.ssClearanceSettleList.getDataSource().getNumRows();
			d.btnReturn.doClick();
		};
		// The detail dialog opened for row 1 is expected to list two lines.
		onEdt(() -> { panel.ssJournal.setCurrentCell(1, 0); ctrl.drilldown(); return null; });
		assertEquals(2, lines[0]);
		// 確定日と入金日を入れて精算し、精算書を出す
		onEdt(() -> {
			// Columns 15 and 16 of row 1 are written straight into the data source before the row
			// is ticked and updateSettle runs.
			JCVectorDataSource ds = (JCVectorDataSource) panel.ssJournal.getDataSource();
			ds.setCell(1, 15, "2026/07/31");
			ds.setCell(1, 16, "2026/08/31");
			((TCheckBox) panel.ssJournal.getComponent(1, 0)).setSelected(true);
			ctrl.updateSettle();
			return null;
		});
		assertEquals(Arrays.asList(), messages());
		String ad = null;
		// The largest HDD_AD_DEN_NO among L9's detail rows is the number sent to the print
		// request.
		try (Connection c = RequestTransaction.getConnection(); ResultSet rs = c.createStatement().executeQuery(
			"SELECT MAX(HDD_AD_DEN_NO) FROM HB_DEAL_DTL WHERE HDD_SHIP_CODE = 'L9'")) {
			rs.next();
			ad = rs.getString(1);
		}
		File dir = Files.createTempDirectory("hb0080").toFile();
		Map<String, String> print = new HashMap<String, String>();
		print.put("flag", "print");
		print.put("KaiCode", "001");
		// Condition is that number followed by a comma.
		print.put("Condition", ad + ",");
		assertTrue(new TAppletClientBase().downloadFileCreateOnly(null, "HB0080ClearanceSettleServlet", print, dir.getPath()));
		HSSFWorkbook book = new HSSFWorkbook(new FileInputStream(new File(dir, "HB0080.xls")));
		// The one settled ship is expected to produce two sheets, L9A and L9B.
		assertEquals(Arrays.asList(2, "L9A", "L9B"), Arrays.asList(book.getNumberOfSheets(), book.getSheetName(0), book.getSheetName(1)));
	}

	/**
	 * HB0080: 四隻の母船の承認した前渡金(1,000 から 4,000)と代理店収入(1,500)を精算し、精算書を出すと、母船ごとに集計と用船者の
	 * 二枚のシートが出る
	 */
	@Test
	public void hb0080SettlementOfFourShips() throws Exception {
		userOffice("M0");
		basicInfo();
		post("HB0170AgencyAccountServlet", "flag", "insert", "kaiCode", "001", "acCode", "C7", "acName", "C7", "acNames", "C7",
			"acReading", "C7", "acType", "1", "acPrintKbn", "0", "kmkCode", "K1", "hkmCode", "H1", "ukmCode", "",
			"strDate", "2000/01/01", "endDate", "2099/12/31");
		post("HB0110ShipMasterServlet", "flag", "insert", "kaiCode", "001", "vesCode", "V9", "vesName", "V9", "vesName_S", "V9",
			"vesReading", "V9", "triCode", "T1", "strDate", "2000/01/01", "endDate", "2099/12/31");
		String[] ships = { "S5", "S6", "S7", "S8" };
		// Ship i gets an advance of (i + 1) thousand, from 1000 for S5 to 4000 for S8, plus a
		// revenue of 1500. Its day is built as 1 followed by i, so the four ships fall on four
		// different days of the same month.
		for (int i = 0; i < ships.length; i++) {
			post("HB0010MotherShipEntryServlet", "flag", "insert", "shpKaiCode", "001", "shpShipCode", ships[i], "shpVesselCode",
				"V9", "shpVoyage", "001", "shpPpKbn", "1", "shpPortCode", "P1", "shpAllDate", "2026/08/1" + i, "shpSaiDate",
				"2026/08/1" + i, "shpUsrCode", "ADMIN", "officeCode", "M0");
			advance(ships[i], (i + 1) + "000", "M5", "C7");
			revenue(ships[i], "1500", "M5", "C7");
		}
		approveEntries("M5");
		// 精算は検索時刻(秒まで)より後に更新された明細を拒むので、承認の次の秒から検索する
		Thread.sleep(1000 - System.currentTimeMillis() % 1000);
		HB0080ClearanceSettleListPanelCtrl ctrl = JobTestSupport.open("HB0080", HB0080ClearanceSettleListPanelCtrl.class);
		HB0080ClearanceSettleListPanel panel = (HB0080ClearanceSettleListPanel) ctrl.getPanel();
		File xls = new File(SystemUtil.getTemporaryDir(), "HB0080.xls");
		xls.delete();
		onEdt(() -> {
			panel.dtObjectYearsShip.setValue(DateUtil.toYMDDate("2026/08/01"));
			panel.ctrlOffice.getField().setText("M5");
			// chkSettleFinishException is cleared before the search. After updateSettle, the rows
			// present in the table are ticked again before print.
			panel.chkSettleFinishException.setSelected(false);
			ctrl.search();
			JCVectorDataSource ds = (JCVectorDataSource) panel.ssJournal.getDataSource();
			for (int r = 0; r < ds.getNumRows(); r++) {
				ds.setCell(r, 15, "2026/08/31");
				ds.setCell(r, 16, "2026/09/30");
				((TCheckBox) panel.ssJournal.getComponent(r, 0)).setSelected(true);
			}
			ctrl.updateSettle();
			for (int r = 0; r < panel.ssJournal.getDataSource().getNumRows(); r++) {
				((TCheckBox) panel.ssJournal.getComponent(r, 0)).setSelected(true);
			}
			ctrl.print();
			return null;
		});
		assertEquals(Arrays.asList("Q00011: Q00011"), messages());
		HSSFWorkbook book = new HSSFWorkbook(new FileInputStream(xls));
		// Eight sheets means two per ship for four ships: sheet 0 is S5A, sheet 1 is S5B and sheet
		// 7 is S8B.
		assertEquals(Arrays.asList(8, "S5A", "S5B", "S8B"), Arrays.asList(book.getNumberOfSheets(), book.getSheetName(0),
			book.getSheetName(1), book.getSheetName(7)));
	}

	/** HB0040: 母船の代理店収入を一行(税なし)で登録する */
	private static void revenue(String ship, String kin, String office, String acCode) throws Exception {
		// The revenue slip carries no tax: the tax code is empty, the tax rate and tax amount are
		// 0, and the taxable base equals the amount.
		post("HB0040AgencyRevenueInputFragServlet", "flag", "insert", "hdhKaiCode", "001", "hdhDenNo", "", "hdhEmpCode", "ADMIN",
			"hdhTekCode", "", "hdhTek", "revenue " + ship, "hdhDate", "2026/04/10", "hdhUsrId", "ADMIN", "hddKaiCode", "001",
			"hddShipCode", ship, "hddOfficeCode", office, "hddAcCode", acCode, "hddCurCode", "JPY", "hddCurRate", "1", "hddInKin", kin,
			"hddKin", kin, "hddZeiCode", "", "hddZeiRate", "0", "hddZeiKin", "0", "hddZeiBaseKin", kin, "hddGtekCode", "",
			"hddGtek", "row", "hddDealDate", "2026/04/10");
	}

	/** HB0060: 事業所の前渡金(0)と代理店収入(2)の伝票を初期データの種類から探して全部承認する */
	private static void approveEntries(String office) throws Exception {
		HB0060TransactionApproveListPanelCtrl approve = JobTestSupport.open("HB0060", HB0060TransactionApproveListPanelCtrl.class);
		HB0060TransactionApproveListPanel list = (HB0060TransactionApproveListPanel) approve.getPanel();
		onEdt(() -> {
			list.ctrlOffice.getField().setText(office);
			// rdoEntry is chosen and kinds 0 and 2 are ticked before the search. Every listed row
			// is then ticked and approved with update("1").
			list.rdoEntry.setSelected(true);
			kinds(list.ssTransactionDetail, "0", "2");
			approve.search();
			for (int r = 0; r < list.ssJournal.getDataSource().getNumRows(); r++) {
				((TCheckBox) list.ssJournal.getComponent(r, 0)).setSelected(true);
			}
			approve.update("1");
			return null;
		});
	}

	/** HB0100: 前渡金(種類 0、初期データ)の二枚の伝票の仕訳を作って未作成の一覧から外し、事業所がなければ知らせる */
	@Test
	public void hb0100AutoMaking() throws Exception {
		basicInfo();
		userOffice("M0");
		// Two advances at office M8, booked to agency account A1.
		advance("L8", "1000", "M8", "A1");
		advance("L8", "2000", "M8", "A1");
		HB0100CharteringIncomeAutomaticOperationSortMakingListPanelCtrl ctrl = JobTestSupport.open("HB0100",
			HB0100CharteringIncomeAutomaticOperationSortMakingListPanelCtrl.class);
		HB0100CharteringIncomeAutomaticOperationSortMakingListPanel panel = (HB0100CharteringIncomeAutomaticOperationSortMakingListPanel) ctrl.getPanel();
		onEdt(() -> {
			// The first search has no office set and is refused with I00002 [C00580].
			ctrl.search();
			panel.ctrlOffice.getField().setText("M8");
			panel.rdoNotYetMake.setSelected(true);
			kinds(panel.ssTransactionDetail, "0");
			ctrl.search();
			return null;
		});
		assertEquals(Arrays.asList("I00002: I00002 [C00580]"), messages());
		assertEquals(2, panel.ssJournal.getDataSource().getNumRows());
		onEdt(() -> {
			((TCheckBox) panel.ssJournal.getComponent(0, 0)).setSelected(true);
			((TCheckBox) panel.ssJournal.getComponent(1, 0)).setSelected(true);
			ctrl.makingExecution();
			return null;
		});
		assertEquals(Arrays.asList("Q00011: Q00011"), messages());
		// After making, the list of not-yet-made slips must be empty. Two journal rows for M8 must
		// exist with item K1 and amounts of 1000 and 2000.
		assertEquals(0, panel.ssJournal.getDataSource().getNumRows());
		assertEquals(2, count("SELECT COUNT(*) FROM IF_SWK_DAT i JOIN HB_DEAL_DTL d ON d.HDD_DEN_NO = i.SWK_DEN_NO"
			+ " WHERE d.HDD_OFFICE_CODE = 'M8' AND i.SWK_DC_KBN = 0 AND i.SWK_KMK_CODE = 'K1' AND i.SWK_KIN IN (1000, 2000)"));
	}

	/**
	 * HB0100: HB0030 で入れた税込みの支払伝票(700 と 1,400、税 01)の仕訳は、明細を税抜きで、仮払消費税を借方に、支払科目を
	 * 支払額で貸方に立てて 2,100 で釣り合う. 代理店収入(1,100、税 02)は収入を税抜きで、仮受消費税を貸方に、未収科目を借方に立てる
	 */
	@Test
	public void hb0100JournalOfTaxedSlips() throws Exception {
		userOffice("M0");
		basicInfo("1310", "", "1210", "");
		// X5 has type 0 and books to 5110. X4 has type 1 and books to 4110.
		for (String[] account : new String[][] { { "X5", "0", "5110" }, { "X4", "1", "4110" } }) {
			post("HB0170AgencyAccountServlet", "flag", "insert", "kaiCode", "001", "acCode", account[0], "acName", account[0],
				"acNames", account[0], "acReading", account[0], "acType", account[1], "acPrintKbn", "0", "kmkCode", account[2],
				"hkmCode", "", "ukmCode", "", "strDate", "2000/01/01", "endDate", "2099/12/31");
		}
		taxedPayment("2026/04", "X5", "J5", "M1", "taxed");
		// The revenue amount is 1100, with tax code 02, rate 10 and tax 100.
		post("HB0040AgencyRevenueInputFragServlet", "flag", "insert", "hdhKaiCode", "001", "hdhDenNo", "", "hdhEmpCode", "ADMIN",
			"hdhTekCode", "", "hdhTek", "taxed", "hdhDate", "2026/04/10", "hdhUsrId", "ADMIN", "hddKaiCode", "001", "hddShipCode", "M1",
			"hddOfficeCode", "J5", "hddAcCode", "X4", "hddCurCode", "JPY", "hddCurRate", "1", "hddInKin", "1100", "hddKin", "1100",
			"hddZeiCode", "02", "hddZeiRate", "10", "hddZeiKin", "100", "hddZeiBaseKin", "100", "hddGtekCode", "", "hddGtek", "row",
			"hddDealDate", "2026/04/10");
		HB0100CharteringIncomeAutomaticOperationSortMakingListPanelCtrl ctrl = JobTestSupport.open("HB0100",
			HB0100CharteringIncomeAutomaticOperationSortMakingListPanelCtrl.class);
		HB0100CharteringIncomeAutomaticOperationSortMakingListPanel panel = (HB0100CharteringIncomeAutomaticOperationSortMakingListPanel) ctrl.getPanel();
		onEdt(() -> {
			panel.ctrlOffice.getField().setText("J5");
			panel.rdoNotYetMake.setSelected(true);
			// Kinds 1 and 2 are ticked, and the journal lines read below carry SWK_DEN_SYU values
			// 1 and 2.
			kinds(panel.ssTransactionDetail, "1", "2");
			ctrl.search();
			for (int r = 0; r < panel.ssJournal.getDataSource().getNumRows(); r++) {
				((TCheckBox) panel.ssJournal.getComponent(r, 0)).setSelected(true);
			}
			ctrl.makingExecution();
			return null;
		});
		assertEquals(Arrays.asList("Q00004: Q00004", "Q00011: Q00011"), messages());
		List<String> lines = new ArrayList<String>();
		try (Connection c = RequestTransaction.getConnection(); ResultSet rs = c.createStatement().executeQuery(
			"SELECT i.SWK_DEN_SYU || ' ' || i.SWK_DC_KBN || ' ' || i.SWK_KMK_CODE || ' ' || CAST(i.SWK_KIN AS BIGINT) FROM IF_SWK_DAT i"
				+ " JOIN HB_DEAL_HDR h ON h.HDH_DEN_NO = i.SWK_DEN_NO WHERE h.HDH_TEK = 'taxed' ORDER BY i.SWK_DEN_SYU, i.SWK_GYO_NO")) {
			while (rs.next()) {
				lines.add(rs.getString(1));
			}
		}
		// The kind 1 lines balance as 637 + 1273 + 63 + 127 = 2100 against 2100 on 1310, and each
		// detail splits as 700 = 637 + 63 and 1400 = 1273 + 127. The kind 2 lines balance as 1000
		// + 100 = 1100 against 1210.
		assertEquals(Arrays.asList("1 1 5110 637", "1 1 5110 1273", "1 0 1310 2100", "1 1 1410 63", "1 1 1410 127", "2 0 4110 1000",
			"2 1 1210 1100", "2 0 2210 100"), lines);
	}

	/**
	 * HB0030 (メインウィンドウから): 月 month の 10 日(支払日は 28 日)に、取引先 0001 への税込みの支払伝票(700 と 1,400、税 01)を、
	 * 代理店勘定 account、事業所 office、母船 ship、摘要 outline で入れる
	 */
	static void taxedPayment(String month, String account, String office, String ship, String outline) throws Exception {
		HB0030PaymentInputListPanelCtrl pay = JobTestSupport.open("HB0030", HB0030PaymentInputListPanelCtrl.class);
		HB0030PaymentInputListPanel p = (HB0030PaymentInputListPanel) pay.getPanel();
		onEdt(() -> {
			p.dtAppropriateDate.setValue(DateUtil.toYMDDate(month + "/10"));
			p.ctrlPayeeTrader.getField().setText("0001");
			p.ctrlPaymentTerms.getField().setText("1");
			p.dtPaymentDate.setValue(DateUtil.toYMDDate(month + "/28"));
			// The header amount of 2100 equals the rows: 700 + 1400 = 2100.
			p.numPaymentMoneyPnlHeader.setValue("2100");
			pay.lostFocus("numPaymentMoneyPnlHeader");
			p.ctrlOutLine.getNotice().setText(outline);
			for (String amount : new String[] { "700", "1400" }) {
				p.ctrlAgencyAC.getField().setText(account);
				// The agency account and the tax code are looked up for each row before its amount
				// is entered.
				pay.lostFocus(p.ctrlAgencyAC, "ctrlAgencyAC");
				p.dtOccurrenceDate.setValue(DateUtil.toYMDDate(month + "/10"));
				p.ctrlOffice.getField().setText(office);
				p.ctrlMotherShip.getField().setText(ship);
				p.ctrlTaxDivision.getField().setText("01");
				pay.lostFocus(p.ctrlTaxDivision, "ctrlTaxDivision");
				p.numInputFragAmount.setValue(amount);
				pay.lostFocus("numInputFragAmount");
				p.ctrlRemarks.getNotice().setText("row");
				pay.settleRow();
			}
			pay.settle();
			return null;
		});
	}

	/** HB0030 (メインウィンドウから): 支払先から Tab で、その照会が開けた支払条件に移り、誤った条件は知らせる */
	@Test
	public void hb0030TabFromPayeeToTerms() throws Exception {
		userOffice("M0");
		basicInfo();
		names();
		HB0030PaymentInputListPanelCtrl ctrl = JobTestSupport.open("HB0030", HB0030PaymentInputListPanelCtrl.class);
		HB0030PaymentInputListPanel panel = (HB0030PaymentInputListPanel) ctrl.getPanel();
		onEdt(() -> { panel.dtAppropriateDate.setValue(DateUtil.toYMDDate("2026/04/10")); return null; });
		// 支払先の欄に入る(画面がまだ前に出ていなければ、出るまで求め直す)
		JobTestSupport.waitFor(() -> {
			panel.ctrlPayeeTrader.getField().requestFocus();
			return panel.ctrlPayeeTrader.getField().isFocusOwner();
		});
		// T1 goes into the payee field, then B9 and B1 into the terms field. Each step waits until
		// the field owns focus, then types and tabs on, so the verifiers run on real focus
		// changes.
		String[] codes = { "T1", "B9", "B1" };
		for (int i = 0; i < codes.length; i++) {
			TButtonField field = i == 0 ? panel.ctrlPayeeTrader : panel.ctrlPaymentTerms;
			String code = codes[i];
			JobTestSupport.waitFor(() -> field.getField().isFocusOwner());
			onEdt(() -> { field.getField().setText(code); field.getField().transferFocus(); return null; });
		}
		// Waiting until the terms field loses focus makes sure the lookup on B1 has run before
		// settle.
		JobTestSupport.waitFor(() -> !panel.ctrlPaymentTerms.getField().isFocusOwner());
		onEdt(() -> { ctrl.settle(); return null; });
		// B9 is expected to be refused with W00081 [B9], and settle then stops with I00002
		// [C00229]. The notice and the payment date come from B1.
		assertEquals(Arrays.asList("W00081: W00081 [B9]", "I00002: I00002 [C00229]"), messages());
		assertEquals(Arrays.asList("method H1 bank", "2026/04/30"), Arrays.asList(panel.ctrlPaymentTerms.getNoticeValue(),
			DateUtil.toYMDString(panel.dtPaymentDate.getValue())));
		SwingUtilities.getWindowAncestor(panel).dispose();
	}

	/**
	 * HB0050 (メインウィンドウから): HB0040 で入れた収入の一般管理費(科目区分 9)の行を振替伝票にする. HB0040 は前渡金の科目を知らせる
	 */
	@Test
	public void hb0050TransferOfRevenueEnteredOnHb0040() throws Exception {
		userOffice("M0");
		basicInfo();
		motherShip("L4", "P1", "2026/04/20");
		// R4 has type 1, G4 type 9 and D4 type 2, all on item K1/H1.
		for (String[] account : new String[][] { { "R4", "1" }, { "G4", "9" }, { "D4", "2" } }) {
			post("HB0170AgencyAccountServlet", "flag", "insert", "kaiCode", "001", "acCode", account[0], "acName", account[0], "acNames",
				account[0], "acReading", account[0], "acType", account[1], "acPrintKbn", "0", "kmkCode", "K1", "hkmCode", "H1", "ukmCode",
				"", "strDate", "2000/01/01", "endDate", "2099/12/31");
		}
		HB0040AgencyRevenueInputFragListPanelCtrl revenue = JobTestSupport.open("HB0040", HB0040AgencyRevenueInputFragListPanelCtrl.class);
		HB0040AgencyRevenueInputFragListPanel p = (HB0040AgencyRevenueInputFragListPanel) revenue.getPanel();
		onEdt(() -> {
			p.dtAppropriateDate.setValue(DateUtil.toYMDDate("2026/04/10"));
			p.ctrlOutLine.getNotice().setText("revenue 4");
			for (String[] line : new String[][] { { "D4", "500" }, { "R4", "1000" }, { "G4", "2000" } }) {
				p.ctrlAgencyAC.getField().setText(line[0]);
				// A row is entered only when lostFocus accepts the account. The expected messages
				// show D4 refused with W00081 [D4].
				if (revenue.lostFocus(p.ctrlAgencyAC, "ctrlAgencyAC")) {
					p.dtOccurrenceDate.setValue(DateUtil.toYMDDate("2026/04/10"));
					p.ctrlOffice.getField().setText("M0");
					p.ctrlMotherShip.getField().setText("L4");
					p.numInputFragAmount.setValue(line[1]);
					revenue.lostFocus("numInputFragAmount");
					p.ctrlRemarks.getNotice().setText("row");
					revenue.settleRow();
				}
			}
			revenue.settle();
			return null;
		});
		assertEquals(Arrays.asList("W00081: W00081 [D4]", "Q00004: Q00004"), messages());
		HB0050ExpenseTransferInputListPanelCtrl ctrl = JobTestSupport.open("HB0050", HB0050ExpenseTransferInputListPanelCtrl.class);
		HB0050ExpenseTransferInputListPanel panel = (HB0050ExpenseTransferInputListPanel) ctrl.getPanel();
		JobTestSupport.dialogs = w -> {
			REF0000DisplayDialog d = (REF0000DisplayDialog) w;
			d.txtAbbreviationName.setText("revenue 4");
			d.btnSearch.doClick();
			// Only row 0 is made current. The transfer list is then expected to hold one row: the
			// G4 line of 2000.
			d.ssJournal.setCurrentCell(0, 0);
			d.btnSettle.doClick();
		};
		onEdt(() -> { ctrl.searchAllDialog("btnNewTransfer"); return null; });
		assertEquals(1, panel.ssJournal.getDataSource().getNumRows());
		onEdt(() -> { ctrl.settle(); return null; });
		assertEquals(Arrays.asList("Q00004: Q00004"), messages());
		assertEquals(1, count("SELECT COUNT(*) FROM HB_DEAL_HDR h JOIN HB_DEAL_DTL d ON d.HDD_DEN_NO = h.HDH_DEN_NO WHERE h.HDH_DEAL_KBN = 9"
			+ " AND h.HDH_TEK = 'revenue 4' AND d.HDD_AC_CODE = 'G4' AND d.HDD_KIN = 2000"));
		SwingUtilities.getWindowAncestor(p).dispose();
		SwingUtilities.getWindowAncestor(panel).dispose();
	}

	/** 一覧で列 column が code の行を選ぶ */
	static void select(TTable table, int column, String code) {
		// Every matching row is made current in turn, so with duplicates the last match wins. When
		// nothing matches, the current cell is left as it was.
		for (int r = 0; r < table.getDataSource().getNumRows(); r++) {
			if (code.equals(table.getDataSource().getTableDataItem(r, column))) {
				table.setCurrentCell(r, 0);
			}
		}
	}

	/** HB0130, HB0120, HB0110, HB0150, HB0170, HB0010 (メインウィンドウから): 登録した行を一覧で選んで削除すると、その行が消える */
	@Test
	public void masterDeletesRow() throws Exception {
		userOffice("M0");
		HB0130PortMasterListPanelCtrl port = JobTestSupport.open("HB0130", HB0130PortMasterListPanelCtrl.class);
		HB0130PortMasterListPanel portPanel = (HB0130PortMasterListPanel) port.getPanel();
		JobTestSupport.dialogs = w -> {
			HB0130PortMasterDialog d = (HB0130PortMasterDialog) w;
			d.ctrlPortCode.setValue("P3");
			d.ctrlPortName.setValue("port P3");
			d.ctrlPortAbbreviationName.setValue("P3");
			d.ctrlPortSearchName.setValue("P3");
			d.ctrlChargeOffice.getField().setText("M0");
			period(d.dtBeginDate, d.dtEndDate);
			d.btnSettle.doClick();
		};
		onEdt(() -> { port.insert(); return null; });
		HB0120OfficeMasterListPanelCtrl office = JobTestSupport.open("HB0120", HB0120OfficeMasterListPanelCtrl.class);
		HB0120OfficeMasterListPanel officePanel = (HB0120OfficeMasterListPanel) office.getPanel();
		JobTestSupport.dialogs = w -> {
			HB0120OfficeMasterDialog d = (HB0120OfficeMasterDialog) w;
			d.ctrlOfficeCode.setValue("F3");
			d.ctrlOfficeName.setValue("office F3");
			d.ctrlOfficeAbbreviationName.setValue("F3");
			d.ctrlOfficeNameForSearch.setValue("F3");
			d.ctrlAppropriateDepartment.getField().setText("100");
			period(d.dtBeginDate, d.dtEndDate);
			d.btnSettle.doClick();
		};
		onEdt(() -> { office.insert(); return null; });
		HB0110ShipMasterListPanelCtrl ship = JobTestSupport.open("HB0110", HB0110ShipMasterListPanelCtrl.class);
		HB0110ShipMasterListPanel shipPanel = (HB0110ShipMasterListPanel) ship.getPanel();
		JobTestSupport.dialogs = w -> {
			HB0110ShipMasterDialog d = (HB0110ShipMasterDialog) w;
			d.ctrlShipCode.setValue("S3");
			d.ctrlShipName.setValue("ship S3");
			d.ctrlShipAbbreviationName.setValue("S3");
			d.ctrlShipSearchName.setValue("S3");
			d.ctrlShipCompany.getField().setText("0001");
			period(d.dtBeginDate, d.dtEndDate);
			d.btnSettle.doClick();
		};
		onEdt(() -> { ship.insert(); return null; });
		HB0150EnteringPortPurposeMasterPanelCtrl purpose = JobTestSupport.open("HB0150", HB0150EnteringPortPurposeMasterPanelCtrl.class);
		HB0150EnteringPortPurposeMasterPanel purposePanel = (HB0150EnteringPortPurposeMasterPanel) purpose.getPanel();
		JobTestSupport.dialogs = w -> {
			HB0150EnteringPortPurposeMasterDialog d = (HB0150EnteringPortPurposeMasterDialog) w;
			d.ctrlPurposeDivision.setValue("3");
			d.ctrlPurposeName.setValue("purpose 3");
			d.btnSettle.doClick();
		};
		onEdt(() -> { purpose.insert(); return null; });
		HB0170AgencyAccountMasterPanelCtrl account = JobTestSupport.open("HB0170", HB0170AgencyAccountMasterPanelCtrl.class);
		HB0170AgencyAccountMasterPanel accountPanel = (HB0170AgencyAccountMasterPanel) account.getPanel();
		JobTestSupport.dialogs = w -> {
			HB0170EditDisplayDialog d = (HB0170EditDisplayDialog) w;
			d.ctrlAccountCode.setValue("AC3");
			d.ctrlAccountName.setValue("account AC3");
			d.ctrlAccountAbbreviationName.setValue("AC3");
			d.ctrlAccountNameForSearch.setValue("AC3");
			d.ctrlItemUnit.getTItemField().getField().setText("5110");
			d.ctrlItemUnit.getTItemField().getField().getInputVerifier().verify(d.ctrlItemUnit.getTItemField().getField());
			period(d.dtBeginDate, d.dtEndDate);
			d.btnSettle.doClick();
		};
		onEdt(() -> { account.insert(); return null; });
		HB0010MotherShipEntryListPanelCtrl mother = JobTestSupport.open("HB0010", HB0010MotherShipEntryListPanelCtrl.class);
		HB0010MotherShipEntryListPanel motherPanel = (HB0010MotherShipEntryListPanel) mother.getPanel();
		JobTestSupport.dialogs = w -> {
			HB0010MotherShipEntryEditDialog d = (HB0010MotherShipEntryEditDialog) w;
			d.lblMotherShipCode.setValue("M3");
			d.ctrlShip.getField().setText("S3");
			d.ctrlPort.getField().setText("P3");
			d.txtVoy.setValue("003");
			try {
				d.dtEnteringPortDay.setValue(DateUtil.toYMDDate("2026/04/01"));
				d.dtDepartureDay.setValue(DateUtil.toYMDDate("2026/04/03"));
			} catch (ParseException e) {
				throw new IllegalStateException(e);
			}
			d.btnSettle.doClick();
		};
		// The list panel's office is set to M0 before insert.
		onEdt(() -> { motherPanel.ctrlOffice.getField().setText("M0"); mother.insert(); return null; });
		assertEquals(Arrays.asList("Q00004: Q00004 []"), messages());
		// The query adds one COUNT per master table, each for the code just saved. A total of 6
		// means every save landed, and the 0 expected at the end means every delete did.
		String rows = "SELECT (SELECT COUNT(*) FROM HB_SHIP_DTL WHERE SHP_SHIP_CODE = 'M3') + (SELECT COUNT(*) FROM HB_PORT_MST"
			+ " WHERE PORT_CODE = 'P3') + (SELECT COUNT(*) FROM HB_OFFICE_MST WHERE OFFICE_CODE = 'F3') + (SELECT COUNT(*) FROM HB_SHIP_MST"
			+ " WHERE VESSEL_CODE = 'S3') + (SELECT COUNT(*) FROM HB_PURP_MST WHERE PP_KBN = '3') + (SELECT COUNT(*) FROM HB_AC_MST"
			+ " WHERE AC_CODE = 'AC3') FROM DUAL";
		assertEquals(6, count(rows));
		// The mother ship is deleted first, then the port, office, ship, purpose and account. Each
		// delete except purpose follows a search on its own code as both begin and end.
		onEdt(() -> {
			motherPanel.ctrlBeginCode.getField().setText("M3");
			motherPanel.ctrlEndCode.getField().setText("M3");
			mother.Search();
			mother.delete();
			portPanel.ctrlBeginCode.getField().setText("P3");
			portPanel.ctrlEndCode.getField().setText("P3");
			port.search();
			port.delete();
			officePanel.ctrlBeginCode.getField().setText("F3");
			officePanel.ctrlEndCode.getField().setText("F3");
			office.search();
			office.delete();
			shipPanel.ctrlBeginCode.getField().setText("S3");
			shipPanel.ctrlEndCode.getField().setText("S3");
			ship.search();
			ship.delete();
			purpose.find();
			select(purposePanel.ssJournal, 0, "3");
			purpose.delete();
			accountPanel.ctrlBeginAccount.getField().setText("AC3");
			accountPanel.ctrlEndAccount.getField().setText("AC3");
			account.find();
			account.delete();
			return null;
		});
		// Six deletes are expected to give seven messages: Q00016 for each of the six, plus W00100
		// in second place.
		assertEquals(Arrays.asList("Q00016: Q00016", "W00100: W00100", "Q00016: Q00016", "Q00016: Q00016", "Q00016: Q00016",
			"Q00016: Q00016", "Q00016: Q00016"), messages());
		assertEquals(0, count(rows));
	}
}
