package jp.co.zaltefen.trans.common.message;

/**
 * メッセージと文言. 文言の本文は持たないので、IDを(引数があれば引数を添えて)そのまま表示する.
 */
public class MessageUtil {

	/**
	 * @param lang 言語コード
	 * @param wordID 文言ID
	 * @return 文言(本文がないので ID)
	 */
	public static String getWord(String lang, String wordID) {
		return wordID == null ? "" : wordID;
	}

	/**
	 * @param lang 言語コード
	 * @param wordID 文言ID
	 * @return 略称の文言(本文がないので ID)
	 */
	public static String getShortWord(String lang, String wordID) {
		return getWord(lang, wordID);
	}

	/**
	 * @param lang 言語コード
	 * @param wordIDs 文言ID
	 * @return 文言の配列
	 */
	public static String[] getWordList(String lang, String[] wordIDs) {
		if (wordIDs == null) {
			return new String[0];
		}
		String[] words = new String[wordIDs.length];
		for (int i = 0; i < wordIDs.length; i++) {
			words[i] = getWord(lang, wordIDs[i]);
		}
		return words;
	}

	/**
	 * @param lang 言語コード
	 * @param messageID メッセージID
	 * @return メッセージ(本文がないので ID)
	 */
	public static String getMessage(String lang, String messageID) {
		return messageID == null ? "" : messageID;
	}

	/**
	 * @param lang 言語コード
	 * @param messageID メッセージID
	 * @param args 引数
	 * @return メッセージID と引数("W00084 [C00910, 1]")
	 */
	public static String convertMessage(String lang, String messageID, Object... args) {
		StringBuilder sb = new StringBuilder(getMessage(lang, messageID));
		if (args != null && args.length > 0) {
			sb.append(" [");
			for (int i = 0; i < args.length; i++) {
				if (i > 0) {
					sb.append(", ");
				}
				sb.append(args[i]);
			}
			sb.append(']');
		}
		return sb.toString();
	}
}
