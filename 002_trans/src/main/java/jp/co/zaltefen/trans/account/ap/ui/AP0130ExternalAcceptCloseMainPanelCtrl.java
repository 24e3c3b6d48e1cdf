/*
 * Loads a list of records for a closing screen from a servlet and sends one checked record back
 * for execution. The constructor builds the panel and calls initializePanel, which sends an "init"
 * request and turns each result record into a table row with a leading unchecked flag.
 * makingExecution needs exactly one checked row. It posts an "execute" request with that row's
 * first two values and a code pair chosen by the radio buttons, then reloads the list. kaiCode is
 * set during each load and reused by makingExecution, so a load must run before an execution.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import com.klg.jclass.table.TableDataModel;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 外部受入締め処理を扱うコントローラクラス
 */
public class AP0130ExternalAcceptCloseMainPanelCtrl extends TPanelCtrlBase {

    /** 外部受入締めのビュークラス */
    private AP0130ExternalAcceptCloseMainPanel panel;

    /** 自分のプログラムID */
    private static final String PROGRAM_ID = "AP0130";

    /** 会社コード */
    private String kaiCode;

    /**
     * ターゲットサーブレット
     */
    private static final String TARGET_SERVLET = "AP0130ExternalAcceptCloseMainServlet";

    /**
     * コンストラクタ
     */
    public AP0130ExternalAcceptCloseMainPanelCtrl() {
        try {
            // The panel must exist before initializePanel runs, because the request reads its
            // radio buttons.
            panel = new AP0130ExternalAcceptCloseMainPanel(this);
            // 画面表示用初期化処理
            initializePanel("First", false);

            // ボタンコントロール
            setBtnDefault();

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00010");
            // アプリケーションエラーが発生しました。ご確認ください。
        }
    }

    /**
     * 画面を取得します。
     * @return 画面
     */
    public TPanelBusiness getPanel() {
        return panel;
    }

    /**
     * どちらのタイプがチェクされた
     * @return 当ボタンは選択されたら1、違いなら0
     */
    private String RadioIsSelected() {
        // Returns "1" only when rdoOntimePayment is selected; any other state, including no
        // selection, gives "0".
        String kbn = "0";
        if (panel.rdoOntimePayment.isSelected()) {
            kbn = "1";
        }
        return kbn;
    }

    /**
     * 画面表示初期化
     * @param isFirstAcess 
     * "First";
     * "NotFirst";
     * @param isRadioButton 
     * true; 
     * false;
     * 
     */
    protected void initializePanel(String isFirstAcess, boolean isRadioButton) {

        try {
            // 会社コードを取得する
            kaiCode = getLoginUserCompanyCode();

            // リクエストデータ設定
            addSendValues("flag", "init");
            // The company code fetched just above is kept in kaiCode so that makingExecution sends
            // the same value.
            addSendValues("kaiCode", kaiCode);
            addSendValues("kbn", RadioIsSelected());
            addSendValues("prgID", PROGRAM_ID);
            addSendValues("usrID", getLoginUserID());
            addSendValues("firstOrNot", isFirstAcess);

            // サーバーコール
            if (!request(TARGET_SERVLET)) {

                // On a failed request the button is disabled and the table cleared, and then
                // setBtnDefault recomputes the button state from the table.
                lockBtn(false);
                panel.setDataList(new Vector());
                // ボタンコントロール
                setBtnDefault();
                // Error E00011 disables both radio buttons, so kbn can no longer change until the
                // screen is rebuilt.
                if ("E00011".equals(getErrorCode())) {
                    panel.rdoOntimePayment.setEnabled(false);
                    panel.rdoTemporaryPayment.setEnabled(false);
                }
                errorHandler(panel);
                return;
            }
            if (super.getResultList().size() == 0) {

                panel.setDataList(new Vector());

                // ボタンコントロール
                setBtnDefault();

                // データが存在しませんでした。

                if (!isRadioButton && "NotFirst".equals(isFirstAcess)) {
                    return;
                }
                super.showMessage(panel, "W00100", "");

                return;
            }
            Vector<Vector> cells = new Vector<Vector>();

            // データ又、dataSourceのセットは行う
            int i = 0;
            // Each result record is a List of server values, copied into a new Vector table row.
            for (Iterator recordIte = getResultList().iterator(); recordIte.hasNext();) {
                Iterator dataIte = ((List) recordIte.next()).iterator();
                Vector colum = new Vector();
                // 支払に選択するを表示する
                colum.add(new Boolean(false));
                for (int j = 1; dataIte.hasNext(); j++) {

                    // j counts server values from 1, so the second value lands in table column 2
                    // and is parsed as a BigDecimal from a String, then formatted with 0 as the
                    // second argument. A value that is not a number string throws
                    // NumberFormatException, which the IOException handler does not catch.
                    if (j == 2) {
                        // 2:支払金額
                        colum.add(NumberFormatUtil.formatNumber(new BigDecimal((String) dataIte.next()), 0));
                    } else {
                        colum.add(dataIte.next());
                    }
                }
                cells.add(colum);
                i++;
            }
            panel.setDataList(cells);

            // ボタンコントロール
            setBtnDefault();

        } catch (IOException e) {
            // ボタンコントロール
            setBtnDefault();
            // E00009 is reported for communication failures only.
            errorHandler(panel.getParentFrame(), e, "E00009");
            // 通信エラーが発生しました。
        }
    }

    /**
     * ボタンのコントロール
     *
     */
    private void lockBtn(boolean isEnabled) {
        // Only btnExecution is switched; the radio buttons are handled separately.
        panel.btnExecution.setEnabled(isEnabled);

    }

    /**
     * 外部受入り更新
     */
    void makingExecution() {
        try {
            // If the button is disabled, nothing is sent, whatever invoked this method.
            if (!panel.btnExecution.isEnabled()) {
                return;
            }
            // The user's cancel on confirmation Q00011 ends the method before anything is read or
            // sent.
            if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
                return;
            }

            String sihaDate = null;
            String zenNo = null;
            int count = 0;
            TableDataModel modelDetails; // 支払内容
            modelDetails = panel.ssJournal.getDataSource();

            // 支払内容テーブルから選択した支払を取得する
            for (int i = 0; i < modelDetails.getNumRows(); i++) {
                // The component in column 0 of each row is cast to TCheckBox to read its checked
                // state.
                if (((TCheckBox) panel.ssJournal.getComponent(i, 0)).isSelected()) {
                    sihaDate = (String) modelDetails.getTableDataItem(i, 1);
                    zenNo = (String) modelDetails.getTableDataItem(i, 2);
                    count++;
                }
            }
            // No checked row leaves sihaDate null and shows W00215; a checked row with an empty
            // date gives the same message.
            if (Util.isNullOrEmpty(sihaDate)) {
                super.showMessage(panel.getParentFrame(), "W00215");

                return;
            }

            // With two or more checked rows W00141 is shown, so a request is only sent for exactly
            // one row.
            if (1 < count) {
                super.showMessage(panel.getParentFrame(), "W00141");
                return;
            }

            String sihaKbnZen = null;
            String sihaKbnCnt = null;

            // 当ボタンは選択されている
            if (panel.rdoTemporaryPayment.isSelected()) {
                sihaKbnZen = "00";
                sihaKbnCnt = "GRN";
            } else {// 違い

                sihaKbnZen = "10";
                sihaKbnCnt = "GTJ";
            }

            // リクエストデータ設定
            addSendValues("flag", "execute");
            addSendValues("kaiCode", kaiCode);
            addSendValues("sihaDate", Util.avoidNull(sihaDate));
            addSendValues("zenNo", Util.avoidNull(zenNo));
            addSendValues("sihaKbnZen", Util.avoidNull(sihaKbnZen));
            addSendValues("sihaKbnCnt", Util.avoidNull(sihaKbnCnt));
            addSendValues("prgID", PROGRAM_ID);
            addSendValues("usrID", getLoginUserID());

            // サーバーコール
            if (!request(TARGET_SERVLET)) {

                errorHandler(panel);
                return;
            }

            // A successful execute reloads the list as "NotFirst" and then reports I00013.
            initializePanel("NotFirst", false);

            // I00013=登録を完了しました。
            super.showMessage(panel.getParentFrame(), "I00013");
        } catch (IOException e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
            // 通信エラーが発生しました。
        }
    }

    /**
     * ボタンのコントロール
     *
     */
    void setBtnDefault() {
        // データが存在しない場合、ボタンができなくなる
        boolean isDisabled = panel.ssJournal.getCurrentRow() == -999 || panel.ssJournal.getDataSource().getNumRows() == 0;
        // isDisabled is true exactly when the button must be disabled: when the current row reads
        // -999 or the table has no rows. In every other case the button is enabled.
        lockBtn(!isDisabled);

    }

}
