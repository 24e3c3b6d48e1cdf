/*
 * Declares access to OW_ASSETKIND_BOOK_MST records: a full listing, a lookup of one record by
 * three keys, and insert, update and delete, each of which takes a whole record.
 */
package jp.co.zaltefen.trans.owner.dao;

import java.util.List;

import jp.co.zaltefen.trans.owner.entity.OW_ASSETKIND_BOOK_MST;

public interface OW_ASSETKIND_BOOK_MSTDao {

	Class BEAN = OW_ASSETKIND_BOOK_MST.class;

	/**
	 * Names the keys that match kaiCode, assetKind and bookNo in that order; bookNo is an int, not
	 * a String.
	 */
	String getOW_ASSETKIND_BOOK_MST_ARGS = "KAI_CODE, ASSET_KIND, BOOK_NO";

	public List getAllOW_ASSETKIND_BOOK_MST();

	public OW_ASSETKIND_BOOK_MST getOW_ASSETKIND_BOOK_MST(String kaiCode,
			String assetKind, int bookNo);

	public void insert(OW_ASSETKIND_BOOK_MST owassetkindbookmst);

	public void update(OW_ASSETKIND_BOOK_MST owassetkindbookmst);

	public void delete(OW_ASSETKIND_BOOK_MST owassetkindbookmst);

}
