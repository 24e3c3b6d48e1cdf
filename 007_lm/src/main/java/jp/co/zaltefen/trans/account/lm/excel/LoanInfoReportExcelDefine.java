/*
 * Describes one spreadsheet report of loan data: a file and sheet name key, an array of header
 * texts, a matching array of column widths, and the conversion of one LoanInfoExcelData row into
 * an ordered list of cell values. The constructor runs in a fixed order. It creates the WordMap
 * first because setHeader uses it, then builds header and width, then keeps the company code that
 * convertDataToList needs for currency digits. setHeader appends header and width in pairs, and
 * convertDataToList appends one value per column in the same order; both give 73 entries. A column
 * added or removed in one must therefore be matched in the other at the same position.
 */
package jp.co.zaltefen.trans.account.lm.excel;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import jp.co.zaltefen.trans.account.lm.entity.LM_CTL_MST;
import jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_HDR;
import jp.co.zaltefen.trans.common.info.TCompanyInfo;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.common.AlignString;
import jp.co.zaltefen.trans.master.common.FormatDecimal;
import jp.co.zaltefen.trans.master.logic.report.ReportExcelDefineBase;

/**
 * 借入金帳票定義クラス
 * 
 */
public class LoanInfoReportExcelDefine extends ReportExcelDefineBase {

    /** ヘッダ */
    private String[] header;

    /** スペース */
    private short[] width;

    /** 会社コード */
    private String CompanyCode;

    /** ワード区分 */
    private WordMap wordkbn;

    /**
     * @see jp.co.zaltefen.trans.master.logic.report.ReportExcelDefineBase#getFileName()
     */
    @Override
    public String getFileName() {
        // Returns the same key as getSheetName, so the file and its sheet share one name key.
        return "C02218";
    }

    /**
     * @see jp.co.zaltefen.trans.master.logic.report.ReportExcelDefine#getSheetName()
     */
    public String getSheetName() {
        return "C02218";
    }

    /**
     * @see jp.co.zaltefen.trans.master.logic.report.ReportExcelDefine#getHeaderTexts()
     */
    public String[] getHeaderTexts() {
        // Returns the field itself, not a copy, so a caller that changes an element changes the
        // header this instance reports.
        return header;
    }

    /**
     * @see jp.co.zaltefen.trans.master.logic.report.ReportExcelDefine#getColumnWidths()
     */
    public short[] getColumnWidths() {
        // width[i] belongs to header[i]; both arrays have the same length because setHeader fills
        // them from two lists built step by step together.
        return width;
    }

    /**
     * コンストラクタ
     * 
     * @param kaiInfo 会社マスタログイン情報
     * @param langCode 言語コード
     * @param info 会社情報
     */
    public LoanInfoReportExcelDefine(LM_CTL_MST kaiInfo, String langCode, TCompanyInfo info) {

        // Must run before setHeader, which calls wordkbn.getWords while building the combined
        // header texts; moving it later would leave wordkbn null there.
        wordkbn = new WordMap(langCode);

        // ヘッダ／スペースを設定
        setHeader(kaiInfo, info);

        // Read only by convertDataToList, to look up currency digits. info must already be
        // non-null, since setHeader dereferences it through getLoginItemList before this line.
        CompanyCode = info.getCompanyCode();
    }

    /**
     * ヘッダ／スペースを設定
     * 
     * @param compInfo 会社情報
     * @param info ログイン情報
     */
    private void setHeader(LM_CTL_MST compInfo, TCompanyInfo info) {

        // Two parallel lists: every header add is followed by exactly one width add, which keeps
        // header and width index-aligned when they are turned into arrays at the end.
        LinkedList<String> hdrList = new LinkedList<String>();
        LinkedList<Integer> widList = new LinkedList<Integer>();

        // Always six entries, one per management division, with an empty string for a division the
        // company does not use.
        List<String> knrNames = getLoginItemList(info);

        hdrList.add("C00596");// 会社コード
        // A width of 0 is used here and for several other columns, such as some combined-key
        // headers and the disabled management divisions below. The column still exists in both the
        // header and data arrays.
        widList.add(0);

        hdrList.add("SIM");// シミュレーション
        widList.add(2);

        hdrList.add("C01895");// 仮NO(8)
        widList.add(8);

        hdrList.add("C03055");// 種別
        widList.add(6);

        // Header text built by wordkbn.getWords from two keys rather than one, as for the other
        // getWords headers in this method.
        hdrList.add(wordkbn.getWords("C02899", "C00127"));
        widList.add(0);

        hdrList.add("C02857");
        widList.add(18);

        hdrList.add("C02858");
        widList.add(8);

        hdrList.add(wordkbn.getWords("C03224", "C00127"));
        widList.add(0);

        hdrList.add("C00384");// 摘要
        widList.add(90);

        hdrList.add("C02689");// 取引先コード
        widList.add(8);

        hdrList.add("C02690");// 取引先略称
        widList.add(40);

        hdrList.add("C00650");// 金融機関コード
        widList.add(6);

        hdrList.add("C00533");// 金融機関名
        widList.add(40);

        hdrList.add("C01879");// 口座コード
        widList.add(12);

        hdrList.add("C00857");// 口座名
        widList.add(40);

        hdrList.add("C00571");// 部門コード
        widList.add(12);

        hdrList.add("C00863");// 部門名
        widList.add(40);

        hdrList.add("C02815");// 借入日
        widList.add(8);

        hdrList.add("C01045");
        widList.add(16);

        hdrList.add("C02904");
        widList.add(8);

        hdrList.add("C11310");
        widList.add(6);

        hdrList.add("C00371");// コード
        widList.add(5);

        hdrList.add("C00556");
        widList.add(5);

        hdrList.add("C02696");// 当初借入金額
        widList.add(16);

        hdrList.add("C02887");// 現在借入金額
        widList.add(16);

        hdrList.add("C00126");
        widList.add(6);

        hdrList.add("C11307");
        widList.add(10);

        hdrList.add("C01041");
        widList.add(6);

        hdrList.add("C02886");
        widList.add(10);

        hdrList.add("C01039");
        widList.add(4);

        hdrList.add("C02693");
        widList.add(6);

        hdrList.add("C01042");
        widList.add(6);

        // kaiInfo may be null. A fresh LM_CTL_MST is used so the six flag checks below do not
        // dereference null; each flag then takes that object's default value.
        if (compInfo == null) {
            compInfo = new LM_CTL_MST();
        }

        // Each of the six blocks adds a code column, titled by combining the division name with
        // key C00174, and a name column titled by the division name itself. An enabled flag gives
        // widths 8 and 40, a disabled one gives 0 and 0, so the column count is 73 either way.
        if (compInfo.isLM_KNR_KBN_1()) {
            hdrList.add(wordkbn.getWords(knrNames.get(0), "C00174")); // コード
            widList.add(8);
            hdrList.add(knrNames.get(0)); // 名称
            widList.add(40);
        } else {
            hdrList.add(wordkbn.getWords(knrNames.get(0), "C00174")); // コード
            widList.add(0);
            hdrList.add(knrNames.get(0)); // 名称
            widList.add(0);
        }
        if (compInfo.isLM_KNR_KBN_2()) {
            hdrList.add(wordkbn.getWords(knrNames.get(1), "C00174")); // コード
            widList.add(8);
            hdrList.add(knrNames.get(1)); // 名称
            widList.add(40);
        } else {
            hdrList.add(wordkbn.getWords(knrNames.get(1), "C00174")); // コード
            widList.add(0);
            hdrList.add(knrNames.get(1)); // 名称
            widList.add(0);
        }
        if (compInfo.isLM_KNR_KBN_3()) {
            hdrList.add(wordkbn.getWords(knrNames.get(2), "C00174")); // コード
            widList.add(8);
            hdrList.add(knrNames.get(2)); // 名称
            widList.add(40);
        } else {
            hdrList.add(wordkbn.getWords(knrNames.get(2), "C00174")); // コード
            widList.add(0);
            hdrList.add(knrNames.get(2)); // 名称
            widList.add(0);
        }
        if (compInfo.isLM_KNR_KBN_4()) {
            hdrList.add(wordkbn.getWords(knrNames.get(3), "C00174")); // コード
            widList.add(8);
            hdrList.add(knrNames.get(3)); // 名称
            widList.add(40);
        } else {
            hdrList.add(wordkbn.getWords(knrNames.get(3), "C00174")); // コード
            widList.add(0);
            hdrList.add(knrNames.get(3)); // 名称
            widList.add(0);
        }
        if (compInfo.isLM_KNR_KBN_5()) {
            hdrList.add(wordkbn.getWords(knrNames.get(4), "C00174")); // コード
            widList.add(8);
            hdrList.add(knrNames.get(4)); // 名称
            widList.add(40);
        } else {
            hdrList.add(wordkbn.getWords(knrNames.get(4), "C00174")); // コード
            widList.add(0);
            hdrList.add(knrNames.get(4)); // 名称
            widList.add(0);
        }
        if (compInfo.isLM_KNR_KBN_6()) {
            hdrList.add(wordkbn.getWords(knrNames.get(5), "C00174")); // コード
            widList.add(8);
            hdrList.add(knrNames.get(5)); // 名称
            widList.add(40);
        } else {
            hdrList.add(wordkbn.getWords(knrNames.get(5), "C00174")); // コード
            widList.add(0);
            hdrList.add(knrNames.get(5)); // 名称
            widList.add(0);
        }

        hdrList.add("C01312");
        widList.add(6);

        hdrList.add("C02903");
        widList.add(8);

        hdrList.add("C02692");
        widList.add(8);

        hdrList.add("C03071");
        widList.add(10);

        hdrList.add("C03072");
        widList.add(10);

        hdrList.add("C02866");// 開始残高
        widList.add(16);

        hdrList.add("C02867");// 増加金額
        widList.add(16);

        hdrList.add("C02868");// 減少金額
        widList.add(16);

        hdrList.add("C02902");
        widList.add(8);

        hdrList.add("C02872");
        widList.add(8);

        hdrList.add(wordkbn.getWords("C00226", "C03076"));// #{利息起算日}
        widList.add(10);

        hdrList.add(wordkbn.getWords("C00226", "C03077"));// #{利息満期日}
        widList.add(10);

        hdrList.add("C03096");
        widList.add(2);

        hdrList.add("C03056");
        widList.add(8);

        hdrList.add("C03057");
        widList.add(8);

        hdrList.add("C03058");
        widList.add(8);

        hdrList.add("C10584");
        widList.add(10);

        hdrList.add("C01098");
        widList.add(10);

        hdrList.add("C01932");
        widList.add(16);

        hdrList.add("C01933");
        widList.add(16);

        hdrList.add("C03094");
        widList.add(16);

        hdrList.add("C00126");
        widList.add(6);

        hdrList.add("C03076");// 開始日
        widList.add(10);

        hdrList.add("C03077");// 終了日
        widList.add(10);

        hdrList.add("C00416");// 日数
        widList.add(4);

        hdrList.add("C02702");
        widList.add(10);

        hdrList.add("C02761");
        widList.add(16);

        hdrList.add("C03095");
        widList.add(10);

        hdrList.add("C10384");
        widList.add(20);

        // ヘッダを設定
        header = hdrList.toArray(new String[hdrList.size()]);

        // スペースを設定
        this.width = new short[widList.size()];
        for (int i = 0; i < widList.size(); i++) {
            // Converts each Integer through its string form. Every width here lies between 0 and
            // 90, inside the short range; a value outside that range would throw
            // NumberFormatException.
            width[i] = Short.valueOf(widList.get(i).toString());
        }
    }

    /**
     * 管理区分名称リスト取得（使用しない管理区分は空文字）
     * 
     * @param compInfo 会社情報
     * @return 管理区分名称リスト
     */
    private List getLoginItemList(TCompanyInfo compInfo) {

        // Returns exactly six entries in division order. It reads indexes 0 to 5 of both arrays,
        // so isUseManageDivs and getManageDivNames must each return at least six elements, or an
        // ArrayIndexOutOfBoundsException follows.
        List<String> itemList = new LinkedList<String>();

        boolean[] mngViews = compInfo.isUseManageDivs();
        String[] mngNames = compInfo.getManageDivNames();

        // Example: flags {true, false, true, false, false, false} with names {A, B, C, D, E, F}
        // give [A, "", C, "", "", ""]. A disabled division still takes a slot, so positions line
        // up with the six LMH_KNR columns.
        if (mngViews[0]) {
            itemList.add(mngNames[0]);
        } else {
            itemList.add("");
        }
        if (mngViews[1]) {
            itemList.add(mngNames[1]);
        } else {
            itemList.add("");
        }
        if (mngViews[2]) {
            itemList.add(mngNames[2]);
        } else {
            itemList.add("");
        }
        if (mngViews[3]) {
            itemList.add(mngNames[3]);
        } else {
            itemList.add("");
        }
        if (mngViews[4]) {
            itemList.add(mngNames[4]);
        } else {
            itemList.add("");
        }
        if (mngViews[5]) {
            itemList.add(mngNames[5]);
        } else {
            itemList.add("");
        }

        return itemList;
    }

    /**
     * 帳票用データへの変換
     * 
     * @param data 帳票用の元データ
     * @param lang 言語コード
     * @return 帳票用データ
     */
    public List convertDataToList(Object data, String lang) {

        // Any other object type throws ClassCastException here, and a null data throws
        // NullPointerException at the next use of dto.
        LoanInfoExcelData dto = (LoanInfoExcelData) data;

        List list = new ArrayList();

        // Number of decimal places for the row's currency, used for every amount cell below; rates
        // use a fixed pattern instead.
        int keta = BizUtil.getCurrencyDigit(dto.getLMH_CUR_CODE(), CompanyCode);

        list.add(dto.getKAI_CODE()); // 会社コード
        list.add(new AlignString(dto.getSIMULATION(), 2)); // シミュレーション
        list.add(dto.getLMH_KARI_NO()); // 仮NO

        list.add(wordkbn.getPrincipalKbn(dto.getLMH_CAPITAL_KBN()));

        list.add(wordkbn.getSwapKbn(dto.getLMH_SWAP_KBN()));// スワップ区分
        list.add(dto.getLMH_KNR_NO());
        list.add(dto.getLMH_MOTO_NO());// 元本NO
        list.add(wordkbn.getRolloverKbn(dto.getLMH_ROLL_KBN()));// ロールオーバー
        list.add(dto.getLMH_TEK()); // 摘要

        list.add(dto.getLMH_TRI_CODE());// 取引先コード
        // A missing related object gives an empty string rather than skipping the cell, so later
        // values keep their column positions. The same pattern repeats for bank, account,
        // department and the six management divisions.
        if (dto.getLMH_TRI_OBJ() == null) {
            list.add("");
        } else {
            list.add(dto.getLMH_TRI_OBJ().getTRI_NAME());
        }

        list.add(dto.getLMH_USE_CODE()); // 金融機関コード
        if (dto.getLMH_USE_OBJ() == null) {
            list.add("");
        } else {
            list.add(dto.getLMH_USE_OBJ().getUSE_NAME());
        }

        list.add(dto.getLMH_KOZA_CODE()); // 口座コード
        if (dto.getLMH_CBK_OBJ() == null) {
            list.add("");
        } else {
            list.add(dto.getLMH_CBK_OBJ().getCBK_NAME());
        }

        list.add(dto.getLMH_BMN_CODE());// 部門コード
        if (dto.getLMH_BMN_OBJ() == null) {
            list.add("");
        } else {
            list.add(dto.getLMH_BMN_OBJ().getDEP_NAME());
        }
        list.add(dto.getLMH_KARI_DATE());// 借入日

        list.add(wordkbn.getBankRestKbn(dto.getLMH_BNK_KBN()));
        list.add(wordkbn.getBallonKbn(dto.getLMH_BLN_KBN()));// バルーン区分
        list.add(wordkbn.getTanpoKbn(dto.getLM_TANPO_KBN()));// 担保の有無
        list.add(dto.getLMH_CUR_CODE()); // 通貨
        list.add(dto.getLMH_CUR_RATE()); // レート
        // getFormat returns null for a null or zero amount, so a zero balance reaches the list as
        // null rather than as a formatter.
        list.add(getFormat(dto.getLMH_IN_KIN(), keta)); // 当初借入金額
        list.add(getFormat(dto.getLMH_KIN(), keta)); // 現在借入金額

        // Rate cells go through getRateFormat, whose pattern does not depend on the currency
        // digits.
        list.add(getRateFormat(dto.getLMH_RATE())); // レート
        list.add(dto.getLM_KEY_RATE_NAME());// 定率基準
        list.add(wordkbn.getRateKbn(dto.getLMH_INTEREST_RATE_KBN()));// 金利区分
        list.add(wordkbn.getInterestCalKbn(dto.getLMH_CALC_KBN()));// 利息計算区分
        list.add(wordkbn.getYearsKbn(dto.getLMH_BASE_DAY()));// 基準日数
        list.add(wordkbn.getFractionKbn(dto.getLMH_FRACTION()));// 端数区分
        list.add(wordkbn.getRateConditionKbn(dto.getLMH_INT_CON()));// 金利条件(1)
        list.add(dto.getLMH_KNR_CODE_1());
        if (dto.getLMH_KNR_OBJ_1() == null) {
            list.add("");
        } else {
            list.add(dto.getLMH_KNR_OBJ_1().getKNR_NAME_1());
        }
        list.add(dto.getLMH_KNR_CODE_2());
        if (dto.getLMH_KNR_OBJ_2() == null) {
            list.add("");
        } else {
            list.add(dto.getLMH_KNR_OBJ_2().getKNR_NAME_2());
        }
        list.add(dto.getLMH_KNR_CODE_3());
        if (dto.getLMH_KNR_OBJ_3() == null) {
            list.add("");
        } else {
            list.add(dto.getLMH_KNR_OBJ_3().getKNR_NAME_3());
        }
        list.add(dto.getLMH_KNR_CODE_4());
        if (dto.getLMH_KNR_OBJ_4() == null) {
            list.add("");
        } else {
            list.add(dto.getLMH_KNR_OBJ_4().getKNR_NAME_4());
        }
        list.add(dto.getLMH_KNR_CODE_5());
        if (dto.getLMH_KNR_OBJ_5() == null) {
            list.add("");
        } else {
            list.add(dto.getLMH_KNR_OBJ_5().getKNR_NAME_5());
        }
        list.add(dto.getLMH_KNR_CODE_6());
        if (dto.getLMH_KNR_OBJ_6() == null) {
            list.add("");
        } else {
            list.add(dto.getLMH_KNR_OBJ_6().getKNR_NAME_6());
        }

        list.add(wordkbn.getRepayMethodKbn(dto.getLMH_HEN_HOH()));// 元本返済方法
        // When the repayment method equals HEN_HOH_EXPIRY, the cycle label is replaced by an empty
        // string. A cell is still added, so the column count stays 73.
        if (dto.getLMH_HEN_HOH() == LM_LOAN_HDR.HEN_HOH_EXPIRY) {
            list.add("");
        } else {
            list.add(wordkbn.getRepayCycleKbn(dto.getLMH_HEN_KBN()));// 元本返済周期入力
        }
        list.add(Integer.valueOf(dto.getLMH_CYCLE()));// 元本返済周期計算
        list.add(dto.getLMH_STR_DATE());// 開始月/年

        list.add(dto.getLMH_END_DATE());// 満期月/年
        list.add(getFormat(dto.getLMH_HEN_KIN_1(), keta));// 開始残高
        list.add(getFormat(dto.getLMH_HEN_KIN_2(), keta));// 増加金額
        list.add(getFormat(dto.getLMH_HEN_KIN_9(), keta));// 減少金額
        list.add(wordkbn.getRepayCycleKbn(dto.getLMH_INTEREST_UNIT_KBN()));// 利息返済周期入力
        list.add(Integer.valueOf(dto.getLMH_INTEREST_CYCLE()));// 利息返済周期計算

        // Interest start and end dates arrive as strings and are parsed here, and empty or
        // unparsable text becomes null. The other date fields are passed through as they are.
        list.add(toYmdDate(dto.getLMH_INTEREST_STR_DATE()));// 利息起算日
        list.add(toYmdDate(dto.getLMH_INTEREST_END_DATE()));// 利息満期日

        list.add(Integer.valueOf(dto.getLMD_SEQ_NO()));// 行
        list.add(wordkbn.getPrincipalIncreseKbn(dto.getLMD_INT_KBN()));// 元本増加区分
        list.add(wordkbn.getPrincipalRepayKbn(dto.getLMD_OUT_KBN()));// 元本返済区分
        list.add(wordkbn.getInterestRepayKbn(dto.getLMD_INTEREST_KBN()));// 利息返済区分
        list.add(dto.getLMD_SIHA_DATE());// 支払日
        list.add(dto.getLMD_BNK_DATE());

        list.add(getFormat(dto.getLMD_KARI_KIN(), keta));// 借入金
        list.add(getFormat(dto.getLMD_HEN_KIN(), keta));// 返済金
        list.add(getFormat(dto.getLMD_ZAN_KIN(), keta));// 残金

        list.add(getRateFormat(dto.getLMD_RATE()));// レート
        list.add(dto.getLMD_STR_DATE());// 開始日付
        list.add(dto.getLMD_END_DATE());// 終了日付
        list.add(Integer.valueOf(dto.getLMD_DAYS()));// 日数
        list.add(getFormat(dto.getLMD_INTEREST_KIN(), keta));// 利息金額
        list.add(getFormat(dto.getLMD_TOTAL_KIN(), keta));// 合計金額

        list.add(dto.getLMD_DEN_DATE());// 伝票日付
        list.add(dto.getLMD_DEN_NO());// 伝票番号

        // Holds 73 values, matching the header length built in setHeader.
        return list;
    }

    /**
     * 文字列を日付に変換する
     * 
     * @param value 元データ
     * @return 返却データ
     */
    private Date toYmdDate(String value) {
        // Does not throw for bad input: null or empty text returns null before parsing, and a
        // ParseException from DateUtil.toYMDate also returns null.
        Date tempDate = null;
        try {
            if (Util.isNullOrEmpty(value)) {
                return null;
            }
            tempDate = DateUtil.toYMDate(value);
        } catch (ParseException ex) {
            return null;
        }
        return tempDate;
    }

    /**
     * FormatDecimal作成
     * 
     * @param value 元データ
     * @param ketaValue ケタ数
     * @return 返却データ
     */
    private FormatDecimal getFormat(BigDecimal value, int ketaValue) {
        // Null and zero both return null instead of a formatter, so callers of convertDataToList
        // see null for a zero amount.
        if (value != null && value.signum() != 0) {
            // For example, ketaValue 2 gives "##,###,###,###,###,##0.00", while ketaValue 0
            // leaves the pattern with no decimal point.
            String format = "##,###,###,###,###,##0";

            int keta = ketaValue;
            if (keta != 0) {
                format += ".";
                // One zero per decimal place, so keta 3 yields the suffix .000 after the point.
                for (int i = 0; i < keta; i++) {
                    format += "0";
                }
            }

            return new FormatDecimal(value, format);
        } else {
            return null;
        }
    }

    /**
     * FormatDecimal作成
     * 
     * @param value 元データ
     * @return 返却データ
     */
    private FormatDecimal getRateFormat(BigDecimal value) {
        // Uses one fixed six-decimal pattern for every rate whatever the currency; null or zero
        // returns null, as in getFormat.
        if (value != null && value.signum() != 0) {
            return new FormatDecimal(value, "#0.000000");
        } else {
            return null;
        }
    }
}
