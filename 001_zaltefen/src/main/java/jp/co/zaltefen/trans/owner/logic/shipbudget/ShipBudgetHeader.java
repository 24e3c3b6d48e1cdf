package jp.co.zaltefen.trans.owner.logic.shipbudget;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.owner.entity.OW_SHIP_ESTIMATE_HDR;
import jp.co.zaltefen.trans.owner.model.shipBudget.ShipType;

/**
 * ShipBudgetHeaderクラス
 */
public class ShipBudgetHeader extends OW_SHIP_ESTIMATE_HDR {

	/** 船名 */
	private String vESSEL_NAMES = "";

	/** ODR */
	private BigDecimal oDR;

	/** 船種 */
	private ShipType sHIP_TYPE;

	/** 積載乾貨重量トン */
	private BigDecimal cAPACITY;

	/** 回船社コード */
	private String kAI_CODE = "";

	/** 回船社名 */
	private String kAI_NAME_S = "";

	/** S-FLAG */
	private String sHIP_FLAG = "";

	/** BUILT_DATE */
	private Date bUILT_DATE;

	/** TRI */
	private String tRI_NAME_S = "";

	/** 科目コード */
	private String sUBJECT_CODE = "";

	/** 科目名称 */
	private String cFP_SUBJECT_NAME = "";

	/**
	 * @return sHIP_FLAG
	 */
	public String getSHIP_FLAG() {
		// String fields start as "", so their getters return "" until set. oDR, cAPACITY,
		// sHIP_TYPE and bUILT_DATE start as null.
		return sHIP_FLAG;
	}

	/**
	 * @param ship_flag String
	 */
	public void setSHIP_FLAG(String ship_flag) {
		this.sHIP_FLAG = ship_flag;
	}

	/**
	 * @return bUILT_DATE
	 */
	public Date getBUILT_DATE() {
		return bUILT_DATE;
	}

	/**
	 * @param built_date Date
	 */
	public void setBUILT_DATE(Date built_date) {
		this.bUILT_DATE = built_date;
	}

	/**
	 * @return cAPACITY
	 */
	public BigDecimal getCAPACITY() {
		return cAPACITY;
	}

	/**
	 * @param capacity BigDecimal
	 */
	public void setCAPACITY(BigDecimal capacity) {
		this.cAPACITY = capacity;
	}

	/**
	 * @return cFP_SUBJECT_NAME
	 */
	public String getCFP_SUBJECT_NAME() {
		return cFP_SUBJECT_NAME;
	}

	/**
	 * @param cfp_subject_name String
	 */
	public void setCFP_SUBJECT_NAME(String cfp_subject_name) {
		this.cFP_SUBJECT_NAME = cfp_subject_name;
	}

	/**
	 * @return kAI_CODE
	 */
	@Override
	public String getKAI_CODE() {
		// The override reads this class's own kAI_CODE field, not a value held by
		// OW_SHIP_ESTIMATE_HDR.
		return kAI_CODE;
	}

	/**
	 * @param kai_code String
	 */
	@Override
	public void setKAI_CODE(String kai_code) {
		// The value is stored only in this class's field and is not passed to the superclass
		// setter.
		this.kAI_CODE = kai_code;
	}

	/**
	 * @return kAI_NAME_S
	 */
	public String getKAI_NAME_S() {
		return kAI_NAME_S;
	}

	/**
	 * @param kai_name_s String
	 */
	public void setKAI_NAME_S(String kai_name_s) {
		this.kAI_NAME_S = kai_name_s;
	}

	/**
	 * @return oDR
	 */
	public BigDecimal getODR() {
		return oDR;
	}

	/**
	 * @param odr BigDecimal
	 */
	public void setODR(BigDecimal odr) {
		this.oDR = odr;
	}

	/**
	 * @return sHIP_TYPE
	 */
	public ShipType getSHIP_TYPE() {
		return sHIP_TYPE;
	}

	/**
	 * @param ship_type ShipType
	 */
	public void setSHIP_TYPE(ShipType ship_type) {
		this.sHIP_TYPE = ship_type;
	}

	/**
	 * @return sUBJECT_CODE
	 */
	public String getSUBJECT_CODE() {
		return sUBJECT_CODE;
	}

	/**
	 * @param subject_code String
	 */
	public void setSUBJECT_CODE(String subject_code) {
		this.sUBJECT_CODE = subject_code;
	}

	/**
	 * @return tRI_NAME_S
	 */
	public String getTRI_NAME_S() {
		return tRI_NAME_S;
	}

	/**
	 * @param tri_name_s String
	 */
	public void setTRI_NAME_S(String tri_name_s) {
		this.tRI_NAME_S = tri_name_s;
	}

	/**
	 * @return vESSEL_NAMES
	 */
	public String getVESSEL_NAMES() {
		return vESSEL_NAMES;
	}

	/**
	 * @param vessel_names
	 */
	public void setVESSEL_NAMES(String vessel_names) {
		this.vESSEL_NAMES = vessel_names;
	}

	/**
	 * 船齢を計算する
	 * 
	 * @param currentDate
	 * @return 年の差。1年未満は不足年がでる。状況に応じて0か1とする
	 */
	public int getAge(Date currentDate) {
		// Only calendar years are compared; month and day are ignored. Built 31 Dec 2010 and
		// current 1 Jan 2011 gives 1, while built 1 Jan 2010 and current 31 Dec 2010 gives 0.
		return DateUtil.getYear(currentDate) - DateUtil.getYear(this.getBUILT_DATE());

	}

}
