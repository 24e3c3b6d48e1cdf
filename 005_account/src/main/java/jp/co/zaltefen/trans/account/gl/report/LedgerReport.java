/*
 * Renders a list of ledger search rows into a paginated JClass page document, using one of several
 * ledger layouts chosen by the type code passed to the constructor. createBaseDocument walks the
 * rows in order and starts a new page whenever the grouping key changes or the page already holds
 * 15 records. Each page is opened by makePageTitle, which prints the title and a header grid built
 * from titleMap and the page's first row, then leaves jcPageTable pointing at a fresh 12-column
 * detail table whose header row carries the column titles. createDetailData fills two lines of
 * that detail table per record. The table is printed into the flow when the next page starts or
 * when the list ends. titleMap, setUkmOutputMode and setViewDayBalance must be set before
 * createBaseDocument, since both the grouping and the drawing read them.
 */
package jp.co.zaltefen.trans.account.gl.report;

import com.klg.jclass.page.EndOfFrameException;
import com.klg.jclass.page.JCDrawStyle;
import com.klg.jclass.page.JCFlow;
import com.klg.jclass.page.JCFrame;
import com.klg.jclass.page.JCPageTable;
import com.klg.jclass.page.JCTextStyle;
import com.klg.jclass.page.JCUnit;

import java.util.Date;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.gl.entity.LedgerSearchData;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.report.ReportLayout;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 会計レポート<br>
 */
public class LedgerReport extends ReportLayout {

	/** 現預金出納帳フォーマットNO0. */
	public static final int TYPE_CASH_AND_BANK_BOOK = 110;

	/** 総勘定元帳フォーマットNO0. */
	public static final int TYPE_GENERAL = 120;

	/** 補助元帳フォーマットNO0. */
	public static final int TYPE_SUBSIDIARY = 130;

	/** 管理別総勘定元帳フォーマットNO0. */
	public static final int TYPE_GENERAL_BY_MANAGEMENT = 230;

	/** 管理別補助元帳フォーマットNO0. */
	public static final int TYPE_SUBSIDIARY_BY_MANAGEMENT = 240;

	/** 明細タイトル用の単語コード. */
	private static final String[] TITLE_CODES = { //
	"C00599", //
			"C00605", //
			"C00863", //
			"C00001", //
			"C00408", //
			"C00371", //
			"C00080", //
			"C00068", //
			"C00199", //
			"C00119", //
			"C01178", //
			"C00917", //
			"C01069" //
	};

	/** タイトル. */
	protected String title;

	/** フォーマットNO0. */
	protected int type = -1;

	/** UKMを出力する場合true:する、false:しない. */
	protected boolean isUkmOutput;

	/** 日割残高を表示する場合true:する、false:しない. */
	protected boolean isViewDayBalance;

	/** ページごとの行数. */
	private static final int PAGE_ROW_NUM = 16;

	/** 固定値 : 登録. */
	protected String registLabel = getWord("C01258");

	/** 固定値 : 承認. */
	protected String approveLabel = getWord("C01168");

	/** 固定値 : 更新. */
	protected String updateLabel = getWord("C00169");

	/** 固定値 : 含む. */
	protected String includeLabel = getWord("C00461");

	/** 固定値 : 含まない. */
	protected String notIncludeLabel = getWord("C00460");

	/** 固定値 : 次. */
	protected String nextlabel = getWord("C00373");

	/** 固定値 : 組織コード. */
	protected String orgCodeLabel = getWord("C00335");

	/** 固定値 : 部門. */
	protected String bumonLabel = getWord("C01507");

	/** 固定値 : 配下部門. */
	protected String subBumonLabel = getWord("C00904");

	/** 固定値 : 決算区分. */
	protected String settleDivLabel = getWord("C00610");

	/** 固定値 : 更新区分. */
	protected String updDiveLabel = getWord("C01069");

	/** 固定値 : ページ. */
	protected String pageLabel = getWord("C01585");

	/** 固定値 : 作成日. */
	protected String ctrDateLabel = getWord("C00902");

	/** 固定値 : 作成時間. */
	protected String ctrTimeLabel = getWord("C00903");

	/** 固定値 : 基軸通貨. */
	protected String baseCurLabel = getWord("C00907");

	/** 固定値 : 条件無し. */
	protected String conditionNone = getWord("C01748");

	/** 固定値 : から. */
	protected String fromLabel = getWord("C00898");

	/** 固定値 : まで. */
	protected String toLabel = getWord("C00899");

	/** 固定値 : 期間の区切り. */
	protected String betweenLabel = getWord("C01333");

	/** 固定値 : 通常. */
	protected String nomalLabel = getWord("C00372");

	/** ページ情報 */
	protected Map titleMap = null;

	/** jcPageTableオブジェクト . */
	protected JCPageTable jcPageTable = null;

	/** JCFlowオブジェクト. */
	protected JCFlow jcFlow = null;

	/** テキストStyleタイプ. */
	protected JCTextStyle currentStyle = createCurrentStyle();

	/** テキストStyleタイプの中心align. */
	protected JCTextStyle centerStyle = createCenterStyle(7);

	/** テキストStyleタイプの左align. */
	protected JCTextStyle leftStyle = createLeftStyle(7);

	/** テキストStyleタイプの右align. */
	protected JCTextStyle rightStyle = createRightStyle(7);

	/** テキストStyle明細タイトルタイプ . */
	protected JCTextStyle columnStyle = createColumnStyle(8);

	/** テキストStyleヘッダー部分の中央align */
	protected JCTextStyle headCenterStyle = createCenterStyle(8);

	/** テキストStyleヘッダー部分の左align */
	protected JCTextStyle headLeftStyle = createLeftStyle(8);

	/** テキストStyleヘッダー部分の右align */
	protected JCTextStyle headRightStyle = createRightStyle(8);

	/** テキストStyleフッタータイプの中央align */
	protected JCTextStyle bottomCenterStyle = createCenterStyle(7);

	/** テキストStyleフッタータイプの左align */
	protected JCTextStyle bottomLeftStyle = createLeftStyle(7);

	/** テキストStyleフッタータイプの右align */
	protected JCTextStyle bottomRightStyle = createRightStyle(7);

	/** 線無しスタイル */
	protected JCDrawStyle lineStyle = createNonLineStyle();

	/** 太線スタイル */
	protected JCDrawStyle boldLineStyle = createBoldLineStyle();

	/** 明細タイトル単語情報 */
	protected String[] strsTitleName = null;

	/** 行カウンター. */
	protected int rowNum = 1;

	/**
	 * コンストラクタ.
	 * 
	 * @param lang 言語
	 * @param isLandScape 横向き印刷 true:する、false:しない
	 * @param type フォーマットタイプ
	 * @throws TException
	 */
	public LedgerReport(String lang, boolean isLandScape, int type) throws TException {
		super(lang, isLandScape);
		this.type = type;
		// The column header words are looked up once here. makePageTitle reads them by position 0
		// to 12, so the order of TITLE_CODES must match the header cells it fills.
		strsTitleName = getWordList(TITLE_CODES);

		// The type picks only the title text here. An unlisted type leaves the title empty, yet
		// elsewhere it still counts as neither a general nor a by-management layout, so HKM
		// grouping and the HKM header line apply to it.
		switch (type) {
			case TYPE_CASH_AND_BANK_BOOK:
				title = getWord("C02413");
				break;
			case TYPE_GENERAL:
				title = getWord("C02414");
				break;
			case TYPE_SUBSIDIARY:
				title = getWord("C02415");
				break;
			case TYPE_GENERAL_BY_MANAGEMENT:
				title = getWord("C02416");
				break;
			case TYPE_SUBSIDIARY_BY_MANAGEMENT:
				title = getWord("C02417");
				break;
			default:
				title = "";
		}
	}

	/**
	 * ページ設定情報を指定する.
	 * 
	 * @param titleMap ページ情報
	 */
	public void setTitleMap(Map titleMap) {
		// Keys read from this map include DEC_KETA, BASE_CURRENCY, CREATE_DATE, KAI_NAME,
		// ORG_CODE, IS_INCLUDE, SETTLEMENT_DIVISION, HAS_ENTRY, HAS_APPROVE, the slip date range
		// and the MANAGE*_COMBOX entries. It must be set before createBaseDocument receives a
		// non-empty list, because both createDetailData and makePageTitle dereference it without a
		// null check.
		this.titleMap = titleMap;
	}

	/**
	 * 基本ドキュメントを作成する.
	 * 
	 * @param lstResult 検索結果
	 * @throws TException
	 */
	public void createBaseDocument(List lstResult) throws TException {

		try {
			document.setFlushPolicy(2);
			document.setOutputPolicy(2);

			jcFlow = new JCFlow(document);
			// With a null or empty list the loop is skipped, and only an already existing
			// jcPageTable would be printed below.
			if (lstResult != null && lstResult.size() > 0) {

				// 比較項目一時保存
				String strKmkCodeTemp = null;
				// These variables hold the key of the group currently being printed. They start as
				// null, so equals fails on the first row and the first record always opens a page.
				String strHkmCodeTemp = null;
				String strUkmCodeTemp = null;
				String strDepCodeTemp = null;
				String strKnrCodeH0Temp = null;
				String strKnrCodeH1Temp = null;
				String strKnrCodeH2Temp = null;

				// ページタイトル描写と明細描写
				for (int i = 0; i < lstResult.size(); i++) {

					LedgerSearchData dataRow = (LedgerSearchData) lstResult.get(i);

					// 比較項目情報
					String strKmkCode = Util.avoidNull(dataRow.getKMK_CODE());
					String strHkmCode = Util.avoidNull(dataRow.getHKM_CODE());
					String strUkmCode = Util.avoidNull(dataRow.getUKM_CODE());
					String strManDepCode = Util.avoidNull(dataRow.getDEP_CODE_H());

					String strKnrCodeH0 = Util.avoidNull(dataRow.getKNR_CODE_H0());
					String strKnrCodeH1 = Util.avoidNull(dataRow.getKNR_CODE_H1());
					String strKnrCodeH2 = Util.avoidNull(dataRow.getKNR_CODE_H2());

					// 部門と科目は全帳票で比較
					boolean isNotEnter = strManDepCode.equals(strDepCodeTemp) && strKmkCode.equals(strKmkCodeTemp);

					if (type != TYPE_GENERAL && type != TYPE_GENERAL_BY_MANAGEMENT) {
						isNotEnter &= strHkmCode.equals(strHkmCodeTemp);

						// UKM出力場合、比較項目はUKMを追加
						if (isUkmOutput) {
							isNotEnter &= strUkmCode.equals(strUkmCodeTemp);
						}
					}

					// The three KNR codes join the key only for the two by-management layouts, so
					// a change in any of them starts a new page there.
					if (type == TYPE_GENERAL_BY_MANAGEMENT || type == TYPE_SUBSIDIARY_BY_MANAGEMENT) {
						isNotEnter &= strKnrCodeH0.equals(strKnrCodeH0Temp) && strKnrCodeH1.equals(strKnrCodeH1Temp)
							&& strKnrCodeH2.equals(strKnrCodeH2Temp);
					}

					// 比較項目不一致、またはページの行数に達した場合
					if (!isNotEnter || PAGE_ROW_NUM <= rowNum) {

						// 比較項目一時変数にセット
						strKmkCodeTemp = strKmkCode;
						strHkmCodeTemp = strHkmCode;
						strUkmCodeTemp = strUkmCode;
						strDepCodeTemp = strManDepCode;
						strKnrCodeH0Temp = strKnrCodeH0;
						strKnrCodeH1Temp = strKnrCodeH1;
						strKnrCodeH2Temp = strKnrCodeH2;

						// 改ページ
						if (jcPageTable != null) {
							jcFlow.print(jcPageTable);
						}

						// newPage is skipped for the very first row, so the document does not
						// begin with a blank page.
						if (i != 0) {
							jcFlow.newPage();
						}

						// Prints the header for this row's group and leaves jcPageTable as an
						// empty detail table, ready for createDetailData.
						makePageTitle(jcFlow, dataRow);

						// The record that opened the page is drawn at position 1, and the counter
						// is then advanced for the next record.
						rowNum = 1;

						createDetailData(dataRow);

						rowNum++;

					} else {
						createDetailData(dataRow);

						rowNum++;
					}
				}
			}

			// The last page's table is printed here because no later key change or full page
			// triggers it.
			if (jcPageTable != null) {
				jcFlow.print(jcPageTable);
			}

		} catch (EndOfFrameException e) {
			// A frame overflow from the JClass flow is rethrown as a TException with message code
			// W00112.
			throw new TException(e, "W00112");
		}
	}

	/**
	 * データ明細作成.
	 * 
	 * @param lstRow
	 */
	protected void createDetailData(LedgerSearchData lstRow) {
		// **********************
		// 項目の加工開始
		// **********************

		// 取引通貨の小数点桁数取得
		String decKeta = lstRow.getDEC_KETA();
		// These are the decimal places of the transaction currency. A null or empty value gives 0;
		// any other value must parse as an int.
		int currDigit = Util.isNullOrEmpty(decKeta) ? 0 : Integer.parseInt(decKeta);

		// 基軸通貨の小数点桁取得
		String strDecKeta = Util.avoidNull(titleMap.get("DEC_KETA"));
		// The base currency decimals are parsed with no fallback, so titleMap must hold an integer
		// string under DEC_KETA.
		int baseDigit = Integer.parseInt(strDecKeta);

		// 取引通貨取得
		String strCurCode = Util.avoidNull(lstRow.getCUR_CODE());

		// 基軸通貨取得
		String strBaseCurrency = Util.avoidNull(titleMap.get("BASE_CURRENCY"));

		// 取引通貨と基軸通貨比較
		boolean isEqualCur = strCurCode.equals(strBaseCurrency);

		// レコード区分
		int reck = Integer.parseInt(lstRow.getREC_KBN());

		// 並び区分(科目)
		int ordk = Integer.parseInt(lstRow.getODR_KBN_K());

		// 並び区分(補助)
		int ordh = Integer.parseInt(lstRow.getODR_KBN_H());

		// 合計行判定
		boolean isKei = (reck == 2 && ordk == 2 && ordh == 3) || (reck == 3 && ordk == 2 && ordh == 2);

		// 発生行判定
		boolean isHassei = reck == 2 && ordk == 2 && ordh == 2;

		// 繰越行判定
		boolean isBaseKurikoshi = reck == 2 && ordk != 2 && ordh != 2;

		// 明細繰越行判定
		boolean isKurikoshi = reck == 2 && ordk != 2;

		// 明細 行
		int tempLine;

		// 描画用データ
		String txt;

		// 表示用取引通貨コード
		String curCode;

		// 表示用基軸通貨コード
		String baseCode;

		// 金額表示用
		String drKinG;
		// Rows are classified by REC_KBN/ODR_KBN_K/ODR_KBN_H. Totals are 2/2/3 or 3/2/2 and
		// occurrence rows are 2/2/2. isBaseKurikoshi needs REC_KBN 2 with neither order value
		// equal to 2, while isKurikoshi needs only REC_KBN 2 with ODR_KBN_K not 2. So 2/1/1 sets
		// both flags and 2/1/2 sets only isKurikoshi.
		String transKinG;
		double dlDrKinG;
		String crKinG;
		double dlCrKinG;
		String drKin;
		String transKin;
		double dlDrKin;
		String crKin;
		double dlCrKin;

		// 明細は1件につき2行使用
		tempLine = rowNum * 2 - 1;

		// 伝票日付
		Date denDate = lstRow.getDEN_DATE();
		// The slip date stays blank on total rows and when the date is null.
		String denDateStr = "";

		// 伝票日付変換(合計行以外)
		if (denDate != null && !isKei) {
			denDateStr = DateUtil.toYMDString(denDate);
		}

		jcPageTable.spanCells(tempLine, 0, 2, 1);
		jcPageTable.printToCell(tempLine, 0, centerStyle, denDateStr);

		jcPageTable.spanCells(tempLine, 1, 2, 1);
		jcPageTable.printToCell(tempLine, 1, leftStyle, Util.avoidNull(lstRow.getDEN_NO()));

		txt = StringUtil.leftBX(Util.avoidNull(lstRow.getDEP_NAME()), 18);
		jcPageTable.printToCell(tempLine, 2, leftStyle, txt);
		// Blanking the bottom border of the top cell removes the line between the department name
		// and the counter account name printed below it.
		jcPageTable.getCell(tempLine, 2).setBottomBorderStyle(JCDrawStyle.BLANK);
		txt = StringUtil.leftBX(Util.avoidNull(lstRow.getAT_KMK_NAME()), 18);
		jcPageTable.printToCell(tempLine + 1, 2, bottomLeftStyle, txt);

		txt = StringUtil.leftBX(Util.avoidNull(lstRow.getTRI_NAME()), 18);
		txt = StringUtil.appendLineSeparator(20, txt);
		jcPageTable.spanCells(tempLine, 3, 2, 1);
		jcPageTable.printToCell(tempLine, 3, leftStyle, txt);

		// For base carry-forward rows the divider inside the currency cell is removed.
		if (isBaseKurikoshi) {
			jcPageTable.getCell(tempLine, 4).setBottomBorderStyle(JCDrawStyle.BLANK);
		}
		// The transaction currency code appears only when it differs from the base currency and
		// the row is not a base carry-forward row. The lower line always shows the base currency.
		curCode = isEqualCur || isBaseKurikoshi ? "" : strCurCode;
		jcPageTable.printToCell(tempLine, 4, centerStyle, curCode);
		baseCode = strBaseCurrency;
		jcPageTable.printToCell(tempLine + 1, 4, bottomCenterStyle, baseCode);

		// Every carry-forward row drops the divider inside the debit cell. The credit cell below
		// gets the same treatment.
		if (isKurikoshi) {
			jcPageTable.getCell(tempLine, 5).setBottomBorderStyle(JCDrawStyle.BLANK);
		}

		// 取引通貨金額
		drKinG = lstRow.getDR_KIN_G();
		// A null or empty amount counts as 0; any other value must parse as a double.
		dlDrKinG = Util.isNullOrEmpty(drKinG) ? 0 : Double.parseDouble(drKinG);

		// 基軸通貨と同じ通貨、繰越行、または合計行以外で0の場合は空白
		drKinG = isEqualCur || isKurikoshi || !isKei && dlDrKinG == 0 ? "" : NumberFormatUtil.formatNumber(dlDrKinG,
			currDigit);

		// && binds tighter than ||, so the top debit figure is blank when the currency equals the
		// base currency, on any carry-forward row, or when it is zero on a non-total row. A total
		// row with zero prints 0 formatted to currDigit places.
		jcPageTable.printToCell(tempLine, 5, rightStyle, drKinG);

		// 基軸通貨金額
		drKin = lstRow.getDR_KIN();
		dlDrKin = Util.isNullOrEmpty(drKin) ? 0 : Double.parseDouble(drKin);

		// 繰越行、または合計行以外で0の場合は空白
		drKin = isKurikoshi || (!isKei && dlDrKin == 0) ? "" : NumberFormatUtil.formatNumber(dlDrKin, baseDigit);
		// The base amount on the lower line follows the same rule without the currency test, so it
		// still prints for base-currency rows, formatted to baseDigit places.
		jcPageTable.printToCell(tempLine + 1, 5, bottomRightStyle, drKin);

		if (isKurikoshi) {
			jcPageTable.getCell(tempLine, 6).setBottomBorderStyle(JCDrawStyle.BLANK);
		}

		// 取引通貨金額
		crKinG = lstRow.getCR_KIN_G();
		// Same parsing as the debit side: null or empty counts as 0.
		dlCrKinG = Util.isNullOrEmpty(crKinG) ? 0 : Double.parseDouble(crKinG);

		// 基軸通貨と同じ通貨、繰越行、または合計行以外で0の場合は空白
		crKinG = isEqualCur || isKurikoshi || !isKei && dlCrKinG == 0 ? "" : NumberFormatUtil.formatNumber(dlCrKinG,
			currDigit);

		// Same blanking rule as the transaction debit amount, applied to the credit column.
		jcPageTable.printToCell(tempLine, 6, rightStyle, crKinG);

		// 基軸通貨金額
		crKin = lstRow.getCR_KIN();
		dlCrKin = Util.isNullOrEmpty(crKin) ? 0 : Double.parseDouble(crKin);

		// 繰越行、または合計行以外で0の場合は空白
		crKin = isKurikoshi || (!isKei && dlCrKin == 0) ? "" : NumberFormatUtil.formatNumber(dlCrKin, baseDigit);
		// Same rule as the base debit amount, on the lower line of the credit column.
		jcPageTable.printToCell(tempLine + 1, 6, bottomRightStyle, crKin);

		// Only base carry-forward rows drop the divider in the balance cell, unlike the amount
		// cells, which drop it for every carry-forward row.
		if (isBaseKurikoshi) {
			jcPageTable.getCell(tempLine, 7).setBottomBorderStyle(JCDrawStyle.BLANK);
		}

		// 取引通貨残高
		transKinG = lstRow.getTRANS_KIN_G();

		// 基軸通貨と同じ通貨、繰越行、日割残高非表示時の発生行、または残高が空の場合は空白
		transKinG = isEqualCur || isBaseKurikoshi || !isViewDayBalance && isHassei || Util.isNullOrEmpty(transKinG)
			? "" : NumberFormatUtil.formatNumber(Double.parseDouble(transKinG), currDigit);

		// The top balance is blank for base-currency rows, base carry-forward rows and empty
		// values. It is also blank on 2/2/2 occurrence rows unless setViewDayBalance(true) was
		// called. An ordinary carry-forward row still shows its balance here.
		jcPageTable.printToCell(tempLine, 7, rightStyle, transKinG);

		// 基軸通貨残高
		transKin = lstRow.getTRANS_KIN();
		transKin = !isViewDayBalance && isHassei || Util.isNullOrEmpty(transKin) ? "" : NumberFormatUtil.formatNumber(
			Double.parseDouble(transKin), baseDigit);
		// The lower balance drops the currency and carry-forward tests, so even a base
		// carry-forward row shows its base-currency balance.
		jcPageTable.printToCell(tempLine + 1, 7, bottomRightStyle, transKin);

		// 摘要
		String gyotek = Util.avoidNull(lstRow.getGYOTEK());

		// 繰越行の場合摘要に通貨コードを追加
		if (isKurikoshi) {
			// On carry-forward rows the transaction currency code is appended to the description
			// after a space.
			gyotek = gyotek + " " + strCurCode;
		}

		// The description is passed through appendLineSeparator with 26 and then leftBX with 51
		// before going into the two-line spanned cell.
		gyotek = StringUtil.appendLineSeparator(26, gyotek);
		gyotek = StringUtil.leftBX(gyotek, 51);
		jcPageTable.spanCells(tempLine, 8, 2, 1);
		jcPageTable.printToCell(tempLine, 8, leftStyle, gyotek);

		// SNO
		String sno = (Util.avoidNull(lstRow.getSNO()));
		sno = StringUtil.appendLineSeparator(10, sno);

		jcPageTable.spanCells(tempLine, 9, 2, 1);
		jcPageTable.printToCell(tempLine, 9, leftStyle, sno);

		// 伝票種別
		String denSyuName = Util.avoidNull(lstRow.getDEN_SYU_NAME());
		// The slip type name is passed through leftBX with 16 first and then appendLineSeparator
		// with 8; the update division cell below uses 8 for both.
		denSyuName = StringUtil.appendLineSeparator(8, StringUtil.leftBX(denSyuName, 16));

		jcPageTable.spanCells(tempLine, 10, 2, 1);
		jcPageTable.printToCell(tempLine, 10, centerStyle, denSyuName);

		// 更新区分
		String updDiv = Util.avoidNull(lstRow.getUPD_DIV());
		updDiv = StringUtil.appendLineSeparator(8, StringUtil.leftBX(updDiv, 8));

		jcPageTable.spanCells(tempLine, 11, 2, 1);
		jcPageTable.printToCell(tempLine, 11, centerStyle, updDiv);

		// The bold edge border is reapplied after every record, so it covers the rows added so
		// far.
		jcPageTable.setEdgeBorders(boldLineStyle);
		// **********************
		// 項目の加工終了
		// **********************
	}

	/**
	 * メインページタイトルを設定.<br>
	 * 
	 * @param jcFlow_ JCFlowオブジェクト
	 * @param lstRow 検索結果の行
	 * @throws EndOfFrameException
	 */
	protected void makePageTitle(JCFlow jcFlow_, LedgerSearchData lstRow) throws EndOfFrameException {
		// ************************************************************
		// メインページタイトル処理開始
		// ************************************************************
		// report title
		currentStyle.setUnderlining(2);
		// The underlining is set on the shared currentStyle each time a page starts, before the
		// title is printed into the flow.
		jcFlow_.setCurrentTextStyle(currentStyle);
		jcFlow_.print(title);

		// jcPageTable(Main) : create
		jcPageTable = new JCPageTable(document, 14, new JCUnit.Measure(JCUnit.CM, 1.858));

		// jcPageTable(Main) : set column width
		jcPageTable.setColumnWidth(0, new JCUnit.Measure(JCUnit.CM, 1.5));
		// The header grid uses these 14 columns. Row 0 holds the company name, rows 2 to 7 hold
		// condition label/value pairs, and columns 12 and 13 of rows 4 to 7 hold the page number,
		// creation date, creation time and base currency.
		jcPageTable.setColumnWidth(1, new JCUnit.Measure(JCUnit.CM, 0.4));
		jcPageTable.setColumnWidth(2, new JCUnit.Measure(JCUnit.CM, 1.4));
		jcPageTable.setColumnWidth(3, new JCUnit.Measure(JCUnit.CM, 1.5));
		jcPageTable.setColumnWidth(4, new JCUnit.Measure(JCUnit.CM, 1.6));
		jcPageTable.setColumnWidth(5, new JCUnit.Measure(JCUnit.CM, 1.3));
		jcPageTable.setColumnWidth(6, new JCUnit.Measure(JCUnit.CM, 1.5));
		jcPageTable.setColumnWidth(7, new JCUnit.Measure(JCUnit.CM, 1.4));
		jcPageTable.setColumnWidth(8, new JCUnit.Measure(JCUnit.CM, 3.6));
		jcPageTable.setColumnWidth(9, new JCUnit.Measure(JCUnit.CM, 2.8));
		jcPageTable.setColumnWidth(10, new JCUnit.Measure(JCUnit.CM, 2.8));
		jcPageTable.setColumnWidth(11, new JCUnit.Measure(JCUnit.CM, 1));
		jcPageTable.setColumnWidth(12, new JCUnit.Measure(JCUnit.CM, 3));
		jcPageTable.setColumnWidth(13, new JCUnit.Measure(JCUnit.CM, 1.7));

		// create date
		Date createDate = (Date) titleMap.get("CREATE_DATE");

		// KAI_NAME spans the first 8 columns of row 0, with no left margin so it lines up with the
		// left edge.
		jcPageTable.spanCells(0, 0, 1, 8);
		jcPageTable.getCell(0, 0).setLeftMargin(new JCUnit.Measure(JCUnit.POINTS, 0));
		jcPageTable.printToCell(0, 0, headLeftStyle, Util.avoidNull(titleMap.get("KAI_NAME")));

		// 管理別総勘定元帳、管理別補助元帳場合のみ
		if (type == TYPE_GENERAL_BY_MANAGEMENT || type == TYPE_SUBSIDIARY_BY_MANAGEMENT) {
			// The ITEM_SYSTEM line appears only on the two by-management layouts.
			jcPageTable.spanCells(1, 7, 1, 3);
			jcPageTable.printToCell(1, 7, headCenterStyle, Util.avoidNull(titleMap.get("ITEM_SYSTEM")));
		}

		jcPageTable.spanCells(2, 7, 1, 3);
		Date beginDate = (Date) titleMap.get("BEGIN_SLIP_DATE");
		// A missing begin or end date prints as an empty string, leaving only the labels.
		String begin = beginDate == null ? "" : formatYMD(beginDate);

		Date endDate = (Date) titleMap.get("END_SLIP_DATE");
		String end = endDate == null ? "" : formatYMD(endDate);

		// The result is "( " + fromLabel + " " + begin + " " + betweenLabel + " " + toLabel + " "
		// + end + " )".
		StringBuilder slipDate = new StringBuilder("( ");
		slipDate.append(fromLabel).append(" ").append(begin);
		slipDate.append(" ").append(betweenLabel);
		slipDate.append(" ").append(toLabel).append(" ").append(end);
		slipDate.append(" )");

		jcPageTable.printToCell(2, 7, headCenterStyle, slipDate.toString());

		jcPageTable.getCell(3, 0).setLeftMargin(new JCUnit.Measure(JCUnit.POINTS, 0));
		jcPageTable.printToCell(3, 0, headLeftStyle, StringUtil.leftBX(orgCodeLabel, 10));
		jcPageTable.spanCells(3, 1, 1, 2);
		jcPageTable.printToCell(3, 1, headLeftStyle, ": " + Util.avoidNull(titleMap.get("ORG_CODE")));

		jcPageTable.printToCell(3, 3, headLeftStyle, StringUtil.leftBX(bumonLabel, 9));
		jcPageTable.spanCells(3, 4, 1, 5);
		// Department code and name come from the row that opened the page, so they follow the
		// grouping key.
		jcPageTable.printToCell(3, 4, headLeftStyle, ": " + Util.avoidNull(lstRow.getDEP_CODE_H()) + " "
			+ Util.avoidNull(lstRow.getMANAGE_DEP_NAME()));

		jcPageTable.getCell(4, 0).setLeftMargin(new JCUnit.Measure(JCUnit.POINTS, 0));
		jcPageTable.printToCell(4, 0, headLeftStyle, StringUtil.leftBX(subBumonLabel, 10));
		// The Boolean casts below are unboxed with booleanValue, so IS_INCLUDE, HAS_ENTRY and
		// HAS_APPROVE must be non-null Boolean values or a NullPointerException is thrown.
		jcPageTable.spanCells(4, 1, 1, 2);

		// 配下部門を含むかどうか
		String isInclude = ((Boolean) titleMap.get("IS_INCLUDE")).booleanValue() ? includeLabel : notIncludeLabel;
		jcPageTable.printToCell(4, 1, headLeftStyle, ": " + isInclude);

		jcPageTable.printToCell(4, 3, headLeftStyle, StringUtil.leftBX(settleDivLabel, 9));
		String div = (String) titleMap.get("SETTLEMENT_DIVISION");
		// An empty or "0" division prints nomalLabel. Any other value such as "1" prints "1"
		// followed by nextlabel.
		div = Util.isNullOrEmpty(div) || "0".equals(div) ? nomalLabel : div + nextlabel;
		jcPageTable.printToCell(4, 4, headLeftStyle, ": " + div);

		jcPageTable.printToCell(4, 5, headLeftStyle, StringUtil.leftBX(updDiveLabel, 8));
		jcPageTable.spanCells(4, 6, 1, 2);

		// With both flags true the cell reads ": " + registLabel + " " + approveLabel + " " +
		// updateLabel. updateLabel is printed in every case.
		String entry = ((Boolean) titleMap.get("HAS_ENTRY")).booleanValue() ? registLabel + " " : "";
		String approve = ((Boolean) titleMap.get("HAS_APPROVE")).booleanValue() ? approveLabel + " " : "";
		jcPageTable.printToCell(4, 6, headLeftStyle, ": " + entry + approve + updateLabel);

		jcPageTable.spanCells(4, 8, 1, 3);
		jcPageTable.printToCell(4, 8, headLeftStyle, Util.avoidNull(lstRow.getKMK_CODE()) + " "
			+ Util.avoidNull(lstRow.getKMK_NAME()));

		jcPageTable.printToCell(4, 12, headRightStyle, pageLabel + " :");
		jcPageTable.getCell(4, 13).setRightMargin(new JCUnit.Measure(JCUnit.POINTS, 0));
		// The page number is document.getPageCount() at the moment this header is drawn.
		jcPageTable.printToCell(4, 13, headRightStyle, NumberFormatUtil.formatNumber(document.getPageCount()));

		jcPageTable.spanCells(5, 0, 1, 1);
		jcPageTable.getCell(5, 0).setLeftMargin(new JCUnit.Measure(JCUnit.POINTS, 0));
		// 管理別総勘定元帳、管理別補助元帳場合のみ
		if (type == TYPE_GENERAL_BY_MANAGEMENT || type == TYPE_SUBSIDIARY_BY_MANAGEMENT) {
			// The presence of the MANAGE1_COMBOX key decides the content: its label plus
			// KNR_CODE_H0 and its name, or else conditionNone and a bare colon. Rows 6 and 7
			// repeat this pattern with the MANAGE2 and MANAGE3 keys and KNR_CODE_H1 and H2.
			if (titleMap.containsKey("MANAGE1_COMBOX")) {
				jcPageTable.printToCell(5, 0, headLeftStyle, StringUtil.leftBX(Util.avoidNull(titleMap
					.get("MANAGE1_COMBOX")), 10));
				jcPageTable.spanCells(5, 1, 1, 6);
				jcPageTable.printToCell(5, 1, headLeftStyle, ": " + Util.avoidNull(lstRow.getKNR_CODE_H0()) + " "
					+ Util.avoidNull(lstRow.getUP_MANAGEMENT_NAME()));

			} else {
				jcPageTable.printToCell(5, 0, headLeftStyle, StringUtil.leftBX(conditionNone, 10));
				jcPageTable.printToCell(5, 1, headLeftStyle, ": ");
			}
		}
		// 総勘定元帳、管理別総勘定元帳以外の場合のみ
		if (type != TYPE_GENERAL && type != TYPE_GENERAL_BY_MANAGEMENT) {
			// The HKM line is shown on every layout except the two general ones, matching where
			// HKM is part of the page key.
			jcPageTable.spanCells(5, 8, 1, 3);
			jcPageTable.printToCell(5, 8, headLeftStyle, Util.avoidNull(lstRow.getHKM_CODE()) + " "
				+ Util.avoidNull(lstRow.getHKM_NAME()));
		}

		jcPageTable.printToCell(5, 12, headRightStyle, ctrDateLabel + " :");
		jcPageTable.getCell(5, 13).setRightMargin(new JCUnit.Measure(JCUnit.POINTS, 0));
		// CREATE_DATE supplies both the creation date here and the creation time in row 6.
		jcPageTable.printToCell(5, 13, headRightStyle, formatYMD(createDate));

		jcPageTable.spanCells(6, 0, 1, 1);
		jcPageTable.getCell(6, 0).setLeftMargin(new JCUnit.Measure(JCUnit.POINTS, 0));
		// 管理別総勘定元帳、管理別補助元帳場合のみ
		if (type == TYPE_GENERAL_BY_MANAGEMENT || type == TYPE_SUBSIDIARY_BY_MANAGEMENT) {
			if (titleMap.containsKey("MANAGE2_COMBOX")) {
				jcPageTable.printToCell(6, 0, headLeftStyle, StringUtil.leftBX(Util.avoidNull(titleMap
					.get("MANAGE2_COMBOX")), 10));
				jcPageTable.spanCells(6, 1, 1, 6);
				jcPageTable.printToCell(6, 1, headLeftStyle, ": " + Util.avoidNull(lstRow.getKNR_CODE_H1()) + " "
					+ Util.avoidNull(lstRow.getCENTER_MANAGEMENT_NAME()));
			} else {
				jcPageTable.printToCell(6, 0, headLeftStyle, StringUtil.leftBX(conditionNone, 10));
				jcPageTable.printToCell(6, 1, headLeftStyle, ": ");
			}
		}
		// 総勘定元帳、管理別総勘定元帳以外、UkmOutput場合のみ表示
		if (type != TYPE_GENERAL && type != TYPE_GENERAL_BY_MANAGEMENT) {
			// The UKM line appears only when isUkmOutput is set, the same condition that adds UKM
			// to the page key.
			if (isUkmOutput) {
				jcPageTable.spanCells(6, 8, 1, 3);
				jcPageTable.printToCell(6, 8, headLeftStyle, Util.avoidNull(lstRow.getUKM_CODE()) + " "
					+ Util.avoidNull(lstRow.getUKM_NAME()));
			}
		}

		jcPageTable.printToCell(6, 12, headRightStyle, ctrTimeLabel + " :");
		jcPageTable.getCell(6, 13).setRightMargin(new JCUnit.Measure(JCUnit.POINTS, 0));
		jcPageTable.printToCell(6, 13, headRightStyle, formatHMS(createDate));

		jcPageTable.spanCells(7, 0, 1, 1);
		jcPageTable.getCell(7, 0).setLeftMargin(new JCUnit.Measure(JCUnit.POINTS, 0));
		// 管理別総勘定元帳、管理別補助元帳場合のみ
		if (type == TYPE_GENERAL_BY_MANAGEMENT || type == TYPE_SUBSIDIARY_BY_MANAGEMENT) {
			if (titleMap.containsKey("MANAGE3_COMBOX")) {
				jcPageTable.printToCell(7, 0, headLeftStyle, StringUtil.leftBX(Util.avoidNull(titleMap
					.get("MANAGE3_COMBOX")), 10));
				jcPageTable.spanCells(7, 1, 1, 6);
				jcPageTable.printToCell(7, 1, headLeftStyle, ": " + Util.avoidNull(lstRow.getKNR_CODE_H2()) + " "
					+ Util.avoidNull(lstRow.getDOWN_MANAGEMENT_NAME()));
			} else {
				jcPageTable.printToCell(7, 0, headLeftStyle, StringUtil.leftBX(conditionNone, 10));
				jcPageTable.printToCell(7, 1, headLeftStyle, ": ");
			}
		}

		jcPageTable.printToCell(7, 12, headRightStyle, baseCurLabel + " :");
		jcPageTable.getCell(7, 13).setRightMargin(new JCUnit.Measure(JCUnit.POINTS, 0));
		jcPageTable.printToCell(7, 13, headRightStyle, Util.avoidNull(titleMap.get("BASE_CURRENCY")));

		// All header cells get the no-line style, and the grid is printed at once, because
		// jcPageTable is reassigned to the detail table just below.
		jcPageTable.setAllBorders(lineStyle);
		jcFlow_.print(jcPageTable);
		// ************************************************************
		// メインページタイトル処理終了
		// ************************************************************

		// ************************************************************
		// 明細タイトル処理開始
		// ************************************************************
		jcPageTable = new JCPageTable(document, 12, new JCUnit.Measure(JCUnit.CM, 2.2));

		// jcPageTable(Title) :Set column width
		jcPageTable.setColumnWidth(0, new JCUnit.Measure(JCUnit.CM, 1.6));
		// The detail table has 12 columns, matching the cell indices 0 to 11 that createDetailData
		// writes to.
		jcPageTable.setColumnWidth(1, new JCUnit.Measure(JCUnit.CM, 1.9));
		jcPageTable.setColumnWidth(2, new JCUnit.Measure(JCUnit.CM, 2.9));
		jcPageTable.setColumnWidth(3, new JCUnit.Measure(JCUnit.CM, 2.8));
		jcPageTable.setColumnWidth(4, new JCUnit.Measure(JCUnit.CM, 0.8));
		jcPageTable.setColumnWidth(5, new JCUnit.Measure(JCUnit.CM, 2.6));
		jcPageTable.setColumnWidth(6, new JCUnit.Measure(JCUnit.CM, 2.6));
		jcPageTable.setColumnWidth(7, new JCUnit.Measure(JCUnit.CM, 2.6));
		jcPageTable.setColumnWidth(8, new JCUnit.Measure(JCUnit.CM, 3.6));
		jcPageTable.setColumnWidth(9, new JCUnit.Measure(JCUnit.CM, 1.4));
		jcPageTable.setColumnWidth(10, new JCUnit.Measure(JCUnit.CM, 1.4));
		jcPageTable.setColumnWidth(11, new JCUnit.Measure(JCUnit.CM, 1.4));

		// The header row receives the column titles. Words 0 and 1 go to columns 0 and 1, words 2
		// and 3 are joined with "/" in column 2, and words 4 to 12 fill columns 3 to 11.
		JCPageTable header = jcPageTable.createHeaders();
		
		jcPageTable.setHeaderBorder(boldLineStyle);

		JCFrame frame = header.getCellFrame(0, 0);

		frame = header.getCellFrame(0, 0);
		frame.print(columnStyle, strsTitleName[0]);

		frame = header.getCellFrame(0, 1);
		frame.print(columnStyle, strsTitleName[1]);

		frame = header.getCellFrame(0, 2);
		frame
			.print(columnStyle, StringUtil.leftBX(strsTitleName[2] + "/" + strsTitleName[3], 18));

		frame = header.getCellFrame(0, 3);
		frame.print(columnStyle, strsTitleName[4]);

		frame = header.getCellFrame(0, 4);
		frame.print(columnStyle, StringUtil.leftBX(strsTitleName[5], 5));

		frame = header.getCellFrame(0, 5);
		frame.print(columnStyle, strsTitleName[6]);

		frame = header.getCellFrame(0, 6);
		frame.print(columnStyle, strsTitleName[7]);

		frame = header.getCellFrame(0, 7);
		frame.print(columnStyle, strsTitleName[8]);

		frame = header.getCellFrame(0, 8);
		frame.print(columnStyle, strsTitleName[9]);

		frame = header.getCellFrame(0, 9);
		frame.print(columnStyle, StringUtil.leftBX(strsTitleName[10], 8));

		frame = header.getCellFrame(0, 10);
		frame.print(columnStyle, StringUtil.leftBX(strsTitleName[11], 8));

		frame = header.getCellFrame(0, 11);
		frame.print(columnStyle, StringUtil.leftBX(strsTitleName[12], 8));

	}

	/**
	 * UKM出力モードを設定する
	 * 
	 * @param isUkmOutput true:する、false:しない
	 */
	public void setUkmOutputMode(boolean isUkmOutput) {
		// The flag is read both by the grouping in createBaseDocument and by header row 6, so it
		// must be set before createBaseDocument.
		this.isUkmOutput = isUkmOutput;
	}

	/**
	 * 日割残高を表示する場合に呼び出す.
	 * 
	 * @param isViewDayBalance
	 */
	public void setViewDayBalance(boolean isViewDayBalance) {
		// The flag decides only whether balances print on 2/2/2 occurrence rows. It must be set
		// before createBaseDocument to take effect.
		this.isViewDayBalance = isViewDayBalance;
	}
}
