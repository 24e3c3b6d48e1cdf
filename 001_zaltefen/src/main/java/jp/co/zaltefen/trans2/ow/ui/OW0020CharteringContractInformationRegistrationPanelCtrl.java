/*
 * Drives a chartering-contract screen: a search panel whose results table shows one row per hire
 * period and broker, plus buttons that open an edit dialog to create, modify or copy a contract,
 * delete it, or export the search to a spreadsheet. start() must run first, because it builds the
 * view, attaches the listeners and loads the JPY and USD currency data. Every server call goes
 * through request() to the class returned by getModelClass(). After the dialog confirms an entry,
 * setDataToTable rebuilds that contract's rows through convertToSpreadRow. deleteSpreadRows finds
 * a contract's rows by five hidden key columns.
 */
package jp.co.zaltefen.trans2.ow.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.math.BigDecimal;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TComboBox;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.message.FocusButton;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.ow.define.AddCommissionUnit;
import jp.co.zaltefen.trans2.ow.define.CVE;
import jp.co.zaltefen.trans2.ow.define.CharterStatus;
import jp.co.zaltefen.trans2.ow.define.ChartererType;
import jp.co.zaltefen.trans2.ow.define.FixDurationUnit;
import jp.co.zaltefen.trans2.ow.define.HireRateType;
import jp.co.zaltefen.trans2.ow.define.PaymentTermCycle;
import jp.co.zaltefen.trans2.ow.define.TimeCountIn;
import jp.co.zaltefen.trans2.ow.logic.info.OwnerCurrencyLogic;
import jp.co.zaltefen.trans2.ow.model.shipcharter.CharteringContractInformationManager;
import jp.co.zaltefen.trans2.ow.model.shipcharter.CharteringSearchCondition;
import jp.co.zaltefen.trans2.ow.model.shipcharter.ShipCharter;
import jp.co.zaltefen.trans2.ow.model.shipcharter.ShipCharterDtlBrokerage;
import jp.co.zaltefen.trans2.ow.model.shipcharter.ShipCharterDtlDelivery;
import jp.co.zaltefen.trans2.ow.model.shipcharter.ShipCharterDtlHire;
import jp.co.zaltefen.trans2.ow.model.shipcharter.ShipCharterHdr;
import jp.co.zaltefen.trans2.ow.ui.OW0020CharteringContractInformationRegistrationPanel.SC;

/**
 * 傭船契約情報登録コントローラー
 */
public class OW0020CharteringContractInformationRegistrationPanelCtrl extends TController {

	/** メインビュー */
	public OW0020CharteringContractInformationRegistrationPanel mainView = null;

	/** 他画面表示時ビュー */
	public OW0020CharteringContractInformationRegistrationEditDisplayDialogCtrl editCtrl = null;

	/** 空文字 */
	protected final String DEFAULT_BLANK = "";

	/** Days小数点数 */
	protected final int DAYS_DECIMAL_POINT = 6;

	/** その他の数値フィールドの小数点数 */
	protected final int OTHERS_DECIMAL_POINT = 4;

	/** Additional comissionの小数点数 */
	protected final int ADD_COMM_DECIMAL_POINT = 2;

	/** TC-In */
	protected final String TC_IN = "OWNER";

	/** TC-Out */
	protected final String TC_OUT = "CHARTERER";

	/** 新規登録モード */
	protected final Short NEW = 0;

	/** 訂正モード */
	protected final Short MODIFY = 1;

	/** コピーモード */
	protected final Short COPY = 2;
	
	/** JPY情報 */
	protected Currency jPYInfo = null;

	/** USD情報 */
	protected Currency uSDInfo = null;

	/**
	 * 初期化
	 */
	@Override
	public void start() {
		// MainViewを作成
		createMainView();

		// MainViewの初期化
		initMainView();
	}

	/**
	 * メインビューのボタンの有効無効を設定する
	 * @param isEnabled
	 */
	protected void setMainViewButtonEnabled(boolean isEnabled) {
		// Modify, copy and delete all act on the selected table row, so they are switched
		// together: off at start, before each search and when the table empties, and on once rows
		// exist.
		mainView.btnModify.setEnabled(isEnabled);
		mainView.btnCopy.setEnabled(isEnabled);
		mainView.btnDelete.setEnabled(isEnabled);
	}
	
	/**
	 * 通貨情報の取得する
	 */
	protected void getCurrencyInfo() {
		// Both currencies are fetched in one step; on a failure errorHandler gets the exception
		// and any field not yet assigned keeps its previous value, which is null before the first
		// success.
		try {
			jPYInfo = (Currency) request(OwnerCurrencyLogic.class,"getJPYInfo");
			uSDInfo = (Currency) request(OwnerCurrencyLogic.class,"getUSDInfo");
		} catch (TException e) {
			errorHandler(e);
		}
	}

	/**
	 * MainViewの初期化
	 */
	protected void initMainView() {
		// ボタン設定
		setMainViewButtonEnabled(false);

		// 通货情报取得
		getCurrencyInfo();

		// 初期設定
		mainView.ctrlContractType.setSelectON(ChartererType.TC_OUT);

		// 再引渡し
		mainView.dateRedelivery.clear();

		// 船主／社名
		mainView.ctrlOwnerVessel.ctrlCompanyReference.code.requestFocus();
	}

	/**
	 * メインビューの作成
	 */
	protected void createMainView() {
		// start() calls this before initMainView, which reads mainView's fields, so the view and
		// its listeners must exist before any initialisation.
		mainView = new OW0020CharteringContractInformationRegistrationPanel();
		addMainViewEvent();
	}

	/**
	 * メインビューのイベントを追加
	 */
	protected void addMainViewEvent() {
		// 新規登録ボタン
		mainView.btnNew.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// The wait cursor wraps only the click method; every click method catches its own
				// exceptions, so the default cursor comes back after a failed action too.
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnNew_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 検索ボタン
		mainView.btnSearch.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnSearch_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 訂正ボタン
		mainView.btnModify.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnModify_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// コピーボタン
		mainView.btnCopy.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnCopy_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 削除ボタン
		mainView.btnDelete.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnDelete_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// エクセルボタン
		mainView.btnExcel.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnExcel_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 契約形態変更
		mainView.ctrlContractType.addItemListener(new ItemListener() {

			@Override
			public void itemStateChanged(ItemEvent e) {
				// Relabels the charterer lookup button and the customer column each time the
				// contract-type selection changes.
				changeChartererName();
			}
		});
	}

	/**
	 * USD会社に基づいて、USD小数点数は帰ります
	 * @return String  USD小数点ターンフォーマット
	 */
	protected String getUSDFormat() {
		// 通貨コード小数点数情報取得
		int decimalPoint = getUSDDecimal();

		// Pattern built from the decimal count in the USD currency record, which is reloaded first
		// if it is missing.
		return NumberFormatUtil.makeNumberSharpFormat(decimalPoint);
	}

	/**
	 * USD小数点数は取得します
	 * @return USD小数点数
	 */
	protected int getUSDDecimal() {
		// USD取得できない場合
		if (Util.isNullOrEmpty(uSDInfo)) {
			// USD情報取得
			getCurrencyInfo();
		}

		// uSDInfo is loaded lazily here as well: if it is still empty, both currencies are
		// requested again before the decimal count is read.
		return uSDInfo.getDecimalPoint();
	}

	/**
	 * JPY小数点数は取得します
	 * @return JPY小数点数
	 */
	protected int getJPYDecimal() {
		// JPY取得できない場合
		if (Util.isNullOrEmpty(jPYInfo)) {
			// JPY情報取得
			getCurrencyInfo();
		}

		// Same lazy reload as getUSDDecimal, applied to the JPY record.
		return jPYInfo.getDecimalPoint();
	}
	
	/**
	 * JPY小数点数を取得ごと数値フォーマットを得る
	 * @return 数値フォーマット
	 */
	protected String getJPYFormat() {
		
		int decimalPoint = getJPYDecimal();
		return NumberFormatUtil.makeNumberSharpFormat(decimalPoint);
	}
	
	/**
	 * JPYフォーマット
	 * @param value
	 * @return フォーマット済みJPY
	 */
	protected String formatJPY(BigDecimal value) {
		int digit = getJPYDecimal();
		// The number of decimals comes from the JPY currency record, not from a constant, so the
		// JPY total and rate columns follow that record.
		return NumberFormatUtil.formatNumber(value, digit);
	}

	/**
	 * USDフォーマット
	 * @param value
	 * @return フォーマット済みUSD
	 */
	protected String formatUSD(BigDecimal value) {
		int digit = getUSDDecimal();
		// Used for the USD total, the USD hire rate and every fuel price and amount column;
		// quantities use formatOtherNumber instead.
		return NumberFormatUtil.formatNumber(value, digit);
	}
	
	/**
	 * その他数値フォーマットを得る
	 * @return 数値フォーマット
	 */
	protected String getOtherNumberFormat() {
		// その他小数点数情報取得
		int decimalPoint = OTHERS_DECIMAL_POINT;
		// Fixed at OTHERS_DECIMAL_POINT, which is 4, and independent of currency data.
		return NumberFormatUtil.makeNumberSharpFormat(decimalPoint);
	}

	/**
	 * 契約形態に応じて傭船者の表示名を切り替える
	 */
	protected void changeChartererName() {
		ChartererType type = mainView.ctrlContractType.getSelected();
		// With nothing selected, the button text and column header keep their current labels.
		if (Util.isNullOrEmpty(type)) {
			return;
		}

		// The table is disabled while its header value is replaced and enabled again afterwards.
		mainView.tbl.setEnabled(false);

		// Only TC_OUT gives the CHARTERER label; any other type gives OWNER, on both the lookup
		// button and the customerName column header.
		if (type.compareTo(ChartererType.TC_OUT) == 0) {
			mainView.ctrlCharterer.btn.setText(TC_OUT);
			mainView.tbl.getColumn(OW0020CharteringContractInformationRegistrationPanel.SC.customerName).setHeaderValue(TC_OUT);
		} else {
			mainView.ctrlCharterer.btn.setText(TC_IN);
			mainView.tbl.getColumn(OW0020CharteringContractInformationRegistrationPanel.SC.customerName).setHeaderValue(TC_IN);
		}

		mainView.tbl.setEnabled(true);
	}

	/**
	 * 出力ボタンのイベント
	 */
	protected void btnExcel_Click() {

		try {
			// 確認メッセージ
			if (!showConfirmMessage(mainView.getParentFrame(), "Q00011")) {
				return;
			}

			// 検索条件の準備
			CharteringSearchCondition condition = getSearchCondition();

			// Takes its condition from the filter fields, as a search does, and not from the
			// table, so the export follows the current filters even when they differ from the rows
			// on screen.
			byte[] data = (byte[]) request(getModelClass(), "getExcel", condition);

			// A null or zero-length reply counts as no data: the table is cleared and the row
			// buttons are disabled, as for an empty search.
			if (data == null || data.length == 0) {
				showMessage(mainView, "I00022"); // データがありません
				mainView.tbl.removeRow();
				setMainViewButtonEnabled(false);
				return;
			}

			TPrinter printer = new TPrinter();
			// The preview file is named with a localized word plus the .xls extension.
			printer.preview(data, getWord("C00531") + ".xls");
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 削除ボタンクリック
	 */
	protected void btnDelete_Click() {
		try {
			// With no row selected, delete returns without a message, while modify and copy show
			// one.
			if (mainView.tbl.getSelectedRow() < 0) {
				return;
			}
			// FocusButton.NO puts the default focus on No, so pressing Enter at once does not
			// delete.
			if (!showConfirmMessage(mainView, FocusButton.NO, "Q00007")) { // 削除を行ってもよろしいですか?
				return;
			}

			// Header抜き出す
			CharteringSearchCondition condition = getSelectedCondition();

			// 削除
			request(getModelClass(), "delete", condition);

			// Spreadから削除
			deleteSpreadRows(condition);

			// ボタン設定
			if (mainView.tbl.getRowCount() == 0) {
				// The table update removes every row of the deleted contract; the buttons go off
				// only when no rows are left.
				setMainViewButtonEnabled(false);
			}

			// Shown only after both the server delete and the table update succeed; any exception
			// goes to errorHandler instead.
			showMessage(mainView.getParentFrame(), "I00013"); // 削除しました
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * コピーボタンクリック
	 */
	protected void btnCopy_Click() {
		try {
			if (mainView.tbl.getSelectedRow() < 0) {
				showMessage(mainView, "I00041", "C00118");
				return;
			}

			// 選択行
			List<ShipCharter> list = getSelectedCharter();
			// Brokers come from a separate getBroker request keyed on the same row, and are
			// attached to the first charter, the only element passed to the dialog.
			list.get(0).setChrtDtlBrokerage(getSelectedCharterBroker());

			// Each click creates a new dialog controller in editCtrl, whose isSettle flag is read
			// after show() returns.
			editCtrl = new OW0020CharteringContractInformationRegistrationEditDisplayDialogCtrl(getCompany(),
				mainView.getParentFrame(), true, getProgramInfo());

			editCtrl.initEditView(COPY, list.get(0));

			ShipCharter fixedCharter = editCtrl.show();
			// The table changes only when the dialog was settled and returned a charter; otherwise
			// it is left as it was.
			if (editCtrl.isSettle && fixedCharter != null) {
				// COPY adds the result as new rows at the end; the source contract's rows stay in
				// place.
				setDataToTable(COPY, fixedCharter);
			}
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 選択行のデータ取得
	 * @return 傭船契約情報
	 * @throws TException
	 */
	protected List<ShipCharter> getSelectedCharter() throws TException {
		// The key comes from the hidden columns of the selected row.
		CharteringSearchCondition condition = getSelectedCondition();
		List<ShipCharter> list = getShipCharteringInfo(condition);

		if (list != null && !list.isEmpty()) {
			return list;
		} else {
			// An empty or null result becomes a TException, so modify and copy stop in their catch
			// block before any dialog opens.
			throw new TException("I00193");
		}
	}

	/**
	 * 選択行データ取得
	 * @return ブローカー（詳細)
	 * @throws TException
	 */
	protected List<ShipCharterDtlBrokerage> getSelectedCharterBroker() throws TException {
		CharteringSearchCondition condition = getSelectedCondition();
		@SuppressWarnings("unchecked")
		List<ShipCharterDtlBrokerage> list = (List<ShipCharterDtlBrokerage>) request(getModelClass(), "getBroker",
			condition);
		// The model's list is returned without a null check and attached to the charter as it is.
		return list;
	}

	/**
	 * 訂正ボタンクリック
	 */
	protected void btnModify_Click() {
		try {
			if (mainView.tbl.getSelectedRow() < 0) {
				showMessage(mainView, "I00041", "C00118");
				return;
			}

			// 選択行
			List<ShipCharter> list = getSelectedCharter();
			list.get(0).setChrtDtlBrokerage(getSelectedCharterBroker());

			editCtrl = new OW0020CharteringContractInformationRegistrationEditDisplayDialogCtrl(getCompany(),
				mainView.getParentFrame(), true, getProgramInfo());

			editCtrl.initEditView(MODIFY, list.get(0));

			ShipCharter fixedCharter = editCtrl.show();
			if (editCtrl.isSettle && fixedCharter != null) {
				// MODIFY replaces the contract's existing rows where they stand.
				setDataToTable(MODIFY, fixedCharter);
			}
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 検索ボタン
	 */
	protected void btnSearch_Click() {
		try {
			// Clearing and disabling first means a failed or empty search leaves an empty table
			// with modify, copy and delete off.
			mainView.tbl.removeRow();
			setMainViewButtonEnabled(false);

			CharteringSearchCondition condition = getSearchCondition();

			List<ShipCharter> list = getShipCharteringInfo(condition);

			if (list != null && !list.isEmpty()) {
				Object[] rowData;
				int broker, row;
				ShipCharterDtlBrokerage brokerage;

				for (ShipCharter charter : list) {
					// The broker count is raised to at least 1, so a charter without brokers still
					// gets one row for each hire period.
					broker = charter.getChrtDtlBrokerage().size();
					if (broker == 0) {
						broker = 1;
					}

					// 1行=運行タイム＋ブローカー
					for (ShipCharterDtlHire hire : charter.getChrtDtlHire()) {
						// Rows are hire times broker: 2 hires and 3 brokers give 6 rows, each hire
						// repeated once for each broker in list order; a charter with no hires
						// adds no rows.
						for (row = 0; row < broker; row++) {
							// With no brokers the single pass passes null, which
							// convertToSpreadRow turns into blank broker cells.
							brokerage = (charter.getChrtDtlBrokerage().size() == 0) ? null
								: charter.getChrtDtlBrokerage().get(row);
							rowData = convertToSpreadRow(charter, hire, brokerage);
							mainView.tbl.addRow(rowData);
						}
					}
				}

				// ボタン設定
				setMainViewButtonEnabled(true);

				// The first row is selected so the row buttons have a target at once.
				mainView.tbl.setRowSelection(0);
			} else {
				// The table was already cleared above, so only the message remains.
				showMessage(mainView.getParentFrame(), "I00022"); // データがありません
				return;
			}

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 傭船契約情報検索
	 * @param condition 検索情報
	 * @return 傭船契約情報
	 * @throws TException
	 */
	@SuppressWarnings("unchecked")
	protected List<ShipCharter> getShipCharteringInfo(CharteringSearchCondition condition) throws TException {
		// The model's get operation, shared by the search and the selected-row lookup.
		return (List<ShipCharter>) request(getModelClass(), "get",
			condition);
	}

	/**
	 * メインビューの新規ボタンを押下
	 */
	protected void btnNew_Click() {
		try {
			editCtrl = new OW0020CharteringContractInformationRegistrationEditDisplayDialogCtrl(getCompany(),
				mainView.getParentFrame(), true, getProgramInfo());

			// NEW opens the dialog without a source charter.
			editCtrl.initEditView(NEW, null);

			ShipCharter fixedCharter = editCtrl.show();
			if (editCtrl.isSettle && fixedCharter != null) {
				setDataToTable(NEW, fixedCharter);
			}
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 新規／訂正／コピー後にデータSpreadに追加
	 * @param mode 新規／訂正／コピー
	 * @param list 傭船契約情報
	 */
	protected void setDataToTable(Short mode, ShipCharter list) {
		int intRow = 0, intFocus = 0;

		// mode is compared with == to these constant fields, so callers must pass NEW, MODIFY or
		// COPY themselves; NEW and COPY append after the current last row.
		if (mode == NEW || mode == COPY) {
			intRow = mainView.tbl.getRowCount();
			intFocus = intRow;
		} else {
			// 削除 Spreadから削除
			intRow = deleteSpreadRows(getHdrCondition(list.getChrtHdr()));
			intFocus = intRow;
		}

		int broker, row;
		ShipCharterDtlBrokerage brokerage;
		Object[] rowData;
		// Same hire-by-broker expansion as in btnSearch_Click.
		broker = list.getChrtDtlBrokerage().size();
		if (broker == 0) {
			broker = 1;
		}

		// 1行=運行タイム＋ブローカー
		for (ShipCharterDtlHire hire : list.getChrtDtlHire()) {
			for (row = 0; row < broker; row++) {
				brokerage = (list.getChrtDtlBrokerage().size() == 0) ? null : list.getChrtDtlBrokerage().get(row);
				rowData = convertToSpreadRow(list, hire, brokerage);
				// intRow moves on after each insert, so the rows keep their order from the start
				// index down.
				mainView.tbl.insertRow(intRow++, rowData);
			}
		}

		// Selects the first inserted row: with 5 rows in the table, a NEW contract of 2 rows goes
		// to indexes 5 and 6, and row 5 is selected.
		mainView.tbl.setRowSelection(intFocus);
		setMainViewButtonEnabled(true);
	}

	/**
	 * Spreadから削除
	 * @param condition 検索条件
	 * @return 最終Row
	 */
	protected Integer deleteSpreadRows(CharteringSearchCondition condition) {
		// Scans from the last row up, so a removal does not shift rows that are still to be
		// checked.
		int maxRow = mainView.tbl.getRowCount();
		int intRow = 0;
		// 逆に削除
		for (int row = maxRow - 1; row >= 0; row--) {
			// A row matches only when all five key columns equal the condition, compared with
			// equals on the cell value.
			if (mainView.tbl
				.getRowValueAt(row, SC.companyCode_nondisplay).equals(condition.getCompanyCode())
				&& mainView.tbl.getRowValueAt(row, SC.vesselCode_nondisplay).equals(condition
					.getVesselCode())
				&& mainView.tbl.getRowValueAt(row, SC.customerCode_nondisplay).equals(condition
					.getCustomerCode())
				&& mainView.tbl.getRowValueAt(row, SC.contractNo).equals(condition.getContractNo())
				&& mainView.tbl.getRowValueAt(row, SC.contractType_nondisplay).equals(condition
					.getContractType())) {
				mainView.tbl.removeRow(row);
				// Since the loop runs downward, the last assignment is the smallest matching
				// index: with rows 2 and 3 matching in a 6-row table the result is 2.
				intRow = row;
			}
		}

		return intRow;
	}

	/**
	 * 傭船契約情報（ヘッダ）から、検索条件転換
	 * @param hdr 傭船契約情報Hdr
	 * @return 検索条件
	 */
	protected CharteringSearchCondition getHdrCondition(ShipCharterHdr hdr) {
		// Builds the same five-field key as getSelectedCondition, but from a header, so rows of a
		// contract just edited in the dialog can be found.
		CharteringSearchCondition condition = new CharteringSearchCondition();
		condition.setCompanyCode(hdr.getCompanyCode());
		condition.setVesselCode(hdr.getVesselCode());
		condition.setCustomerCode(hdr.getCustomerCode());
		condition.setContractNo(hdr.getContractNo());
		condition.setContractType(hdr.getContractType());
		return condition;
	}

	/**
	 * 検索条件の準備
	 * @return 検索条件
	 */
	protected CharteringSearchCondition getSearchCondition() {
		// Only the filter fields are used and the contract number is left unset; the contract type
		// is read from getSelected() without a null check, so one must be selected, as
		// initMainView ensures.
		CharteringSearchCondition condition = new CharteringSearchCondition();
		// 会社コード
		condition.setCompanyCode(mainView.ctrlOwnerVessel.getCompanyCode());

		// 船コード
		condition.setVesselCode(mainView.ctrlOwnerVessel.getVesselCode());

		// 傭船者コード
		condition.setCustomerCode(mainView.ctrlCharterer.getCode());

		// 契約形態
		condition.setContractType(mainView.ctrlContractType.getSelected().value);

		// 再引渡し（FROM）
		condition.setRedeliveryDateFrom(mainView.dateRedelivery.getValueFrom());

		// 再引渡し（TO）
		condition.setRedeliveryDateTo(mainView.dateRedelivery.getValueTo());

		return condition;
	}

	/**
	 * 選択行のデータを元に、検索条件転換
	 * @return 検索条件
	 */
	protected CharteringSearchCondition getSelectedCondition() {
		CharteringSearchCondition condition = new CharteringSearchCondition();
		// Callers check that a row is selected before calling this, since the index is used as it
		// is.
		int row = mainView.tbl.getSelectedRow();
		condition.setCompanyCode((String) mainView.tbl
			.getRowValueAt(row, SC.companyCode_nondisplay));
		condition.setVesselCode((String) mainView.tbl.getRowValueAt(
			row, SC.vesselCode_nondisplay));
		condition.setCustomerCode((String) mainView.tbl
			.getRowValueAt(row, SC.customerCode_nondisplay));
		condition.setContractNo((String) mainView.tbl.getRowValueAt(row,
			SC.contractNo));
		// The hidden contract-type column holds an Integer, the raw value convertToSpreadRow
		// stores from hdr.getContractType().
		condition.setContractType((Integer) mainView.tbl.getRowValueAt(row,
			SC.contractType_nondisplay));
		return condition;
	}

	/**
	 * データクラス→行データに変換
	 * @param charter 傭船契約情報データ
	 * @param hire 運行タイムデータ
	 * @param broker ブローカーデータ
	 * @return RowItem配列
	 */
	protected Object[] convertToSpreadRow(ShipCharter charter, ShipCharterDtlHire hire,
		ShipCharterDtlBrokerage broker) {
		// The array is sized by SC.lastRow's ordinal, so each SC constant declared before lastRow
		// has a slot at its own ordinal.
		Object[] list = new Object[SC.lastRow.ordinal()];

		ShipCharterHdr hdr = charter.getChrtHdr();

		// The raw code sits in a hidden column beside its display text; the hidden columns are
		// what getSelectedCondition and deleteSpreadRows read.
		list[SC.contractType_nondisplay.ordinal()] = hdr.getContractType();

		ChartererType type = ChartererType.getType(hdr.getContractType());

		list[SC.contractType.ordinal()] = getWord(type.getName());

		// Sets the main view's contract-type selector to this row's type, so after a load it shows
		// the type of the last row converted.
		mainView.ctrlContractType.setSelectON(type);

		list[SC.companyCode_nondisplay.ordinal()] = hdr.getCompanyCode();

		list[SC.companyName.ordinal()] = hdr.getCompanyName();

		list[SC.vesselCode_nondisplay.ordinal()] = hdr.getVesselCode();

		list[SC.vesselName.ordinal()] = hdr.getVesselName();

		list[SC.shipFormCode_nondisplay.ordinal()] = hdr.getShipFormCode();

		list[SC.shipFormName.ordinal()] = hdr.getShipFormName();

		list[SC.customerCode_nondisplay.ordinal()] = hdr.getCustomerCode();

		list[SC.customerName.ordinal()] = hdr.getCustomerName();

		list[SC.contractNo.ordinal()] = hdr.getContractNo();

		// Header dates use year-month-day strings; the delivery and hire dates below add hours and
		// minutes.
		list[SC.cpDate.ordinal()] = DateUtil.toYMDString(hdr.getCpDate());

		list[SC.cpForm.ordinal()] = hdr.getCpForm();

		list[SC.laycanFrom.ordinal()] = DateUtil.toYMDString(hdr.getLayCanFrom());

		list[SC.laycanTo.ordinal()] = DateUtil.toYMDString(hdr.getLayCanTo());

		// Coded header values are mapped through their enum and getWord, so the table shows
		// localized text rather than codes.
		TimeCountIn timeCount = TimeCountIn.get(hdr.getTimeCount());
		list[SC.timeCount.ordinal()] = getWord(TimeCountIn.getName(timeCount));

		list[SC.fixDuration.ordinal()] = hdr.getFixDurationAmount();

		FixDurationUnit fixCode = FixDurationUnit.get(hdr.getFixDurationUnit());
		list[SC.fixDurationUnit.ordinal()] = getWord(FixDurationUnit.getName(fixCode));

		list[SC.DurationMemo.ordinal()] = hdr.getDurationMemo();

		list[SC.deliveryPosition.ordinal()] = hdr.getDeliveryPosition();

		list[SC.redeliveryPosition.ordinal()] = hdr.getRedeliveryPosition();

		PaymentTermCycle cycleCode = PaymentTermCycle.get(hdr.getCycle());
		list[SC.cycle.ordinal()] = getWord(PaymentTermCycle.getName(cycleCode));

		list[SC.dueDate.ordinal()] = hdr.getDueDate();

		list[SC.paymentTermMemo.ordinal()] = hdr.getPaymentTermMemo();

		// Additional commission always uses ADD_COMM_DECIMAL_POINT, 2 decimals, unlike the other
		// amounts.
		list[SC.addCommission.ordinal()] = NumberFormatUtil.formatNumber(hdr.getAdressCommission(),
			ADD_COMM_DECIMAL_POINT);

		AddCommissionUnit addComm = AddCommissionUnit.getAddCommission(hdr.getAdressCommissionUnit());
		list[SC.addCommUnit.ordinal()] = getWord(addComm.getName());

		// formatOtherNumber turns an empty value into a blank cell, while formatJPY and formatUSD
		// pass the value straight to formatNumber.
		list[SC.cve.ordinal()] = formatOtherNumber(hdr.getCve());

		CVE cve = CVE.getCve(hdr.getCveUnit());
		list[SC.cveUnit.ordinal()] = getWord(cve.getName());

		list[SC.bBonus.ordinal()] = formatOtherNumber(hdr.getBBonus());

		list[SC.rBonus.ordinal()] = formatOtherNumber(hdr.getRBonus());

		list[SC.ilhoc.ordinal()] = formatOtherNumber(hdr.getIlohc());

		list[SC.otherMemo.ordinal()] = hdr.getOtherRemark();

		list[SC.otherAmount.ordinal()] = formatOtherNumber(hdr.getOtherAmount());

		// JPY Total Hire
		list[SC.JPYTotalHire.ordinal()] = formatJPY(hdr.getJPYTotalHire());

		// USD Total Hire
		list[SC.USDTotalHire.ordinal()] = formatUSD(hdr.getUSDTotalHire());

		// A charter has a single delivery record, so these cells repeat on every row of the
		// charter.
		ShipCharterDtlDelivery del = charter.getChrtDtlDelivery();

		// For each fuel grade the delivery block fills a remark, a price and an amount in USD
		// format, and a quantity with 4 decimals.
		list[SC.dateDel.ordinal()] = DateUtil.toYMDHMString(del.getDelDate());
		list[SC.portDel.ordinal()] = del.getDelPort();
		list[SC.foMemoDel.ordinal()] = del.getDelFoRemark();
		list[SC.foPriceDel.ordinal()] = formatUSD(del.getDelFoPrice());
		list[SC.foQuantityDel.ordinal()] = formatOtherNumber(del.getDelFoQuantity());
		list[SC.foAmountDel.ordinal()] = formatUSD(del.getDelFoAmount());
		list[SC.lsfoMemoDel.ordinal()] = del.getDelLsfoRemark();
		list[SC.lsfoPriceDel.ordinal()] = formatUSD(del.getDelLsfoPrice());
		list[SC.lsfoQuantityDel.ordinal()] = formatOtherNumber(del.getDelLsfoQuantity());
		list[SC.lsfoAmountDel.ordinal()] = formatUSD(del.getDelLsfoAmount());
		list[SC.doMemoDel.ordinal()] = del.getDelDoRemark();
		list[SC.doPriceDel.ordinal()] = formatUSD(del.getDelDoPrice());
		list[SC.doQuantityDel.ordinal()] = formatOtherNumber(del.getDelDoQuantity());
		list[SC.doAmountDel.ordinal()] = formatUSD(del.getDelDoAmount());
		list[SC.lsdoMemoDel.ordinal()] = del.getDelLsdoRemark();
		list[SC.lsdoPriceDel.ordinal()] = formatUSD(del.getDelLsdoPrice());
		list[SC.lsdoQuantityDel.ordinal()] = formatOtherNumber(del.getDelLsdoQuantity());
		list[SC.lsdoAmountDel.ordinal()] = formatUSD(del.getDelLsdoAmount());
		list[SC.mgoMemoDel.ordinal()] = del.getDelMgoRemark();
		list[SC.mgoPriceDel.ordinal()] = formatUSD(del.getDelMgoPrice());
		list[SC.mgoQuantityDel.ordinal()] = formatOtherNumber(del.getDelMgoQuantity());
		list[SC.mgoAmountDel.ordinal()] = formatUSD(del.getDelMgoAmount());
		list[SC.lsmgoMemoDel.ordinal()] = del.getDelLsmgoRemark();
		list[SC.lsmgoPriceDel.ordinal()] = formatUSD(del.getDelLsmgoPrice());
		list[SC.lsmgoQuantityDel.ordinal()] = formatOtherNumber(del.getDelLsmgoQuantity());
		list[SC.lsmgoAmountDel.ordinal()] = formatUSD(del.getDelLsmgoAmount());

		// The redelivery block mirrors the delivery block, using the Redel getters.
		list[SC.dateRedel.ordinal()] = DateUtil.toYMDHMString(del.getRedelDate());
		list[SC.portRedel.ordinal()] = del.getRedelPort();
		list[SC.foMemoRedel.ordinal()] = del.getRedelFoRemark();
		list[SC.foPriceRedel.ordinal()] = formatUSD(del.getRedelFoPrice());
		list[SC.foQuantityRedel.ordinal()] = formatOtherNumber(del.getRedelFoQuantity());
		list[SC.foAmountRedel.ordinal()] = formatUSD(del.getRedelFoAmount());
		list[SC.lsfoMemoRedel.ordinal()] = del.getRedelLsfoRemark();
		list[SC.lsfoPriceRedel.ordinal()] = formatUSD(del.getRedelLsfoPrice());
		list[SC.lsfoQuantityRedel.ordinal()] = formatOtherNumber(del.getRedelLsfoQuantity());
		list[SC.lsfoAmountRedel.ordinal()] = formatUSD(del.getRedelLsfoAmount());
		list[SC.doMemoRedel.ordinal()] = del.getRedelDoRemark();
		list[SC.doPriceRedel.ordinal()] = formatUSD(del.getRedelDoPrice());
		list[SC.doQuantityRedel.ordinal()] = formatOtherNumber(del.getRedelDoQuantity());
		list[SC.doAmountRedel.ordinal()] = formatUSD(del.getRedelDoAmount());
		list[SC.lsdoMemoRedel.ordinal()] = del.getRedelLsdoRemark();
		list[SC.lsdoPriceRedel.ordinal()] = formatUSD(del.getRedelLsdoPrice());
		list[SC.lsdoQuantityRedel.ordinal()] = formatOtherNumber(del.getRedelLsdoQuantity());
		list[SC.lsdoAmountRedel.ordinal()] = formatUSD(del.getRedelLsdoAmount());
		list[SC.mgoMemoRedel.ordinal()] = del.getRedelMgoRemark();
		list[SC.mgoPriceRedel.ordinal()] = formatUSD(del.getRedelMgoPrice());
		list[SC.mgoQuantityRedel.ordinal()] = formatOtherNumber(del.getRedelMgoQuantity());
		list[SC.mgoAmountRedel.ordinal()] = formatUSD(del.getRedelMgoAmount());
		list[SC.lsmgoMemoRedel.ordinal()] = del.getRedelLsmgoRemark();
		list[SC.lsmgoPriceRedel.ordinal()] = formatUSD(del.getRedelLsmgoPrice());
		list[SC.lsmgoQuantityRedel.ordinal()] = formatOtherNumber(del.getRedelLsmgoQuantity());
		list[SC.lsmgoAmountRedel.ordinal()] = formatUSD(del.getRedelLsmgoAmount());

		// The hire columns are the ones that change between rows of one charter, apart from the
		// broker columns.
		list[SC.fromHire.ordinal()] = DateUtil.toYMDHMString(hire.getFromDate());
		list[SC.toHire.ordinal()] = DateUtil.toYMDHMString(hire.getToDate());
		// Days use DAYS_DECIMAL_POINT, 6 decimals.
		list[SC.days.ordinal()] = NumberFormatUtil.formatNumber(hire.getDays(), DAYS_DECIMAL_POINT);
		HireRateType rateTypeCode = HireRateType.get(hire.getRateType());
		list[SC.rateType.ordinal()] = getWord(HireRateType.getName(rateTypeCode));
		list[SC.JPYHireRate.ordinal()] = formatJPY(hire.getJPYHireRate());
		list[SC.USDHireRate.ordinal()] = formatUSD(hire.getUSDHireRate());
		// Each row gets a fresh status combo, selected by the hire's status value; the cell stores
		// the selected item object, not the raw value.
		TComboBox status = createHireStatusCombo();
		status.setSelectedItemValue(hire.getStatus());
		list[SC.status.ordinal()] = status.getSelectedItem();
		list[SC.remark.ordinal()] = hire.getRemark();
		list[SC.headrRemark.ordinal()] = hdr.getRemark();

		// A null broker, the case of a charter with no brokers, leaves all four broker cells as
		// empty strings.
		if (Util.isNullOrEmpty(broker)) {
			list[SC.brokerCode.ordinal()] = DEFAULT_BLANK;
			list[SC.brokerName.ordinal()] = DEFAULT_BLANK;
			list[SC.brokerage.ordinal()] = DEFAULT_BLANK;
			list[SC.brokeragePercent.ordinal()] = DEFAULT_BLANK;
		} else {
			list[SC.brokerCode.ordinal()] = broker.getBrokerCode();
			list[SC.brokerName.ordinal()] = broker.getBrokerName();
			list[SC.brokerage.ordinal()] = formatOtherNumber(broker.getBrokerCost());
			// The broker cost unit uses the same AddCommissionUnit labels as the header's
			// additional commission.
			AddCommissionUnit broUnit = AddCommissionUnit.getAddCommission((broker.getBrokerCostUnit()));
			list[SC.brokeragePercent.ordinal()] = getWord(broUnit.getName());
		}

		return list;
	}

	/**
	 * 小数点数なし場合は、空文字回す
	 * @param num 数値
	 * @return フォーマット済みString
	 */
	protected String formatOtherNumber(BigDecimal num) {
		// An empty value becomes an empty string; anything else gets OTHERS_DECIMAL_POINT
		// decimals.
		if (Util.isNullOrEmpty(num)) {
			return DEFAULT_BLANK;
		} else {
			return NumberFormatUtil.formatNumber(num, OTHERS_DECIMAL_POINT);
		}
	}

	/**
	 * データ取得クラス設定
	 * @return データ取得クラス
	 */
	protected Class getModelClass() {
		// The target class for every request here: get, getBroker, delete and getExcel.
		return CharteringContractInformationManager.class;
	}

	@Override
	public TPanelBusiness getPanel() {
		// Returns null until start() has called createMainView.
		return mainView;
	}

	/**
	 * 契約周期
	 * @return TComboBox
	 */
	protected TComboBox createCycleCombo() {
		// Each entry pairs the enum's code with its localized name, in enum declaration order.
		TComboBox combo = new TComboBox();
		for (PaymentTermCycle one : PaymentTermCycle.values()) {
			combo.addTextValueItem(one.code, getWord(PaymentTermCycle.getName(one)));
		}
		return combo;
	}

	/**
	 * レートタイプ
	 * @return TComboBox
	 */
	protected TComboBox createHireRateTypeCombo() {
		// Same code-and-name pairing, for hire rate types.
		TComboBox combo = new TComboBox();
		for (HireRateType one : HireRateType.values()) {
			combo.addTextValueItem(one.code, getWord(HireRateType.getName(one)));
		}
		return combo;
	}

	/**
	 * ステータス
	 * @return TComboBox
	 */
	protected TComboBox createHireStatusCombo() {
		TComboBox combo = new TComboBox();
		for (CharterStatus one : CharterStatus.values()) {
			// Status entries are keyed by value, which is what setSelectedItemValue matches
			// against hire.getStatus() in convertToSpreadRow.
			combo.addTextValueItem(one.value, getWord(one.getName()));
		}
		return combo;
	}

	/**
	 * Fix Duration
	 * @return TComboBox
	 */
	protected TComboBox createFixDurationCombo() {
		TComboBox combo = new TComboBox();
		for (FixDurationUnit one : FixDurationUnit.values()) {
			// Same code-and-name pairing, for fixed-duration units.
			combo.addTextValueItem(one.code, getWord(FixDurationUnit.getName(one)));
		}
		return combo;
	}

	/**
	 * Time CountIn
	 * @return TComboBox
	 */
	protected TComboBox createTimeCountInCombo() {
		TComboBox combo = new TComboBox();
		for (TimeCountIn one : TimeCountIn.values()) {
			// Same code-and-name pairing, for time-count options.
			combo.addTextValueItem(one.code, getWord(TimeCountIn.getName(one)));
		}
		return combo;
	}

	/**
	 * Additional Commission
	 * @return TComboBox
	 */
	protected TComboBox createAddCommCombo() {
		TComboBox combo = new TComboBox();
		for (AddCommissionUnit one : AddCommissionUnit.values()) {
			// Keyed by value, like the status combo, not by code.
			combo.addTextValueItem(one.value, getWord(one.getName()));
		}
		return combo;
	}

	/**
	 * CVE
	 * @return TComboBox
	 */
	protected TComboBox createCVECombo() {
		TComboBox combo = new TComboBox();
		for (CVE one : CVE.values()) {
			// CVE entries are also keyed by value, with localized names.
			combo.addTextValueItem(one.value, getWord(one.getName()));
		}
		return combo;
	}
}
