/*
 * Loads and saves one company's basic settings: four account-code units (payment, agency, payment
 * settlement and receipt settlement), six general-ledger combos and three trading-partner combos.
 * The constructor builds the panel, fetches the stored row with getDataList, fills the screen
 * through setDataList and then sets the lookup parameters in setItemParam. insert is the save
 * path. It runs checkDialog, checkManaValue and checkNotDetiail in that order, asks for
 * confirmation, then calls modify. modify sends every value to the same servlet as a
 * "flag"="insert" request and moves focus to whichever field the server rejects.
 */
package jp.co.zaltefen.trans.agency.hb.ui;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 基本情報設定(HB0160)
 * 
 */
public class HB0160BasicInfoSettingPanelCtrl extends TPanelCtrlBase {

	/** プログラムID */
	private static final String PROGRAM_ID = "HB0160";

	/** サーブレット名 */
	private static final String TRAGET_SERVLET = "HB0160BasicInfoSettingServlet";

	/** パネル */
	private HB0160BasicInfoSettingPanel panel;

	/**
	 * コンストラクタ
	 */
	public HB0160BasicInfoSettingPanelCtrl() {
		try {
			// The panel is created first because both the data loading and the catch block's
			// errorHandler call read from it.
			panel = new HB0160BasicInfoSettingPanel(this);
			List data = getDataList();

			// A null or empty list leaves the screen unfilled. Bad data inside a non-empty list,
			// such as a non-numeric combo index or fewer than 41 entries, throws in setDataList
			// and ends in the E00010 handler below.
			if (data != null && data.size() != 0) {
				setDataList(data);
			}
			// Runs last, so the item and sub-item codes it copies into each unit's input
			// parameters are read after any loaded data has been applied.
			setItemParam();
		} catch (Exception e) {

			// Any failure while building or loading the screen is reported against the panel's
			// parent frame with message E00010.
			errorHandler(panel.getParentFrame(), e, "E00010");
		}
	}

	/**
	 * @return パネルを返します。
	 */
	public TPanelBusiness getPanel() {
		return panel;
	}

	/**
	 * 参照ボタン押下時引数設定
	 */
	void setItemParam() {
		// 支払科目
		panel.ctrlItemUnit.getInputParameter().setSummaryDivision("0");
		// The payment and payment-settlement units are set to the AP control division "01", and
		// the receipt-settlement unit to the AR division "01". The agency unit uses a debit/credit
		// division and item type instead. All four use summary division "0".
		panel.ctrlItemUnit.getInputParameter().setApItemCtrlDivision("01");
		// Each unit's current item and sub-item codes are fed back into its own input parameters,
		// so a lookup starts from what is already entered.
		panel.ctrlItemUnit.getInputParameter().setItemCode(panel.ctrlItemUnit.getItemCode());
		panel.ctrlItemUnit.getInputParameter().setSubItemCode(panel.ctrlItemUnit.getSubItemCode());
		// 代行科目
		panel.ctrlAgencyItemUnit.getInputParameter().setSummaryDivision("0");
		panel.ctrlAgencyItemUnit.getInputParameter().setDebitAndCreditDivision("1");
		panel.ctrlAgencyItemUnit.getInputParameter().setItemType("1");
		panel.ctrlAgencyItemUnit.getInputParameter().setItemCode(panel.ctrlAgencyItemUnit.getItemCode());
		panel.ctrlAgencyItemUnit.getInputParameter().setSubItemCode(panel.ctrlAgencyItemUnit.getSubItemCode());
		// 支払精算科目
		panel.ctrlClearanceSettlelItemUnit.getInputParameter().setSummaryDivision("0");
		panel.ctrlClearanceSettlelItemUnit.getInputParameter().setApItemCtrlDivision("01");
		panel.ctrlClearanceSettlelItemUnit.getInputParameter().setItemCode(panel.ctrlClearanceSettlelItemUnit
			.getItemCode());
		panel.ctrlClearanceSettlelItemUnit.getInputParameter().setSubItemCode(panel.ctrlClearanceSettlelItemUnit
			.getSubItemCode());
		// 入金精算科目
		panel.ctrlAccountsReceivableItemUnit.getInputParameter().setSummaryDivision("0");
		panel.ctrlAccountsReceivableItemUnit.getInputParameter().setArItemCtrlDivision("01");
		panel.ctrlAccountsReceivableItemUnit.getInputParameter().setItemCode(panel.ctrlAccountsReceivableItemUnit
			.getItemCode());
		panel.ctrlAccountsReceivableItemUnit.getInputParameter().setSubItemCode(panel.ctrlAccountsReceivableItemUnit
			.getSubItemCode());
	}

	/**
	 * 登録ボタン押下時処理
	 */
	void insert() {
		try {
			// The checks short-circuit, and each failing one shows its own message and sets focus.
			// A missing sub-item or breakdown code is reported before any duplicate combo choice,
			// and general-ledger duplicates are reported before trading-partner ones.
			if (!checkDialog() || !checkManaValue() || !checkNotDetiail()) {
				return;

			}

			// Nothing is sent unless the user confirms the Q00004 prompt.
			if (!showConfirmMessage(panel.getParentFrame(), "Q00004")) {

				return;
			}
			modify();

		} catch (Exception e) {
			// Exceptions from the checks, the prompt or the save are all reported with message
			// E00016.
			errorHandler(panel.getParentFrame(), e, "E00016");
		}
	}

	/**
	 * 変更する
	 * 
	 * @throws IOException
	 */
	private void modify() throws IOException {
		// Builds the save request: the login company code, then each unit's item, sub-item and
		// breakdown code. Util.avoidNull is applied to every code.
		addSendValues("flag", "insert");
		addSendValues("kaiCode", getLoginUserCompanyCode());
		addSendValues("payKmkCode", Util.avoidNull(panel.ctrlItemUnit.getTItemField().getValue()));
		addSendValues("payHkmCode", Util.avoidNull(panel.ctrlItemUnit.getTSubItemField().getValue()));
		addSendValues("payUkmCode", Util.avoidNull(panel.ctrlItemUnit.getTBreakDownItemField().getValue()));
		addSendValues("proKmkCode", Util.avoidNull(panel.ctrlAgencyItemUnit.getTItemField().getValue()));
		addSendValues("proHkmCode", Util.avoidNull(panel.ctrlAgencyItemUnit.getTSubItemField().getValue()));
		addSendValues("proUkmCode", Util.avoidNull(panel.ctrlAgencyItemUnit.getTBreakDownItemField().getValue()));
		addSendValues("decApKmkCode", Util.avoidNull(panel.ctrlClearanceSettlelItemUnit.getTItemField().getValue()));
		addSendValues("decApHkmCode", Util.avoidNull(panel.ctrlClearanceSettlelItemUnit.getTSubItemField().getValue()));
		addSendValues("decApUkmCode", Util.avoidNull(panel.ctrlClearanceSettlelItemUnit.getTBreakDownItemField()
			.getValue()));
		addSendValues("decArKmkCode", Util.avoidNull(panel.ctrlAccountsReceivableItemUnit.getTItemField().getValue()));
		addSendValues("decArHkmCode", Util
			.avoidNull(panel.ctrlAccountsReceivableItemUnit.getTSubItemField().getValue()));
		addSendValues("decArUmkCode", Util.avoidNull(panel.ctrlAccountsReceivableItemUnit.getTBreakDownItemField()
			.getValue()));
		// The combos are sent by selected index as strings, not by label. Their order must match
		// the order setDataList reads back at list positions 24 to 32.
		addSendValues("autoKnrFlg1", Util.avoidNull(panel.cmbManagement1.getSelectedIndex()));
		addSendValues("autoKnrFlg2", Util.avoidNull(panel.cmbManagement2.getSelectedIndex()));
		addSendValues("autoKnrFlg3", Util.avoidNull(panel.cmbManagement3.getSelectedIndex()));
		addSendValues("autoKnrFlg4", Util.avoidNull(panel.cmbManagement4.getSelectedIndex()));
		addSendValues("autoKnrFlg5", Util.avoidNull(panel.cmbManagement5.getSelectedIndex()));
		addSendValues("autoKnrFlg6", Util.avoidNull(panel.cmbManagement6.getSelectedIndex()));
		addSendValues("autoHmFlg1", Util.avoidNull(panel.cmbNotAccountingDetail.getSelectedIndex()));
		addSendValues("autoHmFlg2", Util.avoidNull(panel.cmbNotAccountingDetail2.getSelectedIndex()));
		addSendValues("autoHmFlg3", Util.avoidNull(panel.cmbNotAccountingDetail3.getSelectedIndex()));
		addSendValues("prgId", PROGRAM_ID);
		addSendValues("usrId", getLoginUserID());
		// If the request to the servlet fails, the error is reported and focus goes to the payment
		// sub-item field.
		if (!request(TRAGET_SERVLET)) {
			errorHandler(panel);
			// 支払科目コード
			panel.ctrlItemUnit.getTSubItemField().requestTextFocus();
		}
		else {
			// 支払科目コードが閉じているか、あるいは属性 指定の設定が不完全です。
			// 代行科目コードが閉じているか、あるいは属性 指定の設定が不完全です。
			// 消込精算科目コードが閉じているか、あるいは属性 指定の設定が不完全です。
			// 回収精算科目コードが閉じているか、あるいは属性 指定の設定が不完全です。
			Map errmap = getResult();
			// A non-null "key" in the result means the server rejected one code.
			String strErr = (String) errmap.get("key");

			if (strErr != null) {

				// The key is expected in the form COMPONENT'CODE. The part before the first
				// apostrophe names the column, and the part after it is the code shown in message
				// W00081.
				String[] value = strErr.split("'");
				String compnent = value[0];
				String codeValue = value[1];

				super.showMessage(panel, "W00081", codeValue);

				// The column name picks the field. KMK, HKM and UKM select the item, sub-item and
				// breakdown field. The PAY, PRO, DEC_AP and DEC_AR prefixes select the payment,
				// agency, clearance-settlement and receipt-settlement unit. For example,
				// "PRO_HKM_CODE" clears and focuses the agency unit's sub-item field. An unmatched
				// name gets only the message.
				if ("PAY_KMK_CODE".equals(compnent)) {
					// 支払科目
					panel.ctrlItemUnit.getTItemField().clearOldText();
					panel.ctrlItemUnit.getTItemField().requestTextFocus();
					return;

				} else if ("PRO_KMK_CODE".equals(compnent)) {
					// 代理支払科目
					panel.ctrlAgencyItemUnit.getTItemField().clearOldText();
					panel.ctrlAgencyItemUnit.getTItemField().requestTextFocus();
					return;

				} else if ("DEC_AP_KMK_CODE".equals(compnent)) {
					// 支払精算科目
					panel.ctrlClearanceSettlelItemUnit.getTItemField().clearOldText();
					panel.ctrlClearanceSettlelItemUnit.getTItemField().requestTextFocus();
					return;

				} else if ("DEC_AR_KMK_CODE".equals(compnent)) {
					// 入金精算科目
					panel.ctrlAccountsReceivableItemUnit.getTItemField().clearOldText();
					panel.ctrlAccountsReceivableItemUnit.getTItemField().requestTextFocus();
					return;

				} else if ("PAY_HKM_CODE".equals(compnent)) {
					// 支払科目
					panel.ctrlItemUnit.getTSubItemField().clearOldText();
					panel.ctrlItemUnit.getTSubItemField().requestTextFocus();
					return;

				} else if ("PRO_HKM_CODE".equals(compnent)) {
					// 代理支払科目
					panel.ctrlAgencyItemUnit.getTSubItemField().clearOldText();
					panel.ctrlAgencyItemUnit.getTSubItemField().requestTextFocus();
					return;

				} else if ("DEC_AP_HKM_CODE".equals(compnent)) {
					// 支払精算科目
					panel.ctrlClearanceSettlelItemUnit.getTSubItemField().clearOldText();
					panel.ctrlClearanceSettlelItemUnit.getTSubItemField().requestTextFocus();
					return;

				} else if ("DEC_AR_HKM_CODE".equals(compnent)) {
					// 入金精算科目
					panel.ctrlAccountsReceivableItemUnit.getTSubItemField().clearOldText();
					panel.ctrlAccountsReceivableItemUnit.getTSubItemField().requestTextFocus();
					return;

				} else if ("PAY_UKM_CODE".equals(compnent)) {
					// 支払科目
					panel.ctrlItemUnit.getTBreakDownItemField().clearOldText();
					panel.ctrlItemUnit.getTBreakDownItemField().requestTextFocus();
					return;

				} else if ("PRO_UKM_CODE".equals(compnent)) {
					// 代理支払科目
					panel.ctrlAgencyItemUnit.getTBreakDownItemField().clearOldText();
					panel.ctrlAgencyItemUnit.getTBreakDownItemField().requestTextFocus();
					return;

				} else if ("DEC_AP_UKM_CODE".equals(compnent)) {
					// 支払精算科目
					panel.ctrlClearanceSettlelItemUnit.getTBreakDownItemField().clearOldText();
					panel.ctrlClearanceSettlelItemUnit.getTBreakDownItemField().requestTextFocus();
					return;

				} else if ("DEC_AR_UMK_CODE".equals(compnent)) {
					// 入金精算科目
					panel.ctrlAccountsReceivableItemUnit.getTBreakDownItemField().clearOldText();
					panel.ctrlAccountsReceivableItemUnit.getTBreakDownItemField().requestTextFocus();
					return;

				}
			}
		}
	}

	/**
	 * 検索実行
	 * 
	 * @return 基本情報DataListt
	 * @throws IOException
	 */
	@SuppressWarnings("unchecked")
	List getDataList() throws IOException {
		// Asks the servlet, with flag "find", for the stored settings of the login company.
		String kaiCode = getLoginUserCompanyCode();
		List list = null;

		addSendValues("flag", "find");
		addSendValues("kaiCode", kaiCode);
		if (!request(TRAGET_SERVLET)) {
			// A failed request is reported here, but the method still goes on to inspect the
			// result list.
			errorHandler(panel);
		}

		// Only the first row of the result is used. An empty result returns null, which the
		// constructor treats as "nothing to show".
		if (getResultList().size() != 0) {
			list = (List) getResultList().get(0);
		}

		return list;
	}

	/**
	 * 「総勘定」-［摘要 - 自動仕訳の管理項目設定］の重複チェック
	 * 
	 * @return true:重複なし
	 */
	@SuppressWarnings("static-access")
	private boolean checkManaValue() {
		// Each of the six general-ledger combos is turned into a string of its selected index so
		// the pairs can be compared with equals.
		String[] management = new String[6];
		management[0] = Util.avoidNull(panel.cmbManagement1.getSelectedIndex());
		management[1] = Util.avoidNull(panel.cmbManagement2.getSelectedIndex());
		management[2] = Util.avoidNull(panel.cmbManagement3.getSelectedIndex());
		management[3] = Util.avoidNull(panel.cmbManagement4.getSelectedIndex());
		management[4] = Util.avoidNull(panel.cmbManagement5.getSelectedIndex());
		management[5] = Util.avoidNull(panel.cmbManagement6.getSelectedIndex());

		// Compares every pair (i, j) with i < j, which is 15 comparisons for six combos. Index 0
		// is exempt, so any number of combos may sit at index 0. For example, indices 2,0,2,0,0,0
		// match at i=0 and j=2. That shows W00118 with C00094 and focuses cmbManagement1, the
		// earlier combo of the pair.
		for (int i = 0; i < 5; i++) {
			for (int j = i + 1; j < 6; j++) {
				if (management[i].equals(management[j]) && !"0".equals(management[i])) {

					super.showMessage(panel, "W00118", "C00094");
					setFocus("management", i);
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * 「取引先」-［摘要 - 自動仕訳の管理項目設定］の重複チェック
	 * 
	 * @return true:重複なし
	 */
	@SuppressWarnings("static-access")
	private boolean checkNotDetiail() {
		// Uses the same pairwise duplicate rule as checkManaValue, applied to the three
		// trading-partner combos.
		String[] notAccountingDetail = new String[3];
		notAccountingDetail[0] = Util.avoidNull(panel.cmbNotAccountingDetail.getSelectedIndex());
		notAccountingDetail[1] = Util.avoidNull(panel.cmbNotAccountingDetail2.getSelectedIndex());
		notAccountingDetail[2] = Util.avoidNull(panel.cmbNotAccountingDetail3.getSelectedIndex());

		for (int i = 0; i < 2; i++) {
			for (int j = i + 1; j < 3; j++) {
				// Three combos give three comparisons. Index 0 may repeat, and a repeated non-zero
				// index reports W00118 with C00440 and focuses the earlier combo.
				if (notAccountingDetail[i].equals(notAccountingDetail[j]) && !"0".equals(notAccountingDetail[i])) {

					super.showMessage(panel, "W00118", "C00440");
					setFocus("notDetail", i);
					return false;
				}
			}
		}

		return true;
	}

	/**
	 * フォーカスを設定する
	 * 
	 * @param ctrlName
	 * @param index
	 */
	void setFocus(String ctrlName, int index) {

		// Maps a group name and a zero-based position to a combo. "management" covers positions 0
		// to 5 and "notDetail" covers 0 to 2. An unknown name or an out-of-range index leaves
		// focus unchanged.
		if ("management".equals(ctrlName)) {
			switch (index) {
				case 0:

					panel.cmbManagement1.requestFocus();
					break;
				case 1:

					panel.cmbManagement2.requestFocus();
					break;
				case 2:

					panel.cmbManagement3.requestFocus();
					break;
				case 3:

					panel.cmbManagement4.requestFocus();
					break;
				case 4:

					panel.cmbManagement5.requestFocus();
					break;
				case 5:

					panel.cmbManagement6.requestFocus();
					break;
				default:
					break;
			}
		} else if ("notDetail".equals(ctrlName)) {
			switch (index) {
				case 0:

					panel.cmbNotAccountingDetail.requestFocus();
					break;
				case 1:

					panel.cmbNotAccountingDetail2.requestFocus();
					break;
				case 2:

					panel.cmbNotAccountingDetail3.requestFocus();
					break;
				default:
					break;
			}
		}
	}

	/**
	 * ダイアログチェック <br>
	 * 
	 * @return true:成功
	 */
	boolean checkDialog() {

		// A sub-item or breakdown code is required only where its lookup button is enabled, and
		// initBtnEnable sets that state from the loaded flags. The first empty required field
		// stops the check with I00002. Sub-item fields use C00602 and breakdown fields use C00603.
		try {
			// 支払補助チェック
			if (panel.ctrlItemUnit.getTSubItemField().getButton().isEnabled()
				&& "".equals(panel.ctrlItemUnit.getTSubItemField().getValue())) {

				super.showMessage(panel, "I00002", "C00602");
				panel.ctrlItemUnit.getTSubItemField().requestTextFocus();
				return false;
			}

			// 支払内訳チェック
			if (panel.ctrlItemUnit.getTBreakDownItemField().getButton().isEnabled()
				&& "".equals(panel.ctrlItemUnit.getTBreakDownItemField().getValue())) {

				super.showMessage(panel, "I00002", "C00603");
				panel.ctrlItemUnit.getTBreakDownItemField().requestTextFocus();
				return false;
			}

			// 代行補助
			if (panel.ctrlAgencyItemUnit.getTSubItemField().getButton().isEnabled()
				&& "".equals(panel.ctrlAgencyItemUnit.getTSubItemField().getValue())) {

				super.showMessage(panel, "I00002", "C00602");
				panel.ctrlAgencyItemUnit.getTSubItemField().requestTextFocus();
				return false;
			}

			// 代行内訳
			if (panel.ctrlAgencyItemUnit.getTBreakDownItemField().getButton().isEnabled()
				&& "".equals(panel.ctrlAgencyItemUnit.getTBreakDownItemField().getValue())) {

				super.showMessage(panel, "I00002", "C00603");
				panel.ctrlAgencyItemUnit.getTBreakDownItemField().requestTextFocus();
				return false;
			}

			// 入金精算補助科目
			if (panel.ctrlAccountsReceivableItemUnit.getTSubItemField().getButton().isEnabled()
				&& "".equals(panel.ctrlAccountsReceivableItemUnit.getTSubItemField().getValue())) {

				super.showMessage(panel, "I00002", "C00602");
				panel.ctrlAccountsReceivableItemUnit.getTSubItemField().requestTextFocus();
				return false;
			}

			// 入金精算内訳科目
			if (panel.ctrlAccountsReceivableItemUnit.getTBreakDownItemField().getButton().isEnabled()
				&& "".equals(panel.ctrlAccountsReceivableItemUnit.getTBreakDownItemField().getValue())) {

				super.showMessage(panel, "I00002", "C00603");
				panel.ctrlAccountsReceivableItemUnit.getTBreakDownItemField().requestTextFocus();
				return false;
			}

			// 支払精算補助科目
			if (panel.ctrlClearanceSettlelItemUnit.getTSubItemField().getButton().isEnabled()
				&& "".equals(panel.ctrlClearanceSettlelItemUnit.getTSubItemField().getValue())) {

				super.showMessage(panel, "I00002", "C00602");
				panel.ctrlClearanceSettlelItemUnit.getTSubItemField().requestTextFocus();
				return false;
			}

			// 支払精算内訳科目
			if (panel.ctrlClearanceSettlelItemUnit.getTBreakDownItemField().getButton().isEnabled()
				&& "".equals(panel.ctrlClearanceSettlelItemUnit.getTBreakDownItemField().getValue())) {

				super.showMessage(panel, "I00002", "C00603");
				panel.ctrlClearanceSettlelItemUnit.getTBreakDownItemField().requestTextFocus();
				return false;
			}

			return true;

		} catch (Exception e) {
			// Any exception while reading the fields counts as a failed check and is reported with
			// E00009.
			errorHandler(panel.getParentFrame(), e, "E00009");
			return false;
		}

	}

	/**
	 * 基本情報設定抽出
	 * 
	 * @param list
	 */
	void setDataList(List<String> list) {
		// 支払科目 c1-6
		panel.ctrlItemUnit.getInputParameter().setItemCode(list.get(0));
		// The row is positional. Each account unit takes six entries in turn: item code, item
		// name, sub-item code, sub-item name, breakdown code and breakdown name. That gives
		// positions 0 to 5 for payment, 6 to 11 for agency, 12 to 17 for clearance settlement and
		// 18 to 23 for receipt settlement. Codes go to setValue and names go to setNoticeValue.
		panel.ctrlItemUnit.getInputParameter().setSubItemCode(list.get(2));

		panel.ctrlItemUnit.getTItemField().setValue(list.get(0));
		panel.ctrlItemUnit.getTItemField().setNoticeValue(list.get(1));

		panel.ctrlItemUnit.getTSubItemField().setValue(list.get(2));
		panel.ctrlItemUnit.getTSubItemField().setNoticeValue(list.get(3));

		panel.ctrlItemUnit.getTBreakDownItemField().setValue(list.get(4));
		panel.ctrlItemUnit.getTBreakDownItemField().setNoticeValue(list.get(5));

		// 代行科目 c7-12
		panel.ctrlAgencyItemUnit.getInputParameter().setItemCode(list.get(6));
		panel.ctrlAgencyItemUnit.getInputParameter().setSubItemCode(list.get(8));

		panel.ctrlAgencyItemUnit.getTItemField().setValue(list.get(6));
		panel.ctrlAgencyItemUnit.getTItemField().setNoticeValue(list.get(7));

		panel.ctrlAgencyItemUnit.getTSubItemField().setValue(list.get(8));
		panel.ctrlAgencyItemUnit.getTSubItemField().setNoticeValue(list.get(9));

		panel.ctrlAgencyItemUnit.getTBreakDownItemField().setValue(list.get(10));
		panel.ctrlAgencyItemUnit.getTBreakDownItemField().setNoticeValue(list.get(11));

		// 支払精算科目 c13-18
		panel.ctrlClearanceSettlelItemUnit.getInputParameter().setItemCode(list.get(12));
		panel.ctrlClearanceSettlelItemUnit.getInputParameter().setSubItemCode(list.get(14));

		panel.ctrlClearanceSettlelItemUnit.getTItemField().setValue(list.get(12));
		panel.ctrlClearanceSettlelItemUnit.getTItemField().setNoticeValue(list.get(13));

		panel.ctrlClearanceSettlelItemUnit.getTSubItemField().setValue(list.get(14));
		panel.ctrlClearanceSettlelItemUnit.getTSubItemField().setNoticeValue(list.get(15));

		panel.ctrlClearanceSettlelItemUnit.getTBreakDownItemField().setValue(list.get(16));
		panel.ctrlClearanceSettlelItemUnit.getTBreakDownItemField().setNoticeValue(list.get(17));

		// 入金精算科目 c19-24
		panel.ctrlAccountsReceivableItemUnit.getInputParameter().setItemCode(list.get(18));
		panel.ctrlAccountsReceivableItemUnit.getInputParameter().setSubItemCode(list.get(20));

		panel.ctrlAccountsReceivableItemUnit.getTItemField().setValue(list.get(18));
		panel.ctrlAccountsReceivableItemUnit.getTItemField().setNoticeValue(list.get(19));

		panel.ctrlAccountsReceivableItemUnit.getTSubItemField().setValue(list.get(20));
		panel.ctrlAccountsReceivableItemUnit.getTSubItemField().setNoticeValue(list.get(21));

		panel.ctrlAccountsReceivableItemUnit.getTBreakDownItemField().setValue(list.get(22));
		panel.ctrlAccountsReceivableItemUnit.getTBreakDownItemField().setNoticeValue(list.get(23));

		// Once every unit holds its loaded values, each field's text is pushed as its old text. On
		// a server rejection, modify calls clearOldText on the rejected field.
		panel.ctrlItemUnit.getTItemField().getField().pushOldText();
		panel.ctrlItemUnit.getTSubItemField().getField().pushOldText();
		panel.ctrlItemUnit.getTBreakDownItemField().getField().pushOldText();
		panel.ctrlAgencyItemUnit.getTItemField().getField().pushOldText();
		panel.ctrlAgencyItemUnit.getTSubItemField().getField().pushOldText();
		panel.ctrlAgencyItemUnit.getTBreakDownItemField().getField().pushOldText();
		panel.ctrlClearanceSettlelItemUnit.getTItemField().getField().pushOldText();
		panel.ctrlClearanceSettlelItemUnit.getTSubItemField().getField().pushOldText();
		panel.ctrlClearanceSettlelItemUnit.getTBreakDownItemField().getField().pushOldText();
		panel.ctrlAccountsReceivableItemUnit.getTItemField().getField().pushOldText();
		panel.ctrlAccountsReceivableItemUnit.getTSubItemField().getField().pushOldText();
		panel.ctrlAccountsReceivableItemUnit.getTBreakDownItemField().getField().pushOldText();

		// 「総勘定」-［摘要 - 自動仕訳の管理項目設定］ c25-30
		panel.cmbManagement1.setSelectedIndex(Integer.parseInt(list.get(24)));
		panel.cmbManagement2.setSelectedIndex(Integer.parseInt(list.get(25)));
		panel.cmbManagement3.setSelectedIndex(Integer.parseInt(list.get(26)));
		panel.cmbManagement4.setSelectedIndex(Integer.parseInt(list.get(27)));
		panel.cmbManagement5.setSelectedIndex(Integer.parseInt(list.get(28)));
		panel.cmbManagement6.setSelectedIndex(Integer.parseInt(list.get(29)));

		// 「取引先」-［摘要 - 自動仕訳の管理項目設定］ c31-33
		panel.cmbNotAccountingDetail.setSelectedIndex(Integer.parseInt(list.get(30)));
		panel.cmbNotAccountingDetail2.setSelectedIndex(Integer.parseInt(list.get(31)));
		panel.cmbNotAccountingDetail3.setSelectedIndex(Integer.parseInt(list.get(32)));

		// 補助・内訳ボタンの制御
		initBtnEnable(panel.ctrlItemUnit.getTSubItemField(), "1".equals(list.get(33)));
		initBtnEnable(panel.ctrlAgencyItemUnit.getTSubItemField(), "1".equals(list.get(34)));
		initBtnEnable(panel.ctrlClearanceSettlelItemUnit.getTSubItemField(), "1".equals(list.get(35)));
		initBtnEnable(panel.ctrlAccountsReceivableItemUnit.getTSubItemField(), "1".equals(list.get(36)));
		initBtnEnable(panel.ctrlItemUnit.getTBreakDownItemField(), "1".equals(list.get(37)));
		initBtnEnable(panel.ctrlAgencyItemUnit.getTBreakDownItemField(), "1".equals(list.get(38)));
		initBtnEnable(panel.ctrlClearanceSettlelItemUnit.getTBreakDownItemField(), "1".equals(list.get(39)));
		initBtnEnable(panel.ctrlAccountsReceivableItemUnit.getTBreakDownItemField(), "1".equals(list.get(40)));

	}

	/**
	 * The field's editability and its button are switched together. checkDialog relies on the
	 * button state to decide whether a value is required.
	 */
	private void initBtnEnable(TButtonField btnall, boolean flg) {
		btnall.getField().setEditableEnabled(flg);
		btnall.getButton().setEnabled(flg);
	}
}
