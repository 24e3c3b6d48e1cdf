package jp.co.zaltefen.trans.agency.hb.entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * One row of HB_SHIP_DTL. Every column has the SHP_ prefix, so accessor names differ from the
 * master tables even for the same kind of code, for example getSHP_KAI_CODE versus getKAI_CODE.
 * Going by the field comments, SHP_VESSEL_CODE and SHP_PP_KBN hold the same kinds of code as
 * VESSEL_CODE in HB_SHIP_MST and PP_KBN in HB_PURP_MST.
 */
public class HB_SHIP_DTL implements TInterfaceHasToObjectArray {

	/** テーブル名 */
	public static final String TABLE = "HB_SHIP_DTL";

	/** 会社コード */
	private String SHP_KAI_CODE;

	/** 船コード */
	private String SHP_SHIP_CODE;

	/** 船名コード */
	private String SHP_VESSEL_CODE;

	/** 航行 */
	private String SHP_VOYAGE;

	/** 輸送料区分 */
	private String SHP_PP_KBN;

	/** 港コード */
	private String SHP_PORT_CODE;

	/** ALL日付 */
	private Date SHP_ALL_DATE;

	/** SAI日付 */
	private Date SHP_SAI_DATE;

	/** ユーザコード */
	private String SHP_USR_CODE;

	/** 登録日時 */
	private Date SHP_INP_DATE;

	/** 更新日時 */
	private Date SHP_UPD_DATE;

	/** プログラムID */
	private String SHP_PRG_ID;

	/** ユーザーID */
	private String SHP_USR_ID;

	/**
	 * @return SHP_ALL_DATE
	 */
	public Date getSHP_ALL_DATE() {
		return SHP_ALL_DATE;
	}

	/**
	 * @param shp_all_date セットする SHP_ALL_DATE
	 */
	public void setSHP_ALL_DATE(Date shp_all_date) {
		// The caller's Date object is kept, not copied, so changing it afterwards also changes
		// this row. The same holds for the other date setters.
		SHP_ALL_DATE = shp_all_date;
	}

	/**
	 * @return SHP_INP_DATE
	 */
	public Date getSHP_INP_DATE() {
		return SHP_INP_DATE;
	}

	/**
	 * @param shp_inp_date セットする SHP_INP_DATE
	 */
	public void setSHP_INP_DATE(Date shp_inp_date) {
		SHP_INP_DATE = shp_inp_date;
	}

	/**
	 * @return SHP_KAI_CODE
	 */
	public String getSHP_KAI_CODE() {
		return SHP_KAI_CODE;
	}

	/**
	 * @param shp_kai_code セットする SHP_KAI_CODE
	 */
	public void setSHP_KAI_CODE(String shp_kai_code) {
		SHP_KAI_CODE = shp_kai_code;
	}

	/**
	 * @return SHP_PORT_CODE
	 */
	public String getSHP_PORT_CODE() {
		return SHP_PORT_CODE;
	}

	/**
	 * @param shp_port_code セットする SHP_PORT_CODE
	 */
	public void setSHP_PORT_CODE(String shp_port_code) {
		SHP_PORT_CODE = shp_port_code;
	}

	/**
	 * @return SHP_PP_KBN
	 */
	public String getSHP_PP_KBN() {
		return SHP_PP_KBN;
	}

	/**
	 * @param shp_pp_kbn セットする SHP_PP_KBN
	 */
	public void setSHP_PP_KBN(String shp_pp_kbn) {
		SHP_PP_KBN = shp_pp_kbn;
	}

	/**
	 * @return SHP_PRG_ID
	 */
	public String getSHP_PRG_ID() {
		return SHP_PRG_ID;
	}

	/**
	 * @param shp_prg_id セットする SHP_PRG_ID
	 */
	public void setSHP_PRG_ID(String shp_prg_id) {
		SHP_PRG_ID = shp_prg_id;
	}

	/**
	 * @return SHP_SAI_DATE
	 */
	public Date getSHP_SAI_DATE() {
		return SHP_SAI_DATE;
	}

	/**
	 * @param shp_sai_date セットする SHP_SAI_DATE
	 */
	public void setSHP_SAI_DATE(Date shp_sai_date) {
		SHP_SAI_DATE = shp_sai_date;
	}

	/**
	 * @return SHP_SHIP_CODE
	 */
	public String getSHP_SHIP_CODE() {
		return SHP_SHIP_CODE;
	}

	/**
	 * @param shp_ship_code セットする SHP_SHIP_CODE
	 */
	public void setSHP_SHIP_CODE(String shp_ship_code) {
		SHP_SHIP_CODE = shp_ship_code;
	}

	/**
	 * @return SHP_UPD_DATE
	 */
	public Date getSHP_UPD_DATE() {
		return SHP_UPD_DATE;
	}

	/**
	 * @param shp_upd_date セットする SHP_UPD_DATE
	 */
	public void setSHP_UPD_DATE(Date shp_upd_date) {
		SHP_UPD_DATE = shp_upd_date;
	}

	/**
	 * @return SHP_USR_CODE
	 */
	public String getSHP_USR_CODE() {
		return SHP_USR_CODE;
	}

	/**
	 * @param shp_usr_code セットする SHP_USR_CODE
	 */
	public void setSHP_USR_CODE(String shp_usr_code) {
		SHP_USR_CODE = shp_usr_code;
	}

	/**
	 * @return SHP_USR_ID
	 */
	public String getSHP_USR_ID() {
		return SHP_USR_ID;
	}

	/**
	 * @param shp_usr_id セットする SHP_USR_ID
	 */
	public void setSHP_USR_ID(String shp_usr_id) {
		SHP_USR_ID = shp_usr_id;
	}

	/**
	 * @return SHP_VESSEL_CODE
	 */
	public String getSHP_VESSEL_CODE() {
		return SHP_VESSEL_CODE;
	}

	/**
	 * @param shp_vessel_code セットする SHP_VESSEL_CODE
	 */
	public void setSHP_VESSEL_CODE(String shp_vessel_code) {
		SHP_VESSEL_CODE = shp_vessel_code;
	}

	/**
	 * @return SHP_VOYAGE
	 */
	public String getSHP_VOYAGE() {
		return SHP_VOYAGE;
	}

	/**
	 * @param shp_voyage セットする SHP_VOYAGE
	 */
	public void setSHP_VOYAGE(String shp_voyage) {
		SHP_VOYAGE = shp_voyage;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {

		// 連結
		StringBuffer buff = new StringBuffer("");
		// This joins 13 fields with "/", and any null prints as "null". With only SHP_KAI_CODE "A"
		// set, the text is "A" followed by twelve "/null".
		buff.append("").append(SHP_KAI_CODE);
		buff.append("/").append(SHP_SHIP_CODE);
		buff.append("/").append(SHP_VESSEL_CODE);
		buff.append("/").append(SHP_VOYAGE);
		buff.append("/").append(SHP_PP_KBN);
		buff.append("/").append(SHP_PORT_CODE);
		buff.append("/").append(SHP_ALL_DATE);
		buff.append("/").append(SHP_SAI_DATE);
		buff.append("/").append(SHP_USR_CODE);
		buff.append("/").append(SHP_INP_DATE);
		buff.append("/").append(SHP_UPD_DATE);
		buff.append("/").append(SHP_PRG_ID);
		buff.append("/").append(SHP_USR_ID);

		return buff.toString();
	}

	/**
	 * @see jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray#toObjectArray()
	 */
	public List<Object> toObjectArray() {

		// The list holds 13 values in declaration order. SHP_ALL_DATE and SHP_SAI_DATE are the
		// seventh and eighth entries, before SHP_USR_CODE. Inserting a column shifts every later
		// position for callers that read by index.
		List<Object> list = new ArrayList<Object>();
		list.add(SHP_KAI_CODE);
		list.add(SHP_SHIP_CODE);
		list.add(SHP_VESSEL_CODE);
		list.add(SHP_VOYAGE);
		list.add(SHP_PP_KBN);
		list.add(SHP_PORT_CODE);
		list.add(SHP_ALL_DATE);
		list.add(SHP_SAI_DATE);
		list.add(SHP_USR_CODE);
		list.add(SHP_INP_DATE);
		list.add(SHP_UPD_DATE);
		list.add(SHP_PRG_ID);
		list.add(SHP_USR_ID);

		return list;
	}

}
