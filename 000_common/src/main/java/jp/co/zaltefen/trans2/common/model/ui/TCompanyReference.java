/*
 * Backs a company reference field: the nested controller gives captions, CompanyManager as the
 * model class and a search condition built from a template it keeps. getSearchCondition returns
 * that template itself, which is how TCompanyReferenceRange narrows one end of a range by the
 * other's code.
 */
package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceController;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.company.CompanyManager;
import jp.co.zaltefen.trans2.model.company.CompanySearchCondition;

/**
 * 会社の参照フィールド
 */
public class TCompanyReference extends TReference {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** コントローラ */
	protected Controller controller = new Controller(this);

	/**
	 * 会社の参照のコントローラ
	 */
	protected static class Controller extends TReferenceController {

		/** 検索条件 */
		protected CompanySearchCondition condition = new CompanySearchCondition();

		/**
		 * @param field 参照フィールド
		 */
		public Controller(TReference field) {
			super(field);
		}

		@Override
		public String getDialogCaption() {
			return "C00053"; // 会社
		}

		@Override
		public String getButtonCaption() {
			return "C00053"; // 会社
		}

		/**
		 * Only this controller among these reference fields overrides the third column, turning it
		 * off for company lookups.
		 */
		@Override
		public boolean isShow3rdColumn() {
			return false;
		}

		@Override
		protected Class getModelClass() {
			return CompanyManager.class;
		}

		@Override
		protected Object createCondition(String code, String codeLike, String namesLike, String namekLike) {
			CompanySearchCondition c = condition.clone();
			// With an exact code the range bounds are cleared; a range end set by
			// TCompanyReferenceRange could otherwise block a direct code lookup.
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
	public CompanySearchCondition getSearchCondition() {
		return controller.condition;
	}

	/**
	 * @return 選ばれた会社
	 */
	public Company getEntity() {
		return (Company) controller.getEntity();
	}

	/**
	 * @param entity 会社(nullはクリア)
	 */
	public void setEntity(Company entity) {
		controller.showEntity(entity);
	}
}
