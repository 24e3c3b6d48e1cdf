/*
 * Reference field for ship forms whose search condition, current entity and entity setter all pass
 * straight through to one TShipFormReferenceController.
 */
package jp.co.zaltefen.trans2.ow.model.ui;

import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.ow.model.shipform.ShipForm;
import jp.co.zaltefen.trans2.ow.model.shipform.ShipFormSearchCondition;

/**
 * 用船形態参照ボタン
 */
public class TShipFormReference extends TReference {

	/** コントローラ */
	protected TShipFormReferenceController controller;

	/**
	 * コンストラクタ
	 */
	public TShipFormReference() {

		initController();
	}

	/**
	 * 初期化
	 */
	protected void initController() {

		// Creates the controller only once; a repeated call keeps the existing instance, so the
		// condition and entity it holds are not lost.
		if (controller == null) {
			controller = new TShipFormReferenceController(this);
		}
	}

	/**
	 * コントローラー
	 */
	@Override
	public TShipFormReferenceController getController() {
		return controller;
	}

	/**
	 * 検索条件取得
	 * 
	 * @return 検索条件
	 */
	public ShipFormSearchCondition getSearchCondition() {
		return controller.getCondition();
	}

	/**
	 * 検索結果取得
	 * 
	 * @return 検索結果
	 */
	public ShipForm getEntity() {
		return controller.getEntity();
	}

	/**
	 * 検索結果設定
	 * 
	 * @param voyage
	 */
	public void setEntity(ShipForm voyage) {
		controller.setEntity(voyage);
	}

}
