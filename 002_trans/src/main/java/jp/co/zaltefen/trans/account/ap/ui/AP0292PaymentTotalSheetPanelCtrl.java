/*
 * Controller for the payment total sheet screen. The constructor builds the panel and then checks
 * whether the panel's table has any rows; if it has none, it shows a message and disables both
 * output buttons. The preview and Excel actions follow the same sequence: they require a selection
 * and a confirmation, then queue a flag, the program code and two lists taken from the table, and
 * call download against one servlet. The two actions differ only in the flag value.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import com.klg.jclass.table.data.JCVectorDataSource;

import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;

/**
 * AP支払一覧表のコントローラクラス
 */
public class AP0292PaymentTotalSheetPanelCtrl extends TPanelCtrlBase {

	/** パネル */
	protected AP0292PaymentTotalSheetPanel panel;

	/** スプレッドシートのデータソース */
	JCVectorDataSource ds = new JCVectorDataSource();

	/** サーバのサーブレットコントローラ用URL */
	protected static final String TARGET_SERVLET = "AP0292PaymentTotalSheetServlet";

	/**
	 * パネル取得
	 * 
	 * @return パネル
	 */
	public TPanelBusiness getPanel() {
		return panel;
	}

	/**
	 * コンストラクタ
	 */
	public AP0292PaymentTotalSheetPanelCtrl() {
		// The panel is built before init because init reads the panel's table and buttons; any
		// failure during either step goes to errorHandler with E00010.
		try {
			panel = new AP0292PaymentTotalSheetPanel(this);
			init();
		} catch (Exception e) {
			errorHandler(panel, e, "E00010");
		}
	}

	/**
	 * 初期化
	 */
	protected void init() {
		// A row count below one means the table is empty, so message I00051 is shown and both
		// buttons are disabled so no request can be sent.
		if (panel.ssJournal.getDataSource().getNumRows() < 1) {
			showMessage(panel, "I00051");
			panel.btnPreview.setEnabled(false);
			panel.btnExcel.setEnabled(false);
		}
	}

	/**
	 * プレビューボタン押下
	 */
	void doPreview() {
		try {
			// 行が選択されているか否かをチェックし、選択されていなければ処理中断
			if (!isSelected()) {
				return;
			}

			// 処理続行確認
			if (!showConfirmMessage(panel, "Q00011")) {
				return;
			}

			// The values are queued on the base class before download; the flag tells the servlet
			// to produce a preview rather than Excel output.
			super.addSendValues("flag", "preview");
			super.addSendValues("PrgId", getProgramCode());
			super.addSendObject("DenDateList", panel.ssJournal.getDenDateList());
			super.addSendObject("UtkCodeList", panel.ssJournal.getUtkCodeList());

			download(panel, TARGET_SERVLET);
		} catch (Exception e) {
			errorHandler(panel, e);
		}
	}

	/**
	 * EXCELボタン押下
	 */
	void doExcel() {
		try {
			// 行が選択されているか否かをチェックし、選択されていなければ処理中断
			if (!isSelected()) {
				return;
			}

			// 処理続行確認
			if (!showConfirmMessage(panel, "Q00011")) {
				return;
			}

			// The flag "excel" is the only value that differs from doPreview; the two lists are
			// read from the same table, so both outputs cover the same rows.
			super.addSendValues("flag", "excel");
			super.addSendValues("PrgId", getProgramCode());
			super.addSendObject("DenDateList", panel.ssJournal.getDenDateList());
			super.addSendObject("UtkCodeList", panel.ssJournal.getUtkCodeList());

			download(panel, TARGET_SERVLET);
		} catch (Exception e) {
			errorHandler(panel, e);
		}
	}

	/**
	 * チェックボックスが選択されているかチェックする.<br>
	 *
	 * @return True：選択あり
	 */
	boolean isSelected() {
		// The check is delegated to the table, which is given the panel so it can report against
		// it; only a false result stops the caller.
		if (!panel.ssJournal.isSelected(panel)) {
			return false;
		}
		return true;
	}
}
