/*
 * Holds output settings as seven plain strings: three sort keys, three matching sort names and a
 * loan number. Each starts as an empty string.
 */
package jp.co.zaltefen.trans.account.lm.entity;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 出力用のソート条件と借入NOを保持するクラス
 */
public class OutPutDto extends TransferBase {

    /**
     * Each sort key pairs with the sort name field of the same index, but nothing here keeps the
     * pairs consistent.
     */
    private String strSort1 = "";

    private String strSort2 = "";

    private String strSort3 = "";

    private String strSortNm1 = "";

    private String strSortNm2 = "";

    private String strSortNm3 = "";

    /**
     * Starts as an empty string, which lets an unset loan number be read without a null check.
     */
    private String strKariNo = "";

    public String getStrKariNo() {
        return strKariNo;
    }

    public void setStrKariNo(String strKariNo) {
        this.strKariNo = strKariNo;
    }

    public String getStrSort1() {
        return strSort1;
    }

    /**
     * Unlike LoanParam.setSort1, this setter stores null as given, so getStrSort1 can return null
     * after setStrSort1(null).
     */
    public void setStrSort1(String strSort1) {
        this.strSort1 = strSort1;
    }

    public String getStrSort2() {
        return strSort2;
    }

    public void setStrSort2(String strSort2) {
        this.strSort2 = strSort2;
    }

    public String getStrSort3() {
        return strSort3;
    }

    public void setStrSort3(String strSort3) {
        this.strSort3 = strSort3;
    }

    public String getStrSortNm1() {
        return strSortNm1;
    }

    public void setStrSortNm1(String strSortNm1) {
        this.strSortNm1 = strSortNm1;
    }

    public String getStrSortNm2() {
        return strSortNm2;
    }

    public void setStrSortNm2(String strSortNm2) {
        this.strSortNm2 = strSortNm2;
    }

    public String getStrSortNm3() {
        return strSortNm3;
    }

    public void setStrSortNm3(String strSortNm3) {
        this.strSortNm3 = strSortNm3;
    }

}
