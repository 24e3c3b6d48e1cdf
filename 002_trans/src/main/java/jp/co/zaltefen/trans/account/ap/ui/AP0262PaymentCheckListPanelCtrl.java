/*
 * Checks the conditions entered on the panel, packs them into a PaymentCheckListParam and sends
 * them to the server for either a preview or an Excel file. The constructor creates the panel with
 * itself as controller; the panel's buttons call doPreview or doExcel, and each runs checkFun,
 * asks for confirmation, adds the parameter object and a flag value, then calls download.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import jp.co.zaltefen.trans.account.ap.entity.PaymentCheckListParam;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 支払チェックリスト出力画面のコントローラクラス
 */
public class AP0262PaymentCheckListPanelCtrl extends TPanelCtrlBase {

	/** 画面 */
	protected AP0262PaymentCheckListPanel panel;

	/** サーブレット名 */
	protected static final String TARGET_SERVLET = "AP0262PaymentCheckListServlet";

	/** 共通ﾃﾞｨｱﾛｸﾞｻｰﾌﾞﾚｯﾄ */
	protected static final String SEARCH_SERVLET = "REFDialogAPServlet";

	/**
	 * コンストラクタ.
	 */
	public AP0262PaymentCheckListPanelCtrl() {
		panel = new AP0262PaymentCheckListPanel(this);
	}

	/**
	 * @see jp.co.zaltefen.trans.common.client.TPanelCtrlBase#getPanel()
	 */
	public TPanelBusiness getPanel() {
		return panel;
	}

	/**
	 * プレビュー処理
	 */
	public void doPreview() {
		try {
			if (!checkFun()) {
				return;
			}

			// Returning on a declined confirmation sends nothing, because the parameter and flag
			// are added only after both checks pass.
			if (!showConfirmMessage(panel, "Q00011")) {
				return;
			}

			// ﾊﾟﾗﾒｰﾀ設定
			addSendDto(getParameter());

			// 処理区分設定
			addSendValues("flag", "preview");

			// The flag value preview, added just above, is the only difference from doExcel and is
			// what tells the servlet which output to produce.
			download(panel, TARGET_SERVLET);

		} catch (Exception e) {
			// Any exception from validation through download is reported with E00009 instead of
			// being thrown, so the panel's cursor reset still runs.
			errorHandler(panel, e, "E00009");
		}
	}

	/**
	 * Excel処理
	 */
	public void doExcel() {
		try {
			if (!checkFun()) {
				return;
			}

			if (!showConfirmMessage(panel, "Q00011")) {
				return;
			}

			// ﾊﾟﾗﾒｰﾀ設定
			addSendDto(getParameter());

			// 処理区分設定
			addSendValues("flag", "excel");

			download(panel, TARGET_SERVLET);

		} catch (Exception e) {
			errorHandler(panel, e, "E00009");
		}
	}

	/**
	 * 画面情報からDTOを取得
	 * @return ﾊﾟﾗﾒｰﾀ
	 */
	protected PaymentCheckListParam getParameter() {
		PaymentCheckListParam param = new PaymentCheckListParam();
		// Dates are turned into year-month-day strings; checkFun has already rejected either one
		// being empty.
		param.setBeginDate(DateUtil.toYMDString(panel.dtBeginPaymentDate.getValue()));
		param.setEndDate(DateUtil.toYMDString(panel.dtEndPaymentDate.getValue()));
		param.setPaymentStatus(getPaymentStatus());
		param.setUpdateKbn(getUpdateKbn());
		param.setTriCode(Util.avoidNull(panel.ctrlPayer.getValue()));
		param.setPaymentMethodCode(Util.avoidNull(panel.ctrlItem.getValue()));
		param.setBankAccountCode(Util.avoidNull(panel.ctrlBankAccount.getValue()));
		param.setDepCode(Util.avoidNull(panel.ctrlAppropriateDepartment.getValue()));
		param.setPrgId(super.getProgramCode());

		return param;
	}

	/**
	 * @return updateKbn
	 */
	protected String getUpdateKbn() {
		// Builds a four-character code: the first character is 1 or 0 for the entry box, followed
		// by 234 or 004 for the approved box. So entry alone gives 1004, both boxes give 1234 and
		// neither gives 0004.
		String updateKbn = "";

		// 入力中にチェック
		if (panel.chkEntry.isSelected()) {
			updateKbn += "1";
		} else {
			updateKbn += "0";
		}

		// 承認済にチェック
		if (panel.chkApprove.isSelected()) {
			updateKbn += "234";
		} else {
			updateKbn += "004";
		}

		return updateKbn;
	}

	/**
	 * @return paymentStatus
	 */
	protected String getPaymentStatus() {
		// Builds a four-character code, one position per status, with the second position always
		// 0. The default boxes (not processed and paid selected) give 1010, and reserved alone
		// gives 0001.
		String paymentStatus = "";

		// 未処理にチェック
		if (panel.chkNotProcessing.isSelected()) {
			paymentStatus += "1";
		} else {
			paymentStatus += "0";
		}

		// 2桁目は常に対象外
		paymentStatus += "0";

		// 支払済にチェック
		if (panel.chkPaymentSettle.isSelected()) {
			paymentStatus += "1";
		} else {
			paymentStatus += "0";
		}

		// 予約済にチェック
		if (panel.chkReservation.isSelected()) {
			paymentStatus += "1";
		} else {
			paymentStatus += "0";
		}

		return paymentStatus;
	}

	/**
	 * ﾁｪｯｸ機能
	 * @return true：ﾁｪｯｸOK
	 */
	public boolean checkFun() {
		if (Util.isNullOrEmpty(panel.dtBeginPaymentDate.getValue())) {
			super.showMessage(panel, "W00034", "C10402");
			panel.dtBeginPaymentDate.requestTextFocus();
			return false;
		}
		if (Util.isNullOrEmpty(panel.dtEndPaymentDate.getValue())) {
			super.showMessage(panel, "W00034", "C10403");
			panel.dtEndPaymentDate.requestTextFocus();
			return false;
		}

		// Both emptiness checks run before this comparison, so it never receives a missing date;
		// when it fails, focus goes back to the begin date.
		if (!Util.isSmallerThenByYMD(panel.dtBeginPaymentDate.getValue(), panel.dtEndPaymentDate.getValue())) {
			super.showMessage(panel, "W00035", "C01098");
			panel.dtBeginPaymentDate.requestTextFocus();
			return false;
		}

		// At least one payment status box must be selected; the update division boxes have no
		// matching check.
		if (!panel.chkNotProcessing.isSelected() && !panel.chkPaymentSettle.isSelected()
			&& !panel.chkReservation.isSelected()) {
			super.showMessage(panel, "I00020", "C10214");
			panel.chkNotProcessing.requestFocus();
			return false;
		}

		return true;
	}
}
