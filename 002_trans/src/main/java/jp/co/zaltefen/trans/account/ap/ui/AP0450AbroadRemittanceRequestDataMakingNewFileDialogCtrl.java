/*
 * Drives the new-file dialog. setValues turns server records into table rows, and setTable loads
 * them into the dialog's spreadsheet. make maps the chosen row back to codes and fetches that
 * row's detail from the AP0450 servlet. Results are kept in isSettle, selectedRow and retData and
 * read through the getters once the dialog is hidden. Column 3 holds a display word in the table,
 * but a GRN or GTJ code in the selected row.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellRange;
import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Frame;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JLabel;

import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 振込依頼データ作成画面 - 新規作成ダイアログのコントローラ
 */
public class AP0450AbroadRemittanceRequestDataMakingNewFileDialogCtrl extends TAppletClientBase {

	// ////////////////////////////////////////////////////////////////////
	// / 変数設定
	// ////////////////////////////////////////////////////////////////////

	/** 新規作成ダイアログ */
	protected AP0450AbroadRemittanceRequestDataMakingNewFileDialog newDialog;

	/** Servlet Name */
	private static final String TARGET_SERVLET = "AP0450AbroadRemittanceRequestDataMakingServlet";

	/**
	 * Holds the selected row as codes from setSelectedRow and stays null until make gets past its
	 * guard; retData below is set only after request succeeds.
	 */
	protected List<String> selectedRow = null;

	protected List retData = null;

	/** 決定かどうか */
	protected boolean isSettle;

	/**
	 * コンストラクタ
	 */
	public AP0450AbroadRemittanceRequestDataMakingNewFileDialogCtrl(Frame parent) {

		// Created with modal true; the fixed 510x325 size set next replaces the size pack chose.
		newDialog = new AP0450AbroadRemittanceRequestDataMakingNewFileDialog(parent, true, this);

		// ダイアログの見た目
		// デフォルトのサイズと言語メッセージ
		newDialog.setSize(510, 325);
		newDialog.setLangMessageID("C00977");
	}

	/**
	 * 表示
	 * 
	 * @param isEnabledCurCode 表示するかどうか
	 */
	void show(boolean isEnabledCurCode) {
		// The flag goes straight to setVisible, so false hides the dialog.
		newDialog.setVisible(isEnabledCurCode);
	}

	/**
	 * ダイアログを非表示にします
	 * 
	 */
	void disposeDialog() {
		newDialog.setVisible(false);
	}

	/**
	 * キャンセル処理
	 * 
	 */
	void cancel() {
		// Clears isSettle but leaves selectedRow and retData from any earlier make untouched.
		isSettle = false;
		disposeDialog();
	}

	/**
	 * 新規作成ボタンの処理
	 */
	void make() {

		try {

			// -999 は行未選択
			if (newDialog.ssJournal.getCurrentRow() == -999
				|| newDialog.ssJournal.getDataSource().getNumRows() == 0) {
				// No selection (current row -999) or an empty table shows W00215, leaving the
				// dialog open and isSettle unchanged.
				showMessage(newDialog, "W00215", new Object[0]);
				return;
			}

			// Set before the request, so isSettle stays true even when request fails and
			// errorHandler reports the exception with the dialog still shown.
			isSettle = true;

			// スプレッドで選択した行
			selectedRow = setSelectedRow();

			super.addSendValues("Flag", "detail");
			super.addSendValues("KaiCode", getLoginUserCompanyCode());
			// Indexes follow the table columns: 0 is sent as UtkCode, 1 as CbkCode and 11 as
			// HohCode, and KBN is fixed at 0.
			super.addSendValues("UtkCode", selectedRow.get(0));
			super.addSendValues("CbkCode", selectedRow.get(1));
			super.addSendValues("HohCode", selectedRow.get(11));
			super.addSendValues("KBN", "0");

			// サーバーに転送
			if (!request(TARGET_SERVLET)) {
				throw new TException(getErrorMessage());
			}

			retData = getResultList();

			// ダイアログ閉じる
			disposeDialog();

		} catch (Exception e) {
			errorHandler(newDialog.getParentFrame(), e);
		}

	}

	/**
	 * スプレッドに対象をセットする
	 * 
	 * @return cells
	 */
	public Vector<Vector> setValues(List list) {
		Vector<Vector> cells = new Vector<Vector>();
		Iterator recordIte = list.iterator();

		int row = 0;

		while (recordIte.hasNext()) {
			List dataIte = (List) recordIte.next();
			Vector<String> colum = new Vector<String>();

			for (int i = 0; i < dataIte.size(); i++) {
				// Column 3 is not copied; its text is chosen from column 2. For example, a record
				// whose third value is GRN shows the C00555 word, and anything else shows the
				// C00380 word.
				if (i == 3) {
					// 振込種類
					if ("GRN".equals(Util.avoidNull(dataIte.get(2)))) {
						colum.add(3, getWord("C00555"));
					} else {
						colum.add(3, getWord("C00380"));
					}
				} else {
					// Indexes are added in ascending order, so add(i, ...) behaves as an append.
					colum.add(i, Util.avoidNull(dataIte.get(i)));
				}
			}

			cells.add(row, colum);
			row++;
		}
		return cells;
	}

	/**
	 * スプレッドに対象をセットする
	 * 
	 * @param cells セルデータ
	 */
	public void setTable(Vector<Vector> cells) {

		TTable ssJournal = newDialog.ssJournal;

		String[] columnLabelMessageIDs = new String[] { getWord("C10373"), getWord("C01879"), getWord("C10365"),
			getWord("C00682"), getWord("C00156"), getWord("C10366"), getWord("C10367"), getWord("C10368"),
			getWord("C10206"), getWord("C10369"), getWord("C10207"), getWord("C00864") };

		int[] columnWidths = new int[] { 10, 10, 10, 6, 5, 10, 30, 8, 15, 8, 15, 8 };

		// スプレッドシートの設定
		ssJournal.setCharWidth(-1, 2);
		for (int i = 0; i < columnWidths.length; i++) {
			ssJournal.setCharWidth(i, columnWidths[i]);
		}
		// 列タイトル表示
		ssJournal.setColumnLabelDisplay(true);
		// スクロールバーの設定
		ssJournal.setHorizSBPosition(1);
		ssJournal.setVertSBPosition(1);

		JCVectorDataSource ds = new JCVectorDataSource();
		ds.setColumnLabels(columnLabelMessageIDs);

		// 入力(中央)
		CellStyleModel st = (CellStyleModel) ssJournal.getCellStyle(0, 4).clone();
		st.setHorizontalAlignment(JLabel.CENTER);
		// A centred style cloned from cell (0,4) is applied to columns 2 and 3 across rows 0 to
		// cells.size().
		ssJournal.setCellStyle(new JCCellRange(0, 2, cells.size(), 2), st);
		ssJournal.setCellStyle(new JCCellRange(0, 3, cells.size(), 3), st);

		ds.setCells(cells);
		ds.setNumColumns(12);
		ds.setNumRows(cells.size());

		// Replaces the data source the dialog created, so any earlier rows are discarded.
		ssJournal.setDataSource(ds);

	}

	/**
	 * 選択した行のデータ取得
	 * 
	 * @return rows
	 */
	protected List<String> setSelectedRow() {
		// 選択した行
		int nowRow = newDialog.ssJournal.getCurrentRow();
		TableDataModel model = newDialog.ssJournal.getDataSource();

		ArrayList<String> list = new ArrayList<String>();

		for (int i = 0; i < model.getNumColumns(); i++) {
			if (i == 3) {
				// 振込種類
				if (getWord("C00555").equals(model.getTableDataItem(nowRow, i))) {
					list.add("GRN");
				} else {
					list.add("GTJ");
				}
			} else {
				// Other cells are cast to String, which matches setValues storing only Strings.
				list.add((String) model.getTableDataItem(nowRow, i));
			}
		}
		return list;
	}

	/**
	 * @return 選択行データ
	 */
	public List<String> getSelectedRow() {
		return selectedRow;
	}

	/**
	 * @return Returns the retData.
	 */
	public List getRetData() {
		return retData;
	}

	/**
	 * @return 決定ならtrue、キャンセルならfalse
	 */
	public boolean isSettle() {
		return isSettle;
	}

	/**
	 * @param flag 新規作成ボタンを有効にするかどうか
	 */
	public void setBtn(boolean flag) {
		// Enables or disables the make button directly through the dialog's package-visible field.
		newDialog.btnMake.setEnabled(flag);
	}

}
