package jp.co.zaltefen.trans.agency.hb.entity;

/**
 * 支払条件 entity
 */
public class SH_JYO_KEN {

    /**
     * table name
     */
    public static final String TABLE = "TRI_SJ_MST";

    /** TRI_TJK_CODE **/
    private String tRI_TJK_CODE;

    /** HOH_BNK_STN_NAME_S **/
    private String hOH_BNK_STN_NAME_S;

    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString(){
        // Writes two fields joined by "/", and a null field prints as "null". Like SHIP_COMPANY,
        // this entity has no toObjectArray.
        StringBuffer buff = new StringBuffer("");
        buff.append("").append(tRI_TJK_CODE);
        buff.append("/").append(hOH_BNK_STN_NAME_S);
        return buff.toString();
    }

    /**
     * @return Returns the hOH_BNK_STN_NAME_S.
     */
    public String getHOH_BNK_STN_NAME_S() {
        return hOH_BNK_STN_NAME_S;
    }

    /**
     * @param hoh_bnk_stn_name_s The hOH_BNK_STN_NAME_S to set.
     */
    public void setHOH_BNK_STN_NAME_S(String hoh_bnk_stn_name_s) {
        hOH_BNK_STN_NAME_S = hoh_bnk_stn_name_s;
    }

    /**
     * @return Returns the tRI_TJK_CODE.
     */
    public String getTRI_TJK_CODE() {
        return tRI_TJK_CODE;
    }

    /**
     * @param tri_tjk_code The tRI_TJK_CODE to set.
     */
    public void setTRI_TJK_CODE(String tri_tjk_code) {
        tRI_TJK_CODE = tri_tjk_code;
    }
}
