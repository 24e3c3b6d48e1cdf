/*
 * Controller for the AP0220 screen that outputs external payment bank transfer request data. On
 * construction it asks the servlet (Flag "init") for the login company's rows. It fills the table
 * with one check box per row; if no rows come back, it disables all three buttons and warns.
 * Preview, Excel and Print each confirm and require at least one checked row. They then send the
 * checked rows to the same servlet as flat triples with a mode flag. Preview and Excel download
 * the result. Print first requests header data, then the rows, and passes both to the report
 * logic.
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
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.account.ap.report.ExternalPaymentBankReportLogic;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 外部引落連携依頼書データのコントローラクラス
 */
public class AP0220ExternalPaymentBankTransferRequestOutputInstructionPanelCtrl extends TPanelCtrlBase {

	/** 画面クラス */
	private AP0220ExternalPaymentBankTransferRequestOutputInstructionPanel panel;

	/** プログラムID */
	private final static String PROGRAM_ID = "AP0220";

	/** サーブレットパス */
	private final static String TARGET_SERVLET = "AP0220ExternalPaymentBankTransferRequestOutputInstructionServlet";
	
	 /**
	  * When any row check box changes, this selects the row holding the current cell, so the
	  * toggled row is shown as selected.
	  */
	 private ItemListener cbxListener = new ItemListener() {

        public void itemStateChanged(ItemEvent e) {
            int focusRow = panel.ssJournal.getCurrentRow();
            panel.ssJournal.setRowSelection(focusRow, focusRow);
        }
    };
	
	
	/**
	 * コンストラクター
	 */
	public AP0220ExternalPaymentBankTransferRequestOutputInstructionPanelCtrl() {
		try {
			panel = new AP0220ExternalPaymentBankTransferRequestOutputInstructionPanel(this);
			// Runs after the panel exists, because it fills the panel's table and may disable its
			// buttons.
			doInit();
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00010");
		}
	}

	/**
	 * パネル
	 * @return パネル
	 */
	public TPanelBusiness getPanel() {
		return panel;
	}

	/**
	 * 初期化処理
	 */
	private void doInit() {
		try {
			// 送信
			super.addSendValues("Flag", "init");
			super.addSendValues("KaiCode", getLoginUserCompanyCode());

			// サーバーとの送受信
			if (!request(TARGET_SERVLET)) {
				// A failed request becomes a `TException` carrying the server message; the catch
				// below reports it.
				throw new TException(getErrorMessage());
			}
			List list = (List) super.getResultList();
			// A null list and an empty list both take the no-data branch.
			if (list != null && list.size() != 0) {
				// データの取得できた。明細をセット
				setDataList(getOutPutData(list));
			} else {
				// データが無い。
				lockControl(false);
				super.showMessage(panel, "W00100", new Object[] { "" });
			}
		} catch (Exception ex) {
			errorHandler(panel.getParentFrame(), ex);
		}
	}

	/**
	 * コントロールをロック
	 * @param flag
	 */
	private void lockControl(boolean flag) {
		panel.btnExcel.setEnabled(flag);
		panel.btnPreview.setEnabled(flag);
		panel.btnPrint.setEnabled(flag);
	}

	/**
	 * 出力データ作成
	 * @param recordData サーバーから取得した一覧データ
	 * @return 出力データ
	 */
	private Vector<Vector> getOutPutData(List recordData) {
		// Each server record must hold at least three items. Item 1 goes to column 1, item 0 to
		// column 2, a label for item 2 to column 3, and the raw item 2 after those four columns.
		// For example, ["X", "001", "GRN"] becomes ["", "001", "X", word C00555, "GRN"].
		Vector<Vector> cells = new Vector<Vector>();
		
		Iterator recordIte = recordData.iterator();
		int row = 0;
		// 入力されている場合の処理
		while (recordIte.hasNext()) {
			List dataIte = (List) recordIte.next();
			Vector<String> colum = new Vector<String>();
			// Column 0 stays empty; it is the cell where the check box component is placed later.
			colum.add(0, "");
			
			String strSplNo = Util.avoidNull(dataIte.get(1));
			colum.add(1, strSplNo);

			String strSplName = Util.avoidNull(dataIte.get(0));
			colum.add(2, strSplName);			
			
			// Only the exact code "GRN" gets label C00555; any other value, including a missing
			// one turned into "" by `avoidNull`, gets C00380.
			if ("GRN".equals(Util.avoidNull(dataIte.get(2)))) {
			    colum.add(3, getWord("C00555"));
			} else {
			    colum.add(3, getWord("C00380"));
			}
			
			// The raw code is kept in the row so `transferServer` can read it back from column 4.
			colum.add(4, Util.avoidNull(dataIte.get(2)));
			// `row` always equals the current size, so each record is appended in server order.
			cells.add(row, colum);
			row++;
			
		}
		return cells;
	}

	/**
	 * スプレッドにセット
	 * @param cells 
	 */
    @SuppressWarnings("unchecked")
	private void setDataList(Vector<Vector> cells) {  
	
		// スプレッドの取得
    	TTable ssTraialBalance = panel.ssJournal;
		// スプレッドのタイトル行を取得
		List<String> title = new ArrayList();
		title.add(getWord(""));
		title.add(getWord("C10373"));
		title.add(getWord("C01098"));
		title.add(getWord("C00682"));
		// The four labels become the header array for the data source.
		String[] clabel = new String[0];
		clabel = title.toArray(new String[4]);
		// 各項目幅
		ssTraialBalance.setCharWidth(-1, 2);
		ssTraialBalance.setCharWidth(0, 3);
		ssTraialBalance.setCharWidth(1, 10);
		ssTraialBalance.setCharWidth(2, 10);
		ssTraialBalance.setCharWidth(3, 8);
		// タイトルをセットする
		ssTraialBalance.setColumnLabelDisplay(true);
		// スクロールバーの位置を設定する
		ssTraialBalance.setHorizSBPosition(1);
		ssTraialBalance.setVertSBPosition(1);
		
		JCVectorDataSource ds = new JCVectorDataSource();
		// スタイルの設定
		CellStyleModel st = (CellStyleModel) ssTraialBalance.getCellStyle(0, 4).clone();
		st.setHorizontalAlignment(SwingConstants.CENTER);
		
		// 納入区分のセルをセンタリング
		ssTraialBalance.setCellStyle(new JCCellRange(0, 2, cells.size(), 2), st);
		ssTraialBalance.setCellStyle(new JCCellRange(0, 3, cells.size(), 3), st);

		// Dataのセット
		ds.setColumnLabels(clabel);
		ds.setCells(cells);
		ds.setNumColumns(4);
		// The source declares four columns and one row per record.
		ds.setNumRows(cells.size());
		
		 // Each row gets its own check box in column 0, wired to `cbxListener`; rows that are null
		 // or empty get none.
		 for (int i = 0; i < cells.size(); i++) {
			 Vector<String> colum = (Vector<String>) cells.get(i);
			 if (colum == null || colum.size() <= 0) {
                 continue;
             }
			 TCheckBox tCheckBox = new TCheckBox();
			 tCheckBox.setOpaque(false);
			 tCheckBox.setHorizontalAlignment(TCheckBox.CENTER);
			 tCheckBox.addItemListener(cbxListener);
			 panel.ssJournal.setComponent(i, 0, tCheckBox);
		 }
		// スプレッドにデータを設定する
		ssTraialBalance.setDataSource(ds);

	}	

	/**
	 * 「プレビュー」ボタン押下
	 */
	void doPreview() {
		try {
			// Declining the confirmation ends quietly. After it, `isSelected` shows W00215 itself
			// when no row is checked.
			if (!showConfirmMessage(panel, "Q00011", "")) {
				return;
			}
			// 選択チェック
			if(!isSelected()){
				return;
			}
			
			// In "preview" mode, `transferServer` fetches the result through a download.
			transferServer("preview");

		} catch (Exception ex) {
			// Errors are reported under W00083.
			errorHandler(panel.getParentFrame(), ex, "W00083");
		}
	}

	/**
	 * 「Excel」ボタン押下
	 */
	void doExcel() {
		try {
			if (!showConfirmMessage(panel, "Q00011", "")) {
				return;
			}
			// 選択チェック
			if(!isSelected()){
				return;
			}
			
			// In "excel" mode, the result also arrives through a download.
			transferServer("excel");

		} catch (Exception ex) {
			errorHandler(panel.getParentFrame(), ex, "W00083");
		}
	}

	 /**
     * 「印刷」ボタン押下
     */
	void doPrint() {
		try {
			if(!showConfirmMessage(panel, "Q00011", "")) {
				return;
			}
			// 選択チェック
			if(!isSelected()){
				return;
			}
			// ヘッダーデータの取得
			Map<String, Object> mapHeadData = getHeadData();
			transferServer("print");
			// サーバロジックから戻ってきたリスト
			List list = super.getResultList();
			String lang = getLoginLanguage();
			ExternalPaymentBankReportLogic report = new ExternalPaymentBankReportLogic(lang, true);
			
			// レポート印刷
			report.print(mapHeadData, list);
		} catch (Exception ex) {
			errorHandler(panel.getParentFrame(), ex);
		}
	}

	/**
	 * ヘッダーデータを取得
	 * @return ヘッダーデータ
	 * @throws IOException
	 * @throws TException
	 */
	private Map<String, Object> getHeadData() throws IOException, TException {
		// リクエストサーブレットはフラグをチェックし、そしてヘッダーデーターを返す
		Map<String, Object> mapPara = new HashMap<String, Object>();
		// The request sends the company code, name and base currency under Flag "head". The reply
		// supplies BaseCur, NowDate, KaiName and Digit, which are copied into a new map for the
		// report.
		mapPara.put("KaiCode", getLoginUserCompanyCode());
		mapPara.put("KaiName", TClientLoginInfo.getInstance().getCompanyInfo().getCompanyName());
		mapPara.put("BaseCur", TClientLoginInfo.getInstance().getCompanyInfo().getBaseCurrencyCode());
		mapPara.put("Flag", "head");
		super.addSendValues(mapPara);
		// サーバーと通信
		if (!request(TARGET_SERVLET)) {
			throw new TException(getErrorMessage());
		}
		Map<String, String> infoMap = super.getResult();
		// A missing BaseCur or NowDate becomes ""; KaiName and Digit are passed on as returned,
		// possibly null.
		String keyCurrency = Util.avoidNull(infoMap.get("BaseCur"));
		String nowDate = Util.avoidNull(infoMap.get("NowDate"));
		String kaiName = infoMap.get("KaiName");
		String digit = infoMap.get("Digit");
		
		// レポートへ渡すヘッド情報の作成
		Map<String, Object> mapHeadData = new HashMap<String, Object>();
		mapHeadData.put("BaseCur", keyCurrency);
		mapHeadData.put("NowDate", nowDate);
		mapHeadData.put("KaiName", kaiName);
		mapHeadData.put("Digit", digit);
		return mapHeadData;
	}
	
	/**
	 * サーブレット送信
	 * @param argFlag
	 * @throws TException
	 * @throws IOException
	 */
	private void transferServer(String argFlag) throws TException, IOException {
		
		// 会社コード
		String kaiCode = Util.avoidNull(getLoginUserCompanyCode());
		TableDataModel model = panel.ssJournal.getDataSource();
		// チェック状態
		boolean status = false;
		// 明細件数のカウント用
		int intCount = 0;
		// 明細件数を取得
		for(int nomRow = 0; nomRow < model.getNumRows(); nomRow++){
			if(((TCheckBox) panel.ssJournal.getComponent(nomRow, 0)).isSelected()){
				//引数数の調整用
				intCount ++;
			}
		}
		// Each checked row takes three slots: column 1, column 2, and a code. For example, with
		// rows 0 and 2 checked, the array holds 6 entries in row order.
		String[] condition = new String[3*intCount];
		int  index = 0;
		for (int nomRow = 0; nomRow < model.getNumRows(); nomRow++) {
			status = ((TCheckBox) panel.ssJournal.getComponent(nomRow, 0)).isSelected();
			// チェックがついた明細の場合
			if (status) {
				condition[index++] = Util.avoidNull(panel.ssJournal.getDataSource().getTableDataItem(nomRow,1));
				condition[index++] = Util.avoidNull(panel.ssJournal.getDataSource().getTableDataItem(nomRow,2));
				// The code is "00" when the hidden column-4 value is "GRN" and "10" otherwise.
				if ("GRN".equals(Util.avoidNull(panel.ssJournal.getDataSource().getTableDataItem(nomRow,4)))) {
				    condition[index++] = "00";
	            } else {
	                condition[index++] = "10";
	            }
			}
		}
		
		String prgId = PROGRAM_ID;
		Map<String,Object> paraMap = new HashMap<String, Object>();
		paraMap.put("Flag", argFlag);
		paraMap.put("KaiCode", kaiCode);
		paraMap.put("PrgId", prgId);
		paraMap.put("KaiName", "");
		paraMap.put("BaseCur", TClientLoginInfo.getInstance().getCompanyInfo().getBaseCurrencyCode());
		// The whole condition array is passed through `StringUtil.toHTMLEscapeString` before it is
		// sent.
		paraMap.put("Condition",StringUtil.toHTMLEscapeString(condition));
		// Excel and preview send the map through `download`. Print queues it and runs `request`,
		// which leaves the result list for `doPrint` to read.
		if("excel".equals(argFlag) || "preview".equals(argFlag)){
			download(panel, TARGET_SERVLET, paraMap);
		}else{
			super.addSendValues(paraMap);
			// サーバーと通信
			if (!request(TARGET_SERVLET)) {
				throw new TException(getErrorMessage());
			}
		}
	}

	/**
	 * 1件でもチェックが入っているかのチェック
	 * @return true：チェック　false:未チェック
	 */
	boolean isSelected() {
		TableDataModel model = panel.ssJournal.getDataSource();
		// チェック状態
		boolean status = false;
		// チェックがついた明細の行数
		for (int nomRow = 0; nomRow < model.getNumRows(); nomRow++) {
			// The loop stops at the first checked row. On an empty table, `status` stays false, so
			// W00215 is shown and false is returned.
			status = ((TCheckBox) panel.ssJournal.getComponent(nomRow, 0)).isSelected();
			if(status){
				break;
			}
		}
		// 未チェック
		if(!status){
			super.showMessage(panel, "W00215",new Object[]{""});
		}
		return status;
	}
}
