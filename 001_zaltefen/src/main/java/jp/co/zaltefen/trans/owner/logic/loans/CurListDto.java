/*
 * Carries one row of loan currency and bank settings: deposit and withdrawal bank and branch
 * names, applicable, forward-contract and repayment currencies, change and prepayment limits, a
 * bank-close flag, a penalty and account codes. Callers fill it through setters. toObjectArray
 * hands the fourteen values on as a positional list, and toString joins the same values with
 * slashes in the same order. When a field is added or moved, both methods must be changed together
 * to keep the two orders matching.
 */
package jp.co.zaltefen.trans.owner.logic.loans;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * 差額通貨名称一覧のDTO
 */
public class CurListDto implements TInterfaceHasToObjectArray {

	/** テーブル名 */
	public static final String TABLE = "CurListDto";

	/** 入金銀行名称 */
	private String iN_BNK_NAME_S;

	/** 入金銀行支店名称 */
	private String iN_BNK_STN_NAME_S;

	/** 出金銀行名称 */
	private String oUT_BNK_NAME_S;

	/** 出金銀行支店名称 */
	private String oUT_BNK_STN_NAME_S;

	/** 適用通貨 */
	private String mULTI_CURRENCY;

	/** 為替予約通貨 */
	private String kEY_CURRENCY;

	/** 返済通貨 */
	private String rEPAYMENT_CURRENCY;

	/** 変更可能回数*/
	private Integer cHANGEABLE_COUNT;

	/** 変動許容率*/
	private Float fLUCTUATION_ALLOWANCE;

	/** 繰上返済上限率*/
	private Float pREPAYMENT_UPTO;

	/** 銀行都合による解約を認めるか*/
	private String bANK_CLOSE_KBN;

	/** 罰則金*/
	private String pENALTY;

	/** 入金時経理区分コード */
	private String iNPUT_ACCOUNT_CODE;

	/** 出金時経理区分コード */
	private String oUTPUT_ACCOUNT_CODE;

	/**
	 * @return bANK_CLOSE_KBN
	 */
	public String getBANK_CLOSE_KBN() {
		return bANK_CLOSE_KBN;
	}

	/**
	 * @param bank_close_kbn
	 */
	public void setBANK_CLOSE_KBN(String bank_close_kbn) {
		bANK_CLOSE_KBN = bank_close_kbn;
	}

	/**
	 * @return CHANGEABLE_COUNT
	 */
	public Integer getCHANGEABLE_COUNT() {
		// Boxed Integer, so null means no count was set; callers that unbox it must check for null
		// first.
		return cHANGEABLE_COUNT;
	}

	/**
	 * @param changeable_count
	 */
	public void setCHANGEABLE_COUNT(Integer changeable_count) {
		// Accepts null, which then shows up as a null entry in toObjectArray and as the text null
		// in toString.
		cHANGEABLE_COUNT = changeable_count;
	}

	/**
	 * @return FLUCTUATION_ALLOWANCE
	 */
	public Float getFLUCTUATION_ALLOWANCE() {
		// Kept as a nullable Float, so an unset rate stays distinct from a rate of zero.
		return fLUCTUATION_ALLOWANCE;
	}

	/**
	 * @param fluctuation_allowance
	 */
	public void setFLUCTUATION_ALLOWANCE(Float fluctuation_allowance) {
		fLUCTUATION_ALLOWANCE = fluctuation_allowance;
	}

	/**
	 * @return iNPUT_ACCOUNT_CODE
	 */
	public String getINPUT_ACCOUNT_CODE() {
		return iNPUT_ACCOUNT_CODE;
	}

	/**
	 * @param input_account_code
	 */
	public void setINPUT_ACCOUNT_CODE(String input_account_code) {
		iNPUT_ACCOUNT_CODE = input_account_code;
	}

	/**
	 * @return kEY_CURRENCY
	 */
	public String getKEY_CURRENCY() {
		return kEY_CURRENCY;
	}

	/**
	 * @param key_currency
	 */
	public void setKEY_CURRENCY(String key_currency) {
		kEY_CURRENCY = key_currency;
	}

	/**
	 * @return mULTI_CURRENCY
	 */
	public String getMULTI_CURRENCY() {
		return mULTI_CURRENCY;
	}

	/**
	 * @param multi_currency
	 */
	public void setMULTI_CURRENCY(String multi_currency) {
		mULTI_CURRENCY = multi_currency;
	}

	/**
	 * @return oUTPUT_ACCOUNT_CODE
	 */
	public String getOUTPUT_ACCOUNT_CODE() {
		return oUTPUT_ACCOUNT_CODE;
	}

	/**
	 * @param output_account_code
	 */
	public void setOUTPUT_ACCOUNT_CODE(String output_account_code) {
		oUTPUT_ACCOUNT_CODE = output_account_code;
	}

	/**
	 * @return pENALTY
	 */
	public String getPENALTY() {
		return pENALTY;
	}

	/**
	 * @param penalty
	 */
	public void setPENALTY(String penalty) {
		pENALTY = penalty;
	}

	/**
	 * @return pREPAYMENT_UPTO
	 */
	public Float getPREPAYMENT_UPTO() {
		// Like the fluctuation rate, this may be null; it stays null in the list form and prints
		// as null in toString.
		return pREPAYMENT_UPTO;
	}

	/**
	 * @param prepayment_upto
	 */
	public void setPREPAYMENT_UPTO(Float prepayment_upto) {
		pREPAYMENT_UPTO = prepayment_upto;
	}

	/**
	 * @return rEPAYMENT_CURRENCY
	 */
	public String getREPAYMENT_CURRENCY() {
		return rEPAYMENT_CURRENCY;
	}

	/**
	 * @param repayment_currency
	 */
	public void setREPAYMENT_CURRENCY(String repayment_currency) {
		rEPAYMENT_CURRENCY = repayment_currency;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Builds one slash-separated line of all fourteen fields in declaration order; a null
		// field is written as the text null, e.g. with only kEY_CURRENCY set to USD the text
		// begins null/null/null/null/null/USD/.
		StringBuffer buff = new StringBuffer();
		buff.append("");
		buff.append(iN_BNK_NAME_S);
		buff.append("/");
		buff.append(iN_BNK_STN_NAME_S);
		buff.append("/");
		buff.append(oUT_BNK_NAME_S);
		buff.append("/");
		buff.append(oUT_BNK_STN_NAME_S);
		buff.append("/");
		buff.append(mULTI_CURRENCY);
		buff.append("/");
		buff.append(kEY_CURRENCY);
		buff.append("/");
		buff.append(rEPAYMENT_CURRENCY);
		buff.append("/");
		// Integer and Float values are appended through their own text form, e.g. a count of 3 and
		// a rate of 0.5f give 3/0.5.
		buff.append(cHANGEABLE_COUNT);
		buff.append("/");
		buff.append(fLUCTUATION_ALLOWANCE);
		buff.append("/");
		buff.append(pREPAYMENT_UPTO);
		buff.append("/");
		buff.append(bANK_CLOSE_KBN);
		buff.append("/");
		buff.append(pENALTY);
		buff.append("/");
		buff.append(iNPUT_ACCOUNT_CODE);
		buff.append("/");
		buff.append(oUTPUT_ACCOUNT_CODE);
		buff.append("");
		return buff.toString();
	}

	/**
	 * @see jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray#toObjectArray()
	 */
	@Override
	public List<Object> toObjectArray() {
		// A new list is built on each call, so changing the list does not alter this object's
		// fields. Null fields stay as null entries, so the list always has fourteen elements:
		// index 0 is the deposit bank name, 7 the changeable count, 8 and 9 the two rates, 13 the
		// withdrawal account code.
		List<Object> list = new ArrayList<Object>();
		list.add(iN_BNK_NAME_S);
		list.add(iN_BNK_STN_NAME_S);
		list.add(oUT_BNK_NAME_S);
		list.add(oUT_BNK_STN_NAME_S);
		list.add(mULTI_CURRENCY);
		list.add(kEY_CURRENCY);
		list.add(rEPAYMENT_CURRENCY);
		// Numeric fields go in as their boxed objects, not as text, so readers of the list get
		// Integer and Float values.
		list.add(cHANGEABLE_COUNT);
		list.add(fLUCTUATION_ALLOWANCE);
		list.add(pREPAYMENT_UPTO);
		list.add(bANK_CLOSE_KBN);
		list.add(pENALTY);
		list.add(iNPUT_ACCOUNT_CODE);
		list.add(oUTPUT_ACCOUNT_CODE);
		return list;
	}

	/**
	 * These bank name accessors sit apart from the others but back positions 0 to 3 of both the
	 * list and the text form.
	 */
	public String getIN_BNK_NAME_S() {
		return iN_BNK_NAME_S;
	}

	public void setIN_BNK_NAME_S(String in_bnk_name_s) {
		iN_BNK_NAME_S = in_bnk_name_s;
	}

	public String getIN_BNK_STN_NAME_S() {
		return iN_BNK_STN_NAME_S;
	}

	public void setIN_BNK_STN_NAME_S(String in_bnk_stn_name_s) {
		iN_BNK_STN_NAME_S = in_bnk_stn_name_s;
	}

	public String getOUT_BNK_NAME_S() {
		return oUT_BNK_NAME_S;
	}

	public void setOUT_BNK_NAME_S(String out_bnk_name_s) {
		oUT_BNK_NAME_S = out_bnk_name_s;
	}

	/**
	 * Feeds position 3, the last of the bank name values, before the currency fields begin.
	 */
	public String getOUT_BNK_STN_NAME_S() {
		return oUT_BNK_STN_NAME_S;
	}

	public void setOUT_BNK_STN_NAME_S(String out_bnk_stn_name_s) {
		oUT_BNK_STN_NAME_S = out_bnk_stn_name_s;
	}
}
