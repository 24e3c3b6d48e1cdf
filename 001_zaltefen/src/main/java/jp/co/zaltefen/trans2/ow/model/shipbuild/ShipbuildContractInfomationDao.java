package jp.co.zaltefen.trans2.ow.model.shipbuild;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 船舶建造管理のDao
 */
public interface ShipbuildContractInfomationDao {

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
	public void deleteHDR(ShipBuildSearchCondition sCond) throws TException;
	
	/**
	 * 船舶建造のリストを削除する
	 * @param sCond
	 * @throws TException
	 */
	public void deleteDTL(ShipBuildSearchCondition sCond) throws TException;
	
	/**
	 * 船舶建造のリストを登録する
	 * @param shipBuildHdr
	 * @throws TException
	 */
	public void entryHDR(OW_SHIPBUILD_HDR shipBuildHdr) throws TException;
	
	/**
	 * 船舶建造のリストを登録する
	 * @param shipBuildDtl
	 * @throws TException
	 */
	public void entryDTL(OW_SHIPBUILD_DTL shipBuildDtl) throws TException;
	
	/**
	 * 船舶建造ヘッダを更新
	 * @param shipBuildHdr
	 * @throws TException
	 */
	public void modifyHDR(OW_SHIPBUILD_HDR shipBuildHdr) throws TException;
	
	/**
	 * 船舶建造イベントのリストを返す
	 * @return list リスト
	 * @throws TException
	 */
	public List<OW_SHIPBUILD_DTL> getEvent() throws TException;

	/**
	 * 造船新規をupdateする
	 * @param hDto
	 * @throws TException
	 */
	public void update(ShipBuildDetail hDto) throws TException;
	
	/**
	 * データの存在チェック
	 * @param sCond
	 * @return データが存在ならtrue
	 * @throws TException
	 */
	public boolean isExist(ShipBuildSearchCondition sCond) throws TException;

	/**
	 * 他ロック状態かチェック
	 * @param sCond
	 * @throws TException
	 */
	public void checkOtherLocked(ShipBuildSearchCondition sCond) throws TException;
	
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
