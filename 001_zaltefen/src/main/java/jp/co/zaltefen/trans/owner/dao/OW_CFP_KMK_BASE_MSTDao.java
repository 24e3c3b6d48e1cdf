/*
 * Declares two raw listings, a typed list of ExpenseUpRateMasterListDto, a lookup of one
 * OW_CFP_KMK_BASE_MST by subject code, and a rate update that takes a whole entity.
 */
package jp.co.zaltefen.trans.owner.dao;

import java.util.List;

import jp.co.zaltefen.trans.owner.entity.OW_CFP_KMK_BASE_MST;
import jp.co.zaltefen.trans.owner.logic.info.ExpenseUpRateMasterListDto;

public interface OW_CFP_KMK_BASE_MSTDao {

    /**
     * BEAN names the list DTO, while getOW_CFP_KMK_BASE_MST returns the entity type.
     */
    Class BEAN = ExpenseUpRateMasterListDto.class;

    String getOW_CFP_KMK_BASE_MST_ARGS = "CFP_SUBJECT_CODE";

    public List getAllOW_CFP_KMK_BASE_MST();

    public List getCfpkmkbaseList();

    public OW_CFP_KMK_BASE_MST getOW_CFP_KMK_BASE_MST(String cfpSubjectCode);

    public List<ExpenseUpRateMasterListDto> getCfpkmkList();

    public void updateRate(OW_CFP_KMK_BASE_MST owcfpkmkbaseDto);
}
