/*
 * Controls the foreign-currency evaluation journal creation panel, which shows a slip date and an
 * update status read from the servlet and lets the user run creation. Construction builds the
 * panel and refreshes it under a wait cursor, then sends an initialize request; if that fails, the
 * inputs and the Execute button are disabled. Refresh turns Execute off, fetches data with flag
 * find, maps the status code to a display word, and turns Execute back on only for code "1" or a
 * code other than "2" to "4". Execute maps the shown word back to a code, sends it with the slip
 * date asynchronously, shows the returned message and refreshes.
 */
package jp.co.zaltefen.trans.account.gl.ui;

import java.awt.Cursor;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import jp.co.zaltefen.trans.common.client.TAsyncListener;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 外貨評価仕訳作成指示コントローラークラス
 */
public class GL0410ForeignEvaluationSlipMakingInstructionPanelCtrl extends TPanelCtrlBase {

    /**
     * Sent as prgId with initialize and execute, but not with find.
     */
    private static final String PROGRAM_ID = "GL0410";

    private static final String TARGET_SERVLET = "GL0410ForeignEvaluationSlipMakingInstructionServlet";

    /** 外貨評価仕訳作成指示パネル */
    protected GL0410ForeignEvaluationSlipMakingInstructionPanel panel = null;

    /**
     * コンストラクタ
     */
    public GL0410ForeignEvaluationSlipMakingInstructionPanelCtrl() {
        try {
            panel = new GL0410ForeignEvaluationSlipMakingInstructionPanel(this);
            panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            // 画面をリフレッシュ
            initPanel();
            // Restores the default cursor once the first refresh has filled the panel.
            panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            // 初期化
            initialization();
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00010");
        }
    }

    /**
     * 初期化処理
     */
    protected void initialization() {
        try {
            // リクエストパラメータの設定
            super.addSendValues("flag", "initialize");
            super.addSendValues("prgId", PROGRAM_ID);

            // サーブレットのリクエスト
            if (request(TARGET_SERVLET)) {
                return;
            } else {
                // エラーメッセージを表示
                errorHandler(panel);
                // After a failed initialize the panel stays disabled; nothing shown here enables
                // it again.
                setEnabledAll(false);
                return;
            }
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * コンポーネントの制御を行います。
     * 
     * @param b true:入力可/false:入力不可
     */
    protected void setEnabledAll(boolean b) {
        panel.setEnabled(b);
        panel.dtSlipDate.setEnabled(b);
        panel.ctrlUpdateDivision.setEnabled(b);
        panel.btnExecution.setEnabled(b);
    }

    /**
     * @return the panel
     */
    public TPanelBusiness getPanel() {
        return panel;
    }

    /**
     * 画面リフレッシュ
     */
    protected void initPanel() {
        // 画面をリフレッシュ
        reflesh();

        // ボタンにフォーカスをセット
        panel.btnExecution.grabFocus();
    }

    /**
     * 実行ボタンをクリック
     */
    protected void execute() {
        // Nothing is sent unless the user confirms Q00011.
        if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
            return;
        }

        // DateのFomat
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        // flag
        String strFlag = "execute";
        // 伝票日付
        String strDtSlipDate = sdf.format(panel.dtSlipDate.getValue());
        // 更新区分
        String strUpdKbn = panel.ctrlUpdateDivision.getValue();

        // Reverses the mapping in reflesh: the C01258 word becomes "1" and the C01749 word becomes
        // "0". Any other word, such as those shown for codes "2" to "4", is sent as the word
        // itself.
        if (MessageUtil.getWord(getLoginLanguage(), "C01258").equals(strUpdKbn)) {
            strUpdKbn = "1";
        } else if (MessageUtil.getWord(getLoginLanguage(), "C01749").equals(strUpdKbn)) {
            strUpdKbn = "0";
        }

        // リクエストパラメータの設定
        addSendValues("flag", strFlag);
        addSendValues("prgId", PROGRAM_ID);
        addSendValues("denDate", strDtSlipDate);
        addSendValues("updKbn", strUpdKbn);

        // When the request ends, the listener shows the message value from the result and then
        // refreshes the panel.
        requestAsync(TARGET_SERVLET, new TAsyncListener() {

            public void after(boolean isSuccess) {

                // エラーが発生した場合
                if (!isSuccess) {
                    errorHandler();
                }

                Map<String, String> mapData = getResult();
                showMessage(mapData.get("message"));

                // 画面リフレッシュ
                reflesh();
            }

        });
    }

    /**
     * 画面リフレッシュ
     */
    protected void reflesh() {
        try {
            // Execute is turned off first and back on below only for the allowed codes, so an
            // exception during the lookup leaves it off.
            lockBtn();

            Map mapData = getData();
            // 伝票日付
            Date dtSlipDate = DateUtil.toYMDDate(Util.avoidNull(mapData.get("denDate")));
            // 更新区分
            String strUpdKbn = Util.avoidNull(mapData.get("updKbn"));

            // For example, "1" shows the C01258 word with Execute on, "3" shows C01168 with
            // Execute off, and an empty or unknown code shows C01749 with Execute on.
            if ("1".equals(strUpdKbn)) {
                strUpdKbn = MessageUtil.getWord(getLoginLanguage(), "C01258");

                unlockBtn();
            } else if ("2".equals(strUpdKbn)) {
                strUpdKbn = MessageUtil.getWord(getLoginLanguage(), "C01750");
            } else if ("3".equals(strUpdKbn)) {
                strUpdKbn = MessageUtil.getWord(getLoginLanguage(), "C01168");
            } else if ("4".equals(strUpdKbn)) {
                strUpdKbn = MessageUtil.getWord(getLoginLanguage(), "C00169");
            } else {
                strUpdKbn = MessageUtil.getWord(getLoginLanguage(), "C01749");

                unlockBtn();
            }
            
            panel.ctrlUpdateDivision.setValue(strUpdKbn);
            panel.dtSlipDate.setValue(dtSlipDate);

            // ボタンにフォーカスをセット
            panel.btnExecution.grabFocus();
        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * パネル情報を取得します。
     * 
     * @return データ一覧
     * @throws IOException
     */
    protected Map getData() throws IOException {
        // Flag
        String strFlag = "find";

        // リクエストパラメータの設定
        super.addSendValues("flag", strFlag);

        // サーブレットのリクエスト
        if (!request(TARGET_SERVLET)) {
            errorHandler(panel);
        }

        // reflesh reads the keys denDate and updKbn from this map.
        return getResult();
    }

    /**
     * 実行ボタンをOFFにする。
     */
    protected void lockBtn() {
        panel.btnExecution.setEnabled(false);
    }

    /**
     * 実行ボタンを開く
     */
    protected void unlockBtn() {
        panel.btnExecution.setEnabled(true);
    }
}
