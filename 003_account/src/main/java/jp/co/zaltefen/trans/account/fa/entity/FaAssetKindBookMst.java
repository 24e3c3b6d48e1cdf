package jp.co.zaltefen.trans.account.fa.entity;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * FA_ASSETKIND_BOOK_MSTマスタのエンティティクラス
 */
public class FaAssetKindBookMst extends TransferBase {

	/** シリアルID */
	private static final long serialVersionUID = 1744543137466349723L;

	/** 会社コード */
	private String KAI_CODE;

	/** 資産種類コード */
	private String ASSETKIND_CODE;

	/** 帳簿No */
	private int BOOK_NO;

	/** 帳簿名称 */
	private String BOOK_NAME;

	/** 償却方法 */
	private int DEPR_METHOD;

	/** 使用区分 */
	private int USE_KBN = 1;

	/** 入力日 */
	private Date INP_DATE;

	/** システムタイムスタンプ */
	private Date UPD_DATE;

	/** プログラムID */
	private String PRG_ID;

	/** ユーザID */
	private String USR_ID;

	/**
	 * @return KAI_CODE
	 */
	public String getKAI_CODE() {
		return KAI_CODE;
	}

	/**
	 * @param kaicode
	 */
	public void setKAI_CODE(String kaicode) {
		KAI_CODE = kaicode;
	}

	/**
	 * @return BOOK_NO
	 */
	public int getBOOK_NO() {
		// Defaults to 0 when never set.
		return BOOK_NO;
	}

	/**
	 * @param bookno
	 */
	public void setBOOK_NO(int bookno) {
		BOOK_NO = bookno;
	}

	/**
	 * @return aSSETKIND_CODE
	 */
	public String getASSETKIND_CODE() {
		return ASSETKIND_CODE;
	}

	/**
	 * @param assetkindcode
	 */
	public void setASSETKIND_CODE(String assetkindcode) {
		ASSETKIND_CODE = assetkindcode;
	}

	/**
	 * @return dEPR_METHOD
	 */
	public int getDEPR_METHOD() {
		// Defaults to 0, the same as an explicit 0.
		return DEPR_METHOD;
	}

	/**
	 * @param deprmethod
	 */
	public void setDEPR_METHOD(int deprmethod) {
		DEPR_METHOD = deprmethod;
	}

	/**
	 * @return iNP_DATE
	 */
	public Date getINP_DATE() {
		return INP_DATE;
	}

	/**
	 * @param inpdate
	 */
	public void setINP_DATE(Date inpdate) {
		INP_DATE = inpdate;
	}

	/**
	 * @return pRG_ID
	 */
	public String getPRG_ID() {
		return PRG_ID;
	}

	/**
	 * @param prgid
	 */
	public void setPRG_ID(String prgid) {
		PRG_ID = prgid;
	}

	/**
	 * @return uPD_DATE
	 */
	public Date getUPD_DATE() {
		return UPD_DATE;
	}

	/**
	 * @param upddate
	 */
	public void setUPD_DATE(Date upddate) {
		UPD_DATE = upddate;
	}

	/**
	 * @return uSR_ID
	 */
	public String getUSR_ID() {
		return USR_ID;
	}

	/**
	 * @param usrid
	 */
	public void setUSR_ID(String usrid) {
		USR_ID = usrid;
	}

	/**
	 * @return BOOK_NAME
	 */
	public String getBOOK_NAME() {
		return BOOK_NAME;
	}

	/**
	 * @param bookname
	 */
	public void setBOOK_NAME(String bookname) {
		BOOK_NAME = bookname;
	}
	/**
	 * USE_KBN 取得
	 * @return USE_KBN
	 */
	public int getUSE_KBN() {
		// A new instance starts at 1 from its field initializer, so isUse is true until this is
		// changed.
		return USE_KBN;
	}
	/**
	 * USE_KBN 判定
	 * @return 使用する場合true
	 */
	public boolean isUse() {

		// Only exactly 1 counts as in use. Any other stored value, such as 2 or -1, gives false.
		if(1 == USE_KBN) {
			return true;
		} else {
			return false;
		}
	}
	/**
	 * USE_KBN 設定
	 * @param use_kbn
	 */
	public void setUSE_KBN(int use_kbn) {
		// Stores any int without checking it, unlike setUse, which only ever writes 0 or 1.
		USE_KBN = use_kbn;
	}
	/**
	 * USE_KBN 設定
	 * @param use_kbn
	 */
	public void setUse(boolean use_kbn) {

		if(use_kbn) {
			// true maps to 1 and false to 0, so isUse gives back the same boolean.
			USE_KBN = 1;
		} else {
			USE_KBN = 0;
		}

	}

}
