/*
 * Reads and writes PC_BMN_MST rows, keyed by KAI_CODE and DEP_CODE, through the injected DAO using
 * String values from caller maps. find passes the DEP code bounds to a single DAO query without
 * checking them for blanks. findREF maps search hits to REFEntity rows, and findName returns a
 * short name or null. Inserts stamp both dates with the current date. Updates keep INP_DATE from
 * the row that getOldEntity fetched and refresh UPD_DATE. delete depends on setEntity having been
 * called.
 */
package jp.co.zaltefen.trans.account.pc.logic.info.impl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.pc.dao.PC_BMN_MSTDao;
import jp.co.zaltefen.trans.account.pc.entity.PC_BMN_MST;
import jp.co.zaltefen.trans.account.pc.entity.REFEntity;
import jp.co.zaltefen.trans.common.util.Util;

public class GroupCompanyLogicImpl extends CommonLogicBaseImpl {
    private PC_BMN_MSTDao dao;
    private PC_BMN_MST entity;

    public GroupCompanyLogicImpl(PC_BMN_MSTDao dao) {
        this.dao = dao;
    }

    public void setEntity(PC_BMN_MST entity) {
        this.entity = entity;
    }

    /**
     * Both bounds go to getPcBmnDataInfo exactly as read, so null or empty values reach the DAO
     * unchanged.
     */
    public List find(Map conditions) {
        String kaiCode = (String)conditions.get("kaiCode");
        String beginDepCode = (String)conditions.get("beginDepCode");
        String endDepCode = (String)conditions.get("endDepCode");
        return dao.getPcBmnDataInfo(kaiCode, beginDepCode, endDepCode);
    }

    public Object findOne(Map keys) {
        String kaiCode = (String)keys.get("kaiCode");
        String depCode = (String)keys.get("depCode");
        return dao.getPC_BMN_MSTByKaicodeDepcode(kaiCode,depCode);
    }

    /**
     * kind is forwarded to conditionSearch untouched. Each hit's DEP_CODE, DEP_NAME_K and
     * DEP_NAME_S fill a REFEntity, in the DAO's order.
     */
    public List<Object> findREF(Map conditions) {
        String code = (String)conditions.get("code");
        String name_S = (String)conditions.get("name_S");
        String name_K = (String)conditions.get("name_K");
        String kaiCode = (String)conditions.get("kaiCode");
        String beginCode = (String)conditions.get("beginCode");
        String endCode = (String)conditions.get("endCode");
        String kind = (String)conditions.get("kind");
        List list = dao.conditionSearch(kaiCode,code,name_S,name_K,beginCode,endCode,kind);
        List<Object> list2 = new ArrayList(list.size());
        for(Iterator iterator = list.iterator();iterator.hasNext();){
            PC_BMN_MST e = (PC_BMN_MST)iterator.next();
            REFEntity e2 = new REFEntity();
            e2.setCode(e.getDEP_CODE());
            e2.setName_K(e.getDEP_NAME_K());
            e2.setName_S(e.getDEP_NAME_S());
            list2.add(e2);
        }

        return list2;
    }

    /**
     * Takes the code from the generic "code" key and uses the same lookup as findOne and
     * getOldEntity.
     */
    public String findName(Map keys) {
        String kaiCode = (String)keys.get("kaiCode");
        String depCode = (String)keys.get("code");
        PC_BMN_MST entity1 = dao.getPC_BMN_MSTByKaicodeDepcode(kaiCode,depCode);
        return entity1 != null ? entity1.getDEP_NAME_S() : null;
    }

    /**
     * Only KAI_CODE and DEP_CODE are overwritten on the shared entity before dao.delete is called.
     */
    public void delete(Map conditions) {
        String kaiCode = (String)conditions.get("kaiCode");
        String depCode = (String)conditions.get("depCode");
        entity.setKAI_CODE(kaiCode);
        entity.setDEP_CODE(depCode);
        dao.delete(entity);
    }

    protected void insertImpl(Object dto) {
        PC_BMN_MST entity1 = (PC_BMN_MST)dto;
        entity1.setINP_DATE(Util.getCurrentDate());
        entity1.setUPD_DATE(Util.getCurrentDate());
        dao.insert(entity1);
    }

    /**
     * oldDto must be a non-null PC_BMN_MST; otherwise the cast or the INP_DATE read throws.
     */
    protected void updateImpl(Object dto, Object oldDto) {
        PC_BMN_MST entity1 = (PC_BMN_MST)dto;
        PC_BMN_MST oldEntity = (PC_BMN_MST)oldDto;
        entity1.setINP_DATE(oldEntity.getINP_DATE());
        entity1.setUPD_DATE(Util.getCurrentDate());
        dao.update(entity1);
    }

    protected Object getOldEntity(Object dto) {
        PC_BMN_MST entity = (PC_BMN_MST)dto;
        String kaiCode = entity.getKAI_CODE();
        String depCode = entity.getDEP_CODE();
        return dao.getPC_BMN_MSTByKaicodeDepcode(kaiCode,depCode);
    }

    /**
     * Returns the dto's KAI_CODE.
     */
    protected String getPrimaryCode(Object dto) {
        PC_BMN_MST entity = (PC_BMN_MST)dto;
        return entity.getKAI_CODE();
    }
}
