/*
 * Holds one detail row of the transaction approval list as plain fields with getters and setters:
 * supplier, office, vessel and voyage, port, three dates, currency and rate, amounts, tax, and
 * business type. toString and toObjectArray both flatten the same 21 values in the same fixed
 * order. Both convert the three dates with DateUtil.toYMDString and format the rate and the three
 * amounts with NumberFormatUtil.formatNumber. dEC_KETA is never output itself; it only supplies
 * the digit argument used when formatting the three amounts, so it must be set before either
 * flattening method runs for that setting to apply.
 */
package jp.co.zaltefen.trans.agency.hb.entity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;

/**
 * 商取引承認一覧 登録用entity 明細
 * 
 */
public class TransactionApproveListReferDetail implements TInterfaceHasToObjectArray {

	/** テーブル名 */
	public static final String TABLE = "HB_DEAL_DTL";

	/** 仕入先コード */
	private String hDD_AC_CODE;

	/** 仕入先名 */
	private String aC_NAMES;

	/** 営業所コード */
	private String oFFICE_CODE;

	/** 営業所名 */
	private String oFFICE_NAMES;

	/** 船コード */
	private String hDD_SHIP_CODE;

	/** 船名 */
	private String vESSEL_NAMES;

	/** SHP_VOYAGE */
	private String sHP_VOYAGE;

	/** 港名 */
	private String pP_NAME;

	/** 入港日 */
	private Date sHP_ALL_DATE;

	/** 出港日 */
	private Date sHP_SAI_DATE;

	/** 取引日 */
	private Date hDD_DEAL_DATE;

	/** 通貨コード */
	private String hDD_CUR_CODE;

	/** 通貨レート */
	private BigDecimal hDD_CUR_RATE;

	/** 仕入金額 */
	private BigDecimal hDD_IN_KIN;

	/** 仕入金額（社内） */
	private BigDecimal hDD_KIN;

	/** 消費税コード */
	private String hDD_ZEI_CODE;

	/** 消費税 */
	private String zEI_NAME_S;

	/** 消費税額 */
	private BigDecimal hDD_IN_ZEI_KIN;

	/** 業態区分コード */
	private String hDD_GTEK_CODE;

	/** 業態区分 */
	private String hDD_GTEK;

	/** 小数点桁数 */
	private Integer dEC_KETA;

	/**
	 * @return dEC_KETA dEC_KETAを戻します。
	 */
	public Integer getDEC_KETA() {
		return dEC_KETA;
	}

	/**
	 * @param dec_keta dEC_KETAを設定します。
	 */
	public void setDEC_KETA(Integer dec_keta) {
		// The value stored here is the digit argument passed to NumberFormatUtil.formatNumber for
		// hDD_IN_KIN, hDD_KIN and hDD_IN_ZEI_KIN in both toString and toObjectArray. It has no
		// effect on the currency rate, which is always formatted with 4.
		dEC_KETA = dec_keta;
	}

	/**
	 * @return aC_NAMES aC_NAMESを戻します。
	 */
	public String getAC_NAMES() {
		return aC_NAMES;
	}

	/**
	 * @param ac_names aC_NAMESを設定します。
	 */
	public void setAC_NAMES(String ac_names) {
		aC_NAMES = ac_names;
	}

	/**
	 * @return hDD_AC_CODE hDD_AC_CODEを戻します。
	 */
	public String getHDD_AC_CODE() {
		return hDD_AC_CODE;
	}

	/**
	 * @param hdd_ac_code hDD_AC_CODEを設定します。
	 */
	public void setHDD_AC_CODE(String hdd_ac_code) {
		hDD_AC_CODE = hdd_ac_code;
	}

	/**
	 * @return hDD_CUR_CODE hDD_CUR_CODEを戻します。
	 */
	public String getHDD_CUR_CODE() {
		return hDD_CUR_CODE;
	}

	/**
	 * @param hdd_cur_code hDD_CUR_CODEを設定します。
	 */
	public void setHDD_CUR_CODE(String hdd_cur_code) {
		hDD_CUR_CODE = hdd_cur_code;
	}

	/**
	 * @return hDD_GTEK hDD_GTEKを戻します。
	 */
	public String getHDD_GTEK() {
		return hDD_GTEK;
	}

	/**
	 * @param hdd_gtek hDD_GTEKを設定します。
	 */
	public void setHDD_GTEK(String hdd_gtek) {
		hDD_GTEK = hdd_gtek;
	}

	/**
	 * @return hDD_GTEK_CODE hDD_GTEK_CODEを戻します。
	 */
	public String getHDD_GTEK_CODE() {
		return hDD_GTEK_CODE;
	}

	/**
	 * @param hdd_gtek_code hDD_GTEK_CODEを設定します。
	 */
	public void setHDD_GTEK_CODE(String hdd_gtek_code) {
		hDD_GTEK_CODE = hdd_gtek_code;
	}

	/**
	 * @return hDD_SHIP_CODE hDD_SHIP_CODEを戻します。
	 */
	public String getHDD_SHIP_CODE() {
		return hDD_SHIP_CODE;
	}

	/**
	 * @param hdd_ship_code hDD_SHIP_CODEを設定します。
	 */
	public void setHDD_SHIP_CODE(String hdd_ship_code) {
		hDD_SHIP_CODE = hdd_ship_code;
	}

	/**
	 * @return hDD_ZEI_CODE hDD_ZEI_CODEを戻します。
	 */
	public String getHDD_ZEI_CODE() {
		return hDD_ZEI_CODE;
	}

	/**
	 * @param hdd_zei_code hDD_ZEI_CODEを設定します。
	 */
	public void setHDD_ZEI_CODE(String hdd_zei_code) {
		hDD_ZEI_CODE = hdd_zei_code;
	}

	/**
	 * @return oFFICE_CODE oFFICE_CODEを戻します。
	 */
	public String getOFFICE_CODE() {
		return oFFICE_CODE;
	}

	/**
	 * @param office_code oFFICE_CODEを設定します。
	 */
	public void setOFFICE_CODE(String office_code) {
		oFFICE_CODE = office_code;
	}

	/**
	 * @return oFFICE_NAMES oFFICE_NAMESを戻します。
	 */
	public String getOFFICE_NAMES() {
		return oFFICE_NAMES;
	}

	/**
	 * @param office_names oFFICE_NAMESを設定します。
	 */
	public void setOFFICE_NAMES(String office_names) {
		oFFICE_NAMES = office_names;
	}

	/**
	 * @return pP_NAME pP_NAMEを戻します。
	 */
	public String getPP_NAME() {
		return pP_NAME;
	}

	/**
	 * @param pp_name pP_NAMEを設定します。
	 */
	public void setPP_NAME(String pp_name) {
		pP_NAME = pp_name;
	}

	/**
	 * @return hDD_CUR_RATE hDD_CUR_RATEを戻します。
	 */
	public BigDecimal getHDD_CUR_RATE() {
		return hDD_CUR_RATE;
	}

	/**
	 * @param hdd_cur_rate hDD_CUR_RATEを設定します。
	 */
	public void setHDD_CUR_RATE(BigDecimal hdd_cur_rate) {
		hDD_CUR_RATE = hdd_cur_rate;
	}

	/**
	 * @return hDD_DEAL_DATE hDD_DEAL_DATEを戻します。
	 */
	public Date getHDD_DEAL_DATE() {
		return hDD_DEAL_DATE;
	}

	/**
	 * @param hdd_deal_date hDD_DEAL_DATEを設定します。
	 */
	public void setHDD_DEAL_DATE(Date hdd_deal_date) {
		hDD_DEAL_DATE = hdd_deal_date;
	}

	/**
	 * @return hDD_IN_KIN hDD_IN_KINを戻します。
	 */
	public BigDecimal getHDD_IN_KIN() {
		return hDD_IN_KIN;
	}

	/**
	 * @param hdd_in_kin hDD_IN_KINを設定します。
	 */
	public void setHDD_IN_KIN(BigDecimal hdd_in_kin) {
		hDD_IN_KIN = hdd_in_kin;
	}

	/**
	 * @return hDD_IN_ZEI_KIN hDD_IN_ZEI_KINを戻します。
	 */
	public BigDecimal getHDD_IN_ZEI_KIN() {
		return hDD_IN_ZEI_KIN;
	}

	/**
	 * @param hdd_in_zei_kin hDD_IN_ZEI_KINを設定します。
	 */
	public void setHDD_IN_ZEI_KIN(BigDecimal hdd_in_zei_kin) {
		hDD_IN_ZEI_KIN = hdd_in_zei_kin;
	}

	/**
	 * @return hDD_KIN hDD_KINを戻します。
	 */
	public BigDecimal getHDD_KIN() {
		return hDD_KIN;
	}

	/**
	 * @param hdd_kin hDD_KINを設定します。
	 */
	public void setHDD_KIN(BigDecimal hdd_kin) {
		hDD_KIN = hdd_kin;
	}

	/**
	 * @return sHP_ALL_DATE sHP_ALL_DATEを戻します。
	 */
	public Date getSHP_ALL_DATE() {
		return sHP_ALL_DATE;
	}

	/**
	 * @param shp_all_date sHP_ALL_DATEを設定します。
	 */
	public void setSHP_ALL_DATE(Date shp_all_date) {
		sHP_ALL_DATE = shp_all_date;
	}

	/**
	 * @return sHP_SAI_DATE sHP_SAI_DATEを戻します。
	 */
	public Date getSHP_SAI_DATE() {
		return sHP_SAI_DATE;
	}

	/**
	 * @param shp_sai_date sHP_SAI_DATEを設定します。
	 */
	public void setSHP_SAI_DATE(Date shp_sai_date) {
		sHP_SAI_DATE = shp_sai_date;
	}

	/**
	 * @return sHP_VOYAGE sHP_VOYAGEを戻します。
	 */
	public String getSHP_VOYAGE() {
		return sHP_VOYAGE;
	}

	/**
	 * @param shp_voyage sHP_VOYAGEを設定します。
	 */
	public void setSHP_VOYAGE(String shp_voyage) {
		sHP_VOYAGE = shp_voyage;
	}

	/**
	 * @return vESSEL_NAMES vESSEL_NAMESを戻します。
	 */
	public String getVESSEL_NAMES() {
		return vESSEL_NAMES;
	}

	/**
	 * @param vessel_names vESSEL_NAMESを設定します。
	 */
	public void setVESSEL_NAMES(String vessel_names) {
		vESSEL_NAMES = vessel_names;
	}

	/**
	 * @return zEI_NAME_S zEI_NAME_Sを戻します。
	 */
	public String getZEI_NAME_S() {
		return zEI_NAME_S;
	}

	/**
	 * @param zei_name_s zEI_NAME_Sを設定します。
	 */
	public void setZEI_NAME_S(String zei_name_s) {
		zEI_NAME_S = zei_name_s;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Builds slash-separated text of the same 21 values, in the same order, as toObjectArray.
		// StringBuffer.append writes a null reference as the text "null", so unset text fields
		// show "null", while unset dates, handled below, show nothing.
		StringBuffer sb = new StringBuffer("");
		// The leading append("") adds nothing; it keeps the first value in step with the
		// "/"-prefixed pattern used for every later value, giving 20 separators and no leading or
		// trailing slash.
		sb.append("").append(hDD_AC_CODE);
		sb.append("/").append(aC_NAMES);
		sb.append("/").append(oFFICE_CODE);
		sb.append("/").append(oFFICE_NAMES);
		sb.append("/").append(hDD_SHIP_CODE);
		sb.append("/").append(vESSEL_NAMES);
		sb.append("/").append(sHP_VOYAGE);
		sb.append("/").append(pP_NAME);

		// Each date is checked for null first, so DateUtil.toYMDString only receives a non-null
		// Date. A null date still writes its "/" so later values keep their positions: with only
		// the arrival date null, the port name is followed by "//" and then the departure date.
		if (sHP_ALL_DATE == null) {
			sb.append("/").append("");
		} else {
			sb.append("/").append(DateUtil.toYMDString(sHP_ALL_DATE));
		}
		if (sHP_SAI_DATE == null) {
			sb.append("/").append("");
		} else {
			sb.append("/").append(DateUtil.toYMDString(sHP_SAI_DATE));
		}
		if (hDD_DEAL_DATE == null) {
			sb.append("/").append("");
		} else {
			sb.append("/").append(DateUtil.toYMDString(hDD_DEAL_DATE));
		}

		sb.append("/").append(hDD_CUR_CODE);
		// The rate is formatted with a fixed 4 as the digit argument, independent of dEC_KETA.
		sb.append("/").append(NumberFormatUtil.formatNumber(hDD_CUR_RATE, 4));
		// The purchase amount, in-house amount and tax amount all take dEC_KETA as the digit
		// argument, so changing that one field changes how all three render here and in
		// toObjectArray.
		sb.append("/").append(NumberFormatUtil.formatNumber(hDD_IN_KIN, dEC_KETA));
		sb.append("/").append(NumberFormatUtil.formatNumber(hDD_KIN, dEC_KETA));
		sb.append("/").append(hDD_ZEI_CODE);
		sb.append("/").append(zEI_NAME_S);
		sb.append("/").append(NumberFormatUtil.formatNumber(hDD_IN_ZEI_KIN, dEC_KETA));
		sb.append("/").append(hDD_GTEK_CODE);
		sb.append("/").append(hDD_GTEK);

		return sb.toString();
	}

	/**
	 * @see jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray#toObjectArray()
	 */
	public List<Object> toObjectArray() {

		// A new list is built on every call and holds 21 entries whose index order matches the
		// toString output; adding, removing or reordering entries shifts the position of every
		// later value.
		List<Object> list = new ArrayList<Object>();

		// Text fields are added as-is, so a null field stays a null element rather than becoming
		// the "null" text that toString produces.
		list.add(hDD_AC_CODE);
		list.add(aC_NAMES);
		list.add(oFFICE_CODE);
		list.add(oFFICE_NAMES);
		list.add(hDD_SHIP_CODE);
		list.add(vESSEL_NAMES);
		list.add(sHP_VOYAGE);
		list.add(pP_NAME);

		// A null date becomes an empty string rather than a null element, so each date slot holds
		// a String.
		if (sHP_ALL_DATE == null) {
			list.add("");
		} else {
			list.add(DateUtil.toYMDString(sHP_ALL_DATE));
		}
		if (sHP_SAI_DATE == null) {
			list.add("");
		} else {
			list.add(DateUtil.toYMDString(sHP_SAI_DATE));
		}
		if (hDD_DEAL_DATE == null) {
			list.add("");
		} else {
			list.add(DateUtil.toYMDString(hDD_DEAL_DATE));
		}

		list.add(hDD_CUR_CODE);
		// As in toString, the rate uses 4 and the three amounts use dEC_KETA, so both outputs show
		// the same formatted numbers for the same field values.
		list.add(NumberFormatUtil.formatNumber(hDD_CUR_RATE, 4));
		list.add(NumberFormatUtil.formatNumber(hDD_IN_KIN, dEC_KETA));
		list.add(NumberFormatUtil.formatNumber(hDD_KIN, dEC_KETA));
		list.add(hDD_ZEI_CODE);
		list.add(zEI_NAME_S);
		list.add(NumberFormatUtil.formatNumber(hDD_IN_ZEI_KIN, dEC_KETA));
		list.add(hDD_GTEK_CODE);
		list.add(hDD_GTEK);

		return list;
	}

}
