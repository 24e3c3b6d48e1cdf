/*
 * Renders a ledger book as a depreciation schedule grouped by asset kind, one page per sheet,
 * using the JClass page library through the base report layout. The constructor builds the text
 * and line styles once. createDocument then walks the sheets, calling drawHeader and then
 * drawDetail on the current flow frame, and starts a new page between sheets. Both methods place
 * text in rows whose six amount cells are 3.5 cm wide. drawDetail finishes the page by drawing the
 * outer frame and column rules down to the last row it wrote. Positions are absolute centimetres
 * inside the frame set in drawHeader, so both methods must agree on the vertical offsets 2.6, 3.0
 * and 3.45.
 */
package jp.co.zaltefen.trans.account.fa.report;

import com.klg.jclass.page.JCDrawStyle;
import com.klg.jclass.page.JCFlow;
import com.klg.jclass.page.JCFrame;
import com.klg.jclass.page.JCTextStyle;
import com.klg.jclass.page.JCUnit;

import java.util.List;

import jp.co.zaltefen.trans.account.fa.common.ledger.LedgerBook;
import jp.co.zaltefen.trans.account.fa.common.ledger.LedgerCell;
import jp.co.zaltefen.trans.account.fa.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans.account.fa.common.ledger.LedgerDrawer;
import jp.co.zaltefen.trans.account.fa.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans.account.fa.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.report.ReportLayout;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 資産種類別減価償却予定表Report
 */
public class FA0120DepreciationScheduleGroupByAssetKindReport extends ReportLayout {

    /** フロー */
    private JCFlow flow = null;
    
    /** 細い罫線 */
    private JCDrawStyle normalLineStyle;

    /** 中の罫線 */
    private JCDrawStyle middleLineStyle;

    /** 太い罫線 */
    private JCDrawStyle boldLineStyle;

    /** タイトル */
    private JCTextStyle titleStyle;

    /** 左寄せ */
    private JCTextStyle leftStyle;
    
    /** 右寄せ */
    private JCTextStyle rightStyle;
    
    /** 中央寄せ */
    private JCTextStyle centerStyle;    
    
    /** 明細用 */
    private JCTextStyle leftStyleD;
    
    /** 明細用 */
    private JCTextStyle rightStyleD;    
    
    /**
     * @param lang
     * @param isDirect
     * @throws TException
     */
    public FA0120DepreciationScheduleGroupByAssetKindReport(String lang, boolean isDirect) throws TException {
        // The base constructor must run first because setStyle uses its style factory methods and
        // all drawing uses its document.
        super(lang, isDirect);
        
        // Styles are built once here and shared by every sheet and page drawn later.
        setStyle();
        
    }

    /**
     * スタイルの設定
     */
    private void setStyle() {
        // The title style starts from the current style with underlining added; header labels use
        // 9 point styles and detail cells 8 point ones.
        titleStyle = createCurrentStyle();
        titleStyle.setUnderlining(2);

        leftStyle = createLeftStyle(9);        
        rightStyle = createRightStyle(9);        
        centerStyle = createCenterStyle(9);
        
        leftStyleD = createLeftStyle(8);
        rightStyleD = createRightStyle(8);
        
        // There are three rule weights: 0.007 cm between entries and amount columns, 0.02 cm above
        // sum rows and at the edge of the amount block, and the bold style for the outer frame and
        // heading edges.
        normalLineStyle = createNomalLineStyle();
        normalLineStyle.setLineWidth(new JCUnit.Measure(JCUnit.CM, 0.007));

        middleLineStyle = createNomalLineStyle();
        middleLineStyle.setLineWidth(new JCUnit.Measure(JCUnit.CM, 0.02));

        boldLineStyle = createBoldLineStyle();
        
    }
    
    /**
     * 帳票
     * @param book 台帳toBean
     * @throws Exception
     */
    public void createDocument(LedgerBook book) throws Exception {
        
        // Both policies are set before the flow is created, so they apply to every page the flow
        // produces.
        document.setFlushPolicy(2);
        document.setOutputPolicy(2);

        // 改ページ
        flow = new JCFlow(document);

        // Each sheet supplies its own header and detail list; with an empty sheet list no header
        // or detail is drawn.
        List<LedgerSheet> allSheet = book.getSheet();
        for (int i = 0; i < allSheet.size(); i++) {
            LedgerSheet sheet = allSheet.get(i);

            // ヘッダ
            FA0120DepreciationScheduleReportHeader header = (FA0120DepreciationScheduleReportHeader) sheet.getHeader();
            // The header just cast must be an FA0120DepreciationScheduleReportHeader, otherwise
            // ClassCastException is thrown. It is drawn first because drawHeader positions and
            // sizes the frame that drawDetail writes into.
            drawHeader(book, header);

            // 明細
            drawDetail(sheet.getDetail());

            // A new page is requested only between sheets, so three sheets give three pages with
            // no trailing blank page.
            if (i != allSheet.size() - 1) {
                flow.newPage();
            }
        }

    }
    
    /**
     * ヘッダ部分の描画
     * 
     * @param book
     * @param header
     * @throws Exception
     */
    private void drawHeader(LedgerBook book, FA0120DepreciationScheduleReportHeader header)
        throws Exception {

    	// Each page frame is placed 1 cm from the top-left and sized 27.7 by 21.5 cm; every y
    	// offset here and in drawDetail is measured from this frame's top.
    	JCFrame currentFrame = flow.getCurrentFrame();
        currentFrame.setLocation(new JCUnit.Point(JCUnit.CM, 1.0, 1.0));
        currentFrame.setSize(new JCUnit.Dimension(JCUnit.CM, 27.7, 21.5));

        // The drawer is bound to the shared document and also supplies the ledger width used for
        // the right-hand edges of rules.
        LedgerDrawer drawer = new LedgerDrawer(document);

        // タイトル
        LedgerCellTable cellTable = new LedgerCellTable();
        // Title and company name both sit at y 0 and differ only in alignment, so they share the
        // top line.
        cellTable.addCell(new LedgerCell(titleStyle, -256, header.getTitle()));
        drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 0));

        // 会社名
        cellTable = new LedgerCellTable();
        cellTable.addCell(new LedgerCell(leftStyle, -256, header.getKaiName()));
        drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 0));

        // 対象年月
        cellTable = new LedgerCellTable();
        cellTable.addCell(new LedgerCell(centerStyle, -256, "( 対象年月："+header.getDenDate() +" )"));
        drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 0.8));
        
        // ページ数
        cellTable = new LedgerCellTable();
        cellTable.addCell(new LedgerCell(rightStyle, -256, "頁："));
        // The page number is read from document.getPageCount() when the header is drawn, so it
        // reflects the pages created up to that point.
        cellTable.addCell(new LedgerCell(rightStyle, 2, String.valueOf(document.getPageCount())));
        drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 0.9));

        // 処理日
        cellTable = new LedgerCellTable();
        cellTable.addCell(new LedgerCell(rightStyle, -256, "処理日："));
        // Date and time are formatted by the book for the report's language code and stacked at
        // 1.3 and 1.7 cm under the page number, with the currency unit at 2.1 cm.
        cellTable.addCell(new LedgerCell(rightStyle, 2, book.getCurrentDate(getLanguageCode())));
        drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 1.3));

        // 処理時刻
        cellTable = new LedgerCellTable();
        cellTable.addCell(new LedgerCell(rightStyle, -256, "時間："));
        cellTable.addCell(new LedgerCell(rightStyle, 2, book.getCurrentTime(getLanguageCode())));
        drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 1.7));

        // 単位
        cellTable = new LedgerCellTable();
        cellTable.addCell(new LedgerCell(rightStyle, -256, "単位："));
        cellTable.addCell(new LedgerCell(rightStyle, 2,header.getKeyCurrency()));
        drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 2.1));
                
        //出力単位 
        cellTable = new LedgerCellTable();
        // Output unit and ledger number use the left side of the same 1.7 and 2.1 cm rows as the
        // right-aligned time and currency labels.
        cellTable.addCell(new LedgerCell(leftStyle, -256,"表示単位："+ header.getOuputUnit()));
        drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 1.7));

       // 台帳
        cellTable = new LedgerCellTable();
        cellTable.addCell(new LedgerCell(leftStyle, -256,"台　　帳："+ header.getBookNo()));
        drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 2.1));

        // 管理項目
        if(!Util.isNullOrEmpty(header.getKnr1Caption())){
        	// Each management item row opens with a blank 9-wide cell and a 3-wide caption cell,
        	// which push its text right of the left-hand labels on that row. Items 1 to 3 use rows
        	// 1.3, 1.7 and 2.1. An item whose caption is null or empty is skipped, and its row is
        	// left free.
        	cellTable = new LedgerCellTable();
            cellTable.addCell(new LedgerCell(rightStyle, 9, ""));
            cellTable.addCell(new LedgerCell(rightStyle, 3, header.getKnr1Caption()));
            cellTable.addCell(new LedgerCell(leftStyle, -256,"："+header.getKnr1Code() 
            		+ " " +header.getKnr1Name()));
            drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 1.3));
        }

        if(!Util.isNullOrEmpty(header.getKnr2Caption())){
            cellTable = new LedgerCellTable();
            cellTable.addCell(new LedgerCell(rightStyle, 9, ""));
            cellTable.addCell(new LedgerCell(rightStyle, 3, header.getKnr2Caption()));
            cellTable.addCell(new LedgerCell(leftStyle, -256,"："+header.getKnr2Code()
            		+ " " +header.getKnr2Name()));
            drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 1.7));
        }
        
        if(!Util.isNullOrEmpty(header.getKnr3Caption())){
            cellTable = new LedgerCellTable();
            cellTable.addCell(new LedgerCell(rightStyle, 9, ""));
            cellTable.addCell(new LedgerCell(rightStyle, 3, header.getKnr3Caption()));
            cellTable.addCell(new LedgerCell(leftStyle, -256,"："+header.getKnr3Code() 
            		+ " " +header.getKnr3Name()));
            drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 2.1));
        }


        // The fiscal year from the header seeds the year columns; with a value of 10 the headings
        // read 10 through 15.
        int denYear = header.getNendo();
        //------------------
        // ヘッダ
        //------------------
        // 罫線
        drawer.drawLine(boldLineStyle, new JCUnit.Point(JCUnit.CM, 0, 2.6),
                        new JCUnit.Point(JCUnit.CM, drawer.getLedgerDoubleWidth(), 2.6));
        
        // 見出し 1行目
        cellTable = new LedgerCellTable();
        cellTable.addCell(new LedgerCell(centerStyle, -256, "資産種類"));
        // The loop runs from denYear to denYear+5 inclusive, giving exactly six 3.5 cm columns to
        // match the six DEPR and BOKA cells per detail row.
        for (int i = denYear; i <= denYear+5; i++) {
        	cellTable.addCell(new LedgerCell(centerStyle, 3.5, i+"年度償却額"));	
        }
        drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 2.6));

        // 見出し 2行目
        cellTable = new LedgerCellTable();
        // The second heading row repeats the book value label under each year column, 0.4 cm below
        // the first row.
        cellTable.addCell(new LedgerCell(centerStyle, -256, "資産種類名称"));
        for (int i = denYear; i <= denYear+5; i++) {
        	cellTable.addCell(new LedgerCell(centerStyle, 3.5, "期末帳簿価額"));	
        }
        drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 3.0));
        
    }
   
    /**
     * 明細部分の描画
     * 
     * @param list
     * @throws Exception
     */
    private void drawDetail(List<LedgerSheetDetail> list)
        throws Exception {
        // Rows start at 3.45 cm, just under the second heading row. Each entry advances y by two
        // 0.35 cm steps, so n entries end at 3.45 + 0.7n.
        LedgerDrawer drawer = new LedgerDrawer(document);

        // 明細行
        double y=3.45;
        for (int i = 0; i < list.size(); i++) {
        	
        	// Each list element must be an FA0120DepreciationScheduleReportDetail; its row type
        	// decides what the label column shows.
        	FA0120DepreciationScheduleReportDetail bean = (FA0120DepreciationScheduleReportDetail) list.get(i);
            // 2行目以降の合計行は、先頭で罫線
            if (i != 0) {
           	// A sum row gets a 0.02 cm rule at y + 0.05, the same position as the thin rule under
           	// the previous entry, so that rule is drawn heavier. The first entry is skipped
           	// because the bold top rule borders it.
           	if ( bean.getRowType() == FA0120DepreciationScheduleReportDetail.RowType.sum ){ 
                    drawer.drawLine(middleLineStyle, new JCUnit.Point(JCUnit.CM, 0, y + 0.05),
                        new JCUnit.Point(JCUnit.CM, drawer.getLedgerDoubleWidth(), y+ 0.05));
           	}
                
            }
         	LedgerCellTable cellTable = new LedgerCellTable();
         	
            // Detail rows show the asset kind code on top and the kind name below; any other row
            // type shows the asset name on top and leaves the second line blank.
            if ( bean.getRowType() == FA0120DepreciationScheduleReportDetail.RowType.detail ){ 
		        	cellTable.addCell(new LedgerCell(leftStyleD, -256, bean.getAssetKindCode() ));     	
		         	}else  {
			        	cellTable.addCell(new LedgerCell(leftStyleD, -256, bean.getAssetName() ));     	
			         	}
            
            cellTable.addCell(new LedgerCell(rightStyleD, 3.5, bean.getDEPR_0_COST()));
            cellTable.addCell(new LedgerCell(rightStyleD, 3.5, bean.getDEPR_1_COST()));
        	cellTable.addCell(new LedgerCell(rightStyleD, 3.5, bean.getDEPR_2_COST()));
        	cellTable.addCell(new LedgerCell(rightStyleD, 3.5, bean.getDEPR_3_COST()));
            cellTable.addCell(new LedgerCell(rightStyleD, 3.5, bean.getDEPR_4_COST()));
        	cellTable.addCell(new LedgerCell(rightStyleD, 3.5, bean.getDEPR_5_COST()));
            
        	// The first line carries the six depreciation amounts and the second the six closing
        	// book values, column for column under the year headings.
        	drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, y));            
        	y+=0.35;
            
            cellTable = new LedgerCellTable();
            

            if ( bean.getRowType() == FA0120DepreciationScheduleReportDetail.RowType.detail ){
            	cellTable.addCell(new LedgerCell(leftStyleD, -256, bean.getAssetKindName() ));
            }else {
            	cellTable.addCell(new LedgerCell(leftStyleD, -256,""  ));
            }
            
            cellTable.addCell(new LedgerCell(rightStyleD, 3.5, bean.getBOKA_0_COST()));
            cellTable.addCell(new LedgerCell(rightStyleD, 3.5, bean.getBOKA_1_COST()));
        	cellTable.addCell(new LedgerCell(rightStyleD, 3.5, bean.getBOKA_2_COST()));
        	cellTable.addCell(new LedgerCell(rightStyleD, 3.5, bean.getBOKA_3_COST()));
            cellTable.addCell(new LedgerCell(rightStyleD, 3.5, bean.getBOKA_4_COST()));
        	cellTable.addCell(new LedgerCell(rightStyleD, 3.5, bean.getBOKA_5_COST()));
        	            
        	drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, y));                	
        	y+=0.35;
            
            // The thin rule under each entry lies 0.05 cm below its last text line; with two
            // entries y ends at 4.85 and the last rule sits at 4.90.
            drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, 0, y + 0.05),
                    new JCUnit.Point(JCUnit.CM, drawer.getLedgerDoubleWidth(), y + 0.05));
        }
        
        // 上の罫線
        drawer.drawLine(boldLineStyle, new JCUnit.Point(JCUnit.CM, 0, 3.45),
                        new JCUnit.Point(JCUnit.CM, drawer.getLedgerDoubleWidth(), 3.45));

        // 下の罫線
        y += 0.05;
        // Adding 0.05 puts the bold bottom rule where the thin rule under the last entry lies;
        // with an empty list it lands at 3.50, just under the top rule at 3.45.
        drawer.drawLine(boldLineStyle, new JCUnit.Point(JCUnit.CM, 0, y),
                        new JCUnit.Point(JCUnit.CM, drawer.getLedgerDoubleWidth(), y));

        // 最左の罫線
        double x = 0;
        // Vertical rules run from the heading top at 2.6 cm down to the bottom rule, spanning both
        // heading rows and all entries.
        drawer.drawLine(boldLineStyle, new JCUnit.Point(JCUnit.CM, x, 2.6), new JCUnit.Point(JCUnit.CM, x, y));

        // 最右の罫線
        x = drawer.getLedgerDoubleWidth();
        drawer.drawLine(boldLineStyle, new JCUnit.Point(JCUnit.CM, x, 2.6), new JCUnit.Point(JCUnit.CM, x, y));

        // 金額列の区切り罫線
        x -=3.5;
        // Stepping left 3.5 cm at a time from the right edge marks the amount columns; the first
        // five dividers are thin.
        drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, 2.6), new JCUnit.Point(JCUnit.CM, x, y));

        x -=3.5;
        drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, 2.6), new JCUnit.Point(JCUnit.CM, x, y));
        
        x -=3.5;
        drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, 2.6), new JCUnit.Point(JCUnit.CM, x, y));

        x -=3.5;
        drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, 2.6), new JCUnit.Point(JCUnit.CM, x, y));

        x -=3.5;
        drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, 2.6), new JCUnit.Point(JCUnit.CM, x, y));
        
        x -=3.5;
        // The sixth rule, 21 cm left of the right edge, separates the label column from the amount
        // block and uses the medium weight.
        drawer.drawLine(middleLineStyle, new JCUnit.Point(JCUnit.CM, x, 2.6), new JCUnit.Point(JCUnit.CM, x, y));
        
    }
}
