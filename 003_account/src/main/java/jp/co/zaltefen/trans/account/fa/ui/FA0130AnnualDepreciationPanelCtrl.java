/*
 * Drives the annual depreciation report screen: it builds its panel, sets defaults from the
 * inherited fixed-asset control, and sends report requests to the server. Preview and Excel both
 * go through outputYearDepr, which checks the input, asks for confirmation, adds the search
 * condition object and an EVENT value, and then calls download. The send object and EVENT value
 * must be added before download is called. The panel field and the inherited faControll are shared
 * by every step, and the year check reads faControll without testing it for null.
 */
package jp.co.zaltefen.trans.account.fa.ui;

import jp.co.zaltefen.trans.account.fa.common.bizui.TFaManagementOptionRangeField;
import jp.co.zaltefen.trans.account.fa.logic.info.FaAnnualDepreciationSearchCondition;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * <br>Program  : (FA0130)年度減価償却 コントローラ
 */
public class FA0130AnnualDepreciationPanelCtrl extends FACtrl {

    /**
     * サーブレット名
     */
    private static final String TARGET_SERVLET = "FA0130AnnualDepreciationServlet";

    /**
     * 年度減価償却一覧用パネル
     */
    private FA0130AnnualDepreciationPanel panel;

    /**
     * 出力パターンEnum
     */
    private enum OutputType {
        /** プレビュー */
        preview,

        /** エクセル */
        excel
    }

    /**
     * コンストラクタ.
     */
    public FA0130AnnualDepreciationPanelCtrl() {
        // The panel receives this controller so that its buttons can call back into it. init runs
        // only after the panel exists, because it writes to the panel's fields.
        try {
            panel = new FA0130AnnualDepreciationPanel(this);
            init();
        } catch (Exception e) {
            errorHandler(panel, "E00009");
        }
    }

    /**
     * 初期化
     */
    private void init() {
        // 固定資産コントロール未設定時は出力不可
        if (faControll == null) {
            // With no fixed-asset control, a warning is shown and both output buttons are
            // disabled. The method returns before the date is filled, so no later step can reach
            // the unguarded faControll read in the year check.
            showMessage(panel, "W01119", "C04191");
            panel.btnExcel.setEnabled(false);
            panel.btnPreview.setEnabled(false);
            return;
        }

        // 当年度の1月1日
        panel.dtDate.setValue(DateUtil.getDate(faControll.getFISCALYEAR(), 1, 1));

        // 出力帳票選択用ボタングループ
        panel.rdoStatement.setSelected(true);

        // 年月日にフォカース
        panel.dtDate.requestFocus();

    }

    /**
     * プレビュー
     */
    public void doPreview() {
        // doPreview and doExcel differ only in the OutputType they pass, so both follow the same
        // path.
        try {
            outputYearDepr(OutputType.preview);
        } catch (Exception e) {
            errorHandler(panel, "E00009");
        }
    }

    /**
     * EXCEL出力
     */
    public void doExcel() {
        try {
            outputYearDepr(OutputType.excel);
        } catch (Exception e) {
            errorHandler(panel, "E00009");
        }
    }

    /**
     * 年度減価償却帳出力メソッド
     * @param type
     */
    protected void outputYearDepr(OutputType type) {

        // The order matters: validate, confirm, add the send data, then download. Nothing is sent
        // if any check fails or the user declines.
        try {

            // ******************入力チェック*******************
            if (!isInputRightWhenSearch()) {
                // The validation method has already shown its message and moved focus, so this
                // just stops.
                return;
            }

            // 最終確認
            if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
                // When the user cancels, focus returns to the date and nothing is queued for
                // sending.
                panel.dtDate.requestFocus();
                return;
            }

            // ******************サーバ送信*******************

            // DTO
            super.addSendObject(getSearchCondition());

            // 処理名を設定
            if (type == OutputType.preview) {
                // The EVENT value tells the servlet which output to produce. Any type other than
                // preview is sent as "excel".
                super.addSendValues("EVENT", "preview");
            } else {
                super.addSendValues("EVENT", "excel");
            }

            // 帳票発行処理
            download(panel, TARGET_SERVLET);
        } catch (Exception e) {
            errorHandler(panel, "E00009");
        }
    }

    /**
     * 条件サーチ時入力チェック
     * @return True:ok false:ng
     */
    private boolean isInputRightWhenSearch() {

        // 対象年度未入力
        if (Util.isNullOrEmpty(panel.dtDate.getValue())) {

            // The empty check must come first, because the year parse below would fail on an empty
            // date.
            showMessage(panel, "W00009", getWord("C10305"));

            panel.dtDate.requestFocus();
            return false;
        }

        // 対象年度が当年度より後の場合
        int fiscalYear = faControll.getFISCALYEAR();
        // Only the year part of the chosen date is compared. With fiscal year Y, any date in year
        // Y or earlier passes, and a date in Y+1 is rejected.
        int objYear = Integer.parseInt(DateUtil.toYString(panel.dtDate.getValue()));
        if (objYear > fiscalYear) {

            showMessage(panel, "対象年度は当年度以前を指定してください。");

            panel.dtDate.requestFocus();
            return false;
        }

        // FROMがTOより大きい場合

        if (!panel.tFaAssetNoRangeField.isBeginValueSmallerThanEndValue()) {

            // The asset number range is rejected when its start is greater than its end, and focus
            // moves to the start asset number.
            super.showMessage(panel, "W00036", "C01105");

            panel.tFaAssetNoRangeField.getBeginField().getAssetNoField().requestFocus();
            return false;

        }

        // 管理コードが上から順に指定されていない場合
        if (!panel.ctrlManagementOptionRangeUnit.isEnteredAtTheTop()) {

            super.showMessage(panel, "上から順に指定してください。");

            // Management code rows must be filled from the top down. Focus goes to the first row's
            // combo box.
            panel.ctrlManagementOptionRangeUnit.getFaManagementOptionRangeFieldAt(1).cmbKnr.requestFocus();
            return false;
        }

        // 管理コード同士の重複
        int sameIndex = panel.ctrlManagementOptionRangeUnit.getSameKnrSelectedIndex();
        // A result of 0 means no two rows share a management code. Any other value is the row
        // number (1 to 3) to focus.
        if (sameIndex != 0) {

            super.showMessage(panel, "管理コードが重複しています。");

            panel.ctrlManagementOptionRangeUnit.getFaManagementOptionRangeFieldAt(sameIndex).cmbKnr.requestFocus();
            return false;
        }

        // FROMがTOより大きい場合
        for (int i = 1; i <= 3; i++) {

            // FROM・TOをチェック
            if (!panel.ctrlManagementOptionRangeUnit.isBeginValueSmallerThanEndValueAt(i)) {
                // Rows 1 to 3 are checked in order, and checking stops at the first row whose
                // start is greater than its end. The message names that row's selected code value.
                super.showMessage(panel,
                    "W00036",
                    panel.ctrlManagementOptionRangeUnit.getFaManagementOptionRangeFieldAt(i).cmbKnr
                        .getSelectedItemValue());
                panel.ctrlManagementOptionRangeUnit.getFaManagementOptionRangeFieldAt(i).getBeginField()
                    .requestFocus();
                return false;
            }
        }
        // Reached only when every check above has passed.
        return true;
    }

    /**
     * サーチ条件
     * @return 条件
     */
    protected FaAnnualDepreciationSearchCondition getSearchCondition() {

        // Copies the current screen values into a new condition object. It does no validation of
        // its own, so it relies on isInputRightWhenSearch having run first.
        FaAnnualDepreciationSearchCondition condition = new FaAnnualDepreciationSearchCondition();

        condition.setKaiCode(getLoginUserCompanyCode());
        condition.setDenDate(panel.dtDate.getValue());
        condition.setBookNo(panel.ctrlLedger.getSelectedBookNo());
        condition.setAssetNoFrom(panel.tFaAssetNoRangeField.getBeginAssetNoValue());
        condition.setAssetNoTo(panel.tFaAssetNoRangeField.getEndAssetNoValue());
        condition.setAssetSubNoFrom(panel.tFaAssetNoRangeField.getBeginAssetSubNoValue());
        condition.setAssetSubNoTo(panel.tFaAssetNoRangeField.getEndAssetSubNoValue());
        // Each row's management code kind is sent as a number from getSelectedKnrKbn, together
        // with that row's start and end values.
        condition.setKnrKbn1(getSelectedKnrKbn(panel.ctrlManagementOptionRangeUnit.getKnrKbnAt(1)));
        condition.setKnrFrom1(panel.ctrlManagementOptionRangeUnit.getBeginValueAt(1));
        condition.setKnrTo1(panel.ctrlManagementOptionRangeUnit.getEndValueAt(1));
        condition.setKnrKbn2(getSelectedKnrKbn(panel.ctrlManagementOptionRangeUnit.getKnrKbnAt(2)));
        condition.setKnrFrom2(panel.ctrlManagementOptionRangeUnit.getBeginValueAt(2));
        condition.setKnrTo2(panel.ctrlManagementOptionRangeUnit.getEndValueAt(2));
        condition.setKnrKbn3(getSelectedKnrKbn(panel.ctrlManagementOptionRangeUnit.getKnrKbnAt(3)));
        condition.setKnrFrom3(panel.ctrlManagementOptionRangeUnit.getBeginValueAt(3));
        condition.setKnrTo3(panel.ctrlManagementOptionRangeUnit.getEndValueAt(3));

        // 明細選択時は0、それ以外は1
        if (panel.rdoStatement.isSelected()) {
            // The statement radio button selects the detail output. Any other selection sends the
            // summary output.
            condition.setOutputType(FaAnnualDepreciationSearchCondition.YearDepr_DETAIL);
        } else {
            condition.setOutputType(FaAnnualDepreciationSearchCondition.YearDepr_SUM);
        }
        condition.setChargeDep(panel.chkChargeDep.isSelected());

        // 理論ベースチェックボックス

        condition.setRironBase(panel.chkRiron.isSelected());

        // 照会条件
        return condition;
    }

    /**
     * プルダウンの管理コードと対応する数値を返す
     * @param knrKbn
     * @return 管理コードと対応する数値
     */
    protected int getSelectedKnrKbn(TFaManagementOptionRangeField.KnrKbn knrKbn) {
        // The number sent is the constant's position in the KnrKbn declaration, so reordering that
        // enum changes the value the server receives.
        return knrKbn.ordinal();
    }

    /**
     * パネルを返す
     * @return パネル
     */
    public TPanelBusiness getPanel() {
        // Returns the panel as the business-panel type the controller exposes.
        return panel;
    }
}
