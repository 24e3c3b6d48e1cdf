/*
 * Holds a trading partner's code and name, both defaulting to empty strings, and hands them out as
 * an ordered list through toObjectArray.
 */
package jp.co.zaltefen.trans.owner.logic.report.reportout;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

public class LoansPayableBalanceAgentDto implements TInterfaceHasToObjectArray {

    public static final String TABLE = "OW_LENDERS_DTL";

    // 取引先コード
    private String tRI_CODE = "";

    // 取引先名称
    private String tRI_NAME_S = "";

    /**
     * 取引先コード
     * @return tRI_CODE
     */
    public String getTRI_CODE() {
        return tRI_CODE;
    }

    /**
     * 取引先コード
     * @param tri_code セットする tRI_CODE
     */
    public void setTRI_CODE(String tri_code) {
        tRI_CODE = tri_code;
    }

    /**
     * 取引先名称
     * @return tRI_NAME_S
     */
    public String getTRI_NAME_S() {
        return tRI_NAME_S;
    }

    /**
     * 取引先名称
     * @param tri_name_s セットする tRI_NAME_S
     */
    public void setTRI_NAME_S(String tri_name_s) {
        tRI_NAME_S = tri_name_s;
    }

    @Override
    public String toString() {

        StringBuffer buff = new StringBuffer("");

        // super is Object, so the output starts with the class name and hash code, with the code
        // joined directly after it, then "/" and the name.
        buff.append(super.toString());
        buff.append("").append(tRI_CODE);
        buff.append("/").append(tRI_NAME_S);
        buff.append("");

        return buff.toString();
    }

    public List<Object> toObjectArray() {

        List<Object> list = new ArrayList<Object>();

        // The list order is fixed: the code at index 0 and the name at index 1.
        list.add(tRI_CODE);
        list.add(tRI_NAME_S);

        return list;
    }
}
