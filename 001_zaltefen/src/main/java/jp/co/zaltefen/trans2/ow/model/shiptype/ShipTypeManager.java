package jp.co.zaltefen.trans2.ow.model.shiptype;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 船体区分マスターデータマネージャー
 */
public interface ShipTypeManager {

	/**
	 * 船体区分マスターを全件取得する
	 * 
	 * @return 船体区分マスターリスト(全件)
	 * @throws TException
	 */
	public List<ShipType> getList() throws TException;

	/**
	 * 船体区分に対する船体区分単位をリストで取得する
	 * 
	 * @param shiptType 船体区分検索条件
	 * @return 船体区分単位リスト
	 * @throws TException
	 */
	public List<ShipType> getUnit(ShipType shiptType) throws TException;

	/**
	 * 船体区分を指定してデータを取得する
	 * 
	 * @param shipTypeCode 船体区分
	 * @return 船体区分データ
	 * @throws TException
	 */
	public ShipType get(String shipTypeCode) throws TException;

}
