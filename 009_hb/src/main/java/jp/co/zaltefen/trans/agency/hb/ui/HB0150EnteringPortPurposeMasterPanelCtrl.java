/*
 * Controls the list screen for this master. It loads the login company's rows from the servlet
 * into the table, opens the entry dialog for add, edit and copy, deletes the selected row after
 * confirmation, and requests a report download. After a dialog ends settled, modifySpreadRow
 * fetches the saved record again by its code, appends it or replaces the current row in the
 * table's cell vector, and reselects it. The table's current row is shared state: -999 means no
 * selection, and update, copy and delete all read it. lockBtn switches edit, copy and delete
 * together according to whether rows remain.
 */
package jp.co.zaltefen.trans.agency.hb.ui;

import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.except.TRequestException;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.util.Util;

public class HB0150EnteringPortPurposeMasterPanelCtrl extends TPanelCtrlBase {

	private static final String TRAGET_SERVLET = "HB0150EnteringPortPurposeServlet";

	private static final String PROGRAM_ID = "HB0150";

	/**
	 * Change kinds for modifySpreadRow and setModifyCell: INSERT_KBN appends a row and UPD_KBN
	 * replaces the current row.
	 */
	private static int INSERT_KBN = 0;
	private static int UPD_KBN = 1;

	private HB0150EnteringPortPurposeMasterPanel panel;

	/**
	 * Edit, copy and delete start disabled until a load finds rows.
	 */
	public HB0150EnteringPortPurposeMasterPanelCtrl() {
		try {
			panel = new HB0150EnteringPortPurposeMasterPanel(this);
			this.lockBtn(false);
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00010");
		}
	}

	public TPanelBusiness getPanel() {
		return panel;
	}

	/**
	 * Opens the dialog in new-record mode, so the code is checked for duplicates. After settle,
	 * the saved code is used to fetch the record and append it.
	 */
	void insert() {
		if (panel.btnNew.isEnabled()) {
			try {
				HB0150EnteringPortPurposeMasterDialogCtrl dialog = new HB0150EnteringPortPurposeMasterDialogCtrl(panel
					.getParentFrame(), true, "insert", "C01698");
				dialog.show();
				if (dialog.isSettle()) {
					modifySpreadRow(dialog.getDataList().get("Pp_Kbn").toString(), INSERT_KBN);
				}
			} catch (Exception e) {
				errorHandler(panel.getParentFrame(), e, "E00016");
			}
		}
	}

	/**
	 * Passes false, so no duplicate check runs and focus goes to the name. With no selection
	 * (-999) the dialog is never shown, isSettle stays false, and the table is left unchanged.
	 */
	void update() {
		if (panel.btnEdit.isEnabled()) {
			try {
				HB0150EnteringPortPurposeMasterDialogCtrl dialog = new HB0150EnteringPortPurposeMasterDialogCtrl(panel
					.getParentFrame(), false, "update", "C00977");
				if (panel.ssJournal.getCurrentRow() != -999) {
					dialog.setValues(setMapValue("update"));
					dialog.show();
				} else {
					super.showMessage(panel, "E00009", new Object[] { "" });
				}
				if (dialog.isSettle()) {
					modifySpreadRow(dialog.getDataList().get("Pp_Kbn").toString(), UPD_KBN);
				}
			} catch (Exception e) {
				errorHandler(panel.getParentFrame(), e, "E00017");
			}
		}
	}

	/**
	 * Uses new-record mode but prefills from the selected row. setValues with "copy" leaves the
	 * code editable, and the result is appended like an insert.
	 */
	public void copy() {
		if (panel.btnCopy.isEnabled()) {
			try {
				HB0150EnteringPortPurposeMasterDialogCtrl dialog = new HB0150EnteringPortPurposeMasterDialogCtrl(panel
					.getParentFrame(), true, "copy", "C01738");
				if (panel.ssJournal.getCurrentRow() != -999) {
					dialog.setValues(setMapValue("copy"));
					dialog.show();
				} else {
					super.showMessage(panel, "E00009", new Object[] { "" });
				}
				if (dialog.isSettle()) {
					modifySpreadRow(dialog.getDataList().get("Pp_Kbn").toString(), INSERT_KBN);
				}
			} catch (Exception e) {
				errorHandler(panel.getParentFrame(), e, "E00016");
			}
		}
	}

	/**
	 * For an insert that leaves 4 rows, selection moves to index 3 and the vertical scrollbar is
	 * set to 3 times the pixel height of the previously current row. An update keeps the same row
	 * index. An empty result clears the selection to -999. In every non-empty case the horizontal
	 * scroll returns to 0 and the buttons follow the row count.
	 */
	private void modifySpreadRow(String key, int updKbn) throws TRequestException, IOException {

		@SuppressWarnings("unchecked")
		Vector<Vector> cells = setModifyCell(key, updKbn);
		TTable ssPanelSpread = panel.ssJournal;
		int row = ssPanelSpread.getCurrentRow();
		panel.setDataList(cells);

		if (cells.size() == 0) {
			ssPanelSpread.setRowSelection(-999, 0);
		} else {
			if (updKbn == INSERT_KBN) {
				if (cells.size() != 1) {
					int lastRow = cells.size() - 1;
					selectSpreadRow(lastRow);
					ssPanelSpread.getVertSB().setValue(lastRow * ssPanelSpread.getPixelHeight(row));
				} else {
					selectSpreadRow(0);
				}

			} else if (updKbn == UPD_KBN) {
				selectSpreadRow(row);
				ssPanelSpread.getVertSB().setValue(row * ssPanelSpread.getPixelHeight(row));
			}
			ssPanelSpread.getHorizSB().setValue(0);
		}

		lockBtn((panel.ssJournal.getDataSource().getNumRows() != 0));
	}

	/**
	 * Sends a "find" for the single code and edits the table's own cell vector in place. The items
	 * at positions 1 and 2 of every returned record go into one row vector, so one matching record
	 * yields one two-column row. A failed request throws TRequestException, which the calling
	 * dialog handler reports.
	 */
	private Vector<Vector> setModifyCell(String key, int updKbn) throws IOException, TRequestException {

		String kaiCode = getLoginUserCompanyCode();

		addSendValues("flag", "find");
		addSendValues("kaiCode", kaiCode);
		addSendValues("PpKbn", key);
		if (!request(TRAGET_SERVLET)) {
			throw new TRequestException();
		}
		JCVectorDataSource modifyDs = (JCVectorDataSource) panel.ssJournal.getDataSource();
		Vector<Vector> cells = modifyDs.getCells();
		Iterator recordIte = getResultList().iterator();

		if (!recordIte.hasNext()) {
			showMessage(panel, "W00100", new Object[] { "" });
		}
		Vector<String> colum = new Vector<String>();
		int row = 0;
		while (recordIte.hasNext()) {
			Iterator dataIte = ((List) recordIte.next()).iterator();
			int column = 0;
			while (dataIte.hasNext()) {
				if (column == 1 || column == 2) {
					colum.add((String) dataIte.next());
				}else{
					dataIte.next();
				}
				column++;
			}
			row++;
		}

		if (updKbn == INSERT_KBN) {
			cells.add(cells.size(), colum);
		}else if(updKbn == UPD_KBN){
			cells.set(panel.ssJournal.getCurrentRow(), colum);
		}

		return cells;
	}

	/**
	 * The code is taken from column 0 of the selected row. Only after confirmation and a
	 * successful delete request is the row removed locally; the list is not reloaded.
	 */
	void delete() {
		if (panel.btnDelete.isEnabled()) {
			try {
				String code;
				int nomRow = panel.ssJournal.getCurrentRow();
				if (panel.ssJournal.getCurrentRow() == -999) {
					super.showMessage(panel, "E00009", new Object[] { "" });
					return;
				} else if (showConfirmMessage(panel.getParentFrame(), "Q00016")) {
					TableDataModel model = panel.ssJournal.getDataSource();
					code = Util.avoidNull(model.getTableDataItem(nomRow, 0));
					String kaiCode = getLoginUserCompanyCode();

					addSendValues("flag", "delete");
					addSendValues("kaiCode", kaiCode);
					addSendValues("ppKbn", code);
					if (!request(TRAGET_SERVLET)) {
						errorHandler(panel);
						return;
					}
					deleteSpreadRow();
				}
			} catch (Exception e) {
				errorHandler(panel.getParentFrame(), e, "E00018");
			}
		}
	}

	private void deleteSpreadRow() {
		int row = panel.ssJournal.getCurrentRow();
		JCVectorDataSource deleteDs = (JCVectorDataSource) panel.ssJournal.getDataSource();
		Vector<Vector> cells = deleteDs.getCells();
		// The row vector is removed, then the cells and row count are written back so the table
		// shows the shorter list. Selection then jumps to the first row at the top, or is cleared
		// when nothing is left.
		Vector rowData = cells.get(row);
		cells.remove(rowData);
		deleteDs.setCells(cells);
		deleteDs.setNumRows(cells.size());
		panel.ssJournal.setDataSource(deleteDs);
		if (cells.size() == 0) {
			panel.ssJournal.setRowSelection(-999, 0);
		} else {
			selectSpreadRow(0);
			panel.ssJournal.getVertSB().setValue(0);
			panel.ssJournal.getHorizSB().setValue(0);
		}

		lockBtn((panel.ssJournal.getDataSource().getNumRows() != 0));

	}

	private void selectSpreadRow(int row) {
		panel.ssJournal.setRowSelection(row, row);
		panel.ssJournal.setCurrentCell(row, 0);
	}

	/**
	 * Reloads the list and shows W00100 only when it comes back empty. An IOException disables
	 * edit, copy and delete before the error is shown.
	 */
	void find() {

		try {
			reflesh();
			if(panel.ssJournal.getDataSource().getNumRows() != 0){
				return;
			}
			 super.showMessage(panel, "W00100", new Object[0]);

		} catch (IOException e) {
			this.lockBtn(false);
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}
	/**
	 * The list-output button is not affected here, so it stays as set by reflesh or setBtnDefault.
	 */
	private void lockBtn(boolean boo) {
		panel.btnDelete.setEnabled(boo);
		panel.btnEdit.setEnabled(boo);
		panel.btnCopy.setEnabled(boo);
	}

	void outptExcel() {

		if (panel.btnListOutput.isEnabled()) {
			if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
				return;
			}

			try {
				String kaiCode = getLoginUserCompanyCode();
				String prgID = PROGRAM_ID;
				String flag = "report";
				// Runs the same find as reflesh only to refresh button states; the table itself is
				// left alone.
				reflesh2();
				Map<String, Object> mapUrl = new HashMap<String, Object>();
				mapUrl.put("kaiCode",kaiCode);
				mapUrl.put("flag", flag);
				mapUrl.put("prgID", prgID);
				// The download parameters are the company code, the "report" flag and the program
				// ID.
				download(panel,TRAGET_SERVLET,mapUrl);
			} catch (Exception e) {
				errorHandler(panel.getParentFrame(), e, "E00009");
			}
		}
	}

	/**
	 * Builds a fresh cell vector. Each record is cut down to its items at positions 1 and 2, so
	 * table column 0 holds the code and column 1 the name, which is how setMapValue and delete
	 * read it. For example, a four-item record becomes a two-cell row of its second and third
	 * items.
	 */
	private void reflesh() throws IOException {

		String kaiCode = getLoginUserCompanyCode();

		addSendValues("flag", "find");
		addSendValues("kaiCode", kaiCode);
		if (!request(TRAGET_SERVLET)) {
			errorHandler(panel);
		}
		Vector<Vector> cells = new Vector<Vector>();
		Iterator recordIte = getResultList().iterator();

		Vector<String> colum;

		int row = 0;
		while (recordIte.hasNext()) {
			Iterator dataIte = ((List) recordIte.next()).iterator();
			colum = new Vector<String>();
			int column = 0;
			while (dataIte.hasNext()) {
				if (column == 1 || column == 2) {
					colum.add((String) dataIte.next());
				}else{
					dataIte.next();
				}

				column++;
			}
			cells.add(row, colum);
			row++;
		}
		panel.setDataList(cells);

		if(cells.size() == 0){
			this.lockBtn(false);
		}else{

			setBtnDefault();
			if (cells.size() != 0) {
				panel.btnListOutput.setEnabled(true);
			}
		}
	}

	private void reflesh2() throws IOException {

		String kaiCode = getLoginUserCompanyCode();


		addSendValues("flag", "find");
		addSendValues("kaiCode", kaiCode);
		if (!request(TRAGET_SERVLET)) {
			errorHandler(panel);
		}

		List list = super.getResultList();
		setBtnDefault();
		if (list.size() != 0) {
			panel.btnListOutput.setEnabled(true);
		}
	}

    /**
     * Builds the map that the dialog's setValues expects from the current row. The second put of
     * "flag" replaces the first, so the map carries flg.
     */
    private Map setMapValue(String flg) {

    	int nomRow = panel.ssJournal.getCurrentRow();
        TableDataModel model = panel.ssJournal.getDataSource();
        Map<String, Object> map = new TreeMap<String, Object>();

        map.put("Pp_Kbn", model.getTableDataItem(nomRow, 0));
        map.put("Pp_Name", model.getTableDataItem(nomRow, 1));
        map.put("flag", "insert");
        map.put("flag", flg);

		return map;
	}

    /**
     * Edit, copy and delete are disabled when nothing is selected (-999) or the table is empty.
     * List output is switched on when rows exist but is never switched off here.
     */
    void setBtnDefault() {
		if (panel.ssJournal.getCurrentRow() == -999
				|| panel.ssJournal.getDataSource().getNumRows() == 0) {
			this.lockBtn(false);
		} else {
			this.lockBtn(true);
		}

		if (panel.ssJournal.getDataSource().getNumRows() != 0) {
			panel.btnListOutput.setEnabled(true);
		}
	}
}
