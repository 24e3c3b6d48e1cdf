/*
 * Builds one spreadsheet sheet that lists declaration master records, one FaDeclareMst per row, on
 * top of the shared ExcelList report base. createReport first calls createSheet, which adds the
 * sheet, writes the header into row 0 and sets every column width, and then writes each bean into
 * the rows from index 1 onward. The private enum EC fixes the layout. Every header cell, data cell
 * and width uses an EC ordinal as its column index, so the order of the enum constants is the
 * column order. Callers such as MF0070FaDeclareMasterExcelLogic then take the result with
 * getBinary.
 */
package jp.co.zaltefen.trans.account.fa.excel;

import java.util.List;

import jp.co.zaltefen.trans.account.fa.entity.FaDeclareMst;
import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.DateUtil;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * エクセル作成ロジック
 */
public class MF0070FaDeclareMasterExcel extends ExcelList {

    /** 項目種別 */
    private enum EC {
        /** 市区財産番号ﾏｽﾀ_市区ｺｰﾄﾞ */
        cityCode,
        /** 市区財産番号ﾏｽﾀ_市区名 */
        cityName,
        /** 市区財産番号ﾏｽﾀ_所有者 */
        ownName,
        /** 市区財産番号ﾏｽﾀ_所有者コード */
        ownCode,
        /** 市区財産番号ﾏｽﾀ_所有者名称 */
        ownNameS,
        /** 市区財産番号ﾏｽﾀ_資産ADR1 */
        assetAdr1,
        /** 市区財産番号ﾏｽﾀ_資産ADR2 */
        assetAdr2,
        /** 市区財産番号ﾏｽﾀ_資産ADR3 */
        assetAdr3,
        /** 市区財産番号ﾏｽﾀ_借用資産区分 */
        borrowAsset,
        /** 市区財産番号ﾏｽﾀ_賃貸先名 */
        rentName,
        /** 市区財産番号ﾏｽﾀ_保有区分 */
        possessKbn,
        /** 市区財産番号ﾏｽﾀ_参照情報1 */
        reference1,
        /** 市区財産番号ﾏｽﾀ_参照情報2 */
        reference2,
        /** 市区財産番号ﾏｽﾀ_参照情報3 */
        reference3,
        /** 市区財産番号ﾏｽﾀ_参照情報4 */
        reference4,
        /** 市区財産番号ﾏｽﾀ_参照情報5 */
        reference5,
        /** 市区財産番号ﾏｽﾀ_参照情報6 */
        reference6,
        /** 市区財産番号ﾏｽﾀ_参照情報7 */
        reference7,
        /** 市区財産番号ﾏｽﾀ_評価額表示 */
        valueDisp,
        /** 市区財産番号ﾏｽﾀ_課税標準表示 */
        taxStanDisp,
        /** 市区財産番号ﾏｽﾀ_決定価格表示 */
        decisiveDisp,
        /** 市区財産番号ﾏｽﾀ_開始日 */
        strDate,
        /** 市区財産番号ﾏｽﾀ_終了日 */
        endDate;
    }

    /**
     * コンストラクタ.
     * 
     * @param lang 言語
     */
    public MF0070FaDeclareMasterExcel(String lang) {
        // The language code is only passed on to ExcelList; this class keeps no copy of it.
        super(lang);
    }

    /**
     * エクセル作成.
     * 
     * @param list リスト
     */
    public void createReport(List<FaDeclareMst> list) {

        // The sheet, its header row and its widths are set up before any data row is added. With
        // an empty list the result is a sheet that holds only the header.
        HSSFSheet sheet = createSheet();

        // Data starts at row index 1 because createSheet puts the header in row 0.
        int row = 1;

        // A null list throws NullPointerException here, after the sheet has already been added but
        // before any data row is written.
        for (FaDeclareMst bean : list) {
            // Data rows go through the base-class createRow helper, while the header row is made
            // directly with sheet.createRow.
            HSSFRow newrow = createRow(sheet, row);

            // Each column is the EC ordinal cast to short. For example, cityCode is 0, reference1
            // is 11 and endDate is 22, which matches the header and width set for the same
            // constant.
            addCell(newrow, (short) EC.cityCode.ordinal(), bean.getCITY_CODE());
            addCell(newrow, (short) EC.cityName.ordinal(), bean.getCITY_NAME());
            addCell(newrow, (short) EC.ownName.ordinal(), bean.getOWN_NAME());
            addCell(newrow, (short) EC.ownCode.ordinal(), bean.getOWN_CODE());
            addCell(newrow, (short) EC.ownNameS.ordinal(), bean.getOWN_NAME_S());
            addCell(newrow, (short) EC.assetAdr1.ordinal(), bean.getASSET_ADR1());
            addCell(newrow, (short) EC.assetAdr2.ordinal(), bean.getASSET_ADR2());
            addCell(newrow, (short) EC.assetAdr3.ordinal(), bean.getASSET_ADR3());
            // The five ByChar values and both dates go through addCenterCell; all the other
            // columns use addCell.
            addCenterCell(newrow, (short) EC.borrowAsset.ordinal(), bean.getBorrowAssetByChar());
            addCell(newrow, (short) EC.rentName.ordinal(), bean.getRENT_NAME());
            addCenterCell(newrow, (short) EC.possessKbn.ordinal(), bean.getPossesstByChar());
            addCell(newrow, (short) EC.reference1.ordinal(), bean.getREFERENCE1());
            addCell(newrow, (short) EC.reference2.ordinal(), bean.getREFERENCE2());
            addCell(newrow, (short) EC.reference3.ordinal(), bean.getREFERENCE3());
            addCell(newrow, (short) EC.reference4.ordinal(), bean.getREFERENCE4());
            addCell(newrow, (short) EC.reference5.ordinal(), bean.getREFERENCE5());
            addCell(newrow, (short) EC.reference6.ordinal(), bean.getREFERENCE6());
            addCell(newrow, (short) EC.reference7.ordinal(), bean.getREFERENCE7());
            addCenterCell(newrow, (short) EC.valueDisp.ordinal(), bean.getValueDispByChar());
            addCenterCell(newrow, (short) EC.taxStanDisp.ordinal(), bean.getTaxStanDispByChar());
            addCenterCell(newrow, (short) EC.decisiveDisp.ordinal(), bean.getDecisiveDispByChar());
            // Here DateUtil.toYMDString turns the dates into strings that are written as text
            // cells. The management master sheets instead pass DateUtil.toYMDDate results to
            // addDateCell.
            addCenterCell(newrow, (short) EC.strDate.ordinal(), DateUtil.toYMDString(bean.getSTR_DATE()));
            addCenterCell(newrow, (short) EC.endDate.ordinal(), DateUtil.toYMDString(bean.getEND_DATE()));
            
            // row only rises by one per bean, so list element i lands in row i + 1 and list order
            // is kept.
            row++;
        }

    }

    /**
     * シートを作成する.
     * 
     * @return 新規シート
     */
    private HSSFSheet createSheet() {

        // The same looked-up text is passed as both arguments of addSheet.
        String sheetNam = getWord("C03996");
        HSSFSheet sheet = addSheet(sheetNam, sheetNam);

        // ヘッダーの設定
        HSSFRow headRow = sheet.createRow(0);
        // Header cells take the plain int ordinal while data cells cast it to short. Both refer to
        // the same column for each EC constant.
        addHeaderCell(headRow, EC.cityCode.ordinal(), getWord("C03926"));
        addHeaderCell(headRow, EC.cityName.ordinal(), getWord("C03929"));
        addHeaderCell(headRow, EC.ownName.ordinal(), getWord("C03927"));
        addHeaderCell(headRow, EC.ownCode.ordinal(), getWord("C03958"));
        addHeaderCell(headRow, EC.ownNameS.ordinal(), getWord("C03959"));
        addHeaderCell(headRow, EC.assetAdr1.ordinal(), getWord("C03954"));
        addHeaderCell(headRow, EC.assetAdr2.ordinal(), getWord("C03955"));
        addHeaderCell(headRow, EC.assetAdr3.ordinal(), getWord("C03956"));
        addHeaderCell(headRow, EC.borrowAsset.ordinal(), getWord("C03949"));
        addHeaderCell(headRow, EC.rentName.ordinal(), getWord("C03950"));
        addHeaderCell(headRow, EC.possessKbn.ordinal(), getWord("C03961"));
        addHeaderCell(headRow, EC.reference1.ordinal(), getWord("C03962"));
        addHeaderCell(headRow, EC.reference2.ordinal(), getWord("C03963"));
        addHeaderCell(headRow, EC.reference3.ordinal(), getWord("C03964"));
        addHeaderCell(headRow, EC.reference4.ordinal(), getWord("C03965"));
        addHeaderCell(headRow, EC.reference5.ordinal(), getWord("C03966"));
        addHeaderCell(headRow, EC.reference6.ordinal(), getWord("C03967"));
        addHeaderCell(headRow, EC.reference7.ordinal(), getWord("C03968"));
        addHeaderCell(headRow, EC.valueDisp.ordinal(), getWord("C03946"));
        addHeaderCell(headRow, EC.taxStanDisp.ordinal(), getWord("C03947"));
        addHeaderCell(headRow, EC.decisiveDisp.ordinal(), getWord("C03948"));
        // The start and end date headers use the same two word keys as the date headers of the
        // management master sheets.
        addHeaderCell(headRow, EC.strDate.ordinal(), getWord("C00055"));
        addHeaderCell(headRow, EC.endDate.ordinal(), getWord("C00261"));
        
        // The widths are set on the sheet's columns, not on rows, so setting them after the header
        // row still covers every data row written later.
        setSheetWidth(sheet);

        return sheet;

    }

    /**
     * シートの幅
     * 
     * @param sheet シート
     */
    private void setSheetWidth(HSSFSheet sheet) {
        // POI column widths are in units of 1/256 of a character width, so 4400 gives about 17
        // characters and 14300 about 56.
        sheet.setColumnWidth((short) EC.cityCode.ordinal(), (short) 4400);
        sheet.setColumnWidth((short) EC.cityName.ordinal(), (short) 14300);
        sheet.setColumnWidth((short) EC.ownName.ordinal(), (short) 14300);
        sheet.setColumnWidth((short) EC.ownCode.ordinal(), (short) 8000);
        sheet.setColumnWidth((short) EC.ownNameS.ordinal(), (short) 14300);
        sheet.setColumnWidth((short) EC.assetAdr1.ordinal(), (short) 14300);
        sheet.setColumnWidth((short) EC.assetAdr2.ordinal(), (short) 14300);
        sheet.setColumnWidth((short) EC.assetAdr3.ordinal(), (short) 14300);
        sheet.setColumnWidth((short) EC.borrowAsset.ordinal(), (short) 4300);
        // rentName is the widest column: 28000 / 256 is about 109 characters. For the short cast
        // to hold, values must stay at or below 32767.
        sheet.setColumnWidth((short) EC.rentName.ordinal(), (short) 28000);
        sheet.setColumnWidth((short) EC.possessKbn.ordinal(), (short) 7000);
        sheet.setColumnWidth((short) EC.reference1.ordinal(), (short) 14300);
        sheet.setColumnWidth((short) EC.reference2.ordinal(), (short) 14300);
        sheet.setColumnWidth((short) EC.reference3.ordinal(), (short) 14300);
        sheet.setColumnWidth((short) EC.reference4.ordinal(), (short) 14300);
        sheet.setColumnWidth((short) EC.reference5.ordinal(), (short) 14300);
        sheet.setColumnWidth((short) EC.reference6.ordinal(), (short) 14300);
        sheet.setColumnWidth((short) EC.reference7.ordinal(), (short) 14300);
        sheet.setColumnWidth((short) EC.valueDisp.ordinal(), (short) 4800);
        sheet.setColumnWidth((short) EC.taxStanDisp.ordinal(), (short) 5000);
        sheet.setColumnWidth((short) EC.decisiveDisp.ordinal(), (short) 4300);
        // Both date columns get 4200, about 16 characters.
        sheet.setColumnWidth((short) EC.strDate.ordinal(), (short) 4200);
        sheet.setColumnWidth((short) EC.endDate.ordinal(), (short) 4200);
    }

}
