/*
 * A label field for a slip number that shows the slip's update count as the tooltip of its inner
 * field, so a count of 3 gives the tooltip "3".
 */
package jp.co.zaltefen.trans2.common.model.ui.slip;

import jp.co.zaltefen.trans.common.gui.TLabelField;

/**
 * 伝票番号.
 */
public class TSlipNo extends TLabelField {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/**
	 * @param updateCount 伝票の更新回数(番号の補足に出す)
	 */
	public void setUpdateCount(int updateCount) {
		getField().setToolTipText(String.valueOf(updateCount));
	}
}
