/*
 * Builds the paged accounts-payable balance list as a JClass document. getBaseDocument walks the
 * row lists in datas using the shared index start, and writeRow sends each row either to a
 * two-line detail (setDataRow) or to a total line (printTotal), chosen by the flag in column 0.
 * The printing methods advance start and the line counter row themselves. When a row cannot finish
 * on the current page they set isMeisaiEnter or isGoukeiEnter instead, so the loop breaks the page
 * and reads the same row again. Total rows add their key-currency amounts into four sum fields,
 * which are printed and zeroed when a run of same-flag totals ends, and the public setters must be
 * called before getBaseDocument because the header reads their values.
 */
package jp.co.zaltefen.trans.account.ap.report;

import com.klg.jclass.page.EndOfFrameException;
import com.klg.jclass.page.JCDocument;
import com.klg.jclass.page.JCDrawStyle;
import com.klg.jclass.page.JCFlow;
import com.klg.jclass.page.JCPageTable;
import com.klg.jclass.page.JCUnit;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 買掛金残高リスト(帳簿表形式)
 */
public class AccountsPayableBalanceListTableReport extends PDFReportBase {

	/** 1ページのMAX行数 */
	protected final int MAX_ROW = 39;

	/** タイトル */
	protected String strTitle = getWord("C04143");

	/** 期間-From */
	protected String strFrom = getWord("C00898");

	/** 期間-To */
	protected String strTo = getWord("C00899");

	/** 組織コード */
	protected String strOrganizationCode = getWord("C00335");

	/** 部門コード/名称 */
	protected String strDepartment = getWord("C00467");

	/** 下位部門集約する/しない */
	protected String strSubordinateDepartment = getWord("C00904");

	/** 下位部門集約する */
	protected String includeLabel = getWord("C00461");

	/** 下位部門集約しない */
	protected String notIncludeLabel = getWord("C00460");

	/** 更新区分 */
	protected String strUpdateDivision = getWord("C01069");

	/** 登録 */
	protected String registLabel = getWord("C01258");

	/** 承認済 */
	protected String approveLabel = getWord("C01168");

	/** 更新 */
	protected String strUpdate = getWord("C00169");

	/** 支払先 */
	protected String strPayee = getWord("C01690");

	/** 前月迄残高 */
	protected String strBalanceOfThePreviousMonth = getWord("C01817");

	/** 累計金額 */
	protected String strSumToukeiKin = getWord("C02489");

	/** 当月支払額 */
	protected String strThisMonthPayment = getWord("C02491");

	/** 当月残高 */
	protected String strBalanceOfCurrentMonth = getWord("C01818");

	/** 支払先合計 */
	protected String strPayeeTotal = getWord("C02533");

	/** 科目合計 */
	protected String strItemTotal = getWord("C01786");

	/** 会社合計 */
	protected String strCompanyTotal = getWord("C02505");

	/** 部門合計 */
	protected String strDepartmentTotal = getWord("C02506");

	/** 総合計 */
	protected String strTotal = getWord("C01787");

	/** 会社名称 */
	protected String cmpName = "";

	/** 期間-From */
	protected String fromDay = "";

	/** 期間-To */
	protected String toDay = "";

	/** 組織コード */
	protected String orgCode = "";

	/** 部門コード */
	protected String depCode = "";

	/** 部門名称 */
	protected String depName = "";

	/** 下位部門集約する/しない */
	protected boolean isIncDownDept = false;

	/** 登録 */
	protected boolean isIncludeEntry = false;

	/** 承認済 */
	protected boolean isIncludeApprove = false;

	/** 並び順区分 */
	protected boolean isOrder = true;

	/** 科目名称 */
	protected String strItemName = getWord("C00077");

	/** 並び替えコード */
	protected String strSortCode = "";

	/** 並び替え名称1 */
	protected String strSortName1 = "";

	/** 並び替え名称2 */
	protected String strSortName2 = "";

	/** 明細の数値合計 */
	protected Double sumBalanceOfThePreviousMonthMoney = 0d;

	/** 明細の数値合計 */
	protected Double sumToukeiKinMoney = 0d;

	/** 明細の数値合計 */
	protected Double sumThisMonthPaymentMoney = 0d;

	/** 明細の数値合計 */
	protected Double sumBalanceOfCurrentMonthMoney = 0d;

	/** ページ制御 */
	protected int start = 0;

	/** 印刷行数 */
	protected int row = 0;

	/** 改ページフラグ */
	protected boolean isEnter = false;

	/** 明細改ページフラグ */
	protected boolean isMeisaiEnter = false;

	/** 合計改ページフラグ */
	protected boolean isGoukeiEnter = false;

	/** 合計改ページ区分 */
	protected int goukeiEnterKub = 0;

	/** テーブルデータ(明細） */
	protected JCPageTable detailtable = null;

	/** テーブルデータ(ヘッダ） */
	protected JCPageTable headertable = null;

	/**
	 * コンストラクター。
	 * 
	 * @param lang
	 * @param isDirect
	 * @throws TException
	 */
	public AccountsPayableBalanceListTableReport(String lang, boolean isDirect) throws TException {
		// Only forwards the language and output mode; the label fields run their getWord
		// initializers after this super call returns, so they see whatever state the base
		// constructor has set up.
		super(lang, isDirect);
	}

	/**
	 * レポート印刷メイン
	 * 
	 * @param datas
	 * 
	 * @return jCdocument
	 * @throws TException 
	 */
	@Override
	public JCDocument getBaseDocument(List datas) throws TException {
		// Any EndOfFrameException thrown while building or flowing the tables is rethrown as a
		// TException with message code W00112.
		try {
			// Hands the 39-line page limit to the base class; the checks below and in the row
			// printers compare row with maxCount.
			this.setMaxCount(MAX_ROW);

			JCDrawStyle style = new JCDrawStyle();
			style.clone();
			JCFlow flow = new JCFlow(jCdocument);
			// Turns on underlining for currentStyle, the style createHeaderTable uses for the
			// title cell.
			currentStyle.setUnderlining(2);

			// The loop never advances start itself: it relies on writeRow and its helpers to
			// increment it, except when a row is deferred with isMeisaiEnter or isGoukeiEnter, in
			// which case the same row is read again on the next pass after a page break. An empty
			// datas skips the loop and returns the document with nothing flowed.
			while (start < datas.size()) {

				List lstRow = (List) datas.get(start);

				if (start == 0) {
					// The department shown on the first page's header is taken from columns 1 and
					// 2 of the first row.
					depCode = Util.avoidNull(lstRow.get(1));
					depName = Util.avoidNull(lstRow.get(2));
				}

				// 部門コードが異なる場合
				isEnter = false;
				// A change of department code forces a new page, except on a flag 4 row, so the
				// grand total stays on the last department's page instead of opening a new one.
				if (!Util.avoidNull(lstRow.get(1)).equals(depCode) && !"4".equals(Util.avoidNull(lstRow.get(0)))) {

					isEnter = true;
				}

				// 現在行＝明細最終行の場合
				if (row == maxCount || isMeisaiEnter || isGoukeiEnter) {
					// Also break once 39 lines are used, or when the previous pass deferred a
					// detail or total row that must go on the first lines of a fresh page.
					isEnter = true;
				}

				// 改ページの場合
				if (isEnter) {
					// The finished tables of the current page are flowed before newPage, and row
					// restarts at 0 so the new tables are filled from their top line.
					flow.print(headertable);
					flow.print(detailtable);
					flow.newPage();

					row = 0;

					// The header department follows the row that opens the page, which is
					// unchanged when the break came from the line limit.
					depCode = Util.avoidNull(lstRow.get(1));
					depName = Util.avoidNull(lstRow.get(2));
				}

				// Fresh header and detail tables are built for every page; the header reads
				// depCode, depName and the page count at this moment.
				if (start == 0 || isEnter) {
					createHeaderTable();
					createDetailTable();
				}

				// 表形式のレポート印刷
				if (datas.size() != 0) {
					writeRow(datas);
				}

				// Once the last row has been consumed, the final page's tables are flowed here,
				// because no later pass will reach the page-break branch.
				if (start == datas.size()) {
					flow.print(headertable);
					flow.print(detailtable);
				}
			}

			return jCdocument;
		} catch (EndOfFrameException e) {
			throw new TException(e, "W00112");
		}
	}

	/**************************************
	 * ヘッダー部
	 **************************************/
	/**
	 * JCPageTableの作成
	 */
	protected void createHeaderTable() {

		// The header is an 11-column grid; spanCells(row, column, rows, columns) merges blocks,
		// e.g. (0, 5, 2, 3) gives the title two lines by three columns, and (2, 0, 1, 6) lets the
		// company name run across six columns.
		headertable = new JCPageTable(jCdocument, 11);

		headertable.setDefaultTopMargin(new JCUnit.Measure(JCUnit.CM, 0.0));
		headertable.setDefaultBottomMargin(new JCUnit.Measure(JCUnit.CM, 0.0));
		headertable.setAlignment(4);

		headertable.setColumnWidth(0, new JCUnit.Measure(JCUnit.CM, 1.2));
		headertable.setColumnWidth(1, new JCUnit.Measure(JCUnit.CM, 0.8));
		headertable.setColumnWidth(2, new JCUnit.Measure(JCUnit.CM, 1.8));
		headertable.setColumnWidth(3, new JCUnit.Measure(JCUnit.CM, 2.0));
		headertable.setColumnWidth(4, new JCUnit.Measure(JCUnit.CM, 1.7));
		headertable.setColumnWidth(5, new JCUnit.Measure(JCUnit.CM, 3.5));
		headertable.setColumnWidth(6, new JCUnit.Measure(JCUnit.CM, 4.0));
		headertable.setColumnWidth(7, new JCUnit.Measure(JCUnit.CM, 3.5));
		headertable.setColumnWidth(8, new JCUnit.Measure(JCUnit.CM, 3.4));
		headertable.setColumnWidth(9, new JCUnit.Measure(JCUnit.CM, 2.0));
		headertable.setColumnWidth(10, new JCUnit.Measure(JCUnit.CM, 1.72));

		headertable.spanCells(0, 5, 2, 3);
		headertable.spanCells(2, 0, 1, 6);
		
		headertable.spanCells(3, 5, 1, 3);
		headertable.spanCells(5, 0, 1, 2);
		headertable.spanCells(5, 2, 1, 2);
		headertable.spanCells(5, 7, 1, 3);
		headertable.spanCells(6, 0, 1, 2);
		headertable.spanCells(6, 2, 1, 4);
		headertable.spanCells(7, 0, 1, 2);
		headertable.spanCells(7, 4, 1, 2);

		// Every header cell gets nonlineStyle borders from the base class.
		headertable.setAllBorders(nonlineStyle);

		// ヘッダのレイアウト
		headertable.printToCell(0, 5, currentStyle, strTitle);

		headertable.getCell(2, 0).setHeight(new JCUnit.Measure(JCUnit.CM, 0.365));
		headertable.printToCell(2, 0, leftStyle, cmpName);
		headertable.printToCell(3, 5, centerStyle, "（" + strFrom + " " + fromDay + " ～ " + strTo + " " + toDay + "）");

		headertable.printToCell(5, 0, leftStyle, StringUtil.leftBX(strOrganizationCode, 13));
		headertable.printToCell(5, 2, leftStyle, ": " + orgCode);
		headertable.printToCell(6, 0, leftStyle, StringUtil.leftBX(strDepartment, 13));
		headertable.printToCell(6, 2, leftStyle, ": " + depCode + " " + depName);
		// setIsIncDownDept makes isIncDownDept true only for the input "0", which selects
		// includeLabel here.
		String include = isIncDownDept ? includeLabel : notIncludeLabel;
		headertable.printToCell(7, 0, leftStyle, StringUtil.leftBX(strSubordinateDepartment, 13));
		headertable.printToCell(7,2, leftStyle, ": " + include);
		
		// ヘッダのレイアウト
		String entry = isIncludeEntry ? registLabel + " " : "";
		// The entry and approved labels appear only when their flags are set, each followed by a
		// space, and strUpdate always ends the text; with both set it reads registLabel,
		// approveLabel, strUpdate.
		String approve = isIncludeApprove ? approveLabel + " " : "";
		headertable.printToCell(7, 3, rightStyle, StringUtil.leftBX(strUpdateDivision, 10) + " ： ");
		headertable.printToCell(7,4, leftStyle, entry + approve + strUpdate);
		
		// Labels sit in column 9 (column 7 for the processing date, whose cell spans columns 7 to
		// 9) and their values in column 10.
		headertable.printToCell(4, 9, rightStyle, strPage + "： ");
		headertable.printToCell(5, 7, rightStyle, strProDay + "： ");
		headertable.printToCell(6, 9, rightStyle, strTime + "： ");
		headertable.printToCell(7, 9, rightStyle, strKeyCurr + "： ");

		// The page number is the document's page count when the header is built, which
		// getBaseDocument does right after each newPage.
		headertable.printToCell(4, 10, rightStyle, String.valueOf(jCdocument.getPageCount()));
		headertable.printToCell(5, 10, rightStyle, strProDayValue);
		headertable.printToCell(6, 10, rightStyle, strTimeValue);
		headertable.printToCell(7, 10, rightStyle, strKeyCurrValue);
	}

	/**************************************
	 * 明細部
	 **************************************/
	/**
	 * JCPageTableの作成
	 * 
	 * @throws EndOfFrameException
	 */
	protected void createDetailTable() throws EndOfFrameException {

		// Seven columns: two name columns, a narrow currency column, then four amount columns for
		// previous-month balance, cumulative amount, this month's payment and current balance.
		detailtable = new JCPageTable(jCdocument, 7, new JCUnit.Measure(JCUnit.CM, 2.0));
		detailtable.setDefaultCellAlignment(3);
		detailtable.setDefaultTopMargin(new JCUnit.Measure(JCUnit.CM, 0.0));
		detailtable.setDefaultBottomMargin(new JCUnit.Measure(JCUnit.CM, 0.0));
		detailtable.setAlignment(4);

		detailtable.setColumnWidth(0, new JCUnit.Measure(JCUnit.CM, 5.8));
		detailtable.setColumnWidth(1, new JCUnit.Measure(JCUnit.CM, 5.8));
		detailtable.setColumnWidth(2, new JCUnit.Measure(JCUnit.CM, 0.8));
		detailtable.setColumnWidth(3, new JCUnit.Measure(JCUnit.CM, 3.3));
		detailtable.setColumnWidth(4, new JCUnit.Measure(JCUnit.CM, 3.3));
		detailtable.setColumnWidth(5, new JCUnit.Measure(JCUnit.CM, 3.3));
		detailtable.setColumnWidth(6, new JCUnit.Measure(JCUnit.CM, 3.3));

		detailtable.setEdgeBorders(boldlineStyle);

		// define headers
		JCPageTable header = detailtable.createHeaders();

		// Merging header columns 2 and 3 lets the previous-month heading cover both the currency
		// code and its amount column.
		header.spanCells(0, 2, 1, 2);
		// isOrder (true when setIsOrder receives "0") decides whether payee or item name heads the
		// first column; printTotalTypeName switches its total labels on the same flag.
		if (isOrder) {
			header.getCellFrame(0, 0).print(centerStyle, strPayee);
			header.getCellFrame(0, 1).print(centerStyle, strItemName);
		} else {
			header.getCellFrame(0, 0).print(centerStyle, strItemName);
			header.getCellFrame(0, 1).print(centerStyle, strPayee);
		}
		header.getCellFrame(0, 2).print(centerStyle, strBalanceOfThePreviousMonth);
		header.getCellFrame(0, 4).print(centerStyle, strSumToukeiKin);
		header.getCellFrame(0, 5).print(centerStyle, strThisMonthPayment);
		header.getCellFrame(0, 6).print(centerStyle, strBalanceOfCurrentMonth);

		detailtable.setHeaderBorder(boldlineStyle);
	}

	/**
	 * 明細行の作成
	 * 
	 * @param datas
	 */
	protected void writeRow(List datas) {

		// Column 0 holds the row type: 1 to 4 are total rows, anything else is a detail row.
		List list = (List) datas.get(start);
		String TotalFlag = Util.avoidNull(list.get(0));

		// 各合計行の場合
		if ("1".equals(TotalFlag) && !isGoukeiEnter) {
			// While isGoukeiEnter is set, the total row deferred from the previous page falls
			// through to setDataRow, which prints its label and the sums already accumulated
			// instead of treating it as a new total.
			printTotal(datas, list, 1);
		} else if ("2".equals(TotalFlag) && !isGoukeiEnter) {
			printTotal(datas, list, 2);
		} else if ("3".equals(TotalFlag) && !isGoukeiEnter) {
			printTotal(datas, list, 3);
		} else if ("4".equals(TotalFlag) && !isGoukeiEnter) {
			printTotal(datas, list, 4);
		} else {
			// 改ページ行以外の場合
			if (row != maxCount - 1) {
				setDataRow(list);
			} else {
				isMeisaiEnter = true;
			}
		}
	}

	/**
	 * 各合計行を印刷する。
	 * 
	 * @param datas
	 * @param rowlist
	 * @param totalFlag
	 */
	protected void printTotal(List datas, List rowlist, int totalFlag) {

		// isChangeValue is true when the next row carries the same total flag, so each row of a
		// run except the last goes to printTotalRow and the last goes to printTotalLastRow, which
		// prints the summed key-currency line.
		if (isChangeValue(datas, totalFlag)) {
			// 次行が同じ合計区分の場合
			printTotalRow(rowlist);
		} else {
			printTotalLastRow(rowlist, totalFlag);
		}
	}

	/**
	 * 改ページ前の合計行を印刷する。
	 * 
	 * @param listTotal 総合計用データ
	 */
	protected void printTotalRow(List listTotal) {

		// 合計通貨
		if (!strKeyCurrValue.equals(Util.avoidNull(listTotal.get(9)))) {

			// 改ページ行以外の場合
			if (row != maxCount - 1) {
				// 行の下罫線なし
				nonLine();
			}

			// 合計を表示
			printTotalMoney(listTotal, true, 0);

			// 明細合計＋＝
			setMoneyPlus(listTotal);

			// A foreign-currency total row takes one line for its own amounts, so row grows by
			// one; a key-currency row takes no line and only adds columns 10, 12, 14 and 16 to the
			// sums.
			row++;
		} else {
			// 明細合計＋＝
			setMoneyPlus(listTotal);
		}

		// start advances in both currency cases so the loop moves to the next row of the run.
		start++;
	}

	/**
	 * 改ページ時の合計行を印刷する。
	 * 
	 * @param listTotal 総合計用データ
	 * @param totalFlag 総合計フラグ
	 */
	protected void printTotalLastRow(List listTotal, int totalFlag) {

		// 出力行が改ページ行以外の場合
		if (row != maxCount - 1) {

			// 合計通貨
			if (!strKeyCurrValue.equals(Util.avoidNull(listTotal.get(9)))) {

				// 改ページ行以外の場合
				if (row != maxCount - 1) {
					// 行の下罫線なし
					nonLine();
				}

				// 明細合計＋＝
				setMoneyPlus(listTotal);
				printTotalTypeName(totalFlag, 1);
				printTotalMoney(listTotal, true, 0);
				printTotalMoney(listTotal, false, 1);

				// 明細合計を０にする
				setMoneyZero();
				row += 2;
			} else {
				// 明細合計＋＝
				setMoneyPlus(listTotal);
				// A key-currency row prints its label and the sums on a single line.
				printTotalTypeName(totalFlag, 0);
				printTotalMoney(listTotal, false, 0);

				// 明細合計を０にする
				setMoneyZero();
				row++;
			}

			// start advances on this branch and on the key-currency branch below; the deferred
			// foreign-currency case leaves start unchanged so the row is read again.
			start++;

		} else {
			// 改ページ行の場合

			// 合計通貨
			if (!strKeyCurrValue.equals(Util.avoidNull(listTotal.get(9)))) {

				// 明細合計＋＝
				setMoneyPlus(listTotal);
				// On the page's last line only the foreign-currency line fits: row stays at 38,
				// the sums keep this row's amounts, and isGoukeiEnter with goukeiEnterKub lets
				// setDataRow print the label and sums on the next page's first line.
				printTotalMoney(listTotal, true, 0);

				// フラグ改ページ
				isGoukeiEnter = true;
				// 合計項目設定
				goukeiEnterKub = totalFlag;
			} else {
				// 明細合計＋＝
				setMoneyPlus(listTotal);
				// A key-currency summary fits in the one remaining line, so it is finished here
				// and row reaches 39, which triggers the page break on the next pass.
				printTotalTypeName(totalFlag, 0);
				printTotalMoney(listTotal, false, 0);

				// 明細合計を０にする
				setMoneyZero();

				row++;
				start++;
			}
		}
	}

	/**
	 * 合計行の名称を印刷する。
	 * 
	 * @param totalFlag 総合計フラグ 1：支払先合計(会社合計) 2：会社合計(科目合計) 3：部門合計 4：総合計
	 * @param rowStep 設定行
	 */
	protected void printTotalTypeName(int totalFlag, int rowStep) {

		// The label goes in column 1 at row + rowStep; flags 1 and 2 depend on isOrder, flags 3
		// and 4 do not, and any other flag prints nothing.
		switch (totalFlag) {
			case 1:

				if (isOrder) {
					detailtable.printToCell(row + rowStep, 1, rightStyle, "＜" + strPayeeTotal + "＞");
				} else {
					detailtable.printToCell(row + rowStep, 1, rightStyle, "＜" + strCompanyTotal + "＞");
				}

				break;

			case 2:

				if (isOrder) {
					detailtable.printToCell(row + rowStep, 1, rightStyle, "＜" + strCompanyTotal + "＞");
				} else {
					detailtable.printToCell(row + rowStep, 1, rightStyle, "＜" + strItemTotal + "＞");
				}

				break;

			case 3:

				detailtable.printToCell(row + rowStep, 1, rightStyle, "＜" + strDepartmentTotal + "＞");
				break;

			case 4:

				detailtable.printToCell(row + rowStep, 1, rightStyle, "＜" + strTotal + "＞");
				break;

			default:
				break;
		}
	}

	/**
	 * 明細行を設定する。
	 * 
	 * @param listdata 明細用データ
	 */
	protected void setDataRow(List listdata) {

		// Normal detail: names on line row + 1, foreign amounts or blanks on line row, and
		// key-currency amounts on row + 1, using two lines. Detail amounts are never added to the
		// sum fields.
		if (!isMeisaiEnter && !isGoukeiEnter) {
			// 行の作成
			// 行の下罫線なし
			nonLine();
			// 部門情報を印刷
			printDetailRowLeftName(listdata, 1);
			// 通貨と明細金額印刷
			printMoney(listdata, true, 0);
			printMoney(listdata, false, 1);

			row += 2;

			start++;
		} else {

			// 改ページ行の場合
			if (isMeisaiEnter) {
				// 行の下罫線なし
				nonLine();
				// 部門情報を印刷
				printDetailRowLeftName(listdata, 1);

				// 通貨と明細金額印刷
				printMoney(listdata, true, 0);
				printMoney(listdata, false, 1);
			}

			// 合計項目印刷
			if (isGoukeiEnter) {
				printTotalTypeName(goukeiEnterKub, 0);

				// 合計金額印刷
				printTotalMoney(listdata, false, 0);

				// 明細行のデータをきれいにする
				setMoneyZero();
			}

			// A deferred detail takes two lines and a deferred total one, and the matching flag is
			// cleared so the next row prints normally.
			if (isMeisaiEnter) {
				row += 2;
				isMeisaiEnter = false;
			} else {
				row++;
				isGoukeiEnter = false;
			}

			start++;
		}
	}

	/**
	 * 明細行の金額を足す。 合計の折に併用する。
	 * 
	 * @param listRow 明細行データ
	 */
	protected void setMoneyPlus(List listRow) {

		// Adds the key-currency amounts in columns 10, 12, 14 and 16; each column must hold a
		// numeric string, since Double.valueOf parses it.
		sumBalanceOfThePreviousMonthMoney += Double.valueOf(Util.avoidNull(listRow.get(10)));
		sumToukeiKinMoney += Double.valueOf(Util.avoidNull(listRow.get(12)));
		sumThisMonthPaymentMoney += Double.valueOf(Util.avoidNull(listRow.get(14)));
		sumBalanceOfCurrentMonthMoney += Double.valueOf(Util.avoidNull(listRow.get(16)));
	}

	/**
	 * 明細行の金額を０にする。 合計の折に併用する。
	 */
	protected void setMoneyZero() {
		// Called after each total run is printed, so the next run starts from zero.
		sumBalanceOfThePreviousMonthMoney = 0d;
		sumToukeiKinMoney = 0d;
		sumThisMonthPaymentMoney = 0d;
		sumBalanceOfCurrentMonthMoney = 0d;
	}

	/**
	 * 部門情報を印刷する。
	 * 
	 * @param listData 明細行のデータ
	 * @param rowStep 行順
	 */
	protected void printDetailRowLeftName(List listData, int rowStep) {

		// 部門情報を印刷
		if (!Util.avoidNull(listData.get(3)).equals(strSortCode) || !Util.avoidNull(listData.get(4)).equals(strSortName1)
		|| !Util.avoidNull(listData.get(5)).equals(strSortName2)) {

			// Columns 3 to 5 are remembered so a repeated group prints its column 0 name only
			// once; this state is not reset between pages.
			strSortCode = Util.avoidNull(listData.get(3));
			strSortName1 = Util.avoidNull(listData.get(4));
			strSortName2 = Util.avoidNull(listData.get(5));

			// 現在のコードが未出力の場合、部門情報を印刷
			detailtable.printToCell(row + rowStep, 0, leftStyle,
			Util.avoidNull(listData.get(3)) + " " + Util.avoidNull(listData.get(4)) + Util.avoidNull(listData.get(5)));

		} else {

			// 現在のコードが出力済みの場合、ページ先頭行以外は空白にする
			if (row == 0) {
				// On the first detail of a page (row 0), the unchanged group name is printed again
				// so every page shows it.
				detailtable.printToCell(row + rowStep, 0, leftStyle, Util.avoidNull(listData.get(3)) + " " + Util.avoidNull(listData.get(4))
				+ Util.avoidNull(listData.get(5)));
			}
		}

		// Column 1 always shows columns 6, 7 and 8 as the code, a space, then the two names
		// joined.
		detailtable.printToCell(row + rowStep, 1, leftStyle, Util.avoidNull(listData.get(6)) + " " + Util.avoidNull(listData.get(7))
		+ Util.avoidNull(listData.get(8)));
	}

	/**
	 * 通貨情報と明細金額を印刷する。
	 * 
	 * @param listData 明細行のデータ
	 * @param currFlag 通貨印刷フラグ 　true:印刷
	 * @param rowStep 行順
	 */
	protected void printMoney(List listData, boolean currFlag, int rowStep) {

		// With currFlag the line is row itself, with rowStep ignored. It gets the row's currency
		// from column 9 and the foreign amounts from columns 11, 13, 15 and 17, formatted with the
		// decimal places in column 20, and a key-currency row leaves that line blank.
		if (currFlag) {
			detailtable.getCell(row, 0).setHeight(new JCUnit.Measure(JCUnit.CM, 0.35));
			detailtable.getCell(row, 1).setHeight(new JCUnit.Measure(JCUnit.CM, 0.35));
			if (!strKeyCurrValue.equals(listData.get(9))) {
			
				detailtable.printToCell(row, 2, centerStyle, Util.avoidNull(listData.get(9)));
				detailtable.printToCell(row, 3, rightStyle, NumberFormatUtil.formatNumber(listData.get(11), listData.get(20)));
				detailtable.printToCell(row, 4, rightStyle, NumberFormatUtil.formatNumber(listData.get(13), listData.get(20)));
				detailtable.printToCell(row, 5, rightStyle, NumberFormatUtil.formatNumber(listData.get(15), listData.get(20)));
				detailtable.printToCell(row, 6, rightStyle, NumberFormatUtil.formatNumber(listData.get(17), listData.get(20)));
			} else {
				detailtable.printToCell(row, 2, centerStyle, "");
				detailtable.printToCell(row, 3, rightStyle, "");
				detailtable.printToCell(row, 4, rightStyle, "");
				detailtable.printToCell(row, 5, rightStyle, "");
				detailtable.printToCell(row, 6, rightStyle, "");
			}
		} else {
			// Otherwise line row + rowStep gets the key currency and columns 10, 12, 14 and 16,
			// formatted with decKeta0.
			detailtable.getCell(row + rowStep, 0).setHeight(new JCUnit.Measure(JCUnit.CM, 0.35));
			detailtable.getCell(row + rowStep, 1).setHeight(new JCUnit.Measure(JCUnit.CM, 0.35));
			detailtable.printToCell(row + rowStep, 2, centerStyle, strKeyCurrValue);
			detailtable.printToCell(row + rowStep, 3, rightStyle, NumberFormatUtil.formatNumber(listData.get(10), decKeta0));
			detailtable.printToCell(row + rowStep, 4, rightStyle, NumberFormatUtil.formatNumber(listData.get(12), decKeta0));
			detailtable.printToCell(row + rowStep, 5, rightStyle, NumberFormatUtil.formatNumber(listData.get(14), decKeta0));
			detailtable.printToCell(row + rowStep, 6, rightStyle, NumberFormatUtil.formatNumber(listData.get(16), decKeta0));
		}
	}

	/**
	 * 合計通貨情報と合計金額を印刷する。
	 * 
	 * @param listData 明細行のデータ
	 * @param currFlag 通貨印刷フラグ 　true:印刷
	 * @param rowStep 行順
	 */
	protected void printTotalMoney(List listData, boolean currFlag, int rowStep) {

		// Same layout as printMoney, but the foreign line is printed without comparing the
		// currency, and the key-currency line shows the running sums instead of the row's columns.
		if (currFlag) {
			detailtable.getCell(row, 0).setHeight(new JCUnit.Measure(JCUnit.CM, 0.35));
			detailtable.getCell(row, 1).setHeight(new JCUnit.Measure(JCUnit.CM, 0.35));
			detailtable.printToCell(row, 2, centerStyle, Util.avoidNull(listData.get(9)));
			detailtable.printToCell(row, 3, rightStyle, NumberFormatUtil.formatNumber(listData.get(11), listData.get(20)));
			detailtable.printToCell(row, 4, rightStyle, NumberFormatUtil.formatNumber(listData.get(13), listData.get(20)));
			detailtable.printToCell(row, 5, rightStyle, NumberFormatUtil.formatNumber(listData.get(15), listData.get(20)));
			detailtable.printToCell(row, 6, rightStyle, NumberFormatUtil.formatNumber(listData.get(17), listData.get(20)));
		} else {
			detailtable.getCell(row + rowStep, 0).setHeight(new JCUnit.Measure(JCUnit.CM, 0.35));
			detailtable.getCell(row + rowStep, 1).setHeight(new JCUnit.Measure(JCUnit.CM, 0.35));
			detailtable.printToCell(row + rowStep, 2, centerStyle, strKeyCurrValue);
			detailtable.printToCell(row + rowStep, 3, rightStyle, NumberFormatUtil
			.formatNumber(sumBalanceOfThePreviousMonthMoney.toString(), decKeta0));
			detailtable.printToCell(row + rowStep, 4, rightStyle, NumberFormatUtil.formatNumber(sumToukeiKinMoney.toString(),
			decKeta0));
			detailtable.printToCell(row + rowStep, 5, rightStyle, NumberFormatUtil.formatNumber(sumThisMonthPaymentMoney
			.toString(), decKeta0));
			detailtable.printToCell(row + rowStep, 6, rightStyle, NumberFormatUtil.formatNumber(sumBalanceOfCurrentMonthMoney
			.toString(), decKeta0));
		}
	}

	/**
	 * 下罫線なしのスタイルにする。
	 */
	protected void nonLine() {
		// Applies nonlineStyle to the bottom border of the two name cells on line row, where they
		// meet line row + 1, e.g. a detail's amount line and its name line.
		detailtable.getCell(row, 0).setBottomBorderStyle(nonlineStyle);
		detailtable.getCell(row, 1).setBottomBorderStyle(nonlineStyle);
	}

	/**
	 * 次行の合計区分が該当合計区分と同じかを判定する
	 * 
	 * @param lstRow 明細行データ
	 * @param totalFlag 合計区分
	 * @return true：同一区分
	 */
	protected boolean isChangeValue(List lstRow, int totalFlag) {

		// lstRow is the whole datas list, and at its last index there is no next row, so the
		// result is false. Otherwise the next row's column 0 is parsed as an integer; rows at
		// start and start + 1 both flagged 2 give true.
		if (start != lstRow.size() - 1) {
			List list = (List) lstRow.get(start + 1);
			if (totalFlag == Integer.valueOf(Util.avoidNull(list.get(0)))) {
				return true;
			}
			return false;
		}
		return false;
	}

	/**
	 * @param cmpName
	 */
	public void setCmpName(String cmpName) {
		this.cmpName = cmpName;
	}

	/**
	 * @param fromDay
	 */
	public void setFromDay(String fromDay) {
		this.fromDay = fromDay;
	}

	/**
	 * @param toDay
	 */
	public void setToDay(String toDay) {
		this.toDay = toDay;
	}

	/**
	 * @param orgCode
	 */
	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}

	/**
	 * @param depCode
	 */
	public void setDepCode(String depCode) {
		this.depCode = depCode;
	}

	/**
	 * @param depName
	 */
	public void setDepName(String depName) {
		this.depName = depName;
	}

	/**
	 * @param strIncDownDept
	 */
	public void setIsIncDownDept(String strIncDownDept) {
		// True only for the input "0".
		this.isIncDownDept = "0".equals(strIncDownDept);
	}

	/**
	 * @param strIncludeEntry
	 */
	public void setIsIncludeEntry(String strIncludeEntry) {
		// True only for "1", which adds the entry label to the header.
		this.isIncludeEntry = "1".equals(strIncludeEntry);
	}

	/**
	 * @param strIncludeApprove
	 */
	public void setIsIncludeApprove(String strIncludeApprove) {
		// True only for the exact string "23".
		this.isIncludeApprove = "23".equals(strIncludeApprove);
	}

	/**
	 * @param strOrder
	 */
	public void setIsOrder(String strOrder) {
		// "0" puts payee in the first column; any other value puts the item name first.
		this.isOrder = "0".equals(strOrder);
	}
	
	/**
	 * @param strItemName
	 */
	public void setStrItemName(String strItemName) {
		// An empty string keeps the default label from getWord.
		if (!"".equals(strItemName)) this.strItemName = strItemName;
	}

}
