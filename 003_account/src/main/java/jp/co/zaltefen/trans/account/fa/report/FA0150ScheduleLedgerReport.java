/*
 * Lays out an asset schedule ledger with JClass page components, one sheet of a LedgerBook after
 * another. The constructor builds the text and line styles once; createDocument then creates a
 * single JCFlow over the inherited document and, for each sheet, calls drawHeader and drawDetail,
 * starting a new page between sheets. Both drawing methods place text tables and rules at fixed
 * centimetre offsets through their own LedgerDrawer, sharing the flow and style fields. The header
 * band ends with a bold rule at 3.9 cm, where detail rows begin, and drawDetail closes the grid
 * with borders and column rules sized to the rows it actually drew.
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
import jp.co.zaltefen.trans.common.util.StringUtil;

/**
 * FA0150 スケジュール台帳印刷
 */
public class FA0150ScheduleLedgerReport extends ReportLayout {

	/** 罫線スタイル */
	private JCDrawStyle normalLineStyle;

	/** 罫線スタイル */
	private JCDrawStyle middleLineStyle;

	/** 太線スタイル */
	private JCDrawStyle boldLineStyle;

	/** タイトルスタイル */
	private JCTextStyle titleStyle;

	/** 左寄せスタイル */
	private JCTextStyle leftStyle;

	/** 右寄せスタイル */
	private JCTextStyle rightStyle;

	/** 中央スタイル */
	private JCTextStyle centerStyle;

	/** 中央スタイル */
	private JCTextStyle centerStyleD;

	/** 左寄せ小スタイル */
	private JCTextStyle leftStyleS;

	/** 右寄せ小スタイル */
	private JCTextStyle rightStyleS;

	/** 中央小スタイル */
	private JCTextStyle centerStyleS;

	/** JCFlow */
	private JCFlow flow = null;

	/**
	 * コンストラクタ
	 * 
	 * @param langCodeArg 言語
	 * @param isDirectArg ダイレクト印刷
	 * @throws TException 
	 */
	public FA0150ScheduleLedgerReport(String langCodeArg, boolean isDirectArg) throws TException {

		super(langCodeArg, isDirectArg);
		// Styles are built here, right after the superclass is set up, because every drawing
		// method reads these fields and none of them creates styles itself.
		setStyle();
	}

	/**
	 * スタイル設定
	 */
	private void setStyle() {

		// タイトル
		titleStyle = createCurrentStyle();
		// The title keeps the current style and changes only its underlining setting.
		titleStyle.setUnderlining(2);

		// 左寄せサイズ9
		leftStyle = createLeftStyle(9);
		// 右寄せサイズ9
		rightStyle = createRightStyle(9);
		// 中央寄せサイズ9
		centerStyle = createCenterStyle(9);
		// 中央寄せサイズ7
		centerStyleD = createCenterStyle(7);
		// 左寄せサイズ6
		leftStyleS = createLeftStyle(6);
		// 右寄せサイズ6
		rightStyleS = createRightStyle(6);
		// 中央寄せサイズ6
		centerStyleS = createCenterStyle(6);

		// 細線スタイル複製
		normalLineStyle = createNomalLineStyle();
		// Both rule styles start from the normal line style and differ only in width: 0.007 cm for
		// the thin grid lines, 0.02 cm for the middle rules that set off non-detail rows and the
		// amount block.
		normalLineStyle.setLineWidth(new JCUnit.Measure(JCUnit.CM, 0.007));
		// 中線スタイル複製
		middleLineStyle = createNomalLineStyle();
		middleLineStyle.setLineWidth(new JCUnit.Measure(JCUnit.CM, 0.02));
		// 太線スタイル
		boldLineStyle = createBoldLineStyle();
	}

	/**
	 * 帳票クリエイト
	 * 
	 * @param ledgerBook 帳簿
	 * @throws Exception
	 */
	public void createDocument(LedgerBook ledgerBook) throws Exception {

		// Policies are set before anything is laid out, since the flow created next and every draw
		// call write into this document.
		document.setFlushPolicy(2);
		document.setOutputPolicy(2);

		// The flow is kept in a field because drawHeader reads its current frame; the private
		// drawing methods depend on this assignment having run first.
		flow = new JCFlow(document);

		List<LedgerSheet> allSheet = ledgerBook.getSheet();
		for (int i = 0; i < allSheet.size(); i++) {
			LedgerSheet sheet = allSheet.get(i);

			// Header and detail entries are cast to this report's bean types (details are cast the
			// same way in drawDetail), so a book built for another report fails with
			// ClassCastException.
			FA0150ScheduleLedgerReportHeader header = (FA0150ScheduleLedgerReportHeader) sheet.getHeader();

			// The header goes first so the page count it prints is read after any newPage for this
			// sheet; detail rows then start at 3.9 cm, just under the header's bottom rule.
			drawHeader(ledgerBook, header);

			drawDetail(sheet.getDetail());

			// No page is started after the final sheet; an empty sheet list runs no iteration and
			// draws nothing.
			if (i != allSheet.size() - 1) {
				flow.newPage();
			}
		}
	}

	/**
	 * ヘッダ出力
	 * 
	 * @param ledgerBook 帳簿
	 * @param header ヘッダ
	 * @throws Exception 
	 */
	private void drawHeader(LedgerBook ledgerBook, FA0150ScheduleLedgerReportHeader header) throws Exception {

		// The current frame gets the same position (0.4, 1.0 cm) and size (28.9 by 21.5 cm) for
		// every sheet before any text is drawn.
		JCFrame frame = flow.getCurrentFrame();
		// 位置設定
		frame.setLocation(new JCUnit.Point(JCUnit.CM, 0.4d, 1.0d));
		// サイズ設定
		frame.setSize(new JCUnit.Dimension(JCUnit.CM, 28.9d, 21.5d));

		// All tables start at x 0 and are told apart by y and alignment: the left-aligned company
		// name shares y 0 with the title, and the right-aligned page, date, time and unit lines
		// share the 1.5 to 2.8 cm band with the left-aligned header detail rows.
		LedgerDrawer dr = new LedgerDrawer(document);
		LedgerCellTable t;

		// タイトル
		{
			t = new LedgerCellTable();
			// Every table in this class passes width -256.0 for exactly one cell and fixed
			// centimetre widths for the others.
			t.addCell(new LedgerCell(titleStyle, -256.0d, header.getTitle()));

			// 描画
			dr.drawText(t, new JCUnit.Point(JCUnit.CM, 0.0d, 0.0d));
		}

		// 会社
		{
			t = new LedgerCellTable();
			t.addCell(new LedgerCell(leftStyle, -256.0d, header.getKaiName()));

			// 描画
			dr.drawText(t, new JCUnit.Point(JCUnit.CM, 0.0d, 0.0d));
		}

		// 頁
		{
			t = new LedgerCellTable();
			t.addCell(new LedgerCell(rightStyle, -256.0d, "頁："));
			// The count is read at the moment the header is drawn, so it reflects the pages the
			// document holds at that point.
			t.addCell(new LedgerCell(rightStyle, 2, String.valueOf((document.getPageCount()))));

			// 描画
			dr.drawText(t, new JCUnit.Point(JCUnit.CM, 0.0d, 1.5d));
		}

		// 処理日
		{
			t = new LedgerCellTable();
			t.addCell(new LedgerCell(rightStyle, -256.0d, "処理日："));
			// Date and time strings are produced by the book for this report's language code.
			t.addCell(new LedgerCell(rightStyle, 2, ledgerBook.getCurrentDate(getLanguageCode())));

			// 描画
			dr.drawText(t, new JCUnit.Point(JCUnit.CM, 0.0d, 1.9d));
		}

		// 時間
		{
			t = new LedgerCellTable();
			t.addCell(new LedgerCell(rightStyle, -256.0d, "時間："));
			t.addCell(new LedgerCell(rightStyle, 2, ledgerBook.getCurrentTime(getLanguageCode())));

			// 描画
			dr.drawText(t, new JCUnit.Point(JCUnit.CM, 0.0d, 2.3d));
		}

		// 単位
		{
			t = new LedgerCellTable();
			t.addCell(new LedgerCell(rightStyle, -256.0d, "単位："));
			t.addCell(new LedgerCell(rightStyle, 2, header.getKeyCurrency()));

			// 描画
			dr.drawText(t, new JCUnit.Point(JCUnit.CM, 0.0d, 2.7d));
		}

		// 期間
		{
			// The period is assembled inline: dates A and B give （自 A ～ 至 B）, centred at y 1.0 cm
			// below the title.
			String denDate = "（自 " + header.getDateFrom() + " ～ 至 " + header.getDateTo() + "）";
			t = new LedgerCellTable();
			t.addCell(new LedgerCell(centerStyle, -256.0d, denDate));

			// 描画
			dr.drawText(t, new JCUnit.Point(JCUnit.CM, 0.0d, 1.0d));
		}

		// ヘッダ情報（1段目）
		{
			t = new LedgerCellTable();
			// Code and name are joined with one space and passed through StringUtil.leftBX, with
			// 45 for this 5.0 cm column and 74 for the 8.0 cm column; the third and fourth cells
			// are plain concatenations without that call.
			t.addCell(new LedgerCell(leftStyleS, 5.0d, StringUtil.leftBX("資産種類：" + header.getAssetKindCode() + " "
				+ header.getAssetKindName(), 45)));
			t.addCell(new LedgerCell(leftStyleS, 8.0d, StringUtil.leftBX("本体資産：" + header.getTrueAssetNo() + " "
				+ header.getTrueAssetName(), 74)));
			t.addCell(new LedgerCell(leftStyleS, 5.0d, "償却方法：" + header.getTrueDeprMethod()));
			t.addCell(new LedgerCell(leftStyleS, -256.0d, "償却可能残存限度額　："
				+ header.getTrueDeprLimitAmount()));

			// 描画
			dr.drawText(t, new JCUnit.Point(JCUnit.CM, 0.0d, 1.6d));

		}

		// ヘッダ情報（2段目）
		{
			t = new LedgerCellTable();
			t.addCell(new LedgerCell(leftStyleS, 5.0d, StringUtil.leftBX("管理部門：" + header.getKnrDepCode() + " "
				+ header.getKnrDepName(), 45)));
			t.addCell(new LedgerCell(leftStyleS, 8.0d, StringUtil.leftBX("構造用途：" + header.getTrueConsCode() + " "
				+ header.getTrueConsName(), 74)));
			t.addCell(new LedgerCell(leftStyleS, 5.0d, "耐用年数：" + header.getTrueEstimatedLife()));
			t.addCell(new LedgerCell(leftStyleS, -256.0d, "本体償却終了予定年度："
				+ header.getTrueAssetDeprTerminateNendo()));

			// 描画
			dr.drawText(t, new JCUnit.Point(JCUnit.CM, 0.0d, 2.0d));
		}

		// ヘッダ情報（3段目）
		{
			t = new LedgerCellTable();
			t.addCell(new LedgerCell(leftStyleS, 5.0d, "台　　帳：" + header.getBookName()));
			t.addCell(new LedgerCell(leftStyleS, 8.0d, StringUtil.leftBX("細　　目：" + header.getTrueDetCode() + " "
				+ header.getTrueDetName(), 74)));
			t.addCell(new LedgerCell(leftStyleS, -256.0d, "償 却 率：" + header.getTrueDeprRate()));

			// 描画
			dr.drawText(t, new JCUnit.Point(JCUnit.CM, 0.0d, 2.4d));
		}

		// ヘッダ情報（4段目）
		{
			t = new LedgerCellTable();
			// The blank 5.0 cm cell keeps the group code and acquisition date starting at the same
			// offsets as the second and third columns of the rows above.
			t.addCell(new LedgerCell(leftStyleS, 5.0d, ""));
			t.addCell(new LedgerCell(leftStyleS, 8.0d, StringUtil
				.leftBX("資産グループ：" + header.getTrueAssetGroupCode() + " " + header.getTrueAssetGroupName(), 74)));
			t.addCell(new LedgerCell(leftStyleS, -256.0d, "取得日付：" + header.getTrueSyutokuDate()));

			// 描画
			dr.drawText(t, new JCUnit.Point(JCUnit.CM, 0.0d, 2.8d));
		}

		// 項目名（上段）
		{
			t = new LedgerCellTable();
			// The upper heading row ends with the lower row's trailing widths (0.9 then ten 1.8 cm
			// cells), so each label sits over its partner: 耐用 over 年数, 増減後 over the second 取得価額,
			// both 当年度 over 償却限度額 and 償却実施額, 増加/減少 over 帳簿価額, and 減価償却 over 累計額; its leading cell
			// covers the five columns before them.
			t.addCell(new LedgerCell(centerStyleD, -256.0d, ""));// 空欄
			t.addCell(new LedgerCell(centerStyleD, 0.9d, "耐用"));
			t.addCell(new LedgerCell(centerStyleD, 1.8d, ""));// 空欄
			t.addCell(new LedgerCell(centerStyleD, 1.8d, ""));// 空欄
			t.addCell(new LedgerCell(centerStyleD, 1.8d, "増減後"));
			t.addCell(new LedgerCell(centerStyleD, 1.8d, ""));// 空欄
			t.addCell(new LedgerCell(centerStyleD, 1.8d, ""));// 空欄
			t.addCell(new LedgerCell(centerStyleD, 1.8d, "当年度"));
			t.addCell(new LedgerCell(centerStyleD, 1.8d, "当年度"));
			t.addCell(new LedgerCell(centerStyleD, 1.8d, "増加/減少"));
			t.addCell(new LedgerCell(centerStyleD, 1.8d, ""));// 空欄
			t.addCell(new LedgerCell(centerStyleD, 1.8d, "減価償却"));

			// 描画
			dr.drawText(t, new JCUnit.Point(JCUnit.CM, 0.0d, 3.25d));
		}

		// 項目名（下段）
		{
			t = new LedgerCellTable();
			// Sixteen columns; drawDetail fills its rows in this order with these widths and
			// places its vertical rules by them, so a width changed here needs matching changes
			// there.
			t.addCell(new LedgerCell(centerStyleD, 1.6d, "資産番号"));
			t.addCell(new LedgerCell(centerStyleD, -256.0d, "資産名称"));
			t.addCell(new LedgerCell(centerStyleD, 1.0d, "適用"));
			t.addCell(new LedgerCell(centerStyleD, 1.6d, "適用日付"));
			t.addCell(new LedgerCell(centerStyleD, 1.6d, "償却方法"));
			t.addCell(new LedgerCell(centerStyleD, 0.9d, "年数"));
			t.addCell(new LedgerCell(centerStyleD, 1.8d, "取得価額"));
			t.addCell(new LedgerCell(centerStyleD, 1.8d, "増加/減少"));
			t.addCell(new LedgerCell(centerStyleD, 1.8d, "取得価額"));
			t.addCell(new LedgerCell(centerStyleD, 1.8d, "期首帳簿価額"));
			t.addCell(new LedgerCell(centerStyleD, 1.8d, "算定基礎額"));
			t.addCell(new LedgerCell(centerStyleD, 1.8d, "償却限度額"));
			t.addCell(new LedgerCell(centerStyleD, 1.8d, "償却実施額"));
			t.addCell(new LedgerCell(centerStyleD, 1.8d, "帳簿価額"));
			t.addCell(new LedgerCell(centerStyleD, 1.8d, "現在帳簿価額"));
			t.addCell(new LedgerCell(centerStyleD, 1.8d, "累計額"));

			// 描画
			dr.drawText(t, new JCUnit.Point(JCUnit.CM, 0.0d, 3.5d));
		}

		// 線描画（項目名上）
		dr.drawLine(boldLineStyle, new JCUnit.Point(JCUnit.CM, 0.0d, 3.3d), new JCUnit.Point(JCUnit.CM,
			dr.getLedgerDoubleWidth(), 3.3d));
		// 線描画（項目名下）
		dr.drawLine(boldLineStyle, new JCUnit.Point(JCUnit.CM, 0.0d, 3.9d), new JCUnit.Point(JCUnit.CM,
			dr.getLedgerDoubleWidth(), 3.9d));
	}

	/**
	 * 詳細部出力
	 * 
	 * @param ledgerSheetDetailList 対象リスト
	 * @throws Exception 
	 */
	private void drawDetail(List<LedgerSheetDetail> ledgerSheetDetailList) throws Exception {

		// startY is the running top edge of the next row in cm, starting on the header's 3.9 cm
		// bottom rule and growing 0.4 per row.
		LedgerDrawer drawer = new LedgerDrawer(document);
		LedgerCellTable t;
		FA0150ScheduleLedgerReportDetail bean;

		// 開始ポイントY座標
		double startY = 3.9d;

		// An empty list leaves startY at 3.9, so the bottom border coincides with the header's
		// lower rule and the column rules cover only the 3.3 to 3.9 cm heading band.
		for (int i = 0; i < ledgerSheetDetailList.size(); i++) {
			// Beanを取得
			bean = (FA0150ScheduleLedgerReportDetail) ledgerSheetDetailList.get(i);

			// 線を描画
			if (i != 0) {
				// Before any sum row other than the first, a middle rule is drawn at its top over
				// the thin rule the previous detail row left there; detail, detail, sum puts the
				// sum text at 4.7 cm with middle rules at 4.7 and 5.1.
				if (FA0150ScheduleLedgerReportDetail.RowType.sum == bean.getRowType()) {
					drawer.drawLine(middleLineStyle, new JCUnit.Point(JCUnit.CM, 0.0d, startY),
						new JCUnit.Point(JCUnit.CM, drawer.getLedgerDoubleWidth(), startY));
				}
			}

			// 明細セルデータ作成
			t = new LedgerCellTable();
			// Only detail rows show the asset number, as assetNo-assetSubNo; other row types leave
			// this 1.6 cm cell blank but still print every other field.
			if (FA0150ScheduleLedgerReportDetail.RowType.detail == bean.getRowType()) {// 資産番号
				t.addCell(new LedgerCell(leftStyleS, 1.6, bean.getAssetNo() + "-" + bean.getAssetSubNo()));
			} else {
				t.addCell(new LedgerCell(leftStyleS, 1.6, ""));
			}
			// Name and depreciation method go through StringUtil.leftBX with 36 and 13; all amount
			// cells use the small right-aligned style in the heading order.
			t.addCell(new LedgerCell(leftStyleS, -256.0d, StringUtil.leftBX(bean.getAssetName(), 36)));// 資産名称
			t.addCell(new LedgerCell(leftStyleS, 1.0, bean.getTransactKbn()));// 適用
			t.addCell(new LedgerCell(centerStyleS, 1.6, bean.getTransactDate()));// 適用日付
			t.addCell(new LedgerCell(leftStyleS, 1.6, StringUtil.leftBX(bean.getDeprMethod(), 13)));// 償却方法
			t.addCell(new LedgerCell(centerStyleS, 0.9, bean.getEstimatedLife()));// 耐用年数
			t.addCell(new LedgerCell(rightStyleS, 1.8, bean.getSyutokuCost()));// 取得価額
			t.addCell(new LedgerCell(rightStyleS, 1.8, bean.getIncDecSyutokuCost()));// 増加/減少
			t.addCell(new LedgerCell(rightStyleS, 1.8, bean.getAfterSyutokuCost()));// 取得価額
			t.addCell(new LedgerCell(rightStyleS, 1.8, bean.getBeginCost()));// 期首帳簿価額
			t.addCell(new LedgerCell(rightStyleS, 1.8, bean.getBaseCost()));// 算定基礎額
			t.addCell(new LedgerCell(rightStyleS, 1.8, bean.getAnnDeprAmount()));// 償却限度額
			t.addCell(new LedgerCell(rightStyleS, 1.8, bean.getYtdDeprAmount()));// 償却実施額
			t.addCell(new LedgerCell(rightStyleS, 1.8, bean.getIncDecBokaCost()));// 帳簿価額
			t.addCell(new LedgerCell(rightStyleS, 1.8, bean.getNowAmount()));// 現在帳簿価額
			t.addCell(new LedgerCell(rightStyleS, 1.8, bean.getLtdDeprAmount()));// 累計額

			// 描画
			drawer.drawText(t, new JCUnit.Point(JCUnit.CM, 0.0d, startY));

			// Advancing first puts each row's bottom rule 0.4 cm below its text origin: thin under
			// detail rows, middle width under every other row type.
			startY += 0.4d;
			// 線を描画
			if (FA0150ScheduleLedgerReportDetail.RowType.detail == bean.getRowType()) {
				drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, 0.0d, startY), new JCUnit.Point(JCUnit.CM,
					drawer.getLedgerDoubleWidth(), startY));
			} else {
				drawer.drawLine(middleLineStyle, new JCUnit.Point(JCUnit.CM, 0.0d, startY), new JCUnit.Point(JCUnit.CM,
					drawer.getLedgerDoubleWidth(), startY));
			}
		}

		// 線描画（項目名上）
		drawer.drawLine(boldLineStyle, new JCUnit.Point(JCUnit.CM, 0.0d, 3.3d), new JCUnit.Point(JCUnit.CM,
			drawer.getLedgerDoubleWidth(), 3.3d));
		// 線描画（明細最終行下）
		drawer.drawLine(boldLineStyle, new JCUnit.Point(JCUnit.CM, 0.0d, startY), new JCUnit.Point(JCUnit.CM,
			drawer.getLedgerDoubleWidth(), startY));
		// 線描画（ヘッダ開始ラインＸ座標間・左）
		drawer
			.drawLine(boldLineStyle, new JCUnit.Point(JCUnit.CM, 0.0d, 3.3d), new JCUnit.Point(JCUnit.CM, 0.0d,
				startY));
		// 線描画（ヘッダ開始ラインＸ座標間・右）
		drawer.drawLine(boldLineStyle, new JCUnit.Point(JCUnit.CM, drawer.getLedgerDoubleWidth(), 3.3d),
			new JCUnit.Point(JCUnit.CM, drawer.getLedgerDoubleWidth(), startY));

		{// 線描画・縦
			// 1.65 cm sits just right of the 1.6 cm asset number column; the remaining column
			// rules are measured from the right edge W returned by getLedgerDoubleWidth and walked
			// left through the lower heading widths.
			double x = 1.65d;
			// 線描画（1.65ライン線の左）
			drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, 3.3d), new JCUnit.Point(JCUnit.CM, x,
				startY));
			// 線描画（1.88ライン線の左）
			x = drawer.getLedgerDoubleWidth() - 1.88d;
			// The first right-side rule is 1.88 cm in from W, at the left of the 累計額 column; each
			// of the next nine steps moves 1.8 cm left, giving rules from W-3.68 down to W-18.08.
			drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, 3.3d), new JCUnit.Point(JCUnit.CM, x,
				startY));
			// 線描画
			x -= 1.8d;
			drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, 3.3d), new JCUnit.Point(JCUnit.CM, x,
				startY));
			// 線描画
			x -= 1.8d;
			drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, 3.3d), new JCUnit.Point(JCUnit.CM, x,
				startY));
			// 線描画
			x -= 1.8d;
			drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, 3.3d), new JCUnit.Point(JCUnit.CM, x,
				startY));
			// 線描画
			x -= 1.8d;
			drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, 3.3d), new JCUnit.Point(JCUnit.CM, x,
				startY));
			// 線描画
			x -= 1.8d;
			drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, 3.3d), new JCUnit.Point(JCUnit.CM, x,
				startY));
			// 線描画
			x -= 1.8d;
			drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, 3.3d), new JCUnit.Point(JCUnit.CM, x,
				startY));
			// 線描画
			x -= 1.8d;
			drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, 3.3d), new JCUnit.Point(JCUnit.CM, x,
				startY));
			// 線描画
			x -= 1.8d;
			drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, 3.3d), new JCUnit.Point(JCUnit.CM, x,
				startY));
			// 線描画（中線）
			x -= 1.8d;
			// This ninth 1.8 cm step reaches W-18.08, the left edge of the first amount column,
			// and uses the middle-width rule to set the ten amount columns apart from the
			// descriptive ones.
			drawer.drawLine(middleLineStyle, new JCUnit.Point(JCUnit.CM, x, 3.3d), new JCUnit.Point(JCUnit.CM, x,
				startY));
			// 線描画
			x -= 0.9d;
			// A 0.9 cm step clears the 年数 column, landing at W-18.98.
			drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, 3.3d), new JCUnit.Point(JCUnit.CM, x,
				startY));
			// 線描画
			x -= 1.6d;
			// A 1.6 cm step clears the 償却方法 column, landing at W-20.58.
			drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, 3.3d), new JCUnit.Point(JCUnit.CM, x,
				startY));
			// 線描画
			x -= 1.6d;
			// A 1.6 cm step clears the 適用日付 column, landing at W-22.18.
			drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, 3.3d), new JCUnit.Point(JCUnit.CM, x,
				startY));
			// 線描画
			x -= 1.0d;
			// The last 1.0 cm step, at W-23.18, bounds the 適用 column; the asset name column is
			// left between 1.65 cm and this rule.
			drawer.drawLine(normalLineStyle, new JCUnit.Point(JCUnit.CM, x, 3.3d), new JCUnit.Point(JCUnit.CM, x,
				startY));
		}
	}
}
