/*
 * Drives the financial projection screen: start builds the panel, wires its events, sets defaults
 * and shows it. The company and vessel lookups switch which display levels can be chosen. The
 * Excel button validates the input and asks for confirmation. It then sends a condition built from
 * the screen to the manager's getExcel method and previews the returned workbook. Protected hooks
 * for the title, manager class and condition object let a subclass reuse the same flow.
 */
package jp.co.zaltefen.trans2.ow.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.ow.define.AmountUnit;
import jp.co.zaltefen.trans2.ow.define.DisplayLevel;
import jp.co.zaltefen.trans2.ow.define.SimulationDivision;
import jp.co.zaltefen.trans2.ow.model.fp.FinancialProjectionGetterCondition;
import jp.co.zaltefen.trans2.ow.model.fp.FinancialProjectionManager;

/**
 * 船主財務予定表
 */
public class OW0270FinancialProjectionPanelCtrl extends TController {

	/** このプログラムのメイン画面 */
	protected OW0270FinancialProjectionPanel mainView = null;

	/**
	 * 初期化します。
	 */
	public void start() {
		// Listeners and defaults both reach into the panel's controls, so the panel must exist
		// before either step. Any failure goes to errorHandler, and the screen is then not shown.
		try {
			// 画面の作成
			createMainView();

			// イベントの登録
			addMainViewEvent();

			// 画面の初期化
			initMainView();

			// 画面の表示
			mainView.setVisible(true);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	public TPanelBusiness getPanel() {
		return mainView;
	}

	@Override
	public OW0270FinancialProjectionPanel getView() {
		return mainView;
	}

	/**
	 * 画面オブジェクトを生成します。
	 */
	protected void createMainView() {
		mainView = new OW0270FinancialProjectionPanel();
	}

	/**
	 * 画面にイベントを登録します。
	 */
	protected void addMainViewEvent() {

		// EXCEL出力ボタン
		mainView.btnExcel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				// btnExcel_Click catches its own exceptions, so control returns here and the
				// default cursor is restored.
				btnExcel_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 会社
		mainView.ctrlCompany.addCallBackListener(new TCallBackListener() {

			@Override
			public boolean afterVerify(boolean isSuccess) {
				// A failed verification leaves the display-level radios untouched, and the
				// listener returns true in every case.
				if (!isSuccess) {
					return true;
				}

				// Both listeners test the vessel code, not the company code. With a vessel chosen,
				// VESSEL is selected and the two company-based levels are disabled. With the
				// vessel empty, those levels are enabled again and the current selection is kept.
				if (!Util.isNullOrEmpty(mainView.ctrlVessel.getCode())) {
					mainView.ctrlDisplayLevel.setSelectON(DisplayLevel.VESSEL);
					mainView.ctrlDisplayLevel.getRadioButton(DisplayLevel.COMPANY).setEnabled(false);
					mainView.ctrlDisplayLevel.getRadioButton(DisplayLevel.COMPANY_VESSEL).setEnabled(false);
				} else {
					mainView.ctrlDisplayLevel.getRadioButton(DisplayLevel.COMPANY).setEnabled(true);
					mainView.ctrlDisplayLevel.getRadioButton(DisplayLevel.COMPANY_VESSEL).setEnabled(true);
				}

				return true;
			}

		});

		// 船舶
		mainView.ctrlVessel.addCallBackListener(new TCallBackListener() {

			@Override
			public boolean afterVerify(boolean isSuccess) {
				if (!isSuccess) {
					return true;
				}

				// This is the same rule as the company listener, so verifying either lookup keeps
				// the display level in line with the vessel field.
				if (!Util.isNullOrEmpty(mainView.ctrlVessel.getCode())) {
					mainView.ctrlDisplayLevel.setSelectON(DisplayLevel.VESSEL);
					mainView.ctrlDisplayLevel.getRadioButton(DisplayLevel.COMPANY).setEnabled(false);
					mainView.ctrlDisplayLevel.getRadioButton(DisplayLevel.COMPANY_VESSEL).setEnabled(false);
				} else {
					mainView.ctrlDisplayLevel.getRadioButton(DisplayLevel.COMPANY).setEnabled(true);
					mainView.ctrlDisplayLevel.getRadioButton(DisplayLevel.COMPANY_VESSEL).setEnabled(true);
				}

				return true;
			}

		});
	}

	/**
	 * 画面を初期化します。
	 */
	protected void initMainView() {
		// The defaults are the combined company-and-vessel level and thousands as the unit.
		mainView.ctrlDisplayLevel.setSelectON(DisplayLevel.COMPANY_VESSEL);
		mainView.ctrlAmountUnit.setSelectON(AmountUnit.THOUSAND);

		// The company search is limited to these two key currencies.
		List<String> keyCurrencyCodeList = new ArrayList<String>();
		keyCurrencyCodeList.add("JPY");
		keyCurrencyCodeList.add("USD");
		mainView.ctrlCompany.getSearchCondition().setKeyCurrencyCodeList(keyCurrencyCodeList);

		// 会社の条件セット
		SQLCreator sql = new SQLCreator();
		// The fragment begins with AND and refers to the alias cmp, so it extends the company
		// search's WHERE clause. It keeps only companies that have at least one row in
		// OW_SHIPBUILD_HDR.
		sql.add("  AND EXISTS ");
		sql.add("  (SELECT * FROM OW_SHIPBUILD_HDR ship ");
		sql.add("    WHERE ship.KAI_CODE = cmp.KAI_CODE ");
		sql.add("  )");

		mainView.ctrlCompany.getSearchCondition().setAddonWhereSql(sql.toSQL());

	}

	/**
	 * EXCELボタン押下時の処理
	 */
	protected void btnExcel_Click() {

		try {
			if (!isInputCorrect()) {
				return;
			}

			// The export stops if the user declines the confirmation, and no request is sent.
			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}

			// 検索処理
			FinancialProjectionGetterCondition condition = getSearchCondition();
			// The manager method is called by name with the condition as its only argument, and
			// its result is cast to the Excel file bytes.
			byte[] data = (byte[]) request(getManagerClass(), "getExcel", new Object[] { condition });

			// データ0件時メッセージ
			if (data == null || data.length == 0) {
				// A null or zero-length result means no data, so a message is shown and no file is
				// opened.
				showMessage(mainView, "I00022");
				return;
			}

			TPrinter printer = new TPrinter();
			// The file name is the title with its parentheses removed, plus the .xls extension.
			printer.preview(data, avoid(getTitleName()) + ".xls");

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * カッコを外す
	 * 
	 * @param titleName 元名称
	 * @return カッコを外す名称
	 */
	protected String avoid(String titleName) {
		// Each ASCII parenthesis becomes a space, so "Plan(A)" becomes "Plan A ". Full-width
		// parentheses are not matched by these patterns.
		return titleName.replaceAll("\\(", " ").replaceAll("\\)", " ");
	}

	/**
	 * 帳票のタイトルを取得
	 * 
	 * @return 帳票のタイトル
	 */
	protected String getTitleName() {
		return getWord("COW057");
	}

	/**
	 * Managerクラスを取得
	 * 
	 * @return Managerクラス
	 */
	protected Class getManagerClass() {
		// A subclass can override this to send the same condition to another manager.
		return FinancialProjectionManager.class;
	}

	/**
	 * 検索条件Condition取得
	 * 
	 * @return 検索条件
	 */
	protected FinancialProjectionGetterCondition getSearchCondition() {

		FinancialProjectionGetterCondition condition = createCondition();
		// Only the year of the picked date is used. isInputCorrect has already rejected a null
		// value.
		condition.setFiscalYear(DateUtil.getYear(mainView.ctrlStartYear.getValue()));
		condition.setVersionCode(mainView.ctrlVersion.getCode());
		condition.setVersionName(mainView.ctrlVersion.getEntity().getName());
		condition.setCompanyCode(mainView.ctrlCompany.getCode());
		// Company and vessel codes may be empty here, because isInputCorrect does not require
		// them.
		condition.setVesselCode(mainView.ctrlVessel.getCode());
		condition.setSimulation(mainView.ctrlSimulation.getSelected());
		condition.setDisplayLevel(mainView.ctrlDisplayLevel.getSelected());
		condition.setAmountUnit(mainView.ctrlAmountUnit.getSelected());

		return condition;
	}

	/**
	 * 検索条件Conditionインスタンス生成
	 * 
	 * @return 検索条件のインスタンス
	 */
	protected FinancialProjectionGetterCondition createCondition() {
		return new FinancialProjectionGetterCondition();
	}

	/**
	 * 未入力チェック
	 * 
	 * @return true:OK
	 */
	protected boolean isInputCorrect() {
		// Checks run in screen order and stop at the first empty field. They show I00037 with that
		// field's label and move focus there. Company, vessel and the radio groups are not
		// checked.
		if (mainView.ctrlStartYear.getValue() == null) {
			showMessage(mainView, "I00037", mainView.ctrlStartYear.getLabelText());
			mainView.ctrlStartYear.requestTextFocus();
			return false;
		}

		// バージョンコード
		if (Util.isNullOrEmpty(mainView.ctrlVersion.getCode())) {
			showMessage(mainView, "I00037", mainView.ctrlVersion.btn.getText());
			mainView.ctrlVersion.requestTextFocus();
			return false;
		}

		return true;
	}
}
