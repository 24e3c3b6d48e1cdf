/*
 * Runs the fixed-asset ledger output screen. It builds its FA0100LedgerPanel and presets default
 * inputs. On a preview or Excel click it checks the inputs, asks for confirmation, and sends a
 * FaLedgerSearchCondition and an EVENT value to FA0100LedgerServlet through download. Both click
 * handlers go through outputLedger, which stops at the first failed check after a message and a
 * focus move. Every entry point catches Exception and reports it with message E00009.
 */
package jp.co.zaltefen.trans.account.fa.ui;

import jp.co.zaltefen.trans.account.fa.common.bizui.TFaManagementOptionRangeField;
import jp.co.zaltefen.trans.account.fa.logic.info.FaLedgerSearchCondition;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.Util;

public class FA0100LedgerPanelCtrl extends FACtrl {
    private FA0100LedgerPanel panel;
    /**
     * Both output types call this one servlet; only the EVENT value sent with the request tells
     * them apart.
     */
    private static final String TARGET_SERVLET = "FA0100LedgerServlet";
    /**
     * The constant names are never sent; outputLedger maps each one to its own literal EVENT
     * string.
     */
    private static enum OutputType {
        preview, excel;
    }

    public FA0100LedgerPanelCtrl() {
        try {
            panel = new FA0100LedgerPanel(this);
            // init needs the panel to exist already, because it reads and sets the panel's fields.
            init();
        } catch (Exception ex) {
            errorHandler(panel, "E00009");
        }
    }

    /**
     * 画面を初期化します。
     */
    private void init() {
        // Without faControll the screen stays open, but both output buttons are disabled and no
        // defaults are set, so outputLedger can't be reached from those buttons.
        if (super.faControll == null) {
            showMessage(panel, "W01119", "C04191");
            panel.btnExcel.setEnabled(false);
            panel.btnPreview.setEnabled(false);
            return;
        }
        // Defaults are the date from getFaCurrentDate, detail output and all increase/decrease.
        // Every processing-type checkbox starts ticked, so the at-least-one check passes until the
        // user clears them.
        panel.dtDate.setValue(super.getFaCurrentDate());
        panel.rdoStatement.setSelected(true);
        panel.rdoAll.setSelected(true);
        panel.chkContinue.setSelected(true);
        panel.chkGet.setSelected(true);
        panel.chkMove.setSelected(true);
        panel.chkExcluding.setSelected(true);
        panel.chkImpairment.setSelected(true);
        panel.dtDate.requestFocus();
    }

    /**
     * プレビューボタン（Click）処理
     */
    public void btnPreview_Click() {
        try {
            outputLedger(OutputType.preview);
        } catch (Exception ex) {
            errorHandler(panel, "E00009");
        }
    }

    /**
     * EXCELボタン（Click）処理
     */
    public void btnExcel_Click() {
        try {
            outputLedger(OutputType.excel);
        } catch (Exception ex) {
            errorHandler(panel, "E00009");
        }
    }

    /**
     * 帳簿の出力
     * 
     * @param type
     */
    protected void outputLedger(OutputType type) {
        try {
            if (!isInputRightWhenSearch()) {
                return;
            }
            // Cancelling the confirmation sends nothing and puts focus back on the date field.
            if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
                panel.dtDate.requestFocus();
                return;
            }

            // 検索条件値をサーバーに渡す
            super.addSendObject(getSearchCondition());

            // ボタン押下種別の設定
            if (type == OutputType.preview) {
                // The condition object is queued before the EVENT value, and download below sends
                // both together.
                super.addSendValues("EVENT", "preview");
            } else {
                super.addSendValues("EVENT", "excel");
            }

            // サーバ処理の呼び出し
            download(panel, TARGET_SERVLET);

        } catch (Exception ex) {
            errorHandler(panel, "E00009");
        }
    }

    /**
     * 検索条件チェック
     * 
     * @return boolean true:OK false:NG
     */
    private boolean isInputRightWhenSearch() {
        // Checks run in this order and the first failure wins: date present, asset-number range
        // ordered, management rows filled from the top, no duplicate management code, each
        // management range ordered, at least one processing type.
        if (Util.isNullOrEmpty(panel.dtDate.getValue())) {
            showMessage(panel, "W00009", getWord("C00606"));
            panel.dtDate.requestFocus();
            return false;
        }

        if (!panel.tFaAssetNoRangeField.isBeginValueSmallerThanEndValue()) {
            super.showMessage(panel, "W00036", "C01105");
            panel.tFaAssetNoRangeField.getBeginField().getAssetNoField().requestFocus();
            return false;
        }

        // On failure, focus always goes to the first row's combo, whichever row is out of order.
        if (!panel.ctrlManagementOptionRangeUnit.isEnteredAtTheTop()) {
            super.showMessage(panel, "上から順に指定してください。");
            panel.ctrlManagementOptionRangeUnit.getFaManagementOptionRangeFieldAt(1).cmbKnr.requestFocus();
            return false;
        }
        // A result of 0 means no duplicate. Any other value is used as the 1-based row to focus;
        // for example, 3 focuses the third row's combo.
        int sameIndex = panel.ctrlManagementOptionRangeUnit.getSameKnrSelectedIndex();
        if (sameIndex != 0) {
            super.showMessage(panel, "管理コードが重複しています。");
            panel.ctrlManagementOptionRangeUnit.getFaManagementOptionRangeFieldAt(sameIndex).cmbKnr.requestFocus();
            return false;
        }
        // Rows are numbered 1 to 3. The warning names the management code selected in the failing
        // row, and focus moves to that row's begin field.
        for (int i = 1; i <= 3; i++) {
            if (!panel.ctrlManagementOptionRangeUnit.isBeginValueSmallerThanEndValueAt(i)) {
                super.showMessage(panel, "W00036", panel.ctrlManagementOptionRangeUnit.getFaManagementOptionRangeFieldAt(i).cmbKnr.getSelectedItemValue());
                panel.ctrlManagementOptionRangeUnit.getFaManagementOptionRangeFieldAt(i).getBeginField().requestFocus();
                return false;
            }
        }

        // One ticked checkbox is enough; chkRiron is not part of this check.
        if (!(panel.chkContinue.isSelected() || panel.chkGet.isSelected() || panel.chkMove.isSelected() || panel.chkExcluding.isSelected() || panel.chkImpairment.isSelected())) {
            super.showMessage(panel, "処理区分を選択してください。");
            panel.chkContinue.requestFocus();
            return false;
        }

        return true;
    }

    /**
     * 帳簿を出力する為の検索条件を返します。
     * 
     * @return 帳簿検索条件
     */
    protected FaLedgerSearchCondition getSearchCondition() {

        // Every value is read from the panel when this is called, so nothing carries over between
        // clicks.
        FaLedgerSearchCondition condition = new FaLedgerSearchCondition();

        // 会社コード
        condition.setKaiCode(super.getLoginUserCompanyCode());
        // 伝票日付
        condition.setDenDate(panel.dtDate.getValue());
        // 帳簿
        condition.setBookNo(panel.ctrlLedger.getSelectedBookNo());
        // 資産番号(From)
        condition.setAssetNoFrom(panel.tFaAssetNoRangeField.getBeginAssetNoValue());
        // 資産番号(To)
        condition.setAssetNoTo(panel.tFaAssetNoRangeField.getEndAssetNoValue());
        // 資産枝番(From)
        condition.setAssetSubNoFrom(panel.tFaAssetNoRangeField.getBeginAssetSubNoValue());
        // 資産枝番(To)
        condition.setAssetSubNoTo(panel.tFaAssetNoRangeField.getEndAssetSubNoValue());

        // 管理区分
        // 管理１区分
        condition.setKnrKbn1(getSelectedKnrKbn(panel.ctrlManagementOptionRangeUnit.getKnrKbnAt(1)));
        // 管理範囲(From)１
        condition.setKnrFrom1(panel.ctrlManagementOptionRangeUnit.getBeginValueAt(1));
        // 管理範囲(To)１
        condition.setKnrTo1(panel.ctrlManagementOptionRangeUnit.getEndValueAt(1));

        // 管理区分
        // 管理２区分
        condition.setKnrKbn2(getSelectedKnrKbn(panel.ctrlManagementOptionRangeUnit.getKnrKbnAt(2)));
        // 管理範囲(From)２
        condition.setKnrFrom2(panel.ctrlManagementOptionRangeUnit.getBeginValueAt(2));
        // 管理範囲(To)２
        condition.setKnrTo2(panel.ctrlManagementOptionRangeUnit.getEndValueAt(2));

        // 管理区分
        // 管理３区分
        condition.setKnrKbn3(getSelectedKnrKbn(panel.ctrlManagementOptionRangeUnit.getKnrKbnAt(3)));
        // 管理範囲(From)３
        condition.setKnrFrom3(panel.ctrlManagementOptionRangeUnit.getBeginValueAt(3));
        // 管理範囲(To)３
        condition.setKnrTo3(panel.ctrlManagementOptionRangeUnit.getEndValueAt(3));

        // 出力種別
        if (panel.rdoStatement.isSelected()) {
            // With the detail radio selected the output type is LEDGER_DETAIL; in any other state,
            // including no selection, it is LEDGER_SUM.
            condition.setOutputType(FaLedgerSearchCondition.LEDGER_DETAIL);
        } else {
            condition.setOutputType(FaLedgerSearchCondition.LEDGER_SUM);
        }
        // 増減
        if (panel.rdoAll.isSelected()) {
            // If none of the four radios is selected, setIncDec is never called and the condition
            // keeps whatever default it was built with.
            condition.setIncDec(FaLedgerSearchCondition.INC_DEC_ALL);
        } else if (panel.rdoExisting.isSelected()) {
            condition.setIncDec(FaLedgerSearchCondition.INC_DEC_NONE);
        } else if (panel.rdoAdd.isSelected()) {
            condition.setIncDec(FaLedgerSearchCondition.INC_DEC_INC);
        } else if (panel.rdoDecline.isSelected()) {
            condition.setIncDec(FaLedgerSearchCondition.INC_DEC_DEC);
        }
        // 処理区分
        condition.setOngoing(panel.chkContinue.isSelected());
        condition.setAcq(panel.chkGet.isSelected());
        condition.setMove(panel.chkMove.isSelected());
        condition.setRemove(panel.chkExcluding.isSelected());
        condition.setImpair(panel.chkImpairment.isSelected());
        // The theoretical-value flag is sent as read, but init does not preset it.
        condition.setRironBase(panel.chkRiron.isSelected());

        return condition;
    }

    /**
     * 選択したコードから該当する値を取得
     * 
     * @param knrKbn
     * @return 管理区分の序数
     */
    protected int getSelectedKnrKbn(TFaManagementOptionRangeField.KnrKbn knrKbn) {
        // The value sent is the enum's declaration position, so the first KnrKbn constant sends 0.
        // Reordering that enum changes what the server receives. A null argument throws
        // NullPointerException.
        return knrKbn.ordinal();
    }

    /**
     * Returns the panel built in the constructor.
     */
    public TPanelBusiness getPanel() {
        return panel;
    }

}
