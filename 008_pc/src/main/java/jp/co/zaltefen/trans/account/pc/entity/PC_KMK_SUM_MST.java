package jp.co.zaltefen.trans.account.pc.entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * PC_KMK_SUM_MST(科目集計マスタ)
 * 
 */
public class PC_KMK_SUM_MST implements TInterfaceHasToObjectArray {

	/**
	 * Table name for this entity; the fields below are exported by toObjectArray in the same order
	 * they are declared.
	 */
	public static final String TABLE = "PC_KMK_SUM_MST";

	/** 会社コード */
	private String kAI_CODE = "";

	/** 勘定科目系統コード */
	private String kMT_CODE = "";

	/** 勘定科目系統名 */
	private String kMT_NAME;

	/** 科目コード */
	private String kMK_CODE = "";

	/** 科目名（略称） */
	private String kMK_NAME_S;

	/** 科目名（省略） */
	private String kOK_NAME;

	/** 集計コード */
	private String sUM_CODE;

	/** 集計名（略称） */
	private String sUM_NAME_S;

	/** 表示順 */
	private int oDR;

	/** 表示区分 */
	private int hYJ_KBN;

	/** 表示区分の表示名 */
	private String hYJ_KBN_TAG;

	/** 有効期間開始日 */
	private Date sTR_DATE;

	/** 有効期間終了日 */
	private Date eND_DATE;

	/** 登録日 */
	private Date iNP_DATE;

	/** 更新日 */
	private Date uPD_DATE;

	/** プログラムID */
	private String pRG_ID;

	/** ユーザーID */
	private String uSR_ID;

	/**
	 * @return 会社コード
	 */
	public String getKAI_CODE() {
		// Company code, system code and account code start as "" while every other reference field
		// starts as null, so only these three are non-null on a fresh instance.
		return kAI_CODE;
	}

	/**
	 * @param kaiCode 会社コード
	 */
	public void setKAI_CODE(String kaiCode) {
		// Stored as given with no check; passing null replaces the empty-string default.
		kAI_CODE = kaiCode;
	}

	/**
	 * @return 勘定科目系統コード
	 */
	public String getKMT_CODE() {
		return kMT_CODE;
	}

	/**
	 * @param kmtCode 勘定科目系統コード
	 */
	public void setKMT_CODE(String kmtCode) {
		kMT_CODE = kmtCode;
	}

	/**
	 * @return 勘定科目系統名
	 */
	public String getKMT_NAME() {
		return kMT_NAME;
	}

	/**
	 * @param kmtName 勘定科目系統名
	 */
	public void setKMT_NAME(String kmtName) {
		kMT_NAME = kmtName;
	}

	/**
	 * @return 科目コード
	 */
	public String getKMK_CODE() {
		return kMK_CODE;
	}

	/**
	 * @param kmkCode 科目コード
	 */
	public void setKMK_CODE(String kmkCode) {
		kMK_CODE = kmkCode;
	}

	/**
	 * @return 科目名（略称）
	 */
	public String getKMK_NAME_S() {
		return kMK_NAME_S;
	}

	/**
	 * @param kmkNameS 科目名（略称）
	 */
	public void setKMK_NAME_S(String kmkNameS) {
		kMK_NAME_S = kmkNameS;
	}

	/**
	 * @return 科目名（省略）
	 */
	public String getKOK_NAME() {
		return kOK_NAME;
	}

	/**
	 * @param kokName 科目名（省略）
	 */
	public void setKOK_NAME(String kokName) {
		kOK_NAME = kokName;
	}

	/**
	 * @return 集計コード
	 */
	public String getSUM_CODE() {
		return sUM_CODE;
	}

	/**
	 * @param sumCode 集計コード
	 */
	public void setSUM_CODE(String sumCode) {
		sUM_CODE = sumCode;
	}

	/**
	 * @return 集計名（略称）
	 */
	public String getSUM_NAME_S() {
		return sUM_NAME_S;
	}

	/**
	 * @param sumNameS 集計名（略称）
	 */
	public void setSUM_NAME_S(String sumNameS) {
		sUM_NAME_S = sumNameS;
	}

	/**
	 * @return 表示順
	 */
	public int getODR() {
		// Display order and display category are plain ints, so an unset value reads as 0.
		return oDR;
	}

	/**
	 * @param odr 表示順
	 */
	public void setODR(int odr) {
		oDR = odr;
	}

	/**
	 * @return 表示区分
	 */
	public int getHYJ_KBN() {
		return hYJ_KBN;
	}

	/**
	 * @param hyjkbn 表示区分
	 */
	public void setHYJ_KBN(int hyjkbn) {
		hYJ_KBN = hyjkbn;
	}

	/**
	 * @return 表示区分の表示名
	 */
	public String getHYJ_KBN_TAG() {
		return hYJ_KBN_TAG;
	}

	/**
	 * @param hyjkbnTag 表示区分の表示名
	 */
	public void setHYJ_KBN_TAG(String hyjkbnTag) {
		hYJ_KBN_TAG = hyjkbnTag;
	}

	/**
	 * @return 有効期間開始日
	 */
	public Date getSTR_DATE() {
		return sTR_DATE;
	}

	/**
	 * @param strdate 有効期間開始日
	 */
	public void setSTR_DATE(Date strdate) {
		sTR_DATE = strdate;
	}

	/**
	 * @return 有効期間終了日
	 */
	public Date getEND_DATE() {
		return eND_DATE;
	}

	/**
	 * @param enddate 有効期間終了日
	 */
	public void setEND_DATE(Date enddate) {
		eND_DATE = enddate;
	}

	/**
	 * @return 登録日
	 */
	public Date getINP_DATE() {
		return iNP_DATE;
	}

	/**
	 * @param inpdate 登録日
	 */
	public void setINP_DATE(Date inpdate) {
		iNP_DATE = inpdate;
	}

	/**
	 * @return 更新日
	 */
	public Date getUPD_DATE() {
		return uPD_DATE;
	}

	/**
	 * @param upddate 更新日
	 */
	public void setUPD_DATE(Date upddate) {
		uPD_DATE = upddate;
	}

	/**
	 * @return プログラムID
	 */
	public String getPRG_ID() {
		return pRG_ID;
	}

	/**
	 * @param prgId プログラムID
	 */
	public void setPRG_ID(String prgId) {
		pRG_ID = prgId;
	}

	/**
	 * @return ユーザーID
	 */
	public String getUSR_ID() {
		return uSR_ID;
	}

	/**
	 * @param usrId ユーザーID
	 */
	public void setUSR_ID(String usrId) {
		uSR_ID = usrId;
	}

	@Override
	public String toString() {
		// Debug text only: each field is written as "/name=value" inside square brackets. Null
		// fields print as "null" and dates use Date.toString.
		StringBuffer buff = new StringBuffer("[");
		buff.append("/kAI_CODE=").append(kAI_CODE);
		buff.append("/kMT_CODE=").append(kMT_CODE);
		buff.append("/kMT_NAME=").append(kMT_NAME);
		buff.append("/kMK_CODE=").append(kMK_CODE);
		buff.append("/kMK_NAME_S=").append(kMK_NAME_S);
		buff.append("/kOK_NAME=").append(kOK_NAME);
		buff.append("/sUM_CODE=").append(sUM_CODE);
		buff.append("/sUM_NAME_S=").append(sUM_NAME_S);
		buff.append("/oDR=").append(oDR);
		buff.append("/hYJ_KBN=").append(hYJ_KBN);
		buff.append("/hYJ_KBN_TAG=").append(hYJ_KBN_TAG);
		buff.append("/sTR_DATE=").append(sTR_DATE);
		buff.append("/eND_DATE=").append(eND_DATE);
		buff.append("/iNP_DATE=").append(iNP_DATE);
		buff.append("/uPD_DATE=").append(uPD_DATE);
		buff.append("/pRG_ID=").append(pRG_ID);
		buff.append("/uSR_ID=").append(uSR_ID);
		buff.append("]");
		return buff.toString();
	}

	/**
	 * Always 17 entries in field declaration order. Callers reading by index depend on this order,
	 * so adding or moving an entry shifts every later position.
	 */
	public List<Object> toObjectArray() {
		List<Object> list = new ArrayList<Object>();
		list.add(kAI_CODE);
		list.add(kMT_CODE);
		list.add(kMT_NAME);
		list.add(kMK_CODE);
		list.add(kMK_NAME_S);
		list.add(kOK_NAME);
		list.add(sUM_CODE);
		list.add(sUM_NAME_S);
		// The two int fields are boxed to Integer here, so they are never null in the list, unlike
		// the name and date entries.
		list.add(oDR);
		list.add(hYJ_KBN);
		list.add(hYJ_KBN_TAG);
		list.add(sTR_DATE);
		list.add(eND_DATE);
		list.add(iNP_DATE);
		list.add(uPD_DATE);
		list.add(pRG_ID);
		list.add(uSR_ID);
		return list;
	}

}
