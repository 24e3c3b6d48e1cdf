/*
 * Builds a paged PDF transaction report with the JClass page library. getPDFData passes the
 * request map to getList, which queries the TransactionLogic component once for a header record
 * and once for detail records. getList stores the header values in fields and turns each
 * apostrophe-separated detail string into a map of display strings. setDocument walks those maps
 * in blocks of MAX_COUNT, starting a new page for every block after the first and calling
 * printFlow, which a subclass can override. createHeader and createDetail lay out a 51-column
 * header table and a detail table with three rows per record; createRightHeader prints whatever
 * the fields hold when it is called, so getList has to run first.
 */
package jp.co.zaltefen.trans.agency.hb.logic.report;

import com.klg.jclass.page.JCDocument;
import com.klg.jclass.page.JCDrawStyle;
import com.klg.jclass.page.JCFlow;
import com.klg.jclass.page.JCPageTable;
import com.klg.jclass.page.JCTextStyle;
import com.klg.jclass.page.JCUnit;

import java.math.BigDecimal;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.agency.hb.logic.transaction.Transaction;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.report.ReportLayout;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * Abstract, so only a concrete subclass can be instantiated; the public createHeader and
 * createDetail are building blocks that this class itself never calls.
 */
public abstract class TranscationLayout extends ReportLayout {
	/**
	 * Records per page: setDocument steps through the rows in blocks of this size, and
	 * getPageCount divides by it.
	 */
	public static final int MAX_COUNT = 6; 
	/**
	 * Each style is built once per instance by the ReportLayout helpers and reused for every cell;
	 * the left, center and right variants are built with the argument 9.
	 */
	public JCTextStyle currentStyle = createCurrentStyle();
	public JCTextStyle centerStyle  = createCenterStyle(9);
	public JCTextStyle leftStyle = createLeftStyle(9);
	public JCTextStyle rightStyle = createRightStyle(9);
	public JCDrawStyle boldlineStyle = createBoldLineStyle();
	public JCDocument document;
	/**
	 * Replaced by each printFlow call; createRightHeader addresses its cells by row and column.
	 */
	public JCPageTable headertable;//banner
	/**
	 * A clone of the default line style with line type 2, also rebuilt by printFlow;
	 * printCellLines draws the header boxes with it.
	 */
	public JCDrawStyle cellstyle;
	public static final String HEADER_TYPE = "TransactionHeaderInfo";//grid headinfo type
	private static final String DETAIL_TYPE = "TransactionDetailInfo";//grid detailinfo type
	/**
	 * Parsed from header field 27 when that field is not empty; otherwise it keeps its previous
	 * value.
	 */
	public int decKetaHead = 0;
	/**
	 * Digit count of the company's base currency, set by getList; it is used for hddKin and for
	 * the grand total.
	 */
	public int decKeta0 = 0;
	/**
	 * Digit count for the per-row amounts. It is read from detail field 33, and when a row lacks
	 * that field it keeps the value from the previous row or the previous call.
	 */
	public int decKetaMesai = 0;
	public String strCurrencyCode = "";//currencycode
	public String strCurrShiTo = "";
	public String strPayMents= "";
	public String strChange= "";
	public String strTitle = "";//title
	
	private static final String SPACE = " ";
	private String strFromDay = getWord("C00598");//date from
    private String strPage = getWord("C01585");//page
    private String strProDay = getWord("C00902");//operation date
    private String strTime = getWord("C00903");//time
    private String strKeyCurr = getWord("C00907");//key currency
    private String strNo = getWord("C00410");//number
	public String strInputDept = getWord("C01280");//input dept
    private String strInputUser = getWord("C01278");//input user
    private String strApprovalPrint = getWord("C01762");//approval print
    private String strHeadOutLine = getWord("C00384");//head outline
    private String cmpName = "";
    private String strInputDeptId = "";
    private String strInputDeptName = "";
    private String strInputUserId = "";
    private String strInputUserName = "";
    private String strHeadOutLineId = "";
    private String strHeadOutLineName = "";
    private String strOpDay = "";
    private String strTimeValue = "";
    public String strKeyCurrency = "";
    public String strCurrDay = "";
    public String strNO = "";
    /**
     * Number of records. It stays 10 until setDocument replaces it with the list size, and
     * getPageCount turns it into the total page count.
     */
    public int pageCount = 10;
	
	/**
	 * @param lang
	 * @param directprint
	 * @throws TException
	 */
	public TranscationLayout(String lang, boolean directprint)
			throws TException {
		super(lang, directprint);
		// The document comes from ReportLayout, and every flow and table in this class is created
		// on it.
		document = getDocument();
	}
	
	/**
	 * @param list 
	 * @throws TException
	 */
	public void setDocument(List list) throws TException {
        try {
            if(list != null) {
            	// A null list leaves pageCount unchanged, but list.toArray below then throws, and
            	// the catch block rethrows that as TException W00112.
            	pageCount = list.size();
            }
            JCFlow flow = new JCFlow(document);
            flow.setCurrentTextStyle(currentStyle);
			Map[] datas = (Map[]) list
					.toArray(new Map[list.size()]);
            int i = 0;
			// Each pass handles one page of up to six records, and every page after the first is
			// preceded by a page break.
			for (i = 0; i < datas.length; i = i + MAX_COUNT) {
				if (i != 0) {
					flow.newPage();
			}
                // end is the last index of the block. With 14 records, the blocks are 0-5 and
                // 6-11, and the third block's end of 17 is clipped to 13.
                int end = i + 5;
			if (datas.length <= end) {
				end = datas.length - 1;
			}
				// Runs once per block, so headertable and cellstyle are rebuilt for each page.
				printFlow();
			}
        } catch (Exception e) {
            // Any failure during layout, including a null list, is wrapped with message key W00112
            // and the original exception.
            throw new TException("W00112", new Object[] { e });
        }
	}
	//prepare the header table and the dotted cell style
	protected void printFlow() {
		// The outer columns 0 and 50 have zero width and the 49 columns between them are 0.52 cm
		// each, about 25.5 cm in total.
		JCUnit.Measure cols[] = new JCUnit.Measure[51];
		for (int i = 0; i < cols.length; ++i) {
			if (i == 0 || i == cols.length-1){
				cols[i] = new JCUnit.Measure(JCUnit.CM, 0);
			}
			else
			{
				cols[i] = new JCUnit.Measure(JCUnit.CM, 0.52);
			}
		}
		headertable = new JCPageTable(document, cols);
		headertable.setAllBorders(JCDrawStyle.BLANK);
		// Cloning means setLineType changes only this copy and not the object that stringToStyle
		// returned.
		cellstyle = (JCDrawStyle) JCDrawStyle.stringToStyle("default line").clone();
		cellstyle.setLineType(2);
    }
	
	/**
	 * create the header of document
	 */
    public void createHeader(JCPageTable headertable,JCDrawStyle cellstyle,boolean isAddEmptyRow) {
		// The spans in rows 10-12 repeat the label, ID and name column split used for rows 7 and
		// 8.
		spanHeader(headertable);
		
		// When isAddEmptyRow is set, row 13 is stretched to leave a gap before the outline row 14.
		if (isAddEmptyRow)
			createMidHeader(headertable);
		
        createRightHeader(headertable,cellstyle);
    }
    
	private void spanHeader(JCPageTable headertable) {
		// Merges the first cell of rows 10 and 11 into 4 columns, the second into 5 and the third
		// into 13; in row 12 only the 4-column label cell is merged.
		headertable.spanCells(10, 1, 1, 4);
		headertable.spanCells(10, 5, 1, 5);
		headertable.spanCells(10, 10, 1, 13);
		headertable.spanCells(11, 1, 1, 4);
		headertable.spanCells(11, 5, 1, 5);
		headertable.spanCells(11, 10, 1, 13);
		headertable.spanCells(12, 1, 1, 4);
	}
    /**
	 * create the header center  of document
	 */
	public void createMidHeader(JCPageTable headertable) {
		// Row 13 becomes a 2 cm blank band; the other rows keep their default height.
		headertable.getRow(13).setHeight(new JCUnit.Measure(JCUnit.CM, 2));
	}
	private void createRightHeader(JCPageTable headertable,JCDrawStyle cellstyle) {
		// The title spans rows 1-2 and columns 10-39, and the 0.3 cm top margin lowers the text
		// inside that block.
		headertable.spanCells(1, 10, 2, 30);
		headertable.getCell(1, 10).setTopMargin(new JCUnit.Measure(JCUnit.CM, 0.3));
		headertable.printToCell(1, 10, currentStyle, strTitle);
		headertable.spanCells(1, 41, 1, 3);
		headertable.printToCell(1, 41, this.rightStyle,strPage+"：");
		headertable.spanCells(1, 44, 1, 6);
		// Shows the current page from the document against the computed total. With 14 records,
		// the second page shows 2/3.
		headertable.printToCell(1, 44, this.rightStyle, (document.getPageCount() + "/" + getPageCount()));
		headertable.spanCells(2, 41, 1, 3);
		headertable.printToCell(2, 41, this.rightStyle, strProDay+"：");
		headertable.spanCells(2, 44, 1, 6);
		headertable.printToCell(2, 44, this.rightStyle, strOpDay);
		headertable.spanCells(3, 0, 1, 12);
		headertable.printToCell(3, 0, this.leftStyle, cmpName);
		headertable.spanCells(3, 15, 1, 20);
		// The date-from label and strCurrDay are joined by a space and centered across columns
		// 15-34.
		headertable.printToCell(3, 15, this.centerStyle, strFromDay + SPACE + strCurrDay);
		headertable.spanCells(3, 41, 1, 3);
		headertable.printToCell(3, 42, this.rightStyle, strTime+"：");
		headertable.spanCells(3, 44, 1, 6);
		headertable.printToCell(3, 44, this.rightStyle, strTimeValue);
		headertable.spanCells(4, 40, 1, 4);
		headertable.printToCell(4, 40, this.rightStyle, strKeyCurr+"：");
		headertable.spanCells(4, 44, 1, 6);
		headertable.printToCell(4, 44, this.rightStyle, strKeyCurrency);
		// Row 6 starts the boxed fields. Each field is spanned, printed and then framed with
		// printCellLines using the same start cell and width.
		headertable.spanCells(6, 1, 1, 4);
		headertable.printToCell(6, 1, this.centerStyle, strNo);
		printCellLines(headertable,cellstyle, 6, 1, 4);
		headertable.spanCells(6, 5, 1, 18);
		headertable.printToCell(6, 5, this.leftStyle, strNO);
		printCellLines(headertable,cellstyle, 6, 5, 18);
		// Columns 41-49 form three boxes of three columns each: the approval label, then two empty
		// boxes.
		headertable.spanCells(6, 41, 1, 3);
		headertable.printToCell(6, 41, this.centerStyle, strApprovalPrint);
		printCellLines(headertable,cellstyle, 6, 41, 3);
		headertable.spanCells(6, 44, 1, 3);
		headertable.printToCell(6, 44, this.centerStyle, "");
		printCellLines(headertable,cellstyle, 6, 44, 3);
		headertable.spanCells(6, 47, 1, 3);
		headertable.printToCell(6, 47, this.centerStyle, "");
		printCellLines(headertable,cellstyle, 6, 47, 3);
		// The three-row spans under the approval boxes leave blank space below them; only the
		// first is framed with a height of 3, so its left edge is drawn on all three rows.
		headertable.spanCells(7, 41, 3, 3);
		headertable.printToCell(7, 41, this.centerStyle, "");
		printCellLines(headertable,cellstyle, 7, 41, 3,3);
		headertable.spanCells(7, 44, 3, 3);
		headertable.printToCell(7, 44, this.centerStyle, "");
		printCellLines(headertable,cellstyle, 7, 44, 3);
		headertable.spanCells(7, 47, 3, 3);
		headertable.printToCell(7, 47, this.centerStyle, "");
		printCellLines(headertable,cellstyle, 7, 47, 3);
		// Rows 7 and 8 share one layout: a 4-column label, a 5-column ID and a 13-column name, all
		// with dotted frames.
		headertable.spanCells(7, 1, 1,4);
		headertable.printToCell(7, 1, this.centerStyle, strInputDept);
		printCellLines(headertable,cellstyle, 7, 1, 4);
		headertable.spanCells(7, 5, 1, 5);
		headertable.printToCell(7, 5, this.leftStyle, strInputDeptId);
		printCellLines(headertable,cellstyle, 7, 5, 5);
		headertable.spanCells(7, 10, 1, 13);
		headertable.printToCell(7, 10, this.leftStyle, strInputDeptName);
		printCellLines(headertable,cellstyle, 7, 10, 13);
		headertable.spanCells(8, 1, 1, 4);
		headertable.printToCell(8, 1, this.centerStyle, strInputUser);
		printCellLines(headertable,cellstyle, 8, 1, 4);
		headertable.spanCells(8, 5, 1, 5);
		headertable.printToCell(8, 5, this.leftStyle, strInputUserId);
		printCellLines(headertable,cellstyle, 8, 5, 5);
		headertable.spanCells(8, 10, 1, 13);
		headertable.printToCell(8, 10, this.leftStyle, strInputUserName);
		printCellLines(headertable,cellstyle, 8, 10, 13);
		// The outline row uses the same label and ID widths, with a wider 24-column name.
		headertable.spanCells(14, 1, 1, 4);
		headertable.printToCell(14, 1, this.centerStyle, strHeadOutLine);
		printCellLines(headertable,cellstyle, 14, 1, 4);
		headertable.spanCells(14, 5, 1, 5);
		headertable.printToCell(14, 5, this.leftStyle, strHeadOutLineId);
		printCellLines(headertable,cellstyle, 14, 5, 5);
		headertable.spanCells(14, 10, 1, 24);
		headertable.printToCell(14, 10, this.leftStyle, strHeadOutLineName);
		printCellLines(headertable,cellstyle, 14, 10, 24);
		// A 0.1 cm row closes the header; the empty print in it makes sure the row exists in the
		// table.
		headertable.getRow(15).setHeight(new JCUnit.Measure(JCUnit.CM, 0.1));
		headertable.printToCell(15, 10, this.leftStyle, "");
	}
   
	/**
	 * create the table of document
	 */
    public JCPageTable createDetail(Map[] datas,int start, int end) {
        // The widths differ from the header: column 1 is 0.5 cm, column 49 is 0.49 cm and the rest
        // are 0.52 cm, while the outer columns stay at zero width.
        JCUnit.Measure[] detailCols = new JCUnit.Measure[51];
        for (int i = 0; i < detailCols.length; ++i) {
			if (i == 0 || i == detailCols.length-1){
				detailCols[i] = new JCUnit.Measure(JCUnit.CM, 0);
			}
			else if (i == 1)
			{
				detailCols[i] = new JCUnit.Measure(JCUnit.CM, 0.5);
			}
			else if (i == 49)
			{
				detailCols[i] = new JCUnit.Measure(JCUnit.CM, 0.49);
			}
			else
			{
				detailCols[i] = new JCUnit.Measure(JCUnit.CM, 0.52);
			}
        }
        JCPageTable detailtable = new JCPageTable(document, detailCols);
        detailtable.setDefaultCellAlignment(3);
        // The order matters. Heading rows 0-2 come first, records start at row 3, and createTotal
        // places its row after the last row that has been filled.
        createDetailHeader(detailtable);
        createDetailDetail(datas,start,end,detailtable);
        createTotal(datas,end,detailtable);
        return detailtable;
    }

	private void createTotal(Map[] datas,int end, JCPageTable detailtable) {
		// The total is drawn only on the block that ends at the last record, which is the final
		// page.
		if (end == datas.length - 1)
        {
            // getRowCount gives the index just past the last record's third row, so the total row
            // follows the records directly.
            int rowIndex = detailtable.getRowCount();
            detailtable.spanCells(rowIndex , 1, 1, 36);
            detailtable.getCell(rowIndex , 1).setBottomBorderStyle(JCDrawStyle.BLANK);
            detailtable.spanCells(rowIndex , 37, 1, 3);
            detailtable.printToCell(rowIndex , 37, this.centerStyle, getWord("C00165"));
            detailtable.getCell(rowIndex , 37).setBottomBorderStyle(boldlineStyle);
            detailtable.spanCells(rowIndex , 40, 1, 10);
            // getTotal sums hddKin over all records, not only this page, and the sum is formatted
            // with decKeta0 digits.
            detailtable.printToCell(rowIndex , 40, this.rightStyle, (NumberFormatUtil.formatNumber(getTotal(datas),decKeta0)));
            detailtable.getCell(rowIndex , 40).setRightBorderStyle(boldlineStyle);
            detailtable.getCell(rowIndex , 40).setBottomBorderStyle(boldlineStyle);
            // Clearing the table's outer edges leaves only the bold frame set on the total cells
            // visible below the records.
            detailtable.setBottomBorder(JCDrawStyle.BLANK);
            detailtable.setLeftBorder(JCDrawStyle.BLANK);
            detailtable.setRightBorder(JCDrawStyle.BLANK);
            // A trailing row spanning columns 1-49, with its right borders blanked below.
            detailtable.spanCells(rowIndex + 1, 1, 1, 49);
            detailtable.getCell(rowIndex , 0).setRightBorderStyle(JCDrawStyle.BLANK);
            // Column 1 spans 1-24 and column 25 spans 25-36 in the last record's third row, so
            // this draws a bold line under the final record.
            detailtable.getCell(rowIndex - 1, 1).setBottomBorderStyle(boldlineStyle);
            detailtable.getCell(rowIndex - 1, 25).setBottomBorderStyle(boldlineStyle);
			

            detailtable.getCell(rowIndex, 1).setRightBorderStyle(boldlineStyle);

            detailtable.getCell(rowIndex +1, 0).setRightBorderStyle(JCDrawStyle.BLANK);
            detailtable.getCell(rowIndex +1, 1).setRightBorderStyle(JCDrawStyle.BLANK);
            // Bold right borders on columns 0 and 40 of the heading rows set the left edge and the
            // divider before the amount column.
            detailtable.getCell(0, 0).setRightBorderStyle(boldlineStyle);
            detailtable.getCell(1, 0).setRightBorderStyle(boldlineStyle);
            detailtable.getCell(2, 0).setRightBorderStyle(boldlineStyle);
            
            detailtable.getCell(0, 40).setRightBorderStyle(boldlineStyle);
            detailtable.getCell(1, 40).setRightBorderStyle(boldlineStyle);
            detailtable.getCell(2, 40).setRightBorderStyle(boldlineStyle);
        }
	}

	private void createDetailDetail(Map[] datas,int start, int end,JCPageTable detailtable) {
		// i counts the records on this page from 1, so record n (counted from 1) takes rows 3n to
		// 3n+2; the first record uses rows 3-5, just below the three heading rows.
		int i = 1;
		while (start <= end) {
		    Map map = datas[start];
		
		    int rowOneIndex = (i * 3);
		    int rowTwoIndex = rowOneIndex + 1;
		    int rowThreeIndex = rowOneIndex + 2;
		    detailtable.spanCells(rowOneIndex,1,1,12);
		    detailtable.printToCell(rowOneIndex,1,this.leftStyle,(String)map.get("acCode"));
		    // Blanking the bottom border lets the code row and the name row below it read as one
		    // cell.
		    detailtable.getCell(rowOneIndex, 1).setBottomBorderStyle(JCDrawStyle.BLANK);
		    detailtable.spanCells(rowOneIndex,13,1,12);
		    detailtable.printToCell(rowOneIndex,13,this.leftStyle,(String)map.get("officeCode"));
		    detailtable.getCell(rowOneIndex, 13).setBottomBorderStyle(JCDrawStyle.BLANK);
		    detailtable.spanCells(rowOneIndex,25,1,12);
		    detailtable.printToCell(rowOneIndex,25,this.leftStyle,(String)map.get("motherShip"));
		    detailtable.getCell(rowOneIndex, 25).setBottomBorderStyle(JCDrawStyle.BLANK);
		    detailtable.spanCells(rowOneIndex,37,1,3);
		    detailtable.printToCell(rowOneIndex,37,this.centerStyle,(String)map.get("currencyCode"));
		    detailtable.getCell(rowOneIndex, 37).setBottomBorderStyle(JCDrawStyle.BLANK);
		    detailtable.spanCells(rowOneIndex,40,1,10);
		    detailtable.printToCell(rowOneIndex,40,this.rightStyle,(String)map.get("hddInKin"));
		    detailtable.getCell(rowOneIndex, 40).setBottomBorderStyle(JCDrawStyle.BLANK);
		    
		    detailtable.spanCells(rowTwoIndex,1,1,12);
		    detailtable.printToCell(rowTwoIndex,1,this.leftStyle,(String)map.get("acCodeName"));
		    detailtable.spanCells(rowTwoIndex,13,1,12);
		    detailtable.printToCell(rowTwoIndex,13,this.leftStyle,(String)map.get("officeName"));
		    detailtable.spanCells(rowTwoIndex,25,1,12);
		    detailtable.printToCell(rowTwoIndex,25,this.leftStyle,(String)map.get("motherShipName"));
		    detailtable.getCell(rowTwoIndex, 25).setBottomBorderStyle(JCDrawStyle.BLANK);
		    detailtable.spanCells(rowTwoIndex,37,1,3);
		    detailtable.printToCell(rowTwoIndex,37,this.centerStyle,(String)map.get("zeiCode"));
		    detailtable.getCell(rowTwoIndex, 37).setBottomBorderStyle(JCDrawStyle.BLANK);
		    detailtable.spanCells(rowTwoIndex,40,1, 10);
		    detailtable.printToCell(rowTwoIndex,40,this.rightStyle,(String)map.get("hddZeiKin"));
		    detailtable.getCell(rowTwoIndex, 40).setBottomBorderStyle(JCDrawStyle.BLANK);
		
		    // The third row puts remarks across columns 1-24, which covers both the account and
		    // office columns.
		    detailtable.spanCells(rowThreeIndex,1,1,24);
		    detailtable.printToCell(rowThreeIndex,1,this.leftStyle,(String)map.get("remarks"));
		    detailtable.spanCells(rowThreeIndex,25,1,12);
		    // With no ship name, the voyage cell is printed empty. Otherwise it shows voyage,
		    // purpose, and the entering and departure days joined by a full-width tilde.
		    if ("".equals(map.get("motherShipName"))) {
		    	detailtable.printToCell(rowThreeIndex,25,this.leftStyle,"");
			}
		    else {
		    	detailtable.printToCell(rowThreeIndex,25,this.leftStyle,
		    			Util.avoidNull(map.get("voyage")) + SPACE + Util.avoidNull(map.get("purposeDivision"))
		        + SPACE + (String)map.get("enteringPortDay") + "～" + map.get("departureDay") );
			}
		    detailtable.spanCells(rowThreeIndex,37,1,3);
		    detailtable.printToCell(rowThreeIndex,37,this.centerStyle,(String)map.get("zeiRate"));
		    detailtable.spanCells(rowThreeIndex,40,1,10);
		    detailtable.printToCell(rowThreeIndex,40,this.rightStyle,(String)map.get("hddKin"));
		
		    // Only on the final page do the record rows get bold left and right edges, matching
		    // the frame that createTotal finishes.
		    if(end == datas.length -1){
		        detailtable.getCell(rowOneIndex, 0).setRightBorderStyle(boldlineStyle);
		        detailtable.getCell(rowTwoIndex, 0).setRightBorderStyle(boldlineStyle);
		        detailtable.getCell(rowThreeIndex, 0).setRightBorderStyle(boldlineStyle);
		        detailtable.getCell(rowOneIndex, 49).setRightBorderStyle(boldlineStyle);
		        detailtable.getCell(rowTwoIndex, 49).setRightBorderStyle(boldlineStyle);
		        detailtable.getCell(rowThreeIndex, 49).setRightBorderStyle(boldlineStyle);
		    }
		    start++;
		    i++;
		}
	}

	/**
	 * @param datas
	 * @return totalPaymentMoney
	 */
	private BigDecimal getTotal(Map[] datas) {
		// Starts from zero, so an empty array gives a total of 0.
		BigDecimal payment = new BigDecimal(0);
        for (int j = 0; j < datas.length; j++) {
            Map payMent = datas[j];
            // hddKin already carries grouping commas from formatting, and convertToBigDecimal
            // strips them before adding.
            String strpayMent =(String)payMent.get("hddKin");
            payment = payment.add(convertToBigDecimal(strpayMent));
        }
		return payment;
	}

	private void createDetailHeader(JCPageTable detailtable) {
		// The three heading rows are fixed at 0.39 cm each, and cell margins are zeroed for the
		// whole detail table.
		detailtable.getRow(0).setHeight(new JCUnit.Measure(JCUnit.CM, 0.39));
		detailtable.getRow(1).setHeight(new JCUnit.Measure(JCUnit.CM, 0.39));
		detailtable.getRow(2).setHeight(new JCUnit.Measure(JCUnit.CM, 0.39));
		detailtable.setDefaultLeftMargin(new JCUnit.Measure(JCUnit.CM, 0));
		detailtable.setDefaultRightMargin(new JCUnit.Measure(JCUnit.CM, 0));
		detailtable.setDefaultBottomMargin(new JCUnit.Measure(JCUnit.CM, 0));
		detailtable.setDefaultTopMargin(new JCUnit.Measure(JCUnit.CM, 0));
		// The heading spans mirror the record layout. The ship heading spans all three rows, while
		// the currency and amount columns get one heading per row.
		detailtable.spanCells(0,1,2,12);
		detailtable.printToCell(0,1,this.centerStyle,getWord("C00352"));
		detailtable.spanCells(0,13,2,12);
		detailtable.printToCell(0,13,this.centerStyle,getWord("C00209"));
		detailtable.spanCells(0,25,3,12);
		detailtable.printToCell(0,25,this.centerStyle,getWord("C00492"));
		detailtable.getCell(0, 25).setBottomBorderStyle(boldlineStyle);
		detailtable.spanCells(0,37,1,3);
		detailtable.printToCell(0,37,this.centerStyle,getWord("C00371"));
		detailtable.getCell(0, 37).setBottomBorderStyle(JCDrawStyle.BLANK);
		detailtable.spanCells(0,40,1,10);
		detailtable.printToCell(0,40,this.centerStyle,getWord("C00574"));
		detailtable.getCell(0, 40).setBottomBorderStyle(JCDrawStyle.BLANK);
		detailtable.spanCells(1,37,1,3);
		detailtable.printToCell(1,37,this.centerStyle,getWord("C00673"));
		detailtable.getCell(1, 37).setBottomBorderStyle(JCDrawStyle.BLANK);
		detailtable.spanCells(1,40,1,10);
		detailtable.printToCell(1,40,this.centerStyle,getWord("C00674"));
		detailtable.getCell(1, 40).setBottomBorderStyle(JCDrawStyle.BLANK);
		detailtable.spanCells(2,1,1,24);
		detailtable.printToCell(2,1,this.centerStyle,getWord("C00443"));
		detailtable.getCell(2, 1).setBottomBorderStyle(boldlineStyle);
		detailtable.spanCells(2,37,1,3);
		detailtable.printToCell(2,37,this.centerStyle,getWord("C01554"));
		detailtable.getCell(2, 37).setBottomBorderStyle(boldlineStyle);
		detailtable.spanCells(2,40,1,10);
		detailtable.printToCell(2,40,this.centerStyle,getWord("C01774"));
		detailtable.getCell(2, 40).setBottomBorderStyle(boldlineStyle);
		
		// Outlines the whole detail table in bold; createTotal later blanks the bottom, left and
		// right edges on the final page.
		detailtable.setEdgeBorders(boldlineStyle);
	}

	/**
	 * Frames a one-row span; this is the same as the private overload with a height of 1.
	 */
	public void printCellLines(JCPageTable headertable,JCDrawStyle cellstyle,int cellx,int celly,int with)
	{
		printCellLines(headertable,cellstyle,cellx,celly,with,1);
	}
 
	/**
	 * cellx is the row and celly is the column. The box's top and left edges are drawn as the
	 * bottom borders of the row above and the right borders of the column to the left, so the
	 * start cell must have a row and a column before it; all callers use row 6 or later and column
	 * 1 or later.
	 */
	private void printCellLines(JCPageTable headertable,JCDrawStyle cellstyle,int cellx,int celly,int with,int heigh) {
		JCPageTable.Cell cell = headertable.getCell(cellx,celly);
		cell.setBottomBorderStyle(cellstyle);
		cell.setRightBorderStyle(cellstyle);
		for(int i =0 ; i < heigh;i++)
		{
			// For heigh 3 at (7,41), this sets the right borders of cells (7,40), (8,40) and
			// (9,40).
			headertable.getCell(cellx + i,celly-1).setRightBorderStyle(cellstyle);
		}
		for(int i = 0 ; i < with ; i++)
		{
			// For a width of 4 at (6,1), this sets the bottom borders of cells (5,1) through
			// (5,4).
			headertable.getCell(cellx-1,celly +i).setBottomBorderStyle(cellstyle);
		}
	}
	
	private int getPageCount()
	{
			// The integer ceiling of pageCount divided by six: 14 gives 2+1 = 3, 12 gives 2, and 0
			// gives 0.
			return (pageCount/MAX_COUNT) + (pageCount%MAX_COUNT > 0?1:0);
	}
	
	private BigDecimal convertToBigDecimal(String strValue)
	{
		if (strValue != null && !"".equals(strValue))
		{
			// Commas are removed before parsing, so "1,234.50" becomes 1234.50; a null or empty
			// value gives 0, and any other non-numeric text makes the BigDecimal constructor
			// throw.
			strValue = strValue.replaceAll(",", "");
			return new BigDecimal(strValue);
		}else{
			return new BigDecimal(0);
		}
	}
	
	/**
	 * get the buffer of pdf file(byte[])
	 * @return byte[]
	 * @throws TException
	 */
	public byte[] getPDFData(Map<String, Object> code) throws TException {
		// With a null map, no layout is added and only getBinary's result of the document as it
		// stands is returned.
		if (code != null) {
			List list = getList(code);
			setDocument(list);
		}
		return getBinary();
    }
	
	/**
     * @return List
     */
	public List<Map> getList(Map<String, Object> code) {
        // The transaction logic is looked up by component name from the singleton S2 container, so
        // that container must be initialised before this runs.
        S2Container container = SingletonS2ContainerFactory.getContainer();
        Transaction logic = (Transaction) container.getComponent("TransactionLogic");
		String KaiCode = (String) code.get("kaiCode");//KaiCode
		String DenNo = (String) code.get("no");//DenNo
		String opritateDate=(String) code.get("date");   //opritateDate
		String strHeadOutLineIdForList=(String) code.get("outLine");    //HeadOutLineId
        
		//set the header info to common head
        Map<Object, String> hdrMap = new TreeMap<Object, String>();
        // Both queries use the same key map: FindType selects header or detail, Info1 is the
        // company code and Info2 is the voucher number.
        hdrMap.put("FindType", HEADER_TYPE);
        hdrMap.put("Info1", KaiCode);
        hdrMap.put("Info2", DenNo);
        List<Object> listHeader = logic.find(hdrMap);
        String curCd = BizUtil.getBaseCurrency(KaiCode);
		// The base currency's digit count is fetched even when no header is found, because hddKin
		// and the total depend on it.
		decKeta0 = BizUtil.getCurrencyDigit(curCd,KaiCode);
    	
        if (listHeader != null && listHeader.size() != 0) {
        	// Only the first header record is used, and its fields are split on apostrophes and
        	// read by fixed index.
        	String[] header = Util.avoidNull(listHeader.get(0)).split("'");
        	strCurrencyCode = header[11];
        	String kaiName = header[28];
        	String depCode = header[3];
        	String depName = header[26];
        	String empCode = header[4];
        	String empName = header[25];
        	String headLineName = header[10];
        	
        	// An empty field 27 leaves decKetaHead at its previous value instead of parsing "".
        	if (!"".equals(header[27])){
        		decKetaHead = Integer.parseInt(header[27]);
        	}
        	
			// 入力部門
			setStrInputDeptId(depCode);
			// 入力部門名
			setStrInputDeptName(depName);
			// 入力社員
			setStrInputUserId(empCode);
			// 入力社員名
			setStrInputUserName(empName);
        	// カンパニー名
			setCompanyName(kaiName);
			//head-note:
			
			setStrHeadOutLineName(Util.avoidNull(headLineName));
			// 基軸通貨
			setStrKeyCurrency(curCd);
        }
        //NO
        setStrNO(Util.avoidNull(DenNo));
        // 概要ID
        setStrHeadOutLineId(Util.avoidNull(strHeadOutLineIdForList));
        // The date-time string is split on its space, and the second part becomes the printed
        // time; the operation date is formatted separately.
        String[] dates = DateUtil.toYMDHMSString(Util.getCurrentDate()).split(" ");
        String strDate = DateUtil.toYMDString(Util.getCurrentDate());
        // 操作日
        setStrOpDay(strDate);
        // 時間
        setStrTimeValue(dates[1]);
        // 一覧の取り込んで日
        setStrCurrDay(opritateDate);
        // 通貨コード:
        setStrCurrencyCode(Util.avoidNull(strCurrencyCode));

        // 分類
        if ("".equals(strCurrShiTo))
        {
        	// Empty classification, payment and change fields default to "0". Non-empty values set
        	// earlier on this instance are kept as they are.
        	strCurrShiTo = "0";
        }
        setStrCurrShiTo(strCurrShiTo);
        // 金額合計
        String strPayMent = Util.avoidNull(strPayMents);
        if("".equals(strPayMent))
        {
        	strPayMent = "0";
        }
        setStrPayMents(strPayMent);
        // 釣銭
        if ("".equals(strChange))
        {
        	strChange = "0";
        }
        setStrChange(strChange);
        
        //set grid detailinfo to list
        List<Map> listDTL = new LinkedList<Map>();
		Map map;
        Map<Object, String> dtlMap = new TreeMap<Object, String>();
        dtlMap.put("FindType", DETAIL_TYPE);
        dtlMap.put("Info1", KaiCode);
        dtlMap.put("Info2", DenNo);
        List<Object> listDetail = logic.find(dtlMap);
        if (listDetail != null && listDetail.size() != 0) {
        	int rows = listDetail.size();
			for(int i = 0; i < rows; i++)
			{
				map = new TreeMap();
				// Each detail record becomes one TreeMap of display strings keyed by the names
				// that createDetailDetail reads.
				String[] detail = Util.avoidNull(listDetail.get(i)).split("'");
				map.put("acCode",Util.avoidNull(detail[3])); // 勘定科目		
				map.put("acCodeName", Util.avoidNull(detail[19])); // 勘定科目名		
				map.put("officeCode", Util.avoidNull(detail[29])); // 支店コード		
				map.put("officeName", Util.avoidNull(detail[30])); // 支店名	
				map.put("motherShip", Util.avoidNull(detail[2])); // 船名コード		
				map.put("voyage", Util.avoidNull(detail[24])); // 航海No		
				map.put("motherShipName", Util.avoidNull(detail[28])); // 船名
				map.put("purposeDivision", Util.avoidNull(detail[25])); // 目的区分		
				map.put("enteringPortDay", Util.avoidNull(detail[26])); // 入港日		
				map.put("departureDay", Util.avoidNull(detail[27])); // 出港日
				map.put("currencyCode", Util.avoidNull(detail[4])); // 通貨コード
				map.put("zeiCode", Util.avoidNull(detail[8])); // 消費税コード
				// String.split drops trailing empty fields, so field 32 exists only when the array
				// has at least 33 entries; otherwise the rate is left blank.
				if (detail.length >= 33){
					// BigDecimal.equals also compares scale, so only a value such as "0" or an
					// empty field counts as zero here; "0.00" is printed as written. A zero rate
					// shows "0", or stays blank when there is no tax code.
					if(new BigDecimal(0).equals(convertToBigDecimal(detail[32])))
					{
						if ("".equals(Util.avoidNull(detail[8]))) {
							map.put("zeiRate", "");
						}
						else {
							map.put("zeiRate", "0");
						}
					}
					else {
						map.put("zeiRate", Util.avoidNull(detail[32])); // 消費税率／非課税率
					}
				}
				else {
					map.put("zeiRate", "");
				}
				String strpayMent = Util.avoidNull(detail[6]);
				// split drops trailing empty fields, so the digit column may be absent
				if (detail.length > 33 && !"".equals(detail[33])) {
					// Parsed before the amounts below, so this row's own digit count applies to
					// its hddInKin and hddZeiKin.
					decKetaMesai = Integer.parseInt(detail[33]);
				}
				if("".equals(strpayMent))
		        {
		        	strpayMent = "0";
		        }
				// Empty amounts are replaced by "0" before formatting, so every amount cell gets a
				// formatted number.
				map.put("hddInKin",NumberFormatUtil.formatNumber(strpayMent, decKetaMesai)); // 支払金額
				
				String strZeiKin =  Util.avoidNull(detail[10]);
				if ("".equals(strZeiKin)) {
					strZeiKin = "0";
				}
				map.put("hddZeiKin", NumberFormatUtil.formatNumber(strZeiKin, decKetaMesai)); // 金額
				String strHddKin = Util.avoidNull(detail[7]);
				if ("".equals(strHddKin)) {
					strHddKin = "0";
				}
				// The third amount uses the base currency digits, like the total that getTotal
				// later sums from these strings.
				map.put("hddKin", NumberFormatUtil.formatNumber(strHddKin, decKeta0)); // 金額
				map.put("remarks", Util.avoidNull(detail[14])); // 摘要
				// This entry is the only non-string value in the map; it holds the digit count
				// used for this row.
				map.put("decKeta", decKetaMesai);
				listDTL.add(map);
			}
       }
        // An empty LinkedList is returned when no details are found, so setDocument then lays out
        // no pages.
        return listDTL;
    }
	
	// 	 カンパニー名
	public void setCompanyName (String name)
	{
		this.cmpName = name;
	}
    // 入力部門
	public void setStrInputDeptId (String strInputDeptId )
	{
		this.strInputDeptId = strInputDeptId;
	}

    // 入力部門名
	public void setStrInputDeptName (String strInputDeptName )
	{
		this.strInputDeptName = strInputDeptName;
	}
	// 入力社員
	public void setStrInputUserId (String strInputUserId )
	{
		this.strInputUserId = strInputUserId;
	}
    // 入力社員名
	public void setStrInputUserName (String strInputUserName )
	{
		this.strInputUserName = strInputUserName;
	}
	
	// 概要ID
	public void setStrHeadOutLineId (String strHeadOutLineId )
	{
		this.strHeadOutLineId = strHeadOutLineId;
	}

    // 概要
	public void setStrHeadOutLineName (String strHeadOutLineName )
	{
		this.strHeadOutLineName = strHeadOutLineName;
	}
	
	// 操作日
	public void setStrOpDay (String strOpDay )
	{
		this.strOpDay = strOpDay;
	}

    // 時間
	public void setStrTimeValue (String strTimeValue )
	{
		this.strTimeValue = strTimeValue;
	}
	
	/**
	 * Printed in header row 4, columns 44-49; getList fills it with the company's base currency
	 * code.
	 */
	public void setStrKeyCurrency (String strKeyCurrency )
	{
		this.strKeyCurrency = strKeyCurrency;
	}
	
	/**
	 * Printed after the date-from label in header row 3; getList fills it from the map's date
	 * entry.
	 */
	public void setStrCurrDay (String strCurrDay )
	{
		this.strCurrDay = strCurrDay;
	}
	
	// 伝票番号
	public void setStrNO (String strNO )
	{
		this.strNO = strNO;
	}
	
	// 通貨コード:
	public void setStrCurrencyCode (String strCurrencyCode )
	{
		this.strCurrencyCode = strCurrencyCode;
	}
	// 分類
	public void setStrCurrShiTo (String strCurrShiTo)
	{
		this.strCurrShiTo = strCurrShiTo;
	}
// 金額合計
	public void setStrPayMents (String strPayMent)
	{
		this.strPayMents = strPayMent;
	}
	// 釣銭
	public void setStrChange (String strChange)
	{
		this.strChange = strChange;
	}
}
