/*
 * Holds one row of account-code settings as a mutable bean: 24 String code and name fields in
 * payment, auxiliary-item and expense groups, plus 17 Integer flag and balance-type fields. Every
 * field is null until its setter is called. There is no constructor logic, validation or shared
 * state: callers fill the bean through the setters and read it back through the getters. toString
 * and toObjectArray walk the same 41 fields in the same declaration order, with the 24 Strings
 * first and the 17 Integers after them. Position n in the list therefore matches the n-th
 * slash-separated segment of the text.
 */
package jp.co.zaltefen.trans.agency.hb.entity;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * The getters and setters below are ordered alphabetically by field name, not in the order used by
 * toString and toObjectArray. A new field therefore has to be added to both of those methods at
 * the same position to keep the text segments and list indices aligned.
 */
public class BasicInfoSetting implements TInterfaceHasToObjectArray {

    /** テーブル名 */
    public static final String TABLE = "KMK_MST";

    /** 支払基本科目コード */
    private String pAYKMKCODE;

    /** 社員_系列_支払仕訳科目名称 */
    private String pAYKMKNAMES;

    /** 支払基本補助コード */
    private String pAYHKMCODE;

    /** 社員_系列_支払仕訳補助名称 */
    private String pAYHKMNAMES;

    /** 支払基本諸口コード */
    private String pAYUKMCODE;

    /** 社員_系列_支払仕訳諸口補助名称 */
    private String pAYUKMNAMES;

    /** 社員_補助項目コード１ */
    private String pROKMKCODE;

    /** 社員_補助項目名称１ */
    private String pROKMKNAMES;

    /** 社員_補助項目コード２ */
    private String pROHKMCODE;

    /** 社員_補助項目名称２ */
    private String pROHKMNAMES;

    /** 社員_補助項目コード３ */
    private String PROUKMCODE;

    /** 社員_補助項目名称３ */
    private String PROUKMNAMES;

    /** 社員_経費_支払仕訳科目コード */
    private String dECAPKMKCODE;

    /** 社員_経費_支払仕訳科目名称 */
    private String dECAPKMKNAMES;

    /** 社員_経費_支払仕訳補助コード */
    private String dECAPHKMCODE;

    /** 社員_経費_支払仕訳補助名称 */
    private String dECAPHKMNAMES;

    /** 社員_経費_支払仕訳諸口コード */
    private String dECAPUKMCODE;

    /** 社員_経費_支払仕訳諸口名称 */
    private String dECAPUKMNAMES;

    /** 社員_経費_立替仕訳科目コード */
    private String dECARKMKCODE;

    /** 社員_経費_立替仕訳科目名称 */
    private String dECARKMKNAMES;

    /** 社員_経費_立替仕訳補助コード */
    private String dECARHKMCODE;

    /** 社員_経費_立替仕訳補助名称 */
    private String dECARHKMNAMES;

    /** 社員_経費_立替仕訳諸口コード */
    private String dECARUMKCODE;

    /** 社員_経費_立替仕訳諸口名称 */
    private String dECARUKMNAMES;

    /** 科目_自動仕訳区分（部門） */
    private Integer aUTOKNRFLG1;

    /** 科目_自動仕訳区分（科目） */
    private Integer aUTOKNRFLG2;

    /** 科目_自動仕訳区分（社員） */
    private Integer aUTOKNRFLG3;

    /** 科目_自動仕訳区分（取引先） */
    private Integer aUTOKNRFLG4;

    /** 科目_自動仕訳区分（内部取引先） */
    private Integer aUTOKNRFLG5;

    /** 科目_自動仕訳区分（品目） */
    private Integer aUTOKNRFLG6;

    /** 補助_自動表示区分（部門） */
    private Integer aUTOHMFLG1;

    /** 補助_自動表示区分（取引先） */
    private Integer aUTOHMFLG2;

    /** 補助_自動表示区分（内部取引先） */
    private Integer aUTOHMFLG3;

    /** 補助項目_補助残高区分１ */
    private Integer hKMKBN1;

    /** 補助項目_補助残高区分２ */
    private Integer hKMKBN2;

    /** 補助項目_補助残高区分３ */
    private Integer hKMKBN3;

    /** 補助項目_補助残高区分４ */
    private Integer hKMKBN4;

    /** 補助項目_諸口残高区分１ */
    private Integer uKMKBN1;

    /** 補助項目_諸口残高区分２ */
    private Integer uKMKBN2;

    /** 補助項目_諸口残高区分３ */
    private Integer uKMKBN3;

    /** 補助項目_諸口残高区分４ */
    private Integer uKMKBN4;

    /**
     * @return aUTOHMFLG1
     */
    public Integer getAUTOHMFLG1() {
        // Returns the stored Integer as is. It stays null until setAUTOHMFLG1 is called, so a
        // caller that unboxes it to int would get a NullPointerException.
        return aUTOHMFLG1;
    }

    /**
     * @param autohmflg1 セットする autohmflg1
     */
    public void setAUTOHMFLG1(Integer autohmflg1) {
        // Stores the argument with no range or null check, so any Integer, including null, is
        // kept. It then appears unchanged at index 30 of toObjectArray and as the 31st segment of
        // toString.
        aUTOHMFLG1 = autohmflg1;
    }

    /**
     * @return aUTOHMFLG2
     */
    public Integer getAUTOHMFLG2() {
        return aUTOHMFLG2;
    }

    /**
     * @param autohmflg2 セットする autohmflg2
     */
    public void setAUTOHMFLG2(Integer autohmflg2) {
        aUTOHMFLG2 = autohmflg2;
    }

    /**
     * @return aUTOHMFLG3
     */
    public Integer getAUTOHMFLG3() {
        return aUTOHMFLG3;
    }

    /**
     * @param autohmflg3 セットする autohmflg3
     */
    public void setAUTOHMFLG3(Integer autohmflg3) {
        aUTOHMFLG3 = autohmflg3;
    }

    /**
     * @return aUTOKNRFLG1
     */
    public Integer getAUTOKNRFLG1() {
        // The six aUTOKNRFLG values are separate Integer fields, not an array. This one is at
        // index 24 of toObjectArray, right after the last String, and the other five follow at
        // indices 25 to 29.
        return aUTOKNRFLG1;
    }

    /**
     * @param autoknrflg1 セットする autoknrflg1
     */
    public void setAUTOKNRFLG1(Integer autoknrflg1) {
        // Accepts any Integer or null. The class does not restrict the flag to particular values,
        // so 0, 1 or a negative number are all stored and printed as given.
        aUTOKNRFLG1 = autoknrflg1;
    }

    /**
     * @return aUTOKNRFLG2
     */
    public Integer getAUTOKNRFLG2() {
        return aUTOKNRFLG2;
    }

    /**
     * @param autoknrflg2 セットする autoknrflg2
     */
    public void setAUTOKNRFLG2(Integer autoknrflg2) {
        aUTOKNRFLG2 = autoknrflg2;
    }

    /**
     * @return aUTOKNRFLG3
     */
    public Integer getAUTOKNRFLG3() {
        return aUTOKNRFLG3;
    }

    /**
     * @param autoknrflg3 セットする autoknrflg3
     */
    public void setAUTOKNRFLG3(Integer autoknrflg3) {
        aUTOKNRFLG3 = autoknrflg3;
    }

    /**
     * @return aUTOKNRFLG4
     */
    public Integer getAUTOKNRFLG4() {
        return aUTOKNRFLG4;
    }

    /**
     * @param autoknrflg4 セットする autoknrflg4
     */
    public void setAUTOKNRFLG4(Integer autoknrflg4) {
        aUTOKNRFLG4 = autoknrflg4;
    }

    /**
     * @return aUTOKNRFLG5
     */
    public Integer getAUTOKNRFLG5() {
        return aUTOKNRFLG5;
    }

    /**
     * @param autoknrflg5 セットする autoknrflg5
     */
    public void setAUTOKNRFLG5(Integer autoknrflg5) {
        aUTOKNRFLG5 = autoknrflg5;
    }

    /**
     * @return aUTOKNRFLG6
     */
    public Integer getAUTOKNRFLG6() {
        return aUTOKNRFLG6;
    }

    /**
     * @param autoknrflg6 セットする autoknrflg6
     */
    public void setAUTOKNRFLG6(Integer autoknrflg6) {
        aUTOKNRFLG6 = autoknrflg6;
    }

    /**
     * @return dECAPHKMCODE
     */
    public String getDECAPHKMCODE() {
        // Returns the stored reference. String is immutable, so handing it out cannot change this
        // bean's state.
        return dECAPHKMCODE;
    }

    /**
     * @param decaphkmcode セットする decaphkmcode
     */
    public void setDECAPHKMCODE(String decaphkmcode) {
        // The value lands at index 14 of toObjectArray and as the 15th slash-separated segment of
        // toString, between dECAPKMKNAMES and dECAPHKMNAMES.
        dECAPHKMCODE = decaphkmcode;
    }

    /**
     * @return dECAPHKMNAMES
     */
    public String getDECAPHKMNAMES() {
        return dECAPHKMNAMES;
    }

    /**
     * @param decaphkmnames セットする decaphkmnames
     */
    public void setDECAPHKMNAMES(String decaphkmnames) {
        dECAPHKMNAMES = decaphkmnames;
    }

    /**
     * @return dECAPKMKCODE
     */
    public String getDECAPKMKCODE() {
        return dECAPKMKCODE;
    }

    /**
     * @param decapkmkcode セットする decapkmkcode
     */
    public void setDECAPKMKCODE(String decapkmkcode) {
        dECAPKMKCODE = decapkmkcode;
    }

    /**
     * @return dECAPKMKNAMES
     */
    public String getDECAPKMKNAMES() {
        return dECAPKMKNAMES;
    }

    /**
     * @param decapkmknames セットする decapkmknames
     */
    public void setDECAPKMKNAMES(String decapkmknames) {
        dECAPKMKNAMES = decapkmknames;
    }

    /**
     * @return dECAPUKMCODE
     */
    public String getDECAPUKMCODE() {
        return dECAPUKMCODE;
    }

    /**
     * @param decapukmcode セットする decapukmcode
     */
    public void setDECAPUKMCODE(String decapukmcode) {
        dECAPUKMCODE = decapukmcode;
    }

    /**
     * @return dECAPUKMNAMES
     */
    public String getDECAPUKMNAMES() {
        return dECAPUKMNAMES;
    }

    /**
     * @param decapukmnames セットする decapukmnames
     */
    public void setDECAPUKMNAMES(String decapukmnames) {
        dECAPUKMNAMES = decapukmnames;
    }

    /**
     * @return dECARHKMCODE
     */
    public String getDECARHKMCODE() {
        // The dECAR group fills indices 18 to 23 of toObjectArray, and this code sits at index 20.
        return dECARHKMCODE;
    }

    /**
     * @param decarhkmcode セットする decarhkmcode
     */
    public void setDECARHKMCODE(String decarhkmcode) {
        // No trimming or format check is done. A code with surrounding spaces keeps them, and they
        // show up inside its toString segment.
        dECARHKMCODE = decarhkmcode;
    }

    /**
     * @return dECARHKMNAMES
     */
    public String getDECARHKMNAMES() {
        return dECARHKMNAMES;
    }

    /**
     * @param decarhkmnames セットする decarhkmnames
     */
    public void setDECARHKMNAMES(String decarhkmnames) {
        dECARHKMNAMES = decarhkmnames;
    }

    /**
     * @return dECARKMKCODE
     */
    public String getDECARKMKCODE() {
        return dECARKMKCODE;
    }

    /**
     * @param decarkmkcode セットする decarkmkcode
     */
    public void setDECARKMKCODE(String decarkmkcode) {
        dECARKMKCODE = decarkmkcode;
    }

    /**
     * @return dECARKMKNAMES
     */
    public String getDECARKMKNAMES() {
        return dECARKMKNAMES;
    }

    /**
     * @param decarkmknames セットする decarkmknames
     */
    public void setDECARKMKNAMES(String decarkmknames) {
        dECARKMKNAMES = decarkmknames;
    }

    /**
     * @return dECARUKMNAMES
     */
    public String getDECARUKMNAMES() {
        return dECARUKMNAMES;
    }

    /**
     * @param decarukmnames セットする decarukmnames
     */
    public void setDECARUKMNAMES(String decarukmnames) {
        dECARUKMNAMES = decarukmnames;
    }

    /**
     * @return dECARUMKCODE
     */
    public String getDECARUMKCODE() {
        // The getter and setter follow the field's spelling, dECARUMKCODE. Its paired name field
        // is dECARUKMNAMES, and both toString and toObjectArray place this code directly before
        // that name, at index 22.
        return dECARUMKCODE;
    }

    /**
     * @param decarumkcode セットする decarumkcode
     */
    public void setDECARUMKCODE(String decarumkcode) {
        dECARUMKCODE = decarumkcode;
    }

    /**
     * @return pAYHKMCODE
     */
    public String getPAYHKMCODE() {
        return pAYHKMCODE;
    }

    /**
     * @param payhkmcode セットする payhkmcode
     */
    public void setPAYHKMCODE(String payhkmcode) {
        pAYHKMCODE = payhkmcode;
    }

    /**
     * @return pAYHKMNAMES
     */
    public String getPAYHKMNAMES() {
        return pAYHKMNAMES;
    }

    /**
     * @param payhkmnames セットする payhkmnames
     */
    public void setPAYHKMNAMES(String payhkmnames) {
        pAYHKMNAMES = payhkmnames;
    }

    /**
     * @return pAYKMKCODE
     */
    public String getPAYKMKCODE() {
        // pAYKMKCODE comes first in both toString and toObjectArray (index 0), so it starts the
        // text with no slash before it.
        return pAYKMKCODE;
    }

    /**
     * @param paykmkcode セットする paykmkcode
     */
    public void setPAYKMKCODE(String paykmkcode) {
        // An empty string is stored as given. In toString it then produces nothing before the
        // first slash, while null produces the text null; only null and empty can be told apart in
        // the output.
        pAYKMKCODE = paykmkcode;
    }

    /**
     * @return pAYKMKNAMES
     */
    public String getPAYKMKNAMES() {
        return pAYKMKNAMES;
    }

    /**
     * @param paykmknames セットする paykmknames
     */
    public void setPAYKMKNAMES(String paykmknames) {
        pAYKMKNAMES = paykmknames;
    }

    /**
     * @return pAYUKMCODE
     */
    public String getPAYUKMCODE() {
        return pAYUKMCODE;
    }

    /**
     * @param payukmcode セットする payukmcode
     */
    public void setPAYUKMCODE(String payukmcode) {
        pAYUKMCODE = payukmcode;
    }

    /**
     * @return pAYUKMNAMES
     */
    public String getPAYUKMNAMES() {
        return pAYUKMNAMES;
    }

    /**
     * @param payukmnames セットする payukmnames
     */
    public void setPAYUKMNAMES(String payukmnames) {
        pAYUKMNAMES = payukmnames;
    }

    /**
     * @return pROHKMCODE
     */
    public String getPROHKMCODE() {
        // The pRO group takes indices 6 to 11 of toObjectArray as three code and name pairs. This
        // code is at index 8.
        return pROHKMCODE;
    }

    /**
     * @param prohkmcode セットする prohkmcode
     */
    public void setPROHKMCODE(String prohkmcode) {
        pROHKMCODE = prohkmcode;
    }

    /**
     * @return pROHKMNAMES
     */
    public String getPROHKMNAMES() {
        return pROHKMNAMES;
    }

    /**
     * @param prohkmnames セットする prohkmnames
     */
    public void setPROHKMNAMES(String prohkmnames) {
        pROHKMNAMES = prohkmnames;
    }

    /**
     * @return pROKMKCODE
     */
    public String getPROKMKCODE() {
        return pROKMKCODE;
    }

    /**
     * @param prokmkcode セットする prokmkcode
     */
    public void setPROKMKCODE(String prokmkcode) {
        pROKMKCODE = prokmkcode;
    }

    /**
     * @return pROKMKNAMES
     */
    public String getPROKMKNAMES() {
        return pROKMKNAMES;
    }

    /**
     * @param prokmknames セットする prokmknames
     */
    public void setPROKMKNAMES(String prokmknames) {
        pROKMKNAMES = prokmknames;
    }

    /**
     * @return pROUKMCODE
     */
    public String getPROUKMCODE() {
        // The field is spelled PROUKMCODE with a capital P, but its accessors follow the same
        // getPROUKMCODE and setPROUKMCODE pattern as the others. The value is at index 10 of
        // toObjectArray.
        return PROUKMCODE;
    }

    /**
     * @param proukmcode セットする proukmcode
     */
    public void setPROUKMCODE(String proukmcode) {
        PROUKMCODE = proukmcode;
    }

    /**
     * @return pROUKMNAMES
     */
    public String getPROUKMNAMES() {
        // Returns the name paired with PROUKMCODE, which is index 11 of toObjectArray and the last
        // entry of the pRO group before the dECAP group begins at 12.
        return PROUKMNAMES;
    }

    /**
     * @param proukmnames セットする proukmnames
     */
    public void setPROUKMNAMES(String proukmnames) {
        PROUKMNAMES = proukmnames;
    }

    /**
     * @return hKMKBN1
     */
    public Integer getHKMKBN1() {
        // The four hKMKBN values occupy indices 33 to 36 of toObjectArray, directly before the
        // four uKMKBN values at 37 to 40.
        return hKMKBN1;
    }

    /**
     * @param hkmkbn1 セットする hkmkbn1
     */
    public void setHKMKBN1(Integer hkmkbn1) {
        // Null is accepted and is printed by toString as the text null, the same as a field that
        // was never set.
        hKMKBN1 = hkmkbn1;
    }

    /**
     * @return hKMKBN2
     */
    public Integer getHKMKBN2() {
        return hKMKBN2;
    }

    /**
     * @param hkmkbn2 セットする hkmkbn2
     */
    public void setHKMKBN2(Integer hkmkbn2) {
        hKMKBN2 = hkmkbn2;
    }

    /**
     * @return hKMKBN3
     */
    public Integer getHKMKBN3() {
        return hKMKBN3;
    }

    /**
     * @param hkmkbn3 セットする hkmkbn3
     */
    public void setHKMKBN3(Integer hkmkbn3) {
        hKMKBN3 = hkmkbn3;
    }

    /**
     * @return hKMKBN4
     */
    public Integer getHKMKBN4() {
        return hKMKBN4;
    }

    /**
     * @param hkmkbn4 セットする hkmkbn4
     */
    public void setHKMKBN4(Integer hkmkbn4) {
        hKMKBN4 = hkmkbn4;
    }

    /**
     * @return uKMKBN1
     */
    public Integer getUKMKBN1() {
        // uKMKBN1 is at index 37 of toObjectArray, the first of the last four entries.
        return uKMKBN1;
    }

    /**
     * @param ukmkbn1 セットする ukmkbn1
     */
    public void setUKMKBN1(Integer ukmkbn1) {
        uKMKBN1 = ukmkbn1;
    }

    /**
     * @return uKMKBN2
     */
    public Integer getUKMKBN2() {
        return uKMKBN2;
    }

    /**
     * @param ukmkbn2 セットする ukmkbn2
     */
    public void setUKMKBN2(Integer ukmkbn2) {
        uKMKBN2 = ukmkbn2;
    }

    /**
     * @return uKMKBN3
     */
    public Integer getUKMKBN3() {
        return uKMKBN3;
    }

    /**
     * @param ukmkbn3 セットする ukmkbn3
     */
    public void setUKMKBN3(Integer ukmkbn3) {
        uKMKBN3 = ukmkbn3;
    }

    /**
     * @return uKMKBN4
     */
    public Integer getUKMKBN4() {
        return uKMKBN4;
    }

    /**
     * @param ukmkbn4 セットする ukmkbn4
     */
    public void setUKMKBN4(Integer ukmkbn4) {
        // uKMKBN4 is the last of the 41 values: index 40 of toObjectArray and the end of
        // toString's text, with no slash after it.
        uKMKBN4 = ukmkbn4;
    }

    /*
     * (非 Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Builds one string of 41 values separated by 40 slashes, in field declaration order.
        // StringBuffer.append(Object) writes a null field as the text null and an Integer as its
        // decimal digits.
        StringBuffer sb = new StringBuffer("");
        // Appending the empty string adds nothing, so the text starts directly with pAYKMKCODE.
        // For example, with only pAYKMKCODE set to 100, the result is 100 followed by forty /null
        // segments.
        sb.append("").append(pAYKMKCODE);
        sb.append("/").append(pAYKMKNAMES);
        sb.append("/").append(pAYHKMCODE);
        sb.append("/").append(pAYHKMNAMES);
        sb.append("/").append(pAYUKMCODE);
        sb.append("/").append(pAYUKMNAMES);
        sb.append("/").append(pROKMKCODE);
        sb.append("/").append(pROKMKNAMES);
        sb.append("/").append(pROHKMCODE);
        sb.append("/").append(pROHKMNAMES);
        sb.append("/").append(PROUKMCODE);
        sb.append("/").append(PROUKMNAMES);
        sb.append("/").append(dECAPKMKCODE);
        sb.append("/").append(dECAPKMKNAMES);
        sb.append("/").append(dECAPHKMCODE);
        sb.append("/").append(dECAPHKMNAMES);
        sb.append("/").append(dECAPUKMCODE);
        sb.append("/").append(dECAPUKMNAMES);
        sb.append("/").append(dECARKMKCODE);
        sb.append("/").append(dECARKMKNAMES);
        sb.append("/").append(dECARHKMCODE);
        sb.append("/").append(dECARHKMNAMES);
        sb.append("/").append(dECARUMKCODE);
        sb.append("/").append(dECARUKMNAMES);
        // From here the 17 Integer fields follow the 24 Strings. With aUTOKNRFLG1 set to 1, the
        // 25th segment reads 1.
        sb.append("/").append(aUTOKNRFLG1);
        sb.append("/").append(aUTOKNRFLG2);
        sb.append("/").append(aUTOKNRFLG3);
        sb.append("/").append(aUTOKNRFLG4);
        sb.append("/").append(aUTOKNRFLG5);
        sb.append("/").append(aUTOKNRFLG6);
        sb.append("/").append(aUTOHMFLG1);
        sb.append("/").append(aUTOHMFLG2);
        sb.append("/").append(aUTOHMFLG3);
        sb.append("/").append(hKMKBN1);
        sb.append("/").append(hKMKBN2);
        sb.append("/").append(hKMKBN3);
        sb.append("/").append(hKMKBN4);
        sb.append("/").append(uKMKBN1);
        sb.append("/").append(uKMKBN2);
        sb.append("/").append(uKMKBN3);
        sb.append("/").append(uKMKBN4);
        // Returns a new String on each call and leaves the bean unchanged.
        return sb.toString();
    }

    /*
     * (非 Javadoc)
     * @see jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray#toObjectArray()
     */
    @Override
    public List<Object> toObjectArray() {
        // The list starts at default capacity and grows during the adds below. Null fields are
        // added as null elements, so every call returns exactly 41 entries, whatever has been set.
        List<Object> list = new ArrayList<Object>();
        // The order of these adds defines each value's index, and it matches the segment order of
        // toString.
        list.add(pAYKMKCODE);
        list.add(pAYKMKNAMES);
        list.add(pAYHKMCODE);
        list.add(pAYHKMNAMES);
        list.add(pAYUKMCODE);
        list.add(pAYUKMNAMES);
        list.add(pROKMKCODE);
        list.add(pROKMKNAMES);
        list.add(pROHKMCODE);
        list.add(pROHKMNAMES);
        list.add(PROUKMCODE);
        list.add(PROUKMNAMES);
        list.add(dECAPKMKCODE);
        list.add(dECAPKMKNAMES);
        list.add(dECAPHKMCODE);
        list.add(dECAPHKMNAMES);
        list.add(dECAPUKMCODE);
        list.add(dECAPUKMNAMES);
        list.add(dECARKMKCODE);
        list.add(dECARKMKNAMES);
        list.add(dECARHKMCODE);
        list.add(dECARHKMNAMES);
        list.add(dECARUMKCODE);
        list.add(dECARUKMNAMES);
        // Index 24 holds the first Integer. Integers go in as Integer objects, not strings, so a
        // reader of the list sees their numeric type.
        list.add(aUTOKNRFLG1);
        list.add(aUTOKNRFLG2);
        list.add(aUTOKNRFLG3);
        list.add(aUTOKNRFLG4);
        list.add(aUTOKNRFLG5);
        list.add(aUTOKNRFLG6);
        // Indices 30 to 32 hold the three aUTOHMFLG values, between the aUTOKNRFLG block and the
        // hKMKBN block.
        list.add(aUTOHMFLG1);
        list.add(aUTOHMFLG2);
        list.add(aUTOHMFLG3);
        list.add(hKMKBN1);
        list.add(hKMKBN2);
        list.add(hKMKBN3);
        list.add(hKMKBN4);
        list.add(uKMKBN1);
        list.add(uKMKBN2);
        list.add(uKMKBN3);
        list.add(uKMKBN4);
        // Each call returns a new list, so adding to or removing from it does not touch the
        // fields. The elements are the same immutable String and Integer objects the fields hold.
        return list;
    }
}
