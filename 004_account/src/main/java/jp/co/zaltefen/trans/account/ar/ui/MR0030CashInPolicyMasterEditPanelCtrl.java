/*
 * Drives the edit screen for a single policy record per company. Construction builds the panel and
 * reads the company master through the policy servlet; that read decides whether the breakdown
 * item field is shown. It then loads the first stored policy row, or fills defaults when there is
 * none. Item, sub item and breakdown code fields form a chain: lookups and search dialogs at one
 * level enable, disable and clear the levels below through showEnable and showNull, and lower
 * lookups are narrowed by the codes above them. Department and tax codes use the same lookup
 * servlet but touch no other field. Saving runs checkPanel, a confirmation and then modify, which
 * sends the values gathered by getDataList and reloads the screen.
 */
package jp.co.zaltefen.trans.account.ar.ui;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * ポリシーマスタのコントロールクラス
 * 
 */
public class MR0030CashInPolicyMasterEditPanelCtrl extends TPanelCtrlBase {

	/** サーブレット 指定 */
	private static final String TRAGET_SERVLET = "MR0030CashInPolicyMstServlet";

	/** サーブレット 等コードチェック用 */
	private static final String FINDNAME_SERVLET = "ARCodeRefServlet";

	/** プログラムID */
	private static final String PRGID = "MR0030";

	/** 会社コード */
	private static String KAI_CODE = "";

	/** 新規フラグ */
	public boolean IS_INSERT = true;

	/** 内訳桁表示*/
	public boolean type = false;

	/** 企業マスタの情報を保持 */
	private Map<String, Object> CMP_MST_MAP = null;

	/**
	 * Created first in the constructor; every other method reads or writes its controls, so none
	 * of them can run before it exists.
	 */
	private MR0030CashInPolicyMasterEditPanel panel;

	/**
	 * コンストラクタ
	 */
	public MR0030CashInPolicyMasterEditPanelCtrl() {
		try {
			// Built before the two loads because getCmpMst toggles the breakdown field's
			// visibility and panelInitial fills the controls; the error handler also needs the
			// panel's parent frame.
			panel = new MR0030CashInPolicyMasterEditPanel(this);

			// Must run before panelInitial. It assigns the static company code, shared by every
			// instance, which panelInitial sends as kaiCode. It also sets the type flag that later
			// decides whether getDataList sends a breakdown code.
			getCmpMst();
			panelInitial();

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00010");
		}
	}

	public TPanelBusiness getPanel() {
		return panel;
	}

	/**
	 * 画面を起動した場合、まず企業マスタ相関情報を取得する
	 */
	public boolean getCmpMst() {
		// Reads the company master for the logged-in company and returns false when no row comes
		// back or the request throws. Columns 0 to 2 of the first row are kept as names in
		// CMP_MST_MAP, and column 3 becomes the type flag.
		try {
			KAI_CODE = TClientLoginInfo.getInstance().getCompanyCode();
			// バッグにリクエストフラグを設定
			super.addSendValues("flag", "GET_CMP_MST");
			super.addSendValues("KAI_CODE", KAI_CODE);
			// サーブレットにリクエスト送信
			request(TRAGET_SERVLET);
			// The map is replaced on every call, so an empty result leaves it empty rather than
			// holding names from an earlier read.
			CMP_MST_MAP = new HashMap<String, Object>();
			if (getResultList().isEmpty()) {
				return false;
			} else {
				List list = (List) getResultList().get(0);
				CMP_MST_MAP.put("CMP_KMK_NAME", list.get(0));
				CMP_MST_MAP.put("CMP_HKM_NAME", list.get(1));
				CMP_MST_MAP.put("CMP_UKM_NAME", list.get(2));
				// type drives both the breakdown field's visibility here and getDataList, which
				// sends the breakdown code only when type is true and sends null otherwise.
				type = BooleanUtil.toBoolean(list.get(3).toString());
				if (type) {
					panel.ctrlItemUnit.getTBreakDownItemField().setVisible(true);
				} else {
					panel.ctrlItemUnit.getTBreakDownItemField().setVisible(false);
				}
			}
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");

			return false;
		} finally {
			// Runs on every path, including the early return, so the next request starts with an
			// empty send bag.
			super.clearSendValues();
		}

		return true;
	}

	/**
	 * 画面を起動した場合、自動に既存データを表示する。
	 */
	private void panelInitial() {
		// Loads the policy row for the company and copies it into the controls, or resets them to
		// defaults when none exists. modify and disposeDialog call it again to refresh the screen
		// from the server.
		try {
			// バッグにリクエストフラグを設定
			super.addSendValues("kaiCode", KAI_CODE);
			super.addSendValues("flag", "init");
			// サーブレットにリクエスト送信

			if (!request(TRAGET_SERVLET)) {
				errorHandler(panel);
			}

			List list = null;

			// With no stored row, IS_INSERT keeps its current value and the screen shows defaults:
			// record length 200, both range amounts 0, department and tax blank, and all
			// checkboxes cleared.
			if (getResultList().isEmpty()) {
				panel.ctrlItemUnit.setSubItemEnableMode(false);
				panel.ctrlItemUnit.setBreakDownItemEnableMode(false);

				panel.numRecordLength.setValue("200");
				panel.chkCRLF.setSelected(false);
				panel.numBeginDifferenceAllowRangeAmount.setValue("0");
				panel.numEndDifferenceAllowRangeAmount.setValue("0");
				panel.ctrlAppropriateDepartment.setValue("");
				panel.ctrlAppropriateDepartment.setNoticeValue("");
				panel.ctrlConsumptionTaxCode.setValue("");
				panel.ctrlConsumptionTaxCode.setNoticeValue("");
				panel.chkInvoiceMakeFlag.setSelected(false);
				panel.chkInvoiceNumberInputFlag.setSelected(false);
				panel.rdoFormatA.setSelected(false);

			} else {
				// Once a row has been loaded, IS_INSERT stays false; nothing in this class sets it
				// back to true.
				IS_INSERT = false;

				// Column layout of the row: 0 record length, 1 CRLF flag, 2 and 3 range amounts, 4
				// item code, 6 sub item code, 8 breakdown code, 10 and 11 department code and
				// name, 12 and 13 tax code and name, 14 and 15 the two invoice flags, 16 format
				// kind. Columns 5, 7 and 9 are not read here.
				list = (List) getResultList().get(0);
				panel.numRecordLength.setValue(list.get(0).toString());
				// Stored 0/1 flags go through Integer.parseInt before conversion, so these columns
				// must hold numeric text. getDataList writes the same flags back as "1" or "0".
				panel.chkCRLF.setSelected(BooleanUtil.toBoolean(Integer.parseInt(list.get(1).toString())));
				panel.numBeginDifferenceAllowRangeAmount.setValue(list.get(2).toString());
				panel.numEndDifferenceAllowRangeAmount.setValue(list.get(3).toString());

				// Item codes are loaded here without calling showEnable, so this path does not
				// change the enable state of the lower fields.
				String itemCode = Util.avoidNull(list.get(4));
				String subItemCode = Util.avoidNull(list.get(6));
				panel.ctrlItemUnit.getInputParameter().setSummaryDivision("0");
				panel.ctrlItemUnit.getInputParameter().setItemCode(itemCode);
				panel.ctrlItemUnit.getInputParameter().setSubItemCode(subItemCode);
				panel.ctrlItemUnit.setItemCode(itemCode);
				panel.ctrlItemUnit.setSubItemCode(subItemCode);
				panel.ctrlItemUnit.setBreakDownItemCode(Util.avoidNull(list.get(8)));

				panel.ctrlAppropriateDepartment.setValue(list.get(10).toString());
				panel.ctrlAppropriateDepartment.setNoticeValue(list.get(11).toString());
				panel.ctrlConsumptionTaxCode.setValue(list.get(12).toString());
				panel.ctrlConsumptionTaxCode.setNoticeValue(list.get(13).toString());
				panel.chkInvoiceNumberInputFlag
						.setSelected(BooleanUtil.toBoolean(Integer.parseInt(list.get(14).toString())));
				panel.chkInvoiceMakeFlag.setSelected(BooleanUtil.toBoolean(Integer.parseInt(list.get(15).toString())));

				// Example: "0" or an empty value selects format A, and any other value, such as
				// "1", selects B. getDataList maps B back to "1" and A to "0".
				String formatKbn = Util.avoidNull(list.get(16).toString());
				if (formatKbn.equals("0") || Util.isNullOrEmpty(formatKbn)) {
					panel.rdoFormatA.setSelected(true);
				} else {
					panel.rdoFormatB.setSelected(true);
				}
			}
		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * 金額チェック
	 * 
	 * @param num
	 * @param btnFlag
	 * @return true:チェックOK
	 */
	boolean checkNumber(TLabelNumericField num, String btnFlag) {
		// Validates one range amount on its own. A blank value gives I00002 with the begin or end
		// label, chosen by btnFlag being "begin" or anything else; a value outside 0 to 99999
		// inclusive gives W00065. Example: "100000" fails, while "99999" and "0" pass. The failing
		// field receives focus.
		if (Util.isNullOrEmpty(num.getValue())) {
			if ("begin".equals(btnFlag)) {
				super.showMessage(panel, "I00002", "C10156");
			} else {
				super.showMessage(panel, "I00002", "C10197");
			}
			num.requestTextFocus();

			return false;
		} else if (Integer.parseInt(num.getValue()) < 0 || Integer.parseInt(num.getValue()) > 99999) {
			super.showMessage(panel, "W00065", "0", "99999");
			num.requestTextFocus();

			return false;
		}

		return true;
	}

	/**
	 * 画面チェック
	 * 
	 * @return true:チェックOK
	 */
	boolean checkPanel() {

		// Checks run in screen order and stop at the first failure, which shows a message, focuses
		// that field and returns false. Record length must be 1 to 999, the same rule
		// setRecordLengthName applies.
		if (Util.isNullOrEmpty(panel.numRecordLength.getValue())) {
			super.showMessage(panel, "I00002", "C10020");
			panel.numRecordLength.requestTextFocus();

			return false;
		} else if (Integer.parseInt(panel.numRecordLength.getValue()) < 1
				|| Integer.parseInt(panel.numRecordLength.getValue()) > 999) {
			super.showMessage(panel, "W00065", "1", "999");
			panel.numRecordLength.requestTextFocus();

			return false;
		}

		// Both range amounts must be present and within 0 to 99999, matching checkNumber.
		if (Util.isNullOrEmpty(panel.numBeginDifferenceAllowRangeAmount.getValue())) {
			super.showMessage(panel, "I00002", "C10156");
			panel.numBeginDifferenceAllowRangeAmount.requestTextFocus();

			return false;
		} else if (Integer.parseInt(panel.numBeginDifferenceAllowRangeAmount.getValue()) < 0
				|| Integer.parseInt(panel.numBeginDifferenceAllowRangeAmount.getValue()) > 99999) {
			super.showMessage(panel, "W00065", "0", "99999");
			panel.numBeginDifferenceAllowRangeAmount.requestTextFocus();

			return false;
		}

		if (Util.isNullOrEmpty(panel.numEndDifferenceAllowRangeAmount.getValue())) {
			super.showMessage(panel, "I00002", "C10197");
			panel.numEndDifferenceAllowRangeAmount.requestTextFocus();

			return false;
		} else if (Integer.parseInt(panel.numEndDifferenceAllowRangeAmount.getValue()) < 0
				|| Integer.parseInt(panel.numEndDifferenceAllowRangeAmount.getValue()) > 99999) {
			super.showMessage(panel, "W00065", "0", "99999");
			panel.numEndDifferenceAllowRangeAmount.requestTextFocus();

			return false;
		}

		// Reached only after both amounts pass their range checks. Example: begin 500 and end 300
		// fails with W00066, while equal values such as 300 and 300 pass.
		if (Integer.parseInt(panel.numBeginDifferenceAllowRangeAmount.getValue()) > Integer
				.parseInt(panel.numEndDifferenceAllowRangeAmount.getValue())) {
			super.showMessage(panel, "W00066", "C10022");
			panel.numBeginDifferenceAllowRangeAmount.requestTextFocus();

			return false;
		}

		// An empty item code also wipes the sub item and breakdown values and names, so no lower
		// code is left on this path without its parent.
		if (Util.isNullOrEmpty(panel.ctrlItemUnit.getTItemField().getValue())) {
			// 勘定科目コードが未入力
			super.showMessage(panel, "I00002", "C00572");
			panel.ctrlItemUnit.getTSubItemField().setValue("");
			panel.ctrlItemUnit.getTSubItemField().setNoticeValue("");
			panel.ctrlItemUnit.getTBreakDownItemField().setValue("");
			panel.ctrlItemUnit.getTBreakDownItemField().setNoticeValue("");
			panel.ctrlItemUnit.getTItemField().requestTextFocus();

			return false;
		} else if (panel.ctrlItemUnit.getTSubItemField().getButton().isEnabled()
				&& panel.ctrlItemUnit.getTSubItemField().getField().isEnabled()
				&& Util.isNullOrEmpty(panel.ctrlItemUnit.getTSubItemField().getValue())) {
			// 補助科目コードが未入力
			super.showMessage(panel, "I00002", "C00602");
			// A sub item is required only when both its button and its text field report enabled;
			// when it is missing, the breakdown value and name are cleared too.
			panel.ctrlItemUnit.getTBreakDownItemField().setValue("");
			panel.ctrlItemUnit.getTBreakDownItemField().setNoticeValue("");
			panel.ctrlItemUnit.getTSubItemField().requestTextFocus();

			return false;
		} else if (panel.ctrlItemUnit.getTBreakDownItemField().getButton().isEnabled()
				&& panel.ctrlItemUnit.getTBreakDownItemField().getField().isEnabled()
				&& Util.isNullOrEmpty(panel.ctrlItemUnit.getTBreakDownItemField().getValue())) {
			// 決算書補助科目コードが未入力
			super.showMessage(panel, "I00002", "C00603");
			// The breakdown code is required under the same two enabled conditions, checked
			// against its own button and field.
			panel.ctrlItemUnit.getTBreakDownItemField().requestTextFocus();

			return false;
		}
		// Department and tax codes are required whenever the item checks pass.
		if (Util.isNullOrEmpty(panel.ctrlAppropriateDepartment.getValue())) {
			super.showMessage(panel, "I00002", "C00571");
			panel.ctrlAppropriateDepartment.requestTextFocus();

			return false;
		}
		if (Util.isNullOrEmpty(panel.ctrlConsumptionTaxCode.getValue())) {
			super.showMessage(panel, "I00002", "C00573");
			panel.ctrlConsumptionTaxCode.requestTextFocus();

			return false;
		}

		return true;
	}

	/**
	 * 科目・補助科目の選択結果に応じて下位の入力欄の有効/無効を切り替える
	 * 
	 * @param TBtn "kmk" または "hkm"
	 * @param showType "0":無効 "1":有効
	 */
	void showEnable(String TBtn, String showType) {
		// Maps a level and a flag onto the lower inputs. An item with flag "0" locks both sub item
		// and breakdown. An item with "1" opens the sub item but keeps the breakdown locked until
		// a sub item is chosen. A sub item flag opens or locks the breakdown. Buttons are toggled
		// with setEnabled and text with setEditable, and any other pair changes nothing.
		if ("kmk".equals(TBtn) && "0".equals(showType)) {
			panel.ctrlItemUnit.getTSubItemField().getButton().setEnabled(false);
			panel.ctrlItemUnit.getTSubItemField().getField().setEditable(false);
			panel.ctrlItemUnit.getTBreakDownItemField().getButton().setEnabled(false);
			panel.ctrlItemUnit.getTBreakDownItemField().getField().setEditable(false);

		} else if ("kmk".equals(TBtn) && "1".equals(showType)) {
			panel.ctrlItemUnit.getTSubItemField().getButton().setEnabled(true);
			panel.ctrlItemUnit.getTSubItemField().getField().setEditable(true);
			panel.ctrlItemUnit.getTBreakDownItemField().getButton().setEnabled(false);
			panel.ctrlItemUnit.getTBreakDownItemField().getField().setEditable(false);

		} else if ("hkm".equals(TBtn) && "0".equals(showType)) {
			panel.ctrlItemUnit.getTBreakDownItemField().getButton().setEnabled(false);
			panel.ctrlItemUnit.getTBreakDownItemField().getField().setEditable(false);

		} else if ("hkm".equals(TBtn) && "1".equals(showType)) {
			panel.ctrlItemUnit.getTBreakDownItemField().getButton().setEnabled(true);
			panel.ctrlItemUnit.getTBreakDownItemField().getField().setEditable(true);

		}

	}

	/**
	 * 下位の科目入力欄の値と名称をクリアする
	 * 
	 * @param TBtn
	 * @param showType
	 */
	void showNull(String TBtn, String showType) {
		// Callers in this class pass ("kmk", "0") and ("hkm", "1"); each of those pairs clears the
		// value and name of both the sub item and breakdown fields. A pair matching no branch
		// leaves the fields untouched.
		if ("kmk".equals(TBtn) && "0".equals(showType)) {
			panel.ctrlItemUnit.getTSubItemField().setValue("");
			panel.ctrlItemUnit.getTSubItemField().setNoticeValue("");
			panel.ctrlItemUnit.getTBreakDownItemField().setValue("");
			panel.ctrlItemUnit.getTBreakDownItemField().setNoticeValue("");

		} else if ("hkm".equals(TBtn) && "1".equals(showType)) {
			panel.ctrlItemUnit.getTSubItemField().setValue("");
			panel.ctrlItemUnit.getTSubItemField().setNoticeValue("");
			panel.ctrlItemUnit.getTBreakDownItemField().setValue("");
			panel.ctrlItemUnit.getTBreakDownItemField().setNoticeValue("");

		} else if ("hmk".equals(TBtn) && "0".equals(showType)) {
			panel.ctrlItemUnit.getTSubItemField().setValue("");
			panel.ctrlItemUnit.getTSubItemField().setNoticeValue("");
			panel.ctrlItemUnit.getTBreakDownItemField().setValue("");
			panel.ctrlItemUnit.getTBreakDownItemField().setNoticeValue("");

		} else if ("hkm".equals(TBtn) && "1".equals(showType)) {
			panel.ctrlItemUnit.getTBreakDownItemField().setValue("");
			panel.ctrlItemUnit.getTBreakDownItemField().setNoticeValue("");

		}

	}

	/**
	 * 入力レコード桁数のチェック
	 * 
	 * @param rl
	 * @return true:チェック OK
	 */
	boolean setRecordLengthName(TLabelNumericField rl) {
		// Same 1 to 999 rule as the first check in checkPanel, applied to a single field. Example:
		// "0" and "1000" fail with W00065, while "200" passes.
		if (Util.isNullOrEmpty(rl.getValue())) {
			super.showMessage(panel, "I00002", "C10020");
			rl.requestTextFocus();

			return false;
		} else if (Integer.parseInt(rl.getValue()) < 1 || Integer.parseInt(rl.getValue()) > 999) {
			super.showMessage(panel, "W00065", "1", "999");
			rl.requestTextFocus();

			return false;
		}

		return true;
	}

	/**
	 * 科目検索ダイアログを表示
	 * 
	 * @param argBtnField
	 */
	public void showKmkSearchDialog(TButtonField argBtnField) {
		try {
			// The dialog is scoped to the shared company code, and a code already typed is used to
			// pre-search before the dialog opens.
			ARRefDialogCtrl dialog = new ARRefDialogCtrl(panel.getParentFrame(), ARRefDialogCtrl.AR_KMK_MST);
			dialog.setKaiCode(KAI_CODE);

			if (false == Util.isNullOrEmpty(argBtnField.getValue())) {
				dialog.setCode(String.valueOf(argBtnField.getValue()));
				dialog.searchData(false);
			}

			dialog.show();

			if (dialog.isSettle()) { // 確定した場合
				
				// In the selected row, index 0 is the code, 1 the name, and 3 the flag that
				// decides whether the sub item level is usable. A flag other than "0" or "1"
				// leaves the enable state as it was.
				String[] info = dialog.getCurrencyInfo(4);

				argBtnField.setValue(info[0]);
				argBtnField.setNoticeValue(info[1]);
				if ("0".equals(info[3])) {
					showEnable("kmk", "0");
				} else if ("1".equals(info[3])) {
					showEnable("kmk", "1");
				}
				// Runs on every confirmed pick, even when the same item is chosen again, so the
				// sub item and breakdown must then be re-entered.
				showNull("kmk", "0");
				argBtnField.getField().requestFocus();

			}
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * 科目チェック
	 * 
	 * @param argBtnField
	 * @return true:チェックOK
	 */
	public boolean setKmkName(TButtonField argBtnField) {
		// Checks a typed item code against the lookup servlet and shows its name. A blank code is
		// accepted here with its lower fields locked and cleared; whether it is required is
		// enforced later by checkPanel.
		try {
			String other1 = "0";
			// The old name is cleared first, so a failed lookup does not leave the previous item's
			// name on screen.
			argBtnField.setNoticeValue("");
			if ("".equals(argBtnField.getValue()) || argBtnField.getValue() == null) {
				showEnable("kmk", "0");
				showNull("kmk", "0");
			}

			String KMK_CODE = argBtnField.getValue();

			if (Util.isNullOrEmpty(KMK_CODE)) {
				return true;
			}

			// The send bag is shared with every other request in this class, so it is emptied
			// before the lookup values are added.
			super.clearSendValues();
			super.addSendValues("FLAG", "AR_KMK_MST");
			super.addSendValues("KMK_CODE", KMK_CODE);

			boolean success = super.request(FINDNAME_SERVLET);

			if (success) {
				// The result map carries the display name under key and the level flag under
				// other1.
				Map map = super.getResult();
				argBtnField.setNoticeValue(Util.avoidNull(map.get("key")));
				other1 = Util.avoidNull(map.get("other1"));

				// Only "1" and "0" change the state here. On any other value the lower fields keep
				// their current enable state.
				if ("1".equals(other1)) {
					showEnable("kmk", "1");
					showNull("kmk", "0");
				} else if ("0".equals(other1)) {
					showEnable("kmk", "0");
					showNull("kmk", "0");
				}
				return true;

			} else {
				// On a failed lookup, clearOldText is called on the field and focus returns to it;
				// false tells the caller the code was rejected.
				errorHandler(panel);

				argBtnField.clearOldText();
				argBtnField.requestTextFocus();
				return false;
			}

		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
			return false;
		}

	}

	/**
	 * 補助科目検索ダイアログを表示
	 * 
	 * @param argBtnField
	 */
	public void showHkmSearchDialog(TButtonField argBtnField) {
		try {
			// The sub item search is narrowed by the item code currently on screen; a blank item
			// code is passed as it is.
			ARRefDialogCtrl dialog = new ARRefDialogCtrl(panel.getParentFrame(), ARRefDialogCtrl.AR_HKM_MST);
			dialog.setKaiCode(KAI_CODE);
			dialog.setKmkCode(panel.ctrlItemUnit.getTItemField().getValue());

			if (false == Util.isNullOrEmpty(argBtnField.getValue())) {
				dialog.setCode(String.valueOf(argBtnField.getValue()));
				dialog.searchData(false);
			}

			dialog.show();

			if (dialog.isSettle()) { // 確定した場合

				String[] info = dialog.getCurrencyInfo(4);

				argBtnField.setValue(info[0]);
				argBtnField.setNoticeValue(info[1]);
				// Flag index 3 opens or locks the breakdown level, and any other value leaves it
				// unchanged. The breakdown is cleared after every confirmed pick because it was
				// chosen under the previous sub item.
				if ("0".equals(info[3])) {
					showEnable("hkm", "0");
				} else if ("1".equals(info[3])) {
					showEnable("hkm", "1");
				}

				panel.ctrlItemUnit.getTBreakDownItemField().setValue("");
				panel.ctrlItemUnit.getTBreakDownItemField().setNoticeValue("");
				argBtnField.getField().requestFocus();
			}

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * 補助科目コードチェック
	 * 
	 * @param argBtnField
	 * @return true:チェックOK
	 */
	public boolean setHkmName(TButtonField argBtnField) {
		try {
			// Same pattern as setKmkName one level down: the on-screen item code is sent with the
			// sub item code, since a sub item is looked up within its item.
			String other1 = "0";
			argBtnField.setNoticeValue("");

			String KMK_CODE = panel.ctrlItemUnit.getTItemField().getValue();
			String HKM_CODE = argBtnField.getValue();

			// With a blank sub item the breakdown is locked, and showNull("hkm", "1") clears the
			// values and names of both sub item and breakdown.
			if ("".equals(HKM_CODE) || HKM_CODE == null) {
				showEnable("hkm", "0");
				showNull("hkm", "1");
			}

			if (Util.isNullOrEmpty(HKM_CODE)) {
				return true;
			}

			super.clearSendValues();
			super.addSendValues("FLAG", "AR_HKM_MST");
			super.addSendValues("KMK_CODE", KMK_CODE);
			super.addSendValues("HKM_CODE", HKM_CODE);

			boolean success = super.request(FINDNAME_SERVLET);

			if (success) {
				Map map = super.getResult();
				other1 = Util.avoidNull(map.get("other1"));
				if ("1".equals(other1)) {
					showEnable("hkm", "1");
				}
				if ("0".equals(other1)) {
					showEnable("hkm", "0");
				}
				// After any successful lookup the breakdown is cleared, whatever the flag, because
				// it was chosen under the previous sub item.
				panel.ctrlItemUnit.getTBreakDownItemField().setValue("");
				panel.ctrlItemUnit.getTBreakDownItemField().setNoticeValue("");
				argBtnField.setNoticeValue(Util.avoidNull(map.get("key")));

				return true;

			} else {
				errorHandler(panel);

				argBtnField.clearOldText();
				argBtnField.requestTextFocus();
				return false;
			}

		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
			return false;
		}

	}

	/**
	 * 決算書補助科目検索ダイアログを表示
	 * 
	 * @param argBtnField
	 */
	public void showUkmSearchDialog(TButtonField argBtnField) {
		try {
			// Narrowed by both the on-screen item and sub item codes. Only code and name are read
			// from the pick, and no enable state changes, since the breakdown is the last level.
			ARRefDialogCtrl dialog = new ARRefDialogCtrl(panel.getParentFrame(), ARRefDialogCtrl.AR_UKM_MST);
			dialog.setKaiCode(KAI_CODE);
			dialog.setKmkCode(panel.ctrlItemUnit.getTItemField().getValue());
			dialog.setHkmCode(panel.ctrlItemUnit.getTSubItemField().getValue());

			if (false == Util.isNullOrEmpty(argBtnField.getValue())) {
				dialog.setCode(String.valueOf(argBtnField.getValue()));
				dialog.searchData(false);
			}

			dialog.show();

			if (dialog.isSettle()) { // 確定した場合
				String[] info = dialog.getCurrencyInfo();

				argBtnField.setValue(info[0]);
				argBtnField.setNoticeValue(info[1]);
				argBtnField.getField().requestFocus();

			}
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * 決算書補助科目コードチェック
	 * 
	 * @param argBtnField
	 * @return true:チェックOK
	 */
	public boolean setUkmName(TButtonField argBtnField) {
		// Validates the breakdown code within the on-screen item and sub item. Blank is accepted
		// here and left to checkPanel, which requires it only when the breakdown inputs are
		// enabled.
		try {

			argBtnField.setNoticeValue("");

			String KMK_CODE = panel.ctrlItemUnit.getTItemField().getValue();
			String HKM_CODE = panel.ctrlItemUnit.getTSubItemField().getValue();
			String UKM_CODE = argBtnField.getValue();

			if (Util.isNullOrEmpty(UKM_CODE)) {
				return true;
			}

			super.clearSendValues();
			super.addSendValues("FLAG", "AR_UKM_MST");
			super.addSendValues("KMK_CODE", KMK_CODE);
			super.addSendValues("HKM_CODE", HKM_CODE);
			super.addSendValues("UKM_CODE", UKM_CODE);

			boolean success = super.request(FINDNAME_SERVLET);

			if (success) {
				Map map = super.getResult();
				argBtnField.setNoticeValue(Util.avoidNull(map.get("key")));

				return true;

			} else {
				errorHandler(panel);

				argBtnField.clearOldText();
				argBtnField.requestTextFocus();
				return false;
			}

		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
			return false;
		}

	}

	/**
	 * 部門検索ダイアログを表示
	 * 
	 * @param argBtnField
	 */
	public void showBmnSearchDialog(TButtonField argBtnField) {
		try {
			// Department search stands apart from the item chain: only the company code scopes the
			// dialog, and no other field is touched.
			ARRefDialogCtrl dialog = new ARRefDialogCtrl(panel.getParentFrame(), ARRefDialogCtrl.AR_BMN_MST);
			dialog.setKaiCode(KAI_CODE);

			if (!Util.isNullOrEmpty(argBtnField.getValue())) {
				dialog.setCode(String.valueOf(argBtnField.getValue()));
				dialog.searchData(false);
			}

			dialog.show();

			if (dialog.isSettle()) { // 確定した場合
				String[] info = dialog.getCurrencyInfo();

				argBtnField.setValue(info[0]);
				argBtnField.setNoticeValue(info[1]);
				argBtnField.getField().requestFocus();
			}
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * 
	 * 部門コードチェック
	 * 
	 * @param argBtnField
	 * @return true:チェックOK
	 */
	public boolean setBmnName(TButtonField argBtnField) {

		try {
			// Clears the shown name and accepts blank. Otherwise it sends DEP_CODE to the lookup
			// servlet and shows the returned key as the name; on failure the field gets
			// clearOldText and focus.
			argBtnField.setNoticeValue("");

			String DEP_CODE = argBtnField.getValue();

			if (Util.isNullOrEmpty(DEP_CODE)) {
				return true;
			}

			super.clearSendValues();
			super.addSendValues("FLAG", "AR_BMN_MST");
			super.addSendValues("DEP_CODE", DEP_CODE);

			boolean success = super.request(FINDNAME_SERVLET);

			if (success) {
				Map map = super.getResult();
				argBtnField.setNoticeValue(Util.avoidNull(map.get("key")));

				return true;

			} else {
				errorHandler(panel);

				argBtnField.clearOldText();
				argBtnField.requestTextFocus();
				return false;
			}

		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
			return false;
		}

	}

	/**
	 * 消費税検索ダイアログを表示
	 * 
	 * @param argBtnField
	 */
	public void showTaxSearchDialog(TButtonField argBtnField) {
		try {
			// Tax code search, built like the department search but on the tax master type.
			ARRefDialogCtrl dialog = new ARRefDialogCtrl(panel.getParentFrame(), ARRefDialogCtrl.AR_SZEI_MST);
			dialog.setKaiCode(KAI_CODE);

			if (false == Util.isNullOrEmpty(argBtnField.getValue())) {
				dialog.setCode(String.valueOf(argBtnField.getValue()));
				dialog.searchData(false);
			}

			dialog.show();

			if (dialog.isSettle()) { // 確定した場合
				String[] info = dialog.getCurrencyInfo();

				argBtnField.setValue(info[0]);
				argBtnField.setNoticeValue(info[1]);
				argBtnField.getField().requestFocus();

			}
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * 
	 * 消費税コードチェック
	 * 
	 * @param argBtnField
	 * @return true:チェックOK
	 */
	public boolean setTaxName(TButtonField argBtnField) {

		try {
			// Same lookup pattern as setBmnName, sending the code under CODE with flag
			// AR_SZEI_MST.
			argBtnField.setNoticeValue("");

			String CODE = argBtnField.getValue();

			if (Util.isNullOrEmpty(CODE)) {
				return true;
			}

			super.clearSendValues();
			super.addSendValues("FLAG", "AR_SZEI_MST");
			super.addSendValues("CODE", CODE);

			boolean success = super.request(FINDNAME_SERVLET);

			if (success) {
				Map map = super.getResult();
				argBtnField.setNoticeValue(Util.avoidNull(map.get("key")));

				return true;

			} else {
				errorHandler(panel);

				argBtnField.clearOldText();
				argBtnField.requestTextFocus();
				return false;
			}

		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
			return false;
		}

	}

	/**
	 * 更新処理
	 * 
	 * @return true : 成功
	 * @throws IOException
	 */
	private boolean modify(Map map) throws IOException {
		// Sends every value from getDataList under flag update, together with the program ID.
		// Values are cast to String, and the breakdown code may be null when the type flag is
		// false.
		super.clearSendValues();

		super.addSendValues("flag", "update");
		super.addSendValues("nHS_REC_LENGTH", (String) map.get("nHS_REC_LENGTH"));
		super.addSendValues("nHS_CRLF_KBN", (String) map.get("nHS_CRLF_KBN"));
		super.addSendValues("nHS_TESU_STR_KIN", (String) map.get("nHS_TESU_STR_KIN"));
		super.addSendValues("nHS_TESU_END_KIN", (String) map.get("nHS_TESU_END_KIN"));
		super.addSendValues("nHS_TESU_KMK_CODE", (String) map.get("nHS_TESU_KMK_CODE"));
		super.addSendValues("nHS_TESU_HKM_CODE", (String) map.get("nHS_TESU_HKM_CODE"));
		super.addSendValues("nHS_TESU_UKM_CODE", (String) map.get("nHS_TESU_UKM_CODE"));
		super.addSendValues("nHS_TESU_DEP_CODE", (String) map.get("nHS_TESU_DEP_CODE"));
		super.addSendValues("nHS_TESU_ZEI_CODE", (String) map.get("nHS_TESU_ZEI_CODE"));
		super.addSendValues("nHS_SEI_NO_INP_KBN", (String) map.get("nHS_SEI_NO_INP_KBN"));
		super.addSendValues("nHS_SEI_KBN", (String) map.get("nHS_SEI_KBN"));
		super.addSendValues("nHS_FORMAT_TYPE", (String) map.get("nHS_FORMAT_TYPE"));
		super.addSendValues("prgID", PRGID);

		if (!super.request(TRAGET_SERVLET)) {
			errorHandler(panel);

			return false;
		}

		// After a successful save, I00008 is shown and panelInitial reloads the stored row, so the
		// screen matches what the server now holds and IS_INSERT turns false once a row comes
		// back.
		errorHandler(panel.getParentFrame(), "I00008");
		panelInitial();

		return true;
	}

	/**
	 * 更新ボタンのアクション処理
	 */
	void update() {
		try {

			// Order matters: validation first, then the Q00004 confirmation, then the save.
			// Declining the confirmation returns without sending anything.
			if (!checkPanel()) {
				return;
			}

			// 変更確認
			if (!super.showConfirmMessage(panel.getParentFrame(), "Q00004")) {
				return;
			}

			// 更新処理
			if (!modify(getDataList())) {
				return;
			}

		} catch (Exception e) {
			// Anything thrown in the chain lands here, including a NumberFormatException from the
			// integer parsing in checkPanel when a numeric field holds text that is not an
			// integer.
			errorHandler(panel.getParentFrame(), e, "W00083");
		}

	}

	/**
	 * 確認後、画面を再初期化する
	 */
	void disposeDialog() {
		// Discards unsaved edits only after the Q00002 confirmation, by reloading the stored row,
		// or the defaults when none exists.
		if (super.showConfirmMessage(panel.getParentFrame(), "Q00002")) {
			// 初期化処理
			panelInitial();
		}

	}

	/**
	 * Map取得
	 * 
	 * @return Map
	 */
	Map getDataList() {
		// A TreeMap keeps the keys sorted, and modify reads them by name. Checkboxes become "1" or
		// "0", and format B becomes "1" with A as "0", matching how panelInitial reads them back.
		Map<String, Object> map = new TreeMap<String, Object>();

		map.put("nHS_REC_LENGTH", panel.numRecordLength.getValue());
		map.put("nHS_CRLF_KBN", panel.chkCRLF.isSelected() ? "1" : "0");
		map.put("nHS_TESU_STR_KIN", panel.numBeginDifferenceAllowRangeAmount.getValue());
		map.put("nHS_TESU_END_KIN", panel.numEndDifferenceAllowRangeAmount.getValue());
		map.put("nHS_TESU_KMK_CODE", panel.ctrlItemUnit.getTItemField().getValue());
		map.put("nHS_TESU_HKM_CODE", panel.ctrlItemUnit.getTSubItemField().getValue());

		// The breakdown code is sent only when the company master made the breakdown field
		// visible; otherwise null is stored under the key.
		if (type) {
			map.put("nHS_TESU_UKM_CODE", panel.ctrlItemUnit.getTBreakDownItemField().getValue());
		} else {
			map.put("nHS_TESU_UKM_CODE", null);
		}

		map.put("nHS_TESU_DEP_CODE", panel.ctrlAppropriateDepartment.getValue());
		map.put("nHS_TESU_ZEI_CODE", panel.ctrlConsumptionTaxCode.getValue());
		map.put("nHS_SEI_NO_INP_KBN", panel.chkInvoiceNumberInputFlag.isSelected() ? "1" : "0");
		map.put("nHS_SEI_KBN", panel.chkInvoiceMakeFlag.isSelected() ? "1" : "0");
		map.put("nHS_FORMAT_TYPE", panel.rdoFormatB.isSelected() ? "1" : "0");

		return map;
	}
}
