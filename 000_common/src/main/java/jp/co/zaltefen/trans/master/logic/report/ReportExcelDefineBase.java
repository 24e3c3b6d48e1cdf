/*
 * Defines default report settings for an Excel list, where each definition method returns null,
 * and helpers that turn message IDs into words through MessageUtil. Subclasses override the
 * definitions and use the helpers. prefixID and langCode are filled by their setters before the
 * report is built, and langCode stays "ja" when no language is set.
 */
package jp.co.zaltefen.trans.master.logic.report;

import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.master.common.ReportExcelDefine;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * Excel雛形クラス
 */
public class ReportExcelDefineBase implements ReportExcelDefine {

	/**
	 * Text that some subclasses put before translated header labels; it is null until setPrefixID
	 * is called.
	 */
	protected String prefixID = null;

	protected String langCode = "ja";

	/**
	 * @see jp.co.zaltefen.trans.master.common.ReportExcelDefine#getFileName()
	 */
	public String getFileName() {
		return null;
	}

	public String getSheetName() {
		return null;
	}

	public String[] getHeaderTexts() {
		return null;
	}

	public short[] getColumnWidths() {
		return null;
	}

	public List convertDataToList(Object dto, String langCode) {
		return null;
	}

	/**
	 * Translates with the language passed in, while the one-argument overload uses the langCode
	 * field.
	 */
	protected String getWord(String messageID, String langCode) {
		// nullまたはEmptyの場合は、空文字を返す。
		if (Util.isNullOrEmpty(messageID)) {
			return "";
		}
		return MessageUtil.getWord(langCode, messageID);
	}

	/**
	 * Looks the raw value up in a code-to-message-ID map, then translates that ID. A value with no
	 * entry gives a null ID, which the overload above turns into "". Example: value 1 with a map
	 * holding 1 -> "C00006" translates "C00006".
	 */
	protected String getWord(Object value, Map map, String langCode) {
		if (Util.isNullOrEmpty(value)) {
			return "";
		}
		String messageID = (String) map.get(value);
		return getWord(messageID, langCode);
	}

	/**
	 * @see jp.co.zaltefen.trans.master.common.ReportExcelDefine#convertDataCellStyle
	 */
	public Map convertDataCellStyle() {
		return null;
	}

	/**
	 * 言語指定なしの翻訳メソッド
	 * 
	 * @param messageID
	 * @return worsString
	 */
	protected String getWord(String messageID) {
		// Uses the langCode field and does no null or empty check on the ID, unlike the
		// two-argument overload.
		return MessageUtil.getWord(langCode, messageID);
	}

	public void setPrefixID(String prefixID) {
		this.prefixID = prefixID;
	}

	/**
	 * @see jp.co.zaltefen.trans.master.common.ReportExcelDefine#setLangCode(java.lang.String)
	 */
	public void setLangCode(String langCode) {
		this.langCode = langCode;
	}

	/**
	 * @return the language set by setLangCode
	 */
	protected String getLangCode() {
		return langCode;
	}

}
