/*
 * Drives a modal-style edit dialog for one vessel master record: the caller builds it, sets
 * IS_INSERT, optionally preloads fields with setValues, calls show, then reads isSettle and
 * getDataList. update validates the fields, for an insert first sends a findrecord request, then
 * sends an insert or update request to the vessel servlet, and hides the dialog only when every
 * step succeeds. Every server call goes through the inherited send-value buffer, which each
 * request method clears before filling. The company-name lookup uses a separate code-name servlet,
 * and its resolved name is what checkDialog later relies on.
 */
package jp.co.zaltefen.trans.owner.ui;

import java.awt.Frame;
import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 船情報マスタ 編集画面
 */
public class OW0130EditDisplayDialogCtrl extends TAppletClientBase {

	/** Dialog */
	private OW0130EditDisplayDialog dialog;

	/** 画面ID */
	private static final String PROGRAM_ID = "OW0130";

	/** 名称参照用サーブレット名 */
	private static final String FINDNM_SERVLET = "CodeNameRefServlet";

	/** サーブレット名 */
	private static final String TRAGET_SERVLET = "OW0130VesselMasterServlet";

	/** 確定ボタンを押したかどうか **/
	boolean isSettle = false;

	/** Insert/Update 判定するフラグ */
	public boolean IS_INSERT = true;

	/**
	 * コンストラクタ
	 *
	 * @param mainFrame
	 * @param titleid
	 */
	OW0130EditDisplayDialogCtrl(Frame mainFrame, String titleid) {
		// The dialog receives this controller, so its fields and buttons can call back into the
		// methods below.
		dialog = new OW0130EditDisplayDialog(mainFrame, true, this, titleid);
		dialog.setSize(600, 280);
	}

	/**
	 * Dialog表示
	 *
	 */
	void show() {
		dialog.setVisible(true);
	}

	/**
	 * 終了処理
	 *
	 */
	void disposeDialog() {
		// On a settle, the dialog closes only if the fields still pass checkDialog; a close
		// without settling hides it with no checks.
		if (dialog.isSettle) {
			if (checkDialog()) {
				dialog.setVisible(false);
			}
		} else {
			dialog.setVisible(false);
		}
	}

	/**
	 * 確定ボタンを押したかどうかを返す
	 *
	 * @return true:確定ボタンを押した
	 */
	boolean isSettle() {
		return dialog.isSettle;
	}

	/**
	 * 入力チェック
	 *
	 * @return true:エラーがない場合
	 */
	boolean checkDialog() {
		// A code with no resolved name fails with no message here; the name is filled only by
		// doKaiCodeLostFocus or doKaiCodeSearch, and both report their own failures. Each later
		// branch stops at the first empty field and moves focus to it.
		if (!Util.isNullOrEmpty(this.dialog.ctrlOwnerCompany.getValue())
			&& Util.isNullOrEmpty(this.dialog.ctrlOwnerCompany.getNoticeValue())) {
			return false;
		} else if (Util.isNullOrEmpty(dialog.ctrlOwnerCompany.getValue())) {
			super.showMessage(dialog, "I00002", new Object[] { "C00633" }); // 会社が未入力です。
			dialog.ctrlOwnerCompany.requestTextFocus();
			return false;
		} else if (Util.isNullOrEmpty(dialog.ctrlVesselCode.getValue())) {
			super.showMessage(dialog, "I00002", new Object[] { "C00922" }); // 船舶が未入力です。
			dialog.ctrlVesselCode.requestTextFocus();
			return false;
		} else if (Util.isNullOrEmpty(dialog.ctrlVesselName.getValue())) {
			super.showMessage(dialog, "I00002", new Object[] { "C00924" }); // 船名が未入力です。
			dialog.ctrlVesselName.requestTextFocus();
			return false;
		} else if (Util.isNullOrEmpty(dialog.ctrlVesselAbbreviatedName.getValue())) {
			super.showMessage(dialog, "I00002", new Object[] { "C00925" }); // 船略名が未入力です。
			dialog.ctrlVesselAbbreviatedName.requestTextFocus();
			return false;
		} else if (Util.isNullOrEmpty(dialog.ctrlVesselNameForSearch.getValue())) {
			super.showMessage(dialog, "I00002", new Object[] { "C00926" }); // 船カナが未入力です。
			dialog.ctrlVesselNameForSearch.requestTextFocus();
			return false;
		}
		return true;
	}

	/**
	 * TableのデータをDialogのテキストに表示する。
	 *
	 * @param spreadData
	 */
	void setValues(Map spreadData) {
		// The input keys differ from the ones getDataList returns: vesselNameS and vesselNameK
		// here become vesselAbbreviatedName and nameForSearch there.
		dialog.ctrlOwnerCompany.setValue((String) spreadData.get("ownerCompany"));
		dialog.ctrlOwnerCompany.setNoticeValue((String) spreadData.get("ownerCompanyName"));
		dialog.ctrlVesselCode.setValue((String) spreadData.get("vesselCode"));
		dialog.ctrlVesselName.setValue((String) spreadData.get("vesselName"));
		dialog.ctrlVesselAbbreviatedName.setValue((String) spreadData.get("vesselNameS"));
		dialog.ctrlVesselNameForSearch.setValue((String) spreadData.get("vesselNameK"));

		// In update mode the company code, its search button and the vessel code are made
		// read-only, because these two codes are the key the panel uses to fetch the saved row
		// again.
		if ("update".equals(spreadData.get("flag"))) {
			dialog.ctrlOwnerCompany.getButton().setEnabled(false);
			dialog.ctrlOwnerCompany.setEditable(false);
			dialog.ctrlVesselCode.setEditable(false);
		}

		// 入力文字数制限。
		dialog.ctrlOwnerCompany.setMaxLength(10);
		dialog.ctrlVesselCode.setMaxLength(10);
		dialog.ctrlVesselName.setMaxLength(40);
		dialog.ctrlVesselAbbreviatedName.setMaxLength(20);
		dialog.ctrlVesselNameForSearch.setMaxLength(40);

		if (!IS_INSERT) {
			dialog.ctrlVesselName.requestTextFocus();
		}
	}

	/**
	 * Dialogで変更した値を取得する。
	 *
	 * @return Map
	 */
	Map getDataList() {
		// The keys written here are the ones findRecord, modify and the list panel read back.
		Map<String, Object> dataList = new TreeMap<String, Object>();

		dataList.put("ownerCompany", dialog.ctrlOwnerCompany.getValue());
		dataList.put("vesselCode", dialog.ctrlVesselCode.getValue());
		dataList.put("vesselName", dialog.ctrlVesselName.getValue());
		dataList.put("vesselAbbreviatedName", dialog.ctrlVesselAbbreviatedName.getValue());
		dataList.put("nameForSearch", dialog.ctrlVesselNameForSearch.getValue());

		return dataList;
	}

	/**
	 * サーバーへのデータ更新
	 *
	 */
	void update() {
		// Each failure path sets dialog.isSettle back to false and returns, so the dialog stays
		// open and isSettle() reports no settle to the caller.
		try {
			// 入力チェック
			if (!checkDialog()) {
				dialog.isSettle = false;
				return;
			}

			// Insertならマスタ存在チェック
			if (IS_INSERT) {
				// For an insert, the findrecord request must succeed before the insert is sent; if
				// it fails, the error is shown and focus goes back to the company code.
				if (!findRecord(getDataList())) {
					dialog.isSettle = false;
					dialog.ctrlOwnerCompany.requestTextFocus();
					return;
				}
			}

			// サーバーへのデータ更新。
			if (!modify(getDataList(), IS_INSERT)) {
				dialog.isSettle = false;
				dialog.btnReturn.requestFocus();
				return;
			}

			// disposeDialog runs checkDialog again before hiding the dialog.
			disposeDialog();
		} catch (Exception e) {
			errorHandler(dialog, e, "W00083");
		}
	}

	/**
	 * マスタ存在チェック
	 *
	 * @param dataList
	 * @return true:存在しない
	 * @throws IOException
	 */
	private boolean findRecord(Map dataList) throws IOException {

		// The buffer is cleared so that no values from an earlier request, such as a name lookup,
		// are sent with this one.
		super.clearSendValues();

		super.addSendValues("flag", "findrecord");
		super.addSendValues("ownerCompany", (String) dataList.get("ownerCompany"));
		super.addSendValues("vesselCode", (String) dataList.get("vesselCode"));
		super.addSendValues("vesselName", (String) dataList.get("vesselName"));
		super.addSendValues("vesselAbbreviatedName", (String) dataList.get("vesselAbbreviatedName"));
		super.addSendValues("nameForSearch", (String) dataList.get("nameForSearch"));
		super.addSendValues("prgID", PROGRAM_ID);
		super.addSendValues("usrID", getLoginUserID());

		if (!request(TRAGET_SERVLET)) {
			errorHandler(dialog);
			return false;
		}
		return true;
	}

	/**
	 * サーバーへのデータ更新
	 *
	 * @param dataList
	 * @param isInsert
	 * @return true:成功
	 * @throws IOException
	 */
	private boolean modify(Map dataList, boolean isInsert) throws IOException {

		super.clearSendValues();

		// The same field set serves both operations; only the flag tells the servlet to insert or
		// to update.
		super.addSendValues("flag", isInsert ? "insert" : "update");
		super.addSendValues("ownerCompany", (String) dataList.get("ownerCompany"));
		super.addSendValues("vesselCode", (String) dataList.get("vesselCode"));
		super.addSendValues("vesselName", (String) dataList.get("vesselName"));
		super.addSendValues("vesselAbbreviatedName", (String) dataList.get("vesselAbbreviatedName"));
		super.addSendValues("nameForSearch", (String) dataList.get("nameForSearch"));
		super.addSendValues("prgID", PROGRAM_ID);
		super.addSendValues("usrID", getLoginUserID());

		if (!request(TRAGET_SERVLET)) {
			errorHandler(dialog);
			return false;
		}
		return true;
	}

	/**
	 * 会社コード が変更
	 * @param bfield
	 * @return true:エラーがない
	 */
	boolean doKaiCodeLostFocus(TButtonField bfield) {
		try {
			// The old name is cleared first, so a failed or empty lookup never leaves a stale name
			// behind.
			bfield.setNoticeValue("");
			this.clearSendValues();

			// An empty code is valid and needs no lookup.
			if (Util.isNullOrEmpty(bfield.getValue())) {
				return true;
			} else if (bfield.equals(dialog.ctrlOwnerCompany)) {
				this.addSendValues("flag", "findName");
				this.addSendValues("findType", "T_KAICODE");
				this.addSendValues("code", bfield.getValue());
			}

			boolean success = request(FINDNM_SERVLET);
			if (success) {
				Map map = getResult();
				// The company name comes from the result's key entry; if it is missing, avoidNull
				// decides what is shown.
				bfield.setNoticeValue(Util.avoidNull(map.get("key")));
				return true;

			} else {
				errorHandler(dialog);
				bfield.setNoticeValue("");
				bfield.clearOldText();
				bfield.requestTextFocus();
				return false;
			}

		} catch (IOException e) {
			// After an IOException the error is reported, but the method still returns true.
			errorHandler(dialog, e, "E00009");
			return true;
		}
	}

	/**
	 * 会社コード 補助検索画面からの戻り
	 *
	 * @param bfield
	 */
	void doKaiCodeSearch(TButtonField bfield) {
		try {
			String findType = "T_KAICODE";
			String kaiCode = "";
			String optParam1 = "";
			String optParam2 = "";

			CodeNameRefDisplayDialogCtrl kaiCodedialog;

			// The search dialog opens with an empty code and empty option filters, so it starts
			// without a preset value.
			kaiCodedialog = new CodeNameRefDisplayDialogCtrl(dialog, //親windowオブジェクト
														findType, //コードタイプ
														kaiCode,//コード値
														optParam1,//オプション検索string１
														optParam2,//オプション検索string２
														"");
			kaiCodedialog.show(true);
			if (kaiCodedialog.isSettle()) {
				// The selected entry holds the code at index 0 and the name at index 1; focus then
				// moves on to the vessel code.
				String[] info = kaiCodedialog.getSelectedInfo();
				bfield.setValue(info[0]);
				bfield.setNoticeValue(info[1]);
				dialog.ctrlVesselCode.transferFocus();
			}
		} catch (Exception e) {
			errorHandler(dialog, e, "E00009");
		}
	}
}
