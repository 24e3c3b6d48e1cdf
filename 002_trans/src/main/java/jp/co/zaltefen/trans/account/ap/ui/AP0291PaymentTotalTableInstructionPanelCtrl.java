/*
 * Controls the payment total table screen. The constructor builds the panel and runs init, which
 * shows a message and disables preview and Excel when the journal table is empty. doPreview and
 * doExcel each require one ticked checkbox, then confirm, then call transferServer. transferServer
 * queues the table's date list and code list as named send objects and downloads from the servlet
 * with the output flag and program ID.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.util.HashMap;
import java.util.Map;

import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;

/**
 * 支払合計表_抽出条件画面 画面処理クラス
 */
public class AP0291PaymentTotalTableInstructionPanelCtrl extends TPanelCtrlBase {

	private AP0291PaymentTotalTableInstructionPanel panel;
	
	JCVectorDataSource ds = new JCVectorDataSource();
	
	private static final String PROGRAM_ID = "AP0291";
	
	/** サーブレットのURL */
    private static final String TARGET_SERVLET = "AP0291PaymentTotalTableServlet";
	public TPanelBusiness getPanel() {
		return panel;
	}

	public AP0291PaymentTotalTableInstructionPanelCtrl() {
        try {
            // The panel has to exist before init reads its table and buttons.
            panel = new AP0291PaymentTotalTableInstructionPanel(this);

            init();
        } catch (Exception e) {
        	 errorHandler(panel, e, "E00010");
        }
        
    }
	
	/**
	 *  初期処理
	 */
	private void init() {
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
			
			transferServer("preview");
			
		} catch (Exception e) {
			errorHandler(panel,e);
		}
	}
	
	void doExcel() {

		try {
			if ( !isSelected() ) {
				return;
			}
			
			if ( !showConfirmMessage(panel, "Q00011") ) {
				return;
			}
			
			transferServer("excel");
			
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
		TableDataModel tableDataModel = panel.ssJournal.getDataSource();
		boolean blnIsSeleted = false;
		for (int nomRow = 0; nomRow < tableDataModel.getNumRows(); nomRow++) {

			// The cast assumes column 0 of each row holds a TCheckBox; the loop stops at the first
			// ticked one, and an empty table falls through to message I00043.
			blnIsSeleted = ((TCheckBox)panel.ssJournal.getComponent(nomRow, 0)).isSelected();
					
			if (blnIsSeleted == true) {
				break;
			}
		}

		if (!blnIsSeleted) {
			super.showMessage(panel, "I00043");
			return false; // 処理中断
		}

		return true;
	}
	
	private void transferServer(String argFlag){

		Map<String, Object> paraMap = new HashMap<String, Object>();

		paraMap.put("Flag", argFlag); //出力タイプ
		// プログラムID
		paraMap.put("PrgId", PROGRAM_ID);

		// Both lists are queued under fixed names before download is called with the map.
		super.addSendObject("DenDateList", panel.ssJournal.getDenDateList());
		super.addSendObject("UtkCodeList", panel.ssJournal.getUtkCodeList());
		
		
		// Preview and Excel download with the map; any other flag only queues it as send values.
		if("excel".equals(argFlag) || "preview".equals(argFlag)){
			download(panel, TARGET_SERVLET,paraMap);
		}else{
			// ロジック層にてPDF PDFを出力する
			super.addSendValues(paraMap);
		}
		
	}
}
