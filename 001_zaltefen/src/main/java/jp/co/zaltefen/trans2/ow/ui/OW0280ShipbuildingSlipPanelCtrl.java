/*
 * A Swing controller lists shipbuilding contract payment details that carry an amount and lets the
 * user create, modify or delete a settlement slip for the selected detail. A search sends a
 * condition built from the owner vessel group, seller and due date range to the contract
 * information manager, and flattens each returned header's details into table rows. The last
 * column of each row holds a ShipBuildDetail bean. Create and modify lock the row's owner company
 * and vessel, re-read the row and open a dialog; its settle button sends a clone of the bean with
 * originSlip to the slip manager, redraws the row and previews a PDF. originSlip is shared by
 * initEditView, btnEditSettle_Click and unlock.
 */
package jp.co.zaltefen.trans2.ow.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.message.FocusButton;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.gui.TTableAdapter;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.model.calc.TCalculator;
import jp.co.zaltefen.trans2.model.calc.TCalculatorFactory;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.payment.PaymentSetting;
import jp.co.zaltefen.trans2.model.payment.PaymentSettingManager;
import jp.co.zaltefen.trans2.model.payment.PaymentSettingSearchCondition;
import jp.co.zaltefen.trans2.model.security.TExclusive;
import jp.co.zaltefen.trans2.model.security.TExclusiveControlMethod;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipCondition;
import jp.co.zaltefen.trans2.ow.define.ContractStatus;
import jp.co.zaltefen.trans2.ow.define.ExchangeContract;
import jp.co.zaltefen.trans2.ow.model.shipbuild.OW_SHIPBUILD_DTL;
import jp.co.zaltefen.trans2.ow.model.shipbuild.OW_SHIPBUILD_HDR;
import jp.co.zaltefen.trans2.ow.model.shipbuild.ShipBuildDetail;
import jp.co.zaltefen.trans2.ow.model.shipbuild.ShipBuildSearchCondition;
import jp.co.zaltefen.trans2.ow.model.shipbuild.ShipbuildContractInfomationManager;
import jp.co.zaltefen.trans2.ow.model.slip.ShipBuildSlipFactory;
import jp.co.zaltefen.trans2.ow.model.slip.ShipBuildSlipManager;
import jp.co.zaltefen.trans2.ow.model.vessel.OwnerVessel;
import jp.co.zaltefen.trans2.ow.ui.OW0280ShipbuildingSlipPanel.PANEL_SC;

/**
 * 造船伝票作成コントローラ
 */
public class OW0280ShipbuildingSlipPanelCtrl extends TController implements TExclusive, TExclusiveControlMethod {

	/** 金額計算クラス */
	public TCalculator amountCalculator = TCalculatorFactory.getCalculator();

	/** メインビュー */
	protected OW0280ShipbuildingSlipPanel mainView;

	/** 詳細ビュー */
	protected OW0280ShipbuildingSlipDialog editView;

	/** 発生伝票 */
	protected Slip originSlip = null;

	/**
	 * 初期起動
	 */
	public void start() {
		// The order matters: listeners are attached to the widgets createMainView built, and
		// initMainView empties the table and disables the buttons before the panel is shown. Any
		// exception goes to errorHandler, so the panel may never become visible.
		try {
			// メイン画面オブジェクトを生成する
			createMainView();

			// メイン画面イベント制御を生成する
			addMainViewEvent();

			initMainView();

			// メイン画面を初期表示する
			mainView.setVisible(true);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * Returns null until start has run createMainView.
	 */
	public TPanelBusiness getPanel() {
		return mainView;
	}

	/**
	 * メイン画面生成
	 */
	protected void createMainView() {
		// The panel is built for the login company; clearView later writes the same company back
		// into the owner vessel group.
		mainView = new OW0280ShipbuildingSlipPanel(getCompany());
	}

	/**
	 * メイン機能のイベント制御定義
	 */
	protected void addMainViewEvent() {
		// 抽出ボタンを設定する
		mainView.btnSearch.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				// The wait cursor is shown while the click handler runs and reset once it returns;
				// each click handler catches its own exceptions through errorHandler.
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				// 検索する
				btnSearch_Click();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 作成ボタンを設定する
		mainView.btnCreate.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				// 作成する
				btnCreate_Click();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		// 変更ボタンを設定する
		mainView.btnModify.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				// 変更する
				btnModify_Click();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		// 削除ボタンを設定する
		mainView.btnDelete.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				// 削除する
				btnDelete_Click();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// テーブルを編集不可にする
		mainView.tblMain.setAdapter(new TTableAdapter() {

			// Every cell is read-only, so a row changes only through modifyRow with data rebuilt
			// by convertToRow.
			@Override
			public boolean isCellEditable(int row, int column) {
				// 編集不可
				return false;
			}
		});

		// ダブルクリック時が発生時
		TButton btnDoubleClick = new TButton();
		// A button that is never shown is registered with the table through
		// addSpreadSheetSelectChange; its action events run btnDoubleClick_Click.
		mainView.tblMain.addSpreadSheetSelectChange(btnDoubleClick);

		btnDoubleClick.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				// The handler opens create or modify depending on whether the selected row already
				// has a slip number.
				btnDoubleClick_Click();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
	}

	/**
	 * メイン画面の初期化
	 */
	protected void initMainView() {

		// 期日
		mainView.ctrlDueDateRange.clear();
		// 画面クリア
		clearView();

	}

	/**
	 * 抽出ボタン押下
	 */
	public void btnSearch_Click() {
		try {
			// An invalid range or a missing company stops the search before clearView, so the
			// previous results stay in the table.
			if (!checkSearch()) {
				return;
			}
			// Clearing first empties the table, disables the three buttons and resets originSlip,
			// so a search that finds nothing leaves an empty table with the buttons off.
			clearView();

			// 条件設定
			ShipBuildSearchCondition condition = new ShipBuildSearchCondition();
			condition.setCompanyCode(mainView.ctrlOwnerVesselGroup.getCompanyCode());
			condition.setVesselCode(mainView.ctrlOwnerVesselGroup.getVesselCode());
			condition.setSellerCode(mainView.ctrlSeller.getCode());

			condition.setDueDateFrom(mainView.ctrlDueDateRange.getValueFrom());
			condition.setDueDateTo(mainView.ctrlDueDateRange.getValueTo());
			// These fixed filters are passed to the manager with every search: only details with
			// an amount, contract status CONTRACT, the latest rate, and approved slips excluded.
			// showEditView sends the same four.
			condition.setHaveAmount(true);
			condition.setContractStatus(ContractStatus.CONTRACT);
			condition.setLatestRate(true);
			condition.setExcludeApproveSlip(true);

			// request invokes the method named "get" on the info manager class; the result is cast
			// without a check to a list of headers.
			List<OW_SHIPBUILD_HDR> list = (List<OW_SHIPBUILD_HDR>) request(getInfoManagerClass(), "get", condition);

			// 表示データが無い場合
			if (list == null || list.isEmpty() || !setTableData(list)) {
				// I00022 is shown both when the manager returns nothing and when every detail is
				// dropped by convertToRow. For example, a single header whose only detail has USD
				// 0 and JPY null produces no row, so setTableData returns false.
				showMessage(mainView, "I00022");
				mainView.ctrlDueDateRange.getDateFrom().requestFocus();
				return;
			}

			// 登録等の制御
			setMainButtonControl(mainView.tblMain.getRowCount() > 0);

			// データがある場合1行目にフォーカス
			if (mainView.tblMain.getRowCount() > 0) {
				// Selecting the first row lets create, modify and delete act at once without a
				// click.
				mainView.tblMain.setRowSelection(0);
			}

		} catch (Exception e) {
			errorHandler(e);
		}

	}

	/**
	 * Rows are appended to the current table, so callers clear it first; false means no detail
	 * produced a row.
	 */
	protected boolean setTableData(List<OW_SHIPBUILD_HDR> shipbuilds) {
		List<Object[]> results = toRows(shipbuilds);

		if (results == null || results.isEmpty()) {
			return false;
		}

		for (Object[] data : results) {
			mainView.tblMain.addRow(data);
		}

		return true;
	}

	/**
	 * @param shipbuilds 造船契約ヘッダリスト
	 * @return 行List(ByRow) ※null無し
	 */
	public List<Object[]> toRows(List<OW_SHIPBUILD_HDR> shipbuilds) {
		// The list is never null, though it may be empty; shipbuilds itself must not be null.
		List<Object[]> results = new ArrayList<Object[]>();

		for (OW_SHIPBUILD_HDR hdr : shipbuilds) {
			List<OW_SHIPBUILD_DTL> details = hdr.getSHIPBUILD_DTL();

			// A header with no details adds no rows.
			if (details == null || details.isEmpty()) {
				continue;
			}

			for (OW_SHIPBUILD_DTL dtl : details) {
				Object[] data = convertToRow(hdr, dtl);
				// Details without any amount give null and are skipped, so row positions do not
				// match detail positions one to one.
				if (data != null) {
					results.add(data);
				}
			}
		}

		return results;
	}

	/**
	 * ヘッダと明細から1行のデータを作成する
	 * 
	 * @param detail
	 * @return 行
	 */
	protected Object[] convertToRow(ShipBuildDetail detail) {
		// The row is rebuilt from the bean's header and detail records, so currency, rate and key
		// amount are recomputed from them rather than copied from the bean.
		return convertToRow(detail.getHeader(), detail.getDetail());
	}

	/**
	 * ヘッダと明細から1行のデータを作成する
	 * 
	 * @param hdr ヘッダ
	 * @param dtl 明細
	 * @return 行
	 */
	protected Object[] convertToRow(OW_SHIPBUILD_HDR hdr, OW_SHIPBUILD_DTL dtl) {

		// The login company supplies the JPY and USD currency definitions; the owner company from
		// the vessel group supplies the key currency digits.
		Company company = getCompany();
		// 金額不在(USD0,JPY0)
		BigDecimal usd = dtl.getAMOUNT_USD();
		BigDecimal jpy = dtl.getAMOUNT_JPY();
		BigDecimal keyAmount = dtl.getAmountBase();
		// A detail whose USD and JPY are both null or zero has nothing to settle and yields no
		// row.
		if (DecimalUtil.isNullOrZero(usd) && DecimalUtil.isNullOrZero(jpy)) {
			return null;
		}

		// 為替予約
		ExchangeContract ex = ExchangeContract.get(dtl.getEXCHANGE_CONTRACT());

		// 印字仕様上会社マスタ
		Company ownerCompany = mainView.ctrlOwnerVesselGroup.getCompanyEntity();

		// 通貨と小数点
		int keyDigits = ownerCompany.getAccountConfig().getKeyCurrency().getDecimalPoint();
		// JPY is the default input currency, and USD replaces it whenever USD is non-zero. For
		// example, USD 1,000 with JPY 150,000 shows 1,000 in USD with USD decimal digits, while
		// USD 0 with JPY 150,000 shows 150,000 in JPY.
		int digits = company.getJPY().getDecimalPoint();
		String currencyCode = company.getJPY().getCode();
		BigDecimal inputAmount = jpy;
		// This value is replaced in both branches below, so a JPY row also carries the detail's
		// stored rate rather than 1.
		BigDecimal rate = BigDecimal.ONE;
		if (!DecimalUtil.isNullOrZero(usd)) {
			digits = company.getUSD().getDecimalPoint();
			currencyCode = company.getUSD().getCode();
			inputAmount = usd;
		}

		// 為替レート
		if (ExchangeContract.Have.equals(ex)) {
			// With an exchange contract the contracted RATE is used; otherwise DUE_DATE_RATE is
			// used.
			rate = dtl.getRATE();
		} else {
			rate = dtl.getDUE_DATE_RATE();
		}

		// ShipBuildDetailオブジェクトを作成
		ShipBuildDetail detail = new ShipBuildDetail();

		detail.setHeader(hdr);// 常用契約発注ヘッダ
		detail.setDetail(dtl);// 常用契約発注明細

		detail.setDigits(digits);// 通貨"小数点未満桁数"(入力通貨)
		detail.setCurrencyCode(currencyCode);// 通貨"コード"(入力通貨)

		detail.setInputAmount(inputAmount);// 画面上の入力通貨(外貨or現地通貨)の金額
		detail.setRate(rate);// レート
		detail.setCompany(ownerCompany);// 船主会社マスタ
		// The key amount is recomputed from the input amount and rate only while the detail has no
		// slip number. Once a slip exists, the value from getAmountBase is kept, so the row shows
		// the amount the slip was made with.
		if (Util.isNullOrEmpty(dtl.getDEN_NO())) {
			keyAmount = ShipBuildSlipFactory.convertKeyAmount(inputAmount, rate, detail);
		}
		detail.setKeyAmount(keyAmount);// 画面上の基軸通貨、現地通貨の金額

		detail.setKeyDigits(keyDigits);// 通貨"小数点未満桁数"(基軸通貨)

		// The array is sized and indexed by PANEL_SC ordinals, so column order follows the enum.
		// The Bean column holds the ShipBuildDetail that getDetailAt reads back.
		Object[] data = new Object[PANEL_SC.values().length];
		// 船主会社
		data[PANEL_SC.OwnerCompanyCode.ordinal()] = hdr.getCOMPANY_CODE();
		data[PANEL_SC.OwnerCompanyName.ordinal()] = hdr.getCOMPANY_NAME();
		// 船
		data[PANEL_SC.VesselCode.ordinal()] = hdr.getVESSEL_CODE();
		data[PANEL_SC.VesselName.ordinal()] = hdr.getVESSEL_NAME();
		// 事象
		data[PANEL_SC.Event.ordinal()] = dtl.getEVENT_ID();
		data[PANEL_SC.EventName.ordinal()] = dtl.getEVENT_NAME();
		data[PANEL_SC.EventMemo.ordinal()] = Util.avoidNull(dtl.getEVENT_MEMO());
		// 期日
		data[PANEL_SC.DueDate.ordinal()] = DateUtil.toYMDString(dtl.getDUE_DATE());
		// 相手先
		data[PANEL_SC.SellerCode.ordinal()] = hdr.getSELLER_CODE();
		data[PANEL_SC.SellerName.ordinal()] = hdr.getSELLER_NAME();
		// 通貨
		data[PANEL_SC.CurrencyCode.ordinal()] = currencyCode;
		// 為替
		data[PANEL_SC.Exchange.ordinal()] = ExchangeContract.Have.equals(ex);
		// レート
		data[PANEL_SC.Rate.ordinal()] = NumberFormatUtil.formatNumber(rate, 4);
		// 金額
		data[PANEL_SC.PaymentInputAmount.ordinal()] = NumberFormatUtil.formatNumber(inputAmount, digits);
		// The input amount is formatted with the input currency's digits, the key amount with the
		// owner company's key currency digits, and the rate above with four decimals.
		data[PANEL_SC.PaymentKeyAmount.ordinal()] = NumberFormatUtil.formatNumber(keyAmount, keyDigits);
		// 請求書No
		data[PANEL_SC.BillNo.ordinal()] = dtl.getSEI_NO();
		// 伝票No.
		data[PANEL_SC.SlipNo.ordinal()] = dtl.getDEN_NO();
		// bean
		data[PANEL_SC.Bean.ordinal()] = detail;

		return data;
	}

	/**
	 * 登録等の制御
	 * 
	 * @param enable
	 */
	protected void setMainButtonControl(boolean enable) {

		// One flag drives all three buttons; the check methods then decide by the slip number of
		// the selected row.
		mainView.btnCreate.setEnabled(enable);
		mainView.btnModify.setEnabled(enable);
		mainView.btnDelete.setEnabled(enable);

	}

	/**
	 * ダブルクリック時
	 */
	public void btnDoubleClick_Click() {
		int row = mainView.tblMain.getSelectedRow();

		// A negative row means no selection.
		if (row < 0) {
			return;
		}

		// 選択中の行
		ShipBuildDetail detail = getDetailAt(row);

		// An empty slip number routes to create and any slip number to modify; each path runs its
		// own check again.
		if (Util.isNullOrEmpty(detail.getDetail().getDEN_NO())) {
			// 伝票を作成
			btnCreate_Click();
		} else {
			// 伝票を変更
			btnModify_Click();
		}
	}

	/**
	 * 作成ボタン
	 */
	public void btnCreate_Click() {

		try {
			// checkCreate shows its own message and stops. Only a TException from showEditView
			// reaches errorHandler here.
			if (!checkCreate()) {
				return;
			}

			showEditView(true);

		} catch (TException e) {
			errorHandler(e);
		}

	}

	/**
	 * 変更ボタン
	 */
	public void btnModify_Click() {

		// checkModify rejects rows without a slip number before any lock is taken.
		try {
			if (!checkModify()) {
				return;
			}

			showEditView(false);

		} catch (TException e) {
			errorHandler(e);
		}

	}

	/**
	 * 編集画面を表示する
	 * 
	 * @param isCreate true:新規モード
	 * @throws TException
	 */
	protected void showEditView(boolean isCreate) throws TException {
		// A new dialog and a new set of listeners are created on every open, and the editView
		// field is replaced.
		createEditView();

		addEditViewEvent();

		if (isCreate) {
			// The dialog title reuses the word of the button that started the edit.
			editView.setTitle(getWord(mainView.btnCreate.getLangMessageID()));
		} else {
			editView.setTitle(getWord(mainView.btnModify.getLangMessageID()));
		}

		// 選択中の行
		int selectedRow = mainView.tblMain.getSelectedRow();

		// 選択中の行データを再取得する(排他制御のため。)
		// 契約情報
		ShipBuildDetail detail = getDetailAt(selectedRow);

		// 条件設定
		ShipBuildSearchCondition condition = new ShipBuildSearchCondition();
		// Company, vessel, seller, the exact due date, event and seq narrow the re-read to the
		// selected detail. The remaining filters match the search.
		condition.setCompanyCode(detail.getHeader().getCOMPANY_CODE());
		condition.setVesselCode(detail.getHeader().getVESSEL_CODE());
		condition.setSellerCode(detail.getHeader().getSELLER_CODE());
		condition.setDueDateFrom(detail.getDetail().getDUE_DATE());
		condition.setDueDateTo(detail.getDetail().getDUE_DATE());
		condition.setEventId(detail.getDetail().getEVENT_ID());
		condition.setSeq(detail.getDetail().getSEQ());
		condition.setHaveAmount(true);
		condition.setContractStatus(ContractStatus.CONTRACT);
		condition.setLatestRate(true);
		condition.setExcludeApproveSlip(true);

		// The single owner company and vessel lists are the lock scope passed to "lock".
		List<String> ownerCompanyList = new ArrayList<String>();
		List<String> vesselList = new ArrayList<String>();
		ownerCompanyList.add(condition.getCompanyCode());
		vesselList.add(condition.getVesselCode());
		condition.setOwnerCompanyList(ownerCompanyList);
		condition.setVesselList(vesselList);

		// 排他制御開始
		request(getInfoManagerClass(), "lock", condition);
		// The lock is taken before the re-read. The finally block releases every info manager lock
		// when this method returns, whether by the early return, an exception or the normal path
		// after setVisible.
		try {

		// 情報検索
		List<OW_SHIPBUILD_HDR> list = (List<OW_SHIPBUILD_HDR>) request(getInfoManagerClass(), "get", condition);

		// 表示データが無い場合
		if (list == null || list.isEmpty()) {
			// The detail no longer meets the condition, so the row is left as it was and the
			// dialog is not shown.
			showMessage("I00167");
			return;
		}

		// 行データを再設定
		Object[] data = toRows(list).get(0);
		// The first rebuilt row replaces the selected row, so the dialog starts from the freshly
		// read values.
		mainView.tblMain.modifyRow(selectedRow, data);
		mainView.tblMain.setRowSelection(selectedRow);

		// 確定行
		detail = getDetailAt(selectedRow);

		// 編集画面初期化
		initEditView(detail);

		// 表示
		editView.setVisible(true);

		} finally {
			// 排他の解除
			request(getInfoManagerClass(), "unlockAll");
		}
	}

	/**
	 * 削除ボタン
	 */
	public void btnDelete_Click() {
		try {
			if (!checkDelete()) {
				return;
			}

			// The confirmation opens with focus on No, so pressing Enter cancels the delete.
			if (!showConfirmMessage(FocusButton.NO, "Q00007")) {
				return;
			}

			// 選択中の行
			int selectedRow = mainView.tblMain.getSelectedRow();
			// 契約情報
			ShipBuildDetail detail = getDetailAt(selectedRow);

			// 排他制御情報を作成
			ShipBuildSearchCondition condition = new ShipBuildSearchCondition();
			// Only the owner company and vessel lists are filled; the lock does not use the other
			// condition fields.
			List<String> ownerCompanyList = new ArrayList<String>();
			List<String> vesselList = new ArrayList<String>();
			OW_SHIPBUILD_HDR hdr = detail.getHeader();
			ownerCompanyList.add(hdr.getCOMPANY_CODE());
			vesselList.add(hdr.getVESSEL_CODE());
			condition.setOwnerCompanyList(ownerCompanyList);
			condition.setVesselList(vesselList);
			request(getInfoManagerClass(), "lock", condition);

			// The manager returns the updated bean. The row stays in the table and is redrawn from
			// that bean rather than removed.
			detail = (ShipBuildDetail) request(getManagerClass(), "delete", detail);

			// 排他解除
			request(getInfoManagerClass(), "unlockAll");

			// 行データを再設定
			Object[] data = convertToRow(detail);
			mainView.tblMain.modifyRow(selectedRow, data);
			mainView.tblMain.setRowSelection(selectedRow);

			// The same completion message I00013 is used after settle.
			showMessage("I00013");

		} catch (TException e) {
			errorHandler(e);
		}
	}

	/**
	 * 画面クリア
	 */
	protected void clearView() {
		// 一覧
		mainView.tblMain.removeRow();

		// 登録等の制御
		setMainButtonControl(false);

		// 船マスタ
		OwnerVessel vsl = mainView.ctrlOwnerVesselGroup.getVesselEntity();
		// 会社
		mainView.ctrlOwnerVesselGroup.ctrlCompanyReference.setEditable(false);
		// The vessel entity is captured before the company is reset to the login company and set
		// again after, so the chosen vessel remains in place. The company reference is made
		// read-only.
		mainView.ctrlOwnerVesselGroup.setCompanyEntity(getCompany());
		mainView.ctrlOwnerVesselGroup.setVesselEntity(vsl);

		// 発生伝票
		originSlip = null;
	}

	/**
	 * 検索時のチェック
	 * 
	 * @return true:エラー無し
	 */
	public boolean checkSearch() {

		// 期日チェック
		if (!mainView.ctrlDueDateRange.isSmallerFrom()) {
			// isSmallerFrom false means the due date range is out of order; the two word ids fill
			// the message.
			showMessage("I00090", new Object[] { "COW008", "COW011" });
			mainView.ctrlDueDateRange.dateFrom.requestFocus();
			return false;
		}

		// 会社
		if (Util.isNullOrEmpty(mainView.ctrlOwnerVesselGroup.getCompanyCode())) {
			// The owner company is required; the message names it by the reference button's word.
			showMessage("I00037", new Object[] { mainView.ctrlOwnerVesselGroup.ctrlCompanyReference.btn
				.getLangMessageID() });
			mainView.ctrlOwnerVesselGroup.ctrlCompanyReference.code.requestFocus();
			return false;
		}

		return true;
	}

	/**
	 * 作成時のチェック
	 * 
	 * @return true:エラー無し
	 */
	public boolean checkCreate() {

		// 行チェック
		int row = mainView.tblMain.getSelectedRow();

		// With no selected row, focus moves to the table and the action stops.
		if (row < 0) {
			showMessage("I00043");
			mainView.tblMain.requestFocus();
			return false;
		}

		// 選択中の行
		ShipBuildDetail detail = getDetailAt(row);
		// Create is refused once the detail already has a slip number.
		if (!Util.isNullOrEmpty(detail.getDetail().getDEN_NO())) {
			showMessage("I00590");
			return false;
		}

		return true;
	}

	/**
	 * 変更時のチェック
	 * 
	 * @return true:エラー無し
	 */
	public boolean checkModify() {

		// 行チェック
		int row = mainView.tblMain.getSelectedRow();

		if (row < 0) {
			showMessage("I00043");
			mainView.tblMain.requestFocus();
			return false;
		}

		// 選択中の行
		ShipBuildDetail detail = getDetailAt(row);
		// Modify needs an existing slip number; checkDelete applies the same rule with the same
		// message.
		if (Util.isNullOrEmpty(detail.getDetail().getDEN_NO())) {
			showMessage("I00589");
			return false;
		}

		return true;
	}

	/**
	 * 削除時のチェック
	 * 
	 * @return true:エラー無し
	 */
	public boolean checkDelete() {
		// 行チェック
		int row = mainView.tblMain.getSelectedRow();

		if (row < 0) {
			showMessage("I00043");
			mainView.tblMain.requestFocus();
			return false;
		}

		// 選択中の行
		ShipBuildDetail detail = getDetailAt(row);
		if (Util.isNullOrEmpty(detail.getDetail().getDEN_NO())) {
			showMessage("I00589");
			return false;
		}

		return true;
	}

	/**
	 * 行データからbeanを取得する
	 * 
	 * @param row 行インデックス
	 * @return bean
	 */
	protected ShipBuildDetail getDetailAt(int row) {
		// A negative index gives null. Callers rely on their check methods having already rejected
		// a missing selection.
		if (row < 0) {
			return null;
		}

		// The bean is read from the Bean column that convertToRow filled.
		return (ShipBuildDetail) mainView.tblMain.getRowValueAt(row, PANEL_SC.Bean);

	}

	// ///////////////////////////////////////////
	// 明細オブジェクトを生成する
	// ///////////////////////////////////////////
	/**
	 * 明細画面生成
	 */
	protected void createEditView() {
		// The dialog is parented to the main panel's frame and built for the login company.
		editView = new OW0280ShipbuildingSlipDialog(getCompany(), mainView.getParentFrame());
	}

	/**
	 * 明細のイベント制御定義
	 */
	protected void addEditViewEvent() {

		// 決済ボタン イベント
		editView.btnSettle.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				editView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				// Settling validates, confirms, sends the entry request and prints.
				btnEditSettle_Click();

				editView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// キャンセル イベント
		editView.btnCancel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				editView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				btnEditCancel_Click();

				editView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 画面を閉じる イベント
		editView.addWindowListener(new WindowAdapter() {

			public void windowClosing(WindowEvent e) {
				editView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				// Closing the dialog window releases the slip manager locks in the same way as
				// Cancel.
				unlock();

				editView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// Callbackを登録（取引先決済条件）
		editView.ctrlPaymentSetting.addCallBackListener(new TCallBackListener() {

			public void after(boolean flag) {
				// When the callback reports false, the payment method and bank account stay as
				// they are.
				if (!flag) {
					return;
				}

				// 決済条件変更時
				changedPaymentSetting();
			}
		});

	}

	/**
	 * 詳細画面の初期化
	 * 
	 * @param detail ShipBuildDetail
	 * @throws TException
	 */
	protected void initEditView(ShipBuildDetail detail) throws TException {

		// Every field is filled from the re-read bean; lookups are scoped to the owner company and
		// the due date.
		OW_SHIPBUILD_HDR hdr = detail.getHeader();
		OW_SHIPBUILD_DTL dtl = detail.getDetail();

		// 船主会社
		editView.ctrlOwnerCompany.setValue(hdr.getCOMPANY_CODE());
		// 船主会社名
		editView.txtOwnerCompanyName.setValue(hdr.getCOMPANY_NAME());
		// 船
		editView.ctrlVessel.setValue(hdr.getVESSEL_CODE());
		// 船名
		editView.txtVesselName.setValue(hdr.getVESSEL_NAME());

		// 期日
		editView.ctrlDueDate.setValue(dtl.getDUE_DATE());
		// 相手先
		editView.ctrlSeller.setValue(hdr.getSELLER_CODE());
		// 相手先名
		editView.txtSellerName.setValue(hdr.getSELLER_NAME());
		// 請求書No
		editView.ctrlBillNo.setValue(dtl.getSEI_NO());
		// 請求日
		editView.ctrlBillDate.setValue(dtl.getSEI_DATE());
		// 伝票No.
		editView.ctrlSlipNo.setValue(dtl.getDEN_NO());

		// 為替予約
		ExchangeContract ex = ExchangeContract.get(dtl.getEXCHANGE_CONTRACT());
		// The checkbox mirrors the exchange contract flag and is read nowhere else in this
		// controller.
		editView.chkExchange.setSelected(ExchangeContract.Have.equals(ex));

		// 取引先決済条件
		editView.ctrlPaymentSetting.getSearchCondition().setCompanyCode(hdr.getCOMPANY_CODE());
		// Payment setting candidates are limited to the owner company and the seller as customer,
		// and that control is made editable.
		editView.ctrlPaymentSetting.getSearchCondition().setCustomerCode(hdr.getSELLER_CODE());
		editView.ctrlPaymentSetting.setEditable(true);
		// 支払方法
		editView.ctrlPaymentMethod.getSearchCondition().setCompanyCode(hdr.getCOMPANY_CODE());
		// 社内口座
		editView.ctrlBankAccount.getSearchCondition().setCompanyCode(hdr.getCOMPANY_CODE());
		// 伝票摘要
		editView.ctrlSlipRemark.getSearchCondition().setCompanyCode(hdr.getCOMPANY_CODE());

		// 有効期限
		editView.ctrlPaymentSetting.getSearchCondition().setValidTerm(dtl.getDUE_DATE());
		// The due date is the validity date for all four lookups.
		editView.ctrlPaymentMethod.getSearchCondition().setValidTerm(dtl.getDUE_DATE());
		editView.ctrlBankAccount.getSearchCondition().setValidTerm(dtl.getDUE_DATE());
		editView.ctrlSlipRemark.getSearchCondition().setValidTerm(dtl.getDUE_DATE());

		// 未使用項目は非表示
		editView.ctrlPaymentSetting.setVisible(false);
		// These controls are hidden but still filled, and their entities are read into the bean on
		// settle.
		editView.ctrlPaymentSetting.accountNo.setVisible(false);
		editView.ctrlPaymentMethod.setVisible(false);
		editView.ctrlBankAccount.setVisible(false);

		// 伝票生成してなければ表示制御のみ(設定値のみ)、生成済みなら元伝票からデータ取得・表示
		if (Util.isNullOrEmpty(dtl.getDEN_NO())) {
			// With no slip yet, no origin slip is held, and the remark defaults to the event name
			// and memo joined by a space. For example, name "Launch" with a null memo gives
			// "Launch ".
			originSlip = null;

			// 該当なし
			String remark = new StringBuilder().append(Util.avoidNull(dtl.getEVENT_NAME())).append(" ").append(
				Util.avoidNull(dtl.getEVENT_MEMO())).toString();

			// 為替予約ありの場合は語句を先頭に足して表示
			if (ExchangeContract.Have.equals(ex)) {
				// With an exchange contract, the word COW035 and a space are put in front, and the
				// result is cut by StringUtil.leftBX to 80.
				remark = new StringBuilder().append(getWord("COW035")).append(" ").append(remark).toString();
				remark = StringUtil.leftBX(remark, 80);
			}

			// 伝票摘要
			editView.ctrlSlipRemark.setNames(remark);
		} else {

			// With an existing slip, it is loaded by slip number. Its payment setting, method,
			// account and remark fill the dialog, and it stays in originSlip for the entry request
			// and for unlock.
			originSlip = getSlip(detail);
			SWK_HDR slipHeader = originSlip.getHeader();

			// 取引先決済条件
			editView.ctrlPaymentSetting.setEntity(slipHeader.getPaymentSetting());
			// 支払方法
			editView.ctrlPaymentMethod.setEntity(slipHeader.getPaymentMethod());
			// 社内口座
			editView.ctrlBankAccount.setEntity(slipHeader.getBankAccount());
			// 伝票摘要
			editView.ctrlSlipRemark.setEntity(slipHeader.getRemark());

			// 伝票番号
			editView.ctrlSlipNo.setUpdateCount(slipHeader.getSWK_UPD_CNT());
			// The slip's remark code and text override the remark entity set just above.
			editView.ctrlSlipRemark.setCode(slipHeader.getSWK_TEK_CODE());
			editView.ctrlSlipRemark.setNames(slipHeader.getSWK_TEK());

		}

		// 通貨
		editView.ctrlCurrency.setValue(detail.getCurrencyCode());
		// レート
		editView.ctrlRate.setNumber(detail.getRate());
		// 金額
		editView.ctrlPaymentInputAmount.setNumber(detail.getInputAmount());
		// Each amount control takes the decimal digits of its own currency from the bean.
		editView.ctrlPaymentInputAmount.setDecimalPoint(detail.getDigits());
		editView.ctrlPaymentKeyAmount.setNumber(detail.getKeyAmount());
		editView.ctrlPaymentKeyAmount.setDecimalPoint(detail.getKeyDigits());
	}

	/**
	 * 取引先決済条件情報を取得
	 * 
	 * @param condition
	 * @return 決済条件
	 */
	protected PaymentSetting getPaymentSetting(PaymentSettingSearchCondition condition) {
		// Returns the first matching payment setting. An empty result or a TException gives null.
		try {
			List<PaymentSetting> list = (List<PaymentSetting>) request(PaymentSettingManager.class, "get", condition);

			return list == null || list.isEmpty() ? null : list.get(0);
		} catch (TException ex) {
			// 取得失敗時はnullを返す
		}

		return null;
	}

	/**
	 * 決済条件変更時処理<br>
	 * 子の支払方法と社内銀行口座codeの設定を行う
	 */
	protected void changedPaymentSetting() {
		// A selected setting copies its payment method, and copies its bank account only when that
		// method needs an account; otherwise the account is cleared. With no setting, only the
		// payment method is cleared.
		PaymentSetting bean = editView.ctrlPaymentSetting.getEntity();

		// データ有か判定
		if (bean != null) {
			// 決済条件の支払方法をセット
			editView.ctrlPaymentMethod.setEntity(bean.getPaymentMethod());

			// 支払方法が予定区分：1（入力あり）の場合は明細(社内銀行口座)の内容をコピー
			if (editView.ctrlPaymentMethod.isNeedInputAccount()) {
				editView.ctrlBankAccount.setEntity(bean.getBankAccount());
			} else {
				// 決済条件の支払方法が予定区分が1ではない場合、社内銀行口座はクリア
				editView.ctrlBankAccount.setEntity(null);
			}
		} else {
			// 支払方法をクリア
			editView.ctrlPaymentMethod.clear();
		}
	}

	/**
	 * 伝票作成ボタン
	 */
	public void btnEditSettle_Click() {

		try {
			if (!checkEditSettle()) {
				return;
			}

			if (!showConfirmMessage("Q00004")) {
				return;
			}

			int selectedRow = mainView.tblMain.getSelectedRow();
			// The changes go into a clone of the row bean, and the table row is replaced only
			// after the manager returns.
			ShipBuildDetail detail = getDetailAt(selectedRow).clone();
			detail.setPaymentSetting(editView.ctrlPaymentSetting.getEntity());
			detail.setPaymentMethod(editView.ctrlPaymentMethod.getEntity());
			detail.setBankAccount(editView.ctrlBankAccount.getEntity());
			detail.setTekCode(editView.ctrlSlipRemark.getCode());
			detail.setTekNames(editView.ctrlSlipRemark.getNames());

			detail.getDetail().setSEI_NO(editView.ctrlBillNo.getValue());
			detail.getDetail().setSEI_DATE(editView.ctrlBillDate.getValue());

			// The rate typed in the dialog becomes the detail's RATE, whether or not an exchange
			// contract is set.
			detail.getDetail().setRATE(editView.ctrlRate.getBigDecimal());

			// 伝票作成
			detail = (ShipBuildDetail) request(getManagerClass(), "entry", detail, originSlip);

			// The returned bean rebuilds the row; with a slip number now present, the key amount
			// shown is the stored one.
			Object[] data = convertToRow(detail);

			// 行データを再設定
			mainView.tblMain.modifyRow(selectedRow, data);
			mainView.tblMain.setRowSelection(selectedRow);

			// 伝票発行
			TPrinter printer = new TPrinter();
			// The returned bean's data is previewed as a PDF whose file name is the word COW088.
			printer.preview(detail.getData(), getWord("COW088") + ".pdf");

			showMessage("I00013");

			// The dialog is closed and originSlip reset so the next edit starts without a held
			// slip.
			editView.dispose();
			originSlip = null;

		} catch (Exception e) {
			errorHandler(e);
		}

	}

	/**
	 * 決済ボタン 押下時の制御
	 * 
	 * @return true：エラー無し
	 */
	public boolean checkEditSettle() {

		// 期日
		if (editView.ctrlDueDate.isPriorOver()) {
			// A due date before the allowed range is rejected first; a due date in a closed period
			// is checked next.
			showMessage(editView, "I00130");// 期日が過去日付です
			editView.ctrlDueDate.requestFocus();
			return false;
		} else if (editView.ctrlDueDate.isClosed(0)) {
			showMessage(editView, "I00131");// 期日が締日を超えている為、入力できません
			editView.ctrlDueDate.requestFocus();
			return false;
		}

		// 伝票摘要
		if (Util.isNullOrEmpty(editView.ctrlSlipRemark.name.getValue())) {
			// The slip remark text is required; the message names it by the reference button's
			// word.
			showMessage("I00037", new Object[] { editView.ctrlSlipRemark.btn.getLangMessageID() });
			editView.ctrlSlipRemark.name.requestFocus();
			return false;
		}

		return true;
	}

	/**
	 * 編集画面のキャンセルボタン
	 */
	public void btnEditCancel_Click() {
		// 排他の解除
		unlock();

		// The dialog is disposed after the locks are released.
		editView.dispose();
	}

	/**
	 * 排他解除
	 */
	public void unlock() {
		try {
			// The lock release uses the origin slip's company when an existing slip was loaded,
			// and the login company otherwise. It calls the slip manager's "unlockAll", not the
			// info manager's.
			String companyCode = getCompanyCode();
			if (originSlip != null) {
				companyCode = originSlip.getCompanyCode();
			}
			request(getManagerClass(), "unlockAll", companyCode);

			originSlip = null;
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 元伝票を取得する
	 * 
	 * @param detail
	 * @return 伝票
	 * @throws TException
	 */
	protected Slip getSlip(ShipBuildDetail detail) throws TException {

		SlipCondition condition = new SlipCondition();
		// The origin slip is looked up only by the detail's slip number.
		condition.setSlipNo(detail.getDetail().getDEN_NO());

		return (Slip) request(getManagerClass(), "getSlip", condition);
	}

	/**
	 * Subclasses can override this to switch the manager used for search, lock and unlock
	 * requests.
	 */
	protected Class getInfoManagerClass() {
		return ShipbuildContractInfomationManager.class;
	}

	/**
	 * The slip manager handles entry, delete, slip lookup and the company-scoped unlock.
	 */
	protected Class getManagerClass() {
		return ShipBuildSlipManager.class;
	}

	/**
	 * 全体の排他処理をクリア
	 * 
	 * @throws TException
	 */
	protected void unlockAll() throws TException {
		// Releases every info manager lock; this is the call the finally block in showEditView
		// makes.
		request(getInfoManagerClass(), "unlockAll");
	}

	/**
	 * 編集可にする時の排他制御
	 * 
	 * @see jp.co.zaltefen.trans2.model.security.TExclusiveControlMethod#exclude()
	 */
	public void exclude() {

	}

	/**
	 * 編集不可にする時の排他制御
	 * 
	 * @see jp.co.zaltefen.trans2.model.security.TExclusiveControlMethod#cancelExclude()
	 */
	public void cancelExclude() throws TException {
		// Leaving edit mode releases the info manager locks.
		unlockAll();
	}

	/**
	 * IsExclusiveControlの設定が実行されるように
	 * 
	 * @see jp.co.zaltefen.trans2.common.client.TController#getExclusiveControlMethod()
	 */
	public TExclusiveControlMethod getExclusiveControlMethod() {
		// Returning this makes the framework call exclude and cancelExclude on this controller.
		return this;
	}

}
