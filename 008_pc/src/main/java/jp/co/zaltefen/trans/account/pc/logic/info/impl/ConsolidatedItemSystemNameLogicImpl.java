/*
 * Manages PC_KMK_TK_MST rows, keyed by KAI_CODE and KMT_CODE, through the injected DAO. find
 * chooses among four DAO queries by which KMT code bounds are blank. findREF turns search hits
 * into REFEntity rows, and findName returns a row's short name or null. Inserts stamp INP_DATE and
 * UPD_DATE with the current date. Updates carry INP_DATE over from the stored row fetched by
 * getOldEntity and refresh UPD_DATE. delete writes keys into the entity set through setEntity, so
 * that call must come first.
 */
package jp.co.zaltefen.trans.account.pc.logic.info.impl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.pc.dao.PC_KMK_TK_MSTDao;
import jp.co.zaltefen.trans.account.pc.entity.PC_KMK_TK_MST;
import jp.co.zaltefen.trans.account.pc.entity.REFEntity;
import jp.co.zaltefen.trans.common.util.Util;

public class ConsolidatedItemSystemNameLogicImpl extends CommonLogicBaseImpl {
    private PC_KMK_TK_MSTDao dao;
    private PC_KMK_TK_MST entity;

    public ConsolidatedItemSystemNameLogicImpl(PC_KMK_TK_MSTDao dao) {
        this.dao = dao;
    }

    public void setEntity(PC_KMK_TK_MST entity) {
        this.entity = entity;
    }

    /**
     * Blankness is judged by Util.isNullOrEmpty. For example, begin "100" with end "" takes
     * getPckhnInfoFrom(kaiCode, "100"), and both blank takes getAllPC_KMK_TK_MST.
     */
    public List find(Map conditions) {
        String kaiCode = (String) conditions.get("kaiCode");
        String beginKmtCode = (String) conditions.get("beginKmtCode");
        String endKmtCode = (String) conditions.get("endKmtCode");
        if(Util.isNullOrEmpty(beginKmtCode) && Util.isNullOrEmpty(endKmtCode))
        {
            return dao.getAllPC_KMK_TK_MST(kaiCode);
        } else
        if(Util.isNullOrEmpty(beginKmtCode))
        {
            return dao.getPckhnInfoTo(kaiCode, endKmtCode);
        } else
        if(Util.isNullOrEmpty(endKmtCode))
        {
            return dao.getPckhnInfoFrom(kaiCode, beginKmtCode);
        } else
        {
            return dao.getPckhnInfo(kaiCode, beginKmtCode, endKmtCode);
        }
    }

    public Object findOne(Map keys) {
        String kaiCode = (String)keys.get("kaiCode");
        String kmtCode = (String)keys.get("kmtCode");
        return dao.getPC_KMK_TK_MST(kaiCode,kmtCode);
    }

    /**
     * Reads the generic map keys code, name_S, name_K, beginCode and endCode. Each hit's KMT_CODE,
     * KMT_NAME_S and KMT_NAME_K are copied into a REFEntity, in the DAO's order.
     */
    public List findREF(Map conditions) {
        String kmtCode = (String)conditions.get("code");
        String kmtNameS = (String)conditions.get("name_S");
        String kmtNameK = (String)conditions.get("name_K");
        String kaiCode = (String)conditions.get("kaiCode");
        String beginKmtCode = (String)conditions.get("beginCode");
        String endKmtCode = (String)conditions.get("endCode");
        List list = dao.conditionSearch(kaiCode,kmtCode,kmtNameS,kmtNameK,beginKmtCode,endKmtCode);
        List list2 = new ArrayList(list.size());
        for(Iterator iterator = list.iterator();iterator.hasNext();){
            PC_KMK_TK_MST e = (PC_KMK_TK_MST)iterator.next();
            REFEntity e2 = new REFEntity();
            e2.setCode(e.getKMT_CODE());
            e2.setName_S(e.getKMT_NAME_S());
            e2.setName_K(e.getKMT_NAME_K());
            list2.add(e2);
        }

        return list2;
    }

    /**
     * Takes the code from the generic "code" key, not "kmtCode", and looks it up through the same
     * DAO method that getOldEntity uses.
     */
    public String findName(Map keys) {
        String kaiCode = (String)keys.get("kaiCode");
        String kmtCode = (String)keys.get("code");
        PC_KMK_TK_MST entity1 = dao.getPC_KMK_TK_MST_BykaiCodekmtCode(kaiCode,kmtCode);
        return entity1 != null ? entity1.getKMT_NAME_S() : null;
    }

    /**
     * Requires setEntity first; otherwise entity is null and the first setter call throws
     * NullPointerException.
     */
    public void delete(Map conditions) {
        String kaiCode = (String)conditions.get("kaiCode");
        String kmtCode = (String)conditions.get("kmtCode");
        entity.setKAI_CODE(kaiCode);
        entity.setKMT_CODE(kmtCode);
        dao.delete(entity);
    }

    protected void insertImpl(Object dto) {
        PC_KMK_TK_MST entity1 = (PC_KMK_TK_MST)dto;
        entity1.setINP_DATE(Util.getCurrentDate());
        entity1.setUPD_DATE(Util.getCurrentDate());
        dao.insert(entity1);
    }

    /**
     * A null oldDto throws NullPointerException when its INP_DATE is read, before dao.update runs.
     */
    protected void updateImpl(Object dto, Object oldDto) {
        PC_KMK_TK_MST entity1 = (PC_KMK_TK_MST)dto;
        PC_KMK_TK_MST oldEntity = (PC_KMK_TK_MST)oldDto;
        entity1.setINP_DATE(oldEntity.getINP_DATE());
        entity1.setUPD_DATE(Util.getCurrentDate());
        dao.update(entity1);
    }

    /**
     * Returns null, not a list.
     */
    public List getOrganizations() {
        return null;
    }

    protected Object getOldEntity(Object dto) {
        PC_KMK_TK_MST entity = (PC_KMK_TK_MST)dto;
        String kaiCode = entity.getKAI_CODE();
        String kmtCode = entity.getKMT_CODE();
        return dao.getPC_KMK_TK_MST_BykaiCodekmtCode(kaiCode,kmtCode);
    }

    protected String getPrimaryCode(Object dto) {
        PC_KMK_TK_MST entity = (PC_KMK_TK_MST)dto;
        return entity.getKMT_CODE();
    }
}
