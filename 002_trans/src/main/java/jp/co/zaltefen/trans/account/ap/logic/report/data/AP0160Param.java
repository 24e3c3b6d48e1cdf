package jp.co.zaltefen.trans.account.ap.logic.report.data;

/**
 * AP0160パラメータ定義クラス
 */
public class AP0160Param {

	/** 会社コード */
	private String inCmpCode;

	/** P_GL000000_KTK_CODE */
	private String inKtkCode;

	/** OUTKMKCODE */
	private String outKmkCode;

	/** OUTHKMCODE */
	private String outHkmCode;

	/** OUTUKMCODE */
	private String outUkmCode;

	/** OUTDEPCODE */
	private String outDepCode;

	/**
	 * @return inCmpCode
	 */
	public String getInCmpCode() {
		// Every accessor stores and returns the value as given, with no checks or defaults, so an
		// unset field reads as null.
		return inCmpCode;
	}

	/**
	 * @param inCmpCode 設定する inCmpCode
	 */
	public void setInCmpCode(String inCmpCode) {
		this.inCmpCode = inCmpCode;
	}

	/**
	 * @return inKtkCode
	 */
	public String getInKtkCode() {
		return inKtkCode;
	}

	/**
	 * @param inKtkCode 設定する inKtkCode
	 */
	public void setInKtkCode(String inKtkCode) {
		this.inKtkCode = inKtkCode;
	}

	/**
	 * @return outKmkCode
	 */
	public String getOutKmkCode() {
		// inCmpCode and inKtkCode are inputs. The four out fields hold the values named
		// OUTKMKCODE, OUTHKMCODE, OUTUKMCODE and OUTDEPCODE.
		return outKmkCode;
	}

	/**
	 * @param outKmkCode 設定する outKmkCode
	 */
	public void setOutKmkCode(String outKmkCode) {
		this.outKmkCode = outKmkCode;
	}

	/**
	 * @return outHkmCode
	 */
	public String getOutHkmCode() {
		return outHkmCode;
	}

	/**
	 * @param outHkmCode 設定する outHkmCode
	 */
	public void setOutHkmCode(String outHkmCode) {
		this.outHkmCode = outHkmCode;
	}

	/**
	 * @return outUkmCode
	 */
	public String getOutUkmCode() {
		return outUkmCode;
	}

	/**
	 * @param outUkmCode 設定する outUkmCode
	 */
	public void setOutUkmCode(String outUkmCode) {
		this.outUkmCode = outUkmCode;
	}

	/**
	 * @return outDepCode
	 */
	public String getOutDepCode() {
		return outDepCode;
	}

	/**
	 * @param outDepCode 設定する outDepCode
	 */
	public void setOutDepCode(String outDepCode) {
		this.outDepCode = outDepCode;
	}

}
