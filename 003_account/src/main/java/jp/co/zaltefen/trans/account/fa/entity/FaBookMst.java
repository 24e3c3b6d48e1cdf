/*
 * Serializable bean holding two Strings and one int with plain accessors that neither check nor
 * convert; the int BOOK_NO reads as 0 until set, while the Strings read as null.
 */
package jp.co.zaltefen.trans.account.fa.entity;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 固定資産 帳簿マスタ Bean
 */
public class FaBookMst extends TransferBase {

	/** SerialVersionUID */
	private static final long serialVersionUID = 1744543137466349723L;

	private String KAI_CODE; /* 会社コード */

	private int BOOK_NO; /* 帳簿表No */

	private String BOOK_NAME; /* 帳簿表名称 */

	public String getKAI_CODE() {
		return KAI_CODE;
	}

	public void setKAI_CODE(String kAI_CODE) {
		KAI_CODE = kAI_CODE;
	}

	public int getBOOK_NO() {
		return BOOK_NO;
	}

	public void setBOOK_NO(int bOOK_NO) {
		BOOK_NO = bOOK_NO;
	}

	public String getBOOK_NAME() {
		return BOOK_NAME;
	}

	public void setBOOK_NAME(String bOOK_NAME) {
		BOOK_NAME = bOOK_NAME;
	}
}
