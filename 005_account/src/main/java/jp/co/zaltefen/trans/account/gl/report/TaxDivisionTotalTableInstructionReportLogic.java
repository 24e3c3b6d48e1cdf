/*
 * Builds the tax-division summary table from a header map and a list of detail rows, returning PDF
 * bytes or printing directly. Both entry points go through makeDocument, which creates the report
 * object with the direct-print flag and copies the header values onto it. It then renders the
 * report through getBaseDocument. The caller reads the finished output from the layout field.
 */
package jp.co.zaltefen.trans.account.gl.report;

import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 税区分集計表
 */
public class TaxDivisionTotalTableInstructionReportLogic {

    /**
     * @param string 言語
     */
    public TaxDivisionTotalTableInstructionReportLogic(String string) {
        lang = string;
    }

    /** 言語 */
    private String lang;

    /** 帳票クラス */
    private TaxDivisionTotalTableInstructionReport layout;

    /**
     * PDF形式の帳票バイナリデータを返す
     * @param header
     * @param datas
     * @return byte[]
     * @throws TException
     */
    public byte[] getBinPDFData(Map header, List datas) throws TException {

        // 帳票を作成する
        makeDocument(header, datas, false);

        // layout is read only after makeDocument above has created and filled it.
        return layout.getBinary();
    }

    /**
     * 税区分集計表出力
     * @param header
     * @param datas 明細情報
     * @throws TException
     */
    public void print(Map header, List datas) throws TException {

        // 帳票を作成する
        makeDocument(header, datas, true);

        // 印刷
        layout.getDocument().print();
    }

    /**
     * @param header
     * @param datas
     * @param isDirect
     * @throws TException
     */
    private void makeDocument(Map header, List datas, boolean isDirect) throws TException {

        // The report is created here rather than in the callers, so each call starts fresh; no
        // decimal digit count is set on this report.
        layout = new TaxDivisionTotalTableInstructionReport(lang, isDirect);

        layout.setKaiName(Util.avoidNull(header.get("KaiName"))); // 会社名
        layout.setCurCode(Util.avoidNull(header.get("CurCode"))); // 表示通貨

        layout.setTime(Util.avoidNull(header.get("Time"))); // 処理時間
        layout.setProcessDate(Util.avoidNull(header.get("ProcessDate"))); // 処理日

        layout.setFromDay(Util.avoidNull(header.get("BeginYm")));
        layout.setToDay(Util.avoidNull(header.get("EndYm")));

        layout.setOrgCode(Util.avoidNull(header.get("OrgCode")));
        // True only when SuboDep is exactly the String "0".
        layout.setIncludeSubDept("0".equals(header.get("SuboDep")));

        layout.setSetKbn(Util.avoidNull(header.get("SettlementDivision")));
        layout.setDispLevel(Util.avoidNull(header.get("DispLevel"))); // 金額の単位

        // Throws an unchecked NumberFormatException when IntDispLevel does not parse as an int.
        layout.setIntDispLevel(Integer.valueOf(Util.avoidNull(header.get("IntDispLevel")))); // 金額の単位int

        // 帳票を作成する
        layout.getBaseDocument(header, datas);
    }

}
