/*
 * Declares one query that returns the blank-category rows for a company code, with KU_KBN as the
 * bean class.
 */
package jp.co.zaltefen.trans.agency.hb.dao;

import java.util.List;

import jp.co.zaltefen.trans.agency.hb.entity.KU_KBN;

/**
 * 空欄区分取得DAO.
 */
public interface KU_KBNDao {
	public static final Class BEAN = KU_KBN.class;
	public static final String getKuKbnKbKbn_ARGS = "strKaiCode";


	/**
	 * 空欄区分情報を取得.
	 * @param strKaiCode 会社コード
	 * @return 空欄区分情報
	 */
	public List<Object> getKuKbnKbKbn(String strKaiCode);
}
