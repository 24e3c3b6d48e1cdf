/*
 * Holds one detail row joined with account-name, subject-code, ship, vessel, office, tax and
 * decimal-digit values, and turns it into two flat forms. toObjectArray builds a positional list
 * of 35 values, and toString joins the same values in the same order with an apostrophe between
 * each. In both, Date fields pass through DateUtil.toYMDString and a null date becomes an empty
 * string. An empty tax-master rate or decimal-digit count becomes "0". The getters and setters
 * only read and write the fields, so the formatting happens only when one of the two output
 * methods runs.
 */
package jp.co.zaltefen.trans.agency.hb.entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 配船データ明細情報に関するデータを管理する<br>
 */
public class TransactionDetailInfoSearch implements TInterfaceHasToObjectArray {

	/** テーブル名 */
	public static final String TABLE = "HB_DEAL_DTL";

	/** オブジェクト配列順 */

	/** 自社伝票番号 */
	private String hDD_HDD_DEN_NO;

	/** 行番号 */
	private String hDD_HDD_GYO_NO;

	/** 船コード */
	private String hDD_HDD_SHIP_CODE;

	/** 取引先 */
	private String hDD_HDD_AC_CODE;

	/** 外貨通貨コード */
	private String hDD_HDD_CUR_CODE;

	/** 外貨レート */
	private String hDD_HDD_CUR_RATE;

	/** 税込外貨金額 */
	private String hDD_HDD_IN_KIN;

	/** 外貨金額 */
	private String hDD_HDD_KIN;

	/** 税コード */
	private String hDD_HDD_ZEI_CODE;

	/** 税率 */
	private String hDD_HDD_ZEI_RATE;

	/** 外貨税込税抜差額 */
	private String hDD_HDD_IN_ZEI_KIN;

	/** 外貨消費税金額 */
	private String hDD_HDD_ZEI_KIN;

	/** 取引実行日 */
	private Date hDD_HDD_DEAL_DATE;

	/** 外貨取引先コード */
	private String hDD_HDD_GTEK_CODE;

	/** 外貨取引先 */
	private String hDD_HDD_GTEK;

	/** 印刷区分 */
	private String hDD_HDD_PRINT_KBN;

	/** 照合区分 */
	private String hDD_HDD_COMP_KBN;

	/** 照合日 */
	private Date hDD_HDD_AD_DATE;

	/** 照合伝票番号 */
	private String hDD_HDD_AD_DEN_NO;

	/** 取引先名称 */
	private String hB_AC_NAMES;

	/** 内訳科目コード */
	private String hB_UKM_CODE;

	/** 補助科目コード */
	private String hB_HKM_CODE;

	/** 科目コード */
	private String hB_KMK_CODE;

	/** 船コード */
	private String sHP_SHP_VESSEL_CODE;

	/** 航海番号 */
	private String sHP_SHP_VOYAGE;

	/** 運賃支払区分 */
	private String sHP_SHP_PP_KBN;

	/** ALL日付 */
	private Date sHP_SHP_ALL_DATE;

	/** SAI日付 */
	private Date sHP_SHP_SAI_DATE;

	/** 船略称 */
	private String pSH_VESSEL_NAMES;

	/** 部署コード */
	private String oFFICE_OFFICE_CODE;

	/** 部署名 */
	private String oFFICE_OFFICE_NAMES;

	/** 税マスタの税名称 */
	private String zEI_ZEI_NAMES;

	/** 税率 **/
	private String zEI_ZEI_RATE;

	/** 小数点桁数 */
	private String dEC_KETA;

	/** 取引先分類属性 */
	private String aC_TYPE;

	/**
	 * オブジェクト配列返す
	 * 
	 * @return オブジェクト配列
	 */
	public List<Object> toObjectArray() {

		// 30 is only the starting capacity; ArrayList grows as needed, so all 35 values fit and
		// the list's size is 35.
		List<Object> list = new ArrayList<Object>(30);

		// Each value is found only by its position, from index 0 here to index 34 for aC_TYPE.
		// Adding, removing or reordering a line here shifts every later index for whatever reads
		// the list, and toString must be changed the same way to stay aligned.
		list.add(hDD_HDD_DEN_NO);
		// The String fields from here to index 11 go in as stored, with no null check, so a null
		// field stays null in the list.
		list.add(hDD_HDD_GYO_NO);
		list.add(hDD_HDD_SHIP_CODE);
		list.add(hDD_HDD_AC_CODE);
		list.add(hDD_HDD_CUR_CODE);
		list.add(hDD_HDD_CUR_RATE);
		list.add(hDD_HDD_IN_KIN);
		list.add(hDD_HDD_KIN);
		list.add(hDD_HDD_ZEI_CODE);
		list.add(hDD_HDD_ZEI_RATE);
		list.add(hDD_HDD_IN_ZEI_KIN);
		list.add(hDD_HDD_ZEI_KIN);
		// Index 12 is always a String: an empty string when no deal date is set, otherwise the
		// toYMDString form.
		if (hDD_HDD_DEAL_DATE == null) {
			list.add("");
		} else {
			list.add(DateUtil.toYMDString(hDD_HDD_DEAL_DATE));
		}
		list.add(hDD_HDD_GTEK_CODE);
		list.add(hDD_HDD_GTEK);
		list.add(hDD_HDD_PRINT_KBN);
		list.add(hDD_HDD_COMP_KBN);
		// The same null rule applies to the date at index 17, so a list consumer never receives a
		// Date object.
		if (hDD_HDD_AD_DATE == null) {
			list.add("");
		} else {
			list.add(DateUtil.toYMDString(hDD_HDD_AD_DATE));
		}
		// The values from here on follow the detail-row block: the account name at 19, subject
		// codes at 20 to 22, and ship values from 23.
		list.add(hDD_HDD_AD_DEN_NO);

		list.add(hB_AC_NAMES);

		list.add(hB_UKM_CODE);
		list.add(hB_HKM_CODE);
		list.add(hB_KMK_CODE);

		list.add(sHP_SHP_VESSEL_CODE);
		list.add(sHP_SHP_VOYAGE);
		list.add(sHP_SHP_PP_KBN);
		// Indexes 26 and 27 hold the two ship dates, each either "" or its toYMDString form, like
		// the earlier dates.
		if (sHP_SHP_ALL_DATE == null) {
			list.add("");
		} else {
			list.add(DateUtil.toYMDString(sHP_SHP_ALL_DATE));
		}
		if (sHP_SHP_SAI_DATE == null) {
			list.add("");
		} else {
			list.add(DateUtil.toYMDString(sHP_SHP_SAI_DATE));
		}

		// The vessel short name sits at index 28, and the office code and name at 29 and 30.
		list.add(pSH_VESSEL_NAMES);

		list.add(oFFICE_OFFICE_CODE);
		list.add(oFFICE_OFFICE_NAMES);

		list.add(zEI_ZEI_NAMES);

		// The tax-master rate at index 32 defaults to "0" when avoidNull gives an empty string.
		// For example, "" becomes "0" and "10" stays "10". The row's own rate at index 9 gets no
		// such default and can be empty or null.
		if (!"".equals(Util.avoidNull(zEI_ZEI_RATE))) {
			list.add(zEI_ZEI_RATE);
		} else {
			list.add("0");
		}

		// The decimal-digit count at index 33 follows the same rule, so an empty value is sent as
		// "0" rather than blank.
		if (!"".equals(Util.avoidNull(dEC_KETA))) {
			list.add(dEC_KETA);
		} else {
			list.add("0");
		}

		// aC_TYPE is added as stored, without the empty-to-"0" rule.
		list.add(aC_TYPE);
		return list;
	}

	/**
	 * 文字列を返す
	 * 
	 * @return 文字列
	 */
	public String toString() {

		// 30 is only the starting capacity; StringBuffer grows as values are appended.
		StringBuffer sb = new StringBuffer(30);

		// The first value has no leading separator, and every later value is prefixed with "'". So
		// the 35 values are joined by 34 apostrophes, in the same order as toObjectArray.
		sb.append(hDD_HDD_DEN_NO);
		// Unlike toObjectArray, each middle String value is passed through Util.avoidNull before
		// it is appended.
		sb.append("'").append(Util.avoidNull(hDD_HDD_GYO_NO));
		sb.append("'").append(Util.avoidNull(hDD_HDD_SHIP_CODE));
		sb.append("'").append(Util.avoidNull(hDD_HDD_AC_CODE));
		sb.append("'").append(Util.avoidNull(hDD_HDD_CUR_CODE));
		sb.append("'").append(Util.avoidNull(hDD_HDD_CUR_RATE));
		sb.append("'").append(Util.avoidNull(hDD_HDD_IN_KIN));
		sb.append("'").append(Util.avoidNull(hDD_HDD_KIN));
		sb.append("'").append(Util.avoidNull(hDD_HDD_ZEI_CODE));
		sb.append("'").append(Util.avoidNull(hDD_HDD_ZEI_RATE));
		sb.append("'").append(Util.avoidNull(hDD_HDD_IN_ZEI_KIN));
		sb.append("'").append(Util.avoidNull(hDD_HDD_ZEI_KIN));
		// A missing date adds only the separator, which keeps every later value at the same
		// position in the joined string.
		if (hDD_HDD_DEAL_DATE == null) {
			sb.append("'").append("");
		} else {
			sb.append("'").append(DateUtil.toYMDString(hDD_HDD_DEAL_DATE));
		}
		sb.append("'").append(Util.avoidNull(hDD_HDD_GTEK_CODE));
		sb.append("'").append(Util.avoidNull(hDD_HDD_GTEK));
		sb.append("'").append(Util.avoidNull(hDD_HDD_PRINT_KBN));
		sb.append("'").append(Util.avoidNull(hDD_HDD_COMP_KBN));
		// The check date follows the same rule, so a row with no check date still has the same
		// number of separators.
		if (hDD_HDD_AD_DATE == null) {
			sb.append("'").append("");
		} else {
			sb.append("'").append(DateUtil.toYMDString(hDD_HDD_AD_DATE));
		}
		sb.append("'").append(Util.avoidNull(hDD_HDD_AD_DEN_NO));
		sb.append("'").append(Util.avoidNull(hB_AC_NAMES));
		sb.append("'").append(Util.avoidNull(hB_UKM_CODE));
		sb.append("'").append(Util.avoidNull(hB_HKM_CODE));
		sb.append("'").append(Util.avoidNull(hB_KMK_CODE));
		sb.append("'").append(Util.avoidNull(sHP_SHP_VESSEL_CODE));
		sb.append("'").append(Util.avoidNull(sHP_SHP_VOYAGE));
		sb.append("'").append(Util.avoidNull(sHP_SHP_PP_KBN));
		// The two ship dates are written as "" or their toYMDString form, the same as in the list.
		if (sHP_SHP_ALL_DATE == null) {
			sb.append("'").append("");
		} else {
			sb.append("'").append(DateUtil.toYMDString(sHP_SHP_ALL_DATE));
		}
		if (sHP_SHP_SAI_DATE == null) {
			sb.append("'").append("");
		} else {
			sb.append("'").append(DateUtil.toYMDString(sHP_SHP_SAI_DATE));
		}
		sb.append("'").append(Util.avoidNull(pSH_VESSEL_NAMES));
		sb.append("'").append(Util.avoidNull(oFFICE_OFFICE_CODE));
		sb.append("'").append(Util.avoidNull(oFFICE_OFFICE_NAMES));
		sb.append("'").append(Util.avoidNull(zEI_ZEI_NAMES));

		// This repeats toObjectArray's default, so an empty tax-master rate reads "0" in both
		// outputs.
		if (!"".equals(Util.avoidNull(zEI_ZEI_RATE))) {
			sb.append("'").append(Util.avoidNull(zEI_ZEI_RATE));
		} else {
			sb.append("'").append("0");
		}

		// The decimal-digit count has the same "0" default here as in the list.
		if (!"".equals(Util.avoidNull(dEC_KETA))) {
			sb.append("'").append(Util.avoidNull(dEC_KETA));
		} else {
			sb.append("'").append("0");
		}

		// aC_TYPE is appended as stored, without avoidNull, and closes the string with no trailing
		// separator.
		sb.append("'").append(aC_TYPE);

		return sb.toString();
	}

	/**
	 * @return hB_AC_NAMES
	 */
	public String getHB_AC_NAMES() {
		return hB_AC_NAMES;
	}

	/**
	 * @param hb_ac_names hB_AC_NAMES
	 */
	public void setHB_AC_NAMES(String hb_ac_names) {
		hB_AC_NAMES = hb_ac_names;
	}

	/**
	 * @return hDD_HDD_AC_CODE
	 */
	public String getHDD_HDD_AC_CODE() {
		return hDD_HDD_AC_CODE;
	}

	/**
	 * @param hdd_hdd_ac_code hDD_HDD_AC_CODE
	 */
	public void setHDD_HDD_AC_CODE(String hdd_hdd_ac_code) {
		hDD_HDD_AC_CODE = hdd_hdd_ac_code;
	}

	/**
	 * @return hDD_HDD_AD_DEN_NO
	 */
	public String getHDD_HDD_AD_DEN_NO() {
		return hDD_HDD_AD_DEN_NO;
	}

	/**
	 * @param hdd_hdd_ad_den_no hDD_HDD_AD_DEN_NO
	 */
	public void setHDD_HDD_AD_DEN_NO(String hdd_hdd_ad_den_no) {
		hDD_HDD_AD_DEN_NO = hdd_hdd_ad_den_no;
	}

	/**
	 * @return hDD_HDD_COMP_KBN
	 */
	public String getHDD_HDD_COMP_KBN() {
		return hDD_HDD_COMP_KBN;
	}

	/**
	 * @param hdd_hdd_comp_kbn hDD_HDD_COMP_KBN
	 */
	public void setHDD_HDD_COMP_KBN(String hdd_hdd_comp_kbn) {
		hDD_HDD_COMP_KBN = hdd_hdd_comp_kbn;
	}

	/**
	 * @return hDD_HDD_CUR_CODE
	 */
	public String getHDD_HDD_CUR_CODE() {
		return hDD_HDD_CUR_CODE;
	}

	/**
	 * @param hdd_hdd_cur_code hDD_HDD_CUR_CODE
	 */
	public void setHDD_HDD_CUR_CODE(String hdd_hdd_cur_code) {
		hDD_HDD_CUR_CODE = hdd_hdd_cur_code;
	}

	/**
	 * @return hDD_HDD_CUR_RATE
	 */
	public String getHDD_HDD_CUR_RATE() {
		return hDD_HDD_CUR_RATE;
	}

	/**
	 * @param hdd_hdd_cur_rate hDD_HDD_CUR_RATE
	 */
	public void setHDD_HDD_CUR_RATE(String hdd_hdd_cur_rate) {
		hDD_HDD_CUR_RATE = hdd_hdd_cur_rate;
	}

	/**
	 * @return hDD_HDD_DEN_NO
	 */
	public String getHDD_HDD_DEN_NO() {
		return hDD_HDD_DEN_NO;
	}

	/**
	 * @param hdd_hdd_den_no hDD_HDD_DEN_NO
	 */
	public void setHDD_HDD_DEN_NO(String hdd_hdd_den_no) {
		hDD_HDD_DEN_NO = hdd_hdd_den_no;
	}

	/**
	 * @return hDD_HDD_GTEK
	 */
	public String getHDD_HDD_GTEK() {
		return hDD_HDD_GTEK;
	}

	/**
	 * @param hdd_hdd_gtek hDD_HDD_GTEK
	 */
	public void setHDD_HDD_GTEK(String hdd_hdd_gtek) {
		hDD_HDD_GTEK = hdd_hdd_gtek;
	}

	/**
	 * @return hDD_HDD_GTEK_CODE
	 */
	public String getHDD_HDD_GTEK_CODE() {
		return hDD_HDD_GTEK_CODE;
	}

	/**
	 * @param hdd_hdd_gtek_code hDD_HDD_GTEK_CODE
	 */
	public void setHDD_HDD_GTEK_CODE(String hdd_hdd_gtek_code) {
		hDD_HDD_GTEK_CODE = hdd_hdd_gtek_code;
	}

	/**
	 * @return hDD_HDD_GYO_NO
	 */
	public String getHDD_HDD_GYO_NO() {
		return hDD_HDD_GYO_NO;
	}

	/**
	 * @param hdd_hdd_gyo_no hDD_HDD_GYO_NO
	 */
	public void setHDD_HDD_GYO_NO(String hdd_hdd_gyo_no) {
		hDD_HDD_GYO_NO = hdd_hdd_gyo_no;
	}

	/**
	 * @return hDD_HDD_IN_KIN
	 */
	public String getHDD_HDD_IN_KIN() {
		return hDD_HDD_IN_KIN;
	}

	/**
	 * @param hdd_hdd_in_kin hDD_HDD_IN_KIN
	 */
	public void setHDD_HDD_IN_KIN(String hdd_hdd_in_kin) {
		hDD_HDD_IN_KIN = hdd_hdd_in_kin;
	}

	/**
	 * @return hDD_HDD_IN_ZEI_KIN
	 */
	public String getHDD_HDD_IN_ZEI_KIN() {
		return hDD_HDD_IN_ZEI_KIN;
	}

	/**
	 * @param hdd_hdd_in_zei_kin hDD_HDD_IN_ZEI_KIN
	 */
	public void setHDD_HDD_IN_ZEI_KIN(String hdd_hdd_in_zei_kin) {
		hDD_HDD_IN_ZEI_KIN = hdd_hdd_in_zei_kin;
	}

	/**
	 * @return hDD_HDD_KIN
	 */
	public String getHDD_HDD_KIN() {
		return hDD_HDD_KIN;
	}

	/**
	 * @param hdd_hdd_kin hDD_HDD_KIN
	 */
	public void setHDD_HDD_KIN(String hdd_hdd_kin) {
		hDD_HDD_KIN = hdd_hdd_kin;
	}

	/**
	 * @return hDD_HDD_PRINT_KBN
	 */
	public String getHDD_HDD_PRINT_KBN() {
		return hDD_HDD_PRINT_KBN;
	}

	/**
	 * @param hdd_hdd_print_kbn hDD_HDD_PRINT_KBN
	 */
	public void setHDD_HDD_PRINT_KBN(String hdd_hdd_print_kbn) {
		hDD_HDD_PRINT_KBN = hdd_hdd_print_kbn;
	}

	/**
	 * @return hDD_HDD_SHIP_CODE
	 */
	public String getHDD_HDD_SHIP_CODE() {
		return hDD_HDD_SHIP_CODE;
	}

	/**
	 * @param hdd_hdd_ship_code hDD_HDD_SHIP_CODE
	 */
	public void setHDD_HDD_SHIP_CODE(String hdd_hdd_ship_code) {
		hDD_HDD_SHIP_CODE = hdd_hdd_ship_code;
	}

	/**
	 * @return hDD_HDD_ZEI_CODE
	 */
	public String getHDD_HDD_ZEI_CODE() {
		return hDD_HDD_ZEI_CODE;
	}

	/**
	 * @param hdd_hdd_zei_code hDD_HDD_ZEI_CODE
	 */
	public void setHDD_HDD_ZEI_CODE(String hdd_hdd_zei_code) {
		hDD_HDD_ZEI_CODE = hdd_hdd_zei_code;
	}

	/**
	 * @return hDD_HDD_ZEI_KIN
	 */
	public String getHDD_HDD_ZEI_KIN() {
		return hDD_HDD_ZEI_KIN;
	}

	/**
	 * @param hdd_hdd_zei_kin hDD_HDD_ZEI_KIN
	 */
	public void setHDD_HDD_ZEI_KIN(String hdd_hdd_zei_kin) {
		hDD_HDD_ZEI_KIN = hdd_hdd_zei_kin;
	}

	/**
	 * @return hDD_HDD_ZEI_RATE
	 */
	public String getHDD_HDD_ZEI_RATE() {
		return hDD_HDD_ZEI_RATE;
	}

	/**
	 * @param hdd_hdd_zei_rate hDD_HDD_ZEI_RATE
	 */
	public void setHDD_HDD_ZEI_RATE(String hdd_hdd_zei_rate) {
		// The row's own rate is stored as given. Neither output method replaces an empty value of
		// this field with "0".
		hDD_HDD_ZEI_RATE = hdd_hdd_zei_rate;
	}

	/**
	 * @return oFFICE_OFFICE_CODE
	 */
	public String getOFFICE_OFFICE_CODE() {
		return oFFICE_OFFICE_CODE;
	}

	/**
	 * @param office_office_code oFFICE_OFFICE_CODE
	 */
	public void setOFFICE_OFFICE_CODE(String office_office_code) {
		oFFICE_OFFICE_CODE = office_office_code;
	}

	/**
	 * @return oFFICE_OFFICE_NAMES
	 */
	public String getOFFICE_OFFICE_NAMES() {
		return oFFICE_OFFICE_NAMES;
	}

	/**
	 * @param office_office_names oFFICE_OFFICE_NAMES
	 */
	public void setOFFICE_OFFICE_NAMES(String office_office_names) {
		oFFICE_OFFICE_NAMES = office_office_names;
	}

	/**
	 * @return pSH_VESSEL_NAMES
	 */
	public String getPSH_VESSEL_NAMES() {
		return pSH_VESSEL_NAMES;
	}

	/**
	 * @param psh_vessel_names pSH_VESSEL_NAMES
	 */
	public void setPSH_VESSEL_NAMES(String psh_vessel_names) {
		pSH_VESSEL_NAMES = psh_vessel_names;
	}

	/**
	 * @return sHP_SHP_PP_KBN
	 */
	public String getSHP_SHP_PP_KBN() {
		return sHP_SHP_PP_KBN;
	}

	/**
	 * @param shp_shp_pp_kbn sHP_SHP_PP_KBN
	 */
	public void setSHP_SHP_PP_KBN(String shp_shp_pp_kbn) {
		sHP_SHP_PP_KBN = shp_shp_pp_kbn;
	}

	/**
	 * @return hdd_hdd_ad_date
	 */
	public Date getHDD_HDD_AD_DATE() {
		// Returns the stored Date. The string form exists only inside toObjectArray and toString.
		return hDD_HDD_AD_DATE;
	}

	/**
	 * @param hdd_hdd_ad_date
	 */
	public void setHDD_HDD_AD_DATE(Date hdd_hdd_ad_date) {
		// null is accepted and makes both output methods write an empty string at this date's
		// position.
		hDD_HDD_AD_DATE = hdd_hdd_ad_date;
	}

	/**
	 * @return hdd_hdd_deal_date
	 */
	public Date getHDD_HDD_DEAL_DATE() {
		return hDD_HDD_DEAL_DATE;
	}

	/**
	 * @param hdd_hdd_deal_date
	 */
	public void setHDD_HDD_DEAL_DATE(Date hdd_hdd_deal_date) {
		// Setting null here empties index 12 in toObjectArray and its matching position in
		// toString.
		hDD_HDD_DEAL_DATE = hdd_hdd_deal_date;
	}

	/**
	 * @return SHP_SHP_ALL_DATE
	 */
	public Date getSHP_SHP_ALL_DATE() {
		return sHP_SHP_ALL_DATE;
	}

	/**
	 * @param shp_shp_all_date SHP_SHP_ALL_DATE
	 */
	public void setSHP_SHP_ALL_DATE(Date shp_shp_all_date) {
		// A null date here empties index 26 in the list and its matching position in the joined
		// string.
		sHP_SHP_ALL_DATE = shp_shp_all_date;
	}

	/**
	 * @return SHP_SHP_SAI_DATE
	 */
	public Date getSHP_SHP_SAI_DATE() {
		return sHP_SHP_SAI_DATE;
	}

	/**
	 * @param shp_shp_sai_date SHP_SHP_SAI_DATE
	 */
	public void setSHP_SHP_SAI_DATE(Date shp_shp_sai_date) {
		// A null date here empties index 27 in the list and its matching position in the joined
		// string.
		sHP_SHP_SAI_DATE = shp_shp_sai_date;
	}

	/**
	 * @return SHP_SHP_VESSEL_CODE
	 */
	public String getSHP_SHP_VESSEL_CODE() {
		return sHP_SHP_VESSEL_CODE;
	}

	/**
	 * @param shp_shp_vessel_code SHP_SHP_VESSEL_CODE
	 */
	public void setSHP_SHP_VESSEL_CODE(String shp_shp_vessel_code) {
		sHP_SHP_VESSEL_CODE = shp_shp_vessel_code;
	}

	/**
	 * @return SHP_SHP_VOYAGE
	 */
	public String getSHP_SHP_VOYAGE() {
		return sHP_SHP_VOYAGE;
	}

	/**
	 * @param shp_shp_voyage SHP_SHP_VOYAGE
	 */
	public void setSHP_SHP_VOYAGE(String shp_shp_voyage) {
		sHP_SHP_VOYAGE = shp_shp_voyage;
	}

	/**
	 * @return ZEI_ZEI_NAMES
	 */
	public String getZEI_ZEI_NAMES() {
		return zEI_ZEI_NAMES;
	}

	/**
	 * @param zei_zei_names ZEI_ZEI_NAMES
	 */
	public void setZEI_ZEI_NAMES(String zei_zei_names) {
		zEI_ZEI_NAMES = zei_zei_names;
	}

	/**
	 * @return hB_HKM_CODE
	 */
	public String getHB_HKM_CODE() {
		return hB_HKM_CODE;
	}

	/**
	 * @param hb_hkm_code hB_HKM_CODE
	 */
	public void setHB_HKM_CODE(String hb_hkm_code) {
		hB_HKM_CODE = hb_hkm_code;
	}

	/**
	 * @return hB_KMK_CODE
	 */
	public String getHB_KMK_CODE() {
		return hB_KMK_CODE;
	}

	/**
	 * @param hb_kmk_code hB_KMK_CODE
	 */
	public void setHB_KMK_CODE(String hb_kmk_code) {
		hB_KMK_CODE = hb_kmk_code;
	}

	/**
	 * @return hB_UKM_CODE
	 */
	public String getHB_UKM_CODE() {
		return hB_UKM_CODE;
	}

	/**
	 * @param hb_ukm_code hB_UKM_CODE
	 */
	public void setHB_UKM_CODE(String hb_ukm_code) {
		hB_UKM_CODE = hb_ukm_code;
	}

	/**
	 * @return dEC_KETA
	 */
	public String getDEC_KETA() {
		return dEC_KETA;
	}

	/**
	 * @param dec_keta dEC_KETA
	 */
	public void setDEC_KETA(String dec_keta) {
		// An empty value stored here is written out as "0" by both output methods, while the
		// getter still returns it unchanged.
		dEC_KETA = dec_keta;
	}

	/**
	 * @return zEI_ZEI_RATE
	 */
	public String getZEI_ZEI_RATE() {
		return zEI_ZEI_RATE;
	}

	/**
	 * @param zei_zei_rate zEI_ZEI_RATE
	 */
	public void setZEI_ZEI_RATE(String zei_zei_rate) {
		// As with the decimal digits, an empty rate here is written out as "0" by both output
		// methods, while the getter returns it unchanged.
		zEI_ZEI_RATE = zei_zei_rate;
	}

	/**
	 * @return aC_TYPE
	 */
	public String getAC_TYPE() {
		return aC_TYPE;
	}

	/**
	 * @param ac_type aC_TYPE
	 */
	public void setAC_TYPE(String ac_type) {
		// This value fills the last position in both outputs, index 34 of the list.
		aC_TYPE = ac_type;
	}

}
