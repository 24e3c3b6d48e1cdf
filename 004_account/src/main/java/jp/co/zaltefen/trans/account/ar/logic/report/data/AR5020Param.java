package jp.co.zaltefen.trans.account.ar.logic.report.data;

import java.sql.Timestamp;

/**
 * 売掛一覧表（勘定科目別）パッケージパラメータクラス
 */
public class AR5020Param {
	/** 会社コード*/
	private String companyCode;
	
	/** 入金責任者コード*/
	private String dPK_SSKCode;
	
	/** 処理日*/
	private Timestamp denDate;
	
	/** 階層番号*/
	private String depthLvl;

	/** 取引先コード*/
	private String tRI_CODE;

	/** 科目コード*/
	private String kMK_CODE;

	/** プログラムＩＤ*/
	private String progId;

	/** ユーザーコード*/
	private String usrCode;
	
	/** 上位部門コード*/
	private String uprDEP_CODE;
	
	/** 部門コード*/
	private String dEP_CODE;
	
	/** 配下部門区分*/
	private String udrDepKbn;
	
	/**
	 * @return the companyCode
	 */
	public String getCompanyCode() {
		// The fields are private and null until set, and setters store values unchecked. Compared
		// with AR0060Param, this adds customer and account codes and uses DEP_CODE-style
		// department accessors.
		return companyCode;
	}
	/**
	 * @param companyCode the companyCode to set
	 */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}
	/**
	 * @return the dPK_SSKCode
	 */
	public String getDPK_SSKCode() {
		return dPK_SSKCode;
	}
	/**
	 * @param code the dPK_SSKCode to set
	 */
	public void setDPK_SSKCode(String code) {
		// The parameter is named code, but it sets dPK_SSKCode.
		dPK_SSKCode = code;
	}
	/**
	 * @return the denDate
	 */
	public Timestamp getDenDate() {
		return denDate;
	}
	/**
	 * @param denDate the denDate to set
	 */
	public void setDenDate(Timestamp denDate) {
		// denDate is a single reference date, and no range is held.
		this.denDate = denDate;
	}
	/**
	 * @return the depthLvl
	 */
	public String getDepthLvl() {
		// depthLvl is a String, so numeric use must parse it.
		return depthLvl;
	}
	/**
	 * @param depthLvl the depthLvl to set
	 */
	public void setDepthLvl(String depthLvl) {
		this.depthLvl = depthLvl;
	}
	/**
	 * @return the tRI_CODE
	 */
	public String getTRI_CODE() {
		return tRI_CODE;
	}
	/**
	 * @param tri_code the tRI_CODE to set
	 */
	public void setTRI_CODE(String tri_code) {
		tRI_CODE = tri_code;
	}
	/**
	 * @return the kMK_CODE
	 */
	public String getKMK_CODE() {
		return kMK_CODE;
	}
	/**
	 * @param kmk_code the kMK_CODE to set
	 */
	public void setKMK_CODE(String kmk_code) {
		kMK_CODE = kmk_code;
	}
	/**
	 * @return the progId
	 */
	public String getProgId() {
		return progId;
	}
	/**
	 * @param progId the progId to set
	 */
	public void setProgId(String progId) {
		this.progId = progId;
	}
	/**
	 * @return the usrCode
	 */
	public String getUsrCode() {
		return usrCode;
	}
	/**
	 * @param usrCode the usrCode to set
	 */
	public void setUsrCode(String usrCode) {
		this.usrCode = usrCode;
	}
	/**
	 * @return the uprDEP_CODE
	 */
	public String getUprDEP_CODE() {
		return uprDEP_CODE;
	}
	/**
	 * @param uprDEP_CODE the uprDEP_CODE to set
	 */
	public void setUprDEP_CODE(String uprDEP_CODE) {
		this.uprDEP_CODE = uprDEP_CODE;
	}
	/**
	 * @return the dEP_CODE
	 */
	public String getDEP_CODE() {
		return dEP_CODE;
	}
	/**
	 * @param dep_code the dEP_CODE to set
	 */
	public void setDEP_CODE(String dep_code) {
		dEP_CODE = dep_code;
	}
	/**
	 * @return the udrDepKbn
	 */
	public String getUdrDepKbn() {
		return udrDepKbn;
	}
	/**
	 * @param udrDepKbn the udrDepKbn to set
	 */
	public void setUdrDepKbn(String udrDepKbn) {
		// udrDepKbn is stored unchecked, and no allowed values are enforced here.
		this.udrDepKbn = udrDepKbn;
	}
	
}
