/*
 * Provides a code input with a lookup button for the item-3 master, or in LABEL mode a caption
 * label, text and notice without the button. The button handler and the input verifier both hand
 * the work to a TFaKnr3ReferFieldCtrl. Each wraps that work in before() and after() calls on every
 * registered CallBackListener, in the order the listeners were added. setValue also runs the
 * controller's verify, so codes set from code pass through the same check as typed ones. Every
 * constructor creates the controller before initComponents.
 */
package jp.co.zaltefen.trans.account.fa.common.bizui;

import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JComponent;

import jp.co.zaltefen.trans.account.fa.common.bizui.ctrl.TFaKnr3ReferFieldCtrl;
import jp.co.zaltefen.trans.account.fa.entity.FaControll;
import jp.co.zaltefen.trans.account.fa.entity.FaKnr3Mst;
import jp.co.zaltefen.trans.common.bizui.CallBackListener;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabel;

/**
 * 管理項目入力フィールド
 * 
 * 使用方法<br>
 * 本インスタンスにおいて<br>
 * addCallControl( アプリケーションの ctrl) <br>
 * を必ずアプリ側で実行する<br>
 */
public class TFaKnr3ReferField extends TButtonField {

	private static final long serialVersionUID = 8167673180333774431L;

	/**
	 * 入力フィールドの型
	 */
	public enum TYPE {

		/** 通常 */
		NORMAL,

		/** ラベル付き */
		LABEL,
	}

	/**
	 * 制御クラス
	 */
	private TFaKnr3ReferFieldCtrl ctrl;

	/**
	 * コントロールコントローラ
	 */
	protected List<CallBackListener> callCtrlList = new LinkedList<CallBackListener>();

	/**
	 * TYPE = LABELの際
	 */
	public TLabel lbl;

	/**
	 * コンストラクタ
	 */
	public TFaKnr3ReferField() {
		this(TYPE.NORMAL);
	}

	/**
	 * コンストラクタ
	 * 
	 * @param faControll コントロール情報
	 */
	public TFaKnr3ReferField(FaControll faControll) {
		this(TYPE.NORMAL, faControll);
	}

	/**
	 * コンストラクタ
	 * 
	 * @param type 入力フィールドの型
	 */
	public TFaKnr3ReferField(TYPE type) {
		// The controller must exist before initComponents, because the caption is read from its
		// control information.
		ctrl = new TFaKnr3ReferFieldCtrl(this);
		initComponents(type, ctrl.getFaControll().getKNR_NAME_3());
	}

	/**
	 * コンストラクタ
	 * 
	 * @param type 入力フィールドの型
	 * @param faControll コントロール情報
	 */
	public TFaKnr3ReferField(TYPE type, FaControll faControll) {
		ctrl = new TFaKnr3ReferFieldCtrl(this, faControll);
		initComponents(type, ctrl.getFaControll().getKNR_NAME_3());
	}

	/**
	 * コンストラクタ
	 * 
	 * @param type 入力フィールドの型
	 * @param labelText
	 */
	public TFaKnr3ReferField(TYPE type, String labelText) {
		// Here the caption is the given labelText rather than the name from the control
		// information.
		ctrl = new TFaKnr3ReferFieldCtrl(this);
		initComponents(type, labelText);
	}

	/**
	 * コンポーネント初期化
	 * 
	 * @param type 入力フィールドの型
	 * @param labelText
	 */
	private void initComponents(TYPE type, String labelText) {
		setButtonSize(85);
		setFieldSize(75);
		setNoticeSize(135);
		setMaxLength(10);
		setImeMode(false);
		setLangMessageID(labelText);

		// In LABEL mode all three parts are removed, and only the label, field and notice are
		// added back. The button is therefore not shown, though its listener below is still
		// registered.
		if (type == TYPE.LABEL) {
			remove(button);
			remove(field);
			remove(notice);

			lbl = new TLabel();
			lbl.setLangMessageID(labelText);
			lbl.setMaximumSize(new Dimension(80, 20));
			lbl.setMinimumSize(new Dimension(80, 20));
			lbl.setPreferredSize(new Dimension(80, 20));
			lbl.setHorizontalAlignment(TLabel.RIGHT);
			// Default constraints use relative placement, so the parts sit left to right in the
			// order they are added.
			add(lbl, new GridBagConstraints());

			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.insets = new Insets(0, 5, 0, 0);
			add(field, gridBagConstraints);

			add(notice, new GridBagConstraints());
		}

		addButtonActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {

				// 前処理
				for (CallBackListener callCtrl : callCtrlList) {
					callCtrl.before();
				}

				// The current text is handed to the controller before the dialog opens.
				ctrl.setCode(getValue());

				// ダイアログ表示
				ctrl.showDialog();

				// 後処理
				for (CallBackListener listener : callCtrlList) {
					listener.after();
				}
			}
		});

		setInputVerifier(new TInputVerifier() {

			/**
			 * 入力チェック処理
			 * 
			 * @param comp
			 */
			public boolean verifyCommit(JComponent comp) {

				// 値が変更されない場合、処理しない
				if (!getField().isValueChanged()) {
					// An unchanged or read-only field is accepted at once, and no callbacks run.
					return true;
				}

				// テキストフィールドの編集可能性
				if (!getField().isEditable()) {
					return true;
				}

				// 前処理
				for (CallBackListener callCtrl : callCtrlList) {
					callCtrl.before();
				}

				// The flag is reset to true on each commit so an earlier failure does not stick.
				// The result is read back from the controller after the after() callbacks.
				ctrl.setInputVerifyCommit(true);

				if (!ctrl.verify()) {
					ctrl.setInputVerifyCommit(false);
				}

				for (CallBackListener listener : callCtrlList) {
					listener.after();
				}

				// エラーの場合、処理行わない
				return ctrl.isInputVerifyCommit();
			}
		});
	}

	/**
	 * 親ダイアログを取得
	 * 
	 * @return 親ダイアログ
	 */
	public Dialog getParentDialog() {
		// Returns the nearest Dialog among the ancestors, or null when the field is not inside
		// one, for example before it is added to a container.
		for (Container p = getParent(); p != null; p = p.getParent()) {
			if (p instanceof Dialog) {
				return (Dialog) p;
			}
		}
		return null;
	}

	/**
	 * 管理項目コードを設定
	 * 
	 * @param value 値
	 */
	@Override
	public void setValue(String value) {
		for (CallBackListener callCtrl : callCtrlList) {
			callCtrl.before();
		}

		super.setValue(value);

		// The boolean from verify is not used here, so this method reports nothing to its caller.
		ctrl.verify();
		for (CallBackListener listener : callCtrlList) {
			listener.after();
		}
	}

	/**
	 * インスタンスより値を設定
	 * 
	 * @param value インスタンス。nullの場合、ブランクに初期化する
	 */
	public void setValue(FaKnr3Mst value) {
		if (value == null) {
			// A null record clears the field through setValue(String), so the callbacks and verify
			// still run.
			setValue("");
		} else {
			setValue(value.getKNR_CODE_3());
		}
	}

	/**
	 * コントロールコントローラを追加
	 * 
	 * @param callCtrl コントロールコントローラ
	 */
	public void addCallControl(CallBackListener callCtrl) {
		// No duplicate check is made, so a listener added twice is called twice per event.
		this.callCtrlList.add(callCtrl);
	}

	/**
	 * @return ctrlを取得します。
	 */
	public TFaKnr3ReferFieldCtrl getController() {
		return ctrl;
	}

	/**
	 * @param ctrl ctrlを設定します。
	 */
	public void setController(TFaKnr3ReferFieldCtrl ctrl) {
		// The anonymous button and verifier handlers read this field when they run, so a replaced
		// controller is used from then on.
		this.ctrl = ctrl;
	}

	/**
	 * @see jp.co.zaltefen.trans.common.gui.TButtonField#setEditable(boolean)
	 */
	@Override
	public void setEditable(boolean bool) {
		// The button's enabled state follows editability; the verifier also skips a non-editable
		// field.
		field.setEditable(bool);
		button.setEnabled(bool);
	}

	/**
	 * 管理項目3マスタを取得
	 * 
	 * @return 管理項目3マスタ
	 */
	public FaKnr3Mst getKnr3() {
		return ctrl.getBean();
	}
}
