/*
 * Holds a generic code with a display name, a search name and two extra strings, and lists only
 * the first three through toObjectArray.
 */
package jp.co.zaltefen.trans.account.ar.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * コード・名称
 */
public class CodeNameDto implements TInterfaceHasToObjectArray, Serializable {

    /** シリアルバージョンUID */
    private static final long serialVersionUID = 1L;

    /** コード */
    private String code;

    /** 名称 */
    private String names;

    /** 検索名称 */
    private String namek;

    /** その他1 */
    private String other1;

    /** その他2 */
    private String other2;

    /**
     * @return コード
     */
    public String getCode() {
        return code;
    }

    /**
     * @param code コード
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * @return 名称
     */
    public String getNames() {
        return names;
    }

    /**
     * @param names 名称
     */
    public void setNames(String names) {
        this.names = names;
    }

    /**
     * @return 検索名称
     */
    public String getNamek() {
        return namek;
    }

    /**
     * @param namek 検索名称
     */
    public void setNamek(String namek) {
        this.namek = namek;
    }

    /**
     * @return その他1
     */
    public String getOther1() {
        return other1;
    }

    /**
     * @param other1 その他1
     */
    public void setOther1(String other1) {
        // This value is reachable only through its getter, because toObjectArray leaves it out.
        this.other1 = other1;
    }

    /**
     * @return その他2
     */
    public String getOther2() {
        return other2;
    }

    /**
     * @param other2 その他2
     */
    public void setOther2(String other2) {
        this.other2 = other2;
    }

    /**
     * @see jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray#toObjectArray()
     */
    public List<Object> toObjectArray() {
        // A new three-element list is made on each call: index 0 is the code, 1 the name and 2 the
        // search name. other1 and other2 are never included, so adding them here would lengthen
        // every list this returns.
        List<Object> list = new ArrayList<Object>();
        list.add(code);
        list.add(names);
        list.add(namek);
        return list;
    }
}
