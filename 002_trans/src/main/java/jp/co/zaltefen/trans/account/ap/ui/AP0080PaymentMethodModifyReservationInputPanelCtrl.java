/*
 * Drives a screen that searches a payee's unpaid payable rows, lets the user edit how each row is
 * paid (payment date, payment method, payee bank, account, amounts, hold flag) and sends the
 * edited rows back to the server. A search fills the 33-column table: columns 0 to 13 are visible
 * and columns 14 to 32 hold codes, digit counts, dates and the row's entity object. Selecting a
 * row copies it into the detail fields through setDetailData. Copy, insert and delete rebuild the
 * whole row list from the table plus those fields. Before confirming, the amounts still on the
 * table must add up, per slip number, to the totals captured at search time. Per-slip totals, the
 * last search conditions and the current row index are shared state that later requests and checks
 * depend on.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import com.klg.jclass.table.CellStyleModel;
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

import jp.co.zaltefen.trans.account.ap.entity.PaymentMethodModifyReservationInput;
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
 * 支払方法変更および予約の変更（AP0080）パネルコントローラ
 *
 */
public class AP0080PaymentMethodModifyReservationInputPanelCtrl extends TPanelCtrlBase {

    /** プログラムID */
    protected static final String PROGRAM_ID = "AP0080";

    /** メインのサーブレット */
    protected static final String TRAGET_SERVLET = "AP0080PaymentMethodModifyReservationInputServlet";

    /** 検索ダイアログのサーブレット */
    private static final String SEARCH_SERVLET = "REFDialogAPServlet";

    /** 仕入先コントロール名 */
    private static final String CTRL_PAYEE = "Paymenter";

    /** 計上部門コントロール名 */
    private static final String CTRL_APPROPRIATEDEPARTMENT = "ApproDep";

    /** 支払先銀行コントロール名 */
    private static final String CTRL_PAYEEBANK = "PayeeBank";

    /** 支払方法コントロール名 */
    private static final String CTRL_PAYMENTMETHOD = "PaymenteMethod";

    /** 銀行/口座コントロール名 */
    private static final String CTRL_BANKACCOUNT = "BankAccount";

    /** 選択行なし */
    protected static final int NOT_SELECT_NUM = -999;

    /** パネル */
    protected AP0080PaymentMethodModifyReservationInputPanel panel;

    /** 支払区分"00"の表示ラベル */
    protected String temporaryLabel = getWord("C00555");

    /** 支払区分"00"以外の表示ラベル */
    protected String ontimeLabel = getWord("C00380");

    /** 基軸通貨桁数 */
    protected int baseDigit = TClientLoginInfo.getInstance().getCompanyInfo().getBaseCurrencyDigit();

    /** 伝票番号毎支払通貨金額 */
    protected Map<String, BigDecimal> denNoCurKinMap = new HashMap<String, BigDecimal>();

    /** 伝票番号毎決済通貨金額 */
    protected Map<String, BigDecimal> denNoKinMap = new HashMap<String, BigDecimal>();

    /** 検索条件　仕入先　*/
    protected String searchPayeeCode;

    /** 検索条件　支払日　*/
    protected String searchPaymentDate;

    /** 支払方法　社内コード　*/
    protected String payeeMethodInsideCode;

    /** 伝票番号毎集計金額 */
    protected Map<String, Map> accountMap = new TreeMap<String, Map>();

    /** SPREADチェックボックス選択リスナー */
    private ItemListener selectCbxListener = new ItemListener() {
        @Override
        public void itemStateChanged(ItemEvent e) {
            // Ticking or clearing a selection checkbox in column 0 only recomputes the
            // per-currency totals of all rows and of selected rows.
            reservationData();
        }
    };

    /** SPREAD予約チェックボックスリスナー */
    private ItemListener incCbxListener = new ItemListener() {
        @Override
        public void itemStateChanged(ItemEvent e) {
            // Ticking or clearing a hold checkbox in column 1 recomputes the total, held and
            // remaining payment amounts, all taken from column 8.
            reservationCurData();
        }
    };

    /**
     * コンストラクタ
     */
    public AP0080PaymentMethodModifyReservationInputPanelCtrl() {
        super();
        // The panel must exist before the table setup and field resets below, since they all work
        // on its controls. Any failure in those steps is reported with message E00010, and
        // construction still completes.
        panel = createPanel();
        try {
            // 明細一覧（SP）の設定
            initSpreadSheet();
            // 各ボタンの活性制御
            setBtnDefault(false);
            clearDetails();
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00010");
        }
    }

    /**
     * パネル作成
     *
     * @return パネル
     */
    protected AP0080PaymentMethodModifyReservationInputPanel createPanel() {
        // The panel's default number format uses the company's base-currency digit count, which is
        // read once when the field is initialised.
        return new AP0080PaymentMethodModifyReservationInputPanel(this, NumberFormatUtil.makeNumberFormat(baseDigit));
    }

    /**
     * パネルを取得
     *
     * @return パネル
     */
    public TPanelBusiness getPanel() {
        return panel;
    }

    /**
     * 明細一覧（SP）の設定
     */
    protected void initSpreadSheet() {
        // These 14 label ids title the visible columns 0 to 13 in order. The widths array covers
        // all 33 columns that setDataList declares on the data source.
        String[] columnLabelMessageIDs = new String[] { "C00324", "C01948", "C10375", "C01708", "C00233", "C00857",
            "C00371", "C10376", "C00229", "C10216", "C00599", "C00605", "C00569", "C00682" };
        int[] columnWidths = new int[33];
        columnWidths[0] = 3;
        columnWidths[1] = 3;
        columnWidths[2] = 10;
        columnWidths[3] = 15;
        columnWidths[4] = 15;
        columnWidths[5] = 15;
        columnWidths[6] = 3;
        columnWidths[7] = 15;
        columnWidths[8] = 15;
        columnWidths[9] = 15;
        columnWidths[10] = 10;
        columnWidths[11] = 10;
        columnWidths[12] = 30;
        columnWidths[13] = 6;
        // A width of 0 hides columns 14 to 32. They still carry the codes, digit counts, dates and
        // entity object that detail display, copying and confirmation read back by index.
        for (int i = 14; i <= 32; i++) {
            columnWidths[i] = 0;
        }

        panel.ssJournal.initSpreadSheet(getWordList(columnLabelMessageIDs), columnWidths);

        CellStyleModel labelStyle = panel.ssJournal.getDefaultLabelStyle();
        labelStyle.setHorizontalAlignment(0);

        // The default cell style is cloned so that changing the alignment affects only the columns
        // it is assigned to, not every cell that shares the default.
        CellStyleModel centerStyle = (CellStyleModel) panel.ssJournal.getDefaultCellStyle().clone();
        centerStyle.setHorizontalAlignment(0);

        panel.ssJournal.setCellStyle(-997, 2, centerStyle);
        panel.ssJournal.setCellStyle(-997, 6, centerStyle);
        panel.ssJournal.setCellStyle(-997, 10, centerStyle);
        panel.ssJournal.setCellStyle(-997, 13, centerStyle);

        // A second clone with a different alignment is applied to columns 7 and 8, the two
        // formatted amount columns.
        CellStyleModel rigthStyle = (CellStyleModel) panel.ssJournal.getDefaultCellStyle().clone();
        rigthStyle.setHorizontalAlignment(4);

        panel.ssJournal.setCellStyle(-997, 7, rigthStyle);
        panel.ssJournal.setCellStyle(-997, 8, rigthStyle);

        // The table starts with zero rows. setDataList also resets the current row to
        // NOT_SELECT_NUM, so no row counts as selected.
        setDataList(new Vector(0));
    }

    /**
     * 全ての検索条項クリア
     */
    protected void clearCondition() {
        // Resets every search condition after a successful confirm. The slip-number field is also
        // locked, because setPayeeNotice and showDialog only enable it once a payee has been
        // validated.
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
     * 変更内容をクリア
     */
    protected void clearDetails() {
        // Switches the four settlement-amount fields back to the base-currency digit count,
        // because setObviousData may have switched them to a row's own digit count.
        setForeignTextFormat(baseDigit);

        panel.tlfTotalAmountCurrency1.setValue("");
        panel.tlfTotalAmountCurrency2.setValue("");
        panel.tlfTotalAmountCurrency3.setValue("");
        panel.numTotalAmount1.setValue("");
        panel.numTotalAmount2.setValue("");
        panel.numTotalAmount3.setValue("");
        panel.numInclusiveSelectionAmount1.setValue("");
        panel.numInclusiveSelectionAmount2.setValue("");
        panel.numInclusiveSelectionAmount3.setValue("");
        // The totals and rate get literal zero texts, while the three per-currency slots get empty
        // text. This matches reservationData, which blanks any slot that has no currency.
        panel.numTotalAmount.setValue("0");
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

        panel.ctrlPaymentMethod.setValue("");
        panel.ctrlPaymentMethod.setNoticeValue("");

        panel.ctrlPayeeBank.setValue("");
        panel.ctrlPayeeBank.setNoticeValue("");

        panel.ctrlDetailSlipNumber.setValue("");

        panel.ctrlDetailInvoiceNumber.setValue("");

        panel.ctrlDetailAppropriateDepartment.setValue("");

        panel.ctrlCurrency.setValue("");

        panel.ctrlBankAccount.setValue("");
        panel.ctrlBankAccount.setNoticeValue("");

        panel.ctrlAccountsPayableItem.setValue("");

        panel.rdoTaxInclusive.setSelected(true);

        panel.ctrlDetailAppropriateDepartment.setValue("");
        panel.ctrlAccountsPayableItem.setValue("");
        panel.txtBreakDownItem.setValue("");
        panel.txtSubItem.setValue("");

        // With no row selected, every detail input and the payment-currency amount are made
        // read-only until setDetailData loads a row.
        enableInputFields(false, false);
    }

    /**
     * 主要ボタンの設定
     *
     * @param enabled True:有効 False:しない
     */
    protected void setBtnDefault(boolean enabled) {
        // 確定ボタン
        panel.btnSettle.setEnabled(enabled);
        // 一括入力ボタン
        panel.btnLumpInput.setEnabled(enabled);
        // 複写ボタン
        panel.btnCopyRow.setEnabled(enabled);
        // 決済対象行挿入ボタン
        panel.btnSettleRow.setEnabled(enabled);
        // 削除ボタン
        setBtnDelRowDefault();
    }

    /**
     * 明細の入力許可
     *
     * @param enabled 活性
     * @param enabeldCurMoney 支払通貨金額が活性
     */
    protected void enableInputFields(boolean enabled, boolean enabeldCurMoney) {
        // The first flag controls the payment method, payee bank, payment date, account,
        // settlement amount and both tax radio buttons. The second flag controls only the
        // payment-currency amount, which setDetailData allows only when the row's rate is not 1.
        panel.ctrlPaymentMethod.getButton().setEnabled(enabled);
        panel.ctrlPaymentMethod.getField().setEditableEnabled(enabled);

        panel.ctrlPayeeBank.getButton().setEnabled(enabled);
        panel.ctrlPayeeBank.getField().setEditable(enabled);

        panel.dtDetailPaymentDate.setEnabled(enabled);
        panel.dtDetailPaymentDate.setEditable(enabled);

        // 口座
        panel.ctrlBankAccount.getButton().setEnabled(enabled);
        // setBtnBankDefault may lock the account field again after this call. setDetailData relies
        // on that order to re-apply the lock for payment methods that take no account.
        panel.ctrlBankAccount.getField().setEditable(enabled);

        // 決済通貨金額
        panel.numPaymentMoney.setEditable(enabled);
        // 支払通貨金額
        panel.numCurrencyPaymentMoney.setEditable(enabeldCurMoney);

        // 税込ラジオボタン
        panel.rdoTaxInclusive.setEnabled(enabled);

        // 税抜ラジオボタン
        panel.rdoTaxExclusive.setEnabled(enabled);
    }

    /**
     * 削除ボタンの初期設定
     */
    protected void setBtnDelRowDefault() {
        // With no selected row there is nothing to delete.
        if (panel.nowRow == NOT_SELECT_NUM) {
            panel.btnDeleteRow.setEnabled(false);
            return;
        }

        TableDataModel ds = panel.ssJournal.getDataSource();
        // Column 11 is the slip number. Deleting is allowed only when some other row has the same
        // slip number, so each slip keeps at least one row. For example, if rows 0 and 2 both
        // carry slip A and row 1 carries slip B, delete is enabled on rows 0 and 2 but not on row
        // 1.
        String denNo = (String) ds.getTableDataItem(panel.nowRow, 11);
        boolean enabled = false;
        // The scan stops at the first other row with the same slip number, because one match is
        // enough to enable the button.
        for (int row = 0; row < panel.ssJournal.getDataSource().getNumRows(); row++) {
            if (row != panel.nowRow) {
                if (denNo.equals(ds.getTableDataItem(row, 11))) {
                    enabled = true;
                    break;
                }
            }
        }

        // The button ends up disabled when the selected row is the only row for its slip.
        panel.btnDeleteRow.setEnabled(enabled);
    }

    /**
     * 金額テキスト枠の書式設定
     *
     * @param digit 有効桁数
     */
    protected void setForeignTextFormat(int digit) {
        // Only the four settlement-side amount fields take the row's digit count. The
        // currency-side fields keep their own formats.
        String format = NumberFormatUtil.makeNumberFormat(digit);
        panel.numInvoiceAmount.setNumericFormat(format);
        panel.numPaymentFinishAmount.setNumericFormat(format);
        panel.numAccruedAmount.setNumericFormat(format);
        panel.numPaymentMoney.setNumericFormat(format);
    }

    /**
     * 検索ボタン
     */
    protected void search() {
        try {
            // A payee is required. Without one the search stops before any request, shows message
            // I00002 and moves focus back to the payee field.
            String triCode = panel.ctrlPayee.getValue();
            if (Util.isNullOrEmpty(triCode)) {
                super.showMessage(panel, "I00002", new Object[] { "C10309" });
                panel.ctrlPayee.clearOldText();
                panel.ctrlPayee.requestTextFocus();
                return;
            }

            // If the selected row has unsaved detail edits, the user must agree to discard them
            // before the search replaces the table.
            if (!canChangeSelectSpread(panel.nowRow)) {
                return;
            }
            // The payee and the payment date are remembered as they were at search time. Lookups,
            // the per-slip total requests and the confirm request reuse these values even if the
            // condition fields are edited afterwards.
            searchPayeeCode = triCode;
            searchPaymentDate = DateUtil.toYMDString(panel.dtPaymentDate.getValue());
            // サーブレットにパラメータを送る
            addSendValues("flag", "searchData");
            addSendValues("kaiCode", getLoginUserCompanyCode());
            addSendValues("shihaCode", triCode);
            addSendValues("depCode", Util.avoidNull(panel.ctrlAppropriateDepartment.getValue()));
            addSendValues("denNo", Util.avoidNull(panel.ctrlSlipNumber.getValue()));
            addSendValues("seiNo", Util.avoidNull(panel.ctrlInvoiceNumber.getValue()));
            addSendValues("sihaDate", searchPaymentDate);

            // サーブレットに送信
            if (!request(TRAGET_SERVLET)) {
                errorHandler(panel.getParentFrame());
            }

            // 戻ってきたデータを取得する
            List<List<String>> resultsList = super.getResultList();
            // No rows: the table and the detail area are cleared, and warning W00100 is shown
            // instead of selecting a row.
            if (resultsList.isEmpty()) {
                setDataList(new Vector());
                setDetailData(NOT_SELECT_NUM);
                super.showMessage(panel, "W00100");
                return;
            }

            // The per-slip totals are fetched before the table is filled, because setDetailData(0)
            // below reads accountMap for the first row's slip number.
            makeInvoiceAccountMap(triCode, resultsList);
            setDataList(convertToSpreadData(resultsList));
            // 明細の内容
            setDetailData(0);
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 伝票番号毎の未払集計金額データを集計
     *
     * @param payeeCode 仕入先
     * @param resultsList 検索結果
     * @throws IOException
     */
    protected void makeInvoiceAccountMap(String payeeCode, List<List<String>> resultsList) throws IOException {
        // The map is rebuilt from scratch on each search. It is a TreeMap keyed by slip number,
        // and each value is a map of six amounts.
        accountMap.clear();
        for (List<String> list : resultsList) {
            String denNo = list.get(2);
            // Result rows that share a slip number trigger only one "getsum" request. For example,
            // five rows over two slips cost two server calls.
            if (accountMap.containsKey(denNo)) {
                continue;
            }

            // サーブレットにパラメータを送る
            addSendValues("flag", "getsum");
            addSendValues("kaiCode", getLoginUserCompanyCode());
            addSendValues("sihaCode", payeeCode);
            addSendValues("denNo", denNo);
            addSendValues("searchPaymentDate", searchPaymentDate);

            if (!request(TRAGET_SERVLET)) {
                errorHandler(panel.getParentFrame());
                return;
            }

            // Each of the six values is parsed as a BigDecimal. A missing or non-numeric value
            // would throw, and search reports that as E00009.
            Map<String, String> resultMap = super.getResult();
            Map<String, BigDecimal> map = new TreeMap<String, BigDecimal>();
            map.put("InvoiceAmount", new BigDecimal(resultMap.get("InvoiceAmount")));
            map.put("CurrencyInvoiceAmount", new BigDecimal(resultMap.get("CurrencyInvoiceAmount")));
            map.put("FinishAmount", new BigDecimal(resultMap.get("FinishAmount")));
            map.put("CurrencyFinishAmount", new BigDecimal(resultMap.get("CurrencyFinishAmount")));
            map.put("AccruedAmount", new BigDecimal(resultMap.get("AccruedAmount")));
            map.put("CurrencyAccruedAmount", new BigDecimal(resultMap.get("CurrencyAccruedAmount")));
            accountMap.put(denNo, map);
        }
    }

    /**
     * SPREADに反映するデータを作成
     *
     * @param recordData 取得情報
     * @return SPREAD反映するデータ
     * @throws ParseException
     */
    protected Vector<Vector> convertToSpreadData(List<List<String>> recordData) throws ParseException {
        // The per-slip totals are cleared together with the row build. They become the reference
        // that checkMaking compares the edited table against.
        denNoKinMap.clear();
        denNoCurKinMap.clear();
        Vector<Vector> cells = new Vector();
        for (List<String> list : recordData) {
            // Each result row is loaded into an entity object. That object is kept in hidden
            // column 32 so that confirmation can update it and send it back.
            PaymentMethodModifyReservationInput bean = new PaymentMethodModifyReservationInput();
            bean.reflectFromArray(list);

            // 行データ
            Vector<Object> colum = new Vector<Object>();
            // 選択
            colum.add(0, new Boolean(false));

            // 留保
            colum.add(1, new Boolean(BooleanUtil.toBoolean(bean.getZAN_HORYU_KBN())));

            // 支払日
            colum.add(2, DateUtil.toYMDString(bean.getZAN_SIHA_DATE()));

            // 請求書番号
            colum.add(3, bean.getZAN_SEI_NO());

            // 支払方法
            colum.add(4, bean.getHOH_HOH_NAME());

            // 仕入先別口座
            StringBuffer bankStr = new StringBuffer(bean.getCBK_BNK_NAME_S());
            // The account display joins bank name, branch name, deposit-type word and account
            // number with single spaces. An unknown deposit type contributes an empty word.
            bankStr.append(" ").append(bean.getCBK_BNK_STN_NAME_S());
            bankStr.append(" ").append(getWordByDepositType(Util.avoidNull(bean.getCBK_YKN_KBN())));
            bankStr.append(" ").append(bean.getCBK_YKN_NO());
            colum.add(5, bankStr.toString());

            // 通貨
            colum.add(6, bean.getZAN_CUR_CODE());

            // 決済通貨金額
            String strSumKin = NumberFormatUtil.formatNumber(bean.getZAN_IN_SIHA_KIN(), bean.getDEC_KETA1());
            // Each amount is formatted with its own digit count. The two digit counts also go to
            // columns 18 and 19 so that later rows can be formatted the same way.
            colum.add(7, strSumKin);

            // 支払通貨金額
            String strJpSumKin = NumberFormatUtil.formatNumber(bean.getZAN_KIN(), bean.getDEC_KETA2());
            colum.add(8, strJpSumKin);

            // 支払先銀行
            StringBuffer bankStr2 = new StringBuffer(bean.getBNK_NAME_S());
            bankStr2.append(" ").append(bean.getBNK_STN_NAME_S());
            bankStr2.append(" ").append(getWordByDepositType(Util.avoidNull(bean.getYKN_KBN())));
            bankStr2.append(" ").append(bean.getYKN_NO());
            colum.add(9, bankStr2.toString());

            // 伝票日付
            colum.add(10, DateUtil.toYMDString(bean.getZAN_DEN_DATE()));

            // 伝票番号
            String strdenNo = bean.getZAN_DEN_NO();
            colum.add(11, strdenNo);

            // 摘要
            colum.add(12, bean.getZAN_TEK());

            // 支払区分
            String shihaKbn = bean.getZAN_SIHA_KBN();
            // The visible column 13 shows one of two labels: code "00" shows temporaryLabel, and
            // any other code shows ontimeLabel. The raw code is kept in column 30 for checks and
            // saving.
            colum.add(13, "00".equals(shihaKbn) ? temporaryLabel : ontimeLabel);

            // *****************************************************
            // 隠し項目start
            // *****************************************************
            // 行番号
            colum.add(14, bean.getZAN_GYO_NO());

            // 取引先コード
            colum.add(15, bean.getZAN_TJK_CODE());

            // 支払方法コード
            colum.add(16, bean.getZAN_HOH_CODE());

            // 変更前口座
            colum.add(17, bean.getZAN_FURI_CBK_CODE());

            // 決済通貨金額の桁数
            colum.add(18, bean.getDEC_KETA1());

            // 支払金額の桁数
            colum.add(19, bean.getDEC_KETA2());

            // ユーザーID
            colum.add(20, bean.getUSR_ID());

            // 更新日付
            colum.add(21, bean.getUPD_DATE());

            // 決済区分
            colum.add(22, bean.getZAN_KESAI_KBN());

            // 科目名略称
            colum.add(23, bean.getKMK_NAME_S());

            // 補助科目名略称
            colum.add(24, bean.getHKM_NAME_S());

            // 内訳科目名略称
            colum.add(25, bean.getUKM_NAME_S());

            // 伝票部門略称
            colum.add(26, bean.getDEP_NAME_S());

            // 保留区分
            colum.add(27, bean.getZAN_HORYU_KBN());

            // 変更前支払手段(社内コード)
            colum.add(28, bean.getZAN_NAI_CODE());

            // レート
            colum.add(29, NumberFormatUtil.formatNumber(bean.getZAN_CUR_RATE(), 4));

            // 支払区分コード
            colum.add(30, shihaKbn);

            // 入力日付
            colum.add(31, bean.getZAN_INP_DATE());

            // bean情報
            colum.add(32, bean);
            // *****************************************************
            // 隠し項目end
            // *****************************************************

            // 伝票毎金額を集計
            addBySihaKin(denNoKinMap, strdenNo, strSumKin);
            // The totals are built from the formatted strings, which addBySihaKin strips of
            // commas. For example, rows "1,200" and "300" on slip A give 1500 for A.
            addBySihaKin(denNoCurKinMap, strdenNo, strJpSumKin);

            cells.add(colum);
        }
        return cells;
    }

    /**
     * SPREADのデータ設定
     *
     * @param cells データ配列
     */
    protected void setDataList(Vector<Vector> cells) {
        // The selection is reset before the data source is replaced, so nowRow never points past
        // the end of a shorter new row list. Callers that want a row selected call setDetailData
        // afterwards.
        panel.ssJournal.setRowSelection(NOT_SELECT_NUM, NOT_SELECT_NUM);
        panel.ssJournal.setCurrentCell(NOT_SELECT_NUM, 0);
        panel.nowRow = NOT_SELECT_NUM;

        // A fresh data source with 33 columns replaces the old one. Every row vector passed in
        // must therefore have 33 entries in the column order built by convertToSpreadData.
        JCVectorDataSource ds = new JCVectorDataSource();
        ds.setColumnLabels(panel.ssJournal.getColumnTitleMessageID());
        ds.setCells(cells);
        ds.setNumRows(cells.size());
        ds.setNumColumns(33);
        panel.ssJournal.setDataSource(ds);

        for (int i = 0; i < cells.size(); i++) {
            // The Boolean in the row vector only seeds the checkbox. After this, the component
            // holds the live state, which is why every other method reads checkboxes through
            // getComponent rather than from the cell data.
            TCheckBox selectBox = new TCheckBox(((Boolean) cells.get(i).get(0)).booleanValue());
            selectBox.setOpaque(false);
            selectBox.setHorizontalAlignment(0);
            selectBox.addItemListener(selectCbxListener);
            panel.ssJournal.setComponent(i, 0, selectBox);

            // The hold checkbox in column 1 gets the listener that recomputes reservation totals,
            // separate from the selection listener on column 0.
            TCheckBox inclusiveBox = new TCheckBox(((Boolean) cells.get(i).get(1)).booleanValue());
            inclusiveBox.setOpaque(false);
            inclusiveBox.setHorizontalAlignment(0);
            inclusiveBox.addItemListener(incCbxListener);
            panel.ssJournal.setComponent(i, 1, inclusiveBox);
        }
    }

    /**
     * 一括入力の処理
     */
    protected void lumpInput() {
        try {
            // One entry is added per row: the row index if the row is ticked, otherwise -1.
            // rowLumpData can then test a row by comparing its index with the entry at that
            // position, for example [0, -1, 2] for rows 0 and 2 ticked.
            List<Integer> list = new ArrayList<Integer>();
            TableDataModel ds = panel.ssJournal.getDataSource();
            boolean isSelect = false;
            for (int i = 0; i < ds.getNumRows(); i++) {
                TCheckBox chb = (TCheckBox) panel.ssJournal.getComponent(i, 0);
                // A row whose column 0 holds no checkbox component counts as unticked.
                boolean isCheck = (chb != null) ? chb.isSelected() : false;
                if (isCheck) {
                    list.add(i);
                    isSelect = true;
                } else {
                    list.add(-1);
                    continue;
                }
            }
            // At least one row must be ticked, otherwise warning W00215 is shown and no dialog
            // opens.
            if (!isSelect) {
                super.showMessage(panel, "W00215", new Object[] { "C00516", "C00010" });
                return;
            }

            // ダイアログの初期化
            AP0080PaymentMethodModifyReservationInputLumpInputDialogCtrl dialogCtrl = new AP0080PaymentMethodModifyReservationInputLumpInputDialogCtrl(
                    this, "C10179");
            // 仕入先
            dialogCtrl.setTriCode(searchPayeeCode);
            // The dialog is seeded with the current detail-field values, the remembered internal
            // payment-method code and the tax-inclusive radio state.
            Map<String, Object> initPara = new HashMap<String, Object>();
            // 支払先銀行
            initPara.put("pyBankCode", panel.ctrlPayeeBank.getValue());
            initPara.put("pyBankName", panel.ctrlPayeeBank.getNoticeValue());
            // 支払方法
            initPara.put("payeeCode", panel.ctrlPaymentMethod.getValue());
            initPara.put("payeeName", panel.ctrlPaymentMethod.getNoticeValue());
            // 口座
            initPara.put("bankCode", panel.ctrlBankAccount.getValue());
            initPara.put("bankName", panel.ctrlBankAccount.getNoticeValue());
            // 支払手段
            initPara.put("naiCode", payeeMethodInsideCode);
            // 税込・税抜ラジオボタン
            initPara.put("sihakbn", panel.rdoTaxInclusive.isSelected());
            // 支払日
            initPara.put("sihaDate", panel.dtDetailPaymentDate.getValue());
            // Nothing changes unless the dialog returns with settle. Cancelling leaves the table
            // and the detail area untouched.
            dialogCtrl.show(initPara);

            if (!dialogCtrl.isSettle()) {
                return;
            }
            // The table is rebuilt from the dialog's values and row 0 is reselected. This also
            // refreshes the detail area and the totals.
            Map<String, String> map = dialogCtrl.getData();
            setDataList(rowLumpData(list, map));
            // 明細の内容
            setDetailData(0);
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 一括入力選択の行データ
     *
     * @param list 行情報
     * @param map データ情報
     * @return 行データ
     */
    protected Vector<Vector> rowLumpData(List<Integer> list, Map<String, String> map) {
        // Every row is rebuilt in column order, so the result can go straight into setDataList.
        // The checkbox states are read from the live components.
        Vector<Vector> cells = new Vector();
        TableDataModel ds = panel.ssJournal.getDataSource();
        for (int row = 0; row < ds.getNumRows(); row++) {
            Vector<Object> colum = new Vector<Object>();
            // Unboxing the Integer entry makes this a numeric comparison. Entries of -1 never
            // match a real row index, so unticked rows take the else branch.
            if (row == list.get(row)) {
                // 選択
                TCheckBox chbSel = (TCheckBox) panel.ssJournal.getComponent(row, 0);
                boolean isSelCheck = (chbSel != null) ? chbSel.isSelected() : false;
                colum.add(0, isSelCheck);

                // 留保
                TCheckBox chbInc = (TCheckBox) panel.ssJournal.getComponent(row, 1);
                boolean isIncCheck = (chbInc != null) ? chbInc.isSelected() : false;
                colum.add(1, isIncCheck);

                // 支払日
                colum.add(2, map.get("sihaDate"));

                // 請求書番号
                colum.add(ds.getTableDataItem(row, 3));

                // 支払方法
                colum.add(4, map.get("payeeName"));

                // 仕入先別口座
                colum.add(5, map.get("bankName"));

                // 通貨
                // 決済通貨金額
                // 支払通貨金額
                for (int column = 6; column < 9; column++) {
                    // The currency and the two amount columns are copied unchanged. Bulk input
                    // changes payment details but not amounts, so the per-slip checks in
                    // checkMaking still balance.
                    colum.add(ds.getTableDataItem(row, column));
                }

                // 支払先銀行
                colum.add(9, map.get("pyBankName"));

                // 伝票日付
                // 伝票番号
                // 摘要
                for (int column = 10; column < 13; column++) {
                    colum.add(ds.getTableDataItem(row, column));
                }

                // 支払区分
                colum.add(13, "00".equals(map.get("sihakbn")) ? temporaryLabel : ontimeLabel);

                // *****************************************************
                // 隠し項目start
                // *****************************************************
                // 行番号
                colum.add(14, ds.getTableDataItem(row, 14));

                // 取引先コード
                colum.add(15, map.get("pyBankCode"));

                // 支払方法コード
                colum.add(16, map.get("payeeCode"));

                // 変更前口座
                colum.add(17, map.get("bankCode"));

                // 決済通貨金額の桁数
                // 支払金額の桁数
                // ユーザーID
                // 更新日付
                // 決済区分
                // 科目名略称
                // 補助科目名略称
                // 内訳科目名略称
                // 伝票部門略称
                // 保留区分
                for (int column = 18; column <= 32; column++) {
                    // Columns 18 to 32 are copied first, then 28 and 30 are overwritten below with
                    // the dialog's internal code and payment-kind code.
                    colum.add(column, ds.getTableDataItem(row, column));
                }

                // 変更前支払手段(社内コード)
                colum.set(28, map.get("naiCode"));

                // 支払区分コード
                colum.set(30, map.get("sihakbn"));
                // *****************************************************
                // 隠し項目end
                // *****************************************************
            } else {
                // 選択
                TCheckBox chbSel = (TCheckBox) panel.ssJournal.getComponent(row, 0);
                // Unticked rows keep every column, including the hidden ones, exactly as they
                // were.
                boolean isSelCheck = (chbSel != null) ? chbSel.isSelected() : false;
                colum.add(0, isSelCheck);

                // 留保
                TCheckBox chbInc = (TCheckBox) panel.ssJournal.getComponent(row, 1);
                boolean isIncCheck = (chbInc != null) ? chbInc.isSelected() : false;
                colum.add(1, isIncCheck);

                for (int column = 2; column < ds.getNumColumns(); column++) {
                    colum.add(ds.getTableDataItem(row, column));
                }
            }
            cells.add(colum);
        }
        return cells;
    }

    /**
     * 確定処理
     */
    protected void makingExecution() {
        // A confirm while the selected row has unsaved edits first asks whether to discard them.
        // Declining stops before anything is sent.
        try {
            // 行を変更できるかどうかの判断
            if (!canChangeSelectSpread(panel.nowRow)) {
                return;
            }

            // 確定する前に、まず現在の明細内容を情報に保存
            setDetailData(panel.nowRow);

            // 登録して宜しいですか？
            if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
                return;
            }

            // 決済チェック
            if (!checkMaking()) {
                return;
            }

            // サーブレットへパラメータを送る
            addSendValues("flag", "confirm");
            addSendValues("kaiCode", getLoginUserCompanyCode());
            // 検索条件　支払日
            addSendValues("searchPaymentDate", searchPaymentDate);
            addSendValues("usrId", getLoginUserID());
            addSendValues("prgId", PROGRAM_ID);

            // Each row's entity object from column 32 is updated from the table. Values come from
            // the hidden columns and from the two amount strings with their commas removed.
            TableDataModel ds = panel.ssJournal.getDataSource();
            for (int i = 0; i < ds.getNumRows(); i++) {
                // Beanに値を設定
                PaymentMethodModifyReservationInput bean = (PaymentMethodModifyReservationInput) ds.getTableDataItem(i,
                        32);
                // 行番号
                bean.setZAN_GYO_NO((Integer) ds.getTableDataItem(i, 14));
                // 取引先コード
                bean.setZAN_TJK_CODE((String) ds.getTableDataItem(i, 15));
                // 支払方法
                bean.setZAN_HOH_CODE((String) ds.getTableDataItem(i, 16));
                // 支払手段コード
                bean.setZAN_NAI_CODE((String) ds.getTableDataItem(i, 28));
                // 振込口座
                bean.setZAN_FURI_CBK_CODE((String) ds.getTableDataItem(i, 17));
                // 支払通貨金額
                bean.setZAN_KIN(new BigDecimal(((String) ds.getTableDataItem(i, 8)).replaceAll(",", "")));
                // 決済通貨金額
                bean.setZAN_IN_SIHA_KIN(new BigDecimal(((String) ds.getTableDataItem(i, 7)).replaceAll(",", "")));
                // 留保
                boolean isCheck = ((TCheckBox) panel.ssJournal.getComponent(i, 1)).isSelected();
                // The hold flag comes from the live checkbox in column 1, stored as 1 or 0, not
                // from hidden column 27.
                bean.setZAN_HORYU_KBN(isCheck ? 1 : 0);
                // 支払区分
                bean.setZAN_SIHA_KBN((String) ds.getTableDataItem(i, 30));
                // Column 2 stores the payment date as a string, so it is parsed back into a date.
                // A bad string throws, and the outer handler reports E00009.
                bean.setZAN_SIHA_DATE(DateUtil.toYMDDate((String) ds.getTableDataItem(i, 2)));
                // 更新日付
                bean.setUPD_DATE((Date) ds.getTableDataItem(i, 21));
                // 入力日付
                bean.setZAN_INP_DATE((Date) ds.getTableDataItem(i, 31));
                // プログラムID
                bean.setPRG_ID(PROGRAM_ID);
                // ユーザーID
                bean.setUSR_ID(getLoginUserID());

                // Each row is sent as one "record" value: the entity's fields as a string array,
                // escaped by StringUtil.
                List<Object> array = bean.toObjectArray();
                String[] stringArray = array.toArray(new String[array.size()]);
                addSendValues("record", StringUtil.toHTMLEscapeString(stringArray));
            }

            if (!request(TRAGET_SERVLET)) {
                errorHandler(panel.getParentFrame());
                return;
            }

            // クリア
            setDataList(new Vector(0));
            // After a successful confirm the table, the detail area and the search conditions are
            // all cleared, so the next action must start with a new search.
            setDetailData(NOT_SELECT_NUM);
            clearCondition();
            panel.ctrlPayee.getField().requestFocus();

            // 登録しました
            super.showMessage(panel, "I00008");
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 決済チェック
     *
     * @return true:OK false:NG
     */
    protected boolean checkMaking() {
        // Working copies of the search-time per-slip totals are taken so that the originals stay
        // intact for the message.
        TableDataModel modelDetails = panel.ssJournal.getDataSource();
        int rows = panel.ssJournal.getDataSource().getNumRows();
        // Each row's column 7 and column 8 amounts are subtracted from its slip's total. If the
        // rows still add up to the search-time figures, every remainder ends at zero.
        Map<String, BigDecimal> checkKinMap = new HashMap(denNoKinMap);
        Map<String, BigDecimal> checkJpKinMap = new HashMap(denNoCurKinMap);
        for (int row = 0; row < rows; row++) {
            String denNoCode = (String) modelDetails.getTableDataItem(row, 11);
            String allSumKin = panel.ssJournal.getDataSource().getTableDataItem(row, 7).toString();
            String reservationSumKin = panel.ssJournal.getDataSource().getTableDataItem(row, 8).toString();
            subBySihaKin(allSumKin, denNoCode, checkKinMap);
            subBySihaKin(reservationSumKin, denNoCode, checkJpKinMap);
        }

        // Every slip seen at search time is checked, first in settlement currency and then in
        // payment currency. The first non-zero remainder stops the check.
        for (String strKey : denNoKinMap.keySet()) {
            if (checkKinMap.get(strKey).compareTo(BigDecimal.ZERO) != 0) {
                // The message shows the slip number, the search-time total and the current table
                // total (original minus remainder). For example, a total of 1000 with rows now
                // summing 1100 leaves -100, and the message shows 1000 and 1100.
                super.showMessage(panel, "W00259", new Object[] { strKey, denNoKinMap.get(strKey),
                    denNoKinMap.get(strKey).subtract(checkKinMap.get(strKey)) });
                return false;
            }
            if (checkJpKinMap.get(strKey).compareTo(BigDecimal.ZERO) != 0) {
                super.showMessage(panel, "W00259", new Object[] { strKey, denNoCurKinMap.get(strKey),
                    denNoCurKinMap.get(strKey).subtract(checkJpKinMap.get(strKey)) });
                return false;
            }
        }
        return true;
    }

    /**
     * 仕入先コンポーネントチェック
     *
     * @return true:OK false:NG
     */
    protected boolean setPayeeNotice() {
        try {
            // An empty payee is valid but locks and clears the slip-number field, since slip
            // lookups need a payee.
            String code = panel.ctrlPayee.getValue();
            if (Util.isNullOrEmpty(code)) {
                panel.ctrlPayee.setNoticeValue("");
                panel.ctrlPayee.clearOldText();
                enabledTButtonField(panel.ctrlSlipNumber, false);
                return true;
            }

            List list = getFieldDataList("searchPaymenter", code);
            if (list.isEmpty()) {
                panel.ctrlPayee.setNoticeValue("");
                panel.ctrlPayee.clearOldText();
                enabledTButtonField(panel.ctrlSlipNumber, false);
                super.showMessage(panel, "W00081", new Object[] { "C10309" });
                return false;
            }

            // A matching payee unlocks the slip-number field. Calling enabledTButtonField also
            // clears any slip number typed earlier, and the payee's name comes from column 1 of
            // the first result row.
            enabledTButtonField(panel.ctrlSlipNumber, true);
            panel.ctrlPayee.setNoticeValue((String) ((List) list.get(0)).get(1));

        } catch (TException e) {
            errorHandler(panel.getParentFrame(), e);
            return false;
        }
        return true;
    }

    /**
     * 部門コンポーネントチェック
     *
     * @return true:OK false:NG
     */
    protected boolean setAppropriateDeptNotice() {
        try {
            String code = panel.ctrlAppropriateDepartment.getValue();
            if (Util.isNullOrEmpty(code)) {
                panel.ctrlAppropriateDepartment.setNoticeValue("");
                panel.ctrlAppropriateDepartment.clearOldText();
                return true;
            }

            List list = getFieldDataList("searchApproDep", code);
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
     * 支払先銀行コンポーネントチェック
     *
     * @return true:OK false:NG
     */
    protected boolean setPayeeBankNotice() {
        try {
            String code = panel.ctrlPayeeBank.getValue();
            if (Util.isNullOrEmpty(code)) {
                panel.ctrlPayeeBank.setNoticeValue("");
                panel.ctrlPayeeBank.clearOldText();
                enabledTButtonField(panel.ctrlPaymentMethod, false);
                enabledTButtonField(panel.ctrlBankAccount, false);
                return true;
            }

            // The lookup sends the remembered search payee code, so the bank list depends on the
            // payee of the last search, not on the payee field as it is now.
            List list = getFieldDataList("searchPayeeBank", code);
            boolean isEmpty = list.isEmpty();
            // The payment method and account fields are cleared whether the lookup succeeds or
            // not. They are enabled only on a hit, and defaults from the result are then filled in
            // below.
            enabledTButtonField(panel.ctrlPaymentMethod, !isEmpty);
            enabledTButtonField(panel.ctrlBankAccount, !isEmpty);
            if (isEmpty) {
                panel.ctrlPayeeBank.setNoticeValue("");
                panel.ctrlPayeeBank.clearOldText();
                super.showMessage(panel, "W00081", new Object[] { "C10216" });
                return false;
            }
            // The bank display is built from columns 1 to 4 of the first result row: name, branch,
            // deposit-type word and number, separated by spaces.
            StringBuilder bfieldName = new StringBuilder();
            bfieldName.append((String) ((List) list.get(0)).get(1));
            bfieldName.append(" ").append((String) ((List) list.get(0)).get(2));
            bfieldName.append(" ").append(getWordByDepositType((String) ((List) list.get(0)).get(3)));
            bfieldName.append(" ").append((String) ((List) list.get(0)).get(4));

            // If the bank carries a default payment method (column 5), its code and name (column
            // 6) are put in the method field.
            if (!Util.isNullOrEmpty(((List) list.get(0)).get(5))) {
                panel.ctrlPaymentMethod.setValue((String) ((List) list.get(0)).get(5));
                panel.ctrlPaymentMethod.setNoticeValue((String) ((List) list.get(0)).get(6));
            }
            // If the bank carries a default account (column 7), the account field gets that code
            // and a display built from columns 8 to 11.
            if (!Util.isNullOrEmpty(((List) list.get(0)).get(7))) {
                StringBuilder baName = new StringBuilder();
                baName.append("").append((String) ((List) list.get(0)).get(8));
                baName.append(" ").append((String) ((List) list.get(0)).get(9));
                baName.append(" ").append(getWordByDepositType((String) ((List) list.get(0)).get(10)));
                baName.append(" ").append((String) ((List) list.get(0)).get(11));
                panel.ctrlBankAccount.setValue((String) ((List) list.get(0)).get(7));
                panel.ctrlBankAccount.setNoticeValue(baName.toString());
            }
            // 支払手段の内部コード
            String naiCode = (String) ((List) list.get(0)).get(12);
            // This comes after the method notice is set, because setBtnBankDefault locks and
            // clears the account field when that notice is empty or the internal code from column
            // 12 is one of its listed codes.
            setBtnBankDefault(naiCode);
            panel.ctrlPayeeBank.setNoticeValue(bfieldName.toString());
        } catch (TException e) {
            errorHandler(panel.getParentFrame(), e);
            return false;
        }
        return true;
    }

    /**
     * 支払方法コンポーネントチェック
     *
     * @return true:OK false:NG
     */
    protected boolean setPaymentMethodNotice() {
        try {
            String code = panel.ctrlPaymentMethod.getValue();
            if (Util.isNullOrEmpty(code)) {
                panel.ctrlPaymentMethod.setNoticeValue("");
                panel.ctrlPaymentMethod.clearOldText();
                enabledTButtonField(panel.ctrlBankAccount, false);
                return true;
            }

            // A hit unlocks and clears the account field before setBtnBankDefault decides whether
            // to lock it again.
            List list = getFieldDataList("searchPaymenteMethod", code);
            boolean isEmpty = list.isEmpty();
            enabledTButtonField(panel.ctrlBankAccount, !isEmpty);
            // Unlike the other lookups here, an unknown payment method shows no message. It only
            // clears the field and returns false.
            if (isEmpty) {
                panel.ctrlPaymentMethod.setNoticeValue("");
                panel.ctrlPaymentMethod.clearOldText();
                return false;
            }

            StringBuilder bfieldName = new StringBuilder();
            bfieldName.append((String) ((List) list.get(0)).get(1));
            panel.ctrlPaymentMethod.setNoticeValue(bfieldName.toString());

            // 支払手段の内部コード
            String naiCode = (String) ((List) list.get(0)).get(3);
            // The internal code comes from column 3 of the first result row and decides whether an
            // account may be entered.
            setBtnBankDefault(naiCode);
        } catch (TException e) {
            errorHandler(panel.getParentFrame(), e);
            return false;
        }
        return true;
    }

    /**
     * 口座コンポーネントチェック
     *
     * @return true:OK false:NG
     */
    protected boolean setBankAccountNotice() {
        try {
            String code = panel.ctrlBankAccount.getValue();
            if (Util.isNullOrEmpty(code)) {
                panel.ctrlBankAccount.setNoticeValue("");
                panel.ctrlBankAccount.clearOldText();
                return true;
            }

            List list = getFieldDataList("searchBankAccount", code);
            if (list.isEmpty()) {
                panel.ctrlBankAccount.setNoticeValue("");
                panel.ctrlBankAccount.clearOldText();
                // On an unknown account, the payment method field's stored old text is cleared as
                // well as the account's.
                panel.ctrlPaymentMethod.clearOldText();
                super.showMessage(panel, "W00081", new Object[] { "C01879" });
                return false;
            }

            StringBuilder bfieldName = new StringBuilder();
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
     * ボタン状態設定
     *
     * @param code 支払手段の内部コード
     */
    protected void setBtnBankDefault(String code) {
        // The internal code is remembered for bulk input and for the hidden column 28 that
        // createRowDataByDetails writes.
        payeeMethodInsideCode = code;
        boolean isLockBankbtn = Util.isNullOrEmpty(panel.ctrlPaymentMethod.getNoticeValue());
        // The account field is locked when no payment method name is shown, or when the internal
        // code is "11", "16", "17" or "99".
        isLockBankbtn |= ("11".equals(code) || "16".equals(code) || "17".equals(code) || "99".equals(code));
        if (isLockBankbtn) {
            panel.ctrlBankAccount.setValue("");
            panel.ctrlBankAccount.setNoticeValue("");
        }
        // A locked account field is also emptied, so isUpdateDetails skips it and checkSettleRow
        // does not require it.
        panel.ctrlBankAccount.getButton().setEnabled(!isLockBankbtn);
        panel.ctrlBankAccount.getField().setEditable(!isLockBankbtn);
    }

    /**
     * リストデータを取得
     *
     * @param buttonName ボタン名
     * @param code コード
     * @return List リストデータ
     * @throws TException
     */
    protected List getFieldDataList(String buttonName, String code) throws TException {
        try {
            // The lookup type is sent as FLAG together with the company, the remembered search
            // payee and the typed code.
            addSendValues("FLAG", buttonName);
            addSendValues("KaiCode", getLoginUserCompanyCode());
            // searchPayeeCode stays null until the first search runs.
            addSendValues("triCode", searchPayeeCode);
            addSendValues("Code", code);

            if (!request(SEARCH_SERVLET)) {
                throw new TException(getErrorMessage());
            }
            // Rows come back as lists of columns. Callers read column 1 onward from the first row
            // only.
            return getResultList();

        } catch (IOException ex) {
            throw new TException(ex);
        }
    }

    /**
     * コンポーネントの制御
     *
     * @param field TButtonField
     * @param enabled コンポーネント有効設定
     */
    protected void enabledTButtonField(TButtonField field, boolean enabled) {
        // The field is cleared in every case, so enabling it also wipes any previous value.
        // Callers that set defaults must do so after this call.
        field.setValue("");
        field.setNoticeValue("");
        field.setEnabled(enabled);
        field.setEditable(enabled);
    }

    /**
     * 汎用検索POPUP
     *
     * @param bfield コンポーネント
     */
    protected void showSearchDialog(TButtonField bfield) {
        try {
            String buttonName = bfield.getName();
            // The kind is chosen from the control's name. A name outside the five constants leaves
            // kind at -1, and setSearchDialogParam then returns an empty map.
            int kind = -1;
            if (CTRL_PAYEE.equals(buttonName)) {
                // 仕入先
                kind = 3;
            } else if (CTRL_APPROPRIATEDEPARTMENT.equals(buttonName)) {
                // 計上部門
                kind = 4;
            } else if (CTRL_PAYEEBANK.equals(buttonName)) {
                // 支払先銀行
                kind = 10;
            } else if (CTRL_PAYMENTMETHOD.equals(buttonName)) {
                // 支払方法
                kind = 5;
            } else if (CTRL_BANKACCOUNT.equals(buttonName)) {
                // 口座
                kind = 11;
            }

            // Kinds 4 and 5 open the dialog with display type 3, the same as kind 3. showDialog
            // later uses display type 3 to show only one name part.
            int displayKbn = kind;
            if (kind == 4 || kind == 5) {
                displayKbn = 3;
            }

            // 汎用検索タイトル
            Map<String, String> initParam = setSearchDialogParam(kind);
            // The dialog's server name is the control name, which is the same string the lookup
            // FLAG values are built around.
            REFDialogCtrl searchdialog = new REFDialogCtrl(panel.getParentFrame(), displayKbn, initParam);
            searchdialog.setStartCode("");
            searchdialog.setEndCode("");
            searchdialog.setServerName(buttonName);
            // 支払先銀行
            if (CTRL_PAYEEBANK.equals(buttonName)) {
                // Only the payee bank dialog is limited to the payee of the last search.
                Map<String, String> otherParam = new HashMap<String, String>();
                otherParam.put("triCode", searchPayeeCode);
                searchdialog.setParamMap(otherParam);
            }

            // If the field already holds a code, the dialog opens already searched on it.
            if (!Util.isNullOrEmpty(bfield.getValue())) {
                // コードを設定
                searchdialog.setCode(String.valueOf(bfield.getValue()));
                searchdialog.searchData(false);
            }
            searchdialog.show(true);

            // The dialog is modal here, so its result is read only after it closes.
            showDialog(searchdialog, bfield, displayKbn);
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 汎用検索タイトル
     * @param kind コード区分
     * @return Map 画面設定項目
     */
    protected Map<String, String> setSearchDialogParam(int kind) {
        // Each entry is either a word id or text already resolved through getWord. For kind 11 the
        // title is the bare id "C02519", not a resolved word.
        Map<String, String> param = new HashMap<String, String>();
        switch (kind) {
            case 10:
                // 支払先銀行
                param.put("top", (getWord("C10216") + getWord("C02406")));
                param.put("code", "C00788");
                param.put("nameS", "C02656");
                param.put("nameK", "C00794");
                break;
            case 5:
                // 支払方法
                param.put("top", (getWord("C00233") + getWord("C02406")));
                param.put("code", "C00864");
                param.put("nameS", "C02657");
                param.put("nameK", "C00866");
                break;
            case 11:
                // 口座
                param.put("top", ("C02519"));
                param.put("code", "C01879");
                param.put("nameS", "C02656");
                param.put("nameK", "C00794");
                break;
            case 4:
                // 計上部門
                param.put("top", (getWord("C00863") + getWord("C02406")));
                param.put("code", "C00571");
                param.put("nameS", (getWord("C00863") + getWord("C00548")));
                param.put("nameK", "C02560");
                break;
            case 3:
                // 仕入先
                param.put("top", (getWord("C01690") + getWord("C02406")));
                param.put("code", "C10309");
                param.put("nameS", "C02534");
                param.put("nameK", "C02535");
                break;
        }
        return param;
    }

    /**
     * ダイアログの返信設定
     * @param searchdialog ダイアログ
     * @param bfield コンポーネント
     * @param displayKbn コード区分設定
     */
    protected void showDialog(REFDialogCtrl searchdialog, TButtonField bfield, int displayKbn) {
        // Cancelling the dialog changes nothing, not even focus.
        if (searchdialog.isSettle()) {
            String[] info = searchdialog.getCurrencyInfo();
            String name = bfield.getName();
            // Payee bank: info[0] is the code and info[1] and info[2] form the notice. Method and
            // account are cleared and unlocked, then filled from info[3] and info[4] and from
            // info[5] to info[7] when present.
            if (CTRL_PAYEEBANK.equals(name)) {
                // 支払先銀行
                bfield.setValue(info[0]);
                bfield.setNoticeValue(info[1] + " " + info[2]);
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

                // The bank's internal code in info[8] decides whether the account field stays
                // open, as in setPayeeBankNotice.
                setBtnBankDefault(info[8]);
            } else if (CTRL_PAYMENTMETHOD.equals(name)) {
                // 支払方法
                bfield.setValue(info[0]);
                bfield.setNoticeValue(info[1]);
                enabledTButtonField(panel.ctrlBankAccount, true);
                //支払手段の内部コード
                setBtnBankDefault(info[3]);
            } else {
                bfield.setValue(info[0]);
                bfield.setNoticeValue(info[1]);
                // Controls opened with display type 3 (payee, department, payment method) show one
                // name part. The account dialog (type 11) shows two.
                if (displayKbn != 3) {
                    bfield.setNoticeValue(info[1] + " " + info[2]);
                }
            }

            // As in setPayeeNotice, the slip-number field opens only when the chosen payee has a
            // name. Either way, its old value is cleared.
            if (CTRL_PAYEE.equals(bfield.getName())) {
                boolean isEdit = !Util.isNullOrEmpty(bfield.getNoticeValue());
                enabledTButtonField(panel.ctrlSlipNumber, isEdit);
            }
            bfield.getField().requestFocus();
        }
    }

    /**
     * 伝票番号のチェック
     *
     * @return true:OK false:NG
     */
    protected boolean setSlipNumber() {
        try {
            // An empty slip number is valid and only clears the notice.
            String code = panel.ctrlSlipNumber.getValue();
            if (Util.isNullOrEmpty(code)) {
                panel.ctrlSlipNumber.setNoticeValue("");
                return true;
            }

            // The slip is checked against the payee field as it is now, not against the remembered
            // search payee.
            addSendValues("flag", "slipNumByCondition");
            addSendValues("kaiCode", getLoginUserCompanyCode());
            addSendValues("triCode", Util.avoidNull(panel.ctrlPayee.getValue()));
            addSendValues("denNo", Util.avoidNull(panel.ctrlSlipNumber.getValue()));
            addSendValues("zanTek", "");
            addSendValues("zanCurCode", "");

            if (!request(TRAGET_SERVLET)) {
                errorHandler(panel.getParentFrame());
                panel.ctrlSlipNumber.requestTextFocus();
                return false;

            }
            List list = super.getResultList();
            // An unknown slip shows warning W00158 and selects the text so that it can be retyped.
            if (list.isEmpty()) {
                super.showMessage(panel, "W00158", new Object[] { "C00605" });
                panel.ctrlSlipNumber.getField().selectAll();
                panel.ctrlSlipNumber.getField().requestFocus();
                return false;
            }
            panel.ctrlSlipNumber.setNoticeValue((String) ((List) list.get(0)).get(1));
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
            return false;
        }
        return true;
    }

    /**
     * 伝票番号検索ダイアログ
     */
    protected void showSlipNumberDialog() {
        try {
            // The slip dialog is filtered by the current payee and department fields. A typed slip
            // number triggers an initial search.
            AP0080SlipSearchDialogCtrl dialogCtrl = new AP0080SlipSearchDialogCtrl(panel.getParentFrame(), "C00391");
            String triCode = Util.avoidNull(panel.ctrlPayee.getValue());
            String depCode = Util.avoidNull(panel.ctrlAppropriateDepartment.getValue());
            dialogCtrl.setTriCode(triCode);
            dialogCtrl.setDepCode(depCode);
            // The typed number pre-fills the dialog and is searched before the dialog is shown.
            if (!Util.isNullOrEmpty(panel.ctrlSlipNumber.getValue())) {
                // コードを設定
                dialogCtrl.setCode(String.valueOf(panel.ctrlSlipNumber.getValue()));
                dialogCtrl.getSlipNum(false);
            }
            dialogCtrl.show(true);
            if (dialogCtrl.isSettle()) {
                panel.ctrlSlipNumber.setValue(dialogCtrl.getData());
            }
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 預金種目の名称を取得
     *
     * @param kbn 預金種目
     * @return 預金種目の名称
     */
    protected String getWordByDepositType(String kbn) {
        // Deposit-type codes "1" to "4" each map to a word id.
        if ("1".equals(kbn)) {
            return getWord("C00463");
        } else if ("2".equals(kbn)) {
            return getWord("C00397");
        } else if ("3".equals(kbn)) {
            return getWord("C00045");
        } else if ("4".equals(kbn)) {
            return getWord("C00368");
        }

        // Any other code, including null, gives an empty word, so the space-joined displays still
        // show the other parts.
        return "";
    }

    /**
     * 明細データ設定
     *
     * @param nomRow 行
     */
    protected void setObviousData(int nomRow) {
        try {
            // The detail fields are filled from one row of the table. The settlement-amount format
            // is switched to the row's digit count (column 18) before the amounts are set, so they
            // show with the row's precision.
            TableDataModel model = panel.ssJournal.getDataSource();
            // 金額小数点桁数の設定
            setForeignTextFormat((Integer) (model.getTableDataItem(nomRow, 18)));
            // 支払日
            panel.dtDetailPaymentDate.setValue(DateUtil.toYMDDate((String) model.getTableDataItem(nomRow, 2)));
            // 請求書番号
            panel.ctrlDetailInvoiceNumber.setValue((String) model.getTableDataItem(nomRow, 3));
            // 支払先銀行
            panel.ctrlPayeeBank.setNoticeValue((String) model.getTableDataItem(nomRow, 9));
            // 支払先銀行コード
            panel.ctrlPayeeBank.setValue((String) model.getTableDataItem(nomRow, 15));
            // 支払方法
            panel.ctrlPaymentMethod.setNoticeValue((String) model.getTableDataItem(nomRow, 4));
            // 支払方法コード
            panel.ctrlPaymentMethod.setValue((String) model.getTableDataItem(nomRow, 16));
            // 振込口座
            panel.ctrlBankAccount.setValue((String) model.getTableDataItem(nomRow, 17));
            // 仕入先別口座
            panel.ctrlBankAccount.setNoticeValue((String) model.getTableDataItem(nomRow, 5));
            // 通貨
            panel.ctrlCurrency.setValue(Util.avoidNull(model.getTableDataItem(nomRow, 6)));
            // 決済通貨金額
            panel.numPaymentMoney.setValue(Util.avoidNull(model.getTableDataItem(nomRow, 7)).replaceAll(",", ""));
            // 支払通貨金額
            panel.numCurrencyPaymentMoney.setValue(Util.avoidNull(model.getTableDataItem(nomRow, 8)).replaceAll(",", ""));
            // 伝票日付
            panel.dtSlipDate.setValue(DateUtil.toYMDDate((String) model.getTableDataItem(nomRow, 10)));
            // 伝票番号
            panel.ctrlDetailSlipNumber.setValue((String) model.getTableDataItem(nomRow, 11));
            // レート
            panel.numRate.setValue(Util.avoidNull(model.getTableDataItem(nomRow, 29)));
            // 支払区分
            if ("00".equals(model.getTableDataItem(nomRow, 30))) {
                // Payment-kind code "00" selects the tax-inclusive radio, and any other code
                // selects tax-exclusive. This matches the labels chosen for column 13.
                panel.rdoTaxInclusive.setSelected(true);
            } else {
                panel.rdoTaxExclusive.setSelected(true);
            }
            // 計上部門
            panel.ctrlDetailAppropriateDepartment.setValue((String) model.getTableDataItem(nomRow, 26));
            // 買掛金科目
            panel.ctrlAccountsPayableItem.setValue((String) model.getTableDataItem(nomRow, 23));
            // 内訳科目
            panel.txtBreakDownItem.setValue(model.getTableDataItem(nomRow, 25));
            // 補助科目
            panel.txtSubItem.setValue(model.getTableDataItem(nomRow, 24));
        } catch (ParseException e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 決済通貨金額を使って、他通貨を計算
     *
     * @return true:OK false:NG
     */
    protected boolean convertToForeignCurrency() {
        try {
            // An empty settlement amount resets both amounts to zero without asking the server.
            String text = panel.numPaymentMoney.getValue();
            if (Util.isNullOrEmpty(text)) {
                // 決済金額
                panel.numPaymentMoney.getField().setNumber(0);
                // 邦貨金額
                panel.numCurrencyPaymentMoney.setNumber(0);
                return true;
            }
            String inputAmount = Util.avoidNull(panel.numPaymentMoney.getValue());
            if (Util.isNullOrEmpty(inputAmount)) {
                return true;
            }

            // The converted amount is computed by the server from the typed amount, the row's rate
            // and its currency.
            addSendValues("flag", "cur");
            addSendValues("kaiCode", getLoginUserCompanyCode());
            // 決済金額
            addSendValues("inputAmount", inputAmount);
            // レート
            String rate = Util.avoidNull(panel.numRate.getValue());
            addSendValues("rate", rate);
            // 通貨
            String amountCur = Util.avoidNull(panel.ctrlCurrency.getValue());
            addSendValues("amountCur", amountCur);

            if (!request(TRAGET_SERVLET)) {
                errorHandler(panel.getParentFrame());
                return false;
            }
            Map<String, String> map = super.getResult();
            // 邦貨金額
            BigDecimal japaneseCurrency = new BigDecimal(map.get("japaneseCurrency"));

            // Only the payment-currency field is updated. The table row keeps its old values until
            // a copy or insert writes the detail back.
            panel.numCurrencyPaymentMoney.setValue(String.valueOf(japaneseCurrency));
            return true;
        } catch (IOException e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
            return false;
        }
    }

    /**
     * 複写ボタンによる処理
     */
    protected void copyRow() {
        try {
            // 明細が正常作成ができるかどうかの判断
            if (!checkSettleRow()) {
                return;
            }
            // 日付のチェック
            if (!checkDate()) {
                return;
            }
            // The row is captured before setDataList resets nowRow to NOT_SELECT_NUM.
            int nomRow = panel.nowRow;
            // The copy is inserted directly after the source row, so selecting nomRow + 1 shows
            // the new copy.
            setDataList(copyRowData("copy", nomRow));
            setDetailData(nomRow + 1);
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "W00007", new Object[] { "C01745" });
        }
    }

    /**
     * 決済対象の削除
     */
    protected void deleteRow() {
        try {
            // 削除してよろしいですか？
            if (!showConfirmMessage(panel.getParentFrame(), "Q00007")) {
                return;
            }

            // The new row list is built before the detail is cleared, because copyRowData reads
            // the current table and checkboxes.
            Vector list = copyRowData("del", panel.nowRow);
            // The detail area is cleared before the table is swapped, so no detail refers to the
            // deleted row.
            setDetailData(NOT_SELECT_NUM);
            setDataList(list);
            // After a delete the first row is selected, or the detail area is cleared when no rows
            // are left.
            setDetailData(list.isEmpty() ? NOT_SELECT_NUM : 0);

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "W00007", new Object[] { "C01071" });
        }
    }

    /**
     * 決済対象行挿入の処理
     */
    protected void settleRow() {
        try {
            // 1.明細が正常作成ができるかどうかの判断
            if (!checkSettleRow()) {
                return;
            }
            // 2.日付のチェック
            if (!checkDate()) {
                return;
            }
            // 基準行
            int nomRow = panel.nowRow;
            // 複写データを作成
            setDataList(copyRowData("settle", nomRow));
            // 選択行を再表示
            setDetailData(nomRow);
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "W00007", new Object[] { "C01746" });
        }
    }

    /**
     * 複写データ
     * @param kubun 複写 ：copy 削除 ：del 決済対象行挿入：settle
     * @param rowNum 基準行
     * @return データ
     */
    protected Vector<Vector> copyRowData(String kubun, int rowNum) {
        // The whole row list is rebuilt from the current table. "copy" adds a row after rowNum,
        // "del" leaves rowNum out, and "settle" replaces rowNum with the detail fields. Any other
        // value copies the list unchanged.
        Vector<Vector> cells = new Vector();
        int rows = panel.ssJournal.getDataSource().getNumRows();
        int columns = panel.ssJournal.getDataSource().getNumColumns();
        for (int row = 0; row < rows; row++) {
            Vector<Object> colum = new Vector<Object>();
            // For "settle" only the base row takes the else branch. Every row in the other modes,
            // and every other row in "settle", is first copied column by column.
            if (!"settle".equals(kubun) || row != rowNum) {
                // 選択
                TCheckBox chbSel = (TCheckBox) panel.ssJournal.getComponent(row, 0);
                boolean isSelCheck = (chbSel != null) ? chbSel.isSelected() : false;
                colum.add(0, isSelCheck);
                // 留保
                TCheckBox chbInc = (TCheckBox) panel.ssJournal.getComponent(row, 1);
                boolean isIncCheck = (chbInc != null) ? chbInc.isSelected() : false;
                colum.add(isIncCheck);

                for (int column = 2; column < columns; column++) {
                    colum.add(panel.ssJournal.getDataSource().getTableDataItem(row, column));
                }

                // A copy keeps the original row and adds a new one built from the detail fields.
                // For example, rows [A, B, C] with rowNum 1 become [A, B, B', C].
                if ("copy".equals(kubun) && row == rowNum) {
                    cells.add(colum);
                    cells.add(createRowDataByDetails(row, true));
                } else if ("del".equals(kubun) && row == rowNum) {
                    // 削除行は追加しない
                } else {
                    cells.add(colum);
                }
            } else {
                // 明細データの状態を行データと作成する
                cells.add(createRowDataByDetails(row, false));

            }

        }
        return cells;
    }

    /**
     * 明細データの状態を行データと作成する
     *
     * @param row 行
     * @param isCopy true:複写の場合 false:複写以外
     * @return Vector 行データ
     */
    @SuppressWarnings("unchecked")
    protected Vector<Object> createRowDataByDetails(int row, boolean isCopy) {
        // The row is built from the detail fields, with the checkbox states and hidden columns
        // taken from the base row.
        TableDataModel ds = panel.ssJournal.getDataSource();
        Vector<Object> colum = new Vector();

        // 選択
        TCheckBox chbSel = (TCheckBox) panel.ssJournal.getComponent(row, 0);
        boolean isSelCheck = (chbSel != null) ? chbSel.isSelected() : false;
        colum.add(0, isSelCheck);

        // 留保
        TCheckBox chbInc = (TCheckBox) panel.ssJournal.getComponent(row, 1);
        boolean isIncCheck = (chbInc != null) ? chbInc.isSelected() : false;
        colum.add(1, isIncCheck);

        // 支払日
        colum.add(2, DateUtil.toYMDString(panel.dtDetailPaymentDate.getValue()));

        // 請求書番号
        colum.add(3, panel.ctrlDetailInvoiceNumber.getValue());

        // 支払方法
        colum.add(4, panel.ctrlPaymentMethod.getNoticeValue());

        // 仕入れ先別口座
        colum.add(5, panel.ctrlBankAccount.getNoticeValue());

        // 通貨
        colum.add(6, panel.ctrlCurrency.getValue());

        // 決済通貨金額
        colum.add(7, NumberFormatUtil.formatNumber(panel.numPaymentMoney.getValue(), ds.getTableDataItem(row, 18)));

        // 支払通貨金額
        colum.add(8,
                NumberFormatUtil.formatNumber(panel.numCurrencyPaymentMoney.getPlainText(), ds.getTableDataItem(row, 19)));

        // 支払先銀行
        colum.add(9, panel.ctrlPayeeBank.getNoticeValue());

        // 伝票日付
        colum.add(10, DateUtil.toYMDString(panel.dtSlipDate.getValue()));

        // 伝票番号
        colum.add(11, panel.ctrlDetailSlipNumber.getValue());

        // 摘要
        colum.add(12, ds.getTableDataItem(row, 12));

        // 支払区分
        colum.add(13, panel.rdoTaxInclusive.isSelected() ? temporaryLabel : ontimeLabel);

        // *****************************************************
        // 隠し項目start
        // *****************************************************
        // 行番号
        colum.add(14, isCopy ? -1 : ds.getTableDataItem(row, 14));

        // 取引先コード
        colum.add(15, panel.ctrlPayeeBank.getValue());

        // 支払方法コード
        colum.add(16, panel.ctrlPaymentMethod.getValue());

        // 変更前口座
        colum.add(17, panel.ctrlBankAccount.getValue());

        // 決済通貨金額の桁数
        // 支払金額の桁数
        // 科目名略称
        // 補助科目名略称
        // 内訳科目名略称
        // 伝票部門略称
        // 保留区分
        for (int i = 18; i <= 32; i++) {
            // Columns 18 to 32 start as copies of the base row. The entries set below then
            // overwrite update date, internal code, payment-kind code and input date.
            colum.add(i, ds.getTableDataItem(row, i));
        }

        // 更新日付
        colum.set(21, isCopy ? null : ds.getTableDataItem(row, 21));

        // 変更前支払手段(社内コード)
        colum.set(28, payeeMethodInsideCode);

        // 支払区分コード
        colum.set(30, (panel.rdoTaxInclusive.isSelected() ? "00" : "10"));

        // 入力日付
        colum.set(31, isCopy ? null : ds.getTableDataItem(row, 31));
        // *****************************************************
        // 隠し項目end
        // *****************************************************
        return colum;
    }

    /**
     * 日付チェック
     *
     * @return true:OK false:NG
     */
    protected boolean checkDate() {
        try {
            // The radio passed in is the tax-exclusive one, so a selected exclusive radio sends
            // payment kind "10", otherwise "00".
            return checkDate(panel.dtDetailPaymentDate, panel.rdoTaxExclusive);
        } catch (TException ex) {
            errorHandler(panel.getParentFrame(), ex);
            return false;
        }
    }

    /**
     * 支払日のチェック
     *
     * @param paymentDate 支払日コンポーネント
     * @param payeeDateType 支払日種類コンポーネント
     * @return true:OK false:NG
     * @throws TException
     */
    @SuppressWarnings("unchecked")
    protected boolean checkDate(TLabelPopupCalendar paymentDate, TRadioButton payeeDateType) throws TException {
        // An empty payment date passes this check and is left to checkSettleRow, which callers run
        // first.
        try {
            // 支払日がなければ日付のチェックはしない(未入力は呼び出し側の入力チェックが W00034 で知らせる)
            if (Util.isNullOrEmpty(paymentDate.getValue())) {
                return true;
            }
            // 支払日が伝票日付以後かのチェック
            if (paymentDate.getValue().compareTo(panel.dtSlipDate.getValue()) < 0) {
                //I00046　支払日は伝票日付より前にはできません。
                showMessage(panel, "I00046");
                return false;
            }

            // After the local date-order check, the server decides whether the payment date is
            // allowed for the chosen payment kind.
            addSendValues("flag", "checkDate");
            addSendValues("kaiCode", getLoginUserCompanyCode());

            // 支払日
            addSendValues("sihaDate", DateUtil.toYMDString(paymentDate.getValue()));
            // 支払区分
            addSendValues("sihaKbn", payeeDateType.isSelected() ? "10" : "00");

            if (!request(TRAGET_SERVLET)) {
                errorHandler(panel.getParentFrame());
                return false;
            }

            boolean result = true;
            String word = "";
            // Reply "00" or "10" builds the message from the matching payment-kind word plus the
            // payment-date word. Reply "20" passes the id "W00241" as the message argument. Any
            // other reply, including none, passes.
            Map map = super.getResult();

            // サーブレットのチェック結果
            if ("00".equals(map.get("message"))) {
                word = getWord("C00555") + getWord("C01098");
                result = false;
            } else if ("10".equals(map.get("message"))) {
                word = getWord("C00380") + getWord("C01098");
                result = false;
            } else if ("20".equals(map.get("message"))) {
                word = "W00241";
                result = false;
            }
            if (!result) {
                showMessage(panel, "W00238", new Object[] { word });
            }
            return result;
        } catch (IOException ex) {
            throw new TException(ex);
        }
    }

    /**
     * 明細データの状態を判断して、許可ですか
     *
     * @return true:OK false:NG
     */
    protected boolean checkSettleRow() {
        // 支払先銀行
        if (Util.isNullOrEmpty(panel.ctrlPayeeBank.getValue())) {
            // Checks run in screen order and stop at the first failure, moving focus to that
            // field. The account is required only while its button is enabled, that is, when
            // setBtnBankDefault has not locked it.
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
        // 口座
        if (panel.ctrlBankAccount.getButton().isEnabled() && Util.isNullOrEmpty(panel.ctrlBankAccount.getValue())) {
            super.showMessage(panel, "I00002", new Object[] { "C00857" });
            panel.ctrlBankAccount.requestTextFocus();
            return false;
        }
        // 支払通貨金額
        if (Util.isNullOrEmpty(panel.numCurrencyPaymentMoney.getValue())) {
            super.showMessage(panel, "I00002", new Object[] { "C00229" });
            panel.numCurrencyPaymentMoney.requestFocus();
            return false;
        }

        BigDecimal japaneseMoney = panel.numCurrencyPaymentMoney.getBigDecimal();
        // Zero is rejected with the same message as an empty amount. Non-zero amounts must lie
        // between -9999999999999 and 9999999999999 inclusive.
        if (BigDecimal.ZERO.compareTo(japaneseMoney) == 0) {
            super.showMessage(panel, "I00002", new Object[] { "C00229" });
            panel.numCurrencyPaymentMoney.requestFocus();
            return false;
        }
        // 金額の範囲チェック
        if (!(japaneseMoney.compareTo(new BigDecimal("-9999999999999")) >= 0
                && japaneseMoney.compareTo(new BigDecimal("9999999999999")) <= 0)) {
            super.showMessage(panel, "W00065", new Object[] { "-9999999999999", "9999999999999" });
            panel.numCurrencyPaymentMoney.requestFocus();
            return false;
        }
        // 支払日
        if (Util.isNullOrEmpty(panel.dtDetailPaymentDate.getValue())) {
            super.showMessage(panel, "I00002", new Object[] { "C01098" });
            panel.dtDetailPaymentDate.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * 未払集計金額を設定
     *
     * @param row 行
     */
    protected void setInvoiceAmount(int row) {
        // 伝票番号
        String denNo = (String) panel.ssJournal.getDataSource().getTableDataItem(row, 11);
        // The slip number from column 11 selects the totals fetched by makeInvoiceAccountMap at
        // search time. Copied and inserted rows keep a slip number taken from the detail field.
        Map<String, BigDecimal> map = accountMap.get(denNo);

        // 請求書金額
        panel.numInvoiceAmount.getField().setNumber(map.get("InvoiceAmount"));
        // 請求書通貨金額
        panel.numCurrencyInvoiceAmount.setNumber(map.get("CurrencyInvoiceAmount"));

        // 支払完了額
        panel.numPaymentFinishAmount.getField().setNumber(map.get("FinishAmount"));
        // 支払完了通貨額
        panel.numCurrencyPaymentFinishAmount.setNumber(map.get("CurrencyFinishAmount"));

        // 未払集計累計額
        panel.numAccruedAmount.getField().setNumber(map.get("AccruedAmount"));
        // 未払集計累計通貨額
        panel.numCurrencyAccruedAmount.setNumber(map.get("CurrencyAccruedAmount"));
    }

    /**
     * 予約支払の金額
     */
    protected void reservationCurData() {
        // All rows are summed from column 8. Rows with a ticked hold checkbox are summed
        // separately. For example, 1,000 and 500 with the 500 row ticked give total 1500, held 500
        // and payment 1000.
        BigDecimal allSumKin = BigDecimal.ZERO;
        BigDecimal reservationSumKin = BigDecimal.ZERO;
        TableDataModel ds = panel.ssJournal.getDataSource();
        for (int i = 0; i < ds.getNumRows(); i++) {
            allSumKin = allSumKin.add(new BigDecimal(((String) ds.getTableDataItem(i, 8)).replace(",", "")));
            TCheckBox chb = (TCheckBox) panel.ssJournal.getComponent(i, 1);
            boolean isCheck = (chb != null) ? chb.isSelected() : false;
            if (isCheck) {
                BigDecimal dec = new BigDecimal(((String) ds.getTableDataItem(i, 8)).replace(",", ""));
                reservationSumKin = reservationSumKin.add(dec);
            }
        }
        // 支払合計金額
        panel.numTotalAmount.setNumberValue(allSumKin);
        // 予約支払金額
        panel.numInclusiveReservationAmount.setNumberValue(reservationSumKin);
        // 支払予定
        panel.numPaymentAmount.setNumberValue(allSumKin.subtract(reservationSumKin));
    }

    /**
     * 支払通貨選択する金額
     */
    protected void reservationData() {
        // 通貨コードの取得
        List<String> curList = new LinkedList<String>();
        // The currency list keeps first-appearance order, while the amount and digit maps are
        // keyed by currency code.
        Map<String, Integer> digitMap = new TreeMap<String, Integer>();
        Map<String, BigDecimal> sumKinMap = new TreeMap<String, BigDecimal>();
        Map<String, BigDecimal> sumSelectKinMap = new TreeMap<String, BigDecimal>();
        TableDataModel ds = panel.ssJournal.getDataSource();
        // Each row adds its column 7 amount to its currency's total. Ticked rows (column 0) also
        // add it to that currency's selected total.
        for (int i = 0; i < ds.getNumRows(); i++) {
            String curCode = (String) ds.getTableDataItem(i, 6);
            if (!curList.contains(curCode)) {
                curList.add(curCode);
            }

            // 通貨別総額発生額
            String allSumKin = (String) ds.getTableDataItem(i, 7);
            addBySihaKin(sumKinMap, curCode, allSumKin);

            // 通貨別総額発生額（選択）
            TCheckBox chb = (TCheckBox) panel.ssJournal.getComponent(i, 0);
            boolean isCheck = (chb != null) ? chb.isSelected() : false;
            if (isCheck) {
                String selectSumKin = (String) ds.getTableDataItem(i, 7);
                addBySihaKin(sumSelectKinMap, curCode, selectSumKin);
            }

            // A currency's digit count is taken from the first row that has that currency.
            if (!digitMap.containsKey(curCode)) {
                // 桁数
                digitMap.put(curCode, (Integer) ds.getTableDataItem(i, 18));
            }
        }

        // 支払合計金額と通貨
        for (int i = 0; i < 3; i++) {
            // Only three currency slots exist. A fourth or later currency in the table is counted
            // in the maps but not shown.
            TLabelField currency;
            TNumericField total;
            TNumericField inclusive;
            switch(i) {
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
            // Slots beyond the number of currencies found are blanked. For example, with one
            // currency, slots 2 and 3 are empty.
            if (i > curList.size() -1) {
                currency.setValue("");
                total.setText("");
                inclusive.setText("");
            } else {
                // 桁数
                String curCode = curList.get(i);
                int digit = digitMap.get(curCode);
                String format = NumberFormatUtil.makeNumberFormat(digit);
                total.setNumericFormat(format);
                inclusive.setNumericFormat(format);
                currency.setValue(curCode);
                BigDecimal amount = sumKinMap.get(curCode);
                // A currency with no ticked rows has no selected total, so the slot shows zero.
                if (Util.isNullOrEmpty(amount)) {
                    amount = BigDecimal.ZERO;
                }
                total.setNumber(amount);
                BigDecimal inclus = sumSelectKinMap.get(curCode);
                if (Util.isNullOrEmpty(inclus)) {
                    inclus = BigDecimal.ZERO;
                }
                inclusive.setNumber(inclus);
            }
        }
    }

    /**
     * 支払い発生金額の計算
     *
     * @param map 連想配列
     * @param strdenNo キー
     * @param sumKin 支払い発生金額
     */
    protected void addBySihaKin(Map<String, BigDecimal> map, String strdenNo, String sumKin) {
        // Commas are removed before parsing, so formatted table strings can be summed directly. A
        // missing key starts at the parsed value.
        BigDecimal decSumKin = new BigDecimal(sumKin.replace(",", ""));
        if (map.get(strdenNo) == null) {
            map.put(strdenNo, decSumKin);
        } else {
            map.put(strdenNo, map.get(strdenNo).add(decSumKin));
        }
    }

    /**
     * 支払い発生金額の再計算
     *
     * @param sumKin 支払い発生金額
     * @param strdenNo 伝票番号
     * @param map 連想配列
     */
    protected void subBySihaKin(String sumKin, String strdenNo, Map<String, BigDecimal> map) {
        // The key must already be in the map, which holds for slip numbers captured at search
        // time.
        BigDecimal decSumKin = new BigDecimal(sumKin.replace(",", ""));
        map.put(strdenNo, map.get(strdenNo).subtract(decSumKin));
    }

    /**
     * 明細データ全てを設定
     *
     * @param row 行 NOT_SELECT_NUM:明細をクリア
     */
    protected void setDetailData(int row) {
        // 行選択
        panel.ssJournal.setRowSelection(row, row);
        // nowRow is updated here, and the rest of the class reads it as the selected row.
        // NOT_SELECT_NUM means no row.
        panel.ssJournal.setCurrentCell(row, 0);
        panel.nowRow = row;
        if (row != NOT_SELECT_NUM) {
            // 明細データ設定
            setObviousData(row);

            // 未払集計累計額
            setInvoiceAmount(row);

            // 予約支払情報
            reservationCurData();

            // 支払通貨選択する金額
            reservationData();

            // レート
            String strRate = (String) panel.ssJournal.getDataSource().getTableDataItem(row, 29);
            // カンマ削除
            strRate = strRate.replace(",", "");
            // The rate in column 29 is stored formatted with four decimals, so commas are removed
            // before parsing. Editing the payment-currency amount is allowed only when the rate is
            // not exactly 1, for example not for "1.0000".
            enableInputFields(true, 1.0d != Double.parseDouble(strRate));
            setBtnDefault(true);
            // This runs after enableInputFields, so the row's internal code can lock the account
            // field that was just enabled.
            String naiCode = (String) panel.ssJournal.getDataSource().getTableDataItem(row, 28);
            setBtnBankDefault(naiCode);
        } else {
            clearDetails();
            setBtnDefault(false);
        }
    }

    /**
     * 指定行になれるかどうかの判断
     *
     * @param nowRow 指定行
     * @return true:OK false:NG
     */
    protected boolean canChangeSelectSpread(int nowRow) {
        // Negative rows (including NOT_SELECT_NUM) and unchanged rows need no confirmation.
        // Otherwise the user is asked whether to discard the edits.
        if (nowRow < 0 || !isUpdateDetails(nowRow)) {
            return true;
        }
        // 編集中の明細を破棄して選択を変更するかの確認
        return showConfirmMessage(panel.getParentFrame(), "Q00024");
    }

    /**
     * データ更新判断
     *
     * @param nomRow 行
     * @return true:変更した false:変更してない
     */
    protected boolean isUpdateDetails(int nomRow) {
        // Each detail field is compared with its source column, and the first difference counts as
        // an edit.
        TableDataModel model = panel.ssJournal.getDataSource();

        // 支払先銀行
        String payeeBank = Util.avoidNull(panel.ctrlPayeeBank.getValue());
        if (!Util.avoidNull(model.getTableDataItem(nomRow, 15)).equals(payeeBank)) {
            return true;
        }
        // 支払方法
        String paymentMethod = Util.avoidNull(panel.ctrlPaymentMethod.getValue());
        if (!Util.avoidNull(model.getTableDataItem(nomRow, 16)).equals(paymentMethod)) {
            return true;
        }
        // 振込口座
        String bankAc = Util.avoidNull(panel.ctrlBankAccount.getValue());
        // The account is compared only while its field is editable, because a locked account field
        // is emptied by setBtnBankDefault.
        if (panel.ctrlBankAccount.isEditable() && !Util.avoidNull(model.getTableDataItem(nomRow, 17)).equals(bankAc)) {
            return true;
        }
        // 決済通貨金額
        BigDecimal paymentMoney = panel.numPaymentMoney.getField().getBigDecimal();
        // Amounts are compared numerically after commas are removed, so "1,000" in the table
        // equals 1000.00 in the field.
        BigDecimal mdlPaymentMoney = new BigDecimal(Util.avoidNull(model.getTableDataItem(nomRow, 7)).replace(",", ""));
        if (paymentMoney.compareTo(mdlPaymentMoney) != 0) {
            return true;
        }

        // 支払通貨金額
        BigDecimal curPaymentMoney = panel.numCurrencyPaymentMoney.getBigDecimal();
        BigDecimal mdlCurPaymentMoney = new BigDecimal(Util.avoidNull(model.getTableDataItem(nomRow, 8)).replace(",", ""));
        if (curPaymentMoney.compareTo(mdlCurPaymentMoney) != 0) {
            return true;
        }

        // 支払区分
        String sihaKbn = panel.rdoTaxExclusive.isSelected() ? "10" : "00";
        // The radio state is mapped back to "10" or "00" and compared with the code stored in
        // column 30.
        if (!sihaKbn.equals(model.getTableDataItem(nomRow, 30))) {
            return true;
        }

        // 支払日
        Date dtDetail = panel.dtDetailPaymentDate.getValue();

        // The payment date is compared as the same formatted string stored in column 2. An empty
        // date field formats differently from a filled column and counts as a change.
        if (!Util.avoidNull(model.getTableDataItem(nomRow, 2)).equals(DateUtil.toYMDString(dtDetail))) {
            return true;
        }
        return false;
    }

}
