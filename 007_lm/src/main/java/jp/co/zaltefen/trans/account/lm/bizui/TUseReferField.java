/*
 * Three-character code entry field with a lookup button, driven by a TUseReferFieldCtrl. Focus
 * verification, the button and setValue all follow one pattern: run every registered callback's
 * before in registration order, let the controller refresh the notice or open the search dialog,
 * then run every callback's after. Company code, reference date and begin/end codes are plain
 * properties for the controller and callers to read.
 */
package jp.co.zaltefen.trans.account.lm.bizui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JComponent;

import jp.co.zaltefen.trans.account.lm.bizui.ctrl.TUseReferFieldCtrl;
import jp.co.zaltefen.trans.common.bizui.CallBackListener;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;

/**
 * 管理点コード入力フィールド
 * 
 */
public class TUseReferField extends TButtonField {

	protected static final long serialVersionUID = 945316597939119806L;

	/** コントローラ */
	protected TUseReferFieldCtrl ctrl;

	/** 会社コード */
	protected String companyCode;

	/** 参照日付 */
	protected String termBasisDate;

	/** 開始コード */
	private String beginCode;

	/** 終了コード */
	private String endCode;

	/** 有効化、無効化判定識別 */
	private boolean chekcMode = true;

	/** 追加コントロールリスト */
	protected List<CallBackListener> callCtrlList = new LinkedList<CallBackListener>();

	/**
	 * コンストラクタ
	 * 
	 */
	public TUseReferField() {
		// Built before initComponents, so the verifier and button listener installed there find a
		// controller.
		ctrl = new TUseReferFieldCtrl(this);
		initComponents();
	}

	/**
	 * 部品の初期化を行なう
	 * 
	 */
	protected void initComponents() {

		// フォーカス制御
		setInputVerifier(new TInputVerifier() {

			/**
			 * @see jp.co.zaltefen.trans.common.gui.TInputVerifier#verifyCommit(javax.swing.JComponent)
			 */
			public boolean verifyCommit(JComponent comp) {

				// 無効の場合は常に正常
				if (!getField().isEditable()) {
					// A non-editable field passes without running callbacks or the controller.
					return true;
				}

				// チェック後に変更箇所が無い場合は常に正常
				if (!isValueChanged()) {
					// An unchanged value passes, so tabbing through an untouched field triggers no
					// lookup.
					return true;
				}

				for (CallBackListener callCtrl : callCtrlList) {
					callCtrl.before();
				}

				// The result decides whether focus may leave. The after callbacks run whatever it
				// is, so a failed lookup still notifies listeners before false is returned.
				boolean sts = ctrl.setCustomerNotice();

				for (CallBackListener listener : callCtrlList) {
					listener.after();
				}

				return sts;

			}
		});

		// ボタン選択時のイベント
		addButtonActionListener(new ActionListener() {

			/**
			 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
			 */
			public void actionPerformed(ActionEvent evt) {

				for (CallBackListener callCtrl : callCtrlList) {
					callCtrl.before();
				}

				// The search dialog is bracketed by the same before and after callbacks as
				// verification.
				ctrl.showSearchDialog();

				for (CallBackListener listener : callCtrlList) {
					listener.after();
				}
			}

		});

		setButtonSize(85);
		setFieldSize(35);
		// Entry is limited to 3 characters in a 35-wide field beside an 85-wide button, with IME
		// input turned off.
		setMaxLength(3);
		setImeMode(false);
		setLangMessageID("C00533");
	}

	/**
	 * 会社コード取得
	 * 
	 * @return companyCode
	 */
	public String getCompanyCode() {
		return companyCode;
	}

	/**
	 * 会社コードセット
	 * 
	 * @param companyCode
	 */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/**
	 * 参照基準日取得
	 * 
	 * @return termBasisDate
	 */
	public String getTermBasisDate() {
		return termBasisDate;
	}

	/**
	 * 参照基準日セット
	 * 
	 * @param termBasisDate
	 */
	public void setTermBasisDate(String termBasisDate) {
		this.termBasisDate = termBasisDate;
	}

	/**
	 * コンポーネントイベント挿入
	 * 
	 * @param callCtrl
	 */
	public void addCallControl(CallBackListener callCtrl) {
		// Duplicates are kept, so a listener added twice runs twice per event.
		callCtrlList.add(callCtrl);
	}

	/** 開始コードゲット */
	public String getBeginCode() {
		return beginCode;
	}

	/** 開始コードセット */
	public void setBeginCode(String beginCode) {
		this.beginCode = beginCode;
	}

	/** 終了コードゲット */
	public String getEndCode() {
		return endCode;
	}

	/** 終了コードセット */
	public void setEndCode(String endCode) {
		this.endCode = endCode;
	}

	/**
	 * @see jp.co.zaltefen.trans.common.gui.TButtonField#setValue(java.lang.String)
	 */
	public void setValue(String value) {
		
		// The value is stored first so the controller's notice lookup sees it; unlike
		// verifyCommit, this runs even when the field is not editable or the value is unchanged,
		// and the controller's result is ignored.
		super.setValue(value);
		
		for (CallBackListener callCtrl : callCtrlList) {
			callCtrl.before();
		}
		ctrl.setCustomerNotice();

		for (CallBackListener listener : callCtrlList) {
			listener.after();
		}
	}

	/** 判定有効、無効化 */
	public boolean isCheckMode() {
		// The default is true.
		return chekcMode;
	}

	/** 判定有効、無効化セット */
	public void setCheckMode(boolean chekcMode) {
		this.chekcMode = chekcMode;
	}
}
