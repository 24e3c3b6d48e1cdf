/*
 * Drives a screen for matching and clearing balance-sheet journal lines: it loads lines from the
 * server into a spreadsheet, lets the user tick lines, keeps running debit, credit and difference
 * totals, and sends the ticked lines back to be cleared or deleted. The constructor builds the
 * panel and then initialises it from the company settings. That step fetches the slip date and
 * leaves the sheet empty. find() validates the filters and then requests lines asynchronously.
 * findAfter() turns each record into a 31-column row and hands it to setDataList(), which attaches
 * a check box per row and recalculates totals. The check box listener, autoErasing(), settle(),
 * deleteData() and countDate() all read the ticked state from column 16 and the debit/credit flag
 * from hidden column 30. They also rely on searchSlipNumber, the slip number captured when the
 * last search finished.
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
 * BS勘定消込入力画面コントロール
 */
public class GL5011BSCalculationErasingInputPanelCtrl extends TPanelCtrlBase {

	/** Servlet名 */
	protected static final String TARGET_SERVLET = "GL5011BSCalculationErasingInputServlet";

	/** 分割フラグ */
	protected static final String SPLIT_FLAG = "/";

	/** コードのラベル */
	protected String codeLabel = getWord("C00174");

	/** パネル */
	protected GL5011BSCalculationErasingInputPanel panel;

	/** スプレットシートのデータソース */
	protected JCVectorDataSource ds = new JCVectorDataSource();

	/** ダイアログで設定した消込キー */
	protected String[] result = null;

	/** 本位通貨コード */
	protected String baseCurrency;

	/** 本位通貨の小数点桁数 */
	protected int baseDigit;

	/** 伝票日付 */
	protected Date slipDate = null;

	/** 検索時の伝票番号 */
	protected String searchSlipNumber;

	/** スプレットシート 行CHECKBOXに対してリスナー */
	protected ItemListener cbxListener = new ItemListener() {

		// The index is the row number the box was given when setDataList created it, so the
		// listener recolours and retotals just that row instead of the whole sheet.
		public void itemStateChanged(ItemEvent e) {
			int rowNo = ((TCheckBox) e.getSource()).getIndex();
			renderSSCheckBox(rowNo);
			sumAmount(rowNo);
		}
	};


	/**
	 * コンストラクタ
	 */
	public GL5011BSCalculationErasingInputPanelCtrl() {
		// createPanel must run first because initPanel and every later method read the panel
		// field; any exception from either step is reported through the error handler with the
		// same message code.
		try {

			// パネルを生成
			createPanel();

			// パネル情報を初期化
			initPanel();

		} catch (Exception e) {
			errorHandler(panel, e, "I00015");
		}
	}

	/**
	 * パネルを生成する。
	 */
	protected void createPanel() {
		// Subclasses can override this to supply a different panel, as long as it has the same
		// named fields.
		panel = new GL5011BSCalculationErasingInputPanel(this);
	}

	/**
	 * パネルの取得
	 * 
	 * @return パネル
	 */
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
	@SuppressWarnings("unchecked")
	protected void initPanel() throws IOException, TException, ParseException {

		// Company settings decide the base currency, its decimal places, which management
		// divisions are used and their names; everything below depends on them.
		TCompanyInfo compInfo = TClientLoginInfo.getInstance().getCompanyInfo();

		// 会社情報を取得
		this.baseCurrency = compInfo.getBaseCurrencyCode();
		// Local-currency totals always use two decimals, while base-currency totals and
		// differences use the company's base currency digit count.
		this.baseDigit = compInfo.getBaseCurrencyDigit();

		// 入力ﾛｰｶﾙ通貨金額に入力値書式設定
		panel.numLeftDebitErasingAmountTotal.setNumericFormat(NumberFormatUtil.makeNumberFormat(2));

		// 入力本位通貨金額に入力値書式設定
		panel.numRightDebitErasingAmountTotal.setNumericFormat(NumberFormatUtil.makeNumberFormat(baseDigit));

		// 入力ﾛｰｶﾙ通貨金額に入力値書式設定
		panel.numLeftCreditErasingAmountTotal.setNumericFormat(NumberFormatUtil.makeNumberFormat(2));

		// 入力本位通貨金額に入力値書式設定
		panel.numRightCreditErasingAmountTotal.setNumericFormat(NumberFormatUtil.makeNumberFormat(baseDigit));

		// 差額（ローカル通貨）に入力値書式設定
		panel.numLeftDifference.setNumericFormat(NumberFormatUtil.makeNumberFormat(2));

		// 差額（本位通貨）に入力値書式設定
		panel.numRightDifference.setNumericFormat(NumberFormatUtil.makeNumberFormat(baseDigit));

		// 並び順
		List sortList = new LinkedList();

		// The blank first entry lets a sort level be left unset, which sortCheck treats as
		// allowed.
		sortList.add("");
		sortList.add(getWord("C00786")); // 取引先
		sortList.add(getWord("C00830"));
		sortList.add(getWord("C00605")); // 伝票番号
		sortList.add(getWord("C00599")); // 伝票日付
		sortList.add(compInfo.getSubItemName()); // 補助科目

		// 内訳科目
		panel.ctrlItemUnit.getTBreakDownItemField().setVisible(compInfo.isUseBreakDownItem());

		// Both arrays are indexed 0 to 5 for management divisions 1 to 6; a division's control is
		// shown, labelled and added to the sort choices only when its flag is true.
		boolean[] mngViews = compInfo.isUseManageDivs();// 管理区分表示
		String[] mngNames = compInfo.getManageDivNames();// 管理区分名称

		// 管理区分1使用
		panel.ctrlManagementCode1.setVisible(mngViews[0]);
		if (mngViews[0]) {
			panel.ctrlManagementCode1.setButtonText(mngNames[0]);

			sortList.add(mngNames[0]);
		}

		// 管理区分2使用
		panel.ctrlManagementCode2.setVisible(mngViews[1]);
		if (mngViews[1]) {
			panel.ctrlManagementCode2.setButtonText(mngNames[1]);

			sortList.add(mngNames[1]);
		}

		// 管理区分3使用
		panel.ctrlManagementCode3.setVisible(mngViews[2]);
		if (mngViews[2]) {
			panel.ctrlManagementCode3.setButtonText(mngNames[2]);

			sortList.add(mngNames[2]);
		}

		// 管理区分4使用
		panel.ctrlManagementCode4.setVisible(mngViews[3]);
		if (mngViews[3]) {
			panel.ctrlManagementCode4.setButtonText(mngNames[3]);

			sortList.add(mngNames[3]);
		}

		// 管理区分5使用
		panel.ctrlManagementCode5.setVisible(mngViews[4]);
		if (mngViews[4]) {
			panel.ctrlManagementCode5.setButtonText(mngNames[4]);

			sortList.add(mngNames[4]);
		}

		// 管理区分6使用
		panel.ctrlManagementCode6.setVisible(mngViews[5]);
		if (mngViews[5]) {
			panel.ctrlManagementCode6.setButtonText(mngNames[5]);

			sortList.add(mngNames[5]);
		}

		// These entries always follow the optional management division names, so their position in
		// the list shifts with how many divisions the company uses.
		sortList.add(getWord("C00371"));
		sortList.add(getWord("C01129"));
		sortList.add(getWord("C00556"));
		sortList.add(getWord("C00080"));
		sortList.add(getWord("C00068"));

		// The same array backs all three sort combos, so sortCheck can compare the selected
		// strings directly to spot a repeated choice.
		Object[] sortStrs = sortList.toArray(new String[sortList.size()]);

		// Each combo gets its own model over the shared array, so selecting in one does not change
		// the others.
		panel.ctrlFirstSorting.getComboBox().setModel(new DefaultComboBoxModel(sortStrs));
		panel.ctrlSecondSorting.getComboBox().setModel(new DefaultComboBoxModel(sortStrs));
		panel.ctrlThirdSorting.getComboBox().setModel(new DefaultComboBoxModel(sortStrs));

		// 振替元伝票日付をクリア
		panel.dtFormerSlipDate.setValue(null);

		// スプレットシートを初期化する。
		initSpreadSheet(panel.ssSpreadSheet);

		// 伝票日付を取得する。
		this.slipDate = getSlipDate();

		// BS勘定消込区分を設定する。
		panel.ctrlItemUnit.getInputParameter().setBsAccountErasingDivision("1");

		// スプレットシートをクリアする。
		clearSpredSheet();
	}

	/**
	 * スプレットシートを初期化する
	 * 
	 * @param ssSpreadSheet スプレットシート
	 */
	@SuppressWarnings("unchecked")
	protected void initSpreadSheet(TTable ssSpreadSheet) {

		// Column headings come from the same company settings as initPanel, so the visible
		// management columns match the visible management filters.
		TCompanyInfo compInfo = TClientLoginInfo.getInstance().getCompanyInfo();

		// 管理区分名称
		String[] knrNames = compInfo.getManageDivNames();
		// 管理区分表示
		boolean[] knrFlags = compInfo.isUseManageDivs();

		// A management division with no configured name falls back to a message code, and the
		// whole array is then resolved through getWordList, so configured names and codes are
		// handled the same way.
		String[] clabel = {
				"C00786", // 取引先
				"C00787", // 取引先略称
				"C00605", // 伝票番号
				"C00599", // 伝票日付
				"C00739", // 補助科目
				Util.isNullOrEmpty(knrNames[0]) ? "C01657" : knrNames[0], // 管理1
				Util.isNullOrEmpty(knrNames[1]) ? "C01658" : knrNames[1], // 管理2
				Util.isNullOrEmpty(knrNames[2]) ? "C01659" : knrNames[2], // 管理3
				Util.isNullOrEmpty(knrNames[3]) ? "C01660" : knrNames[3], // 管理4
				Util.isNullOrEmpty(knrNames[4]) ? "C01661" : knrNames[4], // 管理5
				Util.isNullOrEmpty(knrNames[5]) ? "C01662" : knrNames[5], // 管理6
				"C00665", // 通貨
				"C01129", // ローカル金額
				"C00556", // レート
				"C00080", // 借方金額
				"C00068", // 貸方金額
				"C00324" // 選択
		};

		// Only the first columns get headings here; setDataList later widens the data source to 31
		// columns, and the hidden columns 17 to 30 carry the codes and flags the other methods
		// need.
		ds.setNumColumns(18);
		ds.setColumnLabels(getWordList(clabel));
		ssSpreadSheet.setDataSource(ds);

		// 取引先
		ssSpreadSheet.setCharWidth(0, 7);

		// 取引先略称
		ssSpreadSheet.setCharWidth(1, 8);

		// 伝票番号
		ssSpreadSheet.setCharWidth(2, 8);

		// 伝票日付
		ssSpreadSheet.setCharWidth(3, 6);

		// 補助科目
		ssSpreadSheet.setCharWidth(4, 8);

		// 管理区分1
		ssSpreadSheet.setCharWidth(5, 10);
		// Management columns 5 to 10 are hidden when the matching division is unused, keeping the
		// sheet aligned with the filters shown in initPanel.
		if (!knrFlags[0]) {
			ssSpreadSheet.setColumnHidden(5, true);
		}

		// 管理区分2
		ssSpreadSheet.setCharWidth(6, 10);
		if (!knrFlags[1]) {
			ssSpreadSheet.setColumnHidden(6, true);
		}

		// 管理区分3
		ssSpreadSheet.setCharWidth(7, 10);
		if (!knrFlags[2]) {
			ssSpreadSheet.setColumnHidden(7, true);
		}

		// 管理区分4
		ssSpreadSheet.setCharWidth(8, 10);
		if (!knrFlags[3]) {
			ssSpreadSheet.setColumnHidden(8, true);
		}

		// 管理区分5
		ssSpreadSheet.setCharWidth(9, 10);
		if (!knrFlags[4]) {
			ssSpreadSheet.setColumnHidden(9, true);
		}

		// 管理区分6
		ssSpreadSheet.setCharWidth(10, 10);
		if (!knrFlags[5]) {
			ssSpreadSheet.setColumnHidden(10, true);
		}

		// 外貨通貨コード
		ssSpreadSheet.setCharWidth(11, 8);

		// ローカル金額
		ssSpreadSheet.setCharWidth(12, 8);

		// レート
		ssSpreadSheet.setCharWidth(13, 6);

		// 借方金額
		ssSpreadSheet.setCharWidth(14, 8);

		// 貸方金額
		ssSpreadSheet.setCharWidth(15, 8);

		// チェックボックス
		ssSpreadSheet.setCharWidth(16, 4);

		// 行番号
		ssSpreadSheet.setColumnHidden(17, true);
		// 科目ｺｰﾄﾞ
		ssSpreadSheet.setColumnHidden(18, true);
		// 補助科目ｺｰﾄﾞ
		ssSpreadSheet.setColumnHidden(19, true);
		// 内訳科目ｺｰﾄﾞ
		ssSpreadSheet.setColumnHidden(20, true);
		// 部門ｺｰﾄﾞ
		ssSpreadSheet.setColumnHidden(21, true);
		// 行摘要ｺｰﾄﾞ
		ssSpreadSheet.setColumnHidden(22, true);
		// 管理ｺｰﾄﾞ1
		ssSpreadSheet.setColumnHidden(23, true);
		// 管理ｺｰﾄﾞ2
		ssSpreadSheet.setColumnHidden(24, true);
		// 管理ｺｰﾄﾞ3
		ssSpreadSheet.setColumnHidden(25, true);
		// 管理ｺｰﾄﾞ4
		ssSpreadSheet.setColumnHidden(26, true);
		// 管理ｺｰﾄﾞ5
		ssSpreadSheet.setColumnHidden(27, true);
		// 管理ｺｰﾄﾞ6
		ssSpreadSheet.setColumnHidden(28, true);
		// 小数点桁数
		ssSpreadSheet.setColumnHidden(29, true);
		// 貸借区分
		ssSpreadSheet.setColumnHidden(30, true);

		// Both styles are copied from the default cell style, so they only differ in alignment;
		// renderSSCheckBox later clones per-cell styles to change the colour.
		CellStyleModel defaultStyle = ssSpreadSheet.getDefaultCellStyle();

		// 金額列は右寄せ
		JCCellStyle rightStyle = new JCCellStyle(defaultStyle);
		rightStyle.setHorizontalAlignment(SwingConstants.RIGHT);
		// Columns 12 to 15 are the local amount, rate, debit and credit, which read better
		// right-aligned.
		for (int i = 12; i <= 15; i++) {
			ssSpreadSheet.setCellStyle(-997, i, rightStyle);
		}

		// 伝票日付列は中央寄せ
		JCCellStyle centerStyle = new JCCellStyle(defaultStyle);
		centerStyle.setHorizontalAlignment(SwingConstants.CENTER);
		// Column 3 holds the slip date as formatted in findAfter.
		ssSpreadSheet.setCellStyle(-997, 3, centerStyle);
	}

	/**
	 * 伝票日付を取得する
	 * 
	 * @return 伝票日付
	 * @throws IOException
	 * @throws TException
	 * @throws ParseException
	 */
	protected Date getSlipDate() throws IOException, TException, ParseException {

		// 送信情報追加
		super.addSendValues("FLAG", "GET_SLIP_DATE"); // 伝票日付を取得
		// The server is asked for the slip date of the login company; dataCompareCheck compares
		// the entered transfer-source date against it.
		super.addSendValues("KAI_CODE", getLoginUserCompanyCode());

		// A failed request is turned into a TException, which the constructor's catch reports.
		if (!super.request(TARGET_SERVLET)) {
			// サーバーエラー発生時
			throw new TException(getErrorMessage());
		}

		Map resultMap = super.getResult();
		// 伝票日付
		String strSlipDate = Util.avoidNull(resultMap.get("SLIP_DATE"));
		// An empty or missing value gives null rather than a parse error.
		return "".equals(strSlipDate) ? null : DateUtil.toYMDDate(strSlipDate);
	}

	/**
	 * 伝票番号と科目に該当する仕訳の件数をカウント
	 * 
	 * @return 件数
	 * @throws TException
	 * @throws IOException
	 */
	protected String countSwkKmkCode() throws TException, IOException {

		// Counts journal lines that match both the entered slip number and the selected account;
		// checkSwkKmkCode treats "0" as not found.
		super.addSendValues("KAI_CODE", getLoginUserCompanyCode());
		super.addSendValues("SLIP_NUMBER", panel.txtSlipNumber.getText());
		super.addSendValues("ITEM_CODE", panel.ctrlItemUnit.getItemCode());
		super.addSendValues("FLAG", "SWKKMKCODE");

		if (!super.request(TARGET_SERVLET)) {
			// サーバーエラー発生時
			throw new TException(super.getErrorMessage());
		}

		Map resultMap = getResult();
		// 件数
		return Util.avoidNull(resultMap.get("COUNT"));
	}

	/**
	 * 伝票番号に該当する伝票の件数をカウント
	 * 
	 * @return strCount 伝票の件数
	 */
	@SuppressWarnings("unchecked")
	protected String countSwkDenNo() {

		// 返り値
		String strCount = "";

		// 会社コード
		String KaiCode = getLoginUserCompanyCode();

		// 伝票番号
		String strSlipNumber = Util.avoidNull(panel.txtSlipNumber.getValue());

		// The fixed slip type and update division restrict the count to one kind of slip; the
		// reference dialog in slipSearch is set up with the same two values.
		super.addSendValues("KAI_CODE", KaiCode);
		super.addSendValues("SLIP_NUMBER", strSlipNumber);
		super.addSendValues("SWK_DEN_SYU", "01C");
		super.addSendValues("SWK_UPD_KBN", "4");
		super.addSendValues("FLAG", "SLIPNUMBER");

		try {
			boolean success = super.request(TARGET_SERVLET);

			// On a failed request the empty string is returned, which checkCountSwkDenNo does not
			// treat as zero.
			if (!success) {
				return strCount;
			}

			Map resultMap = null;

			// 返却データ取得
			resultMap = getResult();

			strCount = Util.avoidNull(resultMap.get("COUNT"));

		} catch (IOException e) {
			// An I/O failure is reported here and the method still returns the empty count.
			errorHandler(panel, e, "E00010");
		}
		return strCount;
	}

	/**
	 * 伝票番号の存在チェックを行う。<br>
	 * 該当する伝票が存在しない場合、エラーにする。
	 * 
	 * @return 伝票が存在しない場合False
	 */
	protected boolean checkCountSwkDenNo() {
		// An empty slip number skips the server call and passes, because the number is optional.
		String value = Util.avoidNull(panel.txtSlipNumber.getValue());

		if (value.equals("")) {
			return true;
		}

		// 伝票の件数
		String strCount = countSwkDenNo();

		// Only an explicit "0" count is rejected, so a failed lookup that returned an empty string
		// lets the check pass.
		if ("0".equals(strCount)) {
			showMessage(panel, "W00081", "C00605");
			panel.txtSlipNumber.requestFocus();
			return false;
		}
		return true;
	}

	/**
	 * 伝票番号と科目に該当する仕訳の存在チェックを行う
	 * 
	 * @return 存在しない場合false
	 * @throws IOException
	 * @throws TException
	 */
	protected boolean checkSwkKmkCode() throws IOException, TException {

		// With no slip number there is nothing to match against the account, so the check passes
		// without a request.
		if (Util.isNullOrEmpty(panel.txtSlipNumber.getValue())) {
			return true;
		}

		// 該当する仕訳が存在しない場合エラー
		if ("0".equals(countSwkKmkCode())) {
			super.showMessage(panel, "W00162");
			panel.txtSlipNumber.requestFocus();
			return false;
		}

		return true;
	}

	/**
	 * パネル上のデータ整合性チェック行う
	 * 
	 * @return false エラー発生時
	 */
	protected boolean checkPanel() {

		// 勘定科目
		if (Util.isNullOrEmpty(panel.ctrlItemUnit.getItemCode())) {
			// The account is the only required filter; the message names the field by its button
			// text and focus moves to its text box.
			super.showMessage(panel, "I00002", panel.ctrlItemUnit.getTItemField().getButtonText());
			panel.ctrlItemUnit.getTItemField().requestTextFocus();
			return false;
		}

		return true;
	}

	/**
	 * 伝票番号と振替元伝票日付のどちらかが入力されているかチェックを行う
	 * 
	 * @return どちらも未入力の場合false
	 */
	protected boolean checkSlipNumberAndFormerSlipDate() {
		// At least one of slip number and transfer-source date must be given, otherwise the search
		// would have no anchor; focus goes to the date field.
		if (Util.isNullOrEmpty(panel.txtSlipNumber.getValue()) && Util.isNullOrEmpty(panel.dtFormerSlipDate.getValue())) {
			super.showMessage(panel, "W00131");
			panel.dtFormerSlipDate.requestTextFocus();
			return false;
		}
		return true;
	}

	/**
	 * 並び順のチェック。同じ項目が重複して選択された場合エラー
	 * 
	 * @param strFirstSorting 第一条件
	 * @param strSecondSorting 第二条件
	 * @param strThirdSorting 第三条件
	 * @return true 並び順
	 */
	protected boolean sortCheck(String strFirstSorting, String strSecondSorting, String strThirdSorting) {

		// 空白あるのが許可
		if ((Util.isNullOrEmpty(strFirstSorting) && Util.isNullOrEmpty(strSecondSorting))
			|| (Util.isNullOrEmpty(strFirstSorting) && Util.isNullOrEmpty(strThirdSorting))
			|| (Util.isNullOrEmpty(strSecondSorting) && Util.isNullOrEmpty(strThirdSorting))) {
			// Reached when at least two of the three levels are blank; a single chosen level
			// cannot repeat anything, so this is accepted.
			return true;
		}

		// すべて異なる場合は許可
		if (!strFirstSorting.equals(strSecondSorting) && !strFirstSorting.equals(strThirdSorting)
			&& !strSecondSorting.equals(strThirdSorting)) {
			// With at most one blank, the three must all differ; for example first blank, second
			// and third both the same name fails, while first blank, second and third different
			// passes, because a blank differs from any name.
			return true;
		}

		// 並び順に同じ項目が選択されたらエラー。
		super.showMessage(panel, "W00144");
		// Focus goes to the first combo involved in the first duplicate found, checking
		// first-second, then first-third, then second-third.
		if (panel.ctrlFirstSorting.getComboBox().getSelectedItem().equals(
			panel.ctrlSecondSorting.getComboBox().getSelectedItem())) {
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
	 * 振替元伝票日付と伝票日付を比較する
	 * 
	 * @return 振替元伝票日付が伝票日付より前の場合：true、伝票日付以降の場合：false
	 */
	protected boolean dataCompareCheck() {

		// The transfer-source date is optional; when it is empty there is nothing to compare with
		// the slip date fetched at start-up.
		if (Util.isNullOrEmpty(panel.dtFormerSlipDate.getValue())) {
			return true;
		}

		// 振替元伝票日付が伝票日付以降の場合エラー
		if (!Util.isSmallerThenByYMD(panel.dtFormerSlipDate.getValue(), this.slipDate)) {
			// Per the helper, the entered date must fall strictly before the slip date by year,
			// month and day; otherwise the user is warned and sent back to the date field.
			super.showMessage(panel, "W00132");
			panel.dtFormerSlipDate.requestTextFocus();
			return false;
		}

		return true;
	}

	/**
	 * 検索処理を行う
	 */
	@SuppressWarnings("unchecked")
	protected void find() {

		try {
			// The old search key and rows are dropped before validation, so a search that fails
			// its checks leaves an empty sheet and no slip number for delete or settle.
			this.searchSlipNumber = "";

			clearSpredSheet();

			// 入力チェック
			if (!checkSlipNumberAndFormerSlipDate() || !dataCompareCheck() || !checkPanel() || !checkSwkKmkCode()) {
				// Checks run in this order and stop at the first failure; checkSwkKmkCode makes a
				// server call, so it is last.
				return;
			}

			// 会社コード
			super.addSendValues("KAICODE", getLoginUserCompanyCode());
			// ユーザーID
			super.addSendValues("USERID", getLoginUserID());
			// 振替元伝票日付
			super.addSendValues("FORMERSLIPDATE", DateUtil.toYMDHMSString(panel.dtFormerSlipDate.getValue()));
			// 伝票番号
			super.addSendValues("SLIPNUMBER", panel.txtSlipNumber.getText());
			// 勘定科目
			super.addSendValues("ITEMCODE", panel.ctrlItemUnit.getItemCode());
			// 補助科目
			super.addSendValues("SUBITEMCODE", panel.ctrlItemUnit.getSubItemCode());
			// 内訳科目
			super.addSendValues("BREAKDOWNITEMCODE", panel.ctrlItemUnit.getBreakDownItemCode());
			// 取引先
			super.addSendValues("CUSTOMERCODE", panel.ctrlCustomerCode.getValue());
			// 管理区分１
			super.addSendValues("MANAGEMENTCODE1", panel.ctrlManagementCode1.getValue());
			// 管理区分２
			super.addSendValues("MANAGEMENTCODE2", panel.ctrlManagementCode2.getValue());
			// 管理区分３
			super.addSendValues("MANAGEMENTCODE3", panel.ctrlManagementCode3.getValue());
			// 管理区分４
			super.addSendValues("MANAGEMENTCODE4", panel.ctrlManagementCode4.getValue());
			// 管理区分５
			super.addSendValues("MANAGEMENTCODE5", panel.ctrlManagementCode5.getValue());
			// 管理区分６
			super.addSendValues("MANAGEMENTCODE6", panel.ctrlManagementCode6.getValue());
			// 並び順第一条件
			String strFirstSorting = Util.avoidNull(panel.ctrlFirstSorting.getComboBox().getSelectedItem());
			// Selected sort items are sent as their display strings, with null turned into an
			// empty string.
			super.addSendValues("FIRSTSORTING", strFirstSorting);
			// 並び順第二条件
			String strSecondSorting = Util.avoidNull(panel.ctrlSecondSorting.getComboBox().getSelectedItem());
			super.addSendValues("SECONDSORTING", strSecondSorting);
			// 並び順第三条件
			String strThirdSorting = Util.avoidNull(panel.ctrlThirdSorting.getComboBox().getSelectedItem());
			super.addSendValues("THIRDSORTING", strThirdSorting);

			// リクエストフラグ
			super.addSendValues("FLAG", "FIND");

			// 並び順チェックを行う
			if (!sortCheck(strFirstSorting, strSecondSorting, strThirdSorting)) {
				// The sort check runs after the send values are queued but before any request is
				// made, so a duplicate sort choice stops the search here.
				return;
			}

			// 検索を実行
			super.requestAsync(TARGET_SERVLET, new TAsyncListener() {

				// The request is asynchronous; results are read only inside this callback, and a
				// failure resets the sheet and moves focus to the date calendar.
				public void after(boolean isSuccess) {
					if (!isSuccess) {
						errorHandler();
						clearSpredSheet();
						panel.dtFormerSlipDate.getCalendar().requestFocus();
						return;
					}
					// 検索後の処理
					findAfter();
				}
			});

		} catch (NumberFormatException ex) {
			// A number format error is reported with its own message and labels; any other
			// exception gets a general search error.
			errorHandler(panel, ex, "I00015", "C01985", "C00884");
		} catch (Exception e) {
			errorHandler(panel, e, "E00015");
		}
	}

	/**
	 * 検索結果を処理する。
	 */
	protected void findAfter() {

		// The slip number used for this search is remembered; deleteData and settle use this
		// value, not whatever is in the text box later.
		this.searchSlipNumber = panel.txtSlipNumber.getText();

		// 画面にスプレットシートをセット
		Vector<Vector<String>> cells = new Vector<Vector<String>>();

		// Each record is a list read by position: index 1 goes to column 0 and index 0 to column
		// 1, the slip date's first ten characters have hyphens turned into slashes, and index 29
		// is the decimal digit count for the local amount.
		Iterator recordIte = super.getResultList().iterator();
		int row = 0;
		while (recordIte.hasNext()) {
			List dataIte = (List) recordIte.next();
			Vector<String> colum = new Vector<String>();

			// 小数点桁数
			int digit = Integer.parseInt(Util.avoidNull(dataIte.get(29)));

			// 取引先
			colum.add(0, Util.avoidNull(dataIte.get(1)));
			// 取引先略称
			colum.add(1, Util.avoidNull(dataIte.get(0)));
			// 伝票番号
			colum.add(2, Util.avoidNull(dataIte.get(2)));
			// 伝票日付
			colum.add(3, Util.avoidNull(dataIte.get(3)).substring(0, 10).replaceAll("-", SPLIT_FLAG));
			// 補助科目
			colum.add(4, Util.avoidNull(dataIte.get(9)));
			// 管理区分1
			colum.add(5, Util.avoidNull(dataIte.get(10)));
			// 管理区分2
			colum.add(6, Util.avoidNull(dataIte.get(11)));
			// 管理区分3
			colum.add(7, Util.avoidNull(dataIte.get(12)));
			// 管理区分4
			colum.add(8, Util.avoidNull(dataIte.get(13)));
			// 管理区分5
			colum.add(9, Util.avoidNull(dataIte.get(14)));
			// 管理区分6
			colum.add(10, Util.avoidNull(dataIte.get(15)));
			// 外貨通貨コード
			String currency = Util.avoidNull(dataIte.get(4));
			// The currency column stays blank for base-currency lines, so only foreign-currency
			// lines show a code.
			if (!this.baseCurrency.equals(currency)) {
				colum.add(11, currency);
			} else {
				colum.add(11, "");
			}
			// ローカル金額
			colum.add(12, NumberFormatUtil.formatNumber(Util.avoidNull(dataIte.get(5)), digit));
			// レート
			if (this.baseCurrency.equals(currency) || Util.isNullOrEmpty(dataIte.get(6))) {
				// The rate is blank for base-currency lines or when no rate came back; otherwise
				// it is shown with four decimals.
				colum.add(13, "");
			} else {
				// Debit and credit amounts that follow are formatted with the base currency
				// digits, while the local amount used the line's own digit count.
				colum.add(13, NumberFormatUtil.formatNumber(dataIte.get(6), 4));
			}
			// 借方金額
			colum.add(14, NumberFormatUtil.formatNumber(Util.avoidNull(dataIte.get(7)), this.baseDigit));
			// 貸方金額
			colum.add(15, NumberFormatUtil.formatNumber(Util.avoidNull(dataIte.get(8)), this.baseDigit));

			// チェックボックス
			colum.add(16, Util.avoidNull(dataIte.get(16)));
			// 行番号
			colum.add(17, Util.avoidNull(dataIte.get(17)));

			// 科目ｺｰﾄﾞ
			colum.add(18, Util.avoidNull(dataIte.get(18)));
			// 補助科目ｺｰﾄﾞ
			colum.add(19, Util.avoidNull(dataIte.get(19)));
			// 内訳科目ｺｰﾄﾞ
			colum.add(20, Util.avoidNull(dataIte.get(20)));
			// 部門ｺｰﾄﾞ
			colum.add(21, Util.avoidNull(dataIte.get(21)));
			// 行摘要ｺｰﾄﾞ
			colum.add(22, Util.avoidNull(dataIte.get(22)));
			// 管理ｺｰﾄﾞ1
			colum.add(23, Util.avoidNull(dataIte.get(23)));
			// 管理ｺｰﾄﾞ2
			colum.add(24, Util.avoidNull(dataIte.get(24)));
			// 管理ｺｰﾄﾞ3
			colum.add(25, Util.avoidNull(dataIte.get(25)));
			// 管理ｺｰﾄﾞ4
			colum.add(26, Util.avoidNull(dataIte.get(26)));
			// 管理ｺｰﾄﾞ5
			colum.add(27, Util.avoidNull(dataIte.get(27)));
			// 管理ｺｰﾄﾞ6
			colum.add(28, Util.avoidNull(dataIte.get(28)));
			// 小数点桁数
			colum.add(29, Util.avoidNull(dataIte.get(29)));
			// 貸借区分
			colum.add(30, Util.avoidNull(dataIte.get(30)));

			// Rows keep the server's order; the row index here becomes the check box index in
			// setDataList.
			cells.add(row, colum);
			row++;
		}

		// 該当データなし
		if (cells.size() == 0) {

			// An empty result clears the sheet and totals again and shows a no-data message
			// instead of an empty grid.
			clearSpredSheet();
			super.showMessage(panel, "W00100");
			panel.dtFormerSlipDate.getCalendar().requestFocus();
			return;
		}

		// setDataList attaches the check boxes, colours and totals; the delete button is then
		// enabled only if the search was made by slip number.
		setDataList(panel.ssSpreadSheet, cells);

		// 伝票番号の入力有無で削除ボタンを制御
		if (Util.isNullOrEmpty(panel.txtSlipNumber.getText())) {
			// 削除ボタン
			panel.btnDelete.setEnabled(false);
			// 伝票番号
			panel.txtSlipNumber.requestFocus();
		} else {
			// 削除ボタン
			panel.btnDelete.setEnabled(true);
			// 振替元伝票日付
			panel.dtFormerSlipDate.getCalendar().requestFocus();
		}
	}

	/**
	 * スプレットシートをクリアする。
	 */
	protected void clearSpredSheet() {
		// Clearing goes through setDataList with zero rows, which also disables the set,
		// auto-clear and settle buttons; delete and all six totals are reset here.
		setDataList(panel.ssSpreadSheet, new Vector<Vector<String>>(0));

		// 削除ボタンを無効にする。
		panel.btnDelete.setEnabled(false);

		// 金額がクリア
		panel.numLeftDebitErasingAmountTotal.setNumberValue(new BigDecimal(0));
		panel.numRightDebitErasingAmountTotal.setNumberValue(new BigDecimal(0));
		panel.numLeftCreditErasingAmountTotal.setNumberValue(new BigDecimal(0));
		panel.numRightCreditErasingAmountTotal.setNumberValue(new BigDecimal(0));
		panel.numLeftDifference.setNumberValue(new BigDecimal(0));
		panel.numRightDifference.setNumberValue(new BigDecimal(0));
	}

	/**
	 * 自動消込処理
	 */
	@SuppressWarnings("unchecked")
	protected void autoErasing() {

		// Auto-matching ticks pairs of lines, one with flag "0" and one with any other flag, whose
		// currency, local amount and chosen extra keys are equal.
		TableDataModel tableDataModel = panel.ssSpreadSheet.getDataSource();

		// データはない場合
		if (tableDataModel.getNumRows() == 0) {
			return;
		}

		// 貸借区分"0"の行（先頭は行番号）
		Vector<List> kasiRows = new Vector<List>();

		// それ以外の行（先頭は行番号）
		Vector<List> kariRows = new Vector<List>();

		// 選択解除
		for (int i = 0; i < tableDataModel.getNumRows(); i++) {
			// Every box is unticked first; each change fires the check box listener, so colours
			// and totals follow the new state without a separate recalculation.
			TCheckBox checkBox = (TCheckBox) panel.ssSpreadSheet.getComponent(i, 16);
			checkBox.setSelected(false);
		}

		for (int row = 0; row < tableDataModel.getNumRows(); row++) {
			List<String> kasiRow = new ArrayList<String>();
			List<String> kariRow = new ArrayList<String>();

			// Rows are split on column 30: flag "0" goes to one list, anything else to the other.
			if ("0".equals(Util.avoidNull(tableDataModel.getTableDataItem(row, 30)))) {

				for (int i = 0; i < tableDataModel.getNumColumns(); i++) {

					if (i == 0) {
						// The spreadsheet row number is put in front of the column values, so in
						// these lists column n sits at index n+1; index 12 is the currency column,
						// 13 the local amount, 1 the customer, 23 the line summary code and 24 to
						// 29 management codes 1 to 6.
						kasiRow.add(String.valueOf(row));
					}
					kasiRow.add(Util.avoidNull(tableDataModel.getTableDataItem(row, i)));
				}
				kasiRows.add(kasiRow);
			} else {
				for (int i = 0; i < tableDataModel.getNumColumns(); i++) {

					if (i == 0) {
						kariRow.add(String.valueOf(row));
					}
					kariRow.add(Util.avoidNull(tableDataModel.getTableDataItem(row, i)));
				}
				kariRows.add(kariRow);
			}
		}

		// 指定条件を連結したキーで行番号をMapにセットする。
		TMultiMap karikataMap = new TMultiMap();
		// For each flag-"0" row a key is built from currency plus local amount, then the columns
		// picked in the key dialog are appended in the order result lists them.
		for (int j = 0; j < kasiRows.size(); j++) {

			StringBuffer karikataKeyFiled = new StringBuffer();

			// 外貨通貨コード
			String strCurCode = Util.avoidNull(kasiRows.get(j).get(12));
			karikataKeyFiled.append(strCurCode);
			// ローカル金額
			String strInKin = Util.avoidNull(kasiRows.get(j).get(13));
			karikataKeyFiled.append(strInKin);

			// 消込キー
			if (result != null) {
				// Values "1" to "8" in result choose customer, management codes 1 to 6 and line
				// summary code; with no dialog result only currency and amount form the key.
				for (int k = 0; k < result.length; k++) {
					if ("1".equals(result[k])) {
						// 取引先
						String triCd = Util.avoidNull(kasiRows.get(j).get(1));
						karikataKeyFiled.append(triCd);
					}
					if ("2".equals(result[k])) {
						// 管理ｺｰﾄﾞ1
						String mag1 = Util.avoidNull(kasiRows.get(j).get(24));
						karikataKeyFiled.append(mag1);
					}
					if ("3".equals(result[k])) {
						// 管理ｺｰﾄﾞ2
						String mag2 = Util.avoidNull(kasiRows.get(j).get(25));
						karikataKeyFiled.append(mag2);
					}
					if ("4".equals(result[k])) {
						// 管理ｺｰﾄﾞ3
						String mag3 = Util.avoidNull(kasiRows.get(j).get(26));
						karikataKeyFiled.append(mag3);
					}
					if ("5".equals(result[k])) {
						// 管理ｺｰﾄﾞ4
						String mag4 = Util.avoidNull(kasiRows.get(j).get(27));
						karikataKeyFiled.append(mag4);
					}
					if ("6".equals(result[k])) {
						// 管理ｺｰﾄﾞ5
						String mag5 = Util.avoidNull(kasiRows.get(j).get(28));
						karikataKeyFiled.append(mag5);
					}
					if ("7".equals(result[k])) {
						// 管理ｺｰﾄﾞ6
						String mag6 = Util.avoidNull(kasiRows.get(j).get(29));
						karikataKeyFiled.append(mag6);
					}
					if ("8".equals(result[k])) {
						// 行摘要ｺｰﾄﾞ
						String gyoTekCd = Util.avoidNull(kasiRows.get(j).get(23));
						karikataKeyFiled.append(gyoTekCd);
					}
				}
			}
			// TMultiMap keeps every row number under a shared key in insertion order, so several
			// identical flag-"0" lines can each be matched once.
			karikataMap.put(karikataKeyFiled.toString(), kasiRows.get(j).get(0));
		}

		// Keys for the other rows are built exactly as above, so a match means equal values in the
		// same chosen columns.
		for (int j = 0; j < kariRows.size(); j++) {

			StringBuffer karikataKeyFiled = new StringBuffer();

			// 外貨通貨コード
			String strCurCode = Util.avoidNull(kariRows.get(j).get(12));
			karikataKeyFiled.append(strCurCode);
			// ローカル金額
			String strInKin = Util.avoidNull(kariRows.get(j).get(13));
			karikataKeyFiled.append(strInKin);

			// 消込キー
			if (result != null) {
				for (int k = 0; k < result.length; k++) {
					if ("1".equals(result[k])) {
						// 取引先
						String triCd = Util.avoidNull(kariRows.get(j).get(1));
						karikataKeyFiled.append(triCd);
					}
					if ("2".equals(result[k])) {
						// 管理ｺｰﾄﾞ1
						String mag1 = Util.avoidNull(kariRows.get(j).get(24));
						karikataKeyFiled.append(mag1);
					}
					if ("3".equals(result[k])) {
						// 管理ｺｰﾄﾞ2
						String mag2 = Util.avoidNull(kariRows.get(j).get(25));
						karikataKeyFiled.append(mag2);
					}
					if ("4".equals(result[k])) {
						// 管理ｺｰﾄﾞ3
						String mag3 = Util.avoidNull(kariRows.get(j).get(26));
						karikataKeyFiled.append(mag3);
					}
					if ("5".equals(result[k])) {
						// 管理ｺｰﾄﾞ4
						String mag4 = Util.avoidNull(kariRows.get(j).get(27));
						karikataKeyFiled.append(mag4);
					}
					if ("6".equals(result[k])) {
						// 管理ｺｰﾄﾞ5
						String mag5 = Util.avoidNull(kariRows.get(j).get(28));
						karikataKeyFiled.append(mag5);
					}
					if ("7".equals(result[k])) {
						// 管理ｺｰﾄﾞ6
						String mag6 = Util.avoidNull(kariRows.get(j).get(29));
						karikataKeyFiled.append(mag6);
					}
					if ("8".equals(result[k])) {
						// 行摘要ｺｰﾄﾞ
						String gyoTekCd = Util.avoidNull(kariRows.get(j).get(23));
						karikataKeyFiled.append(gyoTekCd);
					}
				}
			}

			// The lookup gives the earliest remaining flag-"0" row for this key, or null, which
			// avoidNull turns into an empty string meaning no partner.
			String spreadRowNum = Util.avoidNull(karikataMap.get(karikataKeyFiled.toString()));

			if (!"".equals(spreadRowNum)) {

				// Both rows of the pair are ticked, and each tick updates colour and totals
				// through the listener.
				int rownum = Integer.parseInt((String) kariRows.get(j).get(0));

				TCheckBox checkBox1 = (TCheckBox) panel.ssSpreadSheet.getComponent(rownum, 16);
				checkBox1.setSelected(true);

				TCheckBox checkBox2 = (TCheckBox) panel.ssSpreadSheet.getComponent(Integer.valueOf(spreadRowNum), 16);
				checkBox2.setSelected(true);

				// Removing takes off only the first queued row for this key; for example, if
				// flag-"0" rows 2 and 5 share a key, the first matching other row pairs with 2 and
				// the next one with 5.
				karikataMap.remove(karikataKeyFiled.toString());
			}
		}
	}

	/**
	 * 設定ボタンを押すと、ダイアログを表示
	 */
	protected void setConditionData() {

		// ダイアログを起動
		try {

			// The dialog opens with the current key selection, and whatever it returns replaces
			// result, which autoErasing reads on its next run.
			GL5010ErasingkeySettingDialogCtrl dialog = new GL5010ErasingkeySettingDialogCtrl(panel, result);
			dialog.show(true);
			// This reassignment happens whether or not the user confirmed; the dialog decides what
			// it returns.
			result = dialog.getBackDateDetail();

			panel.dtFormerSlipDate.requestFocus();

		} catch (IOException e) {
			errorHandler(panel, e, "E00016");
		}
	}

	/**
	 * 削除を実行する。
	 */
	@SuppressWarnings("unchecked")
	protected void deleteData() {

		try {
			// The confirmation shows the slip number from the last completed search, which is also
			// what gets deleted.
			String slipNumberMsg = getWord("C00605") + ": " + this.searchSlipNumber;
			// 確認メッセージを表示
			if (!showConfirmMessage(panel, "Q00007", slipNumberMsg)) {
				return;
			}
			// The wait cursor is set here; resetting it is left to the base class or callback
			// handling.
			panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

			// 会社コード
			super.addSendValues("KAICODE", getLoginUserCompanyCode());
			// 伝票番号
			super.addSendValues("SLIPNUMBER", this.searchSlipNumber);
			// ユーザーID
			super.addSendValues("USERID", getLoginUserID());
			// リクエストフラグ
			super.addSendValues("FLAG", "DELETE");

			// サーバーへ送信
			super.requestAsync(TARGET_SERVLET, new TAsyncListener() {

				// On success the slip number box, its previous-text state and the saved search
				// number are cleared before the sheet, so nothing refers to the deleted slip.
				public void after(boolean isSuccess) {
					if (!isSuccess) {
						errorHandler();
						return;
					}

					// 成功時は画面初期化などの処理実施
					panel.txtSlipNumber.setText("");
					// Clearing the previous text keeps the field from treating the blank value as
					// unchanged.
					panel.txtSlipNumber.clearOldText();
					searchSlipNumber = "";

					// スプレットシートの初期化処理等
					clearSpredSheet();

					showMessage("I00008");
				}
			});

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 消込を実行する。
	 */
	@SuppressWarnings("unchecked")
	protected void settle() {

		// The account must still be present, because the ticked lines are settled under it.
		try {
			// 入力チェック
			if (!checkPanel()) {
				return;
			}

			TableDataModel tableDataModel = panel.ssSpreadSheet.getDataSource();

			// 選択件数
			int count = 0;
			// Ticked lines are counted from the check box components in column 16, not from the
			// text stored in the data source.
			if (tableDataModel.getNumRows() != 0) {
				// 選択したデータを数える
				for (int row = 0; row < tableDataModel.getNumRows(); row++) {
					TCheckBox checkBox = (TCheckBox) panel.ssSpreadSheet.getComponent(row, 16);
					boolean isCheck = checkBox.isSelected();
					if (isCheck) {
						count += 1;
					}
				}
			}

			// 最少2明細の選択が必要
			if (count < 2) {
				// Clearing needs at least two lines, so fewer than two ticked stops here before
				// any confirmation.
				super.showMessage(panel, "W00133");
				return;
			}

			// 確認メッセージを表示
			if (!showConfirmMessage(panel, "Q00004")) {
				return;
			}
			panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

			// The base-currency difference is sent without thousands separators so the server
			// receives a plain number.
			String strRightDifference = String.valueOf(panel.numRightDifference.getValue().replaceAll(",", ""));

			// 伝票日付
			StringBuffer strsDenDate = new StringBuffer();
			// 伝票番号
			StringBuffer strsDenNo = new StringBuffer();
			// 行番号
			StringBuffer strsGyoNo = new StringBuffer();

			// For each ticked row, in table order, the slip date, slip number and row number are
			// appended, each followed by a slash; two ticked rows give three strings like "a/b/".
			for (int i = 0; i < tableDataModel.getNumRows(); i++) {
				// 選択のデータを抽出
				TCheckBox checkBox = (TCheckBox) panel.ssSpreadSheet.getComponent(i, 16);
				boolean isCheck = checkBox.isSelected();

				if (isCheck) {
					// Slashes in the displayed date are turned back into hyphens first, so the
					// slash stays free to separate entries.
					strsDenDate.append(Util.avoidNull(tableDataModel.getTableDataItem(i, 3)).replaceAll(SPLIT_FLAG, "-"));
					strsDenDate.append(SPLIT_FLAG);

					strsDenNo.append(Util.avoidNull(tableDataModel.getTableDataItem(i, 2)));
					strsDenNo.append(SPLIT_FLAG);

					strsGyoNo.append(Util.avoidNull(tableDataModel.getTableDataItem(i, 17)));
					strsGyoNo.append(SPLIT_FLAG);
				}
			}

			// 会社コード
			super.addSendValues("KAICODE", getLoginUserCompanyCode());
			// 伝票番号
			super.addSendValues("SLIPNUMBER", this.searchSlipNumber);
			// ユーザーID
			super.addSendValues("USERID", getLoginUserID());
			// 伝票日付
			super.addSendValues("DETAILDENDATE", strsDenDate.toString());
			// 伝票番号
			super.addSendValues("DETAILDENNO", strsDenNo.toString());
			// 行番号
			super.addSendValues("DETAILGYONO", strsGyoNo.toString());
			// 差額（本位通貨）
			super.addSendValues("NUM_RIGHT_DIFFERENCE", strRightDifference);
			// リクエストフラグ
			super.addSendValues("FLAG", "SETTLE");

			// サーバーへ送信
			super.requestAsync(TARGET_SERVLET, new TAsyncListener() {

				// After a successful clear the screen is refreshed: a search without a slip number
				// is run again with the same filters, while a slip-number search resets the slip
				// field and empties the sheet.
				public void after(boolean isSuccess) {
					if (!isSuccess) {
						errorHandler();
						return;
					}

					// 消込成功メッセージ表示
					showMessage("I00008");

					// 画面再検索
					if (Util.isNullOrEmpty(searchSlipNumber)) {
						// find() re-reads the panel fields, so it re-runs with whatever filters
						// are still entered.
						find();

					} else {// 画面初期化
						panel.txtSlipNumber.setValue("");
						searchSlipNumber = "";
						// スプレットシートの初期化処理等
						clearSpredSheet();
					}
				}
			});

		} catch (Exception e) {
			errorHandler(panel, e);
		}
	}

	/**
	 * スプレットシートを埋める。
	 * 
	 * @param ssSpreadSheet スプレットシート
	 * @param cells データ
	 */
	protected void setDataList(TTable ssSpreadSheet, Vector<Vector<String>> cells) {

		// The shared data source is refilled and fixed at 31 columns so hidden columns 17 to 30
		// stay available to the other methods.
		ds.setCells(cells);
		ds.setNumColumns(31);
		ds.setNumRows(cells.size());
		ssSpreadSheet.setDataSource(ds);

		// CHECKBOXの設定
		for (int i = 0; i < ds.getNumRows(); i++) {

			Vector<String> colum = cells.get(i);

			// Column 16 text from the server gives each check box its starting state, so lines can
			// arrive already ticked.
			boolean status = BooleanUtil.toBoolean(colum.get(16));

			// The box is built with its row index, which the listener reads back; new boxes are
			// made on every fill, so listeners never outlive their rows.
			TCheckBox tCheckBox = new TCheckBox(status, i);

			tCheckBox.setOpaque(false);
			tCheckBox.setHorizontalAlignment(SwingConstants.CENTER);
			tCheckBox.addItemListener(cbxListener);

			ssSpreadSheet.setComponent(i, 16, tCheckBox);
		}

		// 明細文字色
		renderSSCheckBoxForAll();

		// 差額を計算。
		sumAmountAll();

		// データがある場合、各ボタンを利用可能にする。
		boolean isEnabled = (cells.size() == 0) ? false : true;

		// The set, auto-clear and settle buttons are enabled only when at least one row exists;
		// the delete button is handled by findAfter and clearSpredSheet.
		panel.btnSet.setEnabled(isEnabled);
		panel.btnAutoErase.setEnabled(isEnabled);
		panel.btnSettle.setEnabled(isEnabled);
	}

	/**
	 * スプレットシートを再描画する
	 */
	protected void renderSSCheckBoxForAll() {
		// Each row is recoloured from its own check box state.
		int rowCount = panel.ssSpreadSheet.getDataSource().getNumRows();

		for (int i = 0; i < rowCount; i++) {
			renderSSCheckBox(i);
		}
	}

	/**
	 * スプレットシートを再描画する。
	 * 
	 * @param row チェックされる行
	 */
	@SuppressWarnings("unchecked")
	protected void renderSSCheckBox(int row) {

		// スプレットシートの要素文字色
		Color defaultColor = panel.ssSpreadSheet.getDefaultCellStyle().getForeground();

		// スプレットシートの列数
		int columnCount = ((JCVectorDataSource) panel.ssSpreadSheet.getDataSource()).getNumColumns();

		// スプレットシートにクリックする状態
		boolean isCheck = ((TCheckBox) panel.ssSpreadSheet.getComponent(row, 16)).isSelected();

		// 選択するデータの色は赤に変える
		for (int column = 0; column < columnCount; column++) {
			// Each cell style is cloned before the colour is changed, so the change affects only
			// this cell and not a shared style; ticked rows turn red and unticked rows get the
			// default foreground.
			CellStyleModel model = (CellStyleModel) panel.ssSpreadSheet.getCellStyle(row, column).clone();

			if (isCheck) {
				model.setForeground(Color.RED);
			} else {
				model.setForeground(defaultColor);
			}
			panel.ssSpreadSheet.setCellStyle(row, column, model);
		}
	}

	/**
	 * 差額を再計算。
	 * 
	 * @param row スプレットシートの明細NO
	 */
	@SuppressWarnings("unchecked")
	protected void sumAmount(int row) {

		// ローカル借方金額合計
		BigDecimal inKinDrSUM01 = new BigDecimal(panel.numLeftDebitErasingAmountTotal.getValue());
		// ローカル貸方金額合計
		BigDecimal inKinCrSUM02 = new BigDecimal(panel.numLeftCreditErasingAmountTotal.getValue());
		// 本位通貨借方金額合計
		BigDecimal kinDrSum03 = new BigDecimal(panel.numRightDebitErasingAmountTotal.getValue());
		// 本位通貨貸方金額合計
		BigDecimal kinCrSum04 = new BigDecimal(panel.numRightCreditErasingAmountTotal.getValue());

		// スプレットシートのデータソース
		JCVectorDataSource dsAll = (JCVectorDataSource) panel.ssSpreadSheet.getDataSource();

		// 対象行のデータ
		Vector rows = dsAll.getCells().get(row);

		// スプレットシートにクリックする状態
		boolean isSelect = ((TCheckBox) panel.ssSpreadSheet.getComponent(row, 16)).isSelected();

		// 選択した場合は加算、解除した場合は減算する。
		if (isSelect) {

			// 本位通貨借方金額
			kinDrSum03 = kinDrSum03.add(new BigDecimal(((String) rows.get(14)).replaceAll(",", "")));
			// 本位通貨貸方金額
			kinCrSum04 = kinCrSum04.add(new BigDecimal(((String) rows.get(15)).replaceAll(",", "")));

			// 貸借区分フラグ（1：貸方、それ以外：借方）
			if ("1".equals(rows.get(30))) {
				// ローカル貸方金額
				inKinCrSUM02 = inKinCrSUM02.add(new BigDecimal(((String) rows.get(12)).replaceAll(",", "")));
			} else {
				// ローカル借方金額
				inKinDrSUM01 = inKinDrSUM01.add(new BigDecimal(((String) rows.get(12)).replaceAll(",", "")));
			}
		} else {

			// 本位通貨借方金額
			kinDrSum03 = kinDrSum03.subtract(new BigDecimal(((String) rows.get(14)).replaceAll(",", "")));
			// 本位通貨貸方金額
			kinCrSum04 = kinCrSum04.subtract(new BigDecimal(((String) rows.get(15)).replaceAll(",", "")));

			// 貸借区分フラグ（1：貸方、それ以外：借方）
			if ("1".equals(rows.get(30))) {
				// ローカル貸方金額
				inKinCrSUM02 = inKinCrSUM02.subtract(new BigDecimal(((String) rows.get(12)).replaceAll(",", "")));
			} else {
				// ローカル借方金額
				inKinDrSUM01 = inKinDrSUM01.subtract(new BigDecimal(((String) rows.get(12)).replaceAll(",", "")));
			}
		}

		// ローカル借方金額入力項目にセットする
		panel.numLeftDebitErasingAmountTotal.setNumberValue(inKinDrSUM01);

		// ローカル貸方金額入力項目にセットする
		panel.numLeftCreditErasingAmountTotal.setNumberValue(inKinCrSUM02);

		// 本位通貨借方金額入力項目にセットする
		panel.numRightDebitErasingAmountTotal.setNumberValue(kinDrSum03);

		// 本位通貨貸方金額入力項目にセットする
		panel.numRightCreditErasingAmountTotal.setNumberValue(kinCrSum04);

		// ローカル差額
		panel.numLeftDifference.setNumberValue(inKinDrSUM01.subtract(inKinCrSUM02));
		// 本位通貨差額
		panel.numRightDifference.setNumberValue(kinDrSum03.subtract(kinCrSum04));
	}

	/**
	 * スプレットシートの金額を加算する。
	 */
	@SuppressWarnings("unchecked")
	protected void sumAmountAll() {

		// All totals are rebuilt from zero over every ticked row, unlike the check box listener,
		// which adjusts the shown totals by one row at a time.
		BigDecimal inKinDrSUM01 = new BigDecimal(0);// ローカル借方金額合計
		BigDecimal inKinCrSUM02 = new BigDecimal(0);// ローカル貸方金額合計
		BigDecimal kinDrSum03 = new BigDecimal(0);// 本位通貨借方金額
		BigDecimal kinCrSum04 = new BigDecimal(0);// 本位通貨貸方金額

		// スプレットシートのデータソース
		JCVectorDataSource dsAll = (JCVectorDataSource) panel.ssSpreadSheet.getDataSource();

		// For each ticked row, base debit and credit columns 14 and 15 are always added; the local
		// amount in column 12 goes to the credit total when column 30 is "1" and to the debit
		// total otherwise. For example, one ticked debit row of 1,000 and one ticked "1" row of
		// 400 give a difference of 600.
		for (int row = 0; row < dsAll.getNumRows(); row++) {
			// 対象行のデータ
			Vector rows = dsAll.getCells().get(row);

			// スプレットシートにクリックする状態
			boolean isSelect = ((TCheckBox) panel.ssSpreadSheet.getComponent(row, 16)).isSelected();

			// 選択した場合、金額を加算する。
			if (isSelect) {

				// 本位通貨借方金額
				kinDrSum03 = kinDrSum03.add(new BigDecimal(((String) rows.get(14)).replaceAll(",", "")));
				// 本位通貨貸方金額
				kinCrSum04 = kinCrSum04.add(new BigDecimal(((String) rows.get(15)).replaceAll(",", "")));

				// 貸借区分フラグ（1：貸方、それ以外：借方）
				if ("1".equals(rows.get(30))) {
					// ローカル貸方金額
					inKinCrSUM02 = inKinCrSUM02.add(new BigDecimal(((String) rows.get(12)).replaceAll(",", "")));
				} else {
					// ローカル借方金額
					inKinDrSUM01 = inKinDrSUM01.add(new BigDecimal(((String) rows.get(12)).replaceAll(",", "")));
				}

			}
		}

		// ローカル借方金額入力項目にセットする
		panel.numLeftDebitErasingAmountTotal.setNumberValue(inKinDrSUM01);

		// ローカル貸方金額入力項目にセットする
		panel.numLeftCreditErasingAmountTotal.setNumberValue(inKinCrSUM02);

		// 本位通貨借方金額入力項目にセットする
		panel.numRightDebitErasingAmountTotal.setNumberValue(kinDrSum03);

		// 本位通貨貸方金額入力項目にセットする
		panel.numRightCreditErasingAmountTotal.setNumberValue(kinCrSum04);

		// ローカル差額
		panel.numLeftDifference.setNumberValue(inKinDrSUM01.subtract(inKinCrSUM02));
		// 本位通貨差額
		panel.numRightDifference.setNumberValue(kinDrSum03.subtract(kinCrSum04));
	}

	/**
	 * 取引先コードのチェック
	 * 
	 * @return true:取引先コードは存在する
	 */
	protected boolean findCustomerCode() {

		// 問い合せ
		try {
			// 会社コード
			super.addSendValues("KAICODE", getLoginUserCompanyCode());
			// 取引先コードを取得
			super.addSendValues("CUSTOMERCODE", panel.ctrlCustomerCode.getValue());

			// リクエストフラグ
			super.addSendValues("FLAG", "CUSTOMER");

			// A failed request is treated as an unknown customer: the name is cleared, the field's
			// previous text reset and focus returned.
			if (!request(TARGET_SERVLET)) {

				super.showMessage(panel, "W00081", "C00786");
				panel.ctrlCustomerCode.setNoticeValue("");
				panel.ctrlCustomerCode.clearOldText();
				panel.ctrlCustomerCode.requestTextFocus();
				return false;
			}

			// On success only the name is shown next to the code; the code itself is left as
			// typed.
			Map resultMap = getResult();

			// 結果をセット
			panel.ctrlCustomerCode.setNoticeValue(Util.avoidNull(resultMap.get("TRI_NAME")));

			return true;

		} catch (IOException e) {
			errorHandler(panel, e, "E00009");
			return false;
		}
	}

	/**
	 * 管理コード１のチェック
	 * 
	 * @return true:管理コード１は存在する
	 */
	protected boolean findManagementCode1() {

		// 問い合せ
		try {
			// 会社コード
			String KaiCode = getLoginUserCompanyCode();

			// 管理コード１
			String StrManagementCode1 = panel.ctrlManagementCode1.getValue();

			// The same lookup pattern is used for all six management codes, each with its own flag
			// and result key.
			super.addSendValues("KAICODE", KaiCode);
			// 管理コード１を取得
			super.addSendValues("MANAGEMENTCODE1", Util.avoidNull(StrManagementCode1));
			// リクエストフラグ
			super.addSendValues("FLAG", "CODE1");

			// A failed request means the code was not found; the message combines the division's
			// configured name with the code label.
			boolean success = super.request(TARGET_SERVLET);

			if (success) {
				Map resultMap = getResult();

				// 結果をセット
				panel.ctrlManagementCode1.setNoticeValue(Util.avoidNull(resultMap.get("KNR_NAME_1")));

				return true;
			}

			// Division names are read again from the login info at the time of the warning.
			TCompanyInfo info = TClientLoginInfo.getInstance().getCompanyInfo();
			super.showMessage(panel, "W00081", info.getManageDivNames()[0] + codeLabel);
			panel.ctrlManagementCode1.setNoticeValue("");
			panel.ctrlManagementCode1.clearOldText();
			panel.ctrlManagementCode1.requestTextFocus();

			return false;

		} catch (IOException e) {
			errorHandler(panel, e, "E00009");
			return true;
		}
	}

	/**
	 * 管理コード２のチェック
	 * 
	 * @return true:管理コード２は存在する
	 */
	protected boolean findManagementCode2() {

		// 問い合せ
		try {
			// 会社コード
			String KaiCode = getLoginUserCompanyCode();

			// 管理コード２
			String StrManagementCode2 = panel.ctrlManagementCode2.getValue();

			// Same as management code 1, using division index 1 and its own flag and result key.
			super.addSendValues("KAICODE", KaiCode);
			// 管理コード２を取得
			super.addSendValues("MANAGEMENTCODE2", Util.avoidNull(StrManagementCode2));
			// リクエストフラグ
			super.addSendValues("FLAG", "CODE2");

			boolean success = super.request(TARGET_SERVLET);

			if (success) {
				Map resultMap = getResult();

				// 結果をセット
				panel.ctrlManagementCode2.setNoticeValue(Util.avoidNull(resultMap.get("KNR_NAME_2")));

				return true;
			}

			TCompanyInfo info = TClientLoginInfo.getInstance().getCompanyInfo();
			super.showMessage(panel, "W00081", info.getManageDivNames()[1] + codeLabel);
			panel.ctrlManagementCode2.setNoticeValue("");
			panel.ctrlManagementCode2.clearOldText();
			panel.ctrlManagementCode2.requestTextFocus();

			return false;

		} catch (IOException e) {
			errorHandler(panel, e, "E00009");
			return true;
		}
	}

	/**
	 * 管理コード３のチェック
	 * 
	 * @return true:管理コード３は存在する
	 */
	protected boolean findManagementCode3() {

		// 問い合せ
		try {
			// 会社コード
			String KaiCode = getLoginUserCompanyCode();

			// 管理コード３
			String StrManagementCode3 = panel.ctrlManagementCode3.getValue();

			// Same as management code 1, using division index 2.
			super.addSendValues("KAICODE", KaiCode);
			// 管理コード３を取得
			super.addSendValues("MANAGEMENTCODE3", Util.avoidNull(StrManagementCode3));
			// リクエストフラグ
			super.addSendValues("FLAG", "CODE3");

			boolean success = super.request(TARGET_SERVLET);

			if (success) {
				Map resultMap = getResult();

				// 結果をセット
				panel.ctrlManagementCode3.setNoticeValue(Util.avoidNull(resultMap.get("KNR_NAME_3")));

				return true;
			}

			TCompanyInfo info = TClientLoginInfo.getInstance().getCompanyInfo();
			super.showMessage(panel, "W00081", info.getManageDivNames()[2] + codeLabel);
			panel.ctrlManagementCode3.setNoticeValue("");
			panel.ctrlManagementCode3.clearOldText();
			panel.ctrlManagementCode3.requestTextFocus();

			return false;

		} catch (IOException e) {
			errorHandler(panel, e, "E00009");
			return true;
		}
	}

	/**
	 * 管理コード４のチェック
	 * 
	 * @return true:管理コード４は存在する
	 */
	protected boolean findManagementCode4() {

		// 問い合せ
		try {
			// 会社コード
			String KaiCode = getLoginUserCompanyCode();

			// 管理コード４
			String StrManagementCode4 = panel.ctrlManagementCode4.getValue();

			// Same as management code 1, using division index 3.
			super.addSendValues("KAICODE", KaiCode);
			// 管理コード４を取得
			super.addSendValues("MANAGEMENTCODE4", Util.avoidNull(StrManagementCode4));
			// リクエストフラグ
			super.addSendValues("FLAG", "CODE4");

			boolean success = super.request(TARGET_SERVLET);

			if (success) {
				Map resultMap = getResult();

				// 結果をセット
				panel.ctrlManagementCode4.setNoticeValue(Util.avoidNull(resultMap.get("KNR_NAME_4")));

				return true;
			}

			TCompanyInfo info = TClientLoginInfo.getInstance().getCompanyInfo();
			super.showMessage(panel, "W00081", info.getManageDivNames()[3] + codeLabel);
			panel.ctrlManagementCode4.setNoticeValue("");
			panel.ctrlManagementCode4.clearOldText();
			panel.ctrlManagementCode4.requestTextFocus();

			return false;

		} catch (IOException e) {
			errorHandler(panel, e, "E00009");
			return true;
		}
	}

	/**
	 * 管理コード５のチェック
	 * 
	 * @return true:管理コード５は存在する
	 */
	protected boolean findManagementCode5() {

		// 問い合せ
		try {
			// 会社コード
			String KaiCode = getLoginUserCompanyCode();

			// 管理コード５
			String StrManagementCode5 = panel.ctrlManagementCode5.getValue();

			// Same as management code 1, using division index 4.
			super.addSendValues("KAICODE", KaiCode);
			// 管理コード５を取得
			super.addSendValues("MANAGEMENTCODE5", Util.avoidNull(StrManagementCode5));
			// リクエストフラグ
			super.addSendValues("FLAG", "CODE5");

			boolean success = super.request(TARGET_SERVLET);

			if (success) {
				Map resultMap = getResult();

				// 結果をセット
				panel.ctrlManagementCode5.setNoticeValue(Util.avoidNull(resultMap.get("KNR_NAME_5")));

				return true;
			}

			TCompanyInfo info = TClientLoginInfo.getInstance().getCompanyInfo();
			super.showMessage(panel, "W00081", info.getManageDivNames()[4] + codeLabel);
			panel.ctrlManagementCode5.setNoticeValue("");
			panel.ctrlManagementCode5.clearOldText();
			panel.ctrlManagementCode5.requestTextFocus();

			return false;

		} catch (IOException e) {
			errorHandler(panel, e, "E00009");
			return true;
		}
	}

	/**
	 * 管理コード６のチェック
	 * 
	 * @return true:管理コード６は存在する
	 */
	protected boolean findManagementCode6() {

		// 問い合せ
		try {
			// 会社コード
			String KaiCode = getLoginUserCompanyCode();

			// 管理コード６
			String StrManagementCode6 = panel.ctrlManagementCode6.getValue();

			// Same as management code 1, using division index 5.
			super.addSendValues("KAICODE", KaiCode);
			// 管理コード６を取得
			super.addSendValues("MANAGEMENTCODE6", Util.avoidNull(StrManagementCode6));
			// リクエストフラグ
			super.addSendValues("FLAG", "CODE6");

			boolean success = super.request(TARGET_SERVLET);

			if (success) {
				Map resultMap = getResult();

				// 結果をセット
				panel.ctrlManagementCode6.setNoticeValue(Util.avoidNull(resultMap.get("KNR_NAME_6")));

				return true;
			}

			TCompanyInfo info = TClientLoginInfo.getInstance().getCompanyInfo();
			super.showMessage(panel, "W00081", info.getManageDivNames()[5] + codeLabel);
			panel.ctrlManagementCode6.setNoticeValue("");
			panel.ctrlManagementCode6.clearOldText();
			panel.ctrlManagementCode6.requestTextFocus();

			return false;

		} catch (IOException e) {
			errorHandler(panel, e, "E00009");
			return true;
		}
	}

	/**
	 * 伝票番号の参照ボタンの検索
	 * 
	 * @param bfield
	 */
	protected void slipSearch(TTextField bfield) {

		try {

			// ダイアログ表示
			REFDialogCtrl dialog = new REFDialogCtrl(panel, REFDialogCtrl.GL_SWK_HDR);
			// The dialog is limited to the same slip type and update division that countSwkDenNo
			// counts.
			dialog.setSwkDenSyu("01C");
			dialog.setSwkUpdKbn("4");
			dialog.show();

			// Only a confirmed choice changes the field; focus returns to the field either way.
			if (dialog.isSettle()) {
				// 選択した情報を取得
				String[] info = dialog.getCurrencyInfo();
				// 伝票番号
				bfield.setValue(info[0]);
			}

			bfield.grabFocus();

		} catch (Exception e) {
			errorHandler(panel, e, "E00009");
		}
	}

	/**
	 * 取引先の参照ボタンの検索
	 * 
	 * @param bfield
	 */
	protected void triSearch(TButtonField bfield) {

		try {

			// ダイアログ表示
			REFDialogCtrl dialog = new REFDialogCtrl(panel, REFDialogCtrl.TRI_MST);

			// 選択されている科目コードを渡す
			dialog.setKmkCode(panel.ctrlItemUnit.getItemCode());
			// The current account, sub-account and breakdown codes are passed so the customer list
			// can be limited to them.
			dialog.setHkmCode(panel.ctrlItemUnit.getSubItemCode());
			dialog.setUkmCode(panel.ctrlItemUnit.getBreakDownItemCode());

			// If a code is already typed, the dialog is searched with it before it opens, so the
			// list starts at that code.
			if (!Util.isNullOrEmpty(bfield.getValue())) {
				// 入力済みのコードで検索する。
				dialog.setCode(String.valueOf(bfield.getValue()));

				dialog.searchData(false);
			}

			dialog.show();

			// A confirmed choice fills both the code and its name; the first two entries of the
			// returned array are used.
			if (dialog.isSettle()) {
				// 選択した情報を取得
				String[] info = dialog.getCurrencyInfo();

				bfield.setValue(info[0]);
				bfield.setNoticeValue(info[1]);
			}

			bfield.getField().grabFocus();

		} catch (Exception e) {
			errorHandler(panel, e, "E00009");
		}
	}

	/**
	 * 管理1の参照ボタンの検索
	 * 
	 * @param bfield
	 */
	protected void knr1Search(TButtonField bfield) {

		try {

			// ダイアログ表示
			REFDialogCtrl dialog = new REFDialogCtrl(panel, REFDialogCtrl.KNR1_MST);

			// Works like the customer search, without account filters: a typed code pre-searches
			// the list and a confirmed choice sets code and name.
			if (!Util.isNullOrEmpty(bfield.getValue())) {
				// 入力済みのコードで検索する。
				dialog.setCode(String.valueOf(bfield.getValue()));

				dialog.searchData(false);
			}

			dialog.show();

			// The dialog's returned array gives the code first and the name second.
			if (dialog.isSettle()) {
				// 選択した情報を取得
				String[] info = dialog.getCurrencyInfo();

				bfield.setValue(info[0]);
				bfield.setNoticeValue(info[1]);
			}

			bfield.getField().grabFocus();

		} catch (Exception e) {
			errorHandler(panel, e, "E00009");
		}
	}

	/**
	 * 管理2の参照ボタンの検索
	 * 
	 * @param bfield
	 */
	protected void knr2Search(TButtonField bfield) {

		try {
			// ダイアログ表示
			REFDialogCtrl dialog = new REFDialogCtrl(panel, REFDialogCtrl.KNR2_MST);

			// Same pattern as the management 1 search, using the second management master.
			if (!Util.isNullOrEmpty(bfield.getValue())) {
				// 入力済みのコードで検索する。
				dialog.setCode(String.valueOf(bfield.getValue()));

				dialog.searchData(false);
			}

			dialog.show();

			if (dialog.isSettle()) {
				// 選択した情報を取得
				String[] info = dialog.getCurrencyInfo();

				bfield.setValue(info[0]);
				bfield.setNoticeValue(info[1]);
			}

			bfield.getField().grabFocus();

		} catch (Exception e) {
			errorHandler(panel, e, "E00009");
		}
	}

	/**
	 * 管理3の参照ボタンの検索
	 * 
	 * @param bfield
	 */
	protected void knr3Search(TButtonField bfield) {

		try {
			// ダイアログ表示
			REFDialogCtrl dialog = new REFDialogCtrl(panel, REFDialogCtrl.KNR3_MST);

			// Same pattern, using the third management master.
			if (!Util.isNullOrEmpty(bfield.getValue())) {
				// 入力済みのコードで検索する。
				dialog.setCode(String.valueOf(bfield.getValue()));

				dialog.searchData(false);
			}

			dialog.show();

			if (dialog.isSettle()) {
				// 選択した情報を取得
				String[] info = dialog.getCurrencyInfo();

				bfield.setValue(info[0]);
				bfield.setNoticeValue(info[1]);
			}

			bfield.getField().grabFocus();

		} catch (Exception e) {
			errorHandler(panel, e, "E00009");
		}
	}

	/**
	 * 管理4の参照ボタンの検索
	 * 
	 * @param bfield
	 */
	protected void knr4Search(TButtonField bfield) {

		try {
			// ダイアログ表示
			REFDialogCtrl dialog = new REFDialogCtrl(panel, REFDialogCtrl.KNR4_MST);

			// Same pattern, using the fourth management master.
			if (!Util.isNullOrEmpty(bfield.getValue())) {
				// 入力済みのコードで検索する。
				dialog.setCode(String.valueOf(bfield.getValue()));

				dialog.searchData(false);
			}

			dialog.show();

			if (dialog.isSettle()) {
				// 選択した情報を取得
				String[] info = dialog.getCurrencyInfo();

				bfield.setValue(info[0]);
				bfield.setNoticeValue(info[1]);
			}

			bfield.getField().grabFocus();

		} catch (Exception e) {
			errorHandler(panel, e, "E00009");
		}
	}

	/**
	 * 管理5の参照ボタンの検索
	 * 
	 * @param bfield
	 */
	protected void knr5Search(TButtonField bfield) {

		try {
			// ダイアログ表示
			REFDialogCtrl dialog = new REFDialogCtrl(panel, REFDialogCtrl.KNR5_MST);

			// Same pattern, using the fifth management master.
			if (!Util.isNullOrEmpty(bfield.getValue())) {
				// 入力済みのコードで検索する。
				dialog.setCode(String.valueOf(bfield.getValue()));

				dialog.searchData(false);
			}

			dialog.show();

			if (dialog.isSettle()) {
				// 選択した情報を取得
				String[] info = dialog.getCurrencyInfo();

				bfield.setValue(info[0]);
				bfield.setNoticeValue(info[1]);
			}

			bfield.getField().grabFocus();

		} catch (Exception e) {
			errorHandler(panel, e, "E00009");
		}
	}

	/**
	 * 管理6の参照ボタンの検索
	 * 
	 * @param bfield
	 */
	protected void knr6Search(TButtonField bfield) {

		try {
			// ダイアログ表示
			REFDialogCtrl dialog = new REFDialogCtrl(panel, REFDialogCtrl.KNR6_MST);

			// Same pattern, using the sixth management master.
			if (!Util.isNullOrEmpty(bfield.getValue())) {
				// 入力済みのコードで検索する。
				dialog.setCode(String.valueOf(bfield.getValue()));

				dialog.searchData(false);
			}

			dialog.show();

			if (dialog.isSettle()) {
				// 選択した情報を取得
				String[] info = dialog.getCurrencyInfo();

				bfield.setValue(info[0]);
				bfield.setNoticeValue(info[1]);
			}

			bfield.getField().grabFocus();

		} catch (Exception e) {
			errorHandler(panel, e, "E00009");
		}
	}

	/**
	 * 消込種類のチェック
	 * 
	 * @return flagが消込種類返す
	 */
	protected Map<String, Object> countDate() {

		// Decides which kind of clearing applies from the ticked lines and the sign of the
		// base-currency difference, returning the result in a map under FLAG.
		TableDataModel tableDataModel = panel.ssSpreadSheet.getDataSource();

		// Ticked rows are counted by column 30: "1" rows and "0" rows separately; rows with any
		// other value are not counted.
		int kariCount = 0;// 貸借区分"1"の選択件数
		int kasiCount = 0;// 貸借区分"0"の選択件数

		// 消込種類のフラグ
		Map<String, Object> conditionMap = new HashMap<String, Object>();
		// 選択明細より、借方貸方を数えて
		if (tableDataModel.getNumRows() != 0) {
			// The counts come from the live check boxes, so they match what settle would send.
			for (int row = 0; row < tableDataModel.getNumRows(); row++) {
				TCheckBox checkBox = (TCheckBox) panel.ssSpreadSheet.getComponent(row, 16);
				boolean isCheck = checkBox.isSelected();

				if (isCheck) {
					// KARIの場合
					if ("1".equals(tableDataModel.getTableDataItem(row, 30))) {
						kariCount += 1;
						// KASIの場合
					} else if ("0".equals(tableDataModel.getTableDataItem(row, 30))) {
						kasiCount += 1;
					}
				}
			}
		}

		// 差額（本位通貨）と０の比較結果
		int status = new BigDecimal(panel.numRightDifference.getValue()).compareTo(new BigDecimal(0));

		// KARI消込の判断
		if (kasiCount == 1 && status == 1) {

			// The KARI case applies when exactly one "0" row is ticked and the difference is above
			// zero, since BigDecimal.compareTo returns 1 there; the codes are taken from a ticked
			// "1" row.
			for (int row = 0; row < tableDataModel.getNumRows(); row++) {
				TCheckBox checkBox = (TCheckBox) panel.ssSpreadSheet.getComponent(row, 16);
				boolean isCheck = checkBox.isSelected();

				if (isCheck) {
					// KARI情報を取得
					if ("1".equals(tableDataModel.getTableDataItem(row, 30))) {

						// 科目ｺｰﾄﾞ
						String strSwkAtKmkcode = Util.avoidNull(tableDataModel.getTableDataItem(row, 18));

						// 補助科目ｺｰﾄﾞ
						String strSwkAtHkmcode = Util.avoidNull(tableDataModel.getTableDataItem(row, 19));

						// 内訳科目ｺｰﾄﾞ
						String strSwkAtUkmcode = Util.avoidNull(tableDataModel.getTableDataItem(row, 20));

						// 部門ｺｰﾄﾞ
						String strSwkAtDepcode = Util.avoidNull(tableDataModel.getTableDataItem(row, 21));

						// フラグ
						String Flg = "KARI";

						// If several ticked "1" rows exist, each put replaces the previous value,
						// so the last one in table order is returned.
						conditionMap.put("SWKATKMKCODE", strSwkAtKmkcode);
						conditionMap.put("SWKATHKMCODE", strSwkAtHkmcode);
						conditionMap.put("SWKATUKMCODE", strSwkAtUkmcode);
						conditionMap.put("SWKATDEPCODE", strSwkAtDepcode);
						conditionMap.put("FLAG", Flg);

					}
				}
			}

			// The map can hold only FLAG-free empty values only if no ticked "1" row exists;
			// otherwise it has the four codes and FLAG KARI.
			return conditionMap;

			// KASI消込の判断
		} else if (kariCount == 1 && status == -1) {

			// The KASI case mirrors the one above: exactly one ticked "1" row and a negative
			// difference, with codes taken from a ticked "0" row.
			for (int row = 0; row < tableDataModel.getNumRows(); row++) {
				TCheckBox checkBox = (TCheckBox) panel.ssSpreadSheet.getComponent(row, 16);
				boolean isCheck = checkBox.isSelected();
				// チェックがつく場合
				if (isCheck) {
					// KASI情報を取得
					if ("0".equals(tableDataModel.getTableDataItem(row, 30))) {

						// 科目ｺｰﾄﾞ
						String strSwkAtKmkcode = Util.avoidNull(tableDataModel.getTableDataItem(row, 18));

						// 補助科目ｺｰﾄﾞ
						String strSwkAtHkmcode = Util.avoidNull(tableDataModel.getTableDataItem(row, 19));

						// 内訳科目ｺｰﾄﾞ
						String strSwkAtUkmcode = Util.avoidNull(tableDataModel.getTableDataItem(row, 20));

						// 部門ｺｰﾄﾞ
						String strSwkAtDepcode = Util.avoidNull(tableDataModel.getTableDataItem(row, 21));

						// フラグ
						String Flg = "KASI";

						conditionMap.put("SWKATKMKCODE", strSwkAtKmkcode);
						conditionMap.put("SWKATHKMCODE", strSwkAtHkmcode);
						conditionMap.put("SWKATUKMCODE", strSwkAtUkmcode);
						conditionMap.put("SWKATDEPCODE", strSwkAtDepcode);
						conditionMap.put("FLAG", Flg);

					}
				}
			}

			return conditionMap;
		} else {
			// フラグ
			String Flg = "NONE";
			// Every other mix of counts or a zero difference gives FLAG NONE and no codes.
			conditionMap.put("FLAG", Flg);
			return conditionMap;
		}
	}

	/**
	 * マップキーの重複を許可するMap
	 * 
	 */
	@SuppressWarnings("unchecked")
	protected class TMultiMap extends HashMap {

		private static final long serialVersionUID = -5584178171877708211L;

		/**
		 * @see java.util.HashMap#containsValue(java.lang.Object)
		 */
		public boolean containsValue(Object value) {
			// Every stored value is a list of entries, so a value is found if any list for any key
			// contains it.
			List vals;
			for (Iterator i = super.values().iterator(); i.hasNext();) {
				vals = (List) i.next();
				if (vals.contains(value)) {
					return true;
				}
			}
			return false;
		}

		/**
		 * @see java.util.HashMap#get(java.lang.Object)
		 */
		public Object get(Object key) {
			// Only the oldest entry under a key is returned, which gives first-in, first-out
			// matching in autoErasing.
			List vals = (List) super.get(key);

			// A key whose list has been emptied by remove reads as missing, the same as an unknown
			// key.
			if (vals == null || vals.size() == 0)
				return null;

			return vals.get(0);
		}

		/**
		 * @see java.util.HashMap#put(java.lang.Object, java.lang.Object)
		 */
		public Object put(Object key, Object value) {
			List vals;
			// An existing key gets the value appended, and the first entry is returned instead of
			// a replaced one.
			if (super.containsKey(key)) {
				vals = (List) super.get(key);
				vals.add(value);
				return vals.get(0);
			}

			// A new key starts a fresh list with one entry, and null is returned as for a new key
			// in a plain map.
			vals = new ArrayList();
			vals.add(value);
			super.put(key, vals);
			return null;
		}

		/**
		 * @see java.util.HashMap#putAll(java.util.Map)
		 */
		public void putAll(Map map) {
			// Each entry is added through put, so incoming values join existing lists rather than
			// replacing them.
			Object key;
			for (Iterator i = map.keySet().iterator(); i.hasNext();) {
				key = i.next();
				put(key, map.get(key));
			}
		}

		/**
		 * @see java.util.HashMap#remove(java.lang.Object)
		 */
		public Object remove(Object key) {
			// Remove takes off only the oldest entry and leaves the key in place with its list; it
			// returns null for an unknown key.
			List vals;
			if (!super.containsKey(key))
				return null;
			vals = (List) super.get(key);

			return vals.remove(0);
		}

		/**
		 * @see java.util.HashMap#size()
		 */
		public int size() {
			// Size counts entries across all lists, not keys; two values under one key count as
			// two.
			int num = 0;
			List vals;
			for (Iterator i = super.values().iterator(); i.hasNext();) {
				vals = (List) i.next();
				num += vals.size();
			}

			return num;
		}

		/**
		 * @see java.util.HashMap#values()
		 */
		public Collection values() {
			// Values are returned as one flat new collection of every entry, in key iteration
			// order and insertion order within each key.
			Collection col = new ArrayList();
			List vals;
			for (Iterator i = super.values().iterator(); i.hasNext();) {
				vals = (List) i.next();
				col.addAll(vals);
			}

			return col;
		}
	}

}
