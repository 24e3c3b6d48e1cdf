package jp.co.zaltefen.trans.common.gui;

/**
 * 業務画面パネル. 部品を配置した後に initPanel() でタブ順を有効にする.
 */
public class TPanelBusiness extends TPanel {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/**
	 * 画面の初期化(タブ順のフォーカス移動).
	 */
	public void initPanel() {
		setFocusTraversalPolicy(new TGuiUtil.TabControlPolicy());
		setFocusTraversalPolicyProvider(true);
	}

	/**
	 * @param id 単語ID
	 * @return 単語
	 */
	public String getWord(String id) {
		return TGuiUtil.getWord(id);
	}

	/**
	 * @param ids 単語ID
	 * @return 単語
	 */
	public String[] getWordList(String[] ids) {
		String[] words = new String[ids.length];
		for (int i = 0; i < ids.length; i++) {
			words[i] = getWord(ids[i]);
		}
		return words;
	}
}
