package jp.co.zaltefen.trans2.common.gui;

/**
 * trans2 のタブ. タブ順の番号を持つ trans のタブと同じ.
 */
public class TTabbedPane extends jp.co.zaltefen.trans.common.gui.TTabbedPane {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;
}
