/*
 * Builds the PDF layout of an overseas remittance request from one positional list of values and
 * returns the inherited jCdocument. getBaseDocument runs the steps in a fixed order. It fills a
 * borderless header table, then lays out a three-column detail table and a two-column detail table
 * with their row labels, cell spans and border removal. Only after that does writeRow put the data
 * values into the label rows. The label fields are resolved through getWord when the object is
 * built, and the tables are kept in fields so that each helper works on the same instances. The
 * list is read by fixed index from 1 to 26.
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
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 海外送金依頼データレイアウト
 */
public class AbroadRemittanceRequestDataReport extends PDFReportBase {

    /** センタリング用JCTextStyle */
    JCTextStyle centerAbroadStyle = createCenterStyle(10);

    /** 左寄せ用JCTextStyle */
    JCTextStyle leftAbroadStyle = createLeftStyle(10);

    /** 右寄せ用JCTextStyle */
    JCTextStyle rightAbroadStyle = createRightStyle(10);

    /** 左寄せ用JCTextStyle */
    JCTextStyle minLeftStyle = createLeftStyle(9);

    /** タイトル */
    private String strTitle = getWord("C02574") + "（" + getWord("C02575") + "）";

    /**
     * Printed centred on its own header row 4, directly under the title row.
     */
    private String strTitleEn = "（" + getWord("C02622") + "）";

    /**
     * Printed centred in header row 2, which spans the first two columns.
     */
    private String strOnaka = getWord("C02541");

    /** (読替)送金日 */
    private String strSokinDay = getWord("C10249");

    /**
     * The "En" fields are each wrapped in full-width parentheses. Rows 0, 1, 2 and 5 join them
     * onto their label in one cell, and the other labels put them on the row below.
     */
    private String strSokinDayEn = "（" + getWord("C02602") + "）";

    /** (読替)送金種別 */
    private String strRemittanceType = getWord("C10248");

    private String strRemittanceTypeEn = "（" + getWord("C02603") + "）";

    /** 支払方法 */
    private String strPaymentMethod = getWord("C00233");

    private String strPaymentMethodEn = "（" + getWord("C02605") + "）";

    /** 支払銀行手数料 */
    private String strPayingBankCommission = getWord("C01637") + getWord("C00385");

    /**
     * Goes in column 0 of row 4, while the commission value cell in row 3 spans rows 3 and 4.
     */
    private String strPayingBankCommissionEn = "（" + getWord("C02607") + "）";

    /** (読替)送金金額 */
    private String strRemitAmount = getWord("C10245");

    private String strRemitAmountEn = "（" + getWord("C02608") + "）";

    /** 依頼者名 */
    private String strRequesterName = getWord("C02576");

    private String strRequesterNameEn = "（" + getWord("C02609") + "）";

    /** 受取銀行・支店名 */
    private String strInBankAddBranchName = getWord("C02577") + "・" + getWord("C10362");

    private String strInBankAddBranchNameEn = "（" + getWord("C02610") + "）";

    /** 受取銀行アドレス */
    private String strInBankAddress = getWord("C02577") + getWord("C00257");

    private String strInBankAddressEn = "（" + getWord("C02611") + "）";

    /** 口座番号 */
    private String strAccountNo = getWord("C00794");

    private String strAccountNoEn = "（" + getWord("C02612") + "）";

    /** 受取人名 */
    private String strPayeeName = getWord("C02578");

    private String strPayeeNameEn = "（" + getWord("C02613") + "）";

    /** 受取人アドレス */
    private String strPayeeAddress = getWord("C00805");

    private String strPayeeAddressEn = "（" + getWord("C02614") + "）";

    /** 送金人電信メッセージ */
    private String strCableMessage = getWord("C02579");

    private String strCableMessageEn = "（" + getWord("C02615") + "）";

    /** 送金目的 */
    private String strRemittancePurpose = getWord("C00947");

    private String strRemittancePurposeEn = "（" + getWord("C02616") + "）";

    /** (読替)申請書番号、申請書日付 */
    private String strLicenceNoAndDate = getWord("C02580") + "、" + getWord("C02581");

    private String strLicenceNoAndDateEn = "（" + getWord("C02617") + "）";

    /** (読替)決済方式 */
    private String strDaikinMethod = getWord("C02582");

    /** (読替)決済口座 */
    private String strDaikinAccount = getWord("C02756");

    /** (読替)支払銀行・支店名 */
    private String strPayingBankAddBranchName = getWord("C01637") + "・" + getWord("C10362");

    /** 中継銀行・支店名 */
    private String strIntermediaryBankAddBranchName = getWord("C02584") + "・" + getWord("C10362");

    /** 依頼先住所 */
    private String strRequesterAddress = getWord("C02585");

    /** 依頼先名およびサインぺット */
    private String strRequesterNameAndSignet = getWord("C02586");

    /** (読替)電信送金 */
    private String strTelecomRemittance = getWord("C02587") + "（" + getWord("C00463") + "）";

    /**
     * Appended only when the remittance type code in cells[4] is "1".
     */
    private String strTelecomRemittanceEn = "（" + getWord("C02604") + "）";

    /** 送金小切手 */
    private String strDemandDraft = getWord("C02753");

    /** 緊急小切手 */
    private String strUrgent = getWord("C02754");

    /** インフォーム */
    private String strInform = getWord("C02588");

    /**
     * Appended to strInform on row 2 whatever the data holds.
     */
    private String strInformEn = "（" + getWord("C02606") + "）";

    /** 受取人負担 */
    private String strPayeeBurden = getWord("C02600");

    /** 支払人負担 */
    private String strPaymentBurden = getWord("C02601");

    /** NOEX */
    private String strNoex = getWord("C02590") + "（" + getWord("C02618") + "）";

    /** SPOT */
    private String strSpot = getWord("C02591") + "（" + getWord("C02619") + "）";

    /** 通貨コード */
    private String strMoneyType1 = getWord("C00463");

    /** 通貨コード */
    private String strMoneyType2 = getWord("C00397");

    /** 通貨コード */
    private String strMoneyType3 = getWord("C00045");

    /** 通貨コード */
    private String strCurrCode = getWord("C01408");

    /** ヘッダ出力用テーブル */
    private JCPageTable jcHeadTable = null;

    /** 詳細出力用テーブル */
    private JCPageTable jcDetailTopTable = null;

    /**
     * Second detail table, two columns wide. It is printed after a line break below
     * jcDetailTopTable.
     */
    private JCPageTable jcDetailBottomTable = null;

    /**
     * リポートレイアウトを構築する。
     * 
     * @param lang 言語
     * @param isDirect ダイレクト出力の場合は、true
     * @throws TException
     */
    public AbroadRemittanceRequestDataReport(String lang, boolean isDirect) throws TException {
        super(lang, isDirect, 2);
    }

    /**
     * リポートレイアウトに値をセットする。
     * 
     * @param cells String型のデータリスト
     * @return PDF出力用のJCDocument
     */
    @Override
    protected JCDocument getBaseDocument(List cells) {

        // 標準のJCDrawStyleをクローンする
        JCDrawStyle style = new JCDrawStyle();
        style.clone();

        // The flow writes into jCdocument, the document inherited from PDFReportBase and returned
        // below.
        JCFlow flow = new JCFlow(jCdocument);
        // For an empty list no table is built or printed, so the document is returned without
        // content from this method.
        if (cells.size() > 0) {
            // ヘッダーテーブル
            initHeadTable();
            // Only indexes 1 and 2 of cells are read for the header, so the list needs at least
            // three entries here.
            setHeadData(cells);
            // 詳細テーブル
            initDetailTable();
            // Labels are printed first and then spanned and unbordered inside setDetailRowName.
            // writeRow fills the value cells after that layout exists.
            setDetailRowName();
            writeRow(cells);
            // Tables go into the flow from top to bottom, and newLine puts a break between the two
            // detail tables.
            flow.print(jcHeadTable);
            flow.print(jcDetailTopTable);
            flow.newLine();
            flow.print(jcDetailBottomTable);
        }

        return jCdocument;
    }

    /**
     * （）ヘッダテーブル初期化
     */
    private void initHeadTable() {
        // Five columns with widths 3.0 + 2.5 + 5.97 + 2.5 + 3.0 = 16.97 cm in total.
        jcHeadTable = new JCPageTable(jCdocument, 5);
        jcHeadTable.setDefaultTopMargin(new JCUnit.Measure(JCUnit.CM, 0.0));
        jcHeadTable.setDefaultBottomMargin(new JCUnit.Measure(JCUnit.CM, 0.0));

        jcHeadTable.setAlignment(4); // テーブルを上中揃えで配置

        // 列の数値指定
        jcHeadTable.setColumnWidth(0, new JCUnit.Measure(JCUnit.CM, 3.0));
        jcHeadTable.setColumnWidth(1, new JCUnit.Measure(JCUnit.CM, 2.5));
        jcHeadTable.setColumnWidth(2, new JCUnit.Measure(JCUnit.CM, 5.97));
        jcHeadTable.setColumnWidth(3, new JCUnit.Measure(JCUnit.CM, 2.5));
        jcHeadTable.setColumnWidth(4, new JCUnit.Measure(JCUnit.CM, 3.0));

        // セル結合
        jcHeadTable.spanCells(0, 0, 1, 3);
        // Rows 0 and 1 span columns 0–2 and row 2 spans columns 0–1. Rows 3 and 4 span the middle
        // columns 1–3, which is 10.97 cm, so the title sits between the two outer columns. Row 5
        // spans all five columns.
        jcHeadTable.spanCells(1, 0, 1, 3);
        jcHeadTable.spanCells(2, 0, 1, 2);
        jcHeadTable.spanCells(3, 1, 1, 3);
        jcHeadTable.spanCells(4, 1, 1, 3);
        jcHeadTable.spanCells(5, 0, 1, 5);

        // 罫線ナシスタイルをセット
        jcHeadTable.setAllBorders(nonlineStyle);
    }

    /**
     * セルにデータをセットする。（ヘッダ）
     * 
     * @param cells DBから取得したデータを詰めたリスト
     */
    private void setHeadData(List cells) {
        // ヘッダー情報
        jcHeadTable.printToCell(0, 0, leftAbroadStyle, Util.avoidNull(cells.get(1)));
        // Header values come from cells[1] and cells[2], left-aligned on rows 0 and 1.
        jcHeadTable.printToCell(1, 0, leftAbroadStyle, Util.avoidNull(cells.get(2)));
        jcHeadTable.printToCell(2, 0, centerAbroadStyle, strOnaka);
        // currentStyle comes from the base class, so the title uses a different style from the
        // 10-point styles declared here.
        jcHeadTable.printToCell(3, 1, currentStyle, strTitle);
        jcHeadTable.printToCell(4, 1, centerAbroadStyle, strTitleEn);
        // Empty text in the full-width row 5 leaves a blank line under the title.
        jcHeadTable.printToCell(5, 0, leftAbroadStyle, "");
    }

    /**
     * 詳細テーブル初期化
     */
    private void initDetailTable() {

        // Three columns of 6.6 + 7.0 + 2.9 = 16.5 cm. Column 2 is used on its own only for the
        // currency code in row 5 and the split cells of row 23.
        jcDetailTopTable = new JCPageTable(jCdocument, 3);
        jcDetailTopTable.setDefaultCellAlignment(3);

        // 列の数値指定
        jcDetailTopTable.setColumnWidth(0, new JCUnit.Measure(JCUnit.CM, 6.6));
        jcDetailTopTable.setColumnWidth(1, new JCUnit.Measure(JCUnit.CM, 7.0));
        jcDetailTopTable.setColumnWidth(2, new JCUnit.Measure(JCUnit.CM, 2.9));

        jcDetailTopTable.setAlignment(4); // テーブルを上中揃えで配置

        // 全体の罫線を設定
        jcDetailTopTable.setEdgeBorders(boldlineStyle);

        /** 詳細テーブル(第2) */
        jcDetailBottomTable = new JCPageTable(jCdocument, 2);
        jcDetailBottomTable.setAlignment(4); // テーブルを上中揃えで配置
        jcDetailBottomTable.setDefaultCellAlignment(3);
        // 列の数値指定
        jcDetailBottomTable.setColumnWidth(0, new JCUnit.Measure(JCUnit.CM, 6.6));
        // 6.6 + 9.9 = 16.5 cm, so this table has the same width and label column as the top table
        // and their edges line up.
        jcDetailBottomTable.setColumnWidth(1, new JCUnit.Measure(JCUnit.CM, 9.9));

        // 全体の罫線を設定
        jcDetailBottomTable.setEdgeBorders(boldlineStyle);
    }

    /**
     * 詳細テーブルの行タイトル
     */
    private void setDetailRowName() {
        // 行タイトルセット
        jcDetailTopTable.printToCell(0, 0, leftAbroadStyle, strSokinDay + strSokinDayEn);
        // Rows 0–2 and 5 show label and parenthesised text in one cell. From row 3 on, most labels
        // take two rows, and the value cell to their right is spanned over both rows by
        // detailSpanCells.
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
        // Row 20 gets no label because the cable message value in row 18 is spanned over rows
        // 18–20.
        jcDetailTopTable.printToCell(21, 0, leftAbroadStyle, strRemittancePurpose);
        jcDetailTopTable.printToCell(22, 0, leftAbroadStyle, strRemittancePurposeEn);
        jcDetailTopTable.printToCell(23, 0, leftAbroadStyle, strLicenceNoAndDate);
        jcDetailTopTable.printToCell(24, 0, minLeftStyle, strLicenceNoAndDateEn);
        jcDetailTopTable.printToCell(25, 0, leftAbroadStyle, strDaikinMethod);
        jcDetailTopTable.printToCell(26, 0, leftAbroadStyle, strDaikinAccount);

        // Rows 27–34 of column 0 hold only two labels, on rows 28 and 32. The empty rows pad two
        // blocks whose inner borders nonLine removes.
        jcDetailTopTable.printToCell(27, 0, leftAbroadStyle, "");
        jcDetailTopTable.printToCell(28, 0, leftAbroadStyle, strPayingBankAddBranchName);
        jcDetailTopTable.printToCell(29, 0, leftAbroadStyle, "");
        jcDetailTopTable.printToCell(30, 0, leftAbroadStyle, "");
        jcDetailTopTable.printToCell(31, 0, leftAbroadStyle, "");
        jcDetailTopTable.printToCell(32, 0, leftAbroadStyle, strIntermediaryBankAddBranchName);
        jcDetailTopTable.printToCell(33, 0, leftAbroadStyle, "");
        jcDetailTopTable.printToCell(34, 0, leftAbroadStyle, "");

        // The address label in column 0 spans rows 0–1, and the name and signet label spans rows
        // 2–4. The column 1 cells in those rows are printed empty.
        jcDetailBottomTable.printToCell(0, 0, leftAbroadStyle, strRequesterAddress);
        jcDetailBottomTable.printToCell(0, 1, leftAbroadStyle, "");

        // Row 1 column 1 keeps its bottom border, which divides the address block from the name
        // and signet block.
        jcDetailBottomTable.printToCell(1, 1, leftAbroadStyle, "");
        jcDetailBottomTable.printToCell(2, 0, leftAbroadStyle, strRequesterNameAndSignet);
        jcDetailBottomTable.printToCell(2, 1, leftAbroadStyle, "");

        jcDetailBottomTable.printToCell(3, 1, leftAbroadStyle, "");
        jcDetailBottomTable.printToCell(4, 1, leftAbroadStyle, "");

        // セル結合
        detailSpanCells();

        // Borders are cleared only after the spans are set, on the cells that getCell returns by
        // row and column.
        nonLine();
    }

    /**
     * 行に書き出し
     */
    private void writeRow(List cells) {

        // cells[3] is the remittance date, on row 0.
        jcDetailTopTable.printToCell(0, 1, leftAbroadStyle, Util.avoidNull(cells.get(3)));
        // cells[4] selects the remittance type text. "1" gives the telecom wording with its
        // parenthesised companion, "2" the draft wording and "3" the urgent wording. Any other
        // value leaves the cell blank.
        if ("1".equals(Util.avoidNull(cells.get(4)))) {
            jcDetailTopTable.printToCell(1, 1, leftAbroadStyle, strTelecomRemittance + strTelecomRemittanceEn);
        } else if ("2".equals(Util.avoidNull(cells.get(4)))) {
            jcDetailTopTable.printToCell(1, 1, leftAbroadStyle, strDemandDraft);
        } else if ("3".equals(Util.avoidNull(cells.get(4)))) {
            jcDetailTopTable.printToCell(1, 1, leftAbroadStyle, strUrgent);
        } else {
            jcDetailTopTable.printToCell(1, 1, leftAbroadStyle, "");
        }
        // The payment method row always shows the same inform text and reads nothing from cells.
        jcDetailTopTable.printToCell(2, 1, leftAbroadStyle, strInform + strInformEn);
        // Only "1" in cells[5] prints strPayeeBurden, and any other value prints strPaymentBurden.
        if ("1".equals(Util.avoidNull(cells.get(5)))) {
            jcDetailTopTable.printToCell(3, 1, leftAbroadStyle, strPayeeBurden);
        } else {
            jcDetailTopTable.printToCell(3, 1, leftAbroadStyle, strPaymentBurden);
        }
        // Row 5 is not spanned, so the amount from cells[6] goes right-aligned in column 1 and the
        // currency from cells[7] centred in column 2.
        jcDetailTopTable.printToCell(5, 1, rightAbroadStyle, Util.avoidNull(cells.get(6)));
        jcDetailTopTable.printToCell(5, 2, centerAbroadStyle, Util.avoidNull(cells.get(7)));
        jcDetailTopTable.printToCell(6, 1, leftAbroadStyle, Util.avoidNull(cells.get(8)));
        jcDetailTopTable.printToCell(8, 1, leftAbroadStyle, Util.avoidNull(cells.get(9)));
        jcDetailTopTable.printToCell(9, 1, leftAbroadStyle, Util.avoidNull(cells.get(10)));
        jcDetailTopTable.printToCell(10, 1, leftAbroadStyle, Util.avoidNull(cells.get(11)));
        jcDetailTopTable.printToCell(12, 1, leftAbroadStyle, Util.avoidNull(cells.get(12)));
        jcDetailTopTable.printToCell(14, 1, leftAbroadStyle, Util.avoidNull(cells.get(13)));
        jcDetailTopTable.printToCell(16, 1, leftAbroadStyle, Util.avoidNull(cells.get(14)));
        // The cable message comes from cells[26], out of the otherwise rising index order, and
        // fills the three-row cell at row 18.
        jcDetailTopTable.printToCell(18, 1, leftAbroadStyle, Util.avoidNull(cells.get(26)));
        jcDetailTopTable.printToCell(21, 1, leftAbroadStyle, Util.avoidNull(cells.get(15)));
        String strMethod = "";
        // NOEX is shown only when cells[18] is "3" and cells[7] differs from the strCurrCode word.
        // For example, cells[18] = "1" gives SPOT whatever the currency, and so does "3" with
        // cells[7] equal to strCurrCode.
        if ("3".equals(Util.avoidNull(cells.get(18))) && !strCurrCode.equals(Util.avoidNull(cells.get(7)))) {
            strMethod = strNoex;
        } else {
            strMethod = strSpot;
        }
        jcDetailTopTable.printToCell(25, 1, leftAbroadStyle, strMethod);

        String bankCode = Util.avoidNull(cells.get(17)); // 受取人銀行コード
        String strMoneyType = "";
        // cells[18] is read again here, so one value decides both the settlement method above and
        // the account type word below.
        String strMoneyTypeA = Util.avoidNull(cells.get(18));
        String strBankAccountNo = Util.avoidNull(cells.get(19)); // 受取人銀行口座番号
        // "1" and "2" pick strMoneyType1 and strMoneyType2, and any other value, including "3",
        // picks strMoneyType3.
        if ("1".equals(strMoneyTypeA)) {
            strMoneyType = strMoneyType1;
        } else if ("2".equals(strMoneyTypeA)) {
            strMoneyType = strMoneyType2;
        } else {
            strMoneyType = strMoneyType3;
        }

        // For example, bankCode "0001" and account "1234567" give "（0001）" + type word + "
        // 1234567". Empty values still leave the parentheses and the space.
        jcDetailTopTable.printToCell(26, 1, leftAbroadStyle, "（" + bankCode + "）" + strMoneyType + " " + strBankAccountNo);
        // cells[20]–[22] fill rows 27–29 around the paying bank label on row 28. cells[23]–[25]
        // fill rows 31–33 around the intermediary label on row 32. Rows 30 and 34 get no value.
        jcDetailTopTable.printToCell(27, 1, leftAbroadStyle, Util.avoidNull(cells.get(20)));
        jcDetailTopTable.printToCell(28, 1, leftAbroadStyle, Util.avoidNull(cells.get(21)));
        jcDetailTopTable.printToCell(29, 1, leftAbroadStyle, Util.avoidNull(cells.get(22)));
        jcDetailTopTable.printToCell(31, 1, leftAbroadStyle, Util.avoidNull(cells.get(23)));
        jcDetailTopTable.printToCell(32, 1, leftAbroadStyle, Util.avoidNull(cells.get(24)));
        jcDetailTopTable.printToCell(33, 1, leftAbroadStyle, Util.avoidNull(cells.get(25)));
    }

    /**
     * 行別線
     */
    private void nonLine() {

        // Rows 0–33 are checked. For the listed rows the column 0 bottom border is cleared so that
        // a label and the wording under it read as one box. Row 8 also clears column 1, joining
        // the bank name value to the row 9 value below it.
        for (int i = 0; i < 34; i++) {
            if (i == 3 || i == 6 || i == 8 || i == 10 || i == 12 || i == 14 || i == 16 || i == 18 || i == 19
                || i == 21 || i == 23) {
                // 下罫線を消す
                jcDetailTopTable.getCell(i, 0).setBottomBorderStyle(nonlineStyle);
                if (i == 8) {
                    jcDetailTopTable.getCell(i, 1).setBottomBorderStyle(nonlineStyle);
                }
            }
            // Column 0 is opened through rows 27–29 and 31–33, and column 1 through rows 27, 28,
            // 31 and 32. Each bank block, rows 27–30 and 31–34, therefore keeps only its outer
            // lines, because rows 29 and 33 are already spanned to the row below.
            if (27 <= i && i <= 29 || 31 <= i && i <= 33) {
                // 下罫線を消す
                jcDetailTopTable.getCell(i, 0).setBottomBorderStyle(nonlineStyle);
                if (i == 27 || i == 28 || i == 31 || i == 32) {
                    jcDetailTopTable.getCell(i, 1).setBottomBorderStyle(nonlineStyle);
                }
            }
        }

        // 依頼先住所・依頼先名
        jcDetailBottomTable.getCell(0, 1).setBottomBorderStyle(nonlineStyle);
        // Clearing column 1 at rows 2 and 3 leaves rows 2–4 as one open writing area beside the
        // spanned label.
        jcDetailBottomTable.getCell(2, 1).setBottomBorderStyle(nonlineStyle);
        jcDetailBottomTable.getCell(3, 1).setBottomBorderStyle(nonlineStyle);

    }

    /**
     * セル結合させる
     */
    private void detailSpanCells() {
        // spanCells takes row, column, row count and column count. Rows 3, 6, 10, 12, 14, 16, 21,
        // 29 and 33 span two rows over columns 1–2, and row 18 spans three. Row 23 spans two rows
        // in each column separately. Rows 4 and 5 are skipped, as are the rows already covered
        // from above. Every other row up to 32 spans columns 1–2 in a single row.
        for (int i = 0; i < 34; i++) {
            if (i == 3 || i == 6 || i == 10 || i == 12 || i == 14 || i == 16 || i == 21 || i == 29 || i == 33) {
                jcDetailTopTable.spanCells(i, 1, 2, 2);
            } else if (i == 18) {
                jcDetailTopTable.spanCells(i, 1, 3, 2);
            } else if (i == 23) {
                jcDetailTopTable.spanCells(i, 1, 2, 1);
                jcDetailTopTable.spanCells(i, 2, 2, 1);
            } else if (i != 5 && i != 4) {
                if (i != 7 && i != 11 && i != 13 && i != 15 && i != 17 && i != 19 && i != 20 && i != 22 && i != 24 && i != 30) {
                    jcDetailTopTable.spanCells(i, 1, 1, 2);
                }
            }
        }

        // Label cells in column 0 span rows 0–1 and rows 2–4, matching the bottom table rows
        // printed in setDetailRowName.
        jcDetailBottomTable.spanCells(0, 0, 2, 1);
        jcDetailBottomTable.spanCells(2, 0, 3, 1);

    }

}
