/*
 * Drives the automatic slip issue panel. On construction it fills the slip date and chooses the
 * enabled and selected options from the fixed-asset control settings. On execute it first
 * validates and confirms. It then sends a getTrade request for the target trade details and moves
 * dates before the processing date onto it, asking again if it did. Finally it sends the
 * parameters and the list with EVENT issueSlip, through a download when a print option is chosen
 * and a plain request otherwise. Each request fills the inherited send buffer through
 * addSendObject and addSendValues before request or download is called.
 */
package jp.co.zaltefen.trans.account.fa.ui;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.fa.entity.FaTradeDtl;
import jp.co.zaltefen.trans.account.fa.ui.info.FA0070Param;
import jp.co.zaltefen.trans.common.client.util.ClientUtil;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 * 自動仕訳起票コントロール.
 */
public class FA0070AutoSlipIssuePanelCtrl extends FACtrl {

	/** 呼び出し先サーブレット */
	private static final String TARGET_SERVLET = "FA0070AutoSlipIssueServlet";

	/** 自身のパネル */
	private FA0070AutoSlipIssuePanel panel = new FA0070AutoSlipIssuePanel(this);

	/**
	 * コンストラクタ.
	 */
	public FA0070AutoSlipIssuePanelCtrl() {
		// Runs after the field initializer has built the panel, so all panel fields exist here.
		initializeMainPanel();
	}

	/**
	 * @see jp.co.zaltefen.trans.account.fa.ui.FACtrl#getPanel()
	 */
	@Override
	public TPanelBusiness getPanel() {
		return panel;
	}

	/**
	 * パネルの初期化.
	 */
	private void initializeMainPanel() {
		try {

			// 伝票日付 = 固定資産の現在処理日付
			panel.dtDenDate.setValue(super.getFaCurrentDate());

			// 減価償却仕訳管理が設定されていない場合
			// 「対象」グループ.「減価償却」が選択不可

			if (faControll.getDEPRJOURNAL() == 0) {
				// When depreciation is allowed, rdoDepreciation_Click disables the per-type
				// checkboxes, matching the depreciation radio that the next line selects.
				panel.rdoDepreciation.setEnabled(false);
			} else {
				rdoDepreciation_Click();
			}
			// Depreciation is selected exactly when it is enabled; when disabled, no radio is
			// selected until the block below may select rdoExec.
			panel.rdoDepreciation.setSelected(panel.rdoDepreciation.isEnabled());

			// 資産異動仕訳を発行する場合
			// 「対象」グループ.「実行」が選択可能
			// 「減価償却」が選択不可なら「実行」を選択状態とする
			panel.rdoExec.setEnabled(faControll.isIssueSlip());
			// rdoExec is selected only as a fallback. When both radios are enabled, depreciation
			// stays selected and the checkboxes stay disabled.
			if (panel.rdoExec.isEnabled() && !panel.rdoDepreciation.isEnabled()) {
				panel.rdoExec.setSelected(true);
				rdoExec_Click();
			}

			// どちらの仕訳も発行しない場合、実行ボタンを使用不可とする

			if (faControll.getDEPRJOURNAL() == 0 && !faControll.isIssueSlip()) {
				// With neither journal type available, no radio is selected, so the button is
				// disabled to block execution.
				panel.btnExecute.setEnabled(false);
			}

			panel.chkPrint.setSelected(true);// 帳票印刷を選択状態とする
			panel.chkJournal.setSelected(true);// 仕訳保存を選択状態とする

		} catch (Exception e) {
			// Any failure during setup shows E00009 rather than propagating, so the controller is
			// still constructed.
			errorHandler(panel, "E00009");
		}

	}

	/**
	 * 実行ボタンアクション.
	 */
	public void btnExecute_Click() {
		// Validation and the first confirmation both run before anything is sent; if either
		// returns false, the method returns with no request.
		try {
			// 入力データの判断
			if (!isInputRightWhenExecute()) {

				return;
			}

			// 処理を続行するかの確認
			if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {

				return;
			}

			// 送信パラメータ設定
			FA0070Param para = getParamater();

			// 仕訳対象を取得
			List<FaTradeDtl> list = getTrade(para);

			// A null or empty result from getTrade shows I00022 and issues nothing.
			if (list != null && !list.isEmpty()) {

				boolean isChg = false;

				// Both shoriDate and each trade date go through DateUtil.getFirstDate before they
				// are compared.
				Date shoriDate = DateUtil.getFirstDate(super.getFaCurrentDate()); // 処理日付

				for (FaTradeDtl tradeDtl : list) {

					// 伝票日付が処理日付より小さいものは処理日付に変更する
					if (DateUtil.getFirstDate(tradeDtl.getTRANSACT_DATE()).compareTo(shoriDate) < 0) {
						// The list entries are changed in place, so the adjusted dates are what
						// the issueSlip request sends.
						tradeDtl.setTRANSACT_DATE(shoriDate);
						isChg = true;
					}
				}

				// 伝票日付変更した場合、メッセージを表示する。
				if (isChg) {

					// The message quotes the day before shoriDate and shoriDate itself; if the
					// user declines, the method returns without sending.
					StringBuilder msg = new StringBuilder();
					msg.append("対象データに処理日");
					msg.append(DateUtil.toYMDString(DateUtil.addDay(shoriDate, -1)));
					msg.append("以前のデータが存在します。");
					msg.append("自動的に伝票日付（");
					msg.append(DateUtil.toYMDString(shoriDate));
					msg.append("）で仕訳を作成します。");
					msg.append("処理を続行しますか？");

					if (!showConfirmMessage(panel.getParentFrame(), msg.toString())) {
						return;
					}
				}

				super.addSendObject("param", para);
				super.addSendObject("tradeList", list);

				super.addSendValues("EVENT", "issueSlip");

				// If download returns false, the method returns without showing I00013; the
				// request path shows the server error message instead.
				if (para.isPrint() || para.isPrintExcel()) {
					// 帳票印刷選択された場合、ダウンロード処理
					if (!download(panel, TARGET_SERVLET)) {
						return;
					}

				} else {
					if (!request(TARGET_SERVLET)) {
						showMessage(panel.getParentFrame(), super.getErrorMessage());
						return;
					}
				}

				showMessage(panel.getParentFrame(), "I00013");
			} else {
				super.showMessage(panel, "I00022");
			}

		} catch (Exception e) {
			// This also catches the TException thrown by getTrade when its request fails.
			errorHandler(panel, "E00009");
		}
	}

	/**
	 * 減価償却ラジオボタンアクション.
	 */
	public void rdoDepreciation_Click() {
		// Only the enabled state changes, so the checkbox selections are kept; getParamater reads
		// them only while rdoExec is selected.
		setIssueEnabled(false);
	}

	/**
	 * 実行ラジオボタンアクション.
	 */
	public void rdoExec_Click() {
		setIssueEnabled(true);
	}

	/**
	 * 「実行」項目を有効または無効にする.
	 * 
	 * @param bln 有効または無効
	 */
	protected void setIssueEnabled(boolean bln) {
		panel.chkAcq.setEnabled(bln);
		panel.chkMove.setEnabled(bln);
		panel.chkRemove.setEnabled(bln);
		panel.chkSell.setEnabled(bln);
		panel.chkImpairment.setEnabled(bln);
	}

	/**
	 * 入力したデータを判断する.
	 * 
	 * @return true：OK
	 * @throws Exception Exception
	 */
	private boolean isInputRightWhenExecute() throws Exception {

		// ・「対象」グループ.「減価償却」チェックあり場合
		// 伝票日付の月度が減価償却仕訳管理の計上月であれば処理可能

		if (panel.rdoDepreciation.isSelected() && !isDeprIssueEnableMonth()) {

			// The rejection message includes the current depreciation journal setting in its
			// character form.
			StringBuilder msg = new StringBuilder();
			msg.append("固定資産コントロールマスタで減価償却仕訳管理が");
			msg.append(faControll.getDeprIssueSlipByChar());
			msg.append("に設定されているため、当月は減価償却費を計上できません。");

			showMessage(panel, msg.toString());

			return false;
		}

		// 「対象」グループ.「実行」チェックあり場合
		// 「取得」「移動」「除却」「売却」「減損」に最低１つ選択必要
		if (panel.rdoExec.isSelected()) {
			// At least one of the five types must be checked; otherwise focus moves to the rdoExec
			// radio.
			if (!panel.chkAcq.isSelected()
				&& !panel.chkMove.isSelected()
				&& !panel.chkRemove.isSelected()
				&& !panel.chkSell.isSelected()
				&& !panel.chkImpairment.isSelected()) {

				showMessage(panel, "処理を選択してください。");

				panel.rdoExec.requestFocus();

				return false;
			}
		}

		// 処理区分パネル
		// 「帳票印刷」「仕訳保存」「帳票印刷(エクセル)」のうち、いずれか１つが選択
		if (!panel.chkPrint.isSelected() && !panel.chkPrintExcel.isSelected() && !panel.chkJournal.isSelected()) {

			// At least one of the three output options must be checked.
			showMessage(panel, "処理区分を選択してください。");

			panel.chkPrint.requestFocus();

			return false;

		}

		// 帳票印刷と帳票印刷(エクセル)は同時に選択できない
		if (panel.chkPrint.isSelected() && panel.chkPrintExcel.isSelected()) {

			// The two print options are exclusive, so a valid choice is journal saving alone or
			// together with exactly one print option.
			showMessage(panel, "帳票出力と帳票出力(エクセル)は同時に選択できません。");

			panel.chkPrint.requestFocus();

			return false;

		}

		return true;

	}

	/**
	 * 減価償却仕訳管理の月度判定.
	 * 
	 * @return boolean true:月度Enable
	 * @throws Exception Exception
	 */
	protected boolean isDeprIssueEnableMonth() throws Exception {

		// The fiscal month comes from the slip date. Setting 1 allows month 12, setting 2 allows 6
		// and 12, setting 3 allows 3, 6, 9 and 12, and any other nonzero value allows every month.
		// For example, setting 2 with fiscal month 9 fails the 6-and-12 check and returns false.
		int tukido = ClientUtil.getFiscalMonth(panel.dtDenDate.getValue());

		// 減価償却仕訳管理が設定されていない場合
		if (faControll.getDEPRJOURNAL() == 0) {

			return false;
		}

		// 減価償却仕訳管理が毎年12月の場合
		if (1 == faControll.getDEPRJOURNAL() && tukido != 12) {

			return false;
		}

		// 減価償却仕訳管理が毎年6月と12月の場合
		if (2 == faControll.getDEPRJOURNAL() && tukido != 6 && tukido != 12) {

			return false;
		}

		// 減価償却仕訳管理が四半期の場合
		if (3 == faControll.getDEPRJOURNAL() && tukido != 3 && tukido != 6 && tukido != 9 && tukido != 12) {

			return false;
		}

		// 減価償却仕訳管理が毎月の場合
		return true;
	}

	/**
	 * 検索パラメータ取得.
	 * 
	 * @return 検索パラメータ
	 */
	protected FA0070Param getParamater() {

		FA0070Param param = new FA0070Param();

		param.setKaiCode(getLoginUserCompanyCode()); // 会社コード
		param.setDenDate(panel.dtDenDate.getValue()); // 伝票日付
		param.setDeprIssue(panel.rdoDepreciation.isSelected()); // 減価償却

		// When depreciation is selected, the five type flags are not set on the parameter,
		// whatever the checkboxes hold.
		if (panel.rdoExec.isSelected()) {
			param.setAcqIssue(panel.chkAcq.isSelected()); // 取得
			param.setMoveIssue(panel.chkMove.isSelected()); // 移動
			param.setRemoveIssue(panel.chkRemove.isSelected()); // 除却
			param.setSellIssue(panel.chkSell.isSelected()); // 売却
			param.setImpairmentIssue(panel.chkImpairment.isSelected()); // 減損
		}

		// 処理区分
		param.setPrint(panel.chkPrint.isSelected()); // 帳票印刷
		param.setPrintExcel(panel.chkPrintExcel.isSelected()); // 帳票印刷(エクセル)
		param.setSave(panel.chkJournal.isSelected()); // 仕訳保存

		return param;
	}

	/**
	 * 仕訳対象を取得する.
	 * 
	 * @param para 検索パラメータ
	 * @return 仕訳対象
	 * @throws Exception 例外
	 */
	@SuppressWarnings("unchecked")
	protected List<FaTradeDtl> getTrade(FA0070Param para) throws Exception {

		// The parameter is added without a key, unlike the keyed issueSlip request.
		super.addSendObject(para);
		super.addSendValues("EVENT", "getTrade");

		if (!request(TARGET_SERVLET)) {

			// A failed request becomes a TException carrying the server error message, which
			// btnExecute_Click turns into E00009.
			throw new TException(getErrorMessage());
		}

		// The result object is cast unchecked; anything other than a list fails here with a
		// ClassCastException.
		return (List<FaTradeDtl>) super.getResultObject();

	}
}
