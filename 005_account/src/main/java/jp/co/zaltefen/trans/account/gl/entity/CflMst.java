package jp.co.zaltefen.trans.account.gl.entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * CFLマスター Entityクラス
 */
public class CflMst implements TInterfaceHasToObjectArray {

	/** テーブル名 */
	public static final String TABLE = "CFL_MST";

	/** 会社コード */
	private String kAI_CODE = "";

	/** CFLコード */
	private String cFL_CODE = "";

	/** CFL名称 */
	private String cFL_NAME = "";

	/** CFL名称（略称） */
	private String cFL_NAME_S = "";

	/** CFL名称（カナ） */
	private String cFL_NAME_K = "";

	/** 科目コード */
	private String kMK_CODE = "";

	/** 科目名 */
	private String kMK_NAME = "";

	/** 額補正区分 */
	private int gAKU_HYG_KBN = 0;

	/** CFL区分 */
	private int cFL_KBN = 0;

	/** 増減コード */
	private String zGN_CODE = "";

	/** 増減事由 */
	private String zGN_JIYU = "";

	/** 合計区分 */
	private int sUM_KBN = 0;

	/** 税入力区分 */
	private int zEI_CNT_KBN = 0;

	/** キャッシュフロー入力区分コード */
	private int cASH_CNT_KBN = 0;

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
	 * @return CFL名称
	 */
	public String getCFL_NAME() {
		return cFL_NAME;
	}

	/**
	 * @param cfl_name CFL名称
	 */
	public void setCFL_NAME(String cfl_name) {
		this.cFL_NAME = cfl_name;
	}

	/**
	 * @return CFL名称（略称）
	 */
	public String getCFL_NAME_S() {
		return cFL_NAME_S;
	}

	/**
	 * @param cfl_name_s CFL名称（略称）
	 */
	public void setCFL_NAME_S(String cfl_name_s) {
		this.cFL_NAME_S = cfl_name_s;
	}

	/**
	 * @return CFL名称（カナ）
	 */
	public String getCFL_NAME_K() {
		return cFL_NAME_K;
	}

	/**
	 * @param cfl_name_k CFL名称（カナ）
	 */
	public void setCFL_NAME_K(String cfl_name_k) {
		this.cFL_NAME_K = cfl_name_k;
	}

	/**
	 * @return 科目コード
	 */
	public String getKMK_CODE() {
		return kMK_CODE;
	}

	/**
	 * @param kmk_code 科目コード
	 */
	public void setKMK_CODE(String kmk_code) {
		this.kMK_CODE = kmk_code;
	}

	/**
	 * @return 科目名
	 */
	public String getKMK_NAME() {
		return kMK_NAME;
	}

	/**
	 * @param kmk_name 科目名
	 */
	public void setKMK_NAME(String kmk_name) {
		this.kMK_NAME = kmk_name;
	}

	/**
	 * @return 額補正区分
	 */
	public int getGAKU_HYG_KBN() {
		return gAKU_HYG_KBN;
	}

	/**
	 * @param gaku_hyg_kbn 額補正区分
	 */
	public void setGAKU_HYG_KBN(int gaku_hyg_kbn) {
		this.gAKU_HYG_KBN = gaku_hyg_kbn;
	}

	/**
	 * @return CFL区分
	 */
	public int getCFL_KBN() {
		return cFL_KBN;
	}

	/**
	 * @param cfl_kbn CFL区分
	 */
	public void setCFL_KBN(int cfl_kbn) {
		this.cFL_KBN = cfl_kbn;
	}

	/**
	 * @return Getter for zGN_CODE
	 */
	public String getZGN_CODE() {
		return zGN_CODE;
	}

	/**
	 * @param sgn_code Setter for zGN_CODE
	 */
	public void setZGN_CODE(String sgn_code) {
		zGN_CODE = sgn_code;
	}

	/**
	 * @return Getter for zGN_JIYU
	 */
	public String getZGN_JIYU() {
		return zGN_JIYU;
	}

	/**
	 * @param sgn_jiyu Setter for zGN_JIYU
	 */
	public void setZGN_JIYU(String sgn_jiyu) {
		zGN_JIYU = sgn_jiyu;
	}

	/**
	 * @return 合計区分
	 */
	public int getSUM_KBN() {
		return sUM_KBN;
	}

	/**
	 * @param sum_kbn 合計区分
	 */
	public void setSUM_KBN(int sum_kbn) {
		this.sUM_KBN = sum_kbn;
	}

	/**
	 * @return 税入力区分
	 */
	public int getZEI_CNT_KBN() {
		return zEI_CNT_KBN;
	}

	/**
	 * @param zei_cnt_kbn 税入力区分
	 */
	public void setZEI_CNT_KBN(int zei_cnt_kbn) {
		this.zEI_CNT_KBN = zei_cnt_kbn;
	}

	/**
	 * @return キャッシュフロー入力区分コード
	 */
	public int getCASH_CNT_KBN() {
		return cASH_CNT_KBN;
	}

	/**
	 * @param cash_cnt_kbn キャッシュフロー入力区分コード
	 */
	public void setCASH_CNT_KBN(int cash_cnt_kbn) {
		this.cASH_CNT_KBN = cash_cnt_kbn;
	}

	/**
	 * @return 登録日付
	 */
	public Date getINP_DATE() {
		// This stays null until setINP_DATE is called, and callers must allow for that.
		return iNP_DATE;
	}

	/**
	 * @param inp_date 登録日付
	 */
	public void setINP_DATE(Date inp_date) {
		// The Date is kept by reference, so a caller that changes the passed object after this
		// call also changes the stored value. The getter returns that same object.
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
		// Fields are separated by "/" with no separator at the start or end. kMK_NAME and zGN_JIYU
		// are not printed, and unset dates print as "null".
		StringBuffer buff = new StringBuffer("");
		buff.append("").append(kAI_CODE);
		buff.append("/").append(cFL_CODE);
		buff.append("/").append(cFL_NAME);
		buff.append("/").append(cFL_NAME_S);
		buff.append("/").append(cFL_NAME_K);
		buff.append("/").append(kMK_CODE);
		buff.append("/").append(gAKU_HYG_KBN);
		buff.append("/").append(cFL_KBN);
		buff.append("/").append(zGN_CODE);
		buff.append("/").append(sUM_KBN);
		buff.append("/").append(zEI_CNT_KBN);
		buff.append("/").append(cASH_CNT_KBN);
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
		// This list has sixteen entries in a fixed order. The int fields are boxed to Integer, and
		// unset dates are added as null elements. kMK_NAME and zGN_JIYU are not included, so a
		// positional reader finds zGN_CODE at index 8 and sUM_KBN at index 9.
		List<Object> list = new ArrayList<Object>();
		list.add(kAI_CODE);
		list.add(cFL_CODE);
		list.add(cFL_NAME);
		list.add(cFL_NAME_S);
		list.add(cFL_NAME_K);
		list.add(kMK_CODE);
		list.add(gAKU_HYG_KBN);
		list.add(cFL_KBN);
		list.add(zGN_CODE);
		list.add(sUM_KBN);
		list.add(zEI_CNT_KBN);
		list.add(cASH_CNT_KBN);
		list.add(iNP_DATE);
		list.add(uPD_DATE);
		list.add(pRG_ID);
		list.add(uSR_ID);
		return list;
	}

}
