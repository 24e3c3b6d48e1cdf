package jp.co.zaltefen.trans.account.gl.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * 科目集計マスタ Entityクラス
 */
public class KmkSumMst implements Serializable, TInterfaceHasToObjectArray {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** テーブル名 */
	public static final String TABLE = "KMK_SUM_MST";

	/** 会社コード */
	private String kAI_CODE = "";

	/** 科目体系コード */
	private String kMT_CODE = "";

	/** 科目体系略称 */
	private String kMT_NAME_S = "";

	/** 科目コード */
	private String kMK_CODE = "";

	/** 科目略称 */
	private String kMK_NAME_S = "";

	/** 公表科目名 */
	private String kOK_NAME = "";

	/** 集計科目コード */
	private String sUM_CODE = "";

	/** 集計科目略称 */
	private String aT_KMK_NAME_S = "";

	/** 出力順序 */
	private Long oDR = null;

	/** 表示区分 */
	private int hYJ_KBN = 0;

	/** 開始年月日 */
	private Date sTR_DATE = null;

	/** 終了年月日 */
	private Date eND_DATE = null;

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
	 * @param kAI_CODE 会社コード
	 */
	public void setKAI_CODE(String kAI_CODE) {
		this.kAI_CODE = kAI_CODE;
	}

	/**
	 * @return 科目体系コード
	 */
	public String getKMT_CODE() {
		return kMT_CODE;
	}

	/**
	 * @param kMT_CODE 科目体系コード
	 */
	public void setKMT_CODE(String kMT_CODE) {
		this.kMT_CODE = kMT_CODE;
	}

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
	 * @return 科目コード
	 */
	public String getKMK_CODE() {
		return kMK_CODE;
	}

	/**
	 * @param kMK_CODE 科目コード
	 */
	public void setKMK_CODE(String kMK_CODE) {
		this.kMK_CODE = kMK_CODE;
	}

	/**
	 * @return 科目略称
	 */
	public String getKMK_NAME_S() {
		return kMK_NAME_S;
	}

	/**
	 * @param kMK_NAME_S 科目略称
	 */
	public void setKMK_NAME_S(String kMK_NAME_S) {
		this.kMK_NAME_S = kMK_NAME_S;
	}

	/**
	 * @return 公表科目名
	 */
	public String getKOK_NAME() {
		return kOK_NAME;
	}

	/**
	 * @param kOK_NAME 公表科目名
	 */
	public void setKOK_NAME(String kOK_NAME) {
		this.kOK_NAME = kOK_NAME;
	}

	/**
	 * @return 集計科目コード
	 */
	public String getSUM_CODE() {
		return sUM_CODE;
	}

	/**
	 * @param sUM_CODE 集計科目コード
	 */
	public void setSUM_CODE(String sUM_CODE) {
		this.sUM_CODE = sUM_CODE;
	}

	/**
	 * @return 集計科目略称
	 */
	public String getAT_KMK_NAME_S() {
		return aT_KMK_NAME_S;
	}

	/**
	 * @param aT_KMK_NAME_S 集計科目略称
	 */
	public void setAT_KMK_NAME_S(String aT_KMK_NAME_S) {
		this.aT_KMK_NAME_S = aT_KMK_NAME_S;
	}

	/**
	 * @return 出力順序
	 */
	public Long getODR() {
		return oDR;
	}

	/**
	 * @param oDR 出力順序
	 */
	public void setODR(Long oDR) {
		this.oDR = oDR;
	}

	/**
	 * @return 表示区分
	 */
	public int getHYJ_KBN() {
		return hYJ_KBN;
	}

	/**
	 * @param hYJ_KBN 表示区分
	 */
	public void setHYJ_KBN(int hYJ_KBN) {
		this.hYJ_KBN = hYJ_KBN;
	}

	/**
	 * @return 開始年月日
	 */
	public Date getSTR_DATE() {
		return sTR_DATE;
	}

	/**
	 * @param sTR_DATE 開始年月日
	 */
	public void setSTR_DATE(Date sTR_DATE) {
		this.sTR_DATE = sTR_DATE;
	}

	/**
	 * @return 終了年月日
	 */
	public Date getEND_DATE() {
		return eND_DATE;
	}

	/**
	 * @param eND_DATE 終了年月日
	 */
	public void setEND_DATE(Date eND_DATE) {
		this.eND_DATE = eND_DATE;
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
		list.add(kAI_CODE);
		list.add(kMT_CODE);
		list.add(kMT_NAME_S);
		list.add(kMK_CODE);
		list.add(kMK_NAME_S);
		list.add(kOK_NAME);
		list.add(sUM_CODE);
		list.add(aT_KMK_NAME_S);
		list.add(oDR);
		list.add(hYJ_KBN);
		list.add(sTR_DATE);
		list.add(eND_DATE);
		return list;
	}
}
