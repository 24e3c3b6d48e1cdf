package jp.co.zaltefen.trans2.common.ledger;

import java.io.Serializable;

/**
 * 台帳 帳票(ヘッダー). サブクラスがシートごとの見出しの値を持つ。
 */
public class LedgerSheetHeader implements Serializable {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

}
