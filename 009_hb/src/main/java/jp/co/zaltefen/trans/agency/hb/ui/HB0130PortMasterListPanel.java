/*
 * Port master list screen, in the same form as the office list. It passes the heading ID "C00584",
 * the key name "portCode" and its own eight column heading IDs, with the controller's words for
 * them, to the shared code-range list superclass. Each overridden action only calls the matching
 * controller method.
 */
package jp.co.zaltefen.trans.agency.hb.ui;

import jp.co.zaltefen.trans.common.gui.TButtonField;

/**
 * 港マスタ一覧画面
 */
public class HB0130PortMasterListPanel extends HbCodeRangeListPanel {

    private static final long serialVersionUID = 1L;

    /** 一覧の列の見出し */
    private static final String[] CLABEL = { "C00584", "C00585", "C00586", "C00587", "C00580", "C00210", "C00055", "C00261" };

    /** コントローラ */
    private final HB0130PortMasterListPanelCtrl ctrl;

    /**
     * コンストラクター
     * 
     * @param ctrl コントローラ
     */
    HB0130PortMasterListPanel(HB0130PortMasterListPanelCtrl ctrl) {
        // The words are looked up from the constructor parameter, because the final field is
        // assigned only after super returns.
        super("C00584", "portCode", CLABEL, ctrl.getWordList(CLABEL));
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

    @Override
    boolean lostFocus(TButtonField bfield, String bfieldName) {
        // The controller's answer is returned to the caller without change.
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
