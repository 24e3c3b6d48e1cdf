/*
 * Drives the modal edit dialog for one group company master record. The constructor builds the
 * dialog, wires two lookup fields (company code and consolidated customer code) in init, and fills
 * or locks the three segment-division combo boxes. setValues loads a record and sets update mode,
 * and show opens the dialog. On close, disposeDialog runs checkDialog only when the dialog reports
 * isSettle, and getDataList packs the form back into a map. The isUpdate field, set by setValues,
 * decides whether checkDialog asks the server through checkCode if the company code already
 * exists.
 */
package jp.co.zaltefen.trans.account.pc.ui;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.JComponent;

import jp.co.zaltefen.trans.account.pc.common.REFAdapter;
import jp.co.zaltefen.trans.account.pc.common.REFDialogCtrl;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans.common.util.Util;

public class MPC0160GroupCompanyMasterEditDialogCtrl extends PanelAndDialogCtrlBase {

	private MPC0160GroupCompanyMasterEditDialog dialog;

	/**
	 * Servlet queried by the company-code lookup built in init.
	 */
	private final static String TARGET_SERVLET = "MG0010EnvironmentalSettingMasterServlet";

	/**
	 * Servlet that checkCode sends the "checkcode" request to.
	 */
	private final static String TARGET_REF_SERVLET1 = "MPC0160GroupCompanyMasterServlet";

	/**
	 * Servlet queried by the consolidated customer lookup.
	 */
	private final static String TARGET_REF_SERVLET = "MPC0080ConsolidatedCustomerMasterServlet";

	/**
	 * True only after setValues receives flag "update"; it skips the duplicate-code check and
	 * disables the company-code lookup button.
	 */
	private boolean isUpdate = false;

	boolean isCheck = false;

	/**
	 * Static, so the login company code is read once when the class is first initialized and
	 * reused by every checkCode call.
	 */
	private final static String KAICODE = TClientLoginInfo.getInstance().getCompanyCode();

	/**
	 * Insertion-ordered map from stored code ("0" to "8") to display label, so the combo boxes
	 * list entries in code order.
	 */
	private Map<String, String> SegmentDivision;

	/**
	 * Each strKnrKbn flag must be non-null because equals is called on it. "1" fills that combo
	 * box, "0" disables it, and any other value leaves it unfilled but enabled.
	 */
	MPC0160GroupCompanyMasterEditDialogCtrl(Frame parent, String strTitleID, String strKnrKbn1, String strKnrKbn2, String strKnrKbn3) {
		dialog = new MPC0160GroupCompanyMasterEditDialog(parent, true, this, strTitleID);
		dialog.setSize(780, 355);
		dialog.setLangMessageID(strTitleID);

		// Runs after the dialog exists, because the lookup controllers bind to its fields.
		init();

		dialog.addWindowListener(new WindowAdapter() {

			@Override
			public void windowClosing(WindowEvent ev) {
				// Closing the window counts as a cancel, so isSettle is cleared and no validation
				// runs.
				dialog.isSettle = false;
				dialog.setVisible(false);
			}
		});

		SegmentDivision = new LinkedHashMap<String, String>();

		SegmentDivision.put("0", getWord("C00282"));
		SegmentDivision.put("1", getWord("C00467"));
		SegmentDivision.put("2", getWord("C00408"));
		// Codes 3 to 8 get labels built from two words each.
		SegmentDivision.put("3", getWord("C01025") + getWord("C00127"));
		SegmentDivision.put("4", getWord("C01027") + getWord("C00127"));
		SegmentDivision.put("5", getWord("C01029") + getWord("C00127"));
		SegmentDivision.put("6", getWord("C01031") + getWord("C00127"));
		SegmentDivision.put("7", getWord("C01033") + getWord("C00127"));
		SegmentDivision.put("8", getWord("C01035") + getWord("C00127"));

		if (strKnrKbn1.equals("1")) {
			fillItemsToComboBox(dialog.ctrlSegmentDivision1.getComboBox(), SegmentDivision, false);
		}
		if (strKnrKbn2.equals("1")) {
			fillItemsToComboBox(dialog.ctrlSegmentDivision2.getComboBox(), SegmentDivision, false);
		}
		if (strKnrKbn3.equals("1")) {
			fillItemsToComboBox(dialog.ctrlSegmentDivision3.getComboBox(), SegmentDivision, false);
		}

		if (strKnrKbn1.equals("0")) {
			dialog.ctrlSegmentDivision1.setEnabled(false);
			dialog.ctrlSegmentDivision1.setEditable(false);
		}

		if (strKnrKbn2.equals("0")) {
			dialog.ctrlSegmentDivision2.setEnabled(false);
			dialog.ctrlSegmentDivision2.setEditable(false);
		}

		if (strKnrKbn3.equals("0")) {
			dialog.ctrlSegmentDivision3.setEnabled(false);
			dialog.ctrlSegmentDivision3.setEditable(false);
		}
		dialog.ctrlConsolidatedCompanyCode.getButton().requestFocus();
	}

	void init() {

		// The customer lookup's title is the concatenation of two trimmed words in the user's
		// language.
		final String langCode = TClientLoginInfo.getInstance().getUserLanguage();

		String strName = MessageUtil.getWord(langCode, "C10075").trim();
		String strMasterName = MessageUtil.getWord(langCode, "C00500").trim();
		String strID = strName + strMasterName;

		final REFDialogCtrl refCompany = new REFDialogCtrl(dialog.ctrlConsolidatedCompanyCode, dialog.getParentDialog());
		refCompany.setTargetServlet(TARGET_SERVLET);
		refCompany.setTitleID("C00087");
		refCompany.setColumnLabels("C00596", "C00686", null);
		refCompany.setShowsMsgOnError(false);

		refCompany.setREFListener(new REFAdapter() {

			@Override
			public Map primaryKeysAppending() {
				Map<String, String> keys = new HashMap<String, String>();
				// Each lookup request is limited to the login user's company.
				keys.put("kaiCode", getLoginUserCompanyCode());
				return keys;
			}

		});

		final REFDialogCtrl refCustomer = new REFDialogCtrl(dialog.ctrlConsolidatedCustomerCode, dialog.getParentDialog());
		refCustomer.setTargetServlet(TARGET_REF_SERVLET);
		refCustomer.setTitleID(strID);
		refCustomer.setColumnLabels("C10076", "C10079", "C10078");
		refCustomer.setShowsMsgOnError(false);

		refCustomer.setREFListener(new REFAdapter() {

			@Override
			public Map primaryKeysAppending() {
				Map<String, String> keys = new HashMap<String, String>();
				keys.put("kaiCode", getLoginUserCompanyCode());
				// Adds a "kind" key so the customer servlet can filter its results by that value.
				keys.put("kind", "NotGroupForeignCompany");
				return keys;
			}
		});

		dialog.ctrlConsolidatedCustomerCode.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				// refreshName updates the notice text for the typed code. A non-blank code whose
				// notice stays blank is treated as not found, so the old text is cleared and focus
				// is kept on the field by returning false. A blank code passes.
				refCustomer.refreshName();

				if (!Util.isNullOrEmpty(dialog.ctrlConsolidatedCustomerCode.getValue().trim())
						&& Util.isNullOrEmpty(dialog.ctrlConsolidatedCustomerCode.getNotice().getText().trim())) {
					showMessage(dialog, "W00081", new Object[] { dialog.ctrlConsolidatedCustomerCode.getValue() });
					dialog.ctrlConsolidatedCustomerCode.getField().clearOldText();
					dialog.ctrlConsolidatedCustomerCode.getField().requestFocus();
					return false;
				}

				return true;
			}
		});

		// btnReturn is registered as an ignored button on the customer lookup controller.
		refCustomer.addIgnoredButton(dialog.btnReturn);
	}

	void show() {
		dialog.setVisible(true);
	}

	/**
	 * When isSettle is set, the dialog hides only if validation passes. Otherwise isSettle is
	 * reset to false and the dialog stays open for correction.
	 */
	void disposeDialog() {
		if (dialog.isSettle) {
			if (checkDialog()) {
				dialog.setVisible(false);
			} else {
				dialog.isSettle = false;
			}
		} else {
			dialog.setVisible(false);
		}
	}

	boolean isSettle() {
		return dialog.isSettle;
	}

	/**
	 * Checks run in a fixed order, and the first failure shows its message, moves focus to that
	 * field and returns false. The order is code, name, abbreviation, search name, customer code
	 * (real-existence only), begin date, end date, date order, then duplicate code.
	 */
	boolean checkDialog() {
		if (Util.isNullOrEmpty(dialog.ctrlConsolidatedCompanyCode.getValue())) {
			super.showMessage(dialog, "I00002", new Object[] { "C10058" });
			dialog.ctrlConsolidatedCompanyCode.getButton().requestFocus(true);
			return false;
		}

		if (Util.isNullOrEmpty(dialog.ctrlConsolidatedCompanyName.getValue())) {
			super.showMessage(dialog, "I00002", new Object[] { "C10063" });
			dialog.ctrlConsolidatedCompanyName.requestTextFocus();
			return false;
		}

		if (Util.isNullOrEmpty(dialog.ctrlConsolidatedCompanyAbbreviationName.getValue())) {
			super.showMessage(dialog, "I00002", new Object[] { "C10062" });
			dialog.ctrlConsolidatedCompanyAbbreviationName.requestTextFocus();
			return false;
		}
		if (Util.isNullOrEmpty(dialog.ctrlConsolidatedCompanyNameForSearch.getValue())) {
			super.showMessage(dialog, "I00002", new Object[] { "C10061" });
			dialog.ctrlConsolidatedCompanyNameForSearch.requestTextFocus();
			return false;
		}
		if (dialog.rdoRealExistence.isSelected()) {
			if (Util.isNullOrEmpty(dialog.ctrlConsolidatedCustomerCode.getValue())) {
				super.showMessage(dialog, "I00002", new Object[] { "C10076" });
				dialog.ctrlConsolidatedCustomerCode.requestTextFocus();
				return false;
			}

		} else {
			// Validating a non-real-existence record also disables and locks the customer code
			// field as a side effect.
			dialog.ctrlConsolidatedCustomerCode.setEnabled(false);
			dialog.ctrlConsolidatedCustomerCode.setEditable(false);

		}
		if (Util.isNullOrEmpty(dialog.dtBeginDate.getValue())) {
			super.showMessage(dialog, "W00034", new Object[] { "C00055" });
			dialog.dtBeginDate.requestTextFocus();
			return false;
		}

		if (Util.isNullOrEmpty(dialog.dtEndDate.getValue())) {
			super.showMessage(dialog, "W00034", new Object[] { "C00261" });
			dialog.dtEndDate.requestTextFocus();
			return false;

		}

		// Fails whenever isSmallerThenByYMD(begin, end) returns false.
		if (!Util.isNullOrEmpty(dialog.dtBeginDate.getValue()) && !Util.isNullOrEmpty(dialog.dtEndDate.getValue())
				&& !Util.isSmallerThenByYMD(dialog.dtBeginDate.getValue(), dialog.dtEndDate.getValue())) {
			super.showMessage(dialog, "W00035", new Object[] { "" });
			dialog.dtBeginDate.requestTextFocus();
			return false;
		}

		// The server duplicate check runs only for new records with the code field enabled. A true
		// result from checkCode blocks saving.
		if (dialog.ctrlConsolidatedCompanyCode.isEnabled() && !isUpdate) {
			if (checkCode(dialog.ctrlConsolidatedCompanyCode.getValue())) {
				showMessage(dialog, "W00005", new Object[] { "C10058" });
				dialog.ctrlConsolidatedCompanyCode.getButton().requestFocus();
				return false;
			}

		}

		return true;
	}

	Map getDataList() {
		// TreeMap keeps the keys in sorted order.
		Map<String, Object> map = new TreeMap<String, Object>();
		map.put("depCode", dialog.ctrlConsolidatedCompanyCode.getValue());
		map.put("depName", dialog.ctrlConsolidatedCompanyName.getValue());
		map.put("depNameS", dialog.ctrlConsolidatedCompanyAbbreviationName.getValue());
		map.put("depNameK", dialog.ctrlConsolidatedCompanyNameForSearch.getValue());
		// If neither kind radio is selected, depKbn is left out of the map. The same holds for
		// inpKbn.
		if (dialog.rdoRealExistence.isSelected()) {
			map.put("depKbn", "0");
		}
		if (dialog.rdoSummary.isSelected()) {
			map.put("depKbn", "1");
		}
		if (dialog.rdoGL.isSelected()) {
			map.put("inpKbn", "0");
		}

		if (dialog.rdoCSV.isSelected()) {
			map.put("inpKbn", "1");
		}

		// A disabled segment combo always sends "0", whatever it shows.
		if (dialog.ctrlSegmentDivision1.isEnabled() == false) {
			map.put("hsnSgmKbn1", "0");
		} else {
			map.put("hsnSgmKbn1", getComboBoxSelectedValue(dialog.ctrlSegmentDivision1.getComboBox()));
		}
		if (dialog.ctrlSegmentDivision2.isEnabled() == false) {
			map.put("hsnSgmKbn2", "0");
		} else {
			map.put("hsnSgmKbn2", getComboBoxSelectedValue(dialog.ctrlSegmentDivision2.getComboBox()));
		}
		if (dialog.ctrlSegmentDivision3.isEnabled() == false) {
			map.put("hsnSgmKbn3", "0");
		} else {
			map.put("hsnSgmKbn3", getComboBoxSelectedValue(dialog.ctrlSegmentDivision3.getComboBox()));
		}

		map.put("pcTriCode", dialog.ctrlConsolidatedCustomerCode.getValue());

		// The customer name is taken from the lookup's notice label, not typed input.
		map.put("pcTriName", dialog.ctrlConsolidatedCustomerCode.getNotice().getValue());

		map.put("strDate", dialog.dtBeginDate.getValue());

		map.put("endDate", dialog.dtEndDate.getValue());
		return map;
	}

	/**
	 * depKbn and inpKbn must be non-null Strings, because equals is called on them after the
	 * casts. strDate and endDate must be Dates.
	 */
	void setValues(Map map) {
		dialog.ctrlConsolidatedCompanyCode.setValue((String) map.get("depCode"));
		dialog.ctrlConsolidatedCompanyName.setValue((String) map.get("depName"));
		dialog.ctrlConsolidatedCompanyAbbreviationName.setValue((String) map.get("depNameS"));
		dialog.ctrlConsolidatedCompanyNameForSearch.setValue((String) map.get("depNameK"));
		dialog.rdoRealExistence.setSelected(((String) map.get("depKbn")).equals("0"));
		setComboBoxSelectedItem(dialog.ctrlSegmentDivision1.getComboBox(), (String) map.get("hsnSgmKbn1"));
		setComboBoxSelectedItem(dialog.ctrlSegmentDivision2.getComboBox(), (String) map.get("hsnSgmKbn2"));
		setComboBoxSelectedItem(dialog.ctrlSegmentDivision3.getComboBox(), (String) map.get("hsnSgmKbn3"));

		dialog.ctrlConsolidatedCustomerCode.setValue((String) map.get("pcTriCode"));
		dialog.ctrlConsolidatedCustomerCode.getNotice().setValue(map.get("pcTriName"));

		dialog.rdoGL.setSelected(((String) map.get("inpKbn")).equals("0"));
		dialog.rdoCSV.setSelected(((String) map.get("inpKbn")).equals("1"));

		dialog.dtBeginDate.setValue((Date) map.get("strDate"));
		dialog.dtEndDate.setValue((Date) map.get("endDate"));

		// Any flag other than "update", including a missing one, puts the dialog in new-record
		// mode.
		this.isUpdate = "update".equals(map.get("flag"));
		dialog.ctrlConsolidatedCompanyCode.getButton().setEnabled(!isUpdate);

		if (isUpdate) {
			dialog.ctrlConsolidatedCompanyName.getField().requestFocus();
		} else {
			dialog.ctrlConsolidatedCompanyCode.getButton().requestFocus();
		}

		// setConsolidatedCustomer can run twice, once after the real-existence radio is set and
		// again after the summary radio. With depKbn "1", the summary branch clears the
		// just-loaded customer code and name and locks the field.
		if (dialog.rdoRealExistence.isSelected()) {
			setConsolidatedCustomer();
		}

		dialog.rdoSummary.setSelected(((String) map.get("depKbn")).equals("1"));

		if (dialog.rdoSummary.isSelected()) {
			setConsolidatedCustomer();
		}
	}

	/**
	 * Returns true when the servlet's result list is non-empty, meaning the code exists. A failed
	 * request reports the error and returns false, while an exception reports E00009 and returns
	 * true, which blocks the save.
	 */
	boolean checkCode(String code) {
		try {
			addSendValues("flag", "checkcode");
			super.addSendValues("kaiCode", KAICODE);
			super.addSendValues("depCode", code.trim());

			if (!request(TARGET_REF_SERVLET1)) {
				errorHandler(dialog);
				return false;
			}

			List result = (List) super.getResultList();
			if (result.size() > 0) {
				return true;
			} else {
				return false;
			}
		} catch (Exception e) {
			errorHandler(dialog.getParentFrame(), e, "E00009");
			return true;
		}
	}

	/**
	 * Real existence enables typing and the lookup button. Summary blanks the code and name and
	 * leaves the field enabled but read-only with no button.
	 */
	void setConsolidatedCustomer() {

		if (dialog.rdoRealExistence.isSelected()) {
			dialog.ctrlConsolidatedCustomerCode.setEnabled(true);
			dialog.ctrlConsolidatedCustomerCode.setEditable(true);
			dialog.ctrlConsolidatedCustomerCode.setButtonEnabled(true);

		}
		if (dialog.rdoSummary.isSelected()) {

			dialog.ctrlConsolidatedCustomerCode.setValue("");
			dialog.ctrlConsolidatedCustomerCode.setNoticeValue("");
			dialog.ctrlConsolidatedCustomerCode.setEnabled(true);
			dialog.ctrlConsolidatedCustomerCode.setEditable(false);
			dialog.ctrlConsolidatedCustomerCode.setButtonEnabled(false);
		}
	}
}
