package jp.co.zaltefen.trans.agency.hb.entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * One row of HB_SHIP_MST: a vessel name per company, with a validity period from STR_DATE to
 * END_DATE and a trading-partner code. VESSEL_NAMES is a column separate from VESSEL_NAME, holding
 * the name's written form per its field comment.
 */
public class HB_SHIP_MST implements TInterfaceHasToObjectArray {

	/** テーブル名 */
	public static final String TABLE = "HB_SHIP_MST";

	/** 会社コード */
	private String KAI_CODE;

	/** 船名コード */
	private String VESSEL_CODE;

	/** 船名 */
	private String VESSEL_NAME;

	/** 船名表記 */
	private String VESSEL_NAMES;

	/** 船名読み仮名 */
	private String VESSEL_READING;

	/** 取引先コード */
	private String TRI_CODE;

	/** 有効期間（開始日） */
	private Date STR_DATE;

	/** 有効期間（終了日） */
	private Date END_DATE;

	/** 登録日時 */
	private Date INP_DATE;

	/** 更新日時 */
	private Date UPD_DATE;

	/** プログラムID */
	private String PRG_ID;

	/** ユーザID */
	private String USR_ID;

	/**
	 * @return END_DATE
	 */
	public Date getEND_DATE() {
		return END_DATE;
	}

	/**
	 * @param end_date セットする END_DATE
	 */
	public void setEND_DATE(Date end_date) {
		// The given Date is stored by reference, not copied. The validity dates therefore share
		// the caller's objects, and later changes made through either reference show in both.
		END_DATE = end_date;
	}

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
	 * @return STR_DATE
	 */
	public Date getSTR_DATE() {
		return STR_DATE;
	}

	/**
	 * @param str_date セットする STR_DATE
	 */
	public void setSTR_DATE(Date str_date) {
		STR_DATE = str_date;
	}

	/**
	 * @return TRI_CODE
	 */
	public String getTRI_CODE() {
		return TRI_CODE;
	}

	/**
	 * @param tri_code セットする TRI_CODE
	 */
	public void setTRI_CODE(String tri_code) {
		TRI_CODE = tri_code;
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
	 * @return VESSEL_CODE
	 */
	public String getVESSEL_CODE() {
		return VESSEL_CODE;
	}

	/**
	 * @param vessel_code セットする VESSEL_CODE
	 */
	public void setVESSEL_CODE(String vessel_code) {
		VESSEL_CODE = vessel_code;
	}

	/**
	 * @return VESSEL_NAME
	 */
	public String getVESSEL_NAME() {
		return VESSEL_NAME;
	}

	/**
	 * @param vessel_name セットする VESSEL_NAME
	 */
	public void setVESSEL_NAME(String vessel_name) {
		VESSEL_NAME = vessel_name;
	}

	/**
	 * @return VESSEL_NAMES
	 */
	public String getVESSEL_NAMES() {
		return VESSEL_NAMES;
	}

	/**
	 * @param vessel_names セットする VESSEL_NAMES
	 */
	public void setVESSEL_NAMES(String vessel_names) {
		VESSEL_NAMES = vessel_names;
	}

	/**
	 * @return VESSEL_READING
	 */
	public String getVESSEL_READING() {
		return VESSEL_READING;
	}

	/**
	 * @param vessel_reading セットする VESSEL_READING
	 */
	public void setVESSEL_READING(String vessel_reading) {
		VESSEL_READING = vessel_reading;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {

		// 連結
		StringBuffer buff = new StringBuffer("");
		// This joins 12 fields with "/", and a null prints as "null". For example, KAI_CODE "A"
		// and VESSEL_CODE "V1" with the rest null give "A/V1" followed by ten "/null".
		buff.append("").append(KAI_CODE);
		buff.append("/").append(VESSEL_CODE);
		buff.append("/").append(VESSEL_NAME);
		buff.append("/").append(VESSEL_NAMES);
		buff.append("/").append(VESSEL_READING);
		buff.append("/").append(TRI_CODE);
		buff.append("/").append(STR_DATE);
		buff.append("/").append(END_DATE);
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

		// The list holds 12 values in declaration order, with STR_DATE and END_DATE as the seventh
		// and eighth entries. Callers reading by position rely on this order, so a new column must
		// be placed to match.
		List<Object> list = new ArrayList<Object>();
		list.add(KAI_CODE);
		list.add(VESSEL_CODE);
		list.add(VESSEL_NAME);
		list.add(VESSEL_NAMES);
		list.add(VESSEL_READING);
		list.add(TRI_CODE);
		list.add(STR_DATE);
		list.add(END_DATE);
		list.add(INP_DATE);
		list.add(UPD_DATE);
		list.add(PRG_ID);
		list.add(USR_ID);

		return list;
	}

}
