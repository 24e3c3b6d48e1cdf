/*
 * Controller for a list panel of mother ship entries. On construction it looks up the login user's
 * office and fills the office field. Search checks the criteria, sends them to the entry servlet
 * and loads the returned rows into the table. Edit dialogs handle insert, update and copy, while
 * delete and report export go to the same servlet and are told apart by the "flag" value. After
 * each change reflesh re-runs the query and setBtnDefault resets the buttons from the selected
 * row. officeCodeSearched and officeNameSearched carry the office of the last load into the
 * dialogs.
 */
package jp.co.zaltefen.trans.agency.hb.ui;

import com.klg.jclass.table.TableDataModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

public class HB0010MotherShipEntryListPanelCtrl extends TPanelCtrlBase {

	private final int FRISTINDEX = -1;

	/**
	 * Servlet for the officeInfo, find, delete and report requests; each request is built with
	 * addSendValues calls before request or download.
	 */
	private static final String TRAGET_SERVLET = "HB0010MotherShipEntryServlet";

	private static final long serialVersionUID = 8943347511807346081L;
	
	/**
	 * Lookup servlet used on lost focus; the "daoName" value sent with the request chooses the
	 * query.
	 */
	private static final String SEARCH_SERVLET = "REF0000CommonSearchServlet";
	
	private static final String EMPTY = "";
	
	private static final String PROGRAM_ID = "HB0010";

	private HB0010MotherShipEntryListPanel panel;

	/**
	 * Office code of the last load, set by getOfficeInfo and reflesh; the update and copy dialogs
	 * receive it, and searchDialog compares a newly picked office against it.
	 */
	private String officeCodeSearched;

	private String officeNameSearched;

	/**
	 * Set to the field value by enterFocus and to the raw office value by reflesh.
	 */
	String focusValue;

	/**
	 * The panel must exist before getOfficeInfo writes the office into it; buttons start disabled
	 * until a load yields a selected row.
	 */
	public HB0010MotherShipEntryListPanelCtrl() {
		try {
			panel = new HB0010MotherShipEntryListPanel(this);
			
			getOfficeInfo();
			
			lockBtn(false);

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00010", new Object[0]);
		}
	}

	/**
	 * Requires an office; the dialog gets the office, the login user and the flag, and the list is
	 * reloaded only when the dialog is settled.
	 */
	void insert() {
		
		try {

			HB0010MotherShipEntryEditDialogCtrl dialog = new HB0010MotherShipEntryEditDialogCtrl(panel.getParentFrame(),
					true, "insert", "C01698");

			Map<String, Object> map = new TreeMap<String, Object>();
			String office = Util.avoidNull(panel.ctrlOffice.getValue());
			
			// An office that is empty after Util.avoidNull stops the insert with I00002 and puts
			// focus back on the office field.
			if (EMPTY.equals(office)) {
				
				super.showMessage(panel, "I00002", new Object[] { "C00580" });
				panel.ctrlOffice.requestTextFocus();
				return;
			}
			
			map.put("officeCode", office);
			
			map.put("officeName", Util.avoidNull(panel.ctrlOffice.getNoticeValue()));
			


			map.put("shpUsrCode", getLoginUserID());
			map.put("flag", "insert");

			// A false result from setValues ends the insert before the dialog is shown.
			if (!dialog.setValues(map)) {
				return;
			}
			
			dialog.show();

			if (!dialog.isSettle()) {
				return;
			}

			reflesh();

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "W00083", new Object[0]);
		}
	}

	/**
	 * Returns silently while the edit button is disabled, as set by lockBtn or setBtnDefault, so
	 * no dialog opens without a usable selection.
	 */
	void update() {
		
		try {

			if (!panel.btnEdit.isEnabled()) {
				return;
			}
			
			HB0010MotherShipEntryEditDialogCtrl dialog = new HB0010MotherShipEntryEditDialogCtrl(panel.getParentFrame(),
					false, "update", "C00977");

			// A current row of -999 means no selection; see the check below.
			int nomRow = panel.ssJournal.getCurrentRow();

			// -999: no row is selected
			if (nomRow == -999) {
				super.showMessage(panel, "E00009", new Object[0]);
				return;
			}
			
			// Column layout read here: 0-1 user code and name, 2 ship code, 3 voyage, 4-5 dates,
			// 6-7 vessel code and name, 8-9 port code and name, 10-11 pp kbn and name;
			// setBtnDefault reads column 12.
			TableDataModel model = panel.ssJournal.getDataSource();
			Map<String, Object> map = new TreeMap<String, Object>();

			map.put("shpUsrCode", model.getTableDataItem(nomRow, 0));
			
			map.put("shpUsrName", model.getTableDataItem(nomRow, 1));
			
			map.put("shpShipCode", model.getTableDataItem(nomRow, 2));
			
			map.put("shpVesselCode", model.getTableDataItem(nomRow, 6));
			
			map.put("shpVesselName", model.getTableDataItem(nomRow, 7));
			
			map.put("shpVoyage", model.getTableDataItem(nomRow, 3));
			
			map.put("shpPpKbn", model.getTableDataItem(nomRow, 10));
			
			map.put("shpPpName", model.getTableDataItem(nomRow, 11));
			
			map.put("shpPortCode", model.getTableDataItem(nomRow, 8));
			
			
			map.put("shpPortName", model.getTableDataItem(nomRow, 9));
			
			
			map.put("shpAllDate", model.getTableDataItem(nomRow, 4));
			
			map.put("shpSaiDate", model.getTableDataItem(nomRow, 5));

			
			// The office comes from the last load, not the current field, so the dialog matches
			// the rows shown even if the field was edited afterwards.
			map.put("officeCode", officeCodeSearched);

			
			map.put("officeName", officeNameSearched);
			
			map.put("flag", "update");
			
			dialog.setValues(map);
			
			dialog.show();

			if (!dialog.isSettle()) {
				return;
			}
			
			reflesh();

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009", new Object[0]);
		}
	}

	@Override
	public TPanelBusiness getPanel() {
		return panel;
	}

	/**
	 * Same flow as update, but the ship code in column 2 is not passed and the flag is "copy".
	 */
	public void copy() {
		try {

			if (!panel.btnCopy.isEnabled()) {
				return;
			}
			
			HB0010MotherShipEntryEditDialogCtrl dialog = new HB0010MotherShipEntryEditDialogCtrl(panel.getParentFrame(),
					true, "copy", "C01738");
			
			int nomRow = panel.ssJournal.getCurrentRow();

			if (nomRow == -999) {
				super.showMessage(panel, "E00009", new Object[0]);
				return;
			}
			
			TableDataModel model = panel.ssJournal.getDataSource();
			Map<String, Object> map = new TreeMap<String, Object>();

			map.put("shpUsrCode", model.getTableDataItem(nomRow, 0));
			
			map.put("shpUsrName", model.getTableDataItem(nomRow, 1));
			
			map.put("shpVesselCode", model.getTableDataItem(nomRow, 6));
			
			map.put("shpVesselName", model.getTableDataItem(nomRow, 7));
			
			map.put("shpVoyage", model.getTableDataItem(nomRow, 3));
			
			map.put("shpPpKbn", model.getTableDataItem(nomRow, 10));
			
			map.put("shpPpName", model.getTableDataItem(nomRow, 11));
			
			map.put("shpPortCode", model.getTableDataItem(nomRow, 8));
			
			map.put("shpPortName", model.getTableDataItem(nomRow, 9));
			
			map.put("shpAllDate", model.getTableDataItem(nomRow, 4));
			
			map.put("shpSaiDate", model.getTableDataItem(nomRow, 5));
			
			
			map.put("officeCode", officeCodeSearched);

			
			map.put("officeName", officeNameSearched);
			
			map.put("flag", "copy");

			dialog.setValues(map);
			
			dialog.show();

			if (!dialog.isSettle()) {
				return;
			}
			
			reflesh();

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009", new Object[0]);
		}
	}

	/**
	 * Deletes the selected row by company code and the ship code in column 2, after a Q00016
	 * confirmation.
	 */
	void delete() {
		try {

			if (!panel.btnDelete.isEnabled()) {
				return;
			}
			
			int nomRow = panel.ssJournal.getCurrentRow();

			if (nomRow == -999) {
				super.showMessage(panel, "E00009", new Object[0]);
				return;
			}

			if (!showConfirmMessage(panel.getParentFrame(), "Q00016", new Object[0])) {
				return;
			}
			
			TableDataModel model = panel.ssJournal.getDataSource();
			String shpKaiCode = getLoginUserCompanyCode();


			String shpShipCode = (String) model.getTableDataItem(nomRow, 2);

			addSendValues("flag", "delete");
	                addSendValues("shpKaiCode", shpKaiCode);
			addSendValues("shpShipCode", shpShipCode);
			// A failed request is reported, but the list is still reloaded.
			if (!request(TRAGET_SERVLET)) {
				errorHandler(panel.getParentFrame());
			}

			reflesh();

			// W00100 is shown only when the reload leaves the table empty.
			if (panel.ssJournal.getDataSource().getNumRows() != 0) {
				return;
			}

			super.showMessage(panel, "W00100", new Object[0]);

		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00009", new Object[0]);
		}
	}

	/**
	 * The checks run in order (office required, begin code not after end code, then dates), and
	 * each failure focuses the offending field; only a passing input reaches reflesh.
	 */
	void Search() {
		if (Util.isNullOrEmpty(panel.ctrlOffice.getValue())) {
			super.showMessage(panel, "I00002", new Object[] { "C00580" });
			panel.ctrlOffice.requestTextFocus();
			return;
		}
		
		if (!Util.isSmallerThen(panel.ctrlBeginCode.getValue(), panel.ctrlEndCode.getValue())) {
			super.showMessage(panel, "W00036", new Object[] { "C00492" });
			panel.ctrlBeginCode.requestTextFocus();
			return;
		}
		
		// Dates are compared only when both are set, so an open-ended range passes.
		if (!(panel.dtBeginDepartureDay.getValue() == null) && !(panel.dtEndDepartureDay.getValue() == null)) {
			if (!Util.isSmallerThenByYMD(panel.dtBeginDepartureDay.getValue(), panel.dtEndDepartureDay.getValue())) {
				super.showMessage(panel, "W00076", new Object[] { "" });
				panel.dtBeginDepartureDay.requestTextFocus();
				return;
			}
		}
		
		try {
			reflesh();
			
			if (panel.ssJournal.getDataSource().getNumRows() != 0) {
				return;
			}
			super.showMessage(panel, "W00100", new Object[0]);

		} catch (IOException e) {
			// An I/O failure disables the row buttons so that no stale row can be edited.
			lockBtn(false);
			errorHandler(panel.getParentFrame(), e, "E00009", new Object[0]);
		}
	}

	/**
	 * Returns 1 when an office was found and written to the field and the searched fields, 0 when
	 * the result or its first row is empty, and -1 on IOException.
	 */
	int getOfficeInfo() {
		try {
			String kaiCode = getLoginUserCompanyCode();
			String usrCode = getLoginUserID();
			String officeCode = "";
			String officeNameS = "";

	                addSendValues("KaiCode", kaiCode);
	                addSendValues("UscCode", usrCode);
			addSendValues("flag", "officeInfo");
			if (!request(TRAGET_SERVLET)) {
				errorHandler(panel.getParentFrame());
			}

			List listResult = super.getResultList();

			List list = null;
			
			if (listResult.size() == 0) {
				return 0;
			}
			
			list = (List) listResult.get(0);
			
			if (list.size() == 0) {
				return 0;
			}
			
			// In the first row, index 0 is the office code and index 1 its name.
			officeCode = list.get(0).toString();
			officeNameS = list.get(1).toString();
			panel.ctrlOffice.setValue(officeCode);
			panel.ctrlOffice.setNoticeValue(officeNameS);
			officeCodeSearched = officeCode;
			officeNameSearched = officeNameS;
			
			
			return 1;
		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00009", new Object[0]);
			return -1;
		}
	}

	/**
	 * With no selection or an empty table, all row buttons are off. Otherwise all are on, except
	 * that a "1" in column 12 of the selected row disables delete while edit and copy stay
	 * enabled.
	 */
	void setBtnDefault() {
		if (panel.ssJournal.getCurrentRow() == -999 || panel.ssJournal.getDataSource().getNumRows() == 0) {
			lockBtn(false);
		} else {
			lockBtn(true);
			
			TableDataModel model = panel.ssJournal.getDataSource();
			String canDel = (String) model.getTableDataItem(panel.ssJournal.getCurrentRow(), 12);
			
			if ("1".equals(canDel)) {
				panel.btnDelete.setEnabled(false);
			}
		}
	}

	/**
	 * Toggles the panel and the edit, copy and delete buttons together; btnListOutput is not
	 * touched here.
	 */
	private void lockBtn(boolean boo) {
		panel.setEnabled(boo);
		panel.btnEdit.setEnabled(boo);
		panel.btnCopy.setEnabled(boo);
		panel.btnDelete.setEnabled(boo);

	}

	/**
	 * Reads the criteria from the panel, records the office used, sends a "find" request and
	 * rebuilds the table from the result rows in their order.
	 */
	private void reflesh() throws IOException {

		String shpKaiCode = getLoginUserCompanyCode();

		String beginCode = panel.ctrlBeginCode.getValue();

		String endCode = panel.ctrlEndCode.getValue();
		
		String beginDate = "";
		// A missing date is sent as an empty string rather than formatted.
		if (panel.dtBeginDepartureDay.getValue() != null) {
			beginDate = DateUtil.toYMDString(panel.dtBeginDepartureDay.getValue());
		}

		String endDate = "";
		if (panel.dtEndDepartureDay.getValue() != null) {
			endDate = DateUtil.toYMDString(panel.dtEndDepartureDay.getValue());
		}

		String officeCode = panel.ctrlOffice.getValue();

		focusValue = officeCode;
		beginCode = Util.avoidNull(beginCode);
		endCode = Util.avoidNull(endCode);
		officeCode = Util.avoidNull(officeCode);

		officeCodeSearched = officeCode;
		officeNameSearched = panel.ctrlOffice.getNoticeValue();
		
		addSendValues("flag", "find");
		addSendValues("shpKaiCode", shpKaiCode);
		addSendValues("beginCode", beginCode);
		addSendValues("endCode", endCode);
		addSendValues("beginDate", beginDate);
		addSendValues("endDate", endDate);
		addSendValues("officeCode", officeCode);

		// After a failed request the error is reported, and the result list is still read below.
		if (!request(TRAGET_SERVLET)) {
			errorHandler(panel.getParentFrame());
		}

		// Each record list becomes a Vector of its values in column order; every value is cast to
		// String, so any other type throws ClassCastException.
		Vector<Vector> cells = new Vector<Vector>();
		
		Iterator recordIte = super.getResultList().iterator();
		int row = 0;

		while (recordIte.hasNext()) {
			Iterator dataIte = ((List) recordIte.next()).iterator();

			Vector<String> colum = new Vector<String>();
			int column = 0;
			
			while (dataIte.hasNext()) {
				colum.add(column, (String) dataIte.next());
				column++;
			}
			
			cells.add(row, colum);
			row++;
		}
		
		panel.setDataList(cells);

		// lockBtn sets the baseline first, then setBtnDefault applies the per-row delete rule on
		// top of it.
		lockBtn(cells.size() != 0 && panel.ssJournal.getCurrentRow() != -999);

		setBtnDefault();

	}

	/**
	 * Repeats the Search checks, asks Q00011, then downloads a report using the same criteria as
	 * reflesh plus the program id.
	 */
	void outptExcel() {
		
		try {
			
			if (!panel.btnListOutput.isEnabled()) {
				return;
			}

			if (Util.isNullOrEmpty(panel.ctrlOffice.getValue())) {
				super.showMessage(panel, "I00002", new Object[] { "C00580" });
				panel.ctrlOffice.requestTextFocus();
				return;
			}

			if (!Util.isSmallerThen(panel.ctrlBeginCode.getValue(), panel.ctrlEndCode.getValue())) {
				super.showMessage(panel, "W00036", new Object[] { "C00492" });
				panel.ctrlBeginCode.requestTextFocus();
				return;
			}
			
			if (!(panel.dtBeginDepartureDay.getValue() == null) && !(panel.dtEndDepartureDay.getValue() == null)) {
				if (!Util.isSmallerThenByYMD(panel.dtBeginDepartureDay.getValue(), panel.dtEndDepartureDay.getValue()
						)) {
					super.showMessage(panel, "W00076", new Object[] { "" });
					panel.dtBeginDepartureDay.requestTextFocus();
					return;
				}
			}

			if (!showConfirmMessage(panel.getParentFrame(), "Q00011", new Object[0])) {
				return;
			}
			
			String shpKaiCode = getLoginUserCompanyCode();

			String beginCode = panel.ctrlBeginCode.getValue();
			String endCode = panel.ctrlEndCode.getValue();

			String beginDate = "";
			if (panel.dtBeginDepartureDay.getValue() != null) {
				beginDate = DateUtil.toYMDString(panel.dtBeginDepartureDay.getValue());
			}

			String endDate = "";
			if (panel.dtEndDepartureDay.getValue() != null) {
				endDate = DateUtil.toYMDString(panel.dtEndDepartureDay.getValue());
			}

			String officeCode = panel.ctrlOffice.getValue();

			beginCode = Util.avoidNull(beginCode);
			endCode = Util.avoidNull(endCode);
			officeCode = Util.avoidNull(officeCode);

			// Keeps the first ten characters of the formatted date; a shorter string would throw,
			// and the catch below reports it as E00009.
			if (!"".equals(beginDate)) {
				beginDate = beginDate.substring(0, 10);
			}

			if (!"".equals(endDate)) {
				endDate = endDate.substring(0, 10);
			}

			String prgId = PROGRAM_ID;
			String flag = "report";

			Map<String, Object> mapUrl = new HashMap<String, Object>();
			mapUrl.put("shpKaiCode", shpKaiCode);
			mapUrl.put("beginCode", beginCode);
			mapUrl.put("endCode", endCode);
			mapUrl.put("beginDate", beginDate);
			mapUrl.put("endDate", endDate);
			mapUrl.put("officeCode", officeCode);
			mapUrl.put("flag", flag);
			mapUrl.put("shpPrgId", prgId);

			// When the download fails, the table is cleared and the row buttons are disabled; when
			// it succeeds, the list is reloaded.
			if (!download(panel, TRAGET_SERVLET, mapUrl)) {

				panel.btnEdit.setEnabled(false);
				panel.btnCopy.setEnabled(false);
				panel.btnDelete.setEnabled(false);
				Vector<Vector> cells = new Vector<Vector>();
				panel.setDataList(cells);

			} else {

				reflesh();

				setBtnDefault();

			}

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009", new Object[0]);
		}
	}

	/**
	 * Records the value before editing and selects the text so that typing replaces it.
	 */
	void enterFocus(TButtonField bfield) {
		focusValue = Util.avoidNull(bfield.getValue());

		bfield.getField().selectAll();
	}

	/**
	 * Resolves the typed code to a name in the notice area. Returns false only when an office code
	 * is not found; in that case it shows W00081, clears the text and the table, and refocuses the
	 * field. Every other path returns true.
	 */
	boolean lostFocus(TButtonField bfield, String bfieldName) {
		
		try {
			
			String code = Util.avoidNull(bfield.getValue());

			String kaiCode = getLoginUserCompanyCode();

			String usrCode = getLoginUserID();

			List<String> lstCondition = new ArrayList<String>();

			// An empty code clears the name; for the office field it also clears the table,
			// because the shown rows belong to the previous office.
			if (Util.isNullOrEmpty(code)) {
				bfield.setNoticeValue(EMPTY);
				if ("ctrlOffice".equals(bfieldName)) {
					panel.setDataList(new Vector());
					lockBtn(false);
				}
				return true;
			}

			// The office query takes company, user, code and two empty slots; the mother ship
			// query takes company, code and two empty slots.
			if ("ctrlOffice".equals(bfieldName)) {
				lstCondition.add(kaiCode);
				lstCondition.add(usrCode);
				lstCondition.add(code);
				lstCondition.add(EMPTY);
				lstCondition.add(EMPTY);

				addSendList(lstCondition);

				addSendValues("titleName", "");

				addSendValues("daoName", "CommonSearchDao_getNameByOfficeMlti");
				
			} else {
				
				lstCondition.add(kaiCode);
				lstCondition.add(code);
				lstCondition.add(EMPTY);
				lstCondition.add(EMPTY);

				addSendList(lstCondition);

				addSendValues("titleName", "");

				addSendValues("daoName", "CommonSearchDao_getNameByMotherShip");
				
			}

			addSendValues("lostFocus", "1");

			boolean success = request(SEARCH_SERVLET);

			// If the lookup request fails, the field keeps its current name.
			if (!success) {
				return true;
			}

			List list = getResultList();

			if (list.size() > 0) {
				
				// The name is taken from column 1 of the first result row.
				bfield.setNoticeValue((String) ((List) list.get(0)).get(1));
				
				// A valid new office still clears the table, which must be searched again for it.
				if ("ctrlOffice".equals(bfieldName)) {
					
					lockBtn(false);
					panel.setDataList(new Vector());
					
				}

				return true;
			}

			// An unknown mother ship code only clears its name, with no message or refocus.
			if (!"ctrlOffice".equals(bfieldName)) {
				
				bfield.setNoticeValue(EMPTY);
				
				return true;
			}

			bfield.setNoticeValue(EMPTY);

			super.showMessage(panel, "W00081", new Object[] { code });

			bfield.clearOldText();
			panel.setDataList(new Vector());

			bfield.requestTextFocus();

			return false;
		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00009", new Object[0]);
		}

		return true;
	}

	/**
	 * Builds the parameters for the selection dialog. For a begin or end mother ship code, the
	 * other bound is passed in slots 4 and 5. For example, Begin with end field "V100" gives
	 * {kaiCode, "", "", "", "V100", "TO"}, and End with a begin value gives "FROM".
	 */
	void searchDialog(TButtonField bfield, String buttonName) {
		try {
			String titleName = "";
			String daoName = "";
			String[] colNames = null;
			String[] conditions = null;
			boolean[] setFlags = null;
			String code = bfield.getValue();

			String kaiCode = getLoginUserCompanyCode();
			String usrCode = getLoginUserID();
			if ("office".equals(buttonName)) {
				titleName = "C01716";
				daoName = "CommonSearchDao_getNameByOfficeMlti";
				colNames = new String[] { "C00580", "C00210", "C00582" };
				conditions = new String[] { kaiCode, usrCode, code, "", "" };
				// setFlags has one entry per condition and the same length as conditions.
				setFlags = new boolean[] { true, false, true, true, true };
			} else {
				titleName = "C01717";
				daoName = "CommonSearchDao_getMotherShipNameByCode";
				colNames = new String[] { "C00662", "C00325", "C00579" };
				if ("Begin".equals(buttonName)) {

					if(!"".equals(Util.avoidNull(panel.ctrlEndCode.getValue()))){
						
						conditions = new String[] { kaiCode, "", "", "", panel.ctrlEndCode.getValue().trim(), "TO" };
						setFlags = new boolean[] { true, true, true, true, false, false };
						
						
					}else{
					
						conditions = new String[] { kaiCode, "", "", "", "", "" };
						setFlags = new boolean[] { true, true, true, true, false, false };
						
						
					}
					
				}else{
					
					if(!"".equals(Util.avoidNull(panel.ctrlBeginCode.getValue()))){
						conditions = new String[] { kaiCode, "", "", "", panel.ctrlBeginCode.getValue().trim(), "FROM" };
						setFlags = new boolean[] { true, true, true, true, false, false };
						
					}else{
						
						conditions = new String[] { kaiCode, "", "", "", "", "" };
						setFlags = new boolean[] { true, true, true, true, false, false };
						
					}
				
				}
			}

			REF0000DisplayDialogCtrl dialog = new REF0000DisplayDialogCtrl(panel.getParentFrame(), titleName, daoName,
					colNames, conditions, setFlags);
			dialog.show();

			if (dialog.isSettle()) {
				// info[0] is the chosen code and info[1] its name.
				String[] info = dialog.getNameInfo();
				bfield.setValue(info[0]);
				bfield.setNoticeValue(info[1]);
				// Choosing an office other than the one last loaded clears the table and locks the
				// row buttons.
				if ("office".equals(buttonName) && !info[0].equals(officeCodeSearched)) {
					panel.setDataList(new Vector());
					lockBtn(false);
				}
			}

			bfield.requestTextFocus();

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009", new Object[0]);
		}

	}

}
