/*
 * Backs a remark reference field whose controller searches through RemarkManager from a
 * RemarkSearchCondition template. Unlike the other reference fields here, its constructor decides
 * whether the name part takes typed text and ties the controller's existence check to that choice;
 * getSearchCondition, getEntity and setEntity work as in the sibling fields, through the one
 * controller.
 */
package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceController;
import jp.co.zaltefen.trans2.model.slip.Remark;
import jp.co.zaltefen.trans2.model.slip.RemarkManager;
import jp.co.zaltefen.trans2.model.slip.RemarkSearchCondition;

/**
 * 摘要の参照フィールド
 */
public class TRemarkReference extends TReference {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** コントローラ */
	protected Controller controller = new Controller(this);

	/**
	 * 摘要の参照フィールドのコントローラ
	 */
	protected static class Controller extends TReferenceController {

		/** 検索条件 */
		protected RemarkSearchCondition condition = new RemarkSearchCondition();

		/**
		 * @param field 参照フィールド
		 */
		public Controller(TReference field) {
			super(field);
		}

		@Override
		public String getDialogCaption() {
			return "C00569"; // 摘要
		}

		@Override
		public String getButtonCaption() {
			return "C00569"; // 摘要
		}

		@Override
		protected Class getModelClass() {
			return RemarkManager.class;
		}

		@Override
		protected Object createCondition(String code, String codeLike, String namesLike, String namekLike) {
			RemarkSearchCondition c = condition.clone();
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
	 * @param isNameEditable 摘要の文を直接入力できるか
	 */
	public TRemarkReference(boolean isNameEditable) {
		// Editability and focus follow the same flag, so a read-only name is also skipped by focus
		// traversal.
		name.setEditable(isNameEditable);
		name.setFocusable(isNameEditable);
		// The existence check gets the opposite flag: on when the name is read-only, off when text
		// may be typed.
		controller.setCheckExist(!isNameEditable);
	}

	@Override
	protected TReferenceController getController() {
		return controller;
	}

	/**
	 * @return 検索条件
	 */
	public RemarkSearchCondition getSearchCondition() {
		return controller.condition;
	}

	/**
	 * @return 選ばれた摘要
	 */
	public Remark getEntity() {
		return (Remark) controller.getEntity();
	}

	/**
	 * @param entity 摘要(nullはクリア)
	 */
	public void setEntity(Remark entity) {
		controller.showEntity(entity);
	}
}
