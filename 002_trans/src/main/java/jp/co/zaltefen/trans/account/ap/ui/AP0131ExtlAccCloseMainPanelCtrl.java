/*
 * Runs a screen that lists rows of AcceptData fetched from AP0131ExtlAccCloseMainServlet and sends
 * the checked rows back for processing. The constructor fills the division combo and then calls
 * initializePanel, which loads the first list and enables the controls only when rows come back.
 * The search and execute buttons on the panel call searchAcceptList and makingExecution. Both go
 * through searchList, which builds a PaymentParam from the filter widgets and the kaiCode field
 * set during initialization. getOutPutData turns each record into a table row and keeps the record
 * itself in column 6, so makingExecution can read it back from the checked rows.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import com.klg.jclass.table.TableDataModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import jp.co.zaltefen.trans.account.ap.entity.AcceptData;
import jp.co.zaltefen.trans.account.ap.logic.journal.payment.PaymentParam;
import jp.co.zaltefen.trans.account.define.PaymentDivision;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 外貨決済_管理クラス
 */
public class AP0131ExtlAccCloseMainPanelCtrl extends TPanelCtrlBase {

    /** ビジネス */
    protected AP0131ExtlAccCloseMainPanel panel;

    /** (プログラムID) */
    protected static final String PROGRAM_ID = "AP0131";
    
    /** 支払区分 (00) */
    protected static final String SIHATEMP_KBN = "00";

    /** 支払区分 (10) */
    protected static final String SIHAONT_KBN = "10";

    /** 会社コード */
    protected String kaiCode;

    /** 支払区分 */
    protected String sihaKbn;

    /** (AP0131ExtlAccCloseMainServlet) */
    protected static final String TARGET_SERVLET = "AP0131ExtlAccCloseMainServlet";

    /**
     * Constractor
     */
    public AP0131ExtlAccCloseMainPanelCtrl() {
        // Any exception raised while building the panel or loading the first list is reported
        // under message E00010.
        try {
            panel = new AP0131ExtlAccCloseMainPanel(this);

            // The blank first entry matches neither localized word in searchList, so choosing it
            // sends a null division, meaning no division filter.
            panel.ctrlPaymentDivision.getComboBox().addTextValueItem("", "");
            panel.ctrlPaymentDivision.getComboBox().addTextValueItem(SIHATEMP_KBN, getWord("C00555"));
            panel.ctrlPaymentDivision.getComboBox().addTextValueItem(SIHAONT_KBN, getWord("C00380"));

            // 画面の初期化
            initializePanel();

        } catch (Exception e) {
            errorHandler(panel, e, "E00010");
        }
    }

    /**
     * パネルを取得します。
     * 
     * @return 自動作成パネル
     */
    @Override
    public TPanelBusiness getPanel() {
        return panel;
    }

    /**
     * 画面初期化
     */
    protected void initializePanel() {
        try {
            // 会社コードの取得
            kaiCode = getLoginUserCompanyCode();
            // チェック・初期用パラメータ設定
            PaymentParam param = new PaymentParam();
            // kaiCode stays in the field because searchList sends the same company code on every
            // later search.
            param.setKaiCode(kaiCode);

            // The server tells this first request apart by the flag value "init". The reply is
            // read through getResultObject.
            addSendValues("flag", "init");
            addSendValues("prgID", PROGRAM_ID);
            addSendObject(param);

            // 通信
            if (!request(TARGET_SERVLET)) {
                // After a failed request the controls stay disabled, so the user cannot search or
                // execute.
                lockPanel(false);
                errorHandler(panel);
                return;
            }

            List<AcceptData> list = (List<AcceptData>) getResultObject();

            if (list == null || list.size() == 0) {
                // An empty first result also disables the controls. Only a non-empty initial list
                // turns them on.
                lockPanel(false);
                super.showMessage(panel, "I00051");
                return;
            }

            lockPanel(true);
            // TableDataModelへデータを設定
            panel.setDataList(getOutPutData(list));

        } catch (Exception e) {
            errorHandler(panel, e, "E00009");
        }
    }

    /**
     * 
     * @param isEnabled true:有効、false:無効
     */
    protected void lockPanel(boolean isEnabled) {
        // Switches the execute and search buttons and all four filter inputs together. The table
        // itself is not touched.
        panel.btnExecution.setEnabled(isEnabled);
        panel.btnSearch.setEnabled(isEnabled);
        panel.ctrlBankAccount.setEnabled(isEnabled);
        panel.ctrlPaymentMethod.setEnabled(isEnabled);
        panel.ctrlPaymentDivision.getComboBox().setEnabled(isEnabled);
        panel.dtPaymentDate.setEnabled(isEnabled);
    }

    /**
     * 【精算仕訳】ボタンクリック動作
     */
    protected void makingExecution() {
        try {
            // (ボタンが非活性なら){処理しない}
            if (!panel.btnExecution.isEnabled()) {
                // Returns at once while the execute button is disabled, for example after
                // initialization found no rows.
                return;
            }

            // 前行精算日
            Date sihaOldDate = null;
            // フラッグ
            boolean flag = false;
            // 精算日
            Date sihaDate = null;

            // テーブルの結果を取得
            TableDataModel modelDetails = panel.ssDataList.getDataSource();
            // 明細用リスト
            List<AcceptData> paraList = new ArrayList<AcceptData>();

            // Every checked row (checkbox in column 0) must have a settlement date, and all of
            // them must share one date. The first checked row sets the reference date. For
            // example, if the first checked row has date D and a later one has a different date,
            // the loop stops with I00059 and nothing is sent.
            for (int i = 0; i < modelDetails.getNumRows(); i++) {
                // 選択チェック
                if (((TCheckBox) panel.ssDataList.getComponent(i, 0)).isSelected()) {
                    AcceptData exPay = (AcceptData) modelDetails.getTableDataItem(i, 6);
                    // 残高精算日
                    sihaDate = exPay.getZAN_SIHA_DATE();
                    // 精算日が存在しない場合
                    if (Util.isNullOrEmpty(sihaDate)) {
                        super.showMessage(panel, "I00043");
                        return;
                    }
                    if (!flag) {
                        sihaOldDate = sihaDate;
                        flag = true;
                    } else {
                        // 精算日に差異がある場合
                        if (!sihaOldDate.equals(sihaDate)) {
                            super.showMessage(panel, "I00059");
                            return;
                        }
                    }
                    // 選択された明細
                    exPay = (AcceptData) modelDetails.getTableDataItem(i, 6);
                    paraList.add(exPay);
                }
            }

            // 選択された明細がない場合
            if (Util.isNullOrEmpty(sihaDate)) {
                // sihaDate can only still be null here when no row was checked, because a checked
                // row with no date has already returned with I00043.
                super.showMessage(panel, "I00043");
                return;
            }

            // 確認メッセージ
            if (!showConfirmMessage(panel, "Q00011")) {
                return;
            }
            // The date is sent as a YMD string, followed by the list of checked records.
            addSendValues("flag", "execute");
            // 選択された精算日
            addSendValues("sihaDate", DateUtil.toYMDString(sihaDate));
            // 明細データ
            addSendDtoList(paraList);

            // 通信
            if (!request(TARGET_SERVLET)) {
                // When the request fails, the table is left as it is and is not refreshed.
                errorHandler(panel);
                return;
            }
            // 完了メッセージ
            super.showMessage(panel, "I00013");
            // 最新のデータを表示
            List<AcceptData> list = searchList();
            // The refresh reuses the current filter values. An empty result just clears the table
            // with no message, unlike searchAcceptList.
            if (list == null || list.size() == 0) {
                // DATAをセット
                panel.setDataList(new Vector<Vector>());
                return;
            }
            // DATAを初期化
            panel.setDataList(getOutPutData(list));
        } catch (Exception e) {
            errorHandler(panel, e, "E00009");
        }
    }

    /**
     * 検索
     * 
     * @return 検索結果リスト
     */
    protected List<AcceptData> searchList() {
        try {
            // 支払区分
            if (getWord("C00555").equals(panel.ctrlPaymentDivision.getComboBox().getSelectedItem())) {
                // The division is matched by comparing the selected item with the localized words,
                // so the stored code is "00" or "10". Any other selection, including blank, gives
                // null.
                sihaKbn = SIHATEMP_KBN;
            } else if (getWord("C00380").equals(panel.ctrlPaymentDivision.getComboBox().getSelectedItem())) {
                sihaKbn = SIHAONT_KBN;
            } else {
                sihaKbn = null;
            }
            // チェック・初期用パラメータ設定
            PaymentParam param = new PaymentParam();
            param.setKaiCode(kaiCode);
            param.setSihaDate(DateUtil.toYMDString(panel.dtPaymentDate.getValue()));
            // avoidNull is applied to the method and bank account values before they go into the
            // parameter.
            param.setHohCode(Util.avoidNull(panel.ctrlPaymentMethod.getValue()));
            param.setCbkCode(Util.avoidNull(panel.ctrlBankAccount.getValue()));
            param.setSihaKbn(sihaKbn);
            addSendObject(param);

            addSendValues("flag", "searchData");
            // 通信
            if (!request(TARGET_SERVLET)) {
                errorHandler(panel);
            }
            // 検索結果リスト
            return (List<AcceptData>) getResultObject();
        } catch (Exception e) {
            errorHandler(panel, e, "E00009");
            // Callers treat null the same as an empty list.
            return null;
        }
    }

    /**
     * 検索していただき、最新のデータを表示
     */
    protected void searchAcceptList() {

        // 検索
        List<AcceptData> list = searchList();
        // Unlike the refresh after execution, an empty search result shows I00051 before the table
        // is cleared.
        if (list == null || list.size() == 0) {
            // メッセージ報錯
            super.showMessage(panel, "I00051");
            // DATAを初期化
            panel.setDataList(new Vector<Vector>());
            return;
        }
        // DATAを初期化
        panel.setDataList(getOutPutData(list));
    }

    /**
     * データを取得
     * 
     * @param recordData 検索データ一覧
     * @return table格納データ
     */
    protected Vector<Vector> getOutPutData(List<AcceptData> recordData) {
        // Each record becomes one seven-element row. Column 0 holds an empty placeholder that the
        // panel replaces with a checkbox, columns 1 to 5 hold display text, and column 6 holds the
        // AcceptData object itself.
        Vector<Vector> cells = new Vector<Vector>();
        for (int row = 0; row < recordData.size(); row++) {
            AcceptData dataIte = recordData.get(row);
            Vector<Object> colum = new Vector<Object>();
            // CheckBoxはFalseに設定
            colum.add(0, "");
            // 残高精算日
            colum.add(1, DateUtil.toYMDString(dataIte.getZAN_SIHA_DATE()));
            // 支払方法名称
            colum.add(2, Util.avoidNull(dataIte.getHOH_HOH_NAME()));
            // 銀行名称
            colum.add(3, Util.avoidNull(dataIte.getBNK_NAME()));
            // 支払区分
            colum.add(4, getWord(PaymentDivision.get(dataIte.getZAN_SIHA_KBN()).getWordID()));
            // 件数
            colum.add(5, Util.avoidNull(NumberFormatUtil.formatNumber(dataIte.getZAN_COUNT())));
            // 明細内容
            colum.add(6, dataIte);
            cells.add(row, colum);
        }
        return cells;
    }
}
