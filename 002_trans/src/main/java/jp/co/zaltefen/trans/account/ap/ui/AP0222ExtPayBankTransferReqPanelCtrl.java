/*
 * Drives the AP0222 screen, which offers preview and Excel only. The constructor builds the panel
 * and runs the same empty-table check as AP0221. Each action checks the selection and asks for
 * confirmation. It then queues a lowercase "flag" key, the program ID and the table's utk-code and
 * date lists, and calls download with the servlet name alone. The selection check is left to the
 * table's own isSelected(panel).
 */
package jp.co.zaltefen.trans.account.ap.ui;

import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;

/**
 * 外部払-銀行振込依頼書作成
 */
public class AP0222ExtPayBankTransferReqPanelCtrl extends TPanelCtrlBase {

	/** 対象パネル */
	private AP0222ExtPayBankTransferReqPanel panel;

	/** プログラムID */
	private static final String PROGRAM_ID = "AP0222";

	/** サーブレット名 */
	private static final String TARGET_SERVLET = "AP0222ExtPayBankTransferReqServlet";

	/**
	 * コンストラクタ.
	 */
	public AP0222ExtPayBankTransferReqPanelCtrl() {
		try {
			panel = new AP0222ExtPayBankTransferReqPanel(this);
			init();
		} catch (Exception e) {
			// Any exception from building the panel or from init is reported with E00010.
			errorHandler(panel, e, "E00010");
		}
	}

	/**
	 * 初期化 .
	 */
	private void init() {

		// With no rows loaded, an info message is shown and both buttons are disabled.
		if (panel.ssJournal.getDataSource().getNumRows() < 1) {
			super.showMessage(panel, "I00051");
			panel.btnPreview.setEnabled(false); // [プレビュー]
			panel.btnExcel.setEnabled(false); // [Excel]
		}
	}

	/**
	 *  Panelを戻します。(必須).
	 *
	 * @return パネル
	 */
	public TPanelBusiness getPanel() {
		return panel;
	}

	/**
	 * プレビュー処理 .
	 */
	void doPreview() {

		try {
			// 選択チェック
			if (!isSelected()) {
				return;
			}

			if (!showConfirmMessage(panel, "Q00011")) {
				return;
			}

			// The values are queued on the base class before download. Here the key is "flag",
			// whereas AP0221 uses "Flag" inside a map.
			addSendValues("flag", "preview");
			addSendValues("PrgId", PROGRAM_ID);
			addSendObject("utkNoList", panel.ssJournal.getUtkCodeList());
			addSendObject("sihaDateList", panel.ssJournal.getDenDateList());

			download(panel, TARGET_SERVLET);

		} catch (Exception e) {
			errorHandler(panel, e, "W00083");
		}
	}

	/**
	 * Excel処理 .
	 */
	void doExcel() {
		try {
			// 選択チェック
			if (!isSelected()) {
				return;
			}

			if (!showConfirmMessage(panel, "Q00011")) {
				return;
			}

			addSendValues("flag", "excel");
			addSendValues("PrgId", PROGRAM_ID);
			addSendObject("utkNoList", panel.ssJournal.getUtkCodeList());
			addSendObject("sihaDateList", panel.ssJournal.getDenDateList());

			// Same queue-then-download sequence as preview, with "excel" as the flag.
			download(panel, TARGET_SERVLET);

		} catch (Exception e) {
			errorHandler(panel, e, "W00083");
		}
	}

	/**
	 * 選択されているかどうか
	 *
	 * @return true:選択
	 */
	boolean isSelected() {

		// The table checks its own selection; this method returns its answer unchanged.
		if (!panel.ssJournal.isSelected(panel)) {
			return false;
		}

		return true;
	}
}
