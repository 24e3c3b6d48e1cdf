/*
 * Holds one flattened row of fifty-one values as a mutable bean, with names grouped by the
 * prefixes bmn, bnk, cbk, cmp, emp, empbnk, env, hoh and sfr. Every getter returns its field
 * unchanged and every setter overwrites it, with no validation, defaults or links between fields.
 * Values that look related, such as bnkBNK_KANA and empbnkBNK_KANA, are kept apart, and nothing
 * keeps them in step. The only behaviour beyond storage is clone, which copies the object through
 * super.clone so a filled row can be duplicated before its copy is edited.
 */
package jp.co.zaltefen.trans.account.ap.entity;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 社員支払の振込情報 (振込データ・社員・銀行・口座・支払方法の結合)
 */
public class EmpPayInfo extends TransferBase {

	/**
	 * Java serialization compares this number between the writing and the reading class; altering
	 * it makes previously serialized instances unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Fields are in alphabetical order of name; the prefix before the upper-case part keeps
	 * columns with the same suffix, such as DEP_CODE under cbk, hoh and sfr, in separate fields.
	 */
	private String bmnDEP_NAME;
	private String bnkBNK_KANA;
	private String bnkBNK_NAME_S;
	private String bnkBNK_STN_KANA;
	private String bnkBNK_STN_NAME_S;
	private String cbkCBK_CBK_CODE;
	private String cbkCBK_DEP_CODE;
	private String cbkCBK_HKM_CODE;
	private String cbkCBK_IRAI_EMP_CODE;
	private String cbkCBK_IRAI_NAME;
	private String cbkCBK_KMK_CODE;
	private String cbkCBK_UKM_CODE;
	/**
	 * Primitive int, so it starts at 0 and can never be null; a row never given this value reads
	 * as 0.
	 */
	private int cbkCBK_YKN_KBN;
	private String cbkCBK_YKN_NO;
	private String cmpCUR_CODE;
	/**
	 * Also a primitive int defaulting to 0; nothing here limits its range or ties it to
	 * cmpCUR_CODE.
	 */
	private int cmpCurDEC_KETA;
	private String empEMP_FURI_BNK_CODE;
	private String empEMP_FURI_STN_CODE;
	/**
	 * Primitive int like cbkCBK_YKN_KBN, with the same rule that 0 stands for both unset and a
	 * real 0.
	 */
	private int empEMP_KOZA_KBN;
	private String empEMP_NAME;
	private String empEMP_YKN_KANA;
	private String empEMP_YKN_NO;
	private String empbnkBNK_CODE;
	private String empbnkBNK_KANA;
	private String empbnkBNK_STN_CODE;
	private String empbnkBNK_STN_KANA;
	private String envKAI_NAME;
	private String hohHOH_DEP_CODE;
	private String hohHOH_HKM_CODE;
	private String hohHOH_HOH_NAME;
	private String hohHOH_KMK_CODE;
	private String hohHOH_UKM_CODE;
	private String sfrKAI_CODE;
	private String sfrSFR_CUR_CODE;
	/**
	 * java.util.Date is mutable and stored by reference, so the setter, the getter and, when clone
	 * copies shallowly, a clone all share one object; replacing it through the setter changes it
	 * without affecting the others.
	 */
	private Date sfrSFR_DEN_DATE;
	private String sfrSFR_DEN_NO;
	private String sfrSFR_DEP_CODE;
	private String sfrSFR_EMP_CODE;
	private String sfrSFR_FURI_BNK_CODE;
	private String sfrSFR_FURI_CBK_CODE;
	/**
	 * Same sharing rule as sfrSFR_DEN_DATE; no check orders this date against that one.
	 */
	private Date sfrSFR_FURI_DATE;
	/**
	 * Null until set; BigDecimal is immutable, so sharing it between this row and a clone is
	 * harmless, unlike the Date fields.
	 */
	private BigDecimal sfrSFR_FURI_KIN;
	private String sfrSFR_FURI_STN_CODE;
	private String sfrSFR_HKM_CODE;
	private String sfrSFR_HOH_CODE;
	/**
	 * A separate amount from sfrSFR_FURI_KIN; nothing here adds, compares or checks the two
	 * against each other.
	 */
	private BigDecimal sfrSFR_IN_KIN;
	private String sfrSFR_IRAI_DEP_CODE;
	private String sfrSFR_KMK_CODE;
	private String sfrSFR_TEK;
	private String sfrSFR_UKM_CODE;
	private String sfrSFR_UTK_NO;

	/**
	 * @return BmnDEP_NAME
	 */
	public String getBmnDEP_NAME() {
		// JavaBeans naming turns getBmnDEP_NAME into the property bmnDEP_NAME because its second
		// letter is lower case, while a getter such as getBNK_NAME keeps the property name
		// BNK_NAME; renaming a getter renames the property seen by anything that looks values up
		// by that name.
		return bmnDEP_NAME;
	}

	/**
	 * @param bmnDEP_NAME BmnDEP_NAME
	 */
	public void setBmnDEP_NAME(String bmnDEP_NAME) {
		// Accepts null or any string, including an empty one, and keeps it as given with no
		// trimming.
		this.bmnDEP_NAME = bmnDEP_NAME;
	}

	/**
	 * @return BnkBNK_KANA
	 */
	public String getBnkBNK_KANA() {
		return bnkBNK_KANA;
	}

	/**
	 * @param bnkBNK_KANA BnkBNK_KANA
	 */
	public void setBnkBNK_KANA(String bnkBNK_KANA) {
		this.bnkBNK_KANA = bnkBNK_KANA;
	}

	/**
	 * @return BnkBNK_NAME_S
	 */
	public String getBnkBNK_NAME_S() {
		return bnkBNK_NAME_S;
	}

	/**
	 * @param bnkBNK_NAME_S BnkBNK_NAME_S
	 */
	public void setBnkBNK_NAME_S(String bnkBNK_NAME_S) {
		this.bnkBNK_NAME_S = bnkBNK_NAME_S;
	}

	/**
	 * @return BnkBNK_STN_KANA
	 */
	public String getBnkBNK_STN_KANA() {
		return bnkBNK_STN_KANA;
	}

	/**
	 * @param bnkBNK_STN_KANA BnkBNK_STN_KANA
	 */
	public void setBnkBNK_STN_KANA(String bnkBNK_STN_KANA) {
		this.bnkBNK_STN_KANA = bnkBNK_STN_KANA;
	}

	/**
	 * @return BnkBNK_STN_NAME_S
	 */
	public String getBnkBNK_STN_NAME_S() {
		return bnkBNK_STN_NAME_S;
	}

	/**
	 * @param bnkBNK_STN_NAME_S BnkBNK_STN_NAME_S
	 */
	public void setBnkBNK_STN_NAME_S(String bnkBNK_STN_NAME_S) {
		this.bnkBNK_STN_NAME_S = bnkBNK_STN_NAME_S;
	}

	/**
	 * @return CbkCBK_CBK_CODE
	 */
	public String getCbkCBK_CBK_CODE() {
		// The value is returned exactly as stored; there is no lookup or fallback to
		// sfrSFR_FURI_CBK_CODE when it is null.
		return cbkCBK_CBK_CODE;
	}

	/**
	 * @param cbkCBK_CBK_CODE CbkCBK_CBK_CODE
	 */
	public void setCbkCBK_CBK_CODE(String cbkCBK_CBK_CODE) {
		this.cbkCBK_CBK_CODE = cbkCBK_CBK_CODE;
	}

	/**
	 * @return CbkCBK_DEP_CODE
	 */
	public String getCbkCBK_DEP_CODE() {
		return cbkCBK_DEP_CODE;
	}

	/**
	 * @param cbkCBK_DEP_CODE CbkCBK_DEP_CODE
	 */
	public void setCbkCBK_DEP_CODE(String cbkCBK_DEP_CODE) {
		this.cbkCBK_DEP_CODE = cbkCBK_DEP_CODE;
	}

	/**
	 * @return CbkCBK_HKM_CODE
	 */
	public String getCbkCBK_HKM_CODE() {
		return cbkCBK_HKM_CODE;
	}

	/**
	 * @param cbkCBK_HKM_CODE CbkCBK_HKM_CODE
	 */
	public void setCbkCBK_HKM_CODE(String cbkCBK_HKM_CODE) {
		this.cbkCBK_HKM_CODE = cbkCBK_HKM_CODE;
	}

	/**
	 * @return CbkCBK_IRAI_EMP_CODE
	 */
	public String getCbkCBK_IRAI_EMP_CODE() {
		return cbkCBK_IRAI_EMP_CODE;
	}

	/**
	 * @param cbkCBK_IRAI_EMP_CODE CbkCBK_IRAI_EMP_CODE
	 */
	public void setCbkCBK_IRAI_EMP_CODE(String cbkCBK_IRAI_EMP_CODE) {
		this.cbkCBK_IRAI_EMP_CODE = cbkCBK_IRAI_EMP_CODE;
	}

	/**
	 * @return CbkCBK_IRAI_NAME
	 */
	public String getCbkCBK_IRAI_NAME() {
		return cbkCBK_IRAI_NAME;
	}

	/**
	 * @param cbkCBK_IRAI_NAME CbkCBK_IRAI_NAME
	 */
	public void setCbkCBK_IRAI_NAME(String cbkCBK_IRAI_NAME) {
		this.cbkCBK_IRAI_NAME = cbkCBK_IRAI_NAME;
	}

	/**
	 * @return CbkCBK_KMK_CODE
	 */
	public String getCbkCBK_KMK_CODE() {
		return cbkCBK_KMK_CODE;
	}

	/**
	 * @param cbkCBK_KMK_CODE CbkCBK_KMK_CODE
	 */
	public void setCbkCBK_KMK_CODE(String cbkCBK_KMK_CODE) {
		this.cbkCBK_KMK_CODE = cbkCBK_KMK_CODE;
	}

	/**
	 * @return CbkCBK_UKM_CODE
	 */
	public String getCbkCBK_UKM_CODE() {
		return cbkCBK_UKM_CODE;
	}

	/**
	 * @param cbkCBK_UKM_CODE CbkCBK_UKM_CODE
	 */
	public void setCbkCBK_UKM_CODE(String cbkCBK_UKM_CODE) {
		this.cbkCBK_UKM_CODE = cbkCBK_UKM_CODE;
	}

	/**
	 * @return CbkCBK_YKN_KBN
	 */
	public int getCbkCBK_YKN_KBN() {
		// Returns 0 when the value was never set, because the field is a primitive int.
		return cbkCBK_YKN_KBN;
	}

	/**
	 * @param cbkCBK_YKN_KBN CbkCBK_YKN_KBN
	 */
	public void setCbkCBK_YKN_KBN(int cbkCBK_YKN_KBN) {
		// Because the parameter is an int, a caller holding a null Integer gets a
		// NullPointerException from auto-unboxing before this setter runs.
		this.cbkCBK_YKN_KBN = cbkCBK_YKN_KBN;
	}

	/**
	 * @return CbkCBK_YKN_NO
	 */
	public String getCbkCBK_YKN_NO() {
		return cbkCBK_YKN_NO;
	}

	/**
	 * @param cbkCBK_YKN_NO CbkCBK_YKN_NO
	 */
	public void setCbkCBK_YKN_NO(String cbkCBK_YKN_NO) {
		this.cbkCBK_YKN_NO = cbkCBK_YKN_NO;
	}

	/**
	 * @return CmpCUR_CODE
	 */
	public String getCmpCUR_CODE() {
		return cmpCUR_CODE;
	}

	/**
	 * @param cmpCUR_CODE CmpCUR_CODE
	 */
	public void setCmpCUR_CODE(String cmpCUR_CODE) {
		this.cmpCUR_CODE = cmpCUR_CODE;
	}

	/**
	 * @return CmpCurDEC_KETA
	 */
	public int getCmpCurDEC_KETA() {
		// Returns the stored int as is, 0 if never set; no bound is enforced here.
		return cmpCurDEC_KETA;
	}

	/**
	 * @param cmpCurDEC_KETA CmpCurDEC_KETA
	 */
	public void setCmpCurDEC_KETA(int cmpCurDEC_KETA) {
		this.cmpCurDEC_KETA = cmpCurDEC_KETA;
	}

	/**
	 * @return EmpEMP_FURI_BNK_CODE
	 */
	public String getEmpEMP_FURI_BNK_CODE() {
		return empEMP_FURI_BNK_CODE;
	}

	/**
	 * @param empEMP_FURI_BNK_CODE EmpEMP_FURI_BNK_CODE
	 */
	public void setEmpEMP_FURI_BNK_CODE(String empEMP_FURI_BNK_CODE) {
		this.empEMP_FURI_BNK_CODE = empEMP_FURI_BNK_CODE;
	}

	/**
	 * @return EmpEMP_FURI_STN_CODE
	 */
	public String getEmpEMP_FURI_STN_CODE() {
		return empEMP_FURI_STN_CODE;
	}

	/**
	 * @param empEMP_FURI_STN_CODE EmpEMP_FURI_STN_CODE
	 */
	public void setEmpEMP_FURI_STN_CODE(String empEMP_FURI_STN_CODE) {
		this.empEMP_FURI_STN_CODE = empEMP_FURI_STN_CODE;
	}

	/**
	 * @return EmpEMP_KOZA_KBN
	 */
	public int getEmpEMP_KOZA_KBN() {
		return empEMP_KOZA_KBN;
	}

	/**
	 * @param empEMP_KOZA_KBN EmpEMP_KOZA_KBN
	 */
	public void setEmpEMP_KOZA_KBN(int empEMP_KOZA_KBN) {
		this.empEMP_KOZA_KBN = empEMP_KOZA_KBN;
	}

	/**
	 * @return EmpEMP_NAME
	 */
	public String getEmpEMP_NAME() {
		return empEMP_NAME;
	}

	/**
	 * @param empEMP_NAME EmpEMP_NAME
	 */
	public void setEmpEMP_NAME(String empEMP_NAME) {
		this.empEMP_NAME = empEMP_NAME;
	}

	/**
	 * @return EmpEMP_YKN_KANA
	 */
	public String getEmpEMP_YKN_KANA() {
		return empEMP_YKN_KANA;
	}

	/**
	 * @param empEMP_YKN_KANA EmpEMP_YKN_KANA
	 */
	public void setEmpEMP_YKN_KANA(String empEMP_YKN_KANA) {
		this.empEMP_YKN_KANA = empEMP_YKN_KANA;
	}

	/**
	 * @return EmpEMP_YKN_NO
	 */
	public String getEmpEMP_YKN_NO() {
		return empEMP_YKN_NO;
	}

	/**
	 * @param empEMP_YKN_NO EmpEMP_YKN_NO
	 */
	public void setEmpEMP_YKN_NO(String empEMP_YKN_NO) {
		this.empEMP_YKN_NO = empEMP_YKN_NO;
	}

	/**
	 * @return EmpbnkBNK_CODE
	 */
	public String getEmpbnkBNK_CODE() {
		// empbnkBNK_CODE is read independently of empEMP_FURI_BNK_CODE; code that needs them to
		// match must compare the two itself.
		return empbnkBNK_CODE;
	}

	/**
	 * @param empbnkBNK_CODE EmpbnkBNK_CODE
	 */
	public void setEmpbnkBNK_CODE(String empbnkBNK_CODE) {
		this.empbnkBNK_CODE = empbnkBNK_CODE;
	}

	/**
	 * @return EmpbnkBNK_KANA
	 */
	public String getEmpbnkBNK_KANA() {
		return empbnkBNK_KANA;
	}

	/**
	 * @param empbnkBNK_KANA EmpbnkBNK_KANA
	 */
	public void setEmpbnkBNK_KANA(String empbnkBNK_KANA) {
		this.empbnkBNK_KANA = empbnkBNK_KANA;
	}

	/**
	 * @return EmpbnkBNK_STN_CODE
	 */
	public String getEmpbnkBNK_STN_CODE() {
		return empbnkBNK_STN_CODE;
	}

	/**
	 * @param empbnkBNK_STN_CODE EmpbnkBNK_STN_CODE
	 */
	public void setEmpbnkBNK_STN_CODE(String empbnkBNK_STN_CODE) {
		this.empbnkBNK_STN_CODE = empbnkBNK_STN_CODE;
	}

	/**
	 * @return EmpbnkBNK_STN_KANA
	 */
	public String getEmpbnkBNK_STN_KANA() {
		return empbnkBNK_STN_KANA;
	}

	/**
	 * @param empbnkBNK_STN_KANA EmpbnkBNK_STN_KANA
	 */
	public void setEmpbnkBNK_STN_KANA(String empbnkBNK_STN_KANA) {
		this.empbnkBNK_STN_KANA = empbnkBNK_STN_KANA;
	}

	/**
	 * @return EnvKAI_NAME
	 */
	public String getEnvKAI_NAME() {
		return envKAI_NAME;
	}

	/**
	 * @param envKAI_NAME EnvKAI_NAME
	 */
	public void setEnvKAI_NAME(String envKAI_NAME) {
		this.envKAI_NAME = envKAI_NAME;
	}

	/**
	 * @return HohHOH_DEP_CODE
	 */
	public String getHohHOH_DEP_CODE() {
		return hohHOH_DEP_CODE;
	}

	/**
	 * @param hohHOH_DEP_CODE HohHOH_DEP_CODE
	 */
	public void setHohHOH_DEP_CODE(String hohHOH_DEP_CODE) {
		this.hohHOH_DEP_CODE = hohHOH_DEP_CODE;
	}

	/**
	 * @return HohHOH_HKM_CODE
	 */
	public String getHohHOH_HKM_CODE() {
		return hohHOH_HKM_CODE;
	}

	/**
	 * @param hohHOH_HKM_CODE HohHOH_HKM_CODE
	 */
	public void setHohHOH_HKM_CODE(String hohHOH_HKM_CODE) {
		this.hohHOH_HKM_CODE = hohHOH_HKM_CODE;
	}

	/**
	 * @return HohHOH_HOH_NAME
	 */
	public String getHohHOH_HOH_NAME() {
		return hohHOH_HOH_NAME;
	}

	/**
	 * @param hohHOH_HOH_NAME HohHOH_HOH_NAME
	 */
	public void setHohHOH_HOH_NAME(String hohHOH_HOH_NAME) {
		this.hohHOH_HOH_NAME = hohHOH_HOH_NAME;
	}

	/**
	 * @return HohHOH_KMK_CODE
	 */
	public String getHohHOH_KMK_CODE() {
		return hohHOH_KMK_CODE;
	}

	/**
	 * @param hohHOH_KMK_CODE HohHOH_KMK_CODE
	 */
	public void setHohHOH_KMK_CODE(String hohHOH_KMK_CODE) {
		this.hohHOH_KMK_CODE = hohHOH_KMK_CODE;
	}

	/**
	 * @return HohHOH_UKM_CODE
	 */
	public String getHohHOH_UKM_CODE() {
		return hohHOH_UKM_CODE;
	}

	/**
	 * @param hohHOH_UKM_CODE HohHOH_UKM_CODE
	 */
	public void setHohHOH_UKM_CODE(String hohHOH_UKM_CODE) {
		this.hohHOH_UKM_CODE = hohHOH_UKM_CODE;
	}

	/**
	 * @return SfrKAI_CODE
	 */
	public String getSfrKAI_CODE() {
		return sfrKAI_CODE;
	}

	/**
	 * @param sfrKAI_CODE SfrKAI_CODE
	 */
	public void setSfrKAI_CODE(String sfrKAI_CODE) {
		this.sfrKAI_CODE = sfrKAI_CODE;
	}

	/**
	 * @return SfrSFR_CUR_CODE
	 */
	public String getSfrSFR_CUR_CODE() {
		return sfrSFR_CUR_CODE;
	}

	/**
	 * @param sfrSFR_CUR_CODE SfrSFR_CUR_CODE
	 */
	public void setSfrSFR_CUR_CODE(String sfrSFR_CUR_CODE) {
		this.sfrSFR_CUR_CODE = sfrSFR_CUR_CODE;
	}

	/**
	 * @return SfrSFR_DEN_DATE
	 */
	public Date getSfrSFR_DEN_DATE() {
		// Hands out the stored Date itself, so calling setTime on the result changes this row and
		// any clone that shares it.
		return sfrSFR_DEN_DATE;
	}

	/**
	 * @param sfrSFR_DEN_DATE SfrSFR_DEN_DATE
	 */
	public void setSfrSFR_DEN_DATE(Date sfrSFR_DEN_DATE) {
		this.sfrSFR_DEN_DATE = sfrSFR_DEN_DATE;
	}

	/**
	 * @return SfrSFR_DEN_NO
	 */
	public String getSfrSFR_DEN_NO() {
		return sfrSFR_DEN_NO;
	}

	/**
	 * @param sfrSFR_DEN_NO SfrSFR_DEN_NO
	 */
	public void setSfrSFR_DEN_NO(String sfrSFR_DEN_NO) {
		this.sfrSFR_DEN_NO = sfrSFR_DEN_NO;
	}

	/**
	 * @return SfrSFR_DEP_CODE
	 */
	public String getSfrSFR_DEP_CODE() {
		return sfrSFR_DEP_CODE;
	}

	/**
	 * @param sfrSFR_DEP_CODE SfrSFR_DEP_CODE
	 */
	public void setSfrSFR_DEP_CODE(String sfrSFR_DEP_CODE) {
		this.sfrSFR_DEP_CODE = sfrSFR_DEP_CODE;
	}

	/**
	 * @return SfrSFR_EMP_CODE
	 */
	public String getSfrSFR_EMP_CODE() {
		return sfrSFR_EMP_CODE;
	}

	/**
	 * @param sfrSFR_EMP_CODE SfrSFR_EMP_CODE
	 */
	public void setSfrSFR_EMP_CODE(String sfrSFR_EMP_CODE) {
		this.sfrSFR_EMP_CODE = sfrSFR_EMP_CODE;
	}

	/**
	 * @return SfrSFR_FURI_BNK_CODE
	 */
	public String getSfrSFR_FURI_BNK_CODE() {
		// sfrSFR_FURI_BNK_CODE and empEMP_FURI_BNK_CODE are two separate fields; a row can carry
		// different values in them, and nothing here picks one.
		return sfrSFR_FURI_BNK_CODE;
	}

	/**
	 * @param sfrSFR_FURI_BNK_CODE SfrSFR_FURI_BNK_CODE
	 */
	public void setSfrSFR_FURI_BNK_CODE(String sfrSFR_FURI_BNK_CODE) {
		this.sfrSFR_FURI_BNK_CODE = sfrSFR_FURI_BNK_CODE;
	}

	/**
	 * @return SfrSFR_FURI_CBK_CODE
	 */
	public String getSfrSFR_FURI_CBK_CODE() {
		return sfrSFR_FURI_CBK_CODE;
	}

	/**
	 * @param sfrSFR_FURI_CBK_CODE SfrSFR_FURI_CBK_CODE
	 */
	public void setSfrSFR_FURI_CBK_CODE(String sfrSFR_FURI_CBK_CODE) {
		this.sfrSFR_FURI_CBK_CODE = sfrSFR_FURI_CBK_CODE;
	}

	/**
	 * @return SfrSFR_FURI_DATE
	 */
	public Date getSfrSFR_FURI_DATE() {
		return sfrSFR_FURI_DATE;
	}

	/**
	 * @param sfrSFR_FURI_DATE SfrSFR_FURI_DATE
	 */
	public void setSfrSFR_FURI_DATE(Date sfrSFR_FURI_DATE) {
		this.sfrSFR_FURI_DATE = sfrSFR_FURI_DATE;
	}

	/**
	 * @return SfrSFR_FURI_KIN
	 */
	public BigDecimal getSfrSFR_FURI_KIN() {
		// Returns the stored BigDecimal, null if unset, with its scale as set; compare with
		// compareTo, since new BigDecimal("5.0").equals(new BigDecimal("5.00")) is false.
		return sfrSFR_FURI_KIN;
	}

	/**
	 * @param sfrSFR_FURI_KIN SfrSFR_FURI_KIN
	 */
	public void setSfrSFR_FURI_KIN(BigDecimal sfrSFR_FURI_KIN) {
		// There is no sign, scale or null check: a negative or null amount is stored as given.
		this.sfrSFR_FURI_KIN = sfrSFR_FURI_KIN;
	}

	/**
	 * @return SfrSFR_FURI_STN_CODE
	 */
	public String getSfrSFR_FURI_STN_CODE() {
		return sfrSFR_FURI_STN_CODE;
	}

	/**
	 * @param sfrSFR_FURI_STN_CODE SfrSFR_FURI_STN_CODE
	 */
	public void setSfrSFR_FURI_STN_CODE(String sfrSFR_FURI_STN_CODE) {
		this.sfrSFR_FURI_STN_CODE = sfrSFR_FURI_STN_CODE;
	}

	/**
	 * @return SfrSFR_HKM_CODE
	 */
	public String getSfrSFR_HKM_CODE() {
		return sfrSFR_HKM_CODE;
	}

	/**
	 * @param sfrSFR_HKM_CODE SfrSFR_HKM_CODE
	 */
	public void setSfrSFR_HKM_CODE(String sfrSFR_HKM_CODE) {
		this.sfrSFR_HKM_CODE = sfrSFR_HKM_CODE;
	}

	/**
	 * @return SfrSFR_HOH_CODE
	 */
	public String getSfrSFR_HOH_CODE() {
		return sfrSFR_HOH_CODE;
	}

	/**
	 * @param sfrSFR_HOH_CODE SfrSFR_HOH_CODE
	 */
	public void setSfrSFR_HOH_CODE(String sfrSFR_HOH_CODE) {
		this.sfrSFR_HOH_CODE = sfrSFR_HOH_CODE;
	}

	/**
	 * @return SfrSFR_IN_KIN
	 */
	public BigDecimal getSfrSFR_IN_KIN() {
		// Null if never set; callers that add it to another amount must handle that before calling
		// add.
		return sfrSFR_IN_KIN;
	}

	/**
	 * @param sfrSFR_IN_KIN SfrSFR_IN_KIN
	 */
	public void setSfrSFR_IN_KIN(BigDecimal sfrSFR_IN_KIN) {
		this.sfrSFR_IN_KIN = sfrSFR_IN_KIN;
	}

	/**
	 * @return SfrSFR_IRAI_DEP_CODE
	 */
	public String getSfrSFR_IRAI_DEP_CODE() {
		return sfrSFR_IRAI_DEP_CODE;
	}

	/**
	 * @param sfrSFR_IRAI_DEP_CODE SfrSFR_IRAI_DEP_CODE
	 */
	public void setSfrSFR_IRAI_DEP_CODE(String sfrSFR_IRAI_DEP_CODE) {
		this.sfrSFR_IRAI_DEP_CODE = sfrSFR_IRAI_DEP_CODE;
	}

	/**
	 * @return SfrSFR_KMK_CODE
	 */
	public String getSfrSFR_KMK_CODE() {
		return sfrSFR_KMK_CODE;
	}

	/**
	 * @param sfrSFR_KMK_CODE SfrSFR_KMK_CODE
	 */
	public void setSfrSFR_KMK_CODE(String sfrSFR_KMK_CODE) {
		this.sfrSFR_KMK_CODE = sfrSFR_KMK_CODE;
	}

	/**
	 * @return SfrSFR_TEK
	 */
	public String getSfrSFR_TEK() {
		// Returns the text as stored; no length limit or character conversion is applied here.
		return sfrSFR_TEK;
	}

	/**
	 * @param sfrSFR_TEK SfrSFR_TEK
	 */
	public void setSfrSFR_TEK(String sfrSFR_TEK) {
		this.sfrSFR_TEK = sfrSFR_TEK;
	}

	/**
	 * @return SfrSFR_UKM_CODE
	 */
	public String getSfrSFR_UKM_CODE() {
		return sfrSFR_UKM_CODE;
	}

	/**
	 * @param sfrSFR_UKM_CODE SfrSFR_UKM_CODE
	 */
	public void setSfrSFR_UKM_CODE(String sfrSFR_UKM_CODE) {
		this.sfrSFR_UKM_CODE = sfrSFR_UKM_CODE;
	}

	/**
	 * @return SfrSFR_UTK_NO
	 */
	public String getSfrSFR_UTK_NO() {
		return sfrSFR_UTK_NO;
	}

	/**
	 * @param sfrSFR_UTK_NO SfrSFR_UTK_NO
	 */
	public void setSfrSFR_UTK_NO(String sfrSFR_UTK_NO) {
		// Replacing this value on a clone leaves the original untouched, since only the reference
		// held by the copy changes.
		this.sfrSFR_UTK_NO = sfrSFR_UTK_NO;
	}

	/**
	 * 複製 (支払の行を分けるときに使う)
	 * @return 複製
	 */
	@Override
	public EmpPayInfo clone() {
		// If the superclass's clone ends in Object.clone, it throws CloneNotSupportedException
		// unless the class implements Cloneable; catching it here lets this override declare no
		// checked exception.
		try {
			// The cast narrows whatever super.clone returns to EmpPayInfo, and the covariant
			// return type spares callers that cast. When the copy comes from Object.clone it is
			// shallow: ints are copied, while the String, BigDecimal and Date references point to
			// the same objects, so only the Date fields can leak changes between copies.
			return (EmpPayInfo) super.clone();
		} catch (CloneNotSupportedException e) {
			// InternalError marks this path as one that should not happen; it is an Error, so
			// catch blocks for Exception will not stop it, and the original exception is kept as
			// its cause.
			throw new InternalError(e);
		}
	}
}
