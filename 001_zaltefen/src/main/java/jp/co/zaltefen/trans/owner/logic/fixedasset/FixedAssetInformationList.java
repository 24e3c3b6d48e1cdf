/*
 * Extends the OW_ASSET_MST asset row with extra values: names for the company, vessel and asset
 * kind, a start date, costs, two sets of life and salvage figures, two depreciation methods,
 * decKeta and beginCostMst. It turns the combined record into an ordered list or a slash-joined
 * string. toObjectArray and toString read the same 27 values in the same order, mixing inherited
 * getters with this class's own fields. A value added to one should be added at the same position
 * in the other so that both forms stay aligned. The remaining methods only get and set the added
 * fields.
 */
package jp.co.zaltefen.trans.owner.logic.fixedasset;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.owner.entity.OW_ASSET_MST;

public class FixedAssetInformationList extends OW_ASSET_MST {
	private static final long serialVersionUID = 297963985635686414L;
	
    /**
     * These fields start as null or 0, so a row whose extra values were never set shows null or 0
     * in both toObjectArray and toString.
     */
    private String kaiNameS = null;
    private String vesselNames = null;
    private String assetKindNames = null;
	private String startDate = null;
	/**
	 * The amounts are boxed Double and may stay null. The life, method and digit fields are
	 * primitive int and read as 0 when unset.
	 */
	private Double beginCost;
	private Double cost;
	private int estimatedLife = 0;
	private Double salvageAmount;
	private int estimatedLife2 = 0;
	private Double salvageAmount2;
	private String outlineCode = null;
    private int deprMethod = 0;
    private int deprMethod2 = 0;
    private int decKeta = 0;
	private int beginCostMst = 0;
	
	/**
	 * Builds a fresh list of 27 entries on each call. Int fields are autoboxed to Integer, and
	 * null Double and String fields are added as null entries, so the list length never depends on
	 * which values are set. Inherited codes sit just before their matching names, such as the
	 * company code at position 3 followed by its name at position 4.
	 */
	public List<Object> toObjectArray() {

		List<Object> list = new ArrayList<Object>();

		list.add(super.getASSET_KBN());
		list.add(super.getSIMULATION_KBN());
		list.add(super.getKAI_CODE());
		list.add(kaiNameS);
		list.add(super.getVESSEL_CODE());
		list.add(vesselNames);
		list.add(super.getASSET_KIND());
		list.add(assetKindNames);
		list.add(super.getTRUE_ASSET());
		list.add(super.getASSET_NO());
		list.add(super.getASSET_NAME());
		list.add(super.getACQ_DATE());
		list.add(startDate);
		list.add(beginCost);
		list.add(cost);
		list.add(estimatedLife);
		list.add(salvageAmount);
		list.add(estimatedLife2);
		list.add(salvageAmount2);
		list.add(outlineCode);
		list.add(super.getOUTLINE());
		list.add(super.getCAP_NO());
		list.add(super.getREC_TYPE());
		list.add(deprMethod);
		list.add(deprMethod2);
		list.add(decKeta);
		list.add(beginCostMst);
		
		return list;
	}
	
	/**
	 * Joins the same 27 values as toObjectArray with '/' between them. A null field is written as
	 * the word null, so an unset start date shows as /null/ between the acquisition date and
	 * beginCost.
	 */
	public String toString() {

		StringBuffer buff = new StringBuffer("");
		
		buff.append("").append(super.getASSET_KBN());
		buff.append("/").append(super.getSIMULATION_KBN());
		buff.append("/").append(super.getKAI_CODE());
		buff.append("/").append(kaiNameS);
		buff.append("/").append(super.getVESSEL_CODE());
		buff.append("/").append(vesselNames);
		buff.append("/").append(super.getASSET_KIND());
		buff.append("/").append(assetKindNames);
		buff.append("/").append(super.getTRUE_ASSET());
		buff.append("/").append(super.getASSET_NO());
		buff.append("/").append(super.getASSET_NAME());
		buff.append("/").append(super.getACQ_DATE());
		buff.append("/").append(startDate);
		buff.append("/").append(beginCost);
		buff.append("/").append(cost);
		buff.append("/").append(estimatedLife);
		buff.append("/").append(salvageAmount);
		buff.append("/").append(estimatedLife2);
		buff.append("/").append(salvageAmount2);
		buff.append("/").append(outlineCode);
		buff.append("/").append(super.getOUTLINE());
		buff.append("/").append(super.getCAP_NO());
		buff.append("/").append(super.getREC_TYPE());
		buff.append("/").append(deprMethod);
		buff.append("/").append(deprMethod2);
		buff.append("/").append(decKeta);
		buff.append("/").append(beginCostMst);
		buff.append("");
		
		return buff.toString();
	}

	/**
	 * These getter and setter names follow the upper-case, underscore style of the inherited
	 * getters such as getASSET_KBN, while the fields behind them use camel case.
	 */
	public String getASSET_KIND_NAMES() {
		return assetKindNames;
	}

	public void setASSET_KIND_NAMES(String assetKindNames) {
		this.assetKindNames = assetKindNames;
	}

	public Double getBEGIN_COST() {
		return beginCost;
	}

	public void setBEGIN_COST(Double beginCost) {
		this.beginCost = beginCost;
	}

    public int getESTIMATED_LIFE() {
        return estimatedLife;
    }

    public void setESTIMATED_LIFE(int estimatedLife) {
    	this.estimatedLife = estimatedLife;
    }

	public int getESTIMATED_LIFE2() {
		return estimatedLife2;
	}

	public void setESTIMATED_LIFE2(int estimatedLife2) {
		this.estimatedLife2 = estimatedLife2;
	}

	public String getKAI_NAME_S() {
		return kaiNameS;
	}

	public void setKAI_NAME_S(String kaiNameS) {
		this.kaiNameS = kaiNameS;
	}

	public String getOUTLINE_CODE() {
		return outlineCode;
	}

	public void setOUTLINE_CODE(String outlineCode) {
		this.outlineCode = outlineCode;
	}

	public String getSTART_DATE() {
		return startDate;
	}

	public void setSTART_DATE(String startDate) {
		this.startDate = startDate;
	}

	public String getVESSEL_NAMES() {
		return vesselNames;
	}

	public void setVESSEL_NAMES(String vesselNames) {
		this.vesselNames = vesselNames;
	}

	public int getDEPR_METHOD() {
		return deprMethod;
	}

	public void setDEPR_METHOD(int deprMethod) {
		this.deprMethod = deprMethod;
	}

	public int getDEPR_METHOD2() {
		return deprMethod2;
	}

	public void setDEPR_METHOD2(int deprMethod2) {
		this.deprMethod2 = deprMethod2;
	}

	public int getDEC_KETA() {
		return decKeta;
	}

	public void setDEC_KETA(int decKeta) {
		this.decKeta = decKeta;
	}

	public Double getCOST() {
		return cost;
	}

	public void setCOST(Double cost) {
		this.cost = cost;
	}

	public Double getSALVAGE_AMOUNT() {
		return salvageAmount;
	}

	public void setSALVAGE_AMOUNT(Double salvageAmount) {
		this.salvageAmount = salvageAmount;
	}

	public Double getSALVAGE_AMOUNT2() {
		return salvageAmount2;
	}

	public void setSALVAGE_AMOUNT2(Double salvageAmount2) {
		this.salvageAmount2 = salvageAmount2;
	}

	/**
	 * beginCostMst is an int, unlike the Double beginCost, so it reads 0 rather than null until
	 * set.
	 */
	public int getBEGIN_COST_MST() {
		return beginCostMst;
	}

	public void setBEGIN_COST_MST(int beginCostMst) {
		this.beginCostMst = beginCostMst;
	}
}
