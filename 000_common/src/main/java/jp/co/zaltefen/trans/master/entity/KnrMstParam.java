package jp.co.zaltefen.trans.master.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * KnrMstParam エンティティ
 */
public class KnrMstParam implements Serializable {

	private static final long serialVersionUID = 1L;

	private String kaiCode;
	private String knrCode;
	private Date strDate;
	private Date endDate;

	/**
	 * @return KaiCode
	 */
	public String getKaiCode() {
		return kaiCode;
	}

	/**
	 * @param kaiCode KaiCode
	 */
	public void setKaiCode(String kaiCode) {
		this.kaiCode = kaiCode;
	}

	/**
	 * @return KnrCode
	 */
	public String getKnrCode() {
		return knrCode;
	}

	/**
	 * @param knrCode KnrCode
	 */
	public void setKnrCode(String knrCode) {
		this.knrCode = knrCode;
	}

	/**
	 * @return StrDate
	 */
	public Date getStrDate() {
		return strDate;
	}

	/**
	 * @param strDate StrDate
	 */
	public void setStrDate(Date strDate) {
		this.strDate = strDate;
	}

	/**
	 * @return EndDate
	 */
	public Date getEndDate() {
		return endDate;
	}

	/**
	 * @param endDate EndDate
	 */
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}
}
