/*
 * Checks that the three management option combos of a TOptionLoanManagementField do not share a
 * selection. checkItem counts how many of the three combos have the given index selected and
 * reports a clash once two of them do. The counters msgCount and isNotFirst persist between calls.
 */
package jp.co.zaltefen.trans.account.lm.bizui.ctrl;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.account.lm.bizui.TOptionLoanManagementField;
import jp.co.zaltefen.trans.common.client.TAppletClientBase;

public class TOptionLoanManagementFieldCtrl extends TAppletClientBase{

    private TOptionLoanManagementField field;

    /**
     * インスタンス化時に必要な情報をもたらす。
     */
    public TOptionLoanManagementFieldCtrl(TOptionLoanManagementField itemField) {
        this.field = itemField;
    }

    /** メッセージ用カウント */
    private int msgCount = 0;

    private boolean isNotFirst;

    /**
     * コンボボックスのチェックを行う
     *
     * @param selectItem
     *            選択項目
     * @return 項目の重複が無ければtrue
     */
    public boolean checkItem(int selectItem) {

        // Index 0 is never checked and always passes.
        if (selectItem != 0) {
            List<Integer> indexList = new ArrayList<Integer>(3);
            indexList.add(field.getTmanagementOption1().comboManagemetList
                    .getSelectedIndex());
            indexList.add(field.getTmanagementOption2().comboManagemetList
                    .getSelectedIndex());
            indexList.add(field.getTmanagementOption3().comboManagemetList
                    .getSelectedIndex());

            int overlapCount = 0;

            // 2回以上選択アイテムリストに存在したらfalse
            for (Integer index : indexList) {
                // This compares the combo's selected index, not its item value. For example,
                // selectItem 2 with indexes [2, 2, 0] reaches a count of 2 at the second combo and
                // returns false.
                if (index == selectItem) {
                    if (isNotFirst) {
                        overlapCount++;
                    } else {
                        overlapCount++;
                        isNotFirst = true;
                    }
                }

                if (overlapCount == 2) {
                    // Warning W00236 appears only on every second clash detected, and msgCount and
                    // isNotFirst are reset only then; both branches return false.
                    msgCount++;
                    if (msgCount == 2) {
                        // 重複メッセージを表示
                        showMessage(field, "W00236");
                        msgCount = 0;
                        isNotFirst = false;
                        return false;
                    }
                    return false;
                }

            }
        }
        return true;
    }
}
