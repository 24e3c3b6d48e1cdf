package jp.co.zaltefen.trans.account.fa.entity;

import java.math.BigDecimal;
import java.util.Date;
import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 減価償却計算表ワークVO
 */
public class FaDepreciationSchedule extends TransferBase {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** 帳簿No */
	private int bOOK_NO = 0;

	/** 帳簿名 */
	private String bOOK_NAME = null;

	/** 集計軸コード1 */
	private String kNR_CODE_1 = null;

	/** 集計軸名称1 */
	private String kNR_NAME_1 = null;

	/** 集計軸コード2 */
	private String kNR_CODE_2 = null;

	/** 集計軸名称2 */
	private String kNR_NAME_2 = null;

	/** 集計軸コード3 */
	private String kNR_CODE_3 = null;

	/** 集計軸名称3 */
	private String kNR_NAME_3 = null;

	/** 資産No */
	private String aSSET_NO = null;

	/** 枝番 */
	private String aSSET_SUB_NO = null;

	/** 資産名 */
	private String aSSET_NAME = null;

	/** 資産種類コード */
	private String aSSETKIND_CODE = null;

	/** 資産種類名 */
	private String aSSETKIND_NAME = null;

	/** 取得日付 */
	private Date sYUTOKU_DATE = null;

	/** 異動日付 */
	private Date tRANSACT_DATE = null;

	/** 異動区分 */
	private int tRANSACT_KBN = 0;

	/** 償却方法 */
	private int dEPR_METHOD = 0;

	/** 耐用年数 */
	private BigDecimal eSTIMATED_LIFE = null;

	/** 償却率 */
	private BigDecimal dEPR_RATE = null;

	/** 帳簿価額(当期) */
	private BigDecimal bOKA_0_COST = null;

	/** 帳簿価額(1期後) */
	private BigDecimal bOKA_1_COST = null;

	/** 帳簿価額(2期後) */
	private BigDecimal bOKA_2_COST = null;

	/** 帳簿価額(3期後) */
	private BigDecimal bOKA_3_COST = null;

	/** 帳簿価額(4期後) */
	private BigDecimal bOKA_4_COST = null;

	/** 帳簿価額(5期後) */
	private BigDecimal bOKA_5_COST = null;

	/** 償却額(当期) */
	private BigDecimal dEPR_0_COST = null;

	/** 償却額(1期後) */
	private BigDecimal dEPR_1_COST = null;

	/** 償却額(2期後) */
	private BigDecimal dEPR_2_COST = null;

	/** 償却額(3期後) */
	private BigDecimal dEPR_3_COST = null;

	/** 償却額(4期後) */
	private BigDecimal dEPR_4_COST = null;

	/** 償却額(5期後) */
	private BigDecimal dEPR_5_COST = null;

	/** 管理部門コード */
	private String dEP_CODE = null;

	/** 管理部門名 */
	private String dEP_NAME = null;

	/** 費用科目コード */
	private String kOS_KMK_CODE = null;

	/** 費用科目名 */
	private String kOS_KMK_NAME = null;

	/** 構造用途コード */
	private String cONS_CODE = null;

	/** 構造用途名 */
	private String cONS_NAME = null;

	/** 細目コード */
	private String dET_CODE = null;

	/** 細目名 */
	private String dET_NAME = null;

	/** 資産グループコード */
	private String aSSET_GRP_CODE = null;

	/** 資産グループ名 */
	private String aSSET_GRP_NAME = null;

	/** 管理項目コード1 */
	private String kNR_CODE_D_1 = null;

	/** 管理項目名1 */
	private String kNR_NAME_D_1 = null;

	/** 管理項目コード2 */
	private String kNR_CODE_D_2 = null;

	/** 管理項目名2 */
	private String kNR_NAME_D_2 = null;

	/** 管理項目コード3 */
	private String kNR_CODE_D_3 = null;

	/** 管理項目名3 */
	private String kNR_NAME_D_3 = null;

	/** 行種別(0:明細 1～3:集計軸1～3の集計) */
	private int rOW_TYPE = 0;

	/**
	 * @return BOOK_NO
	 */
	public int getBOOK_NO() {
		return bOOK_NO;
	}

	/**
	 * @param bOOK_NO BOOK_NO
	 */
	public void setBOOK_NO(int bOOK_NO) {
		this.bOOK_NO = bOOK_NO;
	}

	/**
	 * @return BOOK_NAME
	 */
	public String getBOOK_NAME() {
		return bOOK_NAME;
	}

	/**
	 * @param bOOK_NAME BOOK_NAME
	 */
	public void setBOOK_NAME(String bOOK_NAME) {
		this.bOOK_NAME = bOOK_NAME;
	}

	/**
	 * @return KNR_CODE_1
	 */
	public String getKNR_CODE_1() {
		return kNR_CODE_1;
	}

	/**
	 * @param kNR_CODE_1 KNR_CODE_1
	 */
	public void setKNR_CODE_1(String kNR_CODE_1) {
		this.kNR_CODE_1 = kNR_CODE_1;
	}

	/**
	 * @return KNR_NAME_1
	 */
	public String getKNR_NAME_1() {
		return kNR_NAME_1;
	}

	/**
	 * @param kNR_NAME_1 KNR_NAME_1
	 */
	public void setKNR_NAME_1(String kNR_NAME_1) {
		this.kNR_NAME_1 = kNR_NAME_1;
	}

	/**
	 * @return KNR_CODE_2
	 */
	public String getKNR_CODE_2() {
		return kNR_CODE_2;
	}

	/**
	 * @param kNR_CODE_2 KNR_CODE_2
	 */
	public void setKNR_CODE_2(String kNR_CODE_2) {
		this.kNR_CODE_2 = kNR_CODE_2;
	}

	/**
	 * @return KNR_NAME_2
	 */
	public String getKNR_NAME_2() {
		return kNR_NAME_2;
	}

	/**
	 * @param kNR_NAME_2 KNR_NAME_2
	 */
	public void setKNR_NAME_2(String kNR_NAME_2) {
		this.kNR_NAME_2 = kNR_NAME_2;
	}

	/**
	 * @return KNR_CODE_3
	 */
	public String getKNR_CODE_3() {
		return kNR_CODE_3;
	}

	/**
	 * @param kNR_CODE_3 KNR_CODE_3
	 */
	public void setKNR_CODE_3(String kNR_CODE_3) {
		this.kNR_CODE_3 = kNR_CODE_3;
	}

	/**
	 * @return KNR_NAME_3
	 */
	public String getKNR_NAME_3() {
		return kNR_NAME_3;
	}

	/**
	 * @param kNR_NAME_3 KNR_NAME_3
	 */
	public void setKNR_NAME_3(String kNR_NAME_3) {
		this.kNR_NAME_3 = kNR_NAME_3;
	}

	/**
	 * @return ASSET_NO
	 */
	public String getASSET_NO() {
		return aSSET_NO;
	}

	/**
	 * @param aSSET_NO ASSET_NO
	 */
	public void setASSET_NO(String aSSET_NO) {
		this.aSSET_NO = aSSET_NO;
	}

	/**
	 * @return ASSET_SUB_NO
	 */
	public String getASSET_SUB_NO() {
		return aSSET_SUB_NO;
	}

	/**
	 * @param aSSET_SUB_NO ASSET_SUB_NO
	 */
	public void setASSET_SUB_NO(String aSSET_SUB_NO) {
		this.aSSET_SUB_NO = aSSET_SUB_NO;
	}

	/**
	 * @return ASSET_NAME
	 */
	public String getASSET_NAME() {
		return aSSET_NAME;
	}

	/**
	 * @param aSSET_NAME ASSET_NAME
	 */
	public void setASSET_NAME(String aSSET_NAME) {
		this.aSSET_NAME = aSSET_NAME;
	}

	/**
	 * @return ASSETKIND_CODE
	 */
	public String getASSETKIND_CODE() {
		return aSSETKIND_CODE;
	}

	/**
	 * @param aSSETKIND_CODE ASSETKIND_CODE
	 */
	public void setASSETKIND_CODE(String aSSETKIND_CODE) {
		this.aSSETKIND_CODE = aSSETKIND_CODE;
	}

	/**
	 * @return ASSETKIND_NAME
	 */
	public String getASSETKIND_NAME() {
		return aSSETKIND_NAME;
	}

	/**
	 * @param aSSETKIND_NAME ASSETKIND_NAME
	 */
	public void setASSETKIND_NAME(String aSSETKIND_NAME) {
		this.aSSETKIND_NAME = aSSETKIND_NAME;
	}

	/**
	 * @return SYUTOKU_DATE
	 */
	public Date getSYUTOKU_DATE() {
		return sYUTOKU_DATE;
	}

	/**
	 * @param sYUTOKU_DATE SYUTOKU_DATE
	 */
	public void setSYUTOKU_DATE(Date sYUTOKU_DATE) {
		this.sYUTOKU_DATE = sYUTOKU_DATE;
	}

	/**
	 * @return TRANSACT_DATE
	 */
	public Date getTRANSACT_DATE() {
		return tRANSACT_DATE;
	}

	/**
	 * @param tRANSACT_DATE TRANSACT_DATE
	 */
	public void setTRANSACT_DATE(Date tRANSACT_DATE) {
		this.tRANSACT_DATE = tRANSACT_DATE;
	}

	/**
	 * @return TRANSACT_KBN
	 */
	public int getTRANSACT_KBN() {
		return tRANSACT_KBN;
	}

	/**
	 * @param tRANSACT_KBN TRANSACT_KBN
	 */
	public void setTRANSACT_KBN(int tRANSACT_KBN) {
		this.tRANSACT_KBN = tRANSACT_KBN;
	}

	/**
	 * @return DEPR_METHOD
	 */
	public int getDEPR_METHOD() {
		return dEPR_METHOD;
	}

	/**
	 * @param dEPR_METHOD DEPR_METHOD
	 */
	public void setDEPR_METHOD(int dEPR_METHOD) {
		this.dEPR_METHOD = dEPR_METHOD;
	}

	/**
	 * @return ESTIMATED_LIFE
	 */
	public BigDecimal getESTIMATED_LIFE() {
		return eSTIMATED_LIFE;
	}

	/**
	 * @param eSTIMATED_LIFE ESTIMATED_LIFE
	 */
	public void setESTIMATED_LIFE(BigDecimal eSTIMATED_LIFE) {
		this.eSTIMATED_LIFE = eSTIMATED_LIFE;
	}

	/**
	 * @return DEPR_RATE
	 */
	public BigDecimal getDEPR_RATE() {
		return dEPR_RATE;
	}

	/**
	 * @param dEPR_RATE DEPR_RATE
	 */
	public void setDEPR_RATE(BigDecimal dEPR_RATE) {
		this.dEPR_RATE = dEPR_RATE;
	}

	/**
	 * @return BOKA_0_COST
	 */
	public BigDecimal getBOKA_0_COST() {
		return bOKA_0_COST;
	}

	/**
	 * @param bOKA_0_COST BOKA_0_COST
	 */
	public void setBOKA_0_COST(BigDecimal bOKA_0_COST) {
		this.bOKA_0_COST = bOKA_0_COST;
	}

	/**
	 * @return BOKA_1_COST
	 */
	public BigDecimal getBOKA_1_COST() {
		return bOKA_1_COST;
	}

	/**
	 * @param bOKA_1_COST BOKA_1_COST
	 */
	public void setBOKA_1_COST(BigDecimal bOKA_1_COST) {
		this.bOKA_1_COST = bOKA_1_COST;
	}

	/**
	 * @return BOKA_2_COST
	 */
	public BigDecimal getBOKA_2_COST() {
		return bOKA_2_COST;
	}

	/**
	 * @param bOKA_2_COST BOKA_2_COST
	 */
	public void setBOKA_2_COST(BigDecimal bOKA_2_COST) {
		this.bOKA_2_COST = bOKA_2_COST;
	}

	/**
	 * @return BOKA_3_COST
	 */
	public BigDecimal getBOKA_3_COST() {
		return bOKA_3_COST;
	}

	/**
	 * @param bOKA_3_COST BOKA_3_COST
	 */
	public void setBOKA_3_COST(BigDecimal bOKA_3_COST) {
		this.bOKA_3_COST = bOKA_3_COST;
	}

	/**
	 * @return BOKA_4_COST
	 */
	public BigDecimal getBOKA_4_COST() {
		return bOKA_4_COST;
	}

	/**
	 * @param bOKA_4_COST BOKA_4_COST
	 */
	public void setBOKA_4_COST(BigDecimal bOKA_4_COST) {
		this.bOKA_4_COST = bOKA_4_COST;
	}

	/**
	 * @return BOKA_5_COST
	 */
	public BigDecimal getBOKA_5_COST() {
		return bOKA_5_COST;
	}

	/**
	 * @param bOKA_5_COST BOKA_5_COST
	 */
	public void setBOKA_5_COST(BigDecimal bOKA_5_COST) {
		this.bOKA_5_COST = bOKA_5_COST;
	}

	/**
	 * @return DEPR_0_COST
	 */
	public BigDecimal getDEPR_0_COST() {
		return dEPR_0_COST;
	}

	/**
	 * @param dEPR_0_COST DEPR_0_COST
	 */
	public void setDEPR_0_COST(BigDecimal dEPR_0_COST) {
		this.dEPR_0_COST = dEPR_0_COST;
	}

	/**
	 * @return DEPR_1_COST
	 */
	public BigDecimal getDEPR_1_COST() {
		return dEPR_1_COST;
	}

	/**
	 * @param dEPR_1_COST DEPR_1_COST
	 */
	public void setDEPR_1_COST(BigDecimal dEPR_1_COST) {
		this.dEPR_1_COST = dEPR_1_COST;
	}

	/**
	 * @return DEPR_2_COST
	 */
	public BigDecimal getDEPR_2_COST() {
		return dEPR_2_COST;
	}

	/**
	 * @param dEPR_2_COST DEPR_2_COST
	 */
	public void setDEPR_2_COST(BigDecimal dEPR_2_COST) {
		this.dEPR_2_COST = dEPR_2_COST;
	}

	/**
	 * @return DEPR_3_COST
	 */
	public BigDecimal getDEPR_3_COST() {
		return dEPR_3_COST;
	}

	/**
	 * @param dEPR_3_COST DEPR_3_COST
	 */
	public void setDEPR_3_COST(BigDecimal dEPR_3_COST) {
		this.dEPR_3_COST = dEPR_3_COST;
	}

	/**
	 * @return DEPR_4_COST
	 */
	public BigDecimal getDEPR_4_COST() {
		return dEPR_4_COST;
	}

	/**
	 * @param dEPR_4_COST DEPR_4_COST
	 */
	public void setDEPR_4_COST(BigDecimal dEPR_4_COST) {
		this.dEPR_4_COST = dEPR_4_COST;
	}

	/**
	 * @return DEPR_5_COST
	 */
	public BigDecimal getDEPR_5_COST() {
		return dEPR_5_COST;
	}

	/**
	 * @param dEPR_5_COST DEPR_5_COST
	 */
	public void setDEPR_5_COST(BigDecimal dEPR_5_COST) {
		this.dEPR_5_COST = dEPR_5_COST;
	}

	/**
	 * @return DEP_CODE
	 */
	public String getDEP_CODE() {
		return dEP_CODE;
	}

	/**
	 * @param dEP_CODE DEP_CODE
	 */
	public void setDEP_CODE(String dEP_CODE) {
		this.dEP_CODE = dEP_CODE;
	}

	/**
	 * @return DEP_NAME
	 */
	public String getDEP_NAME() {
		return dEP_NAME;
	}

	/**
	 * @param dEP_NAME DEP_NAME
	 */
	public void setDEP_NAME(String dEP_NAME) {
		this.dEP_NAME = dEP_NAME;
	}

	/**
	 * @return KOS_KMK_CODE
	 */
	public String getKOS_KMK_CODE() {
		return kOS_KMK_CODE;
	}

	/**
	 * @param kOS_KMK_CODE KOS_KMK_CODE
	 */
	public void setKOS_KMK_CODE(String kOS_KMK_CODE) {
		this.kOS_KMK_CODE = kOS_KMK_CODE;
	}

	/**
	 * @return KOS_KMK_NAME
	 */
	public String getKOS_KMK_NAME() {
		return kOS_KMK_NAME;
	}

	/**
	 * @param kOS_KMK_NAME KOS_KMK_NAME
	 */
	public void setKOS_KMK_NAME(String kOS_KMK_NAME) {
		this.kOS_KMK_NAME = kOS_KMK_NAME;
	}

	/**
	 * @return CONS_CODE
	 */
	public String getCONS_CODE() {
		return cONS_CODE;
	}

	/**
	 * @param cONS_CODE CONS_CODE
	 */
	public void setCONS_CODE(String cONS_CODE) {
		this.cONS_CODE = cONS_CODE;
	}

	/**
	 * @return CONS_NAME
	 */
	public String getCONS_NAME() {
		return cONS_NAME;
	}

	/**
	 * @param cONS_NAME CONS_NAME
	 */
	public void setCONS_NAME(String cONS_NAME) {
		this.cONS_NAME = cONS_NAME;
	}

	/**
	 * @return DET_CODE
	 */
	public String getDET_CODE() {
		return dET_CODE;
	}

	/**
	 * @param dET_CODE DET_CODE
	 */
	public void setDET_CODE(String dET_CODE) {
		this.dET_CODE = dET_CODE;
	}

	/**
	 * @return DET_NAME
	 */
	public String getDET_NAME() {
		return dET_NAME;
	}

	/**
	 * @param dET_NAME DET_NAME
	 */
	public void setDET_NAME(String dET_NAME) {
		this.dET_NAME = dET_NAME;
	}

	/**
	 * @return ASSET_GRP_CODE
	 */
	public String getASSET_GRP_CODE() {
		return aSSET_GRP_CODE;
	}

	/**
	 * @param aSSET_GRP_CODE ASSET_GRP_CODE
	 */
	public void setASSET_GRP_CODE(String aSSET_GRP_CODE) {
		this.aSSET_GRP_CODE = aSSET_GRP_CODE;
	}

	/**
	 * @return ASSET_GRP_NAME
	 */
	public String getASSET_GRP_NAME() {
		return aSSET_GRP_NAME;
	}

	/**
	 * @param aSSET_GRP_NAME ASSET_GRP_NAME
	 */
	public void setASSET_GRP_NAME(String aSSET_GRP_NAME) {
		this.aSSET_GRP_NAME = aSSET_GRP_NAME;
	}

	/**
	 * @return KNR_CODE_D_1
	 */
	public String getKNR_CODE_D_1() {
		return kNR_CODE_D_1;
	}

	/**
	 * @param kNR_CODE_D_1 KNR_CODE_D_1
	 */
	public void setKNR_CODE_D_1(String kNR_CODE_D_1) {
		this.kNR_CODE_D_1 = kNR_CODE_D_1;
	}

	/**
	 * @return KNR_NAME_D_1
	 */
	public String getKNR_NAME_D_1() {
		return kNR_NAME_D_1;
	}

	/**
	 * @param kNR_NAME_D_1 KNR_NAME_D_1
	 */
	public void setKNR_NAME_D_1(String kNR_NAME_D_1) {
		this.kNR_NAME_D_1 = kNR_NAME_D_1;
	}

	/**
	 * @return KNR_CODE_D_2
	 */
	public String getKNR_CODE_D_2() {
		return kNR_CODE_D_2;
	}

	/**
	 * @param kNR_CODE_D_2 KNR_CODE_D_2
	 */
	public void setKNR_CODE_D_2(String kNR_CODE_D_2) {
		this.kNR_CODE_D_2 = kNR_CODE_D_2;
	}

	/**
	 * @return KNR_NAME_D_2
	 */
	public String getKNR_NAME_D_2() {
		return kNR_NAME_D_2;
	}

	/**
	 * @param kNR_NAME_D_2 KNR_NAME_D_2
	 */
	public void setKNR_NAME_D_2(String kNR_NAME_D_2) {
		this.kNR_NAME_D_2 = kNR_NAME_D_2;
	}

	/**
	 * @return KNR_CODE_D_3
	 */
	public String getKNR_CODE_D_3() {
		return kNR_CODE_D_3;
	}

	/**
	 * @param kNR_CODE_D_3 KNR_CODE_D_3
	 */
	public void setKNR_CODE_D_3(String kNR_CODE_D_3) {
		this.kNR_CODE_D_3 = kNR_CODE_D_3;
	}

	/**
	 * @return KNR_NAME_D_3
	 */
	public String getKNR_NAME_D_3() {
		return kNR_NAME_D_3;
	}

	/**
	 * @param kNR_NAME_D_3 KNR_NAME_D_3
	 */
	public void setKNR_NAME_D_3(String kNR_NAME_D_3) {
		this.kNR_NAME_D_3 = kNR_NAME_D_3;
	}

	/**
	 * @return ROW_TYPE
	 */
	public int getROW_TYPE() {
		return rOW_TYPE;
	}

	/**
	 * @param rOW_TYPE ROW_TYPE
	 */
	public void setROW_TYPE(int rOW_TYPE) {
		this.rOW_TYPE = rOW_TYPE;
	}
}
