package jp.co.zaltefen.trans.account.ap.logic.payablebalance;

import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 買掛残高画面のinterface
 */
public interface ExternalAcceptClosePayableBalance {

	/**
	 * 買掛残高データの取得
	 * 
	 * @param map
	 * @return 買掛残高
	 */
	public List<Object> getData(Map map);

    /**
     * 画面情報のデータベースを更新
     * 
     * @param map
     */
    public void update(Map map)throws TException;
    
    /**
	 * 買掛残高データをチェック取得
	 * 
     * @param map
	 */
    public void checkFind(Map map)throws TException;
}
