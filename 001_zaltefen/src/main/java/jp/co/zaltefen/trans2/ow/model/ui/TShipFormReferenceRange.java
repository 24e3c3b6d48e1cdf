/*
 * Pairs two ship-form reference fields as a From–To range. After From fires its callback, its code
 * is written as the lower bound into To's search condition. After To fires, its code becomes the
 * upper bound in From's condition, so each field's search carries the other's selection.
 */
package jp.co.zaltefen.trans2.ow.model.ui;

import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceRange;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;

/**
 * 用船形態範囲検索ボタン
 */
public class TShipFormReferenceRange extends TReferenceRange {

	/** Fromコンポーネント */
	public TShipFormReference ctrlFrom;

	/** Toコンポーネント */
	public TShipFormReference ctrlTo;

	/**
	 * 各コンポーネントを生成します。
	 */
	public void initComponents() {
		ctrlFrom = new TShipFormReference();
		ctrlTo = new TShipFormReference();
	}

	/**
	 * コンポーネントの初期化を行う。
	 */
	protected void init() {

		// Relies on initComponents having created ctrlFrom and ctrlTo; if init runs first, these
		// calls throw a NullPointerException.
		ctrlFrom.addCallBackListener(new TCallBackListener() {

			@Override
			public void after() {
				ctrlTo.getSearchCondition().setCodeFrom(ctrlFrom.getCode());
			}
		});

		ctrlTo.addCallBackListener(new TCallBackListener() {

			@Override
			public void after() {
				ctrlFrom.getSearchCondition().setCodeTo(ctrlTo.getCode());
			}
		});
	}

	/**
	 * @return ctrlFrom を戻します。
	 */
	public TReference getFieldFrom() {
		return ctrlFrom;
	}

	/**
	 * @return ctrlTo を戻します。
	 */
	public TReference getFieldTo() {
		return ctrlTo;
	}

}
