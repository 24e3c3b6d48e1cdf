package jp.co.zaltefen.trans.account.gl.ui;

import java.text.ParseException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import jp.co.zaltefen.trans.account.common.ui.CommonSlipInputDisplaySettingDialogCtrl;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * Controller for the transfer slip pattern list panel. Each grid row is a Vector of String cells,
 * indexed the same way in setSwkPtnDtlTable, setCurrentRowToDetailPosition and getDetailData (79
 * columns, 0 to 78), so moving a column means changing all three methods.
 */
public class MG0270InputTransferSlipPatternListPanelCtrl extends TPanelCtrlBase {

    /** 画面表示 */
    MG0270InputTransferSlipPatternListPanel panel;
    /** 選択行 */
    protected String rowFlag = "";
    /** 明細初期値 */
    protected Map<String, String> startMap = null;
    /** 基軸通貨コード */
    protected String baseCurrencyCode = "";
    /** 明細ユーザーコントロールの税率 */
    String taxRate = "";
    /** 明細ユーザーコントロールの発生日 */
    protected String oldOccurrenceDate = "";
    /** 金額小数点桁数 */
    protected int intDecKeta = 0;
    /** 基軸通貨小数点桁数 */
    protected int baseCurrencyCodeDigit = 0;
    /** 税区分　0:非課税 1:税抜 2:税込　 */
    protected String zeiKbn = "";
    /** 補助1フラグ 0:未使用　1:使用　　 */
    protected String hmFlg1 = "";
    /** 補助2フラグ 0:未使用　1:使用　　 */
    protected String hmFlg2 = "";
    /** 補助3フラグ 0:未使用　1:使用　　 */
    protected String hmFlg3 = "";
    /**
     * 伝票を入力表に登録する。
     * 
     * @param tableData
     */
    protected void setSwkPtnDtlTable(List tableData) {
        // 表示データ
        String strData = "";
        // 入力表に一覧データ
        Vector<Vector> cells = new Vector<Vector>();
        Iterator recordIte = tableData.iterator();
        for (int row = 0; recordIte.hasNext(); row++) {
            List list = (List) recordIte.next();
            // 可変小数点
            String numberFormat = convertBlankStringToZero(String.valueOf(list.get(75)));
            // １行分のデータからVector生成
            Iterator dataIte = list.iterator();
            Vector<String> colum = new Vector<String>();
            for (int column = 0; dataIte.hasNext(); column++) {
                strData = Util.avoidNull(dataIte.next());
                // 税率 0の時表示しない
                if (column == 13) {
                    // A rate of "8" is shown as "8%". setCurrentRowToDetailPosition strips the "%"
                    // again when reading it back.
                    strData = "0".equals(strData) ? "" : strData + "%";
                }
                // 基軸通貨金額
                // 0の時表示しない
                if (column == 14) {
                    // Amounts stored as "0" are shown blank. setCurrentRowToDetailPosition relies
                    // on that blank to fall back to the base-currency amount.
                    strData = "0".equals(strData) ? "" : kinGakuFormat(baseCurrencyCodeDigit, strData);
                }
                // レート 空の時表示しない
                if (column == 16) {
                    // The rate is always shown with 4 decimal places.
                    strData = (Util.isNullOrEmpty(strData)) ? "" : NumberFormatUtil.formatNumber(strData, 4);
                }
                // 借方金額
                // 0の時表示しない
                if (column == 17) {
                    strData = "0".equals(strData) ? "" : kinGakuFormat(Integer.parseInt(numberFormat), strData);
                }
                // 基軸通貨借方金額
                // 0の時表示しない
                if (column == 18) {
                    strData = "0".equals(strData) ? "" : kinGakuFormat(baseCurrencyCodeDigit, strData);
                }
                // 消費税額
                if (column == 19) {
                    // Unlike the other amount columns, the tax amount is formatted even when it is
                    // "0", so it never shows blank.
                    strData = kinGakuFormat(Integer.parseInt(numberFormat), strData);
                }
                // 貸方金額
                // 0の時表示しない
                if (column == 20) {
                    strData = "0".equals(strData) ? "" : kinGakuFormat(Integer.parseInt(numberFormat), strData);
                }
                // 基軸通貨貸方金額
                // 0の時表示しない
                if (column == 21) {
                    strData = "0".equals(strData) ? "" : kinGakuFormat(baseCurrencyCodeDigit, strData);
                }
                // 発生日
                if (column == 40) {
                    // 10以上の場合
                    if (10 <= strData.length()) {
                        // Only the first 10 characters are kept, which drops any time part after
                        // the date. "-" is then replaced by "/", so yyyy-MM-dd becomes yyyy/MM/dd.
                        strData = strData.substring(0, 10);
                    }
                    // -から/へ
                    strData = strData.replaceAll("-", "/");
                }
                // 入力金額
                if (column == 44) {
                    strData = kinGakuFormat(Integer.parseInt(numberFormat), strData);
                }
                // 税計算区分　0:外税 1:内税 2:非課税(税込税抜き不可)
                if (column == 45) {
                    if ("0".equals(strData)) {
                        // Column 10 was already appended earlier in this same row loop, so set(10)
                        // replaces it. This only works because column 45 comes after column 10 in
                        // the source list.
                        colum.set(10, getWord("C00337"));
                    } else if ("1".equals(strData)) {
                        colum.set(10, getWord("C00023"));
                    } else if ("2".equals(strData)) {
                        colum.set(10, getWord("C01971"));
                    }
                }
                // The index always equals the current size, so this is a plain append. The cell
                // order must follow the source list order.
                colum.add(column, strData);
            }
            cells.add(row, colum);
        }
        // 入力行に対してデータを保持
        panel.setJournalDataList(cells);
        // 行ボタン制御
        initByBtnRow();
        // 合計計算
        calculate();
    }

    /**
     * 表示設定ボタン押下
     */
    protected void btnDisplaySetting() {
        try {
            // ダイアログ情報取得
            CommonSlipInputDisplaySettingDialogCtrl dialog = new CommonSlipInputDisplaySettingDialogCtrl(
                    panel.getParentFrame(),
                    "MG0270",
                    WIDTHS,
                    getSpreadWidths(panel.ssJournal));
            dialog.show(true);
            // 入力表のカラム設定
            panel.setJournalTableColumn(editColmnMap(dialog.getInfo()));
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009", new Object[0]);
        }
    }

    /**
     * 選択行の値を明細に設定する。
     */
    protected void setCurrentRowToDetail() {
        try {
            // The detail area is cleared first. A row with no selection (index below 0) is then
            // filled from startMap, and rowFlag is left unchanged on that path.
            clearDetail();
            // 選択行
            int nowRow = panel.ssJournal.getCurrentRow();
            // 未選択時
            if (nowRow < 0) {
                initDetailDataSet(startMap);
                return;
            }
            // 最下行の判断
            if (nowRow == panel.ssJournal.getNumRows() - 1) {
                // Moving down is disabled on the last row and moving up on the first. A single-row
                // grid disables both buttons.
                panel.btnDown.setEnabled(false);
            }
            // 最上行の判断
            if (nowRow == 0) {
                panel.btnUp.setEnabled(false);
            }
            // The row index is kept as a string. getDetailData uses it to copy columns 63 and 74
            // from this row, and "" means a new row.
            rowFlag = String.valueOf(nowRow);

            // 選択行
            Vector<String> currentRow = (Vector<String>) panel.getDs().getCells().get(nowRow);
            setCurrentRowToDetailPosition(currentRow);
            // 合計計算
            calculate();

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009", new Object[0]);
        }
    }

    /**
     * 行の値を明細に設定する。
     * 
     * @param currentRow
     * @throws ParseException 例外処理
     */
    protected void setCurrentRowToDetailPosition(Vector<String> currentRow) throws ParseException {
        // 金額小数点桁数
        if (!Util.isNullOrEmpty(currentRow.get(75))) {
            // This is updated only when column 75 is present. Otherwise the value from the
            // previously loaded row stays in effect.
            intDecKeta = Integer.valueOf(currentRow.get(75));
        }

        // 会社
        panel.ctrlAppropriateCompany.setValue(currentRow.get(0));
        panel.ctrlAppropriateCompany.setNoticeValue(currentRow.get(1));
        panel.ctrlAppropriateDepartment.getButton().setEnabled(true);
        panel.ctrlAppropriateDepartment.getField().setEditable(true);
        // 部門
        panel.ctrlAppropriateDepartment.setValue(currentRow.get(2));
        panel.ctrlAppropriateDepartment.setNoticeValue(currentRow.get(3));
        // 科目
        panel.ctrlItemUnit.getInputParameter().setCompanyCode(currentRow.get(0));
        panel.ctrlItemUnit.getInputParameter().setDepartmentCode(currentRow.get(2));
        panel.ctrlItemUnit.getTItemField().getButton().setEnabled(true);
        panel.ctrlItemUnit.getTItemField().getField().setEditable(true);
        panel.ctrlItemUnit.getTItemField().setValue(currentRow.get(4));
        // 補助科目有
        if (!Util.isNullOrEmpty(currentRow.get(6))) {
            // The sub-item is set only when it is present, and the breakdown only when a sub-item
            // exists.
            panel.ctrlItemUnit.getTSubItemField().setValue(currentRow.get(6));
            // 内訳有
            if (!Util.isNullOrEmpty(currentRow.get(8))) {
                panel.ctrlItemUnit.getTBreakDownItemField().setValue(currentRow.get(8));
            }
        }

        // 行備考コード
        panel.txtRowMemoCode.setValue(currentRow.get(22));
        // 行備考
        panel.txtRowMemo.setValue(currentRow.get(23));
        // 通貨コード
        if (Util.isNullOrEmpty(currentRow.get(15))) {
            panel.txtCurrencyCode.setValue("");
        } else {
            panel.txtCurrencyCode.setValue(currentRow.get(15));
        }
        // 為替レート（基準通貨の場合レートは１固定、変更不可）
        if (baseCurrencyCode.equals(panel.txtCurrencyCode.getValue())) {
            panel.numRate.setValue("1.0000");
            panel.numRate.setEditable(false);
            // レートNULLの場合１固定、変更不可
        } else if (Util.isNullOrEmpty(currentRow.get(16))) {
            panel.numRate.setValue("1.0000");
            panel.numRate.setEditable(false);
            // 行の通貨が基軸通貨の場合、レート変更不可
        } else if (baseCurrencyCode.equals(currentRow.get(15))) {
            panel.numRate.setValue(kinGakuFormat(4, currentRow.get(16)));
            panel.numRate.setEditable(false);
        } else {
            panel.numRate.setValue(kinGakuFormat(4, currentRow.get(16)));
            panel.numRate.setEditable(true);
        }
        // 発生日付
        if (Util.isNullOrEmpty(currentRow.get(40))) {
            panel.dtOccurrenceDate.setValue(null);
        } else {
            // -から/へ
            String date = currentRow.get(40).replace("-", "/");
            panel.dtOccurrenceDate.setValue(DateUtil.toYMDDate(date));
        }
        // 税計算区分
        // 0=外税
        if ("0".equals(currentRow.get(45))) {
            panel.rdoTaxExclusive.setSelected(true);
            zeiKbn = "1";
            // 1=内税
        } else if ("1".equals(currentRow.get(45))) {
            panel.rdoTaxInclusive.setSelected(true);
            zeiKbn = "2";
            // 2=非課税
        } else if ("2".equals(currentRow.get(45))) {
            zeiKbn = "0";
        } else {
            zeiKbn = "0";
        }
        // 税率
        taxRate = Util.avoidNull(currentRow.get(13)).replace("%", "");
        // 0＝借方(D)
        if ("0".equals(currentRow.get(53))) {
            panel.rdoDebit.setSelected(true);
            // 1=貸方(C)
        } else if ("1".equals(currentRow.get(53))) {
            panel.rdoCredit.setSelected(true);
        }
        // 税区分
        if (Util.isNullOrEmpty(currentRow.get(11))) {
            panel.ctrlTaxDivision.setValue("");
            panel.ctrlTaxDivision.setNoticeValue("");
        } else {
            panel.ctrlTaxDivision.setValue(currentRow.get(11));
            panel.ctrlTaxDivision.setNoticeValue(currentRow.get(12));
            // The loaded tax division is recorded as the field's previous text.
            panel.ctrlTaxDivision.getField().pushOldText();
        }
        // 得意先
        if (Util.isNullOrEmpty(currentRow.get(24))) {
            panel.ctrlCustomer.setValue("");
            panel.ctrlCustomer.setNoticeValue("");
        } else {
            panel.ctrlCustomer.setValue(currentRow.get(24));
            panel.ctrlCustomer.setNoticeValue(currentRow.get(25));

        }
        // 従業員
        if (Util.isNullOrEmpty(currentRow.get(26))) {
            panel.ctrlEmployee.setValue("");
            panel.ctrlEmployee.setNoticeValue("");
        } else {
            panel.ctrlEmployee.setValue(currentRow.get(26));
            panel.ctrlEmployee.setNoticeValue(currentRow.get(27));
        }
        // 社内管理1情報
        if (Util.isNullOrEmpty(currentRow.get(28))) {
            panel.ctrlManagement1.setValue("");
            panel.ctrlManagement1.setNoticeValue("");
        } else {
            panel.ctrlManagement1.setValue(currentRow.get(28));
            panel.ctrlManagement1.setNoticeValue(currentRow.get(29));
        }
        // 社内管理2情報
        if (Util.isNullOrEmpty(currentRow.get(30))) {
            panel.ctrlManagement2.setValue("");
            panel.ctrlManagement2.setNoticeValue("");
        } else {
            panel.ctrlManagement2.setValue(currentRow.get(30));
            panel.ctrlManagement2.setNoticeValue(currentRow.get(31));
        }
        // 社内管理3情報
        if (Util.isNullOrEmpty(currentRow.get(32))) {
            panel.ctrlManagement3.setValue("");
            panel.ctrlManagement3.setNoticeValue("");
        } else {
            panel.ctrlManagement3.setValue(currentRow.get(32));
            panel.ctrlManagement3.setNoticeValue(currentRow.get(33));
        }
        // 社内管理4情報
        if (Util.isNullOrEmpty(currentRow.get(34))) {
            panel.ctrlManagement4.setValue("");
            panel.ctrlManagement4.setNoticeValue("");
        } else {
            panel.ctrlManagement4.setValue(currentRow.get(34));
            panel.ctrlManagement4.setNoticeValue(currentRow.get(35));
        }
        // 社内管理5情報
        if (Util.isNullOrEmpty(currentRow.get(36))) {
            panel.ctrlManagement5.setValue("");
            panel.ctrlManagement5.setNoticeValue("");
        } else {
            panel.ctrlManagement5.setValue(currentRow.get(36));
            panel.ctrlManagement5.setNoticeValue(currentRow.get(37));
        }
        // 社内管理6情報
        if (Util.isNullOrEmpty(currentRow.get(38))) {
            panel.ctrlManagement6.setValue("");
            panel.ctrlManagement6.setNoticeValue("");
        } else {
            panel.ctrlManagement6.setValue(currentRow.get(38));
            panel.ctrlManagement6.setNoticeValue(currentRow.get(39));
        }

        // 補助１フラグ 0:未使用 1:使用
        if (!"1".equals(Util.avoidNull(currentRow.get(76)))) {
            panel.ctrlNonAccountingDetail.setHm1Value("");
        } else {
            panel.ctrlNonAccountingDetail.setHm1Value(currentRow.get(41));
        }
        // 補助２フラグ 0:未使用 1:使用
        if (!"1".equals(Util.avoidNull(currentRow.get(77)))) {
            panel.ctrlNonAccountingDetail.setHm2Value("");
        } else {
            panel.ctrlNonAccountingDetail.setHm2Value(currentRow.get(42));
        }
        // 補助３フラグ 0:未使用 1:使用
        if (!"1".equals(Util.avoidNull(currentRow.get(78)))) {
            panel.ctrlNonAccountingDetail.setHm3Value("");
        } else {
            panel.ctrlNonAccountingDetail.setHm3Value(currentRow.get(43));
        }
        // 消費税額入力欄
        panel.numInputConsumptionTaxAmount.setEditable(true);
        // 非課税
        if ("2".equals(currentRow.get(45))) {
            panel.numInputConsumptionTaxAmount.setValue("");
            panel.numInputConsumptionTaxAmount.setEditable(false);
            // 外税・内税
        } else if ("0".equals(currentRow.get(45))
                || "1".equals(currentRow.get(45))) {
            // 税率 0%の時は入力不可
            if (Double.parseDouble(convertBlankStringToZero(taxRate)) != 0d) {
                panel.numInputConsumptionTaxAmount.setValue(currentRow.get(19));
            } else {
                panel.numInputConsumptionTaxAmount.setValue("");
                panel.numInputConsumptionTaxAmount.setEditable(false);
            }
        } else {
            panel.numInputConsumptionTaxAmount.setValue("");
            panel.numInputConsumptionTaxAmount.setEditable(false);
        }
        panel.numInputAmount.setEditable(true);
        // 入力金額
        if ("0".equals(currentRow.get(53))) {
            // 金額NULL
            if ("".equals(currentRow.get(17))) {
                // 基軸通貨金額
                panel.numInputAmount.setValue(currentRow.get(18));
            } else {
                // 金額
                panel.numInputAmount.setValue(currentRow.get(17));
            }
            panel.numJapaneseCurrencyAmount.setValue(currentRow.get(18));
        } else if ("1".equals(currentRow.get(53))) {
            // 金額NULL
            if ("".equals(currentRow.get(20))) {
                // 基軸通貨金額
                panel.numInputAmount.setValue(currentRow.get(21));
            } else {
                // 金額
                panel.numInputAmount.setValue(currentRow.get(20));
            }
            panel.numJapaneseCurrencyAmount.setValue(currentRow.get(21));
        }
        // When the row currency is the base currency, the base amount cannot be edited separately.
        if (baseCurrencyCode.equals(currentRow.get(15))) {
            panel.numJapaneseCurrencyAmount.setEditable(false);
        } else {
            panel.numJapaneseCurrencyAmount.setEditable(true);
        }
        // 補助使用状態を保持
        hmFlg1 = currentRow.get(76);
        hmFlg2 = currentRow.get(77);
        hmFlg3 = currentRow.get(78);
        // 発生日付を保持
        oldOccurrenceDate = DateUtil.toYMDHMSString(panel.dtOccurrenceDate.getCalendar().getValue());
    }

    /**
     * 明細情報を取得する。
     * 
     * @return Vector
     */
    protected Vector<String> getDetailData() {
        // All 79 columns are pre-filled with "" so that set(index) works. Columns this method
        // never fills (for example 47 to 52) stay "".
        Vector<String> nowRow = new Vector<String>();
        // カラム数分のVECTORを生成
        for (int i = 0; i < 79; i++) {
            nowRow.add(i, "");
        }
        // 会社コード
        nowRow.set(0, panel.ctrlAppropriateCompany.getValue());
        // 会社名
        nowRow.set(1, panel.ctrlAppropriateCompany.getNoticeValue());
        // 部門コード
        nowRow.set(2, panel.ctrlAppropriateDepartment.getValue());
        // 部門名
        nowRow.set(3, panel.ctrlAppropriateDepartment.getNoticeValue());
        // 科目コード
        nowRow.set(4, panel.ctrlItemUnit.getTItemField().getValue());
        // 科目名
        nowRow.set(5, panel.ctrlItemUnit.getTItemField().getNoticeValue());
        // 補助科目コード
        nowRow.set(6, panel.ctrlItemUnit.getTSubItemField().getValue());
        // 補助科目名
        nowRow.set(7, panel.ctrlItemUnit.getTSubItemField().getNoticeValue());
        // 内訳コード
        nowRow.set(8, panel.ctrlItemUnit.getTBreakDownItemField().getValue());
        // 内訳名
        nowRow.set(9, panel.ctrlItemUnit.getTBreakDownItemField().getNoticeValue());
        // 税計算区分
        // 税率が無い/非課税
        if ("0.0".equals(taxRate) || "".equals(taxRate)) {
            // An empty or "0.0" rate forces the non-taxable class whatever radio is selected, and
            // the rate is stored as "0.0%". If the rate is non-zero and neither radio is selected,
            // columns 10 and 45 stay "".
            nowRow.set(10, getWord("C01971"));
            nowRow.set(45, "2");
            taxRate = "0.0";
            // 外税
        } else if (panel.rdoTaxExclusive.isSelected()) {
            nowRow.set(10, getWord("C00337"));
            nowRow.set(45, "0");
            // 内税
        } else if (panel.rdoTaxInclusive.isSelected()) {
            nowRow.set(10, getWord("C00023"));
            nowRow.set(45, "1");
        }
        // 税区分
        nowRow.set(11, panel.ctrlTaxDivision.getValue());
        nowRow.set(12, panel.ctrlTaxDivision.getNoticeValue());
        // 税率　0％も必要
        // nullの場合、そのまま登録
        // null以外[数字]%で編集
        if (Util.isNullOrEmpty(taxRate)) {
            nowRow.set(13, taxRate);
        } else {
            taxRate += "%";
            nowRow.set(13, taxRate);
        }
        // taxRate is cleared after use. A later call without reloading a row therefore sees "" and
        // stores the row as non-taxable.
        taxRate = "";
        // 入力金額
        String strInputAmount = kinGakuFormat(intDecKeta,
                convertBlankStringToZero(Util.avoidNull(panel.numInputAmount.getValue())));
        // 基軸通貨金額
        String strJapaneseCurrencyAmount = kinGakuFormat(baseCurrencyCodeDigit,
                convertBlankStringToZero(Util.avoidNull(panel.numJapaneseCurrencyAmount.getValue())));
        // 消費税額
        String strInputConsumptionTaxAmoun = kinGakuFormat(intDecKeta,
                convertBlankStringToZero(Util.avoidNull(panel.numInputConsumptionTaxAmount.getValue())));
        // 基軸通貨金額
        nowRow.set(14, strJapaneseCurrencyAmount);
        // 通貨コード/レート/借方金額/基軸通貨借方金額
        // 貸方金額/基軸通貨貸方金額
        nowRow.set(15, Util.avoidNull(panel.txtCurrencyCode.getValue()));
        // Thousands separators are removed so the rate is stored as a plain number.
        nowRow.set(16, panel.numRate.getValue().replaceAll(",", ""));
        // The amount goes only to the selected side: debit fills 17 and 18, credit fills 20 and
        // 21. The other side is stored as a formatted zero. With neither radio selected, both
        // sides are zero.
        if (panel.rdoDebit.isSelected()) {
            nowRow.set(17, strInputAmount);
            nowRow.set(18, strJapaneseCurrencyAmount);
        } else {
            nowRow.set(17, kinGakuFormat(intDecKeta, "0"));
            nowRow.set(18, kinGakuFormat(baseCurrencyCodeDigit, "0"));
        }
        // 消費税額
        nowRow.set(19, strInputConsumptionTaxAmoun);
        if (panel.rdoCredit.isSelected()) {
            nowRow.set(20, strInputAmount);
            nowRow.set(21, strJapaneseCurrencyAmount);
        } else {
            nowRow.set(20, kinGakuFormat(intDecKeta, "0"));
            nowRow.set(21, kinGakuFormat(baseCurrencyCodeDigit, "0"));
        }
        // 備考コード
        nowRow.set(22, Util.avoidNull(panel.txtRowMemoCode.getValue()));
        // 備考
        nowRow.set(23, Util.avoidNull(panel.txtRowMemo.getValue()));
        // 得意先コード
        nowRow.set(24, panel.ctrlCustomer.getValue());
        // 得意先名称
        nowRow.set(25, panel.ctrlCustomer.getNoticeValue());
        // 従業員コード
        nowRow.set(26, panel.ctrlEmployee.getValue());
        // 従業員名称
        nowRow.set(27, panel.ctrlEmployee.getNoticeValue());
        // 社内管理情報コード1
        nowRow.set(28, panel.ctrlManagement1.getValue());
        // 社内管理情報名1
        nowRow.set(29, panel.ctrlManagement1.getNoticeValue());
        // 社内管理情報コード2
        nowRow.set(30, panel.ctrlManagement2.getValue());
        // 社内管理情報名2
        nowRow.set(31, panel.ctrlManagement2.getNoticeValue());
        // 社内管理情報コード3
        nowRow.set(32, panel.ctrlManagement3.getValue());
        // 社内管理情報名3
        nowRow.set(33, panel.ctrlManagement3.getNoticeValue());
        // 社内管理情報コード4
        nowRow.set(34, panel.ctrlManagement4.getValue());
        // 社内管理情報名4
        nowRow.set(35, panel.ctrlManagement4.getNoticeValue());
        // 社内管理情報コード5
        nowRow.set(36, panel.ctrlManagement5.getValue());
        // 社内管理情報名5
        nowRow.set(37, panel.ctrlManagement5.getNoticeValue());
        // 社内管理情報コード6
        nowRow.set(38, panel.ctrlManagement6.getValue());
        // 社内管理情報名6
        nowRow.set(39, panel.ctrlManagement6.getNoticeValue());
        // 発生日
        nowRow.set(40, panel.dtOccurrenceDate.getCalendar().getText());
        // 補助項目（日付型は区別する）
        // 補助コード１
        String hm1 = Util.avoidNull(panel.ctrlNonAccountingDetail.getHm1Value());
        // 日付の場合
        if (panel.ctrlNonAccountingDetail.getHmDivision1() == 3) {
            // Division 3 is a date item. Its value comes from the date component, and it is empty
            // when the text field is empty.
            nowRow.set(41,
                    Util.isNullOrEmpty(hm1) ? "" : getCalendarComponentValue(panel.ctrlNonAccountingDetail.getHm1Date()));
        } else {
            nowRow.set(41, Util.isNullOrEmpty(hm1) ? "" : hm1);
        }
        // 補助コード２
        String hm2 = Util.avoidNull(panel.ctrlNonAccountingDetail.getHm2Value());
        // 日付の場合
        if (panel.ctrlNonAccountingDetail.getHmDivision2() == 3) {
            nowRow.set(42,
                    Util.isNullOrEmpty(hm2) ? "" : getCalendarComponentValue(panel.ctrlNonAccountingDetail.getHm2Date()));
        } else {
            nowRow.set(42, Util.isNullOrEmpty(hm2) ? "" : hm2);
        }
        // 補助コード３
        String hm3 = Util.avoidNull(panel.ctrlNonAccountingDetail.getHm3Value());
        // 日付の場合
        if (panel.ctrlNonAccountingDetail.getHmDivision3() == 3) {
            nowRow.set(43,
                    Util.isNullOrEmpty(hm3) ? "" : getCalendarComponentValue(panel.ctrlNonAccountingDetail.getHm3Date()));
        } else {
            nowRow.set(43, Util.isNullOrEmpty(hm3) ? "" : hm3);
        }
        // 入力金額
        nowRow.set(44, strInputAmount);
        // 会社コード
        nowRow.set(46, getLoginUserCompanyCode());

        // When editing an existing row, columns 63 and 74 are carried over from the original row,
        // since the detail area does not hold them. A new row gets "".
        if (!"".equals(rowFlag)) {
            Vector<Vector> cells = panel.getDs().getCells();
            nowRow.set(74, (String) cells.get(Integer.parseInt(rowFlag)).get(74));
            nowRow.set(63, (String) cells.get(Integer.parseInt(rowFlag)).get(63));
        } else {
            nowRow.set(74, "");
            nowRow.set(63, "");
        }
        // DC
        if (panel.rdoDebit.isSelected()) {
            nowRow.set(53, "0");
        } else if (panel.rdoCredit.isSelected()) {
            nowRow.set(53, "1");
        } else {
            // "2" is stored when neither debit nor credit is selected.
            nowRow.set(53, "2");
        }
        // 小数点桁数
        nowRow.set(75, String.valueOf(intDecKeta));
        // 補助使用フラグ
        nowRow.set(76, hmFlg1);
        nowRow.set(77, hmFlg2);
        nowRow.set(78, hmFlg3);
        return nowRow;
    }

}
