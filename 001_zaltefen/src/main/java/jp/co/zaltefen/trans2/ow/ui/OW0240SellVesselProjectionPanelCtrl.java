/*
 * Drives the sell-vessel projection screen: a main panel lists records found by company and
 * vessel-code range, and a dialog creates, modifies or copies one record. Listeners on both views
 * show a wait cursor and call a *_Click method that catches its own exceptions and passes them to
 * errorHandler. Every data access goes through request with SellVesselProjectionManager as the
 * model class and an operation name: get, entry, modify, delete or getExcel. The mode field, set
 * by initEditView, is later read by isInputCorrect and btnSettle_Click, so a dialog must be
 * initialised before its settle button is used.
 */
package jp.co.zaltefen.trans2.ow.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.message.FocusButton;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.ow.model.sellvesselprojection.SellVesselProjection;
import jp.co.zaltefen.trans2.ow.model.sellvesselprojection.SellVesselProjectionManager;
import jp.co.zaltefen.trans2.ow.model.sellvesselprojection.SellVesselProjectionSearchCondition;

/**
 * 船舶売却予定登録Controller
 */
public class OW0240SellVesselProjectionPanelCtrl extends TController {

    /** メイン画面 */
    protected OW0240SellVesselProjectionPanel mainView = null;

    /** 編集画面 */
    protected OW0240SellVesselProjectionDialog editView = null;

    /** モード状態 */
    protected Mode mode = null;

    /** USD */
    protected String strUSD = "USD";

    /** JPY */
    protected String strJPY = "JPY";

    /** モード状態 */
    protected enum Mode {
        /** 新規 */
        NEW,
        /** 変更 */
        MODIFY,
        /** コピー */
        COPY
    }

    /**
     * 初期化処理
     */
    public void start() {
        // Order matters: createMainView builds the panel and wires its listeners, initMainView
        // then disables the row buttons, and only after that is the panel shown.
        try {
            createMainView();

            initMainView();

            mainView.setVisible(true);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    public TPanelBusiness getPanel() {
        // Returns null until start has run createMainView.
        return mainView;
    }

    /**
     * メイン画面を作成する.
     */
    protected void createMainView() {
        mainView = new OW0240SellVesselProjectionPanel();

        addMainViewEvent();
    }

    /**
     * メイン画面を初期化する.
     */
    protected void initMainView() {
        // Modify, copy and delete stay disabled until a search puts rows in the table, since each
        // of them needs a selected row.
        setMainButtonEnabled(false);
    }

    /**
     * ボタンの活性制御.
     *
     * @param isEnabled
     */
    protected void setMainButtonEnabled(boolean isEnabled) {
        mainView.btnModify.setEnabled(isEnabled);
        mainView.btnCopy.setEnabled(isEnabled);
        mainView.btnDelete.setEnabled(isEnabled);
    }

    /**
     * メイン画面上のイベントを設定する.
     */
    protected void addMainViewEvent() {
        // 新規ボタンイベント
        mainView.btnNew.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // Each listener shows the wait cursor, runs its handler and restores the default
                // cursor; the handlers catch Exception themselves, so a failed action still
                // reaches the restore line.
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnNew_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 検索ボタンイベント
        mainView.btnSearch.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnSearch_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 変更ボタンイベント
        mainView.btnModify.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnModify_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // コピーボタンイベント
        mainView.btnCopy.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnCopy_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 削除ボタンイベント
        mainView.btnDelete.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnDelete_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // EXCELボタンイベント
        mainView.btnExcel.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnExcel_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
    }

    /**
     * 新規ボタンの制御.
     */
    protected void btnNew_Click() {
        // A fresh dialog is built on every click, so no field values or listeners carry over from
        // a previous edit; NEW passes a null bean.
        try {
            // 編集画面よりを作成する.
            createEditView();

            // 編集画面初期化する.
            initEditView(Mode.NEW, null);

            // 画面はセンター位置
            editView.setLocationRelativeTo(null);

            editView.setVisible(true);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 検索ボタンの制御.
     */
    protected void btnSearch_Click() {
        // The From/To vessel codes are checked with Util.isSmallerThen before anything else; when
        // it returns false, message I00152 is shown with word COW080, focus moves to the
        // owner-vessel control and the table is left untouched.
        try {
            // 検索条件を取得する
            SellVesselProjectionSearchCondition condition = getSearchCondition();

            // 範囲チャックを行う（From-To）
            if (!Util.isSmallerThen(condition.getVesselCodeFrom(), condition.getVesselCodeTo())) {
                // {0}FromよりToが小さい場合、エラーメッセージを表示して、処理を中止する
                // /////////////////////////////////////////////
                // {0}FromよりToが小さい(I00152)
                // /////////////////////////////////////////////
                showMessage(mainView, "I00152", "COW080");
                mainView.ctrlOwnerVessel.requestFocus();
                return;
            }

            // テーブルの行を削除する
            mainView.tbList.removeRow();

            // ボタンの活性制御
            setMainButtonEnabled(false);

            // The table was cleared and the row buttons disabled before this query, so an empty
            // result, or an exception from getList, leaves an empty table with those buttons off.
            List<SellVesselProjection> list = getList(condition);

            if (list == null || list.isEmpty()) {
                // 対象データはありません。(I00022)
                showMessage(mainView, "I00022");
                return;
            }

            // Rows are added in the order the model returns them; buttons are re-enabled and row 0
            // selected only after at least one row exists, which gives modify, copy and delete a
            // selection to work on.
            for (SellVesselProjection item : list) {

                // リストテーブルに検索結果を表示する
                mainView.tbList.addRow(getRowData(item));
            }

            // ボタンの活性制御
            setMainButtonEnabled(true);

            // 先頭行を選択する。
            mainView.tbList.setRowSelectionInterval(0, 0);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 変更ボタンの制御.
     */
    protected void btnModify_Click() {
        // checkMainView stops the action when no row is selected; getSelected then reloads the
        // record from the model instead of using the table text, and throws TException (I00193) if
        // it is no longer found, which errorHandler receives.
        try {
            // 確認処理
            if (!checkMainView()) {
                return;
            }

            // 選択されたデータを取得する
            SellVesselProjection bean = getSelected();

            // 編集画面よりを作成する
            createEditView();

            // 編集画面初期化する
            initEditView(Mode.MODIFY, bean);

            // 画面はセンター位置
            editView.setLocationRelativeTo(null);

            editView.setVisible(true);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * コピーボタンの制御.
     */
    protected void btnCopy_Click() {
        // Copy loads the selected record as modify does but opens the dialog in COPY mode, where
        // the key fields stay editable and saving creates a new record.
        try {
            // 確認処理
            if (!checkMainView()) {
                return;
            }

            // 選択されたデータを取得する
            SellVesselProjection bean = getSelected();

            // 編集画面よりを作成する.
            createEditView();

            // 編集画面初期化する.
            initEditView(Mode.COPY, bean);

            // 画面はセンター位置
            editView.setLocationRelativeTo(null);

            editView.setVisible(true);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 削除ボタンの処理.
     */
    protected void btnDelete_Click() {
        // The record is deleted through the model before its row leaves the table, so a failed
        // delete keeps the row; confirmation Q00007 is shown with focus on the No button.
        try {
            // 確認処理
            if (!checkMainView()) {
                return;
            }

            // 削除てよろしいですか ？
            if (!showConfirmMessage(mainView, FocusButton.NO, "Q00007")) {
                return;
            }

            // 選択されたデータを取得する
            SellVesselProjection bean = getSelected();

            // マネージャークラスを呼び出し、対象データを削除する
            doDelete(bean);

            // 選択されたデータをリストテーブルから削除する。
            mainView.tbList.removeSelectedRow();

            // With the last row gone nothing can be selected, so the row buttons are turned off
            // again.
            if (mainView.tbList.getRowCount() == 0) {
                setMainButtonEnabled(false);
            }
            // 削除しました。（I00013）
            showMessage(mainView, "I00013");

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 画面チェックを行う。
     *
     * @return true:成功、false:失敗
     */
    protected boolean checkMainView() {

        // getSelectedRow returns -1 when no row is selected; message I00043 is shown without the
        // main panel as parent, unlike the other messages in this controller.
        if (mainView.tbList.getSelectedRow() == -1) {
            // 該当データがありません。(I00043)
            showMessage("I00043");
            return false;
        }
        return true;
    }

    /**
     * EXCELボタンの処理.
     */
    protected void btnExcel_Click() {
        // Uses the same From/To check as search, then asks Q00011 before calling getExcel with the
        // search condition read from the panel; the table contents are not used.
        try {
            // 検索条件を取得する
            SellVesselProjectionSearchCondition condition = getSearchCondition();

            // 範囲チャックを行う（From-To）
            if (!Util.isSmallerThen(condition.getVesselCodeFrom(), condition.getVesselCodeTo())) {
                // {0}FromよりToが小さい場合、エラーメッセージを表示して、処理を中止する
                // /////////////////////////////////////////////
                // {0}FromよりToが小さい(I00152)
                // /////////////////////////////////////////////
                showMessage(mainView, "I00152", "COW080");
                mainView.ctrlOwnerVessel.requestFocus();
                return;
            }

            // {0}を出力してもよろしいですか？
            if (!showConfirmMessage(mainView, "Q00011")) {
                return;
            }

            // Excelデータ出力
            byte[] data = (byte[]) request(getModelClass(), "getExcel", new Object[] { condition });

            // A null or empty byte array means nothing matched, so message I00022 is shown instead
            // of a preview.
            if (Util.isNullOrEmpty(data)) {
                // 対象データはありません。(I00022)
                showMessage(mainView, "I00022");
                return;
            }

            TPrinter printer = new TPrinter();
            // The preview file name is the word COW064 followed by .xls.
            printer.preview(data, getWord("COW064") + ".xls");

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 編集画面よりを作成する.
     */
    protected void createEditView() {
        // The dialog is owned by the main panel's parent frame. Listeners are added here, before
        // initEditView runs, so selection changes made during initialisation reach the JPY
        // listener.
        editView = new OW0240SellVesselProjectionDialog(mainView.getParentFrame(), true);

        addEditViewEvent();
    }

    /**
     * 編集画面上のイベントを設定する.
     */
    protected void addEditViewEvent() {
        // 決定ボタンの処理.
        editView.btnSettle.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                editView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnSettle_Click();
                editView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 閉じるボタンの処理.
        editView.btnClose.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                editView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnClose_Click();
                editView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // JPY選択時の処理.
        editView.ctrlJPY.addItemListener(new ItemListener() {

            // The amount field limits follow the currency: (11, 0) while JPY is selected and (13,
            // 2) otherwise; the listener reacts to every item state change, selection and
            // deselection alike.
            public void itemStateChanged(ItemEvent e) {
                if (editView.ctrlJPY.isSelected()) {
                    editView.numExpectedVesselAmount.setMaxLength(11, 0);
                } else {
                    editView.numExpectedVesselAmount.setMaxLength(13, 2);

                }
            }
        });
    }

    /**
     * 決定ボタンの処理
     */
    protected void btnSettle_Click() {
        // Validation runs first, then confirmation Q00004, and only then is the bean read from the
        // dialog. In NEW and COPY mode the bean goes to entry and is appended as a new row,
        // enabling the row buttons in case the table was empty; in MODIFY mode it goes to modify
        // and replaces the selected row. Rows are built from the entered bean, not re-read from
        // the model.
        try {
            // 入力チェックを行う
            if (!isInputCorrect()) {
                return;
            }

            // 登録してよろしいですか？(Q00004)
            if (!showConfirmMessage(mainView.getParentFrame(), "Q00004")) {
                return;
            }

            // 画面から入力した情報をBeanに取得する.
            SellVesselProjection bean = getInputtedSellVesselProjection();

            switch (mode) {

                case NEW:
                case COPY:

                    // データを登録する
                    request(getModelClass(), "entry", new Object[] { bean });

                    // 新しく登録したデータをリストテーブルに追加する
                    mainView.tbList.addRow(getRowData(bean));

                    // ボタンの活性制御
                    setMainButtonEnabled(true);

                    break;

                case MODIFY:

                    // データを変更する
                    request(getModelClass(), "modify", new Object[] { bean });

                    // 選択されたデータを変更する
                    mainView.tbList.modifySelectedRow(getRowData(bean));

                    break;
            }

            // 登録しました。(I00013)
            showMessage(mainView.getParentFrame(), "I00013");
            // The dialog closes only after a successful save; an exception skips this and leaves
            // the dialog open with its input.
            this.btnClose_Click();

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 閉じるボタンの処理.
     */
    protected void btnClose_Click() {
        // Only hides the dialog; the next new, modify or copy builds a fresh one.
        editView.setVisible(false);
    }

    /**
     * 編集画面初期化する.
     *
     * @param editMode モード状態
     * @param bean 船舶売却予定情報
     */
    protected void initEditView(Mode editMode, SellVesselProjection bean) {
        // mode is stored first because btnSettle_Click and isInputCorrect read it later to choose
        // between entry and modify and to decide whether to run the duplicate check.
        mode = editMode;

        switch (editMode) {
            // NEW starts with JPY selected, an empty sell year-month and focus in the company
            // code; bean may be null here, but MODIFY and COPY require a non-null bean.
            case NEW:

                // 新規
                editView.setTitle(getWord("C01698"));
                // JPY
                editView.ctrlJPY.setSelected(true);
                // 売却予定年月
                editView.ctrlSellVesselYM.setValue(null);
                // 会社コード
                editView.ctrlOwnerVessel.ctrlCompanyReference.requestTextFocus();
                break;

            case MODIFY:
            case COPY:

                // MODIFY locks company and vessel, because together they identify the record to
                // change; COPY makes the code and name fields and the vessel button editable so
                // the copy can be given a different key.
                if (Mode.MODIFY == editMode) {
                    // 変更
                    editView.setTitle(getWord("C00977"));
                    // 会社コード
                    editView.ctrlOwnerVessel.ctrlCompanyReference.setEditable(false);
                    // 船コード
                    editView.ctrlOwnerVessel.ctrlVesselReference.setEditable(false);

                } else {
                    // コピー
                    editView.setTitle(getWord("C01738"));
                    // 会社コード
                    editView.ctrlOwnerVessel.ctrlCompanyReference.code.setEditable(true);
                    editView.ctrlOwnerVessel.ctrlCompanyReference.name.setEditable(true);
                    // 船コード
                    editView.ctrlOwnerVessel.ctrlVesselReference.btn.setEnabled(true);
                    editView.ctrlOwnerVessel.ctrlVesselReference.code.setEditable(true);
                    editView.ctrlOwnerVessel.ctrlVesselReference.name.setEditable(true);
                }
                // 会社コード
                editView.ctrlOwnerVessel.ctrlCompanyReference.code.setValue(bean.getCompanyCode());
                // 会社名称
                editView.ctrlOwnerVessel.ctrlCompanyReference.name.setValue(bean.getCompanyName());
                // 船コード
                editView.ctrlOwnerVessel.ctrlVesselReference.setCompanyCode(bean.getCompanyCode());
                // The company code is handed to the vessel reference as well, before the vessel
                // code and name are set.
                editView.ctrlOwnerVessel.ctrlVesselReference.code.setValue(bean.getVesselCode());
                // 船名称
                editView.ctrlOwnerVessel.ctrlVesselReference.name.setValue(bean.getVesselName());
                // Failures while setting the year-month, currency or amount go to errorHandler
                // here, so the dialog still opens with the key fields filled.
                try {
                    // 売却予定年月
                    editView.ctrlSellVesselYM.setValue(DateUtil.toDate(bean.getSellVesselYM()));
                    // 通貨
                    // 外貨
                    if (!Util.isNullOrEmpty(bean.getCurrencyCode()) && bean.getCurrencyCode().equals(strUSD)) {
                        // Only the exact code USD selects the USD button; null, empty or any other
                        // code falls back to JPY.
                        editView.ctrlUSD.setSelected(true);
                    } else {
                        editView.ctrlJPY.setSelected(true);
                    }

                    editView.numExpectedVesselAmount.setNumber(bean.getExpectedVesselAmount());

                } catch (Exception e) {
                    errorHandler(e);
                }

                break;
        }
    }

    /**
     * 画面から入力した情報をBeanに取得する
     *
     * @return SellVesselProjection<br>
     */
    protected SellVesselProjection getInputtedSellVesselProjection() {
        // Builds a new bean from the dialog on every call; the currency is JPY when the JPY button
        // is selected and USD in every other case, and the year-month is turned into a string by
        // DateUtil.toYMString.
        SellVesselProjection bean = new SellVesselProjection();

        // 会社コード
        bean.setCompanyCode(editView.ctrlOwnerVessel.ctrlCompanyReference.getCode());
        // 会社名称
        bean.setCompanyName(editView.ctrlOwnerVessel.ctrlCompanyReference.getNames());
        // 船コード
        bean.setVesselCode(editView.ctrlOwnerVessel.ctrlVesselReference.getCode());
        // 船名称
        bean.setVesselName(editView.ctrlOwnerVessel.ctrlVesselReference.getNames());
        // 売却予定年月
        bean.setSellVesselYM(DateUtil.toYMString(editView.ctrlSellVesselYM.getValue()));
        // 通貨
        if (editView.ctrlJPY.isSelected()) {
            // JPY
            bean.setCurrencyCode(strJPY);
        } else {
            // USD
            bean.setCurrencyCode(strUSD);
        }
        // 船売却予定金額
        bean.setExpectedVesselAmount(editView.numExpectedVesselAmount.getBigDecimal());

        return bean;
    }

    /**
     * メイン画面の検索条件を取得する
     *
     * @return SellVesselProjectionSearchCondition 検索条件
     */
    protected SellVesselProjectionSearchCondition getSearchCondition() {
        // Company code and the From and To vessel codes come straight from the main panel's
        // reference controls; empty fields are passed on as returned.
        SellVesselProjectionSearchCondition condition = new SellVesselProjectionSearchCondition();

        // 会社コード
        condition.setCompanyCode(mainView.ctrlOwnerVessel.ctrlCompanyReference.getCode());
        // 船コード(FROM)
        condition.setVesselCodeFrom(mainView.ctrlOwnerVessel.ctrlVesselReferenceFrom.getCode());
        // 船コード(TO)
        condition.setVesselCodeTo(mainView.ctrlOwnerVessel.ctrlVesselReferenceTo.getCode());

        return condition;
    }

    /**
     * 船舶売却予定情報の行データを取得する
     *
     * @param bean 船舶売却予定情報
     * @return List 行データ
     */
    protected List<Object> getRowData(SellVesselProjection bean) {
        // Values are added in the table's column order, and getSelected reads company and vessel
        // code back through the KAI_CODE and VESSEL_CODE column constants, so any reordering here
        // must match the panel. The year-month keeps only its first seven characters, so a null or
        // shorter value throws before the row is returned; the amount is always formatted with two
        // decimals, JPY included.
        List<Object> list = new ArrayList<Object>();

        // 会社コード
        list.add(bean.getCompanyCode());
        // 会社名称
        list.add(bean.getCompanyName());
        // 船コード
        list.add(bean.getVesselCode());
        // 船名称
        list.add(bean.getVesselName());
        // 売却予定年月
        list.add(bean.getSellVesselYM().substring(0, 7));
        // 通貨
        list.add(bean.getCurrencyCode());
        // 予定船舶売却金額
        list.add(NumberFormatUtil.formatNumber(bean.getExpectedVesselAmount(), 2));

        return list;
    }

    /**
     * 選択されたデータを取得する
     *
     * @return SellVesselProjection オブジェクト
     * @throws Exception
     */
    protected SellVesselProjection getSelected() throws Exception {

        // 選択したデータの会社コード,船を抽出して、船舶売却予定情報を検索する
        SellVesselProjectionSearchCondition condition = new SellVesselProjectionSearchCondition();
        // 会社コード
        condition.setCompanyCode((String) mainView.tbList.getSelectedRowValueAt(OW0240SellVesselProjectionPanel.SC.KAI_CODE));
        // 船コード
        condition.setVesselCodeFrom((String) mainView.tbList.getSelectedRowValueAt(OW0240SellVesselProjectionPanel.SC.VESSEL_CODE));
        // 船コード
        condition.setVesselCodeTo((String) mainView.tbList.getSelectedRowValueAt(OW0240SellVesselProjectionPanel.SC.VESSEL_CODE));

        // The selected row's vessel code fills both From and To, narrowing the range to that one
        // vessel; when several records come back only the first is used.
        List<SellVesselProjection> list = getList(condition);

        if (list != null && !list.isEmpty()) {
            return list.get(0);
        }

        // 該当データはありません。
        throw new TException(getMessage("I00193"));
    }

    /**
     * 船舶売却予定情報を取得する.
     *
     * @param condition 検索条件
     * @return 船舶売却予定情報リスト
     * @throws Exception
     */
    protected List<SellVesselProjection> getList(SellVesselProjectionSearchCondition condition) throws Exception {

        // The request result is cast without checking its element type; a null result is passed
        // on, and callers treat it like an empty list.
        return (List) request(getModelClass(), "get", new Object[] { condition });
    }

    /**
     * 船舶売却予定情報を削除する
     *
     * @param bean 船舶売却予定情報
     * @throws Exception
     */
    protected void doDelete(SellVesselProjection bean) throws Exception {

        // Sends the whole bean, not just its key, to the model's delete operation.
        request(getModelClass(), "delete", new Object[] { bean });
    }

    /**
     * 使用モデルクラスを返す
     *
     * @return モデルクラス
     */
    protected Class getModelClass() {
        // Every request call in this controller uses this class, so overriding it redirects all of
        // the screen's model operations.
        return SellVesselProjectionManager.class;
    }

    /**
     * 入力チェックを行う
     *
     * @return true:入力正しい
     * @throws Exception
     */
    protected boolean isInputCorrect() throws Exception {

        // 会社コードが入力されていない場合
        if (Util.isNullOrEmpty(editView.ctrlOwnerVessel.ctrlCompanyReference.getCode())) {
            // {0}が未入力です(I00037)「{0}」には会社
            showMessage(editView, "I00037", "C00596");
            // 会社
            editView.ctrlOwnerVessel.ctrlCompanyReference.requestTextFocus();
            // Checks run in field order and stop at the first empty one, showing I00037 with that
            // field's word and focusing it; company, vessel, year-month and amount are all
            // required.
            return false;
        }

        // 船コードが入力されていない場合
        if (Util.isNullOrEmpty(editView.ctrlOwnerVessel.ctrlVesselReference.getCode())) {
            // {0}が未入力です(I00037)「{0}」には船
            showMessage(editView, "I00037", "COW080");
            // 船
            editView.ctrlOwnerVessel.ctrlVesselReference.requestTextFocus();
            return false;
        }

        // 売却予定年月
        if (Util.isNullOrEmpty(editView.ctrlSellVesselYM.getValue())) {
            // {0}が未入力です(I00037)「{0}」には売却予定年月
            showMessage(editView, "I00037", "COW097");
            // 売却予定年月
            editView.ctrlSellVesselYM.requestTextFocus();
            return false;
        }
        // 予定船舶売却金額
        if (Util.isNullOrEmpty(editView.numExpectedVesselAmount.getValue())) {
            // {0}が未入力です(I00037)「{0}」には予定船舶売却金額
            showMessage(editView, "I00037", "COW099");
            // 予定船舶売却金額
            editView.numExpectedVesselAmount.requestTextFocus();
            return false;
        }

        // Only NEW and COPY look for an existing record with the same company and vessel, using
        // that vessel as both From and To; any hit shows I00148 with word COW098 and returns focus
        // to the company code. MODIFY skips this because its key fields are locked.
        if (Mode.NEW == mode || Mode.COPY == mode) {
            // 新規、コピーの場合
            SellVesselProjectionSearchCondition condition = new SellVesselProjectionSearchCondition();
            // 会社
            condition.setCompanyCode(editView.ctrlOwnerVessel.getCompanyCode());
            // 船
            condition.setVesselCodeFrom(editView.ctrlOwnerVessel.getVesselCode());
            condition.setVesselCodeTo(editView.ctrlOwnerVessel.getVesselCode());

            List<SellVesselProjection> list = getList(condition);

            if (list != null && !list.isEmpty()) {
                showMessage(editView, "I00148", "COW098");
                editView.ctrlOwnerVessel.ctrlCompanyReference.requestTextFocus();
                return false;
            }

        }

        return true;
    }

}
