/*
 * Drives a list screen whose table rows hold a code, name, kana name, form, start date and end
 * date. A search sends a "find" request for the code range typed on the panel and loads the
 * returned rows into the panel's table. Insert, update and copy open an edit dialog. Once the
 * dialog is settled, they query the server again for only the saved code and put that row into the
 * table's existing cell vector. Delete sends a "delete" request and then removes the current row
 * locally. After each of these, lockBtn enables the row-bound buttons only when the table has
 * rows.
 */
package jp.co.zaltefen.trans.account.ar.ui;

import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.io.IOException;
import java.text.ParseException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.except.ClientErrorHandler;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.except.TRequestException;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 請求区分マスタのコントローラクラス
 */
public class MR0020RequestDivisionMasterListPanelCtrl extends TPanelCtrlBase {

	/** パネル */
	protected MR0020RequestDivisionMasterListPanel panel;

	/** 登録 */
	private static int INSERT_KBN = 0;

	/** 変更 */
	private static int UPD_KBN = 1;

	/** 検索サーブレット名 */
	private static final String FINDNAME_SERVLET = "ARCodeRefServlet";

	/** サーブレット名 */
	private static final String TRAGET_SERVLET = "MR0020RequestDivisionMstServlet";

	/** 会社コード */
	private static String strKaiCode = "";

	/**
	 * コンストラクタ
	 */
	public MR0020RequestDivisionMasterListPanelCtrl() {
		try {
			// The panel is built first because lockBtn and every other method reach the widgets
			// through it. The buttons start disabled until a search returns rows.
			this.panel = new MR0020RequestDivisionMasterListPanel(this);

			lockBtn(false);

			// Stored in a static field, so all instances share the last value read. Searches use
			// it, while delete and the Excel export call getLoginUserCompanyCode again.
			strKaiCode = getLoginUserCompanyCode();

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00010");
		}
	}

	/**
	 * パネルの取得
	 *
	 * @return パネルクラス
	 */
	public TPanelBusiness getPanel() {
		return panel;
	}

	/**
	 * ボタンの使用可否を設定する
	 *
	 * @param boo true:ボタンを使用可能にする false:ボタンを使用不可にする
	 */
	void lockBtn(boolean boo) {

		// Delete, edit and copy each act on the table's current row, so they are switched
		// together. No other button is touched here.
		panel.btnDelete.setEnabled(boo);

		panel.btnEdit.setEnabled(boo);

		panel.btnCopy.setEnabled(boo);
	}

	/**
	 * 画面Refresh
	 *
	 * @throws IOException
	 */
	private void reflesh() throws IOException {

		// Both bounds are trimmed before sending, while checkDialog compares the untrimmed values.
		String beginReasonCode = panel.ctrlBeginRequestDivision.getValue().trim();

		String endReasonCode = panel.ctrlEndRequestDivision.getValue().trim();

		// Send values build up in the base class, so they are cleared before the search parameters
		// are added.
		super.clearSendValues();

		super.addSendValues("flag", "find");
		super.addSendValues("kaiCode", strKaiCode);
		super.addSendValues("beginReasonCode", beginReasonCode);
		super.addSendValues("endReasonCode", endReasonCode);

		// When request returns false, errorHandler(panel) reports it and the table keeps its
		// previous rows.
		boolean rt = super.request(MR0020RequestDivisionMasterListPanelCtrl.TRAGET_SERVLET);
		if (!rt) {
			errorHandler(this.panel);
			return;
		}

		// A new vector is built, so the search result replaces the whole table content.
		Vector<Vector> cells = new Vector<Vector>(); // クリア

		Iterator resultIte = super.getResultList().iterator();

		// 行の位置
		int row = 0;

		while (resultIte.hasNext()) {

			Iterator colIte = ((List) resultIte.next()).iterator();

			Vector<String> colum = new Vector<String>();

			// setSize pads the row with nulls so set(index) works. Slot 6 is never written, and a
			// result row with fewer than six values leaves its trailing slots null.
			colum.setSize(7);

			// 請求区分
			if (colIte.hasNext()) {
				// The result columns are read in order: code, name, kana name, form, start date,
				// end date.
				colum.set(0, (String) colIte.next());
			}

			// 請求区分名称
			if (colIte.hasNext()) {
				colum.set(1, (String) colIte.next());
			}

			// 請求区分名称(カナ)
			if (colIte.hasNext()) {
				colum.set(2, (String) colIte.next());
			}

			// 請求形態
			if (colIte.hasNext()) {
				colum.set(3, (String) colIte.next());
			}

			// 開始日
			if (colIte.hasNext()) {
				try {
					// The date is parsed and formatted again to get the YMD display form. On a
					// ParseException the error is reported, the cell stays null and the row is
					// still added.
					colum.set(4, DateUtil.toYMDString(DateUtil.toYMDDate(((String) colIte.next()))));
				} catch (ParseException e) {
					ClientErrorHandler.handledException(e);
				}
			}

			// 終了日
			if (colIte.hasNext()) {
				try {
					colum.set(5, DateUtil.toYMDString(DateUtil.toYMDDate(((String) colIte.next()))));
				} catch (ParseException e) {
					ClientErrorHandler.handledException(e);
				}
			}

			// Here row always equals cells.size(), so this appends.
			cells.add(row, colum);

			++row;
		}

		setDataList(cells);

		// With zero rows the row-bound buttons are disabled. Otherwise they are enabled.
		lockBtn(panel.ssJournal.getDataSource().getNumRows() == 0 ? false : true);
	}

	/**
	 * データをセットする
	 *
	 * @param cells
	 */
	void setDataList(Vector cells) {

		// setNumRows must follow setCells so the data source's row count matches the new vector.
		// Only then is the source given to the table.
		panel.ds.setCells(cells);

		panel.ds.setNumRows(cells.size());

		panel.ssJournal.setVisibleRows(20);

		panel.ssJournal.setDataSource(panel.ds);

		// The first row and cell are selected so edit, copy and delete have a current row.
		panel.ssJournal.setRowSelection(0, 0);

		panel.ssJournal.setCurrentCell(0, 0);
	}

	/**
	 * 「検索」ボタン押下処理
	 *
	 * @return 処理結果
	 */
	boolean find() {
		try {
			// 入力チェック
			if (!checkDialog()) {
				return false;
			}

			// On a request failure, reflesh returns after reporting the error, and the row checks
			// below then see the table's previous contents.
			reflesh();

			lockBtn(panel.ssJournal.getDataSource().getNumRows() == 0 ? false : true);

			// Example: 0 rows shows W00084 and returns false, 120 rows returns true, and 70000
			// rows stay loaded but W00213 is shown and false is returned.
			if (panel.ssJournal.getDataSource().getNumRows() == 0) {
				super.showMessage(panel, "W00084", getWord("C10235"));
				return false;
			} else if (panel.ssJournal.getDataSource().getNumRows() < 65535) {
				// 処理終了
				return true;
			}

			// 65535件以上の場合、件数を減らすように促す
			super.showMessage(panel, "W00213");
			return false;
		} catch (IOException e) {
			// The row-bound buttons are disabled before the I/O error is shown.
			lockBtn(false);
			errorHandler(panel.getParentFrame(), e, "E00009");
		}

		return true;
	}

	/**
	 * 画面上で変更された内容をチェックする
	 *
	 * @return true:正常 false:エラー
	 */
	boolean checkDialog() {
		// 範囲の指定を確認
		if (!Util.isSmallerThen(panel.ctrlBeginRequestDivision.getValue(), panel.ctrlEndRequestDivision.getValue())) {
			// When Util.isSmallerThen rejects the begin/end pair, the warning is shown and focus
			// goes back to the begin field.
			super.showMessage(panel, "W00036", "C10092");
			panel.ctrlBeginRequestDivision.requestTextFocus();
			return false;
		}

		return true;
	}

	/**
	 * 確認ダイアログコントローラ生成
	 *
	 * @param titleId ダイアログタイトルのワードID
	 * @return 請求区分確認ダイアログコントローラ
	 */
	protected MR0020RequestDivisionMasterEditDialogCtrl createDialogCtrl(String titleId) {
		// Protected, so a subclass can supply another dialog controller. Each caller passes its
		// own title word ID: insert, update and copy use different ones.
		return new MR0020RequestDivisionMasterEditDialogCtrl(panel.getParentFrame(), titleId);
	}

	/**
	 * 「登録」ボタン押下処理
	 */
	void insert() {

		try {

			MR0020RequestDivisionMasterEditDialogCtrl dialog = createDialogCtrl("C01698");

			dialog.show();

			// When the dialog is not settled, the table is left untouched.
			if (!dialog.isSettle()) {
				return;
			}
			// Only the code comes back from the dialog. The row itself is fetched from the server
			// and appended at the end of the table.
			modifySpreadRow(dialog.getDataList().get("seiKbn").toString(), INSERT_KBN);

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");

		}
	}

	/**
	 * 「変更」ボタン押下処理
	 */
	void update() {

		try {

			MR0020RequestDivisionMasterEditDialogCtrl dialog = createDialogCtrl("C00977");

			// 選択された行を取得
			int nomRow = panel.ssJournal.getCurrentRow();

			TableDataModel model = panel.ssJournal.getDataSource();

			Map<String, Object> map = new TreeMap<String, Object>();

			// The values come from columns 0–5 of the current row, under the same keys that
			// modifySpreadRow later reads back ("seiKbn").
			map.put("seiKbn", model.getTableDataItem(nomRow, 0));
			map.put("seiName", model.getTableDataItem(nomRow, 1));
			map.put("seiNameK", model.getTableDataItem(nomRow, 2));
			map.put("seiFormDir", model.getTableDataItem(nomRow, 3));
			map.put("strDate", model.getTableDataItem(nomRow, 4));
			map.put("endDate", model.getTableDataItem(nomRow, 5));
			map.put("flag", "update");

			// パターン：更新
			dialog.IS_INSERT = false;

			// IS_INSERT is set before the values are handed over, and the "update" flag travels in
			// the same map.
			dialog.setValues(map);

			dialog.show();

			if (!dialog.isSettle()) {
				return;
			}

			// UPD_KBN makes setModifyCell overwrite the cells at the table's current row instead
			// of appending.
			modifySpreadRow(dialog.getDataList().get("seiKbn").toString(), UPD_KBN);

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "W00083");
		}
	}

	/**
	 * 「複製」ボタン押下処理
	 */
	public void copy() {
		try {
			MR0020RequestDivisionMasterEditDialogCtrl dialog = createDialogCtrl("C01738");

			// 選択された行を取得
			int nomRow = panel.ssJournal.getCurrentRow();

			TableDataModel model = panel.ssJournal.getDataSource();

			Map<String, Object> map = new TreeMap<String, Object>();

			map.put("seiKbn", model.getTableDataItem(nomRow, 0));
			map.put("seiName", model.getTableDataItem(nomRow, 1));
			map.put("seiNameK", model.getTableDataItem(nomRow, 2));
			map.put("seiFormDir", model.getTableDataItem(nomRow, 3));
			map.put("strDate", model.getTableDataItem(nomRow, 4));
			map.put("endDate", model.getTableDataItem(nomRow, 5));
			// Copy fills the dialog with the selected row's values but marks it as an insert, so
			// the saved result is added as a new row.
			map.put("flag", "insert");

			// パターン：登録
			dialog.IS_INSERT = true;

			dialog.setValues(map);

			dialog.show();

			if (!dialog.isSettle()) {
				return;
			}

			// The copied record is appended like an insert.
			modifySpreadRow(dialog.getDataList().get("seiKbn").toString(), INSERT_KBN);

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * スプレッド行の追加・変更処理
	 *
	 * @param reasonCode
	 * @param updKbn
	 * @throws TRequestException
	 * @throws IOException
	 */
	private void modifySpreadRow(String reasonCode, int updKbn) throws TRequestException, IOException {

		Vector<Vector> cells = setModifyCell(reasonCode, updKbn);

		TTable ssPanelSpread = panel.ssJournal;

		// The current row is read before setDataList, because setDataList moves the current cell
		// to (0, 0).
		int row = ssPanelSpread.getCurrentRow();

		setDataList(cells);

		if (cells.size() == 0) {

			// With no rows left, the selection is set to row -999 instead of an existing row.
			ssPanelSpread.setRowSelection(-999, 0);
		} else {

			// 入力区分がINSERTの場合
			if (updKbn == INSERT_KBN) {

				if (cells.size() != 1) {

					// Example: after an insert leaves 5 rows, row 4 is selected and the vertical
					// scrollbar is set to 4 times the pixel height of the previously current row.
					int lastRow = cells.size() - 1;
					selectSpreadRow(lastRow);

					ssPanelSpread.getVertSB().setValue(lastRow * ssPanelSpread.getPixelHeight(row));
				} else {

					selectSpreadRow(0);
				}
			} else if (updKbn == UPD_KBN) {

				// An update keeps the same row selected and scrolls to it with the same height
				// calculation.
				selectSpreadRow(row);

				ssPanelSpread.getVertSB().setValue(row * ssPanelSpread.getPixelHeight(row));
			}

			// The horizontal scroll goes back to the left edge in both cases.
			ssPanelSpread.getHorizSB().setValue(0);
		}

		lockBtn(panel.ssJournal.getDataSource().getNumRows() == 0 ? false : true);
	}

	/**
	 * 内部変数の設定
	 *
	 * @param reasonCode
	 * @param updKbn
	 * @return 内部変数
	 * @throws IOException
	 * @throws TRequestException
	 */
	private Vector<Vector> setModifyCell(String reasonCode, int updKbn) throws IOException, TRequestException {

		// Begin and end are both set to the saved code, so the server returns only that code's
		// rows.
		super.addSendValues("flag", "find");
		super.addSendValues("kaiCode", strKaiCode);
		super.addSendValues("beginReasonCode", reasonCode);
		super.addSendValues("endReasonCode", reasonCode);

		// A failed request raises TRequestException, which the calling insert, update or copy
		// catches and reports.
		if (!request(TRAGET_SERVLET)) {
			throw new TRequestException();
		}

		JCVectorDataSource modifyDs = (JCVectorDataSource) panel.ssJournal.getDataSource();

		// The rows are taken from the table's current data source, and the saved row is added to
		// this vector.
		Vector<Vector> cells = modifyDs.getCells();

		Iterator resultIte = super.getResultList().iterator();

		if (!resultIte.hasNext()) {
			// A warning is shown when the lookup returns nothing, and processing continues.
			super.showMessage(panel, "W00084", getWord("C10235"));
		}

		// One vector is reused for every result row, so each pass overwrites the same slots and
		// the values of the last row remain.
		Vector<String> colum = new Vector<String>();

		// 行の位置
		int row = 0;

		while (resultIte.hasNext()) {

			Iterator colIte = ((List) resultIte.next()).iterator();

			colum.setSize(7);

			// 請求区分
			if (colIte.hasNext()) {
				colum.set(0, (String) colIte.next());
			}

			// 請求区分名称
			if (colIte.hasNext()) {
				colum.set(1, (String) colIte.next());
			}

			// 請求区分名称(カナ)
			if (colIte.hasNext()) {
				colum.set(2, (String) colIte.next());
			}

			// 請求形態
			if (colIte.hasNext()) {
				colum.set(3, (String) colIte.next());
			}

			// 開始日
			if (colIte.hasNext()) {
				try {
					colum.set(4, DateUtil.toYMDString(DateUtil.toYMDDate((String) colIte.next())));
				} catch (ParseException e) {
					ClientErrorHandler.handledException(e);
				}
			}

			// 終了日
			if (colIte.hasNext()) {
				try {
					colum.set(5, DateUtil.toYMDString(DateUtil.toYMDDate((String) colIte.next())));
				} catch (ParseException e) {
					ClientErrorHandler.handledException(e);
				}
			}

			++row;
		}

		if (updKbn == INSERT_KBN) {
			// An insert appends at the end, and an update replaces the element at the table's
			// current row index.
			cells.add(cells.size(), colum);
		} else if (updKbn == UPD_KBN) {
			cells.set(panel.ssJournal.getCurrentRow(), colum);
		}

		return cells;
	}

	/**
	 * 「削除」ボタン押下処理
	 */
	void delete() {

		try {

			// When the confirmation is declined, nothing is sent.
			if (!showConfirmMessage(panel.getParentFrame(), "Q00016")) {
				return;
			}

			// 選択された行を取得
			int nomRow = panel.ssJournal.getCurrentRow();

			TableDataModel model = panel.ssJournal.getDataSource();

			// The code in column 0 of the current row is the key sent to the server.
			String seiKbn = (String) model.getTableDataItem(nomRow, 0);

			super.clearSendValues();

			super.addSendValues("flag", "delete");
			super.addSendValues("kaiCode", getLoginUserCompanyCode());// 会社コード
			super.addSendValues("seiKbn", seiKbn);

			boolean rt = super.request(TRAGET_SERVLET);
			if (!rt) {
				errorHandler(panel);
				return;
			}

			// The row is removed locally only after the server request succeeds, without a new
			// search.
			deleteSpreadRow();

		} catch (IOException e) {

			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * スプレッド行の削除処理
	 */
	private void deleteSpreadRow() {

		int row = panel.ssJournal.getCurrentRow();

		JCVectorDataSource deleteDs = (JCVectorDataSource) panel.ssJournal.getDataSource();

		Vector<Vector> cells = (Vector) deleteDs.getCells();

		// Vector.remove(Object) removes the first element equal to rowData, which is the row at
		// the current index unless an earlier row is equal to it.
		Vector rowData = cells.get(row);

		cells.remove(rowData);

		deleteDs.setCells(cells);

		// Row count and data source are refreshed the same way setDataList does it.
		deleteDs.setNumRows(cells.size());

		panel.ssJournal.setDataSource(deleteDs);

		// 選択した行数を「0」とする
		if (cells.size() == 0) {
			panel.ssJournal.setRowSelection(-999, 0);
		} else {

			// 削除の場合
			selectSpreadRow(0);

			// After a delete, selection goes to the first row and both scrollbars return to the
			// origin.
			panel.ssJournal.getVertSB().setValue(0);
			panel.ssJournal.getHorizSB().setValue(0);
		}

		lockBtn(panel.ssJournal.getDataSource().getNumRows() == 0 ? false : true);
	}

	/**
	 * スプレット行の選択処理
	 *
	 * @param row 行
	 */
	private void selectSpreadRow(int row) {

		// update, copy and delete later read the current cell set here through getCurrentRow.
		panel.ssJournal.setRowSelection(row, row);

		panel.ssJournal.setCurrentCell(row, 0);
	}

	/**
	 * 請求区分コードのRquest要求
	 *
	 * @param tbuttonField
	 * @return boolean true/false
	 */
	public boolean getRequestValue(TButtonField tbuttonField) {

		try {

			// The displayed name is cleared first, so an empty code or a failed lookup leaves no
			// old name behind.
			tbuttonField.setNoticeValue("");

			final String CODE = tbuttonField.getValue();

			if (Util.isNullOrEmpty(CODE)) {
				return true;
			}

			clearSendValues();

			// The lookup goes to FINDNAME_SERVLET, not to the list servlet.
			addSendValues("FLAG", "AR_SEI_MST");
			addSendValues("CODE", CODE);

			boolean success = request(FINDNAME_SERVLET);

			// A failed lookup still returns true, with the name left empty. Only an exception
			// makes this method return false.
			if (!success) {
				return true;
			}

			Map map = getResult();

			// Util.avoidNull guards the displayed name against a missing "key" entry.
			tbuttonField.setNoticeValue(Util.avoidNull(map.get("key")));

			return true;

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e);

			return false;
		}

	}

	/**
	 * Requestダイアログ表示
	 *
	 * @param ctrlRequest ボタン
	 */
	public void showRequestDialog(TButtonField ctrlRequest) {
		try {

			ARRefDialogCtrl dialog = new ARRefDialogCtrl(panel.getParentFrame(), ARRefDialogCtrl.AR_SEI_MST);

			dialog.setKaiCode(getLoginUserCompanyCode());

			// The opposite field's value is passed as a limit: the begin field sends the end code,
			// and the end field sends the start code.
			if (panel.ctrlBeginRequestDivision == ctrlRequest) {
				dialog.setEndCode(panel.ctrlEndRequestDivision.getValue());

			} else if (panel.ctrlEndRequestDivision == ctrlRequest) {
				dialog.setStartCode(panel.ctrlBeginRequestDivision.getValue());
			}

			// A code already typed in the field is preset in the dialog and searched before the
			// dialog is shown.
			if (!Util.isNullOrEmpty(ctrlRequest.getValue())) {
				dialog.setCode(String.valueOf(ctrlRequest.getValue()));
				dialog.searchData(false);
			}

			dialog.show();

			if (dialog.isSettle()) {
				String[] info = dialog.getCurrencyInfo();
				// Element 0 is written as the field's code and element 1 as its displayed name.
				ctrlRequest.setValue(info[0]);
				ctrlRequest.setNoticeValue(info[1]);
			} else {
				ctrlRequest.getField().requestFocus(true);
			}

			// Focus returns to the field after both the settled and the cancelled case.
			ctrlRequest.getField().requestFocus(true);

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e);
		}
	}

	/**
	 * Excel
	 */
	public void doExcel() {

		try {
			// Focus is moved to the begin field before the confirmation dialog opens.
			panel.ctrlBeginRequestDivision.getField().requestFocus();

			if (!super.showConfirmMessage(panel.getParentFrame(), "Q00011")) {
				return;
			}

			// This caller always passes "excel", so transferServer takes the download path.
			transferServer("excel");

		} catch (Exception e) {
			super.errorHandler(panel.getParentFrame(), e);
		}
	}

	/**
	 * Excel処理
	 *
	 * @param argFlag
	 * @throws TException
	 * @throws IOException
	 */
	private void transferServer(String argFlag) throws TException, IOException {

		String ctrlBeginRequestDivision = panel.ctrlBeginRequestDivision.getValue();

		String ctrlEndRequestDivision = panel.ctrlEndRequestDivision.getValue();

		Map<String, Object> param = new TreeMap<String, Object>();

		// The request flag is fixed to "excel" whatever argFlag holds, and only argFlag chooses
		// between download and plain request.
		param.put("flag", "excel");

		param.put("kaiCode", getLoginUserCompanyCode());

		param.put("beginReasonCode", ctrlBeginRequestDivision);

		param.put("endReasonCode", ctrlEndRequestDivision);

		if ("excel".equals(argFlag)) {
			// The parameters go straight to download, without passing through the send-value
			// buffer.
			super.download(panel, TRAGET_SERVLET, param);
		} else {
			super.addSendValues(param);

			if (!super.request(TRAGET_SERVLET)) {
				// A failed plain request is turned into a TException carrying the base class's
				// error message.
				throw new TException(getErrorMessage());
			}
		}
	}
}
