/*
 * Holds one row of a loan result: event ID, event, loan date, loan amount, payment date and the
 * USD and JPY payments, with the amounts kept as strings. It gives the same seven values in two
 * forms. toString joins them with "/" for display or logging, and toObjectArray returns them as a
 * list for spreadsheet output. The two forms use the same field order, so a new field has to be
 * added to both to keep them matching.
 */
package jp.co.zaltefen.trans.owner.logic.loans;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * AP名：借入先情報<br>
 * 機能名：ローン情報検索結果クラス<br>
 * 
 */
public class LoanListDto implements TInterfaceHasToObjectArray {

    /**
     * テーブル名（スプレッドシート・カラム情報 使用）<br>
     */
    public static final String TABLE = "LoanListDto";

    /**
     * 個別イベントＩＤ
     */
    private String eVENT_ID;

    /**
     * イベント
     */
    private String eVENT;

    /**
     * 借入日
     */
    private Date lOANDATE;

    /**
     * ローン金額
     */
    private String lOANAMOUNT;

    /**
     * 返済予定日
     */
    private Date pAYMENTDATE;

    /**
     * 返済額（ＵＳＤ）
     */
    private String pAYMENT_USD;

    /**
     * 返済額（ｊｐｙ）
     */
    private String pAYMENT_JPY;

    /**
     * @return eVENT
     */
    public String getEVENT() {
        return eVENT;
    }

    /**
     * @param event
     */
    public void setEVENT(String event) {
        eVENT = event;
    }

    /**
     * @return lOANAMOUNT
     */
    public String getLOANAMOUNT() {
        return lOANAMOUNT;
    }

    /**
     * @param loanamount
     */
    public void setLOANAMOUNT(String loanamount) {
        lOANAMOUNT = loanamount;
    }

    /**
     * @return pAYMENT_JPY
     */
    public String getPAYMENT_JPY() {
        return pAYMENT_JPY;
    }

    /**
     * @param paymentJpy
     */
    public void setPAYMENT_JPY(String paymentJpy) {
        pAYMENT_JPY = paymentJpy;
    }

    /**
     * @return pAYMENT_USD
     */
    public String getPAYMENT_USD() {
        return pAYMENT_USD;
    }

    /**
     * @param paymentUsd
     */
    public void setPAYMENT_USD(String paymentUsd) {
        pAYMENT_USD = paymentUsd;
    }

    /**
     * @return LOANDATE を戻します。
     */
    public Date getLOANDATE() {
        return lOANDATE;
    }

    /**
     * @param loandate LOANDATE を設定します。
     */
    public void setLOANDATE(Date loandate) {
        lOANDATE = loandate;
    }

    /**
     * @return PAYMENTDATE を戻します。
     */
    public Date getPAYMENTDATE() {
        return pAYMENTDATE;
    }

    /**
     * @param paymentdate PAYMENTDATE を設定します。
     */
    public void setPAYMENTDATE(Date paymentdate) {
        pAYMENTDATE = paymentdate;
    }

    /**
     * @return 値を文字列で返します。
     */
    public String toString() {

        // The empty strings add nothing. The result is the seven values separated by "/", with
        // none at either end. A null field prints as "null", and dates print through
        // Date.toString. For example, "E1", "Draw", a date, "1000", a date, null and "150000" give
        // "E1/Draw/<date>/1000/<date>/null/150000".
        StringBuffer buff = new StringBuffer("");
        buff.append("");
        buff.append(eVENT_ID);
        buff.append("" + "/" + "");
        buff.append(eVENT);
        buff.append("" + "/" + "");
        buff.append(lOANDATE);
        buff.append("" + "/" + "");
        buff.append(lOANAMOUNT);
        buff.append("" + "/" + "");
        buff.append(pAYMENTDATE);
        buff.append("" + "/" + "");
        buff.append(pAYMENT_USD);
        buff.append("" + "/" + "");
        buff.append(pAYMENT_JPY);
        buff.append("");
        return buff.toString();
    }

    /**
     * エンティティの内容を順番に並んだオブジェクト配列に変換します。<br>
     * POIへ出力する際に使用します。<br>
     */
    @Override
    public List<Object> toObjectArray() {

        // A new list is built on each call, so adding to or removing from it does not touch this
        // object. The Date elements are the same objects the fields hold.
        List<Object> list = new ArrayList<Object>();
        // The order here is the column order of the output row. Moving a line moves the column.
        list.add(eVENT_ID);
        list.add(eVENT);
        list.add(lOANDATE);
        list.add(lOANAMOUNT);
        list.add(pAYMENTDATE);
        list.add(pAYMENT_USD);
        list.add(pAYMENT_JPY);
        return list;
    }
    
    /**
     * @return the 個別イベントＩＤ
     */
    public String getEVENT_ID() {
        return eVENT_ID;
    }

    /**
     * @param event_id the 個別イベントＩＤ to set
     */
    public void setEVENT_ID(String event_id) {
        eVENT_ID = event_id;
    }
}
