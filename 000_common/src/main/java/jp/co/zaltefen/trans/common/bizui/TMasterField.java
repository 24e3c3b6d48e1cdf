/*
 * Base class for master code fields. It owns a controller built from the master flag, key prefix
 * and result positions. It wraps each lookup path (the reference button, the focus-leave verifier
 * and setValue) between before and after calls on the registered listeners. Subclasses adjust
 * search conditions through the protected ctrl field, or by overriding prepareConditions and the
 * company or range getters. The company code, term basis date, range codes and check mode are
 * plain state with simple accessors.
 */
package jp.co.zaltefen.trans.common.bizui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.LinkedList;
import java.util.List;

import javax.swing.InputVerifier;
import javax.swing.JComponent;

import jp.co.zaltefen.trans.common.bizui.ctrl.TMasterFieldCtrl;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;

/**
 * マスタのコード入力フィールド(参照ボタン、コード、名称). コードを入れると名称をサーバから引き、
 * ボタンで参照一覧を開く. 参照・検証の前後に登録したリスナを呼ぶ.
 */
public class TMasterField extends TButtonField {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** コントローラ */
	protected TMasterFieldCtrl ctrl;

	/** 前後処理のリスナ */
	protected List<CallBackListener> callCtrlList = new LinkedList<CallBackListener>();

	/** 会社コード(空はログイン会社) */
	private String companyCode;

	/** 有効期間の基準日 */
	private String termBasisDate;

	/** 範囲の開始コード */
	private String beginCode;

	/** 範囲の終了コード */
	private String endCode;

	/** 無いコードを拒むか */
	private boolean checkMode = true;

	/**
	 * @param flag マスタ(参照サーブレットのFLAG)
	 * @param keyPrefix 検索キーの頭
	 * @param positions 結果の位置(コード、名称、検索名称)
	 */
	protected TMasterField(String flag, String keyPrefix, int[] positions) {
		super();
		setImeMode(false);
		ctrl = new TMasterFieldCtrl(this, flag, keyPrefix, positions);
		addButtonActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				// The button always passes true to after, whatever the dialog returned.
				before();
				ctrl.showDialog();
				after(true);
			}
		});
		setInputVerifier(new TInputVerifier() {

			@Override
			public boolean verifyCommit(JComponent comp) {
				// Unchanged or read-only values pass without calling verify or the listeners.
				if (!isValueChanged() || !getField().isEditable()) {
					return true;
				}
				before();
				// The verify result decides both the listener outcome and whether focus may leave.
				boolean ok = ctrl.verify();
				after(ok);
				return ok;
			}
		});
	}

	/**
	 * 画面の出る時の処理は、コードを引き(名称、前後処理のリスナ)、通った後に行う.
	 * 
	 * @param verifier 画面の出る時の処理
	 */
	@Override
	public void setInputVerifier(final InputVerifier verifier) {
		// The constructor's call also goes through this override. If the inner code field already
		// has a verifier, the two are chained: the field's own check runs first, and the given
		// verifier runs only when it passes.
		final InputVerifier own = getField().getInputVerifier();
		super.setInputVerifier(own == null ? verifier : new TInputVerifier() {

			@Override
			public boolean verifyCommit(JComponent comp) {
				return own.verify(comp) && verifier.verify(comp);
			}
		});
	}

	private void before() {
		// Listeners run in registration order.
		for (CallBackListener l : callCtrlList) {
			l.before();
		}
	}

	private void after(boolean ok) {
		for (CallBackListener l : callCtrlList) {
			// Each listener receives both the no-argument after and the outcome variant.
			l.after();
			l.after(ok);
		}
	}

	/**
	 * 検索の前に条件(コントローラの setCondition)を整える. 既定は何もしない.
	 */
	public void prepareConditions() {
	}

	/**
	 * @param callCtrl 前後処理のリスナ
	 */
	public void addCallControl(CallBackListener callCtrl) {
		callCtrlList.add(callCtrl);
	}

	/**
	 * コードを置き、名称を引く.
	 * 
	 * @param value コード
	 */
	@Override
	public void setValue(String value) {
		// Unlike setValueOnly, this runs the listeners and verify, then records the new value as
		// the field's old text.
		before();
		super.setValue(value);
		boolean ok = ctrl.verify();
		pushOldText();
		after(ok);
	}

	/**
	 * コードだけを置く(名称は引かない).
	 * 
	 * @param value コード
	 */
	public void setValueOnly(String value) {
		// Skips the listeners and verify, so range bounds linked through TMasterRange are not
		// updated.
		super.setValue(value);
	}

	/**
	 * 今のコードを前回値とする.
	 */
	public void pushOldText() {
		getField().pushOldText();
	}

	/**
	 * @return コントローラ
	 */
	public TMasterFieldCtrl getController() {
		return ctrl;
	}

	/**
	 * @return 会社コード(null は ログイン会社)
	 */
	public String getCompanyCode() {
		return companyCode;
	}

	/**
	 * @param companyCode 会社コード
	 */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/**
	 * @return 有効期間の基準日
	 */
	public String getTermBasisDate() {
		return termBasisDate;
	}

	/**
	 * @param termBasisDate 有効期間の基準日("yyyy/MM/dd")
	 */
	public void setTermBasisDate(String termBasisDate) {
		this.termBasisDate = termBasisDate;
	}

	/**
	 * @return 範囲の開始コード
	 */
	public String getBeginCode() {
		return beginCode;
	}

	/**
	 * @param beginCode 範囲の開始コード
	 */
	public void setBeginCode(String beginCode) {
		this.beginCode = beginCode;
	}

	/**
	 * @return 範囲の終了コード
	 */
	public String getEndCode() {
		return endCode;
	}

	/**
	 * @param endCode 範囲の終了コード
	 */
	public void setEndCode(String endCode) {
		this.endCode = endCode;
	}

	/**
	 * @return 無いコードを拒むか
	 */
	public boolean isCheckMode() {
		return checkMode;
	}

	/**
	 * @param bool true: 無いコードを拒む
	 */
	public void setCheckMode(boolean bool) {
		this.checkMode = bool;
	}

	/**
	 * @param bool 参照ボタンとコードを使えるか
	 */
	public void setEnabledButtonField(boolean bool) {
		setEditable(bool);
	}

	/**
	 * @return 参照ボタンとコードを使えるか
	 */
	public boolean isEnabledButtonField() {
		// True only when the button is enabled and the code field is editable.
		return getButton().isEnabled() && getField().isEditable();
	}
}
