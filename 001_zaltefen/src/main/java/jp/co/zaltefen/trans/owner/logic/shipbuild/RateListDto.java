/*
 * Reuses the rate master entity as a query carrier for the fiscal-year lookup; getRateListDto
 * fills only FISCAL_YEAR, and both output methods expose only that value.
 */
package jp.co.zaltefen.trans.owner.logic.shipbuild;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.owner.entity.OW_RATE_MANAGE_MST;

/**
 * レートDTO
 */
public class RateListDto extends OW_RATE_MANAGE_MST {

	/** String表示 */
	public String toString() {
		StringBuffer buff = new StringBuffer("");
		buff.append("");
		buff.append(super.getFISCAL_YEAR());

		buff.append("");
		return buff.toString();
	}

	/** 配列に格納 */
	public List<Object> toObjectArray() {
		List<Object> list = new ArrayList<Object>();
		list.add(super.getFISCAL_YEAR());

		return list;
	}
}
