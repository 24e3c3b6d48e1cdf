/*
 * Search switches for the balance query; each flag is both a public field and a bean property.
 * doProcess sets isItemSummary true and clears isOccurGet only for update kind "000". The other
 * four flags keep the defaults given here.
 */
package jp.co.zaltefen.trans.account.pc.logic.report.data;

public class SearchPropertyParam {
	public boolean isOccurGet = true;
	public boolean isItemSummary = true;
	public boolean isForeignCurrency = false;
	public boolean isBS = true;
	public boolean isPL = true;
	public boolean isCashOnly = false;
	public boolean isOccurGet() {
		return isOccurGet;
	}
	public void setOccurGet(boolean isOccurGet) {
		this.isOccurGet = isOccurGet;
	}
	public boolean isItemSummary() {
		return isItemSummary;
	}
	public void setItemSummary(boolean isItemSummary) {
		this.isItemSummary = isItemSummary;
	}
	public boolean isForeignCurrency() {
		return isForeignCurrency;
	}
	public void setForeignCurrency(boolean isForeignCurrency) {
		this.isForeignCurrency = isForeignCurrency;
	}
	public boolean isBS() {
		return isBS;
	}
	public void setBS(boolean isBS) {
		this.isBS = isBS;
	}
	public boolean isPL() {
		return isPL;
	}
	public void setPL(boolean isPL) {
		this.isPL = isPL;
	}
	
	public boolean isCashOnly() {
		return isCashOnly;
	}
	public void setCashOnly(boolean isCashOnly) {
		this.isCashOnly = isCashOnly;
	}
}
