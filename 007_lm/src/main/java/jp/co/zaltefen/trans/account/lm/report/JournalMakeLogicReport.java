/*
 * Lays out a journal-creation report page by page with JClass page tables. Each printed slip
 * detail becomes a three-row block in a ten-column table, and each slip ends with a bold total row
 * holding its debit and credit base-currency amounts. createDocument runs this loop over one slip
 * list. createDocumentLongAndInter runs it twice, first for long/short slips and then for interest
 * slips, and each section keeps its own totals and base currency. Both loops share the fields
 * jcPageTable, rowNumber and detailCount with writeRow and writeFiledSumRow, and display names
 * come from a parameter list that is read in step with the printed details.
 */
package jp.co.zaltefen.trans.account.lm.report;

import com.klg.jclass.page.JCDrawStyle;
import com.klg.jclass.page.JCFlow;
import com.klg.jclass.page.JCPageTable;
import com.klg.jclass.page.JCTextStyle;
import com.klg.jclass.page.JCUnit;

import java.math.BigDecimal;
import java.util.List;

import jp.co.zaltefen.trans.account.gl.logic.slip.Slip;
import jp.co.zaltefen.trans.account.gl.logic.slip.SlipDetail;
import jp.co.zaltefen.trans.account.lm.entity.JournalMakeLogicReportParam;
import jp.co.zaltefen.trans.account.lm.entity.LM_CTL_MST;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.report.ReportLayout;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;

/**
 * 仕訳作成報告書
 */
public class JournalMakeLogicReport extends ReportLayout {

	/** 出力中のテーブル */
	private JCPageTable jcPageTable = null;

	/** 出力フロー */
	private JCFlow flow = null;

	/** 文字スタイル(標準) */
	private JCTextStyle currentStyle = createCurrentStyle();

	/** 文字スタイル(中央揃え、文字サイズ:8) */
	private JCTextStyle centerStyle = createCenterStyle(8);

	/** 文字スタイル(左揃え、文字サイズ:8) */
	private JCTextStyle leftStyle = createLeftStyle(8);

	/** 文字スタイル(右揃え、文字サイズ:8) */
	private JCTextStyle rightStyle = createRightStyle(8);

	/** 罫線スタイル(罫線無し) */
	private JCDrawStyle nonLineStyle = createNonLineStyle();

	/** 罫線スタイル(太罫線) */
	private JCDrawStyle boldLineStyle = createBoldLineStyle();

	/** 罫線スタイル(罫線) */
	private JCDrawStyle nomaLineStyle = createNomalLineStyle();

	/** 文字「(」 */
	private static final String LEFT_PARENTHESIS = "(";

	/** 文字「)」 */
	private static final String RIGHT_PARENTHESIS = ")";

	/** 伝票単位合計の前に付ける文字 */
	private String strSmall = getWord("C01533");

	/** 伝票単位合計の後に付ける文字 */
	private String strBig = getWord("C01534");

	/** [頁] */
	private String strPage = getWord("C01585");

	/** [処理日] */
	private String strProDay = getWord("C00902");

	/** [時間] */
	private String strTime = getWord("C00903");

	/** [通貨] */
	private String strCur = getWord("C00907");

	/** 1ページの最大行数 */
	private static final int intMaxCount = 27;

	/** 作成行数 */
	private int rowNumber = 0;

	/** 半角空文字 */
	private static final String HALF_SIZE_SPACE = " ";

	/** タイトル */
	private String title = getWord("C03341");

	/** サブタイトル(伝票区分1) */
	private String title1 = getWord("C02814");

	/** サブタイトル(伝票区分2) */
	private String title2 = getWord("C02825");

	/** サブタイトル(伝票区分3) */
	private String title3 = getWord("C02809");

	/** サブタイトル(伝票区分4) */
	private String title4 = getWord("C03350");

	/** [伝票番号] */
	private String strDenNo = getWord("C00605");

	/** [伝票日付] */
	private String strDenDate = getWord("C00599");

	/** [行] */
	private String strGyo = getWord("C00118");

	/** [科目] */
	private String strKmk = getWord("C00077");

	/** [補助] */
	private String strHkm = getWord("C00487");

	/** [内訳] */
	private String strUkm = getWord("C00024");

	/** [部門] */
	private String strDep = getWord("C00467");

	/** [取引先] */
	private String strTri = getWord("C00408");

	/** [通貨] */
	private String strCurCode = getWord("C00371");

	/** [レート] */
	private String strCurRate = getWord("C00556");

	/** [借方金額] */
	private String strBorrowKin = getWord("C01557");

	/** [貸方金額] */
	private String strLoadKIn = getWord("C01559");

	/** [請求番号] */
	private String strSeiNo = getWord("C01895");

	/** [摘要] */
	private String strTekCode = getWord("C00384");

	/** [伝票単位合計] */
	private String strDenNOKin = getWord("C01907");

	/** 出力対象伝票（振替） */
	private int TARGET_SLIP_TRANSFER = 3;

	/** 出力対象伝票（決算振替） */
	private int TARGET_SLIP_SETTLEMENT = 4;

	/** カウント用 */
	int intCount = 0;

	/** 選択されたデータの明細データのカウント用 */
	int detailCount = 0;

	/**
	 * @param lang
	 * @throws TException
	 */
	public JournalMakeLogicReport(String lang) throws TException {
		// Field initializers run after super(lang) returns, so every getWord and create...Style
		// call in the field declarations happens after ReportLayout's constructor has finished.
		super(lang);
	}

	// ================ Publics ================

	/**
	 * 伝票出力
	 * 
	 * @param slip 選択されたデータ
	 * @param slipKbn 出力対象の伝票区分
	 * @param strKaiName 会社名
	 * @param slipList 選択されたデータ
	 * @param cmpNameArray 管理マスタより取得
	 * @param ctlMst 管理マスタ
	 * @throws TException
	 */
	public void createDocument(List<Slip> slip, int slipKbn, String strKaiName,
		List<JournalMakeLogicReportParam> slipList, String[] cmpNameArray, LM_CTL_MST ctlMst) throws TException {
		// Any failure is rethrown as TException with code W00112. This includes the
		// IndexOutOfBoundsException from get(0) below when the slip list is empty.
		try {

			intCount = 0;
			BigDecimal borrowKin = BigDecimal.ZERO;
			BigDecimal loanKin = BigDecimal.ZERO;
			String denNoTemp = null;

			flow = new JCFlow(document);
			flow.setCurrentTextStyle(currentStyle);
			int gyoNo = 0;

			// The base currency and its digits come from the first slip's company and are applied
			// to every slip. They decide when the currency, rate and foreign-amount cells stay
			// blank, and they format the base amounts and slip totals.
			String baseCurrency = BizUtil.getBaseCurrency(slip.get(0).getCompanyCode());
			int baseDigit = BizUtil.getCurrencyDigit(baseCurrency, slip.get(0).getCompanyCode());

			for (Slip getSlip : slip) {

				// These are the digits of this slip's own currency, and they are used only for the
				// foreign-currency amount on a block's first row.
				int digit = BizUtil.getCurrencyDigit(getSlip.getHeader().getCUR_CODE(), getSlip.getHeader()
					.getKAI_CODE());

				// A new page starts before a detail when the table already holds intMaxCount (27)
				// rows or when the slip number differs from the previous one. denNoTemp starts
				// null, so the first detail opens a page. A printed detail takes three rows, so
				// nine details of one slip fill rows 0 to 26 and leave rowNumber at 27, which
				// sends the tenth detail to a new page.
				for (SlipDetail detail : getSlip.getDetailRows()) {
					// 行数の判定
					if (intMaxCount <= rowNumber
						|| !Util.avoidNull(getSlip.getHeader().getDEN_NO()).equals(denNoTemp)) {

						// Only a change of slip writes a total. A break for a full page keeps the
						// running totals and gyoNo, so a slip spread over several pages gets one
						// total after its last detail. The total goes into row rowNumber, just
						// below the last block, before that table is printed. rowNumber != 0 skips
						// it before the first detail.
						if (!Util.avoidNull(getSlip.getHeader().getDEN_NO()).equals(denNoTemp) && rowNumber != 0) {
							writeFiledSumRow(rowNumber, borrowKin, loanKin, baseDigit);
							borrowKin = BigDecimal.ZERO;
							loanKin = BigDecimal.ZERO;
							gyoNo = 0;
						}

						// jcPageTable is null until the first table is built. After that, the
						// pending table is printed, a page break follows, and rowNumber restarts
						// at 0 for the fresh table.
						if (!Util.isNullOrEmpty(jcPageTable)) {
							flow.print(jcPageTable);
							flow.newPage();
							rowNumber = 0;
						}

						// The order matters. makePageTitle prints its own table into the flow at
						// once and leaves it in jcPageTable. makeDetailTable then replaces it with
						// the empty ten-column table that the following rows fill.
						makePageTitle(flow, slipKbn, strKaiName, baseCurrency);
						makeDetailTable(cmpNameArray, ctlMst);
					}

					// gyoNo numbers the details within one slip, starting at 1. It is reset only
					// when the slip changes, and it is shown in column 1.
					gyoNo++;
					// writeRow fills rows rowNumber to rowNumber+2 and advances rowNumber by two,
					// and the increment below adds the third. denNoTemp is set afterwards, so the
					// next detail is compared against this slip's number.
					writeRow(detail, gyoNo, slipList, digit, ctlMst, baseCurrency, baseDigit);
					denNoTemp = Util.avoidNull(getSlip.getHeader().getDEN_NO());
					// A DC_KBN of 0 counts as debit and any other value counts as credit. The base
					// amount KIN is summed, matching columns 7 and 8 where writeRow prints it.
					if (detail.getDC_KBN() == 0) {
						borrowKin = borrowKin.add(detail.getKIN());
					} else {
						loanKin = loanKin.add(detail.getKIN());
					}
					rowNumber++;
				}
			}

			// Resetting detailCount makes the next call start reading its parameter list from the
			// head.
			detailCount = 0;
			// The loop writes a slip's total only when a later slip starts, so the last slip's
			// total is written here.
			if (!Util.isNullOrEmpty(slip)) {
				writeFiledSumRow(rowNumber, borrowKin, loanKin, baseDigit);
				borrowKin = BigDecimal.ZERO;
				loanKin = BigDecimal.ZERO;
			}
			// Inside the loop the current detail table is printed only when the next page begins,
			// so the last one is printed here.
			flow.print(jcPageTable);
		} catch (Exception e) {
			throw new TException(e, "W00112");
		}
	}

	/**
	 * 伝票単位合計行出力
	 * 
	 * @param nRowNum 書込み行
	 * @param borrowKin 借方金額合計
	 * @param loanKin 貸方金額合計
	 * @param digit 小数桁
	 */
	private void writeFiledSumRow(int nRowNum, BigDecimal borrowKin, BigDecimal loanKin, int digit) {

		// 罫線の設定
		jcPageTable.getRow(nRowNum).setBorderStyle(boldLineStyle);
		// This joins columns 0 to 5 of the total row into one cell (one row, six columns), so the
		// label is placed in column 6 next to the amounts.
		jcPageTable.spanCells(nRowNum, 0, 1, 6);

		// 伝票単位合計行出力
		jcPageTable.printToCell(nRowNum, 6, rightStyle, strSmall + strDenNOKin + strBig);
		// The debit total goes in column 7 and the credit total in column 8, the same columns as
		// the amounts. Both callers pass the base currency's digits.
		jcPageTable.printToCell(nRowNum, 7, rightStyle, NumberFormatUtil.formatNumber(borrowKin, digit));
		jcPageTable.printToCell(nRowNum++, 8, rightStyle, NumberFormatUtil.formatNumber(loanKin, digit));

	}

	/**
	 * 行出力
	 * 
	 * @param detail 対象データ
	 * @param gyoNo 行No
	 * @param slipList セレクト項目
	 * @param digit 小数桁
	 * @param ctlMst 管理マスタ
	 * @param BaseCurrency 対象基軸通貨
	 * @param baseDigit 基軸通貨の小数桁
	 */
	private void writeRow(SlipDetail detail, int gyoNo, List<JournalMakeLogicReportParam> slipList, int digit,
		LM_CTL_MST ctlMst, String BaseCurrency, int baseDigit) {

		// The parameter list is read by detailCount and not by the detail's position. detailCount
		// advances only when a detail is printed, so the list needs one entry per printed detail,
		// in output order.
		JournalMakeLogicReportParam param = slipList.get(detailCount);

		// Details whose IN_KIN equals zero print nothing and use no parameter entry.
		// BigDecimal.equals also compares scale, so a zero such as 0.00 does not match ZERO here
		// and is printed.
		if (!detail.getIN_KIN().equals(BigDecimal.ZERO)) {

			// 1行目
			// 伝票番号
			jcPageTable.printToCell(rowNumber, 0, leftStyle, Util.avoidNull(detail.getDEN_NO()));

			// 伝票の行No
			jcPageTable.printToCell(rowNumber, 1, leftStyle, String.valueOf(gyoNo));

			// 科目
			jcPageTable.printToCell(rowNumber, 2, leftStyle, subStringGet(detail.getKMK_CODE(), param.getKmkName()));

			// 部門
			jcPageTable.printToCell(rowNumber, 3, leftStyle, subStringGet(detail.getDEP_CODE(), param.getBmnName()));

			// 管理1を使用する場合
			if (ctlMst.isLM_KNR_KBN_1()) {
				// Columns 4 and 5 hold management items 1 and 4 on the first row, 2 and 5 on the
				// second, and 3 and 6 on the third, matching the header. A disabled item prints an
				// empty cell.
				jcPageTable.printToCell(rowNumber, 4, leftStyle, subStringGet(detail.getKNR_CODE_1(), param
					.getKnr1Name()));
			} else {
				jcPageTable.printToCell(rowNumber, 4, leftStyle, "");
			}

			// 管理4を使用する場合
			if (ctlMst.isLM_KNR_KBN_4()) {
				jcPageTable.printToCell(rowNumber, 5, leftStyle, subStringGet(detail.getKNR_CODE_4(), param
					.getKnr4Name()));
			} else {
				jcPageTable.printToCell(rowNumber, 5, leftStyle, "");
			}

			// 通貨コード
			if (BaseCurrency.equals(param.getCurCode())) {
				jcPageTable.printToCell(rowNumber, 6, leftStyle, "");
			} else {
				jcPageTable.printToCell(rowNumber, 6, leftStyle, detail.getCUR_CODE());
			}

			// 外貨金額
			if (BaseCurrency.equals(param.getCurCode())) {
				jcPageTable.printToCell(rowNumber, 7, rightStyle, "");
				jcPageTable.printToCell(rowNumber, 8, rightStyle, "");
			} else if (detail.getDC_KBN() == 0) {
				jcPageTable.printToCell(rowNumber, 7, rightStyle, NumberFormatUtil.formatNumber(detail.getIN_KIN(),
					digit));
			} else {
				jcPageTable.printToCell(rowNumber, 8, rightStyle, NumberFormatUtil.formatNumber(detail.getIN_KIN(),
					digit));
			}

			// 請求No
			jcPageTable.printToCell(rowNumber, 9, leftStyle, Util.avoidNull(detail.getSEI_NO()));

			// This moves to the block's second row.
			rowNumber++;

			// 伝票日付
			jcPageTable.printToCell(rowNumber, 0, leftStyle, Util.avoidNull(DateUtil.toYMDString(detail.getDEN_DATE())));

			// 補助
			jcPageTable.printToCell(rowNumber, 2, leftStyle, subStringGet(detail.getHKM_CODE(), param.getHkmName()));

			// 取引先
			jcPageTable.printToCell(rowNumber, 3, leftStyle, subStringGet(detail.getTRI_CODE(), param.getTriName()));

			// 管理2を使用する場合
			if (ctlMst.isLM_KNR_KBN_2()) {
				jcPageTable.printToCell(rowNumber, 4, leftStyle, subStringGet(detail.getKNR_CODE_2(), param
					.getKnr2Name()));
			} else {
				jcPageTable.printToCell(rowNumber, 4, leftStyle, "");
			}
			// 管理5を使用する場合
			if (ctlMst.isLM_KNR_KBN_5()) {
				jcPageTable.printToCell(rowNumber, 5, leftStyle, subStringGet(detail.getKNR_CODE_5(), param
					.getKnr5Name()));
			} else {
				jcPageTable.printToCell(rowNumber, 5, leftStyle, "");
			}

			// レート(基軸通貨の場合は空欄)
			if (BaseCurrency.equals(param.getCurCode())) {
				jcPageTable.printToCell(rowNumber, 6, rightStyle, "");
			} else {
				// The rate is formatted to four decimal places whatever the currency.
				jcPageTable.printToCell(rowNumber, 6, rightStyle, NumberFormatUtil.formatNumber(detail.getCUR_RATE(),
					4));
			}

			// 摘要
			jcPageTable.spanCells(rowNumber, 9, 2, 1);
			// The span set just above joins column 9 of the second and third rows, giving the
			// description two rows of height. StringUtil.leftBX cuts the text with a length of 52.
			jcPageTable.printToCell(rowNumber, 9, leftStyle, StringUtil.leftBX(detail.getGYO_TEK(), 52));

			// This moves to the block's third row, which gets the normal line style as the block's
			// separating rule.
			rowNumber++;

			// 罫線の設定
			jcPageTable.getRow(rowNumber).setBorderStyle(nomaLineStyle);
			// 内訳
			jcPageTable.printToCell(rowNumber, 2, leftStyle, subStringGet(detail.getUKM_CODE(), param.getUkmName()));

			// 管理3を使用する場合
			if (ctlMst.isLM_KNR_KBN_3()) {
				jcPageTable.printToCell(rowNumber, 4, leftStyle, subStringGet(detail.getKNR_CODE_3(), param
					.getKnr3Name()));
			} else {
				jcPageTable.printToCell(rowNumber, 4, leftStyle, "");
			}
			// 管理6を使用する場合
			if (ctlMst.isLM_KNR_KBN_6()) {
				jcPageTable.printToCell(rowNumber, 5, leftStyle, subStringGet(detail.getKNR_CODE_6(), param
					.getKnr6Name()));
			} else {
				jcPageTable.printToCell(rowNumber, 5, leftStyle, "");
			}

			// 管理6を使用する場合
			if (ctlMst.isLM_KNR_KBN_6()) {
				jcPageTable.printToCell(rowNumber, 5, leftStyle, subStringGet(detail.getKNR_CODE_6(), param
					.getKnr6Name()));
			} else {
				jcPageTable.printToCell(rowNumber, 5, leftStyle, "");
			}

			// 基軸通貨金額
			if (detail.getDC_KBN() == 0) {
				// The base amount KIN sits under the foreign amount in the same debit or credit
				// column, formatted to base digits. It is the value the callers add into the slip
				// totals.
				jcPageTable.printToCell(rowNumber, 7, rightStyle, NumberFormatUtil.formatNumber(detail.getKIN(),
					baseDigit));
			} else {
				jcPageTable.printToCell(rowNumber, 8, rightStyle, NumberFormatUtil.formatNumber(detail.getKIN(),
					baseDigit));
			}

			// 対象のデータがあった場合、次の行へ
			detailCount++;
		}
	}

	/**
	 * 切り取り表示
	 * 
	 * @param strCode 切り取り元
	 * @param strName 切り取り元
	 * @return strCode + " " + strName
	 */
	private String subStringGet(String strCode, String strName) {

		// Null code and name are turned into empty strings first, so both can be joined without a
		// null check.
		String code = Util.avoidNull(strCode);
		String name = Util.avoidNull(strName);

		// When both are empty the cell is left blank, with no lone space. Otherwise, for example,
		// code "100" with a null name gives "100 " before the cut to 16.
		if ("".equals(code) && "".equals(name)) {
			return "";
		} else {
			return StringUtil.leftBX(code + HALF_SIZE_SPACE + name, 16);
		}
	}

	/**
	 * 伝票明細部作成
	 * 
	 * @param cmpNameArray 管理マスタより取得
	 * @param ctlMst 管理マスタ
	 */
	private void makeDetailTable(String[] cmpNameArray, LM_CTL_MST ctlMst) throws Exception {

		// The table starts with 10 columns of 2.7 cm each, and the widths below replace them. They
		// total 27.0 cm (2.02 + 0.81 + 4 × 2.43 + 3 × 3.51 + 3.92), the same width as the title
		// table's 100 × 0.27 cm.
		jcPageTable = new JCPageTable(document, 10, new JCUnit.Measure(JCUnit.CM, 2.7));

		jcPageTable.setColumnWidth(0, new JCUnit.Measure(JCUnit.CM, 2.02));
		jcPageTable.setColumnWidth(1, new JCUnit.Measure(JCUnit.CM, 0.81));
		jcPageTable.setColumnWidth(2, new JCUnit.Measure(JCUnit.CM, 2.43));
		jcPageTable.setColumnWidth(3, new JCUnit.Measure(JCUnit.CM, 2.43));
		jcPageTable.setColumnWidth(4, new JCUnit.Measure(JCUnit.CM, 2.43));
		jcPageTable.setColumnWidth(5, new JCUnit.Measure(JCUnit.CM, 2.43));
		jcPageTable.setColumnWidth(6, new JCUnit.Measure(JCUnit.CM, 3.51));
		jcPageTable.setColumnWidth(7, new JCUnit.Measure(JCUnit.CM, 3.51));
		jcPageTable.setColumnWidth(8, new JCUnit.Measure(JCUnit.CM, 3.51));
		jcPageTable.setColumnWidth(9, new JCUnit.Measure(JCUnit.CM, 3.92));

		// 表ヘッダー
		JCPageTable header = jcPageTable.createHeaders();
		// The three header rows mirror writeRow's block: slip number, line, account, department,
		// items 1 and 4, currency, debit, credit and billing number. Below them come the date,
		// sub-account, customer, items 2 and 5, rate and description, then the breakdown and items
		// 3 and 6.
		header.getCellFrame(0, 0).print(leftStyle, strDenNo);
		header.getCellFrame(0, 1).print(leftStyle, strGyo);
		header.getCellFrame(0, 2).print(leftStyle, strKmk);
		header.getCellFrame(0, 3).print(leftStyle, strDep);

		// 管理1を使用する場合
		if (ctlMst.isLM_KNR_KBN_1()) {
			// cmpNameArray is indexed 0 to 5 for items 1 to 6 and suffixed with word C00518. An
			// entry is read only when its item is enabled, so the array must reach every enabled
			// index.
			header.getCellFrame(0, 4).print(leftStyle, cmpNameArray[0] + getWord("C00518"));
		} else {
			header.getCellFrame(0, 4).print(leftStyle, "");
		}
		// 管理4を使用する場合
		if (ctlMst.isLM_KNR_KBN_4()) {
			header.getCellFrame(0, 5).print(leftStyle, cmpNameArray[3] + getWord("C00518"));
		} else {
			header.getCellFrame(0, 5).print(leftStyle, "");
		}

		header.getCellFrame(0, 6).print(leftStyle, strCurCode);
		header.getCellFrame(0, 7).print(leftStyle, strBorrowKin);
		header.getCellFrame(0, 8).print(leftStyle, strLoadKIn);
		header.getCellFrame(0, 9).print(leftStyle, strSeiNo);

		header.getCellFrame(1, 0).print(leftStyle, strDenDate);
		header.getCellFrame(1, 2).print(leftStyle, strHkm);
		header.getCellFrame(1, 3).print(leftStyle, strTri);

		// 管理2を使用する場合
		if (ctlMst.isLM_KNR_KBN_2()) {
			header.getCellFrame(1, 4).print(leftStyle, cmpNameArray[1] + getWord("C00518"));
		} else {
			header.getCellFrame(1, 4).print(leftStyle, "");
		}
		// 管理5を使用する場合
		if (ctlMst.isLM_KNR_KBN_5()) {
			header.getCellFrame(1, 5).print(leftStyle, cmpNameArray[4] + getWord("C00518"));
		} else {
			header.getCellFrame(1, 5).print(leftStyle, "");
		}

		header.getCellFrame(1, 6).print(leftStyle, strCurRate);
		header.getCellFrame(1, 9).print(leftStyle, strTekCode);
		header.getCellFrame(2, 2).print(leftStyle, strUkm);

		// 管理3を使用する場合
		if (ctlMst.isLM_KNR_KBN_3()) {
			header.getCellFrame(2, 4).print(leftStyle, cmpNameArray[2] + getWord("C00518"));
		} else {
			header.getCellFrame(2, 4).print(leftStyle, "");
		}
		// 管理6を使用する場合
		if (ctlMst.isLM_KNR_KBN_6()) {
			header.getCellFrame(2, 5).print(leftStyle, cmpNameArray[5] + getWord("C00518"));
		} else {
			header.getCellFrame(2, 5).print(leftStyle, "");
		}

		// テーブルの枠を設定
		jcPageTable.setEdgeBorders(boldLineStyle);
		// The edges and header get bold lines, the columns get normal lines, and rows get none.
		// Horizontal rules therefore appear only on rows given their own style: the third row of
		// each block and the total rows.
		jcPageTable.setHeaderBorder(boldLineStyle);
		jcPageTable.setColumnBorder(nomaLineStyle);
		jcPageTable.setRowBorder(nonLineStyle);
	}

	/**
	 * ページタイトル作成
	 * 
	 * @param jcFlow Flow
	 * @param slipKbn 出力対象伝票
	 * @param strKaiName 会社名
	 * @param BaseCurrency 対象の基軸通貨
	 */
	private void makePageTitle(JCFlow jcFlow, int slipKbn, String strKaiName, String BaseCurrency) {

		// This builds a grid of 100 narrow 0.27 cm columns. spanCells merges runs of them so each
		// label can be placed precisely in the header area.
		jcPageTable = new JCPageTable(document, 100, new JCUnit.Measure(JCUnit.CM, 0.27));

		// 会社名
		jcPageTable.spanCells(1, 0, 1, 19);
		// The company name takes the merged area of columns 0 to 18 in row 1.
		jcPageTable.printToCell(1, 1, leftStyle, Util.avoidNull(strKaiName));

		// タイトル
		jcPageTable.spanCells(1, 20, 1, 60);
		jcPageTable.getCell(1, 25).setTopMargin(new JCUnit.Measure(JCUnit.CM, 0.0));
		// The title is printed at 16 points in the merged area of columns 20 to 79, with its top
		// margin set to zero.
		jcPageTable.printToCell(1, 25, createCurrentStyle(16), title);

		// ページ数
		jcPageTable.spanCells(1, 88, 1, 5);
		jcPageTable.spanCells(1, 93, 1, 1);
		jcPageTable.spanCells(1, 94, 1, 6);
		jcPageTable.printToCell(1, 88, rightStyle, strPage);
		jcPageTable.printToCell(1, 93, centerStyle, ":");
		// The page number shown is the document's page count at the moment the title is built.
		jcPageTable.printToCell(1, 94, rightStyle, String.valueOf(NumberFormatUtil.formatNumber(document
			.getPageCount())));

		// サブタイトル
		jcPageTable.spanCells(2, 20, 1, 60);
		jcPageTable.getCell(2, 25).setTopMargin(new JCUnit.Measure(JCUnit.CM, 0.0));
		// The subtitle is chosen by slipKbn from 1 to 4, and any other value leaves the row blank.
		// createDocumentLongAndInter passes 3 and 4.
		if (slipKbn == 1) {
			jcPageTable.printToCell(2, 25, createCurrentStyle(16), LEFT_PARENTHESIS + title1 + RIGHT_PARENTHESIS);
		} else if (slipKbn == 2) {
			jcPageTable.printToCell(2, 25, createCurrentStyle(16), LEFT_PARENTHESIS + title2 + RIGHT_PARENTHESIS);
		} else if (slipKbn == 3) {
			jcPageTable.printToCell(2, 25, createCurrentStyle(16), LEFT_PARENTHESIS + title3 + RIGHT_PARENTHESIS);
		} else if (slipKbn == 4) {
			jcPageTable.printToCell(2, 25, createCurrentStyle(16), LEFT_PARENTHESIS + title4 + RIGHT_PARENTHESIS);
		}

		// 処理日
		jcPageTable.spanCells(2, 88, 1, 5);
		jcPageTable.spanCells(2, 92, 1, 1);
		jcPageTable.spanCells(2, 94, 1, 6);
		jcPageTable.printToCell(2, 88, rightStyle, strProDay);
		jcPageTable.printToCell(2, 93, centerStyle, ":");
		// The date here and the time below each come from their own Util.getCurrentDate call.
		jcPageTable.printToCell(2, 94, rightStyle, DateUtil.toYMDString(Util.getCurrentDate()));

		// 時間
		jcPageTable.spanCells(3, 88, 1, 5);
		jcPageTable.spanCells(3, 93, 1, 1);
		jcPageTable.spanCells(3, 94, 1, 6);
		jcPageTable.printToCell(3, 88, rightStyle, strTime);
		jcPageTable.printToCell(3, 93, centerStyle, ":");
		jcPageTable.printToCell(3, 94, rightStyle, DateUtil.toHMSString(Util.getCurrentDate()));

		// 通貨
		jcPageTable.spanCells(4, 88, 1, 5);
		jcPageTable.spanCells(4, 93, 1, 1);
		jcPageTable.spanCells(4, 94, 1, 6);
		jcPageTable.printToCell(4, 88, rightStyle, strCur);
		jcPageTable.printToCell(4, 93, centerStyle, ":");
		// The currency shown is the base currency of the section being printed.
		jcPageTable.printToCell(4, 94, rightStyle, BaseCurrency);

		// The title table has no lines at all.
		jcPageTable.setAllBorders(nonLineStyle);

		// The title table is printed at once, so it sits above the detail table that follows on
		// the same page.
		jcFlow.print(jcPageTable);
	}

	/**
	 * 決算振替伝票出力
	 * 
	 * @param longShortList 決算振替出力用長短データ
	 * @param settleInterestList 決算振替出力用利息データ
	 * @param strKaiName 会社名
	 * @param LongShortSlipList 決算振替出力用長短パラメータ
	 * @param interSlipList 決算振替出力用利息パラメータ
	 * @param cmpNameArray 管理マスタより取得
	 * @param ctlMst 管理マスタ
	 */
	public void createDocumentLongAndInter(List<Slip> longShortList, List<Slip> settleInterestList, String strKaiName,
		List<JournalMakeLogicReportParam> LongShortSlipList, List<JournalMakeLogicReportParam> interSlipList,
		String[] cmpNameArray, LM_CTL_MST ctlMst) throws TException {
		// Any failure, including an empty list at either get(0) below, is rethrown as TException
		// with code W00112.
		try {

			intCount = 0;
			BigDecimal borrowKinLong = BigDecimal.ZERO;
			BigDecimal loanKinLong = BigDecimal.ZERO;
			BigDecimal borrowKinInter = BigDecimal.ZERO;
			BigDecimal loanKinInter = BigDecimal.ZERO;
			String denNoLongTemp = null;
			String denNoInterTemp = null;

			flow = new JCFlow(document);

			// Each section takes its base currency and digits from its own first slip, so both
			// lists must be non-empty.
			String longShortBaseCurrency = BizUtil.getBaseCurrency(longShortList.get(0).getCompanyCode());
			int longDigit = BizUtil.getCurrencyDigit(longShortBaseCurrency, longShortList.get(0).getCompanyCode());

			String settleBaseCurrency = BizUtil.getBaseCurrency(settleInterestList.get(0).getCompanyCode());
			int interDigit = BizUtil.getCurrencyDigit(settleBaseCurrency, settleInterestList.get(0).getCompanyCode());

			flow.setCurrentTextStyle(currentStyle);
			int gyoNo = 0;

			// 長短用ページ
			for (Slip getSlip : longShortList) {

				int digit = BizUtil.getCurrencyDigit(getSlip.getHeader().getCUR_CODE(), getSlip.getHeader()
					.getKAI_CODE());

				for (SlipDetail detail : getSlip.getDetailRows()) {
					// 行数の判定
					if (intMaxCount <= rowNumber
						|| !Util.avoidNull(getSlip.getHeader().getDEN_NO()).equals(denNoLongTemp)) {

						// As in createDocument, only a change of slip writes the section's total
						// and resets its sums and line number.
						if (!Util.avoidNull(getSlip.getHeader().getDEN_NO()).equals(denNoLongTemp) && rowNumber != 0) {
							writeFiledSumRow(rowNumber, borrowKinLong, loanKinLong, longDigit);
							borrowKinLong = BigDecimal.ZERO;
							loanKinLong = BigDecimal.ZERO;
							gyoNo = 0;
						}

						if (!Util.isNullOrEmpty(jcPageTable)) {
							flow.print(jcPageTable);
							flow.newPage();
							rowNumber = 0;
						}

						// TARGET_SLIP_TRANSFER (3) selects title3 as the subtitle of the
						// long/short pages.
						makePageTitle(flow, TARGET_SLIP_TRANSFER, strKaiName, longShortBaseCurrency);
						makeDetailTable(cmpNameArray, ctlMst);
					}

					gyoNo++;
					writeRow(detail, gyoNo, LongShortSlipList, digit, ctlMst, longShortBaseCurrency, longDigit);
					denNoLongTemp = Util.avoidNull(getSlip.getHeader().getDEN_NO());
					if (detail.getDC_KBN() == 0) {
						borrowKinLong = borrowKinLong.add(detail.getKIN());
					} else {
						loanKinLong = loanKinLong.add(detail.getKIN());
					}
					rowNumber++;
				}
			}

			// 長短処理終了時の伝票単位合計行出力
			if (!Util.isNullOrEmpty(longShortList)) {
				// This writes the total of the last long/short slip, which the loop leaves
				// pending.
				writeFiledSumRow(rowNumber, borrowKinLong, loanKinLong, longDigit);
				borrowKinLong = BigDecimal.ZERO;
				loanKinLong = BigDecimal.ZERO;
			}

			// 利息ページ
			rowNumber = 0;
			// The interest details read the separate interSlipList, so its index restarts at 0.
			detailCount = 0;
			gyoNo = 0;
			for (Slip getSlip : settleInterestList) {

				int digit = BizUtil.getCurrencyDigit(getSlip.getHeader().getCUR_CODE(), getSlip.getHeader()
					.getKAI_CODE());

				for (SlipDetail detail : getSlip.getDetailRows()) {
					// 行数の判定
					if (intMaxCount <= rowNumber
						|| !Util.avoidNull(getSlip.getHeader().getDEN_NO()).equals(denNoInterTemp)) {

						if (!Util.avoidNull(getSlip.getHeader().getDEN_NO()).equals(denNoInterTemp) && rowNumber != 0) {
							writeFiledSumRow(rowNumber, borrowKinInter, loanKinInter, interDigit);
							borrowKinInter = BigDecimal.ZERO;
							loanKinInter = BigDecimal.ZERO;
							gyoNo = 0;
						}

						if (!Util.isNullOrEmpty(jcPageTable)) {
							flow.print(jcPageTable);
							flow.newPage();
							rowNumber = 0;
						}

						// TARGET_SLIP_SETTLEMENT (4) selects title4 as the subtitle of the
						// interest pages.
						makePageTitle(flow, TARGET_SLIP_SETTLEMENT, strKaiName, settleBaseCurrency);
						makeDetailTable(cmpNameArray, ctlMst);
					}

					gyoNo++;
					writeRow(detail, gyoNo, interSlipList, digit, ctlMst, settleBaseCurrency, interDigit);
					denNoInterTemp = Util.avoidNull(getSlip.getHeader().getDEN_NO());
					if (detail.getDC_KBN() == 0) {
						borrowKinInter = borrowKinInter.add(detail.getKIN());
					} else {
						loanKinInter = loanKinInter.add(detail.getKIN());
					}
					rowNumber++;
				}
			}

			// 利息処理終了時の伝票単位合計行出力
			if (!Util.isNullOrEmpty(settleInterestList)) {
				// This writes the total of the last interest slip, which the loop leaves pending.
				writeFiledSumRow(rowNumber, borrowKinInter, loanKinInter, interDigit);
				borrowKinInter = BigDecimal.ZERO;
				loanKinInter = BigDecimal.ZERO;
			}

			// The last interest table is printed only here, because the loop prints a table only
			// when the next page begins.
			flow.print(jcPageTable);
		} catch (Exception e) {
			throw new TException(e, "W00112");
		}
	}
}
