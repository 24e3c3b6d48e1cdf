package jp.co.zaltefen.trans2.ow.model.slip;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipCondition;
import jp.co.zaltefen.trans2.ow.model.shipbuild.ShipBuildDetail;

/**
 * 造船注文・請求仕訳
 */
public interface ShipBuildSlipManager {

	/**
	 * 造船注文・請求の検索条件に一致する仕訳を取得する
	 * 
	 * @param condition
	 * @return 仕訳
	 * @throws TException
	 */
	public Slip getSlip(SlipCondition condition) throws TException;
	
	/**
	 * 造船注文・請求削除
	 * 
	 * @param shipbuild 
	 * @return 造船注文・請求
	 * @throws TException
	 */
	public ShipBuildDetail delete(ShipBuildDetail shipbuild) throws TException;
	
	/**
	 * 造船注文・請求登録
	 * 
	 * @param shipbuild
	 * @param slip
	 * @return 造船注文・請求
	 * @throws TException
	 */
	public ShipBuildDetail entry(ShipBuildDetail shipbuild, Slip slip) throws TException;
	
	/**
	 * 会社の造船注文・請求をすべてアンロックする
	 * 
	 * @param companyCode
	 * @throws TException
	 */
	public void unlockAll(String companyCode) throws TException;
}
