/*
 * Writes a two-column code/name sheet from rows of strings. Field initializers run after
 * super(lang), so the header labels are looked up before the constructor body sets the title.
 * createReport calls createSheet, which adds the sheet, puts the two labels in row 0 and sets the
 * widths, and then writes one sheet row per input list from row 1 on.
 */
package jp.co.zaltefen.trans.account.ap.excel;

import java.util.Iterator;
import java.util.List;

import jp.co.zaltefen.trans.common.report.ExcelList;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

public class RemittancePurposeMasterExcel extends ExcelList {
    
    /** エクセルシートのタイトル */
    protected String strTitle = "";
    /** エクセルのコード列数 */
    private int numCols = 2;
    /** コード の文字 */
    protected String strMktCode = getWord("C00793");
    /** 名称 の文字 */
    protected String strMktName = getWord("C10119");
    
    // 各セルの初期の幅を設定する
    /** コード の文字の長さを設定する*/
    protected static final short MKTCODE_WIDTH = 5000;
    /** 名称 の文字の長さを設定する*/
    protected static final short MKTNAME_WIDTH = 10000;
	
	/**
	 * RemittancePurposeMasterExcel コンストラクタ.
	 * @param lang
	 */
	public RemittancePurposeMasterExcel(String lang) {
		super(lang);
		// タイトルに動的な文字列を含める場合 Util.avoidNullを行う!
		strTitle = getWord("C00947") + getWord("C00500"); //送金目的マスタ一覧
	}
	
    /**
     * エクセルの作成処理
     * @param dataList 送金目的マスタ(行ごとのデータ)
     */
    public void createReport(List<Object> dataList) {
        HSSFSheet sheet = createSheet();
        HSSFRow newrow;
        
        // データ文字
        Iterator ite = dataList.iterator();
        List list;
        // i starts at 1 because row 0 holds the headers, so an empty list leaves only the header
        // row.
        for (int i = 1; ite.hasNext(); i++) {
            list = (List) ite.next();
            newrow = createRow(sheet,i);
            // numCols is 2, so only position 0 (code) and position 1 (name) are written. Each row
            // needs both, and a value that is not a String throws ClassCastException.
            for(int j = 0; j < numCols; j++) {
                addCell(newrow, (short)j, (String)list.get(j));
			}
        }
    }
    
    /**
     * エクセルシートの作成処理
     * @return HSSFSheet
     */
    protected HSSFSheet createSheet() {
        HSSFSheet sheet;
        HSSFRow headRow;

        // シートを生成する
        sheet = addSheet(strTitle, strTitle);
        // タイトル文字
        headRow = sheet.createRow(0);
        // セルの位置
        int index = 0;
        // セルにタイトルを挿入
        addHeaderCell(headRow, index++, strMktCode);
        addHeaderCell(headRow, index++, strMktName);
        //各セルの横幅設定
        setSheetWidth(sheet);
        return sheet;
    }

    /** エクセルシートの横幅の設定
     * @param sheet ：シート
     */
    protected void setSheetWidth(HSSFSheet sheet) {
        // The name column is twice as wide as the code column, 10000 against 5000.
        sheet.setColumnWidth((short)0,MKTCODE_WIDTH);
        sheet.setColumnWidth((short)1,MKTNAME_WIDTH);
    }

}
