/*
 * Swing panel whose TitledBorder title is looked up from a word ID, and which exposes tab-order
 * settings through TGuiUtil. The title is reapplied both when the ID is set and when a border is
 * set, so either call order ends with the looked-up title.
 */
package jp.co.zaltefen.trans.common.gui;

import java.awt.Frame;
import java.awt.LayoutManager;

import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * パネル. 枠(TitledBorder)のタイトルを単語IDで持つ.
 */
public class TPanel extends JPanel implements TInterfaceLangMessageID, TInterfaceTabControl {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** 単語ID */
	private String langMessageID;

	/**
	 * コンストラクタ
	 */
	public TPanel() {
		super();
	}

	/**
	 * @param layout レイアウト
	 */
	public TPanel(LayoutManager layout) {
		super(layout);
	}

	/**
	 * 枠のタイトルを単語IDで設定する.
	 * 
	 * @param id 単語ID
	 */
	public void setLangMessageID(String id) {
		this.langMessageID = id;
		applyTitle();
	}

	/**
	 * @return 単語ID
	 */
	public String getLangMessageID() {
		return langMessageID;
	}

	@Override
	public void setBorder(Border border) {
		super.setBorder(border);
		applyTitle();
	}

	private void applyTitle() {
		// Nothing happens until an ID is set and the border is a TitledBorder; other borders are
		// left untouched.
		if (langMessageID != null && getBorder() instanceof TitledBorder) {
			((TitledBorder) getBorder()).setTitle(TGuiUtil.getWord(langMessageID));
			repaint();
		}
	}

	/**
	 * @return 親Frame(無ければnull)
	 */
	public Frame getParentFrame() {
		return TGuiUtil.getParentFrame(this);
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
