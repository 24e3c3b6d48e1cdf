/*
 * Holds the debit and credit totals for one account and reports whether they are equal. Each
 * setter turns a null argument into zero, so isBalance always compares two numbers.
 */
package jp.co.zaltefen.trans.account.pc.entity;

import java.math.BigDecimal;

/**
 * 貸借勘定入力連結ー貸借画面:貸借勘定のチェック結果Entityクラス.
 */
public class BalanceCheck {

	/** 当科目借方合計額. */
	private BigDecimal debigAmount; 

	/** 当科目貸方合計額. */
	private BigDecimal creditAmount;

	/**
	 * 当科目借方合計額を返します。
	 * @return 当科目借方合計額
	 */
	public BigDecimal getDebigAmount() {
		return debigAmount;
	}

	/**
	 * 当科目借方合計額を指定します。
	 * @param debigAmount 当科目借方合計額
	 */
	public void setDebigAmount(BigDecimal debigAmount) {
		this.debigAmount = debigAmount;

		if (this.debigAmount == null)
		{
			this.debigAmount = new BigDecimal(0);
		}
	}

	/**
	 * 当科目貸方合計額を返します。
	 * @return 当科目貸方合計額
	 */
	public BigDecimal getCreditAmount() {
		return creditAmount;
	}

	/**
	 * 当科目貸方合計額を指定します。
	 * @param creditAmount 当科目貸方合計額
	 */
	public void setCreditAmount(BigDecimal creditAmount) {
		this.creditAmount = creditAmount;

		if (this.creditAmount == null)
		{
			this.creditAmount = new BigDecimal(0);
		}
	}

	/**
	 * compareTo ignores scale, so 100 and 100.00 count as balanced. Both setters must be called
	 * first, because a field that was never set is still null.
	 */
	public boolean isBalance() {

		//借方合計と貸方合計が均衡しているかの判定をし、結果を返す。
		if (this.debigAmount.compareTo(this.creditAmount) == 0)
		{
			return true;
		}
		return false;
	}


}
