/*
 * Runs the AP0171 payment-process-end screen against AP0171PaymentProcessEndServlet. The
 * constructor first sends flag check with the program ID; if that request fails, the execute
 * button stays disabled and init is skipped. Otherwise init disables the button when the table is
 * empty. doExecution needs exactly one ticked checkbox, sends that row's column-1 number with flag
 * execute, then refreshes the table and runs init again.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import com.klg.jclass.table.TableDataModel;

import java.io.IOException;

import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * AP0171 支払処理終了画面クラス
 * 
 */
public class AP0171PaymentProcessEndMainPanelCtrl extends TPanelCtrlBase {

	/** パネルクラス */
	private AP0171PaymentProcessEndMainPanel panel;
	/** プログラムID */
	private static final String PROGRAM_ID = "AP0171";
	/** 実行時に使うサーブレットクラス名 */
	private static final String TARGET_SERVLET = "AP0171PaymentProcessEndServlet";
	
	/**
	 * コンストラクタ。<br>
	 */
	public AP0171PaymentProcessEndMainPanelCtrl() {
		try {
			panel = new AP0171PaymentProcessEndMainPanel(this);
			// A failed check request has already been reported through errorHandler inside
			// islockProgram, so only the button is disabled here.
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
		// An empty table shows I00051 and disables execute, because there is nothing to select.
		if (panel.ssJournal.getDataSource().getNumRows() < 1){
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
			boolean status = false;
			String cntUtkNo = "";
			
			TableDataModel model = panel.ssJournal.getDataSource();
			// inputCheck guarantees a single ticked row, so the first match is taken and the loop
			// stops.
			for ( int nomRow = 0; nomRow < model.getNumRows(); nomRow ++) {			
				status = ((TCheckBox)panel.ssJournal.getComponent( nomRow,0)).isSelected();			
				if (status) {
					cntUtkNo =  Util.avoidNull( panel.ssJournal.getDataSource().getTableDataItem( nomRow, 1));
					break;			
				}
			}			
			// 必須パラメーター設定
			addSendValues("flag", "execute");
			// Only the flag and the selected number are queued for this request; no company or
			// user code is sent.
			addSendValues("cntUtkNo", cntUtkNo);
			// サーブレットへリクエスト
			if (!request(TARGET_SERVLET)) {
				errorHandler(panel);
				return;
			}			
			super.showMessage(panel, "I00013");
			// After success the table is refreshed and init re-checks it, disabling the button if
			// no rows remain.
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

		int count = 0;
		TableDataModel model = panel.ssJournal.getDataSource();
		
		for (int nomRow = 0; nomRow < model.getNumRows(); nomRow++) {
			if (((TCheckBox)panel.ssJournal.getComponent( nomRow,0)).isSelected()) {
				count++;	
			}
		}
		// No ticks gives I00043 and more than one gives I00044; only a count of exactly one
		// returns true.
		if (count == 0) {
			super.showMessage(panel, "I00043");
			return false;
		}
		
		if (1 < count) {
			super.showMessage(panel, "I00044");
			return false;
		}
		
		return true;
	}
}
