/*
 * Drives the payment slip total table selection screen. On construction it asks the servlet for
 * the payment list with flag "init". It turns each record into a row of checkbox, payment number,
 * payment date and payment-method label, and loads the rows into the table; with no records it
 * disables all three output buttons. Preview, Excel and print each confirm, require one ticked
 * checkbox, then call transferServer, which encodes each ticked row as method code, date and
 * number joined by "|". Preview and Excel download directly; print queues the parameters, requests
 * the servlet itself, and renders the returned rows to PDF on the client.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellRange;
import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.account.ap.report.PaymentTotalTableReportLogic;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 支払伝票合計表_抽出条件画面 画面処理クラス
 */
public class AP0290PaymentTotalTableInstructionPanelCtrl extends TPanelCtrlBase {

	/** パネル */
	private AP0290PaymentTotalTableInstructionPanel panel;

	JCVectorDataSource ds = new JCVectorDataSource();

	private static final String PROGRAM_ID = "AP0290";

	/** サーブレットのURL */
	private static final String TARGET_SERVLET = "AP0290PaymentTotalTableServlet";


	// 行変更イベント
	private ItemListener cbxListener = new ItemListener() {

		// Ticking or clearing any checkbox makes the table's current row a single-row selection.
		public void itemStateChanged(ItemEvent e) {
			int focusRow = panel.ssJournal.getCurrentRow();
			panel.ssJournal.setRowSelection(focusRow, focusRow);
		}
	};

	/**
	 * コンストラクター
	 */
	public AP0290PaymentTotalTableInstructionPanelCtrl() {
		try {
			panel = new AP0290PaymentTotalTableInstructionPanel(this);

			doInit();

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00010");
		}
	}

	/**
	 * 画面を返す
	 * 
	 * @return パネル
	 */
	public TPanelBusiness getPanel() {
		return panel;
	}

	
	/**
	 * 初期表示
	 */
	private void doInit() {

		try {

			// The "init" flag together with the login company code asks the servlet for the list
			// of payments to display.
			super.addSendValues("Flag", "init");
			super.addSendValues("KaiCode", getLoginUserCompanyCode());

			// サーバ処理実行
			if (!request(TARGET_SERVLET)) {
				throw new TException(getErrorMessage());
			}

			// 検索結果取得
			List list = (List) super.getResultList();

			// A null result is treated as empty, so the table is still laid out and the no-data
			// branch below runs.
			if (list == null) {
				list = new ArrayList();
			}

			// 抽出結果を編集
			Vector<Vector> ve = getOutPutData(list);
			setDataList(ve);

			// データがない場合、メッセージを通じて、操作できません。
			if (list.size() == 0) {
				lockControl(false);
				super.showMessage(panel, "W00100", "");
			}

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e);
		}
	}

	/**
	 * プレビューボタン
	 */
	void doPreview() {

		try {

			// 確認メッセージ
			if (!showConfirmMessage(panel, "Q00011", "")) {
				return;
			}
			
			// 選択チェック
			if (!isSelected()) {
				return;
			}
			
			transferServer("preview");
			
		

		} catch (Exception ex) {
			errorHandler(panel.getParentFrame(), ex);
		}

	}

	/**
	 * 「Excel」ボタンをクリック
	 */
	void doExcel() {
		try {
			// 確認メッセージ
			if (!showConfirmMessage(panel, "Q00011", "")) {
				return;
			}
			// 選択チェック
			if (!isSelected()) {
				return;
			}

			transferServer("excel");

		} catch (Exception ex) {
			errorHandler(panel.getParentFrame(), ex);
		}

	}

	/**
	 * 「印刷」ボタンをクリック
	 */
	@SuppressWarnings("unchecked")
	void doPrint() {
		try {
			// 確認メッセージ
			if (!showConfirmMessage(panel, "Q00011", "")) {
				return;
			}
			// 選択チェック
			if (!isSelected()) {
				return;
			}
			
			// For "print", transferServer only queues the parameters; the request below sends
			// them, and the rows it returns feed the PDF.
			transferServer("print");

			if (!request(TARGET_SERVLET)) {
				throw new TException(getErrorMessage());
			}

			List<List<String>> list = super.getResultList();

			// サーバからデータ0件、メッセージを通じて、
			if (list == null || list.size() == 0) {
				// データがありません。
				super.showMessage(panel, "W00100", "");
			}else {
				// ロジッククラスで接続、PDFを出力
				String lang = getLoginLanguage(); // ユーザーの言語ファイルを取得
				//PDF出力
				
				PaymentTotalTableReportLogic pdfLogic = new PaymentTotalTableReportLogic(lang, true);
				// The PDF header gets the real company name from login info, while transferServer
				// sends an empty one to the servlet.
				Map map = new HashMap();
				//会社名
				map.put("KaiName", TClientLoginInfo.getInstance().getCompanyInfo().getCompanyName());
				//基準通貨コード
				map.put("BaseCur", TClientLoginInfo.getInstance().getCompanyInfo().getBaseCurrencyCode());

				pdfLogic.print(list, map);
			}


		} catch (Exception ex) {
			errorHandler(panel.getParentFrame(), ex);
		}

	}
	
	/**
	 * データを制御
	 */
	private void lockControl(boolean bol) {
		panel.btnExcel.setEnabled(bol);
		panel.btnPreview.setEnabled(bol);
		panel.btnPrint.setEnabled(bol);
	}

	/**
	 * 選択チェック
	 * 
	 * @return 正：選択OK 反：選択NG
	 */
	boolean isSelected() {

		// 選択チェック
		TableDataModel tableDataModel = panel.ssJournal.getDataSource();
		boolean blnIsSeleted = false;
		// Stops at the first ticked checkbox; the cast assumes setDataList put a TCheckBox in
		// column 0 of each row. An empty table leaves the flag false and shows W00215.
		for (int nomRow = 0; nomRow < tableDataModel.getNumRows(); nomRow++) {

			blnIsSeleted = ((TCheckBox) panel.ssJournal.getComponent(nomRow, 0)).isSelected();

			if (blnIsSeleted == true) {
				break;
			}

		}

		if (!blnIsSeleted) {
			super.showMessage(panel, "W00215");
			return false; // 処理中断
		}

		return true;
	}

	/**
	 * 仕入一覧のデータを設定する
	 * 
	 * @param cells
	 */
	private void setDataList(Vector<Vector> cells) {

		TTable ssJournal = panel.ssJournal;

		// ["選択","支払番号","支払日","支払方法"]
		List<String> title = new ArrayList();
		title.add(getWord(""));// 選択
		title.add(getWord("C10373"));// 支払番号
		title.add(getWord("C01098"));// 支払日
		title.add(getWord("C00682"));// 支払方法

		String[] clabel = new String[] {};

		clabel = title.toArray(new String[0]);

		
		ssJournal.setCharWidth(-1, 2);// 行カウント表示
		ssJournal.setCharWidth(0, 3);// 選択
		ssJournal.setCharWidth(1, 10);// 支払番号
		ssJournal.setCharWidth(2, 10);// 支払日
		ssJournal.setCharWidth(3, 8);// 支払方法


		ssJournal.setColumnLabelDisplay(true);

		ssJournal.setHorizSBPosition(1);// 水平スクールバー（1：下側、0：上側）
		ssJournal.setVertSBPosition(1);// 垂直スクールバー（1：下側、0：上側）

		// データソース
		JCVectorDataSource ds = new JCVectorDataSource();


		// Copies the style of row 0, column 4, centres it, and applies it to the date and method
		// columns from row 0 to cells.size().
		CellStyleModel st = (CellStyleModel) ssJournal.getCellStyle(0, 4).clone();
		st.setHorizontalAlignment(SwingConstants.CENTER);

		ssJournal.setCellStyle(new JCCellRange(0, 2, cells.size(), 2), st);
		ssJournal.setCellStyle(new JCCellRange(0, 3, cells.size(), 3), st);

		ds.setColumnLabels(clabel);
		ds.setCells(cells);
		// Four columns match the vectors built by getOutPutData: a checkbox placeholder plus three
		// values.
		ds.setNumColumns(4);
		ds.setNumRows(cells.size());

		for (int i = 0; i < cells.size(); i++) {
			
			Vector<String>colum = cells.get(i);
		
			// Rows with an empty vector get no checkbox.
			if(colum == null || colum.size() <= 0){
				continue;
			}

			TCheckBox tCheckBox =  new TCheckBox();
			tCheckBox.setOpaque(false);
			tCheckBox.setHorizontalAlignment(SwingConstants.CENTER);
			tCheckBox.addItemListener(cbxListener);
			panel.ssJournal.setComponent(i, 0, tCheckBox);

		}

		ssJournal.setDataSource(ds);

	}

	/**
	 * サーバーリターンデータをVectorに変換
	 * 
	 * @param recordData
	 * @return ve
	 */
	private Vector<Vector> getOutPutData(List recordData) {
		Vector<Vector> cells = new Vector<Vector>();

		Iterator recordIte = recordData.iterator();
		int row = 0;
		
		while (recordIte.hasNext()) {
			// Each server record holds the payment date at index 0, the number at index 1 and a
			// method code at index 2; the row swaps the first two so the number comes before the
			// date.
			List dataIte = (List) recordIte.next();
			Vector<String>colum = new Vector<String>();
			colum.add(0, "");
			colum .add(1, Util.avoidNull(dataIte.get(1)));
			colum .add(2, Util.avoidNull(dataIte.get(0)));
			// Only the code "GRN" maps to the word C00555; any other code maps to C00380.
			// transferServer reverses this mapping from the shown label.
			if ("GRN".equals(Util.avoidNull(dataIte.get(2)))) {
				colum .add(3, getWord("C00555"));// 支払滞留
			} else {
				colum .add(3,getWord("C00380"));// 定期振込
			}
			cells.add(row, colum);
			row++;
		}
		return cells;
	}
	
	/**
	 * サーバー転送処理
	 * @param argFlag
	 * 			抽出タイプ
	 */
	private void transferServer(String argFlag){
		TableDataModel tableDataModel = panel.ssJournal.getDataSource();
		boolean blnIsSeleted = false;
		String paramList = "";
		String utkNo = "";
		String sihaDate = "";
		String sihaKbn = "";
		String param = "";

		// For every ticked row, reads the number, date and method label back out of the table's
		// data source.
		for (int nomRow = 0; nomRow < tableDataModel.getNumRows(); nomRow++) {
			blnIsSeleted = ((TCheckBox) panel.ssJournal.getComponent(nomRow, 0)).isSelected();

			if (blnIsSeleted) {
				utkNo = Util.avoidNull(panel.ssJournal.getDataSource().getTableDataItem(nomRow, 1));
				sihaDate = Util.avoidNull(panel.ssJournal.getDataSource().getTableDataItem(nomRow, 2));
				sihaKbn = Util.avoidNull(panel.ssJournal.getDataSource().getTableDataItem(nomRow, 3));
				// The label is turned back into a code: the C00555 label gives "00", anything else
				// gives "10". Example: ticked rows P001 with label C00555 and P002 with label
				// C00380 give "00,<date>,P001|10,<date>,P002|", with a trailing "|".
				if(getWord("C00555").equals(sihaKbn)){
					sihaKbn = "00";
				}else{
					sihaKbn = "10";
				}
				param = sihaKbn + "," + sihaDate + "," + utkNo;
				paramList = paramList + param + "|";
			}
		}

		Map<String, Object> paraMap = new HashMap<String, Object>();
		paraMap.put("Flag", argFlag);// 出力タイプ
		// 実行会社
		paraMap.put("KaiCode", Util.avoidNull(getLoginUserCompanyCode()));
		paraMap.put("PrgId", PROGRAM_ID);// プログラムID
		paraMap.put("UsrId", getLoginUserID()); // 実行者ID
		// 会社名称
		paraMap.put("KaiName", "");
		// 基軸通貨
		paraMap.put("BaseCur", TClientLoginInfo.getInstance().getCompanyInfo().getBaseCurrencyCode());
		paraMap.put("SelectedRows", paramList); // 選択された支払い

		// Preview and Excel download with the map; any other flag only queues the map, and the
		// caller then makes the request, as doPrint does.
		if("excel".equals(argFlag)  || "preview".equals(argFlag)){
			download(panel, TARGET_SERVLET,paraMap);
		}else{
			// ロジック層にてPDF POITを出力する
			super.addSendValues(paraMap);
		}
	
	}

}
