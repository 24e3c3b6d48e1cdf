/*
 * Builds the accounts-payable balance detail report from a header map plus row data, and either
 * returns it as binary for preview (getReport) or sends it to the printer through a JCDocument
 * (print). Both paths share the same order of calls: create a fresh report layout, push the header
 * values into it, turn the rows into a list of 17-column string lists, build the base document,
 * then output. The layout field is the state shared between these steps, so setHeadValue and the
 * row builders rely on it being assigned first.
 */
package jp.co.zaltefen.trans.account.ap.report;

import com.klg.jclass.page.JCDocument;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.ap.entity.T_AP0240;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;

/** 
 * プレビュー既定の印刷の仕様(帳票出力の仕様)が、Jcdocumentsライブラリのprintメソッドであるため、 
 * プレビュー表示の場合　印刷の場合と出力のパターンが存在します。 
 *  
 */ 
public class AccountsPayableBalanceDetailSheetReportLogic { 
 
    /** 
     * true:プレビュー表示の 帳票出力ボタンを表示する 
     */ 
    protected boolean isDirect; 
 
    /** 
     * 言語 
     */ 
    protected String lang; 
 
    /** 
     * 内訳補助残額一覧表 リポートクラス 
     */ 
    protected AccountsPayableBalanceDetailSheetReport layout; 
 
    /** 
     * コンストラクタ。isDirectに値を設定する<br> 
     * isDirectはプレビュー表示の 帳票出力ボタンを表示するかのフラグ<br> 
     * true:表示する<br> 
     * false:表示しない<br> 
     *  
     * @param lang String 言語 
     * @param isDirect boolean true:印刷 false:プレビュー 
     */ 
    public AccountsPayableBalanceDetailSheetReportLogic(String lang, boolean isDirect) { 
        // The flag is not used here directly; it is handed to each report layout created in
        // getReport and print.
        this.isDirect = isDirect; 
        this.lang = lang; 
    } 
 
    /** 
     * プレビュー表示用の帳票を作成し、バイナリデータを取得する<br> 
     * 成功するとバイナリデータが返される<br> 
     *  
     * @param headData ヘッダーデータ 
     * @param recordIte 表データ 
     * @return 帳票のバイナリ 
     * @throws TException 
     */ 
    public byte[] getReport(Map<String, Object> headData, List<Object> recordIte) throws TException { 
        // A new layout is built on every call, so header values and rows from an earlier report do
        // not carry over; setHeadValue dereferences this field and must run after this line.
        layout = new AccountsPayableBalanceDetailSheetReport(lang, isDirect); 
        // ヘッダー部分の帳票の行情報を取得する 
        setHeadValue(headData); 
        // 帳票の表データ部分を取得する 
        List<List> cells = setPriewDetailValue(recordIte); 
        // 帳票レポートを作成して 
        layout.getBaseDocument(cells); 
        // 出力用のバイナリに変換する。 
        return layout.getBinary(); 
    } 
 
    /** 
     * ヘッダー部分の情報を取得する<br> 
     * <br> 
     * ----------取得ヘッダーの内容---------- <br> 
     * String ApproDate 計上日 <br> 
     * String KaiName 会社名称 <br> 
     * String DpkSsk 部門コード <br> 
     * String isIncludeDownDep 下位部門集計<br> 
     * String KmkName 科目名<br> 
     * String SortOrder 表示順<br> 
     * String BaseCurCode 通貨コード<br> 
     * String SystemTime システム日付<br> 
     * String Digit 桁数<br> 
     * -----------------------------------<br> 
     *  
     * @param headData ヘッダーデータ 
     */ 
    protected void setHeadValue(Map<String, Object> headData) { 
        // 計上日付をセットする 
        layout.setObjectAppropriationDateValue((String) headData.get("ApproDate")); 
        // 会社名をセットする 
        layout.setCmpName(Util.avoidNull(headData.get("KaiName"))); 
        // 部門コードをセットする 
        layout.setOrgCode((String) headData.get("DpkSsk")); 
        // 下位部門集計をセットする 
        layout.setIsIncDownDept((String) headData.get("isIncludeDownDep")); 
        // システムの日付を日付部分と時刻部分に分けて設定する 
        String dateNow = (String) headData.get("SystemTime"); 
        // SystemTime must be non-null and at least 11 characters, or substring throws. The first
        // 10 characters become the day and the character at index 10 is skipped as a separator;
        // for a 19-character value the day is characters 0 to 9 and the time is characters 11 to
        // 18.
        String dayNow = dateNow.substring(0, 10); 
        String timeNow = dateNow.substring(11, dateNow.length()); 
        layout.setStrProDayValue(dayNow); 
        layout.setStrTimeValue(timeNow); 
        // 通貨をセットする 
        layout.setStrKeyCurrValue(Util.avoidNull(headData.get("BaseCurCode"))); 
        // 桁数をセットする 
        int digit = Integer.parseInt((String) headData.get("Digit")); 
        // The value set here comes from Integer.parseInt on the Digit entry, which throws
        // NumberFormatException when that entry is missing or not a whole number.
        layout.setDecKeta0(digit); 
        // 科目名をセットする 
        layout.setStrItemName(Util.avoidNull(headData.get("KmkName"))); 
        // 表示順をセットする 
        layout.setIsOrder((String) headData.get("SortOrder")); 
    } 
 
    /** 
     * リポートの表情報を作成する。 
     *  
     * @param recordIte 表データ 
     * @return リポート 
     */ 
    protected List<List> setPriewDetailValue(List<Object> recordIte) { 
        // Each element of the result is one report row holding 17 strings in a fixed order, and
        // the layout reads them by position. Any change to the order must also be made in
        // setPrintDetailValue.
        List<List> cells = new ArrayList<List>(); 
        for (int row = 0; row < recordIte.size(); row++) { 
            // 表データを一行取得する 
            T_AP0240 tap0240 = (T_AP0240) recordIte.get(row); 
            // Every element of recordIte must be a T_AP0240; anything else fails the cast above
            // with ClassCastException.
            List<String> colum = new ArrayList<String>(); 
            // 行ごとに表情報をセットする。 
            colum.add(Util.avoidNull(tap0240.getROW_TYPE())); 
            colum.add(Util.avoidNull(tap0240.getDEPCODE())); 
            colum.add(Util.avoidNull(tap0240.getDEPNAME())); 
            colum.add(Util.avoidNull(tap0240.getSORTCODE1())); 
            colum.add(Util.avoidNull(tap0240.getSORTNAME1())); 
            colum.add(Util.avoidNull(tap0240.getSORTNAME2())); 
            colum.add(Util.avoidNull(tap0240.getSORTCODE2())); 
            colum.add(Util.avoidNull(tap0240.getSORTNAME3())); 
            colum.add(Util.avoidNull(tap0240.getSORTNAME4())); 
            colum.add(Util.avoidNull(tap0240.getCURCODE())); 
            // 科目、補助科目コードごとの前月までの残高 
            colum.add(Util.avoidNull(tap0240.getZAN_KIN())); 
            colum.add(Util.avoidNull(tap0240.getZAN_KIN_G())); 
            colum.add(Util.avoidNull(tap0240.getSIHA_DATE())); 
            colum.add(Util.avoidNull(tap0240.getDEN_DATE())); 
            colum.add(Util.avoidNull(tap0240.getDENNO())); 
            colum.add(Util.avoidNull(tap0240.getSEI_NO())); 
            colum.add(Util.avoidNull(tap0240.getDEC_KETA())); 
            // Since cells already holds exactly row entries at this point, inserting at index row
            // appends to the end.
            cells.add(row, colum); 
        } 
        return cells; 
    } 
 
    /** 
     * 帳票の印刷を行う。 
     *  
     * @param headData ヘッダーデータ 
     * @param detailData 表データ 
     * @throws TException 
     */ 
    @SuppressWarnings({ "rawtypes", "deprecation" }) 
    public void print(Map<String, Object> headData, List detailData) throws TException { 
        // Same steps as getReport, but the rows arrive as plain lists and the output goes to the
        // printer instead of being returned.
        layout = new AccountsPayableBalanceDetailSheetReport(lang, isDirect); 
        // ヘッダー部分の帳票の行情報を取得する 
        setHeadValue(headData); 
        // 帳票の表データ部分を取得する 
        List<List> cells = setPrintDetailValue(detailData); 
        // 帳票レポートを作成して 
        layout.getBaseDocument(cells); 
        // JCDocumentに変換して印刷する。 
        JCDocument jcDocument = layout.getDocument(); 
        // No binary is produced on this path; the finished document is printed directly.
        jcDocument.print(); 
    } 
 
    /** 
     * 帳票の表情報を作成する。 
     *  
     * @param recordIte 表データ 
     * @return 帳票の表情報 
     */ 
    @SuppressWarnings({ "rawtypes", "unchecked" }) 
    private List<List> setPrintDetailValue(List recordIte) { 
        List<List> cells = new ArrayList<List>(); 
        for (int row = 0; row < recordIte.size(); row++) { 
            List<String> colum = new ArrayList<String>(); 
            List record = (List) recordIte.get(row); 
            // Each record must have at least 17 elements. Element 16 is placed first and elements
            // 0 to 15 follow, so its columns line up with the preview rows, where ROW_TYPE comes
            // first and DEC_KETA last.
            colum.add(Util.avoidNull(record.get(16))); 
            // 行ごとに表情報をセットする。 
            colum.add(Util.avoidNull(record.get(0))); 
            colum.add(Util.avoidNull(record.get(1))); 
            colum.add(Util.avoidNull(record.get(2))); 
            colum.add(Util.avoidNull(record.get(3))); 
            colum.add(Util.avoidNull(record.get(4))); 
            colum.add(Util.avoidNull(record.get(5))); 
            colum.add(Util.avoidNull(record.get(6))); 
            colum.add(Util.avoidNull(record.get(7))); 
            colum.add(Util.avoidNull(record.get(8))); 
            // 科目、補助科目コードごとの前月までの残高 
            colum.add(Util.avoidNull(record.get(9))); 
            colum.add(Util.avoidNull(record.get(10))); 
            colum.add(Util.avoidNull(record.get(11))); 
            colum.add(Util.avoidNull(record.get(12))); 
            colum.add(Util.avoidNull(record.get(13))); 
            colum.add(Util.avoidNull(record.get(14))); 
            colum.add(Util.avoidNull(record.get(15))); 
 
            // As in the preview builder, inserting at index row appends, because cells holds
            // exactly row entries here.
            cells.add(row, colum); 
        } 
        return cells; 
    } 
}
