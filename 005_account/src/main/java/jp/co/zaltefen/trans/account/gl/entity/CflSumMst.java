package jp.co.zaltefen.trans.account.gl.entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * CFL合計マスター Entityクラス
 */
public class CflSumMst implements TInterfaceHasToObjectArray {

	/** テーブル名 */
	public static final String TABLE = "CFL_SUM_MST";

	/** 会社コード */
	private String kAI_CODE = "";

	/** CFLコード */
	private String cFL_CODE = "";

	/** CFL名 */
	private String cFLNAME = "";

	/** CFL集計コード */
	private String cFL_SUM_CODE = "";

	/** 集計名 */
	private String sUMNAME = "";

	/** CFL出力順 */
	private Long cFL_ODR = 0L;

	/** CFL表示区分 */
	private int cFL_HYJ_KBN = 0;

	/** 登録日付 */
	private Date iNP_DATE = null;

	/** 更新日付 */
	private Date uPD_DATE = null;

	/** プログラムＩＤ */
	private String pRG_ID = "";

	/** ユーザＩＤ */
	private String uSR_ID = "";

	/**
	 * @return 会社コード
	 */
	public String getKAI_CODE() {
		return kAI_CODE;
	}

	/**
	 * @param kai_code 会社コード
	 */
	public void setKAI_CODE(String kai_code) {
		this.kAI_CODE = kai_code;
	}

	/**
	 * @return CFLコード
	 */
	public String getCFL_CODE() {
		return cFL_CODE;
	}

	/**
	 * @param cfl_code CFLコード
	 */
	public void setCFL_CODE(String cfl_code) {
		this.cFL_CODE = cfl_code;
	}

	/**
	 * @return CFL名
	 */
	public String getCFLNAME() {
		return cFLNAME;
	}

	/**
	 * @param cflname CFL名
	 */
	public void setCFLNAME(String cflname) {
		this.cFLNAME = cflname;
	}

	/**
	 * @return CFL集計コード
	 */
	public String getCFL_SUM_CODE() {
		return cFL_SUM_CODE;
	}

	/**
	 * @param cfl_sum_code CFL集計コード
	 */
	public void setCFL_SUM_CODE(String cfl_sum_code) {
		this.cFL_SUM_CODE = cfl_sum_code;
	}

	/**
	 * @return 集計名
	 */
	public String getSUMNAME() {
		return sUMNAME;
	}

	/**
	 * @param sum_name 集計名
	 */
	public void setSUMNAME(String sum_name) {
		this.sUMNAME = sum_name;
	}

	/**
	 * @return CFL出力順
	 */
	public Long getCFL_ODR() {
		return cFL_ODR;
	}

	/**
	 * @param cfl_odr CFL出力順
	 */
	public void setCFL_ODR(Long cfl_odr) {
		// The order is a Long wrapper, so null can be stored here. A caller that unboxes the
		// result of getCFL_ODR to long would then throw NullPointerException.
		this.cFL_ODR = cfl_odr;
	}

	/**
	 * @return CFL表示区分
	 */
	public int getCFL_HYJ_KBN() {
		return cFL_HYJ_KBN;
	}

	/**
	 * @param cfl_hyj_kbn CFL表示区分
	 */
	public void setCFL_HYJ_KBN(int cfl_hyj_kbn) {
		this.cFL_HYJ_KBN = cfl_hyj_kbn;
	}

	/**
	 * @return 登録日付
	 */
	public Date getINP_DATE() {
		return iNP_DATE;
	}

	/**
	 * @param inp_date 登録日付
	 */
	public void setINP_DATE(Date inp_date) {
		// The Date is stored by reference, so later changes to the passed object are visible
		// through getINP_DATE.
		this.iNP_DATE = inp_date;
	}

	/**
	 * @return 更新日付
	 */
	public Date getUPD_DATE() {
		return uPD_DATE;
	}

	/**
	 * @param upd_date 更新日付
	 */
	public void setUPD_DATE(Date upd_date) {
		this.uPD_DATE = upd_date;
	}

	/**
	 * @return プログラムＩＤ
	 */
	public String getPRG_ID() {
		return pRG_ID;
	}

	/**
	 * @param prg_id プログラムＩＤ
	 */
	public void setPRG_ID(String prg_id) {
		this.pRG_ID = prg_id;
	}

	/**
	 * @return ユーザＩＤ
	 */
	public String getUSR_ID() {
		return uSR_ID;
	}

	/**
	 * @param usr_id ユーザＩＤ
	 */
	public void setUSR_ID(String usr_id) {
		this.uSR_ID = usr_id;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Fields are separated by "/" with no separator at either end. A null order or an unset
		// date prints as "null".
		StringBuffer buff = new StringBuffer("");
		buff.append("").append(kAI_CODE);
		buff.append("/").append(cFL_CODE);
		buff.append("/").append(cFLNAME);
		buff.append("/").append(cFL_SUM_CODE);
		buff.append("/").append(sUMNAME);
		buff.append("/").append(cFL_ODR);
		buff.append("/").append(cFL_HYJ_KBN);
		buff.append("/").append(iNP_DATE);
		buff.append("/").append(uPD_DATE);
		buff.append("/").append(pRG_ID);
		buff.append("/").append(uSR_ID);
		buff.append("");
		return buff.toString();
	}

	/**
	 * @see jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray#toObjectArray()
	 */
	public List<Object> toObjectArray() {
		// This list has eleven entries in a fixed order, with cFL_ODR at index 5. cFL_HYJ_KBN is
		// boxed to Integer, and unset dates appear as null elements.
		List<Object> list = new ArrayList<Object>();
		list.add(kAI_CODE);
		list.add(cFL_CODE);
		list.add(cFLNAME);
		list.add(cFL_SUM_CODE);
		list.add(sUMNAME);
		list.add(cFL_ODR);
		list.add(cFL_HYJ_KBN);
		list.add(iNP_DATE);
		list.add(uPD_DATE);
		list.add(pRG_ID);
		list.add(uSR_ID);
		return list;
	}

}
