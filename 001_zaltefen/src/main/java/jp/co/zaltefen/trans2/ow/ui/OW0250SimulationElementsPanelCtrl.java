/*
 * Drives a Swing screen that edits simulation elements (rates, hull rates, up rates, selling and
 * daily running costs, base rates) for one version code across a run of years, sending every read
 * and write through request calls to SimulationElementsManager. start builds the panel, wires the
 * buttons and adds one column per year, with the year count fetched from the server into yearTerm.
 * A search stores the start year in strYear, fills five tables and only then enables the settle,
 * delete, Excel and copy buttons, so copy and settle normally work on strYear and table contents
 * loaded by a search. Settle replaces the version record and all five tables with what is on
 * screen. Excel export reuses settle through the shared blnExcel flag.
 */
package jp.co.zaltefen.trans2.ow.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.message.FocusButton;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.ow.model.simulationelements.SimulationElements;
import jp.co.zaltefen.trans2.ow.model.simulationelements.SimulationElementsManager;
import jp.co.zaltefen.trans2.ow.model.simulationelements.SimulationElementsSearchCondition;

/**
 * シミュレーション要素設定画面のコントロール
 * 
 */
public class OW0250SimulationElementsPanelCtrl extends TController {

	/** 画面UI */
	protected OW0250SimulationElementsPanel mainView = null;

	/** ﾕｰｻﾞの設定した年版期数 */
	protected int yearTerm = 1;

	/** 開始年 */
	protected int strYear = 0;

	/** Excel押下判定 */
	protected boolean blnExcel = false;

	/** 更新日 */
	protected Date inpDate;

	/**
	 * 画面生成 初期化
	 */
	public void start() {
		// createMainView must run before initMainView, because initialization dereferences
		// mainView; if either throws, setVisible is skipped and the error goes to errorHandler.
		try {
			// 画面生成
			createMainView();

			// 初期化処理
			initMainView();

			mainView.setVisible(true);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.client.TController#getPanel()
	 */
	@Override
	public TPanelBusiness getPanel() {
		// Returns null until createMainView has run.
		return mainView;
	}

	/**
	 * 画面の生成
	 */
	protected void createMainView() {
		// The panel is built before addMainViewEvent, because the listeners are attached to its
		// buttons.
		mainView = new OW0250SimulationElementsPanel();

		// イベントの登録
		addMainViewEvent();
	}

	/**
	 * 画面初期化処理
	 */
	protected void initMainView() {

		// ボタンを押下不可にする
		setMainButtonEnabled(false);

		try {
			// Replaces the default of 1 with the term held by the server; the result is unboxed in
			// getTerm, so a null reply throws and ends up in errorHandler.
			yearTerm = getTerm();

			// 初期期数の設定
			if (Util.isNullOrEmpty(yearTerm)) {
				// When the utility reports the term as empty, no year columns are added and the
				// edit buttons stay disabled.
				showMessage(mainView.getParentFrame(), "I00588");
				return;
			}

			// 期数分の年の列を追加
			int startYear = Calendar.getInstance().get(Calendar.YEAR);
			// Headers here are provisional, counted from the current calendar year;
			// btnSearch_Click relabels them from the entered start year. With a term of 3 each
			// table gets three columns headed with this year and the next two.
			for (int i = 0; i < yearTerm; i++) {
				String year = Integer.toString(startYear + i);
				// Only these three tables get one column per year; the rate and selling cost
				// tables hold one row per year instead, which is how settle and copy read them.
				mainView.tbListHrRate.addColumn(year, 100, mainView.numHrRate);
				mainView.tbListUpRate.addColumn(year, 100, mainView.numUpRate);
				mainView.tbListBaseRate.addColumn(year, 100, mainView.numBaseRate);
			}

			// 年版のフォーマットを設定
			int[] cellTypes = new int[yearTerm];
			// Builds one cell-type entry per year column, all with the same value.
			for (int i = 0; i < yearTerm; i++) {
				cellTypes[i] = 0;
			}
			// The same array is handed to all three number controls.
			mainView.numHrRate.setCellTypes(cellTypes);
			mainView.numUpRate.setCellTypes(cellTypes);
			mainView.numBaseRate.setCellTypes(cellTypes);

			// 各テーブルのセルを選択可能にする
			mainView.tbListRate.setCellSelectionEnabled(true);
			// Cell selection lets a single value be picked and edited instead of whole rows.
			mainView.tbListHrRate.setCellSelectionEnabled(true);
			mainView.tbListUpRate.setCellSelectionEnabled(true);
			mainView.tbListSellCost.setCellSelectionEnabled(true);
			mainView.tbListBaseRate.setCellSelectionEnabled(true);

		} catch (Exception e) {
			// On failure the buttons stay disabled from the call above.
			errorHandler(e);
		}
	}

	/**
	 * 画面削除処理
	 */
	protected void initMainViewDel() {
		// ボタンを押下不可にする
		setMainButtonEnabled(false);

		// 年版条件の初期化
		mainView.ctrlStrYear.setValue(null);
		// Used after a delete so the header shows no start year, copy year or version, ready for a
		// new entry.
		mainView.ctrlCopyYear.setValue(null);

		// 仮承認版情報の初期化
		mainView.ctrlOwnerVersion.setCode(null);
		mainView.ctrlOwnerVersion.setNames(null);

		// タブの内容を初期化
		mainView.tbListRate.removeRow();
		// The no-argument removeRow is called on every table, as btnSearch_Click does before
		// reloading.
		mainView.tbListHrRate.removeRow();
		mainView.tbListUpRate.removeRow();
		mainView.tbListSellCost.removeRow();
		mainView.tbListBaseRate.removeRow();
	}

	/**
	 * 確定ボタン、削除ボタン、Excelボタン、コピーボタンの活性制御
	 * 
	 * @param blnFlag 設定値
	 */
	protected void setMainButtonEnabled(boolean blnFlag) {
		// 登録系ﾎﾞﾀﾝの活性制御
		mainView.btnSettle.setEnabled(blnFlag);
		// The four edit buttons always switch together; the search button is never disabled here.
		mainView.btnDelete.setEnabled(blnFlag);
		mainView.btnExcel.setEnabled(blnFlag);
		mainView.btnCopy.setEnabled(blnFlag);
	}

	/**
	 * イベントの登録
	 */
	protected void addMainViewEvent() {

		// Each listener shows the wait cursor, runs its handler on the event thread and restores
		// the default cursor; the handlers catch Exception themselves, so the cursor comes back
		// after an error they report.
		mainView.btnSearch.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnSearch_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}

		});

		mainView.btnCopy.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnCopy_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}

		});

		mainView.btnDelete.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnDelete_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}

		});

		mainView.btnExcel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnExcel_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}

		});

		mainView.btnSettle.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnSettle_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}

		});

	}

	/**
	 * 検索ボタン押下
	 */
	protected void btnSearch_Click() {
		try {
			// The condition is read from the header before validation; building it shows no
			// messages.
			SimulationElementsSearchCondition condition = getSearchCondition();

			// A failed check leaves the previous tables and button states untouched.
			if (!isInputCorrect()) {
				return;
			}
			// タブの内容を初期化
			mainView.tbListRate.removeRow();
			// Tables are cleared and buttons disabled before any request, so an exception later in
			// this method leaves empty tables and disabled edit buttons.
			mainView.tbListHrRate.removeRow();
			mainView.tbListUpRate.removeRow();
			mainView.tbListSellCost.removeRow();
			mainView.tbListBaseRate.removeRow();

			// ボタンを押下不可にする
			setMainButtonEnabled(false);

			// 開始年の設定
			strYear = mainView.ctrlStrYear.getYear();

			// The name is fetched twice; it overwrites the name field only when the code exists,
			// otherwise the typed name is kept.
			if (!Util.isNullOrEmpty(getVersionName(mainView.ctrlOwnerVersion.getCode()))) {
				mainView.ctrlOwnerVersion.setNames(getVersionName(mainView.ctrlOwnerVersion.getCode()));
			}
			// テーブルのヘッダを再設定
			for (int i = 0; i < yearTerm; i++) {
				// Year columns begin at model index 1 in the hull and base tables (column 0 holds
				// the ship form or key) and at 2 in the up rate table (code, then "code : name").
				// With start year S and term 3, hull columns 1 to 3 become S, S+1, S+2 and up rate
				// columns 2 to 4 do the same.
				int numYear = strYear + i;
				mainView.tbListHrRate.getColumnModel().getColumn(i + 1).setHeaderValue(numYear);
				mainView.tbListUpRate.getColumnModel().getColumn(i + 2).setHeaderValue(numYear);
				mainView.tbListBaseRate.getColumnModel().getColumn(i + 1).setHeaderValue(numYear);
			}

			// 検索処理
			List<SimulationElements> listRate = getRateList(condition);
			List<SimulationElements> listHrRate = getHrRateList(condition);
			List<SimulationElements> listUpRate = getUpRateList(condition);
			List<SimulationElements> listSellCost = getSellCostList(condition);
			List<SimulationElements> listBaseRate = getBaseRateList(condition);

			// テーブルに検索結果を設置
			// Rates
			if ((listRate == null) || listRate.isEmpty()) {
				// An empty result only shows an info message naming that table; the remaining
				// tables are still loaded.
				showMessage(mainView.getParentFrame(), "I00022", "COW216");
			}
			for (SimulationElements emp : listRate) {
				// Each row list ends with the bean itself after the displayed values.
				mainView.tbListRate.addRow(getRowDataRate(emp));
			}

			// Hull Rate
			if ((listHrRate == null) || listHrRate.isEmpty()) {
				showMessage(mainView.getParentFrame(), "I00022", "COW110");
			}
			for (SimulationElements emp : listHrRate) {
				mainView.tbListHrRate.addRow(getRowDataHrRate(emp));
			}

			// Up Rate
			if ((listUpRate == null) || listUpRate.isEmpty()) {
				showMessage(mainView.getParentFrame(), "I00022", "COW086");
			}
			for (SimulationElements emp : listUpRate) {
				mainView.tbListUpRate.addRow(getRowDataUpRate(emp));
			}

			// Selling & Daily Running Cost
			if ((listSellCost == null) || listSellCost.isEmpty()) {
				showMessage(mainView.getParentFrame(), "I00022", "COW100");
			}
			for (SimulationElements emp : listSellCost) {
				mainView.tbListSellCost.addRow(getRowDataSellCost(emp));
			}

			// Base Α, α
			if ((listBaseRate == null) || listBaseRate.isEmpty()) {
				showMessage(mainView.getParentFrame(), "I00022", "COW073");
			}
			for (SimulationElements emp : listBaseRate) {
				mainView.tbListBaseRate.addRow(getRowDataBaseRate(emp));
			}
			// ボタンを押下可にする
			setMainButtonEnabled(true);
			// 先頭行を選択する
			if (mainView.tbListRate.getRowCount() > 0) {
				// Selecting the first rate row gives the screen an initial selection after
				// loading.
				mainView.tbListRate.setRowSelectionInterval(0, 0);
			}
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * コピーボタン
	 */
	protected void btnCopy_Click() {
		// Copies the value for one year into every later year of the currently selected tab only;
		// it changes the on-screen tables and saves nothing until settle runs.
		try {
			// Copy対象年版は未入力の場合
			if (Util.isNullOrEmpty(mainView.ctrlCopyYear.getValue())) {
				// 対象項目が入力されていません。
				showMessage(mainView, "I00037", "COW105");
				mainView.ctrlCopyYear.requestTextFocus();
				return;
			}
			// 該当年版の右にコピーする
			int copyYear = DateUtil.getYear(mainView.ctrlCopyYear.getValue());
			// Only one tab branch runs, so this counter is used by at most one row loop.
			int rowCnt = 0;

			// Copy対象年版は期数に設定する範囲以外の場合
			if (copyYear < strYear || strYear + yearTerm - 2 < copyYear) {
				// The last year is excluded because nothing lies to its right. With start year S
				// and term 5, S to S+3 are accepted.
				showMessage(mainView, "I00591", strYear, strYear + yearTerm - 2);
				mainView.ctrlCopyYear.requestTextFocus();
				return;
			}

			// Rate
			if (mainView.tab.getSelectedIndex() == 0) {
				// Rate rows are years, so the row at offset copyYear-strYear is the source and its
				// column 1 goes to that row and every later one. With start year S and copy year
				// S+1, rows 1 to yearTerm-1 take row 1's value.
				for (int i = copyYear - strYear; i < yearTerm; i++) {
					mainView.tbListRate.setRowValueAt(mainView.tbListRate.getRowValueAt(copyYear - strYear, 1), i, 1);
				}
			}

			// Hull Rate
			if (mainView.tab.getSelectedIndex() == 1) {
				// Every ship form row is handled; within a row the column 1+offset is copied to
				// columns 1+offset through yearTerm.
				int maxRowHrRate = mainView.tbListHrRate.getRowCount();
				while (rowCnt < maxRowHrRate) {
					for (int i = copyYear - strYear; i < yearTerm; i++) {
						mainView.tbListHrRate.setRowValueAt(mainView.tbListHrRate.getRowValueAt(rowCnt, 1 + copyYear
								- strYear), rowCnt, 1 + i);
					}
					rowCnt = rowCnt + 1;
				}
			}

			// Up Rate
			if (mainView.tab.getSelectedIndex() == 2) {
				// Same as hull rate but shifted by the extra name column, so year columns start at
				// index 2.
				int maxRowUpRate = mainView.tbListUpRate.getRowCount();
				while (rowCnt < maxRowUpRate) {
					for (int i = copyYear - strYear; i < yearTerm; i++) {
						mainView.tbListUpRate.setRowValueAt(mainView.tbListUpRate.getRowValueAt(rowCnt, 2 + copyYear
								- strYear), rowCnt, 2 + i);
					}
					rowCnt = rowCnt + 1;
				}
			}

			// Selling&Daily Cost
			if (mainView.tab.getSelectedIndex() == 3) {
				for (int i = copyYear - strYear; i < yearTerm; i++) {
					// Both amounts, JPY in column 1 and USD in column 2, are copied from the
					// source year row to all later rows.
					mainView.tbListSellCost.setRowValueAt(mainView.tbListSellCost.getRowValueAt(copyYear - strYear, 1),
							i, 1);
					mainView.tbListSellCost.setRowValueAt(mainView.tbListSellCost.getRowValueAt(copyYear - strYear, 2),
							i, 2);
				}
			}

			// Base Α, α
			if (mainView.tab.getSelectedIndex() == 4) {
				// Each key row gets its source year column copied rightward, with year columns
				// starting at index 1.
				int maxRowBaseRate = mainView.tbListBaseRate.getRowCount();
				while (rowCnt < maxRowBaseRate) {
					for (int i = copyYear - strYear; i < yearTerm; i++) {
						mainView.tbListBaseRate.setRowValueAt(mainView.tbListBaseRate.getRowValueAt(rowCnt,
								1 + copyYear - strYear), rowCnt, 1 + i);
					}
					rowCnt = rowCnt + 1;
				}
			}

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 削除ボタン
	 */
	protected void btnDelete_Click() {
		// Validation reads the raw code field, while the lookups and deletions below use
		// getCode().
		try {
			// 仮承認版コードは未入力の場合
			if (Util.isNullOrEmpty(mainView.ctrlOwnerVersion.code.getValue())) {
				// The code must be entered and must resolve to a name before anything is deleted.
				showMessage(mainView, "I00037", "COW029");
				mainView.ctrlOwnerVersion.code.requestFocus();
				return;
			}
			// 存在しない場合
			if (Util.isNullOrEmpty(getVersionName(mainView.ctrlOwnerVersion.getCode()))) {
				// An empty name from the server is treated as the version not existing.
				showMessage(mainView, "I00123");
				mainView.ctrlOwnerVersion.code.requestFocus();
				return;
			}

			// 削除確認
			if (!showConfirmMessage(mainView, FocusButton.NO, "Q00077", mainView.ctrlOwnerVersion.getCode())) {
				// The confirmation defaults to the No button; declining deletes nothing.
				return;
			}

			// 該当仮承認版コードの各TBLを削除する。
			doDeleteRate(mainView.ctrlOwnerVersion.getCode());
			// The five tables are cleared for the version one request at a time, before the
			// version record itself.
			doDeleteHrRate(mainView.ctrlOwnerVersion.getCode());
			doDeleteUpRate(mainView.ctrlOwnerVersion.getCode());
			doDeleteSellCost(mainView.ctrlOwnerVersion.getCode());
			// Afterwards the version record is deleted, btnSearch_Click reloads (running its own
			// input check and messages), the completion message names the code and initMainViewDel
			// clears the header and disables the buttons.
			doDeleteBaseRate(mainView.ctrlOwnerVersion.getCode());
			// 該当仮承認版コードTBLの情報を削除する。
			request(getModelClass(), "deleteVersion", mainView.ctrlOwnerVersion.getCode());

			// データ削除後再描画
			btnSearch_Click();

			// 仮承認版 {0}削除完了。
			showMessage(mainView.getParentFrame(), "I00585", mainView.ctrlOwnerVersion.getCode());
			// 初期化処理
			initMainViewDel();

		} catch (Exception e) {
			// An exception stops the remaining steps, so requests already sent are not followed by
			// the reload or the clearing of inputs.
			errorHandler(e);
		}
	}

	/**
	 * Excelボタン
	 */
	protected void btnExcel_Click() {
		// Export first saves the screen through btnSettle_Click, then asks the server for the
		// workbook bytes built from the header condition.
		try {
			// エクセル出力の確認
			if (!showConfirmMessage(mainView.getParentFrame(), "Q00076")) {
				return;
			}
			// Used as a word key that gives the first part of the file name.
			final String TBL_NAME = "COW025";

			// 出力前に入力内容を登録する
			blnExcel = true;
			// With the flag set, settle skips its input check, its confirmation and its completion
			// message; the only way it clears the flag is its catch block, which is why the flag
			// is tested next.
			btnSettle_Click();
			// 登録に失敗した場合はフラグが戻されているため出力しない
			if (!blnExcel) {
				return;
			}
			// Cleared so a later direct press of the settle button validates and confirms again.
			blnExcel = false;

			// Rebuilt after saving, from the same header fields.
			SimulationElementsSearchCondition condition = getSearchCondition();

			// Excel ﾃﾞｰﾀ取得
			byte[] data = (byte[]) request(getModelClass(), "getExcel", condition);

			// EXCEL出力
			if (Util.isNullOrEmpty(data)) {
				// データがありません。
				showMessage(mainView, "I00022");
				// Nothing is previewed when no bytes come back.
				return;
			}

			TPrinter printer = new TPrinter();
			// The file name joins the word for TBL_NAME, the version code and the version name
			// with underscores and ends in .xls.
			printer.preview(data, getWord(TBL_NAME) + "_" + mainView.ctrlOwnerVersion.getCode() + "_"
					+ mainView.ctrlOwnerVersion.getNames() + ".xls");

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 確定ボタン
	 */
	protected void btnSettle_Click() {
		try {
			// Export runs this with blnExcel set and skips the two prompts. The version's update
			// date is read before its record is deleted, then passed to the re-entry and to every
			// table entry; it may be null.
			if (!blnExcel) {
				if (!isInputCorrect()) {
					return;
				}
				// この内容で登録して宜しいですか。
				if (!showConfirmMessage(mainView.getParentFrame(), "Q00004")) {
					return;
				}
			}

			// 登録モデルの作成
			SimulationElements bean = getInputtedSimulationElements();

			// 更新日の取得
			inpDate = getVersionInpDate(mainView.ctrlOwnerVersion.getCode());

			// 仮承認版情報を削除する
			request(getModelClass(), "deleteVersion", mainView.ctrlOwnerVersion.getCode());

			// 仮承認版情報を登録する
			if (inpDate == null) {
				request(getModelClass(), "entryVersion", bean, inpDate);
			} else {
				request(getModelClass(), "entryVersion", bean, inpDate);
			}

			// 選択仮承認版の各TBLを一度削除する。
			doDeleteRate(mainView.ctrlOwnerVersion.getCode());
			// Each table is cleared for the version and fully re-entered from the screen, so rows
			// missing from the screen are not kept.
			doDeleteHrRate(mainView.ctrlOwnerVersion.getCode());
			doDeleteUpRate(mainView.ctrlOwnerVersion.getCode());
			doDeleteSellCost(mainView.ctrlOwnerVersion.getCode());
			doDeleteBaseRate(mainView.ctrlOwnerVersion.getCode());

			// Reused by the hull, up rate and base rate loops and reset before each of the latter
			// two.
			int rowCnt = 0;

			// 為替シミュレーション項目を作成
			List<SimulationElements> listRate = new ArrayList<SimulationElements>();
			// The rate table is read as exactly yearTerm rows; the year comes from the first
			// integer StringUtil.toIntArrayByComma yields from the column-0 text, and an empty
			// rate cell is stored as null.
			for (int i = 0; i < yearTerm; i++) {
				SimulationElements beanRate = new SimulationElements();
				beanRate.setVersionCode(mainView.ctrlOwnerVersion.getCode());
				beanRate.setYear(StringUtil.toIntArrayByComma(mainView.tbListRate.getRowValueAt(i, 0).toString())[0]);

				if (Util.isNullOrEmpty(mainView.tbListRate.getRowValueAt(i, 1))) {
					beanRate.setRate(null);
				} else {
					beanRate.setRate(mainView.tbListRate.getRowDecimalValueAt(i, 1));
				}
				listRate.add(beanRate);
			}
			// All rate beans go in one request.
			request(getModelClass(), "entryRate", listRate, inpDate);

			// Hull Rate登録する。("HrRate")を作成。
			int maxRowHrRate = mainView.tbListHrRate.getRowCount();
			List<SimulationElements> listHrRate = new ArrayList<SimulationElements>();
			// Builds rows times yearTerm beans, with the year taken as strYear+i, not from the
			// header; two ship forms and a term of 3 give six beans, reading columns 1 to 3.
			while (rowCnt < maxRowHrRate) {
				for (int i = 0; i < yearTerm; i++) {
					SimulationElements beanHrRate = new SimulationElements();
					beanHrRate.setVersionCode(mainView.ctrlOwnerVersion.getCode());
					beanHrRate.setShipForm(mainView.tbListHrRate.getRowValueAt(rowCnt, 0).toString());
					beanHrRate.setYear(strYear + i);
					if (Util.isNullOrEmpty(mainView.tbListHrRate.getRowValueAt(rowCnt, i + 1))) {
						beanHrRate.setHrRate(null);
					} else {
						beanHrRate.setHrRate(mainView.tbListHrRate.getRowDecimalValueAt(rowCnt, i + 1));
					}
					listHrRate.add(beanHrRate);
				}
				rowCnt = rowCnt + 1;
			}
			// Blank cells are sent as null hull rates.
			request(getModelClass(), "entryHrRate", listHrRate, inpDate);

			rowCnt = 0;
			// Up Rate登録する。("UpRate")を作成。
			int maxRowUpRate = mainView.tbListUpRate.getRowCount();
			// Same shape as hull rate, but year values are read from index i+2 because column 1
			// holds the code and name text.
			List<SimulationElements> listUpRate = new ArrayList<SimulationElements>();
			while (rowCnt < maxRowUpRate) {
				for (int i = 0; i < yearTerm; i++) {
					SimulationElements beanUpRate = new SimulationElements();
					beanUpRate.setVersionCode(mainView.ctrlOwnerVersion.getCode());
					beanUpRate.setShipCostItem(mainView.tbListUpRate.getRowValueAt(rowCnt, 0).toString());
					beanUpRate.setYear(strYear + i);
					if (Util.isNullOrEmpty(mainView.tbListUpRate.getRowValueAt(rowCnt, i + 2))) {
						beanUpRate.setUpRate(null);
					} else {
						beanUpRate.setUpRate(mainView.tbListUpRate.getRowDecimalValueAt(rowCnt, i + 2));
					}
					listUpRate.add(beanUpRate);
				}
				rowCnt = rowCnt + 1;
			}
			request(getModelClass(), "entryUpRate", listUpRate, inpDate);

			// 販売/毎日ランニング単価 登録する。("SellCost")を作成。
			List<SimulationElements> listSellCost = new ArrayList<SimulationElements>();
			// Rows are years here, with the year computed from strYear rather than read from
			// column 0; blank JPY or USD cells become null amounts independently.
			for (int i = 0; i < yearTerm; i++) {
				SimulationElements beanSellCost = new SimulationElements();
				beanSellCost.setVersionCode(mainView.ctrlOwnerVersion.getCode());
				beanSellCost.setYear(strYear + i);
				if (Util.isNullOrEmpty(mainView.tbListSellCost.getRowValueAt(i, 1))) {
					beanSellCost.setAmountJPY(null);
				} else {
					beanSellCost.setAmountJPY(mainView.tbListSellCost.getRowDecimalValueAt(i, 1));
				}

				if (Util.isNullOrEmpty(mainView.tbListSellCost.getRowValueAt(i, 2))) {
					beanSellCost.setAmountUSD(null);
				} else {
					beanSellCost.setAmountUSD(mainView.tbListSellCost.getRowDecimalValueAt(i, 2));
				}
				listSellCost.add(beanSellCost);
			}
			// Sent as a single request for all years.
			request(getModelClass(), "entrySellCost", listSellCost, inpDate);

			rowCnt = 0;
			// Base Α, α 登録する。("BaseRate")を作成。
			int maxRowBaseRate = mainView.tbListBaseRate.getRowCount();
			List<SimulationElements> listBaseRate = new ArrayList<SimulationElements>();
			// One bean per key row and year, reading year columns from index 1.
			while (rowCnt < maxRowBaseRate) {
				for (int i = 0; i < yearTerm; i++) {
					SimulationElements beanBaseRate = new SimulationElements();
					beanBaseRate.setVersionCode(mainView.ctrlOwnerVersion.getCode());
					beanBaseRate.setKeyRate(mainView.tbListBaseRate.getRowValueAt(rowCnt, 0).toString());
					beanBaseRate.setYear(strYear + i);
					if (Util.isNullOrEmpty(mainView.tbListBaseRate.getRowValueAt(rowCnt, i + 1))) {
						beanBaseRate.setBaseRate(null);
					} else {
						beanBaseRate.setBaseRate(mainView.tbListBaseRate.getRowDecimalValueAt(rowCnt, i + 1));
					}
					listBaseRate.add(beanBaseRate);
				}
				rowCnt = rowCnt + 1;
			}
			// Last of the entry requests.
			request(getModelClass(), "entryBaseRate", listBaseRate, inpDate);

			// 登録完了
			if (!blnExcel) {
				// Suppressed during export so only the export flow talks to the user.
				showMessage(mainView, "I00013");
			}

		} catch (Exception e) {
			errorHandler(e);
			// Clearing the flag tells btnExcel_Click that saving failed.
			blnExcel = false;
		}
	}

	/**
	 * 画面の情報を登録モデルに設定
	 * 
	 * @return 画面の入力情報
	 */
	protected SimulationElements getInputtedSimulationElements() {
		// Carries only the version code and name; table data is sent separately by settle.
		SimulationElements bean = new SimulationElements();
		// 仮承認版コード
		bean.setVersionCode(mainView.ctrlOwnerVersion.getCode());
		// 仮承認版名称
		bean.setVersionName(mainView.ctrlOwnerVersion.getNames());

		return bean;
	}

	/**
	 * 画面のヘッダーの項目から検索条件を生成
	 * 
	 * @return 検索条件
	 */
	protected SimulationElementsSearchCondition getSearchCondition() {
		// The start year is set only when the field has a value; the version and the current
		// yearTerm are always copied.
		SimulationElementsSearchCondition condition = new SimulationElementsSearchCondition();

		// 開始年
		if (!Util.isNullOrEmpty(mainView.ctrlStrYear.getValue())) {
			condition.setStrYear(DateUtil.getYear(mainView.ctrlStrYear.getValue()));
		}
		// 仮承認版コード
		condition.setVersionCode(mainView.ctrlOwnerVersion.getCode());
		// 仮承認版名称
		condition.setVersionName(mainView.ctrlOwnerVersion.getNames());
		// 期数
		condition.setYearTerm(yearTerm);

		return condition;
	}

	/**
	 * 登録情報からテーブル行に表示する情報を取り出す
	 * 
	 * @return 取得したテーブルに表示する情報と登録情報本体
	 */
	protected List<Object> getRowDataRate(SimulationElements bean) {
		// Row layout is year, rate, term, then the bean.
		List<Object> list = new ArrayList<Object>();
		list.add(bean.getYear());
		list.add(bean.getRate());
		list.add(bean.getYearTerm());
		list.add(bean);
		return list;
	}

	/**
	 * 登録情報からテーブル行に表示する情報を取り出す
	 * 
	 * @return 取得したテーブルに表示する情報と登録情報本体
	 */
	protected List<Object> getRowDataHrRate(SimulationElements bean) {
		// The hull rate list must hold at least yearTerm entries, or get(i) throws
		// IndexOutOfBoundsException.
		List<Object> list = new ArrayList<Object>();
		list.add(bean.getShipForm());
		for (int i = 0; i < yearTerm; i++) {
			list.add(bean.getHrRateList().get(i));
		}
		list.add(bean.getYearTerm());
		list.add(bean);
		return list;
	}

	/**
	 * 登録情報からテーブル行に表示する情報を取り出す
	 * 
	 * @return 取得したテーブルに表示する情報と登録情報本体
	 */
	protected List<Object> getRowDataUpRate(SimulationElements bean) {
		List<Object> list = new ArrayList<Object>();
		list.add(bean.getShipCostItem());
		// This extra display column is why up rate year values start at model index 2 elsewhere.
		list.add(bean.getShipCostItem() + " : " + bean.getShipCostItemName());
		for (int i = 0; i < yearTerm; i++) {
			list.add(bean.getUpRateList().get(i));
		}
		list.add(bean.getYearTerm());
		list.add(bean);
		return list;
	}

	/**
	 * 登録情報からテーブル行に表示する情報を取り出す
	 * 
	 * @return 取得したテーブルに表示する情報と登録情報本体
	 */
	protected List<Object> getRowDataSellCost(SimulationElements bean) {
		// Row layout is year, JPY amount, USD amount, term, then the bean.
		List<Object> list = new ArrayList<Object>();
		list.add(bean.getYear());
		list.add(bean.getAmountJPY());
		list.add(bean.getAmountUSD());
		list.add(bean.getYearTerm());
		list.add(bean);
		return list;
	}

	/**
	 * 登録情報からテーブル行に表示する情報を取り出す
	 * 
	 * @return 取得したテーブルに表示する情報と登録情報本体
	 */
	protected List<Object> getRowDataBaseRate(SimulationElements bean) {
		// Like hull rate, the base rate list must hold at least yearTerm entries.
		List<Object> list = new ArrayList<Object>();
		list.add(bean.getKeyRate());
		for (int i = 0; i < yearTerm; i++) {
			list.add(bean.getBaseRateList().get(i));
		}
		list.add(bean.getYearTerm());
		list.add(bean);
		return list;
	}

	/**
	 * ログインユーザの期数を取得
	 * 
	 * @return 期数
	 * @throws Exception 例外
	 */
	protected int getTerm() throws Exception {
		// The reply is unboxed, so a null reply throws NullPointerException.
		return (Integer) request(getModelClass(), "getTerm");
	}

	/**
	 * 仮承認版の更新日を取得
	 * 
	 * @param versionCode 仮承認版コード
	 * @return 更新日
	 * @throws Exception
	 */
	protected Date getVersionInpDate(String versionCode) throws Exception {
		// A null date is passed unchanged into the entry requests by settle.
		return (Date) request(getModelClass(), "getVersionInpDate", versionCode);
	}

	/**
	 * 仮承認版の名称を取得
	 * 
	 * @param versionName 仮承認版コード
	 * @return 名称
	 * @throws Exception
	 */
	protected String getVersionName(String versionName) throws Exception {
		// Takes a version code despite the parameter name; callers treat an empty result as the
		// version not existing.
		return (String) request(getModelClass(), "getVersionName", versionName);
	}

	/**
	 * 為替シミュレーション項目情報の一覧データを取得する
	 * 
	 * @param condition 検索条件
	 * @return 結果リスト
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	protected List<SimulationElements> getRateList(SimulationElementsSearchCondition condition) throws Exception {
		// Each list getter forwards the condition under an operation name and casts the reply
		// unchecked.
		return (List<SimulationElements>) request(getModelClass(), "getRate", condition);
	}

	/**
	 * Hull Rate一覧データを取得する
	 * 
	 * @param condition 検索条件
	 * @return 結果リスト
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	protected List<SimulationElements> getHrRateList(SimulationElementsSearchCondition condition) throws Exception {
		return (List<SimulationElements>) request(getModelClass(), "getHrRate", condition);
	}

	/**
	 * アップレート項目一覧データを取得する
	 * 
	 * @param condition 検索条件
	 * @return 結果リスト
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	protected List<SimulationElements> getUpRateList(SimulationElementsSearchCondition condition) throws Exception {
		return (List<SimulationElements>) request(getModelClass(), "getUpRate", condition);
	}

	/**
	 * 販売/毎日ランニング単価一覧データを取得する
	 * 
	 * @param condition 検索条件
	 * @return 結果リスト
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	protected List<SimulationElements> getSellCostList(SimulationElementsSearchCondition condition) throws Exception {
		return (List<SimulationElements>) request(getModelClass(), "getSellCost", condition);
	}

	/**
	 * Base Α, α一覧データを取得する
	 * 
	 * @param condition 検索条件
	 * @return 結果リスト
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	protected List<SimulationElements> getBaseRateList(SimulationElementsSearchCondition condition) throws Exception {
		return (List<SimulationElements>) request(getModelClass(), "getBaseRate", condition);
	}

	/**
	 * 為替シミュレーション項目情報削除
	 * 
	 * @param versionCode 版コード
	 * @throws Exception
	 */
	protected void doDeleteRate(String versionCode) throws Exception {
		// Each delete helper forwards the version code under its own operation name.
		request(getModelClass(), "deleteRate", versionCode);
	}

	/**
	 * Hull Rate情報削除
	 * 
	 * @param versionCode 版コード
	 * @throws Exception
	 */
	protected void doDeleteHrRate(String versionCode) throws Exception {
		request(getModelClass(), "deleteHrRate", versionCode);
	}

	/**
	 * アップレート項目情報削除
	 * 
	 * @param versionCode 版コード
	 * @throws Exception
	 */
	protected void doDeleteUpRate(String versionCode) throws Exception {
		request(getModelClass(), "deleteUpRate", versionCode);
	}

	/**
	 * 販売/毎日ランニング単価情報削除
	 * 
	 * @param versionCode 版コード
	 * @throws Exception
	 */
	protected void doDeleteSellCost(String versionCode) throws Exception {
		request(getModelClass(), "deleteSellCost", versionCode);
	}

	/**
	 * Base Α, α情報削除
	 * 
	 * @param versionCode 版コード
	 * @throws Exception
	 */
	protected void doDeleteBaseRate(String versionCode) throws Exception {
		request(getModelClass(), "deleteBaseRate", versionCode);
	}

	/**
	 * 使用するModelクラスを返す。
	 * 
	 * @return Modelクラス
	 */
	protected Class getModelClass() {
		// Every request in this controller is routed to this model class.
		return SimulationElementsManager.class;
	}

	/**
	 * 入力チェック
	 * 
	 * @return 入力が正しい時、true
	 */
	protected boolean isInputCorrect() {
		// 開始年度
		if (Util.isNullOrEmpty(mainView.ctrlStrYear.getValue())) {
			// Checks run in order and stop at the first missing field, which gets the message and
			// focus; the code and name are read from their raw fields.
			showMessage(mainView, "I00037", "COW043");
			mainView.ctrlStrYear.requestTextFocus();
			return false;
		}
		// 仮承認版コード
		if (Util.isNullOrEmpty(mainView.ctrlOwnerVersion.code.getValue())) {
			showMessage(mainView, "I00037", "COW029");
			mainView.ctrlOwnerVersion.code.requestFocus();
			return false;
		}

		// 仮承認版名称
		if (Util.isNullOrEmpty(mainView.ctrlOwnerVersion.name.getValue())) {
			showMessage(mainView, "I00037", "COW030");
			mainView.ctrlOwnerVersion.name.requestFocus();
			return false;
		}

		return true;
	}

}
