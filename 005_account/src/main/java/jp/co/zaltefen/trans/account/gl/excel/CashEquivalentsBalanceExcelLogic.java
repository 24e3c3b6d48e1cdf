/*
 * Creates the cash and deposit balance sheet for one company: the constructor builds the layout
 * and reads the base currency's decimal places, and getExcelReport applies them, fills the rows
 * and returns the bytes.
 */
package jp.co.zaltefen.trans.account.gl.excel;

import java.io.IOException;
import java.util.List;

import jp.co.zaltefen.trans.account.gl.entity.TGL0090;
import jp.co.zaltefen.trans.logic.util.BizUtil;

/**
 * 現金預金残高のExcel作成
 */
public class CashEquivalentsBalanceExcelLogic {

    private CashEquivalentsBalanceExcel layout;

    /** デフォルトは０に設定。 */
    private int digit = 0;

    public CashEquivalentsBalanceExcelLogic(String lang, String kaiCode) {
        layout = new CashEquivalentsBalanceExcel(lang);

        // 指定した会社の小数点以下の桁数取得
        digit = BizUtil.getCurrencyDigit(BizUtil.getBaseCurrency(kaiCode), kaiCode);
    }

    /**
     * Excel作成
     * 
     * @param lstData　データ
     * @return byte Excel
     * @throws IOException
     */
    public byte[] getExcelReport(List<TGL0090> lstData) throws IOException {

        // The digit is set before the rows are created, because the base-currency columns read it
        // while they are written.
        layout.setDigit(digit);
        layout.createReport(lstData);
        return layout.getBinary();
    }

}
