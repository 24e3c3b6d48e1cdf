/*
 * Drives a budget type master screen. It fills a 17-column table from server searches, opens an
 * entry dialog to insert, edit or copy a record, deletes the selected record and requests a report
 * download, all through one servlet told apart by a "flag" value. Search results become display
 * strings row by row, and getSelectRecord parses those same strings back into a record for the
 * dialog, so the two mappings must stay in step. After an insert, update or copy, only the changed
 * record is fetched again and spliced into the table's current cells. The edit, copy and delete
 * buttons are on only while the table has rows.
 */
package jp.co.zaltefen.trans.account.bg.ui;

import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import jp.co.zaltefen.trans.account.bg.entity.BG_SYU_MST;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.except.TRequestException;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.info.TCompanyInfo;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * Creates its own panel in the constructor and then works directly on that panel's table, range
 * fields and buttons.
 */
public class MB0010BudgetTypeMasterPanelCtrl extends TPanelCtrlBase {

	protected MB0010BudgetTypeMasterPanel panel;

	/**
	 * Mode passed to modifySpreadRow and setModifyCell: the fetched row is appended after the
	 * existing rows.
	 */
	private static int INSERT_KBN = 0;

	/**
	 * Mode passed to modifySpreadRow and setModifyCell: the fetched row replaces the table's
	 * current row.
	 */
	private static int UPD_KBN = 1;

	private static final String TARGET_SERVLET = "MB0010BudgetTypeMasterServlet";

	/**
	 * Sent as "prgId" with the report request in outputExcel.
	 */
	String prgId = "MB0010";

	/**
	 * Table data source; setDataList replaces this field with whatever source the table holds at
	 * that time.
	 */
	JCVectorDataSource ds = new JCVectorDataSource();

	public MB0010BudgetTypeMasterPanelCtrl() {
		// The panel gets this controller, and init then reads the panel's table and fields, so the
		// panel must exist first.
		panel = new MB0010BudgetTypeMasterPanel(this);

		try {
			init();
		} catch (Exception e) {
			// Any setup failure is reported with E00010 rather than thrown out of the constructor.
			errorHandler(panel, e, "E00010");
		}
	}

	protected void init() {
		// Seventeen label IDs, one per table column, in the same order as the cells built in
		// reflesh and setModifyCell.
		String[] columnLabelMessageIDs = { "C03238", "C03343", "C03239", "C03240", "C03344", "C03348", "C00936",
				"C00937", "C00938", "C00939", "C00940", "C00941", "C03345", "C03349", "C03346", "C00055", "C00261" };

		TCompanyInfo compInfo = TClientLoginInfo.getInstance().getCompanyInfo();


		// Entries 0 to 5 of these arrays feed column labels 6 to 11; a division whose flag is
		// false keeps its default label ID.
		boolean[] mngViews = compInfo.isUseManageDivs();
		String[] mngNames = compInfo.getManageDivNames();

		if (mngViews[0]) {
			columnLabelMessageIDs[6] = mngNames[0];
		}

		if (mngViews[1]) {
			columnLabelMessageIDs[7] = mngNames[1];
		}
		if (mngViews[2]) {
			columnLabelMessageIDs[8] = mngNames[2];
		}

		if (mngViews[3]) {
			columnLabelMessageIDs[9] = mngNames[3];
		}

		if (mngViews[4]) {
			columnLabelMessageIDs[10] = mngNames[4];
		}
		if (mngViews[5]) {
			columnLabelMessageIDs[11] = mngNames[5];
		}

		// The table starts empty with 17 labelled columns until the first search fills it.
		ds.setNumColumns(17);
		ds.setNumRows(0);
		// The entries replaced above hold division names rather than message IDs, and they go
		// through getWordList together with the rest.
		String[] strsTitle = getWordList(columnLabelMessageIDs);
		ds.setColumnLabels(strsTitle);
		panel.ssJournal.setDataSource(ds);
		panel.ctrlBeginBudgetTypeField.requestTextFocus();
	}

	protected void insertBudgetType() {

		try {

			MB0010BudgetTypeMasterDialogCtrl dialog = new MB0010BudgetTypeMasterDialogCtrl(panel.getParentFrame(),
					"C01698");

			dialog.show();
			// A dialog closed without settling ends the action, so nothing is sent.
			if (!dialog.isSettle()) {
				return;
			}

			// If the request fails, modify throws, so the row refresh below does not run.
			modify(dialog.getDataList(), true);
			// A record now exists, so edit, copy and delete are turned on.
			lockBtn(true);
			// Only the saved code is fetched again and appended, so the table keeps its other rows
			// without a full search.
			modifySpreadRow(dialog.getDataList().getBG_SYU_CODE(), INSERT_KBN);

		} catch (Exception e) {
			errorHandler(panel, e, "E00009");
		}
	}

	/**
	 * Sends one record with flag "insert" or "update"; a failed request is thrown to the caller.
	 */
	private void modify(BG_SYU_MST bgSyuMstDto, boolean isInsert) throws Exception {

		super.addSendDto(bgSyuMstDto);

		super.addSendValues("flag", isInsert ? "insert" : "update");

		if (!request(TARGET_SERVLET)) {
			throw new TRequestException();

		}
	}

	/**
	 * Sets the enabled state of the delete, edit and copy buttons together.
	 */
	private void lockBtn(boolean boo) {
		panel.btnDelete.setEnabled(boo);
		panel.btnEdit.setEnabled(boo);
		panel.btnCopy.setEnabled(boo);
	}

	protected void doSearch() {

		try {

			// When Util.isSmallerThen returns false for the begin and end codes, the warning
			// W00036 is shown and no request is made.
			if (!Util.isSmallerThen(panel.ctrlBeginBudgetTypeField.getValue(), panel.ctrlEndBudgetTypeField.getValue())) {
				super.showMessage(panel, "W00036");
				panel.ctrlBeginBudgetTypeField.requestTextFocus();
				return;
			}

			reflesh();

		} catch (IOException e) {
			// On any failure the row buttons are turned off, so no action runs against a table
			// that may not match the server.
			lockBtn(false);
			errorHandler(panel);
		} catch (Exception ex) {
			lockBtn(false);
			errorHandler(panel);
		}

	}

	protected void update() {

		try {

			MB0010BudgetTypeMasterDialogCtrl dialog = new MB0010BudgetTypeMasterDialogCtrl(panel.getParentFrame(),
					"C00977");
			// The dialog opens preloaded with the record parsed from the selected row.
			dialog.setValues(getSelectRecord(), "update");
			dialog.show();
			if (!dialog.isSettle()) {
				return;
			}
			modify(dialog.getDataList(), false);
			modifySpreadRow(dialog.getDataList().getBG_SYU_CODE(), UPD_KBN);

		} catch (Exception e) {
			errorHandler(panel, e);
		}
	}

	protected void copy() {

		try {

			MB0010BudgetTypeMasterDialogCtrl dialog = new MB0010BudgetTypeMasterDialogCtrl(panel.getParentFrame(),
					"C01738");
			// Copy starts from the selected row's values but is saved as an insert, so the new row
			// is appended rather than replacing the row.
			dialog.setValues(getSelectRecord(), "insert");
			dialog.show();
			if (!dialog.isSettle()) {
				return;
			}

			modify(dialog.getDataList(), true);

			modifySpreadRow(dialog.getDataList().getBG_SYU_CODE(), INSERT_KBN);

		} catch (Exception e) {
			errorHandler(panel, e);
		}

	}

	/**
	 * Refreshes one row after a save, then moves selection and scrolling to it. For example, an
	 * insert that leaves 5 rows selects row 4 and scrolls to 4 times the current row's pixel
	 * height, e.g. 80 for 20-pixel rows.
	 */
	private void modifySpreadRow(String code, int updKbn) throws TRequestException, IOException {

		Vector<Vector<String>> cells = setModifyCell(code, updKbn);
		TTable ssPanelSpread = panel.ssJournal;
		// The current row is read before setDataList resets the data source, and the update branch
		// uses it for selection and scrolling.
		int row = ssPanelSpread.getCurrentRow();
		setDataList(cells);

		// An empty result means the code was not found; setModifyCell has already cleared the
		// table and warned the user.
		if (cells.size() == 0) {

			ssPanelSpread.setRowSelection(-999, 0);

		} else {

			if (updKbn == INSERT_KBN) {

				// With one row in total, the new row is row 0.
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

			// Every non-empty result scrolls back to the leftmost column.
			ssPanelSpread.getHorizSB().setValue(0);

		}

		// Button state follows the row count actually left in the table.
		lockBtn(panel.ssJournal.getDataSource().getNumRows() != 0);

	}

	/**
	 * Fetches one record by sending the same code as both range ends, formats it with the column
	 * rules used in reflesh, and returns the current table cells with that row added or replaced
	 * according to updKbn.
	 */
	private Vector<Vector<String>> setModifyCell(String code, int updKbn) throws IOException, TRequestException {

		addSendValues("flag", "find");
		addSendValues("beginCode", code);
		addSendValues("endCode", code);

		// A failed request throws, so the caller leaves the table as it was.
		if (!request(TARGET_SERVLET)) {
			throw new TRequestException();

		}
		JCVectorDataSource modifyDs = (JCVectorDataSource) panel.ssJournal.getDataSource();
		Vector<Vector<String>> cells = modifyDs.getCells();
		List<BG_SYU_MST> recordData = getResultDtoList(BG_SYU_MST.class);

		// When nothing is found, the table is cleared and an empty vector is returned, which
		// modifySpreadRow takes as its empty case.
		if (recordData.isEmpty()) {
			setDataList(new Vector<Vector<String>>());
			showMessage(panel, "W00100");
			panel.ctrlBeginBudgetTypeField.getField().requestFocus();
			return new Vector<Vector<String>>();
		}

		Vector<String> colum = new Vector<String>();

		for (BG_SYU_MST bean : recordData) {
			colum.add(0, Util.avoidNull(bean.getBG_SYU_CODE()));
			colum.add(1, Util.avoidNull(bean.getBG_SYU_NAME()));
			colum.add(2, Util.avoidNull(bean.getBG_SYU_NAME_S()));
			colum.add(3, Util.avoidNull(bean.getBG_SYU_NAME_K()));
			colum.add(4, bean.isTRI_KBN() ? getWord("C00281") : getWord("C00282"));
			colum.add(5, bean.isEMP_KBN() ? getWord("C00281") : getWord("C00282"));

			colum.add(6, bean.isKNR_KBN_1() ? getWord("C00281") : getWord("C00282"));
			colum.add(7, bean.isKNR_KBN_2() ? getWord("C00281") : getWord("C00282"));
			colum.add(8, bean.isKNR_KBN_3() ? getWord("C00281") : getWord("C00282"));
			colum.add(9, bean.isKNR_KBN_4() ? getWord("C00281") : getWord("C00282"));
			colum.add(10, bean.isKNR_KBN_5() ? getWord("C00281") : getWord("C00282"));
			colum.add(11, bean.isKNR_KBN_6() ? getWord("C00281") : getWord("C00282"));

			// Any item type other than ITEM and SUB is shown with the word for C00024;
			// getSelectRecord turns that column back into 1, 2 or 3 by comparing these same words.
			if (bean.getKMK_KBN() == BG_SYU_MST.KMK_KBN.ITEM) {
				colum.add(12, getWord("C00077"));
			} else if (bean.getKMK_KBN() == BG_SYU_MST.KMK_KBN.SUB) {
				colum.add(12, getWord("C00487"));
			} else {
				colum.add(12, getWord("C00024"));
			}

			if (bean.getFRA_KBN() == BG_SYU_MST.FRA_KBN.HALF_ADJUST) {
				colum.add(13, getWord("C00215"));
			} else if (bean.getFRA_KBN() == BG_SYU_MST.FRA_KBN.ROUND_DOWN) {
				colum.add(13, getWord("C00121"));
			} else {
				colum.add(13, getWord("C00120"));
			}

			// The amount unit is shown as a literal string: ONE_KBN as "1", MILLENAR_KBN as
			// "1,000", anything else as "1,000,000".
			if (bean.getKIN_KETA_KBN() == BG_SYU_MST.KIN_KETA_KBN.ONE_KBN) {
				colum.add(14, "1");
			} else if (bean.getKIN_KETA_KBN() == BG_SYU_MST.KIN_KETA_KBN.MILLENAR_KBN) {
				colum.add(14, "1,000");
			} else {
				colum.add(14, "1,000,000");
			}

			colum.add(15, DateUtil.toYMDString(bean.getSTR_DATE()));

			colum.add(16, DateUtil.toYMDString(bean.getEND_DATE()));

		}

		if (updKbn == INSERT_KBN) {
			cells.add(cells.size(), colum);
		} else if (updKbn == UPD_KBN) {
			// Update replaces the row at the table's current row, so the dialog's record is
			// assumed to belong to the selected row.
			cells.set(panel.ssJournal.getCurrentRow(), colum);
		}

		return cells;

	}

	/**
	 * Rebuilds a record from the selected row's display strings; each test compares against the
	 * same word or literal used when the row was formatted. For example, a unit cell of "1,000"
	 * gives KIN_KETA_KBN 2, and any cell other than "1" or "1,000" gives 3.
	 */
	private BG_SYU_MST getSelectRecord() throws Exception {

		int nomRow = panel.ssJournal.getCurrentRow();
		TableDataModel model = panel.ssJournal.getDataSource();

		BG_SYU_MST bgSyuMst = new BG_SYU_MST();
		bgSyuMst.setBG_SYU_CODE((String) model.getTableDataItem(nomRow, 0));
		bgSyuMst.setBG_SYU_NAME((String) model.getTableDataItem(nomRow, 1));
		bgSyuMst.setBG_SYU_NAME_S((String) model.getTableDataItem(nomRow, 2));
		bgSyuMst.setBG_SYU_NAME_K((String) model.getTableDataItem(nomRow, 3));
		// A flag column is true only when its text equals the word for C00281; any other text
		// gives false.
		bgSyuMst.setTRI_KBN(((String) model.getTableDataItem(nomRow, 4)).equals(getWord("C00281")));
		bgSyuMst.setEMP_KBN(((String) model.getTableDataItem(nomRow, 5)).equals(getWord("C00281")));

		bgSyuMst.setKNR_KBN_1(((String) model.getTableDataItem(nomRow, 6)).equals(getWord("C00281")));
		bgSyuMst.setKNR_KBN_2(((String) model.getTableDataItem(nomRow, 7)).equals(getWord("C00281")));
		bgSyuMst.setKNR_KBN_3(((String) model.getTableDataItem(nomRow, 8)).equals(getWord("C00281")));
		bgSyuMst.setKNR_KBN_4(((String) model.getTableDataItem(nomRow, 9)).equals(getWord("C00281")));
		bgSyuMst.setKNR_KBN_5(((String) model.getTableDataItem(nomRow, 10)).equals(getWord("C00281")));
		bgSyuMst.setKNR_KBN_6(((String) model.getTableDataItem(nomRow, 11)).equals(getWord("C00281")));
		if (((String) model.getTableDataItem(nomRow, 12)).equals(getWord("C00077"))) {
			bgSyuMst.setKMK_KBN(1);
		} else if (((String) model.getTableDataItem(nomRow, 12)).equals(getWord("C00487"))) {
			bgSyuMst.setKMK_KBN(2);
		} else {
			bgSyuMst.setKMK_KBN(3);
		}

		if (((String) model.getTableDataItem(nomRow, 13)).equals(getWord("C00215"))) {
			bgSyuMst.setFRA_KBN(1);
		} else if (((String) model.getTableDataItem(nomRow, 13)).equals(getWord("C00121"))) {
			bgSyuMst.setFRA_KBN(2);
		} else {
			bgSyuMst.setFRA_KBN(3);
		}

		if (((String) model.getTableDataItem(nomRow, 14)).equals("1")) {
			bgSyuMst.setKIN_KETA_KBN(1);
		} else if (((String) model.getTableDataItem(nomRow, 14)).equals("1,000")) {
			bgSyuMst.setKIN_KETA_KBN(2);
		} else {
			bgSyuMst.setKIN_KETA_KBN(3);
		}
		// Dates are parsed from the year-month-day text that DateUtil.toYMDString wrote into the
		// cell.
		bgSyuMst.setSTR_DATE(DateUtil.toYMDDate((String) model.getTableDataItem(nomRow, 15)));
		bgSyuMst.setEND_DATE(DateUtil.toYMDDate((String) model.getTableDataItem(nomRow, 16)));

		return bgSyuMst;
	}

	@SuppressWarnings("unchecked")
	private boolean reflesh() throws Exception {
		boolean dataExists = true;

		// Empty range fields are sent through Util.avoidNull rather than as raw field values.
		String beginCode = Util.avoidNull(panel.ctrlBeginBudgetTypeField.getValue());
		String endCode = Util.avoidNull(panel.ctrlEndBudgetTypeField.getValue());

		addSendValues("flag", "find");
		addSendValues("beginCode", beginCode);
		addSendValues("endCode", endCode);

		// A failed request is reported here and returns false instead of throwing, so doSearch's
		// catch blocks don't run for it.
		if (!request(TARGET_SERVLET)) {
			errorHandler(panel);
			return false;
		}

		List<BG_SYU_MST> recordData = getResultDtoList(BG_SYU_MST.class);

		// An empty result clears the table, which also turns the row buttons off in setDataList.
		if (recordData.isEmpty()) {
			setDataList(new Vector<Vector<String>>());
			showMessage(panel, "W00100");
			panel.ctrlBeginBudgetTypeField.getField().requestFocus();
			dataExists = false;
			return dataExists;
		}

		Vector<Vector<String>> cells = new Vector<Vector<String>>();

		for (BG_SYU_MST bean : recordData) {
			// A new vector per record, so each result becomes its own table row.
			Vector<String> colum = new Vector<String>();
			colum.add(0, Util.avoidNull(bean.getBG_SYU_CODE()));
			colum.add(1, Util.avoidNull(bean.getBG_SYU_NAME()));
			colum.add(2, Util.avoidNull(bean.getBG_SYU_NAME_S()));
			colum.add(3, Util.avoidNull(bean.getBG_SYU_NAME_K()));
			colum.add(4, bean.isTRI_KBN() ? getWord("C00281") : getWord("C00282"));
			colum.add(5, bean.isEMP_KBN() ? getWord("C00281") : getWord("C00282"));

			colum.add(6, bean.isKNR_KBN_1() ? getWord("C00281") : getWord("C00282"));
			colum.add(7, bean.isKNR_KBN_2() ? getWord("C00281") : getWord("C00282"));
			colum.add(8, bean.isKNR_KBN_3() ? getWord("C00281") : getWord("C00282"));
			colum.add(9, bean.isKNR_KBN_4() ? getWord("C00281") : getWord("C00282"));
			colum.add(10, bean.isKNR_KBN_5() ? getWord("C00281") : getWord("C00282"));
			colum.add(11, bean.isKNR_KBN_6() ? getWord("C00281") : getWord("C00282"));

			if (bean.getKMK_KBN() == BG_SYU_MST.KMK_KBN.ITEM) {
				colum.add(12, getWord("C00077"));
			} else if (bean.getKMK_KBN() == BG_SYU_MST.KMK_KBN.SUB) {
				colum.add(12, getWord("C00487"));
			} else {
				colum.add(12, getWord("C00024"));
			}

			if (bean.getFRA_KBN() == BG_SYU_MST.FRA_KBN.HALF_ADJUST) {
				colum.add(13, getWord("C00215"));
			} else if (bean.getFRA_KBN() == BG_SYU_MST.FRA_KBN.ROUND_DOWN) {
				colum.add(13, getWord("C00121"));
			} else {
				colum.add(13, getWord("C00120"));
			}

			if (bean.getKIN_KETA_KBN() == BG_SYU_MST.KIN_KETA_KBN.ONE_KBN) {
				colum.add(14, "1");
			} else if (bean.getKIN_KETA_KBN() == BG_SYU_MST.KIN_KETA_KBN.MILLENAR_KBN) {
				colum.add(14, "1,000");
			} else {
				colum.add(14, "1,000,000");
			}

			colum.add(15, DateUtil.toYMDString(bean.getSTR_DATE()));

			colum.add(16, DateUtil.toYMDString(bean.getEND_DATE()));

			cells.add(colum);
		}

		setDataList(cells);

		return dataExists;
	}

	protected void outputExcel() {

		try {

			// Focus moves to the begin field before the range check.
			panel.ctrlBeginBudgetTypeField.getField().requestFocus();

			if (!Util.isSmallerThen(panel.ctrlBeginBudgetTypeField.getValue(), panel.ctrlEndBudgetTypeField.getValue())) {
				super.showMessage(panel, "W00036");
				panel.ctrlBeginBudgetTypeField.requestTextFocus();
				return;
			}

			// Nothing is downloaded unless the user confirms Q00011.
			if (!showConfirmMessage(panel, "Q00011")) {
				return;
			}

			// Report conditions carry the raw field values and the program ID; they are not sent
			// through Util.avoidNull as in the search.
			Map<String, Object> conds = new HashMap<String, Object>();
			conds.put("flag", "report");
			conds.put("beginCode", panel.ctrlBeginBudgetTypeField.getValue());
			conds.put("endCode", panel.ctrlEndBudgetTypeField.getValue());
			conds.put("prgId", prgId);

			download(panel, TARGET_SERVLET, conds);

		} catch (Exception e) {
			errorHandler(panel, e);
		}

	}

	public TPanelBusiness getPanel() {
		return panel;
	}

	/**
	 * After confirmation, sends the code from column 0 of the current row with flag "delete". The
	 * table row is removed only when the request succeeds; otherwise the table is left unchanged.
	 */
	protected void delete() {

		if (showConfirmMessage(panel, "Q00016")) {

			try {
				int nomRow = panel.ssJournal.getCurrentRow();
				TableDataModel model = panel.ssJournal.getDataSource();
				String bgSyuCode = (String) model.getTableDataItem(nomRow, 0);

				super.addSendValues("flag", "delete");
				super.addSendValues("bgSyuCode", bgSyuCode);

				if (request(TARGET_SERVLET)) {
					deleteSpreadRow();
					return;
				} else {
					errorHandler(panel);
					return;
				}

			} catch (IOException e) {
				errorHandler(panel);
			} catch (Exception ex) {
				errorHandler(panel);
			}
		}
	}

	/**
	 * Removes the current row from the data source's cells and resets the row count. After that it
	 * either clears selection or selects and scrolls to the first row.
	 */
	private void deleteSpreadRow() {

		int row = panel.ssJournal.getCurrentRow();
		JCVectorDataSource deleteDs = (JCVectorDataSource) panel.ssJournal.getDataSource();
		Vector<Vector> cells = deleteDs.getCells();
		Vector rowData = cells.get(row);

		// The row is removed with Vector.remove(Object), which matches rows by content through
		// equals.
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

		lockBtn(panel.ssJournal.getDataSource().getNumRows() != 0);
	}

	private void selectSpreadRow(int row) {
		panel.ssJournal.setRowSelection(row, row);
		panel.ssJournal.setCurrentCell(row, 0);
	}

	/**
	 * Puts cells into the table's existing data source, or a new one if the table has none. Column
	 * count comes from the first row, so an empty vector keeps the previous column count and sets
	 * zero rows.
	 */
	private void setDataList(Vector<Vector<String>> cells) {

		ds = (JCVectorDataSource) panel.ssJournal.getDataSource();

		if (ds == null) {
			ds = new JCVectorDataSource();
		}
		ds.setCells(cells);
		if (cells.size() > 0) {
			Vector<String> rec = cells.get(0);
			ds.setNumColumns(rec.size());
		}

		ds.setNumRows(cells.size());

		panel.ssJournal.setDataSource(ds);

		// The row buttons depend only on whether any cells were set, so every table load also
		// decides whether edit, copy and delete are available.
		panel.btnEdit.setEnabled(cells.size() > 0);
		panel.btnCopy.setEnabled(cells.size() > 0);
		panel.btnDelete.setEnabled(cells.size() > 0);
	}

}
