/*
 * Controller for the AP0442 panel that checks a payment-date range and requests a preview or Excel
 * file from its servlet. Both handlers ask for the Q00011 confirmation first and run checkFun only
 * after the user agrees. Parameters are pushed one at a time with addSendValues, and download is
 * then called with just the panel and servlet name.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 海外送金調整画面コントローラ
 *
 */
public class AP0442AbroadRemittanceAdjustPanelCtrl extends TPanelCtrlBase {

	/** パネルEVENT */
	private AP0442AbroadRemittanceAdjustPanel panel;

	/** Servlet Name */
	private static final String TARGET_SERVLET = "AP0442AbroadRemittanceAdjustServlet";

	/** Program ID */
	private static final String PROGRAM_ID = "AP0442";

	/**
	 * 画面から利用する
	 *
	 * @wtt.property
	 */
	public AP0442AbroadRemittanceAdjustPanelCtrl() {
		try {
			panel = new AP0442AbroadRemittanceAdjustPanel(this);
		} catch (Exception e) {
			errorHandler(panel, e, "E00010", new Object[0]);
		}
	}

	/**
	 * パネル取得
	 *
	 * @return パネル
	 */
	public TPanelBusiness getPanel() {
		return panel;
	}

	/**
	 * Validateのチェック
	 *
	 * @return true/false
	 */
	boolean checkFun() {

		// 支払日付自
		if (Util.isNullOrEmpty(panel.dtBeginPaymentDate.getValue())) {
			// The first empty or out-of-order date stops the check with a message and focus on
			// that field, and no later check runs.
			super.showMessage(panel, "W00034", new Object[] { "C10402" });
			panel.dtBeginPaymentDate.requestTextFocus();
			return false;
		}

		// 支払日付至
		if (Util.isNullOrEmpty(panel.dtEndPaymentDate.getValue())) {
			super.showMessage(panel, "W00034", new Object[] { "C10403" });
			panel.dtEndPaymentDate.requestTextFocus();
			return false;
		}

		// 支払日付 FROM ≦ TO
		if (!Util.isSmallerThenByYMD(panel.dtBeginPaymentDate.getValue(), panel.dtEndPaymentDate.getValue())) {
			super.showMessage(panel, "W00035", new Object[] { "C01098" });
			panel.dtBeginPaymentDate.requestTextFocus();
			return false;
		}
		return true;
	}

	/**
	 * プレビュー
	 */
	void doPreview() {

		try {
			// 確認メッセージ
			if (!showConfirmMessage(panel, "Q00011", new Object[0])) {
				return;
			}

			// Validateのチェック
			if (!checkFun()) {
				return;
			}

			// The key here is lowercase flag. Only the flag, the two dates formatted by
			// DateUtil.toYMDString and the program ID are sent, with no company or user code.
			super.addSendValues("flag", "preview");
			// 日付From
			super.addSendValues("strDate", DateUtil.toYMDString(panel.dtBeginPaymentDate.getValue()));
			// 日付To
			super.addSendValues("endDate", DateUtil.toYMDString(panel.dtEndPaymentDate.getValue()));
			// 画面名称
			super.addSendValues("PrgId", PROGRAM_ID);

			// ダウンロード
			download(panel, TARGET_SERVLET);

		} catch (Exception e) {
			errorHandler(panel, e, "W00083", new Object[0]);
		}
	}

	/**
	 * Excel
	 */
	void doExcel() {

		try {
			// EXCEL保存ボタン押下のチェック処理
			if (!showConfirmMessage(panel, "Q00011", new Object[0])) {
				return;
			}

			// Validateのチェック
			if (!checkFun()) {
				return;
			}

			// Same parameter set as doPreview, differing only in the flag value excel.
			super.addSendValues("flag", "excel");
			// 日付From
			super.addSendValues("strDate", DateUtil.toYMDString(panel.dtBeginPaymentDate.getValue()));
			// 日付To
			super.addSendValues("endDate", DateUtil.toYMDString(panel.dtEndPaymentDate.getValue()));
			// 画面名称
			super.addSendValues("PrgId", PROGRAM_ID);

			// ダウンロード
			download(panel, TARGET_SERVLET);

		} catch (Exception e) {
			errorHandler(panel, e, "W00083", new Object[0]);
		}
	}

}
