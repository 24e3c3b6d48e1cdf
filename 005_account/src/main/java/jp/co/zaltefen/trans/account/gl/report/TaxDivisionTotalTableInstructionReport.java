/*
 * Builds a JClass page document listing tax-division rows with subtotals per tax code and, per
 * department, totals for rows whose US_KBN is "1", totals for all other rows and the difference
 * between them. Callers set the header values through the setters, then call getBaseDocument with
 * a header map and the row list. A total is written each time a row's department or tax code
 * differs from the previous row's, so the list must arrive grouped by those codes. Each writer
 * prints at the shared row counter, getBaseDocument advances it, and breakPage prints the filled
 * table, starts a new page with fresh title and detail tables and sets row back to 0. Running sums
 * live in fields: writeRowZeiGouKei clears the per-tax-code sums and writeRowSashihiki clears the
 * two department-level groups.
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

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.gl.entity.TaxDivisionTotalTableInstruction;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.report.ReportLayout;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 消費税区分集計表指定のレポートデータ
 */
public class TaxDivisionTotalTableInstructionReport extends ReportLayout {

	// JCClass
	/** ページテーブル */
	private JCPageTable jcPageTable = null;

	/** 1ページの最大行数：28 */
	private static final int MAX_COUNT = 28;

	/** JClass新興 */
	private JCTextStyle currentStyle = createCurrentStyle();
	/**
	 * Eight-point styles for cell text: codes and names go left, amounts right, and rates and
	 * blank cells centred.
	 */
	private JCTextStyle centerStyle = createCenterStyle(8);
	private JCTextStyle leftStyle = createLeftStyle(8);
	private JCTextStyle rightStyle = createRightStyle(8);
	/**
	 * lineStyle sets every border of the title table; boldlineStyle marks the header and outer
	 * borders of both tables.
	 */
	private JCDrawStyle lineStyle = createNonLineStyle();
	private JCDrawStyle boldlineStyle = createBoldLineStyle();

	/** JClass新興のdocument情報 */
	private JCDocument jcDocument = null;

	/** 出力行数 */
	private int row = 0;

	// 文言
	private String strTitle = getWord("C02017");// 消費税区分集計表指定
	/**
	 * Field initializers run after super(...) returns, so these getWord lookups happen once the
	 * base layout has been constructed.
	 */
	private String strFromDay = getWord("C00898");// 開始日
	private String strToDay = getWord("C00899");// 終了日
	private String strOrgCode = getWord("C00335");// 組織コード
	private String strDept = getWord("C01507");// 部門
	private String strSuboDept = getWord("C00904");// 下位含む
	private String strSetKbn = getWord("C00610");// 決算区分
	private String strDispLevel = getWord("C00906");// 表示レベル
	private String strPage = getWord("C01585");// ページ
	private String strProDay = getWord("C00902");// 作成日
	private String strTime = getWord("C00903");// 時間
	private String strKeyCurr = getWord("C00907");// 基軸通貨
	private String strZei = getWord("C00286");// 消費税
	private String strZeiritu = getWord("C00312");// 税率
	private String kakoZeiritu = getWord("C00547");
	/**
	 * The three account headings stay empty until getBaseDocument reads kmkName, hkmName and
	 * ukmName from the header map, which it does before the first breakPage builds a detail
	 * header.
	 */
	private String strKmkNameS = "";// 科目
	private String strHkmNameS = "";// 補助科目
	private String strUkmNameS = "";// 内訳科目
	/**
	 * One word key serves both the included and the excluded amount headings, and another serves
	 * both tax headings; the kako words joined below them tell the columns apart.
	 */
	private String strKomiKin = getWord("C01769");
	private String strKomiZei = getWord("C02400");
	private String strNukiKin = getWord("C01769");
	private String strNukiZei = getWord("C02400");
	private static final String ENTER = "     ";// 金額(税額)と下段文言の区切り
	private static final String ENTER2 = "  ";// 税率と下段文言の区切り
	/**
	 * Lower-line words of the amount headings: C02398 for both included columns and C02399 for
	 * both excluded columns.
	 */
	private String kakoKomiKin = getWord("C02398");
	private String kakoKomiZei = getWord("C02398");
	private String kakoNukiKin = getWord("C02399");
	private String kakoNukiZei = getWord("C02399");
	private String strKinGoukei = getWord("C02401");// 金額合計
	private String strZeiGoukei = getWord("C02402");// 税額合計
	private String strFromTo = getWord("C01333");// ～
	/**
	 * Words shown for the include-subordinate setting, and for settlement type "0"; any other
	 * settlement value is shown followed by strStep.
	 */
	private String strInclude = getWord("C00461");// する
	private String strNotInclude = getWord("C00460");// しない
	private String strNomal = getWord("C00372");// 通常
	private String strStep = getWord("C00373");// 補正

	// パラメータ
	/** 会社名 */
	private String kaiName = "";
	/** 作成日 */
	private String processDate = "";
	/** 作成時間 */
	private String time = "";
	/** 基軸通貨 */
	private String curCode = "";
	/** 開始日 */
	private String fromDay = "";
	/** 終了日 */
	private String toDay = "";
	/** 組織コード */
	private String orgCode = "";
	/** 下位に含む */
	private String suboDept = "";
	/** 決算区分 */
	private String setKbn = "";
	/** 表示レベル */
	private String dispLevel = "";
	/** 差引 */
	private String balanceLabel = "<" + getWord("C02408") + ">";
	/**
	 * Labels of the summary rows, each wrapped in angle brackets: the tax-code total, the US_KBN
	 * "1" group, the other group, and balanceLabel above for the difference.
	 */
	private String acTaxMeterLabel = "<" + getWord("C02409") + ">";
	private String tempPayTaxMeterLabel = "<" + getWord("C02410") + ">";
	private String tempReceiveTaxMeterLabel = "<" + getWord("C02411") + ">";
	/** 部門コード */
	private String strDepCode = "";
	/** 部門名 */
	private String strDepName = "";
	/** 税コード */
	private String strZeiCode = "";
	/** 表示レベル */
	private int intDispLevel = 0;
	/** 込み金額 */
	private double intKomiKin = 0.0;
	/** 抜き金額 */
	private double intNukiKin = 0.0;
	/** 込み税額 */
	private double intKomiZeiKin = 0.0;
	/** 抜き税額 */
	private double intNukiZeiKin = 0.0;
	/** 込み金額累計 */
	private double numKomiKin = 0.0;
	/** 込み税額累計 */
	private double numKomiZeiKin = 0.0;
	/** 抜き金額累計 */
	private double numNukiKin = 0.0;
	/** 抜き税額累計 */
	private double numNukiZeiKin = 0.0;
	/** 金額合計累計 */
	private double numKinGoukeiKin = 0.0;
	/** 税額合計累計 */
	private double numZeiGoukeiKin = 0.0;
	/** 仮受込み金額累計 */
	private double numKariukeKomiKin = 0.0;
	/** 仮受込み税額累計 */
	private double numKariukeKomiZeiKin = 0.0;
	/** 仮受抜き金額累計 */
	private double numKariukeNukiKin = 0.0;
	/** 仮受抜き税額累計 */
	private double numKariukeNukiZeiKin = 0.0;
	/** 仮受金額合計累計 */
	private double numKariukeKinGoukeiKin = 0.0;
	/** 仮受税額合計累計 */
	private double numKariukeZeiGoukeiKin = 0.0;
	/** 仮払込み金額累計 */
	private double numKaribaraiKomiKin = 0.0;
	/** 仮払込み税額累計 */
	private double numKaribaraiKomiZeiKin = 0.0;
	/** 仮払抜き金額累計 */
	private double numKaribaraiNukiKin = 0.0;
	/** 仮払抜き税額累計 */
	private double numKaribaraiNukiZeiKin = 0.0;
	/** 仮払金額合計累計 */
	private double numKaribaraiKinGoukeiKin = 0.0;
	/** 仮払税額合計累計 */
	private double numKaribaraiZeiGoukeiKin = 0.0;
	/** JCClass用コンポーネント */
	private JCFlow jcFlow;
	/** 金額の小数桁数 */
	private int intDecKeta = 0;
	/** 税率の小数桁数 */
	private int intDec = 1;

	/**
	 * コンストラクタ
	 * 
	 * @param lang
	 * @param blSuper
	 * @throws TException
	 */
	public TaxDivisionTotalTableInstructionReport(String lang, boolean blSuper)
		throws TException {
		super(lang, blSuper, 1);
		// document is the inherited field prepared by the base constructor; jcDocument keeps the
		// reference that every table is built on and that getBaseDocument returns.
		jcDocument = document;
	}

	/**
	 * 基本document情報を取得する
	 * 
	 * @param headData
	 * @param listData
	 * @return document情報
	 * @throws TException
	 */
	@SuppressWarnings("unchecked")
	public JCDocument getBaseDocument(Map headData, List listData) throws TException {

		// flow作成
		jcFlow = new JCFlow(jcDocument);
		// Underlining is set on the flow's current style before the first breakPage, because
		// makePageTitle prints the report title through this flow.
		currentStyle.setUnderlining(2);
		jcFlow.setCurrentTextStyle(currentStyle);
		// 科目名
		strKmkNameS = Util.avoidNull(headData.get("kmkName"));
		// 補助科目名
		strHkmNameS = Util.avoidNull(headData.get("hkmName"));
		// 内訳科目
		strUkmNameS = Util.avoidNull(headData.get("ukmName"));
		// 金額桁数
		if (Util.isNullOrEmpty(Util.avoidNull(headData.get("DecKeta"))))
			intDecKeta = 0;
		else
			intDecKeta = Integer.valueOf(Util.avoidNull(headData.get("DecKeta")));

		// 開く
		Iterator ite = listData.iterator();
		// 開始フラグ
		int i = 0;

		// A missing or empty DecKeta, read above, means amounts print with 0 decimals; a
		// non-numeric value makes Integer.valueOf throw NumberFormatException. Each pass may first
		// close the groups the previous row left open, then writes the current row at row and
		// advances row by one.
		while (ite.hasNext()) {

			TaxDivisionTotalTableInstruction lstRow =
				(TaxDivisionTotalTableInstruction) ite.next();

			// On the first row jcPageTable is still null, so breakPage only builds the title and
			// detail tables without printing anything; the codes are taken first so the first
			// title shows this row's department.
			if (i == 0) { // 出力最初

				strDepCode = Util.avoidNull(lstRow.getDEP_CODE());
				strDepName = Util.avoidNull(lstRow.getDEP_NAME_S());
				strZeiCode = Util.avoidNull(lstRow.getZEI_CODE());
				// タイトル出力
				breakPage();

			} else {

				// 部門切替
				boolean isOtherDept = !strDepCode.equals(Util.avoidNull(lstRow.getDEP_CODE()));
				// 税コード切替
				boolean isOtherZeiCode = !strZeiCode.equals(Util.avoidNull(lstRow.getZEI_CODE()));

				// A department change closes the open tax-code group and the department with four
				// summary rows, then starts a new page. The tax-code branch is skipped because
				// writeRowZeiGouKei has already run here.
				if (isOtherDept) {
					// 税合計出力
					writeRowZeiGouKei();
					// Each summary writer checks row against MAX_COUNT itself, so advancing after
					// each one lets the next writer break the page if this row filled it.
					row++;

					// 仮受税合計出力
					writeRowKariukeZeiGouKei();
					row++;

					// 仮払税合計出力
					writeRowKaribaraiZeiGouKei();
					row++;

					// 差引出力
					writeRowSashihiki();
					row++;

					// The codes are taken over after the rows above, so a page that they break
					// still shows the closed department in its title.
					strDepCode = Util.avoidNull(lstRow.getDEP_CODE());
					strDepName = Util.avoidNull(lstRow.getDEP_NAME_S());
					strZeiCode = Util.avoidNull(lstRow.getZEI_CODE());

					// 改ページ
					breakPage();

				} else if (isOtherZeiCode) {
					// Only the tax code is taken over; the department and both US_KBN group sums
					// carry on, so they add up across the tax codes of one department.
					strZeiCode = Util.avoidNull(lstRow.getZEI_CODE());

					// 税合計出力
					writeRowZeiGouKei();
					// A tax total written at row 27, for example, leaves row at 28, so the check
					// below breaks the page before the detail row is written.
					row++;
				}
			}

			// 改ページ処理
			if (row == MAX_COUNT) {
				// == is enough here because row grows one step at a time in this loop and
				// breakPage sets it to 0, so detail rows land on rows 0 to 27.
				breakPage();
			}
			// 出力
			writeRow(lstRow);
			// i only separates the first row from the rest; it is not a table position.
			i++;
			row++;
		}
		// 税合計出力
		row++;
		// row already points past the last detail row, so the extra row++ leaves one empty row
		// before the final tax total; the next three each sit on the following row.
		writeRowZeiGouKei();

		// 仮受税合計出力
		row++;
		writeRowKariukeZeiGouKei();

		// 仮払税合計出力
		row++;
		writeRowKaribaraiZeiGouKei();

		// 差引出力
		row++;
		writeRowSashihiki();
		// 閉じる
		jcFlow.print(jcPageTable);

		// The last detail table has been printed just above, and breakPage printed every earlier
		// one into the same document.
		return jcDocument;
	}

	/**
	 * 改ページ処理
	 * 
	 * @throws TException
	 */
	private void breakPage() throws TException {

		// EndOfFrameException from the flow or the tables is rethrown as a TException with key
		// W00112 and the original exception as its argument.
		try {

			// Skipped on the first call; after that, the filled detail table goes onto the current
			// page before newPage, and row returns to 0 for the new table.
			if (jcPageTable != null) {

				jcFlow.print(jcPageTable);
				jcFlow.newPage();
				row = 0;
			}

			// 改ページした場合、タイトル 表作成
			makePageTitle(jcFlow);
			// makePageTitle has just set jcPageTable to the title table, so this prints the title;
			// makeDetailTable then replaces the field with an empty detail table for the writers
			// to fill.
			jcFlow.print(jcPageTable);

			// 改ページした場合、明細テーブル 表作成
			makeDetailTable();

		} catch (EndOfFrameException e) {
			throw new TException("W00112", new Object[] { e });
		}

	}

	/**
	 * ページタイトル表作成
	 * 
	 * @param flow
	 */
	private void makePageTitle(JCFlow flow) {

		flow.print(strTitle);

		// Thirteen equal columns of 1.97 cm, about 25.6 cm in all; the cell positions below are
		// indexes into these columns.
		jcPageTable =
			new JCPageTable(jcDocument, 13, new JCUnit.Measure(JCUnit.CM, 1.97));

		jcPageTable.setAllBorders(lineStyle);

		// セルを結合
		jcPageTable.spanCells(0, 0, 1, 9);
		// The spans join neighbouring cells so the longer texts have room, such as the period text
		// at (1, 4) and the department text at (3, 0).
		jcPageTable.spanCells(1, 4, 1, 5);
		jcPageTable.spanCells(2, 0, 1, 3);
		jcPageTable.spanCells(2, 4, 1, 5);
		jcPageTable.spanCells(3, 0, 1, 5);
		jcPageTable.spanCells(3, 6, 1, 6);
		jcPageTable.spanCells(4, 0, 1, 2);
		jcPageTable.spanCells(4, 2, 1, 2);
		jcPageTable.spanCells(4, 4, 1, 4);
		jcPageTable.spanCells(2, 10, 1, 2);
		jcPageTable.spanCells(2, 12, 1, 1);
		jcPageTable.spanCells(3, 11, 1, 1);
		jcPageTable.spanCells(3, 12, 1, 1);
		jcPageTable.spanCells(4, 10, 1, 2);
		jcPageTable.spanCells(4, 12, 1, 1);
		// マージン調整
		jcPageTable.getCell(0, 0).setLeftMargin(
			new JCUnit.Measure(JCUnit.POINTS, 0));
		jcPageTable.getCell(1, 0).setLeftMargin(
			new JCUnit.Measure(JCUnit.POINTS, 0));
		jcPageTable.getCell(1, 0).setLeftMargin(
			new JCUnit.Measure(JCUnit.POINTS, 0));
		jcPageTable.getCell(2, 0).setLeftMargin(
			new JCUnit.Measure(JCUnit.POINTS, 0));
		jcPageTable.getCell(3, 0).setLeftMargin(
			new JCUnit.Measure(JCUnit.POINTS, 0));
		jcPageTable.getCell(4, 0).setLeftMargin(
			new JCUnit.Measure(JCUnit.POINTS, 0));
		// Right margins in column 12 are set to zero, matching the zero left margins of column 0.
		jcPageTable.getCell(1, 12).setRightMargin(
			new JCUnit.Measure(JCUnit.POINTS, 0));
		jcPageTable.getCell(2, 12).setRightMargin(
			new JCUnit.Measure(JCUnit.POINTS, 0));
		jcPageTable.getCell(3, 12).setRightMargin(
			new JCUnit.Measure(JCUnit.POINTS, 0));
		jcPageTable.getCell(4, 12).setRightMargin(
			new JCUnit.Measure(JCUnit.POINTS, 0));

		JCPageTable header = jcPageTable.createHeaders();
		jcPageTable.setHeaderBorder(boldlineStyle);
		// The cells below hold the company name, the period, organization, department,
		// include-subordinate, settlement and display level, and on the right the page number,
		// creation date, time and base currency. The settlement cell shows strNomal for "0" and
		// otherwise the value followed by strStep, so "1" gives "1" followed by that word.
		header.setColumnBorder(boldlineStyle);
		// 会社タイトル
		jcPageTable.printToCell(0, 0, leftStyle, Util.avoidNull(kaiName));
		// 集計期間
		jcPageTable.printToCell(1, 4, centerStyle, "（" + strFromDay + " " + fromDay + " "
			+ strFromTo + " " + strToDay + " " + toDay + "）");

		// 組織コード
		jcPageTable.printToCell(2, 0, leftStyle, StringUtil.leftBX(strOrgCode, 10)
			+ " : " + orgCode);
		// 部門
		jcPageTable.printToCell(3, 0, leftStyle, StringUtil.leftBX(strDept, 10)
			+ " : " + strDepCode + " " + strDepName);

		// 下位に含む
		jcPageTable.printToCell(4, 0, leftStyle, StringUtil.leftBX(strSuboDept, 10)
			+ " : " + suboDept);
		// 決算区分
		jcPageTable.printToCell(4, 2, leftStyle, strSetKbn + " : "
			+ (("0".equals(setKbn)) ? strNomal : setKbn + strStep));
		// 表示レベル
		jcPageTable
			.printToCell(4, 4, leftStyle, strDispLevel + " : " + dispLevel);
		// ページ:
		jcPageTable.printToCell(1, 11, rightStyle, strPage + " : ");
		// ページ番号
		jcPageTable.printToCell(1, 12, rightStyle, Util.avoidNull(jcDocument
			.getPageCount()));
		// 作成日
		jcPageTable.printToCell(2, 10, rightStyle, strProDay + " : ");
		// 作成日
		jcPageTable.printToCell(2, 12, rightStyle, Util.avoidNull(processDate));
		// 時間
		jcPageTable.printToCell(3, 11, rightStyle, strTime + " : ");
		// 時間
		jcPageTable.printToCell(3, 12, rightStyle, Util.avoidNull(time));
		// 基軸通貨
		jcPageTable.printToCell(4, 10, rightStyle, strKeyCurr + " : ");
		// 基軸通貨
		jcPageTable.printToCell(4, 12, rightStyle, Util.avoidNull(curCode));
	}

	/**
	 * 明細テーブル作成
	 * 
	 * @throws EndOfFrameException
	 */
	private void makeDetailTable() throws EndOfFrameException {
		// The detail table has 9, 10 or 11 columns for display level 0, 1 or any other value, one
		// account column per level. The account columns always total 9 cm (9, 4.5 + 4.5, or 3 + 3
		// + 3), so the six amount columns keep their widths and places, 27.4 cm in all.
		if (intDispLevel == 0) {
			jcPageTable =
				new JCPageTable(jcDocument, 9,
					new JCUnit.Measure(JCUnit.CM, 4));
			jcPageTable.setColumnWidth(0, new JCUnit.Measure(JCUnit.CM, 2));
			jcPageTable.setColumnWidth(1, new JCUnit.Measure(JCUnit.CM, 0.8));
			jcPageTable.setColumnWidth(2, new JCUnit.Measure(JCUnit.CM, 9));
			jcPageTable.setColumnWidth(3, new JCUnit.Measure(JCUnit.CM, 2.5));
			jcPageTable.setColumnWidth(4, new JCUnit.Measure(JCUnit.CM, 2.7));
			jcPageTable.setColumnWidth(5, new JCUnit.Measure(JCUnit.CM, 2.5));
			jcPageTable.setColumnWidth(6, new JCUnit.Measure(JCUnit.CM, 2.7));
			jcPageTable.setColumnWidth(7, new JCUnit.Measure(JCUnit.CM, 2.5));
			jcPageTable.setColumnWidth(8, new JCUnit.Measure(JCUnit.CM, 2.7));
		} else if (intDispLevel == 1) {
			jcPageTable =
				new JCPageTable(jcDocument, 10,
					new JCUnit.Measure(JCUnit.CM, 4));
			jcPageTable.setColumnWidth(0, new JCUnit.Measure(JCUnit.CM, 2));
			jcPageTable.setColumnWidth(1, new JCUnit.Measure(JCUnit.CM, 0.8));
			jcPageTable.setColumnWidth(2, new JCUnit.Measure(JCUnit.CM, 4.5));
			jcPageTable.setColumnWidth(3, new JCUnit.Measure(JCUnit.CM, 4.5));
			jcPageTable.setColumnWidth(4, new JCUnit.Measure(JCUnit.CM, 2.5));
			jcPageTable.setColumnWidth(5, new JCUnit.Measure(JCUnit.CM, 2.7));
			jcPageTable.setColumnWidth(6, new JCUnit.Measure(JCUnit.CM, 2.5));
			jcPageTable.setColumnWidth(7, new JCUnit.Measure(JCUnit.CM, 2.7));
			jcPageTable.setColumnWidth(8, new JCUnit.Measure(JCUnit.CM, 2.5));
			jcPageTable.setColumnWidth(9, new JCUnit.Measure(JCUnit.CM, 2.7));
		} else {
			jcPageTable =
				new JCPageTable(jcDocument, 11,
					new JCUnit.Measure(JCUnit.CM, 4));
			jcPageTable.setColumnWidth(0, new JCUnit.Measure(JCUnit.CM, 2));
			jcPageTable.setColumnWidth(1, new JCUnit.Measure(JCUnit.CM, 0.8));
			jcPageTable.setColumnWidth(2, new JCUnit.Measure(JCUnit.CM, 3));
			jcPageTable.setColumnWidth(3, new JCUnit.Measure(JCUnit.CM, 3));
			jcPageTable.setColumnWidth(4, new JCUnit.Measure(JCUnit.CM, 3));
			jcPageTable.setColumnWidth(5, new JCUnit.Measure(JCUnit.CM, 2.5));
			jcPageTable.setColumnWidth(6, new JCUnit.Measure(JCUnit.CM, 2.7));
			jcPageTable.setColumnWidth(7, new JCUnit.Measure(JCUnit.CM, 2.5));
			jcPageTable.setColumnWidth(8, new JCUnit.Measure(JCUnit.CM, 2.7));
			jcPageTable.setColumnWidth(9, new JCUnit.Measure(JCUnit.CM, 2.5));
			jcPageTable.setColumnWidth(10, new JCUnit.Measure(JCUnit.CM, 2.7));
		}

		// Bold outer edges and a bold line under the header row.
		jcPageTable.setEdgeBorders(boldlineStyle);
		jcPageTable.setHeaderBorder(boldlineStyle);
		JCPageTable header = jcPageTable.createHeaders();

		// セルColumnを変数
		JCFrame frame = null;
		// index advances once per printed header cell, so the optional account columns push the
		// amount headings right. writeRow and the four summary writers follow the same order and
		// the same level tests, and any change here must be mirrored there.
		int index = 0;
		// 税
		frame = header.getCellFrame(0, index++);
		frame.print(centerStyle, StringUtil.leftBX(strZei, 13));

		// 税率
		frame = header.getCellFrame(0, index++);
		frame.print(centerStyle, StringUtil.leftBX(strZeiritu, 4) + ENTER2
			+ kakoZeiritu);

		// 科目
		frame = header.getCellFrame(0, index++);
		frame.print(centerStyle, strKmkNameS);
		// 補助科目
		if (intDispLevel != 0) {

			frame = header.getCellFrame(0, index++);
			frame.print(centerStyle, strHkmNameS);
			// 内訳科目
			if (intDispLevel != 1) {
				frame = header.getCellFrame(0, index++);
				frame.print(centerStyle, strUkmNameS);
			}
		}
		// 込み金額
		frame = header.getCellFrame(0, index++);
		// Included and excluded values each take two columns, amount then tax, followed by the
		// amount total and the tax total. The argument 15 is used for the 2.5 cm amount columns
		// and 18 for the 2.7 cm tax columns.
		frame.print(centerStyle, StringUtil.leftBX(strKomiKin, 15) + ENTER
			+ kakoKomiKin);

		// 込み税額
		frame = header.getCellFrame(0, index++);
		frame.print(centerStyle, StringUtil.leftBX(strKomiZei, 18) + ENTER
			+ kakoKomiZei);

		// 抜き金額
		frame = header.getCellFrame(0, index++);
		frame.print(centerStyle, StringUtil.leftBX(strNukiKin, 15) + ENTER
			+ kakoNukiKin);

		// 抜き税額
		frame = header.getCellFrame(0, index++);
		frame.print(centerStyle, StringUtil.leftBX(strNukiZei, 18) + ENTER
			+ kakoNukiZei);

		// 金額合計
		frame = header.getCellFrame(0, index++);
		frame.print(centerStyle, StringUtil.leftBX(strKinGoukei, 15));

		// 税額合計
		frame = header.getCellFrame(0, index++);
		frame.print(centerStyle, StringUtil.leftBX(strZeiGoukei, 18));

	}

	/**
	 * レコード出力
	 * 
	 * @param lst 消費税区分集計表指定情報リスト
	 */
	private void writeRow(TaxDivisionTotalTableInstruction lst) {

		// Every detail and summary row is fixed at 14 points, and MAX_COUNT of them fill one
		// page's table.
		jcPageTable.getRow(row).setHeight(new JCUnit.Measure(JCUnit.POINTS, 14));
		int index = 0;
		// 税
		String zeiCode = lst.getZEI_CODE();
		// The name is appended only when a tax code is present; a row without one prints its code
		// as it came and leaves the rate unformatted below.
		if (!Util.isNullOrEmpty(zeiCode)) {
			zeiCode = zeiCode + " " + Util.avoidNull(lst.getZEI_NAME());
		}
		jcPageTable.printToCell(row, index++, leftStyle, zeiCode);

		// 税率
		String zeiRate = lst.getZEI_RATE();
		// The rate is formatted to intDec decimals, fixed at 1, only when both code and rate are
		// present.
		if (!Util.isNullOrEmpty(zeiCode) && !Util.isNullOrEmpty(zeiRate)) {
			// A non-numeric rate makes Double.parseDouble throw NumberFormatException, which
			// getBaseDocument does not catch.
			double rate = Double.parseDouble(Util.avoidNull(lst.getZEI_RATE()));
			zeiRate = NumberFormatUtil.formatNumber(rate, intDec);
		}
		jcPageTable.printToCell(row, index++, centerStyle, zeiRate);

		// 科目
		jcPageTable.printToCell(row, index++, leftStyle, Util.avoidNull(lst
			.getKMK_NAME()));
		// The same level tests as makeDetailTable decide whether the sub-account and breakdown
		// cells are written, keeping values under their headings.
		if (intDispLevel != 0) {
			// 補助科目
			jcPageTable.printToCell(row, index++, leftStyle, Util.avoidNull(lst
				.getHKM_NAME()));

			// 内訳科目
			if (intDispLevel != 1) {
				jcPageTable.printToCell(row, index++, leftStyle, Util
					.avoidNull(lst.getUKM_NAME()));
			}
		}
		// 込み金額
		String komiKin = lst.getKOMIKIN();
		// A null or empty amount counts as 0; any other text must parse as a double. The value
		// stays in a field for the total columns and the group sums further down.
		intKomiKin =
			(Util.isNullOrEmpty(komiKin)) ? 0 : Double.parseDouble(komiKin);
		// 込み金額累計
		numKomiKin += intKomiKin;
		jcPageTable.printToCell(row, index++, rightStyle, NumberFormatUtil
			.formatNumber(intKomiKin, intDecKeta));

		// 込み税額
		String komiZei = lst.getKOMIZEI();
		intKomiZeiKin =
			(Util.isNullOrEmpty(komiZei)) ? 0 : Double.parseDouble(komiZei);
		// 込み税額累計
		numKomiZeiKin += intKomiZeiKin;
		jcPageTable.printToCell(row, index++, rightStyle, NumberFormatUtil
			.formatNumber(intKomiZeiKin, intDecKeta));

		// 抜き金額
		String nukiKin = lst.getNUKIKIN();
		intNukiKin =
			(Util.isNullOrEmpty(nukiKin)) ? 0 : Double.parseDouble(nukiKin);
		// 抜き金額累計
		numNukiKin += intNukiKin;
		jcPageTable.printToCell(row, index++, rightStyle, NumberFormatUtil
			.formatNumber(intNukiKin, intDecKeta));

		// 抜き税額
		String nukiZei = lst.getNUKIZEI();
		intNukiZeiKin =
			(Util.isNullOrEmpty(nukiZei)) ? 0 : Double.parseDouble(nukiZei);
		// 抜き税額累計
		numNukiZeiKin += intNukiZeiKin;
		// This cell and the next two finish the row. The two total columns add the included and
		// excluded values, so included 1,080 and excluded 500 give 1,580, and the same sums go
		// into numKinGoukeiKin and numZeiGoukeiKin.
		jcPageTable.printToCell(row, index++, rightStyle, NumberFormatUtil
			.formatNumber(intNukiZeiKin, intDecKeta));

		// 金額合計
		jcPageTable.printToCell(row, index++, rightStyle, NumberFormatUtil
			.formatNumber(intKomiKin + intNukiKin, intDecKeta));

		// 金額合計累計
		numKinGoukeiKin = numKinGoukeiKin + intKomiKin + intNukiKin;
		// 税額合計
		jcPageTable.printToCell(row, index++, rightStyle, NumberFormatUtil
			.formatNumber(intKomiZeiKin + intNukiZeiKin, intDecKeta));
		// 税額合計累計
		numZeiGoukeiKin = numZeiGoukeiKin + intKomiZeiKin + intNukiZeiKin;
		// US_KBN "1" adds the row to the first group; any other value, null included, adds it to
		// the second. writeRowSashihiki prints the first minus the second, so 1,000 against 400
		// shows 600. Only writeRowSashihiki clears these sums.
		if ("1".equals(lst.getUS_KBN())) {

			// 仮受込み金額累計
			numKariukeKomiKin += intKomiKin;
			// 仮受抜き金額累計
			numKariukeNukiKin += intNukiKin;
			// 仮受込み税額累計
			numKariukeKomiZeiKin += intKomiZeiKin;
			// 仮受抜き税額累計
			numKariukeNukiZeiKin += intNukiZeiKin;
			// 仮受金額合計累計
			numKariukeKinGoukeiKin = numKariukeKinGoukeiKin + intKomiKin + intNukiKin;
			// 仮受税額合計累計
			numKariukeZeiGoukeiKin = numKariukeZeiGoukeiKin + intKomiZeiKin + intNukiZeiKin;

		} else {

			// 仮払込み金額累計
			numKaribaraiKomiKin += intKomiKin;
			// 仮払抜き金額累計
			numKaribaraiNukiKin += intNukiKin;
			// 仮払込み税額累計
			numKaribaraiKomiZeiKin += intKomiZeiKin;
			// 仮払抜き税額累計
			numKaribaraiNukiZeiKin += intNukiZeiKin;
			// 仮払金額合計累計
			numKaribaraiKinGoukeiKin = numKaribaraiKinGoukeiKin + intKomiKin + intNukiKin;
			// 仮払税額合計累計
			numKaribaraiZeiGoukeiKin = numKaribaraiZeiGoukeiKin + intKomiZeiKin + intNukiZeiKin;

		}
	}

	/**
	 * 税合計出力
	 * 
	 * @throws TException
	 */
	private void writeRowZeiGouKei() throws TException {

		// The final totals follow one skipped row, so row can be past MAX_COUNT here.
		if (row >= MAX_COUNT) {
			// breakPage sets row to 0 and starts a new detail table, so the total is written at
			// its top.
			breakPage();
		}

		jcPageTable.getRow(row).setHeight(new JCUnit.Measure(JCUnit.POINTS, 14));
		int index = 0;
		// Blank cells in the tax and rate columns put the label in column 2, the first account
		// column, and keep the amounts under their headings.
		jcPageTable.printToCell(row, index++, centerStyle, "");
		// 税レート
		jcPageTable.printToCell(row, index++, centerStyle, "");
		// 計
		jcPageTable.printToCell(row, index++, rightStyle, acTaxMeterLabel);

		// 表示レベル
		if (intDispLevel != 0) {

			jcPageTable.printToCell(row, index++, leftStyle, "");

			if (intDispLevel != 1) {
				jcPageTable.printToCell(row, index++, leftStyle, "");
			}
		}
		// The six amounts are the sums collected since the last tax-code total.
		jcPageTable.printToCell(row, index++, rightStyle, NumberFormatUtil
			.formatNumber(numKomiKin, intDecKeta));

		jcPageTable.printToCell(row, index++, rightStyle, NumberFormatUtil
			.formatNumber(numKomiZeiKin, intDecKeta));

		jcPageTable.printToCell(row, index++, rightStyle, NumberFormatUtil
			.formatNumber(numNukiKin, intDecKeta));

		jcPageTable.printToCell(row, index++, rightStyle, NumberFormatUtil
			.formatNumber(numNukiZeiKin, intDecKeta));

		jcPageTable.printToCell(row, index++, rightStyle, NumberFormatUtil
			.formatNumber(numKinGoukeiKin, intDecKeta));

		jcPageTable.printToCell(row, index++, rightStyle, NumberFormatUtil
			.formatNumber(numZeiGoukeiKin, intDecKeta));

		// Clearing here starts the next tax code from zero; the two US_KBN groups are left as they
		// are so they keep adding up to the end of the department.
		numKomiKin = 0.0;
		numKomiZeiKin = 0.0;
		numNukiKin = 0.0;
		numNukiZeiKin = 0.0;
		numKinGoukeiKin = 0.0;
		numZeiGoukeiKin = 0.0;
	}

	/**
	 * 仮受税合計出力
	 * 
	 * @throws TException
	 */
	private void writeRowKariukeZeiGouKei() throws TException {

		// == suffices because getBaseDocument raises row by one before this call, so row meets
		// MAX_COUNT exactly when the previous summary row filled the last table row.
		if (row == MAX_COUNT) {
			breakPage();
		}

		jcPageTable.getRow(row).setHeight(new JCUnit.Measure(JCUnit.POINTS, 14));
		int index = 0;
		jcPageTable.printToCell(row, index++, centerStyle, "");
		// 税レート
		jcPageTable.printToCell(row, index++, centerStyle, "");
		// 計
		jcPageTable.printToCell(row, index++, rightStyle,
			tempReceiveTaxMeterLabel);

		if (intDispLevel != 0) {

			jcPageTable.printToCell(row, index++, leftStyle, "");

			if (intDispLevel != 1) {
				jcPageTable.printToCell(row, index++, leftStyle, "");
			}
		}
		// Sums of the rows with US_KBN "1" in this department across all its tax codes; they are
		// not cleared here because writeRowSashihiki still needs them.
		jcPageTable.printToCell(row, index++, rightStyle, NumberFormatUtil
			.formatNumber(numKariukeKomiKin, intDecKeta));

		jcPageTable.printToCell(row, index++, rightStyle, NumberFormatUtil
			.formatNumber(numKariukeKomiZeiKin, intDecKeta));

		jcPageTable.printToCell(row, index++, rightStyle, NumberFormatUtil
			.formatNumber(numKariukeNukiKin, intDecKeta));

		jcPageTable.printToCell(row, index++, rightStyle, NumberFormatUtil
			.formatNumber(numKariukeNukiZeiKin, intDecKeta));

		jcPageTable.printToCell(row, index++, rightStyle, NumberFormatUtil
			.formatNumber(numKariukeKinGoukeiKin, intDecKeta));

		jcPageTable.printToCell(row, index++, rightStyle, NumberFormatUtil
			.formatNumber(numKariukeZeiGoukeiKin, intDecKeta));

	}

	/**
	 * 仮払税合計出力
	 * 
	 * @throws TException
	 */
	private void writeRowKaribaraiZeiGouKei() throws TException {

		// The same exact check as in writeRowKariukeZeiGouKei, for the same reason.
		if (row == MAX_COUNT) {
			breakPage();
		}

		jcPageTable.getRow(row).setHeight(new JCUnit.Measure(JCUnit.POINTS, 14));
		int index = 0;
		jcPageTable.printToCell(row, index++, centerStyle, "");
		// 税レート
		jcPageTable.printToCell(row, index++, centerStyle, "");
		// 計
		jcPageTable.printToCell(row, index++, rightStyle,
			tempPayTaxMeterLabel);

		if (intDispLevel != 0) {

			jcPageTable.printToCell(row, index++, leftStyle, "");

			if (intDispLevel != 1) {
				jcPageTable.printToCell(row, index++, leftStyle, "");
			}
		}
		// Sums of the rows whose US_KBN is not "1", also kept for writeRowSashihiki.
		jcPageTable.printToCell(row, index++, rightStyle, NumberFormatUtil
			.formatNumber(numKaribaraiKomiKin, intDecKeta));

		jcPageTable.printToCell(row, index++, rightStyle, NumberFormatUtil
			.formatNumber(numKaribaraiKomiZeiKin, intDecKeta));

		jcPageTable.printToCell(row, index++, rightStyle, NumberFormatUtil
			.formatNumber(numKaribaraiNukiKin, intDecKeta));

		jcPageTable.printToCell(row, index++, rightStyle, NumberFormatUtil
			.formatNumber(numKaribaraiNukiZeiKin, intDecKeta));

		jcPageTable.printToCell(row, index++, rightStyle, NumberFormatUtil
			.formatNumber(numKaribaraiKinGoukeiKin, intDecKeta));

		jcPageTable.printToCell(row, index++, rightStyle, NumberFormatUtil
			.formatNumber(numKaribaraiZeiGoukeiKin, intDecKeta));

	}

	/**
	 * 差引出力
	 * 
	 * @throws TException
	 */
	private void writeRowSashihiki() throws TException {

		// row is raised by one before this call as well, so == catches a full page.
		if (row == MAX_COUNT) {
			breakPage();
		}

		jcPageTable.getRow(row).setHeight(new JCUnit.Measure(JCUnit.POINTS, 14));
		int index = 0;
		jcPageTable.printToCell(row, index++, centerStyle, "");
		// 税レート
		jcPageTable.printToCell(row, index++, centerStyle, "");
		// 計
		jcPageTable.printToCell(row, index++, rightStyle, balanceLabel);

		if (intDispLevel != 0) {

			jcPageTable.printToCell(row, index++, leftStyle, "");

			if (intDispLevel != 1) {
				jcPageTable.printToCell(row, index++, leftStyle, "");
			}
		}
		// Each column is the first group minus the second, so a larger second group gives a
		// negative value; tax 80 against 120 gives -40.
		jcPageTable.printToCell(row, index++, rightStyle, NumberFormatUtil
			.formatNumber(numKariukeKomiKin - numKaribaraiKomiKin, intDecKeta));

		jcPageTable.printToCell(row, index++, rightStyle, NumberFormatUtil
			.formatNumber(numKariukeKomiZeiKin - numKaribaraiKomiZeiKin,
				intDecKeta));

		jcPageTable.printToCell(row, index++, rightStyle, NumberFormatUtil
			.formatNumber(numKariukeNukiKin - numKaribaraiNukiKin, intDecKeta));

		jcPageTable.printToCell(row, index++, rightStyle, NumberFormatUtil
			.formatNumber(numKariukeNukiZeiKin - numKaribaraiNukiZeiKin,
				intDecKeta));

		jcPageTable.printToCell(row, index++, rightStyle, NumberFormatUtil
			.formatNumber(numKariukeKinGoukeiKin - numKaribaraiKinGoukeiKin,
				intDecKeta));

		jcPageTable.printToCell(row, index++, rightStyle, NumberFormatUtil
			.formatNumber(numKariukeZeiGoukeiKin - numKaribaraiZeiGoukeiKin,
				intDecKeta));

		// 税レート群累計をクリア
		// 仮受累計クリア
		numKariukeKomiKin = 0.0;
		// Clearing both groups here starts each department from zero, so both group totals must be
		// written before this call, as getBaseDocument does.
		numKariukeKomiZeiKin = 0.0;
		numKariukeNukiKin = 0.0;
		numKariukeNukiZeiKin = 0.0;
		numKariukeKinGoukeiKin = 0.0;
		numKariukeZeiGoukeiKin = 0.0;
		// 仮払累計クリア
		numKaribaraiKomiKin = 0.0;
		numKaribaraiKomiZeiKin = 0.0;
		numKaribaraiNukiKin = 0.0;
		numKaribaraiNukiZeiKin = 0.0;
		numKaribaraiKinGoukeiKin = 0.0;
		numKaribaraiZeiGoukeiKin = 0.0;
	}

	/**
	 * 会社名設定
	 * 
	 * @param kaiName
	 */
	public void setKaiName(String kaiName) {

		// The setters only store values. They must be called before getBaseDocument, because
		// breakPage builds each page's title from these fields.
		this.kaiName = kaiName;
	}

	/**
	 * 基軸通貨設定
	 * 
	 * @param curCode
	 */
	public void setCurCode(String curCode) {

		// Shown in the bottom-right cell of every title.
		this.curCode = curCode;
	}

	/**
	 * 時間設定
	 * 
	 * @param time
	 */
	public void setTime(String time) {

		// Printed as given, after the time label in the title.
		this.time = time;
	}

	/**
	 * 作成日設定
	 * 
	 * @param processDate
	 */
	public void setProcessDate(String processDate) {

		// Printed as given, after the creation-date label in the title.
		this.processDate = processDate;
	}

	/**
	 * 表示レベルを設定
	 * 
	 * @param intDispLevel
	 */
	public void setIntDispLevel(Integer intDispLevel) {

		// Unboxing a null Integer throws NullPointerException. This value drives the column
		// layout, while dispLevel is only shown in the title; the two are set independently.
		this.intDispLevel = intDispLevel;
	}

	/**
	 * 開始日
	 * 
	 * @param fromDay
	 */
	public void setFromDay(String fromDay) {

		// Shown in the period cell before strFromTo.
		this.fromDay = fromDay;
	}

	/**
	 * 終了日
	 * 
	 * @param toDay
	 */
	public void setToDay(String toDay) {

		// Shown in the period cell after strFromTo.
		this.toDay = toDay;
	}

	/**
	 * 組織コード
	 * 
	 * @param orgCode
	 */
	public void setOrgCode(String orgCode) {

		// Shown after the organization code label.
		this.orgCode = orgCode;
	}

	/**
	 * 下位含む情報
	 * 
	 * @param isIncludeSubDept
	 */
	public void setIncludeSubDept(boolean isIncludeSubDept) {

		// Stores the display word for the flag rather than the flag itself, so the title prints it
		// directly.
		this.suboDept = isIncludeSubDept ? strInclude : strNotInclude;
	}

	/**
	 * 決算区分を設定
	 * 
	 * @param setKbn
	 */
	public void setSetKbn(String setKbn) {

		// Compared with "0" in makePageTitle to choose between strNomal and the value followed by
		// strStep.
		this.setKbn = setKbn;
	}

	/**
	 * 表示レベルを設定
	 * 
	 * @param dispLevel
	 */
	public void setDispLevel(String dispLevel) {

		// Shown in the title only; the layout follows intDispLevel instead.
		this.dispLevel = dispLevel;
	}

}
