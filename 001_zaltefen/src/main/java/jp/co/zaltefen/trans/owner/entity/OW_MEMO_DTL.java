package jp.co.zaltefen.trans.owner.entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * OW_MEMO_DTL テーブルのエンティティ
 */
public class OW_MEMO_DTL {

	/** テーブル名 */
	public static final String TABLE = "OW_MEMO_DTL";

	/** 会社コード */
	private String kaiCode;

	/** ローンデータ番号 */
	private String loanDataNo;

	/** コラテラル口座 */
	private Long collateralAc = null;

	/** FS適用日数(監査済) */
	private Integer fsAuditedDays = null;

	/** FS適用日数(非監査) */
	private Integer fsUnauditedDays = null;

	/** 保険_Hm&W */
	private Float insuranceHmAndW = null;

	/** 保険_P&I */
	private Float insurancePi = null;

	/** 保険_M&I */
	private Float insuranceMi = null;

	/** 保険_M&I(Pure Pool) */
	private Float insuranceMiAddPp = null;

	/** 保険_チャーターヒアー */
	private Float insuranceCharterhire = null;

	/** チャーターヒアー 日割 */
	private Integer charterhireDay = null;

	/** チャーターヒアー 年払い */
	private Integer charterhireYear = null;

	/** ＬＴＶ */
	private Float loanToValueRatio = null;

	/** ノンペイメント */
	private Integer nonPayment = null;

	/** その他の義務－ネガティブ */
	private Integer otherObligations = null;

	/** チャーター */
	private Integer charter = null;

	/** Governing Low */
	private String governingLow = null;

	/** Jurisdiction */
	private String jurisdiction = null;

	/** Process Agent */
	private String proccessAgent = null;

	/** 弁護士 */
	private String lawyer = null;

	/** 特記事項 */
	private String remarks = null;

	/** 登録日 */
	private Date inpDate = null;

	/** 修正日 */
	private Date updDate = null;

	/** プログラムＩＤ */
	private String prgId = null;

	/** ユーザＩＤ */
	private String usrId = null;

	/**
	 * @return 表配列で返す
	 */
	public List<Object> toObjectArray() {
		// 25 values in declaration order, from kaiCode and loanDataNo through inpDate, updDate,
		// prgId and usrId. Indexes are fixed by this order, so inserting a field anywhere shifts
		// every value after it. The numeric fields are boxed, so an unset number appears as a null
		// entry, not as 0.
		List<Object> list = new ArrayList<Object>();
		list.add(kaiCode);
		list.add(loanDataNo);
		// collateralAc is a Long, so leading zeros cannot be kept. For example, 00123 is held as
		// 123.
		list.add(collateralAc);
		list.add(fsAuditedDays);
		list.add(fsUnauditedDays);
		// The four insurance values before insuranceCharterhire, insuranceCharterhire itself and
		// loanToValueRatio are Float, which keeps only about seven significant digits. For
		// example, 12345678.9 is held as 12345679, and 0.1 is stored as the nearest binary value
		// rather than exactly.
		list.add(insuranceHmAndW);
		list.add(insurancePi);
		list.add(insuranceMi);
		list.add(insuranceMiAddPp);
		list.add(insuranceCharterhire);
		list.add(charterhireDay);
		list.add(charterhireYear);
		list.add(loanToValueRatio);
		list.add(nonPayment);
		list.add(otherObligations);
		list.add(charter);
		list.add(governingLow);
		list.add(jurisdiction);
		list.add(proccessAgent);
		list.add(lawyer);
		list.add(remarks);
		list.add(inpDate);
		list.add(updDate);
		list.add(prgId);
		list.add(usrId);
		return list;
	}

	@Override
	public String toString() {
		// Slash-joined text of all 25 fields in the same order as toObjectArray. Null fields print
		// as "null". Float values use Float.toString, so 0.5f prints as "0.5" and 1.0E7f prints as
		// "1.0E7". Free-text fields such as remarks or lawyer may themselves contain "/", so this
		// text cannot be split back into fields and is for logs only.
		StringBuffer buff = new StringBuffer("");
		buff.append("").append(kaiCode);
		buff.append("/").append(loanDataNo);
		buff.append("/").append(collateralAc);
		buff.append("/").append(fsAuditedDays);
		buff.append("/").append(fsUnauditedDays);
		buff.append("/").append(insuranceHmAndW);
		buff.append("/").append(insurancePi);
		buff.append("/").append(insuranceMi);
		buff.append("/").append(insuranceMiAddPp);
		buff.append("/").append(insuranceCharterhire);
		buff.append("/").append(charterhireDay);
		buff.append("/").append(charterhireYear);
		buff.append("/").append(loanToValueRatio);
		buff.append("/").append(nonPayment);
		buff.append("/").append(otherObligations);
		buff.append("/").append(charter);
		buff.append("/").append(governingLow);
		buff.append("/").append(jurisdiction);
		buff.append("/").append(proccessAgent);
		buff.append("/").append(lawyer);
		buff.append("/").append(remarks);
		buff.append("/").append(inpDate);
		buff.append("/").append(updDate);
		buff.append("/").append(prgId);
		buff.append("/").append(usrId);
		buff.append("");
		return buff.toString();
	}

	/**
	 * @return CHARTER を戻します。
	 */
	public Integer getCHARTER() {
		return charter;
	}

	/**
	 * @param charter CHARTER をセットします。
	 */
	public void setCHARTER(Integer charter) {
		this.charter = charter;
	}

	/**
	 * @return CHARTERHIRE_DAY を戻します。
	 */
	public Integer getCHARTERHIRE_DAY() {
		return charterhireDay;
	}

	/**
	 * @param charterhire_day CHARTERHIRE_DAY をセットします。
	 */
	public void setCHARTERHIRE_DAY(Integer charterhire_day) {
		this.charterhireDay = charterhire_day;
	}

	/**
	 * @return CHARTERHIRE_YEAR を戻します。
	 */
	public Integer getCHARTERHIRE_YEAR() {
		return charterhireYear;
	}

	/**
	 * @param charterhire_year CHARTERHIRE_YEAR をセットします。
	 */
	public void setCHARTERHIRE_YEAR(Integer charterhire_year) {
		this.charterhireYear = charterhire_year;
	}

	/**
	 * @return COLLATERAL_AC を戻します。
	 */
	public Long getCOLLATERAL_AC() {
		return collateralAc;
	}

	/**
	 * @param collateral_ac COLLATERAL_AC をセットします。
	 */
	public void setCOLLATERAL_AC(Long collateral_ac) {
		this.collateralAc = collateral_ac;
	}

	/**
	 * @return FS_AUDITED_DAYS を戻します。
	 */
	public Integer getFS_AUDITED_DAYS() {
		return fsAuditedDays;
	}

	/**
	 * @param fs_audited_days FS_AUDITED_DAYS をセットします。
	 */
	public void setFS_AUDITED_DAYS(Integer fs_audited_days) {
		this.fsAuditedDays = fs_audited_days;
	}

	/**
	 * @return FS_UNAUDITED_DAYS を戻します。
	 */
	public Integer getFS_UNAUDITED_DAYS() {
		return fsUnauditedDays;
	}

	/**
	 * @param fs_unaudited_days FS_UNAUDITED_DAYS をセットします。
	 */
	public void setFS_UNAUDITED_DAYS(Integer fs_unaudited_days) {
		this.fsUnauditedDays = fs_unaudited_days;
	}

	/**
	 * @return GOVERNING_LOW を戻します。
	 */
	public String getGOVERNING_LOW() {
		return governingLow;
	}

	/**
	 * @param governing_low GOVERNING_LOW をセットします。
	 */
	public void setGOVERNING_LOW(String governing_low) {
		this.governingLow = governing_low;
	}

	/**
	 * @return INP_DATE を戻します。
	 */
	public Date getINP_DATE() {
		return inpDate;
	}

	/**
	 * @param inp_date INP_DATE をセットします。
	 */
	public void setINP_DATE(Date inp_date) {
		this.inpDate = inp_date;
	}

	/**
	 * @return INSURANCE_CHARTERHIRE を戻します。
	 */
	public Float getINSURANCE_CHARTERHIRE() {
		return insuranceCharterhire;
	}

	/**
	 * @param insurance_charterhire INSURANCE_CHARTERHIRE をセットします。
	 */
	public void setINSURANCE_CHARTERHIRE(Float insurance_charterhire) {
		this.insuranceCharterhire = insurance_charterhire;
	}

	/**
	 * @return INSURANCE_HM_AND_W を戻します。
	 */
	public Float getINSURANCE_HM_AND_W() {
		return insuranceHmAndW;
	}

	/**
	 * @param insurance_hm_and_w INSURANCE_HM_AND_W をセットします。
	 */
	public void setINSURANCE_HM_AND_W(Float insurance_hm_and_w) {
		this.insuranceHmAndW = insurance_hm_and_w;
	}

	/**
	 * @return INSURANCE_MI を戻します。
	 */
	public Float getINSURANCE_MI() {
		return insuranceMi;
	}

	/**
	 * @param insurance_mi INSURANCE_MI をセットします。
	 */
	public void setINSURANCE_MI(Float insurance_mi) {
		this.insuranceMi = insurance_mi;
	}

	/**
	 * @return INSURANCE_MI_ADD_PP を戻します。
	 */
	public Float getINSURANCE_MI_ADD_PP() {
		return insuranceMiAddPp;
	}

	/**
	 * @param insurance_mi_add_pp INSURANCE_MI_ADD_PP をセットします。
	 */
	public void setINSURANCE_MI_ADD_PP(Float insurance_mi_add_pp) {
		this.insuranceMiAddPp = insurance_mi_add_pp;
	}

	/**
	 * @return INSURANCE_PI を戻します。
	 */
	public Float getINSURANCE_PI() {
		return insurancePi;
	}

	/**
	 * @param insurance_pi INSURANCE_PI をセットします。
	 */
	public void setINSURANCE_PI(Float insurance_pi) {
		this.insurancePi = insurance_pi;
	}

	/**
	 * @return JURISDICTION を戻します。
	 */
	public String getJURISDICTION() {
		return jurisdiction;
	}

	/**
	 * @param jurisdiction JURISDICTION をセットします。
	 */
	public void setJURISDICTION(String jurisdiction) {
		this.jurisdiction = jurisdiction;
	}

	/**
	 * @return KAI_CODE を戻します。
	 */
	public String getKAI_CODE() {
		return kaiCode;
	}

	/**
	 * @param kai_code KAI_CODE をセットします。
	 */
	public void setKAI_CODE(String kai_code) {
		this.kaiCode = kai_code;
	}

	/**
	 * @return LAWYER を戻します。
	 */
	public String getLAWYER() {
		return lawyer;
	}

	/**
	 * @param lawyer LAWYER をセットします。
	 */
	public void setLAWYER(String lawyer) {
		this.lawyer = lawyer;
	}

	/**
	 * @return LOAN_DATA_NO を戻します。
	 */
	public String getLOAN_DATA_NO() {
		return loanDataNo;
	}

	/**
	 * @param loan_data_no LOAN_DATA_NO をセットします。
	 */
	public void setLOAN_DATA_NO(String loan_data_no) {
		this.loanDataNo = loan_data_no;
	}

	/**
	 * @return LOAN_TO_VALUE_RATIO を戻します。
	 */
	public Float getLOAN_TO_VALUE_RATIO() {
		return loanToValueRatio;
	}

	/**
	 * @param loan_to_value_ratio LOAN_TO_VALUE_RATIO をセットします。
	 */
	public void setLOAN_TO_VALUE_RATIO(Float loan_to_value_ratio) {
		this.loanToValueRatio = loan_to_value_ratio;
	}

	/**
	 * @return NON_PAYMENT を戻します。
	 */
	public Integer getNON_PAYMENT() {
		return nonPayment;
	}

	/**
	 * @param non_payment NON_PAYMENT をセットします。
	 */
	public void setNON_PAYMENT(Integer non_payment) {
		this.nonPayment = non_payment;
	}

	/**
	 * @return OTHER_OBLIGATIONS を戻します。
	 */
	public Integer getOTHER_OBLIGATIONS() {
		return otherObligations;
	}

	/**
	 * @param other_obligations OTHER_OBLIGATIONS をセットします。
	 */
	public void setOTHER_OBLIGATIONS(Integer other_obligations) {
		this.otherObligations = other_obligations;
	}

	/**
	 * @return PRG_ID を戻します。
	 */
	public String getPRG_ID() {
		return prgId;
	}

	/**
	 * @param prg_id PRG_ID をセットします。
	 */
	public void setPRG_ID(String prg_id) {
		this.prgId = prg_id;
	}

	/**
	 * @return PROCCESS_AGENT を戻します。
	 */
	public String getPROCCESS_AGENT() {
		return proccessAgent;
	}

	/**
	 * @param proccess_agent PROCCESS_AGENT をセットします。
	 */
	public void setPROCCESS_AGENT(String proccess_agent) {
		this.proccessAgent = proccess_agent;
	}

	/**
	 * @return REMARKS を戻します。
	 */
	public String getREMARKS() {
		return remarks;
	}

	/**
	 * @param remarks REMARKS をセットします。
	 */
	public void setREMARKS(String remarks) {
		this.remarks = remarks;
	}

	/**
	 * @return UPD_DATE を戻します。
	 */
	public Date getUPD_DATE() {
		return updDate;
	}

	/**
	 * @param upd_date UPD_DATE をセットします。
	 */
	public void setUPD_DATE(Date upd_date) {
		this.updDate = upd_date;
	}

	/**
	 * @return USR_ID を戻します。
	 */
	public String getUSR_ID() {
		return usrId;
	}

	/**
	 * @param usr_id USR_ID をセットします。
	 */
	public void setUSR_ID(String usr_id) {
		this.usrId = usr_id;
	}

}
