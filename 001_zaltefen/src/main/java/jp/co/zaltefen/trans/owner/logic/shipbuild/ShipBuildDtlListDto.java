/*
 * Adds a rate string to a shipbuilding detail row so the detail logic can attach the rate for each
 * row's due-date fiscal year; toString and toObjectArray emit the same eight values in the same
 * order.
 */
package jp.co.zaltefen.trans.owner.logic.shipbuild;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.owner.entity.OW_SHIPBUILD_DTL;

/**
 * 造船契約DTO(一覧)
 * <pre>
 * 造船契約DTO(一覧)のエンティティクラス
 * </pre>
 *
 */
public class ShipBuildDtlListDto extends OW_SHIPBUILD_DTL {

	/**レート**/
	public String rate = "";

	/**
	 * @return rate を戻します。
	 */
	public String getRate() {
		// Stays "" for rows whose due date gives no usable year, because getList sets the rate
		// only inside its date check.
		return rate;
	}

	/**
	 * @param rate 設定する rate。
	 */
	public void setRate(String rate) {
		this.rate = rate;
	}

	/**
	 * 表示データ
	 * 
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		StringBuffer buff = new StringBuffer("");
		buff.append("");
		buff.append(super.getEVENT_ID());
		buff.append("/");
		buff.append(super.getDUE_DATE());
		buff.append("/");
		buff.append(super.getFIX_STATUS());
		buff.append("/");
		buff.append(super.getPERCENTAGE_USD());
		buff.append("/");
		buff.append(super.getAMOUNT_USD());
		buff.append("/");
		buff.append(super.getPERCENTAGE_JPY());
		buff.append("/");
		buff.append(super.getAMOUNT_JPY());
		buff.append("/");
		buff.append(this.rate);

		buff.append("");
		return buff.toString();
	}

	/**
	 * 配列に格納 
	 */
	public List<Object> toObjectArray() {
		List<Object> list = new ArrayList<Object>();
		// Indices 0 to 7 follow the same order as toString's slash-separated segments, with the
		// rate last at index 7; keep both methods in step when adding a column.
		list.add(super.getEVENT_ID());
		list.add(super.getDUE_DATE());
		list.add(super.getFIX_STATUS());
		list.add(super.getPERCENTAGE_USD());
		list.add(super.getAMOUNT_USD());
		list.add(super.getPERCENTAGE_JPY());
		list.add(super.getAMOUNT_JPY());
		list.add(this.rate);

		return list;
	}
}
