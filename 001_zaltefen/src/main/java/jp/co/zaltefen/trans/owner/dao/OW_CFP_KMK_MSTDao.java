/*
 * Declares three operations on OW_CFP_KMK_MST: a full listing, a lookup of one record by subject
 * code, and delete.
 */
package jp.co.zaltefen.trans.owner.dao;

import java.util.List;

import jp.co.zaltefen.trans.owner.entity.OW_CFP_KMK_MST;
import jp.co.zaltefen.trans.owner.logic.info.ExpenseUpRateMasterListDto;

public interface OW_CFP_KMK_MSTDao {

    Class BEAN = ExpenseUpRateMasterListDto.class;

    /**
     * Gives CFP_SUBJECT_CODE as the single key name, matching cfpSubjectCode.
     */
    String getOW_CFP_KMK_MST_ARGS = "CFP_SUBJECT_CODE";

    public List getAllOW_CFP_KMK_MST();

    public OW_CFP_KMK_MST getOW_CFP_KMK_MST(String cfpSubjectCode);

    public void delete(OW_CFP_KMK_MST owcfpkmkmstDto);

}
