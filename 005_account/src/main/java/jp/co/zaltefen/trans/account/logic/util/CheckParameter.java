package jp.co.zaltefen.trans.account.logic.util;

import java.util.Date;

/**
 * 伝票チェックの属性クラス
 */
public class CheckParameter {

    /** 会社コード */
    private String kaiCode;

    /** 伝票日付 */
    private Date slipDate;

    /** 部門コード */
    private String depCode;

    /** 科目コード */
    private String kmkCode;

    /** 補助科目コード */
    private String hkmCode;

    /** 内訳科目 */
    private String ukmCode;

    /** 通貨コード */
    private String curCode;

    /** 摘要コード */
    private String tekCode;

    /** 摘要区分 */
    private int tekKbn;

    /** データ区分 */
    private String dataKbn;

    /** 社員コード */
    private String empCode;

    /** 取引先コード */
    private String triCode;

    /** 税区分コード */
    private String seiCode;

    /** 資金繰コード */
    private String cbkCode;

    /** 配布先コード */
    private String hohCode;

    /** 通常自動区分 */
    private String tjkCode;

    /** フラグ */
    private boolean flag;

    /**
     * @return cbkCode
     */
    public String getCbkCode() {
        return cbkCode;
    }

    /**
     * @param cbkCode
     */
    public void setCbkCode(String cbkCode) {
        this.cbkCode = cbkCode;
    }

    /**
     * @return curCode
     */
    public String getCurCode() {
        return curCode;
    }

    /**
     * @param curCode
     */
    public void setCurCode(String curCode) {
        this.curCode = curCode;
    }

    /**
     * @return depCode
     */
    public String getDepCode() {
        return depCode;
    }

    /**
     * @param depCode
     */
    public void setDepCode(String depCode) {
        this.depCode = depCode;
    }

    /**
     * @return empCode
     */
    public String getEmpCode() {
        return empCode;
    }

    /**
     * @param empCode
     */
    public void setEmpCode(String empCode) {
        this.empCode = empCode;
    }

    /**
     * @return flag
     */
    public boolean isFlag() {
        return flag;
    }

    /**
     * @param flag
     */
    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    /**
     * @return hkmCode
     */
    public String getHkmCode() {
        return hkmCode;
    }

    /**
     * @param hkmCode
     */
    public void setHkmCode(String hkmCode) {
        this.hkmCode = hkmCode;
    }

    /**
     * @return hohCode
     */
    public String getHohCode() {
        return hohCode;
    }

    /**
     * @param hohCode
     */
    public void setHohCode(String hohCode) {
        this.hohCode = hohCode;
    }

    /**
     * @return kaiCode
     */
    public String getKaiCode() {
        return kaiCode;
    }

    /**
     * @param kaiCode
     */
    public void setKaiCode(String kaiCode) {
        this.kaiCode = kaiCode;
    }

    /**
     * @return kmkCode
     */
    public String getKmkCode() {
        return kmkCode;
    }

    /**
     * @param kmkCode
     */
    public void setKmkCode(String kmkCode) {
        this.kmkCode = kmkCode;
    }

    /**
     * @return seiCode
     */
    public String getSeiCode() {
        return seiCode;
    }

    /**
     * @param seiCode
     */
    public void setSeiCode(String seiCode) {
        this.seiCode = seiCode;
    }

    /**
     * @return slipDate
     */
    public Date getSlipDate() {
        return slipDate;
    }

    /**
     * @param slipDate
     */
    public void setSlipDate(Date slipDate) {
        this.slipDate = slipDate;
    }

    /**
     * @return tekCode
     */
    public String getTekCode() {
        return tekCode;
    }

    /**
     * @param tekCode
     */
    public void setTekCode(String tekCode) {
        this.tekCode = tekCode;
    }

    /**
     * @return tekKbn
     */
    public int getTekKbn() {
        return tekKbn;
    }

    /**
     * @param tekKbn
     */
    public void setTekKbn(int tekKbn) {
        this.tekKbn = tekKbn;
    }

    /**
     * @return tjkCode
     */
    public String getTjkCode() {
        return tjkCode;
    }

    /**
     * @param tjkCode
     */
    public void setTjkCode(String tjkCode) {
        this.tjkCode = tjkCode;
    }

    /**
     * @return triCode
     */
    public String getTriCode() {
        return triCode;
    }

    /**
     * @param triCode
     */
    public void setTriCode(String triCode) {
        this.triCode = triCode;
    }

    /**
     * @return ukmCode
     */
    public String getUkmCode() {
        return ukmCode;
    }

    /**
     * @param ukmCode
     */
    public void setUkmCode(String ukmCode) {
        this.ukmCode = ukmCode;
    }

    /**
     * @return dataKbn
     */
    public String getDataKbn() {
        return dataKbn;
    }

    /**
     * @param dataKbn 設定する dataKbn
     */
    public void setDataKbn(String dataKbn) {
        this.dataKbn = dataKbn;
    }

}
