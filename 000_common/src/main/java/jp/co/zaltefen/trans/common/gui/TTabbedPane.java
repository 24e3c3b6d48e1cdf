/*
 * A Swing tabbed pane that can be built with one tab per word ID, each titled with the word
 * TGuiUtil.getWord gives and holding a new empty TPanel. Tab order and tab-enabled state are
 * delegated to TGuiUtil with the pane itself.
 */
package jp.co.zaltefen.trans.common.gui;

import javax.swing.JTabbedPane;

/**
 * タブ. 単語IDの数だけタブ(TPanel)を作れる.
 */
public class TTabbedPane extends JTabbedPane implements TInterfaceTabControl {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/**
	 * コンストラクタ
	 */
	public TTabbedPane() {
		super();
	}

	/**
	 * @param ids タブの単語ID(各タブに空の TPanel を置く)
	 */
	public TTabbedPane(String[] ids) {
		super();
		for (String id : ids) {
			addTab(TGuiUtil.getWord(id), new TPanel());
		}
	}

	public int getTabControlNo() {
		return TGuiUtil.getTabControlNo(this);
	}

	public void setTabControlNo(int no) {
		TGuiUtil.setTabControlNo(this, no);
	}

	public boolean isTabEnabled() {
		return TGuiUtil.isTabEnabled(this);
	}

	public void setTabEnabled(boolean bool) {
		TGuiUtil.setTabEnabled(this, bool);
	}
}
