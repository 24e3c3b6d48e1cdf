/*
 * Combines the divestment entry logic and the fixed asset logic behind one interface, and adds two
 * duplicate checks for use before inserting. The constructor builds both helpers, and the
 * seven-argument init passes the search conditions and records to each. The one-argument init
 * stores a divestment record that findrecord then looks up. Both check methods get their DAO from
 * the Seasar singleton container at call time and throw W00005 if a row with the given key already
 * exists.
 */
package jp.co.zaltefen.trans.owner.logic.fixedasset;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.owner.dao.DivestmentListDao;
import jp.co.zaltefen.trans.owner.dao.OW_ASSET_MSTDao;
import jp.co.zaltefen.trans.owner.dao.OW_DIVESTMENT_DTLDao;
import jp.co.zaltefen.trans.owner.entity.OW_ASSET_BOOK_MST;
import jp.co.zaltefen.trans.owner.entity.OW_ASSET_MST;
import jp.co.zaltefen.trans.owner.entity.OW_DIVESTMENT_DTL;
import jp.co.zaltefen.trans.owner.entity.OW_TAKEIN_MST;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 企業売却データおよび固定資産情報ロジック<br>
 * DivestmentEntryLogicとFixedAssetLogicを
 * 取りまとめるFacade。
 *
 */
public class FixedAssetEntryLogicImpl implements FixedAssetEntryLogic {

    /** 企業売却クエリ */
    DivestmentEntryLogic divLogic = null;

    /** 固定資産情報クエリ */
    FixedAssetLogic fixLogic = null;
    
    private String key_kaiCode_DIVESTMENT = "";
    
    private String key_vessCode_DIVESTMENT = "";

    private OW_DIVESTMENT_DTL m_OW_DIVESTMENT_DTL;

    private OW_DIVESTMENT_DTLDao dtldao;
    

    /**
     * 企業売却DAO 固定資産MSTDAO
     * @param dao 企業売却DAO
     * @param daoDiv 企業売却データ明細マスタ
     */
    public FixedAssetEntryLogicImpl(OW_DIVESTMENT_DTLDao dao, DivestmentListDao daoDiv
    ) {
        // The injected DAOs go only to the divestment helper; FixedAssetLogic is created with no
        // arguments.
        this.divLogic = new DivestmentEntryLogic(dao, daoDiv);
        this.fixLogic = new FixedAssetLogic();
    }

    /**
     * 企業売却データを取得する
     * @return 企業売却データロジック
     */
    public DivestmentEntryLogic getDivestment() {
        return this.divLogic;
    }


    /**
     * 固定資産データを取得する
     * @return 固定資産データロジック
     */
    public FixedAssetLogic getFixedAsset() {
        return this.fixLogic;
    }


    /**
     * 初期化。
     * @param searchDto 検索対象
     * @param curDiv 企業売却データ詳細マスタ
     * @param curBook 減価償却詳細マスタ利用区分に
     * @param curBook2 減価償却詳細マスタ利用区分に
     * @param curAsset 固定資産マスタ
     * @param curTakein 取込種類マスタ
     * @param toriFlg 取込種類 (1：売却 2：除却)
     */
    public void init(SearchDto searchDto,
            OW_DIVESTMENT_DTL curDiv, OW_ASSET_BOOK_MST curBook,
            OW_ASSET_BOOK_MST curBook2, OW_ASSET_MST curAsset, OW_TAKEIN_MST curTakein,
            int toriFlg
    ){
        // The divestment helper gets the search conditions and divestment record; the fixed asset
        // helper gets the same conditions plus the book, asset and takein records and toriFlg.
        this.divLogic.init(searchDto, curDiv);
        this.fixLogic.init(searchDto, curBook, curBook2, curAsset, curTakein, toriFlg);
    }

    /**
     * Needs init(OW_DIVESTMENT_DTL) beforehand; the record given to the seven-argument init is not
     * used here, so without it m_OW_DIVESTMENT_DTL is null and a NullPointerException follows.
     */
    public void findrecord() throws TException {
    	S2Container container = SingletonS2ContainerFactory.getContainer();
    	this.key_kaiCode_DIVESTMENT = m_OW_DIVESTMENT_DTL.getKAI_CODE();
        this.key_vessCode_DIVESTMENT = m_OW_DIVESTMENT_DTL.getVESSEL_CODE();
    	// The DAO comes from the container, not from the constructor arguments, and is stored in
    	// dtldao again on each call.
    	this.dtldao = (OW_DIVESTMENT_DTLDao) container.getComponent(OW_DIVESTMENT_DTLDao.class);
	        OW_DIVESTMENT_DTL entity = dtldao.getOW_DIVESTMENT_DTL(
	                key_kaiCode_DIVESTMENT,
	                key_vessCode_DIVESTMENT
	        );
	        // Finding no row is the normal outcome, and the method then returns without effect.
	        if (entity != null) {
	            throw new TException("W00005", new Object[]{""});
	        }
	    }
	public void init(OW_DIVESTMENT_DTL dtod) {
		 // Separate from the seven-argument init; only findrecord reads this record.
		 this.m_OW_DIVESTMENT_DTL = dtod;			
	}
	
	public void findrecordOwAssetMst(OW_ASSET_MST mst) throws TException {
		 S2Container container = SingletonS2ContainerFactory.getContainer();
		 OW_ASSET_MSTDao mstdao = (OW_ASSET_MSTDao) container.getComponent(OW_ASSET_MSTDao.class);
		 // The key has seven columns and leaves out ASSET_NO, whereas the depreciation detail
		 // lookup includes it.
		 OW_ASSET_MST entity = mstdao.getOW_ASSET_MST(
				 mst.getKAI_CODE(),
				 mst.getTRUE_ASSET(),
				 mst.getASSET_KBN(),
				 mst.getCAP_NO(),
				 mst.getASSET_KIND(),
				 mst.getVESSEL_CODE(),
				 mst.getREC_TYPE()
		        );
		        // The same W00005 code is used here as for a duplicate divestment record.
		        if (entity != null) {
		            throw new TException("W00005", new Object[]{""});
	       }
		
	}
}
