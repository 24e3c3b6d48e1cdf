/*
 * Holds one record's values as a serializable bean extending TransferBase. It has ten String
 * fields, three int codes, three Date fields, one BigDecimal and six references to other entity
 * beans. Every accessor only reads or writes its own field, with no checks, conversion or copying,
 * and no field depends on another. Callers fill the bean through the setters and read it back
 * through the getters in any order.
 */
package jp.co.zaltefen.trans.account.fa.entity;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 固定資産 基本情報(共通)
 */
public class FaBaseDtl extends TransferBase {

	/** SerialVersionUID */
	private static final long serialVersionUID = -282665370916688869L;

	/**
	 * All String, Date, BigDecimal and bean fields start as null, so a getter returns null until
	 * its setter has been called; null is distinct from an empty string or zero.
	 */
	private String kAI_CODE = null;

	private String aSSET_NO = null;

	private String aSSET_SUB_NO = null;

	private String aSSET_NAME = null;

	/**
	 * As an int, aSSET_KBN reads as 0 when never set, unlike the object fields, which read as
	 * null.
	 */
	private int aSSET_KBN;

	private String iTEM_1 = null;

	private String iTEM_2 = null;

	private String iTEM_3 = null;

	private String iTEM_4 = null;

	/**
	 * The six linked beans are stored and returned as the same references the caller passes in, so
	 * changes made through a getter's result are visible to every holder of that object.
	 */
	private FaConstructionMst cons = null;

	private FaDetailMst det = null;

	private FaAssetGroupMst assetGroup = null;

	private FaKnr1Mst knr1 = null;

	private FaKnr2Mst knr2 = null;

	private FaKnr3Mst knr3 = null;

	private int uSE_KBN;

	/**
	 * The Date setters keep the caller's object itself, so later changes to that Date show through
	 * the getter.
	 */
	private Date sYUTOKU_DATE = null;

	/**
	 * BigDecimal rather than double keeps exact decimal values; an unset cost stays null, not
	 * zero.
	 */
	private BigDecimal sYUTOKU_COST = null;

	private Date iNP_DATE = null;

	private Date uPD_DATE = null;

	private String pRG_ID = null;

	private String uSR_ID = null;

	/**
	 * sTATUS_KBN is the only int field given a starting value, so a new bean reports 1 here while
	 * aSSET_KBN and uSE_KBN report 0.
	 */
	private int sTATUS_KBN = 1;

	public int getASSET_KBN() {
		return aSSET_KBN;
	}

	/**
	 * Any int is accepted; no range is enforced here.
	 */
	public void setASSET_KBN(int asset_kbn) {
		aSSET_KBN = asset_kbn;
	}

	public String getASSET_NAME() {
		return aSSET_NAME;
	}

	public void setASSET_NAME(String asset_name) {
		aSSET_NAME = asset_name;
	}

	public String getASSET_NO() {
		return aSSET_NO;
	}

	public void setASSET_NO(String asset_no) {
		aSSET_NO = asset_no;
	}

	public String getASSET_SUB_NO() {
		return aSSET_SUB_NO;
	}

	public void setASSET_SUB_NO(String asset_sub_no) {
		aSSET_SUB_NO = asset_sub_no;
	}

	public FaAssetGroupMst getAssetGroup() {
		return assetGroup;
	}

	public void setAssetGroup(FaAssetGroupMst assetGroup) {
		this.assetGroup = assetGroup;
	}

	public FaConstructionMst getCons() {
		return cons;
	}

	public void setCons(FaConstructionMst cons) {
		this.cons = cons;
	}

	public FaDetailMst getDet() {
		return det;
	}

	public void setDet(FaDetailMst det) {
		this.det = det;
	}

	public Date getINP_DATE() {
		return iNP_DATE;
	}

	public void setINP_DATE(Date inp_date) {
		iNP_DATE = inp_date;
	}

	public String getITEM_1() {
		return iTEM_1;
	}

	public void setITEM_1(String item_1) {
		iTEM_1 = item_1;
	}

	public String getITEM_2() {
		return iTEM_2;
	}

	public void setITEM_2(String item_2) {
		iTEM_2 = item_2;
	}

	public String getITEM_3() {
		return iTEM_3;
	}

	public void setITEM_3(String item_3) {
		iTEM_3 = item_3;
	}

	public String getITEM_4() {
		return iTEM_4;
	}

	public void setITEM_4(String item_4) {
		iTEM_4 = item_4;
	}

	public String getKAI_CODE() {
		return kAI_CODE;
	}

	public void setKAI_CODE(String kai_code) {
		kAI_CODE = kai_code;
	}

	public FaKnr1Mst getKnr1() {
		return knr1;
	}

	public void setKnr1(FaKnr1Mst knr1) {
		this.knr1 = knr1;
	}

	public FaKnr2Mst getKnr2() {
		return knr2;
	}

	public void setKnr2(FaKnr2Mst knr2) {
		this.knr2 = knr2;
	}

	public FaKnr3Mst getKnr3() {
		return knr3;
	}

	public void setKnr3(FaKnr3Mst knr3) {
		this.knr3 = knr3;
	}

	public BigDecimal getSYUTOKU_COST() {
		return sYUTOKU_COST;
	}

	public void setSYUTOKU_COST(BigDecimal syutoku_cost) {
		sYUTOKU_COST = syutoku_cost;
	}

	public Date getSYUTOKU_DATE() {
		return sYUTOKU_DATE;
	}

	public void setSYUTOKU_DATE(Date syutoku_date) {
		sYUTOKU_DATE = syutoku_date;
	}

	public int getUSE_KBN() {
		return uSE_KBN;
	}

	public void setUSE_KBN(int use_kbn) {
		uSE_KBN = use_kbn;
	}

	public String getPRG_ID() {
		return pRG_ID;
	}

	public void setPRG_ID(String prg_id) {
		pRG_ID = prg_id;
	}

	public Date getUPD_DATE() {
		return uPD_DATE;
	}

	public void setUPD_DATE(Date upd_date) {
		uPD_DATE = upd_date;
	}

	public String getUSR_ID() {
		return uSR_ID;
	}

	public void setUSR_ID(String usr_id) {
		uSR_ID = usr_id;
	}

	public int getSTATUS_KBN() {
		return sTATUS_KBN;
	}

	public void setSTATUS_KBN(int status_kbn) {
		sTATUS_KBN = status_kbn;
	}

}
