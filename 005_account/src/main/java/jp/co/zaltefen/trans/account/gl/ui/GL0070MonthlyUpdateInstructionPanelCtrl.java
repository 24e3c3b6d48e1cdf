/*
 * Controller for the monthly update instruction screen. On construction it builds its panel and
 * sends a synchronous request with flag "initialize" to load the current close date and settlement
 * level into the panel's two fields. The execute action asks for confirmation, then sends the same
 * company, program and user values with flag "Execute" through an asynchronous request. Its
 * listener either shows the message the server returned or reloads both fields from the reply and
 * reports completion. Each path reads the reply through getResult only after its request has
 * finished.
 */
package jp.co.zaltefen.trans.account.gl.ui;

import java.util.Map;

import jp.co.zaltefen.trans.common.client.TAsyncListener;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 月次更新指示のコントローラー
 */
public class GL0070MonthlyUpdateInstructionPanelCtrl extends TPanelCtrlBase {

    /** 自画面のパネル */
    protected GL0070MonthlyUpdateInstructionPanel panel;

    /** クライアントのプログラムID */
    protected static final String PROGRAM_ID = "GL0070";

    /** クライアントのリクエスト先 */
    protected static final String TARGET_SERVLET = "GL0070MonthlyUpdateInstructionServlet";

    /**
     * コンストラクター
     */
    public GL0070MonthlyUpdateInstructionPanelCtrl() {
        try {

            // The panel is created before initialization because initialization writes the loaded
            // values into the panel's fields.
            panel = new GL0070MonthlyUpdateInstructionPanel(this);
            initialization();

        } catch (Exception e) {

            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 画面上の構成部品群を提供します。
     * 
     * @return パネル
     */
    public TPanelBusiness getPanel() {
        return panel;
    }

    /**
     * 画面初期条件設定
     */
    protected void initialization() {

        try {
            super.addSendValues("KAI_CODE", this.getLoginUserCompanyCode());
            super.addSendValues("PRG_ID", PROGRAM_ID);
            super.addSendValues("USR_ID", this.getLoginUserID());
            super.addSendValues("FLAG", "initialize");

            // When the initial request fails, the whole screen is disabled, so the execute button
            // cannot be used while no close date or level has been loaded.
            if (!request(TARGET_SERVLET)) {
                errorHandler(panel);
                setEnabledAll(false);
                return;
            }

            Map mapData = getResult();

            // An empty reply leaves both fields as they are. Each value passes through
            // Util.avoidNull before it is converted or shown.
            if (!mapData.isEmpty()) {
                String strSimYearMon = Util.avoidNull(mapData.get("closeDate"));

                String strKsnKbn = Util.avoidNull(mapData.get("simKsnKbn"));

                panel.dtTighteningYears.setValue(DateUtil.toYMDDate(strSimYearMon));

                panel.numSettlementLevel.setValue(strKsnKbn);
            }

        } catch (Exception e) {

            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 画面上の全てのコンポーネントの使用可否を設定する
     * 
     * @param enabled
     */
    protected void setEnabledAll(boolean enabled) {

        // Swing does not pass setEnabled from a container to its children, so each input and the
        // execute button are switched one by one as well as the panel.
        panel.setEnabled(enabled);

        panel.dtTighteningYears.setEnabled(enabled);

        panel.numSettlementLevel.setEnabled(enabled);

        panel.btnExecution.setEnabled(enabled);
    }

    /**
     * 実行ボタンやイベント
     */
    protected void execution() {

        // If the user declines, the method returns before any send values are added, so nothing is
        // queued for the server.
        if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
            // 「実行しますか？」
            return;
        }

        super.addSendValues("KAI_CODE", this.getLoginUserCompanyCode());
        super.addSendValues("PRG_ID", PROGRAM_ID);
        super.addSendValues("USR_ID", this.getLoginUserID());
        super.addSendValues("FLAG", "Execute");
        // requestAsync returns at once. after() runs when the reply arrives, and getResult inside
        // it reads that reply.
        requestAsync(TARGET_SERVLET, new TAsyncListener() {

            public void after(boolean isSuccess) {
                try {
                    if (!isSuccess) {
                        errorHandler();
                        return;
                    }

                    Map mapData = getResult();

                    if (!mapData.isEmpty()) {
                        String strGetMessages = Util.avoidNull(mapData.get("MESSAGE"));

                        // A non-empty MESSAGE is shown in place of the normal result, and the
                        // fields are then left unchanged. Only an empty MESSAGE refreshes the
                        // close date and level and shows I00013.
                        if (!Util.isNullOrEmpty(strGetMessages)) {
                            showMessage(panel.getParentFrame(), strGetMessages);
                        } else {

                            String strSimYearMon = Util.avoidNull(mapData.get("closeDate"));

                            String strKsnKbn = Util.avoidNull(mapData.get("simKsnKbn"));

                            panel.dtTighteningYears.setValue(DateUtil.toYMDDate(strSimYearMon));

                            panel.numSettlementLevel.setValue(strKsnKbn);

                            showMessage(panel.getParentFrame(), "I00013");
                        }

                    }

                } catch (Exception e) {

                    errorHandler(panel.getParentFrame(), e, "E00009");
                }
            }
        });

    }

}
