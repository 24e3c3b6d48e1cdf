/*
 * Extends the shipbuilding header row with display extras, all held as strings: the vessel and
 * company names, the _S label strings for contract status, contract type, ship type, event and fix
 * status, and one detail line's event, due date, fix status and USD/JPY split values. toString
 * joins 34 values with "/", and toObjectArray returns the same 34 values in the same order, with
 * the parent's header columns interleaved with this class's own fields. None of the own fields has
 * an initializer, so each one is null until its setter runs.
 */
package jp.co.zaltefen.trans.owner.logic.shipbuild;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.owner.entity.OW_SHIPBUILD_HDR;

/**
 * 造船契約DTO(一覧)
 */
public class ShipBuildListDto extends OW_SHIPBUILD_HDR {

	/**船舶名*/
	private String vESSEL_NAMES;

	/**会社名*/
	private String kAI_NAME_S;

	/**イベント　ID*/
	private String eVENT_ID;

	/**決済日*/
	private String dUE_DATE;

	/**金額確定区分*/
	private String fIX_STATUS;

	/**US＄金額按分：％(*10000%)*/
	private String pERCENTAGE_USD;

	/**US＄金額按分*/
	private String aMOUNT_USD;

	/**日本円金額按分：％(*10000%)*/
	private String pERCENTAGE_JPY;

	/**日本円金額按分*/
	private String aMOUNT_JPY;

	/**契約状態*/
	private String cONTRACT_STATUS_S;

	/**契約区分*/
	private String cONTRACT_TYPE_S;

	/** 船種*/
	private String sHIP_TYPE_S;

	/** 選択イベントID*/
	private String eVENT_ID_S;

	/** 選択確定区分*/
	private String fIX_STATUS_S;

	/**
	 * @return amount_jpy を戻します。
	 */
	public String getAMOUNT_JPY() {
		// Read as index 33 of toObjectArray, the last entry, and as the final segment of toString.
		return aMOUNT_JPY;
	}

	/**
	 * @param amount_jpy 設定する amount_jpy。
	 */
	public void setAMOUNT_JPY(String amount_jpy) {
		// The setters store the argument as given; a null is kept and later prints as the text
		// null in toString.
		this.aMOUNT_JPY = amount_jpy;
	}

	/**
	 * @return amount_usd を戻します。
	 */
	public String getAMOUNT_USD() {
		// Index 31 of toObjectArray; the USD amount sits between its percentage at 30 and the JPY
		// percentage at 32.
		return this.aMOUNT_USD;
	}

	/**
	 * @param amount_usd 設定する amount_usd。
	 */
	public void setAMOUNT_USD(String amount_usd) {
		this.aMOUNT_USD = amount_usd;
	}

	/**
	 * @return due_date を戻します。
	 */
	public String getDUE_DATE() {
		// Index 27; this is the detail due date carried as a string, separate from the parent's
		// BUILDING_CONTRACT_DATE and BUILT_DATE at 12 and 13.
		return this.dUE_DATE;
	}

	/**
	 * @param due_date 設定する due_date。
	 */
	public void setDUE_DATE(String due_date) {
		this.dUE_DATE = due_date;
	}

	/**
	 * @return event_id を戻します。
	 */
	public String getEVENT_ID() {
		// Index 25, immediately followed by its label EVENT_ID_S at 26.
		return this.eVENT_ID;
	}

	/**
	 * @param event_id 設定する event_id。
	 */
	public void setEVENT_ID(String event_id) {
		this.eVENT_ID = event_id;
	}

	/**
	 * @return fix_status を戻します。
	 */
	public String getFIX_STATUS() {
		// Index 28, with its label FIX_STATUS_S at 29.
		return this.fIX_STATUS;
	}

	/**
	 * @param fix_status 設定する fix_status。
	 */
	public void setFIX_STATUS(String fix_status) {
		this.fIX_STATUS = fix_status;
	}

	/**
	 * @return kai_name_s を戻します。
	 */
	public String getKAI_NAME_S() {
		// Index 11, right after the parent's KAI_CODE at 10.
		return this.kAI_NAME_S;
	}

	/**
	 * @param kai_name_s 設定する kai_name_s。
	 */
	public void setKAI_NAME_S(String kai_name_s) {
		this.kAI_NAME_S = kai_name_s;
	}

	/**
	 * @return percentage_jpy を戻します。
	 */
	public String getPERCENTAGE_JPY() {
		// Index 32; the value is passed through as a string, and this class applies no scaling to
		// it.
		return this.pERCENTAGE_JPY;
	}

	/**
	 * @param percentage_jpy 設定する percentage_jpy。
	 */
	public void setPERCENTAGE_JPY(String percentage_jpy) {
		this.pERCENTAGE_JPY = percentage_jpy;
	}

	/**
	 * @return percentage_usd を戻します。
	 */
	public String getPERCENTAGE_USD() {
		// Index 30; as with the JPY percentage, this class does no arithmetic on it.
		return this.pERCENTAGE_USD;
	}

	/**
	 * @param percentage_usd 設定する percentage_usd。
	 */
	public void setPERCENTAGE_USD(String percentage_usd) {
		this.pERCENTAGE_USD = percentage_usd;
	}

	/**
	 * @return vessel_names を戻します。
	 */
	public String getVESSEL_NAMES() {
		// Index 9, right after the parent's VESSEL_CODE at 8.
		return this.vESSEL_NAMES;
	}

	/**
	 * @param vessel_names 設定する vessel_names。
	 */
	public void setVESSEL_NAMES(String vessel_names) {
		this.vESSEL_NAMES = vessel_names;
	}

	/**
	 * @return contract_status_s を戻します。
	 */
	public String getCONTRACT_STATUS_S() {
		// Index 1, after the parent's CONTRACT_STATUS code at 0.
		return this.cONTRACT_STATUS_S;
	}

	/**
	 * @param contract_status_s 設定する contract_status_s。
	 */
	public void setCONTRACT_STATUS_S(String contract_status_s) {
		this.cONTRACT_STATUS_S = contract_status_s;
	}

	/**
	 * @return contract_type_s を戻します。
	 */
	public String getCONTRACT_TYPE_S() {
		// Index 3, after the parent's CONTRACT_TYPE at 2.
		return this.cONTRACT_TYPE_S;
	}

	/**
	 * @param contract_type_s 設定する contract_type_s。
	 */
	public void setCONTRACT_TYPE_S(String contract_type_s) {
		this.cONTRACT_TYPE_S = contract_type_s;
	}

	/**
	 * @return event_id_s を戻します。
	 */
	public String getEVENT_ID_S() {
		// Index 26, the label paired with EVENT_ID.
		return this.eVENT_ID_S;
	}

	/**
	 * @param event_id_s 設定する event_id_s。
	 */
	public void setEVENT_ID_S(String event_id_s) {
		this.eVENT_ID_S = event_id_s;
	}

	/**
	 * @return fix_status_s を戻します。
	 */
	public String getFIX_STATUS_S() {
		// Index 29, the label paired with FIX_STATUS.
		return this.fIX_STATUS_S;
	}

	/**
	 * @param fix_status_s 設定する fix_status_s。
	 */
	public void setFIX_STATUS_S(String fix_status_s) {
		this.fIX_STATUS_S = fix_status_s;
	}

	/**
	 * @return ship_type_s を戻します。
	 */
	public String getSHIP_TYPE_S() {
		// Index 6, after the parent's SHIP_TYPE at 5.
		return this.sHIP_TYPE_S;
	}

	/**
	 * @param ship_type_s 設定する ship_type_s。
	 */
	public void setSHIP_TYPE_S(String ship_type_s) {
		this.sHIP_TYPE_S = ship_type_s;
	}

	/**
	 * 表示データ
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		// Code and label pairs sit side by side, for example CONTRACT_STATUS and then
		// CONTRACT_STATUS_S. The 34 values give 33 "/" separators with no trailing one. An unset
		// own field appears as the text null, because StringBuffer.append writes a null String
		// that way.
		StringBuffer buff = new StringBuffer("");
		buff.append("");
		buff.append(super.getCONTRACT_STATUS());
		buff.append("/");
		buff.append(this.cONTRACT_STATUS_S);
		buff.append("/");
		buff.append(super.getCONTRACT_TYPE());
		buff.append("/");
		buff.append(this.cONTRACT_TYPE_S);
		buff.append("/");
		buff.append(super.getHULL_NO());
		buff.append("/");
		buff.append(super.getSHIP_TYPE());
		buff.append("/");
		buff.append(this.sHIP_TYPE_S);
		buff.append("/");
		buff.append(super.getCAPACITY());
		buff.append("/");
		buff.append(super.getVESSEL_CODE());
		buff.append("/");
		buff.append(this.vESSEL_NAMES);
		buff.append("/");
		buff.append(super.getKAI_CODE());
		buff.append("/");
		buff.append(this.kAI_NAME_S);
		buff.append("/");
		buff.append(super.getBUILDING_CONTRACT_DATE());
		buff.append("/");
		buff.append(super.getBUILT_DATE());
		buff.append("/");
		buff.append(super.getBUILDER());
		buff.append("/");
		buff.append(super.getYARD());
		buff.append("/");
		buff.append(super.getCONTRACTOR());
		buff.append("/");
		buff.append(super.getSELLER());
		buff.append("/");
		buff.append(super.getSHIP_FLAG());
		buff.append("/");
		buff.append(super.getCONTRACT_PRICE_USD());
		buff.append("/");
		buff.append(super.getCONTRACT_PRICE_JPY());
		buff.append("/");
		buff.append(super.getCONTRACT_ASSIGNMENT());
		buff.append("/");
		buff.append(super.getREFUND_GUARANTEE());
		buff.append("/");
		buff.append(super.getREFUND_GUARANTEE_NAME());
		buff.append("/");
		buff.append(super.getREMARKS());
		buff.append("/");
		// The detail-line values start here, after all the header columns.
		buff.append(this.eVENT_ID);
		buff.append("/");
		buff.append(this.eVENT_ID_S);
		buff.append("/");
		buff.append(this.dUE_DATE);
		buff.append("/");
		buff.append(this.fIX_STATUS);
		buff.append("/");
		buff.append(this.fIX_STATUS_S);
		buff.append("/");
		buff.append(this.pERCENTAGE_USD);
		buff.append("/");
		buff.append(this.aMOUNT_USD);
		buff.append("/");
		buff.append(this.pERCENTAGE_JPY);
		buff.append("/");
		buff.append(this.aMOUNT_JPY);
		buff.append("");
		return buff.toString();
	}

	/**
	 * 配列に格納
	 */
	public List<Object> toObjectArray() {
		// Zero-based positions 0 to 33 match toString's order; a null own field is added as a null
		// element rather than skipped.
		List<Object> list = new ArrayList<Object>();
		list.add(super.getCONTRACT_STATUS());
		list.add(this.cONTRACT_STATUS_S);
		list.add(super.getCONTRACT_TYPE());
		list.add(this.cONTRACT_TYPE_S);
		list.add(super.getHULL_NO());
		list.add(super.getSHIP_TYPE());
		list.add(this.sHIP_TYPE_S);
		list.add(super.getCAPACITY());
		list.add(super.getVESSEL_CODE());
		list.add(this.vESSEL_NAMES);
		list.add(super.getKAI_CODE());
		list.add(this.kAI_NAME_S);
		list.add(super.getBUILDING_CONTRACT_DATE());
		list.add(super.getBUILT_DATE());
		list.add(super.getBUILDER());
		list.add(super.getYARD());
		list.add(super.getCONTRACTOR());
		list.add(super.getSELLER());
		list.add(super.getSHIP_FLAG());
		list.add(super.getCONTRACT_PRICE_USD());
		list.add(super.getCONTRACT_PRICE_JPY());
		list.add(super.getCONTRACT_ASSIGNMENT());
		list.add(super.getREFUND_GUARANTEE());
		list.add(super.getREFUND_GUARANTEE_NAME());
		list.add(super.getREMARKS());
		// Indices 25 to 33 come from this class's own fields rather than from the parent.
		list.add(this.eVENT_ID);
		list.add(this.eVENT_ID_S);
		list.add(this.dUE_DATE);
		list.add(this.fIX_STATUS);
		list.add(this.fIX_STATUS_S);
		list.add(this.pERCENTAGE_USD);
		list.add(this.aMOUNT_USD);
		list.add(this.pERCENTAGE_JPY);
		list.add(this.aMOUNT_JPY);

		return list;
	}
}
