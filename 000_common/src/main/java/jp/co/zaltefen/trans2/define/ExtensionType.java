package jp.co.zaltefen.trans2.define;

/**
 * ファイルの拡張子.
 */
public enum ExtensionType {
	/** Excel 97-2003 */
	XLS("xls"),
	/** Excel 2007 以降 */
	XLSX("xlsx");

	/** 拡張子("." なし、小文字) */
	public final String value;

	private ExtensionType(String value) {
		this.value = value;
	}
}
