package jp.co.zaltefen.trans2.ow.model.itemconversion;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 科目振替情報Manager
 */
public interface ItemConversionManager {

	/**
	 * 科目振替情報データ取得
	 * 
	 * @param condition
	 * @return List<ItemConversion>
	 * @throws TException
	 */
	public List<ItemConversion> get(ItemConversionSearchCondition condition) throws TException;

	/**
	 * 科目振替情報データ登録
	 * 
	 * @param detail
	 * @throws TException
	 */
	public void entry(ItemConversion detail) throws TException;

	/**
	 * 科目振替情報データ更新
	 * 
	 * @param key
	 * @param detail
	 * @throws TException
	 */
	public void modify(ItemConversion key, ItemConversion detail) throws TException;

	/**
	 * 科目振替情報データ削除
	 * 
	 * @param detail
	 * @throws TException
	 */
	public void delete(ItemConversion detail) throws TException;

	/**
	 * 科目振替情報EXCELデータの取得
	 * 
	 * @param condition
	 * @return Excelバイナリー
	 * @throws TException
	 */
	byte[] getExcel(ItemConversionSearchCondition condition) throws TException;

}
