/*
 * Drives a report-instruction screen that collects date, organization, account-range,
 * management-code and output-data conditions, then sends them to one servlet as a report or Excel
 * download. The constructor builds the panel and runs init, which queries the servlet once and
 * uses the reply for default dates, the settlement division and the three management combo lists.
 * init also wires callbacks so that picking a begin or end account, sub-account or breakdown code
 * narrows the search range of its paired field. preview and outputExcel run inputCheck, ask for
 * confirmation and call requestCommon. The strKnrKey array built in init is read by requestCommon,
 * lostFocus and curSearch, which translate a combo's selected index into the key at the same
 * position.
 */
package jp.co.zaltefen.trans.account.gl.ui;

import java.awt.Dimension;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.DefaultComboBoxModel;

import jp.co.zaltefen.trans.account.common.ui.REFDialogCtrl;
import jp.co.zaltefen.trans.common.bizui.CallBackListener;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.client.util.ClientUtil;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TComboBox;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.info.TCompanyInfo;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * <br>
 * Program Name 管理:勘定科目内訳管理一覧指示画面
 */
public class GL0280ItemSeparateManagementCodeDetailListInstructionPanelCtrl extends TPanelCtrlBase {

	/** プログラムID */
	private static final String PROGRAM_ID = "GL0280";

	/** サーブレット名 */
	private static final String TARGET_SERVLET = "GL0280ItemSeparateManagementCodeServlet";

	/** 更新区分 入力・承認 */
	private static final String UPDATE_DIVISION1 = "123";

	/** 更新区分 入力のみ */
	private static final String UPDATE_DIVISION2 = "100";

	/** 更新区分 承認のみ */
	private static final String UPDATE_DIVISION3 = "023";

	/** 更新区分 指定なし */
	private static final String UPDATE_DIVISION4 = "000";

	/** 画面 */
	protected GL0280ItemSeparateManagementCodeDetailListInstructionPanel panel;

	/** 管理コードKEY */
	private String[] strKnrKey = null;

	/**
	 * @see jp.co.zaltefen.trans.common.client.TPanelCtrlBase#TPanelCtrlBase()
	 */
	public GL0280ItemSeparateManagementCodeDetailListInstructionPanelCtrl() {
		// Any exception from building the panel or from init before its own catch is reported with
		// E00010; init reports its own failures with E00009.
		try {
			// The panel receives this controller so its event handlers can call back into methods
			// such as preview, lostFocus and curSearch.
			this.panel = new GL0280ItemSeparateManagementCodeDetailListInstructionPanel(this);

			/* 初期化 */
			init();

		} catch (Exception e) {
			errorHandler(panel, e, "E00010");
		}
	}

	/**
	 * 初期化を行います。
	 * 
	 * @throws Exception
	 */
	private void init() throws Exception {

		try {

			// The values queued by addSendValues are sent by the following request call, which
			// reads the servlet's reply for the initial screen.
			addSendValues("flag", "initFind");
			addSendValues("kaiCode", getLoginUserCompanyCode());
			addSendValues("userID", getLoginUserID());

			// データの取得
			if (!request(TARGET_SERVLET)) {
				// On a failed request init stops here, so the dates, labels, callbacks, combo
				// lists and strKnrKey set below are not applied.
				errorHandler(panel.getParentFrame());
				return;
			}

			// The reply map supplies objDate, knrKeyList, knrNameList and ksdKbn, read further
			// down.
			Map dataMap = getResult();

			// 初期表示用年月日

			// 対象年月日 -FROM
			String strObjDate = (String) dataMap.get("objDate");

			if (!Util.isNullOrEmpty(strObjDate)) {
				// Both the from and to dates start at the same returned date; when objDate is
				// empty the date fields keep whatever the panel set.
				panel.dtBeginObjectYears.setValue(DateUtil.toYMDDate(strObjDate));
				panel.dtEndObjectYears.setValue(DateUtil.toYMDDate(strObjDate));
			}

			// ============勘定科目明細構成設定============
			TCompanyInfo compInfo = TClientLoginInfo.getInstance().getCompanyInfo();
			panel.rdoItem.setText(compInfo.getItemName());
			panel.rdoSub.setText(compInfo.getSubItemName());
			panel.rdoBreakDown.setText(compInfo.getBreakDownItemName());

			// Without breakdown items the breakdown radio and both breakdown code fields are
			// hidden, and the range panel is fixed at 440 by 130 by setting its maximum, minimum
			// and preferred sizes together.
			if (!compInfo.isUseBreakDownItem()) {
				panel.rdoBreakDown.setVisible(false);
				panel.pnlBeginItemUnit.getTBreakDownItemField().setVisible(false);
				panel.pnlEndItemUnit.getTBreakDownItemField().setVisible(false);
				panel.pnlDetailItemRange.setMaximumSize(new Dimension(440, 130));
				panel.pnlDetailItemRange.setMinimumSize(new Dimension(440, 130));
				panel.pnlDetailItemRange.setPreferredSize(new Dimension(440, 130));
			}

			// 起動時設定
			// BEGIN 科目
			panel.pnlBeginItemUnit.getTItemField().addCallControl(new CallBackListener() {

				// Runs after a begin account is chosen: the end account search then starts at this
				// code. When begin and end accounts match, the begin sub-account's upper bound
				// becomes the current end sub-account; when they differ, both sub-account bounds
				// are cleared because sub-accounts of different accounts cannot be compared.
				public void after() {

					String itemCode = panel.pnlBeginItemUnit.getItemCode();
					panel.pnlEndItemUnit.getTItemField().getInputParameter().setBeginCode(itemCode);

					if (itemCode.equals(panel.pnlEndItemUnit.getItemCode())) {
						// 開始科目をと終了科目と一致する

						// 終了科目コード
						String subCode = panel.pnlEndItemUnit.getSubItemCode();

						// 開始補助科目
						panel.pnlBeginItemUnit.getTSubItemField().getInputParameter().setEndCode(subCode);

					} else {
						// 開始科目と終了科目が一致しない

						// 開始科目と終了科目
						panel.pnlEndItemUnit.getTSubItemField().getInputParameter().setBeginCode("");

						// Clearing with an empty string removes the bound rather than leaving the
						// one from an earlier matching pair.
						panel.pnlBeginItemUnit.getTSubItemField().getInputParameter().setEndCode("");
					}
				}
			});

			// BEGIN 補助
			panel.pnlBeginItemUnit.getTSubItemField().addCallControl(new CallBackListener() {

				// Runs after a begin sub-account is chosen, and only acts when begin and end
				// accounts match. It makes the end sub-account search start at this code, then
				// either bounds the begin breakdown by the end breakdown when the sub-accounts
				// also match, or clears both breakdown bounds when they differ.
				public void after() {

					// 開始科目
					String bItemCode = panel.pnlBeginItemUnit.getItemCode();

					// 終了科目
					String eItemCode = panel.pnlEndItemUnit.getItemCode();

					// 開始科目と終了科目が一致する
					if (bItemCode.equals(eItemCode)) {
						// 開始補助科目
						String subCode = panel.pnlBeginItemUnit.getSubItemCode();
						panel.pnlEndItemUnit.getTSubItemField().getInputParameter().setBeginCode(subCode);

						// 開始補助科目
						String bSubCode = panel.pnlBeginItemUnit.getSubItemCode();

						// 終了補助科目
						String eSubCode = panel.pnlEndItemUnit.getSubItemCode();

						// 開始補助科目と終了補助科目が一致する
						if (bSubCode.equals(eSubCode)) {
							// 終了内訳科目
							String bdCode = panel.pnlEndItemUnit.getBreakDownItemCode();
							panel.pnlBeginItemUnit.getTBreakDownItemField().getInputParameter().setEndCode(bdCode);
						} else {
							// 開始内訳科目と終了内訳科目

							panel.pnlEndItemUnit.getTBreakDownItemField().getInputParameter().setBeginCode("");

							panel.pnlBeginItemUnit.getTBreakDownItemField().getInputParameter().setEndCode("");
						}
					}
				}
			});

			// BEGIN 内訳
			panel.pnlBeginItemUnit.getTBreakDownItemField().addCallControl(new CallBackListener() {

				// Runs after a begin breakdown is chosen; only when account and sub-account both
				// match on each side does the end breakdown search start at this code. Unlike the
				// sub-account callback, nothing is cleared when they differ.
				public void after() {

					// 開始科目
					String bItemCode = panel.pnlBeginItemUnit.getItemCode();

					// 終了科目
					String eItemCode = panel.pnlEndItemUnit.getItemCode();

					// 開始科目と終了科目が一致する
					if (bItemCode.equals(eItemCode)) {
						// 開始補助科目
						String bSubCode = panel.pnlBeginItemUnit.getSubItemCode();

						// 終了補助科目
						String eSubCode = panel.pnlEndItemUnit.getSubItemCode();

						// 開始補助科目と終了補助科目が一致する
						if (bSubCode.equals(eSubCode)) {
							// 開始内訳科目
							String bdCode = panel.pnlBeginItemUnit.getBreakDownItemCode();
							panel.pnlEndItemUnit.getTBreakDownItemField().getInputParameter().setBeginCode(bdCode);
						}
					}
				}
			});

			// END 科目
			panel.pnlEndItemUnit.getTItemField().addCallControl(new CallBackListener() {

				// Mirror of the begin-account callback: the chosen end account becomes the begin
				// account's upper bound, and the end sub-account's lower bound follows the begin
				// sub-account only while the accounts match.
				public void after() {

					String itemCode = panel.pnlEndItemUnit.getItemCode();
					panel.pnlBeginItemUnit.getTItemField().getInputParameter().setEndCode(itemCode);

					if (itemCode.equals(panel.pnlBeginItemUnit.getItemCode())) {
						// 開始科目と終了科目が一致する

						// 開始補助科目のコード
						String subCode = panel.pnlBeginItemUnit.getSubItemCode();

						// 終了補助科目
						panel.pnlEndItemUnit.getTSubItemField().getInputParameter().setBeginCode(subCode);

					} else {
						// 開始科目と終了科目が一致しない

						// 開始科目と終了科目
						panel.pnlEndItemUnit.getTSubItemField().getInputParameter().setBeginCode("");

						panel.pnlBeginItemUnit.getTSubItemField().getInputParameter().setEndCode("");
					}
				}
			});

			// END 補助
			panel.pnlEndItemUnit.getTSubItemField().addCallControl(new CallBackListener() {

				// Mirror of the begin sub-account callback for the end side: with matching
				// accounts the end sub-account becomes the begin sub-account's upper bound, and
				// breakdown bounds are linked or cleared depending on whether the sub-accounts
				// match.
				public void after() {

					// 開始科目
					String bItemCode = panel.pnlBeginItemUnit.getItemCode();

					// 終了科目
					String eItemCode = panel.pnlEndItemUnit.getItemCode();

					// 開始科目と終了科目が一致する
					if (bItemCode.equals(eItemCode)) {
						// 終了補助科目

						String subCode = panel.pnlEndItemUnit.getSubItemCode();
						panel.pnlBeginItemUnit.getTSubItemField().getInputParameter().setEndCode(subCode);

						// 開始補助科目
						String bSubCode = panel.pnlBeginItemUnit.getSubItemCode();

						// 終了補助科目
						String eSubCode = panel.pnlEndItemUnit.getSubItemCode();

						// 開始補助科目と終了補助科目が一致する
						if (bSubCode.equals(eSubCode)) {
							// 開始内訳科目
							String bdCode = panel.pnlBeginItemUnit.getBreakDownItemCode();
							panel.pnlEndItemUnit.getTBreakDownItemField().getInputParameter().setBeginCode(bdCode);

						} else {
							// 開始内訳科目と終了内訳科目が一致しない

							panel.pnlEndItemUnit.getTBreakDownItemField().getInputParameter().setBeginCode("");

							panel.pnlBeginItemUnit.getTBreakDownItemField().getInputParameter().setEndCode("");
						}
					}
				}
			});

			// 終了内訳
			panel.pnlEndItemUnit.getTBreakDownItemField().addCallControl(new CallBackListener() {

				// Runs after an end breakdown is chosen; with account and sub-account matching on
				// both sides, this code becomes the begin breakdown's upper bound.
				public void after() {

					// 開始科目
					String bItemCode = panel.pnlBeginItemUnit.getItemCode();

					// 終了科目
					String eItemCode = panel.pnlEndItemUnit.getItemCode();

					// 開始科目と終了科目が一致する
					if (bItemCode.equals(eItemCode)) {

						// 開始補助科目
						String bSubCode = panel.pnlBeginItemUnit.getSubItemCode();

						// 終了補助科目
						String eSubCode = panel.pnlEndItemUnit.getSubItemCode();

						// 開始補助科目と終了補助科目が一致する
						if (bSubCode.equals(eSubCode)) {
							// 終了内訳科目
							String bdCode = panel.pnlEndItemUnit.getBreakDownItemCode();
							panel.pnlBeginItemUnit.getTBreakDownItemField().getInputParameter().setEndCode(bdCode);
						}
					}
				}
			});

			// 管理の一覧のKEYとNAME
			String strKnrKe = Util.avoidNull(dataMap.get("knrKeyList"));
			// Both lists arrive as single strings shaped like a List's toString, for example "[A,
			// B, C]"; the first and last characters are cut and the rest is split on ", ", giving
			// {"A","B","C"}.
			String strKnrName = Util.avoidNull(dataMap.get("knrNameList"));

			// 管理の一覧
			String[] strKnrNameLst = strKnrName.substring(1, strKnrName.length() - 1).split(", ");
			// The three combos share one name array, so index i in any combo lines up with
			// strKnrKey[i] split from the key list in the same way.
			panel.cmbManagementCodeSelection1.setModel(new DefaultComboBoxModel<>(strKnrNameLst));
			panel.cmbManagementCodeSelection2.setModel(new DefaultComboBoxModel<>(strKnrNameLst));
			panel.cmbManagementCodeSelection3.setModel(new DefaultComboBoxModel<>(strKnrNameLst));

			// strKnrKey must stay the same length and order as the name list, because later code
			// indexes it with combo selections.
			strKnrKey = strKnrKe.substring(1, strKnrKe.length() - 1).split(", ");

			// デフォルト編集不可
			panel.ctrlBeginManagementCodeSelection1.setEditMode(false);
			// The six begin and end management code fields start read-only; managementEvt switches
			// a pair on when its combo leaves index 0.
			panel.ctrlEndManagementCodeSelection1.setEditMode(false);
			panel.ctrlBeginManagementCodeSelection2.setEditMode(false);
			panel.ctrlEndManagementCodeSelection2.setEditMode(false);
			panel.ctrlBeginManagementCodeSelection3.setEditMode(false);
			panel.ctrlEndManagementCodeSelection3.setEditMode(false);

			// 決算区分
			String strksdKbn = Util.avoidNull(dataMap.get("ksdKbn"));
			// The settlement division field starts non-editable, and radioChange then enables it
			// only when the settlement radio ends up selected.
			panel.numSettlementDivision.setEditable(false);

			// An empty or "0" division means normal entries; any other value selects settlement
			// and is shown in the field. The text is set after radioChange so the value stays
			// visible.
			if (Util.isNullOrEmpty(strksdKbn) || "0".equals(strksdKbn)) {
				// 通常
				panel.rdoNormally.setSelected(true);
				radioChange();

			} else {
				// 決算仕訳
				panel.rdoSettlement.setSelected(true);
				radioChange();

				panel.numSettlementDivision.setText(strksdKbn);
			}

		} catch (Exception e) {
			// Exceptions anywhere in the initial load are reported with E00009 against the parent
			// frame.
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * 画面情報を返します。
	 * 
	 * @return 勘定科目内訳管理一覧画面
	 */
	public TPanelBusiness getPanel() {
		return panel;
	}

	/**
	 * プレビュー。
	 */
	protected void preview() {
		// Validation runs before the confirmation dialog, so the user is only asked to confirm
		// once inputCheck has passed.
		try {
			if (!inputCheck()) {
				return;
			}

			// 確認ﾒｯｾｰｼﾞﾎﾞｯｸｽを表示
			if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) { // 実行しますか。
				return;
			}

			// "report" is the flag value that requestCommon sends to the servlet for a preview.
			requestCommon("report");

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * エクセル。
	 */
	protected void outputExcel() {
		// Same sequence as preview; only the flag passed to requestCommon differs.
		try {
			// 入力値をチェックする。
			if (!inputCheck()) {
				return;
			}

			// 確認ﾒｯｾｰｼﾞﾎﾞｯｸｽを表示
			if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) { // 実行しますか。
				return;
			}

			// "excel" selects the spreadsheet output on the servlet side of this request.
			requestCommon("excel");

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * 出力条件をサーブレットへ送信します。
	 * 
	 * @param argFlag
	 */
	private void requestCommon(String argFlag) {

		// 出力フラグ
		String strFlag = argFlag;
		// 会社コード
		String strKaicode = getLoginUserCompanyCode();
		// 対象開始年月日
		String strStrdate = "";
		// 対象終了年月日
		String strEnddate = "";
		// 対象セクションコード
		String strDpkssk = panel.ctrlOrganizationUnit.getOrganizationCode();
		// 対象セクション階層
		String strDpklvl = String.valueOf(panel.ctrlOrganizationUnit.getHierarchicalLevel());
		// 対象セクション区分
		String strUdrdepkbn = "";
		// 親セクションコード
		String strUpdepcode = panel.ctrlOrganizationUnit.getUpperCodeField().getValue();
		// セクション
		String strDepcode = panel.ctrlOrganizationUnit.getCodeField().getValue();
		// 出力科目階層
		String strDisplvl = "";
		// 更新区分【出力対象データ】
		String strUpdkbn = UPDATE_DIVISION4;
		// 決算区分【出力対象データ】
		String strKsnkbn = "0";
		// プログラムID
		String strProgid = PROGRAM_ID;
		// ユーザコード
		String strUsrcode = getLoginUserID();

		// 管理インデックス
		String strManaIndex1 = strKnrKey[panel.cmbManagementCodeSelection1.getSelectedIndex()];
		// Each combo's selected index picks the key at the same position in strKnrKey; index 0
		// also maps to strKnrKey[0] and is sent like any other key.
		String strManaIndex2 = strKnrKey[panel.cmbManagementCodeSelection2.getSelectedIndex()];
		String strManaIndex3 = strKnrKey[panel.cmbManagementCodeSelection3.getSelectedIndex()];

		// 開始管理コード
		String strManaBeginCode1 = panel.ctrlBeginManagementCodeSelection1.getValue();
		// 終了管理コード
		String strManaEndCode1 = panel.ctrlEndManagementCodeSelection1.getValue();
		// 開始管理コード
		String strManaBeginCode2 = panel.ctrlBeginManagementCodeSelection2.getValue();
		// 終了管理コード
		String strManaEndCode2 = panel.ctrlEndManagementCodeSelection2.getValue();
		// 開始管理コード
		String strManaBeginCode3 = panel.ctrlBeginManagementCodeSelection3.getValue();
		// 終了管理コード
		String strManaEndCode3 = panel.ctrlEndManagementCodeSelection3.getValue();

		// 開始科目コード
		String strBeginItemCode = panel.pnlBeginItemUnit.getItemCode();
		// 終了科目コード
		String strEndItemCode = panel.pnlEndItemUnit.getItemCode();
		// 開始補助科目コード
		String strBeginSubItemCode = panel.pnlBeginItemUnit.getSubItemCode();
		// 終了補助科目コード
		String strEndSubItemCode = panel.pnlEndItemUnit.getSubItemCode();
		// 開始内訳科目コード
		String strBeginBreakDownItemCode = panel.pnlBeginItemUnit.getBreakDownItemCode();
		// 終了内訳科目コード
		String strEndBreakDownItemCode = panel.pnlEndItemUnit.getBreakDownItemCode();

		// The date strings are expected to put the year at positions 0 to 3, the month at 5 and 6,
		// and a separator at position 7, since the substrings below depend on those places.
		strStrdate = DateUtil.toYMDHMSString(panel.dtBeginObjectYears.getValue());
		strEnddate = DateUtil.toYMDHMSString(panel.dtEndObjectYears.getValue());

		// 終了年月日の当月の最終日を計算
		int intLastDay = DateUtil.getLastDay(Integer.parseInt(strEnddate.substring(0, 4)),
			Integer.parseInt(strEnddate.substring(5, 7)));

		// Days are replaced so the range always covers whole months: the start becomes day 01 of
		// its month and the end becomes the last day of its month, dropping any time part. For an
		// end month whose last day is 30, the end is its first 8 characters followed by "30".
		strStrdate = strStrdate.substring(0, 8) + "01";
		strEnddate = strEnddate.substring(0, 8) + Util.avoidNull(intLastDay);

		// 対象セクション区分【集約セクション】の場合
		if (panel.ctrlOrganizationUnit.getRdoInclude().isSelected()) {
			// Selecting the include radio sends "0"; any other choice sends "1".
			strUdrdepkbn = "0";
		} else {
			strUdrdepkbn = "1";
		}

		// 出力科目階層
		if (panel.rdoItem.isSelected()) {
			// The display level is "0" for account, "1" for sub-account and "2" otherwise, which
			// covers the breakdown radio.
			strDisplvl = "0";

		} else if (panel.rdoSub.isSelected()) {
			strDisplvl = "1";

		} else {
			strDisplvl = "2";
		}

		// 更新区分【出力対象データ】
		if (panel.chkEntry.isSelected() && panel.chkApprove.isSelected()) { // on

			// The two checkboxes map to four codes: both checked gives 123, entry only gives 100,
			// approve only gives 023, and neither gives 000.
			strUpdkbn = UPDATE_DIVISION1;

		} else if (panel.chkEntry.isSelected()) { // onoff

			strUpdkbn = UPDATE_DIVISION2;

		} else if (panel.chkApprove.isSelected()) { // offon

			strUpdkbn = UPDATE_DIVISION3;

		} else {

			strUpdkbn = UPDATE_DIVISION4;
		}

		// 決算区分【出力対象データ】
		if (panel.rdoSettlement.isSelected()) {
			// The settlement division is "0" for normal entries; only with the settlement radio is
			// the numeric field's value sent instead.
			strKsnkbn = panel.numSettlementDivision.getValue();
		}

		// パラメータ設定
		Map<String, Object> mapUrl = new HashMap<String, Object>();

		// 処理フラグ
		mapUrl.put("flag", strFlag);
		// 会社コード
		mapUrl.put("kaiCode", strKaicode);
		// 対象開始年月日
		mapUrl.put("strDate", strStrdate);
		// 対象終了年月日
		mapUrl.put("endDate", strEnddate);
		// 対象セクションコード
		mapUrl.put("dplSsk", strDpkssk);
		// 部門階層
		mapUrl.put("dpkLvl", strDpklvl);
		// 対象部門区分
		mapUrl.put("udrDepKbn", strUdrdepkbn);
		// 親部門コード
		mapUrl.put("upDepCode", strUpdepcode);
		// 部門コード
		mapUrl.put("depCode", strDepcode);
		// 科目階層
		mapUrl.put("dispLvl", strDisplvl);
		// 更新区分【出力対象データ】
		mapUrl.put("updKbn", strUpdkbn);
		// 決算区分【出力対象データ】
		mapUrl.put("ksnKbn", strKsnkbn);
		// 開始管理コード
		mapUrl.put("ManaBeginCode1", strManaBeginCode1);
		// 終了管理コード
		mapUrl.put("ManaEndCode1", strManaEndCode1);
		// 開始管理コード
		mapUrl.put("ManaBeginCode2", strManaBeginCode2);
		// 終了管理コード
		mapUrl.put("ManaEndCode2", strManaEndCode2);
		// 開始管理コード
		mapUrl.put("ManaBeginCode3", strManaBeginCode3);
		// 終了管理コード
		mapUrl.put("ManaEndCode3", strManaEndCode3);
		// 開始科目コード
		mapUrl.put("BeginItemCode", strBeginItemCode);
		// 終了科目コード
		mapUrl.put("EndItemCode", strEndItemCode);
		// 開始補助科目コード
		mapUrl.put("BeginSubItemCode", strBeginSubItemCode);
		// 終了補助科目コード
		mapUrl.put("EndSubItemCode", strEndSubItemCode);
		// 開始内訳科目コード
		mapUrl.put("BeginBreakDownItemCode", strBeginBreakDownItemCode);
		// 終了内訳科目コード
		mapUrl.put("EndBreakDownItemCode", strEndBreakDownItemCode);
		// 管理インデックス
		mapUrl.put("manaIndex1", strManaIndex1);
		// 管理インデックス
		mapUrl.put("manaIndex2", strManaIndex2);
		// 管理インデックス
		mapUrl.put("manaIndex3", strManaIndex3);

		// プログラムID
		mapUrl.put("progid", strProgid);
		// ユーザコード
		mapUrl.put("usrCode", strUsrcode);

		// The map goes to the same servlet used by init and lostFocus, and the flag value tells it
		// what to do; keys must keep their exact spelling and case.
		downloadAsync(panel, TARGET_SERVLET, mapUrl);
	}

	/**
	 * 文字列限定 フォーカス喪失
	 * 
	 * @param argBtnField
	 * @param argType
	 */
	void lostFocus(TButtonField argBtnField, String argType) {

		try {
			// Leaving a field whose value did not change makes no server call, so the displayed
			// name stays as it is.
			if (!argBtnField.isValueChanged()) {
				return;
			}

			String text = argBtnField.getValue();
			// A cleared code clears its name locally without asking the servlet.
			if (Util.isNullOrEmpty(text)) {
				argBtnField.setNoticeValue("");
				return;
			}

			// The "0" default is always replaced: findManagement1 and findManagement2 pick combos
			// 1 and 2, and any other argType falls through to combo 3.
			String strManage = "0";
			if ("findManagement1".equals(argType)) {
				strManage = strKnrKey[panel.cmbManagementCodeSelection1.getSelectedIndex()];
			} else if ("findManagement2".equals(argType)) {
				strManage = strKnrKey[panel.cmbManagementCodeSelection2.getSelectedIndex()];
			} else {
				strManage = strKnrKey[panel.cmbManagementCodeSelection3.getSelectedIndex()];
			}

			// The code and the selected management key go to the servlet under the findManageName
			// flag to look up the display name.
			addSendValues("flag", "findManageName");
			addSendValues("code", text);
			addSendValues("index", strManage);

			// マスターの取得
			if (!request(TARGET_SERVLET)) {
				// On a failed lookup the name is blanked and the field's old text is cleared after
				// the error is shown.
				errorHandler(panel.getParentFrame());
				argBtnField.setNoticeValue("");
				argBtnField.clearOldText();
				return;
			}

			Object obj = getResult().get("name");
			// A missing name in the reply is passed through Util.avoidNull before display.
			argBtnField.setNoticeValue(Util.avoidNull(obj));

		} catch (IOException e) {
			// Only IOException is caught here; other exceptions leave the method.
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * Searchボタンイベント
	 * 
	 * @param argBtnField
	 * @param argType
	 */
	protected void curSearch(TButtonField argBtnField, int argType) {

		try {

			REFDialogCtrl dialog = null;

			// A type below 10 is treated as a combo index. The key at that position is parsed as
			// an integer and 6 is added. For example, key "2" gives 8. Types of 10 or more are
			// passed on unchanged. A non-numeric key throws and is reported through the catch
			// below.
			if (argType < 10) {
				argType = Integer.parseInt(strKnrKey[argType]);
				argType += 6;
			}

			// 管理コード
			if (argType == 7) {
				// A computed type of 7 opens the dialog with 8, but argType itself stays 7, so the
				// setSumKbn branch below does not run for it.
				dialog = new REFDialogCtrl(panel.getParentFrame(), argType + 1);

			} else {
				dialog = new REFDialogCtrl(panel.getParentFrame(), argType);
			}

			// 終了コードの設定
			if (panel.ctrlBeginManagementCodeSelection1 == argBtnField) {
				// The pressed field is found by identity among the six management fields. A begin
				// field gives the dialog its paired end value as an upper bound, and an end field
				// gives its begin value as a lower bound. Any other field gets neither.
				dialog.setEndCode(panel.ctrlEndManagementCodeSelection1.getValue());
				// 開始コードの設定
			} else if (panel.ctrlEndManagementCodeSelection1 == argBtnField) {
				dialog.setStartCode(panel.ctrlBeginManagementCodeSelection1.getValue());
				// 終了コードの設定
			} else if (panel.ctrlBeginManagementCodeSelection2 == argBtnField) {
				dialog.setEndCode(panel.ctrlEndManagementCodeSelection2.getValue());
				// 開始コードの設定
			} else if (panel.ctrlEndManagementCodeSelection2 == argBtnField) {
				dialog.setStartCode(panel.ctrlBeginManagementCodeSelection2.getValue());
				// 終了コードの設定
			} else if (panel.ctrlBeginManagementCodeSelection3 == argBtnField) {
				dialog.setEndCode(panel.ctrlEndManagementCodeSelection3.getValue());
				// 開始コードの設定
			} else if (panel.ctrlEndManagementCodeSelection3 == argBtnField) {
				dialog.setStartCode(panel.ctrlBeginManagementCodeSelection3.getValue());
			}

			if (argType == 8) {

				// Only a type of exactly 8, reached directly or from key "2", sets the sum
				// division to "1".
				dialog.setSumKbn("1");
			}

			// コードを設定
			if (!Util.isNullOrEmpty(argBtnField.getValue())) {
				// When the field already holds a code, the dialog is pre-filled with it and
				// searches before being shown.
				dialog.setCode(String.valueOf(argBtnField.getValue()));
				dialog.searchData(false);
			}

			// The result is read right after show returns; info[0] is the code and info[1] the
			// name, and both are written back only when isSettle reports a choice.
			dialog.show();

			// 結果を取得
			if (dialog.isSettle()) {
				// コード値、名称を取得
				String[] info = dialog.getCurrencyInfo();
				// 変更セル位置の値を変更
				argBtnField.setValue(info[0]);
				// 名称
				argBtnField.setNoticeValue(info[1]);
			}

			// フォーカスの再設定
			argBtnField.requestTextFocus();

		} catch (Exception e) {
			// Any exception, including the parse of a non-numeric key, is reported with E00009.
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * 管理1または管理2または管理3のイベント
	 * 
	 * @param argCmbBox
	 * @param argBeginBtnField
	 * @param argEndBtnField
	 */
	protected void managementEvt(TComboBox argCmbBox, TButtonField argBeginBtnField, TButtonField argEndBtnField) {

		// 管理が「指定なし」を選択する場合
		if (argCmbBox.getSelectedIndex() == 0) {
			// 名称を空にする
			// 開始管理
			argBeginBtnField.setValue("");
			// Index 0 means no management is specified: both codes and names are blanked and the
			// pair is locked. The other branch blanks the pair too, so switching management always
			// discards codes entered for the previous type.
			argBeginBtnField.setNoticeValue("");
			argBeginBtnField.getButton().setEnabled(false);
			argBeginBtnField.getField().setEditable(false);
			// 終了管理
			argEndBtnField.setValue("");
			argEndBtnField.setNoticeValue("");
			argEndBtnField.getButton().setEnabled(false);
			argEndBtnField.getField().setEditable(false);

		} else {
			// 管理を選択した場合
			// 名称を空にする
			// 開始管理
			argBeginBtnField.setValue("");
			argBeginBtnField.setNoticeValue("");
			// 終了管理
			argEndBtnField.setValue("");
			argEndBtnField.setNoticeValue("");

			// A real selection unlocks both the search buttons and the text fields of the pair.
			argBeginBtnField.getButton().setEnabled(true);
			argBeginBtnField.getField().setEditable(true);
			argEndBtnField.getButton().setEnabled(true);
			argEndBtnField.getField().setEditable(true);
		}
	}

	/**
	 * 入力チェック
	 * 
	 * @return true:チェックOK
	 */
	private boolean inputCheck() {

		// ----- 基本情報

		if (panel.dtBeginObjectYears.getValue() == null) {
			// Checks run in order; the first failure shows its message, focuses the offending
			// field and returns false, so later checks are skipped.
			super.showMessage(panel, "W00034", "C10398"); // %1を入力してください。
			panel.dtBeginObjectYears.requestTextFocus();
			return false;
		}

		if (panel.dtEndObjectYears.getValue() == null) {
			super.showMessage(panel, "W00034", "C10399"); // %1を入力してください。
			panel.dtEndObjectYears.requestTextFocus();
			return false;
		}

		// 対象年月日 : 開始<=終了
		if (panel.dtBeginObjectYears.getValue() != null && panel.dtEndObjectYears.getValue() != null) {
			// The begin and end dates must satisfy Util.isSmallerThenByYMD in that order.
			if (!Util.isSmallerThenByYMD(panel.dtBeginObjectYears.getValue(), panel.dtEndObjectYears.getValue())) {
				super.showMessage(panel, "W00037", "C00606"); // の大小関係が不正です。
				panel.dtBeginObjectYears.requestTextFocus();
				return false;
			}
		}

		// Both dates are mapped to fiscal years by ClientUtil, and a range spanning two fiscal
		// years is rejected.
		int fromYear = ClientUtil.getFiscalYear(panel.dtBeginObjectYears.getValue());
		int toYear = ClientUtil.getFiscalYear(panel.dtEndObjectYears.getValue());

		// 開始と終了が同一会計年度であること
		if (fromYear != toYear) {
			showMessage(panel, "W00082"); // 同一会計年度ではありません。検索範囲を再設定してください。
			panel.dtBeginObjectYears.requestTextFocus();
			return false;
		}

		// ----- 詳細情報

		// 科目範囲 : 開始<=終了
		if (!Util.isSmallerThen(panel.pnlBeginItemUnit.getItemCode(), panel.pnlEndItemUnit.getItemCode())) {
			// The account ranges are compared level by level, like a composite key. Accounts are
			// always compared. Sub-accounts are compared only when the accounts match, and
			// breakdowns only when both the accounts and the sub-accounts match.
			super.showMessage(panel.getParentFrame(), "W00036", panel.pnlBeginItemUnit.getTItemField().getButtonText()); // %1の大小関係が不正です。
			panel.pnlBeginItemUnit.getTItemField().requestTextFocus();
			return false;
		}

		// 補助科目範囲
		// 開始科目と終了科目が一致する : 開始<=終了
		if (panel.pnlBeginItemUnit.getItemCode().equals(panel.pnlEndItemUnit.getItemCode())) {
			if (!Util.isSmallerThen(panel.pnlBeginItemUnit.getSubItemCode(), panel.pnlEndItemUnit.getSubItemCode())) {
				super.showMessage(panel.getParentFrame(), "W00036", panel.pnlBeginItemUnit.getTSubItemField().getButtonText()); // %1の大小関係が不正です。
				panel.pnlBeginItemUnit.getTSubItemField().requestTextFocus();
				return false;
			}
		}

		// 開始科目と終了科目が一致する、開始補助科目と終了補助科目が一致する:開始<=終了
		if (panel.pnlBeginItemUnit.getItemCode().equals(panel.pnlEndItemUnit.getItemCode())) {
			// 開始補助科目と終了補助科目が一致する
			if (panel.pnlBeginItemUnit.getSubItemCode().equals(panel.pnlEndItemUnit.getSubItemCode())) {
				if (!Util.isSmallerThen(panel.pnlBeginItemUnit.getBreakDownItemCode(), panel.pnlEndItemUnit.getBreakDownItemCode())) {
					super.showMessage(panel.getParentFrame(),
						"W00036",
						panel.pnlBeginItemUnit.getTBreakDownItemField().getButtonText()); // %1の大小関係が不正です。
					panel.pnlBeginItemUnit.getTBreakDownItemField().requestTextFocus();
					return false;
				}
			}
		}

		// ----- 出力対象データ

		// 決算仕訳
		String strNumAsNextValue = Util.avoidNull(panel.numSettlementDivision.getText());

		// Choosing settlement requires a non-empty division number; the normal radio skips this
		// check.
		if (panel.rdoSettlement.isSelected() && Util.isNullOrEmpty(strNumAsNextValue)) {
			showMessage(panel.getParentFrame(), "I00002", "C00610"); // %1を選択してください。
			panel.numSettlementDivision.requestFocusInWindow();
			return false;
		}

		// 管理 開始<=終了
		if (!Util.isSmallerThen(panel.ctrlBeginManagementCodeSelection1.getValue(),
			panel.ctrlEndManagementCodeSelection1.getValue())) {
			// Each management pair is range-checked whatever its combo shows; pairs set to index 0
			// were blanked by managementEvt.
			super.showMessage(panel.getParentFrame(), "W00036", "C00893"); // %1の大小関係が不正です。
			panel.ctrlBeginManagementCodeSelection1.requestTextFocus();
			return false;
		}

		// 管理 開始<=終了
		if (!Util.isSmallerThen(panel.ctrlBeginManagementCodeSelection2.getValue(),
			panel.ctrlEndManagementCodeSelection2.getValue())) {
			super.showMessage(panel.getParentFrame(), "W00036", "C00894"); // %1の大小関係が不正です。
			panel.ctrlBeginManagementCodeSelection2.requestTextFocus();
			return false;
		}

		// 管理 開始<=終了
		if (!Util.isSmallerThen(panel.ctrlBeginManagementCodeSelection3.getValue(),
			panel.ctrlEndManagementCodeSelection3.getValue())) {
			super.showMessage(panel.getParentFrame(), "W00036", "C00895"); // %1の大小関係が不正です。
			panel.ctrlBeginManagementCodeSelection3.requestTextFocus();
			return false;
		}

		// Index 0 becomes a different value for each combo (10, 11, 12), so several combos left
		// unspecified never count as duplicates. Example: selections 2, 0, 2 become 2, 11, 2,
		// which fails on combo 1. Selections 0, 3, 3 become 10, 3, 3, which passes the first test
		// and fails on combo 2.
		int intSelIndex1 = panel.cmbManagementCodeSelection1.getSelectedIndex() == 0 ? 10 : panel.cmbManagementCodeSelection1.getSelectedIndex();
		int intSelIndex2 = panel.cmbManagementCodeSelection2.getSelectedIndex() == 0 ? 11 : panel.cmbManagementCodeSelection2.getSelectedIndex();
		int intSelIndex3 = panel.cmbManagementCodeSelection3.getSelectedIndex() == 0 ? 12 : panel.cmbManagementCodeSelection3.getSelectedIndex();

		if (intSelIndex1 == intSelIndex2 || intSelIndex1 == intSelIndex3) {
			super.showMessage(panel.getParentFrame(), "W00120"); // 選択した管理は重複しました。
			panel.cmbManagementCodeSelection1.requestFocusInWindow();
			return false;
		}

		if (intSelIndex2 == intSelIndex3) {
			super.showMessage(panel.getParentFrame(), "W00120"); // 選択した管理は重複しました。
			panel.cmbManagementCodeSelection2.requestFocusInWindow();
			return false;
		}

		return true;
	}

	/**
	 * 決算一般
	 */
	protected void radioChange() {

		// The division field is editable only under settlement, and returning to normal also wipes
		// its text so no stale value is sent later.
		panel.numSettlementDivision.setEditable(panel.rdoSettlement.isSelected());

		if (panel.rdoNormally.isSelected()) {
			panel.numSettlementDivision.setText("");
		}
	}
}
