/*
 * Renders a fixed-form declaration into a JClass page document, one page per LedgerSheet of a
 * LedgerBook. The runtime type of each sheet's header picks the page kind: a cover, a list of
 * increased assets or a list of decreased assets. createDocument loads the three background images
 * and creates the JCFlow that the draw methods share, so it must run before any of them. Each page
 * sets the current frame to 29 by 22 cm, pastes its background image, then places text, cell
 * tables and circles at fixed centimetre points over it. Money is split by getDevidedAmount into
 * four three-character groups, so each group can sit in its own printed box.
 */
package jp.co.zaltefen.trans.account.fa.report;

import com.klg.jclass.page.JCDrawStyle;
import com.klg.jclass.page.JCFlow;
import com.klg.jclass.page.JCFrame;
import com.klg.jclass.page.JCTextStyle;
import com.klg.jclass.page.JCUnit;

import java.awt.image.BufferedImage;
import java.math.BigDecimal;
import java.util.List;

import javax.imageio.ImageIO;

import jp.co.zaltefen.trans.account.fa.common.ledger.LedgerBook;
import jp.co.zaltefen.trans.account.fa.common.ledger.LedgerCell;
import jp.co.zaltefen.trans.account.fa.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans.account.fa.common.ledger.LedgerDrawer;
import jp.co.zaltefen.trans.account.fa.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans.account.fa.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans.account.fa.entity.FaDeclareMst;
import jp.co.zaltefen.trans.account.fa.entity.FaDeprAssetDeclarationCover;
import jp.co.zaltefen.trans.account.fa.util.FaConst;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.report.ReportLayout;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.ResourceUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 償却資産申告書(FA0140)
 */
public class FA0140DeprAssetDeclarationReport extends ReportLayout {

	/**
	 * Created in createDocument and used by drawCover, drawInc and drawDec through
	 * getCurrentFrame, and by createDocument through newPage; it stays null until createDocument
	 * runs.
	 */
	private JCFlow flow = null;

	/**
	 * Background images for the three page kinds; createDocument reloads them from resources on
	 * each call, and each is pasted at 28.77 by 20.5 cm.
	 */
	private BufferedImage coverImange;
	private BufferedImage incImange;
	private BufferedImage decImange;
	
	/** スタイル */
	private JCTextStyle rightStyle6;
	private JCTextStyle rightStyle9;
	private JCTextStyle leftStyle8;
	private JCTextStyle leftStyle9;
	private JCTextStyle leftStyle11;
	private JCTextStyle rightStyle11;
	private JCTextStyle leftStyle13;
	private JCTextStyle leftStyleNendo;
	private JCDrawStyle circleStyle;
	
	/**
	 * コンストラクタ
	 *
	 * @param lang 言語
	 * @param isDirect 直接出力
	 * @throws TException
	 */
	public FA0140DeprAssetDeclarationReport(String lang, boolean isDirect) throws TException{
		// The styles are built once per report object and shared by every page it draws.
		super(lang,isDirect);
		setStyle();
	}

	/**
	 * Style適用
	 */
	private void setStyle() {
		//年度タイトル
		this.leftStyleNendo = this.createLeftStyle(18);

		// The number passed is the size argument of the inherited style factories, and each field
		// name carries it; right-aligned styles exist at 6, 9 and 11, left-aligned ones at 8, 9,
		// 11, 13 and 18.
		this.rightStyle6 = this.createRightStyle(6);
		this.rightStyle9 = this.createRightStyle(9);
		this.leftStyle8 = this.createLeftStyle(8);
		this.leftStyle9 = this.createLeftStyle(9);
		this.rightStyle11 = this.createRightStyle(11);
		this.leftStyle11 = this.createLeftStyle(11);

		this.leftStyle13 = createLeftStyle(13);

		// One default draw style serves every marker circle on all three page kinds.
		this.circleStyle = new JCDrawStyle();
	}

	/**
	 * ドキュメントを作成
	 *
	 * @param book 出力用イメージ
	 * @throws Exception
	 */
	public void createDocument(LedgerBook book) throws Exception {
		// FlushPolicy, OutputPolicyの設定
		document.setFlushPolicy(2);
		// Both policies are set on the inherited document before the flow is created on it below.
		document.setOutputPolicy(2);

		// All three images are read up front, even when the book holds only one page kind.
		coverImange = ImageIO.read(ResourceUtil.getResourceAsStream("images/FA01401.png"));
		incImange = ImageIO.read(ResourceUtil.getResourceAsStream("images/FA01402.png"));
		decImange = ImageIO.read(ResourceUtil.getResourceAsStream("images/FA01403.png"));

		// JCFlowの初期化
		this.flow = new JCFlow(document);

		// Each sheet yields one page; a sheet whose header matches none of the three types still
		// gets a page with nothing drawn on it.
		List<LedgerSheet> allSheet = book.getSheet();
		for (int i = 0; i < allSheet.size(); i++) {
			LedgerSheet sheet = allSheet.get(i);

			if(sheet.getHeader() instanceof FA0140DeprAssetDeclarationReportCover){
				// 表紙
				this.drawCover(book, (FA0140DeprAssetDeclarationReportCover) sheet.getHeader());
			}
			if(sheet.getHeader() instanceof FA0140DeprAssetDeclarationReportIncHeader){
				// 増加資産
				this.drawInc(sheet);
			}
			if(sheet.getHeader() instanceof FA0140DeprAssetDeclarationReportDecHeader){
				// 減少資産
				this.drawDec(sheet);
			}
			// newPage is called only between sheets, so no empty page follows the last one; three
			// sheets give two newPage calls.
			if (i != allSheet.size() - 1) {
				flow.newPage();
			}
		}
	}

	/**
	 * 表紙描画処理
	 *
	 * @param book
	 * @param header
	 * @throws Exception
	 */
	private void drawCover(LedgerBook book, FA0140DeprAssetDeclarationReportCover header) throws Exception {
		// X,Y軸の移動
		JCFrame currentFrame = this.flow.getCurrentFrame();
		// The frame is moved to 0,0 and made 29 by 22 cm, so every point below is measured from
		// the top-left corner of the page.
		currentFrame.setLocation(new JCUnit.Point(JCUnit.CM, 0, 0));
		currentFrame.setSize(new JCUnit.Dimension(JCUnit.CM, 29, 22));

		// 画像の挿入
		currentFrame.pasteImage(this.coverImange, new JCUnit.Dimension(JCUnit.CM, 28.77, 20.5), new JCUnit.Point(
			JCUnit.CM, 0, 0));

		// A new drawer per page writes onto the shared document; every cover value below is read
		// from header.getCover().
		LedgerDrawer drawer = new LedgerDrawer(document);
		// 年度
		drawer.drawText(leftStyleNendo, Integer.toString(header.getCover().getNendo()),
			new JCUnit.Point(JCUnit.CM, 14.6, 1.3));

		// 申告日
		drawer.drawText(leftStyle11, Integer.toString(header.getCover().getDeclareYear()), new JCUnit.Point(
			JCUnit.CM, 5.15, 2.02));
		// Month and day get "00" in front before rightBX with width 2, which pads a one-digit
		// value to the two-character box: 3 becomes "003" and is cut to "03".
		drawer.drawText(leftStyle11, StringUtil.
			rightBX("00" + Integer.toString(header.getCover().getDeclareMonth()), 2),
			new JCUnit.Point(JCUnit.CM, 6.35, 2.02));
		drawer.drawText(leftStyle11, StringUtil.
			rightBX("00" + Integer.toString(header.getCover().getDeclareDay()), 2),
			new JCUnit.Point(JCUnit.CM, 7.6, 2.02));

		// 申告先
		drawer.drawText(leftStyle11, header.getCover().getDeclareTo(), new JCUnit.Point(JCUnit.CM, 3.1, 3));

		// 住所
		String[] ownAddress = header.getCover().getOwnAddress().split("\n");
		// A two-line address prints its first line in leftStyle8 at 3.55 cm and its second in
		// leftStyle11 at 3.83; lines after the second are not printed.
		if (ownAddress.length >= 2) {
			drawer.drawText(leftStyle8, ownAddress[0], new JCUnit.Point(JCUnit.CM, 4.5, 3.55));
			drawer.drawText(leftStyle11, ownAddress[1], new JCUnit.Point(JCUnit.CM, 4.5, 3.83));
		} else {
			// A single-line address uses only the lower, larger-style position at 3.83.
			drawer.drawText(leftStyle11, ownAddress[0], new JCUnit.Point(JCUnit.CM, 4.5, 3.83));
		}
		// 電話番号
		drawer.drawText(leftStyle11, header.getCover().getOwnTelNo(), new JCUnit.Point(JCUnit.CM, 11.2, 5.66));

		// 氏名
		String[] ownName = header.getCover().getOwnName().split("\n");
		// With two or more lines, the first goes in the small style at 6.35, and every later line
		// is drawn, none dropped.
		if (ownName.length >= 2) {
			drawer.drawText(leftStyle8, ownName[0], new JCUnit.Point(JCUnit.CM, 4.5, 6.35));
			for (int i = 1; i < ownName.length; i++) {
				drawer.drawText(leftStyle11, ownName[i], new JCUnit.Point(JCUnit.CM, 4.5, 6.63 + (i - 1) * 0.4));
			}
		} else {
			drawer.drawText(leftStyle11, ownName[0], new JCUnit.Point(JCUnit.CM, 4.5, 6.63));
		}

		// 屋号
		drawer.drawText(leftStyle11, header.getCover().getFirmName(), new JCUnit.Point(JCUnit.CM, 10, 8.99));

		// 業種
		drawer.drawText(leftStyle11, header.getCover().getWorkKind(), new JCUnit.Point(JCUnit.CM, 19.2, 3.75));

		// 資本金
		drawer.drawText(leftStyle11, NumberFormatUtil.formatNumber(header.getCover().getCapital(), 0), new JCUnit.Point(
			JCUnit.CM, 20, 4.65));

		// 事業開始年月
		if (header.getCover().getWorkStartDate() != null) {
			// Year and month are drawn only when a start date is set; a null date leaves both
			// boxes blank.
			drawer.drawText(leftStyle11, Integer
				.toString(DateUtil.getYear(header.getCover().getWorkStartDate())), new JCUnit.Point(JCUnit.CM, 19.4,
				5.65));
			drawer.drawText(leftStyle11, Integer.toString(DateUtil.getMonth(header.getCover().getWorkStartDate())),
				new JCUnit.Point(JCUnit.CM, 21.2, 5.65));
		}

		// 担当者
		drawer.drawText(leftStyle11, header.getCover().getChargeName(), new JCUnit.Point(JCUnit.CM, 19.2, 6.5));
		// 担当者TEL
		drawer.drawText(leftStyle9, header.getCover().getChargeTelNo(), new JCUnit.Point(JCUnit.CM, 20.1, 7.35));

		// 税理士
		drawer.drawText(leftStyle11, header.getCover().getTaxName(), new JCUnit.Point(JCUnit.CM, 19.2, 8.1));
		// 税理士TEL
		drawer.drawText(leftStyle9, header.getCover().getTaxTelNo(), new JCUnit.Point(JCUnit.CM, 20.1, 8.95));

		// 見積
		if (header.getCover().getCurEstimate() == 1) {
			// Each yes/no item circles one of two printed choices with radius 0.13: code 1 marks
			// the left choice at x 27.036, code 0 the right choice at 27.8, and any other value
			// leaves the item unmarked. The rows run from 3.84 down to 9.08.
			drawer.drawCircle(circleStyle, new JCUnit.Point(JCUnit.CM, 27.036, 3.84), new JCUnit.Measure(0.13));
		} else if (header.getCover().getCurEstimate() == 0) {
			drawer.drawCircle(circleStyle, new JCUnit.Point(JCUnit.CM, 27.8, 3.84), new JCUnit.Measure(0.13));
		}

		// 増加償却
		if (header.getCover().getAddDepr() == 1) {
			drawer.drawCircle(circleStyle, new JCUnit.Point(JCUnit.CM, 27.036, 4.74), new JCUnit.Measure(0.13));
		} else if (header.getCover().getAddDepr() == 0) {
			drawer.drawCircle(circleStyle, new JCUnit.Point(JCUnit.CM, 27.8, 4.74), new JCUnit.Measure(0.13));
		}

		// 非課税
		if (header.getCover().getNoTax() == 1) {
			drawer.drawCircle(circleStyle, new JCUnit.Point(JCUnit.CM, 27.036, 5.76), new JCUnit.Measure(0.13));
		} else if (header.getCover().getNoTax() == 0) {
			drawer.drawCircle(circleStyle, new JCUnit.Point(JCUnit.CM, 27.8, 5.76), new JCUnit.Measure(0.13));
		}

		// 特別控除
		if (header.getCover().getSpecialTax() == 1) {
			drawer.drawCircle(circleStyle, new JCUnit.Point(JCUnit.CM, 27.036, 6.68), new JCUnit.Measure(0.13));
		} else if (header.getCover().getSpecialTax() == 0) {
			drawer.drawCircle(circleStyle, new JCUnit.Point(JCUnit.CM, 27.8, 6.68), new JCUnit.Measure(0.13));
		}

		// 合併別
		if (header.getCover().getConDepr() == 1) {
			drawer.drawCircle(circleStyle, new JCUnit.Point(JCUnit.CM, 27.036, 7.48), new JCUnit.Measure(0.13));
		} else if (header.getCover().getConDepr() == 0) {
			drawer.drawCircle(circleStyle, new JCUnit.Point(JCUnit.CM, 27.8, 7.48), new JCUnit.Measure(0.13));
		}

		// 償却方法
		if (header.getCover().getDeprMethod() == 2) {
			// The codes differ here: 2 marks the left choice and 1 the right, so a 0 leaves the
			// method unmarked.
			drawer.drawCircle(circleStyle, new JCUnit.Point(JCUnit.CM, 27.036, 8.28), new JCUnit.Measure(0.13));
		} else if (header.getCover().getDeprMethod() == 1) {
			drawer.drawCircle(circleStyle, new JCUnit.Point(JCUnit.CM, 27.8, 8.28), new JCUnit.Measure(0.13));
		}

		// 青色申告
		if (header.getCover().getBlueState() == 1) {
			drawer.drawCircle(circleStyle, new JCUnit.Point(JCUnit.CM, 27.036, 9.08), new JCUnit.Measure(0.13));
		} else if (header.getCover().getBlueState() == 0) {
			drawer.drawCircle(circleStyle, new JCUnit.Point(JCUnit.CM, 27.8, 9.08), new JCUnit.Measure(0.13));
		}

		// 資産所在地
		List<String> adr1 = LedgerDrawer.getParagraphString(header.getCover().getAssetAdr1(), 27, 2);
		// Each asset address is asked for at most 2 lines of 27. An empty second piece draws the
		// first piece alone at the lower baseline, 10.1; otherwise the two lines stack 0.3 cm
		// apart at 9.8 and 10.1.
		if (Util.isNullOrEmpty(adr1.get(1))) {
			drawer.drawText(leftStyle9, adr1.get(0), new JCUnit.Point(JCUnit.CM, 23.3, 10.1));
		} else {
			drawer.drawText(leftStyle9, adr1.get(0), new JCUnit.Point(JCUnit.CM, 23.3, 9.8));
			drawer.drawText(leftStyle9, adr1.get(1), new JCUnit.Point(JCUnit.CM, 23.3, 10.1));
		}
		// The second and third addresses repeat the same layout, each one row of 1.0 cm lower than
		// the previous.
		List<String> adr2 = LedgerDrawer.getParagraphString(header.getCover().getAssetAdr2(), 27, 2);
		if (Util.isNullOrEmpty(adr2.get(1))) {
			drawer.drawText(leftStyle9, adr2.get(0), new JCUnit.Point(JCUnit.CM, 23.3, 11.1));
		} else {
			drawer.drawText(leftStyle9, adr2.get(0), new JCUnit.Point(JCUnit.CM, 23.3, 10.8));
			drawer.drawText(leftStyle9, adr2.get(1), new JCUnit.Point(JCUnit.CM, 23.3, 11.1));
		}
		List<String> adr3 = LedgerDrawer.getParagraphString(header.getCover().getAssetAdr3(), 27, 2);
		if (Util.isNullOrEmpty(adr3.get(1))) {
			drawer.drawText(leftStyle9, adr3.get(0), new JCUnit.Point(JCUnit.CM, 23.3, 12.1));
		} else {
			drawer.drawText(leftStyle9, adr3.get(0), new JCUnit.Point(JCUnit.CM, 23.3, 11.8));
			drawer.drawText(leftStyle9, adr3.get(1), new JCUnit.Point(JCUnit.CM, 23.3, 12.1));
		}

		// 借用資産
		if (header.getCover().getBorrowAsset() == 1) {
			// Smaller 0.09 circles: code 1 marks 21.6 and code 0 marks 22.3; other values draw
			// nothing.
			drawer.drawCircle(circleStyle, new JCUnit.Point(JCUnit.CM, 21.6, 14.2), new JCUnit.Measure(0.09));
		} else if (header.getCover().getBorrowAsset() == 0) {
			drawer.drawCircle(circleStyle, new JCUnit.Point(JCUnit.CM, 22.3, 14.2), new JCUnit.Measure(0.09));
		}
		// リース会社名
		String[] rentName = header.getCover().getRentName().split("\n");
		// The first line of the lessor name is always drawn; a second line goes 0.4 cm lower, and
		// any further lines are not printed.
		drawer.drawText(leftStyle9, rentName[0], new JCUnit.Point(JCUnit.CM, 23.3, 13.3));
		if (rentName.length >= 2) {
			drawer.drawText(leftStyle9, rentName[1], new JCUnit.Point(JCUnit.CM, 23.3, 13.7));
		}
		// 所有権
		if (header.getCover().getPossessKbn() == 0) {
			// Ownership codes run the other way round: 0 marks the left choice at 26.3 and 1 the
			// right at 27.5.
			drawer.drawCircle(circleStyle, new JCUnit.Point(JCUnit.CM, 26.3, 15.3), new JCUnit.Measure(0.13));
		} else if (header.getCover().getPossessKbn() == 1) {
			drawer.drawCircle(circleStyle, new JCUnit.Point(JCUnit.CM, 27.5, 15.3), new JCUnit.Measure(0.13));
		}

		// 備考
		drawer.drawText(leftStyle9, header.getCover().getReference1(), new JCUnit.Point(JCUnit.CM, 22.5, 16.85));
		// The seven remark lines sit about 0.48 to 0.5 cm apart, from 16.85 down to 19.79.
		drawer.drawText(leftStyle9, header.getCover().getReference2(), new JCUnit.Point(JCUnit.CM, 22.5, 17.33));
		drawer.drawText(leftStyle9, header.getCover().getReference3(), new JCUnit.Point(JCUnit.CM, 22.5, 17.83));
		drawer.drawText(leftStyle9, header.getCover().getReference4(), new JCUnit.Point(JCUnit.CM, 22.5, 18.31));
		drawer.drawText(leftStyle9, header.getCover().getReference5(), new JCUnit.Point(JCUnit.CM, 22.5, 18.81));
		drawer.drawText(leftStyle9, header.getCover().getReference6(), new JCUnit.Point(JCUnit.CM, 22.5, 19.29));
		drawer.drawText(leftStyle9, header.getCover().getReference7(), new JCUnit.Point(JCUnit.CM, 22.5, 19.79));

		// 資産種類別集計
		header.getCover().getAmountGroupByAssetKind(1);
		// Kinds 1 to 6 fill the rows top to bottom; each row is 0.8 cm lower on the cost line
		// (pointY1) and 0.49 cm lower on the assessed line (pointY2). A kind with no group is
		// skipped and its row stays blank.
		FaDeprAssetDeclarationCover.AmountGroupByAssetKind ag = header.getCover().getAmountGroupByAssetKind(1);
		if (ag != null) {
			drawAmountGroupByAssetKind(header.getDeclareMst(), drawer, ag, 10.6, 16.72);
		}

		ag = header.getCover().getAmountGroupByAssetKind(2);
		if (ag != null) {
			drawAmountGroupByAssetKind(header.getDeclareMst(), drawer, ag, 11.4, 17.21);
		}

		ag = header.getCover().getAmountGroupByAssetKind(3);
		if (ag != null) {
			drawAmountGroupByAssetKind(header.getDeclareMst(), drawer, ag, 12.2, 17.7);
		}

		ag = header.getCover().getAmountGroupByAssetKind(4);
		if (ag != null) {
			drawAmountGroupByAssetKind(header.getDeclareMst(), drawer, ag, 13.0, 18.19);
		}

		ag = header.getCover().getAmountGroupByAssetKind(5);
		if (ag != null) {
			drawAmountGroupByAssetKind(header.getDeclareMst(), drawer, ag, 13.8, 18.68);
		}

		ag = header.getCover().getAmountGroupByAssetKind(6);
		if (ag != null) {
			drawAmountGroupByAssetKind(header.getDeclareMst(), drawer, ag, 14.6, 19.17);
		}

		// 種類0は最下段に描画
		ag = header.getCover().getAmountGroupByAssetKind(0);
		if (ag != null) {
			// 15.4 and 19.66 continue the 0.8 and 0.49 steps from kind 6's 14.6 and 19.17, so kind
			// 0 takes a seventh row.
			drawAmountGroupByAssetKind(header.getDeclareMst(), drawer, ag, 15.4, 19.66);
		}
	}

	/**
	 * 資産種類別金額描画
	 *
	 * @param declareMst
	 * @param drawer
	 * @param ag
	 * @param pointY1
	 * @param pointY2
	 * @throws Exception
	 */
	protected void drawAmountGroupByAssetKind(FaDeclareMst declareMst,LedgerDrawer drawer, FaDeprAssetDeclarationCover.AmountGroupByAssetKind ag
											, double pointY1, double pointY2) throws Exception {

		// Four amounts share the pointY1 line. Their boxes start 4.38 cm apart (4.08, 8.46, 12.84,
		// 17.22), and within each amount the four digit groups sit at offsets 0, 0.92, 1.90 and
		// 2.87.
		String prepreCost[] = this.getDevidedAmount(ag.getPrepreCost());
		drawer.drawText(leftStyle13, prepreCost[0], new JCUnit.Point(JCUnit.CM, 4.08, pointY1));
		drawer.drawText(leftStyle13, prepreCost[1], new JCUnit.Point(JCUnit.CM, 5.0, pointY1));
		drawer.drawText(leftStyle13, prepreCost[2], new JCUnit.Point(JCUnit.CM, 5.98, pointY1));
		drawer.drawText(leftStyle13, prepreCost[3], new JCUnit.Point(JCUnit.CM, 6.95, pointY1));

		String preDecCost[] = this.getDevidedAmount(ag.getPreDecCost());
		drawer.drawText(leftStyle13, preDecCost[0], new JCUnit.Point(JCUnit.CM, 8.46, pointY1));
		drawer.drawText(leftStyle13, preDecCost[1], new JCUnit.Point(JCUnit.CM, 9.38, pointY1));
		drawer.drawText(leftStyle13, preDecCost[2], new JCUnit.Point(JCUnit.CM, 10.36, pointY1));
		drawer.drawText(leftStyle13, preDecCost[3], new JCUnit.Point(JCUnit.CM, 11.33, pointY1));

		String preIncCost[] = this.getDevidedAmount(ag.getPreIncCost());
		drawer.drawText(leftStyle13, preIncCost[0], new JCUnit.Point(JCUnit.CM, 12.84, pointY1));
		drawer.drawText(leftStyle13, preIncCost[1], new JCUnit.Point(JCUnit.CM, 13.76, pointY1));
		drawer.drawText(leftStyle13, preIncCost[2], new JCUnit.Point(JCUnit.CM, 14.74, pointY1));
		drawer.drawText(leftStyle13, preIncCost[3], new JCUnit.Point(JCUnit.CM, 15.71, pointY1));

		String cost[] = this.getDevidedAmount(ag.getCost());
		drawer.drawText(leftStyle13, cost[0], new JCUnit.Point(JCUnit.CM, 17.22, pointY1));
		drawer.drawText(leftStyle13, cost[1], new JCUnit.Point(JCUnit.CM, 18.14, pointY1));
		drawer.drawText(leftStyle13, cost[2], new JCUnit.Point(JCUnit.CM, 19.12, pointY1));
		drawer.drawText(leftStyle13, cost[3], new JCUnit.Point(JCUnit.CM, 20.09, pointY1));

		// The pointY2 line reuses the x positions of the second to fourth amounts above. Each of
		// its three amounts is drawn only when the matching declareMst flag equals 1; otherwise
		// its boxes stay empty.
		if (1 == declareMst.getVALUE_DISP()) {
			String valueAmount[] = this.getDevidedAmount(ag.getValueAmount());
			drawer.drawText(leftStyle13, valueAmount[0], new JCUnit.Point(JCUnit.CM, 8.46, pointY2));
			drawer.drawText(leftStyle13, valueAmount[1], new JCUnit.Point(JCUnit.CM, 9.38, pointY2));
			drawer.drawText(leftStyle13, valueAmount[2], new JCUnit.Point(JCUnit.CM, 10.36, pointY2));
			drawer.drawText(leftStyle13, valueAmount[3], new JCUnit.Point(JCUnit.CM, 11.33, pointY2));
		}

		if (1 == declareMst.getDECISIVE_DISP()) {
			String fixAmount[] = this.getDevidedAmount(ag.getFixAmount());
			drawer.drawText(leftStyle13, fixAmount[0], new JCUnit.Point(JCUnit.CM, 12.84, pointY2));
			drawer.drawText(leftStyle13, fixAmount[1], new JCUnit.Point(JCUnit.CM, 13.76, pointY2));
			drawer.drawText(leftStyle13, fixAmount[2], new JCUnit.Point(JCUnit.CM, 14.74, pointY2));
			drawer.drawText(leftStyle13, fixAmount[3], new JCUnit.Point(JCUnit.CM, 15.71, pointY2));
		}

		if (1 == declareMst.getTAX_STAN_DISP()) {
			String taxAmount[] = this.getDevidedAmount(ag.getTaxAmount());
			drawer.drawText(leftStyle13, taxAmount[0], new JCUnit.Point(JCUnit.CM, 17.22, pointY2));
			drawer.drawText(leftStyle13, taxAmount[1], new JCUnit.Point(JCUnit.CM, 18.14, pointY2));
			drawer.drawText(leftStyle13, taxAmount[2], new JCUnit.Point(JCUnit.CM, 19.12, pointY2));
			drawer.drawText(leftStyle13, taxAmount[3], new JCUnit.Point(JCUnit.CM, 20.09, pointY2));
		}
	}

	/**
	 * 出力用に金額編集
	 *
	 * @param amount
	 * @return 出力用金額
	 */
	protected String[] getDevidedAmount(BigDecimal amount) {
		// 3桁ごとに分割
		String rt[] = { "", "", "", "" };

		// Null and zero both skip the split, so all four groups come out blank instead of showing
		// 0.
		if (amount != null && BigDecimal.ZERO.compareTo(amount) != 0) {
			String strAmount = amount.toString();
			// 一の位
			rt[3] = StringUtil.rightBX(strAmount, 3);
			strAmount = StringUtil.leftBX(strAmount, strAmount.length() - 3);
			// 千の位
			rt[2] = StringUtil.rightBX(strAmount, 3);
			strAmount = StringUtil.leftBX(strAmount, strAmount.length() - 3);
			// 百万の位
			rt[1] = StringUtil.rightBX(strAmount, 3);
			strAmount = StringUtil.leftBX(strAmount, strAmount.length() - 3);
			// 十億の位
			rt[0] = StringUtil.rightBX(strAmount, 3);
			strAmount = StringUtil.leftBX(strAmount, strAmount.length() - 3);
		}
		// Three leading spaces before the width-3 cut right-align a short group in its box, so "1"
		// becomes "  1", and an empty group becomes three spaces.
		for (int i = 0; i < 4; i++) {
			rt[i] = StringUtil.rightBX("   " + rt[i], 3);
		}
		return rt;
	}

	/**
	 * 増加資産描画処理
	 *
	 * @param sheet
	 * @throws Exception
	 */
	protected void drawInc(LedgerSheet sheet) throws Exception {
		// X,Y軸の移動
		JCFrame currentFrame = this.flow.getCurrentFrame();
		// The frame set-up matches the cover; only this page's background is pasted 0.2 cm lower.
		currentFrame.setLocation(new JCUnit.Point(JCUnit.CM, 0, 0));
		currentFrame.setSize(new JCUnit.Dimension(JCUnit.CM, 29, 22));

		// 画像の挿入
		currentFrame.pasteImage(this.incImange, new JCUnit.Dimension(JCUnit.CM, 28.77, 20.5), new JCUnit.Point(
			JCUnit.CM, 0.00, 0.2));

		// createDocument calls this only for sheets whose header is the increase header type, and
		// the footer is expected to be the matching increase footer type.
		LedgerDrawer drawer = new LedgerDrawer(document);
		// Header
		FA0140DeprAssetDeclarationReportIncHeader header = (FA0140DeprAssetDeclarationReportIncHeader) sheet
			.getHeader();
		// Footer
		FA0140DeprAssetDeclarationReportIncFooter footer = (FA0140DeprAssetDeclarationReportIncFooter) sheet.getFooter();

		// 所有者名
		drawer.drawText(leftStyle11, Util.avoidNull(header.getDeclareMst().getOWN_NAME_S()),
			new JCUnit.Point(JCUnit.CM, 1.35, 1.5));
		// 年度
		drawer.drawText(this.leftStyleNendo, Integer.toString(header.getNendo()), new JCUnit.Point(JCUnit.CM, 14, 0.48));
		// ページ数
		LedgerCellTable cellTable = new LedgerCellTable();
		// Page numbers are placed purely by cell widths: after the -256.0 first cell, the total
		// page count sits in a 0.75 cm cell and the current page number in a 2.2 cm cell.
		cellTable.addCell(new LedgerCell(leftStyle8, -256.0, "　"));
		cellTable.addCell(new LedgerCell(rightStyle9, 0.75, Integer.toString(header.getTotalPageNo())));
		cellTable.addCell(new LedgerCell(rightStyle9, 2.2, Integer.toString(footer.getCurrentPageNo())));
		cellTable.addCell(new LedgerCell(rightStyle9, 1.1, "　"));
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 0.70));

		FA0140DeprAssetDeclarationReportIncDetail bean = null;
		// Rows start at 3.5 cm and step 0.815 cm, and nothing here limits their number. A 21st row
		// would land at 3.5 + 20 × 0.815 = 19.8, past the totals line at 19.45.
		double y =
			3.5;
		for (LedgerSheetDetail detail : sheet.getDetail()) {
			bean = (FA0140DeprAssetDeclarationReportIncDetail) detail;

			cellTable = new LedgerCellTable();
			// 資産番号
			String assetNo = bean.getInc().getAssetNo();
			// A non-empty sub-number is joined with a hyphen, so "A100" with "2" gives "A100-2".
			if (!Util.isNullOrEmpty(bean.getInc().getAssetSubNo())) {
				assetNo += "-" + bean.getInc().getAssetSubNo();
			}
			// Cells are laid left to right by width, so every width shifts all later cells. The
			// widths before the cost groups (1.90+1.9+0.55+7.05+1+0.48+0.6+0.65) add up to 14.13,
			// the spacer the totals line uses.
			cellTable.addCell(new LedgerCell(leftStyle8, 1.90, "　"));
			cellTable.addCell(new LedgerCell(leftStyle8, 1.9, assetNo));
			cellTable.addCell(new LedgerCell(leftStyle8, 0.55, Integer.toString(bean.getInc().getDeprKind())));
			cellTable.addCell(new LedgerCell(leftStyle8, 7.05, bean.getInc().getAssetName()));
			// Quantity goes through getDecimalToString, so a null quantity prints blank instead of
			// failing.
			cellTable.addCell(new LedgerCell(rightStyle11, 1, getDecimalToString(bean.getInc().getQuantity())));
			cellTable.addCell(new LedgerCell(rightStyle11, 0.48, " "));
			cellTable.addCell(new LedgerCell(rightStyle11, 0.6, Integer.toString(bean.getInc().getYear())));
			cellTable.addCell(new LedgerCell(rightStyle11, 0.65, Integer.toString(bean.getInc().getMonth())));
			String cost[] = this.getDevidedAmount(bean.getInc().getCost());
			cellTable.addCell(new LedgerCell(rightStyle11, 0.85, cost[0]));
			cellTable.addCell(new LedgerCell(rightStyle11, 0.8, cost[1]));
			cellTable.addCell(new LedgerCell(rightStyle11, 0.8, cost[2]));
			cellTable.addCell(new LedgerCell(rightStyle11, 0.8, cost[3]));
			// 耐用年数
			cellTable.addCell(new LedgerCell(rightStyle11, 0.65, getDecimalToString(bean.getInc().getEstimatedLife())));
			// 残存率
			cellTable.addCell(new LedgerCell(rightStyle6, 0.7, getDecimalToString(bean.getInc().getSalvageRate())));
			// With the flag off, the array stays four empty strings, so the same cells are still
			// added and the tax cells after them keep their positions.
			String valueAmount[] = { "", "", "", "" };
			if (1 == header.getDeclareMst().getVALUE_DISP()) {
				valueAmount = this.getDevidedAmount(bean.getInc().getValueAmount());
			}
			// 評価額
			cellTable.addCell(new LedgerCell(rightStyle11, 0.73, valueAmount[0]));
			cellTable.addCell(new LedgerCell(rightStyle11, 0.75, valueAmount[1]));
			cellTable.addCell(new LedgerCell(rightStyle11, 0.75, valueAmount[2]));
			cellTable.addCell(new LedgerCell(rightStyle11, 0.75, valueAmount[3]));
			cellTable.addCell(new LedgerCell(rightStyle11, 1.57, " "));
			String taxAmount[] = { "", "", "", "" };
			if (1 == header.getDeclareMst().getTAX_STAN_DISP()) {
				taxAmount = this.getDevidedAmount(bean.getInc().getTaxAmount());
			}
			// 課税標準額
			cellTable.addCell(new LedgerCell(rightStyle11, 0.72, taxAmount[0]));
			cellTable.addCell(new LedgerCell(rightStyle11, 0.75, taxAmount[1]));
			cellTable.addCell(new LedgerCell(rightStyle11, 0.75, taxAmount[2]));
			cellTable.addCell(new LedgerCell(rightStyle11, 0.75, taxAmount[3]));
			cellTable.addCell(new LedgerCell(leftStyle8, -256.0, "　"));
			drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, y));

			// The era name is split into at most two lines of 2 and drawn just above and below the
			// row baseline (y-0.1 and y+0.2).
			List<String> nengo = LedgerDrawer.getParagraphString(bean.getInc().getNengo(), 2, 2);
			// 年号
			drawer.drawText(leftStyle8, nengo.get(0), new JCUnit.Point(JCUnit.CM, 12.56, y - 0.1));
			drawer.drawText(leftStyle8, nengo.get(1), new JCUnit.Point(JCUnit.CM, 12.56, y + 0.2));
			// 事由
			if (FaConst.INC_REASON_NEW_ACQUISITION == bean.getInc().getIncReason()) {
				drawer.drawCircle(circleStyle, new JCUnit.Point(JCUnit.CM, 26.58, y - 0.095), new JCUnit.Measure(
					0.065));
			} else if (FaConst.INC_REASON_USED_ACQUISITION == bean.getInc().getIncReason()) {
				drawer.drawCircle(circleStyle, new JCUnit.Point(JCUnit.CM, 27.01, y - 0.095), new JCUnit.Measure(
					0.065));
			} else if (FaConst.INC_REASON_MOVE == bean.getInc().getIncReason()) {
				drawer.drawCircle(circleStyle, new JCUnit.Point(JCUnit.CM, 26.58, y + 0.315), new JCUnit.Measure(
					0.065));
			} else if (FaConst.INC_REASON_ELSE == bean.getInc().getIncReason()) {
				drawer.drawCircle(circleStyle, new JCUnit.Point(JCUnit.CM, 27.01, y + 0.315), new JCUnit.Measure(
					0.065));
			}

			// y is advanced only here, so every detail of the sheet gets its own row, in list
			// order.
			y += 0.815;
		}

		// 各合計
		y = 19.45;
		// The cost total always prints; the value and tax totals follow the same declareMst flags
		// as the rows.
		String cost[] = this.getDevidedAmount(footer.getCostSum());
		String valueAmount[] = { "", "", "", "" };
		if (1 == header.getDeclareMst().getVALUE_DISP()) {
			valueAmount = this.getDevidedAmount(footer.getValueAmountSum());
		}
		String taxAmount[] = { "", "", "", "" };
		if (1 == header.getDeclareMst().getTAX_STAN_DISP()) {
			taxAmount = this.getDevidedAmount(footer.getTaxAmountSum());
		}
		cellTable = new LedgerCellTable();
		// 14.13 matches the detail widths before cost; the 1.37 and 1.57 spacers carry the value
		// and tax totals across to the area of the rows' value and tax groups.
		cellTable.addCell(new LedgerCell(leftStyle8, 14.13, "　"));
		cellTable.addCell(new LedgerCell(rightStyle11, 0.85, cost[0]));
		cellTable.addCell(new LedgerCell(rightStyle11, 0.8, cost[1]));
		cellTable.addCell(new LedgerCell(rightStyle11, 0.8, cost[2]));
		cellTable.addCell(new LedgerCell(rightStyle11, 0.8, cost[3]));
		cellTable.addCell(new LedgerCell(leftStyle8, 1.37, "　"));
		cellTable.addCell(new LedgerCell(rightStyle11, 0.73, valueAmount[0]));
		cellTable.addCell(new LedgerCell(rightStyle11, 0.75, valueAmount[1]));
		cellTable.addCell(new LedgerCell(rightStyle11, 0.75, valueAmount[2]));
		cellTable.addCell(new LedgerCell(rightStyle11, 0.75, valueAmount[3]));
		cellTable.addCell(new LedgerCell(leftStyle8, 1.57, "　"));
		cellTable.addCell(new LedgerCell(rightStyle11, 0.73, taxAmount[0]));
		cellTable.addCell(new LedgerCell(rightStyle11, 0.75, taxAmount[1]));
		cellTable.addCell(new LedgerCell(rightStyle11, 0.75, taxAmount[2]));
		cellTable.addCell(new LedgerCell(rightStyle11, 0.75, taxAmount[3]));
		cellTable.addCell(new LedgerCell(leftStyle8, -256.0, "　"));
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, y));

	}

	/**
	 * 減少資産描画処理
	 *
	 * @param sheet
	 * @throws Exception
	 */
	protected void drawDec(LedgerSheet sheet) throws Exception {
		// X,Y軸の移動
		JCFrame currentFrame = this.flow.getCurrentFrame();
		// The same frame set-up as the cover, with the decrease background pasted at the origin.
		currentFrame.setLocation(new JCUnit.Point(JCUnit.CM, 0, 0));
		currentFrame.setSize(new JCUnit.Dimension(JCUnit.CM, 29, 22));

		// 画像の挿入
		currentFrame.pasteImage(this.decImange, new JCUnit.Dimension(JCUnit.CM, 28.77, 20.5), new JCUnit.Point(
			JCUnit.CM, 0, 0));

		// Only sheets with the decrease header type reach here, and the footer is expected to be
		// the decrease footer type.
		LedgerDrawer drawer = new LedgerDrawer(document);
		// Header
		FA0140DeprAssetDeclarationReportDecHeader header = (FA0140DeprAssetDeclarationReportDecHeader) sheet
			.getHeader();
		// Footer
		FA0140DeprAssetDeclarationReportDecFooter footer = (FA0140DeprAssetDeclarationReportDecFooter) sheet.getFooter();

		// 所有者名
		drawer.drawText(leftStyle11, Util.avoidNull(header.getDeclareMst().getOWN_NAME_S()),
			new JCUnit.Point(JCUnit.CM, 2.65, 1.5));
		// 年度
		drawer.drawText(leftStyleNendo, Integer.toString(header.getNendo()), new JCUnit.Point(JCUnit.CM, 14.2, 0.6));
		// ページ数
		LedgerCellTable cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(leftStyle8, -256.0, "　"));
		// The current page number cell is 2.4 cm wide here, against 2.2 on the increase page, and
		// the decrease page's numbers sit at 0.72 rather than 0.70.
		cellTable.addCell(new LedgerCell(rightStyle9, 0.75, Integer.toString(header.getTotalPageNo())));
		cellTable.addCell(new LedgerCell(rightStyle9, 2.4, Integer.toString(footer.getCurrentPageNo())));
		cellTable.addCell(new LedgerCell(rightStyle9, 1.3, "　"));
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 0.72));

		FA0140DeprAssetDeclarationReportDecDetail bean = null;
		// Rows start at 3.42 cm and step 0.808 cm; a 21st row would land at 3.42 + 20 × 0.808 =
		// 19.58, past the totals line at 19.12.
		double y =
			3.42;
		for (LedgerSheetDetail detail : sheet.getDetail()) {
			bean = (FA0140DeprAssetDeclarationReportDecDetail) detail;

			cellTable = new LedgerCellTable();
			// 資産番号
			String assetNo = bean.getDec().getAssetNo();
			if (!Util.isNullOrEmpty(bean.getDec().getAssetSubNo())) {
				assetNo += "-" + bean.getDec().getAssetSubNo();
			}
			// Decrease rows stop after useful life: they have no salvage rate, value or tax cells,
			// so the -256.0 cell follows directly.
			cellTable.addCell(new LedgerCell(leftStyle8, 3.95, "　"));
			cellTable.addCell(new LedgerCell(leftStyle8, 1.98, assetNo));
			cellTable.addCell(new LedgerCell(leftStyle8, 0.52, Integer.toString(bean.getDec().getDeprKind())));
			cellTable.addCell(new LedgerCell(leftStyle8, 7.6, bean.getDec().getAssetName()));
			cellTable.addCell(new LedgerCell(rightStyle11, 1.03, getDecimalToString(bean.getDec().getQuantity())));
			cellTable.addCell(new LedgerCell(rightStyle11, 0.48, " "));
			cellTable.addCell(new LedgerCell(rightStyle11, 0.6, Integer.toString(bean.getDec().getYear())));
			cellTable.addCell(new LedgerCell(rightStyle11, 0.65, Integer.toString(bean.getDec().getMonth())));
			String cost[] = this.getDevidedAmount(bean.getDec().getCost());
			cellTable.addCell(new LedgerCell(rightStyle11, 0.85, cost[0]));
			cellTable.addCell(new LedgerCell(rightStyle11, 0.8, cost[1]));
			cellTable.addCell(new LedgerCell(rightStyle11, 0.8, cost[2]));
			cellTable.addCell(new LedgerCell(rightStyle11, 0.8, cost[3]));
			// 耐用年数
			cellTable.addCell(new LedgerCell(rightStyle11, 0.65, getDecimalToString(bean.getDec().getEstimatedLife())));
			cellTable.addCell(new LedgerCell(leftStyle8, -256.0, "　"));

			drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, y));

			// The era name uses the same two-line split as on the increase page, placed at x 15.25
			// to suit this form.
			List<String> nengo = LedgerDrawer.getParagraphString(bean.getDec().getNengo(), 2, 2);
			// 年号
			drawer.drawText(leftStyle8, nengo.get(0), new JCUnit.Point(JCUnit.CM, 15.25, y - 0.1));
			drawer.drawText(leftStyle8, nengo.get(1), new JCUnit.Point(JCUnit.CM, 15.25, y + 0.2));
			// 事由
			if (FaConst.DEC_REASON_SELL == bean.getDec().getDecReason()) {
				drawer.drawCircle(circleStyle, new JCUnit.Point(JCUnit.CM, 23.26, y - 0.09), new JCUnit.Measure(
					0.065));
			} else if (FaConst.DEC_REASON_REMOVE == bean.getDec().getDecReason()) {
				drawer.drawCircle(circleStyle, new JCUnit.Point(JCUnit.CM, 24.37, y - 0.09), new JCUnit.Measure(
					0.065));
			} else if (FaConst.DEC_REASON_MOVE == bean.getDec().getDecReason()) {
				drawer.drawCircle(circleStyle, new JCUnit.Point(JCUnit.CM, 23.26, y + 0.31), new JCUnit.Measure(
					0.065));
			} else if (FaConst.DEC_REASON_ELSE == bean.getDec().getDecReason()) {
				drawer.drawCircle(circleStyle, new JCUnit.Point(JCUnit.CM, 24.37, y + 0.31), new JCUnit.Measure(
					0.065));
			}

			y += 0.808;
		}

		// 各合計
		y = 19.12;
		// Only the cost total is printed on this page.
		String cost[] = this.getDevidedAmount(footer.getCostSum());
		cellTable = new LedgerCellTable();
		// The 16.85 spacer is close to the 16.81 cm of detail cells that come before the cost
		// groups, so the total lines up under them.
		cellTable.addCell(new LedgerCell(leftStyle8, 16.85, "　"));
		cellTable.addCell(new LedgerCell(rightStyle11, 0.85, cost[0]));
		cellTable.addCell(new LedgerCell(rightStyle11, 0.8, cost[1]));
		cellTable.addCell(new LedgerCell(rightStyle11, 0.8, cost[2]));
		cellTable.addCell(new LedgerCell(rightStyle11, 0.8, cost[3]));
		cellTable.addCell(new LedgerCell(leftStyle8, -256.0, "　"));

		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, y));

	}

	/**
	 * A null value gives an empty string, so its box stays blank; otherwise BigDecimal.toString
	 * keeps the scale, so 2.50 prints as "2.50" and 10 as "10".
	 */
	protected String getDecimalToString(BigDecimal dec){
		if(dec == null){
			return "";
		}
		return dec.toString();
	}
}
