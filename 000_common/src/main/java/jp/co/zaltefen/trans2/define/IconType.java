package jp.co.zaltefen.trans2.define;

/**
 * ボタンのアイコンの種類.
 */
public enum IconType {
	/** 確定・実行 */
	SETTLE,
	/** Excel 出力 */
	EXCEL,
	/** 検索 */
	SEARCH,
	/** プレビュー */
	PREVIEW,
	/** 削除 */
	DELETE,
	/** 編集 */
	EDIT,
	/** 新規 */
	NEW,
	/** 複写 */
	COPY
}
