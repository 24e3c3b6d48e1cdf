/*
 * Holds one slip search row from AP_ZAN: slip number, description, currency code, and a paid
 * amount and a balance amount, each with its own decimal digit count. toString prints all seven
 * raw values separated by slashes. toObjectArray returns a new seven-entry list in which the two
 * amounts are replaced by NumberFormatUtil.formatNumber results using their matching counts,
 * followed by the counts themselves.
 */
package jp.co.zaltefen.trans.account.ap.entity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;

/**
 * Entity : AP_ZAN(伝票検索)
 */
public class SlipSearch implements TInterfaceHasToObjectArray {

    /** ビュー名 */
    public static final String TABLE = "AP_ZAN";

    /** 伝票番号 */
    private String zAN_DEN_NO;

    /** 摘要 */
    private String zAN_TEK;

    /** 通貨コード */
    private String zAN_CUR_CODE;

    /** 支払金額 */
    private BigDecimal zAN_IN_SIHA_KIN;

    /** 支払金額の小数点桁数 */
    private Integer decketaKin;

    /** 残高金額 */
    private BigDecimal zAN_KIN;

    /** 残高金額の小数点桁数 */
    private Integer decketa;

    /**
     * 残高金額の小数点桁数を取得
     * @return Integer
     */
    public Integer getDecketa() {
        // This is an Integer, not an int, so it is null until setDecketa is called, and that null
        // is what formatNumber receives for zAN_KIN.
        return decketa;
    }

    /**
     * 残高金額の小数点桁数を設定
     * @param decketa
     */
    public void setDecketa(Integer decketa) {
        this.decketa = decketa;
    }

    /**
     * 支払金額の小数点桁数を取得
     * @return Integer
     */
    public Integer getDecketaKin() {
        // This count pairs only with zAN_IN_SIHA_KIN; swapping it with decketa would format the
        // paid amount with the balance's digit count.
        return decketaKin;
    }

    /**
     * 支払金額の小数点桁数を設定
     * @param decketaKin
     */
    public void setDecketaKin(Integer decketaKin) {
        this.decketaKin = decketaKin;
    }

    /**
     * 通貨コードを取得
     * @return String
     */
    public String getZAN_CUR_CODE() {
        return zAN_CUR_CODE;
    }

    /**
     * 通貨コードを設定
     * @param zan_cur_code
     */
    public void setZAN_CUR_CODE(String zan_cur_code) {
        zAN_CUR_CODE = zan_cur_code;
    }

    /**
     * 伝票番号を取得
     * @return String
     */
    public String getZAN_DEN_NO() {
        return zAN_DEN_NO;
    }

    /**
     * 伝票番号を設定
     * @param zan_den_no
     */
    public void setZAN_DEN_NO(String zan_den_no) {
        zAN_DEN_NO = zan_den_no;
    }

    /**
     * 支払金額を取得
     * @return BigDecimal
     */
    public BigDecimal getZAN_IN_SIHA_KIN() {
        return zAN_IN_SIHA_KIN;
    }

    /**
     * 支払金額を設定
     * @param zan_in_siha_kin
     */
    public void setZAN_IN_SIHA_KIN(BigDecimal zan_in_siha_kin) {
        zAN_IN_SIHA_KIN = zan_in_siha_kin;
    }

    /**
     * 残高金額を取得
     * @return BigDecimal
     */
    public BigDecimal getZAN_KIN() {
        return zAN_KIN;
    }

    /**
     * 残高金額を設定
     * @param zan_kin
     */
    public void setZAN_KIN(BigDecimal zan_kin) {
        zAN_KIN = zan_kin;
    }

    /**
     * 摘要を取得
     * @return String
     */
    public String getZAN_TEK() {
        return zAN_TEK;
    }

    /**
     * 摘要を設定
     * @param zan_tek
     */
    public void setZAN_TEK(String zan_tek) {
        zAN_TEK = zan_tek;
    }

    /**
     * @see jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray#toString()
     */
    @Override
    public String toString() {
        StringBuffer buff = new StringBuffer("");
        buff.append("").append(zAN_DEN_NO);
        buff.append("/").append(zAN_TEK);
        buff.append("/").append(zAN_CUR_CODE);
        buff.append("/").append(zAN_IN_SIHA_KIN);
        // toString shows the amounts unformatted, so its text can differ from the list. Here each
        // count follows its amount, while the list puts both counts at the end.
        buff.append("/").append(decketaKin);
        buff.append("/").append(zAN_KIN);
        buff.append("/").append(decketa);
        return buff.toString();
    }

    /**
     * @see jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray#toObjectArray()
     */
    public List<Object> toObjectArray() {
        List<Object> list = new ArrayList<Object>();
        list.add(zAN_DEN_NO);
        list.add(zAN_TEK);
        list.add(zAN_CUR_CODE);
        // 表示用に桁数で書式化した支払金額
        list.add(NumberFormatUtil.formatNumber(zAN_IN_SIHA_KIN, decketaKin));
        // 表示用に桁数で書式化した残高金額
        list.add(NumberFormatUtil.formatNumber(zAN_KIN, decketa));
        // The counts come after the formatted amounts, at indices 5 and 6, in the same order as
        // their amounts at 3 and 4.
        list.add(decketaKin);
        list.add(decketa);

        // The list always has seven entries, and indices 3 and 4 hold formatNumber results rather
        // than BigDecimal values.
        return list;
    }
}
