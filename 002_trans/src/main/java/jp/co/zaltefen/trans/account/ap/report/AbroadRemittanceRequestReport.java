/*
 * Builds a printable overseas remittance request form, one page per data row, as a JClass page
 * document. getBaseDocument walks the rows, and for each one it rebuilds three tables kept in
 * fields: a header, an upper detail table and a lower detail table. It then fills in the fixed
 * labels, then the row's values, and prints the tables to a single flow. The init, label, value,
 * span and border methods all work on those shared table fields, so each assumes the matching init
 * method has just run for the current row. Labels are looked up once through getWord when the
 * object is created; values are read from fixed positions in each row list.
 */
package jp.co.zaltefen.trans.account.ap.report;

import com.klg.jclass.page.JCDocument;
import com.klg.jclass.page.JCDrawStyle;
import com.klg.jclass.page.JCFlow;
import com.klg.jclass.page.JCPageTable;
import com.klg.jclass.page.JCTextStyle;
import com.klg.jclass.page.JCUnit;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 海外送金依頼書
 */
public class AbroadRemittanceRequestReport extends PDFReportBase {

    /** 文字スタイル */
    JCTextStyle centerAbroadStyle = createCenterStyle(10);

    /**
     * Left-aligned size-10 style used for most labels and values; the right-aligned one below is
     * used only for the amount, and the size-9 one only for the label at detail row 23.
     */
    JCTextStyle leftAbroadStyle = createLeftStyle(10);

    JCTextStyle rightAbroadStyle = createRightStyle(10);

    JCTextStyle minLeftStyle = createLeftStyle(9);

    /** タイトル */
    private String strTitle = getWord("C02574") + "（" + getWord("C02575") + "）";

    /**
     * Bracketed second title, printed centred under the main title in header row 4.
     */
    private String strTitleEn = "（" + getWord("C02622") + "）";

    /**
     * Printed centred in header row 2, to the right of the two text lines taken from the row data.
     */
    private String strOnaka = getWord("C02541");

    /** 送金日 */
    private String strSokinDay = getWord("C10249");

    /** (Date of Remittance) */
    private String strSokinDayEn = "（" + getWord("C02602") + "）";

    /** 送金種別 */
    private String strRemittanceType = getWord("C10248");

    /** (Type of Remittance) */
    private String strRemittanceTypeEn = "（" + getWord("C02603") + "）";

    /** 送金方法 */
    private String strPaymentMethod = getWord("C00233");

    /** (Method of Remittance) */
    private String strPaymentMethodEn = "（" + getWord("C02605") + "）";

    /** 支払銀行手数料 */
    private String strPayingBankCommission = getWord("C01637") + getWord("C00385");

    /** (Paying Bank Commission) */
    private String strPayingBankCommissionEn = "（" + getWord("C02607") + "）";

    /** 送金金額 */
    private String strRemitAmount = getWord("C10245");

    /** (Amount to be remitted) */
    private String strRemitAmountEn = "（" + getWord("C02608") + "）";

    /** 依頼人の名称 */
    private String strRequesterName = getWord("C02576");

    /** (Name of Applicant as per L/C) */
    private String strRequesterNameEn = "（" + getWord("C02609") + "）";

    /** 受取人の取引銀行支店名 */
    private String strInBankAddBranchName = getWord("C02577") + "・" + getWord("C10362");

    /** (Bank Name and Branch for Beneficiary) */
    private String strInBankAddBranchNameEn = "（" + getWord("C02610") + "）";

    /** 受取人の取引支店住所 */
    private String strInBankAddress = getWord("C02577") + getWord("C00257");

    /** (Address of Bank and Branch for Beneficiary) */
    private String strInBankAddressEn = "（" + getWord("C02611") + "）";

    /** 口座番号 */
    private String strAccountNo = getWord("C00794");

    /** (Beneficially's Account No) */
    private String strAccountNoEn = "（" + getWord("C02612") + "）";

    /** 受取人の氏名 */
    private String strPayeeName = getWord("C02578");

    /** (Name of Beneficially) */
    private String strPayeeNameEn = "（" + getWord("C02613") + "）";

    /** 所在地 */
    private String strPayeeAddress = getWord("C00805");

    /** (Address of Beneficially) */
    private String strPayeeAddressEn = "（" + getWord("C02614") + "）";

    /** 電信指示事項 */
    private String strCableMessage = getWord("C02579");

    /** (Cable Message) */
    private String strCableMessageEn = "（" + getWord("C02615") + "）";

    /** 送金原因 */
    private String strRemittancePurpose = getWord("C00947");

    /** (Purpose Of Remittance) */
    private String strRemittancePurposeEn = "（" + getWord("C02616") + "）";

    /** 許可番号＆許可日 */
    private String strLicenceNoAndDate = getWord("C02580") + "、" + getWord("C02581");

    /** (Licence No.。Licence Date *) */
    private String strLicenceNoAndDateEn = "（" + getWord("C02617") + "）";

    /** 代金決済方法 */
    private String strDaikinMethod = getWord("C02582");

    /** 代金決済先口座 */
    private String strDaikinAccount = getWord("C02756");

    /** 支払銀行支店名 */
    private String strPayingBankAddBranchName = getWord("C01637") + "・" + getWord("C10362");

    /** 中継銀行支店名 */
    private String strIntermediaryBankAddBranchName = getWord("C02584") + "・" + getWord("C10362");

    /** 送金依頼人住所 */
    private String strRequesterAddress = getWord("C02585");

    /** 送金依頼人名（代表者印）*/
    private String strRequesterNameAndSignet = getWord("C02586");

    /** 電信送金依頼書（控）*/
    private String strTelecomRemittance = getWord("C02587") + "（" + getWord("C00463") + "）";

    /** (T/T Purchase Application Form) */
    private String strTelecomRemittanceEn = "（" + getWord("C02604") + "）";

    /** 承諾の有無を照会する * */
    private String strInform = getWord("C02588");

    /** (Should the acceptance of the beneficial.. be in quiried ?) */
    private String strInformEn = "（" + getWord("C02606") + "）";

    /** 受取人負担( Payee's Burden） */
    private String strPayeeBurden = getWord("C02600");

    /**
     * Printed in detail row 3 whenever position 21 of the row is anything other than "1",
     * including empty.
     */
    private String strPaymentBurden = getWord("C02601");

    /** ノーエックス */
    private String strNoex = getWord("C02590") + "（" + getWord("C02618") + "）";

    /** スポット */
    private String strSpot = getWord("C02591") + "（" + getWord("C02619") + "）";

    /** 円種類 */
    private String strMoneyType1 = getWord("C00463");

    /** 円種類 */
    private String strMoneyType2 = getWord("C00397");

    /** 円種類 */
    private String strMoneyType3 = getWord("C00045");

    /** 円通貨コード */
    private String strCurrCode = getWord("C01408");

    /** 1組目の表 */
    private JCPageTable jcHeadTable = null;

    /** 2組目の表 */
    private JCPageTable jcDetailTopTable = null;

    /** 3組目の表 */
    private JCPageTable jcDetailBottomTable = null;

    /**
     * コンストラクタ
     * 
     * @param lang
     * @param isDirect
     * @throws TException
     */
    public AbroadRemittanceRequestReport(String lang, boolean isDirect) throws TException {
        super(lang, isDirect, 2);
    }

    /**
     * Each element of dataList must itself be a List with at least 32 entries, since writeRow
     * reads position 31. An empty dataList returns jCdocument with nothing printed into it.
     */
    @Override
    protected JCDocument getBaseDocument(List dataList) {
        JCDrawStyle currentStyle = new JCDrawStyle();
        currentStyle.clone();
        // Every page is appended to the same jCdocument field, which is also the return value.
        JCFlow jcFlow = new JCFlow(jCdocument);
        for (int i = 0; i < dataList.size(); i++) {
            // A new page is started only between rows, so the first row does not begin with a
            // blank page.
            if (i != 0) {
                jcFlow.newPage();
            }
            List lstRow = (List) dataList.get(i);

            // Order matters: each init method replaces its table field, so the setters that follow
            // must write to the fresh tables. writeRow comes last because it fills column 1 cells
            // that setDetailRowName has already spanned.
            initHeadTable();
            setHeadData(lstRow);

            initDetailTable();
            setDetailRowName();

            writeRow(lstRow);

            jcFlow.print(jcHeadTable);
            jcFlow.print(jcDetailTopTable);
            // Separates the upper and lower detail tables on the page.
            jcFlow.newLine();
            jcFlow.print(jcDetailBottomTable);
        }
        return jCdocument;
    }

    /**
    * 1組目の表を初期化する
    */
    private void initHeadTable() {
        // Header widths add up to 3 + 2.5 + 5.97 + 2.5 + 3 = 16.97 cm, against 16.5 cm for each
        // detail table.
        jcHeadTable = new JCPageTable(jCdocument, 5);

        jcHeadTable.setDefaultTopMargin(new JCUnit.Measure(JCUnit.CM, 0));
        jcHeadTable.setDefaultBottomMargin(new JCUnit.Measure(JCUnit.CM, 0));
        jcHeadTable.setAlignment(4);
        jcHeadTable.setColumnWidth(0, new JCUnit.Measure(JCUnit.CM, 3));
        jcHeadTable.setColumnWidth(1, new JCUnit.Measure(JCUnit.CM, 2.5));
        jcHeadTable.setColumnWidth(2, new JCUnit.Measure(JCUnit.CM, 5.97));
        jcHeadTable.setColumnWidth(3, new JCUnit.Measure(JCUnit.CM, 2.5));
        jcHeadTable.setColumnWidth(4, new JCUnit.Measure(JCUnit.CM, 3));
        // Read as (row, column, rows, columns): rows 0 and 1 each join columns 0–2, row 2 joins
        // columns 0–1, the title rows 3 and 4 join columns 1–3, and row 5 spans all five columns.
        jcHeadTable.spanCells(0, 0, 1, 3);
        jcHeadTable.spanCells(1, 0, 1, 3);
        jcHeadTable.spanCells(2, 0, 1, 2);
        jcHeadTable.spanCells(3, 1, 1, 3);
        jcHeadTable.spanCells(4, 1, 1, 3);
        jcHeadTable.spanCells(5, 0, 1, 5);
        // No borders are drawn anywhere in the header.
        jcHeadTable.setAllBorders(nonlineStyle);
    }

    /**
     * ページヘッダのデータを設定する
     * 
     * @param dataList 引数
     */
    private void setHeadData(List dataList) {

        // Positions 13 and 15 of the row fill the two top-left text lines.
        jcHeadTable.printToCell(0, 0, leftAbroadStyle, Util.avoidNull(dataList.get(13)));

        jcHeadTable.printToCell(1, 0, leftAbroadStyle, Util.avoidNull(dataList.get(15)));

        jcHeadTable.printToCell(2, 0, centerAbroadStyle, strOnaka);

        // currentStyle here is an inherited field; the local variable of the same name in
        // getBaseDocument is not in scope.
        jcHeadTable.printToCell(3, 1, currentStyle, strTitle);

        jcHeadTable.printToCell(4, 1, centerAbroadStyle, strTitleEn);

        // Leaves an empty full-width row below the titles.
        jcHeadTable.printToCell(5, 0, leftAbroadStyle, "");

    }

    /**
     * ページ明細表を初期化する
     */
    private void initDetailTable() {
        // Of the three columns, column 2 holds a value of its own only in row 5 (the currency).
        // Elsewhere detailSpanCells merges it into column 1.
        jcDetailTopTable = new JCPageTable(jCdocument, 3);

        jcDetailTopTable.setAlignment(4);

        jcDetailTopTable.setDefaultCellAlignment(3);

        jcDetailTopTable.setColumnWidth(0, new JCUnit.Measure(JCUnit.CM, 6.6));
        jcDetailTopTable.setColumnWidth(1, new JCUnit.Measure(JCUnit.CM, 7));
        jcDetailTopTable.setColumnWidth(2, new JCUnit.Measure(JCUnit.CM, 2.9));

        // Only the outer edge is bold; inner lines keep the default style unless nonLine turns
        // them off.
        jcDetailTopTable.setEdgeBorders(boldlineStyle);

        jcDetailBottomTable = new JCPageTable(jCdocument, 2);

        jcDetailBottomTable.setAlignment(4);

        jcDetailBottomTable.setDefaultCellAlignment(3);

        jcDetailBottomTable.setColumnWidth(0, new JCUnit.Measure(JCUnit.CM, 6.6));
        jcDetailBottomTable.setColumnWidth(1, new JCUnit.Measure(JCUnit.CM, 9.9));
        jcDetailBottomTable.setEdgeBorders(boldlineStyle);
    }

    /**
     * ページ明細の項目名を設定する
     */
    private void setDetailRowName() {

        // Column 0 holds the labels. Rows 0, 1, 2 and 5 put the Japanese and bracketed English
        // text on one line. The other fields use two rows, for example 6/7 and 22/23, which
        // matches the two-row value spans in detailSpanCells.
        jcDetailTopTable.printToCell(0, 0, leftAbroadStyle, strSokinDay + strSokinDayEn);

        jcDetailTopTable.printToCell(1, 0, leftAbroadStyle, strRemittanceType + strRemittanceTypeEn);

        jcDetailTopTable.printToCell(2, 0, leftAbroadStyle, strPaymentMethod + strPaymentMethodEn);

        jcDetailTopTable.printToCell(3, 0, leftAbroadStyle, strPayingBankCommission);

        jcDetailTopTable.printToCell(4, 0, leftAbroadStyle, strPayingBankCommissionEn);

        jcDetailTopTable.printToCell(5, 0, leftAbroadStyle, strRemitAmount + strRemitAmountEn);

        jcDetailTopTable.printToCell(6, 0, leftAbroadStyle, strRequesterName);

        jcDetailTopTable.printToCell(7, 0, leftAbroadStyle, strRequesterNameEn);

        jcDetailTopTable.printToCell(8, 0, leftAbroadStyle, strInBankAddBranchName);

        jcDetailTopTable.printToCell(9, 0, leftAbroadStyle, strInBankAddBranchNameEn);

        jcDetailTopTable.printToCell(10, 0, leftAbroadStyle, strInBankAddress);

        jcDetailTopTable.printToCell(11, 0, leftAbroadStyle, strInBankAddressEn);

        jcDetailTopTable.printToCell(12, 0, leftAbroadStyle, strAccountNo);

        jcDetailTopTable.printToCell(13, 0, leftAbroadStyle, strAccountNoEn);

        jcDetailTopTable.printToCell(14, 0, leftAbroadStyle, strPayeeName);

        jcDetailTopTable.printToCell(15, 0, leftAbroadStyle, strPayeeNameEn);

        jcDetailTopTable.printToCell(16, 0, leftAbroadStyle, strPayeeAddress);

        jcDetailTopTable.printToCell(17, 0, leftAbroadStyle, strPayeeAddressEn);

        jcDetailTopTable.printToCell(18, 0, leftAbroadStyle, strCableMessage);

        jcDetailTopTable.printToCell(19, 0, leftAbroadStyle, strCableMessageEn);

        jcDetailTopTable.printToCell(20, 0, leftAbroadStyle, strRemittancePurpose);

        jcDetailTopTable.printToCell(21, 0, leftAbroadStyle, strRemittancePurposeEn);

        jcDetailTopTable.printToCell(22, 0, leftAbroadStyle, strLicenceNoAndDate);

        jcDetailTopTable.printToCell(23, 0, minLeftStyle, strLicenceNoAndDateEn);

        jcDetailTopTable.printToCell(24, 0, leftAbroadStyle, strDaikinMethod);

        jcDetailTopTable.printToCell(25, 0, leftAbroadStyle, strDaikinAccount);

        // Paying-bank values use rows 26–28 and intermediary-bank values rows 30–32. Each label
        // sits on the middle row of its block, with blank label cells around it.
        jcDetailTopTable.printToCell(26, 0, leftAbroadStyle, "");

        jcDetailTopTable.printToCell(27, 0, leftAbroadStyle, strPayingBankAddBranchName);

        jcDetailTopTable.printToCell(28, 0, leftAbroadStyle, "");

        jcDetailTopTable.printToCell(29, 0, leftAbroadStyle, "");

        jcDetailTopTable.printToCell(30, 0, leftAbroadStyle, "");

        jcDetailTopTable.printToCell(31, 0, leftAbroadStyle, strIntermediaryBankAddBranchName);

        jcDetailTopTable.printToCell(32, 0, leftAbroadStyle, "");

        jcDetailTopTable.printToCell(33, 0, leftAbroadStyle, "");

        // //////3組目/////////
        jcDetailBottomTable.printToCell(0, 0, leftAbroadStyle, strRequesterAddress);

        // Column 1 of the lower table only ever receives empty strings, so those areas print
        // blank.
        jcDetailBottomTable.printToCell(0, 1, leftAbroadStyle, "");

        jcDetailBottomTable.printToCell(1, 1, leftAbroadStyle, "");

        jcDetailBottomTable.printToCell(2, 0, leftAbroadStyle, strRequesterNameAndSignet);

        jcDetailBottomTable.printToCell(2, 1, leftAbroadStyle, "");

        jcDetailBottomTable.printToCell(3, 1, leftAbroadStyle, "");

        jcDetailBottomTable.printToCell(4, 1, leftAbroadStyle, "");
        // Spans and borders are set after the labels are written and only on the tables just built
        // by initDetailTable; run on an old table, they would merge cells a second time.
        detailSpanCells();
        nonLine();
    }

    /**
     * 各項目の値を設定する
     * 
     * @param dataList
     */
    private void writeRow(List dataList) {
        // Values come from fixed row positions: 1 date, 5–8 bank address, account, payee and payee
        // address, 9 currency, 10 amount, 18–19 bank name, 20 purpose, 21 charge flag, 22
        // applicant, 23 type code, 24 account, 25–30 bank lines, 31 cable message.
        String dataValue = "";

        // /////送金日/////
        dataValue = Util.avoidNull(dataList.get(1));
        // The date is printed exactly as it appears in the row, with no formatting.
        jcDetailTopTable.printToCell(0, 1, leftAbroadStyle, dataValue);

        // /////送金種別/////
        jcDetailTopTable.printToCell(1, 1, leftAbroadStyle, strTelecomRemittance + strTelecomRemittanceEn);

        // /////送金方法/////
        jcDetailTopTable.printToCell(2, 1, leftAbroadStyle, strInform + strInformEn);

        // ////支払銀行手数料////
        if ("1".equals(Util.avoidNull(dataList.get(21)))) {
            // Only the exact string "1" at position 21 selects the payee-burden wording.
            jcDetailTopTable.printToCell(3, 1, leftAbroadStyle, strPayeeBurden);
        } else {
            jcDetailTopTable.printToCell(3, 1, leftAbroadStyle, strPaymentBurden);
        }

        // ////送金金額////
        jcDetailTopTable.printToCell(5, 1, rightAbroadStyle,
            NumberFormatUtil.formatNumber(dataList.get(10), dataList.get(17)));
        // Row 5 is the only row where column 2 is not merged, so the currency from position 9 gets
        // its own cell beside the amount. The amount is position 10, formatted with position 17.
        jcDetailTopTable.printToCell(5, 2, centerAbroadStyle, Util.avoidNull(dataList.get(9)));

        // ////依頼人の名称////
        jcDetailTopTable.printToCell(6, 1, leftAbroadStyle, Util.avoidNull(dataList.get(22)));

        // ////受取人の取引銀行支店名////
        jcDetailTopTable.printToCell(8, 1, leftAbroadStyle, Util.avoidNull(dataList.get(18)));

        // Row 9 is not spanned to row 10, so position 19 is a second line of the bank name.
        // nonLine removes the border under row 8 so the two lines read as one block.
        jcDetailTopTable.printToCell(9, 1, leftAbroadStyle, Util.avoidNull(dataList.get(19)));

        // ////受取人の取引支店住所////
        jcDetailTopTable.printToCell(10, 1, leftAbroadStyle, Util.avoidNull(dataList.get(5)));

        // ////口座番号////
        jcDetailTopTable.printToCell(12, 1, leftAbroadStyle, Util.avoidNull(dataList.get(6)));

        // ////受取人の氏名////
        jcDetailTopTable.printToCell(14, 1, leftAbroadStyle, Util.avoidNull(dataList.get(7)));

        // ////所在地////
        jcDetailTopTable.printToCell(16, 1, leftAbroadStyle, Util.avoidNull(dataList.get(8)));

        // ////電信指示事項////
        jcDetailTopTable.printToCell(18, 1, leftAbroadStyle, Util.avoidNull(dataList.get(31)));

        // ////送金原因////
        jcDetailTopTable.printToCell(20, 1, leftAbroadStyle, Util.avoidNull(dataList.get(20)));

        // ////代金決済方法////
        String strMethod = "";
        // The first wording is chosen only when position 23 is "3" and the currency differs from
        // strCurrCode. For example, "3" with the currency equal to strCurrCode, or any other code,
        // prints strSpot.
        if ("3".equals(Util.avoidNull(dataList.get(23))) && !strCurrCode.equals(Util.avoidNull(dataList.get(9)))) {
            strMethod = strNoex;
        } else {
            strMethod = strSpot;
        }
        jcDetailTopTable.printToCell(24, 1, leftAbroadStyle, strMethod);

        // ////代金決済先口座////
        String bankCode = Util.avoidNull(dataList.get(14));
        String strMoneyType = "";
        String moneyType = Util.avoidNull(dataList.get(23));
        String bankAccountNo = Util.avoidNull(dataList.get(24));

        // Position 23 also picks the type word: "1" gives type 1, "2" gives type 2, and anything
        // else, including "3" or empty, gives type 3. For example, code "0001", type "2" and
        // account "123" print as "（0001）" + strMoneyType2 + " 123".
        if ("1".equals(moneyType)) {
            strMoneyType = strMoneyType1;
        } else if ("2".equals(moneyType)) {
            strMoneyType = strMoneyType2;
        } else {
            strMoneyType = strMoneyType3;
        }
        jcDetailTopTable.printToCell(25, 1, leftAbroadStyle, "（" + bankCode + "）" + strMoneyType + " " + bankAccountNo);

        // ////支払銀行支店名////
        jcDetailTopTable.printToCell(26, 1, leftAbroadStyle, Util.avoidNull(dataList.get(28)));

        // Positions 28–30 fill the three paying-bank lines; nonLine removes the borders between
        // them.
        jcDetailTopTable.printToCell(27, 1, leftAbroadStyle, Util.avoidNull(dataList.get(29)));

        jcDetailTopTable.printToCell(28, 1, leftAbroadStyle, Util.avoidNull(dataList.get(30)));

        // ////中継銀行支店名////
        jcDetailTopTable.printToCell(30, 1, leftAbroadStyle, Util.avoidNull(dataList.get(25)));

        // Positions 25–27 fill the intermediary-bank lines in rows 30–32.
        jcDetailTopTable.printToCell(31, 1, leftAbroadStyle, Util.avoidNull(dataList.get(26)));

        jcDetailTopTable.printToCell(32, 1, leftAbroadStyle, Util.avoidNull(dataList.get(27)));
    }

    /**
     * 境界線を設定する
     */
    private void nonLine() {
        // Row 33 is outside the loop; its bottom border is the table edge.
        for (int i = 0; i < 33; i++) {
            // At the first row of each two-row label pair, the column 0 bottom border is removed
            // so that the Japanese and English lines read as one cell. At row 8, column 1 also
            // loses its border, which joins the two bank-name lines.
            if (i == 3 || i == 6 || i == 8 || i == 10 || i == 12 || i == 14 || i == 16 || i == 18 || i == 20
                || i == 22) {
                jcDetailTopTable.getCell(i, 0).setBottomBorderStyle(nonlineStyle);
                if (i == 8) {
                    jcDetailTopTable.getCell(i, 1).setBottomBorderStyle(nonlineStyle);
                }
            }
            // Removes the column 0 borders through each bank block (rows 26–29 and 30–33). Rows 28
            // and 32 keep their column 1 border because those value cells already span two rows
            // down to the block's end.
            if ((26 <= i && i <= 28) || (30 <= i && i <= 32)) {
                jcDetailTopTable.getCell(i, 0).setBottomBorderStyle(nonlineStyle);
                if (i == 26 || i == 27 || i == 30 || i == 31) {
                    jcDetailTopTable.getCell(i, 1).setBottomBorderStyle(nonlineStyle);
                }
            }

        }
        // //////3組目/////////
        jcDetailBottomTable.getCell(0, 1).setBottomBorderStyle(nonlineStyle);
        jcDetailBottomTable.getCell(2, 1).setBottomBorderStyle(nonlineStyle);
        jcDetailBottomTable.getCell(3, 1).setBottomBorderStyle(nonlineStyle);
    }

    /**
     * 結合セル
     */
    private void detailSpanCells() {
        // Listed rows span columns 1–2 over two rows, covering the row below. That is why rows 4,
        // 7, 11 and so on, plus 29 (covered by 28), are skipped in the else branch. Row 5 is
        // skipped so that column 2 stays separate; row 33 is covered by row 32.
        for (int i = 0; i < 33; i++) {
            if (i == 3 || i == 6 || i == 10 || i == 12 || i == 14 || i == 16 || i == 18 || i == 20 || i == 22
                || i == 28 || i == 32) {
                jcDetailTopTable.spanCells(i, 1, 2, 2);
            } else if (i != 5 && i != 4 && i != 7 && i != 11 && i != 13 && i != 15 && i != 17 && i != 19 && i != 21
                && i != 23 && i != 29) {
                jcDetailTopTable.spanCells(i, 1, 1, 2);
            }
        }

        // /////3組目/////
        jcDetailBottomTable.spanCells(0, 0, 2, 1);
        jcDetailBottomTable.spanCells(2, 0, 3, 1);
    }
}
