/*
 * Carries one chartering-contract detail row together with the vessel, company, price and discount
 * values shown beside it. It extends the detail entity, so the term, rate, charge, date and
 * payment values come from the parent, while the fields declared here hold the extra columns;
 * toString reads both sets. Every accessor here just stores or returns its field, with no checks
 * or conversion.
 */
package jp.co.zaltefen.trans.owner.logic.chtcontract;

import jp.co.zaltefen.trans.owner.entity.OW_CHARTERED_DTL;

/**
 * 用船契約
 */
public class CharteredListDto extends OW_CHARTERED_DTL {

	// 船名
	private String vESSEL_NAME;

	// 契約
	private String cONTRACT_STATUS;

	// 船種
	private String sHIP_TYPE;

	// 積載量
	private int cAPACITY;

	// 会社
	private String kAI_NAME_S;

	// 建造年（日付だけれど）
	private String bUilt;

	// 建造年（年齢）
	private String aGe;

	// 役務契約_金額(USD)
	private String cONTRACT_PRICE_USD;

	// 役務契約_金額(JPY)
	private String cONTRACT_PRICE_JPY;

	// 斡旋方法
	private String bROKRAGE;

	// % 重量1ギャランティ設定の歩引き使用
	private String pERCENTAGE;

	// 通貨 歩引きの時に使用
	private String cUR_CODE;

	// 金額 重量1ギャランティ設定の歩引きの時に使用
	private String aMOUNT;

	// 摘要
	private String rEMARKS;

	// 傭船者名
	private String tRI_NAME_S;

	public String getAGe() {
		return this.aGe;
	}

	public void setAGe(String aGe) {
		this.aGe = aGe;
	}

	public String getAMOUNT() {
		return this.aMOUNT;
	}

	public void setAMOUNT(String aMOUNT) {
		this.aMOUNT = aMOUNT;
	}

	public String getBROKRAGE() {
		return this.bROKRAGE;
	}

	public void setBROKRAGE(String bROKRAGE) {
		this.bROKRAGE = bROKRAGE;
	}

	public String getBUilt() {
		return this.bUilt;
	}

	public void setBUilt(String bUilt) {
		this.bUilt = bUilt;
	}

	/**
	 * Capacity is a primitive int, so an unset value reads as 0 rather than null, unlike every
	 * other field here, which starts as null.
	 */
	public int getCAPACITY() {
		return this.cAPACITY;
	}

	public void setCAPACITY(int cAPACITY) {
		this.cAPACITY = cAPACITY;
	}

	public String getCONTRACT_PRICE_JPY() {
		return this.cONTRACT_PRICE_JPY;
	}

	public void setCONTRACT_PRICE_JPY(String cONTRACT_PRICE_JPY) {
		this.cONTRACT_PRICE_JPY = cONTRACT_PRICE_JPY;
	}

	public String getCONTRACT_PRICE_USD() {
		return this.cONTRACT_PRICE_USD;
	}

	public void setCONTRACT_PRICE_USD(String cONTRACT_PRICE_USD) {
		this.cONTRACT_PRICE_USD = cONTRACT_PRICE_USD;
	}

	public String getCONTRACT_STATUS() {
		return this.cONTRACT_STATUS;
	}

	public void setCONTRACT_STATUS(String cONTRACT_STATUS) {
		this.cONTRACT_STATUS = cONTRACT_STATUS;
	}

	/**
	 * This getter replaces the parent's currency getter, so code holding this object gets the
	 * discount currency stored here, not the parent's value; toString reaches the parent's value
	 * through super.
	 */
	public String getCUR_CODE() {
		return this.cUR_CODE;
	}

	public void setCUR_CODE(String cUR_CODE) {
		this.cUR_CODE = cUR_CODE;
	}

	public String getKAI_NAME_S() {
		return this.kAI_NAME_S;
	}

	public void setKAI_NAME_S(String kAI_NAME_S) {
		this.kAI_NAME_S = kAI_NAME_S;
	}

	public String getPERCENTAGE() {
		return this.pERCENTAGE;
	}

	public void setPERCENTAGE(String pERCENTAGE) {
		this.pERCENTAGE = pERCENTAGE;
	}

	public String getREMARKS() {
		return this.rEMARKS;
	}

	public void setREMARKS(String rEMARKS) {
		this.rEMARKS = rEMARKS;
	}

	public String getSHIP_TYPE() {
		return this.sHIP_TYPE;
	}

	public void setSHIP_TYPE(String sHIP_TYPE) {
		this.sHIP_TYPE = sHIP_TYPE;
	}

	public String getTRI_NAME_S() {
		return this.tRI_NAME_S;
	}

	public void setTRI_NAME_S(String tRI_NAME_S) {
		this.tRI_NAME_S = tRI_NAME_S;
	}

	public String getVESSEL_NAME() {
		return this.vESSEL_NAME;
	}

	public void setVESSEL_NAME(String vESSEL_NAME) {
		this.vESSEL_NAME = vESSEL_NAME;
	}

	/**
	 * Joins the fields declared here and the parent's detail values into one string; every
	 * separator is an empty string, so values run together with nothing between them, a null field
	 * is written as the text null, and capacity prints as a number.
	 */
	@Override
	public String toString() {

		StringBuffer buff = new StringBuffer("");

		buff.append("").append(vESSEL_NAME);
		buff.append("").append(cONTRACT_STATUS);
		buff.append("").append(sHIP_TYPE);
		buff.append("").append(cAPACITY);
		buff.append("").append(kAI_NAME_S);
		buff.append("").append(bUilt);
		buff.append("").append(aGe);
		buff.append("").append(cONTRACT_PRICE_USD);
		buff.append("").append(cONTRACT_PRICE_JPY);
		buff.append("").append(bROKRAGE);
		buff.append("").append(pERCENTAGE);
		buff.append("").append(cUR_CODE);
		buff.append("").append(aMOUNT);
		buff.append("").append(rEMARKS);
		// From here the parent's term, currency, rate and charge values are read through super,
		// with the charterer name placed between the charge type and the contract date.
		buff.append("").append(super.getTERM_START());
		buff.append("").append(super.getTERM_END());
		// Calls the parent's getter explicitly, because getCUR_CODE on this object would return
		// the discount currency field instead.
		buff.append("").append(super.getCUR_CODE());
		buff.append("").append(super.getRATE());
		buff.append("").append(super.getCHARGE_KBN());
		buff.append("").append(tRI_NAME_S);
		buff.append("").append(super.getCP_DATE());
		buff.append("").append(super.getFIX_STATUS());
		buff.append("").append(super.getOPTION_KBN());
		buff.append("").append(super.getPAYMENT_TERM());
		buff.append("").append(super.getDUE_DATE());
		buff.append("").append(super.getASSIGNMENT_KBN());
		// Appends nothing, so the result is exactly the concatenation above.
		buff.append("");
		return buff.toString();
	}

}
