package jp.co.zaltefen.trans2.ow.model.shipbuild;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.ow.model.shipform.ShipForm;
import jp.co.zaltefen.trans2.ow.model.shiptype.ShipType;

/**
 * 船舶建造管理Manager
 */
public interface ShipbuildContractInfomationManager {
	

	/**
	 * コードを返す
	 * @param sCond
	 * @return コード
	 * @throws TException
	 */
	public String getCode(ShipBuildSearchCondition sCond) throws TException;
	
	/**
	 * 船舶建造のリストを返す
	 * @param sCond
	 * @return list リスト
	 * @throws TException
	 */
	public List<OW_SHIPBUILD_HDR> get(ShipBuildSearchCondition sCond) throws TException;

	/**
	 * 船舶建造のリストを削除する
	 * @param sCond
	 * @throws TException
	 */
	public void delete(ShipBuildSearchCondition sCond) throws TException;
	
	/**
	 * 船舶建造のリストを登録する
	 * @param shipBuildHdr
	 * @throws TException
	 */
	public void entry(OW_SHIPBUILD_HDR shipBuildHdr) throws TException;
	
	/**
	 * 船舶建造ヘッダを更新
	 * @param shipBuildHdr
	 * @throws TException
	 */
	public void modify(OW_SHIPBUILD_HDR shipBuildHdr) throws TException;
	
	/**
	 * 帳票作成処理
	 * @param sCond
	 * @return btArray
	 * @throws TException
	 */
	public byte[] getExcel(ShipBuildSearchCondition sCond) throws TException;
	
	/**
	 * 船舶建造イベントのリストを返す
	 * @return list リスト
	 * @throws TException
	 */
	public List<OW_SHIPBUILD_DTL> getShipEvent() throws TException;

	/**
	 * 船型のリストを返す
	 * @return list リスト
	 * @throws TException
	 */
	public List<ShipForm> getShipFormList() throws TException;

	/**
	 * 船種のリストを返す
	 * @return list リスト
	 * @throws TException
	 */
	public List<ShipType> getShipTypeList() throws TException;
	
	/**
	 * 単位変換用リスト
	 * @param shipType
	 * @return list リスト
	 * @throws TException
	 */
	public List<ShipType> getShipTypeUnit(ShipType shipType) throws TException;
	
	/**
	 * レートのname１を取得
	 * @param companyCode
	 * @param dueDate
	 * @return レート名称
	 * @throws TException
	 */
	public String getRateAt(String companyCode, Date dueDate) throws TException;
	
	/**
	 * データの存在チェック
	 * @param sCond
	 * @return データが存在ならtrue
	 * @throws TException
	 */
	public boolean isExist(ShipBuildSearchCondition sCond) throws TException;
	
	/**
	 * ロック
	 * @param sCond
	 * @throws TException
	 */
	public void lock(ShipBuildSearchCondition sCond) throws TException;
	
	/**
	 * 全ロック解除
	 * @throws TException
	 */
	public void unlockAll() throws TException;
}
