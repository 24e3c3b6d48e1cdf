/*
 * Controls a dialog that shows one loan's header fields read-only with its lender table, and lets
 * the user load, edit and save a memo of loan terms through a servlet. The owning edit controller
 * first calls setValues with a map that holds header values, table rows and the controller itself.
 * reflesh then asks the servlet for a memo by loan data number and company code. It fills the
 * fields when a memo is found, or marks the next save as an insert when none is. update validates,
 * confirms and passes getDataList's map to modify, while the insert methods hide this dialog and
 * hand control back to the edit controller.
 */
package jp.co.zaltefen.trans.owner.ui;

import java.awt.Dialog;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * ???????????
 */
public class OW0050MemoEditDisplayDialogCtrl extends TAppletClientBase {

	/**
	 * ?????ID
	 */
	protected static final String PROGRAM_ID = "OW0050";

	/**
	 * ????T????
	 */
	protected static final String TRAGET_SERVLET = "OW0050LoansPayableMasterServlet";

	/**
	 * ??
	 */
	protected boolean isSettle = false;

	/** OW0050MemoEditDisplayDialog */
	protected OW0050MemoEditDisplayDialog dialogMemo;

	/** OW0050EditDisplayDialogCtrl */
	public OW0050EditDisplayDialogCtrl editCtrl;

	/** ??? */
	protected String loanDataNo = "";

	/** Lender list cells */
	protected Vector<Vector> cells = new Vector<Vector>();

	/**
	 * ?????????
	 * @param parent
	 */
	public OW0050MemoEditDisplayDialogCtrl(Dialog parent) {
		// Creates the memo dialog once per controller, passing this controller to it, and sizes it
		// to 800 by 600; it stays hidden until something makes it visible.
		super();
		dialogMemo = new OW0050MemoEditDisplayDialog(parent, true, this);
		dialogMemo.setSize(800, 600);
	}

	/**
	 * ?ζ??????ζ?????????
	 */
	protected void insertLoan() {
		// Each insert method hides this dialog first and then asks the edit controller stored by
		// setValues to load its own data. Calling one before setValues leaves editCtrl null, and
		// the resulting exception is passed to errorHandler with the given message code.
		try {
			show(false);
			editCtrl.findLoan();
		} catch (Exception e) {
			errorHandler(dialogMemo, e, "W00083");
		}
	}

	/**
	 * ???????ζ?????????
	 */
	protected void insertRepayment() {
		try {
			show(false);
			editCtrl.findRepayment();
		} catch (Exception e) {
			errorHandler(dialogMemo, e, "W00083");
		}
	}

	/**
	 * ?ζ?????????
	 */
	protected void insertCurOption() {
		try {
			show(false);
			editCtrl.findCur();
		} catch (Exception e) {
			// Unlike the sibling methods, this path reports failures with code E00009 instead of
			// W00083.
			errorHandler(dialogMemo, e, "E00009");
		}
	}

	/**
	 *??????ζ?????????
	 */
	protected void insertFee() {
		try {
			show(false);
			editCtrl.findFee();
		} catch (Exception e) {
			errorHandler(dialogMemo, e, "W00083");
		}
	}

	/**
	 * ???????????
	 */
	protected void insertSchedule() {
		try {
			show(false);
			editCtrl.findSchedule();
		} catch (Exception e) {
			errorHandler(dialogMemo, e, "W00083");
		}
	}

	/**
	 * ???????/???
	 * @param isEnabledCurCode ????//??false??
	 */
	protected void show(boolean isEnabledCurCode) {
		// The flag goes straight to setVisible, so true shows the dialog and false hides it.
		dialogMemo.setVisible(isEnabledCurCode);
	}

	/**
	 * ????????
	 * @param map
	 */
	protected void setValues(Map map) {
		// Copies header values from the caller's map and locks each code control, so the memo
		// stays tied to the loan it was opened for.
		dialogMemo.ctrlLoanNo.setValue((String) map.get("loanNo"));
		dialogMemo.ctrlLoanNo.setEditable(false);
		// ???????????
		dialogMemo.ctrlOwnerCompany.setValue((String) map.get("kaiCode"));
		dialogMemo.ctrlOwnerCompany.setEditable(false);
		dialogMemo.txtOwnerCompanyName.setValue(map.get("kaiName_S"));
		// ????????
		dialogMemo.ctrlVessel.setValue((String) map.get("vesselCode"));
		dialogMemo.ctrlVessel.setEditable(false);
		dialogMemo.txtVesselName.setValue(map.get("vesselNames"));
		// ???????????
		dialogMemo.ctrlAgent.setValue((String) map.get("triCode"));
		dialogMemo.ctrlAgent.setEditable(false);
		dialogMemo.txtAgentName.setValue(map.get("triNames"));
		// ??
		dialogMemo.ctrlPurpose.setValue((String) map.get("yotCode"));
		dialogMemo.ctrlPurpose.setEditable(false);
		dialogMemo.txtPurpose.setValue(map.get("yotNames"));
		// ?????????
		dialogMemo.ctrlArranger.setValue((String) map.get("arranger"));
		dialogMemo.ctrlArranger.setEditable(false);
		// OW0050EditDisplayDialogCtrl
		editCtrl = (OW0050EditDisplayDialogCtrl) map.get("editCtrl");
		// ????
		if ("01".equals(map.get("statusCode"))) {
			dialogMemo.rdoContract.setSelected(true);
		} else {
			dialogMemo.rdoSimulation.setSelected(true);
		}
		dialogMemo.rdoContract.setEnabled(false);
		dialogMemo.rdoSimulation.setEnabled(false);
		// ??????????
		Iterator recordIte = ((List) map.get("list")).iterator();
		// Clearing first stops rows from an earlier call piling up when the same controller is
		// reused.
		cells.clear();// cells????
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
		setDataList(cells);
		// Stored for reflesh and getDataList, which both identify the memo by it.
		loanDataNo = (String) map.get("loanDataNo");
		dialogMemo.ctrlOwnerCompany.setMaxLength(10);
	}

	/**
	 * ???/????????
	 */
	protected void disposeDialog() {
		dialogMemo.setVisible(false);
	}

	/**
	 * ????????
	 * @return
	 */
	protected boolean checkDialog() {
		// Only remarks are required. When they are empty, a message is shown with C00932 as its
		// argument, focus moves to remarks, and saving stops.
		if (Util.isNullOrEmpty(dialogMemo.ctrlRemarks.getValue())) {
			super.showMessage(dialogMemo, "I00002",
				new Object[] { "C00932" });
			dialogMemo.ctrlRemarks.requestTextFocus();
			return false;
		}
		return true;
	}

	/**
	 * ?????
	 * @return ????
	 */
	protected boolean isSettle() {
		// Reads the flag held by the dialog, not this controller's isSettle field that update uses
		// to choose insert or update.
		return dialogMemo.isSettle;
	}

	/**
	 * Checks the input, asks for confirmation and saves the memo
	 */
	protected void update() {
		// ???
		try {
			// ?????
			if (!checkDialog()) {
				return;
			}
			// ???
			if (!showConfirmMessage(dialogMemo, "Q00004")) {
				// Cancelling the confirmation returns focus to the save button without sending
				// anything.
				dialogMemo.btnSettle.requestFocus();
				return;
			}
			// isSettle, set by reflesh, is passed as the insert flag. It is true after a lookup
			// found no memo, so the first save inserts, and false after any successful send, so
			// later saves update.
			if (!modify(getDataList(), isSettle)) {
				// A failed send moves focus to the return button; modify has already reported the
				// error.
				dialogMemo.btnReturn.requestFocus();
				return;
			}
			dialogMemo.btnSettle.requestFocus();
		} catch (Exception e) {
			errorHandler(dialogMemo, e, "W00083");
		}

	}

	/**
	 * Sends the memo to the servlet for insert or update
	 * @param map
	 * @param isInsert
	 * @return boolean
	 * @throws IOException
	 */
	protected boolean modify(Map map, boolean isInsert) throws IOException {

		// Clears values left from any earlier request so that only this memo's fields are sent.
		// The flag becomes "memoInsert" when isInsert is true and "memoUpdate" otherwise.
		super.clearSendValues();
		super.addSendValues("flag", isInsert ? "memoInsert" : "memoUpdate");
		// Keys are read under the same names getDataList writes, so renaming one side alone sends
		// null for that field.
		super.addSendValues("loanDataNo", (String) map.get("loanDataNo"));
		super.addSendValues("kaiCode", (String) map.get("kaiCode"));
		super.addSendValues("cOLLATERAL_AC", (String) map.get("cOLLATERAL_AC"));
		super.addSendValues("fS_AUDITED_DAYS", (String) map.get("fS_AUDITED_DAYS"));
		super.addSendValues("fS_UNAUDITED_DAYS", (String) map.get("fS_UNAUDITED_DAYS"));
		super.addSendValues("iNSURANCE_HM_AND_W", (String) map.get("iNSURANCE_HM_AND_W"));
		super.addSendValues("iNSURANCE_PI", (String) map.get("iNSURANCE_PI"));
		super.addSendValues("iNSURANCE_MI", (String) map.get("iNSURANCE_MI"));
		super.addSendValues("iNSURANCE_MI_ADD_PP", (String) map.get("iNSURANCE_MI_ADD_PP"));
		super.addSendValues("iNSURANCE_CHARTERHIRE", (String) map.get("iNSURANCE_CHARTERHIRE"));
		super.addSendValues("cHARTERHIRE_DAY", (String) map.get("cHARTERHIRE_DAY"));
		super.addSendValues("cHARTERHIRE_YEAR", (String) map.get("cHARTERHIRE_YEAR"));
		super.addSendValues("lOAN_TO_VALUE_RATIO", (String) map.get("lOAN_TO_VALUE_RATIO"));
		super.addSendValues("nON_PAYMENT", (String) map.get("nON_PAYMENT"));
		super.addSendValues("oTHER_OBLIGATIONS", (String) map.get("oTHER_OBLIGATIONS"));
		super.addSendValues("cHARTER", (String) map.get("cHARTER"));
		super.addSendValues("gOVERNING_LOW", (String) map.get("gOVERNING_LOW"));
		super.addSendValues("jURISDICTION", (String) map.get("jURISDICTION"));
		super.addSendValues("pROCCESS_AGENT", (String) map.get("pROCCESS_AGENT"));
		super.addSendValues("lAWYER", (String) map.get("lAWYER"));
		super.addSendValues("rEMARKS", (String) map.get("rEMARKS"));
		super.addSendValues("prgID", PROGRAM_ID);
		super.addSendValues("usrID", getLoginUserID());

		// ?????T?????????????
		if (!request(TRAGET_SERVLET)) {
			// On failure the error is shown on the parent frame and isSettle keeps its value, so a
			// retry uses the same insert or update mode.
			errorHandler(dialogMemo.getParentFrame(), "E00009");
			return false;
		}
		// After one successful send the memo exists, so the next save goes out as an update.
		isSettle = false;
		return true;
	}

	/**
	 * ?????????????
	 * @throws IOException
	 */
	public void reflesh() throws IOException{
		// The company code comes from the read-only control filled by setValues and is trimmed;
		// together with loanDataNo it selects the memo to look up.
		String kaiCode = dialogMemo.ctrlOwnerCompany.getValue().trim();
		// ?????
		addSendValues("flag", "findMemo");
		addSendValues("loanDataNo", Util.avoidNull(loanDataNo));
		addSendValues("kaiCode", Util.avoidNull(kaiCode));
		// ?В???????T???????????????
		boolean success = request(TRAGET_SERVLET);
		if (!success) {
			errorHandler(dialogMemo.getParentFrame(), "E00009");
		} else {
			Map map = getResult();
			// findFlag "FALSE" means no memo was found. The fields stay as they are, and isSettle
			// is set so that the next save inserts.
			if ("FALSE".equals(map.get("findFlag"))) {
				// ????С????????????????????????????
				isSettle = true;
			} else {
				// Otherwise each returned value passes through Util.avoidNull into its field, and
				// the edit controller's memo_Flag is set to false.
				isSettle = false;
				// ????????????????????????????????
				dialogMemo.numCollater.setValue(Util.avoidNull(map.get("cOLLATERAL_AC")));
				dialogMemo.numFinancialAuditedDays.setValue(Util.avoidNull(map.get("fS_AUDITED_DAYS")));
				dialogMemo.numFinancialUnAuditedDays.setValue(Util.avoidNull(map.get("fS_UNAUDITED_DAYS")));
				dialogMemo.numHull.setValue(Util.avoidNull(map.get("iNSURANCE_HM_AND_W")));
				dialogMemo.numProtection.setValue(Util.avoidNull(map.get("iNSURANCE_PI")));
				dialogMemo.numMortgagees.setValue(Util.avoidNull(map.get("iNSURANCE_MI")));
				dialogMemo.numMI.setValue(Util.avoidNull(map.get("iNSURANCE_MI_ADD_PP")));
				dialogMemo.numCharterhire.setValue(Util.avoidNull(map.get("iNSURANCE_CHARTERHIRE")));
				dialogMemo.numCharterhireDay.setValue(Util.avoidNull(map.get("cHARTERHIRE_DAY")));
				dialogMemo.numCharterhireYears.setValue(Util.avoidNull(map.get("cHARTERHIRE_YEAR")));
				dialogMemo.numLoanValue.setValue(Util.avoidNull(map.get("lOAN_TO_VALUE_RATIO")));
				dialogMemo.numNonPayMent.setValue(Util.avoidNull(map.get("nON_PAYMENT")));
				dialogMemo.numOtherObligations.setValue(Util.avoidNull(map.get("oTHER_OBLIGATIONS")));
				dialogMemo.numCharter.setValue(Util.avoidNull(map.get("cHARTER")));
				dialogMemo.ctrlGoverningLaw.setValue(Util.avoidNull(map.get("gOVERNING_LOW")));
				dialogMemo.ctrlHurisdiction.setValue(Util.avoidNull(map.get("jURISDICTION")));
				dialogMemo.ctrlProcessAgent.setValue(Util.avoidNull(map.get("pROCCESS_AGENT")));
				dialogMemo.ctrlLawyer.setValue(Util.avoidNull(map.get("lAWYER")));
				dialogMemo.ctrlRemarks.setValue(Util.avoidNull(map.get("rEMARKS")));
				editCtrl.memo_Flag = false;
			}
		}
	}

	/**
	 * ????????
	 * @return ???????
	 */
	protected Map getDataList() {
		// A TreeMap keeps the keys sorted. The keys match those that modify reads and reflesh
		// fills, and each value is taken as its control currently holds it, with no check beyond
		// checkDialog.
		Map<String, Object> map = new TreeMap<String, Object>();
		map.put("loanDataNo", loanDataNo);
		map.put("kaiCode", dialogMemo.ctrlOwnerCompany.getValue());
		map.put("cOLLATERAL_AC", dialogMemo.numCollater.getValue());
		map.put("fS_AUDITED_DAYS", dialogMemo.numFinancialAuditedDays.getValue());
		map.put("fS_UNAUDITED_DAYS", dialogMemo.numFinancialUnAuditedDays.getValue());
		map.put("iNSURANCE_HM_AND_W", dialogMemo.numHull.getValue());
		map.put("iNSURANCE_PI", dialogMemo.numProtection.getValue());
		map.put("iNSURANCE_MI", dialogMemo.numMortgagees.getValue());
		map.put("iNSURANCE_MI_ADD_PP", dialogMemo.numMI.getValue());
		map.put("iNSURANCE_CHARTERHIRE", dialogMemo.numCharterhire.getValue());
		map.put("cHARTERHIRE_DAY", dialogMemo.numCharterhireDay.getValue());
		map.put("cHARTERHIRE_YEAR", dialogMemo.numCharterhireYears.getValue());
		map.put("lOAN_TO_VALUE_RATIO", dialogMemo.numLoanValue.getValue());
		map.put("nON_PAYMENT", dialogMemo.numNonPayMent.getValue());
		map.put("oTHER_OBLIGATIONS", dialogMemo.numOtherObligations.getValue());
		map.put("cHARTER", dialogMemo.numCharter.getValue());
		map.put("gOVERNING_LOW", dialogMemo.ctrlGoverningLaw.getValue());
		map.put("jURISDICTION", dialogMemo.ctrlHurisdiction.getValue());
		map.put("pROCCESS_AGENT", dialogMemo.ctrlProcessAgent.getValue());
		map.put("lAWYER", dialogMemo.ctrlLawyer.getValue());
		map.put("rEMARKS", dialogMemo.ctrlRemarks.getValue());
		return map;
	}

	/**
	 * ????????
	 * @param cells
	 */
	protected void setDataList(Vector cells) {
		// Puts the rows into the data source, sizes it to the row count, binds it to the table,
		// and selects the first row and cell; these selection calls run even when cells is empty.
		dialogMemo.ssLendersds.setCells(cells);
		dialogMemo.ssLendersds.setNumRows(cells.size());
		dialogMemo.ssLenders.setDataSource(dialogMemo.ssLendersds);
		dialogMemo.ssLenders.setRowSelection(0, 0);
		dialogMemo.ssLenders.setCurrentCell(0, 0);
	}
}
