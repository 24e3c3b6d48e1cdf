package jp.co.zaltefen.trans2.ow.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.ow.model.fpcontrol.FinancialProjectionControl;
import jp.co.zaltefen.trans2.ow.model.fpcontrol.FinancialProjectionControlManager;

/**
 * 財務シミュレーション初期設定 画面制御クラス
 */
public class OW0230FinancialProjectionPanelCtrl extends TController {

	/** メイン画面 */
	protected OW0230FinancialProjectionPanel mainView = null;

	/**
	 * コントローラの処理を開始する。
	 */
	public void start() {
		try {
			createMainView();

			// 画面初期化
			initMainView();

			mainView.setVisible(true);
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * メイン画面を取得する
	 * @return メイン画面
	 */
	@Override
	public TPanelBusiness getPanel() {
		return mainView;
	}

	/**
	 * メイン画面を生成する。
	 */
	protected void createMainView() {

		this.mainView = new OW0230FinancialProjectionPanel();

		addMainViewEvent();
	}

	/**
	 * 画面を初期化
	 * @throws TException
	 */
	protected void initMainView() throws TException {

		// Loads the saved settings; the same call backs both first display and clear.
		FinancialProjectionControl bean = (FinancialProjectionControl) request(getModelClass(), "get");

		// 期間
		mainView.ctrlTerm.setNumber(bean.getYearTerm());
		// A stored term of 0 is shown blank, because validation treats 0 as not entered.
		if (bean.getYearTerm() == 0) {
			mainView.ctrlTerm.setValue(null);
		}
		// 法人税率
		mainView.ctrlCorporateTaxRate.setNumber(bean.getCompanyTax());
		// 無料フリー期間仲介料率(%)
		mainView.ctrlFreeTermBrokerage.setNumber(bean.getFreeTermBrokerage());

		// コード2
		mainView.cboShipCodeSet.setSelectedIndex(bean.getShipCode() - 1);
		// CF区分
		if (bean.getCfpKbn() == 1) {
			// CF code 1 means direct. Any other stored value, including unset, selects indirect.
			mainView.rdoDirect.setSelected(true);
		} else {
			mainView.rdoIndirect.setSelected(true);
		}
	}

	/**
	 * 画面イベントを追加する。
	 */
	protected void addMainViewEvent() {

		mainView.btnSettle.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// btnSettle_Click catches every Exception itself, so the cursor reset below runs
				// after an ordinary failure.
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnSettle_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		mainView.btnClear.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnClear_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

	}

	/**
	 * 決定
	 */
	protected void btnSettle_Click() {

		try {

			// Validation runs before the confirmation prompt, so invalid input never reaches it.
			if (!isInputCorrect()) {
				return;
			}

			// 保存します。よろしいですか？
			if (!showConfirmMessage(mainView, "Q00004")) {
				return;
			}

			// 画面入力情報取得
			FinancialProjectionControl bean = getInputtedBean();

			request(getModelClass(), "entry", bean);

			// 正常に処理されました
			showMessage(mainView, "I00013");

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 画面入力情報取得
	 * @return 財務シミュレーション初期設定
	 */
	protected FinancialProjectionControl getInputtedBean() {

		// The ship code is written 1-based, mirroring the -1 applied when loading.
		FinancialProjectionControl bean = new FinancialProjectionControl();

		// 期間
		bean.setYearTerm(mainView.ctrlTerm.getIntValue());
		// 法人税率
		bean.setCompanyTax(mainView.ctrlCorporateTaxRate.getBigDecimal());
		// 無料フリー期間仲介料率(%)
		if (!mainView.ctrlFreeTermBrokerage.isEmpty()) {
			// When the field is blank the setter is skipped, leaving the bean's own default.
			bean.setFreeTermBrokerage(mainView.ctrlFreeTermBrokerage.getBigDecimal());
		}

		// コード2
		bean.setShipCode(mainView.cboShipCodeSet.getSelectedIndex() + 1);
		// CF区分
		if (mainView.rdoDirect.isSelected()) {
			// Only 1 (direct) and 2 (indirect) are ever written.
			bean.setCfpKbn(1);
		} else {
			bean.setCfpKbn(2);
		}

		return bean;
	}

	/**
	 * クリア
	 */
	protected void btnClear_Click() {
		// Clear reloads the saved settings rather than emptying the fields.
		try {

			// クリアします。よろしいですか？
			if (!showConfirmMessage(mainView, "Q00002")) {
				return;
			}

			// 初期化
			initMainView();

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * モデルクラスを返す
	 * @return モデルクラス
	 */
	protected Class getModelClass() {
		return FinancialProjectionControlManager.class;
	}

	/**
	 * 入力チェック
	 * @return true:ok
	 */
	protected boolean isInputCorrect() {

		// 期間がない
		if (mainView.ctrlTerm.isEmpty() | mainView.ctrlTerm.getIntValue() == 0) {
			// メッセージ：先に／を入力して下さい。
			showMessage(mainView, "I00037", "COW010"); // 期間
			// With the non-short-circuit |, getIntValue also runs on an empty field. A blank or
			// zero term stops here and a negative one below, so only a term of 1 or more passes;
			// both show the same message.
			mainView.ctrlTerm.requestTextFocus();
			return false;
		}

		// 期間が負
		if (mainView.ctrlTerm.getIntValue() < 0) {
			// メッセージ：先に／を入力して下さい。
			showMessage(mainView, "I00037", "COW010"); // 期間
			mainView.ctrlTerm.requestTextFocus();
			return false;
		}

		// 法人税率
		if (DecimalUtil.isNullOrZero(mainView.ctrlCorporateTaxRate.getBigDecimal())) {
			//メッセージ：先に／を入力して下さい。
			showMessage(mainView, "I00037", "COW009");
			mainView.ctrlCorporateTaxRate.requestTextFocus();
			return false;
		}

		// Zero and null were rejected above, so this catches negative rates. A passing rate is
		// strictly positive.
		if (mainView.ctrlCorporateTaxRate.getBigDecimal().compareTo(BigDecimal.ZERO) == -1) {

			//メッセージ：先に／を入力して下さい。
			showMessage(mainView, "I00037", "COW009");
			mainView.ctrlCorporateTaxRate.requestTextFocus();
			return false;

		}

		// Brokerage rate, ship code and CF method are not validated.
		return true;
	}
}
