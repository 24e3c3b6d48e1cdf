/*
 * Holds one sheet's header and its ordered details; getDetail returns the live list that
 * LedgerBook.addDetail appends to, and a sheet started on overflow gets the same header object as
 * the sheet before it.
 */
package jp.co.zaltefen.trans2.common.ledger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 台帳 帳票(1シート分のヘッダーと明細)
 */
public class LedgerSheet implements Serializable {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** ヘッダー */
	private LedgerSheetHeader header;

	/** 明細 */
	private List<LedgerSheetDetail> detail = new ArrayList<LedgerSheetDetail>();

	/**
	 * @param header ヘッダー
	 */
	public LedgerSheet(LedgerSheetHeader header) {
		this.header = header;
	}

	/**
	 * @return ヘッダー
	 */
	public LedgerSheetHeader getHeader() {
		return header;
	}

	/**
	 * @return 明細
	 */
	public List<LedgerSheetDetail> getDetail() {
		return detail;
	}
}
