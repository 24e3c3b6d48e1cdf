/*
 * Lays out a PDF list of monthly balance or accrual transitions for general-ledger accounts, using
 * the JClass page library. The caller sets the options first: type, start month, decimal digits,
 * display level and management labels. Then createDocument takes the report-wide header values
 * from the first row and splits the rows into runs with the same department and three management
 * codes. It draws each run twice, first with months 1 to 6 and then with months 7 to 12.
 * makeDetails breaks a page every 28 rows, calling makePageTitle, then makeDetailTable, then
 * writeRow for each row. The shared jcPageTable field holds the current detail table, which is
 * printed only when the next page starts or when createDocument ends.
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

import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import jp.co.zaltefen.trans.account.gl.entity.BalanceTransitList;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.report.ReportLayout;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 総勘定元帳系・残高推移一覧表（PDF出力用）
 */
public class BalanceTransitListReport extends ReportLayout {

	/** 1ページに表示する装飾なしの行数ＭＡＸ */
	private static final int MAX_ROW_COUNT = 28;

	/** 発生額推移出力 */
	public static final int TYPE_CHANGES_IN_ACCRUAL_AMOUNT = 0;
	/** 残高推移出力 */
	public static final int TYPE_CHANGES_IN_BALANCE = 1;

	/** JCDocument */
	private JCDocument jcDocument = null;

	/** PAGE_TABLE */
	private JCPageTable jcPageTable = null;

	/** DocumentTitle用スタイル */
	private JCTextStyle currentStyle = createCurrentStyle();

	/** センタリングスタイル */
	private JCTextStyle centerStyle = createCenterStyle(8);

	/** 左詰めスタイル */
	private JCTextStyle leftStyle = createLeftStyle(8);

	/** 右詰めスタイル */
	private JCTextStyle rightStyle = createRightStyle(8);

	/** 列名用スタイル */
	private JCTextStyle columnStyle = createColumnStyle(8);

	/** 線Style */
	private JCDrawStyle lineStyle = createNonLineStyle();

	/** 線Style(Bold) */
	private JCDrawStyle boldLineStyle = createBoldLineStyle();

	/** ﾌﾟﾛｸﾞﾗﾑID 総勘定元帳系・残高推移一覧表（Z表）*/
	private String strTitleZ = "";
	/** ﾌﾟﾛｸﾞﾗﾑID 総勘定元帳系・残高推移一覧表（H表）*/
	private String strTitleH = "";
	/** 対象年度 */
	private String strObjYear = "";

	/** 企業コード */
	private String strOrgCode = "";
	/** 部門 */
	private String strDept = "";
	/** 配下部門 */
	private String strSuboDept = "";
	/** 設定区分 */
	private String strSetKbn = "";
	/** 表示ﾚﾍﾞﾙ */
	private String strDispLevel = "";
	/** 更新区分 */
	private String strUpdateKbn = "";
	/** ﾍﾟｰｼﾞ */
	private String strPage = "";
	/** 管理１ */
	private String strKanri1 = "";
	/** 管理２ */
	private String strKanri2 = "";
	/** 管理３ */
	private String strKanri3 = "";
	/** 処理日 */
	private String strProDay = "";
	/** 時刻 */
	private String strTime = "";
	/** 基準通貨 */
	private String strKeyCurr = "";

	/** ４～９月計 */
	private String strTukiSum1 = "";
	/** １０～３月計 */
	private String strTukiSum2 = "";
	/** 年度計 */
	private String strTukiSum3 = "";

	/** 会社名1 */
	private String cmpName = "";

	/** 科目コード */
	private String kmtCode = "";

	/** 科目名 */
	private String kmtName = "";

	/** 年 */
	private String objYear = "";

	/** 月 */
	private Date fiscalManth = new Date();

	/** 企業コード */
	private String orgCode = "";

	/** 部門コード */
	private String depCode = "";

	/** 部門名 */
	private String depName = "";

	/** 配下部門 */
	private String suboDept = "";

	/** 設定区分 */
	private String setKbn = "";

	/** 表示ﾚﾍﾞﾙ */
	private String dispLevel = "";

	/** 更新区分 */
	private String updateKbn = "";

	/** 管理コード1 */
	private String knrCode1 = "";

	/** 管理名1 */
	private String knrName1 = "";

	/** 管理コード2 */
	private String knrCode2 = "";

	/** 管理名2 */
	private String knrName2 = "";

	/** 管理コード3 */
	private String knrCode3 = "";

	/** 管理名3 */
	private String knrName3 = "";

	/** 処理日 */
	private String processDate = "";

	/** 時間 */
	private String time = "";

	/** 基準通貨 */
	private String keyCurr = "";

	/** 科目名 */
	private String detailKmtName = "";

	/** 補助科目名 */
	private String detailHkmName = "";

	/** 内訳科目名 */
	private String detailUkmName = "";

	/** 表示ﾚﾍﾞﾙ */
	private int intDisplvl = 0;

	/** フラグ1 */
	private static final int FLG_ONE = 1;
	/** フラグ2 */
	private static final int FLG_TWO = 2;

	/** 出力時の区分（0:発生額推移、1:残高推移） デフォルト:「GL殘高推移一覧表」 */
	private int type = TYPE_CHANGES_IN_BALANCE;

	/** 基軸通貨の小数点以下桁数 */
	private int baseDigit = 0;

	/**
	 * コンストラクター
	 * 
	 * @param lang ユーザー言語
	 * @param isDirect プリンタへ直接出力ならtrue
	 * @throws TException
	 */
	public BalanceTransitListReport(String lang, boolean isDirect) throws TException {
		// jcDocument is the base class's document; every JCFlow and JCPageTable below is created
		// on it.
		super(lang, isDirect, FLG_ONE);
		this.jcDocument = super.document;

		// Labels are looked up by word code with getWord; both titles are loaded here and
		// makePageTitle picks one by type.
		this.strTitleZ = getWord("C01987"); // ﾌﾟﾛｸﾞﾗﾑID 総勘定元帳系・残高推移一覧表（Z表）
		this.strTitleH = getWord("C02418"); // ﾌﾟﾛｸﾞﾗﾑID 総勘定元帳系・残高推移一覧表（H表）
		// The fiscal-year label and the update-kind label are each joined from two words.
		this.strObjYear = getWord("C00347") + getWord("C01940"); // 対象年度
		this.strOrgCode = getWord("C00335"); // 企業コード
		this.strDept = getWord("C00467"); // 部門
		this.strSuboDept = getWord("C00904"); // 配下部門
		this.strSetKbn = getWord("C00610"); // 設定区分
		this.strDispLevel = getWord("C00906"); // 表示ﾚﾍﾞﾙ
		this.strUpdateKbn = getWord("C00169") + getWord("C00127"); // 更新区分
		this.strPage = getWord("C01585"); // ﾍﾟｰｼﾞ
		// All three management labels start from the same word; setKanri1Name to setKanri3Name can
		// replace them with non-empty names before createDocument.
		this.strKanri1 = getWord("C01748"); // 管理１
		this.strKanri2 = getWord("C01748"); // 管理２
		this.strKanri3 = getWord("C01748"); // 管理３
		this.strProDay = getWord("C00902"); // 処理日
		this.strTime = getWord("C00903"); // 時刻
		this.strKeyCurr = getWord("C00907"); // 基準通貨
		// Sum column headings; makeDetailTable prints them only for the accrual type.
		this.strTukiSum1 = getWord("C01968"); // ４～９月計
		this.strTukiSum2 = getWord("C01969"); // １０～３月計
		this.strTukiSum3 = getWord("C01970"); // 年度計
	}

	/**
	 * 出力時の区分をセットする。（発生額推移出力・残高推移出力）
	 * 
	 * @param type 発生額推移出力、残高推移出力どちらを選択するにより、タイトル変更
	 */
	public void setType(int type) {
		// Read by makePageTitle, makeDetailTable and writeRow, so set it before createDocument;
		// any value other than TYPE_CHANGES_IN_ACCRUAL_AMOUNT produces the balance layout.
		this.type = type;
	}

	/**
	 * 帳票表示設定（会計期間使用の場合のみにセット）
	 * 
	 * @param fiscalManth
	 */
	public void setFiscalManth(Date fiscalManth) {
		// Start month for the twelve month headings; if this is never called, the field keeps the
		// time at which the object was created.
		this.fiscalManth = fiscalManth;
	}

	/**
	 * 伝票データをセットした後 呼び出してください。
	 * 
	 * @param dataList 伝票データ
	 * @throws TException
	 */
	public void createDocument(List dataList) throws TException {

		// One flow for the whole run; titles and tables are printed into it in order, and
		// makeDetails breaks pages on it with newPage.
		JCFlow jcFlow = new JCFlow(jcDocument);

		// Underlined style for the title text that makePageTitle prints into the flow.
		this.currentStyle.setUnderlining(2);
		jcFlow.setCurrentTextStyle(this.currentStyle);

		// Report-wide header values come only from the first row; with an empty list they stay as
		// empty strings.
		if (dataList.size() != 0) {
			BalanceTransitList lstRow = (BalanceTransitList) dataList.get(0);
			this.cmpName = Util.avoidNull(lstRow.getKAI_NAME_S());
			this.kmtCode = Util.avoidNull(lstRow.getKMT_CODE());
			this.kmtName = Util.avoidNull(lstRow.getKMT_NAME_S());
			this.objYear = Util.avoidNull(lstRow.getOBJ_YEAR());
			// The company-code header shows the DPK_SSK value of the first row.
			this.orgCode = Util.avoidNull(lstRow.getDPK_SSK());
			// depName is set again from each page's first row in makeDetails, so this value is
			// replaced once a page is drawn.
			this.depName = Util.avoidNull(lstRow.getDEP_NAME());
			this.suboDept = Util.avoidNull(lstRow.getUDR_DEP());
			this.setKbn = Util.avoidNull(lstRow.getKSN_KBN());
			this.dispLevel = Util.avoidNull(lstRow.getDISP_LVL());
			this.updateKbn = Util.avoidNull(lstRow.getUPD_KBN());
			this.keyCurr = Util.avoidNull(lstRow.getCUR_CODE());
			this.detailKmtName = Util.avoidNull(lstRow.getDET_KMT_NAME());
			this.detailUkmName = Util.avoidNull(lstRow.getDET_UKM_NAME());
			this.detailHkmName = Util.avoidNull(lstRow.getDET_HKM_NAME());
			this.time = Util.avoidNull(lstRow.getTIME());
			this.processDate = Util.avoidNull(lstRow.getPROCESSDATE());
		}

		// 前データ保持
		String pDepCode = null;
		// The previous codes start as null, so equals is false for the first row and that row
		// always opens a group.
		String pKnrCode1 = null;
		String pKnrCode2 = null;
		String pKnrCode3 = null;

		// pageList collects runs of consecutive rows that share the department and three
		// management codes; detailList is the run being filled.
		List pageList = new LinkedList();
		List detailList = new LinkedList();

		Iterator ite = dataList.iterator();
		while (ite.hasNext()) {
			BalanceTransitList lstRow = (BalanceTransitList) ite.next();

			// 部門コード
			String nDepCode = Util.avoidNull(lstRow.getDEP_CODE());
			// 管理1コード
			String nKnrCode1 = Util.avoidNull(lstRow.getKNR_CODE_1());
			// 管理2コード
			String nKnrCode2 = Util.avoidNull(lstRow.getKNR_CODE_2());
			// 管理3コード
			String nKnrCode3 = Util.avoidNull(lstRow.getKNR_CODE_3());

			// A new run starts whenever any of the four codes differs from the row before. Rows
			// are not sorted here, so codes A, A, B, A give three runs: [A, A], [B] and [A].
			boolean isEnter = (!nDepCode.equals(pDepCode)) || (!nKnrCode1.equals(pKnrCode1))
				|| (!nKnrCode2.equals(pKnrCode2)) || (!nKnrCode3.equals(pKnrCode3));

			if (isEnter) {
				pDepCode = nDepCode;
				pKnrCode1 = nKnrCode1;
				pKnrCode2 = nKnrCode2;
				pKnrCode3 = nKnrCode3;

				// The finished run is stored before a new one starts; on the first row this stores
				// the initial empty list, which makeDetails later passes over because it has no
				// rows.
				pageList.add(detailList);
				detailList = new LinkedList();
			}

			detailList.add(lstRow);
		}

		// The loop never closes the last run, so it is added here.
		pageList.add(detailList);

		// Each run is drawn twice: first with FLG_ONE for months 1 to 6, then with FLG_TWO for
		// months 7 to 12, and every pass after the very first begins on a new page.
		Iterator pageIte = pageList.iterator();
		while (pageIte.hasNext()) {
			List list = (List) pageIte.next();
			makeDetails(jcFlow, list, FLG_ONE);
			makeDetails(jcFlow, list, FLG_TWO);
		}

		// Prints the last detail table, which makeDetails fills but leaves unprinted; with an
		// empty dataList no table is built, so this line receives jcPageTable as it was before the
		// call.
		jcFlow.print(jcPageTable);
	}

	/**
	 * 詳細部を作成します。
	 * 
	 * @param jcFlow JCFlow
	 * @param dataList 仕訳明細一覧
	 * @param flag
	 * @throws TException
	 */
	private void makeDetails(JCFlow jcFlow, List dataList, int flag) throws TException {

		// row is the index inside the current detail table and runs from 0 to 27.
		int row = 0;
		boolean isFirst = true;

		Iterator ite = dataList.iterator();
		while (ite.hasNext()) {
			BalanceTransitList lstRow = (BalanceTransitList) ite.next();

			// Starts a page on a run's first row and after every 28 written rows. Example: a run
			// of 60 rows starts pages at rows 1, 29 and 57, holding 28, 28 and 4 rows; with two
			// halves that is six pages.
			if (isFirst || row == MAX_ROW_COUNT) {
				isFirst = false;

				// 固定値/条件をｾｯﾄ
				this.depCode = Util.avoidNull(lstRow.getDEP_CODE());
				// Page header values are taken from the first row of each page; inside one run the
				// department and management codes are the same on every row.
				this.depName = Util.avoidNull(lstRow.getDEP_NAME());
				this.knrCode1 = Util.avoidNull(lstRow.getKNR_CODE_1());
				this.knrName1 = Util.avoidNull(lstRow.getKNR_NAME_1());
				this.knrCode2 = Util.avoidNull(lstRow.getKNR_CODE_2());
				this.knrName2 = Util.avoidNull(lstRow.getKNR_NAME_2());
				this.knrCode3 = Util.avoidNull(lstRow.getKNR_CODE_3());
				this.knrName3 = Util.avoidNull(lstRow.getKNR_NAME_3());

				// パーツを改ページした後、再描画させる
				if (this.jcPageTable != null) {
					// At this point jcPageTable still holds the previous page's detail table,
					// which must be printed before makePageTitle replaces the field or its rows
					// are lost. On a fresh instance it is null before the first page, which
					// therefore gets no newPage.
					jcFlow.print(this.jcPageTable);
					jcFlow.newPage();
				}

				// タイトル作成
				makePageTitle(jcFlow);

				// 明細作成
				makeDetailTable(flag);
				// Reset after the new tables exist so writeRow fills from the top row.
				row = 0;
			}

			// Writes into the detail table from makeDetailTable; nothing reaches the flow until
			// the next page break or the end of createDocument.
			this.writeRow(row, lstRow, flag);
			row++;
		}
	}

	/**
	 * ページ毎のタイトルの作成
	 * 
	 * @param jcFlow JCFlow
	 */
	private void makePageTitle(JCFlow jcFlow) {

		// タイトル
		this.currentStyle.setUnderlining(2);
		// The title goes into the flow as text above the header table; the accrual type uses
		// strTitleH and every other type uses strTitleZ.
		jcFlow.setCurrentTextStyle(this.currentStyle);
		if (this.type == TYPE_CHANGES_IN_ACCRUAL_AMOUNT) {
			jcFlow.print(strTitleH);
		} else {
			jcFlow.print(strTitleZ);
		}

		// Header block of 16 columns, created with a 1.594 cm default width; every width is then
		// set explicitly, totalling 25.6 cm, close to the detail table's width of about 25.5 cm.
		this.jcPageTable = new JCPageTable(jcDocument, 16, new JCUnit.Measure(JCUnit.CM, 1.594));

		this.jcPageTable.setColumnWidth(0, new JCUnit.Measure(JCUnit.CM, 1.80));
		this.jcPageTable.setColumnWidth(1, new JCUnit.Measure(JCUnit.CM, 1.788));
		this.jcPageTable.setColumnWidth(2, new JCUnit.Measure(JCUnit.CM, 1.388));
		this.jcPageTable.setColumnWidth(3, new JCUnit.Measure(JCUnit.CM, 1.80));
		this.jcPageTable.setColumnWidth(4, new JCUnit.Measure(JCUnit.CM, 1.594));
		this.jcPageTable.setColumnWidth(5, new JCUnit.Measure(JCUnit.CM, 1.294));
		this.jcPageTable.setColumnWidth(6, new JCUnit.Measure(JCUnit.CM, 1.594));
		this.jcPageTable.setColumnWidth(7, new JCUnit.Measure(JCUnit.CM, 1.594));
		this.jcPageTable.setColumnWidth(8, new JCUnit.Measure(JCUnit.CM, 1.594));
		this.jcPageTable.setColumnWidth(9, new JCUnit.Measure(JCUnit.CM, 1.594));
		this.jcPageTable.setColumnWidth(10, new JCUnit.Measure(JCUnit.CM, 1.594));
		this.jcPageTable.setColumnWidth(11, new JCUnit.Measure(JCUnit.CM, 1.594));
		this.jcPageTable.setColumnWidth(12, new JCUnit.Measure(JCUnit.CM, 1.494));
		this.jcPageTable.setColumnWidth(13, new JCUnit.Measure(JCUnit.CM, 1.594));
		this.jcPageTable.setColumnWidth(14, new JCUnit.Measure(JCUnit.CM, 1.594));
		this.jcPageTable.setColumnWidth(15, new JCUnit.Measure(JCUnit.CM, 1.69));

		// spanCells takes row, column, row span and column span. Row 0 gives the company name
		// columns 0 to 7; rows 1 and 2 centre the account and the fiscal year across columns 6 to
		// 9.
		this.jcPageTable.spanCells(0, 0, 1, 8);
		this.jcPageTable.spanCells(1, 6, 1, 4);
		this.jcPageTable.spanCells(2, 6, 1, 4);

		// One-by-one spans leave the cell as it is; row 3 gives the department code and name
		// columns 3 to 7.
		this.jcPageTable.spanCells(3, 0, 1, 1);
		this.jcPageTable.spanCells(3, 1, 1, 1);
		this.jcPageTable.spanCells(3, 2, 1, 1);
		this.jcPageTable.spanCells(3, 3, 1, 5);

		this.jcPageTable.spanCells(4, 0, 1, 1);
		this.jcPageTable.spanCells(4, 1, 1, 1);
		this.jcPageTable.spanCells(4, 2, 1, 1);
		// Row 4 runs the setting, display-level and update values across columns 3 to 9, with the
		// page label at column 14 and the number at 15.
		this.jcPageTable.spanCells(4, 3, 1, 7);
		this.jcPageTable.spanCells(4, 14, 1, 1);
		this.jcPageTable.spanCells(4, 15, 1, 1);

		this.jcPageTable.spanCells(5, 0, 1, 1);
		// Rows 5 to 7 give each management code and name columns 1 to 8; the right side holds
		// process date, time and base currency, with the labels of rows 5 and 7 spanning columns
		// 13 and 14.
		this.jcPageTable.spanCells(5, 1, 1, 8);
		this.jcPageTable.spanCells(5, 13, 1, 2);
		this.jcPageTable.spanCells(5, 15, 1, 1);

		this.jcPageTable.spanCells(6, 0, 1, 1);
		this.jcPageTable.spanCells(6, 1, 1, 8);
		this.jcPageTable.spanCells(6, 14, 1, 1);
		this.jcPageTable.spanCells(6, 15, 1, 1);

		this.jcPageTable.spanCells(7, 0, 1, 1);
		this.jcPageTable.spanCells(7, 1, 1, 8);
		this.jcPageTable.spanCells(7, 13, 1, 2);
		this.jcPageTable.spanCells(7, 15, 1, 1);

		// Zero margins on the column 0 and 1 cells and on the column 15 cells keep their text
		// flush with the table's left and right edges.
		this.jcPageTable.getCell(0, 0).setLeftMargin(new JCUnit.Measure(JCUnit.POINTS, 0));
		this.jcPageTable.getCell(3, 0).setLeftMargin(new JCUnit.Measure(JCUnit.POINTS, 0));
		this.jcPageTable.getCell(3, 1).setLeftMargin(new JCUnit.Measure(JCUnit.POINTS, 0));
		this.jcPageTable.getCell(4, 0).setLeftMargin(new JCUnit.Measure(JCUnit.POINTS, 0));
		this.jcPageTable.getCell(4, 1).setLeftMargin(new JCUnit.Measure(JCUnit.POINTS, 0));
		this.jcPageTable.getCell(5, 0).setLeftMargin(new JCUnit.Measure(JCUnit.POINTS, 0));
		this.jcPageTable.getCell(5, 1).setLeftMargin(new JCUnit.Measure(JCUnit.POINTS, 0));
		this.jcPageTable.getCell(6, 0).setLeftMargin(new JCUnit.Measure(JCUnit.POINTS, 0));
		this.jcPageTable.getCell(6, 1).setLeftMargin(new JCUnit.Measure(JCUnit.POINTS, 0));
		this.jcPageTable.getCell(7, 0).setLeftMargin(new JCUnit.Measure(JCUnit.POINTS, 0));
		this.jcPageTable.getCell(7, 1).setLeftMargin(new JCUnit.Measure(JCUnit.POINTS, 0));
		this.jcPageTable.getCell(4, 15).setRightMargin(new JCUnit.Measure(JCUnit.POINTS, 0));
		this.jcPageTable.getCell(5, 15).setRightMargin(new JCUnit.Measure(JCUnit.POINTS, 0));
		this.jcPageTable.getCell(6, 15).setRightMargin(new JCUnit.Measure(JCUnit.POINTS, 0));
		this.jcPageTable.getCell(7, 15).setRightMargin(new JCUnit.Measure(JCUnit.POINTS, 0));

		// Each printToCell targets the first cell of a span set above, so its text uses the whole
		// spanned width.
		this.jcPageTable.printToCell(0, 0, leftStyle, this.cmpName);
		this.jcPageTable.printToCell(1, 6, centerStyle, this.kmtCode + " : " + this.kmtName);
		this.jcPageTable.printToCell(2, 6, centerStyle, "（ " + this.strObjYear + " : " + this.objYear + " ）");

		// Labels pass through StringUtil.leftBX with a width of 10, 8 or 12 for their column, and
		// each value follows a colon.
		this.jcPageTable.printToCell(3, 0, leftStyle, StringUtil.leftBX(this.strOrgCode, 10));
		this.jcPageTable.printToCell(3, 1, leftStyle, ": " + this.orgCode);
		this.jcPageTable.printToCell(3, 2, leftStyle, StringUtil.leftBX(this.strDept, 8));
		this.jcPageTable.printToCell(3, 3, leftStyle, " : " + this.depCode + " " + this.depName);

		this.jcPageTable.printToCell(4, 0, leftStyle, StringUtil.leftBX(this.strSuboDept, 10));
		this.jcPageTable.printToCell(4, 1, leftStyle, ": " + this.suboDept);
		this.jcPageTable.printToCell(4, 2, leftStyle, StringUtil.leftBX(this.strSetKbn, 8));
		// Three settings share one cell, separated by runs of spaces.
		this.jcPageTable.printToCell(4, 3, leftStyle, " : " + this.setKbn + "      " + this.strDispLevel + " : "
			+ this.dispLevel + "      " + this.strUpdateKbn + " : " + this.updateKbn);
		this.jcPageTable.printToCell(4, 14, rightStyle, this.strPage + " : ");
		// The page number is the document's page count at the time this title is built, which
		// comes after the newPage call in makeDetails.
		this.jcPageTable.printToCell(4, 15, rightStyle, Util.avoidNull(jcDocument.getPageCount()));

		this.jcPageTable.printToCell(5, 0, leftStyle, StringUtil.leftBX(this.strKanri1, 12));
		this.jcPageTable.printToCell(5, 1, leftStyle, ": " + this.knrCode1 + "  " + this.knrName1);
		this.jcPageTable.printToCell(5, 13, rightStyle, this.strProDay + " : ");
		this.jcPageTable.printToCell(5, 15, rightStyle, this.processDate);

		this.jcPageTable.printToCell(6, 0, leftStyle, StringUtil.leftBX(this.strKanri2, 12));
		this.jcPageTable.printToCell(6, 1, leftStyle, ": " + this.knrCode2 + "  " + this.knrName2);
		this.jcPageTable.printToCell(6, 14, rightStyle, this.strTime + " : ");
		this.jcPageTable.printToCell(6, 15, rightStyle, this.time);

		this.jcPageTable.printToCell(7, 0, leftStyle, StringUtil.leftBX(this.strKanri3, 12));
		this.jcPageTable.printToCell(7, 1, leftStyle, ": " + this.knrCode3 + "  " + this.knrName3);
		this.jcPageTable.printToCell(7, 13, rightStyle, this.strKeyCurr + " : ");
		this.jcPageTable.printToCell(7, 15, rightStyle, this.keyCurr);

		// bolder設定
		this.jcPageTable.setAllBorders(this.lineStyle);
		// The header table is printed at once; makeDetailTable then reuses the field for the
		// page's detail table.
		jcFlow.print(this.jcPageTable);
	}

	/**
	 * 明細部のタイトルの作成
	 * 
	 * @param argFlg 1:4 ～ 9月、2:10～ 3月
	 * @throws TException
	 */
	private void makeDetailTable(int argFlg) throws TException {

		JCFrame frame = null;
		JCPageTable header = null;
		int max = 0;

		try {
			// 表示ﾚﾍﾞﾙが0の場合、表は8+1項目
			max = 9;

			if (this.intDisplvl == 1) {
				max = 10; // 表示ﾚﾍﾞﾙが1の場合、表は9+1項目

			} else if (this.intDisplvl == 2) {
				max = 11; // 表示ﾚﾍﾞﾙが2の場合、表は10+1項目
			}

			// Each call makes a fresh detail table for one page. The name columns total about 7.1
			// cm at every level (7.1, 2 × 3.55 or 3 × 2.36), and each value column is 2.30 cm.
			this.jcPageTable = new JCPageTable(jcDocument, max, new JCUnit.Measure(JCUnit.CM, 2.2));

			int col = 0;
			if (this.intDisplvl == 0) {
				// 0:科目レベル
				this.jcPageTable.setColumnWidth(col++, new JCUnit.Measure(JCUnit.CM, 7.1));
			} else if (this.intDisplvl == 1) {
				// 1:補助科目レベル
				this.jcPageTable.setColumnWidth(col++, new JCUnit.Measure(JCUnit.CM, 3.55));
				this.jcPageTable.setColumnWidth(col++, new JCUnit.Measure(JCUnit.CM, 3.55));
			} else if (this.intDisplvl == 2) {
				// 2:内訳科目レベル
				this.jcPageTable.setColumnWidth(col++, new JCUnit.Measure(JCUnit.CM, 2.36));
				this.jcPageTable.setColumnWidth(col++, new JCUnit.Measure(JCUnit.CM, 2.36));
				this.jcPageTable.setColumnWidth(col++, new JCUnit.Measure(JCUnit.CM, 2.36));
			}
			// The eight value columns, in the order writeRow fills them.
			this.jcPageTable.setColumnWidth(col++, new JCUnit.Measure(JCUnit.CM, 2.30));
			this.jcPageTable.setColumnWidth(col++, new JCUnit.Measure(JCUnit.CM, 2.30));
			this.jcPageTable.setColumnWidth(col++, new JCUnit.Measure(JCUnit.CM, 2.30));
			this.jcPageTable.setColumnWidth(col++, new JCUnit.Measure(JCUnit.CM, 2.30));
			this.jcPageTable.setColumnWidth(col++, new JCUnit.Measure(JCUnit.CM, 2.30));
			this.jcPageTable.setColumnWidth(col++, new JCUnit.Measure(JCUnit.CM, 2.30));
			this.jcPageTable.setColumnWidth(col++, new JCUnit.Measure(JCUnit.CM, 2.30));
			this.jcPageTable.setColumnWidth(col++, new JCUnit.Measure(JCUnit.CM, 2.30));

			// col restarts at 0 so the header cells are walked in the same order in which writeRow
			// fills a row.
			col = 0;
			// Bold outer edges and a bold line under the header row; the page header block uses
			// lineStyle instead.
			this.jcPageTable.setEdgeBorders(this.boldLineStyle);
			this.jcPageTable.setHeaderBorder(this.boldLineStyle);
			header = this.jcPageTable.createHeaders();

			frame = header.getCellFrame(0, col++);
			// The name-column titles are the DET_* names read from the first data row in
			// createDocument.
			frame.print(columnStyle, detailKmtName); // 科目名
			if (this.intDisplvl == 1 || this.intDisplvl == 2) {
				// 1:補助科目レベル、2:内訳科目レベル
				frame = header.getCellFrame(0, col++);
				frame.print(columnStyle, detailHkmName); // 補助科目名
			}
			if (this.intDisplvl == 2) {
				// 2:内訳科目レベル
				frame = header.getCellFrame(0, col++);
				frame.print(columnStyle, detailUkmName); // 内訳科目名
			}

			// Month headings are worked out on a copy of fiscalManth, so the field stays the start
			// month for later pages and for the second half.
			Date ym = (Date) fiscalManth.clone();
			// First half: six headings from the start month. If fiscalManth falls in April, they
			// read April to September, and the accrual type adds the April–September sum.
			if (argFlg == FLG_ONE) {
				for (int i = 0; i < 6; i++) {
					frame = header.getCellFrame(0, col++);
					frame.print(columnStyle, formatYM(ym));
					ym = DateUtil.addMonth(ym, 1);
				}
				// The balance type prints no sum heading; writeRow puts a blank cell in that
				// column.
				if (this.type == TYPE_CHANGES_IN_ACCRUAL_AMOUNT) {
					frame = header.getCellFrame(0, col++);
					frame.print(columnStyle, strTukiSum1); // ４～９月計
				}

			} else if (argFlg == FLG_TWO) {

				// Second half: skip six months first, so an April start gives October to March,
				// followed by two sums for the accrual type.
				ym = DateUtil.addMonth(ym, 6);
				for (int i = 0; i < 6; i++) {
					frame = header.getCellFrame(0, col++);
					frame.print(columnStyle, formatYM(ym));
					ym = DateUtil.addMonth(ym, 1);
				}

				if (this.type == TYPE_CHANGES_IN_ACCRUAL_AMOUNT) {
					frame = header.getCellFrame(0, col++);
					frame.print(columnStyle, strTukiSum2); // １０～３月計
					frame = header.getCellFrame(0, col++);
					frame.print(columnStyle, strTukiSum3); // 年度計
				}
			}

		} catch (EndOfFrameException e) {
			// A heading that doesn't fit its frame raises EndOfFrameException, which is wrapped in
			// a TException with code W00112 and the cause.
			throw new TException("W00112", new Object[] { e });
		}
	}

	/**
	 * 明細行の作成
	 * 
	 * @param nRowNum ページに対する行
	 * @param lst のBalanceTransitList
	 * @param argFlg 1:4～9月, 2:10～3月
	 */
	private void writeRow(int nRowNum, BalanceTransitList lst, int argFlg) {

		// Fills one row; the cell order must match the headings that makeDetailTable wrote for the
		// same flag and display level.
		String strData = null;
		int col = 0;

		// The FLG_ONE and FLG_TWO branches differ only in which six monthly amounts and which sums
		// they write.
		if (argFlg == FLG_ONE) {
			if (this.intDisplvl == 0) {
				// 0:科目レベル
				strData = Util.avoidNullNT(lst.getKMK_NAME());
				// The leftBX widths 46, 24 and 14 go with the name column widths of 7.1, 3.55 and
				// 2.36 cm.
				this.jcPageTable.printToCell(nRowNum, col++, leftStyle, StringUtil.leftBX(strData, 46));

			} else if (this.intDisplvl == 1) {
				// 1:補助科目レベル
				strData = Util.avoidNullNT(lst.getKMK_NAME());
				this.jcPageTable.printToCell(nRowNum, col++, leftStyle, StringUtil.leftBX(strData, 24));

				strData = Util.avoidNullNT(lst.getHKM_NAME());
				this.jcPageTable.printToCell(nRowNum, col++, leftStyle, StringUtil.leftBX(strData, 24));

			} else if (this.intDisplvl == 2) {
				// 2:内訳科目レベル
				strData = Util.avoidNullNT(lst.getKMK_NAME());
				this.jcPageTable.printToCell(nRowNum, col++, leftStyle, StringUtil.leftBX(strData, 14));

				strData = Util.avoidNullNT(lst.getHKM_NAME());
				this.jcPageTable.printToCell(nRowNum, col++, leftStyle, StringUtil.leftBX(strData, 14));

				strData = Util.avoidNullNT(lst.getUKM_NAME());
				this.jcPageTable.printToCell(nRowNum, col++, leftStyle, StringUtil.leftBX(strData, 14));
			}

			// Each amount is formatted by formatNumber with baseDigit as the number of decimal
			// places.
			this.jcPageTable.printToCell(nRowNum, col++, rightStyle, NumberFormatUtil.formatNumber(lst
				.getTMP_1TUKI(), Integer.valueOf(this.baseDigit))); // 1ヶ月目
			this.jcPageTable.printToCell(nRowNum, col++, rightStyle, NumberFormatUtil.formatNumber(lst
				.getTMP_2TUKI(), Integer.valueOf(this.baseDigit))); // 2ヶ月目
			this.jcPageTable.printToCell(nRowNum, col++, rightStyle, NumberFormatUtil.formatNumber(lst
				.getTMP_3TUKI(), Integer.valueOf(this.baseDigit))); // 3ヶ月目
			this.jcPageTable.printToCell(nRowNum, col++, rightStyle, NumberFormatUtil.formatNumber(lst
				.getTMP_4TUKI(), Integer.valueOf(this.baseDigit))); // 4ヶ月目
			this.jcPageTable.printToCell(nRowNum, col++, rightStyle, NumberFormatUtil.formatNumber(lst
				.getTMP_5TUKI(), Integer.valueOf(this.baseDigit))); // 5ヶ月目
			this.jcPageTable.printToCell(nRowNum, col++, rightStyle, NumberFormatUtil.formatNumber(lst
				.getTMP_6TUKI(), Integer.valueOf(this.baseDigit))); // 6ヶ月目

			// 出力時の区分が「発生額推移」の場合
			if (this.type == TYPE_CHANGES_IN_ACCRUAL_AMOUNT) {
				// Accrual writes the first-half total; balance writes an empty cell in the same
				// column.
				this.jcPageTable.printToCell(nRowNum, col++, rightStyle, NumberFormatUtil.formatNumber(lst
					.getTMP_TUKI_SUM_1(), Integer.valueOf(this.baseDigit))); // ４～９月計
			}
			// 出力時の区分が「残高推移」の場合
			else {
				this.jcPageTable.printToCell(nRowNum, col++, rightStyle, "");
			}
		}// end if(argFlg == FLG_ONE)

		else if (argFlg == FLG_TWO) {
			if (this.intDisplvl == 0) {
				// 0:科目レベル
				strData = Util.avoidNullNT(lst.getKMK_NAME());
				this.jcPageTable.printToCell(nRowNum, col++, leftStyle, StringUtil.leftBX(strData, 46));

			} else if (this.intDisplvl == 1) {
				// 1:補助科目レベル
				strData = Util.avoidNullNT(lst.getKMK_NAME());
				this.jcPageTable.printToCell(nRowNum, col++, leftStyle, StringUtil.leftBX(strData, 24));

				strData = Util.avoidNullNT(lst.getHKM_NAME());
				this.jcPageTable.printToCell(nRowNum, col++, leftStyle, StringUtil.leftBX(strData, 24));

			} else if (this.intDisplvl == 2) {
				// 2:内訳科目レベル
				strData = Util.avoidNullNT(lst.getKMK_NAME());
				this.jcPageTable.printToCell(nRowNum, col++, leftStyle, StringUtil.leftBX(strData, 14));

				strData = Util.avoidNullNT(lst.getHKM_NAME());
				this.jcPageTable.printToCell(nRowNum, col++, leftStyle, StringUtil.leftBX(strData, 14));

				strData = Util.avoidNullNT(lst.getUKM_NAME());
				this.jcPageTable.printToCell(nRowNum, col++, leftStyle, StringUtil.leftBX(strData, 14));
			}

			// Months 7 to 12 of the year go under the second-half headings, October to March for
			// an April start.
			this.jcPageTable.printToCell(nRowNum, col++, rightStyle, NumberFormatUtil.formatNumber(lst
				.getTMP_7TUKI(), Integer.valueOf(this.baseDigit))); // 7ヶ月目
			this.jcPageTable.printToCell(nRowNum, col++, rightStyle, NumberFormatUtil.formatNumber(lst
				.getTMP_8TUKI(), Integer.valueOf(this.baseDigit))); // 8ヶ月目
			this.jcPageTable.printToCell(nRowNum, col++, rightStyle, NumberFormatUtil.formatNumber(lst
				.getTMP_9TUKI(), Integer.valueOf(this.baseDigit))); // 9ヶ月目
			this.jcPageTable.printToCell(nRowNum, col++, rightStyle, NumberFormatUtil.formatNumber(lst
				.getTMP_10TUKI(), Integer.valueOf(this.baseDigit))); // 10ヶ月目
			this.jcPageTable.printToCell(nRowNum, col++, rightStyle, NumberFormatUtil.formatNumber(lst
				.getTMP_11TUKI(), Integer.valueOf(this.baseDigit))); // 11ヶ月目
			this.jcPageTable.printToCell(nRowNum, col++, rightStyle, NumberFormatUtil.formatNumber(lst
				.getTMP_12TUKI(), Integer.valueOf(this.baseDigit))); // 12ヶ月目

			// 出力時の区分が「発生額推移」の場合
			if (this.type == TYPE_CHANGES_IN_ACCRUAL_AMOUNT) {
				// Accrual writes the second-half total and the year total; balance writes two
				// blanks, so both branches fill the same eight value columns.
				this.jcPageTable.printToCell(nRowNum, col++, rightStyle, NumberFormatUtil.formatNumber(lst
					.getTMP_TUKI_SUM_2(), Integer.valueOf(this.baseDigit))); // １０～３月計
				this.jcPageTable.printToCell(nRowNum, col++, rightStyle, NumberFormatUtil.formatNumber(lst
					.getTMP_TUKI_SUM_3(), Integer.valueOf(this.baseDigit))); // 年度計
			}
			// 出力時の区分が「残高推移」の場合
			else {
				this.jcPageTable.printToCell(nRowNum, col++, rightStyle, "");
				this.jcPageTable.printToCell(nRowNum, col++, rightStyle, "");
			}
		}// end if(argFlg == FLG_TWO)
	}

	/**
	 * @param baseDigit baseDigit
	 */
	public void setBaseDigit(int baseDigit) {
		// Read by writeRow for every amount, so set it before createDocument.
		this.baseDigit = baseDigit;
	}

	/**
	 * @param intDisplvl intDisplvl
	 */
	public void setDisplayLevel(int intDisplvl) {
		// 0 shows the account name, 1 adds the sub-account name and 2 adds the breakdown account
		// name. It is read while the tables are built, so set it before createDocument.
		this.intDisplvl = intDisplvl;
	}

	/**
	 * 管理１名称設定
	 * 
	 * @param strKanri1
	 */
	public void setKanri1Name(String strKanri1) {
		// A null or empty name keeps the label loaded in the constructor.
		if (!Util.isNullOrEmpty(strKanri1)) {
			this.strKanri1 = strKanri1;
		}
	}

	/**
	 * 管理２名称設定
	 * 
	 * @param strKanri2
	 */
	public void setKanri2Name(String strKanri2) {
		// A null or empty name keeps the constructor's label.
		if (!Util.isNullOrEmpty(strKanri2)) {
			this.strKanri2 = strKanri2;
		}
	}

	/**
	 * 管理３名称設定
	 * 
	 * @param strKanri3
	 */
	public void setKanri3Name(String strKanri3) {
		// A null or empty name keeps the constructor's label.
		if (!Util.isNullOrEmpty(strKanri3)) {
			this.strKanri3 = strKanri3;
		}
	}

}
