package jp.co.zaltefen.trans.common.gui;

/**
 * タブ順を持つ部品. 番号の小さい順にフォーカスが移る(-1 はタブ移動の対象外).
 */
public interface TInterfaceTabControl {

	/**
	 * @return タブ順
	 */
	int getTabControlNo();

	/**
	 * @param no タブ順
	 */
	void setTabControlNo(int no);

	/**
	 * @return タブ移動の対象か
	 */
	boolean isTabEnabled();

	/**
	 * @param bool タブ移動の対象か
	 */
	void setTabEnabled(boolean bool);
}
