package jp.co.zaltefen.trans.account.fa.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.fa.entity.FaTradeDtl;
import jp.co.zaltefen.trans.account.fa.logic.info.FaTradeSearchConditon;

/**
 * 固定資産取引管理DTL
 */
public interface FaTradeDtlDao {

	/** 用"bean"成分 */
	public static final Class BEAN = FaTradeDtl.class;

	/** getData時変数 */
	public static final String getData_ARGS = "condition";

	/** insertData時変数 */
	public static final String insertData_ARGS = "bean";

	/** getMaxNoTrade時変数 */
	public static final String getMaxNoTrade_ARGS = "kaiCode,nendo";

	/** updateCancelTrade時変数 */
	public static final String updateCancelTrade_ARGS = "trade";

	/** updateDeprResult時変数 */
	public static final String updateDeprResult_ARGS = "trade";

	/** updateSlipInfo時変数 */
	public static final String updateSlipInfo_ARGS = "trade";

	/** getDepreciationData時変数 */
	public static final String getDepreciationData_ARGS = "kaiCode,nendo,tukido";

	/**
	 * 固定資産取引管理DTLを取得
	 * 
	 * @param condition
	 * @return 固定資産取引管理DTL
	 */
	public List<FaTradeDtl> getData(FaTradeSearchConditon condition);

	/**
	 * 固定資産取引管理DTLを追加する
	 * 
	 * @param bean
	 */
	public void insertData(FaTradeDtl bean);

	/**
	 * 固定資産取引管理DTL最大伝票番号の取得 （会計年度管理）
	 * 
	 * @param kaiCode
	 * @param nendo
	 * @return FaTradeDtl
	 */
	public FaTradeDtl getMaxNoTrade(String kaiCode, int nendo);

	/**
	 * 固定資産取引管理DTL取消処理日を更新する
	 * 
	 * @param trade
	 */
	public void updateCancelTrade(FaTradeDtl trade);

	/**
	 * 固定資産取引管理DTL減価償却日、減価償却回数を更新する
	 * 
	 * @param trade
	 */
	public void updateDeprResult(FaTradeDtl trade);

	/**
	 * 固定資産取引管理DTLの伝票情報を更新する
	 * 
	 * @param trade
	 */
	public void updateSlipInfo(FaTradeDtl trade);

	/**
	 * 減価償却実施時の固定資産取引管理DTLデータを取得
	 * 
	 * @param kaiCode
	 * @param nendo
	 * @param tukido
	 * @return List<FaTradeDtl>
	 */
	public List<FaTradeDtl> getDepreciationData(String kaiCode, int nendo,
	        int tukido);

}
