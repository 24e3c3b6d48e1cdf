/*
 * Drives a department report screen that compares budget with actual figures. It reads the panel's
 * widgets into a BudgetListParam and sends it to one servlet under a different Flag for each step:
 * column check, data check, preview, Excel output and loading the 種目 master. doPreview and doExcel
 * run validations that each end the flow on failure, and only then call download. getPanelData
 * rebuilds the shared isDepHeader and isZan arrays on every call, and its callers send those
 * arrays after it returns. The fields intKinKetaKbn, intFraKbn and strSyuName are filled by
 * setDefaultPaymentInformation and carried into every later parameter set.
 */
package jp.co.zaltefen.trans.account.bg.ui;

import java.io.IOException;
import java.util.Date;

import jp.co.zaltefen.trans.account.bg.entity.BG_SYU_MST;
import jp.co.zaltefen.trans.account.bg.entity.BudgetListParam;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.client.util.ClientUtil;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 部門別予実対比　帳票 UI制御Control
 * 
 * 
 */
public class BG0120SectionBudgetCmpListPanelCtrl extends TPanelCtrlBase {

	/** 部門別予実対比　帳票Panel */
	protected BG0120SectionBudgetCmpListPanel panel;

	/** 実行先サーブレットID */
	protected static final String TRAGET_SERVLET = "BG0120SectionBudgetCmpServlet";

	/** 金額桁区分 */
	protected int intKinKetaKbn = 0;

	/**
	 * コンストラクタ
	 * 
	 */
	public BG0120SectionBudgetCmpListPanelCtrl() {

		// コンストラクタ
		panel = new BG0120SectionBudgetCmpListPanel(this);

		// The panel is created before doInit because doInit sets radio buttons and the key state
		// on that panel's controls; any exception thrown during setup is reported with message
		// E00010 instead of escaping the constructor.
		try {
			// 画面の初期化
			doInit();

		} catch (Exception e) {
			errorHandler(panel, e, "E00010");
		}
	}

	/**
	 * 画面の初期化
	 */
	protected void doInit() {
		// 科目集計レベルの項目
		panel.ctrlItemSumLevel.rdoItem.setSelected(true);

		// 単位のデフォルトValue
		panel.ctrlAmountOfMoneyUnit.getOneButton().setSelected(true);

		// 残業時間表示区分のデフォルトValue
		panel.rdoNo.setSelected(true);

		// 範囲キー:フィールド非活性
		panel.ctrlManagementOptionRangeUnit.setRdoKeyEnable(false);

	}

	/**
	 * 科目コードを変更時
	 */
	protected void setItemChange() {

		// チェック：科目体系のチェック
		if (panel.ctrlItemSystemField.isValueChanged()) {

			// Passes the code typed in the item-system field on to the organization field, but
			// only when isValueChanged reports a change, so an unchanged value triggers no update.
			panel.ctrlOrganizationField
					.setItemSystemCode(panel.ctrlItemSystemField.getField()
							.getText());
		}
	}

	/** 最大行数 */
	protected static final int MAXEXCELROWS = 65535;

	/** 端数区分 */
	protected int intFraKbn = 0;

	/** データ数 */
	protected int intDataNumber = 0;

	/** 見出し配列 */
	protected boolean[] isDepHeader;

	/** 残業時間表示配列 */
	protected boolean[] isZan = new boolean[12];

	/** 最大列数 */
	protected static final String EXCEL_COLUMN = "256";

	/** 見出し数の上限 */
	protected static final int COLNUM = 3;

	/** 種目名格納 */
	protected String strSyuName = null;

	/**
	 * 列数をチェックする
	 * 
	 * @return boolean
	 * @throws IOException
	 */
	protected boolean columnCount() throws IOException {

		// 結果　初期化（true：正常）
		Boolean bool = true;

		// 処理区分
		super.addSendValues("Flag", "columnCount");

		// パラメータ値設定
		addSendDto(getPanelData());

		// 各項目1～12の値を設定する
		super.addSendObject("isZan", isZan);
		// Both arrays sent here are the ones getPanelData replaced during the addSendDto call just
		// above. Moving these sends above that call would send the arrays left over from the
		// previous run.
		super.addSendObject("isDepHeader", isDepHeader);

		// サーブレット処理を呼ぶ
		if (!request(TRAGET_SERVLET)) {
			// 異常終了のメッセージを表示処理
			errorHandler(panel);
			// If the request fails, the error is shown and the caller stops before any download.
			bool = false;
		} else {
			// The servlet answers under the key kbn, and only the literal string false counts as
			// too many columns. Any other string passes the check.
			if (getResultValue("kbn").equals("false")) {
				// The message receives EXCEL_COLUMN, the 256 column limit, as its parameter.
				showMessage(panel, "W00273", EXCEL_COLUMN);
				bool = false;
			}
		}

		// Also returns false when the request itself failed, so doExcel cannot tell that case
		// apart from a column overflow.
		return bool;
	}

	/**
	 * Excelデータをチェックする
	 * 
	 * @return boolean
	 * @throws IOException
	 */
	protected boolean checkData() throws IOException {
		// 結果　初期化（true：正常）
		Boolean bool = true;

		// 処理区分
		super.addSendValues("Flag", "checkdata");

		// パラメータ値設定
		addSendDto(getPanelData());

		// 残業時間表示
		super.addSendObject("isZan", isZan);

		// サーブレット処理を呼ぶ
		if (!request(TRAGET_SERVLET)) {
			// 異常終了のメッセージを表示処理
			errorHandler(panel);
			// A failed request leaves intDataNumber at the value from the previous check.
			bool = false;
		} else {
			// 届いたデータを取得
			intDataNumber = Integer.parseInt(getResultValue("kbn"));
			// データのチェック
			if (intDataNumber == 0) {
				// The servlet's kbn value is parsed as a row count and kept in intDataNumber for
				// doExcel's row limit. A count of zero stops the flow with W00100. A kbn that is
				// not numeric throws NumberFormatException, which the callers' catch blocks pass
				// to errorHandler.
				showMessage(panel, "W00100");
				bool = false;
			}
		}

		return bool;
	}

	/** 見出し数 */
	protected int intNum = 0;

	/** ページ数 */
	protected int intPageNum = 0;

	/**
	 * グループ数をチェックする
	 * 
	 * @return boolean
	 */
	protected boolean checkCodeCount() {
		// 初期化
		intNum = 0;
		// Both counters are reset on every call so that a rejected earlier run cannot inflate this
		// one.
		intPageNum = 0;

		// 科目の見出し数
		if (panel.ctrlItemSumLevel.rdoItem.isSelected()) {
			// 科目まで
			intNum = 1;
		} else if (panel.ctrlItemSumLevel.rdoSubItem.isSelected()) {
			// 補助科目まで
			intNum = 2;
		} else if (panel.ctrlItemSumLevel.rdoDetailItem.isSelected()) {
			// 内訳科目まで
			intNum = 3;
		}

		// 管理見出し数
		if (((Integer) panel.ctrlManagementOptionRangeUnit
				.getTmanagementOption1().comboManagemetList
				.getSelectedItemValue()).intValue() != 1) {
			// Each slot whose combo value is not 1 adds one heading column on top of the 1 to 3
			// item levels counted above.
			intNum++;
		}
		if (((Integer) panel.ctrlManagementOptionRangeUnit
				.getTmanagementOption2().comboManagemetList
				.getSelectedItemValue()).intValue() != 1) {
			intNum++;
		}
		if (((Integer) panel.ctrlManagementOptionRangeUnit
				.getTmanagementOption3().comboManagemetList
				.getSelectedItemValue()).intValue() != 1) {
			intNum++;
		}

		// intPageNum keeps the raw heading count before the key adjustment below; the overflow
		// branches use it to pick which slot to blame.
		intPageNum = intNum;

		// キー項目があれば、優先順位を加味する
		if (panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().rdoKey
				.isEnabled()
				&& panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().rdoKey
						.isSelected()) {
			// A selected, enabled key on slot n removes n headings, and only the first such slot
			// is applied. Example: sub-item level (2) plus all three slots gives 5; a key on slot
			// 2 leaves 3, which passes. While the keys are disabled, as doInit and
			// setDefaultPaymentInformation leave them, nothing is subtracted.
			intNum--;
		} else if (panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().rdoKey
				.isEnabled()
				&& panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().rdoKey
						.isSelected()) {

			// Example without a key: detail level (3) plus slots 1 and 2 gives intNum 5 and
			// intPageNum 5, so 5 - 3 = 2 and the warning below names slot 2.
			intNum = intNum - 2;
		} else if (panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().rdoKey
				.isEnabled()
				&& panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().rdoKey
						.isSelected()) {

			// With a key on slot 3, the full count of 6 (detail level plus three slots) drops to 3
			// and passes.
			intNum = intNum - 3;
		}

		// 見出し数は1～3で問題無し
		if (COLNUM < intNum) {
			// Reaching here needs intNum above 3, so intPageNum is at least 4. It is at most 6
			// (three item levels plus three slots). intPageNum - COLNUM is therefore always 1, 2 or 3,
			// and one of the branches below always fires.
			if ((intPageNum - COLNUM) == 1) {

				// W01098 receives the label of the slot-1 combo. Focus then goes to that slot's
				// key radio if it is enabled, otherwise to its combo, so the user lands on a
				// control that can reduce the count.
				this
						.showMessage(
								panel,
								"W01098",
								panel.ctrlManagementOptionRangeUnit
										.getTmanagementOption1().comboManagemetList
										.getSelectedItem());

				// キーの表示位置
				if (panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().rdoKey
						.isEnabled()) {
					panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().rdoKey
							.requestFocusInWindow();
				} else {
					panel.ctrlManagementOptionRangeUnit
							.getTmanagementOption1().comboManagemetList
							.requestFocusInWindow();
				}

				// Returning false stops doPreview before its confirmation dialog.
				return false;
			} else if ((intPageNum - COLNUM) == 2) {

				// Same handling as slot 1, with the message and focus aimed at slot 2.
				this
						.showMessage(
								panel,
								"W01098",
								panel.ctrlManagementOptionRangeUnit
										.getTmanagementOption2().comboManagemetList
										.getSelectedItem());

				// キーの表示位置
				if (panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().rdoKey
						.isEnabled()) {
					panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().rdoKey
							.requestFocusInWindow();
				} else {
					panel.ctrlManagementOptionRangeUnit
							.getTmanagementOption2().comboManagemetList
							.requestFocusInWindow();
				}

				return false;
			} else if ((intPageNum - COLNUM) == 3) {

				// Same handling as slot 1, with the message and focus aimed at slot 3.
				this
						.showMessage(
								panel,
								"W01098",
								panel.ctrlManagementOptionRangeUnit
										.getTmanagementOption3().comboManagemetList
										.getSelectedItem());

				// キーの表示位置
				if (panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().rdoKey
						.isEnabled()) {
					panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().rdoKey
							.requestFocusInWindow();
				} else {
					panel.ctrlManagementOptionRangeUnit
							.getTmanagementOption3().comboManagemetList
							.requestFocusInWindow();
				}

				return false;
			}
		}

		// Reached when intNum is 3 or less after the key adjustment.
		return true;
	}

	/**
	 * プレビュー
	 */
	protected void doPreview() {

		// The preview runs checkCodeCount, then confirmation, then checkData, and only then
		// downloads. Unlike doExcel, it applies neither the 65535-row limit nor the column-count
		// request.
		try {
			// グループ数をチェックする
			if (!checkCodeCount()) {
				// The heading-count check runs before the confirmation dialog, so an over-long
				// heading set warns without first asking the user to confirm.
				return;
			}

			// Declining the Q00011 confirmation returns silently, with no message.
			if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
				return;
			}

			// Excelデータをチェックする
			if (!checkData()) {
				// checkData sends its own request and stores the row count; a zero count has
				// already shown W00100.
				return;
			}
			// 処理区分
			super.addSendValues("Flag", "Preview");
			// パラメータ値設定
			super.addSendDto(getPanelData());
			// 各項目1～12の値を設定する
			super.addSendObject("isDepHeader", isDepHeader);
			// The parameters are assembled again for the preview request: getPanelData is called
			// once more, so isDepHeader and isZan are rebuilt from the current widget state before
			// they are added.
			super.addSendObject("isZan", isZan);

			// ダウンロード処理を呼ぶ
			download(panel, TRAGET_SERVLET);

			// 明細部
			panel.dtlObjectDateBegin.requestTextFocus();

		} catch (Exception e) {
			// Any failure in the chain, including a non-numeric row count from checkData, ends
			// here and not in the caller.
			errorHandler(panel, e);
		}

	}

	/**
	 * Excelに出力
	 */
	protected void doExcel() {

		// The Excel path runs confirmation, then checkData, then the row limit, then columnCount,
		// then download. It does not call checkCodeCount.
		try {

			if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
				return;
			}

			// Excelデータをチェックする
			if (!checkData()) {
				return;
			}

			// 65535 行以上はエラー
			if (MAXEXCELROWS <= intDataNumber) {
				// intDataNumber comes from the checkData call just above. For example, 65535 rows
				// is rejected with W00213 and 65534 rows goes on to the column check.
				showMessage(panel, "W00213");
				return;
			}
			// 列数をチェックする
			if (!columnCount()) {
				// columnCount makes a second servlet round trip with the Flag columnCount. Only if
				// it passes does the Excel request below go out.
				return;
			}

			// 処理区分
			super.addSendValues("Flag", "Excel");

			// パラメータ値設定
			super.addSendDto(getPanelData());

			// 残業時間表示区分
			super.addSendObject("isZan", isZan);

			// 各項目1～12の値を設定する
			super.addSendObject("isDepHeader", isDepHeader);

			// ダウンロード処理を呼ぶ
			download(panel, TRAGET_SERVLET);

			// 明細部
			panel.dtlObjectDateBegin.requestTextFocus();

		} catch (Exception e) {
			errorHandler(panel, e);
		}

	}

	/**
	 * 種目マスタリード
	 */
	protected void setDefaultPaymentInformation() {
		// Loads the 種目 master for the code in the budget-classification field. It copies the
		// amount-digit kind, fraction kind and name into fields that getPanelData later sends, and
		// resets the panel's unit, level and heading controls to match the master.
		try {

			// 種目Codeのチェック
			if (panel.ctrlBudgetClassification.isEmpty()) {
				// With an empty code field nothing is requested, and the fields keep whatever the
				// previous lookup stored.
				return;
			}

			// The raw field text is used both as the lookup key and, further down, for setSyuCode
			// on the heading unit.
			String syuCode = panel.ctrlBudgetClassification.getField()
					.getText();

			// 処理区分
			super.addSendValues("Flag", "getSyuData");

			// 種目コード
			super.addSendValues("syuCode", syuCode);

			// サーブレットを連絡
			if (!request(TRAGET_SERVLET)) {
				errorHandler(panel);
			}

			// サーブレットからの連絡結果
			BG_SYU_MST getSyuData = super
					.getResultDto(BG_SYU_MST.class);

			// データがない場合
			if (getSyuData == null) {

				// When no master record comes back, the panel and the stored fields are left
				// exactly as they were.
				return;
			}

			// 金額桁区分
			intKinKetaKbn = getSyuData.getKIN_KETA_KBN();

			// 科目集計レベル
			int intKmkKbn = getSyuData.getKMK_KBN();

			// 端数区分
			intFraKbn = getSyuData.getFRA_KBN();

			// 種目名格納
			strSyuName = Util.avoidNull(getSyuData.getBG_SYU_NAME());

			// The unit radio follows the master's digit kind. A value matching none of the three
			// constants leaves the current selection, and getPanelData later reads the unit back
			// from whichever button is selected.
			if (intKinKetaKbn == BG_SYU_MST.KIN_KETA_KBN.ONE_KBN) {
				// 金額単位は円
				panel.ctrlAmountOfMoneyUnit.getOneButton().setSelected(true);
			} else if (intKinKetaKbn == BG_SYU_MST.KIN_KETA_KBN.MILLENAR_KBN) {
				// 金額単位は千円
				panel.ctrlAmountOfMoneyUnit.getThousandButton()
						.setSelected(true);
			} else if (intKinKetaKbn == BG_SYU_MST.KIN_KETA_KBN.MILLION_KBN) {
				// 金額単位は百万円
				panel.ctrlAmountOfMoneyUnit.getMillionButton()
						.setSelected(true);
			}

			// The item-level radio follows the master's KMK_KBN. An unmatched value leaves the
			// current level selected.
			if (intKmkKbn == BG_SYU_MST.KMK_KBN.ITEM) {
				// 科目まで
				panel.ctrlItemSumLevel.rdoItem.setSelected(true);
			} else if (intKmkKbn == BG_SYU_MST.KMK_KBN.SUB) {
				// 補助科目まで
				panel.ctrlItemSumLevel.rdoSubItem.setSelected(true);
			} else if (intKmkKbn == BG_SYU_MST.KMK_KBN.BREAKDOWN) {
				// 内訳科目まで
				panel.ctrlItemSumLevel.rdoDetailItem.setSelected(true);
			}

			// 残業時間表示区分のデフォルトValue
			panel.rdoNo.setSelected(true);

			// 管理見出し
			panel.ctrlManagementOptionRangeUnit.setSyuCode(syuCode);

			// 範囲キー:フィールド非活性
			panel.ctrlManagementOptionRangeUnit.setRdoKeyEnable(false);

			// After setSyuCode the three heading combos are put back to index 0, the value
			// checkPanelData treats as an unused slot, and the keys stay disabled. A new 種目
			// therefore always starts with no extra headings.
			panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().comboManagemetList
					.setSelectedIndex(0);
			panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().comboManagemetList
					.setSelectedIndex(0);
			panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().comboManagemetList
					.setSelectedIndex(0);

		} catch (Exception e) {
			// Exceptions from the request or from reading the master are reported on the panel and
			// go no further.
			errorHandler(panel, e);
		}
	}

	/**
	 * 部門別予算対比　Parameter取得
	 * 
	 * @return パラメータ
	 */
	protected BudgetListParam getPanelData() {
		// The six names here label internal management kinds 4 to 9 through knrName[0] to
		// knrName[5]. Choosing any of those kinds needs the array to hold enough entries, or an
		// ArrayIndexOutOfBoundsException results.
		String[] knrName = TClientLoginInfo.getInstance().getCompanyInfo()
				.getManageDivNames();

		// 予算比較表 情報Parameter
		BudgetListParam param = new BudgetListParam();

		// 見出し配列
		isDepHeader = new boolean[6];

		// 残業時間表示配列
		isZan = new boolean[12];

		// 部門以外の見出し名称
		String strSortHeaderName1 = "";
		String strSortHeaderName2 = "";
		String strSortHeaderName3 = "";
		// Sort value 1 means the slot has no heading, which matches the "!= 1" test in checkCodeCount. A
		// slot that gets a kind below is set to that kind's combo value.
		int intSort1 = 1;
		int intSort2 = 1;
		int intSort3 = 1;

		// 取引先の設定
		if (((Integer) panel.ctrlManagementOptionRangeUnit
				.getTmanagementOption1().comboManagemetList
				.getSelectedItemValue()).intValue() == 2) {
			// Each kind is checked against slots 1, 2 and 3 in that order with else-if, so a kind
			// chosen in two slots fills only the lower slot. checkPanelData rejects such
			// duplicates.
			param.setTriCodeStr(Util.avoidNull(panel.ctrlManagementOptionRangeUnit
					.getTmanagementOption1().getBeginManagementCode()));
			param.setTriCodeEnd(Util.avoidNull(panel.ctrlManagementOptionRangeUnit
					.getTmanagementOption1().getEndManagementCode()));
			// intSort1 takes the combo value of the kind, 2 for this one. The range bounds go
			// through Util.avoidNull before they are stored.
			intSort1 = 2;
			strSortHeaderName1 = super.getWord("C00408"); // 取引先
			// isDepHeader[3], [4] and [5] mark heading slots 1, 2 and 3, while [0] to [2] mark
			// item levels. Example: sub-item level with a trading partner on slot 1 and an
			// employee on slot 3 gives {true,true,false,true,false,true}.
			isDepHeader[3] = true;
		} else if (((Integer) panel.ctrlManagementOptionRangeUnit
				.getTmanagementOption2().comboManagemetList
				.getSelectedItemValue()).intValue() == 2) {
			param.setTriCodeStr(Util.avoidNull(panel.ctrlManagementOptionRangeUnit
					.getTmanagementOption2().getBeginManagementCode()));
			param.setTriCodeEnd(Util.avoidNull(panel.ctrlManagementOptionRangeUnit
					.getTmanagementOption2().getEndManagementCode()));
			intSort2 = 2;
			strSortHeaderName2 = super.getWord("C00408"); // 取引先
			isDepHeader[4] = true;
		} else if (((Integer) panel.ctrlManagementOptionRangeUnit
				.getTmanagementOption3().comboManagemetList
				.getSelectedItemValue()).intValue() == 2) {
			param.setTriCodeStr(Util.avoidNull(panel.ctrlManagementOptionRangeUnit
					.getTmanagementOption3().getBeginManagementCode()));
			param.setTriCodeEnd(Util.avoidNull(panel.ctrlManagementOptionRangeUnit
					.getTmanagementOption3().getEndManagementCode()));
			intSort3 = 2;
			strSortHeaderName3 = super.getWord("C00408"); // 取引先
			isDepHeader[5] = true;
		}

		// 従業員の設定
		if (((Integer) panel.ctrlManagementOptionRangeUnit
				.getTmanagementOption1().comboManagemetList
				.getSelectedItemValue()).intValue() == 3) {
			// The employee kind uses combo value 3 and fills the employee range; slot handling is
			// the same as for the trading partner above.
			param.setEmpCodeStr(Util.avoidNull(panel.ctrlManagementOptionRangeUnit
					.getTmanagementOption1().getBeginManagementCode()));
			param.setEmpCodeEnd(Util.avoidNull(panel.ctrlManagementOptionRangeUnit
					.getTmanagementOption1().getEndManagementCode()));
			intSort1 = 3;
			strSortHeaderName1 = super.getWord("C00246"); // 従業員
			isDepHeader[3] = true;
		} else if (((Integer) panel.ctrlManagementOptionRangeUnit
				.getTmanagementOption2().comboManagemetList
				.getSelectedItemValue()).intValue() == 3) {
			param.setEmpCodeStr(Util.avoidNull(panel.ctrlManagementOptionRangeUnit
					.getTmanagementOption2().getBeginManagementCode()));
			param.setEmpCodeEnd(Util.avoidNull(panel.ctrlManagementOptionRangeUnit
					.getTmanagementOption2().getEndManagementCode()));
			intSort2 = 3;
			strSortHeaderName2 = super.getWord("C00246"); // 従業員
			isDepHeader[4] = true;
		} else if (((Integer) panel.ctrlManagementOptionRangeUnit
				.getTmanagementOption3().comboManagemetList
				.getSelectedItemValue()).intValue() == 3) {
			param.setEmpCodeStr(Util.avoidNull(panel.ctrlManagementOptionRangeUnit
					.getTmanagementOption3().getBeginManagementCode()));
			param.setEmpCodeEnd(Util.avoidNull(panel.ctrlManagementOptionRangeUnit
					.getTmanagementOption3().getEndManagementCode()));
			intSort3 = 3;
			strSortHeaderName3 = super.getWord("C00246"); // 従業員
			isDepHeader[5] = true;
		}

		// 社内管理1の設定
		if (((Integer) panel.ctrlManagementOptionRangeUnit
				.getTmanagementOption1().comboManagemetList
				.getSelectedItemValue()).intValue() == 4) {
			// Internal management kinds 4 to 9 repeat the same pattern. Each fills its own code
			// range and takes its heading name from the company's management division names.
			param.setKnrCode1Str(Util.avoidNull(panel.ctrlManagementOptionRangeUnit
					.getTmanagementOption1().getBeginManagementCode()));
			param.setKnrCode1End(Util.avoidNull(panel.ctrlManagementOptionRangeUnit
					.getTmanagementOption1().getEndManagementCode()));
			intSort1 = 4;
			// Kind 4 maps to knrName[0]; each later kind moves one index further, up to kind 9 at
			// knrName[5].
			strSortHeaderName1 = knrName[0];
			isDepHeader[3] = true;
		} else if (((Integer) panel.ctrlManagementOptionRangeUnit
				.getTmanagementOption2().comboManagemetList
				.getSelectedItemValue()).intValue() == 4) {
			param.setKnrCode1Str(Util.avoidNull(panel.ctrlManagementOptionRangeUnit
					.getTmanagementOption2().getBeginManagementCode()));
			param.setKnrCode1End(Util.avoidNull(panel.ctrlManagementOptionRangeUnit
					.getTmanagementOption2().getEndManagementCode()));
			intSort2 = 4;
			strSortHeaderName2 = knrName[0];
			isDepHeader[4] = true;
		} else if (((Integer) panel.ctrlManagementOptionRangeUnit
				.getTmanagementOption3().comboManagemetList
				.getSelectedItemValue()).intValue() == 4) {
			param.setKnrCode1Str(Util.avoidNull(panel.ctrlManagementOptionRangeUnit
					.getTmanagementOption3().getBeginManagementCode()));
			param.setKnrCode1End(Util.avoidNull(panel.ctrlManagementOptionRangeUnit
					.getTmanagementOption3().getEndManagementCode()));
			intSort3 = 4;
			strSortHeaderName3 = knrName[0];
			isDepHeader[5] = true;
		}

		// 社内管理2の設定
		if (((Integer) panel.ctrlManagementOptionRangeUnit
				.getTmanagementOption1().comboManagemetList
				.getSelectedItemValue()).intValue() == 5) {
			param.setKnrCode2Str(Util.avoidNull(panel.ctrlManagementOptionRangeUnit
					.getTmanagementOption1().getBeginManagementCode()));
			param.setKnrCode2End(Util.avoidNull(panel.ctrlManagementOptionRangeUnit
					.getTmanagementOption1().getEndManagementCode()));
			intSort1 = 5;
			strSortHeaderName1 = knrName[1];
			isDepHeader[3] = true;
		} else if (((Integer) panel.ctrlManagementOptionRangeUnit
				.getTmanagementOption2().comboManagemetList
				.getSelectedItemValue()).intValue() == 5) {
			param.setKnrCode2Str(Util.avoidNull(panel.ctrlManagementOptionRangeUnit
					.getTmanagementOption2().getBeginManagementCode()));
			param.setKnrCode2End(Util.avoidNull(panel.ctrlManagementOptionRangeUnit
					.getTmanagementOption2().getEndManagementCode()));
			intSort2 = 5;
			strSortHeaderName2 = knrName[1];
			isDepHeader[4] = true;
		} else if (((Integer) panel.ctrlManagementOptionRangeUnit
				.getTmanagementOption3().comboManagemetList
				.getSelectedItemValue()).intValue() == 5) {
			param.setKnrCode2Str(Util.avoidNull(panel.ctrlManagementOptionRangeUnit
					.getTmanagementOption3().getBeginManagementCode()));
			param.setKnrCode2End(Util.avoidNull(panel.ctrlManagementOptionRangeUnit
					.getTmanagementOption3().getEndManagementCode()));
			intSort3 = 5;
			strSortHeaderName3 = knrName[1];
			isDepHeader[5] = true;
		}

		// 社内管理3の設定
		if (((Integer) panel.ctrlManagementOptionRangeUnit
				.getTmanagementOption1().comboManagemetList
				.getSelectedItemValue()).intValue() == 6) {
			param.setKnrCode3Str(Util.avoidNull(panel.ctrlManagementOptionRangeUnit
					.getTmanagementOption1().getBeginManagementCode()));
			param.setKnrCode3End(Util.avoidNull(panel.ctrlManagementOptionRangeUnit
					.getTmanagementOption1().getEndManagementCode()));
			intSort1 = 6;
			strSortHeaderName1 = knrName[2];
			isDepHeader[3] = true;
		} else if (((Integer) panel.ctrlManagementOptionRangeUnit
				.getTmanagementOption2().comboManagemetList
				.getSelectedItemValue()).intValue() == 6) {
			param.setKnrCode3Str(Util.avoidNull(panel.ctrlManagementOptionRangeUnit
					.getTmanagementOption2().getBeginManagementCode()));
			param.setKnrCode3End(Util.avoidNull(panel.ctrlManagementOptionRangeUnit
					.getTmanagementOption2().getEndManagementCode()));
			intSort2 = 6;
			strSortHeaderName2 = knrName[2];
			isDepHeader[4] = true;
		} else if (((Integer) panel.ctrlManagementOptionRangeUnit
				.getTmanagementOption3().comboManagemetList
				.getSelectedItemValue()).intValue() == 6) {
			param.setKnrCode3Str(Util.avoidNull(panel.ctrlManagementOptionRangeUnit
					.getTmanagementOption3().getBeginManagementCode()));
			param.setKnrCode3End(Util.avoidNull(panel.ctrlManagementOptionRangeUnit
					.getTmanagementOption3().getEndManagementCode()));
			intSort3 = 6;
			strSortHeaderName3 = knrName[2];
			isDepHeader[5] = true;
		}

		// 社内管理4の設定
		if (((Integer) panel.ctrlManagementOptionRangeUnit
				.getTmanagementOption1().comboManagemetList
				.getSelectedItemValue()).intValue() == 7) {
			param.setKnrCode4Str(Util.avoidNull(panel.ctrlManagementOptionRangeUnit
					.getTmanagementOption1().getBeginManagementCode()));
			param.setKnrCode4End(Util.avoidNull(panel.ctrlManagementOptionRangeUnit
					.getTmanagementOption1().getEndManagementCode()));
			intSort1 = 7;
			strSortHeaderName1 = knrName[3];
			isDepHeader[3] = true;
		} else if (((Integer) panel.ctrlManagementOptionRangeUnit
				.getTmanagementOption2().comboManagemetList
				.getSelectedItemValue()).intValue() == 7) {
			param.setKnrCode4Str(Util.avoidNull(panel.ctrlManagementOptionRangeUnit
					.getTmanagementOption2().getBeginManagementCode()));
			param.setKnrCode4End(Util.avoidNull(panel.ctrlManagementOptionRangeUnit
					.getTmanagementOption2().getEndManagementCode()));
			intSort2 = 7;
			strSortHeaderName2 = knrName[3];
			isDepHeader[4] = true;
		} else if (((Integer) panel.ctrlManagementOptionRangeUnit
				.getTmanagementOption3().comboManagemetList
				.getSelectedItemValue()).intValue() == 7) {
			param.setKnrCode4Str(Util.avoidNull(panel.ctrlManagementOptionRangeUnit
					.getTmanagementOption3().getBeginManagementCode()));
			param.setKnrCode4End(Util.avoidNull(panel.ctrlManagementOptionRangeUnit
					.getTmanagementOption3().getEndManagementCode()));
			intSort3 = 7;
			strSortHeaderName3 = knrName[3];
			isDepHeader[5] = true;
		}

		// 社内管理5の設定
		if (((Integer) panel.ctrlManagementOptionRangeUnit
				.getTmanagementOption1().comboManagemetList
				.getSelectedItemValue()).intValue() == 8) {
			param.setKnrCode5Str(Util.avoidNull(panel.ctrlManagementOptionRangeUnit
					.getTmanagementOption1().getBeginManagementCode()));
			param.setKnrCode5End(Util.avoidNull(panel.ctrlManagementOptionRangeUnit
					.getTmanagementOption1().getEndManagementCode()));
			intSort1 = 8;
			strSortHeaderName1 = knrName[4];
			isDepHeader[3] = true;
		} else if (((Integer) panel.ctrlManagementOptionRangeUnit
				.getTmanagementOption2().comboManagemetList
				.getSelectedItemValue()).intValue() == 8) {
			param.setKnrCode5Str(Util.avoidNull(panel.ctrlManagementOptionRangeUnit
					.getTmanagementOption2().getBeginManagementCode()));
			param.setKnrCode5End(Util.avoidNull(panel.ctrlManagementOptionRangeUnit
					.getTmanagementOption2().getEndManagementCode()));
			intSort2 = 8;
			strSortHeaderName2 = knrName[4];
			isDepHeader[4] = true;
		} else if (((Integer) panel.ctrlManagementOptionRangeUnit
				.getTmanagementOption3().comboManagemetList
				.getSelectedItemValue()).intValue() == 8) {
			param.setKnrCode5Str(Util.avoidNull(panel.ctrlManagementOptionRangeUnit
					.getTmanagementOption3().getBeginManagementCode()));
			param.setKnrCode5End(Util.avoidNull(panel.ctrlManagementOptionRangeUnit
					.getTmanagementOption3().getEndManagementCode()));
			intSort3 = 8;
			strSortHeaderName3 = knrName[4];
			isDepHeader[5] = true;
		}

		// 社内管理6の設定
		if (((Integer) panel.ctrlManagementOptionRangeUnit
				.getTmanagementOption1().comboManagemetList
				.getSelectedItemValue()).intValue() == 9) {
			param.setKnrCode6Str(Util.avoidNull(panel.ctrlManagementOptionRangeUnit
					.getTmanagementOption1().getBeginManagementCode()));
			param.setKnrCode6End(Util.avoidNull(panel.ctrlManagementOptionRangeUnit
					.getTmanagementOption1().getEndManagementCode()));
			intSort1 = 9;
			strSortHeaderName1 = knrName[5];
			isDepHeader[3] = true;
		} else if (((Integer) panel.ctrlManagementOptionRangeUnit
				.getTmanagementOption2().comboManagemetList
				.getSelectedItemValue()).intValue() == 9) {
			param.setKnrCode6Str(Util.avoidNull(panel.ctrlManagementOptionRangeUnit
					.getTmanagementOption2().getBeginManagementCode()));
			param.setKnrCode6End(Util.avoidNull(panel.ctrlManagementOptionRangeUnit
					.getTmanagementOption2().getEndManagementCode()));
			intSort2 = 9;
			strSortHeaderName2 = knrName[5];
			isDepHeader[4] = true;
		} else if (((Integer) panel.ctrlManagementOptionRangeUnit
				.getTmanagementOption3().comboManagemetList
				.getSelectedItemValue()).intValue() == 9) {
			param.setKnrCode6Str(Util.avoidNull(panel.ctrlManagementOptionRangeUnit
					.getTmanagementOption3().getBeginManagementCode()));
			param.setKnrCode6End(Util.avoidNull(panel.ctrlManagementOptionRangeUnit
					.getTmanagementOption3().getEndManagementCode()));
			intSort3 = 9;
			strSortHeaderName3 = knrName[5];
			isDepHeader[5] = true;
		}

		// sort1の設定
		param.setSort1(intSort1);
		// sort2の設定
		param.setSort2(intSort2);
		// sort3の設定
		param.setSort3(intSort3);

		// 部門以外の見出し名称の設定
		param.setStrSortHeaderName1(strSortHeaderName1);
		param.setStrSortHeaderName2(strSortHeaderName2);
		param.setStrSortHeaderName3(strSortHeaderName3);

		// 部門階層
		param.setStrDpkLvl(panel.ctrlOrganizationField.getHierarchicalLevel());

		// 上位部門階層
		param.setStrUpDpkLvl(panel.ctrlOrganizationField
				.getHierarchicalLevel() - 1);

		// 科目単位
		if (panel.ctrlItemSumLevel.rdoItem.isSelected()) {
			// 科目が選択
			isDepHeader[0] = true;
			// intItem is 0, 1 or 2, one less than the level count in checkCodeCount. isDepHeader[0] to
			// [2] are set cumulatively up to the chosen level.
			param.setIntItem(0);
			// The headings needed for each level accumulate: sub-item sends the item and sub-item
			// names, and detail sends all three.
			param.setStrKmkHeaderName(panel.ctrlItemSumLevel.rdoItem.getText());
		} else if (panel.ctrlItemSumLevel.rdoSubItem.isSelected()) {
			// 補助科目が選択
			isDepHeader[0] = true;
			isDepHeader[1] = true;
			param.setIntItem(1);
			param.setStrKmkHeaderName(panel.ctrlItemSumLevel.rdoItem.getText());
			param.setStrHmkHeaderName(panel.ctrlItemSumLevel.rdoSubItem
					.getText());
		} else if (panel.ctrlItemSumLevel.rdoDetailItem.isSelected()) {
			// 内訳科目が選択
			isDepHeader[0] = true;
			isDepHeader[1] = true;
			isDepHeader[2] = true;
			param.setIntItem(2);
			param.setStrKmkHeaderName(panel.ctrlItemSumLevel.rdoItem.getText());
			param.setStrHmkHeaderName(panel.ctrlItemSumLevel.rdoSubItem
					.getText());
			param.setStrUmkHeaderName(panel.ctrlItemSumLevel.rdoDetailItem
					.getText());
		}

		// 金額単位
		if (panel.ctrlAmountOfMoneyUnit.getOneButton().isSelected()) {
			// 金額単位は円
			intKinKetaKbn = BG_SYU_MST.KIN_KETA_KBN.ONE_KBN;
		} else if (panel.ctrlAmountOfMoneyUnit.getThousandButton()
				.isSelected()) {
			// 金額単位は千円
			intKinKetaKbn = BG_SYU_MST.KIN_KETA_KBN.MILLENAR_KBN;
		} else if (panel.ctrlAmountOfMoneyUnit.getMillionButton()
				.isSelected()) {
			// 金額単位は百万円
			intKinKetaKbn = BG_SYU_MST.KIN_KETA_KBN.MILLION_KBN;
		}
		// The unit is read back from the radio buttons, so a manual choice overrides the value
		// copied from the master. If no button is selected, the last stored intKinKetaKbn is sent.
		param.setIntAmountKbn(intKinKetaKbn);

		// 残業時間表示配列
		int intStrFiscal = ClientUtil.getFiscalMonth(panel.dtlObjectDateBegin
				.getValue());
		// Both dates are turned into fiscal month numbers to mark which of the twelve month
		// columns isZan enables.
		int intEndFiscal = ClientUtil.getFiscalMonth(panel.dtlObjectDateEnd
				.getValue());
		for (int i = intStrFiscal; i <= intEndFiscal; i++) {
			// Months from begin to end are marked inclusively, at index month minus 1, so the
			// fiscal months must fall in 1 to 12. Example: begin month 4 and end month 6 set
			// isZan[3], [4] and [5]. A begin month after the end month marks nothing.
			isZan[i - 1] = true;
		}

		// 開始日
		param.setDtBeginDate(panel.dtlObjectDateBegin.getValue());
		// 終了日
		param.setDtEndDate(panel.dtlObjectDateEnd.getValue());
		// 当初予算的期間
		param.setIntNendo(DateUtil.getYear(panel.dtlObjectDateBegin.getValue()));
		// 金種区分
		param.setStrSyuCode(panel.ctrlBudgetClassification.getField().getText());
		// 科目体系
		param.setStrKmkCode(panel.ctrlItemSystemField.getField().getText());
		// 部門コード	
		param.setStrDpkSsk(panel.ctrlOrganizationField.getOrganizationCode());
		// 選択された組織に含む。
		if (panel.ctrlOrganizationField.isIncludeSelected()) {
			// Only the true case is set; when the box is not ticked, the parameter's flag is left
			// as it was created.
			param.setBoolIncludeSelected(true);
		}
		// 上位部門
		param.setStrUpDepCode(panel.ctrlOrganizationField.getUpperCode());
		// 部門
		param.setStrDepCode(panel.ctrlOrganizationField.getCode());


		// 範囲キーに変更がある場合
		if (!panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().comboManagemetList
				.getSelectedItem().equals(this.getWord("C01748"))
				&& panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().rdoKey
						.isSelected()) {

			// A slot counts here when its combo shows anything other than the C01748 word and its
			// key is selected. The slots are tested in order without else, so the highest
			// qualifying slot wins.
			param.setIntManagementChangePage(1);

		}

		if (!panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().comboManagemetList
				.getSelectedItem().equals(this.getWord("C01748"))
				&& panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().rdoKey
						.isSelected()) {

			// Example: keys selected on slots 1 and 2 end with the page-change value 2.
			param.setIntManagementChangePage(2);

		}

		if (!panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().comboManagemetList
				.getSelectedItem().equals(this.getWord("C01748"))
				&& panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().rdoKey
						.isSelected()) {

			// Slot 3 is tested last, so it overrides any earlier slot that also qualified.
			param.setIntManagementChangePage(3);

		}

		// 残業時間表示区分
		if (panel.rdoYes.isSelected()) {
			// 1 when the yes radio is selected, otherwise 0.
			param.setIntRdoSelected(1);
		} else {
			param.setIntRdoSelected(0);
		}

		// 端数区分
		param.setIntFraKbn(intFraKbn);

		// 種目名格納
		param.setStrSyuName(strSyuName);

		// The returned parameter also carries intFraKbn and strSyuName exactly as the last master
		// lookup left them.
		return param;
	}

	/**
	 * 画面項目の入力チェック
	 * 
	 * @return true:正常
	 */
	protected boolean checkPanelData() {

		// 会計期間チェック
		if (!Util.isNullOrEmpty(panel.dtlObjectDateBegin.getValue())
				&& !Util.isNullOrEmpty(panel.dtlObjectDateEnd.getValue())) {
			// The date order is checked only when both dates are filled. On failure W00037 names
			// item C00606 and focus goes to the begin date.
			if (!Util.isSmallerThenByYMD(panel.dtlObjectDateBegin.getValue(),
					panel.dtlObjectDateEnd.getValue())) {
				super.showMessage(panel, "W00037", "C00606");
				panel.dtlObjectDateBegin.requestTextFocus();
				return false;
			}
		}

		Date str = panel.dtlObjectDateBegin.getValue();
		Date end = panel.dtlObjectDateEnd.getValue();
		// Both dates must fall in the same fiscal year, which the twelve-slot isZan mapping in
		// getPanelData relies on.
		if (ClientUtil.getFiscalYear(str) != ClientUtil
				.getFiscalYear(end)) {
			this.showMessage(panel, "W00082");
			panel.dtlObjectDateBegin.requestTextFocus();
			return false;
		}

		// チェック：科目体系のチェック
		if (Util.isNullOrEmpty(panel.ctrlItemSystemField.getValue())) {
			// An empty item-system field is refused with I00002 naming C00609.
			super.showMessage(panel, "I00002", "C00609");
			panel.ctrlItemSystemField.requestTextFocus();
			return false;
		}

		// 種目のチェック
		if (Util.isNullOrEmpty(panel.ctrlBudgetClassification.getValue())) {
			// An empty 種目 field is refused with I00002 naming C03237.
			super.showMessage(panel, "I00002", "C03237");
			panel.ctrlBudgetClassification.requestTextFocus();
			return false;
		}

		// 件数で範囲チェックの有無を判断
		if (panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().comboManagemetList
				.getSelectedIndex() == 0) {
			// Heading slots must be filled from the front. With slot 1 empty, any choice in slot 2
			// or 3 fails; for example (0,2,0) gives W01038 with C01025, and focus goes to slot 1.
			if (panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().comboManagemetList
					.getSelectedIndex() != 0
					|| panel.ctrlManagementOptionRangeUnit
							.getTmanagementOption3().comboManagemetList
							.getSelectedIndex() != 0) {
				super.showMessage(panel, "W01038", "C01025");
				panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().comboManagemetList
						.requestFocus();
				return false;
			}
		} else {
			if (panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().comboManagemetList
					.getSelectedIndex() == 0
					&& panel.ctrlManagementOptionRangeUnit
							.getTmanagementOption3().comboManagemetList
							.getSelectedIndex() != 0) {
				// With slot 1 filled, slot 3 may not be used while slot 2 is empty; for example
				// (4,0,3) gives W01038 with C01027.
				super.showMessage(panel, "W01038", "C01027");
				panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().comboManagemetList
						.requestFocus();
				return false;
			}
		}

		// Each slot's begin and end codes must pass Util.isSmallerThen. The warning joins the
		// slot's combo label with the C00174 word, and focus goes to that slot's begin field.
		if (!Util.isSmallerThen(panel.ctrlManagementOptionRangeUnit
				.getTmanagementOption1().getBeginManagementCode(),
				panel.ctrlManagementOptionRangeUnit.getTmanagementOption1()
						.getEndManagementCode())) {
			super.showMessage(panel, "W00036",
					(String) panel.ctrlManagementOptionRangeUnit
							.getTmanagementOption1().comboManagemetList
							.getSelectedItem()
							+ getWord("C00174"));
			panel.ctrlManagementOptionRangeUnit.getTmanagementOption1()
					.getBeginField().requestTextFocus();
			return false;
		}

		if (!Util.isSmallerThen(panel.ctrlManagementOptionRangeUnit
				.getTmanagementOption2().getBeginManagementCode(),
				panel.ctrlManagementOptionRangeUnit.getTmanagementOption2()
						.getEndManagementCode())) {
			super.showMessage(panel, "W00036",
					(String) panel.ctrlManagementOptionRangeUnit
							.getTmanagementOption2().comboManagemetList
							.getSelectedItem()
							+ getWord("C00174"));
			panel.ctrlManagementOptionRangeUnit.getTmanagementOption2()
					.getBeginField().requestTextFocus();
			return false;
		}

		if (!Util.isSmallerThen(panel.ctrlManagementOptionRangeUnit
				.getTmanagementOption3().getBeginManagementCode(),
				panel.ctrlManagementOptionRangeUnit.getTmanagementOption3()
						.getEndManagementCode())) {
			super.showMessage(panel, "W00036",
					(String) panel.ctrlManagementOptionRangeUnit
							.getTmanagementOption3().comboManagemetList
							.getSelectedItem()
							+ getWord("C00174"));
			panel.ctrlManagementOptionRangeUnit.getTmanagementOption3()
					.getBeginField().requestTextFocus();
			return false;
		}

		// 3つの見出しが同じ見出しにするかのチェック
		int intSelIndex1 = panel.ctrlManagementOptionRangeUnit
				.getTmanagementOption1().comboManagemetList.getSelectedIndex() == 0 ? 10
				: panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().comboManagemetList
						.getSelectedIndex();

		// Empty slots are replaced by 10, 11 and 12, distinct values that do not clash with each
		// other, so two unused slots never count as duplicates. Example: (3,0,0) becomes (3,11,12)
		// and passes, while (3,3,0) fails on slot 2.
		int intSelIndex2 = panel.ctrlManagementOptionRangeUnit
				.getTmanagementOption2().comboManagemetList.getSelectedIndex() == 0 ? 11
				: panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().comboManagemetList
						.getSelectedIndex();

		int intSelIndex3 = panel.ctrlManagementOptionRangeUnit
				.getTmanagementOption3().comboManagemetList.getSelectedIndex() == 0 ? 12
				: panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().comboManagemetList
						.getSelectedIndex();

		// Slot 3 is tested first. If it repeats either earlier slot, focus goes to slot 3 even
		// when slots 1 and 2 also match each other.
		if (intSelIndex3 == intSelIndex2 || intSelIndex1 == intSelIndex3) {
			// 3番目の見出し設定がチェック
			super.showMessage(panel, "W01097");
			panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().comboManagemetList
					.requestFocusInWindow();
			return false;
		} else if (intSelIndex2 == intSelIndex1) {
			// 2番目の見出し設定がチェック
			super.showMessage(panel, "W01097");
			panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().comboManagemetList
					.requestFocusInWindow();
			return false;
		}

		// true means every check passed and nothing was shown.
		return true;
	}

	/*
	 * 
	 * @see jp.co.zaltefen.trans.common.client.TPanelCtrlBase#getPanel()
	 */
	@Override
	public TPanelBusiness getPanel() {

		// Returns the panel created in the constructor, the same instance every method here works
		// on.
		return panel;
	}
}
