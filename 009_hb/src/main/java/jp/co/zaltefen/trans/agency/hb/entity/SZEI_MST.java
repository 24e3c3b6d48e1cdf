package jp.co.zaltefen.trans.agency.hb.entity;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 *Tax master entity
 */
public class SZEI_MST implements TInterfaceHasToObjectArray {
    /**
     * TABLE NAME
     */
    public static final String TABLE = "SZEI_MST";

    /** 
     *コード
     */
    private String code;

    /**
     *名称
     */
    private String name;

    /**
     *検索名称
     */
    private String searchName;

    /**
     *税率
     */
    private String zeirate;
    
    /**
     * 取得 code
     * 
     * @return code
     */
    public String getCode() {
        return code;
    }

    /**
     * set code
     * 
     * @param code 設定する code
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * 取得 name
     * 
     * @return name
     */
    public String getName() {
        return name;
    }

    /**
     * set name
     * 
     * @param name 設定する name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 取得 searchName
     * 
     * @return searchName
     */
    public String getSearchName() {
        return searchName;
    }

    /**
     * set searchName
     * 
     * @param searchName 設定する searchName
     */
    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    /**
     * @return List<Object>
     */
    public List<Object> toObjectArray() {
        // The capacity of 4 matches the four fields added below. Adding a field means growing both
        // the capacity and the column order. zeirate goes in as the raw String with no number
        // formatting.
        List<Object> list = new ArrayList<Object>(4);
        list.add(code);
        list.add(name);
        list.add(searchName);
        list.add(zeirate);
        return list;
    }

    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // 100 is only the starting capacity, and longer text still fits. Unlike the other
        // entities, the first field is appended without a leading "". The result is the same
        // either way.
        StringBuffer sb = new StringBuffer(100);
        sb.append(code);
        sb.append("/").append(name);
        sb.append("/").append(searchName);
        sb.append("/").append(zeirate);
        return sb.toString();
    }

    /**
     * @return zeirate
     */
    public String getZeirate() {
        return zeirate;
    }
    
    /**
     * Stored as given. Nothing here checks that the text is a valid rate.
     */
    public void setZeirate(String zeirate) {
        this.zeirate = zeirate;
    }
}
