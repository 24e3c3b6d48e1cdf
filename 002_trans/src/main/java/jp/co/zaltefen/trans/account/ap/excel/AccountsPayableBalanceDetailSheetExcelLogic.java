/*
 * Converts T_AP0240 records into 15-entry String rows. It passes them to
 * AccountsPayableBalanceDetailSheetExcel together with the language, sort flag, decimal digits,
 * account name and base currency held since construction, and returns getBinary's bytes after
 * createReport. The sort flag decides which getters fill positions 4 to 6, so the data lines up
 * with the header order the layout picks from the same flag.
 */
package jp.co.zaltefen.trans.account.ap.excel;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.account.ap.entity.T_AP0240;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 買掛金残高明細表Excel帳票を作成する。
 */
public class AccountsPayableBalanceDetailSheetExcelLogic implements ExcelDataLogic {

    /** 言語 */
    protected String lang;

    /** 出力順ソート */
    protected String sort;

    /** 小数点桁数 */
    protected String digit;

    /** 勘定科目名 */
    protected String kmkName;

    /**基軸通貨*/
    protected String baseCurCode;

    /**
     * コンストラクタ
     * 
     * @param lang
     * @param sort
     * @param digit
     * @param kmkName
     * @param baseCurCode
     */
    public AccountsPayableBalanceDetailSheetExcelLogic(String lang, String sort, String digit, String kmkName,
            String baseCurCode) {
        // The settings are only stored here. A new layout is built on each getReport call, so each
        // call produces its own workbook.
        this.lang = lang;
        this.sort = sort;
        this.digit = digit;
        this.kmkName = kmkName;
        this.baseCurCode = baseCurCode;
    }

    /**
     * 帳票をExcel形式で返す。
     * 
     * @param recordIte 帳票情報のコレクション
     * @return Excel binary
     * @throws Exception
     */
    @Override
    public byte[] getReport(List<Object> recordIte) throws Exception {
        // Excelデータの作成
        AccountsPayableBalanceDetailSheetExcel layout = new AccountsPayableBalanceDetailSheetExcel(lang, sort, digit,
                kmkName, baseCurCode);
        List<List> cells = new ArrayList<List>();
        for (int row = 0; row < recordIte.size(); row++) {
            // Each element must be a T_AP0240, or the cast throws ClassCastException.
            T_AP0240 tap0240 = (T_AP0240) recordIte.get(row);
            List<String> colum = new ArrayList<String>();
            // 部門コード
            colum.add(Util.avoidNull(tap0240.getDEPCODE()));
            // 部門名
            colum.add(Util.avoidNull(tap0240.getDEPNAME()));
            // ソートコード1 仕入先or科目
            colum.add(Util.avoidNull(tap0240.getSORTCODE1()));
            // ソート名1 仕入先名or科目名
            colum.add(Util.avoidNull(tap0240.getSORTNAME1()));
            // Positions 0 to 3 are the same for either sort. With sort "0", positions 4 to 6 take
            // SORTNAME2, SORTCODE2 and SORTNAME3; otherwise they take SORTCODE2, SORTNAME3 and
            // SORTNAME4.
            if ("0".equals(sort)) {
                // ソート名2
                colum.add(Util.avoidNull(tap0240.getSORTNAME2()));
                // ソートコード2
                colum.add(Util.avoidNull(tap0240.getSORTCODE2()));
                // ソート名3
                colum.add(Util.avoidNull(tap0240.getSORTNAME3()));
            } else {
                // ソートコード2
                colum.add(Util.avoidNull(tap0240.getSORTCODE2()));
                // ソート名3
                colum.add(Util.avoidNull(tap0240.getSORTNAME3()));
                // ソート名4
                colum.add(Util.avoidNull(tap0240.getSORTNAME4()));
            }
            // 通貨
            colum.add(Util.avoidNull(tap0240.getCURCODE()));
            // 残金
            colum.add(Util.avoidNull(tap0240.getZAN_KIN()));
            // 外貨残金
            colum.add(Util.avoidNull(tap0240.getZAN_KIN_G()));
            // 請求日
            colum.add(Util.avoidNull(tap0240.getSIHA_DATE()));
            // 伝票日付
            colum.add(Util.avoidNull(tap0240.getDEN_DATE()));
            // 伝票No
            colum.add(Util.avoidNull(tap0240.getDENNO()));
            // 請求承認区分
            colum.add(Util.avoidNull(tap0240.getSEI_NO()));
            // 外貨小数桁取得
            colum.add(Util.avoidNull(tap0240.getDEC_KETA()));

            // row equals cells.size() here, so the row is appended. Its 15th entry, DEC_KETA, is
            // used by the layout only as the decimal count for the foreign balance.
            cells.add(row, colum);
        }
        // With no records, the workbook still holds its header row.
        layout.createReport(cells);
        return layout.getBinary();
    }
}
