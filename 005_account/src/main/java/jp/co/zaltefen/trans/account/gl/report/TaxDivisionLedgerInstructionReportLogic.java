/*
 * Builds the tax-division ledger report from a header map and a list of detail rows, either as PDF
 * bytes or sent straight to a printer. Both public entry points first put a new report object into
 * the shared layout field and choose the number of decimal digits. They then call makeDocument,
 * which copies the header values onto that report before it renders the details. The finished
 * output is read back from the same layout field.
 */
package jp.co.zaltefen.trans.account.gl.report;

import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.client.util.ClientUtil;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;

/**
 * 税区分台帳 - 帳票ロジッククラス
 */
public class TaxDivisionLedgerInstructionReportLogic {

    /**
     * @param string 言語
     */
    public TaxDivisionLedgerInstructionReportLogic(String string) {
        lang = string;
    }

    /** 言語 */
    private String lang;

    /** 帳票クラス */
    private TaxDivisionLedgerInstructionReport layout;

    /**
     * PDF形式の帳票バイナリデータを返す
     * @param header
     * @param datas
     * @return byte[]
     * @throws TException
     */
    public byte[] getBinPDFData(Map header, List datas) throws TException {

        // The false flag here, against true in print, selects the output mode, and replacing
        // layout gives each call a fresh report.
        layout = new TaxDivisionLedgerInstructionReport(lang, false);

        // 小数点以下桁数の取得
        int baseDigit = BizUtil.getBaseCurrencyDigit(Util.avoidNull(header.get("KaiCode")));

        // 帳票を作成する
        makeDocument(header, datas, baseDigit);

        return layout.getBinary();
    }

    /**
     * 税区分台帳印刷
     * @param header
     * @param datas 明細情報
     * @throws TException
     */
    public void print(Map header, List datas) throws TException {

        // Here the digit count comes from ClientUtil instead of being looked up by the header's
        // company code.
        layout = new TaxDivisionLedgerInstructionReport(lang, true);

        // 小数点以下桁数の取得
        int baseDigit = ClientUtil.getCurrencyDigit();

        // 帳票を作成する
        makeDocument(header, datas, baseDigit);

        // 印刷
        layout.getDocument().print();
    }

    /**
     * @param header
     * @param datas
     * @param baseDigit
     * @throws TException
     */
    private void makeDocument(Map header, List datas, int baseDigit) throws TException {

        layout.setKaiName(Util.avoidNull(header.get("KaiName"))); // 会社名
        layout.setCurCode(Util.avoidNull(header.get("CurCode"))); // 表示通貨

        layout.setTime(Util.avoidNull(header.get("Time"))); // 処理時間
        layout.setProcessDate(Util.avoidNull(header.get("ProcessDate"))); // 処理日

        layout.setFromDay(Util.avoidNull(header.get("BeginYm")));
        layout.setToDay(Util.avoidNull(header.get("EndYm")));

        layout.setOrgCode(Util.avoidNull(header.get("OrgCode")));
        // Sub-department inclusion is true only when SuboDep is exactly the String "0"; an absent
        // key or any other value gives false.
        layout.setIncludeSubDept("0".equals(header.get("SuboDep")));

        layout.setSetKbn(Util.avoidNull(header.get("SettlementDivision")));
        layout.setDispLevel(Util.avoidNull(header.get("DispLevel"))); // 金額の単位

        // A value that does not parse as an int throws NumberFormatException, which passes through
        // unchecked rather than as a TException.
        layout.setIntDispLevel(Integer.valueOf(Util.avoidNull(header.get("IntDispLevel")))); // 金額の単位int

        layout.setIntDecKeta(baseDigit); // 小数点以下桁数

        // 帳票を作成する
        layout.makeDocument(header, datas);
    }

}
