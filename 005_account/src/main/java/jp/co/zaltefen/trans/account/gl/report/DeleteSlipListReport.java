/*
 * Lays out a list of deleted slips as a paged report: each page gets a title, a header table with
 * company, slip-date range, page count, processing date, time and base currency, then a detail
 * table. The detail table holds up to 82 rows per page, split into two side-by-side halves of 41
 * rows, each showing slip number and input date. The header setters must be called before
 * setDocument, because the header tables read those fields while each page is built. An empty list
 * gives zero pages, so nothing is printed.
 */
package jp.co.zaltefen.trans.account.gl.report;

import com.klg.jclass.page.EndOfFrameException;
import com.klg.jclass.page.JCDocument;
import com.klg.jclass.page.JCDrawStyle;
import com.klg.jclass.page.JCFlow;
import com.klg.jclass.page.JCFrame;
import com.klg.jclass.page.JCPageTable;
import com.klg.jclass.page.JCTextStyle;
import com.klg.jclass.page.JCUnit;

import java.awt.Color;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.report.ReportLayout;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.entity.DEL_DTL;

/**
 * 削除伝票一覧レポートクラス
 */
public class DeleteSlipListReport extends ReportLayout {

	/** 最大明細行数 */
	private static final int PAGE_MAX_ROWS = 82;

	/** 現在のTextStyle */
	private JCTextStyle currentStyle = createCurrentStyle();

	/** 中央スタイル */
	protected JCTextStyle centerStyle = createCenterStyle(8);

	/** 左詰めスタイル */
	protected JCTextStyle leftStyle = createLeftStyle(8);

	/** 右詰めスタイル */
	protected JCTextStyle rightStyle = createRightStyle(8);

	/** 列名のスタイル */
	private JCTextStyle columnStyle = createColumnStyle(8);

	/** 太罫線 */
	private JCDrawStyle boldLineStyle = createBoldLineStyle();

	/** 無罫線 */
	protected JCDrawStyle nonLineStyle = createNonLineStyle();

	/** jcDocumentのインスタンス */
	protected JCDocument jcDocument = null;

	/** ヘッダー部のテーブルのインスタンス */
	protected JCPageTable jcHeadTable = null;

	/** 明細部のテーブルのインスタンス */
	private JCPageTable jcDetailTable = null;

	/** タイトル */
	private String strTitle = getWord("C02025");

	/** 起票期間 */
	private String strSlipDate = getWord("C00599");

	/** 現在ページ */
	private String strCurrentPage = getWord("C01585");

	/** 処理日 */
	private String strProDay = getWord("C00902");

	/** 時間 */
	private String strTime = getWord("C00903");

	/** 基軸通貨 */
	private String strKeyCurrency = getWord("C00907");

	/** 削除伝票No */
	private String strDelDenNo = getWord("C01612");

	/** 削除日 */
	private String strDelDate = getWord("C01613");

	/** 会社略称名 */
	protected String kaiNameS = "";

	/** 終了年月(起票期間の最後) */
	protected String endYM = "";

	/** 開始年月(起票期間の最初) */
	protected String beginYM = "";

	/** 処理日 */
	protected String proDay = "";

	/** 時間 */
	protected String time = "";

	/** 基軸通過コード */
	protected String keyCurrency = "";

	/** ページの個数 */
	private int nPageCnt = 0;

	/**
	 * コンストラクタ
	 * 
	 */
	public DeleteSlipListReport(String lang, boolean isDirect) throws TException {
		super(lang, isDirect, 2);
		// Keeps the document inherited from ReportLayout so that every flow and table created
		// later is attached to it.
		jcDocument = document;
	}

	/**
	 * ドキュメントセット
	 * 
	 * @param lstData 削除伝票一覧データ
	 * @throws TException レイアウトのセットに失敗した場合
	 */
	public void setDocument(List<DEL_DTL> lstData) throws TException {
		JCFlow jcFlow = new JCFlow(jcDocument);
		// This style is the flow's current style, so it applies to text printed straight through
		// the flow, such as the title in printHead.
		currentStyle.setUnderlining(2);
		jcFlow.setCurrentTextStyle(currentStyle);

		int nDataCnt = lstData.size();

		// The page count is a ceiling division. For example, 165 rows gives 165 / 82 = 2 with a
		// remainder of 1, so 3 pages.
		nPageCnt = nDataCnt / PAGE_MAX_ROWS; // ページの個数を設定

		if (nDataCnt % PAGE_MAX_ROWS != 0) {
			nPageCnt = (nDataCnt / PAGE_MAX_ROWS) + 1;
		}

		// Each page rebuilds both the header table and the detail table. printDetailHead must come
		// before printDetailRows, because it creates the jcDetailTable that the rows are written
		// into.
		for (int i = 0; i < nPageCnt; i++) {
			printHead(jcFlow);
			printDetailHead();
			printDetailRows(jcFlow, i, lstData);

			// A new page is started only between pages, so no blank page follows the last one.
			if (i < nPageCnt - 1) {
				jcFlow.newPage();
			}
		}
	}

	/**
	 * 明細部のボディーの表示
	 * 
	 * @param jcFlow
	 * @param nCurrentPage
	 * @param lstData
	 */
	private void printDetailRows(JCFlow jcFlow, int nCurrentPage, List<DEL_DTL> lstData) {

		// This is the list index of the first row on this page. For example, page index 2 starts
		// at 164.
		int nPageFirstData = nCurrentPage * PAGE_MAX_ROWS;

		int nMaxRow = PAGE_MAX_ROWS;

		// The last page is cut short. With 165 rows on page index 2, 165 < 164 + 82, so nMaxRow =
		// 165 - 164 = 1.
		if (lstData.size() < nPageFirstData + PAGE_MAX_ROWS) {
			nMaxRow = lstData.size() - nPageFirstData;
		}

		int nCurrentRow = 0;

		for (int i = 0; i < nMaxRow; i++) {
			DEL_DTL rowData = lstData.get(nPageFirstData + i);
			// Items 0 to 40 fill rows 0 to 40 of columns 0 and 1. Items 41 to 81 wrap to rows 0 to
			// 40 of columns 2 and 3. nCurrentRow stays 0, so the row is the in-page index, minus
			// 41 for the right half.
			if (i < PAGE_MAX_ROWS / 2) {
				writeRow(nCurrentRow + i, rowData, 0);
			} else {
				writeRow(nCurrentRow + (i - PAGE_MAX_ROWS / 2), rowData, 2);
			}
		}

		jcFlow.print(jcDetailTable);
	}

	/**
	 * 明細部のヘッダーの表示
	 * 
	 * @throws TException レポートのセットに失敗した場合
	 */
	private void printDetailHead() throws TException {
		// The table must be created first, because setDetailHead builds its header row on that new
		// instance.
		initDetailTable();
		setDetailHead();
	}

	/**
	 * 
	 * 明細部のヘッダーをセット
	 * 
	 * @throws TException レポートのセットに失敗した場合
	 */
	private void setDetailHead() throws TException {
		try {
			// The labels repeat in columns 2 and 3 because the right half of the table shows the
			// same two fields as the left half.
			JCPageTable header = jcDetailTable.createHeaders();

			JCFrame frame = header.getCellFrame(0, 0);
			frame.print(columnStyle, strDelDenNo);

			frame = header.getCellFrame(0, 1);
			frame.print(columnStyle, strDelDate);

			frame = header.getCellFrame(0, 2);
			frame.print(columnStyle, strDelDenNo);

			frame = header.getCellFrame(0, 3);
			frame.print(columnStyle, strDelDate);

			header.setBackgroundColor(Color.LIGHT_GRAY);
		} catch (EndOfFrameException e) {
			// A frame overflow from the layout library is reported to callers as a TException with
			// message code W00112.
			throw new TException("W00112", new Object[] { e });
		}
	}

	/**
	 * 1ページに表示するヘッダーの部分
	 * 
	 * @param jcFlow
	 */
	protected void printHead(JCFlow jcFlow) {
		// The title goes into the flow before the header table, so it appears above the table on
		// each page.
		jcFlow.print(strTitle);
		initHeadTable();
		setHeadData();
		jcFlow.print(jcHeadTable);
	}

	/**
	 * ヘッダー部のテーブルの初期化
	 */
	protected void initHeadTable() {
		// Builds 9 columns, each 1.556 cm wide, with zero cell margins, so that text sits flush in
		// the cells.
		jcHeadTable = new JCPageTable(jcDocument, 9, new JCUnit.Measure(JCUnit.CM, 1.556));
		jcHeadTable.setDefaultBottomMargin(new JCUnit.Measure(JCUnit.CM, 0.0));
		jcHeadTable.setDefaultLeftMargin(new JCUnit.Measure(JCUnit.CM, 0.0));
		jcHeadTable.setDefaultRightMargin(new JCUnit.Measure(JCUnit.CM, 0.0));
		jcHeadTable.setDefaultTopMargin(new JCUnit.Measure(JCUnit.CM, 0.0));
		jcHeadTable.getRow(5).setDefaultBottomMargin(new JCUnit.Measure(JCUnit.CM, 0.0)); // 基軸通貨
		// の Bottom Margin

		/** テーブルCellのマージ処理 */

		jcHeadTable.spanCells(0, 0, 1, 3); // 会社略称名(Row=1,Col=3)

		// Joins columns 2 to 6 of row 1, giving the slip-date range room to span the middle of the
		// header.
		jcHeadTable.spanCells(1, 2, 1, 5); // 仕訳起票期間

		jcHeadTable.spanCells(5, 6, 1, 2); // BaseCurrency

		// Joins columns 6 and 7 of row 3 for the processing-date label, while the value goes in
		// column 8.
		jcHeadTable.spanCells(3, 6, 1, 2); // 処理日

		/** 無罫線の設定 */
		jcHeadTable.setAllBorders(nonLineStyle);
	}

	/**
	 * 削除伝票一覧の内容をセット
	 */
	protected void setHeadData() {
		jcHeadTable.printToCell(0, 0, leftStyle, kaiNameS);// kaiNameSを表示
		jcHeadTable.printToCell(1, 3, centerStyle, "（" + strSlipDate + " ： " + beginYM + " ～ " + endYM + "）");
		jcHeadTable.printToCell(2, 7, rightStyle, strCurrentPage + " ： ");// 現在のページ
		// The count is read when the header is built, which happens after the previous newPage.
		// Each page therefore shows the number of pages the document has at that point.
		jcHeadTable.printToCell(2, 8, rightStyle, String.valueOf(jcDocument.getPageCount()));// ページカウンタ

		jcHeadTable.printToCell(3, 6, rightStyle, strProDay + " ： ");// 処理日
		jcHeadTable.printToCell(3, 8, rightStyle, proDay);// 実際の処理日

		jcHeadTable.printToCell(4, 7, rightStyle, strTime + " ： ");// 時間
		jcHeadTable.printToCell(4, 8, rightStyle, time);// 実際の時間

		jcHeadTable.printToCell(5, 7, rightStyle, strKeyCurrency + " ： ");// 基軸通過
		jcHeadTable.printToCell(5, 8, rightStyle, keyCurrency);// 実際の基軸通過
	}

	/**
	 * 明細部のテーブルの初期化
	 */
	private void initDetailTable() {
		// The default width of 4.0 cm is overridden below, so the four columns total 4.5 + 2.5 +
		// 4.5 + 2.5 = 14 cm.
		jcDetailTable = new JCPageTable(jcDocument, 4, new JCUnit.Measure(JCUnit.CM, 4.0));
		jcDetailTable.setColumnWidth(0, new JCUnit.Measure(JCUnit.CM, 4.500));
		jcDetailTable.setColumnWidth(1, new JCUnit.Measure(JCUnit.CM, 2.500));
		jcDetailTable.setColumnWidth(2, new JCUnit.Measure(JCUnit.CM, 4.500));
		jcDetailTable.setColumnWidth(3, new JCUnit.Measure(JCUnit.CM, 2.500));
		jcDetailTable.setEdgeBorders(boldLineStyle);
		jcDetailTable.setHeaderBorder(boldLineStyle);
	}

	/**
	 * 明細部のお1行のデータの表示
	 * 
	 * @param nRowNum
	 * @param rowData
	 * @param nStartCol
	 */
	private void writeRow(int nRowNum, DEL_DTL rowData, int nStartCol) {
		// A null slip number prints as the value Util.avoidNull returns. The input date goes
		// through the inherited formatYMD.
		jcDetailTable.printToCell(nRowNum, nStartCol, centerStyle, Util.avoidNull(rowData.getDEL_DEN_NO()));
		jcDetailTable.printToCell(nRowNum, nStartCol + 1, centerStyle, formatYMD(rowData.getINP_DATE()));
	}

	/**
	 * 起票期間の最初をセット
	 * 
	 * @param beginYM 起票期間の最初
	 */
	public void setBeginYM(String beginYM) {
		// Each setter below passes its value through Util.avoidNull, so the header can concatenate
		// the field without a null check.
		this.beginYM = Util.avoidNull(beginYM);
	}

	/**
	 * 起票期間の最後をセット
	 * 
	 * @param endYM 起票期間の最後
	 */
	public void setEndYM(String endYM) {
		this.endYM = Util.avoidNull(endYM);
	}

	/**
	 * 会社略称名をセット
	 * 
	 * @param kaiNameS 会社略称名
	 */
	public void setKaiNameS(String kaiNameS) {
		this.kaiNameS = Util.avoidNull(kaiNameS);
	}

	/**
	 * 基本通貨をセット
	 * 
	 * @param keyCurrency 基本通貨
	 */
	public void setKeyCurrency(String keyCurrency) {
		this.keyCurrency = Util.avoidNull(keyCurrency);
	}

	/**
	 * 処理日をセット
	 * 
	 * @param proDay 処理日
	 */
	public void setProDay(String proDay) {
		this.proDay = Util.avoidNull(proDay);
	}

	/**
	 * 時間をセット
	 * 
	 * @param time 時間
	 */
	public void setTime(String time) {
		this.time = Util.avoidNull(time);
	}
}
