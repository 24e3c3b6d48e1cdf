/*
 * Drives the forecast-and-results transition table screen: it loads the fiscal year, the
 * selectable period and the organization codes from a servlet, then fills the panel's combo boxes
 * and default month. The company code fields are resolved to names through a lookup servlet, and
 * the hierarchy level decides which of the two fields can be edited. A search or Excel request
 * first checks the chosen month against the allowed period and asks for confirmation. It then
 * recomputes the period boundaries and column headers from that month and sends the same filter
 * set to the table servlet, formatting the returned rows into the grid or downloading a report.
 */
package jp.co.zaltefen.trans.owner.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellRange;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Cursor;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Currency;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * [OW0090] 着地・実績推移表
 */
public class OW0090ForecastResultsTransitionTablePanelCtrl extends
	TPanelCtrlBase {

	/** プログラムID */
	private static final String PROGRAM_ID = "OW0090";

	/** トランザクション（データ検索用 */
	private static final String TRAGET_SERVLET = "OW0090ForecastResultsTransitionTableServlet";

	/** 円 */
	private static final String JPY = Currency.getInstance(Locale.JAPAN)
		.getCurrencyCode();

	/** アメリカドル */
	private static final String USD = Currency.getInstance(Locale.US)
		.getCurrencyCode();

	/** コード→名 変換servlet */
	private static final String FINDNM_SERVLET = "CodeNameRefServlet";

	/** panel */
	private OW0090ForecastResultsTransitionTablePanel panel;

	/** 選択開始期 */
	private String SBegin_YYMMDD = "";

	/** 選択終了期 */
	private String SEnd_YYMMDD = "";

	/** 当月開始期 */
	private String DBegin_YYMMDD = "";

	/** 当月終了期 */
	private String DEnd_YYMMDD = "";

	/** 残期間開始期 */
	private String YBegin_YYMMDD = "";

	/** 残期間終了期 */
	private String YEnd_YYMMDD = "";

	/** 期年 */
	private int fiscalYear_ = 0;

	/** 期間開始日 */
	private Date simStrDate_;

	/** 期間終了日 */
	private Date simEndDate_;

	/** 開始期間 */
	private int simMon_ = 0;

	/**
	 * 【UI】
	 */
	public OW0090ForecastResultsTransitionTablePanelCtrl() {
		// 期年の取得
		getFiscalYear();

		// The panel is created only after the fiscal year and period have been fetched, and the
		// later steps must keep this order: setYearMonth needs simStrDate_ and simMon_, and
		// setColumnLabel reads the month that setYearMonth puts into dtYears.
		panel = new OW0090ForecastResultsTransitionTablePanel(this);

		initOrganizationCode();

		initHierarchicalLevel();

		setYearMonth();

		setColumnLabel();

		// セットされたテキストの取得
		String curCode =
			TClientLoginInfo.getInstance().getCompanyInfo()
				.getBaseCurrencyCode();

		// ドル初期値設定
		if (curCode.equals(USD)) {
			// The dollar radio is preselected only when the company's base currency code equals
			// the US code; otherwise the panel's own default stays.
			panel.rdoUSD.setSelected(true);
		}

	}

	/**
	 * パネル取得
	 *
	 * @return パネル
	 */
	public TPanelBusiness getPanel() {
		return panel;
	}

	/**
	 * 上長会社コードのLostFocus時処理
	 *
	 * @param bfield ボタンフィールド
	 * @return true:LOSTFOCUS時に、失敗する場合、falseをリターンする
	 */
	protected boolean doUpperCompanyLostFocus(TButtonField bfield) {
		// Returns false only when the lookup servlet rejects the code, so the focus stays in the
		// field; an empty code, a resolved code or an IOException all return true.
		try {
			// ボタンフィールドの名称をクリアする
			bfield.setNoticeValue("");
			// 所属会社コードをクリアする
			panel.ctrlOwnerCompany.setValue("");
			// 所属会社名称をクリアする
			panel.ctrlOwnerCompany.setNoticeValue("");
			// 所属会社入力不可
			panel.ctrlOwnerCompany.setEditable(false);
			// 所属会社入力可否
			panel.ctrlOwnerCompany.setEnabled(false);

			String code = bfield.getValue();
			String loginUserKaiCode = getLoginUserCompanyCode();
			String organizationCode =
				panel.ctrlOrganizationCode.getComboBox().getSelectedItem()
					.toString();
			// The upper company is searched one level above the chosen hierarchy level: with combo
			// index 3 this sends "2", while the owner-company lookup sends "3" for the same
			// selection.
			String hierarchiLevel =
				String.valueOf(panel.ctrlHierarchicalLevel.getComboBox()
					.getSelectedIndex() - 1);

			// The owner company was already cleared and disabled above, so leaving the upper code
			// empty keeps the owner field locked.
			if (Util.isNullOrEmpty(code)) {
				return true;
			}

			clearSendValues();
			addSendValues("flag", "findName");
			addSendValues("findType", "T_UPKAICODE");
			addSendValues("code", code);
			addSendValues("kaiCode", loginUserKaiCode);
			addSendValues("optParam1", organizationCode);
			addSendValues("optParam2", hierarchiLevel);

			boolean success = request(FINDNM_SERVLET);

			// Only a resolved upper company unlocks the owner company field, and any owner value
			// is cleared because it may not belong under the new upper company.
			if (success) {
				Map map = getResult();
				bfield.setNoticeValue(Util.avoidNull(map.get("key")));

				// 所属会社入力可否
				panel.ctrlOwnerCompany.setEditable(true);
				panel.ctrlOwnerCompany.setEnabled(true);
				// 所属会社コードをクリアする
				panel.ctrlOwnerCompany.setValue("");
				// 所属会社名称をクリアする
				panel.ctrlOwnerCompany.setNoticeValue("");

				return true;
			}

			// On a failed lookup the name is blanked and the old text is cleared before focus
			// returns, so the same wrong code is checked again on the next focus loss.
			errorHandler(panel);
			bfield.setNoticeValue("");
			bfield.clearOldText();
			bfield.requestTextFocus();
			return false;

		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
			return true;
		}
	}

	/**
	 * 所属会社コードのLostFocus時処理
	 *
	 * @param bfield ボタンフィールド
	 * @return true:LOSTFOCUS時に、失敗する場合、falseをリターンする
	 */
	protected boolean doOwnerCompanyLostFocus(TButtonField bfield) {
		try {
			bfield.setNoticeValue("");

			String code = bfield.getValue();
			String loginUserKaiCode = getLoginUserCompanyCode();
			String organizationCode =
				panel.ctrlOrganizationCode.getComboBox().getSelectedItem()
					.toString();
			// Unlike the upper-company lookup, the level is sent unchanged here, and the current
			// upper company is passed as a third filter so that only companies under it are
			// matched.
			String hierarchiLevel =
				String.valueOf(panel.ctrlHierarchicalLevel.getComboBox()
					.getSelectedIndex());
			String upperCompanyCode = panel.ctrlUpperCompany.getValue();

			// The name was cleared before this check, so an emptied field ends with no name shown.
			if (Util.isNullOrEmpty(code)) {
				return true;
			}

			clearSendValues();
			addSendValues("flag", "findName");
			addSendValues("findType", "T_CURKAICODE");
			addSendValues("code", code);
			addSendValues("kaiCode", loginUserKaiCode);
			addSendValues("optParam1", organizationCode);
			addSendValues("optParam2", hierarchiLevel);
			addSendValues("optParam3", upperCompanyCode);

			boolean success = request(FINDNM_SERVLET);

			if (success) {
				Map map = getResult();
				bfield.setNoticeValue(Util.avoidNull(map.get("key")));
				return true;
			}

			errorHandler(panel);
			bfield.setNoticeValue("");
			bfield.clearOldText();
			bfield.requestTextFocus();
			return false;

		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
			return true;
		}
	}

	/**
	 * 上長会社コード検索ボタンClick時処理
	 *
	 * @param bfield ボタンフィールド
	 */
	protected void doUpperCompanyClick(TButtonField bfield) {
		try {

			// The search dialog uses the same find type and level offset (index minus one) as
			// doUpperCompanyLostFocus, so a picked code resolves the same way as a typed one.
			String findType = "T_UPKAICODE";
			String kaiCode = getLoginUserCompanyCode();
			String optParam1 =
				panel.ctrlOrganizationCode.getComboBox().getSelectedItem()
					.toString();
			String optParam2 =
				String.valueOf(panel.ctrlHierarchicalLevel.getComboBox()
					.getSelectedIndex() - 1);

			// 検索条件
			CodeNameRefDisplayDialogCtrl dialog =
				new CodeNameRefDisplayDialogCtrl(panel.getParentFrame(),
					findType, kaiCode, optParam1, optParam2, "");
			dialog.show(true);
			// Only a confirmed selection fills the code from info[0] and the name from info[1] and
			// unlocks the owner field; a cancel leaves the values as they were.
			if (dialog.isSettle()) {
				String[] info = dialog.getSelectedInfo();
				bfield.setValue(info[0]);
				bfield.setNoticeValue(info[1]);

				// 所属会社入力可否
				panel.ctrlOwnerCompany.setEditable(true);
				panel.ctrlOwnerCompany.setEnabled(true);
				// 所属会社コードをクリアする
				panel.ctrlOwnerCompany.setValue("");
				// 所属会社名称をクリアする
				panel.ctrlOwnerCompany.setNoticeValue("");
			}
			// Clearing the old text after the dialog lets the next focus loss validate the chosen
			// code instead of treating it as unchanged.
			bfield.clearOldText();
			bfield.requestTextFocus();
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * 所属会社コード検索ボタンClick時処理
	 *
	 * @param bfield ボタンフィールド
	 */
	protected void doOwnerCompanyClick(TButtonField bfield) {
		try {

			String findType = "T_CURKAICODE";
			String kaiCode = getLoginUserCompanyCode();
			String optParam1 =
				panel.ctrlOrganizationCode.getComboBox().getSelectedItem()
					.toString();
			String optParam2 =
				String.valueOf(panel.ctrlHierarchicalLevel.getComboBox()
					.getSelectedIndex());
			// The upper company filters the dialog's list in the same way as optParam3 in
			// doOwnerCompanyLostFocus.
			String optParam3 = panel.ctrlUpperCompany.getValue();

			// 検索条件
			CodeNameRefDisplayDialogCtrl dialog =
				new CodeNameRefDisplayDialogCtrl(panel.getParentFrame(),
					findType, kaiCode, optParam1, optParam2, optParam3);
			dialog.show(true);
			if (dialog.isSettle()) {
				String[] info = dialog.getSelectedInfo();
				bfield.setValue(info[0]);
				bfield.setNoticeValue(info[1]);
			}
			bfield.clearOldText();
			bfield.requestTextFocus();
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * 検索処理
	 */
	protected void find() {
		try {

			// 1.チェック処理
			// 1-1年月チェック処理
			if (panel.dtYears.getValue() == null) {
				// w00034=項目'{'0'}'を入力してください。
				super.showMessage(panel, "W00034", new Object[] { "C00425" });
				panel.dtYears.requestTextFocus();
				return;
			}
			// The month must lie inside the simulation period fetched at startup; checkYearMonth
			// runs only after the null check, because it dereferences the value.
			if (!checkYearMonth()) {
				// w00202=期間範囲外です。
				super.showMessage(panel, "W00202");
				panel.dtYears.requestTextFocus();
				return;
			}
			// 2.検索前確認処理
			if (!super.showConfirmMessage(panel, "Q00011")) {
				return;
			}
			panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			// Moving focus to the button makes pending lost-focus handling of the company fields
			// run before the search reads their values.
			this.panel.btnSearch.grabFocus();

			// 3.参照処理
			reflesh();
			// 対象がありませんでした
			if (panel.ssJournal.getDataSource().getNumRows() != 0) {

				// A non-empty grid ends the search silently; the "no data" message is shown only
				// when the data source has zero rows.
				return;
			}

			super.showMessage(panel, "W00100");

		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * 参照処理
	 *
	 * @throws IOException
	 */
	private void reflesh() throws IOException {

		// setColumnLabel also recomputes the six period boundary fields from the chosen month, so
		// it must run before they are added to the request below.
		setColumnLabel();

		String fiscalYear = String.valueOf(fiscalYear_);
		String loginUserKaiCode = getLoginUserCompanyCode();
		String organizationCode =
			panel.ctrlOrganizationCode.getComboBox().getSelectedItem()
				.toString();
		String hierarchiLevel =
			String.valueOf(panel.ctrlHierarchicalLevel.getComboBox()
				.getSelectedIndex());
		// The flag is inverted: "0" means subordinate companies are included and "1" means they
		// are not.
		String subordinateCompany = "1";
		if (panel.rdoInclude.isSelected()) {
			subordinateCompany = "0";
		}
		String upperCompany = panel.ctrlUpperCompany.getValue().trim();
		String ownerCompany = panel.ctrlOwnerCompany.getValue().trim();
		// "01" is used when neither the balance sheet nor the income statement radio is selected;
		// those two send "03" and "02".
		String outputKbn = "01";
		if (panel.rdoBalanceSheet.isSelected()) {
			outputKbn = "03";
		} else if (panel.rdoIncomeStatement.isSelected()) {
			outputKbn = "02";
		}

		// The unit is sent as its divisor, so thousands send "1000" and millions send "1000000".
		String tanniKbn = "1";
		if (panel.rdoMillion.isSelected()) {
			tanniKbn = "1000000";
		} else if (panel.rdoThousand.isSelected()) {
			tanniKbn = "1000";
		}
		String curCode = JPY;
		if (panel.rdoUSD.isSelected()) {
			curCode = USD;
		}
		String chkEntry = "0";
		if (panel.chkEntry.isSelected()) {
			chkEntry = "1";
		}
		String chkApprove = "0";
		if (panel.chkApprove.isSelected()) {
			chkApprove = "1";
		}

		String loginUserID = getLoginUserID();

		// 2.送信データの設定処理
		clearSendValues();
		addSendValues("flag", "find");
		addSendValues("fiscalYear", fiscalYear);
		addSendValues("loginUserKaiCode", loginUserKaiCode); // ログインユーザー.所属会社コード
		addSendValues("organizationCode", organizationCode); // 組織階層コード
		addSendValues("hierarchiLevel", hierarchiLevel); // 階層レベル
		addSendValues("subordinateCompany", subordinateCompany); // 下位の会社を含める
		addSendValues("upperCompany", upperCompany); // 上長会社コード
		addSendValues("ownerCompany", ownerCompany); // 所属会社コード
		addSendValues("outputKbn", outputKbn); // 出力区分
		addSendValues("tanniKbn", tanniKbn); // 単位区分
		addSendValues("curCode", curCode); // 表示通貨
		addSendValues("chkEntry", chkEntry);
		addSendValues("chkApprove", chkApprove);
		addSendValues("SBegin_YYMMDD", SBegin_YYMMDD); // 選択開始期
		addSendValues("SEnd_YYMMDD", SEnd_YYMMDD); // 選択終了期
		addSendValues("DBegin_YYMMDD", DBegin_YYMMDD); // 当月開始期
		addSendValues("DEnd_YYMMDD", DEnd_YYMMDD); // 当月終了期
		addSendValues("YBegin_YYMMDD", YBegin_YYMMDD); // 残期間開始期
		addSendValues("YEnd_YYMMDD", YEnd_YYMMDD); // 残期間終了期
		addSendValues("prgID", PROGRAM_ID); // プログラムID
		addSendValues("usrID", loginUserID); // ユーザID

		// 3.servletにリクエストを送信
		boolean rt = super.request(TRAGET_SERVLET);

		// 失敗
		if (!rt) {
			// エラーメッセージ出力
			errorHandler(panel);
			return;
		}

		// 4.取得データをロード
		DecimalFormat decimalFormat = new DecimalFormat();

		// Per-row state: strCode holds the row's column 4 code and decimalFormat the precision
		// from column 13, and both are used for the amount columns that follow in the same row.
		BigDecimal amount = new BigDecimal(0);

		String strTemp = "";
		String strCode = "";
		int intDecKeta = 0;
		// 戻り値を表に表示する。
		Vector<Vector> cells = new Vector<Vector>();

		Iterator recordIte = getResultList().iterator();

		int row = 0;
		while (recordIte.hasNext()) {
			Iterator dataIte = ((List) recordIte.next()).iterator();

			int column = 0;
			Vector<String> colum = new Vector<String>();
			// Each result record becomes a row of 20 display columns; fields beyond the twentieth
			// are ignored.
			colum.setSize(20);
			for (column = 0; column < 20; column++) {
				if (dataIte.hasNext()) {
					strTemp = Util.avoidNull(dataIte.next());

					if (column == 4) {
						strCode = strTemp;
					}

					// Column 13 gives the number of decimal places for the row's amounts; an empty
					// value means 0 places.
					if (column == 13) {
						if ("".equals(strTemp)) {
							intDecKeta = 0;
						} else {
							intDecKeta = Integer.parseInt(strTemp);
						}
						decimalFormat =
							new DecimalFormat(NumberFormatUtil.makeNumberFormat(intDecKeta));
					}
					// Columns 15 to 19 hold amounts. Because && binds tighter than ||, a cell is
					// blanked when the row code is one of the six listed codes, or for column 15
					// when the month is April, or for column 18 when the month is March.
					if (column > 14 && column < 20) {
						// characters 5 and 6 of DBegin_YYMMDD ("yyyy/MM/dd") are the month, which
						// matches the header logic where April has no earlier span and March has
						// no remaining span.
						if ("1000010001".equals(strCode)
							|| "1000010003".equals(strCode)
							|| "2000010001".equals(strCode)
							|| "2000010005".equals(strCode)
							|| "2000010012".equals(strCode)
							|| "2000010014".equals(strCode)
							|| column == 15
							&& "04".equals(DBegin_YYMMDD.substring(5, 7))
							|| column == 18
							&& "03".equals(DBegin_YYMMDD.substring(5, 7))) {
							strTemp = "";
						}

						else {
							// An empty amount is shown as a formatted zero; any other value is
							// parsed as a BigDecimal so the text is formatted without passing
							// through a double.
							if ("".equals(strTemp)) {
								strTemp = decimalFormat.format(0);
							} else {
								amount = new BigDecimal(strTemp);
								strTemp = decimalFormat.format(amount);
							}
						}
					}
				} else {
					// A record with fewer than 20 fields still gets amount cells: they follow the
					// same blanking rule, and a formatted zero stands in for the missing value.
					if (column > 14 && column < 20) {
						if ("1000010001".equals(strCode)
							|| "1000010003".equals(strCode)
							|| "2000010001".equals(strCode)
							|| "2000010005".equals(strCode)
							|| "2000010012".equals(strCode)
							|| "2000010014".equals(strCode)
							|| column == 15
							&& "04".equals(DBegin_YYMMDD.substring(5, 7))
							|| column == 18
							&& "03".equals(DBegin_YYMMDD.substring(5, 7))) {
							strTemp = "";
						} else {
							strTemp = decimalFormat.format(0);
						}
					}
				}
				colum.add(column, strTemp);
			}
			cells.add(row, colum);
			row++;
		}
		// Rows replace the grid contents even when the list is empty, which is how the callers
		// detect "no data".
		setDataList(cells);
	}

	/**
	 * Excel出力処理
	 */
	protected void outputExcel() {

		try {
			// 1.チェック処理
			// 1-1年月チェック処理
			if (panel.dtYears.getValue() == null) {
				// w00034=項目'{'0'}'を入力してください。
				super.showMessage(panel, "W00034", new Object[] { "C00425" });
				// The Excel path repeats the checks and confirmation from find, so both actions
				// reject the same inputs.
				panel.dtYears.requestTextFocus();
				return;
			}
			if (!checkYearMonth()) {
				// w00202=期間範囲外です。
				super.showMessage(panel, "W00202");
				panel.dtYears.requestTextFocus();
				return;
			}

			// 2.検索前確認処理
			if (!super.showConfirmMessage(panel, "Q00011")) {
				// q00011=実行してもよろしいですか?
				return;
			}
			panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			// Focus moves to the output button for the same reason as in find: pending lost-focus
			// handling of the company fields runs first.
			this.panel.btnListOutput.grabFocus();

			// 2.着地・実績推移表のデータ検索
			reflesh();
			// 抽出件数が0件の場合
			if (panel.ssJournal.getDataSource().getNumRows() == 0) {
				// 対象がありませんでした
				super.showMessage(panel, "W00100");
				return;
			}

			// 3.Excel出力処理
			String fiscalYear = String.valueOf(fiscalYear_);
			String loginUserKaiCode = getLoginUserCompanyCode();
			String organizationCode =
				panel.ctrlOrganizationCode.getComboBox().getSelectedItem()
					.toString();
			String hierarchiLevel =
				String.valueOf(panel.ctrlHierarchicalLevel.getComboBox()
					.getSelectedIndex());
			// The parameters below repeat the encoding used in reflesh, only with flag "report";
			// any change to one list has to be made in the other so the report matches the grid.
			String subordinateCompany = "1";
			if (panel.rdoInclude.isSelected()) {
				subordinateCompany = "0";
			}
			String upperCompany = panel.ctrlUpperCompany.getValue().trim();
			String ownerCompany = panel.ctrlOwnerCompany.getValue().trim();
			String outputKbn = "01";
			if (panel.rdoBalanceSheet.isSelected()) {
				outputKbn = "03";
			} else if (panel.rdoIncomeStatement.isSelected()) {
				outputKbn = "02";
			}

			String tanniKbn = "1";
			if (panel.rdoMillion.isSelected()) {
				tanniKbn = "1000000";
			} else if (panel.rdoThousand.isSelected()) {
				tanniKbn = "1000";
			}
			String curCode = JPY;
			if (panel.rdoUSD.isSelected()) {
				curCode = USD;
			}
			String chkEntry = "0";
			if (panel.chkEntry.isSelected()) {
				chkEntry = "1";
			}
			String chkApprove = "0";
			if (panel.chkApprove.isSelected()) {
				chkApprove = "1";
			}
			String loginUserID = getLoginUserID();

			// The parameters go into a sorted map that is handed to download rather than to the
			// send-value list used by request.
			Map<String, String> param = new TreeMap<String, String>();
			param.put("flag", "report");
			param.put("fiscalYear", fiscalYear);
			param.put("loginUserKaiCode", loginUserKaiCode); // ログインユーザー.所属会社コード
			param.put("organizationCode", organizationCode); // 組織階層コード
			param.put("hierarchiLevel", hierarchiLevel); // 階層レベル
			param.put("subordinateCompany", subordinateCompany); // 下位の会社を含める
			param.put("upperCompany", upperCompany); // 上長会社コード
			param.put("ownerCompany", ownerCompany); // 所属会社コード
			param.put("outputKbn", outputKbn); // 出力区分
			param.put("tanniKbn", tanniKbn); // 単位区分
			param.put("curCode", curCode); // 表示通貨
			param.put("chkEntry", chkEntry);
			param.put("chkApprove", chkApprove);
			param.put("SBegin_YYMMDD", SBegin_YYMMDD); // 選択開始期
			param.put("SEnd_YYMMDD", SEnd_YYMMDD); // 選択終了期
			param.put("DBegin_YYMMDD", DBegin_YYMMDD); // 当月開始期
			param.put("DEnd_YYMMDD", DEnd_YYMMDD); // 当月終了期
			param.put("YBegin_YYMMDD", YBegin_YYMMDD); // 残期間開始期
			param.put("YEnd_YYMMDD", YEnd_YYMMDD); // 残期間終了期
			param.put("prgID", PROGRAM_ID); // プログラムID
			param.put("usrID", loginUserID); // ユーザID

			// 着地・実績推移表のExcel出力
			download(panel, TRAGET_SERVLET, param);

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * 期間範囲外のチェック。
	 *
	 * @return true：正
	 */
	private boolean checkYearMonth() {
		// The bounds are inclusive: a month equal to simStrDate_ or simEndDate_ passes, because
		// only strictly earlier or later dates fail.
		Date dtYears = panel.dtYears.getValue();
		if (dtYears.before(simStrDate_) || dtYears.after(simEndDate_)) {
			return false;
		}

		return true;
	}

	/**
	 * 初期表示の日付をセット。
	 */
	private void setYearMonth() {
		// The initial month is the period start moved forward by simMon_ months; with simMon_ = 0
		// it is the period start itself.
		try {
			// 初期表示の日付をセット。
			panel.dtYears.setValue(DateUtil.addMonth(simStrDate_, simMon_));

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * ヘッダーラベルをセット。
	 */
	private void setColumnLabel() {
		try {
			// 対象月の取得
			Date dtYears = panel.dtYears.getValue();
			int year = DateUtil.getYear(dtYears);
			int month = DateUtil.getMonth(dtYears);
			String yearStr = String.valueOf(year);
			String monthStr = String.valueOf(month);
			// The month is zero-padded to two digits, so July becomes "07", which keeps the
			// "yyyy/MM/dd" strings and their fixed substrings valid.
			if (monthStr.length() == 1) {
				monthStr = "0" + monthStr;
			}

			// 選択開始期
			SBegin_YYMMDD = String.valueOf(fiscalYear_) + "/04/01";

			// 選択終了期
			Date dtSEnd =
				DateUtil.addDay(DateUtil.toYMDDate(yearStr + "/" + monthStr
					+ "/01"), -1);
			SEnd_YYMMDD = DateUtil.toYMDString(dtSEnd);

			// 当月開始期
			DBegin_YYMMDD = (yearStr) + "/" + monthStr + "/01";
			// 当月終了期
			DEnd_YYMMDD =
				(yearStr) + "/" + monthStr + "/"
					+ String.valueOf(DateUtil.getLastDay(year, month));
			// 残期間開始期
			Date dtYBegin =
				DateUtil.addDay(DateUtil.toYMDDate(yearStr + "/" + monthStr
					+ "/" + String.valueOf(DateUtil.getLastDay(year, month))),
					1);
			YBegin_YYMMDD = DateUtil.toYMDString(dtYBegin);

			// 残期間終了期
			YEnd_YYMMDD = String.valueOf(fiscalYear_ + 1) + "/03/31";

			JCVectorDataSource ds = new JCVectorDataSource();
			ds = (JCVectorDataSource) panel.ssJournal.getDataSource();

			//J01 期首
			String fiscalYearM01 = getWord("C00220");
			// In April the elapsed span would end before it starts, so the column 15 header then
			// shows only its word without a range; column 18 is handled the same way for March.
			if (!"04".equals(DBegin_YYMMDD.substring(5, 7))) {
				fiscalYearM01 =
					fiscalYearM01 + " " + SBegin_YYMMDD.substring(5, 10)
						+ " ～ " + SEnd_YYMMDD.substring(5, 10);
			}
			// M 累計
			String fiscalYearM02 =
				getWord("C00396") + " " + DBegin_YYMMDD.substring(5, 10)
					+ " ～ " + DEnd_YYMMDD.substring(5, 10);
			//Y　予算PL
			String fiscalYearM03 = getWord("C02239");
			if (!"03".equals(DBegin_YYMMDD.substring(5, 7))) {
				fiscalYearM03 =
					fiscalYearM03 + " " + YBegin_YYMMDD.substring(5, 10)
						+ " ～ " + YEnd_YYMMDD.substring(5, 10);
			}
			//P  予算累計
			String fiscalYearM04 =
				getWord("C00165") + " " + SBegin_YYMMDD.substring(5, 10)
					+ " ～ " + YEnd_YYMMDD.substring(5, 10);

			// Only columns 15, 16, 18 and 19 are relabelled; column 17 keeps the label set by the
			// panel.
			ds.setColumnLabel(15, fiscalYearM01); // J01 期首
			ds.setColumnLabel(16, fiscalYearM02); // M 累計
			ds.setColumnLabel(18, fiscalYearM03); // Y　予算PL
			ds.setColumnLabel(19, fiscalYearM04); // P  予算累計

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * 期年の取得。
	 */
	private void getFiscalYear() {

		try {

			// 所属会社コードの取得
			String loginUserKaiCode = getLoginUserCompanyCode();

			// サーブレットへの送信値の設定
			clearSendValues();
			addSendValues("flag", "getFiscalYear");
			addSendValues("loginUserKaiCode", loginUserKaiCode);
			addSendValues("prgID", PROGRAM_ID);

			// サーブレットリクエスト送信
			boolean rt = super.request(TRAGET_SERVLET);

			// 失敗
			if (!rt) {
				// エラーメッセージ出力
				errorHandler(panel);
				return;
			}

			// 4.取得データをロード
			Map map = getResult();
			// 期年
			if (!"".equals(Util.avoidNull(map.get("fiscalYear")))) {
				// Each value is copied only when the servlet returned it non-empty; otherwise the
				// defaults stay (0 for the numbers, null for the dates).
				fiscalYear_ = Integer.parseInt(Util.avoidNull(map
					.get("fiscalYear")));

			}

			// 期間開始日
			if (!"".equals(Util.avoidNull(map.get("simStrDate")))) {
				simStrDate_ =
					DateUtil.toYMDDate(Util.avoidNull(map.get("simStrDate")));
			}

			// 期間終了日
			if (!"".equals(Util.avoidNull(map.get("simEndDate")))) {
				simEndDate_ =
					DateUtil.toYMDDate(Util.avoidNull(map.get("simEndDate")));
			}

			// 開始期間
			if (!"".equals(Util.avoidNull(map.get("simMon")))) {
				simMon_ = Integer.parseInt(Util.avoidNull(map.get("simMon")));
			}

		} catch (Exception e) {
			errorHandler(e, "E00009");
		}
	}

	/**
	 * 組織階層コード
	 */
	private void initOrganizationCode() {
		try {
			// 会社コードの取得
			String loginUserKaiCode = getLoginUserCompanyCode();
			clearSendValues();
			addSendValues("flag", "initOrganizationCode");
			addSendValues("loginUserKaiCode", loginUserKaiCode);
			addSendValues("prgID", PROGRAM_ID);

			// 6.サーブレットリクエスト送信
			boolean rt = super.request(TRAGET_SERVLET);

			// 失敗
			if (!rt) {
				// エラーメッセージ出力
				errorHandler(panel);
				return;
			}

			// 7.組織階層コードリストの設定
			setOrganizationCode(getResultList());

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * 階層レベルセット
	 */
	private void initHierarchicalLevel() {

		// Index 0 is the "all" entry and indices 1 to 9 are the levels, so the selected index
		// itself is the level number that the requests send.
		String[] value = new String[10];

		// 全て.
		value[0] = getWord("C00722");
		value[1] = getWord("C01751");
		value[2] = getWord("C01752");
		value[3] = getWord("C01753");
		value[4] = getWord("C01754");
		value[5] = getWord("C01755");
		value[6] = getWord("C01756");
		value[7] = getWord("C01757");
		value[8] = getWord("C01758");
		value[9] = getWord("C01759");

		// 組織階層レベルの設定
		setHierarchicalLevel(value);
	}

	/**
	 * 組織階層コードの変化処理
	 */
	protected void changeOrganizationCode() {
		// 階層レベルを先頭に戻す
		if (panel.ctrlHierarchicalLevel.getComboBox().getItemCount() > 0) {
			// Resetting to index 0 returns to the "all" level; the guard skips an empty combo,
			// where setSelectedIndex(0) would be out of range.
			panel.ctrlHierarchicalLevel.getComboBox().setSelectedIndex(0);
		}
		// 上長会社クリアする
		panel.ctrlUpperCompany.setValue("");
		// 上長会社名称をクリアする
		panel.ctrlUpperCompany.setNoticeValue("");

		// 所属会社クリアする
		panel.ctrlOwnerCompany.setValue("");
		// 所属会社名称をクリアする
		panel.ctrlOwnerCompany.setNoticeValue("");
	}

	/**
	 * 階層レベルの変化処理
	 */
	protected void changeHierarchicalLevel() {

		// 上長会社クリアする
		panel.ctrlUpperCompany.setValue("");
		// 上長会社名称をクリアする
		panel.ctrlUpperCompany.setNoticeValue("");
		// 所属会社クリアする
		panel.ctrlOwnerCompany.setValue("");
		// 所属会社名称をクリアする
		panel.ctrlOwnerCompany.setNoticeValue("");
		//全て
		if (panel.ctrlHierarchicalLevel.getComboBox().getSelectedIndex() == 0) {

			// 上位会社クリア入力を無効に出来る
			panel.ctrlUpperCompany.setEditable(false);
			// 上位会社クリア入力無効
			panel.ctrlUpperCompany.setEnabled(false);

			// 所属会社クリア入力を可に出来る
			panel.ctrlOwnerCompany.setEditable(true);
			// 所属会社クリア入力可能
			panel.ctrlOwnerCompany.setEnabled(true);
		} else {
			// 上位会社入力を有効に出来る
			panel.ctrlUpperCompany.setEditable(true);
			// 上位会社入力有効
			panel.ctrlUpperCompany.setEnabled(true);

			// 所属会社クリア入力を無効に出来る
			panel.ctrlOwnerCompany.setEditable(false);
			// 所属会社クリア入力無効
			panel.ctrlOwnerCompany.setEnabled(false);
		}

	}

	/**
	 * 一覧にデータをセット
	 * 
	 * @param cells
	 */
	private void setDataList(Vector cells) {
		// セット
		panel.ds.setCells(cells);
		// The row count is set to match the new cells so the grid does not keep rows from an
		// earlier, longer result.
		panel.ds.setNumRows(cells.size());
		panel.ssJournal.setDataSource(panel.ds);

		// 右寄せに変更
		CellStyleModel st =
			(CellStyleModel) panel.ssJournal.getCellStyle(0, 15).clone();
		// The style of cell (0, 15) is cloned before it is changed, so the right alignment applies
		// only to the amount range in columns 15 to 19.
		st.setHorizontalAlignment(SwingConstants.RIGHT);
		panel.ssJournal.setCellStyle(new JCCellRange(0, 15, cells.size(), 19),
			st);

		// 一覧の先頭のセルにカーソルを移動
		panel.ssJournal.setRowSelection(0, 0);
		// Selecting cell (0, 0) puts the cursor at the top of the grid after each load.
		panel.ssJournal.setCurrentCell(0, 0);
	}

	/**
	 * 組織階層コードのセット。
	 */
	private void setOrganizationCode(List list) {

		// The combo is emptied first so that repeated loading does not duplicate entries.
		panel.ctrlOrganizationCode.getComboBox().removeAllItems();
		for (int i = 0; i < list.size(); i++) {
			panel.ctrlOrganizationCode.getComboBox().addItem(
				((List) list.get(i)).get(1).toString());
		}

	}

	/**
	 * 階層レベルのセット。
	 */
	private void setHierarchicalLevel(String[] value) {

		// Items are added in array order, which keeps each combo index equal to its level number.
		panel.ctrlHierarchicalLevel.getComboBox().removeAllItems();
		for (int i = 0; i < value.length; i++) {
			panel.ctrlHierarchicalLevel.getComboBox().addItem(value[i]);
		}

	}

}
