package jp.co.zaltefen.trans.common.info;

import java.io.Serializable;

/**
 * ログインユーザの情報. サーバではリクエストのパラメータから作られる.
 */
public class TUserInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 会社コード */
	private String companyCode;

	/** ユーザコード */
	private String userCode;

	/** 言語コード */
	private String userLanguage;

	/** 社員コード */
	private String employerCode;

	/** 社員略称 */
	private String employerShortName;

	/** 部門コード */
	private String departmentCode;

	/** 部門略称 */
	private String departmentShortName;

	/** 更新権限レベル */
	private int updateLevel;

	/** 経理担当者か */
	private boolean accountChargePerson;

	/** プログラムコード */
	private String programCode;

	/** 排他ユーザコード */
	private String exclusiveUserCode;

	/** 排他プログラムコード */
	private String exclusivePrg;

	/** 会社情報 */
	private TCompanyInfo companyInfo = new TCompanyInfo();

	/**
	 * @return 会社コード
	 */
	public String getCompanyCode() {
		return companyCode;
	}

	/**
	 * @param companyCode 会社コード
	 */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/**
	 * @return ユーザコード
	 */
	public String getUserCode() {
		return userCode;
	}

	/**
	 * @param userCode ユーザコード
	 */
	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	/**
	 * @return 言語コード
	 */
	public String getUserLanguage() {
		return userLanguage;
	}

	/**
	 * @param userLanguage 言語コード
	 */
	public void setUserLanguage(String userLanguage) {
		this.userLanguage = userLanguage;
	}

	/**
	 * @return 社員コード
	 */
	public String getEmployerCode() {
		return employerCode;
	}

	/**
	 * @param employerCode 社員コード
	 */
	public void setEmployerCode(String employerCode) {
		this.employerCode = employerCode;
	}

	/**
	 * @return 社員略称
	 */
	public String getEmployerShortName() {
		return employerShortName;
	}

	/**
	 * @param employerShortName 社員略称
	 */
	public void setEmployerShortName(String employerShortName) {
		this.employerShortName = employerShortName;
	}

	/**
	 * @return 部門コード
	 */
	public String getDepartmentCode() {
		return departmentCode;
	}

	/**
	 * @param departmentCode 部門コード
	 */
	public void setDepartmentCode(String departmentCode) {
		this.departmentCode = departmentCode;
	}

	/**
	 * @return 部門略称
	 */
	public String getDepartmentShortName() {
		return departmentShortName;
	}

	/**
	 * @param departmentShortName 部門略称
	 */
	public void setDepartmentShortName(String departmentShortName) {
		this.departmentShortName = departmentShortName;
	}

	/**
	 * @return 更新権限レベル
	 */
	public int getUpdateLevel() {
		return updateLevel;
	}

	/**
	 * @param updateLevel 更新権限レベル
	 */
	public void setUpdateLevel(int updateLevel) {
		this.updateLevel = updateLevel;
	}

	/**
	 * @return 経理担当者か
	 */
	public boolean isAccountChargePerson() {
		return accountChargePerson;
	}

	/**
	 * @param accountChargePerson 経理担当者か
	 */
	public void setAccountChargePerson(boolean accountChargePerson) {
		this.accountChargePerson = accountChargePerson;
	}

	/**
	 * @return プログラムコード
	 */
	public String getProgramCode() {
		return programCode;
	}

	/**
	 * @param programCode プログラムコード
	 */
	public void setProgramCode(String programCode) {
		this.programCode = programCode;
	}

	/**
	 * @return 排他ユーザコード
	 */
	public String getExclusiveUserCode() {
		return exclusiveUserCode;
	}

	/**
	 * @param exclusiveUserCode 排他ユーザコード
	 */
	public void setExclusiveUserCode(String exclusiveUserCode) {
		this.exclusiveUserCode = exclusiveUserCode;
	}

	/**
	 * @return 排他プログラムコード
	 */
	public String getExclusivePrg() {
		return exclusivePrg;
	}

	/**
	 * @param exclusivePrg 排他プログラムコード
	 */
	public void setExclusivePrg(String exclusivePrg) {
		this.exclusivePrg = exclusivePrg;
	}

	/**
	 * @return 会社情報
	 */
	public TCompanyInfo getCompanyInfo() {
		return companyInfo;
	}

	/**
	 * @param companyInfo 会社情報
	 */
	public void setCompanyInfo(TCompanyInfo companyInfo) {
		this.companyInfo = companyInfo;
	}

	/**
	 * コードと名称.
	 */
	public static class CodeName implements Serializable {

		private static final long serialVersionUID = 1L;

		/** コード */
		private final String code;

		/** 名称 */
		private final String name;

		CodeName(String code, String name) {
			this.code = code;
			this.name = name;
		}

		/**
		 * @return コード
		 */
		public String getCode() {
			return code;
		}

		/**
		 * @return 名称
		 */
		public String getName() {
			return name;
		}
	}

	/**
	 * @return ユーザコード(getUserCode と同じ)
	 */
	public String getCode() {
		return userCode;
	}

	/**
	 * @return 言語コード(getUserLanguage と同じ)
	 */
	public String getLanguage() {
		return userLanguage;
	}

	/**
	 * @return 社員のコードと略称
	 */
	public CodeName getEmployee() {
		return new CodeName(employerCode, employerShortName);
	}

	/**
	 * @return 部門のコードと略称
	 */
	public CodeName getDepartment() {
		return new CodeName(departmentCode, departmentShortName);
	}
}
