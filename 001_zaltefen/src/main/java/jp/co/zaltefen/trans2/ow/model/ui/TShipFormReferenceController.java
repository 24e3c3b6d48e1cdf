/*
 * Supplies the ship form reference field with its model class, caption word ID and search
 * condition. Each lookup condition is built as a copy of a shared base condition narrowed to one
 * code.
 */
package jp.co.zaltefen.trans2.ow.model.ui;

import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceController;
import jp.co.zaltefen.trans2.ow.model.shipform.ShipForm;
import jp.co.zaltefen.trans2.ow.model.shipform.ShipFormManager;
import jp.co.zaltefen.trans2.ow.model.shipform.ShipFormSearchCondition;

/**
 * 船型参照のコントローラ
 */
public class TShipFormReferenceController extends TReferenceController {

	/** 検索条件 */
	protected ShipFormSearchCondition condition;

	/**
	 * コンストラクタ
	 * 
	 * @param field フィールド
	 */
	public TShipFormReferenceController(TReference field) {
		super(field);
	}

	/**
	 * 初期化
	 */
	@Override
	public void init() {
		super.init();
		// The base condition is created after super.init. Callers can set range limits on it
		// through getCondition, and those limits carry into every lookup.
		condition = new ShipFormSearchCondition();
	}

	/**
	 * 検索条件の取得
	 * 
	 * @return 検索条件
	 */
	public ShipFormSearchCondition getCondition() {
		return condition;
	}

	/**
	 * 範囲の条件を保ったまま、コードで絞った条件を作る
	 */
	@Override
	protected Object createCondition(String code, String codeLike, String namesLike, String namekLike) {
		// Cloning keeps codeFrom and codeTo from the base while setting the code on the copy only;
		// the like and name arguments are ignored.
		ShipFormSearchCondition condition_ = condition.clone();
		condition_.setCode(code);
		return condition_;
	}

	@Override
	protected Class getModelClass() {
		return ShipFormManager.class;
	}

	@Override
	public String getDialogCaption() {
		return "COW249";// 船型
	}

	@Override
	public String getButtonCaption() {
		return "COW249";// 船型
	}

	/**
	 * @return 選ばれた船型
	 */
	@Override
	public ShipForm getEntity() {
		return (ShipForm) super.getEntity();
	}

	/**
	 * 船型を表示する(nullはクリア)
	 * 
	 * @param entity 船型
	 */
	public void setEntity(ShipForm entity) {
		showEntity(entity);
	}

	@Override
	public ShipForm createEntity() {
		return new ShipForm();
	}
}
