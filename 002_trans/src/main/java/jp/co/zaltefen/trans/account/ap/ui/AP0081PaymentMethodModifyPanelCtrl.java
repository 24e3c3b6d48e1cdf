/*
 * Lets the user change the payment terms of open payable rows for one payee. A search sends the
 * payee, optional department, slip and invoice filters and a payment date to the servlet. The
 * result fills a table and a per-slip ledger amount map. Selecting a row copies it into a detail
 * area, where its bank, method, dates and amounts can be edited and then written back by settle,
 * copied as a new row, or bulk-applied to checked rows through the lump-input dialog. Execute
 * first checks that every slip's amounts still add up to their search-time totals, then sends
 * every row as a record. State shared across these steps: panel.nowRow (the current row, or
 * NOT_SELECT_NUM), the per-slip total maps, accountMap, the last searched payee and date, and the
 * current payment-method internal code. Every change rebuilds the whole table through setDataList,
 * then picks a row with setDetailData.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.account.ap.entity.PaymentMethodModifyReservationInput;
import jp.co.zaltefen.trans.account.ap.ui.AP0081PaymentMethodModifyPanel.SC;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 支払条件の変更画面コントローラー
 */
public class AP0081PaymentMethodModifyPanelCtrl extends TPanelCtrlBase {
    /** このプログラムのID */
    protected static final String PROGRAM_ID = "AP0081";

    /** データ処理を行うサーバークラス */
    protected static final String TRAGET_SERVLET = "AP0081PaymentMethodModifyServlet";

    /** REFダイアログ用のクラス */
    protected static final String SEARCH_SERVLET = "REFDialogAPServlet";

    // **************** 起動パラメーター ****************//
    /** 支払先 */
    protected static final String CTRL_PAYEE = "Paymenter";

    /** 各部門 */
    protected static final String CTRL_APPROPRIATEDEPARTMENT = "ApproDep";

    /** 支払先銀行 */
    protected static final String CTRL_PAYEEBANK = "PayeeBank";

    /** 支払方法 */
    protected static final String CTRL_PAYMENTMETHOD = "PaymenteMethod";

    /** 銀行口座 */
    protected static final String CTRL_BANKACCOUNT = "BankAccount";

    /** 未選択時のnum */
    protected static final int NOT_SELECT_NUM = -999;

    /** メインパネル */
    protected AP0081PaymentMethodModifyPanel panel;

    /** 仮払のラベル */
    protected String temporaryLabel = getWord("C00555");

    /** 本払のラベル */
    protected String ontimeLabel = getWord("C00380");

    /** 通貨桁数 */
    protected int baseDigit = TClientLoginInfo.getInstance().getCompanyInfo().getBaseCurrencyDigit();

    /** 伝票番号(支払金額)Map */
    protected Map<String, BigDecimal> denNoCurKinMap = new HashMap<String, BigDecimal>();

    /** 伝票番号(現地支払金額)Map */
    protected Map<String, BigDecimal> denNoKinMap = new HashMap<String, BigDecimal>();

    /** 検索の支払先コード */
    protected String searchPayeeCode;

    /** 支払日 */
    protected String searchPaymentDate;

    /** 支払方法の内部コード */
    protected String payeeMethodInsideCode;

    /** 総勘定元帳Map */
    protected Map<String, Map> accountMap = new TreeMap<String, Map>();

    /** 選択列用リスナー */
    protected ItemListener selectCbxListener = new ItemListener() {

        // Any change to a row's select checkbox recomputes the per-currency total and selected
        // amounts shown in the three summary slots.
        public void itemStateChanged(ItemEvent e) {
            reservationData();
        }
    };

    /** 保留列用リスナー */
    protected ItemListener incCbxListener = new ItemListener() {

        // Any change to a row's reserve checkbox recomputes the grand total, the reserved total
        // and the remaining payment amount.
        public void itemStateChanged(ItemEvent e) {
            reservationCurData();
        }
    };

    /**
     * パネル取得
     * 
     * @return パネル
     */
    public TPanelBusiness getPanel() {
        return panel;
    }

    /**
     * コンストラクタ.
     */
    public AP0081PaymentMethodModifyPanelCtrl() {
        // The panel must exist and be initialised before iniPanelCtrl runs, because iniPanelCtrl
        // reads and writes its table, buttons and fields.
        panel = createMainPanel();

        panel.iniPanel();

        try {
            // A failure here does not stop construction: it is reported under message E00010, and
            // the controller stays usable with whatever state was reached.
            iniPanelCtrl();

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00010");
        }
    }

    /**
     * メインパネル作成.
     * 
     * @return パネル
     */
    protected AP0081PaymentMethodModifyPanel createMainPanel() {
        // The panel's default amount format uses the company's base currency decimal count, read
        // once when the field is initialised.
        return new AP0081PaymentMethodModifyPanel(this, NumberFormatUtil.makeNumberFormat(baseDigit));
    }

    /**
     * 初期コントローラー設定
     */
    protected void iniPanelCtrl() {

        // 明細部を空にする
        setDataList(new Vector(0));
        // 一括入力ボタン、複写ボタンを非活性
        setBtnDefault(false);

        // After this the table is empty, nothing is selected, the action buttons are off, and the
        // detail fields are blank and not editable.
        clearDetails();
    }

    /**
     * 一覧にデータを設定する.
     * 
     * @param cells 一覧
     */
    protected void setDataList(Vector<Vector> cells) {
        // The selection and nowRow are cleared before the data source is replaced, so a stale row
        // index never points into the new rows. Callers must call setDetailData afterwards if a
        // row should be selected.
        panel.ssJournal.setRowSelection(NOT_SELECT_NUM, NOT_SELECT_NUM);
        panel.ssJournal.setCurrentCell(NOT_SELECT_NUM, 0);
        panel.nowRow = NOT_SELECT_NUM;

        // A new data source is built each time. Its row count comes from cells and its column
        // count from panel.intMaxCol, so each row vector is expected to have that many entries.
        JCVectorDataSource ds = new JCVectorDataSource();
        ds.setColumnLabels(panel.ssJournal.getColumnTitleMessageID());
        ds.setCells(cells);
        ds.setNumRows(cells.size());
        ds.setNumColumns(panel.intMaxCol);

        panel.ssJournal.setDataSource(ds);

        // Checkbox components belong to the table, not to the data, so they are recreated for
        // every row from the Boolean values at the chkSelect and chkReserve positions. Those
        // positions must hold Boolean objects, or the casts fail.
        for (int i = 0; i < cells.size(); i++) {

            TCheckBox selectBox = new TCheckBox((Boolean) cells.get(i).get(SC.chkSelect.ordinal()));
            selectBox.setOpaque(false); // 透明にする
            selectBox.setHorizontalAlignment(SwingConstants.CENTER); // 横位置を中央に
            // The listener is added after the initial state is set, so building the table does not
            // fire a totals refresh for each row.
            selectBox.addItemListener(selectCbxListener); // 選択列のリスナー

            // 設定
            panel.ssJournal.setComponent(i, SC.chkSelect.ordinal(), selectBox);

            TCheckBox inclusiveBox = new TCheckBox((Boolean) cells.get(i).get(SC.chkReserve.ordinal()));
            inclusiveBox.setOpaque(false); // 透明にする
            inclusiveBox.setHorizontalAlignment(SwingConstants.CENTER); // 横位置を中央に
            inclusiveBox.addItemListener(incCbxListener); // 保留列のリスナー

            // 設定
            panel.ssJournal.setComponent(i, SC.chkReserve.ordinal(), inclusiveBox);
        }
    }

    /**
     * ボタンの初期化.
     * 
     * @param flag
     */
    protected void setBtnDefault(boolean flag) {
        // Settle, lump input, copy row and settle row are switched together. Delete row follows
        // its own per-slip rule.
        panel.btnSettle.setEnabled(flag);
        panel.btnLumpInput.setEnabled(flag);
        panel.btnCopyRow.setEnabled(flag);
        panel.btnSettleRow.setEnabled(flag);

        // 行削除ボタンは個々の制御
        setBtnDelRowDefault();
    }

    /**
     * 伝票単位の行削除ボタンの制御
     */
    protected void setBtnDelRowDefault() {
        // With no row selected, delete is always off.
        if (panel.nowRow == NOT_SELECT_NUM) {
            panel.btnDeleteRow.setEnabled(false);
            return;
        }

        // Delete is allowed only when another row carries the same slip number, so a slip can
        // never lose its last row. Example: rows 0 and 1 on slip A and row 2 on slip B; on row 0
        // delete is on, on row 2 it is off.
        TableDataModel ds = panel.ssJournal.getDataSource();
        String denNo = (String) ds.getTableDataItem(panel.nowRow, SC.denNo.ordinal());
        boolean enabled = false;

        for (int row = 0; row < panel.ssJournal.getDataSource().getNumRows(); row++) {
            if (row != panel.nowRow && denNo.equals(ds.getTableDataItem(row, SC.denNo.ordinal()))) {
                enabled = true;
                break;
            }
        }

        panel.btnDeleteRow.setEnabled(enabled);
    }

    /**
     * 明細部を空にする
     */
    protected void clearDetails() {
        // The four foreign-amount fields go back to the base currency decimal count, because
        // setObviousData may have switched them to a row's own count.
        setForeignTextFormat(baseDigit);

        panel.tlfTotalAmountCurrency1.setValue("");
        panel.tlfTotalAmountCurrency2.setValue("");
        panel.tlfTotalAmountCurrency3.setValue("");

        // Empty strings blank the three per-currency summary slots. The single totals below are
        // set to zero instead.
        panel.numTotalAmount1.setValue("");
        panel.numTotalAmount2.setValue("");
        panel.numTotalAmount3.setValue("");

        panel.numInclusiveSelectionAmount1.setValue("");
        panel.numInclusiveSelectionAmount2.setValue("");
        panel.numInclusiveSelectionAmount3.setValue("");

        panel.numTotalAmount.setValue("0");
        // The rate field is reset to four decimals, matching how rows store the rate in
        // convertToSpreadData.
        panel.numRate.setValue("0.0000");
        panel.numPaymentMoney.setValue("0");
        panel.numPaymentFinishAmount.setValue("0");
        panel.numPaymentAmount.setValue("0");

        panel.numCurrencyPaymentMoney.setValue("0");
        panel.numCurrencyPaymentFinishAmount.setValue("0");
        panel.numCurrencyInvoiceAmount.setValue("0");
        panel.numCurrencyAccruedAmount.setValue("0");
        panel.numInvoiceAmount.setValue("0");
        panel.numInclusiveReservationAmount.setValue("0");
        panel.numAccruedAmount.setValue("0");

        panel.dtSlipDate.setValue(null);
        panel.dtDetailPaymentDate.setValue(null);

        panel.ctrlPaymentMethod.setValue(""); // 支払方法コード
        panel.ctrlPaymentMethod.setNoticeValue(""); // 支払方法名
        panel.ctrlPayeeBank.setValue(""); // 支払先銀行コード
        panel.ctrlPayeeBank.setNoticeValue(""); // 支払先銀行名
        panel.ctrlDetailSlipNumber.setValue("");
        panel.ctrlDetailInvoiceNumber.setValue("");
        panel.ctrlDetailAppropriateDepartment.setValue("");

        panel.ctrlCurrency.setValue(""); // 通貨コード
        panel.ctrlBankAccount.setValue(""); // 銀行口座
        panel.ctrlBankAccount.setNoticeValue(""); // 銀行口座

        panel.ctrlAccountsPayableItem.setValue("");

        // The inclusive radio button is the default. Elsewhere it stands for payment type "00" and
        // the temporary-payment label.
        panel.rdoTaxInclusive.setSelected(true);
        panel.ctrlDetailAppropriateDepartment.setValue("");
        panel.ctrlAccountsPayableItem.setValue("");
        panel.txtBreakDownItem.setValue("");
        panel.txtSubItem.setValue("");

        // Clearing always leaves the detail fields read-only until a row is selected again.
        enableInputFields(false, false);
    }

    /**
     * 小数点以下の桁数設定.
     * 
     * @param digit 小数点以下の桁数
     */
    protected void setForeignTextFormat(int digit) {
        // Only these four fields follow the row's decimal count. The currency-side fields keep the
        // format they already have.
        String format = NumberFormatUtil.makeNumberFormat(digit);

        panel.numInvoiceAmount.setNumericFormat(format);
        panel.numPaymentFinishAmount.setNumericFormat(format);
        panel.numAccruedAmount.setNumericFormat(format);
        panel.numPaymentMoney.setNumericFormat(format);
    }

    /**
     * 明細部のフィールド入力制御
     * 
     * @param flag
     * @param enabeldCurMoney
     */
    protected void enableInputFields(boolean flag, boolean enabeldCurMoney) {

        // flag drives every editable detail control except the currency payment amount. That field
        // has its own switch, because setDetailData keeps it read-only when the row's rate is
        // exactly 1.
        panel.ctrlPaymentMethod.getButton().setEnabled(flag);
        panel.ctrlPaymentMethod.getField().setEditableEnabled(flag);

        panel.ctrlPayeeBank.getButton().setEnabled(flag);
        panel.ctrlPayeeBank.getField().setEditable(flag);

        panel.dtDetailPaymentDate.setEnabled(flag);
        panel.dtDetailPaymentDate.setEditable(flag);

        panel.ctrlBankAccount.getButton().setEnabled(flag);
        panel.ctrlBankAccount.getField().setEditable(flag);

        panel.numPaymentMoney.setEditable(flag);
        panel.numCurrencyPaymentMoney.setEditable(enabeldCurMoney);

        panel.rdoTaxInclusive.setEnabled(flag);
        panel.rdoTaxExclusive.setEnabled(flag);
    }

    /**
     * 検索処理.
     */
    protected void btnSearch_Click() {

        try {
            // A payee is required for search. Without one the user is told and focus returns to
            // the payee field.
            String triCode = panel.ctrlPayee.getValue();

            if (Util.isNullOrEmpty(triCode)) {
                super.showMessage(panel, "I00002", new Object[] { "C10309" });
                panel.ctrlPayee.clearOldText();
                panel.ctrlPayee.requestTextFocus();
                return;
            }

            // If the current row has unapplied edits, the user must confirm before a new search
            // discards them.
            if (!canChangeSelectSpread(panel.nowRow)) {
                return;
            }

            // The payee and date of the last successful search are kept. The ledger lookup,
            // execute, the REF lookups and the lump dialog use them, not whatever is in the
            // condition fields later.
            searchPayeeCode = triCode;
            searchPaymentDate = DateUtil.toYMDString(panel.dtPaymentDate.getValue());

            addSendValues("flag", "searchData");
            addSendValues("kaiCode", super.getLoginUserCompanyCode());
            addSendValues("shihaCode", triCode);
            // Blank optional filters are sent through avoidNull, so the servlet receives a value
            // for every key.
            addSendValues("depCode", Util.avoidNull(panel.ctrlAppropriateDepartment.getValue()));
            addSendValues("denNo", Util.avoidNull(panel.ctrlSlipNumber.getValue()));
            addSendValues("seiNo", Util.avoidNull(panel.ctrlInvoiceNumber.getValue()));
            addSendValues("sihaDate", searchPaymentDate);
            // A failed request is reported through the inherited error handler, and the table is
            // left as it was.
            if (!request(TRAGET_SERVLET)) {
                super.errorHandler(panel.getParentFrame());
                return;
            }

            List<List<String>> resultsList = super.getResultList();

            // An empty result clears both the table and the detail area before the warning, so
            // rows from an earlier search cannot stay on screen.
            if (resultsList.isEmpty()) {
                // 該当データが存在しませんでした
                setDataList(new Vector<Vector>()); // 一覧を空にする
                setDetailData(NOT_SELECT_NUM);
                super.showMessage(panel, "W00100");
                return;
            }

            // The ledger map must be filled before setDetailData(0), because showing a row looks
            // up that row's slip in accountMap.
            makeInvoiceAccountMap(triCode, resultsList);

            // convertToSpreadData also rebuilds the per-slip total maps that checkMaking later
            // compares against.
            setDataList(convertToSpreadData(resultsList));
            setDetailData(0);

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 一括入力ボタン制御.
     */
    protected void btnLumpInput_Click() {

        try {
            // The list gets one entry per table row: the row index if checked, -1 if not.
            // rowLumpData relies on this to spot checked rows by comparing list.get(row) with row.
            // Example: three rows with only row 1 checked gives [-1, 1, -1].
            List<Integer> list = new ArrayList<Integer>();
            TableDataModel ds = panel.ssJournal.getDataSource();

            boolean isSelect = false;
            // A row with no checkbox component counts as unchecked.
            for (int i = 0; i < ds.getNumRows(); i++) {

                TCheckBox chb = (TCheckBox) panel.ssJournal.getComponent(i, SC.chkSelect.ordinal());
                boolean isCheck = (chb != null) ? chb.isSelected() : false;

                if (isCheck) {
                    list.add(i);
                    isSelect = true;
                } else {
                    list.add(-1);
                }
            }

            // At least one checked row is required before the dialog opens.
            if (!isSelect) {
                // 対象行を選択して下さい
                super.showMessage(panel, "W00215", new Object[] { "C00516", "C00010" });
                return;
            }

            AP0081PaymentMethodModifyLumpInputDialogCtrl dialogCtrl =
                    new AP0081PaymentMethodModifyLumpInputDialogCtrl(this, "C10179");
            dialogCtrl.setTriCode(searchPayeeCode);

            // The dialog starts from the detail area's current values. "sihakbn" carries the
            // inclusive radio state as a Boolean and "sihaDate" carries a Date, while the values
            // read back are Strings.
            Map<String, Object> initPara = new HashMap<String, Object>();
            initPara.put("pyBankCode", panel.ctrlPayeeBank.getValue());
            initPara.put("pyBankName", panel.ctrlPayeeBank.getNoticeValue());
            initPara.put("payeeCode", panel.ctrlPaymentMethod.getValue());
            initPara.put("payeeName", panel.ctrlPaymentMethod.getNoticeValue());
            initPara.put("bankCode", panel.ctrlBankAccount.getValue());
            initPara.put("bankName", panel.ctrlBankAccount.getNoticeValue());
            initPara.put("naiCode", payeeMethodInsideCode);
            initPara.put("sihakbn", panel.rdoTaxInclusive.isSelected());
            initPara.put("sihaDate", panel.dtDetailPaymentDate.getValue());

            dialogCtrl.show(initPara);

            // If the dialog is closed without confirming, the table is left untouched.
            if (!dialogCtrl.isSettle()) {
                return;
            }

            Map<String, String> map = dialogCtrl.getData();

            // The table is rebuilt with the dialog's values on the checked rows only, then the
            // first row is selected, whichever row was current before.
            setDataList(rowLumpData(list, map));
            setDetailData(0);

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 実行ボタン.
     */
    protected void btnExecute_Click() {

        try {

            // Unapplied detail edits need confirmation, because the next step reloads the detail
            // area from the table and drops them.
            if (!canChangeSelectSpread(panel.nowRow)) {
                return;
            }

            // Re-showing the current row from the table means only data already in the table is
            // sent. With no row selected this clears the details instead.
            setDetailData(panel.nowRow);

            // The user confirms before the per-slip amount check, so a rejected confirmation skips
            // that check entirely.
            if (!super.showConfirmMessage(panel.getParentFrame(), "Q00011")) {
                return;
            }

            // Execution stops if any slip's row amounts no longer add up to the totals captured at
            // search time.
            if (!checkMaking()) {
                return;
            }

            // Header values go first. One "record" value per table row follows, in table order.
            addSendValues("flag", "confirm");
            addSendValues("kaiCode", super.getLoginUserCompanyCode());
            addSendValues("searchPaymentDate", searchPaymentDate);
            addSendValues("usrId", super.getLoginUserID());
            addSendValues("prgId", PROGRAM_ID);

            // Each row's bean from the allData column is updated in place from the visible and
            // hidden columns before being serialised.
            TableDataModel ds = panel.ssJournal.getDataSource();

            for (int i = 0; i < ds.getNumRows(); i++) {

                PaymentMethodModifyReservationInput bean = (PaymentMethodModifyReservationInput) ds.getTableDataItem(i,
                    SC.allData.ordinal());

                // 設定
                bean.setZAN_GYO_NO((Integer) ds.getTableDataItem(i, SC.gyoNo.ordinal()));
                bean.setZAN_TJK_CODE((String) ds.getTableDataItem(i, SC.tjkCode.ordinal()));
                bean.setZAN_HOH_CODE((String) ds.getTableDataItem(i, SC.sihaHohCode.ordinal()));
                bean.setZAN_NAI_CODE((String) ds.getTableDataItem(i, SC.sihaNaiCode.ordinal()));
                bean.setZAN_FURI_CBK_CODE((String) ds.getTableDataItem(i, SC.furiCbkCode.ordinal()));
                // Amounts are stored in the table as formatted strings with thousands separators.
                // The commas are removed so BigDecimal can parse them, e.g. "1,234.50" becomes
                // 1234.50.
                bean.setZAN_KIN(new BigDecimal(((String) ds.getTableDataItem(i, SC.sihaKin.ordinal())).replaceAll(",",
                    "")));
                bean.setZAN_IN_SIHA_KIN(new BigDecimal(((String) ds.getTableDataItem(i, SC.sihaInKin.ordinal()))
                    .replaceAll(",", "")));

                // The reserve flag comes from the live checkbox component, not from the horyuKbn
                // data column, so toggles made after the search are included.
                boolean isCheck = ((TCheckBox) panel.ssJournal.getComponent(i, SC.chkReserve.ordinal())).isSelected();
                // Reserved rows are sent as 1 and all others as 0.
                bean.setZAN_HORYU_KBN(isCheck ? 1 : 0);

                bean.setZAN_SIHA_KBN((String) ds.getTableDataItem(i, SC.sihaKbnCode.ordinal()));
                bean.setZAN_SIHA_DATE(DateUtil.toYMDDate((String) ds.getTableDataItem(i, SC.sihaDate.ordinal())));
                // Rows created by copy carry a null update date and input date, and row number -1
                // (see createRowDataByDetails), which marks them apart from rows loaded by search.
                bean.setUPD_DATE((Date) ds.getTableDataItem(i, SC.updDate.ordinal()));

                // 新規追加
                bean.setZAN_INP_DATE((Date) ds.getTableDataItem(i, SC.inpDate.ordinal()));
                bean.setPRG_ID(PROGRAM_ID);
                bean.setUSR_ID(super.getLoginUserID());

                // 変換
                List<Object> array = bean.toObjectArray();
                // The bean's values are turned into a String array. Any element that is not a
                // String or null at runtime makes toArray throw ArrayStoreException.
                String[] stringArray = array.toArray(new String[array.size()]);
                // Each record is HTML-escaped before being added to the request.
                addSendValues("record", StringUtil.toHTMLEscapeString(stringArray));
            }

            // On a failed request the screen keeps all rows, so the user can try again.
            if (!request(TRAGET_SERVLET)) {
                super.errorHandler(panel.getParentFrame());
                return;
            }

            // 画面の状態を初期化
            setDataList(new Vector(0)); // 一覧を空にする
            // After a successful update the table, detail area and search conditions are all
            // reset, and focus goes back to the payee field for the next search.
            setDetailData(NOT_SELECT_NUM);
            clearCondition(); // 検索条件を空にする
            panel.ctrlPayee.getField().requestFocus(); // フォーカスを合わせる

            super.showMessage(panel, "I00008");

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 伝票番号と総定元帳のマップ作成(支払先、支払日から)
     * 
     * @param payeeCode
     * @param resultsList
     * @throws IOException
     * @throws ParseException
     */
    protected void makeInvoiceAccountMap(String payeeCode, List<List<String>> resultsList) throws IOException,
            ParseException {
        // The map holds only the slips of the current search. It is cleared even if a lookup below
        // fails.
        accountMap.clear();

        for (List<String> list : resultsList) {

            PaymentMethodModifyReservationInput bean = new PaymentMethodModifyReservationInput();
            bean.reflectFromArray(list);

            String denNo = bean.getZAN_DEN_NO();

            // Only one ledger request is made per distinct slip number, however many rows share
            // it.
            if (accountMap.containsKey(denNo)) {
                continue;
            }

            // 総勘定元帳情報取得
            addSendValues("flag", "getsum");
            addSendValues("kaiCode", super.getLoginUserCompanyCode());
            addSendValues("sihaCode", payeeCode);
            addSendValues("denNo", denNo);
            addSendValues("searchPaymentDate", searchPaymentDate);
            // A failed lookup ends the loop early. Slips already processed stay in the map, and
            // the caller carries on building the table.
            if (!request(TRAGET_SERVLET)) {
                super.errorHandler(panel.getParentFrame());
                return;
            }

            Map<String, String> resultMap = super.getResult();

            // 総勘定元帳情報Map作成
            Map<String, BigDecimal> map = new TreeMap<String, BigDecimal>();

            map.put("InvoiceAmount", new BigDecimal(resultMap.get("InvoiceAmount")));
            map.put("CurrencyInvoiceAmount", new BigDecimal(resultMap.get("CurrencyInvoiceAmount")));
            map.put("FinishAmount", new BigDecimal(resultMap.get("FinishAmount")));
            map.put("CurrencyFinishAmount", new BigDecimal(resultMap.get("CurrencyFinishAmount")));
            map.put("AccruedAmount", new BigDecimal(resultMap.get("AccruedAmount")));
            map.put("CurrencyAccruedAmount", new BigDecimal(resultMap.get("CurrencyAccruedAmount")));

            // setInvoiceAmount reads this entry by slip number whenever a row of the slip is
            // shown.
            accountMap.put(denNo, map);
        }

    }

    /**
     * レコードデータを一覧用のデータに編集する
     * 
     * @param recordData レコードデータ
     * @return 成形したデータ一覧
     * @throws ParseException
     */
    protected Vector<Vector> convertToSpreadData(List<List<String>> recordData) throws ParseException {

        // The per-slip totals are rebuilt from scratch on each search. They are the reference sums
        // that checkMaking compares against at execute time.
        denNoKinMap.clear();
        denNoCurKinMap.clear();

        Vector<Vector> cells = new Vector<Vector>();

        for (List<String> list : recordData) {
            PaymentMethodModifyReservationInput bean = new PaymentMethodModifyReservationInput();
            bean.reflectFromArray(list);

            // Vector.add(index, value) only works when index equals the vector's current size. The
            // adds below must therefore stay in exactly the order of the SC ordinals, or they
            // throw or shift columns.
            Vector<Object> colum = new Vector<Object>();

            // 初期チェックなし
            colum.add(SC.chkSelect.ordinal(), new Boolean(false));
            // 保留チェック(Boolean型)
            colum.add(SC.chkReserve.ordinal(), new Boolean(BooleanUtil.toBoolean(bean.getZAN_HORYU_KBN())));
            // 支払日表示
            colum.add(SC.sihaDate.ordinal(), DateUtil.toYMDString(bean.getZAN_SIHA_DATE()));
            // 請求番号
            colum.add(SC.seiNo.ordinal(), bean.getZAN_SEI_NO());
            // 支払方法表示
            colum.add(SC.sihaHohName.ordinal(), bean.getHOH_HOH_NAME());

            // 支払先銀行口座表示
            StringBuffer bankStr = new StringBuffer(bean.getCBK_BNK_NAME_S());
            // The payee-side bank text joins bank short name, branch name, the deposit-type word
            // and account number with single spaces.
            bankStr.append(" ").append(bean.getCBK_BNK_STN_NAME_S());
            bankStr.append(" ").append(getWordByDepositType(Util.avoidNull(bean.getCBK_YKN_KBN())));
            bankStr.append(" ").append(bean.getCBK_YKN_NO());
            colum.add(SC.bnkInfo.ordinal(), bankStr.toString());

            // 通貨コード
            colum.add(SC.curCode.ordinal(), bean.getZAN_CUR_CODE());
            // The local payment amount is formatted with DEC_KETA1 decimals. The same formatted
            // string goes into the table and the per-slip local total.
            String strSumKin = NumberFormatUtil.formatNumber(bean.getZAN_IN_SIHA_KIN(), bean.getDEC_KETA1());

            // 現地支払金額表示
            colum.add(SC.sihaInKin.ordinal(), strSumKin);

            // The payment amount uses DEC_KETA2 decimals and feeds the per-slip currency total.
            String strJpSumKin = NumberFormatUtil.formatNumber(bean.getZAN_KIN(), bean.getDEC_KETA2());

            // 支払金額表示
            colum.add(SC.sihaKin.ordinal(), strJpSumKin);

            // 支払銀行口座表示
            StringBuffer bankStr2 = new StringBuffer(bean.getBNK_NAME_S());
            bankStr2.append(" ").append(bean.getBNK_STN_NAME_S());
            bankStr2.append(" ").append(getWordByDepositType(Util.avoidNull(bean.getYKN_KBN())));
            bankStr2.append(" ").append(bean.getYKN_NO());
            colum.add(SC.sihaBnkInfo.ordinal(), bankStr2.toString());

            // 伝票日付表示
            colum.add(SC.denDate.ordinal(), DateUtil.toYMDString(bean.getZAN_DEN_DATE()));

            // 伝票番号表示
            String strdenNo = bean.getZAN_DEN_NO();
            colum.add(SC.denNo.ordinal(), strdenNo);

            // 摘要表示
            colum.add(SC.denTek.ordinal(), bean.getZAN_TEK());

            // Payment type "00" shows the temporary-payment label. Any other value, including
            // null, shows the on-time label.
            String shihaKbn = bean.getZAN_SIHA_KBN();
            // 仮払、本払
            colum.add(SC.sihaKbnName.ordinal(), "00".equals(shihaKbn) ? temporaryLabel : ontimeLabel);
            // 行番号
            colum.add(SC.gyoNo.ordinal(), bean.getZAN_GYO_NO());

            // 以下明細行に表示しないデータ
            // 支払先コード
            colum.add(SC.tjkCode.ordinal(), bean.getZAN_TJK_CODE());
            // 支払方法コード
            colum.add(SC.sihaHohCode.ordinal(), bean.getZAN_HOH_CODE());
            // 銀行口座コード
            colum.add(SC.furiCbkCode.ordinal(), bean.getZAN_FURI_CBK_CODE());

            // 小数点以下の桁数
            colum.add(SC.decKeta1.ordinal(), bean.getDEC_KETA1());
            // The two decimal counts are kept per row, so setObviousData and reservationData can
            // format that row's amounts.
            colum.add(SC.decKeta2.ordinal(), bean.getDEC_KETA2());
            // ユーザID
            colum.add(SC.usrId.ordinal(), bean.getUSR_ID());
            // 更新日
            colum.add(SC.updDate.ordinal(), bean.getUPD_DATE());
            // 支払決裁区分
            colum.add(SC.sihaKesaiKbn.ordinal(), bean.getZAN_KESAI_KBN());
            // 科目名
            colum.add(SC.kmkNameS.ordinal(), bean.getKMK_NAME_S());
            // 補助科目名
            colum.add(SC.hkmNameS.ordinal(), bean.getHKM_NAME_S());
            // 内訳科目名
            colum.add(SC.ukmNameS.ordinal(), bean.getUKM_NAME_S());
            // 部門名
            colum.add(SC.depNameS.ordinal(), bean.getDEP_NAME_S());
            // 保留区分
            colum.add(SC.horyuKbn.ordinal(), bean.getZAN_HORYU_KBN());
            // 支払い内部コード
            colum.add(SC.sihaNaiCode.ordinal(), bean.getZAN_NAI_CODE());
            // 通貨レート
            colum.add(SC.curRate.ordinal(), NumberFormatUtil.formatNumber(bean.getZAN_CUR_RATE(), 4));
            // 支払日区分
            colum.add(SC.sihaKbnCode.ordinal(), shihaKbn);
            // 登録日
            colum.add(SC.inpDate.ordinal(), bean.getZAN_INP_DATE());

            // The bean goes in the last column so execute can update and resend it. The two
            // addBySihaKin calls that follow add this row's formatted amounts to its slip's
            // totals. Example: slip A rows of "1,000" and "500" give a local total of 1500.
            colum.add(SC.allData.ordinal(), bean);

            // 伝票番号単位の拘束マップ値追加(現地)
            addBySihaKin(denNoKinMap, strdenNo, strSumKin);
            // 伝票番号単位の拘束マップ値追加(通貨)
            addBySihaKin(denNoCurKinMap, strdenNo, strJpSumKin);

            cells.add(colum);
        }

        return cells;
    }

    /**
     * 一括入力のデータ取得
     * 
     * @param list
     * @param map
     * @return データセット
     */
    protected Vector<Vector> rowLumpData(List<Integer> list, Map<String, String> map) {
        Vector<Vector> cells = new Vector<Vector>();

        TableDataModel ds = panel.ssJournal.getDataSource();

        for (int row = 0; row < ds.getNumRows(); row++) {
            Vector<Object> colum = new Vector<Object>();

            if (row == list.get(row)) {

                TCheckBox chbSel = (TCheckBox) panel.ssJournal.getComponent(row, SC.chkSelect.ordinal());
                boolean isSelCheck = chbSel != null ? chbSel.isSelected() : false;
                // The dialog values are written positionally. Each indexed add must equal the
                // current size, and each unindexed add appends, so the sequence must follow the SC
                // column order exactly.
                colum.add(0, Boolean.valueOf(isSelCheck)); // 選択列

                TCheckBox chbInc = (TCheckBox) panel.ssJournal.getComponent(row, SC.chkReserve.ordinal());
                boolean isIncCheck = chbInc != null ? chbInc.isSelected() : false;
                colum.add(SC.chkReserve.ordinal(), Boolean.valueOf(isIncCheck)); // 保留列

                // The dialog supplies the payment date and the method and bank texts. Invoice
                // number, currency, amounts, slip date, slip number and memo come from the
                // existing row.
                colum.add(SC.sihaDate.ordinal(), map.get("sihaDate")); // 支払日
                colum.add(ds.getTableDataItem(row, SC.seiNo.ordinal())); // 請求番号
                colum.add(SC.sihaHohName.ordinal(), map.get("payeeName")); // 支払方法
                colum.add(SC.bnkInfo.ordinal(), map.get("bankName")); // 支払先銀行口座
                colum.add(ds.getTableDataItem(row, SC.curCode.ordinal())); // 通貨
                colum.add(ds.getTableDataItem(row, SC.sihaInKin.ordinal())); // 現地支払
                colum.add(ds.getTableDataItem(row, SC.sihaKin.ordinal())); // 支払
                colum.add(SC.sihaBnkInfo.ordinal(), map.get("pyBankName")); // 支払銀行口座
                colum.add(ds.getTableDataItem(row, SC.denDate.ordinal())); // 伝票日付
                colum.add(ds.getTableDataItem(row, SC.denNo.ordinal())); // 伝票番号
                colum.add(ds.getTableDataItem(row, SC.denTek.ordinal())); // 摘要
                // The payment type label is chosen from the dialog's "sihakbn" code in the same
                // way as in convertToSpreadData.
                colum.add(SC.sihaKbnName.ordinal(), "00".equals(map.get("sihakbn")) ? temporaryLabel : ontimeLabel); // 支払日区分
                colum.add(SC.gyoNo.ordinal(), ds.getTableDataItem(row, SC.gyoNo.ordinal())); // 行番号

                // 以下明細行に表示しないデータ
                colum.add(SC.tjkCode.ordinal(), map.get("pyBankCode")); // 支払先コード
                // The tjkCode column receives the payee bank code, which is how setObviousData
                // reads it back into the payee bank field.
                colum.add(SC.sihaHohCode.ordinal(), map.get("payeeCode")); // 支払方法コード
                colum.add(SC.furiCbkCode.ordinal(), map.get("bankCode")); // 銀行口座コード

                // The fixed range 18 to 32 copies fifteen trailing hidden columns by raw index. It
                // matches decKeta1 through allData only while the SC ordinals keep the order
                // convertToSpreadData adds them in.
                for (int column = 18; column <= 32; column++) {
                    colum.add(ds.getTableDataItem(row, column));
                }

                // After the bulk copy, the internal method code and payment type code from the
                // dialog overwrite the copied values.
                colum.set(SC.sihaNaiCode.ordinal(), map.get("naiCode")); // 支払い内部コード
                colum.set(SC.sihaKbnCode.ordinal(), map.get("sihakbn")); // 支払日区分

            } else {
                // Unchecked rows keep their data unchanged from column 2 onward. Only the two
                // checkbox states are re-read from the live components.
                TCheckBox chbSel = (TCheckBox) panel.ssJournal.getComponent(row, SC.chkSelect.ordinal());
                boolean isSelCheck = chbSel != null ? chbSel.isSelected() : false;
                colum.add(SC.chkSelect.ordinal(), Boolean.valueOf(isSelCheck)); // 選択列

                TCheckBox chbInc = (TCheckBox) panel.ssJournal.getComponent(row, SC.chkReserve.ordinal());
                boolean isIncCheck = chbInc != null ? chbInc.isSelected() : false;
                colum.add(SC.chkReserve.ordinal(), Boolean.valueOf(isIncCheck)); // 保留列

                for (int column = 2; column < ds.getNumColumns(); column++) {
                    colum.add(ds.getTableDataItem(row, column));
                }
            }
            cells.add(colum);
        }

        return cells;
    }

    /**
     * 検索条件のクリア
     */
    protected void clearCondition() {
        // Clearing the payee also locks the slip number field, matching setPayeeNotice's rule that
        // the slip number needs a payee.
        panel.ctrlPayee.setValue("");
        panel.ctrlPayee.setNoticeValue("");

        panel.ctrlAppropriateDepartment.setValue("");
        panel.ctrlAppropriateDepartment.setNoticeValue("");
        panel.ctrlSlipNumber.setValue("");
        panel.ctrlSlipNumber.setNoticeValue("");
        panel.ctrlSlipNumber.setButtonEnabled(false);
        panel.ctrlSlipNumber.setEditable(false);

        panel.ctrlInvoiceNumber.setValue("");

        panel.dtPaymentDate.setValue(null);
    }

    /**
     * データセットの登録チェックを行う.
     * 
     * @return true:OK
     */
    protected boolean checkMaking() {
        // Each slip's original totals are copied, and every row's current amounts are subtracted.
        // A slip balances only when both remainders end at exactly zero.
        TableDataModel modelDetails = panel.ssJournal.getDataSource();

        int rows = panel.ssJournal.getDataSource().getNumRows();

        Map<String, BigDecimal> checkKinMap = new HashMap<String, BigDecimal>(denNoKinMap);
        Map<String, BigDecimal> checkJpKinMap = new HashMap<String, BigDecimal>(denNoCurKinMap);

        // Rows added by copy carry their slip number, so their amounts count against the same
        // slip's original total.
        for (int row = 0; row < rows; row++) {
            // 各値の取得
            String denNoCode = (String) modelDetails.getTableDataItem(row, SC.denNo.ordinal());

            String allSumKin = panel.ssJournal.getDataSource().getTableDataItem(row, SC.sihaInKin.ordinal())
                    .toString();

            String reservationSumKin = panel.ssJournal.getDataSource().getTableDataItem(row, SC.sihaKin.ordinal())
                    .toString();

            // 現地、通貨の引き落とし
            subBySihaKin(allSumKin, denNoCode, checkKinMap);
            // Every row's slip number must be a key of the search-time maps, because subBySihaKin
            // reads the existing entry without a null check.
            subBySihaKin(reservationSumKin, denNoCode, checkJpKinMap);
        }

        // The local amount is checked before the currency amount, and the first unbalanced slip
        // stops the check. Example: slip A originally 1,500 with rows now 1,000 and 400 leaves
        // 100, so W00259 reports slip A, 1,500 and 1,400 (the original minus the remainder).
        for (String strKey : denNoKinMap.keySet()) {
            if (checkKinMap.get(strKey).compareTo(BigDecimal.ZERO) != 0) {
                // 伝票単位の現地支払金額が一致しない
                super.showMessage(panel, "W00259", new Object[] { strKey, denNoKinMap.get(strKey),
                        denNoKinMap.get(strKey).subtract(checkKinMap.get(strKey)) });
                return false;
            } else if (checkJpKinMap.get(strKey).compareTo(BigDecimal.ZERO) != 0) {
                // 伝票単位の支払金額が一致しない
                super.showMessage(panel, "W00259", new Object[] { strKey, denNoCurKinMap.get(strKey),
                        denNoCurKinMap.get(strKey).subtract(checkJpKinMap.get(strKey)) });
                return false;
            }
        }

        return true;
    }

    /**
     * 支払先のドメインチェック
     * 
     * @return true:OK
     */
    protected boolean setPayeeNotice() {

        // An empty payee is accepted. Its name is cleared, and the slip number field is locked and
        // emptied.
        try {
            String code = panel.ctrlPayee.getValue();

            // コードが入力されていない場合
            if (Util.isNullOrEmpty(code)) {
                panel.ctrlPayee.setNoticeValue("");
                panel.ctrlPayee.clearOldText();
                // 伝票番号の制御
                enabledTButtonField(panel.ctrlSlipNumber, false);
                return true;
            }

            // The lookup goes through getFieldDataList. The first result row's column 1 is taken
            // as the payee name.
            List list = getFieldDataList("searchPaymenter", code);

            // 検索できなかった場合
            if (list.isEmpty()) {
                panel.ctrlPayee.setNoticeValue("");
                panel.ctrlPayee.clearOldText();
                // 伝票番号の制御
                enabledTButtonField(panel.ctrlSlipNumber, false);

                // An unknown payee leaves the slip number field locked and emptied and returns
                // false.
                super.showMessage(panel, "W00081", new Object[] { "C10309" });
                return false;
            }

            // 伝票番号の制御
            enabledTButtonField(panel.ctrlSlipNumber, true);

            panel.ctrlPayee.setNoticeValue((String) ((List) list.get(0)).get(1));

        } catch (TException e) {
            errorHandler(panel.getParentFrame(), e);
            return false;
        }

        return true;
    }

    /**
     * 各部門のドメインチェック
     * 
     * @return true:OK
     */
    protected boolean setAppropriateDeptNotice() {

        try {
            String code = panel.ctrlAppropriateDepartment.getValue();

            // コードが入力されていない場合
            if (Util.isNullOrEmpty(code)) {
                panel.ctrlAppropriateDepartment.setNoticeValue("");
                panel.ctrlAppropriateDepartment.clearOldText();
                return true;
            }

            // Departments follow the same empty, not-found and found rules as the payee, without
            // touching other fields.
            List list = getFieldDataList("searchApproDep", code);

            // 検索できなかった場合
            if (list.isEmpty()) {
                panel.ctrlAppropriateDepartment.setNoticeValue("");
                panel.ctrlAppropriateDepartment.clearOldText();

                super.showMessage(panel, "W00081", new Object[] { "C00698" });
                return false;
            }

            panel.ctrlAppropriateDepartment.setNoticeValue((String) ((List) list.get(0)).get(1));

        } catch (TException e) {
            errorHandler(panel.getParentFrame(), e);
            return false;
        }
        return true;
    }

    /**
     * 伝票番号のドメインチェック
     * 
     * @return true:OK
     */
    protected boolean setSlipNumber() {

        try {
            // An empty slip number is accepted. Otherwise the slip is looked up on the main
            // servlet, filtered by the current payee field.
            String code = panel.ctrlSlipNumber.getValue();

            // コードが入力されていない場合
            if (Util.isNullOrEmpty(code)) {
                panel.ctrlSlipNumber.setNoticeValue("");
                return true;
            }

            // 指定コードの伝票データの取得
            addSendValues("flag", "slipNumByCondition");
            addSendValues("kaiCode", super.getLoginUserCompanyCode());
            addSendValues("triCode", Util.avoidNull(panel.ctrlPayee.getValue()));
            addSendValues("denNo", Util.avoidNull(panel.ctrlSlipNumber.getValue()));
            // 追加情報
            addSendValues("zanTek", "");
            addSendValues("zanCurCode", "");

            if (!request(TRAGET_SERVLET)) {
                super.errorHandler(panel.getParentFrame());
                panel.ctrlSlipNumber.requestTextFocus();
                return false;
            }

            List list = super.getResultList();

            // 伝票が存在しない場合
            if (list.isEmpty()) {
                // For an unknown slip the text is selected and refocused so the user can retype
                // it.
                super.showMessage(panel, "W00158", new Object[] { "C00605" });
                panel.ctrlSlipNumber.getField().selectAll();
                panel.ctrlSlipNumber.getField().requestFocus();
                return false;
            }

            // The first result row's column 1 becomes the slip's notice text.
            panel.ctrlSlipNumber.setNoticeValue((String) ((List) list.get(0)).get(1));

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");

            return false;
        }

        return true;
    }

    /**
     * 支払先銀行のドメインチェック
     * 
     * @return true:OK
     */
    protected boolean setPayeeBankNotice() {

        try {
            String code = panel.ctrlPayeeBank.getValue();

            // コードが入力されていない場合
            if (Util.isNullOrEmpty(code)) {
                panel.ctrlPayeeBank.setNoticeValue("");
                panel.ctrlPayeeBank.clearOldText();
                // 支払方法ボタン、銀行口座ボタンの制御
                enabledTButtonField(panel.ctrlPaymentMethod, false);
                enabledTButtonField(panel.ctrlBankAccount, false);
                return true;
            }

            List list = getFieldDataList("searchPayeeBank", code);

            boolean isEmpty = list.isEmpty();

            // 支払方法ボタン、銀行口座ボタンの制御
            enabledTButtonField(panel.ctrlPaymentMethod, !isEmpty);
            // Whether the bank is found or not, both dependent fields are emptied by
            // enabledTButtonField. They are unlocked only when the bank exists.
            enabledTButtonField(panel.ctrlBankAccount, !isEmpty);

            // 検索できなかった場合
            if (isEmpty) {
                panel.ctrlPayeeBank.setNoticeValue("");
                panel.ctrlPayeeBank.clearOldText();

                super.showMessage(panel, "W00081", new Object[] { "C10216" });
                return false;
            }

            // Result columns as read here: 1 to 4 build the bank notice (name, branch,
            // deposit-type code, account number), 5 and 6 the default method code and name, 7 to
            // 11 the default bank account, and 12 the method's internal code.
            StringBuilder bfieldName = new StringBuilder();

            bfieldName.append((String) ((List) list.get(0)).get(1));
            bfieldName.append(" ").append((String) ((List) list.get(0)).get(2));
            bfieldName.append(" ").append(getWordByDepositType((String) ((List) list.get(0)).get(3)));
            bfieldName.append(" ").append((String) ((List) list.get(0)).get(4));

            // The bank's default method and account are filled in only when the result supplies
            // them. Otherwise those fields stay empty but editable.
            if (!Util.isNullOrEmpty(((List) list.get(0)).get(5))) {
                // 支払方法
                panel.ctrlPaymentMethod.setValue((String) ((List) list.get(0)).get(5));
                panel.ctrlPaymentMethod.setNoticeValue((String) ((List) list.get(0)).get(6));
            }

            if (!Util.isNullOrEmpty(((List) list.get(0)).get(7))) {
                // 銀行口座
                StringBuilder baName = new StringBuilder();

                baName.append("").append((String) ((List) list.get(0)).get(8));
                baName.append(" ").append((String) ((List) list.get(0)).get(9));
                baName.append(" ").append(getWordByDepositType((String) ((List) list.get(0)).get(10)));
                baName.append(" ").append((String) ((List) list.get(0)).get(11));

                panel.ctrlBankAccount.setValue((String) ((List) list.get(0)).get(7));
                panel.ctrlBankAccount.setNoticeValue(baName.toString());
            }

            String naiCode = (String) ((List) list.get(0)).get(12);

            // This runs after the method notice is filled, because setBtnBankDefault locks the
            // bank account whenever the method name is empty.
            setBtnBankDefault(naiCode);

            panel.ctrlPayeeBank.setNoticeValue(bfieldName.toString());

        } catch (TException e) {
            errorHandler(panel.getParentFrame(), e);
            return false;
        }

        return true;
    }

    /**
     * 支払方法のドメインチェック
     * 
     * @return true:OK
     */
    protected boolean setPaymentMethodNotice() {

        try {
            String code = panel.ctrlPaymentMethod.getValue();

            // コードが入力されていない場合
            if (Util.isNullOrEmpty(code)) {
                panel.ctrlPaymentMethod.setNoticeValue("");
                panel.ctrlPaymentMethod.clearOldText();
                // 銀行口座ボタンの制御
                enabledTButtonField(panel.ctrlBankAccount, false);
                return true;
            }

            // The method lookup sends the method code through getFieldDataList.
            List list = getFieldDataList("searchPaymenteMethod", code);

            boolean isEmpty = list.isEmpty();

            // 銀行口座ボタンの制御
            enabledTButtonField(panel.ctrlBankAccount, !isEmpty);

            // 検索できなかった場合
            if (isEmpty) {
                panel.ctrlPaymentMethod.setNoticeValue("");
                panel.ctrlPaymentMethod.clearOldText();

                super.showMessage(panel, "W00081", new Object[] { "C00864" });
                return false;
            }

            StringBuilder bfieldName = new StringBuilder();

            // 名称
            bfieldName.append((String) ((List) list.get(0)).get(1));
            // The method name is column 1 of the first result. Its internal code in column 3 then
            // decides whether a bank account may be entered.
            panel.ctrlPaymentMethod.setNoticeValue(bfieldName.toString());
            // 支払方法内部コード
            String naiCode = (String) ((List) list.get(0)).get(3);

            // ボタンの設定
            setBtnBankDefault(naiCode);

        } catch (TException e) {
            errorHandler(panel.getParentFrame(), e);
            return false;
        }

        return true;
    }

    /**
     * 銀行口座のドメインチェック
     * 
     * @return true:OK
     */
    protected boolean setBankAccountNotice() {

        try {
            String code = panel.ctrlBankAccount.getValue();

            // コードが入力されていない場合
            if (Util.isNullOrEmpty(code)) {
                panel.ctrlBankAccount.setNoticeValue("");
                panel.ctrlBankAccount.clearOldText();
                return true;
            }

            List list = getFieldDataList("searchBankAccount", code);

            // 検索できなかった場合
            if (list.isEmpty()) {
                panel.ctrlBankAccount.setNoticeValue("");
                panel.ctrlBankAccount.clearOldText();
                // For an unknown account the payment method's remembered old text is reset as
                // well.
                panel.ctrlPaymentMethod.clearOldText();

                super.showMessage(panel, "W00081", new Object[] { "C01879" });
                return false;
            }

            StringBuilder bfieldName = new StringBuilder();

            // The account notice joins bank name, branch, the deposit-type word and account number
            // with single spaces.
            bfieldName.append((String) ((List) list.get(0)).get(1));
            bfieldName.append(" ").append((String) ((List) list.get(0)).get(2));
            bfieldName.append(" ").append(getWordByDepositType((String) ((List) list.get(0)).get(3)));
            bfieldName.append(" ").append((String) ((List) list.get(0)).get(4));
            panel.ctrlBankAccount.setNoticeValue(bfieldName.toString());

        } catch (TException e) {
            errorHandler(panel.getParentFrame(), e);
            return false;
        }

        return true;
    }

    /**
     * 項目の制御.
     * 
     * @param naiCode 支払方法
     */
    protected void setBtnBankDefault(String naiCode) {

        // The internal code is remembered for the lump dialog and for rows written back by
        // createRowDataByDetails.
        payeeMethodInsideCode = naiCode;

        // The bank account is locked when no method name is shown, or when the internal code is
        // 11, 16, 17 or 99. Locking also clears the account. Example: code "16" clears and
        // disables it, while a named method with another code leaves it editable.
        boolean isLockBankbtn = Util.isNullOrEmpty(panel.ctrlPaymentMethod.getNoticeValue());

        // 内部コードが 11, 16, 17, 99 の場合は銀行口座のボタンをロックする
        isLockBankbtn |= ("11".equals(naiCode) || "16".equals(naiCode) || "17".equals(naiCode) || "99"
            .equals(naiCode));

        if (isLockBankbtn) {
            panel.ctrlBankAccount.setValue("");
            panel.ctrlBankAccount.setNoticeValue("");
        }

        // 制御
        panel.ctrlBankAccount.getButton().setEnabled(!isLockBankbtn);
        panel.ctrlBankAccount.getField().setEditable(!isLockBankbtn);
    }

    /**
     * ドメインチェック.
     * 
     * @param buttonName
     * @param code 検索条件
     * @return List
     * @throws TException
     */
    protected List getFieldDataList(String buttonName, String code) throws TException {

        try {
            // The REF servlet uses its own key spelling (FLAG, KaiCode, Code). buttonName picks
            // the kind of lookup.
            addSendValues("FLAG", buttonName);
            addSendValues("KaiCode", super.getLoginUserCompanyCode());
            // The payee filter is the last searched payee, not the current payee field, so lookups
            // made before the first search send null or an old value.
            addSendValues("triCode", searchPayeeCode);
            addSendValues("Code", code);

            if (!request(SEARCH_SERVLET)) {
                // A failed request becomes a TException carrying the base class's error message.
                // I/O errors are wrapped the same way.
                throw new TException(getErrorMessage());
            }

            return super.getResultList();

        } catch (IOException ex) {
            throw new TException(ex);
        }
    }

    /**
     * ボタンとラベルの制御
     * 
     * @param field
     * @param enabled
     */
    protected void enabledTButtonField(TButtonField field, boolean enabled) {
        // ボタンのラベル、フィールドの表示を初期化する
        field.setValue("");
        // Value and notice are always cleared, whether the field is being enabled or disabled.
        field.setNoticeValue("");

        // コードボタン制御
        field.setEnabled(enabled);
        field.setEditable(enabled);
    }

    /**
     * 共通ダイアログの表示
     * 
     * @param bfield 各ボタン
     */
    protected void showSearchDialog(TButtonField bfield) {

        try {
            String buttonName = bfield.getName();

            // The field's component name picks the REF kind: payee 3, department 4, payee bank 10,
            // method 5, bank account 11. An unknown name keeps -1 and gets an empty parameter map.
            int kind = -1;

            if (CTRL_PAYEE.equals(buttonName)) {
                // 支払先
                kind = 3;
            } else if (CTRL_APPROPRIATEDEPARTMENT.equals(buttonName)) {
                // 各部門
                kind = 4;
            } else if (CTRL_PAYEEBANK.equals(buttonName)) {
                // 支払先銀行
                kind = 10;
            } else if (CTRL_PAYMENTMETHOD.equals(buttonName)) {
                // 支払方法
                kind = 5;
            } else if (CTRL_BANKACCOUNT.equals(buttonName)) {
                // 銀行口座
                kind = 11;
            }

            // Departments and methods use display type 3, the same as payees. The other kinds use
            // their own number. Example: method kind 5 gives display type 3.
            int displayKbn = (kind == 4 || kind == 5) ? 3 : kind;

            Map<String, String> initParam = setSearchDialogParam(kind);

            // The code range is left open, and the field's name tells the dialog which lookup to
            // run.
            REFDialogCtrl searchdialog = new REFDialogCtrl(panel.getParentFrame(), displayKbn, initParam);
            searchdialog.setStartCode("");
            searchdialog.setEndCode("");
            searchdialog.setServerName(buttonName);

            // Only the payee bank search is narrowed to the last searched payee.
            if (CTRL_PAYEEBANK.equals(buttonName)) {
                // 支払先銀行
                Map<String, String> otherParam = new HashMap<String, String>();
                otherParam.put("triCode", searchPayeeCode);
                searchdialog.setParamMap(otherParam);
            }
            // 入力されている場合
            if (!Util.isNullOrEmpty(bfield.getValue())) {
                // A code already typed is used to run the search before the dialog appears.
                searchdialog.setCode(String.valueOf(bfield.getValue()));
                searchdialog.searchData(false);
            }

            // showDialog reads the result as soon as show returns.
            searchdialog.show(true);
            showDialog(searchdialog, bfield, displayKbn);

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 引数で指定された種別に応じたパラメータを設定する
     * 
     * @param kind REF種別(10:支払先銀行、11:銀行口座、3:支払先、4:部門、5:支払方法)
     * @return 設定されたパラメータ
     */
    protected Map<String, String> setSearchDialogParam(int kind) {

        Map<String, String> param = new HashMap<String, String>();

        // There is no default branch, so any other kind returns an empty map. Some entries are
        // message IDs and others are words already resolved with getWord.
        switch (kind) {
            case 3:
                param.put("top", getWord("C01690") + getWord("C02406")); // 支払先コード
                param.put("code", "C10309");
                param.put("nameS", "C02534"); // 支払先名称
                param.put("nameK", "C02535"); // 支払先カナ名称

                break;
            case 4:
                param.put("top", getWord("C00863") + getWord("C02406"));
                param.put("code", "C00571");
                param.put("nameS", getWord("C00863") + getWord("C00548"));
                param.put("nameK", "C02560");

                break;
            case 5:
                param.put("top", getWord("C00233") + getWord("C02406")); // 支払方法
                param.put("code", "C00864");
                param.put("nameS", "C02657");
                param.put("nameK", "C00866");

                break;
            case 10:
                param.put("top", getWord("C10216") + getWord("C02406")); // 支払先銀行
                param.put("code", "C00788");
                param.put("nameS", "C02656");
                param.put("nameK", "C00794");

                break;
            case 11:
                param.put("top", "C02519");
                param.put("code", "C01879");
                param.put("nameS", "C02656");
                param.put("nameK", "C00794");

                break;
        }

        return param;
    }

    /**
     * 共通ダイアログの表示制御.
     * 
     * @param searchdialog
     * @param bfield
     * @param displayKbn
     */
    protected void showDialog(REFDialogCtrl searchdialog, TButtonField bfield, int displayKbn) {
        // 検索ダイアログからの情報を取得
        if (searchdialog.isSettle()) {
            // The meaning of each index in the result array depends on the field: for a payee
            // bank, 0 is the code, 1 and 2 the notice, 3 and 4 the method, 5 to 7 the account and
            // 8 the internal code; for a method, 3 is the internal code.
            String[] info = searchdialog.getCurrencyInfo();

            String name = bfield.getName();

            if (CTRL_PAYEEBANK.equals(name)) {
                bfield.setValue(info[0]);
                bfield.setNoticeValue(info[1] + " " + info[2]);

                // Both dependent fields are emptied and unlocked before the bank's defaults are
                // applied, so values from the previous bank never remain.
                enabledTButtonField(panel.ctrlPaymentMethod, true);

                enabledTButtonField(panel.ctrlBankAccount, true);

                if (!Util.isNullOrEmpty(info[3])) {
                    panel.ctrlPaymentMethod.setValue(info[3]);
                    panel.ctrlPaymentMethod.setNoticeValue(info[4]);
                }

                if (!Util.isNullOrEmpty(info[5])) {
                    panel.ctrlBankAccount.setValue(info[5]);
                    panel.ctrlBankAccount.setNoticeValue(info[6] + " " + info[7]);
                }

                // The internal code from the dialog decides the bank account lock, just as column
                // 12 does in setPayeeBankNotice.
                setBtnBankDefault(info[8]);

            } else if (CTRL_PAYMENTMETHOD.equals(name)) {
                bfield.setValue(info[0]);
                bfield.setNoticeValue(info[1]);

                enabledTButtonField(panel.ctrlBankAccount, true);

                setBtnBankDefault(info[3]);

            } else {
                bfield.setValue(info[0]);
                bfield.setNoticeValue(info[1]);

                // Display type 3 covers payees and departments, which show only the name. Bank
                // accounts append info[2] to the name.
                if (displayKbn != 3) {
                    bfield.setNoticeValue(info[1] + " " + info[2]);
                }
            }

            // 伝票番号の制御
            if (CTRL_PAYEE.equals(bfield.getName())) {
                // After a payee is picked, the slip number field is unlocked only if a payee name
                // came back. Either way it is emptied.
                boolean isEdit = !Util.isNullOrEmpty(bfield.getNoticeValue());
                enabledTButtonField(panel.ctrlSlipNumber, isEdit);
            }

            // フォーカス
            bfield.getField().requestFocus();
        }
    }

    /**
     * 伝票検索ダイアログの表示
     */
    protected void showSlipNumberDialog() {

        try {
            AP0081SlipSearchDialogCtrl dialogCtrl =
                    new AP0081SlipSearchDialogCtrl(panel.getParentFrame(), "C00391");

            // The slip dialog is narrowed by the current payee and department fields, not by the
            // last search.
            String triCode = Util.avoidNull(panel.ctrlPayee.getValue());
            String depCode = Util.avoidNull(panel.ctrlAppropriateDepartment.getValue());

            dialogCtrl.setTriCode(triCode);
            dialogCtrl.setDepCode(depCode);

            // 入力されている場合
            if (!Util.isNullOrEmpty(panel.ctrlSlipNumber.getValue())) {

                // A slip number already typed is looked up before the dialog appears.
                dialogCtrl.setCode(String.valueOf(panel.ctrlSlipNumber.getValue()));
                dialogCtrl.getSlipNum(false);
            }

            dialogCtrl.show(true);

            // Whatever getData returns after the dialog closes is written into the slip number
            // field.
            panel.ctrlSlipNumber.setValue(dialogCtrl.getData());

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 口座の預金種別により、表示文字列を返す。
     * 
     * @param kbn 区分
     * @return 名称
     */
    protected String getWordByDepositType(String kbn) {
        // Deposit-type codes 1 to 4 map to words. Any other value, including null, gives an empty
        // string.
        if ("1".equals(kbn)) {
            return getWord("C00463");
        } else if ("2".equals(kbn)) {
            return getWord("C00397");
        } else if ("3".equals(kbn)) {
            return getWord("C00045");
        } else if ("4".equals(kbn)) {
            return getWord("C00368");
        }

        return "";
    }

    // *******************************明細データの設定****************************************

    /**
     * 明細のデータセット.
     * 
     * @param nomRow
     * @throws ParseException
     */
    protected void setObviousData(int nomRow) throws ParseException {

        try {
            // The detail area is filled from one table row. The payee bank pairs the tjkCode code
            // with the sihaBnkInfo text, and the bank account pairs furiCbkCode with bnkInfo;
            // createRowDataByDetails writes them back in the same pairs.
            TableDataModel model = panel.ssJournal.getDataSource();

            // 小数点以下の桁数設定
            setForeignTextFormat((Integer) model.getTableDataItem(nomRow, SC.decKeta1.ordinal()));

            // 支払日
            String sihaDate = (String) model.getTableDataItem(nomRow, SC.sihaDate.ordinal());
            // The table keeps dates as YMD strings, and they are parsed back to Date for the
            // calendar fields.
            panel.dtDetailPaymentDate.setValue(DateUtil.toYMDDate(sihaDate));

            // 請求書番号
            panel.ctrlDetailInvoiceNumber.setValue((String) model.getTableDataItem(nomRow, SC.seiNo.ordinal()));

            // 支払先銀行
            panel.ctrlPayeeBank.setNoticeValue((String) model.getTableDataItem(nomRow, SC.sihaBnkInfo.ordinal()));
            panel.ctrlPayeeBank.setValue((String) model.getTableDataItem(nomRow, SC.tjkCode.ordinal()));

            // 支払方法
            panel.ctrlPaymentMethod.setNoticeValue((String) model.getTableDataItem(nomRow, SC.sihaHohName.ordinal()));
            // Code and notice are set directly from the row, without a lookup, so the fields show
            // exactly what the row holds.
            panel.ctrlPaymentMethod.setValue((String) model.getTableDataItem(nomRow, SC.sihaHohCode.ordinal()));

            // 支払先銀行口座
            panel.ctrlBankAccount.setValue((String) model.getTableDataItem(nomRow, SC.furiCbkCode.ordinal()));
            panel.ctrlBankAccount.setNoticeValue((String) model.getTableDataItem(nomRow, SC.bnkInfo.ordinal()));

            // 通貨
            panel.ctrlCurrency.setValue(Util.avoidNull(model.getTableDataItem(nomRow, SC.curCode.ordinal())));

            // 現地支払金額
            panel.numPaymentMoney.setValue(Util.avoidNull(model.getTableDataItem(nomRow, SC.sihaInKin.ordinal()))
                .replaceAll(",", ""));
            // 支払金額
            panel.numCurrencyPaymentMoney.setValue(Util.avoidNull(model.getTableDataItem(nomRow, SC.sihaKin.ordinal()))
                .replaceAll(",", ""));

            // 伝票日付
            panel.dtSlipDate.setValue(DateUtil.toYMDDate((String) model.getTableDataItem(nomRow, SC.denDate.ordinal())));
            // 伝票番号
            panel.ctrlDetailSlipNumber.setValue((String) model.getTableDataItem(nomRow, SC.denNo.ordinal()));
            // 通貨レート
            panel.numRate.setValue(Util.avoidNull(model.getTableDataItem(nomRow, SC.curRate.ordinal())));

            // Payment type "00" selects the inclusive radio button. Every other value selects
            // exclusive.
            if ("00".equals(model.getTableDataItem(nomRow, SC.sihaKbnCode.ordinal()))) {
                panel.rdoTaxInclusive.setSelected(true);
            } else {
                panel.rdoTaxExclusive.setSelected(true);
            }

            // Department and account names are shown as text only. The detail area has no codes
            // for them.
            panel.ctrlDetailAppropriateDepartment.setValue((String) model.getTableDataItem(nomRow, SC.depNameS
                .ordinal()));

            panel.ctrlAccountsPayableItem.setValue((String) model.getTableDataItem(nomRow, SC.kmkNameS.ordinal()));

            panel.txtSubItem.setValue(model.getTableDataItem(nomRow, SC.hkmNameS.ordinal()));
            panel.txtBreakDownItem.setValue(model.getTableDataItem(nomRow, SC.ukmNameS.ordinal()));

        } catch (ParseException e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 支払金額の通貨換算
     * 
     * @return true:OK
     */
    protected boolean convertToForeignCurrency() {

        try {
            // An empty local amount sets both amount fields to zero without contacting the server.
            String text = panel.numPaymentMoney.getValue();

            // 金額が入力されていない場合
            if (Util.isNullOrEmpty(text)) {
                panel.numPaymentMoney.getField().setNumber(0);
                panel.numCurrencyPaymentMoney.setNumber(0);
                return true;
            }

            String inputAmount = Util.avoidNull(panel.numPaymentMoney.getValue());
            if (Util.isNullOrEmpty(inputAmount)) {
                return true;
            }

            // Conversion is done by the server from the local amount, the shown rate and the
            // currency code. The converted "japaneseCurrency" value replaces the currency payment
            // amount.
            addSendValues("flag", "cur");
            addSendValues("kaiCode", super.getLoginUserCompanyCode());
            addSendValues("inputAmount", inputAmount);
            String rate = Util.avoidNull(panel.numRate.getValue());
            addSendValues("rate", rate);
            String amountCur = Util.avoidNull(panel.ctrlCurrency.getValue());
            addSendValues("amountCur", amountCur);
            if (!request(TRAGET_SERVLET)) {
                super.errorHandler(panel.getParentFrame());
                return false;
            }

            Map<String, String> map = super.getResult();

            BigDecimal japaneseCurrency = new BigDecimal(map.get("japaneseCurrency"));
            panel.numCurrencyPaymentMoney.setValue(String.valueOf(japaneseCurrency));

        } catch (IOException e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
            return false;
        }

        return true;
    }

    // *****************************************スプレッドの行に関する処理***************************************

    /**
     * 複写処理
     */
    protected void copyRow() {

        try {

            // A copy requires the same field checks as settle, followed by the server-side payment
            // date check.
            if (!checkSettleRow()) {
                return;
            }

            // 支払日のチェックを行う。
            if (!checkDate()) {
                return;
            }
            // 複写する行番号を取得する
            int nomRow = panel.nowRow;

            // The copy is inserted directly below the current row, and the new row (nowRow + 1)
            // becomes current.
            setDataList(copyRowData("copy", nomRow));
            setDetailData(nomRow + 1);

        } catch (Exception e) {
            // Any failure is reported as W00007 with the copy action's word.
            errorHandler(panel.getParentFrame(), e, "W00007", new Object[] { "C01745" });
        }
    }

    /**
     * 行削除処理.
     */
    protected void deleteRow() {

        try {
            // 確認を促すメッセージを表示する。
            if (!super.showConfirmMessage(panel.getParentFrame(), "Q00007")) {
                return;
            }

            // 削除された行を除いたデータをセットする。
            Vector list = copyRowData("del", panel.nowRow);

            // The remaining rows are computed before the detail area is cleared. After the
            // rebuild, the first row is selected, or none if the table is empty.
            setDetailData(NOT_SELECT_NUM);
            setDataList(list);
            setDetailData((list.isEmpty()) ? NOT_SELECT_NUM : 0);

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "W00007", new Object[] { "C01071" });
        }
    }

    /**
     * 精算実行.
     */
    protected void settleRow() {

        try {
            // Settling writes the detail area back over the current row and keeps that row
            // selected.
            if (!checkSettleRow()) {
                return;
            }

            // 支払日のチェックを行う。
            if (!checkDate()) {
                return;
            }
            // 精算する行番号を取得する
            int nomRow = panel.nowRow;

            // The row keeps its row number, update date and input date, unlike a copy.
            setDataList(copyRowData("settle", nomRow));
            setDetailData(nomRow);

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "W00007", new Object[] { "C01746" });
        }
    }

    /**
     * 精算時の入力チェック
     * 
     * @return true:OK
     */
    protected boolean checkSettleRow() {
        // 支払先銀行
        if (Util.isNullOrEmpty(panel.ctrlPayeeBank.getValue())) {
            // Fields are checked in screen order. The first missing one shows I00002 with its
            // label and takes focus.
            super.showMessage(panel, "I00002", new Object[] { "C10216" });
            panel.ctrlPayeeBank.requestTextFocus();
            return false;
        }

        // 支払方法
        if (Util.isNullOrEmpty(panel.ctrlPaymentMethod.getValue())) {
            super.showMessage(panel, "I00002", new Object[] { "C00233" });
            panel.ctrlPaymentMethod.requestTextFocus();
            return false;
        }

        // 銀行口座
        if (panel.ctrlBankAccount.getButton().isEnabled()) {
            // A bank account is required only while its button is enabled, so methods that lock it
            // (see setBtnBankDefault) pass without one.
            if (Util.isNullOrEmpty(panel.ctrlBankAccount.getValue())) {
                super.showMessage(panel, "I00002", new Object[] { "C00857" });
                panel.ctrlBankAccount.requestTextFocus();
                return false;
            }
        }

        // 支払金額
        if (Util.isNullOrEmpty(panel.numCurrencyPaymentMoney.getValue())) {
            super.showMessage(panel, "I00002", new Object[] { "C00229" });
            panel.numCurrencyPaymentMoney.requestFocus();
            return false;
        }

        // The currency payment amount must be nonzero and within ±9999999999999 inclusive.
        // Negative amounts are allowed.
        BigDecimal japaneseMoney = panel.numCurrencyPaymentMoney.getBigDecimal();

        // 支払金額が０の場合
        if (BigDecimal.ZERO.compareTo(japaneseMoney) == 0) {
            super.showMessage(panel, "I00002", new Object[] { "C00229" });
            // 支払金額
            panel.numCurrencyPaymentMoney.requestFocus();
            return false;
        }

        // 支払金額の範囲
        if (japaneseMoney.compareTo(new BigDecimal("-9999999999999")) < 0
            || japaneseMoney.compareTo(new BigDecimal("9999999999999")) > 0) {
            // Example: 10000000000000 is one above the upper limit and is rejected with W00065
            // showing both limits.
            super.showMessage(panel, "W00065", new Object[] { "-9999999999999", "9999999999999" });
            // 支払金額
            panel.numCurrencyPaymentMoney.requestFocus();
            return false;
        }

        // 支払日
        if (Util.isNullOrEmpty(panel.dtDetailPaymentDate.getValue())) {
            // The detail payment date is required as well. checkDate would also return false on an
            // empty date, but without a message.
            super.showMessage(panel, "I00002", new Object[] { "C01098" });
            // 支払日
            panel.dtDetailPaymentDate.requestFocus();
            return false;
        }

        return true;
    }

    /**
     * スプレッドに一行複写、精算、削除
     * 
     * @param kubun "copy":複写処理 "del":行削除 "settle":精算実行
     * @param rowNum 処理対象の行番号
     * @return データセット
     */
    protected Vector<Vector> copyRowData(String kubun, int rowNum) {
        // The whole table is rebuilt row by row. "settle" replaces rowNum, "copy" adds a second
        // row after it, "del" leaves it out, and any other kubun copies the table unchanged.
        Vector<Vector> cells = new Vector<Vector>();

        // 行数と列数の取得
        int rows = panel.ssJournal.getDataSource().getNumRows();
        // The column count is read once, so every copied row gets the same width as the current
        // data source.
        int columns = panel.ssJournal.getDataSource().getNumColumns();

        for (int row = 0; row < rows; row++) {
            Vector<Object> colum = new Vector<Object>();

            // A settled row is built only from the detail area and the row's hidden columns.
            if ("settle".equals(kubun) && row == rowNum) {
                cells.add(createRowDataByDetails(row, false));
                continue;
            }

            // 選択状態を引き継ぐ
            TCheckBox chbSel = (TCheckBox) panel.ssJournal.getComponent(row, SC.chkSelect.ordinal());
            // Checkbox states are read from the live components, because the data vectors are not
            // updated when a box is clicked.
            boolean isSelCheck = chbSel != null ? chbSel.isSelected() : false;
            colum.add(SC.chkSelect.ordinal(), Boolean.valueOf(isSelCheck)); // 選択列

            // 保留状態を引き継ぐ
            TCheckBox chbInc = (TCheckBox) panel.ssJournal.getComponent(row, SC.chkReserve.ordinal());
            boolean isIncCheck = chbInc != null ? chbInc.isSelected() : false;
            colum.add(SC.chkReserve.ordinal(), Boolean.valueOf(isIncCheck)); // 保留列

            // Columns from 2 onward are copied as stored, including the bean in allData.
            for (int column = 2; column < columns; column++) {
                colum.add(panel.ssJournal.getDataSource().getTableDataItem(row, column));
            }

            if ("copy".equals(kubun) && row == rowNum) {
                cells.add(colum);
                // Example: copying row 1 of three rows gives four rows, with the new one at index
                // 2, row number -1 and null update and input dates.
                cells.add(createRowDataByDetails(row, true));

            } else if ("del".equals(kubun) && row == rowNum) {
                // 削除対象の行は追加しない
            } else {
                cells.add(colum);
            }
        }

        return cells;
    }

    /**
     * 明細画面のデータを一覧にセットするデータを作成
     * 
     * @param row
     * @param isCopy
     * @return データセット
     */
    protected Vector<Object> createRowDataByDetails(int row, boolean isCopy) {
        // A row is built from the detail area for copy (isCopy true) or settle (isCopy false). The
        // source row supplies the memo and every hidden column from decKeta1 on.
        TableDataModel ds = panel.ssJournal.getDataSource();

        Vector<Object> colum = new Vector<Object>();

        // Both checkbox states are taken from the source row, so a copy starts with the same
        // select and reserve state as its original.
        TCheckBox chbSel = (TCheckBox) panel.ssJournal.getComponent(row, SC.chkSelect.ordinal());
        boolean isSelCheck = chbSel != null ? chbSel.isSelected() : false;
        colum.add(SC.chkSelect.ordinal(), Boolean.valueOf(isSelCheck)); // 選択列

        TCheckBox chbInc = (TCheckBox) panel.ssJournal.getComponent(row, SC.chkReserve.ordinal());
        boolean isIncCheck = chbInc != null ? chbInc.isSelected() : false;
        colum.add(SC.chkReserve.ordinal(), Boolean.valueOf(isIncCheck)); // 保留列

        // 支払日表示
        colum.add(SC.sihaDate.ordinal(), DateUtil.toYMDString(panel.dtDetailPaymentDate.getValue()));
        // 請求番号表示
        colum.add(SC.seiNo.ordinal(), panel.ctrlDetailInvoiceNumber.getValue());
        // 支払方法表示
        colum.add(SC.sihaHohName.ordinal(), panel.ctrlPaymentMethod.getNoticeValue());

        // 支払先銀行口座
        colum.add(SC.bnkInfo.ordinal(), panel.ctrlBankAccount.getNoticeValue());

        // 通貨コード
        colum.add(SC.curCode.ordinal(), panel.ctrlCurrency.getValue());
        // 現地支払金額
        colum.add(SC.sihaInKin.ordinal(), panel.numPaymentMoney.getValue());
        // 支払金額
        colum.add(SC.sihaKin.ordinal(), panel.numCurrencyPaymentMoney.getValue());

        // 支払銀行口座表示
        colum.add(SC.sihaBnkInfo.ordinal(), panel.ctrlPayeeBank.getNoticeValue());

        // 伝票日付
        colum.add(SC.denDate.ordinal(), DateUtil.toYMDString(panel.dtSlipDate.getValue()));
        // 伝票番号表示
        colum.add(SC.denNo.ordinal(), panel.ctrlDetailSlipNumber.getValue());

        // 摘要
        colum.add(SC.denTek.ordinal(), ds.getTableDataItem(row, SC.denTek.ordinal()));
        // 仮払、本払
        colum.add(SC.sihaKbnName.ordinal(), panel.rdoTaxInclusive.isSelected() ? temporaryLabel : ontimeLabel);
        // 複写の場合、行番号は-1
        colum.add(SC.gyoNo.ordinal(), isCopy ? -1 : ds.getTableDataItem(row, SC.gyoNo.ordinal()));

        // 支払先コード
        colum.add(SC.tjkCode.ordinal(), panel.ctrlPayeeBank.getValue());
        // 支払方法コード
        colum.add(SC.sihaHohCode.ordinal(), panel.ctrlPaymentMethod.getValue());
        // 銀行口座コード
        colum.add(SC.furiCbkCode.ordinal(), panel.ctrlBankAccount.getValue());

        // 明細行に表示しない残りのデータを引き継ぐ
        for (int i = SC.decKeta1.ordinal(); i <= SC.allData.ordinal(); i++) {
            // Each hidden column is added at its own ordinal. This only works while decKeta1
            // directly follows furiCbkCode, so each index equals the vector's size at that point.
            colum.add(i, ds.getTableDataItem(row, i));
        }

        // 複写のみ更新日を削除
        colum.set(SC.updDate.ordinal(), isCopy ? null : ds.getTableDataItem(row, SC.updDate.ordinal()));

        // The internal method code comes from the last setBtnBankDefault call, not from the source
        // row.
        colum.set(SC.sihaNaiCode.ordinal(), payeeMethodInsideCode);

        // Inclusive is written as "00" and exclusive as "10", the same codes checkDate and
        // isUpdateDetails use.
        colum.set(SC.sihaKbnCode.ordinal(), panel.rdoTaxInclusive.isSelected() ? "00" : "10");

        // A copy gets no input date. A settled row keeps its original one.
        colum.set(SC.inpDate.ordinal(), isCopy ? null : ds.getTableDataItem(row, SC.inpDate.ordinal()));

        return colum;
    }

    /**
     * 支払日のチェックを行う。
     * 
     * @return true:OK
     */
    protected boolean checkDate() {
        try {
            // A TException from the server check is reported and treated as a failed check.
            return checkDate(panel.dtDetailPaymentDate, panel.rdoTaxExclusive);
        } catch (TException ex) {
            errorHandler(panel.getParentFrame(), ex);
            return false;
        }
    }

    /**
     * 支払日チェック
     * 
     * @param paymentDate 支払日付
     * @param payeeDateType 本払のラジオボタン
     * @return true:OK
     * @throws TException
     */
    protected boolean checkDate(TLabelPopupCalendar paymentDate, TRadioButton payeeDateType) throws TException {
        try {

            // サーバに接続
            addSendValues("flag", "checkDate");
            addSendValues("kaiCode", super.getLoginUserCompanyCode());
            // An empty date fails the check silently. The flag and company code have already been
            // added by then.
            if (Util.isNullOrEmpty(paymentDate.getValue())) {
                return false;
            }

            addSendValues("sihaDate", DateUtil.toYMDString(paymentDate.getValue()));
            // The exclusive radio button sends "10" and the inclusive one "00".
            addSendValues("sihaKbn", payeeDateType.isSelected() ? "10" : "00");
            if (!request(TRAGET_SERVLET)) {
                super.errorHandler(panel.getParentFrame());
                return false;
            }

            boolean result = true;
            String word = "";

            Map<String, String> map = super.getResult();

            // 支払日チェックフラグ：仮払
            if ("00".equals(map.get("message"))) {
                // The server's "message" value decides: "00" and "10" fail with a temporary- or
                // on-time-payment date word, and "20" fails with W00241 as the parameter. Any
                // other value, including none, passes.
                word = getWord("C00555") + getWord("C01098");
                result = false;
            } else if ("10".equals(map.get("message"))) {
                // 支払日チェックフラグ：本払
                word = getWord("C00380") + getWord("C01098");
                result = false;
            } else if ("20".equals(map.get("message"))) {
                word = "W00241";
                result = false;
            }
            // Every failure is shown through W00238 with the chosen word.
            if (!result) {
                showMessage(panel, "W00238", new Object[] { word });
            }
            return result;
        } catch (IOException ex) {
            throw new TException(ex);
        }
    }

    /**
     * 選択された行の伝票の請求額、支払済額、発生額をセットする
     * 
     * @param row
     */
    protected void setInvoiceAmount(int row) {

        // 伝票番号
        String denNo = (String) panel.ssJournal.getDataSource().getTableDataItem(row, SC.denNo.ordinal());

        // The row's slip must already be in accountMap, which makeInvoiceAccountMap fills for
        // every slip of the search. The amounts below are read from it without a null check.
        Map<String, BigDecimal> map = accountMap.get(denNo);

        // 請求金額
        panel.numInvoiceAmount.getField().setNumber(map.get("InvoiceAmount"));
        // 通貨単位の請求金額
        panel.numCurrencyInvoiceAmount.setNumber(map.get("CurrencyInvoiceAmount"));
        // 支払済額
        panel.numPaymentFinishAmount.getField().setNumber(map.get("FinishAmount"));
        // 通貨単位の支払済額
        panel.numCurrencyPaymentFinishAmount.setNumber(map.get("CurrencyFinishAmount"));
        // 発生額
        panel.numAccruedAmount.getField().setNumber(map.get("AccruedAmount"));
        // 通貨単位の発生額
        panel.numCurrencyAccruedAmount.setNumber(map.get("CurrencyAccruedAmount"));
    }

    /**
     * [支払・保留額の合計]を更新
     */
    protected void reservationCurData() {
        // Both totals add the formatted payment amount of each row. Reserved rows are also added
        // to the reserved sum, and the amount to pay is the difference. Example: rows "1,000" and
        // "2,500", with the second reserved, give 3,500 total, 2,500 reserved and 1,000 to pay.
        BigDecimal allSumKin = BigDecimal.ZERO;
        BigDecimal reservationSumKin = BigDecimal.ZERO;

        TableDataModel ds = panel.ssJournal.getDataSource();

        for (int i = 0; i < ds.getNumRows(); i++) {

            // 支払金額の加算
            allSumKin = allSumKin.add(new BigDecimal(((String) ds.getTableDataItem(i, SC.sihaKin.ordinal())).replace(
                ",", "")));

            // A row without a checkbox component counts as not reserved.
            TCheckBox chb = (TCheckBox) panel.ssJournal.getComponent(i, SC.chkReserve.ordinal());
            boolean isCheck = (chb != null) ? chb.isSelected() : false;
            if (isCheck) {
                BigDecimal dec =
                        new BigDecimal(((String) ds.getTableDataItem(i, SC.sihaKin.ordinal())).replace(",", ""));
                reservationSumKin = reservationSumKin.add(dec);
            }
        }

        panel.numTotalAmount.setNumberValue(allSumKin); // 支払金額の合計
        panel.numInclusiveReservationAmount.setNumberValue(reservationSumKin); // 保留の合計
        panel.numPaymentAmount.setNumberValue(allSumKin.subtract(reservationSumKin)); // 支払額
    }

    /**
     * [支払・保留・選択額の合計]を更新
     */
    protected void reservationData() {
        // Local amounts are grouped by currency code, in the order currencies first appear in the
        // table, for the three summary slots.
        List<String> curList = new LinkedList<String>();
        Map<String, Integer> digitMap = new TreeMap<String, Integer>();
        Map<String, BigDecimal> sumKinMap = new TreeMap<String, BigDecimal>();
        Map<String, BigDecimal> sumSelectKinMap = new TreeMap<String, BigDecimal>();

        TableDataModel ds = panel.ssJournal.getDataSource();

        for (int i = 0; i < ds.getNumRows(); i++) {

            // curList keeps first-seen order. The TreeMaps are only looked up by key, so their
            // sorting does not affect which slot a currency gets.
            String curCode = (String) ds.getTableDataItem(i, SC.curCode.ordinal());
            if (!curList.contains(curCode)) {
                curList.add(curCode);
            }

            // 通貨の合計作成
            String allSumKin = (String) ds.getTableDataItem(i, SC.sihaInKin.ordinal());

            // Every row adds to its currency's total, so each listed currency has a total entry.
            addBySihaKin(sumKinMap, curCode, allSumKin);

            // 支払選択の金額合計作成
            TCheckBox chb = (TCheckBox) panel.ssJournal.getComponent(i, SC.chkSelect.ordinal());
            boolean isCheck = (chb != null) ? chb.isSelected() : false;
            // Selected rows also add to a separate per-currency sum, which may have no entry for a
            // currency with no selected rows.
            if (isCheck) {

                String selectSumKin = (String) ds.getTableDataItem(i, SC.sihaInKin.ordinal());
                addBySihaKin(sumSelectKinMap, curCode, selectSumKin);
            }

            // 桁数作成
            if (!digitMap.containsKey(curCode)) {
                // The display decimal count of a currency is taken from its first row.
                digitMap.put(curCode, (Integer) ds.getTableDataItem(i, SC.decKeta1.ordinal()));
            }
        }

        // 3行分の繰り返し
        for (int i = 0; i < 3; i++) {

            // Only three slots exist. A fourth or later currency is left out of the summary.
            TLabelField currency;
            TNumericField total;
            TNumericField inclusive;

            switch (i) {
                case 0:
                    currency = panel.tlfTotalAmountCurrency1;
                    total = panel.numTotalAmount1;
                    inclusive = panel.numInclusiveSelectionAmount1;
                    break;

                case 1:
                    currency = panel.tlfTotalAmountCurrency2;
                    total = panel.numTotalAmount2;
                    inclusive = panel.numInclusiveSelectionAmount2;
                    break;

                case 2:
                    currency = panel.tlfTotalAmountCurrency3;
                    total = panel.numTotalAmount3;
                    inclusive = panel.numInclusiveSelectionAmount3;
                    break;

                default:
                    return;
            }

            // Unused slots are blanked. Example: two currencies fill slots 1 and 2 and blank slot
            // 3.
            if (i > curList.size() - 1) {
                currency.setValue("");
                total.setText("");
                inclusive.setText("");

            } else {
                String curCode = curList.get(i);

                // The lookup always finds an entry, because digitMap is filled for every currency
                // added to curList.
                int digit = digitMap.get(curCode);
                String format = NumberFormatUtil.makeNumberFormat(digit);

                // 支払金額の合計
                total.setNumericFormat(format);
                // 支払選択の合計
                inclusive.setNumericFormat(format);
                currency.setValue(curCode);

                // 合計金額
                BigDecimal amount = sumKinMap.get(curCode);
                if (Util.isNullOrEmpty(amount)) {
                    amount = BigDecimal.ZERO;
                }
                total.setNumber(amount);
                // 選択金額
                BigDecimal inclus = sumSelectKinMap.get(curCode);
                // A currency with no selected rows shows zero as its selected amount.
                if (Util.isNullOrEmpty(inclus)) {
                    inclus = BigDecimal.ZERO;
                }
                inclusive.setNumber(inclus);
            }
        }
    }

    /**
     * 集計MAPの指定キーに金額を加算
     * 
     * @param map
     * @param strdenNo
     * @param sumKin
     */
    protected void addBySihaKin(Map<String, BigDecimal> map, String strdenNo, String sumKin) {
        /** 支払金額 */
        BigDecimal decSumKin = new BigDecimal(sumKin.replace(",", ""));

        // The first amount for a key is stored as is, and later ones are added. Example: "1,000"
        // then "500" under slip A gives 1500.
        if (map.get(strdenNo) == null) {
            map.put(strdenNo, decSumKin);
        } else {
            map.put(strdenNo, map.get(strdenNo).add(decSumKin));
        }
    }

    /**
     * 集計MAPの指定キーから金額を減算
     * 
     * @param map 集計マップ
     * @param strdenNo キー
     * @param sumKin 支払金額
     */

    protected void subBySihaKin(String sumKin, String strdenNo, Map<String, BigDecimal> map) {
        /** 支払金額 */
        BigDecimal decSumKin = new BigDecimal(sumKin.replace(",", ""));
        // The key must already be present. The existing value is subtracted from without a null
        // check.
        map.put(strdenNo, map.get(strdenNo).subtract(decSumKin));
    }

    /**
     * 指定行のデータを明細に設定し、フィールドとボタンを制御する
     * 
     * @param row 行
     * @throws ParseException
     */
    protected void setDetailData(int row) throws ParseException {

        // nowRow must be set before the button controls below, because setBtnDelRowDefault decides
        // delete-row from it.
        panel.ssJournal.setRowSelection(row, row);
        panel.ssJournal.setCurrentCell(row, 0);
        panel.nowRow = row;

        if (row != NOT_SELECT_NUM) {

            // The steps run in order: fill the fields, show the ledger amounts, refresh both
            // summaries, unlock inputs, then apply the bank-account lock last so it overrides the
            // unlock from enableInputFields.
            setObviousData(row);

            // 選択した行に対する請求額、支払済額、発生額の表示
            setInvoiceAmount(row);
            // [支払・保留額の合計]、[支払・保留・選択額の合計]更新
            reservationCurData();
            reservationData();
            // 通貨レート
            String strRate = (String) panel.ssJournal.getDataSource().getTableDataItem(row,
                SC.curRate.ordinal());

            // The stored rate has its commas removed and is parsed. Only a rate of exactly 1 keeps
            // the currency amount read-only. Example: "1.0000" locks it, and "110.5000" makes it
            // editable.
            strRate = strRate.replace(",", "");
            // 外貨額欄の編集についての制御
            enableInputFields(true, (1.0 == Double.parseDouble(strRate)) ? false : true);
            // ボタン制御
            setBtnDefault(true);

            // The row's own internal method code decides the bank account lock and becomes the
            // remembered code for later write-backs.
            String naiCode = (String) panel.ssJournal.getDataSource().getTableDataItem(row,
                SC.sihaNaiCode.ordinal());
            // 項目の制御.
            setBtnBankDefault(naiCode);

        } else {
            // With no row selected, the details are cleared and all action buttons are disabled,
            // including delete row.
            clearDetails(); // 明細部を空にする
            setBtnDefault(false); // ボタン初期化
        }
    }

    /**
     * 他の行選択許可項目チェック
     * 
     * @param nowRow
     * @return true:OK
     */
    protected boolean canChangeSelectSpread(int nowRow) {

        // 行選択中で明細が変更されている場合は確認する
        if (nowRow >= 0 && isUpdateDetails(nowRow)) {

            // With a row selected and its details changed, the user's answer to Q00024 decides
            // whether the caller may go on. Otherwise it always may.
            return super.showConfirmMessage(panel.getParentFrame(), "Q00024");

        }

        return true;
    }

    /**
     * 編集エリアですでに変更された項目があるかどうかを行単位でチェックする、
     * 
     * @param nomRow 行番号
     * @return true:変更項目あり
     */
    protected boolean isUpdateDetails(int nomRow) {
        // Detail fields are compared with the row in a fixed order, and the first difference found
        // reports a change.
        TableDataModel model = panel.ssJournal.getDataSource();

        // 支払先銀行
        String payeeBank = Util.avoidNull(panel.ctrlPayeeBank.getValue());
        if (!Util.avoidNull(model.getTableDataItem(nomRow, SC.tjkCode.ordinal())).equals(payeeBank)) {
            return true;
        }

        // 支払方法
        String paymentMethod = Util.avoidNull(panel.ctrlPaymentMethod.getValue());
        if (!Util.avoidNull(model.getTableDataItem(nomRow, SC.sihaHohCode.ordinal())).equals(paymentMethod)) {
            return true;
        }

        // 銀行口座
        String bankAc = Util.avoidNull(panel.ctrlBankAccount.getValue());

        // The bank account is compared only while it is editable, so a locked and cleared account
        // does not count as a change.
        if (panel.ctrlBankAccount.isEditable()) {
            if (!Util.avoidNull(model.getTableDataItem(nomRow, SC.furiCbkCode.ordinal())).equals(bankAc)) {
                return true;
            }
        }

        // 支払額
        BigDecimal paymentMoney = panel.numPaymentMoney.getField().getBigDecimal();
        // Amounts are compared with compareTo, which ignores scale. Example: a field value of
        // 1000.00 equals the stored "1,000".
        BigDecimal mdlPaymentMoney =
                new BigDecimal(Util.avoidNull(model.getTableDataItem(nomRow, SC.sihaInKin.ordinal())).replace(",", ""));

        if (paymentMoney.compareTo(mdlPaymentMoney) != 0) {
            return true;
        }

        // 外貨支払額
        BigDecimal curPaymentMoney = panel.numCurrencyPaymentMoney.getBigDecimal();
        BigDecimal mdlCurPaymentMoney =
                new BigDecimal(Util.avoidNull(model.getTableDataItem(nomRow, SC.sihaKin.ordinal())).replace(",", ""));
        if (curPaymentMoney.compareTo(mdlCurPaymentMoney) != 0) {
            return true;
        }

        // 支払日区分
        String sihaKbn = panel.rdoTaxExclusive.isSelected() ? "10" : "00";
        // The radio state is turned into the same "10" or "00" code stored in the row.
        if (!sihaKbn.equals(model.getTableDataItem(nomRow, SC.sihaKbnCode.ordinal()))) {
            return true;
        }

        // 支払日
        Date dtDetail = panel.dtDetailPaymentDate.getValue();
        // Dates are compared as YMD strings. An empty row date becomes "" through avoidNull before
        // the comparison.
        if (!Util.avoidNull(model.getTableDataItem(nomRow, SC.sihaDate.ordinal())).equals(DateUtil.toYMDString(dtDetail))) {
            return true;
        }

        return false;
    }
}
