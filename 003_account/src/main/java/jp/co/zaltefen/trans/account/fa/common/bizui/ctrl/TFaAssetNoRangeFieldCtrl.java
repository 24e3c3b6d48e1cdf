/*
 * Joins a begin field and an end field into an asset-number range. init turns off existence checks
 * on both fields. It then registers callbacks so that each field's complete value becomes the
 * other field's search bound: the begin value is the end's lower limit, and the end value is the
 * begin's upper limit.
 */
package jp.co.zaltefen.trans.account.fa.common.bizui.ctrl;

import jp.co.zaltefen.trans.account.fa.common.bizui.TFaAssetNoRangeField;
import jp.co.zaltefen.trans.common.bizui.CallBackListener;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 資産No範囲コンポーネントのコントローラ
 */
public class TFaAssetNoRangeFieldCtrl {

	/** 部品 */
	private TFaAssetNoRangeField field;

	/**
	 * コンストラクタ
	 * 
	 * @param field
	 */
	public TFaAssetNoRangeFieldCtrl(TFaAssetNoRangeField field) {
		this.field = field;
	}

	/**
	 * 初期化
	 */
	public void init() {

		// With input verification off, codes that don't exist are accepted in both fields.
		field.getBeginField().getController().setInputVerify(false);
		field.getEndField().getController().setInputVerify(false);
		field.getBeginField().addCallControl(new CallBackListener() {

			/**
			 * @see jp.co.zaltefen.trans.common.bizui.CallBackListener#after()
			 */
			@Override
			public void after() {

				// 枝番まで入力されているかどうか
				if (Util.isNullOrEmpty(field.getBeginField().assetNoField.getValue())
						|| Util.isNullOrEmpty(field.getBeginField().assetSubNoField.getValue())) {
					// Both the number and the sub-number are needed; if either is blank, for
					// example number 100 with no sub-number, the end field's lower bound is
					// removed.
					field.getEndField().getController().getCondition().setAssetNoFrom(null);
					field.getEndField().getController().getCondition().setAssetSubNoFrom(null);
				} else {
					// 資産Noから
					field.getEndField().getController().getCondition().setAssetNoFrom(
							field.getBeginField().assetNoField.getValue());
					// 枝番から
					field.getEndField().getController().getCondition().setAssetSubNoFrom(
							field.getBeginField().assetSubNoField.getValue());
				}
			}
		});
		// Mirrors the begin callback, setting or clearing the begin field's upper bound from the
		// end field.
		field.getEndField().addCallControl(new CallBackListener() {

			/**
			 * @see jp.co.zaltefen.trans.common.bizui.CallBackListener#after()
			 */
			@Override
			public void after() {

				// 枝番まで入力されているかどうか
				if (Util.isNullOrEmpty(field.getEndField().assetNoField.getValue())
						|| Util.isNullOrEmpty(field.getEndField().assetSubNoField.getValue())) {
					field.getBeginField().getController().getCondition().setAssetNoTo(null);
					field.getBeginField().getController().getCondition().setAssetSubNoTo(null);
				} else {
					// 資産Noまで
					field.getBeginField().getController().getCondition().setAssetNoTo(
							field.getEndField().assetNoField.getValue());
					// 枝番まで
					field.getBeginField().getController().getCondition().setAssetSubNoTo(
							field.getEndField().assetSubNoField.getValue());
				}
			}
		});
	}

}
