/*
 * Builds a modal dialog that shows journal entry search results in a spreadsheet. The constructor
 * gets the search panel from the panel controller and sets up the table before any data arrives:
 * it fills a code-to-label map, builds the column titles and sets widths, alignment and hidden
 * columns. setDataList copies the search condition from the panel into the dialog. It then turns
 * each raw row of strings into a display row through makeVectorData and installs the rows as the
 * table's data source. Two button handlers open the item selection and summary dialogs, passing
 * them the same panel controller.
 */
package jp.co.zaltefen.trans.account.gl.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellStyle;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Frame;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.account.gl.entity.JournalizingSearch;
import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.info.TCompanyInfo;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 仕訳情報一覧 ダイアログクラス
 */
public class GL0360JournalizingSearchSearchResultDialogCtrl extends TAppletClientBase {

	/**
	 * ダイアログ
	 */
	protected GL0360JournalizingSearchSearchResultDialog dialog;

	/**
	 * パンネル
	 */
	protected GL0360JournalizingSearchPanel panel;

	/**
	 * コントロール
	 */
	protected GL0360JournalizingSearchPanelCtrl panelCtrl;

	/** スプレットシート タイトル */
	private String[] ssTitles;

	/** データ区分MAP */
	private HashMap<String, String> dataKbnMap = new HashMap<String, String>();

	/**
	 * コンストラクタ
	 * 
	 * @param frame
	 * @param panelCtrl
	 */
	public GL0360JournalizingSearchSearchResultDialogCtrl(Frame frame, GL0360JournalizingSearchPanelCtrl panelCtrl) {
		// The controller is stored first because the panel is read from it on the next line, and
		// setDataList later reads the panel's search fields.
		this.panelCtrl = panelCtrl;
		// パネルを取得
		this.panel = (GL0360JournalizingSearchPanel) panelCtrl.getPanel();
		// 画面を初期化
		dialog = new GL0360JournalizingSearchSearchResultDialog(frame, true, this);
		dialog.setSize(800, 600);
		// タイトル設定
		dialog.setTitle(getWord("C01528"));
		dialog.setLangMessageID("C01528");

		// データ区分MAP設定
		initDataKbnMap();
		// 初期化スプレットシート
		initSpreadSheet();
	}

	/**
	 * データ区分MAP設定
	 */
	protected void initDataKbnMap() {
		// Keys are the codes matched against display column 53 in makeVectorData, so this map must
		// be filled before any data is set. Some labels join several words; for example, code "24"
		// gives C00226 + C00390 + "(" + C00246 + ")".
		dataKbnMap.put("11", getWord("C00419"));
		dataKbnMap.put("12", getWord("C00264"));
		dataKbnMap.put("13", getWord("C00469"));
		dataKbnMap.put("14", getWord("C01903"));
		dataKbnMap.put("21", getWord("C01949") + getWord("C01952"));
		dataKbnMap.put("22", getWord("C01951") + getWord("C01952"));
		dataKbnMap.put("23", getWord("C00314"));
		dataKbnMap.put("24", getWord("C00226") + getWord("C00390") + "(" + getWord("C00246") + ")");
		dataKbnMap.put("25", getWord("C00226") + getWord("C00390") + "(" + getWord("C00555") + ")");
		dataKbnMap.put("26", getWord("C00226") + getWord("C00390") + "(" + getWord("C00380") + ")");
		dataKbnMap.put("31", getWord("C01978"));
		dataKbnMap.put("32", getWord("C01979"));
	}

	/**
	 * スプレットシート初期
	 */
	protected void initSpreadSheet() {
		// スプレットシート タイトル名称
		ssTitles = new String[JournalizingSearch.EXCEL_TITLE_WORDS.length];
		// Each title starts as an empty string so that += does not begin with "null". Each title
		// is all the words of its EXCEL_TITLE_WORDS entry joined in order. The number of titles
		// also fixes the column count used in setDataList.
		for (int i = 0; i < ssTitles.length; i++) {
			ssTitles[i] = "";
			for (String word : JournalizingSearch.EXCEL_TITLE_WORDS[i]) {
				ssTitles[i] += getWord(word);
			}
		}
		// 文字幅を設定
		setCharWidth();
		// セルのスタイルを設定
		setCellStyle();
		// 非表示セルを設定
		setColumnHidden();
	}

	/**
	 * 文字幅を設定
	 */
	private void setCharWidth() {
		// This runs after ssTitles is built in initSpreadSheet, which is why titles are filled
		// before the width, style and hidden-column steps.
		dialog.ssJournalizingSearchSearchResult.initSpreadSheet(ssTitles, JournalizingSearch.EXCEL_WIDTHS);

	}

	/**
	 * セルのスタイルを設定
	 */
	private void setCellStyle() {
		// Both styles are copies of the table's default style, so they differ from it only in
		// horizontal alignment.
		final CellStyleModel defaultStyle = dialog.ssJournalizingSearchSearchResult.getDefaultCellStyle();

		// 右寄せのスタイル
		CellStyleModel numStyle = new JCCellStyle(defaultStyle);
		numStyle.setHorizontalAlignment(SwingConstants.RIGHT);

		// 中央寄せのスタイル
		CellStyleModel centerStyle = new JCCellStyle(defaultStyle);
		centerStyle.setHorizontalAlignment(SwingConstants.CENTER);



		// 中央寄せに設定する
		for (int i = 0; i < JournalizingSearch.EXCEL_CENTERS.length; i++) {
			dialog.ssJournalizingSearchSearchResult.setCellStyle(-997, JournalizingSearch.EXCEL_CENTERS[i], centerStyle);
		}

		// 右寄せに設定する
		for (int i = 0; i < JournalizingSearch.EXCEL_RIGHTS.length; i++) {
			// Right alignment is applied after centering, so a column listed in both EXCEL_CENTERS
			// and EXCEL_RIGHTS ends up right-aligned. Both loops pass the same row argument.
			dialog.ssJournalizingSearchSearchResult.setCellStyle(-997, JournalizingSearch.EXCEL_RIGHTS[i], numStyle);
		}
	}

	/**
	 * 非表示セルを設定
	 */
	private void setColumnHidden() {
		// 会社情報
		TCompanyInfo companyInfo = TClientLoginInfo.getCompanyInfo();

		// 内訳を使用しない場合
		if (!companyInfo.isUseBreakDownItem()) {
			// Column indexes are positions in the rows built by makeVectorData. Columns are only
			// ever set hidden here and never shown again, so the choice depends on the company
			// settings read when the dialog is built.
			dialog.ssJournalizingSearchSearchResult.setColumnHidden(34, true);
			dialog.ssJournalizingSearchSearchResult.setColumnHidden(35, true);
			dialog.ssJournalizingSearchSearchResult.setColumnHidden(81, true);
			dialog.ssJournalizingSearchSearchResult.setColumnHidden(93, true);
			dialog.ssJournalizingSearchSearchResult.setColumnHidden(94, true);
		}

		// 管理区分1
		if (!companyInfo.isUseManageDivs()[0]) {
			// Each management division flag k, counting from 0, hides the pair of columns 59 + 2k
			// and 60 + 2k. For example, flag 2 hides columns 63 and 64.
			dialog.ssJournalizingSearchSearchResult.setColumnHidden(59, true);
			dialog.ssJournalizingSearchSearchResult.setColumnHidden(60, true);
		}

		// 管理区分2
		if (!companyInfo.isUseManageDivs()[1]) {
			dialog.ssJournalizingSearchSearchResult.setColumnHidden(61, true);
			dialog.ssJournalizingSearchSearchResult.setColumnHidden(62, true);
		}

		// 管理区分3
		if (!companyInfo.isUseManageDivs()[2]) {
			dialog.ssJournalizingSearchSearchResult.setColumnHidden(63, true);
			dialog.ssJournalizingSearchSearchResult.setColumnHidden(64, true);
		}

		// 管理区分4
		if (!companyInfo.isUseManageDivs()[3]) {
			dialog.ssJournalizingSearchSearchResult.setColumnHidden(65, true);
			dialog.ssJournalizingSearchSearchResult.setColumnHidden(66, true);
		}

		// 管理区分5
		if (!companyInfo.isUseManageDivs()[4]) {
			dialog.ssJournalizingSearchSearchResult.setColumnHidden(67, true);
			dialog.ssJournalizingSearchSearchResult.setColumnHidden(68, true);
		}

		// 管理区分6
		if (!companyInfo.isUseManageDivs()[5]) {
			dialog.ssJournalizingSearchSearchResult.setColumnHidden(69, true);
			dialog.ssJournalizingSearchSearchResult.setColumnHidden(70, true);
		}

		// 非会計明細
		int[] nonAccountingDetailDivs = companyInfo.getNonAccountingDetailDivs();
		// 非会計明細1の区分が「0」の場合
		if (nonAccountingDetailDivs[0] == 0) {
			// Each non-accounting detail kind equal to 0 hides one column: detail 1 hides 72,
			// detail 2 hides 73 and detail 3 hides 74.
			dialog.ssJournalizingSearchSearchResult.setColumnHidden(72, true);
		}
		// 非会計明細2の区分が「0」の場合
		if (nonAccountingDetailDivs[1] == 0) {
			dialog.ssJournalizingSearchSearchResult.setColumnHidden(73, true);
		}
		// 非会計明細3の区分が「0」の場合
		if (nonAccountingDetailDivs[2] == 0) {
			dialog.ssJournalizingSearchSearchResult.setColumnHidden(74, true);
		}

	}

	/**
	 * データリストを設定
	 * 
	 * @param dataList
	 */
	public void setDataList(List<List<String>> dataList) {
		// 検索条件
		dialog.ctrlSearchTerms.setValue(panel.ctrlSearchTerms.getValue());
		// 入力情報
		dialog.txtSearchTerms.setValue(panel.txtSearchTerms.getText());

		// The column count comes from ssTitles, so initSpreadSheet must have run first; the
		// constructor guarantees this.
		JCVectorDataSource jcVds = new JCVectorDataSource();
		jcVds.setNumColumns(ssTitles.length);

		// スプレッドにセットするVector
		Vector<Vector> cells = new Vector<Vector>();
		// INFOの個数ﾙｰﾌﾟ
		for (List<String> list : dataList) {
			// One display row is built per input row. An empty dataList gives zero rows and a
			// shown count of 0.
			cells.add(makeVectorData(list));
		}
		jcVds.setCells(cells);
		// The row count is set after the cells from the same vector, so the count matches the rows
		// installed.
		jcVds.setNumRows(cells.size());
		// データソースをセットする
		dialog.ssJournalizingSearchSearchResult.setDataSource(jcVds);
		// The count field shows how many result rows were loaded.
		dialog.numObjectNumber.setNumberValue(cells.size());
	}

	/**
	 * データ整形
	 * 
	 * @param list
	 */
	private Vector<String> makeVectorData(List list) {
		Vector<String> colum = new Vector<String>();
		// 明細情報
		for (int i = 23; i < 138; i++) {
			// Source indexes 23 to 137 are copied, which is 115 values, so display column n holds
			// source field n + 23. Each input list must also have at least 151 elements, because
			// indexes 149 and 150 are read directly below.
			colum.add(Util.avoidNull(list.get(i)));
		}
		// Column 17 always gets four decimal places, whatever the row's own digit settings are.
		colum.set(17, NumberFormatUtil.formatNumber(colum.get(17), 4));

		// Source field 149 gives the decimal-place argument for columns 18 to 23, and field 150
		// gives it for columns 24 to 26. Neither field is among the copied columns.
		colum.set(20, NumberFormatUtil.formatNumber(colum.get(20), Util.avoidNull(list.get(149))));

		colum.set(23, NumberFormatUtil.formatNumber(colum.get(23), Util.avoidNull(list.get(149))));
		colum.set(26, NumberFormatUtil.formatNumber(colum.get(26), Util.avoidNull(list.get(150))));

		// 小数点以下4桁で整形
		colum.set(80, NumberFormatUtil.formatNumber(colum.get(80), 4));
		colum.set(81, NumberFormatUtil.formatNumber(colum.get(81), 4));
		colum.set(82, NumberFormatUtil.formatNumber(colum.get(82), 4));

		colum.set(102, NumberFormatUtil.formatNumber(colum.get(102), 4));
		colum.set(103, NumberFormatUtil.formatNumber(colum.get(103), 4));
		colum.set(104, NumberFormatUtil.formatNumber(colum.get(104), 4));
		colum.set(105, NumberFormatUtil.formatNumber(colum.get(105), 4));
		colum.set(106, NumberFormatUtil.formatNumber(colum.get(106), 4));
		colum.set(1, colum.get(1));
		colum.set(48, colum.get(48));
		colum.set(87, colum.get(87));
		colum.set(90, colum.get(90));
		colum.set(96, colum.get(96));
		colum.set(110, colum.get(110));
		colum.set(114, colum.get(114));
		// 日時を先頭19文字に切り詰め
		colum.set(61, Util.isNullOrEmpty(colum.get(61)) ? "" : colum.get(61).substring(0, 19));
		colum.set(62, Util.isNullOrEmpty(colum.get(62)) ? "" : colum.get(62).substring(0, 19));

		// 貸借区分
		if ("0".equals(colum.get(6))) {
			// Column 6 is tested while it still holds the raw code. "0" formats the debit amounts
			// in 18, 21 and 24 and blanks the credit columns 19, 22 and 25. "1" does the reverse.
			// Any other code leaves all seven columns unchanged.
			colum.set(6, getWord("C00080"));// 借方
			colum.set(18, NumberFormatUtil.formatNumber(colum.get(18), Util.avoidNull(list.get(149))));
			colum.set(19, "");
			colum.set(21, NumberFormatUtil.formatNumber(colum.get(21), Util.avoidNull(list.get(149))));
			colum.set(22, "");
			colum.set(24, NumberFormatUtil.formatNumber(colum.get(24), Util.avoidNull(list.get(150))));
			colum.set(25, "");
		} else if ("1".equals(colum.get(6))) {
			colum.set(6, getWord("C00068"));// 貸方
			colum.set(18, "");
			colum.set(19, NumberFormatUtil.formatNumber(colum.get(19), Util.avoidNull(list.get(149))));
			colum.set(21, "");
			colum.set(22, NumberFormatUtil.formatNumber(colum.get(22), Util.avoidNull(list.get(149))));
			colum.set(24, "");
			colum.set(25, NumberFormatUtil.formatNumber(colum.get(25), Util.avoidNull(list.get(150))));
		}

		// 入力区分
		if ("0".equals(colum.get(15))) {
			// Input kind codes other than 0, 1 and 2 stay as the raw code. The same holds for the
			// periodic posting, paid supply, fixed asset and consumption tax columns below.
			colum.set(15, getWord("C00337"));// 通常
		} else if ("1".equals(colum.get(15))) {
			colum.set(15, getWord("C00023"));// 繰返
		} else if ("2".equals(colum.get(15))) {
			colum.set(15, getWord("C01971")); // 自動積上
		}

		// 定期計上区分
		if ("0".equals(colum.get(52))) {
			colum.set(52, getWord("C00372") + getWord("C00390"));
		} else if ("1".equals(colum.get(52))) {
			colum.set(52, getWord("C01107") + getWord("C01633"));// 定期計上仕訳
		}

		// 連携データ区分
		colum.set(53, Util.avoidNull(dataKbnMap.get(colum.get(53))));

		// 連携元システム
		if ("1".equals(colum.get(54))) {
			// Unlike column 53, where a code missing from dataKbnMap becomes an empty string, a
			// source-system code other than 1 to 4, 11 or 12 stays as the raw code.
			colum.set(54, getWord("C01258"));
		} else if ("2".equals(colum.get(54))) {
			colum.set(54, getWord("C00157"));
		} else if ("3".equals(colum.get(54))) {
			colum.set(54, getWord("C01168"));
		} else if ("4".equals(colum.get(54))) {
			colum.set(54, getWord("C00169"));
		} else if ("11".equals(colum.get(54))) {
			colum.set(54, getWord("C01617"));
		} else if ("12".equals(colum.get(54))) {
			colum.set(54, getWord("C01615"));
		}

		// 外貨区分
		if ("0".equals(colum.get(55))) {
			// Only "0" is replaced outright. Any other value keeps its text and has a word
			// appended; for example, "A" becomes "A" followed by C00373.
			colum.set(55, getWord("C00372"));
		} else {
			colum.set(55, colum.get(55) + getWord("C00373"));
		}

		// 消費税単独フラグ
		if ("0".equals(colum.get(91))) {
			// Any value other than "0", including an empty string, shows C01980.
			colum.set(91, getWord("C00372"));
		} else {
			colum.set(91, getWord("C01980"));
		}

		// 有償支給区分
		if ("00".equals(colum.get(95))) {
			// These codes are two characters long, so "0" or "10 " do not match and stay
			// unchanged.
			colum.set(95, getWord("C00555") + getWord("C00226"));// 有償支給
		} else if ("10".equals(colum.get(95))) {
			colum.set(95, getWord("C00380") + getWord("C00226"));// 無償支給
		}

		// 固定資産区分
		if ("0".equals(colum.get(99))) {
			colum.set(99, getWord("C01981"));// 編入
		} else if ("1".equals(colum.get(99))) {
			colum.set(99, getWord("C01982"));// 一部廃棄
		}

		// 消費税区分
		if ("0".equals(colum.get(109))) {
			colum.set(109, getWord("C00372"));
		} else if ("1".equals(colum.get(109))) {
			colum.set(109, getWord("C01983"));// 明細書消費税
		} else if ("2".equals(colum.get(109))) {
			colum.set(109, getWord("C00226") + getWord("C00311"));// 請求書消費税
		}
		return colum;
	}

	/**
	 * ダイアログ表示
	 */
	public void show() {
		// ダイアログの表示
		dialog.setVisible(true);
	}

	public void disposeDialog() {
		// The dialog is only hidden, not disposed, so show can make the same instance visible
		// again with its data.
		dialog.setVisible(false);
	}

	/**
	 * 明細ダイアログを表示 押下イベント
	 */
	public void showItemSelectionDialog() {
		try {
			// A new controller is built on each press, owned by this dialog and sharing panelCtrl.
			// Any exception is reported with message W00083 against the parent frame instead of
			// being passed on.
			GL0360JournalizingSearchItemSelectionsDialogCtrl ctrl = new GL0360JournalizingSearchItemSelectionsDialogCtrl(
					dialog, panelCtrl);
			ctrl.show();
		} catch (Exception ex) {
			errorHandler(dialog.getParentFrame(), ex, "W00083");
		}
	}

	/**
	 * 集計ダイアログを表示 押下イベント
	 */
	public void showItemSummaryDialog() {
		try {
			// Same pattern as the item selection handler: a fresh summary controller per press,
			// with failures reported as W00083.
			GL0360JournalizingSearchSummaryDialogCtrl ctrl = new GL0360JournalizingSearchSummaryDialogCtrl(dialog,
					panelCtrl);
			ctrl.show();
		} catch (Exception ex) {
			errorHandler(dialog.getParentFrame(), ex, "W00083");
		}
	}
}
