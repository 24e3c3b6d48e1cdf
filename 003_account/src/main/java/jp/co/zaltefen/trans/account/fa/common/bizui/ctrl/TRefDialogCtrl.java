/*
 * Base controller for reference dialogs. A subclass supplies the dialog and the search and settle
 * handlers. This class opens the dialog, runs a first search when a preset code was given, and
 * hides the dialog on cancel.
 */
package jp.co.zaltefen.trans.account.fa.common.bizui.ctrl;

import jp.co.zaltefen.trans.account.fa.common.bizui.TRefDialog;
import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.util.Util;

public abstract class TRefDialogCtrl extends TAppletClientBase {

	/**
	 * Assigned from getDialog on each showDialog call; init and btnCancel_Click need that call to
	 * have happened first.
	 */
	public TRefDialog dialog;

	protected boolean inputVerify = true;

	protected boolean inputVerifyCommit = true;

	/**
	 * Preset code. While it is empty, showDialog skips the initial search.
	 */
	protected String code = "";

	/**
	 * @return TDialog
	 */
	public abstract TRefDialog getDialog();

	/**
	 * 
	 * @return true ダイアログ保持
	 */
	public boolean showDialog() {

		// The dialog must be fetched before init touches its settle button and before the preset
		// code is written into it.
		this.dialog = getDialog();

		init();

		if (!Util.isNullOrEmpty(code)) {
			dialog.txtCode.setValue(code);
			// Passes false, marking this search as not coming from a code commit.
			btnSearch_Click(false);
		}

		// ダイアログ表示
		this.dialog.setVisible(true);

		// Returns true whenever the dialog has been shown.
		return true;
	}

	/**
	 * 初期化
	 */
	public void init() {
		dialog.btnSettle.setEnabled(false);
	}

	/**
	 * 「検索」ボタンのクリックイベント
	 * 
	 * @param committedCode true : コードのコミットのイベントが来たことを示す（INPUT VERIFY）
	 */
	public abstract void btnSearch_Click(boolean committedCode);

	/**
	 * 「検索」ボタンのクリックイベント
	 */
	public abstract void btnSearch_Click();

	/**
	 * 「確定」ボタンのクリックイベント
	 */
	public abstract void btnSettle_Click();

	/**
	 * 「取消」ボタンのクリックイベント
	 */
	public void btnCancel_Click() {
		// ダイアログ非表示
		this.dialog.setVisible(false);
	}

	/**
	 * @return inputVerify
	 */
	public boolean isInputVerify() {
		return inputVerify;
	}

	/**
	 * @param inputVerify 設定する inputVerify
	 */
	public void setInputVerify(boolean inputVerify) {
		this.inputVerify = inputVerify;
	}

	/**
	 * @return isInputVerifyCommit
	 */
	public boolean isInputVerifyCommit() {
		return inputVerifyCommit;
	}

	/**
	 * @param inputVerifyCommit 設定する isInputVerifyCommit
	 */
	public void setInputVerifyCommit(boolean inputVerifyCommit) {
		this.inputVerifyCommit = inputVerifyCommit;
	}

	/**
	 * コンポーネント初期値コードをセットする
	 * 
	 * @param code
	 */
	public void setCode(String code) {
		this.code = code;
	}
}
