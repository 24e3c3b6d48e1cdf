/*
 * Drives a master-list screen for consolidated adjustment journalizing divisions. It searches a
 * code range on one servlet, shows the results in the panel's table, and opens an edit dialog for
 * add, edit and copy. It then sends insert, update or delete requests and patches the table in
 * place. Requests go through the base class: parameters are queued with addSendValues, sent by
 * request, and the rows are read back with getResultList. init must run before the other methods,
 * because it builds tekKbnMap and the two lookup controllers; the edit, copy and delete buttons
 * are enabled only while the table has rows.
 */
package jp.co.zaltefen.trans.account.pc.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellStyle;
import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JComponent;

import jp.co.zaltefen.trans.account.pc.common.REFAdapter;
import jp.co.zaltefen.trans.account.pc.common.REFDialogCtrl;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.except.TRequestException;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 連結調整仕訳区分マスタ のクライアント用コントローラ
 */
public class MPC0180ConsolidatedAdjustmentJournalizingDivisionMasterListPanelCtrl extends TPanelCtrlBase {

	/** プログラムID */
	private static final String PROGRAM_ID = "MPC0180";

	/** 登録区分 */
	private static int insertKbn = 0;

	/** 更新区分 */
	private static int updateKbn = 1;

	/** サーブレット名 */
	private static final String TARGET_SERVLET = "MPC0180ConsolidatedAdjustmentJournalizingDivisionMasterServlet";

	/** MPC0180ConsolidatedAdjustmentJournalizingDivisionMasterListPanelクラス */
	private MPC0180ConsolidatedAdjustmentJournalizingDivisionMasterListPanel panel;

	/** 連結調整仕訳区分Map */
	private Map tekKbnMap;

	/** REFコントローラ */
	private REFDialogCtrl ref1, ref2;

	/**
	 * コンストラクタ
	 */
	public MPC0180ConsolidatedAdjustmentJournalizingDivisionMasterListPanelCtrl() {
		try {
			// MPC0180ConsolidatedAdjustmentJournalizingDivisionMasterListPanelクラス生成
			panel = new MPC0180ConsolidatedAdjustmentJournalizingDivisionMasterListPanel(this);
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00010");
		}

		// init is queued on the event thread rather than called here, so it runs after
		// construction has finished and the panel field is set.
		EventQueue.invokeLater(new Runnable() {

			public void run() {
				init();
			}
		});
	}

	/**
	 * @see jp.co.zaltefen.trans.common.client.TPanelCtrlBase#getPanel()
	 */
	@Override
	public TPanelBusiness getPanel() {

		return panel;
	}

	/**
	 * 照会
	 * 
	 * @return true:成功
	 */
	boolean finds() {

		// Any exception from the check or from refresh is reported under E00009 and counts as a
		// failed search.
		try {
			// 開始・終了の大小チェック
			if (!Util.isSmallerThen(panel.ctrlBeginConsolidatedAdjustmentJournalizing.getValue(),
				panel.ctrlEndConsolidatedAdjustmentJournalizing.getValue())) {

				// When Util.isSmallerThen rejects the begin/end pair, the user is warned and no
				// request is sent.
				super.showMessage(panel, "W00036", "");

				// 先頭項目へフォーカスをあてる
				panel.ctrlBeginConsolidatedAdjustmentJournalizing.requestTextFocus();
				return false;
			}

			// The result is true only when the search returned at least one row.
			return refresh();

		} catch (Exception e) {
			errorHandler(panel, e, "E00009");
			return false;
		}
	}

	/**
	 * 「追加」ボタン呼出処理
	 */
	void insert() {
		try {
			// ダイアログオープン
			MPC0180ConsolidatedAdjustmentJournalizingDivisionMasterEditDialogCtrl dialog = new MPC0180ConsolidatedAdjustmentJournalizingDivisionMasterEditDialogCtrl(
				panel.getParentFrame(),
				"C01698");

			// Gives the dialog the same code-to-name map used for the table, in its insertion
			// order.
			dialog.setSelectedMap(tekKbnMap);
			dialog.show();

			// A cancelled dialog leaves both server and table untouched.
			if (!dialog.isSettle()) {
				return;
			}
			// 登録または更新を転送
			modify(dialog.getDataList(), true);
			// isModified is set by modify, which has already reported the failure, so the table is
			// only refreshed after a successful request.
			if (!isModified) {
				return;
			}

			// スプレッド更新
			modifySpreadRow(dialog.getDataList().get("tekCode").toString(), insertKbn);

		} catch (Exception e) {
			errorHandler(panel, e, "E00009");
		}
	}

	/**
	 * 「修正」ボタン呼出処理
	 */
	void update() {
		try {

			// ダイアログオープン
			MPC0180ConsolidatedAdjustmentJournalizingDivisionMasterEditDialogCtrl dialog = new MPC0180ConsolidatedAdjustmentJournalizingDivisionMasterEditDialogCtrl(
				panel.getParentFrame(),
				"C00977");

			dialog.setSelectedMap(tekKbnMap);

			// The dates are parsed back from the table text, so a row showing "(Error)" throws
			// here and ends in the catch block without opening the dialog.
			Map map = getSelectedRecord();
			dialog.setValues(map);
			dialog.show();

			if (!dialog.isSettle()) {
				return;
			}
			// 登録または更新を転送
			modify(dialog.getDataList(), false);
			if (!isModified) {
				return;
			}

			// スプレッド更新
			modifySpreadRow(dialog.getDataList().get("tekCode").toString(), updateKbn);

		} catch (Exception e) {
			errorHandler(panel, e, "E00009");
		}
	}

	/**
	 * 「複写」処理
	 */
	public void copy() {
		try {
			// ダイアログオープン
			MPC0180ConsolidatedAdjustmentJournalizingDivisionMasterEditDialogCtrl dialog = new MPC0180ConsolidatedAdjustmentJournalizingDivisionMasterEditDialogCtrl(
				panel.getParentFrame(),
				"C01738");

			dialog.setSelectedMap(tekKbnMap);
			// Copy pre-fills the dialog from the selected row but sends an insert and appends a
			// new row, unlike update, which replaces the current row.
			Map map = getSelectedRecord();
			dialog.setValues(map);
			dialog.show();

			if (!dialog.isSettle()) {
				return;
			}
			// 登録または更新を転送
			modify(dialog.getDataList(), true);
			if (!isModified) {
				return;
			}

			// スプレッド更新
			modifySpreadRow(dialog.getDataList().get("tekCode").toString(), insertKbn);

		} catch (Exception e) {
			errorHandler(panel, e, "E00009");
		}
	}

	/**
	 * スプレッド 行更新
	 * 
	 * @param tekCode 摘要CODE
	 * @param updKbn 登録区分
	 * @throws TRequestException 参照エラー
	 * @throws IOException 入出力例外
	 */
	private void modifySpreadRow(String tekCode, int updKbn) throws TRequestException, IOException {

		// The server is queried again for the saved code alone, and that record is merged into the
		// live cell vector before it is redisplayed.
		Vector<Vector> cells = setModifyCell(tekCode, updKbn);
		TTable ssPanelSpread = panel.ssJournal;
		// The current row is read before the data source is replaced; an update re-selects and
		// scrolls to it.
		int row = ssPanelSpread.getCurrentRow();

		setDataList(cells);

		// 更新後に表にデータがない場合
		if (cells.size() == 0) {
			ssPanelSpread.setRowSelection(-999, 0);
		} else {
			if (updKbn == insertKbn) {
				// 登録
				if (cells.size() != 1) {
					// An insert always lands at the end, so the last row is selected. The scroll
					// offset is row index times the pixel height of the previously current row:
					// index 9 with 20-pixel rows gives 180.
					int lastRow = cells.size() - 1;
					selectSpreadRow(lastRow);

					ssPanelSpread.getVertSB().setValue(lastRow * ssPanelSpread.getPixelHeight(row));

				} else {
					selectSpreadRow(0);
				}
			} else if (updKbn == updateKbn) {
				// 修正
				selectSpreadRow(row);
				// After an edit the same row stays selected and is scrolled to with the same
				// index-times-row-height offset.
				ssPanelSpread.getVertSB().setValue(row * ssPanelSpread.getPixelHeight(row));
			}
			ssPanelSpread.getHorizSB().setValue(0);
		}
		// Button state follows the row count of the displayed data source after the update.
		lockBtn(panel.ssJournal.getDataSource().getNumRows() != 0);
	}

	/**
	 * ボタン使用可否設定
	 * 
	 * @param b true:使用可
	 */
	void lockBtn(boolean b) {
		panel.btnDelete.setEnabled(b);
		panel.btnEdit.setEnabled(b);
		panel.btnCopy.setEnabled(b);
	}

	/**
	 * 更新するセルを設定
	 * 
	 * @param tekCode 摘要CODE
	 * @param updKbn 登録区分
	 * @return Vector データ設定後のベクター
	 * @throws TRequestException
	 * @throws IOException
	 */
	private Vector<Vector> setModifyCell(String tekCode, int updKbn) throws IOException, TRequestException {

		// Begin and end codes are both set to the one saved code, so the search targets only that
		// code.
		String kaiCode = getLoginUserCompanyCode();

		addSendValues("flag", "find");
		addSendValues("kaiCode", kaiCode);
		addSendValues("beginTekCode", Util.avoidNull(tekCode));
		addSendValues("endTekCode", Util.avoidNull(tekCode));

		if (!request(TARGET_SERVLET)) {
			throw new TRequestException();
		}

		// This is the table's own cell vector, changed in place; the same vector is then handed
		// back to setDataList.
		JCVectorDataSource modifyDs = (JCVectorDataSource) panel.ssJournal.getDataSource();
		Vector<Vector> cells = modifyDs.getCells();

		Iterator recordIte = getResultList().iterator();

		// If the fresh search finds nothing, the user is warned and the table is left as it was.
		if (!recordIte.hasNext()) {
			// When the fresh search finds nothing, the user is warned and the cells are returned
			// unchanged.
			showMessage(panel, "W00084", "C10286");
			panel.ctrlBeginConsolidatedAdjustmentJournalizing.requestTextFocus();
			return cells;
		}

		Vector record = new Vector();
		int row = 0;

		// Each result row is reshaped exactly as in refresh: dates normalized, division code moved
		// and its display name put in column 3.
		while (recordIte.hasNext()) {
			List data = (List) recordIte.next();
			Iterator dataIte = data.iterator();
			int column = 0;

			while (dataIte.hasNext()) {
				record.add(column, dataIte.next());
				column++;
			}
			// 日付のフォーマット
			try {
				// Columns 4 and 5 hold the start and end dates; text that does not parse is shown
				// as "(Error)" rather than aborting the row.
				Date strDate = DateUtil.toYMDDate((String) record.get(4));
				record.set(4, DateUtil.toYMDString(strDate));
			} catch (ParseException ex) {
				record.set(4, "(Error)");
			}

			try {
				Date endDate = DateUtil.toYMDDate((String) record.get(5));
				record.set(5, DateUtil.toYMDString(endDate));
			} catch (ParseException ex) {
				record.set(5, "(Error)");
			}

			// 連結調整仕訳区分をcodeとnameに分割
			String tekKbnValue = (String) record.get(3);
			// Codes other than the two entries put in init give null here, so column 3 shows
			// nothing for them.
			String tekKbnString = (String) tekKbnMap.get(tekKbnValue);

			// With six server fields, for example [kai, code, name, "01", start, end], the two
			// adds give [kai, code, name, "01", start, end, "01", 3]. The set then puts the name
			// for "01" in column 3. getSelectedRecord reads the raw code back from column 6.
			record.add(Integer.valueOf(3));
			record.add(6, tekKbnValue);
			record.set(3, tekKbnString);

			row++;
		}
		// 登録の時は一番後ろに追加、修正の時は選択行を置き換える
		if (updKbn == insertKbn) {
			// An insert appends at the end, which modifySpreadRow relies on when it selects the
			// last row.
			cells.add(cells.size(), record);
		} else if (updKbn == updateKbn) {
			// An update overwrites the table's current row, so the selection must not move while
			// the dialog is open.
			cells.set(panel.ssJournal.getCurrentRow(), record);
		}

		return cells;
	}

	/**
	 * 初期化
	 */
	void init() {
		// 削除ボタン初期化
		panel.btnDelete.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ev) {
				delete();
			}
		});

		// 開始LINK
		ref1 = new REFDialogCtrl(panel.ctrlBeginConsolidatedAdjustmentJournalizing, panel.getParentFrame());
		ref1.setTargetServlet(TARGET_SERVLET);
		ref1.setTitleID(getWord("C10312") + getWord("C00500"));
		ref1.setColumnLabels("C10054", "C10055", null);
		ref1.setShowsMsgOnError(false);
		ref1.setREFListener(new REFAdapter() {

			@Override
			public Map primaryKeysAppending() {
				// The begin-code lookup sends the company and the end field's current text, so the
				// server can limit the list by the other bound; ref2 does the mirror image with
				// beginCode.
				Map keys = new HashMap();
				keys.put("kaiCode", getLoginUserCompanyCode());
				keys.put("endCode", panel.ctrlEndConsolidatedAdjustmentJournalizing.getField().getText());
				return keys;
			}
		});

		panel.ctrlBeginConsolidatedAdjustmentJournalizing.setInputVerifier(new TInputVerifier() {

			// Committing the field refreshes the shown name from the server and always accepts the
			// input.
			public boolean verifyCommit(JComponent comp) {
				ref1.refreshName();
				return true;
			}
		});

		// 終了LINK
		ref2 = new REFDialogCtrl(panel.ctrlEndConsolidatedAdjustmentJournalizing, panel.getParentFrame());
		ref2.setTargetServlet(TARGET_SERVLET);
		ref2.setTitleID(getWord("C10312") + getWord("C00500"));
		ref2.setColumnLabels("C10054", "C10055", null);
		ref2.setShowsMsgOnError(false);
		ref2.setREFListener(new REFAdapter() {

			@Override
			public Map primaryKeysAppending() {
				Map keys = new HashMap();
				keys.put("kaiCode", getLoginUserCompanyCode());
				keys.put("beginCode", panel.ctrlBeginConsolidatedAdjustmentJournalizing.getField().getText());
				return keys;
			}
		});

		panel.ctrlEndConsolidatedAdjustmentJournalizing.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				ref2.refreshName();
				return true;
			}
		});

		// 連結調整仕訳区分をマップに設定
		tekKbnMap = new LinkedHashMap();
		tekKbnMap.put("00", getWord("C00219"));
		tekKbnMap.put("01", getWord("C00317"));

		// ボタン使用可否設定
		panel.btnCopy.setEnabled(false);
		panel.btnDelete.setEnabled(false);
		panel.btnEdit.setEnabled(false);

	}

	/** 該当データの件数 */
	private int count = 0;

	/** 登録・更新の成否 */
	private boolean isModified = false;

	/**
	 * リロードします.
	 * 
	 * @return 該当データが存在する場合true
	 * @throws IOException
	 */
	private boolean refresh() throws IOException {

		boolean isSuccess = true;

		addSendValues("flag", "find");
		addSendValues("kaiCode", getLoginUserCompanyCode());
		addSendValues("beginTekCode", Util.avoidNull(panel.ctrlBeginConsolidatedAdjustmentJournalizing.getValue()));
		addSendValues("endTekCode", Util.avoidNull(panel.ctrlEndConsolidatedAdjustmentJournalizing.getValue()));

		if (!request(TARGET_SERVLET)) {
			errorHandler(panel);
			return false;
		}

		// A new vector replaces the whole table, unlike setModifyCell, which edits the existing
		// one.
		Vector cells = new Vector();
		Iterator recordIte = getResultList().iterator();
		int row = 0;

		while (recordIte.hasNext()) {
			List data = (List) recordIte.next();
			Iterator dataIte = data.iterator();
			Vector record = new Vector();
			int column = 0;

			while (dataIte.hasNext()) {
				record.add(column, dataIte.next());
				column++;
			}
			// 日付のフォーマット
			try {
				Date strDate = DateUtil.toYMDDate((String) record.get(4));
				record.set(4, DateUtil.toYMDString(strDate));
			} catch (ParseException ex) {
				record.set(4, "(Error)");
			}

			try {
				Date endDate = DateUtil.toYMDDate((String) record.get(5));
				record.set(5, DateUtil.toYMDString(endDate));
			} catch (ParseException ex) {
				record.set(5, "(Error)");
			}

			// 連結調整仕訳区分をcodeとnameに分割
			String tekKbnValue = (String) record.get(3);
			String tekKbnString = (String) tekKbnMap.get(tekKbnValue);

			record.add(Integer.valueOf(3));
			record.add(6, tekKbnValue);
			record.set(3, tekKbnString);

			cells.add(row, record);
			row++;
		}

		// The table is replaced before the emptiness check, so a search with no hits also clears
		// the old rows.
		setDataList(cells);
		count = cells.size();

		// 該当データが存在しない場合
		isSuccess = count > 0;
		if (!isSuccess) {
			showMessage(panel, "W00084", "C10286");
			panel.ctrlBeginConsolidatedAdjustmentJournalizing.requestTextFocus();
		}
		return isSuccess;
	}

	/**
	 * スプレッドにデータをマッピングする
	 * 
	 * @param cells
	 */
	private void setDataList(Vector cells) {

		// The panel's single data source is reused for every load and re-attached to the table.
		panel.ds.setCells(cells);
		panel.ds.setNumRows(cells.size());

		// スプレッドに検索結果を設定
		panel.ssJournal.setDataSource(panel.ds);

		// カラム位置調整
		CellStyleModel defaultStyle = panel.ssJournal.getDefaultCellStyle();

		// 中央寄せ
		JCCellStyle centerStyle = new JCCellStyle(defaultStyle);
		// Alignment 0 is SwingConstants.CENTER; the style is applied to columns 3 to 5, the
		// division name and the two dates.
		centerStyle.setHorizontalAlignment(0);
		// 摘要区分
		panel.ssJournal.setCellStyle(-997, 3, centerStyle);
		// 適用開始日
		panel.ssJournal.setCellStyle(-997, 4, centerStyle);
		// 適用終了日
		panel.ssJournal.setCellStyle(-997, 5, centerStyle);

		// Edit, copy and delete need a row to act on, so they follow whether any rows were loaded.
		panel.btnCopy.setEnabled(cells.size() > 0);
		panel.btnDelete.setEnabled(cells.size() > 0);
		panel.btnEdit.setEnabled(cells.size() > 0);
	}

	/**
	 * 選択行の行データをMapの形式で返す
	 * 
	 * @return 行データを持つMap
	 * @throws ParseException
	 */
	private Map getSelectedRecord() throws ParseException {

		// Reads the current row's cells. Column 6, not 3, gives the raw division code, and columns
		// 4 and 5 are parsed back into Date objects for the dialog.
		int nomRow = panel.ssJournal.getCurrentRow();
		TableDataModel model = panel.ssJournal.getDataSource();

		Map map = new HashMap();
		map.put("tekCode", model.getTableDataItem(nomRow, 1));
		map.put("tekName", model.getTableDataItem(nomRow, 2));
		map.put("tekKbn", model.getTableDataItem(nomRow, 6));
		map.put("strDate", DateUtil.toYMDDate((String) model.getTableDataItem(nomRow, 4)));
		map.put("endDate", DateUtil.toYMDDate((String) model.getTableDataItem(nomRow, 5)));

		return map;
	}

	/**
	 * 登録処理
	 * 
	 * @param map データマップ
	 * @param isInsert true:新規登録
	 * @throws IOException
	 */
	private void modify(Map map, boolean isInsert) throws IOException {

		// The dates are sent with toYMDHMSString, while the table shows them with toYMDString.
		addSendValues("flag", isInsert ? "insert" : "update");
		addSendValues("kaiCode", getLoginUserCompanyCode());
		addSendValues("tekCode", (String) map.get("tekCode"));
		addSendValues("tekName", (String) map.get("tekName"));
		addSendValues("tekKbn", (String) map.get("tekKbn"));
		addSendValues("strDate", DateUtil.toYMDHMSString((Date) map.get("strDate")));
		addSendValues("endDate", DateUtil.toYMDHMSString((Date) map.get("endDate")));
		addSendValues("prgID", PROGRAM_ID);

		// The outcome is stored rather than returned; callers check isModified after this method.
		isModified = request(TARGET_SERVLET);
		if (!isModified) {
			errorHandler(panel);
		}
	}

	/**
	 * 選択中のレコードを削除する
	 */
	void delete() {

		// Nothing is sent unless the user confirms the delete prompt.
		if (showConfirmMessage(panel, "Q00016", "")) {
			try {
				int nomRow = panel.ssJournal.getCurrentRow();
				TableDataModel model = panel.ssJournal.getDataSource();
				// The company code comes from column 0 of the row, not from the login, and is sent
				// with the row's code as the delete key.
				String kaiCode = (String) model.getTableDataItem(nomRow, 0);
				String tekCode = (String) model.getTableDataItem(nomRow, 1);

				addSendValues("flag", "delete");
				addSendValues("kaiCode", kaiCode);
				addSendValues("tekCode", tekCode);

				if (request(TARGET_SERVLET)) {

					// After a successful delete the row is removed locally, without another
					// search.
					deleteSpreadRow();
				} else {
					errorHandler(panel);
				}
			} catch (IOException e) {

				errorHandler(panel, e, "E00009");
			}
		}
	}

	/**
	 * スプレッドから選択行データを削除する
	 */
	private void deleteSpreadRow() {

		int row = panel.ssJournal.getCurrentRow();

		JCVectorDataSource deleteDs = (JCVectorDataSource) panel.ssJournal.getDataSource();

		Vector<Vector> cells = deleteDs.getCells();
		Vector rowData = cells.get(row);

		// The setCells and setNumRows calls that follow keep the data source's row count in step
		// with the shortened vector.
		cells.remove(rowData);
		deleteDs.setCells(cells);
		deleteDs.setNumRows(cells.size());

		// スプレッドに検索結果を設定
		panel.ssJournal.setDataSource(deleteDs);

		// 更新後に表にデータがない場合
		if (cells.size() == 0) {
			panel.ssJournal.setRowSelection(-999, 0);
		} else {
			// After a delete, the first row is selected and both scrollbars return to the start.
			selectSpreadRow(0);
			panel.ssJournal.getVertSB().setValue(0);
			panel.ssJournal.getHorizSB().setValue(0);
		}

		lockBtn(panel.ssJournal.getDataSource().getNumRows() != 0);
	}

	/**
	 * スプレッドのrow行を選択行とする
	 * 
	 * @param row
	 */
	private void selectSpreadRow(int row) {

		// Sets the row selection and moves the current cell to column 0 of that row, so
		// getCurrentRow returns it later.
		panel.ssJournal.setRowSelection(row, row);
		panel.ssJournal.setCurrentCell(row, 0);
	}

	/**
	 * Excel出力.
	 */
	void outptExcel() {

		if (!showConfirmMessage(panel, "Q00011", "")) {
			return;
		}

		try {
			// Focus moves to the begin field before the range values are read.
			panel.ctrlBeginConsolidatedAdjustmentJournalizing.getField().requestFocus();

			// The report parameters go to download as a map, not through addSendValues. They add
			// the login language, and unlike refresh the range values are sent without avoidNull.
			Map params = new HashMap();
			params.put("flag", "report");
			params.put("langCode", getLoginLanguage());
			params.put("kaiCode", getLoginUserCompanyCode());
			params.put("beginTekCode", panel.ctrlBeginConsolidatedAdjustmentJournalizing.getValue());
			params.put("endTekCode", panel.ctrlEndConsolidatedAdjustmentJournalizing.getValue());

			download(panel, TARGET_SERVLET, params);
		} catch (Exception e) {
			errorHandler(panel, e, "E00009");

		}
	}
}
