/*
 * Code entry field with a lookup button for asset kinds; lookup, validation and the resolved
 * record belong to a controller created after layout. Button clicks, focus-loss commits of an
 * edited value and programmatic setValue calls follow the same order. Every CallBackListener gets
 * before(), then the controller acts on the current code, then every listener gets after().
 * Because the anonymous listeners read callCtrlList and ctrl at event time, later registrations
 * and a controller replaced through setController apply to later events.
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

import jp.co.zaltefen.trans.account.fa.common.bizui.ctrl.TFaAssetKindReferFieldCtrl;
import jp.co.zaltefen.trans.account.fa.entity.FaAssetKindMst;
import jp.co.zaltefen.trans.common.bizui.CallBackListener;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabel;

/**
 * 資産種類参照フィールド
 */
public class TFaAssetKindReferField extends TButtonField {

	/**  */
	private static final long serialVersionUID = -2985985488113339981L;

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
	private TFaAssetKindReferFieldCtrl ctrl;

	/** 前後処理のリスナリスト */
	protected List<CallBackListener> callCtrlList = new LinkedList<CallBackListener>();

	/** ラベル */
	public TLabel lbl;

	/**
	 * コンストラクタ
	 */
	public TFaAssetKindReferField() {

		this(TYPE.NORMAL);
	}

	/**
	 * コンストラクタ
	 *
	 * @param type フィールドタイプ
	 */
	public TFaAssetKindReferField(TYPE type) {

		// The label message ID passed here is used only when type is LABEL; the field's own
		// message ID is set separately in initComponents.
		this(type, "C01103");
	}

	/**
	 * コンストラクタ
	 *
	 * @param type フィールドタイプ
	 * @param labelText ラベルテキスト
	 */
	public TFaAssetKindReferField(TYPE type, String labelText) {

		initComponents(type, labelText);
		// Created after initComponents; the button and verifier listeners dereference ctrl only
		// when they fire.
		ctrl = new TFaAssetKindReferFieldCtrl(this);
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
		setLangMessageID("C01103");

		// In LABEL mode the parts are removed and re-added as label, field (5-pixel left inset)
		// and notice; the button is not added back.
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

				// Seeding the controller with the current value lets the dialog open on the code
				// already typed.
				ctrl.setCode(getValue());
				ctrl.showDialog();

				for (CallBackListener listener : callCtrlList) {

					listener.after();
				}
			}

		});

		setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {

				// Unchanged or non-editable input is accepted immediately, skipping both the
				// listeners and verify().
				if (!getField().isValueChanged()) return true;

				if (!getField().isEditable()) return true;

				for (CallBackListener callCtrl : callCtrlList) {

					callCtrl.before();
				}

				// The commit flag is set true, cleared on a failed verify(), and read back only
				// after after() has run on every listener.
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

		// Returns the nearest Dialog among the ancestors, or null if none is a Dialog.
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

		// The base value is stored before verify() so the controller checks the new code.
		super.setValue(value);

		ctrl.verify();

		for (CallBackListener listener : callCtrlList) {

			listener.after();
		}
	}

	/**
	 * コードセット
	 *
	 * @param bean 資産種類
	 */
	public void setValue(FaAssetKindMst bean) {

		// A null bean becomes an empty code, still passing through the overriding setValue with
		// its listeners and verify().
		if (bean == null) {
			setValue("");

		} else {
			setValue(bean.getASSETKIND_CODE());
		}
	}

	/**
	 * 入力可能/不可
	 *
	 * @param bool true=可能
	 */
	@Override
	public void setEditable(boolean bool) {

		// Field editability and button enablement always change together here.
		field.setEditable(bool);
		button.setEnabled(bool);
	}

	/**
	 * コントローラーの取得
	 *
	 * @return ctrl
	 */
	public TFaAssetKindReferFieldCtrl getController() {

		return ctrl;
	}

	/**
	 * コントローラーの設定
	 *
	 * @param ctrl setする ctrl
	 */
	public void setController(TFaAssetKindReferFieldCtrl ctrl) {

		this.ctrl = ctrl;
	}

	/**
	 * 資産種類を取得する.
	 *
	 * @return 資産種類
	 */
	public FaAssetKindMst getAssetKindMst() {
		// Reads the controller's current bean on each call; nothing is cached in the field.
		return ctrl.getBean();
	}
}
