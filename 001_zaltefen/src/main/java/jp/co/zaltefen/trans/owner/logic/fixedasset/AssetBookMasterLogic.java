/*
 * Saves two depreciation detail records as a pair. init must supply both records and setDao the
 * DAO before insert or update is called. Each operation checks and writes entity first, then
 * entity2, and looks up each one by eight key columns. Insert rejects an existing record with
 * message W00005; update rejects a missing one with W00081 and keeps the stored input date.
 */
package jp.co.zaltefen.trans.owner.logic.fixedasset;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.owner.dao.OW_ASSET_BOOK_MSTDao;
import jp.co.zaltefen.trans.owner.entity.OW_ASSET_BOOK_MST;

/**
 * 減価償却詳細マスタ 保存
 */
public class AssetBookMasterLogic {

    /**
     * Used for both lookups and writes; it stays null until setDao is called.
     */
    private OW_ASSET_BOOK_MSTDao dao_ = null;
    
    /**
     * The first record of the pair, always checked and written before entity2; both stay null
     * until init.
     */
    private OW_ASSET_BOOK_MST entity = null;

    private OW_ASSET_BOOK_MST entity2 = null;


    /**
     * 初期化。
     * 
     * @param m_OW_ASSET_BOOK_MST OW_ASSET_BOOK_MST
     * @param m_OW_ASSET_BOOK_MST2 OW_ASSET_BOOK_MST
     */
    public void init(OW_ASSET_BOOK_MST m_OW_ASSET_BOOK_MST,OW_ASSET_BOOK_MST m_OW_ASSET_BOOK_MST2) {
        this.entity = m_OW_ASSET_BOOK_MST;
        this.entity2 = m_OW_ASSET_BOOK_MST2;
    }

    /**
     * @param dao_ を設定する。
     */
    public void setDao(OW_ASSET_BOOK_MSTDao dao_) {
        this.dao_ = dao_;
    }

    /**
     * insert
     */
    public void insert() throws Exception {
            // Existence is checked on the full eight-column key including BOOK_NO, so two records
            // that differ only in book number count as different.
            OW_ASSET_BOOK_MST curEntity = dao_.getOW_ASSET_BOOK_MST(
                      entity.getKAI_CODE(),
                      entity.getTRUE_ASSET(),
                      entity.getASSET_KBN(),
                      entity.getASSET_NO(),
                      entity.getCAP_NO(),
                      entity.getASSET_KIND(),
                      entity.getVESSEL_CODE(),
                      entity.getBOOK_NO());
            if (curEntity != null) {
                // Throwing here stops before entity2 is examined, so neither record is inserted.
                throw new TException("W00005", new Object[]{""});
            } else {
                dao_.insert(entity);
            }

        /* Entity2 */
            OW_ASSET_BOOK_MST curEntity2 = dao_.getOW_ASSET_BOOK_MST(
                    entity2.getKAI_CODE(),
                    entity2.getTRUE_ASSET(),
                    entity2.getASSET_KBN(),
                    entity2.getASSET_NO(),
                    entity2.getCAP_NO(),
                    entity2.getASSET_KIND(),
                    entity2.getVESSEL_CODE(),
                    entity2.getBOOK_NO());

            // This check runs after entity has already been inserted, so an exception here reaches
            // the caller after one write has been issued.
            if (curEntity2 != null) {
                throw new TException("W00005", new Object[]{""});
            } else {
                dao_.insert(entity2);
            }
    }

    /**
     * update
     */
    public void update() throws Exception {
        /* Entity1 */
        OW_ASSET_BOOK_MST curEntity = dao_.getOW_ASSET_BOOK_MST(
                entity.getKAI_CODE(),
                entity.getTRUE_ASSET(),
                entity.getASSET_KBN(),
                entity.getASSET_NO(),
                entity.getCAP_NO(),
                entity.getASSET_KIND(),
                entity.getVESSEL_CODE(),
                entity.getBOOK_NO());

        if (curEntity == null) {
            // A missing record raises W00081, and entity2 is then neither read nor updated.
            throw new TException("W00081", new Object[]{""});
        } else {
            // Copies the stored input date onto the incoming record, so the update keeps the
            // original creation date whatever the caller set.
            entity.setINP_DATE(curEntity.getINP_DATE());
            dao_.update(entity);
        }

        /* Entity2 */
        OW_ASSET_BOOK_MST curEntity2 = dao_.getOW_ASSET_BOOK_MST(
                entity2.getKAI_CODE(),
                entity2.getTRUE_ASSET(),
                entity2.getASSET_KBN(),
                entity2.getASSET_NO(),
                entity2.getCAP_NO(),
                entity2.getASSET_KIND(),
                entity2.getVESSEL_CODE(),
                entity2.getBOOK_NO());

        if (curEntity2 == null) {
            throw new TException("W00081", new Object[]{""});
        } else {
            entity2.setINP_DATE(curEntity2.getINP_DATE());
            dao_.update(entity2);
        }
    }
}
