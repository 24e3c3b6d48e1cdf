/*
 * Backs a customer reference field, with a nested controller giving captions, CustomerManager as
 * the model class and a per-search condition built from a template the controller keeps.
 * getSearchCondition exposes the template itself so callers can preset filters; getEntity and
 * setEntity work through the same controller.
 */
package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceController;
import jp.co.zaltefen.trans2.model.customer.Customer;
import jp.co.zaltefen.trans2.model.customer.CustomerManager;
import jp.co.zaltefen.trans2.model.customer.CustomerSearchCondition;

/**
 * 取引先の参照フィールド
 */
public class TCustomerReference extends TReference {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** コントローラ */
	protected Controller controller = new Controller(this);

	/**
	 * 取引先の参照フィールドのコントローラ
	 */
	protected static class Controller extends TReferenceController {

		/** 検索条件 */
		protected CustomerSearchCondition condition = new CustomerSearchCondition();

		/**
		 * @param field 参照フィールド
		 */
		public Controller(TReference field) {
			super(field);
		}

		@Override
		public String getDialogCaption() {
			return "C00408"; // 取引先
		}

		@Override
		public String getButtonCaption() {
			return "C00408"; // 取引先
		}

		@Override
		protected Class getModelClass() {
			return CustomerManager.class;
		}

		@Override
		protected Object createCondition(String code, String codeLike, String namesLike, String namekLike) {
			// Each call starts from condition.clone() rather than writing into the template field.
			CustomerSearchCondition c = condition.clone();
			// Only when a code is given are the from/to bounds cleared; a name-only search keeps
			// any range preset on the template.
			if (code != null) {
				c.setCode(code);
				c.setCodeFrom(null);
				c.setCodeTo(null);
			}
			// The like-patterns are set on every call, even to null, replacing any the template
			// held.
			c.setCodeLike(codeLike);
			c.setNamesLike(namesLike);
			c.setNamekLike(namekLike);
			return c;
		}
	}

	@Override
	protected TReferenceController getController() {
		return controller;
	}

	/**
	 * @return 検索条件
	 */
	public CustomerSearchCondition getSearchCondition() {
		return controller.condition;
	}

	/**
	 * @return 選ばれた取引先
	 */
	public Customer getEntity() {
		return (Customer) controller.getEntity();
	}

	/**
	 * @param entity 取引先(nullはクリア)
	 */
	public void setEntity(Customer entity) {
		controller.showEntity(entity);
	}
}
