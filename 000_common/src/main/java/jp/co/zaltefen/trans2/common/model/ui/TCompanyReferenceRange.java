/*
 * Pairs two company reference fields as a from/to range and keeps their searches consistent:
 * choosing a code at one end moves the other end's search bound to it. init uses both fields, so
 * initComponents must have run first.
 */
package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceRange;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;

/**
 * 会社の範囲(開始、終了)の参照フィールド
 */
public class TCompanyReferenceRange extends TReferenceRange {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** 開始 */
	public TCompanyReference ctrlCompanyReferenceFrom;

	/** 終了 */
	public TCompanyReference ctrlCompanyReferenceTo;

	@Override
	public void initComponents() {
		ctrlCompanyReferenceFrom = new TCompanyReference();
		ctrlCompanyReferenceTo = new TCompanyReference();
	}

	@Override
	protected void init() {
		// 開始で選んだコードを終了の検索の下限に、終了のコードを開始の検索の上限にする
		ctrlCompanyReferenceFrom.addCallBackListener(new TCallBackListener() {

			@Override
			public void after() {
				// Example: picking code 100 as the start makes 100 the lower bound of the end
				// field's searches.
				ctrlCompanyReferenceTo.getSearchCondition().setCodeFrom(ctrlCompanyReferenceFrom.getCode());
			}
		});
		ctrlCompanyReferenceTo.addCallBackListener(new TCallBackListener() {

			@Override
			public void after() {
				// The mirror step: the end's code becomes the upper bound of the start field's
				// searches.
				ctrlCompanyReferenceFrom.getSearchCondition().setCodeTo(ctrlCompanyReferenceTo.getCode());
			}
		});
	}

	@Override
	public TReference getFieldFrom() {
		return ctrlCompanyReferenceFrom;
	}

	@Override
	public TReference getFieldTo() {
		return ctrlCompanyReferenceTo;
	}
}
