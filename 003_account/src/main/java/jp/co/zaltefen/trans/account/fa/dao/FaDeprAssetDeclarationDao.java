package jp.co.zaltefen.trans.account.fa.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.fa.entity.FaDeprAssetDeclaration;

/**
 * 
 * 減価償却資産の増減調書を取得するdao
 */
public interface FaDeprAssetDeclarationDao {

	/** 用"bean"成分 */
	public static final Class BEAN = FaDeprAssetDeclaration.class;

	/**
	 * 
	 * 増減調書データを取得する
	 * 
	 * @return 増減調書データ
	 */
	public List<FaDeprAssetDeclaration> getData();

}
