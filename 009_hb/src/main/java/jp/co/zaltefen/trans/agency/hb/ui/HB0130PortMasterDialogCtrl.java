/*
 * Drives the port master dialog. It creates the dialog with a title chosen by mode, fills it from
 * a map, validates the input and sends insert or update requests to the port servlet through the
 * inherited addSendValues, request and getResult calls. The charge office code is resolved against
 * the common search servlet, either when its field is committed or through a modal search dialog.
 * The field flag, when true, selects the new-entry path: the duplicate code check, an insert
 * request and focus on the code field. Callers construct the controller, call setValues, call
 * show, which blocks because the dialog is modal, and then read isSettle.
 */
package jp.co.zaltefen.trans.agency.hb.ui;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 港番号保守ダイアログコントローラ
 */
public class HB0130PortMasterDialogCtrl extends TAppletClientBase {

	/** プログラムID */
	private static final String PROGRAM_ID = "HB0130";

	/** 実行時にアクセス判断する名前 */
	private static final String TRAGET_SERVLET = "HB0130PortMasterServlet";

	/** 汎用コード検索サーブレットクラス名 */
	private static final String SEARCH_SERVLET = "REF0000CommonSearchServlet";

	/** ダイアログ */
	private HB0130PortMasterDialog dialog;

	/** new, copy, update flag */
	private boolean flag;

	/** 空文字 */
	private static final String EMPTY = "";

	/**
	 * インスタンス生成
	 * 
	 * @param parent
	 * @param flag
	 * @param titleFlag
	 * @param strTitleID
	 */
	public HB0130PortMasterDialogCtrl(Frame parent, boolean flag, String titleFlag, String strTitleID) {
		// titleFlag picks the message ID that is passed to the dialog's constructor, and
		// strTitleID is then applied through setLangMessageID.
		if ("insert".equals(titleFlag)) {
			dialog = new HB0130PortMasterDialog(parent, true, this, "C01698");
		} else if ("update".equals(titleFlag)) {
			dialog = new HB0130PortMasterDialog(parent, true, this, "C00977");
		} else if ("copy".equals(titleFlag)) {
			dialog = new HB0130PortMasterDialog(parent, true, this, "C01738");
		}
		// This fixed size replaces the size that pack chose in the dialog.
		dialog.setSize(560, 270);
		dialog.setLangMessageID(strTitleID);
		// The flag decides three things: whether checkDialog runs the duplicate check, whether
		// modify sends insert or update, and which field gets focus.
		this.flag = flag;

		// 新規時はコード欄、それ以外は名称欄にフォーカス
		if (this.flag) {
			dialog.ctrlPortCode.requestTextFocus();
		} else {
			dialog.ctrlPortName.requestTextFocus();
		}

		// Closing the window from its frame counts as not settled: the dialog is hidden and
		// isSettle is cleared.
		dialog.addWindowListener(new WindowAdapter() {

			/**
			 * @see java.awt.event.WindowAdapter#windowClosing(java.awt.event.WindowEvent)
			 */
			@Override
			public void windowClosing(WindowEvent ev) {
				dialog.isSettle = false;
				dialog.setVisible(false);
			}
		});
	}

	/**
	 * ダイアログを表示します。
	 */
	void show() {
		// The dialog was built as modal, so this call blocks until disposeDialog or the
		// window-closing listener hides it.
		dialog.setVisible(true);
	}

	/**
	 * ダイアログ内への初期値設定
	 */
	void setValues(Map map) {
		// The map values are cast to String and Date, so any other type fails with
		// ClassCastException. The keys are the same ones getDataList writes, plus officeNames and
		// flag, which are read only here.
		dialog.ctrlPortCode.setValue((String) map.get("portCode"));
		dialog.ctrlPortName.setValue((String) map.get("portName"));
		dialog.ctrlPortAbbreviationName.setValue((String) map.get("portNames"));
		dialog.ctrlPortSearchName.setValue((String) map.get("portReading"));
		dialog.ctrlChargeOffice.setValue((String) map.get("chargeOffice"));
		dialog.ctrlChargeOffice.setNoticeValue((String) map.get("officeNames"));
		dialog.dtBeginDate.setValue((Date) map.get("strDate"));
		dialog.dtEndDate.setValue((Date) map.get("endDate"));
		// The code can be edited unless the map's own flag entry is "update"; this is separate
		// from the controller's flag field.
		dialog.ctrlPortCode.setEditable(!"update".equals(map.get("flag")));
	}

	/**
	 * ダイアログを消去します。
	 */
	void disposeDialog() {
		// The dialog is only hidden, not disposed, so its field values can still be read
		// afterwards.
		dialog.setVisible(false);
	}

	/**
	 * 確定フラグを取得
	 * 
	 * @return ture:確定
	 */
	boolean isSettle() {
		return dialog.isSettle;
	}

	/**
	 * 入力チェック
	 * 
	 * @return ture:OK
	 */
	boolean checkDialog() {
		// The checks run in order. The first one that fails shows a message, moves focus to the
		// field and returns false. The duplicate check runs only on the new-entry path after the
		// code is known to be non-empty, and it costs a server round trip.
		if (Util.isNullOrEmpty(dialog.ctrlPortCode.getValue())) {
			this.showMessage(dialog, "I00002", new Object[] { "C00584" });
			dialog.ctrlPortCode.requestTextFocus();
			return false;
		} else if (flag && checkCode()) {
			this.showMessage(dialog, "W00005", new Object[] { dialog.ctrlPortCode.getValue() });
			dialog.ctrlPortCode.requestTextFocus();
			return false;
		} else if (Util.isNullOrEmpty(dialog.ctrlPortName.getValue())) {
			this.showMessage(dialog, "I00002", new Object[] { "C00585" });
			dialog.ctrlPortName.requestTextFocus();
			return false;
		} else if (Util.isNullOrEmpty(dialog.ctrlPortAbbreviationName.getValue())) {
			this.showMessage(dialog, "I00002", new Object[] { "C00586" });
			dialog.ctrlPortAbbreviationName.requestTextFocus();
			return false;
		} else if (Util.isNullOrEmpty(dialog.ctrlPortSearchName.getValue())) {
			this.showMessage(dialog, "I00002", new Object[] { "C00587" });
			dialog.ctrlPortSearchName.requestTextFocus();
			return false;
		} else if (Util.isNullOrEmpty(dialog.ctrlChargeOffice.getValue())) {
			this.showMessage(dialog, "I00002", new Object[] { "C00920" });
			dialog.ctrlChargeOffice.requestTextFocus();
			return false;
		} else if (dialog.dtBeginDate.getValue() == null) {
			this.showMessage(dialog, "W00034", new Object[] { "C00055" });
			dialog.dtBeginDate.requestTextFocus();
			return false;
		} else if (dialog.dtEndDate.getValue() == null) {
			this.showMessage(dialog, "W00034", new Object[] { "C00261" });
			dialog.dtEndDate.requestTextFocus();
			return false;
		} else if (dialog.dtBeginDate.getValue() != null && dialog.dtEndDate.getValue() != null
			&& !Util.isSmallerThenByYMD(dialog.dtBeginDate.getValue(), dialog.dtEndDate.getValue())) {
			this.showMessage(dialog, "W00035", new Object[] { EMPTY });
			dialog.dtBeginDate.requestTextFocus();
			return false;
		}

		return true;
	}

	/**
	 * @param bfield ボタンフィールド
	 * @param bfieldName ボタンフィールドの名前
	 * @return ture:OK
	 */
	boolean lostFocus(TButtonField bfield, String bfieldName) {
		try {
			String kaiCode = getLoginUserCompanyCode();
			String officeCode = bfield.getValue();

			officeCode = Util.avoidNull(officeCode);

			// An empty code clears the name notice and passes without contacting the server.
			if (Util.isNullOrEmpty(officeCode)) {
				bfield.setNoticeValue(EMPTY);
				return true;
			}

			// The search condition is the login company code, the office code and two empty
			// strings. Only the "officeCode" name adds it, along with the DAO name and a lostFocus
			// marker.
			List lstCondition = new ArrayList();

			if ("officeCode".equals(bfieldName)) {
				lstCondition.add(kaiCode);
				lstCondition.add(officeCode);
				lstCondition.add(EMPTY);
				lstCondition.add(EMPTY);
				addSendList(lstCondition);
				addSendValues("daoName", "CommonSearchDao_getNameByOffice");
				addSendValues("lostFocus", "1");
			}

			// サーブレット側の処理を実行する。
			boolean success = request(SEARCH_SERVLET);

			// On success the name notice is taken from column 1 of the first result row. No rows
			// gives W00081, clears the old text, refocuses and returns false, and a failed request
			// also returns false after errorHandler.
			if (success) {
				List list = getResultList();
				if (list.size() > 0) {
					bfield.setNoticeValue((String) ((List) list.get(0)).get(1));
					return true;
				} else {
					bfield.setNoticeValue(EMPTY);
					this.showMessage(dialog, "W00081", new Object[] { officeCode });
					bfield.clearOldText();
					bfield.requestTextFocus();
					return false;
				}
			} else {
				this.errorHandler(dialog);
				bfield.requestTextFocus();
				return false;
			}
		} catch (IOException e) {
			// An I/O failure is reported with E00009 and the method still returns true.
			this.errorHandler(dialog, e, "E00009", new Object[0]);
			return true;
		}
	}

	/**
	 * 検索ダイアログを表示します。
	 */
	void searchDialog(TButtonField bfield, String buttonName) {
		try {
			String titleName = EMPTY;
			String daoName = EMPTY;
			String[] colNames = null;
			String[] conditions = null;
			boolean[] setFlags = null;

			String kaiCode = getLoginUserCompanyCode();
			String officeCode = bfield.getValue();

			officeCode = Util.avoidNull(officeCode);

			// The conditions match those in lostFocus, and all four set flags are true. The three
			// column headers are given as message IDs.
			if ("officeCode".equals(buttonName)) {
				titleName = "C01716";
				daoName = "CommonSearchDao_getNameByOffice";
				colNames = new String[] { "C00580", "C00210", "C00582" };
				conditions = new String[] { kaiCode, officeCode, "", "" };
				setFlags = new boolean[] { true, true, true, true };
			}

			REF0000DisplayDialogCtrl searchDialog = new REF0000DisplayDialogCtrl(dialog, titleName, daoName, colNames, conditions,
				setFlags);

			searchDialog.show();

			// When the search is settled, element 0 of the returned info becomes the code and
			// element 1 becomes the notice name.
			if (searchDialog.isSettle()) {
				String[] info = searchDialog.getNameInfo();

				bfield.setValue(info[0]);
				bfield.setNoticeValue(info[1]);
			}

			// Focus goes back to the field whether or not a row was chosen.
			bfield.requestTextFocus();
		} catch (Exception e) {
			this.errorHandler(dialog, e, "E00009", new Object[0]);
		}
	}

	/**
	 * 入力値を取得します。
	 * 
	 * @return Map
	 * 
	 */
	Map getDataList() {
		// The TreeMap keeps its keys sorted, and values are stored as the fields return them,
		// including nulls.
		Map<String, Object> map = new TreeMap<String, Object>();

		map.put("portCode", dialog.ctrlPortCode.getValue());
		map.put("portName", dialog.ctrlPortName.getValue());
		map.put("portNames", dialog.ctrlPortAbbreviationName.getValue());
		map.put("portReading", dialog.ctrlPortSearchName.getValue());
		map.put("chargeOffice", dialog.ctrlChargeOffice.getValue());
		map.put("strDate", dialog.dtBeginDate.getValue());
		map.put("endDate", dialog.dtEndDate.getValue());

		return map;
	}

	/**
	 * 登録・更新。
	 * 
	 * @param map マップ
	 * @param isInsert true:新規登録
	 * @return 結果
	 */
	private int modify(Map map, boolean isInsert) throws IOException {

		// The values given to addSendValues build up the request that request(TRAGET_SERVLET)
		// sends below, with the flag telling the servlet whether to insert or update.
		addSendValues("flag", isInsert ? "insert" : "update");
		addSendValues("kaiCode", getLoginUserCompanyCode());

		String portCode = (String) map.get("portCode");
		String portName = (String) map.get("portName");
		String portNames = (String) map.get("portNames");
		String portReading = (String) map.get("portReading");
		String chargeOffice = (String) map.get("chargeOffice");

		// The dates are sent as YMD strings made by DateUtil, and the string fields are passed
		// through avoidNull before they are added.
		String strDate = (DateUtil.toYMDString((Date) map.get("strDate")));
		String endDate = (DateUtil.toYMDString((Date) map.get("endDate")));

		portCode = Util.avoidNull(portCode);
		portName = Util.avoidNull(portName);
		portNames = Util.avoidNull(portNames);
		portReading = Util.avoidNull(portReading);
		chargeOffice = Util.avoidNull(chargeOffice);

		addSendValues("portCode", portCode);
		addSendValues("portName", portName);
		addSendValues("portNames", portNames);
		addSendValues("portReading", portReading);
		addSendValues("chargeOffice", chargeOffice);
		addSendValues("strDate", strDate);
		addSendValues("endDate", endDate);
		addSendValues("prgID", PROGRAM_ID);
		addSendValues("usrID", getLoginUserID());

		// サーブレット側の処理を実行する。
		boolean succ = request(TRAGET_SERVLET);
		if (succ) {
			Map errmap = getResult();

			// The server reports an error as "component'code", which is split on the apostrophe.
			// For example "OfficeCode'X01" gives the component "OfficeCode" and shows W00081 for
			// X01.
			String strErr = (String) errmap.get("key");
			if (strErr != null) {
				String[] value = strErr.split("'");
				String compnent = value[0];
				String codeValue = value[1];

				this.showMessage(dialog, "W00081", new Object[] { codeValue });
				// Only an OfficeCode error returns -2, after clearing and refocusing the charge
				// office field. Any other component shows the message and still returns 0.
				if ("OfficeCode".equals(compnent)) {
					dialog.ctrlChargeOffice.clearOldText();
					dialog.ctrlChargeOffice.requestTextFocus();
					return -2;
				}
			}

			return 0;
		} else {
			errorHandler(dialog);
			return -1;
		}

	}

	/**
	 * <br>
	 * modify button click<br>
	 */
	public void doSubmit() {
		// validate input data
		if (!checkDialog()) {
			return;
		}

		try {
			// A result of 0 hides the dialog and -1 refocuses the code or name field. For -2,
			// modify has already moved focus to the charge office field.
			int iFlag = modify(getDataList(), flag);

			if (iFlag == 0) {
				disposeDialog();
			} else if (iFlag == -1) {
				if (flag) {
					dialog.ctrlPortCode.requestTextFocus();
				} else {
					dialog.ctrlPortName.requestTextFocus();
				}
			}

		} catch (IOException e) {
			errorHandler(dialog, e, "E00009", new Object[0]);
		}
	}

	/**
	 * The servlet is asked, with flag "checkcode", whether the port code already exists. The
	 * method returns the parsed isExist value, and after a failed request or I/O error it reports
	 * the error and returns false, so checkDialog goes on to its later checks.
	 */
	private boolean checkCode() {
		try {
			addSendValues("flag", "checkcode");
			addSendValues("checkCode", dialog.ctrlPortCode.getValue());

			if (!request(TRAGET_SERVLET)) {
				this.errorHandler(dialog);
				return false;
			}

			Map map = getResult();
			return BooleanUtil.toBoolean((String) map.get("isExist"));
		} catch (IOException e) {
			this.errorHandler(dialog);
			return false;
		}

	}

}
