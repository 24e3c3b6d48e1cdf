/*
 * Drives a list screen for consolidated item conversion records, sending each request to one
 * servlet and redrawing a table from its replies. Construction first fetches company settings into
 * static fields and sets the list panel's static column widths, then builds the panel and defers
 * wiring of two code lookup fields to the event queue. Search fills the table with rows of 17
 * values. Insert, update and copy open an edit dialog, send the result through modify, re-fetch
 * the saved record and append or replace one table row; delete removes the current row once the
 * server accepts it. Each request is built by calling addSendValues for every parameter before
 * request or download is called.
 */
package jp.co.zaltefen.trans.account.pc.ui;

import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.EventQueue;
import java.io.IOException;
import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.JComponent;

import jp.co.zaltefen.trans.account.pc.common.REFAdapter;
import jp.co.zaltefen.trans.account.pc.common.REFDialogCtrl;
import jp.co.zaltefen.trans.account.pc.entity.PC_CMP_MST;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.except.TRequestException;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 連結科目変換マスタのコントロールクラス
 */
public class MPC0070ConsolidatedItemConversionListPanelCtrl extends TPanelCtrlBase {

	private MPC0070ConsolidatedItemConversionListPanel panel;

	/** このプログラムのID */
	private static final String PROGRAM_ID = "MPC0070S";

	/** 新規登録フラグ */
	private static int INSERT_KBN = 0;

	/** 更新登録フラグ */
	private static int UPD_KBN = 1;

	/** 自分のサーブレットのIDを変数 */
	private static final String TARGET_SERVLET = "MPC0070ConsolidatedItemConversionMasterServlet";

	/** 連結科目マスタサーブレットのID変数 */
	private static final String MPC0020_SERVLET = "MPC0020ConsolidatedItemMasterServlet";

	/** 会社情報 補助科目名称 */
	public static String PC_CMP_HKM_NAME;

	/** 会社情報 補助科目区分（使用有/無） */
	public static String PC_CMP_HKM_KBN;

	/** 会社情報 内訳科目名称 */
	public static String PC_CMP_UKM_NAME;

	/** 会社情報 内訳科目区分（使用有/無） */
	public static String PC_CMP_UKM_KBN;

	/**
	 * コンストラクタ。
	 */
	public MPC0070ConsolidatedItemConversionListPanelCtrl() {
		// Any exception here is reported with E00010, including the TRuntimeException that init
		// throws on a network failure.
		try {
			// パネル生成前に会社情報を取得し、列幅を設定する
			init();

			// The panel must be built after init, because init writes the static widths and names
			// that the panel reads.
			panel = new MPC0070ConsolidatedItemConversionListPanel(this);
			// Edit, copy and delete stay disabled until a list with rows is shown.
			lockBtn(false);

			// 画面の初期化
			EventQueue.invokeLater(new Runnable() {

				public void run() {
					// Runs on the event queue after the constructor has returned, so the lookup
					// wiring happens once the panel exists.
					initComponent();
				}
			});

		} catch (Exception e) {
			errorHandler(panel, e, "E00010");
		}
	}

	/**
	 * 会社情報をDBから取得する
	 */
	private void init() {
		// Sends only the flag "getKhnInfo"; the reply is read as one PC_CMP_MST bean.
		try {
			// 会社情報を取得する
			super.addSendValues("flag", "getKhnInfo");
			if (!request(TARGET_SERVLET)) {
				// 処理結果を取得する際のエラーです。
				errorHandler();
				// On a failed request the static fields and widths keep whatever values they had
				// before, since they are static and shared by every instance.
				return;
			}

			PC_CMP_MST bean = getResultDto(PC_CMP_MST.class);

			// 会社情報を保持
			PC_CMP_HKM_KBN = String.valueOf(bean.getCMP_HKM_KBN());
			PC_CMP_HKM_NAME = bean.getCMP_HKM_NAME();
			PC_CMP_UKM_KBN = String.valueOf(bean.getCMP_UKM_KBN());
			PC_CMP_UKM_NAME = bean.getCMP_UKM_NAME();

			// A flag of "0" collapses the sub-item code and name columns to width 0; any other
			// value, such as "1", gives widths 10 and 20. The inner-item columns below follow the
			// same rule.
			if (PC_CMP_HKM_KBN.equals("0")) {
				MPC0070ConsolidatedItemConversionListPanel.cmpHkmKbnWidth = 0;
				MPC0070ConsolidatedItemConversionListPanel.cmpHkmNameWidth = 0;

			} else {
				MPC0070ConsolidatedItemConversionListPanel.cmpHkmKbnWidth = 10;
				MPC0070ConsolidatedItemConversionListPanel.cmpHkmNameWidth = 20;
			}

			if (PC_CMP_UKM_KBN.equals("0")) {
				MPC0070ConsolidatedItemConversionListPanel.cmpUkmKbnWidth = 0;
				MPC0070ConsolidatedItemConversionListPanel.cmpUkmNameWidth = 0;

			} else {
				MPC0070ConsolidatedItemConversionListPanel.cmpUkmKbnWidth = 10;
				MPC0070ConsolidatedItemConversionListPanel.cmpUkmNameWidth = 20;
			}

			// The names are passed through avoidNull before they reach the panel's static name
			// fields.
			MPC0070ConsolidatedItemConversionListPanel.cmpHkmName = Util.avoidNull(PC_CMP_HKM_NAME);
			MPC0070ConsolidatedItemConversionListPanel.cmpUkmName = Util.avoidNull(PC_CMP_UKM_NAME);

		} catch (IOException e) {
			// The IOException is wrapped as an unchecked error so that the constructor's catch
			// block reports it.
			throw new TRuntimeException(e, "E00010");
		}
	}

	/**
	 * 画面の初期化
	 */
	void initComponent() {

		// 開始連結科目：名称表示コントロールの整備
		final REFDialogCtrl ref1 = new REFDialogCtrl(panel.ctrlBeginConsolidatedItem, panel.getParentFrame());
		// Both lookups query the consolidated item master servlet, not this screen's own servlet.
		ref1.setTargetServlet(MPC0020_SERVLET);
		// The dialog title is two message words joined together, and the end lookup reuses it.
		String strTitleID = getWord("C10066") + getWord("C00500");
		ref1.setTitleID(strTitleID);
		ref1.setColumnLabels("C10279", "C10282", "C10280");
		ref1.setShowsMsgOnError(false);
		ref1.setREFListener(new REFAdapter() {

			// Besides the company code and kind, the begin lookup sends the end field's current
			// text as endCode, so the query can see the other bound of the range.
			public Map primaryKeysAppending() {
				HashMap keys = new HashMap();
				keys.put("kaiCode", getLoginUserCompanyCode());
				keys.put("kind", "InputItem");
				keys.put("endCode", panel.ctrlEndConsolidatedItem.getField().getText());
				return keys;
			}

			public void badCodeInputted() {
				// An unknown code clears the displayed name but leaves the typed code in place.
				panel.ctrlBeginConsolidatedItem.setNoticeValue("");
			}
		});
		panel.ctrlBeginConsolidatedItem.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				// The name is refreshed on every commit, and returning true means focus is never
				// held back by a bad code.
				ref1.refreshName();
				return true;
			}
		});

		// 終了連結科目：名称表示コントロールの整備
		final REFDialogCtrl ref2 = new REFDialogCtrl(panel.ctrlEndConsolidatedItem, panel.getParentFrame());
		// Mirrors the begin lookup, but it sends the begin field's text as beginCode.
		ref2.setTargetServlet(MPC0020_SERVLET);
		ref2.setTitleID(strTitleID);
		ref2.setColumnLabels("C10279", "C10282", "C10280");
		ref2.setShowsMsgOnError(false);
		ref2.setREFListener(new REFAdapter() {

			public Map primaryKeysAppending() {
				HashMap keys = new HashMap();
				keys.put("kaiCode", getLoginUserCompanyCode());
				keys.put("kind", "InputItem");
				keys.put("beginCode", panel.ctrlBeginConsolidatedItem.getField().getText());
				return keys;
			}

			public void badCodeInputted() {
				panel.ctrlEndConsolidatedItem.setNoticeValue("");
			}
		});
		panel.ctrlEndConsolidatedItem.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				ref2.refreshName();
				return true;
			}
		});
	}

	/**
	 * パネルの取得
	 * 
	 * @see jp.co.zaltefen.trans.common.client.TPanelCtrlBase#getPanel()
	 */
	public TPanelBusiness getPanel() {
		return panel;
	}

	/**
	 * 新規
	 */
	void insert() {
		MPC0070ConsolidatedItemConversionEditDialogCtrl dialog = null;

		try {
			// 新規ダイアログの呼び出し
			dialog = new MPC0070ConsolidatedItemConversionEditDialogCtrl(panel.getParentFrame(), "C01698");
			// isSettle is checked as soon as show returns, so only a confirmed dialog leads to a
			// save.
			dialog.show();

			// A cancel leaves both the server and the table unchanged.
			if (!dialog.isSettle()) {
				// 確定でない場合何もしない
				return;
			}

			// 新規
			modify(dialog.getDataList(), true, new HashMap());
			// This also enables the list output button; modifySpreadRow then resets edit, copy and
			// delete from the table's row count.
			unlockBtn();

			// 変更されたデータを一覧に表示する
			String khnKaiCode = dialog.getDataList().get("khnKaiCode").toString();
			// The saved record's keys are taken from the dialog data and used to fetch that record
			// back from the server.
			String kmkCode = dialog.getDataList().get("kmkCode").toString();
			String hkmCode = dialog.getDataList().get("hkmCode").toString();
			String ukmCode = dialog.getDataList().get("ukmCode").toString();
			modifySpreadRow(khnKaiCode, kmkCode, hkmCode, ukmCode, INSERT_KBN);

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * 修正
	 */
	void update() {
		MPC0070ConsolidatedItemConversionEditDialogCtrl dialog = null;

		try {
			// 修正ダイアログの呼び出し
			dialog = new MPC0070ConsolidatedItemConversionEditDialogCtrl(panel.getParentFrame(), "C00977");

			int nomRow = panel.ssJournal.getCurrentRow();
			TableDataModel model = panel.ssJournal.getDataSource();

			// An empty code in column 1 means no row is usable, so the method returns before the
			// dialog is shown.
			if (Util.isNullOrEmpty(model.getTableDataItem(nomRow, 1))) {
				return;
			}

			// Columns 1 to 16 map to the dialog's field names; column 0 is not read here.
			Map<String, Object> map = new TreeMap<String, Object>();
			map.put("khnKmkCode", model.getTableDataItem(nomRow, 1));
			map.put("khnKmkNameS", model.getTableDataItem(nomRow, 2));
			map.put("khnHkmCode", model.getTableDataItem(nomRow, 3));
			map.put("khnHkmNameS", model.getTableDataItem(nomRow, 4));
			map.put("khnUkmCode", model.getTableDataItem(nomRow, 5));
			map.put("khnUkmNameS", model.getTableDataItem(nomRow, 6));
			map.put("khnKaiCode", model.getTableDataItem(nomRow, 7));
			map.put("khnKaiNameS", model.getTableDataItem(nomRow, 8));
			map.put("kmkCode", model.getTableDataItem(nomRow, 9));
			map.put("kmkNameS", model.getTableDataItem(nomRow, 10));
			map.put("hkmCode", model.getTableDataItem(nomRow, 11));
			map.put("hkmNameS", model.getTableDataItem(nomRow, 12));
			map.put("ukmCode", model.getTableDataItem(nomRow, 13));
			map.put("ukmNameS", model.getTableDataItem(nomRow, 14));
			// Columns 15 and 16 hold dates as text; they are parsed back to Date, and a
			// ParseException is reported by the catch below.
			map.put("strDate", DateUtil.toYMDDate((String) model.getTableDataItem(nomRow, 15)));
			map.put("endDate", DateUtil.toYMDDate((String) model.getTableDataItem(nomRow, 16)));
			map.put("flag", "update");
			dialog.setValues(map);
			dialog.show();

			if (!dialog.isSettle()) {
				// キャンセルの場合何もしない。
				return;
			}

			// 更新
			modify(dialog.getDataList(), false, dialog.getoldKeys());

			// 変更されたデータを一覧に表示する
			String khnKaiCode = dialog.getDataList().get("khnKaiCode").toString();
			String kmkCode = dialog.getDataList().get("kmkCode").toString();
			String hkmCode = dialog.getDataList().get("hkmCode").toString();
			String ukmCode = dialog.getDataList().get("ukmCode").toString();
			// UPD_KBN makes the fetched row replace the table's current row.
			modifySpreadRow(khnKaiCode, kmkCode, hkmCode, ukmCode, UPD_KBN);

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * 複写
	 */
	public void copy() {
		MPC0070ConsolidatedItemConversionEditDialogCtrl dialog = null;

		try {
			// 複写ダイアログの呼び出し
			dialog = new MPC0070ConsolidatedItemConversionEditDialogCtrl(panel.getParentFrame(), "C01738");

			// Copy starts from the selected row like update, but the dialog gets flag "insert" and
			// the save sends no old keys.
			int nomRow = panel.ssJournal.getCurrentRow();
			TableDataModel model = panel.ssJournal.getDataSource();

			if (Util.isNullOrEmpty(model.getTableDataItem(nomRow, 1))) {
				return;
			}

			Map<String, Object> map = new TreeMap<String, Object>();
			map.put("khnKmkCode", model.getTableDataItem(nomRow, 1));
			map.put("khnKmkNameS", model.getTableDataItem(nomRow, 2));
			map.put("khnHkmCode", model.getTableDataItem(nomRow, 3));
			map.put("khnHkmNameS", model.getTableDataItem(nomRow, 4));
			map.put("khnUkmCode", model.getTableDataItem(nomRow, 5));
			map.put("khnUkmNameS", model.getTableDataItem(nomRow, 6));
			map.put("khnKaiCode", model.getTableDataItem(nomRow, 7));
			map.put("khnKaiNameS", model.getTableDataItem(nomRow, 8));
			map.put("kmkCode", model.getTableDataItem(nomRow, 9));
			map.put("kmkNameS", model.getTableDataItem(nomRow, 10));
			map.put("hkmCode", model.getTableDataItem(nomRow, 11));
			map.put("hkmNameS", model.getTableDataItem(nomRow, 12));
			map.put("ukmCode", model.getTableDataItem(nomRow, 13));
			map.put("ukmNameS", model.getTableDataItem(nomRow, 14));
			map.put("strDate", DateUtil.toYMDDate((String) model.getTableDataItem(nomRow, 15)));
			map.put("endDate", DateUtil.toYMDDate((String) model.getTableDataItem(nomRow, 16)));
			map.put("flag", "insert");
			dialog.setValues(map);
			dialog.show();

			if (!dialog.isSettle()) {
				// 確定でない場合何もしない
				return;
			}

			// 新規
			modify(dialog.getDataList(), true, new HashMap());

			// 変更されたデータを一覧に表示する
			String khnKaiCode = dialog.getDataList().get("khnKaiCode").toString();
			String kmkCode = dialog.getDataList().get("kmkCode").toString();
			String hkmCode = dialog.getDataList().get("hkmCode").toString();
			String ukmCode = dialog.getDataList().get("ukmCode").toString();
			modifySpreadRow(khnKaiCode, kmkCode, hkmCode, ukmCode, INSERT_KBN);

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * 新規登録、修正後、変更されたデータを一覧に表示する
	 * 
	 * @param khnKaiCode 連結会社コード
	 * @param kmkCode 連結科目コード
	 * @param hkmCode 連結補助科目コード
	 * @param ukmCode 連結内訳科目コード
	 * @param updKbn 新規登録フラグ（0：新規登録　1：更新）
	 * @throws TRequestException 処理結果を取得する際のエラー
	 * @throws IOException ネットワークI/Oエラー
	 */
	private void modifySpreadRow(String khnKaiCode, String kmkCode, String hkmCode, String ukmCode, int updKbn)
			throws TRequestException, IOException {

		// 変更後のデータを反映した一覧の値を取得する
		Vector<Vector> cells = setModifyCell(khnKaiCode, kmkCode, hkmCode, ukmCode, updKbn);
		TTable ssPanelSpread = panel.ssJournal;
		// The current row is read before setDataList installs a new data source and is then used
		// for the update case's selection and scroll.
		int row = ssPanelSpread.getCurrentRow();

		// 一覧をセットする
		setDataList(cells);

		if (cells.size() == 0) {
			// With no rows, this selection call is made instead of selecting a row.
			ssPanelSpread.setRowSelection(-999, 0);
		} else {

			if (updKbn == INSERT_KBN) {
				// A new row is appended at the end, so the last row is selected and the view is
				// scrolled to it; for example with 10 rows lastRow is 9, and at 20 pixels per row
				// the scroll value is 180.
				if (cells.size() != 1) {
					// 最終行を選択状態にする
					int lastRow = cells.size() - 1;
					selectSpreadRow(lastRow);
					ssPanelSpread.getVertSB().setValue(lastRow * ssPanelSpread.getPixelHeight(row));

				} else {
					// 1行目の行を選択状態にする
					selectSpreadRow(0);
				}

			} else if (updKbn == UPD_KBN) {
				// 更新した行を選択状態にする
				selectSpreadRow(row);
				// Scrolls by the row index times the current row's pixel height, keeping the
				// updated row in view.
				ssPanelSpread.getVertSB().setValue(row * ssPanelSpread.getPixelHeight(row));
			}

			// 左端にスクロールする
			ssPanelSpread.getHorizSB().setValue(0);
		}

		// 一覧に行が存在するかで切り替える
		lockBtn(panel.ssJournal.getDataSource().getNumRows() != 0);
	}

	/**
	 * 新規更新後のデータを一覧に反映するための準備
	 * 
	 * @param khnKaiCode 連結会社コード
	 * @param kmkCode 勘定科目
	 * @param hkmCode 補助科目
	 * @param ukmCode 内訳科目
	 * @param updKbn 新規登録フラグ（0：新規登録　1：更新）
	 * @return Vector 一覧に反映するためのDTO
	 * @throws IOException ネットワークI/Oエラー
	 * @throws TRequestException 処理結果を取得する際のエラー
	 */
	private Vector<Vector> setModifyCell(String khnKaiCode, String kmkCode, String hkmCode, String ukmCode, int updKbn)
			throws IOException, TRequestException {

		// Uses flag "find" as reflesh does, but with the single record's keys in place of a begin
		// and end range.
		String kaiCode = this.getLoginUserCompanyCode();

		// 連結科目マスタ情報を取得する
		super.addSendValues("flag", "find");
		super.addSendValues("kaiCode", kaiCode);
		super.addSendValues("khnKaiCode", Util.avoidNull(khnKaiCode));
		super.addSendValues("kmkCode", Util.avoidNull(kmkCode));
		super.addSendValues("hkmCode", Util.avoidNull(hkmCode));
		super.addSendValues("ukmCode", Util.avoidNull(ukmCode));
		super.addSendValues("pkKaiCode", Util.avoidNull(khnKaiCode));

		// The thrown error reaches the caller's catch, so the table is not changed.
		if (!request(TARGET_SERVLET)) {
			// 処理結果を取得する際のエラーです。
			throw new TRequestException();
		}

		// テーブルのデータ
		JCVectorDataSource modifyDs = (JCVectorDataSource) panel.ssJournal.getDataSource();
		// cells is the live vector of the table's current data source; it is changed in place and
		// then passed to setDataList.
		Vector<Vector> cells = modifyDs.getCells();

		// 取得したデータを一行ずつ取得する
		Iterator recordIte = this.getResultList().iterator();

		// When no record is found, a warning is shown, focus goes back to the begin code and the
		// list is returned unchanged.
		if (!recordIte.hasNext()) {
			// 該当するデータが存在しません。
			panel.ctrlBeginConsolidatedItem.getField().requestFocus();
			showMessage(panel, "W00084", "C02498");
			// The unchanged list is still passed on, and modifySpreadRow still moves the
			// selection.
			return cells;
		}

		// 一覧に反映する行データ
		Vector<String> colum = new Vector<String>();
		int row = 0;
		while (recordIte.hasNext()) {

			// 一行分のデータを一つずつ取得する
			Iterator dataIte = ((List) recordIte.next()).iterator();
			// カラム位置
			int column = 0;

			while (dataIte.hasNext()) {
				// 各カラムのセル値を取得する
				colum.add(column, (String) dataIte.next());
				column++;
			}

			try {
				// Columns 15 and 16 are reformatted to the display date format; on a
				// ParseException the error is reported and the raw text is kept.
				colum.set(15, DateUtil.toYMDString(DateUtil.toYMDDate(colum.get(15))));
				colum.set(16, DateUtil.toYMDString(DateUtil.toYMDDate(colum.get(16))));

			} catch (ParseException ex) {
				errorHandler(panel.getParentFrame(), ex);
			}

			row++;
		}

		// An insert appends the row at the end, while an update replaces the row at the table's
		// current position.
		if (updKbn == INSERT_KBN) {
			// 新規の場合、行追加
			cells.add(cells.size(), colum);

		} else if (updKbn == UPD_KBN) {
			// 更新の場合、行変更
			cells.set(panel.ssJournal.getCurrentRow(), colum);
		}

		return cells;
	}

	/**
	 * 削除
	 */
	void delete() {
		try {
			// If the user declines the confirmation, nothing is sent.
			if (!super.showConfirmMessage(panel, "Q00016", "")) {
				return;
			}

			int nomRow = panel.ssJournal.getCurrentRow();
			TableDataModel model = panel.ssJournal.getDataSource();

			// スプレッドから削除対象を取得します。
			String kaiCode = (String) model.getTableDataItem(nomRow, 0);
			String khnkaiCode = (String) model.getTableDataItem(nomRow, 7);
			String kmkCode = (String) model.getTableDataItem(nomRow, 9);
			String hkmCode = (String) model.getTableDataItem(nomRow, 11);
			String ukmCode = (String) model.getTableDataItem(nomRow, 13);

			super.addSendValues("flag", "delete");
			super.addSendValues("kaiCode", kaiCode);
			super.addSendValues("khnKaiCode", khnkaiCode);
			super.addSendValues("kmkCode", kmkCode);
			super.addSendValues("hkmCode", hkmCode);
			super.addSendValues("ukmCode", ukmCode);

			// サーブレットにリクエストを送ります。
			if (!request(TARGET_SERVLET)) {
				// On a failed request the row stays in the table.
				errorHandler(panel);
				return;
			}

			// The row is removed locally only after the server has accepted the delete.
			deleteSpreadRow();

		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * 一覧から行削除
	 */
	private void deleteSpreadRow() {

		int row = panel.ssJournal.getCurrentRow();
		JCVectorDataSource deleteDs = (JCVectorDataSource) panel.ssJournal.getDataSource();
		Vector<Vector> cells = deleteDs.getCells();

		// remove(Object) deletes the first element equal to rowData by Vector equality.
		Vector rowData = cells.get(row);
		cells.remove(rowData);

		// The changed vector and row count are written back, and the source is set on the table
		// again.
		deleteDs.setCells(cells);
		deleteDs.setNumRows(cells.size());

		panel.ssJournal.setDataSource(deleteDs);

		if (cells.size() == 0) {
			panel.ssJournal.setRowSelection(-999, 0);

		} else {
			// After a delete, selection and both scroll bars go back to the first row and the left
			// edge.
			selectSpreadRow(0);
			panel.ssJournal.getVertSB().setValue(0);
			panel.ssJournal.getHorizSB().setValue(0);
		}

		// 一覧に行が存在するかで切り替える
		lockBtn(panel.ssJournal.getDataSource().getNumRows() != 0);
	}

	/**
	 * 指定したrowの行を選択する
	 * 
	 * @param row 選択する行
	 */
	private void selectSpreadRow(int row) {
		// Selects the row and moves the current cell to its column 0, so getCurrentRow then
		// returns this row.
		panel.ssJournal.setRowSelection(row, row);

		panel.ssJournal.setCurrentCell(row, 0);
	}

	/**
	 * 検索
	 * 
	 * @return 検索結果
	 */
	boolean find() {
		try {
			// 範囲指定有効時入力チェック
			if (!Util.isSmallerThen(panel.ctrlBeginConsolidatedItem.getValue(), panel.ctrlEndConsolidatedItem
				.getValue())) {
				// 開始コードが終了コード以下ではありません
				super.showMessage(panel, "W00036");
				panel.ctrlBeginConsolidatedItem.requestTextFocus();
				return false;
			}

			// Returns true only when the search found rows.
			return reflesh(); // 一覧再表示

		} catch (IOException e) {
			errorHandler(panel, e, "E00009");
		}

		// Reached only after an IOException has been reported.
		return false;
	}

	/**
	 * MyExcelイベント
	 */
	void outptExcel() {
		try {
			// If the user declines the confirmation, no report is requested.
			if (!super.showConfirmMessage(panel, "Q00011", "")) {
				return;
			}

			// 条件
			Map conds = new HashMap();
			// The conditions go to download as one map instead of through addSendValues; the
			// report gets the same range and company settings as the screen.
			conds.put("flag", "myReport");
			conds.put("kaiCode", getLoginUserCompanyCode());
			conds.put("beginCode", panel.ctrlBeginConsolidatedItem.getValue());
			conds.put("endCode", panel.ctrlEndConsolidatedItem.getValue());
			conds.put("langCode", getLoginLanguage());
			conds.put("pC_CMP_HKM_NAME", Util.avoidNull(PC_CMP_HKM_NAME));
			conds.put("pC_CMP_HKM_KBN", PC_CMP_HKM_KBN);
			conds.put("pC_CMP_UKM_NAME", Util.avoidNull(PC_CMP_UKM_NAME));
			conds.put("pC_CMP_UKM_KBN", PC_CMP_UKM_KBN);

			download(panel, TARGET_SERVLET, conds);

			panel.ctrlBeginConsolidatedItem.getField().requestFocus();

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * 再表示
	 * 
	 * @return true：一覧に値がある
	 * @throws IOException
	 */
	private boolean reflesh() throws IOException {

		try {
			// Stays true unless the result is empty.
			boolean dataExists = true;

			String kaiCode = getLoginUserCompanyCode();
			String beginCode = panel.ctrlBeginConsolidatedItem.getValue().trim();
			String endCode = panel.ctrlEndConsolidatedItem.getValue().trim();

			// サーブレットに渡す値を設定します。
			super.addSendValues("flag", "find");
			super.addSendValues("kaiCode", kaiCode);
			super.addSendValues("beginCode", Util.avoidNull(beginCode));
			super.addSendValues("endCode", Util.avoidNull(endCode));

			// サーブレットにリクエストを送ります。
			if (!request(TARGET_SERVLET)) {
				errorHandler(panel);
				return false;
			}

			// 該当データの取得
			List<List<String>> list = getResultList();

			// An empty result shows a warning but still falls through, so the table is cleared and
			// the buttons are disabled.
			if (list.isEmpty()) {
				panel.ctrlBeginConsolidatedItem.getField().requestFocus();
				showMessage(panel, "W00084", "C02498");
				dataExists = false;
			}

			// 表示内容
			Vector<Vector> cells = new Vector();
			for (List<String> datas : list) {

				Vector<String> colum = new Vector();
				// Values 0 to 14 are copied as they are, and values 15 and 16 are dates converted
				// to the display format.
				for (int i = 0; i <= 14; i++) {
					colum.add(datas.get(i));
				}

				// 開始日付
				colum.add(DateUtil.toYMDString(DateUtil.toYMDDate(datas.get(15))));
				// 終了日付
				colum.add(DateUtil.toYMDString(DateUtil.toYMDDate(datas.get(16))));

				cells.add(colum);
			}
			this.setDataList(cells);

			return dataExists;

		} catch (ParseException ex) {
			errorHandler(panel, ex);
			return false;
		}
	}

	/**
	 * 一覧に設定する
	 * 
	 * @param cells
	 */
	void setDataList(Vector cells) {

		// Each call installs a new data source; the row count comes from the vector size, and the
		// column count is fixed at 21.
		JCVectorDataSource ds = new JCVectorDataSource();
		ds.setCells(cells);
		ds.setNumColumns(21);
		ds.setNumRows(cells.size());

		panel.ssJournal.setDataSource(ds);

		// Edit, copy and delete are enabled only when at least one row is shown.
		panel.btnEdit.setEnabled(cells.size() > 0);
		panel.btnCopy.setEnabled(cells.size() > 0);
		panel.btnDelete.setEnabled(cells.size() > 0);
	}

	/**
	 * データ追加・更新実行
	 * 
	 * @param tmpMap
	 * @param isInsert
	 * @param oldKeysMap
	 * @throws IOException
	 */
	private void modify(Map tmpMap, boolean isInsert, Map oldKeysMap) throws IOException, TRequestException {

		// サーブレットにわたす値を設定します。
		super.addSendValues("flag", isInsert ? "insert" : "myUpdate");
		super.addSendValues("kaiCode", getLoginUserCompanyCode());

		super.addSendValues("khnKmkCode", (String) tmpMap.get("khnKmkCode"));
		super.addSendValues("khnHkmCode", (String) tmpMap.get("khnHkmCode"));
		super.addSendValues("khnUkmCode", (String) tmpMap.get("khnUkmCode"));
		super.addSendValues("khnKaiCode", (String) tmpMap.get("khnKaiCode"));

		super.addSendValues("kmkCode", (String) tmpMap.get("kmkCode"));
		super.addSendValues("hkmCode", (String) tmpMap.get("hkmCode"));
		super.addSendValues("ukmCode", (String) tmpMap.get("ukmCode"));
		// The dates must be Date objects in the map; they are sent as YMDHMS strings.
		super.addSendValues("strDate", DateUtil.toYMDHMSString((Date) tmpMap.get("strDate")));
		super.addSendValues("endDate", DateUtil.toYMDHMSString((Date) tmpMap.get("endDate")));

		super.addSendValues("prgID", PROGRAM_ID);
		super.addSendValues("usrID", getLoginUserID());

		// For inserts the caller passes an empty map, so every old* value here is null.
		super.addSendValues("oldkhnKaiCode", (String) oldKeysMap.get("oldkhnKaiCode"));
		super.addSendValues("oldkmkCode", (String) oldKeysMap.get("oldkmkCode"));
		super.addSendValues("oldhkmCode", (String) oldKeysMap.get("oldhkmCode"));
		super.addSendValues("oldukmCode", (String) oldKeysMap.get("oldukmCode"));

		// サーブレットにリクエストを送ります。
		if (!request(TARGET_SERVLET)) {
			// A failed request is thrown, so the caller reports it and does not redraw the row.
			throw new TRequestException();
		}
	}

	/**
	 * Sets only edit, copy and delete, and leaves the list output button as it is.
	 */
	void lockBtn(boolean boo) {
		panel.btnDelete.setEnabled(boo);
		panel.btnEdit.setEnabled(boo);
		panel.btnCopy.setEnabled(boo);
	}

	/**
	 * Unlike lockBtn, this also enables the list output button.
	 */
	void unlockBtn() {
		panel.btnDelete.setEnabled(true);
		panel.btnEdit.setEnabled(true);
		panel.btnCopy.setEnabled(true);
		panel.btnListOutput.setEnabled(true);
	}
}
