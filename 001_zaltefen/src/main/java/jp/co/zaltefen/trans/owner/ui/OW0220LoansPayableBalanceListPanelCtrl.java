/*
 * Drives a screen that lists loan balances per contract, split into fiscal half-years. It loads
 * the fiscal year and simulation dates and the organization codes from the list servlet, and looks
 * up upper and owner company names through the code-name servlet. search and listOutput both
 * validate through checkPanel and rebuild the table through reflesh. reflesh redraws the header,
 * sends the filters and turns each returned record into three display rows with running half-year
 * balances. It inserts subtotal and blank blocks when leaseKbn or the currency changes, and passes
 * the rows to setSpreadBody. The panel's spread, its data source dsList and its input controls are
 * the state every method reads and writes.
 */
package jp.co.zaltefen.trans.owner.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellBorder;
import com.klg.jclass.table.JCCellStyle;

import java.awt.Color;
import java.awt.Font;
import java.io.IOException;
import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * OW0220LoansPayableBalanceListPanelCtrl
 */
public class OW0220LoansPayableBalanceListPanelCtrl extends TPanelCtrlBase {

	/** GUIプログラムＩＤ */
	protected static final String PROGRAM_ID = "OW0220";

	/** オーナー借入金一覧servlet */
	protected static final String TRAGET_SERVLET = "OW0220LoansPayableBalanceListServlet";

	/** コード検索 */
	private static final String FINDNM_SERVLET = "CodeNameRefServlet";

	/** ログイン時画面 */
	protected OW0220LoansPayableBalanceListPanel panel;

	/** 年度 */
	protected int fiscalYear_ = 0;

	/** シミュレーション開始日 */
	protected String simStrDate = null;

	/** シミュレーション終了日 */
	protected String simEndDate = null;

	/** 開始年月 */
	protected Date strYearMonth = Util.getCurrentDate();

	/** 終了年月 */
	protected Date endYearMonth = Util.getCurrentDate();

	/** 年度月日 */
	String strDay = null;

	/** 円記号 */
	protected static final String YEN_SIGN = Character.toString('\u00a5');

	/**
	 * コンストラクタ
	 */
	public OW0220LoansPayableBalanceListPanelCtrl() {
		// The panel must exist before any init call, because each one writes to its controls.
		// setSpreadTitle parses simStrDate, simEndDate and the start-year field. If getFiscalYear
		// got no NenDo back, those are still null or empty, and the header build cannot parse
		// them.
		panel = new OW0220LoansPayableBalanceListPanel(this);
		// 年度を取得
		getFiscalYear();
		// 会社コード
		initOrganizationCode();
		// 階層レベル取得
		initHierarchicalLevel();
		// スプレッド初期化
		setSpreadTitle();
	}

	/**
	 * 年度を取得
	 */
	protected void getFiscalYear() {
		// Asks the list servlet for the login company's current fiscal year and its simulation
		// start and end dates. On a failed request the error is shown and every field keeps its
		// default: fiscalYear_ stays 0 and both dates stay null.
		try {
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
			// NenDo decides the case. An empty or missing value leaves fiscalYear_, simStrDate,
			// simEndDate and both year fields untouched. A non-numeric value makes parseInt throw,
			// which the catch below reports as E00009.
			Map map = getResult();
			if (!"".equals(Util.avoidNull(map.get("NenDo")))) {
				fiscalYear_ = Integer.parseInt(Util.avoidNull(map.get("NenDo")));
				simStrDate = Util.avoidNull(map.get("SimStrDate"));
				simEndDate = Util.avoidNull(map.get("SimEndDate"));
				setFiscalYear();
			}
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * 年度設定
	 */
	private void setFiscalYear() {
		// The start and end year fields both get the current fiscal year, so the first table
		// covers exactly one year (nenDoNum = 1).
		panel.ctrlYearStart.getField().setText(String.valueOf(fiscalYear_));
		panel.ctrlYearEnd.getField().setText(String.valueOf(fiscalYear_));
	}

	/**
	 * 会社コード
	 */
	protected void initOrganizationCode() {
		try {
			String loginUserKaiCode = getLoginUserCompanyCode();

			clearSendValues();
			addSendValues("flag", "initOrganizationCode");
			addSendValues("loginUserKaiCode", loginUserKaiCode);
			addSendValues("prgID", PROGRAM_ID);
			boolean rt = super.request(TRAGET_SERVLET);
			if (!rt) {
				errorHandler(panel);
				return;
			}

			setOrganizationCode(getResultList());

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * 会社コード
	 * 
	 * @param list
	 */
	private void setOrganizationCode(List list) {
		// Each result row is itself a List, and only its element at index 1 is shown. The combo
		// text is what later goes to the servers as organizationCode.
		panel.ctrlOrganizationCode.getComboBox().removeAllItems();
		for (int i = 0; i < list.size(); i++) {
			panel.ctrlOrganizationCode.getComboBox().addItem(((List) list.get(i)).get(1).toString());
		}
	}

	/**
	 * 階層レベル検索
	 */
	protected void initHierarchicalLevel() {
		// The order of these ten words sets the meaning of the combo index. Index 0 is the "all"
		// choice tested in changeHierarchicalLevel. Index k is sent as k-1 for upper-company
		// lookups and as k for owner-company lookups and for the list query.
		String[] value = new String[10];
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

		setHierarchicalLevel(value);
	}

	/**
	 * 階層レベル設定
	 */
	private void setHierarchicalLevel(String[] value) {
		// Clears the combo first so that a repeat call does not add a second copy of the ten
		// levels.
		panel.ctrlHierarchicalLevel.getComboBox().removeAllItems();
		for (int i = 0; i < value.length; i++) {
			panel.ctrlHierarchicalLevel.getComboBox().addItem(value[i]);
		}
	}

	/**
	 * 会社コード変更
	 */
	protected void changeOrganizationCode() {
		// A new organization makes any chosen level and company codes stale, so the level returns
		// to index 0 and both company fields are emptied along with their name notices.
		if (panel.ctrlHierarchicalLevel.getComboBox().getItemCount() > 0) {
			panel.ctrlHierarchicalLevel.getComboBox().setSelectedIndex(0);
		}
		panel.ctrlUpperCompany.setValue("");
		panel.ctrlUpperCompany.setNoticeValue("");
		panel.ctrlOwnerCompany.setValue("");
		panel.ctrlOwnerCompany.setNoticeValue("");

	}

	/**
	 * 階層レベル変更
	 */
	protected void changeHierarchicalLevel() {
		// Changing the level always drops both company codes first, because a code chosen for one
		// level may not exist at another.
		panel.ctrlUpperCompany.setValue("");
		panel.ctrlUpperCompany.setNoticeValue("");
		panel.ctrlOwnerCompany.setValue("");
		panel.ctrlOwnerCompany.setNoticeValue("");
		// With "all", the owner company can be entered directly. With a specific level, the upper
		// company must be chosen first; the owner field stays disabled until
		// doUpperCompanyLostFocus or doUpperCompanyClick resolves an upper company and turns it
		// back on.
		if (panel.ctrlHierarchicalLevel.getComboBox().getSelectedIndex() == 0) {// all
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
	 * 親会社焦点移
	 * 
	 * @param bfield
	 * @return false :フォーカス移動しない
	 */
	protected boolean doUpperCompanyLostFocus(TButtonField bfield) {
		// The owner company depends on the upper company, so on every focus loss from the upper
		// field the owner field is first emptied and locked. It is unlocked only after a
		// successful name lookup.
		try {
			bfield.setNoticeValue("");
			panel.ctrlOwnerCompany.setValue("");
			panel.ctrlOwnerCompany.setNoticeValue("");
			panel.ctrlOwnerCompany.setEditable(false);
			panel.ctrlOwnerCompany.setEnabled(false);

			String code = bfield.getValue(); // 取引先コード(入力値)

			String loginUserKaiCode = getLoginUserCompanyCode();
			String organizationCode = panel.ctrlOrganizationCode.getComboBox().getSelectedItem().toString();
			// The level is sent as the combo index minus one. For example, index 3 is sent as "2",
			// so the search uses the level one step above the one shown. Index 0 would give "-1",
			// but changeHierarchicalLevel disables this field at that index.
			String hierarchiLevel = String.valueOf(panel.ctrlHierarchicalLevel.getComboBox().getSelectedIndex() - 1);// 画面上選択したレベル
			// 1つ下のレベルで検索する

			if (Util.isNullOrEmpty(code)) {
				// An empty code is accepted and lets focus move on. The owner field stays locked
				// because no upper company was resolved.
				return true;
			}

			clearSendValues();
			addSendValues("flag", "findName");
			addSendValues("findType", "T_UPKAICODE");
			addSendValues("code", code);
			addSendValues("kaiCode", loginUserKaiCode);
			addSendValues("optParam1", organizationCode);
			addSendValues("optParam2", hierarchiLevel);
			// T_UPKAICODE selects the upper-company lookup. optParam1 and optParam2 narrow it to
			// the chosen organization and to the shifted level.
			boolean success = request(FINDNM_SERVLET);

			// 通信成功
			if (success) {
				// On success, the name under "key" becomes the field's notice. The owner field is
				// unlocked and emptied, so an owner code from an earlier upper company cannot
				// remain.
				Map map = getResult();
				bfield.setNoticeValue(Util.avoidNull(map.get("key")));
				panel.ctrlOwnerCompany.setEditable(true);
				panel.ctrlOwnerCompany.setEnabled(true);
				panel.ctrlOwnerCompany.setValue("");
				panel.ctrlOwnerCompany.setNoticeValue("");
				return true;
			}

			// On a failed lookup the message is shown, the entry is cleared and focus returns to
			// the field. Returning false tells the caller to keep focus here.
			errorHandler(panel);
			bfield.setNoticeValue("");
			bfield.clearOldText();
			bfield.requestTextFocus();
			return false;

		} catch (IOException e) {
			// A communication failure is reported but returns true, so the user is not trapped in
			// the field.
			errorHandler(panel.getParentFrame(), e, "E00009");
			return true;
		}
	}

	/**
	 * 親会社フィールドクリック
	 * 
	 * @param bfield
	 */
	protected void doUpperCompanyClick(TButtonField bfield) {
		try {
			String findType = "T_UPKAICODE";
			String kaiCode = getLoginUserCompanyCode();
			String optParam1 = panel.ctrlOrganizationCode.getComboBox().getSelectedItem().toString();
			// Uses the same parameters as the typed lookup, including the minus-one level shift,
			// so the dialog offers the same candidates that doUpperCompanyLostFocus would accept.
			String optParam2 = String.valueOf(panel.ctrlHierarchicalLevel.getComboBox().getSelectedIndex() - 1);// 画面上選択したレベル 1つ下のレベルで検索する
			CodeNameRefDisplayDialogCtrl dialog = new CodeNameRefDisplayDialogCtrl(panel.getParentFrame(), findType, kaiCode, optParam1,
				optParam2, "");

			// The dialog is shown modally; isSettle is read only after it closes.
			dialog.show(true);

			// 選択
			if (dialog.isSettle()) {

				// Element 0 of the selected info is the code and element 1 is its name. As with a
				// typed entry, the owner field is unlocked and emptied.
				String[] info = dialog.getSelectedInfo();
				bfield.setValue(info[0]);
				bfield.setNoticeValue(info[1]);
				panel.ctrlOwnerCompany.setEditable(true);
				panel.ctrlOwnerCompany.setEnabled(true);
				panel.ctrlOwnerCompany.setValue("");
				panel.ctrlOwnerCompany.setNoticeValue("");
			}

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");

		}
	}

	/**
	 * オーナー会社焦点移
	 * 
	 * @param bfield
	 * @return false :フォーカス移動しない
	 */
	protected boolean doOwnerCompanyLostFocus(TButtonField bfield) {
		try {
			// Clears the old name first, so a failed or skipped lookup never leaves the name of a
			// previous code showing.
			bfield.setNoticeValue("");

			String code = bfield.getValue();// 取引先コード(入力値)

			String loginUserKaiCode = getLoginUserCompanyCode();
			String organizationCode = panel.ctrlOrganizationCode.getComboBox().getSelectedItem().toString();
			// Unlike the upper-company lookup, the level index is sent without the minus-one
			// shift. The upper company is passed as optParam3 so the owner search can be limited
			// to that parent.
			String hierarchiLevel = String.valueOf(panel.ctrlHierarchicalLevel.getComboBox().getSelectedIndex());// 画面上選択したレベル

			String upperCompanyCode = panel.ctrlUpperCompany.getValue();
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
			// T_CURKAICODE selects the owner-company lookup in the code-name servlet.
			boolean success = request(FINDNM_SERVLET);

			// 通信成功
			if (success) {
				Map map = getResult();
				bfield.setNoticeValue(Util.avoidNull(map.get("key")));
				return true;
			}

			// A failed lookup clears the entry, refocuses the field and returns false, so focus
			// stays until a valid code or an empty value is entered.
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
	 * オーナー会社フィールドクリック
	 * 
	 * @param bfield
	 */
	protected void doOwnerCompanyClick(TButtonField bfield) {
		try {
			String findType = "T_CURKAICODE";
			String kaiCode = getLoginUserCompanyCode();
			String optParam1 = panel.ctrlOrganizationCode.getComboBox().getSelectedItem().toString();
			String optParam2 = String.valueOf(panel.ctrlHierarchicalLevel.getComboBox().getSelectedIndex());// 画面上選択したレベル
			String optParam3 = panel.ctrlUpperCompany.getValue();
			// The dialog receives the same organization, unshifted level and upper company as the
			// typed lookup in doOwnerCompanyLostFocus.
			CodeNameRefDisplayDialogCtrl dialog = new CodeNameRefDisplayDialogCtrl(panel.getParentFrame(), findType, kaiCode, optParam1,
				optParam2, optParam3);

			dialog.show(true);

			// 選択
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
	 * @see jp.co.zaltefen.trans.common.client.TPanelCtrlBase#getPanel()
	 */
	public TPanelBusiness getPanel() {
		return panel;
	}

	/**
	 * 初期フォーカス設定
	 */
	void init() {
		// Puts the cursor in the start-year field when the screen opens.
		panel.ctrlYearStart.getField().requestFocus();
	}

	/**
	 * Excel出力
	 */
	void listOutput() {
		// The user confirms before validation here, while search validates first. Either way
		// nothing is sent unless both steps pass.
		try {
			// 確認メッセージ
			if (!super.showConfirmMessage(panel, "Q00011")) {
				return;
			}

			// 入力チェック
			if (!checkPanel()) {
				return;
			}

			// 年度行数
			int nenDoNum = Integer.parseInt(panel.ctrlYearEnd.getValue()) - Integer.parseInt(panel.ctrlYearStart.getValue()) + 1;
			// The year span is capped at 80 for output. For example, 2000 to 2079 gives 80 and is
			// allowed; 2000 to 2080 gives 81 and is refused.
			if (nenDoNum > 80) {
				// 最大NOを超える
				super.showMessage(panel, "W00212");
				return;

			}

			// スプレッドのリフレッシュ
			reflesh();

			// reflesh always leaves the three header rows, so three or fewer rows means no detail
			// rows came back. In that case no download is attempted.
			if (panel.ssJournal.getDataSource().getNumRows() <= 3) {
				// 明細がありません。
				super.showMessage(panel, "W00100");
				return;
			}

			// ログインユーザ会社コード
			String loginUserKaiCode = getLoginUserCompanyCode();
			String organizationCode = panel.ctrlOrganizationCode.getComboBox().getSelectedItem().toString();
			String hierarchiLevel = String.valueOf(panel.ctrlHierarchicalLevel.getComboBox().getSelectedIndex());// 画面上選択したレベル

			// "0" is sent when subordinate companies are to be included and "1" otherwise.
			String subordinateCompany = "1";
			if (panel.rdoInclude.isSelected()) {// 表示する
				subordinateCompany = "0";
			}

			String upperCompany = panel.ctrlUpperCompany.getValue().trim();
			String ownerCompany = panel.ctrlOwnerCompany.getValue().trim();

			String beginYear = panel.ctrlYearStart.getValue().trim();
			String endYear = panel.ctrlYearEnd.getValue().trim();

			// The start year is joined to everything after the first four characters of
			// simStrDate. For a value like "2020/04/01" and a start year of 2023, this gives
			// "2023/04/01".
			String beginDate = panel.ctrlYearStart.getValue().trim() + simStrDate.substring(4, 10);

			// A fiscal year that does not start in January ends in the next calendar year, so the
			// end year is moved up. For a start month of 04, an end year of 2024 and a simEndDate
			// ending "/03/31", endDate is "2025/03/31". For a start month of 01, it stays in 2024.
			int year = Integer.parseInt(panel.ctrlYearEnd.getValue());
			int month = Integer.parseInt(simStrDate.substring(5, 7));
			if (month > 1) {
				year++;
			}
			String endDate = String.valueOf(year) + simEndDate.substring(4, 10);

			String outputKbn = "01";// 管理会社
			if (panel.rdoLenderUnit.isSelected()) {// 貸手別
				outputKbn = "02";
			}

			// "00" is sent when both check boxes are on, "01" when only the contract box is on and
			// "02" when only the simulation box is on. checkPanel refuses the case with neither
			// on.
			String status = "00";// 全て

			// 契約と仮契約以外は対象外

			if (panel.chkContract.isSelected() && !panel.chkSimulation.isSelected()) {// 契約◎ 仮契約×
				status = "01";// 契約のみ

			} else if (!panel.chkContract.isSelected() && panel.chkSimulation.isSelected()) {// 契約× 仮契約◎
				status = "02";// 仮契約
			}

			String loginUserID = getLoginUserID();

			// This request is sent through download instead of request, so the filters go in a map
			// built here and not through the send-value buffer that reflesh fills.
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("flag", "report");
			map.put("loginUserKaiCode", loginUserKaiCode);
			map.put("organizationCode", organizationCode);
			map.put("hierarchiLevel", hierarchiLevel);
			map.put("subordinateCompany", subordinateCompany);
			map.put("upperCompany", upperCompany);
			map.put("ownerCompany", ownerCompany);
			map.put("beginYear", beginYear);
			map.put("endYear", endYear);
			map.put("beginDate", beginDate);
			map.put("endDate", endDate);
			map.put("outputKbn", outputKbn);
			map.put("status", status);
			map.put("prgID", PROGRAM_ID);
			map.put("usrID", loginUserID);

			download(panel, TRAGET_SERVLET, map);

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e);

		}

	}

	/**
	 * 検索
	 */
	void search() {

		// checkPanel runs first so that invalid input is reported before the confirmation
		// question. reflesh then rebuilds the whole table, header included.
		try {
			// 入力チェック
			if (!checkPanel()) {
				return;
			}
			// 確認メッセージ
			if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
				return;
			}
			// スプレッドのリフレッシュ
			reflesh();

			if (panel.ssJournal.getDataSource().getNumRows() <= 3) {
				// 明細がありません。
				super.showMessage(panel, "W00100");
				return;
			}

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e);

		}

	}

	/**
	 * 明細欄項目設定
	 */
	void setSpreadTitle() {
		// Spans from the last layout are removed, and the last column is made visible so it can be
		// written. It is hidden again at the end.
		panel.ssJournal.clearSpannedRanges();
		// The table has 17 + 3 × nenDoNum columns: sixteen fixed ones, three per year and one
		// trailing column.
		panel.ssJournal.setColumnHidden(panel.ssJournal.getNumColumns() - 1, false);
		// strDay is the simEndDate month and day, in the year before the selected start year's end
		// year. For simEndDate "2024/03/31", fiscalYear_ 2023 and start year 2023, this gives 2024
		// + 0 - 1 = 2023, so "2023/03/31". It labels the three balance columns 13 to 15.
		String lang = TClientLoginInfo.getInstance().getUserLanguage();

		// 年度末日
		strDay = String.valueOf(Integer.parseInt(simEndDate.substring(0, 4))
			+ (Integer.parseInt(panel.ctrlYearStart.getValue()) - fiscalYear_) - 1) + simEndDate.substring(4, 10);

		// Month word IDs are formed by adding the month number to a fixed base, so each calendar
		// month maps to one ID. The first half-year runs from the start month m to m+5, and the
		// second from m+6 to the end month. Each value wraps past 12 by subtracting 12.
		String strMonId1 = "C0" + String.valueOf(2736 + Integer.parseInt(simStrDate.substring(5, 7)));
		String strMonId2 = null;
		// Worked for m = 4: the first half ends at month 9, and since 10 ≤ 12 the second half
		// starts at month 10. For m = 7, the first half ends at 12 and the second half starts at
		// 1, because 13 > 12.
		if ((Integer.parseInt(simStrDate.substring(5, 7)) + 5) > 12) {
			strMonId2 = "C0" + String.valueOf(2736 + Integer.parseInt(simStrDate.substring(5, 7)) - 7);
		} else {
			strMonId2 = "C0" + String.valueOf(2736 + Integer.parseInt(simStrDate.substring(5, 7)) + 5);
		}
		String endMonId1 = null;
		if ((Integer.parseInt(simStrDate.substring(5, 7)) + 6) > 12) {
			endMonId1 = "C0" + String.valueOf(2736 + Integer.parseInt(simStrDate.substring(5, 7)) - 6);
		} else {
			endMonId1 = "C0" + String.valueOf(2736 + Integer.parseInt(simStrDate.substring(5, 7)) + 6);
		}
		String endMonId2 = "C0" + String.valueOf(2736 + Integer.parseInt(simEndDate.substring(5, 7)));
		String strTopYear = getWord(strMonId1) + "-" + getWord(strMonId2);
		String strBottomYear = getWord(endMonId1) + "-" + getWord(endMonId2);

		// 年度行数
		int nenDoNum = Integer.parseInt(panel.ctrlYearEnd.getValue()) - Integer.parseInt(panel.ctrlYearStart.getValue()) + 1;

		// スプレッド列幅設定
		int[] columnWidths = new int[17 + nenDoNum * 3];// 列の数
		// Columns 0, 1, 4 and 6 get zero width. In reflesh these hold the record type, company
		// code, vessel code and agent code, so only the names beside them are seen.
		columnWidths[0] = 0;
		columnWidths[1] = 0;
		columnWidths[2] = 20;
		columnWidths[3] = 10;
		columnWidths[4] = 0;
		columnWidths[5] = 20;
		columnWidths[6] = 0;
		columnWidths[7] = 20;
		columnWidths[8] = 10;
		columnWidths[9] = 10;
		columnWidths[10] = 10;
		columnWidths[11] = 10;
		columnWidths[12] = 12;
		columnWidths[13] = 12;
		columnWidths[14] = 12;
		columnWidths[15] = 12;

		// Each year uses three columns of width 12: the first half, the second half and the year
		// subtotal. Year i starts at column 16 + 3i.
		for (int i = 0; i < nenDoNum; i++) {
			columnWidths[16 + 3 * i] = 12;
			columnWidths[17 + 3 * i] = 12;
			columnWidths[18 + 3 * i] = 12;
		}
		// The last index is 16 + 3 × nenDoNum, one past the last year block. It is the column
		// hidden at the end of this method.
		columnWidths[columnWidths.length - 1] = 12;
		panel.ssJournal.setColumnWidths(columnWidths);

		// スプレッド行数設定
		panel.dsList.clearCells();
		// Resetting the data source to exactly three rows leaves only the header. This is what
		// search and listOutput test when they check for no details.
		panel.dsList.setNumColumns(columnWidths.length);
		panel.dsList.setNumRows(3);// 3
		panel.ssJournal.setDataSource(panel.dsList);

		// 複数選択不可
		panel.ssJournal.setSelectionPolicy(0);

		// 列ラベル表示不可
		panel.ssJournal.setColumnLabelDisplay(false);

		// スタイル
		JCCellStyle baseStyle = new JCCellStyle();
		// The two header styles differ only in horizontal alignment: centered for most titles and
		// left-aligned for the three stacked labels in column 12.
		baseStyle.setHorizontalAlignment(SwingConstants.CENTER);
		baseStyle.setVerticalAlignment(0);
		baseStyle.setFont(new Font("", Font.BOLD, 12));
		JCCellStyle strategyStyle = new JCCellStyle(baseStyle);
		strategyStyle.setBackground(new Color(100, 98, 98));
		strategyStyle.setForeground(Color.white);
		strategyStyle.setCellBorder(new JCCellBorder(4));

		JCCellStyle baseStyleLeft = new JCCellStyle();
		baseStyleLeft.setHorizontalAlignment(SwingConstants.LEFT);
		baseStyleLeft.setVerticalAlignment(2);
		baseStyleLeft.setFont(new Font("", Font.BOLD, 12));
		JCCellStyle strategyStyleLeft = new JCCellStyle(baseStyleLeft);
		strategyStyleLeft.setBackground(new Color(100, 98, 98));
		strategyStyleLeft.setForeground(Color.white);
		strategyStyleLeft.setCellBorder(new JCCellBorder(4));

		// Columns 0 to 11 each get one title passed with spans 3 and 1, the same as the full
		// three-row header height used for single titles.
		panel.setData(0, 0, 3, 1, strategyStyle, MessageUtil.getWord(lang, "C02717"));
		panel.setData(0, 1, 3, 1, strategyStyle, MessageUtil.getWord(lang, "C02718"));
		panel.setData(0, 2, 3, 1, strategyStyle, MessageUtil.getWord(lang, "C01436"));
		panel.setData(0, 3, 3, 1, strategyStyle, MessageUtil.getWord(lang, "C00923"));
		panel.setData(0, 4, 3, 1, strategyStyle, MessageUtil.getWord(lang, "C01480"));
		panel.setData(0, 5, 3, 1, strategyStyle, MessageUtil.getWord(lang, "C01479"));
		panel.setData(0, 6, 3, 1, strategyStyle, MessageUtil.getWord(lang, "C02719"));
		panel.setData(0, 7, 3, 1, strategyStyle, MessageUtil.getWord(lang, "C02720"));
		panel.setData(0, 8, 3, 1, strategyStyle, MessageUtil.getWord(lang, "C02721"));
		panel.setData(0, 9, 3, 1, strategyStyle, MessageUtil.getWord(lang, "C02722"));
		panel.setData(0, 10, 3, 1, strategyStyle, MessageUtil.getWord(lang, "C02723"));
		panel.setData(0, 11, 3, 1, strategyStyle, MessageUtil.getWord(lang, "C02724"));
		// Column 12 has one label per header row, matching the three rows each record uses in the
		// body.
		panel.setData(0, 12, 1, 1, strategyStyleLeft, MessageUtil.getWord(lang, "C02725"));// 金利タイプ
		panel.setData(1, 12, 1, 1, strategyStyleLeft, MessageUtil.getWord(lang, "C02726"));// バルーン
		panel.setData(2, 12, 1, 1, strategyStyleLeft, MessageUtil.getWord(lang, "C02727"));// 多通貨

		panel.setData(0, 13, 1, 1, strategyStyle, MessageUtil.getWord(lang, "C02732"));
		panel.setData(1, 13, 1, 1, strategyStyle, MessageUtil.getWord(lang, "C02608"));
		// Columns 13 to 15 show the computed year-end date in their third header row, because
		// their values are balances at that date.
		panel.setData(2, 13, 1, 1, strategyStyle, strDay);
		panel.setData(0, 14, 1, 1, strategyStyle, MessageUtil.getWord(lang, "C02733"));
		panel.setData(1, 14, 1, 1, strategyStyle, MessageUtil.getWord(lang, "C02734"));
		panel.setData(2, 14, 1, 1, strategyStyle, strDay);
		panel.setData(0, 15, 1, 1, strategyStyle, MessageUtil.getWord(lang, "C02735"));
		panel.setData(1, 15, 1, 1, strategyStyle, MessageUtil.getWord(lang, "C02736"));
		panel.setData(2, 15, 1, 1, strategyStyle, strDay);

		// The year number is passed with spans 2 and 3 across the year's three columns. Row 2 then
		// labels the two half-year ranges and the subtotal column. For a start year of 2023 and
		// two years, the blocks begin at columns 16 and 19.
		for (int i = 0; i < nenDoNum; i++) {
			panel.setData(0, 16 + 3 * i, 2, 3, strategyStyle, String.valueOf(Integer.parseInt(panel.ctrlYearStart.getValue()) + i));
			panel.setData(2, 16 + 3 * i, 1, 1, strategyStyle, MessageUtil.getWord(lang, strTopYear));
			panel.setData(2, 17 + 3 * i, 1, 1, strategyStyle, MessageUtil.getWord(lang, strBottomYear));
			panel.setData(2, 18 + 3 * i, 1, 1, strategyStyle, MessageUtil.getWord(lang, "C00165"));// 小計
		}

		// 19 + 3 × (nenDoNum - 1) equals 16 + 3 × nenDoNum, the trailing column. For one year that
		// is column 19.
		panel.setData(0, 19 + 3 * (nenDoNum - 1), 3, 1, strategyStyle, MessageUtil.getWord(lang, "C02731"));
		panel.setData(0, -1, 3, 1, strategyStyle, "");// Nothing

		// The data must be loaded before rows are frozen and the trailing column is hidden, so
		// both settings apply to the new layout.
		panel.loadReportData();
		// 固定行を設置
		panel.ssJournal.setFrozenRows(3);
		// 表示不可の明細写しスプレッドの末列
		panel.ssJournal.setColumnHidden(panel.ssJournal.getNumColumns() - 1, true);
		panel.ssJournal.setRowSelection(0, 0);
		panel.ssJournal.setCurrentCell(0, 0);
	}

	/**
	 * 明細欄項目設定
	 * 
	 * @param cells
	 */
	@SuppressWarnings("unchecked")
	void setSpreadBody(Vector cells) {

		// With no rows, only the data already in dsList is loaded. That is the header written by
		// setSpreadTitle, which reflesh always calls first.
		if (cells == null || cells.size() == 0) {
			panel.loadReportData();// nothing display

			return;
		}
		// reflesh always adds rows in blocks of three, and a total block follows data. If the
		// first row is a total marker, there is no detail to draw, and the body is left unchanged.
		Vector vecRowCell = (Vector) cells.get(0);
		// 先頭が合計行の場合は明細なし
		if (!Util.avoidNull(vecRowCell.get(0)).equals("TolRow")) {
			// 年度行数
			int nenDoNum = Integer.parseInt(panel.ctrlYearEnd.getValue()) - Integer.parseInt(panel.ctrlYearStart.getValue()) + 1;

			// スプレッド行数設定
			panel.dsList.setNumRows(cells.size() + 3);// 初め表header　　第一行を　加える
			// Body row i of cells is written to table row i + 3, below the three frozen header
			// rows.
			panel.ssJournal.setDataSource(panel.dsList);

			// 複数選択不可
			panel.ssJournal.setSelectionPolicy(0);

			// 列ラベル表示不可
			panel.ssJournal.setColumnLabelDisplay(false);

			// スタイル
			CellStyleModel baseStyleBody = (CellStyleModel) panel.ssJournal.getCellStyle(3, 0).clone();
			// All three body styles are copies of the style of the first body cell (row 3, column
			// 0), with only the alignment changed, so the body keeps the table's base font and
			// colors.
			baseStyleBody.setHorizontalAlignment(SwingConstants.CENTER);
			baseStyleBody.setVerticalAlignment(1);
			JCCellStyle strategyStyleBody = new JCCellStyle(baseStyleBody);

			CellStyleModel baseStyleLeftBody = (CellStyleModel) panel.ssJournal.getCellStyle(3, 0).clone();
			baseStyleLeftBody.setHorizontalAlignment(SwingConstants.LEFT);
			baseStyleLeftBody.setVerticalAlignment(2);
			JCCellStyle strategyStyleLeftBody = new JCCellStyle(baseStyleLeftBody);

			CellStyleModel baseStyleRightBody = (CellStyleModel) panel.ssJournal.getCellStyle(3, 0).clone();
			baseStyleRightBody.setHorizontalAlignment(SwingConstants.RIGHT);
			baseStyleRightBody.setVerticalAlignment(4);
			JCCellStyle strategyStyleRightBody = new JCCellStyle(baseStyleRightBody);

			// curCode carries over from row to row. A row whose currency is neither USD nor JPY
			// keeps the symbol of the row before it.
			String curCode = null;
			for (int i = 0; i < cells.size(); i++) {

				// Because rows come in aligned triples, i % 3 tells which sub-row is being drawn.
				// 0 is the first record row, 1 is the second and 2 is the third, matching colum1,
				// colum2 and colum3 in reflesh.
				Vector rowCell = (Vector) cells.get(i);
				if (Util.avoidNull(rowCell.get(0)).equals("TolRow")) {
					// A total row has no currency or digit settings of its own, so it takes them
					// from the row three places above. That is the matching sub-row of the last
					// block before it. For total rows at i = 9, 10 and 11, rows 6, 7 and 8 supply
					// them.
					Vector rowCellDigit = (Vector) cells.get(i - 3);
					// 通貨タイプ
					if (Util.avoidNull(rowCellDigit.get(19 + 3 * (nenDoNum - 1))).equals("USD")) {
						curCode = getWord("C01334");
					} else if (Util.avoidNull(rowCellDigit.get(19 + 3 * (nenDoNum - 1))).equals("JPY")) {
						curCode = YEN_SIGN;
					}
					// 22 + 3 × (nenDoNum - 1) + 1 equals 20 + 3 × nenDoNum. The loop reads every
					// row position up to the last digit field at 19 + 3 × nenDoNum.
					for (int j = 0; j < 22 + 3 * (nenDoNum - 1) + 1; j++) {
						// In a total block, column 12 of the second row holds the subtotal word,
						// so the currency symbol is added in parentheses after it.
						if (j == 12 && (i % 3 == 1)) {
							// 金利条件通貨付加
							panel.ssJournal.setCellStyle(i + 3, j, strategyStyleBody);
							panel.dsList.setCell(i + 3, j, rowCell.get(j)+"("+curCode+")");
						} else if (j == 13 && (i % 3 == 1)) {// 合計 借入高
							panel.ssJournal.setCellStyle(i + 3, j, strategyStyleRightBody);
							// Amount columns put negative values in parentheses, with the sign
							// removed and the currency symbol inside. Formatting uses the digit
							// count from position 22 + 3 × (nenDoNum - 1).
							if (Double.parseDouble((String) rowCell.get(j)) < 0) {
								panel.dsList.setCell(i + 3, j, "(" + curCode
									+ NumberFormatUtil.formatNumber(Double.parseDouble((String) rowCell.get(j)) * -1, rowCellDigit
										.get(22 + 3 * (nenDoNum - 1))) + ")");
							} else {
								panel.dsList.setCell(i + 3, j, curCode
									+ NumberFormatUtil.formatNumber(rowCell.get(j), rowCellDigit.get(22 + 3 * (nenDoNum - 1))));
							}

						} else if (((j == 14) || (j == 15)) && (i % 3 == 2)) {// 合計 残高、残高(未払)
							panel.ssJournal.setCellStyle(i + 3, j, strategyStyleRightBody);
							if (Double.parseDouble((String) rowCell.get(j)) < 0) {
								panel.dsList.setCell(i + 3, j, "(" + curCode
									+ NumberFormatUtil.formatNumber(Double.parseDouble((String) rowCell.get(j)) * -1, rowCellDigit
										.get(22 + 3 * (nenDoNum - 1))) + ")");

							} else {
								panel.dsList.setCell(i + 3, j, curCode
									+ NumberFormatUtil.formatNumber(rowCell.get(j), rowCellDigit.get(22 + 3 * (nenDoNum - 1))));
							}

						} else if ((j > 15) && (j < (22 + 3 * (nenDoNum - 1)) - 3) && (i % 3 == 1)) {

							// 単位
							panel.ssJournal.setCellStyle(i + 3, j, strategyStyleRightBody);
							// The year columns of the second sub-row hold payments, so the signs
							// are reversed. Zero is shown plain, a positive payment goes in
							// parentheses, and a negative one is shown negated without
							// parentheses. For example, a payment of 1500 is shown in parentheses
							// with the currency symbol.
							if (Double.parseDouble((String) rowCell.get(j)) == 0) {
								panel.dsList.setCell(i + 3, j, curCode
									+ NumberFormatUtil.formatNumber(rowCell.get(j), rowCellDigit.get(22 + 3 * (nenDoNum - 1))));
							} else if (Double.parseDouble((String) rowCell.get(j)) > 0) {
								panel.dsList.setCell(i + 3, j, "(" + curCode
									+ NumberFormatUtil.formatNumber(rowCell.get(j), rowCellDigit.get(22 + 3 * (nenDoNum - 1))) + ")");
							} else if (Double.parseDouble((String) rowCell.get(j)) < 0) {
								panel.dsList.setCell(i + 3, j, curCode
									+ NumberFormatUtil.formatNumber(Double.parseDouble((String) rowCell.get(j)) * -1, rowCellDigit
										.get(22 + 3 * (nenDoNum - 1))));
							}
							// 他の列幅狭い
						} else if ((j > 15) && (j < (22 + 3 * (nenDoNum - 1)) - 3) && (i % 3 != 1)) {
							panel.ssJournal.setCellStyle(i + 3, j, strategyStyleRightBody);
							if (Double.parseDouble((String) rowCell.get(j)) < 0) {
								panel.dsList.setCell(i + 3, j, "(" + curCode
									+ NumberFormatUtil.formatNumber(Double.parseDouble((String) rowCell.get(j)) * -1, rowCellDigit
										.get(22 + 3 * (nenDoNum - 1))) + ")");
							} else {
								panel.dsList.setCell(i + 3, j, curCode
									+ NumberFormatUtil.formatNumber(rowCell.get(j), rowCellDigit.get(22 + 3 * (nenDoNum - 1))));
							}

						} else {
							// Any other column of a total row is copied as is, with left
							// alignment. This covers the marker in the hidden column 0.
							panel.ssJournal.setCellStyle(i + 3, j, strategyStyleLeftBody);
							panel.dsList.setCell(i + 3, j, rowCell.get(j));
						}
					}
				}

				else if (Util.avoidNull(rowCell.get(0)).equals("NullRow")) {

					// Blank separator rows are copied as they are, so every position stays null
					// except the marker in the hidden column 0.
					for (int j = 0; j < 22 + 3 * (nenDoNum - 1) + 1; j++) {
						panel.ssJournal.setCellStyle(i + 3, j, strategyStyleLeftBody);
						panel.dsList.setCell(i + 3, j, rowCell.get(j));
					}
				} else {
					// 通貨タイプ
					if (rowCell.get(19 + 3 * (nenDoNum - 1)).equals("USD")) {
						// A data row takes its currency symbol from its own currency field: a word
						// for USD and the yen sign for JPY.
						curCode = getWord("C01334");
					} else if (rowCell.get(19 + 3 * (nenDoNum - 1)).equals("JPY")) {
						curCode = YEN_SIGN;
					}
					for (int j = 0; j < 22 + 3 * (nenDoNum - 1) + 1; j++) {
						// Columns 8 to 11 hold dates already converted in reflesh. They are only
						// centered here.
						if ((j > 7) && (j < 12)) {// 日付列

							panel.ssJournal.setCellStyle(i + 3, j, strategyStyleBody);
							panel.dsList.setCell(i + 3, j, rowCell.get(j));

						} else if (j == 12 && (i % 3 == 1) && !panel.rdoLenderUnit.isSelected()
							&& !Util.avoidNull(rowCell.get(j)).equals("")) {
							// 自社表示時
							// 金利条件通貨付加
							panel.ssJournal.setCellStyle(i + 3, j, strategyStyleRightBody);
							// This column holds a currency symbol followed by an amount, set in
							// reflesh. The first character is kept as the prefix and the rest is
							// parsed and formatted using the rate digit field at 20 + 3 ×
							// (nenDoNum - 1). A negative amount moves into parentheses. This
							// branch is skipped in the lender-unit view and for empty cells.
							if (Double.parseDouble(String.valueOf(rowCell.get(j)).substring(1, String.valueOf(rowCell.get(j)).length())) < 0) {
								panel.dsList.setCell(
									i + 3,
									j,
									"("
										+ String.valueOf(rowCell.get(j)).substring(0, 1)
										+ NumberFormatUtil.formatNumber(
											Double.parseDouble(String.valueOf(rowCell.get(j)).substring(1,
												String.valueOf(rowCell.get(j)).length())) * -1, rowCell.get(20 + 3 * (nenDoNum - 1))) + ")");
							} else {
								panel.dsList.setCell(i + 3, j, String.valueOf(rowCell.get(j)).substring(0, 1)
									+ NumberFormatUtil.formatNumber(
										String.valueOf(rowCell.get(j)).substring(1, String.valueOf(rowCell.get(j)).length()), rowCell
											.get(20 + 3 * (nenDoNum - 1))));
							}
						} else if (j == 13 && (i % 3 == 1)) {// 合計 借入高
							// Data rows format the amount columns with their own digit field.
							// Total rows take theirs from the block above.
							panel.ssJournal.setCellStyle(i + 3, j, strategyStyleRightBody);
							if (Double.parseDouble((String) rowCell.get(j)) < 0) {
								panel.dsList.setCell(i + 3, j, "(" + curCode
									+ NumberFormatUtil.formatNumber(Double.parseDouble((String) rowCell.get(j)) * -1, rowCell.get(22 + 3
										* (nenDoNum - 1))) + ")");
							} else {
								panel.dsList.setCell(
									i + 3,
									j,
									curCode
										+ NumberFormatUtil.formatNumber(rowCell.get(j), rowCell.get(22 + 3 * (nenDoNum - 1))));
							}

						} else if (((j == 14) || (j == 15)) && (i % 3 == 2)) {// 合計 残高、残高(未払)
							panel.ssJournal.setCellStyle(i + 3, j, strategyStyleRightBody);
							if (Double.parseDouble((String) rowCell.get(j)) < 0) {
								panel.dsList.setCell(i + 3, j, "(" + curCode
									+ NumberFormatUtil.formatNumber(Double.parseDouble((String) rowCell.get(j)) * -1, rowCell
										.get(22 + 3 * (nenDoNum - 1))) + ")");

							} else {
								panel.dsList.setCell(i + 3, j, curCode
									+ NumberFormatUtil.formatNumber(rowCell.get(j), rowCell.get(22 + 3 * (nenDoNum - 1))));
							}

						} else if ((j > 15) && (j < (22 + 3 * (nenDoNum - 1)) - 3) && (i % 3 == 1)) {

							// 単位
							panel.ssJournal.setCellStyle(i + 3, j, strategyStyleRightBody);
							// The same sign reversal applies to payment cells in the year columns:
							// zero is plain, positive goes in parentheses and negative is shown
							// negated.
							if (Double.parseDouble((String) rowCell.get(j)) == 0) {
								panel.dsList
									.setCell(i + 3, j, curCode + NumberFormatUtil.formatNumber(rowCell.get(j), rowCell.get(22 + 3
										* (nenDoNum - 1))));
							} else if (Double.parseDouble((String) rowCell.get(j)) > 0) {
								panel.dsList.setCell(i + 3, j, "(" + curCode
									+ NumberFormatUtil.formatNumber(rowCell.get(j), rowCell.get(22 + 3 * (nenDoNum - 1))) + ")");
							} else {
								panel.dsList.setCell(i + 3, j, curCode
									+ NumberFormatUtil.formatNumber(Double.parseDouble((String) rowCell.get(j)) * -1, rowCell.get(22 + 3
										* (nenDoNum - 1))));
							}
							// 他の列幅狭い
						} else if ((j > 15) && (j < (22 + 3 * (nenDoNum - 1)) - 3) && (i % 3 != 1)) {
							panel.ssJournal.setCellStyle(i + 3, j, strategyStyleRightBody);
							if (Double.parseDouble((String) rowCell.get(j)) < 0) {
								panel.dsList.setCell(i + 3, j, "(" + curCode
									+ NumberFormatUtil.formatNumber(Double.parseDouble((String) rowCell.get(j)) * -1, rowCell.get(22 + 3
										* (nenDoNum - 1))) + ")");
							} else {
								panel.dsList.setCell(
									i + 3,
									j,
									curCode
										+ NumberFormatUtil.formatNumber(rowCell.get(j), rowCell.get(22 + 3 * (nenDoNum - 1))));
							}

						} else {
							// Text columns such as names, contract number, agents and the rate
							// text are copied with left alignment.
							panel.ssJournal.setCellStyle(i + 3, j, strategyStyleLeftBody);
							panel.dsList.setCell(i + 3, j, rowCell.get(j));
						}
					}
				}
			}
			// The three header rows stay frozen while scrolling, and the selection goes back to
			// the top-left cell.
			panel.loadReportData();
			// 固定行を設置
			panel.ssJournal.setFrozenRows(3);// 3
			panel.ssJournal.setRowSelection(0, 0);
			panel.ssJournal.setCurrentCell(0, 0);

		}

	}

	/**
	 * スプレッドのリフレッシュ (通信)
	 * 
	 * @throws IOException
	 * @throws ParseException
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	protected void reflesh() throws IOException, ParseException, Exception {
		// スプレッド列幅設定
		setSpreadTitle();
		// setSpreadTitle has just reset the table to its header, so this method always starts from
		// an empty body. It also sees any change in the year range.
		String loginUserKaiCode = getLoginUserCompanyCode();
		String organizationCode = panel.ctrlOrganizationCode.getComboBox().getSelectedItem().toString();
		String hierarchiLevel = String.valueOf(panel.ctrlHierarchicalLevel.getComboBox().getSelectedIndex());// 画面上選択したレベル

		// These filter values are computed exactly as in listOutput, so the displayed table and
		// the downloaded file use the same conditions.
		String subordinateCompany = "1";
		if (panel.rdoInclude.isSelected()) {// 表示する
			subordinateCompany = "0";
		}
		String upperCompany = panel.ctrlUpperCompany.getValue().trim();
		String ownerCompany = panel.ctrlOwnerCompany.getValue().trim();

		String beginYear = panel.ctrlYearStart.getValue();
		String endYear = panel.ctrlYearEnd.getValue();

		// The period dates use the same derivation as listOutput. The start year plus the month
		// and day of simStrDate give beginDate. endDate is the end year, moved up one year when
		// the start month is after January, plus the month and day of simEndDate.
		String beginDate = panel.ctrlYearStart.getValue() + simStrDate.substring(4, 10);

		int year = Integer.parseInt(panel.ctrlYearEnd.getValue());
		int month = Integer.parseInt(simStrDate.substring(5, 7));
		if (month > 1) {
			year++;
		}
		String endDate = String.valueOf(year) + simEndDate.substring(4, 10);

		String outputKbn = "01";// 管理会社
		if (panel.rdoLenderUnit.isSelected()) {// 貸手別
			outputKbn = "02";
		}
		String status = "00";// 全て
		// 契約と仮契約以外は対象外
		if (panel.chkContract.isSelected() && !panel.chkSimulation.isSelected()) {// 契約◎ 仮契約×
			status = "01";// 契約のみ
		} else if (!panel.chkContract.isSelected() && panel.chkSimulation.isSelected()) {// 契約× 仮契約◎
			status = "02";// 仮契約
		}

		String loginUserID = getLoginUserID();

		clearSendValues();
		addSendValues("flag", "find");
		addSendValues("loginUserKaiCode", loginUserKaiCode);
		addSendValues("organizationCode", organizationCode);
		addSendValues("hierarchiLevel", hierarchiLevel);
		addSendValues("subordinateCompany", subordinateCompany);
		addSendValues("upperCompany", upperCompany);
		addSendValues("ownerCompany", ownerCompany);
		addSendValues("beginYear", beginYear);
		addSendValues("endYear", endYear);
		addSendValues("beginDate", beginDate);
		addSendValues("endDate", endDate);
		addSendValues("outputKbn", outputKbn);
		addSendValues("statusKbn", status);
		addSendValues("prgID", PROGRAM_ID);
		addSendValues("usrID", loginUserID);

		// A failed request becomes a TException, which search and listOutput catch and pass to
		// errorHandler. The table then keeps only its header.
		if (!request(TRAGET_SERVLET)) {
			throw new TException("W00007", new Object[] { "C00155" });
		}
		// cells collects display rows. Each record becomes three rows, and each group change adds
		// a subtotal block of three rows and a blank block of three rows.
		Vector<Vector> cells = new Vector<Vector>();
		List recordData = super.getResultList();
		Iterator recordIte = recordData.iterator();
		Iterator dataIte;
		Vector<String> colum1;
		Vector<String> colum2;
		Vector<String> colum3;

		int nenDoNum = Integer.parseInt(panel.ctrlYearEnd.getValue()) - Integer.parseInt(panel.ctrlYearStart.getValue()) + 1;
		// tol13 to tol15 sum the current group's balance columns. The tol16/tol17 arrays sum, for
		// each year, first-half and second-half borrowing (u) and payments (d).
		double tol13 = 0;
		double tol14 = 0;
		double tol15 = 0;
		double[] tol16u = new double[nenDoNum];
		double[] tol16d = new double[nenDoNum];
		double[] tol17u = new double[nenDoNum];
		double[] tol17d = new double[nenDoNum];
		// The previous record's leaseKbn and currency form the grouping key. A change in either
		// one closes the group with a subtotal.
		String oldLeaseKbn = null;
		String oldCurCode = null;
		// isZeroFlg starts true for each record and is cleared as soon as any year cell is
		// non-zero. A record that stays true is left out of the table.
		boolean isZeroFlg = true;
		// tolRowCount keeps 3 × (row + tolRowCount) equal to cells.size(). Each group change adds
		// 2 (subtotal and blank blocks) and each skipped record subtracts 1. For example, after a
		// skipped first record (-1), the second record (row 1) is inserted at index 0.
		int tolRowCount = 0;
		int row = 0;
		for (row = 0; recordIte.hasNext(); row++) {
			dataIte = ((List) recordIte.next()).iterator();
			colum1 = new Vector<String>();
			colum2 = new Vector<String>();
			colum3 = new Vector<String>();

			// Each vector is padded with nulls, and each later add(index, value) inserts and moves
			// the rest right. Inserts happen in rising index order, so every value stays at the
			// index it was inserted at, and the unused slots between them stay null.
			colum1.setSize(21 + nenDoNum * 3);
			colum2.setSize(21 + nenDoNum * 3);
			colum3.setSize(21 + nenDoNum * 3);

			// Record fields are consumed strictly in server order: 22 leading fields, 4 per year,
			// then currency and three digit fields, 26 + 4 × nenDoNum in all. A change to the
			// server's order must be matched here.
			String leaseKbn = (String) dataIte.next();// //貸手借手タイプ
			colum1.add(0, leaseKbn);

			String kaiCode = (String) dataIte.next();// //会社コード
			colum1.add(1, kaiCode);

			String kaiName = (String) dataIte.next();// //会社略称
			colum1.add(2, kaiName);

			String loanNo = (String) dataIte.next();// //契約ナンバ
			colum1.add(3, loanNo);

			// This field is read only to move the iterator past it.
			dataIte.next();// //契約バージョン（未使用）

			String vesselCode = (String) dataIte.next();// //VESSELコード
			colum1.add(4, vesselCode);

			String vesselName = (String) dataIte.next();// //VESSEL略称
			colum1.add(5, vesselName);

			String agentCode = (String) dataIte.next();// //仮処理代理店コード
			// An agent value can hold up to three "/"-separated parts. They are placed down the
			// three sub-rows of column 6, and agent names are split the same way into column 7.
			// For example, "A/B" puts A in the first row and B in the second.
			String[] agentCodeList = agentCode.split("/");
			if (agentCodeList.length == 1) {
				colum1.add(6, agentCodeList[0]);
			} else if (agentCodeList.length == 2) {
				colum1.add(6, agentCodeList[0]);
				colum2.add(6, agentCodeList[1]);
			} else if (agentCodeList.length == 3) {
				colum1.add(6, agentCodeList[0]);
				colum2.add(6, agentCodeList[1]);
				colum3.add(6, agentCodeList[2]);
			}

			String agentName = (String) dataIte.next();// //仮処理代理店略称
			String[] agentNameList = agentName.split("/");
			if (agentNameList.length == 1) {
				colum1.add(7, agentNameList[0]);
			} else if (agentNameList.length == 2) {
				colum1.add(7, agentNameList[0]);
				colum2.add(7, agentNameList[1]);
			} else if (agentNameList.length == 3) {
				colum1.add(7, agentNameList[0]);
				colum2.add(7, agentNameList[1]);
				colum3.add(7, agentNameList[2]);
			}

			// Each date is parsed and formatted back through DateUtil, so the dates in columns 8
			// to 11 all share one format.
			String buildDate = DateUtil.toYMDString(DateUtil.toYMDDate((String) dataIte.next()));// //建造月
			colum2.add(8, buildDate);

			String contractDate = DateUtil.toYMDString(DateUtil.toYMDDate((String) dataIte.next()));// //契約日
			// The contract date is shown only in output mode "01". In mode "02" the cell is left
			// empty.
			if (outputKbn.equals("01")) {// //管理会社
				colum2.add(9, contractDate);
			} else {
				colum2.add(9, "");
			}

			String lastLoanDate = DateUtil.toYMDString(DateUtil.toYMDDate((String) dataIte.next()));// //最終借入日
			colum2.add(10, lastLoanDate);

			String lastRemainDate = DateUtil.toYMDString(DateUtil.toYMDDate((String) dataIte.next()));// //最終返済日
			colum2.add(11, lastRemainDate);

			// Column 12 of the first row gets the rate text. For type "01", kinds "02" to "04"
			// each add their own word before "+" and the rate. Type "02" shows the rate alone.
			// Both format the rate with 6 as the digit argument and add word C01335 after it.
			String rateType = (String) dataIte.next();// //金利タイプ
			String rateKind = (String) dataIte.next();// //金利種類
			String interestRate = (String) dataIte.next();// //金利
			if (rateType.equals("01")) {// ///固定
				if (rateKind.equals("02")) {// ///長期プライムレート
					colum1.add(12, getWord("C02764") + "+" + NumberFormatUtil.formatNumber(toNumber(interestRate), 6) + getWord("C01335")
						/* % */);

				} else if (rateKind.equals("03")) {// ///日本円Libor
					colum1.add(12, getWord("C02765") + "+" + NumberFormatUtil.formatNumber(toNumber(interestRate), 6) + getWord("C01335")
						/* % */);
				} else if (rateKind.equals("04")) {// ///米ドルLibor
					colum1.add(12, getWord("C02766") + "+" + NumberFormatUtil.formatNumber(toNumber(interestRate), 6) + getWord("C01335")
						/* % */);
				}
			} else if (rateType.equals("02")) {// ///変動
				colum1.add(12, NumberFormatUtil.formatNumber(toNumber(interestRate), 6) + getWord("C01335"));

			}

			// The second row of column 12 gets the balloon amount with its currency symbol in
			// front. setSpreadBody later splits off that first character to format the number.
			String balloonCur = (String) dataIte.next();// //バルーン金額通貨
			String balloonAmount = (String) dataIte.next();// //バルーン金額
			if (balloonCur.equals("USD")) {
				colum2.add(12, getWord("C01334") + balloonAmount);

			} else if (balloonCur.equals("JPY")) {
				colum2.add(12, YEN_SIGN + balloonAmount);
			}
			String multiCurrency = (String) dataIte.next();// //多通貨種類
			// The third row of column 12 shows the balloon currency's symbol for multi-currency
			// type "01", and word C02767 for type "02".
			if (multiCurrency.equals("01")) {
				if (balloonCur.equals("USD")) {
					colum3.add(12, getWord("C01334"));
				} else if (balloonCur.equals("JPY")) {
					colum3.add(12, YEN_SIGN);
				}
			} else if (multiCurrency.equals("02")) {
				colum3.add(12, getWord("C02767"));
			}

			// This field is read only to move the iterator past it.
			dataIte.next();
			// Both totals arrive as "yen/foreign" pairs split on "/". For example, "1000/200"
			// gives 1000 for the yen part and 200 for the foreign part.
			String loanTotal = Util.avoidNull(dataIte.next());// //合計/借入高
			String loanTotal1 = Util.avoidNull(loanTotal).split("/")[0];// //円
			String loanTotal2 = Util.avoidNull(loanTotal).split("/")[1];// //外貨
			colum2.add(13, loanTotal1);
			String remainAmount = Util.avoidNull(dataIte.next());// //合計/残高
			String remainAmount1 = Util.avoidNull(remainAmount).split("/")[0];// //円
			String remainAmount2 = Util.avoidNull(remainAmount).split("/")[1];// //外貨
			colum3.add(14, remainAmount1);

			// Column 15 holds the foreign borrowing minus the foreign remaining balance. With
			// foreign parts of 200 and 150, it shows 50.0.
			String amountOn = Util.avoidNull(toNumber(loanTotal2) - toNumber(remainAmount2));// //合計
			colum3.add(15, amountOn);

			// 合計
			tol13 += toNumber(loanTotal1);
			// These three sums include the record before the zero check. If the record is then
			// skipped, the same values are subtracted again further down.
			tol14 += toNumber(remainAmount1);
			tol15 += toNumber(amountOn);

			// Per year, the first row gets borrowings, the second row payments and the third row
			// the running balance. A half-year's end balance is the balance before it plus
			// borrowing minus payments.
			for (int j = 0; j < nenDoNum; j++) {
				String loanAmountUp = (String) dataIte.next();// //上半期借入金額
				colum1.add(16 + 3 * j, loanAmountUp);
				tol16u[j] += toNumber(loanAmountUp);

				String paymentAmountUp = (String) dataIte.next();// //上半期返済金額
				colum2.add(16 + 3 * j, paymentAmountUp);
				tol16d[j] += toNumber(paymentAmountUp);
				// For the first year, the balance before it is column 14, the remaining balance.
				// For later years, it is column 18 + 3(j - 1), the previous year's end balance.
				// Worked: balance 1000 with borrowing 200 and payment 300 gives 900.
				colum3.add(16 + 3 * j, String.valueOf(toNumber(colum3.get((16 + 3 * j) - 2)) + toNumber(colum1.get(16 + 3 * j))
					- toNumber(colum2.get(16 + 3 * j))));// //上半期末残高

				String loanAmountDw = (String) dataIte.next();// //下半期借入金額
				colum1.add(17 + 3 * j, loanAmountDw);
				tol17u[j] += toNumber(loanAmountDw);

				String paymentAmountDw = (String) dataIte.next();// //下半期返済金額
				colum2.add(17 + 3 * j, paymentAmountDw);
				tol17d[j] += toNumber(paymentAmountDw);
				// The second-half balance continues from the first-half balance in the same year:
				// for example, 900 + 0 - 100 = 800.
				colum3.add(17 + 3 * j,
					String
						.valueOf(toNumber(colum3.get(16 + 3 * j)) + toNumber(colum1.get(17 + 3 * j)) - toNumber(colum2.get(17 + 3 * j))));// 下半期末残高

				// The subtotal column adds both halves' borrowings and both halves' payments. Its
				// balance repeats the second-half end balance, so the next year starts from it.
				colum1.add(18 + 3 * j, String.valueOf(toNumber(colum1.get(16 + 3 * j)) + toNumber(colum1.get(17 + 3 * j))));
				colum2.add(18 + 3 * j, String.valueOf(toNumber(colum2.get(16 + 3 * j)) + toNumber(colum2.get(17 + 3 * j))));
				colum3.add(18 + 3 * j, colum3.get(17 + 3 * j));

				// Any non-zero borrowing, payment or balance in either half of any year keeps the
				// record.
				if (isZeroFlg
					&& (toNumber(colum1.get(16 + 3 * j)) != 0 || toNumber(colum2.get(16 + 3 * j)) != 0 || toNumber(colum3.get(16 + 3 * j)) != 0
						|| toNumber(colum1.get(17 + 3 * j)) != 0 || toNumber(colum2.get(17 + 3 * j)) != 0 || toNumber(colum3.get(17 + 3 * j)) != 0)) {
					isZeroFlg = false;// 0行削除
				}

			}

			// Currency and digit settings are copied onto all three rows, so setSpreadBody can
			// read them from any sub-row, including a row three places above a total.
			String curCode = (String) dataIte.next();// //電文通貨
			colum1.add(19 + 3 * (nenDoNum - 1), curCode);
			colum2.add(19 + 3 * (nenDoNum - 1), curCode);
			colum3.add(19 + 3 * (nenDoNum - 1), curCode);

			String digitBl = (String) dataIte.next();// //金利ＤＩＧＩＴ
			colum1.add(20 + 3 * (nenDoNum - 1), digitBl);
			colum2.add(20 + 3 * (nenDoNum - 1), digitBl);
			colum3.add(20 + 3 * (nenDoNum - 1), digitBl);

			String digitLo = (String) dataIte.next();// //借入残高
			colum1.add(21 + 3 * (nenDoNum - 1), digitLo);
			colum2.add(21 + 3 * (nenDoNum - 1), digitLo);
			colum3.add(21 + 3 * (nenDoNum - 1), digitLo);

			String digitPy = (String) dataIte.next();// //支払高
			colum1.add(22 + 3 * (nenDoNum - 1), digitPy);
			colum2.add(22 + 3 * (nenDoNum - 1), digitPy);
			colum3.add(22 + 3 * (nenDoNum - 1), digitPy);

			// Until a record has been kept, each record sets the group key, so it never triggers a subtotal.
			if (cells.size() == 0) {
				oldLeaseKbn = leaseKbn;
				oldCurCode = curCode;
			}
			// Before this check the current record's values are already in the sums. The subtotal
			// is therefore the sums minus this record, and the sums then restart from this record
			// alone. For example, group A with 100 and 200 and then a B record of 50 gives tol13 =
			// 350, a subtotal of 300, and tol13 reset to 50.
			if (!leaseKbn.equals(oldLeaseKbn) || !curCode.equals(oldCurCode)) {
				oldLeaseKbn = leaseKbn;
				oldCurCode = curCode;
				Vector<String> tolColum1 = new Vector<String>();
				Vector<String> tolColum2 = new Vector<String>();
				Vector<String> tolColum3 = new Vector<String>();
				tolColum1.setSize(21 + nenDoNum * 3);
				tolColum2.setSize(21 + nenDoNum * 3);
				tolColum3.setSize(21 + nenDoNum * 3);
				tolColum1.add(0, "TolRow");// 合計
				tolColum2.add(0, "TolRow");
				tolColum3.add(0, "TolRow");

				Vector<String> nullColum1 = new Vector<String>();
				Vector<String> nullColum2 = new Vector<String>();
				Vector<String> nullColum3 = new Vector<String>();
				nullColum1.setSize(21 + nenDoNum * 3);
				nullColum2.setSize(21 + nenDoNum * 3);
				nullColum3.setSize(21 + nenDoNum * 3);
				nullColum1.add(0, "NullRow");
				nullColum2.add(0, "NullRow");
				nullColum3.add(0, "NullRow");
				// Only the second row of a subtotal carries the label. Column 0 of every row
				// carries the TolRow marker that setSpreadBody checks.
				tolColum2.add(12, getWord("C00165"));// 小計

				tolColum2.add(13, String.valueOf(tol13 - toNumber(colum2.get(13))));
				tol13 = toNumber(colum2.get(13));
				tolColum3.add(14, String.valueOf(tol14 - toNumber(colum3.get(14))));
				tol14 = toNumber(colum3.get(14));
				tolColum3.add(15, String.valueOf(tol15 - toNumber(colum3.get(15))));
				tol15 = toNumber(colum3.get(15));

				// Subtotal balances are rebuilt from the subtotal borrowing and payment figures
				// with the same running formula as data rows, starting from the subtotal's
				// remaining balance in column 14.
				for (int j = 0; j < nenDoNum; j++) {

					tolColum1.add(16 + 3 * j, String.valueOf(tol16u[j] - toNumber(colum1.get(16 + 3 * j))));
					tol16u[j] = toNumber(colum1.get(16 + 3 * j));
					tolColum2.add(16 + 3 * j, String.valueOf(tol16d[j] - toNumber(colum2.get(16 + 3 * j))));
					tol16d[j] = toNumber(colum2.get(16 + 3 * j));
					tolColum3.add(16 + 3 * j,
						String.valueOf(toNumber(tolColum3.get((16 + 3 * j) - 2)) + toNumber(tolColum1.get(16 + 3 * j))
							- toNumber(tolColum2.get(16 + 3 * j))));// 上半期末残高

					tolColum1.add(17 + 3 * j, String.valueOf(tol17u[j] - toNumber(colum1.get(17 + 3 * j))));
					tol17u[j] = toNumber(colum1.get(17 + 3 * j));
					tolColum2.add(17 + 3 * j, String.valueOf(tol17d[j] - toNumber(colum2.get(17 + 3 * j))));
					tol17d[j] = toNumber(colum2.get(17 + 3 * j));
					tolColum3.add(17 + 3 * j, String.valueOf(toNumber(tolColum3.get(16 + 3 * j)) + toNumber(tolColum1.get(17 + 3 * j))
						- toNumber(tolColum2.get(17 + 3 * j))));// 下半期末残高

					tolColum1.add(18 + 3 * j,
						String.valueOf((toNumber(tolColum1.get(16 + 3 * j)) + toNumber(tolColum1.get(17 + 3 * j)))));
					tolColum2.add(18 + 3 * j,
						String.valueOf(toNumber(tolColum2.get(16 + 3 * j)) + toNumber(tolColum2.get(17 + 3 * j))));
					tolColum3.add(18 + 3 * j, tolColum3.get(17 + 3 * j));

				}

				// The subtotal block is placed at the current end of cells and then followed by a
				// blank block. tolRowCount rises by one after each block, so the next index lands
				// after it.
				cells.add(3 * (row + tolRowCount), tolColum1);// //合計

				cells.add(3 * (row + tolRowCount) + 1, tolColum2);
				cells.add(3 * (row + tolRowCount) + 2, tolColum3);
				tolRowCount++;
				cells.add(3 * (row + tolRowCount), nullColum1);// //blank行

				cells.add(3 * (row + tolRowCount) + 1, nullColum2);
				cells.add(3 * (row + tolRowCount) + 2, nullColum3);
				tolRowCount++;

			}

			// A skipped record gives back its reserved triple by decreasing tolRowCount and
			// removes its balance figures from the sums. Its year values are all zero, so the
			// per-year sums need no correction.
			if (isZeroFlg) {
				tolRowCount--;
				tol13 = tol13 - toNumber(colum2.get(13));
				tol14 = tol14 - toNumber(colum3.get(14));
				tol15 = tol15 - toNumber(colum3.get(15));
			} else {// 0行削除
				isZeroFlg = true;
				// A kept record resets the flag for the next record and is added at the end of
				// cells, after any subtotal just inserted for its group change.
				cells.add(3 * (row + tolRowCount), colum1);// //合計以外のデータ

				cells.add(3 * (row + tolRowCount) + 1, colum2);
				cells.add(3 * (row + tolRowCount) + 2, colum3);
			}

		}

		// The sums were reset at each group change, so this closing block covers only the last
		// group. Unlike the earlier subtotals, no blank block follows it. If every record was
		// skipped, cells stays empty and no block is added.
		if (cells.size() > 0) {
			Vector<String> tolColum1 = new Vector<String>();
			Vector<String> tolColum2 = new Vector<String>();
			Vector<String> tolColum3 = new Vector<String>();
			tolColum1.setSize(21 + nenDoNum * 3);
			tolColum2.setSize(21 + nenDoNum * 3);
			tolColum3.setSize(21 + nenDoNum * 3);
			tolColum1.add(0, "TolRow");// //合計
			tolColum2.add(0, "TolRow");
			tolColum3.add(0, "TolRow");

			Vector<String> nullColum1 = new Vector<String>();
			Vector<String> nullColum2 = new Vector<String>();
			Vector<String> nullColum3 = new Vector<String>();
			nullColum1.setSize(21 + nenDoNum * 3);
			nullColum2.setSize(21 + nenDoNum * 3);
			nullColum3.setSize(21 + nenDoNum * 3);
			nullColum1.add(0, "NullRow");
			nullColum2.add(0, "NullRow");
			nullColum3.add(0, "NullRow");
			tolColum2.add(12, getWord("C00165"));// 小計

			tolColum2.add(13, String.valueOf(tol13));
			tolColum3.add(14, String.valueOf(tol14));
			tolColum3.add(15, String.valueOf(tol15));

			for (int j = 0; j < nenDoNum; j++) {
				tolColum1.add(16 + 3 * j, String.valueOf(tol16u[j]));
				tolColum2.add(16 + 3 * j, String.valueOf(tol16d[j]));
				// The closing block's balances use the same running formula as the other
				// subtotals, starting from tol14 in column 14.
				tolColum3.add(16 + 3 * j, String.valueOf(toNumber(tolColum3.get((16 + 3 * j) - 2))
					+ toNumber(tolColum1.get(16 + 3 * j)) - toNumber(tolColum2.get(16 + 3 * j))));

				tolColum1.add(17 + 3 * j, String.valueOf(tol17u[j]));
				tolColum2.add(17 + 3 * j, String.valueOf(tol17d[j]));
				tolColum3.add(17 + 3 * j, String.valueOf(toNumber(tolColum3.get(16 + 3 * j)) + toNumber(tolColum1.get(17 + 3 * j))
					- toNumber(tolColum2.get(17 + 3 * j))));// 下半期末残高

				tolColum1.add(18 + 3 * j, String.valueOf((toNumber(tolColum1.get(16 + 3 * j)) + toNumber(tolColum1.get(17 + 3 * j)))));
				tolColum2.add(18 + 3 * j, String.valueOf((toNumber(tolColum2.get(16 + 3 * j)) + toNumber(tolColum2.get(17 + 3 * j)))));
				tolColum3.add(18 + 3 * j, tolColum3.get(17 + 3 * j));

			}

			cells.add(3 * (row + tolRowCount), tolColum1);// ////合計

			cells.add(3 * (row + tolRowCount) + 1, tolColum2);
			cells.add(3 * (row + tolRowCount) + 2, tolColum3);
		}

		// Rows are ready only here, after the closing block, so the table is drawn once from the
		// complete list.
		setSpreadBody(cells);
	}

	/**
	 * 文字列を数値に変換
	 * 
	 * @param strNumber
	 * @return 変換後数値
	 */
	protected double toNumber(String strNumber) {
		// null becomes 0, so a missing field adds nothing to any sum.
		if (strNumber == null) {
			return (double) 0;
		}
		try {
			// カンマを削除
			String temp = strNumber.trim();
			// Spaces around the value and thousands commas are removed before parsing, so
			// "1,234.5" gives 1234.5. Any text that still does not parse also gives 0 instead of
			// an error.
			temp = temp.replace(",", "");
			return Double.parseDouble(temp);
		} catch (Exception e) {
			// フォーマットエラーの場合0返却
			return (double) 0;
		}
	}

	/**
	 * Checks inputs in a fixed order and stops at the first failure. It shows the message, puts
	 * focus on the offending control and returns false, so only one problem is reported at a time.
	 */
	boolean checkPanel() {
		// 年度チェック
		if (Util.isNullOrEmpty(panel.ctrlYearStart.getValue())) {
			String strYear = getWord("C01940");// 年度
			String strStart = getWord("C01013");// 開始
			super.showMessage(panel, "I00002", strYear + strStart);
			panel.ctrlYearStart.requestFocus();
			return false;
		}
		// Both years must lie between 1900 and 2099 inclusive: 1900 passes and 1899 fails.
		if (2099 < Integer.parseInt(panel.ctrlYearStart.getValue())
			|| 1900 > Integer.parseInt(panel.ctrlYearStart.getValue())) {
			// 範囲外（1900～2099）
			super.showMessage(panel, "W00065", new Object[] { "1900", "2099" });
			panel.ctrlYearStart.requestFocus();
			return false;
		}
		if (Util.isNullOrEmpty(panel.ctrlYearEnd.getValue())) {
			String strYear = getWord("C01940");// 年度
			String strEnd = getWord("C00260");// 終了

			super.showMessage(panel, "I00002", strYear + strEnd);
			panel.ctrlYearEnd.requestFocus();
			return false;
		}
		if (2099 < Integer.parseInt(panel.ctrlYearEnd.getValue())
			|| 1900 > Integer.parseInt(panel.ctrlYearEnd.getValue())) {
			// 範囲外（1900～2099）
			super.showMessage(panel, "W00065", new Object[] { "1900", "2099" });
			panel.ctrlYearEnd.requestFocus();
			return false;
		}

		// 会社コード
		if (Util.isNullOrEmpty(panel.ctrlOrganizationCode.getComboBox().getSelectedItem())) {
			// 会社コード
			super.showMessage(panel, "I00002", "C00335");
			panel.ctrlOrganizationCode.getComboBox().requestFocus();
			return false;
		}

		// 階層レベル
		if (Util.isNullOrEmpty(panel.ctrlHierarchicalLevel.getComboBox().getSelectedItem())) {
			// 階層レベル
			super.showMessage(panel, "I00002", "C00060");
			panel.ctrlHierarchicalLevel.getComboBox().requestFocus();
			return false;
		}

		// At least one of the two status check boxes must be on. This is why the status sent later
		// is never a case with neither selected.
		if (!panel.chkContract.isSelected() && !panel.chkSimulation.isSelected()) {
			super.showMessage(panel, "I00020", "C01472");
			panel.chkContract.requestFocus();
			return false;
		}

		// The start year must pass Util.isSmallerThen against the end year, otherwise W00263 is
		// shown and focus returns to the start field.
		if (!Util.isSmallerThen(panel.ctrlYearStart.getValue(), panel.ctrlYearEnd.getValue())) {
			// 開始日が終了日を越えています。
			super.showMessage(panel, "W00263", "");
			panel.ctrlYearStart.requestFocus();
			return false;
		}

		return true;
	}
}
