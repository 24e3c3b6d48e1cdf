package jp.co.zaltefen.trans2.ow.model.shipform;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 船体コードマスターマネージャー。
 */
public interface ShipFormManager {

	/**
	 * データの取得
	 * 
	 * @return 船体コードマスターリスト
	 * @throws TException
	 */
	public List<ShipForm> get() throws TException;

	/**
	 * データの取得
	 * 
	 * @param condition 船体コードマスター検索条件
	 * @return 船体コードマスターリスト
	 * @throws TException
	 */
	public List<ShipForm> get(ShipFormSearchCondition condition) throws TException;

	/**
	 * 登録を行う。
	 * 
	 * @param bean 船体コードマスターBean
	 * @throws TException
	 */
	public void entry(ShipForm bean) throws TException;

	/**
	 * 船体コードマスターの修正を行う。
	 * 
	 * @param bean 船体コードマスターBean
	 * @throws TException
	 */
	public void modify(ShipForm bean) throws TException;

	/**
	 * 船体コードマスターの削除を行う。
	 * 
	 * @param bean 船体コードマスターBean
	 * @throws TException
	 */
	public void delete(ShipForm bean) throws TException;

	/**
	 * 画面検索条件をもとに、エクセルを得る。
	 * 
	 * @param condition 船体コードマスター条件
	 * @return エクセルバイナリ
	 * @throws TException
	 */
	public byte[] getExcel(ShipFormSearchCondition condition) throws TException;

}
