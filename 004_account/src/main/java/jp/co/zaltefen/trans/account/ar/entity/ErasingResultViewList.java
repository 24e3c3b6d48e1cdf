package jp.co.zaltefen.trans.account.ar.entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * AR_KES_DAT
 */
public class ErasingResultViewList implements TInterfaceHasToObjectArray {

	/** テーブル名 */
	public static final String TABLE = "AR_KES_DAT";

	/** CNT_NYU_UTK_NO                                          INEST契約No */
	private String cNT_NYU_UTK_NO = "";
	/** CNT_FROM_DATE                                           データ有効期間（FROM） */
	private Date cNT_FROM_DATE = null;
	/** CNT_END_DATE                                            データ有効期間（TO） */
	private Date cNT_END_DATE = null;
	/** CNT_CBK_CODE                                            企業コード */
	private String cNT_CBK_CODE = "";
	/** BNK_NAME_S                     NOT_SPACE                金融機関名（予定） */
	private String bNK_NAME_S = "";
	/** BNK_STN_NAME_S                                          支店名称（予定） */
	private String bNK_STN_NAME_S = "";
	/** CBK YKN KBN                     NOT_NULL                銀行預金区分 */
	private int cBK_YKN_KBN;
	/** CNT_TORIKOMI_DATE               NOT_NULL                取込日 */
	private Date cNT_TORIKOMI_DATE = null;

	/**
	 * @return the bankName
	 */
	public String getBNK_NAME_S() {
		return bNK_NAME_S;
	}

	/**
	 * @param bankName the bankName to set
	 */
	public void setBNK_NAME_S(String bankName) {
		// The string fields start as "", but the setters store whatever is passed, null included.
		bNK_NAME_S = bankName;
	}

	/**
	 * @return the bankStoreName
	 */
	public String getBNK_STN_NAME_S() {
		return bNK_STN_NAME_S;
	}

	/**
	 * @param bankStoreName the bankStoreName to set
	 */
	public void setBNK_STN_NAME_S(String bankStoreName) {
		bNK_STN_NAME_S = bankStoreName;
	}

	/**
	 * @return the cbkYknKind
	 */
	public int getCBK_YKN_KBN() {
		return cBK_YKN_KBN;
	}

	/**
	 * @param cbkYknKind the cbkYknKind to set
	 */
	public void setCBK_YKN_KBN(int cbkYknKind) {
		// Held as a primitive, so an unset value reads as 0 rather than null.
		cBK_YKN_KBN = cbkYknKind;
	}

	/**
	 * @return the CNT_CBK_CODE
	 */
	public String getCNT_CBK_CODE() {
		return cNT_CBK_CODE;
	}

	/**
	 * @param cnt_cbk_code the CNT_CBK_CODE to set
	 */
	public void setCNT_CBK_CODE(String cnt_cbk_code) {
		cNT_CBK_CODE = cnt_cbk_code;
	}

	/**
	 * @return the CNT_END_DATE
	 */
	public Date getCNT_END_DATE() {
		return cNT_END_DATE;
	}

	/**
	 * @param cnt_end_date the CNT_END_DATE to set
	 */
	public void setCNT_END_DATE(Date cnt_end_date) {
		cNT_END_DATE = cnt_end_date;
	}

	/**
	 * @return the CNT_FROM_DATE
	 */
	public Date getCNT_FROM_DATE() {
		return cNT_FROM_DATE;
	}

	/**
	 * @param cnt_from_date the CNT_FROM_DATE to set
	 */
	public void setCNT_FROM_DATE(Date cnt_from_date) {
		cNT_FROM_DATE = cnt_from_date;
	}

	/**
	 * @return the CNT_NYU_UTK_NO
	 */
	public String getCNT_NYU_UTK_NO() {
		return cNT_NYU_UTK_NO;
	}

	/**
	 * @param cnt_nyu_utk_no the CNT_NYU_UTK_NO to set
	 */
	public void setCNT_NYU_UTK_NO(String cnt_nyu_utk_no) {
		cNT_NYU_UTK_NO = cnt_nyu_utk_no;
	}

	/**
	 * @return the CNT_TORIKOMI_DATE
	 */
	public Date getCNT_TORIKOMI_DATE() {
		return cNT_TORIKOMI_DATE;
	}

	/**
	 * @param cnt_torikomi_date the CNT_TORIKOMI_DATE to set
	 */
	public void setCNT_TORIKOMI_DATE(Date cnt_torikomi_date) {
		// The Date reference is stored without copying, so a later change to the caller's Date
		// object is seen here too.
		cNT_TORIKOMI_DATE = cnt_torikomi_date;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		StringBuffer buff = new StringBuffer("");
		// Values are joined with "/" and carry no labels. A fresh instance prints
		// "/null/null////0/null": null dates become "null", the empty strings leave adjacent
		// slashes, and the deposit kind shows 0.
		buff.append("").append(cNT_NYU_UTK_NO);
		buff.append("/").append(cNT_FROM_DATE);
		buff.append("/").append(cNT_END_DATE);
		buff.append("/").append(cNT_CBK_CODE);
		buff.append("/").append(bNK_NAME_S);
		buff.append("/").append(bNK_STN_NAME_S);
		buff.append("/").append(cBK_YKN_KBN);
		buff.append("/").append(cNT_TORIKOMI_DATE);
		buff.append("");
		return buff.toString();
	}

	/**
	 * @see jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray#toObjectArray()
	 */
	@Override
	public List<Object> toObjectArray() {
		List<Object> list = new ArrayList<Object>();
		// Builds one positional row of 8 values, in the same order as toString. Anything reading
		// the list uses indexes, so inserting or reordering a field shifts every later position.
		list.add(cNT_NYU_UTK_NO);
		list.add(cNT_FROM_DATE);
		list.add(cNT_END_DATE);
		list.add(cNT_CBK_CODE);
		list.add(bNK_NAME_S);
		list.add(bNK_STN_NAME_S);
		// The int is boxed to Integer, so this slot is never null. The three dates stay null until
		// set.
		list.add(cBK_YKN_KBN);
		list.add(cNT_TORIKOMI_DATE);
		return list;
	}
}
