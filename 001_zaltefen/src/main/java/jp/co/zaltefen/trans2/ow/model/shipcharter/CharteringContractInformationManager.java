package jp.co.zaltefen.trans2.ow.model.shipcharter;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * Manager for chartering contracts. A contract is found by company, vessel, customer, contract
 * number and contract type, and holds one header, one delivery detail, and lists of hire and
 * brokerage details.
 */
public interface CharteringContractInformationManager {

	/**
	 * Codeを取得する
	 * @param condition
	 * @return string
	 * @throws TException
	 */
	public String getCode (CharteringSearchCondition condition) throws TException;

	/**
	 * ブローカーを取得
	 * @param condition
	 * @return bro
	 * @throws TException
	 */
	public List<ShipCharterDtlBrokerage> getBroker(CharteringSearchCondition condition) throws TException;

	/**
	 * @param condition
	 * @return charteringContractInformation
	 * @throws TException
	 */
	public List<ShipCharter> get(CharteringSearchCondition condition) throws TException;

	/**
	 * @param condition
	 * @throws TException
	 */
	public void delete(CharteringSearchCondition condition) throws TException;

	/**
	 * データ登録
	 * @param chrtData
	 * @throws TException
	 */
	public void entry(ShipCharter chrtData) throws TException;

	/**
	 * データ修正
	 * @param chrtData
	 * @throws TException
	 */
	public void modify(ShipCharter chrtData) throws TException;

	/**
	 * Excel作成
	 * @param condition
	 * @return ret
	 * @throws TException
	 */
	public byte[] getExcel(CharteringSearchCondition condition) throws TException;

}
