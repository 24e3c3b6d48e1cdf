/*
 * Extends the OW_SWK_CTL entity with display-name strings for a list row, and turns each row into
 * a slash-joined string or an ordered value list. Every name field starts as the empty string, so
 * a row whose names were never filled still prints and exports without null names. toString and
 * toObjectArray walk the same nine code/name pairs in the same order, each inherited code followed
 * by its paired name field, so the text form and the list form match position by position. Nothing
 * here checks that a name agrees with its code.
 */
package jp.co.zaltefen.trans.owner.logic.info;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.owner.entity.OW_SWK_CTL;

/**
 * “`•ú§Œäƒ}ƒXƒ^
 */
public class JournalizingControlMasterListDto extends OW_SWK_CTL {
	
	/** serialVersionUID */
	private static final long serialVersionUID = 297279895635686980L;
	
	/** •”–å–¼ */
	private String dEP_NAME = "";
	
	/** ‰ïŽÐ–¼ */
	private String kAI_NAME = "";
	
	/** ‹à‘ÞƒR[ƒhi”÷Žå‹È–Ú‚©‚ç‚Ì—˜—pj–¼ */
	private String d_NAME = "";
	
	/** ‹à‘ÞƒR[ƒhi“·Žå‹È–Ú‚©‚ç‚Ì—˜—pj–¼ */
	private String c_NAME = "";
	
	/** •âŠ®‹È–Úi”÷Žå•âŠ®‹È–Új¼ */
	private String d_H_NAME = "";
	
	/** •âŠ®‹È–Úi“·Žå•âŠ®‹È–Új¼ */
	private String c_H_NAME = "";
	
	/** ie–¼i”÷Žåj¼ */
	private String d_U_NAME = "";
	
	/** ie–¼i”÷Žåj¼ */
	private String c_U_NAME = "";
	
	/** º–ï–¼ */
	private String vESSELNAME = "";

	/**
	 * @return kAI_NAME
	 */
	public String getkAI_NAME() {
		return kAI_NAME;
	}

	/**
	 * @param kai_name
	 *            è–¼
	 */
	public void setkAI_NAME(String kai_name) {
		// The value is stored as given; passing null replaces the empty-string default, and
		// toString then prints the text null in that slot.
		this.kAI_NAME = kai_name;
	}

	/**
	 * @return dEP_NAME
	 */
	public String getdEP_NAME() {
		return dEP_NAME;
	}

	/**
	 * @param dep_name
	 *            •”–å–¼
	 */
	public void setdEP_NAME(String dep_name) {
		this.dEP_NAME = dep_name;
	}

	/**
	 * @return d_NAME
	 */
	public String getd_NAME() {
		return d_NAME;
	}

	/**
	 * @param name
	 *            ‹âˆÅº¼
	 */
	public void setd_NAME(String name) {
		this.d_NAME = name;
	}

	/**
	 * @return c_NAME
	 */
	public String getc_NAME() {
		return c_NAME;
	}

	/**
	 * @param name
	 *            ‹âˆÅº¼
	 */
	public void setc_NAME(String name) {
		this.c_NAME = name;
	}

	/**
	 * @return d_H_NAME
	 */
	public String getd_H_NAME() {
		return d_H_NAME;
	}

	/**
	 * @param h_name
	 *            •âŠ®‹È–Úi”÷Žå•âŠ®‹È–Új¼
	 */
	public void setd_H_NAME(String h_name) {
		this.d_H_NAME = h_name;
	}

	/**
	 * @return c_H_NAME
	 */
	public String getc_H_NAME() {
		return c_H_NAME;
	}

	/**
	 * @param h_name
	 *            •âŠ®‹È–Úi“·Žå•âŠ®‹È–Új¼
	 */
	public void setc_H_NAME(String h_name) {
		this.c_H_NAME = h_name;
	}

	/**
	 * @return d_U_NAME
	 */
	public String getd_U_NAME() {
		return d_U_NAME;
	}

	/**
	 * @param u_name
	 *            ie–¼i”÷Žåj¼
	 */
	public void setd_U_NAME(String u_name) {
		this.d_U_NAME = u_name;
	}

	/**
	 * @return c_U_NAME
	 */
	public String getc_U_NAME() {
		return c_U_NAME;
	}

	/**
	 * @param u_name
	 *            ie–¼i”÷Žåj¼
	 */
	public void setc_U_NAME(String u_name) {
		this.c_U_NAME = u_name;
	}

	/**
	 * @return vESSELNAME
	 */
	public String getvESSELNAME() {
		return vESSELNAME;
	}

	/**
	 * @param vesselname
	 *            º–ï–¼
	 */
	public void setvESSELNAME(String vesselname) {
		this.vESSELNAME = vesselname;
	}
	
	/**
	 * String‚É•ÏŠ·
	 */
	public String toString() {
		// Builds code/name pairs joined by single slashes, with no leading or trailing slash. For
		// KAI code K1 named Alpha and every other value empty, the output starts K1/Alpha/ and
		// holds 17 slashes in total. StringBuffer appends a null code or name as the four letters
		// null.
		StringBuffer buff = new StringBuffer("");
		buff.append("" ).append(super.getKAI_CODE());
		buff.append("/").append(kAI_NAME);
		
		buff.append("/").append(super.getDEP_CODE());
		buff.append("/").append(dEP_NAME);
		
		buff.append("/").append(super.getKMK_CODE_DR());
		buff.append("/").append(d_NAME);
		
		buff.append("/").append(super.getHKM_CODE_DR());
		buff.append("/").append(d_H_NAME);
		
		buff.append("/").append(super.getUKM_CODE_DR());
		buff.append("/").append(d_U_NAME);
		
		buff.append("/").append(super.getKMK_CODE_CR());
		buff.append("/").append(c_NAME);
		
		buff.append("/").append(super.getHKM_CODE_CR());
		buff.append("/").append(c_H_NAME);
		
		buff.append("/").append(super.getUKM_CODE_CR());
		buff.append("/").append(c_U_NAME);
		
		buff.append("/").append(super.getVESSEL_IF());
		buff.append("/").append(vESSELNAME);

		// Appending the empty string changes nothing, so the text ends with vESSELNAME.
		buff.append("" );
		return buff.toString();
	}
	
	/**
	 * Dto‚ð‚n‚a‚i‚Ì”z—ñ‚É•ÏŠ·‚·‚é
	 * @return •ÏŠ·Œã‚Ì”z—ñ
	 */
	public List<Object> toObjectArray() {
		// Returns a new list of 18 values in toString order, so even index 2k holds an inherited
		// code and index 2k+1 its name: index 4 is KMK_CODE_DR and index 5 is d_NAME. Null values
		// go in as nulls, not as text.
		List<Object> list = new ArrayList<Object>();
		list.add(super.getKAI_CODE());
		list.add(kAI_NAME);
		list.add(super.getDEP_CODE());
		list.add(dEP_NAME);
		list.add(super.getKMK_CODE_DR());
		list.add(d_NAME);
		list.add(super.getHKM_CODE_DR());
		list.add(d_H_NAME);
		list.add(super.getUKM_CODE_DR());
		list.add(d_U_NAME);
		list.add(super.getKMK_CODE_CR());
		list.add(c_NAME);
		list.add(super.getHKM_CODE_CR());
		list.add(c_H_NAME);
		list.add(super.getUKM_CODE_CR());
		list.add(c_U_NAME);
		list.add(super.getVESSEL_IF());
		list.add(vESSELNAME);
		return list;
	}
}
