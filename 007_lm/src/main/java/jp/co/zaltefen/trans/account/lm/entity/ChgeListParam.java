package jp.co.zaltefen.trans.account.lm.entity;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 返済予定表こうじょ用エンティティDTO
 */
public class ChgeListParam extends TransferBase {

    /** 並び順項目1 */
    private String sort1 = null;

    /** 並び順項目2 */
    private String sort2 = null;

    /** 並び順項目3 */
    private String sort3 = null;

    /** 並び順項目1 */
    private String sortNm1 = null;

    /** 並び順項目2 */
    private String sortNm2 = null;

    /** 並び順項目3 */
    private String sortNm3 = null;

    /** 対象年 */
    private int objectYear;

    /** 返済利息見込額 */
    private String type = null;

    /**
     * @return objectYear
     */
    public int getObjectYear() {
        // objectYear is an int, so it reads 0 until set.
        return objectYear;
    }

    /**
     * @param objectYear 設定する objectYear
     */
    public void setObjectYear(int objectYear) {
        this.objectYear = objectYear;
    }

    /**
     * @return sort1
     */
    public String getSort1() {
        // sort1 to sort3 start as null. Their display names are kept in the separate sortNm
        // fields.
        return sort1;
    }

    /**
     * @param sort1 設定する sort1
     */
    public void setSort1(String sort1) {
        this.sort1 = sort1;
    }

    /**
     * @return sort2
     */
    public String getSort2() {
        return sort2;
    }

    /**
     * @param sort2 設定する sort2
     */
    public void setSort2(String sort2) {
        this.sort2 = sort2;
    }

    /**
     * @return sort3
     */
    public String getSort3() {
        return sort3;
    }

    /**
     * @param sort3 設定する sort3
     */
    public void setSort3(String sort3) {
        this.sort3 = sort3;
    }

    /**
     * @return type
     */
    public String getType() {
        // Returns null until setType is called. The setter accepts any string.
        return type;
    }

    /**
     * @param type 設定する type
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * @return sortNm1
     */
    public String getSortNm1() {
        // sortNm1 is independent of sort1. Setting one does not change the other, so callers must
        // set both.
        return sortNm1;
    }

    /**
     * @param sortNm1 設定する sortNm1
     */
    public void setSortNm1(String sortNm1) {
        this.sortNm1 = sortNm1;
    }

    /**
     * @return sortNm2
     */
    public String getSortNm2() {
        return sortNm2;
    }

    /**
     * @param sortNm2 設定する sortNm2
     */
    public void setSortNm2(String sortNm2) {
        this.sortNm2 = sortNm2;
    }

    /**
     * @return sortNm3
     */
    public String getSortNm3() {
        return sortNm3;
    }

    /**
     * @param sortNm3 設定する sortNm3
     */
    public void setSortNm3(String sortNm3) {
        this.sortNm3 = sortNm3;
    }
}
