/*
 * Writes an account summary master list to an Excel sheet. The constructor creates the sheet,
 * writes header row 0 and sets the widths for eleven columns. createReport then appends one row
 * per KmkSumMst record below the last row written, and addDataCell maps each record's fields onto
 * columns 0 to 10.
 */
package jp.co.zaltefen.trans.account.gl.excel;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.gl.entity.KmkSumMst;
import jp.co.zaltefen.trans.common.report.ExcelList;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

public class ItemSummaryMasterExcel extends ExcelList {

    private HSSFSheet sheet;

    /**
     * The header labels depend on the kmkName entry of companyInfo, so that map must be supplied
     * when the layout is built.
     */
    public ItemSummaryMasterExcel(String lang, Map companyInfo) {
        super(lang);
        //ヘッダーを取る
        String[] wordList = getHeaderWordIDList(companyInfo);
        // EXCELシート名の指定
        String sheetName = getWord("C02019") + getWord("C02419");

        // EXCELヘッダーのタイトル
        String headerTitle = getWord("C02019") + getWord("C00545");

        // EXCELレイアウト作成
        sheet = addSheet(sheetName, headerTitle);

        // Rowオブジェクトを作成
        HSSFRow newrow = sheet.createRow(0);

        //列幅を設定
        setSheetWidth(sheet);

        // セルの設置
        String[] headers = getWordList(wordList);
        // Each entry returned by getWordList goes through getWord again before it is written to
        // its header cell.
        for (short index = 0; index < headers.length; index++) {
            String headerText = getWord(headers[index]);
            this.addHeaderCell(newrow, index, headerText);
        }
    }

    /**
     * Being protected, this can be overridden; it runs from the constructor, so an override runs
     * before the subclass's own fields are set. A missing kmkName key gives the text "null"
     * through String.valueOf, placed before the suffix.
     */
    protected String[] getHeaderWordIDList(Map companyInfo) {

        String code = String.valueOf(companyInfo.get("kmkName")) + getWord("C00174");
        String name = String.valueOf(companyInfo.get("kmkName")) + getWord("C00548");

        // The returned array sets the header column count, here 11, which matches the columns 0 to
        // 10 filled by addDataCell and sized by setSheetWidth.
        return new String[]{// 科目体系コード
            "C00617",
            //　科目体系名称
            "C00619",
            // 科目コード
            code,
            // 科目名称
            name,
            // 科目階層コード
            "C00624",
            // 科目階層名称
            "C01609",
            // 集計コード
            "C00625",
            // 上位集計科目コード
            "C00626",
            // 表示行
            "C01300",
            // 表示区分
            "C00055",
            // 有効日
            "C00261"};
    }

    /**
     * EXCELレポート作成
     *
     * @param lstData データリスト
     */
    public void createReport(List lstData) {

        // 明細データセット
        int nextRowIndex = this.sheet.getLastRowNum() + 1;
        // Rows start right after the current last row, which after construction is header row 0,
        // so the first record goes to row 1.
        Iterator ite = lstData.iterator();
        int i = 0;
        while (ite.hasNext()) {
            // Each list element must be a KmkSumMst, or the cast fails.
            HSSFRow newrow = this.sheet.createRow(nextRowIndex + i);
            KmkSumMst data = (KmkSumMst)ite.next();
            addDataCell(newrow, data);
            i++;
        }
    }

    /**
     * Display row is written as text through String.valueOf and right-aligned, and the validity
     * start and end dates get their own date cells.
     */
    protected void addDataCell(HSSFRow newrow, KmkSumMst data) {
        // 　科目体系コード
        addCell(newrow, (short)0, data.getKMT_CODE());
        //　科目体系略称
        addCell(newrow, (short)1, data.getKMT_NAME_S());
        // 科目コード
        addCell(newrow, (short)2, data.getKMK_CODE());
        // 科目略称
        addCell(newrow, (short)3, data.getKMK_NAME_S());
        // 科目階層略称
        addCell(newrow, (short)4, data.getKOK_NAME());
        // 集計科目コード
        addCell(newrow, (short)5, data.getSUM_CODE());
        // 上位集計科目略称
        addCell(newrow, (short)6, data.getAT_KMK_NAME_S());
        // 表示行
        addRightCell(newrow, (short)7, String.valueOf(data.getODR()));
        // 表示区分
        if ("0".equals(String.valueOf(data.getHYJ_KBN()))) {
            // Only a display flag whose string form is "0" shows the C01297 label, and any other
            // value, including null, shows the C00432 label.
            addCenterCell(newrow, (short)8, getWord("C01297"));
        } else {
            addCenterCell(newrow, (short)8, getWord("C00432"));
        }
        //　有効開始日
        addDateCell(newrow, (short)9, data.getSTR_DATE());
        // 有効終了日
        addDateCell(newrow, (short)10, data.getEND_DATE());
    }

    /**
     * 列幅設定
     */
    protected void setSheetWidth(HSSFSheet sheet) {
        // 　科目体系コード
        sheet.setColumnWidth((short)0, (short)4000);
        //　科目体系名称
        sheet.setColumnWidth((short)1, (short)6000);
        // 科目コード
        sheet.setColumnWidth((short)2, (short)3500);
        // 科目名称
        sheet.setColumnWidth((short)3, (short)6000);
        // 科目階層略称
        sheet.setColumnWidth((short)4, (short)12000);
        // 集計科目コード
        sheet.setColumnWidth((short)5, (short)5000);
        // 上位集計科目名称
        sheet.setColumnWidth((short)6, (short)6000);
        // 表示行
        sheet.setColumnWidth((short)7, (short)4000);
        // 表示区分
        sheet.setColumnWidth((short)8, (short)2500);
        //　有効開始日
        sheet.setColumnWidth((short)9, (short)5000);
        // 有効終了日
        sheet.setColumnWidth((short)10, (short)5000);
    }
}
