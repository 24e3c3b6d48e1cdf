/*
 * Carries the arguments for PKG_AR0060.doProcess: company, responsible-person code, one processing
 * date, hierarchy depth, upper and own department codes, the subordinate-department flag and
 * update flag, plus program and user.
 */
package jp.co.zaltefen.trans.account.ar.logic.report.data;

import java.sql.Timestamp;

/**
 * 売掛一覧表パッケージパラメータクラス
 */
public class AR0060Param {
	
	/** 会社コード */
    private  String companyCode;
    
    /** 入金責任者コード */
    private  String  dpkSskCode;
    
    /** 処理日 */
    private  Timestamp  date;
    
    /** 階層番号 */
    private  String  depthLvl;
    
    /** プログラムＩＤ */
    private  String  progId ;
    
    /** ユーザーコード */
    private  String  usrCode ;
    
    /** 上位部門コード */
    private  String  uprDepCode ;
    
    /** 部門コード */
    private  String  depCode ;
    
    /** 更新区分 */
    private  String  updKbn ; 
    
    /** 配下部門区分 */
    private  String udrDepKbn ; 

	/**
	 * Unlike AR0030Param and AR0040Param, the fields are private and drop the "in" prefix, so the
	 * property names are companyCode, dpkSskCode and so on. The accessors only copy references,
	 * with no validation.
	 */
	public String getCompanyCode() {
		return companyCode;
	}
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}
	public String getDpkSskCode() {
		return dpkSskCode;
	}
	public void setDpkSskCode(String dpkSskCode) {
		this.dpkSskCode = dpkSskCode;
	}
	/**
	 * Returns the same Timestamp object given to setDate, so mutating it afterwards changes the
	 * date this holder carries.
	 */
	public Timestamp getDate() {
		return date;
	}
	public void setDate(Timestamp date) {
		this.date = date;
	}
	public String getDepthLvl() {
		return depthLvl;
	}
	public void setDepthLvl(String depthLvl) {
		this.depthLvl = depthLvl;
	}
	public String getProgId() {
		return progId;
	}
	public void setProgId(String progId) {
		this.progId = progId;
	}
	public String getUsrCode() {
		return usrCode;
	}
	public void setUsrCode(String usrCode) {
		this.usrCode = usrCode;
	}
	public String getUprDepCode() {
		return uprDepCode;
	}
	public void setUprDepCode(String uprDepCode) {
		this.uprDepCode = uprDepCode;
	}
	public String getDepCode() {
		return depCode;
	}
	public void setDepCode(String depCode) {
		this.depCode = depCode;
	}
	public String getUpdKbn() {
		return updKbn;
	}
	public void setUpdKbn(String updKbn) {
		this.updKbn = updKbn;
	}
	public String getUdrDepKbn() {
		return udrDepKbn;
	}
	public void setUdrDepKbn(String udrDepKbn) {
		this.udrDepKbn = udrDepKbn;
	}
	

    
    
    
}
