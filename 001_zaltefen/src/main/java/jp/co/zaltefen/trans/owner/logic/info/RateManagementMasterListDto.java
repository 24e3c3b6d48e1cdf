/*
 * Adds a fiscal year and a rate to the OW_RATE_MANAGE_MST entity, and exports only those two, as a
 * slash-joined string or a two-element list.
 */
package jp.co.zaltefen.trans.owner.logic.info;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.owner.entity.OW_RATE_MANAGE_MST;

/**
 * ‰üŸŠ„‚Ìƒ}ƒXƒ^
 */
public class RateManagementMasterListDto extends OW_RATE_MANAGE_MST {
	
	/** serialVersionUID */
	private static final long serialVersionUID = 297963985635686980L;
	
	/** Šú */
	private Integer fISCAL_YEAR;
	
	/** ŠNƒƒ‰ƒCƒ“»‰îŠú */
	private Double rATE;

	/**
	 * String‚É•ÏŠ·
	 */
	public String toString() {
		StringBuffer buff = new StringBuffer("");
		// For fiscal year 12 and rate 0.5 this gives 12/0.5; unset fields print as null.
		buff.append("" ).append(fISCAL_YEAR);
		buff.append("/").append(rATE);
		buff.append("" );
		return buff.toString();
	}
	
	/**
	 * Dto‚ð‚n‚a‚i‚Ì”z—ñ‚É•ÏŠ·‚·‚é
	 * @return •ÏŠ·Œã‚Ì”z—ñ
	 */
	public List<Object> toObjectArray() {
		List<Object> list = new ArrayList<Object>();
		// Index 0 is the fiscal year and index 1 the rate; either may be null.
		list.add(fISCAL_YEAR);
		list.add(rATE);
		return list;
	}

	public Integer getFISCAL_YEAR() {
		return fISCAL_YEAR;
	}

	public Double getRATE() {
		return rATE;
	}

	public void setFISCAL_YEAR(Integer fiscal_year) {
		fISCAL_YEAR = fiscal_year;
	}

	public void setRATE(Double rate) {
		rATE = rate;
	}
}
