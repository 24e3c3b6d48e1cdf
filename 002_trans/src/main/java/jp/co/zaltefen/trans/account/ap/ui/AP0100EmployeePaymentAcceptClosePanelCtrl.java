/*
 * Controls the employee payment approval date-selection screen. It asks the servlet for slips,
 * groups them into one row per scheduled payment date with a count, and sends the single checked
 * date back for execution. init clears the table and requests with flag init. If nothing comes
 * back, it disables execution and shows a message; otherwise it builds rows through getOutPutData
 * and setDataList. setDataList replaces the table's data source and places a check box in column 0
 * of each row. doExecution requires exactly one checked row through checkPanel, asks for
 * confirmation, sends that row's date, and reloads through init.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.IOException;
import java.util.List;
import java.util.Vector;

import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.entity.ApSlipUnit;

/**
 * 社員支払承認の日付選択制御
 */
public class AP0100EmployeePaymentAcceptClosePanelCtrl extends TPanelCtrlBase {

	/** 画面 */
	private AP0100EmployeePaymentAcceptClosePanel panel;

	/** 送信先 */
	private static final String TARGET_SERVLET = "AP0100EmployeePaymentAcceptCloseServlet";

	/**
	 * データ
	 */
	JCVectorDataSource ds = new JCVectorDataSource();

	/**
	 * 社員支払承認の日付選択制を行う画面
	 */
	public AP0100EmployeePaymentAcceptClosePanelCtrl() {
		// A failure during panel creation or the first load is reported with message E00010.
		try {
			this.panel = new AP0100EmployeePaymentAcceptClosePanel(this);

			// 画面初期化
			init();

		} catch (Exception e) {
			errorHandler(panel, e, "E00010");
		}
	}

	/**
	 * 画面の初期化
	 */
	private void init() throws IOException {

		// 表内容クリア
		clearDataList();

		addSendValues("flag", "init");

		// EBSにリクエスト送信
		if (!request(TARGET_SERVLET)) {
			// A failed request leaves the table cleared and execution disabled.
			errorHandler(panel);
			// 実行ボタン
			panel.btnExecution.setEnabled(false);
			return;
		}

		List<ApSlipUnit> apSlipUnitList = getResultDtoList(ApSlipUnit.class);

		if (apSlipUnitList == null || apSlipUnitList.isEmpty()) {
			// 実行ボタン
			panel.btnExecution.setEnabled(false);
			showMessage(panel, "I00051");
			return;
		}

		// 表内容設定
		setDataList(getOutPutData(apSlipUnitList));
	}

	/**
	 * 出力データの設定.
	 * 
	 * @param apSlipUnitList
	 * @return outDataList
	 */
	private Vector<Object> getOutPutData(List<ApSlipUnit> apSlipUnitList) {

		Vector<Object> cells = new Vector<Object>();

		int number = 0;

		// 自社預り年月日
		String oldDate = DateUtil.toYMDString(apSlipUnitList.get(0).getHDR_SIHA_DATE());

		for (ApSlipUnit bean : apSlipUnitList) {

			Vector<Object> colum = new Vector<Object>();

			String nowDate = DateUtil.toYMDString(bean.getHDR_SIHA_DATE());

			if (nowDate.equals(oldDate)) {
				number++;
			} else {
				// 選択
				colum.add(0,"");
				// 自社預り年月日
				colum.add(1, oldDate);
				// 件数
				colum.add(2, NumberFormatUtil.formatNumber(number, 0));
				cells.add(colum);
				// The count resets to 1, not 0, because the current bean starts the new group.
				number = 1;
			}
			oldDate = nowDate;
		}
		// The last group never meets a date change inside the loop, so its row is added here.
		Vector<Object> colum = new Vector<Object>();
		// 選択
		colum.add(0, "");
		// 自社預り年月日
		colum.add(1, oldDate);
		// 件数
		colum.add(2, NumberFormatUtil.formatNumber(number, 0));
		cells.add(colum);

		return cells;
	}

	/**
	 * データを削除
	 */
	private void clearDataList() {
		setDataList(new Vector<Object>());
	}

	/**
	 * データを設定
	 * 
	 * @param cells
	 */
	void setDataList(Vector cells) {

		// A fresh data source is built on each call, and this field then refers to the source the
		// table shows.
		ds = new JCVectorDataSource();

		ds.setCells(cells);

		if (cells.size() > 0) {
			Vector rec = (Vector) cells.get(0);
			ds.setNumColumns(rec.size());
		}

		ds.setNumRows(cells.size());
		// The column count ends at 3, whatever the size of the first row.
		ds.setNumColumns(3);
		
		// チェクボックス作成
		for (int i = 0; i < cells.size(); i++) {
			// Check boxes are attached as components in column 0 of each row. checkPanel and
			// doExecution read the selection from these boxes, not from the data source.
			TCheckBox tCheckBox = new TCheckBox();
			tCheckBox.setOpaque(false);
			tCheckBox.setHorizontalAlignment(TCheckBox.CENTER);
			tCheckBox.addItemListener(cbxListener);
			panel.ssJournal.setComponent(i, 0, tCheckBox);
		}

		panel.ssJournal.setDataSource(ds);
		// Row 0 is selected and made current even when the list is empty.
		panel.ssJournal.setRowSelection(0, 0);
		panel.ssJournal.setCurrentCell(0, 0);

		// 実行ボタン
		panel.btnExecution.setEnabled(cells.size() > 0);
	}

	/**
	 * itemListener
	 */
	private ItemListener cbxListener = new ItemListener() {

		// Toggling a check box selects the table's current row, so the row highlight follows the
		// focused cell.
		public void itemStateChanged(ItemEvent e) {
			int focusRow = panel.ssJournal.getCurrentRow();
			panel.ssJournal.setRowSelection(focusRow, focusRow);
		}
	};

	/**
	 * Panelを返す
	 * 
	 * @return Panel
	 */
	public TPanelBusiness getPanel() {
		return panel;
	}

	/**
	 * 実行処理
	 */
	protected void doExecution() {
		try {
			// 画面築情報チェック
			if (!checkPanel()) {
				return;
			}

			// 処理を実行しますか
			if (!showConfirmMessage(panel, "Q00011")) {
				return;
			}

			// This stays empty if no box is checked, but checkPanel has already required exactly
			// one.
			String sihaDate = "";
			
			// 選択された自社預り年月日を取得
			TableDataModel model = panel.ssJournal.getDataSource();
			
			// チェク数をループ
			for (int nomRow = 0; nomRow < model.getNumRows(); nomRow++) {

				TCheckBox cbx = (TCheckBox) panel.ssJournal.getComponent(nomRow, 0);

				// チェクボックスをチェク
				if (cbx.isSelected()) {

					// Column 1 holds the date string built by getOutPutData. The loop stops at the
					// first checked row.
					sihaDate = Util.avoidNull((model.getTableDataItem(nomRow, 1)));
					break;
				}
			}

			addSendValues("flag", "execution");
			addSendValues("sihaDate", sihaDate);

			// サーバ側との通信処理
			if (!request(TARGET_SERVLET)) {
				errorHandler(panel);
				return;
			}

			// After success, the date list is loaded from the server again.
			showMessage(panel, "I00013");

			// 画面初期化
			init();
		} catch (Exception e) {
			errorHandler(panel, e);
		}
	}

	/**
	 * 画面情報チェック
	 * 
	 * @return
	 */
	public boolean checkPanel() {

		boolean isSelect = false;

		// Counts the checked rows. Zero shows I00043 and more than one shows I00044, so true means
		// exactly one date is checked.
		int multiRow = 0;

		TableDataModel model = panel.ssJournal.getDataSource();

		// チェックボックスの選択数を数える
		for (int nomRow = 0; nomRow < model.getNumRows(); nomRow++) {

			// Expects setDataList to have placed a TCheckBox in column 0 of every row the data
			// source reports.
			TCheckBox cbx = (TCheckBox) panel.ssJournal.getComponent(nomRow, 0);

			if (cbx.isSelected()) {
				isSelect = true;
				multiRow++;
			}
		}

		// 日付が選択されていません。
		if (!isSelect) {

			showMessage(panel, "I00043");
			return false;
		}

		// 選択された日付は１つしかできません。
		if (multiRow > 1) {

			showMessage(panel, "I00044");
			return false;
		}

		return true;
	}
}
