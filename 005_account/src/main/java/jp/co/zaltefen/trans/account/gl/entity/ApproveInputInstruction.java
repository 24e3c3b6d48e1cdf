package jp.co.zaltefen.trans.account.gl.entity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 
 * 
 * 会計システムの伝票承認・入力指示（一覧・処理）で使用するEntityを定義します。
 * 
 */

public class ApproveInputInstruction extends TransferBase {

	/**
	 * String fields start as "" rather than null, so both output methods show an empty value when
	 * nothing was set. A setter can still store null, which toString then prints as "null".
	 */
	private String SWK_DEN_NO = "";

	private String SWK_UPD_CNT = "";

	/**
	 * This is the only field with no default. toObjectArray turns null into "" and otherwise
	 * formats the date as yyyy/MM/dd, while toString appends the raw Date and so gives
	 * Date.toString text instead.
	 */
	private Date SWK_DEN_DATE;

	private String SWK_SEI_NO = "";

	private String DEP_NAME_S = "";

	private String EMP_NAME_S = "";

	private String SWK_TEK = "";

	private String DEN_SYU_NAME_S = "";

	/**
	 * The int and double fields start at 0, so an unset value appears as 0 or 0.0 in both outputs
	 * and cannot be told apart from a real zero.
	 */
	private int SWK_UPD_KBN;

	private int SWK_KSN_KBN;

	private String TRI_EMP_NAME_S = "";

	private String SWK_CUR_CODE = "";

	/**
	 * toString goes through Double.toString, so large amounts switch to exponent form: 12345678.0
	 * prints as "1.2345678E7". toObjectArray keeps the number as a boxed Double instead.
	 */
	private double HOH_NAME_SIHA_KIN;

	private String HOH_NAME_SIHA_DATE = "";

	private String BNK_STN_NAME_S = "";

	private String HOH_HOH_NAME = "";

	private String SWK_DATA_KBN = "";

	private int DECKETA;

	/**
	 * @return Returns the SWK_DATA_KBN.
	 */
	public String getSWK_DATA_KBN() {
		return SWK_DATA_KBN;
	}

	/**
	 * @param swk_Data_kbn The SWK_DATA_KBN to set.
	 */
	public void setSWK_DATA_KBN(String swk_Data_kbn) {
		SWK_DATA_KBN = swk_Data_kbn;
	}

	/**
	 * @return Returns the BNK_STN_NAME_S.
	 */
	public String getBNK_STN_NAME_S() {
		return BNK_STN_NAME_S;
	}

	/**
	 * @param bnk_STN_NAME_S The BNK_STN_NAME_S to set.
	 */
	public void setBNK_STN_NAME_S(String bnk_STN_NAME_S) {
		BNK_STN_NAME_S = bnk_STN_NAME_S;
	}

	/**
	 * @return Returns the DEN_SYU_NAME_S.
	 */
	public String getDEN_SYU_NAME_S() {
		return DEN_SYU_NAME_S;
	}

	/**
	 * @param den_SYU_NAME_S The DEN_SYU_NAME_S to set.
	 */
	public void setDEN_SYU_NAME_S(String den_SYU_NAME_S) {
		DEN_SYU_NAME_S = den_SYU_NAME_S;
	}

	/**
	 * @return Returns the DEP_NAME_S.
	 */
	public String getDEP_NAME_S() {
		return DEP_NAME_S;
	}

	/**
	 * @param dep_NAME_S The DEP_NAME_S to set.
	 */
	public void setDEP_NAME_S(String dep_NAME_S) {
		DEP_NAME_S = dep_NAME_S;
	}

	/**
	 * @return Returns the EMP_NAME_S.
	 */
	public String getEMP_NAME_S() {
		return EMP_NAME_S;
	}

	/**
	 * @param emp_NAME_S The EMP_NAME_S to set.
	 */
	public void setEMP_NAME_S(String emp_NAME_S) {
		EMP_NAME_S = emp_NAME_S;
	}

	/**
	 * @return Returns the HOH_HOH_NAME.
	 */
	public String getHOH_HOH_NAME() {
		return HOH_HOH_NAME;
	}

	/**
	 * @param hoh_HOH_NAME The HOH_HOH_NAME to set.
	 */
	public void setHOH_HOH_NAME(String hoh_HOH_NAME) {
		HOH_HOH_NAME = hoh_HOH_NAME;
	}

	/**
	 * @return Returns the HOH_NAME_SIHA_DATE.
	 */
	public String getHOH_NAME_SIHA_DATE() {
		return HOH_NAME_SIHA_DATE;
	}

	/**
	 * @param hoh_NAME_SIHA_DATE The HOH_NAME_SIHA_DATE to set.
	 */
	public void setHOH_NAME_SIHA_DATE(String hoh_NAME_SIHA_DATE) {
		HOH_NAME_SIHA_DATE = hoh_NAME_SIHA_DATE;
	}

	/**
	 * @return Returns the HOH_NAME_SIHA_KIN.
	 */
	public double getHOH_NAME_SIHA_KIN() {
		return HOH_NAME_SIHA_KIN;
	}

	/**
	 * @param hoh_NAME_SIHA_KIN The HOH_NAME_SIHA_KIN to set.
	 */
	public void setHOH_NAME_SIHA_KIN(double hoh_NAME_SIHA_KIN) {
		HOH_NAME_SIHA_KIN = hoh_NAME_SIHA_KIN;
	}

	/**
	 * @return Returns the SWK_CUR_CODE.
	 */
	public String getSWK_CUR_CODE() {
		return SWK_CUR_CODE;
	}

	/**
	 * @param swk_CUR_CODE The SWK_CUR_CODE to set.
	 */
	public void setSWK_CUR_CODE(String swk_CUR_CODE) {
		SWK_CUR_CODE = swk_CUR_CODE;
	}

	/**
	 * @return Returns the SWK_DEN_DATE.
	 */
	public Date getSWK_DEN_DATE() {
		return SWK_DEN_DATE;
	}

	/**
	 * @param swk_DEN_DATE The SWK_DEN_DATE to set.
	 */
	public void setSWK_DEN_DATE(Date swk_DEN_DATE) {
		SWK_DEN_DATE = swk_DEN_DATE;
	}

	/**
	 * @return Returns the SWK_DEN_NO.
	 */
	public String getSWK_DEN_NO() {
		return SWK_DEN_NO;
	}

	/**
	 * @param swk_DEN_NO The SWK_DEN_NO to set.
	 */
	public void setSWK_DEN_NO(String swk_DEN_NO) {
		SWK_DEN_NO = swk_DEN_NO;
	}

	/**
	 * @return Returns the SWK_KSN_KBN.
	 */
	public int getSWK_KSN_KBN() {
		return SWK_KSN_KBN;
	}

	/**
	 * @param swk_KSN_KBN The SWK_KSN_KBN to set.
	 */
	public void setSWK_KSN_KBN(int swk_KSN_KBN) {
		SWK_KSN_KBN = swk_KSN_KBN;
	}

	/**
	 * @return Returns the SWK_SEI_NO.
	 */
	public String getSWK_SEI_NO() {
		return SWK_SEI_NO;
	}

	/**
	 * @param swk_SEI_NO The SWK_SEI_NO to set.
	 */
	public void setSWK_SEI_NO(String swk_SEI_NO) {
		SWK_SEI_NO = swk_SEI_NO;
	}

	/**
	 * @return Returns the SWK_TEK.
	 */
	public String getSWK_TEK() {
		return SWK_TEK;
	}

	/**
	 * @param swk_TEK The SWK_TEK to set.
	 */
	public void setSWK_TEK(String swk_TEK) {
		SWK_TEK = swk_TEK;
	}

	/**
	 * @return Returns the SWK_UPD_CNT.
	 */
	public String getSWK_UPD_CNT() {
		return SWK_UPD_CNT;
	}

	/**
	 * @param swk_UPD_CNT The SWK_UPD_CNT to set.
	 */
	public void setSWK_UPD_CNT(String swk_UPD_CNT) {
		SWK_UPD_CNT = swk_UPD_CNT;
	}

	/**
	 * @return Returns the SWK_UPD_KBN.
	 */
	public int getSWK_UPD_KBN() {
		return SWK_UPD_KBN;
	}

	/**
	 * @param swk_UPD_KBN The SWK_UPD_KBN to set.
	 */
	public void setSWK_UPD_KBN(int swk_UPD_KBN) {
		SWK_UPD_KBN = swk_UPD_KBN;
	}

	/**
	 * @return Returns the TRI_EMP_NAME_S.
	 */
	public String getTRI_EMP_NAME_S() {
		return TRI_EMP_NAME_S;
	}

	/**
	 * @param tri_EMP_NAME_S The TRI_EMP_NAME_S to set.
	 */
	public void setTRI_EMP_NAME_S(String tri_EMP_NAME_S) {
		TRI_EMP_NAME_S = tri_EMP_NAME_S;
	}

	/**
	 * @return Returns the DECKETA.
	 */
	public int getDECKETA() {
		return DECKETA;
	}

	/**
	 * @param deketa The DECKETA to set.
	 */
	public void setDECKETA(int deketa) {
		DECKETA = deketa;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	public String toString()
	{
		// Joins eighteen values with "/" and leaves no trailing separator after DECKETA, unlike
		// AnotherSystemDataReceipt.
		StringBuffer strBuff = new StringBuffer("");
		
		strBuff.append(SWK_DEN_NO).append("/");
		strBuff.append(SWK_UPD_CNT).append("/");	
		strBuff.append(SWK_DEN_DATE).append("/");		
		strBuff.append(SWK_SEI_NO).append("/");	
		strBuff.append(DEP_NAME_S).append("/");	
		strBuff.append(EMP_NAME_S).append("/");	
		strBuff.append(SWK_TEK).append("/");	
		strBuff.append(DEN_SYU_NAME_S).append("/");	
		strBuff.append(SWK_UPD_KBN).append("/");
		strBuff.append(SWK_KSN_KBN).append("/");
		strBuff.append(TRI_EMP_NAME_S).append("/");
		strBuff.append(SWK_CUR_CODE).append("/");
		strBuff.append(HOH_NAME_SIHA_KIN).append("/");
		strBuff.append(HOH_NAME_SIHA_DATE).append("/");
		strBuff.append(BNK_STN_NAME_S).append("/");
		strBuff.append(HOH_HOH_NAME).append("/");
		strBuff.append(SWK_DATA_KBN).append("/");
		strBuff.append(DECKETA);
		
		return strBuff.toString();
	}

	/**
	 * @see jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray#toObjectArray()
	 */
	public List<Object> toObjectArray()
	{
		// Builds eighteen entries in the same order as toString. The ints and the double go in
		// boxed rather than as strings, and the date is the only value turned into text.
		List<Object> list = new ArrayList<Object>();
		// A new formatter per call keeps it from being shared between threads, since
		// SimpleDateFormat holds mutable state.
		SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");

		list.add(SWK_DEN_NO);		
		list.add(SWK_UPD_CNT);
		list.add(SWK_DEN_DATE == null ? "" : df.format(SWK_DEN_DATE));		
		list.add(SWK_SEI_NO);
		list.add(DEP_NAME_S);
		list.add(EMP_NAME_S);		
		list.add(SWK_TEK);
		list.add(DEN_SYU_NAME_S);
		list.add(SWK_UPD_KBN);	
		list.add(SWK_KSN_KBN);
		list.add(TRI_EMP_NAME_S);
		list.add(SWK_CUR_CODE);
		list.add(HOH_NAME_SIHA_KIN);
		list.add(HOH_NAME_SIHA_DATE);
		list.add(BNK_STN_NAME_S);
		list.add(HOH_HOH_NAME);
		list.add(SWK_DATA_KBN);
		list.add(DECKETA);
		
		return list;
	}
}
