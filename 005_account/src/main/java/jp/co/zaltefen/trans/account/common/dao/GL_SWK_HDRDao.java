package jp.co.zaltefen.trans.account.common.dao;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.master.entity.GL_SWK_HDR;

/**
 * Search over GL_SWK_HDR rows.
 */
public interface GL_SWK_HDRDao {

    public static final Class BEAN = GL_SWK_HDR.class;

    /**
     * The names are the upper-case parameter names in signature order, with SWK_TEK before
     * SWK_DEN_SYU.
     */
    public static final String searchGlSwkHdrData_ARGS =
        "KAI_CODE, SWK_DEN_NO, SWK_DEN_DATE, SWK_TEK, SWK_DEN_SYU, SWK_UPD_KBN";

    /**
     * @param KAI_CODE 会社コード
     * @param SWK_DEN_NO 伝票番号
     * @param SWK_DEN_DATE 伝票日付
     * @param SWK_DEN_SYU 伝票種別
     * @param SWK_TEK 摘要
     * @param SWK_UPD_KBN 更新区分
     * @return 総勘定伝票
     */
    public List searchGlSwkHdrData(String KAI_CODE, String SWK_DEN_NO, Date SWK_DEN_DATE, String SWK_TEK,
        String SWK_DEN_SYU, String SWK_UPD_KBN);
}
