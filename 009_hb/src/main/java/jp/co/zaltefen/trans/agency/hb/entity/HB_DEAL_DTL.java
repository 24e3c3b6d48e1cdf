package jp.co.zaltefen.trans.agency.hb.entity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * 船舶費用データ 明細 TABLE
 */
public class HB_DEAL_DTL implements TInterfaceHasToObjectArray {

	// 対象テーブル
	public static final String TABLE = "HB_DEAL_DTL";

	/** 会社コード */
	private String hDD_KAI_CODE;

	/** 伝票番号 */
	private String hDD_DEN_NO;

	/** 行番号 */
	private Integer hDD_GYO_NO;

	/** 事業所コード */
	private String hDD_OFFICE_CODE;

	/** 船コード */
	private String hDD_SHIP_CODE;

	/** 勘定科目コード */
	private String hDD_AC_CODE;

	/** 通貨コード */
	private String hDD_CUR_CODE;

	/** 通貨レート */
	private BigDecimal hDD_CUR_RATE;

	/** 外貨金額 */
	private BigDecimal hDD_IN_KIN;

	/** 金額 */
	private BigDecimal hDD_KIN;

	/** 税コード */
	private String hDD_ZEI_CODE;

	/** 税率 */
	private BigDecimal hDD_ZEI_RATE;

	/** 消費税金額 */
	private BigDecimal hDD_IN_ZEI_KIN;

	/** 消費税基準金額 */
	private BigDecimal hDD_ZEI_KIN;

	/** 取引日 */
	private Date hDD_DEAL_DATE;

	/** 伝票摘要コード */
	private String hDD_GTEK_CODE;

	/** 伝票摘要 */
	private String hDD_GTEK;

	/** 印刷区分 */
	private Integer hDD_PRINT_KBN;

	/** 消込区分 */
	private Integer hDD_COMP_KBN;

	/** 精算日 */
	private Date hDD_AD_DATE;

	/** 精算番号 */
	private String hDD_AD_DEN_NO;

	/** 登録日付 */
	private Date hDD_INP_DATE;

	/** 更新日付 */
	private Date hDD_UPD_DATE;

	/** プログラムID */
	private String hDD_PRG_ID;

	/** ユーザID */
	private String hDD_USR_ID;

	/**
	 * 会社コードを取得します。
	 * 
	 * @return 会社コード
	 */
	public String getHDD_KAI_CODE() {
		return this.hDD_KAI_CODE;
	}

	/**
	 * 会社コードを設定します。
	 * 
	 * @param hdd_kai_code 会社コード
	 */
	public void setHDD_KAI_CODE(String hdd_kai_code) {
		this.hDD_KAI_CODE = hdd_kai_code;
	}

	/**
	 * 伝票番号を取得します。
	 * 
	 * @return 伝票番号
	 */
	public String getHDD_DEN_NO() {
		return this.hDD_DEN_NO;
	}

	/**
	 * 伝票番号を設定します。
	 * 
	 * @param hdd_den_no 伝票番号
	 */
	public void setHDD_DEN_NO(String hdd_den_no) {
		this.hDD_DEN_NO = hdd_den_no;
	}

	/**
	 * 行番号を取得します。
	 * 
	 * @return 行番号
	 */
	public Integer getHDD_GYO_NO() {
		return this.hDD_GYO_NO;
	}

	/**
	 * 行番号を設定します。
	 * 
	 * @param hdd_gyo_no 行番号
	 */
	public void setHDD_GYO_NO(Integer hdd_gyo_no) {
		this.hDD_GYO_NO = hdd_gyo_no;
	}

	/**
	 * 事業所コードを取得します。
	 * 
	 * @return 事業所コード
	 */
	public String getHDD_OFFICE_CODE() {
		return this.hDD_OFFICE_CODE;
	}

	/**
	 * 事業所コードを設定します。
	 * 
	 * @param hdd_office_code 事業所コード
	 */
	public void setHDD_OFFICE_CODE(String hdd_office_code) {
		this.hDD_OFFICE_CODE = hdd_office_code;
	}

	/**
	 * 船コードを取得します。
	 * 
	 * @return 船コード
	 */
	public String getHDD_SHIP_CODE() {
		return this.hDD_SHIP_CODE;
	}

	/**
	 * 船コードを設定します。
	 * 
	 * @param hdd_ship_code 船コード
	 */
	public void setHDD_SHIP_CODE(String hdd_ship_code) {
		this.hDD_SHIP_CODE = hdd_ship_code;
	}

	/**
	 * 勘定科目コードを取得します。
	 * 
	 * @return 勘定科目コード
	 */
	public String getHDD_AC_CODE() {
		return this.hDD_AC_CODE;
	}

	/**
	 * 勘定科目コードを設定します。
	 * 
	 * @param hdd_ac_code 勘定科目コード
	 */
	public void setHDD_AC_CODE(String hdd_ac_code) {
		this.hDD_AC_CODE = hdd_ac_code;
	}

	/**
	 * 通貨コードを取得します。
	 * 
	 * @return 通貨コード
	 */
	public String getHDD_CUR_CODE() {
		return this.hDD_CUR_CODE;
	}

	/**
	 * 通貨コードを設定します。
	 * 
	 * @param hdd_cur_code 通貨コード
	 */
	public void setHDD_CUR_CODE(String hdd_cur_code) {
		this.hDD_CUR_CODE = hdd_cur_code;
	}

	/**
	 * 通貨レートを取得します。
	 * 
	 * @return 通貨レート
	 */
	public BigDecimal getHDD_CUR_RATE() {
		return this.hDD_CUR_RATE;
	}

	/**
	 * 通貨レートを設定します。
	 * 
	 * @param hdd_cur_rate 通貨レート
	 */
	public void setHDD_CUR_RATE(BigDecimal hdd_cur_rate) {
		this.hDD_CUR_RATE = hdd_cur_rate;
	}

	/**
	 * 外貨金額を取得します。
	 * 
	 * @return 外貨金額
	 */
	public BigDecimal getHDD_IN_KIN() {
		return this.hDD_IN_KIN;
	}

	/**
	 * 外貨金額を設定します。
	 * 
	 * @param hdd_in_kin 外貨金額
	 */
	public void setHDD_IN_KIN(BigDecimal hdd_in_kin) {
		this.hDD_IN_KIN = hdd_in_kin;
	}

	/**
	 * 金額を取得します。
	 * 
	 * @return 金額
	 */
	public BigDecimal getHDD_KIN() {
		return this.hDD_KIN;
	}

	/**
	 * 金額を設定します。
	 * 
	 * @param hdd_kin 金額
	 */
	public void setHDD_KIN(BigDecimal hdd_kin) {
		this.hDD_KIN = hdd_kin;
	}

	/**
	 * 税コードを取得します。
	 * 
	 * @return 税コード
	 */
	public String getHDD_ZEI_CODE() {
		return this.hDD_ZEI_CODE;
	}

	/**
	 * 税コードを設定します。
	 * 
	 * @param hdd_zei_code 税コード
	 */
	public void setHDD_ZEI_CODE(String hdd_zei_code) {
		this.hDD_ZEI_CODE = hdd_zei_code;
	}

	/**
	 * 税率を取得します。
	 * 
	 * @return 税率
	 */
	public BigDecimal getHDD_ZEI_RATE() {
		return this.hDD_ZEI_RATE;
	}

	/**
	 * 税率を設定します。
	 * 
	 * @param hdd_zei_rate 税率
	 */
	public void setHDD_ZEI_RATE(BigDecimal hdd_zei_rate) {
		this.hDD_ZEI_RATE = hdd_zei_rate;
	}

	/**
	 * 消費税金額を取得します。
	 * 
	 * @return 消費税金額
	 */
	public BigDecimal getHDD_IN_ZEI_KIN() {
		return this.hDD_IN_ZEI_KIN;
	}

	/**
	 * 消費税金額を設定します。
	 * 
	 * @param hdd_in_zei_kin 消費税金額
	 */
	public void setHDD_IN_ZEI_KIN(BigDecimal hdd_in_zei_kin) {
		this.hDD_IN_ZEI_KIN = hdd_in_zei_kin;
	}

	/**
	 * 消費税基準金額を取得します。
	 * 
	 * @return 消費税基準金額
	 */
	public BigDecimal getHDD_ZEI_KIN() {
		return this.hDD_ZEI_KIN;
	}

	/**
	 * 消費税基準金額を設定します。
	 * 
	 * @param hdd_zei_kin 消費税基準金額
	 */
	public void setHDD_ZEI_KIN(BigDecimal hdd_zei_kin) {
		this.hDD_ZEI_KIN = hdd_zei_kin;
	}

	/**
	 * 取引日を取得します。
	 * 
	 * @return 取引日
	 */
	public Date getHDD_DEAL_DATE() {
		return this.hDD_DEAL_DATE;
	}

	/**
	 * 取引日を設定します。
	 * 
	 * @param hdd_deal_date 取引日
	 */
	public void setHDD_DEAL_DATE(Date hdd_deal_date) {
		this.hDD_DEAL_DATE = hdd_deal_date;
	}

	/**
	 * 伝票摘要コードを取得します。
	 * 
	 * @return 伝票摘要コード
	 */
	public String getHDD_GTEK_CODE() {
		return this.hDD_GTEK_CODE;
	}

	/**
	 * 伝票摘要コードを設定します。
	 * 
	 * @param hdd_gtek_code 伝票摘要コード
	 */
	public void setHDD_GTEK_CODE(String hdd_gtek_code) {
		this.hDD_GTEK_CODE = hdd_gtek_code;
	}

	/**
	 * 伝票摘要を取得します。
	 * 
	 * @return 伝票摘要
	 */
	public String getHDD_GTEK() {
		return this.hDD_GTEK;
	}

	/**
	 * 伝票摘要を設定します。
	 * 
	 * @param hdd_gtek 伝票摘要
	 */
	public void setHDD_GTEK(String hdd_gtek) {
		this.hDD_GTEK = hdd_gtek;
	}

	/**
	 * 印刷区分を取得します。
	 * 
	 * @return 印刷区分
	 */
	public Integer getHDD_PRINT_KBN() {
		return this.hDD_PRINT_KBN;
	}

	/**
	 * 印刷区分を設定します。
	 * 
	 * @param hdd_print_kbn 印刷区分
	 */
	public void setHDD_PRINT_KBN(Integer hdd_print_kbn) {
		this.hDD_PRINT_KBN = hdd_print_kbn;
	}

	/**
	 * 消込区分を取得します。
	 * 
	 * @return 消込区分
	 */
	public Integer getHDD_COMP_KBN() {
		return this.hDD_COMP_KBN;
	}

	/**
	 * 消込区分を設定します。
	 * 
	 * @param hdd_comp_kbn 消込区分
	 */
	public void setHDD_COMP_KBN(Integer hdd_comp_kbn) {
		this.hDD_COMP_KBN = hdd_comp_kbn;
	}

	/**
	 * 精算日を取得します。
	 * 
	 * @return 精算日
	 */
	public Date getHDD_AD_DATE() {
		return this.hDD_AD_DATE;
	}

	/**
	 * 精算日を設定します。
	 * 
	 * @param hdd_ad_date 精算日
	 */
	public void setHDD_AD_DATE(Date hdd_ad_date) {
		this.hDD_AD_DATE = hdd_ad_date;
	}

	/**
	 * 精算番号を取得します。
	 * 
	 * @return 精算番号
	 */
	public String getHDD_AD_DEN_NO() {
		return this.hDD_AD_DEN_NO;
	}

	/**
	 * 精算番号を設定します。
	 * 
	 * @param hdd_ad_den_no 精算番号
	 */
	public void setHDD_AD_DEN_NO(String hdd_ad_den_no) {
		this.hDD_AD_DEN_NO = hdd_ad_den_no;
	}

	/**
	 * 登録日付を取得します。
	 * 
	 * @return 登録日付
	 */
	public Date getHDD_INP_DATE() {
		return this.hDD_INP_DATE;
	}

	/**
	 * 登録日付を設定します。
	 * 
	 * @param hdd_inp_date 登録日付
	 */
	public void setHDD_INP_DATE(Date hdd_inp_date) {
		this.hDD_INP_DATE = hdd_inp_date;
	}

	/**
	 * 更新日付を取得します。
	 * 
	 * @return 更新日付
	 */
	public Date getHDD_UPD_DATE() {
		return this.hDD_UPD_DATE;
	}

	/**
	 * 更新日付を設定します。
	 * 
	 * @param hdd_upd_date 更新日付
	 */
	public void setHDD_UPD_DATE(Date hdd_upd_date) {
		this.hDD_UPD_DATE = hdd_upd_date;
	}

	/**
	 * プログラムIDを取得します。
	 * 
	 * @return プログラムID
	 */
	public String getHDD_PRG_ID() {
		return this.hDD_PRG_ID;
	}

	/**
	 * プログラムIDを設定します。
	 * 
	 * @param hdd_prg_id プログラムID
	 */
	public void setHDD_PRG_ID(String hdd_prg_id) {
		this.hDD_PRG_ID = hdd_prg_id;
	}

	/**
	 * ユーザIDを取得します。
	 * 
	 * @return ユーザID
	 */
	public String getHDD_USR_ID() {
		return this.hDD_USR_ID;
	}

	/**
	 * ユーザIDを設定します。
	 * 
	 * @param hdd_usr_id ユーザID
	 */
	public void setHDD_USR_ID(String hdd_usr_id) {
		this.hDD_USR_ID = hdd_usr_id;
	}

	/**
	 * @see jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray#toObjectArray()
	 */
	public List<Object> toObjectArray() {
		List<Object> list = new ArrayList<Object>();
		list.add(this.hDD_KAI_CODE);
		list.add(this.hDD_DEN_NO);
		list.add(this.hDD_GYO_NO);
		list.add(this.hDD_OFFICE_CODE);
		list.add(this.hDD_SHIP_CODE);
		list.add(this.hDD_AC_CODE);
		list.add(this.hDD_CUR_CODE);
		list.add(this.hDD_CUR_RATE);
		list.add(this.hDD_IN_KIN);
		list.add(this.hDD_KIN);
		list.add(this.hDD_ZEI_CODE);
		list.add(this.hDD_ZEI_RATE);
		list.add(this.hDD_IN_ZEI_KIN);
		list.add(this.hDD_ZEI_KIN);
		list.add(this.hDD_DEAL_DATE);
		list.add(this.hDD_GTEK_CODE);
		list.add(this.hDD_GTEK);
		list.add(this.hDD_PRINT_KBN);
		list.add(this.hDD_COMP_KBN);
		list.add(this.hDD_AD_DATE);
		list.add(this.hDD_AD_DEN_NO);
		list.add(this.hDD_INP_DATE);
		list.add(this.hDD_UPD_DATE);
		list.add(this.hDD_PRG_ID);
		list.add(this.hDD_USR_ID);
		return list;
	}

}
