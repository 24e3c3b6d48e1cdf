package jp.co.zaltefen.trans2.model.company;

import java.io.Serializable;

/**
 * 会社の会計期間と締め
 */
public class FiscalPeriod implements Serializable {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** 当期の年度 */
	protected int fiscalYear;

	/** 期首月 */
	protected int startMonth;

	/** 締めた月(期首からの月数) */
	protected int closedMonth;

	/** 締めた日(日次) */
	protected java.util.Date closedDate;

	/**
	 * @return 当期の年度
	 */
	public int getFiscalYear() {
		return fiscalYear;
	}

	/**
	 * @param fiscalYear 当期の年度
	 */
	public void setFiscalYear(int fiscalYear) {
		this.fiscalYear = fiscalYear;
	}

	/**
	 * @return 期首月
	 */
	public int getStartMonth() {
		return startMonth;
	}

	/**
	 * @param startMonth 期首月
	 */
	public void setStartMonth(int startMonth) {
		this.startMonth = startMonth;
	}

	/**
	 * @return 締めた月(期首からの月数)
	 */
	public int getClosedMonth() {
		return closedMonth;
	}

	/**
	 * @param closedMonth 締めた月(期首からの月数)
	 */
	public void setClosedMonth(int closedMonth) {
		this.closedMonth = closedMonth;
	}

	/**
	 * @return 締めた日(日次)
	 */
	public java.util.Date getClosedDate() {
		return closedDate;
	}

	/**
	 * @param closedDate 締めた日(日次)
	 */
	public void setClosedDate(java.util.Date closedDate) {
		this.closedDate = closedDate;
	}

}
