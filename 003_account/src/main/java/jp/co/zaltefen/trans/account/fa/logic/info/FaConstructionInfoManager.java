package jp.co.zaltefen.trans.account.fa.logic.info;

import java.util.List;

import jp.co.zaltefen.trans.account.fa.entity.FaConstructionMst;

/**
 * FA工事情報コントロール
 */
public interface FaConstructionInfoManager {
	

    /**
     * 工事情報を登録します。<br>
     * 既にデータが存在する場合は更新そうでない場合にはデータの追加を行います。 会社コード、工事コードにて条件を指定します。
     * 
     * @param bean 工事情報
     * @throws Exception
     */
    public void entryFaConstructionInfo(FaConstructionMst bean) throws Exception;
    
    
    /**
     * 工事情報を削除します。
     * 
     * @param bean 工事情報
     * @throws Exception
     */
    public void deleteFaConstructionInfo(FaConstructionMst bean) throws Exception;
    
	
	/* 会社コード、工事コードを指定し、工事情報を参照します。
	     * @param kaiCode 会社コード
	     * @param consCode 工事コード
	     * @return 工事情報
	 	 * @throws Exception
    */
	FaConstructionMst getFaConstructionInfo(String kaiCode, String consCode)
			throws Exception;
	
	/**
	 * 工事マスタオブジェクトのリストを取得します。
	 * 
	 * @param condition 工事情報マスタの検索条件
	 * @return 工事マスタオブジェクトのリスト
	 * @throws Exception
	 */
	List<FaConstructionMst> getFaConstructionInfo(
			FaConstructionMasterSearchCondition condition) throws Exception;
}
