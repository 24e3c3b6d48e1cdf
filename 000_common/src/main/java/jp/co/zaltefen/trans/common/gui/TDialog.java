package jp.co.zaltefen.trans.common.gui;

import java.awt.Dialog;
import java.awt.Frame;

import javax.swing.JDialog;

/**
 * ダイアログ. タイトルを単語IDで持ち、initDialog() でタブ順を有効にして親の中央に置く.
 */
public class TDialog extends JDialog implements TInterfaceLangMessageID {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** 単語ID */
	private String langMessageID;

	/**
	 * @param parent 親Frame
	 * @param modal モーダル
	 */
	public TDialog(Frame parent, boolean modal) {
		super(parent, modal);
	}

	/**
	 * @param parent 親Dialog
	 * @param modal モーダル
	 */
	public TDialog(Dialog parent, boolean modal) {
		super(parent, modal);
	}

	/**
	 * ダイアログの初期化(タブ順のフォーカス移動、親の中央に配置).
	 */
	public void initDialog() {
		setFocusTraversalPolicy(new TGuiUtil.TabControlPolicy());
		setLocationRelativeTo(getParent());
	}

	/**
	 * タイトルを単語IDで設定する.
	 * 
	 * @param id 単語ID
	 */
	public void setLangMessageID(String id) {
		this.langMessageID = id;
		setTitle(TGuiUtil.getWord(id));
	}

	/**
	 * @return 単語ID
	 */
	public String getLangMessageID() {
		return langMessageID;
	}

	/**
	 * @return 親Frame(無ければnull)
	 */
	public Frame getParentFrame() {
		return TGuiUtil.getParentFrame(getParent());
	}

	/**
	 * @return 親Dialog(親がDialogでなければnull)
	 */
	public Dialog getParentDialog() {
		return getParent() instanceof Dialog ? (Dialog) getParent() : null;
	}

	/**
	 * @param id 単語ID
	 * @return 単語
	 */
	public String getWord(String id) {
		return TGuiUtil.getWord(id);
	}

	/**
	 * @param id 単語ID
	 * @return 単語(略称)
	 */
	public String getShortWord(String id) {
		if (id == null || id.trim().length() == 0) {
			return id == null ? "" : id;
		}
		return jp.co.zaltefen.trans.common.message.MessageUtil.getShortWord(
			jp.co.zaltefen.trans.common.client.TClientLoginInfo.getInstance().getUserLanguage(), id);
	}
}
