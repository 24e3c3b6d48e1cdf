/*
 * Declares access to charter detail rows: a lookup of one row by company, vessel, term start date
 * and currency, insert and update of an entity, and a delete driven by search criteria.
 */
package jp.co.zaltefen.trans.owner.dao;

import java.util.Date;

import jp.co.zaltefen.trans.owner.entity.OW_CHARTERED_DTL;
import jp.co.zaltefen.trans.owner.logic.chtcontract.CharteringContractHdrSearchDto;

public interface OW_CHARTERED_DTLDao {

    Class BEAN = OW_CHARTERED_DTL.class;

    /**
     * Lists the four key names in parameter order; TERM_START matches a java.util.Date, and the
     * other three match Strings.
     */
    String getOW_CHARTERED_DTL_ARGS = "KAI_CODE, VESSEL_CODE, TERM_START, CUR_CODE";


    public OW_CHARTERED_DTL getOW_CHARTERED_DTL(String kaiCode, String vesselCode, Date termStart, String curCode);

    public void insert(OW_CHARTERED_DTL owcharteredDtl);

    public void update(OW_CHARTERED_DTL owcharteredDtl);

    /**
     * Unlike insert and update, this takes a CharteringContractHdrSearchDto rather than an
     * OW_CHARTERED_DTL record.
     */
    public void delete(CharteringContractHdrSearchDto CharteringContractHdrSearchDto);
}
