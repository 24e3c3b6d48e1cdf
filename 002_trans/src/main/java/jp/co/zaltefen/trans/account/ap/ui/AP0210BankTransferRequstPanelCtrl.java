/*
 * Controller for the AP0210 screen that outputs payroll bulk-payment bank transfer instruction
 * data. The constructor builds the panel and disables the preview button with an info message when
 * the list has no rows. Preview gathers the selected codes from the list and asks for
 * confirmation. It then queues an `EmpPayParam` with a fixed sort order, plus the program ID and a
 * flag, and downloads the result from the servlet.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import jp.co.zaltefen.trans.account.ap.entity.EmpPayParam;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;

/**
 * 外部引落連携指図データ(給与支給一括)出力 コントローラクラス
 */
public class AP0210BankTransferRequstPanelCtrl extends TPanelCtrlBase {

	/** Panel */
	private AP0210BankTransferRequstPanel panel;

	/** サーブレットパス */
	private final static String TRAGET_SERVLET = "AP0200IndividualAccountTrsferServlet";

	/** プログラムID */
	private final static String PROGRAM_ID = "AP0210";

	/**
	 * コンストラクター
	 */
	public AP0210BankTransferRequstPanelCtrl() {
		try {
			panel = new AP0210BankTransferRequstPanel(this);
			// An empty list leaves nothing to pick, so the user is told and the only output button
			// is turned off.
			if (panel.ctrlBankTransferRequst.getNumRows() == 0) {
				super.showMessage(panel, "I00051");
				lockBtn(false);
			}
		} catch (Exception e) {
			// Any exception from building the panel or from the row check is reported under
			// E00010.
			errorHandler(panel.getParentFrame(), e, "E00010");
		}
	}

	/**
	 * パネル
	 * 
	 * @return パネル
	 */
	public TPanelBusiness getPanel() {
		return panel;
	}

	/**
	 * プレビューボタン押下処理
	 */
	void doPreview() {

		// 選択された一覧からチェックNo配列を取得する
		String[] utkCode = panel.ctrlBankTransferRequst.getArrUtkCode();
		// A null array means no row is selected; the user is told, and focus goes back to the list
		// so they can pick one.
		if (utkCode == null) {
			// 対象が選択されていません。
			super.showMessage(panel.getParentFrame(), "I00043");
			panel.ctrlBankTransferRequst.requestFocus();
			return;
		}
		// プレビューしてもよろしいですか？
		if (!showConfirmMessage(panel, "Q00011", "")) {
			return;
		}

		// The parameter object and both values are queued for the same download request to the
		// servlet.
		setEmpPayParam(utkCode);
		addSendValues("programId", PROGRAM_ID);
		addSendValues("flag", "print");

		if (!download(panel, TRAGET_SERVLET)) {
			return;
		}



	}

	/**
	 * 検索条件をセット
	 * 
	 * @param utkCode 振筋先NO
	 */
	private void setEmpPayParam(String[] utkCode) {
		EmpPayParam param = new EmpPayParam();
		// 引数設定
		String[] orderlist = { "SFR_FURI_DATE", "SFR_HOH_CODE",
				"SFR_FURI_CBK_CODE", "SFR_FURI_BNK_CODE", "SFR_FURI_STN_CODE",
				"SFR_UTK_NO", "SFR_EMP_CODE", };

		param.setUtkNo(utkCode);

		param.setCntStrAutDate(true);
		
		// ソート順
		param.setOrderBy(orderlist);
		
		// サーバーへ送信
		addSendObject(param);
	}

	/**
	 * ボタン使用モード
	 * 
	 * @param isEnabled
	 */
	public void lockBtn(boolean isEnabled) {
		// Only the preview button is affected; `false` disables it, `true` enables it.
		panel.btnPreview.setEnabled(isEnabled);
	}
}
