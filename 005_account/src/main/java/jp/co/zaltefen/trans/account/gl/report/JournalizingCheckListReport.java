/*
 * Lays out a journal-entry check list as a paged document of tables: setDocument walks the row
 * list in order and starts a page with two header tables whenever the requesting department or
 * entry employee changes. It opens a bordered block per slip (slip number plus update count) and
 * writes each journal line as three table rows. Totals build up in two insertion-ordered maps, one
 * for the current slip (cleared after its totals print) and one for the grand total; each holds a
 * slip-level entry plus one entry per non-base currency. A shared row budget (nLeaveRows), table
 * cursor (nStartRow) and unprinted-rows flag (isPrint) decide when a block fits, when a new page
 * is forced and when the detail table is handed to the flow. The three alignment setters must be
 * called before setDocument, because their fields start null and are read for every line.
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

import java.awt.Color;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.gl.entity.JournalizingCheckList;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.report.ReportLayout;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 仕訳チェックリスト（詳細） JCPageでの出力クラス
 */
public class JournalizingCheckListReport extends ReportLayout {

	// 重複している集計データキーの設定
	private static final String DEC_KETA = "DecKeta";

	/**
	 * Key of the slip-level entry in both totals maps; every other key in those maps is a currency
	 * code, so printRowCountCur skips this one.
	 */
	private static final String DEN_COUNT = "DenCount";

	/**
	 * Key for the summed foreign-currency credit amounts inside a per-currency totals entry;
	 * DEBIT_SWK_IN_KIN is its debit counterpart.
	 */
	private static final String CREDIT_SWK_IN_KIN = "CreditSwkInKin";

	private static final String DEBIT_SWK_IN_KIN = "DebitSwkInKin";

	/**
	 * Keys for summed tax amounts per side inside the slip-level entry, printed with the base
	 * currency's decimal places.
	 */
	private static final String CREDIT_SWK_ZEI_KIN = "CreditSwkZeiKin";

	private static final String DEBIT_SWK_ZEI_KIN = "DebitSwkZeiKin";

	/**
	 * Keys for summed base-currency amounts per side inside the slip-level entry.
	 */
	private static final String CREDIT_SWK_KIN = "CreditSwkKin";

	private static final String DEBIT_SWK_KIN = "DebitSwkKin";

	/**
	 * Row budget per page; printHead resets nLeaveRows to it, and the totals printers compare
	 * against it to tell whether anything has been written since the last header.
	 */
	private static final int PAGE_MAX_ROWS = 30;

	/**
	 * Budget charged when a new slip block opens in printRowHead; a block is only started when at
	 * least this many rows remain.
	 */
	private static final int COST_ROWS_HEAD = 5;

	/**
	 * Budget charged for each further line of an open slip, matching the three table rows
	 * setRowData writes.
	 */
	private static final int COST_ROWS_DETAIL = 3;

	/**
	 * Word codes fetched as a list in getUpDateKbn; positions 0 to 5 stand for update kinds 1, 2,
	 * 3, 4, 11 and 12.
	 */
	private static final String[] UPDATE_KBN_CODES = { "C01258", "C00157", "C01616", "C00169", "C01617", "C01615" };

	/**
	 * Compared with a row's SWK_DC_KBN to pick the debit columns; SWK_DC_KBN_CREDIT (1) picks the
	 * credit columns.
	 */
	private static final int SWK_DC_KBN_DEBIT = 0;

	private static final int SWK_DC_KBN_CREDIT = 1;

	/** 書込み用ドキュメント */
	private JCDocument jcDocument = null;

	/** 表示スタイル(通常) */
	private JCTextStyle currentStyle = null;

	/** 表示スタイル(中央寄せ) */
	private JCTextStyle centerStyle = null;

	/** 表示スタイル(左寄せ) */
	private JCTextStyle leftStyle = null;

	/** 表示スタイル(右寄せ) */
	private JCTextStyle rightStyle = null;

	/** 線ないスタイルの設定 */
	private JCDrawStyle nonLineStyle = null;

	/** 太い線スタイルの設定 */
	private JCDrawStyle boldLineStyle = null;

	/** タイトルを表す文字列(通常) */
	private String strTitleW = getWord("C02024");

	/** タイトルを表す文字列(プレ) */
	private String strTitlePW = getWord("C02212");

	/** タイトルを表す文字列(ダミー) */
	private String strTitleDW = getWord("C02213");

	/** 入力日付 の文言 */
	private String strInputDateW = getWord("C00677");

	/** 伝票日付 の文言 */
	private String strSlipDateW = getWord("C00599");

	/** 依頼部門 の文言 */
	private String strIraiDepW = getWord("C00994");

	/** 入力者 の文言 */
	private String strInputEmpW = getWord("C01278");

	/** 更新区分 の文言 */
	private String strUpdateKbnW = getWord("C01069");

	/** 頁 の文言 */
	private String strCurrentPageW = getWord("C01585");

	/** 処理日 の文言 */
	private String strProDayW = getWord("C00902");

	/** 時間 の文言 */
	private String strTimeW = getWord("C00903");

	/** 基軸通貨 の文言 */
	private String strKeyCurrencyW = getWord("C00907");

	/** 入力 の文言 */
	private String strEntryW = getWord("C01258");

	/** 申請 の文言 */
	private String strApprovalW = getWord("C01168");

	/** 更新 の文言 */
	private String strUpdateW = getWord("C00169");

	/** 伝票番号 の文言 */
	private String strDenNoW = getWord("C00605");

	/** 仕訳摘要 の文言 */
	private String strSwkTekW = getWord("C00569");

	/** 申請No の文言 */
	private String strSwkSeiNoW = getWord("C01178");

	/** 伝票種類 の文言 */
	private String strDenSyuNameSW = getWord("C00917");

	/** 更新回数 の文言 */
	private String strSwkUpdCntW = getWord("C01618");

	/** 承認者 の文言 */
	private String strSwkSyoEmpCodeW = getWord("C01643");

	/** 部門 の文言 */
	private String strDepNameSW = getWord("C00467");

	/** 税区分 の文言 */
	private String strZeiNameSW = getWord("C00312");

	/** 行摘要 の文言 */
	private String strSwkGyoTekW = getWord("C00119");

	/** 取引先 の文言 */
	private String strTriNameW = getWord("C00408");

	/** 従業員 の文言 */
	private String strEmpNameW = getWord("C00246");

	/** 発生日 の文言 */
	private String strHasDateW = getWord("C00431");

	/** 通貨 の文言 */
	private String strSwkCurCodeW = getWord("C00371");

	/** レート の文言 */
	private String strSwkCurRateW = getWord("C00556");

	/** 借方外貨金額 の文言 */
	private String strDebitSwkInKinW = getWord("C01814");

	/** 借方金額 の文言 */
	private String strDebitSwkKinW = getWord("C00080");

	/** 貸方外貨金額 の文言 */
	private String strCreditSwkInKinW = getWord("C01815");

	/** 貸方金額 の文言 */
	private String strCreditSwkKinW = getWord("C00068");

	/** 税額 の文言 */
	private String strDebitSwkZeiKinW = getWord("C01640");

	/** 免税 の文言 */
	private String strCreditSwkZeiKinW = getWord("C01641");

	/** <＊＊＊＊＊件計＞ の文言 */
	private String strCountDenW = getWord("C01907");

	/** <＊＊総合計＞ の文言 */
	private String strCountAllW = getWord("C01787");

	/** <＊＊＊＊＊合計＞ の文言 */
	private String strCountW = getWord("C01899");

	/** KMK_NAME_S の文言 */
	private String strKmkNameSW = getWord("C00077");

	/** HKM_NAME_S の文言 */
	private String strHkmNameSW = getWord("C00487");

	/** UKM_NAME_S の文言 */
	private String strUkmNameSW = getWord("C00024");

	/** KNR_NAME_1_S の文言 */
	private String strKnrName1W = getWord("C01025");

	/** KNR_NAME_2_S の文言 */
	private String strKnrName2W = getWord("C01027");

	/** KNR_NAME_3_S の文言 */
	private String strKnrName3W = getWord("C01029");

	/** KNR_NAME_4_S の文言 */
	private String strKnrName4W = getWord("C01031");

	/** KNR_NAME_5_S の文言 */
	private String strKnrName5W = getWord("C01033");

	/** KNR_NAME_6_S の文言 */
	private String strKnrName6W = getWord("C01035");

	/** ヘッダー1 */
	private String strSwkHm1W = getWord("C01291");

	/** ヘッダー1 の寄せ区分 */
	private String strSwkHmKbn1 = null;

	/** ヘッダー2 */
	private String strSwkHm2W = getWord("C01292");

	/** ヘッダー2 の寄せ区分 */
	private String strSwkHmKbn2 = null;

	/** ヘッダー3 */
	private String strSwkHm3W = getWord("C01293");

	/** ヘッダー3 の寄せ区分 */
	private String strSwkHmKbn3 = null;

	/** 帳票種類 */
	private String tyouSyu = "";

	/** 会社名の代入 */
	private String kaiNameS = "";

	/** 台帳種類 */
	private String[] updateKbn = {};

	/** 入力開始年月 */
	private String inputBeginYM = "";

	/** 入力終了年月 */
	private String inputEndYM = "";

	/** 伝票開始年月 */
	private String denBeginYM = "";

	/** 伝票終了年月 */
	private String denEndYM = "";

	/** 処理日の代入 */
	private String proDay = "";

	/** 時間の代入 */
	private String time = "";

	/** 基軸通貨の代入 */
	private String keyCurrency = "";

	/** 基軸小数点以下桁数 */
	private int keyCurrencyDecKeta = 0;

	/** 現在の依頼部門 */
	private String curDep = "";
	/**
	 * Code and name of the current entry employee, joined by a space; like curDep it is refreshed
	 * for each row before a header can be printed.
	 */
	private String curEmp = "";

	/**
	 * Rows still free on the current page, reset by printHead and reduced by each block, line and
	 * totals group; it starts at 0, so the first printRowHead forces a header.
	 */
	private int nLeaveRows = 0;

	/**
	 * Index of the next free body row in jcDetailTable; reset to 0 by createNewDetailTable and
	 * advanced by each row writer.
	 */
	private int nStartRow = 0;

	/**
	 * Number of input rows, set at the start of setDocument.
	 */
	private long nRowSize = 0;

	/**
	 * Lines written so far, counted in setRowData; it equals nRowSize once the last line is out,
	 * which keeps printRowCount from printing the table before the grand totals are added.
	 */
	private long nCurrentRow = 0;
	/**
	 * Keeps the first printHead from printing a table and starting a new page before anything has
	 * been written.
	 */
	private boolean isFirstPage = true;

	/**
	 * Table of the current slip block; replaced by createNewDetailTable and handed to the flow by
	 * printDetailTable or printRowCountAll.
	 */
	private JCPageTable jcDetailTable = null;

	/**
	 * True while jcDetailTable holds rows not yet given to the flow; printDetailTable prints only
	 * then and clears it, so a table is never printed twice or while empty.
	 */
	private boolean isPrint = false;

	/** Flow */
	private JCFlow jcFlow = null;

	/**
	 * コンストラクター
	 * 
	 * @param lang
	 * @param isDirect
	 * @throws TException
	 */
	public JournalizingCheckListReport(String lang, boolean isDirect) throws TException {

		super(lang, isDirect, 1);

		currentStyle = createCurrentStyle();
		centerStyle = createCenterStyle(6);
		leftStyle = createLeftStyle(6);
		rightStyle = createRightStyle(6);
		nonLineStyle = createNonLineStyle();
		boldLineStyle = createBoldLineStyle();

		// The document comes from the superclass; the flow created next writes into it, and
		// getDocument returns the same object.
		jcDocument = document;

		jcFlow = new JCFlow(jcDocument);
		// Text printed straight to the flow, such as the report title, uses this style.
		jcFlow.setCurrentTextStyle(currentStyle);
	}

	@Override
	public JCDocument getDocument() {
		return jcDocument;
	}

	/**
	 * 帳票出力ロジック
	 * 
	 * @param lstData
	 * @throws TException
	 */
	public void setDocument(List<Object> lstData) throws TException {

		// printRowCount compares nCurrentRow with this count to tell whether the last line has
		// been written.
		nRowSize = lstData.size();

		// Set on the flow's style before the first header, so the title printed through the flow
		// uses it.
		currentStyle.setUnderlining(2);

		// 総合計マップ
		Map<String, Map<String, Object>> mapCountAll = new LinkedHashMap<String, Map<String, Object>>();
		// 明細マップ
		Map<String, Map<String, Object>> mapCount = new LinkedHashMap<String, Map<String, Object>>();

		// The list must hold at least one JournalizingCheckList, as get(0) is read and cast here;
		// curDep and curEmp are seeded from it, and the loop then overwrites both for every row.
		String curDepCode = Util.avoidNull(((JournalizingCheckList) (lstData.get(0))).getSWK_IRAI_DEP_CODE());
		String curDepName = Util.avoidNull(((JournalizingCheckList) (lstData.get(0))).getDEP_NAME());
		curDep = curDepCode + " " + curDepName;

		String curEmpCode = Util.avoidNull(((JournalizingCheckList) (lstData.get(0))).getSWK_IRAI_EMP_CODE());
		String curEmpName = Util.avoidNull(((JournalizingCheckList) (lstData.get(0))).getEMP_NAME());
		curEmp = curEmpCode + " " + curEmpName;

		// 変更前の状態記憶するの
		String strDepCode = "";
		String strEmpCode = "";
		String strDenNo = "";
		String strUpdCnt = "";
		// 1明細毎の処理

		for (int i = 0; i < nRowSize; i++) {
			// Breaks are found only by comparing with the previous and next row, so the rows must
			// come grouped by department, employee, slip number and update count; countDetail runs
			// before printing, so a slip's totals already include the current row when
			// printRowCount is reached.
			JournalizingCheckList rowData = (JournalizingCheckList) (lstData.get(i));
			// 全部の値をカウントする
			countDetail(mapCountAll, mapCount, rowData);
			// 現在のデータ
			String strCurDepCode = Util.avoidNull(rowData.getSWK_IRAI_DEP_CODE());
			String strCurDepName = Util.avoidNull(rowData.getDEP_NAME());
			// curDep and curEmp are updated before printHead can run, so a new page header shows
			// the department and employee of the row that starts it.
			curDep = strCurDepCode + " " + strCurDepName;
			String strCurEmpCode = Util.avoidNull(rowData.getSWK_IRAI_EMP_CODE());
			String strCurEmpName = Util.avoidNull(rowData.getEMP_NAME());
			curEmp = strCurEmpCode + " " + strCurEmpName;
			// A slip is identified by slip number together with update count, department and
			// employee; the same number with another update count opens a new block.
			String strCurDenNo = Util.avoidNull(rowData.getSWK_DEN_NO());
			String strCurUpdCnt = Util.avoidNull(rowData.getSWK_UPD_CNT());

			// On the first row the trackers are empty, so a header prints unless both codes are
			// empty; in that case nLeaveRows is still 0 and printRowHead's budget check prints it
			// instead.
			if (!strDepCode.equals(strCurDepCode) || !strEmpCode.equals(strCurEmpCode)) {
				printHead();
			}

			// 明細
			if (strDenNo.equals(strCurDenNo) && strDepCode.equals(strCurDepCode) && strEmpCode.equals(strCurEmpCode)
				&& strUpdCnt.equals(strCurUpdCnt)) {
				// Same slip as the previous row: only the line's three rows are added below a bold
				// rule.
				printRowDetail(rowData);
			} else {
				// Any change of slip, including the first row after a page header, starts a new
				// block with its own slip header row.
				printRowHead(rowData);
			}
			// 合計のチェックを行う
			if (i + 1 < lstData.size()) {
				// Totals are printed when the next row belongs to another slip; the last row has
				// no successor, so its totals are printed after the loop.
				JournalizingCheckList rowDataNext = (JournalizingCheckList) (lstData.get(i + 1));
				String strNextDepCode = Util.avoidNull(rowDataNext.getSWK_IRAI_DEP_CODE());
				String strNextEmpCode = Util.avoidNull(rowDataNext.getSWK_IRAI_EMP_CODE());
				String strNextDenNo = Util.avoidNull(rowDataNext.getSWK_DEN_NO());
				String strNextUpdCnto = Util.avoidNull(rowDataNext.getSWK_UPD_CNT());
				// 次の明細と伝票が違う場合、合計を印刷します
				if (!strNextDenNo.equals(strCurDenNo) || !strNextDepCode.equals(strCurDepCode)
					|| !strNextEmpCode.equals(strCurEmpCode) || !strNextUpdCnto.equals(strCurUpdCnt)) {
					// rowData is passed so that, if the totals spill onto a new page, the slip
					// header row is repeated there.
					printRowCount(mapCount, rowData);
				}
			}

			// トレースの変数の値を記録します
			strDepCode = strCurDepCode;
			strEmpCode = strCurEmpCode;
			strDenNo = strCurDenNo;
			strUpdCnt = strCurUpdCnt;
		}

		// 明細合計を処理します
		printRowCount(mapCount, null);
		// 総合計を処理します
		printRowCountAll(mapCountAll);

	}

	/**
	 * ヘッドの枠を印刷します
	 */
	private void printHead() {

		// Before every page but the first, the pending slip table is printed (if it holds rows)
		// and a new page is started, so no block is split by the flow across pages.
		if (!isFirstPage) {
			printDetailTable();
			jcFlow.newPage();
		}
		isFirstPage = false;

		// The unbordered table with company, department, employee and ranges comes first, then the
		// bordered caption table on the same column grid as the detail tables.
		printNoLineHead();
		printLineHead();

		// The two header tables are not charged to the budget; all 30 rows go to slip blocks and
		// totals.
		nLeaveRows = PAGE_MAX_ROWS;
	}

	/**
	 * 明細の枠を印刷します
	 * 
	 * @param rowData
	 * @throws TException
	 */
	private void printRowHead(JournalizingCheckList rowData) throws TException {

		// For example, with 4 rows left a new page is started first, which also prints the pending
		// table.
		if (nLeaveRows < COST_ROWS_HEAD) {
			printHead();
		}

		// Each block is its own table, set apart from the previous one by a new line in the flow.
		jcFlow.newLine();
		createNewDetailTable();
		createDetailHeader(rowData);
		setRowData(rowData);

		nLeaveRows -= COST_ROWS_HEAD;
	}

	/**
	 * 明細行を印刷します
	 * 
	 * @param rowData
	 * @throws TException
	 */
	private void printRowDetail(JournalizingCheckList rowData) throws TException {

		// With fewer than 3 rows left the line moves to a new page as a fresh block, so the slip
		// header is repeated there and COST_ROWS_HEAD is charged instead.
		if (nLeaveRows < COST_ROWS_DETAIL) {
			printHead();
			printRowHead(rowData);
			return;
		}

		// 太線を引きます
		printBottomLine(nStartRow - 1);
		// The line is written from nStartRow, just below the row whose bottom border was
		// thickened, so each line of a slip is boxed off from the one before.
		setRowData(rowData);

		nLeaveRows -= COST_ROWS_DETAIL;
	}

	/**
	 * 線を引きます
	 */
	private void printBottomLine(int nRow) {

		// Thickens the bottom border of all 12 columns of row nRow; callers pass nStartRow - 1,
		// the last row written.
		jcDetailTable.getCell(nRow, 0).setBottomBorderStyle(boldLineStyle);
		jcDetailTable.getCell(nRow, 1).setBottomBorderStyle(boldLineStyle);
		jcDetailTable.getCell(nRow, 2).setBottomBorderStyle(boldLineStyle);
		jcDetailTable.getCell(nRow, 3).setBottomBorderStyle(boldLineStyle);
		jcDetailTable.getCell(nRow, 4).setBottomBorderStyle(boldLineStyle);
		jcDetailTable.getCell(nRow, 5).setBottomBorderStyle(boldLineStyle);
		jcDetailTable.getCell(nRow, 6).setBottomBorderStyle(boldLineStyle);
		jcDetailTable.getCell(nRow, 7).setBottomBorderStyle(boldLineStyle);
		jcDetailTable.getCell(nRow, 8).setBottomBorderStyle(boldLineStyle);
		jcDetailTable.getCell(nRow, 9).setBottomBorderStyle(boldLineStyle);
		jcDetailTable.getCell(nRow, 10).setBottomBorderStyle(boldLineStyle);
		jcDetailTable.getCell(nRow, 11).setBottomBorderStyle(boldLineStyle);
	}

	/**
	 * 明細合計を処理します
	 * 
	 * @param mapCount
	 * @throws TException
	 */
	private void printRowCount(Map<String, Map<String, Object>> mapCount, JournalizingCheckList rowData)
		throws TException {

		// One totals row per map entry: the slip row plus one per foreign currency, so a slip with
		// lines in two non-base currencies needs 3 rows.
		int rowCnt = mapCount.size();
		// If they do not fit, the totals go to a new page in a fresh table, with the slip header
		// row repeated only when rowData is given.
		if (nLeaveRows < rowCnt) {
			printHead();
			jcFlow.newLine();
			createNewDetailTable();
			if (rowData != null) {
				createDetailHeader(rowData);
			}
		}

		// 何も出力されていない場合、線を引く必要がないです
		if (nLeaveRows != PAGE_MAX_ROWS) {
			// 太線を引きます
			printBottomLine(nStartRow - 1);
		}

		// 伝票で集計します
		printRowCountDen(mapCount, strCountDenW);

		// 通貨で集計します
		printRowCountCur(mapCount, strCountW);

		// The totals rows just written make the table pending again.
		isPrint = true;
		// データをクリアする
		mapCount.clear();
		// rowCnt was taken before the clear, so the budget is charged for the rows just printed;
		// the cleared map starts the next slip's totals from empty.
		nLeaveRows -= rowCnt;

		// The table is printed now only if more lines follow and another block fits here;
		// otherwise printHead prints it before the next page, and after the last line it stays
		// open for printRowCountAll to append the grand totals.
		if (nCurrentRow != nRowSize && nLeaveRows >= COST_ROWS_HEAD) {
			printDetailTable();
		}
	}

	/**
	 * 通貨毎の集計情報を印刷します
	 * 
	 * @param mapCount
	 */
	private void printRowCountCur(Map<String, Map<String, Object>> mapCount, String strTitle) {

		// Entries come in the order their currencies first appeared (LinkedHashMap); the DEN_COUNT
		// entry is skipped since printRowCountDen prints it.
		Iterator<String> iter = mapCount.keySet().iterator();
		while (iter.hasNext()) {
			String strKey = iter.next();
			if (!DEN_COUNT.equals(strKey)) {
				Map<String, Object> mapCurCount = mapCount.get(strKey);
				// Columns 0 to 2 are merged; the caption is the currency code and the title word
				// in angle brackets.
				jcDetailTable.spanCells(nStartRow, 0, 1, 3);
				jcDetailTable.printToCell(nStartRow, 1, rightStyle, "<" + strKey + strTitle + ">");

				// Foreign totals use the decimal places stored by countCur, which are those of the
				// last line added for this currency.
				int nDecKeta = obj2int(mapCurCount.get(DEC_KETA));

				String strDebitSwkInKin = null;
				// objectPlus stores null for a zero sum, so a side with no amounts is left blank;
				// debit goes to column 3 and credit to column 5, under the foreign-amount
				// captions.
				if (mapCurCount.get(DEBIT_SWK_IN_KIN) == null) {
					strDebitSwkInKin = "";
				} else {
					strDebitSwkInKin = NumberFormatUtil.formatNumber(mapCurCount.get(DEBIT_SWK_IN_KIN), nDecKeta);
				}
				jcDetailTable.printToCell(nStartRow, 3, rightStyle, strDebitSwkInKin);

				String strCreditSwkInKin = null;
				if (mapCurCount.get(CREDIT_SWK_IN_KIN) == null) {
					strCreditSwkInKin = "";
				} else {
					strCreditSwkInKin = NumberFormatUtil.formatNumber(mapCurCount.get(CREDIT_SWK_IN_KIN), nDecKeta);
				}
				// nStartRow advances once per currency, on the last cell of its row.
				jcDetailTable.printToCell(nStartRow++, 5, rightStyle, strCreditSwkInKin);
			}
		}
	}

	/**
	 * 伝票毎の集計情報を印刷します
	 * 
	 * @param mapCount
	 */
	private void printRowCountDen(Map<String, Map<String, Object>> mapCount, String strTitle) {

		// The slip-level entry is present whenever totals print, because countDen adds it for
		// every row before any totals are printed.
		Map<String, Object> mapDenCount = mapCount.get(DEN_COUNT);
		jcDetailTable.spanCells(nStartRow, 0, 1, 3);
		jcDetailTable.printToCell(nStartRow, 1, rightStyle, "<" + strTitle + ">");

		// Base amounts and taxes are formatted with keyCurrencyDecKeta, not with the DEC_KETA
		// stored in the entry.
		String strDebitSwkKin = NumberFormatUtil.formatNumber(mapDenCount.get(DEBIT_SWK_KIN), keyCurrencyDecKeta);
		jcDetailTable.printToCell(nStartRow, 4, rightStyle, strDebitSwkKin);

		String strCreditSwkKin = NumberFormatUtil.formatNumber(mapDenCount.get(CREDIT_SWK_KIN), keyCurrencyDecKeta);
		jcDetailTable.printToCell(nStartRow, 6, rightStyle, strCreditSwkKin);

		String strDebitSwkZeiKin =
			NumberFormatUtil.formatNumber(mapDenCount.get(DEBIT_SWK_ZEI_KIN), keyCurrencyDecKeta);
		// A tax total whose text equals the formatted zero for these decimal places is shown
		// blank.
		if (NumberFormatUtil.formatNumber(0, keyCurrencyDecKeta).equals(strDebitSwkZeiKin)) {
			strDebitSwkZeiKin = "";
		}
		jcDetailTable.printToCell(nStartRow, 7, rightStyle, strDebitSwkZeiKin);

		String strCreditSwkZeiKin =
			NumberFormatUtil.formatNumber(mapDenCount.get(CREDIT_SWK_ZEI_KIN), keyCurrencyDecKeta);
		if (NumberFormatUtil.formatNumber(0, keyCurrencyDecKeta).equals(strCreditSwkZeiKin)) {
			strCreditSwkZeiKin = "";
		}
		jcDetailTable.printToCell(nStartRow++, 8, rightStyle, strCreditSwkZeiKin);

	}

	/**
	 * 総合計を印刷します
	 * 
	 * @param mapCount
	 */
	private void printRowCountAll(Map<String, Map<String, Object>> mapCount) {

		// Same fit check as printRowCount, but no slip header is repeated on an overflow page.
		int rowCnt = mapCount.size();
		if (nLeaveRows < rowCnt) {
			printHead();
			jcFlow.newLine();
			createNewDetailTable();
		}

		// 何も出力されていない場合、線を引く必要がないです
		if (nLeaveRows != PAGE_MAX_ROWS) {
			// 太線を引きます
			printBottomLine(nStartRow - 1);
		}

		// 伝票毎で集計情報を印刷します
		printRowCountDen(mapCount, strCountAllW);

		// 通貨毎で集計情報を印刷します
		printRowCountCur(mapCount, strCountAllW);

		// The grand totals table is printed straight to the flow, ending the report; isPrint is
		// not consulted here.
		jcFlow.print(jcDetailTable);

		nLeaveRows -= rowCnt;
	}

	/**
	 * 明細のヘッドを作成してします
	 * 
	 * @param rowData
	 * @throws TException
	 */
	private void createDetailHeader(JournalizingCheckList rowData) throws TException {

		// header
		JCPageTable header = jcDetailTable.createHeaders();
		header.spanCells(0, 2, 1, 5);// 横（仕訳摘要）結合 5列

		try {
			// The header row mirrors row 0 of the caption table: slip date, slip number, journal
			// description merged across columns 2 to 6, then columns 7 to 11.
			JCFrame frame = header.getCellFrame(0, 0);
			frame.print(centerStyle, formatYMD(rowData.getSWK_DEN_DATE()));

			frame = header.getCellFrame(0, 1);
			frame.print(leftStyle, Util.avoidNull(rowData.getSWK_DEN_NO()));

			frame = header.getCellFrame(0, 2);
			frame.print(leftStyle, Util.avoidNull(rowData.getSWK_TEK()));

			frame = header.getCellFrame(0, 7);
			frame.print(leftStyle, Util.avoidNull(rowData.getSWK_SEI_NO()));

			frame = header.getCellFrame(0, 8);
			// The slip type name is passed through StringUtil.leftBX with 15, as are most names in
			// the line rows.
			frame.print(leftStyle, StringUtil.leftBX(rowData.getDEN_SYU_NAME_S(), 15));

			frame = header.getCellFrame(0, 9);
			// The numeric update kind is turned into its word by getUpDateKbn.
			frame.print(centerStyle, getUpDateKbn(rowData.getSWK_UPD_KBN()));

			frame = header.getCellFrame(0, 10);
			frame.print(rightStyle, Util.avoidNull(rowData.getSWK_UPD_CNT()));

			frame = header.getCellFrame(0, 11);
			frame.print(leftStyle, Util.avoidNull(rowData.getSWK_SYO_EMP_CODE()));
		} catch (EndOfFrameException e) {
			// Text that does not fit a header cell frame is reported as a TException with message
			// code W00112, carrying the library exception.
			throw new TException("W00112", new Object[] { e });
		}
		header.setBackgroundColor(Color.LIGHT_GRAY);
	}

	/**
	 * データ項目を設定します
	 * 
	 * @param rowData
	 */
	private void setRowData(JournalizingCheckList rowData) {

		// The line description on the first of the three rows spans columns 6 to 11, matching row
		// 1 of the caption table.
		jcDetailTable.spanCells(nStartRow, 6, 1, 6);

		setRowDataFirst(rowData);
		setRowDataSecond(rowData);
		setRowDataThird(rowData);

		// Counting lines here lets printRowCount recognise when the last input row has been
		// written.
		nCurrentRow++;
		isPrint = true;
	}

	/**
	 * １行の１データ項目を設定します
	 * 
	 * @param rowData
	 */
	private void setRowDataFirst(JournalizingCheckList rowData) {

		// First row: department name, the KMK, HKM and UKM short names and the tax name in columns
		// 1 to 5, then the line description; nStartRow advances on the last cell.
		jcDetailTable.printToCell(nStartRow, 1, leftStyle, Util.avoidNull(rowData.getDEP_NAME_S()));
		jcDetailTable.printToCell(nStartRow, 2, leftStyle, StringUtil.leftBX(Util.avoidNull(rowData.getKMK_NAME_S()),
			15));
		jcDetailTable.printToCell(nStartRow, 3, leftStyle, StringUtil.leftBX(Util.avoidNull(rowData.getHKM_NAME_S()),
			15));
		jcDetailTable.printToCell(nStartRow, 4, leftStyle, StringUtil.leftBX(Util.avoidNull(rowData.getUKM_NAME_S()),
			15));
		jcDetailTable.printToCell(nStartRow, 5, leftStyle, StringUtil.leftBX(Util.avoidNull(rowData.getZEI_NAME_S()),
			15));
		jcDetailTable.printToCell(nStartRow++, 6, leftStyle, Util.avoidNull(Util.avoidNull(rowData.getSWK_GYO_TEK())));
	}

	/**
	 * ２行の１データ項目を設定します
	 * 
	 * @param rowData
	 */
	private void setRowDataSecond(JournalizingCheckList rowData) {

		// Second row: counterparty name cut to 25, employee, the six KNR names and the occurrence
		// date, in the same columns as row 2 of the caption table.
		jcDetailTable.printToCell(nStartRow, 1, leftStyle, StringUtil.leftBX(Util.avoidNull(rowData.getTRI_NAME()), 25));
		jcDetailTable.printToCell(nStartRow, 2, leftStyle,
			StringUtil.leftBX(Util.avoidNull(rowData.getEEMP_NAME()), 15));
		jcDetailTable.printToCell(nStartRow, 3, leftStyle,
			StringUtil.leftBX(Util.avoidNull(rowData.getKNR_NAME_1()), 15));
		jcDetailTable.printToCell(nStartRow, 4, leftStyle,
			StringUtil.leftBX(Util.avoidNull(rowData.getKNR_NAME_2()), 15));
		jcDetailTable.printToCell(nStartRow, 5, leftStyle,
			StringUtil.leftBX(Util.avoidNull(rowData.getKNR_NAME_3()), 15));
		jcDetailTable.printToCell(nStartRow, 6, leftStyle,
			StringUtil.leftBX(Util.avoidNull(rowData.getKNR_NAME_4()), 15));
		jcDetailTable.printToCell(nStartRow, 7, leftStyle, Util.avoidNull(Util.avoidNull(rowData.getKNR_NAME_5())));
		jcDetailTable.printToCell(nStartRow, 8, leftStyle,
			StringUtil.leftBX(Util.avoidNull(rowData.getKNR_NAME_6()), 15));
		jcDetailTable.printToCell(nStartRow++, 9, centerStyle, formatYMD(rowData.getHAS_DATE()));
	}

	/**
	 * ３行の１データ項目を設定します
	 * 
	 * @param rowData
	 */
	private void setRowDataThird(JournalizingCheckList rowData) {

		// Decimal places of the line's own currency, used for its foreign amounts; base amounts
		// use keyCurrencyDecKeta.
		int nDecKeta = obj2int(rowData.getDEC_KETA());
		// Exchange rates are shown with 4 decimal places.
		int number = 4;
		String strTemp = "";
		boolean isBaseCurrency = true;

		// A line in the base currency shows no currency code, rate or foreign amounts; a missing
		// code compares as "", so while keyCurrency is unset every line counts as base.
		if (!keyCurrency.equals(Util.avoidNull(rowData.getSWK_CUR_CODE()))) {
			isBaseCurrency = false;
		}

		// 通貨
		strTemp = isBaseCurrency ? "" : Util.avoidNull(rowData.getSWK_CUR_CODE());
		jcDetailTable.printToCell(nStartRow, 1, centerStyle, strTemp);

		// レート
		strTemp =
			!Util.isNullOrEmpty(rowData.getSWK_CUR_RATE()) && !isBaseCurrency ? NumberFormatUtil.formatNumber(rowData
				.getSWK_CUR_RATE().doubleValue(), number) : "";
		jcDetailTable.printToCell(nStartRow, 2, rightStyle, strTemp);

		// 借方/貸方
		Integer nSwkDcKbn = rowData.getSWK_DC_KBN();

		// 借方外貨金額

		if (isBaseCurrency) {
			strTemp = "";
		} else if (Util.isNullOrEmpty(rowData.getSWK_IN_KIN()) || rowData.getSWK_IN_KIN().doubleValue() == 0) {
			strTemp = "";
		} else {
			// getFormatedAmout fills only the side matching SWK_DC_KBN: for a credit line (1) this
			// debit cell gets "", and the credit call below gets the formatted value.
			strTemp = getFormatedAmout(rowData.getSWK_IN_KIN(), SWK_DC_KBN_DEBIT, nSwkDcKbn, nDecKeta);
		}
		jcDetailTable.printToCell(nStartRow, 3, rightStyle, strTemp);

		// 借方金額
		strTemp = getFormatedAmout(rowData.getSWK_KIN(), SWK_DC_KBN_DEBIT, nSwkDcKbn, keyCurrencyDecKeta);
		// Base amounts land on the matching side: SWK_KIN 1000 with SWK_DC_KBN 0 fills column 4,
		// and column 6 gets "".
		jcDetailTable.printToCell(nStartRow, 4, rightStyle, strTemp);

		// 貸方外貨金額
		if (isBaseCurrency) {
			strTemp = "";
		} else if (Util.isNullOrEmpty(rowData.getSWK_IN_KIN()) || rowData.getSWK_IN_KIN().doubleValue() == 0) {
			strTemp = "";
		} else {
			strTemp = getFormatedAmout(rowData.getSWK_IN_KIN(), SWK_DC_KBN_CREDIT, nSwkDcKbn, nDecKeta);
		}
		jcDetailTable.printToCell(nStartRow, 5, rightStyle, strTemp);

		// 貸方金額
		strTemp = getFormatedAmout(rowData.getSWK_KIN(), SWK_DC_KBN_CREDIT, nSwkDcKbn, keyCurrencyDecKeta);
		jcDetailTable.printToCell(nStartRow, 6, rightStyle, strTemp);

		// 借方税額
		strTemp =
			Util.isNullOrEmpty(rowData.getSWK_ZEI_KIN()) || rowData.getSWK_ZEI_KIN().equals(0.0) ? "" : getFormatedAmout(
				rowData.getSWK_ZEI_KIN(),
				SWK_DC_KBN_DEBIT,
				nSwkDcKbn,
				keyCurrencyDecKeta);
		// Missing or zero tax blanks both tax columns; otherwise the amount lands in column 7 for
		// debit or column 8 for credit.
		jcDetailTable.printToCell(nStartRow, 7, rightStyle, strTemp);

		// 貸方税額
		strTemp =
			Util.isNullOrEmpty(rowData.getSWK_ZEI_KIN()) || rowData.getSWK_ZEI_KIN().equals(0.0) ? "" : getFormatedAmout(
				rowData.getSWK_ZEI_KIN(),
				SWK_DC_KBN_CREDIT,
				nSwkDcKbn,
				keyCurrencyDecKeta);
		jcDetailTable.printToCell(nStartRow, 8, rightStyle, strTemp);

		// レイアウトはヘッド項目が（左寄せ、右寄せ、中央寄せ）であるを設定します
		if (strSwkHmKbn1.equals("0")) {
			jcDetailTable.printToCell(nStartRow, 9, leftStyle, StringUtil.leftBX(Util.avoidNull(rowData.getSWK_HM_1()),
				10));
		} else if (strSwkHmKbn1.equals("1")) {
			jcDetailTable.printToCell(nStartRow, 9, rightStyle, StringUtil.leftBX(Util.avoidNull(rowData.getSWK_HM_1()),
				10));
		} else if (strSwkHmKbn1.equals("2")) {
			jcDetailTable.printToCell(nStartRow, 9, leftStyle, StringUtil.leftBX(Util.avoidNull(rowData.getSWK_HM_1()),
				10));
		} else {
			jcDetailTable.printToCell(nStartRow, 9, centerStyle,
				StringUtil.leftBX(Util.avoidNull(rowData.getSWK_HM_1()), 10));
		}

		if (strSwkHmKbn2.equals("0")) {
			jcDetailTable.printToCell(nStartRow, 10, leftStyle, StringUtil.leftBX(Util.avoidNull(rowData.getSWK_HM_2()),
				10));
		} else if (strSwkHmKbn2.equals("1")) {
			jcDetailTable.printToCell(nStartRow, 10, rightStyle, StringUtil.leftBX(Util.avoidNull(rowData.getSWK_HM_2()),
				10));
		} else if (strSwkHmKbn2.equals("2")) {
			jcDetailTable.printToCell(nStartRow, 10, leftStyle, StringUtil.leftBX(Util.avoidNull(rowData.getSWK_HM_2()),
				10));
		} else {
			jcDetailTable.printToCell(nStartRow, 10, centerStyle,
				StringUtil.leftBX(Util.avoidNull(rowData.getSWK_HM_2()), 10));
		}

		if (strSwkHmKbn3.equals("0")) {
			jcDetailTable.printToCell(nStartRow++, 11, leftStyle,
				StringUtil.leftBX(Util.avoidNull(rowData.getSWK_HM_3()), 10));
		} else if (strSwkHmKbn3.equals("1")) {
			jcDetailTable.printToCell(nStartRow++, 11, rightStyle,
				StringUtil.leftBX(Util.avoidNull(rowData.getSWK_HM_3()), 10));
		} else if (strSwkHmKbn3.equals("2")) {
			jcDetailTable.printToCell(nStartRow++, 11, leftStyle,
				StringUtil.leftBX(Util.avoidNull(rowData.getSWK_HM_3()), 10));
		} else {
			// Only the third extra column advances nStartRow, closing the line's three rows.
			jcDetailTable.printToCell(nStartRow++, 11, centerStyle,
				StringUtil.leftBX(Util.avoidNull(rowData.getSWK_HM_3()), 10));
		}
	}

	/**
	 * 指定された値に変換して戻します。
	 * 
	 * @param dblAmount
	 * @param nSwkDcFlg
	 * @param nSwkDcKbn
	 * @param nDecKeta
	 * @return　String
	 */
	private String getFormatedAmout(Double dblAmount, Integer nSwkDcFlg, Integer nSwkDcKbn, int nDecKeta) {

		// Returns null for a missing amount, the formatted amount when the flag matches the line's
		// side, and "" otherwise.
		if (Util.isNullOrEmpty(dblAmount)) {
			return null;
		}

		String strAmount = "";
		// Integer.equals compares values, so a null SWK_DC_KBN never matches and yields "".
		if (nSwkDcFlg.equals(nSwkDcKbn)) {
			strAmount = NumberFormatUtil.formatNumber(dblAmount.doubleValue(), nDecKeta);
		}

		return strAmount;
	}

	/**
	 * @param dblAmount
	 * @param nSwkDcFlg
	 * @param nSwkDcKbn
	 * @return Double
	 */
	private Double getAmout(Double dblAmount, Integer nSwkDcFlg, Integer nSwkDcKbn) {

		// Same side test as getFormatedAmout, but returns the raw amount, or null for a missing
		// amount or the other side, which objectPlus treats as 0.
		if (Util.isNullOrEmpty(dblAmount)) {
			return null;
		}

		if (nSwkDcFlg.equals(nSwkDcKbn)) {
			return dblAmount;
		}
		return null;
	}

	/**
	 * @param mapCountAll
	 * @param mapCount
	 * @param rowData
	 */
	private void countDetail(Map<String, Map<String, Object>> mapCountAll, Map<String, Map<String, Object>> mapCount,
		JournalizingCheckList rowData) {

		// Each row is added twice: into the current slip's map and, through countAll, into the
		// grand totals map.
		countDen(mapCount, rowData);
		countCur(mapCount, rowData);
		countAll(mapCountAll, rowData);
	}

	/**
	 * 伝票毎集計
	 * 
	 * @param mapCount
	 * @param rowData
	 */
	private void countDen(Map<String, Map<String, Object>> mapCount, JournalizingCheckList rowData) {

		// 集計する変数
		Map<String, Object> mapDenCount = mapCount.get(DEN_COUNT);
		// The entry is created on a slip's first row, or again after printRowCount has cleared the
		// map.
		if (mapDenCount == null) {
			mapDenCount = new HashMap<String, Object>();
		}
		// Running totals may be null, since objectPlus stores null for a zero sum.
		Double dblDebitSwkKin = obj2double(mapDenCount.get(DEBIT_SWK_KIN));
		Double dblCreditSwkKin = obj2double(mapDenCount.get(CREDIT_SWK_KIN));
		Double dblDebitSwkZeiKin = obj2double(mapDenCount.get(DEBIT_SWK_ZEI_KIN));
		Double dblCreditSwkZeiKin = obj2double(mapDenCount.get(CREDIT_SWK_ZEI_KIN));

		// 現在の集計データ
		Integer nSwkDcKbn = rowData.getSWK_DC_KBN();

		// Each amount goes to one side only: a debit line with SWK_KIN 500 and tax 50 adds 500 to
		// DEBIT_SWK_KIN and 50 to DEBIT_SWK_ZEI_KIN, while both credit sums get null plus null and
		// stay null.
		Object objCurDebitSwkKin = getAmout(rowData.getSWK_KIN(), SWK_DC_KBN_DEBIT, nSwkDcKbn);
		Object objCurCreditSwkKin = getAmout(rowData.getSWK_KIN(), SWK_DC_KBN_CREDIT, nSwkDcKbn);
		Object objCurDebitSwkZeiKin = getAmout(rowData.getSWK_ZEI_KIN(), SWK_DC_KBN_DEBIT, nSwkDcKbn);
		Object objCurCreditSwkZeiKin = getAmout(rowData.getSWK_ZEI_KIN(), SWK_DC_KBN_CREDIT, nSwkDcKbn);
		// 小数点以下桁数
		Integer nDecKeta = rowData.getDEC_KETA();

		// 集計する
		mapDenCount.put(DEBIT_SWK_KIN, objectPlus(dblDebitSwkKin, objCurDebitSwkKin));
		mapDenCount.put(CREDIT_SWK_KIN, objectPlus(dblCreditSwkKin, objCurCreditSwkKin));
		mapDenCount.put(DEBIT_SWK_ZEI_KIN, objectPlus(dblDebitSwkZeiKin, objCurDebitSwkZeiKin));
		mapDenCount.put(CREDIT_SWK_ZEI_KIN, objectPlus(dblCreditSwkZeiKin, objCurCreditSwkZeiKin));
		// Overwritten on every row, so the last row's decimal places are kept; printRowCountDen
		// does not read it.
		mapDenCount.put(DEC_KETA, nDecKeta);

		// 集計データを追加
		mapCount.put(DEN_COUNT, mapDenCount);
	}

	/**
	 * ２．通貨毎集計
	 * 
	 * @param mapCount
	 * @param rowData
	 */
	private void countCur(Map<String, Map<String, Object>> mapCount, JournalizingCheckList rowData) {

		// ２．１基軸通貨の場合、集計しません
		String strSwkCurCode = Util.avoidNull(rowData.getSWK_CUR_CODE());
		// Base-currency lines add nothing here, so a slip in the base currency alone has only the
		// DEN_COUNT entry and one totals row.
		if (strSwkCurCode.equals(keyCurrency)) {
			return;
		}

		// ２．２集計する変数
		Map<String, Object> mapCurCount = mapCount.get(strSwkCurCode);
		// One entry per currency code, added in first-seen order.
		if (mapCurCount == null) {
			mapCurCount = new HashMap<String, Object>();
		}
		Double objDebitSwkInKin = obj2double(mapCurCount.get(DEBIT_SWK_IN_KIN));
		Double objCreditSwkInKin = obj2double(mapCurCount.get(CREDIT_SWK_IN_KIN));

		// ２．３現在の集計データ START
		Integer nSwkDcKbn = rowData.getSWK_DC_KBN();

		// SWK_IN_KIN is split by side in the same way countDen splits SWK_KIN.
		Object objCurDebitSwkInKin = getAmout(rowData.getSWK_IN_KIN(), SWK_DC_KBN_DEBIT, nSwkDcKbn);
		Object objCurCreditSwkInKin = getAmout(rowData.getSWK_IN_KIN(), SWK_DC_KBN_CREDIT, nSwkDcKbn);
		// 小数点以下桁数
		Integer nDecKeta = rowData.getDEC_KETA();

		// ２．２を集計する。
		mapCurCount.put(DEBIT_SWK_IN_KIN, objectPlus(objDebitSwkInKin, objCurDebitSwkInKin));
		mapCurCount.put(CREDIT_SWK_IN_KIN, objectPlus(objCreditSwkInKin, objCurCreditSwkInKin));
		// The last line's decimal places for this currency are kept and used by printRowCountCur.
		mapCurCount.put(DEC_KETA, nDecKeta);

		// ２．２を集計データを追加
		mapCount.put(strSwkCurCode, mapCurCount);
	}

	/**
	 * 総合計
	 * 
	 * @param mapCount
	 * @param rowData
	 */
	private void countAll(Map<String, Map<String, Object>> mapCount, JournalizingCheckList rowData) {

		// １．伝票集計する
		countDen(mapCount, rowData);

		// ２．通貨毎集計
		countCur(mapCount, rowData);
	}

	/**
	 * 枠の列を設定します
	 * 
	 * @param jcDetailTable
	 */
	private void setDetailColumn(JCPageTable jcDetailTable) {

		// Twelve widths summing to 25.15 cm, shared by the caption table and every detail table so
		// their columns line up.
		jcDetailTable.setColumnWidth(0, new JCUnit.Measure(JCUnit.CM, 1.2));
		jcDetailTable.setColumnWidth(1, new JCUnit.Measure(JCUnit.CM, 2.95));
		jcDetailTable.setColumnWidth(2, new JCUnit.Measure(JCUnit.CM, 2.4));
		jcDetailTable.setColumnWidth(3, new JCUnit.Measure(JCUnit.CM, 2.4));
		jcDetailTable.setColumnWidth(4, new JCUnit.Measure(JCUnit.CM, 2.4));
		jcDetailTable.setColumnWidth(5, new JCUnit.Measure(JCUnit.CM, 2.4));
		jcDetailTable.setColumnWidth(6, new JCUnit.Measure(JCUnit.CM, 2.4));
		jcDetailTable.setColumnWidth(7, new JCUnit.Measure(JCUnit.CM, 2.4));
		jcDetailTable.setColumnWidth(8, new JCUnit.Measure(JCUnit.CM, 2.4));
		jcDetailTable.setColumnWidth(9, new JCUnit.Measure(JCUnit.CM, 1.4));
		jcDetailTable.setColumnWidth(10, new JCUnit.Measure(JCUnit.CM, 1.4));
		jcDetailTable.setColumnWidth(11, new JCUnit.Measure(JCUnit.CM, 1.4));
	}

	/**
	 * 線ないの枠を印刷します
	 */
	private void printNoLineHead() {

		// Nine-column table; each column then gets its own width in initNoLineHeadTable.
		JCPageTable jcHeadTable = new JCPageTable(jcDocument, 9, new JCUnit.Measure(JCUnit.CM, 2.778));

		// Report kind "1", "2" or "3" selects the title word; any other value prints no title.
		if ("1".equals(tyouSyu)) {
			jcFlow.print(strTitleW);
		} else if ("2".equals(tyouSyu)) {
			jcFlow.print(strTitlePW);
		} else if ("3".equals(tyouSyu)) {
			jcFlow.print(strTitleDW);
		}
		initNoLineHeadTable(jcHeadTable);

		setNoLineHeadData(jcHeadTable);

		jcFlow.print(jcHeadTable);

	}

	/**
	 * 線の枠を印刷します
	 */
	private void printLineHead() {

		// Twelve-column caption table on the detail column grid, printed once per page.
		JCPageTable jcLineHeadTable = new JCPageTable(jcDocument, 12, new JCUnit.Measure(JCUnit.CM, 2 * 0.993));

		initLineHeadTable(jcLineHeadTable);

		setLineHeadData(jcLineHeadTable);
		jcFlow.print(jcLineHeadTable);
	}

	/**
	 * 線ありの顕のテーブルを設定する
	 * 
	 * @param jcLineHeadTable
	 */
	private void initLineHeadTable(JCPageTable jcLineHeadTable) {

		// Row 0 merges columns 2 to 6 and row 1 merges columns 6 to 11, matching
		// createDetailHeader and setRowData.
		setDetailColumn(jcLineHeadTable);

		// 0行
		jcLineHeadTable.spanCells(0, 2, 1, 5);// 縦, 横結合(仕訳摘要)
		// 1行
		jcLineHeadTable.spanCells(1, 6, 1, 6);// 縦, 横結合

		// 外枠
		jcLineHeadTable.setEdgeBorders(boldLineStyle);

	}

	/**
	 * 線ないの顕のテーブルを設定する
	 * 
	 * @param jcHeadTable
	 */
	private void initNoLineHeadTable(JCPageTable jcHeadTable) {

		// Widths sum to 25.41 cm.
		jcHeadTable.setColumnWidth(0, new JCUnit.Measure(JCUnit.CM, 1.15));
		jcHeadTable.setColumnWidth(1, new JCUnit.Measure(JCUnit.CM, 2.9));
		jcHeadTable.setColumnWidth(2, new JCUnit.Measure(JCUnit.CM, 2.5));
		jcHeadTable.setColumnWidth(3, new JCUnit.Measure(JCUnit.CM, 4.18));
		jcHeadTable.setColumnWidth(4, new JCUnit.Measure(JCUnit.CM, 4));
		jcHeadTable.setColumnWidth(5, new JCUnit.Measure(JCUnit.CM, 4.18));
		jcHeadTable.setColumnWidth(6, new JCUnit.Measure(JCUnit.CM, 2));
		jcHeadTable.setColumnWidth(7, new JCUnit.Measure(JCUnit.CM, 3.1));
		jcHeadTable.setColumnWidth(8, new JCUnit.Measure(JCUnit.CM, 1.4));

		// 0行
		jcHeadTable.spanCells(0, 0, 1, 2);// 縦, 横結合

		// 1行
		jcHeadTable.spanCells(1, 1, 1, 3);// 縦, 横結合
		// 2行
		jcHeadTable.spanCells(2, 1, 1, 3);// 縦, 横結合

		jcHeadTable.spanCells(1, 4, 1, 2);// 縦, 横結合
		jcHeadTable.spanCells(2, 4, 1, 2);// 縦, 横結合

		// 3行
		jcHeadTable.spanCells(3, 1, 1, 2);// 縦, 横結合

		// 外枠
		jcHeadTable.setAllBorders(nonLineStyle);

	}

	/**
	 * 線ないの顕のデータを設定する
	 * 
	 * @param jcHeadTable
	 */
	private void setNoLineHeadData(JCPageTable jcHeadTable) {

		// 会社
		jcHeadTable.printToCell(0, 0, leftStyle, kaiNameS);

		// Captions in column 0 are cut to 9 characters by limitInputString; each value follows a
		// full-width colon in the merged cells to its right.
		jcHeadTable.printToCell(1, 0, leftStyle, limitInputString(strIraiDepW, 9));// マクロ計算された文字数は、２バイト、１バイトは同じだと計算しているから
		jcHeadTable.printToCell(1, 1, leftStyle, "\uff1a " + curDep);
		jcHeadTable.printToCell(2, 0, leftStyle, strInputEmpW);// 入力者
		jcHeadTable.printToCell(2, 1, leftStyle, "\uff1a " + curEmp);

		jcHeadTable.printToCell(3, 0, leftStyle, limitInputString(strUpdateKbnW, 9));
		jcHeadTable.printToCell(3, 1, leftStyle, "\uff1a " + getUpdateKbn());

		// An unset bound shows as a placeholder, so an empty end gives the begin value, a wave
		// dash and the placeholder.
		String strInputDate = getDispDate(inputBeginYM, inputEndYM);
		jcHeadTable.printToCell(1, 4, leftStyle, strInputDateW + " \uff1a " + strInputDate);
		String strSlipDate = getDispDate(denBeginYM, denEndYM);
		jcHeadTable.printToCell(2, 4, leftStyle, strSlipDateW + " \uff1a " + strSlipDate);

		jcHeadTable.printToCell(0, 7, rightStyle, strCurrentPageW + " \uff1a ");
		// The page number is the document's page count at the time this header is built.
		String strCurrentPage = NumberFormatUtil.formatNumber(jcDocument.getPageCount());
		jcHeadTable.printToCell(0, 8, rightStyle, strCurrentPage);
		jcHeadTable.printToCell(1, 7, rightStyle, strProDayW + " \uff1a ");
		jcHeadTable.printToCell(1, 8, rightStyle, proDay);
		jcHeadTable.printToCell(2, 7, rightStyle, strTimeW + " \uff1a ");
		jcHeadTable.printToCell(2, 8, rightStyle, time);
		jcHeadTable.printToCell(3, 7, rightStyle, strKeyCurrencyW + " \uff1a ");
		jcHeadTable.printToCell(3, 8, rightStyle, keyCurrency);

	}

	/**
	 * 入力の文字数を制限します
	 * 
	 * @param str
	 * @param range
	 * @return String
	 */
	private String limitInputString(String str, int range) {
		String reStr = str;

		// Null or empty input gives an empty string.
		if (Util.isNullOrEmpty(reStr)) {
			return "";
		}

		// バイト数が超えても文字数が範囲内なら切り取らない
		if (reStr.getBytes().length > range && reStr.length() > range) {
			// A 12-character ASCII caption with range 9 exceeds on both counts and becomes its
			// first 9 characters, while 6 characters taking 12 bytes stay whole; byte length uses
			// the platform default charset.
			return reStr.substring(0, range);
		}

		return reStr;
	}

	/**
	 * 線の顕のデータを設定する
	 * 
	 * @param jcLineHeadTable
	 */
	private void setLineHeadData(JCPageTable jcLineHeadTable) {

		// 0行
		jcLineHeadTable.printToCell(0, 0, centerStyle, strSlipDateW);
		// Row 0 holds captions for the slip header row, rows 1 to 3 those for the three rows of
		// each line; column 0 stays empty below row 0, as in the detail rows.
		jcLineHeadTable.printToCell(0, 1, centerStyle, strDenNoW);
		jcLineHeadTable.printToCell(0, 2, centerStyle, strSwkTekW);// 仕訳摘要

		jcLineHeadTable.printToCell(0, 7, centerStyle, strSwkSeiNoW);
		jcLineHeadTable.printToCell(0, 8, centerStyle, strDenSyuNameSW);
		jcLineHeadTable.printToCell(0, 9, centerStyle, limitInputString(strUpdateKbnW, 11));
		jcLineHeadTable.printToCell(0, 10, centerStyle, limitInputString(strSwkUpdCntW, 11));
		jcLineHeadTable.printToCell(0, 11, centerStyle, limitInputString(strSwkSyoEmpCodeW, 11));

		// 1行
		jcLineHeadTable.printToCell(1, 1, centerStyle, strDepNameSW);

		jcLineHeadTable.printToCell(1, 2, centerStyle, strKmkNameSW);
		jcLineHeadTable.printToCell(1, 3, centerStyle, strHkmNameSW);
		jcLineHeadTable.printToCell(1, 4, centerStyle, strUkmNameSW);
		jcLineHeadTable.printToCell(1, 5, centerStyle, strZeiNameSW);

		jcLineHeadTable.printToCell(1, 6, centerStyle, strSwkGyoTekW);
		// 2行
		jcLineHeadTable.printToCell(2, 1, centerStyle, strTriNameW);
		jcLineHeadTable.printToCell(2, 2, centerStyle, strEmpNameW);
		jcLineHeadTable.printToCell(2, 3, centerStyle, strKnrName1W);
		jcLineHeadTable.printToCell(2, 4, centerStyle, strKnrName2W);
		jcLineHeadTable.printToCell(2, 5, centerStyle, strKnrName3W);
		jcLineHeadTable.printToCell(2, 6, centerStyle, strKnrName4W);
		jcLineHeadTable.printToCell(2, 7, centerStyle, strKnrName5W);
		jcLineHeadTable.printToCell(2, 8, centerStyle, strKnrName6W);
		jcLineHeadTable.printToCell(2, 9, centerStyle, limitInputString(strHasDateW, 11));
		// 3行
		jcLineHeadTable.printToCell(3, 1, centerStyle, strSwkCurCodeW);
		jcLineHeadTable.printToCell(3, 2, centerStyle, strSwkCurRateW);
		jcLineHeadTable.printToCell(3, 3, centerStyle, limitInputString(strDebitSwkInKinW, 21));
		jcLineHeadTable.printToCell(3, 4, centerStyle, strDebitSwkKinW);
		jcLineHeadTable.printToCell(3, 5, centerStyle, limitInputString(strCreditSwkInKinW, 21));
		jcLineHeadTable.printToCell(3, 6, centerStyle, strCreditSwkKinW);
		jcLineHeadTable.printToCell(3, 7, centerStyle, strDebitSwkZeiKinW);
		jcLineHeadTable.printToCell(3, 8, centerStyle, limitInputString(strCreditSwkZeiKinW, 21));
		// Captions of the three extra columns come from setStrSwkHm1W to setStrSwkHm3W, or from
		// the default words.
		jcLineHeadTable.printToCell(3, 9, centerStyle, strSwkHm1W);

		jcLineHeadTable.printToCell(3, 10, centerStyle, strSwkHm2W);

		jcLineHeadTable.printToCell(3, 11, centerStyle, strSwkHm3W);
	}

	/**
	 * 明細の枠を作成します
	 */
	private void createNewDetailTable() {

		// Replaces jcDetailTable; on each path into here the pending table has already been
		// printed by printHead or printRowCount.
		jcDetailTable = new JCPageTable(jcDocument, 12, new JCUnit.Measure(JCUnit.CM, 4.0));

		setDetailColumn(jcDetailTable);

		jcDetailTable.setEdgeBorders(boldLineStyle);
		jcDetailTable.setHeaderBorder(boldLineStyle);

		// The body row cursor restarts at 0; the header row from createHeaders is separate.
		nStartRow = 0;
	}

	/**
	 * @param strBeginDate
	 * @param strEndDate
	 * @return String
	 */
	private String getDispDate(String strBeginDate, String strEndDate) {

		// Joins both bounds with a full-width wave dash.
		return getDispDate(strBeginDate) + " \uff5e " + getDispDate(strEndDate);
	}

	/**
	 * @param strDate
	 * @return String
	 */
	private String getDispDate(String strDate) {
		// Null or blank gives a date-shaped placeholder.
		if (strDate == null || "".equals(strDate.trim())) {
			return "____/__/__";
		} else {
			return strDate;
		}
	}

	/**
	 * 伝票開始年月を設定します。
	 * 
	 * @param denBeginYM
	 */
	public void setDenBeginYM(String denBeginYM) {
		this.denBeginYM = denBeginYM;
	}

	/**
	 * 伝票終了年月を設定します。
	 * 
	 * @param denEndYM
	 */
	public void setDenEndYM(String denEndYM) {
		this.denEndYM = denEndYM;
	}

	/**
	 * 入力開始年月を設定します。
	 * 
	 * @param inputBeginYM
	 */
	public void setInputBeginYM(String inputBeginYM) {
		this.inputBeginYM = inputBeginYM;
	}

	/**
	 * @param inputEndYM
	 */
	public void setInputEndYM(String inputEndYM) {
		this.inputEndYM = inputEndYM;
	}

	/**
	 * 会社名を設定します。
	 * 
	 * @param kaiNameS
	 */
	public void setKaiNameS(String kaiNameS) {
		this.kaiNameS = Util.avoidNull(kaiNameS);
	}

	/**
	 * 基軸通貨を設定します。
	 * 
	 * @param keyCurrency
	 */
	public void setKeyCurrency(String keyCurrency) {
		// The base currency decides which lines show foreign columns and which are left out of
		// per-currency totals; null becomes "".
		this.keyCurrency = Util.avoidNull(keyCurrency);
	}

	/**
	 * 基軸通貨小数点以下桁数を設定します。
	 * 
	 * @param keyCurrencyDecKeta
	 */
	public void setKeyCurrencyDecKeta(int keyCurrencyDecKeta) {
		this.keyCurrencyDecKeta = Util.avoidNullAsInt(keyCurrencyDecKeta);
	}

	/**
	 * 処理日を設定します。
	 * 
	 * @param proDay
	 */
	public void setProDay(String proDay) {
		this.proDay = Util.avoidNull(proDay);
	}

	/**
	 * 時間を設定します。
	 * 
	 * @param time
	 */
	public void setTime(String time) {
		this.time = Util.avoidNull(time);
	}

	/**
	 * 帳票種類を設定します。
	 * 
	 * @param tyouSyu
	 */
	public void setTyouSyu(String tyouSyu) {
		// Only "1", "2" and "3" select a title in printNoLineHead.
		this.tyouSyu = tyouSyu;
	}

	/**
	 * 発行台帳種別を設定します。
	 * 
	 * @param updateKbns
	 */
	public void setUpdateKbn(String[] updateKbns) {
		// Codes "1", "2" and "4" are listed in the page header by getUpdateKbn, which reads the
		// array's length, so it must not be null.
		this.updateKbn = updateKbns;
	}

	/**
	 * @return 台帳種類
	 */
	private String getUpdateKbn() {
		// Each known code adds its word plus a space, in array order: {"1","4"} gives the entry
		// word, a space, the update word and a trailing space; other codes add nothing.
		StringBuffer sbUpdateKbn = new StringBuffer();

		for (int i = 0; i < updateKbn.length; i++) {

			if ("1".equals(updateKbn[i]))
				sbUpdateKbn.append(strEntryW + " ");// "入力" の文言
			if ("2".equals(updateKbn[i]))
				sbUpdateKbn.append(strApprovalW + " ");// "申請" の文言
			if ("4".equals(updateKbn[i]))
				sbUpdateKbn.append(strUpdateW + " ");// "更新" の文言
		}

		return sbUpdateKbn.toString();
	}

	/**
	 * @param oUpdKbn
	 * @return 更新区分
	 */
	private String getUpDateKbn(Object oUpdKbn) {

		// Null or empty gives "".
		if (oUpdKbn == null || "".equals(oUpdKbn)) {
			return "";
		}

		// Parsed through its string form, so a non-numeric value throws NumberFormatException;
		// codes other than 1 to 4, 11 and 12 return null.
		Integer nUpdKbn = Integer.valueOf(String.valueOf(oUpdKbn));
		String[] strUpdateKbns = getWordList(UPDATE_KBN_CODES);
		if (Integer.valueOf(1).equals(nUpdKbn)) {
			return strUpdateKbns[0];// "入力" の文言
		} else if (Integer.valueOf(2).equals(nUpdKbn)) {
			return strUpdateKbns[1];// "申請" の文言
		} else if (Integer.valueOf(3).equals(nUpdKbn)) {
			return strUpdateKbns[2];// "承認" の文言
		} else if (Integer.valueOf(4).equals(nUpdKbn)) {
			return strUpdateKbns[3];// "仕訳" の文言
		} else if (Integer.valueOf(11).equals(nUpdKbn)) {
			return strUpdateKbns[4];// "差戻申請" の文言
		} else if (Integer.valueOf(12).equals(nUpdKbn)) {
			return strUpdateKbns[5];// "差戻仕訳" の文言
		}
		return null;
	}

	/**
	 * 枠を印刷します
	 */
	private void printDetailTable() {

		// Called before each new page and after a slip's totals when another block fits on the
		// page.
		if (isPrint) {
			jcFlow.print(jcDetailTable);

			isPrint = false;
		}
	}

	/**
	 * @param obj1
	 * @param obj2
	 * @return Double
	 */
	private Double objectPlus(Object obj1, Object obj2) {

		// Null or "" counts as 0, and other values are parsed through String.valueOf; a zero sum
		// returns null, so sums that cancel out, such as 100 and -100, are stored as null.
		double dbl1 = 0d;
		if (obj1 == null || "".equals(obj1)) {
			dbl1 = 0d;
		} else {
			dbl1 = Double.valueOf(String.valueOf(obj1));
		}
		double dbl2 = 0d;
		if (obj2 == null || "".equals(obj2)) {
			dbl2 = 0d;
		} else {
			dbl2 = Double.valueOf(String.valueOf(obj2));
		}
		double result = dbl1 + dbl2;
		if (result == 0) {
			return null;
		} else {
			return new Double(result);
		}
	}

	/**
	 * @param obj
	 * @return Double
	 */
	private Double obj2double(Object obj) {

		// Null or "" gives null, so a missing running total stays null until objectPlus adds to
		// it.
		if (obj == null || "".equals(obj)) {
			return null;
		} else {
			return Double.valueOf(String.valueOf(obj));
		}
	}

	/**
	 * @param obj
	 * @return int
	 */
	private int obj2int(Object obj) {

		// Null or "" gives 0; Integer.parseInt throws on a non-integer string such as "2.0".
		if (obj == null || "".equals(obj)) {
			return 0;
		} else {
			return Integer.parseInt(String.valueOf(obj));
		}
	}

	/**
	 * @param strKmkNameSW
	 */
	public void setStrKmkNameSW(String strKmkNameSW) {
		this.strKmkNameSW = strKmkNameSW;
	}

	/**
	 * @param strHkmNameSW
	 */
	public void setStrHkmNameSW(String strHkmNameSW) {
		this.strHkmNameSW = strHkmNameSW;
	}

	/**
	 * @param strUkmNameSW
	 */
	public void setStrUkmNameSW(String strUkmNameSW) {
		this.strUkmNameSW = strUkmNameSW;
	}

	/**
	 * @param strKnrName1W
	 */
	public void setStrKnrName1W(String strKnrName1W) {
		this.strKnrName1W = strKnrName1W;
	}

	/**
	 * @param strKnrName2W
	 */
	public void setStrKnrName2W(String strKnrName2W) {
		this.strKnrName2W = strKnrName2W;
	}

	/**
	 * @param strKnrName3W
	 */
	public void setStrKnrName3W(String strKnrName3W) {
		this.strKnrName3W = strKnrName3W;
	}

	/**
	 * @param strKnrName4W
	 */
	public void setStrKnrName4W(String strKnrName4W) {
		this.strKnrName4W = strKnrName4W;
	}

	/**
	 * @param strKnrName5W
	 */
	public void setStrKnrName5W(String strKnrName5W) {
		this.strKnrName5W = strKnrName5W;
	}

	/**
	 * @param strKnrName6W
	 */
	public void setStrKnrName6W(String strKnrName6W) {
		this.strKnrName6W = strKnrName6W;
	}

	/**
	 * @param strSwkHm1W
	 */
	public void setStrSwkHm1W(String strSwkHm1W) {
		this.strSwkHm1W = strSwkHm1W;
	}

	/**
	 * @param strSwkHmKbn1
	 */
	public void setStrSwkHmKbn1(String strSwkHmKbn1) {
		// Read by setRowDataThird for the first extra column's alignment.
		this.strSwkHmKbn1 = strSwkHmKbn1;
	}

	/**
	 * @param strSwkHm2W
	 */
	public void setStrSwkHm2W(String strSwkHm2W) {
		this.strSwkHm2W = strSwkHm2W;
	}

	/**
	 * @param strSwkHmKbn2
	 */
	public void setStrSwkHmKbn2(String strSwkHmKbn2) {
		this.strSwkHmKbn2 = strSwkHmKbn2;
	}

	/**
	 * @param strSwkHm3W
	 */
	public void setStrSwkHm3W(String strSwkHm3W) {
		this.strSwkHm3W = strSwkHm3W;
	}

	/**
	 * @param strSwkHmKbn3
	 */
	public void setStrSwkHmKbn3(String strSwkHmKbn3) {
		this.strSwkHmKbn3 = strSwkHmKbn3;
	}

}
