package jp.co.zaltefen.trans.account.gl.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.gl.entity.DetailData;
import jp.co.zaltefen.trans.account.gl.entity.SlipUnitParameter;

/**
 * 税/消費税 入力 Dao
 */
public interface DetailDao {

	/** よく使うJavaBeans */
	public static final Class BEAN = DetailData.class;

	/**
	 * パターンリスト取得
	 * 
	 * 
	 * @param bean 伝票単位情報
	 * @return List[PatternList]
	 */
	public List getDetailPtnList(SlipUnitParameter bean);

	/**
	 * 明細リスト取得
	 * 
	 * 
	 * @param bean 伝票単位情報
	 * @return List[Db_Detail]
	 */
	public List getDetailList(SlipUnitParameter bean);

}
