/*
 * Controller for a screen that pulls another system's transfer data into this system via the
 * servlet named below; every server call sets a "flag" send value that picks the action. A CSV
 * upload, GL data creation, row delete, import and Excel download each end by calling reflesh,
 * which reloads two lists: importable batch data and error data. Those lists decide which buttons
 * are enabled. The isClick array must be rebuilt with the importable list, because checkBoxClicked
 * compares it row by row with the table's checkboxes.
 */
package jp.co.zaltefen.trans.account.pc.ui;

import com.klg.jclass.table.TableDataModel;

import java.io.IOException;
import java.text.ParseException;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 他システム振替データ取込
 */
public class PC0300AnotherSystemDataReceiptPanelCtrl extends TPanelCtrlBase{
	
	/**
	 * Every request, upload and download in this class goes to this servlet; the "flag" value
	 * chooses the server action.
	 */
	private static final String TARGET_SERVLET = "PC0300AnotherSystemDataReceiptServlet";
	
	/** パネル */
	private PC0300AnotherSystemDataReceiptPanel panel ;
	
	/**
	 * Holds "0"/"1" per importable row, the checkbox state last seen by checkBoxClicked. It is
	 * reset to all "0" at each load, so its length matches the row count from getTakeDataList.
	 */
	private String[] isClick = null;
	/**
	 * コンストラクタ<BR>
	 * Panelの設定と初期化を行う。
	 */
	public PC0300AnotherSystemDataReceiptPanelCtrl() {

		// initPanel runs server requests; any exception from building or loading the panel is
		// shown as E00010 and leaves the controller in place.
		try{
			// パネルの生成
			panel = new PC0300AnotherSystemDataReceiptPanel(this);
			// パネルの初期化
			initPanel();
		}catch (Exception e) {
			//エラー
			errorHandler(panel.getParentFrame(), e, "E00010");
			return;
		}
	}
	
	/**
	 * @return Panelを返します
	 */
	@Override
	public TPanelBusiness getPanel() {
		return this.panel;
	}
	
	/**
	 * 新規用チェック<br>
	 * @return true:OK false:NG
	 */
	boolean checkNew(){
		
		// Fails when the target year field holds null or an empty value; focus then goes back to
		// that field so it can be entered.
		if( Util.isNullOrEmpty(panel.dtObjectYear.getValue()) ){
			super.showMessage(panel, "I00002", "C10305");
			panel.dtObjectYear.requestTextFocus();
			return false;
		}
		return true;
	}
	
	/**
	 * パネルの初期化<br>
	 * @throws IOException
	 */
	protected void initPanel() throws IOException{
		
		Vector<Vector<String>> cells;
		// Delete, execute and Excel stay disabled unless the lists loaded below contain rows.
		lockBtn();
		
		//バッチ登録可能データリスト参照データの取得
		cells = this.getTakeDataList();
		// One "0" per importable row, so each checkbox starts out unchecked in checkBoxClicked's
		// record.
		isClick = new String[cells.size()];
		Arrays.fill(isClick, "0");
		panel.setTakeDataList(cells, this.getLoginLanguage());
		
		// Delete, import and the CSV button are enabled only when there is at least one importable
		// row.
		if(cells.size() !=0){
			unlockBtn();
			//1行目を選択状態にする。
			panel.ssJournal.setRowSelection(0,0);
			panel.ssJournal.setCurrentCell(0,0);
		}
		
		//エラーデータリスト参照データの取得
		cells = this.getErrDataList();
		panel.setErrDataList(cells, this.getLoginLanguage());
		
		// The Excel button depends only on the error list, so it can be on while the import
		// buttons stay off.
		if(cells.size() != 0){
			unlockBtnErr();
			//1行目を選択状態にする。
			panel.ssJournal.setRowSelection(0,0);
			panel.ssJournal.setCurrentCell(0,0);
		}
		// 先頭へフォーカス
		panel.btnCSVTake.grabFocus();
		// Runs last, after both lists have loaded; it sends flag "init" to the servlet.
		checkFunctionLock();
	}
	/**
	 * 機能ロックのチェック<BR>
	 *
	 * @return true:OK false:NG
	 */
	protected boolean checkFunctionLock(){

		try {
			addSendValues("flag", "init");

			// A false from the request shows the error and returns false. An IOException returns
			// true after the error is shown.
			if ( !request(TARGET_SERVLET) ) {
				errorHandler(panel);
				return false;
			}

		}catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
			return true;
		}


		return true;
	}
	/**
	 * CSV取込み処理
	 */
	protected void readCsv(){

		try {
			// アップロード
			String strKaiCode = TClientLoginInfo.getInstance().getCompanyCode();
			// The company and user codes travel with the uploaded text file as extra parameters.
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("kaiCode", strKaiCode);
			map.put("usrID", TClientLoginInfo.getInstance().getUserCode());
			
			// Only a successful upload shows message I00013 and reloads both lists.
			if ( uploadTXT(panel, TARGET_SERVLET, map) ) {
				//取込ファイル登録完了
				showMessage(panel, "I00013");
				
				reflesh();
			}

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
			return;
		}

	}
	/**
	 * GLデータ作成
	 */
	protected void readGl(){
		Map<String, String> result = new HashMap<String, String> ();
		try {
			addSendValues("flag", "readGl");
			// 会社コード
			addSendValues("kaiCode", TClientLoginInfo.getInstance().getCompanyCode());
			// Sends only the year part of the target year date as swkNendo.
			addSendValues("swkNendo",String.valueOf(DateUtil.getYear(panel.dtObjectYear.getValue())));
			if ( !request(TARGET_SERVLET) ) {
				errorHandler(panel.getParentFrame());
				return;
			}
			// 実行結果のメッセージ取得
			result = getResult();
			// A non-empty SQLMSG from the server is shown as is, and the lists are not reloaded.
			// An empty or missing one means success, followed by a reload.
			String sqlMsg = Util.avoidNull(result.get("SQLMSG"));
			
			if(!"".equals(sqlMsg)){
				super.showMessage(panel.getParentFrame(), sqlMsg);
				return;
			}
			
			//登録したデータを画面上に出力
			reflesh();
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
			return;
		}
	}
	/**
	 * 行削除処理
	 */
	protected void delete () {

		try {
			// At least one row must be checked; delete accepts several rows in one call.
			int count = getSelectedDateCount();
			if (count == 0) {
				showMessage(panel.getParentFrame(), "I00003", "C02620");
				return;
			}
			if (!showConfirmMessage(panel.getParentFrame(), "Q00007")) {
				return;
			}

			addSendValues("flag", "delete");
			// Checked rows are sent as one ";"-joined string built by getSelectedData.
			addSendValues("SelectedData", getSelectedData());

			if (!request(TARGET_SERVLET)) {
				errorHandler(panel.getParentFrame());
				return;
			}
			//登録したデータを画面上に出力
			reflesh();
		
		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}
	/**
	 * 取込処理
	 */
	protected void execute () {

		try {
			int count = getSelectedDateCount();
			if (count == 0) {
				showMessage(panel.getParentFrame(), "I00003", "C02629");
				return;
			}
			// Import takes exactly one checked row; two or more are refused with W00032.
			if (1 < count) {
				showMessage(panel.getParentFrame(), "W00032");
				return;
			}
			if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
				return;
			}

			addSendValues("flag", "execute");
			addSendValues("SelectedData", getSelectedData());

			// The lists are reloaded even when the request fails, so the screen shows what the
			// server now holds.
			if (!request(TARGET_SERVLET)) {
				errorHandler(panel.getParentFrame());
				reflesh();
				return;
			}
			reflesh();
			showMessage(panel.getParentFrame(), "I00013");
		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "I00014");
		}
	}
	/**
	 * Excel作成
	 */
	protected void makeExcel(){
		try{
	        // 確認ダイアログ
	        if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) return;

	        // The parameters go into a TreeMap, so they are sent in key order.
	        Map<String, Object> param = new TreeMap<String, Object> ();
	        param.put("flag", "makeExcel");
	        param.put("kaiCode", TClientLoginInfo.getInstance().getCompanyCode());
	         //ダウンロード
	        download(panel, TARGET_SERVLET, param);
	        //再検索
	        reflesh();
		}catch(Exception ex){
			errorHandler(panel.getParentFrame(), ex, "E00009");
		}
	}
	/**
	 * 再表示<br>
	 */
	private void reflesh() throws IOException {
		// Repeats the loading done by initPanel, but leaves the take list's current cell unset and
		// sends no "init" request.
		lockBtn();
		Vector<Vector<String>> cells;
		// バッチ登録可能データリスト参照データの取得
		cells = this.getTakeDataList();
		isClick = new String[cells.size()];
		Arrays.fill(isClick, "0");
		panel.setTakeDataList(cells, this.getLoginLanguage());

		if (cells.size() != 0) {
			unlockBtn();
			// 1行目を選択状態にする。
			panel.ssJournal.setRowSelection(0,0);
		}
		// エラーデータリスト参照データの取得
		cells = this.getErrDataList();
		panel.setErrDataList(cells, this.getLoginLanguage());
		if (cells.size() != 0) {
			unlockBtnErr();
			// 1行目を選択状態にする。
			panel.ssJournal.setRowSelection(0, 0);
			panel.ssJournal.setCurrentCell(0, 0);
		}

		panel.btnCSVTake.grabFocus();
	}
	/**
	 * 処理ボタンを使用不可に<br>
	 */
	private void lockBtn() {
		// CSV import is left enabled here, so a new file can be uploaded while the lists are
		// empty.
		panel.btnDelete.setEnabled(false);
		panel.btnExecution.setEnabled(false);
		panel.btnExcel.setEnabled(false);
	}
	/**
	 * 処理ボタンを使用可に<br>
	 */
	private void unlockBtn() {
		// Turns on only the buttons that act on importable rows; Excel is handled by unlockBtnErr.
		panel.btnCSVTake.setEnabled(true);
		panel.btnDelete.setEnabled(true);
		panel.btnExecution.setEnabled(true);
	}
	/**
	 * 処理ボタンを使用可に<br>
	 */
	private void unlockBtnErr() {
		panel.btnExcel.setEnabled(true);
	}
	/**
	 * 選択データ取得
	 * @return 選択データ
	 */
	private String getSelectedData () {

		// Column 0 holds a checkbox component; columns 5, 2 and 3 of each checked row are joined
		// with ";".
		StringBuffer strBuff = new StringBuffer();
		TableDataModel model = panel.ssJournal.getDataSource();
		// 選択されている行の読み込み
		for (int nomRow = 0; nomRow < model.getNumRows(); nomRow++) {
			Boolean status = ((TCheckBox) panel.ssJournal.getComponent(nomRow, 0)).isSelected();
			// チェックボックスが選択されているかの判定
			if (status.booleanValue()) {
				strBuff.append(model.getTableDataItem(nomRow, 5));
				strBuff.append(";");
				strBuff.append(model.getTableDataItem(nomRow, 2));
				strBuff.append(";");
				strBuff.append(model.getTableDataItem(nomRow, 3));
				// A ";" follows a checked row's fields unless it is the table's last row. With
				// three rows and rows 0 and 2 checked, the result is
				// "r0c5;r0c2;r0c3;r2c5;r2c2;r2c3".
				if (nomRow < model.getNumRows() - 1) {
					strBuff.append(";");
				}
			}
		}
		return strBuff.toString();
	}
	/**
	 * 選択件数取得
	 * @return 選択件数
	 */
	private int getSelectedDateCount () {

		// Counts the rows whose checkbox in column 0 is selected; both delete and execute test
		// this count.
		int i = 0;
		TableDataModel model = panel.ssJournal.getDataSource();
		// 選択されている行の読み込み
		for (int nomRow = 0; nomRow < model.getNumRows(); nomRow++) {
			Boolean status = ((TCheckBox) panel.ssJournal.getComponent(nomRow, 0)).isSelected();
			// チェックボックスが選択されているかの判定
			if (status.booleanValue()) {
				i++;
			}
		}
		return i;
	}
	/**
	 * バッチ登録可能データリスト参照データの取得を行う。
	 * @return Vector
	 * @throws IOException
	 */
	private Vector<Vector<String>> getTakeDataList() throws IOException{
		
		// Asks the server for the importable batch data. Each record arrives as a list whose
		// values become one string row of the table.
		addSendValues("flag", "findIfSwkDat");
		if( !request(TARGET_SERVLET) ){
			errorHandler(panel.getParentFrame());
		}
        
        String date = null;
        Vector<Vector<String>> cells = new Vector<Vector<String>>();
    	Vector<String> colum = null; 
    	// A null value becomes a string through Util.avoidNull before it is formatted or stored.
    	Iterator<?> recordIte = getResultList().iterator();
		Iterator<?> dataIte;
		Date dDate = null;
		int row = 0, column = 0;
		
		while(recordIte.hasNext()){
			dataIte = ((List<?>)recordIte.next()).iterator();
			colum = new Vector<String>();
			column = 0;
			
			while( dataIte.hasNext() ){
				date = Util.avoidNull(dataIte.next());
                // Column 3 is rewritten through DateUtil into year-month-day form; a value that
                // cannot be parsed is shown as an empty string.
                if(column == 3){
                    dDate = null;
                    try {
                    	dDate = DateUtil.toYMDDate(date);
                    } catch (ParseException ex) {
						// 変換できない場合は空文字とする
					}
                    if(dDate != null){
                        date = DateUtil.toYMDString(dDate);
                    } else {
                    	date = "";
                    }
                }

				// The column index equals the value's position in the record, so the table keeps
				// the server's column order.
				colum.add(column,date);
				column ++;
			}
			cells.add(row, colum);
			row ++;
		}
		return cells;
	}
	/**
	 * エラーデータリスト参照データの取得を行う。
	 * @return Vector
	 * @throws IOException
	 */
	private Vector<Vector<String>> getErrDataList() throws IOException{
	
		// Loads the error rows. Column 1 is reformatted as a date and column 4 is turned into
		// message text.
		addSendValues("flag", "findErrDataList");
		if( !request(TARGET_SERVLET) ){
			errorHandler(panel.getParentFrame());
		}
		//エラーデータ一覧の表示データ取得
        String date = null;
        String[] msgArr = (String[]) null;
    	Vector<Vector<String>> cells = new Vector<Vector<String>>();
    	Vector<String> colum = null; 
    	Iterator<?> recordIte = getResultList().iterator();
		Iterator<?> dataIte;
		Date dDate = null;
		int row = 0, column = 0;
		
		while(recordIte.hasNext()){
			dataIte = ((List<?>)recordIte.next()).iterator();
			colum = new Vector<String>();
			column = 0;
			
			while( dataIte.hasNext() ){
				date = Util.avoidNull(dataIte.next());
				// Same date handling as column 3 of the take list: an unparseable value becomes
				// "".
				if(column == 1){
		            dDate = null;
		            try {
		            	dDate = DateUtil.toYMDDate(date);
		            } catch (ParseException ex) {
		            	// 変換できない場合は空文字とする
		            }

		            if(dDate != null){
		                date = DateUtil.toYMDString(dDate);
		            } else {
		            	date = "";
		            }
				}else if(column == 4){
					// メッセージID/パラメータ... の形式を展開する
					msgArr = (String[]) null;
					// The value splits on "/" into a message ID followed by parameters. An empty
					// value yields one part and goes to the single-part branch below.
					msgArr = date.split("/");
					// Two to six parts are expanded; seven or more are left as the raw text.
					if( 2<= msgArr.length){
						if(msgArr.length == 2){
							// With two parts, both branches append the second part to the
							// parameterless message text, so the test has no effect.
							if( (msgArr[1].length() == 6) || ( msgArr[1].matches("[0-9]+")) ){
								date  = getMessage(msgArr[0], new Object[]{})+msgArr[1];
							}else{
								date  = getMessage(msgArr[0], new Object[]{})+msgArr[1];
							}
						
						}
						else if(msgArr.length == 3){
							// If the last part is six characters long or all digits, every part
							// after the ID becomes a message parameter. Otherwise the last part is
							// appended to the formatted text. For example, "ID/x/123" becomes
							// getMessage("ID",{x,123}), while "ID/x/abc" becomes
							// getMessage("ID",{x})+"abc". The four-, five- and six-part cases
							// follow the same rule.
							if( (msgArr[2].length() == 6) || ( msgArr[2].matches("[0-9]+")) ){
								date  = getMessage(msgArr[0],new Object[]{ msgArr[1], msgArr[2]});
							}else{
								date  = getMessage(msgArr[0], new Object[]{msgArr[1]})+msgArr[2];
							}
							
						}
						else if(msgArr.length == 4){
							if( (msgArr[3].length() == 6) || ( msgArr[3].matches("[0-9]+")) ){
								date  = getMessage(msgArr[0],new Object[]{ msgArr[1], msgArr[2], msgArr[3]});
							}else{
								date  = getMessage(msgArr[0], new Object[]{msgArr[1], msgArr[2]})+msgArr[3];
							}
							
						}
						else if(msgArr.length == 5){
							if( (msgArr[4].length() == 6) || ( msgArr[4].matches("[0-9]+")) ){
								date  = getMessage(msgArr[0],new Object[]{msgArr[1], msgArr[2], msgArr[3], msgArr[4]});
							}else{
								date  = getMessage(msgArr[0], new Object[]{msgArr[1], msgArr[2], msgArr[3]})+msgArr[4];
								
							}
							
							}
						else if(msgArr.length == 6){
							if( (msgArr[5].length() == 6) || ( msgArr[5].matches("[0-9]+")) ){
								date  = getMessage(msgArr[0],new Object[]{msgArr[1], msgArr[2], msgArr[3], msgArr[4], msgArr[5]});
							}else{
								date  = getMessage(msgArr[0], new Object[]{msgArr[1], msgArr[2], msgArr[3], msgArr[4]})+msgArr[5];
							}
						}
						}else{
							// A single part is translated only when it equals W00142; any other
							// value is shown as is.
							if("W00142".equals(date)){
								date  = getMessage(date);
							 }
						}
				}
				colum.add(column,date);
				column ++;
			}
			cells.add(row, colum);
			row ++;
		}
		return cells;
	}
	/**
	 * チェックボックス制御
	 */
	protected void checkBoxClicked(){
		
		TableDataModel model = panel.ssJournal.getDataSource();
		// Compares each checkbox with isClick and handles only the first row whose state has
		// changed. That row is selected, its record is flipped, and the method returns.
		for ( int nomRow = 0; nomRow < model.getNumRows(); nomRow ++ ) {
			TCheckBox tCheckBox = (TCheckBox)panel.ssJournal.getComponent(nomRow, 0);
			if(tCheckBox.isSelected()){
				if("0".equals(isClick[nomRow])){
					panel.ssJournal.setRowSelection(nomRow,nomRow);
					isClick[nomRow] = "1";
					return;
				}
			}else{
				// チェック判定
				if("1".equals(isClick[nomRow])){
					// Unchecking a row also selects it; isClick goes back to "0" so that a later
					// check is noticed again.
					panel.ssJournal.setRowSelection(nomRow,nomRow);
					isClick[nomRow] = "0";
					return;
				}
			}
		}
	}
}
