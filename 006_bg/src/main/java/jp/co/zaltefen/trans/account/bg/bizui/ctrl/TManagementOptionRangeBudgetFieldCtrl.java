/*
 * Keeps one key radio button consistent with three management option combo boxes, where index 0
 * counts as nothing chosen. checkItem is called with the group number of the combo that changed:
 * 1, 2, or any other value for group 3. When a combo is set to a real item, its radio is enabled
 * if the field allows key radios, and it is selected if no other combo is in use. When a combo is
 * reset to index 0, it passes its selection to the next used group in cyclic order, or clears the
 * selection, and then disables its radio.
 */
package jp.co.zaltefen.trans.account.bg.bizui.ctrl;

import jp.co.zaltefen.trans.account.bg.bizui.TManagementOptionRangeBudgetField;
import jp.co.zaltefen.trans.common.client.TAppletClientBase;

/**
 * ラジオボタンのコントローラー
 */
public class TManagementOptionRangeBudgetFieldCtrl extends TAppletClientBase {

	/** オプションリストボックス */
	private TManagementOptionRangeBudgetField field;

	/**
	 * ロジック
	 * @param itemField
	 */
	public TManagementOptionRangeBudgetFieldCtrl(TManagementOptionRangeBudgetField itemField) {

		field = itemField;
	}

	/**
	 * チェック処理.
	 * @param grp
	 */
	public void checkItem(int grp) {

		// Any group number other than 1 or 2 is handled as group 3.
		if (grp == 1) {

			if (field.getTmanagementOption1().comboManagemetList.getSelectedIndex() != 0) {

				// When isRdoKeyEnable is false, nothing changes for a combo that has a selection.
				if (field.isRdoKeyEnable) {
					field.getTmanagementOption1().rdoKey.setEnabled(true);

					// The radio is auto-selected only when the other two combos are at index 0, so
					// an existing key choice elsewhere is kept.
					if ((field.getTmanagementOption2().comboManagemetList.getSelectedIndex() == 0)
						&& (field.getTmanagementOption3().comboManagemetList.getSelectedIndex() == 0)) {

						field.getTmanagementOption1().rdoKey.setSelected(true);
					}
				}
			} else {

				// 代替コンポを選択状態にする
				if (field.getTmanagementOption1().rdoKey.isSelected()) {

					// The hand-off order is cyclic: group 1 passes to 2 then 3, group 2 to 3 then
					// 1, and group 3 to 1 then 2.
					if (field.getTmanagementOption2().comboManagemetList.getSelectedIndex() != 0) {

						field.getTmanagementOption2().rdoKey.setSelected(true);
					} else if (field.getTmanagementOption3().comboManagemetList.getSelectedIndex() != 0) {

						field.getTmanagementOption3().rdoKey.setSelected(true);
					} else {

						// The button is removed from its ButtonGroup before setSelected(false) and
						// re-added afterwards, because a ButtonGroup ignores deselecting its
						// selected button that way.
						field.getBtngrpOption().remove(field.getTmanagementOption1().rdoKey);
						field.getTmanagementOption1().rdoKey.setSelected(false);
						field.getBtngrpOption().add(field.getTmanagementOption1().rdoKey);
					}
				}
				// The radio is disabled after any hand-off, whether or not it was selected.
				field.getTmanagementOption1().rdoKey.setEnabled(false);
			}
		} else if (grp == 2) {

			if (field.getTmanagementOption2().comboManagemetList.getSelectedIndex() != 0) {

				if (field.isRdoKeyEnable) {
					field.getTmanagementOption2().rdoKey.setEnabled(true);

					if ((field.getTmanagementOption3().comboManagemetList.getSelectedIndex() == 0)
						&& (field.getTmanagementOption1().comboManagemetList.getSelectedIndex() == 0)) {

						field.getTmanagementOption2().rdoKey.setSelected(true);
					}
				}
			} else {
				// 代替コンポを選択状態にする
				if (field.getTmanagementOption2().rdoKey.isSelected()) {

					if (field.getTmanagementOption3().comboManagemetList.getSelectedIndex() != 0) {

						field.getTmanagementOption3().rdoKey.setSelected(true);
					} else if (field.getTmanagementOption1().comboManagemetList.getSelectedIndex() != 0) {

						field.getTmanagementOption1().rdoKey.setSelected(true);
					} else {

						field.getBtngrpOption().remove(field.getTmanagementOption2().rdoKey);
						field.getTmanagementOption2().rdoKey.setSelected(false);
						field.getBtngrpOption().add(field.getTmanagementOption2().rdoKey);
					}
				}
				field.getTmanagementOption2().rdoKey.setEnabled(false);
			}
		} else {

			if (field.getTmanagementOption3().comboManagemetList.getSelectedIndex() != 0) {

				if (field.isRdoKeyEnable) {
					field.getTmanagementOption3().rdoKey.setEnabled(true);

					if ((field.getTmanagementOption1().comboManagemetList.getSelectedIndex() == 0)
						&& (field.getTmanagementOption2().comboManagemetList.getSelectedIndex() == 0)) {

						field.getTmanagementOption3().rdoKey.setSelected(true);
					}
				}
			} else {
				// 代替コンポを選択状態にする
				if (field.getTmanagementOption3().rdoKey.isSelected()) {

					if (field.getTmanagementOption1().comboManagemetList.getSelectedIndex() != 0) {

						field.getTmanagementOption1().rdoKey.setSelected(true);
					} else if (field.getTmanagementOption2().comboManagemetList.getSelectedIndex() != 0) {

						field.getTmanagementOption2().rdoKey.setSelected(true);
					} else {

						field.getBtngrpOption().remove(field.getTmanagementOption3().rdoKey);
						field.getTmanagementOption3().rdoKey.setSelected(false);
						field.getBtngrpOption().add(field.getTmanagementOption3().rdoKey);
					}
				}
				field.getTmanagementOption3().rdoKey.setEnabled(false);
			}
		}
	}
}
