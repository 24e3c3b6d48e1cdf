package jp.co.zaltefen.trans.agency.hb.ui;

import static jp.co.zaltefen.trans.common.JobTestSupport.messages;
import static jp.co.zaltefen.trans.common.JobTestSupport.onEdt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import java.text.ParseException;
import java.util.Arrays;

import jp.co.zaltefen.trans.common.JobTestSupport;
import jp.co.zaltefen.trans.common.bizui.TAccountItemUnit;
import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.util.DateUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.seasar.extension.tx.RequestTransaction;

/**
 * 代理店(009_hb)のジョブ: 各プログラムをそのコントローラで動かす.
 */
public class HbJobsTest {

	@BeforeClass
	public static void start() throws Exception {
		JobTestSupport.start("009_hb-test.dicon");
	}

	/** HB0130: 港を二件登録して検索し、範囲の誤りを知らせる */
	@Test
	public void hb0130PortMaster() throws Exception {
		HB0130PortMasterListPanelCtrl ctrl = onEdt(HB0130PortMasterListPanelCtrl::new);
		HB0130PortMasterListPanel panel = (HB0130PortMasterListPanel) ctrl.getPanel();
		for (String code : new String[] { "P1", "P2" }) {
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
		assertEquals(Arrays.asList(), messages());
		onEdt(() -> { ctrl.search(); return null; });
		assertEquals(2, panel.ssJournal.getDataSource().getNumRows());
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
		try {
			begin.setValue(DateUtil.toYMDDate("2000/01/01"));
			end.setValue(DateUtil.toYMDDate("2099/12/31"));
		} catch (ParseException e) {
			throw new IllegalStateException(e);
		}
	}

	/** HB0120: 事業所を二件登録して検索し、名称がなければ知らせる */
	@Test
	public void hb0120OfficeMaster() throws Exception {
		HB0120OfficeMasterListPanelCtrl ctrl = onEdt(HB0120OfficeMasterListPanelCtrl::new);
		HB0120OfficeMasterListPanel panel = (HB0120OfficeMasterListPanel) ctrl.getPanel();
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
		assertEquals(Arrays.asList("I00002: I00002 [C00581]"), messages());
		onEdt(() -> {
			panel.ctrlBeginCode.getField().setText("O1");
			panel.ctrlEndCode.getField().setText("O9");
			ctrl.search();
			return null;
		});
		assertEquals(2, panel.ssJournal.getDataSource().getNumRows());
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
		onEdt(() -> { ctrl.search(); return null; });
		assertEquals(2, panel.ssJournal.getDataSource().getNumRows());
	}

	/** HB0140: ユーザの事業所を二件登録して検索する */
	@Test
	public void hb0140UserManagement() throws Exception {
		HB0140UserManagementListMasterPanelCtrl ctrl = onEdt(HB0140UserManagementListMasterPanelCtrl::new);
		HB0140UserManagementListMasterPanel panel = (HB0140UserManagementListMasterPanel) ctrl.getPanel();
		for (String office : new String[] { "O1", "O2" }) {
			JobTestSupport.dialogs = w -> {
				HB0140UserManagementDialog d = (HB0140UserManagementDialog) w;
				d.ctrlUserCode.getField().setText("ADMIN");
				d.ctrlOfficeCode.getField().setText(office);
				period(d.dtBeginDate, d.dtEndDate);
				d.btnSettle.doClick();
			};
			onEdt(() -> { ctrl.insert(); return null; });
		}
		assertEquals(Arrays.asList(), messages());
		onEdt(() -> { ctrl.search(); return null; });
		assertEquals(2, panel.ssJournal.getDataSource().getNumRows());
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
		onEdt(() -> { ctrl.find(); return null; });
		assertEquals(2, panel.ssJournal.getDataSource().getNumRows());
	}

	/** HB0170: 代理店勘定を二件登録して検索する */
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
				d.ctrlItemUnit.getTItemField().getField().setText("K1");
				d.ctrlItemUnit.getTSubItemField().getField().setText("H1");
				d.ctrlItemUnit.getTBreakDownItemField().getField().setText("U1");
				period(d.dtBeginDate, d.dtEndDate);
				d.btnSettle.doClick();
			};
			onEdt(() -> { ctrl.insert(); return null; });
		}
		assertEquals(Arrays.asList(), messages());
		onEdt(() -> { ctrl.find(); return null; });
		assertEquals(2, panel.ssJournal.getDataSource().getNumRows());
	}

	/** REF0000: 事業所をコードの前方一致で探し、フォーカスを離したときはコードで一件を引く */
	@Test
	public void ref0000CommonSearch() throws Exception {
		TAppletClientBase client = new TAppletClientBase();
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
		client.addSendList(Arrays.asList("001", "R", "", ""));
		assertTrue(client.request("REF0000CommonSearchServlet"));
		assertEquals(Arrays.asList(Arrays.asList("R1", "office R1", "R1"), Arrays.asList("R2", "office R2", "R2")),
			client.getResultList());
		client.addSendValues("daoName", "CommonSearchDao_getNameByOffice");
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
		onEdt(() -> {
			for (TAccountItemUnit unit : new TAccountItemUnit[] { panel.ctrlItemUnit, panel.ctrlAgencyItemUnit,
				panel.ctrlClearanceSettlelItemUnit, panel.ctrlAccountsReceivableItemUnit }) {
				unit.getTItemField().getField().setText("K1");
				unit.getTSubItemField().getField().setText("H1");
				unit.getTBreakDownItemField().getField().setText("U1");
			}
			panel.cmbManagement1.setSelectedIndex(1);
			panel.cmbManagement2.setSelectedIndex(1);
			ctrl.insert();
			panel.cmbManagement2.setSelectedIndex(0);
			ctrl.insert();
			return null;
		});
		assertEquals(Arrays.asList("W00118: W00118 [C00094]", "Q00004: Q00004"), messages());
		HB0160BasicInfoSettingPanelCtrl again = onEdt(HB0160BasicInfoSettingPanelCtrl::new);
		assertEquals("K1", ((HB0160BasicInfoSettingPanel) again.getPanel()).ctrlAgencyItemUnit.getItemCode());
		messages();
	}

	/** サーブレットに名前と値の組を送り、成功を確かめる */
	static TAppletClientBase post(String servlet, String... nameValues) throws Exception {
		TAppletClientBase client = new TAppletClientBase();
		for (int i = 0; i < nameValues.length; i += 2) {
			client.addSendValues(nameValues[i], nameValues[i + 1]);
		}
		assertTrue(client.getErrorMessage(), client.request(servlet));
		return client;
	}

	/** ユーザ ADMIN を事業所の主とする(HB0140 のサーブレット) */
	static void userOffice(String office) throws Exception {
		post("HB0140UsrctlMasterServlet", "flag", "insert", "kaiCode", "001", "uscCode", "ADMIN", "uscOfficeCode", office,
			"uscOfficeType", "1", "strDate", "2000/01/01", "endDate", "2099/12/31");
	}

	/** HB0010: 母船を二件登録して検索し、事業所がなければ知らせる */
	@Test
	public void hb0010MotherShipEntry() throws Exception {
		userOffice("M0");
		HB0010MotherShipEntryListPanelCtrl ctrl = onEdt(HB0010MotherShipEntryListPanelCtrl::new);
		HB0010MotherShipEntryListPanel panel = (HB0010MotherShipEntryListPanel) ctrl.getPanel();
		onEdt(() -> {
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
		assertEquals(Arrays.asList("Q00004: Q00004 []", "Q00004: Q00004 []"), messages());
		onEdt(() -> { ctrl.Search(); return null; });
		assertEquals(2, panel.ssJournal.getDataSource().getNumRows());
	}

	@Test
	public void probe() throws Exception {
		userOffice("M0");
		for (java.util.concurrent.Callable<Object> c : java.util.Arrays.<java.util.concurrent.Callable<Object>>asList(
			HB0020AdvanceInputListPanelCtrl::new, HB0030PaymentInputListPanelCtrl::new, HB0040AgencyRevenueInputFragListPanelCtrl::new,
			HB0050ExpenseTransferInputListPanelCtrl::new, HB0060TransactionApproveListPanelCtrl::new, HB0070AdjustmentOutputListPanelCtrl::new,
			HB0080ClearanceSettleListPanelCtrl::new, HB0090OutputDataListPanelCtrl::new, HB0100CharteringIncomeAutomaticOperationSortMakingListPanelCtrl::new)) {
			Object o = onEdt(c);
			System.err.println("PROBE " + o.getClass().getSimpleName() + " " + messages());
		}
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
			panel.numCashInAmount.setValue("3000");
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
		assertEquals(2, count("SELECT COUNT(*) FROM HB_DEAL_DTL d JOIN HB_DEAL_HDR h ON h.HDH_KAI_CODE = d.HDD_KAI_CODE"
			+ " AND h.HDH_DEN_NO = d.HDD_DEN_NO WHERE h.HDH_TEK = 'advance' AND d.HDD_IN_KIN IN (1000, 2000)"));
	}

	/** データベースの件数(テストの確かめ) */
	static int count(String sql) throws Exception {
		try (Connection c = RequestTransaction.getConnection(); ResultSet rs = c.createStatement().executeQuery(sql)) {
			rs.next();
			return rs.getInt(1);
		}
	}

	/** 母船を登録する(HB0010 のサーブレット) */
	static void motherShip(String code, String port, String saiDate) throws Exception {
		post("HB0010MotherShipEntryServlet", "flag", "insert", "shpKaiCode", "001", "shpShipCode", code, "shpVesselCode",
			"V1", "shpVoyage", "001", "shpPpKbn", "1", "shpPortCode", port, "shpAllDate", saiDate, "shpSaiDate", saiDate,
			"shpUsrCode", "ADMIN", "officeCode", "M0");
	}

	/** 一行の前渡金伝票を登録する(HB0020 のサーブレット) */
	static void advance(String ship, String amount) throws Exception {
		post("HB0020AdvanceInputServlet", "flag", "insert", "hdhKaiCode", "001", "hdhDenNo", "", "hdhEmpCode", "ADMIN",
			"hdhTriCode", "T1", "hdhTkCode", "B1", "hdhTekCode", "", "hdhTek", "advance " + ship, "hdhCurCode", "JPY",
			"hdhCurRate", "1", "hdhInKin", amount, "hdhKin", amount, "hdhDate", "2026/04/10", "hdhUsrId", "ADMIN",
			"hddKaiCode", "001", "hddDenNo", "", "hddGyoNo", "0", "hddOfficeCode", "M0", "hddShipCode", ship,
			"hddAcCode", "A1", "hddCurCode", "JPY", "hddCurRate", "1", "hddInKin", amount, "hddKin", amount,
			"hddGtekCode", "", "hddGtek", "row", "hddDealDate", "2026/04/10");
	}

	/** HB0090: 母船の出港月の伝票を一覧し、対象年月がなければ知らせる */
	@Test
	public void hb0090OutputDataList() throws Exception {
		userOffice("M0");
		motherShip("L1", "P1", "2026/05/20");
		advance("L1", "1000");
		advance("L1", "2000");
		HB0090OutputDataListPanelCtrl ctrl = onEdt(HB0090OutputDataListPanelCtrl::new);
		HB0090OutputDataListPanel panel = (HB0090OutputDataListPanel) ctrl.getPanel();
		onEdt(() -> {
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

	/** HB0070: 事業所の港の母船の伝票を一覧し、事業所がなければ知らせる */
	@Test
	public void hb0070AdjustmentOutput() throws Exception {
		userOffice("M0");
		post("HB0130PortMasterServlet", "flag", "insert", "kaiCode", "001", "portCode", "Q7", "portName", "Q7",
			"portNames", "Q7", "portReading", "Q7", "chargeOffice", "M7", "strDate", "2000/01/01", "endDate", "2099/12/31");
		motherShip("L7", "Q7", "2026/06/20");
		advance("L7", "1000");
		advance("L7", "2000");
		HB0070AdjustmentOutputListPanelCtrl ctrl = onEdt(HB0070AdjustmentOutputListPanelCtrl::new);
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
	}

	/** HB0030: 支払を二行の伝票で登録し、支払先がなければ知らせる */
	@Test
	public void hb0030PaymentInput() throws Exception {
		userOffice("M0");
		HB0030PaymentInputListPanelCtrl ctrl = onEdt(HB0030PaymentInputListPanelCtrl::new);
		HB0030PaymentInputListPanel panel = (HB0030PaymentInputListPanel) ctrl.getPanel();
		onEdt(() -> {
			panel.dtAppropriateDate.setValue(DateUtil.toYMDDate("2026/04/10"));
			ctrl.settle();
			panel.ctrlPayeeTrader.getField().setText("T1");
			panel.ctrlPaymentTerms.getField().setText("B1");
			panel.dtPaymentDate.setValue(DateUtil.toYMDDate("2026/04/30"));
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
	}
}
