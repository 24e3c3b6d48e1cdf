/*
 * Carries a single rate string back as a one-row record: toObjectArray wraps it in a one-element
 * list, and toString prints it as is.
 */
package jp.co.zaltefen.trans.owner.logic.loans;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * クライアントへ送り返す返済機能画面レートリストのオブジェクトです。
 * 
 */
public class RepaymentRateListDto implements TInterfaceHasToObjectArray {

    /** 返済機能画面レート */
    public static final String TABLE = "RepaymentRateListDto";

    /** 返済機能画面レート */
    private String rATE;

    /**
     * rATEの取得を行う
     * 
     * @return rATE
     */
    public String getRATE() {
        // Returns the stored rate text, null until setRate runs.
        return rATE;
    }

    /**
     * rATEの設定を行う
     * 
     * @param rate rATE
     */
    public void setRate(String rate) {
        // The setter name is mixed case while the getter is getRATE, so bean naming sees "rate" as
        // writable and "RATE" as readable.
        rATE = rate;
    }

    /**
     * (非 Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        StringBuffer buff = new StringBuffer("");

        // The empty appends add nothing, so the output is just the rate, or "null" if none is set.
        buff.append("").append(rATE).append("");

        return buff.toString();
    }

    /**
     * 画面レートListのレコードを返す
     * 
     * @see jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray#toObjectArray()
     */
    public List<Object> toObjectArray() {
        List<Object> list = new ArrayList<Object>();

        // A new one-element list on each call; an unset rate gives a list holding a single null.
        list.add(rATE);

        return list;
    }

}
