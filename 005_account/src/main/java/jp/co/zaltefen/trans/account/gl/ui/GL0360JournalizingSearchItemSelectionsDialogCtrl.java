/*
 * Runs a dialog for choosing which journal detail items go into an Excel export: items move
 * between a left table of available items and a right table of chosen items, and the right table's
 * order is the export order. Each table row holds a code, a name and, in a third cell, the item's
 * original position in itemList as a string. That position is the key for the selection saved on
 * the server, for putting a returned item back in place and for the itemIndex export parameter.
 * The constructor fills the left table and then loads any selection saved under the search
 * condition code. Each move, reorder or selection recomputes which buttons are enabled.
 */
package jp.co.zaltefen.trans.account.gl.ui;

import com.klg.jclass.table.JCCellRange;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Container;
import java.awt.Dialog;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.info.TCompanyInfo;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 仕訳検索画面 明細項目選択ダイアログ クラス
 * 
 */
public class GL0360JournalizingSearchItemSelectionsDialogCtrl extends TAppletClientBase {

	/** サーブレット */
	private static final String TRAGET_SERVLET = "GL0360JournalizingSearchServlet";

	/** ダイアログ */
	protected GL0360JournalizingSearchItemSelectionsDialog dialog;

	/** 選択可能な項目一覧 */
	protected String[][] itemList;

	/**
	 * コンストラクタ．
	 * 
	 * @param prtDlg
	 * @param searchPanelCtrl
	 */
	public GL0360JournalizingSearchItemSelectionsDialogCtrl(Dialog prtDlg,
			GL0360JournalizingSearchPanelCtrl searchPanelCtrl) {
		try {
			dialog = new GL0360JournalizingSearchItemSelectionsDialog(prtDlg,
					true, this);
			dialog.setSize(800, 600);
			dialog.setTitle(getWord("C01529"));
			dialog.setLangMessageID("C01529");
			// itemList must be set before initSpreadSheet and reflesh, because getVectorData reads
			// it to build the left table.
			itemList = searchPanelCtrl.getItemList();
			GL0360JournalizingSearchPanel panel = (GL0360JournalizingSearchPanel) searchPanelCtrl
					.getPanel();
			// The condition code copied here is what setupPreSejCol loads by and what saveConditon
			// stores under.
			dialog.ctrlSearchCondition.setValue(panel.ctrlSearchTerms
					.getValue());
			dialog.txtSearchCondition.setValue(panel.txtSearchTerms.getText());
			initSpreadSheet();
			reflesh();
			// This call must follow reflesh, because it moves rows out of the left data source
			// that reflesh installs into the right one.
			setupPreSejCol();
		} catch (Exception e) {
			// Any exception thrown during setup, including one from the server request, is
			// reported with message E00009.
			errorHandler(dialog.getParentFrame(), e, "E00009");
		}
	}

	public Container getView() {
		return dialog;
	}

	/**
	 * スプレッドシート初期化処理
	 */
	protected void initSpreadSheet() {
		// SSのタイトルを設定
		String[] ssTitle = { getWord("C00173") + getWord("C00478"),
				getWord("C00173") + getWord("C00518")
		};

		// 左側
		dialog.ssLeftItem.initSpreadSheet(ssTitle, new int[] { 8, 12, 0 });
		// 右側
		dialog.ssRightItem.initSpreadSheet(ssTitle, new int[] { 8, 12, 0 });
	}

	/**
	 * 画面をリフレッシュする
	 */
	protected void reflesh() {
		// The right table starts empty, so every button that acts on it is disabled; the Entry
		// buttons keep their current state.
		dialog.btnExcel.setEnabled(false);
		dialog.btnCancel.setEnabled(false);
		dialog.btnAllItemCancel.setEnabled(false);
		dialog.btnUp.setEnabled(false);
		dialog.btnDown.setEnabled(false);
		// 左側列データセット
		JCVectorDataSource jcVdsLeft = new JCVectorDataSource();
		jcVdsLeft.setNumColumns(3);
		// Before filtering, row i holds itemList[i]; after hidden rows are removed, the third cell
		// still holds the original i.
		Vector<Vector> cells = getVectorData();
		jcVdsLeft.setCells(cells);
		// The row count is set from the vector just installed, so the table shows exactly the
		// filtered rows.
		jcVdsLeft.setNumRows(cells.size());
		dialog.ssLeftItem.setDataSource(jcVdsLeft);
		// 初期の一行目を選択状態にする
		dialog.ssLeftItem.setRowSelection(0, 0);
		dialog.ssLeftItem.setCurrentCell(0, 0);
		// 右側列データセット
		JCVectorDataSource jcVdsRight = new JCVectorDataSource();
		jcVdsRight.setNumColumns(3);
		// The right data source starts with no rows; later moves take its cell vector with
		// getCells and append to it.
		jcVdsRight.setNumRows(0);
		dialog.ssRightItem.setDataSource(jcVdsRight);
	}

	/**
	 * VectorDataの項目を生成する
	 * 
	 * @return Vector<Vector> vectorData
	 */
	private Vector<Vector> getVectorData() {

		Vector<Vector> cells = new Vector<Vector>();

		// The index cell is i as text. For example, a 72-entry itemList gives index cells "0"
		// through "71".
		for (int i = 0; i < itemList.length; i++) {
			Vector<String> colum = new Vector<String>();
			colum.add(0, itemList[i][0]);
			colum.add(1, itemList[i][1]);
			colum.add(2, Util.avoidNull(Integer.valueOf(i)));
			cells.add(i, colum);
		}
		// 行のHiddenを設定
		setHiddenRow(cells);

		return cells;
	}

	/**
	 * 表示しない行をSSより削除する<br>
	 * （会社情報の設定内容で判断) <br>
	 * 
	 * @param cells
	 */
	private void setHiddenRow(Vector<Vector> cells) {

		// Which rows are dropped depends only on the company settings read here, so the same
		// settings always give the same left list.
		TCompanyInfo info = TClientLoginInfo.getCompanyInfo();
		// The numbers below are positions in the unfiltered list. Each removal shifts later rows
		// up by one, so the count removed so far is subtracted. For that reason the blocks must
		// stay in ascending position order.
		int intRemove = 0; // 削除済み行数（削除による位置ずれの補正用）

		// [0] 内訳項目行（管理区分行）
		if (!info.isUseBreakDownItem()) {
			// The pair is removed at the same index. When the first block runs, 11 minus 0 removes
			// original row 11, and then 12 minus 1 removes original row 12, which has moved up to
			// position 11.
			cells.remove(11 - intRemove);
			intRemove++;
			cells.remove(12 - intRemove);
			intRemove++;
		}

		// [1] 第１項目
		if (!info.isUseManageDivs()[0]) {
			// Each management-division flag that is off removes a pair of rows. With the first
			// block also applied, this removes positions 34 and 35, which are original rows 36 and
			// 37.
			cells.remove(36 - intRemove);
			intRemove++;
			cells.remove(37 - intRemove);
			intRemove++;
		}

		// [2] 第２項目
		if (!info.isUseManageDivs()[1]) {
			cells.remove(38 - intRemove);
			intRemove++;
			cells.remove(39 - intRemove);
			intRemove++;
		}

		// [3] 第３項目
		if (!info.isUseManageDivs()[2]) {
			cells.remove(40 - intRemove);
			intRemove++;
			cells.remove(41 - intRemove);
			intRemove++;
		}

		// [4] 第４項目
		if (!info.isUseManageDivs()[3]) {
			cells.remove(42 - intRemove);
			intRemove++;
			cells.remove(43 - intRemove);
			intRemove++;
		}

		// [5] 第５項目
		if (!info.isUseManageDivs()[4]) {
			cells.remove(44 - intRemove);
			intRemove++;
			cells.remove(45 - intRemove);
			intRemove++;
		}

		// [6] 第６項目
		if (!info.isUseManageDivs()[5]) {
			cells.remove(46 - intRemove);
			intRemove++;
			cells.remove(47 - intRemove);
			intRemove++;
		}

		// [7] 非会計1明細
		if (info.getNonAccountingDetailDivs()[0] == 0) {
			// Each non-accounting detail setting equal to 0 removes one row rather than a pair.
			cells.remove(49 - intRemove);
			intRemove++;
		}

		// [8] 非会計2明細
		if (info.getNonAccountingDetailDivs()[1] == 0) {
			cells.remove(50 - intRemove);
			intRemove++;
		}

		// [9] 非会計3明細
		if (info.getNonAccountingDetailDivs()[2] == 0) {
			cells.remove(51 - intRemove);
			intRemove++;
		}

		// [10] ヘッダ対象内訳
		if (!info.isUseBreakDownItem()) {
			// This test uses the same flag as the first block, so the two run together. If only
			// this flag is off, it removes 58 minus 2 = 56, then 70 minus 3 = 67, then 71 minus 4
			// = 67. These are original rows 58, 70 and 71.
			cells.remove(58 - intRemove);
			intRemove++;

			// [11] 明細対象内訳
			cells.remove(70 - intRemove);
			intRemove++;

			// [12] 非会計会計伝票対象内訳
			cells.remove(71 - intRemove);
			intRemove++;
		}

	}

	/**
	 * 既存データがあれば読み込み、反映させます。
	 */
	protected void setupPreSejCol() {
		try {

			// 検索条件コードが空の場合
			if (Util.isNullOrEmpty(dialog.ctrlSearchCondition.getValue())) {
				return;
			}

			// These three values select the saved column list for this condition code.
			// saveConditon sends the same SUM_KBN and SEJ_CODE.
			addSendValues("flag", "GET_SEJ_COL");
			addSendValues("SUM_KBN", "0");
			addSendValues("SEJ_CODE", dialog.ctrlSearchCondition.getValue());

			// When the request fails, an error is shown and both tables stay as reflesh left them.
			if (!request(TRAGET_SERVLET)) {
				errorHandler(dialog);
				return;
			}

			List< ? > list = (List< ? >) getResultList();

			// Each record's fourth element is an item's original index. Records are moved in the
			// order returned, so that order becomes the right table's order.
			for (Iterator< ? > recordIte = list.iterator(); recordIte.hasNext();) {
				List< ? > recList = (List< ? >) recordIte.next();
				setSaveSejColForSS((String) recList.get(3));
			}

		} catch (IOException e) {
			errorHandler(dialog, e, "E00009");
		}

	}

	/**
	 * 指定列番号の項目を左側SSから右側SSへ移す
	 * 
	 * @param colNo
	 *            列番号
	 */
	public void setSaveSejColForSS(String colNo) {
		// Index cells are unique within the left table, so at most one row matches colNo.
		int rowRemoveNo = 0;

		JCVectorDataSource modelLeft = (JCVectorDataSource) dialog.ssLeftItem
				.getDataSource();
		JCVectorDataSource modelRight = (JCVectorDataSource) dialog.ssRightItem
				.getDataSource();
		Vector cellsRight = modelRight.getCells();

		Vector<String> colum = new Vector<String>();

		int rowCount = modelLeft.getNumRows();
		for (int i = 0; i < rowCount; i++) {
			if (colNo.equals(modelLeft.getTableDataItem(i, 2))) {
				colum.add(0, Util.avoidNull(modelLeft.getTableDataItem(i, 0)));
				colum.add(1, Util.avoidNull(modelLeft.getTableDataItem(i, 1)));
				colum.add(2, Util.avoidNull(modelLeft.getTableDataItem(i, 2)));
				rowRemoveNo = i;
			}
		}
		// If colNo is not in the left table, for example because company settings hid that row,
		// the call does nothing.
		if (colum.isEmpty()) {
			return;
		}
		// 項目を右ＳＳにセットする
		cellsRight.add(cellsRight.size(), colum);
		modelRight.setNumRows(cellsRight.size());
		modelRight.setCells(cellsRight);
		dialog.ssRightItem.setDataSource(modelRight);
		dialog.ssRightItem.setRowSelection(0, 0);
		dialog.ssRightItem.setCurrentCell(0, 0);

		// 左ＳＳの項目を削除する
		Vector cellsLeft = modelLeft.getCells();
		// The left row is removed only after it has been copied to the right table, using the
		// position found in the loop.
		cellsLeft.remove(rowRemoveNo);
		modelLeft.setNumRows(cellsLeft.size());
		modelLeft.setCells(cellsLeft);
		dialog.ssLeftItem.setDataSource(modelLeft);
		dialog.ssLeftItem.setRowSelection(0, 0);
		dialog.ssLeftItem.setCurrentCell(0, 0);

		// ボタンの使用可能判定
		dialog.btnExcel.setEnabled(true);
		dialog.btnCancel.setEnabled(true);
		dialog.btnAllItemCancel.setEnabled(true);

		// With no left rows left, nothing remains to add, so both Entry buttons are disabled.
		if (dialog.ssLeftItem.getNumRows() == 0) {
			dialog.btnEntry.setEnabled(false);
			dialog.btnAllItemEntry.setEnabled(false);
		}
		if (dialog.ssRightItem.getNumRows() >= 2) {
			dialog.btnDown.setEnabled(false);
			dialog.btnUp.setEnabled(true);
		}
		if (dialog.ssRightItem.getNumRows() == 1) {
			dialog.btnUp.setEnabled(false);
		}

	}

	/**
	 * 選択項目を検索条件として登録する
	 */
	private void saveConditon() {
		List list = null;
		try {

			// The rows are taken in right-table display order, and that order becomes the saved
			// order.
			list = getDataLsit();

			addSendValues("flag", "INSERT_SEJ_COL");
			addSendValues("SUM_KBN", "0");
			addSendValues("SEJ_CODE", dialog.ctrlSearchCondition.getValue());
			String[] arrayRowData = null;
			// The same key is sent once per row, and each row's four strings are HTML-escaped by
			// StringUtil first.
			for (Iterator ite = list.iterator(); ite.hasNext();) {
				arrayRowData = (String[]) ite.next();
				addSendValues("ARRAY_SEJ_COL", StringUtil
						.toHTMLEscapeString(arrayRowData));
			}

			// A failed request is reported here but raises nothing, so excelOutPut goes on to the
			// download anyway.
			if (!request(TRAGET_SERVLET)) {
				errorHandler(dialog);
				return;
			}
		} catch (IOException e) {
			errorHandler(dialog, e, "E00009");
		}
	}

	/**
	 * 右側SSの内容をList(String[])に格納する
	 * 
	 * @return List < String[] >
	 */
	private List<String[]> getDataLsit() {
		List<String[]> list = new ArrayList<String[]>();
		// Rows are numbered from 1 in the order they appear in the right table.
		int rowCount = dialog.ssRightItem.getDataSource().getNumRows();
		for (int i = 0; i < rowCount; i++) {
			JCVectorDataSource ds = (JCVectorDataSource) dialog.ssRightItem
					.getDataSource();
			Vector rowData = ds.getCells().get(i);
			list.add(setRowData(rowData, i + 1));
		}
		return list;
	}

	/**
	 * 行単位でListに格納する
	 * 
	 * @param rowData
	 *            行のデータ
	 * @param num
	 *            行番号
	 * @return arrayRowData Listの行データ
	 */
	private String[] setRowData(Vector rowData, int num) {
		String[] arrayRowData = new String[4];
		arrayRowData[0] = dialog.ctrlSearchCondition.getValue();
		// The fixed "00" is sent as the second field of every row. For rows with indices "5" and
		// "2" under code ABC, the result is {ABC, "00", "1", "5"} and {ABC, "00", "2", "2"}.
		arrayRowData[1] = "00";
		arrayRowData[2] = String.valueOf(num);
		arrayRowData[3] = (String) rowData.get(2);
		return arrayRowData;
	}

	/**
	 * 「エクセル」ボタン押下処理
	 */
	public void excelOutPut() {

		// 選択のダウンロード用パラメーター作成
		Map<String, Object> param;

		try {
			// 確認ダイアログを表示します。
			if (!showConfirmMessage(dialog, "Q00011")) {
				return;
			}

			// コードを登録
			if (!Util.isNullOrEmpty(dialog.ctrlSearchCondition.getValue())) {
				if (showConfirmMessage(dialog, "Q00001", "C01060")) {
					saveConditon();
				}
			}

			JCVectorDataSource modelRight = (JCVectorDataSource) dialog.ssRightItem
					.getDataSource();
			String strIndex = "";

			// 右側の選択された項目のIndexを生成
			for (int row = 0; row < dialog.ssRightItem.getNumRows(); row++) {
				// Rows with indices 5, 2 and 9 build "5,2,9,", and the next line trims the
				// trailing comma to "5,2,9".
				strIndex += modelRight.getTableDataItem(row, 2) + ",";
			}
			// The Excel button is disabled whenever the right table has no rows. With zero rows
			// this substring would throw, and the catch would report E00009.
			strIndex = strIndex.substring(0, strIndex.length() - 1);

			// excel出力
			param = new TreeMap<String, Object>();
			// Only the company code, user code and comma-separated item indices go with the flag.
			// The condition code is not sent.
			param.put("flag", "searchItemSelectionsExcel");
			param.put("kaiCode", getLoginUserCompanyCode());
			param.put("userCode", this.getLoginUserID());
			param.put("itemIndex", strIndex);

			// The request goes to the same servlet used to load and save the selection.
			super.downloadAsync(dialog, TRAGET_SERVLET, param);

		} catch (Exception e) {
			errorHandler(dialog, e, "E00009");
		}
	}

	/**
	 * 「登録」ボタン押下処理
	 */
	public void btnEntryActionPerformed() {
		// Only the first selected range is used. A selection dragged upward has start_row greater
		// than end_row, so the two are swapped.
		JCCellRange jcCell = (JCCellRange) dialog.ssLeftItem.getSelectedCells()
				.toArray()[0];
		int startRow = jcCell.start_row;
		int endRow = jcCell.end_row;
		if (startRow > endRow) {
			startRow = endRow;
			endRow = jcCell.start_row;
		}

		JCVectorDataSource modelLeft = (JCVectorDataSource) dialog.ssLeftItem
				.getDataSource();
		JCVectorDataSource modelRight = (JCVectorDataSource) dialog.ssRightItem
				.getDataSource();
		Vector cellsRight = modelRight.getCells();

		// The selected left rows are appended in order to the end of the right table.
		for (int row = startRow; row <= endRow; row++) {
			Vector<String> colum = new Vector<String>();
			colum.add(0, Util.avoidNull(modelLeft.getTableDataItem(row, 0)));
			colum.add(1, Util.avoidNull(modelLeft.getTableDataItem(row, 1)));
			colum.add(2, Util.avoidNull(modelLeft.getTableDataItem(row, 2)));
			cellsRight.add(cellsRight.size(), colum);
		}

		modelRight.setNumRows(cellsRight.size());
		modelRight.setCells(cellsRight);
		dialog.ssRightItem.setDataSource(modelRight);
		// This selects the rows just appended. With 3 rows already on the right and left rows 4 to
		// 6 moved, the right table has 6 rows and 6 minus 2 minus 1 = 3, so rows 3 to 5 are
		// selected.
		dialog.ssRightItem.setRowSelection(dialog.ssRightItem.getNumRows()
				- (endRow - startRow) - 1, dialog.ssRightItem.getNumRows() - 1);
		dialog.ssRightItem.setCurrentCell(dialog.ssRightItem.getNumRows()
				- (endRow - startRow) - 1, 0);

		Vector cellsLeft = modelLeft.getCells();
		for (int i = startRow; i <= endRow; i++) {
			// Removing at startRow again and again deletes the whole block, since each removal
			// shifts the next row into that position.
			cellsLeft.remove(startRow);
		}

		modelLeft.setNumRows(cellsLeft.size());
		modelLeft.setCells(cellsLeft);
		dialog.ssLeftItem.setDataSource(modelLeft);
		// The selection stays at the same position if rows remain below it, and otherwise moves to
		// the last row. For example, removing rows 8 and 9 from 10 rows leaves 8 rows and selects
		// row 7.
		if (startRow == 0) {
			dialog.ssLeftItem.setRowSelection(0, 0);
			dialog.ssLeftItem.setCurrentCell(0, 0);
		} else {
			if (cellsLeft.size() > startRow) {
				dialog.ssLeftItem.setRowSelection(startRow, startRow);
				dialog.ssLeftItem.setCurrentCell(startRow, 0);
			} else {
				dialog.ssLeftItem.setRowSelection(startRow - 1, startRow - 1);
				dialog.ssLeftItem.setCurrentCell(startRow - 1, 0);
			}
		}

		// ボタンの使用可能判定
		dialog.btnExcel.setEnabled(true);
		dialog.btnCancel.setEnabled(true);
		dialog.btnAllItemCancel.setEnabled(true);

		if (dialog.ssLeftItem.getNumRows() == 0) {
			dialog.btnEntry.setEnabled(false);
			dialog.btnAllItemEntry.setEnabled(false);
		}
		if (dialog.ssRightItem.getNumRows() >= 2) {
			dialog.btnDown.setEnabled(false);
			dialog.btnUp.setEnabled(true);
		}
		// The row count minus (endRow minus startRow) equals 1 only when the right table was empty
		// before this move. The new rows then start at row 0, so Up is disabled.
		if (dialog.ssRightItem.getNumRows() - (endRow - startRow) == 1) {
			dialog.btnUp.setEnabled(false);
		}
	}

	/**
	 * 「全て登録」ボタン押下処理
	 */
	public void btnAllItemEntryActionPerformed() {
		int nowRowS = dialog.ssLeftItem.getNumRows();
		JCVectorDataSource modelLeft = (JCVectorDataSource) dialog.ssLeftItem
				.getDataSource();
		JCVectorDataSource modelRight = (JCVectorDataSource) dialog.ssRightItem
				.getDataSource();
		Vector cellsRight = modelRight.getCells();

		// The row count was read before the loop, and every left row is appended in the left
		// table's current order.
		for (int row = 0; row < nowRowS; row++) {
			Vector<String> colum = new Vector<String>();
			colum.add(0, Util.avoidNull(modelLeft.getTableDataItem(row, 0)));
			colum.add(1, Util.avoidNull(modelLeft.getTableDataItem(row, 1)));
			colum.add(2, Util.avoidNull(modelLeft.getTableDataItem(row, 2)));
			cellsRight.add(cellsRight.size(), colum);
		}

		modelRight.setNumRows(cellsRight.size());
		modelRight.setCells(cellsRight);
		dialog.ssRightItem.setDataSource(modelRight);
		dialog.ssRightItem.setRowSelection(0, 0);
		dialog.ssRightItem.setCurrentCell(0, 0);

		Vector<Vector> cellsLeft = modelLeft.getCells();
		// The left cell vector is emptied in place and reinstalled with zero rows.
		cellsLeft.clear();
		modelLeft.setCells(cellsLeft);
		modelLeft.setNumRows(0);
		dialog.ssLeftItem.setDataSource(modelLeft);

		// ボタンの使用可能判定
		dialog.btnExcel.setEnabled(true);
		dialog.btnCancel.setEnabled(true);
		dialog.btnAllItemCancel.setEnabled(true);
		dialog.btnEntry.setEnabled(false);
		dialog.btnAllItemEntry.setEnabled(false);
		// The selection is set to row 0 of a table that may have many rows, so Down is enabled and
		// Up is disabled.
		dialog.btnDown.setEnabled(true);
		dialog.btnUp.setEnabled(false);
	}

	/**
	 * 「取消」ボタン押下処理
	 */
	public void btnCancelActionPerformed() {
		JCCellRange jcCell = (JCCellRange) dialog.ssRightItem.getSelectedCells()
				.toArray()[0];
		int startRow = jcCell.start_row;
		int endRow = jcCell.end_row;
		if (startRow > endRow) {
			startRow = endRow;
			endRow = jcCell.start_row;
		}

		JCVectorDataSource modelLeft = (JCVectorDataSource) dialog.ssLeftItem
				.getDataSource();
		JCVectorDataSource modelRight = (JCVectorDataSource) dialog.ssRightItem
				.getDataSource();
		Vector cellsLeft = modelLeft.getCells();

		// intIndex ends as the insertion point of the last returned row, and the left selection is
		// placed there afterwards.
		int intIndex = 0;
		for (int row = startRow; row <= endRow; row++) {
			Vector<String> colum = new Vector<String>();
			colum.add(0, Util.avoidNull(modelRight.getTableDataItem(row, 0)));
			colum.add(1, Util.avoidNull(modelRight.getTableDataItem(row, 1)));
			colum.add(2, Util.avoidNull(modelRight.getTableDataItem(row, 2)));
			intIndex = cellsLeft.size();
			for (int k = 0; k < dialog.ssLeftItem.getNumRows(); k++) {
				// Each returned row goes before the first left row whose index is greater than or
				// equal to its own. Indices are compared as integers, so "10" comes after "9".
				// With left indices 1, 4 and 7, returning 5 inserts at position 2, before 7.
				if (Integer.parseInt(Util.avoidNull(modelRight
						.getTableDataItem(row, 2))) <= Integer.parseInt(Util
						.avoidNull(modelLeft.getTableDataItem(k, 2)))) {
					intIndex = k;
					break;
				}
			}
			// If no left row has a greater index, intIndex is still the vector size and the row is
			// appended.
			cellsLeft.add(intIndex, colum);
		}

		modelLeft.setNumRows(cellsLeft.size());
		modelLeft.setCells(cellsLeft);
		dialog.ssLeftItem.setDataSource(modelLeft);
		dialog.ssLeftItem.setRowSelection(intIndex, intIndex);
		dialog.ssLeftItem.setCurrentCell(intIndex, 0);

		Vector cellsRight = modelRight.getCells();
		for (int i = startRow; i <= endRow; i++) {
			// The returned block is removed the same way as in btnEntryActionPerformed: repeated
			// removal at startRow.
			cellsRight.remove(startRow);
		}

		modelRight.setNumRows(cellsRight.size());
		modelRight.setCells(cellsRight);
		dialog.ssRightItem.setDataSource(modelRight);
		if (startRow == 0) {
			dialog.ssRightItem.setRowSelection(0, 0);
			dialog.ssRightItem.setCurrentCell(0, 0);
		} else {
			if (cellsRight.size() > startRow) {
				dialog.ssRightItem.setRowSelection(startRow, startRow);
				dialog.ssRightItem.setCurrentCell(startRow, 0);
			} else {
				dialog.ssRightItem.setRowSelection(startRow - 1, startRow - 1);
				dialog.ssRightItem.setCurrentCell(startRow - 1, 0);
			}
		}

		// At least one item is back on the left, so both Entry buttons can be used again.
		dialog.btnEntry.setEnabled(true);
		dialog.btnAllItemEntry.setEnabled(true);
		if (dialog.ssRightItem.getNumRows() == 0) {
			dialog.btnExcel.setEnabled(false);
			dialog.btnCancel.setEnabled(false);
			dialog.btnAllItemCancel.setEnabled(false);
			dialog.btnDown.setEnabled(false);
			dialog.btnUp.setEnabled(false);
		}
		// Up and Down are set from the row the current cell moved to after the selection was
		// reset.
		if (dialog.ssRightItem.getCurrentRow() == 0) {
			dialog.btnUp.setEnabled(false);
		}
		if (dialog.ssRightItem.getCurrentRow() == dialog.ssRightItem
				.getNumRows() - 1) {
			dialog.btnDown.setEnabled(false);
		}
	}

	/**
	 * 「全て取消」ボタン押下処理
	 */
	public void btnAllItemCancelActionPerformed() {

		JCVectorDataSource modelLeft = (JCVectorDataSource) dialog.ssLeftItem
				.getDataSource();
		JCVectorDataSource modelRight = (JCVectorDataSource) dialog.ssRightItem
				.getDataSource();

		Vector<Vector> cellsRight = modelRight.getCells();
		cellsRight.clear();
		modelRight.setCells(cellsRight);
		modelRight.setNumRows(0);
		dialog.ssRightItem.setDataSource(modelRight);

		// The left table is rebuilt from itemList, so it regains the original order and the
		// company-based filtering.
		Vector<Vector> cellsLeft = getVectorData();

		modelLeft.setCells(cellsLeft);
		modelLeft.setNumRows(cellsLeft.size());
		dialog.ssLeftItem.setDataSource(modelLeft);
		dialog.ssLeftItem.setRowSelection(0, 0);
		dialog.ssLeftItem.setCurrentCell(0, 0);

		// ボタンの使用可能判定
		dialog.btnEntry.setEnabled(true);
		dialog.btnAllItemEntry.setEnabled(true);
		dialog.btnExcel.setEnabled(false);
		dialog.btnCancel.setEnabled(false);
		dialog.btnAllItemCancel.setEnabled(false);
		dialog.btnUp.setEnabled(false);
		dialog.btnDown.setEnabled(false);

	}

	/**
	 * 「上へ」ボタン押下処理
	 */
	public void btnUpActionPerformed() {
		JCCellRange jcCell = (JCCellRange) dialog.ssRightItem.getSelectedCells()
				.toArray()[0];
		int startRow = jcCell.start_row;
		int endRow = jcCell.end_row;
		if (startRow > endRow) {
			startRow = endRow;
			endRow = jcCell.start_row;
		}

		String strItem;
		String strName;
		String strIndex;
		JCVectorDataSource modelRight = (JCVectorDataSource) dialog.ssRightItem
				.getDataSource();

		// A block already at the top cannot move up.
		if (startRow == 0) {
			return;
		}
		// The row above the block is saved, each selected row is copied up one, and the saved row
		// is written into endRow. With rows A, B, C, D and rows 1 to 2 selected, the result is B,
		// C, A, D with rows 0 to 1 selected.
		strItem = Util.avoidNull(modelRight.getTableDataItem(startRow - 1, 0));
		strName = Util.avoidNull(modelRight.getTableDataItem(startRow - 1, 1));
		strIndex = Util.avoidNull(modelRight.getTableDataItem(startRow - 1, 2));

		for (int row = startRow; row <= endRow; row++) {
			modelRight.setCell(row - 1, 0, Util.avoidNull(modelRight
					.getTableDataItem(row, 0)));
			modelRight.setCell(row - 1, 1, Util.avoidNull(modelRight
					.getTableDataItem(row, 1)));
			modelRight.setCell(row - 1, 2, Util.avoidNull(modelRight
					.getTableDataItem(row, 2)));
		}
		modelRight.setCell(endRow, 0, strItem);
		modelRight.setCell(endRow, 1, strName);
		modelRight.setCell(endRow, 2, strIndex);
		dialog.ssRightItem.setRowSelection(startRow - 1, endRow - 1);
		dialog.ssRightItem.setCurrentCell(startRow - 1, 0);
		// A block that started at row 1 is now at the top.
		if (startRow == 1) {
			dialog.btnUp.setEnabled(false);
		}
		dialog.btnDown.setEnabled(true);
	}

	/**
	 * 「下へ」ボタン押下処理
	 */
	public void btnDownPerformed() {
		JCCellRange jcCell = (JCCellRange) dialog.ssRightItem.getSelectedCells()
				.toArray()[0];
		int startRow = jcCell.start_row;
		int endRow = jcCell.end_row;
		if (startRow > endRow) {
			startRow = endRow;
			endRow = jcCell.start_row;
		}

		String strItem;
		String strName;
		String strIndex;
		JCVectorDataSource modelRight = (JCVectorDataSource) dialog.ssRightItem
				.getDataSource();

		// A block already ending at the last row cannot move down.
		if (endRow == modelRight.getNumRows() - 1) {
			return;
		}
		strItem = Util.avoidNull(modelRight.getTableDataItem(endRow + 1, 0));
		strName = Util.avoidNull(modelRight.getTableDataItem(endRow + 1, 1));
		strIndex = Util.avoidNull(modelRight.getTableDataItem(endRow + 1, 2));

		// The loop runs from the bottom up, so each row is copied down before the row above
		// overwrites it. With rows A, B, C, D and rows 1 to 2 selected, the result is A, D, B, C
		// with rows 2 to 3 selected.
		for (int row = endRow; row >= startRow; row--) {
			modelRight.setCell(row + 1, 0, Util.avoidNull(modelRight
					.getTableDataItem(row, 0)));
			modelRight.setCell(row + 1, 1, Util.avoidNull(modelRight
					.getTableDataItem(row, 1)));
			modelRight.setCell(row + 1, 2, Util.avoidNull(modelRight
					.getTableDataItem(row, 2)));
		}
		modelRight.setCell(startRow, 0, strItem);
		modelRight.setCell(startRow, 1, strName);
		modelRight.setCell(startRow, 2, strIndex);
		dialog.ssRightItem.setRowSelection(startRow + 1, endRow + 1);
		dialog.ssRightItem.setCurrentCell(startRow + 1, 0);
		// A block that ended one row above the last row now ends at the last row.
		if (endRow == dialog.ssRightItem.getNumRows() - 2) {
			dialog.btnDown.setEnabled(false);
		}
		dialog.btnUp.setEnabled(true);
	}

	/**
	 * 右側の行を選択完の制御
	 */
	public void ssRightItemafterSelect() {
		JCCellRange jcCell = (JCCellRange) dialog.ssRightItem.getSelectedCells()
				.toArray()[0];
		int startRow = jcCell.start_row;
		int endRow = jcCell.end_row;
		if (startRow > endRow) {
			startRow = endRow;
			endRow = jcCell.start_row;
		}

		// Both buttons are enabled first; each is then disabled if the selected block already
		// touches that edge.
		dialog.btnDown.setEnabled(true);
		dialog.btnUp.setEnabled(true);
		if (startRow == 0) {
			dialog.btnUp.setEnabled(false);
		}
		if (endRow == dialog.ssRightItem.getNumRows() - 1) {
			dialog.btnDown.setEnabled(false);
		}
	}

	/**
	 * ダイアログを表示する
	 */
	public void show() {
		dialog.setVisible(true);
	}

	/**
	 * ダイアログを閉じる
	 */
	public void disposeDialog() {
		// The dialog is only hidden here; it is not disposed.
		dialog.setVisible(false);
	}

}
