/*
 * Drives a dialog for entering or editing one purpose master record: it loads a record into the
 * dialog's fields, validates the input, and copies the fields back into a new LM_USE_MST entity.
 * The constructor builds the dialog and makes a window close act as a cancel. setUpdKenMap fills
 * the classification combo box, and setValues loads a record and chooses between registration and
 * update mode. disposeDialog runs checkDialog only when the dialog's isSettle flag is set, and
 * checkDialog in turn calls checkCode, which asks ML0020PurposeMasterServlet whether a purpose
 * code already exists. isSettle and getDataList then expose the outcome and the entered values.
 */
package jp.co.zaltefen.trans.account.lm.ui;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JComboBox;

import jp.co.zaltefen.trans.account.lm.entity.LM_USE_MST;
import jp.co.zaltefen.trans.account.lm.entity.LM_USE_MSTSearch;
import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.common.TTextValue;

/**
 * 資金: 用途マスタ画面コントロール
 * 
 */
public class ML0020PurposeMasterDialogCtrl extends TAppletClientBase {

	/** ダイアログ */
	private ML0020PurposeMasterDialog dialog;

	/** SERVLET名 */
	private static final String TARGET_SERVLET = "ML0020PurposeMasterServlet";

	/** 登録か更新のflagステップ */
	private boolean isUpdate;
	
	/** タイトルID */
	private String strTitleID = "";

	/** 区分情報 */
	private Map classKbnMap;

	/** コード存在フラグ */
	private boolean isCheckCode;

	/**
	 * コンストラクタ
	 * 
	 * @param parent 親Frame
	 * @param strTitleIDNew タイトルID
	 * 
	 */
	public ML0020PurposeMasterDialogCtrl(Frame parent, String strTitleIDNew) {
		// The dialog is built first so that every other method can reach its controls through this
		// field; this controller is passed in as well, which gives the dialog a way back to
		// methods such as disposeDialog.
		dialog = new ML0020PurposeMasterDialog(parent, true, this, strTitleIDNew);

		// The title ID is kept because checkDialog skips the duplicate-code lookup when it equals
		// "C00977".
		strTitleID = strTitleIDNew;

		// Closing the window from its frame is handled apart from disposeDialog, so none of the
		// input checks run on this path.
		dialog.addWindowListener(new WindowAdapter() {

			@Override
			public void windowClosing(WindowEvent ev) {

				// Clearing isSettle before hiding means isSettle() reports false after a window
				// close, whatever value the flag held before.
				dialog.isSettle = false;
				dialog.setVisible(false);
			}
		});
	}

	/**
	 * 分類区分のセット
	 * 
	 * @param map 区分情報
	 */
	protected void setUpdKenMap(Map map) {

		// The map is also kept in a field. The combo box gets no blank entry here, so while the
		// map is not empty the selected value is always one of its keys.
		classKbnMap = map;

		fillItemsToComboBox(dialog.ctrlClassificationDivision.getComboBox(), classKbnMap, false);
	}

	/**
	 * @see jp.co.zaltefen.trans.common.client.TAppletClientBase#fillItemsToComboBox(javax.swing.JComboBox,
	 *      java.util.Map)
	 */
	@Override
	protected void fillItemsToComboBox(JComboBox comboBox, Map data) {
		// The two-argument form defaults to adding a leading blank entry; setUpdKenMap is the
		// caller in this class that passes false instead.
		fillItemsToComboBox(comboBox, data, true);
	}

	/**
	 * @see jp.co.zaltefen.trans.common.client.TAppletClientBase#fillItemsToComboBox(javax.swing.JComboBox,
	 *      java.util.Map)
	 */
	@Override
	protected void fillItemsToComboBox(JComboBox comboBox, Map data, boolean addEmptyItem) {

		// Clearing first means a second call replaces the entries instead of appending to them.
		comboBox.removeAllItems();

		if (addEmptyItem) {
			// 空白項目
			TTextValue emptyTV = new TTextValue("");
			// The blank entry goes in at index 0, ahead of the data entries, so it is the one that
			// setComboBoxSelectedItem falls back to when no value matches.
			comboBox.addItem(emptyTV);
		}

		// Entries are added in the map's iteration order. Every key and value must be a String, or
		// the casts below throw ClassCastException.
		Iterator ite = data.entrySet().iterator();

		while (ite.hasNext()) {

			Map.Entry entry = (Map.Entry) ite.next();

			String key = (String) entry.getKey();
			String text = (String) entry.getValue();

			// The map value is passed as the display text and the map key as the second argument;
			// setComboBoxSelectedItem and getComboBoxSelectedValue both compare and read entries
			// only through getValue().
			TTextValue tv = new TTextValue(text, key);
			comboBox.addItem(tv);
		}
	}

	/**
	 * @see jp.co.zaltefen.trans.common.client.TAppletClientBase#setComboBoxSelectedItem(javax.swing.JComboBox,
	 *      java.lang.String)
	 */
	@Override
	protected void setComboBoxSelectedItem(JComboBox comboBox, String selectedValue) {

		// Selecting index 0 first sets the fallback: if no entry matches, the first entry stays
		// selected. The size guard matters because setSelectedIndex(0) on an empty combo box
		// throws IllegalArgumentException.
		if (comboBox.getItemCount() > 0) {
			comboBox.setSelectedIndex(0);
		}

		// 値が一致する項目を探す
		for (int i = 0; i < comboBox.getItemCount(); i++) {

			// Every item must be a TTextValue for this cast to work. The loop stops at the first
			// match, so if two entries share a value the earlier one is selected.
			TTextValue tv = (TTextValue) comboBox.getItemAt(i);

			// 選択
			if (tv.getValue().equals(selectedValue)) {
				comboBox.setSelectedIndex(i);
				break;
			}
		}
	}

	/**
	 * @see jp.co.zaltefen.trans.common.client.TAppletClientBase#getComboBoxSelectedValue(javax.swing.JComboBox)
	 */
	@Override
	protected String getComboBoxSelectedValue(JComboBox comboBox) {

		// getSelectedItem returns null when nothing is selected, for example on an empty combo
		// box, and that case yields "" instead of a value.
		TTextValue tv = (TTextValue) comboBox.getSelectedItem();

		if (tv != null) {

			return tv.getValue();
		}

		return "";
	}

	/**
	 * ダイアログを表示します。
	 * 
	 */
	protected void show() {

		// Only makes the dialog visible. The fields must already be loaded through setUpdKenMap
		// and setValues, because this method sets nothing.
		dialog.setVisible(true);
	}

	/**
	 * ダイアログを閉じます。
	 * 
	 */
	protected void disposeDialog() {

		// When the dialog is marked settled, the input must pass checkDialog before the dialog
		// hides. On failure, checkDialog has already shown a message and moved the focus, so
		// returning here leaves the dialog open for correction. When it is not settled, the dialog
		// hides without any check.
		if (dialog.isSettle) {

			// 共通チェック
			if (!checkDialog()) {
				return;
			}

			dialog.setVisible(false);

		} else {

			dialog.setVisible(false);
		}
	}

	/**
	 * ダイアログの状態を取得します。
	 * 
	 * @return boolean
	 */
	protected boolean isSettle() {

		// Reads the flag kept on the dialog itself, so it reflects both a settle through
		// disposeDialog and the reset done by the window-closing handler.
		return dialog.isSettle;
	}

	/**
	 * 編集情報の表示
	 * 
	 * @param lmUseMst
	 * @param flag
	 */
	protected void setValues(LM_USE_MSTSearch lmUseMst, String flag) {

		// The four text fields are filled straight from the record's getters.
		dialog.ctrlPurposeCode.setValue(lmUseMst.getUseCode());
		dialog.ctrlPurposeName.setValue(lmUseMst.getUseName());
		dialog.ctrlPurposeAbbr.setValue(lmUseMst.getUseNameS());
		dialog.ctrlPurposeNameForSearch.setValue(lmUseMst.getUseNameK());
		// The group number is turned into a string and passed through getWord, and the result is
		// matched against the combo values. For example, group 1 becomes "1", then getWord("1");
		// if no entry matches, the first entry stays selected.
		setComboBoxSelectedItem(dialog.ctrlClassificationDivision.getComboBox(), getWord(Integer
			.toString(lmUseMst.getUseGroupKbn())));

		// 短期借入金
		dialog.ctrlShortTermBorrowedMoney.getInputParameter().setItemCode(lmUseMst.getUseShortKmkCode());
		dialog.ctrlShortTermBorrowedMoney.getInputParameter().setSubItemCode(lmUseMst.getUseShortHmkCode());
		dialog.ctrlShortTermBorrowedMoney.setItemCode(lmUseMst.getUseShortKmkCode());
		dialog.ctrlShortTermBorrowedMoney.setSubItemCode(lmUseMst.getUseShortHmkCode());
		dialog.ctrlShortTermBorrowedMoney.setBreakDownItemCode(lmUseMst.getUseShortUmkCode());
		// 長短振替
		dialog.ctrlLongShortTransFer.getInputParameter().setItemCode(lmUseMst.getUseLongShortKmkCode());
		dialog.ctrlLongShortTransFer.getInputParameter().setSubItemCode(lmUseMst.getUseLongShortHmkCode());
		dialog.ctrlLongShortTransFer.setItemCode(lmUseMst.getUseLongShortKmkCode());
		dialog.ctrlLongShortTransFer.setSubItemCode(lmUseMst.getUseLongShortHmkCode());
		dialog.ctrlLongShortTransFer.setBreakDownItemCode(lmUseMst.getUseLongShortUmkCode());
		// 支払利息
		dialog.ctrlInterestExpense.getInputParameter().setItemCode(lmUseMst.getUseInterestDueKmkCode());
		dialog.ctrlInterestExpense.getInputParameter().setSubItemCode(lmUseMst.getUseInterestDueHmkCode());
		dialog.ctrlInterestExpense.setItemCode(lmUseMst.getUseInterestDueKmkCode());
		dialog.ctrlInterestExpense.setSubItemCode(lmUseMst.getUseInterestDueHmkCode());
		dialog.ctrlInterestExpense.setBreakDownItemCode(lmUseMst.getUseInterestDueUmkCode());
		// 未収未払い利息
		dialog.ctrlDeferredInterest.getInputParameter().setItemCode(lmUseMst.getUseReceivableKmkCode());
		dialog.ctrlDeferredInterest.getInputParameter().setSubItemCode(lmUseMst.getUseReceivableHmkCode());
		dialog.ctrlDeferredInterest.setItemCode(lmUseMst.getUseReceivableKmkCode());
		dialog.ctrlDeferredInterest.setSubItemCode(lmUseMst.getUseReceivableHmkCode());
		dialog.ctrlDeferredInterest.setBreakDownItemCode(lmUseMst.getUseReceivableUmkCode());

		// 長期借入金
		dialog.ctrlLongTermBorrowedMoney.getInputParameter().setItemCode(lmUseMst.getUseLongKmkCode());
		dialog.ctrlLongTermBorrowedMoney.getInputParameter().setSubItemCode(lmUseMst.getUseLongHmkCode());
		dialog.ctrlLongTermBorrowedMoney.setItemCode(lmUseMst.getUseLongKmkCode());
		dialog.ctrlLongTermBorrowedMoney.setSubItemCode(lmUseMst.getUseLongHmkCode());
		dialog.ctrlLongTermBorrowedMoney.setBreakDownItemCode(lmUseMst.getUseLongUmkCode());
		// 受取利息
		dialog.ctrlInterestIncome.getInputParameter().setItemCode(lmUseMst.getUseInterestEarnKmkCode());
		dialog.ctrlInterestIncome.getInputParameter().setSubItemCode(lmUseMst.getUseInterestEarnHmkCode());
		dialog.ctrlInterestIncome.setItemCode(lmUseMst.getUseInterestEarnKmkCode());
		dialog.ctrlInterestIncome.setSubItemCode(lmUseMst.getUseInterestEarnHmkCode());
		dialog.ctrlInterestIncome.setBreakDownItemCode(lmUseMst.getUseInterestEarnUmkCode());
		// 前払金利
		dialog.ctrlPaymentOnDeliveryInterest.getInputParameter().setItemCode(lmUseMst.getUsePrePaidKmkCode());
		dialog.ctrlPaymentOnDeliveryInterest.getInputParameter().setSubItemCode(lmUseMst.getUsePrePaidHmkCode());
		dialog.ctrlPaymentOnDeliveryInterest.setItemCode(lmUseMst.getUsePrePaidKmkCode());
		dialog.ctrlPaymentOnDeliveryInterest.setSubItemCode(lmUseMst.getUsePrePaidHmkCode());
		dialog.ctrlPaymentOnDeliveryInterest.setBreakDownItemCode(lmUseMst.getUsePrePaidUmkCode());
		// 前受金利
		dialog.ctrlPreviousReputationInterest.getInputParameter().setItemCode(lmUseMst.getUseDeferredKmkCode());
		dialog.ctrlPreviousReputationInterest.getInputParameter().setSubItemCode(lmUseMst.getUseDeferredHmkCode());
		dialog.ctrlPreviousReputationInterest.setItemCode(lmUseMst.getUseDeferredKmkCode());
		dialog.ctrlPreviousReputationInterest.setSubItemCode(lmUseMst.getUseDeferredHmkCode());
		dialog.ctrlPreviousReputationInterest.setBreakDownItemCode(lmUseMst.getUseDeferredUmkCode());
		// 未払利息
		dialog.ctrlUnpaidInterest.getInputParameter().setItemCode(lmUseMst.getUseAccruedKmkCode());
		dialog.ctrlUnpaidInterest.getInputParameter().setSubItemCode(lmUseMst.getUseAccruedHmkCode());
		dialog.ctrlUnpaidInterest.setItemCode(lmUseMst.getUseAccruedKmkCode());
		dialog.ctrlUnpaidInterest.setSubItemCode(lmUseMst.getUseAccruedHmkCode());
		dialog.ctrlUnpaidInterest.setBreakDownItemCode(lmUseMst.getUseAccruedUmkCode());

		// The flag is compared case-sensitively with "update". Any other value, including null,
		// means a new registration, which leaves the purpose code editable.
		isUpdate = "update".equals(flag);
		if (isUpdate) {
			// Because the code field is locked in update mode, focus moves to the name field, the
			// first field that can still be edited.
			dialog.ctrlPurposeName.getField().requestFocus();// 更新時は名称へフォーカスを設定
		}
		dialog.ctrlPurposeCode.setEditable(!isUpdate);// 更新時は用途コードを編集不可
	}

	/**
	 * 画面入力情報をエンティティにセット
	 * 
	 * @return LM_USE_MST
	 */
	protected LM_USE_MST getDataList() {

		// A fresh entity is built on each call, read straight from the controls without checking
		// them; checkDialog is what guarantees the required fields are filled.
		LM_USE_MST lmUseMst = new LM_USE_MST();

		lmUseMst.setUSE_CODE(dialog.ctrlPurposeCode.getValue());
		lmUseMst.setUSE_NAME(dialog.ctrlPurposeName.getValue());
		lmUseMst.setUSE_NAME_S(dialog.ctrlPurposeAbbr.getValue());
		lmUseMst.setUSE_NAME_K(dialog.ctrlPurposeNameForSearch.getValue());
		// Integer.valueOf throws NumberFormatException if the selected value is not a decimal
		// integer string, such as "" when nothing is selected.
		lmUseMst.setUSE_GROUP_KBN(Integer.valueOf(getComboBoxSelectedValue(dialog.ctrlClassificationDivision.getComboBox())));

		// 短期借入金
		lmUseMst.setUSE_SHORT_KMK_CODE(dialog.ctrlShortTermBorrowedMoney.getItemCode());
		lmUseMst.setUSE_SHORT_HKM_CODE(dialog.ctrlShortTermBorrowedMoney.getSubItemCode());
		lmUseMst.setUSE_SHORT_UKM_CODE(dialog.ctrlShortTermBorrowedMoney.getBreakDownItemCode());
		// 長短振替
		lmUseMst.setUSE_LONG_SHORT_KMK_CODE(dialog.ctrlLongShortTransFer.getItemCode());
		lmUseMst.setUSE_LONG_SHORT_HKM_CODE(dialog.ctrlLongShortTransFer.getSubItemCode());
		lmUseMst.setUSE_LONG_SHORT_UKM_CODE(dialog.ctrlLongShortTransFer.getBreakDownItemCode());
		// 支払利息
		lmUseMst.setUSE_INTEREST_DUE_KMK_CODE(dialog.ctrlInterestExpense.getItemCode());
		lmUseMst.setUSE_INTEREST_DUE_HKM_CODE(dialog.ctrlInterestExpense.getSubItemCode());
		lmUseMst.setUSE_INTEREST_DUE_UKM_CODE(dialog.ctrlInterestExpense.getBreakDownItemCode());
		// 未収未払い利息
		lmUseMst.setUSE_RECEIVABLE_KMK_CODE(dialog.ctrlDeferredInterest.getItemCode());
		lmUseMst.setUSE_RECEIVABLE_HKM_CODE(dialog.ctrlDeferredInterest.getSubItemCode());
		lmUseMst.setUSE_RECEIVABLE_UKM_CODE(dialog.ctrlDeferredInterest.getBreakDownItemCode());

		// 長期借入金
		lmUseMst.setUSE_LONG_KMK_CODE(dialog.ctrlLongTermBorrowedMoney.getItemCode());
		lmUseMst.setUSE_LONG_HKM_CODE(dialog.ctrlLongTermBorrowedMoney.getSubItemCode());
		lmUseMst.setUSE_LONG_UKM_CODE(dialog.ctrlLongTermBorrowedMoney.getBreakDownItemCode());
		// 受取利息
		lmUseMst.setUSE_INTEREST_EARN_KMK_CODE(dialog.ctrlInterestIncome.getItemCode());
		lmUseMst.setUSE_INTEREST_EARN_HKM_CODE(dialog.ctrlInterestIncome.getSubItemCode());
		lmUseMst.setUSE_INTEREST_EARN_UKM_CODE(dialog.ctrlInterestIncome.getBreakDownItemCode());
		// 前払金利
		lmUseMst.setUSE_PREPAID_KMK_CODE(dialog.ctrlPaymentOnDeliveryInterest.getItemCode());
		lmUseMst.setUSE_PREPAID_HKM_CODE(dialog.ctrlPaymentOnDeliveryInterest.getSubItemCode());
		lmUseMst.setUSE_PREPAID_UKM_CODE(dialog.ctrlPaymentOnDeliveryInterest.getBreakDownItemCode());
		// 前受金利
		lmUseMst.setUSE_DEFERRED_KMK_CODE(dialog.ctrlPreviousReputationInterest.getItemCode());
		lmUseMst.setUSE_DEFERRED_HKM_CODE(dialog.ctrlPreviousReputationInterest.getSubItemCode());
		lmUseMst.setUSE_DEFERRED_UKM_CODE(dialog.ctrlPreviousReputationInterest.getBreakDownItemCode());
		// 未払利息
		lmUseMst.setUSE_ACCRUED_KMK_CODE(dialog.ctrlUnpaidInterest.getItemCode());
		lmUseMst.setUSE_ACCRUED_HKM_CODE(dialog.ctrlUnpaidInterest.getSubItemCode());
		lmUseMst.setUSE_ACCRUED_UKM_CODE(dialog.ctrlUnpaidInterest.getBreakDownItemCode());

		return lmUseMst;
	}

	/**
	 * 画面情報のチェック
	 * 
	 * @return true:成功, false:失敗
	 */
	private boolean checkDialog() {

		// Checks run top to bottom, and the first failure shows a message, moves focus to the
		// failing field and returns false, so only one problem is reported per attempt. Message
		// "I00002" is given the ID of the empty field's label.
		if (Util.isNullOrEmpty(dialog.ctrlPurposeCode.getValue())) {
			super.showMessage(dialog, "I00002", new Object[] { "C00650" });
			dialog.ctrlPurposeCode.requestTextFocus();
			return false;
		}

		if (!Util.isNullOrEmpty(dialog.ctrlPurposeCode.getValue())) {
			// The server-side existence check runs for every title ID except "C00977"; for that
			// title, an existing code is accepted.
			if (!strTitleID.equals("C00977")) {

				// A true result means the code is already registered, which produces warning
				// "W00005" instead of the "I00002" message used for empty fields.
				if (checkCode(dialog.ctrlPurposeCode.getValue())) {
					showMessage(dialog, "W00005", new Object[] { "C00650" });
					dialog.ctrlPurposeCode.requestFocus();
					return false;
				}
			}
		}

		// Name, abbreviation and search name are each required, and they are checked in that
		// order.
		if (Util.isNullOrEmpty(dialog.ctrlPurposeName.getValue())) {
			super.showMessage(dialog, "I00002", new Object[] { "C02806" });
			dialog.ctrlPurposeName.requestTextFocus();
			return false;
		}

		if (Util.isNullOrEmpty(dialog.ctrlPurposeAbbr.getValue())) {
			super.showMessage(dialog, "I00002", new Object[] { "C01877" });
			dialog.ctrlPurposeAbbr.requestTextFocus();
			return false;
		}

		if (Util.isNullOrEmpty(dialog.ctrlPurposeNameForSearch.getValue())) {
			super.showMessage(dialog, "I00002", new Object[] { "C01878" });
			dialog.ctrlPurposeNameForSearch.requestTextFocus();
			return false;
		}
		// 短期借入金
		if (Util.isNullOrEmpty(dialog.ctrlShortTermBorrowedMoney.getItemCode())) {
			super.showMessage(dialog, "I00002", new Object[] { "C02938" });
			dialog.ctrlShortTermBorrowedMoney.getTItemField().requestTextFocus();
			return false;
		}
		if (dialog.ctrlShortTermBorrowedMoney.getTSubItemField().isEnabledButtonField()
			&& Util.isNullOrEmpty(dialog.ctrlShortTermBorrowedMoney.getSubItemCode())) {
			super.showMessage(dialog, "I00002", new Object[] { "C02939" });
			dialog.ctrlShortTermBorrowedMoney.getTSubItemField().requestTextFocus();
			return false;
		}
		if (dialog.ctrlShortTermBorrowedMoney.getTBreakDownItemField().isEnabledButtonField()
			&& Util.isNullOrEmpty(dialog.ctrlShortTermBorrowedMoney.getBreakDownItemCode())) {
			super.showMessage(dialog, "I00002", new Object[] { "C02940" });
			dialog.ctrlShortTermBorrowedMoney.getTBreakDownItemField().requestTextFocus();
			return false;
		}
		// 長期借入金
		if (Util.isNullOrEmpty(dialog.ctrlLongTermBorrowedMoney.getItemCode())) {
			super.showMessage(dialog, "I00002", new Object[] { "C02941" });
			dialog.ctrlLongTermBorrowedMoney.getTItemField().requestTextFocus();
			return false;
		}
		if (dialog.ctrlLongTermBorrowedMoney.getTSubItemField().isEnabledButtonField()
			&& Util.isNullOrEmpty(dialog.ctrlLongTermBorrowedMoney.getSubItemCode())) {
			super.showMessage(dialog, "I00002", new Object[] { "C02942" });
			dialog.ctrlLongTermBorrowedMoney.getTSubItemField().requestTextFocus();
			return false;
		}
		if (dialog.ctrlLongTermBorrowedMoney.getTBreakDownItemField().isEnabledButtonField()
			&& Util.isNullOrEmpty(dialog.ctrlLongTermBorrowedMoney.getBreakDownItemCode())) {
			super.showMessage(dialog, "I00002", new Object[] { "C02943" });
			dialog.ctrlLongTermBorrowedMoney.getTBreakDownItemField().requestTextFocus();
			return false;
		}
		// 長短振替
		if (Util.isNullOrEmpty(dialog.ctrlLongShortTransFer.getItemCode())) {
			super.showMessage(dialog, "I00002", new Object[] { "C02944" });
			dialog.ctrlLongShortTransFer.getTItemField().requestTextFocus();
			return false;
		}
		if (dialog.ctrlLongShortTransFer.getTSubItemField().isEnabledButtonField()
			&& Util.isNullOrEmpty(dialog.ctrlLongShortTransFer.getSubItemCode())) {
			super.showMessage(dialog, "I00002", new Object[] { "C02945" });
			dialog.ctrlLongShortTransFer.getTSubItemField().requestTextFocus();
			return false;
		}
		if (dialog.ctrlLongShortTransFer.getTBreakDownItemField().isEnabledButtonField()
			&& Util.isNullOrEmpty(dialog.ctrlLongShortTransFer.getBreakDownItemCode())) {
			super.showMessage(dialog, "I00002", new Object[] { "C02946" });
			dialog.ctrlLongShortTransFer.getTBreakDownItemField().requestTextFocus();
			return false;
		}
		// 支払利息
		if (Util.isNullOrEmpty(dialog.ctrlInterestExpense.getItemCode())) {
			super.showMessage(dialog, "I00002", new Object[] { "C02947" });
			dialog.ctrlInterestExpense.getTItemField().requestTextFocus();
			return false;
		}
		if (dialog.ctrlInterestExpense.getTSubItemField().isEnabledButtonField()
			&& Util.isNullOrEmpty(dialog.ctrlInterestExpense.getSubItemCode())) {
			super.showMessage(dialog, "I00002", new Object[] { "C02948" });
			dialog.ctrlInterestExpense.getTSubItemField().requestTextFocus();
			return false;
		}
		if (dialog.ctrlInterestExpense.getTBreakDownItemField().isEnabledButtonField()
			&& Util.isNullOrEmpty(dialog.ctrlInterestExpense.getBreakDownItemCode())) {
			super.showMessage(dialog, "I00002", new Object[] { "C02949" });
			dialog.ctrlInterestExpense.getTBreakDownItemField().requestTextFocus();
			return false;
		}
		// 受取利息
		if (Util.isNullOrEmpty(dialog.ctrlInterestIncome.getItemCode())) {
			super.showMessage(dialog, "I00002", new Object[] { "C02950" });
			dialog.ctrlInterestIncome.getTItemField().requestTextFocus();
			return false;
		}
		if (dialog.ctrlInterestIncome.getTSubItemField().isEnabledButtonField()
			&& Util.isNullOrEmpty(dialog.ctrlInterestIncome.getSubItemCode())) {
			super.showMessage(dialog, "I00002", new Object[] { "C02951" });
			dialog.ctrlInterestIncome.getTSubItemField().requestTextFocus();
			return false;
		}
		if (dialog.ctrlInterestIncome.getTBreakDownItemField().isEnabledButtonField()
			&& Util.isNullOrEmpty(dialog.ctrlInterestIncome.getBreakDownItemCode())) {
			super.showMessage(dialog, "I00002", new Object[] { "C02952" });
			dialog.ctrlInterestIncome.getTBreakDownItemField().requestTextFocus();
			return false;
		}
		// 前払金利
		if (Util.isNullOrEmpty(dialog.ctrlPaymentOnDeliveryInterest.getItemCode())) {
			super.showMessage(dialog, "I00002", new Object[] { "C02953" });
			dialog.ctrlPaymentOnDeliveryInterest.getTItemField().requestTextFocus();
			return false;
		}
		if (dialog.ctrlPaymentOnDeliveryInterest.getTSubItemField().isEnabledButtonField()
			&& Util.isNullOrEmpty(dialog.ctrlPaymentOnDeliveryInterest.getSubItemCode())) {
			super.showMessage(dialog, "I00002", new Object[] { "C02954" });
			dialog.ctrlPaymentOnDeliveryInterest.getTSubItemField().requestTextFocus();
			return false;
		}
		if (dialog.ctrlPaymentOnDeliveryInterest.getTBreakDownItemField().isEnabledButtonField()
			&& Util.isNullOrEmpty(dialog.ctrlPaymentOnDeliveryInterest.getBreakDownItemCode())) {
			super.showMessage(dialog, "I00002", new Object[] { "C02955" });
			dialog.ctrlPaymentOnDeliveryInterest.getTBreakDownItemField().requestTextFocus();
			return false;
		}
		// 前受金利
		if (Util.isNullOrEmpty(dialog.ctrlPreviousReputationInterest.getItemCode())) {
			super.showMessage(dialog, "I00002", new Object[] { "C02959" });
			dialog.ctrlPreviousReputationInterest.getTItemField().requestTextFocus();
			return false;
		}
		if (dialog.ctrlPreviousReputationInterest.getTSubItemField().isEnabledButtonField()
			&& Util.isNullOrEmpty(dialog.ctrlPreviousReputationInterest.getSubItemCode())) {
			super.showMessage(dialog, "I00002", new Object[] { "C02960" });
			dialog.ctrlPreviousReputationInterest.getTSubItemField().requestTextFocus();
			return false;
		}
		if (dialog.ctrlPreviousReputationInterest.getTBreakDownItemField().isEnabledButtonField()
			&& Util.isNullOrEmpty(dialog.ctrlPreviousReputationInterest.getBreakDownItemCode())) {
			super.showMessage(dialog, "I00002", new Object[] { "C02961" });
			dialog.ctrlPreviousReputationInterest.getTBreakDownItemField().requestTextFocus();
			return false;
		}
		// 未払利息
		if (Util.isNullOrEmpty(dialog.ctrlUnpaidInterest.getItemCode())) {
			super.showMessage(dialog, "I00002", new Object[] { "C02956" });
			dialog.ctrlUnpaidInterest.getTItemField().requestTextFocus();
			return false;
		}
		if (dialog.ctrlUnpaidInterest.getTSubItemField().isEnabledButtonField()
			&& Util.isNullOrEmpty(dialog.ctrlUnpaidInterest.getSubItemCode())) {
			super.showMessage(dialog, "I00002", new Object[] { "C02957" });
			dialog.ctrlUnpaidInterest.getTSubItemField().requestTextFocus();
			return false;
		}
		if (dialog.ctrlUnpaidInterest.getTBreakDownItemField().isEnabledButtonField()
			&& Util.isNullOrEmpty(dialog.ctrlUnpaidInterest.getBreakDownItemCode())) {
			super.showMessage(dialog, "I00002", new Object[] { "C02958" });
			dialog.ctrlUnpaidInterest.getTBreakDownItemField().requestTextFocus();
			return false;
		}
		// 未収未払利息
		if (Util.isNullOrEmpty(dialog.ctrlDeferredInterest.getItemCode())) {
			super.showMessage(dialog, "I00002", new Object[] { "C02962" });
			dialog.ctrlDeferredInterest.getTItemField().requestTextFocus();
			return false;
		}
		if (dialog.ctrlDeferredInterest.getTSubItemField().isEnabledButtonField()
			&& Util.isNullOrEmpty(dialog.ctrlDeferredInterest.getSubItemCode())) {
			super.showMessage(dialog, "I00002", new Object[] { "C02963" });
			dialog.ctrlDeferredInterest.getTSubItemField().requestTextFocus();
			return false;
		}
		if (dialog.ctrlDeferredInterest.getTBreakDownItemField().isEnabledButtonField()
			&& Util.isNullOrEmpty(dialog.ctrlDeferredInterest.getBreakDownItemCode())) {
			super.showMessage(dialog, "I00002", new Object[] { "C02964" });
			dialog.ctrlDeferredInterest.getTBreakDownItemField().requestTextFocus();
			return false;
		}
		// Reached only when every required code and name above is present and the duplicate check,
		// where it applies, found no existing code.
		return true;

	}

	/**
	 * 用途コードの存在チェック
	 * 
	 * @param code 用途コード
	 * @return true:存在する
	 */
	private boolean checkCode(String code) {
		try {

			// An empty code returns false without calling the server; checkDialog has already
			// rejected an empty code before it gets here.
			if (Util.isNullOrEmpty(code)) {
				return false;
			}
			// パラメータ設定
			addSendValues("flag", "checkcode");
			addSendValues("useCode", code);

			// If the request fails, the error is reported through errorHandler and false comes
			// back, so checkDialog does not report a duplicate in that case.
			if (!request(TARGET_SERVLET)) {
				errorHandler(dialog);
				return false;
			}

			Map map = getResult();

			// 存在する場合、trueを返す
			isCheckCode = BooleanUtil.toBoolean((String) map.get("isExist"));

		} catch (IOException e) {
			// An IOException is handled the same way as a failed request: the error is reported
			// and the code is treated as not existing.
			errorHandler(dialog);
			return false;
		}
		// The value returned is the one just written to isCheckCode by a successful lookup; the
		// early-return paths leave the field unchanged.
		return isCheckCode;
	}
}
