/*
 * Wraps an inner panel with no layout manager inside a titled-border panel and routes every later
 * add into it, so added parts need their own bounds.
 */
package jp.co.zaltefen.trans2.common.gui;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.BorderFactory;

import jp.co.zaltefen.trans.common.gui.TPanel;

/**
 * 枠にタイトルを持つパネル. 追加した部品は内側の mainPanel (既定は座標指定の配置) に入る.
 */
public class TTitlePanel extends TPanel {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** 部品を置く内側のパネル */
	public TPanel mainPanel;

	/**
	 * コンストラクタ
	 */
	public TTitlePanel() {
		super(new BorderLayout());
		setBorder(BorderFactory.createTitledBorder(""));
		mainPanel = new TPanel(null);
		super.addImpl(mainPanel, BorderLayout.CENTER, -1);
	}

	@Override
	protected void addImpl(Component comp, Object constraints, int index) {
		// The null check covers adds made before mainPanel is assigned; the identity check lets
		// the inner panel itself be added to this panel.
		if (mainPanel == null || comp == mainPanel) {
			super.addImpl(comp, constraints, index);
		} else {
			mainPanel.add(comp, constraints, index);
		}
	}
}
