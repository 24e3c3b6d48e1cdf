/*
 * Works on PC_HSN_MST rows through the injected DAO. The key spans KAI_CODE, KNR_KBN,
 * HSN_KAI_CODE, HSN_SGM_KBN and HSN_SGM_CODE. KNR_KBN and HSN_SGM_KBN arrive as Strings in the
 * maps and are turned into ints with Integer.parseInt, so a missing or non-numeric value throws
 * NumberFormatException. find switches between a range query and a five-key lookup. findREF and
 * findName go through the DAO's getTRI_MST methods, and writes stamp INP_DATE and UPD_DATE.
 */
package jp.co.zaltefen.trans.account.pc.logic.info.impl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.pc.dao.PC_HSN_MSTDao;
import jp.co.zaltefen.trans.account.pc.entity.PC_HSN_MST;
import jp.co.zaltefen.trans.account.pc.entity.REFEntity;
import jp.co.zaltefen.trans.common.util.Util;

public class SegmentConversionLogicImpl extends CommonLogicBaseImpl {
    private PC_HSN_MSTDao dao;
    private PC_HSN_MST entity;

    public SegmentConversionLogicImpl(PC_HSN_MSTDao dao) {
        this.dao = dao;
    }

    public void setEntity(PC_HSN_MST entity) {
        this.entity = entity;
    }

    /**
     * knrKbn is parsed before the branch, so both paths require it. When hsnKaiCode, after
     * Util.avoidNullNT, equals the empty string, the begin and end HSN knr codes drive a range
     * query. Otherwise hsnSgmKbn must parse, the begin and end codes are not read, and dao.findOne
     * runs with five keys.
     */
    public List find(Map conditions) {
        String kaiCode = (String)conditions.get("kaiCode");
        int knrKbn = Integer.parseInt((String)conditions.get("knrKbn"));
        String beginHsnKnrCode = (String)conditions.get("beginHsnKnrCode");
        String endHsnKnrCode = (String)conditions.get("endHsnKnrCode");
        String hsnKaiCode = Util.avoidNullNT(conditions.get("hsnKaiCode"));
        if(hsnKaiCode.equals(""))
        {
            return dao.getPC_HSN_MST(kaiCode, knrKbn, beginHsnKnrCode, endHsnKnrCode);
        } else
        {
            int hsnSgmKbn = Integer.parseInt((String)conditions.get("hsnSgmKbn"));
            String hsnSgmCode = Util.avoidNullNT(conditions.get("hsnSgmCode"));
            return dao.findOne(kaiCode,knrKbn,hsnKaiCode,hsnSgmKbn,hsnSgmCode);
        }
    }

    /**
     * Arguments are passed in the DAO's parameter order, with hsnSgmCode third and ahead of
     * hsnKaiCode, not in the order they are read from the map. getOldEntity passes them in the
     * same order.
     */
    public Object findOne(Map keys) {
        String kaiCode = (String)keys.get("kaiCode");
        int knrKbn = Integer.parseInt((String)keys.get("knrKbn"));
        String hsnKaiCode = (String)keys.get("hsnKaiCode");
        int hsnSgmKbn = Integer.parseInt((String)keys.get("hsnSgmKbn"));
        String hsnSgmCode = (String)keys.get("hsnSgmCode");
        return dao.getPC_HSN_MSTByKaicodeKnrkbnHsnknrcodeHsnkaicodeHsnsgmkbn(kaiCode,knrKbn,hsnSgmCode,hsnKaiCode,hsnSgmKbn);
    }

    /**
     * Each hit's HSN_SGM_CODE, KNR_SGM_NAME_S and KNR_SGM_NAME_K fill a REFEntity, in the DAO's
     * order. The map's begin and end codes are not read here.
     */
    public List<Object> findREF(Map conditions) {
        String triCode = (String)conditions.get("code");
        String triNameS = (String)conditions.get("name_S");
        String triNameK = (String)conditions.get("name_K");
        String kaiCode = (String)conditions.get("kaiCode");
        List list = dao.getTRI_MST(kaiCode,triCode,triNameS,triNameK);
        List<Object> list2 = new ArrayList(list.size());
        for(Iterator iterator = list.iterator();iterator.hasNext();){
            PC_HSN_MST e = (PC_HSN_MST)iterator.next();
            REFEntity e2 = new REFEntity();
            e2.setCode(e.getHSN_SGM_CODE());
            e2.setName_S(e.getKNR_SGM_NAME_S());
            e2.setName_K(e.getKNR_SGM_NAME_K());
            list2.add(e2);
        }

        return list2;
    }

    public String findName(Map keys) {
        String kaiCode = (String)keys.get("kaiCode");
        String triCode = (String)keys.get("code");
        PC_HSN_MST entity1 = dao.getTRI_MST_NAMES(kaiCode,triCode);
        return entity1 != null ? entity1.getKNR_SGM_NAME_S() : null;
    }

    /**
     * Writes all five key fields into the shared entity, so setEntity must come first. KAI_CODE is
     * set before knrKbn is parsed, so a parse failure leaves the entity partly updated and skips
     * the delete.
     */
    public void delete(Map conditions) {
        String kaiCode = (String)conditions.get("kaiCode");
        entity.setKAI_CODE(kaiCode);
        int knrKbn = Integer.parseInt((String)conditions.get("knrKbn"));
        entity.setKNR_KBN(knrKbn);
        String hsnKaiCode = (String)conditions.get("hsnKaiCode");
        entity.setHSN_KAI_CODE(hsnKaiCode);
        int hsnSgmKbn = Integer.parseInt((String)conditions.get("hsnSgmKbn"));
        entity.setHSN_SGM_KBN(hsnSgmKbn);
        String hsnSgmCode = (String)conditions.get("hsnSgmCode");
        entity.setHSN_SGM_CODE(hsnSgmCode);
        dao.delete(entity);
    }

    protected void insertImpl(Object dto) {
        PC_HSN_MST entity1 = (PC_HSN_MST)dto;
        entity1.setINP_DATE(Util.getCurrentDate());
        entity1.setUPD_DATE(Util.getCurrentDate());
        dao.insert(entity1);
    }

    /**
     * Keeps INP_DATE from oldDto and sets UPD_DATE to the current date. A null oldDto throws
     * NullPointerException.
     */
    protected void updateImpl(Object dto,Object oldDto) {
        PC_HSN_MST entity1 = (PC_HSN_MST)dto;
        PC_HSN_MST oldEntity = (PC_HSN_MST)oldDto;
        entity1.setINP_DATE(oldEntity.getINP_DATE());
        entity1.setUPD_DATE(Util.getCurrentDate());
        dao.update(entity1);
    }

    /**
     * Reads all five key fields from the dto, so each must already be set for the stored row to be
     * found.
     */
    protected Object getOldEntity(Object dto) {
        PC_HSN_MST entity = (PC_HSN_MST)dto;
        String kaiCode = entity.getKAI_CODE();
        int knrKbn = entity.getKNR_KBN();
        String hsnKaiCode = entity.getHSN_KAI_CODE();
        int hsnSgmKbn = entity.getHSN_SGM_KBN();
        String hsnSgmCode = entity.getHSN_SGM_CODE();
        return dao.getPC_HSN_MSTByKaicodeKnrkbnHsnknrcodeHsnkaicodeHsnsgmkbn(kaiCode,knrKbn,hsnSgmCode,hsnKaiCode,hsnSgmKbn);
    }

}
