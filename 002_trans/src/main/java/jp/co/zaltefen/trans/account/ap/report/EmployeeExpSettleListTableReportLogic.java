package jp.co.zaltefen.trans.account.ap.report;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.master.entity.ApSlipParameter;
import jp.co.zaltefen.trans.master.entity.ApSlipUnit;

/**
 * Builds a PDF for one settlement list; each call to getBinPDFData lays out a new report.
 */
public class EmployeeExpSettleListTableReportLogic {

    /** 言語コード */
    private String lang;

    /** PDFクラス */
    private EmployeeExpSettleListTableReport tmpPayLayout;

    /**
     * コンストラクタ
     * 
     * @param lang
     */
    public EmployeeExpSettleListTableReportLogic(String lang) {
        this.lang = lang;
    }

    /**
     * PDFを取得
     * 
     * @param lst 明細情報
     * @param param ヘッダ情報
     * @return バイナリ
     * @throws TException
     */
    public byte[] getBinPDFData(List<ApSlipUnit> lst, ApSlipParameter param) throws TException {

        // レイアウトの生成
        makeLayout(lst, param);

        // バイナリーデータの取得
        return tmpPayLayout.getBinary();
    }

    /**
     * レイアウト作成
     * 
     * @param lst 明細情報
     * @param param ヘッダ情報
     * @throws TException
     */
    private void makeLayout(List<ApSlipUnit> lst, ApSlipParameter param) throws TException {
        // A new report object is created on every call, so pages from an earlier list never carry
        // over into this binary.
        tmpPayLayout = new EmployeeExpSettleListTableReport(lang);
        tmpPayLayout.setDocument(lst, param);
    }
}
