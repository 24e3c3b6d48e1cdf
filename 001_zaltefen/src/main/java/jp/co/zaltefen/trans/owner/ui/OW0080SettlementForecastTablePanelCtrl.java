/*
 * Drives a forecast report screen: it reads the filter choices on the panel, sends them to the
 * report servlet and formats the returned rows into a 26-column table, or asks for a download with
 * the same filters. The constructor fetches the fiscal year, builds the view, fills the
 * organization and hierarchy-level combo boxes, and preselects USD when the company's base
 * currency is USD. Company codes are checked through a separate code-name servlet or picked in a
 * dialog. Picking an upper company clears and enables the owner company, and the hierarchy level
 * decides which of the two fields is enabled. Every buffered request clears the base class's
 * shared send-value buffer before adding its own parameters.
 */
package jp.co.zaltefen.trans.owner.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellRange;

import java.awt.Cursor;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Currency;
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
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.owner.model.settlementForecast.OutputDivision;

/**
 * モジュール名 ：オーナー主幹_出力帳票 クラス名 ：資金繰り表 ：
 */
public class OW0080SettlementForecastTablePanelCtrl extends TPanelCtrlBase {

	/** プログラムID */
	private static final String PROGRAM_ID = "OW0080";

	/** サーバサイドServlet */
	private static final String TRAGET_SERVLET = "OW0080SettlementForecastTableServlet";

	/** JPY */
	private static final String JPY = Currency.getInstance(Locale.JAPAN).getCurrencyCode();

	/** USD */
	private static final String USD = Currency.getInstance(Locale.US).getCurrencyCode();

	/** コード存在チェック・名称取得用Servlet */
	private static final String FINDNM_SERVLET = "CodeNameRefServlet";

	/** VIEW */
	private OW0080SettlementForecastTablePanel panel;

	/** 対象年度 */
	protected int fiscalYear_ = 0;

	/**
	 * コンストラクタ
	 */
	public OW0080SettlementForecastTablePanelCtrl() {
		// 対象年度を取得
		getFiscalYear();
		// VIEW生成
		panel = new OW0080SettlementForecastTablePanel(this);
		// 組織コード初期化
		initOrganizationCode();
		// 階層レベル初期化
		initHierarchicalLevel();
		// 会社の基軸通貨
		String curCode = TClientLoginInfo.getInstance().getCompanyInfo().getBaseCurrencyCode();
		// USDの場合
		if (curCode.equals(USD)) {
			// 金額単位：USDを選択
			panel.rdoUSD.setSelected(true);
		}
	}

	/**
	 * @return Panel
	 */
	public TPanelBusiness getPanel() {
		return panel;
	}

	/**
	 * 上位会社でフォーカスを失ったとき
	 * 
	 * @param bfield
	 * @return boolean 選択されたコードがある場合
	 */
	protected boolean doUpperCompanyLostFocus(TButtonField bfield) {
		// The owner company depends on the upper company, so it is cleared and disabled before any
		// lookup. It is enabled again only when the lookup succeeds. An empty code returns true
		// early and leaves the owner field disabled.
		try {
			// 名称初期化
			bfield.setNoticeValue("");
			panel.ctrlOwnerCompany.setValue("");
			panel.ctrlOwnerCompany.setNoticeValue("");
			panel.ctrlOwnerCompany.setEditable(false);
			panel.ctrlOwnerCompany.setEnabled(false);
			// 入力コード
			String code = bfield.getValue();
			// ログインユーザの会社コード
			String loginUserKaiCode = getLoginUserCompanyCode();
			// 組織コード
			String organizationCode = panel.ctrlOrganizationCode.getComboBox().getSelectedItem().toString();
			// 階層レベル
			String hierarchiLevel = String.valueOf(panel.ctrlHierarchicalLevel.getComboBox().getSelectedIndex() - 1);
			// 入力チェック
			if (Util.isNullOrEmpty(code)) {
				// An empty code is accepted as a valid entry, so focus may leave the field.
				return true;
			}
			// コードの存在チェック、名称取得
			clearSendValues();

			// Parameters for the code-name servlet: findType selects the upper-company search, and
			// the optional parameters narrow it by organization and hierarchy level.
			addSendValues("flag", "findName");
			addSendValues("findType", "T_UPKAICODE");
			addSendValues("code", code);
			addSendValues("kaiCode", loginUserKaiCode);
			addSendValues("optParam1", organizationCode);
			addSendValues("optParam2", hierarchiLevel);

			boolean success = request(FINDNM_SERVLET);

			if (success) {
				// The display name comes back under the result key "key".
				Map map = getResult();
				// 名称
				bfield.setNoticeValue(Util.avoidNull(map.get("key")));
				// オーナー会社は編集可能とする
				panel.ctrlOwnerCompany.setEditable(true);
				panel.ctrlOwnerCompany.setEnabled(true);
				panel.ctrlOwnerCompany.setValue("");
				panel.ctrlOwnerCompany.setNoticeValue("");
			} else {
				// On failure the error is shown, the name is cleared, the previous text is
				// restored and focus returns to the field. Returning false tells the caller the
				// entry was rejected.
				errorHandler(panel);
				// 名称初期化
				bfield.setNoticeValue("");
				// 入力復元
				bfield.clearOldText();
				// フォーカス
				bfield.requestTextFocus();
				return false;
			}
		} catch (IOException e) {
			// An I/O failure is reported with message E00009, but the method still returns true.
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
		return true;
	}

	/**
	 * オーナー会社でフォーカスを失ったとき
	 * 
	 * @param bfield
	 * @return boolean 選択されたコードがある場合
	 */
	protected boolean doOwnerCompanyLostFocus(TButtonField bfield) {
		// Works like the upper-company check, except that it does not touch any other field. It
		// also passes the current upper-company code so the search is limited to companies under
		// it.
		try {
			// 名称初期化
			bfield.setNoticeValue("");
			// 入力コード
			String code = bfield.getValue();
			// ログインユーザの会社コード
			String loginUserKaiCode = getLoginUserCompanyCode();
			// 組織コード
			String organizationCode = panel.ctrlOrganizationCode.getComboBox().getSelectedItem().toString();
			// 階層レベル
			String hierarchiLevel = String.valueOf(panel.ctrlHierarchicalLevel.getComboBox().getSelectedIndex());
			// 上位会社コード取得
			String upperCompanyCode = panel.ctrlUpperCompany.getValue();
			// 入力チェック
			if (Util.isNullOrEmpty(code)) {
				return true;
			}
			clearSendValues();

			// コードの存在チェック、名称取得
			addSendValues("flag", "findName");
			// findType T_CURKAICODE. optParam3 carries the upper company entered on the panel,
			// which may be empty.
			addSendValues("findType", "T_CURKAICODE");
			addSendValues("code", code);
			addSendValues("kaiCode", loginUserKaiCode);
			addSendValues("optParam1", organizationCode);
			addSendValues("optParam2", hierarchiLevel);
			addSendValues("optParam3", upperCompanyCode);

			boolean success = request(FINDNM_SERVLET);

			if (success) {
				Map map = getResult();
				// 名称
				bfield.setNoticeValue(Util.avoidNull(map.get("key")));
			} else {
				errorHandler(panel);
				// 名称初期化
				bfield.setNoticeValue("");
				// 入力復元
				bfield.clearOldText();
				// フォーカス
				bfield.requestTextFocus();
				return false;
			}
		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
		return true;
	}

	/**
	 * 上位会社
	 * 
	 * @param bfield
	 */
	protected void doUpperCompanyClick(TButtonField bfield) {
		// Opens the selection dialog with the same search parameters as the lost-focus check,
		// including the index minus one for hierarchy level.
		try {
			// 検索画面のタイプ
			String findType = "T_UPKAICODE";
			// 会社コード
			String kaiCode = getLoginUserCompanyCode();
			// 組織コード
			String optParam1 = panel.ctrlOrganizationCode.getComboBox().getSelectedItem().toString();
			// 階層レベル
			String optParam2 = String.valueOf(panel.ctrlHierarchicalLevel.getComboBox().getSelectedIndex() - 1);

			CodeNameRefDisplayDialogCtrl dialog = new CodeNameRefDisplayDialogCtrl(panel.getParentFrame(), findType, kaiCode, optParam1, optParam2, "");

			dialog.show(true);

			// The field is filled only when the dialog reports a settled choice. info[0] is the
			// code and info[1] is the name.
			if (dialog.isSettle()) {
				String[] info = dialog.getSelectedInfo();

				bfield.setValue(info[0]);
				bfield.setNoticeValue(info[1]);

				// オーナー会社は編集可能とする
				panel.ctrlOwnerCompany.setEditable(true);
				// Selecting a new upper company resets the owner company and makes it available,
				// as a successful lost-focus check does.
				panel.ctrlOwnerCompany.setEnabled(true);
				panel.ctrlOwnerCompany.setValue("");
				panel.ctrlOwnerCompany.setNoticeValue("");
			}
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * オーナー会社
	 * 
	 * @param bfield
	 */
	protected void doOwnerCompanyClick(TButtonField bfield) {
		// Opens the owner-company dialog, passing the raw hierarchy index and the current
		// upper-company code as filters.
		try {
			// 検索画面のタイプ
			String findType = "T_CURKAICODE";
			// 会社コード
			String kaiCode = getLoginUserCompanyCode();
			// 組織コード
			String optParam1 = panel.ctrlOrganizationCode.getComboBox().getSelectedItem().toString();
			// 階層レベル
			String optParam2 = String.valueOf(panel.ctrlHierarchicalLevel.getComboBox().getSelectedIndex());
			// 上位会社コード
			String optParam3 = panel.ctrlUpperCompany.getValue();

			CodeNameRefDisplayDialogCtrl dialog = new CodeNameRefDisplayDialogCtrl(panel.getParentFrame(), findType, kaiCode, optParam1, optParam2, optParam3);

			dialog.show(true);

			if (dialog.isSettle()) {
				String[] info = dialog.getSelectedInfo();

				bfield.setValue(info[0]);
				bfield.setNoticeValue(info[1]);
			}
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * [検索]ボタン
	 */
	protected void find() {
		try {
			// Stops without querying when the user declines confirmation Q00011.
			if (!super.showConfirmMessage(panel, "Q00011")) {
				return;
			}
			// カーソルを変更
			panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			// 次のエリアへフォーカス
			panel.btnSearch.grabFocus();
			// 再表示
			reflesh();

			// An empty result after the refresh is reported with W00100.
			if (panel.ssCashflowProjection.getDataSource().getNumRows() == 0) {
				super.showMessage(panel, "W00100");
				return;
			}

		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * 再表示
	 * 
	 * @throws IOException
	 */
	private void reflesh() throws IOException {
		// 対象年度
		String fiscalYear = String.valueOf(fiscalYear_);
		// ログインユーザーの会社コード
		String loginUserKaiCode = getLoginUserCompanyCode();
		// 組織コード
		String organizationCode = panel.ctrlOrganizationCode.getComboBox().getSelectedItem().toString();
		// 階層レベル
		String hierarchiLevel = String.valueOf(panel.ctrlHierarchicalLevel.getComboBox().getSelectedIndex());
		// 子会社(0：子会社を含む 1：子会社を含まない)
		String subordinateCompany = "1"; // 子会社を含まない
		// Subordinate companies are sent as "0" when included and "1" when excluded. Exclusion is
		// the default when the include button is off.
		if (panel.rdoSubordinateCompanyInclude.isSelected()) {
			subordinateCompany = "0"; // 子会社を含む
		}
		// 上位会社
		String upperCompany = panel.ctrlUpperCompany.getValue().trim();
		// オーナー会社
		String ownerCompany = panel.ctrlOwnerCompany.getValue().trim();
		// ラジオボタン選択状態（Object）
		OutputDivision outputKbn = OutputDivision.CF;
		// The output type defaults to C/F. B/S is checked before P/L, so B/S wins if both report
		// selected.
		if (panel.rdoBalanceSheet.isSelected()) {
			// 選択されたラジオボタン「B/S」の場合
			outputKbn = OutputDivision.BS;
		} else if (panel.rdoIncomeStatement.isSelected()) {
			// 選択されたラジオボタン「P/L」の場合
			outputKbn = OutputDivision.PL;
		}
		// 金額単位
		String tanniKbn = "1"; // 一
		// The unit is sent as a divisor string: "1", "1000" or "1000000". Million is checked
		// before thousand.
		if (panel.rdoMillion.isSelected()) {
			// 選択されたラジオボタン「百万」の場合
			tanniKbn = "1000000"; // 百万
		} else if (panel.rdoThousand.isSelected()) {
			// 選択されたラジオボタン「千」の場合
			tanniKbn = "1000"; // 千
		}
		// 通貨
		String curCode = JPY;
		if (panel.rdoUSD.isSelected()) {
			// 選択されたラジオボタン「USD」の場合
			curCode = USD;
		}
		// 造船シミュレーション(0：除外しない、1：除外する)
		String shipbuildingSimulation = "0";
		if (panel.rdoShipbuildingSimulationExclude.isSelected()) {
			shipbuildingSimulation = "1";
		}
		// 借入シミュレーション(0：除外しない、1：除外する)
		String loanSimulation = "0";
		if (panel.rdoLoanSimulationExclude.isSelected()) {
			loanSimulation = "1";
		}
		// 投資案件シミュレーション(0：除外しない、1：除外する)
		String divestmentSimulation = "0";
		if (panel.rdoDivestmentSimulationExclude.isSelected()) {
			divestmentSimulation = "1";
		}
		// ユーザID
		String loginUserID = getLoginUserID();

		// The buffer is shared with every other request, so it is cleared before the find
		// parameters are added.
		clearSendValues();
		addSendValues("flag", "find");
		addSendValues("fiscalYear", fiscalYear);
		addSendValues("loginUserKaiCode", loginUserKaiCode);
		addSendValues("organizationCode", organizationCode);
		addSendValues("hierarchiLevel", hierarchiLevel);
		addSendValues("subordinateCompany", subordinateCompany);
		addSendValues("upperCompany", upperCompany);
		addSendValues("ownerCompany", ownerCompany);
		addSendValues("outputKbn", outputKbn.code);
		addSendValues("tanniKbn", tanniKbn);
		addSendValues("curCode", curCode);
		addSendValues("shipbuildingSimulation", shipbuildingSimulation);
		addSendValues("loanSimulation", loanSimulation);
		addSendValues("divestmentSimulation", divestmentSimulation);
		addSendValues("prgID", PROGRAM_ID);
		addSendValues("usrID", loginUserID);

		boolean rt = super.request(TRAGET_SERVLET);

		// ListにListが設定される
		if (!rt) {
			errorHandler(panel);
			return;
		}

		// The format, row code and digit count are declared outside the row loop. Each row
		// therefore uses the values read from its own columns 4 and 13, which come before the
		// amount columns.
		DecimalFormat decimalFormat = new DecimalFormat();
		String strTemp = "";
		String strCode = "";
		int intDecKeta = 0;

		@SuppressWarnings("rawtypes")
		Vector<Vector> cells = new Vector<Vector>();

		Iterator recordIte = getResultList().iterator();
		int row = 0;
		// 追加
		while (recordIte.hasNext()) {
			Iterator dataIte = ((List) recordIte.next()).iterator();
			// Each row has 26 columns. Inserting at index column in ascending order puts each
			// value at positions 0 through 25 in order.
			Vector<String> colum = new Vector();
			colum.setSize(26);

			for (int column = 0; column < 26; column++) {
				if (dataIte.hasNext()) {
					strTemp = Util.avoidNull(dataIte.next());
					// Column 4 holds the row code, which decides below whether the amount columns
					// are blanked.
					if (column == 4) {
						strCode = strTemp;
					}
					// Column 13 gives the number of decimal places for this row's amounts. An
					// empty value means 0, and the pattern is built by NumberFormatUtil.
					if (column == 13) {

						if ("".equals(strTemp)) {
							intDecKeta = 0;
						} else {
							intDecKeta = Integer.parseInt(strTemp);
						}

						decimalFormat = new DecimalFormat(NumberFormatUtil.makeNumberFormat(intDecKeta));

					}

					// Columns 15 to 25 are amounts, and the six listed codes always show them
					// blank. Other rows format an empty amount as zero, and any other value is
					// parsed into a BigDecimal before formatting.
					if (column > 14) {
						if ("1000010001".equals(strCode) || "1000010003".equals(strCode) || "2000010001".equals(strCode) || "2000010005".equals(strCode)
								|| "2000010012".equals(strCode) || "2000010014".equals(strCode)) {
							strTemp = "";
						} else {
							if ("".equals(strTemp)) {
								strTemp = decimalFormat.format(0);
							} else {
								strTemp = decimalFormat.format(new BigDecimal(strTemp));
							}
						}
					}
				} else if (column > 14) {
					if ("1000010001".equals(strCode) || "1000010003".equals(strCode) || "2000010001".equals(strCode) || "2000010005".equals(strCode)
							|| "2000010012".equals(strCode) || "2000010014".equals(strCode)) {
						strTemp = "";
					} else {
						if ("".equals(strTemp)) {
							strTemp = decimalFormat.format(0);
						}
					}
				}

				colum.add(column, strTemp);
			}

			cells.add(row, colum);
			row++;
		}

		// Hands the finished rows to the table and replaces whatever was shown before.
		setDataList(cells);
	}

	/**
	 * [リスト出力]ボタン
	 */
	protected void outputExcel() {
		// The table is refreshed first, so an empty result stops the download with W00100 before
		// the report is requested.
		try {
			// 確認メッセージ
			if (!super.showConfirmMessage(panel, "Q00011")) {
				return;
			}
			// カーソルを変更
			panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			// 次のエリアへフォーカス
			panel.btnListOutput.grabFocus();
			// 再表示
			reflesh();
			if (panel.ssCashflowProjection.getDataSource().getNumRows() == 0) {
				super.showMessage(panel, "W00100");
				return;
			}
			// 対象年度
			String fiscalYear = String.valueOf(fiscalYear_);
			// ログインユーザーの会社コード
			String loginUserKaiCode = getLoginUserCompanyCode();
			// 組織コード
			String organizationCode = panel.ctrlOrganizationCode.getComboBox().getSelectedItem().toString();
			// 階層レベル
			String hierarchiLevel = String.valueOf(panel.ctrlHierarchicalLevel.getComboBox().getSelectedIndex());
			// 子会社
			String subordinateCompany = "1";
			if (panel.rdoSubordinateCompanyInclude.isSelected()) {
				subordinateCompany = "0";
			}
			// 上位会社
			String upperCompany = panel.ctrlUpperCompany.getValue().trim();
			// オーナー会社
			String ownerCompany = panel.ctrlOwnerCompany.getValue().trim();
			// 帳票製作方法区分
			String outputKbn = "01"; // C/F
			if (panel.rdoBalanceSheet.isSelected()) {
				outputKbn = "03"; // B/S
			} else if (panel.rdoIncomeStatement.isSelected()) {
				outputKbn = "02"; // P/L
			}
			// 金額単位
			String tanniKbn = "1"; // 一
			if (panel.rdoMillion.isSelected()) {
				tanniKbn = "1000000"; // 百万
			} else if (panel.rdoThousand.isSelected()) {
				tanniKbn = "1000"; // 千
			}
			// 通貨
			String curCode = JPY;
			if (panel.rdoUSD.isSelected()) {
				curCode = USD;
			}
			// 造船シミュレーション(0：除外しない、1：除外する)
			String shipbuildingSimulation = "0";
			if (panel.rdoShipbuildingSimulationExclude.isSelected()) {
				shipbuildingSimulation = "1";
			}
			// 借入シミュレーション(0：除外しない、1：除外する)
			String loanSimulation = "0";
			if (panel.rdoLoanSimulationExclude.isSelected()) {
				loanSimulation = "1";
			}
			// 投資案件シミュレーション(0：除外しない、1：除外する)
			String divestmentSimulation = "0";
			if (panel.rdoDivestmentSimulationExclude.isSelected()) {
				divestmentSimulation = "1";
			}
			// ユーザID
			String loginUserID = getLoginUserID();

			// The report parameters go in a map rather than the shared send buffer, with flag
			// "report" instead of "find". The other values match those gathered by the refresh.
			Map<String, String> param = new TreeMap<String, String>();
			param.put("flag", "report");
			param.put("fiscalYear", fiscalYear);
			param.put("loginUserKaiCode", loginUserKaiCode);
			param.put("organizationCode", organizationCode);
			param.put("hierarchiLevel", hierarchiLevel);
			param.put("subordinateCompany", subordinateCompany);
			param.put("upperCompany", upperCompany);
			param.put("ownerCompany", ownerCompany);
			param.put("outputKbn", outputKbn);
			param.put("tanniKbn", tanniKbn);
			param.put("curCode", curCode);
			param.put("shipbuildingSimulation", shipbuildingSimulation);
			param.put("loanSimulation", loanSimulation);
			param.put("divestmentSimulation", divestmentSimulation);
			param.put("prgID", PROGRAM_ID);
			param.put("usrID", loginUserID);
			download(panel, TRAGET_SERVLET, param);
		} catch (Exception e) {
			// Any exception from the refresh or the download is reported as E00009.
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * 対象年度取得
	 */
	private void getFiscalYear() {
		try {
			// ログインユーザーの会社コード
			String loginUserKaiCode = getLoginUserCompanyCode();
			clearSendValues();

			addSendValues("flag", "getFiscalYear");
			addSendValues("loginUserKaiCode", loginUserKaiCode);
			addSendValues("prgID", PROGRAM_ID);
			boolean rt = super.request(TRAGET_SERVLET);

			if (!rt) {
				errorHandler(panel);
				return;
			}

			Map map = getResult();
			// fiscalYear_ keeps its initial 0 when the server returns no year or an empty one.
			if (!"".equals(Util.avoidNull(map.get("fiscalYear")))) {
				// 対象年度
				fiscalYear_ = Integer.parseInt(Util.avoidNull(map.get("fiscalYear")));
			}
		} catch (Exception e) {
			errorHandler(e, "E00009");
		}
	}

	/**
	 * 組織コード取得
	 */
	@SuppressWarnings("rawtypes")
	private void initOrganizationCode() {
		try {
			// ログインユーザーの会社コード
			String loginUserKaiCode = getLoginUserCompanyCode();
			clearSendValues();
			addSendValues("flag", "initOrganizationCode");
			addSendValues("loginUserKaiCode", loginUserKaiCode);
			addSendValues("prgID", PROGRAM_ID);

			boolean rt = super.request(TRAGET_SERVLET);

			// ListにListが設定される
			if (!rt) {
				errorHandler(panel);
				return;
			}

			// The combo box is filled from the returned record list.
			setOrganizationCode(getResultList());

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * 階層レベル初期化
	 */
	private void initHierarchicalLevel() {
		// There are ten labels. Index 0 is treated as the top level by changeHierarchicalLevel and
		// changeOrganizationCode, and each later index is one level deeper.
		String[] value = { getWord("C00722"), getWord("C01751"), getWord("C01752"), getWord("C01753"), getWord("C01754"), getWord("C01755"), getWord("C01756"),
				getWord("C01757"), getWord("C01758"), getWord("C01759") };
		setHierarchicalLevel(value);
	}

	/**
	 * 組織が変更された場合は階層レベルと会社を初期状態に戻す。
	 */
	protected void changeOrganizationCode() {
		// 0（最上位層）選択
		if (panel.ctrlHierarchicalLevel.getComboBox().getItemCount() > 0) {
			// The guard avoids selecting an index in an empty combo box.
			panel.ctrlHierarchicalLevel.getComboBox().setSelectedIndex(0);
		}
		panel.ctrlUpperCompany.setValue("");
		panel.ctrlUpperCompany.setNoticeValue("");
		panel.ctrlOwnerCompany.setValue("");
		panel.ctrlOwnerCompany.setNoticeValue("");
	}

	/**
	 * 階層レベルが変更された場合は会社をクリアし、入力可否を切り替える。
	 */
	protected void changeHierarchicalLevel() {
		panel.ctrlUpperCompany.setValue("");
		panel.ctrlUpperCompany.setNoticeValue("");
		panel.ctrlOwnerCompany.setValue("");
		panel.ctrlOwnerCompany.setNoticeValue("");
		// 階層レベルが最上位層（0）の場合
		if (panel.ctrlHierarchicalLevel.getComboBox().getSelectedIndex() == 0) {
			panel.ctrlUpperCompany.setEditable(false);
			panel.ctrlUpperCompany.setEnabled(false);
			panel.ctrlOwnerCompany.setEditable(true);
			panel.ctrlOwnerCompany.setEnabled(true);
		} else {
			panel.ctrlUpperCompany.setEditable(true);
			panel.ctrlUpperCompany.setEnabled(true);
			panel.ctrlOwnerCompany.setEditable(false);
			panel.ctrlOwnerCompany.setEnabled(false);
		}
	}

	/**
	 * @param cells
	 */
	@SuppressWarnings("rawtypes")
	private void setDataList(Vector cells) {
		panel.ds.setCells(cells);
		panel.ds.setNumRows(cells.size());
		panel.ssCashflowProjection.setDataSource(panel.ds);

		// 金額列は右寄せ
		CellStyleModel st = (CellStyleModel) panel.ssCashflowProjection.getCellStyle(0, 15).clone();
		st.setHorizontalAlignment(SwingConstants.RIGHT);
		panel.ssCashflowProjection.setCellStyle(new JCCellRange(0, 15, cells.size(), 25), st);

		// Selects and focuses the first cell after each reload.
		panel.ssCashflowProjection.setRowSelection(0, 0);
		panel.ssCashflowProjection.setCurrentCell(0, 0);
	}

	/**
	 * 組織コードを設定する。
	 * 
	 * @param list
	 */
	@SuppressWarnings("rawtypes")
	private void setOrganizationCode(List list) {
		// Old entries are removed first so that repeated loads do not add duplicates. Element 1 of
		// each record is the displayed text.
		panel.ctrlOrganizationCode.getComboBox().removeAllItems();

		for (int i = 0; i < list.size(); i++) {
			panel.ctrlOrganizationCode.getComboBox().addItem(((List) list.get(i)).get(1).toString());
		}
	}

	/**
	 * 階層レベルを設定する。
	 * 
	 * @param value
	 */
	private void setHierarchicalLevel(String[] value) {
		// Replaces the existing entries, keeping the order of the array, so the indexes line up
		// with the level values sent to the servlet.
		panel.ctrlHierarchicalLevel.getComboBox().removeAllItems();

		for (int i = 0; i < value.length; i++) {
			panel.ctrlHierarchicalLevel.getComboBox().addItem(value[i]);
		}
	}
}
