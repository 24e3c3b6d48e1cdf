/*
 * Holds one lookup row of code, name, search name, search number and bankStnNameS, and renders it
 * as a list or as a slash-joined string. Its TABLE constant holds the same string as
 * HB_AC_MST.TABLE. When bankStnNameS is set, it is appended to searchName after a space in both
 * renderers. searchNo is included only when non-null, so output has three or four entries.
 */
package jp.co.zaltefen.trans.agency.hb.entity;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

public class CodeNameSearchName implements TInterfaceHasToObjectArray {

    /** $B%F!<%V%k@0?t(B */
    public static final String TABLE = "HB_AC_MST";

    /** $BJqNm(B */
    private String bankStnNameS;

    /**
     * This is the only setter for bankStnNameS; both renderers read the value back through
     * getBankStnNameS.
     */
    public void setBankStnNameS(String bankStnNameS) {
        this.bankStnNameS = bankStnNameS;
    }

    /** $B%3!<%I(B */
    private String code;

    /** $BL>>N(B */
    private String name;

    /** $B8!:rL>>N(B */
    private String searchName;

    /** $B8!:r%3!<%I(B */
    private String searchNo;

    /**
     * $B8!:r%3!<%I$r;XDj$9$k(B
     */
    public String getCode() {
        return code;
    }

    /**
     * $B8!:r%3!<%I$r;XDj$9$k(B
     * 
     * @param code $B8!:r%3!<%I$r@_Dj$9$k(B
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * $BL>>N$r;XDj$9$k(B
     */
    public String getName() {
        return name;
    }

    /**
     * $BL>>N$r;XDj$9$k(B
     * 
     * @param name $BL>>N$r@_Dj$9$k(B
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * $B8!:rL>>N$r;XDj$9$k(B
     */
    public String getSearchName() {
        return searchName;
    }

    /**
     * $B8!:rL>>N$r;XDj$9$k(B
     * 
     * @param searchName $B8!:rL>>N$r@_Dj$9$k(B
     */
    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    public List<Object> toObjectArray() {

        List<Object> list = new ArrayList<Object>(3);
        list.add(code);
        list.add(name);
        if (getBankStnNameS() != null) {
            // The char ' ' joins the two values with one space; for example, searchName "ABC" and
            // bankStnNameS "X" give "ABC X".
            list.add(searchName + ' ' + getBankStnNameS());
        } else {
            list.add(searchName);
        }
        // A null searchNo is left out entirely rather than added as null, so the list length is 3
        // or 4 and index 3 exists only when searchNo is set.
        if (searchNo != null) {
            list.add(searchNo);
        }
        return list;
    }

    @Override
    public String toString() {

        // Follows the same three-or-four-field rule as toObjectArray, with "/" between the fields.
        StringBuffer sb = new StringBuffer(30);
        sb.append(code);
        sb.append("/").append(name);
        if (getBankStnNameS() != null) {
            sb.append("/").append(searchName + ' ' + getBankStnNameS());
        } else {
            sb.append("/").append(searchName);
        }
        if (searchNo != null) {
            sb.append("/").append(searchNo);
        }
        return sb.toString();
    }

    /**
     * $B8!:r%3!<%I(B
     */
    public String getSearchNo() {
        return searchNo;
    }

    /**
     * $B8!:r%3!<%I$r;XDj$9$k(B
     * 
     * @param searchNo $B8!:r%3!<%I$r@_Dj$9$k(B
     */
    public void setSearchNo(String searchNo) {
        this.searchNo = searchNo;
    }

    /**
     * $BJqNm(B
     */
    public String getBankStnNameS() {
        return bankStnNameS;
    }
}
