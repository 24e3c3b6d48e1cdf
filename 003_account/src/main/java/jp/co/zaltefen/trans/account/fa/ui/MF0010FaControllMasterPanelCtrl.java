/*
 * Drives the fixed-asset control master screen: it loads one row per company from the servlet
 * named by TARGET_SERVLET into the panel's table. From the selected row it opens an edit dialog,
 * deletes that company's record, or requests a download. Each server call follows the same order:
 * add the EVENT name and any KAI_CODE or bean to the send values, call request, throw TException
 * with getErrorMessage on failure, then read getResultObject. initializeEditPanel copies a
 * FaControll bean into the dialog controls, and getParamater reads them back into a new bean once
 * isInputRight passes. The Edit, Delete and Excel buttons stay disabled until a load succeeds, and
 * each successful save or delete reloads the table.
 */
package jp.co.zaltefen.trans.account.fa.ui;

import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.math.BigDecimal;
import java.util.List;
import java.util.Vector;

import jp.co.zaltefen.trans.account.fa.entity.FaControll;
import jp.co.zaltefen.trans.account.fa.ui.MF0010FaControllMasterPanel.SC;
import jp.co.zaltefen.trans.account.fa.util.FaConst;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * （固定資産）コントロールマスタコントロール
 */
public class MF0010FaControllMasterPanelCtrl extends FACtrl {
    
    /** 処理を実行するサーブレットのクラス名 */
    private static final String TARGET_SERVLET = "MF0010FaControllMasterServlet" ;

    /** 会社選択パネル */
    private MF0010FaControllMasterPanel panel ;
    
    /** 編集ダイアログ */
    private MF0010FaControllMasterDialog dialog ; 
    
    /**
     * コンストラクタ
     */
    public MF0010FaControllMasterPanelCtrl() {
        
        // The panel must exist before initializeMainPanel runs, because loading enables or
        // disables the panel's buttons and fills its table.
        panel = new MF0010FaControllMasterPanel(this); ;
        initializeMainPanel() ;
        
    }
    
    /**
     * パネルを取得します。
     * 
     * @return パネル
     */
    public TPanelBusiness getPanel() {
        // Returns the panel built in the constructor; the same instance is used for every message,
        // download and table access in this class.
        return panel;
    }
    
    /**
     * メイン画面の情報初期化
     * 
     */
    private void initializeMainPanel() {
        
        // Buttons are disabled first, so an empty result or any failure below leaves Edit, Delete
        // and Excel unusable; only a non-empty list re-enables them.
        try {
            setMainButtonEnabled(false) ;
            
            // リクエストパラメータの設定
            super.addSendValues("EVENT", "getFaControllMasterData");
            
            // サーブレット処理の実行
            if (!request(TARGET_SERVLET)) {
                // サーブレット実行エラー
                throw new TException(getErrorMessage());
            }
            
            // サーブレットの処理結果を取得
            List<? extends FaControll> list = ( List<? extends FaControll> ) super.getResultObject();
            
            // 処理結果がない場合メッセージを表示
            if (list == null || list.size() == 0) {
                // On an empty or null result the method returns before setDataList, so the table
                // keeps whatever data source it already had, while the buttons stay disabled.
                super.showMessage(panel, "W00100", "");
                return;
            }

            // データをセット
            setDataList(getConvertedToVectorData(list));
            
            // ボタン利用
            setMainButtonEnabled(true) ;
            
        } catch (Exception e) {
            // Any exception, including the TException thrown for a failed request, ends with the
            // buttons disabled and error E00009 shown on the panel.
            setMainButtonEnabled(false) ;
            errorHandler(panel, "E00009");
        }
        
    }
    
    /**
     * 「編集」ボタン押下時処理：編集ダイアログをオープン
     */
    public void btnEdit_Click() {
        
        // The dialog is created anew on each click and stored in the field, so btnExecute_Click
        // and btnClose_Click always act on the most recently opened dialog.
        try {
            
            // 編集画面をオープンするためのデータを取得
            FaControll bean = getSelectedFaControll();
            // When the server lookup for the selected company yields nothing that
            // Util.isNullOrEmpty accepts as a value, the dialog is filled from
            // getInitialFaControllValue, using the code and name read from the selected table row.
            if (Util.isNullOrEmpty(bean)) {
                bean = getInitialFaControllValue(
                        getSSValue(SC.kaiCode)
                        , getSSValue(SC.kaiName));
            }
        
            // 編集ダイアログの設定
            dialog = new MF0010FaControllMasterDialog(panel.getParentFrame(), true, this) ;
            
            // 編集ダイアログの項目に値を設定をセットする
            initializeEditPanel(bean) ;
            
            // 位置指定
            dialog.setLocationRelativeTo(null);
            
            // 編集ダイアログをオープン
            dialog.setVisible(true) ;
            
        }catch (Exception e) {
            // A failure while fetching or opening disables the main buttons, so the user must
            // reload the screen (for example by a later save or delete) before editing again.
            setMainButtonEnabled(false) ;
            errorHandler(panel, "E00009");
        }
    }
    
    /**
     * 削除ボタン押下時処理
     */
    public void btnDelete_Click() {
        
        // Nothing is sent unless the user accepts the confirmation built from Q00011; declining
        // returns with no server call and no reload.
        try{
            
            // 確認メッセージの表示
            if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
                return ;
            }

            // 編集リストから会社コードを取得
            String kaiCode = getSSValue(SC.kaiCode);
            
            // リクエストパラメータの設定
            super.addSendValues("EVENT", "deleteFaControllMasterDataByKaiCode");
            // The company code comes from the table's current row, so whichever row is selected at
            // click time is the one deleted.
            super.addSendValues("KAI_CODE", kaiCode);
            
            // サーブレット処理の実行
            if (!request(TARGET_SERVLET)) {
                // サーブレット実行エラー
                throw new TException(getErrorMessage());
            }
            
            // 処理完了メッセージを表示
            showMessage(panel.getParentFrame(), "I00013");
            
            // メインパネル初期化
            initializeMainPanel();
            
        }catch (Exception e) {
            setMainButtonEnabled(false) ;
            errorHandler(panel, "E00009");
        }
        
    }
    
    /**
     * Excel出力ボタン押下時処理：編集しリストの内容をExcelとして出力する
     */
    public void btnExcel_Click() {
        
        // The same confirmation code as delete and save is shown before the download request.
        try {
            
            // 確認メッセージの表示
            if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
                return ;
            }
            
            // リクエストパラメータの設定
            super.addSendValues("EVENT", "outputFaControllMasterData");
            
            // サーブレット処理の実行
            download(panel, TARGET_SERVLET);
            
        } catch (Exception e) {
            // Unlike the other handlers, a failed download leaves the main buttons enabled.
            errorHandler(panel, "E00009");
        }
        
    }
    
    /**
     * 選択されたデータを編集ダイアログに設定する
     * 
     * @param bean 編集対象データ
     */
    private void initializeEditPanel(FaControll bean) {
        
        //基本
        dialog.ctrlKaiCode.setValue(bean.getKAI_CODE());
        // The company name shown is the short name (KAI_NAME_S), while the table column uses
        // KAI_NAME.
        dialog.ctrlKaiName.setValue(bean.getKAI_NAME_S());
        
        //本体資産番号
        if (bean.isTrueAssetNoAuto()) {
            dialog.pnlTrueAsset.rdoAuto.setSelected(true);
        } else {
            dialog.pnlTrueAsset.rdoManual.setSelected(true);
        }
        // Digit counts are shown as text; for example, a TRUEASSETNO_LEN of 6 becomes "6", and
        // getParamater reads it back with getIntValue.
        dialog.pnlTrueAsset.ctrlNumKeta.setValue(Integer.toString(bean.getTRUEASSETNO_LEN()));
        
        //枝番
        if (bean.isAssetNoAuto()) {
            dialog.pnlAsset.rdoAuto.setSelected(true);
        } else {
            dialog.pnlAsset.rdoManual.setSelected(true);
        }
        dialog.pnlAsset.ctrlNumKeta.setValue(Integer.toString(bean.getASSETNO_LEN()));
        
        //初期年度
        dialog.ctrlNumNendo.getCalendar().setText(Integer.toString(bean.getFISCALYEAR()));
        
        //初期月度
        dialog.ctrlNumTukido.setValue(Integer.toString(bean.getFISCALPERIOD()));
        
        //伝票区分
        if (bean.isIssueSlip()) {
            dialog.rdoJournal.setSelected(true);
        } else {
            dialog.rdoJournalNot.setSelected(true);
        }
        
        //償却仕訳計上区分
        dialog.cboDeprJournal.setSelectedIndex(bean.getDEPRJOURNAL());
        
        //償却仕訳伝票集計区分
        dialog.cboDeprTotalJournal.setSelectedIndex(bean.getDEPR_TOTAL_KBN());
        
        //償却仕訳伝票 決算仕訳計上区分
        dialog.chkDeprSettlement.setSelected(bean.isDeprJournalSettltment());
        
        //圧縮仕訳発行区分
        dialog.cboAssyukuJournal.setSelectedIndex(bean.getASSYUKUJOURNAL());
        
        //圧縮仕訳伝票集計区分
        dialog.cboAssyukuTotalJournal.setSelectedIndex(bean.getASSYUKU_TOTAL_KBN());
        
        //圧縮仕訳 決算仕訳計上区分
        dialog.chkAssyukuSettlement.setSelected(bean.isAssyukuJournalSettltment());
        
        //売却時税コード
        dialog.taxUri.setCompanyCode(bean.getKAI_CODE());
        dialog.taxUri.setValue(bean.getSELL_ZEI_CODE());
        
        //取得時税コード
        dialog.taxSir.setCompanyCode(bean.getKAI_CODE());
        dialog.taxSir.setValue(bean.getBUY_ZEI_CODE());
        
        //資産予約・除却管理区分
        dialog.chkYot.setSelected(bean.isConsUse());
        
        //資産詳細利用区分
        dialog.chkSai.setSelected(bean.isDetUse());
        
        //共有グループ区分
        dialog.chkGroup.setSelected(bean.isAssetGroupUse());
        
        //管理区分1
        dialog.chkKnr1.setSelected(bean.isKnrKbn1Use());
        // chkKnr_Click runs before the names are filled in below, so for an unused category it
        // makes the field read-only and clears it, and the stored name is then written back into
        // that read-only field.
        chkKnr_Click(dialog.ctrlknr1Name, bean.isKnrKbn1Use());
        
        //管理区分2
        dialog.chkKnr2.setSelected(bean.isKnrKbn2Use());
        chkKnr_Click(dialog.ctrlknr2Name, bean.isKnrKbn2Use());
        
        //管理３
        dialog.chkKnr3.setSelected(bean.isKnrKbn3Use());
        chkKnr_Click(dialog.ctrlknr3Name, bean.isKnrKbn3Use());
        
        //名称設定
        dialog.ctrlknr1Name.setValue(bean.getKNR_NAME_1());
        // These names are set after the editability switches above, so they always show the bean's
        // stored names.
        dialog.ctrlknr2Name.setValue(bean.getKNR_NAME_2());
        dialog.ctrlknr3Name.setValue(bean.getKNR_NAME_3());
        
        //以下、申告書関連処理
        dialog.ctrlOwnerCode.getField().setText(bean.getOWN_CODE());
        dialog.ctrlOwnerName.getField().setText(bean.getOWN_NAME_S());
        dialog.ctrlAddress1.setText(bean.getOWN_ADDRESS());
        dialog.ctrlAddressTel.getField().setText(bean.getOWN_TEL_NO());
        dialog.ctrlAddress2.setText(bean.getOWN_NAME());
        dialog.ctrlHouseNo.getField().setText(bean.getFIRM_NAME());
        dialog.ctrlOfficeType.getField().setText(bean.getWORK_KIND());
        // Capital is handed to the field as the bean's value directly; getParamater reads it back
        // only when the field text is not empty.
        dialog.ctrlCapitalAmount.getField().setValue(bean.getCAPITAL());
        dialog.ctrlOfficeStartDate.setValue(bean.getWORK_START());
        dialog.ctrlManagerNameTel.getField().setText(bean.getCHARGE_TEL_NO());
        dialog.txtManagerName.setText(bean.getCHARGE_NAME());
        dialog.ctrlTaxName.getField().setText(bean.getTAX_NAME());
        dialog.ctrlTaxTel.getField().setText(bean.getTAX_TEL_NO());
        
        // 耐用年数の切替
        if (1 == bean.getCUT_ESTIMATE()) {
            // Each three-way setting selects its radio button for values 1, 0 or 2 (depreciation
            // method uses 1, 2 and 9); any other value selects nothing and leaves the dialog's
            // default selection. getParamater maps the buttons back the same way, so for example
            // CUT_ESTIMATE 2 selects rdoUsefullifeExpression and is saved again as 2.
            dialog.rdoUsefullifeYes.setSelected(true);
            
        } else if (bean.getCUT_ESTIMATE() == 0) {
            dialog.rdoUsefullifeNo.setSelected(true);
            
        } else if (2 == bean.getCUT_ESTIMATE()) {
            dialog.rdoUsefullifeExpression.setSelected(true);
        }
        // 償却額の切替
        if (1 == bean.getADD_DEPR()) {
            dialog.rdoDepreciationYes.setSelected(true);
            
        } else if (bean.getADD_DEPR() == 0) {
            dialog.rdoDepreciationNo.setSelected(true);
            
        } else if (2 == bean.getADD_DEPR()) {
            dialog.rdoDepreciationExpression.setSelected(true);
        }
        // 非課税の切替
        if (1 == bean.getNO_TAX()) {
            dialog.rdoNoTaxAssetYes.setSelected(true);
            
        } else if (bean.getNO_TAX() == 0) {
            dialog.rdoNoTaxAssetNo.setSelected(true);
            
        } else if (2 == bean.getNO_TAX()) {
            dialog.rdoNoTaxAssetExpression.setSelected(true);
        }
        // 特別税の切替
        if (1 == bean.getSPECIAL_TAX()) {
            dialog.rdoTaxLevelYes.setSelected(true);
            
        } else if (bean.getSPECIAL_TAX() == 0) {
            dialog.rdoTaxLevelNo.setSelected(true);
            
        } else if (2 == bean.getSPECIAL_TAX()) {
            dialog.rdoTaxLevelExpression.setSelected(true);
        }
        // 特別償却の切替
        if (1 == bean.getCON_DEPR()) {
            dialog.rdoSpeciallyExtinguishmentYes.setSelected(true);
            
        } else if (bean.getCON_DEPR() == 0) {
            dialog.rdoSpeciallyExtinguishmentNo.setSelected(true);
            
        } else if (2 == bean.getCON_DEPR()) {
            dialog.rdoSpeciallyExtinguishmentExpression.setSelected(true);
        }
        // 償却方法の切替
        if (1 == bean.getDEPR_METHOD()) {
            // DEPR_METHOD uses 1, 2 and 9 rather than 0, 1 and 2; the defaults from
            // getInitialFaControllValue set 2, which selects rdoFinanceAccountRate.
            dialog.rdoFinanceAccountAmount.setSelected(true);
            
        } else if (2 == bean.getDEPR_METHOD()) {
            dialog.rdoFinanceAccountRate.setSelected(true);
            
        } else if (9 == bean.getDEPR_METHOD()) {
            dialog.rdoFinanceAccountExpression.setSelected(true);
        }
        // 青色申告の切替
        if (1 == bean.getBLUE_STATE()) {
            dialog.rdoTaxReportFormYes.setSelected(true);
            
        } else if (bean.getBLUE_STATE() == 0) {
            dialog.rdoTaxReportFormNo.setSelected(true);
            
        } else if (2 == bean.getBLUE_STATE()) {
            dialog.rdoTaxReportFormExpression.setSelected(true);
        }
        
    }

    /**
     * 登録ボタン押下処理
     */
    public void btnExecute_Click() {
        
        // Validation runs before the confirmation, so the user is only asked to confirm input that
        // has already passed every check in isInputRight.
        try {
            
            // 入力チェック
            if (!isInputRight()) {
                // isInputRight has already shown its message and focused the bad field, so
                // returning here keeps the dialog open for correction.
                return ;
            }
            
            // 確認メッセージの表示
            if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
                return ;
            }
            
            // リクエストパラメータの設定
            super.addSendObject(getParamater());
            // The bean built from the dialog and the EVENT name are both queued before request
            // sends them together.
            super.addSendValues("EVENT", "entryFaControllMasterData");
            
            // サーブレット処理の実行
            if (!request(TARGET_SERVLET)) {
                // サーブレット実行エラー
                throw new TException(getErrorMessage());
            }
            
            // 処理完了メッセージを表示
            showMessage(panel.getParentFrame(), "I00013");
            
            // ダイアログ・メイン画面初期化
            dialog.setVisible(false);
            // The dialog is hidden before the reload, so the refreshed table shows the saved
            // values and the buttons are re-enabled if the list is non-empty.
            initializeMainPanel();
            
        } catch ( Exception except ) {
            // After a save failure the dialog is hidden as well, so the user must reopen it from
            // the Edit button and the entered values are lost.
            errorHandler(panel, "E00009");
            
            // ダイアログを閉じる
            dialog.setVisible(false);
        }
        
    }
    
    /**
     * 閉じるボタン押下処理
     */
    public void btnClose_Click() {
        // Hides, and does not rebuild, the current dialog; the next Edit click creates a fresh
        // one.
        dialog.setVisible(false);
    }
    
    /**
     * メイン画面ボタンctrl
     * 
     * @param bln 利用可否
     */
    private void setMainButtonEnabled(boolean bln) {
        
        // ボタン利用可否の設定
        panel.btnEdit.setEnabled(bln);
        // All three main buttons depend on a selected table row, so they are switched together.
        panel.btnDelete.setEnabled(bln);
        panel.btnExcel.setEnabled(bln);
        
    }
    
    /**
     * 選択されたデータをデータベースから取得して返す
     * 
     * @return 選択したFaControllデータ
     * @throws Exception サーブレット実行エラー
     */
    protected FaControll getSelectedFaControll() throws Exception {
        
        // 編集リストから会社コードを取得
        String kaiCode = getSSValue(SC.kaiCode);
        
        // リクエストパラメータの設定
        super.addSendValues("EVENT", "getFaControllMasterDataByKaiCode");
        // The company code of the current table row is the only key sent; the servlet returns one
        // FaControll, or null when nothing is found.
        super.addSendValues("KAI_CODE", kaiCode);
        
        // サーブレット処理の実行
        if (!request(TARGET_SERVLET)) {
            // サーブレット実行エラー
            throw new TException(getErrorMessage());
        }
        
        // サーブレットの処理結果を取得
        FaControll bean = (FaControll) super.getResultObject();
        
        // The result object is cast without a type check, so a result of another type surfaces as
        // a ClassCastException in the caller's catch block.
        return bean;
    }
    
    /**
     * 指定セルの値を返す
     * 
     * @param column 列
     * @return 指定セルの値
     */
    protected String getSSValue(SC column) {
        
        // 編集リストの選択行から指定列の値を取得
        TableDataModel modelDetails = panel.ssFaCtl.getDataSource();
        // The enum ordinal serves as the column index, matching the order in which
        // getConvertedToVectorData inserts each row's cells.
        return (String) modelDetails.getTableDataItem(
                panel.ssFaCtl.getCurrentRow()
                , column.ordinal());
    }
    
    /**
     * 初期データを返す
     * 
     * @param kaiCode 会社コード
     * @param kaiNames 会社略称
     * @return 初期データ
     */
    protected FaControll getInitialFaControllValue(String kaiCode, String kaiNames) {
        
        // Builds the defaults used when the selected company has no stored control record yet; the
        // three-way flags start at 1, the same value getParamater falls back to when neither the
        // No nor the Expression button is selected.
        FaControll bean = new FaControll();
        bean.setKAI_CODE(kaiCode);
        bean.setKAI_NAME_S(kaiNames);
        bean.setTRUEASSETNO_KBN(0);
        bean.setTRUEASSETNO_LEN(1);
        bean.setASSETNO_KBN(FaConst.ASSETNO_KBN_MANUAL);
        bean.setASSETNO_LEN(1);
        // The initial fiscal year is today's year: the date is formatted by DateUtil.toYString and
        // parsed back into an int, so a format that is not purely numeric would throw
        // NumberFormatException here.
        bean.setFISCALYEAR(Integer.parseInt(DateUtil.toYString(Util.getCurrentDate())));
        bean.setFISCALPERIOD(0);
        bean.setJOURNALCONT(0);
        bean.setDEPRJOURNAL(FaConst.DEPR_NOT_ISSUE);
        bean.setDEPR_TOTAL_KBN(0);
        bean.setDeprJournalSettltment(false);
        bean.setASSYUKUJOURNAL(0);
        bean.setASSYUKU_TOTAL_KBN(0);
        bean.setAssyukuJournalSettltment(false);
        bean.setConsUse(false);
        bean.setDetUse(false);
        bean.setAssetGroupUse(false);
        bean.setKnrKbn1Use(false);
        bean.setKnrKbn2Use(false);
        bean.setKnrKbn3Use(false);
        // With these values initializeEditPanel selects the Yes buttons for cut estimate, added
        // depreciation, non-taxable, special tax and special depreciation, and the Yes button for
        // the blue-return setting.
        bean.setCUT_ESTIMATE(1);
        bean.setADD_DEPR(1);
        bean.setNO_TAX(1);
        bean.setSPECIAL_TAX(1);
        bean.setCON_DEPR(1);
        // The value 2 selects rdoFinanceAccountRate in initializeEditPanel.
        bean.setDEPR_METHOD(2);
        bean.setBLUE_STATE(1);
        
        return bean;
    }
    
    /**
     * リストに表示するように処理
     * 
     * @param list 処理結果リスト
     * @return リストに表示するためのデータ編集
     */
    private Vector<Vector> getConvertedToVectorData(List<? extends FaControll> list) {
        
        // データを定義
        Vector<Vector> cells = new Vector<Vector>();
        
        // 行数セット
        for (int row = 0; row < list.size(); row++) {
            
        // データを定義
        FaControll bean = list.get(row);
        // Each row is a Vector of Strings indexed by SC ordinal; because Vector.add(index, value)
        // inserts at that position, the calls below must follow ascending ordinals with no gaps,
        // or add throws an index-out-of-bounds exception.
        Vector<String> rowData = new Vector<String>();
            
            // Companies with a stored control record get every column filled; the others keep
            // their code and name but get empty strings elsewhere, so every row has the same
            // width.
            if (bean.isExistFaControll()) {
                rowData.add(SC.kaiCode.ordinal(), bean.getKAI_CODE());
                rowData.add(SC.kaiName.ordinal(), Util.avoidNull(bean.getKAI_NAME()));
                rowData.add(SC.trueAssetNoKbn.ordinal(), bean.getTrueAssetNoAutoByChar());
                rowData.add(SC.trueAssetNoLen.ordinal(), Integer.toString(bean.getTRUEASSETNO_LEN()));
                rowData.add(SC.assetNoKbn.ordinal(), bean.getAssetNoAutoByChar());
                rowData.add(SC.assetNoLen.ordinal(), Integer.toString(bean.getASSETNO_LEN()));
                rowData.add(SC.fiscalYear.ordinal(), Integer.toString(bean.getFISCALYEAR()));
                rowData.add(SC.fiscalPeriod.ordinal(), Integer.toString(bean.getFISCALPERIOD()));
                rowData.add(SC.journalCnt.ordinal(), bean.getIssueSlipByChar());
                rowData.add(SC.deprJournal.ordinal(), bean.getDeprIssueSlipByChar());
                rowData.add(SC.assyukuJournal.ordinal(), bean.getAssyukuIssueSlipByChar());
                rowData.add(SC.sellZeiCode.ordinal(), bean.getSELL_ZEI_CODE());
                rowData.add(SC.sellZeiNames.ordinal(), bean.getSELL_ZEI_NAME_S());
                rowData.add(SC.buyZeiCode.ordinal(), bean.getBUY_ZEI_CODE());
                rowData.add(SC.buyZeiNames.ordinal(), bean.getBUY_ZEI_NAME_S());
                rowData.add(SC.consKbn.ordinal(), bean.getConsUseByChar());
                rowData.add(SC.detKbn.ordinal(), bean.getDetUseByChar());
                rowData.add(SC.assetGroupKbn.ordinal(), bean.getAssetGroupUseByChar());
                rowData.add(SC.knrKbn1.ordinal(), bean.getKnrKbn1UseByChar());
                rowData.add(SC.knrName1.ordinal(), bean.getKNR_NAME_1());
                rowData.add(SC.knrKbn2.ordinal(), bean.getKnrKbn2UseByChar());
                rowData.add(SC.knrName2.ordinal(), bean.getKNR_NAME_2());
                rowData.add(SC.knrKbn3.ordinal(), bean.getKnrKbn3UseByChar());
                rowData.add(SC.knrName3.ordinal(), bean.getKNR_NAME_3());
            } else {
                // The empty strings keep the row as wide as a filled row, which setDataList relies
                // on when it takes the column count from the first row only.
                rowData.add(SC.kaiCode.ordinal(), bean.getKAI_CODE());
                rowData.add(SC.kaiName.ordinal(), Util.avoidNull(bean.getKAI_NAME()));
                rowData.add(SC.trueAssetNoKbn.ordinal(), "");
                rowData.add(SC.trueAssetNoLen.ordinal(), "");
                rowData.add(SC.assetNoKbn.ordinal(), "");
                rowData.add(SC.assetNoLen.ordinal(), "");
                rowData.add(SC.fiscalYear.ordinal(), "");
                rowData.add(SC.fiscalPeriod.ordinal(), "");
                rowData.add(SC.journalCnt.ordinal(), "");
                rowData.add(SC.deprJournal.ordinal(), "");
                rowData.add(SC.assyukuJournal.ordinal(), "");
                rowData.add(SC.sellZeiCode.ordinal(), "");
                rowData.add(SC.sellZeiNames.ordinal(), "");
                rowData.add(SC.buyZeiCode.ordinal(), "");
                rowData.add(SC.buyZeiNames.ordinal(), "");
                rowData.add(SC.consKbn.ordinal(), "");
                rowData.add(SC.detKbn.ordinal(), "");
                rowData.add(SC.assetGroupKbn.ordinal(), "");
                rowData.add(SC.knrKbn1.ordinal(), "");
                rowData.add(SC.knrName1.ordinal(), "");
                rowData.add(SC.knrKbn2.ordinal(), "");
                rowData.add(SC.knrName2.ordinal(), "");
                rowData.add(SC.knrKbn3.ordinal(), "");
                rowData.add(SC.knrName3.ordinal(), "");
           }
            // Rows are inserted at their list position, so table order equals the order the
            // servlet returned.
            cells.add(row, rowData);
        }
        
        // The returned vector has one entry per input row; for a list of three companies it holds
        // three rows of equal width.
        return cells;
    }
    
    /**
     * リストに表示するためのデータセット処理
     * 
     * @param cells 表示データ
     */
    private void setDataList(Vector<Vector> cells) {
        
        // 情報テーブルのセット
        JCVectorDataSource ds = new JCVectorDataSource();
        // The column count is read from the first row, so this method requires a non-empty list;
        // initializeMainPanel returns before calling it when the result is empty.
        ds.setNumColumns(cells.get(0).size());
        ds.setNumRows(cells.size());
        ds.setCells(cells);
        
        // リストにデータをセット
        panel.ssFaCtl.setDataSource(ds);
        
    }

    /**
     * Used both when filling the dialog and, by its public signature, as a handler for the
     * category checkboxes: a checked box makes the name field editable, an unchecked one makes it
     * read-only and clears it.
     */
    public void chkKnr_Click(TLabelField field, boolean bln) {
            
        // チェック状態に応じて入力可否を切替、OFFの場合は値をクリア
        field.setEditable(bln); 
        // Clearing the name when the category is switched off means getParamater sends an empty
        // name for unused categories entered through the dialog.
        if(!bln){ 
            field.setValue("");
        }
        
    }

    /**
     * Checks the dialog fields in a fixed order and stops at the first failure, showing one
     * message, switching to the tab that holds the field and focusing it; it returns true only
     * when every check passes.
     */
    private boolean isInputRight() throws Exception {
        
        // ---01：必須入力チェック
        if(Util.isNullOrEmpty(dialog.pnlTrueAsset.ctrlNumKeta.getValue())){
            // 本体資産番号の桁数を入力してください。
            showMessage(dialog, "I00002", getWord("C01316")+" "+getWord("C01054"));
            // Selecting the tab before requesting focus makes sure the focused field is on the
            // visible page; the basic checks use tab 0 and the address checks tab 1.
            dialog.tbpnlBase.setSelectedIndex(0);
            dialog.pnlTrueAsset.ctrlNumKeta.requestTextFocus();
            return false;
        }
        
        // The emptiness check above runs first, so the numeric value read here comes from a field
        // that is not empty.
        int trueAssetKeta = dialog.pnlTrueAsset.ctrlNumKeta.getBigDecimalValue().intValue();
        // Accepted digit counts are 1 to 8 inclusive; for example, 0 or 9 is rejected, while 8
        // passes.
        if(trueAssetKeta > 8 || trueAssetKeta < 1){
            // 本体資産番号の桁数は1～8にしてください。
            showMessage(dialog, "I00001", "本体資産番号の桁数は1\uff5e8にしてください。");
            dialog.tbpnlBase.setSelectedIndex(0);
            dialog.pnlTrueAsset.ctrlNumKeta.requestTextFocus();
            return false;
        }
        
        if(Util.isNullOrEmpty(dialog.pnlAsset.ctrlNumKeta.getValue())){
            // 資産番号の桁数を入力してください。
            showMessage(dialog, "I00002", getWord("C04117")+" "+getWord("C01054"));
            dialog.tbpnlBase.setSelectedIndex(0);
            dialog.pnlAsset.ctrlNumKeta.requestTextFocus();
            return false;
        }
        
        int subAssetKeta = dialog.pnlAsset.ctrlNumKeta.getBigDecimalValue().intValue();
        if(subAssetKeta > 8 || subAssetKeta < 1){
            // 資産番号の桁数は1～8にしてください。
            showMessage(dialog, "I00001", "資産番号の桁数は1\uff5e8にしてください。");
            dialog.tbpnlBase.setSelectedIndex(0);
            dialog.pnlAsset.ctrlNumKeta.requestTextFocus();
            return false;
        }
        
        if(Util.isNullOrEmpty(dialog.ctrlNumNendo.getValue())){
            // 初期年度を入力してください。
            showMessage(dialog, "I00002", getWord("C00052"));
            dialog.tbpnlBase.setSelectedIndex(0);
            dialog.ctrlNumNendo.requestTextFocus();
            return false;
        }
        
        if(Util.isNullOrEmpty(dialog.ctrlNumTukido.getValue())){
            // 会計期を入力してください。
            showMessage(dialog, "I00002", getWord("C00752"));
            dialog.tbpnlBase.setSelectedIndex(0);
            dialog.ctrlNumTukido.requestTextFocus();
            return false;
        }
        
        int period = dialog.ctrlNumTukido.getBigDecimalValue().intValue();
        // The period must lie in 0 to 11; for example, 12 is rejected and 0 passes.
        if(period > 11 || period < 0){
            // 会計期は0～11にしてください。
            showMessage(dialog, "I00001", "会計期は0\uff5e11にしてください。");
            dialog.tbpnlBase.setSelectedIndex(0);
            dialog.ctrlNumTukido.requestTextFocus();
            return false;
        }
        
        if(Util.isNullOrEmpty(dialog.taxUri.getValue())){
            //売却時税区分を入力してください。
            showMessage(dialog, "I00002", getWord("C04122")+getWord("C00174"));
            dialog.tbpnlBase.setSelectedIndex(0);
            dialog.taxUri.requestTextFocus();
            return false;
        }
        
        if(Util.isNullOrEmpty(dialog.taxSir.getValue())){
            //取得時税区分を入力してください。
            showMessage(dialog, "I00002", getWord("C04123")+getWord("C00174"));
            dialog.tbpnlBase.setSelectedIndex(0);
            dialog.taxSir.requestTextFocus();
            return false;
        }
        
        // ---02：管理区分を使用するチェックONの場合は「名称」入力必須
        if(dialog.chkKnr1.isSelected() && Util.isNullOrEmpty(dialog.ctrlknr1Name.getValue())){
            //●●を入力してください。
            showMessage(dialog, "I00002", getWord("C00893")+" "+getWord("C04121"));
            // A category name is required only when its checkbox is on; an unchecked category with
            // an empty name passes.
            dialog.tbpnlBase.setSelectedIndex(0);
            dialog.ctrlknr1Name.requestTextFocus();
            return false;
        }
        if(dialog.chkKnr2.isSelected() && Util.isNullOrEmpty(dialog.ctrlknr2Name.getValue())){
            //●●を入力してください。
            showMessage(dialog, "I00002", getWord("C00894")+" "+getWord("C04121"));
            dialog.tbpnlBase.setSelectedIndex(0);
            dialog.ctrlknr2Name.requestTextFocus();
            return false;
        }
        if(dialog.chkKnr3.isSelected() && Util.isNullOrEmpty(dialog.ctrlknr3Name.getValue())){
            //●●を入力してください。
            showMessage(dialog, "I00002", getWord("C00895")+" "+getWord("C04121"));
            dialog.tbpnlBase.setSelectedIndex(0);
            dialog.ctrlknr3Name.requestTextFocus();
            return false;
        }
        
        // ---03：住所入力桁数チェック
        if(dialog.ctrlAddress1.getText().length() >= 160){
            //〔●●〕が最大入力桁数を超えました。
            showMessage(dialog, "W01085", getWord("C00257"));
            // The limit rejects lengths of 160 and above, so a 159-character address passes and
            // one of 160 fails.
            dialog.tbpnlBase.setSelectedIndex(1);
            dialog.ctrlAddress1.requestFocus();
            return false;
        }
        
        // ---03：所在地入力桁数チェック
        if(dialog.ctrlAddress2.getText().length() >= 160){
            //〔●●〕が最大入力桁数を超えました。
            showMessage(dialog, "W01085", getWord("C04138"));
            dialog.tbpnlBase.setSelectedIndex(1);
            dialog.ctrlAddress2.requestFocus();
            return false;
        }
        
        // Reached only when all required fields, ranges, category names and address lengths are
        // acceptable.
        return true;
        
    }
    
    /**
     * Builds a new bean from the current dialog controls for the save request; the short company
     * name is not set, and the login user ID is added at the end.
     */
    private FaControll getParamater(){
        
        // A fresh bean is used each time, so any field not set below keeps the bean's own default
        // value.
        FaControll bean = new FaControll();
        
        //基本
        bean.setKAI_CODE(dialog.ctrlKaiCode.getValue());
        
        //本体資産番号
        bean.setTrueAssetNoAuto(dialog.pnlTrueAsset.rdoAuto.isSelected());
        // getIntValue is only reached after isInputRight has checked that this field is filled and
        // within 1 to 8.
        bean.setTRUEASSETNO_LEN(dialog.pnlTrueAsset.ctrlNumKeta.getIntValue());
        
        //枝番
        bean.setAssetNoAuto(dialog.pnlAsset.rdoAuto.isSelected());
        bean.setASSETNO_LEN(dialog.pnlAsset.ctrlNumKeta.getIntValue());
        
        //初期年度
        bean.setFISCALYEAR(Integer.parseInt(DateUtil.toYString(dialog.ctrlNumNendo.getCalendar().getValue())));
        
        //初期月度
        bean.setFISCALPERIOD(dialog.ctrlNumTukido.getIntValue());
        
        //伝票区分
        bean.setIssueSlip(dialog.rdoJournal.isSelected());
        
        //償却仕訳計上区分
        bean.setDEPRJOURNAL(dialog.cboDeprJournal.getSelectedIndex());
        
        //償却仕訳伝票集計区分
        bean.setDEPR_TOTAL_KBN(dialog.cboDeprTotalJournal.getSelectedIndex());
        
        //償却仕訳伝票 決算仕訳計上区分
        bean.setDeprJournalSettltment(dialog.chkDeprSettlement.isSelected());
        
        //圧縮仕訳発行区分
        bean.setASSYUKUJOURNAL(dialog.cboAssyukuJournal.getSelectedIndex());
        
        //圧縮仕訳伝票集計区分
        bean.setASSYUKU_TOTAL_KBN(dialog.cboAssyukuTotalJournal.getSelectedIndex());
        
        //圧縮仕訳 決算仕訳計上区分
        bean.setAssyukuJournalSettltment(dialog.chkAssyukuSettlement.isSelected());
        
        //売却時税区分
        bean.setSELL_ZEI_CODE(dialog.taxUri.getValue());
        
        //取得時税区分
        bean.setBUY_ZEI_CODE(dialog.taxSir.getValue());
        
        //資産予約・除却管理区分
        bean.setConsUse(dialog.chkYot.isSelected());
        
        //資産詳細利用区分
        bean.setDetUse(dialog.chkSai.isSelected());
        
        //共有グループ区分
        bean.setAssetGroupUse(dialog.chkGroup.isSelected());
        
        //管理区分1
        bean.setKnrKbn1Use(dialog.chkKnr1.isSelected());
        // The name is sent even when the category is off; chkKnr_Click has usually cleared it in
        // that case.
        bean.setKNR_NAME_1(dialog.ctrlknr1Name.getValue());
        
        //管理区分2
        bean.setKnrKbn2Use(dialog.chkKnr2.isSelected());
        bean.setKNR_NAME_2(dialog.ctrlknr2Name.getValue());
        
        //管理3
        bean.setKnrKbn3Use(dialog.chkKnr3.isSelected());
        bean.setKNR_NAME_3(dialog.ctrlknr3Name.getValue());
        
        //以下、申告書関連フィールドの設定処理
        bean.setOWN_CODE(dialog.ctrlOwnerCode.getField().getText());
        bean.setOWN_NAME_S(dialog.ctrlOwnerName.getField().getText());
        bean.setOWN_ADDRESS(dialog.ctrlAddress1.getText());
        bean.setOWN_TEL_NO(dialog.ctrlAddressTel.getField().getText());
        bean.setOWN_NAME(dialog.ctrlAddress2.getText());
        bean.setFIRM_NAME(dialog.ctrlHouseNo.getField().getText());
        bean.setWORK_KIND(dialog.ctrlOfficeType.getField().getText());
        // Capital is only set when the field has text, because new BigDecimal of an empty string
        // throws NumberFormatException; text that is not a valid number still throws here.
        if (!Util.isNullOrEmpty(dialog.ctrlCapitalAmount.getField().getText())) {
            bean.setCAPITAL(new BigDecimal(dialog.ctrlCapitalAmount.getField().getText()));
        }
        bean.setWORK_START(dialog.ctrlOfficeStartDate.getValue());
        bean.setCHARGE_NAME(dialog.txtManagerName.getText());
        bean.setCHARGE_TEL_NO(dialog.ctrlManagerNameTel.getField().getText());
        bean.setTAX_NAME(dialog.ctrlTaxName.getField().getText());
        bean.setTAX_TEL_NO(dialog.ctrlTaxTel.getField().getText());
        
        // 耐用年数個別修正区分(0：しない, 1：する, 2：必要な時のみ)
        if (dialog.rdoUsefullifeNo.isSelected()){
            // Each three-way setting saves 0 for the No button and 2 for the Expression button;
            // any other state, including Yes or no selection, saves 1, matching the values
            // initializeEditPanel reads.
            bean.setCUT_ESTIMATE(0);
        } else if (dialog.rdoUsefullifeExpression.isSelected()){
            bean.setCUT_ESTIMATE(2);
        } else {
            bean.setCUT_ESTIMATE(1);
        }
        
        // 償却額(0, 1, 2：必要な時のみ)
        if (dialog.rdoDepreciationNo.isSelected()){
            bean.setADD_DEPR(0);
        } else if (dialog.rdoDepreciationExpression.isSelected()){
            bean.setADD_DEPR(2);
        } else {
            bean.setADD_DEPR(1);
        }
        
        // 上書き設定 非課税資産(0：しない, 1：する, 2：必要な時のみ)
        if (dialog.rdoNoTaxAssetNo.isSelected()){
            bean.setNO_TAX(0);
        } else if (dialog.rdoNoTaxAssetExpression.isSelected()){
            bean.setNO_TAX(2);
        } else {
            bean.setNO_TAX(1);
        }
        
        // 上書き設定 特別税(0：しない, 1：する, 2：必要な時のみ)
        if (dialog.rdoTaxLevelNo.isSelected()){
            bean.setSPECIAL_TAX(0);
        } else if (dialog.rdoTaxLevelExpression.isSelected()){
            bean.setSPECIAL_TAX(2);
        } else {
            bean.setSPECIAL_TAX(1);
        }
        
        // 上書き設定 特別償却(0：しない, 1：する, 2：必要な時のみ)
        if (dialog.rdoSpeciallyExtinguishmentNo.isSelected()){
            bean.setCON_DEPR(0);
        } else if (dialog.rdoSpeciallyExtinguishmentExpression.isSelected()){
            bean.setCON_DEPR(2);
        } else {
            bean.setCON_DEPR(1);
        }
        
        // 償却方法 
        if (dialog.rdoFinanceAccountRate.isSelected()){
            // The depreciation method saves 2 for the rate button and 9 for the Expression button,
            // and falls back to 1 otherwise, mirroring the 1, 2 and 9 cases in
            // initializeEditPanel.
            bean.setDEPR_METHOD(2);
        } else if (dialog.rdoFinanceAccountExpression.isSelected()){
            bean.setDEPR_METHOD(9);
        } else {
            bean.setDEPR_METHOD(1);
        }
        
        // 青色・白色(0：白色, 1：青色, 2：必要な時のみ)
        if (dialog.rdoTaxReportFormNo.isSelected()){
            bean.setBLUE_STATE(0);
        } else if (dialog.rdoTaxReportFormExpression.isSelected()){
            bean.setBLUE_STATE(2);
        } else {
            bean.setBLUE_STATE(1);
        }
        
        // The login user ID is attached to every saved bean, regardless of what the dialog shows.
        bean.setUSR_ID(getLoginUserID());
        
        // The caller queues this bean with addSendObject before the EVENT value and the request.
        return bean;
    }

}
