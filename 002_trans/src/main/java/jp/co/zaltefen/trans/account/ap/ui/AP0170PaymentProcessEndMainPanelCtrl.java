/*
 * Runs the AP0170 payment-process-end screen, which talks to AP0170PaymentProcessEndServlet. On
 * construction, doInit sends flag init with the company, program and user codes. It turns the
 * returned records into a four-column table whose first column holds one checkbox per row.
 * doExecution needs exactly one ticked row (inputCheck), asks for confirmation, then sends that
 * row's number plus a two-digit code derived from its column-3 label with flag execute. It reports
 * the servlet's resultKbn and, on success, reloads the table through doInit(false).
 */
package jp.co.zaltefen.trans.account.ap.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellRange;
import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * AP0170 支払処理終了画面クラス
 * 
 */
public class AP0170PaymentProcessEndMainPanelCtrl extends TPanelCtrlBase {

	/** パネルクラス */
	private AP0170PaymentProcessEndMainPanel panel;
	
	/** プログラムID */
	private static final String PROGRAM_ID = "AP0170";
	
	/** 会社コード */
	private String kaiCode;
	
	/** 実行時に使うサーブレットクラス名 */
	private static final String TARGET_SERVLET = "AP0170PaymentProcessEndServlet";
	
	/**
	 * コンストラクタ。<br>
	 */
	public AP0170PaymentProcessEndMainPanelCtrl() {

		try {

			panel = new AP0170PaymentProcessEndMainPanel(this);
			// 標準運営区分
			super.addSendValues("isStart", "true");
			// The isStart value queued just above is added before doInit queues its own values and
			// calls request, so it goes out with the first init request.
			doInit(true);

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00010");
		}
	}

	/**
	 * パネル内容を初期化します。
	 * 
	 */
	private void doInit(boolean isFirstTime) {
		
		try {
			
			// Kept in a field because doExecution sends the same company code with its execute
			// request.
			kaiCode = getLoginUserCompanyCode();
			super.addSendValues("flag", "init");
			super.addSendValues("kaiCode", kaiCode);
			super.addSendValues("prgID", PROGRAM_ID);
			super.addSendValues("usrID", getLoginUserID());

			// サーブレットへリクエスト
			if (!request(TARGET_SERVLET)) {
				// When the init request fails, the execute button is disabled before the error is
				// thrown to the catch block's errorHandler.
				lockControl(false);
				throw new TException(getErrorMessage());
			}
			
			List list = (List) super.getResultList();
		
			// getOutPutData reorders each record into table columns, and setDataList rebuilds the
			// table, its checkboxes and its styles from them.
			setDataList(getOutPutData(list));
			
			if (!Util.isNullOrEmpty(list) && list.size() == 0 ) {
				
				lockControl(false);
				
				if (isFirstTime) {
					super.showMessage(panel, "W00100", "");
				}
			}
			

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e);
		}
	}

	/**
	 * 実行するボタンAction
	 */
	void doExecution() {

		try {
			
			if (!inputCheck()) return;

			// 実行の確認メッセージ
			if (!showConfirmMessage(panel,"Q00011","")) return;

			boolean status = false;
			String cntUtkNo = "";
			String cntApId  = "";
			
			TableDataModel model = panel.ssJournal.getDataSource();
			// inputCheck has already ensured exactly one ticked row, so the first ticked row found
			// is the chosen one and the loop stops there.
			for (int nomRow = 0; nomRow < model.getNumRows(); nomRow++) {			
				status = ((TCheckBox)panel.ssJournal.getComponent(nomRow, 0)).isSelected();
			
				if(status){
					cntUtkNo =  Util.avoidNull(panel.ssJournal.getDataSource().getTableDataItem(nomRow,1));
					cntApId =  Util.avoidNull(panel.ssJournal.getDataSource().getTableDataItem(nomRow,3));
					
					// The code is recovered from the display label: a record whose third field was
					// "GRN" was shown as the C10330 word and sends "00", while any other record
					// sends "10".
					if (getWord("C10330").equals(cntApId)) {
						cntApId =  "00";
					} else {
						cntApId =  "10";
					};
					break;			
				}
			}

			// 必須パラメーター設定
			addSendValues("flag", "execute");
			addSendValues("kaiCode", kaiCode);
			addSendValues("cntUtkNo", cntUtkNo);
			addSendValues("prgID", PROGRAM_ID);
			addSendValues("usrID", getLoginUserID());
			addSendValues("cntApId", cntApId);

			// サーブレットへリクエスト
			if (!request(TARGET_SERVLET)) {
				errorHandler(panel);
				return;
			}

			// The servlet's answer comes back as a string map; only resultKbn and, for code "2",
			// msg are read.
			Map<String, String> map = getResult();
			
			// 標準運営区分
			addSendValues("isStart", "false");

			// resultKbn "1" means no data was extracted and "2" carries a server-side message text
			// in msg. Both stop without reloading.
			if ("1".equals(map.get("resultKbn"))) {
				// 実行してもデータ抽出できません。
				// データが存在しません。
				super.showMessage(getPanel(), "E00011", "");   //E00011
				return;
			}
			if("2".equals(map.get("resultKbn"))){
			    super.showMessage(getPanel(), Util.avoidNull(map.get("msg")), "");
			    return;
			}
			// Any other resultKbn counts as success. The table is then reloaded with isFirstTime
			// false so the first-load warning is not repeated.
			super.showMessage(getPanel(), "I00013", "");
			
			// パネル内容を初期化します。
			doInit(false);
			
		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e);
		}
	}
	
	/**
	 * 支払処理エンドの明細設定
	 * 
	 * @param cells
	 */
	private void setDataList(Vector <Vector> cells) {
		
		TTable ssJournal = panel.ssJournal;
	
		
		// Column order here must match the vectors built by getOutPutData: checkbox, number,
		// closing date, note flag.
		List<String> title = new ArrayList<String>();
		title.add(getWord(""));						//0：チェックBOX
		title.add(getWord("C10373"));        		//1：支払条件番号
		title.add(getWord("C01098"));               //2：支払締日
		title.add(getWord("C00682"));               //3：支払手形の有無
		
		String[] clabel = new String[0];
		
		clabel = title.toArray(new String[4]);
		
		ssJournal.setColumnLabelDisplay(true);				//カラムラベル
		JCVectorDataSource ds = new JCVectorDataSource();	//データソース
		CellStyleModel st = (CellStyleModel)(ssJournal.getCellStyle(0, 4)).clone();		
		
		// The cloned style is centred and applied to columns 2 and 3 over rows 0 through
		// cells.size().
		st.setHorizontalAlignment(SwingConstants.CENTER);		
		
		//「支払締日」と「支払手形の有無」両方は中央揃え
		ssJournal.setCellStyle(new JCCellRange(0,2,cells.size(),2),st);
		ssJournal.setCellStyle(new JCCellRange(0,3,cells.size(),3),st);

		
		ds.setColumnLabels(clabel);			//項目名
		ds.setCells(cells);					//値
		ds.setNumColumns(4);				//カラム数
		ds.setNumRows(cells.size());		//行数

		// Column 0 holds only an empty string as data; the real state lives in these checkbox
		// components, which inputCheck and doExecution read back by row index.
		for (int i = 0; i < cells.size(); i++) {
			TCheckBox tCheckBox = new TCheckBox();
			tCheckBox.setOpaque(false);
			tCheckBox.setHorizontalAlignment(SwingConstants.CENTER);
			tCheckBox.addItemListener(cbxListener);
			panel.ssJournal.setComponent(i, 0, tCheckBox);
		}

		// The new data source replaces the previous one, so a reload after execution shows only
		// the freshly returned rows.
		ssJournal.setDataSource(ds);	//行ごとに設定
		
	}

	/**
	 * 集中リストを取得する
	 * @param recordData
	 * @return Vector <Vector>
	 */
	private Vector <Vector> getOutPutData(List recordData) {
		
		Vector <Vector> cells = new Vector<Vector>() ;
		
		Iterator recordIte = recordData.iterator();
		
		int row = 0;
		while(recordIte.hasNext()){
			
			List dataIte = (List)recordIte.next();
			
			// Each record is read by position: field 1 goes to column 1 and field 0 to column 2.
			// For example, a record [closing date, number, "GRN"] becomes ["", number, closing
			// date, C10330 word].
			Vector colum = new Vector();
			colum.add(0,""); 
			colum.add(1,Util.avoidNull(dataIte.get(1)));
			colum.add(2,Util.avoidNull(dataIte.get(0)));
			
			// Only the exact value "GRN" maps to the C10330 word; null, empty or any other value
			// maps to C10331.
			if ("GRN".equals(Util.avoidNull(dataIte.get(2)))) {			    //支払内容(支払手形の有無)	
				colum.add(3,getWord("C10330"));
			} else {
				colum.add(3,getWord("C10331"));
			}
			cells.add(row, colum);
			
			row ++;
		}
			
		return cells;
	}

	/**
	 * ボタンの押下不可と押下可の設定
	 * 
	 * @param isEnabled
	 */
	private void lockControl(boolean isEnabled) {
		// true enables the button and false disables it.
		panel.btnExecution.setEnabled(isEnabled);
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

		boolean status = false;
		int count = 0;
		
		// Counts ticked checkboxes across every row; zero rows gives a count of 0 and the W00215
		// warning.
		TableDataModel model = panel.ssJournal.getDataSource();
		for (int nomRow = 0; nomRow < model.getNumRows(); nomRow++) {			
			status = ((TCheckBox)panel.ssJournal.getComponent(nomRow, 0)).isSelected();
		
			if(status){
				count++;	
			}
		}
		
		if (count == 0){
			super.showMessage(panel, "W00215", "");
			return false;
		}
		
		// Two or more ticks, e.g. rows 0 and 3, give count 2 and the W00141 warning, so execution
		// always works on a single row.
		if (1 < count) {
			super.showMessage(panel.getParentFrame(), "W00141");
			return false;
		}
		
		return true;
	}

	/** チェックボックス変更時に行を選択する ItemListener */
	private ItemListener cbxListener = new ItemListener() {
		
		// Toggling any checkbox selects the table's current row, so the highlight follows the row
		// being clicked.
		public void itemStateChanged(ItemEvent e) {
			int focusRow = panel.ssJournal.getCurrentRow();
			
			//フォーカス行を選択状態にする
			panel.ssJournal.setRowSelection(focusRow, focusRow);
			
		}
	};
}
