package jp.co.zaltefen.trans.account.fa.logic.info;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 償却資産申告検索条件
 */
public class FaDeprAssetDeclarationSearchCondition extends TransferBase {

	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = -4867849264242278217L;

	/**
	 * 会社コード
	 */
	private String kaiCode = null;

	/**
	 * 年度
	 */
	private int nendo = 0;

	/**
	 * 償却帳簿
	 */
	private int bookNo = -1;

	/**
	 * 資産開始コード
	 */
	private String declarationFrom = null;

	/**
	 * 資産終了コード
	 */
	private String declarationTo = null;

	/**
	 * 申告
	 */
	private boolean declaration = false;

	/**
	 * 増加申告
	 */
	private boolean declarationInc = false;

	/**
	 * 減少申告
	 */
	private boolean declarationDec = false;

	/**
	 * bookNo
	 * 
	 * @return bookNo
	 */
	public int getBookNo() {
		// Defaults to -1 until setBookNo is called, so an unset book number stays distinct from
		// any non-negative one.
		return bookNo;
	}

	/**
	 * 
	 * bookNo
	 * 
	 * @param bookNo bookNo
	 */
	public void setBookNo(int bookNo) {
		this.bookNo = bookNo;
	}

	/**
	 * 取得declarationFrom
	 * 
	 * @return declarationFrom
	 */
	public String getDeclarationFrom() {
		return declarationFrom;
	}

	/**
	 * 設定declarationFrom
	 * 
	 * @param declarationFrom declarationFrom
	 */
	public void setDeclarationFrom(String declarationFrom) {
		// The range bounds are stored as given, with no "%" added. Both default to null when never
		// set.
		this.declarationFrom = declarationFrom;
	}

	/**
	 * 取得declarationTo
	 * 
	 * @return declarationTo
	 */
	public String getDeclarationTo() {
		return declarationTo;
	}

	/**
	 * 設定declarationTo
	 * 
	 * @param declarationTo declarationTo
	 */
	public void setDeclarationTo(String declarationTo) {
		this.declarationTo = declarationTo;
	}

	/**
	 * 取得kaiCode
	 * 
	 * @return kaiCode
	 */
	public String getKaiCode() {
		return kaiCode;
	}

	/**
	 * 設定kaiCode
	 * 
	 * @param kaiCode kaiCode
	 */
	public void setKaiCode(String kaiCode) {
		this.kaiCode = kaiCode;
	}

	/**
	 * 取得nendo
	 * 
	 * @return nendo
	 */
	public int getNendo() {
		// Defaults to 0 until setNendo is called.
		return nendo;
	}

	/**
	 * 設定nendo
	 * 
	 * @param nendo nendo
	 */
	public void setNendo(int nendo) {
		this.nendo = nendo;
	}

	/**
	 * 取得declaration
	 * 
	 * @return declaration
	 */
	public boolean isDeclaration() {
		// The three flags are independent and all default to false. Setting one never changes the
		// others, so each one wanted must be set explicitly.
		return declaration;
	}

	/**
	 * 設定declaration
	 * 
	 * @param declaration declaration
	 */
	public void setDeclaration(boolean declaration) {
		this.declaration = declaration;
	}

	/**
	 * 取得declarationDec
	 * 
	 * @return declarationDec
	 */
	public boolean isDeclarationDec() {
		return declarationDec;
	}

	/**
	 * 設定declarationDec
	 * 
	 * @param declarationDec declarationDec
	 */
	public void setDeclarationDec(boolean declarationDec) {
		this.declarationDec = declarationDec;
	}

	/**
	 * 取得declarationInc
	 * 
	 * @return declarationInc
	 */
	public boolean isDeclarationInc() {
		return declarationInc;
	}

	/**
	 * 設定declarationInc
	 * 
	 * @param declarationInc declarationInc
	 */
	public void setDeclarationInc(boolean declarationInc) {
		this.declarationInc = declarationInc;
	}

}
