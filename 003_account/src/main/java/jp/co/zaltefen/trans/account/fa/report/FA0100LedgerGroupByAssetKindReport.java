/*
 * Draws the fixed-asset ledger totals by asset kind with JClass page flows, one page per ledger
 * sheet. The constructor builds all text and line styles once. createDocument then draws, for each
 * sheet, the header block and the detail records, starting a new page between sheets. Positions
 * are in centimetres: the header fills y 0 to 3.4 with three caption rows, and detail records
 * begin at 3.85, three text lines each. Column borders are drawn after the records, once the
 * body's height is known.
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
 * 種別計
 */
public class FA0100LedgerGroupByAssetKindReport extends ReportLayout {

	/** フロー */
	private JCFlow flow = null;

	/** 枠線スタイル */
	private JCDrawStyle normalLineStyle;

	/** 枠線スタイル(中線) */
	private JCDrawStyle middleLineStyle;

	/** 枠線スタイル(太字) */
	private JCDrawStyle boldLineStyle;

	/** タイトルスタイル */
	private JCTextStyle titleStyle;

	/** テキストスタイル（左詰め） */
	private JCTextStyle leftStyle;

	/** テキストスタイル（右詰め） */
	private JCTextStyle rightStyle;

	/** テキストスタイル（中央寄せ） */
	private JCTextStyle centerStyle;

	/** テキストスタイル（左詰め）/詳細 */
	private JCTextStyle leftStyleD;

	/** テキストスタイル（右詰め）/詳細 */
	private JCTextStyle rightStyleD;

	/**
	 * コンストラクタ
	 * 
	 * @param lang
	 * @param isDirect
	 * @throws TException
	 */
	public FA0100LedgerGroupByAssetKindReport(String lang, boolean isDirect) throws TException {
		super(lang, isDirect);
		// Every draw call reads these style fields, so they must exist before createDocument runs.
		setStyle();
	}

	/**
	 * スタイルセット
	 */
	private void setStyle() {

		this.titleStyle = createCurrentStyle();
		this.titleStyle.setUnderlining(2);
		this.leftStyle = createLeftStyle(9);
		this.rightStyle = createRightStyle(9);
		this.centerStyle = createCenterStyle(9);
		this.leftStyleD = createLeftStyle(8);
		this.rightStyleD = createRightStyle(8);

		// 線スタイル
		this.normalLineStyle = createNomalLineStyle();
		// Normal rules are 0.007 cm wide and middle rules 0.02 cm. The bold style keeps whatever
		// width createBoldLineStyle gives it.
		this.normalLineStyle.setLineWidth(new JCUnit.Measure(JCUnit.CM, 0.007));
		this.middleLineStyle = createNomalLineStyle();
		this.middleLineStyle.setLineWidth(new JCUnit.Measure(JCUnit.CM, 0.02));
		this.boldLineStyle = createBoldLineStyle();
	}

	/**
	 * 帳票を作成する
	 * 
	 * @param book
	 * @throws Exception
	 */
	public void createDocument(LedgerBook book) throws Exception {
		document.setFlushPolicy(2);
		document.setOutputPolicy(2);
		// The flow is rebuilt on each call and must exist before drawHeader, which takes its
		// current frame.
		flow = new JCFlow(document);

		List<LedgerSheet> allSheet = book.getSheet();

		for (int i = 0; i < allSheet.size(); i++) {

			LedgerSheet sheet = allSheet.get(i);
			// Each sheet's header, and each of its detail entries, is cast to the FA0100 report
			// types; any other type throws ClassCastException.
			FA0100LedgerReportHeader header = (FA0100LedgerReportHeader) sheet.getHeader();

			drawHeader(book, header);
			drawDetail(sheet.getDetail());

			// A new page is started only between sheets, so the last sheet adds no trailing page.
			if (i != allSheet.size() - 1) {
				flow.newPage();
			}
		}
	}

	/**
	 * ヘッダ行を出力
	 * 
	 * @param book
	 * @param header
	 * @throws Exception
	 */
	private void drawHeader(LedgerBook book, FA0100LedgerReportHeader header) throws Exception {

		JCFrame currentFrame = flow.getCurrentFrame();
		// 座標はcmで指定
		currentFrame.setLocation(new JCUnit.Point(JCUnit.CM, 1.0, 1.0));
		// The frame is placed 1 cm in from the corner and sized 27.7 by 21.5 cm. The text and
		// lines that follow are positioned in centimetres starting from 0.
		currentFrame.setSize(new JCUnit.Dimension(JCUnit.CM, 27.7, 21.5));

		LedgerDrawer drawer = new LedgerDrawer(document);

		LedgerCellTable cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(this.titleStyle, -256.0, header.getTitle()));
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 0));

		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(this.leftStyle, -256.0, header.getKaiName()));
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 0));

		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(this.centerStyle, -256.0, header.getDenDate()));
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 0.8));

		cellTable = new LedgerCellTable();
		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(this.rightStyle, -256.0, "頁："));
		cellTable.addCell(new LedgerCell(this.rightStyle, 2.0, String.valueOf(document
			.getPageCount())));
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 0.9));

		cellTable = new LedgerCellTable();
		// Right-aligned labels stack at y 0.9, 1.3, 1.7 and 2.1. The left-aligned display unit,
		// change type and ledger lines below reuse 1.3, 1.7 and 2.1, so they share those rows.
		cellTable.addCell(new LedgerCell(this.rightStyle, -256.0, "処理日："));
		cellTable.addCell(new LedgerCell(this.rightStyle, 2.0, book.getCurrentDate(this
			.getLanguageCode())));
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 1.3));

		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(this.rightStyle, -256.0, "時間："));
		cellTable.addCell(new LedgerCell(this.rightStyle, 2.0, book.getCurrentTime(this
			.getLanguageCode())));
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 1.7));

		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(this.rightStyle, -256.0, "単位："));
		cellTable.addCell(new LedgerCell(this.rightStyle, 2.0, header.getKeyCurrency()));
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 2.1));

		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(this.leftStyle, -256.0, "表示単位："
			+ header.getOuputUnit()));
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 1.3));

		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(this.leftStyle, -256.0, "増減種別："
			+ header.getIncDec()));
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 1.7));

		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(this.leftStyle, -256.0, "台　　帳："
			+ header.getBookNo()));
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 2.1));

		// Each management item line is drawn only when its caption is non-empty. It holds a blank
		// 9.0 cell, a 3.0 caption cell, then code and name, on the same rows 1.3, 1.7 and 2.1 as
		// the left labels.
		if (!Util.isNullOrEmpty(header.getKnr1Caption())) {
			cellTable = new LedgerCellTable();
			cellTable.addCell(new LedgerCell(this.rightStyle, 9.0, ""));
			cellTable.addCell(new LedgerCell(this.rightStyle, 3.0, header
				.getKnr1Caption()));
			cellTable.addCell(new LedgerCell(this.leftStyle, -256.0, "：" + header.getKnr1Code()
				+ " " + header.getKnr1Name()));
			drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 1.3));
		}

		if (!Util.isNullOrEmpty(header.getKnr2Caption())) {
			cellTable = new LedgerCellTable();
			cellTable.addCell(new LedgerCell(this.rightStyle, 9.0, ""));
			cellTable.addCell(new LedgerCell(this.rightStyle, 3.0, header
				.getKnr2Caption()));
			cellTable.addCell(new LedgerCell(this.leftStyle, -256.0, "：" + header.getKnr2Code()
				+ " " + header.getKnr2Name()));
			drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 1.7));
		}

		if (!Util.isNullOrEmpty(header.getKnr3Caption())) {
			cellTable = new LedgerCellTable();
			cellTable.addCell(new LedgerCell(this.rightStyle, 9.0, ""));
			cellTable.addCell(new LedgerCell(this.rightStyle, 3.0, header
				.getKnr3Caption()));
			cellTable.addCell(new LedgerCell(this.leftStyle, -256.0, "：" + header.getKnr3Code()
				+ " " + header.getKnr3Name()));
			drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 2.1));
		}

		// title部分の下線
		drawer.drawLine(this.boldLineStyle, new JCUnit.Point(JCUnit.CM, 0, 2.6), new JCUnit.Point(
			JCUnit.CM, drawer.getLedgerDoubleWidth(), 2.6));

		// Caption rows sit at 2.6, 3.0 and 3.4. Each has a leading name cell followed by 3.5 cm
		// columns. drawDetail fills values in the same column order, and its vertical rules assume
		// these widths.
		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(this.centerStyle, -256.0, "資産種類"));
		cellTable.addCell(new LedgerCell(this.centerStyle, 3.5, "取得価額"));
		cellTable.addCell(new LedgerCell(this.centerStyle, 3.5, "期首帳簿価額"));
		cellTable.addCell(new LedgerCell(this.centerStyle, 3.5, "償却保証額"));
		cellTable.addCell(new LedgerCell(this.centerStyle, 3.5, "年間償却額"));
		cellTable.addCell(new LedgerCell(this.centerStyle, 3.5, "当期減損額累計"));
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 2.6));

		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(this.centerStyle, -256.0, "資産種類名称"));
		cellTable.addCell(new LedgerCell(this.centerStyle, 3.5, "残存価額"));
		// The 14.0 cm blank covers the four remaining 3.5 cm columns, leaving the second row with
		// a single value column.
		cellTable.addCell(new LedgerCell(this.centerStyle, 14.0, ""));
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 3.0));

		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(this.centerStyle, -256.0, ""));
		cellTable.addCell(new LedgerCell(this.centerStyle, 3.5, "償却可能限度額"));
		cellTable.addCell(new LedgerCell(this.centerStyle, 3.5, "現在帳簿価額"));
		cellTable.addCell(new LedgerCell(this.centerStyle, 3.5, "改定取得価額"));
		cellTable.addCell(new LedgerCell(this.centerStyle, 3.5, "償却額総累計"));
		cellTable.addCell(new LedgerCell(this.centerStyle, 3.5, "減損額総累計"));
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 3.4));
	}

	/**
	 * データ部分
	 * 
	 * @param list
	 * @throws Exception
	 */
	private void drawDetail(List<LedgerSheetDetail> list) throws Exception {

		LedgerDrawer drawer = new LedgerDrawer(document);
		// Detail text starts at 3.85, just under the third caption row at 3.4.
		double y = 3.85;

		for (int i = 0; i < list.size(); i++) {
			FA0100LedgerReportDetail bean = (FA0100LedgerReportDetail) list.get(i);

			// A sum row after the first record gets a 0.02 cm rule at y + 0.05. That is the same
			// height as the previous record's normal separator, so the thicker line draws over it.
			// The first record is skipped because the bold border at 3.85 already sits above it.
			if (i != 0 && bean.getRowType() == FA0100LedgerReportDetail.RowType.sum) {
				drawer.drawLine(this.middleLineStyle, new JCUnit.Point(JCUnit.CM, 0, y + 0.05), new JCUnit.Point(
					JCUnit.CM, drawer.getLedgerDoubleWidth(), y + 0.05));
			}

			LedgerCellTable cellTable = new LedgerCellTable();
			// Detail rows show the asset kind code and name in the first column. Any other row
			// type leaves the code line blank and shows getAssetName on the second line.
			if (bean.getRowType() == FA0100LedgerReportDetail.RowType.detail) {
				cellTable.addCell(new LedgerCell(this.leftStyleD, -256.0, bean
					.getAssetKindCode()));
			} else {
				cellTable.addCell(new LedgerCell(this.leftStyleD, -256.0, ""));
			}
			cellTable.addCell(new LedgerCell(this.rightStyleD, 3.5, bean
				.getSyutokuCost()));
			cellTable.addCell(new LedgerCell(this.rightStyleD, 3.5, bean
				.getBeginBokaCost()));
			cellTable.addCell(new LedgerCell(this.rightStyleD, 3.5, bean
				.getDeprAssureCost()));
			cellTable.addCell(new LedgerCell(this.rightStyleD, 3.5, bean
				.getYtdDeprAmount()));
			cellTable.addCell(new LedgerCell(this.rightStyleD, 3.5, bean
				.getYtdGensonAmount()));
			drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, y));

			y += 0.35;
			cellTable = new LedgerCellTable();
			if (bean.getRowType() == FA0100LedgerReportDetail.RowType.detail) {
				cellTable.addCell(new LedgerCell(this.leftStyleD, -256.0, bean
					.getAssetKindName()));
			} else {
				cellTable.addCell(new LedgerCell(this.leftStyleD, -256.0, bean.getAssetName()));
			}
			cellTable.addCell(new LedgerCell(this.rightStyleD, 3.5, bean
				.getSalvageAmount()));
			// This blank 14.0 cell matches the header's second caption row, so the salvage amount
			// lines up under its caption.
			cellTable.addCell(new LedgerCell(this.centerStyle, 14.0, ""));
			drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, y));

			y += 0.35;

			cellTable = new LedgerCellTable();
			cellTable.addCell(new LedgerCell(this.leftStyleD, -256.0, ""));
			cellTable.addCell(new LedgerCell(this.rightStyleD, 3.5, bean
				.getDeprLimAmount()));
			cellTable.addCell(new LedgerCell(this.rightStyleD, 3.5, bean.getNowAmount()));
			cellTable.addCell(new LedgerCell(this.rightStyleD, 3.5, bean.getRevCost()));
			cellTable.addCell(new LedgerCell(this.rightStyleD, 3.5, bean
				.getLtdDeprAmount()));
			cellTable.addCell(new LedgerCell(this.rightStyleD, 3.5, bean
				.getLtdGensonAmount()));
			drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, y));

			y += 0.35;
			drawer.drawLine(this.normalLineStyle, new JCUnit.Point(JCUnit.CM, 0, y + 0.05), new JCUnit.Point(
				JCUnit.CM, drawer.getLedgerDoubleWidth(), y + 0.05));

		}

		// This is the bold top border of the detail area, at the height where the first record
		// starts.
		drawer.drawLine(this.boldLineStyle, new JCUnit.Point(JCUnit.CM, 0, 3.85), new JCUnit.Point(
			JCUnit.CM, drawer.getLedgerDoubleWidth(), 3.85));

		// Adding 0.05 puts the bottom border exactly on the last record's separator. With an empty
		// list, y ends at 3.90, just below the top border.
		y += 0.05;
		drawer.drawLine(this.boldLineStyle, new JCUnit.Point(JCUnit.CM, 0, y), new JCUnit.Point(JCUnit.CM,
			drawer.getLedgerDoubleWidth(), y));

		double x = 0;
		// Vertical borders run from the title underline at 2.6 down to the bottom border at y. The
		// outer edges at 0 and at the full ledger width are bold.
		drawer.drawLine(this.boldLineStyle, new JCUnit.Point(JCUnit.CM, x, 2.6), new JCUnit.Point(JCUnit.CM,
			x, y));

		x = drawer.getLedgerDoubleWidth();
		drawer.drawLine(this.boldLineStyle, new JCUnit.Point(JCUnit.CM, x, 2.6), new JCUnit.Point(JCUnit.CM,
			x, y));

		// Stepping left 3.5 cm five times gives the right edges of the five value columns, ending
		// at width minus 17.5. That last line separates the name column from the values and uses
		// the middle style.
		x -= 3.5;
		drawer.drawLine(this.normalLineStyle, new JCUnit.Point(JCUnit.CM, x, 2.6), new JCUnit.Point(
			JCUnit.CM, x, y));

		x -= 3.5;
		drawer.drawLine(this.normalLineStyle, new JCUnit.Point(JCUnit.CM, x, 2.6), new JCUnit.Point(
			JCUnit.CM, x, y));

		x -= 3.5;
		drawer.drawLine(this.normalLineStyle, new JCUnit.Point(JCUnit.CM, x, 2.6), new JCUnit.Point(
			JCUnit.CM, x, y));

		x -= 3.5;
		drawer.drawLine(this.normalLineStyle, new JCUnit.Point(JCUnit.CM, x, 2.6), new JCUnit.Point(
			JCUnit.CM, x, y));

		x -= 3.5;
		drawer.drawLine(this.middleLineStyle, new JCUnit.Point(JCUnit.CM, x, 2.6), new JCUnit.Point(
			JCUnit.CM, x, y));

	}
}
