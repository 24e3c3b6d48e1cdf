/*
 * Holds what is needed to process one payment line: a slip row, a payment (adjustment) row, a bank
 * row and a payment-method row, plus a decimal-digit count and a currency. setUnitData fills the
 * four entities from one flattened ExPaymentList row, copying each column to its matching entity
 * field. The getters and setters expose or replace those entities. The four entities start as new
 * empty instances, so setUnitData can write into them at once. adjustCur is never filled by
 * setUnitData and stays null until setAdjustCur is called.
 */
package jp.co.zaltefen.trans.account.ap.logic.journal.payment;

import jp.co.zaltefen.trans.account.ap.entity.AP_ADJ_DAT;
import jp.co.zaltefen.trans.account.ap.entity.AP_DEN_DAT;
import jp.co.zaltefen.trans.account.ap.entity.ExPaymentList;
import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.master.entity.AP_CBK_MST;
import jp.co.zaltefen.trans.master.entity.AP_HOH_MST;
import jp.co.zaltefen.trans.master.entity.CUR_MST;

/**
 * 明細
 * 
 */
public class ExPaymentUnit extends TransferBase {

	/** 伝票データ */
	private AP_DEN_DAT slipData = new AP_DEN_DAT();

	/** 支払データ */
	private AP_ADJ_DAT adjustData = new AP_ADJ_DAT();

	/** 銀行データ */
	private AP_CBK_MST cbkData = new AP_CBK_MST();

	/** 支払方法データ */
	private AP_HOH_MST hohData = new AP_HOH_MST();

	/** 伝票用小数点 */
	private int dEN_DEC_KETA;

	/** 振替用通貨 */
	private CUR_MST adjustCur;

	/**
	 * エンティティから基本データをセットする
	 * 
	 * @param list データを引き渡すためにSQLで使用されたエンティティ
	 */
	public void setUnitData(ExPaymentList list) {
		// Slip fields come from the DEN_-prefixed columns, but the company code comes from the
		// unprefixed KAI_CODE column, unlike the other three entities, which each read their own
		// prefixed company column.
		this.slipData.setDEN_CBK_CODE(list.getDEN_CBK_CODE());
		this.slipData.setDEN_CUR_CODE(list.getDEN_CUR_CODE());
		this.slipData.setDEN_DC_KBN(list.getDEN_DC_KBN());
		this.slipData.setDEN_DEN_DATE(list.getDEN_DEN_DATE());
		this.slipData.setDEN_DEN_NO(list.getDEN_DEN_NO());
		this.slipData.setDEN_DEP_CODE(list.getDEN_DEP_CODE());
		this.slipData.setDEN_GYO_NO(list.getDEN_GYO_NO());
		this.slipData.setDEN_HKM_CODE(list.getDEN_HKM_CODE());
		this.slipData.setDEN_HOH_CODE(list.getDEN_HOH_CODE());
		this.slipData.setDEN_IN_KIN(list.getDEN_IN_KIN());
		this.slipData.setDEN_IRAI_DEP_CODE(list.getDEN_IRAI_DEP_CODE());
		this.slipData.setDEN_K_KAI_CODE(list.getDEN_K_KAI_CODE());
		this.slipData.setDEN_KIN(list.getDEN_KIN());
		this.slipData.setDEN_KMK_CODE(list.getDEN_KMK_CODE());
		this.slipData.setDEN_SIHA_CODE(list.getDEN_SIHA_CODE());
		this.slipData.setDEN_SIHA_KBN(list.getDEN_SIHA_KBN());
		this.slipData.setDEN_TEK(list.getDEN_TEK());
		this.slipData.setDEN_TEK_CODE(list.getDEN_TEK_CODE());
		this.slipData.setDEN_TJK_CODE(list.getDEN_TJK_CODE());
		this.slipData.setDEN_UKE_DEP_CODE(list.getDEN_UKE_DEP_CODE());
		this.slipData.setDEN_UKM_CODE(list.getDEN_UKM_CODE());
		this.slipData.setDEN_UTK_NO(list.getDEN_UTK_NO());
		this.slipData.setDEN_ZEI_CODE(list.getDEN_ZEI_CODE());
		this.slipData.setDEN_ZEI_KBN(list.getDEN_ZEI_KBN());
		this.slipData.setDEN_ZEI_KIN(list.getDEN_ZEI_KIN());
		this.slipData.setDEN_ZEI_RATE(list.getDEN_ZEI_RATE());
		this.slipData.setKAI_CODE(list.getKAI_CODE());

		// Payment fields come from the ADJ_ADJ_-prefixed columns and the company code from
		// ADJ_KAI_CODE; only this entity also receives the row's input date, update date, program
		// ID and user ID.
		this.adjustData.setKAI_CODE(list.getADJ_KAI_CODE());
		this.adjustData.setADJ_SIHA_DEN_NO(list.getADJ_ADJ_SIHA_DEN_NO());
		this.adjustData.setADJ_GYO_NO(list.getADJ_ADJ_GYO_NO());
		this.adjustData.setADJ_DEN_DATE(list.getADJ_ADJ_DEN_DATE());
		this.adjustData.setADJ_UTK_NO(list.getADJ_ADJ_UTK_NO());
		this.adjustData.setADJ_SIHA_KBN(list.getADJ_ADJ_SIHA_KBN());
		this.adjustData.setADJ_CBK_CODE(list.getADJ_ADJ_CBK_CODE());
		this.adjustData.setADJ_KMK_CODE(list.getADJ_ADJ_KMK_CODE());
		this.adjustData.setADJ_HKM_CODE(list.getADJ_ADJ_HKM_CODE());
		this.adjustData.setADJ_UKM_CODE(list.getADJ_ADJ_UKM_CODE());
		this.adjustData.setADJ_DEP_CODE(list.getADJ_ADJ_DEP_CODE());
		this.adjustData.setADJ_DC_KBN(list.getADJ_ADJ_DC_KBN());
		this.adjustData.setADJ_PLN_CUR_CODE(list.getADJ_ADJ_PLN_CUR_CODE());
		// The PLN_ and ACT_ currency, rate and amount columns and EXC_KIN are copied as they
		// stand; no amount is computed, rounded or converted here.
		this.adjustData.setADJ_PLN_IN_KIN(list.getADJ_ADJ_PLN_IN_KIN());
		this.adjustData.setADJ_PLN_KIN(list.getADJ_ADJ_PLN_KIN());
		this.adjustData.setADJ_ACT_CUR_CODE(list.getADJ_ADJ_ACT_CUR_CODE());
		this.adjustData.setADJ_ACT_RATE(list.getADJ_ADJ_ACT_RATE());
		this.adjustData.setADJ_ACT_IN_KIN(list.getADJ_ADJ_ACT_IN_KIN());
		this.adjustData.setADJ_ACT_KIN(list.getADJ_ADJ_ACT_KIN());
		this.adjustData.setADJ_EXC_KIN(list.getADJ_ADJ_EXC_KIN());
		this.adjustData.setADJ_DEN_NO(list.getADJ_ADJ_DEN_NO());
		this.adjustData.setINP_DATE(list.getADJ_INP_DATE());
		this.adjustData.setUPD_DATE(list.getADJ_UPD_DATE());
		this.adjustData.setPRG_ID(list.getADJ_PRG_ID());
		this.adjustData.setUSR_ID(list.getADJ_USR_ID());

		// Bank fields come from the CBK_CBK_-prefixed columns, except the company and currency
		// codes, which come from CBK_KAI_CODE and CBK_CUR_CODE.
		this.cbkData.setKAI_CODE(list.getCBK_KAI_CODE());
		this.cbkData.setCBK_CBK_CODE(list.getCBK_CBK_CBK_CODE());
		this.cbkData.setCBK_NAME(list.getCBK_CBK_NAME());
		this.cbkData.setCUR_CODE(list.getCBK_CUR_CODE());
		this.cbkData.setCBK_BNK_CODE(list.getCBK_CBK_BNK_CODE());
		this.cbkData.setCBK_STN_CODE(list.getCBK_CBK_STN_CODE());
		this.cbkData.setCBK_IRAI_EMP_CODE(list.getCBK_CBK_IRAI_EMP_CODE());
		this.cbkData.setCBK_IRAI_NAME(list.getCBK_CBK_IRAI_NAME());
		this.cbkData.setCBK_IRAI_NAME_J(list.getCBK_CBK_IRAI_NAME_J());
		this.cbkData.setCBK_IRAI_NAME_E(list.getCBK_CBK_IRAI_NAME_E());
		this.cbkData.setCBK_YKN_KBN(list.getCBK_CBK_YKN_KBN());
		this.cbkData.setCBK_YKN_NO(list.getCBK_CBK_YKN_NO());
		this.cbkData.setCBK_EMP_FB_KBN(list.getCBK_CBK_EMP_FB_KBN());
		this.cbkData.setCBK_OUT_FB_KBN(list.getCBK_CBK_OUT_FB_KBN());
		this.cbkData.setCBK_DEP_CODE(list.getCBK_CBK_DEP_CODE());
		this.cbkData.setCBK_KMK_CODE(list.getCBK_CBK_KMK_CODE());
		this.cbkData.setCBK_HKM_CODE(list.getCBK_CBK_HKM_CODE());
		this.cbkData.setCBK_UKM_CODE(list.getCBK_CBK_UKM_CODE());

		// Payment-method fields come from the HOH_HOH_-prefixed columns and HOH_KAI_CODE;
		// HOH_NAI_CODE is the same internal-code field that TemporaryPaymentInputLogicImpl.init
		// compares against "01".
		this.hohData.setKAI_CODE(list.getHOH_KAI_CODE());
		this.hohData.setHOH_HOH_CODE(list.getHOH_HOH_HOH_CODE());
		this.hohData.setHOH_HOH_NAME(list.getHOH_HOH_HOH_NAME());
		this.hohData.setHOH_HOH_NAME_K(list.getHOH_HOH_HOH_NAME_K());
		this.hohData.setHOH_KMK_CODE(list.getHOH_HOH_KMK_CODE());
		this.hohData.setHOH_HKM_CODE(list.getHOH_HOH_HKM_CODE());
		this.hohData.setHOH_UKM_CODE(list.getHOH_HOH_UKM_CODE());
		this.hohData.setHOH_DEP_CODE(list.getHOH_HOH_DEP_CODE());
		this.hohData.setHOH_SIH_KBN(list.getHOH_HOH_SIH_KBN());
		this.hohData.setHOH_NAI_CODE(list.getHOH_HOH_NAI_CODE());

		// The decimal-digit count is the only value from the row that is stored on this unit
		// itself rather than on one of the entities.
		this.setDEN_DEC_KETA(list.getDEN_DEC_KETA());
	}

	/**
	 * @return adjustData
	 */
	public AP_ADJ_DAT getAdjustData() {
		// Returns the held instance rather than a copy, so changes made by the caller show up in
		// this unit.
		return adjustData;
	}

	/**
	 * @param adjustData adjustData
	 */
	public void setAdjustData(AP_ADJ_DAT adjustData) {
		// Replaces the instance that setUnitData fills; a later setUnitData call writes into
		// whatever instance is held then, and a null stored here makes that call throw
		// NullPointerException.
		this.adjustData = adjustData;
	}

	/**
	 * @return cbkData
	 */
	public AP_CBK_MST getCbkData() {
		return cbkData;
	}

	/**
	 * @param cbkData cbkData
	 */
	public void setCbkData(AP_CBK_MST cbkData) {
		// The same by-reference rule as setAdjustData applies: setUnitData afterwards writes its
		// bank columns into the entity passed here.
		this.cbkData = cbkData;
	}

	/**
	 * @return hohData
	 */
	public AP_HOH_MST getHohData() {
		return hohData;
	}

	/**
	 * @param hohData hohData
	 */
	public void setHohData(AP_HOH_MST hohData) {
		// The same by-reference rule applies to the payment-method entity that setUnitData writes
		// into.
		this.hohData = hohData;
	}

	/**
	 * @return SlipData
	 */
	public AP_DEN_DAT getSlipData() {
		return slipData;
	}

	/**
	 * @param slipData slipData
	 */
	public void setSlipData(AP_DEN_DAT slipData) {
		// The same by-reference rule applies to the slip entity that setUnitData writes into.
		this.slipData = slipData;
	}

	/**
	 * @return adjustCur
	 */
	public CUR_MST getAdjustCur() {
		// Null until setAdjustCur is called, since neither the field initializer nor setUnitData
		// sets it.
		return adjustCur;
	}

	/**
	 * @param adjustCur adjustCur
	 */
	public void setAdjustCur(CUR_MST adjustCur) {
		this.adjustCur = adjustCur;
	}

	/**
	 * @return dEN_DEC_KETA
	 */
	public int getDEN_DEC_KETA() {
		// Returns 0 until set, the default for an int field.
		return dEN_DEC_KETA;
	}

	/**
	 * @param den_dec_keta 設定する dEN_DEC_KETA
	 */
	public void setDEN_DEC_KETA(int den_dec_keta) {
		dEN_DEC_KETA = den_dec_keta;
	}

}
