package jp.co.zaltefen.trans.account.gl.ui;

import com.klg.jclass.table.JCCellRange;
import com.klg.jclass.table.data.JCVectorDataSource;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;
import jp.co.zaltefen.trans.common.bizui.AccountItemOutputParameter;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.util.Util;

public class MG0250InputCashFlowPatternListPanelCtrl extends TPanelCtrlBase {

	/** parent panel */
	protected MG0250InputCashFlowPatternListPanel panel;

	/** 会社マスタCMP_MST_MAP */
	protected Map CMP_MST_MAP = null;

	/** 現在行 */
	protected int rowFlag = 0;

	// 会社情報で取得したコード
	/** 基軸通貨 */
	protected String baseCurrencyCode = "";

	/**
	 * 一時配列にユーザーにより選択されたカラムの表示/非表示情報を設定する。
	 * @param strColmnArray カラムID
	 * @return 一時配列
	 */
	protected Map<String, String> editColmnMap(String[] strColmnArray) {

		// CMP_MST_MAP must be loaded before this runs, since it is read without a null check.
		// strColmnArray needs at least 45 entries, indexes 0 to 44, or an
		// ArrayIndexOutOfBoundsException is thrown.
		Map<String, String> strColmnMap = new HashMap<String, String>();

		strColmnMap.put("WIDTH_00", strColmnArray[0]); // 伝票日付
		strColmnMap.put("WIDTH_01", strColmnArray[1]); // 伝票番号
		strColmnMap.put("WIDTH_02", strColmnArray[2]); // 行No
		strColmnMap.put("WIDTH_03", strColmnArray[3]); // 摘要
		strColmnMap.put("WIDTH_04", strColmnArray[4]); // 借方科目R
		strColmnMap.put("WIDTH_05", strColmnArray[5]); // 借方科目名称R
		strColmnMap.put("WIDTH_06", strColmnArray[6]); // 借方補助科目R

		strColmnMap.put("WIDTH_07", strColmnArray[7]); // 借方補助科目名称R
		// When the company master gives no name for an optional item, its width is forced to "0"
		// whatever the user chose. The code column and its name column are always zeroed together.
		strColmnMap.put("WIDTH_08", Util.isNullOrEmpty(CMP_MST_MAP.get("CMP_UKM_NAME")) ? "0" : strColmnArray[8]); // 借方内訳科目R
		strColmnMap.put("WIDTH_09", Util.isNullOrEmpty(CMP_MST_MAP.get("CMP_UKM_NAME")) ? "0" : strColmnArray[9]); // 借方内訳科目名称R
		strColmnMap.put("WIDTH_10", strColmnArray[10]); // 消費税区分R
		strColmnMap.put("WIDTH_11", strColmnArray[11]); // 内外区分R
		strColmnMap.put("WIDTH_12", strColmnArray[12]); // 事業区分R
		strColmnMap.put("WIDTH_13", strColmnArray[13]); // 相手科目R
		strColmnMap.put("WIDTH_14", strColmnArray[14]); // 相手補助科目
		strColmnMap.put("WIDTH_15", strColmnArray[15]); // 部門R

		strColmnMap.put("WIDTH_16", strColmnArray[16]); // 借方残取引金額R
		strColmnMap.put("WIDTH_17", strColmnArray[17]); // 借方残基準金額R
		strColmnMap.put("WIDTH_18", strColmnArray[18]); // 借方取引金額R
		strColmnMap.put("WIDTH_19", strColmnArray[19]); // 借方基準金額R
		strColmnMap.put("WIDTH_20", strColmnArray[20]); // 貸方取引金額
		strColmnMap.put("WIDTH_21", strColmnArray[21]); // 貸方基準金額
		strColmnMap.put("WIDTH_22", strColmnArray[22]); // 通貨コード
		strColmnMap.put("WIDTH_23", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_1")) ? "0" : strColmnArray[23]); // 管理1
		strColmnMap.put("WIDTH_24", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_1")) ? "0" : strColmnArray[24]); // 管理1名称R

		strColmnMap.put("WIDTH_25", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_2")) ? "0" : strColmnArray[25]); // 管理2
		strColmnMap.put("WIDTH_26", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_2")) ? "0" : strColmnArray[26]); // 管理2名称R
		strColmnMap.put("WIDTH_27", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_3")) ? "0" : strColmnArray[27]); // 管理3
		strColmnMap.put("WIDTH_28", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_3")) ? "0" : strColmnArray[28]); // 管理3名称R
		strColmnMap.put("WIDTH_29", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_4")) ? "0" : strColmnArray[29]); // 管理4
		strColmnMap.put("WIDTH_30", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_4")) ? "0" : strColmnArray[30]); // 管理4名称R
		strColmnMap.put("WIDTH_31", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_5")) ? "0" : strColmnArray[31]); // 管理5
		strColmnMap.put("WIDTH_32", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_5")) ? "0" : strColmnArray[32]); // 管理5名称R
		strColmnMap.put("WIDTH_33", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_6")) ? "0" : strColmnArray[33]); // 管理6
		strColmnMap.put("WIDTH_34", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_6")) ? "0" : strColmnArray[34]); // 管理6名称R

		strColmnMap.put("WIDTH_35", Util.isNullOrEmpty(CMP_MST_MAP.get("CMP_HM_NAME_1")) ? "0" : strColmnArray[35]); // 任意項目1
		strColmnMap.put("WIDTH_36", Util.isNullOrEmpty(CMP_MST_MAP.get("CMP_HM_NAME_2")) ? "0" : strColmnArray[36]); // 任意項目2
		strColmnMap.put("WIDTH_37", Util.isNullOrEmpty(CMP_MST_MAP.get("CMP_HM_NAME_3")) ? "0" : strColmnArray[37]); // 任意項目3
		strColmnMap.put("WIDTH_38", strColmnArray[38]);
		strColmnMap.put("WIDTH_39", strColmnArray[39]); // 新規成立

		strColmnMap.put("WIDTH_40", strColmnArray[40]); // 返済
		strColmnMap.put("WIDTH_41", strColmnArray[41]); // 残高
		// Keys WIDTH_42 and WIDTH_43 are never put. From here the key number runs two ahead of the
		// array index, so index 42 goes to WIDTH_44 and index 44 to WIDTH_46.
		strColmnMap.put("WIDTH_44", strColmnArray[42]); // 期日

		strColmnMap.put("WIDTH_45", strColmnArray[43]); // 自動仕訳
		strColmnMap.put("WIDTH_46", strColmnArray[44]); // IFRS

		return strColmnMap;

	}

	/**
	 * スプレッド行名称配列を返す
	 * @return スプレッド行名称配列
	 */
	public String[] getSpreadTitle() {

		// Size 45 matches the indexes 0 to 44 set below. Any slot that is not assigned stays null.
		String[] strArySpreadTitle = new String[45];

		// 伝票日付
		strArySpreadTitle[0] = getWord("C00570");
		// 伝票番号
		strArySpreadTitle[1] = getWord("C01052");
		// 行No
		strArySpreadTitle[2] = getWord("C00698");
		// 摘要
		strArySpreadTitle[3] = getWord("C00467");

		// 借方科目R
		strArySpreadTitle[5] = (CMP_MST_MAP == null ? getWord("C00077") : Util.avoidNull(CMP_MST_MAP
			.get("CMP_KMK_NAME")));
		// The code column's title is the name title plus the C00174 word, so slot 5 must be set
		// before slot 4. The same order holds for each name and code pair below.
		strArySpreadTitle[4] = strArySpreadTitle[5] + getWord("C00174");

		// 借方補助科目R
		strArySpreadTitle[7] = (CMP_MST_MAP == null ? getWord("C00487") : Util.avoidNull(CMP_MST_MAP
			.get("CMP_HKM_NAME")));
		strArySpreadTitle[6] = strArySpreadTitle[7] + getWord("C00174");

		// 借方内訳科目R
		strArySpreadTitle[9] = (CMP_MST_MAP == null ? getWord("C00024") : Util.avoidNull(CMP_MST_MAP
			.get("CMP_UKM_NAME")));
		strArySpreadTitle[8] = strArySpreadTitle[9] + getWord("C00174");

		// 消費税区分R
		strArySpreadTitle[10] = getWord("C00312");
		// 内外区分R
		strArySpreadTitle[11] = getWord("C00573");
		// 事業区分R
		strArySpreadTitle[12] = getWord("C00774");
		// 相手科目R
		strArySpreadTitle[13] = getWord("C01554");
		// 相手補助科目R
		strArySpreadTitle[14] = getWord("C00123");
		// 部門R
		strArySpreadTitle[15] = getWord("C00665");

		// 借方残取引金額R
		StringBuffer sbTitle16 = new StringBuffer();
		sbTitle16.append(getWord("C00371"));
		sbTitle16.append(getWord("C00556"));
		strArySpreadTitle[16] = sbTitle16.toString();

		// 借方残基準金額R
		StringBuffer sbTitle17 = new StringBuffer();
		sbTitle17.append(getWord("C00080"));
		sbTitle17.append(getWord("C00123"));
		sbTitle17.append("(");
		sbTitle17.append(getWord("C00045"));
		sbTitle17.append(")");
		strArySpreadTitle[17] = sbTitle17.toString();

		// 借方取引金額R
		StringBuffer sbTitle18 = new StringBuffer();
		sbTitle18.append(getWord("C00080"));
		sbTitle18.append(getWord("C00123"));
		strArySpreadTitle[18] = sbTitle18.toString();

		// 借方基準金額
		strArySpreadTitle[19] = getWord("C00674");

		// 貸方取引金額R
		StringBuffer sbTitle20 = new StringBuffer();
		sbTitle20.append(getWord("C00068"));
		sbTitle20.append(getWord("C00123"));
		sbTitle20.append("(");
		sbTitle20.append(getWord("C00045"));
		sbTitle20.append(")");
		strArySpreadTitle[20] = sbTitle20.toString();

		// 貸方基準金額
		StringBuffer sbTitle21 = new StringBuffer();
		sbTitle21.append(getWord("C00068"));
		sbTitle21.append(getWord("C00123"));
		strArySpreadTitle[21] = sbTitle21.toString();

		// 通貨
		strArySpreadTitle[22] = getWord("C01560");
		// レート
		strArySpreadTitle[23] = getWord("C00119");

		strArySpreadTitle[24] = getWord("C00786");
		strArySpreadTitle[25] = getWord("C00408");
		strArySpreadTitle[26] = getWord("C00697");
		strArySpreadTitle[27] = getWord("C00246");

		// 管理1
		strArySpreadTitle[29] = (CMP_MST_MAP == null ? getWord("C00094") + "1" : Util.avoidNull(CMP_MST_MAP
			.get("KNR_NAME_1")));
		strArySpreadTitle[28] = strArySpreadTitle[29] + getWord("C00174");
		// 管理2
		strArySpreadTitle[31] = (CMP_MST_MAP == null ? getWord("C00094") + "2" : Util.avoidNull(CMP_MST_MAP
			.get("KNR_NAME_2")));
		strArySpreadTitle[30] = strArySpreadTitle[31] + getWord("C00174");
		// 管理3
		strArySpreadTitle[33] = (CMP_MST_MAP == null ? getWord("C00094") + "3" : Util.avoidNull(CMP_MST_MAP
			.get("KNR_NAME_3")));
		strArySpreadTitle[32] = strArySpreadTitle[33] + getWord("C00174");
		// 管理4
		strArySpreadTitle[35] = (CMP_MST_MAP == null ? getWord("C00094") + "4" : Util.avoidNull(CMP_MST_MAP
			.get("KNR_NAME_4")));
		strArySpreadTitle[34] = strArySpreadTitle[35] + getWord("C00174");
		// 管理5
		strArySpreadTitle[37] = (CMP_MST_MAP == null ? getWord("C00094") + "5" : Util.avoidNull(CMP_MST_MAP
			.get("KNR_NAME_5")));
		strArySpreadTitle[36] = strArySpreadTitle[37] + getWord("C00174");
		// 管理6
		strArySpreadTitle[39] = (CMP_MST_MAP == null ? getWord("C00094") + "6" : Util.avoidNull(CMP_MST_MAP
			.get("KNR_NAME_6")));
		strArySpreadTitle[38] = strArySpreadTitle[39] + getWord("C00174");

		// 新規成立
		strArySpreadTitle[40] = getWord("C00431");

		// 任意項目1
		strArySpreadTitle[41] = CMP_MST_MAP == null ? getWord("C01291")
			: Util.avoidNull(CMP_MST_MAP.get("CMP_HM_NAME_1"));
		// 任意項目2
		strArySpreadTitle[42] = CMP_MST_MAP == null ? getWord("C01292")
			: Util.avoidNull(CMP_MST_MAP.get("CMP_HM_NAME_2"));
		// 任意項目3
		strArySpreadTitle[43] = CMP_MST_MAP == null ? getWord("C01293")
			: Util.avoidNull(CMP_MST_MAP.get("CMP_HM_NAME_3"));

		// 自動仕訳
		strArySpreadTitle[44] = getWord("C00574");

		return strArySpreadTitle;

	}

	/**
	 * 外貨金額を基軸金額
	 * @param foreginMoney 外貨金額
	 * @param exchangeRate 為替レート
	 * @param slipDate 伝票日付
	 * @param foreginCurCode 外貨通貨コード
	 * @param kaiCode 会社コード
	 * @return 基軸金額
	 */
	protected String convertForeign(String foreginMoney, double exchangeRate, String slipDate, String foreginCurCode,
		String kaiCode) {
		String baseMoney = "";
		// Conversion needs a rate and a currency other than the base one. Otherwise the foreign
		// amount is returned unchanged and no server call is made.
		if (!Util.isNullOrEmpty(exchangeRate) && !baseCurrencyCode.equals(foreginCurCode)) {

			try {
				addSendValues("flag", "convertForeign");
				addSendValues("kaiCode", kaiCode);
				addSendValues("slipDate", slipDate);
				addSendValues("baseCurCode", baseCurrencyCode);
				addSendValues("foreginCurCode", foreginCurCode);
				addSendValues("money", String.valueOf(foreginMoney));
				addSendValues("rate", String.valueOf(exchangeRate));
				if (!request("MG0250InputCashFlowPatternListServlet")) {
					errorHandler();
				}
				Map<String, String> exportData = getResult();
				baseMoney = Util.avoidNull(exportData.get("baseMoney"));

			} catch (Exception e) {
				// After an exception, baseMoney is still "", so the caller gets an empty string
				// rather than the input amount.
				errorHandler(panel.getParentFrame(), e, "E00009", new Object[0]);
			}
			return baseMoney;
		} else {
			return foreginMoney;
		}

	}

	/**
	 * 本伝票会社のチェック
	 * @return true:問題なし、false:選択された会社コードはデータ作成元の会社以外です
	 */
	protected boolean isAppropriateCompanyReplace() {

		try {

			String kaiCode = super.getLoginUserCompanyCode();
			String appropriateKaiCode = Util.avoidNull(panel.ctrlAppropriateCompany.getValue());

			// A document company equal to the login company is always accepted, without a server
			// call.
			if (kaiCode.equals(appropriateKaiCode)) {
				return true;
			}

			addSendValues("flag", "isAppropriateCompanyReplace");
			addSendValues("kaiCode", super.getLoginUserCompanyCode());
			addSendValues("appropriateKaiCode", appropriateKaiCode);
			if (!request("MG0250InputCashFlowPatternListServlet")) {
				errorHandler();
			}

			Map<String, String> exportData = getResult();
			// Only an explicit "0" rejects the company. A missing or any other existFlag counts as
			// acceptable.
			if ("0".equals(exportData.get("existFlag"))) {
				return false;
			} else {
				return true;
			}

		} catch (IOException ex) {
			errorHandler(ex);
			return true; // 例外ポップの確認後、ここに通過させる
		}

	}

	/**
	 * 上ボタン押下時に、上の行と入れ替える.
	 */
	public void btnUpActionPerformed() {
		// フォーカスされたセルの座標を取得する
		JCCellRange jcCell = (JCCellRange) panel.ssJournal.getSelectedCells().toArray()[0];
		// At least one cell must be selected, or toArray()[0] throws. Only the first selected
		// range's start row is used.
		int startRow = jcCell.start_row;

		if (startRow == 0) {
			return; // １行目が選択された時
		}

		// 現在行の内容を一時配列に保存する
		Vector<Vector> currentRow = panel.getDs().getCells();
		// 指定行の一つ上の行の内容を取得する
		Vector<String> currentRow1 = (Vector) panel.getDs().getCells().get(startRow - 1);
		// 指定行(currentRow)にてい上の行の内容(currentRow1)を設定する。
		Vector<String> currentRow2 = (Vector) panel.getDs().getCells().get(startRow);
		// Both rows were read before either set, because currentRow is the live cell vector.
		// Setting first would overwrite a row before it could be swapped.
		currentRow.set(startRow, currentRow1);
		currentRow.set(startRow - 1, currentRow2);
		// rowFlag follows the moved row, so it stays on the same data after the swap.
		rowFlag = startRow - 1;

		// 上に移動した行の指定を解除し、設定する
		panel.ssJournal.setRowSelection(startRow - 1, startRow - 1);
		panel.ssJournal.setCurrentCell(startRow - 1, 0);

		// The moved row is now row 0, so it cannot go up again.
		if (startRow == 1) {
			panel.btnUp.setEnabled(false);
		}
		panel.btnDown.setEnabled(true);
	}

	/**
	 * 下ボタン押下時に、下の行と入れ替える.
	 */
	public void btnDownPerformed() {
		// フォーカスされたセルの座標を取得する
		JCCellRange jcCell = (JCCellRange) panel.ssJournal.getSelectedCells().toArray()[0];
		int startRow = jcCell.start_row;

		JCVectorDataSource model = (JCVectorDataSource) panel.ssJournal.getDataSource();

		// The guard uses the data source row count, so the last row is never swapped with a row
		// past the end.
		if (startRow == (model.getNumRows() - 1)) {
			return; // ラスト行が選択された時
		}

		// 現在行の内容を一時配列に保存する
		Vector<Vector> currentRow = panel.getDs().getCells();
		// 指定行の一つ下の行の内容を取得する
		Vector<String> currentRow1 = (Vector) panel.getDs().getCells().get(startRow + 1);
		// 指定行(currentRow)にて一つ下の行の内容(currentRow1)を設定する
		Vector<String> currentRow2 = (Vector) panel.getDs().getCells().get(startRow);
		currentRow.set(startRow, currentRow1);
		currentRow.set(startRow + 1, currentRow2);
		// rowFlag follows the moved row, so it stays on the same data after the swap.
		rowFlag = startRow + 1;

		// 下に移動した行の指定を解除し、設定する
		panel.ssJournal.setRowSelection(startRow + 1, startRow + 1);
		panel.ssJournal.setCurrentCell(startRow + 1, 0);

		// startRow equal to row count minus 2 means the moved row is now the last row. For
		// example, with 5 rows, moving row 3 to row 4 disables the down button.
		if (startRow == (panel.ssJournal.getNumRows() - 2)) {
			panel.btnDown.setEnabled(false);
		}
		panel.btnUp.setEnabled(true);
	}

	/**
	 * 科目のフォーカスを失った時の処理
	 * @param flag 科目のキーフォーカス
	 */
	protected void changedHeaderItem(String flag) {
		// パラメータを取得
		AccountItemOutputParameter param = panel.ctrlHeaderItemUnit.getOutputParameter();
		// 科目コード、科目名称を取得
		String code = "";
		// A flag other than these three leaves code empty, so the currency handling below still
		// runs.
		if ("KMK_CODE".equals(flag)) {
			code = panel.ctrlHeaderItemUnit.getItemCode();
		} else if ("HKM_CODE".equals(flag)) {
			code = panel.ctrlHeaderItemUnit.getSubItemCode();
		} else if ("UKM_CODE".equals(flag)) {
			code = panel.ctrlHeaderItemUnit.getBreakDownItemCode();
		}

		// 科目コード、科目名称ともに取得できて且つ該当するデータが存在しない場合
		if (!Util.isNullOrEmpty(code) && !param.isExist()) {
			return;

		} else {

			// 複数通貨フラグの判定
			boolean mcrFlg = param.isIncludeMultipleCurrencyInputFlag();
			if (mcrFlg) {

				// 複数通貨入力許可なら通貨ボタンと通貨コードの入力を有効にする
				panel.btnHeadderCurrency.setEnabled(true);
				panel.txtHeadderCurrencyCode.setEditable(true);
			} else {

				// 複数通貨入力不可なら通貨ボタンと通貨コードの入力を無効にし、基本通貨を自動表示する
				panel.btnHeadderCurrency.setEnabled(false);
				panel.txtHeadderCurrencyCode.setEditable(false);
				// The currency is forced to the base currency before processCurByCurCode, so the
				// "HEAD" currency settings follow the base code.
				panel.txtHeadderCurrencyCode.setValue(baseCurrencyCode);
				processCurByCurCode(getLoginUserCompanyCode(), baseCurrencyCode, "HEAD");
			}

			// 再計算
			calculate();

		}

	}

}
