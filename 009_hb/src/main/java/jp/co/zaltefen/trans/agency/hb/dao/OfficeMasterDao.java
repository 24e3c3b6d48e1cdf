package jp.co.zaltefen.trans.agency.hb.dao;

import java.util.List;

import jp.co.zaltefen.trans.agency.hb.entity.OfficeMaster;

/**
 * 拠点マスタのエンティティ
 */
public interface OfficeMasterDao {
	
	public static final Class BEAN = OfficeMaster.class;

	
	/**
	 * beginOfficeCode and endOfficeCode give the office code range, in that order after the
	 * company code.
	 */
	public static final String getOfficeInfo_ARGS = "kaiCode,beginOfficeCode,endOfficeCode";
	/**
	 * 会社コードから拠点マスタのエンティティを返す
	 * @param kaiCode １：会社コード
	 * @param beginOfficeCode １：開始拠点コード
	 * @param endOfficeCode １：終了拠点コード
	 * @return 拠点マスタ情報
	 */
	public List<Object> getOfficeInfo(String kaiCode,
								String beginOfficeCode,
								String endOfficeCode);

}
