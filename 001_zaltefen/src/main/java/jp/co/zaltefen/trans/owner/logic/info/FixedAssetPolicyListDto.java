/*
 * Holds one row of a fixed asset policy list by extending the plan book entity with the company
 * short name and the numbering and fiscal settings, all kept here as strings, and flattens the row
 * for output. toString and toObjectArray emit the same fourteen values in the same order: the
 * company code, the seven fields declared here, then six book settings read from the superclass. A
 * new column has to be added to both methods, in the same place, to keep the two outputs aligned.
 */
package jp.co.zaltefen.trans.owner.logic.info;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.owner.entity.OW_PLAN_BOOK_MST;

public class FixedAssetPolicyListDto extends OW_PLAN_BOOK_MST {
	
	/**
	 * Every field declared here starts as an empty string, so an unset value shows as an empty
	 * segment rather than "null"; the superclass values get no such default.
	 */
	private String kAI_NAME_S = "";

	private String tRUE_ASSET_NO_KBN = "";

	private String tRUE_ASSET_NO_LEN = "";

	private String aSSET_NO_KBN = "";

	private String aSSET_NO_LEN = "";

	private String fISCAL_YEAR = "";

	private String fISCAL_PERIOD = "";

	public String getKAI_NAME_S() {
		return kAI_NAME_S;
	}

	public void setKAI_NAME_S(String kAI_NAME_S) {
		this.kAI_NAME_S = kAI_NAME_S;
	}

	public String getTRUE_ASSET_NO_KBN() {
		return tRUE_ASSET_NO_KBN;
	}

	public void setTRUE_ASSET_NO_KBN(String tRUE_ASSET_NO_KBN) {
		this.tRUE_ASSET_NO_KBN = tRUE_ASSET_NO_KBN;
	}

	public String getTRUE_ASSET_NO_LEN() {
		return tRUE_ASSET_NO_LEN;
	}

	public void setTRUE_ASSET_NO_LEN(String tRUE_ASSET_NO_LEN) {
		this.tRUE_ASSET_NO_LEN = tRUE_ASSET_NO_LEN;
	}

	public String getASSET_NO_KBN() {
		return aSSET_NO_KBN;
	}

	public void setASSET_NO_KBN(String aSSET_NO_KBN) {
		this.aSSET_NO_KBN = aSSET_NO_KBN;
	}

	public String getASSET_NO_LEN() {
		return aSSET_NO_LEN;
	}

	public void setASSET_NO_LEN(String aSSET_NO_LEN) {
		this.aSSET_NO_LEN = aSSET_NO_LEN;
	}

	public String getFISCAL_YEAR() {
		return fISCAL_YEAR;
	}

	public void setFISCAL_YEAR(String fISCAL_YEAR) {
		this.fISCAL_YEAR = fISCAL_YEAR;
	}

	public String getFISCAL_PERIOD() {
		return fISCAL_PERIOD;
	}

	public void setFISCAL_PERIOD(String fISCAL_PERIOD) {
		this.fISCAL_PERIOD = fISCAL_PERIOD;
	}
	
	/**
	 * Joins the fourteen values with "/" between them and none at either end, so a row always has
	 * thirteen separators; superclass values go through string concatenation, so a null one prints
	 * as "null".
	 */
	public String toString(){
		StringBuffer buff =new StringBuffer("");
		buff.append("" + super.getKAI_CODE());
		buff.append("/" + kAI_NAME_S);
		buff.append("/" + tRUE_ASSET_NO_KBN);
		buff.append("/" + tRUE_ASSET_NO_LEN);
		buff.append("/" + aSSET_NO_KBN);
		buff.append("/" + aSSET_NO_LEN);
		buff.append("/" + fISCAL_YEAR);
		buff.append("/" + fISCAL_PERIOD);
		buff.append("/" + super.getBOOK_NAME());
		buff.append("/" + super.getPERIODS_PER_YEAR());
		buff.append("/" + super.getPRORATE_CODE());
		buff.append("/" + super.getDEPR_METHOD());
		buff.append("/" + super.getDEPR_LIM_RATE());
		buff.append("/" + super.getSALVAGE_RATE());
		buff.append("");
		return buff.toString();
	}
	
	/**
	 * Builds a new list on each call in the toString order, adding superclass values as their
	 * getters return them instead of turning them into text.
	 */
	public List<Object> toObjectArray(){
		List<Object> list = new ArrayList<Object>();
		
		list.add(super.getKAI_CODE());
		list.add(kAI_NAME_S);
		list.add(tRUE_ASSET_NO_KBN);
		list.add(tRUE_ASSET_NO_LEN);
		list.add(aSSET_NO_KBN);
		list.add(aSSET_NO_LEN);
		list.add(fISCAL_YEAR);
		list.add(fISCAL_PERIOD);
		list.add(super.getBOOK_NAME());
		list.add(super.getPERIODS_PER_YEAR());
		list.add(super.getPRORATE_CODE());
		list.add(super.getDEPR_METHOD());
		list.add(super.getDEPR_LIM_RATE());
		list.add(super.getSALVAGE_RATE());
		return list;
	}

}
