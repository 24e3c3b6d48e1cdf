/*
 * Office master list screen built on the shared code-range list panel. The constructor hands the
 * superclass a heading message ID, the key name "officeCode", the eight column heading IDs and the
 * words the controller resolves for them. Every list action the superclass calls (new, search,
 * edit, copy, delete, list output, lookup on focus loss, search dialog, button reset) is passed
 * straight to the controller, with no logic here.
 */
package jp.co.zaltefen.trans.agency.hb.ui;

import jp.co.zaltefen.trans.common.gui.TButtonField;

/**
 * 事業所マスタ一覧画面
 */
public class HB0120OfficeMasterListPanel extends HbCodeRangeListPanel {

    private static final long serialVersionUID = 1L;

    /** 一覧の列の見出し */
    private static final String[] CLABEL = { "C00580", "C00581", "C00210", "C00582", "C00698", "C00724", "C00055", "C00261" };

    /** コントローラ */
    private final HB0120OfficeMasterListPanelCtrl ctrl;

    /**
     * コンストラクター
     * 
     * @param ctrl コントローラ
     */
    HB0120OfficeMasterListPanel(HB0120OfficeMasterListPanelCtrl ctrl) {
        // The parameter is used rather than the field, because the field cannot be set before the
        // superclass constructor runs. The column labels and the word list come from the same
        // CLABEL array, so they line up column by column.
        super("C00580", "officeCode", CLABEL, ctrl.getWordList(CLABEL));
        this.ctrl = ctrl;
    }

    @Override
    void doNew() {
        ctrl.insert();
    }

    @Override
    void doSearch() {
        ctrl.search();
    }

    @Override
    void doEdit() {
        ctrl.update();
    }

    @Override
    void doCopy() {
        ctrl.copy();
    }

    @Override
    void doDelete() {
        ctrl.delete();
    }

    @Override
    void doListOutput() {
        ctrl.outptExcel();
    }

    /**
     * Returns the controller's result unchanged.
     */
    @Override
    boolean lostFocus(TButtonField bfield, String bfieldName) {
        return ctrl.lostFocus(bfield, bfieldName);
    }

    @Override
    void searchDialog(TButtonField bfield, String buttonName) {
        ctrl.searchDialog(bfield, buttonName);
    }

    @Override
    void setBtnDefault() {
        ctrl.setBtnDefault();
    }
}
