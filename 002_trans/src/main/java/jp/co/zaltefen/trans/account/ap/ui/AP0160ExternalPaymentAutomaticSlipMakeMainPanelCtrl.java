/*
 * Controls the domestic-transfer automatic slip screen. initializePanel() asks the servlet for
 * pending records and turns each into a table row of an unchecked flag, receipt number, payment
 * date and a category label. doExecute() requires exactly one checked row, maps its label back to
 * a page code, sends receipt number, date and code as an HTML-escaped condition, then reloads the
 * list. A reload after execution passes init=false, which suppresses the "no data" warning the
 * first load shows.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 国内振込自動伝票作成入力画面
 */
public class AP0160ExternalPaymentAutomaticSlipMakeMainPanelCtrl extends TPanelCtrlBase {

    /**
     * 自サーブレットのID
     */
    private static final String TARGET_SERVLET = "AP0160ExternalPaymentAutomaticSlipMakeMainServlet";

    /**
     * 自プログラムのID
     */
    private static final String PROGRAM_ID = "AP0160";

    private AP0160ExternalPaymentAutomaticSlipMakeMainPanel panel;

    /**
     * The company code is read again on every load and execute, so it tracks the current login.
     */
    private String kaiCode;

    /**データソース*/
    JCVectorDataSource ds = new JCVectorDataSource();

    /**国内振込自動伝票作成入力 */
    public AP0160ExternalPaymentAutomaticSlipMakeMainPanelCtrl() {
        try {
            // The panel is built first, so the initial load can fill its table.
            panel = new AP0160ExternalPaymentAutomaticSlipMakeMainPanel(this);
            // 初期化
            initializePanel(true);

        } catch (Exception e) {
            // エラー処理
            errorHandler(panel.getParentFrame(), e, "E00010");
        }

    }

    protected void initializePanel(boolean isFirstTime) {
        try {
            kaiCode = getLoginUserCompanyCode();

            // 送信パラメータを設定
            // フラグ
            super.addSendValues("flag", "init");
            // 会社コード
            super.addSendValues("strKaiCode", kaiCode);
            // プログラムＩＤ
            super.addSendValues("strPrgId", "AP0160");
            super.addSendValues("strUsrId", getLoginUserID());

            // 初期化
            if (isFirstTime) {
                // The init flag tells the servlet whether this is the first load or a reload after
                // execution.
                super.addSendValues("init", "true");
            } else {
                super.addSendValues("init", "false");
            }

            // 　サーブレット通信
            if (!request(TARGET_SERVLET)) {
                // ボタンを非活性とする。
                lockBtn(false);
                // リストをクリアする
                panel.setDataList(new Vector());
                // エラー処理
                errorHandler(panel);
                return;
            }
            // 振込予定日データリスト対象取得
            Vector<Vector> cells = new Vector<Vector>();

            // With no records the empty list is still applied, clearing any rows from before; the
            // W00100 warning appears only on the first load.
            if (getResultList().size() == 0) {
                // ボタン非活性
                lockBtn(false);
                // 画面に表示
                panel.setDataList(cells);

                if (isFirstTime) {
                    // 指定した条件に該当するデータが見つかりません
                    showMessage(panel, "W00100", "");
                }

                return;
            }

            // 一覧にセット
            Iterator recordIte = getResultList().iterator();
            int i = 0;
            while (recordIte.hasNext()) {
                List dataIte = (List) recordIte.next();
                Vector<Object> colum = new Vector<Object>();
                // Column 0 starts unchecked; the visible checkbox is a separate component that
                // setDataList() adds.
                colum.add(new Boolean(false));
                // Record index 1 holds the receipt number and index 4 the payment date, with nulls
                // passed through Util.avoidNull.
                colum.add(Util.avoidNull(dataIte.get(1)));
                colum.add(Util.avoidNull(dataIte.get(4)));
                // ページ区分
                if ("GRN".equals(Util.avoidNull(dataIte.get(2)))) {
                    // 画面ラベルリソースＡＰ０１６０ＧＲＮ取得
                    colum.add(getWord("C10330"));
                } else {
                    // 画面ラベルリソースＡＰ０１６０ＧＴＪ取得
                    colum.add(getWord("C10331"));
                }
                cells.add(colum);
                i++;

            }
            // 画面に表示
            panel.setDataList(cells);

            // ボタン表示設定
            setBtnDefault();

        } catch (IOException e) {
            // エラー処理
            errorHandler(panel.getParentFrame(), e, "E00009");
        }

    }

    /**
     * 実行
     */
    public void doExecute() {
        try {

            if (!panel.btnExecution.isEnabled()) {
                return;
            }

            if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
                return;
            }

            // condition holds the receipt number, the date and the page code. It is overwritten
            // for each checked row, but it is only sent when exactly one row is checked.
            String[] condition = new String[3];
            int count = 0;
            TableDataModel modelDetails = panel.ssJournal.getDataSource();
            // ページ区分
            String strGre = getWord("C10330");
            // ページ区分
            String apstrGtj = getWord("C10331");

            for (int i = 0; i < modelDetails.getNumRows(); i++) {
                // Column 0 of each row must hold a TCheckBox, as setDataList() places it.
                if (((TCheckBox) panel.ssJournal.getComponent(i, 0)).isSelected()) {
                    // 受付NO
                    condition[0] = (String) modelDetails.getTableDataItem(i, 1);
                    // 支払予定日
                    condition[1] = (String) modelDetails.getTableDataItem(i, 2);

                    // The page code comes from the displayed label. A row loaded with "GRN" shows
                    // C10330's word and sends "00", and any other row sends "10".
                    if (strGre.equals(modelDetails.getTableDataItem(i, 3))) {
                        // ページ区分00
                        condition[2] = "00";
                    }
                    if (apstrGtj.equals(modelDetails.getTableDataItem(i, 3))) {
                        // ページ区分10
                        condition[2] = "10";
                    }
                    count++;
                }
            }
            // Zero checked rows shows W00215 and more than one shows W00141; nothing is sent in
            // either case.
            if (count <= 0) {
                // データが選択されていない
                super.showMessage(panel.getParentFrame(), "W00215");
                return;
            } else if (1 < count) {
                // 複数選択されている
                super.showMessage(panel.getParentFrame(), "W00141");
                return;
            } else {
                kaiCode = getLoginUserCompanyCode();
                // ユーザＩＤ
                String strUsrId = Util.avoidNull(getLoginUserID());
                // パラメータ
                Map<String, Object> paraMap = new TreeMap<String, Object>();
                // フラグ
                paraMap.put("flag", "execute");
                // プログラムＩＤ
                paraMap.put("strPrgId", PROGRAM_ID);
                // 条件

                paraMap.put("Condition", StringUtil.toHTMLEscapeString(condition));
                // ユーザＩＤ
                paraMap.put("strUsrId", strUsrId);
                // 会社
                paraMap.put("strKaiCode", kaiCode);

                // Parameters go in a TreeMap, so their keys are ordered alphabetically.
                super.addSendValues(paraMap);
                // サーブレット通信
                if (false == request(TARGET_SERVLET)) {
                    // エラー処理
                    errorHandler(panel.getParentFrame(), getErrorMessage());
                    return;
                }
                // 画面を再表示
                initializePanel(false);
                // 実行完了
                super.showMessage(panel.getParentFrame(), "I00013");

                return;
            }

        } catch (Exception e) {
            // エラー
            errorHandler(panel.getParentFrame(), e, "W00083");
        }
    }

    public TPanelBusiness getPanel() {
        return panel;
    }

    /**
     * ボタン設定
     * @param isEnabled true:活性 false:非活性
     */
    private void lockBtn(boolean isEnabled) {
        // 実行ボタンの活性を設定
        panel.btnExecution.setEnabled(isEnabled);
    }

    /**
     * ボタン初期化設定
     */
    private void setBtnDefault() {
        // スプレットにデータがない場合ボタンを非活性とする
        boolean isDisabled = (panel.ssJournal.getCurrentRow() == -999 || panel.ssJournal.getDataSource().getNumRows() == 0);
        // ボタン設定
        lockBtn(!isDisabled);
    }
}
