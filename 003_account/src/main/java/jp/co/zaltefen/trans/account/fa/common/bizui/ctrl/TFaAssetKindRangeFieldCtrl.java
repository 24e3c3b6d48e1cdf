/*
 * Links the begin and end asset kind lookups so that each one bounds the other's search. After a
 * lookup on the begin field, its value becomes the end field's lower code. After one on the end
 * field, its value becomes the begin field's upper code. Input verification is turned off on both,
 * and the link exists only once init has run.
 */
package jp.co.zaltefen.trans.account.fa.common.bizui.ctrl;

import jp.co.zaltefen.trans.account.fa.common.bizui.TFaAssetKindRangeField;
import jp.co.zaltefen.trans.common.bizui.CallBackListener;

/**
 * 資産種別の範囲指定フィールド。
 */
public class TFaAssetKindRangeFieldCtrl {

	/** フィールド */
	private TFaAssetKindRangeField field;

	/**
	 * @param field 範囲フィールド
	 */
	public TFaAssetKindRangeFieldCtrl(TFaAssetKindRangeField field) {
		this.field = field;
	}

	/**
	 * 初期化
	 */
	public void init() {

		// 各フィールドの、InputVerifyを無効にする
		field.getBeginField().getController().setInputVerify(false);
		field.getEndField().getController().setInputVerify(false);

		// 終了コードを始めのcallBackにかける
		field.getBeginField().addCallControl(new CallBackListener() {

			@Override
			public void after() {
				field.getEndField().getController().getCondition().setCodeFrom(field.getBeginValue());
			}

		});

		// 開始コードを終わりのcallBackにかける
		field.getEndField().addCallControl(new CallBackListener() {

			@Override
			public void after() {
				field.getBeginField().getController().getCondition().setCodeTo(field.getEndValue());
			}

		});
	}

}
