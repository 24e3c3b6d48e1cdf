/*
 * Drives the employee pay acceptance cancel screen. On construction and again after each
 * successful execution, it clears the table, asks the servlet for the records with the flag init,
 * and turns each record into a four-cell row with a fresh checkbox. Execution requires exactly one
 * ticked row and a confirmation. It then sends that row's column 1 value with the flag execution,
 * reports success and reloads the list. The execute button is enabled only while the table has
 * rows.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.IOException;
import java.util.List;
import java.util.Vector;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.account.ap.entity.AP_CTL;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 社員払受入取消画面
 */
public class AP0400EmployeePayAcceptCancelPanelCtrl extends TPanelCtrlBase {

	/** パネル */
	private AP0400EmployeePayAcceptCancelPanel panel;

	/** プログラム名 */
	private static final String PROGRAM_ID = "AP0400";

	/** サーブレットのURL */
	private static final String TARGET_SERVLET = "AP0400EmployeePayAcceptCancelServlet";

	/** スプレッドシートのデータソース */
	JCVectorDataSource ds = new JCVectorDataSource();

	/**
	 * The field initializer runs before the constructor body, so this label is ready before init
	 * builds the rows that show it in column 3.
	 */
	private String strEmp = getWord("C00246");

	/**
	 * コンストラクタ
	 */
	public AP0400EmployeePayAcceptCancelPanelCtrl() {
		try {
			panel = new AP0400EmployeePayAcceptCancelPanel(this);
			init();
		} catch (Exception e) {
			// Construction or initial loading failures are reported with E00010 against the
			// panel's parent frame.
			errorHandler(panel.getParentFrame(), e, "E00010");
		}
	}

	/**
	 * 初期化
	 * 
	 * @throws IOException Exception
	 */
	private void init() throws IOException {
		// The table is emptied before the request, so a failed or empty reload, including the one
		// after an execution, leaves no stale rows behind.
		clearDataList();

		addSendValues("flag", "init");
		addSendValues("programId", PROGRAM_ID);

		// When the request fails, the error is reported and the button is disabled, so nothing can
		// be executed against an unknown list.
		if (!request(TARGET_SERVLET)) {
			errorHandler(panel);
			panel.btnExecution.setEnabled(false);
			return;
		}

		List<AP_CTL> list = getResultDtoList(AP_CTL.class);

		// A null or empty result disables the button and shows I00051, and the empty table from
		// clearDataList stays in place.
		if (list == null || list.size() == 0) {
			panel.btnExecution.setEnabled(false);
			showMessage(panel, "I00051");
			return;
		}

		setDataList(getOutPutData(list));
	}

	/**
	 * リストから データ取出し
	 * 
	 * @param list 検索結果
	 * @return Vector
	 */
	private Vector<Object> getOutPutData(List<AP_CTL> list) {

		// Each record becomes one row: an empty cell under the checkbox, the record's CNT_UTK_NO,
		// the current payment date formatted by DateUtil.toYMDString, and the fixed label; for
		// example, two records give two four-cell rows.
		Vector<Object> cells = new Vector<Object>();
		for (AP_CTL bean : list) {

			Vector<Object> colum = new Vector<Object>();
			colum.add(0, "");
			colum.add(1, bean.getCNT_UTK_NO());
			colum.add(2, DateUtil.toYMDString(bean.getCNT_CUR_SIHA_DATE()));
			colum.add(3, strEmp);

			cells.add(colum);
		}

		return cells;
	}

	/**
	 * 明細リストクリア
	 */
	private void clearDataList() {
		setDataList(new Vector<Object>());
	}

	/**
	 * 明細リストのスプレッドをセット
	 * 
	 * @param cells データ
	 */
	void setDataList(Vector cells) {

		// The cells are installed and the row count is taken from them; for example, a vector of
		// three rows gives three table rows.
		ds.setCells(cells);
		ds.setNumColumns(4);
		ds.setNumRows(cells.size());

		// Each call attaches a new unchecked checkbox to column 0 of every row, so ticks from an
		// earlier load are not kept.
		for (int i = 0; i < cells.size(); i++) {
			TCheckBox tCheckBox = new TCheckBox();
			tCheckBox.setOpaque(false);
			tCheckBox.setHorizontalAlignment(SwingConstants.CENTER);
			tCheckBox.addItemListener(cbxListener);
			panel.ssJournal.setComponent(i, 0, tCheckBox);
		}

		// The first row is selected and made current, and the button is enabled only when at least
		// one row exists, so clearDataList always leaves it disabled.
		panel.ssJournal.setDataSource(ds);
		panel.ssJournal.setRowSelection(0, 0);
		panel.ssJournal.setCurrentCell(0, 0);

		panel.btnExecution.setEnabled(cells.size() > 0);
	}

	/** CheckBoxListener */
	private ItemListener cbxListener = new ItemListener() {

		public void itemStateChanged(ItemEvent e) {

			// The highlighted row is the table's current row, not necessarily the row whose
			// checkbox fired the event.
			int focusRow = panel.ssJournal.getCurrentRow();
			panel.ssJournal.setRowSelection(focusRow, focusRow);
		}
	};

	/**
	 * パネル取得
	 * 
	 * @return パネル
	 */
	public TPanelBusiness getPanel() {
		return panel;
	}

	/**
	 * 実行ボタン処理
	 */
	protected void doExecution() {
		try {
			// 入力チェック
			if (!checkPanel()) {
				return;
			}

			if (!showConfirmMessage(panel, "Q00011")) {
				return;
			}

			// checkPanel has already ensured that exactly one box is ticked, so the loop stops at
			// that row; the empty default is sent only if no ticked row is found.
			String utkNo = "";

			TableDataModel model = panel.ssJournal.getDataSource();

			for (int nomRow = 0; nomRow < model.getNumRows(); nomRow++) {

				if (((TCheckBox) panel.ssJournal.getComponent(nomRow, 0)).isSelected()) {
					// The value in column 1 of the ticked row is passed through Util.avoidNull and
					// becomes the key sent to the servlet.
					utkNo = Util.avoidNull(model.getTableDataItem(nomRow, 1));
					break;
				}
			}

			addSendValues("flag", "execution");
			addSendValues("utkNo", utkNo);

			if (!request(TARGET_SERVLET)) {
				errorHandler(panel);
				return;
			}

			// After I00013 is shown, init clears the table and fetches the list again, so the
			// processed row disappears only if the server no longer returns it.
			showMessage(panel, "I00013");

			// 再検索
			init();

		} catch (Exception e) {
			errorHandler(panel, e);
		}
	}

	/**
	 * 入力チェック
	 * 
	 * @return True:OK False:NG
	 */
	public boolean checkPanel() {

		// Ticked rows are counted: zero shows I00043, more than one shows I00044, and only exactly
		// one passes; for example, ticking rows 0 and 2 gives multiRow 2 and the I00044 message.
		boolean isSelect = false;
		int multiRow = 0;
		TableDataModel model = panel.ssJournal.getDataSource();
		for (int nomRow = 0; nomRow < model.getNumRows(); nomRow++) {

			if (((TCheckBox) panel.ssJournal.getComponent(nomRow, 0)).isSelected()) {
				isSelect = true;
				multiRow++;
			}
		}
		if (!isSelect) {
			showMessage(panel, "I00043");
			return false;
		}
		// 複数選択されている場合
		if (multiRow > 1) {
			showMessage(panel, "I00044");
			return false;
		}

		return true;
	}
}
