/*
 * Code entry field with a lookup button for asset groups; a controller handles the lookup, the
 * validation and the resolved record. Clicking the button, committing an edited value on focus
 * loss, and any programmatic setValue all follow the same order: every registered CallBackListener
 * gets before(), the controller acts on the current code, then every listener gets after(). The
 * anonymous listeners read callCtrlList and ctrl at event time, so listeners added later take
 * effect. A controller swapped in through setController is also used from then on.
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
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.account.fa.common.bizui.ctrl.TFaAssetGrpReferFieldCtrl;
import jp.co.zaltefen.trans.account.fa.entity.FaAssetGroupMst;
import jp.co.zaltefen.trans.account.fa.entity.FaControll;
import jp.co.zaltefen.trans.common.bizui.CallBackListener;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabel;

/**
 * 資産グループ参照フィールド
 */
public class TFaAssetGrpReferField extends TButtonField {

	/**  */
	private static final long serialVersionUID = -674800251230419454L;

	/**
	 * フィールドタイプ
	 */
	public static enum TYPE {
		/** 通常 */
		NORMAL,
		/** ラベル付き */
		LABEL
	};

	/******************************************************************************/

	/** コントローラ */
	private TFaAssetGrpReferFieldCtrl ctrl;

	/** 前後処理のリスナリスト */
	protected List<CallBackListener> callCtrlList = new LinkedList<CallBackListener>();

	/** ラベル */
	public TLabel lbl;

	/**
	 * コンストラクタ
	 */
	public TFaAssetGrpReferField() {

		this(TYPE.NORMAL);
	}

	/**
	 * コンストラクタ
	 * @param faControll
	 */
	public TFaAssetGrpReferField(FaControll faControll) {

		this(TYPE.NORMAL, faControll);
	}

	/**
	 * コンストラクタ
	 *
	 * @param type フィールドタイプ
	 */
	public TFaAssetGrpReferField(TYPE type) {

		this(type, "C03923");
	}

	/**
	 * コンストラクタ
	 *
	 * @param type フィールドタイプ
	 * @param faControll
	 */
	public TFaAssetGrpReferField(TYPE type, FaControll faControll) {

		this(type, "C03923", faControll);
	}

	/**
	 * コンストラクタ
	 *
	 * @param type フィールドタイプ
	 * @param labelText ラベルテキスト
	 */
	public TFaAssetGrpReferField(TYPE type, String labelText) {

		initComponents(type, labelText);
		// The controller is created after initComponents, so an event fired before this line would
		// find ctrl still null in the listeners installed there.
		ctrl = new TFaAssetGrpReferFieldCtrl(this);
	}

	/**
	 * コンストラクタ
	 *
	 * @param type フィールドタイプ
	 * @param labelText ラベルテキスト
	 * @param faControll
	 */
	public TFaAssetGrpReferField(TYPE type, String labelText, FaControll faControll) {

		initComponents(type, labelText);
		ctrl = new TFaAssetGrpReferFieldCtrl(this, faControll);
	}

	/**
	 * コンポーネントの初期化処理
	 *
	 * @param type フィールドタイプ
	 * @param labelText ラベルテキスト
	 */
	private void initComponents(TYPE type, String labelText) {
		setButtonSize(85);
		setFieldSize(75);
		setNoticeSize(135);
		setMaxLength(10);
		setImeMode(false);
		setLangMessageID("C03923");

		// LABEL mode rebuilds the row: all three parts are removed, then label, field and notice
		// are added back in that order with a 5-pixel left gap before the field, and the button is
		// not added again.
		if (type == TYPE.LABEL) {
			remove(button);
			remove(field);
			remove(notice);

			lbl = new TLabel();
			lbl.setLangMessageID(labelText);

			lbl.setMaximumSize(new Dimension(80, 20));
			lbl.setMinimumSize(new Dimension(80, 20));
			lbl.setPreferredSize(new Dimension(80, 20));
			lbl.setHorizontalAlignment(SwingConstants.RIGHT);

			add(lbl, new GridBagConstraints());

			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.insets = new Insets(0, 5, 0, 0);
			add(field, gridBagConstraints);
			add(notice, new GridBagConstraints());
		}

		addButtonActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {

				for (CallBackListener callCtrl : callCtrlList) {

					callCtrl.before();
				}

				// The typed code is handed to the controller before the dialog opens, so the
				// lookup starts from what is already in the field.
				ctrl.setCode(getValue());
				ctrl.showDialog();

				for (CallBackListener listener : callCtrlList) {

					listener.after();
				}
			}

		});

		setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {

				// An unchanged or read-only field passes at once, without calling the listeners or
				// the controller.
				if (!getField().isValueChanged()) return true;

				if (!getField().isEditable()) return true;

				for (CallBackListener callCtrl : callCtrlList) {

					callCtrl.before();
				}

				// The flag starts true and is cleared if verify() fails; the method returns the
				// controller's flag as it stands after the after() callbacks, not the verify
				// result alone.
				ctrl.setInputVerifyCommit(true);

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
	 * 親Dialogを返します.
	 * 
	 * @return 親Dialog
	 */
	public Dialog getParentDialog() {

		// Walks up from the direct parent and returns the nearest enclosing Dialog, or null when
		// no ancestor is a Dialog or the field has no parent yet.
		Container p = getParent();

		for (; p != null; p = p.getParent()) {

			if (p instanceof Dialog) {

				return (Dialog) p;
			}
		}

		return null;
	}

	/**
	 * 前後処理のリスナ追加
	 * 
	 * @param callCtrl
	 */
	public void addCallControl(CallBackListener callCtrl) {

		callCtrlList.add(callCtrl);
	}

	/**
	 * コードセット
	 *
	 * @param value コード
	 * @see jp.co.zaltefen.trans.common.gui.TButtonField#setValue(String)
	 */
	@Override
	public void setValue(String value) {

		for (CallBackListener callCtrl : callCtrlList) {

			callCtrl.before();
		}

		super.setValue(value);

		ctrl.verify();

		for (CallBackListener listener : callCtrlList) {

			listener.after();
		}
	}

	/**
	 * コードセット
	 *
	 * @param value 資産グループ
	 */
	public void setValue(FaAssetGroupMst value) {

		// Null clears the field with an empty code, which still goes through the overriding
		// setValue and so still runs verify() and the listeners.
		if (value == null) {
			setValue("");

		} else {
			setValue(value.getASSET_GRP_CODE());
		}
	}

	/**
	 * 入力可能/不可
	 *
	 * @param bool true=可能
	 */
	@Override
	public void setEditable(boolean bool) {

		field.setEditable(bool);
		button.setEnabled(bool);
	}

	/**
	 * コントローラーの取得
	 * 
	 * @return ctrl
	 */
	public TFaAssetGrpReferFieldCtrl getController() {

		return ctrl;
	}

	/**
	 * コントローラーの設定
	 * 
	 * @param ctrl setする ctrl
	 */
	public void setController(TFaAssetGrpReferFieldCtrl ctrl) {

		// Later clicks and verifications use the new controller, because the listeners read this
		// field each time they run.
		this.ctrl = ctrl;
	}
	
	/**
	 * 資産グループを取得する.
	 * 
	 * @return 資産グループ
	 */
	public FaAssetGroupMst getAssetGroup() {
		return ctrl.getBean();
	}
}
