package jp.co.zaltefen.trans.agency.hb.entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * One row of HB_PURP_MST: a transport-charge category and its name per company. Both toString and
 * toObjectArray pass every value through unchanged, nulls included.
 */
public class HB_PURP_MST implements TInterfaceHasToObjectArray {

	/** テーブル名 */
	public static final String TABLE = "HB_PURP_MST";

	/** 会社コード */
	private String KAI_CODE;

	/** 輸送料区分 */
	private String PP_KBN;

	/** 輸送料区分名称 */
	private String PP_NAME;

	/** 登録日時 */
	private Date INP_DATE;

	/** 更新日時 */
	private Date UPD_DATE;

	/** プログラムID */
	private String PRG_ID;

	/** ユーザID */
	private String USR_ID;

	/**
	 * @return INP_DATE
	 */
	public Date getINP_DATE() {
		return INP_DATE;
	}

	/**
	 * @param inp_date セットする INP_DATE
	 */
	public void setINP_DATE(Date inp_date) {
		INP_DATE = inp_date;
	}

	/**
	 * @return KAI_CODE
	 */
	public String getKAI_CODE() {
		return KAI_CODE;
	}

	/**
	 * @param kai_code セットする KAI_CODE
	 */
	public void setKAI_CODE(String kai_code) {
		KAI_CODE = kai_code;
	}

	/**
	 * @return PP_KBN
	 */
	public String getPP_KBN() {
		return PP_KBN;
	}

	/**
	 * @param pp_kbn セットする PP_KBN
	 */
	public void setPP_KBN(String pp_kbn) {
		PP_KBN = pp_kbn;
	}

	/**
	 * @return PP_NAME
	 */
	public String getPP_NAME() {
		return PP_NAME;
	}

	/**
	 * @param pp_name セットする PP_NAME
	 */
	public void setPP_NAME(String pp_name) {
		PP_NAME = pp_name;
	}

	/**
	 * @return PRG_ID
	 */
	public String getPRG_ID() {
		return PRG_ID;
	}

	/**
	 * @param prg_id セットする PRG_ID
	 */
	public void setPRG_ID(String prg_id) {
		PRG_ID = prg_id;
	}

	/**
	 * @return UPD_DATE
	 */
	public Date getUPD_DATE() {
		return UPD_DATE;
	}

	/**
	 * @param upd_date セットする UPD_DATE
	 */
	public void setUPD_DATE(Date upd_date) {
		UPD_DATE = upd_date;
	}

	/**
	 * @return USR_ID
	 */
	public String getUSR_ID() {
		return USR_ID;
	}

	/**
	 * @param usr_id セットする USR_ID
	 */
	public void setUSR_ID(String usr_id) {
		USR_ID = usr_id;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {

		// 連結
		StringBuffer buff = new StringBuffer("");
		// Fields are joined with "/" and a null prints as "null". For example, KAI_CODE "A" and
		// PP_KBN "1" with the rest null give "A/1/null/null/null/null/null".
		buff.append("").append(KAI_CODE);
		buff.append("/").append(PP_KBN);
		buff.append("/").append(PP_NAME);
		buff.append("/").append(INP_DATE);
		buff.append("/").append(UPD_DATE);
		buff.append("/").append(PRG_ID);
		buff.append("/").append(USR_ID);

		return buff.toString();
	}

	/**
	 * @see jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray#toObjectArray()
	 */
	public List<Object> toObjectArray() {

		// The order is KAI_CODE, PP_KBN, PP_NAME, then the audit columns, and callers reading by
		// position rely on it.
		List<Object> list = new ArrayList<Object>();
		list.add(KAI_CODE);
		list.add(PP_KBN);
		list.add(PP_NAME);
		list.add(INP_DATE);
		list.add(UPD_DATE);
		list.add(PRG_ID);
		list.add(USR_ID);

		return list;
	}

}
