/*
 * Builds an Apache POI HSSF (.xls) workbook of port-expense settlement statements from a list of
 * ClearanceSettlePrint records. createReport walks the list in runs of adjacent records that share
 * TRI_CODE plus HDD_SHIP_CODE. For each run it always writes a summary sheet "A" through
 * createTotal. It adds a sheet "B" with Charterer labels for a leading run of AC_PRINT_KBN "0"
 * records, and a sheet "C" with Owner labels for the remaining records; both are paged by
 * createHeader, createDetail and setTotalValue. Those three methods share the workbook field wb
 * and the running amount, tax and total fields, which createReport resets before each detail
 * sheet. getBinary must come after createReport, because it passes the finished wb to the base
 * class.
 */
package jp.co.zaltefen.trans.agency.hb.logic.report;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.List;

import jp.co.zaltefen.trans.agency.hb.entity.ClearanceSettlePrint;
import jp.co.zaltefen.trans.common.report.ExcelReportLayout;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFDataFormat;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFPrintSetup;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

/**
 * クリアランス決済書Excel作成
 */
public class ClearanceSettleReport extends ExcelReportLayout implements ExcelLayout {
  
    /**
     * Row height in twips, the unit HSSF setHeight uses (1/20 of a point): 15.0 * 20 = 300, a
     * 15-point row applied by setNewRow.
     */
    private static final short ROWHIGTH = (short)(15.0 * 20);
    /**
     * Column width in units of 1/256 of a character, so each of the MAXCOL columns is about 2.6
     * characters wide.
     */
    private static final short COLWIDTH = 676;
    
    private static final short LEFTLINE = 4;
    
    /**
     * Rows per printed page block on detail sheets: page p starts at row p * 54, so page 0 uses
     * rows 0-53 and page 1 uses rows 54-107.
     */
    private static final short MAXROW   = 54;
    /**
     * Detail lines per page. The header fills rows intPag+0 to intPag+10, details fill intPag+11
     * to intPag+50, and the total row sits at intPag+11+DETAILROW = intPag+51.
     */
    private static final short DETAILROW = 40;
  
    
    /**
     * Running sums for one detail sheet. createReport resets them before each sheet B or C,
     * createDetail adds to them across every page of that sheet, and setTotalValue prints them in
     * the total row.
     */
    BigDecimal amount = new BigDecimal("0");
    BigDecimal total = new BigDecimal("0");
    BigDecimal tax = new BigDecimal("0");
    
    
    /**
     * Anchor column for right-hand items: the No./DATE labels sit at 23 and their values at 24,
     * ARRIVED/SAILED sit at 26 and 27, titles merge columns 0-33 (26+7), and the summary table
     * ends at column 30 (26+4).
     */
    private static final short RIGTHLINE = 26;
    /**
     * Columns 0 to 33 all get COLWIDTH, which matches the rightmost merged column 33 used by the
     * detail table.
     */
    private static final short MAXCOL   = 34;
    
    /** ワークブック */
    private HSSFWorkbook wb = new HSSFWorkbook();
    
    /** 下線のみのセルスタイル（ワークブックごとに共有） */
    private HSSFCellStyle bottomBorderStyle;
    
    /**
     * 下線のみのセルスタイルを取得する
     */
    private HSSFCellStyle getBottomBorderStyle() {
        // The style is created once per workbook and reused for every merged continuation cell, so
        // the workbook's style count does not grow with each cell. createReport sets it back to
        // null when it replaces wb, because a style belongs to the workbook that made it.
        if (bottomBorderStyle == null) {
            bottomBorderStyle = wb.createCellStyle();
            bottomBorderStyle.setBorderBottom(HSSFCellStyle.BORDER_THIN);
        }
        return bottomBorderStyle;
    }
    
    
    
    /**
     * コンストラクタ
     * @param lang 言語
     */
    public ClearanceSettleReport(String lang) {
        // The base class is set up with the language first. initLayout then gives wb a fresh
        // workbook, which createReport replaces again on every run.
        super(lang);
        initLayout();
    }
    
    /**
     * レイアウトの初期化
     */
    private void initLayout() {
        // ワークシート作成
         wb = new HSSFWorkbook();
    }

    /**
     * セルに値を書き込み、セルに線を引く（下・左）
     * @param newrow
     * @param newcell
     * @param cellStyle 左右寄せ
     * @param value 値
     * @param start マージ開始
     * @param end マージ終了
     */
    void setValueBorder(HSSFRow newrow,HSSFCell newcell,HSSFCellStyle cellStyle,String value,int start,int end){
        // 下線と左線を引き
        cellStyle.setBorderBottom(HSSFCellStyle.BORDER_THIN);
        // The borders are set on the style object passed in, not on a copy, so every cell that
        // shares that style (for example a method's cellStyleLeft) gets the bottom and left lines
        // too.
        cellStyle.setBorderLeft(HSSFCellStyle.BORDER_THIN);

        newcell.setCellStyle(cellStyle);

        // Only the first cell of the span, column start, holds the value. The caller must have
        // merged start..end on this row already. When end is not greater than start, the loop
        // below writes no extra cells.
        newcell.setCellValue(value);
        // Cells start+1..end lie under the same merged region. They share one style with only a
        // bottom border so the merged field shows one continuous underline.
        for (int i =start+1; i<=end; i++) {
            newcell=newrow.createCell((short) i);
            HSSFCellStyle cellStyleBottom = getBottomBorderStyle();
            cellStyleBottom.setBorderBottom(HSSFCellStyle.BORDER_THIN);
            newcell.setCellStyle(cellStyleBottom);
        }
       
    }
    
    /**
     * セルに値を書き込み、セルに線を引く（下・左）数値専用
     * @param newrow
     * @param newcell
     * @param cellStyle
     * @param value 値
     * @param start マージ開始
     * @param end マージ終了
     * @param decKeta0 小数桁数
     */
    void setValueBorder(HSSFRow newrow,HSSFCell newcell,HSSFCellStyle cellStyle,BigDecimal value,int start,int end,Integer decKeta0){
        // 下線と左線を引き
        cellStyle.setBorderBottom(HSSFCellStyle.BORDER_THIN);
        // Same as the String overload, but it also builds a number format from the decimal digit
        // count before writing the value as a number.
        cellStyle.setBorderLeft(HSSFCellStyle.BORDER_THIN);

        
        // The decimal places are appended one by one: decKeta0 0 gives "#,##0", 1 gives "#,##0.0",
        // and 3 gives "#,##0.000". A count of 0 or less leaves no decimal part.
        HSSFDataFormat format = wb.createDataFormat();
        String strFormat = "#,##0";
        for (int i=1; i<= decKeta0; i++) {
            if (i==1) {
                strFormat = strFormat +".0";
            } else {
                strFormat = strFormat +"0";
            }
        }
        // The format is stored on the passed style itself, so the last call's digit count is the
        // one shown by every cell that shares this style object.
        cellStyle.setDataFormat(format.getFormat(strFormat));
            

        
        
        newcell.setCellStyle(cellStyle);

        // The cell stores a double, so a BigDecimal with more precision than a double holds is
        // rounded when written.
        newcell.setCellValue(value.doubleValue());
        for (int i =start+1; i<=end; i++) {
            newcell=newrow.createCell((short) i);
            HSSFCellStyle cellStyleBottom = getBottomBorderStyle();
            cellStyleBottom.setBorderBottom(HSSFCellStyle.BORDER_THIN);
            newcell.setCellStyle(cellStyleBottom);
        }
       
    }

    /**
     * セルに線を引く
     * @param newrow
     * @param newcell
     * @param cellStyle
     * @param start 開始列
     * @param end 終了列
     */
    void setHeadTopBorder(HSSFRow newrow,HSSFCell newcell,HSSFCellStyle cellStyle,int start,int end){
        // Each cell in start..end (inclusive) gets its own new style with only a bottom border.
        // Called on the row above a table's column-header row, this draws the table's top edge.
        // The incoming newcell and cellStyle values are overwritten, not used.
        for (int i =start; i<=end; i++) {
            newcell=newrow.createCell((short) i);
            cellStyle = wb.createCellStyle();
            cellStyle.setBorderBottom(HSSFCellStyle.BORDER_THIN);

            newcell.setCellStyle(cellStyle);
        }
    }
        
    /**
     * Excelを作成
     * @param dataList
     */
    public void createReport(List dataList) {
        // A fresh workbook per call, so calling createReport again does not add sheets to an
        // earlier result.
        wb = new HSSFWorkbook();
        bottomBorderStyle = null;
        BigDecimal charaTotal;
        BigDecimal ownerTotal;
        
        // All ranges are inclusive list indexes. An empty range is written as start 0 and end -1,
        // so the start <= end tests below skip it.
        int startOwnerPrint =0 ;
        int endOwnerPrint = -1;
        
        int startCharaPrint =0 ;
        int endCharaPrint = -1;    
        
        int startPrint = 0;
        int endPrint = -1;

        // Suffix counter for repeated ship codes. It counts groups from 1 and rises by one after
        // each group that is not the last.
        int name = 1;
        String sheetName="";
        
        // Each pass handles one group and moves start to the first record after it. An empty list
        // makes no sheets at all.
        for(int start = 0; start < dataList.size() ; start = endPrint + 1){
            charaTotal = new BigDecimal("0");
            ownerTotal = new BigDecimal("0");
                        
            startPrint = start;
            ClearanceSettlePrint start1 = (ClearanceSettlePrint)dataList.get(start);
            
            // Sheet names use the ship code. HSSF rejects duplicate sheet names, so when an earlier
            // group already used this ship code, the group number is appended.
            sheetName = start1.getHDD_SHIP_CODE(); 
            // Only the "A" sheet name is checked, since B and C are made only together with it.
            // Example: groups (T1,S1) then (T2,S1) give sheets "S1A" and then "S12A", because name
            // is 2 for the second group.
            if (wb.getSheet(sheetName + "A") != null) {
                sheetName = sheetName + name;
            }
            
            // A group is a run of adjacent records with equal TRI_CODE+HDD_SHIP_CODE, so the list
            // must already be ordered by that key. A key that shows up again later, not next to
            // its run, starts a new group.
            String compare = start1.getTRI_CODE() + start1.getHDD_SHIP_CODE();
            
            // Scans forward from start until the key changes or the list ends. Example: keys
            // [K1,K1,K2] with start 0 stop at index 2, so endPrint is 1. The next pass starts at
            // 2, reaches the end there, and sets endPrint to 2.
            for(int end=start ; end< dataList.size() ; end++){
                ClearanceSettlePrint endr = (ClearanceSettlePrint)dataList.get(end);
                String compare1 = endr.getTRI_CODE() + endr.getHDD_SHIP_CODE();
                
                if(!compare.equals(compare1)){
                    endPrint = end -1;
                    break;
                }
                if(end + 1 == dataList.size()){
                    endPrint = end;
                    break;
                }
            }
            
            
            ClearanceSettlePrint listFrist = (ClearanceSettlePrint)dataList.get(startPrint);
            // The charterer part exists only when the group's first record has AC_PRINT_KBN "0".
            // It then covers the leading run of "0" records, and every record from the first
            // non-"0" one to the group's end goes to the owner part, whatever its flag.
            if("0".equals(listFrist.getAC_PRINT_KBN())){
                startCharaPrint = startPrint;
                
                ClearanceSettlePrint listCharaStart = (ClearanceSettlePrint)dataList.get(startCharaPrint);
                String compStart = listCharaStart.getAC_PRINT_KBN();
                
                // endCharaPrint follows each matching index and steps back one at the first
                // mismatch. Example: group 5..9 with flags 0,0,1,0,1 gives charterer 5..6 and
                // owner 7..9.
                for(int end=startCharaPrint ; end <= endPrint ; end ++){
                    ClearanceSettlePrint listCharaEnd = (ClearanceSettlePrint)dataList.get(end);
                    String compEnd = listCharaEnd.getAC_PRINT_KBN();
                    endCharaPrint =  end;
                    if(!compStart.equals(compEnd)){
                        endCharaPrint = end -1;
                        break;
                    }
                }
                
                // If every record in the group is "0", the owner range is set empty so that no "C"
                // sheet is made.
                if(endCharaPrint == endPrint){
                    startOwnerPrint =0 ;
                    endOwnerPrint = -1;
                }else{
                    startOwnerPrint = endCharaPrint + 1;
                    endOwnerPrint = endPrint;
                }
            }else{
                startCharaPrint =0 ;
                endCharaPrint = -1;
                
                startOwnerPrint = startPrint;
                endOwnerPrint = endPrint;
            }          
            
            //用船者・船主ごとの料金
            charaTotal = getOwnerORCharaTotalValue(dataList,startCharaPrint,endCharaPrint);
            ownerTotal = getOwnerORCharaTotalValue(dataList,startOwnerPrint,endOwnerPrint);
            // Every group gets a summary sheet "A". Margins below are in inches, on A4 portrait
            // paper, and sheets B and C repeat the same setup.
            HSSFSheet sheetTotal = wb.createSheet((sheetName+"A"));
            
            
            sheetTotal.setMargin(HSSFSheet.TopMargin, 0.2);
            sheetTotal.setMargin(HSSFSheet.BottomMargin, 0.25);
            sheetTotal.setMargin(HSSFSheet.LeftMargin, 0.7);
            sheetTotal.setMargin(HSSFSheet.RightMargin, 0.7);
            
            HSSFPrintSetup ps = sheetTotal.getPrintSetup();
            ps.setLandscape(false);
            ps.setHeaderMargin( 0.15 );
            ps.setFooterMargin( 0.2 );
            ps.setPaperSize(HSSFPrintSetup.A4_PAPERSIZE);

            
            for (int i = 0; i < MAXCOL; i++) {
                sheetTotal.setColumnWidth((short) i, COLWIDTH);
            }
            // The summary header fields come from the group's first record.
            createTotal(sheetTotal,dataList,charaTotal,ownerTotal,start);
            
            // Sheet "B", held in sheetOwner, covers the charterer range and is labeled "Charterer"
            // throughout.
            if (startCharaPrint<=endCharaPrint) {
                HSSFSheet sheetOwner = wb.createSheet((sheetName+"B"));
                sheetOwner.setMargin(HSSFSheet.TopMargin, 0.2);
                sheetOwner.setMargin(HSSFSheet.BottomMargin, 0.25);
                sheetOwner.setMargin(HSSFSheet.LeftMargin, 0.7);
                sheetOwner.setMargin(HSSFSheet.RightMargin, 0.7);
                
                HSSFPrintSetup ps1 = sheetOwner.getPrintSetup();
                ps1.setLandscape(false);
                ps1.setHeaderMargin( 0.15 );
                ps1.setFooterMargin( 0.2 );
                ps1.setPaperSize(HSSFPrintSetup.A4_PAPERSIZE);

                
                for (int i = 0; i < MAXCOL; i++) {
                    sheetOwner.setColumnWidth((short) i, COLWIDTH);
                }
                
                // The first record of the range supplies the header fields on every page and the
                // decimal digits of the total row.
                ClearanceSettlePrint dto = (ClearanceSettlePrint) dataList.get(startCharaPrint);
                // The running sums must be zeroed here, because createDetail adds to them and
                // setTotalValue prints whatever they hold.
                amount = new BigDecimal("0");
                total = new BigDecimal("0");
                tax = new BigDecimal("0");
                // 1ページで印刷できる場合
                if ((endCharaPrint + 1 - startCharaPrint) <=  DETAILROW ) {
                    int intPag = 0;
                    createHeader(sheetOwner, intPag,"Charterer",dto);
                    createDetail(sheetOwner, intPag,startCharaPrint,endCharaPrint,dataList);
                    // 合計
                    setTotalValue(sheetOwner, "Charterer", dto.getDEC_KETA0(), intPag + 11 + DETAILROW);
                } else {   
                    // 印刷ページを計算；10行枠、表頭１０行、MAX明細、表尾合計1行     
                    int printPageCount = (endCharaPrint + 1 - startCharaPrint) / DETAILROW;
                    int lastPageRowCount = (endCharaPrint + 1 - startCharaPrint) % DETAILROW;
                    int intPag = 0;
                    // 1～n-1ページ印刷
                    for (int i = 0; i < printPageCount; i++) {
                        intPag = i * MAXROW;
                        createHeader(sheetOwner, intPag,"Charterer",dto);
                        createDetail(sheetOwner, intPag,startCharaPrint + i * DETAILROW,startCharaPrint + DETAILROW + i * DETAILROW - 1,dataList);
                    }
                    // 最後一ページ
                    if (lastPageRowCount !=0) {
                        intPag = printPageCount * MAXROW;
                        createHeader(sheetOwner, intPag,"Charterer",dto);
                        createDetail(sheetOwner, intPag,startCharaPrint + printPageCount * DETAILROW,endCharaPrint,dataList);
                        // 合計
                        setTotalValue(sheetOwner, "Charterer", dto.getDEC_KETA0(), intPag + 11 + DETAILROW);
                    } else {
                        // When the count is an exact multiple of 40, no extra page is made. The
                        // total goes on the last full page at row (n-1)*54+51. For example, 80
                        // records put it at row 105, just below that page's 40th detail row.
                        intPag = (printPageCount - 1) * MAXROW;
                        setTotalValue(sheetOwner, "Charterer", dto.getDEC_KETA0(), intPag + 11 + DETAILROW);
                    }
                }
            }
            
            // Sheet "C", held in sheetChara, covers the owner range and is labeled "Owner". The
            // paging is the same as for sheet "B".
            if (startOwnerPrint<=endOwnerPrint) {
    
                HSSFSheet sheetChara = wb.createSheet((sheetName+"C"));
                
                sheetChara.setMargin(HSSFSheet.TopMargin, 0.2);
                sheetChara.setMargin(HSSFSheet.BottomMargin, 0.25);
                sheetChara.setMargin(HSSFSheet.LeftMargin, 0.7);
                sheetChara.setMargin(HSSFSheet.RightMargin, 0.7);
                
                HSSFPrintSetup ps2 = sheetChara.getPrintSetup();
                ps2.setLandscape(false);
                ps2.setHeaderMargin( 0.15 );
                ps2.setFooterMargin( 0.2 );
                ps2.setPaperSize(HSSFPrintSetup.A4_PAPERSIZE);

                
                for (int i = 0; i < MAXCOL; i++) {
                    sheetChara.setColumnWidth((short) i, COLWIDTH);
                }
                ClearanceSettlePrint dto = (ClearanceSettlePrint) dataList.get(startOwnerPrint);
                amount = new BigDecimal("0");
                total = new BigDecimal("0");
                tax = new BigDecimal("0");
                // 1ページで印刷できる場合
                if ((endOwnerPrint + 1 - startOwnerPrint) <=  DETAILROW ) {
                    int intPag = 0;
                    createHeader(sheetChara, intPag,"Owner",dto);
                    createDetail(sheetChara, intPag,startOwnerPrint,endOwnerPrint,dataList);
                    // 合計
                    setTotalValue(sheetChara, "Owner", dto.getDEC_KETA0(), intPag + 11 + DETAILROW);
                } else {   
                    // 印刷ページを計算；10行枠、表頭１０行、MAX明細、表尾合計1行     
                    int printPageCount = (endOwnerPrint + 1 - startOwnerPrint) / DETAILROW;
                    int lastPageRowCount = (endOwnerPrint + 1 - startOwnerPrint) % DETAILROW;
                    int intPag = 0;
                    // 1～n-1ページ印刷
                    for (int i = 0; i < printPageCount; i++) {
                        intPag = i * MAXROW;
                        createHeader(sheetChara, intPag,"Owner",dto);
                        createDetail(sheetChara, intPag,startOwnerPrint + i * DETAILROW,startOwnerPrint + DETAILROW + i * DETAILROW - 1,dataList);
                    }
                    // 最後一ページ
                    if (lastPageRowCount !=0) {
                        intPag = printPageCount * MAXROW;
                        createHeader(sheetChara, intPag,"Owner",dto);
                        createDetail(sheetChara, intPag,startOwnerPrint + printPageCount * DETAILROW,endOwnerPrint,dataList);
                        // 合計
                        setTotalValue(sheetChara, "Owner", dto.getDEC_KETA0(), intPag + 11 + DETAILROW);
                    } else {
                        intPag = (printPageCount - 1) * MAXROW;
                        setTotalValue(sheetChara, "Owner", dto.getDEC_KETA0(), intPag + 11 + DETAILROW);
                    }
                }
            }
           
            //印刷の最終まで 終了する。
            if(endPrint +1 == dataList.size()){
                return;
            }
            name++;
        }
    }

    /**
     * Adds up the TOTAL strings of records start..end (inclusive) after removing thousands
     * separators, so "1,234.50" counts as 1234.50. Empty strings are skipped, and start > end
     * returns 0.
     */
    private BigDecimal getOwnerORCharaTotalValue(List listdata,int start,int end){
        BigDecimal ownerTotal = new BigDecimal("0");
        for (int i=start ; i <= end; i++){            

            String oneValue = "";
            ClearanceSettlePrint record = (ClearanceSettlePrint) listdata.get(i);
            oneValue = record.getTOTAL();

            oneValue = oneValue.replaceAll(",", "");
            if (!"".equals(oneValue)){
                ownerTotal = ownerTotal.add(new BigDecimal(oneValue));
            }
        }
        return ownerTotal;
    }
    
    
    
    /**
     * 明細を書く
     * @param sheet
     * @param intPag
     * @param startPrint
     * @param endPrint
     * @param datalist
     * @return 合計行位置
     */
    private int createDetail( HSSFSheet sheet,int intPag,int startPrint ,int endPrint,List datalist) {
        // This style is only a placeholder here. Each right-edge cell below gets its own new
        // style.
        HSSFCellStyle cellStyle = wb.createCellStyle();
        
        // One 11-point font is shared by the left, center and right styles for every row this call
        // writes.
        HSSFFont font = wb.createFont();
        font.setFontHeightInPoints((short) 11);
        font.setFontName("ＭＳ 明朝"); 
        
        HSSFCellStyle cellStyleLeft = wb.createCellStyle();
        cellStyleLeft.setAlignment(HSSFCellStyle.ALIGN_LEFT);
        cellStyleLeft.setFont(font);
        HSSFCellStyle cellStyleCenter = wb.createCellStyle();
        cellStyleCenter.setAlignment(HSSFCellStyle.ALIGN_CENTER);
        cellStyleCenter.setFont(font);
        HSSFCellStyle cellStyleRight = wb.createCellStyle();
        cellStyleRight.setAlignment(HSSFCellStyle.ALIGN_RIGHT);
        cellStyleRight.setFont(font);
        
        // The digit count is read from each record in turn, so rows can use different decimal
        // settings.
        Integer decKeta = 0;
        
        int detailCount = 1;
        
        for (int i = startPrint; i <= endPrint; i++) {
            ClearanceSettlePrint dto = (ClearanceSettlePrint) datalist.get(i);
            decKeta = dto.getDEC_KETA0();

            // The first detail row is intPag+11, right below the column-header row intPag+10 that
            // createHeader wrote.
            HSSFRow newrow = setNewRow(sheet, intPag + 10 + detailCount);
            
            HSSFCell newcell;
            
            // 1点目(CODE)
            newcell = newrow.createCell((short) 1);
            // Table columns are CODE 1-5, SUBJECT 6-18, AMOUNT 19-23, TAX 24-28 and TOTAL 29-33.
            // Each row merges these same spans so that they line up with the header.
            sheet.addMergedRegion(new org.apache.poi.hssf.util.Region(intPag + 10 + detailCount, (short) 1, intPag + 10+ detailCount , (short) 5));
            setValueBorder(newrow, newcell,cellStyleLeft, dto.getHDD_AC_CODE(),1,5);
            
            // 2点目(SUBJECT)
            newcell = newrow.createCell((short) 6);
            sheet.addMergedRegion(new org.apache.poi.hssf.util.Region(intPag + 10 + detailCount, (short) 6, intPag + 10 + detailCount, (short) 18));
            setValueBorder(newrow, newcell,cellStyleLeft, dto.getAC_NAMES(), 6,18);
            
            // 3点目(AMOUNT)
            newcell = newrow.createCell((short) 19);
            sheet.addMergedRegion(new org.apache.poi.hssf.util.Region(intPag + 10 + detailCount, (short) 19, intPag + 10 + detailCount, (short) 23));
            // An empty or "0" AMOUNT prints as 0 and is not added. Any other value is parsed
            // as-is, so it must be a plain decimal string with no separators.
            if(!"".equals(Util.avoidNull(dto.getAMOUNT())) && !"0".equals(dto.getAMOUNT())){
                setValueBorder(newrow, newcell,cellStyleRight,new BigDecimal(dto.getAMOUNT()),19,23,decKeta);
                // This adds to the field, not a local, so the sum runs across all pages of the
                // current sheet until createReport resets it.
                amount = amount.add(new BigDecimal(dto.getAMOUNT()));
            } else {
                setValueBorder(newrow, newcell,cellStyleRight,new BigDecimal(0),19,23,decKeta);
            }          
            
            // 4点目(TAX)
            newcell = newrow.createCell((short) 24);
            sheet.addMergedRegion(new org.apache.poi.hssf.util.Region(intPag + 10 + detailCount, (short) 24, intPag + 10 + detailCount, (short) 28));
            // Only an empty TAX is replaced by 0. Any other value, including "0", is parsed and
            // added.
            if(!"".equals(Util.avoidNull(dto.getTAX()))){
                setValueBorder(newrow, newcell,cellStyleRight,new BigDecimal(dto.getTAX()),24,28,decKeta);
                tax = tax.add(new BigDecimal(dto.getTAX()));
            }else{
                setValueBorder(newrow, newcell,cellStyleRight,new BigDecimal(0),24,28,decKeta);
            }
            
            // 5点目(TOTAL)
            newcell = newrow.createCell((short) 29);
            sheet.addMergedRegion(new org.apache.poi.hssf.util.Region(intPag + 10 + detailCount, (short) 29, intPag + 10 + detailCount, (short) 33));
            if(!"".equals(Util.avoidNull(dto.getTOTAL())) && !"0".equals(dto.getTOTAL())){
                // Commas are removed from TOTAL before parsing, the same way
                // getOwnerORCharaTotalValue sums it for the summary sheet.
                setValueBorder(newrow, newcell,cellStyleRight,new BigDecimal(dto.getTOTAL().replaceAll(",", "")),29,33,decKeta);
                total = total.add(new BigDecimal(dto.getTOTAL().replaceAll(",", "")));
            } else {
                setValueBorder(newrow, newcell,cellStyleRight,new BigDecimal(0),29,33,decKeta);
            }
            // 最後点目（右線）
            newcell = newrow.createCell((short) 33);
            cellStyle = wb.createCellStyle();
            cellStyle.setBorderRight(HSSFCellStyle.BORDER_THIN);
            cellStyle.setBorderBottom(HSSFCellStyle.BORDER_THIN);
            newcell.setCellStyle(cellStyle);      
            detailCount++;
        }
        // 最終行から余えるの枠と線を引き
        int pagLastRow = intPag + 10 + detailCount;
        // Blank framed rows run up to intPag+50, so every page shows all 40 table rows. In the
        // example above, rows 134 to 158 are filled.
        for (int i = (pagLastRow); i <  (intPag + 10 + DETAILROW +1); i++) {
            HSSFRow newrow = setNewRow(sheet, i);
            HSSFCell newcell = newrow.createCell((short) 1);
            sheet.addMergedRegion(new org.apache.poi.hssf.util.Region(i, (short) 1, i, (short) 5));
            setValueBorder(newrow, newcell,cellStyleLeft,"",1,5);
            newcell = newrow.createCell((short) 6);
            sheet.addMergedRegion(new org.apache.poi.hssf.util.Region(i, (short) 6, i, (short) 18));
            setValueBorder(newrow, newcell,cellStyleLeft,"",6,18);
            newcell = newrow.createCell((short) 19);
            sheet.addMergedRegion(new org.apache.poi.hssf.util.Region(i, (short) 19, i, (short) 23));
            setValueBorder(newrow, newcell,cellStyleRight,"",19,23);
            newcell = newrow.createCell((short) 24);
            sheet.addMergedRegion(new org.apache.poi.hssf.util.Region(i, (short) 24, i, (short) 28));
            setValueBorder(newrow, newcell,cellStyleRight,"",24,28);
            newcell = newrow.createCell((short) 29);
            sheet.addMergedRegion(new org.apache.poi.hssf.util.Region(i, (short) 29, i, (short) 33));
            setValueBorder(newrow, newcell,cellStyleRight,"",29,33);
            
            // 最後点目（右線）
            newcell = newrow.createCell((short) 33);
            cellStyle = wb.createCellStyle();
            cellStyle.setBorderRight(HSSFCellStyle.BORDER_THIN);
            cellStyle.setBorderBottom(HSSFCellStyle.BORDER_THIN);
            newcell.setCellStyle(cellStyle);
        }
        // Rows intPag+51 to intPag+53 are created with the standard height so that each page block
        // is exactly MAXROW rows tall.
        for (int i = (intPag + 11 + DETAILROW); i < (intPag + MAXROW); i++) {
            setNewRow(sheet, i);
        }
        
        // The first row after the written details, the same value the blank-row loop starts from.
        return pagLastRow;
    }

    /**
     * 合計を満たす
     * @param sheet
     * @param type
     * @param decKeta
     * @param pagLastRow
     */
    private void setTotalValue(HSSFSheet sheet, String type,Integer decKeta, int pagLastRow) {
        
        HSSFFont font = wb.createFont();
        font.setFontHeightInPoints((short) 11);
        font.setFontName("ＭＳ 明朝"); 
        
        HSSFCellStyle cellStyleRight = wb.createCellStyle();
        cellStyleRight.setAlignment(HSSFCellStyle.ALIGN_RIGHT);
        cellStyleRight.setFont(font);
        
        // The row sits under the 40-row frame at intPag+11+DETAILROW. It shows the running sums of
        // every page on this sheet.
        HSSFRow newrow = setNewRow(sheet, pagLastRow);
        // 最終枠
        HSSFCell newcell = newrow.createCell((short) 1);
        // The label spans CODE and SUBJECT (columns 1-18), so the three sums line up under AMOUNT,
        // TAX and TOTAL.
        sheet.addMergedRegion(new org.apache.poi.hssf.util.Region(pagLastRow, (short) 1, pagLastRow, (short) 18));
        String labTotal = "Charterer's Total";
        if ("Owner".equals(type)) {
            labTotal = "Owner's Total";
        }
        setValueBorder(newrow, newcell,cellStyleRight,labTotal,1,18);

        newcell = newrow.createCell((short) 19);
        sheet.addMergedRegion(new org.apache.poi.hssf.util.Region(pagLastRow, (short) 19, pagLastRow, (short) 23));
        // Formatted with the decimal digits of the range's first record.
        setValueBorder(newrow, newcell,cellStyleRight,amount,19,23,decKeta);

        newcell = newrow.createCell((short) 24);
        sheet.addMergedRegion(new org.apache.poi.hssf.util.Region(pagLastRow, (short) 24, pagLastRow, (short) 28));
        setValueBorder(newrow, newcell,cellStyleRight,tax,24,28,decKeta);

        newcell = newrow.createCell((short) 29);
        sheet.addMergedRegion(new org.apache.poi.hssf.util.Region(pagLastRow, (short) 29, pagLastRow, (short) 33));
        setValueBorder(newrow, newcell,cellStyleRight,total,29,33,decKeta);
        
        // 最後に右線
        newcell = newrow.createCell((short) 33);
        HSSFCellStyle cellStyle = wb.createCellStyle();
        cellStyle.setBorderRight(HSSFCellStyle.BORDER_THIN);
        cellStyle.setBorderBottom(HSSFCellStyle.BORDER_THIN);
        newcell.setCellStyle(cellStyle);
    }

    /**
     * ヘッダーを作成する
     * @param sheet
     * @param intPag
     * @param type
     * @param dto
     */
    private void createHeader(HSSFSheet sheet, int intPag, String type,ClearanceSettlePrint dto) {  
        // Every call makes new fonts and styles, so each page header adds its own set to the
        // workbook.
        HSSFFont font = wb.createFont();
        font.setFontHeightInPoints((short) 11);
        font.setFontName("ＭＳ 明朝"); 
        
        HSSFFont fontTitle = wb.createFont();
        fontTitle.setFontHeightInPoints((short) 16);
        fontTitle.setFontName("ＭＳ 明朝"); 
        fontTitle.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
        
        HSSFCellStyle cellStyleRight = wb.createCellStyle();
        cellStyleRight.setAlignment(HSSFCellStyle.ALIGN_RIGHT);
        cellStyleRight.setFont(font);
        HSSFCellStyle cellStyleLeft = wb.createCellStyle();
        cellStyleLeft.setAlignment(HSSFCellStyle.ALIGN_LEFT);
        cellStyleLeft.setFont(font);
        HSSFCellStyle cellStyleCenter = wb.createCellStyle();
        cellStyleCenter.setAlignment(HSSFCellStyle.ALIGN_CENTER);
        cellStyleCenter.setFont(font);
        
        HSSFCellStyle cellStyleTitle = wb.createCellStyle();
        cellStyleTitle.setAlignment(HSSFCellStyle.ALIGN_CENTER);
        cellStyleTitle.setFont(fontTitle);
        
        HSSFCellStyle cellStyleTitleCenter = wb.createCellStyle();
        cellStyleTitleCenter.setAlignment(HSSFCellStyle.ALIGN_CENTER);        
        cellStyleTitleCenter.setFont(font);
        HSSFRow newrow;
        HSSFCell newcell;

        // All rows are offset by intPag, so page p's header occupies rows p*54 to p*54+10.
        newrow = setNewRow(sheet, intPag + 0);

        newrow = setNewRow(sheet, intPag + 1);
       
        
        // NO.:
        newcell = newrow.createCell((short)(RIGTHLINE- 3));
        newcell.setCellStyle(cellStyleRight);
        newcell.setCellValue("No.:");
        // No.の値
        newcell = newrow.createCell((short) (RIGTHLINE - 2));
        newcell.setCellStyle(cellStyleLeft);
        newcell.setCellValue(dto.getHDD_SHIP_CODE());

        newrow = setNewRow(sheet, intPag + 2);

        // DATE
        newcell = newrow.createCell((short) (RIGTHLINE - 3));
        newcell.setCellStyle(cellStyleRight);
        newcell.setCellValue("DATE:");
        //DATE　値（システム日付）
        newcell = newrow.createCell((short) (RIGTHLINE - 2));
        newcell.setCellStyle(cellStyleLeft);
        // DATE shows the date when the report is built, not a value from the record.
        String date = DateUtil.toYMDString(Util.getCurrentDate());
        newcell.setCellValue(date);

        // 空行
        newrow = setNewRow(sheet, intPag + 3);
        
        // This title row is made with createRow instead of setNewRow so that it can have its own
        // 19.5-point height.
        newrow = sheet.createRow(intPag + 4);
        newrow.setHeightInPoints((float) 19.5);
        newcell = newrow.createCell((short) 0);
        // The title merges columns 0 to RIGTHLINE+7 = 33, the full table width.
        sheet.addMergedRegion(new org.apache.poi.hssf.util.Region(intPag + 4, (short) 0, (intPag + 4), (short) (RIGTHLINE + 7)));
        newcell.setCellStyle(cellStyleTitle);
        // Statement of Port Expenses
        newcell.setCellValue("Statement of Port Expenses");

        newrow = setNewRow(sheet, intPag + 5);
        newcell = newrow.createCell((short) 0);
        sheet.addMergedRegion(new org.apache.poi.hssf.util.Region(intPag + 5, (short) 0, (intPag + 5), (short) (RIGTHLINE + 7)));
        newcell.setCellStyle(cellStyleTitleCenter);
        // Any type other than "Owner" gets the charterer subtitle.
        String labTitol = "--- Charterer's Account ---";
        if ("Owner".equals(type)) {
            labTitol = "--- Owner's Account ---";
        }
        newcell.setCellValue(labTitol);

        newrow = setNewRow(sheet, intPag + 6);

        // VESSEL:
        newcell = newrow.createCell((short) 4);
        newcell.setCellStyle(cellStyleRight);
        newcell.setCellValue("VESSEL:");
        //VESSEL 値
        newcell = newrow.createCell((short) 5);
        newcell.setCellStyle(cellStyleLeft);
        newcell.setCellValue(dto.getVESSEL_NAMES());
        
        // ARRIVED:
        newcell = newrow.createCell(RIGTHLINE);
        newcell.setCellStyle(cellStyleRight);
        newcell.setCellValue("ARRIVED:");
        //ARRIVED 値
        newcell = newrow.createCell((short) (RIGTHLINE + 1));
        newcell.setCellStyle(cellStyleLeft);
        String arrivedDate = "";
        // A null arrival date leaves the cell blank. The sailed date below is handled the same
        // way.
        if (dto.getSHP_ALL_DATE() != null) {
            arrivedDate = DateUtil.toYMDString(dto.getSHP_ALL_DATE());
        }
        newcell.setCellValue(arrivedDate);

        newrow = setNewRow(sheet, intPag + 7);
        // PORT:
        newcell = newrow.createCell((short) 4);
        newcell.setCellStyle(cellStyleRight);
        newcell.setCellValue("PORT:");
        //PORT 値
        newcell = newrow.createCell((short) 5);
        newcell.setCellStyle(cellStyleLeft);
        newcell.setCellValue(dto.getPORT_NAMES());

        // SAILED:
        newcell = newrow.createCell(RIGTHLINE);
        newcell.setCellStyle(cellStyleRight);
        newcell.setCellValue("SAILED:");
        //SAILED 値
        newcell = newrow.createCell((short) (RIGTHLINE + 1));
        newcell.setCellStyle(cellStyleLeft);
        String sailedDate = "";
        if (dto.getSHP_SAI_DATE() != null) {
            sailedDate = DateUtil.toYMDString(dto.getSHP_SAI_DATE());
        }
        newcell.setCellValue(sailedDate);

        newrow = setNewRow(sheet, intPag + 8);
      //VOYAGE
        newcell = newrow.createCell((short) 4);
        newcell.setCellStyle(cellStyleRight);
        newcell.setCellValue("VOYAGE:");
        newcell = newrow.createCell((short) 5);
        newcell.setCellStyle(cellStyleLeft);
        newcell.setCellValue(dto.getSHP_VOYAGE());
        
        newrow = setNewRow(sheet, intPag + 9);
      //表格枠
        HSSFCellStyle cellStyle = wb.createCellStyle();
        // Draws the table's top edge as the bottom border of row intPag+9 across columns 1-33.
        setHeadTopBorder(newrow, newcell, cellStyle, 1, 33);
        
        newrow = setNewRow(sheet, intPag + 10);

        // CODE
        newcell = newrow.createCell((short) 1);
        // setValueBorder is used even for the fixed labels so that each merged header span gets
        // its bottom and left lines.
        sheet.addMergedRegion(new org.apache.poi.hssf.util.Region(intPag + 10, (short) 1, (intPag + 10), (short) 5));
        // 下線を引きために。
        setValueBorder(newrow, newcell, cellStyleCenter,"CODE",1,5);
        // SUBJECT
        newcell = newrow.createCell((short) 6);
        sheet.addMergedRegion(new org.apache.poi.hssf.util.Region(intPag + 10, (short) 6, intPag + 10, (short) 18));
        // 下線を引きために。
        setValueBorder(newrow, newcell, cellStyleCenter,"SUBJECT",6,18);
        // AMOUNT
        newcell = newrow.createCell((short) 19);
        sheet.addMergedRegion(new org.apache.poi.hssf.util.Region(intPag + 10, (short) 19, intPag + 10, (short) 23));
        // 下線を引きために。
        setValueBorder(newrow, newcell, cellStyleCenter,"AMOUNT",19,23);
        // TAX
        newcell = newrow.createCell((short) 24);
        sheet.addMergedRegion(new org.apache.poi.hssf.util.Region(intPag + 10, (short) 24, intPag + 10, (short) 28));
        // 下線を引きために。
        setValueBorder(newrow, newcell, cellStyleCenter,"TAX",24,28);
        // TOTAL
        newcell = newrow.createCell((short) 29);
        sheet.addMergedRegion(new org.apache.poi.hssf.util.Region(intPag + 10, (short) 29, intPag + 10, (short) 33));
        // 下線を引きために。
        setValueBorder(newrow, newcell, cellStyleCenter,"TOTAL",29,33);
        // 表格右線
        newcell = newrow.createCell((short) 33);
        cellStyle = wb.createCellStyle();
        cellStyle.setBorderRight(HSSFCellStyle.BORDER_THIN);
        cellStyle.setBorderBottom(HSSFCellStyle.BORDER_THIN);
        newcell.setCellStyle(cellStyle);
       
    }



    /**
     * 合計のデータ
     * @param sheet
     * @param listData
     * @param charaTotal
     * @param ownerTotal
     * @param start
     */
    private void createTotal(HSSFSheet sheet,List listData, BigDecimal charaTotal, BigDecimal ownerTotal, int start) {
        // All header fields and the decimal digit count come from the group's first record.
        ClearanceSettlePrint dto = (ClearanceSettlePrint) listData.get(start);
        HSSFFont font = wb.createFont();
        font.setFontHeightInPoints((short) 11);
        font.setFontName("ＭＳ 明朝"); 
        
        HSSFFont fontTitle = wb.createFont();
        fontTitle.setFontHeightInPoints((short) 16);
        fontTitle.setFontName("ＭＳ 明朝"); 
        fontTitle.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
        
        HSSFCellStyle cellStyleRight = wb.createCellStyle();
        cellStyleRight.setAlignment(HSSFCellStyle.ALIGN_RIGHT);
        cellStyleRight.setFont(font);
        HSSFCellStyle cellStyleLeft = wb.createCellStyle();
        cellStyleLeft.setAlignment(HSSFCellStyle.ALIGN_LEFT);
        cellStyleLeft.setFont(font);
        HSSFCellStyle cellStyleCenter = wb.createCellStyle();
        cellStyleCenter.setAlignment(HSSFCellStyle.ALIGN_CENTER);  
        cellStyleCenter.setFont(font);
        
        HSSFCellStyle cellStyleTitle = wb.createCellStyle();
        cellStyleTitle.setAlignment(HSSFCellStyle.ALIGN_CENTER);
        cellStyleTitle.setFont(fontTitle);
        
        HSSFCellStyle cellStyleTitleCenter = wb.createCellStyle();
        cellStyleTitleCenter.setAlignment(HSSFCellStyle.ALIGN_CENTER);
        cellStyleTitleCenter.setFont(font);
        
        HSSFRow newrow;
        HSSFCell newcell;
        
        newrow = setNewRow(sheet, 0);
        
        
        newrow = setNewRow(sheet, 1);
        // Messrs.
        newcell = newrow.createCell((short)3);
        newcell.setCellStyle(cellStyleRight);
        newcell.setCellValue("Messrs.");
        // Messrs.の値
        newcell = newrow.createCell((short) 4);
        newcell.setCellStyle(cellStyleLeft);
        // The company name comes from SHIP_COMPANY_NAME_S.
        newcell.setCellValue(dto.getSHIP_COMPANY_NAME_S());
        
        //No
        newcell = newrow.createCell((short)(RIGTHLINE- 3));
        newcell.setCellStyle(cellStyleRight);
        newcell.setCellValue("No.:");
        // No.の値
        newcell = newrow.createCell((short) (RIGTHLINE - 2));
        newcell.setCellStyle(cellStyleLeft);
        newcell.setCellValue(dto.getHDD_SHIP_CODE());

        newrow = setNewRow(sheet, 2);
        
        // DATE
        newcell = newrow.createCell((short) (RIGTHLINE - 3));
        newcell.setCellStyle(cellStyleRight);
        newcell.setCellValue("DATE:");
        //DATE　値（システム日付）
        newcell = newrow.createCell((short) (RIGTHLINE - 2));
        newcell.setCellStyle(cellStyleLeft);
        String date = DateUtil.toYMDString(Util.getCurrentDate());
        newcell.setCellValue(date);
        
        
        // 空行
        for (int i=3; i<= 8; i++) {
            newrow = setNewRow(sheet, i);
        }

        // The title row uses its own 19.5-point height and merges columns 0 to 33.
        newrow = sheet.createRow(9);
        newrow.setHeightInPoints((float) 19.5);
        newcell = newrow.createCell((short) 0);
        sheet.addMergedRegion(new org.apache.poi.hssf.util.Region(9, (short) 0,9, (short) (RIGTHLINE + 7)));
        newcell.setCellStyle(cellStyleTitle);
        newcell.setCellValue("Statement of Account");
        
        newrow = setNewRow(sheet, 10);
        
        newrow = setNewRow(sheet, 11);
      //VESSEL
        newcell = newrow.createCell((short) 4);
        newcell.setCellStyle(cellStyleRight);
        newcell.setCellValue("VESSEL:");
        newcell = newrow.createCell((short) 5);
        newcell.setCellStyle(cellStyleLeft);
        newcell.setCellValue(dto.getVESSEL_NAMES());
        
        // ARRIVED:
        newcell = newrow.createCell(RIGTHLINE);
        newcell.setCellStyle(cellStyleRight);
        newcell.setCellValue("ARRIVED:");
        //ARRIVED 値
        newcell = newrow.createCell((short) (RIGTHLINE + 1));
        newcell.setCellStyle(cellStyleLeft);
        String arrivedDate = "";
        if (dto.getSHP_ALL_DATE() != null) {
            arrivedDate = DateUtil.toYMDString(dto.getSHP_ALL_DATE());
        }
        newcell.setCellValue(arrivedDate);

        newrow = setNewRow(sheet, 12);
     // PORT:
        newcell = newrow.createCell((short) 4);
        newcell.setCellStyle(cellStyleRight);
        newcell.setCellValue("PORT:");
        //PORT 値
        newcell = newrow.createCell((short) 5);
        newcell.setCellStyle(cellStyleLeft);
        newcell.setCellValue(dto.getPORT_NAMES());

        // SAILED:
        newcell = newrow.createCell(RIGTHLINE);
        newcell.setCellStyle(cellStyleRight);
        newcell.setCellValue("SAILED:");
        //SAILED 値
        newcell = newrow.createCell((short) (RIGTHLINE + 1));
        newcell.setCellStyle(cellStyleLeft);
        String sailedDate = "";
        if (dto.getSHP_SAI_DATE() != null) {
            sailedDate = DateUtil.toYMDString(dto.getSHP_SAI_DATE());
        }
        newcell.setCellValue(sailedDate);

        newrow = setNewRow(sheet, 13);
     //VOYAGE
        newcell = newrow.createCell((short) 4);
        newcell.setCellStyle(cellStyleRight);
        newcell.setCellValue("VOYAGE:");
        newcell = newrow.createCell((short) 5);
        newcell.setCellStyle(cellStyleLeft);
        newcell.setCellValue(dto.getSHP_VOYAGE());
        
        
        newrow = setNewRow(sheet, 14);
        
        newrow = setNewRow(sheet, 15);
      //表格枠
        HSSFCellStyle cellStyle = wb.createCellStyle();
        // The summary table is narrower than the detail table: its top line runs from column 2 to
        // column 30.
        setHeadTopBorder(newrow, newcell, cellStyle, 2, RIGTHLINE + 4);
        
        newrow = setNewRow(sheet, 16);
        // Description
        newcell = newrow.createCell((short) (2));
        // Summary columns are Description 2-16, debit 17-23 and credit 24-30. setTotalDetail uses
        // the same spans.
        sheet.addMergedRegion(new org.apache.poi.hssf.util.Region(16, (short) (2), (16), (short) 16));
        // 下線を引きために。
        setValueBorder(newrow, newcell, cellStyleCenter,"Description",2,16);
        // debit
        newcell = newrow.createCell((short) 17);
        sheet.addMergedRegion(new org.apache.poi.hssf.util.Region(16, (short) 17, 16, (short) 23));
        // 下線を引きために。
        setValueBorder(newrow, newcell, cellStyleCenter,"debit",17,23);
        // credit
        newcell = newrow.createCell((short) 24);
        sheet.addMergedRegion(new org.apache.poi.hssf.util.Region(16, (short) 24, 16, (short) 30));
        // 下線を引きために。
        setValueBorder(newrow, newcell, cellStyleCenter,"credit",24,30);
        
      //表格右線
        newcell = newrow.createCell((short) (RIGTHLINE + 4));
        cellStyle = wb.createCellStyle();
        cellStyle.setBorderRight(HSSFCellStyle.BORDER_THIN);
        cellStyle.setBorderBottom(HSSFCellStyle.BORDER_THIN);
        newcell.setCellStyle(cellStyle);
        
        // An empty or null ADVANCE counts as 0. Any other value is parsed as-is, without removing
        // separators.
        BigDecimal advance = new BigDecimal(0) ;
        if(!"".equals(Util.avoidNull(dto.getADVANCE()))){
            advance = new BigDecimal(dto.getADVANCE());
        }
        
        // Example: charterer 1000, owner 500 and advance 300 give a balance of 1200. The Total row
        // then shows 1500 debit and 300 credit.
        BigDecimal balance = charaTotal.add(ownerTotal).subtract(advance) ;
        
        // The Advance row shows only its credit, and the zero passed as debit is not displayed.
        // setTotalDetail picks the cells it shows by matching the description text.
        setTotalDetail(sheet, 17, "Left", "Advance Received", new BigDecimal(0), advance,dto.getDEC_KETA0());
        setTotalDetail(sheet, 18, "Left", "Charterer's Account", charaTotal,new BigDecimal(0),dto.getDEC_KETA0());
        setTotalDetail(sheet, 19, "Left", "Owner's Account", ownerTotal,new BigDecimal(0),dto.getDEC_KETA0());
        setTotalDetail(sheet, 20, "Center", "Total", charaTotal.add(ownerTotal), advance,dto.getDEC_KETA0());
        setTotalDetail(sheet, 21, "Center", "Balance in your favour", balance, new BigDecimal("0"),dto.getDEC_KETA0());
    }

    /**
     * 合計のデータの詳細
     * @param sheet
     * @param rowID
     * @param descriptionStyleflag ("Left"左寄り、"Center"中央寄せ)
     * @param description
     * @param debit
     * @param credit
     * @param decKeta
     */
    void setTotalDetail(HSSFSheet sheet,int rowID,String descriptionStyleflag,String description,BigDecimal debit,BigDecimal credit,Integer decKeta){
        HSSFFont font = wb.createFont();
        font.setFontHeightInPoints((short) 11);
        font.setFontName("ＭＳ 明朝"); 
        
        HSSFFont fontTitle = wb.createFont();
        fontTitle.setFontHeightInPoints((short) 16);
        fontTitle.setFontName("ＭＳ 明朝"); 
        fontTitle.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
        
        HSSFCellStyle cellStyleRight = wb.createCellStyle();
        
        
        HSSFDataFormat format = wb.createDataFormat();
        cellStyleRight.setAlignment(HSSFCellStyle.ALIGN_RIGHT);
        // Numeric cells do not keep this four-decimal format. The numeric setValueBorder
        // overwrites it on this same style with the format built from decKeta.
        cellStyleRight.setDataFormat(format.getFormat("#,##0.0000"));
        cellStyleRight.setFont(font);
        HSSFCellStyle cellStyleLeft = wb.createCellStyle();
        cellStyleLeft.setAlignment(HSSFCellStyle.ALIGN_LEFT);
        cellStyleLeft.setFont(font);
        HSSFCellStyle cellStyleCenter = wb.createCellStyle();
        cellStyleCenter.setAlignment(HSSFCellStyle.ALIGN_CENTER);  
        cellStyleCenter.setFont(font);

        HSSFRow newrow = setNewRow(sheet, rowID);
        // 下線を引きために。
        HSSFCell newcell = newrow.createCell((short) (2));
        sheet.addMergedRegion(new org.apache.poi.hssf.util.Region(rowID, (short) 2, rowID, (short) 16));
        
        // A flag other than "Left" or "Center" writes no description, but the span is still
        // merged.
        if("Left".equals(descriptionStyleflag)){

            setValueBorder(newrow, newcell, cellStyleLeft,description,2,16);
        }else if("Center".equals(descriptionStyleflag)){
            setValueBorder(newrow, newcell, cellStyleCenter,description,2,16);
        }

        // 下線を引きために。
        newcell = newrow.createCell((short) 17);
        sheet.addMergedRegion(new org.apache.poi.hssf.util.Region(rowID, (short) 17, rowID, (short) 23));
        // Matched by label text: "Advance Received" leaves debit blank. Every other row shows
        // debit.
        if("Advance Received".equals(description)){
            setValueBorder(newrow, newcell, cellStyleRight,"",17,23);
        }else{
            setValueBorder(newrow, newcell, cellStyleRight,debit,17,23,decKeta);
        }
        
        // 下線を引きために。
        newcell = newrow.createCell((short) 24);
        sheet.addMergedRegion(new org.apache.poi.hssf.util.Region(rowID, (short) 24, rowID, (short) 30));
        // Only "Advance Received" and "Total" show a credit. All other rows get a blank bordered
        // credit span.
        if("Advance Received".equals(description) || "Total".equals(description)){
            setValueBorder(newrow, newcell, cellStyleRight,credit,24,30,decKeta);
        }else{
            setValueBorder(newrow, newcell, cellStyleRight,"",24,30);  
        }
        
        // Column 30 is the summary table's right edge, which gets a right and bottom border.
        newcell = newrow.createCell((short) (RIGTHLINE +4));
        HSSFCellStyle cellStyle = wb.createCellStyle();
        cellStyle.setBorderRight(HSSFCellStyle.BORDER_THIN);
        cellStyle.setBorderBottom(HSSFCellStyle.BORDER_THIN);
        newcell.setCellStyle(cellStyle);
    }
    /**
     * Excelの行の設定
     * @param sheet
     * @param rowID
     * @return 作成した行
     */
    HSSFRow setNewRow(HSSFSheet sheet, int rowID) {
       
         // Every row made here gets the same ROWHIGTH height. The two title rows use createRow
         // directly to get a different height.
         HSSFRow newRow = sheet.createRow(rowID);
         newRow.setHeight(ROWHIGTH);
        
        return newRow;
    }
    
    @Override
    public byte[] getBinary() throws IOException {
        // Passes the workbook built by createReport to the inherited workBook field, then lets the
        // base class produce the bytes. Without a prior createReport call, this is the empty
        // workbook created in the constructor.
        workBook = wb;
        return super.getBinary();
    }
}
