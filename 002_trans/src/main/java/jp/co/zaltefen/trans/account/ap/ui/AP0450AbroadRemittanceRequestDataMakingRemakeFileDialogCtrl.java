/*
 * Drives the remake-file dialog: it builds the dialog, fills its table from server rows, and on
 * Make sends key fields from the selected row to a servlet and keeps the reply. setValues turns
 * raw row lists into display vectors, and setTable takes those vectors and installs them in the
 * dialog's table. make and cancel both hide the dialog after setting isSettle, and the caller then
 * reads isSettle, getSelectedRow and getRetData. Column 3 holds a display word on screen that
 * setSelectedRow turns back into a code.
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

import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 海外送金依頼データ作成画面 ファイル作成し直すのダイアログ
 */
public class AP0450AbroadRemittanceRequestDataMakingRemakeFileDialogCtrl extends TAppletClientBase {


	/** AP0450AbroadRemittanceRequestDataMakingRemakeFileDialog */
	private AP0450AbroadRemittanceRequestDataMakingRemakeFileDialog remakeDialog;

	/** 処理対象のサーブレット */
	private static final String TARGET_SERVLET = "AP0450AbroadRemittanceRequestDataMakingServlet";
	
	/**
	 * Cells of the row chosen on Make, in column order; null until make gets past the selection
	 * check.
	 */
	private List<String> selectedRow = null;
	
	/**
	 * Result list from the servlet; null until a request succeeds.
	 */
	private List retData = null;
	
	/**
	 * Set to true once Make passes the selection check, before the request is sent, and set to
	 * false by Close.
	 */
	private boolean isSettle;

	/**
	 * コンストラクタ
	 * 
	 * @param parent
	 */
	public AP0450AbroadRemittanceRequestDataMakingRemakeFileDialogCtrl(Frame parent) {

		// ダイアログを作成します
		remakeDialog = new AP0450AbroadRemittanceRequestDataMakingRemakeFileDialog(parent, true, this);
		remakeDialog.setSize(510, 325);

		remakeDialog.setLangMessageID("C00977");

	}

	/**
	 * 表示
	 */
	void show(boolean isEnabledCurCode) {

		// Shows or hides the dialog according to the flag.
		remakeDialog.setVisible(isEnabledCurCode);

	}

	/**
	 * ダイアログを非表示にする。
	 */
	void disposeDialog() {
		remakeDialog.setVisible(Boolean.FALSE);
	}

	/**
	 * 「閉じる」ボタンアクション
	 */
	void cancel() {
		
		isSettle = false;
		
		// 画面を閉じる
		disposeDialog();
	}

	/**
	 * 「作成」ボタンアクション
	 */
	void make() {
		
		try {
			
			// -999 is the value this check treats as no current row; either no current row or an
			// empty table shows warning W00215 and leaves isSettle, selectedRow and retData
			// unchanged.
			if (remakeDialog.ssJournal.getCurrentRow() == -999 || remakeDialog.ssJournal.getDataSource().getNumRows() == 0) {
				showMessage(remakeDialog, "W00215");
				return;
			}
			
			// 作成処理を行う
			isSettle = true;
			
			// 選択された行を取得
			selectedRow = setSelectedRow();
			
			super.addSendValues("Flag", "detail");
			super.addSendValues("KaiCode", getLoginUserCompanyCode());
			// Only columns 0, 1 and 11 of the selected row are sent, as the three codes.
			super.addSendValues("UtkCode", selectedRow.get(0));
			super.addSendValues("CbkCode", selectedRow.get(1));
			super.addSendValues("HohCode", selectedRow.get(11));
			super.addSendValues("KBN","1");// 作成し直す
			// A false request result becomes a TException carrying the error message, which the
			// catch below handles.
			if (!request(TARGET_SERVLET)) {
				throw new TException(this.getErrorMessage());
			}
			
			// The dialog is hidden only after the reply has been stored.
			retData = (List) getResultList();

			// ダイアログを非表示にする
			disposeDialog();
			
		} catch (Exception e) {
			// Any failure goes to errorHandler with the parent frame, and the dialog stays open.
			errorHandler(remakeDialog.getParentFrame(), e);
		}
		
	}

	/**
	 * 各データを画面上にあるテーブルへ表示させるデータへ変換します。
	 * 
	 * @param list
	 * @return 画面表示のデータ
	 */
	public Vector<Vector> setValues(List list) {
		Vector<Vector> cells = new Vector<Vector>();
		Iterator ItelValue = list.iterator();
		int row = 0;
		while (ItelValue.hasNext()) {
			List l = (List) ItelValue.next();
			Vector<String> colum = new Vector<String>();
			for (int i = 0; i < l.size(); i++) {
				// Column 3 is rebuilt from column 2: for example, a row whose column 2 is "GRN"
				// shows word C00555, and any other value shows C00380. add(i, ...) works because
				// cells are appended in index order, so i always equals the current size.
				if (i == 3) {
					// 3列目は2列目の区分から表示文言を決める
					if ("GRN".equals(Util.avoidNull(l.get(2)))) {
						colum.add(3, getWord("C00555"));
					} else {
						colum.add(3, getWord("C00380"));
					}
				} else {
					colum.add(i, Util.avoidNull(l.get(i)));
				}
			}
			// Rows keep the order of the source list.
			cells.add(row, colum);
			row++;
		}
		return cells;

	}
	
	/**
	 * テーブルに表示、表示項目の設定。
	 * @param cells テーブルの表示内容
	 */
	public void setTable(Vector<Vector> cells) {
		TTable ssJournal = remakeDialog.ssJournal;
		// 列名
		String[] columnLabelMessageIDs = new String[] { getWord("C10373"),
				getWord("C01879"), getWord("C10365"), getWord("C00682"),
				getWord("C00156"), getWord("C10366"), getWord("C10367"),
				getWord("C10368"), getWord("C10206"), getWord("C10369"),
				getWord("C10207"), getWord("C00864") };
		
		// Widths pair with the 12 labels by position and replace the widths set when the dialog
		// was built.
		int[] columnWidths = new int[] { 10, 10, 10, 6, 5, 10, 30, 8, 15, 8, 15, 8};
		
		ssJournal.setCharWidth(-1, 2);
		for (int i = 0; i < columnWidths.length; i++) {
			ssJournal.setCharWidth(i, columnWidths[i]);

		}
		ssJournal.setColumnLabelDisplay(true);
		ssJournal.setHorizSBPosition(1);
		ssJournal.setVertSBPosition(1);


		JCVectorDataSource ds = new JCVectorDataSource();

		// 列名随時変更
		ds.setColumnLabels(columnLabelMessageIDs);
		
		// A clone of the style of cell (0,4) gets horizontal alignment 0 and is applied to columns
		// 2 and 3, from row 0 to cells.size().
		CellStyleModel st  = (CellStyleModel) ssJournal.getCellStyle(0,4).clone();
    	st.setHorizontalAlignment(0);
    	ssJournal.setCellStyle(new JCCellRange(0,2,cells.size(),2), st);
    	ssJournal.setCellStyle(new JCCellRange(0,3,cells.size(),3), st);
		
		// データ
		ds.setCells(cells);
		ds.setNumColumns(12);
		// 行数
		ds.setNumRows(cells.size());
		// データソースセット
		ssJournal.setDataSource(ds);
	}
	
	/**
	 * 現在選択された行を取得、作成一覧
	 * @return 選択された行
	 */
	private List<String> setSelectedRow(){
		// カーソルロケーション
		int nowRow = remakeDialog.ssJournal.getCurrentRow();
		TableDataModel model = remakeDialog.ssJournal.getDataSource();
		List<String> list = new ArrayList<String>();
		// Reads all 12 cells of the current row; column 3 goes back from word to code, so text
		// equal to word C00555 gives "GRN" and any other text, including C00380, gives "GTJ".
		for (int i = 0; i < 12; i++) {
			if(i == 3){
				// 表示文言を区分コードへ戻す
				if (getWord("C00555").equals(model.getTableDataItem(nowRow, i))) {
					list.add("GRN");
				} else {
					list.add("GTJ");
				}
			}else{
				list.add((String)model.getTableDataItem(nowRow, i));
			}
		}
		return list;
	}
	
	/**
	 * 作成された先の選択一覧
	 * @return 先選択一覧
	 */
	public List<String> getSelectedRow(){
		return selectedRow;
	}
	
	/**
	 * サーブレットからの帰りデータを取得
	 * @return 帰りデータ
	 */
	public List getRetData(){
		return retData;
	}
	
	/**
	 * 「作成」ボタンを押した
	 * @return true：作成のボタン的にされた false:その他のボタン
	 */
	public boolean isSettle(){
		return isSettle;
	}
	
	/**
	 * ボタンのセット
	 * @param flag 「作成」ボタンの使用可否
	 */
	public void setBtn(boolean flag){
		// Enables or disables the Make button according to the flag.
		remakeDialog.btnMake.setEnabled(flag);
	}

}
