package jp.co.zaltefen.trans.account.pc.entity;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * 仕訳情報（建値）リスト用のユーザー情報を表すエンティティ
 */
public class JournalizingCheckListUserInfoList implements TInterfaceHasToObjectArray {

	/** テーブル名 */
	public static final String TABLE = "";

	/** USER_CODE */
	private String eMP_CODE = "";

	/** USER_NAME */
	private String uSR_NAME = "";

	/** COMPANY_CODE */
	private String kAI_CODE = "";

	/** COMPANY_NAME */
	private String kAI_NAME = "";

	/** DEPARTMENT_CODE */
	private String dEP_CODE = "";

	/** DEPARTMENT_NAME */
	private String dEP_NAME = "";

	/** DEPARTMENT_NAME_S */
	private String dEP_NAME_S = "";

	/**
	 * USER_CODEを設定します。
	 * @param eNPCODE
	 */
	public void setEMP_CODE(String eNPCODE) {
		// The parameter is spelled eNPCODE, but the value is stored in eMP_CODE, the USER_CODE
		// column.
		eMP_CODE = eNPCODE;
	}

	/**
	 * USER_NAMEを設定します。
	 * @param uSRNAME The USER_NAME to set.
	 */
	public void setUSR_NAME(String uSRNAME) {
		uSR_NAME = uSRNAME;
	}

	/**
	 * COMPANY_CODEを設定します。
	 * @param kAICODE
	 */
	public void setKAI_CODE(String kAICODE) {
		kAI_CODE = kAICODE;
	}

	/**
	 * COMPANY_NAMEを設定します。
	 * @param kAINAME
	 */
	public void setKAI_NAME(String kAINAME) {
		kAI_NAME = kAINAME;
	}

	/**
	 * DEPARTMENT_CODEを設定します。
	 * @param dEPCODE
	 */
	public void setDEP_CODE(String dEPCODE) {
		dEP_CODE = dEPCODE;
	}

	/**
	 * DEPARTMENT_NAMEを設定します。
	 * @param dEPNAME
	 */
	public void setDEP_NAME(String dEPNAME) {
		dEP_NAME = dEPNAME;
	}

	/**
	 * DEPARTMENT_NAME_Sを設定します。
	 * @param dEPNAMES
	 */
	public void setDEP_NAME_S(String dEPNAMES) {
		dEP_NAME_S = dEPNAMES;
	}

	/**
	 * USER_CODEを取得します。
	 * @return Returns the eMP_CODE.
	 */
	public String getEMP_CODE() {
		return eMP_CODE;
	}

	/**
	 * USER_NAMEを取得します。
	 * @return Returns the USER_NAME.
	 */
	public String getUSR_NAME() {
		return uSR_NAME;
	}

	/**
	 * COMPANY_CODEを取得します。
	 * @return Returns the kAICODE.
	 */
	public String getKAI_CODE() {
		return kAI_CODE;
	}

	/**
	 * COMPANY_NAMEを取得します。
	 * @return Returns the kAINAME.
	 */
	public String getKAI_NAME() {
		return kAI_NAME;
	}

	/**
	 * DEPARTMENT_CODEを取得します。
	 * @return Returns the dEPCODE.
	 */
	public String getDEP_CODE() {
		return dEP_CODE;
	}

	/**
	 * DEPARTMENT_NAMEを取得します。
	 * @return Returns the dEPNAME.
	 */
	public String getDEP_NAME() {
		return dEP_NAME;
	}

	/**
	 * DEPARTMENT_NAME_Sを取得します。
	 * @return Returns the dEPNAMES.
	 */
	public String getDEP_NAME_S() {
		return dEP_NAME_S;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {

		StringBuffer strBuff = new StringBuffer("");

		// Seven values are joined by six slashes. Because every field starts as an empty string,
		// an entity with nothing set prints as "//////" rather than null text.
		strBuff.append(eMP_CODE).append("/");
		strBuff.append(uSR_NAME).append("/");
		strBuff.append(kAI_CODE).append("/");
		strBuff.append(kAI_NAME).append("/");
		strBuff.append(dEP_CODE).append("/");
		strBuff.append(dEP_NAME).append("/");
		strBuff.append(dEP_NAME_S);

		return strBuff.toString();
	}

	/**
	 * @see jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray#toObjectArray()
	 */
	public List<Object> toObjectArray() {
		List<Object> list = new ArrayList<Object>();
		// Uses the same order as toString, and consumers reading by index depend on it. eMP_CODE
		// is element 0 and dEP_NAME_S is element 6, so adding a value anywhere but the end shifts
		// those positions.
		list.add(eMP_CODE);
		list.add(uSR_NAME);
		list.add(kAI_CODE);
		list.add(kAI_NAME);
		list.add(dEP_CODE);
		list.add(dEP_NAME);
		list.add(dEP_NAME_S);
		return list;
	}

}
