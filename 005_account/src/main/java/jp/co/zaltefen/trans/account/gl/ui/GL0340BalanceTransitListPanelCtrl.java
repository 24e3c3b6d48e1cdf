/*
 * Drives a balance-transition list screen. The constructor builds the panel and asks the server
 * for initial values: the target month, item system, display-level radio labels, settlement mode
 * and the choices for three management-code combos. Preview and Excel output both run checkInput,
 * ask for confirmation, then send the map from getSendValues to the same servlet for an
 * asynchronous download. verifyInput (on focus loss) and curSearch (reference dialog) fill code
 * fields and their names. strKnrKey is filled by reflesh and maps combo indexes to management
 * keys; isSozai is cleared by a failed item-system lookup and skips one output attempt.
 */
package jp.co.zaltefen.trans.account.gl.ui;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.DefaultComboBoxModel;

import jp.co.zaltefen.trans.account.common.ui.REFDialogCtrl;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TComboBox;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 勘定補助残高推移一覧ｸﾗｽ
 */
public class GL0340BalanceTransitListPanelCtrl extends TPanelCtrlBase {

	/** ﾌﾟﾛｸﾞﾗﾑID */
	protected static final String PROGRAM_ID = "GL0340";

	/** サーバ処理とチェックフラグ */
	protected boolean isSozai;

	/** 勘定補助残高推移一覧ﾊﾟﾈﾙ */
	protected GL0340BalanceTransitListPanel panel;

	/** サーバ処理名 */
	protected static final String TRAGET_SERVLET = "GL0340BalanceTransitListServlet";

	/** 管理項目キー一覧 */
	protected String[] strKnrKey = null;

	/**
	 * 処理画面
	 */
	public GL0340BalanceTransitListPanelCtrl() {

		// Starts true so output is allowed until a failed item-system lookup clears it.
		isSozai = true;
		// The panel receives this controller and must exist before reflesh, which writes straight
		// into its fields.
		panel = new GL0340BalanceTransitListPanel(this);

		try {

			reflesh();

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00010");
		}
	}

	/**
	 * パネルの取得
	 * 
	 * @return パネルクラス
	 */
	public TPanelBusiness getPanel() {
		return panel;
	}

	/**
	 * 画面初期化
	 * 
	 * @throws Exception
	 */
	protected void reflesh() throws Exception {
		try {

			// The "init" flag picks the initial-data request; the same servlet also answers
			// "lostFocus", "preview" and "excel".
			addSendValues("flag", "init");
			addSendValues("kaiCode", this.getLoginUserCompanyCode());
			addSendValues("userID", this.getLoginUserID());

			// If the request fails nothing is filled, and strKnrKey stays null.
			if (request(TRAGET_SERVLET)) {

				// 情報取得
				Map dataMap = getResult();

				// 対象年月
				String strObjDate = Util.avoidNull(dataMap.get("objDate"));
				// An empty objDate leaves the date field as it was.
				if (!Util.isNullOrEmpty(strObjDate)) {
					panel.dtObjectYears.setValue(DateUtil.toYMDDate(strObjDate));
				}

				// 科目体系
				panel.ctrlItemSystem.setValue(Util.avoidNull(dataMap.get("kmtCode")));
				panel.ctrlItemSystem.setNoticeValue(Util.avoidNull(dataMap.get("kmtNameS")));
				// Passes the item system code on to the organization control so its lookups use
				// the same system.
				panel.ctrlOrganizationUnit.setItemSystemCode(panel.ctrlItemSystem.getValue());

				panel.rdoItem.setText(Util.avoidNull(dataMap.get("kmkName")));
				panel.rdoSub.setText(Util.avoidNull(dataMap.get("hkmName")));

				// Only ukmKbn "0" hides the breakdown radio; an empty or any other value, such as
				// "1", shows it labelled with ukmName.
				String strUkmKbn = Util.avoidNull(dataMap.get("ukmKbn"));
				// 内訳使用
				if (Util.isNullOrEmpty(strUkmKbn) || !"0".equals(strUkmKbn)) {
					panel.rdoBreakDown.setText(Util.avoidNull(dataMap.get("ukmName")));
				} else {
					panel.rdoBreakDown.setVisible(false);
				}

				String strksdKbn = Util.avoidNull(dataMap.get("ksdKbn"));
				// The settlement field is locked first. A non-zero ksdKbn such as "2" selects the
				// settlement radio, unlocks the field and shows "2" in it.
				panel.numSettlementDivision.setEditable(false);
				// 決算使用
				if (Util.isNullOrEmpty(strksdKbn) || "0".equals(strksdKbn)) {
					panel.rdoNormally.setSelected(true);
					rdoNormallyEvt();
				} else {
					panel.rdoSettlement.setSelected(true);
					this.rdoSettlementEvt();
					panel.numSettlementDivision.setText(strksdKbn);
				}

				// 管理コードコンボ
				String strKnrName = Util.avoidNull(dataMap.get("knrNameList"));
				String strKnrKe = Util.avoidNull(dataMap.get("knrKeyList"));

				// The list arrives as bracketed, comma-space separated text, so "[A, B, C]" is
				// trimmed of its first and last characters and split into {"A","B","C"}. The text
				// must be at least two characters long, or substring throws.
				String[] strKnrNameLst = strKnrName.substring(1, strKnrName.length() - 1).split(", ");
				// Each combo gets its own model, so the three selections move independently.
				panel.cmbManagementCode1.setModel(new DefaultComboBoxModel(strKnrNameLst));
				panel.cmbManagementCode2.setModel(new DefaultComboBoxModel(strKnrNameLst));
				panel.cmbManagementCode3.setModel(new DefaultComboBoxModel(strKnrNameLst));

				// Parallel to the name list: index i in any combo maps to strKnrKey[i]. Index 0 is
				// treated as "not selected" by managementEvt and checkInput.
				strKnrKey = strKnrKe.substring(1, strKnrKe.length() - 1).split(", ");
			}

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e);
		}
	}

	/**
	 * 画面を印刷へします。
	 */
	protected void preview() {

		try {

			// A false isSozai drops this attempt and resets the flag, so the next attempt goes on
			// to checkInput.
			if (!isSozai || !checkInput()) {
				isSozai = true;
				return;
			}

			// Cancelling the confirmation returns without touching isSozai.
			if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
				return;
			}

			// The flag is the only thing that tells the servlet to build the preview rather than
			// the Excel file.
			Map strValues = getSendValues("preview");
			// ダウンロード実行
			downloadAsync(panel, TRAGET_SERVLET, strValues);

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e);
		}
	}

	/**
	 * 画面をエクセルとして保存します。
	 */
	protected void outputExcel() {

		try {

			if (!isSozai || !checkInput()) {
				isSozai = true;
				return;
			}

			if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
				return;
			}

			// Same as preview except for the "excel" flag.
			Map strValues = getSendValues("excel");
			// ダウンロード実行
			downloadAsync(panel, TRAGET_SERVLET, strValues);

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e);
		}
	}

	/**
	 * 出力情報取得
	 * 
	 * @param argFlag
	 * @return 出力情報
	 */
	protected Map getSendValues(String argFlag) {
		// Display level is "0" for item and "1" for sub; any other state, including a hidden
		// breakdown radio, gives "2".
		String strDisplvl = "";
		// 表示ﾚﾍﾞﾙ
		if (panel.rdoItem.isSelected()) {
			strDisplvl = "0";
		} else if (panel.rdoSub.isSelected()) {
			strDisplvl = "1";
		} else {
			strDisplvl = "2";
		}
		// 登録・承認
		String strUpdkbn = "000";
		// Entry and approval both give "123", entry only "100", approval only "023", neither
		// "000".
		if (panel.chkEntry.isSelected() && panel.chkApproval.isSelected()) {
			strUpdkbn = "123";
		} else if (panel.chkEntry.isSelected()) {
			strUpdkbn = "100";
		} else if (panel.chkApproval.isSelected()) {
			strUpdkbn = "023";
		}

		// The later substrings read the year from characters 0-4, the month from 5-7 and a
		// "yyyy/MM/"-style prefix from 0-8, so they rely on that layout of the formatted value.
		String strYears = DateUtil.toYMDHMSString(panel.dtObjectYears.getValue());
		int intlastDay = DateUtil.getLastDay(Integer.parseInt(strYears.substring(0, 4)), Integer.parseInt(strYears
			.substring(5, 7)));
		// endDate is the prefix plus the last day of the month, e.g. the prefix plus "30" for a
		// 30-day month.
		String strEndDate = strYears.substring(0, 8) + Util.avoidNull(intlastDay);

		Map param = new TreeMap();
		param.put("flag", argFlag);// サーバ処理名
		param.put("kaiCode", this.getLoginUserCompanyCode()); // 会社コード
		// objYear carries the whole formatted string, not just the year.
		param.put("objYear", strYears); // 集計対象年
		param.put("objMonth", DateUtil.toYMDHMSString(panel.dtObjectYears.getValue()).substring(5, 7)); // 集計対象月
		param.put("kmtCode", panel.ctrlItemSystem.getValue()); // 科目体系
		param.put("dpkSsk", panel.ctrlOrganizationUnit.getOrganizationCode()); // 開始配賦先識別ｺｰﾄﾞ
		param.put("dpkLvl", Util.avoidNull(panel.ctrlOrganizationUnit.getHierarchicalLevel())); // 開始配賦先レベル
		// "0" when the include radio is selected, otherwise "1".
		param.put("udrDepKbn", (panel.ctrlOrganizationUnit.getRdoInclude().isSelected()) ? "0" : "1"); // 配賦先階層区分
		param.put("upDepCode", panel.ctrlOrganizationUnit.getUpperCodeField().getValue()); // 部門階層上コード
		param.put("depCode", panel.ctrlOrganizationUnit.getCodeField().getValue()); // 部門階層
		param.put("dispLvl", strDisplvl); // 開始表示ﾚﾍﾞﾙ
		param.put("updKbn", strUpdkbn); // 登録承認区分
		// The settlement number is sent only in settlement mode; normal mode always sends "0".
		param.put("ksnKbn", (panel.rdoSettlement.isSelected()) ? Util.avoidNull(panel.numSettlementDivision.getValue())
			: "0"); // 決算区分
		// The selected index is translated through strKnrKey, so the key is sent, not the
		// displayed name.
		param.put("manaIndex1", strKnrKey[panel.cmbManagementCode1.getSelectedIndex()]); // 管理ｺｰﾄﾞ1ｲﾝﾃﾞｯｸｽﾅﾝﾊﾞｰ
		param.put("manaIndex2", strKnrKey[panel.cmbManagementCode2.getSelectedIndex()]); // 管理ｺｰﾄﾞ2ｲﾝﾃﾞｯｸｽﾅﾝﾊﾞｰ
		param.put("manaIndex3", strKnrKey[panel.cmbManagementCode3.getSelectedIndex()]); // 管理ｺｰﾄﾞ3ｲﾝﾃﾞｯｸｽﾅﾝﾊﾞｰ
		param.put("beginCode1", panel.ctrlBeginManagementCode1.getValue());// 開始コード
		param.put("endCode1", panel.ctrlEndManagementCode1.getValue());// 終了コード
		param.put("beginCode2", panel.ctrlBeginManagementCode2.getValue());// 開始コード
		param.put("endCode2", panel.ctrlEndManagementCode2.getValue());// 終了コード

		param.put("beginCode3", panel.ctrlBeginManagementCode3.getValue());// 開始コード

		param.put("endCode3", panel.ctrlEndManagementCode3.getValue());// 終了コード

		param.put("progid", PROGRAM_ID); // プログラムID

		param.put("usrCode", getLoginUserID());// ログインユーザコード
		// 残高作成区分
		param.put("zanFlg", (panel.rdoGenerationAmount.isSelected()) ? "0" : "1");
		// 終了年月日
		param.put("endDate", strEndDate);
		return param;
	}

	/**
	 * 各種検索系については、フォーカスロスト時にチェック
	 * 
	 * @param argBtnField
	 * @param argType
	 * @return true:ﾁｪｯｸOK/false:ﾁｪｯｸNG
	 */
	protected boolean verifyInput(TButtonField argBtnField, String argType) {

		// Stays false unless a lookup succeeds or a failure is tolerated for the type.
		boolean sts = false;
		try {
			String fieldCode = argBtnField.getField().getText();
			// An empty field clears the name. The item system is required, so an empty one shows a
			// message, refocuses and returns false; other types pass as true.
			if (Util.isNullOrEmpty(fieldCode)) {

				argBtnField.setNoticeValue("");
				if ("findItemSystem".equals(argType)) {
					showMessage(panel.getParentFrame(), "I00002", new Object[] { "C00617" });
					argBtnField.clearOldText();
					argBtnField.getField().requestFocus();
					return sts;
				} else {
					return true;
				}
			}

			// Stays empty for types other than findManagement1-3, such as findItemSystem.
			String strManage = "";
			// 管理ｺｰﾄﾞ1ｲﾝﾃﾞｯｸｽﾅﾝﾊﾞｰ
			if ("findManagement1".equals(argType)) {
				strManage = strKnrKey[panel.cmbManagementCode1.getSelectedIndex()];
				// 管理ｺｰﾄﾞ2ｲﾝﾃﾞｯｸｽﾅﾝﾊﾞｰ
			} else if ("findManagement2".equals(argType)) {
				strManage = strKnrKey[panel.cmbManagementCode2.getSelectedIndex()];
				// 管理ｺｰﾄﾞ3ｲﾝﾃﾞｯｸｽﾅﾝﾊﾞｰ
			} else if ("findManagement3".equals(argType)) {
				strManage = strKnrKey[panel.cmbManagementCode3.getSelectedIndex()];
			}

			addSendValues("flag", "lostFocus");
			addSendValues("argValue1", argType);
			addSendValues("argValue2", getLoginUserCompanyCode());
			addSendValues("argValue3", fieldCode);
			addSendValues("argValue4", strManage);

			boolean isSuccess = request(TRAGET_SERVLET);
			if (isSuccess) {
				// A successful lookup re-enables output and shows the returned "key" value as the
				// field's name.
				isSozai = true;
				sts = true;
				// データ取得
				Map resultMap = getResult();
				argBtnField.setNoticeValue(Util.avoidNull(resultMap.get("key")));
			} else {
				// A failed item-system lookup clears isSozai, so the next preview or Excel attempt
				// is skipped once. A failed management lookup still returns true, with the name
				// blanked.
				if ("findItemSystem".equals(argType)) {
					isSozai = false;
					argBtnField.clearOldText();
					argBtnField.setNoticeValue("");
					errorHandler(panel.getParentFrame());
					argBtnField.getField().requestFocus();
				} else {
					sts = true;
				}
				argBtnField.setNoticeValue("");
			}
		} catch (IOException e) {
			// Only IOException is caught here, and sts then stays false.
			errorHandler(panel.getParentFrame(), e);
		}
		return sts;
	}

	/**
	 * REFｳｨﾝﾄﾞｳ
	 * 
	 * @param argBtnField
	 * @param argType
	 */
	protected void curSearch(TButtonField argBtnField, int argType) {
		try {
			// A value below 9 is a combo index: the key at that index plus 7 becomes the dialog
			// type, so a key of "3" gives type 10. Values of 9 or more are used unchanged.
			if (argType < 9) {
				argType = Integer.parseInt(strKnrKey[argType]);
				argType += 7;
			}

			REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), argType);

			// For a begin field the paired end value is handed to the dialog as its end code; for
			// an end field the begin value is handed over as its start code.
			if (panel.ctrlBeginManagementCode1 == argBtnField) {
				dialog.setEndCode(panel.ctrlEndManagementCode1.getValue());
			} else if (panel.ctrlEndManagementCode1 == argBtnField) {
				dialog.setStartCode(panel.ctrlBeginManagementCode1.getValue());
			}
			if (panel.ctrlBeginManagementCode2 == argBtnField) {
				dialog.setEndCode(panel.ctrlEndManagementCode2.getValue());
			} else if (panel.ctrlEndManagementCode2 == argBtnField) {
				dialog.setStartCode(panel.ctrlBeginManagementCode2.getValue());
			}
			if (panel.ctrlBeginManagementCode3 == argBtnField) {
				dialog.setEndCode(panel.ctrlEndManagementCode3.getValue());
			} else if (panel.ctrlEndManagementCode3 == argBtnField) {
				dialog.setStartCode(panel.ctrlBeginManagementCode3.getValue());
			}

			// An existing code is preloaded and searched before the dialog opens.
			if (!Util.isNullOrEmpty(argBtnField.getValue())) {
				dialog.setCode(String.valueOf(argBtnField.getValue()));
				dialog.searchData(false);
			}

			dialog.show();

			// Only a confirmed dialog overwrites the field, with info[0] as the code and info[1]
			// as the name.
			if (dialog.isSettle()) {
				String[] info = dialog.getCurrencyInfo();
				argBtnField.getField().setText(info[0]);
				argBtnField.setNoticeValue(info[1]);
			}

			argBtnField.getField().requestFocus();

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e);
		}
	}

	/**
	 * 通常を選択した時
	 */
	protected void rdoNormallyEvt() {
		// Clears and locks the settlement number when normal mode is chosen.
		panel.numSettlementDivision.setValue("");
		panel.numSettlementDivision.setEditable(false);
	}

	/**
	 * 決算を選択した時
	 */
	protected void rdoSettlementEvt() {
		panel.numSettlementDivision.setEditable(true);
	}

	/**
	 * 管理コンボ変化時
	 * 
	 * @param argCmbBox
	 * @param argBeginBtnField
	 * @param argEndBtnField
	 */
	protected void managementEvt(TComboBox argCmbBox, TButtonField argBeginBtnField, TButtonField argEndBtnField) {

		// True when a real management code (index above 0) is chosen; index 0 disables both code
		// fields.
		boolean none = argCmbBox.getSelectedIndex() != 0;
		// 開始コード
		argBeginBtnField.setValue("");
		argBeginBtnField.setNoticeValue("");
		// 終了コード
		argEndBtnField.setValue("");
		argEndBtnField.setNoticeValue("");

		// 開始コード
		argBeginBtnField.getButton().setEnabled(none);
		argBeginBtnField.getField().setEditable(none);
		// 終了コード
		argEndBtnField.getButton().setEnabled(none);
		argEndBtnField.getField().setEditable(none);

	}

	/**
	 * 入力ﾁｪｯｸ
	 * 
	 * @return true:OK/false:NG
	 */
	protected boolean checkInput() {

		// Checks run in order (date, item system, settlement number, three code ranges,
		// duplicates), and the first failure shows its message, moves focus there and returns
		// false.
		if (panel.dtObjectYears.getValue() == null) {
			// {0}を入力してください
			super.showMessage(panel.getParentFrame(), "W00034", new Object[] { "C00606" });
			panel.dtObjectYears.requestTextFocus();
			return false;
		}

		// 科目体系
		if (Util.isNullOrEmpty(panel.ctrlItemSystem.getValue())) {
			showMessage(panel.getParentFrame(), "I00002", new Object[] { "C00617" });
			panel.ctrlItemSystem.getField().requestFocus();
			return false;

		}

		// 決算区分
		if (panel.rdoSettlement.isSelected()) {
			String strNumAsNextValue = panel.numSettlementDivision.getText();
			if (Util.isNullOrEmpty(strNumAsNextValue)) {
				showMessage(panel.getParentFrame(), "I00002", new Object[] { "C00610" });
				panel.numSettlementDivision.requestFocus();
				return false;
			}
		}

		// Fails when Util.isSmallerThen rejects the begin/end pair of management code 1.
		if (!Util.isSmallerThen(panel.ctrlBeginManagementCode1.getValue(), panel.ctrlEndManagementCode1.getValue())) {
			// {0}の大小関係が合ってません。
			super.showMessage(panel.getParentFrame(), "W00036", new Object[] { "C00893" });
			panel.ctrlBeginManagementCode1.getField().requestFocus();
			return false;
		}

		if (!Util.isSmallerThen(panel.ctrlBeginManagementCode2.getValue(), panel.ctrlEndManagementCode2.getValue())) {
			// {0}の大小関係が合ってません。
			super.showMessage(panel.getParentFrame(), "W00036", new Object[] { "C00894" });
			panel.ctrlBeginManagementCode2.getField().requestFocus();
			return false;
		}

		if (!Util.isSmallerThen(panel.ctrlBeginManagementCode3.getValue(), panel.ctrlEndManagementCode3.getValue())) {
			// {0}の大小関係が合ってません。
			super.showMessage(panel.getParentFrame(), "W00036", new Object[] { "C00895" });
			panel.ctrlBeginManagementCode3.getField().requestFocus();
			return false;
		}

		// 未選択のコンボは重複と見なさないよう別々の値に置き換える
		int intSelIndex1 = (panel.cmbManagementCode1.getSelectedIndex() == 0) ? 10 : panel.cmbManagementCode1
			.getSelectedIndex();
		// Example: indexes 0,2,2 become 10,2,2, so only combos 2 and 3 clash; 0,0,0 become
		// 10,11,12 and pass.
		int intSelIndex2 = (panel.cmbManagementCode2.getSelectedIndex() == 0) ? 11 : panel.cmbManagementCode2
			.getSelectedIndex();
		int intSelIndex3 = (panel.cmbManagementCode3.getSelectedIndex() == 0) ? 12 : panel.cmbManagementCode3
			.getSelectedIndex();
		// 管理ｺｰﾄﾞ重複チェック
		if (intSelIndex1 == intSelIndex2 || intSelIndex1 == intSelIndex3) {
			// A clash of combo 1 with either other combo puts focus on combo 1, e.g. 1,0,1 becomes
			// 1,11,1.
			super.showMessage(panel.getParentFrame(), "W00120", new Object[0]);
			panel.cmbManagementCode1.requestFocus();
			return false;
		}
		// Only a clash between combos 2 and 3 remains to be checked here.
		if (intSelIndex2 == intSelIndex3) {
			super.showMessage(panel.getParentFrame(), "W00120", new Object[0]);
			panel.cmbManagementCode2.requestFocus();
			return false;
		}
		return true;
	}

	/**
	 * 処理ﾁｪｯｸ
	 * 
	 * @return true:OK/false:NG
	 */
	protected boolean checkNew() {

		// Repeats the three range checks, but with the panel as the message owner and text-focus
		// requests.
		if (!Util.isSmallerThen(panel.ctrlBeginManagementCode1.getValue(), panel.ctrlEndManagementCode1.getValue())) {
			super.showMessage(panel, "W00036", new Object[] { "C00893" });
			panel.ctrlBeginManagementCode1.requestTextFocus();
			return false;
		}

		if (!Util.isSmallerThen(panel.ctrlBeginManagementCode2.getValue(), panel.ctrlEndManagementCode2.getValue())) {
			super.showMessage(panel, "W00036", new Object[] { "C00894" });
			panel.ctrlBeginManagementCode2.requestTextFocus();
			return false;
		}

		if (!Util.isSmallerThen(panel.ctrlBeginManagementCode3.getValue(), panel.ctrlEndManagementCode3.getValue())) {
			super.showMessage(panel, "W00036", new Object[] { "C00895" });
			panel.ctrlBeginManagementCode3.requestTextFocus();
			return false;
		}

		// 決算区分
		if (Util.isNullOrEmpty(Util.avoidNull(panel.numSettlementDivision.getText()))) {
			super.showMessage(panel, "I00002", new Object[] { "C00610" });
			panel.numSettlementDivision.requestFocus();
			return false;
		}
		return true;
	}
}
