/*
 * Runs the add, edit and view dialog for a consolidated item master record. The dialog's fields
 * are filled from a map, the input is checked, and the entered values are returned as a map with
 * the same keys. While the dialog is being built, init asks the company policy servlet whether
 * item division is managed. That answer enables or disables the division combo and decides whether
 * it is required. When the window is hidden with isSettle set, checkDialog must pass first, and in
 * add mode that check also asks the item servlet whether the code already exists.
 */
package jp.co.zaltefen.trans.account.pc.ui;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 連結科目マスタ、追加、修正、参照画面コントローラ
 */
public class MPC0020ConsolidatedItemMasterEditDialogCtrl extends PanelAndDialogCtrlBase {

	/** 連結科目マスタ、追加、修正、参照画面 */
	private MPC0020ConsolidatedItemMasterEditDialog dialog;

	/** サーブレット名 */
	private static final String TARGET_SERVLET = "MPC0020ConsolidatedItemMasterServlet";

	/** true:共通マスタ修正 */
	private boolean isUpdate;

	/* true:科目管理区分あり */
	private boolean isHkmKbn;

	/**
	 * 画面初期化
	 * 
	 * @param parent
	 * @param titleID
	 */
	public MPC0020ConsolidatedItemMasterEditDialogCtrl(Frame parent, String titleID) {

		dialog = new MPC0020ConsolidatedItemMasterEditDialog(parent, true, this, titleID);
		dialog.setSize(610, 300);

		// Edit mode is chosen only when the title ID equals "C00977". In that mode the code field
		// is read-only and the duplicate-code check is skipped.
		isUpdate = "C00977".equals(titleID);

		// init sends a server request through companyControl, so the division setting is known
		// before the dialog is shown.
		init();
	}

	/**
	 * 画面を表示する。
	 */
	void show() {
		dialog.setVisible(true);
	}

	/**
	 * 画面を終了する
	 */
	void disposeDialog() {
		// When isSettle is set, the dialog hides only if validation passes; otherwise it hides
		// with no checks.
		if (dialog.isSettle) {
			if (checkDialog()) {
				dialog.setVisible(false);
			}
		} else {
			dialog.setVisible(false);
		}
	}

	/**
	 * 追加・修正ボタンが押されたか判断する。
	 */
	boolean isSettle() {
		return dialog.isSettle;
	}

	/**
	 * プルダウンにリスト取得
	 * 
	 * @param mapKmkShu
	 * @param mapHkmKbn
	 */
	public void setSelectedMap(Map mapKmkShu, Map mapHkmKbn) {
		fillItemsToComboBox(dialog.ctrlItemType.getComboBox(), mapKmkShu);
		fillItemsToComboBox(dialog.ctrlItemDivision.getComboBox(), mapHkmKbn);
	}

	/**
	 * デフォルトの値
	 * 
	 * @param map
	 */
	void setValues(Map map) {
		dialog.ctrlConsolidatedItemCode.setValue((String) map.get("kmkCode"));

		dialog.ctrlConsolidatedItemName.setValue((String) map.get("kmkName"));

		dialog.ctrlConsolidatedItemAbbreviatedName.setValue((String) map.get("kmkName_S"));

		dialog.ctrlConsolidatedItemSearchName.setValue((String) map.get("kmkName_K"));

		// sumKbn must be present: "0" selects input, "1" selects summary, and any other value,
		// such as "2", selects caption.
		String selected = (String) map.get("sumKbn");
		if (selected.equals("0")){
			dialog.rdoInputFrag.setSelected(true);
		}else if (selected.equals("1")){
			dialog.rdoSummary.setSelected(true);
		}else{
			dialog.rdoCaption.setSelected(true);
		}

		// dcKbn and kesiKbn are parsed as integers and turned into booleans by BooleanUtil.
		// getDataList writes them back from the credit and use buttons through BooleanUtil.toInt,
		// so the values round-trip.
		boolean boo = BooleanUtil.toBoolean(Integer.parseInt((String) map.get("dcKbn")));
		dialog.rdoDebit.setSelected(!boo);
		dialog.rdoCredit.setSelected(boo);

		boolean useKesi = BooleanUtil.toBoolean(Integer.parseInt((String) map.get("kesiKbn")));
		dialog.rdoUnuse.setSelected(!useKesi);
		dialog.rdoUse.setSelected(useKesi);

		setComboBoxSelectedItem(dialog.ctrlItemType.getComboBox(), (String) map.get("kmkShu"));

		setComboBoxSelectedItem(dialog.ctrlItemDivision.getComboBox(), (String) map.get("hkmKbn"));

		dialog.dtBeginDate.setValue((Date) map.get("strDate"));

		dialog.dtEndDate.setValue((Date) map.get("endDate"));

		// In edit mode focus starts on the name field, because the code field is locked on the
		// next line.
		if (isUpdate) {
			dialog.ctrlConsolidatedItemName.requestTextFocus();
		}

		dialog.ctrlConsolidatedItemCode.setEditable(!isUpdate);
	}

	/**
	 * 入力チェック
	 * 
	 * @return true : OK
	 */

	boolean checkDialog() {
		try {
			if (Util.isNullOrEmpty(dialog.ctrlConsolidatedItemCode.getValue())) {
				super.showMessage(dialog, "I00002", new Object[] { "C10279" });// 連結科目コードが未入力です
				dialog.ctrlConsolidatedItemCode.requestTextFocus();
				return false;
			}

			if (Util.isNullOrEmpty(dialog.ctrlConsolidatedItemName.getValue())){
				super.showMessage(dialog, "I00002", new Object[] { "C10281" });// 連結科目名称が未入力です
				dialog.ctrlConsolidatedItemName.requestTextFocus();
				return false;
			}

			if (Util.isNullOrEmpty(dialog.ctrlConsolidatedItemAbbreviatedName.getValue())){
				super.showMessage(dialog, "I00002", new Object[] { "C10282" });// 連結科目略称が未入力です
				dialog.ctrlConsolidatedItemAbbreviatedName.requestTextFocus();
				return false;
			}

			if (Util.isNullOrEmpty(dialog.ctrlConsolidatedItemSearchName.getValue())) {
				super.showMessage(dialog, "I00002", new Object[] { "C10280" });// 連結科目検索名が未入力です
				dialog.ctrlConsolidatedItemSearchName.requestTextFocus();
				return false;
			}

			if (Util.isNullOrEmpty(getComboBoxSelectedValue(dialog.ctrlItemType.getComboBox()))){
				super.showMessage(dialog, "I00002", new Object[] { "C01007" });// 科目種別
				dialog.ctrlItemType.requestTextFocus();
				return false;
			}

			// Item division is required only when companyControl reported it as managed; otherwise
			// the combo is disabled and may be left empty.
			if (isHkmKbn && Util.isNullOrEmpty(getComboBoxSelectedValue(dialog.ctrlItemDivision.getComboBox()))) {
				super.showMessage(dialog, "I00002", new Object[] { "C01314" });// 科目区分
				dialog.ctrlItemDivision.requestTextFocus();
				return false;
			}

			if (Util.isNullOrEmpty(dialog.dtBeginDate.getValue())) {
				super.showMessage(dialog, "W00034", new Object[] { "C00055" });// 開始日付を入力してください。
				dialog.dtBeginDate.requestTextFocus();
				return false;
			}

			if (Util.isNullOrEmpty(dialog.dtEndDate.getValue())) {
				super.showMessage(dialog, "W00034", new Object[] { "C00261" });// 終了日付を入力してください。
				dialog.dtEndDate.requestTextFocus();
				return false;
			}

			// Both dates are already known to be non-empty here, so only the order test matters:
			// the pair is rejected when Util.isSmallerThenByYMD returns false for begin and end.
			if (!Util.isNullOrEmpty(dialog.dtBeginDate.getValue()) && !Util.isNullOrEmpty(dialog.dtEndDate.getValue())) {
				if (!Util.isSmallerThenByYMD(dialog.dtBeginDate.getValue(), dialog.dtEndDate.getValue())) {
					super.showMessage(dialog, "W00035", new Object[] { "" });// 入力した開始日付と終了日付が不正です。
					dialog.dtBeginDate.requestTextFocus();
					return false;
				}
			}

			// The duplicate check runs last and only in add mode, so the server is called only
			// after every local check passes.
			if (!isUpdate && checkCode(dialog.ctrlConsolidatedItemCode.getValue())) {
				showMessage(dialog, "W00005", new Object[] { "C10279" });
				dialog.ctrlConsolidatedItemCode.requestTextFocus();
				return false;
			}

		} catch (IOException e) {
			// A communication failure shows the error and returns false, which keeps the dialog
			// open.
			errorHandler(dialog);
			return false;
		}

		return true;
	}

	/**
	 * 各ラベルに設定された以下のデータを返す
	 * 
	 * @return Map
	 */
	Map getDataList() {

		// The keys match those read by setValues, so a map from here can be fed back in; sumKbn
		// "2" stands for caption.
		Map<String, Object> map = new HashMap<>();
		map.put("kmkCode", dialog.ctrlConsolidatedItemCode.getValue());
		map.put("kmkName", dialog.ctrlConsolidatedItemName.getValue());
		map.put("kmkName_S", dialog.ctrlConsolidatedItemAbbreviatedName.getValue());
		map.put("kmkName_K", dialog.ctrlConsolidatedItemSearchName.getValue());
		String sumKbn;
		if (dialog.rdoInputFrag.isSelected()) {
			sumKbn = "0";
		} else if (dialog.rdoSummary.isSelected()) {
			sumKbn = "1";
		} else {
			sumKbn = "2";
		}
		map.put("sumKbn", sumKbn);
		map.put("dcKbn", String.valueOf(BooleanUtil.toInt(dialog.rdoCredit.isSelected())));
		map.put("kesiKbn", String.valueOf(BooleanUtil.toInt(dialog.rdoUse.isSelected())));
		map.put("kmkShu", getComboBoxSelectedValue(dialog.ctrlItemType.getComboBox()));
		map.put("hkmKbn", getComboBoxSelectedValue(dialog.ctrlItemDivision.getComboBox()));
		map.put("strDate", dialog.dtBeginDate.getValue());
		map.put("endDate", dialog.dtEndDate.getValue());

		return map;
	}

	/**
	 * 画面初期化動作
	 */
	void init() {
		// The flag must be set before the enable step below and before any call to checkDialog.
		isHkmKbn = companyControl();

		dialog.addWindowListener(new WindowAdapter() {

			@Override
			public void windowClosing(WindowEvent ev) {

				// Closing the window through its frame behaves the same as pressing the return
				// button.
				dialog.btnReturn.doClick();
			}
		});

		if (!isHkmKbn) {
			dialog.ctrlItemDivision.setEnabled(false);
		}

		dialog.setResizable(false);

		dialog.ctrlConsolidatedItemCode.requestTextFocus();
	}

	/**
	 * 連結科目コードのチェック
	 * 
	 * @param code
	 * @return true : 重複
	 * @throws IOException
	 */
	boolean checkCode(String code) throws IOException {
		// An empty code counts as not duplicate, and the required-field check in checkDialog has
		// already rejected it.
		if (Util.isNullOrEmpty(code)) {
			return false;
		}

		addSendValues("flag", "checkcode");
		addSendValues("kaiCode", getLoginUserCompanyCode());
		addSendValues("kmkCode", code);

		// A failed request is reported as a duplicate, so checkDialog stops instead of accepting
		// an unchecked code.
		if (!request(TARGET_SERVLET)) {
			errorHandler(dialog);
			return true;
		}

		List result = super.getResultList();

		// Any returned row means the code already exists for the login company.
		if (result.size() > 0) {
			return true;
		}

		return false;
	}

	/**
	 * 科目管理のフラグのチェック
	 * 
	 * @return true--あり。 false--なし。
	 */
	public boolean companyControl() {

		// The default "0" means not managed, so a failed request, an IOException or an empty
		// result all disable the division.
		String hkmKbn = "0";

		try {

			addSendValues("flag", "findone");

			addSendValues("kaiCode", getLoginUserCompanyCode());

			if (!request("MPC0010ConsolidatedCompanyPolicyMasterServlet")) {
				errorHandler(dialog);
			} else {
				List result = super.getResultList();
				if (result != null && result.size() > 0) {
					List<?> inner = (List<?>) result.get(0);
					// The flag is read from the third column of the first result row; any value
					// other than "0" counts as managed.
					hkmKbn = (String) inner.get(2);
				}
			}

		} catch (IOException e) {
			errorHandler(dialog, e, "E00009");

		}

		if ("0".equals(hkmKbn)) {
			return false;
		}
		return true;
	}
}
