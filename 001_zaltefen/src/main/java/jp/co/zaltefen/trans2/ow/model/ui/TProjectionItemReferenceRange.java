/*
 * Pairs two projection-item reference fields into a From–To range and keeps their search
 * conditions linked. When the From field fires its callback, its code becomes the lower item code
 * in the To field's condition. When the To field fires, its code becomes the upper item code in
 * the From field's condition. initComponents must run before init, because init registers
 * listeners on the fields that initComponents creates.
 */
package jp.co.zaltefen.trans2.ow.model.ui;

import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceRange;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;

/**
 * 予測項目範囲検索ボタン
 */
public class TProjectionItemReferenceRange extends TReferenceRange {

	/** Fromコンポーネント */
	public TProjectionItemReference ctrlProjectionItemReferenceFrom;

	/** Toコンポーネント */
	public TProjectionItemReference ctrlProjectionItemReferenceTo;

	/**
	 * 各コンポーネントを生成します。
	 */
	public void initComponents() {
		ctrlProjectionItemReferenceFrom = new TProjectionItemReference(true);
		ctrlProjectionItemReferenceTo = new TProjectionItemReference(true);
	}

	/**
	 * コンポーネントの初期化を行う。
	 */
	protected void init() {

		ctrlProjectionItemReferenceFrom.addCallBackListener(new TCallBackListener() {

			@Override
			public void after() {
				ctrlProjectionItemReferenceTo.getSearchCondition().setItemCodeFrom(ctrlProjectionItemReferenceFrom.getCode());
			}
		});

		ctrlProjectionItemReferenceTo.addCallBackListener(new TCallBackListener() {

			@Override
			public void after() {
				ctrlProjectionItemReferenceFrom.getSearchCondition().setItemCodeTo(ctrlProjectionItemReferenceTo.getCode());
			}
		});
	}

	/**
	 * @return ctrlProjectionItemReferenceFrom を戻します。
	 */
	public TReference getFieldFrom() {
		return ctrlProjectionItemReferenceFrom;
	}

	/**
	 * @return ctrlProjectionItemReferenceTo を戻します。
	 */
	public TReference getFieldTo() {
		return ctrlProjectionItemReferenceTo;
	}

}
