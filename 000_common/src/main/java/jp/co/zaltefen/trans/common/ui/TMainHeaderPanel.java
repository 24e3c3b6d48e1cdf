package jp.co.zaltefen.trans.common.ui;

import jp.co.zaltefen.trans.common.gui.TPanel;

/**
 * 業務画面上部のボタン欄パネル. 配置は画面側が行う.
 */
public class TMainHeaderPanel extends TPanel {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;
}
