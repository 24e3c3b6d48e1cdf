/*
 * Drives a modal user-management dialog, covering opening it for one of three modes, filling it
 * from a map, validating input and sending the row to the master servlet. The `flag` field is
 * shared by every step, because when it is true the insert path runs: the user code gets first
 * focus, a duplicate-code check runs and `modify` sends "insert". Code fields are resolved to
 * display names through the common search servlet, either on focus loss or through a search
 * dialog. Each server call first queues its parameters with `addSendValues` or `addSendList` and
 * only then calls `request`.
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
 * ユーザ管理ダイアログクラス
 */
public class HB0140UserManagementDialogCtrl extends TAppletClientBase {

	/** プログラムID */
	private static final String PROGRAM_ID = "HB0140";

	/** サーブレットID */
	private static final String TRAGET_SERVLET = "HB0140UsrctlMasterServlet";

	/** サーブレットID */
	private static final String SEARCH_SERVLET = "REF0000CommonSearchServlet";

	/** ダイアログ */
	private HB0140UserManagementDialog dialog;

	/** 空文字 */
	private static final String EMPTY = "";

	/** 重複チェックを行うフラグ */
	private boolean flag;

	/**
	 * 
	 * コンストラクター.
	 * @param parent
	 * @param flag
	 * @param titleFlag
	 * @param strTitleID
	 */
	public HB0140UserManagementDialogCtrl(Frame parent, boolean flag, String titleFlag, String strTitleID) {

		// The mode string picks the dialog's title message ID, and all three modes share the same
		// dialog class.
		if ("insert".equals(titleFlag)) {
			dialog = new HB0140UserManagementDialog(parent, true, this, "C01698");
		} else if ("update".equals(titleFlag)) {
			dialog = new HB0140UserManagementDialog(parent, true, this, "C00977");
		} else if ("copy".equals(titleFlag)) {
			dialog = new HB0140UserManagementDialog(parent, true, this, "C01738");
		}
		dialog.setSize(500, 270);
		dialog.setLangMessageID(strTitleID);

		// Kept for the dialog's lifetime, and `doSubmit` passes it to `modify` as `isInsert`.
		this.flag = flag;

		// フォーカス制御
		if (this.flag) {
			// In insert mode the user code is the first field to fill, and otherwise the focus
			// starts on the office-type radio.
			dialog.ctrlUserCode.requestTextFocus();
		} else {
			dialog.rdoInitialShow.setSelected(true);
			dialog.rdoInitialShow.requestFocus();
		}

		// ×ボタンへのイベントを設定
		dialog.addWindowListener(new WindowAdapter() {

			/**
			 * Windowを閉じる
			 * @see java.awt.event.WindowAdapter#windowClosing(java.awt.event.WindowEvent)
			 */
			@Override
			public void windowClosing(WindowEvent ev) {
				// Clearing `isSettle` before hiding makes `isSettle()` report false when the
				// window is closed with the close button.
				dialog.isSettle = false;
				dialog.setVisible(false);
			}
		});
	}

	/**
	 * 画面を表示します。
	 */
	void show() {
		dialog.setVisible(true);
	}

	/**
	 * 値を画面に設定します。
	 * @param map Map
	 */
	void setValues(Map map) {

		// The `_s` and `officeNames` entries only feed the name labels beside the code fields, and
		// they are not sent back by `getDataList`.
		dialog.ctrlUserCode.setValue((String) map.get("uscCode"));
		dialog.ctrlUserCode.setNoticeValue((String) map.get("uscName_s"));

		dialog.ctrlOfficeCode.setValue((String) map.get("uscOfficeCode"));
		dialog.ctrlOfficeCode.setNoticeValue((String) map.get("officeNames"));

		dialog.ctrlUserCode.setEnabled(true);
		dialog.ctrlOfficeCode.setEnabled(true);

		// マスタキーは修正不可
		dialog.ctrlUserCode.getButton().setEnabled(!"update".equals(map.get("flag")));
		dialog.ctrlOfficeCode.getButton().setEnabled(!"update".equals(map.get("flag")));
		dialog.ctrlUserCode.setEditable(!"update".equals(map.get("flag")));
		dialog.ctrlOfficeCode.setEditable(!"update".equals(map.get("flag")));

		// "0" selects `rdoSelectionCan` and "1" selects `rdoInitialShow`, mirroring `getDataList`;
		// any other value leaves the radios as they were.
		if ("0".equals(map.get("uscOfficeType"))) {
			dialog.rdoSelectionCan.setSelected(true);
		} else if ("1".equals(map.get("uscOfficeType"))) {
			dialog.rdoInitialShow.setSelected(true);
		}
		// These map entries must be `Date` objects or null, or the casts throw
		// `ClassCastException`.
		dialog.dtBeginDate.setValue((Date) map.get("strDate"));
		dialog.dtEndDate.setValue((Date) map.get("endDate"));
	}

	/**
	 * ダイアログを開放します。
	 */
	void disposeDialog() {
		// Only hides the dialog, so `isSettle` and the field values stay readable after it closes.
		dialog.setVisible(false);
	}

	/**
	 * @return isSettle
	 */
	boolean isSettle() {
		return dialog.isSettle;
	}

	/**
	 * 未入力、チェック
	 * @return true 入力OK false NG
	 * 
	 */
	boolean checkDialog() {

		// The required-field check applies only to editable fields, so key fields locked in update
		// mode are skipped.
		if (dialog.ctrlUserCode.isEditable() && Util.isNullOrEmpty(dialog.ctrlUserCode.getValue())) {
			super.showMessage(dialog, "I00002", new Object[] { "C00589" });
			dialog.ctrlUserCode.requestTextFocus();
			return false;
		}
		if (dialog.ctrlOfficeCode.isEditable() && Util.isNullOrEmpty(dialog.ctrlOfficeCode.getValue())) {
			super.showMessage(dialog, "I00002", new Object[] { "C00580" });
			dialog.ctrlOfficeCode.requestTextFocus();
			return false;
		}

		// The duplicate check runs only in insert mode and after both codes are known to be
		// present; a failed server call makes `checkCode` return false, so validation goes on.
		if (this.flag && checkCode()) {
			super.showMessage(dialog, "W00005", new Object[] { dialog.ctrlUserCode.getValue() });
			dialog.ctrlUserCode.requestTextFocus();
			return false;
		}
		if (dialog.dtBeginDate.getValue() == null) {
			super.showMessage(dialog, "W00034", new Object[] { "C00055" });
			dialog.dtBeginDate.requestTextFocus();
			return false;

		}
		if (dialog.dtEndDate.getValue() == null) {
			super.showMessage(dialog, "W00034", new Object[] { "C00261" });
			dialog.dtEndDate.requestTextFocus();
			return false;
		}
		// 有効期間の範囲チェック
		if (dialog.dtBeginDate.getValue() != null && dialog.dtEndDate.getValue() != null
				&& !Util.isSmallerThenByYMD(dialog.dtBeginDate.getValue(), dialog.dtEndDate.getValue())) {
			// The checks stop at the first failing field and put the focus on the begin date.
			super.showMessage(dialog, "W00035", new Object[] { EMPTY });
			dialog.dtBeginDate.requestTextFocus();
			return false;
		}

		return true;

	}

	/**
	 * コード欄フォーカスロスト
	 * 
	 * @param bfield TButtonField
	 * @param bfieldName String
	 * @return true ： 正常終了
	 */
	boolean lostFocus(TButtonField bfield, String bfieldName) {

		try {

			// Both the company code and the trimmed-to-non-null entered value go into the search
			// conditions.
			String kaiCode = getLoginUserCompanyCode(); // ユーザ会社コード
			String code = Util.avoidNull(bfield.getValue()); // コード欄の値

			// An empty field clears its name label and succeeds without a server request.
			if (Util.isNullOrEmpty(code)) {
				bfield.setNoticeValue(EMPTY);
				return true;
			}

			List<String> lstCondition = new ArrayList<String>();

			// Both lookups send the same four-item condition list (company code, entered code and
			// two empty strings) and differ only in the DAO name.
			if ("uscCode".equals(bfieldName)) { // ユーザコード欄

				lstCondition.add(kaiCode); // 会社コード
				lstCondition.add(code); // コード欄の値
				lstCondition.add(EMPTY);
				lstCondition.add(EMPTY);

				addSendList(lstCondition);
				addSendValues("daoName", "CommonSearchDao_getNameByUsr");

			} else if ("officeCode".equals(bfieldName)) { // 所属コード欄

				lstCondition.add(kaiCode); // 会社コード
				lstCondition.add(code); // コード欄の値
				lstCondition.add(EMPTY);
				lstCondition.add(EMPTY);

				addSendList(lstCondition);
				addSendValues("daoName", "CommonSearchDao_getNameByOffice");
			}

			// Marks the request as a focus-loss lookup for the common search servlet.
			addSendValues("lostFocus", "1");
			boolean success = request(SEARCH_SERVLET);
			if (success) {
				List list = getResultList();
				if (list.size() > 0) {
					// The name is taken from column 1 of the first result row, for example row
					// ["U001", "name"] sets the label to "name".
					bfield.setNoticeValue((String) ((List) list.get(0)).get(1));
					return true;
				} else {
					bfield.setNoticeValue(EMPTY);
					// An unknown code clears the label, shows a warning naming the code, resets
					// the field's remembered text and keeps the focus there.
					super.showMessage(dialog, "W00081", new Object[] { code });
					bfield.clearOldText();
					bfield.requestTextFocus();
					return false;
				}
			}

			// This point is reached only when the request itself fails.
			errorHandler(dialog);
			bfield.clearOldText();
			bfield.requestTextFocus();
			return false;

		} catch (IOException e) {
			errorHandler(dialog, e, "E00009", new Object[] {});
			// After the I/O error is reported the method returns true, unlike the other failure
			// paths.
			return true;
		}
	}

	/**
	 * 検索欄ボタン
	 * 
	 * @param bfield TButtonField
	 * @param buttonName String
	 */
	void searchDialog(TButtonField bfield, String buttonName) {

		try {

			String titleName = EMPTY;
			String daoName = EMPTY;
			String[] colNames = null;
			String[] conditions = null;
			boolean[] setFlags = null;

			String kaiCode = getLoginUserCompanyCode(); // ユーザ会社コード
			String code = Util.avoidNull(bfield.getValue()); // コード欄の値

			// Each button sets its own title, DAO and column headings, and the four true flags
			// line up one-to-one with the four conditions.
			if ("uscCode".equals(buttonName)) { // ユーザコード欄

				titleName = "C01734";
				daoName = "CommonSearchDao_getNameByUsr";
				colNames = new String[] { "C00589", "C00692", "C00693" };
				conditions = new String[] { kaiCode, code, EMPTY, EMPTY };
				setFlags = new boolean[] { true, true, true, true };

			} else if ("officeCode".equals(buttonName)) { // 所属コード欄

				titleName = "C01716";
				daoName = "CommonSearchDao_getNameByOffice";
				colNames = new String[] { "C00580", "C00210", "C00582" };
				conditions = new String[] { kaiCode, code, EMPTY, EMPTY };
				setFlags = new boolean[] { true, true, true, true };
			}
			// 検索ダイアログの生成
			REF0000DisplayDialogCtrl searchDialog = new REF0000DisplayDialogCtrl(dialog, titleName, daoName, colNames,
				conditions, setFlags);

			searchDialog.show();

			// OKボタンの処理
			if (searchDialog.isSettle()) {
				// `info[0]` holds the chosen code and `info[1]` its name.
				String[] info = searchDialog.getNameInfo(); // 選択されたコード値、名称等の情報
				bfield.setValue(info[0]); // コード欄にセット
				bfield.setNoticeValue(info[1]); // 名称を表示
			}
			// The focus returns to the field whether the search was confirmed or cancelled.
			bfield.requestTextFocus(); // フォーカスを戻す

		} catch (Exception e) {
			errorHandler(dialog, e, "E00009", new Object[] {});
		}
	}

	/**
	 * 画面の値を取得します。
	 * @return Map
	 */
	Map getDataList() {
		// `uscOfficeType` is left out when neither radio is selected.
		Map<String, Object> map = new TreeMap<String, Object>();

		map.put("uscCode", dialog.ctrlUserCode.getValue());
		map.put("uscOfficeCode", dialog.ctrlOfficeCode.getValue());

		if (dialog.rdoInitialShow.isSelected()) {

			map.put("uscOfficeType", "1");

		} else if (dialog.rdoSelectionCan.isSelected()) {

			map.put("uscOfficeType", "0");
		}

		map.put("strDate", dialog.dtBeginDate.getValue());
		map.put("endDate", dialog.dtEndDate.getValue());

		return map;
	}

	/**
	 * DBを変更します。
	 * @param map Map
	 * @return int
	 * @throws IOException
	 */
	private int modify(Map map, boolean isInsert) throws IOException {
		// 新規、変更 insert update
		addSendValues("flag", (isInsert) ? "insert" : "update");
		// 会社コード
		addSendValues("kaiCode", getLoginUserCompanyCode());
		// ユーザコード
		String uscCode = (String) map.get("uscCode");

		// 所属コード
		String uscOfficeCode = (String) map.get("uscOfficeCode");
		// A missing office type becomes a value through `Util.avoidNull` like the two codes, while
		// the dates are converted by `DateUtil.toYMDString`.
		String uscOfficeType = (String) map.get("uscOfficeType");
		// 有効期間（開始）
		String strDate = DateUtil.toYMDString((Date) map.get("strDate"));
		// 有効期間（終了）
		String endDate = DateUtil.toYMDString((Date) map.get("endDate"));

		uscCode = Util.avoidNull(uscCode);
		uscOfficeCode = Util.avoidNull(uscOfficeCode);
		uscOfficeType = Util.avoidNull(uscOfficeType);

		addSendValues("uscCode", uscCode);
		addSendValues("uscOfficeCode", uscOfficeCode);
		addSendValues("uscOfficeType", uscOfficeType);
		addSendValues("strDate", strDate);
		addSendValues("endDate", endDate);
		// プログラムID
		addSendValues("prgID", PROGRAM_ID);
		// 処理者ID
		addSendValues("usrID", getLoginUserID());

		// Results are 0 for success, -2 when the server names a bad code field and -1 when the
		// request fails.
		boolean succ = request(TRAGET_SERVLET);
		if (succ) {
			Map errmap = getResult();
			String strErr = (String) errmap.get("key");
			if (strErr != null) {
				// The server's "key" holds a component and a code separated by an apostrophe, for
				// example "UscCode'U001" gives component "UscCode" and code "U001", which shows a
				// warning for U001 and resets the user code field.
				String[] value = strErr.split("'");
				String compnent = value[0];
				String codeValue = value[1];
				super.showMessage(dialog, "W00081", new Object[] { codeValue });
				if ("UscCode".equals(compnent)) {
					dialog.ctrlUserCode.clearOldText();
					dialog.ctrlUserCode.requestTextFocus();
					return -2;
				} else if ("OfficeCode".equals(compnent)) {
					dialog.ctrlOfficeCode.clearOldText();
					dialog.ctrlOfficeCode.requestTextFocus();
					return -2;
				}
			}
			// Success is also reported when the key names a component other than these two, after
			// the warning has been shown.
			return 0;
		}
		errorHandler(dialog);
		return -1;
	}

	/**
	 * 更新あるいは追加
	 */
	public void doSubmit() {

		// 入力値チェック
		if (!checkDialog()) {
			// Nothing is sent to the server when validation fails.
			return;
		}
		try {

			// The dialog values are collected and submitted in a single step, with `flag` choosing
			// insert or update.
			int iFlag = modify(getDataList(), flag);
			// 追加成功時・変更成功時
			if (iFlag == 0) {

				// With -2 nothing more happens here, because `modify` has already refocused the
				// faulty field.
				disposeDialog();

			} else if (iFlag == -1) {
				// 追加・変更失敗
				// 追加・変更どちらかの場合のフォーカスの制御
				if (flag) {
					dialog.ctrlUserCode.requestTextFocus();
				} else {
					dialog.rdoInitialShow.setSelected(true);
					dialog.rdoInitialShow.requestFocus();
				}
			}

		} catch (IOException e) {
			errorHandler(dialog, e, "E00009", new Object[] {});
		}
	}

	/**
	 * 入力されたユーザコードが既に登録されているかチェックします。
	 * 
	 * @return boolean
	 */
	private boolean checkCode() {
		try {
			// 処理フラグ
			addSendValues("flag", "checkcode"); // checkcode

			// The user code goes under "checkCode" together with the office code and the
			// "checkcode" processing flag.
			addSendValues("checkCode", dialog.ctrlUserCode.getValue()); // ユーザコード
			addSendValues("uscOfficeCode", dialog.ctrlOfficeCode.getValue());

			if (!request(TRAGET_SERVLET)) {
				errorHandler(dialog);
				return false;

			} else {

				Map map = getResult();
				// The server's "isExist" string becomes the result, and true makes `checkDialog`
				// reject the code as already registered.
				return BooleanUtil.toBoolean((String) map.get("isExist"));

			}
		} catch (IOException e) {
			errorHandler(dialog);

		}
		// An I/O failure falls through to here, so the code is treated as not registered.
		return false;
	}
}
