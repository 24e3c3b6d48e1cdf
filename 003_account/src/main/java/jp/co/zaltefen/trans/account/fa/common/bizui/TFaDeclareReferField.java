/*
 * Provides a code entry field with a lookup button whose behaviour is driven by
 * TFaDeclareReferFieldCtrl. A button press passes the typed code to the controller and opens its
 * dialog. Leaving the field after an edit runs the controller's verify, and setValue also sets the
 * text and then verifies. Each of these paths is bracketed by before() and after() on every
 * registered CallBackListener, in registration order.
 */
package jp.co.zaltefen.trans.account.fa.common.bizui;

import java.awt.Container;
import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JComponent;

import jp.co.zaltefen.trans.account.fa.common.bizui.ctrl.TFaDeclareReferFieldCtrl;
import jp.co.zaltefen.trans.common.bizui.CallBackListener;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;

/**
 * 償却費申告参照フィールド
 */
public class TFaDeclareReferField extends TButtonField {

	/** serialVersionUID */
	private static final long serialVersionUID = -2985985488113339981L;

	/** コントローラ */
	private TFaDeclareReferFieldCtrl ctrl;

	/** CallBackListener */
	protected List<CallBackListener> callCtrlList = new LinkedList<CallBackListener>();

	/**
	 * コンストラクタ
	 */
	public TFaDeclareReferField() {
		// 初期化
		initComponents();

		// コントローラの作成
		ctrl = new TFaDeclareReferFieldCtrl(this);
	}

	/**
	 * 画面項目の設定
	 */
	private void initComponents() {
		// サイズ
		this.setButtonSize(85);
		// The field takes at most 5 characters with IME off, the same limit as the code field in
		// TFaDeclareRefDialog.
		this.setFieldSize(45);
		this.setNoticeSize(255);
		this.setMaxLength(5);
		this.setImeMode(false);

		// テキスト
		this.setLangMessageID("C03924");

		// ボタンアクションリスナーの追加
		this.addButtonActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {

				// ctrl is assigned only after initComponents returns, but this listener reads it
				// when clicked, so it is set by then.
				for (CallBackListener callCtrl : callCtrlList) {
					callCtrl.before();
				}

				// 検索条件を設定
				ctrl.setCode(getValue());
				// ダイアログを開く
				ctrl.showDialog();

				for (CallBackListener listener : callCtrlList) {
					listener.after();
				}
			}
		});

		// フォーカスが外れた場合
		this.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				// A field that is unchanged or not editable passes without calling any listener or
				// the controller.
				if (!getField().isValueChanged()) {
					// 値が変更されていない場合はtrue
					return true;
				}
				if (!getField().isEditable()) {
					// 編集不可の場合はtrue
					return true;
				}

				for (CallBackListener callCtrl : callCtrlList) {
					callCtrl.before();
				}

				// 変更後の処理
				ctrl.setInputVerifyCommit(true);

				// The result is the controller's flag, not verify's return value. It is set true
				// first and cleared when verify fails, so a changed, editable value that fails
				// verify returns false after the after() callbacks run.
				if (!ctrl.verify()) {
					ctrl.setInputVerifyCommit(false);
				}

				for (CallBackListener listener : callCtrlList) {
					listener.after();
				}

				return ctrl.isInputVerifyCommit();
			}
		});
	}

	/**
	 * 親のDialogを取得する。
	 * 
	 * @return Dialog
	 */
	public Dialog getParentDialog() {

		// parentを取得
		Container p = getParent();
		// Walks up the container chain to the nearest Dialog ancestor, and returns null when the
		// field is not inside one.
		while ((p != null) && ((p instanceof Dialog) == false)) {
			p = p.getParent();
		}
		return (Dialog) p;
	}

	/**
	 * CallBackListener の登録
	 * 
	 * @param callCtrl コールバックリスナー
	 */
	public void addCallControl(CallBackListener callCtrl) {
		// Listeners are held in a list, so registering one twice makes it run twice per event.
		callCtrlList.add(callCtrl);
	}

	/**
	 * コード設定
	 */
	@Override
	public void setValue(String value) {
		for (CallBackListener callCtrl : callCtrlList) {
			callCtrl.before();
		}

		super.setValue(value);
		// Values set from code are verified as well, with the same listener bracketing as the
		// button and focus paths.
		ctrl.verify();

		for (CallBackListener listener : callCtrlList) {
			listener.after();
		}
	}

	/**
	 * 編集可否の設定
	 * 
	 * @param bool true:活性
	 */
	@Override
	public void setEditable(boolean bool) {

		// フィールドの使用可能非使用可能の制御
		field.setEditable(bool);

		// ボタンの使用可能非使用可能の制御
		button.setEnabled(bool);
	}

	/**
	 * @return Returns the controller.
	 */
	public TFaDeclareReferFieldCtrl getController() {
		return ctrl;
	}

	/**
	 * @param ctrl The controller to set.
	 */
	public void setController(TFaDeclareReferFieldCtrl ctrl) {
		// The listeners read ctrl at call time, so a controller set here is the one used by later
		// clicks, focus checks and setValue.
		this.ctrl = ctrl;
	}
}
