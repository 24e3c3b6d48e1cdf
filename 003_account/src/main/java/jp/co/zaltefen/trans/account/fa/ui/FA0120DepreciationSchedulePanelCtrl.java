/*
 * Drives the depreciation schedule output screen: it builds its panel, seeds defaults, checks the
 * entered criteria and sends them to a servlet for preview or Excel output. Both button handlers
 * go through outputLedger, which validates input, asks for confirmation, packs the criteria into a
 * FaDepreciationScheduleSearchCondition with an EVENT value and then calls download. The panel
 * field is shared by every method and is set once in the constructor. When faControll is null,
 * init disables both output buttons, so no output can be requested.
 */
package jp.co.zaltefen.trans.account.fa.ui;

import jp.co.zaltefen.trans.account.fa.common.bizui.TFaManagementOptionRangeField;
import jp.co.zaltefen.trans.account.fa.logic.info.FaDepreciationScheduleSearchCondition;
import jp.co.zaltefen.trans.common.client.util.ClientUtil;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 減価償却予定表出力管理のビジネスロジック
 */
public class FA0120DepreciationSchedulePanelCtrl extends FACtrl {

    /** アクセスするserverletのクラス名 */
    private static final String TARGET_SERVLET = "FA0120DepreciationScheduleServlet";

    /** コントロールするPanel */
    private FA0120DepreciationSchedulePanel panel;

    /**
     * 減価償却予定表出力先
     */
    private enum OutputType {
        /**
         * Only used inside this class to choose the "EVENT" value sent to the servlet.
         */
        preview, excel
    };

    /**
     * コンストラクタ
     */
    public FA0120DepreciationSchedulePanelCtrl() {

        // Any exception while building the panel or running init ends in the E00009 error message,
        // so panel may still be null when errorHandler receives it.
        try {
            panel = new FA0120DepreciationSchedulePanel(this);
            init();
        } catch (Exception e) {
            errorHandler(panel, "E00009");
        }

    }

    /**
     * 画面の初期化
     */
    private void init() {

        // Without faControll the screen stays on a warning with both output buttons disabled; the
        // return also skips the default date and radio selection below.
        if (faControll == null) {
            showMessage(panel, "W01119", "C04191");

            panel.btnExcel.setEnabled(false);
            panel.btnPreview.setEnabled(false);
            return;
        }
        // 計上年月日のデフォルト値はFAカレントデイト
        panel.dtDate.setValue(super.getFaCurrentDate());

        // 減価償却明細表を選択
        panel.rdoStatement.setSelected(true);

        // 入力ページ上にプログラム初期化の処理を行う(タブコントーロールNo.最小を持つコンポーネントにフォーカスを当たる)
        panel.dtDate.requestFocus();
    }

    /**
     * プレビュー
     */
    public void btnPreview_Click() {

        try {
            outputLedger(OutputType.preview);
        } catch (Exception e) {
            errorHandler(panel, "E00009");
        }
    }

    /**
     * Excel
     */
    public void btnExcel_Click() {
        try {
            outputLedger(OutputType.excel);
        } catch (Exception e) {
            errorHandler(panel, "E00009");
        }
    }

    /**
     * 償却明細表選択時処理
     */
    public void rdoStatement_Click() {
        panel.chkChargeDep.setEnabled(true);
    }

    /**
     * 勘定科目別合計選択時処理
     */
    public void rdoKbnSum_Click() {
        // The box is cleared before it is disabled because getSearchCondition reads isSelected
        // regardless of enabled state, so a leftover tick would still be sent with the
        // account-total output.
        panel.chkChargeDep.setSelected(false);
        panel.chkChargeDep.setEnabled(false);
    }

    /**
     * @param type プレビュー or Excel
     */
    protected void outputLedger(OutputType type) {
        // Each step returns early on failure, so nothing is added to the send data unless
        // validation and the confirmation both pass.
        try {
            // 検索入力チェック
            if (!isInputRightWhenSearch()) {
                return;
            }

            // If the user declines the confirmation, focus goes back to the date field and nothing
            // is sent.
            if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
                panel.dtDate.requestFocus();
                return;
            }

            // 検索条件を取得する
            super.addSendObject(getSearchCondition());

            if (type == OutputType.preview) {
                // プレビュー
                super.addSendValues("EVENT", "preview");
            } else {
                // Excel
                super.addSendValues("EVENT", "excel");
            }

            // 検索処理を行う
            download(panel, TARGET_SERVLET);

        } catch (Exception e) {
            errorHandler(panel, "E00009");
        }
    }

    /**
     * @return 画面に入力された項目を検証
     */
    private boolean isInputRightWhenSearch() {

        // 【日付チェック】--------------------------------------------------------------------------------
        // 未入力チェック
        if (Util.isNullOrEmpty(panel.dtDate.getValue())) {
            showMessage(panel, "W00009", getWord("C00606"));
            panel.dtDate.requestFocus();
            return false;
        }

        // The date is rejected only when its fiscal year is later than the FA control year; for
        // example, a control year of 5 and a date in year 6 fails, while year 5 or earlier passes.
        int fiscalYear = this.faControll.getFISCALYEAR();
        int nendo = ClientUtil.getFiscalYear(panel.dtDate.getValue());

        if (nendo > fiscalYear) {
            showMessage(panel, "対象年度は当年度以前を指定してください。");
            panel.dtDate.requestFocus();
            return false;
        }

        // 【資産番号入力チェック】-------------------------------------------------------------------------
        // 資産番号
        if (!panel.tFaAssetNoRangeField.isBeginValueSmallerThanEndValue()) {
            super.showMessage(panel, "W00036", "C01105");// C01105：資産番号
            panel.tFaAssetNoRangeField.getBeginField().getAssetNoField().requestFocus();
            return false;
        }

        // 【管理チェック】--------------------------------------------------------------------------------
        // 上から入力必須
        if (!panel.ctrlManagementOptionRangeUnit.isEnteredAtTheTop()) {
            super.showMessage(panel, "上から順に指定してください。");// 上から順に指定してください。
            // Row numbers are 1-based, so focus goes to the first management row's code-type combo
            // box.
            panel.ctrlManagementOptionRangeUnit.getFaManagementOptionRangeFieldAt(1).cmbKnr.requestFocus();
            return false;
        }

        // 区分重複チェック
        int sameIndex = panel.ctrlManagementOptionRangeUnit.getSameKnrSelectedIndex();
        // A result of 0 means no duplicate was found; any other value is the 1-based row whose
        // code type repeats an earlier one, and that row receives focus.
        if (sameIndex != 0) {
            super.showMessage(panel, "管理コードが重複しています。");// 重複しています。
            panel.ctrlManagementOptionRangeUnit.getFaManagementOptionRangeFieldAt(sameIndex).cmbKnr.requestFocus();
            return false;
        }

        // All three management rows are checked in order, and the first row whose start value is
        // above its end value stops the check, with its selected code type shown in the message.
        for (int i = 1; i <= 3; i++) {
            if (!panel.ctrlManagementOptionRangeUnit.isBeginValueSmallerThanEndValueAt(i)) {
                super.showMessage(panel, "W00036", panel.ctrlManagementOptionRangeUnit.getFaManagementOptionRangeFieldAt(i).cmbKnr.getSelectedItemValue());
                panel.ctrlManagementOptionRangeUnit.getFaManagementOptionRangeFieldAt(i).getBeginField().requestFocus();
                return false;
            }
        }

        return true;
    }

    /**
     * @return 検索条件を保持しているオブジェクトを返す
     */
    protected FaDepreciationScheduleSearchCondition getSearchCondition() {
        FaDepreciationScheduleSearchCondition condition = new FaDepreciationScheduleSearchCondition();
        condition.setKaiCode(getLoginUserCompanyCode());// 会社
        condition.setDenDate(panel.dtDate.getValue());// 計上年月日
        condition.setBookNo(panel.ctrlLedger.getSelectedBookNo());// 帳簿番号

        // 資産
        condition.setAssetNoFrom(panel.tFaAssetNoRangeField.getBeginAssetNoValue());// 資産番号【開始】
        condition.setAssetNoTo(panel.tFaAssetNoRangeField.getEndAssetNoValue());// 資産番号【終了】
        condition.setAssetSubNoFrom(panel.tFaAssetNoRangeField.getBeginAssetSubNoValue());// 資産補助番号【開始】
        condition.setAssetSubNoTo(panel.tFaAssetNoRangeField.getEndAssetSubNoValue());// 資産補助番号【終了】

        // 管理コード
        condition.setKnrKbn1(getSelectedKnrKbn(panel.ctrlManagementOptionRangeUnit.getKnrKbnAt(1)));// 管理コード区分1
        condition.setKnrFrom1(panel.ctrlManagementOptionRangeUnit.getBeginValueAt(1));// 管理コード1(開始)
        condition.setKnrTo1(panel.ctrlManagementOptionRangeUnit.getEndValueAt(1));// 管理コード1(終了)
        condition.setKnrKbn2(getSelectedKnrKbn(panel.ctrlManagementOptionRangeUnit.getKnrKbnAt(2)));// 管理コード区分2
        condition.setKnrFrom2(panel.ctrlManagementOptionRangeUnit.getBeginValueAt(2));// 管理コード2(開始)
        condition.setKnrTo2(panel.ctrlManagementOptionRangeUnit.getEndValueAt(2));// 管理コード2(終了)
        condition.setKnrKbn3(getSelectedKnrKbn(panel.ctrlManagementOptionRangeUnit.getKnrKbnAt(3)));// 管理コード区分3
        condition.setKnrFrom3(panel.ctrlManagementOptionRangeUnit.getBeginValueAt(3));// 管理コード3(開始)
        condition.setKnrTo3(panel.ctrlManagementOptionRangeUnit.getEndValueAt(3));// 管理コード3(終了)

        // 出力区分
        if (panel.rdoStatement.isSelected()) {
            condition.setOutputType(FaDepreciationScheduleSearchCondition.DEPR_DETAIL);
        } else {
            condition.setOutputType(FaDepreciationScheduleSearchCondition.DEPR_SUM);
        }

        // The two check box states are sent as they are; the charge-department box is forced off
        // whenever the account-total radio is clicked.
        condition.setChargeDep(panel.chkChargeDep.isSelected());
        condition.setRironBase(panel.chkRiron.isSelected());

        return condition;
    }

    /**
     * 管理コード区分の値を取得
     * 
     * @param knrKbn 選択されている管理コード区分
     * @return 管理コード区分の値
     */
    protected int getSelectedKnrKbn(TFaManagementOptionRangeField.KnrKbn knrKbn) {
        // The value sent is the enum constant's position, so reordering the KnrKbn constants
        // changes the codes the servlet receives.
        return knrKbn.ordinal();
    }

    @Override
    public TPanelBusiness getPanel() {
        // Returns the panel built in the constructor, or null if its construction threw.
        return panel;
    }

}
