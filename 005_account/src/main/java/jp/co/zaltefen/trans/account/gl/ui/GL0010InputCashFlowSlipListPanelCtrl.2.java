package jp.co.zaltefen.trans.account.gl.ui;

import java.awt.Cursor;
import java.text.ParseException;
import java.util.Map;
import java.util.Vector;
import jp.co.zaltefen.trans.account.common.ui.REFDialogCtrl;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 入出金伝票入力画面のコントローラ
 */
public class GL0010InputCashFlowSlipListPanelCtrl extends TPanelCtrlBase {

    /** 画面パネル */
    protected GL0010InputCashFlowSlipListPanel panel = null;

    /** 入金用会社マスタ情報を持つ Map */
    protected Map CMP_MST_MAP = null;

    /** 出金用会社マスタ情報を持つ Map */
    protected Map CMP_MST_MAP_OUT = null;

    /** 画面で実行されている処理種別 ("initial":初期/"journalDictionary":伝票辞書呼出) */
    protected String operation = "initial";

    /** 自国通貨コード */
    protected String baseCurrencyCode = "";

    /** 自国通貨の小数点以下桁数 */
    protected int baseCurrencyCodeDigit = 0;

    /** 明細行通貨の小数点以下桁数 */
    protected int rowCurrencyCurDigit = 0;

    /** 明細行の税率 */
    protected String taxRate = "0.0";

    /** 明細行の税計算区分 0：税抜き、1：税込み*/
    protected String taxKbn = "2";

    /** US区分 */
    protected String usKbn = "0";

    /** 旧計上日 */
    protected String oldOccurrenceDate = "";

    /** 帳票フラグ 1 */
    protected String hmFlg1 = "";

    /** 帳票フラグ 2 */
    protected String hmFlg2 = "";

    /** 帳票フラグ 3 */
    protected String hmFlg3 = "";

    /**
     * 明細行に対しデータの設定を行います。<br>
     *
     * @param currentRow 現在行の保存データ
     * @throws ParseException
     */
    protected void setDetailDataByCurrentRow(Vector<String> currentRow) throws ParseException {

        // 会社
        panel.ctrlAppropriateCompany.getButton().setEnabled(true);
        // The row is read by fixed column positions, up to 80 outside dictionary mode and up to 78
        // in it. A shorter Vector makes get throw ArrayIndexOutOfBoundsException before the panel
        // is fully set. Column 0 is the company code and column 2 the department code, both reused
        // below.
        panel.ctrlAppropriateCompany.getField().setEditable(true);
        panel.ctrlAppropriateCompany.setValue(currentRow.get(0));
        panel.ctrlAppropriateCompany.setNoticeValue(currentRow.get(1));

        // 部門
        panel.ctrlDetail1AppropriateDepartment.getButton().setEnabled(true);
        panel.ctrlDetail1AppropriateDepartment.getField().setEditable(true);
        panel.ctrlDetail1AppropriateDepartment.setValue(currentRow.get(2));
        panel.ctrlDetail1AppropriateDepartment.setNoticeValue(currentRow.get(3));

        // 科目
        panel.ctrlDetailItemUnit.getInputParameter().setCompanyCode(currentRow.get(0));
        panel.ctrlDetailItemUnit.getInputParameter().setDepartmentCode(currentRow.get(2));
        panel.ctrlDetailItemUnit.getTItemField().getButton().setEnabled(true);
        panel.ctrlDetailItemUnit.getTItemField().getField().setEditable(true);
        panel.ctrlDetailItemUnit.getTItemField().setValue(currentRow.get(4));
        // 補助科目
        if (!Util.isNullOrEmpty(currentRow.get(6))) {
            panel.ctrlDetailItemUnit.getTSubItemField().setValue(currentRow.get(6));

            // 内訳科目
            if (!Util.isNullOrEmpty(currentRow.get(8))) {
                panel.ctrlDetailItemUnit.getTBreakDownItemField().setValue(currentRow.get(8));
            }
        }

        // 明細行メモ
        panel.txtRowMemoCode.setValue(currentRow.get(22));
        panel.txtRowMemo.setValue(currentRow.get(23));

        // 計上日
        if (Util.isNullOrEmpty(currentRow.get(40))) {
            // データがない場合
            panel.dtOccurrenceDate.setValue(null);
        } else {
            // Hyphen-separated dates are rewritten with slashes before DateUtil.toYMDDate parses
            // them. An unparsable value throws ParseException out of this method.
            String date = Util.avoidNull(currentRow.get(40)).replace("-", "/");
            panel.dtOccurrenceDate.setValue(DateUtil.toYMDDate(date));
        }

        // 明細通貨
        if (Util.isNullOrEmpty(currentRow.get(15))) {
            panel.txtDetail1CurrencyCode.setValue("");
        } else {
            panel.txtDetail1CurrencyCode.setValue(currentRow.get(15));
        }
        // 明細レートが可変かチェック
        if (!Util.isNullOrEmpty(currentRow.get(15)) && !baseCurrencyCode.equals(currentRow.get(15))) {
            panel.numDtlRate.setValue(currentRow.get(16));
            panel.numDtlRate.setEditable(true);
        } else {
            panel.numDtlRate.setValue("1.0000");
            panel.numDtlRate.setEditable(false);
        }

        // 明細税抜き選択
        if ("0".equals(currentRow.get(45))) {
            panel.rdoTaxExclusive.setSelected(true);
        } else if ("1".equals(currentRow.get(45))) {
            panel.rdoTaxInclusive.setSelected(true);
        }
        // 借方貸方の判別を行う
        if ("0".equals(currentRow.get(53))) {// 借方
            panel.rdoDebit.setSelected(true);
        } else if ("1".equals(currentRow.get(53))) {// 貸方
            panel.rdoCredit.setSelected(true);
        }

        // 消費税区分
        if (Util.isNullOrEmpty(currentRow.get(11))) {
            panel.ctrlTaxDivision.setValue("");
            panel.ctrlTaxDivision.setNoticeValue("");
        } else {
            panel.ctrlTaxDivision.setValue(currentRow.get(11));
            panel.ctrlTaxDivision.setNoticeValue(currentRow.get(12));
            // Only the tax division records its loaded text through pushOldText. The other
            // reference fields below only get value and notice text.
            panel.ctrlTaxDivision.getField().pushOldText();
        }
        // 得意先
        if (Util.isNullOrEmpty(currentRow.get(24))) {
            // データがない場合
            panel.ctrlCustomer.setValue("");
            panel.ctrlCustomer.setNoticeValue("");
        } else {
            panel.ctrlCustomer.setValue(currentRow.get(24));
            panel.ctrlCustomer.setNoticeValue(currentRow.get(25));
        }

        // 社員
        if (Util.isNullOrEmpty(currentRow.get(26))) {
            // データがない場合
            panel.ctrlEmployee.setValue("");
            panel.ctrlEmployee.setNoticeValue("");
        } else {
            panel.ctrlEmployee.setValue(currentRow.get(26));
            panel.ctrlEmployee.setNoticeValue(currentRow.get(27));
        }

        // 管理1
        if (Util.isNullOrEmpty(currentRow.get(28))) {
            // データがない場合
            panel.ctrlManagement1.setValue("");
            panel.ctrlManagement1.setNoticeValue("");
        } else {
            panel.ctrlManagement1.setValue(currentRow.get(28));
            panel.ctrlManagement1.setNoticeValue(currentRow.get(29));
        }

        // 管理2
        if (Util.isNullOrEmpty(currentRow.get(30))) {
            // データがない場合
            panel.ctrlManagement2.setValue("");
            panel.ctrlManagement2.setNoticeValue("");
        } else {
            panel.ctrlManagement2.setValue(currentRow.get(30));
            panel.ctrlManagement2.setNoticeValue(currentRow.get(31));
        }

        // 管理3
        if (Util.isNullOrEmpty(currentRow.get(32))) {
            // データがない場合
            panel.ctrlManagement3.setValue("");
            panel.ctrlManagement3.setNoticeValue("");
        } else {
            panel.ctrlManagement3.setValue(currentRow.get(32));
            panel.ctrlManagement3.setNoticeValue(currentRow.get(33));
        }

        // 管理4
        if (Util.isNullOrEmpty(currentRow.get(34))) {
            // データがない場合
            panel.ctrlManagement4.setValue("");
            panel.ctrlManagement4.setNoticeValue("");
        } else {
            panel.ctrlManagement4.setValue(currentRow.get(34));
            panel.ctrlManagement4.setNoticeValue(currentRow.get(35));
        }

        // 管理5
        if (Util.isNullOrEmpty(currentRow.get(36))) {
            // データがない場合
            panel.ctrlManagement5.setValue("");
            panel.ctrlManagement5.setNoticeValue("");
        } else {
            panel.ctrlManagement5.setValue(currentRow.get(36));
            panel.ctrlManagement5.setNoticeValue(currentRow.get(37));
        }

        // 管理6
        if (Util.isNullOrEmpty(currentRow.get(38))) {
            // データがない場合
            panel.ctrlManagement6.setValue("");
            panel.ctrlManagement6.setNoticeValue("");
        } else {
            panel.ctrlManagement6.setValue(currentRow.get(38));
            panel.ctrlManagement6.setNoticeValue(currentRow.get(39));
        }

        // 自由項目1 & 帳票フラグ1
        if ("journalDictionary".equals(operation)) {// 伝票辞書呼び出しの場合
            if (!"1".equals(Util.avoidNull(currentRow.get(76)))) {
                panel.ctrlNonAccountingDetail.setHm1Value("");
            } else {
                panel.ctrlNonAccountingDetail.setHm1Value(currentRow.get(41));
            }
        } else {
            if (!"1".equals(Util.avoidNull(currentRow.get(78)))) {
                panel.ctrlNonAccountingDetail.setHm1Value("");
            } else {
                panel.ctrlNonAccountingDetail.setHm1Value(currentRow.get(41));
            }
        }

        // 自由項目2 & 帳票フラグ2
        if ("journalDictionary".equals(operation)) {// 伝票辞書呼び出しの場合
            if (!"1".equals(Util.avoidNull(currentRow.get(77)))) {
                panel.ctrlNonAccountingDetail.setHm2Value("");
            } else {
                panel.ctrlNonAccountingDetail.setHm2Value(currentRow.get(42));
            }
        } else {
            if (!"1".equals(Util.avoidNull(currentRow.get(79)))) {
                panel.ctrlNonAccountingDetail.setHm2Value("");
            } else {
                panel.ctrlNonAccountingDetail.setHm2Value(currentRow.get(42));
            }
        }

        // 自由項目3 & 帳票フラグ3
        if ("journalDictionary".equals(operation)) {// 伝票辞書呼び出しの場合
            if (!"1".equals(Util.avoidNull(currentRow.get(78)))) {
                panel.ctrlNonAccountingDetail.setHm3Value("");
            } else {
                panel.ctrlNonAccountingDetail.setHm3Value(currentRow.get(43));
            }
        } else {
            if (!"1".equals(Util.avoidNull(currentRow.get(80)))) {
                panel.ctrlNonAccountingDetail.setHm3Value("");
            } else {
                panel.ctrlNonAccountingDetail.setHm3Value(currentRow.get(43));
            }
        }
        // 明細行の税率を取得
        taxRate = Util.avoidNull(currentRow.get(13).replaceAll("%", ""));

        // 明細消費税額を取得
        if ("1".equals(currentRow.get(45)) || "0".equals(currentRow.get(45))) {
            panel.numDtlTaxAmount.setValue(currentRow.get(19));
            panel.numDtlTaxAmount.setEditable(true);
        } else {
            panel.numDtlTaxAmount.setValue("");
            panel.numDtlTaxAmount.setEditable(false);
        }
        // 明細入力金額を取得
        panel.numDtlInputAmount.setEditable(true);
        // 借方/貸方
        if ("0".equals(currentRow.get(53))) {

            // Debit rows read columns 17 and 18, credit rows read 20 and 21. When the input-amount
            // column is an empty string, the base amount is shown instead. If column 53 is neither
            // "0" nor "1", neither amount is set, even though the input amount was just made
            // editable.
            if ("".equals(currentRow.get(17))) {
                panel.numDtlInputAmount.setValue(currentRow.get(18));
            } else {
                panel.numDtlInputAmount.setValue(currentRow.get(17));
            }
            panel.numDtlBaseAmount.setValue(currentRow.get(18));
        } else if ("1".equals(currentRow.get(53))) {
            if ("".equals(currentRow.get(20))) {
                panel.numDtlInputAmount.setValue(currentRow.get(21));
            } else {
                panel.numDtlInputAmount.setValue(currentRow.get(20));
            }
            panel.numDtlBaseAmount.setValue(currentRow.get(21));
        }
        // A null or empty row currency never equals the base code, so in that case the base amount
        // stays editable.
        if (baseCurrencyCode.equals(currentRow.get(15))) {// 明細通貨=自国通貨
            // 明細自国通貨金額入力不可
            panel.numDtlBaseAmount.setEditable(false);
        } else {
            // 明細自国通貨金額入力可
            panel.numDtlBaseAmount.setEditable(true);
        }

        // 税込・借方/貸方使用可
        panel.rdoTaxInclusive.setEnabled(true);
        panel.rdoTaxExclusive.setEnabled(true);
        panel.rdoCredit.setEnabled(true);
        panel.rdoDebit.setEnabled(true);

        // 明細行通貨小数点以下桁数
        rowCurrencyCurDigit = Integer.parseInt(convertBlankStringToZero(currentRow.get(75)));
        // 税計算区分
        taxKbn = Util.avoidNull(currentRow.get(45));
        // US区分
        usKbn = "1";

        // The same layout offset as the free items applies: dictionary rows keep the three flags
        // in 76 to 78, other rows in 78 to 80.
        if ("journalDictionary".equals(operation)) {// 伝票辞書呼び出しの場合
            hmFlg1 = currentRow.get(76);
            hmFlg2 = currentRow.get(77);
            hmFlg3 = currentRow.get(78);
        } else {
            hmFlg1 = currentRow.get(78);
            hmFlg2 = currentRow.get(79);
            hmFlg3 = currentRow.get(80);

        }

        // 旧計上日を取得
        oldOccurrenceDate = getCalendarComponentValue(panel.dtOccurrenceDate);

    }

    /**
     * 部門マスタ表示<BR>
     *
     * @param bfield
     * @param flag String(HEAD:ヘッダ行/DETAIL:明細行)
     */
    protected void bmnMstSearch(TButtonField bfield, String flag) {

        try {

            REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), 19);
            // 会社コード
            if ("HEAD".equals(flag)) {
                // Header lookups use the login user's company. Detail lookups use the company
                // entered on the detail row, which may differ.
                dialog.setKaiCode(super.getLoginUserCompanyCode());

            } else {

                dialog.setKaiCode(Util.avoidNull(panel.ctrlAppropriateCompany.getValue()));
            }

            String strSlipDate = getCalendarComponentValue(panel.dtSlipDate);
            dialog.setSlipDate(strSlipDate);

            // The dialog is pre-searched only when the field already holds a code. Otherwise it
            // opens without a search.
            if (!Util.isNullOrEmpty(bfield.getValue())) {
                dialog.setCode(String.valueOf(bfield.getValue()));
                dialog.searchData(false);
            }
            dialog.show();
            if (dialog.isSettle()) {// 終了判定

                panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                String[] info = dialog.getCurrencyInfo();
                bfield.setValue(info[0]);
                bfield.setNoticeValue(info[1]);
                // The department change handlers run only when the chosen code differs from the
                // previous value, and the wait cursor is set before they run.
                if (bfield.isValueChanged()) {

                    // ＞＞部門ラベル内容表示メソッド（表示）
                    if ("HEAD".equals(flag)) {
                        changedHeaderDepartment();
                    } else {
                        changedDetailDepartment();
                    }
                }

            }
            // Focus returns to the field whether the dialog was settled or cancelled.
            bfield.getField().requestFocus();
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
            return;
        }
    }

    /**
     * 科目コードからテキストを検索し表示します。<br>
     *
     * @param isHdader true：ヘッダ行 false：明細行
     */
    protected void selectItemScreenControl(boolean isHdader) {

        try {

            if (isHdader) {
                // 科目
                changedHeaderItem("KMK_CODE");

            } else {
                // 科目
                changedDetailItem("KMK_CODE");
            }

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
            return;
        }
    }

    /**
     * 補助科目コードからテキストを検索し表示します。
     *
     * @param isHdader
     */
    protected void selectSubItemScreenControl(boolean isHdader) {

        try {

            if (isHdader) {
                // 補助科目
                changedHeaderItem("HKM_CODE");

            } else {
                // 補助科目
                changedDetailItem("HKM_CODE");
            }

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
            return;
        }
    }

    /**
     * 内訳科目コードからテキストを検索し表示します。
     *
     * @param isHdader
     */
    protected void selectBreakDownItemScreenControl(boolean isHdader) {

        try {

            if (isHdader) {
                // 内訳科目
                changedHeaderItem("UKM_CODE");

            } else {
                // 内訳科目
                changedDetailItem("UKM_CODE");
            }

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
            return;
        }
    }

    /**
     * 摘要マスタ検索表示
     *
     * @param flag 入力区分(伝票摘要:"DEN_TEK_KBN",行摘要:"GYO_TEK_KBN")
     */
    protected void tekMstSearch(String flag) {

        try {

            // Without a slip date no dialog is opened.
            if (isNullOrEmptySlipDate()) {
                return;
            }

            REFDialogCtrl dialog = null;

            // The slip memo uses the login company and the row memo uses the detail row's company.
            if ("DEN_TEK_KBN".equals(flag)) {
                // 検索ダイアログ作成
                dialog = new REFDialogCtrl(panel.getParentFrame(), 4);
                dialog.setKaiCode(super.getLoginUserCompanyCode());
            } else if ("GYO_TEK_KBN".equals(flag)) {
                // 検索ダイアログ作成
                dialog = new REFDialogCtrl(panel.getParentFrame(), 5);
                dialog.setKaiCode(Util.avoidNull(panel.ctrlAppropriateCompany.getValue()));
            }

            // データ区分
            if (panel.rdoCashIn.isSelected()) {
                // Data type "11" is sent for cash-in, and "12" for every other state.
                dialog.setDataKbn("11");
            } else {
                dialog.setDataKbn("12");
            }

            String strSlipDate = getCalendarComponentValue(panel.dtSlipDate);
            dialog.setSlipDate(strSlipDate);

            if ("DEN_TEK_KBN".equals(flag)) {
                if (!Util.isNullOrEmpty(panel.txtSlipOutLineCode.getValue())) {
                    dialog.setCode(String.valueOf((Object) panel.txtSlipOutLineCode.getValue()));
                    dialog.searchData(false);
                }
            } else {
                if (!Util.isNullOrEmpty(panel.txtRowMemoCode.getValue())) {
                    dialog.setCode(String.valueOf((Object) panel.txtRowMemoCode.getValue()));
                    dialog.searchData(false);
                }
            }

            dialog.show();

            if (dialog.isSettle()) {// 終了判定

                panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                String[] info = dialog.getCurrencyInfo();
                if ("DEN_TEK_KBN".equals(flag)) {
                    panel.txtSlipOutLineCode.setValue(info[0]);
                    panel.txtSlipOutLine.setValue(info[1]);
                } else {
                    panel.txtRowMemoCode.setValue(info[0]);
                    panel.txtRowMemo.setValue(info[1]);
                }
            }

            if ("DEN_TEK_KBN".equals(flag)) {
                panel.txtSlipOutLineCode.requestFocus();
            } else {
                panel.txtRowMemoCode.requestFocus();
            }

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
            return;
        }
    }

    /**
     * 入金選択の処理を行います。<br>
     */
    protected void processCashIn() {

        // ヘッダ行入力金額ラベル表示値変更
        String strHeadderInputAmountTitle = super.getWord("C00666");
        // Cash-in sets the receiving flag to "1" and clears the drawing flag. processCashOut does
        // the reverse, so exactly one is set at a time.
        panel.numHdrInputAmount.setLabelText(strHeadderInputAmountTitle);

        // 出金伝票入力フラグ
        panel.ctrlDetailItemUnit.getInputParameter().setDrawingSlipInputFlag("");
        // 入金伝票入力フラグ
        panel.ctrlDetailItemUnit.getInputParameter().setRecivingSlipInputFlag("1");

        // 会社マスタの税区分
        String strZeiKbn = Util.avoidNull(CMP_MST_MAP.get("ZEI_KBN"));

        // Defaults apply only while the credit radio is enabled. Tax type "1" selects inclusive;
        // "0" or any other value selects exclusive. Cash-in then forces the credit side.
        if (panel.rdoCredit.isEnabled()) {
            // 会社マスタ取得税区分による税抜税込を設定する
            if ("0".equals(strZeiKbn)) {
                panel.rdoTaxExclusive.setSelected(true);
            } else if ("1".equals(strZeiKbn)) {
                panel.rdoTaxInclusive.setSelected(true);
            } else {
                panel.rdoTaxExclusive.setSelected(true);
            }

            panel.rdoCredit.setSelected(true);
        }

        // 集計金額に計算
        calculateSumKin();
    }

    /**
     * 出金選択の処理を行います。<br>
     */
    protected void processCashOut() {

        String strHeadderInputAmountTitle = new StringBuilder(String.valueOf(super.getWord("C00262")))
        .append(super.getWord("C00123")).toString();
        panel.numHdrInputAmount.setLabelText(strHeadderInputAmountTitle);

        // 出金伝票入力フラグ
        panel.ctrlDetailItemUnit.getInputParameter().setDrawingSlipInputFlag("1");
        // 入金伝票入力フラグ
        panel.ctrlDetailItemUnit.getInputParameter().setRecivingSlipInputFlag("");

        // 会社マスタの税区分
        String strZeiKbn = Util.avoidNull(CMP_MST_MAP_OUT.get("ZEI_KBN"));

        // Same rule as processCashIn, but using the cash-out company map, and the debit side is
        // forced.
        if (panel.rdoDebit.isEnabled()) {
            // 会社マスタ取得税区分による税抜税込を設定する
            if ("0".equals(strZeiKbn)) {
                panel.rdoTaxExclusive.setSelected(true);
            } else if ("1".equals(strZeiKbn)) {
                panel.rdoTaxInclusive.setSelected(true);
            } else {
                panel.rdoTaxExclusive.setSelected(true);
            }

            panel.rdoDebit.setSelected(true);
        }
        // 集計金額に計算
        calculateSumKin();

    }

    /**
     * 通貨マスタ検索表示
     *
     * @param flag String(HEAD:ヘッダ行/DETAIL:明細行)
     */
    protected void curMstSearch(String flag) {

        try {

            REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), 6);
            // 会社コード
            String kaiCode = "";
            // The chosen company code is kept because the currency master lookup after selection
            // must use the same company.
            if ("HEAD".equals(flag)) {
                kaiCode = super.getLoginUserCompanyCode();
            } else {
                kaiCode = Util.avoidNull(panel.ctrlAppropriateCompany.getValue());
            }
            // 会社コードセット
            dialog.setKaiCode(kaiCode);

            String strSlipDate = this.getCalendarComponentValue(panel.dtSlipDate);
            dialog.setSlipDate(strSlipDate);

            if ("HEAD".equals(flag)) {
                if (!Util.isNullOrEmpty(panel.txtHeadderCurrencyCode.getValue())) {
                    dialog.setCode(String.valueOf((Object) panel.txtHeadderCurrencyCode.getValue()));
                    dialog.searchData(false);
                }

            } else {
                if (!Util.isNullOrEmpty(panel.txtDetail1CurrencyCode.getValue())) {
                    dialog.setCode(String.valueOf((Object) panel.txtDetail1CurrencyCode.getValue()));
                    dialog.searchData(false);
                }
            }

            dialog.show();

            if (dialog.isSettle()) {// 終了判定

                panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                String[] info = dialog.getCurrencyInfo();
                // 通貨コード
                if ("HEAD".equals(flag)) {
                    panel.txtHeadderCurrencyCode.setText(info[0]);
                    // 通貨コードからレート、桁数を検索する
                    Map<String, String> map = findCurMst(kaiCode, info[0],
                        this.getCalendarComponentValue(panel.dtSlipDate));
                    // Only header lookups carry OperationFlag "curMstSearch" into
                    // processCurByCurCode. Detail lookups pass the map without it.
                    map.put("OperationFlag", "curMstSearch");

                    // 通貨設定処理
                    processCurByCurCode(map, "HEAD");

                } else {
                    panel.txtDetail1CurrencyCode.setValue(info[0]);
                    // 計上日が未入力の場合は伝票日付を使う
                    String date = getCalendarComponentValue(panel.dtOccurrenceDate);
                    // The detail currency rate is looked up by the occurrence date. When that is
                    // empty, the slip date is used instead.
                    date = Util.isNullOrEmpty(getCalendarComponentValue(panel.dtOccurrenceDate))
                        ? getCalendarComponentValue(panel.dtSlipDate)
                        : date;
                    // 通貨コードからレート、桁数を検索する
                    Map<String, String> map = findCurMst(kaiCode, info[0], date);

                    // 通貨設定処理
                    processCurByCurCode(map, "DETAIL");
                }

            }

            if ("HEAD".equals(flag)) {
                panel.txtHeadderCurrencyCode.requestFocus();
            } else {
                panel.txtDetail1CurrencyCode.requestFocus();
            }

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
            return;
        }
    }

    /**
     * ヘッダ行の通貨金額を設定し、集計金額を計算します。<br>
     */
    protected void sumKin() {
        setHeadderCurrencyAmount();
        // 集計金額に計算
        calculateSumKin();

    }

    /**
     * 自国通貨入力の処理を行います。<br>
     */
    protected void sumJapaneseKin() {
        // 値が変更されていない場合は処理しない
        if (!this.isValueChanged(panel.numHdrBaseAmount,
            baseCurrencyCodeDigit)) {
            return;
        }

        // 集計金額に計算
        calculateSumKin();

    }

}
