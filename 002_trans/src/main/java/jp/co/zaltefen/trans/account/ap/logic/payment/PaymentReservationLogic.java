package jp.co.zaltefen.trans.account.ap.logic.payment;

import java.text.ParseException;
import java.util.Date;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.ap.entity.ApZanSum;
import jp.co.zaltefen.trans.common.except.TException;

/**
 * 支払予約
 */
public interface PaymentReservationLogic {

	/**
	 * 支払予約データ検索
	 * 
	 * @param map
	 * @return List<Object>
	 * @throws ParseException
	 */
	public List<Object> searchData(Map<String, String> map) throws ParseException;

	/**
	 * 支払予約データ更新
	 * 
	 * @param compCode
	 * @param paymentDate
	 * @param recordList
	 * @throws TException
	 */
	public void updatePayable(String compCode, Date paymentDate, List<String[]> recordList) throws TException;

	/**
	 * 支払データ確認
	 * 
	 * @param map
	 * @return String
	 * @throws ParseException
	 */
	public String checkSihaData(Map<String, String> map) throws ParseException;

	/**
	 * 伝票番号(マスタ参照)対象データ取得
	 *
	 * @param condition
	 * @return List<Object>
	 */
	public List<Object> searchSlipNum(Map<String, String> condition);

	/**
	 * 伝票番号(マスタ参照)対象データ取得
	 *
	 * @param condition
	 * @return List<Object>
	 */
	public List<Object> searchSlipNumByCondition(Map<String, String> condition);

	/**
	 * 買掛合計データ取得
	 * 
	 * @param kaiCode
	 * @param shihaCode
	 * @param denNo
	 * @param paymentDate
	 * @return ApZanSum
	 */
	public ApZanSum searchAPSum(String kaiCode, String shihaCode, String denNo, Date paymentDate);

}
