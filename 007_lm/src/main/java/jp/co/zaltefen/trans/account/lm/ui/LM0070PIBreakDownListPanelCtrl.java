/*
 * Controls an output screen: it builds its panel, loads a starting date from the servlet, and
 * turns the panel's choices into a request that downloads a report or an Excel file. The
 * constructor creates LM0070PIBreakDownListPanel and then calls doInit, which posts flag init and
 * puts a date derived from the reply into the date picker. Both output methods run checkPanel, ask
 * for confirmation with Q00011, then send a flag, the program ID and the LoanParam built by
 * dataParam to the same servlet through download. The panel field is read by every method, so it
 * must be created before doInit or any output call runs.
 */
package jp.co.zaltefen.trans.account.lm.ui;

import java.util.Date;
import java.util.Map;

import jp.co.zaltefen.trans.account.lm.entity.LoanParam;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 借入金決算書 Panel制御
 */
public class LM0070PIBreakDownListPanelCtrl extends TPanelCtrlBase {

	/** サーブレット名 */
	private static final String TRAGET_SERVLET = "LM0070PIBreakDownListServlet";

	/** プログラムID */
	private static final String PROGRAM_ID = "LM0070";

	/** パネルクラス */
	protected LM0070PIBreakDownListPanel panel;

	// 対象年月
	private Date objectYear = null;

	/**
	 * コンストラクタ
	 */
	public LM0070PIBreakDownListPanelCtrl() {

		// The panel is created before doInit because doInit writes the fetched date into
		// panel.dtObjectDate.
		try {
			// パネルクラス実装
			panel = new LM0070PIBreakDownListPanel(this);

			// パネルに対するイベントは、以下のメソッドで初期化する。
			doInit();

		} catch (Exception e) {
			// If the panel constructor throws, panel is still null here, so errorHandler receives
			// null together with the exception and code E00010.
			errorHandler(panel, e, "E00010");
		}
	}

	/**
	 * 画面の初期化
	 */
	public void doInit() {
		// Sends only flag init and expects a string map holding an objectDate entry; getResult is
		// read only after request reports success.
		try {
			// サーブレットへ渡す情報をセット
			addSendValues("flag", "init");

			// 通信処理
			if (!request(TRAGET_SERVLET)) {
				// On a failed request, errorHandler gets the panel alone, without a message code.
				errorHandler(panel);
				// Returning here leaves objectYear null and the date picker unchanged.
				return;
			}

			// 取得データの出力
			Map<String, String> map = (Map<String, String>) getResult();
			// An empty reply map is reported as E00009 and, like a failed request, sets nothing on
			// the panel.
			if (!map.isEmpty()) {
				// The objectDate value goes through Util.avoidNull before DateUtil.toYMDate parses
				// it; objectYear keeps this parsed date on the controller.
				objectYear = DateUtil.toYMDate(Util.avoidNull(map.get("objectDate")));
				// The picker gets the value DateUtil.addMonth derives from objectYear with an
				// argument of 1, not objectYear itself; dataParam later reads the picker, not
				// objectYear.
				panel.dtObjectDate.setValue(DateUtil.addMonth(objectYear, 1));
			} else {
				errorHandler(panel, "E00009");
			}

		} catch (Exception e) {
			// Any exception here is reported only as E00009, and the exception object is not
			// passed on. This includes a parse failure or a ClassCastException when the result is
			// not a Map.
			errorHandler(panel, "E00009");
		}
	}

	/**
	 * 画面種別取得
	 * 
	 * @return 画面種別
	 */
	@Override
	public TPanelBusiness getPanel() {
		// Returns the instance built in the constructor, which is null if that construction threw.
		return panel;
	}

	/**
	 * 出力処理
	 */
	void outptReport() {
		// Validation runs before the confirmation dialog, so a bad code range stops the output
		// without asking the user anything.
		try {
			// パネルのチェック
			if (!checkPanel()) {
				// checkPanel has already shown its warning and moved focus, so nothing more is
				// needed on this path.
				return;
			}

			// 出力確認
			if (showConfirmMessage(panel.getParentFrame(), "Q00011")) {
				// The only difference from the request outptExcel sends is this flag value.
				super.addSendValues("flag", "report");
				super.addSendValues("prgID", PROGRAM_ID);

				// dataParam reads the panel at this moment, so the DTO reflects the current row
				// selections and date picker.
				addSendDto(dataParam());

				// Posts to the same servlet name that doInit uses.
				download(panel, TRAGET_SERVLET);
			}

		} catch (Exception e) {
			// Errors here are reported against the parent frame, while doInit reports against the
			// panel.
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * 出力処理
	 */
	void outptExcel() {
		// Follows the same steps as outptReport: checkPanel, confirmation Q00011, then flag,
		// program ID and DTO.
		try {
			// パネルのチェック
			if (!checkPanel()) {
				return;
			}

			// 出力確認
			if (showConfirmMessage(panel.getParentFrame(), "Q00011")) {
				// This excel flag is the only value that differs from outptReport's request.
				super.addSendValues("flag", "excel");
				super.addSendValues("prgID", PROGRAM_ID);

				addSendDto(dataParam());

				download(panel, TRAGET_SERVLET);
			}

		} catch (Exception e) {
			// Any exception from validation, the dialog, DTO building or the download is reported
			// as E00009.
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * 検索条件Dtoを作成する.
	 * 
	 * @return 検索条件
	 */
	private LoanParam dataParam() {

		// Each of the three management rows is checked in turn. A selected value from 2 to 9
		// copies that row's begin and end field values into the matching STR/END pair. It also
		// names the matching column in that row's own sort slot: Sort1, Sort2 or Sort3. Any other
		// value leaves both the range and that sort slot unset.
		LoanParam dataParam = new LoanParam();

		/*
		 * 内訳区分
		 */
		// 取引先（１）
		if (panel.ctrlManagement.getTmanagementOption1().comboManagemetList.getSelectedItemValue().equals(2)) {
			// Example: row 1 set to value 2 with begin 100 and end 200 gives LMH_TRI_CODE_STR 100,
			// LMH_TRI_CODE_END 200 and Sort1 LMH_TRI_CODE.
			dataParam.setLMH_TRI_CODE_STR(panel.ctrlManagement.getTmanagementOption1().getBeginField().getValue());
			dataParam.setLMH_TRI_CODE_END(panel.ctrlManagement.getTmanagementOption1().getEndField().getValue());
			dataParam.setSort1("LMH_TRI_CODE");
			// 社員（１）
		} else if (panel.ctrlManagement.getTmanagementOption1().comboManagemetList.getSelectedItemValue().equals(3)) {
			dataParam.setLMH_USE_CODE_STR(panel.ctrlManagement.getTmanagementOption1().getBeginField().getValue());
			dataParam.setLMH_USE_CODE_END(panel.ctrlManagement.getTmanagementOption1().getEndField().getValue());
			dataParam.setSort1("LMH_USE_CODE");
			// 管理コード（１）
		} else if (panel.ctrlManagement.getTmanagementOption1().comboManagemetList.getSelectedItemValue().equals(4)) {
			dataParam.setLMH_KNR_CODE_1_STR(panel.ctrlManagement.getTmanagementOption1().getBeginField().getValue());
			dataParam.setLMH_KNR_CODE_1_END(panel.ctrlManagement.getTmanagementOption1().getEndField().getValue());
			dataParam.setSort1("LMH_KNR_CODE_1");
			// 管理コード（２）
		} else if (panel.ctrlManagement.getTmanagementOption1().comboManagemetList.getSelectedItemValue().equals(5)) {
			dataParam.setLMH_KNR_CODE_2_STR(panel.ctrlManagement.getTmanagementOption1().getBeginField().getValue());
			dataParam.setLMH_KNR_CODE_2_END(panel.ctrlManagement.getTmanagementOption1().getEndField().getValue());
			dataParam.setSort1("LMH_KNR_CODE_2");
			// 管理コード（３）
		} else if (panel.ctrlManagement.getTmanagementOption1().comboManagemetList.getSelectedItemValue().equals(6)) {
			dataParam.setLMH_KNR_CODE_3_STR(panel.ctrlManagement.getTmanagementOption1().getBeginField().getValue());
			dataParam.setLMH_KNR_CODE_3_END(panel.ctrlManagement.getTmanagementOption1().getEndField().getValue());
			dataParam.setSort1("LMH_KNR_CODE_3");
			// 管理コード（４）
		} else if (panel.ctrlManagement.getTmanagementOption1().comboManagemetList.getSelectedItemValue().equals(7)) {
			dataParam.setLMH_KNR_CODE_4_STR(panel.ctrlManagement.getTmanagementOption1().getBeginField().getValue());
			dataParam.setLMH_KNR_CODE_4_END(panel.ctrlManagement.getTmanagementOption1().getEndField().getValue());
			dataParam.setSort1("LMH_KNR_CODE_4");
			// 管理コード（５）
		} else if (panel.ctrlManagement.getTmanagementOption1().comboManagemetList.getSelectedItemValue().equals(8)) {
			dataParam.setLMH_KNR_CODE_5_STR(panel.ctrlManagement.getTmanagementOption1().getBeginField().getValue());
			dataParam.setLMH_KNR_CODE_5_END(panel.ctrlManagement.getTmanagementOption1().getEndField().getValue());
			dataParam.setSort1("LMH_KNR_CODE_5");
			// 管理コード（６）
		} else if (panel.ctrlManagement.getTmanagementOption1().comboManagemetList.getSelectedItemValue().equals(9)) {
			dataParam.setLMH_KNR_CODE_6_STR(panel.ctrlManagement.getTmanagementOption1().getBeginField().getValue());
			dataParam.setLMH_KNR_CODE_6_END(panel.ctrlManagement.getTmanagementOption1().getEndField().getValue());
			dataParam.setSort1("LMH_KNR_CODE_6");
		}

		// 取引先（１）
		if (panel.ctrlManagement.getTmanagementOption2().comboManagemetList.getSelectedItemValue().equals(2)) {
			// Row 2 calls the same range setters as row 1. If both rows pick the same item, row
			// 2's begin and end overwrite row 1's, and Sort1 and Sort2 both name that column.
			dataParam.setLMH_TRI_CODE_STR(panel.ctrlManagement.getTmanagementOption2().getBeginField().getValue());
			dataParam.setLMH_TRI_CODE_END(panel.ctrlManagement.getTmanagementOption2().getEndField().getValue());
			dataParam.setSort2("LMH_TRI_CODE");
			// 社員（１）
		} else if (panel.ctrlManagement.getTmanagementOption2().comboManagemetList.getSelectedItemValue().equals(3)) {
			dataParam.setLMH_USE_CODE_STR(panel.ctrlManagement.getTmanagementOption2().getBeginField().getValue());
			dataParam.setLMH_USE_CODE_END(panel.ctrlManagement.getTmanagementOption2().getEndField().getValue());
			dataParam.setSort2("LMH_USE_CODE");
			// 管理コード（１）
		} else if (panel.ctrlManagement.getTmanagementOption2().comboManagemetList.getSelectedItemValue().equals(4)) {
			dataParam.setLMH_KNR_CODE_1_STR(panel.ctrlManagement.getTmanagementOption2().getBeginField().getValue());
			dataParam.setLMH_KNR_CODE_1_END(panel.ctrlManagement.getTmanagementOption2().getEndField().getValue());
			dataParam.setSort2("LMH_KNR_CODE_1");
			// 管理コード（２）
		} else if (panel.ctrlManagement.getTmanagementOption2().comboManagemetList.getSelectedItemValue().equals(5)) {
			dataParam.setLMH_KNR_CODE_2_STR(panel.ctrlManagement.getTmanagementOption2().getBeginField().getValue());
			dataParam.setLMH_KNR_CODE_2_END(panel.ctrlManagement.getTmanagementOption2().getEndField().getValue());
			dataParam.setSort2("LMH_KNR_CODE_2");
			// 管理コード（３）
		} else if (panel.ctrlManagement.getTmanagementOption2().comboManagemetList.getSelectedItemValue().equals(6)) {
			dataParam.setLMH_KNR_CODE_3_STR(panel.ctrlManagement.getTmanagementOption2().getBeginField().getValue());
			dataParam.setLMH_KNR_CODE_3_END(panel.ctrlManagement.getTmanagementOption2().getEndField().getValue());
			dataParam.setSort2("LMH_KNR_CODE_3");
			// 管理コード（４）
		} else if (panel.ctrlManagement.getTmanagementOption2().comboManagemetList.getSelectedItemValue().equals(7)) {
			dataParam.setLMH_KNR_CODE_4_STR(panel.ctrlManagement.getTmanagementOption2().getBeginField().getValue());
			dataParam.setLMH_KNR_CODE_4_END(panel.ctrlManagement.getTmanagementOption2().getEndField().getValue());
			dataParam.setSort2("LMH_KNR_CODE_4");
			// 管理コード（５）
		} else if (panel.ctrlManagement.getTmanagementOption2().comboManagemetList.getSelectedItemValue().equals(8)) {
			dataParam.setLMH_KNR_CODE_5_STR(panel.ctrlManagement.getTmanagementOption2().getBeginField().getValue());
			dataParam.setLMH_KNR_CODE_5_END(panel.ctrlManagement.getTmanagementOption2().getEndField().getValue());
			dataParam.setSort2("LMH_KNR_CODE_5");
			// 管理コード（６）
		} else if (panel.ctrlManagement.getTmanagementOption2().comboManagemetList.getSelectedItemValue().equals(9)) {
			dataParam.setLMH_KNR_CODE_6_STR(panel.ctrlManagement.getTmanagementOption2().getBeginField().getValue());
			dataParam.setLMH_KNR_CODE_6_END(panel.ctrlManagement.getTmanagementOption2().getEndField().getValue());
			dataParam.setSort2("LMH_KNR_CODE_6");
		}

		// 取引先（１）
		if (panel.ctrlManagement.getTmanagementOption3().comboManagemetList.getSelectedItemValue().equals(2)) {
			// Row 3 runs last, so its range is the one kept whenever it picks the same item as row
			// 1 or row 2.
			dataParam.setLMH_TRI_CODE_STR(panel.ctrlManagement.getTmanagementOption3().getBeginField().getValue());
			dataParam.setLMH_TRI_CODE_END(panel.ctrlManagement.getTmanagementOption3().getEndField().getValue());
			dataParam.setSort3("LMH_TRI_CODE");
			// 社員（１）
		} else if (panel.ctrlManagement.getTmanagementOption3().comboManagemetList.getSelectedItemValue().equals(3)) {
			dataParam.setLMH_USE_CODE_STR(panel.ctrlManagement.getTmanagementOption3().getBeginField().getValue());
			dataParam.setLMH_USE_CODE_END(panel.ctrlManagement.getTmanagementOption3().getEndField().getValue());
			dataParam.setSort3("LMH_USE_CODE");
			// 管理コード（１）
		} else if (panel.ctrlManagement.getTmanagementOption3().comboManagemetList.getSelectedItemValue().equals(4)) {
			dataParam.setLMH_KNR_CODE_1_STR(panel.ctrlManagement.getTmanagementOption3().getBeginField().getValue());
			dataParam.setLMH_KNR_CODE_1_END(panel.ctrlManagement.getTmanagementOption3().getEndField().getValue());
			dataParam.setSort3("LMH_KNR_CODE_1");
			// 管理コード（２）
		} else if (panel.ctrlManagement.getTmanagementOption3().comboManagemetList.getSelectedItemValue().equals(5)) {
			dataParam.setLMH_KNR_CODE_2_STR(panel.ctrlManagement.getTmanagementOption3().getBeginField().getValue());
			dataParam.setLMH_KNR_CODE_2_END(panel.ctrlManagement.getTmanagementOption3().getEndField().getValue());
			dataParam.setSort3("LMH_KNR_CODE_2");
			// 管理コード（３）
		} else if (panel.ctrlManagement.getTmanagementOption3().comboManagemetList.getSelectedItemValue().equals(6)) {
			dataParam.setLMH_KNR_CODE_3_STR(panel.ctrlManagement.getTmanagementOption3().getBeginField().getValue());
			dataParam.setLMH_KNR_CODE_3_END(panel.ctrlManagement.getTmanagementOption3().getEndField().getValue());
			dataParam.setSort3("LMH_KNR_CODE_3");
			// 管理コード（４）
		} else if (panel.ctrlManagement.getTmanagementOption3().comboManagemetList.getSelectedItemValue().equals(7)) {
			dataParam.setLMH_KNR_CODE_4_STR(panel.ctrlManagement.getTmanagementOption3().getBeginField().getValue());
			dataParam.setLMH_KNR_CODE_4_END(panel.ctrlManagement.getTmanagementOption3().getEndField().getValue());
			dataParam.setSort3("LMH_KNR_CODE_4");
			// 管理コード（５）
		} else if (panel.ctrlManagement.getTmanagementOption3().comboManagemetList.getSelectedItemValue().equals(8)) {
			dataParam.setLMH_KNR_CODE_5_STR(panel.ctrlManagement.getTmanagementOption3().getBeginField().getValue());
			dataParam.setLMH_KNR_CODE_5_END(panel.ctrlManagement.getTmanagementOption3().getEndField().getValue());
			dataParam.setSort3("LMH_KNR_CODE_5");
			// 管理コード（６）
		} else if (panel.ctrlManagement.getTmanagementOption3().comboManagemetList.getSelectedItemValue().equals(9)) {
			dataParam.setLMH_KNR_CODE_6_STR(panel.ctrlManagement.getTmanagementOption3().getBeginField().getValue());
			dataParam.setLMH_KNR_CODE_6_END(panel.ctrlManagement.getTmanagementOption3().getEndField().getValue());
			dataParam.setSort3("LMH_KNR_CODE_6");
		}

		// 利息区分
		dataParam.setLMD_INTEREST_KBN(1);
		// 最終日付
		dataParam.setTermDate(DateUtil.toYMDDate(DateUtil.getLastDate(panel.dtObjectDate.getCalendar().getValue())));

		// Before returning, the interest division is set to 1 regardless of panel input. The term
		// date is the value DateUtil.getLastDate derives from the picker's calendar value, so it
		// follows any change the user made after doInit.
		return dataParam;
	}

	/**
	 * 入力項目のエラーチェック
	 * 
	 * @return boolean チェック結果
	 */
	protected boolean checkPanel() {
		// コード検索が可能かチェック
		if (false == Util.isSmallerThen(//
			panel.ctrlManagement.getTmanagementOption1().getBeginManagementCode(),
			panel.ctrlManagement.getTmanagementOption1().getEndManagementCode())) {

			// Rows are checked in the order 1, 2, 3, and the first failing row ends the check, so
			// at most one W00036 warning appears per attempt. The row's selected item is passed as
			// the message argument.
			super.showMessage(panel, "W00036",
				panel.ctrlManagement.getTmanagementOption1().comboManagemetList.getSelectedItem());
			// Focus moves to the failing row's begin field so the user can correct that range
			// before trying again.
			panel.ctrlManagement.getTmanagementOption1().getBeginField().requestTextFocus();
			return false;
		}
		// コード検索が可能かチェック
		if (false == Util.isSmallerThen(//
			panel.ctrlManagement.getTmanagementOption2().getBeginManagementCode(),
			panel.ctrlManagement.getTmanagementOption2().getEndManagementCode())) {

			// Row 2 is reached only when row 1's begin and end codes passed Util.isSmallerThen.
			super.showMessage(panel, "W00036",
				panel.ctrlManagement.getTmanagementOption2().comboManagemetList.getSelectedItem());
			panel.ctrlManagement.getTmanagementOption2().getBeginField().requestTextFocus();
			return false;
		}
		// コード検索が可能かチェック
		if (false == Util.isSmallerThen(//
			panel.ctrlManagement.getTmanagementOption3().getBeginManagementCode(),
			panel.ctrlManagement.getTmanagementOption3().getEndManagementCode())) {

			// Row 3 is checked last, so its warning appears only when rows 1 and 2 both passed.
			super.showMessage(panel, "W00036",
				panel.ctrlManagement.getTmanagementOption3().comboManagemetList.getSelectedItem());
			panel.ctrlManagement.getTmanagementOption3().getBeginField().requestTextFocus();
			return false;
		}
		// Reached only when Util.isSmallerThen returned true for all three begin/end pairs.
		return true;
	}

}
