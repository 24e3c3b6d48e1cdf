/*
 * Runs the owner programs of the trans2 module through their controllers on the Swing event thread
 * and checks what they save and show. Each test queues a JobTestSupport.dialogs hook that fills
 * and settles whatever dialog the next button click opens. It then compares the collected messages
 * and queries the tables directly. The assertions treat messages() as returning only what was
 * shown since its previous call. Tests run in name order and share one database, so earlier tests
 * leave data for later ones: ow0010 leaves the contracts for C1 and C2, ow0230 leaves the 10-year
 * term that ow0250 counts, and S0 is removed before ow0290 counts ship forms.
 */
package jp.co.zaltefen.trans2.ow.ui;

import static jp.co.zaltefen.trans.common.JobTestSupport.messages;
import static jp.co.zaltefen.trans.common.JobTestSupport.onEdt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;

import jp.co.zaltefen.trans.common.JobTestSupport;
import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.owner.ui.OW0030EditDisplayDialog;
import jp.co.zaltefen.trans.owner.ui.OW0030ShipBudgetInformationRegistrationPanel;
import jp.co.zaltefen.trans.owner.ui.OW0030ShipBudgetInformationRegistrationPanelCtrl;
import jp.co.zaltefen.trans.owner.ui.OW0110ExpenseUpRateMasterPanel;
import jp.co.zaltefen.trans.owner.ui.OW0110ExpenseUpRateMasterPanelCtrl;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.ow.define.ContractStatus;
import jp.co.zaltefen.trans2.ow.define.OwnerContractType;
import jp.co.zaltefen.trans2.ow.model.fp.FinancialProjectionGetterCondition;
import jp.co.zaltefen.trans2.ow.model.fp.FinancialProjectionManager;
import jp.co.zaltefen.trans2.ow.model.shipbuild.OW_SHIPBUILD_DTL;
import jp.co.zaltefen.trans2.ow.model.shipbuild.OW_SHIPBUILD_HDR;
import jp.co.zaltefen.trans2.ow.model.shipbuild.ShipbuildContractInfomationManager;
import jp.co.zaltefen.trans2.ow.ui.OW0020CharteringContractInformationRegistrationEditDisplayDialogCtrl.deliverySC;
import jp.co.zaltefen.trans2.ow.ui.OW0020CharteringContractInformationRegistrationEditDisplayDialogCtrl.hireSC;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.BeforeClass;
import org.seasar.extension.tx.RequestTransaction;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * 船主(001_zaltefen)の trans2 のジョブ: 各プログラムをそのコントローラで動かす.
 * 名前の順に動く: OW0250 は OW0230 の期間を使う.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class Ow2JobsTest {

	@BeforeClass
	public static void start() throws Exception {
		// The container is started from the test dicon before any connection is taken from
		// RequestTransaction below.
		JobTestSupport.start("001_zaltefen-test.dicon");
		// Customer T2 is later used as builder and seller in deliveryRow, as charterer in charter
		// and as manager company in ow0030. Its validity range from 1900 to 2099 covers every date
		// these tests enter.
		try (Connection con = RequestTransaction.getConnection(); Statement st = con.createStatement()) {
			// 取引先 T2(造船所、売主、傭船者)
			st.executeUpdate("MERGE INTO TRI_MST (KAI_CODE, TRI_CODE, TRI_NAME, TRI_NAME_S, TRI_NAME_K, STR_DATE, END_DATE)"
				+ " VALUES ('001', 'T2', 'customer T2', 'T2', 'T2', DATE '1900-01-01', DATE '2099-12-31')");
		}
	}

	/** OW0290: 船便を二件登録し(重複は知らせる)、検索する */
	@Test
	public void ow0290ShipFormMaster() throws Exception {
		// onEdt returns whatever the lambda returns, so the started controller can be used outside
		// the event thread.
		OW0290ShipFormMasterPanelCtrl ctrl = onEdt(() -> {
			OW0290ShipFormMasterPanelCtrl c = new OW0290ShipFormMasterPanelCtrl();
			c.start();
			return c;
		});
		// The third round repeats F1. Three tries with one message and a search result of 2 rows
		// show that the repeat was refused and not stored.
		for (String code : new String[] { "F1", "F2", "F1" }) {
			// The hook fills the dialog and settles it. If the dialog is still visible afterwards,
			// the entry was refused, and it is closed so the btnNew click can return.
			JobTestSupport.dialogs = w -> {
				OW0290ShipFormMasterDialog d = (OW0290ShipFormMasterDialog) w;
				d.ctrlCode.setValue(code);
				d.ctrlName.setValue("form " + code);
				d.ctrlNames.setValue("f " + code);
				d.ctrlNamek.setValue("k " + code);
				d.btnSettle.doClick();
				if (d.isVisible()) {
					d.btnClose.doClick();
				}
			};
			onEdt(() -> { ctrl.mainView.btnNew.doClick(); return null; });
		}
		// This is the only message from all three rounds, raised by the repeated F1.
		assertEquals(Arrays.asList("I00148: I00148 [COW249]"), messages());
		// The table is changed locally before searching, so the count of 2 comes from the search
		// and not from rows left by the new-entry rounds.
		onEdt(() -> { ctrl.mainView.tbl.removeRow(); ctrl.mainView.btnSearch.doClick(); return null; });
		assertEquals(2, ctrl.mainView.tbl.getRowCount());
	}

	/** OW0240: 二隻の売却予定を登録して検索し、船のない登録は知らせる */
	@Test
	public void ow0240SellVesselProjection() throws Exception {
		OW0240SellVesselProjectionPanelCtrl ctrl = onEdt(() -> {
			OW0240SellVesselProjectionPanelCtrl c = new OW0240SellVesselProjectionPanelCtrl();
			c.start();
			return c;
		});
		// 2027/03/01 is the sale month used for every round.
		java.util.Date ym = DateUtil.toYMDDate("2027/03/01");
		// The empty vessel code is refused with the first expected message. W1 and W2 each add the
		// same pair of messages, which gives five in total.
		for (String vessel : new String[] { "", "W1", "W2" }) {
			JobTestSupport.dialogs = w -> {
				OW0240SellVesselProjectionDialog d = (OW0240SellVesselProjectionDialog) w;
				d.ctrlOwnerVessel.ctrlCompanyReference.setCode("001");
				d.ctrlOwnerVessel.ctrlVesselReference.setCode(vessel);
				d.ctrlSellVesselYM.setValue(ym);
				d.ctrlUSD.setSelected(true);
				d.numExpectedVesselAmount.setValue("1000000");
				d.btnSettle.doClick();
				if (d.isVisible()) {
					d.btnClose.doClick();
				}
			};
			onEdt(() -> { ctrl.mainView.btnNew.doClick(); return null; });
		}
		assertEquals(Arrays.asList("I00037: I00037 [COW080]", "Q00004: Q00004", "I00013: I00013", "Q00004: Q00004",
			"I00013: I00013"), messages());
		// The search needs the company code. It returns exactly the two vessels saved above.
		onEdt(() -> {
			ctrl.mainView.ctrlOwnerVessel.ctrlCompanyReference.setCode("001");
			ctrl.mainView.btnSearch.doClick();
			return null;
		});
		assertEquals(2, ctrl.mainView.tbList.getRowCount());
	}

	/**
	 * OW0240: 利用者のように会社 001 を打って離れると船が選べるようになり、船 C1 (OW0130 の要求で入れ、終わりに消す; 造船契約は OW0010)
	 * を打って離れると名前が出て、売却予定 1,500,000 を登録できる
	 */
	@Test
	public void ow0240TypedCompanyAndVessel() throws Exception {
		// C1 is added through the vessel servlet with the ownerCompany key and removed at the end
		// with the kaiCode key, which is the key the delete flag is sent with.
		vesselC1("insert", "ownerCompany");
		OW0240SellVesselProjectionPanelCtrl ctrl = JobTestSupport.open("OW0240", OW0240SellVesselProjectionPanelCtrl.class);
		java.util.Date ym = DateUtil.toYMDDate("2027/03/01");
		// A one-element array lets the dialog lambda hand a value back, because a lambda can only
		// capture effectively final locals.
		String[] shown = new String[1];
		JobTestSupport.dialogs = w -> {
			OW0240SellVesselProjectionDialog d = (OW0240SellVesselProjectionDialog) w;
			// Each code is set and then its InputVerifier is run by hand, as leaving the field
			// would. The company is verified first, so the vessel reference is checked against
			// company 001.
			for (jp.co.zaltefen.trans2.common.gui.TReference r : new jp.co.zaltefen.trans2.common.gui.TReference[] {
				d.ctrlOwnerVessel.ctrlCompanyReference, d.ctrlOwnerVessel.ctrlVesselReference }) {
				r.code.setValue(r == d.ctrlOwnerVessel.ctrlCompanyReference ? "001" : "C1");
				r.code.getInputVerifier().verify(r.code);
			}
			// The name is read after verification. It is expected to be "C1", the abbreviated name
			// sent to the servlet, not the full "vessel C1".
			shown[0] = d.ctrlOwnerVessel.ctrlVesselReference.getNames();
			d.ctrlSellVesselYM.setValue(ym);
			d.ctrlUSD.setSelected(true);
			// The amount is typed with thousands separators, as a user would type it.
			d.numExpectedVesselAmount.setValue("1,500,000");
			d.btnSettle.doClick();
			if (d.isVisible()) {
				d.btnClose.doClick();
			}
		};
		onEdt(() -> { ctrl.mainView.btnNew.doClick(); return null; });
		assertEquals("C1", shown[0]);
		assertEquals(Arrays.asList("Q00004: Q00004", "I00013: I00013"), messages());
		// The sale projection row is deleted first, then the vessel is removed through the
		// servlet. This leaves no trace of this test for later ones.
		sql("DELETE FROM OW_SELL_SHIP_MST WHERE VESSEL_CODE = 'C1'");
		vesselC1("delete", "kaiCode");
	}

	/** OW0260: シードの二つの予定科目に勘定を結び付けて検索し、勘定のない登録は知らせる. 一件を直す */
	@Test
	public void ow0260ItemConversion() throws Exception {
		OW0260ItemConversionPanelCtrl ctrl = JobTestSupport.open("OW0260", OW0260ItemConversionPanelCtrl.class);
		// Each pair is a projection item and an account. The first has no account and is refused,
		// and the other two are saved, which gives the 2 rows expected after the search.
		for (String[] item : new String[][] { { "B1000", "" }, { "B1000", "1110" }, { "P1000", "4110" } }) {
			JobTestSupport.dialogs = w -> {
				OW0260ItemConversionDialog d = (OW0260ItemConversionDialog) w;
				d.ctrlItemGroup.ctrlCompanyReference.setCode("001");
				d.ctrlItemGroup.ctrlProjectionItemReference.setCode(item[0]);
				d.ctrlItemGroup.ctrlItemReference.setCode(item[1]);
				// Only the projection item and the account are entered. The sub-item and detail
				// references are made read-only for each round.
				d.ctrlItemGroup.ctrlSubItemReference.setEditable(false);
				d.ctrlItemGroup.ctrlDetailItemReference.setEditable(false);
				d.btnSettle.doClick();
				if (d.isVisible()) {
					d.btnClose.doClick();
				}
			};
			onEdt(() -> { ctrl.mainView.btnNew.doClick(); return null; });
		}
		// Only the first message, raised by the round without an account, is checked. The call
		// also clears the messages of the two saved rounds.
		assertEquals("I00037: I00037 [C00572]", messages().get(0));
		onEdt(() -> { ctrl.mainView.btnSearch.doClick(); return null; });
		assertEquals(2, ctrl.mainView.tbList.getRowCount());
		// 直して勘定を変えずに確定すると、その行自身を重複と見ずに保存する
		JobTestSupport.dialogs = w -> ((OW0260ItemConversionDialog) w).btnSettle.doClick();
		// Row 0 is opened for modify, and the hook settles it without any change.
		onEdt(() -> { ctrl.mainView.tbList.setRowSelection(0); ctrl.mainView.btnModify.doClick(); return null; });
		// An empty list shows that settling the unchanged row raised no message at all.
		assertEquals(Arrays.asList(), messages());
	}

	/** OW0230: 財務シミュレーションの初期設定(船は部署に結び、直接法)を保存して読み直し、期間のないときは知らせる */
	@Test
	public void ow0230FinancialProjectionControl() throws Exception {
		OW0230FinancialProjectionPanelCtrl ctrl = onEdt(() -> {
			OW0230FinancialProjectionPanelCtrl c = new OW0230FinancialProjectionPanelCtrl();
			c.start();
			return c;
		});
		// Settling first with an empty term gives the COW010 message. The same panel is then
		// filled with term 10, tax rate 30, the first ship-code option and the direct method, and
		// settled again, which adds two messages.
		onEdt(() -> {
			ctrl.mainView.ctrlTerm.setValue("");
			ctrl.mainView.btnSettle.doClick();
			ctrl.mainView.ctrlTerm.setValue("10");
			ctrl.mainView.ctrlCorporateTaxRate.setValue("30");
			ctrl.mainView.cboShipCodeSet.setSelectedIndex(0);
			ctrl.mainView.rdoDirect.setSelected(true);
			ctrl.mainView.btnSettle.doClick();
			return null;
		});
		assertEquals(Arrays.asList("I00037: I00037 [COW010]", "Q00004: Q00004", "I00013: I00013"), messages());
		// A new controller rereads the stored settings. ow0250 relies on the same 10-year term for
		// its rate rows.
		OW0230FinancialProjectionPanelCtrl again = onEdt(() -> {
			OW0230FinancialProjectionPanelCtrl c = new OW0230FinancialProjectionPanelCtrl();
			c.start();
			return c;
		});
		assertEquals(10, again.mainView.ctrlTerm.getIntValue());
	}

	/**
	 * OW0010 の新規(船便は ow0290ShipFormMaster の後): 会社 001 と、契約のまだない船 N1 (OW0130 の要求で入れ、終わりに消す)を利用者のように
	 * 打つと、船が選べて名前が出る
	 */
	@Test
	public void owNewVessel0010Contract() throws Exception {
		// The insert round only registers N1. The delete round first opens OW0010 while N1 still
		// exists and sends its servlet request afterwards, so N1 is gone once the test ends.
		for (String flag : new String[] { "insert", "delete" }) {
			TAppletClientBase client = new TAppletClientBase();
			client.addSendValues("flag", flag);
			// Insert and delete name the company under different keys, as vesselC1 does through
			// its parameter.
			client.addSendValues(flag.equals("insert") ? "ownerCompany" : "kaiCode", "001");
			client.addSendValues("vesselCode", "N1");
			client.addSendValues("vesselName", "vessel N1");
			client.addSendValues("vesselAbbreviatedName", "N1");
			if (flag.equals("delete")) {
				OW0010ShipbuildingContractInformationRegistrationPanelCtrl ctrl = JobTestSupport.open("OW0010",
					OW0010ShipbuildingContractInformationRegistrationPanelCtrl.class);
				// typed[0] ends up holding the verifier result of the vessel field, which runs
				// last in the loop. typed[1] holds the name shown for it.
				Object[] typed = new Object[2];
				JobTestSupport.dialogs = w -> {
					OW0010ShipbuildingContractInformationRegistrationEditDisplayDialog d = (OW0010ShipbuildingContractInformationRegistrationEditDisplayDialog) w;
					for (jp.co.zaltefen.trans2.common.gui.TReference r : new jp.co.zaltefen.trans2.common.gui.TReference[] {
						d.ctrlOwnVessel.ctrlCompanyReference, d.ctrlOwnVessel.ctrlVesselReference }) {
						r.code.setValue(r == d.ctrlOwnVessel.ctrlCompanyReference ? "001" : "N1");
						typed[0] = r.code.getInputVerifier().verify(r.code);
					}
					typed[1] = d.ctrlOwnVessel.ctrlVesselReference.getNames();
					// The dialog is closed without settling, so N1 never gets a contract.
					d.btnClose.doClick();
				};
				onEdt(() -> { ctrl.mainView.btnNew.doClick(); return null; });
				// true means the vessel code N1 was accepted for company 001, and "N1" is its
				// abbreviated name.
				assertEquals(Arrays.asList(true, "N1"), Arrays.asList(typed));
				assertEquals(Arrays.asList(), messages());
			}
			assertTrue(client.request("OW0130VesselMasterServlet"));
		}
	}

	/**
	 * OW0010: 三隻の造船契約を入れて(画面の登録と同じ要求で)一覧に出し、DWT の範囲の誤りは知らせる. 一隻目を直して確定し
	 * (直す間は排他する)、ほかの要求が表の行を変えている間は直せないと知らせ、三隻目を消して画面を閉じる(排他を外す)
	 */
	@Test
	public void ow0010ShipbuildingContractInformation() throws Exception {
		// Three contracts, each with one payment of event 01 due 2026/06/30, are stored through
		// the same request the screen uses.
		for (String vessel : new String[] { "C1", "C2", "C3" }) {
			shipbuild(vessel, "2026/06/30");
		}
		OW0010ShipbuildingContractInformationRegistrationPanelCtrl ctrl = JobTestSupport.open("OW0010",
			OW0010ShipbuildingContractInformationRegistrationPanelCtrl.class);
		onEdt(() -> {
			// Begin DWT 1000 is above end DWT 10, so the first search is refused with one message.
			// The second search, with both values blank, lists every contract of company 001.
			ctrl.mainView.ctrlOwnerVessel.ctrlCompanyReference.setCode("001");
			ctrl.mainView.ctrlBeginDWT.setValue("1000");
			ctrl.mainView.ctrlEndDWT.setValue("10");
			ctrl.mainView.btnSearch.doClick();
			ctrl.mainView.ctrlBeginDWT.setValue("");
			ctrl.mainView.ctrlEndDWT.setValue("");
			ctrl.mainView.btnSearch.doClick();
			return null;
		});
		assertEquals(Arrays.asList("I00587: I00587"), messages());
		// Row 0 is then taken to be C1, as the EVENT_ID check for C1 further down expects.
		assertTrue(ctrl.mainView.tbl.getRowCount() >= 2);
		// 直す画面は船便を一つは要り(OW0290 で入れる船便は後で数えるので、終わりに消す)、支払予定はレートがあり、引渡(シードの 06)を含む
		sql("INSERT INTO OW_SHIP_FORM_MST (SHIP_FORM, SHIP_FORM_NAME, SHIP_FORM_NAMES, SHIP_FORM_NAMEK) VALUES ('S0', 's', 's', 's')");
		sql("UPDATE OW_SHIPBUILD_DTL SET RATE = 150 WHERE VESSEL_CODE = 'C1'");
		// locked[0] records the lock program id while the dialog is open. locked[1] records the
		// event cell as rendered and as stored.
		String[] locked = new String[2];
		java.util.Date built = DateUtil.toYMDDate("2026/10/01");
		JobTestSupport.dialogs = w -> {
			OW0010ShipbuildingContractInformationRegistrationEditDisplayDialog d = (OW0010ShipbuildingContractInformationRegistrationEditDisplayDialog) w;
			// shared takes the maximum over all headers, so any header locked by the open dialog
			// shows the program id here.
			locked[0] = shared("SHR_PRG_ID");
			d.numContractPriceJPY.setValue("10000000");
			// 引渡の行を足し、利用者のように表で選んで打つ: イベントは一覧から、期日、JPY 率 90%
			javax.swing.JTable t = JobTestSupport.find(d.detailTbl, javax.swing.JTable.class);
			// This adds a Delivery row due 2026/12/31 after filling hull H1 and the other header
			// fields.
			int row = deliveryRow(d, "H1", built, t);
			int event = OW0010ShipbuildingContractInformationRegistrationPanelCtrl.SHEET.event.ordinal();
			// Columns are addressed as offsets from the event column. Offset 6 is the JPY
			// percentage here, offsets 4 and 5 are the US$ percentage and amount in
			// owUsdAmount0010WithoutPercentage, and offset 3 is the due date in deliveryRow.
			JobTestSupport.type(t, row, event + 6, "90");
			// The renderer shows the label "Delivery" while the model holds the id "06", so the
			// assertion expects "Delivery 06".
			locked[1] = ((javax.swing.JLabel) t.prepareRenderer(t.getCellRenderer(row, event), row, event)).getText() + " "
				+ d.detailTbl.getModelComboBoxValueAt(row, OW0010ShipbuildingContractInformationRegistrationPanelCtrl.SHEET.event);
			d.btnSettle.doClick();
			if (d.isVisible()) {
				d.btnClose.doClick();
			}
		};
		onEdt(() -> {
			ctrl.mainView.tbl.setRowSelection(0);
			ctrl.mainView.btnModify.doClick();
			return null;
		});
		// 直す間は排他し(排他した行の SHR_ 列)、閉じたら外す
		assertEquals(Arrays.asList("Q00004: Q00004"), messages());
		// The program id was present while the dialog was open, and it is null once the dialog has
		// closed.
		assertEquals("OW0010", locked[0]);
		assertEquals("Delivery 06", locked[1]);
		assertEquals(null, shared("SHR_PRG_ID"));
		// The hull number H1 typed in the dialog was saved on a header.
		assertEquals("H1", shared("HULL_NO"));
		try (Connection con = RequestTransaction.getConnection(); Statement st = con.createStatement();
			java.sql.ResultSet rs = st.executeQuery("SELECT LISTAGG(EVENT_ID, ',') WITHIN GROUP (ORDER BY EVENT_ID) FROM OW_SHIPBUILD_DTL"
				+ " WHERE VESSEL_CODE = 'C1'")) {
			rs.next();
			// "01,06" is the 01 payment from shipbuild followed by the 06 delivery row added in
			// the dialog.
			assertEquals("01,06", rs.getString(1));
		}
		// ほかの要求が表の行を変えている(終えていない)間は、表をロックできない(NOWAIT)
		try (Connection other = RequestTransaction.getConnection(); Statement st = other.createStatement()) {
			// With autocommit off, the update keeps C2's row locked until the rollback. The Modify
			// click happens inside that window and gets the W01133 message.
			other.setAutoCommit(false);
			st.executeUpdate("UPDATE OW_SHIPBUILD_HDR SET REMARKS = 'busy' WHERE VESSEL_CODE = 'C2'");
			onEdt(() -> { ctrl.mainView.btnModify.doClick(); return null; });
			// The rollback releases the row lock, so the delete step below can lock the table.
			other.rollback();
		}
		assertEquals(Arrays.asList("W01133: W01133"), messages());
		// ほかで使われていない三隻目を消す
		onEdt(() -> {
			// C3 is found by its vessel code rather than by position. If the code appeared more
			// than once, the last matching row would stay selected.
			for (int row = 0; row < ctrl.mainView.tbl.getRowCount(); row++) {
				if ("C3".equals(ctrl.mainView.tbl.getRowValueAt(row, OW0010ShipbuildingContractInformationRegistrationPanel.SC.vesselCode))) {
					ctrl.mainView.tbl.setRowSelection(row);
				}
			}
			ctrl.mainView.btnDelete.doClick();
			return null;
		});
		// Deleting C3 gives one message before the delete and one after it.
		assertEquals(Arrays.asList("Q00007: Q00007", "I00013: I00013"), messages());
		// 画面を閉じると排他を外す
		onEdt(() -> { javax.swing.SwingUtilities.getWindowAncestor(ctrl.mainView).dispose(); return null; });
		// A second, empty call on the event thread lets the work queued by dispose finish before
		// the messages are checked.
		onEdt(() -> null);
		assertEquals(Arrays.asList(), messages());
		// Without this, ow0290's search would find S0 as well as F1 and F2 and count three forms
		// instead of 2.
		sql("DELETE FROM OW_SHIP_FORM_MST WHERE SHIP_FORM = 'S0'");
	}

	/** update を流す(画面のないマスタ、画面が要る値) */
	static void sql(String update) throws Exception {
		// Each call opens its own connection and statement and closes both when it returns.
		try (Connection con = RequestTransaction.getConnection(); Statement st = con.createStatement()) {
			st.executeUpdate(update);
		}
	}

	/** @return 造船契約の見出しの列 column の値(値のある行の一つ、なければ null) */
	static String shared(String column) {
		// The column name is pasted into the SQL, so callers pass only fixed column names. Without
		// GROUP BY the query always returns exactly one row, and MAX is null when no header has a
		// value in the column. An SQLException is rethrown as an AssertionError, so the dialog
		// hooks can call this without a throws clause.
		try (Connection con = RequestTransaction.getConnection(); Statement st = con.createStatement();
			java.sql.ResultSet rs = st.executeQuery("SELECT MAX(" + column + ") FROM OW_SHIPBUILD_HDR")) {
			rs.next();
			return rs.getString(1);
		} catch (java.sql.SQLException e) {
			throw new AssertionError(e);
		}
	}

	/** OW0020 の入力の画面 w に船 vessel の傭船契約を入れて確定する(受渡と傭船料の期間は from から to、開いたままなら閉じる) */
	public static void charter(java.awt.Window w, String vessel, String charterer, String contractNo, java.util.Date cp, String months,
		String from, String to, BigDecimal hire) {
		// Delivery row 0 holds the start date and Tokyo, and row 1 holds the end date and Kobe.
		// The only hire row spans from to to at the given US$ rate. Dates get " 00:00" appended,
		// as these cells take date-time text.
		OW0020CharteringContractInformationRegistrationEditDisplayDialog d = (OW0020CharteringContractInformationRegistrationEditDisplayDialog) w;
		d.ctrlOwnerVessel.ctrlCompanyReference.setCode("001");
		d.ctrlOwnerVessel.ctrlVesselReference.setCode(vessel);
		d.ctrlCharterer.setCode(charterer);
		d.ctrlContractNo.setValue(contractNo);
		d.dateCPDate.setValue(cp);
		d.ctrlFixDuration.setValue(months);
		d.tblDelivery.setRowValueAt(from + " 00:00", 0, deliverySC.date);
		d.tblDelivery.setRowValueAt("Tokyo", 0, deliverySC.port);
		d.tblDelivery.setRowValueAt(to + " 00:00", 1, deliverySC.date);
		d.tblDelivery.setRowValueAt("Kobe", 1, deliverySC.port);
		d.tblHire.setRowValueAt(from + " 00:00", 0, hireSC.from);
		d.tblHire.setRowValueAt(to + " 00:00", 0, hireSC.to);
		d.tblHire.setRowValueAt(hire, 0, hireSC.USDHireRate);
		// If the dialog stays open, the entry was refused, and it is closed so the btnNew click
		// can return.
		d.btnSettle.doClick();
		if (d.isVisible()) {
			d.btnClose.doClick();
		}
	}

	/** OW0020: OW0010 の二隻に傭船契約(期間一つ)を入れて検索し、契約番号のないときは知らせる. 一件を直して確定する */
	@Test
	public void ow0020CharteringContractInformation() throws Exception {
		OW0020CharteringContractInformationRegistrationPanelCtrl ctrl = JobTestSupport.open("OW0020",
			OW0020CharteringContractInformationRegistrationPanelCtrl.class);
		java.util.Date cp = DateUtil.toYMDDate("2026/03/01");
		// The first round has no contract number and is refused with the CONTRACT NO message. K1
		// for C1 and K2 for C2 are saved, which gives the 2 rows found by the search.
		for (String[] item : new String[][] { { "C1", "" }, { "C1", "K1" }, { "C2", "K2" } }) {
			JobTestSupport.dialogs = w -> charter(w, item[0], "T2", item[1], cp, "12", "2026/04/01", "2027/03/31", new BigDecimal("12000"));
			onEdt(() -> { ctrl.mainView.btnNew.doClick(); return null; });
		}
		assertEquals(Arrays.asList("W01040: W01040 [CONTRACT NO]", "Q00004: Q00004", "Q00004: Q00004"), messages());
		onEdt(() -> {
			ctrl.mainView.ctrlOwnerVessel.ctrlCompanyReference.setCode("001");
			ctrl.mainView.btnSearch.doClick();
			return null;
		});
		assertEquals(Arrays.asList(), messages());
		assertEquals(2, ctrl.mainView.tbl.getRowCount());
		// status[0] is the hire status before its cell is edited, and status[1] is the status
		// after the editor is opened and stopped with nothing chosen.
		Object[] status = new Object[2];
		JobTestSupport.dialogs = w -> {
			OW0020CharteringContractInformationRegistrationEditDisplayDialog d = (OW0020CharteringContractInformationRegistrationEditDisplayDialog) w;
			d.ctrlRemark.setValue("changed");
			// 傭船料の状態の升を一覧で開いて何も選ばずに離れても、状態は変わらない
			javax.swing.JTable t = JobTestSupport.find(d.tblHire, javax.swing.JTable.class);
			status[0] = d.tblHire.getModelComboBoxValueAt(0, hireSC.status);
			// The enum ordinal is used as the view column index, which works only while the view
			// columns keep the enum order.
			t.editCellAt(0, hireSC.status.ordinal());
			t.getCellEditor().stopCellEditing();
			status[1] = d.tblHire.getModelComboBoxValueAt(0, hireSC.status);
			d.btnSettle.doClick();
			if (d.isVisible()) {
				d.btnClose.doClick();
			}
		};
		onEdt(() -> {
			ctrl.mainView.tbl.setRowSelection(0);
			ctrl.mainView.btnModify.doClick();
			return null;
		});
		assertEquals(Arrays.asList("Q00004: Q00004"), messages());
		assertEquals(status[0], status[1]);
		// 直した契約: 見出しと、入れ直した引渡と傭船料の行
		try (Connection con = RequestTransaction.getConnection(); Statement st = con.createStatement();
			java.sql.ResultSet rs = st.executeQuery("SELECT h.VSL_CODE, h.RMK, d.REDEL_PORT, r.HR_RT_DOLL FROM OW_CHARTERED_HDR h"
				+ " JOIN OW_CHARTERED_DTL_DEL d ON d.KAI_CODE = h.KAI_CODE AND d.CNT_NO = h.CNT_NO AND d.VSL_CODE = h.VSL_CODE"
				+ " JOIN OW_CHARTERED_DTL_HIRE r ON r.KAI_CODE = h.KAI_CODE AND r.CNT_NO = h.CNT_NO AND r.VSL_CODE = h.VSL_CODE"
				+ " WHERE h.CNT_NO = 'K1'")) {
			assertTrue(rs.next());
			assertEquals("C1 changed Kobe 12000", rs.getString(1) + " " + rs.getString(2) + " " + rs.getString(3) + " " + rs.getInt(4));
		}
	}

	/** 造船契約(契約済、期日 due の支払予定一行)を OW0010 の登録と同じ要求で入れる */
	static void shipbuild(String vessel, String due) throws Exception {
		// The detail is one 01 payment of 1,000,000 JPY at 10 percent and zero USD. The header is
		// a concluded OPERATING contract with delivery on 2099/03/31.
		OW_SHIPBUILD_DTL dtl = new OW_SHIPBUILD_DTL();
		dtl.setCOMPANY_CODE("001");
		dtl.setVESSEL_CODE(vessel);
		dtl.setEVENT_ID("01");
		dtl.setDUE_DATE(DateUtil.toYMDDate(due));
		dtl.setAMOUNT_JPY(new BigDecimal(1000000));
		dtl.setPERCENTAGE_JPY(10);
		dtl.setPERCENTAGE_USD(0);
		dtl.setAMOUNT_USD(BigDecimal.ZERO);
		dtl.setDEN_GYO_NO(0);
		OW_SHIPBUILD_HDR hdr = new OW_SHIPBUILD_HDR();
		hdr.setCOMPANY_CODE("001");
		hdr.setVESSEL_CODE(vessel);
		hdr.setCONTRACT_STATUS(ContractStatus.CONTRACT.value);
		hdr.setCONTRACT_TYPE(OwnerContractType.OPERATING.value);
		hdr.setDELIVERY_DATE(DateUtil.toYMDDate("2099/03/31"));
		hdr.setSHIPBUILD_DTL(new ArrayList<OW_SHIPBUILD_DTL>(Arrays.asList(dtl)));
		// An empty anonymous subclass gives an instance to call request on. It sends the header
		// with its details to the manager's entry method.
		new TController() {
		}.request(ShipbuildContractInfomationManager.class, "entry", hdr);
	}

	/**
	 * OW0250: 版の為替レートと、シードの基準金利 01 の 2026 年の金利 1.25(コピーで後の年にも)を入れて確定し、読み直す
	 * (期間は OW0230 の 10 年). 版の名前のないときは知らせる
	 */
	@Test
	public void ow0250SimulationElements() throws Exception {
		OW0250SimulationElementsPanelCtrl ctrl = onEdt(() -> {
			OW0250SimulationElementsPanelCtrl c = new OW0250SimulationElementsPanelCtrl();
			c.start();
			return c;
		});
		java.util.Date year = DateUtil.toYMDDate("2026/04/01");
		// The first search has a version code but no name and gives the COW030 message. The second
		// search runs after the name has been set.
		onEdt(() -> {
			ctrl.mainView.ctrlStrYear.setValue(year);
			ctrl.mainView.ctrlOwnerVersion.code.setValue("VER1");
			ctrl.mainView.btnSearch.doClick();
			ctrl.mainView.ctrlOwnerVersion.name.setValue("version 1");
			ctrl.mainView.btnSearch.doClick();
			return null;
		});
		// 版の名前がないと知らせ、次の検索では空の元(船便はこの時点でない)を知らせる
		java.util.List<String> shown = messages();
		assertEquals("I00037: I00037 [COW030]", shown.get(0));
		// Only the presence of the COW110 message is checked among the messages of the second
		// search.
		assertTrue(shown.contains("I00022: I00022 [COW110]"));
		onEdt(() -> {
			// 150.5 goes into the first year of the first rate row. The fifth tab is selected
			// before the base rate for row 0 is set to 1.25.
			ctrl.mainView.tbListRate.setRowValueAt(new BigDecimal("150.5"), 0, 1);
			ctrl.mainView.tab.setSelectedIndex(4);
			ctrl.mainView.tbListBaseRate.setRowValueAt(new BigDecimal("1.25"), 0, 1);
			// Copying from the same year 2026 spreads the 1.25 to every later year, which the loop
			// below checks in all 10 year columns.
			ctrl.mainView.ctrlCopyYear.setValue(year);
			ctrl.mainView.btnCopy.doClick();
			ctrl.mainView.btnSettle.doClick();
			return null;
		});
		OW0250SimulationElementsPanelCtrl again = onEdt(() -> {
			OW0250SimulationElementsPanelCtrl c = new OW0250SimulationElementsPanelCtrl();
			c.start();
			c.mainView.ctrlStrYear.setValue(year);
			c.mainView.ctrlOwnerVersion.code.setValue("VER1");
			c.mainView.ctrlOwnerVersion.name.setValue("version 1");
			c.mainView.btnSearch.doClick();
			return c;
		});
		// The call only clears the messages of the reread.
		messages();
		// 10 rate rows match the 10-year term stored by ow0230.
		assertEquals(10, again.mainView.tbListRate.getRowCount());
		assertEquals(0, new BigDecimal("150.5").compareTo(again.mainView.tbListRate.getRowDecimalValueAt(0, 1)));
		assertEquals(2, again.mainView.tbListBaseRate.getRowCount());
		assertEquals("01:Short-term prime rate", again.mainView.tbListBaseRate.getRowValueAt(0, 0));
		for (int i = 1; i <= 10; i++) {
			assertEquals(0, new BigDecimal("1.25").compareTo(again.mainView.tbListBaseRate.getRowDecimalValueAt(0, i)));
		}
	}

	/** OW0280: 造船契約の二隻の支払予定を検索し、期日の範囲の誤りは知らせる. 一行の伝票の作成を開き(その間は契約を排他する)、取り消す */
	@Test
	public void ow0280ShipbuildingSlip() throws Exception {
		// B1 and B2 are both due 2026/09/30, inside the corrected range searched below.
		for (String vessel : new String[] { "B1", "B2" }) {
			shipbuild(vessel, "2026/09/30");
		}
		OW0280ShipbuildingSlipPanelCtrl ctrl = JobTestSupport.open("OW0280", OW0280ShipbuildingSlipPanelCtrl.class);
		java.util.Date from = DateUtil.toYMDDate("2026/09/30");
		java.util.Date to = DateUtil.toYMDDate("2026/09/01");
		// From 09/30 to 09/01 is reversed and gives the COW008/COW011 message. Swapping the dates
		// to 09/01 through 09/30 includes both due dates, which gives 2 rows.
		onEdt(() -> {
			ctrl.mainView.ctrlOwnerVesselGroup.ctrlCompanyReference.setCode("001");
			ctrl.mainView.ctrlDueDateRange.dateFrom.setValue(from);
			ctrl.mainView.ctrlDueDateRange.dateTo.setValue(to);
			ctrl.mainView.btnSearch.doClick();
			ctrl.mainView.ctrlDueDateRange.dateFrom.setValue(to);
			ctrl.mainView.ctrlDueDateRange.dateTo.setValue(from);
			ctrl.mainView.btnSearch.doClick();
			return null;
		});
		assertEquals(Arrays.asList("I00090: I00090 [COW008, COW011]"), messages());
		assertEquals(2, ctrl.mainView.tblMain.getRowCount());
		String[] locked = new String[1];
		// The lock is read while the slip dialog is open, and the dialog is then cancelled.
		// Afterwards the program id must be null again.
		JobTestSupport.dialogs = w -> {
			locked[0] = shared("SHR_PRG_ID");
			((OW0280ShipbuildingSlipDialog) w).btnCancel.doClick();
		};
		onEdt(() -> {
			ctrl.mainView.tblMain.setRowSelection(0);
			ctrl.mainView.btnCreate.doClick();
			return null;
		});
		assertEquals(Arrays.asList(), messages());
		assertEquals("OW0280", locked[0]);
		assertEquals(null, shared("SHR_PRG_ID"));
	}

	/** OW0270: 版 VER1 の財務予定表を造船契約の二隻(OW0010; 船は OW0130 の要求で入れる)のシートで出し、版のないときは知らせる */
	@Test
	public void ow0270FinancialProjection() throws Exception {
		// C1 and C2 are added to the vessel master for this test and deleted in the finally block,
		// so they are removed even when an assertion fails.
		for (String code : new String[] { "C1", "C2" }) {
			TAppletClientBase client = new TAppletClientBase();
			client.addSendValues("flag", "insert");
			client.addSendValues("ownerCompany", "001");
			client.addSendValues("vesselCode", code);
			client.addSendValues("vesselName", "vessel " + code);
			assertTrue(client.request("OW0130VesselMasterServlet"));
		}
		try {
			OW0270FinancialProjectionPanelCtrl ctrl = onEdt(() -> {
				OW0270FinancialProjectionPanelCtrl c = new OW0270FinancialProjectionPanelCtrl();
				c.start();
				return c;
			});
			java.util.Date year = DateUtil.toYMDDate("2026/04/01");
			// The first Excel click has no version and gives the COW028 message. After VER1 is set
			// and loaded by refleshEntity, the search condition is taken only when the controller
			// accepts the input, and otherwise it is null.
			FinancialProjectionGetterCondition condition = onEdt(() -> {
				ctrl.mainView.ctrlStartYear.setValue(year);
				ctrl.mainView.btnExcel.doClick();
				ctrl.mainView.ctrlVersion.code.setValue("VER1");
				ctrl.mainView.ctrlVersion.refleshEntity();
				return ctrl.isInputCorrect() ? ctrl.getSearchCondition() : null;
			});
			assertEquals(Arrays.asList("I00037: I00037 [COW028]"), messages());
			// The workbook is fetched straight from the manager with the same condition. Its bytes
			// are read with POI to list the sheet names.
			byte[] xls = (byte[]) new TController() {
			}.request(FinancialProjectionManager.class, "getExcel", condition);
			HSSFWorkbook book = new HSSFWorkbook(new ByteArrayInputStream(xls));
			ArrayList<String> sheets = new ArrayList<String>();
			for (int i = 0; i < book.getNumberOfSheets(); i++) {
				sheets.add(book.getSheetName(i));
			}
			// Each vessel has a sheet named company-vessel, such as "001-C1". Other sheets may
			// exist, and the list is printed if the check fails.
			assertTrue(sheets.toString(), sheets.containsAll(Arrays.asList("001-C1", "001-C2")));
		} finally {
			// OwJobsTest の OW0130 は会社 001 の船を数える
			try (Connection con = RequestTransaction.getConnection(); Statement st = con.createStatement()) {
				st.executeUpdate("DELETE FROM OW_VESSEL_MST WHERE VESSEL_CODE IN ('C1', 'C2')");
			}
		}
	}

	/**
	 * OW0030: OW0010 の C1 (船は OW0130 の要求で入れ、終わりに消す)の予算を二つの額で入れ(PL の科目は OW0110 で AUTO UP 20% にし、
	 * 後の年度は見込)、編集で一つを打ち直し、削除する. 打ち直さない額とその見込は残り、削除で消える
	 */
	@Test
	public void ow0030ShipBudgetEditAndDelete() throws Exception {
		// C1 is added for the budget and removed at the end, as the ow0270 test also adds C1.
		vesselC1("insert", "ownerCompany");
		OW0110ExpenseUpRateMasterPanel rates = (OW0110ExpenseUpRateMasterPanel) JobTestSupport.open("OW0110",
			OW0110ExpenseUpRateMasterPanelCtrl.class).getPanel();
		onEdt(() -> {
			// The fields are read by name from the panel. Row 1 of the journal table gets rate 20
			// in column 1 and the flag in column 3.
			TTable subjects = JobTestSupport.field(rates, "ssJournal", TTable.class);
			subjects.setRowValueAt(new BigDecimal(20), 1, 1);
			subjects.setRowValueAt(Boolean.TRUE, 1, 3);
			JobTestSupport.field(rates, "btnSettle", javax.swing.JButton.class).doClick();
			return null;
		});
		OW0030ShipBudgetInformationRegistrationPanel panel = (OW0030ShipBudgetInformationRegistrationPanel) JobTestSupport.open(
			"OW0030", OW0030ShipBudgetInformationRegistrationPanelCtrl.class).getPanel();
		JobTestSupport.dialogs = w -> {
			OW0030EditDisplayDialog d = (OW0030EditDisplayDialog) w;
			// Each field is verified in turn, as leaving it would do, so the vessel is checked
			// against company 001.
			for (TButtonField f : new TButtonField[] { d.ctrlOwnerCompany, d.ctrlVesselName }) {
				f.setValue(f == d.ctrlOwnerCompany ? "001" : "C1");
				f.getField().getInputVerifier().verify(f.getField());
			}
			d.ctrlManagerCompany.setValue("T2");
			d.numPI.setValue("1000");
			// 4,200 is typed into two cells of the expense table, at row 2 column 1 and at row 3
			// column 2.
			JobTestSupport.type(JobTestSupport.find(d.ssOwnerShipExpensesBudget, javax.swing.JTable.class), 2, 1, "4,200");
			JobTestSupport.type(JobTestSupport.find(d.ssOwnerShipExpensesBudget, javax.swing.JTable.class), 3, 2, "4,200");
			d.btnSettle.doClick();
		};
		onEdt(() -> {
			panel.ctrlBeginVessel.setValue("C1");
			panel.ctrlEndVessel.setValue("C1");
			panel.btnNew.doClick();
			return null;
		});
		// Settling stores 10 detail rows for C1, the entered amounts plus the projected later
		// years.
		assertEquals(10, budgetRows("C1"));
		JobTestSupport.dialogs = w -> {
			OW0030EditDisplayDialog d = (OW0030EditDisplayDialog) w;
			// Only the cell at row 2 column 1 is retyped as 4,300.
			JobTestSupport.type(JobTestSupport.find(d.ssOwnerShipExpensesBudget, javax.swing.JTable.class), 2, 1, "4,300");
			d.btnSettle.doClick();
		};
		onEdt(() -> { panel.btnEdit.doClick(); return null; });
		// 打ち直した 4,300、打ち直さない PL の 2027 年度の 4,200 とその後の見込(20% 増し)
		try (Connection con = RequestTransaction.getConnection(); Statement st = con.createStatement();
			java.sql.ResultSet rs = st.executeQuery("SELECT COUNT(*), LISTAGG(CASE WHEN TARGET_YEAR <= 2028 THEN SUBJECT_CODE || ' ' || TARGET_YEAR"
				+ " || ' ' || AMOUNT || ' ' || SIMULATE_FLG END, ', ') WITHIN GROUP (ORDER BY SUBJECT_CODE, TARGET_YEAR)"
				+ " FROM OW_SHIP_ESTIMATE_DTL WHERE VESSEL_CODE = 'C1'")) {
			rs.next();
			// The count still includes all 10 rows, while the list shows only years up to 2028.
			// The rows with flag 1 are the 4,300 for 2026 and the 4,200 for 2027, and the 2028 row
			// with flag 2 is 4,200 × 1.2 = 5040 from the 20 percent rate.
			assertEquals("10 0000010010 2026 4300 1, 1000010010 2027 4200 1, 1000010010 2028 5040 2", rs.getInt(1) + " " + rs.getString(2));
		}
		onEdt(() -> { panel.btnDelete.doClick(); return null; });
		assertEquals(Arrays.asList("Q00004: Q00004 []", "Q00004: Q00004", "Q00004: Q00004", "Q00007: Q00007"), messages());
		// The delete removed every detail row of C1.
		assertEquals(0, budgetRows("C1"));
		// OW0270 は船 C1 を入れる
		vesselC1("delete", "kaiCode");
	}

	/** 船 C1 を OW0130 の要求で入れる(insert)か消す(delete) */
	private static void vesselC1(String flag, String companyKey) throws Exception {
		// companyKey is "ownerCompany" for insert and "kaiCode" for delete, the same keys
		// owNewVessel0010Contract sends.
		TAppletClientBase client = new TAppletClientBase();
		client.addSendValues("flag", flag);
		client.addSendValues(companyKey, "001");
		client.addSendValues("vesselCode", "C1");
		client.addSendValues("vesselName", "vessel C1");
		client.addSendValues("vesselAbbreviatedName", "C1");
		assertTrue(client.request("OW0130VesselMasterServlet"));
	}

	/** 船の予算の明細(OW_SHIP_ESTIMATE_DTL)の行数 */
	private static int budgetRows(String vessel) throws Exception {
		// The vessel code is pasted into the SQL, so callers pass only fixed codes.
		try (Connection con = RequestTransaction.getConnection(); Statement st = con.createStatement();
			java.sql.ResultSet rs = st.executeQuery("SELECT COUNT(*) FROM OW_SHIP_ESTIMATE_DTL WHERE VESSEL_CODE = '" + vessel + "'")) {
			rs.next();
			return rs.getInt(1);
		}
	}

	/** OW0010: 引渡の行に US$ の額 2,500,000 だけを打って(US$ の率は空)確定すると、その額のまま保存する */
	@Test
	public void owUsdAmount0010WithoutPercentage() throws Exception {
		// U1 gets its own contract, so this test does not depend on rows left by earlier tests.
		shipbuild("U1", "2026/06/30");
		sql("INSERT INTO OW_SHIP_FORM_MST (SHIP_FORM, SHIP_FORM_NAME, SHIP_FORM_NAMES, SHIP_FORM_NAMEK) VALUES ('S0', 's', 's', 's')");
		// The rate of 150 is set on U1's detail rows before the edit dialog is opened.
		sql("UPDATE OW_SHIPBUILD_DTL SET RATE = 150 WHERE VESSEL_CODE = 'U1'");
		OW0010ShipbuildingContractInformationRegistrationPanelCtrl ctrl = JobTestSupport.open("OW0010",
			OW0010ShipbuildingContractInformationRegistrationPanelCtrl.class);
		java.util.Date built = DateUtil.toYMDDate("2026/10/01");
		JobTestSupport.dialogs = w -> {
			OW0010ShipbuildingContractInformationRegistrationEditDisplayDialog d = (OW0010ShipbuildingContractInformationRegistrationEditDisplayDialog) w;
			d.numContractPriceUSD.setValue("2500000");
			javax.swing.JTable t = JobTestSupport.find(d.detailTbl, javax.swing.JTable.class);
			int row = deliveryRow(d, "H2", built, t);
			int event = OW0010ShipbuildingContractInformationRegistrationPanelCtrl.SHEET.event.ordinal();
			// The US$ percentage at offset 4 is cleared, and only the US$ amount at offset 5 is
			// typed. The assertion below checks that 2,500,000 is stored for event 06 as it was
			// typed.
			JobTestSupport.type(t, row, event + 4, "");
			JobTestSupport.type(t, row, event + 5, "2,500,000");
			d.btnSettle.doClick();
			if (d.isVisible()) {
				d.btnClose.doClick();
			}
		};
		onEdt(() -> {
			ctrl.mainView.ctrlOwnerVessel.ctrlCompanyReference.setCode("001");
			ctrl.mainView.btnSearch.doClick();
			// U1 is found by its vessel code among all contracts of company 001.
			for (int row = 0; row < ctrl.mainView.tbl.getRowCount(); row++) {
				if ("U1".equals(ctrl.mainView.tbl.getRowValueAt(row, OW0010ShipbuildingContractInformationRegistrationPanel.SC.vesselCode))) {
					ctrl.mainView.tbl.setRowSelection(row);
				}
			}
			ctrl.mainView.btnModify.doClick();
			return null;
		});
		assertEquals(Arrays.asList("Q00004: Q00004"), messages());
		try (Connection con = RequestTransaction.getConnection(); Statement st = con.createStatement();
			java.sql.ResultSet rs = st.executeQuery("SELECT AMOUNT_USD FROM OW_SHIPBUILD_DTL WHERE VESSEL_CODE = 'U1' AND EVENT_ID = '06'")) {
			assertTrue(rs.next());
			assertEquals(2500000, rs.getInt(1));
		}
		// Closing the screen releases its lock before U1's rows are deleted. The detail rows go
		// first, then the header, then the S0 form.
		onEdt(() -> { javax.swing.SwingUtilities.getWindowAncestor(ctrl.mainView).dispose(); return null; });
		sql("DELETE FROM OW_SHIPBUILD_DTL WHERE VESSEL_CODE = 'U1'");
		sql("DELETE FROM OW_SHIPBUILD_HDR WHERE VESSEL_CODE = 'U1'");
		sql("DELETE FROM OW_SHIP_FORM_MST WHERE SHIP_FORM = 'S0'");
	}

	/**
	 * OW0010 の直す画面に船体 hull の造船所・売主 T2、載貨量などを入れ、支払予定の表 t に引渡の行を足して期日 2026/12/31 を打つ.
	 *
	 * @return 足した行
	 */
	static int deliveryRow(OW0010ShipbuildingContractInformationRegistrationEditDisplayDialog d, String hull, java.util.Date built,
		javax.swing.JTable t) {
		// T2 comes from start(). The capacity, LWT, DWT and built date fill the header, and the
		// DWT of 60000 is given with them.
		d.ctrlBuilderReference.setCode("T2");
		d.ctrlSellerReference.setCode("T2");
		d.ctrlHullNo.setValue(hull);
		d.numCapacity.setValue("50000");
		d.numLWT.setValue("10000");
		d.numDWT.setValue("60000");
		d.dateBuilt.setValue(built);
		// Selection is cleared before Add, and the new row is then taken to be the last row of the
		// table.
		t.clearSelection();
		d.btnAdd.doClick();
		int row = t.getRowCount() - 1;
		int event = OW0010ShipbuildingContractInformationRegistrationPanelCtrl.SHEET.event.ordinal();
		// Opening the editor must succeed, and its component is expected to be the event combo
		// box.
		assertTrue(t.editCellAt(row, event));
		javax.swing.JComboBox<?> combo = (javax.swing.JComboBox<?>) t.getEditorComponent();
		// The item whose text is "Delivery" is chosen. If several items match, the last one is
		// kept, and if none match, the event is left unchanged.
		for (int i = 0; i < combo.getItemCount(); i++) {
			if ("Delivery".equals(combo.getItemAt(i).toString())) {
				combo.setSelectedIndex(i);
			}
		}
		// The due date is typed at offset 3 from the event column.
		JobTestSupport.type(t, row, event + 3, "2026/12/31");
		return row;
	}
}
