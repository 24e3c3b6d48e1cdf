/*
 * Renders an error list as a paged report, writing one three-column row (file name, line number,
 * error text) for each entity in the input list. A title block and a column header start a fresh
 * page before the first row and again after every 22 rows. The caller sets the company name,
 * processing date, time and title through the setters, then calls createDocument; makePageTitle
 * reads those fields when it builds each page. The fields flow, jcPageTable and row carry state
 * between createDocument, newPage and writeRow. The kbn value picks both the title text and the
 * entity type that each row is cast to.
 */
package jp.co.zaltefen.trans.account.bg.report;

import com.klg.jclass.page.JCDrawStyle;
import com.klg.jclass.page.JCFlow;
import com.klg.jclass.page.JCFrame;
import com.klg.jclass.page.JCPageTable;
import com.klg.jclass.page.JCTextStyle;
import com.klg.jclass.page.JCUnit;

import java.util.List;

import jp.co.zaltefen.trans.account.bg.entity.BG_J_ERR_DAT;
import jp.co.zaltefen.trans.account.bg.entity.BG_Y_ERR_DAT;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.report.ReportLayout;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

public class ErrorListReport extends ReportLayout {

	/** タイトル区分（実行エラーデーターエラーリスト） */
	public static final Integer INT_TITlE_EX = 0;
	/** タイトル区分（読込エラーデーターエラーリスト） */
	public static final Integer INT_TITlE_RD = 1;
	/** MAX行数 */
	public static final Integer INT_MAX_ROWS = 22; 
	
	/**
	 * makePageTitle sets this to a 100-column title table and makeDetailTable then replaces it
	 * with the three-column detail table, so after newPage it is the table that writeRow fills;
	 * newPage relies on it being null to recognise the first page.
	 */
	private JCPageTable jcPageTable = null;
	/**
	 * createDocument builds this anew on the inherited document; the title text and every table
	 * are printed through it.
	 */
	private JCFlow flow = null;

	private JCTextStyle currentStyle = createCurrentStyle();
	private JCTextStyle centerStyle = createCenterStyle(8);
	private JCTextStyle leftStyle = createLeftStyle(8);
	private JCTextStyle rightStyle = createRightStyle(8);
	private JCDrawStyle nonLineStyle = createNonLineStyle();
	private JCDrawStyle boldLineStyle = createBoldLineStyle();
	
	// ==================================================
	// ユーザー画面項目を設定
	private String titleEx		= 	getWord("C03358"); // 実行エラーデーターエラーリスト
	private String titleRd		= 	getWord("C03359"); // 読込エラーデーターエラーリスト
	private String strPage		= 	getWord("C01585"); // 頁
	private String strProDay	=	getWord("C00902"); // 処理日付
	private String strTime		=	getWord("C00903"); // 時間
	private String strFileName	=	getWord("C10018"); // ファイル名
	private String strGyoNo		=	getWord("C01588"); // 行No
	/**
	 * Label for the third column header, printed by makeDetailTable.
	 */
	private String strErrTxt	=	getWord("C01589");
	// ==================================================
	
	private String title = "";	// タイトル
	private String cmpName = "";	// 会社名
	private String processDate = "";			// 処理日付
	private String time = "";			// 時間
	/**
	 * Index of the next detail row on the current page, from 0 to 21; createDocument increments it
	 * after each row, newPage resets it to 0, and createDocument itself does not reset it.
	 */
	private int row = 0;				//行数を記録します
	
	public ErrorListReport(String lang, boolean isDirect) throws TException {
		
		super(lang, isDirect);
		 
	}
	
	/**
	 * 帳票作成
	 * 
	 * @param lstResult
	 * @param kbn
	 * @throws TException 
	 */
	public void createDocument(List lstResult, Integer kbn) throws TException {
		
		// Any exception from the page library, or a ClassCastException from writeRow when an
		// element does not match kbn, is wrapped by the catch below into TException W00112.
		try {
			
			// 明細出力エリア作成
			flow = new JCFlow(document);

			// 検索したデータを帳票に出力
			for (int i = 0; i < lstResult.size(); i++) {
				
				Object lstRow = lstResult.get(i);
				
				// Row 0 means no page has been started yet and row 22 means the current page is
				// full; with 50 elements, pages start before elements 0, 22 and 44, holding 22, 22
				// and 6 rows.
				if (row == 0 || row == INT_MAX_ROWS){
				
					newPage();
				}
				
				// writeRow uses row directly as the table row index, so data rows are numbered
				// from 0 again on each page.
				writeRow(row , lstRow, kbn);
				row++;
			}

			// newPage prints a page's detail table only when the next page starts, so this prints
			// the last page's table.
			flow.print(jcPageTable);
			
		} catch (Exception e) {
			throw new TException("W00112", new Object[] {e});
		}
	}
	
	/**
	 * ページタイトルを出力します。<br>
	 * 
	 * @param jcFlow
	 */
	private void makePageTitle(JCFlow jcFlow) {

		// The title text goes straight into the flow above the title table.
		jcFlow.setCurrentTextStyle(currentStyle);

		jcFlow.print(title);

		// 100 equal columns of 0.25 cm; the spans below join columns 0 to 49 of row 1 into the
		// company-name cell, and in rows 1 to 4 form a label cell (columns 82 to 91), a colon cell
		// (92) and a value cell (93 to 99).
		jcPageTable = new JCPageTable(document, 100, new JCUnit.Measure(
			JCUnit.CM, 0.25));

		jcPageTable.spanCells(0, 0, 1, 100);
		jcPageTable.spanCells(1, 0, 1, 50);
		jcPageTable.spanCells(1, 82, 1, 10);
		jcPageTable.spanCells(1, 92, 1, 1);
		jcPageTable.spanCells(1, 93, 1, 7);
		jcPageTable.spanCells(2, 82, 1, 10);
		jcPageTable.spanCells(2, 92, 1, 1);
		jcPageTable.spanCells(2, 93, 1, 7);
		jcPageTable.spanCells(3, 82, 1, 10);
		jcPageTable.spanCells(3, 92, 1, 1);
		jcPageTable.spanCells(3, 93, 1, 7);
		jcPageTable.spanCells(4, 82, 1, 10);
		jcPageTable.spanCells(4, 92, 1, 1);
		jcPageTable.spanCells(4, 93, 1, 7);

		// Column 0 of rows 0 to 4 gets a zero left margin, so text in those cells starts without
		// an inset.
		jcPageTable.getCell(0, 0).setLeftMargin(
			new JCUnit.Measure(JCUnit.POINTS, 0.0));

		jcPageTable.getCell(1, 0).setLeftMargin(
			new JCUnit.Measure(JCUnit.POINTS, 0.0));
		
		jcPageTable.getCell(2, 0).setLeftMargin(
			new JCUnit.Measure(JCUnit.POINTS, 0.0));
		
		jcPageTable.getCell(3, 0).setLeftMargin(
			new JCUnit.Measure(JCUnit.POINTS, 0.0));
		
		jcPageTable.getCell(4, 0).setLeftMargin(
			new JCUnit.Measure(JCUnit.POINTS, 0.0));
		
		jcPageTable.printToCell(1, 0, leftStyle, cmpName);

		jcPageTable.printToCell(1, 82, rightStyle, strPage);
		jcPageTable.printToCell(1, 92, centerStyle, ":");
		// The page number is document.getPageCount() at the moment this title is built, which for
		// later pages is after flow.newPage().
		jcPageTable.printToCell(1, 93, rightStyle, String.valueOf(NumberFormatUtil
			.formatNumber(document.getPageCount())));

		jcPageTable.printToCell(2, 82, rightStyle, strProDay);
		jcPageTable.printToCell(2, 92, centerStyle, ":");
		jcPageTable.printToCell(2, 93, rightStyle, processDate);

		jcPageTable.printToCell(3, 82, rightStyle, strTime);
		jcPageTable.printToCell(3, 92, centerStyle, ":");
		jcPageTable.printToCell(3, 93, rightStyle, time);

		// The title block has no borders, unlike the detail table.
		jcPageTable.setAllBorders(nonLineStyle);

		// This prints through the flow field, not the jcFlow parameter; newPage passes that same
		// object.
		flow.print(jcPageTable);

	}

	/**
	 * ヘッダーを出力します。<br>
	 * 
	 * @throws Exception
	 */
	private void makeDetailTable() throws Exception {
		
		jcPageTable = new JCPageTable(document, 3);
		
		// Widths are 12 cm for file name, 1.2 cm for line number and 12 cm for error text.
		jcPageTable.setColumnWidth(0, new JCUnit.Measure(JCUnit.CM, 12.0));
		jcPageTable.setColumnWidth(1, new JCUnit.Measure(JCUnit.CM, 1.2));
		jcPageTable.setColumnWidth(2, new JCUnit.Measure(JCUnit.CM, 12.0));

		// Headers are separate from the data rows, so writeRow's row 0 is the first data row below
		// them.
		JCPageTable header = jcPageTable.createHeaders();

		JCFrame frame = null;
		
		frame = header.getCellFrame(0, 0);
		frame.print(centerStyle, strFileName);

		frame = header.getCellFrame(0, 1);
		frame.print(centerStyle, strGyoNo);

		frame = header.getCellFrame(0, 2);
		frame.print(centerStyle, strErrTxt);

		//横線
		jcPageTable.setHorizontalBorders(boldLineStyle);
		
		//縦線
		jcPageTable.setVerticalBorders(boldLineStyle);
	}

	/**
	 * データをテーブルに書き込みます
	 * 
	 * @param nRowNum
	 *            データ行号{0,1,2,...}
	 * @param objRow
	 *            データ
	 * @param kbn
	 *            区分
	 */
	private void writeRow(int nRowNum, Object objRow, Integer kbn) {

		String tempFileName = "";
		String tempGyoNo = "";
		String tempErrTxt = "";
		int index = 0;
		
		// When kbn equals INT_TITlE_EX, rows are cast to BG_J_ERR_DAT; any other value casts to
		// BG_Y_ERR_DAT, so kbn must match the element type of the list.
		if (kbn == INT_TITlE_EX) {
			
			// 実行エラーデーターraw格納エリア
			BG_J_ERR_DAT entity = (BG_J_ERR_DAT)objRow;
			// Each field goes through Util.avoidNullNT and then StringUtil.leftBX, with 85, 30 and
			// 84 for file name, line number and error text; both branches use the same values.
			tempFileName =  StringUtil.leftBX(Util.avoidNullNT(entity
					.getFILE_NAME()), 85);
			tempGyoNo =  StringUtil.leftBX(Util.avoidNullNT(entity
					.getGYO_NO()), 30);
			tempErrTxt =  StringUtil.leftBX(Util.avoidNullNT(entity
					.getERR_TXT()), 84);
			
		} else {
			
			// 読込エラーデーターraw格納エリア
			BG_Y_ERR_DAT entity = (BG_Y_ERR_DAT)objRow;
			tempFileName = StringUtil.leftBX(Util.avoidNullNT(entity
					.getFILE_NAME()), 85);
			tempGyoNo = StringUtil.leftBX(Util.avoidNullNT(entity
					.getGYO_NO()), 30);
			tempErrTxt = StringUtil.leftBX(Util.avoidNullNT(entity
					.getERR_TXT()), 84);
		}
	

		// ファイル名
		jcPageTable.printToCell(nRowNum, index++, leftStyle, tempFileName);
		// 行No
		jcPageTable.printToCell(nRowNum, index++, rightStyle, tempGyoNo);
		// エラー名
		jcPageTable.printToCell(nRowNum, index++, leftStyle, tempErrTxt);

	}
	
	
	/**
	 * 境界処理
	 * 
	 * @throws Exception ...例外エラー
	 */
	private void newPage() throws Exception{

		// jcPageTable is null before the first page, so the first call skips the flush; each later
		// call prints the full detail table, breaks the page and restarts row numbering.
		if(jcPageTable != null){
			
			flow.print(jcPageTable);
			flow.newPage();
			row = 0;
		}

		// ページヘッダーを出力します。
		makePageTitle(flow);

		// 明細ヘッダーを出力します。
		makeDetailTable();
		
		
	}

	/**
	 * 会社名を設定します
	 * @param cmpName 会社名
	 */
	public void setCmpName(String cmpName) {
		this.cmpName = cmpName;
	}
	
	/**
	 * 処理日付を設定します
	 * @param processDate 処理日付
	 */
	public void setProcessDate(String processDate) {
		this.processDate = processDate;
	}
	
	/**
	 * 時間を設定します
	 * @param time 時間
	 */
	public void setTime(String time) {
		this.time = time;
	}
	
	/**
	 * タイトルを設定します
	 * @param kbn 区分
	 */
	public void setTitle(Integer kbn) {
		
		// Any kbn other than INT_TITlE_EX selects the read-error title, matching the else branch
		// in writeRow.
		if (kbn == INT_TITlE_EX ) {
			this.title = titleEx;
		} else {
			this.title = titleRd;
		}

	}
	
	
	


}
