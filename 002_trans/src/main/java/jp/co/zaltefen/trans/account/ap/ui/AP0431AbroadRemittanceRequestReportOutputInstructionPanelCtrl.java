/*
 * Controls a screen whose ssJournal table is checked for rows as soon as the panel is created; if
 * there are none, it shows I00051 and disables preview and Excel. Both buttons first require a
 * ticked row and then a confirmation. transferServer then queues the table's date and code lists
 * as objects and downloads the result for the flag, sending the program ID with it.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import com.klg.jclass.table.TableDataModel;

import java.util.HashMap;
import java.util.Map;

import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;

/**
 * 海外送金依頼書出力指示画面コントロール<BR>
 */
public class AP0431AbroadRemittanceRequestReportOutputInstructionPanelCtrl extends TPanelCtrlBase {

    /** パネル */
    private AP0431AbroadRemittanceRequestReportOutputInstructionPanel panel;

    /** プログラムID */
    private static final String PROGRAM_ID = "AP0431";

    /** サーブレット名 */
    private static final String TARGET_SERVLET = "AP0431AbroadRemittanceRequestServlet";

    /**
     * コンストラクタ<BR>
     * <BR>
     */
    public AP0431AbroadRemittanceRequestReportOutputInstructionPanelCtrl() {
        try {
            panel = new AP0431AbroadRemittanceRequestReportOutputInstructionPanel(this);
            // doInit runs straight after the panel is created and only reads the table's row
            // count; it makes no server request.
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
            transferServer("preview");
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
            transferServer("excel");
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
        // チェックボックスを抽出
        TableDataModel model = panel.ssJournal.getDataSource();
        boolean status = false;
        // As in the other screens, column 0 of every row must hold a TCheckBox. When none is
        // ticked, I00043 is shown and false is returned.
        for (int nomRow = 0; nomRow < model.getNumRows(); nomRow++) {
            status = ((TCheckBox) this.panel.ssJournal.getComponent(nomRow, 0)).isSelected();
            if (status) {
                break;
            }
        }

        // チェックボックスが選択されない場合を判断
        if (!status) {
            super.showMessage(panel, "I00043");
        }
        return status;
    }

    /**
     * 引数とってサーブレット呼び出し<BR>
     * 
     * @param argFlag flag文字列
     */
    private void transferServer(String argFlag) {

        Map<String, Object> paraMap = new HashMap<String, Object>();
        paraMap.put("Flag", argFlag);
        paraMap.put("PrgId", PROGRAM_ID);

        // The date and code lists come from the table itself rather than from a column scan. They
        // are queued through addSendObject, separately from paraMap, before download is called.
        super.addSendObject("DenDateList", panel.ssJournal.getDenDateList());
        super.addSendObject("UtkCodeList", panel.ssJournal.getUtkCodeList());
        // The shown callers only pass "preview" or "excel"; any other flag would only queue the
        // map.
        if ("excel".equals(argFlag) || "preview".equals(argFlag)) {
            download(panel, TARGET_SERVLET, paraMap);
        } else {
            super.addSendValues(paraMap);
        }

    }

}
