/*
 * Controller for a rate table screen that keeps four row lists in memory, one for each rate type
 * code "01" to "04", and loads each one from the servlet with a "find" request when it is
 * constructed. A row is a Vector of three Strings: year, type and rate. The rate is formatted to 2
 * decimals for type "01" and to 6 for the other types. The rateType field selects which list fix,
 * delete and fillText work on. setPanelData and savePanelData move a list between the panel table
 * and its field. update sends every row of all four lists to the servlet in one request.
 */
package jp.co.zaltefen.trans.owner.ui;

import com.klg.jclass.table.TableDataModel;

import java.io.IOException;
import java.text.ParseException;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.except.ClientErrorHandler;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * OW0120_為替管理マスタ
 *
 */
public class OW0120RateManagementMasterPanelCtrl extends TPanelCtrlBase {

	/** プログラムID */
	private static final String PROGRAM_ID = "OW0120";

	/** コントローラクラスのServletと紐づく定数 */
	private static final String TRAGET_SERVLET = "OW0120RateManagementMasterServlet";

	/** パネル */
	private OW0120RateManagementMasterPanel panel;

	/** セルのデータ*/
	private Vector cells1;

	/**
	 * Rows for type "02", in the same layout as cells1.
	 */
	private Vector cells2;

	/**
	 * Rows for type "03".
	 */
	private Vector cells3;

	/**
	 * Rows for type "04".
	 */
	private Vector cells4;

	/** レートタイプ */
	private String rateType;

	/**
	 * コンストラクタ
	 */
	public OW0120RateManagementMasterPanelCtrl() {
		try {
			// パネルクラス
			panel = new OW0120RateManagementMasterPanel(this);
			try {
				// Each find call sets rateType, so the last call leaves it at "04".
				find("01");
				find("02");
				find("03");
				find("04");
				// Resetting rateType to empty makes fillText return at once until setPanelData
				// picks a type.
				rateType ="";
			} catch (IOException e) {
				ClientErrorHandler.handledException(e);
			}
		} catch (Exception ex) {
			errorHandler(panel.getParentFrame(), ex, "E00010");
		}
	}

	/**
	 * パネル取得
	 */
	public TPanelBusiness getPanel() {
		return panel;
	}

	/**
	 * 追加
	 */
	void insert() {
		try {
			// Reloads only the list for the current rateType, which drops unsaved edits to that
			// list. When rateType is empty, setCellData matches no type and the reloaded rows are
			// not kept.
			reflesh();
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * 更新
	 */
	void update() {
		try {
			// Clears parameters left over from an earlier find request so they are not sent again.
			super.clearSendValues();
			super.addSendValues("flag", "update");

			int row = 0;
			// Rows are added in type order 01, 02, 03, 04, each as one escaped value repeated
			// under the same "ratemanage" key.
			for (row = 0; row < cells1.size(); row++) {
				super.addSendValues("ratemanage", getDataString(cells1, row));
			}
			for (row = 0; row < cells2.size(); row++) {
				super.addSendValues("ratemanage", getDataString(cells2, row));
			}
			for (row = 0; row < cells3.size(); row++) {
				super.addSendValues("ratemanage", getDataString(cells3, row));
			}
			for (row = 0; row < cells4.size(); row++) {
				super.addSendValues("ratemanage", getDataString(cells4, row));
			}

			super.addSendValues("prgID", PROGRAM_ID);
			super.addSendValues("usrID", getLoginUserID());

			// A false result from request is passed to the panel error handler, not thrown.
			if (!super.request(TRAGET_SERVLET)) {
				errorHandler(panel);
			}
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}


	/**
	 * 検索
	 * @param Type
	 * @throws IOException
	 */
	public void find(String Type) throws IOException {
		// rateType must be set before reflesh, because reflesh sends it and then stores the result
		// under it.
		rateType = Type;
		reflesh();
		// Locks the inputs and buttons; fillText unlocks them once a row is shown.
		lockTxt(false);
	}

	private void reflesh() throws IOException {
		super.clearSendValues();

		super.addSendValues("flag", "find");
		super.addSendValues("rateType", rateType);

		// The result of request is ignored here; the rows come from getResultList.
		super.request(TRAGET_SERVLET);
		Iterator recordIte;

		Vector cells = new Vector();
		recordIte = this.getResultList().iterator();
		String strValue = "";
		int row = 0;
		while (recordIte.hasNext()) {
			Iterator dataIte = ((List) recordIte.next()).iterator();
			Vector colum = new Vector();
			int column = 0;
			while (dataIte.hasNext()) {
				// Only column 2, the rate, is reformatted: 2 digits for type "01" and 6 for the
				// others. Other columns are stored as sent.
				if (column == 2) {
					if(rateType.equals("01")) {
						strValue = (String) dataIte.next();
						colum.add(column, toSpreadData(strValue, 2));
					} else {
						strValue = (String) dataIte.next();
						colum.add(column, toSpreadData(strValue, 6));
					}
				} else {
					colum.add(column, (String) dataIte.next());
				}
				column++;
			}
			cells.add(row, colum);
			row++;
		}

		setCellData(cells, rateType);
	}

	/**
	 * Null or empty input gives "". A numeric string is formatted to the given number of digits
	 * without commas. Any other text is returned unchanged.
	 */
	private String toSpreadData(String data, int digit) {
		if (Util.isNullOrEmpty(data)) {
			return "";
		} else if (Util.isNumber(data)) {
			 return NumberFormatUtil.formatNumberNonComma(data, digit);
		}else {
			return data;
		}
	}

	/**
	 * セルデータをセットする
	 * @param cells
	 * @param Type
	 */
	public void setCellData(Vector cells, String Type){
		// A Type outside "01" to "04" leaves every list unchanged.
		if(Type.equals("01")) {
			this.cells1 = cells;
		}
		if(Type.equals("02")) {
			this.cells2 = cells;
		}
		if(Type.equals("03")) {
			this.cells3 = cells;
		}
		if(Type.equals("04")) {
			this.cells4 = cells;
		}
	}

	/**
	 * パネルにセルデータをセットする
	 * @param Type
	 */
	public void setPanelData(String Type) {
		// Shows the stored list for Type in the table and makes Type the current rateType for
		// later edits.
		if(Type == "01") {
			setDataList(cells1);
		} else if(Type == "02") {
			setDataList(cells2);
		} else if(Type == "03") {
			setDataList(cells3);
		} else if(Type == "04") {
			setDataList(cells4);
		}
		rateType = Type;
	}

	/**
	 * セルデータを保存する
	 * @param Type
	 */
	public void savePanelData(String Type) {
		// Copies what the table holds now back into the list for Type.
		if(Type == "01") {
			cells1 = getData();
		} else if(Type == "02") {
			cells2 = getData();
		} else if(Type == "03") {
			cells3 = getData();
		} else if(Type == "04") {
			cells4 = getData();
		}
	}

	/**
	 * セルデータの取得をする
	 * @return cells
	 */
	private Vector getData() {
		Vector cells = new Vector();
		TableDataModel model = panel.ssJournal.getDataSource();
		int RowCount = model.getNumRows();

		for (int row = 0; row < RowCount; row++) {
			Vector colum = new Vector();
			for (int column = 0; column < model.getNumColumns(); column++) {
				// Every cell is cast to String, so the data source must hold only Strings.
				colum.add(column, (String)model.getTableDataItem(row, column));
			}
			cells.add(row, colum);
		}
		return cells;
	}

	/**
	 * Textに値をセットする
	 */
	void fillText() {
		try {
			// No type selected yet, so there is nothing to fill.
			if (rateType == null || rateType.equals("")) {
				return;
			}
			int nomRow = panel.ssJournal.getCurrentRow();
			TableDataModel model = panel.ssJournal.getDataSource();

			if (model.getNumRows() != 0) {
				// Column 0 holds the year and column 2 holds the rate of the current table row.
				panel.numFisicalYear.setValue(DateUtil.toYDate((String) model.getTableDataItem(nomRow, 0)));
				panel.numRate.setNumberValue(Double.valueOf((String) model.getTableDataItem(nomRow, 2)));
			} else {
				panel.numFisicalYear.setValue(null);
				panel.numRate.setValue("");
			}
			lockTxt(true);
			// lockTxt(true) enables delete, so it is turned off again here when the table is
			// empty.
			panel.btnDelete.setEnabled(panel.ssJournal.getDataSource().getNumRows() != 0);

		} catch (ParseException e) {
			errorHandler(panel);
		}
	}

	/**
	 * 指定行のデータを送信用文字列にする
	 * @param cells
	 * @param row
	 * @return String
	 */
	private String getDataString(Vector cells, int row) {
		Vector rowDate = (Vector) cells.get(row);
		// The type column is read with String.valueOf and the other two are cast, so all three go
		// to the escaper as Strings.
		String[] StrData = new String[] {
				(String) rowDate.get(0),
				String.valueOf(rowDate.get(1)),
				(String) rowDate.get(2)
		};
		return StringUtil.toHTMLEscapeString(StrData);
	}

	/**
	 * 編集確定ボタン
	 */
	void fix() {
		Vector cells;
		// Any rateType other than "01" to "03" uses the type "04" list.
		if(rateType.equals("01")) {
			cells = cells1;
		} else if(rateType.equals("02")){
			cells = cells2;
		} else if(rateType.equals("03")){
			cells = cells3;
		} else {
			cells = cells4;
		}

		Vector colum = new Vector();

		String fisicalYear = DateUtil.toYString(panel.numFisicalYear.getValue());
		String rate = panel.numRate.getValue();
		if(!Util.isNullOrEmpty(panel.numFisicalYear.getValue()) && !Util.isNullOrEmpty(panel.numRate.getValue())){
			int rowCount = cells.size();
			if (rowCount != 0) {
				String strFisicalYear;
				Vector RowDate;
				int row;
				// Expects the list to be sorted by year as a string. A matching year is replaced;
				// otherwise the new row goes before the first larger year, or is added at the end.
				// Example: with years 2020 and 2022, 2021 goes in at index 1, 2023 is added at the
				// end, and 2019 goes in at index 0.
				for (row = 0; row < rowCount; row++) {
					RowDate = (Vector) cells.get(row);

					strFisicalYear = (String) RowDate.get(0);
					if (strFisicalYear.equals(fisicalYear)){

						colum.add(0, fisicalYear);
						colum.add(1, rateType);
						if(rateType.equals("01")) {
							colum.add(2, toSpreadData(rate, 2));
						} else {
							colum.add(2, toSpreadData(rate, 6));
						}
						cells.set(row, colum);
						break;
					}

					if (strFisicalYear.compareTo(fisicalYear) > 0 || row == rowCount - 1) {
						colum.add(0, fisicalYear);
						colum.add(1, rateType);
						if(rateType.equals("01")) {
							colum.add(2, toSpreadData(rate, 2));
						} else {
							colum.add(2, toSpreadData(rate, 6));
						}

						// On the last row, when no larger year was found, the new row is added at
						// the end instead of before that row.
						if (row == rowCount - 1 && strFisicalYear.compareTo(fisicalYear) <= 0 ) {
							cells.add(colum);
						} else {
							cells.add(row, colum);
						}
						break;
					}
				}
			} else {
				// An empty list just takes the new row.
				colum.add(0, fisicalYear);
				colum.add(1, rateType);
				if(rateType.equals("01")) {
					colum.add(2, toSpreadData(rate, 2));
				} else {
					colum.add(2, toSpreadData(rate, 6));
				}
				cells.add(colum);
			}
			setDataList(cells);

			setCellData(cells, rateType);
		} else if (Util.isNullOrEmpty(panel.numFisicalYear.getValue())){
			super.showMessage(panel, "I00002", new Object[] {"C01394"});
			panel.numFisicalYear.requestTextFocus();
		} else if (Util.isNullOrEmpty(panel.numRate.getValue())){
			super.showMessage(panel, "I00002", new Object[] {"C01455"});
			panel.numRate.requestTextFocus();
		} else if (Util.isNullOrEmpty(panel.numFisicalYear.getValue()) && Util.isNullOrEmpty(panel.numRate.getValue())){
			super.showMessage(panel, "I00002", new Object[] {"C01394"});
			panel.numFisicalYear.requestTextFocus();
		}
	}

	/**
	 * 削除ボタン
	 */
	void delete() {
		int nomRow = panel.ssJournal.getCurrentRow();

		Vector cells;
		if(rateType.equals("01")) {
			cells = cells1;
		} else if(rateType.equals("02")){
			cells = cells2;
		} else if(rateType.equals("03")){
			cells = cells3;
		} else {
			cells = cells4;
		}
		// Removes the table's current row, assuming the table shows the list for rateType.
		cells.remove(nomRow);
		setDataList(cells);
		setCellData(cells, rateType);
		panel.ssJournal.clearSelectedCells();
		panel.ssJournal.setCurrentCell(0, -997);
	}

	/**
	 * 登録処理
	 *
	 * @return boolean
	 */
	boolean isSettle() {
		boolean isOK;
		// Saves only when the user confirms. The result then comes from the panel's isSettle flag
		// after update.
		isOK = super.showConfirmMessage(panel, "Q00004","");
		if (isOK) {
			update();
			return panel.isSettle;
		}
		return false;
	}

	/**
	 * 閉じる
	 */
	void disposePanel() {
		// When the panel is in the settle state, it is hidden only if checkPanel returns true.
		if (panel.isSettle) {
			panel.setVisible(!checkPanel());
		} else {
			panel.setVisible(false);
		}
	}

	/**
	 * テキストをロック
	 * @param boo
	 */
	void lockTxt(boolean boo) {
		// Switches the two input fields and the fix, delete and settle buttons together.
		panel.numFisicalYear.setEditable(boo);
		panel.numRate.setEditable(boo);
		panel.btnFix.setEnabled(boo);
		panel.btnDelete.setEnabled(boo);
		panel.btnSettle.setEnabled(boo);
	}

	/**
	 * テキストをクリアする
	 */
	void clearTxt() {
		panel.numFisicalYear.setValue(null);
		panel.numRate.setValue("");
	}

	/**
	 * パネルのチェック
	 * @return boolean
	 */
	private boolean checkPanel() {
		return true;
	}

	/**
	 * 表にセットする
	 * @param cells
	 */
	void setDataList(Vector cells) {
		// Row labels start at 1, and the first row becomes selected and current. Delete stays off
		// while there are no rows.
		panel.ds.setCells(cells);
		panel.ds.setNumRows(cells.size());

		for (int i = 0; i < cells.size(); i++) {
			panel.ds.setRowLabel(i, i + 1);
		}

		panel.ssJournal.setDataSource(panel.ds);
		panel.ssJournal.setRowSelection(0, 0);
		panel.ssJournal.setCurrentCell(0, 0);
		panel.btnDelete.setEnabled(panel.ds.getNumRows() != 0);
	}
}
