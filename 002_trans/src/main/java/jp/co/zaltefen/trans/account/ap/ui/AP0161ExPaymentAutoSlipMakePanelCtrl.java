/*
 * Controls the external payment automatic slip screen. Construction first asks the servlet for the
 * program lock; a refused lock installs an empty five-column table, shows W00239 and disables the
 * execute button, and an empty table also leaves the button disabled. Execution requires exactly
 * one checked receipt row, builds a PaymentParam from it and the login information, posts it with
 * the execute flag, then reports completion and refreshes the table.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

import jp.co.zaltefen.trans.account.ap.logic.journal.payment.PaymentParam;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.info.TUserInfo;

/**
 * 外部支払自動伝票作成画面コントローラ
 */
public class AP0161ExPaymentAutoSlipMakePanelCtrl extends TPanelCtrlBase {

    /**
     * 自サーブレットのID
     */
    protected static final String TARGET_SERVLET = "AP0161ExPaymentAutoSlipMakeServlet";

    /**
     * 自プログラムのID
     */
    protected static final String PROGRAM_ID = "AP0161";

    /**
     * 画面
     */
    protected AP0161ExPaymentAutoSlipMakePanel panel;

    /**
     * コンストラクタ
     */
    public AP0161ExPaymentAutoSlipMakePanelCtrl() {

        try {
            this.panel = new AP0161ExPaymentAutoSlipMakePanel(this);

            initCtrl();

        } catch (Exception e) {
            // エラー処理
            errorHandler(panel.getParentFrame(), e);
        }

    }

    /**
     *  初期化
     * @throws IOException
     */
    protected void initCtrl() throws IOException {

        // When the lock is refused, the button is disabled and the data check is skipped.
        if (!islockProgram()) {
            panel.btnExecution.setEnabled(false);
            return;
        }

        // データがない場合、実行ボタンを非活性とする
        if (panel.ukeTbl.getDataSource() == null || panel.ukeTbl.getDataSource().getNumRows() == 0) {
            // アクティブを無しにする
            panel.btnExecution.setEnabled(false);

        }
    }

    /**
     * 実行
     */
    protected void doExecute() {

        try {

            if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) { // 〜を実行してもいいですか？
                return;
            }

            // Receipt numbers of all checked rows are gathered, but execution continues only when
            // exactly one was found.
            List<String> ukeNoList = new LinkedList<String>();

            int count = 0;
            // テーブルデータ
            TableDataModel modelDetails = panel.ukeTbl.getDataSource();

            for (int i = 0; i < modelDetails.getNumRows(); i++) {
                // Column 0 of each row is expected to hold a TCheckBox component.
                boolean isCheck = ((TCheckBox) panel.ukeTbl.getComponent(i, 0)).isSelected();
                if (isCheck) {
                    // 受付NO
                    ukeNoList.add(modelDetails.getTableDataItem(i, 1).toString());
                    count++;
                }
            }

            // Zero checked rows gives W00215 and several give W00141.
            if (count <= 0) {
                // データが選ばれていない場合
                super.showMessage(panel.getParentFrame(), "W00215");
                return;
            } else if (1 < count) {
                // 一つだけ選別することが出来ます
                super.showMessage(panel.getParentFrame(), "W00141");
                return;
            }

            // Department, employee, user and base currency come from the client login singleton.
            TUserInfo info = TClientLoginInfo.getInstance();
            PaymentParam param = new PaymentParam();
            param.setKaiCode(getLoginUserCompanyCode());
            // 受付NO
            param.setUkeNo(ukeNoList.get(0));
            // 振込
            param.setFbDateDiv(PaymentParam.VALUE_NOT_NULL);
            // 振替
            param.setAutDateDiv(PaymentParam.VALUE_NULL);
            // 送付 \再振
            param.setGsFbDateDiv(PaymentParam.VALUE_NOT_NULL);
            // 自社
            param.setLikeSihaID("G");
            param.setDeptCode(info.getDepartmentCode());
            param.setPrgCode(PROGRAM_ID);
            param.setEmpCode(info.getEmployerCode());
            param.setUsrCode(info.getUserCode());
            param.setBaseCurCode(info.getCompanyInfo().getBaseCurrencyCode());

            // フラグ
            addSendValues("flag", "execute");
            // The whole PaymentParam is sent as one object alongside the flag.
            addSendObject(param);

            // サーブレット通信
            if (!request(TARGET_SERVLET)) {
                // エラー処理
                errorHandler(panel);
                return;
            }

            // 実行結果出力
            super.showMessage(panel.getParentFrame(), "I00013");

            // 画面の再表示
            refreshPanel();

        } catch (IOException ex) {
            errorHandler(panel, ex);
        }
    }

    /**
     * パネル再表示
     */
    protected void refreshPanel() {

        panel.ukeTbl.refresh();

        // データがない場合、実行ボタンを非活性とする
        if (panel.ukeTbl.getDataSource() == null || panel.ukeTbl.getDataSource().getNumRows() == 0) {
            panel.btnExecution.setEnabled(false);
        }
    }

    /**
     * 自プログラムが排他処理されている
     * @return true:排他なし false:排他中
     * @throws IOException
     */
    private boolean islockProgram() throws IOException {

        // フラグ
        addSendValues("flag", "programLock");
        // プログラム
        addSendValues("programId", PROGRAM_ID);

        // サーブレット通信
        if (!request(TARGET_SERVLET)) {
            // エラー処理
            errorHandler(panel);
        }

        // A false result means another session holds the lock; an empty five-column data source
        // replaces the table's contents so no rows can be selected.
        if (getResultBoolean() == false) {

            // 排他時に、データがない場合、スプレットを初期化
            JCVectorDataSource ds = new JCVectorDataSource();
            ds.setNumColumns(5);
            ds.setNumRows(0);
            panel.ukeTbl.setDataSource(ds);

            // 排他中メッセージ
            showMessage(panel, "W00239");
            return false;
        }
        return true;
    }

    public TPanelBusiness getPanel() {
        return panel;
    }

}
