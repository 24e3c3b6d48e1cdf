/*
 * Runs a dialog that lists saved journal search conditions (code and name) fetched from a servlet
 * and lets the user register, update, delete or apply one. It shares state with the journal search
 * panel: modify sends every row of the panel's condition grid under the dialog's code and name,
 * and confim reads a saved condition's rows back and rebuilds the panel grid. Each servlet call
 * queues a "flag" value first with addSendValues, then calls request on the same servlet, and
 * reads any rows with getResultList. reflectInfo and changedCode keep the buttons in step with the
 * selected row.
 */
package jp.co.zaltefen.trans.account.gl.ui;

import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Cursor;
import java.awt.Frame;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 仕訳検索条件名称設定コントローラ
 * 
 */

public class GL0360JournalizingSearchTermsNameSettingDialogCtrl extends TAppletClientBase {
	
	/** 対象サーブレット */
	private static final String TRAGET_SERVLET = "GL0360JournalizingSearchServlet";
		
	/** 画面 */
	protected GL0360JournalizingSearchTermsNameSettingDialog dialog;
	
	/** 画面 */
	protected GL0360JournalizingSearchPanel panel;
	
	/** パネルコントローラ */
	protected GL0360JournalizingSearchPanelCtrl panelCtrl;
	
	/**
	 * コンストラクタ
	 * 
	 * @param parent 親フレーム
	 * @param panelCtrl パネルコントローラ
	 */
	public GL0360JournalizingSearchTermsNameSettingDialogCtrl(Frame parent, GL0360JournalizingSearchPanelCtrl panelCtrl) {
		try {
			
			this.panelCtrl = panelCtrl;
			// The panel is taken from panelCtrl so that modify, delete and confim can read and
			// replace its grid and its code and name fields.
			this.panel = (GL0360JournalizingSearchPanel) this.panelCtrl.getPanel();
			// ダイアログの初期化
			dialog = new GL0360JournalizingSearchTermsNameSettingDialog(parent, true, this);
			
			dialog.setSize(630, 600);
			dialog.setTitle(getWord("C01197"));
			dialog.setLangMessageID("C01197");
			// The grid's columns are set up before reflesh gives it a data source.
			initSpreadSheet();
			reflesh(); // 画面初期化イベント
			
		} catch (Exception e) {
			errorHandler(dialog.getParentFrame(), e, "E00010");
		}
	}
	
	/**
	 * スプレッドの作成
	 */
	protected void initSpreadSheet(){
		String[] strTitle = { getWord("C00675"), 	// コード
				getWord("C00676") // 名称
		};

		// Two columns, code then name, with widths 8 and 35 in whatever units initSpreadSheet
		// uses.
		dialog.ssSearchTerms.initSpreadSheet(strTitle, new int[]{ 8, 35 });
	}
	
	/**
	 * 画面リフレッシュ
	 * @throws Exception 
	 */
	protected void reflesh() throws Exception {
		JCVectorDataSource jcVds;
		try {
			
			jcVds = new JCVectorDataSource();
			// Two columns match the code and name copied from each result row below.
			jcVds.setNumColumns(2);
			this.addSendValues("flag", "searchTermsSejMst");
			// On a failed request the error is reported and the grid keeps whatever data source it
			// already had.
			if(!this.request(TRAGET_SERVLET)) {
				errorHandler(dialog.getParentFrame());
				return;
			}
			// スプレッドデータ設定
			Vector<Vector> datas = new Vector<Vector>();
			for(List<String> list : getResultList()){
				Vector vec = new Vector();
				// Each result row carries the code at index 10 and the name at index 12; only
				// these two reach the grid.
				vec.add(list.get(10));
				vec.add(list.get(12));
				datas.add(vec);
			}

			jcVds.setCells(datas);
			// The row count is set explicitly after setCells, so an empty result shows zero rows.
			jcVds.setNumRows(datas.size());

			dialog.btnSettle.setEnabled(true);
			dialog.ssSearchTerms.addSpreadSheetSelectChange(dialog.btnSettle);

			dialog.ssSearchTerms.setDataSource(jcVds);
			
		} catch (IOException e) {
			errorHandler(dialog.getParentFrame(), e, "E00009");
		}
		
	}
	
	/**
	 * 登録確認 OK時に登録
	 */
	public void entry() {
		try {
			// modify(true) sends the entry flag; the dialog is hidden only on true, so a
			// validation failure or a declined confirmation leaves it open.
			if (modify(true)) {
				disposeDialog();
			}
		} catch (IOException e) {
			errorHandler(dialog.getParentFrame(), e, "E00009");
		}
	}
	
	/**
	 * 更新
	 */
	public void update() {
		try {
			// Same as entry except that modify(false) sends the modify flag.
			if (modify(false)) {
				disposeDialog();
			}
		} catch (IOException e) {
			errorHandler(dialog.getParentFrame(), e, "E00009");
		}
	}
	
	/**
	 * データ更新
	 * @param isEntry true:登録
	 * @return true：成功
	 * @throws IOException
	 */
	public boolean modify(boolean isEntry) throws IOException{
		
		String code = dialog.ctrlSearchTermsCode.getValue();
		String name = dialog.ctrlSearchTermsName.getValue();
		
		// An empty code or name shows a message, moves focus to the missing field and sends
		// nothing.
		if (Util.isNullOrEmpty( code )) {
			super.showMessage(dialog, "I00002", "C00174");
			dialog.ctrlSearchTermsCode.requestTextFocus();
			return false;
		}
		if (Util.isNullOrEmpty( name )) {
			super.showMessage(dialog, "I00002", "C00518");
			dialog.ctrlSearchTermsName.requestTextFocus();
			return false;
		}
		
		JCVectorDataSource jcVdsPanel = (JCVectorDataSource) panel.ssJournalizingSearch.getDataSource();
		// Saving needs at least one condition row in the panel grid.
		if(jcVdsPanel.getNumRows() == 0){
			// 1件以上の行が必要です。
			super.showMessage(dialog, "W00219", "C01060");
			return false;
		}
		for(int i=0 ; i< jcVdsPanel.getNumRows() ; i++ ){
			// Column 2 holds the value; String.valueOf turns a null cell into "null". getBytes
			// uses the platform default charset, so the byte count depends on it. A failure on row
			// index 0 reports row 1.
			String data = String.valueOf(jcVdsPanel.getTableDataItem(i, 2));
			//スペース等の含め2000バイトまでの制限
			if(data.getBytes().length > 2000){
				//{0}{1}行目 の入力されたデータのバイト数が2000バイトを超えています。
				super.showMessage(dialog, "W01114", "C03527", i + 1);
				return false;
			}
		}

		// Q00005 is asked for entry and Q00006 for update; declining returns false before anything
		// is queued.
		if (!showConfirmMessage(dialog, (isEntry ? "Q00005": "Q00006"))) {
			return false;
		}
		
		// サーブレットに値を連携
		this.addSendValues("flag", isEntry ? "searchTermsEntry" : "searchTermsModify");
		this.addSendValues("code", code);

		// Turns the panel's display text back into the codes the servlet stores, the reverse of
		// the switch blocks in confim. Both "(" and ")" map to "1" because left and right
		// parentheses go in separate fields. The comparison words map to 1 to 10, and AND, OR and
		// END map to 0, 1 and 2.
		HashMap<String, String> map = new HashMap<String, String>();
		
		map.put("null", "0");
		map.put("(", "1");
		map.put("((", "2");
		map.put(")", "1");
		map.put("))", "2");
		map.put(getWord("C01533"), "1");
		map.put(getWord("C01534"), "2");
		map.put(getWord("C01535"), "3");
		map.put(getWord("C01536"), "4");
		map.put(getWord("C01537"), "5");
		map.put(getWord("C01538"), "6");
		map.put(getWord("C00461"), "7");
		map.put(getWord("C00460"), "8");
		map.put(getWord("C01539"), "9");
		map.put(getWord("C01540"), "10");
		map.put("AND", "0");
		map.put("OR",  "1");
		map.put("END", "2");

		for(int i=0 ; i< jcVdsPanel.getNumRows() ; i++ ){

			String strLeftDiv = Util.avoidNull(jcVdsPanel.getTableDataItem(i, 3));
			// An empty parenthesis cell is replaced by the key "null" so that it maps to "0". The
			// comparison and join cells have no such step, so an empty or unknown text there gets
			// null from the map.
			strLeftDiv = Util.isNullOrEmpty(strLeftDiv) ? "null" : strLeftDiv;
			strLeftDiv = map.get(strLeftDiv);

			String strRightDiv = Util.avoidNull(jcVdsPanel.getTableDataItem(i, 8));
			strRightDiv = Util.isNullOrEmpty(strRightDiv) ? "null" : strRightDiv;
			strRightDiv = map.get(strRightDiv);

			String strCompPare = Util.avoidNull(jcVdsPanel.getTableDataItem(i, 6));
			strCompPare = map.get(strCompPare);

			String strJointMark = Util.avoidNull(jcVdsPanel.getTableDataItem(i, 9));
			strJointMark = map.get(strJointMark);

			// One array per panel row. The same code and name repeat on every row, with a 1-based
			// row number, e.g. the third row sends "3".
			String[] strValue1 = new String[]{
					code,										// 検索条件コード
					String.valueOf(i + 1),									// 行番号
					name,														// 検索条件名称
					strLeftDiv,														// 左カッコ
					Util.avoidNull(jcVdsPanel.getTableDataItem(i, 0)),	// 集計項目コード
					Util.avoidNull(jcVdsPanel.getTableDataItem(i, 1)),	// 集計項目名称
					strCompPare,													// 大小比較コード
					String.valueOf(jcVdsPanel.getTableDataItem(i, 2)),	// 値
					strRightDiv,													// 右カッコ
					strJointMark,													// 接続記号
					getLoginUserID(),													// ユーザID
			};
			
			// Each row is HTML-escaped and queued under "dataList"; all rows go out together in
			// the single request below.
			addSendValues("dataList", StringUtil.toHTMLEscapeString(strValue1));
			
		}

		if(!request(TRAGET_SERVLET)) {
			errorHandler(dialog.getParentFrame());
 			return false;
		}
		
		// After a successful save the panel shows the saved code and name.
		panel.ctrlSearchTerms.setValue(code); 	//コード
		panel.txtSearchTerms.setValue(name); 	//名称
		
		return true;
	}
	
	/**
	 * 削除
	 */
	public void delete() {
		try {
			if(!showConfirmMessage(dialog, "Q00007")){
				return;
			}
			// The deleted condition is the grid's current row, with its code taken from column 0.
			int nowRow = dialog.ssSearchTerms.getCurrentRow();
			JCVectorDataSource jcVds = (JCVectorDataSource) dialog.ssSearchTerms.getDataSource();
			String strCode = Util.avoidNull(jcVds.getTableDataItem(nowRow, 0)); // コード
			
			// サーブレットに値を連携
			this.addSendValues("flag", "searchTermsDelete");
			this.addSendValues("code", strCode);
			if(!this.request(TRAGET_SERVLET)) {
				errorHandler(dialog.getParentFrame());
	 			return;
			}
			
			// スプレッド行削除
			Vector cells = jcVds.getCells();
			// After the server delete succeeds, the row is removed from the local cells without
			// reloading through reflesh.
			cells.remove(nowRow);
			jcVds.setCells(cells);
			jcVds.setNumRows(cells.size());
			
			int intRows = jcVds.getNumRows();
			if(intRows == 0){
				dialog.btnModify.setEnabled(false);
				dialog.btnDelete.setEnabled(false);
				dialog.btnSettle.setEnabled(false);
			}else{
				// Keeps the selection at the same index, or moves it to the new last row when the
				// last row was deleted. With 3 rows and index 2 deleted, intRows is 2, so
				// selectRow becomes 1.
				int selectRow = nowRow <= intRows -1 ? nowRow : nowRow -1;
				dialog.ssSearchTerms.setRowSelection(selectRow, selectRow);
				dialog.ssSearchTerms.setCurrentCell(selectRow, 0);
				reflectInfo(selectRow);
			}
			
			String strPanelCode = Util.avoidNull(panel.ctrlSearchTerms.getValue());
			// Clears the panel's code and name if they show the condition just deleted.
			if(strCode.equals(strPanelCode)){
				panel.ctrlSearchTerms.setValue(""); 	//コード
				panel.txtSearchTerms.setText(""); 	//名称
			}
			
		} catch (IOException e) {
			errorHandler(dialog.getParentFrame(), e, "E00009");
		}
	}
	
	/**
	 * 設定
	 */
	public void confim() {
		
		try {
			
			// An empty code makes settle clear the panel: its code, its name, an empty grid, and
			// its modify and delete buttons.
			if(Util.isNullOrEmpty(dialog.ctrlSearchTermsCode.getValue())){
				panel.ctrlSearchTerms.setValue(""); 	//コード
				panel.txtSearchTerms.setValue(""); 	//名称
				
				JCVectorDataSource panelDs = new JCVectorDataSource();
				panelDs.setNumColumns(11);
				panelDs.setCells(new Vector(0));
				panelDs.setNumRows(0);
				panel.ssJournalizingSearch.setDataSource(panelDs);
				
				panel.btnModify.setEnabled(false);
				panel.btnDelete.setEnabled(false);
				
				disposeDialog();
				return;
			}
			
			dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			
			int nowRow = dialog.ssSearchTerms.getCurrentRow();
			JCVectorDataSource jcVds = (JCVectorDataSource) dialog.ssSearchTerms.getDataSource();
			
			// サーブレットに値を連携
			this.addSendValues("flag", "searchTermsSejMstList");
			// The code sent comes from the grid's current row, while the panel's code and name
			// below come from the dialog's text fields.
			this.addSendValues("argSejCode", Util.avoidNull(jcVds.getTableDataItem(nowRow, 0))); // コード
			if(!this.request(TRAGET_SERVLET)) {
				errorHandler();
	 			return;
			}
			
			panel.ctrlSearchTerms.setValue(dialog.ctrlSearchTermsCode.getValue()); 	//コード
			panel.txtSearchTerms.setValue(dialog.ctrlSearchTermsName.getValue()); 	//名称
			
			// テーブルデータ一覧を作成
			List<List<String>> resultList = getResultList();
			Vector<Vector> datas = new Vector<Vector>();

			// Builds one panel row per result row. Cells 0, 1 and 2 are the item code, item name
			// and value, cell 3 is the left parenthesis, cell 6 the comparison word, cell 8 the
			// right parenthesis and cell 9 the join word. These are the cells that modify reads
			// back.
			for(List list : resultList){
				Vector vec = new Vector();
				
				vec.add(Util.avoidNull(list.get(14))); 												//集計項目コード
				vec.add(Util.avoidNull(list.get(15))); 												//集計項目名称
				vec.add(String.valueOf(list.get(17)));														//値
				
				int libLeftDiv = Integer.parseInt(Util.avoidNull(list.get(13)));			//括弧左側区分
				
				// Left parenthesis codes 1 and 2 give "(" and "(("; 0 and any other code give an
				// empty cell, which modify sends back as 0.
				switch (libLeftDiv) {
				case 0:
					vec.add("");
					break;
				case 1:
					vec.add("(");
					break;
				case 2:
					vec.add("((");
					break;
				default:
					vec.add("");
					break;
				}
				
				vec.add( Util.avoidNull(list.get(2)));											//値 (区分：科目、部門、補助のコードを一意にするための値)
				vec.add( Util.avoidNull(list.get(5)));											//値
				
				int compareType = Integer.parseInt(Util.avoidNull(list.get(16)));						//大小比較区分
				// Comparison codes 1 to 10 give the same words that modify's map turns back into
				// codes; any other code gives an empty cell.
				switch (compareType) {
				case 1:
					//”＝”（C01533）
					vec.add(getWord("C01533"));
					break;
				case 2:
					//”≠”（C01534）
					vec.add(getWord("C01534"));
					break;
				case 3:
					//”＜”（C01535）
					vec.add(getWord("C01535"));
					break;
				case 4:
					//”≦”（C01536）
					vec.add(getWord("C01536"));
					break;
				case 5:
					//”＞”（C01537）
					vec.add(getWord("C01537"));
					break;
				case 6:
					//”≧”（C01538）
					vec.add(getWord("C01538"));
					break;
				case 7:
					//”前日同時期”（C00461）
					vec.add(getWord("C00461"));
					break;
				case 8:
					//”前月同時期”（C00460）
					vec.add(getWord("C00460"));
					break;
				case 9:
					//”前期同時期”（C01539）
					vec.add(getWord("C01539"));
					break;
				case 10:
					//”前期末”（C01540）
					vec.add(getWord("C01540"));
					break;
				default:
					vec.add("");
					break;
				}
				vec.add(String.valueOf(list.get(8)));														//値
				
				int libRightDiv = Integer.parseInt(Util.avoidNull(list.get(19)));			//括弧右側区分
				
				// Right parenthesis codes 1 and 2 give ")" and "))"; anything else gives an empty
				// cell.
				switch (libRightDiv) {
				case 0:
					vec.add("");
					break;
				case 1:
					vec.add(")");
					break;
				case 2:
					vec.add("))");
					break;
				default:
					vec.add("");
					break;
				}
				
				int jointMarkDiv = Integer.parseInt(Util.avoidNull(list.get(20)));			//接続記号区分
				
				// Join codes 0, 1 and 2 give AND, OR and END; an unknown code falls back to AND,
				// which modify sends back as 0.
				switch (jointMarkDiv) {
				case 0:
					vec.add("AND");
					break;
				case 1:
					vec.add("OR");
					break;
				case 2:
					vec.add("END");
					break;
				default:
					vec.add("AND");
					break;
				}
				vec.add(Util.avoidNull(list.get(4)));										// 名称
				// The numeric comparison code is also kept, as an Integer, in the last cell.
				vec.add(Integer.valueOf(compareType));									// 大小比較区分
				datas.add(vec);
			}
			
			JCVectorDataSource panelDs = new JCVectorDataSource();
			panelDs.setNumColumns(11);
			panelDs.setCells(datas);
			panelDs.setNumRows(datas.size());
			panel.ssJournalizingSearch.setDataSource(panelDs);
			// Only when there are rows is the first one selected and panelCtrl told about the
			// selection change; an empty result leaves the panel with no selection.
			if(!datas.isEmpty()){
				panel.ssJournalizingSearch.setRowSelection(0, 0);
				panel.ssJournalizingSearch.setCurrentCell(0, 0);

				// スプレッド選択変更
				panelCtrl.selectSsJournalizingSearch();
			}
				
			disposeDialog();
			
		} catch (IOException e) {
			errorHandler(dialog.getParentFrame(), e, "E00009");
		}
	}
	
	/**
	 * 選択行で情報反映
	 * 
	 * @param row
	 */
	public void reflectInfo(int row) {

		// A negative row means no selection, so nothing is copied.
		if (row < 0) {
			return;
		}
		
		TableDataModel model = dialog.ssSearchTerms.getDataSource();

		dialog.ctrlSearchTermsCode.setValue((String)model.getTableDataItem(row, 0)); // コード
		dialog.ctrlSearchTermsName.setValue((String)model.getTableDataItem(row, 1)); // 名称

		// A saved row is selected, so update, delete and settle are allowed but entry is not.
		dialog.btnEntry.setEnabled(false);
		dialog.btnModify.setEnabled(true);
		dialog.btnDelete.setEnabled(true);
		dialog.btnSettle.setEnabled(true);
	}
	
	/**
	 * コードテキストが変更した場合のイベント
	 */
	public void changedCode() {

		String code = dialog.ctrlSearchTermsCode.getValue();

		// The selection is cleared with -999 before matching, so a code that matches no row leaves
		// nothing selected.
		dialog.ssSearchTerms.setRowSelection(-999, -999);
		dialog.ssSearchTerms.setCurrentCell(-999, 0);

		// コードが未入力の場合
		if (Util.isNullOrEmpty(code)) {
			// 設定以外無効
			dialog.btnEntry.setEnabled(false);
			// With an empty code only settle stays usable, and confim then clears the panel.
			dialog.btnModify.setEnabled(false);
			dialog.btnDelete.setEnabled(false);
			dialog.btnSettle.setEnabled(true);

			return;
		}

		// 登録済みのコードならば名称を設定
		TableDataModel ds = dialog.ssSearchTerms.getDataSource();
		for (int i = 0; i < ds.getNumRows(); i++) {
			// The typed code is compared exactly with each code cell; the first matching row fills
			// the name and becomes selected.
			if (code.equals(ds.getTableDataItem(i, 0))) {
				// 登録済みのコードならば登録以外有効
				dialog.btnEntry.setEnabled(false);
				dialog.btnModify.setEnabled(true);
				dialog.btnDelete.setEnabled(true);
				dialog.btnSettle.setEnabled(true);

				// 名称を設定
				dialog.ctrlSearchTermsName.setValue(((String) ds
					.getTableDataItem(i, 1)));

				dialog.ssSearchTerms.setRowSelection(i, i);
				dialog.ssSearchTerms.setCurrentCell(i, 0);

				return;
			}
		}

		// A code not in the list allows only entry; settle is disabled because no saved condition
		// has that code.
		dialog.btnEntry.setEnabled(true);
		dialog.btnModify.setEnabled(false);
		dialog.btnDelete.setEnabled(false);
		dialog.btnSettle.setEnabled(false);
	}
	
	/**
	 * ダイアログを表示します。
	 */
	void show() {
		this.dialog.setVisible(true);
	}
	
	/**
	 * ダイアログを閉じます。
	 */
	void disposeDialog() {
		// Only hides the dialog, so the same dialog and grid can be shown again through show.
		this.dialog.setVisible(false);
	}
}
