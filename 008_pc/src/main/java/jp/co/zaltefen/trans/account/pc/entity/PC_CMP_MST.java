/*
 * Holds one company master record as a mutable bean whose twenty-three private fields each have a
 * plain getter and setter, with no validation or conversion on the way in or out. Three read-only
 * views are built from the same state: toString for a one-line dump, toObjectArray for the
 * positional list that TInterfaceHasToObjectArray requires, and toObjectMap for lookup by column
 * name. Each view lists the fields by hand, so adding a field means editing all three and choosing
 * its list index with care.
 */
package jp.co.zaltefen.trans.account.pc.entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * 会社マスタ
 */
public class PC_CMP_MST extends TransferBase implements TInterfaceHasToObjectArray {

    /** 会社コードのシーケンス定義 */
    public static final String kAI_CODE_ID = "sequence, sequenceName=kAI_CODE";

    /** 会社コード */
    private String kAI_CODE = "";

    /** 会社名称 */
    private String kAI_NAME;

    /** 本社/部社／会社区分 */
    private int cMP_HKM_KBN;

    /** 本社/部社／会社名称 */
    private String cMP_HKM_NAME;

    /** 化転／決算会社区分 */
    private int cMP_UKM_KBN;

    /** 化転／決算会社名称 */
    private String cMP_UKM_NAME;

    /** 科目内訳区分1 */
    private int kNR_KBN_1;

    /** 科目内訳区分2 */
    private int kNR_KBN_2;

    /** 科目内訳区分3 */
    private int kNR_KBN_3;

    /** 科目内訳名称1 */
    private String kNR_NAME_1;

    /** 科目内訳名称2 */
    private String kNR_NAME_2;

    /** 科目内訳名称3 */
    private String kNR_NAME_3;

    /** 基軸通貨コード */
    private String cUR_CODE;

    /** 科目セグメント区分 */
    private int kSD_KBN;

    /** 起票時入力区分 */
    private int kSN_NYU_KBN;

    /** 起票時ｸﾘｱ区分 */
    private int kSN_KURI_KBN;

    /** 有効施行日 */
    private Date sTR_DATE;

    /** 有効終了日 */
    private Date eND_DATE;

    /** 入力年月日/時分秒 */
    private Date iNP_DATE;

    /** 更新年月日/時分秒 */
    private Date uPD_DATE;

    /** プログラムID */
    private String pRG_ID;

    /** ユーザID */
    private String uSR_ID;

    /** 会計期首 */
    private int cMP_KISYU;

    /**
     * @return 会社コード
     */
    public String getKAI_CODE() {
        // Returns the empty string rather than null until a setter runs, because this field alone
        // is initialised to ""; every other String and Date field here starts as null, and the int
        // fields start at 0.
        return this.kAI_CODE;
    }

    /**
     * @param kaI_CODE 会社コード
     */
    public void setKAI_CODE(String kaI_CODE) {
        // Stores the argument as given, so passing null replaces the empty-string default with
        // null, which toString then prints as "null" and which the list and map carry as a null
        // value.
        this.kAI_CODE = kaI_CODE;
    }

    /**
     * @return 会社名称
     */
    public String getKAI_NAME() {
        return this.kAI_NAME;
    }

    /**
     * @param kaI_NAME 会社名称
     */
    public void setKAI_NAME(String kaI_NAME) {
        this.kAI_NAME = kaI_NAME;
    }

    /**
     * @return 本社/部社／会社区分
     */
    public int getCMP_HKM_KBN() {
        return this.cMP_HKM_KBN;
    }

    /**
     * @param cMP_HKM_KBN 本社/部社／会社区分
     */
    public void setCMP_HKM_KBN(int cMP_HKM_KBN) {
        // Any int is accepted; no set of allowed codes is checked here, so the value is kept
        // exactly as the caller supplies it.
        this.cMP_HKM_KBN = cMP_HKM_KBN;
    }

    /**
     * @return 本社/部社／会社名称
     */
    public String getCMP_HKM_NAME() {
        return this.cMP_HKM_NAME;
    }

    /**
     * @param cMP_HKM_NAME 本社/部社／会社名称
     */
    public void setCMP_HKM_NAME(String cMP_HKM_NAME) {
        this.cMP_HKM_NAME = cMP_HKM_NAME;
    }

    /**
     * @return 化転／決算会社区分
     */
    public int getCMP_UKM_KBN() {
        return this.cMP_UKM_KBN;
    }

    /**
     * 化転／決算会社区分のセット
     *
     * @param cmpUkmKbn cMP_UKM_KBN
     */
    public void setCMP_UKM_KBN(int cmpUkmKbn) {
        this.cMP_UKM_KBN = cmpUkmKbn;
    }

    /**
     * @return 化転／決算会社名称
     */
    public String getCMP_UKM_NAME() {
        return this.cMP_UKM_NAME;
    }

    /**
     * @param cmpUkmNAME 化転／決算会社名称
     */
    public void setCMP_UKM_NAME(String cmpUkmNAME) {
        this.cMP_UKM_NAME = cmpUkmNAME;
    }

    /**
     * @return 科目内訳区分1
     */
    public int getKNR_KBN_1() {
        return this.kNR_KBN_1;
    }

    /**
     * @param knrKbn1 科目内訳区分1
     */
    public void setKNR_KBN_1(int knrKbn1) {
        // The three kNR_KBN values and the three kNR_NAME values are six separate fields; setting
        // one index leaves the other five unchanged.
        this.kNR_KBN_1 = knrKbn1;
    }

    /**
     * @return 科目内訳区分2
     */
    public int getKNR_KBN_2() {
        return this.kNR_KBN_2;
    }

    /**
     * @param knrKbn2 科目内訳区分2
     */
    public void setKNR_KBN_2(int knrKbn2) {
        this.kNR_KBN_2 = knrKbn2;
    }

    /**
     * @return 科目内訳区分3
     */
    public int getKNR_KBN_3() {
        return this.kNR_KBN_3;
    }

    /**
     * @param knrKbn3 科目内訳区分3
     */
    public void setKNR_KBN_3(int knrKbn3) {
        this.kNR_KBN_3 = knrKbn3;
    }

    /**
     * @return 科目内訳名称1
     */
    public String getKNR_NAME_1() {
        return this.kNR_NAME_1;
    }

    /**
     * @param knrName1 科目内訳名称1
     */
    public void setKNR_NAME_1(String knrName1) {
        this.kNR_NAME_1 = knrName1;
    }

    /**
     * @return 科目内訳名称2
     */
    public String getKNR_NAME_2() {
        return this.kNR_NAME_2;
    }

    /**
     * @param knrName2 科目内訳名称2
     */
    public void setKNR_NAME_2(String knrName2) {
        this.kNR_NAME_2 = knrName2;
    }

    /**
     * @return 科目内訳名称3
     */
    public String getKNR_NAME_3() {
        return this.kNR_NAME_3;
    }

    /**
     * @param knrName3 科目内訳名称3
     */
    public void setKNR_NAME_3(String knrName3) {
        this.kNR_NAME_3 = knrName3;
    }

    /**
     * @return 基軸通貨コード
     */
    public String getCUR_CODE() {
        return this.cUR_CODE;
    }

    /**
     * @param cUerCode 基軸通貨コード
     */
    public void setCUR_CODE(String cUerCode) {
        this.cUR_CODE = cUerCode;
    }

    /**
     * @return 科目セグメント区分
     */
    public int getKSD_KBN() {
        return this.kSD_KBN;
    }

    /**
     * @param ksdKbn 科目セグメント区分
     */
    public void setKSD_KBN(int ksdKbn) {
        this.kSD_KBN = ksdKbn;
    }

    /**
     * @return 起票時入力区分
     */
    public int getKSN_NYU_KBN() {
        return this.kSN_NYU_KBN;
    }

    /**
     * @param ksnNyuKbn 起票時入力区分
     */
    public void setKSN_NYU_KBN(int ksnNyuKbn) {
        this.kSN_NYU_KBN = ksnNyuKbn;
    }

    /**
     * 起票時ｸﾘｱ区分
     *
     * @return 起票時ｸﾘｱ区分
     */
    public int getKSN_KURI_KBN() {
        return this.kSN_KURI_KBN;
    }

    /**
     * @param ksnkuriKbn 起票時ｸﾘｱ区分
     */
    public void setKSN_KURI_KBN(int ksnkuriKbn) {
        this.kSN_KURI_KBN = ksnkuriKbn;
    }

    /**
     * @return 有効施行日
     */
    public Date getSTR_DATE() {
        // Returns the stored Date reference without copying it, and setSTR_DATE keeps the caller's
        // reference the same way, so mutating that Date afterwards also changes this record.
        return this.sTR_DATE;
    }

    /**
     * @param sTRDate 有効施行日
     */
    public void setSTR_DATE(Date sTRDate) {
        this.sTR_DATE = sTRDate;
    }

    /**
     * @return 有効終了日
     */
    public Date getEND_DATE() {
        return this.eND_DATE;
    }

    /**
     * @param eNDDate 有効終了日
     */
    public void setEND_DATE(Date eNDDate) {
        this.eND_DATE = eNDDate;
    }

    /**
     * @return 入力年月日/時分秒
     */
    public Date getINP_DATE() {
        return this.iNP_DATE;
    }

    /**
     * @param iNPDate 入力年月日/時分秒
     */
    public void setINP_DATE(Date iNPDate) {
        this.iNP_DATE = iNPDate;
    }

    /**
     * @return 更新年月日/時分秒
     */
    public Date getUPD_DATE() {
        return this.uPD_DATE;
    }

    /**
     * @param uPDDate 更新年月日/時分秒
     */
    public void setUPD_DATE(Date uPDDate) {
        this.uPD_DATE = uPDDate;
    }

    /**
     * @return プログラムID
     */
    public String getPRG_ID() {
        return this.pRG_ID;
    }

    /**
     * @param pRGId プログラムID
     */
    public void setPRG_ID(String pRGId) {
        this.pRG_ID = pRGId;
    }

    /**
     * @return ユーザID
     */
    public String getUSR_ID() {
        return this.uSR_ID;
    }

    /**
     * @param uSRId ユーザID
     */
    public void setUSR_ID(String uSRId) {
        this.uSR_ID = uSRId;
    }

    /**
     * @return 会計期首
     */
    public int getCMP_KISYU() {
        // An unset value reads as 0, since no default is given and no range check is applied.
        return this.cMP_KISYU;
    }

    /**
     * @param cMP_KISYU 会計期首
     */
    public void setCMP_KISYU(int cMP_KISYU) {
        this.cMP_KISYU = cMP_KISYU;
    }

    /*
     * (非 Javadoc)
     *
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Builds a single-line dump of the form [/kAI_CODE=.../kAI_NAME=...], with each value
        // prefixed by a slash and its field name. Null fields print as "null" and Dates through
        // Date.toString. Example: with only kAI_CODE set to "01", the text begins
        // "[/kAI_CODE=01/kAI_NAME=null/cMP_HKM_KBN=0".
        StringBuffer buff = new StringBuffer("[");
        buff.append("/kAI_CODE=").append(this.kAI_CODE);
        buff.append("/kAI_NAME=").append(this.kAI_NAME);
        buff.append("/cMP_HKM_KBN=").append(this.cMP_HKM_KBN);
        buff.append("/cMP_HKM_NAME=").append(this.cMP_HKM_NAME);
        buff.append("/cMP_UKM_KBN=").append(this.cMP_UKM_KBN);
        buff.append("/cMP_UKM_NAME=").append(this.cMP_UKM_NAME);
        buff.append("/kNR_KBN_1=").append(this.kNR_KBN_1);
        buff.append("/kNR_KBN_2=").append(this.kNR_KBN_2);
        buff.append("/kNR_KBN_3=").append(this.kNR_KBN_3);
        buff.append("/kNR_NAME_1=").append(this.kNR_NAME_1);
        buff.append("/kNR_NAME_2=").append(this.kNR_NAME_2);
        buff.append("/kNR_NAME_3=").append(this.kNR_NAME_3);
        buff.append("/cUR_CODE=").append(this.cUR_CODE);
        buff.append("/kSD_KBN=").append(this.kSD_KBN);
        buff.append("/kSN_NYU_KBN=").append(this.kSN_NYU_KBN);
        buff.append("/kSN_KURI_KBN=").append(this.kSN_KURI_KBN);
        buff.append("/sTR_DATE=").append(this.sTR_DATE);
        buff.append("/eND_DATE=").append(this.eND_DATE);
        // uPD_DATE is written before iNP_DATE here, the reverse of their declaration order;
        // toObjectMap uses this same order, while toObjectArray follows the declaration order.
        buff.append("/uPD_DATE=").append(this.uPD_DATE);
        buff.append("/iNP_DATE=").append(this.iNP_DATE);
        buff.append("/pRG_ID=").append(this.pRG_ID);
        buff.append("/uSR_ID=").append(this.uSR_ID);
        // cMP_KISYU closes the dump, matching its place as the last declared field.
        buff.append("/cMP_KISYU=").append(this.cMP_KISYU);
        buff.append("]");
        return buff.toString();
    }

    /*
     * (非 Javadoc)
     *
     * @see jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray#toObjectArray()
     */
    public List<Object> toObjectArray() {

        // Produces the positional form of the record: twenty-three values, with int fields
        // autoboxed to Integer and unset fields kept as null elements, which ArrayList accepts.
        // Readers take values by index, so this order is what matters; inserting or moving an
        // entry shifts every later index.
        List<Object> list = new ArrayList<Object>();

        list.add(this.kAI_CODE);
        list.add(this.kAI_NAME);
        list.add(this.cMP_HKM_KBN);
        list.add(this.cMP_HKM_NAME);
        list.add(this.cMP_UKM_KBN);
        list.add(this.cMP_UKM_NAME);
        list.add(this.kNR_KBN_1);
        list.add(this.kNR_KBN_2);
        list.add(this.kNR_KBN_3);
        list.add(this.kNR_NAME_1);
        list.add(this.kNR_NAME_2);
        list.add(this.kNR_NAME_3);
        list.add(this.cUR_CODE);
        // cMP_KISYU sits at index 13, right after cUR_CODE at 12 and before kSD_KBN at 14, whereas
        // toString and toObjectMap put it last; any reader of this list expects it at 13.
        list.add(this.cMP_KISYU);
        list.add(this.kSD_KBN);
        list.add(this.kSN_NYU_KBN);
        list.add(this.kSN_KURI_KBN);
        // The four Dates occupy indexes 17 to 20 in declaration order (sTR_DATE, eND_DATE,
        // iNP_DATE, uPD_DATE), followed by pRG_ID at 21 and uSR_ID at 22.
        list.add(this.sTR_DATE);
        list.add(this.eND_DATE);
        list.add(this.iNP_DATE);
        list.add(this.uPD_DATE);
        list.add(this.pRG_ID);
        list.add(this.uSR_ID);

        return list;
    }

    /**
     * 連加用<br>
     * javaBean to Map
     *
     * @return Map
     */
    public Map<String, Object> toObjectMap() {
        // A TreeMap orders keys by String natural order, so iteration follows the key text, not
        // the put order below. For example, CMP_HKM_KBN, CMP_HKM_NAME, CMP_KISYU and CMP_UKM_KBN
        // come first, and USR_ID comes last. Each key is its field name with the first letter
        // upper-cased. TreeMap accepts the null values that unset String and Date fields produce.
        Map<String, Object> map = new TreeMap<String, Object>();

        map.put("KAI_CODE", this.kAI_CODE);
        map.put("KAI_NAME", this.kAI_NAME);
        map.put("CMP_HKM_KBN", this.cMP_HKM_KBN);
        map.put("CMP_HKM_NAME", this.cMP_HKM_NAME);
        map.put("CMP_UKM_KBN", this.cMP_UKM_KBN);
        map.put("CMP_UKM_NAME", this.cMP_UKM_NAME);
        map.put("KNR_KBN_1", this.kNR_KBN_1);
        map.put("KNR_KBN_2", this.kNR_KBN_2);
        map.put("KNR_KBN_3", this.kNR_KBN_3);
        map.put("KNR_NAME_1", this.kNR_NAME_1);
        map.put("KNR_NAME_2", this.kNR_NAME_2);
        map.put("KNR_NAME_3", this.kNR_NAME_3);
        map.put("CUR_CODE", this.cUR_CODE);
        map.put("KSD_KBN", this.kSD_KBN);
        map.put("KSN_NYU_KBN", this.kSN_NYU_KBN);
        map.put("KSN_KURI_KBN", this.kSN_KURI_KBN);
        map.put("STR_DATE", this.sTR_DATE);
        map.put("END_DATE", this.eND_DATE);
        map.put("UPD_DATE", this.uPD_DATE);
        map.put("INP_DATE", this.iNP_DATE);
        map.put("PRG_ID", this.pRG_ID);
        map.put("USR_ID", this.uSR_ID);
        // Every key is distinct, so the map ends with twenty-three entries, one per field.
        map.put("CMP_KISYU", this.cMP_KISYU);
        return map;
    }
}
