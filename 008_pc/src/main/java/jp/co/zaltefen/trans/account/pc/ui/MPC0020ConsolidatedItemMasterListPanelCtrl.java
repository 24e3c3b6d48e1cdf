/*
 * Drives a list screen for consolidated item master records: a search between a begin and an end
 * code fills the table, and insert, edit, copy and delete each call one servlet and then patch the
 * table in place instead of re-running the search. Every request follows the same order: queue
 * parameters with addSendValues, call request, then read getResultList. Server rows have their
 * code columns 5 to 9 turned into display words, with the raw codes appended as columns 12 to 16
 * and the dates in columns 10 and 11 reformatted. getSelectedRecord reads those hidden codes back
 * for the edit dialog. modify reports its outcome through the shared modifySucceeded field, which
 * its callers check before reloading the row.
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

public class MPC0020ConsolidatedItemMasterListPanelCtrl extends TPanelCtrlBase {
	private static final String PROGRAM_ID = "MPC0020";

	/**
	 * Passed as updKbn to setModifyCell and modifySpreadRow: INSERT_KBN appends the refetched row
	 * and selects the last row, while UPD_KBN writes over the current row and keeps it selected.
	 */
	private static int INSERT_KBN = 0;

	private static int UPD_KBN = 1;

	private static final String TARGET_SERVLET = "MPC0020ConsolidatedItemMasterServlet";

	private MPC0020ConsolidatedItemMasterListPanel panel;

	/**
	 * Maps a kmkShu code to its display word. init fills it with keys "0" to "2"; it labels table
	 * column 8 and is handed to the edit dialog.
	 */
	private Map mapKmkShu;

	/**
	 * Maps an hkmKbn code, "0" or "1", to its display word for column 9 and for the edit dialog.
	 */
	private Map mapHkmKbn;

	private REFDialogCtrl ref1;

	private REFDialogCtrl ref2;

	/**
	 * Holds the result of the last modify call. insert, update and copy read it right after modify
	 * to decide whether to reload the row.
	 */
	private boolean modifySucceeded;

	public MPC0020ConsolidatedItemMasterListPanelCtrl() {
		super();
		try {
			panel = new MPC0020ConsolidatedItemMasterListPanel(this);
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00010");
		}
		// init runs later on the event queue, after this constructor returns, so listeners,
		// lookups and code maps are set up only once the panel exists.
		EventQueue.invokeLater(new Runnable() {

			public void run() {
				init();
			}
		});

	}

	public TPanelBusiness getPanel() {
		return panel;
	}

	/**
	 * Checks the range before searching. When Util.isSmallerThen rejects the begin and end values,
	 * warning W00036 is shown, focus returns to the begin field and no request is sent. Otherwise
	 * the result is refresh's, which is true only when rows came back. Any exception is reported
	 * as E00009 and yields false.
	 */
	boolean checkNew() {
		try {
			if (!Util.isSmallerThen(panel.ctrlBeginConsolidatedItem.getValue(), panel.ctrlEndConsolidatedItem.getValue())) {
				super.showMessage(panel, "W00036", "");
				panel.ctrlBeginConsolidatedItem.requestTextFocus();
				return false;
			}
			return refresh();
		} catch (Exception e) {
			errorHandler(panel, e, "E00009");
		}
		return false;
	}

	/**
	 * Opens the edit dialog blank with both code maps and sends an insert only if the dialog was
	 * settled. After a successful request it refetches the new code and appends that row to the
	 * table.
	 */
	void insert() {
		try {
			MPC0020ConsolidatedItemMasterEditDialogCtrl dialog = new MPC0020ConsolidatedItemMasterEditDialogCtrl(panel
				.getParentFrame(), "C01698");
			dialog.setSelectedMap(mapKmkShu, mapHkmKbn);
			dialog.show();
			if (!dialog.isSettle()) {
				return;
			}
			modify(dialog.getDataList(), true);
			if (!modifySucceeded) {
				return;
			}
			modifySpreadRow(dialog.getDataList().get("kmkCode").toString(), INSERT_KBN);
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * Same flow as insert, except that the dialog is prefilled from the selected row and the
	 * request uses the update flag. The refetched record then replaces the current row.
	 */
	void update() {
		try {
			MPC0020ConsolidatedItemMasterEditDialogCtrl dialog = new MPC0020ConsolidatedItemMasterEditDialogCtrl(panel
				.getParentFrame(), "C00977");
			dialog.setSelectedMap(mapKmkShu, mapHkmKbn);
			Map map = getSelectedRecord();
			dialog.setValues(map);
			dialog.show();
			if (!dialog.isSettle()) {
				return;
			}
			modify(dialog.getDataList(), false);
			if (!modifySucceeded) {
				return;
			}
			modifySpreadRow(dialog.getDataList().get("kmkCode").toString(), UPD_KBN);
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * Prefills the dialog from the selected row like update, but sends an insert and appends the
	 * result. The new record is based on an existing one, and its kmkCode is taken from the
	 * dialog's data list.
	 */
	public void copy() {
		try {
			MPC0020ConsolidatedItemMasterEditDialogCtrl dialog = new MPC0020ConsolidatedItemMasterEditDialogCtrl(panel
				.getParentFrame(), "C01738");
			dialog.setSelectedMap(mapKmkShu, mapHkmKbn);
			Map map = getSelectedRecord();
			dialog.setValues(map);
			dialog.show();
			if (!dialog.isSettle()) {
				return;
			}
			modify(dialog.getDataList(), true);
			if (!modifySucceeded) {
				return;
			}
			modifySpreadRow(dialog.getDataList().get("kmkCode").toString(), INSERT_KBN);
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	void init() {

		// Delete is wired here to delete(), which asks for confirmation before sending any
		// request.
		panel.btnDelete.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent arg0) {
				delete();
			}
		});
		ref1 = new REFDialogCtrl(panel.ctrlBeginConsolidatedItem, panel.getParentFrame());
		ref1.setTargetServlet("MPC0020ConsolidatedItemMasterServlet");
		ref1.setTitleID(getWord("C10066") + getWord("C00500"));
		ref1.setColumnLabels("C10279", "C10282", "C10280");
		ref1.setShowsMsgOnError(false);
		ref1.setREFListener(new REFAdapter() {

			// The begin field's lookup adds the login company and the end field's current text to
			// its key map.
			public Map primaryKeysAppending() {
				Map keys = new HashMap();
				keys.put("kaiCode", getLoginUserCompanyCode());
				keys.put("endCode", panel.ctrlEndConsolidatedItem.getField().getText());

				return keys;
			}

		});
		panel.ctrlBeginConsolidatedItem.setInputVerifier(new TInputVerifier() {

			// Calls ref1.refreshName and always returns true, so this verifier never stops focus
			// from leaving the field.
			public boolean verifyCommit(JComponent comp) {
				ref1.refreshName();
				return true;
			}
		});
		ref2 = new REFDialogCtrl(panel.ctrlEndConsolidatedItem, panel.getParentFrame());
		ref2.setTargetServlet("MPC0020ConsolidatedItemMasterServlet");
		ref2.setTitleID(getWord("C10066") + getWord("C00500"));
		ref2.setColumnLabels("C10279", "C10282", "C10280");
		ref2.setShowsMsgOnError(false);
		ref2.setREFListener(new REFAdapter() {

			// Mirror of the begin lookup: it adds the company and the begin field's current text.
			public Map primaryKeysAppending() {
				Map keys = new HashMap();
				keys.put("kaiCode", getLoginUserCompanyCode());
				keys.put("beginCode", panel.ctrlBeginConsolidatedItem.getField().getText());

				return keys;
			}

		});
		panel.ctrlEndConsolidatedItem.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				ref2.refreshName();
				return true;
			}
		});

		// LinkedHashMap keeps the codes in insertion order when the dialog iterates the map.
		// refresh and setModifyCell also look up display words here, and an unknown code gives
		// null.
		mapKmkShu = new LinkedHashMap();
		mapKmkShu.put("0", getWord("C02108"));
		mapKmkShu.put("1", getWord("C02109"));
		mapKmkShu.put("2", getWord("C02564"));
		mapHkmKbn = new LinkedHashMap();
		mapHkmKbn.put("0", getWord("C00412"));
		mapHkmKbn.put("1", getWord("C00006"));

		// Copy, delete and edit stay disabled until a search loads at least one row, because each
		// of them acts on the current row.
		panel.btnCopy.setEnabled(false);
		panel.btnDelete.setEnabled(false);
		panel.btnEdit.setEnabled(false);
	}

	private int recordCount = 0;

	/**
	 * Runs the find request for the company and the begin/end range, sending null values through
	 * Util.avoidNull, and rebuilds the whole table from the result. Returns false when the request
	 * fails or when no rows come back. In the empty case warning W00084 is shown and focus returns
	 * to the begin field.
	 */
	private boolean refresh() throws IOException {
		boolean dataExists = true;
		addSendValues("flag", "find");
		addSendValues("kaiCode", getLoginUserCompanyCode());
		addSendValues("beginConsolidatedItem", Util.avoidNull(panel.ctrlBeginConsolidatedItem.getValue()));
		addSendValues("endConsolidatedItem", Util.avoidNull(panel.ctrlEndConsolidatedItem.getValue()));
		if (!request(TARGET_SERVLET)) {
			errorHandler(panel);
			return false;
		}

		Vector cells = new Vector();
		Iterator recordIte = getResultList().iterator();

		Iterator dataIte = null;
		int row = 0;
		String wkYMD = null;
		while (recordIte.hasNext()) {
			dataIte = ((List) recordIte.next()).iterator();
			Vector record = new Vector();
			int column = 0;
			while (dataIte.hasNext()) {
				record.add(column, dataIte.next());
				column++;
			}
			// Columns 5 to 9 arrive as raw codes in the order sum, kmkShu, dc, kesi, hkm. sumKbn
			// "0" and "1" each get their own word, and any other value falls into the third word.
			String sumKbnValue = (String) record.get(5);
			String sumKbnText;
			if (sumKbnValue.equals("0")) {
				sumKbnText = getWord("C02157");
			} else if (sumKbnValue.equals("1")) {
				sumKbnText = getWord("C02158");
			} else {
				sumKbnText = getWord("C02159");
			}
			String kmkShuValue = (String) record.get(6);
			String kmkShuText = (String) mapKmkShu.get(kmkShuValue);
			String DcKbnValue = (String) record.get(7);
			// Only "0" picks the first word; any other value, null included, picks the second.
			String DcKbnText = "0".equals(DcKbnValue) ? getWord("C00080") : getWord("C00068");
			String kesiKbnValue = (String) record.get(8);
			String kesiKbnText = "0".equals(kesiKbnValue) ? getWord("C02099") : getWord("C02100");
			String hkmKbnValue = (String) record.get(9);
			String hkmKbnText = (String) mapHkmKbn.get(hkmKbnValue);

			// Display order differs from server order: dc moves to column 6, kesi to 7 and kmkShu
			// to 8. Columns 5 to 9 therefore read sum, dc, kesi, kmkShu, hkm.
			record.set(5, sumKbnText);
			record.set(6, DcKbnText);
			record.set(7, kesiKbnText);
			record.set(8, kmkShuText);
			record.set(9, hkmKbnText);

			// raw codes kept in hidden columns for the edit dialog
			record.add(12, sumKbnValue);
			// The hidden codes sit at 12 to 16 in the order sum, dc, kesi, kmkShu, hkm, which
			// matches what getSelectedRecord reads. Adding at index 12 first needs the row to hold
			// at least 12 values, or Vector.add throws.
			record.add(13, DcKbnValue);
			record.add(14, kesiKbnValue);
			record.add(15, kmkShuValue);
			record.add(16, hkmKbnValue);

			// Dates are parsed and rewritten by DateUtil. A value that fails to parse is shown as
			// "(Error)", and getSelectedRecord cannot parse that text back, so editing or copying
			// such a row ends in E00009.
			try {
				wkYMD = (String) record.get(10);
				record.set(10, DateUtil.toYMDString(DateUtil.toYMDDate(wkYMD)));
			} catch (ParseException ex) {
				record.set(10, "(Error)");
			}
			try {
				wkYMD = (String) record.get(11);
				record.set(11, DateUtil.toYMDString(DateUtil.toYMDDate(wkYMD)));
			} catch (ParseException ex) {
				record.set(11, "(Error)");
			}
			cells.add(row, record);
			row++;

		}
		setDataList(cells);

		// recordCount keeps the row count of the last search.
		recordCount = cells.size();

		dataExists = recordCount > 0;
		if (!dataExists) {
			showMessage(panel, "W00084", getWord("C10066") + getWord("C00500"));
			panel.ctrlBeginConsolidatedItem.requestTextFocus();
		}
		return dataExists;
	}

	/**
	 * Replaces the table's cells and row count, then reattaches the data source. It applies a
	 * style derived from the default, with horizontal alignment 0, to columns 5 to 11 through
	 * setCellStyle with row argument -997. Copy, delete and edit are enabled only when at least
	 * one row exists.
	 */
	private void setDataList(Vector cells) {
		panel.ds.setCells(cells);
		panel.ds.setNumRows(cells.size());
		panel.ssJournal.setDataSource(panel.ds);
		CellStyleModel defaultStyle = panel.ssJournal.getDefaultCellStyle();
		JCCellStyle centerStyle = new JCCellStyle(defaultStyle);
		centerStyle.setHorizontalAlignment(0);
		panel.ssJournal.setCellStyle(-997, 5, centerStyle);
		panel.ssJournal.setCellStyle(-997, 6, centerStyle);
		panel.ssJournal.setCellStyle(-997, 7, centerStyle);
		panel.ssJournal.setCellStyle(-997, 8, centerStyle);
		panel.ssJournal.setCellStyle(-997, 9, centerStyle);
		panel.ssJournal.setCellStyle(-997, 10, centerStyle);
		panel.ssJournal.setCellStyle(-997, 11, centerStyle);
		panel.btnCopy.setEnabled(cells.size() > 0);
		panel.btnDelete.setEnabled(cells.size() > 0);
		panel.btnEdit.setEnabled(cells.size() > 0);
	}

	/**
	 * Sends every field from the dialog map with the insert or update flag plus the program ID.
	 * The two dates are cast to Date and formatted by DateUtil.toYMDHMSString. The outcome is
	 * stored in modifySucceeded rather than returned, and a failed request is reported here
	 * through errorHandler.
	 */
	private void modify(Map map, boolean isInsert) throws IOException {
		addSendValues("flag", isInsert ? "insert" : "update");
		addSendValues("kaiCode", getLoginUserCompanyCode());
		addSendValues("kmkCode", (String) map.get("kmkCode"));
		addSendValues("kmkName", (String) map.get("kmkName"));
		addSendValues("kmkName_S", (String) map.get("kmkName_S"));
		addSendValues("kmkName_K", (String) map.get("kmkName_K"));
		addSendValues("sumKbn", (String) map.get("sumKbn"));
		addSendValues("dcKbn", (String) map.get("dcKbn"));
		addSendValues("kesiKbn", (String) map.get("kesiKbn"));
		addSendValues("kmkShu", (String) map.get("kmkShu"));
		addSendValues("hkmKbn", (String) map.get("hkmKbn"));
		addSendValues("strDate", DateUtil.toYMDHMSString((Date) map.get("strDate")));
		addSendValues("endDate", DateUtil.toYMDHMSString((Date) map.get("endDate")));
		addSendValues("prgID", PROGRAM_ID);
		modifySucceeded = request(TARGET_SERVLET);
		if (!modifySucceeded) {
			errorHandler(panel);
		}
	}


	/**
	 * Builds the dialog's value map from the current row. Names come from display columns 1 to 4,
	 * while the codes come from hidden columns 12 to 16, so the dialog receives raw codes instead
	 * of words. Dates are parsed back from the formatted columns 10 and 11, and an "(Error)" date
	 * throws ParseException.
	 */
	private Map getSelectedRecord() throws ParseException {
		int nomRow = panel.ssJournal.getCurrentRow();
		TableDataModel model = panel.ssJournal.getDataSource();
		Map map = new HashMap();
		map.put("kmkCode", model.getTableDataItem(nomRow, 1));
		map.put("kmkName", model.getTableDataItem(nomRow, 2));
		map.put("kmkName_S", model.getTableDataItem(nomRow, 3));
		map.put("kmkName_K", model.getTableDataItem(nomRow, 4));
		map.put("sumKbn", model.getTableDataItem(nomRow, 12));
		map.put("dcKbn", model.getTableDataItem(nomRow, 13));
		map.put("kesiKbn", model.getTableDataItem(nomRow, 14));
		map.put("kmkShu", model.getTableDataItem(nomRow, 15));
		map.put("hkmKbn", model.getTableDataItem(nomRow, 16));
		map.put("strDate", DateUtil.toYMDDate((String) model.getTableDataItem(nomRow, 10)));
		map.put("endDate", DateUtil.toYMDDate((String) model.getTableDataItem(nomRow, 11)));
		return map;
	}

	/**
	 * Refetches one record, reloads the table with the patched cells, then restores selection and
	 * scroll position. row is read before setDataList replaces the data source.
	 */
	private void modifySpreadRow(String kmkCode, int updKbn) throws TRequestException, IOException {
		Vector<Vector> cells = setModifyCell(kmkCode, updKbn);
		TTable ssPanelSpread = panel.ssJournal;
		int row = ssPanelSpread.getCurrentRow();

		setDataList(cells);
		// The list can be empty only when setModifyCell found nothing and the table was already
		// empty.
		if (cells.size() == 0) {
			ssPanelSpread.setRowSelection(-999, 0);
		} else {
			if (updKbn == INSERT_KBN) {
				// After an insert the new row is last. With 5 rows lastRow is 4, and for a row
				// height of 20 pixels the vertical bar moves to 80. A single row just selects row
				// 0.
				if (cells.size() != 1) {
					int lastRow = cells.size() - 1;
					selectSpreadRow(lastRow);
					ssPanelSpread.getVertSB().setValue(lastRow * ssPanelSpread.getPixelHeight(row));
				} else {
					selectSpreadRow(0);
				}
			} else if (updKbn == UPD_KBN) {
				// After an update the same row index stays selected, and the bar scrolls to row
				// times the row height.
				selectSpreadRow(row);
				ssPanelSpread.getVertSB().setValue(row * ssPanelSpread.getPixelHeight(row));
			}
			ssPanelSpread.getHorizSB().setValue(0);
		}
		// Buttons follow the final row count of the data source.
		lockBtn(panel.ssJournal.getDataSource().getNumRows() != 0);
	}

	/**
	 * Sends findOne for the company and code, passing nulls through Util.avoidNullNT, and works
	 * directly on the table's existing cell vector. A failed request throws TRequestException, and
	 * an empty result shows W00100 and returns the cells untouched. Otherwise the result is
	 * converted just as refresh converts rows, then appended for INSERT_KBN or written over the
	 * current row for UPD_KBN.
	 */
	private Vector<Vector> setModifyCell(String kmkCode, int updKbn) throws IOException, TRequestException {
		String kaiCode = getLoginUserCompanyCode();
		addSendValues("flag", "findOne");
		addSendValues("kaiCode", Util.avoidNullNT(kaiCode));
		addSendValues("kmkCode", Util.avoidNullNT(kmkCode));
		if (!request(TARGET_SERVLET)) {
			throw new TRequestException();
		}
		JCVectorDataSource modifyDs = (JCVectorDataSource) panel.ssJournal.getDataSource();
		final Vector<Vector> cells = modifyDs.getCells();
		Iterator recordIte = getResultList().iterator();

		if (!recordIte.hasNext()) {
			showMessage(panel, "W00100", "");
			return cells;
		}
		Iterator dataIte = null;
		Vector record = new Vector();
		int row = 0;
		while (recordIte.hasNext()) {
			dataIte = ((List) recordIte.next()).iterator();

			int column = 0;
			while (dataIte.hasNext()) {
				record.add(column, dataIte.next());

				column++;
			}
			String sumKbnValue = (String) record.get(5);
			String sumKbnText;
			if (sumKbnValue.equals("0")) {
				sumKbnText = getWord("C02157");
			} else if (sumKbnValue.equals("1")) {
				sumKbnText = getWord("C02158");
			} else {
				sumKbnText = getWord("C02159");
			}
			String kmkShuValue = (String) record.get(6);
			String kmkShuText = (String) mapKmkShu.get(kmkShuValue);
			String DcKbnValue = (String) record.get(7);
			String DcKbnText = "0".equals(DcKbnValue) ? getWord("C00080") : getWord("C00068");
			String kesiKbnValue = (String) record.get(8);
			String kesiKbnText = "0".equals(kesiKbnValue) ? getWord("C02099") : getWord("C02100");
			String hkmKbnValue = (String) record.get(9);
			String hkmKbnText = (String) mapHkmKbn.get(hkmKbnValue);

			record.set(5, sumKbnText);
			record.set(6, DcKbnText);
			record.set(7, kesiKbnText);
			record.set(8, kmkShuText);
			record.set(9, hkmKbnText);

			record.add(12, sumKbnValue);
			record.add(13, DcKbnValue);
			record.add(14, kesiKbnValue);
			record.add(15, kmkShuValue);
			record.add(16, hkmKbnValue);

			try {
				String wkYMD = (String) record.get(10);
				record.set(10, DateUtil.toYMDString(DateUtil.toYMDDate(wkYMD)));
			} catch (ParseException ex) {
				record.set(10, "(Error)");
			}
			try {
				String wkYMD = (String) record.get(11);
				record.set(11, DateUtil.toYMDString(DateUtil.toYMDDate(wkYMD)));
			} catch (ParseException ex) {
				record.set(11, "(Error)");
			}
			row++;

		}

		if (updKbn == INSERT_KBN) {
			cells.add(cells.size(), record);
		} else if (updKbn == UPD_KBN) {
			cells.set(panel.ssJournal.getCurrentRow(), record);
		}
		return cells;
	}

	/**
	 * Asks Q00016 first and returns if the user declines. kaiCode is taken from column 0 of the
	 * current row rather than from the login company. The table row is removed only after the
	 * request succeeds.
	 */
	void delete() {
		if (!showConfirmMessage(panel, "Q00016", "")) {
			return;
		}
		try {
			int nomRow = panel.ssJournal.getCurrentRow();
			TableDataModel model = panel.ssJournal.getDataSource();
			String kaiCode = (String) model.getTableDataItem(nomRow, 0);
			String kmkCode = (String) model.getTableDataItem(nomRow, 1);
			addSendValues("flag", "delete");
			addSendValues("kaiCode", kaiCode);
			addSendValues("kmkCode", kmkCode);
			if (request(TARGET_SERVLET)) {
				deleteSpreadRow();
			} else {
				errorHandler(panel);
			}
		} catch (IOException e) {
			errorHandler(panel, e, "E00009");
		}
	}

	/**
	 * Removes the current row from the data source's cell vector and resets the row count. It then
	 * selects the first remaining row and scrolls both bars to 0, or calls setRowSelection(-999,
	 * 0) when no rows are left. lockBtn then sets the buttons from the remaining row count.
	 */
	private void deleteSpreadRow() {
		int row = panel.ssJournal.getCurrentRow();
		JCVectorDataSource deleteDs = (JCVectorDataSource) panel.ssJournal.getDataSource();
		final Vector<Vector> cells = deleteDs.getCells();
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
		lockBtn(panel.ssJournal.getDataSource().getNumRows() != 0);
	}

	/**
	 * Selects just this row and puts the current cell at its column 0.
	 */
	private void selectSpreadRow(int row) {
		panel.ssJournal.setRowSelection(row, row);
		panel.ssJournal.setCurrentCell(row, 0);
	}

	/**
	 * Enables or disables delete, edit and copy together.
	 */
	void lockBtn(boolean boo) {
		panel.btnDelete.setEnabled(boo);
		panel.btnEdit.setEnabled(boo);
		panel.btnCopy.setEnabled(boo);
	}

	/**
	 * After confirmation Q00011, passes the report flag, the login language, the company and the
	 * begin/end values to download. Unlike in refresh, these values are not passed through
	 * Util.avoidNull. Focus is first moved to the begin field's text field.
	 */
	void outptExcel() {
		if (!showConfirmMessage(panel, "Q00011", "")) {
			return;
		}
		try {
			panel.ctrlBeginConsolidatedItem.getField().requestFocus();
			Map params = new HashMap();
			params.put("flag", "report");
			params.put("langCode", getLoginLanguage());
			params.put("kaiCode", getLoginUserCompanyCode());
			params.put("beginConsolidatedItem", panel.ctrlBeginConsolidatedItem.getValue());
			params.put("endConsolidatedItem", panel.ctrlEndConsolidatedItem.getValue());

			download(panel, TARGET_SERVLET, params);
		} catch (Exception e) {
			errorHandler(panel, e, "E00009");
		}
	}
}
