/*
 * Drives the fixed-asset screens end to end through their panel controllers, against one database
 * that every test in the class shares. Setup helpers post rows straight to servlets with
 * TAppletClientBase or write them with MERGE SQL over JDBC, and control() and assetKind() keep
 * static flags so their rows are posted only once per class load. Each UI test puts a handler in
 * JobTestSupport.dialogs that fills in and submits the dialog a button opens, fires that button
 * through onEdt, then checks the messages gathered since an earlier messages() call. master() and
 * report() hold the steps the master-screen and report tests share, and acquire() builds a whole
 * Fa aggregate that the transaction and report tests start from.
 */
package jp.co.zaltefen.trans.account.fa.ui;

import static jp.co.zaltefen.trans.common.JobTestSupport.messages;
import static jp.co.zaltefen.trans.common.JobTestSupport.onEdt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;

import jp.co.zaltefen.trans.account.fa.entity.Fa;
import jp.co.zaltefen.trans.account.fa.entity.FaAssetKindBookMst;
import jp.co.zaltefen.trans.account.fa.entity.FaAssetKindMst;
import jp.co.zaltefen.trans.account.fa.entity.FaBaseDtl;
import jp.co.zaltefen.trans.account.fa.entity.FaBook;
import jp.co.zaltefen.trans.account.fa.entity.FaAssetGroupMst;
import jp.co.zaltefen.trans.account.fa.entity.FaCityMst;
import jp.co.zaltefen.trans.account.fa.entity.FaDetailMst;
import jp.co.zaltefen.trans.account.fa.entity.FaKnr1Mst;
import jp.co.zaltefen.trans.account.fa.entity.FaKnr2Mst;
import jp.co.zaltefen.trans.account.fa.entity.FaKnr3Mst;
import jp.co.zaltefen.trans.account.fa.entity.FaConstructionMst;
import jp.co.zaltefen.trans.account.fa.entity.FaControll;
import jp.co.zaltefen.trans.account.fa.entity.FaTradeDtl;
import jp.co.zaltefen.trans.account.fa.entity.FaTradeSubDtl;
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

	/**
	 * Runs once, before the first test, and starts the shared support with the named configuration
	 * file, so every test here works on the same running setup and data.
	 */
	@BeforeClass
	public static void start() throws Exception {
		JobTestSupport.start("003_account-test.dicon");
	}

	/** MF0010: 会社 001 のコントロールを登録し、税区分がなければ知らせる */
	@Test
	public void mf0010FaControllMaster() throws Exception {
		// The result is thrown away; the call comes before the edits so that the list read after
		// the loop can be checked from index 0.
		messages();
		MF0010FaControllMasterPanelCtrl ctrl = onEdt(MF0010FaControllMasterPanelCtrl::new);
		MF0010FaControllMasterPanel panel = (MF0010FaControllMasterPanel) ctrl.getPanel();
		// The fiscal year and period are filled in only when the dialog shows an empty period, so
		// the first pass can supply them on an empty row and the second pass keeps what the first
		// one stored.
		java.util.Date nendo = DateUtil.toYMDDate("2026/04/01");
		// Two passes over the same row: the first with empty sales and purchase tax codes, the
		// second with "T1". The expected first message and the final I00013 come from this order.
		for (String tax : new String[] { "", "T1" }) {
			JobTestSupport.dialogs = w -> {
				MF0010FaControllMasterDialog d = (MF0010FaControllMasterDialog) w;
				d.pnlTrueAsset.ctrlNumKeta.setValue("5");
				d.pnlAsset.ctrlNumKeta.setValue("3");
				// Without this guard the second pass would overwrite the year and period that the
				// first pass saved.
				if (jp.co.zaltefen.trans.common.util.Util.isNullOrEmpty(d.ctrlNumTukido.getValue())) {
					d.ctrlNumNendo.setValue(nendo);
					d.ctrlNumTukido.setValue("0");
				}
				d.taxUri.setValue(tax);
				d.taxSir.setValue(tax);
				d.btnExecute.doClick();
				d.btnClose.doClick();
			};
			// Selecting cell (0, 0) before the edit button makes each pass edit the first row of
			// the control table.
			onEdt(() -> { panel.ssFaCtl.setCurrentCell(0, 0); ctrl.btnEdit_Click(); return null; });
		}
		List<String> m = messages();
		// Only the first and last messages are checked. The first comes from the pass with empty
		// tax codes and the last from the pass with "T1".
		assertEquals("I00002: I00002 [C04122C00174]", m.get(0));
		assertEquals("I00013: I00013", m.get(m.size() - 1));
		// Column 3 of the first row holds the digit count typed into pnlTrueAsset, so "5" shows
		// that the edit reached the stored row.
		assertEquals("5", panel.ssFaCtl.getDataSource().getTableDataItem(0, 3));
	}

	/**
	 * Set only after the control row has been posted without error, so that later callers of
	 * control() skip the servlet call.
	 */
	private static boolean control;

	/** 会社 001 の固定資産コントロール(構造用途・細目・グループ・管理1..3 を使う)を MF0010 のサーブレットで登録する */
	static void control() throws Exception {
		// Many tests call this first and the order of tests isn't fixed, so the guard posts the
		// control row only on the first successful call.
		if (control) {
			return;
		}
		FaControll c = new FaControll();
		c.setKAI_CODE("001");
		// Automatic numbering with lengths 5 and 3 matches the digit counts the MF0010 dialog test
		// types in, and the use flags turn on the construction, detail, group and management 1 to
		// 3 masters that acquire() refers to.
		c.setTrueAssetNoAuto(true);
		c.setAssetNoAuto(true);
		c.setTRUEASSETNO_LEN(5);
		c.setASSETNO_LEN(3);
		c.setFISCALYEAR(2026);
		c.setFISCALPERIOD(0);
		c.setConsUse(true);
		c.setDetUse(true);
		c.setAssetGroupUse(true);
		c.setKnrKbn1Use(true);
		c.setKnrKbn2Use(true);
		c.setKnrKbn3Use(true);
		c.setKNR_NAME_1("K1");
		c.setKNR_NAME_2("K2");
		c.setKNR_NAME_3("K3");
		// One request carries the bean and an EVENT value, and the servlet name picks the handler.
		// entry() repeats this pattern for other masters.
		TAppletClientBase client = new TAppletClientBase();
		client.addSendObject(c);
		client.addSendValues("EVENT", "entryFaControllMasterData");
		boolean ok = client.request("MF0010FaControllMasterServlet");
		// The client's error text becomes the failure message, so a rejected post shows why it
		// failed.
		assertTrue(client.getErrorMessage(), ok);
		// A failed request never gets here, so the flag stays false and the next caller tries
		// again.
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
	static <C extends FACtrl> void master(Callable<C> ctrl, Function<C, TTable> table, BiConsumer<Window, String[]> fill,
		Consumer<C> clickNew, String p, int column) throws Exception {
		// The control row goes in first, because its use flags decide whether these masters can be
		// used.
		control();
		messages();
		C c = onEdt(ctrl);
		// Two rows with names are followed by a third with an empty name. With p = "A" the codes
		// are A1, A2 and A3, and only A3 should be rejected.
		for (String[] v : new String[][] { { p + "1", "n1" }, { p + "2", "n2" }, { p + "3", "" } }) {
			// The handler captures this pass's pair, so each new dialog gets its own code and
			// name.
			JobTestSupport.dialogs = w -> fill.accept(w, v);
			onEdt(() -> { clickNew.accept(c); return null; });
		}
		List<String> m = messages();
		// The expected count of 5 is two messages for each of the two saved rows plus one for the
		// rejected row. The list itself is the failure text.
		assertEquals(m.toString(), 5, m.size());
		assertEquals(Arrays.asList("Q00011: Q00011", "I00013: I00013", "Q00011: Q00011", "I00013: I00013"), m.subList(0, 4));
		// Only the code prefix of the rejection is compared, because the text after it changes
		// from screen to screen.
		assertTrue(m.get(4), m.get(4).startsWith("I00002: "));
		TTable t = table.apply(c);
		List<Object> codes = new java.util.ArrayList<Object>();
		// Every row's value in the given column is collected, so the check works whatever the row
		// order and whatever rows earlier tests left behind.
		for (int r = 0; r < t.getDataSource().getNumRows(); r++) {
			codes.add(t.getDataSource().getTableDataItem(r, column));
		}
		// containsAll allows extra rows from other tests. Only the third, nameless code must be
		// missing.
		assertTrue(codes.toString(), codes.containsAll(Arrays.asList(p + "1", p + "2")) && !codes.contains(p + "3"));
	}

	/** 有効期間を入れる(新規のダイアログは空) */
	static void dates(TLabelPopupCalendar begin, TLabelPopupCalendar end) {
		// The range 2000/01/01 to 2099/12/31 covers every date the tests use, including
		// acquisitions in 2026 and the 2020 date in the import file.
		date(begin, "2000/01/01");
		date(end, "2099/12/31");
	}

	/** MF0030: 構造用途 */
	@Test
	public void mf0030FaConstructionMaster() throws Exception {
		// Construction codes start with "A" and sit in column 0 of ssFaCons, so this test writes
		// A1 and A2.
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
		// A single master row is posted the same way as in control(), but with no flag, so each
		// call sends a new request.
		TAppletClientBase client = new TAppletClientBase();
		client.addSendObject(bean);
		client.addSendValues("EVENT", event);
		boolean ok = client.request(servlet);
		assertTrue(client.getErrorMessage(), ok);
	}

	/** MF0040: 細目 */
	@Test
	public void mf0040FaDetailMaster() throws Exception {
		// Only the company and construction code are set on C1. It must exist before the detail
		// dialog below refers to it through consField.
		FaConstructionMst cons = new FaConstructionMst();
		cons.setKAI_CODE("001");
		cons.setCONS_CODE("C1");
		entry("MF0030FaConstructionMasterServlet", "entryFaConstructionMaster", cons);
		// For detail rows the code sits in column 2 of ssFaDet, not column 0 as on the other
		// master screens.
		master(MF0040FaDetailMasterPanelCtrl::new, c -> ((MF0040FaDetailMasterPanel) c.getPanel()).ssFaDet, (w, v) -> {
			MF0040FaDetailMasterDialog d = (MF0040FaDetailMasterDialog) w;
			d.consField.setValue("C1");
			d.txDetCode.setValue(v[0]);
			d.txDetName.setValue(v[1]);
			d.txDetNames.setValue(v[1]);
			d.txDetNamek.setValue(v[1]);
			// Each detail row is given an estimated life of 10 besides its names and dates.
			d.numEstimatedLife.setValue("10");
			dates(d.dtBeginDate, d.dtEndDate);
			d.btnExecute.doClick();
			d.btnClose.doClick();
		}, MF0040FaDetailMasterPanelCtrl::btnNew_Click, "A", 2);
	}

	/** MF0070: 申告先 */
	@Test
	public void mf0070FaDeclareMaster() throws Exception {
		// Cities B1, B2 and B3 are posted first because the declare dialog takes a city code. With
		// prefix "B", master() types exactly B1, B2 and B3, so each declare row refers to a city
		// posted here.
		for (String code : new String[] { "B1", "B2", "B3" }) {
			FaCityMst city = new FaCityMst();
			city.setCITY_CODE(code);
			entry("MF0060CityVillageMasterServlet", "entryFaCityMaster", city);
		}
		master(MF0070FaDeclareMasterPanelCtrl::new, c -> ((MF0070FaDeclareMasterPanel) c.getPanel()).ssDec, (w, v) -> {
			MF0070FaDeclareMasterDialog d = (MF0070FaDeclareMasterDialog) w;
			// The code master() passes in goes into the city reference field, since this dialog
			// has no code field of its own.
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
		// Asset kind codes use prefix "K", which keeps them apart from S1, the kind posted by
		// assetKind().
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

	/**
	 * Set only after S1 has been posted, so later acquire() calls skip the servlet.
	 */
	private static boolean assetKind;

	/** 資産種類 S1(帳簿 1, 2 を定額法で使う)を MF0020 のサーブレットで登録する */
	static void assetKind() throws Exception {
		// control() is called before the flag check, so the control row is posted even when S1 is
		// already there.
		control();
		if (assetKind) {
			return;
		}
		FaAssetKindMst kind = new FaAssetKindMst();
		kind.setKAI_CODE("001");
		kind.setASSETKIND_CODE("S1");
		kind.setASSETKIND_NAME("S1");
		kind.setASSETTYPE(1);
		kind.setDEPR_KIND(1);
		kind.setSINKOKUKBN(1);
		// K1 and K2 are the account codes that fa0070AutoSlipIssue writes to KMK_MST before it
		// issues journals.
		kind.setKOS_KMK_CODE("K1");
		kind.setKARI_KMK_CODE("K2");
		List<FaAssetKindBookMst> books = new java.util.ArrayList<FaAssetKindBookMst>();
		// Book rows 1 and 2 are both marked in use with the same method value 1. acquire() fills
		// only book 1.
		for (int no = 1; no <= 2; no++) {
			FaAssetKindBookMst book = new FaAssetKindBookMst();
			book.setKAI_CODE("001");
			book.setASSETKIND_CODE("S1");
			book.setBOOK_NO(no);
			book.setDEPR_METHOD(1);
			book.setUse(true);
			books.add(book);
		}
		kind.setAssetKindBookList(books);
		// Posted as one bean, the kind carrying its book list, through the asset kind servlet.
		entry("MF0020AssetKindMasterServlet", "entryFaAssetKindMaster", kind);
		assetKind = true;
	}

	/**
	 * 資産を FA0010 のサーブレットで取得する(帳簿 1, 資産種類 S1, 部門 D1 が負担).
	 *
	 * @param name 資産名
	 * @param cost 取得価額
	 * @param date 取得日
	 */
	static void acquire(String name, int cost, String date) throws Exception {
		// assetKind() runs first, which also runs control(), so S1 and the control row exist
		// before any acquisition.
		assetKind();
		FaBaseDtl base = new FaBaseDtl();
		base.setKAI_CODE("001");
		base.setASSET_KBN(1);
		base.setASSET_NAME(name);
		base.setSYUTOKU_DATE(DateUtil.toYMDDate(date));
		// The int cost becomes a BigDecimal and is reused below as the increase in cost, the book
		// value and the declared value. For cost 300000, all four hold 300000.
		base.setSYUTOKU_COST(new BigDecimal(cost));
		base.setUSE_KBN(1);
		base.setSTATUS_KBN(1);
		// C1 is the construction code that mf0040FaDetailMaster posts, A1 is the first code
		// master() writes with prefix "A", and B1 is the first city that mf0070FaDeclareMaster
		// posts.
		FaConstructionMst cons = new FaConstructionMst();
		cons.setCONS_CODE("C1");
		base.setCons(cons);
		FaDetailMst det = new FaDetailMst();
		det.setDET_CODE("A1");
		base.setDet(det);
		FaAssetGroupMst group = new FaAssetGroupMst();
		group.setASSET_GRP_CODE("G1");
		base.setAssetGroup(group);
		FaKnr1Mst knr1 = new FaKnr1Mst();
		knr1.setKNR_CODE_1("A1");
		base.setKnr1(knr1);
		FaKnr2Mst knr2 = new FaKnr2Mst();
		knr2.setKNR_CODE_2("A1");
		base.setKnr2(knr2);
		FaKnr3Mst knr3 = new FaKnr3Mst();
		knr3.setKNR_CODE_3("A1");
		base.setKnr3(knr3);
		FaTradeDtl trade = new FaTradeDtl();
		trade.setTRANSACT_KBN(1);
		// The transaction date is read back from the base, so the trade always carries the same
		// date as the acquisition.
		trade.setTRANSACT_DATE(base.getSYUTOKU_DATE());
		trade.setASSETKIND_CODE("S1");
		trade.setQUANTITY(BigDecimal.ONE);
		trade.setESTIMATED_LIFE(new BigDecimal(5));
		trade.setINC_SYUTOKU_COST(base.getSYUTOKU_COST());
		trade.setINC_BOKA_COST(base.getSYUTOKU_COST());
		trade.setDEP_CODE("D1");
		trade.setCITY_CODE("B1");
		trade.setTEK("t");
		trade.setSYUTOKU_ZEI_KIN(BigDecimal.ZERO);
		trade.setSINKOKU_VALUE_AMOUNT(base.getSYUTOKU_COST());
		FaTradeSubDtl sub = new FaTradeSubDtl();
		sub.setCHARGE_DEP_CODE("D1");
		// One charge row takes 100 of the rate for department D1, so the whole cost falls on D1.
		sub.setCHARGE_RATE(new BigDecimal(100));
		trade.setTradeSubDtlList(new java.util.ArrayList<FaTradeSubDtl>(Arrays.asList(sub)));
		FaBook book = new FaBook();
		// Only book 1 gets a trade, even though S1 also enables book 2.
		book.setBookNo(1);
		book.addTrade(trade);
		Fa fa = new Fa();
		fa.setBase(base);
		fa.addBook(book);
		TAppletClientBase client = new TAppletClientBase();
		client.addSendObject(fa);
		client.addSendValues("EVENT", "entryNewFa");
		// The whole aggregate, base plus book plus trade plus charge row, goes out in one
		// entryNewFa request.
		boolean ok = client.request("FA0010AcquisitionServlet");
		assertTrue(client.getErrorMessage(), ok);
	}

	/** FA0010: 二件を取得して照会し、資産種類のない取得を拒む */
	@Test
	public void fa0010Acquisition() throws Exception {
		// Two assets are acquired first, so the search below has at least these two rows to show.
		acquire("PC", 300000, "2026/04/10");
		acquire("Desk", 500000, "2026/04/20");
		FA0010AcquisitionPanelCtrl ctrl = onEdt(FA0010AcquisitionPanelCtrl::new);
		FA0010AcquisitionPanel panel = (FA0010AcquisitionPanel) ctrl.getPanel();
		onEdt(() -> { ctrl.btnSearch_Click(); return null; });
		// The check is >= 2, not == 2, because the database is shared and other tests add assets
		// too.
		assertTrue(panel.ssAsset.getDataSource().getNumRows() >= 2);
		messages();
		// The new dialog gets only a name, so it is submitted without an asset kind.
		JobTestSupport.dialogs = w -> {
			FA0010AcquisitionDialog d = (FA0010AcquisitionDialog) w;
			d.ctrlAssetName.setValue("Chair");
			d.btnExecute.doClick();
			d.btnReturn.doClick();
		};
		onEdt(() -> { ctrl.btnNew_Click(); return null; });
		List<String> m = messages();
		// Only the last message is checked, by its ending, because earlier messages depend on what
		// came before.
		assertTrue(m.toString(), m.get(m.size() - 1).endsWith("資産種類コードを入力してください。"));
	}

	/** FA0010: 仕入税 7.7 % の科目の資産種類で 1,000 を打つと税額は 77、耐用年数が空なら入れるよう求める */
	@Test
	public void fa0010AcquisitionTaxAndLife() throws Exception {
		control();
		// MERGE lets the test run again on the same database without duplicate-key failures. Tax
		// code 77 has rate 7.7.
		sql("MERGE INTO SZEI_MST (KAI_CODE, ZEI_CODE, ZEI_NAME, US_KBN, ZEI_RATE, STR_DATE, END_DATE)"
			+ " VALUES ('001', '77', '7.7%', 2, 7.7, DATE '1900-01-01', DATE '2099-12-31')");
		// Account K7 has its purchase-tax flag set and points to tax code 77, so an amount entered
		// against it gets 7.7 % tax.
		sql("MERGE INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, HKM_KBN, DC_KBN, SIR_ZEI_FLG, ZEI_CODE)"
			+ " VALUES ('001', 'K7', 'K7', 'K7', 0, 0, 1, '77')");
		// Kind S7 uses K7 as its cost account, which links the amount typed in the dialog to the
		// 7.7 % rate. Book 1 is enabled just below.
		sql("MERGE INTO FA_ASSKIND_MST (KAI_CODE, ASSETKIND_CODE, ASSETKIND_NAME, ASSETTYPE, DEPR_KIND, KOS_KMK_CODE, STR_DATE, END_DATE)"
			+ " VALUES ('001', 'S7', 'S7', 1, 1, 'K7', DATE '1900-01-01', DATE '2099-12-31')");
		sql("MERGE INTO FA_ASSKIND_BOOK_MST (KAI_CODE, ASSETKIND_CODE, BOOK_NO, DEPR_METHOD, USE_KBN) VALUES ('001', 'S7', 1, 1, 1)");
		FA0010AcquisitionPanelCtrl ctrl = JobTestSupport.open("FA0010", FA0010AcquisitionPanelCtrl.class);
		// A one-element array lets the dialog lambda pass the computed tax out, since a lambda
		// can't assign to a local variable.
		Object[] tax = new Object[1];
		messages();
		JobTestSupport.dialogs = w -> {
			FA0010AcquisitionDialog d = (FA0010AcquisitionDialog) w;
			d.ctrlAssetKind.setValue("S7");
			d.ctrlAssetName.setValue("Shelf");
			// Every reference field is filled, and the estimated life is left empty on purpose, so
			// the only thing missing is the life.
			d.consDetField.getConsField().setValue("C1");
			d.consDetField.getDetField().setValue("A1");
			for (jp.co.zaltefen.trans.common.gui.TButtonField f : Arrays.asList(d.ctrlAssetGrp, d.ctrlManagement1, d.ctrlManagement2,
				d.ctrlManagement3)) {
				f.setValue("A1");
			}
			date(d.dtAcqDate, "2026/04/17");
			d.ctrlCustomer.setValue("0001");
			// setText alone doesn't run the field's verifier. Calling verify does it by hand, as
			// when focus leaves the field, and that fills in the tax field read on the next line.
			javax.swing.JTextField kin = d.amountUnit.getKinField().getField();
			kin.setText("1,000");
			kin.getInputVerifier().verify(kin);
			// Taken after verification: 1,000 × 7.7 / 100 = 77, the value checked below.
			tax[0] = d.amountUnit.getTaxKinField().getBigDecimalValue();
			d.btnExecute.doClick();
			d.btnReturn.doClick();
		};
		onEdt(() -> { ctrl.btnNew_Click(); return null; });
		List<String> m = messages();
		// Submitting without an estimated life must end with the message asking for it, while the
		// tax shown in the dialog is still 77.
		assertTrue(m.toString(), m.get(m.size() - 1).endsWith("耐用年数を入力してください。"));
		assertEquals(new BigDecimal(77), tax[0]);
	}

	/**
	 * 二件を取得してから帳票を出す: 確認だけが出て、ファイルが返る.
	 *
	 * @param ctrl コントローラを作る
	 * @param preview プレビューのボタン
	 */
	static <C extends FACtrl> void report(Callable<C> ctrl, Consumer<C> preview) throws Exception {
		// Two fresh assets guarantee each report has rows to print, whatever other tests have run.
		acquire("R1", 200000, "2026/05/01");
		acquire("R2", 400000, "2026/05/02");
		messages();
		C c = onEdt(ctrl);
		onEdt(() -> { preview.accept(c); return null; });
		List<String> m = messages();
		// The preview must first show the Q00011 message.
		assertEquals(m.toString(), "Q00011: Q00011", m.get(0));
		// A second message is accepted only if it contains "Failed to show URI". Any other
		// follow-up message fails the test.
		assertTrue(m.toString(), m.size() == 1 || m.get(1).contains("Failed to show URI"));
		// The controller must have received a binary response, meaning the server returned the
		// report file.
		assertTrue(c.isBinaryResponse());
	}

	/** FA0100: 固定資産台帳 */
	@Test
	public void fa0100Ledger() throws Exception {
		report(FA0100LedgerPanelCtrl::new, FA0100LedgerPanelCtrl::btnPreview_Click);
	}

	/** FA0110: 償却計算書 */
	@Test
	public void fa0110DepreciationStatement() throws Exception {
		report(FA0110DepreciationStatementPanelCtrl::new, FA0110DepreciationStatementPanelCtrl::btnPreview_Click);
	}

	/** FA0110: 開始の枝番だけを入れても(資産番号は空)資産が出る */
	@Test
	public void fa0110StartSubNoOnly() throws Exception {
		acquire("R3", 300000, "2026/05/03");
		messages();
		FA0110DepreciationStatementPanelCtrl c = JobTestSupport.open("FA0110", FA0110DepreciationStatementPanelCtrl.class);
		// Only the begin field's sub-number is set to "001", with the asset number left empty,
		// before the preview runs.
		onEdt(() -> {
			((FA0110DepreciationStatementPanel) c.getPanel()).tFaAssetNoRangeField.getBeginField().assetSubNoField.setValue("001");
			c.btnPreview_Click();
			return null;
		});
		List<String> m = messages();
		// The preview must still return a file, and no W00100 message may appear.
		assertTrue(m.toString(), c.isBinaryResponse() && !m.toString().contains("W00100"));
	}

	/** FA0120: 減価償却予定表 */
	@Test
	public void fa0120DepreciationSchedule() throws Exception {
		report(FA0120DepreciationSchedulePanelCtrl::new, FA0120DepreciationSchedulePanelCtrl::btnPreview_Click);
	}

	/** FA0130: 年度減価償却 */
	@Test
	public void fa0130AnnualDepreciation() throws Exception {
		report(FA0130AnnualDepreciationPanelCtrl::new, FA0130AnnualDepreciationPanelCtrl::doPreview);
	}

	/** FA0140: 償却資産申告書 */
	@Test
	public void fa0140DeprAssetDeclaration() throws Exception {
		report(FA0140DeprAssetDeclarationPanelCtrl::new, FA0140DeprAssetDeclarationPanelCtrl::btnPreview_Click);
	}

	/** FA0150: 減価償却予定表(実償却) */
	@Test
	public void fa0150ScheduleLedger() throws Exception {
		report(FA0150ScheduleLedgerPanelCtrl::new, FA0150ScheduleLedgerPanelCtrl::btnPreview_Click);
	}

	/** FA0080: 二件を取得して月次更新し、処理の月が進む */
	@Test
	public void fa0080MontlyClose() throws Exception {
		acquire("M1", 120000, "2026/04/03");
		acquire("M2", 240000, "2026/04/04");
		messages();
		FA0080MontlyClosePanelCtrl ctrl = onEdt(FA0080MontlyClosePanelCtrl::new);
		FA0080MontlyClosePanel panel = (FA0080MontlyClosePanel) ctrl.getPanel();
		// The processing date is read before the close, so the check below can see it move
		// forward.
		java.util.Date before = panel.dtDate.getValue();
		onEdt(() -> { ctrl.btnExecute_Click(); return null; });
		assertEquals(Arrays.asList("Q00011: Q00011", "I00013: I00013"), messages());
		// after() asks only that the date moved later. It doesn't require exactly one month.
		assertTrue(panel.dtDate.getValue().after(before));
	}

	/** FA0020: 取得した資産を照会して除却し、行摘要のない除却を拒む */
	@Test
	public void fa0020RemoveSell() throws Exception {
		acquire("X1", 100000, "2026/04/05");
		acquire("X2", 100000, "2026/04/06");
		FA0020RemoveSellPanelCtrl ctrl = onEdt(FA0020RemoveSellPanelCtrl::new);
		FA0020RemoveSellPanel panel = (FA0020RemoveSellPanel) ctrl.getPanel();
		// chkNew is ticked before the search, so newly acquired assets show up in the list the
		// removal works on.
		onEdt(() -> { panel.chkNew.setSelected(true); ctrl.btnSearch_Click(); return null; });
		int rows = panel.ss.getDataSource().getNumRows();
		assertTrue(rows >= 2);
		messages();
		// The first pass has an empty line memo and must be rejected. The second has "m" and must
		// be saved.
		for (String memo : new String[] { "", "m" }) {
			JobTestSupport.dialogs = w -> {
				FA0020RemoveSellDialog d = (FA0020RemoveSellDialog) w;
				date(d.dtRemoveDate, "2026/04/25");
				d.ctrlBrief.setNoticeValue(memo);
				d.btnExecute.doClick();
				d.btnReturn.doClick();
			};
			// last() re-selects the final row before each press of the button, so both passes work
			// on the same row.
			onEdt(() -> { last(panel.ss); ctrl.btnRemove_Click(); return null; });
		}
		List<String> m = messages();
		// contains is used instead of index checks, because the order of the confirmation messages
		// isn't pinned down here.
		assertTrue(m.toString(), m.contains("行摘要を入力してください。: 行摘要を入力してください。"));
		assertTrue(m.toString(), m.contains("I00013: I00013"));
	}

	/** FA0020: 取得した資産を 880,000 で売却し、打った税区分 02 (売上 10 %) の税額 88,000 が売却の取引に残る */
	@Test
	public void fa0020SellTax() throws Exception {
		acquire("T1", 1500000, "2026/04/21");
		acquire("T2", 1800000, "2026/04/22");
		FA0020RemoveSellPanelCtrl ctrl = JobTestSupport.open("FA0020", FA0020RemoveSellPanelCtrl.class);
		FA0020RemoveSellPanel panel = (FA0020RemoveSellPanel) ctrl.getPanel();
		// Searching with chkNew ticked fills ss so that last() can pick T2, the asset acquired
		// second.
		onEdt(() -> { panel.chkNew.setSelected(true); ctrl.btnSearch_Click(); return null; });
		messages();
		JobTestSupport.dialogs = w -> {
			FA0020RemoveSellDialog d = (FA0020RemoveSellDialog) w;
			date(d.dtRemoveDate, "2026/04/27");
			d.ctrlCustomer.setValue("0001");
			// The amount and tax-code fields share one loop. Each gets its text and then its
			// verifier, and the tax amount comes from that verification.
			for (javax.swing.JTextField f : Arrays.asList(d.amountUnit.getKinField().getField(), d.amountUnit.getTaxField().getField())) {
				f.setText(f == d.amountUnit.getKinField().getField() ? "880,000" : "02");
				f.getInputVerifier().verify(f);
			}
			d.ctrlBrief.setNoticeValue("m");
			d.btnExecute.doClick();
			d.btnReturn.doClick();
		};
		onEdt(() -> { last(panel.ss); ctrl.btnSell_Click(); return null; });
		assertTrue(messages().contains("I00013: I00013"));
		// The query finds book 1's sale trade (TRANSACT_KBN 4) for asset T2 with sale amount
		// 880000. 880,000 × 10 % = 88,000, and value() returns it as the string "88000".
		assertEquals("88000", value("SELECT BAIKYAKU_ZEI_KIN FROM FA_TRADE_DTL t JOIN FA_BASE_DTL b ON b.KAI_CODE = t.KAI_CODE"
			+ " AND b.ASSET_NO = t.ASSET_NO AND b.ASSET_SUB_NO = t.ASSET_SUB_NO WHERE b.ASSET_NAME = 'T2' AND t.TRANSACT_KBN = 4"
			+ " AND t.BOOK_NO = 1 AND JYOBAIKYAKU_KIN = 880000"));
	}

	/** 一覧の最後の行(最後に取得した資産)を選ぶ */
	static void last(TTable table) {
		// The last index is row count minus one. For two rows that is 1.
		int row = table.getDataSource().getNumRows() - 1;
		// The same row is both selected and made current, so handlers that read either one see it.
		table.setRowSelection(row, row);
		table.setCurrentCell(row, 0);
	}

	/** 日付を入れる */
	static void date(TLabelPopupCalendar field, String date) {
		try {
			// The ParseException is rethrown unchecked, so callers, the dialog lambdas among them,
			// need not declare or catch it.
			field.setValue(DateUtil.toYMDDate(date));
		} catch (java.text.ParseException e) {
			throw new IllegalStateException(e);
		}
	}

	/** FA0030: 取得した資産を照会して移動し、行摘要のない移動を拒む */
	@Test
	public void fa0030Move() throws Exception {
		acquire("V1", 100000, "2026/04/07");
		acquire("V2", 100000, "2026/04/08");
		FA0030MovePanelCtrl ctrl = onEdt(FA0030MovePanelCtrl::new);
		FA0030MovePanel panel = (FA0030MovePanel) ctrl.getPanel();
		onEdt(() -> { panel.chkNew.setSelected(true); ctrl.btnSearch_Click(); return null; });
		assertTrue(panel.ss.getDataSource().getNumRows() >= 2);
		messages();
		for (String memo : new String[] { "", "m" }) {
			JobTestSupport.dialogs = w -> {
				FA0030MoveDialog d = (FA0030MoveDialog) w;
				date(d.dtMoveDate, "2026/04/26");
				d.ctrlBrief.setNoticeValue(memo);
				d.btnExecute.doClick();
				d.btnReturn.doClick();
			};
			onEdt(() -> { last(panel.ss); ctrl.btnNew_Click(); return null; });
		}
		List<String> m = messages();
		assertTrue(m.toString(), m.contains("行摘要を入力してください。: 行摘要を入力してください。"));
		assertTrue(m.toString(), m.contains("I00013: I00013"));
	}

	/** FA0040: 取得した資産の名称を直し、名称のない修正を拒む */
	@Test
	public void fa0040OtherProcess() throws Exception {
		acquire("O1", 100000, "2026/04/09");
		acquire("O2", 100000, "2026/04/09");
		FA0040OtherProcessPanelCtrl ctrl = onEdt(FA0040OtherProcessPanelCtrl::new);
		FA0040OtherProcessPanel panel = (FA0040OtherProcessPanel) ctrl.getPanel();
		onEdt(() -> { ctrl.btnSearch_Click(); return null; });
		assertTrue(panel.ssAsset.getDataSource().getNumRows() >= 2);
		messages();
		for (String name : new String[] { "", "O3" }) {
			JobTestSupport.dialogs = w -> {
				FA0040OtherProcessDialog d = (FA0040OtherProcessDialog) w;
				d.ctrlAssetName.setValue(name);
				d.btnExecute.doClick();
				d.btnReturn.doClick();
			};
			onEdt(() -> { ctrl.btnEdit_Click(); return null; });
		}
		List<String> m = messages();
		assertTrue(m.toString(), m.contains("資産名称を入力してください。: 資産名称を入力してください。"));
		assertTrue(m.toString(), m.contains("I00013: I00013"));
	}

	/** FA0060: 資産グループ G1 の資産を照会して減損し、評価額 0 を拒む */
	@Test
	public void fa0060Impairment() throws Exception {
		acquire("I1", 100000, "2026/04/11");
		acquire("I2", 100000, "2026/04/12");
		FA0060ImpairmentPanelCtrl ctrl = onEdt(FA0060ImpairmentPanelCtrl::new);
		FA0060ImpairmentPanel panel = (FA0060ImpairmentPanel) ctrl.getPanel();
		messages();
		onEdt(() -> {
			panel.rdoGroup.setSelected(true);
			panel.ctrlAssetGrp.setValue("G1");
			ctrl.btnSearch_Click();
			return null;
		});
		assertTrue(messages().toString(), panel.ssAsset.getDataSource().getNumRows() >= 2);
		// An appraisal of "0" must be rejected and "1000" accepted. Each pass runs its own execute
		// with the same memo.
		for (String value : new String[] { "0", "1000" }) {
			onEdt(() -> {
				panel.ctrlValue.setValue(value);
				panel.ctrlBrief.setNoticeValue("m");
				ctrl.btnExecute_Click();
				return null;
			});
		}
		List<String> m = messages();
		assertTrue(m.toString(), m.contains("評価額 > 0にしてください。: 評価額 > 0にしてください。"));
		assertTrue(m.toString(), m.contains("I00013: I00013"));
	}

	/** FA0050: 二件を書いたエクセルを取り込む(帳簿ごとの繰越の取引になる) */
	@Test
	public void fa0050AssetImport() throws Exception {
		assetKind();
		// A temporary .xls file holds the workbook, which the file chooser below then selects.
		java.io.File file = java.io.File.createTempFile("fa0050", ".xls");
		org.apache.poi.hssf.usermodel.HSSFWorkbook wb = new org.apache.poi.hssf.usermodel.HSSFWorkbook();
		org.apache.poi.hssf.usermodel.HSSFSheet sheet = wb.createSheet();
		// Rows 0 and 1 stay empty, so the data rows start at index 2.
		sheet.createRow(0);
		sheet.createRow(1);
		for (int r = 0; r < 2; r++) {
			org.apache.poi.hssf.usermodel.HSSFRow row = sheet.createRow(2 + r);
			// Cells 0 to 18 are text. The second cell gives codes 90000 and 90001, and the rest
			// reuse codes from the other setup (D1, C1, A1, G1).
			String[] text = { "001", "9000" + r, "001", "import " + r, "本体", "", "", "", "", "D1", "D1", "100", "C1", "A1", "G1",
				"A1", "A1", "A1", "新規" };
			for (int i = 0; i < text.length; i++) {
				row.createCell(i).setCellValue(text[i]);
			}
			// Cell 19 holds a date, cell 20 the amount 500000 and cell 21 the kind S1 from
			// assetKind(). Cells 22 to 24 hold the numbers 0.2, 1 and 5.
			row.createCell(19).setCellValue(DateUtil.toYMDDate("2020/04/01"));
			row.createCell(20).setCellValue(500000);
			row.createCell(21).setCellValue("S1");
			double[] nums = { 0.2, 1, 5 };
			for (int i = 0; i < nums.length; i++) {
				row.createCell(22 + i).setCellValue(nums[i]);
			}
			row.createCell(25).setCellValue("B1");
			row.createCell(26).setCellValue("");
			// 評価額, 期首取得価額, 期首減損, 期首簿価, 改定取得価額, 残存価額, 申告評価額, 変更後期首簿価, 変更後耐用年数
			double[] amounts = { 100000, 500000, 0, 300000, 0, 1, 300000, 0, 5 };
			for (int i = 0; i < amounts.length; i++) {
				// The nine amounts fill cells 27 to 35 in the order the line above lists them.
				row.createCell(27 + i).setCellValue(amounts[i]);
			}
		}
		// The stream is closed before the import starts, so the file on disk is complete when it
		// is read.
		try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
			wb.write(out);
		}
		FA0050AssetImportPanelCtrl ctrl = onEdt(FA0050AssetImportPanelCtrl::new);
		messages();
		JobTestSupport.dialogs = w -> {
			// The handler looks for the JFileChooser inside the opened window, picks the temp file
			// and approves it, which stands for the user's choice.
			javax.swing.JFileChooser fc = JobTestSupport.find(w, javax.swing.JFileChooser.class);
			fc.setSelectedFile(file);
			fc.approveSelection();
		};
		onEdt(() -> { ctrl.btnImport_Click(); return null; });
		// The import must produce exactly one message, I00013, with nothing else.
		assertEquals(Arrays.asList("I00013: I00013"), messages());
	}

	/** ほかの部品のマスタ(伝票種別など)に一行を入れる */
	static void sql(String sql) throws Exception {
		// The URL comes from the trans.db.url system property and falls back to an in-memory H2
		// database in Oracle mode. DB_CLOSE_DELAY=-1 keeps that in-memory database alive after
		// this connection closes, so rows written here stay visible to the rest of the run.
		try (java.sql.Connection con = java.sql.DriverManager.getConnection(
			System.getProperty("trans.db.url", "jdbc:h2:mem:trans;MODE=Oracle;DB_CLOSE_DELAY=-1"), "sa", "")) {
			con.createStatement().executeUpdate(sql);
		}
	}

	/** @return 問い合わせの最初の値 */
	static String value(String query) throws Exception {
		try (java.sql.Connection con = java.sql.DriverManager.getConnection(
			System.getProperty("trans.db.url", "jdbc:h2:mem:trans;MODE=Oracle;DB_CLOSE_DELAY=-1"), "sa", "");
			java.sql.ResultSet rs = con.createStatement().executeQuery(query)) {
			// Only the first column of the first row is read. A query with no rows returns null,
			// which makes an assertEquals against a string fail.
			return rs.next() ? rs.getString(1) : null;
		}
	}

	/** FA0070: 取得の仕訳を起票する */
	@Test
	public void fa0070AutoSlipIssue() throws Exception {
		// K1 and K2 are the account codes assetKind() gives S1. They are written here, with
		// different DC_KBN values, before the journals are issued.
		sql("MERGE INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, HKM_KBN, DC_KBN) VALUES ('001', 'K1', 'K1', 'K1', 0, 0)");
		sql("MERGE INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, HKM_KBN, DC_KBN) VALUES ('001', 'K2', 'K2', 'K2', 0, 1)");
		acquire("J1", 100000, "2026/04/13");
		acquire("J2", 100000, "2026/04/14");
		FA0070AutoSlipIssuePanelCtrl ctrl = JobTestSupport.open("FA0070", FA0070AutoSlipIssuePanelCtrl.class);
		FA0070AutoSlipIssuePanel panel = (FA0070AutoSlipIssuePanel) ctrl.getPanel();
		messages();
		onEdt(() -> {
			// rdoExec and chkAcq are selected before execute.
			panel.rdoExec.setSelected(true);
			panel.chkAcq.setSelected(true);
			ctrl.btnExecute_Click();
			return null;
		});
		List<String> m = messages();
		assertTrue(m.toString(), m.contains("I00013: I00013"));
	}

	/** MF0010 の画面で減価償却仕訳管理(0:仕訳を行わない, 4:月次)を選ぶ */
	static void deprJournal(int kbn) throws Exception {
		control();
		MF0010FaControllMasterPanelCtrl ctrl = JobTestSupport.open("MF0010", MF0010FaControllMasterPanelCtrl.class);
		JobTestSupport.dialogs = w -> {
			MF0010FaControllMasterDialog d = (MF0010FaControllMasterDialog) w;
			// The combo index is the management value itself, so 0 and 4 pick the entries the
			// Javadoc names.
			d.cboDeprJournal.setSelectedIndex(kbn);
			// The tax codes are set every time, so the edit doesn't save whatever the dialog
			// showed before.
			d.taxUri.setValue("02");
			d.taxSir.setValue("01");
			d.btnExecute.doClick();
			d.btnClose.doClick();
		};
		// As in the MF0010 test, cell (0, 0) is selected so the edit opens the first control row.
		onEdt(() -> { ((MF0010FaControllMasterPanel) ctrl.getPanel()).ssFaCtl.setCurrentCell(0, 0); ctrl.btnEdit_Click(); return null; });
	}

	/** FA0070: 月次の減価償却仕訳管理で、取得した資産の当月の減価償却を一度だけ起票する */
	@Test
	public void fa0070Depreciation() throws Exception {
		acquire("DP1", 120000, "2026/04/15");
		acquire("DP2", 240000, "2026/04/16");
		// Monthly journals are switched on before the run. The finally block below switches them
		// back off.
		deprJournal(4);
		try {
			messages();
			FA0070AutoSlipIssuePanelCtrl ctrl = JobTestSupport.open("FA0070", FA0070AutoSlipIssuePanelCtrl.class);
			FA0070AutoSlipIssuePanel panel = (FA0070AutoSlipIssuePanel) ctrl.getPanel();
			// The same depreciation run is done twice in a row with printing off and journals on.
			for (int i = 0; i < 2; i++) {
				onEdt(() -> {
					panel.rdoDepreciation.setSelected(true);
					panel.chkPrint.setSelected(false);
					panel.chkJournal.setSelected(true);
					ctrl.btnExecute_Click();
					return null;
				});
			}
			// The first run ends with I00013 and the second with I00022, so a repeat run gives a
			// different result.
			assertEquals(Arrays.asList("Q00011: Q00011", "I00013: I00013", "Q00011: Q00011", "I00022: I00022"), messages());
		} finally {
			// Resets the control row to no journals even when an assertion fails, so other tests
			// using the shared database don't run with monthly journals on.
			deprJournal(0);
		}
	}
}
