/*
 * Drives the edit dialog for one chartering contract. It builds the view with its Delivery, Hire
 * and Broker tables, and for MODIFY or COPY it fills them from a ShipCharter. As the user edits,
 * it keeps derived cells and totals in step. On settle it validates the form, checks for a
 * duplicate key and sends the assembled ShipCharter to the model class for entry or modify.
 * Callers construct it, call initEditView with a mode and data, then call show, which returns the
 * saved record or null after Close. Table cells are addressed by the ordinals of the deliveryRow,
 * deliverySC, hireSC and brokerSC enums, so the enum order, the default rows and the copy-in and
 * copy-out methods must stay aligned.
 */
package jp.co.zaltefen.trans2.ow.ui;

import java.awt.Cursor;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.client.TClientProgramInfo;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TComboBox;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans.common.gui.TPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.gui.TTableAdapter;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.ow.define.AddCommissionUnit;
import jp.co.zaltefen.trans2.ow.define.CharterStatus;
import jp.co.zaltefen.trans2.ow.define.ChartererType;
import jp.co.zaltefen.trans2.ow.define.FixDurationUnit;
import jp.co.zaltefen.trans2.ow.define.HireRateType;
import jp.co.zaltefen.trans2.ow.model.shipbuild.OW_SHIPBUILD_HDR;
import jp.co.zaltefen.trans2.ow.model.shipbuild.ShipBuildSearchCondition;
import jp.co.zaltefen.trans2.ow.model.shipbuild.ShipbuildContractInfomationManager;
import jp.co.zaltefen.trans2.ow.model.shipcharter.CharteringSearchCondition;
import jp.co.zaltefen.trans2.ow.model.shipcharter.ShipCharter;
import jp.co.zaltefen.trans2.ow.model.shipcharter.ShipCharterDtlBrokerage;
import jp.co.zaltefen.trans2.ow.model.shipcharter.ShipCharterDtlDelivery;
import jp.co.zaltefen.trans2.ow.model.shipcharter.ShipCharterDtlHire;
import jp.co.zaltefen.trans2.ow.model.shipcharter.ShipCharterHdr;

/**
 * Chartering Contract Information Registration edit display dialog controller.
 */
public class OW0020CharteringContractInformationRegistrationEditDisplayDialogCtrl extends TController {

    /**
     * Controller.
     */
    public OW0020CharteringContractInformationRegistrationPanelCtrl mainCtrl = null;

    /**
     * 編集画面
     */
    public OW0020CharteringContractInformationRegistrationEditDisplayDialog editView = null;

    /**
     * 定数0。
     */
    protected final String DEFAULT_ZERO = "0";

    /**
     * 確定ボタン　押下フラグ
     */
    protected Boolean isSettle = false;

    /**
     * 20文字制限。
     */
    protected static final Integer SHORT_MEMO = 20;

    /**
     * 40文字制限。
     */
    protected static final Integer MIDDLE_MEMO = 40;

    /**
     * 取込情報
     */
    protected ShipCharter resultEntity;

    /**
     * mode
     */
    protected Short mode = null;

    /**
     * Delivery行目
     */
    public enum deliveryRow {
        /**
         * Row order of the Delivery table: ordinal 0 is the delivery row and ordinal 1 the
         * redelivery row. These match the two default rows and the row headers set in
         * initTblDeliveryDefaultRows, and setRedeliveryDate, checkDialog, inputDeliveryData and
         * setTblDeliveryValue all address the two rows by these ordinals.
         */
        del, redel
    }

    /**
     * Delivery列目
     */
    public enum deliverySC {
        /**
         * Column order of the Delivery table, used as the cell index by ordinal. After date and
         * port, each fuel has a Memo, Price, Quantity, Amount block in that order.
         * changeDeliveryPrice and changeDeliveryQuantity find the sibling cells by offsets of +1,
         * +2 and -1, so a column inserted inside a block would make them read and write the wrong
         * cells.
         */
        date,
        port,
        /**
         * Example of the block layout: foMemo is ordinal 2, so foPrice is 3, foQuantity 4 and
         * foAmount 5. An edit at column 3 reads the quantity from column 4 and writes the amount
         * into column 5.
         */
        foMemo,
        foPrice,
        foQuantity,
        foAmount,
        lsfoMemo,
        lsfoPrice,
        lsfoQuantity,
        lsfoAmount,
        doMemo,
        doPrice,
        doQuantity,
        doAmount,
        lsdoMemo,
        lsdoPrice,
        lsdoQuantity,
        lsdoAmount,
        mgoMemo,
        mgoPrice,
        mgoQuantity,
        mgoAmount,
        lsmgoMemo,
        lsmgoPrice,
        lsmgoQuantity,
        lsmgoAmount,
        /**
         * Sentinel, not a table column. Its ordinal is 26 (date and port plus six four-column
         * blocks), and it sizes the Object arrays built in setTblDeliveryValue.
         */
        lastColumn
    }

    /**
     * Hire列目
     */
    public enum hireSC {
        /**
         * Column order of the Hire table by ordinal. The adapter in addEditViewEvent dispatches on
         * these ordinals, and setTotalHireRate takes the JPYHireRate or USDHireRate ordinal to
         * choose which currency total to rebuild.
         */
        from,
        to,
        days,
        rateType,
        JPYHireRate,
        USDHireRate,
        status,
        remark,
        /**
         * Sentinel whose ordinal, 8, sizes the row array in setTblHireValue; it is never added as
         * a column.
         */
        lastColumn
    }

    /**
     * Broker列目
     */
    public enum brokerSC {
        /**
         * Column order of the Broker table. code and name are filled from the broker search button
         * or from stored data, while brokerCost and percentage_day are entered per row.
         */
        code,
        name,
        brokerCost,
        percentage_day,
        /**
         * Sentinel whose ordinal, 4, sizes the row array in setTblBrokerValue.
         */
        lastColumn
    }

    /**
     * コンストラクタ
     *
     * @param company       会社
     * @param parent        parent Frame
     * @param mordal        true:modal
     * @param programInfo プログラム情報
     */
    public OW0020CharteringContractInformationRegistrationEditDisplayDialogCtrl(Company company, Frame parent,
        Boolean mordal, TClientProgramInfo programInfo) {
        // The view, all three table layouts and every listener are built here. initEditView must
        // still be called before show to set the mode, replace the combo models and, for MODIFY or
        // COPY, load the data.
        createEditView(company, parent, mordal);
        setProgramInfo(programInfo);
    }

    /**
     * When the dialog was built modal, setVisible(true) blocks until btnSettle_Click or
     * btnClose_Click hides the view. The value returned is then the ShipCharter just sent to the
     * model, or null after Close.
     */
    public ShipCharter show() {
        editView.setVisible(true);
        return resultEntity;
    }

    /**
     * Eventを設定します。
     */
    protected void addEditViewEvent() {

        // The listeners below are anonymous classes; this final reference lets them reach the view
        // through the controller.
        final OW0020CharteringContractInformationRegistrationEditDisplayDialogCtrl controller = this;

        // 取込ボタン
        editView.btnSettle.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // The wait cursor covers validation, the duplicate lookup and the server request.
                // It is reset after btnSettle_Click returns, whether that method returned early,
                // failed into errorHandler or hid the dialog.
                controller.editView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnSettle_Click();
                controller.editView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 閉じるボタン
        editView.btnClose.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                controller.editView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnClose_Click();
                controller.editView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // CONTRACT Type
        editView.ctrlContractType.addItemListener(new ItemListener() {

            // Switching the contract type relabels the counterparty button. checkDialog reuses
            // that label text in its required-field message.
            public void itemStateChanged(ItemEvent e) {
                changeChartererButtonName();
            }
        });

        // Fix Duration
        editView.ctrlFixDuration.setInputVerifier(new TInputVerifier() {

            // Always returns true, so this verifier never holds focus in Fix Duration. Its only
            // effect is an attempt to fill an empty redelivery date from the new duration.
            public boolean verifyCommit(JComponent input) {
                setRedeliveryDate();
                return true;
            }
        });

        // VESSEL
        editView.ctrlOwnerVessel.ctrlVesselReference.addCallBackListener(new TCallBackListener() {

            // afterVerify receives whether the vessel lookup succeeded, and setTextShipForm either
            // clears SHIPFORM or refreshes it from the ship build data.
            public boolean afterVerify(boolean isSuccess) {
                setTextShipForm(isSuccess);
                return true;
            }

        });

        // Fix Duration Unit
        editView.cboFixDuration.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // Changing the duration unit reruns the redelivery calculation. That calculation
                // still fills the date only when the redelivery cell is empty.
                setRedeliveryDate();
            }
        });

        // Hire：追加
        editView.btnHireAdd.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // Adds one Hire row below the selected row, or at the end when nothing is
                // selected.
                btnAdd_Click(editView.tblHire);
            }
        });

        // Hire：削除
        editView.btnHireDel.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // -1 tells btnDel_Click to use the table's selected row; checkDialog passes
                // explicit row indices instead.
                btnDel_Click(editView.tblHire, -1);
            }
        });

        // Broker：追加
        editView.btnBrokerAdd.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // A new broker row starts blank, and btnAdd_Click enables the broker search button
                // so its result can fill the code and name.
                btnAdd_Click(editView.tblBroker);
            }
        });

        // Broker：削除
        editView.btnBrokerDel.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnDel_Click(editView.tblBroker, -1);
            }
        });

        // Broker：検索
        editView.btnBroker.addCallBackListener(new TCallBackListener() {

            public void after(boolean isSuccess) {
                // Fires after the broker search finishes; setBrokerValue writes the chosen code
                // and name into the selected broker row.
                setBrokerValue(isSuccess);
            }
        });

        // CP FORM
        editView.ctrlCPForm.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent input) {
                // SHORT_MEMO caps CP FORM at 20 characters, and the control's label text names the
                // field in the message.
                return monitoringTextMemo(editView.ctrlCPForm.getLabelText(), editView.ctrlCPForm.getValue(),
                    SHORT_MEMO);
            }
        });

        // DELIVERY POSITION
        editView.ctrlDeliveryPosition.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent input) {
                // Delivery position is also capped at SHORT_MEMO, 20 characters.
                return monitoringTextMemo(editView.ctrlDeliveryPosition.getLabelText(),
                    editView.ctrlDeliveryPosition.getValue(), SHORT_MEMO);
            }
        });

        // REDELIVERY POSITION
        editView.ctrlRedeliveryPosition.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent input) {
                // Redelivery position uses the same 20-character limit as delivery position.
                return monitoringTextMemo(editView.ctrlRedeliveryPosition.getLabelText(),
                    editView.ctrlRedeliveryPosition.getValue(), SHORT_MEMO);
            }
        });

        // DUE DATE
        editView.ctrlDueDate.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent input) {
                // DUE DATE is a free-text field here and is held to MIDDLE_MEMO, 40 characters.
                return monitoringTextMemo(editView.ctrlDueDate.getLabelText(), editView.ctrlDueDate.getValue(),
                    MIDDLE_MEMO);
            }
        });

        // Deliveryテーブル項目の変更イベント
        editView.tblDelivery.setAdapter(new TTableAdapter() {

            // Called with the cell value before and after an edit. A date change matters only on
            // the delivery row, because redelivery is derived from it. A price or quantity change
            // in any fuel block recomputes that block's amount. Memo, port and amount edits, and
            // date edits on the redelivery row, fall through with no effect.
            public void changedValueAt(Object before, Object after, int row, int col) {

                if (col == deliverySC.date.ordinal()) {
                    // delivery or redelivery のDateが変更されたら
                    if (row == deliveryRow.del.ordinal()) {
                        // DeliveryのDateを変更すると、RedeliveryのDateが自動的に算出され、設定される
                        setRedeliveryDate();
                    }
                } else if (col == deliverySC.foPrice.ordinal()) {
                    // 単価の変更処理
                    changeDeliveryPrice(before, after, row, col);
                } else if (col == deliverySC.foQuantity.ordinal()) {
                    // 数量の変更処理
                    changeDeliveryQuantity(before, after, row, col);
                } else if (col == deliverySC.lsfoPrice.ordinal()) {
                    // 単価の変更処理
                    changeDeliveryPrice(before, after, row, col);
                } else if (col == deliverySC.lsfoQuantity.ordinal()) {
                    // 数量の変更処理
                    changeDeliveryQuantity(before, after, row, col);
                } else if (col == deliverySC.doPrice.ordinal()) {
                    // 単価の変更処理
                    changeDeliveryPrice(before, after, row, col);
                } else if (col == deliverySC.doQuantity.ordinal()) {
                    // 数量の変更処理
                    changeDeliveryQuantity(before, after, row, col);
                } else if (col == deliverySC.lsdoPrice.ordinal()) {
                    // 単価の変更処理
                    changeDeliveryPrice(before, after, row, col);
                } else if (col == deliverySC.lsdoQuantity.ordinal()) {
                    // 数量の変更処理
                    changeDeliveryQuantity(before, after, row, col);
                } else if (col == deliverySC.mgoPrice.ordinal()) {
                    // 単価の変更処理
                    changeDeliveryPrice(before, after, row, col);
                } else if (col == deliverySC.mgoQuantity.ordinal()) {
                    // 数量の変更処理
                    changeDeliveryQuantity(before, after, row, col);
                } else if (col == deliverySC.lsmgoPrice.ordinal()) {
                    // 単価の変更処理
                    changeDeliveryPrice(before, after, row, col);
                } else if (col == deliverySC.lsmgoQuantity.ordinal()) {
                    // 数量の変更処理
                    changeDeliveryQuantity(before, after, row, col);
                }
            }
        });

        // Hireテーブル項目の変更イベント
        editView.tblHire.setAdapter(new TTableAdapter() {

            // Dispatches Hire edits. FROM or TO rebuilds that row's days; DAYS rebuilds both
            // currency totals. A rate edit rebuilds only the total of its own currency. Rate type,
            // status and remark edits change nothing derived.
            public void changedValueAt(Object before, Object after, int row, int col) {

                if (col == hireSC.from.ordinal()) {
                    // FROMを変更すると、DAYSが自動的に算出され、設定される
                    setHireDays(before, after, row);
                } else if (col == hireSC.to.ordinal()) {
                    // TOを変更すると、DAYSが自動的に算出され、設定される
                    setHireDays(before, after, row);
                } else if (col == hireSC.days.ordinal()) {
                    // DAYSを変更すると、TOTAL HIREが自動的に算出され、設定される
                    changeDays(before, after);
                } else if (col == hireSC.JPYHireRate.ordinal()) {
                    // HIRE RATEを変更すると、TOTAL HIREが自動的に算出される
                    setTotalHireRate(col);
                } else if (col == hireSC.USDHireRate.ordinal()) {
                    // HIRE RATEを変更すると、TOTAL HIREが自動的に算出される
                    setTotalHireRate(col);
                }
            }
        });

    }

    /**
     * Vessel領域のText「SHIPFORM」表示
     *
     * @param isSuccess verify結果
     */
    protected void setTextShipForm(boolean isSuccess) {

        // A failed lookup or an empty vessel code blanks SHIPFORM, so the field never keeps
        // showing the form of a previously chosen vessel.
        if (!isSuccess || Util.isNullOrEmpty(editView.ctrlOwnerVessel.ctrlVesselReference.getCode())) {
            editView.ctrlShipForm.setValue("");
            return;
        }

        // SHIPBUILD_SHIPFORM情報取得
        ShipBuildSearchCondition condition = new ShipBuildSearchCondition();

        // The ship build lookup is keyed by the company and vessel codes taken from the
        // owner/vessel reference controls.
        condition.setCompanyCode(editView.ctrlOwnerVessel.ctrlCompanyReference.getCode());
        condition.setVesselCode(editView.ctrlOwnerVessel.ctrlVesselReference.getCode());

        try {

            // The server call returns a list of OW_SHIPBUILD_HDR, of which only the first entry's
            // form name is shown.
            List<OW_SHIPBUILD_HDR> list = (List<OW_SHIPBUILD_HDR>) request(ShipbuildContractInfomationManager.class,
                "get",
                new Object[] { condition });

            // No ship build data for this company and vessel leaves SHIPFORM empty rather than
            // stale.
            if (list == null || list.isEmpty()) {
                editView.ctrlShipForm.setValue("");
                return;
            }

            editView.ctrlShipForm.setValue(list.get(0).getSHIP_FORM_NAME());

        } catch (TException e) {
            // On a server error SHIPFORM keeps whatever value it had before the lookup.
            errorHandler(e);
        }

    }

    /**
     * テキストエリア文字列入力監視
     *
     * @param name Item Name
     * @param value 監視テキスト
     * @param form 上限文字数
     * @return true:OK false:NG
     */
    protected boolean monitoringTextMemo(String name, String value, int form) {

        // An empty value passes here; whether the field is required is decided separately by
        // checkDialog.
        if (Util.isNullOrEmpty(value)) {
            return true;
        }

        // 文字数制限
        if (value.length() > form) {

            // [メッセージ]「"In put the content beyond the upper limit in {}."」
            super.showMessage(editView, "I00381", new Object[] { name });

            // Returns false only after the message has been shown. Example: with SHORT_MEMO, a
            // 21-character CP FORM is rejected and a 20-character one is accepted. Length counts
            // Java String chars.
            return false;

        }

        return true;
    }

    /**
     * Brokerデータのセット処理
     *
     * @param isSuccess 検索結果
     */
    protected void setBrokerValue(boolean isSuccess) {

        // 検索完了でないとき
        if (!isSuccess) {
            // A cancelled or failed search leaves the broker table unchanged.
            return;
        }

        // Code and name come from the search button's current result.
        String code = editView.btnBroker.getCode();
        String name = editView.btnBroker.getNames();
        int addRow = 0;

        // Only a selected row receives the result; with no row selected, nothing is written into
        // the table.
        if (!editView.tblBroker.isSelectedRow()) {
            // 未選択時
            addRow = 0;
        } else {
            // アイテム選択時
            addRow = editView.tblBroker.getSelectedRow();
            // The button is cleared so the next search starts empty. The selected row is then
            // overwritten through addTblBrokerRow with isInsert false, which also resets its
            // broker cost to 0 and its unit to the percent entry.
            editView.btnBroker.clear();
            addTblBrokerRow(code, name, addRow, false);
            return;
        }

    }

    /**
     * Days変更後のTotalHireRateを変更する処理
     *
     * @param before 変更前
     * @param after 変更後
     */
    protected void changeDays(Object before, Object after) {

        // An edit that leaves the day count equal skips both recalculations. Otherwise both totals
        // are rebuilt, because days multiply into the JPY and the USD rate alike.
        if (before.equals(after)) {
            return;
        }

        // Days変更後のJPY Hire rate
        setTotalHireRate(hireSC.JPYHireRate.ordinal());
        // Days変更後のUSD Hire rate
        setTotalHireRate(hireSC.USDHireRate.ordinal());

    }

    /**
     * Delivery DateからRedelivery Dateの自動計算・セット
     */
    protected void setRedeliveryDate() {

        // Fills REDELIVERY DATE as DELIVERY DATE plus FIX DURATION in the chosen unit. It is
        // reached from the Fix Duration verifier, the unit combo and edits of the delivery row
        // date.
        TTable tbl = editView.tblDelivery;

        // REDELIVERYのDateに手入力があれば、自動設定しない
        if (!Util.isNullOrEmpty(tbl.getRowValueAt(deliveryRow.redel.ordinal(), deliverySC.date))) {
            // A non-empty redelivery date is never overwritten. Once a date has been filled, later
            // changes to the delivery date or the duration do not move it unless the user clears
            // the cell first.
            return;
        }

        String dateRedelivery = null;
        int intFixDuration = 0;

        try {

            // Without a delivery date there is nothing to add the duration to, so the method
            // returns and leaves the redelivery cell empty.
            if (Util.isNullOrEmpty(editView.ctrlFixDuration)
                || Util.isNullOrEmpty(tbl.getRowValueAt(deliveryRow.del.ordinal(), deliverySC.date))) {
                return;
            }

            // Date cells hold year-month-day-hour-minute strings; the string is parsed here and
            // the result is formatted back the same way below.
            Date dateDelivery = DateUtil.toYMDHMDate((String) tbl.getRowValueAt(deliveryRow.del.ordinal(),
                deliverySC.date));

            // A non-numeric duration leaves intFixDuration at 0, so the redelivery date becomes
            // the delivery date itself.
            if (Util.isNumber(editView.ctrlFixDuration.getValue())) {
                intFixDuration = editView.ctrlFixDuration.getIntValue();
            }

            // 年単位の場合
            FixDurationUnit fix = FixDurationUnit.get((Integer) editView.cboFixDuration.getSelectedItemValue());

            // The unit is looked up from the combo's item value. Example: duration 6 with MONTHS
            // adds six months through DateUtil.addMonth, and duration 6 with DAYS adds six days.
            // If the unit matches none of the three, dateRedelivery stays null and null is written
            // to the cell.
            if (fix == FixDurationUnit.YEARS) {
                dateRedelivery = DateUtil.toYMDHMString(DateUtil.addYear(dateDelivery, intFixDuration));
            } else if (fix == FixDurationUnit.MONTHS) {
                // 月単位の場合
                dateRedelivery = DateUtil.toYMDHMString(DateUtil.addMonth(dateDelivery, intFixDuration));
            } else if (fix == FixDurationUnit.DAYS) {
                // 日単位の場合
                dateRedelivery = DateUtil.toYMDHMString(DateUtil.addDay(dateDelivery, intFixDuration));
            }

            tbl.setRowValueAt(dateRedelivery, deliveryRow.redel.ordinal(), deliverySC.date);

        } catch (Exception e) {
            // Parse or lookup failures go to errorHandler, and the redelivery cell is not written.
            errorHandler(e);
        }

    }

    /**
     * 数量変更による金額の設定処理
     *
     * @param before 変更前
     * @param after 変更後
     * @param row Delivery 行
     * @param col Delivery 列
     */
    protected void changeDeliveryQuantity(Object before, Object after, int row, int col) {

        // Called for a Quantity column. In every fuel block the Price cell is one column to the
        // left and the Amount cell one to the right.
        TTable table = editView.tblDelivery;

        // Example: an edit in lsfoQuantity (ordinal 8) reads lsfoPrice at 7 and writes lsfoAmount
        // at 9.
        BigDecimal decPrice = table.getDecimalValueAt(row, col - 1);
        BigDecimal decQuantity = table.getDecimalValueAt(row, col);
        int rowAmount = row;
        int colAmount = col + 1;

        // PriceとQuantityどちらが未入力の場合金額０指定
        if (Util.isNullOrEmpty(decPrice) || Util.isNullOrEmpty(decQuantity)) {
            // With price or quantity missing, the amount is forced to 0 (0 × 0). This happens
            // before the unchanged-value test, so it applies even when the edit kept the same
            // value.
            setDeliveryAmount(BigDecimal.ZERO, BigDecimal.ZERO, rowAmount, colAmount);
            return;
        }

        // Once both inputs are present, an unchanged value skips the recomputation.
        if (before.equals(after)) {
            return;
        }

        setDeliveryAmount(decPrice, decQuantity, rowAmount, colAmount);
    }

    /**
     * 単価変更による金額の設定処理
     *
     * @param before 変更前
     * @param after 変更後
     * @param row Delivery 行
     * @param col Delivery 列
     */
    protected void changeDeliveryPrice(Object before, Object after, int row, int col) {

        // Called for a Price column: quantity is the next column and amount is two to the right.
        TTable table = editView.tblDelivery;
        // Example: an edit in doPrice (ordinal 11) reads doQuantity at 12 and writes doAmount at
        // 13.
        BigDecimal decPrice = table.getDecimalValueAt(row, col);
        BigDecimal decQuantity = table.getDecimalValueAt(row, col + 1);
        int rowAmount = row;
        int colAmount = col + 2;

        // PriceとQuantityどちらが未入力の場合金額０指定
        if (Util.isNullOrEmpty(decPrice) || Util.isNullOrEmpty(decQuantity)) {
            // Missing price or quantity sets the block's amount to 0 before any unchanged-value
            // test.
            setDeliveryAmount(BigDecimal.ZERO, BigDecimal.ZERO, rowAmount, colAmount);
            return;
        }

        if (before.equals(after)) {
            return;
        }

        setDeliveryAmount(decPrice, decQuantity, rowAmount, colAmount);
    }

    /**
     * 金額の設定処理
     *
     * @param price 単価
     * @param quantity 数量
     * @param amountRow 金額を設定するrow
     * @param amountCol 金額を設定するcol
     */
    protected void setDeliveryAmount(BigDecimal price, BigDecimal quantity, int amountRow, int amountCol) {

        // Shared by both change handlers. The amount is always rounded to the USD decimals,
        // because every price column uses the USD editor.
        TTable table = editView.tblDelivery;
        BigDecimal decAmount = BigDecimal.ZERO;
        String strAmount = null;

        // Example: price 450.50 times quantity 120 gives 54060.00 at two USD decimals, which is
        // written into the block's amount cell.
        decAmount = DecimalUtil.roundNum(price.multiply(quantity), mainCtrl.getUSDDecimal());
        // Stored as a String, the same cell type the default rows use for their "0" values.
        strAmount = String.valueOf(decAmount);

        table.setRowValueAt(strAmount, amountRow, amountCol);

    }

    /**
     * Days等変更による合計hire rateの設定処理
     *
     * @param column tblColumn
     */
    protected void setTotalHireRate(int column) {

        // Rebuilds one currency total from scratch over every Hire row rather than adjusting it by
        // the edited cell. Deletions, day edits and rate edits therefore all end in the same sum.
        TTable table = editView.tblHire;

        TLabelNumericField totalHire = new TLabelNumericField();
        int digit = 0;

        BigDecimal decDays = BigDecimal.ZERO;
        BigDecimal decHireRate = BigDecimal.ZERO;
        BigDecimal decTotal = BigDecimal.ZERO;

        // 各フィールドの切り替え
        if (column == hireSC.JPYHireRate.ordinal()) {
            totalHire = editView.ctrlJPYTotalHire;
            digit = mainCtrl.getJPYDecimal();
        } else {
            totalHire = editView.ctrlUSDTotalHire;
            digit = mainCtrl.getUSDDecimal();
        }

        // Total Hireの再計算
        int rowCount = table.getRowCount();
        // Example for USD: rows of 10 days at 1000 and 5.5 days at 2000 give 10 × 1000 + 5.5 ×
        // 2000 = 21000. That sum is rounded to the USD decimals and shown in ctrlUSDTotalHire.
        for (int intRow = 0; intRow < rowCount; intRow++) {

            // Each cell goes through DecimalUtil.toBigDecimal. Products are summed at full
            // precision and rounded only once after the loop, so per-row rounding differences
            // cannot add up.
            decDays = DecimalUtil.toBigDecimal(table.getRowValueAt(intRow, hireSC.days));
            decHireRate = DecimalUtil.toBigDecimal(table.getRowValueAt(intRow, column));

            decTotal = decTotal.add(decDays.multiply(decHireRate));
        }

        decTotal = DecimalUtil.roundNum(decTotal, digit);
        totalHire.setNumberValue(decTotal);

    }

    /**
     * From,To 変更によるtable(Hire)Daysの設定処理
     *
     * @param before 変更前
     * @param after 変更後
     * @param row Hire 行
     */
    protected void setHireDays(Object before, Object after, int row) {

        // Days is derived only when both FROM and TO hold a date.
        TTable table = editView.tblHire;

        // FROM,TOがどちらか未入力の場合Daysを０表記
        if (Util.isNullOrEmpty(table.getRowValueAt(row, hireSC.from))
            || Util.isNullOrEmpty(table.getRowValueAt(row, hireSC.to))) {

            // A missing date resets days to 0 at once, before the old and new values are compared.
            table.setRowValueAt(BigDecimal.ZERO, row, hireSC.days);
            return;
        }

        try {

            // An edit that keeps the same calendar day, for example one that changes only the time
            // part, keeps the existing day count.
            if (Util.equalsByYMD(DateUtil.toYMDHMDate((String) before), DateUtil.toYMDHMDate((String) after))) {
                return;
            }

            Date dateFrom = DateUtil.toYMDHMDate((String) table.getRowValueAt(row, hireSC.from));
            Date dateTo = DateUtil.toYMDHMDate((String) table.getRowValueAt(row, hireSC.to));

            BigDecimal intDays = BigDecimal.ZERO;
            String strDays = null;

            // The count comes from DateUtil.getDayCount over the row's FROM and TO. The 6 passed
            // here matches the six decimal places of the Days column editor set up in
            // configTblHireColumn.
            intDays = DateUtil.getDayCount(dateFrom, dateTo, 6);
            strDays = String.valueOf(intDays);

            table.setRowValueAt(strDays, row, hireSC.days);

        } catch (Exception e) {
            // Unparseable dates go to errorHandler and leave days as it was.
            errorHandler(e);
        }

    }

    /**
     * 画面コントロールのイベント、テーブル設定をします。
     *
     * @param company ログイン会社
     * @param frame 親フレーム
     * @param mordal true:モーダル
     */
    public void createEditView(Company company, Frame frame, boolean mordal) {
        // The order matters: mainCtrl must exist before the format and column setup below, which
        // read its decimal places, number formats and combo factories.
        editView = new OW0020CharteringContractInformationRegistrationEditDisplayDialog(company, frame, mordal);
        mainCtrl = new OW0020CharteringContractInformationRegistrationPanelCtrl();

        // 画面項目の初期設定
        setDailogComponentFormat();

        // Delivery Tableのカラム設定
        configTblDeliveryColumn();
        
        // Hire Tableのカラム設定
        configTblHireColumn();

        // Broker Tableのカラム設定
        configTblBrokerColumn();

        // Listeners are attached last, after the default Delivery and Hire rows exist, so those
        // rows are built before any edit handler is installed.
        addEditViewEvent();
    }

    /**
     * @param col 追加行数
     * @param row 挿入開始行
     */
    protected void initTblDeliveryDefaultRows(int col, int row) {

        // Builds col blank rows starting at index row; configTblDeliveryColumn calls it with (2,
        // 0) for the delivery and redelivery rows. Text cells start empty and numeric cells start
        // at DEFAULT_ZERO.
        TTable table = editView.tblDelivery;

        for (int ii = 0; ii < col; ii++) {

            List<Object> list = new ArrayList<Object>();
            // list.add with rising indices is an append, so these additions must follow the
            // deliverySC order exactly, or every later column would shift.
            list.add(deliverySC.date.ordinal(), "");
            list.add(deliverySC.port.ordinal(), "");
            list.add(deliverySC.foMemo.ordinal(), "");
            list.add(deliverySC.foPrice.ordinal(), DEFAULT_ZERO);
            list.add(deliverySC.foQuantity.ordinal(), DEFAULT_ZERO);
            list.add(deliverySC.foAmount.ordinal(), DEFAULT_ZERO);
            list.add(deliverySC.lsfoMemo.ordinal(), "");
            list.add(deliverySC.lsfoPrice.ordinal(), DEFAULT_ZERO);
            list.add(deliverySC.lsfoQuantity.ordinal(), DEFAULT_ZERO);
            list.add(deliverySC.lsfoAmount.ordinal(), DEFAULT_ZERO);
            list.add(deliverySC.doMemo.ordinal(), "");
            list.add(deliverySC.doPrice.ordinal(), DEFAULT_ZERO);
            list.add(deliverySC.doQuantity.ordinal(), DEFAULT_ZERO);
            list.add(deliverySC.doAmount.ordinal(), DEFAULT_ZERO);
            list.add(deliverySC.lsdoMemo.ordinal(), "");
            list.add(deliverySC.lsdoPrice.ordinal(), DEFAULT_ZERO);
            list.add(deliverySC.lsdoQuantity.ordinal(), DEFAULT_ZERO);
            list.add(deliverySC.lsdoAmount.ordinal(), DEFAULT_ZERO);
            list.add(deliverySC.mgoMemo.ordinal(), "");
            list.add(deliverySC.mgoPrice.ordinal(), DEFAULT_ZERO);
            list.add(deliverySC.mgoQuantity.ordinal(), DEFAULT_ZERO);
            list.add(deliverySC.mgoAmount.ordinal(), DEFAULT_ZERO);
            list.add(deliverySC.lsmgoMemo.ordinal(), "");
            list.add(deliverySC.lsmgoPrice.ordinal(), DEFAULT_ZERO);
            list.add(deliverySC.lsmgoQuantity.ordinal(), DEFAULT_ZERO);
            list.add(deliverySC.lsmgoAmount.ordinal(), DEFAULT_ZERO);

            // Rows go in at row, row + 1, and so on, keeping their order.
            table.insertRow(row + ii, list);
        }

        List<String> list = new ArrayList<String>();
        // Row headers use the deliveryRow ordinals, so the first row is labelled DELIVERY and the
        // second REDELIVERY.
        list.add(deliveryRow.del.ordinal(), "DELIVERY");
        list.add(deliveryRow.redel.ordinal(), "REDELIVERY");
        table.setRowHeaderMessage(list);

        table.setRowColumnWidth(100);

    }

    /**
     * @param col 追加行数
     * @param row 開始行
     * @param isInsert true:insert false:modify
     */
    protected void addTblHireRows(int col, int row, boolean isInsert) {

        // These combos are used only to turn the default codes into the display text that the
        // table cells hold.
        TComboBox cboRateType = mainCtrl.createHireRateTypeCombo();
        TComboBox cboStatus = mainCtrl.createHireStatusCombo();

        // New rows default to the FIX rate type and ESTIMATE status. The status matters because
        // btnDel_Click refuses to delete rows whose status is ACTUAL.
        cboRateType.setSelectedItemValue(HireRateType.FIX.code);
        cboStatus.setSelectedItemValue(CharterStatus.ESTIMATE.value);

        for (int ii = 0; ii < col; ii++) {

            List<Object> list = new ArrayList<Object>();

            list.add(hireSC.from.ordinal(), "");
            list.add(hireSC.to.ordinal(), "");
            list.add(hireSC.days.ordinal(), DEFAULT_ZERO);
            list.add(hireSC.rateType.ordinal(), cboRateType.getSelectedTextValue());
            list.add(hireSC.JPYHireRate.ordinal(), DEFAULT_ZERO);
            list.add(hireSC.USDHireRate.ordinal(), DEFAULT_ZERO);
            list.add(hireSC.status.ordinal(), cboStatus.getSelectedTextValue());
            list.add(hireSC.remark.ordinal(), "");

            // isInsert true adds new rows; false overwrites the existing rows at row, row + 1 and
            // so on with these defaults.
            if (isInsert) {
                editView.tblHire.insertRow(row + ii, list);
            } else {
                editView.tblHire.modifyRow(row + ii, list);
            }
        }

    }

    /**
     * @param code brokerコード
     * @param name broker名称
     * @param row 行数
     * @param isInsert true:insert false:modify
     */
    protected void addTblBrokerRow(String code, String name, int row, boolean isInsert) {

        // Builds a row for code and name with broker cost 0 and the unit combo set to the percent
        // entry, then inserts it at row or overwrites the row there.
        TComboBox cboAddCommUnit = mainCtrl.createAddCommCombo();

        // The unit is chosen by index, using AddCommissionUnit.percent.value as that index.
        cboAddCommUnit.setSelectedIndex(AddCommissionUnit.percent.value);

        List<Object> list = new ArrayList<Object>();
        list.add(brokerSC.code.ordinal(), code);
        list.add(brokerSC.name.ordinal(), name);
        list.add(brokerSC.brokerCost.ordinal(), DEFAULT_ZERO);
        list.add(brokerSC.percentage_day.ordinal(), cboAddCommUnit.getSelectedTextValue());

        if (isInsert) {
            editView.tblBroker.insertRow(row, list);
            // In both branches, focus moves to the code cell of the affected row.
            editView.tblBroker.requestFocus(row, brokerSC.code);
        } else {
            editView.tblBroker.modifyRow(row, list);
            editView.tblBroker.requestFocus(row, brokerSC.code);
        }

    }

    /**
     * 削除ボタン押下処理
     *
     * @param table 対象テーブル
     * @param row 行数
     */
    protected void btnDel_Click(TTable table, int row) {

        // Removes one row of the Hire or Broker table and keeps the derived state in step: the
        // hire totals, the broker button and focus.
        TTable tbl = table;

        // 引数がない場合、選択行を取得
        int intRow = row == -1 ? tbl.getSelectedRow() : row;

        // With no selection and row -1, the index is negative, so a message is shown and nothing
        // is deleted.
        if (intRow < 0) {
            // [メッセージ]「"Please select {} to delete."」
            showMessage(editView, "I00041", new Object[] { "C00118" });
            return;
        }

        // RowがCharterStatusがActualの時削除できない
        if (tbl == editView.tblHire) {
            // The status combo's model value is mapped back to a CharterStatus. A Hire row in
            // ACTUAL status cannot be deleted, and focus moves to that row instead.
            CharterStatus status = CharterStatus.getCharterStatus(
                (Integer) tbl.getModelComboBoxValueAt(intRow, hireSC.status));

            if (CharterStatus.ACTUAL.compareTo(status) == 0) {
                super.showMessage(editView, "W01100", new Object[] { "C00118" });
                tbl.requestFocus(intRow, 0);
                return;
            }

        }

        // 削除可能であれば削除
        tbl.removeRow(intRow);

        // TotalHire再計算
        if (tbl == editView.tblHire) {
            // Both totals are rebuilt because the removed row added to each of them.
            setTotalHireRate(hireSC.JPYHireRate.ordinal());
            setTotalHireRate(hireSC.USDHireRate.ordinal());
        }

        // Brokerテーブルが削除により空となった場合、brokerボタン使用不可
        if (table == editView.tblBroker) {
            // With no broker rows left there is no row for a search result to go into, so the
            // broker button is made non-editable.
            if (table.getRowCount() == 0) {
                editView.btnBroker.setEditable(false);
            }
        }

        // 対象テーブルにフォーカスを合わせる
        if (intRow > 0) {
            // Focus goes to the row above the deleted one. For example, deleting row 3 focuses row
            // 2, while deleting row 0 focuses the new row 0 if any row is left.
            tbl.requestFocus(intRow - 1, 0);
        } else if (tbl.getRowCount() > 0) {
            tbl.requestFocus(0, 0);
        }

    }

    /**
     * CONTRACT Typeの変更による、Charterer Nameの変更
     */
    protected void changeChartererButtonName() {

        // With no contract type selected, the button text stays as it was.
        ChartererType type = editView.ctrlContractType.getSelected();
        if (Util.isNullOrEmpty(type)) {
            return;
        }

        // TC OUTが選択中
        if (type.compareTo(ChartererType.TC_OUT) == 0) {

            // TC_OUT labels the counterparty button CHARTERER and every other type labels it
            // OWNER. checkDialog reuses this text in its required-field message.
            editView.ctrlCharterer.btn.setText("CHARTERER");
        } else {

            editView.ctrlCharterer.btn.setText("OWNER");
        }

    }

    /**
     * 画面の表示形式指定
     */
    protected void setDailogComponentFormat() {

        // 【合計】表示
        editView.ctrlJPYTotalHire.setMaxLength(13 + mainCtrl.getJPYDecimal());
        // Each total allows 13 integer digits plus its currency's decimal places, the same
        // 13-digit integer limit that checkTableAmount applies to delivery amounts. Example: with
        // 2 USD decimals, the USD total allows a maximum length of 15.
        editView.ctrlUSDTotalHire.setMaxLength(13 + mainCtrl.getUSDDecimal());

        editView.ctrlJPYTotalHire.setNumericFormat(mainCtrl.getJPYFormat());
        editView.ctrlUSDTotalHire.setNumericFormat(mainCtrl.getUSDFormat());

        // CVE, both bonuses, ILOHC and the other amount share the non-currency number format from
        // mainCtrl.
        editView.ctrlCVE.setNumericFormat(mainCtrl.getOtherNumberFormat());
        editView.ctrlBBonus.setNumericFormat(mainCtrl.getOtherNumberFormat());
        editView.ctrlILOHC.setNumericFormat(mainCtrl.getOtherNumberFormat());
        editView.ctrlRBonus.setNumericFormat(mainCtrl.getOtherNumberFormat());
        editView.numOther.setNumericFormat(mainCtrl.getOtherNumberFormat());

        editView.ctrlUSDTotalHire.setDecimalPoint(2);

    }

    /**
     * Dialog入力チェック
     * @return ture:OK false:NG
     * @throws Exception
     */
    protected boolean checkDialog() throws Exception {

        // LAY/CANはどちらかでも未入力の場合は可
        if (!Util.isNullOrEmpty(editView.dateLayCan.dateFrom.getValue())
            && !Util.isNullOrEmpty(editView.dateLayCan.dateTo.getValue())) {

            // FROM、TOの日付前後チェック
            if (!Util.isSmallerThenByYMD(editView.dateLayCan.dateFrom.getValue(),
                editView.dateLayCan.dateTo.getValue())) {

                // [メッセージ]「"W00035"{} Input date before and after error."」
                super.showMessage(editView, "W00035", new Object[] { "LAY/CAN" });
                // Every check in checkDialog shows one message, focuses the offending field and
                // returns false, so checks run in a fixed order and only the first problem is
                // reported. LAY/CAN is compared only when both ends are filled, using
                // Util.isSmallerThenByYMD on the two values.
                editView.dateLayCan.dateFrom.requestTextFocus();
                return false;
            }

        }

        // 金額カラムで整数部13桁を超えていないかチェック
        Enum[] amountEnum = new Enum[] { deliverySC.foAmount, deliverySC.lsfoAmount, deliverySC.doAmount,
                deliverySC.lsdoAmount, deliverySC.mgoAmount, deliverySC.lsmgoAmount };
        // Only the six Amount columns are checked, on both delivery rows.
        if (!checkTableAmount(editView.tblDelivery, amountEnum)) {
            return false;
        }

        // COMPANY必須項目
        if (Util.isNullOrEmpty(editView.ctrlOwnerVessel.ctrlCompanyReference.getCode())) {

            // [メッセージ]「"W01040"「{}」Please enter".」
            super.showMessage(editView, "W01040", new Object[] { "C03722" });
            // Company, vessel, charterer, contract no, CP date and fix duration are required. The
            // first four, together with the contract type, are the key fields that isRecord uses
            // for the duplicate lookup.
            editView.ctrlOwnerVessel.ctrlCompanyReference.requestTextFocus();
            return false;
        }
        // VESSEL必須項目
        if (Util.isNullOrEmpty(editView.ctrlOwnerVessel.ctrlVesselReference.getCode())) {

            // [メッセージ]「"W01040"「{}」Please enter".」
            super.showMessage(editView, "W01040", new Object[] { "C00922" });
            editView.ctrlOwnerVessel.ctrlVesselReference.requestTextFocus();
            return false;
        }
        // Charterer必須項目
        if (Util.isNullOrEmpty(editView.ctrlCharterer.getCode())) {

            // [メッセージ]「"W01040"「{}」Please enter".」
            super.showMessage(editView, "W01040", new Object[] { editView.ctrlCharterer.btn.getText() });
            // The message names the field by the button's current text, CHARTERER or OWNER
            // depending on the contract type.
            editView.ctrlCharterer.requestTextFocus();
            return false;
        }
        // CONTRACT NO必須項目
        if (Util.isNullOrEmpty(editView.ctrlContractNo.getValue())) {

            // [メッセージ]「"W01040"「{}」Please enter".」
            super.showMessage(editView, "W01040", new Object[] { "CONTRACT NO" });
            editView.ctrlContractNo.requestTextFocus();
            return false;
        }
        // CP DATE必須項目
        if (Util.isNullOrEmpty(editView.dateCPDate.getValue())) {

            // [メッセージ]「"W01040"「{}」Please enter".」
            super.showMessage(editView, "W01040", new Object[] { "C01370" });
            editView.dateCPDate.requestTextFocus();
            return false;
        }
        // FIX DURATION必須項目
        if (Util.isNullOrEmpty(editView.ctrlFixDuration.getValue())) {

            // [メッセージ]「"W01040"「{}」Please enter".」
            super.showMessage(editView, "W01040", new Object[] { "FIX DURATION" });
            editView.ctrlFixDuration.requestTextFocus();
            return false;
        }

        // DELIVERY・REDELIVERYのDATE、PORTに未入力があるか
        TTable del = editView.tblDelivery;
        // Both delivery rows need a date and a port. setRedeliveryDate may already have filled the
        // redelivery date.
        if (Util.isNullOrEmpty(del.getRowValueAt(deliveryRow.del.ordinal(), deliverySC.date))) {

            // [メッセージ]「"W01040"「{}」Please enter".」
            super.showMessage(editView, "W01040", new Object[] { "DELIVERY DATE" });
            del.requestFocus(deliveryRow.del.ordinal(), deliverySC.date);
            return false;
        }
        if (Util.isNullOrEmpty(del.getRowValueAt(deliveryRow.del.ordinal(), deliverySC.port))) {

            // [メッセージ]「"W01040"「{}」Please enter".」
            super.showMessage(editView, "W01040", new Object[] { "DELIVERY PORT" });
            del.requestFocus(deliveryRow.del.ordinal(), deliverySC.port);
            return false;
        }

        if (Util.isNullOrEmpty(del.getRowValueAt(deliveryRow.redel.ordinal(), deliverySC.date))) {

            // [メッセージ]「"W01040"「{}」Please enter".」
            super.showMessage(editView, "W01040", new Object[] { "REDELIVERY DATE" });
            del.requestFocus(deliveryRow.redel.ordinal(), deliverySC.date);
            return false;
        }
        if (Util.isNullOrEmpty(del.getRowValueAt(deliveryRow.redel.ordinal(), deliverySC.port))) {

            // [メッセージ]「"W01040"「{}」Please enter".」
            super.showMessage(editView, "W01040", new Object[] { "REDELIVERY PORT" });
            del.requestFocus(deliveryRow.redel.ordinal(), deliverySC.port);
            return false;
        }

        // DELIVERY、REDELIVERY DateFROM、TOの日付前後チェック
        Date dateFrom = DateUtil.toYMDHMDate((String) del.getRowValueAt(deliveryRow.del.ordinal(),
            deliverySC.date));
        Date dateTo = DateUtil.toYMDHMDate((String) del.getRowValueAt(deliveryRow.redel.ordinal(),
            deliverySC.date));

        // Redelivery must pass the isSmallerThenByYMD test against delivery, compared on
        // year-month-day. A failure focuses the redelivery date and reports it under the HIRE
        // label.
        if (!Util.isSmallerThenByYMD(dateFrom, dateTo)) {

            // [メッセージ]「"W00035"{} Input date before and after error."」
            super.showMessage(editView, "W00035", new Object[] { "HIRE" });
            del.requestFocus(deliveryRow.redel.ordinal(), deliverySC.date);
            return false;
        }

        // HireTableの中身のチェック
        TTable hire = editView.tblHire;

        // At least one Hire row is required. Focus goes to the add button so the user can create
        // one.
        if (hire.getRowCount() <= 0) {
            // [メッセージ]「"W01040"「{}」Please enter".」
            super.showMessage(editView, "W01040", new Object[] { "HIRE" });
            editView.btnHireAdd.requestFocus();
            return false;
        }

        for (int row = 0; row < hire.getRowCount(); row++) {

            // Messages number rows from 1 (row + 1), while the table index starts at 0.
            if (Util.isNullOrEmpty(hire.getRowValueAt(row, hireSC.from))) {

                // [メッセージ]「"W00180"{} line: "「{}」Please enter".」
                super.showMessage(editView, "W00180", new Object[] { row + 1, "C01913" });
                hire.requestFocus(row, hireSC.from);
                return false;
            }

            if (Util.isNullOrEmpty(hire.getRowValueAt(row, hireSC.to))) {

                // [メッセージ]「"W00180"{} line: "「{}」Please enter".」
                super.showMessage(editView, "W00180", new Object[] { row + 1, "C01914" });
                hire.requestFocus(row, hireSC.to);
                return false;
            }

            // HireのFROM・TOの日付前後チェック
            Date from = DateUtil.toYMDHMDate((String) hire.getRowValueAt(row, hireSC.from));
            Date to =DateUtil.toYMDHMDate((String) hire.getRowValueAt(row, hireSC.to));

            // Each Hire row's FROM and TO must pass the same year-month-day order test used for
            // delivery and redelivery.
            if (!Util.isSmallerThenByYMD(from, to)) {

                // [メッセージ]「"W00035"{} Input date before and after error."」
                super.showMessage(editView, "W00035", new Object[] { "HIRE" });
                hire.requestFocus(row, hireSC.from);
                return false;
            }

            // JPY hire rate、USD hire rateは最低どちらかは入力されていなければならない
            BigDecimal decJPY = BigDecimal.ZERO;
            BigDecimal decUSD = BigDecimal.ZERO;

            // Empty rate cells count as 0 without being read through getRowDecimalValueAt.
            if (Util.isNullOrEmpty(hire.getRowValueAt(row, hireSC.JPYHireRate))) {
                decJPY = BigDecimal.ZERO;
            } else {
                decJPY = hire.getRowDecimalValueAt(row, hireSC.JPYHireRate);
            }

            if (Util.isNullOrEmpty(hire.getRowValueAt(row, hireSC.USDHireRate))) {
                decUSD = BigDecimal.ZERO;
            } else {
                decUSD = hire.getRowDecimalValueAt(row, hireSC.USDHireRate);
            }

            // The row passes only when JPY plus USD is above 0. Example: JPY 0 with USD 1500
            // passes, both 0 fails, and JPY -100 with USD 50 sums to -50 and fails.
            if (BigDecimal.ZERO.compareTo(decJPY.add(decUSD)) >= 0) {

                // [メッセージ]「"W00180"{} line: "「{}」Please enter".」
                super.showMessage(editView, "W00180", new Object[] { row + 1, "HIRE RATE" });
                hire.requestFocus(row, hireSC.JPYHireRate);
                return false;
            }

        }

        // 合計Hire JPYを再計算
        setTotalHireRate(hireSC.JPYHireRate.ordinal());
        // 合計Hire USDを再計算
        setTotalHireRate(hireSC.USDHireRate.ordinal());

        // BrokerTableの中身のチェック
        TTable bro = editView.tblBroker;
        // The totals were rebuilt just above, so inputCharterData saves values that match the
        // validated rows. Broker rows with no code are then removed, walking from the last row to
        // the first so that each removal only shifts rows already visited.
        int rowCount = bro.getRowCount() - 1;

        rep: for (int row = rowCount; row >= 0; row--) {

            // blank抜き
            if (!Util.isNullOrEmpty(bro.getRowValueAt(row, brokerSC.code))) {
                continue rep;
            }

            // BROKERコードが無い場合は空行として行削除
            btnDel_Click(bro, row);
        }

        // Reaching here means every check passed. Blank broker rows have already been deleted from
        // the table, even if the user then declines the confirmation in btnSettle_Click.
        return true;
    }

    /**
     * 対象カラムの桁数チェック
     *
     * @param tbl 対象テーブル
     * @param checkCol チェック対象カラム
     * @return ture:OK false:NG
     */
    protected boolean checkTableAmount(TTable tbl, Enum[] checkCol) {

        // 13 is the integer-digit limit that matches the 13-plus-decimals lengths given to the
        // amount editors.
        final int integer = 13;

        String text = null;
        String name = null;
        String value = null;

        // Every listed column is scanned on every row, and the first oversized value stops the
        // scan.
        int intRow = tbl.getRowCount() - 1;

        for (int col = 0; col <= checkCol.length - 1; col++) {

            for (int row = 0; row <= intRow; row++) {

                // The value is read as a decimal and turned into text; the integer part is
                // everything before the first dot.
                text = String.valueOf(tbl.getRowDecimalValueAt(row, checkCol[col]));
                // Port and remark columns report their own column title. Every other column,
                // including the delivery amounts passed by checkDialog, is reported as AMOUNT.
                if (checkCol[col] == deliverySC.port || checkCol[col] == hireSC.remark) {
                    name = tbl.getColumnTitle(checkCol[col]);
                } else {
                    name = "AMOUNT";
                }

                if (Util.isNullOrEmpty(text)) {
                    continue;
                }

                // Example: 12345678901234.50 splits to 12345678901234, which has 14 characters,
                // exceeds 13 and is rejected; 1234567890123.99 passes.
                value = text.split("\\" + ".")[0];

                if (value.length() > integer) {

                    // [メッセージ]「"Value of amount column beyond specified digits."」
                    super.showMessage(editView, "I00386", new Object[] { name });
                    tbl.requestFocus(row, checkCol[col]);
                    return false;
                }

            }

        }

        return true;
    }

    /**
     * 取込ボタン押下
     */
    protected void btnSettle_Click() {

        // Settle runs these steps in order: validation, the duplicate check except in MODIFY, user
        // confirmation, data capture and the server request. Any step that fails or is declined
        // returns with the dialog still open.
        try {

            if (!checkDialog()) {
                return;
            }

            // 画面がMODIFY以外の場合、データの重複チェック
            if (mode != mainCtrl.MODIFY) {

                // When the mode is not MODIFY, an existing record with the same company, vessel,
                // contract no, charterer and contract type blocks the save.
                if (isRecord()) {
                    // [メッセージ]「"W00118","{}」Data exists.」. 使用可能な{}を入力してください。
                    super.showMessage(editView, "W00118", new Object[] { "C03518" });
                    editView.ctrlOwnerVessel.ctrlVesselReference.requestTextFocus();
                    return;
                }

            }

            // Declining the confirmation returns focus to the settle button; nothing has been sent
            // to the server yet.
            if (!showConfirmMessage(editView, "Q00004", new Object[0])) {
                editView.btnSettle.requestFocus();
                return;
            }

            // 画面取得値セット
            ShipCharter list = inputCharterData();

            // 確定処理を行う
            if (mode == mainCtrl.NEW || mode == mainCtrl.COPY) {
                // NEW、COPYの場合
                request(mainCtrl.getModelClass(), "entry", new Object[] { list });
            } else {
                // それ以外の場合、更新処理
                request(mainCtrl.getModelClass(), "modify", new Object[] { list });
            }

            // The result is set only after the request call returned without throwing.
            isSettle = true;
            resultEntity = list;

            // Hiding the view ends the blocking show call for a modal dialog.
            editView.setVisible(false);

        } catch (Exception e) {
            // Any exception from validation, lookup, capture or the request goes to errorHandler.
            // resultEntity keeps its previous value and the dialog stays visible.
            errorHandler(e);
        }

    }

    /**
     * 確定処理用、Broker情報の取込処理
     *
     * @return List(Broker)
     */
    protected List<ShipCharterDtlBrokerage> inputBrokerData() {

        // Each broker row becomes a ShipCharterDtlBrokerage carrying the header key fields, plus
        // its own row data.
        List<ShipCharterDtlBrokerage> list = new ArrayList<ShipCharterDtlBrokerage>();
        TTable tbl = editView.tblBroker;

        for (int row = 0; row < tbl.getRowCount(); row++) {

            ShipCharterDtlBrokerage brk = new ShipCharterDtlBrokerage();

            brk.setCompanyCode(editView.ctrlOwnerVessel.ctrlCompanyReference.getCode());
            brk.setVesselCode(editView.ctrlOwnerVessel.ctrlVesselReference.getCode());

            ChartererType type = editView.ctrlContractType.getSelected();
            brk.setContractType(type.value);

            brk.setContractNo(editView.ctrlContractNo.getValue());
            brk.setCustomerCode(editView.ctrlCharterer.getCode());
            // seq is the row's current position, starting at 0.
            brk.setSeq(row);

            brk.setBrokerCode((String) tbl.getRowValueAt(row, brokerSC.code));
            brk.setBrokerName((String) tbl.getRowValueAt(row, brokerSC.name));
            // Cost and unit are read from the table model, and the unit as the combo's stored
            // value rather than its display text.
            brk.setBrokerCost(tbl.getModelDecimalValueAt(row, brokerSC.brokerCost));
            brk.setBrokerCostUnit((Integer) tbl.getModelComboBoxValueAt(row, brokerSC.percentage_day));

            list.add(row, brk);
        }

        return list;
    }

    /**
     * 確定処理用、Charter情報の取込処理
     *
     * @return entity(Charter)
     * @throws Exception
     */
    protected ShipCharter inputCharterData() throws Exception {

        // Assembles the full record sent by btnSettle_Click: the header from the form fields, then
        // the delivery, hire and broker details from the three tables.
        ShipCharter charter = new ShipCharter();

        ShipCharterHdr hdr = new ShipCharterHdr();

        // Names are copied along with codes, so the saved header carries both.
        hdr.setCompanyCode(editView.ctrlOwnerVessel.ctrlCompanyReference.getCode());
        hdr.setCompanyName(editView.ctrlOwnerVessel.ctrlCompanyReference.getNames());
        hdr.setVesselCode(editView.ctrlOwnerVessel.ctrlVesselReference.getCode());
        hdr.setVesselName(editView.ctrlOwnerVessel.ctrlVesselReference.getNames());

        ChartererType type = editView.ctrlContractType.getSelected();
        hdr.setContractType(type.value);

        hdr.setContractNo(editView.ctrlContractNo.getValue());

        hdr.setCustomerCode(editView.ctrlCharterer.getCode());
        hdr.setCustomerName(editView.ctrlCharterer.getNames());
        hdr.setCpDate(editView.dateCPDate.getValue());
        hdr.setLayCanFrom(editView.dateLayCan.dateFrom.getValue());
        hdr.setLayCanTo(editView.dateLayCan.dateTo.getValue());
        hdr.setCpForm(editView.ctrlCPForm.getValue());
        hdr.setDeliveryPosition(editView.ctrlDeliveryPosition.getValue());
        hdr.setRedeliveryPosition(editView.ctrlRedeliveryPosition.getValue());
        hdr.setTimeCount((Integer) editView.cboTimeCountIn.getSelectedItemValue());
        // Duration amount and unit are saved as entered. The redelivery date derived from them is
        // saved separately in the delivery detail.
        hdr.setFixDurationAmount(editView.ctrlFixDuration.getBigDecimalValue());
        hdr.setFixDurationUnit((Integer) editView.cboFixDuration.getSelectedItemValue());
        hdr.setDurationMemo(editView.ctrlDurationMemo.getValue());
        hdr.setCycle((Integer) editView.cboCycle.getSelectedItemValue());
        hdr.setDueDate(editView.ctrlDueDate.getValue());
        hdr.setPaymentTermMemo(editView.ctrlPaymentTermMemo.getValue());
        // Totals are saved as last computed; checkDialog rebuilds them just before this runs.
        hdr.setJPYTotalHire(editView.ctrlJPYTotalHire.getBigDecimalValue());
        hdr.setUSDTotalHire(editView.ctrlUSDTotalHire.getBigDecimalValue());
        // Optional numeric fields are converted from their text with DecimalUtil.toBigDecimalNULL.
        hdr.setAdressCommission(DecimalUtil.toBigDecimalNULL(editView.ctrlAddComm.getValue()));
        hdr.setAdressCommissionUnit((Integer) editView.cboAddCommUnit.getSelectedItemValue());
        hdr.setCve(DecimalUtil.toBigDecimalNULL(editView.ctrlCVE.getValue()));
        hdr.setCveUnit((Integer) editView.cboCVE.getSelectedItemValue());
        hdr.setBBonus(DecimalUtil.toBigDecimalNULL(editView.ctrlBBonus.getValue()));
        hdr.setRBonus(DecimalUtil.toBigDecimalNULL(editView.ctrlRBonus.getValue()));
        hdr.setIlohc(DecimalUtil.toBigDecimalNULL(editView.ctrlILOHC.getValue()));
        hdr.setOtherRemark(editView.ctrlOther.getValue());
        hdr.setOtherAmount(DecimalUtil.toBigDecimalNULL(editView.numOther.getValue()));
        hdr.setRemark(editView.ctrlRemark.getValue());
        hdr.setShipFormName(editView.ctrlShipForm.getValue());

        charter.setChrtHdr(hdr);

        // Detail builders run after the header and read the same key fields from the form.
        ShipCharterDtlDelivery del = inputDeliveryData();
        charter.setChrtDtlDelivery(del);

        List<ShipCharterDtlHire> hire = inputHireData();
        charter.setChrtDtlHire(hire);

        List<ShipCharterDtlBrokerage> broker = inputBrokerData();
        charter.setChrtDtlBrokerage(broker);

        return charter;
    }

    /**
     * 確定処理用、Hire情報の取込処理
     *
     * @return List(Hire)
     * @throws Exception
     */
    protected List<ShipCharterDtlHire> inputHireData() throws Exception {

        // Builds one ShipCharterDtlHire per Hire row in display order, with seq as the row index
        // starting at 0.
        TTable tbl = editView.tblHire;
        List<ShipCharterDtlHire> listHire = new ArrayList<ShipCharterDtlHire>();

        for (int row = 0; row < tbl.getRowCount(); row++) {

            ShipCharterDtlHire hire = new ShipCharterDtlHire();

            hire.setCompanyCode(editView.ctrlOwnerVessel.ctrlCompanyReference.getCode());
            hire.setVesselCode(editView.ctrlOwnerVessel.ctrlVesselReference.getCode());
            hire.setContractNo(editView.ctrlContractNo.getValue());
            hire.setCustomerCode(editView.ctrlCharterer.getCode());

            ChartererType type = editView.ctrlContractType.getSelected();
            hire.setContractType(type.value);
            hire.setSeq(row);

            // FROM and TO are parsed from the cell strings back to Date; checkDialog has already
            // required both.
            hire.setFromDate(DateUtil.toYMDHMDate((String) tbl.getRowValueAt(row,  hireSC.from)));
            hire.setToDate(DateUtil.toYMDHMDate((String) tbl.getRowValueAt(row, hireSC.to)));
            hire.setDays(tbl.getModelDecimalValueAt(row, hireSC.days));
            // Rate type and status are saved as the combo model values, not the text shown in the
            // cells.
            hire.setRateType((Integer) tbl.getModelComboBoxValueAt(row, hireSC.rateType));
            hire.setJPYHireRate(tbl.getModelDecimalValueAt(row, hireSC.JPYHireRate));
            hire.setUSDHireRate(tbl.getModelDecimalValueAt(row, hireSC.USDHireRate));
            hire.setStatus((Integer) tbl.getModelComboBoxValueAt(row,  hireSC.status));
            hire.setRemark((String) tbl.getRowValueAt(row, hireSC.remark));

            listHire.add(hire);
        }

        return listHire;

    }

    /**
     * 確定処理用、Delivery情報の取込処理
     *
     * @return entity(Delivery)
     * @throws Exception
     */
    protected ShipCharterDtlDelivery inputDeliveryData() throws Exception {

        // Copies the two fixed rows into one ShipCharterDtlDelivery. Del fields come from the
        // deliveryRow.del row and Redel fields from the deliveryRow.redel row, column by column in
        // deliverySC order.
        TTable tbl = editView.tblDelivery;

        ShipCharterDtlDelivery del = new ShipCharterDtlDelivery();

        del.setCompanyCode(editView.ctrlOwnerVessel.ctrlCompanyReference.getCode());
        del.setVesselCode(editView.ctrlOwnerVessel.ctrlVesselReference.getCode());

        ChartererType type = editView.ctrlContractType.getSelected();
        del.setContractType(type.value);

        del.setContractNo(editView.ctrlContractNo.getValue());
        del.setCustomerCode(editView.ctrlCharterer.getCode());

        // Prices, quantities and amounts are read as decimals; memos and port are read as strings.
        del.setDelDate(DateUtil.toYMDHMDate((String) tbl.getRowValueAt(deliveryRow.del.ordinal(), deliverySC.date)));
        del.setDelPort((String) tbl.getRowValueAt(deliveryRow.del.ordinal(), deliverySC.port));
        del.setDelFoRemark((String) tbl.getRowValueAt(deliveryRow.del.ordinal(), deliverySC.foMemo));
        del.setDelFoPrice(tbl.getRowDecimalValueAt(deliveryRow.del.ordinal(), deliverySC.foPrice));
        del.setDelFoQuantity(tbl.getRowDecimalValueAt(deliveryRow.del.ordinal(), deliverySC.foQuantity));
        del.setDelFoAmount(tbl.getRowDecimalValueAt(deliveryRow.del.ordinal(), deliverySC.foAmount));
        del.setDelLsfoRemark((String) tbl.getRowValueAt(deliveryRow.del.ordinal(), deliverySC.lsfoMemo));
        del.setDelLsfoPrice(tbl.getRowDecimalValueAt(deliveryRow.del.ordinal(), deliverySC.lsfoPrice));
        del.setDelLsfoQuantity(tbl.getRowDecimalValueAt(deliveryRow.del.ordinal(), deliverySC.lsfoQuantity));
        del.setDelLsfoAmount(tbl.getRowDecimalValueAt(deliveryRow.del.ordinal(), deliverySC.lsfoAmount));
        del.setDelDoRemark((String) tbl.getRowValueAt(deliveryRow.del.ordinal(), deliverySC.doMemo));
        del.setDelDoPrice(tbl.getRowDecimalValueAt(deliveryRow.del.ordinal(), deliverySC.doPrice));
        del.setDelDoQuantity(tbl.getRowDecimalValueAt(deliveryRow.del.ordinal(), deliverySC.doQuantity));
        del.setDelDoAmount(tbl.getRowDecimalValueAt(deliveryRow.del.ordinal(), deliverySC.doAmount));
        del.setDelLsdoRemark((String) tbl.getRowValueAt(deliveryRow.del.ordinal(), deliverySC.lsdoMemo));
        del.setDelLsdoPrice(tbl.getRowDecimalValueAt(deliveryRow.del.ordinal(), deliverySC.lsdoPrice));
        del.setDelLsdoQuantity(tbl.getRowDecimalValueAt(deliveryRow.del.ordinal(), deliverySC.lsdoQuantity));
        del.setDelLsdoAmount(tbl.getRowDecimalValueAt(deliveryRow.del.ordinal(), deliverySC.lsdoAmount));
        del.setDelMgoRemark((String) tbl.getRowValueAt(deliveryRow.del.ordinal(), deliverySC.mgoMemo));
        del.setDelMgoPrice(tbl.getRowDecimalValueAt(deliveryRow.del.ordinal(), deliverySC.mgoPrice));
        del.setDelMgoQuantity(tbl.getRowDecimalValueAt(deliveryRow.del.ordinal(), deliverySC.mgoQuantity));
        del.setDelMgoAmount(tbl.getRowDecimalValueAt(deliveryRow.del.ordinal(), deliverySC.mgoAmount));
        del.setDelLsmgoRemark((String) tbl.getRowValueAt(deliveryRow.del.ordinal(), deliverySC.lsmgoMemo));
        del.setDelLsmgoPrice(tbl.getRowDecimalValueAt(deliveryRow.del.ordinal(), deliverySC.lsmgoPrice));
        del.setDelLsmgoQuantity(tbl.getRowDecimalValueAt(deliveryRow.del.ordinal(), deliverySC.lsmgoQuantity));
        del.setDelLsmgoAmount(tbl.getRowDecimalValueAt(deliveryRow.del.ordinal(), deliverySC.lsmgoAmount));
        // The redelivery block mirrors the delivery block; setTblDeliveryValue reverses this
        // mapping when loading.
        del.setRedelDate(DateUtil.toYMDHMDate((String) tbl.getRowValueAt(deliveryRow.redel.ordinal(), deliverySC.date)));
        del.setRedelPort((String) tbl.getRowValueAt(deliveryRow.redel.ordinal(), deliverySC.port));
        del.setRedelFoRemark((String) tbl.getRowValueAt(deliveryRow.redel.ordinal(), deliverySC.foMemo));
        del.setRedelFoPrice(tbl.getRowDecimalValueAt(deliveryRow.redel.ordinal(), deliverySC.foPrice));
        del.setRedelFoQuantity(tbl.getRowDecimalValueAt(deliveryRow.redel.ordinal(), deliverySC.foQuantity));
        del.setRedelFoAmount(tbl.getRowDecimalValueAt(deliveryRow.redel.ordinal(), deliverySC.foAmount));
        del.setRedelLsfoRemark((String) tbl.getRowValueAt(deliveryRow.redel.ordinal(), deliverySC.lsfoMemo));
        del.setRedelLsfoPrice(tbl.getRowDecimalValueAt(deliveryRow.redel.ordinal(), deliverySC.lsfoPrice));
        del.setRedelLsfoQuantity(tbl.getRowDecimalValueAt(deliveryRow.redel.ordinal(), deliverySC.lsfoQuantity));
        del.setRedelLsfoAmount(tbl.getRowDecimalValueAt(deliveryRow.redel.ordinal(), deliverySC.lsfoAmount));
        del.setRedelDoRemark((String) tbl.getRowValueAt(deliveryRow.redel.ordinal(), deliverySC.doMemo));
        del.setRedelDoPrice(tbl.getRowDecimalValueAt(deliveryRow.redel.ordinal(), deliverySC.doPrice));
        del.setRedelDoQuantity(tbl.getRowDecimalValueAt(deliveryRow.redel.ordinal(), deliverySC.doQuantity));
        del.setRedelDoAmount(tbl.getRowDecimalValueAt(deliveryRow.redel.ordinal(), deliverySC.doAmount));
        del.setRedelLsdoRemark((String) tbl.getRowValueAt(deliveryRow.redel.ordinal(), deliverySC.lsdoMemo));
        del.setRedelLsdoPrice(tbl.getRowDecimalValueAt(deliveryRow.redel.ordinal(), deliverySC.lsdoPrice));
        del.setRedelLsdoQuantity(tbl.getRowDecimalValueAt(deliveryRow.redel.ordinal(), deliverySC.lsdoQuantity));
        del.setRedelLsdoAmount(tbl.getRowDecimalValueAt(deliveryRow.redel.ordinal(), deliverySC.lsdoAmount));
        del.setRedelMgoRemark((String) tbl.getRowValueAt(deliveryRow.redel.ordinal(), deliverySC.mgoMemo));
        del.setRedelMgoPrice(tbl.getRowDecimalValueAt(deliveryRow.redel.ordinal(), deliverySC.mgoPrice));
        del.setRedelMgoQuantity(tbl.getRowDecimalValueAt(deliveryRow.redel.ordinal(), deliverySC.mgoQuantity));
        del.setRedelMgoAmount(tbl.getRowDecimalValueAt(deliveryRow.redel.ordinal(), deliverySC.mgoAmount));
        del.setRedelLsmgoRemark((String) tbl.getRowValueAt(deliveryRow.redel.ordinal(), deliverySC.lsmgoMemo));
        del.setRedelLsmgoPrice(tbl.getRowDecimalValueAt(deliveryRow.redel.ordinal(), deliverySC.lsmgoPrice));
        del.setRedelLsmgoQuantity(tbl.getRowDecimalValueAt(deliveryRow.redel.ordinal(), deliverySC.lsmgoQuantity));
        del.setRedelLsmgoAmount(tbl.getRowDecimalValueAt(deliveryRow.redel.ordinal(), deliverySC.lsmgoAmount));

        return del;

    }

    /**
     * 対象データの重複チェック
     *
     * @return true:重複あり、falase:重複なし
     */
    protected Boolean isRecord() {

        // Looks up an existing contract by the five key fields. A non-empty returned code means
        // the key is already taken.
        CharteringSearchCondition condition = new CharteringSearchCondition();

        try {

            condition.setCompanyCode(editView.ctrlOwnerVessel.ctrlCompanyReference.getCode());
            condition.setVesselCode(editView.ctrlOwnerVessel.ctrlVesselReference.getCode());
            condition.setContractNo(editView.ctrlContractNo.getValue());
            condition.setCustomerCode(editView.ctrlCharterer.getCode());
            ChartererType type = editView.ctrlContractType.getSelected();
            condition.setContractType(type.value);

            // The model's getCode result is cast to String, and any non-empty value counts as a
            // duplicate.
            String code = (String) request(mainCtrl.getModelClass(), "getCode", new Object[] { condition });

            if (!Util.isNullOrEmpty(code)) {
                return true;
            }

        } catch (TException e) {
            // On a server error the method falls through to false, so btnSettle_Click goes on to
            // the confirmation.
            errorHandler(e);
        }

        return false;
    }

    /**
     * 閉じるボタン押下処理
     */
    protected void btnClose_Click() {

        // Close discards edits: nothing is sent to the server, and resultEntity is null, so show
        // returns null.
        isSettle = false;
        resultEntity = null;

        editView.setVisible(false);
    }

    /**
     * 行ボタン（追加）押下処理
     *
     * @param table 対象テーブル
     */
    protected void btnAdd_Click(TTable table) {

        // The new row goes just below the selection. For example, with 3 rows and row 1 selected
        // it becomes row 2; with nothing selected it becomes row 3.
        TTable tbl = table;
        int addRow = 0;

        if (tbl.getSelectedRow() < 0) {
            // 未選択時
            addRow = tbl.getRowCount();
        } else {
            // アイテム選択時
            addRow = tbl.getSelectedRow() + 1;
        }

        // Hireのcase
        if (tbl == editView.tblHire) {
            // A new Hire row has zero rates, so it leaves both totals unchanged until rates are
            // entered.
            addTblHireRows(1, addRow, true);
        } else {
            // Brokerのcase
            String code = "";
            // Broker rows start with a blank code and name, and enabling the broker button lets a
            // search fill them. Rows still blank at settle time are removed by checkDialog.
            String name = "";
            addTblBrokerRow(code, name, addRow, true);
            editView.btnBroker.setEditable(true);
        }

    }

    /**
     * 明細画面の表示・編集をします。
     *
     * @param dialogMode 表示モード NEW or MODIFY or COPY
     * @param charter 表示データ
     */
    public void initEditView(Short dialogMode, ShipCharter charter) {

        // mode decides the title, which key fields are locked and whether data is loaded. In
        // btnSettle_Click it also decides between entry and modify, and whether duplicates are
        // checked.
        mode = dialogMode;

        // CONTRACT TypeはTC OUTで初期表示
        editView.ctrlContractType.setSelectON(ChartererType.TC_OUT);

        // Charter Name領域を初期化
        changeChartererButtonName();

        // Charterer領域初期化
        editView.ctrlCharterer.btn.setLangMessageID("CHARTERER");

        // 日付領域初期化
        editView.dateCPDate.clear();
        editView.dateLayCan.clear();

        // 各コンボボックスにmasterを設定
        mainCtrl = new OW0020CharteringContractInformationRegistrationPanelCtrl();

        // A fresh mainCtrl supplies the combo masters. The combo models are replaced before any
        // header value is selected in them by setDialogHdrValue.
        editView.cboTimeCountIn.getComboBox().setModel(mainCtrl.createTimeCountInCombo().getModel());
        editView.cboFixDuration.setModel(mainCtrl.createFixDurationCombo().getModel());
        editView.cboCycle.getComboBox().setModel(mainCtrl.createCycleCombo().getModel());
        editView.cboAddCommUnit.setModel(mainCtrl.createAddCommCombo().getModel());
        editView.cboCVE.setModel(mainCtrl.createCVECombo().getModel());

        // TOTAL入力不可
        editView.ctrlJPYTotalHire.setEditable(false);
        // Totals are computed from the Hire table and cannot be typed.
        editView.ctrlUSDTotalHire.setEditable(false);

        // SHIPFORM使用不可
        editView.ctrlShipForm.setEditable(false);

        // broker使用不可
        editView.btnBroker.setEditable(false);

        // NEW
        if (mode == mainCtrl.NEW) {
            // NEW shows an empty form with the defaults from the table setup and reads nothing
            // from charter.
            editView.setTitle(getWord("C01698"));
            return;
        } else if (mode == mainCtrl.MODIFY || mode == mainCtrl.COPY) {
            if (mode == mainCtrl.MODIFY) {
                // MODIFY locks company, vessel, charterer, contract no and contract type, the key
                // fields that identify the record being modified.
                editView.setTitle(getWord("C00977"));
                // 修正の場合、キー情報は入力不可
                editView.ctrlOwnerVessel.ctrlCompanyReference.setEditable(false);
                editView.ctrlOwnerVessel.ctrlVesselReference.setEditable(false);
                editView.ctrlCharterer.setEditable(false);
                editView.ctrlContractNo.setEditable(false);
                editView.ctrlContractType.setEnabled(false);

            } else {
                // COPY
                editView.setTitle(getWord("C01738"));
                // COPY keeps company and vessel editable so a new key can be entered, and
                // btnSettle_Click then checks that key for duplicates.
                editView.ctrlOwnerVessel.ctrlCompanyReference.setEditable(true);
                editView.ctrlOwnerVessel.ctrlVesselReference.setEditable(true);
            }

            // CHARTER期間、運賃、手数料取得のため、CHARTERからの複数テーブルの取得
            ShipCharterHdr hdr = charter.getChrtHdr(); // CHARTER

            // 各パネルに情報をセット
            setDialogHdrValue(hdr);
            // Loads the header first, then the delivery, hire and broker tables, from the same
            // charter record.
            setTblDeliveryValue(charter.getChrtDtlDelivery());
            setTblHireValue(charter.getChrtDtlHire());
            setTblBrokerValue(charter.getChrtDtlBrokerage());

        }

    }

    /**
     * 複数情報（Broker）の表示処理
     *
     * @param list 表示情報
     */
    protected void setTblBrokerValue(List<ShipCharterDtlBrokerage> list) {

        // Inserts each stored broker at rows counting up from 0. The broker table has no default
        // rows, so an empty list leaves it empty and the broker button disabled.
        TTable table = editView.tblBroker;

        int row = 0;

        TComboBox cboAddCommUnit = mainCtrl.createAddCommCombo();
        Object[] col = new Object[brokerSC.lastColumn.ordinal()];

        for (ShipCharterDtlBrokerage bro : list) {

            // The stored unit code is selected in a scratch combo to get the display text the cell
            // holds.
            cboAddCommUnit.setSelectedItemValue(bro.getBrokerCostUnit());

            col[brokerSC.code.ordinal()] = bro.getBrokerCode();
            col[brokerSC.name.ordinal()] = bro.getBrokerName();
            col[brokerSC.brokerCost.ordinal()] = bro.getBrokerCost();
            col[brokerSC.percentage_day.ordinal()] = cboAddCommUnit.getSelectedTextValue();

            editView.btnBroker.clear();

            table.insertRow(row, col);
            row++;
            table.requestFocus(0, brokerSC.code);
            // The broker button is enabled once at least one row exists, matching the rule in
            // btnDel_Click.
            editView.btnBroker.setEditable(true);

        }
    }

    /**
     * 複数情報（Hire）の表示処理
     *
     * @param list 表示情報
     */
    protected void setTblHireValue(List<ShipCharterDtlHire> list) {

        // The Hire table already has one default row from configTblHireColumn. The first record
        // overwrites it, and each later record first appends a default row and then overwrites it.
        // An empty list therefore leaves the single default row in place.
        TTable table = editView.tblHire;

        int row = 0;
        TComboBox cboRateType = mainCtrl.createHireRateTypeCombo();
        TComboBox cboStatus = mainCtrl.createHireStatusCombo();
        Object[] col = new Object[hireSC.lastColumn.ordinal()];

        for (ShipCharterDtlHire hire : list) {

            // Scratch combos translate the stored codes into the display text of the cells.
            cboRateType.setSelectedItemValue(hire.getRateType());
            cboStatus.setSelectedItemValue(hire.getStatus());

            col[hireSC.from.ordinal()] = DateUtil.toYMDHMString(hire.getFromDate());
            col[hireSC.to.ordinal()] = DateUtil.toYMDHMString(hire.getToDate());
            col[hireSC.days.ordinal()] = hire.getDays();
            col[hireSC.rateType.ordinal()]= cboRateType.getSelectedTextValue();
            col[hireSC.JPYHireRate.ordinal()] = hire.getJPYHireRate();
            col[hireSC.USDHireRate.ordinal()] = hire.getUSDHireRate();
            col[hireSC.status.ordinal()] = cboStatus.getSelectedTextValue();
            col[hireSC.remark.ordinal()] = hire.getRemark();

            if (row > 0) {
                addTblHireRows(1, table.getRowCount(), true);
            }
            table.modifyRow(row, col);
            row++;

        }

    }

    /**
     * 複数情報（Delivery）の表示処理
     *
     * @param del 表示情報
     */
    protected void setTblDeliveryValue(ShipCharterDtlDelivery del) {

        // deliveryの登録
        TTable table = editView.tblDelivery;

        // The delivery table has its two default rows from setup, so both are overwritten with
        // modifyRow rather than inserted.
        Object[] delivery = new Object[deliverySC.lastColumn.ordinal()];

        // Dates are formatted into the same string form that setRedeliveryDate and the input
        // methods parse.
        delivery[deliverySC.date.ordinal()] = DateUtil.toYMDHMString(del.getDelDate());
        delivery[deliverySC.port.ordinal()] = del.getDelPort();
        delivery[deliverySC.foMemo.ordinal()] = del.getDelFoRemark();
        delivery[deliverySC.foPrice.ordinal()] = del.getDelFoPrice();
        delivery[deliverySC.foQuantity.ordinal()] = del.getDelFoQuantity();
        delivery[deliverySC.foAmount.ordinal()] = del.getDelFoAmount();
        delivery[deliverySC.lsfoMemo.ordinal()] = del.getDelLsfoRemark();
        delivery[deliverySC.lsfoPrice.ordinal()] = del.getDelLsfoPrice();
        delivery[deliverySC.lsfoQuantity.ordinal()] = del.getDelLsfoQuantity();
        delivery[deliverySC.lsfoAmount.ordinal()] = del.getDelLsfoAmount();
        delivery[deliverySC.doMemo.ordinal()] = del.getDelDoRemark();
        delivery[deliverySC.doPrice.ordinal()] = del.getDelDoPrice();
        delivery[deliverySC.doQuantity.ordinal()] = del.getDelDoQuantity();
        delivery[deliverySC.doAmount.ordinal()] = del.getDelDoAmount();
        delivery[deliverySC.lsdoMemo.ordinal()] = del.getDelLsdoRemark();
        delivery[deliverySC.lsdoPrice.ordinal()] = del.getDelLsdoPrice();
        delivery[deliverySC.lsdoQuantity.ordinal()] = del.getDelLsdoQuantity();
        delivery[deliverySC.lsdoAmount.ordinal()] = del.getDelLsdoAmount();
        delivery[deliverySC.mgoMemo.ordinal()] = del.getDelMgoRemark();
        delivery[deliverySC.mgoPrice.ordinal()] = del.getDelMgoPrice();
        delivery[deliverySC.mgoQuantity.ordinal()] = del.getDelMgoQuantity();
        delivery[deliverySC.mgoAmount.ordinal()] = del.getDelMgoAmount();
        delivery[deliverySC.lsmgoMemo.ordinal()] = del.getDelLsmgoRemark();
        delivery[deliverySC.lsmgoPrice.ordinal()] = del.getDelLsmgoPrice();
        delivery[deliverySC.lsmgoQuantity.ordinal()] = del.getDelLsmgoQuantity();
        delivery[deliverySC.lsmgoAmount.ordinal()] = del.getDelLsmgoAmount();

        table.modifyRow(deliveryRow.del.ordinal(), delivery);

        Object[] redelivery = new Object[deliverySC.lastColumn.ordinal()];

        redelivery[deliverySC.date.ordinal()] = DateUtil.toYMDHMString(del.getRedelDate());
        redelivery[deliverySC.port.ordinal()] = del.getRedelPort();
        redelivery[deliverySC.foMemo.ordinal()] = del.getRedelFoRemark();
        redelivery[deliverySC.foPrice.ordinal()] = del.getRedelFoPrice();
        redelivery[deliverySC.foQuantity.ordinal()] = del.getRedelFoQuantity();
        redelivery[deliverySC.foAmount.ordinal()] = del.getRedelFoAmount();
        redelivery[deliverySC.lsfoMemo.ordinal()] = del.getRedelLsfoRemark();
        redelivery[deliverySC.lsfoPrice.ordinal()] = del.getRedelLsfoPrice();
        redelivery[deliverySC.lsfoQuantity.ordinal()] = del.getRedelLsfoQuantity();
        redelivery[deliverySC.lsfoAmount.ordinal()] = del.getRedelLsfoAmount();
        redelivery[deliverySC.doMemo.ordinal()] = del.getRedelDoRemark();
        redelivery[deliverySC.doPrice.ordinal()] = del.getRedelDoPrice();
        redelivery[deliverySC.doQuantity.ordinal()] = del.getRedelDoQuantity();
        redelivery[deliverySC.doAmount.ordinal()] = del.getRedelDoAmount();
        redelivery[deliverySC.lsdoMemo.ordinal()] = del.getRedelLsdoRemark();
        redelivery[deliverySC.lsdoPrice.ordinal()] = del.getRedelLsdoPrice();
        redelivery[deliverySC.lsdoQuantity.ordinal()] = del.getRedelLsdoQuantity();
        redelivery[deliverySC.lsdoAmount.ordinal()] = del.getRedelLsdoAmount();
        redelivery[deliverySC.mgoMemo.ordinal()] = del.getRedelMgoRemark();
        redelivery[deliverySC.mgoPrice.ordinal()] = del.getRedelMgoPrice();
        redelivery[deliverySC.mgoQuantity.ordinal()] = del.getRedelMgoQuantity();
        redelivery[deliverySC.mgoAmount.ordinal()] = del.getRedelMgoAmount();
        redelivery[deliverySC.lsmgoMemo.ordinal()] = del.getRedelLsmgoRemark();
        redelivery[deliverySC.lsmgoPrice.ordinal()] = del.getRedelLsmgoPrice();
        redelivery[deliverySC.lsmgoQuantity.ordinal()] = del.getRedelLsmgoQuantity();
        redelivery[deliverySC.lsmgoAmount.ordinal()] = del.getRedelLsmgoAmount();

        table.modifyRow(deliveryRow.redel.ordinal(), redelivery);

    }

    /**
     * Hdr情報の表示処理
     *
     * @param hdr 表示情報
     */
    protected void setDialogHdrValue(ShipCharterHdr hdr) {

        // The stored contract type code is mapped back to a ChartererType before it is selected.
        ChartererType type = ChartererType.getType((hdr.getContractType()));
        editView.ctrlContractType.setSelectON(type);

        editView.ctrlOwnerVessel.ctrlCompanyReference.setCode(hdr.getCompanyCode());
        editView.ctrlOwnerVessel.ctrlCompanyReference.name.setValue(hdr.getCompanyName());

        editView.ctrlOwnerVessel.ctrlVesselReference.setCompanyCode(hdr.getCompanyCode());
        editView.ctrlOwnerVessel.ctrlVesselReference.setCode(hdr.getVesselCode());
        editView.ctrlOwnerVessel.ctrlVesselReference.name.setValue(hdr.getVesselName());

        // SHIPFORM is filled from the stored name rather than looked up again.
        editView.ctrlShipForm.setValue(hdr.getShipFormName());

        editView.ctrlCharterer.setCode(hdr.getCustomerCode());
        editView.ctrlCharterer.name.setValue(hdr.getCustomerName());
        editView.ctrlContractNo.setValue(hdr.getContractNo());
        editView.dateCPDate.setValue(hdr.getCpDate());
        editView.dateLayCan.dateFrom.setValue(hdr.getLayCanFrom());
        editView.dateLayCan.dateTo.setValue(hdr.getLayCanTo());
        editView.ctrlCPForm.setValue(hdr.getCpForm());
        editView.ctrlDeliveryPosition.setValue(hdr.getDeliveryPosition());
        editView.ctrlRedeliveryPosition.setValue(hdr.getRedeliveryPosition());
        // Combo values are selected by code; initEditView replaced the combo models before this
        // runs.
        editView.cboTimeCountIn.setSelectedItemValue(hdr.getTimeCount());
        editView.ctrlFixDuration.setNumberValue(hdr.getFixDurationAmount());
        editView.cboFixDuration.setSelectedItemValue(hdr.getFixDurationUnit());
        editView.ctrlDurationMemo.setValue(hdr.getDurationMemo());
        editView.cboCycle.setSelectedItemValue(hdr.getCycle());
        editView.ctrlDueDate.setValue(hdr.getDueDate());
        editView.ctrlPaymentTermMemo.setValue(hdr.getPaymentTermMemo());
        editView.ctrlJPYTotalHire.setNumberValue(hdr.getJPYTotalHire());
        editView.ctrlUSDTotalHire.setNumberValue(hdr.getUSDTotalHire());
        editView.ctrlAddComm.setNumberValue(hdr.getAdressCommission());
        editView.cboAddCommUnit.setSelectedItemValue(hdr.getAdressCommissionUnit());
        editView.ctrlCVE.setNumberValue(hdr.getCve());
        editView.cboCVE.setSelectedItemValue(hdr.getCveUnit());
        editView.ctrlBBonus.setNumberValue(hdr.getBBonus());
        editView.ctrlRBonus.setNumberValue(hdr.getRBonus());
        editView.ctrlILOHC.setNumberValue(hdr.getIlohc());
        editView.ctrlOther.setValue(hdr.getOtherRemark());
        editView.numOther.setNumber(hdr.getOtherAmount());
        editView.ctrlRemark.setValue(hdr.getRemark());

    }

    /**
     * Delivery Tableのカラム設定をします。
     */
    protected void configTblDeliveryColumn() {

        // Editor components are shared by several columns; numUSD serves every price and amount
        // column.
        TNumericField numUSD = new TNumericField();
        TNumericField numOther = new TNumericField();
        TTextField txtPort = new TTextField();
        TTextField txtMemo = new TTextField();
        TPopupCalendar date = new TPopupCalendar();

        // USD金額
        numUSD.setMaxLength(13 + mainCtrl.getUSDDecimal());
        // Price and amount editors allow 13 integer digits plus the USD decimals, matching the
        // 13-digit integer check in checkTableAmount.
        numUSD.setHorizontalAlignment(SwingConstants.RIGHT);
        numUSD.setNumericFormat(mainCtrl.getUSDFormat());

        // Quantity editors allow 13 plus 4 characters and use the shared non-currency format.
        numOther.setMaxLength(13 + 4);
        numOther.setHorizontalAlignment(SwingConstants.RIGHT);
        numOther.setNumericFormat(mainCtrl.getOtherNumberFormat());

        // Port text is limited to 40 characters and fuel memos to 80.
        txtPort.setMaxLength(40);
        txtPort.setHorizontalAlignment(SwingConstants.LEFT);

        txtMemo.setMaxLength(80);
        txtMemo.setHorizontalAlignment(SwingConstants.LEFT);

        date.setCalendarType(5);

        TTable table = editView.tblDelivery;

        // Columns must be added in deliverySC order because cells are addressed by ordinal. The
        // HTML titles stack the fuel name over its memo column and leave the other block columns
        // with a blank first line.
        table.addColumn(deliverySC.date, "DATE", 110, date);
        table.addColumn(deliverySC.port, "PORT", 80, txtPort);
        table.addColumn(deliverySC.foMemo, "<html>FO<br>MEMO</html>", 80, txtMemo);
        table.addColumn(deliverySC.foPrice, "<html><br>PRICE(＄)</html>", 80, numUSD);
        table.addColumn(deliverySC.foQuantity, "<html><br>QUANTITY</html>", 80, numOther);
        table.addColumn(deliverySC.foAmount, "<html><br>AMOUNT</html>", 100, numUSD);
        table.addColumn(deliverySC.lsfoMemo, "<html>LSFO<br>MEMO</html>", 80, txtMemo);
        table.addColumn(deliverySC.lsfoPrice, "<html><br>PRICE(＄)</html>", 80, numUSD);
        table.addColumn(deliverySC.lsfoQuantity, "<html><br>QUANTITY</html>", 80, numOther);
        table.addColumn(deliverySC.lsfoAmount, "<html><br>AMOUNT</html>", 100, numUSD);
        table.addColumn(deliverySC.doMemo, "<html>DO<br>MEMO</html>", 80, txtMemo);
        table.addColumn(deliverySC.doPrice, "<html><br>PRICE(＄)</html>", 80, numUSD);
        table.addColumn(deliverySC.doQuantity, "<html><br>QUANTITY</html>", 80, numOther);
        table.addColumn(deliverySC.doAmount, "<html><br>AMOUNT</html>", 100, numUSD);
        table.addColumn(deliverySC.lsdoMemo, "<html>LSDO<br>MEMO</html>", 80, txtMemo);
        table.addColumn(deliverySC.lsdoPrice, "<html><br>PRICE(＄)</html>", 80, numUSD);
        table.addColumn(deliverySC.lsdoQuantity, "<html><br>QUANTITY</html>", 80, numOther);
        table.addColumn(deliverySC.lsdoAmount, "<html><br>AMOUNT</html>", 100, numUSD);
        table.addColumn(deliverySC.mgoMemo, "<html>MGO<br>MEMO</html>", 80, txtMemo);
        table.addColumn(deliverySC.mgoPrice, "<html><br>PRICE(＄)</html>", 80, numUSD);
        table.addColumn(deliverySC.mgoQuantity, "<html><br>QUANTITY</html>", 80, numOther);
        table.addColumn(deliverySC.mgoAmount, "<html><br>AMOUNT</html>", 100, numUSD);
        table.addColumn(deliverySC.lsmgoMemo, "<html>LSMGO<br>MEMO</html>", 80, txtMemo);
        table.addColumn(deliverySC.lsmgoPrice, "<html><br>PRICE(＄)</html>", 80, numUSD);
        table.addColumn(deliverySC.lsmgoQuantity, "<html><br>QUANTITY</html>", 80, numOther);
        table.addColumn(deliverySC.lsmgoAmount, "<html><br>AMOUNT</html>", 100, numUSD);

        // Default rows are built after restoreComponent, once all columns exist.
        table.restoreComponent();

        /** 値の初期化 */
        initTblDeliveryDefaultRows(2, 0);

        table.setCellSelectionEnabled(true);
        table.setRowSelectionAllowed(true);
        table.setReorderingAllowed(false);
        table.setFocusable(true);

    }

    /**
     * Broker Tableのカラム設定をします。
     */
    protected void configTblBrokerColumn() {

        TNumericField num = new TNumericField();
        TTextField txtCode = new TTextField();
        TTextField txtName = new TTextField();
        TComboBox combo = new TComboBox();
        // The unit column edits with a combo whose model comes from the same add-commission master
        // as the form's own unit combo.
        combo.setModel(mainCtrl.createAddCommCombo().getModel());

        // USD金額
        num.setMaxLength(13 + mainCtrl.getUSDDecimal());
        num.setHorizontalAlignment(SwingConstants.RIGHT);
        num.setNumericFormat(mainCtrl.getUSDFormat());

        // Code and name are not editable in the table; they come from the broker search through
        // setBrokerValue, or from stored data.
        txtCode.setMaxLength(10);
        txtCode.setHorizontalAlignment(SwingConstants.LEFT);
        txtCode.setEditable(false);

        txtName.setMaxLength(20);
        txtName.setHorizontalAlignment(SwingConstants.LEFT);
        txtName.setEditable(false);

        TTable table = editView.tblBroker;

        // Columns are added in brokerSC order, so the ordinals match cell positions.
        table.addColumn(brokerSC.code, "COW237", 95, txtCode);
        table.addColumn(brokerSC.name, "COW238", 95, txtName);
        table.addColumn(brokerSC.brokerCost, "COW217", 70, num);
        table.addColumn(brokerSC.percentage_day, "COW215", 50, combo);

        table.restoreComponent();

        table.setRowSelectionAllowed(true);
        table.setReorderingAllowed(false);
        table.setFocusable(true);

    }

    /**
     * Hire Tableのカラム設定をします。
     */
    protected void configTblHireColumn() {

        // Days uses its own editor with 11 integer digits plus 6 decimals.
        TNumericField numDays = new TNumericField();
        TNumericField numJPY = new TNumericField();
        TNumericField numUSD = new TNumericField();
        TTextField txt = new TTextField();
        TPopupCalendar date = new TPopupCalendar();
        TComboBox cboRateType = mainCtrl.createHireRateTypeCombo();
        TComboBox cboStatus = mainCtrl.createHireStatusCombo();

        // USD・JPY金額
        numUSD.setMaxLength(13 + mainCtrl.getUSDDecimal());
        numUSD.setHorizontalAlignment(SwingConstants.RIGHT);
        numUSD.setNumericFormat(mainCtrl.getUSDFormat());
        numJPY.setMaxLength(13 + mainCtrl.getJPYDecimal());
        numJPY.setHorizontalAlignment(SwingConstants.RIGHT);
        numJPY.setNumericFormat(mainCtrl.getJPYFormat());

        // Days：小数6桁
        numDays.setMaxLength(11 + 6);
        numDays.setHorizontalAlignment(SwingConstants.RIGHT);
        // Six-decimal pattern that matches the precision passed to DateUtil.getDayCount in
        // setHireDays.
        numDays.setNumericFormat(NumberFormatUtil.makeNumberSharpFormat(6));

        txt.setMaxLength(80);
        txt.setHorizontalAlignment(SwingConstants.LEFT);

        date.setCalendarType(5);

        TTable table = editView.tblHire;

        // FROM and TO share one calendar editor, and the column order follows hireSC.
        table.addColumn(hireSC.from, "C01913", 110, date);
        table.addColumn(hireSC.to, "C01914", 110, date);
        table.addColumn(hireSC.days, "COW138", 80, numDays);
        table.addColumn(hireSC.rateType, "COW239", 110, cboRateType);
        table.addColumn(hireSC.JPYHireRate, "COW006", 95, numJPY);
        table.addColumn(hireSC.USDHireRate, "COW003", 95, numUSD);
        table.addColumn(hireSC.status, "C01472", 80, cboStatus);
        table.addColumn(hireSC.remark, "C03566", 90, txt);

        // As in the delivery table, restoreComponent runs before the default row is inserted.
        // setTblHireValue overwrites that single row first when loading data.
        table.restoreComponent();

        /** 初期行追加 */
        addTblHireRows(1, 0, true);

        table.setCellSelectionEnabled(true);
        table.setRowSelectionAllowed(true);
        table.setReorderingAllowed(false);
        table.setFocusable(true);

    }

}
