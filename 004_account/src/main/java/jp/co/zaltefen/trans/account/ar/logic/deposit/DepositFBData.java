/*
 * Holds one FB data set split into three lists of rows and an end record. Each field is public and
 * also has a getter and setter, so both paths read and write the same state. Each setter stores
 * the reference it is given.
 */
package jp.co.zaltefen.trans.account.ar.logic.deposit;

import java.util.List;

/**
 * FBデータ
 */
public class DepositFBData {

    /**
     * A single end record rather than a list, and null until setEnd is called.
     */
    public DepositFBDataEnd end;

    /**
     * Null until set, and nothing checks the element types because the list holds Object.
     */
    public List<Object> listDataHeader;

    /**
     * Also null until set, so callers should check before iterating.
     */
    public List<Object> listDataDetail;

    public List<Object> listDataTrailer;

    /**
     * @return end
     */
    public DepositFBDataEnd getEnd() {
        return this.end;
    }

    /**
     * @param end Set end.
     */
    public void setEnd(DepositFBDataEnd end) {
        this.end = end;
    }

    /**
     * @return listDataDetail
     */
    public List<Object> getListDataDetail() {
        return this.listDataDetail;
    }

    /**
     * @param listDataDetail Set listDataDetail.
     */
    public void setListDataDetail(List<Object> listDataDetail) {
        this.listDataDetail = listDataDetail;
    }

    /**
     * @return listDataHeader
     */
    public List<Object> getListDataHeader() {
        return this.listDataHeader;
    }

    /**
     * @param listDataHeader Set listDataHeader.
     */
    public void setListDataHeader(List<Object> listDataHeader) {
        this.listDataHeader = listDataHeader;
    }

    /**
     * @return listDataTrailer
     */
    public List<Object> getListDataTrailer() {
        return this.listDataTrailer;
    }

    /**
     * @param listDataTrailer Set listDataTrailer.
     */
    public void setListDataTrailer(List<Object> listDataTrailer) {
        this.listDataTrailer = listDataTrailer;
    }

}
