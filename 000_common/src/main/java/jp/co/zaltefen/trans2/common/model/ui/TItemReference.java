/*
 * Backs an item reference field whose controller searches through ItemManager, returns Item
 * entities and builds each search from an ItemSearchCondition template. getSearchCondition hands
 * out that template, so a filter set on it stays for later searches; the constructor forwards TYPE
 * to TReference.
 */
package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceController;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.item.ItemManager;
import jp.co.zaltefen.trans2.model.item.ItemSearchCondition;

/**
 * 科目の参照フィールド
 */
public class TItemReference extends TReference {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** コントローラ */
	protected Controller controller = new Controller(this);

	/**
	 * 科目の参照フィールドのコントローラ
	 */
	protected static class Controller extends TReferenceController {

		/** 検索条件 */
		protected ItemSearchCondition condition = new ItemSearchCondition();

		/**
		 * @param field 参照フィールド
		 */
		public Controller(TReference field) {
			super(field);
		}

		@Override
		public String getDialogCaption() {
			return "C00077"; // 科目
		}

		@Override
		public String getButtonCaption() {
			return "C00077"; // 科目
		}

		@Override
		protected Class getModelClass() {
			return ItemManager.class;
		}

		@Override
		protected Object createCondition(String code, String codeLike, String namesLike, String namekLike) {
			// Per-call settings go onto condition.clone(), not into the template field.
			ItemSearchCondition c = condition.clone();
			// For a code lookup the from/to bounds are dropped, so a preset range cannot hide the
			// exact code; pattern searches keep the range.
			if (code != null) {
				c.setCode(code);
				c.setCodeFrom(null);
				c.setCodeTo(null);
			}
			// All three patterns are assigned on every call, null included, so patterns on the
			// template do not reach the search.
			c.setCodeLike(codeLike);
			c.setNamesLike(namesLike);
			c.setNamekLike(namekLike);
			return c;
		}
	}

	/**
	 * コンストラクタ
	 * 
	 * @param type 先頭の部品の種類
	 */
	public TItemReference(TYPE type) {
		super(type);
	}

	@Override
	protected TReferenceController getController() {
		return controller;
	}

	/**
	 * @return 検索条件
	 */
	public ItemSearchCondition getSearchCondition() {
		return controller.condition;
	}

	/**
	 * @return 選ばれた科目
	 */
	public Item getEntity() {
		return (Item) controller.getEntity();
	}

	/**
	 * @param entity 科目(nullはクリア)
	 */
	public void setEntity(Item entity) {
		controller.showEntity(entity);
	}
}
