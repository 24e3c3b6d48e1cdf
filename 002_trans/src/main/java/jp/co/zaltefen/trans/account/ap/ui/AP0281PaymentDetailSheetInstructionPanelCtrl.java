/*
 * Drives the AP0281 screen. It builds the panel, warns when the table has no rows, and for each
 * output action checks that a row is ticked and asks for confirmation before sending the form type
 * and the table's code list to the servlet. Preview and Excel go out through download inside
 * transferServer. Print only queues the values there, then calls request and builds the report on
 * the client from the returned list. reserveFlag is set in transferServer and then read by
 * doPrint.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import com.klg.jclass.table.TableDataModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.ap.report.PaymentDetailSheetReportLogic;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;

/**
 * 支払先別支払明細書の指示画面
 */
public class AP0281PaymentDetailSheetInstructionPanelCtrl extends TPanelCtrlBase {

	/** 指示画面 */
	private AP0281PaymentDetailSheetInstructionPanel panel;

	/** SWINGのパネルプログラムID */
	private static final String PROGRAM_ID = "AP0281";

	/** サーブレットのプログラムID */
	private static final String TARGET_SERVLET = "AP0281PaymentDetailSheetServlet";

	/** 帳票種別フラグ(0:外部提出用 1:社内保管用) */
	private String reserveFlag = null;

	/**
	 * コンストラクタ
	 */
	public AP0281PaymentDetailSheetInstructionPanelCtrl() {
		try {
			// Exceptions from building the panel or from init are reported with message E00010
			// instead of being thrown to the caller.
			panel = new AP0281PaymentDetailSheetInstructionPanel(this);

			init();

		} catch (Exception e) {
			errorHandler(panel, e, "E00010");
		}
	}

	/**
	 * 画面を取得します。
	 * 
	 * @return TPanelBusiness
	 */
	public TPanelBusiness getPanel() {
		return panel;
	}

	/**
	 * パネルのデータ表示
	 * 
	 */
	private void init() {

		// データ件数を判断
		if (panel.ssJournal.getDataSource().getNumRows() < 1) {
			// 該当データはありません。
			showMessage(panel, "I00051");

			// With no rows only preview and Excel are disabled; print still runs into isSelected,
			// which finds no ticked row and shows I00043.
			panel.btnPreview.setEnabled(false);
			panel.btnExcel.setEnabled(false);
		}
	}

	/**
	 * プレビュー処理
	 * 
	 */
	void doPreview() {
		try {

			if (!isSelected()) {
				return;
			}

			// 確定しますか？
			if (!showConfirmMessage(panel, "Q00011")) {
				return;
			}

			// サーブレット側にデータを渡す
			transferServer("preview");

		} catch (Exception e) {
			errorHandler(panel, e);
		}
	}

	/**
	 * Excel処理
	 * 
	 */
	void doExcel() {
		try {

			if (!isSelected()) {
				return;
			}

			// 確定しますか？
			if (!showConfirmMessage(panel, "Q00011")) {
				return;
			}

			// サーブレット側にデータを渡す
			transferServer("excel");

		} catch (Exception e) {
			errorHandler(panel, e);
		}
	}

	/**
	 * 印刷処理
	 * 
	 */
	void doPrint() {
		try {

			if (!isSelected()) {
				return;
			}

			// 確定しますか？
			if (!showConfirmMessage(panel, "Q00011")) {
				return;
			}

			// サーブレット側にデータを渡す
			transferServer("print");

			// For print, transferServer only queued the values; this request sends them. A false
			// result becomes a TException handled by the catch below.
			if (!request(TARGET_SERVLET)) {
				throw new TException(getErrorMessage());
			}

			List<List<String>> list = super.getResultList();

			if (list == null || list.size() == 0) {
				// 該当データはありません。
				super.showMessage(panel, "I00051");
			} else {
				String lang = getLoginLanguage();
				PaymentDetailSheetReportLogic pdfLogic = new PaymentDetailSheetReportLogic(lang, true);
				// reserveFlag was set by transferServer just above, so the report uses the same
				// form type that was sent to the servlet.
				pdfLogic.print(list, reserveFlag);
			}
		} catch (Exception e) {
			errorHandler(panel, e);
		}
	}

	/**
	 * チェックされた行があるか判定します。未選択の場合はメッセージを表示します。
	 * 
	 * @return 1行以上選択されていればtrue
	 */
	boolean isSelected() {

		TableDataModel model = this.panel.ssJournal.getDataSource();

		boolean status = false;

		// Stops at the first ticked box in column 0. For example, with 3 rows and only row 1
		// ticked, rows 0 and 1 are read and the loop breaks. With zero rows, status stays false.
		for (int nomRow = 0; nomRow < model.getNumRows(); nomRow++) {
			status = ((TCheckBox) panel.ssJournal.getComponent(nomRow, 0)).isSelected();
			if (status) {
				break;
			}
		}

		if (!status) {
			super.showMessage(panel, "I00043"); // 対象データが選択されていません。
		}

		return status;
	}

	/**
	 * サーブレットに情報を渡します。
	 * 
	 * @param argFlag
	 */
	private void transferServer(String argFlag) {

		// 内部・外部提出の区分
		if (panel.rdoFormDivisionExternalUse1.isSelected()) {
			// Example: internal safekeeping chosen with argFlag "excel" gives Flag=excel,
			// PrgId=AP0281, ReserveFlag=1.
			reserveFlag = "0";
		} else {
			reserveFlag = "1";
		}

		Map<String, Object> paraMap = new HashMap<String, Object>();
		paraMap.put("Flag", argFlag);
		paraMap.put("PrgId", PROGRAM_ID);
		paraMap.put("ReserveFlag", reserveFlag);

		// 印刷内容
		super.addSendObject(panel.ssJournal.getUtkCodeList());

		if ("excel".equals(argFlag) || "preview".equals(argFlag)) {

			super.download(panel, TARGET_SERVLET, paraMap);

		} else {

			super.addSendValues(paraMap);

		}
	}
}
