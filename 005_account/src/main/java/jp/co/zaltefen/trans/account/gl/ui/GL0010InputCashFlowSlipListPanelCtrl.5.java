package jp.co.zaltefen.trans.account.gl.ui;

import com.klg.jclass.table.data.JCVectorDataSource;
import java.math.BigDecimal;
import java.util.Vector;
import jp.co.zaltefen.trans.common.bizui.AccountItemOutputParameter;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 説明: 資金調整仕訳入力画面用制御クラス
 */
public class GL0010InputCashFlowSlipListPanelCtrl extends TPanelCtrlBase {

    /** 自画面 */
    protected GL0010InputCashFlowSlipListPanel panel = null;

    /** 操作 */
    protected String operation = "initial";

    /** 操作(行) */
    protected String rowOperation = "initial";

    /** 行操作最終時点の行(0,1,2…) */
    protected int rowFlag = 0;

    /** 会社基軸通貨コード */
    protected String baseCurrencyCode = "";

    /** 会社基軸通貨小数点位置 */
    protected int baseCurrencyCodeDigit = 0;

    /** 明細通貨小数点位置 */
    protected int rowCurrencyCurDigit = 0;

    /** 明細税率 */
    protected String taxRate = "0.0";

    /** 明細税区分 */
    protected String taxKbn = "2";

    /** H＆Mフラグ1 */
    protected String hmFlg1 = "";

    /** H＆Mフラグ2 */
    protected String hmFlg2 = "";

    /** H＆Mフラグ3 */
    protected String hmFlg3 = "";

    /**
     * 明細情報を1行Vector形式で返します。
     *
     * @return 明細情報
     */
    protected Vector<String> getDetailData() {
        // 画面内容格納用Vector作成
        Vector<String> nowRow = new Vector<String>();
        // 0:明細_会社コード
        nowRow.add(0, panel.ctrlAppropriateCompany.getValue());
        // 1:明細_会社コード名称
        nowRow.add(1, panel.ctrlAppropriateCompany.getNoticeValue());
        // 2:明細_部門コード
        nowRow.add(2, panel.ctrlDetail1AppropriateDepartment.getValue());
        // 3:明細_部門コード名称
        nowRow.add(3, panel.ctrlDetail1AppropriateDepartment.getNoticeValue());
        // 4:明細_科目コード
        nowRow.add(4, panel.ctrlDetailItemUnit.getTItemField().getValue());
        // 5:明細_科目コード名称
        nowRow.add(5, panel.ctrlDetailItemUnit.getTItemField().getNoticeValue());
        // 6:明細_補助科目コード
        nowRow.add(6, panel.ctrlDetailItemUnit.getTSubItemField().getValue());
        // 7:明細_補助科目コード名称
        nowRow.add(7, panel.ctrlDetailItemUnit.getTSubItemField().getNoticeValue());
        // 8:明細_内訳コード
        nowRow.add(8, panel.ctrlDetailItemUnit.getTBreakDownItemField().getValue());
        // 9:明細_内訳コード名称
        nowRow.add(9, panel.ctrlDetailItemUnit.getTBreakDownItemField().getNoticeValue());
        // 10:明細_税込区分
        if ("".equals(taxKbn) || "2".equals(taxKbn)) {
            // 税区分が未設定／対象外の場合
            nowRow.add(10, getWord("C01971"));
        } else if (panel.rdoTaxExclusive.isSelected()) {
            // 税抜
            nowRow.add(10, getWord("C00337"));
        } else if (panel.rdoTaxInclusive.isSelected()) {
            // 税込
            nowRow.add(10, getWord("C00023"));
        }
        // 11:明細_税区分
        nowRow.add(11, panel.ctrlTaxDivision.getValue());
        // 12:明細_税区分名称
        nowRow.add(12, panel.ctrlTaxDivision.getNoticeValue());
        // 13:明細_税率
        if ("0.0".equals(taxRate) || Util.isNullOrEmpty(taxRate)) {
            // 0.00%の場合は、税率を設定しない
            nowRow.add(13, "");
        } else {
            nowRow.add(13, taxRate + "%");
        }
        // 税率を初期値に戻す
        taxRate = "0.0";
        // 14:明細_基軸金額
        nowRow.add(14, NumberFormatUtil.formatNumber(panel.numDtlBaseAmount.getValue(), baseCurrencyCodeDigit));
        // 15:明細_通貨コード
        nowRow.add(15, (String) panel.txtDetail1CurrencyCode.getValue());
        // 16:明細_レート
        if (baseCurrencyCode.equals(panel.txtDetail1CurrencyCode.getValue())) {
            // 通貨 == 基軸通貨の場合、レートを設定しない
            nowRow.add(16, "");
        } else {
            // Commas are removed before the rate is formatted to 4 decimal places. The rate column
            // is left empty when the row currency is the base currency.
            nowRow.add(16, NumberFormatUtil.formatNumber(panel.numDtlRate.getValue().replaceAll(",", ""),
                4));
        }
        // ==================
        // 借方の場合、
        // ==================
        if (panel.rdoDebit.isSelected()) {
            // 17:明細_借方発生(外貨)
            if (baseCurrencyCode.equals(panel.txtDetail1CurrencyCode.getValue())) {
                // 通貨 == 基軸通貨の場合、外貨を設定しない
                nowRow.add(17, "");
            } else {
                // The foreign amount uses the row currency's digits, while the base amount beside
                // it uses the base currency's digits.
                nowRow.add(17,
                    NumberFormatUtil.formatNumber(panel.numDtlInputAmount.getValue(), rowCurrencyCurDigit));
            }
            // 18:明細_借方発生(邦貨)
            nowRow.add(18, NumberFormatUtil.formatNumber(panel.numDtlBaseAmount.getValue(), baseCurrencyCodeDigit));
        } else {
            // ==================
            // 借方以外の場合、
            // ==================
            // 17:明細_借方発生(外貨)
            nowRow.add(17, "");
            // 18:明細_借方発生(邦貨)
            nowRow.add(18, "");
        }
        // 19:明細_仮払税発生(外貨)
        nowRow.add(19, NumberFormatUtil.formatNumber(panel.numDtlTaxAmount.getValue(), rowCurrencyCurDigit));
        // ==================
        // 貸方の場合、
        // ==================
        if (panel.rdoCredit.isSelected()) {
            // 20:明細_貸方発生(外貨)
            if (baseCurrencyCode.equals(panel.txtDetail1CurrencyCode.getValue())) {
                // 通貨 == 基軸通貨の場合、外貨を設定しない
                nowRow.add(20, "");
            } else {
                // Same rule as the debit side: the foreign amount is empty when the row currency
                // is the base currency.
                nowRow.add(20,
                    NumberFormatUtil.formatNumber(panel.numDtlInputAmount.getValue(), rowCurrencyCurDigit));
            }
            // 21:明細_貸方発生(邦貨)
            nowRow.add(21, NumberFormatUtil.formatNumber(panel.numDtlBaseAmount.getValue(), baseCurrencyCodeDigit));
        } else {
            // ==================
            // 貸方以外の場合、
            // ==================
            // 20:明細_貸方発生(外貨)
            nowRow.add(20, "");
            // 21:明細_貸方発生(邦貨)
            nowRow.add(21, "");
        }
        // 22:明細_摘要コード
        nowRow.add(22, (String) panel.txtRowMemoCode.getValue());
        // 23:明細_摘要内容
        nowRow.add(23, panel.txtRowMemo.getText());
        // 24:明細_得意先コード
        nowRow.add(24, panel.ctrlCustomer.getValue());
        // 25:明細_得意先名称
        nowRow.add(25, panel.ctrlCustomer.getNoticeValue());
        // 26:明細_社員コード
        nowRow.add(26, panel.ctrlEmployee.getValue());
        // 27:明細_社員名称
        nowRow.add(27, panel.ctrlEmployee.getNoticeValue());
        // 28:明細_管理_1コード
        nowRow.add(28, panel.ctrlManagement1.getValue());
        // 29:明細_管理1名称
        nowRow.add(29, panel.ctrlManagement1.getNoticeValue());
        // 30:明細_管理_2コード
        nowRow.add(30, panel.ctrlManagement2.getValue());
        // 31:明細_管理2名称
        nowRow.add(31, panel.ctrlManagement2.getNoticeValue());
        // 32:明細_管理_3コード
        nowRow.add(32, panel.ctrlManagement3.getValue());
        // 33:明細_管理3名称
        nowRow.add(33, panel.ctrlManagement3.getNoticeValue());
        // 34:明細_管理_4コード
        nowRow.add(34, panel.ctrlManagement4.getValue());
        // 35:明細_管理4名称
        nowRow.add(35, panel.ctrlManagement4.getNoticeValue());
        // 36:明細_管理_5コード
        nowRow.add(36, panel.ctrlManagement5.getValue());
        // 37:明細_管理5名称
        nowRow.add(37, panel.ctrlManagement5.getNoticeValue());
        // 38:明細_管理_6コード
        nowRow.add(38, panel.ctrlManagement6.getValue());
        // 39:明細_管理6名称
        nowRow.add(39, panel.ctrlManagement6.getNoticeValue());
        // 40:明細_発生日
        nowRow.add(40, getCalendarComponentValue(panel.dtOccurrenceDate));

        // 41:H＆M1
        String hm1 = Util.avoidNull(panel.ctrlNonAccountingDetail.getHm1Value());
        // Division 3 is the date type. An empty value gives "" for either type; a date value is
        // taken from the date getter, not from the value string.
        if (panel.ctrlNonAccountingDetail.getHmDivision1() == 3) {
            // 日付型
            nowRow.add(41, Util.isNullOrEmpty(hm1) ? "" : getCalendarComponentHMValue(panel.ctrlNonAccountingDetail.getHm1Date()));
        } else {
            // コード型
            nowRow.add(41, Util.isNullOrEmpty(hm1) ? "" : hm1);
        }
        // 42:H＆M2
        String hm2 = Util.avoidNull(panel.ctrlNonAccountingDetail.getHm2Value());
        if (panel.ctrlNonAccountingDetail.getHmDivision2() == 3) {
            // 日付型
            nowRow.add(42, Util.isNullOrEmpty(hm2) ? "" : getCalendarComponentHMValue(panel.ctrlNonAccountingDetail.getHm2Date()));
        } else {
            // コード型
            nowRow.add(42, Util.isNullOrEmpty(hm2) ? "" : hm2);
        }
        // 43:H＆M3
        String hm3 = Util.avoidNull(panel.ctrlNonAccountingDetail.getHm3Value());
        if (panel.ctrlNonAccountingDetail.getHmDivision3() == 3) {
            // 日付型
            nowRow.add(43, Util.isNullOrEmpty(hm3) ? "" : getCalendarComponentHMValue(panel.ctrlNonAccountingDetail.getHm3Date()));
        } else {
            // コード型
            nowRow.add(43, Util.isNullOrEmpty(hm3) ? "" : hm3);
        }
        // 44:明細_入力金額（外貨）
        nowRow.add(44, NumberFormatUtil.formatNumber(panel.numDtlInputAmount.getValue(), rowCurrencyCurDigit));
        // 45:税込区分
        // 課税区分が未設定／対象外の場合、対象外[2]を設定
        // 課税区分が税込の場合、税込[1]を設定
        // 課税区分が税抜の場合、税抜[0]を設定
        if ("".equals(taxKbn) || "2".equals(taxKbn)) {
            // Exactly one branch must add here. Vector.add(index, value) throws when index is
            // greater than the current size, so every later add depends on column 45 being filled.
            // calculateSumKin treats only "0" as tax exclusive.
            nowRow.add(45, "2");
        } else if (panel.rdoTaxExclusive.isSelected()) {
            nowRow.add(45, "0");
        } else if (panel.rdoTaxInclusive.isSelected()) {
            nowRow.add(45, "1");
        }

        // A new row gets blank defaults for the hidden columns. In modifyRow mode, columns 46-52,
        // 54-74 and 81-89 are copied from the row at rowFlag so that values not on screen survive
        // the edit. Columns 53, 75 and 76-80 are always rebuilt.
        if (!"modifyRow".equals(rowOperation)) {
            // 46:明細_グループID
            nowRow.add(46, getLoginUserCompanyCode());
            // 47:明細_行ID
            nowRow.add(47, "");
            // 48:明細_設定日付
            nowRow.add(48, "");
            // 49:明細_プログラムID
            nowRow.add(49, "");
            // 50:明細_ビジネスID
            nowRow.add(50, "");
            // 51:明細_抽出項目1
            nowRow.add(51, "");
            // 52:明細_抽出項目2
            nowRow.add(52, "");
            // 53:明細_貸借区分
            if (panel.rdoDebit.isSelected()) {
                // Debit is "0", credit is "1", and anything else is "2". calculateSumKin totals
                // only "0" on the debit side.
                nowRow.add(53, "0");
            } else if (panel.rdoCredit.isSelected()) {
                nowRow.add(53, "1");
            } else {
                nowRow.add(53, "2");
            }
            // 54:明細_１７分類コード
            nowRow.add(54, "");
            // 55:明細_３３分類コード
            nowRow.add(55, "");
            // 56:明細_勘定科目パターン
            nowRow.add(56, "");
            // 57:明細_発生日FROM
            nowRow.add(57, "");
            // 58:明細_発生日TO
            nowRow.add(58, "");
            // 59:明細_期日FROM
            nowRow.add(59, "");
            // 60:明細_期日TO
            nowRow.add(60, "");
            // 61:明細_取引No.FROM
            nowRow.add(61, "");
            // 62:明細_取引No.TO
            nowRow.add(62, "");
            // 63:明細_相手部門コードFROM
            nowRow.add(63, "");
            // 64:明細_相手部門コードTO
            nowRow.add(64, "");
            // 65:明細_科目コードFROM
            nowRow.add(65, "");
            // 66:明細_科目コードTO
            nowRow.add(66, "");
            // 67:明細_補助科目コードFROM
            nowRow.add(67, "");
            // 68:明細_補助科目コードTO
            nowRow.add(68, "");
            // 69:明細_内訳科目コードFROM
            nowRow.add(69, "");
            // 70:明細_内訳科目コードTO
            nowRow.add(70, "");
            // 71:明細_得意先
            nowRow.add(71, "");
            // 72:明細_社員
            nowRow.add(72, "");
            // 73:明細_その他
            nowRow.add(73, "");
            // 74:明細_丸め区分
            nowRow.add(74, "");
            // 75:明細_小数点位置
            nowRow.add(75, rowCurrencyCurDigit + "");
            // 76:明細_H＆M表示区分1
            // 77:明細_H＆M表示区分2
            // 78:明細_H＆M必須1
            // 79:明細_H＆M必須2
            // 80:明細_H＆M必須3
            if ("journalDictionary".equals(operation)) {
                // 仕訳辞書の場合は、H＆M必須、表示フラグをそのまま使用
                nowRow.add(76, hmFlg1);
                // For a journal dictionary the three flags fill columns 76-78. Otherwise they fill
                // 78-80 and 76-77 stay empty, a shift of two columns.
                nowRow.add(77, hmFlg2);
                nowRow.add(78, hmFlg3);
                nowRow.add(79, "");
                nowRow.add(80, "");
            } else {
                nowRow.add(76, "");
                nowRow.add(77, "");
                nowRow.add(78, hmFlg1);
                nowRow.add(79, hmFlg2);
                nowRow.add(80, hmFlg3);
            }
            // 81:明細_自動転記Flag
            nowRow.add(81, "");
            // 82:明細_念書使用
            nowRow.add(82, "");
            // 83:明細_入力Flag
            nowRow.add(83, "");
            // 84:明細_標準文章コード
            nowRow.add(84, "");
            // 85:明細_HUB1_帳票種類コード
            nowRow.add(85, "");
            // 86:明細_HUB1_課税取引HUB入力Flag
            nowRow.add(86, "");
            // 87:明細_HUB1_課税区分コード
            nowRow.add(87, "");
            // 88:明細_HUB1_売上/仕入区分
            nowRow.add(88, "");
            // 89:明細_HUB1_税率
            nowRow.add(89, "");
        } else {
            // rowFlag must index an existing row, and that row must hold at least 90 columns, or
            // get() throws.
            Vector cells = panel.getDs().getCells();
            Vector row = (Vector) cells.get(rowFlag);

            // 46:明細_グループID
            nowRow.add(46, Util.avoidNull(row.get(46)));
            // 47:明細_行ID
            nowRow.add(47, Util.avoidNull(row.get(47)));
            // 48:明細_設定日付
            nowRow.add(48, Util.avoidNull(row.get(48)));
            // 49:明細_プログラムID
            nowRow.add(49, Util.avoidNull(row.get(49)));
            // 50:明細_ビジネスID
            nowRow.add(50, Util.avoidNull(row.get(50)));
            // 51:明細_抽出項目1
            nowRow.add(51, Util.avoidNull(row.get(51)));
            // 52:明細_抽出項目2
            nowRow.add(52, Util.avoidNull(row.get(52)));
            // 53:明細_貸借区分
            if (panel.rdoDebit.isSelected()) {
                nowRow.add(53, "0");
            } else if (panel.rdoCredit.isSelected()) {
                nowRow.add(53, "1");
            } else {
                nowRow.add(53, "2");
            }
            // 54:明細_１７分類コード
            nowRow.add(54, Util.avoidNull(row.get(54)));
            // 55:明細_３３分類コード
            nowRow.add(55, Util.avoidNull(row.get(55)));
            // 56:明細_勘定科目パターン
            nowRow.add(56, Util.avoidNull(row.get(56)));
            // 57:明細_発生日FROM
            nowRow.add(57, Util.avoidNull(row.get(57)));
            // 58:明細_発生日TO
            nowRow.add(58, Util.avoidNull(row.get(58)));
            // 59:明細_期日FROM
            nowRow.add(59, Util.avoidNull(row.get(59)));
            // 60:明細_期日TO
            nowRow.add(60, Util.avoidNull(row.get(60)));
            // 61:明細_取引No.FROM
            nowRow.add(61, Util.avoidNull(row.get(61)));
            // 62:明細_取引No.TO
            nowRow.add(62, Util.avoidNull(row.get(62)));
            // 63:明細_相手部門コードFROM
            nowRow.add(63, Util.avoidNull(row.get(63)));
            // 64:明細_相手部門コードTO
            nowRow.add(64, Util.avoidNull(row.get(64)));
            // 65:明細_科目コードFROM
            nowRow.add(65, Util.avoidNull(row.get(65)));
            // 66:明細_科目コードTO
            nowRow.add(66, Util.avoidNull(row.get(66)));
            // 67:明細_補助科目コードFROM
            nowRow.add(67, Util.avoidNull(row.get(67)));
            // 68:明細_補助科目コードTO
            nowRow.add(68, Util.avoidNull(row.get(68)));
            // 69:明細_内訳科目コードFROM
            nowRow.add(69, Util.avoidNull(row.get(69)));
            // 70:明細_内訳科目コードTO
            nowRow.add(70, Util.avoidNull(row.get(70)));
            // 71:明細_得意先
            nowRow.add(71, Util.avoidNull(row.get(71)));
            // 72:明細_社員
            nowRow.add(72, Util.avoidNull(row.get(72)));
            // 73:明細_その他
            nowRow.add(73, Util.avoidNull(row.get(73)));
            // 74:明細_丸め区分
            nowRow.add(74, Util.avoidNull(row.get(74)));
            // 75:明細_小数点位置
            nowRow.add(75, rowCurrencyCurDigit + "");

            // 76:明細_H＆M表示区分1
            // 77:明細_H＆M表示区分2
            // 78:明細_H＆M必須1
            // 79:明細_H＆M必須2
            // 80:明細_H＆M必須3
            if ("journalDictionary".equals(operation)) {
                // 仕訳辞書の場合は、H＆M必須、表示フラグをそのまま使用
                nowRow.add(76, hmFlg1);
                // Same two-column shift as for a new row: 76-78 for a journal dictionary, 78-80
                // otherwise.
                nowRow.add(77, hmFlg2);
                nowRow.add(78, hmFlg3);
                nowRow.add(79, "");
                nowRow.add(80, "");
            } else {
                nowRow.add(76, "");
                nowRow.add(77, "");
                nowRow.add(78, hmFlg1);
                nowRow.add(79, hmFlg2);
                nowRow.add(80, hmFlg3);
            }
            // 81:明細_自動転記Flag
            nowRow.add(81, Util.avoidNull(row.get(81)));
            // 82:明細_念書使用
            nowRow.add(82, Util.avoidNull(row.get(82)));
            // 83:明細_入力Flag
            nowRow.add(83, Util.avoidNull(row.get(83)));
            // 84:明細_標準文章コード
            nowRow.add(84, Util.avoidNull(row.get(84)));
            // 85:明細_HUB1_帳票種類コード
            nowRow.add(85, Util.avoidNull(row.get(85)));
            // 86:明細_HUB1_課税取引HUB入力Flag
            nowRow.add(86, Util.avoidNull(row.get(86)));
            // 87:明細_HUB1_課税区分コード
            nowRow.add(87, Util.avoidNull(row.get(87)));
            // 88:明細_HUB1_売上/仕入区分
            nowRow.add(88, Util.avoidNull(row.get(88)));
            // 89:明細_HUB1_税率
            nowRow.add(89, Util.avoidNull(row.get(89)));
        }
        // 90:明細_HUB_得意先
        nowRow.add(90, "");
        // 91:明細_HUB_社員
        nowRow.add(91, "");
        // 92:明細_HUB_その他
        nowRow.add(92, "");
        // 93:明細_消費税額（邦貨）
        nowRow.add(93, NumberFormatUtil.formatNumber(getDetailBaseTax(), baseCurrencyCodeDigit));

        // The row holds columns 0-93 in order. calculateSumKin reads columns 18, 21, 45, 53 and 93
        // by position, so moving a column breaks the totals.
        return nowRow;
    }

    /**
     * 選択中の明細データを取得する
     *
     * @return 選択中の明細行データ
     */
    protected Vector<String> getCurrentRowData() {
        // rowFlag must be a valid index into the table cells.
        Vector<String> currentRowData = (Vector) panel.getDs().getCells().get(rowFlag);
        return currentRowData;
    }

    /**
     * 合計額の算出
     */
    protected void calculateSumKin() {

        // The header overflow check runs before the detail check and returns, so when both
        // overflow only the header is reset, and the totals on screen keep their old values.
        if (Util.isOverAmount(panel.numHdrBaseAmount.getValue())) {
            // 桁あふれが発生した場合、0を設定
            panel.numHdrInputAmount.setValue(NumberFormatUtil.formatNumber("0", baseCurrencyCodeDigit));
            panel.numHdrBaseAmount.setValue(NumberFormatUtil.formatNumber("0", baseCurrencyCodeDigit));
            panel.numHdrInputAmount.requestTextFocus();
            return;
        }
        // An overflowing detail amount clears all three detail fields and returns before any total
        // is recomputed.
        if (Util.isOverAmount(panel.numDtlBaseAmount.getValue())) {
            // 桁あふれが発生した場合、空を設定
            panel.numDtlInputAmount.setValue("");
            panel.numDtlTaxAmount.setValue("");
            panel.numDtlBaseAmount.setValue("");
            panel.numDtlInputAmount.requestTextFocus();
            return;
        }

        // ヘッダ部から合計を取得
        BigDecimal hdrDebitTotal = BigDecimal.ZERO; // 借方計（通常）
        BigDecimal hdrCreditTotal = BigDecimal.ZERO; // 貸方計（通常）

        // Cash in puts the header base amount on the debit side; otherwise it goes on the credit
        // side.
        BigDecimal hdrBase = panel.numHdrBaseAmount.getBigDecimalValue();

        if (panel.rdoCashIn.isSelected()) {
            hdrDebitTotal = hdrDebitTotal.add(hdrBase);
        } else {
            hdrCreditTotal = hdrCreditTotal.add(hdrBase);
        }

        // 明細部から合計を取得
        BigDecimal dtlDebitTotal = BigDecimal.ZERO; // 借方計（通常）
        BigDecimal dtlDebitTaxTotal = BigDecimal.ZERO; // 借方消費税計
        BigDecimal dtlCreditTotal = BigDecimal.ZERO; // 貸方計（通常）
        BigDecimal dtlCreditTaxTotal = BigDecimal.ZERO; // 貸方消費税計

        BigDecimal dtlTaxExDr = BigDecimal.ZERO; // 税抜明細の借方消費税計
        BigDecimal dtlTaxExCr = BigDecimal.ZERO; // 税抜明細の貸方消費税計

        // The detail being edited counts toward the totals before it is stored in the journal
        // table.
        BigDecimal dtlBase = panel.numDtlBaseAmount.getBigDecimalValue();
        BigDecimal dtlTax = getDetailBaseTax();

        if (panel.rdoDebit.isSelected()) {
            dtlDebitTotal = dtlDebitTotal.add(dtlBase);
            dtlDebitTaxTotal = dtlDebitTaxTotal.add(dtlTax);
        } else {
            dtlCreditTotal = dtlCreditTotal.add(dtlBase);
            dtlCreditTaxTotal = dtlCreditTaxTotal.add(dtlTax);
        }

        // Tax-exclusive tax is tracked apart so that it can be added to the amount totals while
        // the tax totals keep all tax.
        if (!panel.rdoTaxInclusive.isSelected()) {
            // 税込以外の場合
            if (panel.rdoDebit.isSelected()) {
                dtlTaxExDr = dtlTaxExDr.add(dtlTax);
            } else {
                dtlTaxExCr = dtlTaxExCr.add(dtlTax);
            }
        }

        // -----
        // テーブルジャーナルから合計を取得
        // -----

        // 表示しているデータを取得
        JCVectorDataSource ds = (JCVectorDataSource) panel.ssJournal.getDataSource();
        // With no data source only the header and the current detail are totalled.
        Vector<Vector> cells = ds == null ? new Vector(0) : ds.getCells();

        int count = -1;
        // 一覧の行数だけループする

        for (Vector rowVector : cells) {
            count++;
            // count equals the row index, because it starts at -1 and is incremented first. In
            // modifyRow mode the row at rowFlag is skipped, since its edited values were already
            // added from the detail fields above.
            if ("modifyRow".equals(rowOperation) && count == rowFlag) {
                continue; // 修正行はスキップ
            }

            // 借方
            boolean isDebit = "0".equals(rowVector.get(53));
            // Only the column for the row's own side is read, because getDetailData leaves the
            // other side's columns 18 or 21 empty. Column 53 must be "0" for debit; any other
            // value, including "2", is totalled as credit.
            BigDecimal rowBase = DecimalUtil.toBigDecimal((String) rowVector.get(isDebit ? 18 : 21));
            BigDecimal rowBaseTax = DecimalUtil.toBigDecimal((String) rowVector.get(93));

            if (isDebit) {
                dtlDebitTotal = dtlDebitTotal.add(rowBase);
                dtlDebitTaxTotal = dtlDebitTaxTotal.add(rowBaseTax);
            } else {
                dtlCreditTotal = dtlCreditTotal.add(rowBase);
                dtlCreditTaxTotal = dtlCreditTaxTotal.add(rowBaseTax);
            }

            // 税込区分が税抜
            if ("0".equals(rowVector.get(45))) {
                if (isDebit) {
                    dtlTaxExDr = dtlTaxExDr.add(rowBaseTax);
                } else {
                    dtlTaxExCr = dtlTaxExCr.add(rowBaseTax);
                }
            }
        }

        // 画面に設定
        panel.numDrAmountTotal.setNumberValue(hdrDebitTotal.add(dtlDebitTotal).add(dtlTaxExDr));
        // The amount totals include tax only from tax-exclusive lines; the tax fields show all
        // tax. For example, header cash-in 10,000 plus a tax-exclusive credit of 9,000 with 900
        // tax gives debit 10,000, credit 9,900, credit tax 900 and difference 100.
        panel.numDrTaxExAmountTotal.setNumberValue(dtlDebitTaxTotal);
        panel.numCrAmountTotal.setNumberValue(hdrCreditTotal.add(dtlCreditTotal).add(dtlTaxExCr));
        panel.numCrTaxExAmountTotal.setNumberValue(dtlCreditTaxTotal);
        // The difference is debit minus credit, so a positive value means the debit side is
        // larger.
        panel.numDiffAmount.setNumberValue(hdrDebitTotal.add(dtlDebitTotal).add(dtlTaxExDr).subtract(
            hdrCreditTotal.add(dtlCreditTotal).add(dtlTaxExCr)));
    }

    /**
     * 明細行の消費税額を邦貨に換算します。
     *
     * @return 明細行の消費税額（邦貨）
     */
    protected BigDecimal getDetailBaseTax() {
        // The tax amount is in the row currency and is converted with the entered rate. The
        // returned string must be numeric, because new BigDecimal(String) throws on anything else,
        // including "".
        BigDecimal inputTax = panel.numDtlTaxAmount.getBigDecimalValue();
        // コントロールから換算に必要な値を取得
        String kaiCode = panel.ctrlAppropriateCompany.getValue(); // 会社
        String curCode = panel.txtDetail1CurrencyCode.getText();// 通貨を取得
        double rate = panel.numDtlRate.getDoubleValue(); // レートを取得
        // The occurrence date is used when set; otherwise the slip date is used.
        String date = DateUtil.toYMDHMSString(Util.isNullOrEmpty(panel.dtOccurrenceDate.getValue()) ? panel.dtSlipDate.getValue() : panel.dtOccurrenceDate.getValue());

        return new BigDecimal(convertForeign(inputTax.toPlainString(), rate, date, curCode, kaiCode));
    }

    /**
     * ヘッダ部科目項目変化時の処理を行う。
     *
     * @param kind 科目項目区分
     */
    protected void changedHeaderItem(String kind) {

        // 選択科目の科目情報（科目入力区分等の必要情報）
        AccountItemOutputParameter param = panel.ctrlHeaderItemUnit.getOutputParameter();

        String code = "";
        if ("KMK_CODE".equals(kind)) {
            code = panel.ctrlHeaderItemUnit.getItemCode();
        } else if ("HKM_CODE".equals(kind)) {
            code = panel.ctrlHeaderItemUnit.getSubItemCode();
        } else if ("UKM_CODE".equals(kind)) {
            code = panel.ctrlHeaderItemUnit.getBreakDownItemCode();
        }

        // A code that is entered but not found leaves the screen unchanged. An empty code still
        // applies the account settings below.
        if (!Util.isNullOrEmpty(code) && !param.isExist()) {
            return;
        }

        // 外貨使用フラグ = 有効
        if (param.isIncludeMultipleCurrencyInputFlag()) {
            // Only the currency entry is unlocked here; the editability of the rate and the base
            // amount is left as it was.
            panel.btnHeadderCurrency.setEnabled(true);
            panel.txtHeadderCurrencyCode.setEditable(true);
        } else {
            // 外貨使用フラグ = 無効
            panel.btnHeadderCurrency.setEnabled(false);
            // Without multi-currency, the header is forced to the base currency at rate 1, and the
            // base amount is locked.
            panel.txtHeadderCurrencyCode.setText(baseCurrencyCode);
            panel.txtHeadderCurrencyCode.setEditable(false);
            // レート
            panel.numHdrRate.setNumberValue(1);
            panel.numHdrRate.setEditable(false);
            // 邦貨金額
            panel.numHdrBaseAmount.setEditable(false);

            // Both amounts are re-shown with the base currency's digits; with 0 digits, a value
            // typed with decimals is re-shown with none.
            BigDecimal inputAmount = panel.numHdrInputAmount.getBigDecimalValue();
            BigDecimal baseAmount = panel.numHdrBaseAmount.getBigDecimalValue();
            panel.numHdrInputAmount.setValue(NumberFormatUtil.formatNumber(inputAmount,
                baseCurrencyCodeDigit));
            panel.numHdrBaseAmount.setValue(NumberFormatUtil.formatNumber(baseAmount,
                baseCurrencyCodeDigit));
            // The totals are recomputed only in this branch, after the amounts are reformatted.
            sumKin();
        }

    }

}
