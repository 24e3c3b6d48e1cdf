/*
 * Drives the add, edit and copy dialog: it picks the title from the mode, fills the fields from a
 * row map, validates them and sends the record to the servlet. The caller constructs it, may call
 * setValues, then calls show(), which blocks until doSubmit hides the modal dialog after a
 * successful send or the user cancels. isSettle and getDataList then report the outcome. The
 * constructor's flag marks new-record mode: it chooses which field gets focus, turns on the server
 * duplicate-code check, and picks insert over update when sending.
 */
package jp.co.zaltefen.trans.agency.hb.ui;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.Util;

public class HB0150EnteringPortPurposeMasterDialogCtrl extends TAppletClientBase {

	private static final String TRAGET_SERVLET = "HB0150EnteringPortPurposeServlet";

	private HB0150EnteringPortPurposeMasterDialog dialog;

	private static final String PROGRAM_ID = "HB0150";

	private boolean flag;

	/**
	 * titleFlag chooses a title key, but strTitleID is applied afterwards and becomes the final
	 * title.
	 */
	HB0150EnteringPortPurposeMasterDialogCtrl(Frame parent, boolean flag, String titleFlag, String strTitleID) {
		if ("insert".equals(titleFlag)) {
			dialog = new HB0150EnteringPortPurposeMasterDialog(parent, true, this, "C01698");
		} else if ("update".equals(titleFlag)) {
			dialog = new HB0150EnteringPortPurposeMasterDialog(parent, true, this, "C00977");
		} else if ("copy".equals(titleFlag)) {
			dialog = new HB0150EnteringPortPurposeMasterDialog(parent, true, this, "C01738");
		}
		dialog.setSize(470,145);
		dialog.setLangMessageID(strTitleID);
		this.flag = flag;
		if (this.flag) {
			dialog.ctrlPurposeDivision.requestTextFocus();
		} else {
			dialog.ctrlPurposeName.requestTextFocus();
		}
		// Closing the window counts as cancel. The dialog is only hidden, so its field values can
		// still be read afterwards.
		dialog.addWindowListener(new WindowAdapter() {

			public void windowClosing(WindowEvent ev) {
				dialog.isSettle = false;
				dialog.setVisible(false);
			}
		});
	}

	void show() {
		dialog.setVisible(true);
	}

	void setValues(Map map) {
		dialog.ctrlPurposeDivision.setValue(Util.avoidNull(map.get("Pp_Kbn")));
		dialog.ctrlPurposeName.setValue(Util.avoidNull(map.get("Pp_Name")));
		// Editing an existing record locks the code, since the code identifies the row to update.
		if ("update".equals(Util.avoidNull(map.get("flag")))) {
			dialog.ctrlPurposeDivision.setEditable(false);
		} else {
			dialog.ctrlPurposeDivision.setEditable(true);
		}

	}

	void disposeDialog() {
		dialog.setVisible(false);
	}

	boolean isSettle() {
		return dialog.isSettle;
	}

	/**
	 * Checks run in order: code present, then in new-record mode a server check that the code is
	 * not already in use, then name present. The first failure shows a message, focuses the field
	 * and returns false. Any exception is reported as E00009 and also returns false.
	 */
	boolean checkDialog() {

		try {
			if (Util.isNullOrEmpty(dialog.ctrlPurposeDivision.getValue())) {
				super.showMessage(dialog, "I00002", new Object[] { "C00590" });
				dialog.ctrlPurposeDivision.requestTextFocus();
				return false;
			} else if (flag) {
				if (checkCode()) {
					super.showMessage(dialog, "W00005", new Object[] { dialog.ctrlPurposeDivision.getValue() });
					dialog.ctrlPurposeDivision.requestTextFocus();
					return false;
				}
			}
			if (Util.isNullOrEmpty(dialog.ctrlPurposeName.getValue())) {
				super.showMessage(dialog, "I00002", new Object[] { "C00591" });
				dialog.ctrlPurposeName.requestTextFocus();
				return false;
			}
		} catch (Exception e) {
			errorHandler(dialog.getParentFrame(), e, "E00009");
			return false;
		}

		return true;
	}

	Map getDataList() {

		Map<String, Object> map = new TreeMap<String, Object>();
		map.put("Pp_Kbn", Util.avoidNull(dialog.ctrlPurposeDivision.getValue()));
		map.put("Pp_Name", Util.avoidNull(dialog.ctrlPurposeName.getValue()));

		return map;

	}

	/**
	 * isInsert sets the servlet flag to "insert" or "update"; the company code, user ID and
	 * program ID go along with the two values. The result is the request's success.
	 */
	boolean modify(Map map, boolean isInsert) throws IOException {

		addSendValues("flag", isInsert ? "insert" : "update");
		addSendValues("kaiCode", getLoginUserCompanyCode());
		addSendValues("ppKbn", Util.avoidNull(map.get("Pp_Kbn")));
		addSendValues("ppName", Util.avoidNull(map.get("Pp_Name")));
		addSendValues("prgID", PROGRAM_ID);
		addSendValues("userID", getLoginUserID());
		return request(TRAGET_SERVLET);

	}

	public void doSubmit() {

		if (checkDialog()) {

			boolean blnflag = false;
			try {


				blnflag = modify(getDataList(), flag);
				// Set once the request returns, whatever its outcome. On failure the error is
				// shown and the dialog stays open for correction; on success it is hidden.
				dialog.isSettle = true;
				if (!blnflag) {
					errorHandler(dialog);
					if (flag) {
						dialog.ctrlPurposeDivision.requestTextFocus();
					} else {
						dialog.ctrlPurposeName.requestTextFocus();
					}
				} else {
					disposeDialog();
				}
			} catch (IOException e) {
				errorHandler(dialog.getParentFrame(), e, "E00009");
			}
		}
	}

	/**
	 * Returns true only when the server's isExist value parses as true. A failed request or
	 * IOException is reported and returns false, so checkDialog lets the input through in that
	 * case.
	 */
	private boolean checkCode() {

		try {
			addSendValues("flag", "checkcode");
			addSendValues("checkCode", dialog.ctrlPurposeDivision.getValue());
			if (!request(TRAGET_SERVLET)) {
				errorHandler(dialog);
				return false;
			}

			Map map = getResult();
			return BooleanUtil.toBoolean((String)map.get("isExist"));

		} catch (IOException e) {
			errorHandler(dialog);
			return false;
		}
	}

}
