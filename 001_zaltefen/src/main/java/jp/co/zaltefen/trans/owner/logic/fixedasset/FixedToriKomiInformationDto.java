/*
 * Carries one company-and-vessel row of loan figures: contract price, loan numbers, remarks and
 * three amounts. It exposes the row as an ordered list or a slash-joined string. The BigDecimal
 * amounts start at zero, so their sum can be taken without setting them first. toObjectArray and
 * toString give the same 13 values in the same order; the twelfth is the sum of amount, management
 * fee and interest, computed on each call. dlSum is held only for its getter and setter and
 * appears in neither output.
 */
package jp.co.zaltefen.trans.owner.logic.fixedasset;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;

public class FixedToriKomiInformationDto extends TransferBase {
	
	private static final long serialVersionUID = 2979635632835686980L;
	private String kaiCode = "";
	private String kaiName = "";
	private String vesselCode  = "";
	private String vesselName = "";
	/**
	 * The zero defaults matter because the sum in toObjectArray and toString calls add on amount,
	 * managementFee and interestAmount. That call fails on null, which only a setter given null
	 * can cause.
	 */
	private BigDecimal contractPrice = BigDecimal.ZERO;
	private String loanDataNo;
	private String loanNo;
	private String remarks;
	private BigDecimal amount = BigDecimal.ZERO;
	private BigDecimal managementFee = BigDecimal.ZERO;
	private BigDecimal interestAmount = BigDecimal.ZERO;
    private BigDecimal dlSum = BigDecimal.ZERO;
    /**
     * decKeta has no initialiser, so it is 0 until set. It is passed to the contract price
     * formatter and is the last value in the list and string.
     */
    private int decKeta ;
    
	public List<Object> toObjectArray() {

		List<Object> list = new ArrayList<Object>();
		
		list.add(kaiCode);
		list.add(kaiName);
		list.add(vesselCode);
		list.add(vesselName);
		list.add(contractPrice);
		list.add(loanDataNo);
		list.add(loanNo);
		list.add(remarks);
		list.add(amount);
		list.add(managementFee);
		list.add(interestAmount);
		// A derived total: amount 1000, fee 50 and interest 25 give 1075. It is not stored, so it
		// always reflects the current field values.
		list.add(amount.add(managementFee).add(interestAmount));
		list.add(decKeta);
		
		return list;
	}
	
	public String toString() {

		StringBuffer buff = new StringBuffer("");
		
		buff.append("").append(kaiCode);
		buff.append("/").append(kaiName);
		buff.append("/").append(vesselCode);
		buff.append("/").append(vesselName);
		buff.append("/").append(contractPrice);
		buff.append("/").append(loanDataNo);
		buff.append("/").append(loanNo);
		buff.append("/").append(remarks);
		buff.append("/").append(amount);
		buff.append("/").append(managementFee);
		buff.append("/").append(interestAmount);
		buff.append("/").append(amount.add(managementFee).add(interestAmount));
		buff.append("/").append(decKeta);
		buff.append("");
        
		return buff.toString();
	}

	public BigDecimal getAMOUNT() {
		return amount;
	}

	public void setAMOUNT(BigDecimal amount) {
		this.amount = amount;
	}

	public BigDecimal getCONTRACT_PRICE() {
		return contractPrice;
	}

	public void setCONTRACT_PRICE(BigDecimal contractPrice) {
		this.contractPrice = contractPrice;
	}
	
	/**
	 * Passes contractPrice and decKeta to NumberFormatUtil.formatNumber and returns its text, so
	 * the result depends on decKeta having been set first.
	 */
	public String getFormatedCONTRACT_PRICE(){
		return NumberFormatUtil.formatNumber(contractPrice, decKeta);
	}

	public BigDecimal getDlSum() {
		return dlSum;
	}

	public void setDlSum(BigDecimal dlSum) {
		this.dlSum = dlSum;
	}

	public BigDecimal getINTEREST_AMOUNT() {
		return interestAmount;
	}

	public void setINTEREST_AMOUNT(BigDecimal interestAmount) {
		this.interestAmount = interestAmount;
	}

	public String getKaiCode() {
		return kaiCode;
	}

	public void setKaiCode(String kaiCode) {
		this.kaiCode = kaiCode;
	}

	public String getKaiName() {
		return kaiName;
	}

	public void setKaiName(String kaiName) {
		this.kaiName = kaiName;
	}

	public String getLOAN_DATA_NO() {
		return loanDataNo;
	}

	public void setLOAN_DATA_NO(String loanDataNo) {
		this.loanDataNo = loanDataNo;
	}

	public String getLOAN_NO() {
		return loanNo;
	}

	public void setLOAN_NO(String loanNo) {
		this.loanNo = loanNo;
	}

	public BigDecimal getMANAGEMENT_FEE() {
		return managementFee;
	}

	public void setMANAGEMENT_FEE(BigDecimal managementFee) {
		this.managementFee = managementFee;
	}

	public String getREMARKS() {
		return remarks;
	}

	public void setREMARKS(String remarks) {
		this.remarks = remarks;
	}

	public String getVesselCode() {
		return vesselCode;
	}

	public void setVesselCode(String vesselCode) {
		this.vesselCode = vesselCode;
	}

	public String getVesselName() {
		return vesselName;
	}

	public void setVesselName(String vesselName) {
		this.vesselName = vesselName;
	}

	public int getDEC_KETA() {
		return decKeta;
	}

	public void setDEC_KETA(int decKeta) {
		this.decKeta = decKeta;
	}
}
