/*
 * Reads and writes PC_SET3_MST rows through the injected PC_SET3_MSTDao, taking every key from a
 * raw Map. find picks one of four range queries, findOne and findName fetch a single row by
 * kaiCode and code, and findREF turns search rows into REFEntity records. delete reuses the entity
 * supplied through setEntity, so that setter must run before any delete; the protected methods
 * cast their Object argument to PC_SET3_MST for the CommonLogicBaseImpl base class.
 */
package jp.co.zaltefen.trans.account.pc.logic.info.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.pc.dao.PC_SET3_MSTDao;
import jp.co.zaltefen.trans.account.pc.entity.PC_SET3_MST;
import jp.co.zaltefen.trans.account.pc.entity.REFEntity;
import jp.co.zaltefen.trans.common.util.Util;

public class SegmentDivision3LogicImpl extends CommonLogicBaseImpl {

    /** dao */
    private PC_SET3_MSTDao dao;

    /** PC_SET3_MST */
    private PC_SET3_MST entity;

    /**
     * @param dao
     */
    public SegmentDivision3LogicImpl(PC_SET3_MSTDao dao) {
        this.dao = dao;
    }

    /**
     * @param dao
     */
    public void setEntity(PC_SET3_MST dao) {
        // delete changes the object stored here; if setEntity was never called, delete
        // dereferences a null field and throws NullPointerException.
        this.entity = dao;
    }

    /**
     * The checks run in order, so each later branch assumes the earlier ones failed; e.g.
     * beginKnrCode "100" and endKnrCode "200" fail all three tests and reach
     * getPcSet3InfoRange(kaiCode, "100", "200").
     */
    @SuppressWarnings("rawtypes")
    public List find(Map condition) {
        String kaiCode = (String) condition.get("kaiCode");

        String beginKnrCode = (String) condition.get("beginKnrCode");
        String endKnrCode = (String) condition.get("endKnrCode");

        // when both are empty, return all results of data
        if (Util.isNullOrEmpty(beginKnrCode) && Util.isNullOrEmpty(endKnrCode)) {
            return dao.getPcSet3InfoByKaicode(kaiCode);
        }

        // when beginKnrCode is empty, the results are less than endKnrCode
        if (Util.isNullOrEmpty(beginKnrCode)) {
            return dao.getPcSet3InfoTo(kaiCode, endKnrCode);
        }

        // when endKnrCode is empty, the results are more than beginKnrCode
        if (Util.isNullOrEmpty(endKnrCode)) {
            return dao.getPcSet3InfoFrom(kaiCode, beginKnrCode);
        }

        // when both are not empty, the results between beginKnrCode and endKnrCode
        return dao.getPcSet3InfoRange(kaiCode, beginKnrCode, endKnrCode);
    }

    /**
     * Reads the key from "knrCode" and returns the DAO result as is, with no null check.
     */
    public Object findOne(Map condition) {
        String kaiCode = (String) condition.get("kaiCode");
        String knrCode = (String) condition.get("knrCode");

        return dao.getPC_SET3_MST(kaiCode, knrCode);
    }

    /**
     * All six map values go to conditionSearch unchanged; each row's KNR_CODE_3 and both name
     * fields are copied into a new REFEntity in DAO order, and no rows gives an empty list.
     */
    @SuppressWarnings("rawtypes")
    public List findREF(Map condition) {

        String code = (String) condition.get("code");
        String name_S = (String) condition.get("name_S");
        String name_K = (String) condition.get("name_K");
        String beginCode = (String) condition.get("beginCode");
        String endCode = (String) condition.get("endCode");
        String kaiCode = (String) condition.get("kaiCode");

        List<PC_SET3_MST> list = dao.conditionSearch(kaiCode, code, name_S, name_K, beginCode, endCode);
        List<REFEntity> result = new ArrayList<REFEntity>(list.size());

        for (PC_SET3_MST data : list) {
            REFEntity refEntity = new REFEntity();
            refEntity.setCode(data.getKNR_CODE_3());
            refEntity.setName_S(data.getKNR_NAME_S_3());
            refEntity.setName_K(data.getKNR_NAME_K_3());
            result.add(refEntity);
        }
        return result;
    }

    /**
     * Unlike findOne, the code comes from the "code" key; the short name is returned, or null when
     * no row matches.
     */
    public String findName(Map condition) {
        String code = (String) condition.get("code");
        String kaiCode = (String) condition.get("kaiCode");

        PC_SET3_MST pcSet3Mst = dao.getPC_SET3_MST(kaiCode, code);
        return pcSet3Mst == null ? null : pcSet3Mst.getKNR_NAME_S_3();
    }

    /**
     * Only KAI_CODE and KNR_CODE_3 are overwritten, so the entity's other fields keep whatever
     * setEntity or an earlier delete left in them.
     */
    public void delete(Map condition) {
        String kaiCode = (String) condition.get("kaiCode");
        String knrCode = (String) condition.get("knrCode");

        entity.setKAI_CODE(kaiCode);
        entity.setKNR_CODE_3(knrCode);

        dao.delete(entity);
    }

    protected void insertImpl(Object dtoObj) {

        PC_SET3_MST entity = (PC_SET3_MST) dtoObj;

        dao.insert(entity);
    }

    /**
     * oldDtoObj is not used; update receives only the new object.
     */
    protected void updateImpl(Object dtoObj, Object oldDtoObj) {

        PC_SET3_MST entity = (PC_SET3_MST) dtoObj;

        dao.update(entity);
    }

    /**
     * Looks up the stored row with the incoming object's KAI_CODE and KNR_CODE_3, the same key
     * pair findOne uses.
     */
    protected Object getOldEntity(Object dtoObj) {

        PC_SET3_MST entity = (PC_SET3_MST) dtoObj;

        String kaiCode = entity.getKAI_CODE();
        String knrCode = entity.getKNR_CODE_3();

        return dao.getPC_SET3_MST(kaiCode, knrCode);
    }

    /**
     * Returns KNR_CODE_3 alone, without KAI_CODE.
     */
    @Override
    protected String getPrimaryCode(Object dtoObj) {

        PC_SET3_MST entity = (PC_SET3_MST) dtoObj;

        return entity.getKNR_CODE_3();
    }
}
