package jp.co.zaltefen.trans.account.fa.ui.info;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 資産一覧表兼減価償却費明細表発行情報のパラメータクラス
 */
public class FA0070Param extends TransferBase {

	private static final long serialVersionUID = 718624490978698474L;

	/** 会社コード */
	private String kaiCode = null;

	/** 基準日付 */
	private Date denDate = null;

	/** 減価償却費明細表を発行する */
	private boolean deprIssue = false;

	/** 取得資産一覧表を発行する */
	private boolean acqIssue = false;

	/** 移動資産一覧表を発行する */
	private boolean moveIssue = false;

	/** 除却資産一覧表を発行する */
	private boolean removeIssue = false;

	/** 売却資産一覧表を発行する */
	private boolean sellIssue = false;

	/** 資産一覧表(減損損失)を発行する */
	private boolean impairmentIssue = false;

	/** 印刷する */
	private boolean print = false;

	/** Excel出力する */
	private boolean printExcel = false;

	/** DBに保存する */
	private boolean save = false;

	/**
	 * @return acqIssue
	 */
	public boolean isAcqIssue() {
		return acqIssue;
	}

	/**
	 * @param acqIssue acqIssue
	 */
	public void setAcqIssue(boolean acqIssue) {
		this.acqIssue = acqIssue;
	}

	/**
	 * @return denDate
	 */
	public Date getDenDate() {
		return denDate;
	}

	/**
	 * @param denDate denDate
	 */
	public void setDenDate(Date denDate) {
		this.denDate = denDate;
	}

	/**
	 * @return deprIssue
	 */
	public boolean isDeprIssue() {
		return deprIssue;
	}

	/**
	 * @param deprIssue deprIssue
	 */
	public void setDeprIssue(boolean deprIssue) {
		this.deprIssue = deprIssue;
	}

	/**
	 * @return impairmentIssue
	 */
	public boolean isImpairmentIssue() {
		return impairmentIssue;
	}

	/**
	 * @param impairmentIssue impairmentIssue
	 */
	public void setImpairmentIssue(boolean impairmentIssue) {
		this.impairmentIssue = impairmentIssue;
	}

	/**
	 * @return moveIssue
	 */
	public boolean isMoveIssue() {
		return moveIssue;
	}

	/**
	 * @param moveIssue moveIssue
	 */
	public void setMoveIssue(boolean moveIssue) {
		this.moveIssue = moveIssue;
	}

	/**
	 * @return print
	 */
	public boolean isPrint() {
		return print;
	}

	/**
	 * @param print print
	 */
	public void setPrint(boolean print) {
		this.print = print;
	}

	/**
	 * @return removeIssue
	 */
	public boolean isRemoveIssue() {
		return removeIssue;
	}

	/**
	 * @param removeIssue removeIssue
	 */
	public void setRemoveIssue(boolean removeIssue) {
		this.removeIssue = removeIssue;
	}

	/**
	 * @return save
	 */
	public boolean isSave() {
		return save;
	}

	/**
	 * @param save save
	 */
	public void setSave(boolean save) {
		this.save = save;
	}

	/**
	 * @return sellIssue
	 */
	public boolean isSellIssue() {
		return sellIssue;
	}

	/**
	 * @param sellIssue sellIssue
	 */
	public void setSellIssue(boolean sellIssue) {
		this.sellIssue = sellIssue;
	}

	/**
	 * @return kaiCode
	 */
	public String getKaiCode() {
		return kaiCode;
	}

	/**
	 * @param kaiCode kaiCode
	 */
	public void setKaiCode(String kaiCode) {
		this.kaiCode = kaiCode;
	}

	/**
	 * @return printExcel
	 */
	public boolean isPrintExcel() {
		return printExcel;
	}

	/**
	 * @param printExcel printExcel
	 */
	public void setPrintExcel(boolean printExcel) {
		this.printExcel = printExcel;
	}

}
