/*
 * Controls the AP0200 account-transfer list screen. At construction it warns with I00051 and locks
 * the preview button when the list is empty. doPreview reads the selected numbers, confirms, and
 * queues an EmpPayParam built from them plus the employee field value. It then adds flag print and
 * the program ID and downloads from AP0200IndividualAccountTrsferServlet. Focus returns to the
 * list when nothing is selected and to the employee field after a download.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import jp.co.zaltefen.trans.account.ap.entity.EmpPayParam;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;

/** 口座振替一覧画面コントローラー */
public class AP0200IndividualAccountTrsferPanelCtrl extends TPanelCtrlBase {

	/** 口座振替一覧 */
	private static final String TRAGET_SERVLET = "AP0200IndividualAccountTrsferServlet";
	
	/** 口座振替一覧画面 */
	private AP0200IndividualAccountTrsferPanel panel;
	
	/** プログラムID */
	private static final String PROGRAM_ID = "AP0200";

	/**
	 * コンストラクタ
	 */
	public AP0200IndividualAccountTrsferPanelCtrl() {
		
		try {
			panel = new AP0200IndividualAccountTrsferPanel(this);
			// 口座振替一覧 テーブルが一行も読み込まなければ
			if (panel.ctrlPayDetailList.getNumRows() == 0) {
				super.showMessage(panel, "I00051");
				lockBtn(false);
			}
			
		} catch (Exception e) {
			errorHandler(panel);
		}
	}
	
	/**
	 * 口座振替一覧画面
	 * @return 口座振替一覧画面
	 */
	public TPanelBusiness getPanel() {
		return panel;
	}

	/**
	 * 明細プレビューボタン 実行関数
	 */
	void doPreview() {

		try {
			// 支払条件番号を取得する
			String[] utkCode = panel.ctrlPayDetailList.getArrUtkCode();

			// 送信対象が1件も選択されていない場合、警告
			if (utkCode == null) {
				// A null selection array shows I00043 and moves focus back to the list so the user
				// can tick a row.
				super.showMessage(panel.getParentFrame(), "I00043");
				panel.ctrlPayDetailList.requestFocus();
				return;
			}

			// 実行の確認メッセージ
			if (!showConfirmMessage(panel, "Q00011", "")) return;

			// サーブレットへパラメータを送信
			setEmpPayParam(utkCode);

			addSendValues("programId", PROGRAM_ID);
			addSendValues("flag", "print");
			download(panel, TRAGET_SERVLET);
			// Focus goes back to the employee field whether or not the download succeeded.
			panel.ctrlEmployeeField.requestTextFocus();
		} catch (Exception e) {
			errorHandler(panel);
		}
	}

	/**
	 * 明細プレビュー用のパラメータを設定する
	 * 
	 * @param utkCode
	 */
	private void setEmpPayParam(String[] utkCode) {
		EmpPayParam param = new EmpPayParam();
		// 振込日, 支払条件No, 社員コード, 伝票日付, 伝票番号
		String[] orderlist = new String[]{ "SFR_FURI_DATE", "SFR_UTK_NO", "SFR_EMP_CODE", "SFR_DEN_DATE", "SFR_DEN_NO" };
		
		// The employee code comes straight from the field; no company code is set on this
		// parameter.
		param.setEmpCode(panel.ctrlEmployeeField.getValue());
		param.setUtkNo(utkCode);
		param.setCntStrAutDate(true);
		param.setOrderBy(orderlist);
		
		addSendObject(param);
	}
	
	/**
	 * 明細プレビューボタンの場合、ボタン可変
	 * @param isEnabled true：解除する false：ロックする
	 */
	void lockBtn(boolean isEnabled) {
		panel.btnPreview.setEnabled(isEnabled);
	} 
}
