/*
 * Shows one GL journal slip in a dialog: header fields, a table with one row per detail line, and
 * debit and credit totals. The constructor builds the dialog, loads company item settings and the
 * base currency, and lays out the table columns. It does not search. show() sends an asynchronous
 * search to the servlet. On success searchDateAfter fills the header from the first record, turns
 * each record into a row of formatted strings, and hands them to setDataList. getCheckedSum then
 * reads those strings back from the table to compute totals. The base currency code and its
 * decimal count must be loaded before any rows are formatted, because both formatting and
 * totalling compare against them.
 */
package jp.co.zaltefen.trans.account.common.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellRange;
import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Container;
import java.awt.Frame;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.client.TAsyncListener;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 伝票照会<br>
 * GL仕訳伝票照会画面
 */
public class GLDrillDownDialogCtrl extends TAppletClientBase {

	/** サーブレットのID */
	private static final String TARGET_SERVLET = "GlDrillDownDialogServlet";

	/** 具体的な更新区分コード（表示言語でない） */
	private static final String[] UPDATE_KBN_CODES = { "C01258", "C00157", "C01168", "C00169", "C01617", "C01615" };

	/** 更新区分表示名（表示言語毎） */
	private String[] strUpdateKbns = getWordList(UPDATE_KBN_CODES);

	/** 画面インスタンス */
	private GLDrillDownDialog dialog;

	/** 基軸通貨 */
	private String baseCurCode = "";

	/** 基軸通貨小数点桁数 */
	private int baseCurDecKeta = 0;

	/** 外貨1小数点桁数 */
	private int foreginCurDecKeta1 = 0;

	/** 外貨2小数点桁数 */
	private int foreginCurDecKeta2 = 0;

	/**
	 * Data source shared by the whole screen. createTTable binds it with its column labels.
	 * setDataList replaces its cells and sizes it for each search. getCheckedSum reads it back
	 * through the table, so the totals always come from the same strings the user sees.
	 */
	JCVectorDataSource ds;

	// 自画面表示関連
	/** 会社コード */
	private String compCode;

	/** 伝票日付(from) */
	private Date denDate;

	/** 伝票番号 */
	private String denNo;

	/** データ区分 */
	private String dataKbn;

	/**
	 * コンストラクタ
	 * 
	 * @param parent 親画面
	 * @param compCode 会社コード(通常のログイン会社)
	 * @param denDate 伝票日付(from)
	 * @param denNo 伝票番号
	 * @param dataKbn データ区分
	 */
	public GLDrillDownDialogCtrl(Frame parent, String compCode, Date denDate, String denNo, String dataKbn) {

		// Any exception from building the dialog, loading settings or laying out columns is
		// reported with message E00009. The constructor then returns, and fields not yet set keep
		// their defaults.
		try {

			// 自画面表示関連
			this.compCode = compCode;
			// The slip keys are only stored here. show() later passes them to searchDate, so
			// building the controller sends no slip search.
			this.denDate = denDate;
			this.denNo = denNo;
			this.dataKbn = dataKbn;

			// 画面パーツを作成する
			dialog = new GLDrillDownDialog(parent, true, this);
			// Fixed window size of 850 by 600 pixels. The title and language message ID both use
			// word code C01696.
			dialog.setSize(850, 600);
			dialog.setTitle(getWord("C01696"));
			dialog.setLangMessageID("C01696");

			// 表示データの展開
			ds = new JCVectorDataSource();

			// Company settings are fetched first because createTTable needs them for column labels
			// and visibility flags. The request uses the login company code, not the compCode
			// argument. setBaseCurInfo then runs before any row is formatted.
			Map<String, String> cmpmap = setCmpCondition();

			// 基軸通貨の取得
			setBaseCurInfo(compCode);

			// 処理テーブルの作成
			createTTable(dialog.ssSilpList, cmpmap);

		} catch (Exception ex) {
			errorHandler(dialog, ex, "E00009");
		}
	}

	/**
	 * メイン画面
	 * 
	 * @return dialog
	 */
	public Container getView() {
		// Returns the dialog built in the constructor as the screen's view.
		return dialog;
	}

	/**
	 * 基軸通貨情報を取得
	 * 
	 * @param kaiCode 会社コード
	 */
	private void setBaseCurInfo(String kaiCode) {

		// Sends a synchronous request with FLAG BASECODE to the same servlet used for the slip
		// search. If the request fails, baseCurCode stays "" and baseCurDecKeta stays 0. Base
		// amounts are then formatted with no decimals, and only rows with an empty currency count
		// as base currency.
		try {

			String flag = "BASECODE";

			super.addSendValues("KAI_CODE", kaiCode);
			super.addSendValues("FLAG", flag);

			// This empty map is replaced only when the request succeeds.
			Map resultMap = new HashMap();

			boolean success = super.request(TARGET_SERVLET);

			if (success) {
				resultMap = super.getResult();
				// BASE_CODE and DEC_KETA are read from the result map. They set both the base
				// currency used to blank currency and rate cells and the decimal count for base
				// amount columns.
				baseCurCode = Util.avoidNull(resultMap.get("BASE_CODE").toString()); // 基軸通貨コード
				baseCurDecKeta = Util.avoidNullAsInt(resultMap.get("DEC_KETA")); // 基軸通貨小数点桁数
			}
		} catch (IOException e) {
			// An I/O failure is reported against the dialog's parent frame, and the base currency
			// fields keep their defaults.
			errorHandler(dialog.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * 伝票検索及び表示
	 * 
	 * @param strKaiCode 会社コード
	 * @param swkDenDate 「伝票日付」
	 * @param strSwkDenNo 「伝票番号」
	 * @param strSwkDataKbn 「データ区分」
	 */
	public void searchDate(String strKaiCode, Date swkDenDate, String strSwkDenNo, String strSwkDataKbn) {
		// Public entry that reloads and redisplays the slip without making the dialog visible,
		// since isShow is false.
		searchDate(strKaiCode, swkDenDate, strSwkDenNo, strSwkDataKbn, false);
	}

	/**
	 * 伝票検索及び表示
	 * 
	 * @param strKaiCode 会社コード
	 * @param swkDenDate 「伝票日付」
	 * @param strSwkDenNo 「伝票番号」
	 * @param strSwkDataKbn 「データ区分」
	 * @param isShow モーダル表示する時はtrue
	 */
	private void searchDate(String strKaiCode, Date swkDenDate, String strSwkDenNo, String strSwkDataKbn,
		final boolean isShow) {

		// The slip date goes to the servlet as a year-month-day string built by DateUtil. The key
		// names must match what the servlet reads.
		super.addSendValues("KAI_CODE", strKaiCode);
		super.addSendValues("SWk_DEN_DATE", DateUtil.toYMDString(swkDenDate));
		super.addSendValues("SWK_DEN_NO", strSwkDenNo);
		super.addSendValues("SWK_DATA_KBN", strSwkDataKbn);
		// FLAG GL selects the slip search, as opposed to BASECODE used in setBaseCurInfo.
		super.addSendValues("FLAG", "GL");

		// The parent frame is disabled while the asynchronous request runs. Both the failure path
		// and the success path re-enable it.
		dialog.getParentFrame().setEnabled(false);

		requestAsync(TARGET_SERVLET, new TAsyncListener() {

			// Called once the asynchronous request finishes, with whether it succeeded.
			public void after(boolean isSuccess) {
				// On failure the frame is re-enabled before the error is reported. The table is
				// not refilled and the dialog is not shown.
				if (!isSuccess) {
					dialog.getParentFrame().setEnabled(true);
					errorHandler();
					return;
				}

				// The finally block re-enables the parent frame even if filling the table throws a
				// runtime exception.
				try {
					searchDateAfter();
				} finally {
					dialog.getParentFrame().setEnabled(true);
				}

				// The dialog becomes visible only after the data is filled and the frame is
				// re-enabled, and only when called from show().
				if (isShow) {
					dialog.setVisible(true);
				}
			}
		});
	}

	/**
	 * 通信後処理
	 */
	public void searchDateAfter() {

		// Each element of the result list is one detail record. Its values at index 12 onward
		// become table columns 0 onward. For example, index 17 becomes column 5 (currency), 19 to
		// 22 become columns 7 to 10 (amounts), 35 becomes column 23, and 39 becomes column 27
		// (decimals). getCheckedSum depends on these positions.
		try {

			// 処理結果をVectorの形で再構築する
			Vector<Vector> cells = new Vector<Vector>();

			// 伝票明細部の検出
			Iterator recordIte = super.getResultList().iterator();
			// The row counter is both the row index in cells and the test for the first record,
			// which alone fills the header.
			int row = 0;
			while (recordIte.hasNext()) {

				// 1伝票の処理
				List dataList = (List) recordIte.next();
				// The record's currency code at index 17 is compared with the base currency to
				// blank the currency and rate cells.
				String curCode = Util.avoidNull(dataList.get(17));
				// The decimal count at index 39 is used for this record's foreign amounts. It is
				// also copied to table column 27, because the loop below runs to the end of the
				// record.
				int decKeta = Util.avoidNullAsInt(dataList.get(39));

				Vector<String> colum = new Vector<String>();

				// Header values are the same on every record of one slip, so only the first record
				// is read. An empty result leaves the header unchanged.
				if (row == 0) { // 最初の1回目のみヘッダー部を設定
					dialog.ctrlSlipCode.setValue(dataList.get(0).toString()); // 伝票番号
					// The revision count is parsed as a double and formatted with the one-argument
					// number formatter.
					dialog.ctrlModifyNumberOfTimes.setValue(NumberFormatUtil.formatNumber(Double.valueOf(dataList
						.get(1).toString()).doubleValue()));
					// Keeps the first 10 characters and turns hyphens into slashes, so "yyyy-MM-dd
					// HH:mm" becomes "yyyy/MM/dd". The value's text must be at least 10 characters
					// long.
					dialog.ctrlSlipDate.setValue(dataList.get(2).toString().substring(0, 10).replaceAll("-", "/")); // 伝票日付
					dialog.ctrlSlipType.setValue(dataList.get(3).toString().toString()); // 伝票種類
					dialog.ctrlSilpOutLine.setValue(dataList.get(4).toString()); // 伝票名（摘要）
					dialog.txtSilpOutLine.setText(dataList.get(5).toString()); // 伝票名（摘要）
					dialog.ctrlRequestDepartment.setValue(dataList.get(6).toString()); // 依頼部門コード
					dialog.txtRequestDepartmentAbbreviatedName.setValue(dataList.get(7).toString()); // 依頼部門略称
					dialog.ctrlInputPerson.setValue(dataList.get(8).toString()); // 入力者
					dialog.txtInputPersonAbbreviatedName.setValue(dataList.get(9).toString()); // 入力者
					// Settlement value "0" shows word C00372. Any other value is shown followed by
					// word C00373, so "2" shows as "2" plus that word.
					if ("0".equals(dataList.get(10).toString())) { // 決済区分
						dialog.ctrlSettlementDivision.setValue(getWord("C00372"));
					} else {
						dialog.ctrlSettlementDivision.setValue(dataList.get(10).toString() + getWord("C00373"));
					}
					// Update codes 1 to 4, 11 and 12 become localized names through getUpDateKbn.
					// Any other code is shown as it is.
					dialog.ctrlUpdateDivision.setValue(getUpDateKbn(Util.avoidNull(dataList.get(11))));// 更新区分
				}

				// The number of cells in a row is the record size minus 12. Each record index maps
				// to table column index minus 12.
				for (int column = 12; column < dataList.size(); column++) {
					String data = null;

					// Tax code "0" and "1" get their own names. Anything else, including empty,
					// gets the third name.
					if (column == 16) {
						data = getTaxName(Util.avoidNull(dataList.get(column))); // 消費税区分
					} else if (column == 17) { // 外貨通貨コード
						// Base currency lines show an empty currency cell. getCheckedSum treats an
						// empty cell as the base currency.
						if (baseCurCode.equals(curCode)) {
							data = "";
						} else {
							data = Util.avoidNull(dataList.get(column));
						}
					} else if (column == 18) { // レート
						if (baseCurCode.equals(curCode)) {
							data = "";
						} else {
							// Rates use 4 decimals. A zero or unparsable rate becomes an empty
							// cell.
							data = getNumberFormat(dataList.get(column), 4);
						}
					} else if (column == 19) { // 外貨借方金額
						// Foreign amounts use the record's own decimal count. Base amounts at
						// index 20 and 22 use baseCurDecKeta. For all of them, zero becomes empty.
						data = getNumberFormat(dataList.get(column), decKeta);
					} else if (column == 20) { // 基軸借方金額
						data = getNumberFormat(dataList.get(column), baseCurDecKeta);
					} else if (column == 21) { // 外貨貸方金額
						data = getNumberFormat(dataList.get(column), decKeta);
					} else if (column == 22) { // 基軸貸方金額
						data = getNumberFormat(dataList.get(column), baseCurDecKeta);
					} else if (column == 23) {
						// Index 23 (table column 11) is also formatted with the record's decimal
						// count.
						data = getNumberFormat(dataList.get(column), decKeta);
					} else if (column == 35) { // 赤伝相殺年月日
						// An empty offset date stays empty. Otherwise it is cut to 10 characters
						// with slashes, as for the slip date.
						if (Util.isNullOrEmpty(dataList.get(column))) {
							data = "";
						} else {
							data = dataList.get(column).toString().substring(0, 10).replaceAll("-", "/");
						}
					} else {
						// All other indexes are copied as strings through avoidNull.
						data = Util.avoidNull(dataList.get(column));
					}

					// The index passed always equals the current size, so this appends in column
					// order.
					colum.add(column - 12, data);

				}
				cells.add(row, colum);
				row++;
			}

			// The table must be filled before getCheckedSum, because the totals are read back from
			// the table's data source, not from the result list.
			setDataList(dialog.ssSilpList, cells);

			// チェック済合計の計算
			getCheckedSum();
		} catch (IOException ex) {
			// Reached when setDataList's company settings request fails with an I/O error.
			errorHandler(ex);
		}

	}

	/**
	 * 表のカラム生成($A$1:A:伝票明細部分)
	 * 
	 * @param ssSpreadSheet 画面表
	 * @param map 会社設定（項目名称と表示区分）
	 */
	public void createTTable(TTable ssSpreadSheet, Map<String, String> map) {

		// Holds 27 label entries. Entry i labels table column i. Item names come from the company
		// settings map and are mixed with fixed word codes. All entries go through
		// MessageUtil.getWordList in the login language.
		String[] clabel = { Util.avoidNull(map.get("kmkName")), Util.avoidNull(map.get("hkmName")),
				Util.avoidNull(map.get("ukmName")), "C00863", "C00673", "C00371", "C00556", "C01814", "C00080",
				"C01815", "C00068", "C01172", "C01554", "C01560", "C00119", "C00408", "C00246",
				Util.avoidNull(map.get("knrName1")), Util.avoidNull(map.get("knrName2")),
				Util.avoidNull(map.get("knrName3")), Util.avoidNull(map.get("knrName4")),
				Util.avoidNull(map.get("knrName5")), Util.avoidNull(map.get("knrName6")), "C00431",
				Util.avoidNull(map.get("hmName1")), Util.avoidNull(map.get("hmName2")),
				Util.avoidNull(map.get("hmName3")) };

		// ヘッダー
		ds.setNumColumns(26);
		// Labels are localized with the login user's language.
		ds.setColumnLabels(MessageUtil.getWordList(super.getLoginLanguage(), clabel));
		ssSpreadSheet.setDataSource(ds);
		ssSpreadSheet.setColumnLabelDisplay(true);
		// Vertical scrollbar display mode and horizontal scrollbar position, set with the numeric
		// arguments the table API takes.
		ssSpreadSheet.setVertSBDisplay(1);
		ssSpreadSheet.setHorizSBPosition(1);

		// 幅
		ssSpreadSheet.setCharWidth(-1, 3);
		// Widths are in characters. Width -1 is given to columns that the company settings turn
		// off.
		ssSpreadSheet.setCharWidth(0, 8);
		ssSpreadSheet.setCharWidth(1, 9);
		// Column 2 gets width 9 only when ukmKbn converts to true. Otherwise it gets -1.
		ssSpreadSheet.setCharWidth(2, BooleanUtil.toBoolean(map.get("ukmKbn")) ? 9 : -1);
		ssSpreadSheet.setCharWidth(3, 7);
		ssSpreadSheet.setCharWidth(4, 6);
		ssSpreadSheet.setCharWidth(5, 3);
		ssSpreadSheet.setCharWidth(6, 5);
		ssSpreadSheet.setCharWidth(7, 11);
		ssSpreadSheet.setCharWidth(8, 11);
		ssSpreadSheet.setCharWidth(9, 11);
		ssSpreadSheet.setCharWidth(10, 11);
		ssSpreadSheet.setCharWidth(11, 8);
		ssSpreadSheet.setCharWidth(12, 6);
		ssSpreadSheet.setCharWidth(13, 8);
		ssSpreadSheet.setCharWidth(14, 21);
		ssSpreadSheet.setCharWidth(15, 8);
		ssSpreadSheet.setCharWidth(16, 9);
		// Management item columns 17 to 22 follow knrKbn1 to knrKbn6. Only the value "1" gives
		// width 8, so a missing key becomes "" through avoidNull and gets -1.
		if ("1".equals(Util.avoidNull(map.get("knrKbn1")))) {
			ssSpreadSheet.setCharWidth(17, 8);
		} else {
			ssSpreadSheet.setCharWidth(17, -1);
		}
		if ("1".equals(Util.avoidNull(map.get("knrKbn2")))) {
			ssSpreadSheet.setCharWidth(18, 8);
		} else {
			ssSpreadSheet.setCharWidth(18, -1);
		}
		if ("1".equals(Util.avoidNull(map.get("knrKbn3")))) {
			ssSpreadSheet.setCharWidth(19, 8);
		} else {
			ssSpreadSheet.setCharWidth(19, -1);
		}
		if ("1".equals(Util.avoidNull(map.get("knrKbn4")))) {
			ssSpreadSheet.setCharWidth(20, 8);
		} else {
			ssSpreadSheet.setCharWidth(20, -1);
		}
		if ("1".equals(Util.avoidNull(map.get("knrKbn5")))) {
			ssSpreadSheet.setCharWidth(21, 8);
		} else {
			ssSpreadSheet.setCharWidth(21, -1);
		}
		if ("1".equals(Util.avoidNull(map.get("knrKbn6")))) {
			ssSpreadSheet.setCharWidth(22, 8);
		} else {
			ssSpreadSheet.setCharWidth(22, -1);
		}
		// Column 23 always has width 8.
		ssSpreadSheet.setCharWidth(23, 8);
		// The hmKbn flags work the other way round from knrKbn. Only "0" gives -1, so a missing
		// key ("") still gets width 8 for columns 24 to 26.
		if ("0".equals(Util.avoidNull(map.get("hmKbn1")))) {
			ssSpreadSheet.setCharWidth(24, -1);
		} else {
			ssSpreadSheet.setCharWidth(24, 8);
		}
		if ("0".equals(Util.avoidNull(map.get("hmKbn2")))) {
			ssSpreadSheet.setCharWidth(25, -1);
		} else {
			ssSpreadSheet.setCharWidth(25, 8);
		}
		if ("0".equals(Util.avoidNull(map.get("hmKbn3")))) {
			ssSpreadSheet.setCharWidth(26, -1);
		} else {
			ssSpreadSheet.setCharWidth(26, 8);
		}
	}

	/**
	 * 表データ生成
	 * 
	 * @param ssSpreadSheet 画面表
	 * @param cells セル値
	 * @throws IOException
	 */
	private void setDataList(TTable ssSpreadSheet, Vector cells) throws IOException {

		// A null cell vector becomes empty, so the row count is 0 and every style range below
		// covers no data rows.
		if (cells == null) {
			cells = new Vector(0);
		}

		// Fetches company settings again with a second synchronous request, to read hmKbn1 to
		// hmKbn3 for the alignment of columns 24 to 26.
		Map map = setCmpCondition();

		String hmKbn1 = Util.avoidNull(map.get("hmKbn1"));
		String hmKbn2 = Util.avoidNull(map.get("hmKbn2"));
		String hmKbn3 = Util.avoidNull(map.get("hmKbn3"));

		// The row count is set from the number of records built by searchDateAfter.
		ds.setCells(cells);
		ds.setNumColumns(27);
		ds.setNumRows(cells.size());

		ssSpreadSheet.setDataSource(ds);

		// Each block clones the style of row 0 in a column, changes only its horizontal alignment,
		// and applies it to a range of rows and columns. The clone keeps the shared style of other
		// cells unchanged.
		CellStyleModel st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 4).clone();
		st.setHorizontalAlignment(0);
		ssSpreadSheet.setCellStyle(new JCCellRange(0, 4, cells.size(), 5), st);

		st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 6).clone();
		st.setHorizontalAlignment(4);
		// Columns 6 to 13 (rate, amounts and the following columns) get alignment value 4. Columns
		// 4 to 5 and column 23 get 0.
		ssSpreadSheet.setCellStyle(new JCCellRange(0, 6, cells.size(), 13), st);

		st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 23).clone();
		st.setHorizontalAlignment(0);
		ssSpreadSheet.setCellStyle(new JCCellRange(0, 23, cells.size(), 23), st);

		// 列24～26の揃えは区分（hmKbn1～3）の組合せで決める
		if ("2".equals(hmKbn1) && "2".equals(hmKbn2) && "2".equals(hmKbn3)) {
			// When all three flags are "2", columns 24 to 26 get alignment 2. In every other
			// branch a column whose flag is "2" keeps its current style.
			st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 24).clone();
			st.setHorizontalAlignment(2);
			ssSpreadSheet.setCellStyle(new JCCellRange(0, 24, cells.size(), 26), st);
		} else if ("2".equals(hmKbn1) && "2".equals(hmKbn2)) {
			// Among the combinations listed below, a column whose flag is "1" gets alignment 4 and
			// one whose flag is "3" gets 0. For example, flags "2", "1", "3" give column 25
			// alignment 4, give column 26 alignment 0, and leave column 24 as it is.
			if ("1".equals(hmKbn3)) {
				st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 24).clone();
				st.setHorizontalAlignment(4);
				ssSpreadSheet.setCellStyle(new JCCellRange(0, 26, cells.size(), 26), st);
			} else {
				st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 24).clone();
				st.setHorizontalAlignment(0);
				ssSpreadSheet.setCellStyle(new JCCellRange(0, 26, cells.size(), 26), st);
			}
		} else if ("2".equals(hmKbn1) && "2".equals(hmKbn3)) {
			if ("1".equals(hmKbn2)) {
				st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 24).clone();
				st.setHorizontalAlignment(4);
				ssSpreadSheet.setCellStyle(new JCCellRange(0, 25, cells.size(), 25), st);
			} else {
				st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 24).clone();
				st.setHorizontalAlignment(0);
				ssSpreadSheet.setCellStyle(new JCCellRange(0, 25, cells.size(), 25), st);
			}
		} else if ("2".equals(hmKbn2) && "2".equals(hmKbn3)) {
			if ("1".equals(hmKbn1)) {
				st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 24).clone();
				st.setHorizontalAlignment(4);
				ssSpreadSheet.setCellStyle(new JCCellRange(0, 24, cells.size(), 24), st);
			} else {
				st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 24).clone();
				st.setHorizontalAlignment(0);
				ssSpreadSheet.setCellStyle(new JCCellRange(0, 24, cells.size(), 24), st);
			}
		} else if ("2".equals(hmKbn1)) {
			if ("1".equals(hmKbn2) && "1".equals(hmKbn3)) {
				st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 25).clone();
				st.setHorizontalAlignment(4);
				ssSpreadSheet.setCellStyle(new JCCellRange(0, 25, cells.size(), 26), st);
			} else if ("1".equals(hmKbn2) && "3".equals(hmKbn3)) {
				st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 25).clone();
				st.setHorizontalAlignment(4);
				ssSpreadSheet.setCellStyle(new JCCellRange(0, 25, cells.size(), 25), st);

				st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 26).clone();
				st.setHorizontalAlignment(0);
				ssSpreadSheet.setCellStyle(new JCCellRange(0, 26, cells.size(), 26), st);
			} else if ("3".equals(hmKbn2) && "1".equals(hmKbn3)) {
				st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 25).clone();
				st.setHorizontalAlignment(0);
				ssSpreadSheet.setCellStyle(new JCCellRange(0, 25, cells.size(), 25), st);

				st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 26).clone();
				st.setHorizontalAlignment(4);
				ssSpreadSheet.setCellStyle(new JCCellRange(0, 26, cells.size(), 26), st);
			} else {
				st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 25).clone();
				st.setHorizontalAlignment(0);
				ssSpreadSheet.setCellStyle(new JCCellRange(0, 25, cells.size(), 26), st);
			}
		} else if ("2".equals(hmKbn2)) {
			if ("1".equals(hmKbn1) && "1".equals(hmKbn3)) {
				st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 24).clone();
				st.setHorizontalAlignment(4);
				ssSpreadSheet.setCellStyle(new JCCellRange(0, 24, cells.size(), 24), st);

				st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 26).clone();
				st.setHorizontalAlignment(4);
				ssSpreadSheet.setCellStyle(new JCCellRange(0, 26, cells.size(), 26), st);
			} else if ("1".equals(hmKbn1) && "3".equals(hmKbn3)) {
				st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 24).clone();
				st.setHorizontalAlignment(4);
				ssSpreadSheet.setCellStyle(new JCCellRange(0, 24, cells.size(), 24), st);

				st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 26).clone();
				st.setHorizontalAlignment(0);
				ssSpreadSheet.setCellStyle(new JCCellRange(0, 26, cells.size(), 26), st);
			} else if ("3".equals(hmKbn1) && "1".equals(hmKbn3)) {
				st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 24).clone();
				st.setHorizontalAlignment(0);
				ssSpreadSheet.setCellStyle(new JCCellRange(0, 24, cells.size(), 24), st);

				st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 26).clone();
				st.setHorizontalAlignment(4);
				ssSpreadSheet.setCellStyle(new JCCellRange(0, 26, cells.size(), 26), st);
			} else {
				st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 24).clone();
				st.setHorizontalAlignment(0);
				ssSpreadSheet.setCellStyle(new JCCellRange(0, 24, cells.size(), 24), st);

				st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 26).clone();
				st.setHorizontalAlignment(0);
				ssSpreadSheet.setCellStyle(new JCCellRange(0, 26, cells.size(), 26), st);
			}
		} else if ("2".equals(hmKbn3)) {
			if ("1".equals(hmKbn1) && "1".equals(hmKbn2)) {
				st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 24).clone();
				st.setHorizontalAlignment(4);
				ssSpreadSheet.setCellStyle(new JCCellRange(0, 24, cells.size(), 25), st);
			} else if ("1".equals(hmKbn1) && "3".equals(hmKbn2)) {
				st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 24).clone();
				st.setHorizontalAlignment(4);
				ssSpreadSheet.setCellStyle(new JCCellRange(0, 24, cells.size(), 24), st);

				st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 25).clone();
				st.setHorizontalAlignment(0);
				ssSpreadSheet.setCellStyle(new JCCellRange(0, 25, cells.size(), 25), st);
			} else if ("3".equals(hmKbn1) && "1".equals(hmKbn2)) {
				st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 24).clone();
				st.setHorizontalAlignment(0);
				ssSpreadSheet.setCellStyle(new JCCellRange(0, 24, cells.size(), 24), st);

				st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 25).clone();
				st.setHorizontalAlignment(4);
				ssSpreadSheet.setCellStyle(new JCCellRange(0, 25, cells.size(), 25), st);
			} else {
				st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 24).clone();
				st.setHorizontalAlignment(0);
				ssSpreadSheet.setCellStyle(new JCCellRange(0, 24, cells.size(), 24), st);

				st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 25).clone();
				st.setHorizontalAlignment(0);
				ssSpreadSheet.setCellStyle(new JCCellRange(0, 25, cells.size(), 25), st);
			}
		} else {
			if ("1".equals(hmKbn1) && "1".equals(hmKbn2) && "1".equals(hmKbn3)) {
				st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 24).clone();
				st.setHorizontalAlignment(4);
				ssSpreadSheet.setCellStyle(new JCCellRange(0, 24, cells.size(), 26), st);
			} else if ("1".equals(hmKbn1) && "1".equals(hmKbn2) && "3".equals(hmKbn3)) {
				st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 24).clone();
				st.setHorizontalAlignment(4);
				ssSpreadSheet.setCellStyle(new JCCellRange(0, 24, cells.size(), 25), st);

				st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 26).clone();
				st.setHorizontalAlignment(0);
				ssSpreadSheet.setCellStyle(new JCCellRange(0, 26, cells.size(), 26), st);
			} else if ("1".equals(hmKbn1) && "3".equals(hmKbn2) && "3".equals(hmKbn3)) {
				st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 24).clone();
				st.setHorizontalAlignment(4);
				ssSpreadSheet.setCellStyle(new JCCellRange(0, 24, cells.size(), 24), st);

				st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 25).clone();
				st.setHorizontalAlignment(0);
				ssSpreadSheet.setCellStyle(new JCCellRange(0, 25, cells.size(), 26), st);
			} else if ("3".equals(hmKbn1) && "1".equals(hmKbn2) && "1".equals(hmKbn3)) {
				st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 24).clone();
				st.setHorizontalAlignment(0);
				ssSpreadSheet.setCellStyle(new JCCellRange(0, 24, cells.size(), 24), st);

				st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 25).clone();
				st.setHorizontalAlignment(4);
				ssSpreadSheet.setCellStyle(new JCCellRange(0, 25, cells.size(), 26), st);
			} else if ("3".equals(hmKbn1) && "1".equals(hmKbn2) && "3".equals(hmKbn3)) {
				st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 24).clone();
				st.setHorizontalAlignment(0);
				ssSpreadSheet.setCellStyle(new JCCellRange(0, 24, cells.size(), 24), st);

				st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 25).clone();
				st.setHorizontalAlignment(4);
				ssSpreadSheet.setCellStyle(new JCCellRange(0, 25, cells.size(), 25), st);

				st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 26).clone();
				st.setHorizontalAlignment(0);
				ssSpreadSheet.setCellStyle(new JCCellRange(0, 26, cells.size(), 26), st);
			} else if ("3".equals(hmKbn1) && "3".equals(hmKbn2) && "1".equals(hmKbn3)) {
				st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 24).clone();
				st.setHorizontalAlignment(0);
				ssSpreadSheet.setCellStyle(new JCCellRange(0, 24, cells.size(), 25), st);

				st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 26).clone();
				st.setHorizontalAlignment(4);
				ssSpreadSheet.setCellStyle(new JCCellRange(0, 26, cells.size(), 26), st);
			} else {
				st = (CellStyleModel) ssSpreadSheet.getCellStyle(0, 24).clone();
				st.setHorizontalAlignment(0);
				ssSpreadSheet.setCellStyle(new JCCellRange(0, 24, cells.size(), 26), st);
			}
		}
	}

	/**
	 * チェック済み合計欄の算出
	 */
	private void getCheckedSum() {

		// Base totals add every row. Foreign totals follow at most two foreign currencies, in the
		// order they first appear. For currencies "", X, Y, Z, X: X becomes currency 1, Y becomes
		// currency 2, and Z's foreign amounts are ignored, though its base amounts are still
		// added.
		double inKinDrSUM01 = 0; // 基軸借方金額合計
		double inKinCrSUM02 = 0; // 基軸貸方金額合計
		// 一個目の外貨通貨
		String foreginCurCode1 = "";
		// 二個目の外貨通貨
		String foreginCurCode2 = "";
		// 行の外貨通貨
		String foreginCurCode = "";
		// 外貨は1個目かどうか
		Boolean flag1 = false;
		// 外貨は2個目かどうか
		Boolean flag2 = false;
		double kinDrSum03 = 0.0; // 外貨通貨１借方金額合計
		double kinCrSum04 = 0.0; // 外貨通貨２借方金額合計
		double kinCrSum05 = 0.0; // 外貨通貨１貸方金額合計
		double kinCrSum06 = 0.0; // 外貨通貨２貸方金額合計

		// This reads the data source bound in setDataList, so the values are the formatted
		// strings, not the server's raw values.
		TableDataModel tableDataModel = dialog.ssSilpList.getDataSource();
		// 対象データがないの場合、何もしません
		if (tableDataModel.getNumRows() == 0) {
			return;
		}

		// 処理行
		for (int row = 0; row < tableDataModel.getNumRows(); row++) {

			// An empty currency cell means a base currency line, because searchDateAfter blanks
			// the base currency.
			foreginCurCode = Util.avoidNull(tableDataModel.getTableDataItem(row, 5));
			foreginCurCode = (Util.isNullOrEmpty(foreginCurCode)) ? baseCurCode : foreginCurCode;

			// 外貨借方金額
			String dForeginAmount = Util.isNullOrEmpty(tableDataModel.getTableDataItem(row, 7)) ? "0" : Util
				.avoidNull(tableDataModel.getTableDataItem(row, 7));

			// 基軸借方金額
			String dBaseAmount = Util.isNullOrEmpty(tableDataModel.getTableDataItem(row, 8)) ? "0" : Util
				.avoidNull(tableDataModel.getTableDataItem(row, 8));

			// 外貨貸方金額
			String cForeginAmount = Util.isNullOrEmpty(tableDataModel.getTableDataItem(row, 9)) ? "0" : Util
				.avoidNull(tableDataModel.getTableDataItem(row, 9));

			// 基軸貸方金額
			String cBaseAmount = Util.isNullOrEmpty(tableDataModel.getTableDataItem(row, 10)) ? "0" : Util
				.avoidNull(tableDataModel.getTableDataItem(row, 10));

			// The first non-base currency becomes currency 1. Its decimal count comes from column
			// 27 of that row and is kept in a field, and its code is shown in the dialog.
			if (!(foreginCurCode.equals(baseCurCode)) && !flag1) {
				foreginCurCode1 = foreginCurCode;
				flag1 = true;

				foreginCurDecKeta1 = Util.avoidNullAsInt(tableDataModel.getTableDataItem(row, 27));

				dialog.txtForeignCurrencyCredit1.setText(foreginCurCode1);
			}

			// The first non-base currency different from currency 1 becomes currency 2. It is
			// handled the same way, and it cannot be picked in the same row as currency 1.
			if (!(foreginCurCode.equals(foreginCurCode1)) && !(foreginCurCode.equals(baseCurCode)) && !flag2) {
				foreginCurCode2 = foreginCurCode;
				flag2 = true;

				foreginCurDecKeta2 = Util.avoidNullAsInt(tableDataModel.getTableDataItem(row, 27));

				dialog.txtForeignCurrencyCredit2.setText(foreginCurCode2);
			}

			// The match is against the raw cell in column 5, so base currency lines with an empty
			// cell never add to the foreign totals. Empty amounts were defaulted to "0" and are
			// skipped here without parsing.
			if (flag1 && foreginCurCode1.equals(tableDataModel.getTableDataItem(row, 5)) && !"0".equals(dForeginAmount)) {
				// Commas are removed before parsing because the cells hold formatted text. For
				// example, "1,234.50" parses as 1234.5.
				kinDrSum03 += Double.parseDouble((Util.avoidNull(dForeginAmount).replaceAll(",", "")));
			}

			// Currency 2 debit amounts are added the same way as currency 1.
			if (flag2 && foreginCurCode2.equals(tableDataModel.getTableDataItem(row, 5)) && !"0".equals(dForeginAmount)) {
				kinCrSum04 += Double.parseDouble((Util.avoidNull(dForeginAmount).replaceAll(",", "")));
			}

			if (flag1 && foreginCurCode1.equals(tableDataModel.getTableDataItem(row, 5)) && !"0".equals(cForeginAmount)) {
				kinCrSum05 += Double.parseDouble((Util.avoidNull(cForeginAmount).replaceAll(",", "")));
			}

			if (flag2 && foreginCurCode2.equals(tableDataModel.getTableDataItem(row, 5)) && !"0".equals(cForeginAmount)) {
				kinCrSum06 += Double.parseDouble((Util.avoidNull(cForeginAmount).replaceAll(",", "")));
			}

			// Base debit and credit are added for every row, whatever its currency.
			inKinDrSUM01 += Double.parseDouble(Util.avoidNull(dBaseAmount).replaceAll(",", ""));
			inKinCrSUM02 += Double.parseDouble(Util.avoidNull(cBaseAmount).replaceAll(",", ""));

		}

		// Base totals pass true, so they show zero instead of an empty field. Foreign totals pass
		// their currency flag. With no second currency, flag2 is false and the sum is 0, so those
		// fields are empty.
		dialog.ctrlDeditAmountTotal.setValue(getNumberFormat(Double.valueOf(inKinDrSUM01), baseCurDecKeta, true));
		dialog.ctrlCreditAmountTotal.setValue(getNumberFormat(Double.valueOf(inKinCrSUM02), baseCurDecKeta, true));
		dialog.ctrlForeignCurrencyDedit1.setValue(getNumberFormat(Double.valueOf(kinDrSum03), foreginCurDecKeta1, flag1
			.booleanValue()));
		dialog.ctrlForeignCurrencyDedit2.setValue(getNumberFormat(Double.valueOf(kinCrSum04), foreginCurDecKeta2, flag2
			.booleanValue()));
		dialog.ctrlForeignCurrencyCredit1.setValue(getNumberFormat(Double.valueOf(kinCrSum05), foreginCurDecKeta1,
			flag1.booleanValue()));
		dialog.ctrlForeignCurrencyCredit2.setValue(getNumberFormat(Double.valueOf(kinCrSum06), foreginCurDecKeta2,
			flag2.booleanValue()));

	}

	/**
	 * 画面表示。
	 */
	public void show() {
		// Runs the search with the stored keys and shows the dialog only after the data has
		// loaded.
		searchDate(compCode, denDate, denNo, dataKbn, true);
	}

	/**
	 * 画面破棄
	 */
	void disposeDialog() {
		// Only hides the dialog.
		dialog.setVisible(false);
	}

	/**
	 * 更新区分コード→表示用更新区分名称の変換
	 * 
	 * @param strUpdKbn 更新区分コード
	 * @return 更新区分表示名称
	 */
	private String getUpDateKbn(String strUpdKbn) {
		// Codes "1" to "4", "11" and "12" map to positions 0 to 5 of the localized names loaded
		// from UPDATE_KBN_CODES. Any other code, such as "5", is returned unchanged.
		if ("1".equals(strUpdKbn)) {
			return strUpdateKbns[0];
		} else if ("2".equals(strUpdKbn)) {
			return strUpdateKbns[1];
		} else if ("3".equals(strUpdKbn)) {
			return strUpdateKbns[2];
		} else if ("4".equals(strUpdKbn)) {
			return strUpdateKbns[3];
		} else if ("11".equals(strUpdKbn)) {
			return strUpdateKbns[4];
		} else if ("12".equals(strUpdKbn)) {
			return strUpdateKbns[5];
		} else {
			return strUpdKbn;
		}
	}

	/**
	 * 「消費税区分」の取得
	 * 
	 * @param strTaxDivision 消費税区分
	 * @return 消費税区分の表示用名称
	 */
	private String getTaxName(String strTaxDivision) {
		// Only "0" and "1" have their own word codes. Every other value, including empty, maps to
		// C01971.
		if ("0".equals(strTaxDivision)) {
			return getWord("C00337");
		} else if ("1".equals(strTaxDivision)) {
			return getWord("C00023");
		} else {
			return getWord("C01971");
		}
	}

	/**
	 * フォーマットした数字を返す
	 * 
	 * @param oNum オブジェクト
	 * @param nDecKeta 小数点以下の桁数
	 * @return カンマ付き文字列
	 */
	private String getNumberFormat(Object oNum, int nDecKeta) {
		// A value that Double.valueOf cannot parse gives an empty string instead of an exception.
		double num = 0;
		Double dblNum = null;
		try {
			dblNum = Double.valueOf(Util.avoidNull(oNum));
		} catch (Exception e) {
			return "";
		}
		num = dblNum.doubleValue();

		// Zero shows as empty, so a line with an amount on only one side leaves the other cell
		// blank. getCheckedSum relies on this when it treats empty cells as "0".
		if (num == 0) { // ゼロのときは空欄で返す。
			return "";
		}

		return NumberFormatUtil.formatNumber(num, nDecKeta);
	}

	/**
	 * フォーマットした数字を返す
	 * 
	 * @param oNum オブジェクト
	 * @param nDecKeta 小数点以下の桁数
	 * @param isZero ゼロのときもゼロを表示するならtrue
	 * @return カンマ付き文字列
	 */
	private String getNumberFormat(Object oNum, int nDecKeta, boolean isZero) {
		// Same as the two-argument form, except zero is formatted rather than blanked when isZero
		// is true. An unparsable value still gives an empty string.
		double num = 0;
		Double dblNum = null;
		try {
			dblNum = Double.valueOf(Util.avoidNull(oNum));
		} catch (Exception e) {
			return "";
		}
		num = dblNum.doubleValue();

		if (!isZero && (num == 0)) { // ゼロのときは空欄で返す。
			return "";
		}

		return NumberFormatUtil.formatNumber(num, nDecKeta);
	}

	/**
	 * Sends FLAG CMP_MST with the login user's company code as a synchronous request to
	 * REFDialogServlet. It returns the result as a map of item names and display flags. It runs
	 * once in the constructor and again on each setDataList.
	 */
	private Map<String, String> setCmpCondition() throws IOException {
		String strFlag = "CMP_MST";
		super.addSendValues("FLAG", strFlag);
		String strKaiCode = super.getLoginUserCompanyCode();
		super.addSendValues("KAI_CODE", strKaiCode);

		// A failed request is reported through errorHandler with the dialog. The result is still
		// read and returned afterwards.
		if (!super.request("REFDialogServlet")) {
			errorHandler(dialog);
		}

		return (Map<String, String>) super.getResult();
	}

}
