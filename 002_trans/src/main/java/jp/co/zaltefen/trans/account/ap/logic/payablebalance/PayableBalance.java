package jp.co.zaltefen.trans.account.ap.logic.payablebalance;

import java.util.Date;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.master.entity.AP_ZAN;

/**
 * 買掛残高のinterface
 */
public interface PayableBalance {
	/**
	 * 請求決済情報の取得
	 * 
	 * @param map
	 * @return 画面にデータリスト
	 */
	public List<Object> find(Map map);

    /**
     * 買掛残高情報を依頼済みに変更する
     * 
     * @param map
     */
    public void update(Map map)throws TException;
    
    /**
	 * 買掛残高情報を取得する
	 * 
     * @param map
	 */
    public void checkFind(Map map)throws TException;
    
    /**
	 * 支払予定日または支払人マスタを変更する
	 * 
	 * @param companyCode 会社コード
	 * @param paymentDate 支払予定日 
	 * @param dataList 買掛情報マスタ
     * @throws TException 
	 */
    public void paymentReservationUpdate(String companyCode, Date paymentDate, List<AP_ZAN> dataList) throws TException;
}
