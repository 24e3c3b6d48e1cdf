/*
 * Serves lookups and writes for PC_KMK_MST rows through the injected PC_KMK_MSTDao, reading every
 * key as a String from a caller-supplied Map. find picks one of four DAO queries by which code
 * bounds are given. findOne and getOldEntity fetch one row by KAI_CODE and KMK_CODE. findREF
 * reshapes search hits into REFEntity rows, and findName filters a fetched row by a kind flag
 * before returning its short name. delete reuses the entity held from setEntity, so setEntity has
 * to be called before any delete.
 */
package jp.co.zaltefen.trans.account.pc.logic.info.impl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.pc.dao.PC_KMK_MSTDao;
import jp.co.zaltefen.trans.account.pc.entity.PC_KMK_MST;
import jp.co.zaltefen.trans.account.pc.entity.REFEntity;
import jp.co.zaltefen.trans.common.util.Util;

public class ConsolidatedItemLogicImpl extends CommonLogicBaseImpl {
    private PC_KMK_MSTDao dao;
    /**
     * Template reused by delete. Each call overwrites only its two key fields, so any other values
     * set through setEntity stay on it.
     */
    private PC_KMK_MST entity;

    public ConsolidatedItemLogicImpl(PC_KMK_MSTDao dao) {
        this.dao = dao;
    }

    public void setEntity(PC_KMK_MST entity) {
        this.entity = entity;
    }

    /**
     * Chooses the query by which bounds are blank according to Util.isNullOrEmpty. For example,
     * begin null and end "500" goes to getPcKmkInfoTo(kaiCode, "500"). Both blank lists every row
     * for kaiCode, and both set goes to getPcKmkInfoRange.
     */
    public List find(Map conditions) {
        String kaiCode = (String) conditions.get("kaiCode");
        String beginConsolidatedItem = (String) conditions.get("beginConsolidatedItem");
        String endConsolidatedItem = (String) conditions.get("endConsolidatedItem");

        if(Util.isNullOrEmpty(beginConsolidatedItem) && Util.isNullOrEmpty(endConsolidatedItem)){
            return dao.getPcKmkInfoByKaicode(kaiCode);
        }else if(Util.isNullOrEmpty(beginConsolidatedItem)){
            return dao.getPcKmkInfoTo(kaiCode,endConsolidatedItem);
        }else if(Util.isNullOrEmpty(endConsolidatedItem)){
            return dao.getPcKmkInfoFrom(kaiCode,beginConsolidatedItem);
        }else{
            return dao.getPcKmkInfoRange(kaiCode,beginConsolidatedItem,endConsolidatedItem);
        }
    }

    public Object findOne(Map keys) {
        String kaiCode = (String)keys.get("kaiCode");
        String kmkCode = (String)keys.get("kmkCode");
        return dao.getPC_KMK_MST(kaiCode,kmkCode);
    }

    /**
     * kind is forwarded to conditionSearch as read. Only KMK_CODE, KMK_NAME_S and KMK_NAME_K of
     * each hit are copied into a new REFEntity, in the DAO's order. An empty hit list gives an
     * empty list.
     */
    public List findREF(Map conditions) {
        String kind = (String)conditions.get("kind");
        String kmkCode = (String)conditions.get("code");
        String kmkName_S = (String)conditions.get("name_S");
        String kmkName_K = (String)conditions.get("name_K");
        String beginCode = (String)conditions.get("beginCode");
        String endCode = (String)conditions.get("endCode");
        String kaiCode = (String)conditions.get("kaiCode");
        List list = dao.conditionSearch(kaiCode,kmkCode,kmkName_S,kmkName_K,beginCode,endCode,kind);
        List list2 = new ArrayList(list.size());
        for(Iterator iterator = list.iterator();iterator.hasNext();){
            PC_KMK_MST e = (PC_KMK_MST)iterator.next();
            REFEntity e2 = new REFEntity();
            e2.setCode(e.getKMK_CODE());
            e2.setName_S(e.getKMK_NAME_S());
            e2.setName_K(e.getKMK_NAME_K());
            list2.add(e2);
        }

        return list2;
    }

    /**
     * Returns null when no row exists or the row fails the kind filter. A kind not matched by any
     * branch below, including null, applies no filter, and the short name is returned.
     */
    public String findName(Map keys) {
        String kind = (String)keys.get("kind");
        String code = (String)keys.get("code");
        String kaiCode = (String)keys.get("kaiCode");
        PC_KMK_MST entity1 = dao.getPC_KMK_MST(kaiCode,code);
        if(entity1 == null)
            return null;
        if("InputItem".equals(kind))
        {
            if(entity1.getSUM_KBN() != 0)
                entity1 = null;
        }else
        if("SumItem".equals(kind))
        {
            if(entity1.getSUM_KBN() != 1)
                entity1 = null;
        }else
        if("ItemWithChild".equals(kind))
        {
            if(entity1.getHKM_KBN() != 1)
                entity1 = null;
        }else
        if("InputItemWithChild".equals(kind))
        {
            // Needs both SUM_KBN 0 and HKM_KBN 1. For example, a row with SUM_KBN 0 and HKM_KBN 0
            // fails the second test and yields null.
            if(entity1.getSUM_KBN() != 0 || entity1.getHKM_KBN() != 1)
                entity1 = null;
        }else
        if("InputItemAndDebit".equals(kind))
        {
            // The debit case needs DC_KBN 0 and the credit case below needs DC_KBN 1, each
            // together with SUM_KBN 0. A row with SUM_KBN 0 and DC_KBN 1 returns null here but
            // passes the credit case.
            if(entity1.getSUM_KBN() != 0 || entity1.getDC_KBN() != 0)
                entity1 = null;
        }else
        if("InputItemAndCredit".equals(kind) && (entity1.getSUM_KBN() != 0 || entity1.getDC_KBN() != 1))
            entity1 = null;
        return entity1 != null ? entity1.getKMK_NAME_S() : null;
    }

    /**
     * Fills KAI_CODE and KMK_CODE from the map into the shared entity and deletes by it. If
     * setEntity was never called, entity is null and this throws NullPointerException.
     */
    public void delete(Map conditions) {
        String kaiCode = (String)conditions.get("kaiCode");
        String kmkCode = (String)conditions.get("kmkCode");
        entity.setKAI_CODE(kaiCode);
        entity.setKMK_CODE(kmkCode);
        dao.delete(entity);
    }

    /**
     * Hands the dto to dao.insert without changing any field.
     */
    protected void insertImpl(Object dto) {
        PC_KMK_MST entity1 = (PC_KMK_MST)dto;
        dao.insert(entity1);
    }

    /**
     * oldDto is not read; the update uses the dto exactly as given.
     */
    protected void updateImpl(Object dto, Object oldDto) {
        PC_KMK_MST entity1 = (PC_KMK_MST)dto;
        dao.update(entity1);
    }

    protected Object getOldEntity(Object dto) {
        PC_KMK_MST entity = (PC_KMK_MST)dto;
        String kaiCode = entity.getKAI_CODE();
        String kmkCode = entity.getKMK_CODE();
        return dao.getPC_KMK_MST(kaiCode,kmkCode);
    }

    /**
     * Returns KMK_CODE, the item-code half of the key that getOldEntity looks up by.
     */
    protected String getPrimaryCode(Object dto) {
        PC_KMK_MST entity = (PC_KMK_MST)dto;
        return entity.getKMK_CODE();
    }
}
