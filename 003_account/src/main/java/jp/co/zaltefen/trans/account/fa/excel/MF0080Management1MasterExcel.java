/*
 * Writes one sheet of management master records, one FaKnr1Mst per row, using the ExcelList base.
 * createReport first calls createSheet, which builds the sheet name and the first four header
 * texts from the FaControll field KNR_NAME_1 joined with looked-up words. createSheet also writes
 * header row 0 and sets the widths. After that, each bean fills one row from index 1. The EC
 * ordinals give the column of every header, cell and width, so the enum order fixes the six-column
 * layout.
 */
package jp.co.zaltefen.trans.account.fa.excel;

import java.util.List;

import jp.co.zaltefen.trans.account.fa.entity.FaControll;
import jp.co.zaltefen.trans.account.fa.entity.FaKnr1Mst;
import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * エクセル作成ロジック
 */
public class MF0080Management1MasterExcel extends ExcelList {

    /** 項目種別 */
    private enum EC {
        /** 管理１ﾏｽﾀ_管理区分コード */
        knr1Code,
        /** 管理１ﾏｽﾀ_管理区分名称 */
        knr1Name,
        /** 管理１ﾏｽﾀ_管理区分略称 */
        knr1Names,
        /** 管理１ﾏｽﾀ_管理区分カナ */
        knr1Namek,
        /** 管理１ﾏｽﾀ_開始日 */
        dateFrom,
        /** 管理１ﾏｽﾀ_終了日 */
        dateTo,
    };

    /**
     * 
     * @param lang 国語
     */
    public MF0080Management1MasterExcel(String lang) {
        super(lang);
    }

    /**
     * エクセル作成.
     * 
     * @param list リスト
     * @param faControll 管理名称ﾏｽﾀ１
     */
    public void createReport(List<FaKnr1Mst> list, FaControll faControll) {

        // faControll must not be null, because createSheet calls its getter directly before any
        // row exists.
        HSSFSheet sheet = createSheet(faControll);

        // Row 0 holds the header, so data begins at 1. An empty list leaves a sheet with only the
        // header.
        int row = 1;

        for (FaKnr1Mst bean : list) {
            HSSFRow newrow = createRow(sheet, row);

            // Each text value passes through Util.avoidNull before addCell. The declaration master
            // sheet, by contrast, passes the raw getter values.
            addCell(newrow, (short) EC.knr1Code.ordinal(), Util.avoidNull(bean.getKNR_CODE_1()));
            addCell(newrow, (short) EC.knr1Name.ordinal(), Util.avoidNull(bean.getKNR_NAME_1()));
            addCell(newrow, (short) EC.knr1Names.ordinal(), Util.avoidNull(bean.getKNR_NAME_S_1()));
            addCell(newrow, (short) EC.knr1Namek.ordinal(), Util.avoidNull(bean.getKNR_NAME_K_1()));
            // The start and end columns are written as date cells through addDateCell, not as
            // strings.
            addDateCell(newrow, (short) EC.dateFrom.ordinal(), DateUtil.toYMDDate(bean.getSTR_DATE()));
            addDateCell(newrow, (short) EC.dateTo.ordinal(), DateUtil.toYMDDate(bean.getEND_DATE()));

            // Each bean moves one row down, so list element i is written to row i + 1.
            row++;
        }

    }

    /**
     * シートを作成する.
     * 
     * @param faControll 管理名称ﾏｽﾀ１
     * @return 新規シート
     */
    private HSSFSheet createSheet(FaControll faControll) {
        // The sheet name is KNR_NAME_1 followed by two looked-up words, and it is used as both
        // arguments to addSheet.
        String sheetNam = new StringBuilder(String.valueOf(faControll.getKNR_NAME_1())).append(getWord("C00500"))
            .append(getWord("C02419"))
            .toString();

        HSSFSheet sheet = addSheet(sheetNam, sheetNam);

        // ヘッダーの設定
        HSSFRow headRow = sheet.createRow(0);
        // Each of the first four headers is KNR_NAME_1 plus a looked-up suffix, so these labels
        // follow the control record. The two date headers use fixed keys.
        addHeaderCell(headRow,
                      EC.knr1Code.ordinal(),
                      new StringBuilder(String.valueOf(faControll.getKNR_NAME_1())).append(getWord("C00174")).toString());
        addHeaderCell(headRow,
                      EC.knr1Name.ordinal(),
                      new StringBuilder(String.valueOf(faControll.getKNR_NAME_1())).append(getWord("C00518")).toString());
        addHeaderCell(headRow,
                      EC.knr1Names.ordinal(),
                      new StringBuilder(String.valueOf(faControll.getKNR_NAME_1())).append(getWord("C00548")).toString());
        addHeaderCell(headRow,
                      EC.knr1Namek.ordinal(),
                      new StringBuilder(String.valueOf(faControll.getKNR_NAME_1())).append(getWord("C00160")).toString());
        addHeaderCell(headRow, EC.dateFrom.ordinal(), getWord("C00055"));
        addHeaderCell(headRow, EC.dateTo.ordinal(), getWord("C00261"));

        setSheetWidth(sheet);

        return sheet;
    }

    /**
     * シートの幅
     * 
     * @param sheet シート
     */
    private void setSheetWidth(HSSFSheet sheet) {
        // In POI's 1/256-character units, 4900 is about 19 characters, 13700 about 53 and 7800
        // about 30.
        sheet.setColumnWidth((short) EC.knr1Code.ordinal(), (short) 4900);
        sheet.setColumnWidth((short) EC.knr1Name.ordinal(), (short) 13700);
        sheet.setColumnWidth((short) EC.knr1Names.ordinal(), (short) 7800);
        sheet.setColumnWidth((short) EC.knr1Namek.ordinal(), (short) 13700);
        sheet.setColumnWidth((short) EC.dateFrom.ordinal(), (short) 4900);
        sheet.setColumnWidth((short) EC.dateTo.ordinal(), (short) 4900);
    }

}
