/*
 * Exports MotherShipEntry records to a twelve-column Excel sheet titled with word C00493. The
 * constructor creates the sheet, sets the column widths and writes header row 0. createReport then
 * appends one row per record after the current last row. Entry and departure dates are written as
 * date cells when present and as empty text otherwise, and columns line up by index across
 * HEADER_IDS, setSheetWidth and createReport.
 */
package jp.co.zaltefen.trans.agency.hb.logic.report;

import java.util.Iterator;
import java.util.List;

import jp.co.zaltefen.trans.agency.hb.entity.MotherShipEntry;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans.common.report.ExcelList;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * 母船入港データExcel
 */
public class MotherShipEntryReport extends ExcelList {

    /** HEADER_IDS */
    private static final String[] HEADER_IDS = { "C00589", "C00363", "C00662", "C00975", "C00421", "C00265", "C00578",
            "C00325", "C00584", "C00586", "C03539", "C00420" };

    /** 試用願人のWIDTH */
    private final short USR_WIDTH = 4600;

    /** 試用願人名のWIDTH */
    private final short USR_NAME_WIDTH = 13000;

    /** 母船のWIDTH */
    private final short MORHER_SHIP_WIDTH = 3600;

    /** 航海のWIDTH */
    private final short VOY_WIDTH = 3000;

    /** 入港日のWIDTH */
    private final short ENTER_DAY_WIDTH = 4000;

    /** 出港日のWIDTH */
    private final short SAL_DAY_WIDTH = 4000;

    /** 船舶のWIDTH */
    private final short SHIP_WIDTH = 4000;

    /** 船舶名のWIDTH */
    private final short SHIP_NAME_WIDTH = 7500;

    /** 寄港先のWIDTH*/
    private final short PORT_CODE_WIDTH = 4000;

    /** 寄港先名のWIDTH*/
    private final short PORT_NAME_WIDTH = 7500;

    /** 区分のWIDTH*/
    private final short KBN_WIDTH = 4000;

    /** 区分名のWIDTH*/
    private final short PURP_WIDTH = 4000;

    /** シート */
    private HSSFSheet sheet;

    /**
     * コンストラクタ
     * 
     * @param lang 言語ID 
     */
    public MotherShipEntryReport(String lang) {
        super(lang);

        // Sheetを作ります。
        String sheetName = getWord("C00493") + getWord("C00500");
        // The sheet name appends word C00500 and the header title appends C02419 to the same
        // leading word.
        String headerTitle = getWord("C00493") + getWord("C02419");
        sheet = this.addSheet(sheetName, headerTitle);
        // Headerを作ります。
        HSSFRow newrow = sheet.createRow(0);
        // Header単語一覧
        String[] headers = MessageUtil.getWordList(lang, HEADER_IDS);
        // 各列の長さ
        setSheetWidth(sheet);
        // データ設定
        for (short index = 0; index < headers.length; index++) {
            // GUI上のHead単語
            String headerText = getWord(headers[index]);
            // Each label is looked up twice, first by getWordList and then by getWord, and written
            // to the column that matches its HEADER_IDS position.
            this.addHeaderCell(newrow, index, headerText);
        }
    }

    /**
     * 明細行を生成
     * 
     * @param dataList 出力用データ
     */
    public void createReport(List dataList) {
        // The first detail row is getLastRowNum() + 1, which is row 1 after construction; repeated
        // calls keep appending below earlier rows.
        int nextRowIndex = sheet.getLastRowNum() + 1;
        Iterator ite = dataList.iterator();
        // データ設定
        int i = 0;
        while (ite.hasNext()) {
            // Detailを作ります。
            HSSFRow newrow = sheet.createRow(nextRowIndex + i);
            // An element that is not a MotherShipEntry ends the loop with a ClassCastException,
            // and the rows written so far remain.
            MotherShipEntry data = (MotherShipEntry) ite.next();
            // 試用願人
            addCell(newrow, (short) 0, data.getSHP_USR_CODE());
            // 試用願人名
            addCell(newrow, (short) 1, data.getUSR_NAME_S());
            // 母船
            addCell(newrow, (short) 2, data.getSHP_SHIP_CODE());
            // 航海
            addCell(newrow, (short) 3, data.getSHP_VOYAGE());
            // 入港日
            if(data.getSHP_ALL_DATE()!=null){
                // A null entry date gets an empty text cell instead of a date cell, so addDateCell
                // is only called with a value.
                addDateCell(newrow, (short) 4, data.getSHP_ALL_DATE());
            } else {
                addCell(newrow, (short) 4, "");
            }
            // 出港日
            if(data.getSHP_SAI_DATE()!=null){
                // The departure date in column 5 gets the same null handling.
                addDateCell(newrow, (short) 5, data.getSHP_SAI_DATE());
            } else {
                addCell(newrow, (short) 5, "");
            }
            // 船舶
            addCell(newrow, (short) 6, data.getSHP_VESSEL_CODE());
            // 船舶名
            addCell(newrow, (short) 7, data.getVESSEL_NAMES());
            // 寄港先
            addCell(newrow, (short) 8, data.getSHP_PORT_CODE());
            // 寄港先名
            addCell(newrow, (short) 9, data.getPORT_NAMES());
            // 区分
            addCenterCell(newrow, (short) 10, data.getSHP_PP_KBN());
            // 区分名
            addCell(newrow, (short) 11, data.getPP_NAME());
            // i advances once per record, which keeps the row indexes contiguous.
            i++;
        }
    }

    /**
     * SHEET の列の長さを設定します。
     * 
     * @param sheet sheet
     */
    private void setSheetWidth(HSSFSheet sheet) {
        // Widths use POI's 1/256-character unit: 13000 gives the user name about 50 characters,
        // and 3000 gives the voyage about 11.
        sheet.setColumnWidth((short) 0, USR_WIDTH);
        sheet.setColumnWidth((short) 1, USR_NAME_WIDTH);
        sheet.setColumnWidth((short) 2, MORHER_SHIP_WIDTH);
        sheet.setColumnWidth((short) 3, VOY_WIDTH);
        sheet.setColumnWidth((short) 4, ENTER_DAY_WIDTH);
        sheet.setColumnWidth((short) 5, SAL_DAY_WIDTH);
        sheet.setColumnWidth((short) 6, SHIP_WIDTH);
        sheet.setColumnWidth((short) 7, SHIP_NAME_WIDTH);
        sheet.setColumnWidth((short) 8, PORT_CODE_WIDTH);
        sheet.setColumnWidth((short) 9, PORT_NAME_WIDTH);
        sheet.setColumnWidth((short) 10, KBN_WIDTH);
        sheet.setColumnWidth((short) 11, PURP_WIDTH);
    }
}
