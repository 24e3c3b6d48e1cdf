/*
 * Holds the figures of one schedule entry built in each pass of the advance loop, so that the
 * paid-interest breakdown can be logged. Values arrive only through the setters and leave only
 * through the getters, and no method computes, checks or converts anything. Until they are set,
 * the Date, BigDecimal and String fields read as null and the int fields read as 0.
 */
package jp.co.zaltefen.trans.account.lm.entity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 支払利息明細 ログ表示用クラス
 */
public class PayInterestBreakdownListDto extends LoanManagerBaseDto {

	/**
     * アドバンスループの各計算にて作成したScheduleの均等年利払日
     */
    private Date date;

    /**
     * アドバンスループの各計算にて作成したScheduleの比較日：計算開始日
     */
    private Date lmdStrDate;

    /**
     * アドバンスループの各計算にて作成したScheduleの比較日：計算終了日
     */
    private Date lmdEndDate;

    /**
	 * アドバンスループの各計算にて作成したScheduleの期間日数.
	 */
	private int lmdDays;

    /**
	 * アドバンスループの各計算にて作成したScheduleの利率.
	 */
	private BigDecimal	lmdRate;

	/**
	 * アドバンスループの各計算にて作成したScheduleの未収利息（満期時返済）. 
	 */
	private BigDecimal	unpaidInterest;

	/**
	 * アドバンスループの各計算にて作成したScheduleの前払利息（期別均等返済）
	 */
	private BigDecimal  deferredInterest;
	
	/**
	 * アドバンスループの各計算にて作成したScheduleの引取時払込利息
	 */
	private BigDecimal payOnDeliveryInterest;
	
	/**
	 * アドバンスループの各計算にて作成したScheduleの前回出力分再印利息
	 */
	private BigDecimal previousReputInterest;
	
	/**
	 * アドバンスループの各計算にて作成したScheduleの利息
	 */
	private BigDecimal interest;

	/**
	 * アドバンスループの各計算にて作成したScheduleの資本区分
	 */
	private int lmhCapitalKbn;

	/**
	 * 計算区分
	 */
	private int lmhInterestRateKbn;
	
	/**
	 * アドバンスループの各計算にて作成したScheduleの通貨コード
	 */
	private String lMH_CUR_CODE;
	
	/**
	 * アドバンスループの各計算にて作成したScheduleの通貨レート
	 */
	private BigDecimal lMH_CUR_RATE;

	

	/**
	 * Returns the same Date object that setDate stored, so changing that object elsewhere also
	 * changes what this entry logs.
	 */
	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public Date getLmdStrDate() {
		return lmdStrDate;
	}

	public void setLmdStrDate(Date lmdStrDate) {
		this.lmdStrDate = lmdStrDate;
	}

	public Date getLmdEndDate() {
		return lmdEndDate;
	}

	public void setLmdEndDate(Date lmdEndDate) {
		this.lmdEndDate = lmdEndDate;
	}

	/**
	 * The field is an int, so an entry whose period was never set reads 0, the same as a zero-day
	 * period.
	 */
	public int getLmdDays() {
		return lmdDays;
	}

	public void setLmdDays(int lmdDays) {
		this.lmdDays = lmdDays;
	}

	public BigDecimal getLmdRate() {
		return lmdRate;
	}

	public void setLmdRate(BigDecimal lmdRate) {
		this.lmdRate = lmdRate;
	}

	public BigDecimal getDeferredInterest() {
		return deferredInterest;
	}

	public void setDeferredInterest(BigDecimal deferredInterest) {
		this.deferredInterest = deferredInterest;
	}

	public BigDecimal getPayOnDeliveryInterest() {
		return payOnDeliveryInterest;
	}

	public void setPayOnDeliveryInterest(BigDecimal payOnDeliveryInterest) {
		this.payOnDeliveryInterest = payOnDeliveryInterest;
	}

	public BigDecimal getPreviousReputInterest() {
		return previousReputInterest;
	}

	public void setPreviousReputInterest(BigDecimal previousReputInterest) {
		this.previousReputInterest = previousReputInterest;
	}

	public BigDecimal getUnpaidInterest() {
		return unpaidInterest;
	}

	public void setUnpaidInterest(BigDecimal unpaidInterest) {
		this.unpaidInterest = unpaidInterest;
	}

	public int getLmhCapitalKbn() {
		return lmhCapitalKbn;
	}

	public void setLmhCapitalKbn(int lmhCapitalKbn) {
		this.lmhCapitalKbn = lmhCapitalKbn;
	}

	/**
	 * Like getLmhCapitalKbn, this reads 0 when it was never set.
	 */
	public int getLmhInterestRateKbn() {
		return lmhInterestRateKbn;
	}

	public void setLmhInterestRateKbn(int lmhInterestRateKbn) {
		this.lmhInterestRateKbn = lmhInterestRateKbn;
	}

	public BigDecimal getInterest() {
		return interest;
	}

	public void setInterest(BigDecimal interest) {
		this.interest = interest;
	}

	/**
	 * Under JavaBeans naming, a getter name that begins with two capitals keeps its case, so tools
	 * that read properties see LMH_CUR_CODE rather than the field name lMH_CUR_CODE.
	 */
	public String getLMH_CUR_CODE() {
		return lMH_CUR_CODE;
	}

	public void setLMH_CUR_CODE(String lmh_cur_code) {
		lMH_CUR_CODE = lmh_cur_code;
	}

	public BigDecimal getLMH_CUR_RATE() {
		return lMH_CUR_RATE;
	}

	/**
	 * Stores the rate as given, with no scale or rounding applied.
	 */
	public void setLMH_CUR_RATE(BigDecimal lmh_cur_rate) {
		lMH_CUR_RATE = lmh_cur_rate;
	}

}
