/*
 * Drives the AP0132 screen. It loads candidate rows when the screen opens, filters them by payment
 * date, method, bank account and division, and sends the checked rows for execution. Each request
 * queues named values such as flag (init, searchData or execute) before request is called, and the
 * result is read back as a list of AcceptData. getOutPutData turns that list into table rows and
 * stores each AcceptData in column 6. makingExecution reads those records back for the checked
 * rows.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import com.klg.jclass.table.TableDataModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import jp.co.zaltefen.trans.account.ap.entity.AcceptData;
import jp.co.zaltefen.trans.account.ap.logic.journal.payment.PaymentParam;
import jp.co.zaltefen.trans.account.define.PaymentDivision;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * AP0132 画面コントロール
 */
public class AP0132ExtlAccCloseMainPanelCtrl extends TPanelCtrlBase {

	/** panel */
	protected AP0132ExtlAccCloseMainPanel panel;

	/** プログラムID */
	protected static final String PROGRAM_ID = "AP0132";

	/** 支払区分00 */
	protected static final String SIHATEMP_KBN = "00";

	/** 支払区分10 */
	protected static final String SIHAONT_KBN = "10";

	/** 呼び出すServlet名 */
	protected static final String TARGET_SERVLET = "AP0132ExtlAccCloseMainServlet";

	/**
	 * コンストラクタ
	 */
	public AP0132ExtlAccCloseMainPanelCtrl() {
		try {

			panel = new AP0132ExtlAccCloseMainPanel(this);
			// The blank entry lets the division stay unselected, in which case searchList sends a
			// null division code.
			panel.ctrlPaymentDivision.getComboBox().addTextValueItem("", "");
			panel.ctrlPaymentDivision.getComboBox().addTextValueItem(SIHATEMP_KBN, getWord("C00555"));
			panel.ctrlPaymentDivision.getComboBox().addTextValueItem(SIHAONT_KBN, getWord("C00380"));

			initializePanel();

		} catch (Exception e) {
			errorHandler(panel, e, "E00010");
		}
	}

	public TPanelBusiness getPanel() {
		return panel;
	}

	/**
	 * 初期化
	 */
	protected void initializePanel() {

		try {

			addSendValues("flag", "init");
			addSendValues("prgID", PROGRAM_ID);

			if (!request(TARGET_SERVLET)) {
				// ロックを掛ける
				lockPanel(false);
				errorHandler(panel);
				return;
			}

			List<AcceptData> list = (List<AcceptData>) getResultObject();

			if (list == null || list.isEmpty()) {

				// メッセージコード番号="I00051"
				lockPanel(false);
				super.showMessage(panel, "I00051");
				return;
			}

			// The controls are enabled only here, after a non-empty initial load. A failed or
			// empty load leaves them disabled, since no other method here enables them.
			lockPanel(true);
			panel.setDataList(getOutPutData(list));

		} catch (Exception e) {
			errorHandler(panel, e, "E00009");
		}
	}

	/**
	 * ロック
	 * 
	 * @param isEnabled ロックボタン引数
	 */
	protected void lockPanel(boolean isEnabled) {
		panel.btnExecution.setEnabled(isEnabled);
		panel.btnSearch.setEnabled(isEnabled);
		panel.ctrlBankAccount.setEnabled(isEnabled);
		panel.ctrlPaymentMethod.setEnabled(isEnabled);
		panel.ctrlPaymentDivision.getComboBox().setEnabled(isEnabled);
		panel.dtPaymentDate.setEnabled(isEnabled);
	}

	/**
	 * 実行
	 */
	protected void makingExecution() {

		try {

			// Returns without a message while the panel is locked after an empty or failed initial
			// load.
			if (!panel.btnExecution.isEnabled()) {
				return;
			}

			Date sihaOldDate = null;
			Date sihaDate = null;
			boolean flag = false;

			TableDataModel modelDetails = panel.ssDataList.getDataSource();

			List<AcceptData> paraList = new ArrayList<AcceptData>();

			// All checked rows must share one remaining payment date. For example, if rows 0 and 2
			// are checked with the same date, both go into paraList and that date is sent. A
			// different date on row 2 stops with I00059 before anything is sent.
			for (int i = 0; i < modelDetails.getNumRows(); i++) {

				if (panel.ssDataList.isCheckedCheckBox(i, 0)) {

					AcceptData exPay = (AcceptData) modelDetails.getTableDataItem(i, 6);
					sihaDate = exPay.getZAN_SIHA_DATE();

					// メッセージコード番号="I00043"
					if (Util.isNullOrEmpty(sihaDate)) {
						super.showMessage(panel, "I00043");
						return;
					}

					if (!flag) {
						sihaOldDate = sihaDate;
						flag = true;
					} else if (!sihaOldDate.equals(sihaDate)) {

						// メッセージコード番号="I00059"
						super.showMessage(panel, "I00059");
						return;
					}

					exPay = (AcceptData) modelDetails.getTableDataItem(i, 6);
					paraList.add(exPay);
				}
			}

			// メッセージコード番号="I00043"
			if (Util.isNullOrEmpty(sihaDate)) {
				// sihaDate is still null here only when no row was checked, so this also rejects
				// an empty selection.
				super.showMessage(panel, "I00043");
				return;
			}

			// メッセージコード番号="Q00011"
			if (!showConfirmMessage(panel, "Q00011")) {
				return;
			}

			addSendValues("flag", "execute");
			addSendValues("sihaDate", DateUtil.toYMDString(sihaDate));
			addSendDtoList(paraList);

			if (!request(TARGET_SERVLET)) {
				errorHandler(panel);
				return;
			}

			// メッセージコード番号="I00013"
			super.showMessage(panel, "I00013");

			// After a successful execute, the list is reloaded with the current filter. An empty
			// result clears the table without the I00051 message that searchAcceptList shows.
			List<AcceptData> list = searchList();
			if (list != null && !list.isEmpty()) {

				panel.setDataList(getOutPutData(list));

			} else {
				panel.setDataList(new Vector<Vector>());
			}

		} catch (Exception e) {
			errorHandler(panel, e, "E00009");
		}
	}

	/**
	 * サーチリスト
	 * 
	 * @return 処理結果リスト
	 */
	protected List<AcceptData> searchList() {

		try {

			String sihaKbn = null;
			// The division code is found by comparing the selected item's text with the two word
			// texts, so the blank entry or any other text leaves sihaKbn null.
			if (getWord("C00555").equals(panel.ctrlPaymentDivision.getComboBox().getSelectedItem())) {
				sihaKbn = SIHATEMP_KBN;

			} else if (getWord("C00380").equals(panel.ctrlPaymentDivision.getComboBox().getSelectedItem())) {
				sihaKbn = SIHAONT_KBN;
			}

			PaymentParam param = new PaymentParam();
			param.setKaiCode(getLoginUserCompanyCode());
			param.setSihaDate(DateUtil.toYMDString(panel.dtPaymentDate.getValue()));
			param.setHohCode(Util.avoidNull(panel.ctrlPaymentMethod.getValue()));
			param.setCbkCode(Util.avoidNull(panel.ctrlBankAccount.getValue()));
			param.setSihaKbn(sihaKbn);
			addSendObject(param);

			addSendValues("flag", "searchData");

			if (!request(TARGET_SERVLET)) {
				errorHandler(panel);
			}

			return (List<AcceptData>) getResultObject();

		} catch (Exception e) {
			errorHandler(panel, e, "E00009");
		}

		// Null is returned only after an exception has been reported, and callers treat it like an
		// empty list.
		return null;
	}

	/**
	 * 検索
	 */
	protected void searchAcceptList() {

		List<AcceptData> list = searchList();

		if (list != null && !list.isEmpty()) {
			panel.setDataList(getOutPutData(list));

		} else {
			// メッセージコード番号="I00051"
			super.showMessage(panel, "I00051");
			panel.setDataList(new Vector<Vector>());
		}
	}

	/**
	 * データリスト返却
	 * 
	 * @param recordData 対象データ
	 * @return 全ての明細行のデータ
	 */
	protected Vector<Vector> getOutPutData(List<AcceptData> recordData) {

		Vector<Vector> cells = new Vector<Vector>();
		for (int row = 0; row < recordData.size(); row++) {

			AcceptData dataIte = recordData.get(row);

			Vector<Object> colum = new Vector<Object>();
			// Column 0 is an empty placeholder for the check box read by isCheckedCheckBox(i, 0).
			// Column 4 maps the division code through PaymentDivision to its display word.
			colum.add(0, "");
			colum.add(1, DateUtil.toYMDString(dataIte.getZAN_SIHA_DATE()));
			colum.add(2, Util.avoidNull(dataIte.getHOH_HOH_NAME()));
			colum.add(3, Util.avoidNull(dataIte.getBNK_NAME()));
			colum.add(4, getWord(PaymentDivision.get(dataIte.getZAN_SIHA_KBN()).getWordID()));
			colum.add(5, Util.avoidNull(NumberFormatUtil.formatNumber(dataIte.getZAN_COUNT())));
			// The whole record is kept in the last column so execution can send the original
			// AcceptData objects back.
			colum.add(6, dataIte);

			cells.add(row, colum);
		}

		return (cells);
	}
}
