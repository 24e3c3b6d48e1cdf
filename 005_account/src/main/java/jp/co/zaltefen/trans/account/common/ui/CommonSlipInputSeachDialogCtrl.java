package jp.co.zaltefen.trans.account.common.ui;

import java.awt.Cursor;
import java.awt.Frame;
import java.io.IOException;

import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 伝票番号入力ダイアログ
 * 
 */
public class CommonSlipInputSeachDialogCtrl extends TAppletClientBase {

	/** 伝票番号画面 */
	public CommonSlipInputSeachDialog dialog = null;

	/** 目標サーブレット */
	protected static final String TRAGET_SERVLET = "CommonSlipInputSeachDialogServlet";

	/** 伝票区分 */
	protected String swkDataKbn = "";

	/** 伝票画面 */
	protected String slip = "";

	/** モーダル(修正or参照) */
	protected String modal = "";

	/** 伝票番号 */
	protected String strSlipNumber = "";

	/** 伝票コード Ctrl */
	protected TLabelField ctrlSlipNumber = null;

	/** 選択ボタン 使用可能フラグ */
	boolean blnSettleEnabled = false;

	/**
	 * コンストラクタ
	 */
	public CommonSlipInputSeachDialogCtrl() {
	}

	/**
	 * コンストラクタ
	 * 
	 * @param parent
	 * @param ctrlSlipNumber
	 */
	public CommonSlipInputSeachDialogCtrl(Frame parent, TLabelField ctrlSlipNumber) {
		this.ctrlSlipNumber = ctrlSlipNumber;

		// The dialog needs this controller for its handlers. init must follow because it
		// dereferences dialog. The no-arg constructor leaves dialog null.
		dialog = new CommonSlipInputSeachDialog(parent, true, this);

		init();
	}

	/**
	 * 初期化
	 */
	protected void init() {
		// 画面タイトルを伝票を開くにする
		dialog.setTitle(MessageUtil.getWord(getLoginLanguage(), "C01591"));

		// 画面タイトルを伝票を開くにする
		dialog.setLangMessageID("C01591");

		// 伝票コードを編集可能状態にする
		dialog.ctrlSlipCode.setEditable(true);

		// 検索ボタンを使用可能にする
		dialog.btnSeach.setEnabled(true);

		// 選択ボタン使用可能ステータスをfalseする
		dialog.btnSettle.setEnabled(false);

		// Settle starts disabled and is enabled only by a successful chkSlipNumber.
		dialog.btnCancellation.setEnabled(true);
	}

	/**
	 * 伝票コードをgetする
	 * 
	 * @return String 伝票コード
	 */
	public String getSlipCode() {
		// 伝票コード
		return dialog.ctrlSlipCode.getValue();
	}

	/**
	 * ポップアップ画面パネルを呼び出す
	 */
	public void show() {
		dialog.setVisible(true);
	}

	/**
	 * 選択ボタンの値をgetする
	 * 
	 * @return true:選択 false:対象外
	 */
	public boolean isSettle() {

		return dialog.isSettle;
	}

	/**
	 * 選択ボタンのステータス設定
	 * 
	 * @param bol true:使用可能 false:使用不可
	 */
	protected void lockBtn(boolean bol) {
		// 選択ボタン使用可能ステータスをboolにする
		dialog.btnSettle.setEnabled(bol);
	}

	/**
	 * 画面を閉じる
	 */
	protected void disposeDialog() {
		// 伝票コードが入力された場合の処理(取消は調べずに閉じる)
		if (isSettle() && !Util.isNullOrEmpty(dialog.ctrlSlipCode.getValue())) {

			// Re-runs the server check because the code may have changed since the last one; the
			// dialog closes only when the result is "0". An empty code closes without a check.
			chkSlipNumber();

			// 伝票番号不正場合の処理
			if (!blnSettleEnabled) {
				return;
			}
		}

		// 画面を非表示にする
		dialog.setVisible(false);

		// 画面をクローズする
		dialog.dispose();
	}

	/**
	 * 検索ボタン押下時の処理
	 */
	protected void searchData() {
		try {
			// 対象画面のコントロールオブジェクトを作成
			CommonSlipInputListDialogCtrl ctrl = new CommonSlipInputListDialogCtrl(dialog, this);

			// Modal(修正or参照)をセットする
			ctrl.setModal(modal);

			// 伝票区分をセットする
			ctrl.setSwkDataKbn(swkDataKbn);

			// 伝票種別をセットする
			ctrl.setSlip(slip);

			// 対象画面を表示
			ctrl.show();

			// 選択ボタン押下時の処理
			if (ctrl.isSettle()) {
				// Only the first element is used. It goes to the field passed to the constructor,
				// while disposeDialog still checks the dialog's own code field after a Settle.
				String[] strSlipCode = ctrl.getSelectedInfo();
				ctrlSlipNumber.setValue(strSlipCode[0]);
				disposeDialog();
			}
		} catch (Exception e) {
			// エラー処理
			errorHandler(dialog, e, "E00009");
		}
	}

	/**
	 * 
	 * 伝票番号の入力チェック
	 * 
	 * @return true:フォーカスアウトする false:フォーカスアウトしない
	 */
	public boolean chkSlipNumber() {
		boolean sts = true;

		dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		// 伝票番号を取得
		String swkDenNo = dialog.ctrlSlipCode.getValue();

		// 選択ボタン使用可能フラグを初期化する
		blnSettleEnabled = false;

		String strResult = "";

		// 伝票番号未入力場合の処理
		if (Util.isNullOrEmpty(swkDenNo)) {
			// The flag was just reset, so an empty code disables Settle; returning true lets focus
			// leave an empty field.
			dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			dialog.btnSettle.setEnabled(blnSettleEnabled);
			return true;
		}

		// サーブレットに渡すパラメタをセットします。
		addSendValues("SLIP_NUMBER", Util.avoidNull(swkDenNo));
		addSendValues("SWK_DATA_KBN", Util.avoidNull(swkDataKbn));
		addSendValues("MODAL", Util.avoidNull(modal));
		addSendValues("SLIP", Util.avoidNull(slip));
		addSendValues("FLAG", "chkSlipNumber");

		try {
			if (!request(TRAGET_SERVLET)) {
				// エラー処理
				errorHandler(dialog);
			}

			// Only "0" enables Settle. "1" to "8" show a warning, and "7" and "8" share the same
			// message. Any other value, including a missing result, leaves Settle disabled without
			// a message.
			strResult = (String)getResult().get("RESULT");

			// 伝票番号がある場合の処理
			if ("0".equals(strResult)) {
				blnSettleEnabled = true;
			} else if ("1".equals(strResult)) {
				// 伝票番号未存在場合の処理
				showMessage(dialog, "W00084");
			} else if ("2".equals(strResult)) {
				// 確定された伝票場合の処理
				showMessage(dialog, "W00123");
			} else if ("3".equals(strResult)) {
				// 部門別未入力場合の処理
				showMessage(dialog, "W00124");
			} else if ("4".equals(strResult)) {
				// 経費日付に基づく部門別未入力場合の処理
				showMessage(dialog, "W00125");
			} else if ("5".equals(strResult)) {
				// 費用部門別未入力場合の処理
				showMessage(dialog, "W00126");
			} else if ("6".equals(strResult)) {
				// 費用部門別明細未入力場合の処理
				showMessage(dialog, "W00127");
			} else if ("7".equals(strResult)) {
				// 使用不可の伝票
				showMessage(dialog, "W00128");
			} else if ("8".equals(strResult)) {
				// 未発行外貨仕訳有りの伝票
				showMessage(dialog, "W00128");
			}

		} catch (IOException e) {
			// After an IO failure the flag stays false, so control falls through to refocus the
			// field and return false.
			dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			errorHandler(dialog, e, "E00009");
		}

		// 伝票番号不正場合の処理
		if (!blnSettleEnabled) {
			// Returning false makes the input verifier keep focus in the code field.
			dialog.ctrlSlipCode.requestTextFocus();

			sts = false;
		}

		dialog.btnSettle.setEnabled(blnSettleEnabled);

		dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

		return sts;
	}

	/**
	 * 伝票番号をgetします
	 * @return strSlipNumber
	 */
	public String getSlipNumber() {
		return strSlipNumber;
	}

	/**
	 * Modal(修正or参照)をgetします
	 * 
	 * @return modal Modal(修正or参照)
	 */
	public String getModal() {
		return modal;
	}

	/**
	 * Modal(修正or参照)をsetします
	 * 
	 * @param modal Modal(修正or参照)
	 */
	public void setModal(String modal) {
		this.modal = modal;
	}

	/**
	 * 伝票区分をgetします
	 * 
	 * @return swkDataKbn 伝票区分
	 */
	public String getSwkDataKbn() {
		return swkDataKbn;
	}

	/**
	 * 伝票区分をsetします
	 * 
	 * @param swkDataKbn 伝票区分
	 */
	public void setSwkDataKbn(String swkDataKbn) {
		this.swkDataKbn = swkDataKbn;
	}

	/**
	 * 伝票種別をgetします
	 * 
	 * @return slip 伝票種別
	 */
	public String getSlip() {
		return slip;
	}

	/**
	 * 伝票種別をsetします
	 * 
	 * @param slip 伝票種別
	 */
	public void setSlip(String slip) {
		this.slip = slip;
	}
}
