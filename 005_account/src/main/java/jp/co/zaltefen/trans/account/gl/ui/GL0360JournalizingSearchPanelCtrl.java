/*
 * Builds a journal search screen where the user assembles a list of condition rows and then runs a
 * server search with them. Choosing a row in the classification table loads that classification's
 * items from the servlet. Selecting an item and a comparison type then rebuilds the data-input
 * table as a checkbox list, a single text row, or 13 text rows. Add and modify turn the current
 * selection into a row of the extraction table, and selecting that row later restores the whole
 * selection. The selected group and item codes, compareType, compareName, inputDataType, isKbnFlg
 * and isListFlg are shared state: the selection methods set them, and the view, check and add
 * methods read them. searchResult checks the date range and the extraction rows, then getDataList
 * sends every row asynchronously and opens a result dialog.
 */
package jp.co.zaltefen.trans.account.gl.ui;

import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.account.gl.entity.SER_TBL;
import jp.co.zaltefen.trans.account.gl.entity.SerOption;
import jp.co.zaltefen.trans.common.client.TAsyncListener;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 伝票抽出条件のコントローラ
 */
public class GL0360JournalizingSearchPanelCtrl extends TPanelCtrlBase {

	/** 通信先サーブレットクラス */
	private static final String TRAGET_SERVLET = "GL0360JournalizingSearchServlet";

	/** 未満フラグ */
	public static final int COMPARE_SMALLER = 1;

	/** 超フラグ */
	public static final int COMPARE_LARGER = 2;

	/** 以下フラグ */
	public static final int COMPARE_SMALLER_EQUALS = 3;

	/** 以上フラグ */
	public static final int COMPARE_LARGER_EQUALS = 4;

	/** 等しいフラグ */
	public static final int COMPARE_EQUALS = 5;

	/** 等しくないフラグ */
	public static final int COMPARE_NOT_EQUALS = 6;

	/** 含むフラグ */
	public static final int COMPARE_INCLUDE = 7;

	/** 含まないフラグ */
	public static final int COMPARE_NOT_INCLUDE = 8;

	/** INフラグ */
	public static final int COMPARE_IN = 9;

	/** NOT INフラグ */
	public static final int COMPARE_NOT_IN = 10;

	/** ssTable見出 */
	private String[] ssTitles = { "", "", "", "", getWord("C00173") + getWord("C00478"),
			getWord("C00173") + getWord("C00518"), getWord("C00441") + getWord("C00103"), getWord("C00381"), "",
			getWord("C00141") + getWord("C00103") };

	/** 項目分類ラベル */
	private String itemClassLabel = getWord("C00173") + getWord("C00478");

	/** 項目名ラベル */
	private String itenNameLabel = getWord("C00173") + getWord("C00518");

	/** データ入力ラベル */
	protected String ssDataInputLabel = getWord("C00381") + getWord("C01275");

	/** コードラベル */
	private String codeLabel = getWord("C00174");

	/** 名称ラベル */
	private String nameLabel = getWord("C00518");

	/** 複数項目入力ラベル */
	private String multiInputLabel = getMessage("I00018");

	/** チェック入力ラベル */
	private String chekInputLabel = getMessage("I00019");

	/** 比較データラベル */
	private String compareDataLabel = getWord("C00441") + getWord("C00381");

	/** GL0360画面 */
	protected GL0360JournalizingSearchPanel panel;

	/** ssItemClassification 選択した伝票項目分類コード */
	private String selectedGrpCodeComm = "";

	/** ssItemName 選択した伝票項目コード */
	private String selectedSerCodeComm = "";

	/** 比較フラグ */
	private int compareType = -1;

	/** 比較名 */
	private String compareName = "";

	/** 入力データ型 */
	protected int inputDataType;

	/** 区分フラグ */
	private boolean isKbnFlg;

	/** 台帳フラグ */
	private boolean isListFlg;

	/** 伝票項目リスト */
	private String[][] itemList = new String[115][3];

	/**
	 * コンストラクタ
	 */
	public GL0360JournalizingSearchPanelCtrl() {
		// 画面の設定
		panel = new GL0360JournalizingSearchPanel(this);

		// 初期化
		reflesh();
		// Runs after reflesh and does not depend on its server response; the item table is built
		// from word lookups and the company's non-accounting detail settings.
		initItemList();
	}

	/**
	 * 画面を返す
	 * 
	 * @return 画面
	 */
	public TPanelBusiness getPanel() {
		return panel;
	}

	/**
	 * 初期化
	 */
	protected void reflesh() {

		// Only IOException is caught here, so the error handler sees request failures while
		// exceptions of other types propagate out of the constructor.
		try {
			// リクエストを設定
			addSendValues("flag", "init");

			// On a failed init request the method returns before either the classification table
			// or the extraction table receives a data source, and the delete and modify buttons
			// are left as they were.
			if (!request(TRAGET_SERVLET)) {
				// エラーメッセージ
				errorHandler(panel.getParentFrame());
				return;
			}

			Vector<Vector> cells = new Vector<Vector>();

			Iterator recordIte = getResultList().iterator();
			List list;
			Vector<String> colum;
			int row = 0;
			while (recordIte.hasNext()) {
				// 伝票項目分類
				list = (List) recordIte.next();
				colum = new Vector<String>();
				// Result columns are reordered: result 0 becomes code (column 0), result 2 becomes
				// the shown name (column 1), and result 1 becomes column 2.
				// setSsDataInputForMaster later reads column 1 as the group name and column 2 as
				// the master table.
				colum.add(Util.avoidNull(list.get(0)));
				colum.add(Util.avoidNull(list.get(2)));
				colum.add(Util.avoidNull(list.get(1)));
				// row always equals cells.size() here, so this inserts at the end, the same as a
				// plain add.
				cells.add(row, colum);
				row++;
			}
			// 伝票項目分類テーブルへセット
			setSsGroupItemData(cells);

			// 抽出（ドラッグ）テーブル
			JCVectorDataSource jcVds = new JCVectorDataSource();
			// Only ten titles exist for twelve columns. Columns 10 (item column name) and 11
			// (compare type) get no title from this array, and columns 0–3 and 8 have empty
			// titles.
			jcVds.setColumnLabels(ssTitles);
			jcVds.setNumColumns(12);
			jcVds.setNumRows(0);
			panel.ssJournalizingSearch.setDataSource(jcVds);
			// Column 11 holds the Integer compare type written by setSsJournalizingSearch. It
			// stays in the model for selectSsJournalizingSearch and getDataList but is not shown.
			panel.ssJournalizingSearch.setColumnHidden(11, true);
			panel.ssJournalizingSearch.setCharWidth(3, 3);
			panel.ssJournalizingSearch.setCharWidth(4, 20);
			panel.ssJournalizingSearch.setCharWidth(5, 20);
			panel.ssJournalizingSearch.setCharWidth(6, 6);
			panel.ssJournalizingSearch.setCharWidth(7, 20);
			panel.ssJournalizingSearch.setCharWidth(8, 3);
			panel.ssJournalizingSearch.setCharWidth(9, 6);

			// 削除と更新ボタンは使用不可にする
			panel.btnDelete.setEnabled(false);
			// The extraction table starts with zero rows. btnAddActionPerformed enables these two
			// buttons again once a row has been added.
			panel.btnModify.setEnabled(false);

		} catch (IOException e) {
			// エラーメッセージ
			errorHandler(panel.getParentFrame(), e);
		}
	}

	/**
	 * 伝票項目分類のテーブルへセット
	 * 
	 * @param argCells
	 */
	private void setSsGroupItemData(Vector argCells) {
		// Type 1 selects the classification table, its three-column layout and its label in
		// setSsItemData.
		setSsItemData(argCells, 1);
	}

	/**
	 * 伝票項目のテーブルへセット
	 * 
	 * @param argCells
	 */
	private void setSsItemData(Vector argCells) {
		// Type 2 selects the item table with its seven-column layout; setSsItemData treats any
		// value other than 1 this way.
		setSsItemData(argCells, 2);
	}

	/**
	 * テーブルへセット
	 * 
	 * @param argCells
	 * @param argType 伝票項目分類⇒1、伝票項目⇒2
	 */
	private void setSsItemData(Vector argCells, int argType) {
		// argType picks both the header text and the target table, so a single loader serves both
		// lists.
		String strTitle = argType == 1 ? itemClassLabel : itenNameLabel;
		TTable table = argType == 1 ? panel.ssItemClassification : panel.ssItemName;

		JCVectorDataSource ds = new JCVectorDataSource();
		ds.setCells(argCells);
		// Only column 1 gets a label, because column 1 is the display name in both row layouts.
		ds.setColumnLabel(1, strTitle);
		ds.setNumRows(argCells.size());
		// Classification rows are code, name and master table; item rows are code, name, option
		// flag, master flag, code column, name column and data flag.
		ds.setNumColumns(argType == 1 ? 3 : 7);
		table.setDataSource(ds);

		// Loading a table immediately processes its current row. For classifications this fetches
		// items from the server, which calls setSsItemData with type 2 and then selectItemName, so
		// one classification load cascades down to the data-input table.
		if (argType == 1) {
			// 1行目を選択にする
			selectItemClassification();
		} else {
			// 1行目を選択にする
			selectItemName();
		}
	}

	/**
	 * 伝票項目分類を選択
	 */
	public void selectItemClassification() {
		try {
			// Reads the table's current row; the code in column 0 decides whether anything must
			// reload.
			int nowRow = panel.ssItemClassification.getCurrentRow();
			JCVectorDataSource model = (JCVectorDataSource) panel.ssItemClassification.getDataSource();
			String grpCode = Util.avoidNull(model.getTableDataItem(nowRow, 0));
			// Re-selecting the same group code is a no-op. This also keeps
			// selectSsJournalizingSearch from refetching items when the stored row has the current
			// group.
			if (selectedGrpCodeComm.equals(grpCode)) {
				return;
			}
			// The stored code is later sent as GroupCode by the option and master requests and
			// copied into column 0 of condition rows.
			selectedGrpCodeComm = grpCode;

			// 関連する項目のリセットを行う
			panel.txtItemName.setText("");
			// Item name, comparison and data text belong to the previous classification, so they
			// are cleared before the new item list arrives.
			panel.txtCompareParenthesis.setText("");
			panel.txtData.setText("");
			panel.txtItemClassification.setText(Util.avoidNull(model.getTableDataItem(nowRow, 1)));

			// リクエストを設定
			addSendValues("flag", "getSsitemData");
			// The server returns the SER_TBL rows of this group, one per selectable item.
			addSendValues("groupCode", grpCode);
			// On failure only errorHandler runs, and the item table keeps its previous rows.
			if (request(TRAGET_SERVLET)) {
				Vector<Vector> cells = new Vector<Vector>();

				// 選択した伝票項目分類に該当するレコード
				List<SER_TBL> list = getResultDtoList(SER_TBL.class);
				for (SER_TBL bean : list) {
					Vector<String> colum = new Vector<String>();
					colum.add(bean.getSER_CODE());
					colum.add(bean.getSER_NAME());
					// The flags are stored as strings in the table model and converted back with
					// BooleanUtil.toBoolean in selectItemName and selectSsJournalizingSearch.
					colum.add(BooleanUtil.toString(bean.isOptionCategory()));
					colum.add(BooleanUtil.toString(bean.isMasterCategory()));
					colum.add(bean.getSER_COL_NAME());
					colum.add(bean.getSER_DATA_NAME());
					// The data flag is kept as text. selectItemName parses it with
					// Integer.parseInt to pick the editor type and the include/exclude button
					// state.
					colum.add(String.valueOf(bean.getSER_DATA_FLG()));

					cells.add(colum);
				}

				// 伝票項目テーブルへセット
				setSsItemData(cells);
			} else {
				// エラーメッセージ
				errorHandler();
			}
		} catch (Exception e) {
			// Any exception during the reload, including one from the nested item selection, is
			// reported with message E00009.
			errorHandler(panel.getParentFrame(), e, "E00009");
		}

	}

	/**
	 * 伝票項目を選択
	 */
	public void selectItemName() {
		// -1 is the "no comparison chosen" marker. Passing it resets compareType whenever either
		// the item or the current type differs, so viewSsDataInput then returns without building
		// rows.
		selectItemName(-1, "");
	}

	/**
	 * 指定した比較区分に従う
	 * @param type 種類
	 * @param strCompPare 比較名
	 */
	public void selectItemName(int type, String strCompPare) {
		// Reads the item's flags from the current row on every call, even when the item is
		// unchanged, so inputDataType, isKbnFlg and isListFlg always describe the highlighted
		// item.
		int nowRow = panel.ssItemName.getCurrentRow();
		JCVectorDataSource model = (JCVectorDataSource) panel.ssItemName.getDataSource();

		String serCode = Util.avoidNull(model.getTableDataItem(nowRow, 0));

		// データフラグ
		inputDataType = Integer.parseInt((String) model.getTableDataItem(nowRow, 6));

		// 管理区分
		isKbnFlg = BooleanUtil.toBoolean((String) model.getTableDataItem(nowRow, 2));

		// マスタ台帳
		isListFlg = BooleanUtil.toBoolean((String) model.getTableDataItem(nowRow, 3));

		// Resetting the item-dependent widgets only happens when the item code changes, so
		// reselecting the same item keeps the typed data.
		boolean isChangeSerCode = !selectedSerCodeComm.equals(serCode);
		if (isChangeSerCode) {
			selectedSerCodeComm = serCode;

			// ボタンをコントロール
			panel.btnInclude.setEnabled(1 == inputDataType || 2 == inputDataType); // 含むボタン
			panel.btnExclude.setEnabled(1 == inputDataType || 2 == inputDataType); // 含まないボタン

			// 関連する項目のリセットを行う
			panel.txtItemName.setText(Util.avoidNull(model.getTableDataItem(nowRow, 1)));
			// The comparison text is cleared because a new item starts with no comparison chosen
			// until a comparison button supplies one.
			panel.txtCompareParenthesis.setText("");
			panel.txtData.setText("");

			// データ入力リストをリセット（ヘッダ）
			initSsDataInput();
		}

		// Example: compareType 4 on item A, then the no-arg call on A gives 4 != -1, so
		// compareType becomes -1, compareName "", and viewSsDataInput exits early while existing
		// rows remain.
		if (isChangeSerCode || compareType != type) {
			compareType = type;
			compareName = strCompPare;

			// データ入力リストのビューを作成
			viewSsDataInput();
		}

	}

	/**
	 * データ入力リストをリセット（ヘッダ）
	 */
	protected void initSsDataInput() {

		// データ入力リストをリセット（ヘッダ）
		{
			// テーブルのヘッダ
			JCVectorDataSource jcVds = new JCVectorDataSource();
			// Three columns with a hidden check column 0 and a hidden name column 2; only column
			// 1, the editor/code column, is visible in text mode.
			jcVds.setColumnLabel(1, ssDataInputLabel);
			jcVds.setColumnLabel(2, ssDataInputLabel);
			jcVds.setNumColumns(3);
			jcVds.setNumRows(0);
			panel.ssDataInput.setDataSource(jcVds);
			// 見えない項目
			panel.ssDataInput.setColumnHidden(0, true);
			panel.ssDataInput.setColumnHidden(2, true);
			panel.ssDataInput.setCharWidth(1, 22);
		}
	}

	/**
	 * データ入力リストのビューを作成
	 */
	public void viewSsDataInput() {
		// Without a chosen comparison there is nothing to build. The header-only table from
		// initSsDataInput or the previous rows remain.
		if (compareType == -1) {
			return;
		}

		// txtCompareParenthesisにコピー
		panel.txtCompareParenthesis.setText(compareName);

		// Local copies let include/exclude force text mode without changing the fields.
		// checkInputData and setSsJournalizingSearch recompute the same rule from the fields and
		// compareType.
		boolean isOptionList = isKbnFlg; // 管理フラグを別の変数にコピー
		boolean isMsterList = isListFlg; // マスタフラグを別の変数にコピー

		if (compareType == COMPARE_INCLUDE || compareType == COMPARE_NOT_INCLUDE) {
			// 含むと含まないの場合は一行入力のモード
			isOptionList = false;
			isMsterList = false;
		}

		// Only IN and NOT IN take several values; every other comparison uses one row.
		boolean isSingle = compareType == COMPARE_IN || compareType == COMPARE_NOT_IN ? false : true; // INの場合は複数列で入力
		// Example: an option item with COMPARE_EQUALS shows chekInputLabel and a checkbox list.
		// The same item with COMPARE_INCLUDE becomes a single text row and txtData is emptied.
		// With COMPARE_IN it gets 13 rows and multiInputLabel.
		String valueLabel = isOptionList || isMsterList ? chekInputLabel : (isSingle ? "" : multiInputLabel);
		panel.txtData.setText(valueLabel);

		// 管理、マスタ、入力モードによってデータ入力リストを設定
		// 管理の場合
		if (isOptionList) {
			// データ入力リストに管理の項目をセット
			setSsDataInputForOption();

			// マスタの場合
		} else if (isMsterList) {
			// データ入力リストにマスタの項目をセット
			setSsDataInputForMaster();

			// 入力モードの場合
		} else {
			// データ入力リストに入力モードの項目をセット(Singleは一行、Multiは十三行)
			setSsDataInput(isSingle ? 1 : 13);
		}
	}

	/**
	 * データ入力リストに入力モードの項目をセット
	 * 
	 * @param intRows 行数
	 */
	protected void setSsDataInput(int intRows) {
		// データ入力リストをクリアーする
		JCVectorDataSource jcVds = (JCVectorDataSource) panel.ssDataInput.getDataSource();
		// The existing data source is reused and emptied, so editors for the new row count replace
		// any checkbox or text components placed earlier.
		jcVds.clearCells();
		jcVds.setNumRows(intRows);
		for (int i = 0; i < intRows; i++) {
			Component component;
			// Example: inputDataType 4 gives a numeric field of up to 14 characters formatted
			// "#,##0.0000". Type 3 allows 10 characters with format "#". Type 5 gives a date
			// calendar, type 6 a TPopupCalendar built with 6, and 1 or anything else a text field
			// with IME mode off.
			switch (inputDataType) {
				case 2: // 文字列型
					component = new TTextField();
					break;
				case 3: // 数値型
					component = new TNumericField();
					((TTextField) component).setMaxLength(10);
					((TNumericField) component).setNumericFormat("#");
					break;
				case 4: // 金額型
					component = new TNumericField();
					((TTextField) component).setMaxLength(14);
					((TNumericField) component).setNumericFormat("#,##0.0000");
					break;
				case 5: // 日付型
					component = new TPopupCalendar();
					break;
				case 6: // 年月型
					component = new TPopupCalendar(6);
					break;
				default:
					component = new TTextField();
					((TTextField) component).setImeMode(false);
					break;
			}
			((JTextField) component).setText(null);
			((JTextField) component).setInputVerifier(new TInputVerifier() {

				// With exactly one row, committing the editor copies its text into txtData as a
				// preview. Returning true means the verifier never blocks focus. In 13-row mode
				// txtData keeps the multi-input hint.
				public boolean verifyCommit(JComponent input) {
					if (panel.ssDataInput.getNumRows() == 1) {
						// 行数 = 1
						JTextField txt = (JTextField) panel.ssDataInput.getComponent(0, 1);
						panel.txtData.setText(String.valueOf(txt.getText()));
					}
					return true;
				}
			});
			// Editors live in column 1, which is the only visible column after the hide calls
			// below.
			panel.ssDataInput.setComponent(i, 1, (JTextField) component);

		}

		// テーブルのヘッダ
		jcVds.setColumnLabel(1, ssDataInputLabel);
		panel.ssDataInput.setDataSource(jcVds);
		// 見えない項目
		panel.ssDataInput.setColumnHidden(0, true);
		// The check and name columns are hidden again because setSsDataInputForDataList may have
		// shown them for a previous checkbox list.
		panel.ssDataInput.setColumnHidden(2, true);
		panel.ssDataInput.setCharWidth(1, 22);

	}

	/**
	 * データ入力リストにマスタの項目をセット
	 */
	private void setSsDataInputForMaster() {

		try {
			// 伝票項目分類のマスタテーブル名取得
			int gNowRow = panel.ssItemClassification.getCurrentRow();
			JCVectorDataSource gModel = (JCVectorDataSource) panel.ssItemClassification.getDataSource();
			// Column 1 is the name and column 2 the master table, matching the order built in
			// reflesh.
			String grpName = (String) gModel.getTableDataItem(gNowRow, 1);// 名称
			String grpTable = (String) gModel.getTableDataItem(gNowRow, 2);// マスタ表

			// 伝票項目の選択行を取得
			int iNowRow = panel.ssItemName.getCurrentRow();
			JCVectorDataSource iModel = (JCVectorDataSource) panel.ssItemName.getDataSource();
			// Columns 4 and 5 are the code and name column names from SER_CODE's row (SER_COL_NAME
			// and SER_DATA_NAME).
			String codeColumn = (String) iModel.getTableDataItem(iNowRow, 4);// コードカラム名
			String nameColumn = (String) iModel.getTableDataItem(iNowRow, 5);// 名称カラム名

			// If any of the three values is missing, a warning is shown and the data-input table
			// is left as it was. The values are only checked on the client; the request below
			// sends only the two selected codes.
			if (Util.isNullOrEmpty(grpTable) || Util.isNullOrEmpty(codeColumn) || Util.isNullOrEmpty(nameColumn)) {
				// マスタテーブル情報がありません。
				showMessage(panel.getParentFrame(), "W00219", new Object[] { "C01059" });
				return;
			}
			// リクエストを設定
			addSendValues("flag", "masterData");
			// The group and item codes are the ones stored by the last selection, not re-read from
			// the tables.
			addSendValues("GroupCode", selectedGrpCodeComm);// 分類コード
			addSendValues("SerCode", selectedSerCodeComm); // 伝票コード

			// リクエスト処理
			if (!request(TRAGET_SERVLET)) {
				// エラーメッセージ
				errorHandler(panel.getParentFrame());
				return;
			}

			List dataList = getResultList();
			// An empty result warns with the group name and clears the cells, so no stale checkbox
			// list remains.
			if (dataList.isEmpty()) {
				// 指定のマスタにデータが存在しません。
				showMessage(panel.getParentFrame(), "W00219", new Object[] { grpName });
				((JCVectorDataSource) panel.ssDataInput.getDataSource()).clearCells();
				return;
			}

			// データ入力リストに項目をセット
			setSsDataInputForDataList(dataList);
		} catch (Exception e) {
			// エラーメッセージ
			errorHandler(panel.getParentFrame(), e);
			// Any exception, including a non-String cell in a cast above, ends here without
			// touching the table.
			return;
		}

	}

	/**
	 * データ入力リストに管理の項目をセット
	 */
	private void setSsDataInputForOption() {

		try {
			// リクエストを設定
			addSendValues("flag", "optionData");// optionTableDataを設定
			// Same request shape as the master lookup, with a different flag and no client-side
			// check for master table information.
			addSendValues("GroupCode", selectedGrpCodeComm);// 分類コード
			addSendValues("SerCode", selectedSerCodeComm); // 伝票コード

			// リクエスト処理
			if (!request(TRAGET_SERVLET)) {
				// エラーメッセージ
				errorHandler(panel.getParentFrame());
				return;
			}
			List dataList = getResultList();
			// An empty option list clears the data-input cells after warning.
			if (dataList.isEmpty()) {
				// 指定のオプションデータが存在しません。
				showMessage(panel.getParentFrame(), "W00219", new Object[] { getWord("C00127") + getWord("C00319") });
				((JCVectorDataSource) panel.ssDataInput.getDataSource()).clearCells();
				return;
			}

			// データ入力リストに項目をセット
			setSsDataInputForDataList(dataList);
		} catch (Exception e) {
			// エラーメッセージ
			errorHandler(panel.getParentFrame(), e);
			return;
		}
	}

	/**
	 * データ一覧からデータ入力リストを作成
	 * @param dataList データ一覧
	 */
	private void setSsDataInputForDataList(List<List<String>> dataList) {
		// データ入力テーブルのCELL
		Vector<Vector> cells = new Vector<Vector>();
		// One bean is reused for every row. Its code and name are copied into the row vector
		// before the next reflectFromArray overwrites them.
		SerOption bean = new SerOption();
		for (List<String> list : dataList) {
			// 一行ずつSerOptionに変換
			bean.reflectFromArray(list);
			// データ入力リストに一行分のデータを追加
			Vector<String> colum = new Vector<String>();
			// Column 0 is left empty because a checkbox component is placed over it. Column 1
			// holds the code, which the listener, checkInputData and selectSsJournalizingSearch
			// read back.
			colum.add("");
			colum.add(bean.getCode());
			colum.add(bean.getName());
			cells.add(colum);
		}

		// ssItemをリセットする
		JCVectorDataSource jcVds = (JCVectorDataSource) panel.ssDataInput.getDataSource();
		// The cells are replaced before the row count and data are set, so rows from an earlier
		// text layout do not survive.
		jcVds.clearCells();
		jcVds.setNumRows(cells.size());
		jcVds.setCells(cells);
		panel.ssDataInput.setDataSource(jcVds);

		// チェック列と名称列を表示
		panel.ssDataInput.setColumnHidden(0, false);
		panel.ssDataInput.setColumnHidden(2, false);
		panel.ssDataInput.setCharWidth(0, 2);
		panel.ssDataInput.setCharWidth(1, 5);
		panel.ssDataInput.setCharWidth(2, 14);

		// Labels are changed on the same data source object that the table already holds.
		jcVds.setColumnLabel(1, codeLabel);
		jcVds.setColumnLabel(2, nameLabel);

		for (int i = 0; i < cells.size(); i++) {
			// チェックボックスにする
			TCheckBox checkBox = new TCheckBox(i);
			checkBox.setOpaque(false);
			checkBox.setHorizontalAlignment(SwingConstants.CENTER);
			// リスナー設定
			checkBox.addItemListener(cbxListener);

			// チェックボックスをセット
			panel.ssDataInput.setComponent(i, 0, checkBox);
			// Clearing column 1 removes any text editor left from a text layout, so the code
			// stored in the cell is shown.
			panel.ssDataInput.setComponent(i, 1, null);

		}
	}

	/**
	 * リスナーを設定
	 */
	private ItemListener cbxListener = new ItemListener() {

		// Shared by every checkbox in the data-input list. It makes the list single-choice except
		// for IN and NOT IN, where any number may be checked and txtData is not changed.
		public void itemStateChanged(ItemEvent e) {
			// INとNOT INの場合は何もしない
			if (compareType == COMPARE_IN || compareType == COMPARE_NOT_IN) {
				return;
			}

			// getIndex gives the row that the box was created for in setSsDataInputForDataList.
			TCheckBox cbx = (TCheckBox) e.getSource();
			int rowNo = cbx.getIndex();

			if (cbx.isSelected()) {

				// 他のチェックをはずす
				JCVectorDataSource ds = (JCVectorDataSource) panel.ssDataInput.getDataSource();
				// Column 1 of each cell row holds the code copied into txtData.
				Vector datas = ds.getCells();
				for (int i = 0; i < panel.ssDataInput.getNumRows(); i++) {
					// Every other checked box is unchecked. Whatever those unchecks do through
					// this listener, the selected row's code is written after the loop and so is
					// what txtData shows.
					if (i != rowNo) {
						TCheckBox rowCbx = (TCheckBox) panel.ssDataInput.getComponent(i, 0);
						if (rowCbx.isSelected()) {
							rowCbx.setSelected(false);
						}
					}
				}

				// そのコードを転写
				panel.txtData.setText((String) ((Vector) datas.get(rowNo)).get(1));
			} else {
				// Unchecking the only checked row leaves no value, so the data preview is emptied.
				panel.txtData.setText("");
			}
			// Keeps the row highlight on the box that changed.
			panel.ssDataInput.setRowSelection(rowNo, rowNo);
		}
	};

	/**
	 *  追加
	 */
	public void btnAddActionPerformed() {
		// 入力内容をチェックする
		if (checkInputData()) {
			// Mode 1 appends a new row at the end of the extraction table.
			setSsJournalizingSearch(1);
			// Once a row exists, modify and delete apply to the current row.
			panel.btnModify.setEnabled(true);
			panel.btnDelete.setEnabled(true);
		}

	}

	/**
	 *  更新
	 */
	public void btnModifyActionPerformed() {
		// 入力内容をチェックする
		if (checkInputData()) {
			// 処理続行
			setSsJournalizingSearch(2);
		}
	}

	/**
	 *  削除
	 */
	public void btnDeleteActionPerformed() {

		// 選択行を取得する
		int curRow = panel.ssJournalizingSearch.getCurrentRow();

		// The row count is read before removal, so intRows is the count including the deleted row.
		JCVectorDataSource jcVds = (JCVectorDataSource) panel.ssJournalizingSearch.getDataSource();
		int intRows = jcVds.getNumRows();
		Vector cells = jcVds.getCells();

		// 選択行を削除する
		cells.remove(curRow);
		// The same vector, now one row shorter, is set back and the row count is reduced to match.
		jcVds.setCells(cells);
		jcVds.setNumRows(cells.size());

		// Example with three rows: deleting row 1 gives intRows 3 and curRow 1 < 2, so row 1 (the
		// former row 2) is selected. Deleting row 2 selects row 1 above. With one row, only delete
		// is disabled here.
		if (intRows == 1) {
			// 行数 = 1
			panel.btnDelete.setEnabled(false);

			// 最後の行以外を選択している場合
		} else if (curRow < intRows - 1) {
			// 次の行を選択する
			panel.ssJournalizingSearch.setRowSelection(curRow, curRow);
			panel.ssJournalizingSearch.setCurrentCell(curRow, 0);

			// 最後の行を選択している場合
		} else {
			// 上の行を選択する
			panel.ssJournalizingSearch.setRowSelection(curRow - 1, curRow - 1);
			panel.ssJournalizingSearch.setCurrentCell(curRow - 1, 0);
		}

		// When the last row goes, both modify and delete are disabled because no current row
		// remains.
		if (cells.size() == 0) {
			panel.btnModify.setEnabled(false);
			panel.btnDelete.setEnabled(false);
		}

	}

	/**
	 * 入力内容チェック
	 * 
	 * @return boolean 処理結果
	 */
	private boolean checkInputData() {
		// No comparison chosen: the message names the comparison type and focus goes to the first
		// comparison button.
		if (compareType == -1) {
			// 比較種類を選択してください。
			showMessage(panel.getParentFrame(), "I00003", new Object[] { getWord("C00441") + getWord("C00103") });
			panel.btnSmaller.requestFocus();
			return false;
		}

		// Operator precedence gives (neither option nor master) OR include OR not include. This is
		// the same rule viewSsDataInput uses to choose text rows over a checkbox list.
		boolean isInput = !isKbnFlg && !isListFlg || compareType == COMPARE_INCLUDE
				|| compareType == COMPARE_NOT_INCLUDE;
		// 入力項目チェック
		if (!isInput) {
			// 区分またはマスタテーブル台帳の場合
			// 一つも選択されていない場合
			boolean doChecked = false;
			// In checkbox mode at least one row must be checked. The codes come from the server
			// list, so no character check is applied and true is returned directly.
			for (int i = 0; i < panel.ssDataInput.getNumRows(); i++) {
				if (((TCheckBox) panel.ssDataInput.getComponent(i, 0)).isSelected()) {
					// チェックを付ける
					doChecked = true;
					break;
				}
			}
			if (!doChecked) {
				// 対象データが選択されていません。
				showMessage(panel.getParentFrame(), "I00020", new Object[] { compareDataLabel });
				panel.ssDataInput.requestFocusInWindow();
				return false;
			}
			return true;
		}
		// 上記以外の場合
		boolean doInput = false;
		boolean hasProhibit = false;
		int rowNo = 0;
		// For IN/NOT IN every text row is scanned. doInput becomes true on any non-empty row, and
		// the scan stops at the first row that holds a prohibited character, recording it in
		// rowNo.
		if (compareType == COMPARE_IN || compareType == COMPARE_NOT_IN) {
			for (int i = 0; i < panel.ssDataInput.getNumRows(); i++) {
				// データ入力リストから一行ずつ取得
				String value = ((JTextField) panel.ssDataInput.getComponent(i, 1)).getText();
				if (!Util.isNullOrEmpty(value)) {
					// データが入力されている場合
					doInput = true;
				}
				// データ内容をチェック
				for (char schar : value.toCharArray()) {
					String str = Character.toString(schar);
					// The pattern matches a single apostrophe, double quote or parenthesis. For
					// example "A(1" sets hasProhibit at the '('.
					hasProhibit = str.matches("['\"()]");
					if (hasProhibit) {
						rowNo = i;
						break;
					}
				}
				// An empty row cannot change hasProhibit, so the flag still reflects the last
				// non-empty row checked.
				if (hasProhibit) {
					break;
				}
			}
		} else {
			// Non-IN comparisons have one row, so only row 0 is checked and rowNo stays 0.
			String value = ((JTextField) panel.ssDataInput.getComponent(0, 1)).getText();
			doInput = !Util.isNullOrEmpty(value);
			for (char schar : value.toCharArray()) {
				String str = Character.toString(schar);
				hasProhibit = str.matches("['\"()]");
				if (hasProhibit) {
					break;
				}
			}
		}
		// When nothing was entered, rowNo is still 0, because a prohibited character also marks
		// its row as entered; focus goes to the first row.
		if (!doInput) {
			// データが入力されていません。
			showMessage(panel.getParentFrame(), "I00002", new Object[] { getWord("C03527") });
			((JTextField) panel.ssDataInput.getComponent(rowNo, 1)).requestFocusInWindow();
			return false;
		}
		// Focus goes to the row with the prohibited character; in single mode that is row 0.
		if (hasProhibit) {
			// 使用禁止の記号（' \" ()）
			showMessage(panel.getParentFrame(), "W00027", new Object[] { "' \" ()" });
			((JTextField) panel.ssDataInput.getComponent(rowNo, 1)).requestFocusInWindow();
			return false;
		}
		return true;
	}

	/**
	 * 抽出（ドラッグ）を設定する
	 * 
	 * @param argType
	 */
	public void setSsJournalizingSearch(int argType) {
		// 左（
		String strLeftDiv = Util.avoidNull(panel.cmbLeftParenthesisDivision.getSelectedItem());
		// 伝票項目分類コード
		String strGrpCode = selectedGrpCodeComm;
		// 項目分類表示名
		String strGrpName = panel.txtItemClassification.getText();
		// 伝票項目コード
		String strSerCode = selectedSerCodeComm;
		// 伝票項目表示名
		String strSerName = panel.txtItemName.getText();
		// 比較名
		String strCompPare = panel.txtCompareParenthesis.getText();
		// 右）
		String strRightDiv = Util.avoidNull(panel.cmbRightParenthesisDivision.getSelectedItem());
		// 結ぶマーク
		String strJointMark = Util.avoidNull(panel.cmbJointMark.getSelectedItem());

		// 伝票項目のカラム名
		String strSerColName = "";
		// データコード
		String strDataCode = "";
		// 選択中の伝票項目のカラム名を取得
		{
			// The column name is found by matching the stored item code, not by the current row,
			// so it matches the item whose code is written into column 1.
			JCVectorDataSource sourItemName = (JCVectorDataSource) panel.ssItemName.getDataSource();
			for (int i = 0; i < sourItemName.getNumRows(); i++) {
				if (strSerCode.equals(Util.avoidNull(sourItemName.getTableDataItem(i, 0)))) {
					// 見つかった場合
					strSerColName = Util.avoidNull(sourItemName.getTableDataItem(i, 4));
					break;
				}
			}
		}

		// Recomputes the text-versus-checkbox rule from the fields so that the values are read
		// from the same kind of component checkInputData validated.
		boolean isInput = !isKbnFlg && !isListFlg || compareType == COMPARE_INCLUDE
				|| compareType == COMPARE_NOT_INCLUDE;

		// 選択したデータリスト
		JCVectorDataSource ds = (JCVectorDataSource) panel.ssDataInput.getDataSource();
		Vector<Vector<String>> datas = ds.getCells();
		// Example for IN with text rows "A", "" and "B": empty rows are skipped and the result is
		// "A, B". In checkbox mode the codes of the checked rows are joined the same way.
		for (int i = 0; i < ds.getNumRows(); i++) {
			String text = "";
			if (isInput) {
				text = ((JTextField) panel.ssDataInput.getComponent(i, 1)).getText();
			} else {
				if (((TCheckBox) panel.ssDataInput.getComponent(i, 0)).isSelected()) {
					text = datas.get(i).get(1);
				}
			}
			if (!Util.isNullOrEmpty(text)) {
				// 空文字列ではない場合は追加する
				if (!Util.isNullOrEmpty(strDataCode)) {
					strDataCode += ", ";
				}
				strDataCode += text;
			}
		}

		// 抽出（ドラッグ）テーブルへ追加
		JCVectorDataSource ssJornalDs = (JCVectorDataSource) panel.ssJournalizingSearch.getDataSource();
		int intRow = 0;
		// Type 1 grows the table by one row and writes into it. Any other type overwrites the
		// current row in place.
		if (argType == 1) {
			intRow = ssJornalDs.getNumRows();
			ssJornalDs.setNumRows(intRow + 1);
		} else {
			// 選択行を設定する
			intRow = panel.ssJournalizingSearch.getCurrentRow();
		}
		// Columns 0–2 are the machine values sent by getDataList. Columns 3–9 are what the user
		// sees, with the data code stored again in column 7 for display.
		ssJornalDs.setCell(intRow, 0, strGrpCode);
		ssJornalDs.setCell(intRow, 1, strSerCode);
		ssJornalDs.setCell(intRow, 2, strDataCode);
		ssJornalDs.setCell(intRow, 3, strLeftDiv);
		ssJornalDs.setCell(intRow, 4, strGrpName);
		ssJornalDs.setCell(intRow, 5, strSerName);
		// Column 6 takes the comparison text field, which viewSsDataInput filled from compareName.
		ssJornalDs.setCell(intRow, 6, strCompPare);
		ssJornalDs.setCell(intRow, 7, strDataCode);
		ssJornalDs.setCell(intRow, 8, strRightDiv);
		ssJornalDs.setCell(intRow, 9, strJointMark);
		ssJornalDs.setCell(intRow, 10, strSerColName);
		// The compare type is stored as an Integer. selectSsJournalizingSearch casts it back and
		// getDataList sends it with String.valueOf.
		ssJornalDs.setCell(intRow, 11, compareType);
		// The written row becomes the current row, so a following modify or delete acts on it.
		panel.ssJournalizingSearch.setRowSelection(intRow, intRow);
		panel.ssJournalizingSearch.setCurrentCell(intRow, 0);

	}

	/**
	 * 抽出（ドラッグ）を選択する
	 */
	public void selectSsJournalizingSearch() {

		// Restores the whole selection UI from the chosen extraction row: classification, item,
		// comparison, data rows, parentheses and joint mark.
		int nowRow = panel.ssJournalizingSearch.getCurrentRow();
		JCVectorDataSource jcVds = (JCVectorDataSource) panel.ssJournalizingSearch.getDataSource();

		String strGrpCode = Util.avoidNull(jcVds.getTableDataItem(nowRow, 0));
		String strSerCode = Util.avoidNull(jcVds.getTableDataItem(nowRow, 1));
		String strDataCode = Util.avoidNull(jcVds.getTableDataItem(nowRow, 2));
		String strLeftDiv = Util.avoidNull(jcVds.getTableDataItem(nowRow, 3));
		String strCompPare = Util.avoidNull(jcVds.getTableDataItem(nowRow, 6));
		// String.valueOf turns a missing cell into "null" rather than "". This text only reaches
		// txtData in the text-mode branch below.
		String strData = String.valueOf(jcVds.getTableDataItem(nowRow, 7));
		String strRightDiv = Util.avoidNull(jcVds.getTableDataItem(nowRow, 8));
		String strJointMark = Util.avoidNull(jcVds.getTableDataItem(nowRow, 9));
		// The unboxing cast depends on column 11 holding the Integer written by
		// setSsJournalizingSearch.
		int type = (Integer) jcVds.getTableDataItem(nowRow, 11);
		{
			// 伝票項目分類を選択する行を設定する
			JCVectorDataSource sourItemClass = (JCVectorDataSource) panel.ssItemClassification.getDataSource();
			// If no classification row has the stored code, the current classification selection
			// is left unchanged.
			for (int i = 0; i < sourItemClass.getNumRows(); i++) {
				if (strGrpCode.equals(Util.avoidNull(sourItemClass.getTableDataItem(i, 0)))) {
					// 選択する行を設定する
					panel.ssItemClassification.setRowSelection(i, i);
					panel.ssItemClassification.setCurrentCell(i, 1);
					break;
				}
			}
		}
		// 上記の行によって、伝票項目の中身を取得する
		selectItemClassification();

		// Starts from the include/exclude rule of the stored type and adds the item's own flags
		// from the item table. This gives the same text-mode decision as viewSsDataInput used when
		// the row was made.
		boolean isInput = type == COMPARE_INCLUDE || type == COMPARE_NOT_INCLUDE;
		{
			JCVectorDataSource itemNameDs = (JCVectorDataSource) panel.ssItemName.getDataSource();
			for (int i = 0; i < itemNameDs.getNumRows(); i++) {
				if (strSerCode.equals(Util.avoidNull(itemNameDs.getTableDataItem(i, 0)))) {
					// 該当行のフラグを取得する
					boolean isKbnFlg_ = BooleanUtil.toBoolean((String) itemNameDs.getTableDataItem(i, 2));
					boolean isListFlg_ = BooleanUtil.toBoolean((String) itemNameDs.getTableDataItem(i, 3));
					// The flags are read from the matching row directly because the fields are
					// only updated later by selectItemName.
					isInput |= !isKbnFlg_ && !isListFlg_;
					// 選択する行を設定する
					panel.ssItemName.setRowSelection(i, i);
					panel.ssItemName.setCurrentCell(i, 1);
					break;
				}
			}
		}
		// 上記の行によって、データ入力リストを作成する
		selectItemName(type, strCompPare);

		// The data code was joined with ", ", so splitting on "," and trimming each piece recovers
		// the values. For example "A, B" becomes A and B.
		String[] str = StringUtil.split(strDataCode, ",");
		JCVectorDataSource jcVds1 = (JCVectorDataSource) panel.ssDataInput.getDataSource();
		Vector<Vector<String>> datas = jcVds1.getCells();
		// 選択データリスト
		if (isInput) {
			for (int i = 0; i < jcVds1.getNumRows(); i++) {

				// Pieces fill rows in order and leave the remaining rows empty, so "A, B" in a
				// 13-row IN list fills rows 0 and 1 and clears the rest.
				String text = i < str.length ? str[i].trim() : "";
				((JTextField) panel.ssDataInput.getComponent(i, 1)).setText(text);
			}
		} else {
			// 全部チェックを外す
			for (int i = 0; i < datas.size(); i++) {
				((TCheckBox) panel.ssDataInput.getComponent(i, 0)).setSelected(false);
			}
			// Every box is unchecked first, then each row whose code equals one of the stored
			// pieces is checked. For IN several rows can end up checked.
			for (int i = 0; i < datas.size(); i++) {

				String code = datas.get(i).get(1);

				for (int j = 0; j < str.length; j++) {
					// The inner break stops after the first matching piece, and the row selection
					// ends on the last checked row.
					if (str[j].trim().equals(code)) {
						// チェックを付ける
						((TCheckBox) panel.ssDataInput.getComponent(i, 0)).setSelected(true);

						// 選択行をセットして、終わり
						panel.ssDataInput.setRowSelection(i, i);
						panel.ssDataInput.setCurrentCell(i, 1);
						break;
					}
				}
			}
		}
		// 見せる項目をセットする
		panel.cmbLeftParenthesisDivision.setSelectedItem(strLeftDiv);
		// The comparison text is restored from the row, overwriting whatever selectItemName wrote
		// into the field.
		panel.txtCompareParenthesis.setText(strCompPare);
		panel.cmbRightParenthesisDivision.setSelectedItem(strRightDiv);
		panel.cmbJointMark.setSelectedItem(strJointMark);
		// After selectItemName, compareType equals type in every branch. txtData shows the stored
		// data only for single text-row comparisons; IN lists keep their hint text.
		if (isInput && compareType != COMPARE_IN && compareType != COMPARE_NOT_IN) {
			panel.txtData.setText(strData);
		}
		// A row from the extraction table is now current, so modify and delete apply to it.
		panel.btnModify.setEnabled(true);
		panel.btnDelete.setEnabled(true);

	}

	/**
	 * 　検索
	 */
	public void searchResult() {

		// 条件チェック
		try {
			// Both slip dates are required. Each missing one reports the same word key C00599 and
			// puts focus on that date field.
			if (panel.dtBeginSlipDate.getValue() == null) {
				// {0}が選択されていません。
				super.showMessage(panel, "W00034", new Object[] { "C00599" });
				panel.dtBeginSlipDate.requestTextFocus();
				return;
			}
			if (panel.dtEndSlipDate.getValue() == null) {
				// {0}が選択されていません。
				super.showMessage(panel, "W00034", new Object[] { "C00599" });
				panel.dtEndSlipDate.requestTextFocus();
				return;
			}
			// The search proceeds only when Util.isSmallerThenByYMD returns true for (begin, end);
			// otherwise the range is reported as reversed.
			if (!Util.isSmallerThenByYMD(panel.dtBeginSlipDate.getValue(), panel.dtEndSlipDate.getValue())) {
				// {0}の開始と終了が逆転してしまいます。
				super.showMessage(panel, "W00035", new Object[] { "C00599" });
				panel.dtBeginSlipDate.requestTextFocus();
				return;
			}

			// データ内容をチェックする
			if (!this.inputCheck()) {
				// inputCheck has already shown its message and moved the selection to the
				// offending row.
				return;
			}
			// The request is asynchronous, so searchResult returns before any result is shown.
			getDataList();
		} catch (Exception e) {
			// エラーメッセージ
			errorHandler(panel, e);
		}

	}

	/**
	 *  抽出（ドラッグ）の条件の行を送って検索を要求する(条件はサーバが組み立てる)
	 */
	protected void getDataList() {
		// ドラッグデータ行数
		int intNums = panel.ssJournalizingSearch.getNumRows();

		// ドラッグテーブル取得結果
		JCVectorDataSource jcVdsPanel = (JCVectorDataSource) panel.ssJournalizingSearch.getDataSource();

		// リクエストを設定
		addSendValues("flag", "searchResultData");
		// Company code and user ID come from the login session, not from the screen.
		addSendValues("kaiCode", getLoginUserCompanyCode());
		addSendValues("userID", getLoginUserID());
		// Both dates are sent as YMDHMS strings from the date fields' values.
		addSendValues("strDate", DateUtil.toYMDHMSString(panel.dtBeginSlipDate.getValue())); // 開始日
		addSendValues("endDate", DateUtil.toYMDHMSString(panel.dtEndSlipDate.getValue())); // 終了日
		// One dataList value per condition row, in table order, with seven escaped fields: group
		// code, item code, data code, left paren, right paren, joint mark and compare type. The
		// display columns 4–7 and the column name in 10 are not sent.
		for (int i = 0; i < intNums; i++) {
			// 一行ずつ、条件(分類コード、項目コード、値、左括弧、右括弧、結び記号、比較種類)を送る(サーバが組み立てる)
			addSendValues("dataList", StringUtil.toHTMLEscapeString(new String[] {
				Util.avoidNull(jcVdsPanel.getTableDataItem(i, 0)), Util.avoidNull(jcVdsPanel.getTableDataItem(i, 1)),
				Util.avoidNull(jcVdsPanel.getTableDataItem(i, 2)), Util.avoidNull(jcVdsPanel.getTableDataItem(i, 3)),
				Util.avoidNull(jcVdsPanel.getTableDataItem(i, 8)), Util.avoidNull(jcVdsPanel.getTableDataItem(i, 9)),
				String.valueOf(jcVdsPanel.getTableDataItem(i, 11)) }));
		}

		// リクエスト処理
		requestAsync(TRAGET_SERVLET, new TAsyncListener() {

			// Runs when the asynchronous request completes. A failure goes to errorHandler, an
			// empty list gives W00100, and any other result opens the result dialog with this
			// controller.
			public void after(boolean isSuccess) {
				if (!isSuccess) {
					// エラーメッセージ
					errorHandler();
					return;
				}
				List<List<String>> dataList = getResultList();
				if (dataList.isEmpty()) {
					// エラーメッセージ
					showMessage(panel, "W00100");
					return;
				}
				// 検索結果ダイアログを開く
				GL0360JournalizingSearchSearchResultDialogCtrl dialog = new GL0360JournalizingSearchSearchResultDialogCtrl(
						panel.getParentFrame(), GL0360JournalizingSearchPanelCtrl.this);
				// データを渡す
				dialog.setDataList(dataList);
				// 画面Show
				dialog.show();
			}
		});

	}

	/**
	 * 抽出（ドラッグ）端の括弧の表示名を設定ダイアログを開く
	 */
	public void termsNameSetting() {
		try {
			// The dialog receives this controller along with the frame. Any exception while
			// building or showing it is reported with W00083.
			GL0360JournalizingSearchTermsNameSettingDialogCtrl dialog = new GL0360JournalizingSearchTermsNameSettingDialogCtrl(
					panel.getParentFrame(), this);
			dialog.show();
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "W00083");
		}
	}

	/**
	 * 抽出（ドラッグ）データ内容をチェックする
	 * @return boolean 処理結果
	 */
	public boolean inputCheck() {

		// Validates the extraction rows before searching: the joint mark rules first, then a
		// running parenthesis depth per row.
		JCVectorDataSource evds = (JCVectorDataSource) panel.ssJournalizingSearch.getDataSource();
		// An empty table skips the loop, leaves the depth at 0 and passes.
		int intRows = evds.getNumRows();
		// 括弧カウント
		int intNum = 0;
		for (int i = 0; i < intRows; i++) {
			// The last row's joint mark must be "END", and "END" may not appear on any earlier
			// row. A failure selects column 9 of that row.
			if (i == intRows - 1) {
				// 最終行
				if (!"END".equals(evds.getTableDataItem(i, 9))) {
					// 最終は「END」項目に入れてください。
					showMessage(panel.getParentFrame(), "W00135");
					panel.ssJournalizingSearch.setRowSelection(i, i);
					panel.ssJournalizingSearch.setCurrentCell(i, 9);
					return false;
				}
			} else {
				if ("END".equals(evds.getTableDataItem(i, 9))) {
					// 「END」は最終行に入れてください。
					showMessage(panel.getParentFrame(), "W00136");
					panel.ssJournalizingSearch.setRowSelection(i, i);
					panel.ssJournalizingSearch.setCurrentCell(i, 9);
					return false;
				}
			}
			// 括弧のチェック
			String strLeft = Util.avoidNull(evds.getTableDataItem(i, 3)); // 左括弧
			String strRight = Util.avoidNull(evds.getTableDataItem(i, 8)); // 右括弧
			// "((" adds 2 and "(" adds 1; the right side subtracts the same amounts. Example: rows
			// with "((", then ")", then ")" give depths 2, 1, 0 and pass.
			if ("((".equals(strLeft)) {
				intNum += 2;
			} else if ("(".equals(strLeft)) {
				intNum += 1;
			}
			if ("))".equals(strRight)) {
				intNum -= 2;
			} else if (")".equals(strRight)) {
				intNum -= 1;
			}
			// The depth is tested after both sides of a row are counted, so "(" and ")" on one row
			// net to 0. A row with "(" and "))" at depth 0 reaches -1 and is flagged at column 8.
			if (intNum < 0) {
				// 抽出（ドラッグ）の括弧指定に間違いがあります。
				showMessage(panel.getParentFrame(), "W00137");
				panel.ssJournalizingSearch.setRowSelection(i, i);
				panel.ssJournalizingSearch.setCurrentCell(i, 8);
				return false;
			}

		}

		// A positive depth at the end means unclosed parentheses. No single row is to blame, so
		// the first row is selected.
		if (intNum != 0) {
			// 抽出（ドラッグ）の括弧指定に間違いがあります。
			showMessage(panel.getParentFrame(), "W00137");
			panel.ssJournalizingSearch.setRowSelection(0, 0);
			panel.ssJournalizingSearch.setCurrentCell(0, 0);
			return false;
		}

		return true;
	}

	/**
	 * 比較名をセットする
	 * 
	 * @param compareName 比較名
	 */
	public void setCompareName(String compareName) {
		// Only the field changes; viewSsDataInput reads it when the data-input view is next built.
		this.compareName = compareName;
	}

	/**
	 * 比較種類をセットする
	 * 
	 * @param compareType 比較種類
	 */
	public void setCompareType(int compareType) {
		// Only the field changes. The data-input table is rebuilt only by viewSsDataInput or by
		// selectItemName when the type differs.
		this.compareType = compareType;
	}

	/**
	 * 項目名を設置する
	 */
	protected void initItemList() {
		// 仕訳ジャーナル
		String strSwkJnl = getWord("C01986");
		// 伝票ヘッダ
		String strDnpHed = getWord("C00390") + getWord("C01943");

		// Each entry is {category label, item label, "0" or "1"}. All 115 slots, 0 to 114, are
		// filled, with either strSwkJnl or strDnpHed as the category.
		itemList[0] = new String[] { strSwkJnl, getWord("C00596"), "0" };
		itemList[1] = new String[] { strSwkJnl, getWord("C00599"), "0" };
		itemList[2] = new String[] { strSwkJnl, getWord("C00605"), "0" };
		itemList[3] = new String[] { strSwkJnl, getWord("C01588"), "0" };
		itemList[4] = new String[] { strSwkJnl, getWord("C01940"), "0" };
		itemList[5] = new String[] { strSwkJnl, getWord("C01941"), "0" };
		itemList[6] = new String[] { strSwkJnl, getWord("C01226"), "0" };
		itemList[7] = new String[] { strSwkJnl, getWord("C00572"), "0" };
		itemList[8] = new String[] { strSwkJnl, getWord("C00700"), "0" };
		itemList[9] = new String[] { strSwkJnl, getWord("C00602"), "0" };
		itemList[10] = new String[] { strSwkJnl, getWord("C00701"), "0" };
		itemList[11] = new String[] { strSwkJnl, getWord("C00603"), "0" };
		itemList[12] = new String[] { strSwkJnl, getWord("C00702"), "0" };
		itemList[13] = new String[] { strSwkJnl, getWord("C00571"), "0" };
		itemList[14] = new String[] { strSwkJnl, getWord("C00863") + getWord("C00518"), "0" };
		itemList[15] = new String[] { strSwkJnl, getWord("C00673"), "0" };
		itemList[16] = new String[] { strSwkJnl, getWord("C00665"), "0" };
		itemList[17] = new String[] { strSwkJnl, getWord("C00556"), "0" };
		itemList[18] = new String[] { strSwkJnl, getWord("C00080") + getWord("C00574"), "1" };
		itemList[19] = new String[] { strSwkJnl, getWord("C00068") + getWord("C00574"), "1" };
		itemList[20] = new String[] { strSwkJnl, getWord("C01819") + getWord("C00574"), "1" };
		itemList[21] = new String[] { strSwkJnl, getWord("C00080") + getWord("C00575"), "1" };
		itemList[22] = new String[] { strSwkJnl, getWord("C00068") + getWord("C00575"), "1" };
		itemList[23] = new String[] { strSwkJnl, getWord("C01819") + getWord("C00575"), "1" };
		itemList[24] = new String[] { strSwkJnl, getWord("C01631"), "1" };
		itemList[25] = new String[] { strSwkJnl, getWord("C01632"), "1" };
		itemList[26] = new String[] { strSwkJnl, getWord("C01819") + getWord("C00576"), "1" };
		itemList[27] = new String[] { strSwkJnl, getWord("C00573"), "0" };
		itemList[28] = new String[] { strSwkJnl, getWord("C00774"), "0" };
		itemList[29] = new String[] { strSwkJnl, getWord("C01554"), "1" };
		itemList[30] = new String[] { strSwkJnl, getWord("C01560"), "0" };
		itemList[31] = new String[] { strSwkJnl, getWord("C00119"), "0" };
		itemList[32] = new String[] { strSwkJnl, getWord("C00786"), "0" };
		itemList[33] = new String[] { strSwkJnl, getWord("C00830"), "0" };
		itemList[34] = new String[] { strSwkJnl, getWord("C00697"), "0" };
		itemList[35] = new String[] { strSwkJnl, getWord("C00807"), "0" };
		itemList[36] = new String[] { strSwkJnl, getWord("C01561"), "0" };
		itemList[37] = new String[] { strSwkJnl, getWord("C01025") + getWord("C00518"), "0" };
		itemList[38] = new String[] { strSwkJnl, getWord("C01562"), "0" };
		itemList[39] = new String[] { strSwkJnl, getWord("C01027") + getWord("C00518"), "0" };
		itemList[40] = new String[] { strSwkJnl, getWord("C01563"), "0" };
		itemList[41] = new String[] { strSwkJnl, getWord("C01029") + getWord("C00518"), "0" };
		itemList[42] = new String[] { strSwkJnl, getWord("C01564"), "0" };
		itemList[43] = new String[] { strSwkJnl, getWord("C01031") + getWord("C00518"), "0" };
		itemList[44] = new String[] { strSwkJnl, getWord("C01565"), "0" };
		itemList[45] = new String[] { strSwkJnl, getWord("C01033") + getWord("C00518"), "0" };
		itemList[46] = new String[] { strSwkJnl, getWord("C01566"), "0" };
		itemList[47] = new String[] { strSwkJnl, getWord("C01035") + getWord("C00518"), "0" };
		itemList[48] = new String[] { strSwkJnl, getWord("C00431"), "0" };
		// 非会計明細区分
		int[] hmKbns = TClientLoginInfo.getInstance().getCompanyInfo().getNonAccountingDetailDivs();
		// Entries 49–51 take their flag from the company's non-accounting detail divisions: "1"
		// when the matching element is 1, otherwise "0". The array must therefore have at least
		// three elements.
		itemList[49] = new String[] { strSwkJnl, getWord("C01291"), hmKbns[0] == 1 ? "1" : "0" };
		itemList[50] = new String[] { strSwkJnl, getWord("C01292"), hmKbns[1] == 1 ? "1" : "0" };
		itemList[51] = new String[] { strSwkJnl, getWord("C01293"), hmKbns[2] == 1 ? "1" : "0" };
		itemList[52] = new String[] { strSwkJnl, getWord("C01107") + getWord("C00298") + getWord("C00127"), "0" };
		// Header-category entries begin here and are mixed with journal entries again in 56–65.
		itemList[53] = new String[] { strDnpHed, getWord("C00567"), "0" };
		itemList[54] = new String[] { strDnpHed, getWord("C01069"), "0" };
		itemList[55] = new String[] { strDnpHed, getWord("C00610"), "0" };
		itemList[56] = new String[] { strSwkJnl, getWord("C01942") + getWord("C00572"), "0" };
		itemList[57] = new String[] { strSwkJnl, getWord("C01942") + getWord("C00602"), "0" };
		itemList[58] = new String[] { strSwkJnl, getWord("C01942") + getWord("C00603"), "0" };
		itemList[59] = new String[] { strSwkJnl, getWord("C01942") + getWord("C00698"), "0" };
		itemList[60] = new String[] { strSwkJnl, getWord("C01173"), "0" };
		itemList[61] = new String[] { strSwkJnl, getWord("C01258") + getWord("C00446"), "0" };
		itemList[62] = new String[] { strSwkJnl, getWord("C00169") + getWord("C00446"), "0" };
		itemList[63] = new String[] { strSwkJnl, getWord("C00477") + getWord("ID"), "0" };
		itemList[64] = new String[] { strSwkJnl, getWord("C00528") + getWord("ID"), "0" };
		itemList[65] = new String[] { strSwkJnl, getWord("C01178") + getWord("C01708"), "0" };
		itemList[66] = new String[] { strDnpHed, getWord("C01943") + getWord("C00572"), "0" };
		itemList[67] = new String[] { strDnpHed, getWord("C01943") + getWord("C00700"), "0" };
		itemList[68] = new String[] { strDnpHed, getWord("C01943") + getWord("C00602"), "0" };
		itemList[69] = new String[] { strDnpHed, getWord("C01943") + getWord("C00701"), "0" };
		itemList[70] = new String[] { strDnpHed, getWord("C01943") + getWord("C00603"), "0" };
		itemList[71] = new String[] { strDnpHed, getWord("C01943") + getWord("C00702"), "0" };
		itemList[72] = new String[] { strDnpHed, getWord("C01943") + getWord("C00571"), "0" };
		itemList[73] = new String[] { strDnpHed, getWord("C01943") + getWord("C00863") + getWord("C00518"), "0" };
		itemList[74] = new String[] { strDnpHed, getWord("C01943") + getWord("C00786"), "0" };
		itemList[75] = new String[] { strDnpHed, getWord("C01943") + getWord("C00830"), "0" };
		itemList[76] = new String[] { strDnpHed, getWord("C00408") + getWord("C00672"), "0" };
		itemList[77] = new String[] { strDnpHed, getWord("C01943") + getWord("C00697"), "0" };
		itemList[78] = new String[] { strDnpHed, getWord("C01943") + getWord("C00807"), "0" };
		itemList[79] = new String[] { strDnpHed, getWord("C01943") + getWord("C00665"), "0" };
		itemList[80] = new String[] { strDnpHed, getWord("C01943") + getWord("C00556"), "0" };
		itemList[81] = new String[] { strDnpHed, getWord("C01943") + getWord("C00574"), "1" };
		itemList[82] = new String[] { strDnpHed, getWord("C01943") + getWord("C00576"), "1" };
		itemList[83] = new String[] { strDnpHed, getWord("C01652"), "0" };
		itemList[84] = new String[] { strDnpHed, getWord("C00569"), "0" };
		itemList[85] = new String[] { strDnpHed, getWord("C01944") + getWord("C00605"), "0" };
		itemList[86] = new String[] { strDnpHed, getWord("C00284"), "0" };
		itemList[87] = new String[] { strDnpHed, getWord("C01168") + getWord("C00439"), "0" };
		itemList[88] = new String[] { strDnpHed, getWord("C01945"), "0" };
		itemList[89] = new String[] { strDnpHed, getWord("C00994") + getWord("C00174"), "0" };
		itemList[90] = new String[] { strDnpHed, getWord("C01946"), "0" };
		itemList[91] = new String[] { strDnpHed, getWord("C01947"), "0" };
		itemList[92] = new String[] { strDnpHed, getWord("C00980"), "0" };
		itemList[93] = new String[] { strDnpHed, getWord("C00917"), "0" };
		itemList[94] = new String[] { strDnpHed, getWord("C00390") + getWord("C01760") + getWord("C00058"), "0" };
		itemList[95] = new String[] { strDnpHed, getWord("C00682"), "0" };
		itemList[96] = new String[] { strDnpHed, getWord("C01098"), "0" };
		itemList[97] = new String[] { strDnpHed, getWord("C00864"), "0" };
		itemList[98] = new String[] { strDnpHed, getWord("C00233") + getWord("C00518"), "0" };
		itemList[99] = new String[] { strDnpHed, getWord("C01948") + getWord("C00127"), "0" };
		itemList[100] = new String[] { strDnpHed, getWord("C01949") + getWord("C00571"), "0" };
		itemList[101] = new String[] { strDnpHed, getWord("C01949") + getWord("C00665"), "0" };
		itemList[102] = new String[] { strDnpHed, getWord("C01949") + getWord("C01555"), "0" };
		itemList[103] = new String[] { strDnpHed, getWord("C01275") + getWord("C01949") + getWord("C00123"), "1" };
		itemList[104] = new String[] { strDnpHed, getWord("C01950"), "1" };
		itemList[105] = new String[] { strDnpHed, getWord("C01275") + getWord("C01951") + getWord("C00123"), "1" };
		itemList[106] = new String[] { strDnpHed, getWord("C01951") + getWord("C00576"), "1" };
		itemList[107] = new String[] { strDnpHed, getWord("C01949") + getWord("C01952") + getWord("C00605"), "0" };
		itemList[108] = new String[] { strDnpHed, getWord("C01949") + getWord("C01953") + getWord("C00605"), "0" };
		itemList[109] = new String[] { strDnpHed, getWord("C01954") + getWord("C00127"), "0" };
		itemList[110] = new String[] { strDnpHed, getWord("C01953") + getWord("C00539"), "0" };
		itemList[111] = new String[] { strDnpHed, getWord("C01955"), "0" };
		itemList[112] = new String[] { strDnpHed, getWord("C00857") + getWord("C00174"), "0" };
		itemList[113] = new String[] { strDnpHed, getWord("C01956") + getWord("C00127"), "0" };
		itemList[114] = new String[] { strDnpHed, getWord("C01273"), "0" };
	}

	/**
	 * @return itemList
	 */
	String[][] getItemList() {
		// The field's own array is returned, so a caller that changes an entry changes the list
		// this controller holds.
		return itemList;
	}

}
