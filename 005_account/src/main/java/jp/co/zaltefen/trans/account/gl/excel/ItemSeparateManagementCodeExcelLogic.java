/*
 * Turns a parameter map into Excel bytes. It reads the record list, the display flags, the column
 * names and the digit count under fixed keys, then passes them in one call to the layout built in
 * the constructor and returns its binary.
 */
package jp.co.zaltefen.trans.account.gl.excel;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.util.Util;

public class ItemSeparateManagementCodeExcelLogic {
    private ItemSeparateManagementCodeExcel layout;

    /**
     * コンストラクタ
     *
     * @param lang
     */
    public ItemSeparateManagementCodeExcelLogic(String lang){
	// The layout, and with it the sheet, is built once for each instance, so every getReport call
	// on this instance writes into the same sheet.
	layout = new ItemSeparateManagementCodeExcel(lang);
    }

    /**
     * EXCELレポート作成
     *
     * @param paraMap
     * @return EXCEL(HSSFSheet)
     * @throws IOException
     */
    public byte[] getReport(Map paraMap) throws IOException {

	//EXCELデータ.
        List dataList = (List) paraMap.get("list");
        //表示階層数
        String strDisplvl = Util.avoidNull(paraMap.get("displvl"));

        //管理1の表示フラグ
        String strManaIndex1 = Util.avoidNull(paraMap.get("manaIndex1"));

        //管理2の表示フラグ
        String strManaIndex2 = Util.avoidNull(paraMap.get("manaIndex2"));

        //管理3の表示フラグ
        String strManaIndex3 = Util.avoidNull(paraMap.get("manaIndex3"));

        //科目名称
        String strKmkName = Util.avoidNull(paraMap.get("kmkName"));

        //補助科目名称
        String strHkmName = Util.avoidNull(paraMap.get("hkmName"));

        //内訳科目名称
        String strUkmName = Util.avoidNull(paraMap.get("ukmName"));

        //桁数
        int numLength = Integer.parseInt(Util.avoidNull(paraMap.get("numLength")));

        //管理１名称
        String strknrName1 = Util.avoidNull(paraMap.get("knrName1"));
        //管理２名称
        String strknrName2 = Util.avoidNull(paraMap.get("knrName2"));

        //管理３名称
        String strknrName3 = Util.avoidNull(paraMap.get("knrName3"));

        // The digit count read above goes through Integer.parseInt, so a numLength value that is
        // not an integer string ends the call with a NumberFormatException before anything is
        // written.
        layout.createReport(dataList,strDisplvl,strManaIndex1,strManaIndex2,strManaIndex3,strKmkName,strHkmName,strUkmName,numLength,strknrName1,strknrName2,strknrName3);

        // The bytes are taken only after createReport has filled the sheet.
        return layout.getBinary();
    }
}
