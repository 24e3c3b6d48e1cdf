package jp.co.zaltefen.trans.account.fa.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.fa.entity.FaDeprDtl;
import jp.co.zaltefen.trans.account.fa.entity.FaTradeDtl;
import jp.co.zaltefen.trans.account.fa.logic.info.FaSearchConditon;

/**
 * 
 * 固定資産減価償却DTL取得DAO
 */
public interface FaDeprDtlDao {

	/** 用"bean"成分 */
	public static final Class BEAN = FaDeprDtl.class;

	/** insertData時変数 */
	public static final String insertData_ARGS = "bean";

	/** updateData時変数 */
	public static final String updateData_ARGS = "bean";

	/** updateSlipInfo時変数 */
	public static final String updateSlipInfo_ARGS = "trade";

	/**
	 * 固定資産減価償却DTL取得
	 * 
	 * @param condition FaSearchConditon
	 * @return List<FaDeprDtl>
	 */
	public List<FaDeprDtl> getData(FaSearchConditon condition);

	/**
	 * 固定資産減価償却DTL追加
	 * 
	 * @param bean FaDeprDtl
	 */
	public void insertData(FaDeprDtl bean);

	/**
	 * 固定資産減価償却DTL更新
	 * 
	 * @param bean FaDeprDtl
	 * @return count 更新件数
	 */
	public int updateData(FaDeprDtl bean);

	/**
	 * 固定資産減価償却DTLの伝票情報を更新する
	 * 
	 * @param trade
	 */
	public void updateSlipInfo(FaTradeDtl trade);

}
