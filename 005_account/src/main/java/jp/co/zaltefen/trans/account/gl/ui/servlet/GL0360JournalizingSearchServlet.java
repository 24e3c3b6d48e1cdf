/*
 * Serves the journal search screen's POST requests, picking one action from the "flag" parameter.
 * The actions read item groups, items, master values and options; run a search; save, load or
 * delete stored conditions and chosen columns; and write two kinds of spreadsheet. For a search,
 * each condition row arrives as an escaped string. where() turns the rows into SQL fragments with
 * ? placeholders, stores them in an 11-slot args array and returns matching bind lists, and
 * makeData receives both. The spreadsheet actions reread the user's stored results through rows().
 * Any exception goes to the base class's handledException.
 */
package jp.co.zaltefen.trans.account.gl.ui.servlet;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.gl.entity.JournalizingSearch;
import jp.co.zaltefen.trans.account.gl.entity.SER_TBL;
import jp.co.zaltefen.trans.account.gl.excel.JournalizingSearchItemSelectionsExcelLogic;
import jp.co.zaltefen.trans.account.gl.excel.JournalizingSearchSummaryExcelLogic;
import jp.co.zaltefen.trans.account.gl.logic.journal.journal.JournalizingSearchLogic;
import jp.co.zaltefen.trans.account.gl.ui.GL0360JournalizingSearchPanelCtrl;
import jp.co.zaltefen.trans.common.info.TUserInfo;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 伝票抽出(GL0360)のサーブレット: 伝票項目分類と項目、マスタとオプションの値、抽出条件(SEJ_MST)と
 * 選択項目(SEJ_COL_TBL)の登録、抽出の実行(T_GL0360)と、その結果の項目の一覧・集計のエクセル.
 */
public class GL0360JournalizingSearchServlet extends TServletBase {

	/** Serial Version UID */
	private static final long serialVersionUID = 360L;

	/**
	 * A flag matching none of the branches does nothing here and writes no response.
	 */
	@Override
	public void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
		try {
			// The logic component is looked up from the Seasar S2 singleton container on every
			// request.
			JournalizingSearchLogic logic = (JournalizingSearchLogic) SingletonS2ContainerFactory.getContainer()
				.getComponent(JournalizingSearchLogic.class);
			// The user's company code and user code key the stored results, the saved conditions'
			// user stamp and the chosen-column rows.
			TUserInfo user = refTServerUserInfo(req);
			String flag = req.getParameter("flag");
			if ("init".equals(flag)) {
				// 伝票項目分類
				dispatchResultList(req, resp, logic.getGrpData());
			} else if ("getSsitemData".equals(flag)) {
				// 分類の伝票項目
				dispatchResultDtoList(req, resp, logic.getSerData(req.getParameter("groupCode")));
			} else if ("masterData".equals(flag)) {
				// 項目のマスタのコードと名称
				// マスタの表と、コードと名称のカラムは分類と項目のマスタのもの
				SER_TBL item = item(logic, req.getParameter("GroupCode"), req.getParameter("SerCode"));
				// The master query uses the group's table name, from table(), plus the item's code
				// column and name column. An unknown group gives an empty table name.
				dispatchResultList(req, resp, logic.getMasterData(user.getCompanyCode(), table(logic, req.getParameter("GroupCode")),
					item.getSER_COL_NAME(), item.getSER_DATA_NAME()));
			} else if ("optionData".equals(flag)) {
				// 項目の選択肢
				dispatchResultList(req, resp, logic.getOptionData(req.getParameter("GroupCode"), req.getParameter("SerCode")));
			} else if ("searchResultData".equals(flag)) {
				// 抽出して結果を返す
				String[] args = { flag, user.getCompanyCode(), user.getUserCode(), req.getParameter("strDate"),
					req.getParameter("endDate"), "", "", "", "", "", "" };
				// args holds: 0 flag, 1 company, 2 user, 3–4 date range, and 5–10 empty slots that
				// where() fills in place. makeData therefore sees the filled args, and the result
				// is then read back by company and user.
				logic.makeData(args, where(logic, req.getParameterValues("dataList"), args));
				dispatchResultList(req, resp, logic.getDataList(args[1], args[2]));
			} else if ("searchTermsSejMst".equals(flag)) {
				// 登録した抽出条件の一覧
				dispatchResultList(req, resp, logic.getSejMst(null, null));
			} else if ("searchTermsSejMstList".equals(flag)) {
				// 抽出条件の行
				dispatchResultList(req, resp, logic.getSejMstList(req.getParameter("argSejCode")));
			} else if ("searchTermsEntry".equals(flag) || "searchTermsModify".equals(flag)) {
				// Each dataList entry decodes into 10 fields: code, sequence, name, left sign,
				// group, item, comparison kind, data, right sign and end. A non-numeric value in a
				// numeric slot throws NumberFormatException, which the outer catch handles.
				String code = req.getParameter("code");
				List<JournalizingSearch> rows = new ArrayList<JournalizingSearch>();
				String[] dataList = req.getParameterValues("dataList");
				for (int i = 0; dataList != null && i < dataList.length; i++) {
					String[] v = StringUtil.toArrayFromHTMLEscapeString(dataList[i]);
					JournalizingSearch row = new JournalizingSearch();
					row.setSEJ_CODE(v[0]);
					row.setSEJ_SEQ(Integer.parseInt(v[1]));
					row.setSEJ_NAME(v[2]);
					row.setSEJ_LEFT_SIGN(Integer.parseInt(v[3]));
					row.setSEJ_GRP_CODE(v[4]);
					row.setSEJ_SER_CODE(v[5]);
					row.setSEJ_SIGN_KBN(Integer.parseInt(v[6]));
					row.setSEJ_DATA(v[7]);
					row.setSEJ_RIGHT_SIGN(Integer.parseInt(v[8]));
					row.setSEJ_END(Integer.parseInt(v[9]));
					// Each saved row is stamped with the current user and the current time.
					row.setUSR_ID(user.getUserCode());
					row.setINP_DATE(new java.util.Date());
					rows.add(row);
				}
				// Entry and modify build identical rows and differ only in calling insertSEJ or
				// updateSEJ.
				if ("searchTermsEntry".equals(flag)) {
					logic.insertSEJ(code, rows);
				} else {
					logic.updateSEJ(code, rows);
				}
				dispatchResultSuccess(req, resp);
			} else if ("searchTermsDelete".equals(flag)) {
				logic.deleteSEJ(req.getParameter("code"));
				dispatchResultSuccess(req, resp);
			} else if ("GET_SEJ_COL".equals(flag)) {
				// 前回の選択項目
				dispatchResultList(req, resp, logic.getSejColTblData(req.getParameter("SEJ_CODE"), req.getParameter("SUM_KBN")));
			} else if ("INSERT_SEJ_COL".equals(flag)) {
				Map<String, String> map = new HashMap<String, String>();
				map.put("SUM_KBN", req.getParameter("SUM_KBN"));
				map.put("SEJ_CODE", req.getParameter("SEJ_CODE"));
				map.put("USR_ID", user.getUserCode());
				String[] cols = req.getParameterValues("ARRAY_SEJ_COL");
				// A request without ARRAY_SEJ_COL passes an empty array rather than null.
				logic.insertSejColTblData(cols == null ? new String[0] : cols, map);
				dispatchResultSuccess(req, resp);
			} else if ("searchItemSelectionsExcel".equals(flag)) {
				// 抽出結果の選んだ項目の列をエクセルに出す(列幅と寄せは結果の一覧と同じ)
				List<String> index = Arrays.asList(req.getParameter("itemIndex").split(","));
				// For itemIndex "3,7", the titles are built for columns 3 and 7. The index strings
				// themselves are also passed on to select the columns.
				List<String> titles = new ArrayList<String>();
				for (String item : index) {
					titles.add(title(user.getUserLanguage(), Integer.parseInt(item)));
				}
				List<String> widths = new ArrayList<String>();
				List<String> types = new ArrayList<String>();
				// Widths and alignments cover every result column, not only the chosen ones.
				// Centre ("1") is checked before right ("3"), so a column in both lists is
				// centred. All others get "0".
				for (int i = 0; i < JournalizingSearch.EXCEL_WIDTHS.length; i++) {
					widths.add(String.valueOf(JournalizingSearch.EXCEL_WIDTHS[i]));
					types.add(contains(JournalizingSearch.EXCEL_CENTERS, i) ? "1"
						: contains(JournalizingSearch.EXCEL_RIGHTS, i) ? "3" : "0");
				}
				dispatchExcel(req, resp, "GL0360", new JournalizingSearchItemSelectionsExcelLogic(user.getUserLanguage())
					.getReport(rows(logic, user), titles, index, widths, types));
			} else if ("searchSummaryExcel".equals(flag)) {
				// 抽出結果を縦軸・横軸の項目ごとに集計してエクセルに出す
				int[] values = indexes(req.getParameter("coefficientInfoItemIndex"));
				// Titles are built only for the value columns given in coefficientInfoItemIndex.
				List<String> titles = new ArrayList<String>();
				for (int item : values) {
					titles.add(title(user.getUserLanguage(), item));
				}
				// The vertical and horizontal axis parameters are parsed with indexes(), so a
				// missing one fails there. chkSubtotalStatus turns the subtotal rows on or off.
				dispatchExcel(req, resp, "GL0360", new JournalizingSearchSummaryExcelLogic(user.getUserLanguage()).getReport(
					rows(logic, user), titles, indexes(req.getParameter("verticalAxisItemIndex")),
					indexes(req.getParameter("horizontalAxisItemIndex")), values,
					BooleanUtil.toBoolean(req.getParameter("chkSubtotalStatus"))));
			}
		} catch (Exception e) {
			// Every failure, including parse errors from dates or numbers, is passed to the base
			// handler with the request and response.
			super.handledException(e, req, resp);
		}
	}

	/**
	 * 抽出の条件の行(分類コード、項目コード、値、左括弧、右括弧、結び記号、比較種類)から、テーブルごとの条件を組み立てて
	 * args に置く: 5 その他のテーブルの条件、6 その他のテーブル、7 伝票明細、8 GL、9 AP、10 AR のヘッダの条件.
	 * テーブルとカラムは分類と項目のマスタのもの、値は ? にする
	 *
	 * @return args の位置ごとの、その条件の ? に入る値
	 */
	private static List<List<Object>> where(JournalizingSearchLogic logic, String[] dataList, String[] args)
		throws ParseException {
		// One bind list per args slot, 11 in all. Only slots 5 and 7–10 ever receive values, and
		// their order matches the order of ? in that slot's text.
		List<List<Object>> binds = new ArrayList<List<Object>>();
		for (int i = 0; i < args.length; i++) {
			binds.add(new ArrayList<Object>());
		}
		// Holds the connector from the previous row. A row's own AND/OR joins it to the row that
		// follows.
		String joint = "";
		for (int i = 0; dataList != null && i < dataList.length; i++) {
			// Fields used here: 0 group, 1 item, 2 value, 3 left bracket, 4 right bracket, 5
			// connector, 6 comparison kind.
			String[] v = StringUtil.toArrayFromHTMLEscapeString(dataList[i]);
			// 当前操作を属するテーブル
			String strTableKbn = table(logic, v[0]);
			SER_TBL item = item(logic, v[0], v[1]);
			List<Object> values = new ArrayList<Object>();
			// 一行ずつ、条件などを取得
			String strWhereSql = " ";

			// Only "(" or "((" is copied; any other text in that field adds nothing to the SQL.
			strWhereSql += "(".equals(v[3]) || "((".equals(v[3]) ? v[3] : ""; // 左括弧
			// An unknown item gives an empty SER_TBL, so the column part comes from whatever that
			// object returns.
			strWhereSql += strTableKbn + "." + item.getSER_COL_NAME() + " "; // 分類テーブル名+項目名(カラム)

			// 比較種類
			String value = v[2];
			// Each plain comparison adds one ? and binds the value through value(), so date items
			// bind as timestamps.
			switch (Integer.parseInt(v[6])) {
				case GL0360JournalizingSearchPanelCtrl.COMPARE_SMALLER:// 未満
					strWhereSql += "< ?";
					values.add(value(item, value));
					break;
				case GL0360JournalizingSearchPanelCtrl.COMPARE_LARGER:// 超
					strWhereSql += "> ?";
					values.add(value(item, value));
					break;
				case GL0360JournalizingSearchPanelCtrl.COMPARE_SMALLER_EQUALS:// 以下
					strWhereSql += "<= ?";
					values.add(value(item, value));
					break;
				case GL0360JournalizingSearchPanelCtrl.COMPARE_LARGER_EQUALS:// 以上
					strWhereSql += ">= ?";
					values.add(value(item, value));
					break;
				case GL0360JournalizingSearchPanelCtrl.COMPARE_EQUALS:// 等しい
					strWhereSql += "= ?";
					values.add(value(item, value));
					break;
				case GL0360JournalizingSearchPanelCtrl.COMPARE_NOT_EQUALS:// 等しくない
					strWhereSql += "<> ?";
					values.add(value(item, value));
					break;
				case GL0360JournalizingSearchPanelCtrl.COMPARE_INCLUDE:// 含む
					strWhereSql += "LIKE ?";
					// The LIKE pattern bypasses value(), so "abc" binds as "%abc%" even for a date
					// item.
					values.add("%" + value + "%");
					break;
				case GL0360JournalizingSearchPanelCtrl.COMPARE_NOT_INCLUDE:// 含まない
					strWhereSql += "NOT LIKE ?";
					values.add("%" + value + "%");
					break;
				case GL0360JournalizingSearchPanelCtrl.COMPARE_IN:// IN
				case GL0360JournalizingSearchPanelCtrl.COMPARE_NOT_IN:// NOT IN
					// For the value "A, B" with IN, this yields "IN (?,?)" binding "A" and "B"
					// after trimming. An empty value still yields "IN (?)" bound to "".
					String compare = Integer.parseInt(v[6]) == GL0360JournalizingSearchPanelCtrl.COMPARE_IN ? "IN" : "NOT IN";
					strWhereSql += compare + " (";
					String[] strIn = value.split(",");
					for (int j = 0; j < strIn.length; j++) {
						strWhereSql += "?";
						values.add(value(item, strIn[j].trim()));
						if (j == strIn.length - 1) {
							strWhereSql += ")";
						} else {
							strWhereSql += ",";
						}
					}
					break;
				// An unknown comparison kind adds neither an operator nor a bind, leaving just the
				// column name.
				default:
					break;
			}

			// Only ")" or "))" is appended; anything else adds nothing.
			strWhereSql += ")".equals(v[4]) || "))".equals(v[4]) ? v[4] : ""; // 右括弧
			strWhereSql += " ";

			// 条件が既にある場合、前の行の結び記号を付ける
			String connectStr = joint + " ";
			joint = "AND".equals(v[5]) || "OR".equals(v[5]) ? v[5] : "";
			// どれにも属しない場合は 5
			int index = 5;
			if ("SWK_DTL".equals(strTableKbn)) {
				index = 7;
			} else if ("GL_SWK_HDR".equals(strTableKbn)) {
				index = 8;
			} else if ("AP_SWK_HDR".equals(strTableKbn)) {
				index = 9;
			} else if ("AR_SWK_HDR".equals(strTableKbn)) {
				index = 10;
			} else if (args[6].indexOf(strTableKbn) < 0) {
				args[6] += strTableKbn + ",";
			}
			// Slots 8–10 are the three header tables. Their column prefix is rewritten to SWK_HDR
			// wherever it appears in the fragment.
			if (index >= 8) {
				// ヘッダの表は SWK_HDR と呼ぶ
				strWhereSql = strWhereSql.replace(strTableKbn + ".", "SWK_HDR.");
			}
			// Slots start as "", so the first fragment in a slot gets no connector, even if an
			// earlier row in another slot set one.
			if (!Util.isNullOrEmpty(args[index])) {
				strWhereSql = connectStr + strWhereSql;
			}
			args[index] += strWhereSql;
			binds.get(index).addAll(values);
		}
		return binds;
	}

	/** 項目の分類のテーブル名 */
	private static String table(JournalizingSearchLogic logic, String grpCode) {
		// Scans all groups on each call, so where() rereads the group list once per condition row.
		// Returns "" if no group code matches.
		for (Object grp : logic.getGrpData()) {
			if (((JournalizingSearch) grp).getGRP_CODE().equals(grpCode)) {
				return ((JournalizingSearch) grp).getGRP_TBL_NAME();
			}
		}
		return "";
	}

	/** 分類の項目 */
	private static SER_TBL item(JournalizingSearchLogic logic, String grpCode, String serCode) {
		// Returns a new, empty SER_TBL rather than null when the group has no item with that code.
		for (Object ser : logic.getSerData(grpCode)) {
			if (((SER_TBL) ser).getSER_CODE().equals(serCode)) {
				return (SER_TBL) ser;
			}
		}
		return new SER_TBL();
	}

	/** 条件の値: 日付の項目は日付 */
	private static Object value(SER_TBL item, String value) throws ParseException {
		// Date items are parsed as year-month-day and bound as timestamps. A badly formed date
		// throws ParseException, and doPost's catch handles it.
		return item.getSER_DATA_FLG() == SER_TBL.TYPE_DATE_YMD ? DateUtil.toTimestamp(DateUtil.toYMDDate(value)) : value;
	}

	/** ログインユーザの抽出結果(T_GL0360)の行: 列は toObjectArrayForExcel の順 */
	private static List<List> rows(JournalizingSearchLogic logic, TUserInfo user) {
		List<List> rows = new ArrayList<List>();
		// Reads the table that the searchResultData action filled for this company and user.
		for (Object row : logic.getDataList(user.getCompanyCode(), user.getUserCode())) {
			List<String> cols = ((JournalizingSearch) row).toObjectArrayForExcel();
			// 結果の一覧と同じく、行の貸借(6)でない側の金額(借方 18, 21, 24、貸方 19, 22, 25)を空にする
			for (int col : "0".equals(cols.get(6)) ? new int[] { 19, 22, 25 } : "1".equals(cols.get(6)) ? new int[] { 18, 21, 24 } : new int[0]) {
				cols.set(col, "");
			}
			rows.add(cols);
		}
		return rows;
	}

	/** 列の見出し */
	private static String title(String lang, int item) {
		String title = "";
		// A title joins the translated words listed for that column. An index outside
		// EXCEL_TITLE_WORDS throws.
		for (String word : JournalizingSearch.EXCEL_TITLE_WORDS[item]) {
			title += MessageUtil.getWord(lang, word);
		}
		return title;
	}

	/** "3,7,12" の列番号 */
	private static int[] indexes(String list) {
		// For example, "3,7,12" gives {3,7,12}. An empty string gives [""] and throws
		// NumberFormatException, and a null parameter throws on split.
		String[] items = list.split(",");
		int[] indexes = new int[items.length];
		for (int i = 0; i < items.length; i++) {
			indexes[i] = Integer.parseInt(items[i]);
		}
		return indexes;
	}

	/**
	 * Linear membership test, used to pick each column's alignment.
	 */
	private static boolean contains(int[] list, int value) {
		for (int i : list) {
			if (i == value) {
				return true;
			}
		}
		return false;
	}
}
