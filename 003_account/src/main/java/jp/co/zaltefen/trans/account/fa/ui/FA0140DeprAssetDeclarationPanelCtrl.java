/*
 * Drives the depreciable-asset declaration screen, which offers a preview only. init fills
 * defaults from the inherited fixed-asset control. btnPreview_Click validates the input, asks for
 * confirmation, adds a search condition and the "preview" EVENT, then calls download for the
 * declaration servlet. The year check reads faControll without a null test; init disables the only
 * output button when that control is missing.
 */
package jp.co.zaltefen.trans.account.fa.ui;

import jp.co.zaltefen.trans.account.fa.logic.info.FaDeprAssetDeclarationSearchCondition;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * <br>
 * Tango : jp.co.zaltefen.trans.account.fa.ui
 * <br>Program  : (FA0140)償却資産申告 コントローラ
 */
public class FA0140DeprAssetDeclarationPanelCtrl extends FACtrl {

    /**
     * サーブレット名
     */
    private static final String TARGET_SERVLET = "FA0140DeprAssetDeclarationServlet";

    /**
     * パネル
     */
    private FA0140DeprAssetDeclarationPanel panel;

    /**
     * コンストラクタ
     */
    public FA0140DeprAssetDeclarationPanelCtrl() {
        // The panel must be built before init, which writes its date and checkbox values.
        try {
            panel = new FA0140DeprAssetDeclarationPanel(this);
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
            // Preview is the screen's only output button, so disabling it blocks every output when
            // no fixed-asset control is set.
            showMessage(panel, "W01119", "C04191");
            panel.btnPreview.setEnabled(false);
            return;
        }
        // 当年度の１月
        panel.dtDate.setValue(DateUtil.getDate(faControll.getFISCALYEAR(), 1, 1));

        // チェックボックス
        panel.chkDeclaration.setSelected(true);
        // All three outputs start selected, so the "at least one output" check passes until the
        // user clears them all.
        panel.chkDeclarationInc.setSelected(true);
        panel.chkDeclarationDec.setSelected(true);

        // 対象年度へフォカース
        panel.dtDate.requestFocus();
    }

    /**
     * プレビュー
     */
    public void btnPreview_Click() {

        // Each step returns early on failure, so data is added and sent only after validation and
        // confirmation succeed.
        try {

            // 入力チェック
            if (!isInputRightWhenSearch()) {
                return;
            }

            // 確認メッセージ
            if (!showConfirmMessage(panel.getParentFrame(),"Q00011")) {
                // Declining the confirmation returns focus to the date without sending anything.
                panel.dtDate.requestFocus();
                return;
            }

            // ******************サーバ送信*******************

             // DTO
            super.addSendObject(getSearchCondition());

            // 処理名を設定
            super.addSendValues("EVENT", "preview");

            // 帳票発行処理
            download(panel, TARGET_SERVLET);


        } catch (Exception e) {
            // Unlike the other handlers, this one passes the caught exception rather than a
            // message code.
            errorHandler(panel, e);
        }

    }

    /**
     * 条件サーチ時入力チェック
     * @return True:ok false:ng
     */
    private boolean isInputRightWhenSearch() {

        // 対象年度未入力
        if (Util.isNullOrEmpty(panel.dtDate.getValue())) {

            showMessage(panel, "W00009", getWord("C10305"));

            panel.dtDate.requestFocus();
            return false;
        }

        // 対象年度が当年度より後の場合
        int fiscalYear = faControll.getFISCALYEAR();
        // Only the date's year matters. A year later than the current fiscal year is rejected.
        int objYear = Integer.parseInt(DateUtil.toYString(panel.dtDate.getValue()));
        if (objYear > fiscalYear) {
            showMessage(panel, "対象年度は当年度以前を指定してください。");
            panel.dtDate.requestFocus();
            return false;
        }

        // FROMがTOより大きい場合
        if (!panel.decRangeField.isBeginValueSmallerThanEndValue()) {

            // The declaration range is rejected when its start is greater than its end, and focus
            // goes to the start field.
            super.showMessage(panel, "W00036", "C03924");
            panel.decRangeField.getBeginField().getField().requestFocus();

            return false;
        }

        // 出力対象が一つも選択されていない場合
        if (!panel.chkDeclaration.isSelected()
        	&& !panel.chkDeclarationInc.isSelected()
            && !panel.chkDeclarationDec.isSelected()) {
            // At least one of the three outputs must be checked, otherwise there is nothing to
            // print.
            super.showMessage(panel, "I00001", "出力対象を選択してください。");
            panel.chkDeclaration.requestFocus();
            return false;
        }

        return true;
    }

    /**
     * サーチ条件
     * @return 条件
     */
    protected FaDeprAssetDeclarationSearchCondition getSearchCondition() {

        FaDeprAssetDeclarationSearchCondition condition = new FaDeprAssetDeclarationSearchCondition();

        condition.setKaiCode(super.getLoginUserCompanyCode());
        // The server receives only the year as an integer, so the month and day of the chosen date
        // have no effect on the request.
        condition.setNendo(Integer.parseInt(DateUtil.toYString(panel.dtDate.getValue())));
        condition.setBookNo(panel.ctrlLedger.getSelectedBookNo());
        condition.setDeclarationFrom(panel.decRangeField.getBeginValue());
        condition.setDeclarationTo(panel.decRangeField.getEndValue());
        // Each checkbox becomes its own flag, so any combination of the three outputs can be
        // requested at once.
        condition.setDeclaration(panel.chkDeclaration.isSelected());
        condition.setDeclarationInc(panel.chkDeclarationInc.isSelected());
        condition.setDeclarationDec(panel.chkDeclarationDec.isSelected());

        // 照会条件
        return condition;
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
