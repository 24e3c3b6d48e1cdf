/*
 * A reference field for choosing a payment method. Its controller loads PaymentMethod entities
 * through PaymentMethodManager, and each search uses a fresh copy of one shared search condition.
 * After an edited code passes verification, or after the settle button is clicked,
 * checkPaymentKind runs. It rejects a method whose kind is in errPaymentKinds by showing a message
 * and clearing the field. Otherwise it makes the linked bank account reference editable or
 * read-only to match the kind. Set the search condition, bank account reference and rejected kinds
 * before the user types, because each check reads their current values.
 */
package jp.co.zaltefen.trans2.common.model.ui.payment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.swing.JComponent;

import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceController;
import jp.co.zaltefen.trans2.common.model.ui.TBankAccountReference;
import jp.co.zaltefen.trans2.define.PaymentKind;
import jp.co.zaltefen.trans2.model.payment.PaymentMethod;
import jp.co.zaltefen.trans2.model.payment.PaymentMethodManager;
import jp.co.zaltefen.trans2.model.payment.PaymentMethodSearchCondition;

/**
 * 支払方法の参照フィールド
 */
public class TPaymentMethodReference extends TReference {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** コントローラ */
	protected Controller controller = new Controller(this);

	/** 口座を入力する社内口座の参照フィールド */
	protected TBankAccountReference bankAccountReference;

	/** 選べない支払区分 */
	protected List<PaymentKind> errPaymentKinds = new ArrayList<PaymentKind>();

	/**
	 * 支払方法の参照フィールドのコントローラ
	 */
	protected static class Controller extends TReferenceController {

		/** 検索条件 */
		protected PaymentMethodSearchCondition condition = new PaymentMethodSearchCondition();

		/**
		 * @param field 参照フィールド
		 */
		public Controller(TReference field) {
			super(field);
		}

		@Override
		public String getDialogCaption() {
			return "C00682"; // 支払方法
		}

		@Override
		public String getButtonCaption() {
			return "C00682"; // 支払方法
		}

		@Override
		protected Class getModelClass() {
			return PaymentMethodManager.class;
		}

		@Override
		protected Object createCondition(String code, String codeLike, String namesLike, String namekLike) {
			// A clone is used so the per-search code and like values never leak into the shared
			// condition that getSearchCondition hands out, while caller-set filters still carry
			// over.
			PaymentMethodSearchCondition c = condition.clone();
			// An exact code clears codeFrom and codeTo on the copy, so the lookup of a typed code
			// is not narrowed by the caller's code range.
			if (code != null) {
				c.setCode(code);
				c.setCodeFrom(null);
				c.setCodeTo(null);
			}
			// The like values are set even when null, so any like values on the base condition
			// never take effect.
			c.setCodeLike(codeLike);
			c.setNamesLike(namesLike);
			c.setNamekLike(namekLike);
			return c;
		}

		@Override
		public boolean code_Verify(JComponent comp) {
			// The changed flag is read before the superclass verifies, so the check below uses the
			// state as it was on entry.
			boolean changed = field.code.isValueChanged();
			boolean ok = super.code_Verify(comp);
			// The kind check runs only when base verification passed and the code was edited, so
			// an unchanged code does not raise the message again.
			if (ok && changed && !((TPaymentMethodReference) field).checkPaymentKind()) {
				return false;
			}
			return ok;
		}

		@Override
		public void btnSettle_Click() {
			// The check runs after the superclass settles so that getEntity sees the chosen
			// entity. Its result is ignored because a rejection already clears the field.
			super.btnSettle_Click();
			((TPaymentMethodReference) field).checkPaymentKind();
		}
	}

	@Override
	protected TReferenceController getController() {
		return controller;
	}

	/**
	 * @return 検索条件
	 */
	public PaymentMethodSearchCondition getSearchCondition() {
		// Returns the live object, so a caller's changes apply to every later search, since
		// createCondition clones it each time.
		return controller.condition;
	}

	/**
	 * @return 選ばれた支払方法
	 */
	public PaymentMethod getEntity() {
		return (PaymentMethod) controller.getEntity();
	}

	/**
	 * @param entity 支払方法(nullはクリア)
	 */
	public void setEntity(PaymentMethod entity) {
		controller.showEntity(entity);
	}

	/**
	 * @param reference 支払方法に合わせて入力の可否を変える社内口座の参照フィールド
	 */
	public void setBankAccountReference(TBankAccountReference reference) {
		this.bankAccountReference = reference;
	}

	/**
	 * @param kinds 選べない支払区分
	 */
	public void setErrPaymentKinds(PaymentKind[] kinds) {
		// Replaces the previous list with a copy of the array. An empty array lets every kind
		// through.
		errPaymentKinds = new ArrayList<PaymentKind>(Arrays.asList(kinds));
	}

	/**
	 * @return 選ばれた支払方法が振込元の社内口座を要るか(現金、消込、相殺以外)
	 */
	public boolean isNeedInputAccount() {
		PaymentMethod entity = getEntity();
		// With no entity this returns false, so checkPaymentKind makes the account field read-only
		// when the method is empty.
		if (entity == null) {
			return false;
		}
		PaymentKind kind = entity.getPaymentKind();
		// For example, EX_PAY_REMITTANCE_ABROAD or OTHER gives true, and EX_PAY_CASH gives false.
		return kind != PaymentKind.EX_PAY_CASH && kind != PaymentKind.EX_PAY_ERASE && kind != PaymentKind.EX_PAY_OFFSET;
	}

	/**
	 * 選ばれた支払方法の区分を確かめ、社内口座の入力の可否を合わせる
	 * 
	 * @return false: 選べない支払区分
	 */
	protected boolean checkPaymentKind() {
		PaymentMethod entity = getEntity();
		// A null entity skips the rejection and goes on to set the account field.
		if (entity != null && errPaymentKinds.contains(entity.getPaymentKind())) {
			controller.showMessage(this, "I00123");
			clear();
			code.clearOldText();
			return false;
		}
		if (bankAccountReference != null) {
			boolean need = isNeedInputAccount();
			if (!need) {
				// The account is cleared before it is made read-only, so no stale account stays
				// with a method that does not use one.
				bankAccountReference.clear();
			}
			bankAccountReference.setEditable(need);
		}
		return true;
	}
}
