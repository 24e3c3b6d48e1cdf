/*
 * Imports opening data for the configured fiscal year. The constructor builds the panel and labels
 * it with that year. Import lets the user pick a file, sends it to the servlet as event "import",
 * and shows success or a generic error.
 */
package jp.co.zaltefen.trans.account.fa.ui;

import java.io.File;

import javax.swing.JFileChooser;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;

/**
 * 資産インポートパネルコントローラ
 */
public class FA0050AssetImportPanelCtrl extends FACtrl {

	/** サーブレット名 */
	private static final String TARGET_SERVLET = "FA0050AssetImportServlet";

	private FA0050AssetImportPanel panel;

	/**
	 * コンストラクター
	 */
	public FA0050AssetImportPanelCtrl() {
		try {
			panel = new FA0050AssetImportPanel(this);
			init();

		} catch (Exception e) {
			errorHandler(panel, "E00009");
		}
	}

	/**
	 * 初期化
	 */
	private void init() {

		// The year comes from the control settings and is shown only as text.
		String nendo = Integer.toString(faControll.getFISCALYEAR());

		// 年度
		String message = nendo + "年度の期首データを取り込みます。";
		panel.lblNendo.setText(message);
	}

	/**
	 * 取り込みボタン押下
	 */
	public void btnImport_Click() {
		try {

			// Any result other than approve, such as cancel, returns without sending anything.
			int ret = panel.fc.showOpenDialog(panel);

			if (ret != JFileChooser.APPROVE_OPTION) {
				return;
			}

			File file = panel.fc.getSelectedFile();
			if (file != null) {
				super.addSendValues("EVENT", "import");
				super.addSendObject(file);

				// A failed request becomes a TException and ends in the generic error handler.
				if (!request(TARGET_SERVLET)) {
					throw new TException(getErrorMessage());
				}

				// 確定ダイアログ表示
				showMessage(panel.getParentFrame(), "I00013");
			} else {
				showMessage(panel, "W00000", "ファイルが読み込めません。");
			}
		} catch (Exception e) {
			errorHandler(panel, "E00009");
		}
	}

	/**
	 * 画面を返す
	 * 
	 * @return 画面
	 */
	public TPanelBusiness getPanel() {
		return this.panel;
	}
}
