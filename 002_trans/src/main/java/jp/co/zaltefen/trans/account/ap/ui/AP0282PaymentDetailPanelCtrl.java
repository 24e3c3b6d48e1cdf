/*
 * Controls the payment detail screen: the constructor builds the panel and runs init, which shows
 * a message and disables the preview and Excel buttons when the journal table has no rows.
 * doPreview and doExcel follow one path: require a selection, ask for confirmation, set
 * reserveFlag from the form-division radio button, queue the flag, program code, reserve flag and
 * the table's code list, then download from the same servlet. reserveFlag is a field that each
 * export overwrites, so it holds the value from the last run.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;

/**
 * 支払明細画面->コントロール
 * 画面処理クラス 
 *
 */
public class AP0282PaymentDetailPanelCtrl extends TPanelCtrlBase {

	
	protected AP0282PaymentDetailPanel panel;
	
	/** サーブレットのURL */
	protected static final String TARGET_SERVLET = "AP0282PaymentDetailServlet";
	
	protected String reserveFlag = null;
	
	/**
	 * コンストラクター 
	 */
	public AP0282PaymentDetailPanelCtrl() {
		try {
			// The panel has to be built before init, because init reads its table and buttons.
			panel = new AP0282PaymentDetailPanel(this);
			init();
		} catch (Exception e) {
			errorHandler(panel, e, "E00010");
		}
	}
	
	/**
	 * 画面を返す
	 * @return Panel
	 */
	public TPanelBusiness getPanel() {
		return panel;
	}
	
	/**
	 *  初期処理
	 */
	protected void init() {
		if ( panel.ssJournal.getDataSource().getNumRows()<1) {
			  showMessage(panel,"I00051");
			  panel.btnPreview.setEnabled(false);
			  panel.btnExcel.setEnabled(false);
		}
	}
	
	/**
	 * プレビュー出力
	 */
	void doPreview() {

		try {
			if ( !isSelected() ) {
				return;
			}
			
			if ( !showConfirmMessage(panel, "Q00011") ) {
				return;
			}
			
			// The first form-division option maps to "0", and any other choice maps to "1".
			if(panel.rdoFormDivisionExternalUse1.isSelected()) {
				reserveFlag = "0";
			}else{
				reserveFlag = "1";
			}
			super.addSendValues("flag","preview");
			super.addSendValues("PrgId", getProgramCode());
			super.addSendValues("ReserveFlag",reserveFlag);
			
			// The code list from the table is queued together with the values above before
			// download is called.
			addSendObject( panel.ssJournal.getUtkCodeList());
			
			download(panel, TARGET_SERVLET);
			
		} catch (Exception e) {
			errorHandler(panel,e);
		}
	}
	
	/**
	 * 明細情報(仕入情報）をExcel抽出
	 */
	void doExcel() {

		try {
			if ( !isSelected() ) {
				return;
			}
			
			if ( !showConfirmMessage(panel, "Q00011") ) {
				return;
			}
			
			if(panel.rdoFormDivisionExternalUse1.isSelected()) {
				reserveFlag = "0";
			}else{
				reserveFlag = "1";
			}
			super.addSendValues("flag","excel");
			super.addSendValues("PrgId", getProgramCode());
			super.addSendValues("ReserveFlag",reserveFlag);
			
			addSendObject( panel.ssJournal.getUtkCodeList());
			
			download(panel, TARGET_SERVLET);
			
		} catch (Exception e) {
			errorHandler(panel,e);
		}
	}

	/**
	 * 選択チェック
	 * @return 正：選択OK 反：選択NG
	 */
	boolean isSelected() {
		
		// 選択チェック
		if ( !panel.ssJournal.isSelected(panel) ) {
			return false;
		}

		return true;
	}

}
