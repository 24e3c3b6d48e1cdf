package jp.co.zaltefen.trans2.ow.model.shipcharter;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 傭船契約情報DAOインターフェース
 */
public interface CharteringContractInformationDao {
	/**
	 * 検索
	 * @param condition
	 * @return list
	 * @throws TException
	 */
	public List<ShipCharter> get(CharteringSearchCondition condition) throws TException;

	/**
	 * 傭船契約Hdr削除
	 * @param condition
	 * @throws TException
	 */
	public void deleteHdr(CharteringSearchCondition condition) throws TException;

	/**
	 * 傭船契約DtlDelivery削除
	 * @param condition
	 * @throws TException
	 */
	public void deleteDtlDelivery(CharteringSearchCondition condition) throws TException;

	/**
	 * 傭船契約DtlHire削除
	 * @param condition
	 * @throws TException
	 */
	public void deleteDtlHire(CharteringSearchCondition condition) throws TException;

	/**
	 * 傭船契約DtlBrokerage削除
	 * @param condition
	 * @throws TException
	 */
	public void deleteDtlBrokerage(CharteringSearchCondition condition) throws TException;

	/**
	 * 傭船契約Hdrデータ登録
	 * @param ChrtHdr
	 * @throws TException
	 */
	public void entryHdr(ShipCharterHdr ChrtHdr) throws TException;

	/**
	 * 傭船契約DtlDeliveryデータ登録
	 * @param ChrtDtlDelivery
	 * @throws TException
	 */
	public void entryDtlDelivery(ShipCharterDtlDelivery ChrtDtlDelivery) throws TException;

	/**
	 * 傭船契約DtlHireデータ登録
	 * @param ChrtDtlHire
	 * @throws TException
	 */
	public void entryDtlHire(ShipCharterDtlHire ChrtDtlHire) throws TException;

	/**
	 * 傭船契約DtlBrokerageデータ登録
	 * @param chrtDtlHire
	 * @throws TException
	 */
	public void entryDtlBrokerage(ShipCharterDtlBrokerage chrtDtlHire) throws TException;

	/**
	 * 傭船契約Hdrデータ修正
	 * @param ChrtHdr
	 * @throws TException
	 */
	public void modifyHdr(ShipCharterHdr ChrtHdr) throws TException;

	/**
	 * ブローカー情報の取得
	 * @param condition
	 * @return list
	 * @throws TException
	 */
	public List<ShipCharterDtlBrokerage> getBroker(CharteringSearchCondition condition) throws TException;

	/**
	 * Codeを取得
	 * @param condition
	 * @return string
	 * @throws TException
	 */
	public String getCode (CharteringSearchCondition condition) throws TException;
}
