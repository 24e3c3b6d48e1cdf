/*
 * Produces the tax-division total workbook from a parameter map. It reads the display code, three
 * account-name labels, the data list and a decimal count, builds the layout, sets the decimal
 * count, fills the rows, and returns the bytes from getBinary.
 */
package jp.co.zaltefen.trans.account.gl.excel;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.util.Util;

public class TaxDivisionTotalTableInstructionExcelLogic {

    /** 言語コード */
    private String lang;

    /**
     * コンストラクタ
     * 
     * @param lang lang
     */
    public TaxDivisionTotalTableInstructionExcelLogic(String lang) {
        // Each layout this object creates receives this language code.
        this.lang = lang;
    }

    /**
     * レポートをバイナリ配列形式で取得します。
     * 
     * @param map パラメータ
     * @return 作成結果（バイナリ形式）。
     * @throws IOException エクセル作成時における例外。
     */
    public byte[] getExcelReport(Map<String, Object> map) throws IOException {
        // A "Display" value other than "0" or "1" selects the widest, 14-column layout.
        String strDisplay = Util.avoidNull(map.get("Display"));
        String strkmkName = Util.avoidNull(map.get("kmkName"));
        String strhkmName = Util.avoidNull(map.get("hkmName"));
        String strukmName = Util.avoidNull(map.get("ukmName"));
        List dataList = (List) map.get("List");
        // "decKeta" must hold an Integer: an absent value throws NullPointerException, and another
        // type throws ClassCastException. setDecKeta must run before createReport for the count to
        // apply.
        int intDecKeta = ((Integer) map.get("decKeta")).intValue();
        TaxDivisionTotalTableInstructionExcel layout = new TaxDivisionTotalTableInstructionExcel(
            strDisplay,
            strkmkName,
            strhkmName,
            strukmName,
            lang);
        // 小数
        layout.setDecKeta(intDecKeta);

        // 実体を作成します。
        layout.createReport(dataList, strDisplay);

        return layout.getBinary();
    }
}
