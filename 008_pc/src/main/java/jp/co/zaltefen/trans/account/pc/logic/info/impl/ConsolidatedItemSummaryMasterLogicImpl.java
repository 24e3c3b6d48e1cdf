/*
 * Handles PC_KMK_SUM_MST rows, keyed by KAI_CODE, KMT_CODE and KMK_CODE, through the injected DAO
 * with String keys taken from maps. insertImpl sets both INP_DATE and UPD_DATE to the current
 * date. updateImpl keeps INP_DATE from the stored row and refreshes only UPD_DATE, so the old row
 * must be fetched first, as getOldEntity does. delete needs setEntity to have been called
 * beforehand.
 */
package jp.co.zaltefen.trans.account.pc.logic.info.impl;

import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.pc.dao.PC_KMK_SUM_MSTDao;
import jp.co.zaltefen.trans.account.pc.entity.PC_KMK_SUM_MST;
import jp.co.zaltefen.trans.common.util.Util;

public class ConsolidatedItemSummaryMasterLogicImpl extends CommonLogicBaseImpl {
    private PC_KMK_SUM_MSTDao dao;
    private PC_KMK_SUM_MST entity;

    public ConsolidatedItemSummaryMasterLogicImpl(PC_KMK_SUM_MSTDao dao) {
        this.dao = dao;
    }

    public void setEntity(PC_KMK_SUM_MST entity) {
        this.entity = entity;
    }

    /**
     * Only kmtCode goes through Util.avoidNullNT. The code bounds reach conditionSearch as read,
     * null included.
     */
    public List find(Map conditions) {
        String kaiCode = (String) conditions.get("kaiCode");
        String beginKmkCode = (String) conditions.get("beginKmkCode");
        String endKmkCode = (String) conditions.get("endKmkCode");
        String kmtCode = Util.avoidNullNT(conditions.get("kmtCode"));
        return dao.conditionSearch(kaiCode,beginKmkCode,endKmkCode,kmtCode);
    }

    public Object findOne(Map keys) {
        String kaiCode = (String)keys.get("kaiCode");
        String kmtCode = (String)keys.get("kmtCode");
        String kmkCode = (String)keys.get("kmkCode");
        return dao.getPC_KMK_SUM_MSTByKaicodeKmtcodeKmkcode(kaiCode,kmtCode,kmkCode);
    }

    /**
     * Returns null rather than an empty list, as findName below does, so callers have to check for
     * null.
     */
    public List findREF(Map conditions) {
        return null;
    }

    public String findName(Map keys) {
        return null;
    }

    public void delete(Map conditions) {
        String kaiCode = (String)conditions.get("kaiCode");
        String kmtCode = (String)conditions.get("kmtCode");
        String kmkCode = (String)conditions.get("kmkCode");
        // All three key fields are overwritten on the shared entity, so key values from a previous
        // delete do not carry over.
        entity.setKAI_CODE(kaiCode);
        entity.setKMT_CODE(kmtCode);
        entity.setKMK_CODE(kmkCode);
        dao.delete(entity);
    }

    protected void insertImpl(Object dto) {
        PC_KMK_SUM_MST entity1 = (PC_KMK_SUM_MST)dto;
        entity1.setINP_DATE(Util.getCurrentDate());
        entity1.setUPD_DATE(Util.getCurrentDate());
        dao.insert(entity1);
    }

    /**
     * oldDto must be the stored row for the same key. A null oldDto throws NullPointerException
     * when its INP_DATE is read.
     */
    protected void updateImpl(Object dto, Object oldDto) {
        PC_KMK_SUM_MST entity1 = (PC_KMK_SUM_MST)dto;
        PC_KMK_SUM_MST oldEntity = (PC_KMK_SUM_MST)oldDto;
        entity1.setINP_DATE(oldEntity.getINP_DATE());
        entity1.setUPD_DATE(Util.getCurrentDate());
        dao.update(entity1);
    }

    protected Object getOldEntity(Object dto) {
        PC_KMK_SUM_MST entity = (PC_KMK_SUM_MST)dto;
        String kaiCode = entity.getKAI_CODE();
        String kmtCode = entity.getKMT_CODE();
        String kmkCode = entity.getKMK_CODE();
        return dao.getPC_KMK_SUM_MSTByKaicodeKmtcodeKmkcode(kaiCode,kmtCode,kmkCode);
    }

    /**
     * Returns the dto's KAI_CODE.
     */
    protected String getPrimaryCode(Object dto) {
        PC_KMK_SUM_MST entity = (PC_KMK_SUM_MST)dto;
        return entity.getKAI_CODE();
    }
}
