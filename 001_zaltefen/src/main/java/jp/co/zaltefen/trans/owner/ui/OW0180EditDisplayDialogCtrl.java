/*
 * Drives an edit dialog for a record keyed by five codes: company, subject, item, sub-item and
 * breakdown. Each code field's lost-focus handler and search button fetch the display name for the
 * typed or chosen code. They also clear or lock the fields below it, and the item and sub-item
 * results decide whether the next field is enabled. On confirm, update() checks the inputs, runs
 * an existence check when inserting, and then sends an insert or update to the item-setting
 * servlet. Every server call shares the base class's send-value buffer, which is cleared first.
 * Callers set IS_INSERT before setValues(), because setValues() only records the old codes when
 * IS_INSERT is false.
 */
package jp.co.zaltefen.trans.owner.ui;

import com.klg.jclass.table.TableDataModel;

import java.awt.Frame;
import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * Owns one dialog instance. The fields form a chain: company, then subject, then item, then
 * sub-item, then breakdown. When a code higher in the chain changes, the handlers clear the values
 * below it, and often disable them as well.
 */
public class OW0180EditDisplayDialogCtrl extends TAppletClientBase {

	private static final String PROGRAM_ID = "OW0180";

	// dialog
	private OW0180EditDisplayDialog dialog;

	// 表示切り替え
	public boolean IS_INSERT = true;
	/**
	 * Target of both the findrecord existence check and the insert or update request, chosen by
	 * the "flag" send value.
	 */
	private static final String TRAGET_SERVLET = "OW0180ItemSettingMasterServlet";
	/**
	 * Name-lookup servlet. Each call tells it which code table to search through the "findType"
	 * send value.
	 */
	private static final String FINDNM_SERVLET = "CodeNameRefServlet";

	
	/**
	 * These old codes are copied from the initial map by setValues() only in edit mode. modify()
	 * sends them next to the current codes on an update, so the server receives both the prior and
	 * the new item, sub-item and breakdown codes.
	 */
	public String oldKmkCode = "";
	public String oldHkmCode = "";
	public String oldUkmCode = "";

	
	/**
	 * コンストラクタ
	 * 
	 * @param parent
	 * @param titleid
	 */
	public OW0180EditDisplayDialogCtrl(Frame parent, String titleid) {
		// The dialog receives this controller and a title id, and its size is fixed at 520 by 250
		// pixels.
		dialog = new OW0180EditDisplayDialog(parent, true, this, titleid);
		dialog.setSize(520, 250);		
		
		
	}

	/**
	 * 入力値をマップにまとめる
	 */
	Map getDataList() {

		// Only the five raw code values go into the map; display names are left out. A field left
		// blank is stored as whatever getValue() returns, so readers cast each entry to String.
		Map map = new TreeMap();

		map.put("kaiCode", dialog.ctrlCompany.getValue());
		map.put("subjectCode", dialog.ctrlSubject.getValue());
		map.put("kmkCode", dialog.ctrlItem.getValue());
		map.put("hkmCode", dialog.ctrlSubItem.getValue());
		map.put("ukmCode", dialog.ctrlBreakDownItem.getValue());

		return map;
	}

	/**
	 * 行更新
	 */
	void update() {

		// The order is validation, then the existence check (insert only), then the save. The
		// dialog is hidden only when all three pass; any failure returns early with the dialog
		// still open.
		try {
			// 入力チェック
			if (!checkDialog()) {
				return;
			}

			// 存在チェック(追加の場合のみ)
			if (IS_INSERT) {
				// getDataList() is called again for modify() below, so both requests read the
				// fields as they stand at that moment.
				if (!findRecord(getDataList())) {
					// チェックでエラーになったら処理を抜ける
					dialog.ctrlCompany.requestTextFocus();
					return;
				}
			}
			// On a failed save, focus goes to the return button rather than to a code field.
			if (!modify(getDataList(), IS_INSERT)) {
				dialog.btnReturn.requestFocus();
				return;
			}
			disposeDialog();

		} catch (Exception e) {
			// Any exception from the steps above, including an IOException from a request, is
			// reported with W00083 and leaves the dialog open.
			errorHandler(dialog, e, "W00083");
			return;
		}
	}

	/**
	 * 新規の場合、入力したデータのレコードがあるかチェック
	 * 
	 * @Param map
	 * @return ture:整合性問題なし false:レコードが存在する場合
	 * @throws IOException
	 * 
	 */
	private boolean findRecord(Map map) throws IOException {

		// Clearing first keeps values from an earlier lookup or save out of this request.
		super.clearSendValues();

		super.addSendValues("flag", "findrecord");
		super.addSendValues("kaiCode", (String) map.get("kaiCode"));
		super.addSendValues("subjectCode", (String) map.get("subjectCode"));
		super.addSendValues("kmkCode", (String) map.get("kmkCode"));
		super.addSendValues("hkmCode", (String) map.get("hkmCode"));
		super.addSendValues("ukmCode", (String) map.get("ukmCode"));

		// The result of this method is simply whether the request succeeded. A failure is reported
		// through errorHandler(dialog), and update() then returns focus to the company field.
		if (!super.request(TRAGET_SERVLET)) {

			errorHandler(dialog);
			return false;
		}

		return true;
	}

	/**
	 * 表示の修正内容を登録する
	 * 
	 * @param map
	 * @param isInsert
	 * @return
	 * @throws IOException
	 */
	private boolean modify(Map map, boolean isInsert) throws IOException {

		// The buffer is reset so that only the values added below go to the servlet.
		super.clearSendValues();
		// For example, isInsert true sends flag "insert", and false sends "update".
		super.addSendValues("flag", isInsert ? "insert" : "update");
		super.addSendValues("kaiCode", (String) map.get("kaiCode"));
		super.addSendValues("subjectCode", (String) map.get("subjectCode"));
		super.addSendValues("kmkCode", (String) map.get("kmkCode"));
		super.addSendValues("hkmCode", (String) map.get("hkmCode"));
		super.addSendValues("ukmCode", (String) map.get("ukmCode"));

	
		// The old codes are only added in edit mode, using the values captured by setValues().
		if(!IS_INSERT){
			
			super.addSendValues("oldKmkCode", oldKmkCode);
			super.addSendValues("oldHkmCode", oldHkmCode);
			super.addSendValues("oldUkmCode", oldUkmCode);
		}	
		
		// The program id and the logged-in user id go with every insert and update.
		super.addSendValues("prgID", "OW0180");
		super.addSendValues("usrID", this.getLoginUserID());

		// A failed request is handed to errorHandler(dialog) and reported as false, so update()
		// keeps the dialog open.
		if (!super.request(TRAGET_SERVLET)) {

			errorHandler(dialog);
			return false;
		}
		return true;
	}

	/**
	 * 画面終了
	 */
	void disposeDialog() {
		// Only hides the dialog. The controller and its dialog object stay alive after this call.
		dialog.setVisible(false);
	}

	/**
	 * 入力チェック
	 */
	boolean checkDialog() {

		// A required field counts as missing only when both its code and its displayed name are
		// empty. For example, code "" with name "X" passes this check.
		if (Util.isNullOrEmpty(dialog.ctrlCompany.getValue())
				&& Util.isNullOrEmpty(dialog.ctrlCompany.getNoticeValue())) {
			super.showMessage(dialog, "I00002", "C00596");
			dialog.ctrlCompany.requestTextFocus();
			return false;
		}
		if (Util.isNullOrEmpty(dialog.ctrlSubject.getValue())
				&& Util.isNullOrEmpty(dialog.ctrlSubject.getNoticeValue())) {
			super.showMessage(dialog, "I00002", "C00769");
			dialog.ctrlSubject.requestTextFocus();
			return false;
		}
		if (Util.isNullOrEmpty(dialog.ctrlItem.getValue())
				&& Util.isNullOrEmpty(dialog.ctrlItem.getNoticeValue())) {
			super.showMessage(dialog, "I00002", "C00572");
			dialog.ctrlItem.requestTextFocus();
			return false;
		}

		// The sub-item is required only while its field is enabled. setValues(), the lost-focus
		// handlers and the search buttons switch that state according to the chosen item.
		if (dialog.ctrlSubItem.getField().isEnabled()
				&& Util.isNullOrEmpty(dialog.ctrlSubItem.getValue())
				&& Util.isNullOrEmpty(dialog.ctrlSubItem.getNoticeValue())) {
			
			super.showMessage(dialog, "I00002", "C00602");
			dialog.ctrlSubItem.requestTextFocus();
			return false;
		}

		// The breakdown follows the same rule, gated by its own enabled state, which the sub-item
		// lookups control.
		if (dialog.ctrlBreakDownItem.getField().isEnabled()
				&& Util.isNullOrEmpty(dialog.ctrlBreakDownItem.getValue())
				&& Util.isNullOrEmpty(dialog.ctrlBreakDownItem.getNoticeValue())) {
			
			super.showMessage(dialog, "I00002", "C00603");
			dialog.ctrlBreakDownItem.requestTextFocus();
			return false;
		}

		return true;
	}

	/**
	 * 最初に画面に表示するデータに関する設定を行う
	 * 
	 * @param map
	 */
	void setValues(Map map) {
		// A null map skips filling and locking the fields, but the focus setup after this block
		// still runs.
		if (map != null) {
			// 会社コード
			dialog.ctrlCompany.setValue((String) map.get("kaiCode"));
			dialog.ctrlCompany.setNoticeValue((String) map.get("kaiName"));
			// 科目コード
			dialog.ctrlSubject.setValue((String) map.get("subjectCode"));
			dialog.ctrlSubject.setNoticeValue((String) map.get("subjectName"));
			// 科目コード
			dialog.ctrlItem.setValue((String) map.get("kmkCode"));
			dialog.ctrlItem.setNoticeValue((String) map.get("kmkName"));
			// 補助科目コード
			dialog.ctrlSubItem.setValue((String) map.get("hkmCode"));
			dialog.ctrlSubItem.setNoticeValue((String) map.get("hkmName"));
			// 内訳コード
			dialog.ctrlBreakDownItem.setValue((String) map.get("ukmCode"));
			dialog.ctrlBreakDownItem.setNoticeValue((String) map.get("ukmName"));

			// A record with no sub-item code locks both sub-item and breakdown. With sub-item "01"
			// and breakdown "", only the breakdown is locked, by the next check.
			if (Util.isNullOrEmpty(map.get("hkmCode"))) {
				dialog.ctrlSubItem.setEditable(false);
				dialog.ctrlSubItem.setEnabled(false);
				dialog.ctrlBreakDownItem.setEditable(false);
				dialog.ctrlBreakDownItem.setEnabled(false);

			}
			if (Util.isNullOrEmpty(map.get("ukmCode"))) {
				dialog.ctrlBreakDownItem.setEditable(false);
				dialog.ctrlBreakDownItem.setEnabled(false);
			}

			// The starting codes are captured here, before the user can edit anything, so the
			// update request can send them as the old values.
			if (!IS_INSERT) {

				oldKmkCode = (String) map.get("kmkCode");
				oldHkmCode = (String) map.get("hkmCode");
				oldUkmCode = (String) map.get("ukmCode");
			}

			// コード欄はグレーにして入力禁止
			dialog.ctrlCompany.getButton().setEnabled(
				!"update".equals((String) map.get("flag")));
			// Together with the button line above, this locks the company and subject fields only
			// when the map's flag is "update". This is read from the map, not from IS_INSERT.
			dialog.ctrlCompany.setEditable(
				!"update".equals((String) map.get("flag")));
			dialog.ctrlSubject.getButton().setEnabled(
				!"update".equals((String) map.get("flag")));
			dialog.ctrlSubject.setEditable(
				!"update".equals((String) map.get("flag")));

			
			// Every code field is capped at 10 characters.
			dialog.ctrlSubject.setMaxLength(10);
			dialog.ctrlItem.setMaxLength(10);
			dialog.ctrlSubItem.setMaxLength(10);
			dialog.ctrlBreakDownItem.setMaxLength(10);
			dialog.ctrlCompany.setMaxLength(10);
			
		}

		// In edit mode, focus starts on the item field; in insert mode, it starts on the company
		// field. pushOldText() is called on that field before focusing it.
		if (!IS_INSERT) {
			dialog.ctrlItem.getField().pushOldText();
			dialog.ctrlItem.requestTextFocus();
		} else {
			dialog.ctrlCompany.getField().pushOldText();
			dialog.ctrlCompany.requestTextFocus();
		}
	}

	/**
	 * ダイアログの表示
	 */
	void show() {

		this.dialog.setVisible(true);

	}

	boolean isSettle() {
		return dialog.isSettle;
	}

	/**
	 * 通貨コードの押下時、コード、名称を戻す
	 * 
	 * @return arre[]
	 */
	String[] getCurrencyInfo() {

		// The code comes from column 0 and the name from column 1 of the ssJournal table's current
		// row.
		int numRow = dialog.ssJournal.getCurrentRow();

		TableDataModel model = dialog.ssJournal.getDataSource();

		String curCode = (String) model.getTableDataItem(numRow, 0);
		String curName = (String) model.getTableDataItem(numRow, 1);
		return new String[] { curCode, curName };
	}

	/**
	 * 科目コード LostFocus
	 * 
	 */
	boolean doSubjectLostFocus(TButtonField bfield) {

		try {

			// The displayed name is cleared before any check, so a stale name never remains next
			// to a changed code.
			bfield.setNoticeValue("");
			super.clearSendValues();

			// A blank code returns true without sending a request or touching the other fields.
			if (Util.isNullOrEmpty(bfield.getValue())) {
				return true;
			}
			// The check and the request values below apply only when the field passed in is the
			// subject field. For any other field, the request goes out with the empty buffer.
			if (bfield.equals((Object) dialog.ctrlSubject)) {

				String kaiCode = dialog.ctrlCompany.getValue();

				// 会社コードが入力されていない場合
				if (Util.isNullOrEmpty(kaiCode)) {
					// With no company entered, the subject, item, sub-item and breakdown are all
					// cleared, the lower two are locked, and focus returns to the company field.
					super.showMessage(dialog, "I00003", "C00596");
					dialog.ctrlSubject.setValue("");
					dialog.ctrlSubject.setNoticeValue("");
					dialog.ctrlItem.setValue("");
					dialog.ctrlItem.setNoticeValue("");
					dialog.ctrlSubItem.setValue("");
					dialog.ctrlSubItem.setNoticeValue("");
					dialog.ctrlBreakDownItem.setValue("");
					dialog.ctrlBreakDownItem.setNoticeValue("");
					dialog.ctrlSubItem.setEditable(false);
					dialog.ctrlSubItem.setEnabled(false);
					dialog.ctrlBreakDownItem.setEditable(false);
					dialog.ctrlBreakDownItem.setEnabled(false);
					dialog.ctrlCompany.requestTextFocus();
					return true;
				}				
				// 科目コード関連項目設定
				super.addSendValues("flag", "findName");
				// The subject lookup sends only the code, with no company code.
				super.addSendValues("findType", "T_CFPBASECODE");
				super.addSendValues("code", bfield.getValue());
			
			}

			// 表示するデータをサーバーから取得する
			boolean success = super.request(FINDNM_SERVLET);

			if (success) {

				Map map = super.getResult();

				// The name is read from the "key" entry of the result, and avoidNull() guards
				// against a missing value.
				bfield.setNoticeValue(Util.avoidNull(map.get("key")));

			} else {
				// エラー時、エラーのあるボタンフィールドにフォーカスを移す
				super.errorHandler(dialog);
				

				// On a server-side failure, the field's old text is cleared and focus stays on it.
				// This is the only path here that returns false; the blank, no-company and
				// IOException paths all return true.
				bfield.clearOldText();
				bfield.setNoticeValue("");
				bfield.requestTextFocus();
				return false;
			}

		} catch (IOException e) {

			// An IOException is reported with E00009, but the method still returns true.
			errorHandler(dialog, e, "E00009");
			return true;
		}

		return true;
	}
	/**
	* ボタンのロック
	* */
	public void lockBtn()
	{
		// Locks both lower fields by switching off both editable and enabled, the same pair the
		// handlers set everywhere else.
		dialog.ctrlSubItem.setEditable(false);
		dialog.ctrlSubItem.setEnabled(false);
		dialog.ctrlBreakDownItem.setEditable(false);
		dialog.ctrlBreakDownItem.setEnabled(false);	
	}

	
	
	/**
	 * 科目コード LostFocus
	 * 
	 */
	boolean doKmkCodeLostFocus(TButtonField bfield) {

		try {

			// Clears the name and the send buffer first, as the subject handler does.
			bfield.setNoticeValue("");
			super.clearSendValues();

			// Clearing the item empties and locks both the sub-item and the breakdown, since
			// neither can be chosen without an item.
			if (Util.isNullOrEmpty(bfield.getValue())) {
				dialog.ctrlSubItem.setValue("");
				dialog.ctrlSubItem.setNoticeValue("");
				dialog.ctrlBreakDownItem.setValue("");
				dialog.ctrlBreakDownItem.setNoticeValue("");
				dialog.ctrlSubItem.setEditable(false);
				dialog.ctrlSubItem.setEnabled(false);
				dialog.ctrlBreakDownItem.setEditable(false);
				dialog.ctrlBreakDownItem.setEnabled(false);
				return true;
			}
			// Only the item field gets the company check and the lookup values below.
			if (bfield.equals((Object) dialog.ctrlItem)) {
				// 会社コード
				String kaiCode = dialog.ctrlCompany.getValue();

				// 会社コードが入力されていない場合
				if (Util.isNullOrEmpty(kaiCode)) {
					super.showMessage(dialog, "I00003", "C00596");
					dialog.ctrlSubject.setValue("");
					dialog.ctrlSubject.setNoticeValue("");
					dialog.ctrlItem.setValue("");
					dialog.ctrlItem.setNoticeValue("");
					dialog.ctrlSubItem.setValue("");
					dialog.ctrlSubItem.setNoticeValue("");
					dialog.ctrlBreakDownItem.setValue("");
					dialog.ctrlBreakDownItem.setNoticeValue("");
					dialog.ctrlSubItem.setEditable(false);
					dialog.ctrlSubItem.setEnabled(false);
					dialog.ctrlBreakDownItem.setEditable(false);
					dialog.ctrlBreakDownItem.setEnabled(false);
					dialog.ctrlCompany.requestTextFocus();
					return true;
				}

				// 科目コード関連項目設定
				super.addSendValues("flag", "findName");
				// The item lookup is scoped to the current company code.
				super.addSendValues("findType", "T_KMKCODE");
				super.addSendValues("code", bfield.getValue());
				super.addSendValues("kaiCode", dialog.ctrlCompany.getValue());
			}

			// 表示するデータをサーバーから取得する
			boolean success = super.request(FINDNM_SERVLET);

			if (success) {

				Map map = super.getResult();

				bfield.setNoticeValue(Util.avoidNull(map.get("key")));
				// The "other1" entry of the result decides the sub-item. For example, "1" enables
				// the sub-item field, and "0" or any other value locks it.
				if (((String) map.get("other1")).equals("1")) {
					dialog.ctrlSubItem.setEnabled(true);
					dialog.ctrlSubItem.setEditable(true);
				} else {
					dialog.ctrlSubItem.setEditable(false);
					dialog.ctrlSubItem.setEnabled(false);
				}
				
				// A newly resolved item always empties both lower fields and locks the breakdown,
				// so no sub-item or breakdown from a previous item survives.
				dialog.ctrlBreakDownItem.setEditable(false);
				dialog.ctrlBreakDownItem.setEnabled(false);
				dialog.ctrlSubItem.setValue("");
				dialog.ctrlSubItem.setNoticeValue("");
				dialog.ctrlBreakDownItem.setValue("");
				dialog.ctrlBreakDownItem.setNoticeValue("");

			} else {

				// On a failed lookup, both lower fields are locked before the item field is
				// cleared and refocused.
				super.errorHandler(dialog);// エラー時、エラーのあるボタンフィールドにフォーカスを移す
				dialog.ctrlSubItem.setEditable(false);
				dialog.ctrlSubItem.setEnabled(false);
				dialog.ctrlBreakDownItem.setEditable(false);
				dialog.ctrlBreakDownItem.setEnabled(false);

				bfield.clearOldText();
				bfield.setNoticeValue("");
				bfield.requestTextFocus();
				return false;
			}

		} catch (IOException e) {

			// After an IOException, both lower fields are locked and the method returns true.
			errorHandler(dialog, e, "E00009");
			dialog.ctrlSubItem.setEditable(false);
			dialog.ctrlSubItem.setEnabled(false);
			dialog.ctrlBreakDownItem.setEditable(false);
			dialog.ctrlBreakDownItem.setEnabled(false);
			return true;
		}

		return true;
	}

	
	/**
	 * 補助コード LostFocus
	 * 
	 */
	boolean doHmkCodeLostFocus(TButtonField bfield) {

		try {

			bfield.setNoticeValue("");
			super.clearSendValues();

			// Clearing the sub-item empties and locks only the breakdown.
			if (Util.isNullOrEmpty(bfield.getValue())) {
				
				dialog.ctrlBreakDownItem.setValue("");
				dialog.ctrlBreakDownItem.setNoticeValue("");
				
				dialog.ctrlBreakDownItem.setEditable(false);
				dialog.ctrlBreakDownItem.setEnabled(false);
				return true;
			}
			// A sub-item lookup needs both a company and an item. Each missing one clears the
			// fields from its own level down and moves focus to that level.
			if (bfield.equals((Object) dialog.ctrlSubItem)) {
				// 会社コード、科目コードが入力されていない場合
				String kaiCode = dialog.ctrlCompany.getValue();
				String kmkCode = dialog.ctrlItem.getValue();

				if (Util.isNullOrEmpty(kaiCode)) {
					super.showMessage(dialog, "I00003", "C00596");
					
					dialog.ctrlSubject.setValue("");
					dialog.ctrlSubject.setNoticeValue("");
					dialog.ctrlItem.setValue("");
					dialog.ctrlItem.setNoticeValue("");
					dialog.ctrlSubItem.setValue("");
					dialog.ctrlSubItem.setNoticeValue("");
					dialog.ctrlBreakDownItem.setValue("");
					dialog.ctrlBreakDownItem.setNoticeValue("");
					dialog.ctrlSubItem.setEditable(false);
					dialog.ctrlSubItem.setEnabled(false);
					dialog.ctrlBreakDownItem.setEditable(false);
					dialog.ctrlBreakDownItem.setEnabled(false);
					dialog.ctrlCompany.requestTextFocus();
					return true;
				}
				// When the item is missing, only the sub-item and breakdown are cleared, and focus
				// moves to the item field.
				if (Util.isNullOrEmpty(kmkCode)) {
					super.showMessage(dialog, "I00003", "C00572");
					dialog.ctrlSubItem.setValue("");
					dialog.ctrlSubItem.setNoticeValue("");
					dialog.ctrlBreakDownItem.setValue("");
					dialog.ctrlBreakDownItem.setNoticeValue("");
					dialog.ctrlSubItem.setEditable(false);
					dialog.ctrlSubItem.setEnabled(false);
					dialog.ctrlBreakDownItem.setEditable(false);
					dialog.ctrlBreakDownItem.setEnabled(false);
					dialog.ctrlItem.requestTextFocus();
					return true;
				}

				// 補助科目コード関連項目設定
				super.addSendValues("flag", "findName");
				// The lookup sends the company, plus the item as optParam1, so the sub-item is
				// resolved under that item.
				super.addSendValues("findType", "T_HKMCODE");
				super.addSendValues("code", bfield.getValue());
				super.addSendValues("kaiCode", dialog.ctrlCompany.getValue());
				super.addSendValues("optParam1", dialog.ctrlItem.getValue());
			}

			// 表示するデータをサーバーから取得する
			boolean success = super.request(FINDNM_SERVLET);

			if (success) {

				Map map = super.getResult();

				bfield.setNoticeValue(Util.avoidNull(map.get("key")));
				// The "other1" entry now gates the breakdown: "1" enables it, and anything else
				// locks it. The breakdown value is then emptied either way.
				if (((String) map.get("other1")).equals("1")) {
					dialog.ctrlBreakDownItem.setEnabled(true);
					dialog.ctrlBreakDownItem.setEditable(true);
				} else {
					dialog.ctrlBreakDownItem.setEditable(false);
					dialog.ctrlBreakDownItem.setEnabled(false);
				}
				// The breakdown from the previous sub-item is always dropped.
				dialog.ctrlBreakDownItem.setValue("");
				dialog.ctrlBreakDownItem.setNoticeValue("");

			} else {

				super.errorHandler(dialog);// エラー時、エラーのあるボタンフィールドにフォーカスを移す
				dialog.ctrlBreakDownItem.setEditable(false);
				dialog.ctrlBreakDownItem.setEnabled(false);

				bfield.clearOldText();
				bfield.setNoticeValue("");
				bfield.requestTextFocus();
				return false;
			}

		} catch (IOException e) {

			errorHandler(dialog, e, "E00009");
			dialog.ctrlBreakDownItem.setEditable(false);
			dialog.ctrlBreakDownItem.setEnabled(false);
			return true;
		}

		return true;
	}

	
	
	/**
	 * 内訳コード　LostFocus
	 * 
	 */
	boolean doUmkCodeLostFocus(TButtonField bfield) {

		try {

			bfield.setNoticeValue("");
			super.clearSendValues();

			// Unlike the item and sub-item handlers, a blank breakdown returns without changing
			// any other field.
			if (Util.isNullOrEmpty(bfield.getValue())) {
				return true;
			}
			if (bfield.equals((Object) dialog.ctrlBreakDownItem)) {
				// 会社コード、科目コード、補助科目コードが入力されていない場合
				String kaiCode1 = dialog.ctrlCompany.getValue();
				String kmkCode = dialog.ctrlItem.getValue();
				String hkmCode = dialog.ctrlSubItem.getValue();

				// The checks run from the top of the chain down. The first missing level clears
				// itself and everything below it, then takes focus.
				if (Util.isNullOrEmpty(kaiCode1)) {
					super.showMessage(dialog, "I00003", "C00596");
					dialog.ctrlSubject.setValue("");
					dialog.ctrlSubject.setNoticeValue("");
					dialog.ctrlItem.setValue("");
					dialog.ctrlItem.setNoticeValue("");
					dialog.ctrlSubItem.setValue("");
					dialog.ctrlSubItem.setNoticeValue("");
					dialog.ctrlBreakDownItem.setValue("");
					dialog.ctrlBreakDownItem.setNoticeValue("");
					dialog.ctrlSubItem.setEditable(false);
					dialog.ctrlSubItem.setEnabled(false);
					dialog.ctrlBreakDownItem.setEditable(false);
					dialog.ctrlBreakDownItem.setEnabled(false);
					dialog.ctrlCompany.requestTextFocus();
					return true;
				}
				if (Util.isNullOrEmpty(kmkCode)) {
					super.showMessage(dialog, "I00003", "C00572");
					dialog.ctrlSubItem.setValue("");
					dialog.ctrlSubItem.setNoticeValue("");
					dialog.ctrlBreakDownItem.setValue("");
					dialog.ctrlBreakDownItem.setNoticeValue("");
					dialog.ctrlSubItem.setEditable(false);
					dialog.ctrlSubItem.setEnabled(false);
					dialog.ctrlBreakDownItem.setEditable(false);
					dialog.ctrlBreakDownItem.setEnabled(false);
					dialog.ctrlItem.requestTextFocus();
					return true;
				}
				// A missing sub-item clears and locks only the breakdown, and focus moves to the
				// sub-item field.
				if (Util.isNullOrEmpty(hkmCode)) {
					super.showMessage(dialog, "I00003", "C00602");
					dialog.ctrlBreakDownItem.setValue("");
					dialog.ctrlBreakDownItem.setNoticeValue("");
					dialog.ctrlBreakDownItem.setEditable(false);
					dialog.ctrlBreakDownItem.setEnabled(false);
					dialog.ctrlSubItem.requestTextFocus();
					return true;
				}

				// 内訳コード関連項目設定
				super.addSendValues("flag", "findName");
				// The breakdown lookup is scoped by company, item as optParam1, and sub-item as
				// optParam2.
				super.addSendValues("findType", "T_UKMCODE");
				super.addSendValues("code", bfield.getValue());
				super.addSendValues("kaiCode", dialog.ctrlCompany.getValue());
				super.addSendValues("optParam1", dialog.ctrlItem.getValue());
				super.addSendValues("optParam2", dialog.ctrlSubItem.getValue());
			}

			// 表示するデータをサーバーから取得する
			boolean success = super.request(FINDNM_SERVLET);

			if (success) {

				Map map = super.getResult();

				bfield.setNoticeValue(Util.avoidNull(map.get("key")));

			} else {

				super.errorHandler(dialog);// エラー時、エラーのあるボタンフィールドにフォーカスを移す

				bfield.clearOldText();
				bfield.setNoticeValue("");
				bfield.requestTextFocus();
				return false;
			}

		} catch (IOException e) {

			errorHandler(dialog, e, "E00009");
			return true;
		}

		return true;
	}
	
	
	
	
	/**
	 * 会社コード LostFocus
	 * 
	 */
	boolean doKaiCodeLostFocus(TButtonField bfield) {

		try {

			bfield.setNoticeValue("");
			super.clearSendValues();

			// Clearing the company empties all four lower fields and locks the sub-item and
			// breakdown.
			if (Util.isNullOrEmpty(bfield.getValue())) {
				// 科目コード、補助科目、内訳をリセット
				dialog.ctrlSubject.setValue("");
				dialog.ctrlSubject.setNoticeValue("");
				dialog.ctrlItem.setValue("");
				dialog.ctrlItem.setNoticeValue("");
				dialog.ctrlSubItem.setValue("");
				dialog.ctrlSubItem.setNoticeValue("");
				dialog.ctrlBreakDownItem.setValue("");
				dialog.ctrlBreakDownItem.setNoticeValue("");
				dialog.ctrlSubItem.setEditable(false);
				dialog.ctrlSubItem.setEnabled(false);
				dialog.ctrlBreakDownItem.setEditable(false);
				dialog.ctrlBreakDownItem.setEnabled(false);
				return true;
			}
			// The company lookup sends only the code, because there is no parent level above it.
			if (bfield.equals((Object) dialog.ctrlCompany)) {

				super.addSendValues("flag", "findName");
				super.addSendValues("findType", "T_KAICODE");
				super.addSendValues("code", bfield.getValue());
			}

			// 表示するデータをサーバーから取得する
			boolean success = super.request(FINDNM_SERVLET);

			if (success) {

				Map map = super.getResult();
				bfield.setNoticeValue(Util.avoidNull(map.get("key")));
				// Any successful company lookup resets everything below it, even if the code did
				// not change.
				dialog.ctrlSubject.setValue("");
				dialog.ctrlSubject.setNoticeValue("");
				dialog.ctrlItem.setValue("");
				dialog.ctrlItem.setNoticeValue("");
				dialog.ctrlSubItem.setValue("");
				dialog.ctrlSubItem.setNoticeValue("");
				dialog.ctrlBreakDownItem.setValue("");
				dialog.ctrlBreakDownItem.setNoticeValue("");
				dialog.ctrlSubItem.setEditable(false);
				dialog.ctrlSubItem.setEnabled(false);
				dialog.ctrlBreakDownItem.setEditable(false);
				dialog.ctrlBreakDownItem.setEnabled(false);
					
				
			} else {
				// エラー時、エラーのあるボタンフィールドにフォーカスを移す
				super.errorHandler(dialog);

				bfield.clearOldText();
				bfield.setNoticeValue("");
				bfield.requestTextFocus();
				return false;
			}

		} catch (IOException e) {

			// Unlike the other lost-focus handlers, an IOException here returns false. It also
			// clears the field and keeps focus on it after locking the lower fields.
			errorHandler(dialog, e, "E00009");
			dialog.ctrlSubItem.setEditable(false);
			dialog.ctrlSubItem.setEnabled(false);
			dialog.ctrlBreakDownItem.setEditable(false);
			dialog.ctrlBreakDownItem.setEnabled(false);
			
			bfield.clearOldText();
			bfield.setNoticeValue("");
			bfield.requestTextFocus();
			return false;
		}
		

		return true;
	}

	/**
	 * 科目コード 検索 ボタンアクション
	 */
	void doSubjectCodeSearch(TButtonField bfield) {

		// The search requires a company only when it is started from the subject field.
		try {
			// 一番左のボタン以外は、会社コードが入力されている場合のみ検索可能
			if (bfield.equals((Object) dialog.ctrlSubject)) {

				if (Util.isNullOrEmpty(dialog.ctrlCompany.getValue())) {

					super.showMessage(dialog, "I00003", "C00596");
					dialog.ctrlCompany.requestTextFocus();
					return;
				}
			}

			
			// The subject search passes no company code, so its candidates are not scoped to a
			// company.
			CodeNameRefDisplayDialogCtrl Codedialog = new CodeNameRefDisplayDialogCtrl(
					dialog,
					"T_CFPBASECODE", "", "", "", "");

			Codedialog.pFindType = "T_CFPBASECODE";

			// The code chooser is shown with true passed; the settled check right after it reads
			// the outcome.
			Codedialog.show(true);

			// The field changes only when the chooser reports a settled choice: info[0] holds the
			// code and info[1] the name. Cancelling leaves the field as it was.
			if (Codedialog.isSettle()) {
				// フォーカスフィールドに、選択したコードと名称をセット
				String[] info = Codedialog.getSelectedInfo();

				bfield.setValue(info[0]);
				bfield.setNoticeValue(info[1]);

			}
			 // Focus goes back to the subject field whether or not a code was chosen.
			 dialog.ctrlSubject.requestTextFocus();
		} catch (Exception e) {
			errorHandler(dialog, e, "E00009");
		}
	}

	/**
	 * 科目コード 検索 ボタンアクション
	 */
	void doKmkCodeSearch(TButtonField bfield) {

		try {
			// 一番左のボタン以外は、会社コードが入力されている場合のみ検索可能
			if (bfield.equals((Object) dialog.ctrlItem)) {

				if (Util.isNullOrEmpty(dialog.ctrlCompany.getValue())) {

					super.showMessage(dialog, "I00003", "C00596");
					dialog.ctrlCompany.requestTextFocus();
					return;
				}
			}

			// The item chooser is scoped to the current company code.
			CodeNameRefDisplayDialogCtrl Codedialog = new CodeNameRefDisplayDialogCtrl(
					dialog, "T_KMKCODE",
					dialog.ctrlCompany.getValue(), "", "", "");
			Codedialog.pFindType = "T_KMKCODE";

			Codedialog.show(true);

			if (Codedialog.isSettle()) {
				// フォーカスフィールドに、選択したコードと名称をセット
				String[] info = Codedialog.getSelectedInfo();

				bfield.setValue(info[0]);
				bfield.setNoticeValue(info[1]);
				// Element 3 of the chosen row gates the sub-item. For example, "0" locks it, and
				// any other value enables it.
				if (info[3].equals("0")) {
					dialog.ctrlSubItem.setEditable(false);
					dialog.ctrlSubItem.setEnabled(false);
				} else {
					dialog.ctrlSubItem.setEnabled(true);
					dialog.ctrlSubItem.setEditable(true);
				}
				// Picking an item resets the sub-item and breakdown values and locks the
				// breakdown, matching the item lost-focus handler.
				dialog.ctrlSubItem.setValue("");
				dialog.ctrlSubItem.setNoticeValue("");
				dialog.ctrlBreakDownItem.setValue("");
				dialog.ctrlBreakDownItem.setEditable(false);
				dialog.ctrlBreakDownItem.setEnabled(false);

			}
			dialog.ctrlItem.requestTextFocus();
		} catch (Exception e) {
			errorHandler(dialog, e, "E00009");
			// Any exception during the search locks both lower fields.
			dialog.ctrlSubItem.setEditable(false);
			dialog.ctrlSubItem.setEnabled(false);
			dialog.ctrlBreakDownItem.setEditable(false);
			dialog.ctrlBreakDownItem.setEnabled(false);
		}
	}
	
	
	/**
	 * 補助科目 検索 ボタンアクション
	 */
	void doHmkCodeSearch(TButtonField bfield) {

		try {
			// 一番左のボタン以外は、会社コード、科目コード が入力されている場合のみ検索可能
			if (bfield.equals((Object) dialog.ctrlSubItem)) {
				// 会社コード、科目コードが入力されていない場合
				if (Util.isNullOrEmpty(dialog.ctrlCompany.getValue())) {

					super.showMessage(dialog, "I00003", "C00596");
					dialog.ctrlCompany.requestTextFocus();
					return;
				}
				if (Util.isNullOrEmpty(dialog.ctrlItem.getValue())) {

					super.showMessage(dialog, "I00003", "C00572");
					dialog.ctrlCompany.requestTextFocus();
					return;
				}
			}

			// The sub-item chooser is scoped by both company and item.
			CodeNameRefDisplayDialogCtrl Codedialog = new CodeNameRefDisplayDialogCtrl(
				dialog,
				"T_HKMCODE", dialog.ctrlCompany
					.getValue(), dialog.ctrlItem.getValue(), "", "");
			Codedialog.pFindType = "T_HKMCODE";

			Codedialog.show(true);

			if (Codedialog.isSettle()) {
				// フォーカスフィールドに、選択したコードと名称をセット
				String[] info = Codedialog.getSelectedInfo();

				bfield.setValue(info[0]);
				bfield.setNoticeValue(info[1]);
				// Here, element 3 of the chosen row gates the breakdown: "0" locks it, and
				// anything else enables it.
				if (info[3].equals("0")) {
					dialog.ctrlBreakDownItem.setEditable(false);
					dialog.ctrlBreakDownItem.setEnabled(false);
				} else {
					dialog.ctrlBreakDownItem.setEnabled(true);
					dialog.ctrlBreakDownItem.setEditable(true);
				}
				dialog.ctrlBreakDownItem.setValue("");
				dialog.ctrlBreakDownItem.setNoticeValue("");

			}
			dialog.ctrlSubItem.requestTextFocus();
		} catch (Exception e) {
			errorHandler(dialog, e, "E00009");
			dialog.ctrlBreakDownItem.setEditable(false);
			dialog.ctrlBreakDownItem.setEnabled(false);
			
		}
	}
	
	
	
	
	
	
	
	/**
	 * 内訳コード 検索 ボタンアクション
	 */
	void doUmkCodeSearch(TButtonField bfield) {

		try {
			// 一番左のボタン以外は、会社コード、科目コード、補助科目コード が入力されている場合のみ検索可能
			if (bfield.equals((Object) dialog.ctrlBreakDownItem)) {
				// 会社コード、科目コード、補助科目コードが入力されていない場合
				if (Util.isNullOrEmpty(dialog.ctrlCompany.getValue())) {

					super.showMessage(dialog, "I00003", "C00596");
					dialog.ctrlCompany.requestTextFocus();
					return;
				}
				if (Util.isNullOrEmpty(dialog.ctrlItem.getValue())) {

					super.showMessage(dialog, "I00003", "C00572");
					dialog.ctrlCompany.requestTextFocus();
					return;
				}
				if (Util.isNullOrEmpty(dialog.ctrlSubItem.getValue())) {

					super.showMessage(dialog, "I00003", "C00602");
					dialog.ctrlCompany.requestTextFocus();
					return;
				}
			}

			// The breakdown chooser is scoped by company, item and sub-item.
			CodeNameRefDisplayDialogCtrl Codedialog = new CodeNameRefDisplayDialogCtrl(
				dialog,
				"T_UKMCODE", dialog.ctrlCompany
					.getValue(), dialog.ctrlItem.getValue(), dialog.ctrlSubItem
					.getValue(), "");

			Codedialog.pFindType = "T_UKMCODE";

			Codedialog.show(true);

			if (Codedialog.isSettle()) {
				// フォーカスフィールドに、選択したコードと名称をセット
				String[] info = Codedialog.getSelectedInfo();

				bfield.setValue(info[0]);
				bfield.setNoticeValue(info[1]);

			}
			dialog.ctrlBreakDownItem.requestTextFocus();
		} catch (Exception e) {
			errorHandler(dialog, e, "E00009");
		}
	}

	
	
	
	/**
	 * 会社コード 検索 ボタンアクション
	 */
	void doKaiCodeSearch(TButtonField bfield) {

		try {

			// 会社コード
			String kaiCode = "";
			String optParam1 = "";
			String optParam2 = "";
			// The company chooser gets only empty scope values, and unlike the other searches it
			// sets no pFindType.
			CodeNameRefDisplayDialogCtrl Codedialog = new CodeNameRefDisplayDialogCtrl(
				dialog, "T_KAICODE", kaiCode, optParam1,
				optParam2, "");

			Codedialog.show(true);

			if (Codedialog.isSettle()) {
				// フォーカスフィールドに、選択したコードと名称をセット
				String[] info = Codedialog.getSelectedInfo();

				bfield.setValue(info[0]);
				bfield.setNoticeValue(info[1]);
				
				// A chosen company clears all four lower fields and locks the sub-item and
				// breakdown, as the company lost-focus handler does.
				dialog.ctrlSubject.setValue("");
				dialog.ctrlSubject.setNoticeValue("");
				dialog.ctrlItem.setValue("");
				dialog.ctrlItem.setNoticeValue("");
				dialog.ctrlSubItem.setValue("");
				dialog.ctrlSubItem.setNoticeValue("");
				dialog.ctrlBreakDownItem.setValue("");
				dialog.ctrlBreakDownItem.setNoticeValue("");
				dialog.ctrlSubItem.setEditable(false);
				dialog.ctrlSubItem.setEnabled(false);
				dialog.ctrlBreakDownItem.setEditable(false);
				dialog.ctrlBreakDownItem.setEnabled(false);
				
			}
			dialog.ctrlCompany.requestTextFocus();
		} catch (Exception e) {
			errorHandler(dialog, e, "E00009");
			// Any exception during the company search locks the sub-item and breakdown.
			dialog.ctrlSubItem.setEditable(false);
			dialog.ctrlSubItem.setEnabled(false);
			dialog.ctrlBreakDownItem.setEditable(false);
			dialog.ctrlBreakDownItem.setEnabled(false);
		}
	}
}
