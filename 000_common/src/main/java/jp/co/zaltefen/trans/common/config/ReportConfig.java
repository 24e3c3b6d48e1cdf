package jp.co.zaltefen.trans.common.config;

/**
 * 帳票の設定.
 */
public class ReportConfig {

	/**
	 * @param lang 言語コード
	 * @return Excel 帳票のフォント名(設定 trans.report.excel.font.言語、既定は日本語 "ＭＳ Ｐゴシック"、ほかは "Arial")
	 */
	public static String getExcelFontName(String lang) {
		String font = ServerConfig.getProperty("trans.report.excel.font." + lang);
		if (font != null) {
			return font;
		}
		return lang == null || "ja".equals(lang) ? "ＭＳ Ｐゴシック" : "Arial";
	}
}
