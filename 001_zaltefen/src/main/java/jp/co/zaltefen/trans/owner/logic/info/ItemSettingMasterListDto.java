/*
 * Holds one row of the item setting master list by extending the item link entity with a display
 * name for each code: company, CFP subject, KMK, HKM and UKM. toString and toObjectArray emit the
 * same ten values in the same order, each code from the superclass followed directly by its name.
 */
package jp.co.zaltefen.trans.owner.logic.info;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.owner.entity.OW_KMK_LINK_MST;

public class ItemSettingMasterListDto extends OW_KMK_LINK_MST {

	/**
	 * A fixed value keeps the serialized form's identity stable across recompiles.
	 */
	private static final long serialVersionUID = 297962895635686980L;

	/**
	 * The names start as empty strings, so an unset name gives an empty segment while an unset
	 * superclass code prints "null".
	 */
	private String kAI_NAME = "";

	private String cFP_SUBJECT_NAME = "";

	private String kMK_NAME = "";

	private String hKM_NAME = "";

	private String uKM_NAME = "";

	public String getKAI_NAME() {
		return kAI_NAME;
	}

	public void setKAI_NAME(String kaiName) {
		kAI_NAME = kaiName;
	}

	public String getcFP_SUBJECT_NAME() {
		return cFP_SUBJECT_NAME;
	}

	public void setcFP_SUBJECT_NAME(String subjectName) {
		cFP_SUBJECT_NAME = subjectName;
	}

	public String getkMK_NAME() {
		return kMK_NAME;
	}

	public void setkMK_NAME(String kmkName) {
		kMK_NAME = kmkName;
	}

	public String gethKM_NAME() {
		return hKM_NAME;
	}

	public void sethKM_NAME(String hkmName) {
		hKM_NAME = hkmName;
	}

	public String getUKM_NAME() {
		return uKM_NAME;
	}

	public void setUKM_NAME(String ukmName) {
		uKM_NAME = ukmName;
	}

	/**
	 * Joins the ten values with "/" and none at either end.
	 */
	public String toString() {
		StringBuffer buff = new StringBuffer("");
		buff.append("" + super.getKAI_CODE());
		buff.append("/" + kAI_NAME);
		buff.append("/" + super.getCFP_SUBJECT_CODE());
		buff.append("/" + cFP_SUBJECT_NAME);
		buff.append("/" + super.getKMK_CODE());
		buff.append("/" + kMK_NAME);
		buff.append("/" + super.getHKM_CODE());
		buff.append("/" + hKM_NAME);
		buff.append("/" + super.getUKM_CODE());
		buff.append("/" + uKM_NAME);
		buff.append("");
		return buff.toString();
	}

	public List<Object> toObjectArray() {
		List<Object> list = new ArrayList<Object>();

		list.add(super.getKAI_CODE());
		list.add(kAI_NAME);
		list.add(super.getCFP_SUBJECT_CODE());
		list.add(cFP_SUBJECT_NAME);
		list.add(super.getKMK_CODE());
		list.add(kMK_NAME);
		list.add(super.getHKM_CODE());
		list.add(hKM_NAME);
		list.add(super.getUKM_CODE());
		list.add(uKM_NAME);
		return list;
	}

}
