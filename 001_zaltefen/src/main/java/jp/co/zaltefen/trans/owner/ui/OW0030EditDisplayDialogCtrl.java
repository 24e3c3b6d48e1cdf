/*
 * Drives a modal dialog for entering or editing a vessel's ten-year expense budget. Costs are
 * split into a manager table and an owner table, and a summary table adds the two. The constructor
 * loads the cost subjects once and builds two amount maps, keyed by subject code and then by
 * fiscal year. It also builds three tables with the same row order: a TOTAL row, a DAILY COST row,
 * then one row per subject. changeManagerMapValue writes an edited cell and its projected later
 * years into a map, and changeSummaryView and refleshTotalColum recompute the summary and total
 * rows. Excel import fills the visible table from a converter, and update turns non-default,
 * non-zero map entries into detail rows and sends them for insert or update.
 */
package jp.co.zaltefen.trans.owner.ui;

import java.awt.CardLayout;
import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.ClientErrorHandler;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.SystemUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.owner.entity.OW_CFP_KMK_BASE_MST;
import jp.co.zaltefen.trans.owner.entity.OW_SHIP_ESTIMATE_DTL;
import jp.co.zaltefen.trans.owner.logic.shipbudget.ShipBudgetHeader;
import jp.co.zaltefen.trans.owner.model.shipBudget.COST_KBN;
import jp.co.zaltefen.trans.owner.model.shipBudget.EstimateCostObject;
import jp.co.zaltefen.trans.owner.model.shipBudget.InputStatus;
import jp.co.zaltefen.trans.owner.model.shipBudget.OW0030ShipBudgetInformationRegistrationManager;
import jp.co.zaltefen.trans.owner.model.shipBudget.ShipBudget;
import jp.co.zaltefen.trans.owner.model.shipBudget.ShipBudgetConverter;
import jp.co.zaltefen.trans.owner.model.shipBudget.ShipType;
import jp.co.zaltefen.trans.owner.model.shipBudget.TErroneousShipBudgetException;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.common.file.FileUtil;
import jp.co.zaltefen.trans2.common.file.TFile;
import jp.co.zaltefen.trans2.common.gui.TFileChooser;
import jp.co.zaltefen.trans2.common.gui.TFileFilter;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.define.ExtensionType;
import jp.co.zaltefen.trans2.model.Message;

/**
 * Relies on inherited TController helpers for server calls, messages, words, error handling and
 * the send-value and result maps used throughout.
 */
public class OW0030EditDisplayDialogCtrl extends TController {

	/** 参照系検索サーブレット */
	public static final String FINDNM_SERVLET = "CodeNameRefServlet";

	/**
	 * Answers the findShipBuildInfo request; the result map is read for capacity, built, shipFlag
	 * and shipType.
	 */
	public static final String TARGET_SERVLET = "OW0030ShipBudgetInformationRegistrationServlet";

	/** ダイアログ */
	public OW0030EditDisplayDialog dialog;

	/**
	 * Tracks which table card is on screen; mergeExcelData and setSpreadValue read it to choose
	 * the import target, and Summary blocks imports.
	 */
	public Spread spread = Spread.Manager;

	/**
	 * Text placed in empty year cells. It is also used when an imported cost is null and when
	 * later years are blanked after an edit.
	 */
	public static String defaultValue = "";

	/**
	 * First fiscal year of the ten shown; the YEAR_0 header, the converter call and
	 * getNendoOfColumn all start here.
	 */
	public final int year = getCompany().getFiscalPeriod().getFiscalYear();

	/**
	 * Decimal places of the key currency, used for every numeric field, formatted value and
	 * rounding here.
	 */
	public final int decimalPoint = getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint();

	/**
	 * Field initializers run in order, so this must stay below decimalPoint. It fills new TOTAL
	 * and DAILY COST cells and seeds the BigDecimal sums in refleshTotalColum, which parses it
	 * back.
	 */
	public final String zero = NumberFormatUtil.formatNumber(BigDecimal.ZERO, decimalPoint);

	/** 表示スプレッド */
	public enum Spread {
		/**
		 * Each value is the CardLayout card name passed to layout.show in changeEditSpread.
		 */
		Manager("MANAGER"), Owner("OWNER"), Summary("SUMMARY");

		public String value;


		Spread(String value) {
			this.value = value;
		}
	}

	/** モード */
	public enum Mode {
		/**
		 * Entry and Copy both lead to an insert in modify; only Edit leads to an update.
		 */
		Entry,
		Edit,
		Copy
	};

	/**
	 * Cost subjects loaded once from the server; their order fixes the order of subject rows, from
	 * row 2 down, in all three tables.
	 */
	public List<OW_CFP_KMK_BASE_MST> itemList;

	/**
	 * Manager amounts keyed by subject code, then fiscal year. Every subject gets all ten years up
	 * front from initAmountMap, so lookups for shown years find an entry.
	 */
	public HashMap<String, HashMap<Integer, EstimateCostObject>> managerValues;
	/**
	 * Owner amounts in the same shape; the summary cell for a subject and year is the sum of the
	 * two.
	 */
	public HashMap<String, HashMap<Integer, EstimateCostObject>> ownerValues;

	public Mode mode;
	/**
	 * Built by reflectShipBudget just before saving; it stays null until the first update attempt.
	 */
	public ShipBudget shipBudget = null;

	/**
	 * コンストラクタ
	 * 
	 * @param panel
	 * @param titleid
	 * @throws TException
	 */
	public OW0030EditDisplayDialogCtrl(TPanelBusiness panel, String titleid) throws TException {

		// 親フレーム、モーダル、親コントローラ、表題
		dialog = new OW0030EditDisplayDialog(panel.getParentFrame(), true, this, titleid);
		dialog.setSize(900, 670);

		// Both average fields start at the formatted zero; refleshTotalColum later overwrites
		// them.
		dialog.numFiveYearsAvr.setDecimalPoint(decimalPoint);
		dialog.numTenYearsAvr.setDecimalPoint(decimalPoint);
		dialog.numFiveYearsAvr.setValue(zero);
		dialog.numTenYearsAvr.setValue(zero);
		dialog.ctrlOwnerCompany.getButton().requestFocus();

		// itemList must be loaded before initAmountMap and initSpread, because both iterate over
		// it.
		itemList = getItemList();
		managerValues = initAmountMap();
		ownerValues = initAmountMap();

		// All three tables get identical columns and rows, which is what lets code use one row
		// index across them.
		initSpread(dialog.ssManagerShipExpensesBudget);
		initSpread(dialog.ssOwnerShipExpensesBudget);
		initSpread(dialog.ssSumViewExpensesBudget);
	}

	/**
	 * Builds ten EstimateCostObject entries per subject, keyed by fiscal year. With fiscal year Y
	 * the keys are Y to Y+9, matching getNendoOfColumn for YEAR_0 to YEAR_9. A duplicate subject
	 * code in itemList keeps only the last map built.
	 */
	public HashMap<String, HashMap<Integer, EstimateCostObject>> initAmountMap() {
		HashMap<String, HashMap<Integer, EstimateCostObject>> mapValue = new HashMap<String, HashMap<Integer, EstimateCostObject>>();
		for (OW_CFP_KMK_BASE_MST item : itemList) {
			HashMap<Integer, EstimateCostObject> values = new HashMap<Integer, EstimateCostObject>();
			String cfp_SUBJECT_CODE = item.getCFP_SUBJECT_CODE();
			for (int i = 0; i < 10; i++) {
				EstimateCostObject ec = new EstimateCostObject();
				ec.setCode(cfp_SUBJECT_CODE);
				int nendo = getCompany().getFiscalPeriod().getFiscalYear() + i;
				ec.setNendo(nendo);
				values.put(nendo, ec);
			}
			mapValue.put(cfp_SUBJECT_CODE, values);
		}
		return mapValue;
	}

	/**
	 * 表示
	 * 
	 * @param isEnabledCurCode
	 */
	public void show(boolean isEnabledCurCode) {
		// In Entry mode the built date is cleared before showing. mode must be set before this
		// call, because equals is called on it.
		if (mode.equals(Mode.Entry)) {
			dialog.dtBuilt.setValue(null);
		}

		dialog.setVisible(isEnabledCurCode);
	}

	public void disposeDialog() {
		dialog.setVisible(false);
	}

	public boolean isSettle() {
		return dialog.isSettle;
	}

	/**
	 * Checks owner company, vessel and manager company in that order. A field counts as filled
	 * when either its code or its displayed name is non-empty. The first missing field gets
	 * message I00002 and focus, and checking stops there.
	 */
	public boolean checkDialog() {
		if (Util.isNullOrEmpty(dialog.ctrlOwnerCompany.getValue()) && Util.isNullOrEmpty(dialog.ctrlOwnerCompany.getNoticeValue())) {
			super.showMessage(dialog, "I00002", dialog.ctrlOwnerCompany.getLangMessageID());
			dialog.ctrlOwnerCompany.requestTextFocus();
			return false;
		}

		if (Util.isNullOrEmpty(dialog.ctrlVesselName.getValue()) && Util.isNullOrEmpty(dialog.ctrlVesselName.getNoticeValue())) {
			super.showMessage(dialog, "I00002", dialog.ctrlVesselName.getLangMessageID());
			dialog.ctrlVesselName.requestTextFocus();
			return false;
		}

		if (Util.isNullOrEmpty(dialog.ctrlManagerCompany.getValue()) && Util.isNullOrEmpty(dialog.ctrlManagerCompany.getNoticeValue())) {
			super.showMessage(dialog, "I00002", dialog.ctrlManagerCompany.getLangMessageID());
			dialog.ctrlManagerCompany.requestTextFocus();
			return false;
		}
		return true;
	}
	
	/**
	 * Copies the header values taken from this dialog; program and user codes come from the
	 * controller.
	 */
	public ShipBudgetHeader getHDRData() {
		ShipBudgetHeader shipHDR = new ShipBudgetHeader();
		shipHDR.setKAI_CODE(dialog.ctrlOwnerCompany.getValue());
		shipHDR.setVESSEL_CODE(dialog.ctrlVesselName.getValue());
		shipHDR.setMANAGER_COMPANY(dialog.ctrlManagerCompany.getValue());
		shipHDR.setCREW_INFO(dialog.ctrlCrew.getValue());
		shipHDR.setP_I_CUST(dialog.ctrlPI.getValue());
		shipHDR.setP_I_AMOUNT(dialog.numPI.getBigDecimal());
		shipHDR.setREMARKS(dialog.ctrlRemarks.getValue());
		shipHDR.setPRG_ID(getProgramCode());
		shipHDR.setUSR_ID(getUserCode());
		return shipHDR;
	}

	/**
	 * shipBudget must already be built by reflectShipBudget, as update does right before this
	 * call.
	 */
	public void modify() throws TException {
		
		if (mode.equals(Mode.Entry) || mode.equals(Mode.Copy)) {
			request(OW0030ShipBudgetInformationRegistrationManager.class, "insert", new Object[] { shipBudget });
		} else {
			request(OW0030ShipBudgetInformationRegistrationManager.class, "update", new Object[] { shipBudget });
		}
	}
	
	/**
	 * Replaces any earlier shipBudget with one built from the current header fields and both
	 * amount maps.
	 */
	public void reflectShipBudget() {
		ShipBudgetHeader ow_SHIP_ESTIMATE_HDR = getHDRData();
		List<OW_SHIP_ESTIMATE_DTL> managerDtl = getEstimateDtl(COST_KBN.MANAGER);
		List<OW_SHIP_ESTIMATE_DTL> ownerDtl = getEstimateDtl(COST_KBN.OWNER);

		shipBudget = new ShipBudget();
		shipBudget.setHeaderInfo(ow_SHIP_ESTIMATE_HDR);
		shipBudget.addOwnerDtlList(ownerDtl);
		shipBudget.addManagerDtlList(managerDtl);
	}

	/**
	 * Turns one amount map into detail rows. Cells still in DEFAULT status and cells whose cost is
	 * zero are skipped. Rows follow HashMap iteration order, so their order is not fixed, and each
	 * row keeps the cell's status beside its amount.
	 */
	public List<OW_SHIP_ESTIMATE_DTL> getEstimateDtl(COST_KBN kbn) {
		List<OW_SHIP_ESTIMATE_DTL> result = new ArrayList<OW_SHIP_ESTIMATE_DTL>();

		HashMap<String, HashMap<Integer, EstimateCostObject>> map = kbn.equals(COST_KBN.MANAGER) ? managerValues : ownerValues;
		for (HashMap<Integer, EstimateCostObject> i : map.values()) {
			for (EstimateCostObject obj : i.values()) {
				// compareTo is used rather than equals, so 0 and 0.00 both count as zero.
				if (InputStatus.DEFAULT.equals(obj.getStatus()) || BigDecimal.ZERO.compareTo(obj.getCost()) == 0) {
					continue;
				}
				OW_SHIP_ESTIMATE_DTL dtl = new OW_SHIP_ESTIMATE_DTL();
				dtl.setKAI_CODE(dialog.ctrlOwnerCompany.getValue());
				dtl.setVESSEL_CODE(dialog.ctrlVesselName.getValue());
				dtl.setCOST_KBN(kbn.code);
				dtl.setSUBJECT_CODE(obj.getCode());
				dtl.setTARGET_YEAR(obj.getNendo());
				dtl.setStatus(obj.getStatus());
				dtl.setAMOUNT(obj.getCost());
				dtl.setPRG_ID(getProgramCode());
				dtl.setUSR_ID(getUserCode());
				result.add(dtl);
			}
		}
		return result;
	}

	/**
	 * Validates the header, builds the budget, and refuses to send when both detail lists are
	 * empty. It then asks for confirmation, saves and hides the dialog. Any exception goes to
	 * errorHandler and leaves the dialog open.
	 */
	public void update() {
		try {
			if (!checkDialog()) {
				return;
			}

			reflectShipBudget();

			if (shipBudget.getManagerDtlList().size() == 0 && shipBudget.getOwnerDtlList().size() == 0) {
				super.showMessage(dialog, "I00002", "C01467");
				return;
			}

			if (!showConfirmMessage(dialog, "Q00004")) {
				// Declining the confirmation returns focus to the settle button without saving.
				dialog.btnSettle.requestFocus();
				return;
			}

			modify();

			disposeDialog();

		} catch (Exception e) {
			errorHandler(dialog, e);
		}
	}

	/**
	 * Fills the header fields from a saved budget and locks or unlocks the key fields by flag.
	 * Outside Entry mode it also loads the saved amounts into the tables.
	 */
	public void setValues(ShipBudget model, String flag) {
		ShipBudgetHeader header = model.getHeaderInfo();

		dialog.ctrlOwnerCompany.setValue(header.getKAI_CODE());
		dialog.ctrlOwnerCompany.setNoticeValue(header.getKAI_NAME_S());

		dialog.ctrlVesselName.setValue(header.getVESSEL_CODE());
		dialog.ctrlVesselName.setNoticeValue(header.getVESSEL_NAMES());

		dialog.ctrlManagerCompany.setValue(header.getMANAGER_COMPANY());
		dialog.ctrlManagerCompany.setNoticeValue(header.getTRI_NAME_S());

		dialog.ctrlCrew.setValue(header.getCREW_INFO());

		// Ship types map to combo positions 0 to 4 in the order PCC, PC, BC, CONTAINER, CRUDE; any
		// other type leaves the selection as it was.
		ShipType strType = header.getSHIP_TYPE();
		if (strType.equals(ShipType.PCC)) {
			dialog.ctrlType.getComboBox().setSelectedIndex(0);
		} else if (strType.equals(ShipType.PC)) {
			dialog.ctrlType.getComboBox().setSelectedIndex(1);
		} else if (strType.equals(ShipType.BC)) {
			dialog.ctrlType.getComboBox().setSelectedIndex(2);
		} else if (strType.equals(ShipType.CONTAINER)) {
			dialog.ctrlType.getComboBox().setSelectedIndex(3);
		} else if (strType.equals(ShipType.CRUDE)) {
			dialog.ctrlType.getComboBox().setSelectedIndex(4);
		}

		dialog.txtUnt.setValue(getWord(strType.getUnitWordID()));
		// stringFormat strips spaces and commas so the numeric field gets plain digits.
		dialog.numCapacity.setValue(stringFormat(header.getCAPACITY().toString()));
		// A built date that fails to convert is passed to ClientErrorHandler; the date field is
		// not updated, and the remaining fields are still filled.
		try {
			dialog.dtBuilt.setValue(DateUtil.toYMDDate(header.getBUILT_DATE()));
		} catch (Exception e) {
			ClientErrorHandler.handledException(e);
		}

		dialog.numAge.setValue(Integer.toString(header.getAge(Util.getCurrentDate())));

		dialog.ctrlFlag.setValue(header.getSHIP_FLAG());
		dialog.ctrlPI.setValue(header.getP_I_CUST());
		dialog.numPI.setValue(stringFormat(header.getP_I_AMOUNT().toString()));
		dialog.ctrlRemarks.setValue(header.getREMARKS());

		// With the flag "update", owner company, vessel, type and built date are locked; any other
		// flag makes them editable again.
		if ("update".equals(flag)) {
			dialog.ctrlOwnerCompany.setEditable(false);
			dialog.ctrlOwnerCompany.getButton().setEnabled(false);
			dialog.ctrlVesselName.setEditable(false);
			dialog.ctrlVesselName.getButton().setEnabled(false);
			dialog.ctrlType.setEnabled(false);
			dialog.dtBuilt.setEditable(false);
		} else {
			dialog.ctrlOwnerCompany.setEditable(true);
			dialog.ctrlOwnerCompany.setEnabled(true);
			dialog.ctrlVesselName.setEditable(true);
			dialog.ctrlVesselName.setEnabled(true);
			dialog.ctrlType.setEnabled(true);
			dialog.dtBuilt.setEditable(true);
		}
		// Field lengths are applied on every call, whatever the flag.
		dialog.ctrlType.getLabel().setEnabled(true);
		dialog.ctrlOwnerCompany.setMaxLength(10);
		dialog.ctrlVesselName.setMaxLength(10);
		dialog.ctrlManagerCompany.setMaxLength(10);
		dialog.ctrlCrew.setMaxLength(30);
		dialog.numCapacity.setMaxLength(6);
		dialog.numAge.setMaxLength(2);
		dialog.ctrlFlag.setMaxLength(30);
		dialog.ctrlPI.setMaxLength(10);
		dialog.numPI.setMaxLength(8);

		// For Edit and Copy the summary card is shown and both tables are filled from the saved
		// detail rows; Entry keeps the empty tables.
		if (!mode.equals(Mode.Entry)) {
			dialog.ctrlManagerCompany.requestTextFocus();
			this.doBtnPreview();
			setArrManagerCompany(model.getManagerDtlList());
			setArrOwnerCompany(model.getOwnerDtlList());
		}
	}
	
	/**
	 * The server result is cast without a check; the list becomes the subject order used
	 * everywhere in this class.
	 */
	public List<OW_CFP_KMK_BASE_MST> getItemList() throws TException {
		@SuppressWarnings("unchecked")
		List<OW_CFP_KMK_BASE_MST> list = (List<OW_CFP_KMK_BASE_MST>) request(OW0030ShipBudgetInformationRegistrationManager.class, "findCashflowInfo");
		return list;
	}

	public void doBtnManagerCompany() {
		try {
			// The chosen table is recorded before the card switch, so a following import goes to
			// it.
			spread = Spread.Manager;
			changeEditSpread(Spread.Manager);
		} catch (Exception e) {
			ClientErrorHandler.handledException(e);
		}
	}

	public void doBtnOwnerCompany() {
		try {
			spread = Spread.Owner;
			changeEditSpread(Spread.Owner);
		} catch (Exception e) {
			ClientErrorHandler.handledException(e);
		}
	}

	public void changeEditSpread(Spread type) {
		// The import button is disabled only while the summary card is shown.
		dialog.btnTake.setEnabled(!Spread.Summary.equals(type));
		CardLayout layout = (CardLayout) dialog.pnlShipExpensesBudget.getLayout();
		layout.show(dialog.pnlShipExpensesBudget, type.value);
	}

	public void doBtnPreview() {
		spread = Spread.Summary;
		changeEditSpread(Spread.Summary);
	}

	/**
	 * Lets the user pick an .xls or .xlsx file and remembers its folder. The converter turns the
	 * file into a subject/year amount map, which is merged into the visible table. Cancelling
	 * returns with nothing changed. TErroneousShipBudgetException goes to showConvertError, and
	 * any other exception goes to errorHandler.
	 */
	public void doBtnTakeActionPerformed() {
		try {
			TFileChooser fc = new TFileChooser();
			TFileFilter filter = new TFileFilter(getWord("C11432"), new ExtensionType[] { ExtensionType.XLS, ExtensionType.XLSX });
			fc.setFileFilter(filter);
			// When no folder was stored before, the chooser keeps its own default folder.
			File dir = getPreviousFolder(".chooser");
			if (dir != null) {
				fc.setCurrentDirectory(dir);
			}
			if (TFileChooser.FileStatus.Selected != fc.show(dialog)) {
				return;
			}
			TFile file = fc.getSelectedTFile();

			// The folder is saved before conversion, so it is remembered even when the file fails
			// to convert.
			saveFolder(fc.getCurrentDirectory(), ".chooser");

			@SuppressWarnings("unchecked")
			HashMap<String, HashMap<Integer, EstimateCostObject>> excelData = (HashMap<String, HashMap<Integer, EstimateCostObject>>) request(getConverter(),
					"toAmountMap", new Object[] { file.getFile(), itemList, year, decimalPoint });

			mergeExcelData(excelData);

		} catch (TErroneousShipBudgetException ex) {
			showConvertError(ex);
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * Clears the visible table and rebuilds its TOTAL, DAILY COST and subject rows. For each
	 * imported subject it then finds the first matching row from index 2 on and writes all ten
	 * years. A subject mapped to null gets blank cells, and codes with no matching row are
	 * ignored. After each filled row, changeSummaryView recomputes the summary row and totals.
	 */
	protected void mergeExcelData(HashMap<String, HashMap<Integer, EstimateCostObject>> excelData) {
		// Nothing is imported while the summary card is shown.
		if (Spread.Summary.equals(spread)) {
			return;
		}

		TTable ss;
		if (Spread.Manager.equals(spread)) {
			ss = dialog.ssManagerShipExpensesBudget;
		} else {
			ss = dialog.ssOwnerShipExpensesBudget;
		}

		// Rows are rebuilt rather than updated, so every year cell not covered by the import
		// becomes blank.
		ss.removeRow();
		initSpreadDefaultRows(ss);
		dispatchSpreadData(ss);

		for (String itemCode : excelData.keySet()) {
			HashMap<Integer, EstimateCostObject> rowData = excelData.get(itemCode);
			for (int i = 2; i < ss.getRowCount(); i++) {
				if (!itemCode.equals(((OW_CFP_KMK_BASE_MST) ss.getValueAt(i, SHEET.OBJECT)).getCFP_SUBJECT_CODE())) {
					continue;
				}
				if (rowData == null) {
					for (int j = SHEET.YEAR_0.ordinal(); j <= SHEET.YEAR_9.ordinal(); j++) {
						ss.setValueAt(defaultValue, i, j);
					}
					break;
				}

				setSpreadValue(SHEET.YEAR_0, i, rowData);
				setSpreadValue(SHEET.YEAR_1, i, rowData);
				setSpreadValue(SHEET.YEAR_2, i, rowData);
				setSpreadValue(SHEET.YEAR_3, i, rowData);
				setSpreadValue(SHEET.YEAR_4, i, rowData);
				setSpreadValue(SHEET.YEAR_5, i, rowData);
				setSpreadValue(SHEET.YEAR_6, i, rowData);
				setSpreadValue(SHEET.YEAR_7, i, rowData);
				setSpreadValue(SHEET.YEAR_8, i, rowData);
				setSpreadValue(SHEET.YEAR_9, i, rowData);
				changeSummaryView(i);
				break;
			}
		}
	}

	/**
	 * Converts the column to its fiscal-year key; for example, YEAR_2 reads rowData at year+2.
	 * rowData must hold an entry for every one of the ten years, or get returns null before
	 * getCost.
	 */
	protected void setSpreadValue(SHEET sc, int rowNo, HashMap<Integer, EstimateCostObject> rowData) {
		boolean isManager = Spread.Manager.equals(spread);
		TTable ss = isManager ? dialog.ssManagerShipExpensesBudget : dialog.ssOwnerShipExpensesBudget;
		int col = getNendoOfColumn(sc);
		BigDecimal cost = rowData.get(col).getCost();
		ss.setValueAt(cost == null? defaultValue: cost, rowNo, sc.ordinal());
	}

	protected void showConvertError(TErroneousShipBudgetException ex) {
		List<Message> list = new ArrayList<Message>();
		for (TErroneousShipBudgetException.ErrorContent ec : ex.getErrorList()) {
			Message msg = null;

			// FILE and NO_DATA errors show a single message and return at once, dropping any row
			// messages gathered so far.
			switch (ec.getError()) {
				case FILE:
					showMessage("I00389");
					return;
				case NO_DATA:
					showMessage("I00022");
					return;
				case ITEM_NOT_EXISTS:
					msg = new Message("I00065", ec.getRowNo(), "C00572", ec.getItemCode());
					list.add(msg);
					break;
				case AMOUNT_TYPE:
					// The row and column of the bad amount are passed to TExcelSheet.toExcelNo for
					// the message text.
					msg = new Message("I00396", TExcelSheet.toExcelNo(ec.getRowNo(), ec.getColNo()));
					list.add(msg);
					break;
				default:
					break;
			}
		}

		// Row-level errors, such as an unknown subject or a bad amount, are shown together in one
		// list.
		if (!list.isEmpty()) {
			showMessageList(dialog, list);
		}
	}

	/**
	 * Protected so that a subclass can supply another converter class for the import request.
	 */
	protected Class getConverter() {
		return ShipBudgetConverter.class;
	}

	/**
	 * Column layout of every table; each constant's ordinal is its column index, so SUBJECT is 0,
	 * YEAR_0 to YEAR_9 are 1 to 10 and OBJECT is 11.
	 */
	public enum SHEET {
		SUBJECT, YEAR_0, YEAR_1, YEAR_2, YEAR_3, YEAR_4, YEAR_5, YEAR_6, YEAR_7, YEAR_8, YEAR_9, OBJECT
	}
	
	/**
	 * Year headers run from year to year+9 and share one numeric editor at the currency scale.
	 * OBJECT has width 0 and carries each row's subject entity. The rows are added after
	 * restoreComponent.
	 */
	public void initSpread(TTable ss) {
		
		TNumericField field = new TNumericField();
		field.setDecimalPoint(decimalPoint);
		ss.addColumn(SHEET.SUBJECT, "SUBJECT", 100);
		ss.addColumn(SHEET.YEAR_0, String.valueOf(year), 100, field);
		ss.addColumn(SHEET.YEAR_1, String.valueOf(year + 1), 100, field);
		ss.addColumn(SHEET.YEAR_2, String.valueOf(year + 2), 100, field);
		ss.addColumn(SHEET.YEAR_3, String.valueOf(year + 3), 100, field);
		ss.addColumn(SHEET.YEAR_4, String.valueOf(year + 4), 100, field);
		ss.addColumn(SHEET.YEAR_5, String.valueOf(year + 5), 100, field);
		ss.addColumn(SHEET.YEAR_6, String.valueOf(year + 6), 100, field);
		ss.addColumn(SHEET.YEAR_7, String.valueOf(year + 7), 100, field);
		ss.addColumn(SHEET.YEAR_8, String.valueOf(year + 8), 100, field);
		ss.addColumn(SHEET.YEAR_9, String.valueOf(year + 9), 100, field);

		ss.addColumn(SHEET.OBJECT, "", 0);
		ss.restoreComponent();

		initSpreadDefaultRows(ss);
		dispatchSpreadData(ss);
	}

	/**
	 * Maps a year column to its fiscal year as (year - 1) + ordinal. With year Y, YEAR_0 (ordinal
	 * 1) gives Y and YEAR_9 (ordinal 10) gives Y+9. SUBJECT and OBJECT return 0, which is not a
	 * key in the amount maps.
	 */
	public int getNendoOfColumn(SHEET column) {
		if (column.equals(SHEET.SUBJECT) || column.equals(SHEET.OBJECT)) {
			return 0;
		}

		return (year - SHEET.YEAR_0.ordinal()) + column.ordinal();
	}

	/**
	 * Adds TOTAL at index 0 and DAILY COST at index 1. Loops elsewhere skip rows below 2, and
	 * title checks keep these rows read-only. Each array has 11 values, so OBJECT stays unset in
	 * these two rows.
	 */
	public void initSpreadDefaultRows(TTable ss) {
		// 合計行と日平均行
		String[] total = { "TOTAL", zero, zero, zero, zero, zero, zero, zero, zero, zero, zero };
		String[] arrAvg = { "DAILY COST", zero, zero, zero, zero, zero, zero, zero, zero, zero, zero };

		ss.addRow(total);
		ss.addRow(arrAvg);
	}

	/**
	 * Adds one row per subject in itemList order. Each row holds the subject name, ten blank year
	 * cells and, in OBJECT, the entity itself, from which other methods read the subject code.
	 */
	public void dispatchSpreadData(TTable ss) {
		for (OW_CFP_KMK_BASE_MST dataIte : itemList) {
			List<Object> colum = new ArrayList<Object>();
			colum.add(dataIte.getCFP_SUBJECT_NAMEO());
			for (int i = 0; i < 10; i++) {
				colum.add(defaultValue);
			}
			colum.add(dataIte);
			ss.addRow(colum);
		}
	}

	/**
	 * Writes saved owner amounts, formatted to the currency scale, into rows whose subject code
	 * matches. Details whose status is not INPUT are skipped. Only the table cells are written
	 * here, not ownerValues.
	 */
	public void setArrOwnerCompany(List<OW_SHIP_ESTIMATE_DTL> ownerDtlList) {
		for (OW_SHIP_ESTIMATE_DTL dtl : ownerDtlList) {

			if (!dtl.getStatus().equals(InputStatus.INPUT)) {
				continue;
			}

			for (int i = 0; i < dialog.ssOwnerShipExpensesBudget.getRowCount(); i++) {

				if (i < 2) {
					continue;
				}

				OW_CFP_KMK_BASE_MST rowKmk = (OW_CFP_KMK_BASE_MST) dialog.ssOwnerShipExpensesBudget.getValueAt(i, SHEET.OBJECT);
				if (dtl.getSUBJECT_CODE().equals(rowKmk.getCFP_SUBJECT_CODE())) {
					Enum col = SHEET.values()[dtl.getTARGET_YEAR() + 1];
					String value = NumberFormatUtil.formatNumber(dtl.getAMOUNT(), decimalPoint);
					dialog.ssOwnerShipExpensesBudget.setValueAt(value, i, col);
				}
			}
		}
	}

	/**
	 * Does the same as setArrOwnerCompany, for the manager table and its detail list.
	 */
	public void setArrManagerCompany(List<OW_SHIP_ESTIMATE_DTL> managerDtlList) {
		for (OW_SHIP_ESTIMATE_DTL dtl : managerDtlList) {

			if (!dtl.getStatus().equals(InputStatus.INPUT)) {
				continue;
			}

			for (int i = 0; i < dialog.ssManagerShipExpensesBudget.getRowCount(); i++) {

				if (i < 2) {
					continue;
				}

				OW_CFP_KMK_BASE_MST rowKmk = (OW_CFP_KMK_BASE_MST) dialog.ssManagerShipExpensesBudget.getValueAt(i, SHEET.OBJECT);
				if (dtl.getSUBJECT_CODE().equals(rowKmk.getCFP_SUBJECT_CODE())) {
					Enum col = SHEET.values()[dtl.getTARGET_YEAR() + 1];
					String value = NumberFormatUtil.formatNumber(dtl.getAMOUNT(), decimalPoint);
					dialog.ssManagerShipExpensesBudget.setValueAt(value, i, col);
				}
			}
		}
	}

	public void doKaiCodeSearch(TButtonField bfield) {

		try {
			String kaiCode = "";
			String optParam1 = "";
			String optParam2 = "";

			// Opens the company code lookup (T_KAICODE) with no code prefilled.
			CodeNameRefDisplayDialogCtrl Codedialog = new CodeNameRefDisplayDialogCtrl(dialog, "T_KAICODE", kaiCode, optParam1, optParam2, "");
			Codedialog.show(true);
			if (Codedialog.isSettle()) {
				String[] info = Codedialog.getSelectedInfo();
				bfield.setValue(info[0]);
				bfield.setNoticeValue(info[1]);

				bfield.requestTextFocus();
				// When the company field reports a change, the vessel, manager company and ship
				// data are cleared, since they depend on the company. Otherwise focus goes back to
				// the text field.
				if (!bfield.getValue().equals(info[0]) || bfield.isValueChanged()) {
					dialog.ctrlVesselName.setValue("");
					dialog.ctrlVesselName.setNoticeValue("");
					dialog.ctrlManagerCompany.setValue("");
					dialog.ctrlManagerCompany.setNoticeValue("");
					dialog.ctrlType.getComboBox().setSelectedIndex(0);
					dialog.numCapacity.setValue("");
					dialog.txtUnt.setValue("");
					dialog.dtBuilt.setValue(null);
					dialog.numAge.setValue("0");
					dialog.ctrlFlag.setValue("");
				} else {
					bfield.getField().requestFocus();
				}
				// In Entry mode both averages are blanked as well.
				if (mode.equals(Mode.Entry)) {
					dialog.numFiveYearsAvr.setValue("");
					dialog.numTenYearsAvr.setValue("");
				}
				dialog.ctrlVesselName.transferFocus();
			}

		} catch (Exception e) {
			errorHandler(dialog, e, "E00009");
		}

	}

	/**
	 * Validates a typed owner company code through the name lookup. Empty input clears the
	 * dependent fields and returns true. A known code shows its name, clears the dependents and
	 * returns true. An unknown code shows W00081, clears the field and returns false. An
	 * IOException is reported and still returns true.
	 */
	public boolean doKaiCodeLostFocus(TButtonField bfield) {
		try {

			bfield.setNoticeValue("");
			clearSendValues();
			Map map = getResult();

			if (Util.isNullOrEmpty(bfield.getValue())) {
				dialog.ctrlVesselName.setValue("");
				dialog.ctrlVesselName.setNoticeValue("");
				dialog.ctrlManagerCompany.setValue("");
				dialog.ctrlManagerCompany.setNoticeValue("");
				dialog.ctrlType.getComboBox().setSelectedIndex(0);
				dialog.numCapacity.setValue("0");
				dialog.txtUnt.setValue("");
				dialog.dtBuilt.setValue(null);
				dialog.numAge.setValue("0");
				dialog.ctrlFlag.setValue("");
			} else {

				// Lookup parameters are added only when the field is the owner company control.
				if (bfield.equals(dialog.ctrlOwnerCompany)) {
					addSendValues("flag", "findName");// 処理ﾌﾗｸﾞ
					addSendValues("findType", "T_KAICODE");// 検索ﾀｲﾌﾟ
					addSendValues("code", bfield.getValue());// コード値
				}

				boolean success = request(FINDNM_SERVLET);
				if (success) {
					map = getResult();
					bfield.setNoticeValue(Util.avoidNull(map.get("key")));
					dialog.ctrlVesselName.setValue("");
					dialog.ctrlVesselName.setNoticeValue("");
					dialog.ctrlManagerCompany.setValue("");
					dialog.ctrlManagerCompany.setNoticeValue("");
					dialog.ctrlType.getComboBox().setSelectedIndex(0);
					dialog.numCapacity.setValue("");
					dialog.txtUnt.setValue("");
					dialog.dtBuilt.setValue(null);
					dialog.numAge.setValue("0");
					dialog.ctrlFlag.setValue("");
					return true;
				} else {

					errorHandler(dialog, "W00081", dialog.ctrlOwnerCompany.getLangMessageID());
					bfield.clearOldText();
					bfield.setNoticeValue("");
					bfield.requestTextFocus();
					return false;
				}
			}
		} catch (IOException e) {
			errorHandler(dialog, e, "E00009");
			return true;
		}
		return true;
	}

	/**
	 * Needs an owner company first; without one it shows I00003 and moves focus there. After a
	 * vessel is picked, it fetches build data from TARGET_SERVLET and fills capacity, built date,
	 * age, flag, ship type and unit.
	 */
	public void doVesselCodeSearch(TButtonField bfield) {

		try {
			String kaiCode = dialog.ctrlOwnerCompany.getValue();
			String optParam1 = "";
			String optParam2 = "";

			if (Util.isNullOrEmpty(dialog.ctrlOwnerCompany.getValue())) {
				showMessage(dialog, "I00003", "C00596");
				dialog.ctrlOwnerCompany.requestTextFocus();
				return;
			}

			CodeNameRefDisplayDialogCtrl Codedialog = new CodeNameRefDisplayDialogCtrl(dialog, "T_VESSCODE04", kaiCode, optParam1, optParam2, "");
			Codedialog.show(true);
			if (Codedialog.isSettle()) {
				String[] info = Codedialog.getSelectedInfo();
				bfield.setValue(info[0]);
				bfield.setNoticeValue(info[1]);

				bfield.requestTextFocus();

				if (!bfield.getValue().equals(info[0]) || bfield.isValueChanged()) {
					dialog.ctrlType.getComboBox().setSelectedIndex(0);
					dialog.txtUnt.setValue("");
				} else {
					bfield.getField().requestFocus();
				}
				// Send values are cleared so the build-data request carries only its own
				// parameters.
				clearSendValues();
				addSendValues("flag", "findShipBuildInfo");
				addSendValues("vesselCode", bfield.getValue());
				addSendValues("kaiCode", dialog.ctrlOwnerCompany.getValue());
				super.request(TARGET_SERVLET);

				Map map = getResult();
				dialog.numCapacity.setValue((String) map.get("capacity"));
				Date built = DateUtil.toYMDDate((String) map.get("built"));
				dialog.dtBuilt.setValue(built);
				// Age is the difference of calendar years only; a vessel built in year Y-12 shows
				// 12 whatever the month.
				int age = DateUtil.getYear(Util.getCurrentDate()) - DateUtil.getYear(built);
				dialog.numAge.setValue(String.valueOf(age));
				dialog.ctrlFlag.setValue((String) map.get("shipFlag"));

				// Codes 01 to 05 select combo positions 0 to 4. Codes 01 and 04 use unit word
				// C02242, and the rest use C02243. Any other code leaves type and unit as they
				// were.
				String strType = (String) map.get("shipType");
				if (strType.equals("01")) {
					dialog.ctrlType.getComboBox().setSelectedIndex(0);
					dialog.txtUnt.setValue(getWordForDialog("C02242"));
				} else if (strType.equals("02")) {
					dialog.ctrlType.getComboBox().setSelectedIndex(1);

					dialog.txtUnt.setValue(getWordForDialog("C02243"));
				} else if (strType.equals("03")) {
					dialog.ctrlType.getComboBox().setSelectedIndex(2);

					dialog.txtUnt.setValue(getWordForDialog("C02243"));
				} else if (strType.equals("04")) {
					dialog.ctrlType.getComboBox().setSelectedIndex(3);

					dialog.txtUnt.setValue(getWordForDialog("C02242"));
				} else if (strType.equals("05")) {
					dialog.ctrlType.getComboBox().setSelectedIndex(4);
					dialog.txtUnt.setValue(getWordForDialog("C02243"));
				}

				// In Entry mode both averages are blanked.
				if (mode.equals(Mode.Entry)) {
					dialog.numFiveYearsAvr.setValue("");
					dialog.numTenYearsAvr.setValue("");
				}
			}

		} catch (Exception e) {
			errorHandler(dialog, e, "E00009");
		}
	}

	/**
	 * Empty input clears the ship data and returns true. Without an owner company, it shows
	 * I00003, clears the ship data and returns false. A known vessel gets its name, then a second
	 * request fills build data as in doVesselCodeSearch. An unknown vessel shows W00081, clears
	 * the ship data and returns false.
	 */
	public boolean doVesselCodeLostFocus(TButtonField bfield) {
		try {
			bfield.setNoticeValue("");
			clearSendValues();

			if (Util.isNullOrEmpty(bfield.getValue())) {
				dialog.numCapacity.setValue("0");
				dialog.dtBuilt.setValue(null);
				dialog.numAge.setValue("0");
				dialog.ctrlFlag.setValue("");
				dialog.ctrlType.getComboBox().setSelectedIndex(0);
				dialog.txtUnt.setValue("");
			} else {

				if (bfield.equals(dialog.ctrlVesselName)) {
					String kaiCode = dialog.ctrlOwnerCompany.getValue();
					if (Util.isNullOrEmpty(kaiCode)) {
						showMessage(dialog, "I00003", "C00633");
						bfield.setNoticeValue("");
						dialog.ctrlType.getComboBox().setSelectedIndex(0);
						dialog.numCapacity.setValue("");
						dialog.txtUnt.setValue("");
						dialog.dtBuilt.setValue(null);
						dialog.numAge.setValue("0");
						dialog.ctrlFlag.setValue("");
						bfield.requestTextFocus();
						return false;
					}

					addSendValues("flag", "findName");// 処理ﾌﾗｸﾞ
					addSendValues("findType", "T_VESSCODE04");// 検索ﾀｲﾌﾟ
					addSendValues("code", bfield.getValue());// コード値
					addSendValues("kaiCode", dialog.ctrlOwnerCompany.getValue());
				}

				boolean success = request(FINDNM_SERVLET);
				if (success) {
					Map map = getResult();
					bfield.setNoticeValue(Util.avoidNull(map.get("key")));

					// The previous result and send values are cleared so the build-data request
					// starts clean.
					map.clear();
					clearSendValues();
					addSendValues("flag", "findShipBuildInfo");
					addSendValues("vesselCode", bfield.getValue());
					addSendValues("kaiCode", dialog.ctrlOwnerCompany.getValue());
					request(TARGET_SERVLET);

					map = getResult();
					dialog.numCapacity.setValue((String) map.get("capacity"));
					Date built = DateUtil.toYMDDate((String) map.get("built"));
					dialog.dtBuilt.setValue(built);
					int age = DateUtil.getYear(Util.getCurrentDate()) - DateUtil.getYear(built);
					dialog.numAge.setValue(String.valueOf(age));
					dialog.ctrlFlag.setValue((String) map.get("shipFlag"));

					String strType = (String) map.get("shipType");
					if (strType.equals("01")) {
						dialog.ctrlType.getComboBox().setSelectedIndex(0);
						dialog.txtUnt.setValue(getWordForDialog("C02242"));
					} else if (strType.equals("02")) {
						dialog.ctrlType.getComboBox().setSelectedIndex(1);
						dialog.txtUnt.setValue(getWordForDialog("C02243"));
					} else if (strType.equals("03")) {
						dialog.ctrlType.getComboBox().setSelectedIndex(2);
						dialog.txtUnt.setValue(getWordForDialog("C02243"));
					} else if (strType.equals("04")) {
						dialog.ctrlType.getComboBox().setSelectedIndex(3);
						dialog.txtUnt.setValue(getWordForDialog("C02242"));
					} else if (strType.equals("05")) {
						dialog.ctrlType.getComboBox().setSelectedIndex(4);
						dialog.txtUnt.setValue(getWordForDialog("C02243"));
					}

				} else {

					errorHandler(dialog, "W00081", dialog.ctrlVesselName.getLangMessageID());
					bfield.clearOldText();
					dialog.numCapacity.setValue("");
					dialog.dtBuilt.setValue(null);
					dialog.numAge.setValue("");
					dialog.ctrlFlag.setValue("");
					dialog.ctrlType.getComboBox().setSelectedIndex(0);
					dialog.txtUnt.setValue("");
					bfield.setNoticeValue("");
					bfield.requestTextFocus();
					return false;
				}
			}

		} catch (Exception e) {
			errorHandler(dialog, e, "E00009");
			return true;
		}
		return true;
	}

	/**
	 * Needs an owner company first. The picked manager code and name are written back only when
	 * the lookup dialog is settled.
	 */
	public void doManagerCodeSearch(TButtonField bfield) {
		try {

			String kaiCode = dialog.ctrlOwnerCompany.getValue();
			String optParam1 = "";
			String optParam2 = "";

			if (Util.isNullOrEmpty(dialog.ctrlOwnerCompany.getValue())) {
				showMessage(dialog, "I00003", "C00596");
				dialog.ctrlOwnerCompany.requestTextFocus();
				return;
			}

			CodeNameRefDisplayDialogCtrl Codedialog = new CodeNameRefDisplayDialogCtrl(dialog, "T_TRICODE", kaiCode, optParam1, optParam2, "");
			Codedialog.show(true);
			if (Codedialog.isSettle()) {
				String[] info = Codedialog.getSelectedInfo();
				bfield.setValue(info[0]);
				bfield.setNoticeValue(info[1]);
			}

		} catch (Exception e) {
			errorHandler(dialog, e, "E00009");
		}
	}

	/**
	 * Empty input is accepted without a lookup. Without an owner company, it clears the vessel and
	 * ship data and returns false. Otherwise the code is checked against T_TRICODE for that
	 * company, returning false with W00081 when unknown. An IOException is reported and returns
	 * true.
	 */
	public boolean doManagerCodeLostFocus(TButtonField bfield) {
		try {
			bfield.setNoticeValue("");
			clearSendValues();

			if (bfield.getValue().equals("")) {
				return true;
			}

			if (bfield.equals(dialog.ctrlManagerCompany)) {
				String kaiCode = dialog.ctrlOwnerCompany.getValue();
				if (Util.isNullOrEmpty(kaiCode)) {
					showMessage(dialog, "I00003", "C00633");
					dialog.ctrlVesselName.setValue("");
					dialog.ctrlVesselName.setNoticeValue("");
					dialog.ctrlManagerCompany.setNoticeValue("");
					dialog.ctrlType.getComboBox().setSelectedIndex(0);
					dialog.numCapacity.setValue("");
					dialog.txtUnt.setValue("");
					dialog.dtBuilt.setValue(null);
					dialog.numAge.setValue("0");
					dialog.ctrlFlag.setValue("");
					bfield.requestTextFocus();
					return false;
				}

				addSendValues("flag", "findName");// 処理ﾌﾗｸﾞ
				addSendValues("findType", "T_TRICODE");// 検索ﾀｲﾌﾟ
				addSendValues("code", bfield.getValue());// コード値
				addSendValues("kaiCode", dialog.ctrlOwnerCompany.getValue());
			}

			boolean success = request(FINDNM_SERVLET);
			if (success) {
				Map map = getResult();
				bfield.setNoticeValue(Util.avoidNull(map.get("key")));
				return true;
			} else {

				errorHandler(dialog, "W00081", dialog.ctrlManagerCompany.getLangMessageID());
				bfield.clearOldText();
				bfield.setNoticeValue("");
				bfield.requestTextFocus();
				return false;
			}
		} catch (IOException e) {
			errorHandler(dialog, e, "E00009");
			return true;
		}
	}

	/**
	 * Turns " 1,234.50 " into "1234.50"; null or empty input comes back unchanged.
	 */
	public String stringFormat(String str) {
		String str_new = str;
		if (!Util.isNullOrEmpty(str)) {
			str_new = str.trim();
			str_new = str_new.replace(",", "");
		}
		return str_new;
	}

	/**
	 * A null or empty word ID gives an empty string instead of a lookup.
	 */
	public String getWordForDialog(String strWordID) {
		String WordValue = "";
		if (Util.isNullOrEmpty(strWordID))
			return WordValue;
		return super.getWord(strWordID);
	}

	/**
	 * Stores an edited cell's value for its year in the manager or owner map. For auto-up subjects
	 * it also projects the value into later years, treating UP_RATE as a yearly percentage. Cells
	 * to the right of the edit are blanked in the table, so projected values live only in the map.
	 * TOTAL and DAILY COST rows are ignored.
	 */
	public void changeManagerMapValue(int row, int column, COST_KBN kbn) {
		TTable table = kbn.equals(COST_KBN.MANAGER) ? dialog.ssManagerShipExpensesBudget : dialog.ssOwnerShipExpensesBudget;
		HashMap<String, HashMap<Integer, EstimateCostObject>> map = kbn.equals(COST_KBN.MANAGER) ? managerValues : ownerValues;
		String title = (String) table.getValueAt(row, SHEET.SUBJECT);
		if ("TOTAL".equals(title) || "DAILY COST".equals(title)) {
			return;
		}

		BigDecimal changedCellValue = DecimalUtil.toBigDecimal(table.getValueAt(row, column));

		// The rate and auto-up flag are read from the summary table's row entity; this works only
		// because all three tables share one row order.
		OW_CFP_KMK_BASE_MST itemInfo = (OW_CFP_KMK_BASE_MST) dialog.ssSumViewExpensesBudget.getValueAt(row, SHEET.OBJECT);
		String code = ((OW_CFP_KMK_BASE_MST) table.getValueAt(row, SHEET.OBJECT)).getCFP_SUBJECT_CODE();
		for (SHEET c : SHEET.values()) {
			// Columns left of the edited one are not touched.
			if (c.equals(SHEET.SUBJECT) || c.equals(SHEET.OBJECT) || c.ordinal() < column) {
				continue;
			}

			if (c.ordinal() > column) {
				table.setValueAt(defaultValue, row, c);
			}

			BigDecimal rate = itemInfo.getUP_RATE();
			HashMap<Integer, EstimateCostObject> rowValues = map.get(code);
			EstimateCostObject obj = rowValues.get(getNendoOfColumn(c));

			// With rate 2 and input 1000, w is 1.02. One column right gives 1000 × 1.02 = 1020,
			// and two columns right give 1000 × 1.0404 = 1040.4, each rounded to decimalPoint. At
			// the edited column the exponent is 0, so simulated is the input rounded.
			double w = (1d + rate.doubleValue() / 100);
			BigDecimal multiplicand = new BigDecimal(DecimalUtil.calculatePower(w, c.ordinal() - column));
			BigDecimal simulated = DecimalUtil.roundNum(changedCellValue.multiply(multiplicand), decimalPoint);
			// The edited year always gets an input cost: the rounded value for auto-up subjects,
			// the raw value otherwise. Later years get a simulated cost only when auto-up is set;
			// otherwise their map entries are left unchanged.
			if (c.ordinal() == column) {
				if (itemInfo.isAutoUp()) {
					obj.setInputCost(simulated);
				} else {
					obj.setInputCost(changedCellValue);
				}
			} else if (itemInfo.isAutoUp()) {
				obj.setSimulateCost(simulated);
			}
		}
	}

	/**
	 * Only the title is checked, so every column of a subject row reports editable.
	 */
	public boolean isCellEditableManager(int row) {
		String title = (String) dialog.ssManagerShipExpensesBudget.getValueAt(row, 0);
		if ("TOTAL".equals(title) || "DAILY COST".equals(title)) {
			return false;
		}
		return true;
	}

	public boolean isCellEditableOwner(int row) {
		String title = (String) dialog.ssOwnerShipExpensesBudget.getValueAt(row, 0);
		if ("TOTAL".equals(title) || "DAILY COST".equals(title)) {
			return false;
		}
		return true;
	}

	/**
	 * Sets each year cell of the summary row to the manager cost plus the owner cost from the
	 * maps; for example, 300 and 200 show 500. It then recomputes the totals and averages. The two
	 * fixed rows are skipped.
	 */
	public void changeSummaryView(int row) {
		String title = (String) dialog.ssSumViewExpensesBudget.getValueAt(row, SHEET.SUBJECT);
		if ("TOTAL".equals(title) || "DAILY COST".equals(title)) {
			return;
		}

		for (SHEET c : SHEET.values()) {
			if (c.equals(SHEET.SUBJECT) || c.equals(SHEET.OBJECT)) {
				continue;
			}

			// The subject code is read from the manager table's row entity, relying on the shared
			// row order.
			String code = ((OW_CFP_KMK_BASE_MST) dialog.ssManagerShipExpensesBudget.getValueAt(row, SHEET.OBJECT)).getCFP_SUBJECT_CODE();
			BigDecimal manager = managerValues.get(code).get(getNendoOfColumn(c)).getCost();
			BigDecimal owner = ownerValues.get(code).get(getNendoOfColumn(c)).getCost();

			String value = NumberFormatUtil.formatNumber(manager.add(owner), decimalPoint);
			dialog.ssSumViewExpensesBudget.setValueAt(value, row, c);
		}
		refleshTotalColum();
	}

	/**
	 * For each year column, row 0 of the manager and owner tables sums only INPUT-status costs.
	 * The summary row 0 adds every manager and owner cost, whatever its status. Row 1 of each
	 * table is its row 0 value divided by 365 and rounded to 2 places; for example, 36500 gives
	 * 100.00.
	 */
	public void refleshTotalColum() {
		for (SHEET c : SHEET.values()) {
			if (c.equals(SHEET.SUBJECT) || c.equals(SHEET.OBJECT)) {
				continue;
			}

			BigDecimal sumManager = new BigDecimal(zero);
			BigDecimal sumOwner = new BigDecimal(zero);
			BigDecimal total = new BigDecimal(zero);

			for (int r = 0; r < dialog.ssManagerShipExpensesBudget.getRowCount(); r++) {
				if (r < 2) {
					continue;
				}
				String code = ((OW_CFP_KMK_BASE_MST) dialog.ssManagerShipExpensesBudget.getValueAt(r, SHEET.OBJECT)).getCFP_SUBJECT_CODE();

				EstimateCostObject managerCellObject = managerValues.get(code).get(getNendoOfColumn(c));
				BigDecimal manager = managerCellObject.getCost();

				EstimateCostObject ownerCellObject = ownerValues.get(code).get(getNendoOfColumn(c));
				BigDecimal owner = ownerCellObject.getCost();

				if (managerCellObject.getStatus().equals(InputStatus.INPUT)) {
					sumManager = sumManager.add(manager);
				}

				if (ownerCellObject.getStatus().equals(InputStatus.INPUT)) {
					sumOwner = sumOwner.add(owner);
				}

				// Because non-INPUT costs are included here, the summary total can exceed the two
				// table totals added together.
				total = total.add(manager).add(owner);
			}

			dialog.ssManagerShipExpensesBudget.setValueAt(sumManager, 0, c);
			dialog.ssOwnerShipExpensesBudget.setValueAt(sumOwner, 0, c);
			dialog.ssSumViewExpensesBudget.setValueAt(total, 0, c);

			dialog.ssManagerShipExpensesBudget.setValueAt(DecimalUtil.divideRound(sumManager, new BigDecimal(365), 2), 1, c);
			dialog.ssOwnerShipExpensesBudget.setValueAt(DecimalUtil.divideRound(sumOwner, new BigDecimal(365), 2), 1, c);
			dialog.ssSumViewExpensesBudget.setValueAt(DecimalUtil.divideRound(total, new BigDecimal(365), 2), 1, c);
		}

		// The five-year average is the sum of the summary totals for YEAR_0 to YEAR_4 divided by
		// 5; five totals of 1000 give 1000.00.
		BigDecimal sum5 = new BigDecimal(zero);
		sum5 = sum5.add(dialog.ssSumViewExpensesBudget.getDecimalValueAt(0, SHEET.YEAR_0));
		sum5 = sum5.add(dialog.ssSumViewExpensesBudget.getDecimalValueAt(0, SHEET.YEAR_1));
		sum5 = sum5.add(dialog.ssSumViewExpensesBudget.getDecimalValueAt(0, SHEET.YEAR_2));
		sum5 = sum5.add(dialog.ssSumViewExpensesBudget.getDecimalValueAt(0, SHEET.YEAR_3));
		sum5 = sum5.add(dialog.ssSumViewExpensesBudget.getDecimalValueAt(0, SHEET.YEAR_4));
		dialog.numFiveYearsAvr.setNumberValue(DecimalUtil.divideRound(sum5, new BigDecimal(5), 2));

		// The ten-year sum continues from sum5, adds YEAR_5 to YEAR_9, and is then divided by 10.
		BigDecimal sum10 = sum5;
		sum10 = sum10.add(dialog.ssSumViewExpensesBudget.getDecimalValueAt(0, SHEET.YEAR_5));
		sum10 = sum10.add(dialog.ssSumViewExpensesBudget.getDecimalValueAt(0, SHEET.YEAR_6));
		sum10 = sum10.add(dialog.ssSumViewExpensesBudget.getDecimalValueAt(0, SHEET.YEAR_7));
		sum10 = sum10.add(dialog.ssSumViewExpensesBudget.getDecimalValueAt(0, SHEET.YEAR_8));
		sum10 = sum10.add(dialog.ssSumViewExpensesBudget.getDecimalValueAt(0, SHEET.YEAR_9));
		dialog.numTenYearsAvr.setNumberValue(DecimalUtil.divideRound(sum10, new BigDecimal(10), 2));
	}

	/**
	 * The program code names the remembered-folder file; this is protected so a subclass can
	 * change the key.
	 */
	protected String getFolderKeyName() {
		return getProgramCode();
	}

	/**
	 * Reads the File object stored in the temporary directory under the key plus type, such as the
	 * program code followed by ".chooser".
	 */
	protected File getPreviousFolder(String type) {
		String path = SystemUtil.getTemporaryDir();
		return (File) FileUtil.getObject(path + File.separator + getFolderKeyName() + type);
	}

	/**
	 * Writes the directory as an object to the same path that getPreviousFolder reads.
	 */
	protected void saveFolder(File dir, String type) {
		String path = SystemUtil.getTemporaryDir();
		FileUtil.saveObject(dir, path + File.separator + getFolderKeyName() + type);
	}
}
