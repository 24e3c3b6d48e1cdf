/*
 * Validates a payment-date range on the AP0441 panel and asks its servlet for a preview or Excel
 * download. Both button handlers run the same chain. checkFun checks the two date fields, then a
 * Q00011 confirmation lets the user cancel, then transferServer builds the request map through
 * getParameter and hands it to download. Any exception in that chain is reported through
 * errorHandler with W00083 rather than propagated.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 海外送金調整チェックリスト出力指示画面コントローラ
 *
 */
public class AP0441AbroadRemittanceAdjustmentCheckListOutputInstructionPanelCtrl extends TPanelCtrlBase {

	/** パネルEVENT */
	private AP0441AbroadRemittanceAdjustmentCheckListOutputInstructionPanel panel;

	/** Servlet Name */
	private static final String TARGET_SERVLET = "AP0441AbroadRemittanceAdjustmentCheckListServlet";

	private static final String PROGRAM_ID = "AP0441";

	/**
	 * 画面から利用する
	 *
	 * @wtt.property
	 */
	public AP0441AbroadRemittanceAdjustmentCheckListOutputInstructionPanelCtrl() {
		try {
			panel = new AP0441AbroadRemittanceAdjustmentCheckListOutputInstructionPanel(this);
		} catch (Exception e) {
			errorHandler(panel, e, "E00010", new Object[0]);
		}
	}

	/**
	 * パネル取得
	 *
	 * @return パネル
	 */
	public TPanelBusiness getPanel() {
		return panel;
	}

	/**
	 * validateのチェック
	 *
	 * @return true/false
	 */
	boolean checkFun() {

		// 支払日付自
		if (Util.isNullOrEmpty(panel.dtBeginPaymentDate.getValue())) {
			// Each failed check shows a message, moves focus to the offending field and returns
			// false at once, so only the first problem is reported.
			super.showMessage(panel, "W00034", new Object[] { "C10402" });
			panel.dtBeginPaymentDate.requestTextFocus();
			return false;
		}

		// 支払日付至
		if (Util.isNullOrEmpty(panel.dtEndPaymentDate.getValue())) {
			super.showMessage(panel, "W00034", new Object[] { "C10403" });
			panel.dtEndPaymentDate.requestTextFocus();
			return false;
		}

		// 支払日付 FROM ≦ TO
		if (!Util.isSmallerThenByYMD(panel.dtBeginPaymentDate.getValue(), panel.dtEndPaymentDate.getValue())) {
			// Both fields are known non-empty here, and the order test is left to
			// Util.isSmallerThenByYMD; on failure focus goes back to the start date.
			super.showMessage(panel, "W00035", new Object[] { "C01098" });
			panel.dtBeginPaymentDate.requestTextFocus();
			return false;
		}
		return true;
	}

	/**
	 * プレビュー
	 */
	void doPreview() {

		try {
			// VALIDATE
			if (!checkFun()) {
				// Validation runs before the confirmation, so an invalid range never reaches the
				// Q00011 prompt.
				return;
			}

			// キャンセルの場合、終了
			if (!showConfirmMessage(panel, "Q00011", new Object[0])) {
				return;
			}

			transferServer("preview");

		} catch (Exception e) {
			errorHandler(panel, e, "W00083", new Object[0]);
		}
	}

	/**
	 * Excel
	 */
	void doExcel() {

		try {

			// VALIDATE
			if (!checkFun()) {
				return;
			}

			// キャンセルの場合、終了
			if (!showConfirmMessage(panel, "Q00011", new Object[0])) {
				return;
			}

			transferServer("excel");

		} catch (Exception e) {
			errorHandler(panel, e, "W00083", new Object[0]);
		}
	}

	/**
	 * サーバーに転送
	 *
	 * @param argFlag 処理区分フラグ
	 * @throws TException 例外
	 * @throws IOException 例外
	 */
	private void transferServer(String argFlag) throws TException, IOException {

		// サーバーに転送
		Map<String, Object> paraMap = getParameter(argFlag);

		// Both flags this controller passes go to download with the map; the other branch posts
		// the map through addSendValues and request instead, throwing TException with the server's
		// error text when request returns false.
		if ("excel".equals(argFlag) || "preview".equals(argFlag)) {

			download(panel, TARGET_SERVLET, paraMap);

		} else {

			// サーバーに転送
			super.addSendValues(paraMap);

			if (!request(TARGET_SERVLET)) {
				throw new TException(getErrorMessage());
			}
		}
	}

	/**
	 * 画面パラメータ
	 *
	 * @return 画面パラメータ
	 */
	private Map<String, Object> getParameter(String argFlag) {

		// Flag carries preview or excel, and strDate and endDate are the panel dates formatted by
		// DateUtil.toYMDString. Company code and user ID pass through Util.avoidNull and are sent
		// with the program ID and the login company's base currency.
		Map<String, Object> paraMap = new HashMap<String, Object>();

		// flag
		paraMap.put("Flag", argFlag);
		// 会社コード
		paraMap.put("kaiCode", Util.avoidNull(getLoginUserCompanyCode()));
		// 日付From
		paraMap.put("strDate", DateUtil.toYMDString(panel.dtBeginPaymentDate.getValue()));
		// 日付To
		paraMap.put("endDate", DateUtil.toYMDString(panel.dtEndPaymentDate.getValue()));
		// 画面名称
		paraMap.put("PrgId", PROGRAM_ID);
		// ログインユーザＩＤ
		paraMap.put("UsrId", Util.avoidNull(getLoginUserID()));
		// 基軸通貨
		paraMap.put("BaseCur", TClientLoginInfo.getInstance().getCompanyInfo().getBaseCurrencyCode());

		return paraMap;
	}

}
