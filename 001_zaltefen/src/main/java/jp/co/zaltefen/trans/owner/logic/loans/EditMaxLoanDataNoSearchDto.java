/*
 * Serializable search parameter holding one kaiCode value; its TABLE constant has the same text as
 * the result class's.
 */
package jp.co.zaltefen.trans.owner.logic.loans;

import java.io.Serializable;

public class EditMaxLoanDataNoSearchDto implements Serializable{

	/** Serial Version UID */
	private static final long serialVersionUID = 1L;
    public static final String TABLE = "EditMaxLoanDataNoDto";
    private String kaiCode ;
    
	public String getKaiCode() {
		return kaiCode;
	}
	public void setKaiCode(String kaiCode) {
		this.kaiCode = kaiCode;
	}

	/**
	 * Renders only kaiCode, so a null kaiCode shows as "null".
	 */
	public String toString() {
		StringBuffer buff = new StringBuffer();
		buff.append("").append(kaiCode
                );
		buff.append("");
		return buff.toString();
	}

}
