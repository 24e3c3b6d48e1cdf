/*
 * Renders a balance comparison list as a paged JClass document from a list of BalanceCompareList
 * records. createReport fills the header fields from the first record, then walks the records and
 * starts a new page whenever the department or any of the three management codes changes, or when
 * 27 detail rows have been written. Each page gets a header table from makePageTitle followed by a
 * detail table from makeDetailTable, and writeRow fills one detail row per record. jcPageTable is
 * shared state that first holds the header table and then the detail table being filled, while
 * kmkCode, hkmCode and ukmCode carry over between writeRow calls to blank repeated names. The
 * setKanriNName methods only affect the headers if called before createReport.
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

import java.text.ParseException;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import jp.co.zaltefen.trans.account.gl.entity.BalanceCompareList;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.report.ReportLayout;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 勘定科目比較リストのレポート部分ｸﾗｽ
 */
public class BalanceCompareListReport extends ReportLayout {

	/** 明細部の１ﾍﾟｰｼﾞ内最大件数 */
	private final static int MAX_COUNT = 27;

	/**
	 * Taken from ReportLayout in the constructor; the flow and every table are built on it, and
	 * its page count is printed as the page number.
	 */
	private JCDocument jcDocument = null;

	/**
	 * Holds the table being built: makePageTitle stores the header table here, createReport prints
	 * it, then makeDetailTable replaces it with the detail table that writeRow fills. It stays
	 * null until the first record, which is how createReport knows to open the first page.
	 */
	private JCPageTable jcPageTable = null;

	// スタイル
	private JCTextStyle currentStyle = createCurrentStyle();// 下線つきの文字スタイル

	private JCTextStyle centerStyle = createCenterStyle(8);// センター揃え

	private JCTextStyle leftStyle = createLeftStyle(8);// 左寄せ

	private JCTextStyle rightStyle = createRightStyle(8);// 右寄せ

	private JCTextStyle columnStyle = createColumnStyle(8);// 目次スタイル

	/**
	 * Its line type is set again in makePageTitle before it is applied to every border of each
	 * page's header table.
	 */
	private JCDrawStyle lineStyle = createNonLineStyle();// 罫線スタイル(ヘッダ部)

	/**
	 * Used for the outer edges and the header-row border of each detail table.
	 */
	private JCDrawStyle boldLineStyle = createBoldLineStyle();// 罫線スタイル(太)

	// ヘッダ部の項目名
	// ﾍｯﾀﾞｰ1
	private String strTitle = getWord("C02023"); // 勘定科目比較リスト

	private String strKigo = getWord("C01333"); // ～

	private String strFromDay = getWord("C00898"); // 期間From見出し

	private String strToDay = getWord("C00899"); // 期間To見出し

	// ﾍｯﾀﾞｰ2
	private String strOrgCode = getWord("C00335"); // 組織コード

	private String strDept = getWord("C00467"); // 部門

	private String strSuboDept = getWord("C00904"); // 下位部門

	private String strSetKbn = getWord("C00610"); // 決算回数区分

	private String strDispLevel = getWord("C00906"); // 表示レベル

	private String strUpdateKbn = getWord("C00169") + getWord("C00127"); // 更新区分

	private String strPage = getWord("C01585"); // 頁

	// ﾍｯﾀﾞｰ3
	private String strKanri1 = getWord("C01748"); // 管理名称

	/**
	 * The three management captions start as the same word, and each can be replaced through its
	 * own setKanriNName method.
	 */
	private String strKanri2 = getWord("C01748"); // 管理名称

	private String strKanri3 = getWord("C01748"); // 管理名称

	private String strProDay = getWord("C00902"); // 作成日

	private String strTime = getWord("C00903"); // 作成時間

	private String strKeyCurr = getWord("C00907"); // 基軸通貨

	// 項目名
	private String strNowMonJsk = getWord("C00396") + getWord("C00220"); // 当期残高

	private String strBefYearNowMonJsk = getWord("C01570") + getWord("C00396") + getWord("C00220");// 前年当月残高

	private String strSai = getWord("C01571"); // 差異

	private String strBefYearRate = getWord("C01570") + getWord("C01572");// 前年比率

	private String strNowYearAllJsk = getWord("C01569") + getWord("C01614") + getWord("C00220");// 当年累計残高

	private String strBefYearAllJsk = getWord("C01570") + getWord("C01614") + getWord("C00220");// 前年累計残高

	private String registLabel = getWord("C01258"); // 登録

	private String approveLabel = getWord("C01168"); // 承認

	private String updateLabel = getWord("C00169"); // 更新

	private String nomalLabel = getWord("C00372"); // 通常

	private String nextLabel = getWord("C00373"); // 次

	private String includeLabel = getWord("C00461");

	private String notIncludeLabel = getWord("C00460");

	/**
	 * This and the three management codes below are the group keys of the page being written. They
	 * start empty, so the first record is compared against "".
	 */
	private String strDepCode = "";// 部門

	private String strKnrCode1 = "";// 管理コード１

	private String strKnrCode2 = "";// 管理コード２

	private String strKnrCode3 = "";// 管理コード３

	// 以下はﾍｯﾀﾞｰに出力するﾊﾟﾗﾒｰﾀ
	private String cmpName = "";// 会社名

	private String kmtCode = "";// 科目ｺｰﾄﾞ

	private String kmtName = "";// 科目名

	private String fromDay = "";// 期間From

	private String toDay = "";// 期間To

	private String orgCode = "";// 組織ｺｰﾄﾞ

	private String depCode = "";// 部門ｺｰﾄﾞ

	private String depName = "";// 部門名

	/**
	 * In makePageTitle, "0" prints includeLabel and any other value prints notIncludeLabel.
	 */
	private String suboDept = "";// 下位部門の各部集計

	private String setKbn = "";// 決算回数区分

	private String dispLevel = "";// 表示ﾚﾍﾞﾙ

	private String updateKbn = "";// 更新区分

	private String KnrCode1 = "";// 管理1ｺｰﾄﾞ

	private String KnrName1 = "";// 管理1名

	private String KnrCode2 = "";// 管理2ｺｰﾄﾞ

	private String KnrName2 = "";// 管理2名

	private String KnrCode3 = "";// 管理3ｺｰﾄﾞ

	private String KnrName3 = "";// 管理3名

	private String processDate = "";// 作成日

	private String time = "";// 作成時間

	private String keyCurr = "";// 基軸通貨

	// 以下は明細に出力するﾊﾟﾗﾒｰﾀ
	private String detailKmtName = "";// 科目

	private String detailHkmName = "";// 補助科目

	private String detailUkmName = "";// 内訳科目

	/**
	 * Selects the detail layout: "0" shows subject names only, "1" adds a sub-subject column, and
	 * "2" adds a breakdown column as well.
	 */
	private String dispLevel2 = "";// 表示ﾚﾍﾞﾙ

	// 前行と科目ｺｰﾄﾞが同じかどうかチェックするためのﾊﾟﾗﾒｰﾀ
	private String kmkCode = "NULL";

	/**
	 * Together with kmkCode and ukmCode, holds the last code printed at each name level. They are
	 * set back to "NULL" whenever the next row must print its names again.
	 */
	private String hkmCode = "NULL";

	private String ukmCode = "NULL";

	/**
	 * コンストラクタ
	 * 
	 * @param lang
	 * @param isDirect
	 * @throws TException
	 */
	public BalanceCompareListReport(String lang, boolean isDirect) throws TException {
		super(lang, isDirect, 1);

		// Copied once; the flow, every table and the page count all use this reference.
		jcDocument = document;
	}

	/**
	 * レポートの生成
	 * 
	 * @param dataList データのリスト
	 * @throws TException
	 */
	public void createReport(List<BalanceCompareList> dataList) throws TException {

		// dataList must hold at least one record, because record 0 is read before the loop; an
		// empty list fails at get(0) before anything is printed.
		try {
			// 印字オブジェクトを作成
			JCFlow jcFlow = new JCFlow(jcDocument);
			// The underlined style becomes the flow's current style, so the title printed by
			// makePageTitle through the flow uses it.
			currentStyle.setUnderlining(2);
			jcFlow.setCurrentTextStyle(currentStyle);

			// A ParseException from either date conversion is caught at the end of this method and
			// rethrown as a TException.
			Date dat = DateUtil.toYMDate(dataList.get(0).getSTR_DATE());
			Date endDat = DateUtil.toYMDate(dataList.get(0).getEND_DATE());

			// The period is widened to whole months: it runs from the first day of the start month
			// to the last day of the end month.
			String strfromDay = formatYMD(DateUtil.getFirstDate(dat));
			String strendDay = formatYMD(DateUtil.getLastDate(endDat));

			// These header values come from the first record only. The department and management
			// fields are refreshed when each later page opens; the rest stay fixed for the whole
			// report.
			cmpName = Util.avoidNull(dataList.get(0).getKAI_NAME_S());// 会社略称
			kmtCode = Util.avoidNull(dataList.get(0).getKMT_CODE());// 科目ｺｰﾄﾞ
			kmtName = Util.avoidNull(dataList.get(0).getKMT_NAME_S());// 科目名略称
			fromDay = strfromDay;// 期間FROM
			toDay = strendDay;// 期間TO
			orgCode = Util.avoidNull(dataList.get(0).getDPK_SSK());// 組織ｺｰﾄﾞ
			depCode = Util.avoidNull(dataList.get(0).getDEP_CODE());// 部門ｺｰﾄﾞ
			depName = Util.avoidNull(dataList.get(0).getDEP_NAME());// 部門名
			suboDept = Util.avoidNull(dataList.get(0).getUDR_DEP());// 各部集計
			setKbn = Util.avoidNull(dataList.get(0).getKSN_KBN());// 決算回数区分
			dispLevel = Util.avoidNull(dataList.get(0).getDISP_LVL());// 表示ﾚﾍﾞﾙ
			updateKbn = Util.avoidNull(dataList.get(0).getUPD_KBN());// 更新区分
			KnrCode1 = Util.avoidNull(dataList.get(0).getKNR_CODE_1());// 管理1ｺｰﾄﾞ
			KnrName1 = Util.avoidNull(dataList.get(0).getKNR_NAME_1());// 管理1名
			KnrCode2 = Util.avoidNull(dataList.get(0).getKNR_CODE_2());// 管理2ｺｰﾄﾞ
			KnrName2 = Util.avoidNull(dataList.get(0).getKNR_NAME_2());// 管理2名
			KnrCode3 = Util.avoidNull(dataList.get(0).getKNR_CODE_3());// 管理3ｺｰﾄﾞ
			KnrName3 = Util.avoidNull(dataList.get(0).getKNR_NAME_3());// 管理3名
			keyCurr = Util.avoidNull(dataList.get(0).getCUR_CODE());// 基軸通貨
			detailKmtName = Util.avoidNull(dataList.get(0).getDET_KMT_NAME());// 詳細科目
			detailUkmName = Util.avoidNull(dataList.get(0).getDET_UKM_NAME());// 詳細内訳科目
			detailHkmName = Util.avoidNull(dataList.get(0).getDET_HKM_NAME());// 詳細補助科目
			dispLevel2 = Util.avoidNull(dataList.get(0).getDISP_LVL2());// 表示レベル2
			time = Util.avoidNull(dataList.get(0).getTIME());// 作成時間
			processDate = Util.avoidNull(dataList.get(0).getPROCESSDATE());// 作成日

			Iterator ite = dataList.iterator();
			// Counts the detail rows on the current page and is also the table row index given to
			// writeRow, so it runs from 0 to 26.
			int row = 0;// 各ページの行数をカウントする変数

			while (ite.hasNext()) {
				BalanceCompareList bcList = (BalanceCompareList) ite.next();

				// 前レコードと部門・管理１・管理２・管理３が異なる場合改ﾍﾟｰｼﾞ
				// 新しいレコード時のﾍﾟｰｼﾞ改行用flg
				boolean isChange = false;

				// Codes are passed through avoidNull, so a null code and "" compare equal. For
				// example, a first record whose four codes are all empty matches the initial ""
				// keys and leaves isChange false; the null check on jcPageTable below still opens
				// the first page.
				if (!strDepCode.equals(Util.avoidNull(bcList.getDEP_CODE()))
						|| !strKnrCode1.equals(Util.avoidNull(bcList.getKNR_CODE_1()))
						|| !strKnrCode2.equals(Util.avoidNull(bcList.getKNR_CODE_2()))
						|| !strKnrCode3.equals(Util.avoidNull(bcList.getKNR_CODE_3()))) {
					isChange = true;

					// The new keys become current. The name trackers are reset so that the first
					// row of the new group prints its full subject names.
					strDepCode = Util.avoidNull(bcList.getDEP_CODE());
					strKnrCode1 = Util.avoidNull(bcList.getKNR_CODE_1());
					strKnrCode2 = Util.avoidNull(bcList.getKNR_CODE_2());
					strKnrCode3 = Util.avoidNull(bcList.getKNR_CODE_3());
					// 構成科目毎での改頁の為科目ｺｰﾄﾞを初期化
					kmkCode = "NULL";
					hkmCode = "NULL";
					ukmCode = "NULL";
				}

				// A page opens on a group change, when a page already holds 27 rows (the 28th
				// record then starts row 0 of a new page), or for the very first record.
				if (isChange || row == MAX_COUNT || jcPageTable == null) {
					// Skipped for the first page: there is no table to flush yet, and the header
					// fields were already loaded from record 0.
					if (jcPageTable != null) {
						// The previous page's filled detail table must be printed before newPage,
						// or its rows would land on the new page.
						jcFlow.print(jcPageTable);
						jcFlow.newPage();
						row = 0;
						// The header fields are refreshed from the record that opens the page, so
						// makePageTitle shows this group's department and management names.
						depCode = strDepCode;// 部門ｺｰﾄﾞ
						depName = Util.avoidNull(bcList.getDEP_NAME());// 部門名
						KnrCode1 = strKnrCode1;// 管理1ｺｰﾄﾞ
						KnrName1 = Util.avoidNull(bcList.getKNR_NAME_1());// 管理1名
						KnrCode2 = strKnrCode2;// 管理2ｺｰﾄﾞ
						KnrName2 = Util.avoidNull(bcList.getKNR_NAME_2());// 管理2名
						KnrCode3 = strKnrCode3;// 管理3ｺｰﾄﾞ
						KnrName3 = Util.avoidNull(bcList.getKNR_NAME_3());// 管理3名
					}

					// Runs after newPage, so the page count it prints belongs to the page being
					// started; it overwrites jcPageTable with the header table.
					makePageTitle(jcFlow);
					// 改ﾍﾟｰｼﾞ後にﾍﾟｰｼﾞﾍｯﾀﾞ部をﾍﾟｰｼﾞへ出力
					jcFlow.print(jcPageTable);

					// Replaces jcPageTable with an empty detail table carrying caption headers;
					// the writeRow calls that follow fill it from row 0.
					makeDetailTable();
				}

				// writeRow updates the shared name trackers, so rows must be written in list
				// order.
				writeRow(row, bcList);
				row++;
			}

			// Flushes the last page's detail table; without this, the final page's rows would
			// never be printed. Because the list is non-empty, jcPageTable is set by now.
			jcFlow.print(jcPageTable);

		} catch (EndOfFrameException e) {
			// Both failure types are wrapped the same way, with the same message code and the
			// caught exception as the argument.
			throw new TException("W00112", new Object[] { e });
		} catch (ParseException e) {
			throw new TException("W00112", new Object[] { e });
		}
	}

	// 各ページのﾍｯﾀﾞ部作成
	private void makePageTitle(JCFlow jcFlow) {
		// The title goes into the flow in the flow's current style, above the header table.
		jcFlow.print(strTitle);

		// ﾍﾟｰｼﾞﾍｯﾀﾞ部作成
		jcPageTable = new JCPageTable(jcDocument, 16, new JCUnit.Measure(JCUnit.CM, 1.53));

		// Set on every call because the same style object is reused for each page.
		lineStyle.setLineType(1);
		jcPageTable.setAllBorders(lineStyle);

		// For example, row 3 joins columns 1 to 10 to hold the long settings line, and columns 13
		// and 14 are joined on rows 3 to 6 for the right-hand labels.
		jcPageTable.spanCells(0, 0, 1, 8);
		jcPageTable.spanCells(1, 6, 1, 4);
		jcPageTable.spanCells(2, 0, 1, 1);
		jcPageTable.spanCells(2, 1, 1, 1);
		jcPageTable.spanCells(2, 2, 1, 4);
		jcPageTable.spanCells(2, 6, 1, 4);
		jcPageTable.spanCells(3, 0, 1, 1);
		jcPageTable.spanCells(3, 1, 1, 10);
		jcPageTable.spanCells(3, 13, 1, 2);
		jcPageTable.spanCells(3, 15, 1, 1);
		jcPageTable.spanCells(4, 0, 1, 1);
		jcPageTable.spanCells(4, 1, 1, 8);
		jcPageTable.spanCells(4, 13, 1, 2);
		jcPageTable.spanCells(4, 15, 1, 1);
		jcPageTable.spanCells(5, 0, 1, 1);
		jcPageTable.spanCells(5, 1, 1, 8);
		jcPageTable.spanCells(5, 13, 1, 2);
		jcPageTable.spanCells(5, 15, 1, 1);
		jcPageTable.spanCells(6, 0, 1, 1);
		jcPageTable.spanCells(6, 1, 1, 8);
		jcPageTable.spanCells(6, 13, 1, 2);
		jcPageTable.spanCells(6, 15, 1, 1);

		jcPageTable.setColumnWidth(15, new JCUnit.Measure(JCUnit.CM, 1.7));
		// Removing the left margin of column 0, and the right margin of column 15 below, lets text
		// start and end at the table's side edges.
		jcPageTable.getCell(0, 0).setLeftMargin(new JCUnit.Measure(JCUnit.POINTS, 0.0));
		jcPageTable.getCell(2, 0).setLeftMargin(new JCUnit.Measure(JCUnit.POINTS, 0.0));
		jcPageTable.getCell(3, 0).setLeftMargin(new JCUnit.Measure(JCUnit.POINTS, 0.0));
		jcPageTable.getCell(4, 0).setLeftMargin(new JCUnit.Measure(JCUnit.POINTS, 0.0));
		jcPageTable.getCell(5, 0).setLeftMargin(new JCUnit.Measure(JCUnit.POINTS, 0.0));
		jcPageTable.getCell(6, 0).setLeftMargin(new JCUnit.Measure(JCUnit.POINTS, 0.0));

		jcPageTable.getCell(3, 15).setRightMargin(new JCUnit.Measure(JCUnit.POINTS, 0.0));
		jcPageTable.getCell(4, 15).setRightMargin(new JCUnit.Measure(JCUnit.POINTS, 0.0));
		jcPageTable.getCell(5, 15).setRightMargin(new JCUnit.Measure(JCUnit.POINTS, 0.0));
		jcPageTable.getCell(6, 15).setRightMargin(new JCUnit.Measure(JCUnit.POINTS, 0.0));

		// 会社略名
		jcPageTable.printToCell(0, 0, leftStyle, cmpName);
		// 科目ｺｰﾄﾞ：科目名略名
		jcPageTable.printToCell(1, 6, centerStyle, kmtCode + " : " + kmtName);
		// 期間ﾌﾟﾛﾊﾟﾃｨ
		jcPageTable.printToCell(2, 6, centerStyle, "（" + strFromDay + " " + fromDay + " " + strKigo + " " + strToDay
				+ " " + toDay + "）");
		// 組織ｺｰﾄﾞ
		jcPageTable.printToCell(2, 0, leftStyle, StringUtil.leftBX(strOrgCode, 10));
		// ：組織ｺｰﾄﾞ値
		jcPageTable.printToCell(2, 1, leftStyle, ": " + orgCode);
		// 部門
		jcPageTable.printToCell(2, 2, leftStyle, strDept + " : " + depCode + "　" + depName);
		// 下位部門各部集計

		String suboDeptChar = "0".equals(suboDept) ? includeLabel : notIncludeLabel;

		// 決算回数区分
		String setKbnChar = "0".equals(setKbn) ? nomalLabel : setKbn + nextLabel;

		// 更新区分
		String updKbnChar;
		// The update class maps as follows: "123" prints register, approve and update; "100"
		// prints register and update; "023" prints approve and update; any other value prints
		// update alone.
		if ("123".equals(updateKbn)) {
			updKbnChar = registLabel + " " + approveLabel + " " + updateLabel;
		} else if ("100".equals(updateKbn)) {
			updKbnChar = registLabel + " " + updateLabel;
		} else if ("023".equals(updateKbn)) {
			updKbnChar = approveLabel + " " + updateLabel;
		} else {
			updKbnChar = updateLabel;
		}

		// The settings line shows the closing count as nomalLabel for "0" and otherwise as the
		// value followed by nextLabel; for example, "2" prints "2" then nextLabel.
		jcPageTable.printToCell(3, 0, leftStyle, StringUtil.leftBX(strSuboDept, 10));
		// ：各部集計有無
		jcPageTable.printToCell(3, 1, leftStyle, ": " + StringUtil.leftBX(suboDeptChar, 7) + "　" + strSetKbn + " : "
				+ setKbnChar + "　" + strDispLevel + " : " + dispLevel + "　" + strUpdateKbn + " : " + updKbnChar);
		// 頁
		jcPageTable.printToCell(3, 13, rightStyle, strPage + " : ");
		// The page number is the document's page count at the moment this header is built.
		jcPageTable.printToCell(3, 15, rightStyle, String.valueOf(jcDocument.getPageCount()));
		// 管理名称１
		jcPageTable.printToCell(4, 0, leftStyle, StringUtil.leftBX(strKanri1, 10));
		// ：管理1ｺｰﾄﾞ 管理1名
		jcPageTable.printToCell(4, 1, leftStyle, ": " + KnrCode1 + "  " + KnrName1);
		// 作成日
		jcPageTable.printToCell(4, 13, rightStyle, strProDay + " : ");
		// The creation date and time come from the first record, so every page shows the same
		// values.
		jcPageTable.printToCell(4, 15, rightStyle, processDate);
		// 管理名称２
		jcPageTable.printToCell(5, 0, leftStyle, StringUtil.leftBX(strKanri2, 10));
		jcPageTable.printToCell(5, 1, leftStyle, ": " + KnrCode2 + "  " + KnrName2);
		// 作成時間
		jcPageTable.printToCell(5, 13, rightStyle, strTime + " : ");
		jcPageTable.printToCell(5, 15, rightStyle, time);
		// 管理名称３
		jcPageTable.printToCell(6, 0, leftStyle, StringUtil.leftBX(strKanri3, 10));
		jcPageTable.printToCell(6, 1, leftStyle, ": " + KnrCode3 + "  " + KnrName3);
		// 基軸通貨
		jcPageTable.printToCell(6, 13, rightStyle, strKeyCurr + " : ");
		jcPageTable.printToCell(6, 15, rightStyle, keyCurr);

	}

	// 表示ﾚﾍﾞﾙに応じた明細表とその見出しを作成
	private void makeDetailTable() throws EndOfFrameException {

		// Counts columns while widths are set, then is reset to walk the caption cells in the same
		// order.
		int index = 0;

		// The name columns always total 8.7cm (8.7, 4.4+4.3, or 3×2.9). The eight amount columns
		// add 6×2.3+2×1.5=16.8cm, so every layout is 25.5cm wide.
		if ("0".equals(dispLevel2)) {
			jcPageTable = new JCPageTable(jcDocument, 9, new JCUnit.Measure(JCUnit.CM, 4.0));
			jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 8.7));
		} else if ("1".equals(dispLevel2)) {
			jcPageTable = new JCPageTable(jcDocument, 10, new JCUnit.Measure(JCUnit.CM, 4.0));
			jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 4.4));
			jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 4.3));
		} else if ("2".equals(dispLevel2)) {
			jcPageTable = new JCPageTable(jcDocument, 11, new JCUnit.Measure(JCUnit.CM, 4.0));
			jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 2.9));
			jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 2.9));
			jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 2.9));
		}

		// Eight amount columns: current balance, prior-year balance, difference and ratio, then
		// the same four for cumulative values. The 1.5cm columns are the two ratios.
		jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 2.3));
		jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 2.3));
		jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 2.3));
		jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 1.5));
		jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 2.3));
		jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 2.3));
		jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 2.3));
		jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 1.5));

		jcPageTable.setEdgeBorders(boldLineStyle);
		jcPageTable.setHeaderBorder(boldLineStyle);

		// The header row's cells are filled through frames taken from this header table.
		JCPageTable header = jcPageTable.createHeaders();
		JCFrame frame = null;

		// 以下は全ﾚﾍﾞﾙﾍﾞｰｽ
		index = 0;
		// 科目
		frame = header.getCellFrame(0, index++);
		// The subject caption always occupies the first column.
		frame.print(columnStyle, detailKmtName);

		// A sub-subject caption is added for levels 1 and 2, and a breakdown caption for level 2,
		// so the caption count matches the 9, 10 or 11 columns created above.
		if (!"0".equals(dispLevel2)) {
			frame = header.getCellFrame(0, index++);
			frame.print(columnStyle, detailHkmName);

			if ("2".equals(dispLevel2)) {
				frame = header.getCellFrame(0, index++);
				frame.print(columnStyle, detailUkmName);
			}
		}
		// 当期残高
		frame = header.getCellFrame(0, index++);
		frame.print(columnStyle, StringUtil.leftBX(strNowMonJsk, 15));
		// 前年当月
		frame = header.getCellFrame(0, index++);
		frame.print(columnStyle, StringUtil.leftBX(strBefYearNowMonJsk, 15));
		// 差異
		frame = header.getCellFrame(0, index++);
		frame.print(columnStyle, strSai);
		// 前年比率
		frame = header.getCellFrame(0, index++);
		frame.print(columnStyle, StringUtil.leftBX(strBefYearRate, 9));
		// 当年累計残高
		frame = header.getCellFrame(0, index++);
		frame.print(columnStyle, StringUtil.leftBX(strNowYearAllJsk, 15));
		// 前年累計残高
		frame = header.getCellFrame(0, index++);
		frame.print(columnStyle, StringUtil.leftBX(strBefYearAllJsk, 15));
		// 差異
		frame = header.getCellFrame(0, index++);
		frame.print(columnStyle, strSai);
		// 前年比率
		frame = header.getCellFrame(0, index++);
		frame.print(columnStyle, StringUtil.leftBX(strBefYearRate, 9));
	}

	// データをテーブルセルに書き込む
	private void writeRow(int nRowNum, BalanceCompareList bcList) {

		// 行の高さを固定にする
		jcPageTable.getRow(nRowNum).setHeight(new JCUnit.Measure(JCUnit.POINTS, 14.0));

		// index advances through the columns in the order makeDetailTable laid out its captions:
		// name columns first, then the eight amounts. The six amount cells are formatted with the
		// record's CMP_CUR_MST value, and the two ratio cells are formatted without it and get "%"
		// appended.
		int index = 0;

		// 科目
		String kmkName = "";

		// 構成科目をダブらせない為の処理
		String strKmkCode = Util.avoidNullNT(bcList.getKMK_CODE());
		// A name is printed only when its code differs from the previous row's. For example,
		// subject codes A, A, B print A's name, a blank, then B's name. A new subject also resets
		// the lower trackers, so sub-names reprint under it even if their codes repeat.
		if (!kmkCode.equals(strKmkCode)) {
			kmkCode = strKmkCode;
			hkmCode = "NULL";
			ukmCode = "NULL";
			kmkName = Util.avoidNull(bcList.getKMK_NAME());
		}
		jcPageTable.printToCell(nRowNum, index++, leftStyle, kmkName);

		if (!"0".equals(dispLevel2)) {
			// 補助科目
			String hkmName = "";
			// 構成科目をダブらせない為の処理
			String strHkmCode = Util.avoidNullNT(bcList.getHKM_CODE());
			// The same rule applies at the sub-subject level; a new sub-subject resets the
			// breakdown tracker.
			if (!hkmCode.equals(strHkmCode)) {
				hkmCode = strHkmCode;
				ukmCode = "NULL";
				hkmName = Util.avoidNull(bcList.getHKM_NAME());
			}
			jcPageTable.printToCell(nRowNum, index++, leftStyle, hkmName);

			if ("2".equals(dispLevel2)) {
				// 内訳科目
				String ukmName = "";
				// 構成科目をダブらせない為の処理
				String strUkmCode = Util.avoidNullNT(bcList.getUKM_CODE());
				// Breakdown names follow the same rule and have no lower level to reset.
				if (!ukmCode.equals(strUkmCode)) {
					ukmCode = strUkmCode;
					ukmName = Util.avoidNull(bcList.getUKM_NAME());
				}
				jcPageTable.printToCell(nRowNum, index++, leftStyle, ukmName);
			}
		}
		// 当期残高
		jcPageTable.printToCell(nRowNum, index++, rightStyle, NumberFormatUtil.formatNumber(Util.avoidNull(bcList
				.getMON_JSK()), bcList.getCMP_CUR_MST()));

		// 前年当月
		jcPageTable.printToCell(nRowNum, index++, rightStyle, NumberFormatUtil.formatNumber(Util.avoidNull(bcList
				.getBY_MON_JSK()), bcList.getCMP_CUR_MST()));

		// 当月差異
		jcPageTable.printToCell(nRowNum, index++, rightStyle, NumberFormatUtil.formatNumber(Util.avoidNull(bcList
				.getMON_SAI()), bcList.getCMP_CUR_MST()));

		// 前年比率
		jcPageTable.printToCell(nRowNum, index++, rightStyle,
				NumberFormatUtil.formatNumber(Util.avoidNull(bcList.getBY_MON_COM())) + "%");

		// 当年累計残高
		jcPageTable.printToCell(nRowNum, index++, rightStyle, NumberFormatUtil.formatNumber(Util.avoidNull(bcList
				.getNY_ADD_JSK()), bcList.getCMP_CUR_MST()));

		// 前年累計残高
		jcPageTable.printToCell(nRowNum, index++, rightStyle, NumberFormatUtil.formatNumber(Util.avoidNull(bcList
				.getBY_ADD_JSK()), bcList.getCMP_CUR_MST()));

		// 累計差異
		jcPageTable.printToCell(nRowNum, index++, rightStyle,
				NumberFormatUtil.formatNumber(Util.avoidNull(bcList.getADD_SAI()), bcList.getCMP_CUR_MST()));

		// 前年累計比率
		jcPageTable.printToCell(nRowNum, index++, rightStyle,
				NumberFormatUtil.formatNumber(Util.avoidNull(bcList.getBY_ADD_COM())) + "%");
	}

	/**
	 * 管理名1の設定
	 * 
	 * @param strKanri1
	 */
	public void setKanri1Name(String strKanri1) {
		// Only a non-empty value replaces the default caption; null or "" keeps it. makePageTitle
		// reads this field on each page, so it must be set before createReport.
		if (!Util.isNullOrEmpty(strKanri1)) {
			this.strKanri1 = strKanri1;
		}
	}

	/**
	 * 管理名2の設定
	 * 
	 * @param strKanri2
	 */
	public void setKanri2Name(String strKanri2) {
		// Same rule as setKanri1Name, for the second management caption.
		if (!Util.isNullOrEmpty(strKanri2)) {
			this.strKanri2 = strKanri2;
		}
	}

	/**
	 * 管理名3の設定
	 * 
	 * @param strKanri3
	 */
	public void setKanri3Name(String strKanri3) {
		// Same rule as setKanri1Name, for the third management caption.
		if (!Util.isNullOrEmpty(strKanri3)) {
			this.strKanri3 = strKanri3;
		}
	}
}
