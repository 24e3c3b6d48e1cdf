/*
 * Provides a Swing button-plus-text field where the user enters a claim-division code of at most
 * two characters and sees its name beside it; the lookup work is delegated to
 * TClaimDivisionFieldCtrl. The button opens the controller's search dialog. Leaving the field runs
 * the controller's lookup, but only when the field is editable and its value has changed.
 * Registered CallBackListeners get before() ahead of each lookup and after() once it returns, both
 * on focus-out and on programmatic setValue. The controller reads termBasisDate and companyCode
 * back from this field.
 */
package jp.co.zaltefen.trans.account.common.bizui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JComponent;

import jp.co.zaltefen.trans.account.common.bizui.ctrl.TClaimDivisionFieldCtrl;
import jp.co.zaltefen.trans.common.bizui.CallBackListener;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;

/**
 * 請求区分共通フィールド
 */
public class TClaimDivisionField extends TButtonField {

	/** コントロールクラス */
	protected TClaimDivisionFieldCtrl ctrl;

	/**
	 * 有効期限の評価基準日．例）伝票日付、計上日など。
	 */
	protected Date termBasisDate;

	/** 会社コード */
	private String companyCode;

	/** コールバックリスナー一覧 */
	private List<CallBackListener> callCtrlList;

	/**
	 * コンストラクタ
	 */
	public TClaimDivisionField() {
		// initComponents runs before ctrl is assigned; the listeners it installs read ctrl only
		// when an event fires, and by then the constructor has finished.
		initComponents();
		ctrl = new TClaimDivisionFieldCtrl(this);
		// Listeners are kept in registration order and are called in that order for both before()
		// and after().
		callCtrlList = Collections.synchronizedList(new LinkedList());
	}

	/**
	 * コンポーネントの初期化
	 */
	protected void initComponents() {

		// サイズ設定
		setButtonSize(85);
		setFieldSize(35);
		setNoticeSize(90);
		setMaxLength(2);

		setImeMode(false);
		setLangMessageID("C10237");

		// ボタン設定
		addButtonActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {
				ctrl.showSearchDialog();
			}
		});

		setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {

				if (!getField().isEditable()) {
					return true;
				}
				if (!isValueChanged()) {
					return true;
				}

				// Returning false keeps focus in the field; the controller returns false when the
				// code is not found or when the user rejects an out-of-term code.
				return setClaimDivisionFocus();
			}
		});
	}

	/**
	 * フォーカスアウト時処理
	 *
	 * @return boolean
	 */
	protected boolean setClaimDivisionFocus() {
		for (CallBackListener callCtrl : callCtrlList) {
			callCtrl.before();
		}
		boolean bol = ctrl.setValue();
		for (CallBackListener callCtrl : callCtrlList) {
			callCtrl.after();
		}
		return bol;
	}

	/**
	 * オーバーライド
	 */
	@Override
	public void setValue(String value) {
		// The value is stored first so that ctrl.setValue reads the new code. The boolean it
		// returns is not used here, so this path only refreshes the name and shows any messages.
		super.setValue(value);

		for (CallBackListener callCtrl : callCtrlList) {
			callCtrl.before();
		}
		ctrl.setValue();

		for (CallBackListener callCtrl : callCtrlList) {
			callCtrl.after();
		}
	}

	/**
	 * コールバックリスナーの追加
	 *
	 * @param callCtrl
	 */
	public void addCallControl(CallBackListener callCtrl) {
		this.callCtrlList.add(callCtrl);
	}

	/**
	 * 有効期限の評価基準日．例）伝票日付、計上日など。
	 *
	 * @return 有効期限の評価基準日
	 */
	public Date getTermBasisDate() {
		return termBasisDate;
	}

	/**
	 * 有効期限の評価基準日．例）伝票日付、計上日など。
	 *
	 * @param termBasisDate 有効期限の評価基準日
	 */
	public void setTermBasisDate(Date termBasisDate) {
		this.termBasisDate = termBasisDate;
	}

	/**
	 * 会社コード
	 *
	 * @return companyCode 会社コード
	 */
	public String getCompanyCode() {
		return companyCode;
	}

	/**
	 * 会社コード
	 *
	 * @param companyCode 会社コード
	 */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

}
