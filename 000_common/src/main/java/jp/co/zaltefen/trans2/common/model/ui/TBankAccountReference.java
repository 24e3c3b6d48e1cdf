/*
 * Backs a bank account reference field with a nested controller that supplies the captions, names
 * BankAccountManager as the model class and turns the typed code and name patterns into a search
 * condition. The controller's condition field is a template: getSearchCondition hands it out as
 * is, so settings made there apply to each later search, while getEntity and setEntity go through
 * the same controller.
 */
package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceController;
import jp.co.zaltefen.trans2.model.payment.BankAccount;
import jp.co.zaltefen.trans2.model.payment.BankAccountManager;
import jp.co.zaltefen.trans2.model.payment.BankAccountSearchCondition;

/**
 * 社内口座の参照フィールド
 */
public class TBankAccountReference extends TReference {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** コントローラ */
	protected Controller controller = new Controller(this);

	/**
	 * 社内口座の参照フィールドのコントローラ
	 */
	protected static class Controller extends TReferenceController {

		/** 検索条件 */
		protected BankAccountSearchCondition condition = new BankAccountSearchCondition();

		/**
		 * @param field 参照フィールド
		 */
		public Controller(TReference field) {
			super(field);
		}

		@Override
		public String getDialogCaption() {
			return "COW075"; // 銀行口座
		}

		@Override
		public String getButtonCaption() {
			return "COW075"; // 銀行口座
		}

		@Override
		protected Class getModelClass() {
			return BankAccountManager.class;
		}

		@Override
		protected Object createCondition(String code, String codeLike, String namesLike, String namekLike) {
			// Per-search values are written to the object clone() returns, not to the template
			// field.
			BankAccountSearchCondition c = condition.clone();
			// A given code clears the from/to bounds, so a range on the template cannot keep that
			// exact code from being found.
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

	@Override
	protected TReferenceController getController() {
		return controller;
	}

	/**
	 * @return 検索条件
	 */
	public BankAccountSearchCondition getSearchCondition() {
		return controller.condition;
	}

	/**
	 * @return 選ばれた社内口座
	 */
	public BankAccount getEntity() {
		return (BankAccount) controller.getEntity();
	}

	/**
	 * @param entity 社内口座(nullはクリア)
	 */
	public void setEntity(BankAccount entity) {
		controller.showEntity(entity);
	}
}
