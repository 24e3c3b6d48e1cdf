package jp.co.zaltefen.trans.account.fa.entity;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 固定資産申告内容マスタ
 */
public class FaDeclareMst extends TransferBase {
	
	/**
	 * This value is fixed so that serialized instances stay readable. If it changes, data
	 * serialized under the old value can no longer be deserialized.
	 */
	private static final long serialVersionUID = -8666141103748623252L;
	/** 会社コード */
	private String	kAI_CODE		=  null;
	/** 申告先コード */
	private String	cITY_CODE 		=  null;
	/** 申告先名称 */
	private String	cITY_NAME 		=  null;
	/** 申告者名  */
	private String	oWN_NAME 		=  null;
	private String	oWN_CODE 		=  null;
	/** 申告者名スペースなし */
	private String	oWN_NAME_S		=  null;
	/** 住所1 */
	private String	aSSET_ADR1		=  null;
	/** 住所2 */
	private String	aSSET_ADR2		=  null;
	/** 住所3 */
	private String	aSSET_ADR3		=  null;
	/** 借家物件有無と表示 0:または未設定　1：有り 2：非表示 */
	private int		bORROW_ASSET;
	/** 賃貸主名と表示 */
	private String	rENT_NAME;
	/** 自己所有表示 0:自己所有　1：借家 2：非表示 */
	private int		pOSSESS_KBN;
	/** 備考1 */
	private String	rEFERENCE1	= null;
	/** 備考2 */
	private String	rEFERENCE2	= null;
	/** 備考3 */
	private String	rEFERENCE3	= null;
	/** 備考4 */
	private String	rEFERENCE4	= null;
	/** 備考5 */
	private String	rEFERENCE5	= null;
	/** 備考6 */
	private String	rEFERENCE6	= null;
	/** 備考7 */
	private String	rEFERENCE7	= null;
	/** 評価計算表示 */
	private int		vALUE_DISP;
	/** 確定申告(行政庁確定)表示 */
	private int		dECISIVE_DISP;
	/** 前期税務上償却額表示 */
	private int		tAX_STAN_DISP;
	/** 作成日 */
	private Date 	iNP_DATE 		= null;
	/** 更新日付 */
	private Date 	uPD_DATE 		= null;
	/** 作成Prgid */
	private String	pRG_ID;
	/** ログインユーザID */
	private String	uSR_ID;
	/** 有効期限開始 */
	private Date 	sTR_DATE 		= null;
	/** 有効期限終了 */
	private Date 	eND_DATE 		= null;
	
	/**
	 * @return cITY_CODE
	 */
	public String getCITY_CODE() {
		return cITY_CODE;
	}
	
	/**
	 * @param city_code 設定する cITY_CODE
	 */
	public void setCITY_CODE(String city_code) {
		cITY_CODE = city_code;
	}
	
	/**
	 * @return oWN_NAME
	 */
	public String getOWN_NAME() {
		return oWN_NAME;
	}
	
	/**
	 * @param own_name 設定する oWN_NAME
	 */
	public void setOWN_NAME(String own_name) {
		oWN_NAME = own_name;
	}
	
	/**
	 * @return kAI_CODE
	 */
	public String getKAI_CODE() {
		return kAI_CODE;
	}
	
	/**
	 * @param kai_code 設定する kAI_CODE
	 */
	public void setKAI_CODE(String kai_code) {
		kAI_CODE = kai_code;
	}
	
	/**
	 * @return sTR_DATE
	 */
	public Date getSTR_DATE() {
		return sTR_DATE;
	}
	
	/**
	 * @param str_date 設定する sTR_DATE
	 */
	public void setSTR_DATE(Date str_date) {
		sTR_DATE = str_date;
	}
	
	/**
	 * @return eND_DATE
	 */
	public Date getEND_DATE() {
		return eND_DATE;
	}
	
	/**
	 * @param end_date 設定する eND_DATE
	 */
	public void setEND_DATE(Date end_date) {
		eND_DATE = end_date;
	}
	
	/**
	 * @return aSSET_ADR1
	 */
	public String getASSET_ADR1() {
		return aSSET_ADR1;
	}
	
	/**
	 * @param asset_adr1 設定する aSSET_ADR1
	 */
	public void setASSET_ADR1(String asset_adr1) {
		aSSET_ADR1 = asset_adr1;
	}
	
	/**
	 * @return aSSET_ADR2
	 */
	public String getASSET_ADR2() {
		return aSSET_ADR2;
	}
	
	/**
	 * @param asset_adr2 設定する aSSET_ADR2
	 */
	public void setASSET_ADR2(String asset_adr2) {
		aSSET_ADR2 = asset_adr2;
	}
	
	/**
	 * @return aSSET_ADR3
	 */
	public String getASSET_ADR3() {
		return aSSET_ADR3;
	}
	
	/**
	 * @param asset_adr3 設定する aSSET_ADR3
	 */
	public void setASSET_ADR3(String asset_adr3) {
		aSSET_ADR3 = asset_adr3;
	}
	
	/**
	 * @return bORROW_ASSET
	 */
	public int getBORROW_ASSET() {
		return bORROW_ASSET;
	}
	
	/**
	 * @param borrow_asset 設定する bORROW_ASSET
	 */
	public void setBORROW_ASSET(int borrow_asset) {
		bORROW_ASSET = borrow_asset;
	}
	
	/**
	 * 借家物件有無と表示 リターン値 ：無し　有り　非表示
	 * @return 借り物件
	 */
	public String getBorrowAssetByChar(){
		// Maps 0 to 無し, 1 to 有り and 2 to 非表示. Any other code returns null, so callers that print
		// the result must handle null. The int field starts at 0, so an instance where the value
		// was never set reads as 無し. That matches the field's "0 or unset" rule.
		if (getBORROW_ASSET() == 0) {
			return "無し";
		} else if (getBORROW_ASSET() == 1) {
			return "有り";
		} else if (getBORROW_ASSET() == 2) {
			return "非表示";
		}
		return null;
	}
	
	/**
	 * @return dECISIVE_DISP
	 */
	public int getDECISIVE_DISP() {
		return dECISIVE_DISP;
	}
	
	/**
	 * @param decisive_disp 設定する dECISIVE_DISP
	 */
	public void setDECISIVE_DISP(int decisive_disp) {
		dECISIVE_DISP = decisive_disp;
	}
	
	/**
	 * 確定申告(行政庁確定)表示 リターン値 ：無し　有り　非表示
	 * @return 確定申告(行政庁確定)表示
	 */
	public String getDecisiveDispByChar() {
		// Uses the same 0/1/2 mapping as getBorrowAssetByChar. Any other code returns null, and an
		// unset field reads as 無し.
		if (getDECISIVE_DISP() == 0) {
			return "無し";
		} else if (getDECISIVE_DISP() == 1) {
			return "有り";
		} else if (getDECISIVE_DISP() == 2) {
			return "非表示";
		}
		return null;
	}
	
	/**
	 * @return iNP_DATE
	 */
	public Date getINP_DATE() {
		return iNP_DATE;
	}
	
	/**
	 * @param inp_date 設定する iNP_DATE
	 */
	public void setINP_DATE(Date inp_date) {
		// The Date reference is stored, not a copy. A caller that later mutates the same Date
		// object changes this entity's value too.
		iNP_DATE = inp_date;
	}
	
	/**
	 * @return oWN_CODE
	 */
	public String getOWN_CODE() {
		return oWN_CODE;
	}
	
	/**
	 * @param own_code 設定する oWN_CODE
	 */
	public void setOWN_CODE(String own_code) {
		oWN_CODE = own_code;
	}
	
	/**
	 * @return pOSSESS_KBN
	 */
	public int getPOSSESS_KBN() {
		return pOSSESS_KBN;
	}
	
	/**
	 * @param possess_kbn 設定する pOSSESS_KBN
	 */
	public void setPOSSESS_KBN(int possess_kbn) {
		pOSSESS_KBN = possess_kbn;
	}
	
	/**自己所有表示　表
	 *  
	 */
	public String getPossesstByChar(){
		// Unlike the other ByChar methods, 1 reads as 借家 here, not 有り. Because the field defaults
		// to 0, an instance where pOSSESS_KBN was never set reads as 自己所有. Codes other than 0, 1
		// or 2 return null.
		if (getPOSSESS_KBN() == 0) {
			return "自己所有";
		} else if (getPOSSESS_KBN() == 1) {
			return "借家";
		} else if (getPOSSESS_KBN() == 2) {
			return "非表示";
		}
		return null;
	}
	
	/**
	 * @return pRG_ID
	 */
	public String getPRG_ID() {
		return pRG_ID;
	}
	
	/**
	 * @param prg_id 設定する pRG_ID
	 */
	public void setPRG_ID(String prg_id) {
		pRG_ID = prg_id;
	}
	
	/**
	 * @return rEFERENCE1
	 */
	public String getREFERENCE1() {
		return rEFERENCE1;
	}
	
	/**
	 * @param reference1 設定する rEFERENCE1
	 */
	public void setREFERENCE1(String reference1) {
		rEFERENCE1 = reference1;
	}
	
	/**
	 * @return rEFERENCE2
	 */
	public String getREFERENCE2() {
		return rEFERENCE2;
	}
	
	/**
	 * @param reference2 設定する rEFERENCE2
	 */
	public void setREFERENCE2(String reference2) {
		rEFERENCE2 = reference2;
	}
	
	/**
	 * @return rEFERENCE3
	 */
	public String getREFERENCE3() {
		return rEFERENCE3;
	}
	
	/**
	 * @param reference3 設定する rEFERENCE3
	 */
	public void setREFERENCE3(String reference3) {
		rEFERENCE3 = reference3;
	}
	
	/**
	 * @return rEFERENCE4
	 */
	public String getREFERENCE4() {
		return rEFERENCE4;
	}
	
	/**
	 * @param reference4 設定する rEFERENCE4
	 */
	public void setREFERENCE4(String reference4) {
		rEFERENCE4 = reference4;
	}
	
	/**
	 * @return rEFERENCE5
	 */
	public String getREFERENCE5() {
		return rEFERENCE5;
	}
	
	/**
	 * @param reference5 設定する rEFERENCE5
	 */
	public void setREFERENCE5(String reference5) {
		rEFERENCE5 = reference5;
	}
	
	/**
	 * @return rEFERENCE6
	 */
	public String getREFERENCE6() {
		return rEFERENCE6;
	}
	
	/**
	 * @param reference6 設定する rEFERENCE6
	 */
	public void setREFERENCE6(String reference6) {
		rEFERENCE6 = reference6;
	}
	
	/**
	 * @return rEFERENCE7
	 */
	public String getREFERENCE7() {
		return rEFERENCE7;
	}
	
	/**
	 * @param reference7 設定する rEFERENCE7
	 */
	public void setREFERENCE7(String reference7) {
		rEFERENCE7 = reference7;
	}
	
	/**
	 * @return rENT_NAME
	 */
	public String getRENT_NAME() {
		return rENT_NAME;
	}
	
	/**
	 * @param rent_name 設定する rENT_NAME
	 */
	public void setRENT_NAME(String rent_name) {
		rENT_NAME = rent_name;
	}
	
	/**
	 * @return tAX_STAN_DISP
	 */
	public int getTAX_STAN_DISP() {
		return tAX_STAN_DISP;
	}
	
	/**
	 * @param tax_stan_disp 設定する tAX_STAN_DISP
	 */
	public void setTAX_STAN_DISP(int tax_stan_disp) {
		tAX_STAN_DISP = tax_stan_disp;
	}
	
	/**
	 * 前期税務上償却額表示　表		
	 */
	public String getTaxStanDispByChar() {
		// Uses the same 0/1/2 mapping to 無し, 有り and 非表示. Any other value of tAX_STAN_DISP returns
		// null.
		if (getTAX_STAN_DISP() == 0) {
			return "無し";
		} else if (getTAX_STAN_DISP() == 1) {
			return "有り";
		} else if (getTAX_STAN_DISP() == 2) {
			return "非表示";
		}
		return null;
	}
	
	/**
	 * @return uPD_DATE
	 */
	public Date getUPD_DATE() {
		return uPD_DATE;
	}
	
	/**
	 * @param upd_date 設定する uPD_DATE
	 */
	public void setUPD_DATE(Date upd_date) {
		uPD_DATE = upd_date;
	}
	
	/**
	 * @return uSR_ID
	 */
	public String getUSR_ID() {
		return uSR_ID;
	}
	
	/**
	 * @param usr_id 設定する uSR_ID
	 */
	public void setUSR_ID(String usr_id) {
		uSR_ID = usr_id;
	}
	
	/**
	 * @return vALUE_DISP
	 */
	public int getVALUE_DISP() {
		return vALUE_DISP;
	}
	
	/**
	 * @param value_disp 設定する vALUE_DISP
	 */
	public void setVALUE_DISP(int value_disp) {
		vALUE_DISP = value_disp;
	}
	
	/**
	 * 評価計算表示　表
	 * @return 表
	 */
	public String getValueDispByChar() {
		// Uses the same 0/1/2 mapping as the other display flags. Any value outside 0 to 2 returns
		// null.
		if (getVALUE_DISP() == 0) {
			return "無し";
		} else if (getVALUE_DISP() == 1) {
			return "有り";
		} else if (getVALUE_DISP() == 2) {
			return "非表示";
		}
		return null;
	}
	
	/**
	 * @return oWN_NAME_S
	 */
	public String getOWN_NAME_S() {
		return oWN_NAME_S;
	}
	
	/**
	 * @param own_name_s 設定する oWN_NAME_S
	 */
	public void setOWN_NAME_S(String own_name_s) {
		oWN_NAME_S = own_name_s;
	}
	
	/**
	 * @return the cITY_NAME
	 */
	public String getCITY_NAME() {
		return cITY_NAME;
	}
	
	/**
	 * @param city_name the cITY_NAME to set
	 */
	public void setCITY_NAME(String city_name) {
		cITY_NAME = city_name;
	}
}
