/*
 * Holds a breakdown-account row, adding its own code, name and short name to every account field
 * inherited from KmkMst. It is the deepest level of the tree: lists of it hang off HkmMst, and
 * KmkMst.getPreferredItem returns one when the first sub-account has breakdown entries.
 */
package jp.co.zaltefen.trans.account.master.entity;

/**
 * 内訳科目マスタ(UKM_CODE)のエンティティクラスです。
 */
public class UkmMst extends KmkMst {

    /** serialVersionUID */
    private static final long serialVersionUID = -1185473033705270176L;

    /** 内訳科目コード */
    private String uKM_CODE = null;

    /** 内訳科目名 */
    private String uKM_NAME = null;

    /** 内訳科目略名 */
    private String uKM_NAME_S = null;

    /**
     * @return uKM_CODE
     */
    public String getUKM_CODE() {
        return uKM_CODE;
    }

    /**
     * @param ukm_code uKM_CODE
     */
    public void setUKM_CODE(String ukm_code) {
        uKM_CODE = ukm_code;
    }

    /**
     * @return uKM_NAME
     */
    public String getUKM_NAME() {
        return uKM_NAME;
    }

    /**
     * @param ukm_name uKM_NAME
     */
    public void setUKM_NAME(String ukm_name) {
        uKM_NAME = ukm_name;
    }

    /**
     * @return uKM_NAME_S
     */
    public String getUKM_NAME_S() {
        return uKM_NAME_S;
    }

    /**
     * @param ukm_name_s uKM_NAME_S
     */
    public void setUKM_NAME_S(String ukm_name_s) {
        uKM_NAME_S = ukm_name_s;
    }

}
