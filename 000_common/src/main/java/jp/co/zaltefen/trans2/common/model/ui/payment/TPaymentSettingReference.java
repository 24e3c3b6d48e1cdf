/*
 * A reference field for a customer's payment setting, loaded through PaymentSettingManager with
 * per-search clones of a shared condition. Alongside it sits a read-only accountNo text field that
 * shows the selected entity's account number. Two paths keep that number in step with the
 * selection: a callback the controller runs after a lookup, and setEntity. Either path shows an
 * empty string when there is no entity.
 */
package jp.co.zaltefen.trans2.common.model.ui.payment;

import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceController;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;
import jp.co.zaltefen.trans2.model.payment.PaymentSetting;
import jp.co.zaltefen.trans2.model.payment.PaymentSettingManager;
import jp.co.zaltefen.trans2.model.payment.PaymentSettingSearchCondition;

/**
 * 取引先の支払条件の参照フィールド
 */
public class TPaymentSettingReference extends TReference {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** コントローラ */
	protected Controller controller = new Controller(this);

	/** 振込先の口座番号(表示だけ) */
	public TTextField accountNo;

	/**
	 * 取引先の支払条件の参照フィールドのコントローラ
	 */
	protected static class Controller extends TReferenceController {

		/** 検索条件 */
		protected PaymentSettingSearchCondition condition = new PaymentSettingSearchCondition();

		/**
		 * @param field 参照フィールド
		 */
		public Controller(TReference field) {
			super(field);
		}

		@Override
		public String getDialogCaption() {
			return "C00234"; // 支払条件
		}

		@Override
		public String getButtonCaption() {
			return "C00234"; // 支払条件
		}

		@Override
		protected Class getModelClass() {
			return PaymentSettingManager.class;
		}

		@Override
		protected Object createCondition(String code, String codeLike, String namesLike, String namekLike) {
			// A copy is used so the shared condition from getSearchCondition keeps no per-search
			// values, and an exact code clears the code range on the copy.
			PaymentSettingSearchCondition c = condition.clone();
			if (code != null) {
				c.setCode(code);
				c.setCodeFrom(null);
				c.setCodeTo(null);
			}
			c.setCodeLike(codeLike);
			c.setNamesLike(namesLike);
			c.setNamekLike(namekLike);
			return c;
		}
	}

	/**
	 * コンストラクタ
	 * 
	 * @param showAccountNo 振込先の口座番号を表示するか
	 */
	public TPaymentSettingReference(boolean showAccountNo) {
		// The field is display-only: it cannot be edited or take focus, so tabbing skips it. Its
		// value is still updated when the constructor argument hides it.
		accountNo = new TTextField();
		accountNo.setEditable(false);
		accountNo.setFocusable(false);
		accountNo.setVisible(showAccountNo);
		controller.addCallBackListener(new TCallBackListener() {

			@Override
			public void after() {
				// This callback runs after the controller's lookup. A null entity shows an empty
				// string.
				PaymentSetting entity = getEntity();
				accountNo.setValue(entity == null ? "" : entity.getAccountNo());
			}
		});
	}

	@Override
	protected TReferenceController getController() {
		return controller;
	}

	/**
	 * @return 検索条件
	 */
	public PaymentSettingSearchCondition getSearchCondition() {
		// Returns the live condition, so a caller's changes apply to every later search.
		return controller.condition;
	}

	/**
	 * @return 選ばれた取引先の支払条件
	 */
	public PaymentSetting getEntity() {
		return (PaymentSetting) controller.getEntity();
	}


	/**
	 * @param entity 取引先の支払条件(nullはクリア)
	 */
	public void setEntity(PaymentSetting entity) {
		controller.showEntity(entity);
		// Sets the number directly in the same way as the callback, so a programmatic selection or
		// a null clear is shown too.
		accountNo.setValue(entity == null ? "" : entity.getAccountNo());
	}
}
