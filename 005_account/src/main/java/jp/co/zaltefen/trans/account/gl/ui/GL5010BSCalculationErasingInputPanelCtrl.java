/*
 * Drives the balance reconciliation erasing screen. It configures the panel from company settings
 * and sends every server operation to one servlet, naming the operation in FLAG. Results land in a
 * 31-column table whose column 16 check boxes mark the rows to erase. find runs local and server
 * checks, then an asynchronous search whose callback, findAfter, fills the table through
 * setDataList and records searchSlipNumber, the slip number that delete and settle later send.
 * Each check box toggle recolours its row and adjusts the six totals incrementally, while
 * setDataList recomputes them from scratch. autoErasing pairs rows by a key built from currency,
 * amount and the conditions chosen in a settings dialog, using the nested TMultiMap as a queue per
 * key.
 */
package jp.co.zaltefen.trans.account.gl.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellStyle;
import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.account.common.ui.REFDialogCtrl;
import jp.co.zaltefen.trans.common.client.TAsyncListener;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans.common.info.TCompanyInfo;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 残高照合解消入力のコントロール
 */
public class GL5010BSCalculationErasingInputPanelCtrl extends TPanelCtrlBase {

	/** 呼び出すサーブレット名 */
	protected static final String TARGET_SERVLET = "GL5010BSCalculationErasingInputServlet";

	/** 区切り文字 */
	protected static final String SPLIT_FLAG = "/";

	/** コード */
	protected String codeLabel = getWord("C00174");

	/** 残高照合解消入力画面 */
	protected GL5010BSCalculationErasingInputPanel panel;

	/** スプレッドシートのデータソース */
	protected JCVectorDataSource ds = new JCVectorDataSource();

	/** 消込条件 */
	protected String[] result = null;

	/** 基軸通貨コード */
	protected String baseCurrency;

	/** 基軸通貨小数点 */
	protected int baseDigit;

	/** 既存伝票の中の最大伝票日付 */
	protected Date slipDate = null;

	/** 検索した伝票番号 */
	protected String searchSlipNumber;

	/** スプレッドシートのチェックボックスListener */
	protected ItemListener cbxListener = new ItemListener() {

		// Runs on each check box state change. The box's own index gives the row, so only that row
		// is recoloured and only its amounts are added to or subtracted from the running totals.
		// This assumes the displayed totals already match the previous check state.
		public void itemStateChanged(ItemEvent e) {

			// 選択行のインデックス
			int rowNo = ((TCheckBox) e.getSource()).getIndex();

			// スプレッドシートのチェック再描画
			renderSSCheckBox(rowNo);

			// スプレッドシート合計と差額再表示
			sumAmount(rowNo);
		}
	};

	/**
	 * コンストラクタ
	 */
	public GL5010BSCalculationErasingInputPanelCtrl() {

		// Panel creation must come before initPanel, which writes into the panel's fields. Any
		// failure, including a failed server call in getSlipDate, is reported through errorHandler
		// instead of leaving the constructor.
		try {
			// 画面の作成と設定
			createPanel();
			initPanel();
		} catch (Exception e) {
			errorHandler(panel, e, "I00015");
		}
	}

	/**
	 * 画面インスタンス生成
	 */
	protected void createPanel() {
		// Subclasses can override this to supply a different panel; initPanel and every other
		// method reach the controls only through this field.
		panel = new GL5010BSCalculationErasingInputPanel(this);
	}

	/**
	 * @see jp.co.zaltefen.trans.common.client.TPanelCtrlBase#getPanel()
	 */
	@Override
	public TPanelBusiness getPanel() {
		return panel;
	}

	/**
	 * 画面初期化処理
	 *
	 * @throws IOException
	 * @throws TException
	 * @throws ParseException
	 */
	protected void initPanel() throws IOException, TException, ParseException {

		// 自社情報取得
		TCompanyInfo compInfo = TClientLoginInfo.getInstance().getCompanyInfo();

		// 基軸通貨コード
		baseCurrency = compInfo.getBaseCurrencyCode();
		// 基軸通貨の小数点
		baseDigit = compInfo.getBaseCurrencyDigit();

		// The left totals and the left difference always show two decimals, while the right ones
		// use the base currency's digit count, matching how findAfter formats columns 14 and 15
		// with baseDigit.
		panel.numLeftDebitErasingAmountTotal.setNumericFormat(NumberFormatUtil.makeNumberFormat(2));// 左借方消込金額合計
		panel.numRightDebitErasingAmountTotal.setNumericFormat(NumberFormatUtil.makeNumberFormat(baseDigit));// 右借方消込金額合計
		panel.numLeftCreditErasingAmountTotal.setNumericFormat(NumberFormatUtil.makeNumberFormat(2));// 左貸方消込金額合計
		panel.numRightCreditErasingAmountTotal.setNumericFormat(NumberFormatUtil.makeNumberFormat(baseDigit));// 右貸方消込金額合計
		panel.numLeftDifference.setNumericFormat(NumberFormatUtil.makeNumberFormat(2));// 左差額
		panel.numRightDifference.setNumericFormat(NumberFormatUtil.makeNumberFormat(baseDigit));// 右差額

		// 並び順
		List sortList = new LinkedList();
		// The empty first entry lets a sort combo stay unset, and sortCheck treats two or more
		// empty selections as no conflict.
		sortList.add("");// 空行
		sortList.add(getWord("C00786"));// 取引先コード
		sortList.add(getWord("C00830"));// 起票部門
		sortList.add(getWord("C00605"));// 伝票番号

		sortList.add(getWord("C00599"));
		// The sub-item entry takes its text from the company settings rather than from the word
		// table.
		sortList.add(compInfo.getSubItemName());

		// 内訳
		panel.ctrlItemUnit.getTBreakDownItemField().setVisible(compInfo.isUseBreakDownItem());
		// Both arrays are indexed 0 to 5 for management codes one to six, so the company info must
		// supply at least six entries. An unused management division also gets no sort entry,
		// which moves the later entries up in the list.
		boolean[] mngViews = compInfo.isUseManageDivs();
		String[] mngNames = compInfo.getManageDivNames();

		// 管理１
		panel.ctrlManagementCode1.setVisible(mngViews[0]);
		if (mngViews[0]) {
			panel.ctrlManagementCode1.setButtonText(mngNames[0]);
			sortList.add(mngNames[0]);
		}
		// 管理２
		panel.ctrlManagementCode2.setVisible(mngViews[1]);
		if (mngViews[1]) {
			panel.ctrlManagementCode2.setButtonText(mngNames[1]);
			sortList.add(mngNames[1]);
		}
		// 管理３
		panel.ctrlManagementCode3.setVisible(mngViews[2]);
		if (mngViews[2]) {
			panel.ctrlManagementCode3.setButtonText(mngNames[2]);
			sortList.add(mngNames[2]);
		}
		// 管理４
		panel.ctrlManagementCode4.setVisible(mngViews[3]);
		if (mngViews[3]) {
			panel.ctrlManagementCode4.setButtonText(mngNames[3]);
			sortList.add(mngNames[3]);
		}
		// 管理５
		panel.ctrlManagementCode5.setVisible(mngViews[4]);
		if (mngViews[4]) {
			panel.ctrlManagementCode5.setButtonText(mngNames[4]);
			sortList.add(mngNames[4]);
		}
		// 管理６
		panel.ctrlManagementCode6.setVisible(mngViews[5]);
		if (mngViews[5]) {
			panel.ctrlManagementCode6.setButtonText(mngNames[5]);
			sortList.add(mngNames[5]);
		}
		// その他
		sortList.add(getWord("C00371"));// 証憑
		sortList.add(getWord("C01129"));
		sortList.add(getWord("C00556"));
		sortList.add(getWord("C00080"));
		sortList.add(getWord("C00068"));
		// One array backs all three combo models, so each combo offers the same choices in the
		// same order.
		Object[] sortStrs = sortList.toArray(new String[sortList.size()]);

		// A DefaultComboBoxModel built from an array selects its first element, so each combo
		// starts on the empty entry.
		panel.ctrlFirstSorting.getComboBox().setModel(new DefaultComboBoxModel<>(sortStrs));
		panel.ctrlSecondSorting.getComboBox().setModel(new DefaultComboBoxModel<>(sortStrs));
		panel.ctrlThirdSorting.getComboBox().setModel(new DefaultComboBoxModel<>(sortStrs));
		// Starts with no former slip date. find then relies on checkSlipNumberAndFormerSlipDate to
		// demand either this date or a slip number.
		panel.dtFormerSlipDate.setValue(null);// 前回伝票日付

		initSpreadSheet(panel.ssSpreadSheet);// スプレッドシート初期化

		// Fetched once here and kept in slipDate for dataCompareCheck. This class calls
		// getSlipDate nowhere else, so a settle or delete does not refresh it.
		slipDate = getSlipDate();// 既存伝票の中の最大伝票日付

		panel.ctrlItemUnit.getInputParameter().setBsAccountErasingDivision("1"); // BS勘定消込区分

		// Clearing last zeroes the six totals and, through setDataList with an empty vector,
		// disables the set, auto-erase and settle buttons as well as delete.
		clearSpredSheet();// スプレッドシートクリア
	}

	/**
	 * スプレッドシートの初期化
	 *
	 * @param ssSpreadSheet スプレッドシート
	 */
	protected void initSpreadSheet(TTable ssSpreadSheet) {

		// 自社情報取得
		TCompanyInfo compInfo = TClientLoginInfo.getInstance().getCompanyInfo();

		// Names and flags come from the same company info as in initPanel, so both methods agree
		// on which management columns are in use.
		String[] knrNames = compInfo.getManageDivNames();
		boolean[] knrFlags = compInfo.isUseManageDivs();

		// 列見出し（管理コードは名称未設定の場合、既定の見出し）
		String[] clabel = { "C00786", "C00787", "C00605", "C00599", "C00739",
				Util.isNullOrEmpty(knrNames[0]) ? "C01657" : knrNames[0],
				Util.isNullOrEmpty(knrNames[1]) ? "C01658" : knrNames[1],
				Util.isNullOrEmpty(knrNames[2]) ? "C01659" : knrNames[2],
				Util.isNullOrEmpty(knrNames[3]) ? "C01660" : knrNames[3],
				Util.isNullOrEmpty(knrNames[4]) ? "C01661" : knrNames[4],
				Util.isNullOrEmpty(knrNames[5]) ? "C01662" : knrNames[5], "C00665",
				"C01129", "C00556", "C00080", "C00068", "C00324" };

		// Eighteen labels are set for the visible layout. setDataList later widens the source to
		// 31 columns so that the hidden key, code and flag values travel with each row.
		ds.setNumColumns(18);
		ds.setColumnLabels(getWordList(clabel));

		ssSpreadSheet.setDataSource(ds);

		// Widths are given in characters per column index. Indexes 0 to 16 follow the order in
		// which findAfter fills each row vector.
		ssSpreadSheet.setCharWidth(0, 7);// 取引先コード
		ssSpreadSheet.setCharWidth(1, 8); // 取引先名
		ssSpreadSheet.setCharWidth(2, 8);// 伝票番号
		ssSpreadSheet.setCharWidth(3, 6);// 伝票日付
		ssSpreadSheet.setCharWidth(4, 8);
		ssSpreadSheet.setCharWidth(5, 10); // 管理コード１
		// 管理コード１が使用しない場合、非表示する。
		if (!knrFlags[0]) {
			// Columns 5 to 10 hold management codes one to six. An unused column is hidden rather
			// than removed, so every later column index stays fixed.
			ssSpreadSheet.setColumnHidden(5, true);
		}
		ssSpreadSheet.setCharWidth(6, 10); // 管理コード２
		// 管理コード２が使用しない場合、非表示する。
		if (!knrFlags[1]) {
			ssSpreadSheet.setColumnHidden(6, true);
		}
		ssSpreadSheet.setCharWidth(7, 10); // 管理コード３
		// 管理コード３が使用しない場合、非表示する。
		if (!knrFlags[2]) {
			ssSpreadSheet.setColumnHidden(7, true);
		}
		ssSpreadSheet.setCharWidth(8, 10);// 管理コード４
		// 管理コード４が使用しない場合、非表示する。
		if (!knrFlags[3]) {
			ssSpreadSheet.setColumnHidden(8, true);
		}
		ssSpreadSheet.setCharWidth(9, 10); // 管理コード５
		// 管理コード５が使用しない場合、非表示する。
		if (!knrFlags[4]) {
			ssSpreadSheet.setColumnHidden(9, true);
		}
		ssSpreadSheet.setCharWidth(10, 10); // 管理コード６
		// 管理コード６が使用しない場合、非表示する。
		if (!knrFlags[5]) {
			ssSpreadSheet.setColumnHidden(10, true);
		}
		ssSpreadSheet.setCharWidth(11, 8); // 通貨コード
		ssSpreadSheet.setCharWidth(12, 8);// 金額
		// レート
		ssSpreadSheet.setCharWidth(13, 6); // レート
		ssSpreadSheet.setCharWidth(14, 8);// 金額
		ssSpreadSheet.setCharWidth(15, 8); // 金額
		ssSpreadSheet.setCharWidth(16, 4);// 消込
		// 行番号以降を非表示にする
		ssSpreadSheet.setColumnHidden(17, true); // 行番号

		// Columns 17 to 30 carry the line number, the account, sub-item, breakdown and department
		// keys, the line summary code, management codes one to six, the decimal digits and the
		// side flag. They stay hidden but are read by autoErasing, settle, sumAmount and
		// countDate.
		ssSpreadSheet.setColumnHidden(18, true);
		ssSpreadSheet.setColumnHidden(19, true);
		ssSpreadSheet.setColumnHidden(20, true);
		ssSpreadSheet.setColumnHidden(21, true);
		ssSpreadSheet.setColumnHidden(22, true);
		ssSpreadSheet.setColumnHidden(23, true);
		ssSpreadSheet.setColumnHidden(24, true);
		ssSpreadSheet.setColumnHidden(25, true);
		ssSpreadSheet.setColumnHidden(26, true);
		ssSpreadSheet.setColumnHidden(27, true);
		ssSpreadSheet.setColumnHidden(28, true);
		ssSpreadSheet.setColumnHidden(29, true);
		ssSpreadSheet.setColumnHidden(30, true);

		// 金額のフォーマット
		CellStyleModel defaultStyle = ssSpreadSheet.getDefaultCellStyle();
		JCCellStyle rightStyle = new JCCellStyle(defaultStyle);
		rightStyle.setHorizontalAlignment(JLabel.RIGHT);
		// Columns 12 to 15 hold formatted amounts and the rate, so they share one right-aligned
		// style.
		for (int i = 12; i <= 15; i++) {
			ssSpreadSheet.setCellStyle(-997, i, rightStyle);
		}

		// 伝票日付のフォーマット
		JCCellStyle centerStyle = new JCCellStyle(defaultStyle);
		centerStyle.setHorizontalAlignment(JLabel.CENTER);
		// The date column, which findAfter fills as YYYY/MM/DD, is centred.
		ssSpreadSheet.setCellStyle(-997, 3, centerStyle);

	}

	/**
	 * 既存伝票の中の最大伝票日付
	 *
	 * @return 既存伝票の中の最大伝票日付
	 * @throws IOException
	 * @throws TException
	 * @throws ParseException
	 */
	protected Date getSlipDate() throws IOException, TException, ParseException {

		// パラメータの設定
		super.addSendValues("FLAG", "GET_SLIP_DATE");
		// Only the company code and FLAG are sent, and the reply is read from the SLIP_DATE entry
		// as a year-month-day string.
		super.addSendValues("KAI_CODE", getLoginUserCompanyCode());

		// A failed request aborts start-up with the servlet's error message, which the constructor
		// then reports.
		if (!super.request(TARGET_SERVLET)) {
			// エラーの場合
			throw new TException(getErrorMessage());
		}

		Map resultMap = super.getResult();

		String strSlipDate = Util.avoidNull(resultMap.get("SLIP_DATE"));
		// An empty reply yields null instead of a parse attempt, so slipDate is null when the
		// server returns no date.
		return "".equals(strSlipDate) ? null : DateUtil.toYMDDate(strSlipDate);

	}

	/**
	 * 未消込伝票明細の件数を計算
	 *
	 * @return 件数
	 * @throws TException
	 * @throws IOException
	 */
	protected String countSwkKmkCode() throws TException, IOException {

		// パラメータの設定
		super.addSendValues("KAI_CODE", getLoginUserCompanyCode());
		// The slip number and the account code both narrow the count, so a nonzero COUNT means the
		// entered slip has lines on the chosen account.
		super.addSendValues("SLIP_NUMBER", panel.txtSlipNumber.getText());
		super.addSendValues("ITEM_CODE", panel.ctrlItemUnit.getItemCode());
		super.addSendValues("FLAG", "SWKKMKCODE");

		if (!super.request(TARGET_SERVLET)) {
			// エラーの場合
			throw new TException(getErrorMessage());
		}

		Map resultMap = getResult();
		// COUNT is returned as text; callers compare it with "0" rather than parsing it.
		return Util.avoidNull(resultMap.get("COUNT"));
	}

	/**
	 * 伝票番号があるかどうか
	 *
	 * @return 件数
	 */
	protected String countSwkDenNo() {

		// The result stays empty when the request fails or throws. checkCountSwkDenNo does not
		// treat empty as zero, so a failed lookup lets the caller continue.
		String strCount = "";

		// 会社コード
		String KaiCode = getLoginUserCompanyCode();
		// 伝票番号
		String strSlipNumber = Util.avoidNull(panel.txtSlipNumber.getValue());

		// パラメータの設定
		super.addSendValues("KAI_CODE", KaiCode);
		// Besides the slip number, the slip type "01C" and the update division "4" restrict the
		// count. slipSearch passes the same two values to its dialog, so both look at the same set
		// of slips.
		super.addSendValues("SLIP_NUMBER", strSlipNumber);
		super.addSendValues("SWK_DEN_SYU", "01C");
		super.addSendValues("SWK_UPD_KBN", "4");
		super.addSendValues("FLAG", "SLIPNUMBER");

		try {
			// サーブレット呼出
			boolean success = super.request(TARGET_SERVLET);

			// リクエストが成功したかによって分岐
			if (!success) {
				// エラーの場合
				return strCount;
			}

			Map resultMap = null;
			// 処理結果情報を取得
			resultMap = getResult();

			strCount = Util.avoidNull(resultMap.get("COUNT"));

			return strCount;
		} catch (IOException e) {
			// 異常の場合
			errorHandler(panel, e, "E00010");
		}
		// Reached only after an IOException that errorHandler has already reported.
		return strCount;
	}

	/**
	 * 伝票番号があるかどうか
	 *
	 * @return false:伝票番号はない、true:伝票番号はある
	 */
	protected boolean checkCountSwkDenNo() {

		// 伝票番号
		String value = Util.avoidNull(panel.txtSlipNumber.getValue());

		// 伝票番号が入力値ない場合
		if (value.equals("")) {
			// An empty slip number skips the server check, because the search is then driven by
			// the former slip date.
			return true;
		}

		String strCount = countSwkDenNo();

		// 未消込伝票明細の件数は「0」件の場合、「伝票番号はない」メッセージを出力
		if ("0".equals(strCount)) {
			// Only an exact "0" counts as not found; an empty result from a failed request passes.
			showMessage(panel, "W00081", new Object[] { "C00605" });
			panel.txtSlipNumber.requestFocus();// 伝票番号にフォーカス
			return false;
		}
		return true;
	}

	/**
	 * 科目コードがあるかどうか
	 *
	 * @return false:科目コードはない、true:科目コードはある
	 * @throws IOException
	 * @throws TException
	 */
	protected boolean checkSwkKmkCode() throws IOException, TException {

		// 伝票番号が入力値はない場合
		if (Util.isNullOrEmpty(panel.txtSlipNumber.getValue())) {
			// Skipped when no slip number is entered, as in checkCountSwkDenNo, so the account
			// check applies only to a specific slip.
			return true;
		}

		// 未消込伝票明細の件数は「0」件の場合、「該当する科目はありません」メッセージを出力します。
		if ("0".equals(countSwkKmkCode())) {
			// Unlike checkPanel, this check returns focus to the slip number field, not to the
			// account field.
			super.showMessage(panel, "W00162", new Object[] {});
			panel.txtSlipNumber.requestFocus();// 伝票番号にフォーカス
			return false;
		}

		return true;
	}

	/**
	 * 画面情報チェック
	 *
	 * @return false:コードはNULLの場合
	 */
	protected boolean checkPanel() {
		// コードが入力値ない場合
		if (Util.isNullOrEmpty(panel.ctrlItemUnit.getItemCode())) {
			// The message argument is the account field's current button text, so the message uses
			// the label shown on screen.
			super.showMessage(panel, "I00002", new Object[] { panel.ctrlItemUnit.getTItemField().getButtonText() });
			panel.ctrlItemUnit.getTItemField().requestTextFocus();// 科目にフォーカス
			return false;
		}
		return true;
	}

	/**
	 * 伝票番号、前回伝票日付の入力check
	 *
	 * @return false:入力ないの場合
	 */
	protected boolean checkSlipNumberAndFormerSlipDate() {
		// 伝票番号、前回伝票日付が入力値ない場合
		if (Util.isNullOrEmpty(panel.txtSlipNumber.getValue())
				&& Util.isNullOrEmpty(panel.dtFormerSlipDate.getValue())) {
			// At least one of the slip number and the former slip date is required; with both
			// empty, focus goes to the date field.
			super.showMessage(panel, "W00131");
			panel.dtFormerSlipDate.requestTextFocus();// 前回伝票日付にフォーカス
			return false;
		}
		return true;
	}

	/**
	 * 並びチェック
	 *
	 * @param strFirstSorting 1つ目の並び順
	 * @param strSecondSorting 2つ目の並び順
	 * @param strThirdSorting 3つ目の並び順
	 * @return false:入力ないの場合
	 */
	protected boolean sortCheck(String strFirstSorting, String strSecondSorting, String strThirdSorting) {

		// 並び順が同じような場合、チェックする
		if ((Util.isNullOrEmpty(strFirstSorting) && Util.isNullOrEmpty(strSecondSorting))
				|| (Util.isNullOrEmpty(strFirstSorting) && Util.isNullOrEmpty(strThirdSorting))
				|| (Util.isNullOrEmpty(strSecondSorting) && Util.isNullOrEmpty(strThirdSorting))) {
			// With two or more selections empty, the check passes at once. With only one empty,
			// the else-if compares the empty string like any other value, so the two chosen
			// entries must differ. For example, "", A, B passes, while "", A, A fails.
			return true;
		} else if (!strFirstSorting.equals(strSecondSorting)
				&& !strFirstSorting.equals(strThirdSorting)
				&& !strSecondSorting.equals(strThirdSorting)) {
			return true;
		}

		// メッセージ出力
		// 並び順が同じような場合、メッセージを出力する
		super.showMessage(panel, "W00144");

		// 初期順
		if (panel.ctrlFirstSorting.getComboBox().getSelectedItem().equals(
				panel.ctrlSecondSorting.getComboBox().getSelectedItem())) {
			// Focus goes to the first combo involved in the first duplicate found, comparing the
			// combos' live selections rather than the arguments.
			panel.ctrlFirstSorting.getComboBox().requestFocus();

		} else if (panel.ctrlFirstSorting.getComboBox().getSelectedItem().equals(
				panel.ctrlThirdSorting.getComboBox().getSelectedItem())) {
			panel.ctrlFirstSorting.getComboBox().requestFocus();

		} else if (panel.ctrlSecondSorting.getComboBox().getSelectedItem().equals(
				panel.ctrlThirdSorting.getComboBox().getSelectedItem())) {
			panel.ctrlSecondSorting.getComboBox().requestFocus();

		} else {
			panel.ctrlFirstSorting.getComboBox().requestFocus();
		}

		return false;
	}

	/**
	 * 前回伝票日付｜既存伝票の中の最大伝票日付の比較
	 *
	 * @return false:既存伝票なしの場合
	 */
	protected boolean dataCompareCheck() {

		// 前回伝票日付が入力値をない場合、比較はない
		if (Util.isNullOrEmpty(panel.dtFormerSlipDate.getValue())) {
			// find calls this only after one of slip number and date is present, so a missing date
			// means the slip number alone limits the search.
			return true;
		}

		// 比較：前回伝票日付＜既存伝票の中の最大伝票日付
		if (!Util.isSmallerThenByYMD(panel.dtFormerSlipDate.getValue(), slipDate)) {
			// 現在、該当する伝票はありません
			super.showMessage(panel, "W00132");
			// The comparison uses slipDate, which was loaded once in initPanel, so slips created
			// since start-up do not move the limit.
			panel.dtFormerSlipDate.requestTextFocus();// 前回伝票日付にフォーカス
			return false;
		}

		return true;
	}

	/**
	 * 表示
	 */
	protected void find() {
		// The order matters. The local checks run before checkSwkKmkCode, which calls the server,
		// and each failed check leaves the cleared table with focus on its own field.
		try {
			// Reset first, so delete and settle cannot act on the slip number of an earlier result
			// while this search is pending or after it fails.
			searchSlipNumber = "";
			clearSpredSheet();// スプレッドシートをクリア

			// 伝票番号と前回伝票日付の入力check
			if (!checkSlipNumberAndFormerSlipDate()) {
				return;
			}

			// 前回伝票日付｜既存伝票の中の最大伝票日付を比較 false:既存伝票なしの場合
			if (!dataCompareCheck()) {
				return;
			}

			// 必須入力チェック(コード)
			if (!checkPanel()) {
				return;
			}

			// 科目が存在するか確認
			if (!checkSwkKmkCode()) {
				return;
			}

			// パラメータの設定
			super.addSendValues("KAICODE", getLoginUserCompanyCode());
			// Parameters collect in the base class and are sent together by requestAsync below.
			// The former date is sent as a date-time string.
			super.addSendValues("USERID", getLoginUserID());
			// 前回伝票日付
			super.addSendValues("FORMERSLIPDATE", DateUtil.toYMDHMSString(panel.dtFormerSlipDate.getValue()));
			// 伝票番号、科目
			super.addSendValues("SLIPNUMBER", panel.txtSlipNumber.getText());
			super.addSendValues("ITEMCODE", panel.ctrlItemUnit.getItemCode());
			super.addSendValues("SUBITEMCODE", panel.ctrlItemUnit.getSubItemCode());
			super.addSendValues("BREAKDOWNITEMCODE", panel.ctrlItemUnit.getBreakDownItemCode());
			// 条件
			super.addSendValues("CUSTOMERCODE", panel.ctrlCustomerCode.getValue());
			super.addSendValues("MANAGEMENTCODE1", panel.ctrlManagementCode1.getValue());
			super.addSendValues("MANAGEMENTCODE2", panel.ctrlManagementCode2.getValue());
			super.addSendValues("MANAGEMENTCODE3", panel.ctrlManagementCode3.getValue());
			super.addSendValues("MANAGEMENTCODE4", panel.ctrlManagementCode4.getValue());
			super.addSendValues("MANAGEMENTCODE5", panel.ctrlManagementCode5.getValue());
			super.addSendValues("MANAGEMENTCODE6", panel.ctrlManagementCode6.getValue());
			// 並び順
			String strFirstSorting = Util.avoidNull(panel.ctrlFirstSorting.getComboBox().getSelectedItem());
			// Each selection passes through avoidNull before sortCheck compares the three values
			// with equals.
			super.addSendValues("FIRSTSORTING", strFirstSorting);
			String strSecondSorting = Util.avoidNull(panel.ctrlSecondSorting.getComboBox().getSelectedItem());
			super.addSendValues("SECONDSORTING", strSecondSorting);
			String strThirdSorting = Util.avoidNull(panel.ctrlThirdSorting.getComboBox().getSelectedItem());
			super.addSendValues("THIRDSORTING", strThirdSorting);
			// FLAG selects the servlet operation. Every request in this class sets it, with values
			// such as FIND, DELETE, SETTLE, CUSTOMER and CODE1 to CODE6.
			super.addSendValues("FLAG", "FIND");

			// 並び順が同じような場合、チェックする
			if (!sortCheck(strFirstSorting, strSecondSorting, strThirdSorting))
				return;

			// サーブレット呼び出し
			super.requestAsync(TARGET_SERVLET, new TAsyncListener() {

				// Runs when the asynchronous search completes. On failure the table is cleared
				// again and focus returns to the former date calendar.
				public void after(boolean isSuccess) {

					// 失敗した場合
					if (!isSuccess) {

						errorHandler();
						clearSpredSheet();// スプレッドシートをクリア
						panel.dtFormerSlipDate.getCalendar().requestFocus();
						return;
					}
					// On success, findAfter reads the result list, fills the table and records
					// searchSlipNumber.
					findAfter();

				}
			});
		} catch (NumberFormatException ex) {
			// A NumberFormatException raised while building the request is reported with its own
			// message and arguments; any other exception gets the general search message.
			errorHandler(panel, ex, "I00015", new Object[] { "C01985", "C00884" });
		} catch (Exception e) {
			errorHandler(panel, e, "E00015");
		}
	}

	/**
	 * 表示ボタンの実行後
	 */
	protected void findAfter() {

		// Taken from the field when the result arrives, so a later edit of the field does not
		// change which slip delete and settle send.
		searchSlipNumber = panel.txtSlipNumber.getText();

		Vector<Vector<String>> cells = new Vector<Vector<String>>();

		// 取得した検索結果表示
		Iterator recordIte = super.getResultList().iterator();
		// row is the insertion index. Each server record is a list of at least 31 values, read by
		// position.
		int row = 0;
		while (recordIte.hasNext()) {

			// Record positions do not map one to one onto table columns. Positions 0 and 1 are
			// swapped, positions 9 to 15 fill columns 4 to 10, and positions 4 to 8 feed columns
			// 11 to 15.
			List dataIte = (List) recordIte.next();

			// 列数
			Vector<String> colum = new Vector<String>();

			// 小数点桁数
			int digit = Integer.parseInt(Util.avoidNull(dataIte.get(29)));

			// 0=取引先コード
			// 1=取引先名
			// 2=伝票番号
			// 3=伝票日付
			colum.add(0, Util.avoidNull(dataIte.get(1)));
			// Position 1 goes to column 0 and position 0 to column 1, so the code column comes
			// before the name column.
			colum.add(1, Util.avoidNull(dataIte.get(0)));
			colum.add(2, Util.avoidNull(dataIte.get(2)));
			// The date value must have at least ten characters. The first ten are kept and hyphens
			// become slashes, so YYYY-MM-DD hh:mm:ss shows as YYYY/MM/DD, which settle converts
			// back to hyphens.
			colum.add(3, Util.avoidNull(dataIte.get(3)).substring(0, 10).replaceAll("-", "/"));

			// 5～10=管理コード１～６
			// 11=通貨コード（基軸通貨以外のみ）
			// 12=金額
			// 13=レート
			// 14=借方消込金額
			// 15=貸方消込金額
			colum.add(4, Util.avoidNull(dataIte.get(9)));
			colum.add(5, Util.avoidNull(dataIte.get(10)));
			colum.add(6, Util.avoidNull(dataIte.get(11)));
			colum.add(7, Util.avoidNull(dataIte.get(12)));
			colum.add(8, Util.avoidNull(dataIte.get(13)));
			colum.add(9, Util.avoidNull(dataIte.get(14)));
			colum.add(10, Util.avoidNull(dataIte.get(15)));

			// The currency code is shown only when it differs from the base currency, so a blank
			// column 11 marks a base-currency row.
			String currency = Util.avoidNull(dataIte.get(4));
			// 基軸通貨以外の場合
			if (!baseCurrency.equals(currency)) {
				colum.add(11, currency);
			} else {
				colum.add(11, "");
			}

			// The amount uses the row's own digit count from position 29, while columns 14 and 15
			// always use baseDigit.
			colum.add(12, NumberFormatUtil.formatNumber(Util.avoidNull(dataIte.get(5)), digit));

			// 為替レートによって
			if (!baseCurrency.equals(currency) && !Util.isNullOrEmpty(dataIte.get(6))) {
				// A rate appears only on rows in a foreign currency that have a non-empty rate,
				// and it is always shown with four decimals.
				colum.add(13, NumberFormatUtil.formatNumber(dataIte.get(6), 4));
			} else {// 基軸通貨の場合
				colum.add(13, "");
			}

			// Columns 14 and 15 hold base-currency amounts, which sumAmount adds into the right
			// totals after removing commas.
			colum.add(14, NumberFormatUtil.formatNumber(Util.avoidNull(dataIte.get(7)), baseDigit));
			colum.add(15, NumberFormatUtil.formatNumber(Util.avoidNull(dataIte.get(8)), baseDigit));

			// 16=消込、17=行番号
			colum.add(16, Util.avoidNull(dataIte.get(16)));
			// Column 16 holds the initial check state that setDataList turns into a check box.
			// Column 17 is the line number that settle sends.
			colum.add(17, Util.avoidNull(dataIte.get(17)));
			// 管理項目
			// 18=SWK_AT_KMKCODE
			// 19=SWK_AT_KMKCODE_HOJ
			// 20=SWK_AT_KMKCODE_UKM
			// 21=SWK_AT_DEPCODE
			// 22=行摘要コード
			colum.add(18, Util.avoidNull(dataIte.get(18)));
			colum.add(19, Util.avoidNull(dataIte.get(19)));
			colum.add(20, Util.avoidNull(dataIte.get(20)));
			colum.add(21, Util.avoidNull(dataIte.get(21)));
			colum.add(22, Util.avoidNull(dataIte.get(22)));
			// 23～28=管理コード１～６
			colum.add(23, Util.avoidNull(dataIte.get(23)));
			colum.add(24, Util.avoidNull(dataIte.get(24)));
			colum.add(25, Util.avoidNull(dataIte.get(25)));
			colum.add(26, Util.avoidNull(dataIte.get(26)));
			colum.add(27, Util.avoidNull(dataIte.get(27)));
			colum.add(28, Util.avoidNull(dataIte.get(28)));
			// 29=小数点桁数
			colum.add(29, Util.avoidNull(dataIte.get(29)));
			// 消込情報
			// 30=0:借方消込、1:貸方消込
			colum.add(30, Util.avoidNull(dataIte.get(30)));

			cells.add(row, colum);
			row++;
		}

		// An empty result clears the table and shows a message instead of displaying an empty
		// grid.
		if (cells.size() == 0) {

			clearSpredSheet();// スプレッドシートをクリア
			// 一覧表示のデータがない場合
			super.showMessage(panel, "W00100");
			panel.dtFormerSlipDate.getCalendar().requestFocus();
			return;
		}

		// 一覧表示
		setDataList(panel.ssSpreadSheet, cells);

		// 「消去」ボタン使用制御
		// 伝票番号がない場合、「消去」ボタンを使用不可能する
		if (Util.isNullOrEmpty(panel.txtSlipNumber.getText())) {
			// Delete is enabled only when the search was limited by a slip number. Focus goes to
			// the slip number field when it is empty and to the calendar otherwise.
			panel.btnDelete.setEnabled(false);
			panel.txtSlipNumber.requestFocus();
		} else {
			panel.btnDelete.setEnabled(true);
			panel.dtFormerSlipDate.getCalendar().requestFocus();
		}

	}

	/**
	 * スプレッドシートクリア
	 */
	protected void clearSpredSheet() {
		// An empty vector makes setDataList disable the set, auto-erase and settle buttons. The
		// totals are then also zeroed explicitly.
		setDataList(panel.ssSpreadSheet, new Vector<Vector<String>>(0));

		// 「消去」ボタン使用制御
		panel.btnDelete.setEnabled(false);

		// 左借方消込金額合計
		panel.numLeftDebitErasingAmountTotal.setNumberValue(new BigDecimal(0));
		// 右借方消込金額合計
		panel.numRightDebitErasingAmountTotal.setNumberValue(new BigDecimal(0));
		// 左貸方消込金額合計
		panel.numLeftCreditErasingAmountTotal.setNumberValue(new BigDecimal(0));
		// 右貸方消込金額合計
		panel.numRightCreditErasingAmountTotal.setNumberValue(new BigDecimal(0));
		// 左差額
		panel.numLeftDifference.setNumberValue(new BigDecimal(0));
		// 右差額
		panel.numRightDifference.setNumberValue(new BigDecimal(0));
	}

	/**
	 * 自動消込
	 */
	@SuppressWarnings("unchecked")
	protected void autoErasing() {

		// Pairing works on the table's current data, so amounts are compared as formatted strings.
		TableDataModel tableDataModel = panel.ssSpreadSheet.getDataSource();

		// ssSpreadSheetにデーターはない場合
		if (tableDataModel.getNumRows() == 0) {
			return;
		}

		// Rows whose column 30 is "0" go to the first vector; every other value, including empty,
		// goes to the second.
		Vector<List> vector1 = new Vector<List>();// 借方ベクター
		Vector<List> vector2 = new Vector<List>(); // 貸方ベクター

		// スプレッドに全部「消込」設定されていない
		for (int i = 0; i < tableDataModel.getNumRows(); i++) {
			// All rows are unchecked first, so only the pairs found below end up checked.
			TCheckBox checkBox = (TCheckBox) panel.ssSpreadSheet.getComponent(i, 16);
			checkBox.setSelected(false);
		}

		// スプレッドの値を借方ベクターと貸方ベクターに入ります
		for (int row = 0; row < tableDataModel.getNumRows(); row++) {

			List<String> list1 = new ArrayList<String>();
			List<String> list2 = new ArrayList<String>();
			if ("0".equals(Util.avoidNull(tableDataModel.getTableDataItem(row, 30)))) {// 借方

				for (int i = 0; i < tableDataModel.getNumColumns(); i++) {
					if (i == 0) {// 先頭にスプレッドの行番号を設定
						// Each copied list starts with the table row number, so table column c
						// sits at list index c + 1. Index 12 is the currency column 11, index 13
						// the amount column 12, index 1 the code in column 0, index 23 the summary
						// code in column 22, and indexes 24 to 29 hold management columns 23 to
						// 28.
						list1.add(String.valueOf(row));
					}
					list1.add(Util.avoidNull(tableDataModel.getTableDataItem(row, i)));
				}
				vector1.add(list1);// 借方ベクター

			} else {
				for (int i = 0; i < tableDataModel.getNumColumns(); i++) {
					if (i == 0) {// 先頭にスプレッドの行番号を設定
						list2.add(String.valueOf(row));
					}
					list2.add(Util.avoidNull(tableDataModel.getTableDataItem(row, i)));
				}
				vector2.add(list2);// 貸方ベクター
			}
		}

		// TMultiMap keeps every row number stored under one key, in insertion order, so
		// first-vector rows with the same key are paired one by one instead of overwriting each
		// other.
		Map karikataMap = new TMultiMap();

		// 借方ベクター
		for (int j = 0; j < vector1.size(); j++) {

			StringBuffer karikataKeyFiled = new StringBuffer();
			// 通貨コード
			String strCurCode = Util.avoidNull(vector1.get(j).get(12));
			// The key starts with currency and formatted amount joined without a separator. For
			// example, a base-currency row with amount 1,000 gives "1,000", and a USD row with
			// 50.00 gives "USD50.00".
			karikataKeyFiled.append(strCurCode);
			// 金額
			String strInKin = Util.avoidNull(vector1.get(j).get(13));
			karikataKeyFiled.append(strInKin);

			// result holds the codes chosen in the settings dialog. Each code "1" to "8" appends
			// one more field in the array's order, and both loops read the same array, so both
			// sides build keys the same way. With result null, only currency and amount form the
			// key.
			if (result != null) {
				for (int k = 0; k < result.length; k++) {
					if ("1".equals(result[k]))// 取引先
					{
						String triCd = Util.avoidNull(vector1.get(j).get(1));
						karikataKeyFiled.append(triCd);
					}
					if ("2".equals(result[k]))// 管理コード１
					{
						String mag1 = Util.avoidNull(vector1.get(j).get(24));
						karikataKeyFiled.append(mag1);
					}
					if ("3".equals(result[k]))// 管理コード２
					{
						String mag2 = Util.avoidNull(vector1.get(j).get(25));
						karikataKeyFiled.append(mag2);
					}
					if ("4".equals(result[k]))// 管理コード３
					{
						String mag3 = Util.avoidNull(vector1.get(j).get(26));
						karikataKeyFiled.append(mag3);
					}
					if ("5".equals(result[k]))// 管理コード４
					{
						String mag4 = Util.avoidNull(vector1.get(j).get(27));
						karikataKeyFiled.append(mag4);
					}
					if ("6".equals(result[k]))// 管理コード５
					{
						String mag5 = Util.avoidNull(vector1.get(j).get(28));
						karikataKeyFiled.append(mag5);
					}
					if ("7".equals(result[k]))// 管理コード６
					{
						String mag6 = Util.avoidNull(vector1.get(j).get(29));
						karikataKeyFiled.append(mag6);
					}
					if ("8".equals(result[k]))// 行摘要コード
					{
						String gyoTekCd = Util.avoidNull(vector1.get(j).get(23));
						karikataKeyFiled.append(gyoTekCd);
					}
				}
			}

			// The value stored is the table row number taken from index 0.
			karikataMap.put(karikataKeyFiled.toString(), vector1.get(j).get(0));
		}

		// 貸方ベクターと借方ベクターはpairするか
		for (int j = 0; j < vector2.size(); j++) {

			// The second vector builds its key with exactly the same steps, so a hit means equal
			// currency, amount and chosen fields.
			StringBuffer karikataKeyFiled = new StringBuffer();
			// 通貨コード
			String strCurCode = Util.avoidNull(vector2.get(j).get(12));
			karikataKeyFiled.append(strCurCode);
			// 金額
			String strInKin = Util.avoidNull(vector2.get(j).get(13));
			karikataKeyFiled.append(strInKin);

			if (result != null) {
				for (int k = 0; k < result.length; k++) {
					if ("1".equals(result[k]))// 取引先
					{
						String triCd = Util.avoidNull(vector2.get(j).get(1));
						karikataKeyFiled.append(triCd);
					}
					if ("2".equals(result[k]))// 管理コード１
					{
						String mag1 = Util.avoidNull(vector2.get(j).get(24));
						karikataKeyFiled.append(mag1);
					}
					if ("3".equals(result[k]))// 管理コード２
					{
						String mag2 = Util.avoidNull(vector2.get(j).get(25));
						karikataKeyFiled.append(mag2);
					}
					if ("4".equals(result[k]))// 管理コード３
					{
						String mag3 = Util.avoidNull(vector2.get(j).get(26));
						karikataKeyFiled.append(mag3);
					}
					if ("5".equals(result[k]))// 管理コード４
					{
						String mag4 = Util.avoidNull(vector2.get(j).get(27));
						karikataKeyFiled.append(mag4);
					}
					if ("6".equals(result[k]))// 管理コード５
					{
						String mag5 = Util.avoidNull(vector2.get(j).get(28));
						karikataKeyFiled.append(mag5);
					}
					if ("7".equals(result[k]))// 管理コード６
					{
						String mag6 = Util.avoidNull(vector2.get(j).get(29));
						karikataKeyFiled.append(mag6);
					}
					if ("8".equals(result[k]))// 行摘要コード
					{
						String gyoTekCd = Util.avoidNull(vector2.get(j).get(23));
						karikataKeyFiled.append(gyoTekCd);
					}
				}
			}

			// 「TMultiMap」で貸方ベクターとpairする借方ベクターのスプレッドの行数求めます
			// pairするはあるかどうか
			String spreadRowNum = Util.avoidNull(karikataMap.get(karikataKeyFiled.toString()));

			// pairするはある場合
			if (!"".equals(spreadRowNum)) {
				// On a match both rows are checked: the second vector's row comes from its own
				// index 0, and the partner row from the map value.
				int rownum = Integer.parseInt((String) vector2.get(j).get(0));// 貸方ベクタースプレッド行数

				// 貸方ベクターチェックボックスチェックする
				TCheckBox checkBox1 = (TCheckBox) panel.ssSpreadSheet.getComponent(rownum, 16);
				checkBox1.setSelected(true);

				// 貸方ベクターpairするスプレッドベクターチェックボックスチェックする
				TCheckBox checkBox2 = (TCheckBox) panel.ssSpreadSheet.getComponent(Integer.valueOf(spreadRowNum), 16);
				checkBox2.setSelected(true);

				// remove drops only the oldest row number for the key, so the next matching
				// second-vector row pairs with the next stored row, and a row left without a
				// partner stays unchecked. Example: first-vector rows 2 and 5 share a key, and
				// second-vector rows 7 and 9 match it, giving pairs 7-2 and 9-5.
				karikataMap.remove(karikataKeyFiled.toString());
			}
		}
	}

	/**
	 * コード設定画面
	 */
	protected void setConditionData() {
		try {
			// コード設定画面
			GL5010ErasingkeySettingDialogCtrl dialog = new GL5010ErasingkeySettingDialogCtrl(panel, result);
			dialog.show(true);

			// 選択したデータを保持
			result = dialog.getBackDateDetail();
			panel.dtFormerSlipDate.requestFocus();// 前回伝票日付にフォーカス

		} catch (IOException e) {
			errorHandler(panel, e, "E00016");
		}
	}

	/**
	 * 消去
	 */
	protected void deleteData() {
		try {
			// Q00007 = 【{0}】を消去しますか？
			String slipNumberMsg = getWord("C00605") + ": " + searchSlipNumber;
			if (!showConfirmMessage(panel, "Q00007", new Object[] { slipNumberMsg })) {
				return;
			}

			// 待機カーソル表示
			panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

			// Only the company, the recorded slip number and the user are sent, with FLAG DELETE.
			super.addSendValues("KAICODE", getLoginUserCompanyCode());
			super.addSendValues("SLIPNUMBER", searchSlipNumber);
			super.addSendValues("USERID", getLoginUserID());
			super.addSendValues("FLAG", "DELETE");

			// サーブレット呼出（非同期）
			super.requestAsync(TARGET_SERVLET, new TAsyncListener() {

				// On success, the slip field, its remembered old text and searchSlipNumber are all
				// cleared together, so nothing still refers to the deleted slip.
				public void after(boolean isSuccess) {

					// 失敗した場合
					if (!isSuccess) {
						errorHandler();
						return;
					}

					// 画面クリア
					panel.txtSlipNumber.setText("");// 伝票番号をクリア
					panel.txtSlipNumber.clearOldText();
					searchSlipNumber = ""; // 検索した伝票番号
					clearSpredSheet();// スプレッドシートをクリア

					// メッセージ出力
					showMessage("I00008");
				}

			});

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 消込確定
	 */
	protected void settle() {

		try {

			// Only the account requirement is checked again; the rows to settle come from the
			// table filled by the last search.
			if (!checkPanel()) {
				return;
			}
			TableDataModel tableDataModel = panel.ssSpreadSheet.getDataSource();

			// Fewer than two checked rows are rejected before the confirmation appears.
			int count = 0;// チェックする個数

			// スプレッドにデーターがある場合
			if (tableDataModel.getNumRows() != 0) {
				// スプレッドデーター「消込」行を選択したかどうか
				for (int row = 0; row < tableDataModel.getNumRows(); row++) {

					// チェックボックス選択するかどうか
					boolean isCheck = ((TCheckBox) panel.ssSpreadSheet.getComponent(row, 16)).isSelected();

					if (isCheck) {
						count++;
					}
				}
			}

			// スプレッドに「消込」するデーター少ない場合
			if (count < 2) {
				// 消込するデータが少ないため、エラーが発生します
				super.showMessage(panel, "W00133");
				return;
			}

			// Q00004 = 当該データを設定しますか？
			if (!showConfirmMessage(panel, "Q00004")) {
				return;
			}

			// 待機カーソル表示
			panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

			// 右差額
			String strRightDifference = String.valueOf(panel.numRightDifference.getValue().replaceAll(",", ""));
			// 明細伝票日付, 明細伝票番号, 明細行番号
			StringBuffer strsDenDate = new StringBuffer();
			// The three buffers grow in step, so position n in each refers to the same checked
			// row.
			StringBuffer strsDenNo = new StringBuffer();
			StringBuffer strsGyoNo = new StringBuffer();

			for (int i = 0; i < tableDataModel.getNumRows(); i++) {

				// 「消込」を選択した行を取得する
				boolean isCheck = ((TCheckBox) panel.ssSpreadSheet.getComponent(i, 16)).isSelected();
				if (isCheck) {
					// チェックした伝票の分の「伝票日付」「伝票番号」「明細行番号」を
					// 「明細伝票日付」「明細伝票番号」「明細行番号」に設定します
					// （後でデータを分ける）
					strsDenDate.append(Util.avoidNull(tableDataModel.getTableDataItem(i, 3)).replaceAll("/", "-"));
					strsDenDate.append("/");

					strsDenNo.append(Util.avoidNull(tableDataModel.getTableDataItem(i, 2)));
					strsDenNo.append("/");

					// Column 17 is the hidden line number taken from the search result.
					strsGyoNo.append(Util.avoidNull(tableDataModel.getTableDataItem(i, 17)));
					strsGyoNo.append("/");
				}
			}

			// searchSlipNumber is empty when the search used only the former date. The right
			// difference was sent with its commas removed above.
			super.addSendValues("KAICODE", getLoginUserCompanyCode());
			super.addSendValues("SLIPNUMBER", searchSlipNumber);
			super.addSendValues("USERID", getLoginUserID());

			// 明細伝票日付, 明細伝票番号, 明細行番号
			super.addSendValues("DETAILDENDATE", strsDenDate.toString());
			super.addSendValues("DETAILDENNO", strsDenNo.toString());
			super.addSendValues("DETAILGYONO", strsGyoNo.toString());

			// 右差額
			super.addSendValues("NUM_RIGHT_DIFFERENCE", strRightDifference);

			super.addSendValues("FLAG", "SETTLE");

			// サーブレット呼出（非同期）
			super.requestAsync(TARGET_SERVLET, new TAsyncListener() {

				public void after(boolean isSuccess) {

					// 失敗した場合
					if (!isSuccess) {
						errorHandler();
						return;
					}

					// After success the view is refreshed. A date-only search is run again to
					// reload the table, while a slip-based one is cleared along with the slip
					// field.
					showMessage("I00008");

					// 伝票番号入力したどうかによって
					// データをリフレッシュ
					if (Util.isNullOrEmpty(searchSlipNumber)) {
						// 表示
						find();
					} else {
						// 画面初期化
						panel.txtSlipNumber.setValue("");
						searchSlipNumber = ""; // 検索した伝票番号
						clearSpredSheet();
					}
				}

			});

		} catch (Exception e) {
			errorHandler(panel, e);
		}
	}

	/**
	 * スプレッドシートに一覧表示
	 *
	 * @param ssSpreadSheet スプレッドシート
	 * @param cells 一覧表示のデータ
	 */
	protected void setDataList(TTable ssSpreadSheet, Vector<Vector<String>> cells) {

		// データを設定
		ds.setCells(cells);

		// 行と列数設定
		ds.setNumColumns(31);
		// The source always has 31 columns, matching the vectors built in findAfter, so hidden
		// columns 17 to 30 stay readable through getTableDataItem.
		ds.setNumRows(cells.size());
		ssSpreadSheet.setDataSource(ds);

		for (int i = 0; i < ds.getNumRows(); i++) {
			Vector<String> colum = cells.get(i);
			// Each check box starts in the state given by column 16 of its row, and its index is
			// the row number that cbxListener later reads.
			boolean status = BooleanUtil.toBoolean(colum.get(16));
			TCheckBox tCheckBox = new TCheckBox(status, i);
			tCheckBox.setOpaque(false);
			tCheckBox.setHorizontalAlignment(SwingConstants.CENTER);
			// The listener is attached after construction, so the initial state does not reach
			// sumAmount; sumAmountAll below computes the starting totals instead.
			tCheckBox.addItemListener(cbxListener);

			// Column 16 is the column every other method reads the check state from.
			ssSpreadSheet.setComponent(i, 16, tCheckBox);
		}

		// 画面を再描画
		// スプレッドシートのチェック再描画
		renderSSCheckBoxForAll();

		// スプレッドシート合計と差額再表示
		sumAmountAll();

		// 「消込」ボタン、「自動消込」ボタン、「確定」ボタン使用制御
		boolean isEnabled = (cells.size() != 0);
		// The set, auto-erase and settle buttons are enabled only when rows exist; delete is
		// controlled separately by findAfter and clearSpredSheet.
		panel.btnSet.setEnabled(isEnabled);
		panel.btnAutoErase.setEnabled(isEnabled);
		panel.btnSettle.setEnabled(isEnabled);
	}

	/**
	 * スプレッドシートのチェック再描画 全部
	 */
	protected void renderSSCheckBoxForAll() {
		// Reads the row count from the installed data source, so it must run after setDataList has
		// placed a check box in every row.
		int rowCount = panel.ssSpreadSheet.getDataSource().getNumRows();

		for (int i = 0; i < rowCount; i++) {
			renderSSCheckBox(i);
		}
	}

	/**
	 * スプレッドシートのチェック再描画 行
	 *
	 * @param row 選択行
	 */
	protected void renderSSCheckBox(int row) {
		// The default foreground is read on each call, so unchecked rows go back to the table's
		// normal colour.
		Color defaultColor = panel.ssSpreadSheet.getDefaultCellStyle().getForeground();// テキストの色

		// 列数を取得
		int columnCount = ((JCVectorDataSource) panel.ssSpreadSheet.getDataSource()).getNumColumns();

		boolean isCheck = ((TCheckBox) panel.ssSpreadSheet.getComponent(row, 16)).isSelected();

		for (int column = 0; column < columnCount; column++) {
			// Each cell's style is cloned before its colour changes, so cells that share a style,
			// such as the right-aligned amount style, keep their own colour.
			CellStyleModel model = (CellStyleModel) panel.ssSpreadSheet.getCellStyle(row, column).clone();

			// 行をチェックした場合
			if (isCheck) {
				// Checked rows are drawn in red across every column, including the hidden ones.
				model.setForeground(Color.RED);// テキストの色
			} else {
				model.setForeground(defaultColor);// テキストの色設定
			}

			panel.ssSpreadSheet.setCellStyle(row, column, model);
		}
	}

	/**
	 * スプレッドシートの合計と差額をカウント
	 *
	 * @param row 行
	 */
	protected void sumAmount(int row) {

		// 左借方消込金額合計
		BigDecimal inKinDrSUM01 = new BigDecimal(panel.numLeftDebitErasingAmountTotal.getValue());
		// 左貸方消込金額合計
		BigDecimal inKinCrSUM02 = new BigDecimal(panel.numLeftCreditErasingAmountTotal.getValue());
		// 右借方消込金額合計
		BigDecimal kinDrSum03 = new BigDecimal(panel.numRightDebitErasingAmountTotal.getValue());
		// 右貸方消込金額合計
		BigDecimal kinCrSum04 = new BigDecimal(panel.numRightCreditErasingAmountTotal.getValue());

		// The current totals are read back from the displayed number fields, so this method
		// applies only the change made by one row. Running it twice for one toggle would count the
		// row twice.
		JCVectorDataSource dsAll = (JCVectorDataSource) panel.ssSpreadSheet.getDataSource();

		// The row comes from the data source vector, so its indexes are the table columns filled
		// in findAfter.
		Vector rows = dsAll.getCells().get(row);// 行を取得

		// 選択行をチェックする
		boolean isSelect = ((TCheckBox) panel.ssSpreadSheet.getComponent(row, 16)).isSelected();

		// 消込を選択した行を合計計算
		if (isSelect) {
			// Commas are removed because columns 12, 14 and 15 hold formatted text. For example, a
			// right debit total of 1000 plus a newly checked row with "1,500" in column 14 gives
			// 2500.
			kinDrSum03 = kinDrSum03.add(new BigDecimal(((String) rows.get(14)).replaceAll(",", "")));

			kinCrSum04 = kinCrSum04.add(new BigDecimal(((String) rows.get(15)).replaceAll(",", "")));

			// 「借方消込」か貸方消込
			if ("1".equals(rows.get(30))) {
				// A row with column 30 "1" adds its column 12 amount to the left credit total; any
				// other value adds it to the left debit total.
				inKinCrSUM02 = inKinCrSUM02.add(new BigDecimal(((String) rows.get(12)).replaceAll(",", "")));
			} else {
				inKinDrSUM01 = inKinDrSUM01.add(new BigDecimal(((String) rows.get(12)).replaceAll(",", "")));
			}

		} else {// 消込するを選択を取消し
			// Unchecking subtracts exactly what checking added, so the totals return to their
			// earlier values.
			kinDrSum03 = kinDrSum03.subtract(new BigDecimal(((String) rows.get(14)).replaceAll(",", "")));

			kinCrSum04 = kinCrSum04.subtract(new BigDecimal(((String) rows.get(15)).replaceAll(",", "")));

			// 「借方消込」か貸方消込
			if ("1".equals(rows.get(30))) {
				inKinCrSUM02 = inKinCrSUM02.subtract(new BigDecimal(((String) rows.get(12)).replaceAll(",", "")));
			} else {
				inKinDrSUM01 = inKinDrSUM01.subtract(new BigDecimal(((String) rows.get(12)).replaceAll(",", "")));
			}
		}

		// 左借方消込金額合計
		panel.numLeftDebitErasingAmountTotal.setNumberValue(inKinDrSUM01);
		// 左貸方消込金額合計
		panel.numLeftCreditErasingAmountTotal.setNumberValue(inKinCrSUM02);
		// 右借方消込金額合計
		panel.numRightDebitErasingAmountTotal.setNumberValue(kinDrSum03);
		// 右貸方消込金額合計
		panel.numRightCreditErasingAmountTotal.setNumberValue(kinCrSum04);

		// 左差額
		panel.numLeftDifference.setNumberValue(inKinDrSUM01.subtract(inKinCrSUM02));
		// 右差額
		panel.numRightDifference.setNumberValue(kinDrSum03.subtract(kinCrSum04));
	}

	/**
	 * スプレッドシートの合計と差額をカウント
	 */
	protected void sumAmountAll() {

		// 左借方消込金額合計
		BigDecimal inKinDrSUM01 = new BigDecimal(0);
		// 左貸方消込金額合計
		BigDecimal inKinCrSUM02 = new BigDecimal(0);
		// 右借方消込金額合計
		BigDecimal kinDrSum03 = new BigDecimal(0);
		// 右貸方消込金額合計
		BigDecimal kinCrSum04 = new BigDecimal(0);

		// Unlike sumAmount, the totals start at zero and every checked row is added, giving a
		// consistent starting point after the table is replaced. Each difference is debit minus
		// credit: right debit 2500 and right credit 1000 give 1500, which countDate reads as
		// positive.
		JCVectorDataSource dsAll = (JCVectorDataSource) panel.ssSpreadSheet.getDataSource();

		// スプレッドシート全部の行を取得
		for (int row = 0; row < dsAll.getNumRows(); row++) {

			Vector rows = dsAll.getCells().get(row); // 行を取得

			// 選択行をチェックする
			boolean isSelect = ((TCheckBox) panel.ssSpreadSheet.getComponent(row, 16)).isSelected();

			// 消込を選択した行を合計計算
			if (isSelect) {
				kinDrSum03 = kinDrSum03.add(new BigDecimal(((String) rows.get(14)).replaceAll(",", "")));

				kinCrSum04 = kinCrSum04.add(new BigDecimal(((String) rows.get(15)).replaceAll(",", "")));

				// 「借方消込」か貸方消込
				if ("1".equals(rows.get(30))) {
					// The split on column 30 is the same as in sumAmount, so the incremental and
					// the full totals agree.
					inKinCrSUM02 = inKinCrSUM02.add(new BigDecimal(((String) rows.get(12)).replaceAll(",", "")));
				} else {
					inKinDrSUM01 = inKinDrSUM01.add(new BigDecimal(((String) rows.get(12)).replaceAll(",", "")));
				}
			}
		}

		// 左借方消込金額合計
		panel.numLeftDebitErasingAmountTotal.setNumberValue(inKinDrSUM01);
		// 左貸方消込金額合計
		panel.numLeftCreditErasingAmountTotal.setNumberValue(inKinCrSUM02);
		// 右借方消込金額合計
		panel.numRightDebitErasingAmountTotal.setNumberValue(kinDrSum03);
		// 右貸方消込金額合計
		panel.numRightCreditErasingAmountTotal.setNumberValue(kinCrSum04);

		// 左差額
		panel.numLeftDifference.setNumberValue(inKinDrSUM01.subtract(inKinCrSUM02));
		// 右差額
		panel.numRightDifference.setNumberValue(kinDrSum03.subtract(kinCrSum04));
	}

	/**
	 * 「EntryCondition」もの取引先コード先名
	 *
	 * @return boolean
	 */
	protected boolean findCustomerCode() {
		// Looks up the name for the entered customer code. A failed request counts as not found:
		// the name is emptied and the field is refocused.
		try {
			// 会社コード
			super.addSendValues("KAICODE", getLoginUserCompanyCode());
			// 取引先コード
			super.addSendValues("CUSTOMERCODE", panel.ctrlCustomerCode.getValue());

			super.addSendValues("FLAG", "CUSTOMER");

			// サーブレット呼出
			if (!request(TARGET_SERVLET)) {

				// W00081 = 入力範囲のデータがありません。
				showMessage(panel, "W00081", new Object[] { "C00786" });
				panel.ctrlCustomerCode.setNoticeValue("");
				panel.ctrlCustomerCode.clearOldText();
				panel.ctrlCustomerCode.requestTextFocus();

				return false;
			}

			Map resultMap = getResult();

			// On success the name from TRI_NAME is shown beside the code.
			panel.ctrlCustomerCode.setNoticeValue(Util.avoidNull(resultMap.get("TRI_NAME")));
			return true;

		} catch (IOException e) {
			errorHandler(panel, e, "E00009");
			return false;
		}
	}

	/**
	 * 「EntryCondition」もの管理コード1
	 *
	 * @return boolean
	 */
	protected boolean findManagementCode1() {
		// Follows the same lookup pattern as findCustomerCode for management code one, with the
		// reply under KNR_NAME_1. The next five methods differ only in the field, the parameter
		// and flag suffix, and the division name index.
		try {

			// 会社コード
			String KaiCode = getLoginUserCompanyCode();
			// 管理コード
			String StrManagementCode1 = panel.ctrlManagementCode1.getValue();

			// パラメータの設定
			super.addSendValues("KAICODE", KaiCode);
			super.addSendValues("MANAGEMENTCODE1", Util.avoidNull(StrManagementCode1));
			super.addSendValues("FLAG", "CODE1");

			// サーブレット呼出
			boolean success = super.request(TARGET_SERVLET);

			if (success) {
				// 新しい行名前を設定情報
				Map resultMap = getResult();

				panel.ctrlManagementCode1.setNoticeValue(Util.avoidNull(resultMap.get("KNR_NAME_1")));
				return true;

			} else {
				// W00081=入力範囲のデータがありません。
				// 自社情報取得
				TCompanyInfo info = TClientLoginInfo.getInstance().getCompanyInfo();
				// The message argument joins the company's name for management division one with
				// the word held in codeLabel.
				showMessage(panel, "W00081", new Object[] { info.getManageDivNames()[0] + codeLabel });
				panel.ctrlManagementCode1.setNoticeValue("");
				panel.ctrlManagementCode1.clearOldText();
				panel.ctrlManagementCode1.requestTextFocus();
				return false;
			}

		} catch (IOException e) {
			errorHandler(panel, e, "E00009");
			return true;
		}
	}

	/**
	 * 「EntryCondition」もの管理コード2
	 *
	 * @return boolean
	 */
	protected boolean findManagementCode2() {
		// Same as findManagementCode1 for code two, using MANAGEMENTCODE2, CODE2, KNR_NAME_2 and
		// division name index 1.
		try {

			// 会社コード
			String KaiCode = getLoginUserCompanyCode();
			// 管理コード
			String StrManagementCode2 = panel.ctrlManagementCode2.getValue();

			// パラメータの設定
			super.addSendValues("KAICODE", KaiCode);
			super.addSendValues("MANAGEMENTCODE2", Util.avoidNull(StrManagementCode2));
			super.addSendValues("FLAG", "CODE2");

			// サーブレット呼出
			boolean success = super.request(TARGET_SERVLET);

			if (success) {
				// 新しい行名前を設定情報
				Map resultMap = getResult();

				panel.ctrlManagementCode2.setNoticeValue(Util.avoidNull(resultMap.get("KNR_NAME_2")));
				return true;

			} else {
				// W00081=入力範囲のデータがありません。
				// 自社情報取得
				TCompanyInfo info = TClientLoginInfo.getInstance().getCompanyInfo();
				showMessage(panel, "W00081", new Object[] { info.getManageDivNames()[1] + codeLabel });
				panel.ctrlManagementCode2.setNoticeValue("");
				panel.ctrlManagementCode2.clearOldText();
				panel.ctrlManagementCode2.requestTextFocus();
				return false;
			}

		} catch (IOException e) {
			errorHandler(panel, e, "E00009");
			return true;
		}
	}

	/**
	 * 「EntryCondition」もの管理コード3
	 *
	 * @return boolean
	 */
	protected boolean findManagementCode3() {
		// Same as findManagementCode1 for code three, using MANAGEMENTCODE3, CODE3, KNR_NAME_3 and
		// division name index 2.
		try {

			// 会社コード
			String KaiCode = getLoginUserCompanyCode();
			// 管理コード
			String StrManagementCode3 = panel.ctrlManagementCode3.getValue();

			// パラメータの設定
			super.addSendValues("KAICODE", KaiCode);
			super.addSendValues("MANAGEMENTCODE3", Util.avoidNull(StrManagementCode3));
			super.addSendValues("FLAG", "CODE3");

			// サーブレット呼出
			boolean success = super.request(TARGET_SERVLET);

			if (success) {
				// 新しい行名前を設定情報
				Map resultMap = getResult();

				panel.ctrlManagementCode3.setNoticeValue(Util.avoidNull(resultMap.get("KNR_NAME_3")));
				return true;

			} else {
				// W00081=入力範囲のデータがありません。
				// 自社情報取得
				TCompanyInfo info = TClientLoginInfo.getInstance().getCompanyInfo();
				showMessage(panel, "W00081", new Object[] { info.getManageDivNames()[2] + codeLabel });
				panel.ctrlManagementCode3.setNoticeValue("");
				panel.ctrlManagementCode3.clearOldText();
				panel.ctrlManagementCode3.requestTextFocus();
				return false;
			}

		} catch (IOException e) {
			errorHandler(panel, e, "E00009");
			return true;
		}
	}

	/**
	 * 「EntryCondition」もの管理コード4
	 *
	 * @return boolean
	 */
	protected boolean findManagementCode4() {
		// Same as findManagementCode1 for code four, using MANAGEMENTCODE4, CODE4, KNR_NAME_4 and
		// division name index 3.
		try {

			// 会社コード
			String KaiCode = getLoginUserCompanyCode();
			// 管理コード
			String StrManagementCode4 = panel.ctrlManagementCode4.getValue();

			// パラメータの設定
			super.addSendValues("KAICODE", KaiCode);
			super.addSendValues("MANAGEMENTCODE4", Util.avoidNull(StrManagementCode4));
			super.addSendValues("FLAG", "CODE4");

			// サーブレット呼出
			boolean success = super.request(TARGET_SERVLET);

			if (success) {
				// 新しい行名前を設定情報
				Map resultMap = getResult();

				panel.ctrlManagementCode4.setNoticeValue(Util.avoidNull(resultMap.get("KNR_NAME_4")));
				return true;

			} else {
				// W00081=入力範囲のデータがありません。
				// 自社情報取得
				TCompanyInfo info = TClientLoginInfo.getInstance().getCompanyInfo();
				showMessage(panel, "W00081", new Object[] { info.getManageDivNames()[3] + codeLabel });
				panel.ctrlManagementCode4.setNoticeValue("");
				panel.ctrlManagementCode4.clearOldText();
				panel.ctrlManagementCode4.requestTextFocus();
				return false;
			}

		} catch (IOException e) {
			errorHandler(panel, e, "E00009");
			return true;
		}
	}

	/**
	 * 「EntryCondition」もの管理コード5
	 *
	 * @return boolean
	 */
	protected boolean findManagementCode5() {
		// Same as findManagementCode1 for code five, using MANAGEMENTCODE5, CODE5, KNR_NAME_5 and
		// division name index 4.
		try {

			// 会社コード
			String KaiCode = getLoginUserCompanyCode();
			// 管理コード
			String StrManagementCode5 = panel.ctrlManagementCode5.getValue();

			// パラメータの設定
			super.addSendValues("KAICODE", KaiCode);
			super.addSendValues("MANAGEMENTCODE5", Util.avoidNull(StrManagementCode5));
			super.addSendValues("FLAG", "CODE5");

			// サーブレット呼出
			boolean success = super.request(TARGET_SERVLET);

			if (success) {
				// 新しい行名前を設定情報
				Map resultMap = getResult();

				panel.ctrlManagementCode5.setNoticeValue(Util.avoidNull(resultMap.get("KNR_NAME_5")));
				return true;

			} else {
				// W00081=入力範囲のデータがありません。
				// 自社情報取得
				TCompanyInfo info = TClientLoginInfo.getInstance().getCompanyInfo();
				showMessage(panel, "W00081", new Object[] { info.getManageDivNames()[4] + codeLabel });
				panel.ctrlManagementCode5.setNoticeValue("");
				panel.ctrlManagementCode5.clearOldText();
				panel.ctrlManagementCode5.requestTextFocus();
				return false;
			}

		} catch (IOException e) {
			errorHandler(panel, e, "E00009");
			return true;
		}
	}

	/**
	 * 「EntryCondition」もの管理コード6
	 *
	 * @return boolean
	 */
	protected boolean findManagementCode6() {
		// Same as findManagementCode1 for code six, using MANAGEMENTCODE6, CODE6, KNR_NAME_6 and
		// division name index 5.
		try {

			// 会社コード
			String KaiCode = getLoginUserCompanyCode();
			// 管理コード
			String StrManagementCode6 = panel.ctrlManagementCode6.getValue();

			// パラメータの設定
			super.addSendValues("KAICODE", KaiCode);
			super.addSendValues("MANAGEMENTCODE6", Util.avoidNull(StrManagementCode6));
			super.addSendValues("FLAG", "CODE6");

			// サーブレット呼出
			boolean success = super.request(TARGET_SERVLET);

			if (success) {
				// 新しい行名前を設定情報
				Map resultMap = getResult();

				panel.ctrlManagementCode6.setNoticeValue(Util.avoidNull(resultMap.get("KNR_NAME_6")));
				return true;

			} else {
				// W00081=入力範囲のデータがありません。
				// 自社情報取得
				TCompanyInfo info = TClientLoginInfo.getInstance().getCompanyInfo();
				showMessage(panel, "W00081", new Object[] { info.getManageDivNames()[5] + codeLabel });
				panel.ctrlManagementCode6.setNoticeValue("");
				panel.ctrlManagementCode6.clearOldText();
				panel.ctrlManagementCode6.requestTextFocus();
				return false;
			}

		} catch (IOException e) {
			errorHandler(panel, e, "E00009");
			return true;
		}
	}

	/**
	 * 伝票番号検索ボタンダブルクリックイベント
	 *
	 * @param bfield
	 */
	protected void slipSearch(final TTextField bfield) {

		// Opens the slip header search, limited to the same slip type and update division as
		// countSwkDenNo, and writes the chosen slip number into the given field.
		try {
			// ダイアログを作成（伝票番号検索）
			REFDialogCtrl dialog = new REFDialogCtrl(panel, REFDialogCtrl.GL_SWK_HDR);

			dialog.setSwkDenSyu("01C");
			dialog.setSwkUpdKbn("4");
			dialog.show();

			// 選択したデータの表示
			if (dialog.isSettle()) {
				String[] info = dialog.getCurrencyInfo();
				// Element 0 of getCurrencyInfo is the chosen code; the field stays unchanged when
				// the dialog is not settled.
				bfield.setValue(info[0]);
			}

			bfield.grabFocus();// フィールドにフォーカスを設定

		} catch (Exception e) {
			errorHandler(panel, e, "E00009");
		}

	}

	/**
	 * 取引先ボタンダブルクリックイベント
	 *
	 * @param bfield
	 */
	protected void triSearch(final TButtonField bfield) {

		// The account, sub-item and breakdown codes from the item-unit control restrict the
		// customer search.
		try {
			// ダイアログを作成（取引先検索）
			REFDialogCtrl dialog = new REFDialogCtrl(panel, REFDialogCtrl.TRI_MST);

			// 入力欄に検索条件
			dialog.setKmkCode(panel.ctrlItemUnit.getItemCode()); // 科目コード
			dialog.setHkmCode(panel.ctrlItemUnit.getSubItemCode()); // 補助科目コード
			dialog.setUkmCode(panel.ctrlItemUnit.getBreakDownItemCode());

			if (!Util.isNullOrEmpty(bfield.getValue())) {
				dialog.setCode(String.valueOf(bfield.getValue()));
				// When a code is already typed, the dialog searches for it before it is shown, so
				// it opens with that search applied.
				dialog.searchData(false); // 検索条件に合致するデータを検索
			}

			dialog.show();

			// 選択したデータの表示
			if (dialog.isSettle()) {
				String[] info = dialog.getCurrencyInfo();
				// Elements 0 and 1 of getCurrencyInfo fill the code and the name shown beside it.
				bfield.setValue(info[0]);
				bfield.setNoticeValue(info[1]);
			}

			bfield.getField().grabFocus();// フィールドにフォーカスを設定

		} catch (Exception e) {
			errorHandler(panel, e, "E00009");
		}

	}

	/**
	 * 管理コード1ボタンボタンダブルクリックイベント
	 *
	 * @param bfield
	 */
	protected void knr1Search(final TButtonField bfield) {

		// Opens the management code one search, starting from any typed code; knr2Search to
		// knr6Search repeat this with their own dialog types.
		try {
			// ダイアログを作成（管理コード1検索）
			REFDialogCtrl dialog = new REFDialogCtrl(panel, REFDialogCtrl.KNR1_MST);

			if (!Util.isNullOrEmpty(bfield.getValue())) {
				dialog.setCode(String.valueOf(bfield.getValue()));
				dialog.searchData(false); // 検索条件に合致するデータを検索
			}

			dialog.show();

			// 選択したデータの表示
			if (dialog.isSettle()) {
				String[] info = dialog.getCurrencyInfo();
				bfield.setValue(info[0]);
				bfield.setNoticeValue(info[1]);
			}

			bfield.getField().grabFocus();// フィールドにフォーカスを設定

		} catch (Exception e) {
			errorHandler(panel, e, "E00009");
		}

	}

	/**
	 * 管理コード2ボタンボタンダブルクリックイベント
	 *
	 * @param bfield
	 */
	protected void knr2Search(final TButtonField bfield) {

		// Same as knr1Search with the management code two dialog type.
		try {
			// ダイアログを作成（管理コード2検索）
			REFDialogCtrl dialog = new REFDialogCtrl(panel, REFDialogCtrl.KNR2_MST);

			if (!Util.isNullOrEmpty(bfield.getValue())) {
				dialog.setCode(String.valueOf(bfield.getValue()));
				dialog.searchData(false); // 検索条件に合致するデータを検索
			}

			dialog.show();

			// 選択したデータの表示
			if (dialog.isSettle()) {
				String[] info = dialog.getCurrencyInfo();
				bfield.setValue(info[0]);
				bfield.setNoticeValue(info[1]);
			}

			bfield.getField().grabFocus();// フィールドにフォーカスを設定

		} catch (Exception e) {
			errorHandler(panel, e, "E00009");
		}

	}

	/**
	 * 管理コード3ボタンボタンダブルクリックイベント
	 *
	 * @param bfield
	 */
	protected void knr3Search(final TButtonField bfield) {

		// Same as knr1Search with the management code three dialog type.
		try {
			// ダイアログを作成（管理コード3検索）
			REFDialogCtrl dialog = new REFDialogCtrl(panel, REFDialogCtrl.KNR3_MST);

			if (!Util.isNullOrEmpty(bfield.getValue())) {
				dialog.setCode(String.valueOf(bfield.getValue()));
				dialog.searchData(false); // 検索条件に合致するデータを検索
			}

			dialog.show();

			// 選択したデータの表示
			if (dialog.isSettle()) {
				String[] info = dialog.getCurrencyInfo();
				bfield.setValue(info[0]);
				bfield.setNoticeValue(info[1]);
			}

			bfield.getField().grabFocus();// フィールドにフォーカスを設定

		} catch (Exception e) {
			errorHandler(panel, e, "E00009");
		}

	}

	/**
	 * 管理コード4ボタンボタンダブルクリックイベント
	 *
	 * @param bfield
	 */
	protected void knr4Search(final TButtonField bfield) {

		// Same as knr1Search with the management code four dialog type.
		try {
			// ダイアログを作成（管理コード4検索）
			REFDialogCtrl dialog = new REFDialogCtrl(panel, REFDialogCtrl.KNR4_MST);

			if (!Util.isNullOrEmpty(bfield.getValue())) {
				dialog.setCode(String.valueOf(bfield.getValue()));
				dialog.searchData(false); // 検索条件に合致するデータを検索
			}

			dialog.show();

			// 選択したデータの表示
			if (dialog.isSettle()) {
				String[] info = dialog.getCurrencyInfo();
				bfield.setValue(info[0]);
				bfield.setNoticeValue(info[1]);
			}

			bfield.getField().grabFocus();// フィールドにフォーカスを設定

		} catch (Exception e) {
			errorHandler(panel, e, "E00009");
		}

	}

	/**
	 * 管理コード5ボタンボタンダブルクリックイベント
	 *
	 * @param bfield
	 */
	protected void knr5Search(final TButtonField bfield) {

		// Same as knr1Search with the management code five dialog type.
		try {
			// ダイアログを作成（管理コード5検索）
			REFDialogCtrl dialog = new REFDialogCtrl(panel, REFDialogCtrl.KNR5_MST);

			if (!Util.isNullOrEmpty(bfield.getValue())) {
				dialog.setCode(String.valueOf(bfield.getValue()));
				dialog.searchData(false); // 検索条件に合致するデータを検索
			}

			dialog.show();

			// 選択したデータの表示
			if (dialog.isSettle()) {
				String[] info = dialog.getCurrencyInfo();
				bfield.setValue(info[0]);
				bfield.setNoticeValue(info[1]);
			}

			bfield.getField().grabFocus();// フィールドにフォーカスを設定

		} catch (Exception e) {
			errorHandler(panel, e, "E00009");
		}

	}

	/**
	 * 管理コード6ボタンボタンダブルクリックイベント
	 *
	 * @param bfield
	 */
	protected void knr6Search(final TButtonField bfield) {

		// Same as knr1Search with the management code six dialog type.
		try {
			// ダイアログを作成（管理コード6検索）
			REFDialogCtrl dialog = new REFDialogCtrl(panel, REFDialogCtrl.KNR6_MST);

			if (!Util.isNullOrEmpty(bfield.getValue())) {
				dialog.setCode(String.valueOf(bfield.getValue()));
				dialog.searchData(false); // 検索条件に合致するデータを検索
			}

			dialog.show();

			// 選択したデータの表示
			if (dialog.isSettle()) {
				String[] info = dialog.getCurrencyInfo();
				bfield.setValue(info[0]);
				bfield.setNoticeValue(info[1]);
			}

			bfield.getField().grabFocus();// フィールドにフォーカスを設定

		} catch (Exception e) {
			errorHandler(panel, e, "E00009");
		}

	}

	/**
	 * countDate 複数チェックするデータの「科目コード、補助科目コード、内訳コード、部門」を取得
	 *
	 * @return 条件マップ
	 */
	@SuppressWarnings("unchecked")
	protected Map<String, Object> countDate() {

		// Returns FLAG KARI with the account, sub-account, breakdown and department of a checked
		// row whose column 30 is "1", when exactly one checked row has column 30 "0" and the right
		// difference is positive, FLAG KASI likewise with the roles of "1" and "0" swapped when
		// the right difference is negative, and FLAG NONE otherwise.
		TableDataModel tableDataModel = panel.ssSpreadSheet.getDataSource();

		// 「消込」を選択した「借方」件数
		int kariCount = 0;
		// 「消込」を選択した「貸方」件数
		int kasiCount = 0;

		// The map always receives FLAG; the four code keys are set only in the KARI and KASI
		// branches.
		Map<String, Object> conditionMap = new HashMap<String, Object>();

		if (tableDataModel.getNumRows() != 0) {
			for (int row = 0; row < tableDataModel.getNumRows(); row++) {

				// 選択したデータの同じ
				boolean isCheck = ((TCheckBox) panel.ssSpreadSheet.getComponent(row, 16)).isSelected();

				// チェックした場合、
				if (isCheck) {

					// 借方消込
					if ("1".equals(tableDataModel.getTableDataItem(row, 30))) {
						// Checked rows with column 30 "1" count in kariCount and rows with "0" in
						// kasiCount; rows with any other value count in neither.
						++kariCount;
					}
					// 貸方消込
					else if ("0".equals(tableDataModel.getTableDataItem(row, 30))) {
						++kasiCount;
					}
				}
			}
		}

		// 0=同じ
		// 1=右差額>0
		// -1=右差額<0
		int status = new BigDecimal(panel.numRightDifference.getValue()).compareTo(new BigDecimal(0));

		// 「貸方」<「借方」の場合、「貸方」は一つあります
		if (kasiCount == 1 && status == 1) {

			// 自動作成伝票の「科目コード、補助科目コード、内訳コード」を「借方」に設定する
			for (int row = 0; row < tableDataModel.getNumRows(); row++) {

				// 選択したデータの同じ
				boolean isCheck = ((TCheckBox) panel.ssSpreadSheet.getComponent(row, 16)).isSelected();

				// チェックした場合、
				if (isCheck) {

					// 借方
					if ("1".equals(tableDataModel.getTableDataItem(row, 30))) {
						// 科目コード
						String strSwkAtKmkcode = Util.avoidNull(tableDataModel.getTableDataItem(row, 18));
						// 補助科目コード
						String strSwkAtHkmcode = Util.avoidNull(tableDataModel.getTableDataItem(row, 19));
						// 内訳コード
						String strSwkAtUkmcode = Util.avoidNull(tableDataModel.getTableDataItem(row, 20));
						// 部門
						String strSwkAtDepcode = Util.avoidNull(tableDataModel.getTableDataItem(row, 21));

						// フラグ(借方側、貸方側)
						String Flg = "KARI";

						// データ設定
						conditionMap.put("SWKATKMKCODE", strSwkAtKmkcode);// 科目コード
						conditionMap.put("SWKATHKMCODE", strSwkAtHkmcode);// 補助科目コード
						conditionMap.put("SWKATUKMCODE", strSwkAtUkmcode);// 内訳コード
						conditionMap.put("SWKATDEPCODE", strSwkAtDepcode);// 部門
						conditionMap.put("FLAG", Flg);
					}
				}
			}

			// When several checked rows qualify, each one overwrites the same four keys, so the
			// last such row in table order supplies the codes.
			return conditionMap;

		} else if (kariCount == 1 && status == -1) {// 「借方」<「貸方」の場合、「借方」は一つあります
			// 自動作成伝票の「科目コード、補助科目コード、内訳コード」を「貸方」に設定する
			for (int row = 0; row < tableDataModel.getNumRows(); row++) {

				// 選択したデータの同じ
				boolean isCheck = ((TCheckBox) panel.ssSpreadSheet.getComponent(row, 16)).isSelected();

				// チェックした場合、
				if (isCheck) {

					// 貸方
					if ("0".equals(tableDataModel.getTableDataItem(row, 30))) {
						// 科目コード
						String strSwkAtKmkcode = Util.avoidNull(tableDataModel.getTableDataItem(row, 18));
						// 補助科目コード
						String strSwkAtHkmcode = Util.avoidNull(tableDataModel.getTableDataItem(row, 19));
						// 内訳コード
						String strSwkAtUkmcode = Util.avoidNull(tableDataModel.getTableDataItem(row, 20));
						// 部門
						String strSwkAtDepcode = Util.avoidNull(tableDataModel.getTableDataItem(row, 21));

						// フラグ(借方側、貸方側)
						String Flg = "KASI";

						// データ設定
						conditionMap.put("SWKATKMKCODE", strSwkAtKmkcode);// 科目コード
						conditionMap.put("SWKATHKMCODE", strSwkAtHkmcode);// 補助科目コード
						conditionMap.put("SWKATUKMCODE", strSwkAtUkmcode);// 内訳コード
						conditionMap.put("SWKATDEPCODE", strSwkAtDepcode);// 部門
						conditionMap.put("FLAG", Flg);
					}
				}
			}

			return conditionMap;

		} else {
			// Covers a zero difference, a count other than one on the single side, or a sign that
			// does not match that side. For example, kasiCount 2 with a positive difference gives
			// NONE.
			String Flg = "NONE";
			conditionMap.put("FLAG", Flg);

			return conditionMap;
		}

	}

	/**
	 * 1つのキーに複数の値を保持するMap
	 */
	@SuppressWarnings("unchecked")
	protected class TMultiMap extends HashMap {

		/** */
		private static final long serialVersionUID = -5584178171877708211L;

		/**
		 * Each stored value is a list of entries, so a value is found by searching inside every
		 * list.
		 */
		@Override
		public boolean containsValue(Object arg0) {

			Iterator i = super.values().iterator();

			for (; i.hasNext();) {
				List vals = (List) i.next();
				if (vals.contains(arg0))
					return true;
			}
			return false;
		}

		@Override
		public Object get(Object arg0) {

			// Returns the oldest entry for the key. An absent key and a key whose list was emptied
			// by remove both give null, which autoErasing treats as having no partner.
			List vals = (List) super.get(arg0);
			if (vals == null || vals.size() == 0)
				return null;
			return vals.get(0);
		}

		@Override
		public Object put(Object arg0, Object arg1) {

			// A repeated key appends to its list and returns the oldest entry, since nothing is
			// replaced; a new key gets a fresh list and returns null.
			if (super.containsKey(arg0)) {
				List vals = (List) super.get(arg0);
				vals.add(arg1);
				return vals.get(0);
			} else {
				List vals = new ArrayList();
				vals.add(arg1);
				super.put(arg0, vals);
				return null;
			}
		}

		@Override
		public void putAll(Map arg0) {

			Iterator i = arg0.keySet().iterator();
			for (; i.hasNext();) {
				Object key = i.next();
				// Entries go through put one at a time, so keys already present gain an entry
				// instead of being overwritten.
				this.put(key, arg0.get(key));
			}
		}

		@Override
		public Object remove(Object arg0) {

			// Removes and returns only the oldest entry. The key itself stays with a possibly
			// empty list, so the inherited containsKey can still be true after all its entries are
			// gone.
			if (!super.containsKey(arg0))
				return null;
			List vals = (List) super.get(arg0);
			return vals.remove(0);
		}

		@Override
		public int size() {

			// Counts entries across all lists, so two entries under one key give 2.
			int num = 0;
			Iterator i = super.values().iterator();
			for (; i.hasNext();) {
				List vals = (List) i.next();
				num += vals.size();
			}
			return num;
		}

		@Override
		public Collection values() {

			// Returns a new flattened collection in list order, so changes to it do not reach the
			// map.
			Collection col = new ArrayList();
			Iterator i = super.values().iterator();
			for (; i.hasNext();) {
				List vals = (List) i.next();
				col.addAll(vals);
			}
			return col;
		}
	}

}
