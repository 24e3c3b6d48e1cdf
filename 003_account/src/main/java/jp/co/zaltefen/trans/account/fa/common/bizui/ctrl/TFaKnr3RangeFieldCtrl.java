/*
 * Couples the begin and end reference fields of a 管理III range. init() turns off existence and term
 * checks on both controllers, then registers callbacks whose after() copies one field's value into
 * the other's search condition: the begin value becomes the end list's codeFrom and the end value
 * the begin list's codeTo.
 */
package jp.co.zaltefen.trans.account.fa.common.bizui.ctrl;

import jp.co.zaltefen.trans.account.fa.common.bizui.TFaKnr3RangeField;
import jp.co.zaltefen.trans.common.bizui.CallBackListener;

/**
 * 管理IIIマスタ範囲指定コントローラ
 */
public class TFaKnr3RangeFieldCtrl {

	/** 管理IIIマスタ範囲フィールド */
	private TFaKnr3RangeField field;

	/**
	 * 
	 * 管理IIIマスタ範囲指定コントローラ
	 * 
	 * @param field 管理IIIマスタ範囲フィールド
	 */
	public TFaKnr3RangeFieldCtrl(TFaKnr3RangeField field) {
		this.field = field;
	}

	/**
	 * 初期化処理
	 */
	public void init() {

		field.getBeginField().getController().setInputVerify(false);
		field.getEndField().getController().setInputVerify(false);

		field.getBeginField().addCallControl(new CallBackListener() {

			@Override
			public void after() {
				field.getEndField().getController().getCondition().setCodeFrom(field.getBeginValue());
			}
		});

		field.getEndField().addCallControl(new CallBackListener() {

			@Override
			public void after() {
				field.getBeginField().getController().getCondition().setCodeTo(field.getEndValue());
			}
		});

	}
}
