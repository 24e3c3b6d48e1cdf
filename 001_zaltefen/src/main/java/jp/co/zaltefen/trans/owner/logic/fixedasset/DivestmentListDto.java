/*
 * Adds the company short name and vessel name to the divestment detail record for list screens,
 * and flattens a row into a slash-joined string or an ordered value list. The two added fields
 * start as empty strings, so they come out empty until set. toString and toObjectArray produce the
 * same nine columns in the same order.
 */
package jp.co.zaltefen.trans.owner.logic.fixedasset;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.owner.entity.OW_DIVESTMENT_DTL;

/**
 * 企業売却データ詳細マスタ リスト表示用画面ＤＴＯ
 */
public class DivestmentListDto extends OW_DIVESTMENT_DTL {
    private static final long serialVersionUID = 297963985635686980L;

    /** 会社略称 */
    private String kAI_NAME_S = "";

    /** 船名 */
    private String vESSEL_NAMES = "";


    /**
     * 返す会社略称
     * @return 会社略称
     */
    public String getKAI_NAME_S() {
        return kAI_NAME_S;
    }

    /**
     * 設定する会社略称
     * @param kai_name_s 会社略称
     */
    public void setKAI_NAME_S(String kai_name_s) {
        kAI_NAME_S = kai_name_s;
    }

    /**
     * 返す船名
     * @return 船名
     */
    public String getVESSEL_NAMES() {
        return vESSEL_NAMES;
    }

    /**
     * 設定する船名
     * @param vessel_names 船名
     */
    public void setVESSEL_NAMES(String vessel_names) {
        vESSEL_NAMES = vessel_names;
    }

    public String toString() {
        StringBuffer buff = new StringBuffer("");
        // Fields are joined with "/" and nothing at either end, giving nine slash-separated
        // values; null fields print as the text null.
        buff.append("").append(super.getKAI_CODE());                                                                                // 会社コード
        buff.append("/").append(kAI_NAME_S);                                                                                // 会社略称
        buff.append("/").append(super.getVESSEL_CODE());                                                                    // 船舶コード
        buff.append("/").append(vESSEL_NAMES);                                                                                // 船名
        buff.append("/").append(super.getCONTRACT_STATUS());                                                                // 契約状況
        buff.append("/").append(super.getDIVESTMENT_YEAR());                                                                // 売却期日（年）
        buff.append("/").append(super.getDIVESTMENT());                                                                        // 売却期日（月）
        buff.append("/").append(super.getDIVEST_AMOUNT());                                                                    // 売却金額
        buff.append("/").append(super.getDIVEST_CUR());                                                                        // 通貨コード
        // Appending an empty string leaves the result unchanged.
        buff.append("");
        return buff.toString();
    }

    /**
     * アイテムリストを返します。
     * @return アイテムリスト
     */
    public List<Object> toObjectArray() {
        // A new list is built on each call, in the same column order as toString.
        List<Object> list = new ArrayList<Object>();
        list.add(super.getKAI_CODE());                                                                    // 会社コード
        list.add(kAI_NAME_S);                                                                     // 会社略称
        list.add(super.getVESSEL_CODE());                                                         // 船舶コード
        list.add(vESSEL_NAMES);                                                                 // 船名
        list.add(super.getCONTRACT_STATUS());                                                     // 契約状況
        // Year and amount are converted with Integer.valueOf and Long.valueOf, so these two
        // entries are Integer and Long objects while the rest are added as returned.
        list.add(Integer.valueOf(super.getDIVESTMENT_YEAR()));                                    // 売却期日（年）
        list.add(super.getDIVESTMENT());                                                         // 売却期日（月）
        list.add(Long.valueOf(super.getDIVEST_AMOUNT()));                                         // 売却金額
        list.add(super.getDIVEST_CUR());                                                      // 通貨コード
        return list;
    }
}
