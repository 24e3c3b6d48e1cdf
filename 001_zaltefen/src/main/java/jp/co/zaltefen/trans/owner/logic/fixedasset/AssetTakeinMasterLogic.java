package jp.co.zaltefen.trans.owner.logic.fixedasset;

import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.owner.dao.OW_TAKEIN_MSTDao;
import jp.co.zaltefen.trans.owner.entity.OW_TAKEIN_MST;

/**
 * 取込種類マスタ 保存
 */
public class AssetTakeinMasterLogic {

    /** 取込種類マスタ */
    private OW_TAKEIN_MSTDao dao_ = null;
    
    /** 取込種類マスタ */
    private OW_TAKEIN_MST entity = null;

    /**
     * 初期化。
     * 
     * @param m_OW_TAKEIN_MST OW_TAKEIN_MST
     */
    public void init(OW_TAKEIN_MST m_OW_TAKEIN_MST) {
        this.entity = m_OW_TAKEIN_MST;
    }

    /**
     * @param dao_ を設定する。
     */
    public void setDao(OW_TAKEIN_MSTDao dao_) {
        this.dao_ = dao_;
    }

    /**
     * insert
     * @throws Exception
     */
    public void insert() throws Exception {

        // The lookup is by nine columns, including TAKEIN_KBN and LOAN_DATA_NO (null for a vessel price).
        OW_TAKEIN_MST curEntity = dao_.getOW_TAKEIN_MST(
                entity.getKAI_CODE(),
                entity.getTRUE_ASSET(),
                entity.getASSET_KBN(),
                entity.getASSET_NO(),
                entity.getCAP_NO(),
                entity.getASSET_KIND(),
                entity.getVESSEL_CODE(),
                entity.getTAKEIN_KBN(),
                entity.getLOAN_DATA_NO());

        // When a row exists, the stored record is written back with only UPD_DATE refreshed. Field
        // values held in entity are not applied.
        if (curEntity != null) {
            // 登録済の場合、更新処理へ
            curEntity.setUPD_DATE(Util.getCurrentDate());
            dao_.update(curEntity);
        } else {
            // 未登録の場合、登録
            entity.setUPD_DATE(null);
            // A new row gets INP_DATE set to now and UPD_DATE cleared. This marks it as never
            // updated.
            entity.setINP_DATE(Util.getCurrentDate());
            dao_.insert(entity);
        }
    }

    /**
     * update
     * @throws Exception
     */
    public void update() throws Exception {
        // 登録済か否かの判定はinsertで行う
        this.insert();
    }
}
