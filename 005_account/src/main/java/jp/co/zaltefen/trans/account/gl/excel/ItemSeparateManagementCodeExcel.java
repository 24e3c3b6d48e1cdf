/*
 * Builds a one-sheet Excel report of balances per department and account, in which the
 * sub-account, breakdown-account and three management code/name column pairs appear only when the
 * caller's flags ask for them. The constructor adds the sheet. createReport then sets column
 * widths, writes the header in row 0 and writes one row per record. setSheetWidth,
 * createDetailTitle and createDetailValue each test the same flags in the same order, so each
 * column index keeps the same meaning across widths, headers and values. numLength is kept in a
 * field between createReport and the value cells.
 */
package jp.co.zaltefen.trans.account.gl.excel;

import java.util.List;

import jp.co.zaltefen.trans.account.gl.entity.ItemSeparateManagementCode;
import jp.co.zaltefen.trans.common.report.ExcelList;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * A layout instance owns one sheet that is created at construction, so each instance yields a
 * single report sheet.
 */
public class ItemSeparateManagementCodeExcel extends ExcelList {

	// 出力させる数字の桁数
    private int numLength = 0;
    // EXCEL部分シート名
    private String sheetName = null;
    // EXCELヘッダーのタイトル
    private String headerTitle = null;
    // HSSFSheetオブジェクト
    private HSSFSheet sheet;

    /**
     * コンストラクタ
     */
    public ItemSeparateManagementCodeExcel(String lang) {
	    // The sheet is added here, before any createReport call, so createReport only ever fills
	    // an existing sheet; the sheet name and header title both come from the same word ID.
	    super(lang);

	    // EXCELシート名の指定(一部分)
        this.sheetName = getWord("C02020");
        // EXCELヘッダーのタイトル
        this.headerTitle = getWord("C02020");
        // EXCELレイアウト作成
        sheet = addSheet(sheetName, headerTitle);
	}
    /**
     * ヘッダ部分とデータを設定する
     *
     * @param lstData 明細データ
     * @param strDisplvl 表示階層数
     * @param strManaIndex1 管理１の表示フラグ
     * @param strManaIndex2 管理２の表示フラグ
     * @param strManaIndex3 管理３の表示フラグ
     * @param strKmkName 科目名称
     * @param strHkmName 補助科目名称
     * @param strUkmName 内訳科目名称
     * @param numLength 桁数
     * @param strKnrName1 管理１名称
     * @param strKnrName2 管理２名称
     * @param strKnrName3 管理３名称
     */
    public void createReport(List lstData,
    		                               String strDisplvl,
                                               String strManaIndex1,
                                               String strManaIndex2,
                                               String strManaIndex3,
                                               String strKmkName,
                                               String strHkmName,
                                               String strUkmName,
                                               int numLength,
    		                               String strKnrName1,
      		                               String strKnrName2,
      		                               String strKnrName3) {

        // The digit count is stored in the field because createDetailValue reads it for the five
        // amount cells instead of taking it as a parameter.
        this.numLength = numLength;

	// The widths and the header row are written before the loop, so data rows start below a
	// complete header.
	HSSFSheet sheet1 = sheet;
        //EXCEL-部分幅設定
        setSheetWidth(sheet1, strDisplvl, strManaIndex1, strManaIndex2, strManaIndex3);
        // ヘッダ部分     部分タイトル
        createDetailTitle(sheet1, strDisplvl,
                                     strManaIndex1, strManaIndex2, strManaIndex3,
                                     strKmkName, strHkmName, strUkmName,
                                     strKnrName1, strKnrName2, strKnrName3);
        HSSFRow hssfRow = null;
        // 明細データ
        for (int i = 0; i < lstData.size(); i++) {

            // Each element must be an ItemSeparateManagementCode; any other type fails with a
            // ClassCastException at this cast.
            ItemSeparateManagementCode reportDetailData = (ItemSeparateManagementCode)lstData.get(i);

            //明細データ部分の場合 行を増やす
            if (reportDetailData != null) {
                // Row 0 holds the header, so element i goes to row i + 1; a null element is
                // skipped and leaves its row empty, so the list [a, null, b] fills rows 1 and 3.
                hssfRow = sheet1.createRow(i + 1);
                createDetailValue(hssfRow, reportDetailData, strDisplvl,
                                             strManaIndex1, strManaIndex2, strManaIndex3);
            }
        }

    }
    /**
     *
     * EXCEL部分幅設定
     *
     * @param sheet1 HSSFSheetオブジェクト
     * @param strDisplvl 表示階層数
     * @param strManaIndex1 管理１の表示フラグ
     * @param strManaIndex2 管理２の表示フラグ
     * @param strManaIndex3 管理３の表示フラグ
     */
    private void setSheetWidth(HSSFSheet sheet1,
                                           String strDisplvl,
                                           String strManaIndex1,
                                           String strManaIndex2,
                                           String strManaIndex3) {

        // 列数
        int index = 4;
        // 部門コード
        sheet1.setColumnWidth((short)0, (short)3500);
        // 部門名称
        sheet1.setColumnWidth((short)1, (short)12000);
        // 科目コード
        sheet1.setColumnWidth((short)2, (short)3500);
        // 科目名称
        sheet1.setColumnWidth((short)3, (short)12000);

        // 補助科目コード
        // ・ 補助科目名称
	    if ("1".equals(strDisplvl)) {
            // Widths are in 1/256 of a character, as POI measures them, so 3500 is about 13
            // characters for a code and 12000 about 46 for a name; display level "1" adds only the
            // sub-account pair.
            sheet1.setColumnWidth((short)index++, (short)3500);
            sheet1.setColumnWidth((short)index++, (short)12000);
        }
        // ・ 内訳科目コード
        // ・ 内訳科目名称
        if ("2".equals(strDisplvl)) {
            // "1" and "2" exclude each other, and level "2" adds both the sub-account pair and the
            // breakdown pair; any other level, such as "0", adds neither.
            sheet1.setColumnWidth((short)index++, (short)3500);
            sheet1.setColumnWidth((short)index++, (short)12000);
            sheet1.setColumnWidth((short)index++, (short)3500);
            sheet1.setColumnWidth((short)index++, (short)12000);
        }
        // ・     管理１コード
        // ・     管理１名称
        if (!"0".equals(strManaIndex1)) {
            // Only the exact string "0" hides a management pair, so an empty string or any other
            // value shows it.
            sheet1.setColumnWidth((short)index++, (short)3500);
            sheet1.setColumnWidth((short)index++, (short)12000);
        }
        //・     管理２コード
        // ・     管理２名称
        if (!"0".equals(strManaIndex2)) {
            sheet1.setColumnWidth((short)index++, (short)3500);
            sheet1.setColumnWidth((short)index++, (short)12000);
        }
        // ・     管理３コード
        // ・     管理３名称
        if (!"0".equals(strManaIndex3)) {
            sheet1.setColumnWidth((short)index++, (short)3500);
            sheet1.setColumnWidth((short)index++, (short)12000);
        }

        // 前期末残高
        sheet1.setColumnWidth((short)index++, (short)4500);
        // 借手金額
        sheet1.setColumnWidth((short)index++, (short)4500);
        // 貸手金額
        sheet1.setColumnWidth((short)index++, (short)4500);
        // 発生額
        sheet1.setColumnWidth((short)index++, (short)4500);
        // 当期末残高
        sheet1.setColumnWidth((short)index, (short)4500);
    }

    /**
     *
     * @param sheet1 HSSFSheetオブジェクト
     * @param strDisplvl 表示階層数
     * @param strManaIndex1 管理１の表示フラグ
     * @param strManaIndex2 管理２の表示フラグ
     * @param strManaIndex3 管理３の表示フラグ
     * @param strKmkName 科目名称
     * @param strHkmName 補助科目名称
     * @param strUkmName 内訳科目名称
     * @param strKnrName1 管理１名称
     * @param strKnrName2 管理２名称
     * @param strKnrName3 管理３名称
     */
    private void createDetailTitle(HSSFSheet sheet1,
                                      String strDisplvl,
                                      String strManaIndex1,
                                      String strManaIndex2,
                                      String strManaIndex3,
                                      String strKmkName,
                                      String strHkmName,
                                      String strUkmName,
                                      String strKnrName1,
      		                      String strKnrName2,
      		                      String strKnrName3) {

        //Titleをセットする
        HSSFRow row = sheet1.createRow(0);
    	row.setHeightInPoints(15);

        //行数を保存（初期値：9）
        int length = 9;
        // The base of 9 counts the four fixed department and account columns plus the five amount
        // columns; for level "2" with only management 1 shown, the count is 9 + 4 + 2 = 15.
        if ("1".equals(strDisplvl)) {
            // 補助科目コード / 名前を追加する
            length += 2;
        } else if ("2".equals(strDisplvl)) {
            // 補助科目コード / 名前を追加する
            // 内訳科目コード / 名前を追加する
            length += 4;
        }
        if (!"0".equals(strManaIndex1)) {
            // 管理1コード/名前列を追加
            length += 2;
        }
        if (!"0".equals(strManaIndex2)) {
            // 管理２コード/名前列を追加する
            length += 2;
        }
        if (!"0".equals(strManaIndex3)) {
            // 管理3のコード/名前列を追加する
            length += 2;
        }

        // The array is sized exactly for the index++ writes below, so these conditions must stay
        // the same as the ones that fill it; a mismatch overflows the array or shifts headers
        // against the data columns.
        String[] detailTitles = new String[length];

        // The fixed entries are word IDs, while each optional entry is a caller-supplied name, and
        // each code entry adds the getWord("C00174") text to that name.
        int index = 0;

        // 部門
        detailTitles[index++] = "C00698";
        // 部門名称
        detailTitles[index++] = "C00723";
        // 科目コード
        detailTitles[index++] = strKmkName + getWord("C00174");
        // 科目名称
        detailTitles[index++] = strKmkName;
        if ("1".equals(strDisplvl)) {
            // 補助科目コード / 名前を追加する
            detailTitles[index++] = strHkmName + getWord("C00174");
            detailTitles[index++] = strHkmName;
        }
        // This is a separate if rather than an else, but since displvl cannot equal both "1" and
        // "2", only one of the two blocks runs.
        if ("2".equals(strDisplvl)) {
            // 補助科目コード / 名前を追加する
            detailTitles[index++] = strHkmName + getWord("C00174");
            detailTitles[index++] = strHkmName;

            // 内訳科目コード / 名前を追加する
            detailTitles[index++] = strUkmName + getWord("C00174");
            detailTitles[index++] = strUkmName;
        }

        if (!"0".equals(strManaIndex1)) {
            // 管理1コード/名前列を追加
            detailTitles[index++] = strKnrName1 + getWord("C00174");
            detailTitles[index++] = strKnrName1;
        }

        if (!"0".equals(strManaIndex2)) {
            // 管理２コード/名前列を追加する
            detailTitles[index++] = strKnrName2 + getWord("C00174");
            detailTitles[index++] = strKnrName2;
        }
        if (!"0".equals(strManaIndex3)) {
            // 管理3のコード/名前列を追加する
            detailTitles[index++] = strKnrName3 + getWord("C00174");
            detailTitles[index++] = strKnrName3;
        }

        // 前期末残高
        detailTitles[index++] = "C01817";
        // 借方
        detailTitles[index++] = "C00080";
        // 貸方
        detailTitles[index++] = "C00068";
        // 発生額
        detailTitles[index++] = "C01819";
        //　当期末残高
        detailTitles[index++] = "C01818";

        // The array returned by getWordList serves only to bound the loop, and the cell text comes
        // from getWord on each raw detailTitles entry; word IDs and composed names alike pass
        // through getWord.
        String[] detailName = getWordList(detailTitles);
        for (short i = 0; i < detailName.length; i++) {
		String headerText = getWord(detailTitles[i]);
		// Header cells go into row 0 with a short column index that matches the width settings;
		// for the 15-column example, the amount headers land in columns 10 to 14.
		this.addHeaderCell(row, i, headerText);
	    }

    }
    /**
     * 明細の値
     *
     * @param newRow 新しいHSSFRow
     * @param reportBean 集計データ
     * @param strDisplvl 表示階層数
     * @param strManaIndex1 管理１の表示フラグ
     * @param strManaIndex2 管理２の表示フラグ
     * @param strManaIndex3 管理３の表示フラグ
     */
    private void createDetailValue(HSSFRow newRow,
                                      ItemSeparateManagementCode reportBean,
                                      String strDisplvl,
                                      String strManaIndex1,
                                      String strManaIndex2,
                                      String strManaIndex3) {

	//列数
        int index = 0;
        // 部門コード
        addCell(newRow, (short)index++,getObj2Str(reportBean.getDEP_CODE()));
        // 部門名称
        addCell(newRow, (short)index++,getObj2Str(reportBean.getDEP_NAME()));
        // 科目コード
        addCell(newRow, (short)index++,getObj2Str(reportBean.getKMK_CODE()));
        // 科目名称
        addCell(newRow, (short)index++,getObj2Str(reportBean.getKMK_NAME()));
        // 補助科目コード
        // 補助科目名称
        if ("1".equals(strDisplvl)) {
            // The value cells follow the same order as the headers; the code and name fields go
            // through getObj2Str so that a null shows as a blank.
            addCell(newRow, (short)index++,getObj2Str(reportBean.getHKM_CODE()));
            addCell(newRow, (short)index++,getObj2Str(reportBean.getHKM_NAME()));
        }
        // 補助科目コード
        // 補助科目名称
        //　内訳科目コード
        //　内訳科目名称
        if ("2".equals(strDisplvl)) {
            addCell(newRow, (short)index++,getObj2Str(reportBean.getHKM_CODE()));
            addCell(newRow, (short)index++,getObj2Str(reportBean.getHKM_NAME()));

            // The breakdown pair follows the sub-account pair only at level "2", as in the header
            // and the widths.
            addCell(newRow, (short)index++,getObj2Str(reportBean.getUKM_CODE()));
            addCell(newRow, (short)index++,getObj2Str(reportBean.getUKM_NAME()));
        }
        //　管理１コード
        // 管理１名称
        if (!"0".equals(strManaIndex1)) {
            // The management pairs use the same "not '0'" test, and after them the five amounts
            // are written with the addCell overload that takes numLength.
            addCell(newRow, (short)index++,getObj2Str(reportBean.getKNR_CODE_1()));
            addCell(newRow, (short)index++,getObj2Str(reportBean.getKNR_NAME_1()));
        }
        //　管理２コード
        //　管理２名称
        if (!"0".equals(strManaIndex2)) {
            addCell(newRow, (short)index++,getObj2Str(reportBean.getKNR_CODE_2()));
            addCell(newRow, (short)index++,getObj2Str(reportBean.getKNR_NAME_2()));
        }
        // 　管理３コード
        // 　管理３名称
        if (!"0".equals(strManaIndex3)) {
            addCell(newRow, (short)index++,getObj2Str(reportBean.getKNR_CODE_3()));
            addCell(newRow, (short)index++,getObj2Str(reportBean.getKNR_NAME_3()));
        }
        // 　前期末残高
        addCell(newRow, (short)index++,reportBean.getZEN_ZAN(), numLength);
        // 　借方金額
        addCell(newRow, (short)index++,reportBean.getDR_KIN(), numLength);
        //　貸方金額
        addCell(newRow, (short)index++,reportBean.getCR_KIN(), numLength);
        // 　発生額
        addCell(newRow, (short)index++,reportBean.getOCCU(), numLength);
        //　当期末残高
        addCell(newRow, (short)index++,reportBean.getMON_ZAN(), numLength);
    }
    /**
     *  対象オブジェクトが「null」の場合空白文字を表示する
     *
     * @param obj 対象オブジェクト
     * @return 文字列
     */
    private String getObj2Str(Object obj) {
        // The result is blank both for a null and for an object whose toString gives the text
        // "null"; for example, an Integer 5 gives "5".
        return (obj == null || "null".equals(obj.toString())) ? "" : obj.toString();
    }
}
