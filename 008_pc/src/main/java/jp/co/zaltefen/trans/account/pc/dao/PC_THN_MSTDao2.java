package jp.co.zaltefen.trans.account.pc.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.pc.entity.PC_THN_MST2;

/**
 * PC_THN_MSTDao2.
 * <p>
 * Description:振変単価マスタ
 * </p>
 */
public interface PC_THN_MSTDao2 {

    /** PC_THN_MST2 Class */
    public static final Class BEAN = PC_THN_MST2.class;

    /** query args */
    public static final String query_ARGS = "kaiCode,triCodeFrom,triCodeTo";

    /** findOne args */
    public static final String findOne_ARGS = "kaiCode,thnKaiCode,thnTriCode";

    /**
     * 振変単価情報を取得
     * 
     * @param kaiCode
     * @param triCodeFrom
     * @param triCodeTo
     * @return 振変単価マスタ
     */
    public List query(String kaiCode, String triCodeFrom, String triCodeTo);

    /**
     * 振変単価情報を取得
     * 
     * @param kaiCode
     * @param thnKaiCode
     * @param thnTriCode
     * @return 振変単価マスタ
     */
    public List findOne(String kaiCode, String thnKaiCode, String thnTriCode);
}
