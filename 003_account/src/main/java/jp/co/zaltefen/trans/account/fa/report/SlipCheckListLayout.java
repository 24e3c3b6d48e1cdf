/*
 * Draws a slip-entry check list: for each sheet of a ledger book it prints a four-row column
 * header and then the slip detail rows beneath it, all with cell tables and ruled lines in
 * centimetres. The constructor builds the text and line styles once, and every drawing method
 * reads them. createDocument runs the per-sheet loop, calling drawHeader and then drawDetail on
 * the current page and starting a new page between sheets. Vertical rules come from three helpers
 * whose x offsets match the column widths of the row types they frame, so a width change in a row
 * must be mirrored in its helper.
 */
package jp.co.zaltefen.trans.account.fa.report;

import com.klg.jclass.page.JCDrawStyle;
import com.klg.jclass.page.JCFlow;
import com.klg.jclass.page.JCFrame;
import com.klg.jclass.page.JCTextStyle;
import com.klg.jclass.page.JCUnit;

import java.awt.Color;
import java.util.List;

import jp.co.zaltefen.trans.account.fa.common.ledger.LedgerBook;
import jp.co.zaltefen.trans.account.fa.common.ledger.LedgerCell;
import jp.co.zaltefen.trans.account.fa.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans.account.fa.common.ledger.LedgerDrawer;
import jp.co.zaltefen.trans.account.fa.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans.account.fa.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.report.ReportLayout;
import jp.co.zaltefen.trans.common.util.StringUtil;

/**
 * 仕訳(伝票登録分)チェックリストレイアウト
 * 伝票帳の描画
 */
public class SlipCheckListLayout extends ReportLayout {

	/** ページ全体のデザイン */
	private JCFlow flow = null;

	/** 罫線 */
	private JCDrawStyle normalLineStyle;

	/** 罫線(中線) */
	private JCDrawStyle middleLineStyle;

	/** 破線(罫線) */
	private JCDrawStyle dotLineStyle;

	/** 塗りつぶし四角用 */
	private JCDrawStyle rectanglesStyle;

	/** タイトル用 */
	private JCTextStyle titleStyle;

	/** 左寄せ用 */
	private JCTextStyle leftStyle;

	/** 右寄せ用 */
	private JCTextStyle rightStyle;

	/** 左寄せ用(小さいフォント) */
	private JCTextStyle leftStyleD;

	/** 右寄せ用(小さいフォント) */
	private JCTextStyle rightStyleD;

	/** 中央寄せ用(小さいフォント) */
	private JCTextStyle centerStyleD;

	/**
	 * @param lang
	 * @param isDirect
	 * @throws TException
	 */
	public SlipCheckListLayout(String lang, boolean isDirect) throws TException {
		// The superclass is initialised first because setStyle builds its styles through inherited
		// factory methods.
		super(lang, isDirect);

		// All style fields are filled here, before any drawing, since every draw method
		// dereferences them without a null check.
		setStyle();
	}

	/**
	 * 各スタイル設定
	 */
	private void setStyle() {

		// タイトル用
		titleStyle = createCurrentStyle();
		// The title is the only style given underlining; its other settings come from
		// createCurrentStyle.
		titleStyle.setUnderlining(2);

		// Header captions and page, date and time labels use size 9, while the column captions and
		// detail values below use the size 8 styles.
		leftStyle = createLeftStyle(9);
		rightStyle = createRightStyle(9);

		// 小さい文字用
		leftStyleD = createLeftStyle(8);
		rightStyleD = createRightStyle(8);
		centerStyleD = createCenterStyle(8);

		// 罫線用
		normalLineStyle = createNomalLineStyle();
		// The middle line starts as a copy of the normal style and only its width is changed to
		// 0.02 cm; it marks outer edges and row borders, while interior column rules use
		// normalLineStyle.
		middleLineStyle = createNomalLineStyle();
		middleLineStyle.setLineWidth(new JCUnit.Measure(JCUnit.CM, 0.02));
		dotLineStyle = createBrokenLineStyle();
		dotLineStyle.setDashLength(new JCUnit.Measure(JCUnit.CM, 0.04));
		// Light grey fill shared by the first caption row and each slip header row in the detail.
		rectanglesStyle = new JCDrawStyle();
		rectanglesStyle.setFillForegroundColor(new Color(220, 220, 220));
	}

	/**
	 * 帳票作成メイン
	 * @param book
	 * @throws Exception
	 */
	public void createDocument(LedgerBook book) throws Exception {

		// The flush and output policies are set on the document before the flow is created over it
		// and any page is drawn.
		document.setFlushPolicy(2);
		document.setOutputPolicy(2);

		// One flow serves the whole book, so every sheet draws into the frame it currently holds.
		flow = new JCFlow(document);

		// 帳票は複数シートが含まれているため、シートの数だけループ
		List<LedgerSheet> allSheet = book.getSheet();

		// Each sheet must carry a SlipCheckListHeader and SlipCheckListDetail rows, since both are
		// cast without a check.
		for (int i = 0; i < allSheet.size(); i++) {

			// The header is drawn before the detail on each sheet because the detail rows start
			// just below the header's closing rule.
			LedgerSheet sheet = allSheet.get(i);

			// header information
			SlipCheckListHeader header = (SlipCheckListHeader) sheet.getHeader();

			// header print
			drawHeader(book, header);

			// detail print
			drawDetail(sheet.getDetail());

			// new page
			if (i != allSheet.size() - 1) {
				// A page break is added only between sheets, so the last sheet does not leave a
				// trailing blank page.
				flow.newPage();
			}

		}

	}

	/**
	 * ヘッダー部の描画
	 * @param book
	 * @param header
	 * @throws Exception
	 */
	private void drawHeader(LedgerBook book, SlipCheckListHeader header) throws Exception {

		// The frame is set again for every sheet, so the page started by newPage gets the same
		// 27.7 by 21.0 cm area as the first.
		JCFrame currentFrame = flow.getCurrentFrame();

		// frame 位置と大きさ指定
		currentFrame.setLocation(new JCUnit.Point(JCUnit.CM, 1.0, 1.0));
		currentFrame.setSize(new JCUnit.Dimension(JCUnit.CM, 27.7, 21.0));

		// The header and detail each create their own drawer over the shared document.
		LedgerDrawer drawer = new LedgerDrawer(document);
		LedgerCellTable cellTable;

		// Title
		cellTable = new LedgerCellTable();
		// Title, company name and page number are all drawn at y 0.0; they share the line through
		// their left, title and right styles.
		cellTable.addCell(new LedgerCell(titleStyle, -256.0, header.getTitle()));
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0.0, 0.0));

		// Kaisha name
		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(leftStyle, -256.0, header.getKaiName()));
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0.0, 0.0));

		// 頁: 文字
		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(rightStyle, -256.0, "頁:"));

		// The page number is the document's page count when this sheet's header is drawn, so it
		// reads 1 for the first sheet and rises by one after each newPage.
		cellTable.addCell(new LedgerCell(rightStyle, 2.0, String.valueOf(document.getPageCount())));

		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0.0, 0.0));

		// 処理日: 文字
		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(rightStyle, -256.0, "処理日:"));

		cellTable.addCell(new LedgerCell(rightStyle, 2.0, book.getCurrentDate(getLanguageCode())));

		// Date, time and the memo line step down 0.5 cm each, at 0.5, 1.0 and 1.5, ending above
		// the caption rows that start at 2.1.
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0.0, 0.5));

		// 時間: 文字
		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(rightStyle, -256.0, "時間:"));

		cellTable.addCell(new LedgerCell(rightStyle, 2.0, book.getCurrentTime(getLanguageCode())));

		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0.0, 1.0));

		// メモ
		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(leftStyle, -256.0, header.getMemo()));

		// 通貨: 文字
		cellTable.addCell(new LedgerCell(rightStyle, 3.0, "通貨:"));
		// 通貨コード
		cellTable.addCell(new LedgerCell(rightStyle, 2.0, header.getKeyCurrency()));

		// Memo, currency label and currency code share one row: the memo on the left and two
		// right-aligned cells of 3.0 and 2.0.
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0.0, 1.5));

		// 一行目 →

		drawer.drawRectangles(rectanglesStyle, new JCUnit.Point(JCUnit.CM, 0.0, 2.1), new JCUnit.Point(JCUnit.CM, drawer
			.getLedgerDoubleWidth(), 2.6));

		// The shaded rectangle is drawn before this rule and the caption text, so both are placed
		// over the fill.
		drawer.drawLine(middleLineStyle, new JCUnit.Point(JCUnit.CM, 0, 2.1), new JCUnit.Point(JCUnit.CM, drawer
			.getLedgerDoubleWidth(), 2.1));

		// 伝票番号
		cellTable = new LedgerCellTable();
		// First caption row widths, left to right, are 3.5, 3.0, the -256.0 column, 3.0, 3.0, 2.0,
		// 2.0, 2.0; drawHeaderVerticalLine puts its rules on these boundaries.
		cellTable
			.addCell(new LedgerCell(centerStyleD, 3.5, "伝票番号"));

		// 伝票日付
		cellTable.addCell(new LedgerCell(centerStyleD, 3.0, "伝票日付"));

		// 伝票摘要
		cellTable.addCell(new LedgerCell(centerStyleD, -256.0, "伝票摘要"));

		// 証憑番号
		cellTable.addCell(new LedgerCell(centerStyleD, 3.0, "証憑番号"));

		// 伝票種別
		cellTable.addCell(new LedgerCell(centerStyleD, 3.0, "伝票種別"));

		// 更新区分
		cellTable.addCell(new LedgerCell(centerStyleD, 2.0, "更新区分"));

		// 修正回数
		cellTable.addCell(new LedgerCell(centerStyleD, 2.0, "修正回数"));

		// 承認者ID
		cellTable.addCell(new LedgerCell(centerStyleD, 2.0, "承認者ID"));

		// Each caption row is 0.5 cm high: rows sit at 2.1, 2.6, 3.1 and 3.6, and the closing rule
		// is at 4.1.
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 2.1));

		// 二行目 →

		drawer.drawLine(middleLineStyle, new JCUnit.Point(JCUnit.CM, 0, 2.6), new JCUnit.Point(JCUnit.CM, drawer
			.getLedgerDoubleWidth(), 2.6));

		// Vertical rules for the first caption row are drawn after the row-two top rule, using the
		// slip header layout rather than the line layout.
		drawHeaderVerticalLine(drawer, 2.1);

		// 勘定科目
		cellTable = new LedgerCellTable();
		// Rows two to four share the widths 3.5, 3.0, 3.0, 2.6, the -256.0 column and four 3.0
		// cells, matching the offsets in drawVerticalLine.
		cellTable.addCell(new LedgerCell(centerStyleD, 3.5,
			header.getKmkCaption()));

		// 借方(外貨)
		cellTable
			.addCell(new LedgerCell(centerStyleD, 3.0, "借方(外貨)"));

		// 貸方(外貨)
		cellTable
			.addCell(new LedgerCell(centerStyleD, 3.0, "貸方(外貨)"));

		// 通貨
		cellTable.addCell(new LedgerCell(centerStyleD, 2.6, "通貨"));

		// 行摘要
		cellTable.addCell(new LedgerCell(centerStyleD, -256.0, "行摘要"));

		// 計上部門
		cellTable.addCell(new LedgerCell(centerStyleD, 3.0, "計上部門"));

		// 管理
		cellTable.addCell(new LedgerCell(centerStyleD, 3.0, header.getKnr1Caption()));

		// 管理
		cellTable.addCell(new LedgerCell(centerStyleD, 3.0, header.getKnr4Caption()));

		// 汎用
		cellTable.addCell(new LedgerCell(centerStyleD, 3.0, header.getHm1Caption()));

		// Several captions on this row and the next two come from the header, so their text varies
		// by sheet while positions stay fixed.
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 2.6));

		drawVerticalLine(drawer, 2.6);

		// 三行目 →

		// 補助科目
		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(centerStyleD, 3.5,
			header.getHkmCaption()));

		// レート
		cellTable.addCell(new LedgerCell(centerStyleD, 3.0, "レート"));

		// レート
		cellTable.addCell(new LedgerCell(centerStyleD, 3.0, "レート"));

		// 発生日
		cellTable.addCell(new LedgerCell(centerStyleD, 2.6, "発生日"));

		// This empty cell keeps the -256.0 column in place so the four right-hand captions stay
		// under their row-two counterparts.
		cellTable.addCell(new LedgerCell(centerStyleD, -256.0, ""));

		// 取引先
		cellTable.addCell(new LedgerCell(centerStyleD, 3.0, "取引先"));

		// 管理
		cellTable.addCell(new LedgerCell(centerStyleD, 3.0, header.getKnr2Caption()));

		// 管理
		cellTable.addCell(new LedgerCell(centerStyleD, 3.0, header.getKnr5Caption()));

		// 汎用
		cellTable.addCell(new LedgerCell(centerStyleD, 3.0, header.getHm2Caption()));

		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 3.1));

		drawVerticalLine(drawer, 3.1);

		// 四行目 →

		// 内訳科目
		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(centerStyleD, 3.5,
			header.getUkmCaption()));

		// 借方
		cellTable.addCell(new LedgerCell(centerStyleD, 3.0, "借方"));

		// 貸方
		cellTable.addCell(new LedgerCell(centerStyleD, 3.0, "貸方"));

		// 消費税
		cellTable.addCell(new LedgerCell(centerStyleD, 2.6, "消費税"));

		// Same empty placeholder as in the third row, keeping the right-hand columns aligned.
		cellTable.addCell(new LedgerCell(centerStyleD, -256.0, ""));

		// 社員
		cellTable.addCell(new LedgerCell(centerStyleD, 3.0, "社員"));

		// 管理
		cellTable.addCell(new LedgerCell(centerStyleD, 3.0, header.getKnr3Caption()));

		// 管理
		cellTable.addCell(new LedgerCell(centerStyleD, 3.0, header.getKnr6Caption()));

		// 汎用
		cellTable.addCell(new LedgerCell(centerStyleD, 3.0, header.getHm3Caption()));

		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 3.6));

		drawVerticalLine(drawer, 3.6);

		// Closing rule under the caption block at 4.1; detail drawing starts at y 4.4.
		drawer.drawLine(middleLineStyle, new JCUnit.Point(JCUnit.CM, 0, 4.1), new JCUnit.Point(JCUnit.CM, drawer
			.getLedgerDoubleWidth(), 4.1));

	}

	/**
	 * 明細部の描画
	 * @param list
	 * @throws Exception
	 */
	private void drawDetail(List<LedgerSheetDetail> list) throws Exception {

		// y is reset to 4.4 on each call, so every sheet's detail starts at the same place below
		// its header.
		LedgerDrawer drawer = new LedgerDrawer(document);

		// gyoTek is held across loop passes because a detail1 row splits the line memo and the
		// following detail2 and detail3 rows print its second and third parts, so a detail1 row
		// must come before them.
		double y = 4.4;
		List<String> gyoTek = null;
		for (int i = 0; i < list.size(); i++) {
			SlipCheckListDetail detail = (SlipCheckListDetail) list.get(i);

			LedgerCellTable cellTable = new LedgerCellTable();

			// A blank row draws nothing but still takes its 0.5 cm, because y advances below
			// regardless.
			if (!detail.isBlank()) {

				// A slip header row repeats the look of the first caption row: grey fill, top and
				// bottom rules and the same column widths, filled with this slip's values.
				if (SlipCheckListDetail.RowType.header == detail.getRowType()) {

					drawer.drawRectangles(rectanglesStyle, new JCUnit.Point(JCUnit.CM, 0, y), new JCUnit.Point(
						JCUnit.CM, drawer.getLedgerDoubleWidth(), y + 0.5));

					drawer.drawLine(middleLineStyle, new JCUnit.Point(JCUnit.CM, 0, y), new JCUnit.Point(JCUnit.CM,
						drawer.getLedgerDoubleWidth(), y));

					cellTable.addCell(new LedgerCell(leftStyleD, 3.5, detail
						.getDenNo()));

					cellTable.addCell(new LedgerCell(centerStyleD, 3.0, detail
						.getDenDate()));

					// The memo in the -256.0 column goes through StringUtil.leftBX with 63, the
					// fixed-width text cells to its right with 20.
					cellTable.addCell(new LedgerCell(leftStyleD, -256.0, StringUtil
						.leftBX(detail.getDenTek(), 63)));

					cellTable.addCell(new LedgerCell(leftStyleD, 3.0,
						StringUtil.leftBX(detail.getSNo(), 20)));

					cellTable.addCell(new LedgerCell(leftStyleD, 3.0, StringUtil
						.leftBX(detail.getDenSyu(), 20)));

					cellTable.addCell(new LedgerCell(leftStyleD, 2.0, detail
						.getUpdKbn()));

					cellTable
						.addCell(new LedgerCell(leftStyleD, 2.0, detail.getUpdCnt()));

					cellTable.addCell(new LedgerCell(leftStyleD, 2.0, detail
						.getSyoEmpCode()));

					drawer.drawLine(middleLineStyle, new JCUnit.Point(JCUnit.CM, 0, y + 0.5), new JCUnit.Point(
						JCUnit.CM, drawer.getLedgerDoubleWidth(), y + 0.5));

					drawHeaderVerticalLine(drawer, y);

				} else if (SlipCheckListDetail.RowType.detail1 == detail.getRowType()) {

					// getParagraphString is called with 23 and 3, and entries 0, 1 and 2 of its
					// result are read by this row and the next two row types, so the list must
					// hold at least three entries.
					gyoTek = LedgerDrawer.getParagraphString(detail.getGyoTek(), 23, 3);

					// The account name is passed through StringUtil.leftBX with 23, the same
					// figure the sub-account and breakdown rows use after their indent.
					cellTable.addCell(new LedgerCell(leftStyleD, 3.5,
						StringUtil.leftBX(detail.getKmkName(), 23)));

					cellTable.addCell(new LedgerCell(rightStyleD, 3.0,
						detail.getDebitInKin()));

					cellTable.addCell(new LedgerCell(rightStyleD, 3.0,
						detail.getCreditInKin()));

					cellTable.addCell(new LedgerCell(leftStyleD, 2.6,
						detail.getCurCode()));

					cellTable.addCell(new LedgerCell(leftStyleD, -256.0, gyoTek.get(0)));

					cellTable.addCell(new LedgerCell(leftStyleD, 3.0, StringUtil.leftBX(
						detail.getDepName(), 20)));

					cellTable.addCell(new LedgerCell(leftStyleD, 3.0, StringUtil.leftBX(
						detail.getKnr1Name(), 20)));

					cellTable.addCell(new LedgerCell(leftStyleD, 3.0, StringUtil.leftBX(
						detail.getKnr4Name(), 20)));

					cellTable.addCell(new LedgerCell(leftStyleD, 3.0, StringUtil.leftBX(
						detail.getHm1(), 20)));

					// Detail rows have no top or bottom rule of their own; detail3 closes the
					// block of three with a rule at y + 0.5.
					drawVerticalLine(drawer, y);

				} else if (SlipCheckListDetail.RowType.detail2 == detail.getRowType()) {

					// One full-width space indents the sub-account name under its account; the
					// breakdown row uses two.
					cellTable.addCell(new LedgerCell(leftStyleD, 3.5,
						StringUtil.leftBX("　" + detail.getHkmName(), 23)));

					cellTable.addCell(new LedgerCell(rightStyleD, 3.0,
						detail.getDebitRate()));

					cellTable.addCell(new LedgerCell(rightStyleD, 3.0,
						detail.getCreditRate()));

					cellTable.addCell(new LedgerCell(centerStyleD, 2.6,
						detail.getHasDate()));

					cellTable.addCell(new LedgerCell(leftStyleD, -256.0, gyoTek.get(1)));

					cellTable.addCell(new LedgerCell(leftStyleD, 3.0, StringUtil.leftBX(
						detail.getTriName(), 20)));

					cellTable.addCell(new LedgerCell(leftStyleD, 3.0, StringUtil.leftBX(
						detail.getKnr2Name(), 20)));

					cellTable.addCell(new LedgerCell(leftStyleD, 3.0, StringUtil.leftBX(
						detail.getKnr5Name(), 20)));

					cellTable.addCell(new LedgerCell(leftStyleD, 3.0, StringUtil.leftBX(
						detail.getHm2(), 20)));

					drawVerticalLine(drawer, y);

				} else if (SlipCheckListDetail.RowType.detail3 == detail.getRowType()) {

					cellTable.addCell(new LedgerCell(leftStyleD, 3.5,
						StringUtil.leftBX("　　" + detail.getUkmName(), 23)));

					cellTable.addCell(new LedgerCell(rightStyleD, 3.0,
						detail.getDebitKin()));

					cellTable.addCell(new LedgerCell(rightStyleD, 3.0,
						detail.getCreditKin()));

					// Tax code and tax amount split the 2.6 column into 0.8 + 1.8 = 2.6, so the
					// next boundary stays at x 12.2 as in drawVerticalLine.
					cellTable.addCell(new LedgerCell(leftStyleD, 0.8, detail
						.getZeiCode()));

					cellTable.addCell(new LedgerCell(rightStyleD, 1.8,
						detail.getZeiKin()));

					cellTable.addCell(new LedgerCell(leftStyleD, -256.0, gyoTek.get(2)));

					cellTable.addCell(new LedgerCell(leftStyleD, 3.0, StringUtil.leftBX(
						detail.getEmpName(), 20)));

					cellTable.addCell(new LedgerCell(leftStyleD, 3.0, StringUtil.leftBX(
						detail.getKnr3Name(), 20)));

					cellTable.addCell(new LedgerCell(leftStyleD, 3.0, StringUtil.leftBX(
						detail.getKnr6Name(), 20)));

					cellTable.addCell(new LedgerCell(leftStyleD, 3.0, StringUtil.leftBX(
						detail.getHm3(), 20)));

					// Bottom rule of the three-row line block, separating it from the next line or
					// the slip total.
					drawer.drawLine(middleLineStyle, new JCUnit.Point(JCUnit.CM, 0, y + 0.5), new JCUnit.Point(
						JCUnit.CM, drawer.getLedgerDoubleWidth(), y + 0.5));

					drawVerticalLine(drawer, y);

				} else if (SlipCheckListDetail.RowType.sum == detail.getRowType()) {

					// The total row fills only the first three columns and an empty -256.0 cell,
					// so drawSumVerticalLine draws no right-hand interior rules.
					cellTable.addCell(new LedgerCell(rightStyleD, 3.5,
						"<伝票計>"));

					cellTable.addCell(new LedgerCell(rightStyleD, 3.0,
						detail.getDebitKin()));

					cellTable.addCell(new LedgerCell(rightStyleD, 3.0,
						detail.getCreditKin()));

					cellTable.addCell(new LedgerCell(leftStyleD, -256.0, ""));

					drawer.drawLine(middleLineStyle, new JCUnit.Point(JCUnit.CM, 0, y + 0.5), new JCUnit.Point(
						JCUnit.CM, drawer.getLedgerDoubleWidth(), y + 0.5));

					drawSumVerticalLine(drawer, y);
				}

				// Text goes on after the fill and rules of every row type, at the same y as its
				// rules.
				drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, y));
			}

			// Every row, blank or not, moves the next one down 0.5 cm; for example the third list
			// entry lands at 4.4 + 2 × 0.5 = 5.4.
			y += 0.5;
		}

	}

	/**
	 * 伝票帳の罫線描画1
	 * 
	 * @param drawer
	 * @param y
	 * @throws Exception
	 */
	private void drawHeaderVerticalLine(LedgerDrawer drawer, double y) throws Exception {

		// Rules span y to y + 0.5, one row height; the outer edges use the thicker middle style.
		double x = 0;
		// 左端
		drawer.drawLine(middleLineStyle, new JCUnit.Point(JCUnit.CM, x, y), new JCUnit.Point(JCUnit.CM, x, y + 0.5));
		// Left rules at 0, 3.6 and 6.6 frame the 3.5 and 3.0 cells.
		x += 3.6;
		drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, y), new JCUnit.Point(JCUnit.CM, x, y + 0.5));
		x += 3.0;
		drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, y), new JCUnit.Point(JCUnit.CM, x, y + 0.5));

		// Right-hand rules are measured back from the ledger width so they keep their place
		// whatever the width of the -256.0 column.
		x = drawer.getLedgerDoubleWidth();

		// 右端
		drawer.drawLine(middleLineStyle, new JCUnit.Point(JCUnit.CM, x, y), new JCUnit.Point(JCUnit.CM, x, y + 0.5));
		// With width W the right rules fall at W − 2.1, W − 4.1, W − 6.1, W − 9.1 and W − 12.1,
		// bounding the 2.0, 2.0, 2.0, 3.0 and 3.0 cells.
		x -= 2.1;
		drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, y), new JCUnit.Point(JCUnit.CM, x, y + 0.5));
		x -= 2.0;
		drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, y), new JCUnit.Point(JCUnit.CM, x, y + 0.5));
		x -= 2.0;
		drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, y), new JCUnit.Point(JCUnit.CM, x, y + 0.5));
		x -= 3.0;
		drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, y), new JCUnit.Point(JCUnit.CM, x, y + 0.5));
		x -= 3.0;
		drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, y), new JCUnit.Point(JCUnit.CM, x, y + 0.5));
	}

	/**
	 * 伝票帳の罫線描画2
	 * 
	 * @param drawer
	 * @param y
	 * @throws Exception
	 */
	private void drawVerticalLine(LedgerDrawer drawer, double y) throws Exception {

		// Left rules at 0, 3.6, 6.6, 9.6 and 12.2 follow the 3.5, 3.0, 3.0 and 2.6 cells shared by
		// caption rows two to four and by all three line rows.
		double x = 0;

		// 左端
		drawer.drawLine(middleLineStyle, new JCUnit.Point(JCUnit.CM, x, y), new JCUnit.Point(JCUnit.CM, x, y + 0.5));
		x += 3.6;
		drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, y), new JCUnit.Point(JCUnit.CM, x, y + 0.5));
		x += 3.0;
		drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, y), new JCUnit.Point(JCUnit.CM, x, y + 0.5));
		x += 3.0;
		drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, y), new JCUnit.Point(JCUnit.CM, x, y + 0.5));
		x += 2.6;
		drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, y), new JCUnit.Point(JCUnit.CM, x, y + 0.5));

		// Right rules are placed from the ledger width as in drawHeaderVerticalLine, so the -256.0
		// column takes what is left between them.
		x = drawer.getLedgerDoubleWidth();

		// 右端
		drawer.drawLine(middleLineStyle, new JCUnit.Point(JCUnit.CM, x, y), new JCUnit.Point(JCUnit.CM, x, y + 0.5));
		// Right rules at W − 3.1, W − 6.1, W − 9.1 and W − 12.1 bound the four 3.0 cells.
		x -= 3.1;
		drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, y), new JCUnit.Point(JCUnit.CM, x, y + 0.5));
		x -= 3.0;
		drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, y), new JCUnit.Point(JCUnit.CM, x, y + 0.5));
		x -= 3.0;
		drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, y), new JCUnit.Point(JCUnit.CM, x, y + 0.5));
		x -= 3.0;
		drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, y), new JCUnit.Point(JCUnit.CM, x, y + 0.5));
	}

	/**
	 * 伝票帳の罫線描画3
	 * 
	 * @param drawer
	 * @param y
	 * @throws Exception
	 */
	private void drawSumVerticalLine(LedgerDrawer drawer, double y) throws Exception {

		// The total row needs rules only around its label and two amount cells, at 0, 3.6, 6.6 and
		// 9.6.
		double x = 0;

		// 左端
		drawer.drawLine(middleLineStyle, new JCUnit.Point(JCUnit.CM, x, y), new JCUnit.Point(JCUnit.CM, x, y + 0.5));
		x += 3.6;
		drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, y), new JCUnit.Point(JCUnit.CM, x, y + 0.5));
		x += 3.0;
		drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, y), new JCUnit.Point(JCUnit.CM, x, y + 0.5));
		x += 3.0;
		drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, y), new JCUnit.Point(JCUnit.CM, x, y + 0.5));

		// Only the right edge is drawn on this side, leaving the area right of 9.6 open to match
		// the empty cell in the total row.
		x = drawer.getLedgerDoubleWidth();

		// 右端
		drawer.drawLine(middleLineStyle, new JCUnit.Point(JCUnit.CM, x, y), new JCUnit.Point(JCUnit.CM, x, y + 0.5));
	}

}
