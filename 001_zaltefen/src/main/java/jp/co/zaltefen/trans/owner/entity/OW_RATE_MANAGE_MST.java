package jp.co.zaltefen.trans.owner.entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * 金利管理マスタのエンティティー
 */
public class OW_RATE_MANAGE_MST implements TInterfaceHasToObjectArray {

	/**
	 * 金利管理マスタ用テーブル定数
	 */
	public static final String TABLE = "OW_RATE_MANAGE_MST";

	/** 会計年度 */
	private Integer FISCAL_YEAR;

	/** 金利種別 */
	private String RATE_TYPE;

	/** 金利 */
	private Double RATE;

	/** 入力日 */
	private Date INP_DATE;

	/** 最終更新日 */
	private Date UPD_DATE;

	/** 更新プログラムコード */
	private String PRG_ID;

	/** 更新者 */
	private String USR_ID;

	/**
	 * @return 入力日
	 */
	public Date getINP_DATE() {
		return INP_DATE;
	}

	/**
	 * @return 更新プログラムコード
	 */
	public String getPRG_ID() {
		return PRG_ID;
	}

	/**
	 * @return 金利種別
	 */
	public String getRATE_TYPE() {
		return RATE_TYPE;
	}

	/**
	 * @return 最終更新日
	 */
	public Date getUPD_DATE() {
		return UPD_DATE;
	}

	/**
	 * @return 更新者
	 */
	public String getUSR_ID() {
		return USR_ID;
	}

	/**
	 * @param inp_date 入力日
	 */
	public void setINP_DATE(Date inp_date) {
		INP_DATE = inp_date;
	}

	/**
	 * @param prg_id
	 * 　　　　　　更新プログラムコード
	 */
	public void setPRG_ID(String prg_id) {
		PRG_ID = prg_id;
	}

	/**
	 * @param rate_type 金利種別
	 */
	public void setRATE_TYPE(String rate_type) {
		RATE_TYPE = rate_type;
	}

	/**
	 * @param upd_date 最終更新日
	 */
	public void setUPD_DATE(Date upd_date) {
		UPD_DATE = upd_date;
	}

	/**
	 * @param usr_id 更新者
	 */
	public void setUSR_ID(String usr_id) {
		USR_ID = usr_id;
	}

	/**
	 * Stringを戻します。
	 * @return 各項目を"/"で連結した文字列
	 */
	public String toString() {
		// Every field starts null, so a fresh instance prints
		// "null/null/null/null/null/null/null".
		StringBuffer buff = new StringBuffer("");
		buff.append("").append(FISCAL_YEAR);
		buff.append("/").append(RATE_TYPE);
		buff.append("/").append(RATE);
		buff.append("/").append(INP_DATE);
		buff.append("/").append(UPD_DATE);
		buff.append("/").append(PRG_ID);
		buff.append("/").append(USR_ID);
		buff.append("");
		return buff.toString();
	}

	/**
	 * toObject配列を作ります。
	 * @return リスト（会計年度、金利種別、金利、入力日、最終更新日、更新プログラムコード、更新者）
	 */
	public List<Object> toObjectArray() {

		// Seven entries led by FISCAL_YEAR, with no company code. The order matches toString and
		// the @return list above.
		List<Object> list = new ArrayList<Object>();

		// FISCAL_YEAR and RATE are wrapper types that stay null until set, so this list can carry
		// null where the other entities carry 0.
		list.add(FISCAL_YEAR);
		list.add(RATE_TYPE);
		list.add(RATE);
		list.add(INP_DATE);
		list.add(UPD_DATE);
		list.add(PRG_ID);
		list.add(USR_ID);

		return list;
	}

	/**
	 * 金利の値を戻します。
	 * @return 金利の値
	 */

	public Double getRATE() {
		// Returns the wrapper as held. A caller that unboxes it to double gets a
		// NullPointerException while RATE is unset.
		return RATE;
	}

	/**
	 * 金利の値を設定します。
	 * @param rate 金利の値
	 */

	public void setRATE(Double rate) {
		RATE = rate;
	}

	/**
	 * 会計年度の値を戻します。
	 * @return 会計年度の値
	 */

	public Integer getFISCAL_YEAR() {
		return FISCAL_YEAR;
	}

	/**
	 * 会計年度の値を設定します。
	 * @param fiscal_year 会計年度の値
	 */
	public void setFISCAL_YEAR(Integer fiscal_year) {
		FISCAL_YEAR = fiscal_year;
	}

}
