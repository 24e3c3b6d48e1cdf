package jp.co.zaltefen.trans.account.ap.report;

import java.util.List;

import jp.co.zaltefen.trans.account.ap.entity.EmpPayInfo;
import jp.co.zaltefen.trans.common.except.TException;

/**
 * 振込明細帳表（振込依頼書）Logic
 */
public class BankTransferRequstReportLogic {

    /** 言語コード */
    private String lang;

    /** 振込依頼書 */
    private BankTransferRequstReport layout;

    /**
     * コンストラクタ
     * 
     * @param lang 言語コード
     */
    public BankTransferRequstReportLogic(String lang) {
        this.lang = lang;
    }

    /**
     * 帳票作成のバイナリを返す
     * 
     * @param list
     * @return byte[]
     * @throws TException
     */
    public byte[] getBinPDFData(List<EmpPayInfo> list) throws TException {
        // 初期化
        makeLayout(list);

        // バイナリを取得
        return layout.getBinary();
    }

    /**
     * 振込明細帳票を作成する
     * 
     * @param list
     * @throws TException
     */
    private void makeLayout(List<EmpPayInfo> list) throws TException {

        // 帳票(AP0210)を作成
        layout = new BankTransferRequstReport(lang, false);
        // A new report is built per call, because totals and the row index live in its fields.
        // setDocument must finish before getBinary is called.
        layout.setDocument(list);
    }
}
