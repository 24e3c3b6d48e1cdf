/*
 * Adds a charterer name to the chartering-contract detail entity and renders the row as text or as
 * a list of values. toString and toObjectArray emit the same fifteen values in the same order: the
 * parent's key, term, rate and status values, with the name inserted after the charterer code. A
 * change to one should be matched in the other.
 */
package jp.co.zaltefen.trans.owner.logic.chtcontract;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.owner.entity.OW_CHARTERED_DTL;

public class CharteringContractDtlListDto extends OW_CHARTERED_DTL {

	// 傭船者名
	public String tRI_NAME_S = "";

	/**
	 * 傭船者名
	 * @return tRI_NAME_S
	 */
	public String getTRI_NAME_S() {
		return this.tRI_NAME_S;
	}

	/**
	 * 傭船者名
	 * @param tRI_NAME_S
	 */
	public void setTRI_NAME_S(String tRI_NAME_S) {
		this.tRI_NAME_S = tRI_NAME_S;
	}

	@Override
	public String toString() {

		StringBuffer buff = new StringBuffer("");

		// With a company code K1 and vessel code V1 the output begins K1/V1/; fourteen slashes
		// separate the fifteen values, and a null value appears as the text null.
		buff.append("").append(super.getKAI_CODE());
		buff.append("/").append(super.getVESSEL_CODE());
		// 用船期間自
		buff.append("/").append(super.getTERM_START());
		// 用船期間至
		buff.append("/").append(super.getTERM_END());
		// 通貨コード
		buff.append("/").append(super.getCUR_CODE());
		// 傭船料
		buff.append("/").append(super.getRATE());
		// 傭船料区分
		buff.append("/").append(super.getCHARGE_KBN());
		// 傭船者
		buff.append("/").append(super.getCHARTERER_CODE());
		// 傭船者名
		buff.append("/").append(this.tRI_NAME_S);
		// 契約日
		buff.append("/").append(super.getCP_DATE());
		// 確定状態
		buff.append("/").append(super.getFIX_STATUS());
		// オプション
		buff.append("/").append(super.getOPTION_KBN());
		// 支払条件
		buff.append("/").append(super.getPAYMENT_TERM());
		// 支払月
		buff.append("/").append(super.getDUE_DATE());
		// 振当基準
		buff.append("/").append(super.getASSIGNMENT_KBN());
		buff.append("");
		return buff.toString();
	}

	/*
	 * (非 Javadoc)
	 * @see
	 * jp.co.zaltefen.trans.owner.entity.OW_CHARTERED_DTL#toObjectArray()
	 */
	@Override
	public List<Object> toObjectArray() {
		// The name sits at index 8, right after the charterer code; because the field starts as an
		// empty string, an unset name yields empty text rather than null here and in toString.
		List<Object> list = new ArrayList<Object>();
		// 会社コード
		list.add(super.getKAI_CODE());
		// 船コード
		list.add(super.getVESSEL_CODE());
		// 用船期間自
		list.add(super.getTERM_START());
		// 用船期間至
		list.add(super.getTERM_END());
		// 通貨コード
		list.add(super.getCUR_CODE());
		// 傭船料
		list.add(super.getRATE());
		// 傭船料区分
		list.add(super.getCHARGE_KBN());
		// 傭船者
		list.add(super.getCHARTERER_CODE());
		// 傭船者名
		list.add(this.tRI_NAME_S);
		// 契約日
		list.add(super.getCP_DATE());
		// 確定状態
		list.add(super.getFIX_STATUS());
		// オプション
		list.add(super.getOPTION_KBN());
		// 支払条件
		list.add(super.getPAYMENT_TERM());
		// 支払月
		list.add(super.getDUE_DATE());
		// 振当基準
		list.add(super.getASSIGNMENT_KBN());

		return list;
	}
}
