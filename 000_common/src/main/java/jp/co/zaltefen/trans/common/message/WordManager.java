package jp.co.zaltefen.trans.common.message;

/**
 * ひとつの言語の文言を引く.
 */
public class WordManager {

	/** 言語コード */
	private final String lang;

	private WordManager(String lang) {
		this.lang = lang;
	}

	/**
	 * @param lang 言語コード
	 * @return その言語の WordManager
	 */
	public static WordManager getInstance(String lang) {
		return new WordManager(lang);
	}

	/**
	 * @param wordID 文言ID
	 * @return 文言
	 */
	public String getWord(String wordID) {
		return MessageUtil.getWord(lang, wordID);
	}
}
