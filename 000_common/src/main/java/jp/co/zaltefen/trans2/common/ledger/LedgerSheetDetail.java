package jp.co.zaltefen.trans2.common.ledger;

import java.io.Serializable;

/**
 * 台帳 帳票(明細). サブクラスが1行分の値を持つ。
 */
public class LedgerSheetDetail implements Serializable {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

}
