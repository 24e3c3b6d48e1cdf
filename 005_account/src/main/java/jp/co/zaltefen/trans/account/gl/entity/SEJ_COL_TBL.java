/*
 * Carries one row of SEJ_COL_TBL through plain getters and setters: a code, a class, two integer
 * counters, an entry date and a user id. toString and toObjectArray emit all six fields in the
 * same fixed order.
 */
package jp.co.zaltefen.trans.account.gl.entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

public class SEJ_COL_TBL implements TInterfaceHasToObjectArray {
	
	public static final String TABLE = "SEJ_COL_TBL";

	//***戦略事業コード
	private String sEJ_CODE = "";
	//***戦略事業区分
	private String sEJ_KBN = "";
	//***集計シーケンス
	private int cOL_SEQ;
	//***集計No
	private int cOL_NO;
	//***登録日
	private Date iNP_DATE;
	//***更新ユーザーID
	private String uSR_ID = "";
	

	public int getCOL_NO() {
		return cOL_NO;
	}


	public void setCOL_NO(int col_no) {
		cOL_NO = col_no;
	}


	public int getCOL_SEQ() {
		return cOL_SEQ;
	}


	public void setCOL_SEQ(int col_seq) {
		cOL_SEQ = col_seq;
	}


	public Date getINP_DATE() {
		return iNP_DATE;
	}


	public void setINP_DATE(Date inp_date) {
		iNP_DATE = inp_date;
	}


	public String getSEJ_CODE() {
		return sEJ_CODE;
	}


	public void setSEJ_CODE(String sej_code) {
		sEJ_CODE = sej_code;
	}


	public String getSEJ_KBN() {
		return sEJ_KBN;
	}


	public void setSEJ_KBN(String sej_kbn) {
		sEJ_KBN = sej_kbn;
	}


	public String getUSR_ID() {
		return uSR_ID;
	}


	public void setUSR_ID(String usr_id) {
		uSR_ID = usr_id;
	}


	@Override
	public String toString() {
		StringBuffer buff = new StringBuffer("");

		buff.append("").append(sEJ_CODE);
		buff.append("/").append(sEJ_KBN);
		buff.append("/").append(cOL_SEQ);
		buff.append("/").append(cOL_NO);
		// An unset date appends the text "null"; a set one uses Date's default string form.
		buff.append("/").append(iNP_DATE);
		buff.append("/").append(uSR_ID).append("");

		return buff.toString();
	}
	public List<Object> toObjectArray() {
		List<Object> list = new ArrayList<Object>();

		// This order matches toString, and callers reading by index rely on it. The date goes in
		// as a Date object, which is null when unset.
		list.add(sEJ_CODE);
		list.add(sEJ_KBN);
		list.add(cOL_SEQ);
		list.add(cOL_NO);
		list.add(iNP_DATE);
		list.add(uSR_ID);

		return list;
	}
}
