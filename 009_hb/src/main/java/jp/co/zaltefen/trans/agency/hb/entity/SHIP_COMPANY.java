package jp.co.zaltefen.trans.agency.hb.entity;

/**
 * ship company entity
 */
public class SHIP_COMPANY {

    /**
     * TABLE NAME
     */
    public static final String TABLE = "TRI_MST";

    /** TRI_CODE **/
    private String tRI_CODE;

    /** TRI_NAME_S **/
    private String tRI_NAME_S;

    /** TRI_NAME_K **/
    private String tRI_NAME_K;

    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString(){
        // Joins the three fields with "/" in declaration order, and a null field prints as "null".
        // This class has no toObjectArray, so toString is its only flat form.
        StringBuffer sb = new StringBuffer("");
        sb.append("").append(tRI_CODE);
        sb.append("/").append(tRI_NAME_S);
        sb.append("/").append(tRI_NAME_K);
        return sb.toString();
    }

    /**
     * @return Returns the tRI_CODE.
     */
    public String getTRI_CODE() {
        return tRI_CODE;
    }

    /**
     * @param tri_code The tRI_CODE to set.
     */
    public void setTRI_CODE(String tri_code) {
        tRI_CODE = tri_code;
    }

    /**
     * @return Returns the tRI_NAME_K.
     */
    public String getTRI_NAME_K() {
        return tRI_NAME_K;
    }

    /**
     * @param tri_name_k The tRI_NAME_K to set.
     */
    public void setTRI_NAME_K(String tri_name_k) {
        tRI_NAME_K = tri_name_k;
    }

    /**
     * @return Returns the tRI_NAME_S.
     */
    public String getTRI_NAME_S() {
        return tRI_NAME_S;
    }

    /**
     * @param tri_name_s The tRI_NAME_S to set.
     */
    public void setTRI_NAME_S(String tri_name_s) {
        tRI_NAME_S = tri_name_s;
    }
}
