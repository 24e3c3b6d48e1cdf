/*
 * Drives the up-rate screen: it loads rows from the server into the panel's table, checks the
 * edited rates and sends them back for update. reflesh requests "find" from the manager, clears
 * the table and adds one row per DTO. update collects every table row as an entity, requests
 * "update", then reloads. isSettle rejects rates out of range, asks for confirmation and only then
 * updates. Failures in loading or updating go to errorHandler with a message ID instead of being
 * thrown on.
 */
package jp.co.zaltefen.trans.owner.ui;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.owner.entity.OW_CFP_KMK_BASE_MST;
import jp.co.zaltefen.trans.owner.logic.info.ExpenseUpRateMasterListDto;
import jp.co.zaltefen.trans.owner.model.upRate.OW0110ExpenseUpRateMasterManager;
import jp.co.zaltefen.trans.owner.ui.OW0110ExpenseUpRateMasterPanel.SS;
import jp.co.zaltefen.trans2.common.client.TController;

public class OW0110ExpenseUpRateMasterPanelCtrl extends TController {

	/** Program ID */
	protected static final String PROGRAM_ID = "OW0110";

	/** Panel */
	protected OW0110ExpenseUpRateMasterPanel panel;

	/** Whether the last server update succeeded */
	private boolean updateOK;

	/**
	 * Constructor.<BR>
	 * 
	 */
	public OW0110ExpenseUpRateMasterPanelCtrl() {
		try {
			panel = new OW0110ExpenseUpRateMasterPanel(this);
			// The table columns already exist here, because the panel constructor defines them
			// before this first load.
			reflesh();
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00010");
		}
	}

	/**
	 * パネルを取得する
	 */
	public TPanelBusiness getPanel() {
		return panel;
	}

	/**
	 * 画面データを再表示します。
	 * @throws TException
	 */
	private void reflesh() throws TException {
		List<ExpenseUpRateMasterListDto> list = (List<ExpenseUpRateMasterListDto>) request(
			OW0110ExpenseUpRateMasterManager.class,
			"find");
		// Clearing first makes each load replace the rows instead of adding to them.
		panel.ssJournal.removeRow();
		for (ExpenseUpRateMasterListDto dto : list) {
			// List.add(index, value) needs index <= size, so the adds below must run in rising
			// ordinal order, starting from an empty list.
			List colum = new ArrayList();
			colum.add(SS.Subject.ordinal(), dto.getCFP_SUBJECT_NAME());
			colum.add(SS.Rate.ordinal(), new BigDecimal(dto.getUP_RATE()));
			colum.add(SS.SubjectCode.ordinal(), dto.getCFP_SUBJECT_CODE());
			// Only 1 becomes a checked box; any other value is unchecked.
			colum.add(SS.Auto.ordinal(), dto.getAuto_UP() == 1 ? true : false);
			panel.ssJournal.addRow(colum);
		}
	}

	/**
	 * DBを更新し、画面を再表示する.<BR>
	 */
	void update() {
		// Reset first so that a failed request leaves it false. It turns true once the update
		// request returns, even if the reload after it fails.
		updateOK = false;
		try {
			int RowCount = panel.ssJournal.getRowCount();
			List<OW_CFP_KMK_BASE_MST> list = new ArrayList<OW_CFP_KMK_BASE_MST>();
			for (int i = 0; i < RowCount; i++) {
				list.add(getDataString(i));
			}
			request(OW0110ExpenseUpRateMasterManager.class, "update", list);
			updateOK = true;
			// 画面再表示
			reflesh();
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * 画面のテーブルの行から、データ取得.<BR>
	 * 
	 * @param i 行番号
	 * @return OW_CFP_KMK_BASE_MST 画面データ
	 */
	private OW_CFP_KMK_BASE_MST getDataString(int i) {
		OW_CFP_KMK_BASE_MST row = new OW_CFP_KMK_BASE_MST();
		row.setCFP_SUBJECT_CODE((String) panel.ssJournal.getRowValueAt(i, SS.SubjectCode));
		row.setUP_RATE(panel.ssJournal.getDecimalValueAt(i, SS.Rate));
		// This reverses the load mapping: a checked box is stored as 1 and an unchecked one as 0.
		row.setAuto_UP(((Boolean) panel.ssJournal.getRowValueAt(i, SS.Auto)) ? 1 : 0);
		return row;
	}

	/**
	 * Hides the panel.
	 */
	void disposePanel() {
		// checkPanel returns true, so both branches hide the panel.
		if (panel.isSettle) {
			panel.setVisible(!checkPanel());
		} else {
			panel.setVisible(false);
		}
	}

	/**
	 * チェック
	 * 
	 * @return boolean
	 */
	boolean isSettle() {
		int iret = checkInput();
		// Any row index, including 0, means a rate failed the range check.
		if (iret > -1) {
			super.showMessage(panel, "W00022", "");
			panel.ssJournal.requestFocus();
			panel.ssJournal.setRowSelectionInterval(iret, 1);
			return false;
		}
		// 確定処理
		boolean isOK = super.showConfirmMessage(panel, "Q00004", "");
		if (isOK) {
			update();
			// Returns the panel flag, which is true when this runs from the settle button, only if the update succeeded.
			return updateOK && panel.isSettle;
		}
		return false;
	}

	/**
	 * Check
	 * 
	 * @return index of the first row whose rate is outside -99..99, or -1
	 */
	protected int checkInput() {
		panel.ssJournal.setRowSelectionInterval(0, 1);
		int RowCount = panel.ssJournal.getRowCount();
		for (int i = 0; i < RowCount; i++) {
			BigDecimal intData = panel.ssJournal.getDecimalValueAt(i, SS.Rate);
			// The bounds are inclusive: 99 and -99 pass, while 99.5 or -100 return that row's
			// index.
			if ((intData.compareTo(new BigDecimal(99)) > 0) || (intData.compareTo(new BigDecimal(-99)) < 0)) {
				return i;
			}
		}
		return -1;
	}

	private boolean checkPanel() {
		return true;
	}
}
