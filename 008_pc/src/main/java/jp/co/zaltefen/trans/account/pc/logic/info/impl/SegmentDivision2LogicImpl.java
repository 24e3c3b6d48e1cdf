/*
 * Reads and writes PC_SET2_MST rows through the injected PC_SET2_MSTDao, taking every key from a
 * raw Map. find picks one of four range queries, findOne and findName fetch a single row by
 * kaiCode and code, and findREF turns search rows into REFEntity records. delete reuses the entity
 * supplied through setEntity, so that setter must run before any delete; the protected methods
 * cast their Object argument to PC_SET2_MST for the CommonLogicBaseImpl base class.
 */
package jp.co.zaltefen.trans.account.pc.logic.info.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.pc.dao.PC_SET2_MSTDao;
import jp.co.zaltefen.trans.account.pc.entity.PC_SET2_MST;
import jp.co.zaltefen.trans.account.pc.entity.REFEntity;
import jp.co.zaltefen.trans.common.util.Util;

public class SegmentDivision2LogicImpl extends CommonLogicBaseImpl {

    /** dao */
    private PC_SET2_MSTDao dao;

    /** PC_SET2_MST */
    private PC_SET2_MST entity;

    /**
     * @param dao
     */
    public SegmentDivision2LogicImpl(PC_SET2_MSTDao dao) {
        this.dao = dao;
    }

    /**
     * @param dao
     */
    public void setEntity(PC_SET2_MST dao) {
        // delete changes the object stored here; if setEntity was never called, delete
        // dereferences a null field and throws NullPointerException.
        this.entity = dao;
    }

    /**
     * The checks run in order, so each later branch assumes the earlier ones failed; e.g.
     * beginKnrCode "100" with an empty endKnrCode fails the first two tests and calls
     * getPcSet2InfoFrom(kaiCode, "100").
     */
    @SuppressWarnings("rawtypes")
    public List find(Map condition) {
        String kaiCode = (String) condition.get("kaiCode");

        String beginKnrCode = (String) condition.get("beginKnrCode");
        String endKnrCode = (String) condition.get("endKnrCode");

        // when both are empty, return all results of data
        if (Util.isNullOrEmpty(beginKnrCode) && Util.isNullOrEmpty(endKnrCode)) {
            return dao.getPcSet2InfoByKaicode(kaiCode);
        }

        // when beginKnrCode is empty, the results are less than endKnrCode
        if (Util.isNullOrEmpty(beginKnrCode)) {
            return dao.getPcSet2InfoTo(kaiCode, endKnrCode);
        }

        // when endKnrCode is empty, the results are more than beginKnrCode
        if (Util.isNullOrEmpty(endKnrCode)) {
            return dao.getPcSet2InfoFrom(kaiCode, beginKnrCode);
        }

        // when both are not empty, the results between beginKnrCode and endKnrCode
        return dao.getPcSet2InfoRange(kaiCode, beginKnrCode, endKnrCode);
    }

    /**
     * Reads the key from "knrCode" and returns the DAO result as is, with no null check.
     */
    public Object findOne(Map condition) {
        String kaiCode = (String) condition.get("kaiCode");
        String knrCode = (String) condition.get("knrCode");

        return dao.getPC_SET2_MST(kaiCode, knrCode);
    }

    /**
     * All six map values go to conditionSearch unchanged; each row's KNR_CODE_2 and both name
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

        List<PC_SET2_MST> list = dao.conditionSearch(kaiCode, code, name_S, name_K, beginCode, endCode);
        List<REFEntity> result = new ArrayList<REFEntity>(list.size());

        for (PC_SET2_MST data : list) {
            REFEntity refEntity = new REFEntity();
            refEntity.setCode(data.getKNR_CODE_2());
            refEntity.setName_S(data.getKNR_NAME_S_2());
            refEntity.setName_K(data.getKNR_NAME_K_2());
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

        PC_SET2_MST pcSet2Mst = dao.getPC_SET2_MST(kaiCode, code);
        return pcSet2Mst == null ? null : pcSet2Mst.getKNR_NAME_S_2();
    }

    /**
     * Only KAI_CODE and KNR_CODE_2 are overwritten, so the entity's other fields keep whatever
     * setEntity or an earlier delete left in them.
     */
    public void delete(Map condition) {
        String kaiCode = (String) condition.get("kaiCode");
        String knrCode = (String) condition.get("knrCode");

        entity.setKAI_CODE(kaiCode);
        entity.setKNR_CODE_2(knrCode);

        dao.delete(entity);
    }

    protected void insertImpl(Object dtoObj) {

        PC_SET2_MST entity = (PC_SET2_MST) dtoObj;

        dao.insert(entity);
    }

    /**
     * oldDtoObj is not used; update receives only the new object.
     */
    protected void updateImpl(Object dtoObj, Object oldDtoObj) {

        PC_SET2_MST entity = (PC_SET2_MST) dtoObj;

        dao.update(entity);
    }

    /**
     * Looks up the stored row with the incoming object's KAI_CODE and KNR_CODE_2, the same key
     * pair findOne uses.
     */
    protected Object getOldEntity(Object dtoObj) {

        PC_SET2_MST entity = (PC_SET2_MST) dtoObj;

        String kaiCode = entity.getKAI_CODE();
        String knrCode = entity.getKNR_CODE_2();

        return dao.getPC_SET2_MST(kaiCode, knrCode);
    }

    /**
     * Returns KNR_CODE_2 alone, without KAI_CODE.
     */
    @Override
    protected String getPrimaryCode(Object dtoObj) {
        PC_SET2_MST entity = (PC_SET2_MST) dtoObj;

        return entity.getKNR_CODE_2();

    }
}
