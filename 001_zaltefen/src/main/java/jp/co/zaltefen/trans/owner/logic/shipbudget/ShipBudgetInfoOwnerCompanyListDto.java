/*
 * Holds one row of the owner-company budget list as text: a nENDO value, subject code and name,
 * ten amount columns (oAMOUNT and oAMOUNT1 to oAMOUNT9) and uP_RATE, on top of the estimate-detail
 * entity it extends. toString and toObjectArray emit the same fourteen fields in the same order,
 * one as a slash-joined string and one as a list, so a change to the field set should be made in
 * both. The subject-code accessors are overridden to use this class's own field. No value is
 * parsed or validated; setters store whatever they are given, including null.
 */
package jp.co.zaltefen.trans.owner.logic.shipbudget;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.owner.entity.OW_SHIP_ESTIMATE_DTL;

public class ShipBudgetInfoOwnerCompanyListDto extends OW_SHIP_ESTIMATE_DTL {

    private static final long serialVersionUID = 297568756895686980L;

    /**
     * Every string field starts as "" rather than null, so toString and toObjectArray produce
     * empty entries instead of "null" until a setter stores something else.
     */
    private String nENDO = "";

    /**
     * The overridden getSUBJECT_CODE and setSUBJECT_CODE read and write this field, not whatever
     * the parent entity's own accessors use.
     */
    private String sUBJECT_CODE = "";

    private String cFP_SUBJECT_NAMEO = "";

    /**
     * The ten amount columns are kept as strings; any number formatting or parsing happens outside
     * this class.
     */
    private String oAMOUNT = "";

    private String oAMOUNT1 = "";
    
    private String oAMOUNT2 = "";
    
    private String oAMOUNT3 = "";
    
    private String oAMOUNT4 = "";
    
    private String oAMOUNT5 = "";
    
    private String oAMOUNT6 = "";

    private String oAMOUNT7 = "";

    private String oAMOUNT8 = "";

    private String oAMOUNT9 = "";

    private String uP_RATE = "";

    @Override
    public String toString() {
        // With every field still at its default, the result is thirteen slashes and nothing else,
        // because fourteen empty values are joined by thirteen separators.
        StringBuffer buff = new StringBuffer("");

        // The first value gets an empty prefix so the string has no leading separator; each later
        // value is preceded by "/".
        buff.append("").append(this.nENDO);
        buff.append("/").append(this.sUBJECT_CODE);
        buff.append("/").append(this.cFP_SUBJECT_NAMEO);
        buff.append("/").append(this.oAMOUNT);
        buff.append("/").append(this.oAMOUNT1);
        buff.append("/").append(this.oAMOUNT2);
        buff.append("/").append(this.oAMOUNT3);
        buff.append("/").append(this.oAMOUNT4);
        buff.append("/").append(this.oAMOUNT5);
        buff.append("/").append(this.oAMOUNT6);
        buff.append("/").append(this.oAMOUNT7);
        buff.append("/").append(this.oAMOUNT8);
        buff.append("/").append(this.oAMOUNT9);
        buff.append("/").append(this.uP_RATE);
        buff.append("");

        return buff.toString();
    }

    public List<Object> toObjectArray() {
        // Positions are fixed: 0 is nENDO, 1 the subject code, 2 the subject name, 3 oAMOUNT, 4 to
        // 12 oAMOUNT1 to oAMOUNT9, and 13 uP_RATE. Any consumer that reads by index depends on
        // this order, which matches toString.
        List<Object> list = new ArrayList<Object>();
        list.add(nENDO);
        list.add(sUBJECT_CODE);
        list.add(cFP_SUBJECT_NAMEO);
        list.add(oAMOUNT);
        list.add(oAMOUNT1);
        list.add(oAMOUNT2);
        list.add(oAMOUNT3);
        list.add(oAMOUNT4);
        list.add(oAMOUNT5);
        list.add(oAMOUNT6);
        list.add(oAMOUNT7);
        list.add(oAMOUNT8);
        list.add(oAMOUNT9);
        list.add(uP_RATE);
        return list;
    }

    /**
     * @return oAMOUNT 取得
     */
    public String getOAMOUNT() {
        return oAMOUNT;
    }

    /**
     * @param oamount セット oamount
     */
    public void setOAMOUNT(String oamount) {
        oAMOUNT = oamount;
    }

    /**
     * @return oAMOUNT1 取得
     */
    public String getOAMOUNT1() {
        return oAMOUNT1;
    }

    /**
     * @param oamount1 セット oamount1
     */
    public void setOAMOUNT1(String oamount1) {
        oAMOUNT1 = oamount1;
    }

    /**
     * @return oAMOUNT2 取得
     */
    public String getOAMOUNT2() {
        return oAMOUNT2;
    }

    /**
     * @param oamount2 セット oamount2
     */
    public void setOAMOUNT2(String oamount2) {
        oAMOUNT2 = oamount2;
    }

    /**
     * @return oAMOUNT3 取得
     */
    public String getOAMOUNT3() {
        return oAMOUNT3;
    }

    /**
     * @param oamount3 セット oamount3
     */
    public void setOAMOUNT3(String oamount3) {
        oAMOUNT3 = oamount3;
    }

    /**
     * @return oAMOUNT4 取得
     */
    public String getOAMOUNT4() {
        return oAMOUNT4;
    }

    /**
     * @param oamount4 セット oamount4
     */
    public void setOAMOUNT4(String oamount4) {
        oAMOUNT4 = oamount4;
    }

    /**
     * @return oAMOUNT5 取得
     */
    public String getOAMOUNT5() {
        return oAMOUNT5;
    }

    /**
     * @param oamount5 セット oamount5
     */
    public void setOAMOUNT5(String oamount5) {
        oAMOUNT5 = oamount5;
    }
    
    /**
     * @return oAMOUNT6 取得
     */
    public String getOAMOUNT6() {
        return oAMOUNT6;
    }
    
    /**
     * @param oamount6 セット oamount6
     */
    public void setOAMOUNT6(String oamount6) {
        oAMOUNT6 = oamount6;
    }
    
    /**
     * @return oAMOUNT7 取得
     */
    public String getOAMOUNT7() {
        return oAMOUNT7;
    }
    
    /**
     * @param oamount7 セット oamount7
     */
    public void setOAMOUNT7(String oamount7) {
        oAMOUNT7 = oamount7;
    }

    /**
     * @return oAMOUNT8 取得
     */
    public String getOAMOUNT8() {
        return oAMOUNT8;
    }
    
    /**
     * @param oamount8 セット oamount8
     */
    public void setOAMOUNT8(String oamount8) {
        oAMOUNT8 = oamount8;
    }
    
    /**
     * @return oAMOUNT9 取得
     */
    public String getOAMOUNT9() {
        return oAMOUNT9;
    }
    
    /**
     * @param oamount9 セット oamount9
     */
    public void setOAMOUNT9(String oamount9) {
        oAMOUNT9 = oamount9;
    }

    /**
     * @return cFP_SUBJECT_NAMEO 取得
     */
    public String getCFP_SUBJECT_NAMEO() {
        return cFP_SUBJECT_NAMEO;
    }

    /**
     * @param cfp_subject_nameo セット cfp_subject_nameo
     */
    public void setCFP_SUBJECT_NAMEO(String cfp_subject_nameo) {
        cFP_SUBJECT_NAMEO = cfp_subject_nameo;
    }

    /**
     * @return nENDO 取得
     */
    public String getNENDO() {
        return nENDO;
    }

    /**
     * @param nendo セット nendo
     */
    public void setNENDO(String nendo) {
        nENDO = nendo;
    }

    /**
     * @return sUBJECT_CODE 取得
     */
    @Override
    public String getSUBJECT_CODE() {
        // Returns this class's field, so a value set only through the parent entity is not seen
        // here.
        return sUBJECT_CODE;
    }

    /**
     * @param subject_code セット subject_code
     */
    @Override
    public void setSUBJECT_CODE(String subject_code) {
        // Stores into this class's field only; the parent's subject-code storage is left
        // untouched.
        sUBJECT_CODE = subject_code;
    }

    /**
     * @return uP_RATE 取得
     */
    public String getUP_RATE() {
        return uP_RATE;
    }

    /**
     * @param up_rate セット up_rate
     */
    public void setUP_RATE(String up_rate) {
        uP_RATE = up_rate;
    }

}
