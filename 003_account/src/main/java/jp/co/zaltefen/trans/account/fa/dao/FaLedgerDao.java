package jp.co.zaltefen.trans.account.fa.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.fa.entity.FaLedger;

/**
 * 
 * 固定資産台帳取得dao
 */
public interface FaLedgerDao {

	/** 用"bean"成分 */
	public static final Class BEAN = FaLedger.class;

	/**
	 * 固定資産台帳データ取得
	 * 
	 * @return 固定資産台帳データ
	 */
	public List<FaLedger> getData();

	/**
	 * 資産区分でグループ化した情報を取得
	 * 
	 * @return List<FaLedger>
	 */
	public List<FaLedger> getDataGroupByAssetKind();
}
