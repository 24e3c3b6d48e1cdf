/*
 * Controls the monthly close panel. The panel is created in the field initializer, and
 * initializeMainPanel then shows the current fixed-asset processing date as read-only. Execute
 * asks for confirmation and sends an FA0080Param with EVENT close. It then shows either the server
 * error or I00013.
 */
package jp.co.zaltefen.trans.account.fa.ui;

import jp.co.zaltefen.trans.account.fa.ui.info.FA0080Param;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;

/**
 * 月次更新コントロール.
 */
public class FA0080MontlyClosePanelCtrl extends FACtrl {

	/** 呼び出し先サーブレット */
	private static final String TARGET_SERVLET = "FA0080MontlyCloseServlet";

	/** 自身のパネル */
	private FA0080MontlyClosePanel panel = new FA0080MontlyClosePanel(this);

	/**
	 * コンストラクタ.
	 */
	public FA0080MontlyClosePanelCtrl() {
		initializeMainPanel();
	}

	/**
	 * パネル初期化.
	 */
	private void initializeMainPanel() {
		try {

			// 現在処理日付
			panel.dtDate.setValue(super.getFaCurrentDate());
			panel.dtDate.setEditable(false);

		} catch (Exception e) {
			errorHandler(panel, "E00009");
		}

	}

	/**
	 * 実行ボタンアクション.
	 */
	protected void btnExecute_Click() {
		try {

			// 処理を続行するか確認
			if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {

				return;
			}

			// 送信パラメータ設定
			FA0080Param para = getParamater();

			super.addSendObject(para);
			super.addSendValues("EVENT", "close");

			if (!request(TARGET_SERVLET)) {
				showMessage(panel.getParentFrame(), super.getErrorMessage());
				return;
			}
			showMessage(panel.getParentFrame(), "I00013");

			// 再展開
			faControll = getFaControll(getLoginUserCompanyCode());
			// faControll is reloaded before initializeMainPanel runs again, so the displayed date
			// is read from the refreshed settings.
			initializeMainPanel();

		} catch (Exception e) {
			errorHandler(panel, "E00009");
		}
	}

	/**
	 * 検索パラメータ取得.
	 * 
	 * @return 検索パラメータ
	 */
	protected FA0080Param getParamater() {

		FA0080Param param = new FA0080Param();

		param.setKaiCode(getLoginUserCompanyCode()); // 会社コード
		param.setDenDate(panel.dtDate.getValue()); // 伝票日付

		return param;
	}

	/**
	 * @see jp.co.zaltefen.trans.account.fa.ui.FACtrl#getPanel()
	 */
	@Override
	public TPanelBusiness getPanel() {
		return panel;
	}
}
