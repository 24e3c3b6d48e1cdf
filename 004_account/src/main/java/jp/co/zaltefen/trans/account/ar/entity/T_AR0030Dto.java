package jp.co.zaltefen.trans.account.ar.entity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * T_AR0030
 */
public class T_AR0030Dto implements TInterfaceHasToObjectArray {

	/**
	 * テーブル名
	 */
	public static final String TABLE = "T_AR0030";

	/**
	 * TMP_DEP_CODE NOT_NULL 部門コード
	 */
	private String tMP_DEP_CODE = "";

	/**
	 * TMP_DEP_NAME NOT_NULL 部門名称（略称）
	 */
	private String tMP_DEP_NAME = "";

	/**
	 * TMP_TRI_CODE NOT_SPACE NOT_NULL 得意先コード
	 */
	private String tMP_TRI_CODE = "";

	/**
	 * TMP_TRI_NAME NOT_SPACE NOT_NULL 得意先名称（略称）
	 */
	private String tMP_TRI_NAME = "";

	/**
	 * JIGNAME NOT_NULL 取引先請求締日名称
	 */
	private String tMP_JIGNAME = "";

	/**
	 * TMP_KMK_CODE 科目コード
	 */
	private String tMP_KMK_CODE = "";

	/**
	 * TMP_KMK_NAME NOT_NULL 科目名称（略称）
	 */
	private String tMP_KMK_NAME = "";

	/**
	 * TMP_CUR_CODE NOT_NULL 支払通貨コード
	 */
	private String tMP_CUR_CODE = "";

	/**
	 * TMP_SUM_CODE NOT_NULL 合計拡張コード
	 */
	private String tMP_SUM_CODE = "";

	/**
	 * 繰越残高 - 入金
	 */
	private BigDecimal tMP_S_IN_KIN = new BigDecimal(0);

	/**
	 * 繰越残高 - 請求
	 */
	private BigDecimal tMP_S_KIN = new BigDecimal(0);

	/**
	 * 未回収 - 入金
	 */
	private BigDecimal tMP_K_IN_KIN = new BigDecimal(0);

	/**
	 * 未回収 - 請求
	 */
	private BigDecimal tMP_K_KIN = new BigDecimal(0);

	/**
	 * 累計 - 入金
	 */
	private BigDecimal tMP_IN_KIN = new BigDecimal(0);

	/**
	 * 累計 - 請求
	 */
	private BigDecimal tMP_KIN = new BigDecimal(0);

	/**
	 * 残高 - 入金
	 */
	private BigDecimal tMP_D_IN_KIN = new BigDecimal(0);

	/**
	 * 残高 - 請求
	 */
	private BigDecimal tMP_D_KIN = new BigDecimal(0);

	/**
	 * 通貨小数点桁数
	 */
	private int tMP_DIGIT_FOREIGN = 0;

	/**
	 * @return 部門コードを戻します。
	 */
	public String getTMP_DEP_CODE() {
		// Returns the stored reference, which is "" until a setter replaces it.
		return tMP_DEP_CODE;
	}

	/**
	 * @param tmp_dep_code 設定する 部門コード。
	 */
	public void setTMP_DEP_CODE(String tmp_dep_code) {
		tMP_DEP_CODE = tmp_dep_code;
	}

	/**
	 * @return 部門名称（略称）を戻します。
	 */
	public String getTMP_DEP_NAME() {
		return tMP_DEP_NAME;
	}

	/**
	 * @param tmp_dep_name 設定する 部門名称（略称）。
	 */
	public void setTMP_DEP_NAME(String tmp_dep_name) {
		tMP_DEP_NAME = tmp_dep_name;
	}

	/**
	 * @return 得意先コードを戻します。
	 */
	public String getTMP_TRI_CODE() {
		return tMP_TRI_CODE;
	}

	/**
	 * @param tmp_tri_code 設定する 得意先コード。
	 */
	public void setTMP_TRI_CODE(String tmp_tri_code) {
		tMP_TRI_CODE = tmp_tri_code;
	}

	/**
	 * @return 得意先名称（略称）を戻します。
	 */
	public String getTMP_TRI_NAME() {
		return tMP_TRI_NAME;
	}

	/**
	 * @param tmp_tri_name 設定する 得意先名称（略称）。
	 */
	public void setTMP_TRI_NAME(String tmp_tri_name) {
		tMP_TRI_NAME = tmp_tri_name;
	}

	/**
	 * @return 取引先請求締日名称を戻します。
	 */
	public String getTMP_JIGNAME() {
		return tMP_JIGNAME;
	}

	/**
	 * @param tmp_jigname 設定する 取引先請求締日名称。
	 */
	public void setTMP_JIGNAME(String tmp_jigname) {
		tMP_JIGNAME = tmp_jigname;
	}

	/**
	 * @return 科目コードを戻します。
	 */
	public String getTMP_KMK_CODE() {
		return tMP_KMK_CODE;
	}

	/**
	 * @param tmp_kmk_code 設定する 科目コード。
	 */
	public void setTMP_KMK_CODE(String tmp_kmk_code) {
		tMP_KMK_CODE = tmp_kmk_code;
	}

	/**
	 * @return 科目名称（略称）を戻します。
	 */
	public String getTMP_KMK_NAME() {
		return tMP_KMK_NAME;
	}

	/**
	 * @param tmp_kmk_name 設定する 科目名称（略称）。
	 */
	public void setTMP_KMK_NAME(String tmp_kmk_name) {
		tMP_KMK_NAME = tmp_kmk_name;
	}

	/**
	 * @return 支払通貨コードを戻します。
	 */
	public String getTMP_CUR_CODE() {
		return tMP_CUR_CODE;
	}

	/**
	 * @param tmp_cur_code 設定する 支払通貨コード。
	 */
	public void setTMP_CUR_CODE(String tmp_cur_code) {
		tMP_CUR_CODE = tmp_cur_code;
	}

	/**
	 * @return 合計拡張コードを戻します。
	 */
	public String getTMP_SUM_CODE() {
		return tMP_SUM_CODE;
	}

	/**
	 * @param tmp_sum_code 設定する 合計拡張コード。
	 */
	public void setTMP_SUM_CODE(String tmp_sum_code) {
		tMP_SUM_CODE = tmp_sum_code;
	}

	/**
	 * 繰越残高 - 入金を取得します。
	 *
	 * @return 繰越残高 - 入金を戻します。
	 */
	public BigDecimal getTMP_S_IN_KIN() {
		return tMP_S_IN_KIN;
	}

	/**
	 * 繰越残高 - 入金を設定します。
	 *
	 * @param tmp_s_in_kin 繰越残高 - 入金を設定します。
	 */
	public void setTMP_S_IN_KIN(BigDecimal tmp_s_in_kin) {
		// The amount fields start at zero, but the setters accept null. After that the getter
		// returns null and toString prints "null".
		tMP_S_IN_KIN = tmp_s_in_kin;
	}

	/**
	 * 繰越残高 - 請求を取得します。
	 *
	 * @return 繰越残高 - 請求を戻します。
	 */
	public BigDecimal getTMP_S_KIN() {
		return tMP_S_KIN;
	}

	/**
	 * 繰越残高 - 請求を設定します。
	 *
	 * @param tmp_s_kin 繰越残高 - 請求を設定します。
	 */
	public void setTMP_S_KIN(BigDecimal tmp_s_kin) {
		tMP_S_KIN = tmp_s_kin;
	}

	/**
	 * 未回収 - 入金を取得します。
	 *
	 * @return 未回収 - 入金を戻します。
	 */
	public BigDecimal getTMP_K_IN_KIN() {
		return tMP_K_IN_KIN;
	}

	/**
	 * 未回収 - 入金を設定します。
	 *
	 * @param tmp_k_in_kin 未回収 - 入金を設定します。
	 */
	public void setTMP_K_IN_KIN(BigDecimal tmp_k_in_kin) {
		tMP_K_IN_KIN = tmp_k_in_kin;
	}

	/**
	 * 未回収 - 請求を取得します。
	 *
	 * @return 未回収 - 請求を戻します。
	 */
	public BigDecimal getTMP_K_KIN() {
		return tMP_K_KIN;
	}

	/**
	 * 未回収 - 請求を設定します。
	 *
	 * @param tmp_k_kin 未回収 - 請求を設定します。
	 */
	public void setTMP_K_KIN(BigDecimal tmp_k_kin) {
		tMP_K_KIN = tmp_k_kin;
	}

	/**
	 * 累計 - 入金を取得します。
	 *
	 * @return 累計 - 入金を戻します。
	 */
	public BigDecimal getTMP_IN_KIN() {
		return tMP_IN_KIN;
	}

	/**
	 * 累計 - 入金を設定します。
	 *
	 * @param tmp_in_kin 累計 - 入金を設定します。
	 */
	public void setTMP_IN_KIN(BigDecimal tmp_in_kin) {
		tMP_IN_KIN = tmp_in_kin;
	}

	/**
	 * 累計 - 請求を取得します。
	 *
	 * @return 累計 - 請求を戻します。
	 */
	public BigDecimal getTMP_KIN() {
		return tMP_KIN;
	}

	/**
	 * 累計 - 請求を設定します。
	 *
	 * @param tmp_kin 累計 - 請求を設定します。
	 */
	public void setTMP_KIN(BigDecimal tmp_kin) {
		tMP_KIN = tmp_kin;
	}

	/**
	 * 残高 - 入金を取得します。
	 *
	 * @return 残高 - 入金を戻します。
	 */
	public BigDecimal getTMP_D_IN_KIN() {
		return tMP_D_IN_KIN;
	}

	/**
	 * 残高 - 入金を設定します。
	 *
	 * @param tmp_d_in_kin 残高 - 入金を設定します。
	 */
	public void setTMP_D_IN_KIN(BigDecimal tmp_d_in_kin) {
		tMP_D_IN_KIN = tmp_d_in_kin;
	}

	/**
	 * 残高 - 請求を取得します。
	 *
	 * @return 残高 - 請求を戻します。
	 */
	public BigDecimal getTMP_D_KIN() {
		return tMP_D_KIN;
	}

	/**
	 * 残高 - 請求を設定します。
	 *
	 * @param tmp_d_kin 残高 - 請求を設定します。
	 */
	public void setTMP_D_KIN(BigDecimal tmp_d_kin) {
		tMP_D_KIN = tmp_d_kin;
	}

	/**
	 * 通貨小数点桁数を取得します。
	 *
	 * @return 通貨小数点桁数を戻します。
	 */
	public int getTMP_DIGIT_FOREIGN() {
		return tMP_DIGIT_FOREIGN;
	}

	/**
	 * 通貨小数点桁数を設定します。
	 *
	 * @param tmp_digit_foreign 通貨小数点桁数を設定します。
	 */
	public void setTMP_DIGIT_FOREIGN(int tmp_digit_foreign) {
		// Stored only; nothing in this class rounds or rescales the amounts by this digit count.
		tMP_DIGIT_FOREIGN = tmp_digit_foreign;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		StringBuffer buff = new StringBuffer("[");
		// The first field follows "[" directly, so the output starts "[/tMP_DEP_CODE=". The
		// amounts appear in the same order as in toObjectArray.
		buff.append("/tMP_DEP_CODE=").append(tMP_DEP_CODE);
		buff.append("/tMP_DEP_NAME=").append(tMP_DEP_NAME);
		buff.append("/tMP_TRI_CODE=").append(tMP_TRI_CODE);
		buff.append("/tMP_TRI_NAME=").append(tMP_TRI_NAME);
		buff.append("/tMP_JIGNAME=").append(tMP_JIGNAME);
		buff.append("/tMP_KMK_CODE=").append(tMP_KMK_CODE);
		buff.append("/tMP_KMK_NAME=").append(tMP_KMK_NAME);
		buff.append("/tMP_CUR_CODE=").append(tMP_CUR_CODE);
		buff.append("/tMP_SUM_CODE=").append(tMP_SUM_CODE);
		// BigDecimal keeps its scale when printed. The default new BigDecimal(0) prints "0", while
		// an amount set with scale 2 prints, for example, "12.50".
		buff.append("/tMP_S_IN_KIN=").append(tMP_S_IN_KIN);
		buff.append("/tMP_S_KIN=").append(tMP_S_KIN);
		buff.append("/tMP_IN_KIN=").append(tMP_IN_KIN);
		buff.append("/tMP_KIN=").append(tMP_KIN);
		buff.append("/tMP_K_IN_KIN=").append(tMP_K_IN_KIN);
		buff.append("/tMP_K_KIN=").append(tMP_K_KIN);
		buff.append("/tMP_D_IN_KIN=").append(tMP_D_IN_KIN);
		buff.append("/tMP_D_KIN=").append(tMP_D_KIN);
		buff.append("/tMP_DIGIT_FOREIGN=").append(tMP_DIGIT_FOREIGN);
		buff.append("]");
		return buff.toString();
	}

	/**
	 * @see TInterfaceHasToObjectArray#toObjectArray()
	 */
	@Override
	public List<Object> toObjectArray() {
		List<Object> list = new ArrayList<Object>();
		// Builds one positional row of 18 values. Because the strings default to "" and the
		// amounts to zero, an unset field is written as an empty string or 0, not null, unless a
		// setter stored null.
		list.add(tMP_DEP_CODE);
		list.add(tMP_DEP_NAME);
		list.add(tMP_TRI_CODE);
		list.add(tMP_TRI_NAME);
		list.add(tMP_JIGNAME);
		list.add(tMP_KMK_CODE);
		list.add(tMP_KMK_NAME);
		list.add(tMP_CUR_CODE);
		list.add(tMP_SUM_CODE);
		// The amounts go in the order carry-over, cumulative, uncollected, balance. This differs
		// from the field declaration order, where uncollected comes before cumulative. Anything
		// reading this list by position must follow this order, not the field order.
		list.add(tMP_S_IN_KIN);
		list.add(tMP_S_KIN);
		list.add(tMP_IN_KIN);
		list.add(tMP_KIN);
		list.add(tMP_K_IN_KIN);
		list.add(tMP_K_KIN);
		list.add(tMP_D_IN_KIN);
		list.add(tMP_D_KIN);
		// The currency decimal digit count is boxed to Integer and defaults to 0.
		list.add(tMP_DIGIT_FOREIGN);
		return list;
	}
}
