/*
 * Controls a screen that checks at startup whether its ssJournal table has rows, showing I00051
 * and disabling preview and Excel when it has none. Both buttons require a ticked row and then a
 * confirmation. They then queue a lowercase "flag", the program ID and the table's date and code
 * lists, and call the download overload that takes no parameter map.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;

/**
 * 海外送金依頼書画面コントロール<BR>
 */
public class AP0432AbroadRemittanceReqPanelCtrl extends TPanelCtrlBase {

    /** パネル */
    private AP0432AbroadRemittanceReqPanel panel;

    /** プログラムID */
    private static final String PROGRAM_ID = "AP0432";

    /** サーブレット名 */
    private static final String TARGET_SERVLET = "AP0432AbroadRemittanceReqServlet";

    /**
     * コンストラクタ<BR>
     * <BR>
     */
    public AP0432AbroadRemittanceReqPanelCtrl() {
        try {
            panel = new AP0432AbroadRemittanceReqPanel(this);
            doInit();
        } catch (Exception e) {
            errorHandler(panel, e, "E00010");
        }
    }

    /**
     * パネル<BR>
     * 
     * @return パネルを戻す
     */
    public TPanelBusiness getPanel() {
        return panel;
    }

    /**
     * 初期化処理<BR>
     * <BR>
     * 一覧にデータがない場合はメッセージを表示し、<BR>
     * プレビュー・Excelボタンを操作不可にする。
     */
    private void doInit() {
        // Only the row count is checked; no server request is made at startup.
        if (panel.ssJournal.getDataSource().getNumRows() < 1) {
            showMessage(panel, "I00051");
            panel.btnPreview.setEnabled(false);
            panel.btnExcel.setEnabled(false);
        }
    }

    /**
     * プレビューボタン押下<BR>
     * <BR>
     * 選択確認後、一覧の伝票日付・コードリストをサーブレットに送る <BR>
     */
    void doPreview() {
        try {
            // 選択可否を確認
            if (!isSelected()) {
                return;
            }
            // 実行確認ﾀﾞｲｱﾛｸﾞを表示
            if (!showConfirmMessage(panel, "Q00011")) {
                return;
            }
            // The values are queued immediately before download(panel, TARGET_SERVLET) because
            // this overload receives no map; the flag key here is lowercase "flag".
            super.addSendValues("flag", "preview");
            super.addSendValues("PrgId", PROGRAM_ID);
            super.addSendObject("DenDateList", panel.ssJournal.getDenDateList());
            super.addSendObject("UtkCodeList", panel.ssJournal.getUtkCodeList());
            download(panel, TARGET_SERVLET);
        } catch (Exception e) {
            errorHandler(panel, e);
        }
    }

    /**
     * Excelボタン押下<BR>
     * <BR>
     * 選択確認後、一覧の伝票日付・コードリストをサーブレットに送る <BR>
     */
    void doExcel() {
        try {
            // 選択可否を確認
            if (!isSelected()) {
                return;
            }
            // 実行確認ﾀﾞｲｱﾛｸﾞを表示
            if (!showConfirmMessage(panel, "Q00011")) {
                return;
            }

            // Identical to doPreview except that the queued flag is "excel".
            super.addSendValues("flag", "excel");
            super.addSendValues("PrgId", PROGRAM_ID);
            super.addSendObject("DenDateList", panel.ssJournal.getDenDateList());
            super.addSendObject("UtkCodeList", panel.ssJournal.getUtkCodeList());
            download(panel, TARGET_SERVLET);

        } catch (Exception e) {
            errorHandler(panel, e);
        }
    }

    /**
     * 選択可否を確認する。<BR>
     * 
     * @return true:1件以上選択 false:未選択
     */
    boolean isSelected() {
        // Both the result and any message shown for an empty selection come from the table's own
        // check, which receives the panel.
        return panel.ssJournal.isSelected(panel);
    }

}
