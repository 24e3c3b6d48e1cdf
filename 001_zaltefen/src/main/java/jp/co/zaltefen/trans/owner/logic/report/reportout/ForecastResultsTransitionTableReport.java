/*
 * Builds a one-sheet HSSF workbook that lists cash-flow forecast amounts in blocks grouped by
 * company code and vessel code. Callers set the period, output-kind and checkbox fields through
 * the setters, call createReport with the row list, and then call getBinary to get the workbook.
 * createReport rebuilds the workbook and its fifteen cell styles on each call. For each run of
 * rows that share a key, it writes a six-row header, then one detail row per record. Before every
 * block after the first, it adds two blank rows and a page break. Amounts go into cells as
 * formatted strings through formatKinngaku, which also blanks certain subjects and periods.
 */
package jp.co.zaltefen.trans.owner.logic.report.reportout;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

import jp.co.zaltefen.trans.common.report.ExcelReportLayout;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFPrintSetup;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

/**
 * 予測実績推移表の帳票生成を行います。
 */
public class ForecastResultsTransitionTableReport extends ExcelReportLayout {

	/** ブック */
	private HSSFWorkbook wb = new HSSFWorkbook();

	/** 出力区分 */
	@Deprecated
	private String outKbn = "";

	/** 子会社 */
	private String subordinateCompany = "";

	/** (今期)期間FROM */
	private String SBegin_YYMMDD = "";

	/** (今期)期間TO */
	private String SEnd_YYMMDD = "";

	/** (1年後)期間FROM */
	private String DBegin_YYMMDD = "";

	/** (1年後)期間TO */
	private String DEnd_YYMMDD = "";

	/** (2年後)期間FROM */
	private String YBegin_YYMMDD = "";

	/** (2年後)期間TO */
	private String YEnd_YYMMDD = "";

	/** チェックボックス[計上] */
	private String chkEntry = "";

	/** チェックボックス[承認] */
	private String chkApprove = "";

	/** ヘッダー部スタイル：左端 */
	private HSSFCellStyle styleHeadLeft0;

	/** ヘッダー部スタイル：左端 下段 */
	private HSSFCellStyle styleHeadLeft1;

	/** ヘッダー部スタイル：中央端 */
	private HSSFCellStyle styleHeadCenter0;

	/** ヘッダー部スタイル：中央端 下段 */
	private HSSFCellStyle styleHeadCenter1;

	/** ヘッダー部スタイル：右端 */
	private HSSFCellStyle styleHeadRight0;

	/** ヘッダー部スタイル：右端 下段 */
	private HSSFCellStyle styleHeadRight1;

	/** ボディ部スタイル：左 */
	private HSSFCellStyle styleBodyLeft;

	/** ボディ部スタイル：中央 */
	private HSSFCellStyle styleBodyCenter;

	/** ボディ部スタイル：右 */
	private HSSFCellStyle styleBodyRight;

	/** フッタ部スタイル：左 */
	private HSSFCellStyle styleFootLeft;

	/** フッタ部スタイル：中央 */
	private HSSFCellStyle styleFootCenter;

	/** フッタ部スタイル：右 */
	private HSSFCellStyle styleFootRight;

	/** タイトル部スタイル：太字 */
	private HSSFCellStyle styleTitleBold;

	/** タイトル部スタイル：右寄せ */
	private HSSFCellStyle styleTitleRight;

	/** タイトル部スタイル：左寄せ */
	private HSSFCellStyle styleTitleLeft;

	/**
	 * コンストラクター。
	 * 
	 * @param lang 言語
	 */
	public ForecastResultsTransitionTableReport(String lang) {
		super(lang);
	}

	/**
	 * 予測実績推移表エクセル作成
	 * 
	 * @param dataList 出力データ（SettlementForecastCashFlowDto のリスト）
	 */
	public void createReport(List dataList) {

		// A new workbook on each call means repeated calls never add to an earlier sheet;
		// getBinary returns only the workbook from the most recent call.
		wb = new HSSFWorkbook();

		HSSFSheet sheet = wb.createSheet();

		// outKbn "03" and "02" each select their own word, and any other value, including the
		// empty default, selects C01356; the title cell in header row 0 repeats this choice.
		if ("03".equals(outKbn)) {
			wb.setSheetName(0, getWord("C00346"));
		} else if ("02".equals(outKbn)) {
			wb.setSheetName(0, getWord("C00339"));
		} else {
			wb.setSheetName(0, getWord("C01356"));
		}

		setPrintStyle(sheet);
		setSheetStyle(sheet);

		// Styles belong to the workbook that created them, so they must be rebuilt here after wb
		// is replaced; the style and setter fields are instance state shared with setNewCellStyle
		// and formatKinngaku.
		styleHeadLeft0 = getNewCellStyle(110);
		styleHeadLeft1 = getNewCellStyle(111);
		styleHeadCenter0 = getNewCellStyle(120);
		styleHeadCenter1 = getNewCellStyle(121);
		styleHeadRight0 = getNewCellStyle(130);
		styleHeadRight1 = getNewCellStyle(131);
		styleBodyLeft = getNewCellStyle(210);
		styleBodyCenter = getNewCellStyle(220);
		styleBodyRight = getNewCellStyle(230);
		styleFootLeft = getNewCellStyle(310);
		styleFootCenter = getNewCellStyle(320);
		styleFootRight = getNewCellStyle(330);
		styleTitleBold = getNewCellStyle(400);
		styleTitleRight = getNewCellStyle(500);
		styleTitleLeft = getNewCellStyle(600);

		// kaiCode and vesselCode hold the previous row's key, and both start empty. A first row
		// whose two codes are both empty or null therefore matches on its first pass, and its
		// header block is not written.
		String kaiCode = "";
		String vesselCode = "";
		int nextRowIndex = 0;

		// Rows are grouped only when they are adjacent, so dataList must be sorted by company and
		// vessel; if a key reappears later, it gets a second header block. An empty list leaves a
		// sheet with no rows.
		for (int i = 0; i < dataList.size(); i++) {

			SettlementForecastCashFlowDto data = (SettlementForecastCashFlowDto) dataList.get(i);

			// Both codes go through Util.avoidNull before the comparison, so the same form is
			// compared here, in the lookahead and when the key is saved.
			if (kaiCode.equals(Util.avoidNull(data.getKAI_CODE()))
				&& vesselCode.equals(Util.avoidNull(data.getVESSEL_CODE()))) {
			} else {
				// 一致しない場合

				// 前データがある場合(1行あける)
				if (i > 0) {

					// 現時点の最終行を取得
					nextRowIndex = sheet.getLastRowNum() + 1;

					// 空白行
					HSSFRow newrow;
					// Example: if the previous block's last detail row is row 8, blank rows 9 and
					// 10 are created, nextRowIndex becomes 11, a break is set after row 10, and
					// the new header occupies rows 11 to 16.
					newrow = sheet.createRow(nextRowIndex + 0);
					// 空白行
					newrow = sheet.createRow(nextRowIndex + 1);
					// 現時点の最終行を取得
					nextRowIndex = sheet.getLastRowNum() + 1;
					// ページブレーク位置
					sheet.setRowBreak(sheet.getLastRowNum());
				}

				// ヘッダ部作成0行目
				HSSFRow newrow = sheet.createRow(nextRowIndex + 0);
				// セル
				HSSFCell newcell = newrow.createCell((short) 0);
				// SBegin_YYMMDD characters 0 to 3 supply the year in the title, so that field must
				// be set before this loop runs.
				setNewCellType(newcell);
				newcell.setCellStyle(styleTitleBold);
				// タイトル(年度)
				newcell.setCellValue(getWord("C00538") + "(" + SBegin_YYMMDD.substring(0, 4) + getWord("C01940") + ")");

				// セル
				newcell = newrow.createCell((short) 1);
				setNewCellType(newcell);
				newcell.setCellStyle(styleTitleLeft);
				if ("03".equals(outKbn)) {
					newcell.setCellValue(getWord("C00346"));
				} else if ("02".equals(outKbn)) {
					newcell.setCellValue(getWord("C00339"));
				} else {
					newcell.setCellValue(getWord("C01356"));
				}

				// ヘッダ部作成1行目
				newrow = sheet.createRow(nextRowIndex + 1);
				// セル
				newcell = newrow.createCell((short) 0);
				setNewCellType(newcell);
				newcell.setCellStyle(styleTitleLeft);
				// 会社：会社名(会社コード)
				newcell.setCellValue(getWord("C00053") + "：" + data.getKAI_NAME_S() + "(" + data.getKAI_CODE() + ")");

				// セル
				newcell = newrow.createCell((short) 1);
				// Any subordinateCompany value other than "0", including the empty default,
				// selects word C00460.
				setNewCellType(newcell);
				newcell.setCellStyle(styleTitleLeft);
				// 出力区分Temp：子会社【含む・集約】
				if ("0".equals(subordinateCompany)) {
					// 含む
					newcell.setCellValue(getWord("C01281") + "：" + getWord("C00461"));
				} else {
					// 集約
					newcell.setCellValue(getWord("C01281") + "：" + getWord("C00460"));
				}

				// セル
				newcell = newrow.createCell((short) 2);
				setNewCellType(newcell);
				newcell.setCellStyle(styleTitleLeft);
				// 更新区分：計上/承認
				String kousinnKbn = "";
				// Only the exact value "1" counts as checked. Example: with both boxes checked,
				// the text is C01258, a space, C01168, a space, then C00169. With neither checked,
				// it is C00169 alone.
				if ("1".equals(chkEntry)) {
					kousinnKbn = getWord("C01258") + " ";
				}
				if ("1".equals(chkApprove)) {
					kousinnKbn = kousinnKbn + getWord("C01168") + " ";
				}
				kousinnKbn = kousinnKbn + getWord("C00169");
				newcell.setCellValue(getWord("C01069") + "：" + kousinnKbn);

				// セル
				newcell = newrow.createCell((short) 4);
				setNewCellType(newcell);
				// Only the first 16 characters of the current date string are kept, which cuts it
				// to the minute as the comment above shows.
				newcell.setCellStyle(styleTitleRight);
				// 作成日時：YYYY/MM/DD　HH:MM
				newcell.setCellValue(getWord("C00169") + ":" + Util.getCurrentDateString().substring(0, 16));

				// ヘッダ部作成2行目
				newrow = sheet.createRow(nextRowIndex + 2);
				// セル
				newcell = newrow.createCell((short) 0);
				setNewCellType(newcell);
				newcell.setCellStyle(styleTitleLeft);
				// 船舶：船名(船コード)
				newcell.setCellValue(getWord("C01479") + "：" + Util.avoidNull(data.getVESSEL_NAMES()) + "("
					+ Util.avoidNull(data.getVESSEL_CODE()) + ")");

				// ヘッダ部作成3行目
				newrow = sheet.createRow(nextRowIndex + 3);
				// ヘッダ部作成4行目
				newrow = sheet.createRow(nextRowIndex + 4);
				// セル
				newcell = newrow.createCell((short) 0);
				// Row +3 was created above with no cells, so it stays an empty spacer between the
				// info lines and the column headings in row +4.
				setNewCellType(newcell);
				newcell.setCellStyle(styleHeadLeft0);
				// 項目
				newcell.setCellValue(getWord("C00077"));
				// セル
				newcell = newrow.createCell((short) 1);
				setNewCellType(newcell);
				newcell.setCellStyle(styleHeadCenter0);
				// 今期
				newcell.setCellValue(getWord("C00220"));
				// セル
				newcell = newrow.createCell((short) 2);
				setNewCellType(newcell);
				newcell.setCellStyle(styleHeadCenter0);
				// 1年後
				newcell.setCellValue(getWord("C00396"));
				// セル
				newcell = newrow.createCell((short) 3);
				setNewCellType(newcell);
				newcell.setCellStyle(styleHeadCenter0);
				// 2年後
				newcell.setCellValue(getWord("C02239"));
				// セル
				newcell = newrow.createCell((short) 4);
				setNewCellType(newcell);
				newcell.setCellStyle(styleHeadRight0);
				// 合計
				newcell.setCellValue(getWord("C00165"));

				// ヘッダ部作成5行目
				newrow = sheet.createRow(nextRowIndex + 5);
				// セル
				newcell = newrow.createCell((short) 0);
				setNewCellType(newcell);
				newcell.setCellStyle(styleHeadLeft1);
				newcell.setCellValue("");
				// セル
				newcell = newrow.createCell((short) 1);
				setNewCellType(newcell);
				newcell.setCellStyle(styleHeadCenter1);

				// 1年後の期間が4月開始の場合、設定不要
				if (!"04".equals(DBegin_YYMMDD.substring(5, 7))) {
					// This test on DBegin_YYMMDD characters 5 to 6 matches the column 15 test in
					// formatKinngaku, so when "04" is found, both the heading and the amounts of
					// the current-period column are blank.
					newcell.setCellValue(SBegin_YYMMDD.substring(5, 10) + " ～ " + SEnd_YYMMDD.substring(5, 10));
				} else {
					newcell.setCellValue("");
				}
				// セル
				newcell = newrow.createCell((short) 2);
				setNewCellType(newcell);
				newcell.setCellStyle(styleHeadCenter1);
				newcell.setCellValue(DBegin_YYMMDD.substring(5, 10) + " ～ " + DEnd_YYMMDD.substring(5, 10));
				// セル
				newcell = newrow.createCell((short) 3);
				setNewCellType(newcell);
				newcell.setCellStyle(styleHeadCenter1);

				// 1年後の期間が3月開始の場合、設定不要
				if (!"03".equals(DBegin_YYMMDD.substring(5, 7))) {
					// This matches the column 18 test in formatKinngaku: a "03" in DBegin_YYMMDD
					// characters 5 to 6 blanks both this heading and its amounts.
					newcell.setCellValue(YBegin_YYMMDD.substring(5, 10) + " ～ " + YEnd_YYMMDD.substring(5, 10));
				} else {
					newcell.setCellValue("");
				}
				// セル
				newcell = newrow.createCell((short) 4);
				setNewCellType(newcell);
				newcell.setCellStyle(styleHeadRight1);
				// The total column's range runs from the start of the current period to the end of
				// the two-years-later period, using the month-day slices of each.
				newcell.setCellValue(SBegin_YYMMDD.substring(5, 10) + " ～ " + YEnd_YYMMDD.substring(5, 10));
			}

			// 最後行のFlag
			int lastRowFlag = 1;

			// 最終データの場合
			if (i == dataList.size() - 1) {
				// lastRowFlag becomes -1 for the final row of the list and for a row whose
				// successor has a different key. This lets setNewCellStyle give that row the
				// footer styles, which close the block with a medium bottom border.
				lastRowFlag = -1;
			} else {
				// 次レコードデータを取得
				SettlementForecastCashFlowDto dataNext = (SettlementForecastCashFlowDto) dataList.get(i + 1);

				// 最後行のFlag判断
				String kaiCodeTemp = Util.avoidNull(data.getKAI_CODE());
				// The same avoidNull-normalised comparison as the header test is used here, so a
				// block's footer row and the next block's header always agree.
				String kaiCodeTempNext = Util.avoidNull(dataNext.getKAI_CODE());
				String vesselCodeTemp = Util.avoidNull(data.getVESSEL_CODE());
				String vesselCodeTempNext = Util.avoidNull(dataNext.getVESSEL_CODE());
				if (kaiCodeTempNext.equals(kaiCodeTemp) && vesselCodeTempNext.equals(vesselCodeTemp)) {
				} else {
					// 最終行
					lastRowFlag = -1;
				}
			}

			// 現時点の最終行を取得
			nextRowIndex = sheet.getLastRowNum();
			// 明細行作成
			HSSFRow newrow = sheet.createRow(nextRowIndex + 1);
			// セル
			HSSFCell newcell = newrow.createCell((short) 0);
			// The detail row goes directly below the current last row: row +6 right after a
			// header, or the row after the previous detail.
			setNewCellType(newcell);
			// The multipliers 1, 2 and 3 pick left, centre and right styles. The sign picks body
			// or footer. Example: a closing row passes -1*2 = -2 for the amount cells, which gives
			// styleFootCenter.
			setNewCellStyle(newcell, lastRowFlag * 1);
			// 項目名
			newcell.setCellValue(data.getCFP_SUBJECT_NAME());

			// セル
			newcell = newrow.createCell((short) 1);
			// Each amount call passes a column ID in 15 to 19. formatKinngaku checks this ID
			// against its range and uses it for its column-specific blanking cases.
			setNewCellType(newcell);
			setNewCellStyle(newcell, lastRowFlag * 2);
			// 今期
			newcell.setCellValue(formatKinngaku(data.getAMOUNT0(), data.getCFP_SUBJECT_CODE(), 15, data.getDEC_KETA()));

			// セル
			newcell = newrow.createCell((short) 2);
			setNewCellType(newcell);
			setNewCellStyle(newcell, lastRowFlag * 2);
			// 1年後
			newcell.setCellValue(formatKinngaku(data.getAMOUNT1(), data.getCFP_SUBJECT_CODE(), 16, data.getDEC_KETA()));

			// セル
			newcell = newrow.createCell((short) 3);
			setNewCellType(newcell);
			setNewCellStyle(newcell, lastRowFlag * 2);
			// 2年後
			newcell.setCellValue(formatKinngaku(data.getAMOUNT3(), data.getCFP_SUBJECT_CODE(), 18, data.getDEC_KETA()));

			// セル
			newcell = newrow.createCell((short) 4);
			setNewCellType(newcell);
			setNewCellStyle(newcell, lastRowFlag * 3);
			// 合計
			newcell.setCellValue(formatKinngaku(data.getAMOUNT4(), data.getCFP_SUBJECT_CODE(), 19, data.getDEC_KETA()));

			// キーを保管
			kaiCode = Util.avoidNull(data.getKAI_CODE());
			// The key is saved after the row is written, so the next iteration's header test
			// compares against this row.
			vesselCode = Util.avoidNull(data.getVESSEL_CODE());
		}
	}

	/**
	 * 印刷設定
	 * 
	 * @param sheet
	 */
	private void setPrintStyle(HSSFSheet sheet) {

		// Pages are set to A4 landscape, with equal margins on all four sides.
		HSSFPrintSetup hps = sheet.getPrintSetup();
		// 用紙サイズ
		hps.setPaperSize(HSSFPrintSetup.A4_PAPERSIZE);
		// 印刷向き（縦or横）
		hps.setLandscape(true);

		// 自動改ページ
		sheet.setAutobreaks(false);
		// 余白
		// 左
		sheet.setMargin(HSSFSheet.LeftMargin, 0.7874015748031495);
		// 右
		sheet.setMargin(HSSFSheet.RightMargin, 0.7874015748031495);
		// 上
		sheet.setMargin(HSSFSheet.TopMargin, 0.7874015748031495);
		// 下
		sheet.setMargin(HSSFSheet.BottomMargin, 0.7874015748031495);
	}

	/**
	 * スタイル設定
	 * 
	 * @param sheet
	 */
	private void setSheetStyle(HSSFSheet sheet) {

		// ズーム
		sheet.setZoom(17, 20);
		// グリッド線を表示しない
		sheet.setDisplayGridlines(false);

		// 列幅設定（1/256文字単位）
		sheet.setColumnWidth((short) 0, (short) 10400);
		// Widths are in 1/256 of a character. The item column gets 10400 (about 40 characters),
		// and each amount column gets 5809 (about 22 characters).
		sheet.setColumnWidth((short) 1, (short) 5809);
		sheet.setColumnWidth((short) 2, (short) 5809);
		sheet.setColumnWidth((short) 3, (short) 5809);
		sheet.setColumnWidth((short) 4, (short) 5809);
	}

	/**
	 * セルのタイプ設定
	 * 
	 * @param newcell
	 */
	private void setNewCellType(HSSFCell newcell) {

		// Every cell is string-typed, because amounts are written as text that formatKinngaku has
		// already formatted, not as numeric values.
		newcell.setCellType(HSSFCell.CELL_TYPE_STRING);
	}

	/**
	 * セルのスタイル設定
	 * 
	 * @param newcell
	 * @param styleFlag
	 */
	private void setNewCellStyle(HSSFCell newcell, int styleFlag) {

		// Any flag outside ±1 to ±3 leaves the cell's style unchanged.
		switch (styleFlag) {
			case -1:
				// ボディ部スタイル：左最終行

				newcell.setCellStyle(styleFootLeft);
				break;

			case -2:
				// ボディ部スタイル：中央最終行
				newcell.setCellStyle(styleFootCenter);
				break;

			case -3:
				// ボディ部スタイル：右最終行
				newcell.setCellStyle(styleFootRight);
				break;

			case 1:
				// ボディ部スタイル：左
				newcell.setCellStyle(styleBodyLeft);
				break;

			case 2:
				// ボディ部スタイル：中央
				newcell.setCellStyle(styleBodyCenter);
				break;

			case 3:
				// ボディ部スタイル：右
				newcell.setCellStyle(styleBodyRight);
				break;
		}
	}

	/**
	 * セルのスタイル取得
	 * 
	 * @param flag スタイル区分
	 * @return スタイル
	 */
	private HSSFCellStyle getNewCellStyle(int flag) {

		// Each call adds a new style and a new 11-point font to the current workbook. The font
		// name comes from the base class getFont.
		HSSFCellStyle style = wb.createCellStyle();

		HSSFFont font = wb.createFont();
		font.setFontHeightInPoints((short) 11);
		font.setFontName(super.getFont());

		// In the flag codes, the hundreds digit selects header (1), body (2), footer (3) or title
		// (4 to 6). For 1xx to 3xx, the tens digit selects left, centre or right position, and the
		// units digit selects the header's upper or lower row.
		switch (flag) {

			case 110:
				// ヘッダー部スタイル：左端

				// 罫線
				style.setBorderTop(HSSFCellStyle.BORDER_MEDIUM);
				style.setBorderBottom(HSSFCellStyle.BORDER_NONE);
				style.setBorderLeft(HSSFCellStyle.BORDER_MEDIUM);
				style.setBorderRight(HSSFCellStyle.BORDER_NONE);
				// 文字揃え
				style.setAlignment(HSSFCellStyle.ALIGN_CENTER);
				break;
			case 111:
				// ヘッダー部スタイル：左端 下段

				// 罫線
				style.setBorderTop(HSSFCellStyle.BORDER_NONE);
				style.setBorderBottom(HSSFCellStyle.BORDER_MEDIUM);
				style.setBorderLeft(HSSFCellStyle.BORDER_MEDIUM);
				style.setBorderRight(HSSFCellStyle.BORDER_NONE);
				// 文字揃え
				style.setAlignment(HSSFCellStyle.ALIGN_CENTER);
				break;
			case 120:
				// ヘッダー部スタイル：中央端
				// 罫線
				style.setBorderTop(HSSFCellStyle.BORDER_MEDIUM);
				style.setBorderBottom(HSSFCellStyle.BORDER_THIN);
				style.setBorderLeft(HSSFCellStyle.BORDER_THIN);
				style.setBorderRight(HSSFCellStyle.BORDER_NONE);
				// 文字揃え
				style.setAlignment(HSSFCellStyle.ALIGN_CENTER);
				break;
			case 121:
				// ヘッダー部スタイル：中央端 下段

				// 罫線
				style.setBorderTop(HSSFCellStyle.BORDER_NONE);
				style.setBorderBottom(HSSFCellStyle.BORDER_MEDIUM);
				style.setBorderLeft(HSSFCellStyle.BORDER_THIN);
				style.setBorderRight(HSSFCellStyle.BORDER_NONE);
				// 文字揃え
				style.setAlignment(HSSFCellStyle.ALIGN_CENTER);
				break;
			case 130:
				// ヘッダー部スタイル：右端
				// 罫線
				style.setBorderTop(HSSFCellStyle.BORDER_MEDIUM);
				style.setBorderBottom(HSSFCellStyle.BORDER_THIN);
				style.setBorderLeft(HSSFCellStyle.BORDER_THIN);
				style.setBorderRight(HSSFCellStyle.BORDER_MEDIUM);
				// 文字揃え
				style.setAlignment(HSSFCellStyle.ALIGN_CENTER);
				break;
			case 131:
				// ヘッダー部スタイル：右端 下段

				// 罫線
				style.setBorderTop(HSSFCellStyle.BORDER_NONE);
				style.setBorderBottom(HSSFCellStyle.BORDER_MEDIUM);
				style.setBorderLeft(HSSFCellStyle.BORDER_THIN);
				style.setBorderRight(HSSFCellStyle.BORDER_MEDIUM);
				// 文字揃え
				style.setAlignment(HSSFCellStyle.ALIGN_CENTER);
				break;
			case 210:
				// ボディ部スタイル：左

				// 罫線
				style.setBorderTop(HSSFCellStyle.BORDER_NONE);
				style.setBorderBottom(HSSFCellStyle.BORDER_THIN);
				style.setBorderLeft(HSSFCellStyle.BORDER_MEDIUM);
				style.setBorderRight(HSSFCellStyle.BORDER_NONE);
				break;
			case 220:
				// ボディ部スタイル：中央

				// 罫線
				style.setBorderTop(HSSFCellStyle.BORDER_NONE);
				style.setBorderBottom(HSSFCellStyle.BORDER_THIN);
				style.setBorderLeft(HSSFCellStyle.BORDER_THIN);
				style.setBorderRight(HSSFCellStyle.BORDER_NONE);
				// 文字揃え
				style.setAlignment(HSSFCellStyle.ALIGN_RIGHT);
				break;
			case 230:
				// ボディ部スタイル：右

				// 罫線
				style.setBorderTop(HSSFCellStyle.BORDER_NONE);
				style.setBorderBottom(HSSFCellStyle.BORDER_THIN);
				style.setBorderLeft(HSSFCellStyle.BORDER_THIN);
				style.setBorderRight(HSSFCellStyle.BORDER_MEDIUM);
				// 文字揃え
				style.setAlignment(HSSFCellStyle.ALIGN_RIGHT);
				break;
			case 310:
				// フッタ部スタイル：左

				// 罫線
				style.setBorderTop(HSSFCellStyle.BORDER_NONE);
				style.setBorderBottom(HSSFCellStyle.BORDER_MEDIUM);
				style.setBorderLeft(HSSFCellStyle.BORDER_MEDIUM);
				style.setBorderRight(HSSFCellStyle.BORDER_NONE);
				break;
			case 320:
				// フッタ部スタイル：中央

				// 罫線
				style.setBorderTop(HSSFCellStyle.BORDER_NONE);
				style.setBorderBottom(HSSFCellStyle.BORDER_MEDIUM);
				style.setBorderLeft(HSSFCellStyle.BORDER_THIN);
				style.setBorderRight(HSSFCellStyle.BORDER_NONE);
				// 文字揃え
				style.setAlignment(HSSFCellStyle.ALIGN_RIGHT);
				break;
			case 330:
				// フッタ部スタイル：右

				// 罫線
				style.setBorderTop(HSSFCellStyle.BORDER_NONE);
				style.setBorderBottom(HSSFCellStyle.BORDER_MEDIUM);
				style.setBorderLeft(HSSFCellStyle.BORDER_THIN);
				style.setBorderRight(HSSFCellStyle.BORDER_MEDIUM);
				// 文字揃え
				style.setAlignment(HSSFCellStyle.ALIGN_RIGHT);
				break;
			case 400:
				// タイトル部スタイル：太字
				font.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
				break;
			case 500:
				// タイトル部スタイル：右寄せ
				style.setAlignment(HSSFCellStyle.ALIGN_RIGHT);
				break;
			// Flag 600 lands here, so styleTitleLeft gets the font and no border or alignment
			// settings.
			default:
				break;
		}

		// The font is attached last, so the bold weight set in case 400 is included.
		style.setFont(font);

		return style;
	}

	/**
	 * 金額取得
	 * 
	 * @param amount 金額
	 * @param code 科目コード
	 * @param column 列番号
	 * @param decKeta 小数点以下桁数
	 * @return 金額
	 */
	private String formatKinngaku(BigDecimal amount, String code, int column, int decKeta) {

		// The decimal pattern depends on the row's decimal-digit count, so each call builds its
		// own formatter.
		DecimalFormat decimalFormat = new DecimalFormat(NumberFormatUtil.makeNumberFormat(decKeta));
		String strR = "";

		// Column IDs outside 15 to 19 return an empty string without being formatted.
		if ((column > 14) && (column < 20)) {

			// Blanking takes priority over the amount. The six listed subject codes are blank in
			// every column, and the two period rules use the same DBegin_YYMMDD month test as the
			// header in createReport.
			if (("1000010001".equals(code) || "1000010003".equals(code) || "2000010001".equals(code)
				|| "2000010005".equals(code) || "2000010012".equals(code) || "2000010014".equals(code))

				|| (column == 15 && "04".equals(DBegin_YYMMDD.substring(5, 7)))
				|| (column == 18 && "03".equals(DBegin_YYMMDD.substring(5, 7)))

			) {

				// 対象外の科目、または対象外の期間の列は空白
				strR = "";

			} else {

				// A null amount is shown as a formatted zero, not as a blank, so a missing value
				// looks the same as an explicit zero.
				if (amount == null) {
					strR = decimalFormat.format(0);
				} else {
					strR = decimalFormat.format(amount);
				}
			}
		}

		return strR;
	}

	/**
	 * バイナリデータを返す
	 * 
	 * @return バイナリデータ
	 * @throws IOException
	 */
	public byte[] getBinary() throws IOException {
		// Call this after createReport. Before that, wb is the empty workbook from the field
		// initializer.
		return super.getBinary(wb);
	}

	/**
	 * 出力区分
	 * 
	 * @param outKbn 出力区分
	 */
	public void setOutKbn(String outKbn) {
		this.outKbn = outKbn;
	}

	/**
	 * 子会社
	 * 
	 * @param subordinateCompany 子会社区分
	 */
	public void setSubordinateCompany(String subordinateCompany) {
		this.subordinateCompany = subordinateCompany;
	}

	/**
	 * (今期)期間FROM
	 * 
	 * @param sBegin_YYMMDD
	 */
	public void setSBegin_YYMMDD(String sBegin_YYMMDD) {
		// The period fields are read with substring(0,4), substring(5,7) and substring(5,10), so
		// each must be at least 10 characters long when createReport runs.
		SBegin_YYMMDD = sBegin_YYMMDD;
	}

	/**
	 * (今期)期間TO
	 * 
	 * @param sEnd_YYMMDD
	 */
	public void setSEnd_YYMMDD(String sEnd_YYMMDD) {
		SEnd_YYMMDD = sEnd_YYMMDD;
	}

	/**
	 * (1年後)期間FROM
	 * 
	 * @param dBegin_YYMMDD
	 */
	public void setDBegin_YYMMDD(String dBegin_YYMMDD) {
		// Characters 5 to 6 of this value control whether the current-period column and the
		// two-years-later column are left blank.
		DBegin_YYMMDD = dBegin_YYMMDD;
	}

	/**
	 * (1年後)期間TO
	 * 
	 * @param dEnd_YYMMDD
	 */
	public void setDEnd_YYMMDD(String dEnd_YYMMDD) {
		DEnd_YYMMDD = dEnd_YYMMDD;
	}

	/**
	 * (2年後)期間FROM
	 * 
	 * @param yBegin_YYMMDD
	 */
	public void setYBegin_YYMMDD(String yBegin_YYMMDD) {
		YBegin_YYMMDD = yBegin_YYMMDD;
	}

	/**
	 * (2年後)期間TO
	 * 
	 * @param yEnd_YYMMDD
	 */
	public void setYEnd_YYMMDD(String yEnd_YYMMDD) {
		YEnd_YYMMDD = yEnd_YYMMDD;
	}

	/**
	 * チェックボックス[計上]
	 * 
	 * @param chkEntry
	 */
	public void setChkEntry(String chkEntry) {
		// Only the exact value "1" adds the entry wording to the update-type text.
		this.chkEntry = chkEntry;
	}

	/**
	 * チェックボックス[承認]
	 * 
	 * @param chkApprove
	 */
	public void setChkApprove(String chkApprove) {
		this.chkApprove = chkApprove;
	}
}
