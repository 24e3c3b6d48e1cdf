/*
 * Builds a printed report with the JClass page library: a title, a 100-column header table of
 * settings and page data, and a detail table for each page, all written to one JCFlow.
 * createDocument prints input rows one per table row, and starts a new page when element 3 changes
 * or the page already holds maxCount rows. createDocument1 instead pivots the rows so that each
 * distinct element 3 becomes a value column, then slices the result into pages of five value
 * columns and 28 rows, and prints them in band order. The setters must run first, because
 * makePageTitle and the row writers read their fields. flow, jcPageTable, row and the last printed
 * names are state shared between the methods.
 */
package jp.co.zaltefen.trans.account.pc.report;

import com.klg.jclass.page.EndOfFrameException;
import com.klg.jclass.page.JCDrawStyle;
import com.klg.jclass.page.JCFlow;
import com.klg.jclass.page.JCFrame;
import com.klg.jclass.page.JCPageTable;
import com.klg.jclass.page.JCTextStyle;
import com.klg.jclass.page.JCUnit;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.report.ReportLayout;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 一覧印字出力指示レポート
 */
public class ConsolidatedTrialBalanceOutputInstructionReport extends ReportLayout {

	/** 試算表 */
	public static final int TYPE_TRIAL_BALANCE = 1;

	/** 損益計算書 */
	public static final int TYPE_INCOME_STATEMENT = 2;

	/** 貸借対照表 */
	public static final int TYPE_BALANCE_SHEET = 3;

	/** 部門別試算表 */
	public static final int TYPE_TRIAL_BALANCE_BY_MANAGEMENT = 4;

	/** サプレス クライテリア */
	private static final int TYPE_RKKM = 1;

	/** サプレス クライテリア */
	private static final int TYPE_RKHJ = 2;

	/** サプレス クライテリア */
	private static final int TYPE_RKUW = 3;

	/**
	 * 他のサプレス：横方向の1ページのカラム数
	 */
	private static final int YOKO_PAGE_NUM = 5;

	/**
	 * 他のサプレス：縦方向の1ページの行数
	 */
	private static final int SITA_PAGE_NUM = 28;

	/**
	 * 各ページの行数
	 */
	private int maxCount = SITA_PAGE_NUM;

	/** PDFテーブル */
	private JCPageTable jcPageTable = null;

	/** PDFデータの流れるファイル */
	private JCFlow flow = null;

	/** 条件スタイル */
	private JCTextStyle currentStyle = createCurrentStyle();

	/** センター スタイル */
	private JCTextStyle centerStyle = createCenterStyle(8);

	/** レフト スタイル */
	private JCTextStyle leftStyle = createLeftStyle(8);

	/** ライト スタイル */
	private JCTextStyle rightStyle = createRightStyle(8);

	/** カラム スタイル */
	private JCTextStyle columnStyle = createColumnStyle(8);

	/** 線が無いスタイル */
	private JCDrawStyle nonLineStyle = createNonLineStyle();

	/** ボーダー スタイル */
	private JCDrawStyle boldLineStyle = createBoldLineStyle();

	/** 一覧印字出力指示タイトル */
	private String title;

	/** 記号 */
	private String strKigo = getWord("C01333");

	/** 表示順 */
	private String strOrgCode = getWord("C00335");

	/** 部門 */
	private String strDept = getWord("C00053");

	/** 下位部門 */
	private String strSuboDept = getWord("C01281");

	/** 含む */
	private String includeLabel = getWord("C00461");

	/** 含まない */
	private String notIncludeLabel = getWord("C00460");

	/** 貸借残高 */
	private String strLjKbn = getWord("C10283");

	/** ページ */
	private String strPage = getWord("C01585");

	/** 処理日 */
	private String strProDay = getWord("C00902");

	/** 時刻 */
	private String strTime = getWord("C00903");

	/** 基軸通貨 */
	private String strKeyCurr = getWord("C00907");

	/** 補助科目名 */
	private String strHkmName = "";

	/** 内訳科目名 */
	private String strUkmName = "";

	/** 前残高 */
	private String strZenZan = getWord("C01817");

	/** 借方金額 */
	private String strDrKin = getWord("C00080");

	/** 貸方金額 */
	private String strCrKin = getWord("C00068");

	/** 差引残高 */
	private String strDone = getWord("C01819");

	/** 当月残高 */
	private String strTOGETU = getWord("C01818");

	/** 会社名 */
	private String cmpName = "";

	/** 期間(FROM) */
	private String fromDay = "";

	/** 期間(TO) */
	private String toDay = "";

	/** 表示順 */
	private String orgCode = "";

	/** 部門番号 */
	private String depCode = "";

	/** 部門名 */
	private String depName = "";

	/** 含む/含まない 下位部門 */
	private boolean isIncDownDept;

	/** 含む/含まない 貸借残高 */
	private boolean isLjKbn;

	/** 表示レベル */
	private int dispLevel = 0;

	/** 処理年月日 */
	private String processDate = "";

	/** 時刻 */
	private String time = "";

	/** 基軸通貨 */
	private String keyCurr = "";

	/** 表示桁数 */
	private int digit = 0;

	/** 行数 */
	private int row = 0;

	/** 科目名 */
	private String kmkName = "NULL";

	/** 補助科目名 */
	private String hkmName = "NULL";

	/** 内訳科目名 */
	private String ukmName = "NULL";

	/** 帳票タイプ */
	private int type;

	/**
	 * コンストラクタ
	 * @param lang 言語
	 * @param isDirect preview mode or direct mode
	 * @param i 集計計算書のタイプ 参考：TYPE_*
	 * @throws TException
	 */
	public ConsolidatedTrialBalanceOutputInstructionReport(String lang, boolean isDirect,
		int i) throws TException {
		super(lang, isDirect);
		// The stored type later selects the header layout in makePageTitle.
		this.type = i;

		// タイプから帳票出力タイトルを決める
		switch (i) {
			case TYPE_TRIAL_BALANCE: // 試算表
				title = getWord("C00559");
				break;
			case TYPE_INCOME_STATEMENT: // 損益計算書
				title = getWord("C02554");
				break;
			case TYPE_BALANCE_SHEET: // 貸借対照表
				title = getWord("C02555");
				break;
			case TYPE_TRIAL_BALANCE_BY_MANAGEMENT: // 部門別試算表
				title = getWord("C02556");
				// Only this type loses rows: 28 − 4 = 24 rows per page in createDocument.
				// createDocument1 slices by SITA_PAGE_NUM directly, so it still uses 28 rows.
				maxCount -= 4; // 1ページの行数を減らす
				break;
			default:
				// An unknown type still prints, with an empty title and the default header layout.
				title = "";
				break;
		}
	}

	/**
	 * データの作成を行います。
	 * @param lstResult 検索結果
	 * @throws TException
	 */
	public void createDocument(List lstResult) throws TException {
		try {
			// A fresh flow is created on each call over the inherited document. makePageTitle and
			// writeRow reach it through the field.
			flow = new JCFlow(document);
			for (int i = 0; i < lstResult.size(); i++) {
				List lstRow = (List) lstResult.get(i);

				// 部門が変わった場合、改ページする
				boolean isEnter = !Util.avoidNull(lstRow.get(3)).equals(depCode);
				if (isEnter) {
					depCode = Util.avoidNull(lstRow.get(3));
					depName = Util.avoidNull(lstRow.get(4));
					// Resetting the last printed names to the "NULL" sentinel makes writeRow print
					// the names on the first row of the new group instead of blanking them as
					// repeats.
					kmkName = "NULL";
					hkmName = "NULL";
					ukmName = "NULL";
				}

				// Example with maxCount 28: rows 0–27 fill a page, and when row reaches 28 the
				// table is flushed and row restarts at 0.
				if (isEnter || row == maxCount) {
					// jcPageTable is null before the first page, so nothing is flushed then.
					// Afterwards it holds the detail table being filled.
					if (jcPageTable != null) {
						flow.print(jcPageTable);
						// The page break must follow the print so that the finished table lands on
						// the old page. row resets only here because it is already 0 before the
						// first page.
						flow.newPage();
						row = 0;
					}
					// makePageTitle leaves its own header table in jcPageTable, so makeDetailTable
					// must run after it to replace that table with the detail table that writeRow
					// fills.
					makePageTitle(flow);
					makeDetailTable();
				}

				// row is the body row index inside the current detail table, counted from 0 below
				// the header built by makeDetailTable.
				writeRow(row, lstRow);
				row++;
			}

			// PDFテーブル追加
			flow.print(jcPageTable);
		} catch (EndOfFrameException e) {
			// Only EndOfFrameException is wrapped as TException "W00112". Other runtime errors
			// from writeRow, such as a failed number parse, pass through unchanged.
			throw new TException("W00112", new Object[] { e });
		}
	}

	/**
	 * 横方のデータを縦方に変換します。
	 * 例：　matrix[20][1]
	 * 変換するため：	matrix[0][20]
	 * @param lstResult データ行
	 * @param condition 該当レポートの科目階層数
	 * @return List
	 */
	private List convertColums2Rows(List lstResult, int condition) {
		// Maps each distinct element 3 to its value-column offset, stored as a string and assigned
		// 0, 1, 2 and so on in first-seen input order.
		Map<Object, Object> caishaCode = new HashMap<Object, Object>();
		// This is the header row: colCnt + 1 labels from addNameData, then element 4 of the first
		// row for each distinct element 3, in the same order as the offsets.
		List<Object> caishaMeisyou = new ArrayList<Object>();
		// 「会社名」項目行
		addNameData(caishaMeisyou, condition);

		// 数値以外のカラム数を計算
		int colCnt = computeNotNumberColsCnt(condition);
		// Next free value-column offset.
		int position = 0;

		// 科目コード
		Set<Object> kamokuCode = new HashSet<Object>();

		// 科目コードを格納するためのリスト
		List<Object> kamokuList = new ArrayList<Object>();

		// 有效数据
		for (int i = 0; i < lstResult.size(); i++) {
			List list = (List) lstResult.get(i);
			// A new element 3 takes the next offset and contributes its element 4 as that column's
			// label. Later rows with the same element 3 reuse the offset.
			if (caishaCode.containsKey(list.get(3)) == false) {
				caishaCode.put(list.get(3), String.valueOf(position++));
				caishaMeisyou.add(list.get(4));
			}

			String komokuCd = connectItem(list, condition);
			// The set answers membership, while kamokuList keeps the keys in first-seen order,
			// which becomes the output row order.
			if (kamokuCode.contains(komokuCd) == false) {
				kamokuCode.add(komokuCd);
				kamokuList.add(komokuCd);
			}
		}

		int index = 0;
		List newList = null;
		List<Object> bigList = new ArrayList<Object>();
		for (Iterator ite = kamokuList.iterator(); ite.hasNext();) {
			// Each output row holds colCnt name cells, one cell for element 30, and one cell per
			// distinct element 3. Example: condition 2 with three distinct element 3 values gives
			// 2 + 1 + 3 = 6 cells: element 6, element 8, element 30, then the three values.
			newList = new ArrayList(caishaCode.size() + colCnt + 1);
			// 初期化
			for (int tmp = 0; tmp < caishaCode.size() + colCnt + 1; tmp++) {
				// Pre-filled with "" so that a key with no row for some element 3 shows an empty
				// cell there.
				newList.add("");
			}

			String komokuId = (String) ite.next();
			// Every input row is rescanned for each key, so the cost grows with keys times rows.
			for (int i = 0; i < lstResult.size(); i++) {
				List list = (List) lstResult.get(i);
				String komokuCd = connectItem(list, condition);
				// Every matching row writes the name cells, so the last match's names win. Each
				// match also writes its element 23 into its own element 3 column.
				if (komokuCd.equals(komokuId)) {
					index = 0;
					// 科目名
					newList.set(index++, ((List) lstResult.get(i)).get(6));

					// Name cells follow the depth: element 6 always, element 8 from condition 2,
					// element 10 from condition 3. This leaves index at colCnt for element 30.
					if (condition > TYPE_RKKM) {
						// 補助科目
						newList.set(index++, list.get(8));
					}

					if (condition > TYPE_RKHJ) {
						// 内訳科目
						newList.set(index++, list.get(10));
					}

					// 勘定科目名称
					newList.set(index, list.get(30));

					// The offset plus colCnt + 1 skips the name cells and the element 30 cell.
					// With condition 1 and offset 0, the value goes to cell 2.
					int curPosition = Integer.parseInt(caishaCode.get(list.get(3)).toString());
					newList.set((curPosition + colCnt + 1), list.get(23));
				}
			}

			bigList.add(newList);
		}

		// 会社名格納行のデータを取出して、bigListに追加
		bigList.add(caishaMeisyou);

		// Returns one row per distinct key, in first-seen order, followed by the header row last.
		// convertList and the later steps rely on that label row being last.
		return bigList;
	}

	/**
	 * 科目連結文字列を作成する。
	 * 对应报表各自的科目
	 * @param row 行
	 * @param condition 該当レポートの科目階層数
	 * @return String
	 */
	private String connectItem(List row, int condition) {
		// Keys are the plain concatenation of elements 5, 7 and 9 as far as the depth requires,
		// built through String.valueOf, so a null element becomes "null". For any other condition
		// every row gets "" and all rows merge into one key.
		String str = "";
		if (condition == TYPE_RKKM) {
			str = String.valueOf(row.get(5));
		} else if (condition == TYPE_RKHJ) {
			str = String.valueOf(row.get(5)) + String.valueOf(row.get(7));
		} else if (condition == TYPE_RKUW) {
			str = String.valueOf(row.get(5)) + String.valueOf(row.get(7)) + String.valueOf(row.get(9));
		}
		return str;
	}

	/**
	 * 「コード帳票項目」行のデータを追加
	 * ここは階層によって動的に別の表記を行います。
	 * @param caishaMeisyou
	 * @param condition 動的な階層
	 */
	private void addNameData(List<Object> caishaMeisyou, int condition) {
		// Adds colCnt + 1 labels, the same count as the name cells in convertColums2Rows, so
		// labels line up with data columns. strHkmName and strUkmName must be set before
		// createDocument1, or those labels stay "".
		caishaMeisyou.add(getWord("C10066"));
		if (condition > TYPE_RKKM) {
			caishaMeisyou.add(strHkmName);
		}

		if (condition > TYPE_RKHJ) {
			caishaMeisyou.add(strUkmName);
		}

		// 勘定科目名称
		caishaMeisyou.add(getWord("C00165"));
	}

	/**
	 * 横方のデータを縦方に変換します。
	 * 例：　matrix[20][1]
	 * 変換するため：	matrix[0][20]
	 * @param orgList 変換元リスト
	 * @param condition 該当レポートの科目階層数
	 * @return List
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private List<List> convertList(List orgList, int condition) {
		// The first row fixes the width used for padding. Every row from convertColums2Rows,
		// header included, has that same width.
		List tempList = (List) orgList.get(0);
		// This is only a capacity hint; the real size is totalColsNum.
		List<List> resultList = new ArrayList<List>(tempList.size() - 1);

		// colCnt feeds the page count below, computed as (row width − (colCnt + 1)) / 5 + 1.
		// Example: colCnt 1 with 7 value cells gives width 9, so (9 − 2) / 5 + 1 = 2 pages.
		int colCnt = computeNotNumberColsCnt(condition);

		// グループ番号(データの配列の要素番号) (-1)科目、帳票項目類の要素数を除く
		// それを濟んでは、各ページの横方向のデータ数で割る。
		// それから、1加えて
		// 全ページ数
		int yokoTotalPage = (tempList.size() - 1 + 1 - (colCnt + 1)) / YOKO_PAGE_NUM + 1;

		// 全配列の数を計算する
		// colCnt + 1   => グループと科目カラム
		int totalColsNum = yokoTotalPage * YOKO_PAGE_NUM - 1 + (colCnt + 1);
		// totalColsNum works out to yokoTotalPage * 5 + colCnt. In the example that is 2 * 5 + 1 =
		// 11 columns, where cells 9 and 10 are padding. Because 5 * (g / 5) + 5 exceeds any g
		// value cells, no row is wider than totalColsNum.
		for (int i = 0; i < totalColsNum; i++) {
			List<Object> innerList = new ArrayList<Object>();
			resultList.add(innerList);
		}

		// Transposes the rows: column list j collects cell j of every row in row order, so each
		// column ends with the header row's label.
		for (int i = 0; i < orgList.size(); i++) {
			List innerList = (List) orgList.get(i);
			for (int j = 0; j < totalColsNum; j++) {
				List<Object> miniList = resultList.get(j);
				// データ不足の補足
				if (j >= innerList.size()) {
					// Cells past the row's width become "", which pads the last horizontal page to
					// a full five columns.
					miniList.add("");
					continue;
				}

				miniList.add(innerList.get(j));
			}
		}
		return resultList;
	}

	/**
	 * 横方向に計算してページ情報を計算
	 * @param lstData 処理前の格納したデータ
	 * @param condition 該当レポートの科目階層数
	 * @return
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private List<List> computePageInfo(List<List> lstData, int condition) {
		List<List> lstResult = new ArrayList<List>();

		// 数値以外のカラム数を計算
		int colCnt = computeNotNumberColsCnt(condition);

		// 全ページ数
		int yokoTotalPage = (lstData.size() - colCnt - 1) / YOKO_PAGE_NUM + 1;

		// lstData.size() is 5 * pages + colCnt when it comes from convertList, so this recovers
		// the same page count. For 11 columns and colCnt 1: (11 − 2) / 5 + 1 = 2.
		for (int i = 0; i < yokoTotalPage; i++) {
			if (i == 0) {
				List<List> list = new ArrayList<List>();
				// The first page takes columns 0 to colCnt + 4: the name columns, the element 30
				// column and four value columns. If fewer columns exist, it takes them all.
				if (lstData.size() <= (colCnt + YOKO_PAGE_NUM)) {
					list.addAll(lstData);
				} else {
					list.addAll(lstData.subList(0, (colCnt + YOKO_PAGE_NUM)));
				}
				lstResult.add(list);
			} else {
				// Later page i takes the five columns starting at i * 5 + colCnt. In the example,
				// page 1 takes columns 6 to 10.
				int startIdx = i * YOKO_PAGE_NUM + colCnt;
				// Stops once the start passes the last column, so no empty page is produced.
				if (startIdx >= lstData.size()) {
					break;
				}
				int endIdx = startIdx + YOKO_PAGE_NUM;
				if (endIdx >= lstData.size()) {
					endIdx = lstData.size();
				}
				List<List> list = new ArrayList<List>();
				list.addAll(lstData.subList(startIdx, endIdx));

				// Inserting at index 0 from the last name column downward keeps the name columns
				// in their original order at the front. Every page therefore has colCnt + 5
				// columns, and the element 30 column appears on the first page only.
				int k = colCnt - 1;
				for (; k >= 0; k--) {
					// kamoku
					list.add(0, lstData.get(k));
				}
				lstResult.add(list);
			}
		}
		return lstResult;
	}

	/**
	 * 縦方向に計算してページ情報を計算
	 * @param lstData 処理前の格納したデータ
	 * @return
	 */
	@SuppressWarnings("unchecked")
	private List<List> computePageInfo4upDown(List lstData) {
		List<List> lstResult = new ArrayList<List>();

		List first = (List) lstData.get(0);
		List tempList = (List) first.get(0);
		// cnt is the number of data rows: each column carries one cell per row plus the trailing
		// label.
		int cnt = tempList.size() - 1;

		// Vertical page count is (cnt − 1) / 28 + 1. Example: 60 rows give 59 / 28 + 1 = 3 bands,
		// covering rows 0–27, 28–55 and 56–59. With 0 rows, integer division gives 1, but the
		// startIdx check then adds no page, so nothing is printed.
		int updownPageNum = (cnt - 1) / SITA_PAGE_NUM + 1;

		for (int i = 0; i < lstData.size(); i++) {
			List innerList = (List) lstData.get(i);
			for (int j = 1; j <= updownPageNum; j++) {
				// page information
				List<Object> pageDataList = new ArrayList<Object>();
				int startIdx = (j - 1) * SITA_PAGE_NUM;
				// endIdx is clipped to cnt below, so the last band may be short.
				if (startIdx >= cnt) {
					break;
				}

				int endIdx = j * SITA_PAGE_NUM;
				if (endIdx >= cnt) {
					endIdx = cnt;
				}
				for (int k = 0; k < innerList.size(); k++) {
					List<Object> miniList = (List) innerList.get(k);
					List<Object> list = new ArrayList<Object>();
					// Each column is cut to this band's rows and then gets its label appended, so
					// every page keeps its header label at the end of each column.
					list.addAll(miniList.subList(startIdx, endIdx));
					list.add(miniList.get(miniList.size() - 1)); // order
					pageDataList.add(list);
				}
				// This sort key puts all horizontal pages of one band before the next band.
				// Example with 2 horizontal pages: band 1 gives keys 1 and 2, band 2 gives keys 3
				// and 4.
				int curPage = (j - 1) * lstData.size() + i + 1;
				// The key is stored as the page list's last element, after the columns.
				pageDataList.add(String.valueOf(curPage));
				lstResult.add(pageDataList);
			}
		}

		// sort
		Collections.sort(lstResult, new Comparator<List>() {

			@Override
			public int compare(List obj1, List obj2) {
				// Keys are parsed as integers so that page 10 sorts after page 9, which a string
				// comparison would not do.
				Integer idx1 = new Integer((String) obj1.get(obj1.size() - 1));
				Integer idx2 = new Integer((String) obj2.get(obj2.size() - 1));
				return idx1.compareTo(idx2);
			}
		});

		// remove the order
		for (int i = 0; i < lstResult.size(); i++) {
			List lstTemp = lstResult.get(i);
			// Drops the key so that each page is just its list of columns.
			lstTemp.remove(lstTemp.size() - 1); // remove the order
		}

		return lstResult;
	}

	/**
	 * 数値以外のカラム数を計算
	 * @param condition 該当レポートの科目階層数
	 * @return int
	 */
	private int computeNotNumberColsCnt(int condition) {
		// Returns the number of name columns for the depth; any other condition gives 0.
		int cnt = 0;
		switch (condition) {
			case TYPE_RKKM: // 1 科目レベル
				// 科目カラムのみ
				cnt = 1;
				break;
			case TYPE_RKHJ:
				// 科目カラムと補助カラム
				cnt = 2;
				break;
			case TYPE_RKUW:
				// 科目カラムと補助と内訳カラム
				cnt = 3;
				break;
			default:
				break;
		}
		return cnt;
	}

	/**
	 * データの作成を行います。
	 * @param lstResult 検索結果
	 * @param condition 該当レポートの科目階層数
	 * @throws TException
	 */
	@SuppressWarnings("unchecked")
	public void createDocument1(List lstResult, int condition) throws TException {
		try {
			// 横地に変換（縦地に変換）
			List lstresult = convertColums2Rows(lstResult, condition);

			// 縦地に変換した後のデータを取得します。
			List<List> convertedList = convertList(lstresult, condition);

			// 横方向に各カラムを計算してページ情報を取得する
			List tempList = computePageInfo(convertedList, condition);

			// 縦方（各ページ28行でカット）に向いて計算してページ情報
			List pageDataList = computePageInfo4upDown(tempList);

			// The flow is created after reshaping. Each element of pageDataList is one printed
			// page, held as a list of columns.
			flow = new JCFlow(document);
			int i = 0;

			for (; i < pageDataList.size(); i++) {
				createDocumentImpl((List) pageDataList.get(i));
				// New pages are added only between pages, so no blank page follows the last one.
				if (i != pageDataList.size() - 1) {
					flow.newPage();
				}
			}

		} catch (Exception e) {
			// Every exception, including parse and index errors raised while reshaping, becomes
			// TException "W00112".
			throw new TException("W00112", new Object[] { e });
		}
	}

	/**
	 * @param lstResult 検索結果
	 * @throws Exception
	 */
	public void createDocumentImpl(List lstResult) throws Exception {

		// ページタイトルの作成
		makePageTitle(flow);

		// All columns of a page have the same length: the band's rows plus the trailing label.
		List tempList = (List) lstResult.get(0);
		List<Object> dataList = new ArrayList<Object>();
		for (int i = 0; i < tempList.size(); i++) {
			// Pass 0 collects each column's trailing label as the header titles. Each later pass i
			// rebuilds data row i − 1 across the columns, turning columns back into table rows.
			if (i == 0) {
				List<Object> titleList = new ArrayList<Object>();
				for (int j = 0; j < lstResult.size(); j++) {
					List innerList = (List) lstResult.get(j);
					titleList.add(innerList.get(innerList.size() - 1));
				}
				makeDetailTable1(titleList);
			} else {
				List<Object> detailList = new ArrayList<Object>();
				for (int j = 0; j < lstResult.size(); j++) {
					List innerList = (List) lstResult.get(j);
					detailList.add(innerList.get(i - 1));
				}
				dataList.add(detailList);
			}
		}
		// Rows are written only after makeDetailTable1 has replaced jcPageTable with the detail
		// table.
		writeRow1(dataList);
		// PDFテーブル追加
		flow.print(jcPageTable);
	}

	/**
	 * ページタイトルの作成
	 * @param targetFlow JCFlow
	 */
	private void makePageTitle(JCFlow targetFlow) {

		// 集計計算書タイトルをセットします
		currentStyle.setUnderlining(2);
		// currentStyle is a shared field, so the underline setting stays on it for every title
		// printed.
		targetFlow.setCurrentTextStyle(currentStyle);
		targetFlow.print(title); // PDFに追加

		// PDFテーブル
		jcPageTable = new JCPageTable(document, 100, new JCUnit.Measure(JCUnit.CM, 0.254));
		// index serves as row 0 for the top-right block and as column 0 for the left cells.
		int index = 0;

		// This type prints only the company, the period and the 貸借残高 setting, placing that setting
		// in the row 3 cells at columns 0, 7 and 8. In both branches the period uses the first
		// seven characters of fromDay and toDay, so each must hold at least seven characters or
		// substring throws.
		if (type == TYPE_TRIAL_BALANCE_BY_MANAGEMENT) {

			// 会社名 ===========================================================
			jcPageTable.spanCells(0, 0, 1, 25);

			// 期間(FROM/TO) ============================================================
			jcPageTable.spanCells(1, 25, 1, 50);

			// 表示順 ===========================================================
			jcPageTable.spanCells(2, 0, 1, 6);
			jcPageTable.spanCells(2, 6, 1, 1); // コロン
			jcPageTable.spanCells(2, 7, 1, 7);

			// 部門 =============================================================
			jcPageTable.spanCells(2, 14, 1, 5);
			jcPageTable.spanCells(2, 19, 1, 1); // コロン
			jcPageTable.spanCells(2, 20, 1, 30);

			// 下位部門 =========================================================
			jcPageTable.spanCells(3, 0, 1, 7);
			jcPageTable.spanCells(3, 7, 1, 1); // コロン
			jcPageTable.spanCells(3, 8, 1, 6);

			// 貸借残高 =========================================================
			jcPageTable.spanCells(3, 14, 1, 8);
			jcPageTable.spanCells(3, 22, 1, 1); // コロン
			jcPageTable.spanCells(3, 23, 1, 7);

			jcPageTable.spanCells(3, 30, 1, 4);
			jcPageTable.spanCells(3, 34, 1, 1); // コロン
			jcPageTable.spanCells(3, 35, 1, 10);

			jcPageTable.spanCells(3, 45, 1, 5);
			jcPageTable.spanCells(3, 50, 1, 1); // コロン
			jcPageTable.spanCells(3, 51, 1, 20);

			// ============================================================
			// 右上
			jcPageTable.spanCells(index, 82, 1, 10);
			jcPageTable.spanCells(index, 92, 1, 1);
			jcPageTable.spanCells(index, 93, 1, 7);

			jcPageTable.spanCells(index + 1, 82, 1, 10);
			jcPageTable.spanCells(index + 1, 92, 1, 1);
			jcPageTable.spanCells(index + 1, 93, 1, 7);

			jcPageTable.spanCells(index + 2, 82, 1, 10);
			jcPageTable.spanCells(index + 2, 92, 1, 1);
			jcPageTable.spanCells(index + 2, 93, 1, 7);

			jcPageTable.spanCells(index + 3, 82, 1, 10);
			jcPageTable.spanCells(index + 3, 92, 1, 1);
			jcPageTable.spanCells(index + 3, 93, 1, 7);

			// ============================================================
			jcPageTable.getCell(0, index).setLeftMargin(new JCUnit.Measure(JCUnit.POINTS, 0));
			// The first cell of each header row gets a zero left margin.
			jcPageTable.getCell(1, index).setLeftMargin(new JCUnit.Measure(JCUnit.POINTS, 0));
			jcPageTable.getCell(2, index).setLeftMargin(new JCUnit.Measure(JCUnit.POINTS, 0));
			jcPageTable.getCell(3, index).setLeftMargin(new JCUnit.Measure(JCUnit.POINTS, 0));

			// 会社名 ===========================================================
			jcPageTable.printToCell(0, index, leftStyle, cmpName);

			// 期間(FROM/TO) ============================================================
			jcPageTable.printToCell(1, 25, centerStyle, "（ " + fromDay.substring(0, 7) + " " + strKigo
				+ " " + toDay.substring(0, 7) + " ）");

			// 貸借残高 =========================================================
			String ljkbn = isLjKbn ? includeLabel : notIncludeLabel;

			jcPageTable.printToCell(3, index, leftStyle, strLjKbn);
			jcPageTable.printToCell(3, 7, centerStyle, ":");
			jcPageTable.printToCell(3, 8, leftStyle, ljkbn);

		} else {

			// 会社名 ===========================================================
			jcPageTable.spanCells(0, 0, 1, 50);

			// 期間(FROM/TO) ============================================================
			jcPageTable.spanCells(1, 25, 1, 50);

			// 表示順 ===========================================================
			jcPageTable.spanCells(2, 0, 1, 6);
			jcPageTable.spanCells(2, 6, 1, 1); // コロン
			jcPageTable.spanCells(2, 7, 1, 7);

			// 部門 =============================================================
			jcPageTable.spanCells(2, 14, 1, 5);
			jcPageTable.spanCells(2, 19, 1, 1); // コロン
			jcPageTable.spanCells(2, 20, 1, 30);

			// 下位部門 =========================================================
			jcPageTable.spanCells(3, 0, 1, 6);
			jcPageTable.spanCells(3, 6, 1, 1); // コロン
			jcPageTable.spanCells(3, 7, 1, 7);

			// 貸借残高 =========================================================
			jcPageTable.spanCells(3, 14, 1, 8);
			jcPageTable.spanCells(3, 22, 1, 1); // コロン
			jcPageTable.spanCells(3, 23, 1, 7);

			jcPageTable.spanCells(3, 30, 1, 4);
			jcPageTable.spanCells(3, 34, 1, 1); // コロン
			jcPageTable.spanCells(3, 35, 1, 10);

			jcPageTable.spanCells(3, 45, 1, 5);
			jcPageTable.spanCells(3, 50, 1, 1); // コロン
			jcPageTable.spanCells(3, 51, 1, 20);

			// ============================================================
			// 右上
			jcPageTable.spanCells(index, 82, 1, 10);
			jcPageTable.spanCells(index, 92, 1, 1);
			jcPageTable.spanCells(index, 93, 1, 7);

			jcPageTable.spanCells(index + 1, 82, 1, 10);
			jcPageTable.spanCells(index + 1, 92, 1, 1);
			jcPageTable.spanCells(index + 1, 93, 1, 7);

			jcPageTable.spanCells(index + 2, 82, 1, 10);
			jcPageTable.spanCells(index + 2, 92, 1, 1);
			jcPageTable.spanCells(index + 2, 93, 1, 7);

			jcPageTable.spanCells(index + 3, 82, 1, 10);
			jcPageTable.spanCells(index + 3, 92, 1, 1);
			jcPageTable.spanCells(index + 3, 93, 1, 7);

			// ============================================================
			jcPageTable.getCell(0, index).setLeftMargin(new JCUnit.Measure(JCUnit.POINTS, 0));
			jcPageTable.getCell(1, index).setLeftMargin(new JCUnit.Measure(JCUnit.POINTS, 0));
			jcPageTable.getCell(2, index).setLeftMargin(new JCUnit.Measure(JCUnit.POINTS, 0));
			jcPageTable.getCell(3, index).setLeftMargin(new JCUnit.Measure(JCUnit.POINTS, 0));

			// 会社名 ===========================================================
			jcPageTable.printToCell(0, index, leftStyle, cmpName);

			// 期間(FROM/TO) ============================================================
			jcPageTable.printToCell(1, 25, centerStyle, "（ " + fromDay.substring(0, 7) + " " + strKigo
				+ " " + toDay.substring(0, 7) + " ）");

			// 表示順 ===========================================================
			jcPageTable.printToCell(2, 0, leftStyle, strOrgCode);
			jcPageTable.printToCell(2, 6, centerStyle, ":");
			jcPageTable.printToCell(2, 7, leftStyle, orgCode);

			// 部門 =============================================================
			jcPageTable.printToCell(2, 14, leftStyle, strDept);
			jcPageTable.printToCell(2, 19, centerStyle, ":");
			// Prints the current depCode and depName, so in createDocument the header shows the
			// group that triggered the page.
			jcPageTable.printToCell(2, 20, leftStyle, depCode + " " + depName);

			// 下位部門 =========================================================
			String include = isIncDownDept ? includeLabel : notIncludeLabel;

			jcPageTable.printToCell(3, 0, leftStyle, strSuboDept);
			jcPageTable.printToCell(3, 6, centerStyle, ":");
			jcPageTable.printToCell(3, 7, leftStyle, include);

			// 貸借残高 =========================================================
			String ljkbn = isLjKbn ? includeLabel : notIncludeLabel;

			jcPageTable.printToCell(3, 14, leftStyle, strLjKbn);
			jcPageTable.printToCell(3, 22, centerStyle, ":");
			jcPageTable.printToCell(3, 23, leftStyle, ljkbn);

		}

		// ============================================================
		// 右上
		jcPageTable.printToCell(index, 82, rightStyle, strPage);
		jcPageTable.printToCell(index, 92, centerStyle, ":");
		// Shows the document's page count at the moment the title is built.
		jcPageTable.printToCell(index, 93, rightStyle, String.valueOf(NumberFormatUtil
			.formatNumber(document.getPageCount())));

		jcPageTable.printToCell(index + 1, 82, rightStyle, strProDay);
		jcPageTable.printToCell(index + 1, 92, centerStyle, ":");
		jcPageTable.printToCell(index + 1, 93, rightStyle, processDate);

		jcPageTable.printToCell(index + 2, 82, rightStyle, strTime);
		jcPageTable.printToCell(index + 2, 92, centerStyle, ":");
		jcPageTable.printToCell(index + 2, 93, rightStyle, time);

		jcPageTable.printToCell(index + 3, 82, rightStyle, strKeyCurr);
		jcPageTable.printToCell(index + 3, 92, centerStyle, ":");
		jcPageTable.printToCell(index + 3, 93, rightStyle, keyCurr);

		// ============================================================
		jcPageTable.setAllBorders(nonLineStyle);

		// The header table has no borders. After it is printed, jcPageTable still refers to it
		// until makeDetailTable or makeDetailTable1 replaces it.
		targetFlow.print(jcPageTable); // PDFに追加

	}

	/**
	 * 詳細行を作成します。
	 * @param list タイトル用リスト
	 * @throws EndOfFrameException
	 */
	@SuppressWarnings({ "unchecked" })
	private void makeDetailTable1(List list) throws EndOfFrameException {

		int index = 0;

		// dispLevel 0, 1 or 2 gives 6, 7 or 8 columns: 1, 2 or 3 name columns plus five 3 cm value
		// columns. The name widths sum to 10.40 cm in each case, so each table is 25.4 cm wide.
		if (dispLevel == 0) {
			// PDFテーブル
			jcPageTable = new JCPageTable(document, 6, new JCUnit.Measure(JCUnit.CM, 4.40));
			jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 10.40));
		} else if (dispLevel == 1) {
			// PDFテーブル
			jcPageTable = new JCPageTable(document, 7, new JCUnit.Measure(JCUnit.CM, 3.77));
			jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 5.20));
			jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 5.20));
		} else if (dispLevel == 2) {
			// PDFテーブル
			jcPageTable = new JCPageTable(document, 8, new JCUnit.Measure(JCUnit.CM, 3.30));
			jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 3.50));
			jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 3.50));
			jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 3.40));
		}
		// カラム・・・・
		jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 3));
		jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 3));
		jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 3));
		jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 3));
		jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 3));

		jcPageTable.setEdgeBorders(boldLineStyle); // ボーダー
		jcPageTable.setHeaderBorder(boldLineStyle);
		// createHeaders returns the header part, whose row 0 receives the titles in column order.
		JCPageTable header = jcPageTable.createHeaders();
		JCFrame frame = null;

		index = 0;

		frame = header.getCellFrame(0, index++);
		frame.print(columnStyle, getWord("C10066"));

		// Name headers come from fixed labels, not from list, and match the columns chosen by
		// dispLevel.
		if (dispLevel != 0) {
			frame = header.getCellFrame(0, index++);
			frame.print(columnStyle, strHkmName);

			if (dispLevel != 1) {
				frame = header.getCellFrame(0, index++);
				frame.print(columnStyle, strUkmName);
			}
		}

		// 科目系カラムの数に応じて、数値カラムのタイトル開始位置を決める
		int startIdx = 1;
		// list holds colCnt + 5 titles, and startIdx skips the name titles so that five remain.
		// Example: 7 titles [C10066, sub label, C00165, four values] with startIdx 2 yield C00165
		// and the four values. On later horizontal pages the element 30 title is absent, and five
		// values fill the slots.
		if (list.size() == 7) {
			startIdx = 2;
		} else if (list.size() == 8) {
			startIdx = 3;
		}

		frame = header.getCellFrame(0, index++);
		frame.print(columnStyle, (String) list.get(startIdx++));
		frame = header.getCellFrame(0, index++);
		frame.print(columnStyle, (String) list.get(startIdx++));
		frame = header.getCellFrame(0, index++);
		frame.print(columnStyle, (String) list.get(startIdx++));
		frame = header.getCellFrame(0, index++);
		frame.print(columnStyle, (String) list.get(startIdx++));
		frame = header.getCellFrame(0, index++);
		frame.print(columnStyle, (String) list.get(startIdx++));
	}

	/**
	 * 詳細行を作成します。
	 * @throws EndOfFrameException
	 */
	@SuppressWarnings({ "unchecked" })
	private void makeDetailTable() throws EndOfFrameException {

		int index = 0;

		// Same column layout as makeDetailTable1, but with fixed headers for the five amounts that
		// writeRow reads from elements 19–23.
		if (dispLevel == 0) {
			// PDFテーブル
			jcPageTable = new JCPageTable(document, 6, new JCUnit.Measure(JCUnit.CM, 4.40));
			jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 10.40));
		} else if (dispLevel == 1) {
			// PDFテーブル
			jcPageTable = new JCPageTable(document, 7, new JCUnit.Measure(JCUnit.CM, 3.77));
			jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 5.20));
			jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 5.20));
		} else if (dispLevel == 2) {
			// PDFテーブル
			jcPageTable = new JCPageTable(document, 8, new JCUnit.Measure(JCUnit.CM, 3.30));
			jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 3.50));
			jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 3.50));
			jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 3.40));
		}
		// カラム・・・・
		jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 3)); // 前残高
		jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 3)); // 借方金額
		jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 3)); // 貸方金額
		jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 3)); // 差引残高
		jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 3)); // 当月残

		jcPageTable.setEdgeBorders(boldLineStyle); // ボーダー
		jcPageTable.setHeaderBorder(boldLineStyle);
		JCPageTable header = jcPageTable.createHeaders();
		JCFrame frame = null;

		index = 0;

		frame = header.getCellFrame(0, index++);
		frame.print(columnStyle, getWord("C10066"));

		if (dispLevel != 0) {
			frame = header.getCellFrame(0, index++);
			frame.print(columnStyle, strHkmName);

			if (dispLevel != 1) {
				frame = header.getCellFrame(0, index++);
				frame.print(columnStyle, strUkmName);
			}
		}

		frame = header.getCellFrame(0, index++);
		frame.print(columnStyle, strZenZan);
		frame = header.getCellFrame(0, index++);
		frame.print(columnStyle, strDrKin);
		frame = header.getCellFrame(0, index++);
		frame.print(columnStyle, strCrKin);
		frame = header.getCellFrame(0, index++);
		frame.print(columnStyle, strDone);
		frame = header.getCellFrame(0, index++);
		frame.print(columnStyle, strTOGETU);
	}

	/**
	 * 複数列データを作成します。
	 * @param rows List 検索結果
	 */
	private void writeRow1(List rows) {

		// Data row i goes to table row i + 1, with cell j of that row placed in column j.
		for (int i = 0; i < rows.size(); i++) {
			List row = (List) rows.get(i);

			for (int j = 0; j < row.size(); j++) {

				Object obj = row.get(j);
				// BigDecimal cells are right-aligned amounts formatted with digit decimals.
				// Anything else, including the "" padding, is written as left-aligned text.
				if (obj instanceof BigDecimal) {
					jcPageTable.printToCell(i + 1, j, rightStyle, NumberFormatUtil
						.formatNumber(obj, digit));
				} else {
					String str = "";
					if (obj != null) {
						str = obj.toString();
					}

					// 改行を可能
					if (dispLevel == 0) { // 科目レベル
						// Text is cut with leftBX to 50, 32 or 22 according to dispLevel, the same
						// limits writeRow uses.
						jcPageTable.printToCell(i + 1, j, leftStyle, StringUtil
							.leftBX(Util.avoidNull(str), 50));
					} else if (dispLevel == 1) {
						jcPageTable.printToCell(i + 1, j, leftStyle, StringUtil
							.leftBX(Util.avoidNull(str), 32));
					} else {
						jcPageTable.printToCell(i + 1, j, leftStyle, StringUtil
							.leftBX(Util.avoidNull(str), 22));
					}

				}
			}
		}
	}

	/**
	 * 1行データを作成します。
	 * @param nRowNum int
	 * @param row List
	 */
	private void writeRow(int nRowNum, List row) {
		// Elements 19–23 are parsed even for total rows, so each must be accepted by
		// Double.parseDouble. Otherwise NumberFormatException escapes createDocument.
		double value1 = Double.parseDouble(Util.avoidNull(row.get(19)));
		double value2 = Double.parseDouble(Util.avoidNull(row.get(20)));
		double value3 = Double.parseDouble(Util.avoidNull(row.get(21)));
		double value4 = Double.parseDouble(Util.avoidNull(row.get(22)));
		double value5 = Double.parseDouble(Util.avoidNull(row.get(23)));
		// The value "2" in element 26 blanks all five amounts below.
		String tmpSumKbn = Util.avoidNull(row.get(26)); // 合計区分

		String strKmkName;

		int index = 0;
		// カラムに科目コード以外の場合、前と違う場合だけ表示するようにしています。

		if (dispLevel == 0) {// 科目レベル
			// Names are compared after cutting, and a name equal to the last printed one is
			// blanked. The field keeps the last shown name until createDocument resets it on a
			// group change.
			strKmkName = StringUtil.leftBX(Util.avoidNull(row.get(6)), 50);
			if (kmkName.equals(strKmkName)) {
				strKmkName = "";
			} else {
				kmkName = strKmkName;
			}
			jcPageTable.printToCell(nRowNum, index++, leftStyle, strKmkName);
		} else if (dispLevel == 1) { // 補助レベル
			strKmkName = StringUtil.leftBX(Util.avoidNull(row.get(6)), 32);
			if (kmkName.equals(strKmkName)) {
				strKmkName = "";
			} else {
				kmkName = strKmkName;
			}
			jcPageTable.printToCell(nRowNum, index++, leftStyle, strKmkName);
			// --------------------------------------------------
			String strHkmName = StringUtil.leftBX(Util.avoidNull(row.get(8)), 32);
			// The strHkmName here is a local that shadows the header-label field of the same name;
			// the label field is left untouched.
			if (hkmName.equals(strHkmName)) {
				strHkmName = "";
			} else {
				hkmName = strHkmName;
			}
			jcPageTable.printToCell(nRowNum, index++, leftStyle, strHkmName);
		} else {
			// 改行を可能

			// 内訳レベルの場合
			strKmkName = StringUtil.leftBX(Util.avoidNull(row.get(6)), 22);
			// At level 2, or any other value, three name columns are written, each cut to 22.
			if (kmkName.equals(strKmkName)) {
				strKmkName = "";
			} else {
				kmkName = strKmkName;
			}
			jcPageTable.printToCell(nRowNum, index++, leftStyle, strKmkName);

			// --------------------------------------------------
			String strHkmName = StringUtil.leftBX(Util.avoidNull(row.get(8)), 22);
			if (hkmName.equals(strHkmName)) {
				strHkmName = "";
			} else {
				hkmName = strHkmName;
			}
			jcPageTable.printToCell(nRowNum, index++, leftStyle, strHkmName);
			// --------------------------------------------------
			String strUkmName = StringUtil.leftBX(Util.avoidNull(row.get(10)), 22);
			if (ukmName.equals(strUkmName)) {
				strUkmName = "";
			} else {
				ukmName = strUkmName;
			}
			jcPageTable.printToCell(nRowNum, index++, leftStyle, strUkmName);
		}

		// 合計区分の場合、金額を印字しないです。
		if ("2".equals(tmpSumKbn)) {
			// Blank strings keep the five amount cells present but empty.
			jcPageTable.printToCell(nRowNum, index++, rightStyle, "");
			jcPageTable.printToCell(nRowNum, index++, rightStyle, "");
			jcPageTable.printToCell(nRowNum, index++, rightStyle, "");
			jcPageTable.printToCell(nRowNum, index++, rightStyle, "");
			jcPageTable.printToCell(nRowNum, index++, rightStyle, "");
		} else {
			jcPageTable.printToCell(nRowNum, index++, rightStyle, NumberFormatUtil.formatNumber(
				value1, digit));
			jcPageTable.printToCell(nRowNum, index++, rightStyle, NumberFormatUtil.formatNumber(
				value2, digit));
			jcPageTable.printToCell(nRowNum, index++, rightStyle, NumberFormatUtil.formatNumber(
				value3, digit));
			jcPageTable.printToCell(nRowNum, index++, rightStyle, NumberFormatUtil.formatNumber(
				value4, digit));
			jcPageTable.printToCell(nRowNum, index++, rightStyle, NumberFormatUtil.formatNumber(
				value5, digit));
		}

	}

	/**
	 * cmpNameを設定します。
	 * @param cmpName String
	 */
	public void setCmpName(String cmpName) {
		// Shown in row 0 of every page header.
		this.cmpName = cmpName;
	}

	/**
	 * strHkmName を設定します。
	 * @param hkmName String
	 */
	public void setHKMName(String hkmName) {
		// Used as the sub-column header in addNameData and in both detail tables, so it must be
		// set before the document is built.
		strHkmName = hkmName;
	}

	/**
	 * strUkmName を設定します。
	 * @param ukmName String
	 */
	public void setUKMName(String ukmName) {
		strUkmName = ukmName;
	}
	/**
	 * fromDay を設定します。
	 * @param fromDay String
	 */
	public void setFromDay(String fromDay) {
		// makePageTitle prints fromDay.substring(0, 7), so the value needs at least seven
		// characters.
		this.fromDay = fromDay;
	}

	/**
	 * toDay を設定します。
	 * @param toDay String
	 */
	public void setToDay(String toDay) {
		// Same seven-character requirement as fromDay, for the other end of the period.
		this.toDay = toDay;
	}

	/**
	 * orgCode を設定します。
	 * @param orgCode String
	 */
	public void setOrgCode(String orgCode) {
		// Printed only in the default header layout.
		this.orgCode = orgCode;
	}

	/**
	 * isIncDownDept を設定します。
	 * @param isIncDownDept boolean
	 */
	public void setIsIncludeDownDept(boolean isIncDownDept) {
		// Selects the 含む or 含まない label, printed only in the default header layout.
		this.isIncDownDept = isIncDownDept;
	}

	/**
	 * dispLevel を設定します。
	 * @param dispLevel int
	 */
	public void setDispLevel(int dispLevel) {
		// Chooses 1, 2 or 3 name columns and the text cut width in the detail tables and in both
		// row writers.
		this.dispLevel = dispLevel;
	}

	/**
	 * processDate を設定します。
	 * @param processDate String
	 */
	public void setProcessDate(String processDate) {
		// Printed in the top-right block, row 1.
		this.processDate = processDate;
	}

	/**
	 * time を設定します。
	 * @param time String
	 */
	public void setTime(String time) {
		this.time = time;
	}

	/**
	 * keyCurr を設定します。
	 * @param keyCurr String
	 */
	public void setKeyCurr(String keyCurr) {
		// Printed in the top-right block, row 3.
		this.keyCurr = keyCurr;
	}

	/**
	 * digit を設定します。
	 * @param digit int
	 */
	public void setDigit(int digit) {
		// Number of decimal places passed to NumberFormatUtil.formatNumber for every amount.
		this.digit = digit;
	}

	/**
	 * isLjKbn を設定します。
	 * @param isLjKbn boolean
	 */
	public void setLjKbn(boolean isLjKbn) {
		// Selects the 含む or 含まない label for 貸借残高, printed in both header layouts.
		this.isLjKbn = isLjKbn;
	}
}
