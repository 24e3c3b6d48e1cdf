package jp.co.zaltefen.trans.owner.logic.fixedasset;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.owner.entity.OW_ASSET_BOOK_MST;
import jp.co.zaltefen.trans.owner.entity.OW_ASSET_MST;
import jp.co.zaltefen.trans.owner.entity.OW_DIVESTMENT_DTL;
import jp.co.zaltefen.trans.owner.entity.OW_TAKEIN_MST;

/**
 * 企業売却データおよび固定資産情報ロジック実装<br>
 * DivestmentEntryLogicとFixedAssetLogicを
 * 取りまとめるFacade。
 *
 */
public interface FixedAssetEntryLogic {

    /**
     * 企業売却データを取得する
     * @return 企業売却データロジック
     */
    DivestmentEntryLogic getDivestment();

    /**
     * 固定資産情報を取得する
     * @return 固定資産情報ロジック
     */
    FixedAssetLogic getFixedAsset();


    /**
     * 初期化。
     * @param searchDto 検索対象
     * @param curDiv 企業売却データ詳細マスタ
     * @param curBook 減価償却詳細マスタ利用区分 1に
     * @param curBook2 減価償却詳細マスタ利用区分 2に
     * @param curAsset 固定資産マスタ
     * @param curTakein 取込種類マスタ
     * @param toriFlg 取込種類 (1：売却 2：除却)
     */
    void init(SearchDto searchDto, OW_DIVESTMENT_DTL curDiv, OW_ASSET_BOOK_MST curBook,
        OW_ASSET_BOOK_MST curBook2, OW_ASSET_MST curAsset, OW_TAKEIN_MST curTakein, int toriFlg
    );


	/**
	 * init(OW_DIVESTMENT_DTL) must be called first. This throws TException W00005 when a
	 * divestment row with the same company and vessel already exists, and success means no
	 * exception.
	 */
	public void findrecord() throws TException;

	
	/**
	 * This sets only the record checked by findrecord. It is separate from the seven-argument
	 * init.
	 */
	public void init(OW_DIVESTMENT_DTL dtod);


	/**
	 * Throws W00005 when an asset master with the same key already exists.
	 */
	public void findrecordOwAssetMst(OW_ASSET_MST mst)throws TException;
}
