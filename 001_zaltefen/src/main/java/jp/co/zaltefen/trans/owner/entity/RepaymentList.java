package jp.co.zaltefen.trans.owner.entity;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * Carries one scheduled repayment: a date and an amount. Both start null until their setters are
 * called.
 */
public class RepaymentList extends TransferBase {

	/** 返済予定日 */
	private Date reDate;

	/** 返済金額 */
	private BigDecimal repaySum;

	/**
	 * @param reDate セット
	 */
	public void setReDate(Date reDate) {
		this.reDate = reDate;
	}

	/**
	 * @return reDate
	 */
	public Date getReDate() {
		return reDate;
	}

	/**
	 * @param repaySum セット
	 */
	public void setRepaySum(BigDecimal repaySum) {
		this.repaySum = repaySum;
	}

	/**
	 * @return repaySum
	 */
	public BigDecimal getRepaySum() {
		return repaySum;
	}

}
