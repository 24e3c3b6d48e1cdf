/*
 * Drives the owner-side screens end to end through their controllers, dialogs and servlets against
 * one shared database. It checks table cells, exported workbooks, SQL row counts and the messages
 * each action raises. JUnit runs the tests in ascending name order, and later tests read rows that
 * earlier ones made (vessels, policies, loans, budgets, divestments, charters), so renaming a test
 * can change what it finds. Setup seeds vessels A1 and A2, a customer, an organization row and
 * company 002; the helpers shipbuild, asset, loan and schedules add more data on demand. Dialogs
 * are answered by the handler assigned to JobTestSupport.dialogs just before the action that opens
 * them.
 */
package jp.co.zaltefen.trans.owner.ui;

import static jp.co.zaltefen.trans.common.JobTestSupport.field;
import static jp.co.zaltefen.trans.common.JobTestSupport.messages;
import static jp.co.zaltefen.trans.common.JobTestSupport.onEdt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JComponent;

import com.klg.jclass.table.TableDataModel;

import jp.co.zaltefen.trans.account.fa.entity.Fa;
import jp.co.zaltefen.trans.account.fa.entity.FaAssetKindBookMst;
import jp.co.zaltefen.trans.account.fa.entity.FaAssetKindMst;
import jp.co.zaltefen.trans.account.fa.entity.FaBaseDtl;
import jp.co.zaltefen.trans.account.fa.entity.FaBook;
import jp.co.zaltefen.trans.account.fa.entity.FaControll;
import jp.co.zaltefen.trans.account.fa.entity.FaKnr1Mst;
import jp.co.zaltefen.trans.account.fa.entity.FaTradeDtl;
import jp.co.zaltefen.trans.account.fa.entity.FaTradeSubDtl;
import jp.co.zaltefen.trans.account.gl.ui.GL0030InputTransferSlipListPanelCtrl;
import jp.co.zaltefen.trans.account.gl.ui.GL0050ApproveInputInstructionPanelCtrl;
import jp.co.zaltefen.trans.account.gl.ui.GL0060ContentsUpdatelInstructionPanelCtrl;
import jp.co.zaltefen.trans.account.lm.ui.LM0010LoanPayableRegPanelCtrl;
import jp.co.zaltefen.trans.account.lm.ui.ML0010BorrowedMoneyBasicsSetMstPanelCtrl;
import jp.co.zaltefen.trans.account.lm.ui.ML0020PurposeMasterPanelCtrl;
import jp.co.zaltefen.trans.common.JobTestSupport;
import jp.co.zaltefen.trans.common.bizui.TAccountItemUnit;
import jp.co.zaltefen.trans.common.bizui.TCurrencyExchangeField;
import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TLabelComboBox;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.ow.define.AmountUnit;
import jp.co.zaltefen.trans2.ow.ui.OW0230FinancialProjectionPanel;
import jp.co.zaltefen.trans2.ow.ui.OW0230FinancialProjectionPanelCtrl;
import jp.co.zaltefen.trans2.ow.ui.OW0250SimulationElementsPanel;
import jp.co.zaltefen.trans2.ow.ui.OW0250SimulationElementsPanelCtrl;
import jp.co.zaltefen.trans2.ow.ui.OW0270FinancialProjectionPanel;
import jp.co.zaltefen.trans2.ow.ui.OW0270FinancialProjectionPanelCtrl;
import jp.co.zaltefen.trans2.ow.model.shipbuild.OW_SHIPBUILD_DTL;
import jp.co.zaltefen.trans2.ow.model.shipbuild.OW_SHIPBUILD_HDR;
import jp.co.zaltefen.trans2.ow.model.shipbuild.ShipbuildContractInfomationManager;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.BeforeClass;
import org.seasar.extension.tx.RequestTransaction;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * 船主(001_zaltefen)の trans のジョブ: 各プログラムをそのコントローラで動かす.
 * 名前の順に動く: 後のジョブは前のジョブが入れたマスタ(会社のポリシー、船...)を使う.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class OwJobsTest {

	/**
	 * Seeds the data every test shares, once for the class. JobTestSupport.start is called before
	 * any helper opens a connection through RequestTransaction or sends a servlet request.
	 * subjects and assets fill tables that have no screen here and set up company 002, and then
	 * each setup vessel goes through shipbuild.
	 */
	@BeforeClass
	public static void start() throws Exception {
		JobTestSupport.start("001_zaltefen-test.dicon");
		subjects();
		assets();
		// 造船契約(支払予定一行)のある二隻(OW0130 と OW0010 の要求で入れる)
		for (String code : new String[] { "A1", "A2" }) {
			// A1 and A2 are the vessels most tests search over, and range always picks A1 to A2.
			// Each gets a vessel master row and a contract with one payment line.
			shipbuild(code);
		}
	}

	/** 船 code を OW0130 の要求で入れ、その造船契約(支払予定一行)を OW0010 の要求で入れる */
	static void shipbuild(String code) throws Exception {
		// A new client sends the insert flag and the five vessel fields to the OW0130 servlet.
		// assertTrue stops the setup if the request reports failure, so no contract is entered for
		// a vessel that was not created.
		TAppletClientBase client = new TAppletClientBase();
		client.addSendValues("flag", "insert");
		client.addSendValues("ownerCompany", "001");
		client.addSendValues("vesselCode", code);
		client.addSendValues("vesselName", "vessel " + code);
		client.addSendValues("vesselAbbreviatedName", code);
		client.addSendValues("nameForSearch", code);
		assertTrue(client.request("OW0130VesselMasterServlet"));
		// The contract header is company 001 with status 1, type 01, capacity 50,000 and an April
		// build date. owBuiltInOctober0020OfAgeInTheList restores A2 to this same build date after
		// moving it.
		OW_SHIPBUILD_HDR hdr = new OW_SHIPBUILD_HDR();
		hdr.setCOMPANY_CODE("001");
		hdr.setVESSEL_CODE(code);
		hdr.setCONTRACT_STATUS("1");
		hdr.setSHIP_TYPE("01");
		hdr.setCAPACITY(new BigDecimal(50000));
		hdr.setBUILT_DATE(DateUtil.toYMDDate("2020/04/01"));
		hdr.setSHIP_FLAG("PA");
		// The single payment line is event 01 for 1,000,000 JPY at 10 %, with no USD part. ow0010
		// later reads it as row 0 of the payment grid and converts 1,000,000 at rate 130 into
		// 7,692 USD.
		OW_SHIPBUILD_DTL dtl = new OW_SHIPBUILD_DTL();
		dtl.setCOMPANY_CODE("001");
		dtl.setVESSEL_CODE(code);
		dtl.setEVENT_ID("01");
		dtl.setDUE_DATE(DateUtil.toYMDDate("2027/01/15"));
		dtl.setAMOUNT_JPY(new BigDecimal(1000000));
		dtl.setPERCENTAGE_JPY(10);
		dtl.setPERCENTAGE_USD(0);
		dtl.setAMOUNT_USD(BigDecimal.ZERO);
		dtl.setDEN_GYO_NO(0);
		// The details are wrapped in a new ArrayList, so the manager receives a growable list
		// rather than the fixed-size view that Arrays.asList returns.
		hdr.setSHIPBUILD_DTL(new ArrayList<OW_SHIPBUILD_DTL>(Arrays.asList(dtl)));
		// The entry operation of ShipbuildContractInfomationManager is requested through an empty
		// anonymous TController subclass, with the header as its argument. Its result is not
		// checked here.
		new TController() {
		}.request(ShipbuildContractInfomationManager.class, "entry", hdr);
	}

	/** 利用者がコードを入れてフォーカスを離したように、値を置いて検証させる */
	static void enter(TButtonField f, String value) {
		// Setting the value alone does not run the check a code field performs. Calling the inner
		// component's InputVerifier afterwards does, so names and dependent fields are filled as
		// they would be after a real focus change.
		f.setValue(value);
		JComponent c = f.getField();
		c.getInputVerifier().verify(c);
	}

	/**
	 * OW0130: 船を二件登録し、V2 を V0 に複写して直し(一覧はその船を見せる)、V0 を削除する. 検索し(start の二隻と OW0080 の S01 とで五隻)、
	 * 会社の範囲の誤りを知らせる
	 */
	@Test
	public void ow0130VesselMaster() throws Exception {
		// Inserts V1 and V2 through the edit dialog. The company goes through enter so its
		// verifier runs before the code and the names are set.
		OW0130VesselMasterPanelCtrl ctrl = JobTestSupport.open("OW0130", OW0130VesselMasterPanelCtrl.class);
		for (String code : new String[] { "V1", "V2" }) {
			JobTestSupport.dialogs = w -> {
				OW0130EditDisplayDialog d = (OW0130EditDisplayDialog) w;
				enter(d.ctrlOwnerCompany, "001");
				d.ctrlVesselCode.setValue(code);
				d.ctrlVesselName.setValue("name " + code);
				d.ctrlVesselAbbreviatedName.setValue("s " + code);
				d.ctrlVesselNameForSearch.setValue("k " + code);
				d.btnSettle.doClick();
			};
			onEdt(() -> { ctrl.insert(); return null; });
		}
		// messages() is read after each group of actions, and every expected list holds only what
		// those actions raised. An empty list here means both inserts raised no message at all.
		assertEquals(Arrays.asList(), messages());
		OW0130VesselMasterPanel panel = (OW0130VesselMasterPanel) ctrl.getPanel();
		// One handler serves both copy and update: copy saves the current vessel as V0, and update
		// renames V0. After each action, row 2 of the list must show V0 in column 2 and the name
		// just typed in column 3.
		for (String name : new String[] { "copy V0", "edited V0" }) {
			JobTestSupport.dialogs = w -> {
				OW0130EditDisplayDialog d = (OW0130EditDisplayDialog) w;
				d.ctrlVesselCode.setValue("V0");
				d.ctrlVesselName.setValue(name);
				d.btnSettle.doClick();
			};
			onEdt(() -> {
				if (name.startsWith("copy")) {
					ctrl.copy();
				} else {
					ctrl.update();
				}
				return null;
			});
			assertEquals(Arrays.asList("V0", name), Arrays.asList(panel.ssJournal.getDataSource().getTableDataItem(2, 2),
				panel.ssJournal.getDataSource().getTableDataItem(2, 3)));
		}
		// The delete is expected to raise only its Q00007 confirmation.
		onEdt(() -> { ctrl.delete(); return null; });
		assertEquals(Arrays.asList("Q00007: Q00007"), messages());
		// A search from company 001 to 001 must give five vessels. They are A1 and A2 from setup,
		// S01 from ow0080SettlementForecastTable (which runs earlier by name), and V1 and V2; V0
		// is gone after the delete.
		onEdt(() -> {
			panel.ctrlBeginOwnerCompany.setValue("001");
			panel.ctrlEndOwnerCompany.setValue("001");
			ctrl.findByKey();
			return null;
		});
		assertEquals(5, panel.ssJournal.getDataSource().getNumRows());
		// A begin company of 002 after an end company of 001 is a reversed range. The search must
		// stop with W00036 carrying C00827 instead of listing anything.
		onEdt(() -> {
			panel.ctrlBeginOwnerCompany.setValue("002");
			panel.ctrlEndOwnerCompany.setValue("001");
			ctrl.findByKey();
			return null;
		});
		assertEquals(Arrays.asList("W00036: W00036 [C00827]"), messages());
	}

	/** OW0010(trans の画面): start の二隻の造船契約を検索し、一隻目を開いて支払予定を年度のレートとともに読み、直して確定する */
	@Test
	public void ow0010ShipbuildingContractInformation() throws Exception {
		// The panel is opened through JobTestSupport.open, and its grids are read from the panel
		// that getPanel returns.
		OW0010ShipbuildingContractInformationRegistrationPanelCtrl ctrl = JobTestSupport.open("OW0010",
			OW0010ShipbuildingContractInformationRegistrationPanelCtrl.class);
		OW0010ShipbuildingContractInformationRegistrationPanel panel = (OW0010ShipbuildingContractInformationRegistrationPanel) ctrl
			.getPanel();
		// この画面は契約タイプ、譲渡と返金保証の区分、支払の確定状態を要る(start の二隻にはないので SQL で置き、終わりに戻す)
		try (Connection con = RequestTransaction.getConnection(); Statement st = con.createStatement()) {
			// The three header codes and the payment fix status are set only on A1 and A2, and
			// rate year 2020 is added with type 01 and rate 130. All three changes are undone at
			// the end of the test.
			st.executeUpdate("UPDATE OW_SHIPBUILD_HDR SET CONTRACT_TYPE = '01', CONTRACT_ASSIGNMENT = '01', REFUND_GUARANTEE = '01'"
				+ " WHERE VESSEL_CODE IN ('A1', 'A2')");
			st.executeUpdate("UPDATE OW_SHIPBUILD_DTL SET FIX_STATUS = '01' WHERE VESSEL_CODE IN ('A1', 'A2')");
			st.executeUpdate("INSERT INTO OW_RATE_MANAGE_MST (FISCAL_YEAR, RATE_TYPE, RATE) VALUES (2020, '01', 130)");
		}
		// range fills company 001 to 001 and vessels A1 to A2, so find lists exactly the two setup
		// contracts. A2's vessel code appears in column 8 of row 1.
		onEdt(() -> {
			range(panel.ctrlBeginOwnerCompany, panel.ctrlEndOwnerCompany, panel.ctrlBeginVessel, panel.ctrlEndVessel);
			ctrl.find();
			return null;
		});
		assertEquals(2, panel.ssShipbuildingContractInformation.getDataSource().getNumRows());
		assertEquals("A2", panel.ssShipbuildingContractInformation.getDataSource().getTableDataItem(1, 8));
		// This is a one-element array so the dialog handler, a lambda, can hand its text back to
		// the test after update returns.
		String[] payment = new String[1];
		JobTestSupport.dialogs = w -> {
			OW0010ShipbuildingContractInformationRegistrationEditDisplayDialog d = (OW0010ShipbuildingContractInformationRegistrationEditDisplayDialog) w;
			// 支払予定: 六つの定まった行の一行目に契約 1(01)、その年度(2026)までで最後の 2020 年度のレート 130 で USD に
			TableDataModel ds = d.ssPaymentSchedult.getDataSource();
			// Row 0 is the setup payment line: its due date, then rate 130.00 (the latest rate
			// year not after the due year), then 1,000,000 / 130 = 7,692.3, shown as 7,692 USD.
			payment[0] = ds.getTableDataItem(0, 2) + " " + ds.getTableDataItem(0, 7) + " " + ds.getTableDataItem(0, 8);
			d.ctrlHullNo.setValue("H1");
			d.numContractPriceYen.setValue("10000000");
			// 引渡(六行目)を他の支払の後に、利用者のように表へ打つ: ない日付は消え、日付(その年度のレートが引かれる)と JPY 率 90%
			javax.swing.JTable t = d.ssPaymentSchedult.getTable();
			// A date with month 13 typed into row 5 must leave the cell empty, which adds " /"
			// with nothing after it. The valid date then brings rate 130.00 into column 7, and 90
			// % of the 10,000,000 contract price gives 9,000,000 in column 6.
			JobTestSupport.type(t, 5, 2, "2027/13/31");
			payment[0] += " /" + ds.getTableDataItem(5, 2);
			JobTestSupport.type(t, 5, 2, "2027/3/31");
			JobTestSupport.type(t, 5, 5, "90");
			payment[0] += " / " + ds.getTableDataItem(5, 2) + " " + ds.getTableDataItem(5, 6) + " " + ds.getTableDataItem(5, 7);
			d.ctrlRemarks.setValue("edited");
			d.btnSettle.doClick();
			// If settle is refused, the dialog stays visible and return closes it, so the handler
			// never leaves it open.
			if (d.isVisible()) {
				d.btnReturn.doClick();
			}
		};
		onEdt(() -> {
			// update edits the contract under the current cell, so row 0 (A1) is selected first.
			panel.ssShipbuildingContractInformation.setCurrentCell(0, 0);
			ctrl.update();
			return null;
		});
		assertEquals("2027/01/15 130.00 7,692 / / 2027/03/31 9,000,000 130.00", payment[0]);
		// 直した契約: 見出しと、支払予定を消して入れ直した二行(契約 1 と引渡)
		assertEquals(Arrays.asList("Q00004: Q00004"), messages());
		// The header and detail tables are joined on company and vessel. LISTAGG orders the event
		// ids, so the expected text is the remark followed by 01,06: contract 1 and the delivery
		// row typed above, which replaced the detail lines.
		try (Connection con = RequestTransaction.getConnection(); Statement st = con.createStatement();
			java.sql.ResultSet rs = st.executeQuery("SELECT H.REMARKS, LISTAGG(D.EVENT_ID, ',') WITHIN GROUP (ORDER BY D.EVENT_ID)"
				+ " FROM OW_SHIPBUILD_HDR H JOIN OW_SHIPBUILD_DTL D ON D.KAI_CODE = H.KAI_CODE AND D.VESSEL_CODE = H.VESSEL_CODE"
				+ " WHERE H.VESSEL_CODE = 'A1' GROUP BY H.REMARKS")) {
			assertTrue(rs.next());
			assertEquals("edited 01,06", rs.getString(1) + " " + rs.getString(2));
		}
		// 支払予定日を入れたときに画面が引く年度のレート
		TAppletClientBase client = new TAppletClientBase();
		// findRate is the request the screen sends when a due date is entered. For a due date in
		// 2027 it must return the rate of 2020, the only rate row present, as the text 130.0.
		client.addSendValues("flag", "findRate");
		client.addSendValues("year", "2027/01/15");
		assertTrue(client.request("OW0010ShipbuildingContractInformationRegistrationServlet"));
		assertEquals("130.0", client.getResult().get("rate"));
		// Cleanup nulls the codes set at the start, removes the added rate year and deletes A1's
		// event 06 line. Later tests therefore see only the setup payment line and no rate until
		// ow0080 inserts its own.
		try (Connection con = RequestTransaction.getConnection(); Statement st = con.createStatement()) {
			st.executeUpdate("UPDATE OW_SHIPBUILD_HDR SET CONTRACT_TYPE = NULL, CONTRACT_ASSIGNMENT = NULL, REFUND_GUARANTEE = NULL"
				+ " WHERE VESSEL_CODE IN ('A1', 'A2')");
			st.executeUpdate("UPDATE OW_SHIPBUILD_DTL SET FIX_STATUS = NULL WHERE VESSEL_CODE IN ('A1', 'A2')");
			st.executeUpdate("DELETE FROM OW_RATE_MANAGE_MST WHERE FISCAL_YEAR = 2020");
			st.executeUpdate("DELETE FROM OW_SHIPBUILD_DTL WHERE VESSEL_CODE = 'A1' AND EVENT_ID = '06'");
		}
	}

	/** OW0150: 会社の固定資産ポリシーを登録して検索し、桁数の誤りを知らせる */
	@Test
	public void ow0150FixedAssetPolicyMaster() throws Exception {
		// Two inserts are made with the same fields except the asset number digits. 11 is expected
		// to be refused with W00065 carrying 1 and 10, and 6 is then saved. The refused dialog
		// stays visible and is closed with return.
		OW0150FixedAssetPolicyMasterPanelCtrl ctrl = onEdt(OW0150FixedAssetPolicyMasterPanelCtrl::new);
		java.util.Date year = DateUtil.toYMDDate("2026/04/01");
		for (String digits : new String[] { "11", "6" }) {
			JobTestSupport.dialogs = w -> {
				OW0150EditDisplayDialog d = (OW0150EditDisplayDialog) w;
				enter(d.ctrlOwnerCompany, "001");
				d.numAssetsNumberManagementDigits.setValue(digits);
				d.numAssetsExpendituresManagementDigits.setValue("2");
				d.numFiscalYear.setValue(year);
				d.numAccountingPeriod.setValue("4");
				d.ctrlLedgerName.setValue("book 1");
				d.numAccountingPeriodNumber.setValue("12");
				d.ctrlFirstYearCompensation.getComboBox().setSelectedIndex(1);
				d.ctrlCompensationMethod.getComboBox().setSelectedIndex(1);
				d.numCompensationLimitRate.setValue("95");
				d.numSalvageValueRate.setValue("10");
				d.btnSettle.doClick();
				if (d.isVisible()) {
					d.btnReturn.doClick();
				}
			};
			onEdt(() -> { ctrl.insert(); return null; });
		}
		assertEquals(Arrays.asList("W00065: W00065 [1, 10]"), messages());
		OW0150FixedAssetPolicyMasterPanel panel = (OW0150FixedAssetPolicyMasterPanel) ctrl.getPanel();
		// Exactly one policy row is listed for company 001 after the two attempts. Column 8
		// carries the ledger name book 1, which ow0160 expects to see copied into its own rows.
		onEdt(() -> {
			panel.ctrlBeginOwnerCompany.setValue("001");
			panel.ctrlEndOwnerCompany.setValue("001");
			ctrl.find();
			return null;
		});
		assertEquals(1, panel.ssJournal.getDataSource().getNumRows());
		assertEquals("book 1", panel.ssJournal.getDataSource().getTableDataItem(0, 8));
	}

	/** OW0160: OW0150 のポリシーの会社に資産種類を二件登録して検索する(帳簿の設定は会社から引く) */
	@Test
	public void ow0160AssetKindMaster() throws Exception {
		// K1 and K2 are entered for company 001 without any ledger value. Column 7 of the list
		// must still show book 1, the name saved by ow0150, which runs earlier by name.
		OW0160AssetKindMasterPanelCtrl ctrl = onEdt(OW0160AssetKindMasterPanelCtrl::new);
		for (String code : new String[] { "K1", "K2" }) {
			JobTestSupport.dialogs = w -> {
				OW0160EditDisplayDialog d = (OW0160EditDisplayDialog) w;
				enter(d.ctrlCompany, "001");
				d.ctrlAssetsKindCode.setValue(code);
				d.ctrlAssetsKindName.setValue("name " + code);
				d.ctrlAssetsKindAbbreviatedName.setValue("s " + code);
				d.ctrlAssetsKindNameForSearch.setValue("k " + code);
				d.btnSettle.doClick();
			};
			onEdt(() -> { ctrl.insert(); return null; });
		}
		assertEquals(Arrays.asList(), messages());
		OW0160AssetKindMasterPanel panel = (OW0160AssetKindMasterPanel) ctrl.getPanel();
		onEdt(() -> {
			panel.ctrlBeginOwnerCompany.setValue("001");
			panel.ctrlEndOwnerCompany.setValue("001");
			ctrl.find();
			return null;
		});
		assertEquals(2, panel.ssJournal.getDataSource().getNumRows());
		assertEquals("book 1", panel.ssJournal.getDataSource().getTableDataItem(1, 7));
	}

	/** OW0170: 会社の仕訳制御を登録して検索する(勘定のないときは知らせる) */
	@Test
	public void ow0170JournalizingControlMaster() throws Exception {
		// The first attempt leaves the debit account empty and must be refused with I00002
		// carrying C00763. The second attempt saves department D1 with account 1110 against 2110.
		OW0170JournalizingControlMasterCtrl ctrl = onEdt(OW0170JournalizingControlMasterCtrl::new);
		for (String dr : new String[] { "", "1110" }) {
			JobTestSupport.dialogs = w -> {
				OW0170EditDisplayDialog d = (OW0170EditDisplayDialog) w;
				enter(d.ctrlCompany, "001");
				d.ctrlAppropriateSection.setValue("D1");
				d.ctrlDebitItem.setValue(dr);
				d.ctrlCreditItem.setValue("2110");
				d.btnSettle.doClick();
				if (d.isVisible()) {
					d.btnReturn.doClick();
				}
			};
			onEdt(() -> { ctrl.insert(); return null; });
		}
		assertEquals(Arrays.asList("I00002: I00002 [C00763]"), messages());
		OW0170JournalizingControlMasterPanel panel = (OW0170JournalizingControlMasterPanel) ctrl.getPanel();
		// find runs without a range, and exactly one control row must exist, with the debit
		// account in column 4. ow0100 deleted every control row it added, so only this one
		// remains.
		onEdt(() -> { ctrl.find(); return null; });
		assertEquals(1, panel.ssJournal.getDataSource().getNumRows());
		assertEquals("1110", panel.ssJournal.getDataSource().getTableDataItem(0, 4));
	}

	/** OW0180: シードの二つの資金繰り科目(CF と PL)に勘定を結び付けて検索する */
	@Test
	public void ow0180ItemSettingMaster() throws Exception {
		// Each of the two seeded subject codes, CF and PL, is linked to account 1110 for company
		// 001. Both the company and the subject go through enter, so their codes are verified.
		OW0180ItemSettingMasterPanelCtrl ctrl = JobTestSupport.open("OW0180", OW0180ItemSettingMasterPanelCtrl.class);
		for (String subject : new String[] { CF, PL }) {
			JobTestSupport.dialogs = w -> {
				OW0180EditDisplayDialog d = (OW0180EditDisplayDialog) w;
				enter(d.ctrlCompany, "001");
				enter(d.ctrlSubject, subject);
				d.ctrlItem.setValue("1110");
				d.btnSettle.doClick();
			};
			onEdt(() -> { ctrl.insert(); return null; });
		}
		assertEquals(Arrays.asList(), messages());
		OW0180ItemSettingMasterPanel panel = (OW0180ItemSettingMasterPanel) ctrl.getPanel();
		// The search button is pressed, so the panel's own listener runs the search. Row 1, column
		// 3 must show the subject name Ship expenses.
		onEdt(() -> { panel.btnSearch.doClick(); return null; });
		assertEquals(2, panel.ssJournal.getDataSource().getNumRows());
		assertEquals("Ship expenses", panel.ssJournal.getDataSource().getTableDataItem(1, 3));
	}

	/**
	 * GL0030, GL0050, GL0060, OW0090: 部門 100 の 4/15 の現金 1110 への 5000 の振替伝票を承認して更新すると、OW0090 の 6 月の CF の
	 * 科目(OW0180 で 1110 に結んだ)に前月までの実績として出る. OW0170 の仕訳制御の船は部門なので、船は部門と同じコード 100
	 */
	@Test
	public void ow0185SlipActualInOw0090() throws Exception {
		// shipbuild gives vessel 100 a vessel row and a contract, so OW0090 has a row on which to
		// show the actual booked to department 100.
		shipbuild("100");
		// field looks up each component of a panel by its member name and expected type. This is
		// how the GL screens are driven without typed access to their members.
		Object slip = JobTestSupport.open("GL0030", GL0030InputTransferSlipListPanelCtrl.class).getPanel();
		onEdt(() -> {
			field(slip, "dtSlipDate", TLabelPopupCalendar.class).setValue(DateUtil.toYMDDate("2026/04/15"));
			field(slip, "txtSlipOutLine", TTextField.class).setText("owner 100");
			// Two lines make a balanced slip: debit 1110 and credit 4110, both for department 100,
			// with 5000 in both the input and the base amount. Each line is confirmed with the row
			// settle button before the whole slip is settled.
			for (String[] line : new String[][] { { "1110", "rdoDebit" }, { "4110", "rdoCredit" } }) {
				field(slip, "btnNewRow", TButton.class).doClick();
				field(slip, "ctrlAppropriateDepartment", TButtonField.class).setValue("100");
				field(slip, line[1], TRadioButton.class).setSelected(true);
				field(slip, "ctrlItemUnit", TAccountItemUnit.class).getTItemField().setValue(line[0]);
				for (String amount : new String[] { "numDtlInputAmount", "numDtlBaseAmount" }) {
					field(slip, amount, TLabelNumericField.class).setValue("5000");
				}
				field(slip, "btnSettleRow", TButton.class).doClick();
			}
			field(slip, "btnSettleSlip", TButton.class).doClick();
			return null;
		});
		// Later steps wait until I00013 appears, so the approval search below runs only after the
		// slip has been saved.
		JobTestSupport.waitFor(() -> messages().contains("I00013: I00013"));
		Object approval = JobTestSupport.open("GL0050", GL0050ApproveInputInstructionPanelCtrl.class).getPanel();
		TTable slips = field(approval, "ssSlipList", TTable.class);
		onEdt(() -> {
			field(approval, "dtBeginSlipDate", TLabelPopupCalendar.class).setValue(DateUtil.toYMDDate("2026/04/15"));
			field(approval, "dtEndSlipDate", TLabelPopupCalendar.class).setValue(DateUtil.toYMDDate("2026/04/15"));
			// Every checkbox in the update-division and slip-type lists is ticked, so no slip is
			// left out by kind and only the date range narrows the search.
			for (String list : new String[] { "ssUpdateDivision", "ssSlipType" }) {
				TTable t = field(approval, list, TTable.class);
				for (int r = 0; r < t.getDataSource().getNumRows(); r++) {
					((TCheckBox) t.getComponent(r, 0)).setSelected(true);
				}
			}
			field(approval, "btnSearch", TButton.class).doClick();
			return null;
		});
		// The test waits until exactly one slip is listed before selecting all and approving it.
		// I00008 marks the approval as done.
		JobTestSupport.waitFor(() -> slips.getDataSource().getNumRows() == 1);
		onEdt(() -> { field(approval, "btnAllSelections", TButton.class).doClick(); return null; });
		onEdt(() -> { field(approval, "btnApprove", TButton.class).doClick(); return null; });
		JobTestSupport.waitFor(() -> messages().contains("I00008: I00008"));
		Object update = JobTestSupport.open("GL0060", GL0060ContentsUpdatelInstructionPanelCtrl.class).getPanel();
		onEdt(() -> {
			// GL0060 runs the update for the month end that covers the slip date, and I00013 marks
			// its completion.
			field(update, "dtSlipDate", TLabelPopupCalendar.class).setValue(DateUtil.toYMDDate("2026/04/30"));
			field(update, "btnExecution", TButton.class).doClick();
			return null;
		});
		JobTestSupport.waitFor(() -> messages().contains("I00013: I00013"));
		OW0090ForecastResultsTransitionTablePanelCtrl ctrl = JobTestSupport.open("OW0090", OW0090ForecastResultsTransitionTablePanelCtrl.class);
		OW0090ForecastResultsTransitionTablePanel panel = (OW0090ForecastResultsTransitionTablePanel) ctrl.getPanel();
		onEdt(() -> {
			// The screen is set to the cash flow view, the rdoOne option and June. The April
			// actual therefore falls in the months before the chosen month.
			panel.rdoCashflowProjection.setSelected(true);
			panel.rdoOne.setSelected(true);
			panel.dtYears.setValue(DateUtil.toYMDDate("2026/06/01"));
			ctrl.find();
			return null;
		});
		assertEquals(Arrays.asList("Q00011: Q00011"), messages());
		// 船 100 の一行目(CF の科目): 前月までの実績(列 15)と年度の計(列 19)
		TableDataModel ds = panel.ssJournal.getDataSource();
		// vesselRow returns the first row for vessel 100, which must be the CF subject. It must
		// show 5,000 as the prior actual in column 15 and the same 5,000 as the year total in
		// column 19.
		int row = vesselRow(ds, "100");
		assertEquals(CF + " 5,000 5,000", ds.getTableDataItem(row, 4) + " " + ds.getTableDataItem(row, 15) + " "
			+ ds.getTableDataItem(row, 19));
	}


	/**
	 * 固定資産(OW0060)の前提: 二つ目の会社 002 と摘要(画面のない表)、その固定資産ポリシー(OW0150)、資産種類 K9(OW0160)、
	 * 船 D1(OW0130)を、それぞれの画面の要求で入れる
	 */
	static void assets() throws Exception {
		// Company 002 is added directly to the environment, company and outline tables. Their
		// validity runs from 1900 to 2099, so every date used here is covered, and the outline
		// code R1 is the one ow0060 enters.
		try (Connection con = RequestTransaction.getConnection(); Statement st = con.createStatement()) {
			st.executeUpdate("INSERT INTO ENV_MST (KAI_CODE, KAI_NAME, KAI_NAME_S, STR_DATE, END_DATE)"
				+ " VALUES ('002', '002', '002', DATE '1900-01-01', DATE '2099-12-31')");
			st.executeUpdate("INSERT INTO CMP_MST (KAI_CODE, CUR_CODE, CMP_KISYU) VALUES ('002', 'JPY', 4)");
			st.executeUpdate("INSERT INTO TEK_MST (KAI_CODE, TEK_KBN, TEK_CODE, DATA_KBN, TEK_NAME, TEK_NAME_K, STR_DATE, END_DATE)"
				+ " VALUES ('002', 0, 'R1', '0', 'outline R1', 'R1', DATE '1900-01-01', DATE '2099-12-31')");
		}
		// The policy for 002 asks for six-digit true asset numbers, which is why ow0060 builds
		// numbers such as 000001. The key-value pairs are sent as the OW0150 request.
		TAppletClientBase client = new TAppletClientBase();
		String[][] policy = { { "flag", "insert" }, { "kaiCode", "002" }, { "trueAssetNoKbn", "1" }, { "trueAssetNoLen", "6" },
			{ "capExpend", "1" }, { "capExpendLen", "2" }, { "fiscalYear", "2026" }, { "fiscalPeriod", "4" },
			{ "bookName", "book 1" }, { "periodsPerYear", "12" }, { "prorateCode", "1" }, { "deprMethod", "1" },
			{ "deprLimRate", "95" }, { "salvageRate", "10" }, { "prgId", "OW0150" }, { "usrId", "ADMIN" },
			{ "inpDate", "2026/04/01 00:00:00" }, { "updDate", "2026/04/01 00:00:00" } };
		for (String[] p : policy) {
			client.addSendValues(p[0], p[1]);
		}
		assertTrue(client.request("OW0150FixedAssetPolicyMasterServlet"));
		client = new TAppletClientBase();
		// Asset kind K9 for company 002 has book 1 and the same depreciation settings. ow0060
		// enters K9 in its asset dialog.
		String[][] kind = { { "flag", "insert" }, { "kaiCode", "002" }, { "assetKind", "K9" }, { "assetKind_Name", "kind K9" },
			{ "assetKind_Names", "K9" }, { "assetKind_Namek", "K9" }, { "beginCost", "1" }, { "bookName", "book 1" },
			{ "prorateCode", "1" }, { "deprMethod", "1" }, { "deprLimRate", "95" }, { "salvageRate", "10" },
			{ "prgID", "OW0160" }, { "usrID", "ADMIN" } };
		for (String[] p : kind) {
			client.addSendValues(p[0], p[1]);
		}
		assertTrue(client.request("OW0160AssetKindMasterServlet"));
		client = new TAppletClientBase();
		// Vessel D1 of company 002 is the vessel to which ow0060 attaches its fixed assets.
		client.addSendValues("flag", "insert");
		client.addSendValues("ownerCompany", "002");
		client.addSendValues("vesselCode", "D1");
		client.addSendValues("vesselName", "vessel D1");
		client.addSendValues("vesselAbbreviatedName", "D1");
		client.addSendValues("nameForSearch", "D1");
		assertTrue(client.request("OW0130VesselMasterServlet"));
	}

	/** シードの資金繰り科目: CF の船費支払と PL の船費 */
	static final String CF = "0000010010", PL = "1000010010";

	/** 取引先(この部品に画面のない表)に行を入れる */
	static void subjects() throws Exception {
		try (Connection con = RequestTransaction.getConnection(); Statement st = con.createStatement()) {
			// Customer T1 of company 001 is the agent, manager and charterer entered by the loan,
			// budget and charter dialogs. The organization row is what makes OW0070 list 001 as
			// the upper company and 002 as the company at level 1.
			st.executeUpdate("INSERT INTO TRI_MST (KAI_CODE, TRI_CODE, TRI_NAME, TRI_NAME_S, TRI_NAME_K, STR_DATE, END_DATE)"
				+ " VALUES ('001', 'T1', 'customer T1', 'T1', 'T1', DATE '1900-01-01', DATE '2099-12-31')");
			// シードの組織 01 (会社 001) の下に 002 (EVK_MST を入れる画面はない)
			st.executeUpdate("INSERT INTO EVK_MST (KAI_CODE, DPK_LVL, DPK_SSK, DPK_DEP_CODE, DPK_LVL_0, DPK_LVL_1)"
				+ " VALUES ('001', 1, '01', '002', '001', '002')");
		}
	}

	/** OW0110: 科目の UP 率を表に打ち、AUTO UP に印を付けて確定し、範囲を超えた率は知らせる */
	@Test
	public void ow0110ExpenseUpRateMaster() throws Exception {
		// The expense list opens with twelve rows. The grid is edited through its inner JTable, as
		// typing would edit it.
		OW0110ExpenseUpRateMasterPanelCtrl ctrl = JobTestSupport.open("OW0110", OW0110ExpenseUpRateMasterPanelCtrl.class);
		OW0110ExpenseUpRateMasterPanel panel = (OW0110ExpenseUpRateMasterPanel) ctrl.getPanel();
		assertEquals(12, panel.ssJournal.getRowCount());
		javax.swing.JTable t = JobTestSupport.find(panel.ssJournal, javax.swing.JTable.class);
		onEdt(() -> {
			// A rate of 150 must be rejected at isSettle with W00022. Then 3 is typed over it and
			// row 1's Auto flag is ticked, and the second isSettle confirms with Q00004.
			JobTestSupport.type(t, 0, OW0110ExpenseUpRateMasterPanel.SS.Rate.ordinal(), "150");
			ctrl.isSettle();
			JobTestSupport.type(t, 0, OW0110ExpenseUpRateMasterPanel.SS.Rate.ordinal(), "3");
			// editCellAt must succeed for the checkbox cell. stopCellEditing commits the ticked
			// value into the model before the settle reads it.
			assertTrue(t.editCellAt(1, OW0110ExpenseUpRateMasterPanel.SS.Auto.ordinal()));
			((javax.swing.AbstractButton) t.getEditorComponent()).setSelected(true);
			t.getCellEditor().stopCellEditing();
			ctrl.isSettle();
			return null;
		});
		assertEquals(Arrays.asList("W00022: W00022 []", "Q00004: Q00004 []"), messages());
		// A fresh controller loads from the database, which proves the save. compareTo is used for
		// the rate because BigDecimal.equals also compares scale, so 3 and 3.00 would differ.
		OW0110ExpenseUpRateMasterPanelCtrl again = onEdt(OW0110ExpenseUpRateMasterPanelCtrl::new);
		OW0110ExpenseUpRateMasterPanel p2 = (OW0110ExpenseUpRateMasterPanel) again.getPanel();
		assertEquals(0, new BigDecimal(3).compareTo(p2.ssJournal.getDecimalValueAt(0, OW0110ExpenseUpRateMasterPanel.SS.Rate)));
		assertEquals(Boolean.TRUE, p2.ssJournal.getRowValueAt(1, OW0110ExpenseUpRateMasterPanel.SS.Auto));
	}

	/** OW0120: LIBOR を二年入れて確定し(行はすべて同じ名前 ratemanage で送る)、率のない行は知らせる */
	@Test
	public void ow0120RateManagementMaster() throws Exception {
		// Two LIBOR years are entered with rate 1.5. Entering with an empty rate must give I00002
		// carrying C01455 and add nothing. Settling sends all entered rows, and a new controller
		// lists two, with the later year in row 1.
		OW0120RateManagementMasterPanelCtrl ctrl = onEdt(OW0120RateManagementMasterPanelCtrl::new);
		OW0120RateManagementMasterPanel panel = (OW0120RateManagementMasterPanel) ctrl.getPanel();
		java.util.Date[] years = { DateUtil.toYMDDate("2025/01/01"), DateUtil.toYMDDate("2026/01/01") };
		onEdt(() -> {
			panel.btnLibor.doClick();
			for (java.util.Date year : years) {
				panel.numFisicalYear.setValue(year);
				panel.numRate.setValue("1.5");
				panel.btnFix.doClick();
			}
			panel.numRate.setValue("");
			panel.btnFix.doClick();
			panel.btnSettle.doClick();
			return null;
		});
		assertEquals(Arrays.asList("I00002: I00002 [C01455]", "Q00004: Q00004 []"), messages());
		OW0120RateManagementMasterPanelCtrl again = onEdt(OW0120RateManagementMasterPanelCtrl::new);
		OW0120RateManagementMasterPanel p2 = (OW0120RateManagementMasterPanel) again.getPanel();
		onEdt(() -> { p2.btnLibor.doClick(); return null; });
		assertEquals(2, p2.ssJournal.getDataSource().getNumRows());
		assertEquals("2026", p2.ssJournal.getDataSource().getTableDataItem(1, 0));
	}

	/** OW0040: 二隻の売却を登録して検索し、売却年のないときは知らせる */
	@Test
	public void ow0040DivestmentEntry() throws Exception {
		// The first attempt has no divestment year and must be refused with I00002 carrying
		// C01383. A1 and A2 are then saved with years 2030 and 2031, and ow0080 uses these years
		// as the end of each projection.
		OW0040DivestmentEntryPanelCtrl ctrl = onEdt(OW0040DivestmentEntryPanelCtrl::new);
		for (String[] row : new String[][] { { "A1", "" }, { "A1", "2030" }, { "A2", "2031" } }) {
			JobTestSupport.dialogs = w -> {
				OW0040EditDisplayDialog d = (OW0040EditDisplayDialog) w;
				enter(d.ctrlOwnerCompany, "001");
				enter(d.ctrlVesselName, row[0]);
				d.rdoSale.setSelected(true);
				d.numDivestYear.setValue(row[1]);
				d.numDivestAmount.setValue("5000000");
				d.btnSettle.doClick();
				if (d.isVisible()) {
					d.btnReturn.doClick();
				}
			};
			onEdt(() -> { ctrl.insert(); return null; });
		}
		assertEquals(Arrays.asList("I00002: I00002 [C01383]", "Q00004: Q00004", "Q00004: Q00004"), messages());
		OW0040DivestmentEntryPanel panel = (OW0040DivestmentEntryPanel) ctrl.getPanel();
		onEdt(() -> { ctrl.find(); return null; });
		assertEquals(2, panel.ssDivestment.getDataSource().getNumRows());
		assertEquals("A2", panel.ssDivestment.getDataSource().getTableDataItem(1, 2));
	}

	/** OW0050: 二隻の借入を登録して検索し、借入番号のないときは知らせる. 一件を直して貸手を加え、明細の画面を開く */
	@Test
	public void ow0050LoansPayableMaster() throws Exception {
		// Of three attempts, the one without a loan number is refused with I00002 carrying C00649,
		// and then L1 on A1 and L2 on A2 are saved. Return is clicked every time, closing the
		// dialog whether or not settle succeeded.
		OW0050LoansPayableMasterPanelCtrl ctrl = JobTestSupport.open("OW0050", OW0050LoansPayableMasterPanelCtrl.class);
		for (String[] row : new String[][] { { "", "A1" }, { "L1", "A1" }, { "L2", "A2" } }) {
			JobTestSupport.dialogs = w -> {
				OW0050EditDisplayDialog d = (OW0050EditDisplayDialog) w;
				d.ctrlLoanNo.setValue(row[0]);
				enter(d.ctrlOwnerCompany, "001");
				enter(d.ctrlVessel, row[1]);
				d.ctrlAgent.setValue("T1");
				enter(d.ctrlPurpose, "01");
				d.rdoContract.setSelected(true);
				d.btnSettle.doClick();
				d.btnReturn.doClick();
			};
			onEdt(() -> { ctrl.insert(); return null; });
		}
		assertEquals(Arrays.asList("I00002: I00002 [C00649]", "Q00004: Q00004", "Q00004: Q00004"), messages());
		OW0050LoansPayableMasterPanel panel = (OW0050LoansPayableMasterPanel) ctrl.getPanel();
		onEdt(() -> { ctrl.find(); return null; });
		assertEquals(2, panel.ssLoansPayableInformation.getDataSource().getNumRows());
		assertEquals("L2", panel.ssLoansPayableInformation.getDataSource().getTableDataItem(1, 0));
		// L1 を直して貸手 T1 を加え、もう一度開いて貸手を読み直し、貸付・返済・フィー・通貨の画面を開く(開いたら閉じる)
		// フィーの画面が読むコミットメントフィーの予定一行(画面の保存と同じ行)
		try (Connection con = RequestTransaction.getConnection(); Statement st = con.createStatement()) {
			// One commitment line is copied from L1's header key for the April-to-June term. The
			// fee dialog shows 90 in column 8, the gap between the term start and end dates (April
			// 1 to June 30 is 90 days).
			st.executeUpdate("INSERT INTO OW_COMMIT_DTL (KAI_CODE, LOAN_DATA_NO, TERM_START, TERM_END, PAYMENT_DATE, BANK_PAYMENT_DATE,"
				+ " AMOUNT, REMAIN_AMOUNT) SELECT KAI_CODE, LOAN_DATA_NO, DATE '2026-04-01', DATE '2026-06-30', DATE '2026-06-30',"
				+ " DATE '2026-06-30', 100, 1000 FROM OW_LOAN_HDR WHERE LOAN_NO = 'L1'");
		}
		// One-element arrays let the handler report the lender count and the fee days back to the
		// test.
		int[] lenders = new int[1];
		Object[] feeDays = new Object[1];
		// The first pass adds lender T1 at 100 % and saves. The second pass reopens L1, counts its
		// lenders and presses each sub-screen button.
		for (boolean again : new boolean[] { false, true }) {
			JobTestSupport.dialogs = w -> {
				// Any window other than the loan dialog is a sub-screen opened in the second pass.
				// The fee dialog is read, and each sub-screen is disposed so control returns to
				// the loan dialog.
				if (w instanceof OW0050FeeEditDisplayDialog) {
					feeDays[0] = ((OW0050FeeEditDisplayDialog) w).ssJournal.getDataSource().getTableDataItem(0, 8);
				}
				if (!(w instanceof OW0050EditDisplayDialog)) {
					w.dispose();
					return;
				}
				OW0050EditDisplayDialog d = (OW0050EditDisplayDialog) w;
				if (again) {
					lenders[0] = d.ssLender.getDataSource().getNumRows();
					for (javax.swing.AbstractButton b : new javax.swing.AbstractButton[] { d.btnLoan, d.btnRepayment, d.btnFee, d.btnCurOption }) {
						b.doClick();
					}
					d.btnReturn.doClick();
					return;
				}
				d.ctrlLender.setValue("T1");
				d.numPer.setValue("100");
				d.btnFix.doClick();
				d.btnSettle.doClick();
				d.btnReturn.doClick();
			};
			onEdt(() -> {
				panel.ssLoansPayableInformation.setCurrentCell(0, 0);
				ctrl.update();
				return null;
			});
		}
		// Exactly one lender must have been saved, and only the first pass's settle may have
		// produced a message, Q00004.
		assertEquals(1, lenders[0]);
		assertEquals("90", feeDays[0]);
		assertEquals(Arrays.asList("Q00004: Q00004"), messages());
	}

	/** OW0030: 二隻の船費予算を入れて検索し、金額のないときは知らせる */
	@Test
	public void ow0030ShipBudgetInformationRegistration() throws Exception {
		// Each budget is entered for company 001 with manager T1 and an amount of 1000 in the PI
		// field. The attempt with no grid amount must be refused with I00002 carrying C01467.
		OW0030ShipBudgetInformationRegistrationPanelCtrl ctrl = JobTestSupport.open("OW0030",
			OW0030ShipBudgetInformationRegistrationPanelCtrl.class);
		for (String[] row : new String[][] { { "A1", "" }, { "A1", "100" }, { "A2", "200" } }) {
			JobTestSupport.dialogs = w -> {
				OW0030EditDisplayDialog d = (OW0030EditDisplayDialog) w;
				enter(d.ctrlOwnerCompany, "001");
				enter(d.ctrlVesselName, row[0]);
				d.ctrlManagerCompany.setValue("T1");
				d.numPI.setValue("1000");
				// Cells (2,1), (3,2) and (3,10) of the budget grid receive the amount. ow0080 and
				// ow0090 read A2's 200, and the value in column 10 lies after A2's divestment
				// year, so the projection must not show it.
				if (!row[1].isEmpty()) {
					JobTestSupport.find(d.ssOwnerShipExpensesBudget, javax.swing.JTable.class).setValueAt(new BigDecimal(row[1]), 2, 1);
					JobTestSupport.find(d.ssOwnerShipExpensesBudget, javax.swing.JTable.class).setValueAt(new BigDecimal(row[1]), 3, 2);
					// 売却(OW0040)の後の 2035 年度にも
					JobTestSupport.find(d.ssOwnerShipExpensesBudget, javax.swing.JTable.class).setValueAt(new BigDecimal(row[1]), 3, 10);
				}
				d.btnSettle.doClick();
				if (d.isVisible()) {
					d.btnReturn.doClick();
				}
			};
			onEdt(() -> { ctrl.insert(); return null; });
		}
		assertEquals(Arrays.asList("I00002: I00002 [C01467]", "Q00004: Q00004", "Q00004: Q00004"), messages());
		OW0030ShipBudgetInformationRegistrationPanel panel = (OW0030ShipBudgetInformationRegistrationPanel) ctrl.getPanel();
		onEdt(() -> { ctrl.find(); return null; });
		// find must raise no message and list at least the two budgets saved here.
		assertEquals(Arrays.asList(), messages());
		assertTrue(panel.ssShipBudgetInformation.getRowCount() >= 2);
	}

	/** OW0060: 会社 002 の船に固定資産を二件登録して検索し、資産名のないときは知らせる. 船価と繰越資産の取込の画面で探す */
	@Test
	public void ow0060FixedAssetInformationRegistration() throws Exception {
		// All three attempts use company 002, vessel D1 and kind K9 from assets; only the asset
		// name varies. The attempt with an empty name must be refused with I00002 carrying C00927.
		OW0060FixedAssetInformationRegistrationPanelCtrl ctrl = onEdt(OW0060FixedAssetInformationRegistrationPanelCtrl::new);
		java.util.Date acq = DateUtil.toYMDDate("2026/05/01");
		for (String name : new String[] { "", "1", "2" }) {
			JobTestSupport.dialogs = w -> {
				OW0060EditDisplayDialog d = (OW0060EditDisplayDialog) w;
				d.rdoBody.setSelected(true);
				d.rdoContract.setSelected(true);
				enter(d.ctrlOwnerCompany, "002");
				enter(d.ctrlVesselCode, "D1");
				enter(d.ctrlAssetsKind, "K9");
				d.dtGetDate.setValue(acq);
				d.dtExtinguishmentBeginDate.setValue(acq);
				// The asset number is 000001 for the refused attempt and the first saved one, and
				// 000002 for the second. Six digits match the length set in the 002 policy.
				d.ctrlAssetsNumber.setValue("00000" + (name.isEmpty() ? "1" : name));
				d.ctrlAssetsName.setValue(name.isEmpty() ? "" : "asset " + name);
				d.numNumAmount.setValue("1200000");
				d.numBeginningOfYearBookValue.setValue("1200000");
				d.numAccountingUsefulLife.setValue("10");
				d.numUsefulLife.setValue("10");
				d.numAccountingSalvageValue.setValue("1");
				d.numSalvageValue.setValue("1");
				enter(d.ctrlOutline, "R1");
				d.btnSettle.doClick();
				if (d.isVisible()) {
					d.btnReturn.doClick();
				}
			};
			onEdt(() -> { ctrl.insert(); return null; });
		}
		assertEquals(Arrays.asList("I00002: I00002 [C00927]", "Q00004: Q00004", "Q00004: Q00004"), messages());
		OW0060FixedAssetInformationRegistrationPanel panel = (OW0060FixedAssetInformationRegistrationPanel) ctrl.getPanel();
		onEdt(() -> { ctrl.find(); return null; });
		assertEquals(2, panel.ssFixedAssetInformation.getDataSource().getNumRows());
		// 取込: 会社 001 の船 A1-A2 の船価(造船契約の価格)を探して一件目を取り込み、もう一度は繰越資産(借入 L1, L2)を探して戻る
		try (Connection con = RequestTransaction.getConnection(); Statement st = con.createStatement()) {
			// A1 gets a yen contract price of 900,000, so the vessel price import has a value to
			// bring in.
			st.executeUpdate("UPDATE OW_SHIPBUILD_HDR SET CONTRACT_PRICE_JPY = 900000 WHERE VESSEL_CODE = 'A1'");
		}
		String[] took = new String[1];
		int[] rows = new int[2];
		// In the first pass, vessel prices are searched for A1 to A2 (two rows), the first row is
		// taken, and the asset dialog must then carry vessel A1 and 900000. In the second pass,
		// brought-over assets are searched (two rows, for loans L1 and L2) and the dialog returns
		// without taking anything.
		for (boolean brought : new boolean[] { false, true }) {
			JobTestSupport.dialogs = w -> {
				if (w instanceof OW0060VesselPriceEditDisplayDialog) {
					OW0060VesselPriceEditDisplayDialog v = (OW0060VesselPriceEditDisplayDialog) w;
					if (brought) {
						// The radio switches this import to brought-over assets, and the handler
						// leaves this dialog without further action.
						v.rdoBroughtOverAssets.doClick();
						return;
					}
					range(v.ctrlBeginOwnerCompany, v.ctrlEndOwnerCompany, v.ctrlBeginVessel, v.ctrlEndVessel);
					v.btnSeach.doClick();
					rows[0] = v.ssFixedAssetInformation.getRowCount();
					v.ssFixedAssetInformation.setRowSelectionInterval(0, 0);
					v.btnSettle.doClick();
				} else if (w instanceof OW0060BroughtOverAssetsEditDisplayDialog) {
					OW0060BroughtOverAssetsEditDisplayDialog b = (OW0060BroughtOverAssetsEditDisplayDialog) w;
					range(b.ctrlBeginOwnerCompany, b.ctrlEndOwnerCompany, b.ctrlBeginVessel, b.ctrlEndVessel);
					b.btnSeach.doClick();
					rows[1] = b.ssFixedAssetInformation.getDataSource().getNumRows();
					b.btnReturn.doClick();
				} else {
					OW0060EditDisplayDialog d = (OW0060EditDisplayDialog) w;
					d.btnTake.doClick();
					// took keeps the first pass's text, and the second pass leaves it unchanged.
					took[0] = brought ? took[0] : d.ctrlAssetsName.getValue() + " " + d.numNumAmount.getValue();
					d.btnReturn.doClick();
				}
			};
			onEdt(() -> { ctrl.insert(); return null; });
		}
		// Both passes together must raise exactly one Q00004.
		assertEquals(Arrays.asList("Q00004: Q00004"), messages());
		assertEquals("vessel A1 900000", took[0]);
		assertEquals(2, rows[0]);
		assertEquals(2, rows[1]);
	}

	/** 範囲: 会社 001、船 A1-A2 */
	static void range(TButtonField beginCompany, TButtonField endCompany, TButtonField beginVessel, TButtonField endVessel) {
		// The values are set directly, without running the fields' verifiers as enter would.
		beginCompany.setValue("001");
		endCompany.setValue("001");
		beginVessel.setValue("A1");
		endVessel.setValue("A2");
	}

	/** OW0020: 二隻の傭船契約を期間一つずつで登録して検索し、期間のない登録は知らせる. 一件の備考を直す */
	@Test
	public void ow0020CharteringContractInformationRegistration() throws Exception {
		// Each contract's single period runs from April to March at a rate of 12.5. ow0080 and
		// ow0090 later multiply this rate by the days in their periods.
		OW0020CharteringContractInformationRegistrationPanelCtrl ctrl = JobTestSupport.open("OW0020",
			OW0020CharteringContractInformationRegistrationPanelCtrl.class);
		java.util.Date from = DateUtil.toYMDDate("2026/04/01");
		java.util.Date to = DateUtil.toYMDDate("2027/03/31");
		for (String[] row : new String[][] { { "A1", "" }, { "A1", "y" }, { "A2", "y" } }) {
			JobTestSupport.dialogs = w -> {
				// The period sub-dialog opens from btnAdd. Index 0 is chosen in each combo box,
				// and the period gets charterer T1 and due day 25 before it is settled.
				if (w instanceof OW0020CharteringContractInformationRegistrationSubEditDisplayDialog) {
					OW0020CharteringContractInformationRegistrationSubEditDisplayDialog s = (OW0020CharteringContractInformationRegistrationSubEditDisplayDialog) w;
					for (jp.co.zaltefen.trans.common.gui.TLabelComboBox c : new jp.co.zaltefen.trans.common.gui.TLabelComboBox[] {
						s.ctrlPayIn, s.ctrlPerDayDwt, s.ctrlStatus, s.ctrlOption, s.ctrlPaymentTerm, s.ctrlAssignment }) {
						c.getComboBox().setSelectedIndex(0);
					}
					s.dtFrom.setValue(from);
					s.dtTo.setValue(to);
					s.numRate.setValue("12.5");
					s.ctrlChartererName.setValue("T1");
					s.numDueDate.setValue("25");
					s.btnSettle.doClick();
					return;
				}
				OW0020CharteringContractInformationRegistrationEditDisplayDialog d = (OW0020CharteringContractInformationRegistrationEditDisplayDialog) w;
				enter(d.ctrlOwnerCompany, "001");
				enter(d.ctrlVesselName, row[0]);
				d.ctrlRemarks.setValue("charter " + row[0]);
				d.rdoContract.setSelected(true);
				// The first attempt adds no period and must be refused with I00002 carrying
				// C01360. The other two attempts add one period each.
				if (!row[1].isEmpty()) {
					d.btnAdd.doClick();
				}
				d.btnSettle.doClick();
				if (d.isVisible()) {
					d.btnReturn.doClick();
				}
			};
			onEdt(() -> { ctrl.insert(); return null; });
		}
		// After the refusal, four Q00004 confirmations follow for the two contracts that carry a
		// period.
		assertEquals(Arrays.asList("I00002: I00002 [C01360]", "Q00004: Q00004", "Q00004: Q00004", "Q00004: Q00004", "Q00004: Q00004"),
			messages());
		OW0020CharteringContractInformationRegistrationPanel panel = (OW0020CharteringContractInformationRegistrationPanel) ctrl.getPanel();
		onEdt(() -> { ctrl.find(); return null; });
		assertEquals(2, panel.ssCharteringContractInformation.getDataSource().getNumRows());
		JobTestSupport.dialogs = w -> {
			OW0020CharteringContractInformationRegistrationEditDisplayDialog d = (OW0020CharteringContractInformationRegistrationEditDisplayDialog) w;
			d.ctrlRemarks.setValue("changed");
			d.btnSettle.doClick();
			if (d.isVisible()) {
				d.btnReturn.doClick();
			}
		};
		// Row 1 is A2's contract, and the SQL below checks its changed remarks.
		onEdt(() -> {
			panel.ssCharteringContractInformation.setCurrentCell(1, 0);
			ctrl.update();
			return null;
		});
		assertEquals(Arrays.asList("Q00004: Q00004"), messages());
		try (Connection con = RequestTransaction.getConnection(); Statement st = con.createStatement();
			java.sql.ResultSet rs = st.executeQuery("SELECT REMARKS FROM OW_CHARTERED_HDR WHERE VESSEL_CODE = 'A2'")) {
			assertTrue(rs.next());
			assertEquals("changed", rs.getString(1));
		}
	}

	/** OW0100: OW0020 の傭船契約から対象月の傭船料を二件出して計上し(仕訳を二行ずつ)、対象月のないときは知らせる */
	@Test
	public void ow0100CharteringIncomeAutomaticOperation() throws Exception {
		// A null month is refused with W00034 carrying C00606. May then lists the two charter
		// contracts saved by ow0020.
		OW0100CharteringIncomeAutomaticOperationSortMakingPanelCtrl ctrl = onEdt(
			OW0100CharteringIncomeAutomaticOperationSortMakingPanelCtrl::new);
		OW0100CharteringIncomeAutomaticOperationSortMakingPanel panel = (OW0100CharteringIncomeAutomaticOperationSortMakingPanel) ctrl
			.getPanel();
		java.util.Date month = DateUtil.toYMDDate("2026/05/01");
		onEdt(() -> {
			panel.dtObjectYears.setValue(null);
			ctrl.find();
			panel.dtObjectYears.setValue(month);
			ctrl.find();
			return null;
		});
		assertEquals(Arrays.asList("W00034: W00034 [C00606]"), messages());
		assertEquals(2, panel.ssJournal.getDataSource().getNumRows());
		// 二件を計上する: 仕訳制御(OW0170 より前なので SQL で入れ、後で消す)の借方・貸方の勘定で、船は管理 1 に、金額は円未満を切り捨て
		try (Connection con = RequestTransaction.getConnection(); Statement st = con.createStatement()) {
			// ow0170 runs later by name, so its journal control does not exist yet. This row
			// supplies department D1, debit 1110, credit 2110 and the vessel flag, and it is
			// deleted after the check.
			st.executeUpdate("INSERT INTO OW_SWK_CTL (KAI_CODE, DEP_CODE, KMK_CODE_DR, KMK_CODE_CR, VESSEL_IF) VALUES ('001', 'D1', '1110', '2110', 1)");
		}
		onEdt(() -> {
			// Both hire rows are ticked in column 0 before insert posts them.
			for (int r = 0; r < 2; r++) {
				((jp.co.zaltefen.trans.common.gui.TCheckBox) panel.ssJournal.getComponent(r, 0)).setSelected(true);
			}
			ctrl.insert();
			return null;
		});
		assertEquals(Arrays.asList("Q00004: Q00004 []"), messages());
		try (Connection con = RequestTransaction.getConnection(); Statement st = con.createStatement()) {
			// Four lines must match, two per hire: the debit side (DC 0) on 1110 and the credit
			// side on 2110. Each must have a counter account that differs from its own, vessel A1
			// or A2 in management code 1, and a positive amount equal to the floor of its input
			// amount.
			java.sql.ResultSet rs = st.executeQuery("SELECT COUNT(*) FROM IF_SWK_DAT WHERE SWK_SYS_KBN = 'OW' AND SWK_KNR_CODE_1 IN ('A1', 'A2')"
				+ " AND SWK_KMK_CODE = CASE SWK_DC_KBN WHEN 0 THEN '1110' ELSE '2110' END AND SWK_AT_KMK_CODE <> SWK_KMK_CODE"
				+ " AND SWK_KIN = FLOOR(SWK_IN_KIN) AND SWK_KIN > 0");
			rs.next();
			assertEquals(4, rs.getInt(1));
			st.executeUpdate("DELETE FROM OW_SWK_CTL");
		}
	}

	/**
	 * This flag is set once schedules has run, so the loan rows are added only for the first
	 * caller. ow0070 reaches it first by name order and ow0200 skips the work, while ow0210 and
	 * ow0220 rely on it having run.
	 */
	private static boolean schedules;

	/** OW0050 の借入と返済予定の画面が送るように、借入 L1 と L2 に借入(USD)と返済予定を一行ずつ入れる(OW0070 以降の帳票が読む) */
	static void schedules() throws Exception {
		if (schedules) {
			return;
		}
		schedules = true;
		// L1 gets the June month-end date and L2 the mid-June date; ow0070, ow0200 and ow0210 show
		// these dates.
		for (String[] loan : new String[][] { { "L1", "2026/06/30" }, { "L2", "2026/06/15" } }) {
			String dataNo;
			// The loan's data number is read from the header that ow0050 saved. assertTrue stops
			// the helper if the loan number is not found.
			try (Connection con = RequestTransaction.getConnection(); Statement st = con.createStatement();
				java.sql.ResultSet rs = st.executeQuery("SELECT LOAN_DATA_NO FROM OW_LOAN_HDR WHERE LOAN_NO = '" + loan[0] + "'")) {
				assertTrue(rs.next());
				dataNo = rs.getString(1);
			}
			TAppletClientBase loanClient = new TAppletClientBase();
			loanClient.addSendValues("flag", "loanInsert");
			String[][] values = { { "loanDataNo", dataNo }, { "kaiCode", "001" }, { "lOAN_AMOUNT", "1000000" },
				{ "lOAN_DATE", "2026/04/01" }, { "lOAN_CUR_CODE", "USD" }, { "lOAN_RANK_KBN", "01" }, { "lEASE_KBN", "01" },
				{ "bALLOON_KBN", "01" }, { "cONTRACT_DATE", "2026/03/01" }, { "str_KaiCode", "001" }, { "str_LoanDataNo", dataNo },
				{ "str_Event", "01" }, { "str_LoanData", "2026/04/01" }, { "str_Loan_Amount", "1000000" }, { "str_PrgId", "OW0050" },
				{ "str_UsrId", "ADMIN" } };
			// Values whose keys start with str_ are escaped through toHTMLEscapeString as
			// one-element arrays, and the other values are sent as they are.
			for (String[] v : values) {
				loanClient.addSendValues(v[0], v[0].startsWith("str_") ? jp.co.zaltefen.trans.common.util.StringUtil.toHTMLEscapeString(
					new String[] { v[1] }) : v[1]);
			}
			assertTrue(loanClient.request("OW0050LoansPayableMasterServlet"));
			TAppletClientBase client = new TAppletClientBase();
			client.addSendValues("flag", "scheduleInsert");
			// The schedule row goes as one escaped array of sixteen values. OW0210 later totals
			// 210000 over the two loans (twice 100000 plus 5000 from these arrays), and OW0220
			// shows 900000, the fourteenth value.
			client.addSendValues("strData", jp.co.zaltefen.trans.common.util.StringUtil.toHTMLEscapeString(new String[] { "001", dataNo,
				"1", "01", loan[1], loan[1], "1000000", "100000", "5000", "2026/04/01", loan[1], "1.5", "USD", "900000", "", "" }));
			assertTrue(client.request("OW0050LoansPayableMasterServlet"));
		}
	}

	/** OW0200: 組織 01 の会社の返済予定を二行出し、船の範囲の誤りを知らせる */
	@Test
	public void ow0200RepaymentInterestpaymentScheduleTableList() throws Exception {
		// schedules runs before the screen opens, so the list has loan schedules. The organization
		// combo must default to 01.
		schedules();
		OW0200RepaymentInterestpaymentScheduleTableListPanelCtrl ctrl = JobTestSupport.open("OW0200",
			OW0200RepaymentInterestpaymentScheduleTableListPanelCtrl.class);
		OW0200RepaymentInterestpaymentScheduleTableListPanel panel = (OW0200RepaymentInterestpaymentScheduleTableListPanel) ctrl.getPanel();
		assertEquals("01", panel.ctrlOrganizationCode.getComboBox().getSelectedItem());
		onEdt(() -> {
			// A range from A2 to A1 is reversed and must give W00036 carrying C00922. Blank bounds
			// then list the loans and confirm with Q00011.
			panel.ctrlStart.setValue("A2");
			panel.ctrlEnd.setValue("A1");
			ctrl.search();
			panel.ctrlStart.setValue("");
			panel.ctrlEnd.setValue("");
			ctrl.search();
			return null;
		});
		assertEquals(Arrays.asList("W00036: W00036 [C00922]", "Q00011: Q00011"), messages());
		assertEquals(2, panel.ssJournal.getDataSource().getNumRows());
		assertEquals("L2", panel.ssJournal.getDataSource().getTableDataItem(1, 4));
		// 一覧の出力: 借入ごとのシートに返済予定の行
		HSSFWorkbook book = excel("OW0200", () -> ctrl.listOutput());
		// Sheet 1 belongs to the second loan and is named after company 001 and vessel A2. Row 9,
		// column 0 holds L2's schedule date.
		assertEquals("001-A2-", book.getSheetName(1).substring(0, 7));
		assertEquals("2026/06/15", cell(book, 1, 9, 0));
	}

	/** OW0210: 組織 01 の 2026 年 6 月の支払を二行出し(schedules の返済予定)、年月のないときは知らせる */
	@Test
	public void ow0210MonthlyPaymentDetail() throws Exception {
		OW0210MonthlyPaymentDetailPanelCtrl ctrl = JobTestSupport.open("OW0210", OW0210MonthlyPaymentDetailPanelCtrl.class);
		OW0210MonthlyPaymentDetailPanel panel = (OW0210MonthlyPaymentDetailPanel) ctrl.getPanel();
		java.util.Date month = DateUtil.toYMDDate("2026/06/01");
		// A null month must give I00002 carrying C00425. June then lists the two rows that
		// schedules added, with L1 in row 1.
		onEdt(() -> {
			panel.dtYears.setValue(null);
			ctrl.find();
			panel.dtYears.setValue(month);
			ctrl.find();
			return null;
		});
		assertEquals(Arrays.asList("I00002: I00002 [C00425]", "Q00011: Q00011"), messages());
		assertEquals(2, panel.ssJournal.getDataSource().getNumRows());
		assertEquals("L1", panel.ssJournal.getDataSource().getTableDataItem(1, 1));
		// 一覧の出力: 二行と合計(USD)
		HSSFWorkbook book = excel("OW0210", () -> ctrl.outptExcel());
		// In the workbook, row 4 holds L1 in column 1 and row 5 holds the USD total 210000.0 in
		// column 5. cell prints numeric cells with a trailing .0.
		assertEquals("L1", cell(book, 0, 4, 1));
		assertEquals("210000.0", cell(book, 0, 5, 5));
	}

	/** OW0220: 組織 01 の 2026 年度の借入残高を借入ごとに出し(schedules の返済予定)、開始年度のないときは知らせる */
	@Test
	public void ow0220LoansPayableBalanceList() throws Exception {
		OW0220LoansPayableBalanceListPanelCtrl ctrl = JobTestSupport.open("OW0220", OW0220LoansPayableBalanceListPanelCtrl.class);
		OW0220LoansPayableBalanceListPanel panel = (OW0220LoansPayableBalanceListPanel) ctrl.getPanel();
		// The start year defaults to 2026. Blanking it must give I00002 carrying both C01940 and
		// C01013.
		assertEquals("2026", panel.ctrlYearStart.getValue());
		onEdt(() -> {
			panel.ctrlYearStart.setValue("");
			ctrl.search();
			panel.ctrlYearStart.setValue("2026");
			ctrl.search();
			return null;
		});
		assertEquals(Arrays.asList("I00002: I00002 [C01940C01013]", "Q00011: Q00011"), messages());
		// 見出しの三行のあと、借入ごとに三行
		assertEquals("L1", panel.ssJournal.getDataSource().getTableDataItem(3, 3));
		assertEquals("L2", panel.ssJournal.getDataSource().getTableDataItem(6, 3));
		// 一覧の出力: リースのシートに借入ごとに三行
		HSSFWorkbook book = excel("OW0220", () -> ctrl.listOutput());
		// Row 8, column 0 of the first sheet is L2, and row 10, column 14 holds 900000.0, the
		// value that schedules sent.
		assertEquals("L2", cell(book, 0, 8, 0));
		assertEquals("900000.0", cell(book, 0, 10, 14));
	}

	/** OW0070: 組織 01 の造船契約のうち船 A1-A2 の二隻を借入の実行(schedules の返済予定)とともに出し、期間の前後の誤りを知らせる */
	@Test
	public void ow0070FinancingTable() throws Exception {
		// A begin date after the end date must give W00035 carrying C00921. The corrected period
		// with vessels A1 to A2 lists four rows, two per vessel.
		schedules();
		OW0070FinancingTablePanelCtrl ctrl = JobTestSupport.open("OW0070", OW0070FinancingTablePanelCtrl.class);
		OW0070FinancingTablePanel panel = (OW0070FinancingTablePanel) ctrl.getPanel();
		java.util.Date begin = DateUtil.toYMDDate("2026/04/01");
		java.util.Date end = DateUtil.toYMDDate("2027/03/01");
		onEdt(() -> {
			panel.dtBeginObjectPeriod.setValue(end);
			panel.dtEndObjectPeriod.setValue(begin);
			ctrl.find();
			panel.dtBeginObjectPeriod.setValue(begin);
			panel.dtEndObjectPeriod.setValue(end);
			panel.ctrlBeginVessel.setValue("A1");
			panel.ctrlEndVessel.setValue("A2");
			ctrl.find();
			return null;
		});
		assertEquals(Arrays.asList("W00035: W00035 [C00921]", "Q00011: Q00011"), messages());
		// 一隻に二行(造船側、借入側): 二行目は船と契約 1 の借入の実行日
		assertEquals(4, panel.ssFinancingTableList.getDataSource().getNumRows());
		assertEquals("A2", panel.ssFinancingTableList.getDataSource().getTableDataItem(3, 0));
		// Row 3 is A2's loan side, and column 7 holds L2's mid-June date from schedules.
		assertEquals("2026/06/15", panel.ssFinancingTableList.getDataSource().getTableDataItem(3, 7));
		// 一覧の出力: 一隻に二行(借入側の二隻目は船と借入の実行日)と、合計の行
		HSSFWorkbook book = excel("OW0070", () -> ctrl.outptExcel());
		// In the export, row 4 holds A2 with the same date in column 6, and row 6, column 25 holds
		// the text C00226.
		assertEquals("A2 2026/06/15", cell(book, 0, 4, 0) + " " + cell(book, 0, 4, 6));
		assertEquals("C00226", cell(book, 0, 6, 25));
		// 階層 1 では、上位会社の参照は組織 01 のレベル 0 の 001 だけを、会社の参照はその下の 002 だけを並べる
		java.util.List<String> listed = new ArrayList<String>();
		// Each reference dialog is searched, its first code and row count are recorded as
		// code/count, and it is then settled.
		JobTestSupport.dialogs = w -> {
			CodeNameRefDisplayDialog d = (CodeNameRefDisplayDialog) w;
			d.btnSearch.doClick();
			listed.add(d.ssJournal.getDataSource().getTableDataItem(0, 0) + "/" + d.ssJournal.getDataSource().getNumRows());
			d.btnSettle.doClick();
		};
		onEdt(() -> {
			// Hierarchy index 1 restricts the reference lists: the upper company list must hold
			// only 001 and the company list only 002, the pair that subjects seeded.
			panel.ctrlHierarchicalLevel.getComboBox().setSelectedIndex(1);
			ctrl.doUpperCompanyClick(panel.ctrlUpperCompany);
			ctrl.doOwnerCompanyClick(panel.ctrlOwnerCompany);
			return null;
		});
		assertEquals(Arrays.asList("001/1", "002/1"), listed);
	}

	/** 一覧の出力(確認に答え、一時フォルダに置かれた name.xls を読む) */
	static HSSFWorkbook excel(String name, Runnable output) throws Exception {
		// The old file is deleted first, so a workbook left by an earlier run cannot satisfy the
		// test. The result of delete is not checked because the file may not exist.
		java.io.File file = new java.io.File(jp.co.zaltefen.trans.common.util.SystemUtil.getTemporaryDir(), name + ".xls");
		file.delete();
		onEdt(() -> { output.run(); return null; });
		// The export must raise only Q00011. If no file was written, FileInputStream throws
		// FileNotFoundException.
		assertEquals(Arrays.asList("Q00011: Q00011"), messages());
		try (java.io.InputStream in = new java.io.FileInputStream(file)) {
			return new HSSFWorkbook(in);
		}
	}

	/** 出力のシート sheet の行 row、列 col の値 */
	static String cell(HSSFWorkbook book, int sheet, int row, int col) {
		// String.valueOf prints the cell's toString, so numbers read as 210000.0. A missing cell
		// gives the text null, and a missing row throws NullPointerException.
		return String.valueOf(book.getSheetAt(sheet).getRow(row).getCell(col));
	}

	/**
	 * OW0080: 為替レートのないときは知らせ、組織 01 の二隻の PL 科目の年度ごとの見込を出す(OW0030 の予算を AUTO UP の率で延ばし、OW0040 の売却の年度まで)、CF では傭船収入.
	 * シードの管理1 S01 の船の固定資産(償却と簿価)と借入(借入、返済、利息)を PL, CF, BS に出す
	 */
	@Test
	public void ow0080SettlementForecastTable() throws Exception {
		// S01 gets a contract, a fixed asset through the asset screens' requests and a loan
		// through LM0010. The projection therefore has depreciation, interest and repayments to
		// show for it.
		shipbuild("S01");
		asset("S01");
		loan("S01");
		OW0080SettlementForecastTablePanelCtrl ctrl = JobTestSupport.open("OW0080", OW0080SettlementForecastTablePanelCtrl.class);
		OW0080SettlementForecastTablePanel panel = (OW0080SettlementForecastTablePanel) ctrl.getPanel();
		onEdt(() -> { panel.rdoIncomeStatement.setSelected(true); ctrl.find(); return null; });
		// The no-rate entry has the sentence itself in place of a code, so the sentence appears on
		// both sides of the colon.
		String noRate = "Project Rate Master doesn't have EX.RATE of this year.";
		assertEquals(Arrays.asList("Q00011: Q00011", noRate + ": " + noRate, "W00100: W00100"), messages());
		try (Connection con = RequestTransaction.getConnection(); Statement st = con.createStatement()) {
			// Rates for two fiscal years are inserted directly and left in place for later tests.
			st.executeUpdate("INSERT INTO OW_RATE_MANAGE_MST (FISCAL_YEAR, RATE_TYPE, RATE) VALUES (2025, '01', 140), (2026, '01', 150)");
		}
		// PL の科目を AUTO UP の率 20% に(OW0110 で: 予算のない年度を延ばす)
		OW0110ExpenseUpRateMasterPanel rates = (OW0110ExpenseUpRateMasterPanel) JobTestSupport.open("OW0110",
			OW0110ExpenseUpRateMasterPanelCtrl.class).getPanel();
		// Settling through the panel button must confirm with Q00004, and the repeated find must
		// confirm with Q00011.
		onEdt(() -> {
			rates.ssJournal.setRowValueAt(new BigDecimal(20), 1, OW0110ExpenseUpRateMasterPanel.SS.Rate);
			rates.ssJournal.setRowValueAt(Boolean.TRUE, 1, OW0110ExpenseUpRateMasterPanel.SS.Auto);
			rates.btnSettle.doClick();
			ctrl.find();
			return null;
		});
		assertEquals(Arrays.asList("Q00004: Q00004 []", "Q00011: Q00011"), messages());
		// A2: 2027 年度の予算 200 (列 17)、2028 年度は 20% 増し、売却(2031)の後の 2032 年度はなく、2035 年度の予算(列 25)も出ない
		TableDataModel ds = panel.ssCashflowProjection.getDataSource();
		// vesselRow returns A2's first row, the subject on which its budget sits.
		int a2 = vesselRow(ds, "A2");
		// Column 16 is the first projected year, so 200 sits in column 17 and 200 × 1.2 = 240 in
		// column 18. Columns 22 and 25 fall after A2's sale year and must read 0, although ow0030
		// entered a budget in the later one.
		assertEquals("200", ds.getTableDataItem(a2, 17));
		assertEquals("240", ds.getTableDataItem(a2, 18));
		assertEquals("0", ds.getTableDataItem(a2, 22));
		// For S01, depreciation of 240,000 is 1,200,000 spread over five years. Interest of 28,076
		// is the loan interest for the year.
		assertEquals("0", ds.getTableDataItem(a2, 25));
		// S01 の 2026 年度(列 16): 資産の償却(1,200,000 の 5 年)と借入の利息
		assertEquals("240,000 28,076", amounts(ds, "S01", "1000010007", "1000010012"));
		// CF: A2 の傭船収入(OW0020 の 2026 年度の 365 日 x 12.5、列 16)
		onEdt(() -> { field(panel, "rdoCashflowProjection", TRadioButton.class).setSelected(true); ctrl.find(); return null; });
		// A2's charter income is 365 × 12.5 = 4,562.5, shown as 4,562. S01 repays 12 × 100,000 =
		// 1,200,000 within the year and draws 2,400,000, with the same interest as the PL view.
		assertEquals(Arrays.asList("Q00011: Q00011"), messages());
		assertEquals("4,562", ds.getTableDataItem(vesselRow(ds, "A2", "0000010003"), 16));
		// S01 の利息の支払、返済(12 回)、借入
		assertEquals("28,076 1,200,000 2,400,000", amounts(ds, "S01", "0000030002", "0000030003", "0000040003"));
		// BS: S01 の資産の簿価
		onEdt(() -> { panel.rdoBalanceSheet.setSelected(true); ctrl.find(); return null; });
		assertEquals(Arrays.asList("Q00011: Q00011"), messages());
		// The balance sheet shows S01's asset book value as 1,200,000, its acquisition cost.
		assertEquals("1,200,000", amounts(ds, "S01", "2000010007"));
	}

	/** 一覧の船 vessel の科目 subjects の 2026 年度(列 16)の金額 */
	static String amounts(TableDataModel ds, String vessel, String... subjects) {
		// Each subject's row is found with vesselRow, and its column 16 text is kept. The texts
		// are joined with single spaces in the order given, and a missing row throws
		// AssertionError.
		return String.join(" ", Arrays.stream(subjects).map(s -> String.valueOf(ds.getTableDataItem(vesselRow(ds, vessel, s), 16)))
			.toArray(String[]::new));
	}

	/**
	 * 固定資産: 会社 001 の固定資産コントロール(2026 年度、管理1 を使う)と資産種類 S1(帳簿 1 を定額法で)を MF0010, MF0020 の要求で入れ、
	 * 管理1 vessel の資産(資産番号は打って vessel、2026/04/01 に 1,200,000、5 年)を FA0010 の要求で取得する(取得で償却も計算される)
	 */
	static void asset(String vessel) throws Exception {
		// The control for 001 takes true asset numbers typed by hand (five digits) and numbers
		// assets automatically (three digits), for fiscal year 2026, with management code 1 in
		// use. base's asset number and its knr1 code can therefore both be the vessel code.
		FaControll control = new FaControll();
		control.setKAI_CODE("001");
		control.setTrueAssetNoAuto(false);
		control.setAssetNoAuto(true);
		control.setTRUEASSETNO_LEN(5);
		control.setASSETNO_LEN(3);
		control.setFISCALYEAR(2026);
		control.setKnrKbn1Use(true);
		fa("MF0010FaControllMasterServlet", "entryFaControllMasterData", control);
		// Kind S1 is asset type 1 with a single book, book 1, using depreciation method 1 and
		// marked in use. The trade below names S1 and book 1, so both are sent first.
		FaAssetKindMst kind = new FaAssetKindMst();
		kind.setKAI_CODE("001");
		kind.setASSETKIND_CODE("S1");
		kind.setASSETTYPE(1);
		FaAssetKindBookMst kindBook = new FaAssetKindBookMst();
		kindBook.setKAI_CODE("001");
		kindBook.setASSETKIND_CODE("S1");
		kindBook.setBOOK_NO(1);
		kindBook.setDEPR_METHOD(1);
		kindBook.setUse(true);
		kind.setAssetKindBookList(new ArrayList<FaAssetKindBookMst>(Arrays.asList(kindBook)));
		fa("MF0020AssetKindMasterServlet", "entryFaAssetKindMaster", kind);
		// The base detail is asset kind 1, with number and management code 1 equal to the vessel,
		// acquired for 1,200,000.
		FaBaseDtl base = new FaBaseDtl();
		base.setKAI_CODE("001");
		base.setASSET_KBN(1);
		base.setASSET_NO(vessel);
		base.setASSET_NAME("hull " + vessel);
		base.setSYUTOKU_DATE(DateUtil.toYMDDate("2026/04/01"));
		base.setSYUTOKU_COST(new BigDecimal(1200000));
		FaKnr1Mst knr1 = new FaKnr1Mst();
		knr1.setKNR_CODE_1(vessel);
		base.setKnr1(knr1);
		// The acquisition trade copies the base date and cost into both the acquired cost and the
		// book value. It has a five-year life, department 100, and one charge line giving 100 % to
		// department 100.
		FaTradeDtl trade = new FaTradeDtl();
		trade.setTRANSACT_KBN(1);
		trade.setTRANSACT_DATE(base.getSYUTOKU_DATE());
		trade.setASSETKIND_CODE("S1");
		trade.setESTIMATED_LIFE(new BigDecimal(5));
		trade.setINC_SYUTOKU_COST(base.getSYUTOKU_COST());
		trade.setINC_BOKA_COST(base.getSYUTOKU_COST());
		trade.setDEP_CODE("100");
		FaTradeSubDtl charge = new FaTradeSubDtl();
		charge.setCHARGE_DEP_CODE("100");
		charge.setCHARGE_RATE(new BigDecimal(100));
		trade.setTradeSubDtlList(new ArrayList<FaTradeSubDtl>(Arrays.asList(charge)));
		// Book 1 holds the single trade and the asset holds the book; this is the shape the
		// entryNewFa event receives.
		FaBook book = new FaBook();
		book.setBookNo(1);
		book.addTrade(trade);
		Fa fa = new Fa();
		fa.setBase(base);
		fa.addBook(book);
		fa("FA0010AcquisitionServlet", "entryNewFa", fa);
	}

	/** 固定資産の画面の要求(bean を EVENT で送る) */
	static void fa(String servlet, String event, Object bean) throws Exception {
		// The bean is sent as the send object and the event name as the value EVENT. The client's
		// error message becomes the assertion text, so a refused request shows its reason.
		TAppletClientBase client = new TAppletClientBase();
		client.addSendObject(bean);
		client.addSendValues("EVENT", event);
		assertTrue(client.getErrorMessage(), client.request(servlet));
	}

	/**
	 * 借入: ML0010 で管理1 を使うようにし、LM0010 の画面で管理1 vessel の借入 S01L を入れて明細を計算して登録する(2026/04/01 に 2,400,000、
	 * 2026/04 から 2028/03 の毎月末に 100,000 を返済、固定利率 1.5% の利息も毎月)
	 */
	static void loan(String vessel) throws Exception {
		// ML0010 is submitted with management division 1 ticked before any loan is entered.
		ML0010BorrowedMoneyBasicsSetMstPanelCtrl basics = JobTestSupport.open("ML0010", ML0010BorrowedMoneyBasicsSetMstPanelCtrl.class);
		onEdt(() -> { field(basics.getPanel(), "chkManagementDivision1", TCheckBox.class).setSelected(true); basics.doSubmit(); return null; });
		// 借入目的 P1 を ML0020 で(コードと名称は P1、仕訳の勘定はどれも 2110)
		JobTestSupport.dialogs = w -> {
			// The purpose dialog is filled generically from its declared fields: account units get
			// 2110 through enter, and label fields get P1. Reflection exceptions are wrapped in
			// IllegalStateException because the handler cannot throw checked exceptions.
			try {
				for (java.lang.reflect.Field f : w.getClass().getDeclaredFields()) {
					Object c = field(w, f.getName(), Object.class);
					if (c instanceof TAccountItemUnit) {
						enter(((TAccountItemUnit) c).getTItemField(), "2110");
					} else if (c instanceof jp.co.zaltefen.trans.common.gui.TLabelField) {
						((jp.co.zaltefen.trans.common.gui.TLabelField) c).setValue("P1");
					}
				}
				field(w, "btnEnter", TButton.class).doClick();
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		};
		Object purposes = JobTestSupport.open("ML0020", ML0020PurposeMasterPanelCtrl.class);
		// insertPurpose is invoked through call, and the dialog it opens is handled above.
		onEdt(() -> call(purposes, "insertPurpose"));
		LM0010LoanPayableRegPanelCtrl ctrl = JobTestSupport.open("LM0010", LM0010LoanPayableRegPanelCtrl.class);
		Object p = ctrl.getPanel();
		onEdt(() -> {
			// Each pair names a panel member and its value, and put chooses how to set the value
			// by the member's type. The Integer 1 selects combo index 1, while String and Date
			// values go to setValue.
			Object[][] values = { { "ctrlBorrowingNo", vessel + "L" }, { "ctrlManagementNumber", "N" + vessel }, { "ctrlOutLine", "loan" },
				{ "ctrBorrowingCustomer", "0001" }, { "ctrlPurpose", "P1" }, { "ctrlBankAccount", "01" }, { "ctrlAppropriatingDepartment", "100" },
				{ "ctrlManagement1Code", vessel }, { "dtBorrowedMoneyDay", DateUtil.toYMDDate("2026/04/01") }, { "ctrlInterest", "1.5" },
				{ "ctrlReturnUnitDivision", 1 }, { "ctrlInterestUnitDivision", 1 }, { "ctrlReturnCycle", "1" }, { "ctrlInterestCycle", "1" },
				{ "dtReturnPeriodBegin", DateUtil.toYMDDate("2026/04/30") }, { "dtReturnPeriodEnd", DateUtil.toYMDDate("2028/03/31") },
				{ "dtInterestPeriodBegin", DateUtil.toYMDDate("2026/04/30") }, { "dtInterestPeriodEnd", DateUtil.toYMDDate("2028/03/31") },
				{ "ctrlNo1Refundment", "100000" }, { "ctrlAfter2TimesRefundment", "100000" }, { "ctrlLastInningRefundment", "100000" } };
			for (Object[] v : values) {
				put(p, (String) v[0], v[1]);
			}
			// The loan has a fixed rate. The exchange field is JPY at rate 1, with 2,400,000 in
			// both the input and the base amount.
			field(p, "rdoFixation", TRadioButton.class).setSelected(true);
			TCurrencyExchangeField exchange = field(p, "ctrlExchange", TCurrencyExchangeField.class);
			enter(exchange.getCurrencyField(), "JPY");
			exchange.getNumRate().setValue("1");
			exchange.getNumInputAmount().setValue("2400000");
			exchange.getNumBaseCurrencyAmount().setValue("2400000");
			// calculate(1) builds the detail before doSubmit(0) and confirmDetail(1) are called by
			// reflection. The five expected messages are those these steps raise, in that order.
			ctrl.calculate(1);
			call(ctrl, "doSubmit", 0);
			return call(ctrl, "confirmDetail", 1);
		});
		assertEquals(Arrays.asList("I00008: I00008", "Q00004: Q00004 [C00093]", "I00008: I00008", "Q00011: Q00011 [C02885]", "I00008: I00008"),
			messages());
	}

	/** コントローラ ctrl の(パッケージの中だけに見える)操作 name を呼ぶ */
	static Object call(Object ctrl, String name, Object... args) throws Exception {
		// The search walks from the runtime class up through every superclass and takes the first
		// declared method whose name and parameter count match. Parameter types are not compared,
		// so among overloads with the same count the pick follows the getDeclaredMethods order.
		// setAccessible lifts the access check, invoke unboxes arguments such as 0, and
		// NoSuchMethodException reports a name that was found nowhere.
		for (Class<?> c = ctrl.getClass(); c != null; c = c.getSuperclass()) {
			for (java.lang.reflect.Method m : c.getDeclaredMethods()) {
				if (m.getName().equals(name) && m.getParameterCount() == args.length) {
					m.setAccessible(true);
					return m.invoke(ctrl, args);
				}
			}
		}
		throw new NoSuchMethodException(name);
	}

	/** 画面 panel の部品 name に値を入れる: コードは利用者が打ってフォーカスを離したように、選択肢は番号で、ほかは値を置く */
	static void put(Object panel, String name, Object value) throws Exception {
		// Code fields take a String and go through enter, and combo boxes take an Integer index.
		// Any other member gets setValue(String) when the value is a String and setValue(Date)
		// otherwise, looked up by reflection.
		Object f = field(panel, name, Object.class);
		if (f instanceof TButtonField) {
			enter((TButtonField) f, (String) value);
		} else if (f instanceof TLabelComboBox) {
			((TLabelComboBox) f).getComboBox().setSelectedIndex((Integer) value);
		} else {
			f.getClass().getMethod("setValue", value instanceof String ? String.class : java.util.Date.class).invoke(f, value);
		}
	}

	/** OW0080, OW0090: サーバに届かないときも画面は開き、年度と組織の要求の失敗を知らせる(OW0090 は年度のない年月と見出しの失敗も) */
	@Test
	public void ow0080SettlementForecastTableWithoutServer() throws Exception {
		// The current server URL is kept so it can be restored in the finally block.
		String url = System.getProperty("trans.server.url");
		int port;
		// Binding port 0 on the loopback address lets the system choose a free port. Closing the
		// socket at once leaves nothing listening there, so requests to that port cannot connect.
		try (java.net.ServerSocket closed = new java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
			port = closed.getLocalPort();
		}
		System.setProperty("trans.server.url", "http://127.0.0.1:" + port + "/");
		OW0080SettlementForecastTablePanelCtrl ctrl;
		OW0090ForecastResultsTransitionTablePanelCtrl ow0090;
		try {
			// OW0080 must still open while its fiscal-year and organization requests each raise
			// E00009.
			ctrl = JobTestSupport.open("OW0080", OW0080SettlementForecastTablePanelCtrl.class);
			assertEquals(Arrays.asList("E00009: E00009", "E00009: E00009"), messages());
			ow0090 = JobTestSupport.open("OW0090", OW0090ForecastResultsTransitionTablePanelCtrl.class);
		} finally {
			// The URL is restored before OW0090's messages are checked, so later tests reach the
			// server even if an assertion here throws.
			System.setProperty("trans.server.url", url);
		}
		// These four E00009 messages come from OW0090's requests made while the server could not
		// be reached.
		assertEquals(Arrays.asList("E00009: E00009", "E00009: E00009", "E00009: E00009", "E00009: E00009"), messages());
		assertTrue(ctrl != null && ow0090 != null);
	}

	/** OW0090: 期間外の年月を知らせ、組織 01 の二隻の CF 科目の 2026 年 6 月の着地(実績と、OW0030 の予算と傭船収入の 7 月からの見込)を出す */
	@Test
	public void ow0090ForecastResultsTransitionTable() throws Exception {
		OW0090ForecastResultsTransitionTablePanelCtrl ctrl = JobTestSupport.open("OW0090", OW0090ForecastResultsTransitionTablePanelCtrl.class);
		OW0090ForecastResultsTransitionTablePanel panel = (OW0090ForecastResultsTransitionTablePanel) ctrl.getPanel();
		// A month in the next fiscal year is refused with W00202 before June is searched.
		java.util.Date late = DateUtil.toYMDDate("2027/04/01");
		java.util.Date month = DateUtil.toYMDDate("2026/06/01");
		onEdt(() -> {
			panel.rdoCashflowProjection.setSelected(true);
			panel.rdoOne.setSelected(true);
			panel.dtYears.setValue(late);
			ctrl.find();
			panel.dtYears.setValue(month);
			ctrl.find();
			return null;
		});
		assertEquals(Arrays.asList("W00202: W00202", "Q00011: Q00011"), messages());
		// A2: 予算 200 の 9 か月分が残りの見込(列 18)と年度の計(列 19)
		TableDataModel ds = panel.ssJournal.getDataSource();
		int a2 = vesselRow(ds, "A2");
		// A2's budget of 200 for the year gives 200 × 9 / 12 = 150 for July to March. The year
		// total, column 19, is the same 150.
		assertEquals("150", ds.getTableDataItem(a2, 18));
		// The charter income forecast for July to March covers 274 days, and 274 × 12.5 = 3,425.
		assertEquals("150", ds.getTableDataItem(a2, 19));
		// A2 の傭船収入の見込: OW0020 の傭船の 7 月から 3 月の 274 日 x 12.5
		assertEquals("3,425", ds.getTableDataItem(vesselRow(ds, "A2", "0000010003"), 18));
	}

	/** OW0050 の借入の表で借入番号(列 0)が no の行 */
	private static int loanRow(TableDataModel loans, String no) {
		// The loop scans column 0 from row 0 until the loan number matches, so the loan must be
		// present in the list.
		int row = 0;
		while (!no.equals(loans.getTableDataItem(row, 0))) {
			row++;
		}
		return row;
	}

	/** 一覧で船(列 2)が vessel の行(Ow2JobsTest の造船契約の船も並ぶ) */
	static int vesselRow(TableDataModel ds, String vessel) {
		// A null subject is passed, so a row with any subject matches.
		return vesselRow(ds, vessel, null);
	}

	/** 一覧で船(列 2)が vessel で、科目(列 4)が subject(null はどれでも)の最初の行 */
	static int vesselRow(TableDataModel ds, String vessel, String subject) {
		// Returns the first row, in table order, whose column 2 equals the vessel and, when a
		// subject is given, whose column 4 equals it. If no row matches, it throws AssertionError
		// naming the vessel.
		for (int r = 0; r < ds.getNumRows(); r++) {
			if (vessel.equals(ds.getTableDataItem(r, 2)) && (subject == null || subject.equals(ds.getTableDataItem(r, 4)))) {
				return r;
			}
		}
		throw new AssertionError(vessel);
	}

	/**
	 * OW0050 の返済予定: 船 MS3(OW0130)と六つの支払の造船契約 HN-103(OW0010)に、OW0050 で借入 LN-C を作る. 引渡の行に
	 * USD 1,200,000 を借り、元金均等で 2026/04/30 から 2027/03/31 まで毎月末 100,000 を返し、固定 2.0 % 後払 365 日. 予定を展開して
	 * 確定すると、借入と 12 回の返済が残高 0 まで、利息は残高 x 2 % x 日数 / 365 で保存され、OW0200 と OW0210 が並べる
	 */
	@Test
	public void owSchedule0050OfANewLoan() throws Exception {
		// Vessel MS3 is created for company 001 through the OW0130 dialog.
		OW0130VesselMasterPanelCtrl vessels = JobTestSupport.open("OW0130", OW0130VesselMasterPanelCtrl.class);
		JobTestSupport.dialogs = w -> {
			OW0130EditDisplayDialog d = (OW0130EditDisplayDialog) w;
			enter(d.ctrlOwnerCompany, "001");
			d.ctrlVesselCode.setValue("MS3");
			d.ctrlVesselName.setValue("vessel MS3");
			d.ctrlVesselAbbreviatedName.setValue("MS3");
			d.ctrlVesselNameForSearch.setValue("MS3");
			d.btnSettle.doClick();
		};
		onEdt(() -> { vessels.insert(); return null; });
		// 造船契約: USD 2,000,000 の 10 % ずつを契約 1 から進水まで、50 % を引渡 2026/03/31 に
		java.util.Date delivery = DateUtil.toYMDDate("2026/03/31");
		OW0010ShipbuildingContractInformationRegistrationPanelCtrl contracts = JobTestSupport.open("OW0010",
			OW0010ShipbuildingContractInformationRegistrationPanelCtrl.class);
		// The contract is USD 2,000,000 with six payment dates. Rows 0 to 4 take 10 % each and row
		// 5 takes 50 %, so the shares sum to 100 %.
		JobTestSupport.dialogs = w -> {
			OW0010ShipbuildingContractInformationRegistrationEditDisplayDialog d = (OW0010ShipbuildingContractInformationRegistrationEditDisplayDialog) w;
			enter(d.ctrlOwnerCompany, "001");
			enter(d.ctrlVesselName, "MS3");
			d.ctrlHullNo.setValue("HN-103");
			d.numCapacity.setValue("50000");
			d.dtBuilt.setValue(delivery);
			d.numContractPriceDollar.setValue("2000000");
			d.ctrlRemarks.setValue("HN-103");
			String[] dates = { "2025/04/15", "2025/07/15", "2025/10/15", "2025/12/15", "2026/02/15", "2026/03/31" };
			for (int r = 0; r < 6; r++) {
				JobTestSupport.type(d.ssPaymentSchedult.getTable(), r, 2, dates[r]);
				JobTestSupport.type(d.ssPaymentSchedult.getTable(), r, 3, r < 5 ? "10" : "50");
			}
			d.btnSettle.doClick();
		};
		onEdt(() -> { contracts.insert(); return null; });
		// OW0050: 新規 LN-C、貸手 0001 に 100 %、確定してから借入、返済、予定の画面
		String[] events = { "" };
		// schedule holds the grid from the first and the second opening of the schedule dialog.
		// events collects the drawdown event ids for the assertions.
		TableDataModel[] schedule = new TableDataModel[2];
		JobTestSupport.dialogs = w -> {
			// The loan dialog records the event id of every drawdown row, then draws 1,200,000 on
			// row 5, the delivery row, at the delivery date.
			if (w instanceof OW0050LoanEditDisplayDialog) {
				OW0050LoanEditDisplayDialog l = (OW0050LoanEditDisplayDialog) w;
				TableDataModel ds = l.ssDrawdown.getDataSource();
				for (int r = 0; r < ds.getNumRows(); r++) {
					events[0] += " " + ds.getTableDataItem(r, 0);
				}
				l.numLoanAmount.setValue("1200000");
				l.dtLoanDate.setValue(delivery);
				l.dtDateOfLA.setValue(delivery);
				JobTestSupport.type(l.ssDrawdown.getTable(), 5, 2, "2026/03/31");
				JobTestSupport.type(l.ssDrawdown.getTable(), 5, 3, "1200000");
				l.btnSettle.doClick();
				l.btnReturn.doClick();
			} else if (w instanceof OW0050RepaymentEditDisplayDialog) {
				// The repayment dialog sets equal principal with twelve lines of 100,000, each
				// ending on the last day of the 1st to 12th month after delivery. The rate is
				// fixed at 2.0 % with default 2.0 %, and interest is paid in arrears on a 365-day
				// basis.
				OW0050RepaymentEditDisplayDialog r = (OW0050RepaymentEditDisplayDialog) w;
				r.rdoOriginalPrincipalSame.setSelected(true);
				r.dtRepaymentStart.setValue(DateUtil.addMonth(delivery, 1));
				r.ctrlRepaymentCycle.getComboBox().setSelectedIndex(0);
				for (int m = 1; m <= 12; m++) {
					r.numAmount.setValue("100000");
					r.dtTermEnd.setValue(DateUtil.getLastDate(DateUtil.addMonth(delivery, m)));
					r.btnFix.doClick();
				}
				r.rdoFix.setSelected(true);
				r.numRate.setValue("2.0");
				r.numDefaultInt.setValue("2.0");
				r.rdoPayLater.setSelected(true);
				r.dtInterestPaymentStart.setValue(DateUtil.addMonth(delivery, 1));
				r.ctrlInterestCycle.getComboBox().setSelectedIndex(0);
				r.rdoDays365.setSelected(true);
				r.btnSettle.doClick();
				r.btnReturn.doClick();
			} else if (w instanceof OW0050ScheduleEditDisplayDialog) {
				// The schedule dialog is opened twice by the main dialog. The first opening
				// expands the schedule and settles twice; the second only reads what was saved.
				OW0050ScheduleEditDisplayDialog s = (OW0050ScheduleEditDisplayDialog) w;
				// 二度目に開くと保存した予定を読む
				if (schedule[0] == null) {
					s.ctrlScheduleExpansion.doClick();
					// 二度目の確定は保存した予定を消して入れ直す
					s.btnSettle.doClick();
					s.btnSettle.doClick();
				}
				// The index is chosen before schedule[0] is assigned, so the first opening fills
				// slot 0 and the second fills slot 1.
				schedule[schedule[0] == null ? 0 : 1] = s.ssJournal.getDataSource();
				s.btnReturn.doClick();
			} else {
				// The main dialog creates loan LN-C for MS3 with agent and lender 0001 at 100 %.
				// Settle saves the header before the sub-screens open, and btnSchedule is clicked
				// twice so the schedule dialog opens twice.
				OW0050EditDisplayDialog d = (OW0050EditDisplayDialog) w;
				d.ctrlLoanNo.setValue("LN-C");
				enter(d.ctrlOwnerCompany, "001");
				enter(d.ctrlVessel, "MS3");
				enter(d.ctrlAgent, "0001");
				enter(d.ctrlPurpose, "01");
				d.rdoContract.setSelected(true);
				enter(d.ctrlLender, "0001");
				d.numPer.setValue("100");
				d.btnFix.doClick();
				d.btnSettle.doClick();
				d.btnLoan.doClick();
				d.btnRepayment.doClick();
				d.btnSchedule.doClick();
				d.btnSchedule.doClick();
				d.btnReturn.doClick();
			}
		};
		OW0050LoansPayableMasterPanelCtrl ctrl = JobTestSupport.open("OW0050", OW0050LoansPayableMasterPanelCtrl.class);
		onEdt(() -> { ctrl.insert(); return null; });
		// 確認(契約、借入の見出し、借入、返済、予定の二度の確定)のほかにメッセージはない
		assertEquals(Arrays.asList("Q00004: Q00004", "Q00004: Q00004", "Q00004: Q00004", "Q00004: Q00004", "Q00004: Q00004",
			"Q00004: Q00004"), messages());
		// 借入の画面: 契約の六つの支払が契約 1 から(予定の画面は行 0 から 5 を契約 1 から引渡として読む)
		assertEquals(" 01 02 03 04 05 06", events[0]);
		// 予定: 借入と 12 回の返済. 利息(列 13)は前の残高 x 2 % x 日数(列 12) / 365 のセント未満切捨て、4 月は 30 日で 1,972.60
		TableDataModel ds = schedule[0];
		// There are thirteen rows: the drawdown and twelve repayments. Row 1 covers 30 days, and
		// 1,200,000 × 0.02 × 30 / 365 = 1,972.6027, cut to 1,972.60.
		assertEquals(13, ds.getNumRows());
		assertEquals("2026/03/31 1,200,000.00", ds.getTableDataItem(0, 0) + " " + ds.getTableDataItem(0, 6));
		assertEquals("2026/04/30 30 1,972.60", ds.getTableDataItem(1, 0) + " " + ds.getTableDataItem(1, 12) + " " + ds.getTableDataItem(1, 13));
		// For each repayment row, the balance must be the previous balance less 100,000. The
		// interest must be the previous balance × 0.02 × the row's days / 365, cut to cents with
		// RoundingMode.DOWN. Commas are stripped before parsing.
		for (int r = 1; r < 13; r++) {
			BigDecimal before = new BigDecimal(ds.getTableDataItem(r - 1, 6).toString().replace(",", ""));
			BigDecimal interest = before.multiply(new BigDecimal("0.02")).multiply(new BigDecimal(ds.getTableDataItem(r, 12).toString()))
				.divide(new BigDecimal(365), 2, java.math.RoundingMode.DOWN);
			assertEquals(r + " " + before.subtract(new BigDecimal(100000)) + " " + interest, r + " "
				+ new BigDecimal(ds.getTableDataItem(r, 6).toString().replace(",", "")) + " "
				+ ds.getTableDataItem(r, 13).toString().replace(",", ""));
		}
		// After twelve repayments of 100,000, the 1,200,000 drawdown is fully repaid.
		assertEquals("2027/03/31 0.00", ds.getTableDataItem(12, 0) + " " + ds.getTableDataItem(12, 6));
		// 開き直した予定の画面は保存した 13 行を見せる
		ds = schedule[1];
		// The reopened dialog must show the same count and values as the expanded one, so all
		// thirteen rows were saved by the second settle.
		assertEquals("13 2026/04/30 30 1,972.60 2027/03/31 0.00", ds.getNumRows() + " " + ds.getTableDataItem(1, 0) + " "
			+ ds.getTableDataItem(1, 12) + " " + ds.getTableDataItem(1, 13) + " " + ds.getTableDataItem(12, 0) + " " + ds.getTableDataItem(12, 6));
		// OW0200 の船 MS3: 保存した予定の 13 行. OW0210 の 2026 年 4 月: LN-C の返済と利息
		OW0200RepaymentInterestpaymentScheduleTableListPanelCtrl list = JobTestSupport.open("OW0200",
			OW0200RepaymentInterestpaymentScheduleTableListPanelCtrl.class);
		OW0200RepaymentInterestpaymentScheduleTableListPanel listPanel = (OW0200RepaymentInterestpaymentScheduleTableListPanel) list.getPanel();
		OW0210MonthlyPaymentDetailPanelCtrl month = JobTestSupport.open("OW0210", OW0210MonthlyPaymentDetailPanelCtrl.class);
		OW0210MonthlyPaymentDetailPanel monthPanel = (OW0210MonthlyPaymentDetailPanel) month.getPanel();
		java.util.Date april = DateUtil.toYMDDate("2026/04/01");
		// Both searches run in one block, OW0200 for MS3 alone and OW0210 for April, and each must
		// confirm with Q00011.
		onEdt(() -> {
			listPanel.ctrlStart.setValue("MS3");
			listPanel.ctrlEnd.setValue("MS3");
			list.search();
			monthPanel.dtYears.setValue(april);
			month.find();
			return null;
		});
		assertEquals(Arrays.asList("Q00011: Q00011", "Q00011: Q00011"), messages());
		TableDataModel rows = listPanel.ssJournal.getDataSource();
		// In OW0200, row 1 shows LN-C in column 4 and the April interest in column 33, and row 12
		// shows a zero balance in column 29. OW0210 holds one April row with repayment 100,000.00
		// and interest 1,972.60.
		assertEquals("13 LN-C 1,972.60 0.00", rows.getNumRows() + " " + rows.getTableDataItem(1, 4) + " " + rows.getTableDataItem(1, 33)
			+ " " + rows.getTableDataItem(12, 29));
		rows = monthPanel.ssJournal.getDataSource();
		assertEquals("1 LN-C 100,000.00 1,972.60", rows.getNumRows() + " " + rows.getTableDataItem(0, 1) + " " + rows.getTableDataItem(0, 8)
			+ " " + rows.getTableDataItem(0, 9));
	}

	/**
	 * OW0050 の予定の再計算: 借入 LN-C(owSchedule0050OfANewLoan)の予定を展開し、11 回目の返済の入金日を最後の返済と同じ 2027/03/31 に
	 * 直して再計算すると、二つの返済は最後の一行にまとまり 200,000 を返して残高 0 になる. 最後に足した行が残高を返すとき、
	 * その合計は返済と利息になる. 借入の一行だけでも再計算できる(確定はしない)
	 */
	@Test
	public void owScheduleRecalculation0050OfLoanLnC() throws Exception {
		// This test uses LN-C from owSchedule0050OfANewLoan, which runs just before it by name
		// order, and loanRow locates it in the list.
		OW0050LoansPayableMasterPanelCtrl ctrl = JobTestSupport.open("OW0050", OW0050LoansPayableMasterPanelCtrl.class);
		OW0050LoansPayableMasterPanel panel = (OW0050LoansPayableMasterPanel) ctrl.getPanel();
		onEdt(() -> { ctrl.find(); return null; });
		TableDataModel loans = panel.ssLoansPayableInformation.getDataSource();
		int row = loanRow(loans, "LN-C");
		String[] last = { "" };
		String[] one = { "" };
		String[] added = { "" };
		JobTestSupport.dialogs = w -> {
			// The loan and repayment dialogs are closed unchanged; only the schedule dialog is
			// worked.
			if (w instanceof OW0050LoanEditDisplayDialog) {
				((OW0050LoanEditDisplayDialog) w).btnReturn.doClick();
			} else if (w instanceof OW0050RepaymentEditDisplayDialog) {
				((OW0050RepaymentEditDisplayDialog) w).btnReturn.doClick();
			} else if (w instanceof OW0050ScheduleEditDisplayDialog) {
				OW0050ScheduleEditDisplayDialog s = (OW0050ScheduleEditDisplayDialog) w;
				// Row 11 is the eleventh repayment. Moving its date onto the last repayment date
				// makes the recalculation merge the two into one line.
				s.ctrlScheduleExpansion.doClick();
				JobTestSupport.type(s.ssJournal.getTable(), 11, 1, "2027/03/31");
				s.ctrlScheduleCalculateAgain.doClick();
				TableDataModel ds = s.ssJournal.getDataSource();
				// After the merge, the last row repays 200,000 down to a zero balance. Its
				// interest is 200,000 × 0.02 × 59 / 365 = 646.575, cut to 646.57, where the 59
				// days run from the end of January to the end of March.
				int r = ds.getNumRows() - 1;
				last[0] = ds.getNumRows() + " " + ds.getTableDataItem(r, 1) + " " + ds.getTableDataItem(r, 5) + " "
					+ ds.getTableDataItem(r, 6) + " " + ds.getTableDataItem(r, 13);
				// 最後の返済を 150,000 に減らし、その後に利息だけの行を足すと、足した行が残る 50,000 を返す
				JobTestSupport.type(s.ssJournal.getTable(), 11, 5, "150000");
				s.ssJournal.setCurrentCell(11, 0);
				s.btnRowAddActionPerformed();
				JobTestSupport.type(s.ssJournal.getTable(), 12, 1, "2027/04/30");
				JobTestSupport.type(s.ssJournal.getTable(), 12, 13, "1234.56");
				s.ctrlScheduleCalculateAgain.doClick();
				ds = s.ssJournal.getDataSource();
				added[0] = ds.getTableDataItem(12, 5) + " " + ds.getTableDataItem(12, 6) + " " + ds.getTableDataItem(12, 14);
				// 借入の一行だけを残して再計算すると、その行が残高のまま戻る
				while (s.ssJournal.getNumRows() > 1) {
					// Row 1 is deleted repeatedly until only the drawdown row is left.
					// Recalculation then keeps row 0 with its 1,200,000 balance.
					s.ssJournal.setCurrentCell(1, 0);
					s.btnRowDeleteActionPerformed();
				}
				s.ctrlScheduleCalculateAgain.doClick();
				ds = s.ssJournal.getDataSource();
				one[0] = ds.getNumRows() + " " + ds.getTableDataItem(0, 1) + " " + ds.getTableDataItem(0, 6);
				// Returning without settling saves nothing, which is why no message at all is
				// expected.
				s.btnReturn.doClick();
			} else {
				// The main dialog opens the loan, repayment and schedule dialogs in turn, then
				// returns without settling.
				OW0050EditDisplayDialog d = (OW0050EditDisplayDialog) w;
				d.btnLoan.doClick();
				d.btnRepayment.doClick();
				d.btnSchedule.doClick();
				d.btnReturn.doClick();
			}
		};
		onEdt(() -> {
			panel.ssLoansPayableInformation.setCurrentCell(row, 0);
			ctrl.update();
			return null;
		});
		assertEquals(Arrays.asList(), messages());
		// 12 行: 最後の行は 2 回分の返済と、残高 200,000 x 2 % x 59 日(2/01 から 3/31) / 365 の利息
		assertEquals("12 2027/03/31 200,000.00 0.00 646.57", last[0]);
		// 合計は足した行の返済と利息
		assertEquals("50,000.00 0.00 51,234.56", added[0]);
		assertEquals("1 2026/03/31 1,200,000.00", one[0]);
	}

	/**
	 * OW0050 の複数行: 借入 LN-C(owSchedule0050OfANewLoan)の借入を進水 2025/12/15 と引渡 2026/03/31 の 600,000 ずつに分け、
	 * 返済を 2026/09/30 までと 2027/03/31 までの毎月 100,000 の二行に、コミットメントフィー 0.5 % を 2025/10/01 から毎月にして、
	 * それぞれ二度確定する. LN-C を削除すると借入の表にその番号の行は残らず、同じ番号を継ぐ新しい借入 LN-D は空で開く
	 */
	@Test
	public void owTwoRows0050OfLoanLnC() throws Exception {
		OW0050LoansPayableMasterPanelCtrl ctrl = JobTestSupport.open("OW0050", OW0050LoansPayableMasterPanelCtrl.class);
		OW0050LoansPayableMasterPanel panel = (OW0050LoansPayableMasterPanel) ctrl.getPanel();
		onEdt(() -> { ctrl.find(); return null; });
		TableDataModel loans = panel.ssLoansPayableInformation.getDataSource();
		int row = loanRow(loans, "LN-C");
		// Column 13 of the loan list holds LN-C's data number. It is used for the SQL counts and
		// is later compared with LN-D's number.
		String no = loans.getTableDataItem(row, 13).toString();
		// There is one accumulator per sub-dialog. An empty string marks the first opening, when
		// the edits are made, and each opening appends what it sees.
		String[] again = { "", "", "" };
		java.util.Date october = DateUtil.toYMDDate("2025/10/01");
		java.util.Date[] ends = { DateUtil.toYMDDate("2026/09/30"), DateUtil.toYMDDate("2027/03/31") };
		JobTestSupport.dialogs = w -> {
			if (w instanceof OW0050LoanEditDisplayDialog) {
				OW0050LoanEditDisplayDialog l = (OW0050LoanEditDisplayDialog) w;
				// On the first opening, the drawdown is split into 600,000 on row 3 and 600,000 on
				// row 5, with an October agreement date.
				if (again[0].isEmpty()) {
					l.dtDateOfLA.setValue(october);
					JobTestSupport.type(l.ssDrawdown.getTable(), 3, 2, "2025/12/15");
					JobTestSupport.type(l.ssDrawdown.getTable(), 3, 3, "600000");
					JobTestSupport.type(l.ssDrawdown.getTable(), 5, 3, "600000");
				}
				TableDataModel ds = l.ssDrawdown.getDataSource();
				again[0] += ds.getTableDataItem(3, 3) + " " + ds.getTableDataItem(5, 3) + ";";
				l.btnSettle.doClick();
				l.btnReturn.doClick();
			} else if (w instanceof OW0050RepaymentEditDisplayDialog) {
				OW0050RepaymentEditDisplayDialog r = (OW0050RepaymentEditDisplayDialog) w;
				if (again[1].isEmpty()) {
					// On the first opening, every repayment line is deleted, and two lines of
					// 100,000 are entered ending at the two dates in ends.
					while (r.ssRefundInfo.getNumRows() > 0) {
						r.ssRefundInfo.setCurrentCell(0, 0);
						r.btnDel.doClick();
					}
					for (java.util.Date end : ends) {
						r.numAmount.setValue("100000");
						r.dtTermEnd.setValue(end);
						r.btnFix.doClick();
					}
				}
				again[1] += r.ssRefundInfo.getNumRows() + ";";
				r.btnSettle.doClick();
				r.btnReturn.doClick();
			} else if (w instanceof OW0050FeeEditDisplayDialog) {
				OW0050FeeEditDisplayDialog f = (OW0050FeeEditDisplayDialog) w;
				// On the first opening, the fee is set to 0.5 % monthly from October and the fee
				// schedule is expanded.
				if (again[2].isEmpty()) {
					f.numComitmentFee.setValue("0.5");
					f.dtStartDate.setValue(october);
					f.ctrlCycle.getComboBox().setSelectedIndex(0);
					f.ctrlScheduleExpansion.doClick();
				}
				again[2] += f.ssJournal.getNumRows() + ";";
				f.btnSettle.doClick();
				f.btnReturn.doClick();
			} else {
				OW0050EditDisplayDialog d = (OW0050EditDisplayDialog) w;
				// Each sub-dialog button is pressed twice, so every dialog is settled twice and
				// its second opening shows what the first one saved.
				for (javax.swing.AbstractButton b : new javax.swing.AbstractButton[] { d.btnLoan, d.btnLoan, d.btnRepayment,
					d.btnRepayment, d.btnFee, d.btnFee }) {
					b.doClick();
				}
				d.btnReturn.doClick();
			}
		};
		int current = row;
		onEdt(() -> {
			panel.ssLoansPayableInformation.setCurrentCell(current, 0);
			ctrl.update();
			return null;
		});
		// 六度の確定(借入、返済、フィーを二度ずつ)は確認だけ. 開き直すと保存した行を読む
		assertEquals(Arrays.asList("Q00004: Q00004", "Q00004: Q00004", "Q00004: Q00004", "Q00004: Q00004", "Q00004: Q00004",
			"Q00004: Q00004"), messages());
		assertEquals("600,000.00 600,000.00;600,000.00 600,000.00;", again[0]);
		assertEquals("2;2;", again[1]);
		// フィー: 毎月 10/01 から 03/01 までと、12/15 の借入と 03/31 の引渡で切った 7 行
		assertEquals("7;7;", again[2]);
		// The saved rows must be one lender, two drawdowns, two repayment lines and seven
		// commitment lines.
		assertEquals("1 2 2 7", loanRows(no, "OW_LENDERS_DTL", "OW_DRAWDOWNS_DTL",
			"OW_REPAYMENT_DTL", "OW_COMMIT_DTL"));
		// 削除(Q00007 にはい): 借入のどの表にも LN-C の番号の行は残らない
		onEdt(() -> {
			panel.ssLoansPayableInformation.setCurrentCell(current, 0);
			ctrl.delete();
			return null;
		});
		assertEquals(Arrays.asList("Q00007: Q00007"), messages());
		// After the delete, none of these eleven loan tables may hold a row with LN-C's data
		// number.
		String[] tables = { "OW_LOAN_HDR", "OW_LENDERS_DTL", "OW_LOAN_DTL", "OW_DRAWDOWNS_DTL", "OW_INTEREST_DTL", "OW_REPAYMENT_DTL",
			"OW_CUR_DTL", "OW_MEMO_DTL", "OW_FEE_DTL", "OW_COMMIT_DTL", "OW_SCHEDULE_DTL" };
		assertEquals("0 0 0 0 0 0 0 0 0 0 0", loanRows(no, tables));
		// 新しい借入 LN-D は LN-C の番号を継ぎ、貸手、借入、返済、フィーの行なしで開く
		String[] opened = { "" };
		// LN-D is saved with a header only, and then each sub-dialog records its row count. The
		// loan dialog appends column 3 of every drawdown row, which is empty here, so two spaces
		// follow the lender count 0 in the expected text.
		JobTestSupport.dialogs = w -> {
			if (w instanceof OW0050LoanEditDisplayDialog) {
				TableDataModel ds = ((OW0050LoanEditDisplayDialog) w).ssDrawdown.getDataSource();
				for (int r = 0; r < ds.getNumRows(); r++) {
					opened[0] += ds.getTableDataItem(r, 3);
				}
				((OW0050LoanEditDisplayDialog) w).btnReturn.doClick();
			} else if (w instanceof OW0050RepaymentEditDisplayDialog) {
				opened[0] += " " + ((OW0050RepaymentEditDisplayDialog) w).ssRefundInfo.getNumRows();
				((OW0050RepaymentEditDisplayDialog) w).btnReturn.doClick();
			} else if (w instanceof OW0050FeeEditDisplayDialog) {
				opened[0] += " " + ((OW0050FeeEditDisplayDialog) w).ssJournal.getNumRows();
				((OW0050FeeEditDisplayDialog) w).btnReturn.doClick();
			} else {
				OW0050EditDisplayDialog d = (OW0050EditDisplayDialog) w;
				d.ctrlLoanNo.setValue("LN-D");
				enter(d.ctrlOwnerCompany, "001");
				enter(d.ctrlVessel, "MS3");
				enter(d.ctrlAgent, "0001");
				enter(d.ctrlPurpose, "01");
				d.rdoContract.setSelected(true);
				d.btnSettle.doClick();
				opened[0] += d.ssLender.getDataSource().getNumRows() + " ";
				d.btnLoan.doClick();
				d.btnRepayment.doClick();
				d.btnFee.doClick();
				d.btnReturn.doClick();
			}
		};
		onEdt(() -> { ctrl.insert(); return null; });
		assertEquals(Arrays.asList("Q00004: Q00004"), messages());
		assertEquals("0  0 0", opened[0]);
		// find lists LN-D last with the same data number that LN-C had, and no detail table holds
		// a row for that number.
		onEdt(() -> { ctrl.find(); return null; });
		assertEquals(no, loans.getTableDataItem(loans.getNumRows() - 1, 13));
		assertEquals("0 0 0 0", loanRows(no, "OW_LENDERS_DTL", "OW_DRAWDOWNS_DTL", "OW_REPAYMENT_DTL", "OW_COMMIT_DTL"));
	}

	/**
	 * OW0060 の取込: 船 MS3 の船価(造船契約 HN-103、owSchedule0050OfANewLoan)を資産種類 K1(OW0160)で取り込んで確定し、
	 * 借入のない取込の行が資産と二つの帳簿とともに保存されて一覧に出る. 船 A1 の借入 L1 の繰越資産も取り込める
	 */
	@Test
	public void owVesselPrice0060OfMS3() throws Exception {
		// The first pass takes the vessel price of MS3, and the second pass takes a brought-over
		// asset of A1. Each takes its value into the asset dialog, which then gets kind K1,
		// acquisition and depreciation dates, fifteen-year lives and outline 001 before settling.
		OW0060FixedAssetInformationRegistrationPanelCtrl ctrl = JobTestSupport.open("OW0060",
			OW0060FixedAssetInformationRegistrationPanelCtrl.class);
		java.util.Date acq = DateUtil.toYMDDate("2026/04/01");
		String[] took = { "" };
		for (String vessel : new String[] { "MS3", "A1" }) {
			JobTestSupport.dialogs = w -> {
				if (w instanceof OW0060VesselPriceEditDisplayDialog) {
					OW0060VesselPriceEditDisplayDialog v = (OW0060VesselPriceEditDisplayDialog) w;
					if ("A1".equals(vessel)) {
						v.rdoBroughtOverAssets.doClick();
						return;
					}
					// range sets vessels A1 to A2, and the vessel bounds are then narrowed to MS3
					// alone.
					range(v.ctrlBeginOwnerCompany, v.ctrlEndOwnerCompany, v.ctrlBeginVessel, v.ctrlEndVessel);
					v.ctrlBeginVessel.setValue(vessel);
					v.ctrlEndVessel.setValue(vessel);
					v.btnSeach.doClick();
					v.ssFixedAssetInformation.setRowSelectionInterval(0, 0);
					v.btnSettle.doClick();
				} else if (w instanceof OW0060BroughtOverAssetsEditDisplayDialog) {
					OW0060BroughtOverAssetsEditDisplayDialog b = (OW0060BroughtOverAssetsEditDisplayDialog) w;
					range(b.ctrlBeginOwnerCompany, b.ctrlEndOwnerCompany, b.ctrlBeginVessel, b.ctrlEndVessel);
					b.btnSeach.doClick();
					// The first brought-over row is selected and settled into the asset dialog.
					b.ssFixedAssetInformation.setCurrentCell(0, 0);
					b.btnSettle.doClick();
				} else {
					OW0060EditDisplayDialog d = (OW0060EditDisplayDialog) w;
					d.btnTake.doClick();
					took[0] += d.ctrlVesselCode.getValue() + " " + d.ctrlAssetsName.getValue() + " " + d.numNumAmount.getValue() + ";";
					enter(d.ctrlAssetsKind, "K1");
					d.dtGetDate.setValue(acq);
					d.dtExtinguishmentBeginDate.setValue(acq);
					d.numAccountingUsefulLife.setValue("15");
					d.numUsefulLife.setValue("15");
					enter(d.ctrlOutline, "001");
					d.btnSettle.doClick();
					if (d.isVisible()) {
						d.btnReturn.doClick();
					}
				}
			};
			onEdt(() -> { ctrl.insert(); return null; });
		}
		// 取込の確認と登録の確認だけ. MS3 の契約は USD なので円の船価は 0
		assertEquals(Arrays.asList("Q00004: Q00004", "Q00004: Q00004", "Q00004: Q00004", "Q00004: Q00004"), messages());
		// MS3's contract is in USD only, so its yen price is 0. A1 brings in 5100 from the
		// brought-over asset.
		assertEquals("MS3 vessel MS3 0;A1 vessel A1 5100;", took[0]);
		// 取込の行(船価は借入なし、繰越資産は L1 の番号)ごとに資産一行と帳簿二行
		String rows = "";
		try (Connection con = RequestTransaction.getConnection(); Statement st = con.createStatement()) {
			// One row is returned per import, ordered by import kind, and the correlated counts
			// must find one asset row and two book rows for each. The vessel price import has no
			// loan, so getString returns null and prints as null, while the brought-over import
			// carries L1's number.
			java.sql.ResultSet rs = st.executeQuery("SELECT VESSEL_CODE, TAKEIN_KBN, LOAN_DATA_NO, (SELECT COUNT(*) FROM OW_ASSET_MST A"
				+ " WHERE A.KAI_CODE = T.KAI_CODE AND A.ASSET_NO = T.ASSET_NO AND A.VESSEL_CODE = T.VESSEL_CODE), (SELECT COUNT(*)"
				+ " FROM OW_ASSET_BOOK_MST B WHERE B.KAI_CODE = T.KAI_CODE AND B.ASSET_NO = T.ASSET_NO AND B.VESSEL_CODE = T.VESSEL_CODE)"
				+ " FROM OW_TAKEIN_MST T ORDER BY TAKEIN_KBN");
			while (rs.next()) {
				rows += rs.getString(1) + " " + rs.getInt(2) + " " + rs.getString(3) + " " + rs.getInt(4) + " " + rs.getInt(5) + ";";
			}
		}
		assertEquals("MS3 1 null 1 2;A1 2 0000000001 1 2;", rows);
		// 一覧: 会社 001 の船 MS3 の資産
		OW0060FixedAssetInformationRegistrationPanel panel = (OW0060FixedAssetInformationRegistrationPanel) ctrl.getPanel();
		onEdt(() -> { ctrl.find(); return null; });
		TableDataModel ds = panel.ssFixedAssetInformation.getDataSource();
		String listed = "";
		// Only rows whose column 4 is MS3 are kept, joining column 2 and column 10.
		for (int r = 0; r < ds.getNumRows(); r++) {
			listed += "MS3".equals(ds.getTableDataItem(r, 4)) ? ds.getTableDataItem(r, 2) + " " + ds.getTableDataItem(r, 10) : "";
		}
		assertEquals("001 vessel MS3", listed);
	}

	/** 借入の表ごとに、借入番号 no の行数 */
	static String loanRows(String no, String... tables) throws Exception {
		// Counts each table's rows for the loan data number, using a bound parameter. The counts
		// are joined with single spaces in argument order. Table names are concatenated into the
		// SQL, so callers pass fixed table names.
		StringBuilder counts = new StringBuilder();
		try (Connection con = RequestTransaction.getConnection()) {
			for (String table : tables) {
				java.sql.PreparedStatement ps = con.prepareStatement("SELECT COUNT(*) FROM " + table + " WHERE LOAN_DATA_NO = ?");
				ps.setString(1, no);
				java.sql.ResultSet rs = ps.executeQuery();
				rs.next();
				counts.append(counts.length() == 0 ? "" : " ").append(rs.getInt(1));
			}
		}
		return counts.toString();
	}

	/**
	 * OW0270: OW0230 で船を管理1 に結び(3 年、税率 30%、直接法)、OW0250 の版 V25 に 2026 年のレート 150 と販管費 1,000,000 円を入れ、
	 * OW0020 で S01 に定期傭船(2025/08/01 から日に 14,500 USD)を入れる. S01 のシートの 2026 年度(列 3)に、傭船料と販管費、OW0080 の資産 S01 の
	 * 償却、管理1 S01 の借入の利息と残高、税と合計、キャッシュフローの行が出る
	 */
	@Test
	public void ow0270FinancialProjection() throws Exception {
		// The OW0230 settings are a three-year term, 30 % tax, ship code set index 1 and the
		// direct method. They are saved before the projection reads them.
		OW0230FinancialProjectionPanel settings = (OW0230FinancialProjectionPanel) JobTestSupport.open("OW0230",
			OW0230FinancialProjectionPanelCtrl.class).getPanel();
		onEdt(() -> {
			settings.ctrlTerm.setValue("3");
			settings.ctrlCorporateTaxRate.setValue("30");
			settings.cboShipCodeSet.setSelectedIndex(1);
			settings.rdoDirect.setSelected(true);
			settings.btnSettle.doClick();
			return null;
		});
		OW0250SimulationElementsPanel rates = (OW0250SimulationElementsPanel) JobTestSupport.open("OW0250",
			OW0250SimulationElementsPanelCtrl.class).getPanel();
		java.util.Date from = DateUtil.toYMDDate("2026/04/01");
		java.util.Date cp = DateUtil.toYMDDate("2025/07/01");
		// Version V25 is searched, and row 0 of the rate grid and the selling cost grid get 150
		// and 1,000,000 before settling.
		onEdt(() -> {
			rates.ctrlStrYear.setValue(from);
			rates.ctrlOwnerVersion.code.setValue("V25");
			rates.ctrlOwnerVersion.name.setValue("version 25");
			rates.btnSearch.doClick();
			rates.tbListRate.setRowValueAt(new BigDecimal(150), 0, 1);
			rates.tbListSellCost.setRowValueAt(new BigDecimal(1000000), 0, 1);
			rates.btnSettle.doClick();
			return null;
		});
		// charter from Ow2JobsTest fills the charter dialog for S01 at 14,500 per day. The
		// messages are then read only to discard them.
		JobTestSupport.dialogs = w -> jp.co.zaltefen.trans2.ow.ui.Ow2JobsTest.charter(w, "S01", "0001", "TC1", cp, "60", "2025/08/01", "2030/07/31",
			new BigDecimal(14500));
		jp.co.zaltefen.trans2.ow.ui.OW0020CharteringContractInformationRegistrationPanel charters = (jp.co.zaltefen.trans2.ow.ui.OW0020CharteringContractInformationRegistrationPanel) JobTestSupport
			.open("OW0020", jp.co.zaltefen.trans2.ow.ui.OW0020CharteringContractInformationRegistrationPanelCtrl.class).getPanel();
		onEdt(() -> { charters.btnNew.doClick(); return null; });
		messages();
		// 円で Excel に出す(一時フォルダの trans-*/COW057.xls)
		OW0270FinancialProjectionPanel panel = (OW0270FinancialProjectionPanel) JobTestSupport.open("OW0270",
			OW0270FinancialProjectionPanelCtrl.class).getPanel();
		// The search window starts one second before the click, so a directory stamped within the
		// same second still counts.
		long start = System.currentTimeMillis() - 1000;
		onEdt(() -> {
			panel.ctrlStartYear.setValue(from);
			panel.ctrlVersion.code.setValue("V25");
			panel.ctrlVersion.refleshEntity();
			panel.ctrlAmountUnit.setSelectON(AmountUnit.ONE);
			panel.btnExcel.doClick();
			return null;
		});
		assertEquals("Q00011: Q00011", messages().get(0));
		java.io.File xls = null;
		// The directory used is the last one in listing order whose name starts with trans-, which
		// is at least as new as start and holds COW057.xls. If none matches, xls stays null and
		// FileInputStream throws NullPointerException.
		for (java.io.File dir : new java.io.File(System.getProperty("java.io.tmpdir")).listFiles()) {
			if (dir.getName().startsWith("trans-") && dir.lastModified() >= start && new java.io.File(dir, "COW057.xls").exists()) {
				xls = new java.io.File(dir, "COW057.xls");
			}
		}
		java.util.Map<String, String> fy2026 = new java.util.HashMap<String, String>();
		try (java.io.InputStream in = new java.io.FileInputStream(xls)) {
			// 行の名前(合計の行は列 1)と 2026 年度の値
			for (org.apache.poi.ss.usermodel.Row r : new HSSFWorkbook(in).getSheet("001-S01")) {
				// Rows past row 9 with a numeric column 3 are kept, keyed by the text of columns 0
				// and 1 joined, so a name in either column matches. stripTrailingZeros and
				// toPlainString print 1000000.0 as 1000000 rather than in exponent form.
				if (r.getRowNum() > 9 && r.getCell(3) != null && r.getCell(3).getCellType() == org.apache.poi.ss.usermodel.Cell.CELL_TYPE_NUMERIC) {
					fy2026.put(r.getCell(0) + "" + r.getCell(1), BigDecimal.valueOf(r.getCell(3).getNumericCellValue()).stripTrailingZeros().toPlainString());
				}
			}
		}
		// 傭船料 14,500 x 150 x 365 日、利息は 2026 年度の 12 回分、税は 30%、借入の増減は返済 1,200,000 - 借入 2,400,000 + 利息
		String[] lines = { "Hire", "Selling and general costs", "Depreciation", "Operating profit", "Interest paid", "Ordinary profit",
			"Corporate tax", "Net profit", "Long-term loans", "Total liabilities", "Hire received", "Corporate tax paid", "Operating cash flow",
			"Investing cash flow", "Change in loans", "Financing cash flow", "Net cash flow", "Cash at end of year" };
		// Hire is 14,500 × 150 × 365 = 793,875,000. Less 1,000,000 costs and 240,000 depreciation
		// gives 792,635,000, less 28,076 interest gives 792,606,924, and 30 % tax of 237,782,077.2
		// leaves 554,824,846.8. Operating cash adds back depreciation and interest
		// (555,092,922.8), and the loan change is 1,200,000 − 2,400,000 + 28,076 = −1,171,924. Net
		// cash is 555,092,922.8 − 240,000 + 1,171,924 = 556,024,846.8.
		StringBuilder shown = new StringBuilder();
		for (String line : lines) {
			shown.append(line).append(' ').append(fy2026.get(line)).append(", ");
		}
		assertEquals("Hire 793875000, Selling and general costs 1000000, Depreciation 240000, Operating profit 792635000, Interest paid 28076, "
			+ "Ordinary profit 792606924, Corporate tax 237782077.2, Net profit 554824846.8, Long-term loans 1200000, Total liabilities 1200000, "
			+ "Hire received 793875000, Corporate tax paid 237782077.2, Operating cash flow 555092922.8, Investing cash flow -240000, "
			+ "Change in loans -1171924, Financing cash flow 1171924, Net cash flow 556024846.8, Cash at end of year 556024846.8, ", shown.toString());
	}

	/** OW0100: 月ごとの傭船料(日割でない)は載貨重量 60,001 x レート 85.55 の 5,133,085.55 (OW0020 の A1 の期間を SQL で直し、終わりに戻す) */
	@Test
	public void owMonthlyHire0100OfCapacityTimesRate() throws Exception {
		// The set statements switch A1's charter to charge kind 02 at rate 85.55 and its capacity
		// to 60,001. The reset statements are built from the values read first.
		String[] set = { "UPDATE OW_CHARTERED_DTL SET CHARGE_KBN = '02', RATE = 85.55 WHERE VESSEL_CODE = 'A1'",
			"UPDATE OW_SHIPBUILD_HDR SET CAPACITY = 60001 WHERE VESSEL_CODE = 'A1'" };
		String[] reset = new String[2];
		try (Connection con = RequestTransaction.getConnection(); Statement st = con.createStatement();
			java.sql.ResultSet rs = st.executeQuery("SELECT D.CHARGE_KBN, D.RATE, H.CAPACITY FROM OW_CHARTERED_DTL D, OW_SHIPBUILD_HDR H"
				+ " WHERE D.VESSEL_CODE = 'A1' AND H.VESSEL_CODE = 'A1'")) {
			// The two tables are joined without a condition between them, and the first row read
			// gives both the charter values and the capacity for A1.
			assertTrue(rs.next());
			reset[0] = "UPDATE OW_CHARTERED_DTL SET CHARGE_KBN = '" + rs.getString(1) + "', RATE = " + rs.getBigDecimal(2)
				+ " WHERE VESSEL_CODE = 'A1'";
			reset[1] = "UPDATE OW_SHIPBUILD_HDR SET CAPACITY = " + rs.getBigDecimal(3) + " WHERE VESSEL_CODE = 'A1'";
			for (String sql : set) {
				st.executeUpdate(sql);
			}
		}
		try {
			OW0100CharteringIncomeAutomaticOperationSortMakingPanelCtrl ctrl = JobTestSupport.open("OW0100",
				OW0100CharteringIncomeAutomaticOperationSortMakingPanelCtrl.class);
			OW0100CharteringIncomeAutomaticOperationSortMakingPanel panel = (OW0100CharteringIncomeAutomaticOperationSortMakingPanel) ctrl
				.getPanel();
			onEdt(() -> {
				panel.dtObjectYears.setValue(DateUtil.toYMDDate("2026/07/01"));
				ctrl.find();
				return null;
			});
			TableDataModel ds = panel.ssJournal.getDataSource();
			assertEquals("A1", ds.getTableDataItem(0, 1));
			// 60,001 × 85.55 = 5,133,085.55, the July hire in column 13 of row 0, which is A1.
			assertEquals("5,133,085.55", ds.getTableDataItem(0, 13));
		} finally {
			// The finally block puts back the values read first even if an assertion throws, so
			// later tests see A1 as before.
			try (Connection con = RequestTransaction.getConnection(); Statement st = con.createStatement()) {
				for (String sql : reset) {
					st.executeUpdate(sql);
				}
			}
		}
	}

	/** OW0020: 一覧の出力は 10 月に建造した船(A2 の建造日を SQL で直し、終わりに戻す)に船齢を出す(建造年度の 7 月以降の建造で 0) */
	@Test
	public void owBuiltInOctober0020OfAgeInTheList() throws Exception {
		// A2's build date is moved to October for the duration of the test.
		try (Connection con = RequestTransaction.getConnection(); Statement st = con.createStatement()) {
			st.executeUpdate("UPDATE OW_SHIPBUILD_HDR SET BUILT_DATE = DATE '2020-10-15' WHERE VESSEL_CODE = 'A2'");
		}
		try {
			OW0020CharteringContractInformationRegistrationPanelCtrl ctrl = JobTestSupport.open("OW0020",
				OW0020CharteringContractInformationRegistrationPanelCtrl.class);
			HSSFWorkbook book = excel("OW0020", () -> ctrl.outptExcel());
			int row = 1;
			// The loop scans the first sheet from row 1 for A2 in column 0. Columns 8 and 9 of
			// that row must show the build date and an age of 0.
			while (!"A2".equals(cell(book, 0, row, 0))) {
				row++;
			}
			assertEquals("2020/10/15 0", cell(book, 0, row, 8) + " " + cell(book, 0, row, 9));
		} finally {
			try (Connection con = RequestTransaction.getConnection(); Statement st = con.createStatement()) {
				// The build date that shipbuild gave A2 is restored in the finally block, so an
				// assertion that throws cannot leave it moved.
				st.executeUpdate("UPDATE OW_SHIPBUILD_HDR SET BUILT_DATE = DATE '2020-04-01' WHERE VESSEL_CODE = 'A2'");
			}
		}
	}
}
