package jp.co.zaltefen.trans.account.fa.entity;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * FA_ASSET_GROUP_MSTマスタのエンティティクラス
 */
public class FaAssetGroupMst extends TransferBase {

	/** シリアルID */
	private static final long serialVersionUID = -8666141103748623252L;

	/** 会社コード */
	private String kAI_CODE = null;

	/** 資産事業区分コード */
	private String aSSET_GRP_CODE = null;

	/** 資産事業区分名称 */
	private String aSSET_GRP_NAME = null;

	/** 資産事業区分略称 */
	private String aSSET_GRP_NAME_S = null;

	/** 資産事業区分カナ */
	private String aSSET_GRP_NAME_K = null;

	/** 入力日 */
	private Date iNP_DATE = null;

	/** システムタイムスタンプ */
	private Date uPD_DATE = null;

	/** プログラムID */
	private String pRG_ID = null;

	/** ユーザID */
	private String uSR_ID = null;

	/** 有効開始日  */
	private Date sTR_DATE = null;

	/** 有効終了日 */
	private Date eND_DATE = null;

	/**
	 * @return aSSET_GRP_CODE
	 */
	public String getASSET_GRP_CODE() {
		// Null until set. No format or length is checked on any code in this class.
		return aSSET_GRP_CODE;
	}

	/**
	 * @param assetgrpcode
	 */
	public void setASSET_GRP_CODE(String assetgrpcode) {
		aSSET_GRP_CODE = assetgrpcode;
	}

	/**
	 * @return aSSET_GRP_NAME_K
	 */
	public String getASSET_GRP_NAME_K() {
		return aSSET_GRP_NAME_K;
	}

	/**
	 * @param assetgrpnamek
	 */
	public void setASSET_GRP_NAME_K(String assetgrpnamek) {
		// The kana name and the short name are kept apart from ASSET_GRP_NAME, and none of them is
		// filled in from the others.
		aSSET_GRP_NAME_K = assetgrpnamek;
	}

	/**
	 * @return aSSET_GRP_NAME_S
	 */
	public String getASSET_GRP_NAME_S() {
		return aSSET_GRP_NAME_S;
	}

	/**
	 * @param assetgrpnames
	 */
	public void setASSET_GRP_NAME_S(String assetgrpnames) {
		aSSET_GRP_NAME_S = assetgrpnames;
	}

	/**
	 * @return kAI_CODE
	 */
	public String getKAI_CODE() {
		return kAI_CODE;
	}

	/**
	 * @param kaicode
	 */
	public void setKAI_CODE(String kaicode) {
		kAI_CODE = kaicode;
	}

	/**
	 * @return sTR_DATE
	 */
	public Date getSTR_DATE() {
		// Returns the held Date itself, so changing it changes this entity's start date.
		return sTR_DATE;
	}

	/**
	 * @param strdate
	 */
	public void setSTR_DATE(Date strdate) {
		// Start and end dates are set separately. Nothing here checks that the start comes before
		// the end, and either one may be null.
		sTR_DATE = strdate;
	}

	/**
	 * @return eND_DATE
	 */
	public Date getEND_DATE() {
		return eND_DATE;
	}

	/**
	 * @param enddate
	 */
	public void setEND_DATE(Date enddate) {
		eND_DATE = enddate;
	}

	/**
	 * @return aSSET_GRP_NAME
	 */
	public String getASSET_GRP_NAME() {
		return aSSET_GRP_NAME;
	}

	/**
	 * @param assetgrpname
	 */
	public void setASSET_GRP_NAME(String assetgrpname) {
		aSSET_GRP_NAME = assetgrpname;
	}

	/**
	 * @return iNP_DATE
	 */
	public Date getINP_DATE() {
		return iNP_DATE;
	}

	/**
	 * @param inpdate
	 */
	public void setINP_DATE(Date inpdate) {
		iNP_DATE = inpdate;
	}

	/**
	 * @return pRG_ID
	 */
	public String getPRG_ID() {
		return pRG_ID;
	}

	/**
	 * @param prgid
	 */
	public void setPRG_ID(String prgid) {
		pRG_ID = prgid;
	}

	/**
	 * @return uPD_DATE
	 */
	public Date getUPD_DATE() {
		// Nothing in this class stamps this value; it holds whatever the caller last set.
		return uPD_DATE;
	}

	/**
	 * @param upddate
	 */
	public void setUPD_DATE(Date upddate) {
		// Keeps the caller's Date instance rather than a copy.
		uPD_DATE = upddate;
	}

	/**
	 * @return uSR_ID
	 */
	public String getUSR_ID() {
		return uSR_ID;
	}

	/**
	 * @param usrid
	 */
	public void setUSR_ID(String usrid) {
		uSR_ID = usrid;
	}

}
