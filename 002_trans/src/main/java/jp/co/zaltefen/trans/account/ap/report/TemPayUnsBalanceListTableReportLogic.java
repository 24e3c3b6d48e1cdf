/*
 * Builds the unpaid-balance report for a list of slips by creating the layout, filling it with
 * setDocument and returning its rendered bytes.
 */
package jp.co.zaltefen.trans.account.ap.report;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.master.entity.ApSlipParameter;
import jp.co.zaltefen.trans.master.entity.ApSlipUnit;

/**
 * まだ支払されていない残高のリストの出力ロジック
 */
public class TemPayUnsBalanceListTableReportLogic {

    /**
     * Language passed to each new layout.
     */
    private String lang;

    private TemPayUnsBalanceListTableReport tmpPayLayout;

    /** 
     * @param lang 
     */
    public TemPayUnsBalanceListTableReportLogic(String lang) {
        this.lang = lang;
    }

    /** 
     * イメージファイルを作成します。
     * 
     * @param list AP伝票ヘッダ情報(List)
     * @param param 
     * @return 生成されたイメージファイル
     * @throws TException 
     */
    public byte[] getBinPDFData(List<ApSlipUnit> list, ApSlipParameter param) throws TException {
        makeLayout(list, param);
        // Every call builds a new layout through makeLayout first, so the bytes always come from
        // the list and parameter passed in this call.
        return tmpPayLayout.getBinary();
    }

    /** 
     * レイアウトを作成します。
     * 
     * @param list 
     * @param param 
     * @throws TException 
     */
    private void makeLayout(List<ApSlipUnit> list, ApSlipParameter param) throws TException {
        tmpPayLayout = new TemPayUnsBalanceListTableReport(lang);
        tmpPayLayout.setDocument(list, param);
    }
}
