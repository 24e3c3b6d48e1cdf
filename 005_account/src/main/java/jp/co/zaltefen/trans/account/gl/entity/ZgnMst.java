package jp.co.zaltefen.trans.account.gl.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * 増減事由マスタ Entityクラス
 */
public class ZgnMst implements Serializable, TInterfaceHasToObjectArray {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** テーブル名 */
	public static final String TABLE = "ZGN_MST";

	/** 会社コード */
	private String kAI_CODE = "";

	/** 増減事由コード */
	private String zGN_CODE = "";

	/** 増減事由名 */
	private String zGN_JIYU = "";

	/** 摘要コード */
	private String tEK_CODE = "";

	/** 摘要名 */
	private String tEK_NAME = "";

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
	 * @return 増減事由コード
	 */
	public String getZGN_CODE() {
		return zGN_CODE;
	}

	/**
	 * @param zGN_CODE 増減事由コード
	 */
	public void setZGN_CODE(String zGN_CODE) {
		this.zGN_CODE = zGN_CODE;
	}

	/**
	 * @return 増減事由名
	 */
	public String getZGN_JIYU() {
		return zGN_JIYU;
	}

	/**
	 * @param zGN_JIYU 増減事由名
	 */
	public void setZGN_JIYU(String zGN_JIYU) {
		this.zGN_JIYU = zGN_JIYU;
	}

	/**
	 * @return 摘要コード
	 */
	public String getTEK_CODE() {
		return tEK_CODE;
	}

	/**
	 * @param tEK_CODE 摘要コード
	 */
	public void setTEK_CODE(String tEK_CODE) {
		this.tEK_CODE = tEK_CODE;
	}

	/**
	 * @return 摘要名
	 */
	public String getTEK_NAME() {
		return tEK_NAME;
	}

	/**
	 * @param tEK_NAME 摘要名
	 */
	public void setTEK_NAME(String tEK_NAME) {
		this.tEK_NAME = tEK_NAME;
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
		list.add(zGN_CODE);
		list.add(zGN_JIYU);
		list.add(tEK_CODE);
		list.add(tEK_NAME);
		list.add(kAI_CODE);
		return list;
	}
}
