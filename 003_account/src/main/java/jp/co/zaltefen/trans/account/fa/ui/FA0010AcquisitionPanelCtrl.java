/*
 * Drives an asset acquisition screen. A main panel searches assets by acquisition date and asset
 * number range and lists them in a table, and a modal dialog enters, edits, copies or deletes one
 * acquisition. Every server call has the same shape: queue a payload with addSendObject, tag it
 * with an "EVENT" value, call request on the same servlet, then read getResultObject. The fields
 * panel, dialog and mode are shared by all handlers. Each dialog opening builds a new dialog and
 * stores the mode, which the radio handlers and validation read later. After a successful register
 * or delete, the dialog is hidden and the search is run again to refresh the list.
 */
package jp.co.zaltefen.trans.account.fa.ui;

import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Frame;
import java.math.BigDecimal;
import java.util.List;
import java.util.Vector;

import jp.co.zaltefen.trans.account.fa.common.bizui.TFaEstimatedLifeUnitScData;
import jp.co.zaltefen.trans.account.fa.entity.Fa;
import jp.co.zaltefen.trans.account.fa.entity.FaAssetKindMst;
import jp.co.zaltefen.trans.account.fa.entity.FaBaseDtl;
import jp.co.zaltefen.trans.account.fa.entity.FaBook;
import jp.co.zaltefen.trans.account.fa.entity.FaDetailMst;
import jp.co.zaltefen.trans.account.fa.entity.FaTradeDtl;
import jp.co.zaltefen.trans.account.fa.logic.depr.DeprAssetDeclaration;
import jp.co.zaltefen.trans.account.fa.logic.info.FaSearchConditon;
import jp.co.zaltefen.trans.account.fa.util.FaConst;
import jp.co.zaltefen.trans.account.master.entity.KmkMst;
import jp.co.zaltefen.trans.account.master.logic.info.KmkSearchCondition;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.client.util.ClientUtil;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 取得画面のコントローラ(固定)
 */
public class FA0010AcquisitionPanelCtrl extends FACtrl {

    /** 画面遷移先のサーブレット */
    protected static final String TARGET_SERVLET = "FA0010AcquisitionServlet";

    /** パネル */
    protected FA0010AcquisitionPanel panel;

    /** ダイアログ */
    protected FA0010AcquisitionDialog dialog;

    /** 画面モード */
    protected Mode mode;

    /** 画面モード */
    protected enum Mode {

        /** 新規 */
        NEW,
        /** 修正 */
        MODIFY,
        /** コピー */
        COPY
    }

    /**
     * The panel comes from the overridable getPanel factory and is then initialized. If anything
     * fails, Edit and Copy are disabled and the communication error E00009 is shown.
     */
    public FA0010AcquisitionPanelCtrl() {
        try {
            panel = getPanel(this);
            initializeMainPanel();
        } catch (Exception e) {
            setMainButtonEnabled(false);
            errorHandler(panel, "E00009");// 通信に失敗しました。
        }
    }

    /**
     * 受信した初期データを画面上に設定します。
     * 
     */
    public void initializeMainPanel() {
        try {
            // Edit and Copy stay disabled until a search fills the table with at least one row,
            // because both read the selected row.
            setMainButtonEnabled(false);
            panel.dtBeginAcqDate.setValue(null);
            panel.dtEndAcqDate.setValue(null);
            // Both ends of the asset number range restrict their lookups to current trade kind 1,
            // the same value getSearchCondition adds to the search.
            panel.assetNoRangeField.getBeginField().getController().getCondition().addCurrentTradeKbn(1);
            panel.assetNoRangeField.getEndField().getController().getCondition().addCurrentTradeKbn(1);
        } catch (Exception e) {
            errorHandler(panel, "E00009");// 通信に失敗しました。
        }
    }

    /**
     * 新規ボタン(btnNew)ボタンクリック処理
     */
    public void btnNew_Click() {
        try {
            // A new dialog instance is built on every opening, so values typed during an earlier
            // edit are not reused.
            dialog = getDialog(panel.getParentFrame(), true, this);
            // The starting Fa has only a base part, holding the main-asset kind and the new-item
            // kind. In NEW mode, initializeEditPanel reads only these two base values.
            Fa bean = getInitialFaValue();// 初期表示Dtoの作成
            initializeEditPanel(bean, Mode.NEW);
            dialog.setLocationRelativeTo(null);
            dialog.setVisible(true);
        } catch (Exception e) {
            errorHandler(panel, "E00009");// 通信に失敗しました。
        }
    }

    /**
     * 照会(btnSearch)ボタンクリック処理(照会イベント)
     */
    public void btnSearch_Click() {

        // Every failure inside the search, including the server call, ends in the communication
        // error on the main panel.
        try {
            // 入力チェック
            if (!isInputRightWhenSearch()) {
                return;
            }
            // The buttons are disabled and the table emptied before the query. A failed or empty
            // search therefore leaves no stale row selectable for Edit or Copy.
            setMainButtonEnabled(false);
            setDataList(new Vector());
            // Search条件の取得
            FaSearchConditon condition = getSearchCondition();
            // FAデータを取得する
            List<Fa> list = getFa(condition);
            // A null or empty result shows the "no data" message and leaves the table empty and
            // the buttons disabled.
            if (list == null || list.size() == 0) {
                super.showMessage(panel, "I00022");// 該当data無し
                return;
            }

            // 取得データを編集用のデータに変換する
            Vector<Vector> cells = getConvertedToVectorData(list);
            setDataList(cells);
            // 1行目を選択
            panel.ssAsset.setRowSelection(0, 0);
            panel.ssAsset.setCurrentCell(0, 0);
            setMainButtonEnabled(true);
        } catch (Exception e) {
            errorHandler(panel, "E00009");// 通信に失敗しました。
        }
    }

    /**
     * 修正(btnEdit)ボタンクリック処理
     */
    public void btnEdit_Click() {
        try {

            // getSelectedFa queries the server again using the row's asset numbers. A null result
            // means no record matches any more, and the dialog is not opened.
            Fa fa = getSelectedFa();
            if (fa == null) {
                showMessage(panel, "W00000", "選択された資産は削除されました。");
                // 選択された資産は存在しません。
                return;
            } else {
                // A MODIFY dialog is filled from the freshly fetched record rather than from the
                // table row.
                dialog = getDialog(panel.getParentFrame(), true, this);
                initializeEditPanel(fa, Mode.MODIFY); // 初期表示設定
                dialog.setLocationRelativeTo(null);
                dialog.setVisible(true);
            }

        } catch (Exception e) {
            errorHandler(panel, "E00009");// 通信に失敗しました。
        }
    }

    /**
     * コピー(btnCopy)ボタンクリック処理
     */
    public void btnCopy_Click() {
        try {
            // Copy starts from the same fresh lookup as Edit. It differs only in the mode passed
            // on, which later clears the asset number.
            Fa fa = getSelectedFa();
            if (fa == null) {
                // 選択された資産は存在しません。
                showMessage(panel, "W00000", "選択された資産は削除されました。");
                return;
            } else {
                // A new dialog is built for the copy, so nothing from an earlier edit carries
                // over.
                dialog = getDialog(panel.getParentFrame(), true, this);
                initializeEditPanel(fa, Mode.COPY); // 初期表示設定
                dialog.setLocationRelativeTo(null);
                dialog.setVisible(true);
            }
        } catch (Exception e) {
            errorHandler(panel, "E00009");// 通信に失敗しました。
        }
    }

    /**
     * 編集画面の初期表示設定<br>
     * 
     * @param fa Fa
     * @param mode 画面モード
     */
    protected void initializeEditPanel(Fa fa, Mode mode) {
        // The mode must be stored first, because rdoAsset_Click and rdoSubAsset_Click below check
        // it to decide whether to reset the number field.
        this.mode = mode;
        // 削除ボタンの使用可否
        dialog.btnDelete.setEnabled(mode == Mode.MODIFY);
        // The status selector is shown only when the configuration enables simulation.
        dialog.statusField.setVisible(faConfig.isUseSimulation());

        if (mode == Mode.NEW) { // 新規画面の初期設定
            dialog.setTitle("新規画面");
            dialog.assetNoField.setEditableAuto();
            dialog.assetTypeSelectField.setEnabled(true);
            // In NEW mode the asset kind selector stays editable and starts on the kind from
            // getInitialFaValue.
            dialog.assetTypeSelectField.setSelected(fa.getBase().getASSET_KBN());

            // The matching radio handler sets the asset number field for a main asset or an
            // accessory.
            if (FaConst.ASSET_KBN_TRUE == fa.getBase().getASSET_KBN()) {
                rdoAsset_Click();
            } else {
                rdoSubAsset_Click();
            }

            // 新品・中古区分
            dialog.cboNewUsedKbn.setSelectedUsedKbn(fa.getBase().getUSE_KBN());
            // A new record starts with status 1.
            dialog.statusField.setSelected(1);
        } else { // 新規以外は全てこちらで
            // For both MODIFY and COPY, the status and asset kind are taken from the existing
            // record.
            dialog.statusField.setSelected(fa.getBase().getSTATUS_KBN());
            dialog.assetTypeSelectField.setSelected(fa.getBase().getASSET_KBN());

            // In MODIFY the asset kind and number are locked and show the record's values, since
            // the number identifies the record to update.
            if (mode == Mode.MODIFY) {// 修正画面
                dialog.setTitle("編集画面");
                dialog.assetTypeSelectField.setEnabled(false);
                dialog.assetNoField.setEditable(false);
                dialog.assetNoField.setAssetNo(fa.getBase().getASSET_NO());
                dialog.assetNoField.setAssetSubNo(fa.getBase().getASSET_SUB_NO());
            }

            // In COPY the kind is copied but not the number. The radio handler clears the number
            // field, so a new number is entered or assigned automatically.
            if (mode == Mode.COPY) { // コピー画面
                dialog.setTitle("複写画面");
                dialog.assetNoField.setEditableAuto();
                dialog.assetTypeSelectField.setSelected(fa.getBase().getASSET_KBN());

                if (FaConst.ASSET_KBN_TRUE == fa.getBase().getASSET_KBN()) {
                    rdoAsset_Click();
                } else {
                    rdoSubAsset_Click();
                }
            }
            // From here on, both MODIFY and COPY fill the fields from the base part and the
            // current trade of the account book.
            dialog.ctrlAssetKind.setValue(fa.getFaAccountBook().getCurrentTrade().getASSETKIND_CODE());
            dialog.ctrlAssetName.setValue(fa.getBase().getASSET_NAME());
            dialog.ctrlItem1.setValue(fa.getBase().getITEM_1());
            dialog.ctrlItem2.setValue(fa.getBase().getITEM_2());
            dialog.ctrlItem3.setValue(fa.getBase().getITEM_3());
            dialog.ctrlItem4.setValue(fa.getBase().getITEM_4());
            
            dialog.consDetField.setCons(fa.getBase().getCons());
            dialog.consDetField.setDet(fa.getBase().getDet());
            
            // 資産グループ
            dialog.ctrlAssetGrp.setValue(fa.getBase().getAssetGroup());
            
            // 汎用管理区分
            dialog.ctrlManagement1.setValue(fa.getBase().getKnr1());
            dialog.ctrlManagement2.setValue(fa.getBase().getKnr2());
            dialog.ctrlManagement3.setValue(fa.getBase().getKnr3());
            // 取得日
            dialog.dtAcqDate.setValue(fa.getBase().getSYUTOKU_DATE());
            // 購入先CODE
            dialog.ctrlCustomer.setValue(fa.getFaAccountBook().getBuyTriCode());

            // When the current trade's SYUTOKU_ZEI_KBN is 1, the amount shown is the current cost
            // plus the tax amount, with a null tax counted as zero. For example, cost 100000 and
            // tax 10000 display 110000. Any other tax kind shows the cost alone.
            if (1 == fa.getFaAccountBook().getCurrentTrade().getSYUTOKU_ZEI_KBN()) {
                dialog.amountUnit.getKinField().setNumberValue(fa.getFaAccountBook().getCurrentCost().add(avoidDecimalValue(fa.getFaAccountBook().getCurrentTrade().getSYUTOKU_ZEI_KIN())));
            } else {
                dialog.amountUnit.getKinField().setNumberValue(fa.getFaAccountBook().getCurrentCost());
            }
            // 税区分
            dialog.amountUnit.getTaxField().setValue(fa.getFaAccountBook().getCurrentTrade().getSYUTOKU_ZEI_CODE());
            // The tax kind is set after the tax code field has been filled.
            dialog.amountUnit.setZeiKbn(fa.getFaAccountBook().getCurrentTrade().getSYUTOKU_ZEI_KBN());
            // 税額
            dialog.amountUnit.getTaxKinField().setNumberValue(fa.getFaAccountBook().getCurrentTrade().getSYUTOKU_ZEI_KIN());
            // 数量
            dialog.ctrlNumber.setNumberValue(fa.getFaAccountBook().getCurrentTrade().getQUANTITY());

            dialog.cboNewUsedKbn.setSelectedUsedKbn(fa.getBase().getUSE_KBN()); // 新品・中古区分

            // The life field receives the whole Fa, not just one trade.
            dialog.estimatedLifeField.setData(fa); // 耐用年数

            dialog.ctrlManDept.setValue(fa.getFaAccountBook().getCurrentTrade().getDEP_CODE()); // 管理部門
            // 負担率
            dialog.deprDepfield.setTradeSubDtlList(fa.getFaAccountBook().getCurrentTrade().getTradeSubDtlList());

            dialog.ctrlReport.setValue(fa.getFaAccountBook().getCurrentTrade().getCITY_CODE()); // 申告先

            // 行摘要
            dialog.ctrlBrief.getField().setValue(fa.getFaAccountBook().getCurrentTrade(1).getTEK_CODE());
            dialog.ctrlBrief.getNotice().setValue(fa.getFaAccountBook().getCurrentTrade(1).getTEK());
        }
    }

    /**
     * 照会 入力チェック
     * 
     * @return false:入力誤り 有り
     */
    protected boolean isInputRightWhenSearch() {
        // 2.1 条件画面上の項目の参照日付の開始 <= 終了日付になっているかを検証します。
        if (panel.dtBeginAcqDate.getValue() != null && panel.dtEndAcqDate.getValue() != null) {
            // The order check runs only when both dates are filled. An open-ended range with one
            // side empty is accepted.
            if (!Util.isSmallerThenByYMD(panel.dtBeginAcqDate.getValue(), panel.dtEndAcqDate.getValue())) {
                // エラーメッセージを表示します。
                showMessage(panel, "W00035", "取得日");
                panel.dtBeginAcqDate.requestTextFocus();
                return false;
            }
        }
        // 2.2 資産番号入力チェック
        if (!panel.assetNoRangeField.isBeginValueSmallerThanEndValue()) {
            // The asset number range field does its own begin/end comparison. On failure, focus
            // goes to the begin number.
            showMessage(panel, "W00001", "資産番号開始 <= 資産番号終了にしてください。");
            panel.assetNoRangeField.getBeginField().assetNoField.requestTextFocus();
            return false;
        }
        return true;
    }

    /**
     * 資産区分 資産
     */
    public void rdoAsset_Click() {
        // 本体の場合
        if (Mode.NEW == mode || Mode.COPY == mode) {
            // Only NEW and COPY reset the field: the number becomes auto-editable, the lookup
            // button is disabled, and the field is cleared. The verify flags follow the two
            // auto-numbering settings. In MODIFY this block does nothing.
            dialog.assetNoField.setEditableAuto();
            dialog.assetNoField.button.setEnabled(false);
            dialog.assetNoField.clear();
            dialog.assetNoField.getController().setVerifyTrueAsset(faControll.isTrueAssetNoAuto());
            dialog.assetNoField.getController().setVerifySubAsset(faControll.isAssetNoAuto());
        }
    }

    /**
     * 資産区分 付属品
     */
    public void rdoSubAsset_Click() {
        // 付属品の場合
        if (Mode.NEW == mode || Mode.COPY == mode) {
            // An accessory needs its parent asset number, so the lookup button and the main number
            // field are enabled and then cleared, in NEW and COPY only.
            dialog.assetNoField.button.setEnabled(true);
            dialog.assetNoField.assetNoField.setEditable(true);
            dialog.assetNoField.clear();
        }
        // This flag is set to true in every mode, including MODIFY, because it sits outside the
        // mode check.
        dialog.assetNoField.getController().setVerifyTrueAsset(true);
    }

    /**
     * 削除(btnDelete)ボタンクリック処理
     */
    public void btnDelete_Click() {
        try {
            // Deletion requires a line brief, which is written onto the deleted trade below.
            if (!isInputRightWhenDelete()) {
                return;
            }

            // The record is looked up again without deleted trades. A null result shows a message
            // and leaves the dialog open.
            Fa fa = getFa(getLoginUserCompanyCode(), dialog.assetNoField.getAssetNo(),
                dialog.assetNoField.getAssetSubNo(), false);
            if (fa == null) {
                // 選択された資産は存在しません。
                showMessage(dialog, "W00000", "選択された資産は削除されました。");
                return;
            }

            // 削除確認メッセージ表示
            if (!showConfirmMessage(dialog.getParentFrame(), "Q00011")) {
                return;
            }
            
            // 摘要コード
            fa.getFaAccountBook().getCurrentTrade().setTEK_CODE(dialog.ctrlBrief.getValue());
            // 摘要
            fa.getFaAccountBook().getCurrentTrade().setTEK(dialog.ctrlBrief.getNoticeValue());
            // 資産削除
            super.addSendObject(fa);
            // The fetched record is sent with the event deleteFa. A false result from request
            // becomes a TException, which the catch below turns into the error message.
            super.addSendValues("EVENT", "deleteFa");
            if (request(TARGET_SERVLET) == false) {
                throw new TException(getErrorMessage());
            }
            // 削除が完了しました。
            showMessage(dialog.getParentFrame(), "I00013");
            // The dialog is hidden first. The search then re-runs with whatever conditions the
            // main panel currently holds.
            btnReturn_Click();
            btnSearch_Click();// 更新時は照会領域の情報も更新

        } catch (Exception e) {
            // Any failure, including one raised in the lookup, shows the error and hides the
            // dialog. The next opening builds a new dialog.
            errorHandler(dialog, "E00009");// 通信に失敗しました。
            dialog.setVisible(false);
        }
    }

    /**
     * 登録(btnExecute)ボタンクリック処理
     */
    public void btnExecute_Click() {
        try {
            // 入力チェック
            if (!isInputRightWhenExecute()) {
                return;
            }

            // 処理確認メッセージ表示
            if (!showConfirmMessage(dialog, "Q00011")) {
                return;
            }

            // The payload is built from the dialog by getParamater. Both NEW and COPY send
            // entryNewFa, since a copy creates a new record.
            super.addSendObject(getParamater());
            if (Mode.NEW == mode || Mode.COPY == mode) {
                super.addSendValues("EVENT", "entryNewFa");
            }
            if (Mode.MODIFY == mode) {
                super.addSendValues("EVENT", "modifyFa");
            }
            // A rejected request throws, so neither the completion message nor the refresh below
            // runs.
            if (request(TARGET_SERVLET) == false) {
                throw new TException(getErrorMessage());
            }

            // 処理が完了しました。
            showMessage(dialog.getParentFrame(), "I00013");
            // On success the dialog is hidden and the main list is refreshed with the current
            // search conditions.
            btnReturn_Click();
            btnSearch_Click();// 更新時は照会領域の情報も更新

        } catch (Exception e) {
            errorHandler(dialog, "E00009");// 通信に失敗しました。
            dialog.setVisible(false);
        }
    }

    /**
     * 戻る(btnReturn)ボタンクリック処理
     */
    public void btnReturn_Click() {
        // The dialog is only hidden, not rebuilt. Every New, Edit or Copy builds a fresh one
        // anyway.
        dialog.setVisible(false);
    }

    /**
     * 資産種類コード(assetKindCode)入力ﾁェｯｸ処理
     */
    public void ctrlAssetKind_Verify() {
        try {
            // A null master means no valid asset kind. Labels go back to generic names, the tax
            // field is reset, the life field loses its kind, and quantity is blanked and locked.
            FaAssetKindMst mst = dialog.ctrlAssetKind.getAssetKindMst();
            if (mst == null) {
                // 項目１
                dialog.ctrlItem1.getLabel().setText("項目1");
                // 項目２
                dialog.ctrlItem2.getLabel().setText("項目2");
                // 項目３
                dialog.ctrlItem3.getLabel().setText("項目3");
                // 項目４
                dialog.ctrlItem4.getLabel().setText("項目4");
                
                // 税額
                dialog.amountUnit.initTaxfield();
                // 耐用年数
                dialog.estimatedLifeField.setAssetKindBook(null);
                // 数量 - 入力不可
                dialog.ctrlNumber.setValue("");
                dialog.ctrlNumber.setEditable(false);
                // 単位
                dialog.ctrlNoUnit.setText("単位");
            } else {
                // 項目１
                dialog.ctrlItem1.getLabel().setText(mst.getITEM1_NAME());
                // 項目２
                dialog.ctrlItem2.getLabel().setText(mst.getITEM2_NAME());
                // 項目３
                dialog.ctrlItem3.getLabel().setText(mst.getITEM3_NAME());
                // 項目４
                dialog.ctrlItem4.getLabel().setText(mst.getITEM4_NAME());
                // 勘定科目を取得
                KmkMst item = getItem(getLoginUserCompanyCode(), mst.getKOS_KMK_CODE(), mst.getKOS_HKM_CODE(),
                    mst.getKOS_UKM_CODE());
                
                // 税額
                dialog.amountUnit.setTaxByKmk(item.getPreferredItem());
                // The tax code is overwritten only when the tax field is editable after
                // setTaxByKmk.
                if (dialog.amountUnit.getTaxField().isEditable()) {
                    dialog.amountUnit.setTaxCode(item.getPreferredItem().getZEI_CODE());
                }

                // 固定管理部門
                if (!Util.isNullOrEmpty(item.getKOTEI_DEP_CODE())) {
                    dialog.ctrlManDept.setValue(item.getKOTEI_DEP_CODE());
                }
                
                // 耐用年数 表示
                dialog.estimatedLifeField.setAssetKindBook(mst);
                
                // 数量
                dialog.ctrlNumber.setEditable(mst.isSuuUse());
                if (!dialog.ctrlNumber.isEditable()) {
                    dialog.ctrlNumber.setValue("");
                }
                dialog.ctrlNoUnit.setText(mst.getUNIT_NAME());// 単位
            }
        } catch (Exception e) {
            errorHandler(dialog, "E00009");// 通信に失敗しました。
            dialog.setVisible(false);
        }
    }

    /**
     * 細目Verify
     */
    public void ctrlDet_Verify() {
        try {
            // When the detail master resolves, its estimated life replaces the one shown. A null
            // detail leaves the life field unchanged.
            FaDetailMst mst = dialog.consDetField.getDet();
            if (mst != null) {
                dialog.estimatedLifeField.setEstimatedLife(new BigDecimal(mst.getDET_ESTIMATED_LIFE()));
            }
        } catch (Exception e) {
            errorHandler(dialog, "E00009");// 通信に失敗しました。
            dialog.setVisible(false);
        }
    }

    /**
     * 取得日ChangeListner
     * 
     * @return false エラーがある場合、true 存在しない場合
     */
    public boolean dtAcqDate_Verify() {
        // An empty date skips both checks. The null date is still passed to the life controller
        // below.
        if (!Util.isNullOrEmpty(dialog.dtAcqDate.getValue())) {
            // 当年度チェック
            int nendo = ClientUtil.getFiscalYear(dialog.dtAcqDate.getValue());
            // The acquisition date must fall in the fiscal year held by the FA control settings.
            // ClientUtil.getFiscalYear maps the date to a year for this comparison.
            if (faControll.getFISCALYEAR() != nendo) {
                // 取得日は当年度にしてください。
                showMessage(dialog, "取得日は当年度にしてください。");
                dialog.dtAcqDate.requestTextFocus();
                return false;
            }

            // 当月以前チェック
            if (super.getFaCurrentDate().compareTo(dialog.dtAcqDate.getValue()) < 0) {
                // 取得日は当月以前にしてください。
                showMessage(dialog, "取得日は当月以前にしてください。");
                dialog.dtAcqDate.requestTextFocus();
                return false;
            }
        }
        // 耐用年数へ取得日の反映を行なう
        dialog.estimatedLifeField.getController().setAcqDate(dialog.dtAcqDate.getValue());
        dialog.estimatedLifeField.getController().setDeprRate();
        return true;
    }

    /**
     * 画面の初期表示データを取得します。
     * 
     * @return 画面の初期値を設定したDTO
     */
    protected Fa getInitialFaValue() {
        // Only the base part is filled in. initializeEditPanel in NEW mode reads just its asset
        // kind and new/used kind.
        Fa bean = new Fa();

        // 登録資産基本情報
        FaBaseDtl base = new FaBaseDtl();
        base.setASSET_KBN(FaConst.ASSET_KBN_TRUE); // 本体資産
        base.setUSE_KBN(FaConst.USE_KBN_NEW); // 新品・中古区分

        bean.setBase(base);
        return bean;
    }

    /**
     * 主パネルのボタンの有効/無効を設定します。
     * 
     * @param on true:有効
     */
    protected void setMainButtonEnabled(boolean on) {
        // Only Edit and Copy are toggled. New and Search stay usable whatever this receives.
        panel.btnEdit.setEnabled(on);
        panel.btnCopy.setEnabled(on);
    }

    /**
     * 削除 入力チェック
     * 
     * @return false:入力誤り 有り
     * @throws Exception
     */
    protected boolean isInputRightWhenDelete() throws Exception {
        // 行摘要が入力されているか
        if (Util.isNullOrEmpty(dialog.ctrlBrief.getNoticeValue())) {
            // The check stops the delete before any server lookup or confirmation.
            showMessage(panel, "行摘要を入力してください。");
            dialog.ctrlBrief.getNotice().requestFocus();
            return false;
        }
        return true;
    }

    /**
     * 登録 入力チェック
     * 
     * @return false:入力誤り 有り
     * @throws Exception
     */
    protected boolean isInputRightWhenExecute() throws Exception {
        // 本体資産が入力されているか
        if (!faControll.isTrueAssetNoAuto()) {
            if (Util.isNullOrEmpty(dialog.assetNoField.getAssetNo())) {
                showMessage(dialog, "本体資産番号を入力してください。");
                dialog.assetNoField.getAssetNoField().requestTextFocus();
                return false;
            }
        }

        // 部品番号が入力されているか
        if (!faControll.isAssetNoAuto()) {
            if (Util.isNullOrEmpty(dialog.assetNoField.getAssetSubNo())) {
                showMessage(dialog, "部品番号を入力してください。");
                dialog.assetNoField.getAssetSubNoField().requestTextFocus();
                return false;
            }
        }

        // 付属品が選択された場合、本体が入力されているか
        if (dialog.assetTypeSelectField.rdoSubAsset.isSelected()) {
            if (Util.isNullOrEmpty(dialog.assetNoField.getAssetNo())) {
                showMessage(dialog, "本体資産番号を入力してください。");
                dialog.assetNoField.getAssetNoField().requestTextFocus();
                return false;
            }
        }

        // 資産種類が入力されているか
        if (Util.isNullOrEmpty(dialog.ctrlAssetKind.getValue())) {
            showMessage(dialog, "資産種類コードを入力してください。");
            dialog.ctrlAssetKind.requestTextFocus();
            return false;
        }

        // 資産名称が入力されているか
        if (Util.isNullOrEmpty(dialog.ctrlAssetName.getValue())) {
            showMessage(dialog, "資産名称を入力してください。");
            dialog.ctrlAssetName.requestTextFocus();
            return false;
        }

        // マスタチェック　項目１～４
        // 項目１
        FaAssetKindMst mst = dialog.ctrlAssetKind.getAssetKindMst();
        if (mst.isItem1Use()) {
            if (Util.isNullOrEmpty(dialog.ctrlItem1.getValue())) {
                showMessage(dialog, mst.getITEM1_NAME() + "を入力してください。");
                dialog.ctrlItem1.requestTextFocus();
                return false;
            }
        }
        // 項目２
        if (mst.isItem2Use()) {
            if (Util.isNullOrEmpty(dialog.ctrlItem2.getValue())) {
                showMessage(dialog, mst.getITEM2_NAME() + "を入力してください。");
                dialog.ctrlItem2.requestTextFocus();
                return false;
            }
        }
        // 項目３
        if (mst.isItem3Use()) {
            if (Util.isNullOrEmpty(dialog.ctrlItem3.getValue())) {
                showMessage(dialog, mst.getITEM3_NAME() + "を入力してください。");
                dialog.ctrlItem3.requestTextFocus();
                return false;
            }
        }
        // 項目４
        if (mst.isItem4Use()) {
            if (Util.isNullOrEmpty(dialog.ctrlItem4.getValue())) {
                showMessage(dialog, mst.getITEM4_NAME() + "を入力してください。");
                dialog.ctrlItem4.requestTextFocus();
                return false;
            }
        }

        // Structure use, detail, asset group and the three management codes are required only when
        // the FA control settings switch them on. The management messages use the configured
        // names.
        if (faControll.isConsUse()) {
            if (Util.isNullOrEmpty(dialog.consDetField.getConsField().getValue())) {
                showMessage(dialog, "構造用途を入力してください。");
                dialog.consDetField.getConsField().requestTextFocus();
                return false;
            }
        }
        if (faControll.isDetUse()) {
            if (Util.isNullOrEmpty(dialog.consDetField.getDetField().getValue())) {
                showMessage(dialog, "細目を入力してください。");
                dialog.consDetField.getDetField().requestTextFocus();
                return false;
            }
        }
        if (faControll.isAssetGroupUse()) {
            if (Util.isNullOrEmpty(dialog.ctrlAssetGrp.getValue())) {
                showMessage(dialog, "資産グループを入力してください。");
                dialog.ctrlAssetGrp.requestTextFocus();
                return false;
            }
        }
        if (faControll.isKnrKbn1Use()) {
            if (Util.isNullOrEmpty(dialog.ctrlManagement1.getValue())) {
                showMessage(dialog, faControll.getKNR_NAME_1() + "を入力してください。");
                dialog.ctrlManagement1.requestTextFocus();
                return false;
            }
        }
        if (faControll.isKnrKbn2Use()) {
            if (Util.isNullOrEmpty(dialog.ctrlManagement2.getValue())) {
                showMessage(dialog, faControll.getKNR_NAME_2() + "を入力してください。");
                dialog.ctrlManagement2.requestTextFocus();
                return false;
            }
        }
        if (faControll.isKnrKbn3Use()) {
            if (Util.isNullOrEmpty(dialog.ctrlManagement3.getValue())) {
                showMessage(dialog, faControll.getKNR_NAME_3() + "を入力してください。");
                dialog.ctrlManagement3.requestTextFocus();
                return false;
            }
        }

        // 取得日が入力されているか
        if (Util.isNullOrEmpty(dialog.dtAcqDate.getValue())) {
            showMessage(dialog, "取得日を入力してください。");
            dialog.dtAcqDate.requestTextFocus();
            return false;
        }

        // 購入先が入力されているか
        if (Util.isNullOrEmpty(dialog.ctrlCustomer.getValue())) {
            showMessage(dialog, "購入先を入力してください。");
            dialog.ctrlCustomer.requestTextFocus();
            return false;
        }

        // 購入金額が入力されているか
        if (!Util.isNullOrEmpty(dialog.amountUnit.getKinField().getBigDecimalValue())
            && dialog.amountUnit.getKinField().getBigDecimalValue().compareTo(BigDecimal.ZERO) > 0) {
        } else {
            showMessage(dialog, "購入金額が不正です。");
            dialog.amountUnit.getKinField().requestTextFocus();
            return false;
        }

        // 税区分が入力されているか
        if (dialog.amountUnit.getTaxField().getField().isEditable()
            && Util.isNullOrEmpty(dialog.amountUnit.getTaxField().getField().getValue())) {
            showMessage(dialog, "税区分を入力してください。");
            dialog.amountUnit.getTaxField().requestTextFocus();
            return false;
        }

        // 数量チェック(数量使用時は"数量 > 0")
        if (mst.isSuuUse()) {
            if (Util.isNullOrEmpty(dialog.ctrlNumber.getValue())) {
                showMessage(dialog, "数量を入力してください。");
                dialog.ctrlNumber.requestTextFocus();
                return false;
            }
            if (dialog.ctrlNumber.getBigDecimalValue().compareTo(BigDecimal.ZERO) <= 0) {
                showMessage(dialog, "数量 > 0にしてください。");
                dialog.ctrlNumber.requestTextFocus();
                return false;
            }
        }

        // 耐用年数が入力されているか
        if (mst.getASSETTYPE() == FaConst.ASSET_TYPE_DEPR) {
            int row = dialog.estimatedLifeField.isEstimatedLifeInputed();
            if (row > 0) {
                showMessage(dialog, "耐用年数を入力してください。");
                dialog.estimatedLifeField.requestFocus();
                return false;
            }
        }

        // 管理部門が入力されているか
        if (Util.isNullOrEmpty(dialog.ctrlManDept.getValue())) {
            showMessage(dialog, "管理部門を入力してください。");
            dialog.ctrlManDept.requestTextFocus();
            return false;
        }

        // 部門按分
        if (!dialog.deprDepfield.isAllocated100()) {
            showMessage(dialog, "負担率は100%にしてください。");
            dialog.deprDepfield.requestFocus();
            return false;
        }

        // 申告先が入力されているか
        if (Util.isNullOrEmpty(dialog.ctrlReport.getValue())) {
            showMessage(dialog, "申告先を入力してください。");
            dialog.ctrlReport.requestTextFocus();
            return false;
        }

        // 行摘要を入力してください。
        if (Util.isNullOrEmpty(dialog.ctrlBrief.getNoticeValue())) {
            showMessage(dialog, "行摘要を入力してください。");
            dialog.ctrlBrief.getNotice().requestFocus();
            return false;
        }

        // 更新時は重複チェックはなしにする
        if (!faControll.isTrueAssetNoAuto() || !faControll.isAssetNoAuto()) {
            // 新規・複写時のみ
            if (Mode.NEW == mode || Mode.COPY == mode) {
                // 本体資産が選択されているか
                if (dialog.assetTypeSelectField.rdoAsset.isSelected()) {
                    // 本体資産　資産番号の重複チェック
                    if (!Util.isNullOrEmpty(dialog.assetNoField.getAssetNo())) {
                        // The lookup includes deleted trades, so a number used by a deleted record
                        // also counts as taken. A main asset is matched on its number alone, with
                        // a null sub number.
                        Fa faTmp = getFa(getLoginUserCompanyCode(), dialog.assetNoField.getAssetNo(), null, true);
                        if (faTmp != null) {
                            // 指定の資産番号は既に存在します。
                            showMessage(dialog, "指定の資産番号は既に存在します。");
                            // 本体資産の資産番号要求
                            if (dialog.assetNoField.assetNoField.getField().isEditable()) {
                                dialog.assetNoField.assetNoField.requestFocus();
                            } else if (dialog.assetNoField.assetSubNoField.getField().isEditable()) {
                                // 本体資産の枝番要求
                                dialog.assetNoField.assetSubNoField.requestFocus();
                            }
                            return false;
                        }
                    }
                }

                // 付属品が選択されているか
                if (dialog.assetTypeSelectField.rdoSubAsset.isSelected()) {
                    // An accessory is checked only when a sub number is present, matching on the
                    // pair of number and sub number, again including deleted trades.
                    if (!Util.isNullOrEmpty(dialog.assetNoField.getAssetSubNo())) {
                        // 部品資産　資産と枝番の重複チェック
                        Fa faTmp = getFa(getLoginUserCompanyCode(), dialog.assetNoField.getAssetNo(), dialog.assetNoField.getAssetSubNo(), true);
                        if (faTmp != null) {
                            // 指定の資産番号は既に存在します。
                            showMessage(dialog, "指定の資産番号は既に存在します。");
                            // 本体資産の資産番号要求
                            if (dialog.assetNoField.assetNoField.getField().isEditable()) {
                                dialog.assetNoField.assetNoField.requestFocus();
                            } else if (dialog.assetNoField.assetSubNoField.getField().isEditable()) {
                                // 本体資産の枝番要求
                                dialog.assetNoField.assetSubNoField.requestFocus();
                            }
                            return false;
                        }
                    }
                }
            }
        }
        // Reaching here means every enabled check passed.
        return true;
    }

    /**
     * 登録用のDtoを返します。
     * 
     * @return 登録用Fa
     */
    protected Fa getParamater() {
        // The base part takes the company code plus every dialog value. The acquisition cost is
        // the amount unit's main value.
        Fa bean = new Fa();

        FaBaseDtl base = new FaBaseDtl();
        base.setKAI_CODE(getLoginUserCompanyCode()); // 会社コード
        base.setASSET_KBN(dialog.assetTypeSelectField.getSelectedAssetKbn()); // 資産区分
        base.setASSET_NO(dialog.assetNoField.getAssetNo()); // 資産NO.
        base.setASSET_SUB_NO(dialog.assetNoField.getAssetSubNo()); // 資産NO. 枝番
        base.setASSET_NAME(dialog.ctrlAssetName.getValue()); // 資産名
        base.setITEM_1(dialog.ctrlItem1.getValue()); // 項目1
        base.setITEM_2(dialog.ctrlItem2.getValue()); // 項目2
        base.setITEM_3(dialog.ctrlItem3.getValue()); // 項目3
        base.setITEM_4(dialog.ctrlItem4.getValue()); // 項目4
        base.setCons(dialog.consDetField.getCons()); // 構造用途
        base.setDet(dialog.consDetField.getDet()); // 細目
        base.setAssetGroup(dialog.ctrlAssetGrp.getAssetGroup()); // 資産グループ
        base.setKnr1(dialog.ctrlManagement1.getKnr1()); // 汎用１
        base.setKnr2(dialog.ctrlManagement2.getKnr2()); // 汎用２
        base.setKnr3(dialog.ctrlManagement3.getKnr3()); // 汎用３
        base.setSYUTOKU_DATE(dialog.dtAcqDate.getValue());
        base.setSYUTOKU_COST(dialog.amountUnit.getMainItemKeyValue());
        base.setUSE_KBN(dialog.cboNewUsedKbn.getSelectedUsedKbn());
        base.setSTATUS_KBN(dialog.statusField.getSelectedStatus()); // ステータス

        // One book is built for each estimated-life row, each with a single acquisition trade. An
        // empty life list yields an Fa with a base and no books.
        bean.setBase(base);

        // 台帳ごとの耐用年数
        List<TFaEstimatedLifeUnitScData> scDataList = dialog.estimatedLifeField.getData();

        for (TFaEstimatedLifeUnitScData scData : scDataList) {
            FaBook book = new FaBook();
            book.setBookNo(scData.getBookNo());

            FaTradeDtl trade = new FaTradeDtl();

            // All books share the dialog's date, kind, supplier, quantity, tax, department,
            // allocation, declaration target and brief. Only the book number, estimated life and
            // depreciation method differ from book to book.
            trade.setTRANSACT_KBN(FaConst.TRADE_ACQUISITION);// 取引区分:取得
            trade.setTRANSACT_DATE(dialog.dtAcqDate.getValue());// 取引日
            trade.setASSETKIND_CODE(dialog.ctrlAssetKind.getValue());// 資産種類コード
            trade.setBUY_TRI_CODE(dialog.ctrlCustomer.getValue());// 購入先取引先コード
            trade.setQUANTITY(dialog.ctrlNumber.getBigDecimalValue()); // 数量
            trade.setSYUTOKU_ZEI_KBN(dialog.amountUnit.getZeiKbn()); // 取得税区分
            trade.setSYUTOKU_ZEI_CODE(dialog.amountUnit.getTaxField().getValue()); // 取得税コード
            trade.setSYUTOKU_ZEI_KIN(dialog.amountUnit.getTaxKinField().getBigDecimalValue()); // 取得税金額
            trade.setESTIMATED_LIFE(scData.getEstimatedLife());// 耐用年数
            // The acquisition cost and the book value increase both take the same main amount as
            // SYUTOKU_COST.
            trade.setINC_SYUTOKU_COST(dialog.amountUnit.getMainItemKeyValue());// 取得
                                                                                  // 価額
            trade.setINC_BOKA_COST(dialog.amountUnit.getMainItemKeyValue());// 増加簿価
            trade.setDEP_CODE(dialog.ctrlManDept.getValue());// 管理部門
            trade.setTradeSubDtlList(dialog.deprDepfield.getTradeSubDtlList());
            trade.setCITY_CODE(dialog.ctrlReport.getValue());// 申告先コード
            trade.setTEK_CODE(dialog.ctrlBrief.getValue());
            trade.setTEK(dialog.ctrlBrief.getNoticeValue());
            
            // 申告評価額
            trade.setSINKOKU_VALUE_AMOUNT(DeprAssetDeclaration.getDeclarationValueAmount(base.getSYUTOKU_COST(), BigDecimal.ZERO, scData.getEstimatedLife(), base.getSYUTOKU_DATE(),
                DeprAssetDeclaration.getDeclarationDate(faControll.getFISCALYEAR()),
                TClientLoginInfo.getCompanyInfo().getBaseCurrencyDigit(), faConfig.getDeclarationFractionMethod(), scData.getDeprMethodInt()));

            book.addTrade(trade);
            bean.addBook(book);
        }

        return bean;
    }

    /**
     * 画面情報を返します。
     * 
     * @return 画面情報
     */
    public TPanelBusiness getPanel() {
        // This returns the main panel, not the dialog.
        return panel;
    }

    /**
     * 資産を取得する.
     * 
     * @param kaicode : 会社コード
     * @param assetNo : 資産番号
     * @param assetSubNo : 資産枝番
     * @param incluleDelTrade : true:削除取引区分を含める / false:削除取引区分を含めない
     * @return 資産
     * @throws Exception
     */
    protected Fa getFa(String kaicode, String assetNo, String assetSubNo, boolean incluleDelTrade) throws Exception {
        // The condition asks for a single asset by company, number and sub number. When assetSubNo
        // is null, that field is passed through as null.
        FaSearchConditon condition = new FaSearchConditon();
        condition.setKaiCode(kaicode);
        condition.setAssetNo(assetNo);
        condition.setAssetSubNo(assetSubNo);
        // 削除取引区分を含む
        condition.setIncludeDelTrade(incluleDelTrade);
        List<Fa> list = getFa(condition);
        // A missing or empty result gives null, and callers treat null as "no such asset". With
        // several matches, only the first is returned.
        if (list == null || list.size() == 0) {
            return null;
        }
        return list.get(0);
    }

    /**
     * 資産を取得する
     * 
     * @param condition
     * @return 資産リスト
     */
    protected List<Fa> getFa(FaSearchConditon condition) throws Exception {
        // The condition is sent with the event getFa. A false result becomes a TException carrying
        // the server's message.
        super.addSendObject(condition);
        super.addSendValues("EVENT", "getFa");
        if (request(TARGET_SERVLET) == false) {
            throw new TException(getErrorMessage());// 通信に失敗しました。
        }
        // The reply is cast without a check, on the assumption that the servlet returns a List of
        // Fa for this event.
        return (List<Fa>) getResultObject();
    }

    /**
     * テーブルで選択されたFa情報を取得します。
     * 
     * @return Fa
     * @throws Exception
     */
    protected Fa getSelectedFa() throws Exception {
        // 選択データを取得
        TableDataModel modelDetails = panel.ssAsset.getDataSource();
        // 資産NO.
        String assetNo = (String) (modelDetails.getTableDataItem(panel.ssAsset.getCurrentRow(), FA0010AcquisitionPanel.SC.assetNo.ordinal()));
        // 資産NO. 枝番
        String assetSubNo = (String) (modelDetails.getTableDataItem(panel.ssAsset.getCurrentRow(), FA0010AcquisitionPanel.SC.assetSubNo.ordinal()));

        // Search
        FaSearchConditon condition = new FaSearchConditon();
        // The include-deleted flag is left at the condition's own default, unlike the explicit
        // true or false used by the four-argument getFa.
        condition.setKaiCode(getLoginUserCompanyCode());
        condition.setAssetNo(assetNo);
        condition.setAssetSubNo(assetSubNo);
        List<Fa> list = getFa(condition);
        if (list == null || list.size() == 0) {
            return null;
        }
        return list.get(0);
    }

    /**
     * Search条件の取得
     * 
     * @return search条件
     */
    protected FaSearchConditon getSearchCondition() {
        // Both date ends and all four number bounds are copied as they are, so an empty field is
        // sent as given.
        FaSearchConditon condition = new FaSearchConditon();
        condition.setKaiCode(getLoginUserCompanyCode()); // 会社コード
        condition.setAcqDateFrom(panel.dtBeginAcqDate.getValue()); // 取得日 From
        condition.setAcqDateTo(panel.dtEndAcqDate.getValue()); // 取得日 To
        // 資産番号Range
        condition.setAssetNoFrom(panel.assetNoRangeField.getBeginAssetNoValue());// 資産番号 From
        condition.setAssetNoTo(panel.assetNoRangeField.getEndAssetNoValue());// 資産番号 To
        // 枝番Range
        condition.setAssetSubNoFrom(panel.assetNoRangeField.getBeginAssetSubNoValue());// 枝番From
        condition.setAssetSubNoTo(panel.assetNoRangeField.getEndAssetSubNoValue());// 枝番To
        // The search is limited to non-depreciation records and current trade kind 1, matching the
        // filter set on the range fields.
        condition.setDepr(false);
        condition.addCurrentTradeKbn(1);
        return condition;
    }

    /**
     * 取得しているデータを編集した後に表示しやすい形式のデータにして返します。
     * 取得データの配列に対して編集データの配列が１対１対応です。
     * 
     * @param dataList 取得してきたデータの配列
     * @return 画面表示用のVectorデータ
     */
    protected Vector<Vector> getConvertedToVectorData(List<Fa> dataList) {

        // Each fetched Fa becomes one row at the same index, so table row i always refers to list
        // element i.
        Vector<Vector> cells = new Vector<Vector>();

        for (int i = 0; i < dataList.size(); ++i) {
            Fa data = dataList.get(i);
            Vector<String> rowData = new Vector<String>();
            // Vector.add(index, value) throws if the index is larger than the current size. These
            // calls must therefore stay in ascending SC ordinal order with no gaps. For example,
            // number A001 with sub number 01 shows as "A001-01".
            rowData.add(FA0010AcquisitionPanel.SC.assetUtitNo.ordinal(), data.getBase().getASSET_NO() + "-" + data.getBase().getASSET_SUB_NO());
            rowData.add(FA0010AcquisitionPanel.SC.assetName.ordinal(), data.getBase().getASSET_NAME());
            rowData.add(FA0010AcquisitionPanel.SC.acqDate.ordinal(), DateUtil.toYMDString(data.getBase().getSYUTOKU_DATE()));
            rowData.add(FA0010AcquisitionPanel.SC.assetKindCode.ordinal(), data.getFaAccountBook().getCurrentTrade().getASSETKIND_CODE());
            rowData.add(FA0010AcquisitionPanel.SC.assetKindNames.ordinal(), data.getFaAccountBook().getCurrentTrade().getASSETKIND_NAME_S());
            rowData.add(FA0010AcquisitionPanel.SC.knrDepCode.ordinal(), data.getFaAccountBook().getCurrentTrade().getDEP_CODE());
            rowData.add(FA0010AcquisitionPanel.SC.knrDepNames.ordinal(), data.getFaAccountBook().getCurrentTrade().getDEP_NAME_S());
            rowData.add(FA0010AcquisitionPanel.SC.tradeKbn.ordinal(), data.getFaAccountBook().getCurrentTrade().getTRANSACT_KBN_CHAR());
            // The cost is formatted with the company's base currency digits. Only the displayed
            // text changes.
            rowData.add(FA0010AcquisitionPanel.SC.cost.ordinal(), NumberFormatUtil.formatNumber(data.getFaAccountBook().getCurrentCost(), TClientLoginInfo.getCompanyInfo().getBaseCurrencyDigit()));
            // The raw number and sub number are stored in their own columns, so getSelectedFa can
            // read them back without parsing the combined "number-sub" text.
            rowData.add(FA0010AcquisitionPanel.SC.assetNo.ordinal(), data.getBase().getASSET_NO());
            rowData.add(FA0010AcquisitionPanel.SC.assetSubNo.ordinal(), data.getBase().getASSET_SUB_NO());
            cells.add(i, rowData);
        }
        return cells;
    }

    /**
     * 編集したデータの配列をセットします。
     * 
     * @param cells 編集したデータの配列
     */
    protected void setDataList(Vector<Vector> cells) {
        // The column count comes from the SC enum size, so every ordinal used in
        // getConvertedToVectorData has a column. An empty Vector gives zero rows, which clears the
        // table.
        JCVectorDataSource ds = new JCVectorDataSource();
        ds.setNumColumns(FA0010AcquisitionPanel.SC.values().length);
        ds.setNumRows(cells.size());
        ds.setCells(cells);
        panel.ssAsset.setDataSource(ds);
    }

    /**
     * 勘定科目のデータを取得します。
     * 
     * @param kaiCode String
     * @param kmkCode String
     * @param hkmCode String
     * @param ukmCode String
     * @return KmkMst
     * @throws Exception
     */
    protected KmkMst getItem(String kaiCode, String kmkCode, String hkmCode, String ukmCode) throws Exception {
        // The account item is identified by company plus the three KOS codes taken from the asset
        // kind master.
        KmkSearchCondition condition = new KmkSearchCondition();
        condition.setKaiCode(kaiCode);
        condition.setKmkCode(kmkCode);
        condition.setHkmCode(hkmCode);
        condition.setUkmCode(ukmCode);

        // The request follows the same send and check pattern as getFa. The event getItem is
        // answered with a single KmkMst.
        super.addSendObject(condition);
        super.addSendValues("EVENT", "getItem");
        if (request(TARGET_SERVLET) == false) {
            throw new TException(getErrorMessage());// 通信に失敗しました。
        }
        return (KmkMst) getResultObject();
    }

    /**
     * @param value
     * @return null回避
     */
    protected BigDecimal avoidDecimalValue(BigDecimal value) {
        // A null amount becomes zero so it can be added to the current cost in initializeEditPanel
        // without failing.
        if (value == null) {
            return BigDecimal.ZERO;
        } else {
            return value;
        }
    }

    /**
     * 画面の生成
     * 
     * @param ctrl コントローラ
     * @return 画面の生成
     */
    protected FA0010AcquisitionPanel getPanel(FA0010AcquisitionPanelCtrl ctrl) {
        // This is the factory for the main panel, called by the constructor.
        return new FA0010AcquisitionPanel(ctrl);
    }

    /**
     * 画面の生成
     * 
     * @param frame 親フレーム
     * @param modal 親フレームのモーダル
     * @param ctrl コントローラ
     * @return 画面の生成
     */
    protected FA0010AcquisitionDialog getDialog(Frame frame, boolean modal, FA0010AcquisitionPanelCtrl ctrl) {
        // This is the factory for the edit dialog. It is built modal and bound to this controller.
        return new FA0010AcquisitionDialog(frame, true, this);
    }
}
