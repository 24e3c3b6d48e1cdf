/*
 * Runs the external payment settlement screen: it loads candidate rows, shows them with a check
 * box per row, and sends exactly one checked row for execution. Each request queues named values
 * with addSendValues, including flag (init or execute), program ID and user ID, before request is
 * called. getOutPutData turns each server row into four display columns, and setDataList builds a
 * fresh data source and check boxes for them. After an execute, the table is reloaded through
 * initializePanel(false) before the outcome message is shown.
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

import javax.swing.JLabel;

import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.info.TUserInfo;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 外部支払画面コントロール<br>
 */
public class AP0140ExternalPaymentSettleMainPanelCtrl extends TPanelCtrlBase {

	// ////////////////////////////////////////////////
	// インスタンス変数(引数宣言)
	// ////////////////////////////////////////////////

	/** 呼び出すServlet名 */
	private static final String TRAGET_SERVLET = "AP0140ExternalPaymentSettleMainServlet";

	/** 画面表示生成 */
	private AP0140ExternalPaymentSettleMainPanel panel;

	/** プログラムID */
	private static final String PROGRAM_ID = "AP0140";

	/** CheckBox listener */
	private ItemListener cbxListener = new ItemListener() {

		@Override
		public void itemStateChanged(ItemEvent e) {
			// Whenever a check box changes state, the table's current row is selected, with start
			// and end equal so only that row is highlighted.
			int focusRow = panel.ssJournal.getCurrentRow();
			panel.ssJournal.setRowSelection(focusRow, focusRow);
		}
	};

	/**
	 * コンストラクタ.<br>
	 * <br>
	 */
	public AP0140ExternalPaymentSettleMainPanelCtrl() {

		try {
			panel = new AP0140ExternalPaymentSettleMainPanel(this);
			// isStart is queued as true before the first load and switched to false before each
			// reload after execute.
			super.addSendValues("isStart", "true");
			// 画面初期化
			initializePanel(true);
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00010");
		}
	}

	public TPanelBusiness getPanel() {
		return panel;
	}

	/**
	 * 画面初期化<br>
	 * 
	 * @param isFirstTime 初回表示かどうか
	 */
	void initializePanel(boolean isFirstTime) {
		try {

			String kaiCode = getLoginUserCompanyCode();

			super.addSendValues("flag", "init");
			super.addSendValues("kaiCode", kaiCode);
			super.addSendValues("prgID", PROGRAM_ID);
			super.addSendValues("usrID", getLoginUserID());

			// サーバにリクエストを送る
			if (!request(TRAGET_SERVLET)) {
				// データリストクリア
				setDataList(getOutPutData(new ArrayList()));
				// ロックを掛ける
				lockBtn(false);
				// The thrown message is caught below and reported through errorHandler, after the
				// table has been cleared and execution disabled.
				throw new TException(getErrorMessage());
			}

			List list = super.getResultList(); // 取得結果

			// データリストに設定
			setDataList(getOutPutData(list));

			// リストが取得できない場合
			if (!Util.isNullOrEmpty(list) && list.size() == 0) {
				// ロックを掛ける
				lockBtn(false);
				// isFirstTime limits this warning to the constructor's call, because the reload
				// after execute passes false.
				if (isFirstTime) {
					// 該当する データが見つかりません。 P.W00100
					super.showMessage(panel, "W00100", new Object[] { "" });
				}
			}
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e);
		}
	}

	/**
	 * execute
	 */
	void execute() {
		try {

			// Exactly one checked row is required, and this check comes before the enabled test
			// and the confirmation.
			if (!inputCheck()) {
				return;
			}

			if (!panel.btnExecution.isEnabled()) {
				return;
			}
			// メッセージコード番号="Q00011"
			if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
				return;
			}

			String kaiCode = getLoginUserCompanyCode();
			TUserInfo tUI = TClientLoginInfo.getInstance();
			String depCode = tUI.getDepartmentCode();

			boolean status = false;
			String cntUtkNo = null;
			String cntCurSihaDate = null;
			String cntApId = null;

			TableDataModel model = panel.ssJournal.getDataSource();

			// The loop stops at the first checked row, which inputCheck has made the only one. Its
			// columns 1 to 3 supply cntUtkNo, the payment date and the division text.
			for (int nomRow = 0; nomRow < model.getNumRows(); nomRow++) {
				status = ((TCheckBox) panel.ssJournal.getComponent(nomRow, 0)).isSelected();
				if (status == false) {
					continue;
				}
				cntUtkNo = Util.avoidNull(panel.ssJournal.getDataSource().getTableDataItem(nomRow, 1));
				cntCurSihaDate = Util.avoidNull(panel.ssJournal.getDataSource().getTableDataItem(nomRow, 2));
				cntApId = Util.avoidNull(panel.ssJournal.getDataSource().getTableDataItem(nomRow, 3));
				// The division text is mapped back to a code: the C10330 word, which is shown for
				// source code GRN, becomes 00, and any other text becomes 10.
				if (getWord("C10330").equals(cntApId)) {
					cntApId = "00";
				} else {
					cntApId = "10";
				}
				break;
			}

			super.addSendValues("flag", "execute");
			super.addSendValues("kaiCode", kaiCode);
			super.addSendValues("depCode", depCode);
			super.addSendValues("cntUtkNo", cntUtkNo);
			super.addSendValues("cntCurSihaDate", cntCurSihaDate);
			super.addSendValues("cntApId", cntApId);
			super.addSendValues("prgID", PROGRAM_ID);
			super.addSendValues("usrID", getLoginUserID());

			// サーバにリクエストを送る
			if (!request(TRAGET_SERVLET)) {
				errorHandler(panel);
				return;
			}

			// The result map is taken before initializePanel issues its own request for the
			// reload.
			Map<String, String> map = (Map<String, String>) getResult();

			super.addSendValues("isStart", "false");
			// 画面初期化
			initializePanel(false);

			// resultKbn 1 shows E00011 and resultKbn 2 shows the message code the server sent in
			// msg. Otherwise, a count of 0 shows E00029 and any other count shows I00013. In every
			// case the table has already been reloaded.
			String resultKbn = map.get("resultKbn");

			if ("1".equals(resultKbn)) {
				// メッセージコード番号="E00011"
				super.showMessage(getPanel(), "E00011", new Object[] { "" });
				return;
			} else if ("2".equals(resultKbn)) {
				super.showMessage(getPanel(), Util.avoidNull(map.get("msg")), new Object[] { "" });
				return;
			}
			String count = map.get("count");
			if ("0".equals(count)) {
				// 該当するデータが見つかりません。 P.E00029
				super.showMessage(getPanel(), "E00029", new Object[] { "" });
				return;
			}
			// 処理を実行しました。 P.I00013
			super.showMessage(getPanel(), "I00013", new Object[] { "" });
		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * JCVectorDataSourceを使用して、画面のテーブルデータを設定.<br>
	 * データをtableにセットする<br>
	 * 
	 * @param cells データベースから取得データ
	 */
	private void setDataList(Vector<Vector> cells) {
		// A new data source is built on every call, so earlier cells are replaced rather than
		// appended.
		TTable ssJournal = panel.ssJournal;
		String[] clabel = new String[0];
		java.util.List<String> title = new ArrayList<String>();

		title.add(getWord("")); // 選択
		title.add(getWord("C10373"));
		title.add(getWord("C01098")); // 支払日
		title.add(getWord("C00682")); // 支払区分

		// 列ラベルを作成する。
		clabel = title.toArray(new String[4]);
		// These character widths match the ones the panel's initSpreadSheet sets for columns 0 to
		// 3.
		ssJournal.setCharWidth(-1, 2);
		ssJournal.setCharWidth(0, 3);
		ssJournal.setCharWidth(1, 10);
		ssJournal.setCharWidth(2, 10);
		ssJournal.setCharWidth(3, 8);

		ssJournal.setColumnLabelDisplay(true);

		JCVectorDataSource ds = new JCVectorDataSource();

		CellStyleModel st = (CellStyleModel) ssJournal.getCellStyle(0, 4).clone();
		st.setHorizontalAlignment(JLabel.CENTER);
		ssJournal.setCellStyle(new JCCellRange(0, 2, cells.size(), 2), st);

		ssJournal.setCellStyle(new JCCellRange(0, 3, cells.size(), 3), st);

		ds.setColumnLabels(clabel);
		ds.setCells(cells);

		ds.setNumColumns(4);
		ds.setNumRows(cells.size());

		Vector<String> colum;
		TCheckBox tCheckBox;
		// Each non-empty row gets its own TCheckBox in column 0, and all of them share
		// cbxListener. The empty string stored in column 0 is only a placeholder under the check
		// box.
		for (int i = 0; i < cells.size(); i++) {
			colum = (Vector<String>) cells.get(i);

			if (colum != null && colum.size() > 0) {
				tCheckBox = new TCheckBox();
				tCheckBox.setOpaque(false);
				tCheckBox.setHorizontalAlignment(JLabel.CENTER);
				tCheckBox.addItemListener(cbxListener);
				panel.ssJournal.setComponent(i, 0, tCheckBox);
			}
		}
		ssJournal.setDataSource(ds);
	}

	/**
	 * 該当するデータをVectorに格納、セット.<br>
	 * <br>
	 * 
	 * @param recordData データ
	 * @return cells 全ての明細行のデータ
	 */
	private Vector<Vector> getOutPutData(List recordData) {

		Vector<Vector> cells = new Vector<Vector>();
		Iterator recordIte = recordData.iterator();
		Vector<String> colum;
		List dataIte;
		int row = 0;

		while (recordIte.hasNext()) {
			dataIte = (List) recordIte.next();

			colum = new Vector<String>();
			colum.add(0, ""); // 選択
			// Source order differs from display order. Item 1 goes to column 1, item 0 (the
			// payment date) to column 2, and item 2 becomes a division word: GRN gives the C10330
			// text, and anything else gives the C10331 text.
			colum.add(1, Util.avoidNull(dataIte.get(1)));
			colum.add(2, Util.avoidNull(dataIte.get(0))); // 支払日
			// 支払区分
			if ("GRN".equals(Util.avoidNull(dataIte.get(2)))) {
				colum.add(3, getWord("C10330"));
			} else {
				colum.add(3, getWord("C10331"));
			}
			cells.add(row, colum);
			row++;
		}

		return cells;
	}

	/**
	 * ロック
	 * 
	 * @param isEnabled ボタンを使用可能にするかどうか
	 */
	void lockBtn(boolean isEnabled) {
		// 実行
		panel.btnExecution.setEnabled(isEnabled);
	}

	/**
	 * 入力チェック
	 * 
	 * @return true：OK.、false:NG.
	 */

	boolean inputCheck() {
		boolean status = false;
		TableDataModel model = panel.ssJournal.getDataSource();
		int count = 0;

		// Counts every checked box. For example, rows 1 and 3 checked gives a count of 2 and
		// message W00141, while no checked rows gives W00215.
		for (int nomRow = 0; nomRow < model.getNumRows(); nomRow++) {
			status = ((TCheckBox) panel.ssJournal.getComponent(nomRow, 0)).isSelected();
			if (status) {
				count++;
			}
		}
		if (count == 0) {
			// 選択情報がありません P.W00215
			super.showMessage(panel.getParentFrame(), "W00215");
			return false;
		} else if (1 < count) {
			// 複数の処理内容が選択されています P.W00141
			super.showMessage(panel.getParentFrame(), "W00141");
			return false;
		}
		return true;
	}
}
