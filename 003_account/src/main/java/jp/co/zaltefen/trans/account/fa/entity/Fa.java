package jp.co.zaltefen.trans.account.fa.entity;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.account.fa.util.FaConst;
import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 固定資産
 */
public class Fa extends TransferBase {

	/** serialVersionUID */
	private static final long serialVersionUID = 3238203643534638380L;

	/** 資産情報 */
	private FaBaseDtl base = null;

	/** 帳簿情報 */
	private List<FaBook> faBookList = null;

	/**
	 * 資産基本情報取得
	 *
	 * @return 資産基本情報
	 */
	public FaBaseDtl getBase() {
		return base;
	}

	/**
	 * 資産基本情報セット
	 *
	 * @param base 資産基本情報
	 */
	public void setBase(FaBaseDtl base) {
		this.base = base;
	}

	/**
	* 帳簿情報をすべて取得
	*
	* @return faBookList
	*/
	public List<FaBook> getFaBookList() {
		return faBookList;
	}

	/**
	 * 帳簿番号で帳簿情報を取得
	 *
	 * @param bookNo 帳簿番号
	 * @return 帳簿情報
	 */
	public FaBook getBookByBookNo(int bookNo) {

		// A null list and an empty list both give null, so callers must check the result before
		// use.
		if (faBookList == null || faBookList.size() == 0) {
			return null;
		}

		// Scans in list order and returns the first book with a matching number, so a later book
		// with the same number is never returned.
		for (FaBook book : faBookList) {
			if (book.getBookNo() == bookNo) {
				return book;
			}
		}

		return null;

	}

	/**
	 * 会計帳簿情報を取得
	 *
	 * @return 帳簿情報
	 */
	public FaBook getFaAccountBook() {
		// Gives null when no book with FaConst.ACCOUNT_BOOK_NO has been added.
		return getBookByBookNo(FaConst.ACCOUNT_BOOK_NO);
	}

	/**
	 * 帳簿情報をセット
	 *
	 * @param faBookList
	 */
	public void setFaBookList(List<FaBook> faBookList) {
		this.faBookList = faBookList;
	}

	/**
	 * 帳簿情報を追加
	 *
	 * @param book 帳簿情報
	 */
	public void addBook(FaBook book) {
		// The list stays null until the first add, so getFaBookList can still return null.
		if (faBookList == null) {
			faBookList = new ArrayList<FaBook>();
		}
		// A list passed to setFaBookList is appended to in place, so the caller's list grows too.
		faBookList.add(book);
	}
}
