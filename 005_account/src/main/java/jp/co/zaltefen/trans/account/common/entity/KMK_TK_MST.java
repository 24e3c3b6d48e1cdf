package jp.co.zaltefen.trans.account.common.entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * 科目体系名称マスタ Entityクラス（共通マスタのKMK_TK_MSTに名称・更新情報を加えたもの）
 */
public class KMK_TK_MST extends jp.co.zaltefen.trans.master.entity.KMK_TK_MST implements TInterfaceHasToObjectArray {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** 科目体系略称 */
	private String kMT_NAME_S = "";

	/** 科目体系名称（カナ） */
	private String kMT_NAME_K = "";

	/** 登録日付 */
	private Date iNP_DATE = null;

	/** 更新日付 */
	private Date uPD_DATE = null;

	/** プログラムＩＤ */
	private String pRG_ID = "";

	/** ユーザＩＤ */
	private String uSR_ID = "";

	/**
	 * @return 科目体系略称
	 */
	public String getKMT_NAME_S() {
		return kMT_NAME_S;
	}

	/**
	 * @param kMT_NAME_S 科目体系略称
	 */
	public void setKMT_NAME_S(String kMT_NAME_S) {
		this.kMT_NAME_S = kMT_NAME_S;
	}

	/**
	 * @return 科目体系名称（カナ）
	 */
	public String getKMT_NAME_K() {
		return kMT_NAME_K;
	}

	/**
	 * @param kMT_NAME_K 科目体系名称（カナ）
	 */
	public void setKMT_NAME_K(String kMT_NAME_K) {
		this.kMT_NAME_K = kMT_NAME_K;
	}

	/**
	 * @return 登録日付
	 */
	public Date getINP_DATE() {
		return iNP_DATE;
	}

	/**
	 * @param iNP_DATE 登録日付
	 */
	public void setINP_DATE(Date iNP_DATE) {
		this.iNP_DATE = iNP_DATE;
	}

	/**
	 * @return 更新日付
	 */
	public Date getUPD_DATE() {
		return uPD_DATE;
	}

	/**
	 * @param uPD_DATE 更新日付
	 */
	public void setUPD_DATE(Date uPD_DATE) {
		this.uPD_DATE = uPD_DATE;
	}

	/**
	 * @return プログラムＩＤ
	 */
	public String getPRG_ID() {
		return pRG_ID;
	}

	/**
	 * @param pRG_ID プログラムＩＤ
	 */
	public void setPRG_ID(String pRG_ID) {
		this.pRG_ID = pRG_ID;
	}

	/**
	 * @return ユーザＩＤ
	 */
	public String getUSR_ID() {
		return uSR_ID;
	}

	/**
	 * @param uSR_ID ユーザＩＤ
	 */
	public void setUSR_ID(String uSR_ID) {
		this.uSR_ID = uSR_ID;
	}

	/**
	 * @see jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray#toObjectArray()
	 */
	public List<Object> toObjectArray() {
		List<Object> list = new ArrayList<Object>();
		list.add(getKAI_CODE());
		list.add(getKMT_CODE());
		list.add(getKMT_NAME());
		list.add(kMT_NAME_S);
		list.add(kMT_NAME_K);
		return list;
	}
}
