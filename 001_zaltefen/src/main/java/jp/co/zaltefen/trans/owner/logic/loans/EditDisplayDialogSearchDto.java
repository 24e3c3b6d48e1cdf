/*
 * Serializable holder for a loan data number and a company code, with plain getters and setters.
 * toString joins the two values with no separator, so number 12 and company A print as 12A, and a
 * null field prints as null.
 */
package jp.co.zaltefen.trans.owner.logic.loans;

import java.io.Serializable;

/**
 * 編集表示_汎用ダイアログーDto
 */
public class EditDisplayDialogSearchDto implements Serializable {

	/** Serial */
	private static final long serialVersionUID = 1L;

	/** 表示辞書表名 */
	public static final String TABLE = "EditDisplayDialogSearchDto";

	/**
	 * 借入データNO
	 */
	private String lOAN_DATA_NO;

	/**
	 * 会社
	 */
	private String kAI_CODE;

	/**
	 * 借入データNOを取得する
	 *
	 * @return lOAN_DATA_NO
	 */
	public String getLOAN_DATA_NO() {
		return lOAN_DATA_NO;
	}

	/**
	 * 借入データNOを設定する
	 *
	 * @param loan_data_no lOAN_DATA_NO
	 */
	public void setLOAN_DATA_NO(String loan_data_no) {
		lOAN_DATA_NO = loan_data_no;
	}

	/**
	 * 会社を取得する
	 *
	 * @return kAI_CODE
	 */
	public String getKAI_CODE() {
		return kAI_CODE;
	}

	/**
	 * 会社を設定する
	 *
	 * @param kai_code kAI_CODE
	 */
	public void setKAI_CODE(String kai_code) {
		kAI_CODE = kai_code;
	}

	/**
	 * 文字列表現を返す
	 */
	@Override
	public String toString() {
		StringBuffer buff = new StringBuffer("");
		buff.append("").append(lOAN_DATA_NO);
		buff.append("").append(kAI_CODE);
		buff.append("");
		return buff.toString();

	}
}
