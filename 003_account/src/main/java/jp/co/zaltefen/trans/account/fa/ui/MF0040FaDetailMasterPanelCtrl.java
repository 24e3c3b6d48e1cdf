package jp.co.zaltefen.trans.account.fa.ui;

import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.util.List;
import java.util.Vector;

import jp.co.zaltefen.trans.account.fa.entity.FaDetailMst;
import jp.co.zaltefen.trans.account.fa.logic.info.FaDetailMasterSearchCondition;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * Controller for the fixed asset detail master panel
 */
public class MF0040FaDetailMasterPanelCtrl extends FACtrl {

	/** Target servlet */
	private static final String TARGET_SERVLET = "MF0040FaDetailMasterServlet";

	private MF0040FaDetailMasterPanel panel;

	/**
	 * Replaced by a new dialog on each New, Edit or Copy click.
	 */
	private MF0040FaDetailMasterDialog dialog;

	/**
	 * Mode of the dialog currently open; it decides the title, whether the code can be edited and
	 * whether the duplicate check runs.
	 */
	private Mode mode;

	/**
	 * Edit mode of the dialog
	 */
	private enum Mode {
		/** New */
		NEW,
		/** Modify */
		MODIFY,
		/** Copy */
		COPY
	}

	/**
	 * Constructor
	 * 
	 */
	public MF0040FaDetailMasterPanelCtrl() {
		// The panel must exist before initializeMainPanel, which sets its buttons.
		panel = new MF0040FaDetailMasterPanel(this);
		this.initializeMainPanel();
	}

	@Override
	public TPanelBusiness getPanel() {
		return this.panel;
	}

	/**
	 * Initializes the main panel
	 */
	public void initializeMainPanel() {
		try {
			// No search has run yet, so nothing is selected for the row buttons to act on.
			setMainButtonEnabled(false);

			// Details are not in use
			if (!faControll.isDetUse()) {
				showMessage(panel, "I00001", new Object[] { "\u56fa\u5b9a\u8cc7\u7523\u30b3\u30f3\u30c8\u30ed\u30fc\u30eb\u30de\u30b9\u30bf\u3067\u4f7f\u7528\u4e0d\u53ef\u3068\u306a\u3063\u3066\u304a\u308a\u307e\u3059\u3002" });
				// With details unused, every button is turned off and the structure/usage code
				// field hidden, so the panel cannot be used.
				setAllMainButtonEnabled(false);
				return;
			}

		} catch (Exception e) {
			// On failure the row buttons stay off so no action runs on a stale selection.
			setMainButtonEnabled(false);
			errorHandler(panel, "E00009");
		}
	}

	/**
	 * New button
	 */
	public void btnNew_Click() {
		// The dialog must be built before the default values are read, because
		// getInitialFaDetailMstValue takes its start and end dates from this dialog's date fields.
		dialog = new MF0040FaDetailMasterDialog(panel.getParentFrame(), true, this);

		// Default values
		FaDetailMst bean = getInitialFaDetailMstValue();
		initializeEditPanel(bean, Mode.NEW);
		dialog.setLocationRelativeTo(null); // center on screen
		dialog.setVisible(true);
	}

	/**
	 * Search button
	 */
	public void btnSearch_Click() {
		try {

			if (!isInputRightWhenSearch()) { // input check
				return;
			}

			// Disable the row buttons
			setMainButtonEnabled(false);

			// Clear the table
			setDataList(new Vector());

			// The table has already been cleared and the row buttons disabled, so a failed request
			// or an empty result leaves an empty grid with Edit, Copy and Delete off.
			List<FaDetailMst> list = getDetailMst(getSearchCondition());

			// No data
			if ((list == null || list.size() == 0)) {
				showMessage(panel, "I00022");
				return;
			}

			// Show the result
			setDataList(getConvertedToVectorData(list));

			// Select the first row and move the cursor there
			panel.ssFaDet.setRowSelection(0, 0);
			// Row 0 becomes the current row, so getSelectedValue reads a real row once the row
			// buttons are enabled.
			panel.ssFaDet.setCurrentCell(0, 0);

			// Enable the row buttons
			setMainButtonEnabled(true);

		} catch (Exception e) {
			setMainButtonEnabled(false);
			errorHandler(panel, "E00009");
		}

	}

	/**
	 * Edit button
	 */
	public void btnEdit_Click() {
		try {
			// The row is fetched again from the servlet by its detail code rather than taken from
			// the table cells, so the dialog shows the stored data; null means no stored row
			// matches that code any more.
			FaDetailMst bean = getSelectedValue();
			// The data has been deleted
			if (Util.isNullOrEmpty(bean)) {
				showMessage(panel, "\u9078\u629e\u3057\u305f\u30c7\u30fc\u30bf\u306f\u524a\u9664\u3055\u308c\u307e\u3057\u305f\u3002");
				return;
			}
			dialog = new MF0040FaDetailMasterDialog(panel.getParentFrame(), true, this);
			// Edit
			initializeEditPanel(bean, Mode.MODIFY);
			dialog.setLocationRelativeTo(null); // center on screen
			dialog.setVisible(true);
		} catch (Exception e) {
			setMainButtonEnabled(false);
			errorHandler(panel, "E00009");
		}

	}

	/**
	 * Copy button
	 */
	public void btnCopy_Click() {
		try {
			FaDetailMst bean = getSelectedValue();
			// The data has been deleted
			if (Util.isNullOrEmpty(bean)) {
				showMessage(panel, "\u9078\u629e\u3057\u305f\u30c7\u30fc\u30bf\u306f\u524a\u9664\u3055\u308c\u307e\u3057\u305f\u3002");
				return;
			}
			dialog = new MF0040FaDetailMasterDialog(panel.getParentFrame(), true, this);
			// Copy
			initializeEditPanel(bean, Mode.COPY);
			dialog.setLocationRelativeTo(null); // center on screen
			dialog.setVisible(true);
		} catch (Exception e) {
			setMainButtonEnabled(false);
			errorHandler(panel, "E00009");
		}
	}

	/**
	 * Delete button
	 */
	public void btnDelete_Click() {
		try {
			// Confirm
			if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
				return;
			}

			FaDetailMst bean = getSelectedValue();

			// Delete
			deleteConstructionMst(bean);

			// Completion message
			showMessage(panel.getParentFrame(), "I00013");
			// Searching again refreshes the table after the delete and re-enables the row buttons
			// only if rows remain.
			this.btnSearch_Click();
		} catch (Exception e) {
			setMainButtonEnabled(false);
			errorHandler(panel, "E00009");
		}
	}

	/**
	 * Excel button
	 */
	public void btnExcel_Click() {
		// The export uses the conditions currently in the fields, not the rows shown, so it can
		// differ from the table if the fields changed after the last search.
		try {
			// Input check
			if (!isInputRightWhenSearch()) {
				return; // do nothing
			}
			// Confirm
			if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
				return;
			}

			// Send the search condition
			addSendObject(getSearchCondition());

			// Send the event
			addSendValues("EVENT", "outputFaDetailMasterData");

			// Download
			download(panel, TARGET_SERVLET);

		} catch (Exception e) {
			// Error
			errorHandler(panel, "E00009");
		}
	}

	/**
	 * Enables the buttons that act on the selected row
	 * 
	 * @param bln
	 */
	private void setMainButtonEnabled(boolean bln) {
		// New, Search and Excel stay as they are
		panel.btnEdit.setEnabled(bln);
		panel.btnCopy.setEnabled(bln);
		panel.btnDelete.setEnabled(bln);

	}

	/**
	 * Enables all buttons of the main panel
	 * 
	 * @param bln
	 *            :true enabled, false disabled
	 */
	private void setAllMainButtonEnabled(boolean bln) {
		panel.btnNew.setEnabled(bln);
		panel.btnSearch.setEnabled(bln);
		panel.btnExcel.setEnabled(bln);
		panel.btnEdit.setEnabled(bln);
		panel.btnCopy.setEnabled(bln);
		panel.btnDelete.setEnabled(bln);
		// The structure/usage code field is hidden or shown together with the buttons.
		panel.consRangeField.getConsField().setVisible(bln);
	}

	// ############################################### createSearchCondition
	// START ##############################################

	/**
	 * Checks the search input
	 * 
	 * @return boolean
	 */
	private boolean isInputRightWhenSearch() {

		// Item name
		String conpName = "\u7d30\u76ee";

		// Code from <= to check
		if (!panel.consRangeField.isBeginValueSmallerThanEndValue()) {
			// Focus
			panel.consRangeField.getBeginField().getField().requestFocus();
			// Focus goes to the begin field so the user can correct the range.
			showMessage(panel, "W00036", new Object[] { conpName });

			return false;
		}

		return true;
	}

	/**
	 * Builds the search condition
	 * 
	 * @return FaDetailMasterSearchCondition
	 */
	private FaDetailMasterSearchCondition getSearchCondition() {
		FaDetailMasterSearchCondition condition = new FaDetailMasterSearchCondition();

		// The search is always limited to the login user's company.
		condition.setKaiCode(getLoginUserCompanyCode());
		condition.setConsCode(panel.consRangeField.getConsField().getValue());
		condition.setCodeFrom(panel.consRangeField.getBeginValue()); // detail code from
		condition.setCodeTo(panel.consRangeField.getEndValue()); // detail code to

		return condition;
	}

	// ############################################### createSearchCondition
	// END ##############################################

	// ############################################### getDetailMst START
	// ##############################################

	/**
	 * Gets the detail master data from the servlet
	 * 
	 * @param condition
	 *            search condition
	 * @return result list
	 * @throws Exception
	 */
	private List<FaDetailMst> getDetailMst(FaDetailMasterSearchCondition condition) throws Exception {
		// Send the condition
		addSendObject(condition);
		// Send the event
		addSendValues("EVENT", "getFaDetailMasterData");

		// Call the servlet
		if (!request(TARGET_SERVLET)) {
			// A failed request becomes a TException, which each click handler catches and reports
			// as E00009.
			throw new TException(getErrorMessage());
		}
		return (List<FaDetailMst>) super.getResultObject();
	}

	// ############################################### getDetailMst END
	// ##############################################

	// ############################################### getConvertedData START
	// ##############################################

	/**
	 * Converts the list to table data
	 * 
	 * @param list
	 *            detail master data
	 * @return table data Vector
	 */
	private Vector<Vector> getConvertedToVectorData(List<FaDetailMst> list) {
		Vector<Vector> cells = new Vector<Vector>(); // table rows

		for (int row = 0; row < list.size(); row++) {
			// Each value is inserted at its column's ordinal, so the SC constants must keep this
			// same order; an ordinal past the current row size makes Vector.add throw.
			FaDetailMst bean = list.get(row);
			// One row
			Vector<String> rowData = new Vector<String>();
			// Structure/usage code
			rowData.add(MF0040FaDetailMasterPanel.SC.consCode.ordinal(), bean.getCONS_CODE());

			// Structure/usage short name
			rowData.add(MF0040FaDetailMasterPanel.SC.consNames.ordinal(), bean.getCONS_NAME_S());

			// Detail code
			rowData.add(MF0040FaDetailMasterPanel.SC.detCode.ordinal(), bean.getDET_CODE());

			// Detail name
			rowData.add(MF0040FaDetailMasterPanel.SC.detName.ordinal(), bean.getDET_NAME());
			// Detail short name
			rowData.add(MF0040FaDetailMasterPanel.SC.detNames.ordinal(), bean.getDET_NAME_S());
			// Detail search name
			rowData.add(MF0040FaDetailMasterPanel.SC.detNamek.ordinal(), bean.getDET_NAME_K());
			// Useful life
			rowData.add(MF0040FaDetailMasterPanel.SC.estimatedLife.ordinal(), java.lang.Integer.toString(bean.getDET_ESTIMATED_LIFE()));
			// Start date
			rowData.add(MF0040FaDetailMasterPanel.SC.dateFrom.ordinal(), DateUtil.toYMDString(bean.getSTR_DATE()));
			// End date
			rowData.add(MF0040FaDetailMasterPanel.SC.dateTo.ordinal(), DateUtil.toYMDString(bean.getEND_DATE()));

			cells.add(row, rowData);
		}
		return cells;
	}

	// ############################################### getConvertedData END
	// ##############################################

	// ############################################### setData START
	// ##############################################

	/**
	 * Shows the table data
	 * 
	 * @param cells
	 *            table data
	 */
	private void setDataList(Vector<Vector> cells) {

		JCVectorDataSource ds = new JCVectorDataSource();

		// Column count is the number of table columns
		ds.setNumColumns(MF0040FaDetailMasterPanel.SC.values().length);

		// An empty Vector gives zero rows, which is how the table is cleared.
		ds.setNumRows(cells.size());
		ds.setCells(cells);

		panel.ssFaDet.setDataSource(ds);
	}

	// ############################################### setData END
	// ##############################################

	// ##############################################
	// getSelectedValue START ##############################################

	/**
	 * Gets the detail master of the selected row
	 * 
	 * @return detail master bean of the selected row
	 * @throws Exception
	 */
	private FaDetailMst getSelectedValue() throws Exception {
		String detCode;
		FaDetailMst bean;

		// The selected row is identified only by the detail code in its detCode column.
		TableDataModel modelDetails = panel.ssFaDet.getDataSource();

		// Detail code
		detCode = (String) modelDetails.getTableDataItem(panel.ssFaDet.getCurrentRow(), MF0040FaDetailMasterPanel.SC.detCode.ordinal());
		bean = getDetailMst(getLoginUserCompanyCode(), detCode);

		return bean;
	}

	// ##############################################
	// getSelectedValue END ##############################################

	// ############################################### getDetailMst START
	// ##############################################

	/**
	 * Gets one detail master from the servlet
	 * 
	 * @param kaiCode
	 *            company code
	 * @param detCode
	 *            detail code
	 * @return detail master, or null if none
	 * @throws Exception
	 */
	private FaDetailMst getDetailMst(String kaiCode, String detCode) throws Exception {
		FaDetailMasterSearchCondition condition = new FaDetailMasterSearchCondition();
		condition.setKaiCode(kaiCode);
		// Setting both ends of the range to the same code turns the range search into an exact
		// lookup by company and detail code; no structure/usage code is set.
		condition.setCodeFrom(detCode);
		condition.setCodeTo(detCode);

		List<FaDetailMst> list = getDetailMst(condition);

		// No data
		if ((list == null || list.size() == 0)) {
			return null;
		}

		// Only the first match is used.
		return list.get(0);
	}

	// ############################################### getDetailMst END
	// ##############################################

	/**
	 * Deletes the detail master
	 * 
	 * @param bean
	 * @throws Exception
	 */
	private void deleteConstructionMst(FaDetailMst bean) throws Exception {
		// Send the event
		addSendValues("EVENT", "deleteFaDetailMasterData");
		// Send the bean
		addSendObject(bean);

		// Call the servlet
		if (!request(TARGET_SERVLET)) {
			throw new TException(getErrorMessage());
		}
	}

	// ############################################### edit dialog START
	// ##############################################

	/**
	 * Initial values of a new detail master
	 * 
	 * @return FaDetailMst
	 */
	private FaDetailMst getInitialFaDetailMstValue() {
		// A new row defaults to the widest span the date fields accept, from the calendar's
		// minimum to its maximum date.
		FaDetailMst bean = new FaDetailMst();
		// Start date
		bean.setSTR_DATE(dialog.dtBeginDate.getCalendar().getMinimumDate());
		// End date
		bean.setEND_DATE(dialog.dtEndDate.getCalendar().getMaximumDate());
		return bean;
	}

	/**
	 * Initializes the dialog with the data
	 * 
	 * @param bean
	 * @param mode
	 */
	private void initializeEditPanel(FaDetailMst bean, Mode mode) {
		// Kept so that isInputRightWhenExecute can tell whether the duplicate code check applies.
		this.mode = mode;
		// Structure/usage code
		dialog.consField.setValue(bean.getCONS_CODE());
		// Detail code
		dialog.txDetCode.setValue(bean.getDET_CODE());
		// Detail name
		dialog.txDetName.setValue(bean.getDET_NAME());
		// Detail short name
		dialog.txDetNames.setValue(bean.getDET_NAME_S());
		// Detail search name
		dialog.txDetNamek.setValue(bean.getDET_NAME_K());
		// Useful life
		dialog.numEstimatedLife.setValue(java.lang.Integer.toString(bean.getDET_ESTIMATED_LIFE()));
		// Start date
		dialog.dtBeginDate.setValue(bean.getSTR_DATE());
		// End date
		dialog.dtEndDate.setValue(bean.getEND_DATE());

		// New
		if (Mode.NEW == mode) {
			dialog.setTitle("\u65b0\u898f\u753b\u9762");
			dialog.txDetCode.setEditable(true);
		}
		// Modify
		if (Mode.MODIFY == mode) {
			dialog.setTitle("\u7de8\u96c6\u753b\u9762");
			// The code can't be changed
			dialog.txDetCode.setEditable(false);
		}
		// Copy
		if (Mode.COPY == mode) {
			// Code editability is not set here, so it stays as the freshly built dialog has it;
			// the copied code already exists and is rejected on execute, so it has to be changed
			// before saving.
			dialog.setTitle("\u8907\u5199\u753b\u9762");
		}
	}

	// ############################################### edit dialog END
	// ##############################################

	// ############################################### execute START
	// ##############################################

	/**
	 * Execute
	 */
	public void btnExecute_Click() {

		// After a successful save the dialog is hidden first and the table searched again, so the
		// list shows the saved row.
		try {

			// Input check
			if (!isInputRightWhenExecute()) {
				return;
			}

			// Confirm
			if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
				return;
			}
			// Send the entered data
			addSendObject(getParamater());

			// Send the event
			addSendValues("EVENT", "entryFaDetailMaster");
			// The same event saves new, modified and copied rows; the sent bean does not carry the
			// mode.
			if (!request(TARGET_SERVLET)) {
				throw new TException(getErrorMessage());
			}

			// Completion message
			showMessage(panel.getParentFrame(), "I00013");
			// Close the dialog
			btnClose_Click();
			// Search again
			btnSearch_Click();
		} catch (Exception e) {
			// Error
			errorHandler(panel, "E00009");
		}
	}

	/**
	 * Close
	 */
	public void btnClose_Click() {
		// The dialog is only hidden; the next New, Edit or Copy builds a new one.
		dialog.setVisible(false);
	}

	/**
	 * Checks the dialog input
	 * 
	 * @return whether the input is right
	 * @throws Exception
	 */
	private boolean isInputRightWhenExecute() throws Exception {

		// Structure/usage code
		if (Util.isNullOrEmpty(dialog.consField.getValue())) {
			showMessage(dialog, "I00002", new Object[] { "\u69cb\u9020\u7528\u9014\u30b3\u30fc\u30c9" });
			dialog.consField.requestTextFocus();
			return false;
		}
		// Detail code
		if (Util.isNullOrEmpty(dialog.txDetCode.getValue())) {
			showMessage(dialog, "I00002", new Object[] { "\u7d30\u76ee\u30b3\u30fc\u30c9" });
			dialog.txDetCode.requestFocus();
			return false;
		}
		// Detail name
		if (Util.isNullOrEmpty(dialog.txDetName.getValue())) {
			showMessage(dialog, "I00002", new Object[] { "\u7d30\u76ee\u540d\u79f0" });
			dialog.txDetName.requestFocus();
			return false;
		}
		// Detail short name
		if (Util.isNullOrEmpty(dialog.txDetNames.getValue())) {
			showMessage(dialog, "I00002", new Object[] { "\u7d30\u76ee\u7565\u79f0" });
			dialog.txDetNames.requestFocus();
			return false;
		}
		// Detail search name
		if (Util.isNullOrEmpty(dialog.txDetNamek.getValue())) {
			showMessage(dialog, "I00002", new Object[] { "\u7d30\u76ee\u691c\u7d22\u540d\u79f0" });
			dialog.txDetNamek.requestFocus();
			return false;
		}
		// Useful life
		if (Util.isNullOrEmpty(dialog.numEstimatedLife.getValue())) {
			showMessage(dialog, "I00002", new Object[] { "\u8010\u7528\u5e74\u6570" });
			dialog.numEstimatedLife.requestFocus();
			return false;
		}
		// 1 to 100
		if (Integer.parseInt(dialog.numEstimatedLife.getValue()) < 1
				|| Integer.parseInt(dialog.numEstimatedLife.getValue()) > 100) {
			// The range is 1 to 100 inclusive. Text that is not a number makes parseInt throw,
			// which the catch in btnExecute_Click reports as E00009.
			showMessage(dialog, "\u8010\u7528\u5e74\u6570\u306f1\uff5e100\u306b\u3057\u3066\u304f\u3060\u3055\u3044\u3002");
			dialog.numEstimatedLife.requestFocus();
			return false;
		}
		// Start date
		if (Util.isNullOrEmpty(dialog.dtBeginDate.getValue())) {
			showMessage(dialog, "I00002", new Object[] { "\u958b\u59cb\u5e74\u6708\u65e5" });
			dialog.dtBeginDate.requestFocus();
			return false;
		}
		// End date
		if (Util.isNullOrEmpty(dialog.dtEndDate.getValue())) {
			showMessage(dialog, "I00002", new Object[] { "\u7d42\u4e86\u5e74\u6708\u65e5" });
			dialog.dtEndDate.requestFocus();
			return false;
		}
		// New or copy
		if (Mode.NEW == mode || Mode.COPY == mode) {
			// The detail code must not exist yet
			FaDetailMst bean = getDetailMst(getLoginUserCompanyCode(), dialog.txDetCode.getValue());
			// For new and copy any stored row with this code means the code is taken; modify skips
			// this check since its code field is locked.
			if (!Util.isNullOrEmpty(bean)) {
				showMessage(dialog, "\u6307\u5b9a\u306e\u7d30\u76ee\u30b3\u30fc\u30c9\u306f\u65e2\u306b\u5b58\u5728\u3057\u307e\u3059\u3002");
				dialog.txDetCode.requestFocus();
				return false;
			}
		}
		// Start date <= end date
		if (!Util.isSmallerThenByYMD(dialog.dtBeginDate.getValue(), dialog.dtEndDate.getValue())) {
			showMessage(dialog, "\u958b\u59cb\u5e74\u6708\u65e5 <= \u7d42\u4e86\u5e74\u6708\u65e5\u306b\u3057\u3066\u304f\u3060\u3055\u3044\u3002");
			dialog.dtEndDate.requestFocus();
			return false;
		}
		return true;
	}

	/**
	 * Builds the bean to send from the dialog input
	 * 
	 * @return FaDetailMst
	 */
	private FaDetailMst getParamater() {
		FaDetailMst bean = new FaDetailMst();

		// Company code and user ID come from the login session, not from the dialog.
		bean.setKAI_CODE(getLoginUserCompanyCode());
		bean.setCONS_CODE(dialog.consField.getValue()); // structure/usage code
		bean.setDET_CODE(dialog.txDetCode.getValue()); // detail code
		bean.setDET_NAME(dialog.txDetName.getValue()); // detail name
		bean.setDET_NAME_S(dialog.txDetNames.getValue()); // detail short name
		bean.setDET_NAME_K(dialog.txDetNamek.getValue()); // detail search name
		// This value has already passed the empty and 1 to 100 checks.
		bean.setDET_ESTIMATED_LIFE(Integer.parseInt(dialog.numEstimatedLife.getValue())); // useful life
		bean.setSTR_DATE(dialog.dtBeginDate.getValue()); // start date
		bean.setEND_DATE(dialog.dtEndDate.getValue()); // end date
		bean.setUSR_ID(getLoginUserID());

		return bean;
	}

	// ############################################### execute END
	// ##############################################

}
