/*
 * Reference field for versions: a 10-character code box plus a name box limited to 40 characters.
 * Search condition, entity access and reload all pass to a TVersionReferenceController. The
 * isNameEditable flag set by the constructor is not read here but by the controller during
 * verification and after selection, which is what lets a code with no registered version keep a
 * typed name.
 */
package jp.co.zaltefen.trans2.ow.model.ui;

import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.ow.model.version.Version;
import jp.co.zaltefen.trans2.ow.model.version.VersionSearchCondition;

/**
 * バージョン参照ボタン
 */
public class TVersionReference extends TReference {

	/**
	 * コントローラー
	 */
	protected TVersionReferenceController controller = createController();

	/**
	 * 名称編集可能フラグ
	 */
	protected boolean isNameEditable;

	/** 参照フィールド */
	protected TVersionReference ctrl;

	/** 名称エリアの桁数を設定 */
	@Override
	protected void allocateComponents() {
		super.allocateComponents();

		name.setMaxLength(40);
	}

	/**
	 * コンストラクター
	 */
	public TVersionReference() {
	}

	/**
	 * @param isNameEditable
	 */
	public TVersionReference(boolean isNameEditable) {
		this.isNameEditable = isNameEditable;
	}

	/**
	 * TReferenceControllerクラスを継承するControllerクラスを生成する
	 * 
	 * @return TVersionReferenceController
	 */
	protected TVersionReferenceController createController() {
		// Runs from the controller field's initializer, before either constructor body, so
		// isNameEditable is still false when the controller is built; the controller reads the
		// flag later through its ctrl reference, so it still sees the value the constructor set.
		return new TVersionReferenceController(this);
	}

	/**
	 * コントローラーを返します。
	 * 
	 * @return controller
	 */
	@Override
	protected TVersionReferenceController getController() {
		return controller;
	}

	/**
	 * コードの桁数
	 * 
	 * @return int
	 */
	protected int getCodeLength() {
		// バージョンはボタン内部のテキストボックスサイズが10
		return 10;
	}

	/**
	 * 検索条件を返します。
	 * 
	 * @return VersionSearchCondition
	 */
	public VersionSearchCondition getSearchCondition() {
		return controller.getCondition();
	}

	/**
	 * バージョンエンティティを返します。
	 * 
	 * @return Version
	 */
	public Version getEntity() {
		return controller.getEntity();
	}

	/**
	 * バージョンエンティティを設定します。
	 * 
	 * @param entity Version
	 */
	public void setEntity(Version entity) {
		controller.setEntity(entity);
	}

	/**
	 * バージョンエンティティをDBと同じ値に再設定します
	 */
	public void refleshEntity() {
		// Reloads the version matching the current code; if none matches any more, the controller
		// clears the field.
		controller.refleshEntity();
	}
}
