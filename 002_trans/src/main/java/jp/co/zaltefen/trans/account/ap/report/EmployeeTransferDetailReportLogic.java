/*
 * Thin wrapper that builds an EmployeeTransferDetailReport for the given language, fills it from
 * the record list and returns the rendered PDF bytes.
 */
package jp.co.zaltefen.trans.account.ap.report;

import java.util.List;

import jp.co.zaltefen.trans.account.ap.entity.EmpPayInfo;
import jp.co.zaltefen.trans.common.except.TException;

public class EmployeeTransferDetailReportLogic {

    private String lang;

    private EmployeeTransferDetailReport layout;

    public EmployeeTransferDetailReportLogic(String lang) {
        super();
        this.lang = lang;
    }

    /**
     * PDFを取得
     * 
     * @param list 印刷対象一覧
     * @return バイナリ
     * @throws TException
     */
    public byte[] getBinPDFData(List<EmpPayInfo> list) throws TException {
        // makeLayout must run first, since layout stays null until then and is replaced on each
        // call.
        makeLayout(list);
        return layout.getBinary();
    }

    /**
     * レイアウト作成
     * 
     * @param list 明細情報
     * @throws TException
     */
    private void makeLayout(List<EmpPayInfo> list) throws TException {
        layout = new EmployeeTransferDetailReport(lang);
        layout.setDocument(list);
    }
}
