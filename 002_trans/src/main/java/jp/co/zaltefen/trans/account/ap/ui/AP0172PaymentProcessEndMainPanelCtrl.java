/*
 * Runs the AP0172 payment-process-end screen, using the same check, init and execute flow as
 * AP0171 against AP0172PaymentProcessEndServlet. The difference is that selection rules and the
 * chosen record come from the table's own methods. inputCheck delegates to ssJournal.isSelected
 * and isSelectedOne, and doExecution reads the number from the first AP_CTL in getApCtlList. A
 * failed check request leaves the execute button disabled and skips init.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import java.io.IOException;
import java.util.List;

import jp.co.zaltefen.trans.account.ap.entity.AP_CTL;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * AP0172 支払処理終了画面クラス
 * 
 */
public class AP0172PaymentProcessEndMainPanelCtrl extends TPanelCtrlBase {

	/** パネルクラス */
	private AP0172PaymentProcessEndMainPanel panel;
	/** プログラムID */
	private static final String PROGRAM_ID = "AP0172";
	/** 実行時に使うサーブレットクラス名 */
	private static final String TARGET_SERVLET = "AP0172PaymentProcessEndServlet";
	
	/**
	 * コンストラクタ。<br>
	 */
	public AP0172PaymentProcessEndMainPanelCtrl() {
		try {
			panel = new AP0172PaymentProcessEndMainPanel(this);
			if (!islockProgram()){
				//プログラムが起動できない場合、実行ボタンは無効
				panel.btnExecution.setEnabled(false);
				return;	
			} 
			init();
		} catch (Exception e) {
			errorHandler(panel, e, "E00010");
		}
	}
	
	/**
	 * プログラムの排他判断
	 */
	public boolean islockProgram() throws IOException {
		addSendValues("flag", "check");
		addSendValues("prgID", PROGRAM_ID);
		// サーブレットへリクエスト
		if (!request(TARGET_SERVLET)) {
			errorHandler(panel);
			return false;
		}
		return true;
	}

	/**
	 * 画面初期化
	 */
	public void init() {
		// With no rows, I00051 is shown and execute is disabled so no empty request can be sent.
		if ( panel.ssJournal.getDataSource().getNumRows() < 1 ){
			showMessage(panel, "I00051");
			panel.btnExecution.setEnabled(false);
		}
	}
	
	/**
	 * 実行
	 */
	void doExecution() {
		try {
			if (!inputCheck()) return;
			// 実行の確認メッセージ
			if (!showConfirmMessage(panel,"Q00011")) return;
				
			// Only the first element of the list is read, and this line runs only after both
			// selection checks in inputCheck have passed.
			List<AP_CTL> listApCtl = panel.ssJournal.getApCtlList();
			String cntUtkNo = Util.avoidNull(listApCtl.get(0).getCNT_UTK_NO());			

			// 必須パラメーター設定
			addSendValues("flag", "execute");
			addSendValues("cntUtkNo", cntUtkNo);
			// サーブレットへリクエスト
			if (!request(TARGET_SERVLET)) {
				errorHandler(panel);
				return;
			}			
			super.showMessage(panel, "I00013");
			// The refresh is followed by init so the button is disabled if the table comes back
			// empty.
			panel.ssJournal.refresh();
			init();
		} catch (IOException e) {
			errorHandler(panel, e);
		}
	}
	
	/**
	 * パネル情報を取得します
	 * 
	 * @return panel パネル情報
	 */
	public TPanelBusiness getPanel() {
		return panel;
	}
	
	/**
	 * 入力チェックを行います
	 * 
	 * @return true:入力OK false:入力エラー
	 */
	boolean inputCheck() {
		// Each check is delegated to the table and is given the panel; a false result from either
		// stops execution.
		if (!panel.ssJournal.isSelected(panel)) return false;  
		if (!panel.ssJournal.isSelectedOne(panel)) return false;
		return true;
	}
}
