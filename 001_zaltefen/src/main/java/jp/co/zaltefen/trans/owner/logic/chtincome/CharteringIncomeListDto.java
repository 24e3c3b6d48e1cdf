package jp.co.zaltefen.trans.owner.logic.chtincome;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;
import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 * 用船収入EntityDto
 *
 *
 */
public class CharteringIncomeListDto implements TInterfaceHasToObjectArray {

    /**
     * This name string equals the class's simple name.
     */
    public static final String TABLE = "CharteringIncomeListDto";

    /** 船名コード */
    private String vESSELCODE;

    /** 船名 */
    private String vESSELNAMES;

    /** 会社コード */
    private String kAICODE;

    /** 会社名 */
    private String kAINAMES;

    /** タームスタート */
    private Date tERMSTART;

    /** タームエンド */
    private Date tERMEND;

    /** 支払日 */
    private String dUEDATE;

    /** 通貨コード */
    private String cURCODE;

    /** レート */
    private float rATE;

    /** 課金区分 */
    private String cHARGEKBN;

    /** P/Y */
    private String pER;

    /** 金額 */
    private double aMOUNT;

    /** 用船者コード */
    private String cHARTERERCODE;

    /** 用船者名 */
    private String tRINAMES;

    /** CP日 */
    private Date cPDATE;

    /** オプション区分 */
    private String oPTIONKBN;

    /** オプション */
    private String oPTIONS;

    /** アサインメント区分 */
    private String aSSIGNMENTKBN;

    /** アサイメント */
    private String aSSIGNMENT;

    /** 備考 */
    private String rEMARKS;

    /** 輸送能能力 */
    private long cAPACITY;

    /**
     * The setter's parameter name differs, but it stores straight into this field.
     */
    private String pAYMENTTERM;

    /**
     * 金額を取得します
     *
     * @return AMOUNT .
     */
    public double getAMOUNT() {
        return aMOUNT;
    }

    /**
     * 金額を設定します
     *
     * @param amount 金額.
     */
    public void setAMOUNT(double amount) {
        aMOUNT = amount;
    }

    /**
     * アサイメントを取得します
     *
     * @return ASSIGNMENT .
     */
    public String getASSIGNMENT() {
        return aSSIGNMENT;
    }

    /**
     * アサイメントを設定します
     *
     * @param assignment アサイメント.
     */
    public void setASSIGNMENT(String assignment) {
        aSSIGNMENT = assignment;
    }

    /**
     * アサイメント区分を取得します
     *
     * @return ASSIGNMENTKBN .
     */
    public String getASSIGNMENTKBN() {
        return aSSIGNMENTKBN;
    }

    /**
     * アサイメント区分を設定します
     *
     * @param assignmentkbn アサイメント区分.
     */
    public void setASSIGNMENTKBN(String assignmentkbn) {
        aSSIGNMENTKBN = assignmentkbn;
    }

    /**
     * 輸送能能力を取得します
     *
     * @return CAPACITY .
     */
    public long getCAPACITY() {
        return cAPACITY;
    }

    /**
     * 輸送能能力を設定します
     *
     * @param capacity 輸送能能力.
     */
    public void setCAPACITY(long capacity) {
        cAPACITY = capacity;
    }

    /**
     * 課金区分を取得します
     *
     * @return CHARGEKBN .
     */
    public String getCHARGEKBN() {
        return cHARGEKBN;
    }

    /**
     * 課金区分を設定します
     *
     * @param chargekbn 課金区分.
     */
    public void setCHARGEKBN(String chargekbn) {
        cHARGEKBN = chargekbn;
    }

    /**
     * 用船者コードを取得します
     *
     * @return CHARTERERCODE .
     */
    public String getCHARTERERCODE() {
        return cHARTERERCODE;
    }

    /**
     * 用船者コードを設定します
     *
     * @param charterercode 用船者コード.
     */
    public void setCHARTERERCODE(String charterercode) {
        cHARTERERCODE = charterercode;
    }

    /**
     * CP日を取得します
     *
     * @return CPDATE .
     */
    public Date getCPDATE() {
        return cPDATE;
    }

    /**
     * CP日を設定します
     *
     * @param cpdate CP日.
     */
    public void setCPDATE(Date cpdate) {
        cPDATE = cpdate;
    }

    /**
     * 通貨コードを取得します
     *
     * @return CURCODE .
     */
    public String getCURCODE() {
        return cURCODE;
    }

    /**
     * 通貨コードを設定します
     *
     * @param curcode 通貨コード.
     */
    public void setCURCODE(String curcode) {
        cURCODE = curcode;
    }

    /**
     * 支払日を取得します
     *
     * @return DUEDATE .
     */
    public String getDUEDATE() {
        return dUEDATE;
    }

    /**
     * 支払日を設定します
     *
     * @param duedate 支払日.
     */
    public void setDUEDATE(String duedate) {
        dUEDATE = duedate;
    }

    /**
     * 会社コードを取得します
     *
     * @return KAICODE .
     */
    public String getKAICODE() {
        return kAICODE;
    }

    /**
     * 会社コードを設定します
     *
     * @param kaicode 会社コード.
     */
    public void setKAICODE(String kaicode) {
        kAICODE = kaicode;
    }

    /**
     * 会社名を取得します
     *
     * @return KAINAMES .
     */
    public String getKAINAMES() {
        return kAINAMES;
    }

    /**
     * 会社名を設定します
     *
     * @param kainames 会社名.
     */
    public void setKAINAMES(String kainames) {
        kAINAMES = kainames;
    }

    /**
     * オプションを取得します
     *
     * @return OPTIONS .
     */
    public String getOPTIONS() {
        return oPTIONS;
    }

    /**
     * オプションを設定します
     *
     * @param option オプション.
     */
    public void setOPTIONS(String option) {
        oPTIONS = option;
    }

    /**
     * オプション区分を取得します
     *
     * @return OPTIONKBN .
     */
    public String getOPTIONKBN() {
        return oPTIONKBN;
    }

    /**
     * オプション区分を設定します
     *
     * @param optionkbn オプション区分.
     */
    public void setOPTIONKBN(String optionkbn) {
        oPTIONKBN = optionkbn;
    }

    /**
     * P/Yを取得します
     *
     * @return PER .
     */
    public String getPER() {
        return pER;
    }

    /**
     * P/Yを設定します
     *
     * @param per P/Y.
     */
    public void setPER(String per) {
        pER = per;
    }

    /**
     * レートを取得します
     *
     * @return RATE .
     */
    public float getRATE() {
        return rATE;
    }

    /**
     * レートを設定します
     *
     * @param rate レート.
     */
    public void setRATE(float rate) {
        rATE = rate;
    }

    /**
     * 備考を取得します
     *
     * @return REMARKS .
     */
    public String getREMARKS() {
        return rEMARKS;
    }

    /**
     * 備考を設定します
     *
     * @param remarks 備考.
     */
    public void setREMARKS(String remarks) {
        rEMARKS = remarks;
    }

    /**
     * 用船者名を取得します
     *
     * @return TRINAMES .
     */
    public String getTRINAMES() {
        return tRINAMES;
    }

    /**
     * 用船者名を設定します
     *
     * @param trinames 用船者名.
     */
    public void setTRINAMES(String trinames) {
        tRINAMES = trinames;
    }

    /**
     * 船名コードを取得します
     *
     * @return VESSELCODE .
     */
    public String getVESSELCODE() {
        return vESSELCODE;
    }

    /**
     * 船名コードを設定します
     *
     * @param vesselcode 船名コード.
     */
    public void setVESSELCODE(String vesselcode) {
        vESSELCODE = vesselcode;
    }

    /**
     * 船名を取得します
     *
     * @return VESSELNAMES .
     */
    public String getVESSELNAMES() {
        return vESSELNAMES;
    }

    /**
     * 船名を設定します
     *
     * @param vesselnames 船名.
     */
    public void setVESSELNAMES(String vesselnames) {
        vESSELNAMES = vesselnames;
    }

    /**
     * 支払い条件を取得します
     *
     * @return PAYMENTTERM .
     */
    public String getPAYMENTTERM() {
        return pAYMENTTERM;
    }

    /**
     * 支払い条件を設定します
     *
     * @param paymenttermnames 支払い条件.
     */
    public void setPAYMENTTERM(String paymenttermnames) {
        pAYMENTTERM = paymenttermnames;
    }

    /**
     * 文字化する。
     *
     * @return 文字化する内容
     */
    public String toString() {
        // Dates print through Date.toString here, while toObjectArray formats them with
        // DateUtil.toYMDString. The two outputs differ for the same row.
        StringBuffer buff = new StringBuffer("");
        buff.append("").append(this.vESSELCODE);
        buff.append("/").append(this.vESSELNAMES);
        buff.append("/").append(this.kAICODE);
        buff.append("/").append(this.kAINAMES);
        buff.append("/").append(this.tERMSTART);
        buff.append("/").append(this.tERMEND);
        buff.append("/").append(this.dUEDATE);
        buff.append("/").append(this.cURCODE);
        buff.append("/").append(this.rATE);
        buff.append("/").append(this.cHARGEKBN);
        buff.append("/").append(this.pER);
        buff.append("/").append(this.aMOUNT);
        buff.append("/").append(this.cHARTERERCODE);
        buff.append("/").append(this.tRINAMES);
        buff.append("/").append(this.cPDATE);
        buff.append("/").append(this.oPTIONKBN);
        buff.append("/").append(this.oPTIONS);
        buff.append("/").append(this.aSSIGNMENTKBN);
        buff.append("/").append(this.aSSIGNMENT);
        buff.append("/").append(this.rEMARKS);
        buff.append("/").append(this.cAPACITY);
        buff.append("/").append(this.pAYMENTTERM);
        buff.append("");
        return buff.toString();
    }

    /**
     * The list is positional, with 22 entries in toString order: 0 vessel code, 4 and 5 term start
     * and end, 8 rate, 11 amount, 14 CP date, 20 capacity, 21 payment term. Inserting or
     * reordering entries shifts every later index.
     */
    public List<Object> toObjectArray() {

        List<Object> list = new ArrayList<Object>();
        list.add(vESSELCODE);

        list.add(vESSELNAMES);

        list.add(kAICODE);

        list.add(kAINAMES);

        // Term start, term end and CP date go out as strings from DateUtil.toYMDString, not as
        // Date objects.
        list.add(DateUtil.toYMDString(tERMSTART));

        list.add(DateUtil.toYMDString(tERMEND));

        list.add(dUEDATE);

        list.add(cURCODE);

        // Rate, amount and capacity are primitives, so an unset value goes out as 0, not null.
        list.add(Float.valueOf(rATE));

        list.add(cHARGEKBN);

        list.add(pER);

        list.add(Double.valueOf(aMOUNT));

        list.add(cHARTERERCODE);

        list.add(tRINAMES);

        list.add(DateUtil.toYMDString(cPDATE));

        list.add(oPTIONKBN);

        list.add(oPTIONS);

        list.add(aSSIGNMENTKBN);

        list.add(aSSIGNMENT);

        list.add(rEMARKS);

        list.add(Long.valueOf(cAPACITY));
        list.add(pAYMENTTERM);

        return list;

    }

    /**
     * タームエンドを取得します
     *
     * @return TERMEND .
     */
    public Date getTERMEND() {
        return tERMEND;
    }

    /**
     * タームエンドを設定します
     *
     * @param termend タームエンド.
     */
    public void setTERMEND(Date termend) {
        tERMEND = termend;
    }

    /**
     * タームスタートを取得します
     *
     * @return TERMSTART .
     */
    public Date getTERMSTART() {
        return tERMSTART;
    }

    /**
     * タームスタートを設定します
     *
     * @param termstart タームスタート.
     */
    public void setTERMSTART(Date termstart) {
        tERMSTART = termstart;
    }
}
