package jp.co.zaltefen.trans.account.pc.entity;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * Error record whose fields all start as empty strings. The getters return "" rather than null
 * unless a setter was given null.
 */
public class ErrDat implements TInterfaceHasToObjectArray {

	/** テーブル名 */
	public static final String TABLE = "";

	/** 会社コード */
	private String kaiCode = "";

	/** 部門略名 */
	private String depNameS = "";

	/** 受付日付 */
	private String ukeDate = "";

	/** シーケンス */
	private String seq = "";

	/** 伝票入力番号 */
	private String denNo = "";

	/** エラー内容 */
	private String errTxt = "";

	/**
	 * 会社コードを設定します。
	 * @param kaiCode
	 */
	public void setKaiCode(String kaiCode) {
		this.kaiCode = kaiCode;
	}

	/**
	 * 部門略名を設定します。
	 * @param depNameS The depNameS to set.
	 */
	public void setDepNameS(String depNameS) {
		this.depNameS = depNameS;
	}

	/**
	 * 受付日付を設定します。
	 * @param ukeDate The ukeDate to set.
	 */
	public void setUkeDate(String ukeDate) {
		this.ukeDate = ukeDate;
	}

	/**
	 * シーケンスを設定します。
	 * @param seq The seq to set.
	 */
	public void setSeq(String seq) {
		this.seq = seq;
	}

	/**
	 * 伝票入力番号を設定します。
	 * @param denNo The denNo to set.
	 */
	public void setDenNo(String denNo) {
		this.denNo = denNo;
	}

	/**
	 * エラー内容を設定します。
	 * @param errTxt The errTxt to set.
	 */
	public void setErrTxt(String errTxt) {
		this.errTxt = errTxt;
	}

	/**
	 * 会社コードを取得します。
	 * @return Returns the kaiCode.
	 */
	public String getKaiCode() {
		return kaiCode;
	}

	/**
	 * 部門略名を取得します。
	 * @return Returns the depNameS.
	 */
	public String getDepNameS() {
		return depNameS;
	}

	/**
	 * 受付日付を取得します。
	 * @return Returns the ukeDate.
	 */
	public String getUkeDate() {
		return ukeDate;
	}

	/**
	 * シーケンスを取得します。
	 * @return Returns the seq.
	 */
	public String getSeq() {
		return seq;
	}

	/**
	 * 伝票入力番号を取得します。
	 * @return Returns the denNo.
	 */
	public String getDenNo() {
		return denNo;
	}

	/**
	 * エラー内容を取得します。
	 * @return Returns the errTxt.
	 */
	public String getErrTxt() {
		return errTxt;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {

		StringBuffer strBuff = new StringBuffer("");

		// Six fields joined by five slashes. With every field left empty, the result is "/////".
		strBuff.append(kaiCode).append("/");
		strBuff.append(depNameS).append("/");
		strBuff.append(ukeDate).append("/");
		strBuff.append(seq).append("/");
		strBuff.append(denNo).append("/");
		strBuff.append(errTxt);

		return strBuff.toString();
	}

	/**
	 * @see jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray#toObjectArray()
	 */
	public List<Object> toObjectArray() {
		List<Object> list = new ArrayList<Object>();
		// The order differs from toString: denNo comes before seq, and kaiCode is left out.
		// Consumers reading by index therefore get five items in this order.
		list.add(depNameS);
		list.add(ukeDate);
		list.add(denNo);
		list.add(seq);
		list.add(errTxt);
		return list;
	}

}
