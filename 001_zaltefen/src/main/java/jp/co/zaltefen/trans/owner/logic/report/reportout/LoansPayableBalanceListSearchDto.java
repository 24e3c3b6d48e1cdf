package jp.co.zaltefen.trans.owner.logic.report.reportout;

import java.io.Serializable;
import java.util.Date;

/**
 * 借入残高一覧の検索
 */
public class LoansPayableBalanceListSearchDto implements Serializable {

	/** serialVersionUID */
	private static final long serialVersionUID = 2979635632835686980L;

	/** 会社コード */
	private String loginUserKaiCode = "";

	/** 組織コード */
	private String organizationCode = "";

	/** 階層レベル */
	private int hierarchiLevel = 0;

	/** 下位会社 */
	private String subordinateCompany = "";

	/** 上位会社 */
	private String upperCompany = "";

	/** 船会社 */
	private String ownerCompany = "";

	/** 起点年 */
	private String beginYear = "";

	/** 終点年 */
	private String endYear = "";

	/** 起点月日 */
	private Date beginDate;

	/** 終点月日 */
	private Date endDate;

	/** 出力区分 */
	private String outputKbn = "";

	/** ステータス */
	private String status = "";

	/** プログラムID */
	private String prgID = "";

	/** 利用者ID */
	private String usrID = "";

	/**
	 * @return prgID
	 */
	public String getPrgID() {
		// Every string criterion starts as an empty string, so an unset criterion reads as empty
		// rather than null. The setters can still store null.
		return prgID;
	}

	/**
	 * @param prgID セットする prgID
	 */
	public void setPrgID(String prgID) {
		this.prgID = prgID;
	}

	/**
	 * @return usrID
	 */
	public String getUsrID() {
		return usrID;
	}

	/**
	 * @param usrID セットする usrID
	 */
	public void setUsrID(String usrID) {
		this.usrID = usrID;
	}

	/**
	 * @return loginUserKaiCode
	 */
	public String getLoginUserKaiCode() {
		return loginUserKaiCode;
	}

	/**
	 * @param loginUserKaiCode セットする loginUserKaiCode
	 */
	public void setLoginUserKaiCode(String loginUserKaiCode) {
		this.loginUserKaiCode = loginUserKaiCode;
	}

	/**
	 * @return organizationCode
	 */
	public String getOrganizationCode() {
		return organizationCode;
	}

	/**
	 * @param organizationCode セットする organizationCode
	 */
	public void setOrganizationCode(String organizationCode) {
		this.organizationCode = organizationCode;
	}

	/**
	 * @return hierarchiLevel
	 */
	public int getHierarchiLevel() {
		// Defaults to 0 when never set, so an unset level cannot be told apart from an explicit
		// level 0.
		return hierarchiLevel;
	}

	/**
	 * @param hierarchiLevel セットする hierarchiLevel
	 */
	public void setHierarchiLevel(int hierarchiLevel) {
		this.hierarchiLevel = hierarchiLevel;
	}

	/**
	 * @return subordinateCompany
	 */
	public String getSubordinateCompany() {
		return subordinateCompany;
	}

	/**
	 * @param subordinateCompany セットする subordinateCompany
	 */
	public void setSubordinateCompany(String subordinateCompany) {
		this.subordinateCompany = subordinateCompany;
	}

	/**
	 * @return upperCompany
	 */
	public String getUpperCompany() {
		return upperCompany;
	}

	/**
	 * @param upperCompany セットする upperCompany
	 */
	public void setUpperCompany(String upperCompany) {
		this.upperCompany = upperCompany;
	}

	/**
	 * @return ownerCompany
	 */
	public String getOwnerCompany() {
		return ownerCompany;
	}

	/**
	 * @param ownerCompany セットする ownerCompany
	 */
	public void setOwnerCompany(String ownerCompany) {
		this.ownerCompany = ownerCompany;
	}

	/**
	 * @return beginYear
	 */
	public String getBeginYear() {
		return beginYear;
	}

	/**
	 * @param beginYear セットする beginYear
	 */
	public void setBeginYear(String beginYear) {
		this.beginYear = beginYear;
	}

	/**
	 * @return endYear
	 */
	public String getEndYear() {
		return endYear;
	}

	/**
	 * @param endYear セットする endYear
	 */
	public void setEndYear(String endYear) {
		this.endYear = endYear;
	}

	/**
	 * @return beginDate
	 */
	public Date getBeginDate() {
		// Begin and end dates have no default and stay null until set. The Date passed to the
		// setter is returned as the same instance, so later changes to it show through.
		return beginDate;
	}

	/**
	 * @param beginDate セットする beginDate
	 */
	public void setBeginDate(Date beginDate) {
		// Stored without any comparison against endDate. The order of the two dates is left to the
		// caller.
		this.beginDate = beginDate;
	}

	/**
	 * @return endDate
	 */
	public Date getEndDate() {
		return endDate;
	}

	/**
	 * @param endDate セットする endDate
	 */
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	/**
	 * @return outputKbn
	 */
	public String getOutputKbn() {
		return outputKbn;
	}

	/**
	 * @param outputKbn セットする outputKbn
	 */
	public void setOutputKbn(String outputKbn) {
		this.outputKbn = outputKbn;
	}

	/**
	 * @return status
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * @param status セットする status
	 */
	public void setStatus(String status) {
		this.status = status;
	}
}
