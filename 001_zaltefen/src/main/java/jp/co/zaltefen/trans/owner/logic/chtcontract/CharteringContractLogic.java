package jp.co.zaltefen.trans.owner.logic.chtcontract;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.owner.entity.OW_CHARTERED_DTL;
import jp.co.zaltefen.trans.owner.entity.OW_CHARTERED_HDR;
import jp.co.zaltefen.trans.owner.entity.OW_SHIPBUILD_HDR;

/**
 * 用船契約ロジック、インタフェース
 */
public interface CharteringContractLogic {

	/**
	 * 複数データ取得
	 * @return 行
	 */
	public List getHeaderList();

	/**
	 * 
	 * @param kaiCode
	 * @param vessCode
	 * @return ヘッダ
	 */
	public OW_SHIPBUILD_HDR getHeaderByKey(String kaiCode, String vessCode);

	/**
	 * パラメータ設定
	 * @param searchDto 検索条件Dto
	 * @param charteredHdr 用船契約ヘッダ
	 * @param charteredDtlList 用船契約詳細リスト
	 */
	public void init(CharteringContractSearchDto searchDto, OW_CHARTERED_HDR charteredHdr, List<OW_CHARTERED_DTL> charteredDtlList);

	/**
	 * Insert.
	 * @throws TException
	 */
	public void insert() throws TException;

	/**
	 * Update.
	 * @throws TException
	 */
	public void update() throws TException;

	/**
	 * 削除
	 */
	void delete();

	/**
	 * 用船契約詳細ロジック
	 * @return CharteringContractDetailLogic
	 */
	public CharteringContractDetailLogic getDetail();

	/**
	 * 重複データの存在チェック
	 * @throws TException
	 */
	public void findrecord() throws TException;

}
