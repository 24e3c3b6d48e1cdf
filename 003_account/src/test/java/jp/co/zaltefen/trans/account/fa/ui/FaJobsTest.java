package jp.co.zaltefen.trans.account.fa.ui;

import static jp.co.zaltefen.trans.common.JobTestSupport.messages;
import static jp.co.zaltefen.trans.common.JobTestSupport.onEdt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Consumer;

import jp.co.zaltefen.trans.account.fa.entity.FaCityMst;
import jp.co.zaltefen.trans.account.fa.entity.FaConstructionMst;
import jp.co.zaltefen.trans.account.fa.entity.FaControll;
import jp.co.zaltefen.trans.common.JobTestSupport;
import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.util.DateUtil;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * 固定資産(003_account)のジョブ: 各プログラムをそのコントローラで動かす.
 */
public class FaJobsTest {

	@BeforeClass
	public static void start() throws Exception {
		JobTestSupport.start("003_account-test.dicon");
	}

	/** MF0010: 会社 001 のコントロールを登録し、税区分がなければ知らせる */
	@Test
	public void mf0010FaControllMaster() throws Exception {
		MF0010FaControllMasterPanelCtrl ctrl = onEdt(MF0010FaControllMasterPanelCtrl::new);
		MF0010FaControllMasterPanel panel = (MF0010FaControllMasterPanel) ctrl.getPanel();
		java.util.Date nendo = DateUtil.toYMDDate("2026/04/01");
		for (String tax : new String[] { "", "T1" }) {
			JobTestSupport.dialogs = w -> {
				MF0010FaControllMasterDialog d = (MF0010FaControllMasterDialog) w;
				d.pnlTrueAsset.ctrlNumKeta.setValue("5");
				d.pnlAsset.ctrlNumKeta.setValue("3");
				d.ctrlNumNendo.setValue(nendo);
				d.ctrlNumTukido.setValue("0");
				d.taxUri.setValue(tax);
				d.taxSir.setValue(tax);
				d.btnExecute.doClick();
				d.btnClose.doClick();
			};
			onEdt(() -> { panel.ssFaCtl.setCurrentCell(0, 0); ctrl.btnEdit_Click(); return null; });
		}
		List<String> m = messages();
		assertEquals("I00002: I00002 [C04122C00174]", m.get(0));
		assertEquals("I00013: I00013", m.get(m.size() - 1));
		assertEquals("5", panel.ssFaCtl.getDataSource().getTableDataItem(0, 3));
	}

	private static boolean control;

	/** 会社 001 の固定資産コントロール(構造用途・細目・グループ・管理1..3 を使う)を MF0010 のサーブレットで登録する */
	static void control() throws Exception {
		if (control) {
			return;
		}
		FaControll c = new FaControll();
		c.setKAI_CODE("001");
		c.setTRUEASSETNO_LEN(5);
		c.setASSETNO_LEN(3);
		c.setFISCALYEAR(2026);
		c.setConsUse(true);
		c.setDetUse(true);
		c.setAssetGroupUse(true);
		c.setKnrKbn1Use(true);
		c.setKnrKbn2Use(true);
		c.setKnrKbn3Use(true);
		c.setKNR_NAME_1("K1");
		c.setKNR_NAME_2("K2");
		c.setKNR_NAME_3("K3");
		TAppletClientBase client = new TAppletClientBase();
		client.addSendObject(c);
		client.addSendValues("EVENT", "entryFaControllMasterData");
		assertTrue(client.getErrorMessage(), client.request("MF0010FaControllMasterServlet"));
		control = true;
	}

	/**
	 * マスタの画面で二件を新規に登録し(全件の検索の一覧に出る)、名称のない三件目を拒む.
	 *
	 * @param ctrl コントローラを作る
	 * @param table 一覧
	 * @param fill 新規のダイアログに (コード, 名称) を入れて登録を押す
	 * @param clickNew 新規のボタン
	 * @param p コードの頭
	 * @param column 一覧のコードの列
	 */
	static <C extends FACtrl> void master(Callable<C> ctrl, java.util.function.Function<C, TTable> table,
		java.util.function.BiConsumer<Window, String[]> fill, java.util.function.Consumer<C> clickNew, String p, int column) throws Exception {
		control();
		C c = onEdt(ctrl);
		for (String[] v : new String[][] { { p + "1", "n1" }, { p + "2", "n2" }, { p + "3", "" } }) {
			JobTestSupport.dialogs = w -> fill.accept(w, v);
			onEdt(() -> { clickNew.accept(c); return null; });
		}
		List<String> m = messages();
		assertEquals(m.toString(), 5, m.size());
		assertEquals(Arrays.asList("Q00011: Q00011", "I00013: I00013", "Q00011: Q00011", "I00013: I00013"), m.subList(0, 4));
		assertTrue(m.get(4), m.get(4).startsWith("I00002: "));
		TTable t = table.apply(c);
		List<Object> codes = new java.util.ArrayList<Object>();
		for (int r = 0; r < t.getDataSource().getNumRows(); r++) {
			codes.add(t.getDataSource().getTableDataItem(r, column));
		}
		assertTrue(codes.toString(), codes.containsAll(Arrays.asList(p + "1", p + "2")) && !codes.contains(p + "3"));
	}

	/** 有効期間を入れる(新規のダイアログは空) */
	static void dates(TLabelPopupCalendar begin, TLabelPopupCalendar end) {
		try {
			begin.setValue(DateUtil.toYMDDate("2000/01/01"));
			end.setValue(DateUtil.toYMDDate("2099/12/31"));
		} catch (java.text.ParseException e) {
			throw new IllegalStateException(e);
		}
	}

	/** MF0030: 構造用途 */
	@Test
	public void mf0030FaConstructionMaster() throws Exception {
		master(MF0030FaConstructionMasterPanelCtrl::new, c -> ((MF0030FaConstructionMasterPanel) c.getPanel()).ssFaCons, (w, v) -> {
			MF0030FaConstructionMasterDialog d = (MF0030FaConstructionMasterDialog) w;
			d.txConsCode.setValue(v[0]);
			d.txConsName.setValue(v[1]);
			d.txConsNames.setValue(v[1]);
			d.txConsNamek.setValue(v[1]);
			dates(d.dtBeginDate, d.dtEndDate);
			d.btnExecute.doClick();
			d.btnClose.doClick();
		}, MF0030FaConstructionMasterPanelCtrl::btnNew_Click, "A", 0);
	}

	/** MF0050: 資産グループ */
	@Test
	public void mf0050AssetGroupMaster() throws Exception {
		master(MF0050AssetGroupMasterPanelCtrl::new, c -> ((MF0050AssetGroupMasterPanel) c.getPanel()).ssFaAssetGroup, (w, v) -> {
			MF0050AssetGroupMasterDialog d = (MF0050AssetGroupMasterDialog) w;
			d.ctrlAssetGrpCode.setValue(v[0]);
			d.ctrlAssetGrpName.setValue(v[1]);
			d.ctrlAssetGrpAbbreviationName.setValue(v[1]);
			d.ctrlAssetGrpNameForSearch.setValue(v[1]);
			dates(d.dtBeginDate, d.dtEndDate);
			d.btnExecute.doClick();
			d.btnReturn.doClick();
		}, MF0050AssetGroupMasterPanelCtrl::btnNew_Click, "A", 0);
	}

	/** MF0060: 市区町村 */
	@Test
	public void mf0060CityVillageMaster() throws Exception {
		master(MF0060CityVillageMasterPanelCtrl::new, c -> ((MF0060CityVillageMasterPanel) c.getPanel()).ssFaCity, (w, v) -> {
			MF0060CityVillageMasterDialog d = (MF0060CityVillageMasterDialog) w;
			d.ctrlCityVillageCode.setValue(v[0]);
			d.ctrlCityVillageName.setValue(v[1]);
			d.ctrlCityVillageFictitiousName.setValue(v[1]);
			dates(d.dtBeginDate, d.dtEndDate);
			d.btnExecute.doClick();
			d.btnClose.doClick();
		}, MF0060CityVillageMasterPanelCtrl::btnNew_Click, "A", 0);
	}

	/** MF0080: 管理1 */
	@Test
	public void mf0080Management1Master() throws Exception {
		master(MF0080Management1MasterPanelCtrl::new, c -> ((MF0080Management1MasterPanel) c.getPanel()).ssFaKnr1, (w, v) -> {
			MF0080Management1MasterDialog d = (MF0080Management1MasterDialog) w;
			d.ctrlManagementCode.setValue(v[0]);
			d.ctrlManagementName.setValue(v[1]);
			d.ctrlManagementAbbreviationName.setValue(v[1]);
			d.ctrlManagementNameForSearch.setValue(v[1]);
			dates(d.dtBeginDate, d.dtEndDate);
			d.btnExecute.doClick();
			d.btnClose.doClick();
		}, MF0080Management1MasterPanelCtrl::btnNew_Click, "A", 0);
	}

	/** MF0090: 管理2 */
	@Test
	public void mf0090Management2Master() throws Exception {
		master(MF0090Management2MasterPanelCtrl::new, c -> ((MF0090Management2MasterPanel) c.getPanel()).ssFaKnr2, (w, v) -> {
			MF0090Management2MasterDialog d = (MF0090Management2MasterDialog) w;
			d.ctrlManagementCode.setValue(v[0]);
			d.ctrlManagementName.setValue(v[1]);
			d.ctrlManagementAbbreviationName.setValue(v[1]);
			d.ctrlManagementNameForSearch.setValue(v[1]);
			dates(d.dtBeginDate, d.dtEndDate);
			d.btnExecute.doClick();
			d.btnClose.doClick();
		}, MF0090Management2MasterPanelCtrl::btnNew_Click, "A", 0);
	}

	/** MF0100: 管理3 */
	@Test
	public void mf0100Management3Master() throws Exception {
		master(MF0100Management3MasterPanelCtrl::new, c -> ((MF0100Management3MasterPanel) c.getPanel()).ssFaKnr3, (w, v) -> {
			MF0100Management3MasterDialog d = (MF0100Management3MasterDialog) w;
			d.ctrlManagementCode.setValue(v[0]);
			d.ctrlManagementName.setValue(v[1]);
			d.ctrlManagementAbbreviationName.setValue(v[1]);
			d.ctrlManagementNameForSearch.setValue(v[1]);
			dates(d.dtBeginDate, d.dtEndDate);
			d.btnExecute.doClick();
			d.btnClose.doClick();
		}, MF0100Management3MasterPanelCtrl::btnNew_Click, "A", 0);
	}

	/** マスタの一件を画面のサーブレットで登録する */
	static void entry(String servlet, String event, Object bean) throws Exception {
		TAppletClientBase client = new TAppletClientBase();
		client.addSendObject(bean);
		client.addSendValues("EVENT", event);
		assertTrue(client.getErrorMessage(), client.request(servlet));
	}

	/** MF0040: 細目 */
	@Test
	public void mf0040FaDetailMaster() throws Exception {
		FaConstructionMst cons = new FaConstructionMst();
		cons.setKAI_CODE("001");
		cons.setCONS_CODE("C1");
		entry("MF0030FaConstructionMasterServlet", "entryFaConstructionMaster", cons);
		master(MF0040FaDetailMasterPanelCtrl::new, c -> ((MF0040FaDetailMasterPanel) c.getPanel()).ssFaDet, (w, v) -> {
			MF0040FaDetailMasterDialog d = (MF0040FaDetailMasterDialog) w;
			d.consField.setValue("C1");
			d.txDetCode.setValue(v[0]);
			d.txDetName.setValue(v[1]);
			d.txDetNames.setValue(v[1]);
			d.txDetNamek.setValue(v[1]);
			d.numEstimatedLife.setValue("10");
			dates(d.dtBeginDate, d.dtEndDate);
			d.btnExecute.doClick();
			d.btnClose.doClick();
		}, MF0040FaDetailMasterPanelCtrl::btnNew_Click, "A", 2);
	}

	/** MF0070: 申告先 */
	@Test
	public void mf0070FaDeclareMaster() throws Exception {
		for (String code : new String[] { "B1", "B2", "B3" }) {
			FaCityMst city = new FaCityMst();
			city.setCITY_CODE(code);
			entry("MF0060CityVillageMasterServlet", "entryFaCityMaster", city);
		}
		master(MF0070FaDeclareMasterPanelCtrl::new, c -> ((MF0070FaDeclareMasterPanel) c.getPanel()).ssDec, (w, v) -> {
			MF0070FaDeclareMasterDialog d = (MF0070FaDeclareMasterDialog) w;
			d.ctrlFaCityReferField.setValue(v[0]);
			d.ctrlDeclareName.setValue(v[1]);
			dates(d.dtBeginDate, d.dtEndDate);
			d.btnExecute.doClick();
			d.btnClose.doClick();
		}, MF0070FaDeclareMasterPanelCtrl::btnNew_Click, "B", 0);
	}

	/** MF0020: 資産種類(帳簿ごとの償却方法つき) */
	@Test
	public void mf0020AssetKindMaster() throws Exception {
		master(MF0020AssetKindMasterPanelCtrl::new, c -> ((MF0020AssetKindMasterPanel) c.getPanel()).ssAssetKind, (w, v) -> {
			MF0020AssetKindMasterDialog d = (MF0020AssetKindMasterDialog) w;
			d.ctrlAssetKindCode.setValue(v[0]);
			d.ctrlAssetKindName.setValue(v[1]);
			d.ctrlAssetKindAbbreviationName.setValue(v[1]);
			d.ctrlAssetKindNameNameForSearch.setValue(v[1]);
			d.ctrlUnit.setValue("u");
			dates(d.dtBeginDate, d.dtEndDate);
			d.btnExecute.doClick();
			d.btnClose.doClick();
		}, MF0020AssetKindMasterPanelCtrl::btnNew_Click, "K", 0);
	}
}
