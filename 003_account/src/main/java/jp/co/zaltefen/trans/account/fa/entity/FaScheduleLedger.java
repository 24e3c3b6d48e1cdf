package jp.co.zaltefen.trans.account.fa.entity;

import java.math.BigDecimal;
import java.util.Date;
import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 固定資産台帳/修正償却計算表ワークVO
 */
public class FaScheduleLedger extends TransferBase {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** 帳簿名 */
	private String bOOK_NAME = null;

	/** 管理区分1コード */
	private String kNR_CODE_1 = null;

	/** 管理区分1名称 */
	private String kNR_NAME_1 = null;

	/** 管理区分2コード */
	private String kNR_CODE_2 = null;

	/** 管理区分2名称 */
	private String kNR_NAME_2 = null;

	/** 管理区分3コード */
	private String kNR_CODE_3 = null;

	/** 管理区分3名称 */
	private String kNR_NAME_3 = null;

	/** 資産No */
	private String aSSET_NO = null;

	/** 枝番 */
	private String aSSET_SUB_NO = null;

	/** 資産名 */
	private String aSSET_NAME = null;

	/** 資産区分 */
	private int aSSET_KBN = 0;

	/** 資産種類コード */
	private String aSSETKIND_CODE = null;

	/** 資産種類名称 */
	private String aSSETKIND_NAME = null;

	/** 資産グループコード */
	private String aSSET_GRP_CODE = null;

	/** 資産グループ名称 */
	private String aSSET_GRP_NAME = null;

	/** 構造用途コード */
	private String cONS_CODE = null;

	/** 構造用途名称 */
	private String cONS_NAME = null;

	/** 細目コード */
	private String dET_CODE = null;

	/** 細目名称 */
	private String dET_NAME = null;

	/** 項目1 */
	private String iTEM_1 = null;

	/** 項目2 */
	private String iTEM_2 = null;

	/** 項目3 */
	private String iTEM_3 = null;

	/** 項目4 */
	private String iTEM_4 = null;

	/** 使用区分 */
	private int uSE_KBN = 0;

	/** 取得日付 */
	private Date sYUTOKU_DATE = null;

	/** 適用日付 */
	private Date tRANSACT_DATE = null;

	/** 異動区分 */
	private int tRANSACT_KBN = 0;

	/** 適用年度 */
	private int nENDO = 0;

	/** 償却方法 */
	private int dEPR_METHOD = 0;

	/** 耐用年数 */
	private BigDecimal eSTIMATED_LIFE = null;

	/** 償却率 */
	private BigDecimal dEPR_RATE = null;

	/** 償却月数 */
	private int dEPR_MONTH = 0;

	/** 取得価額 */
	private BigDecimal sYUTOKU_COST = null;

	/** 増加減少取得価額 */
	private BigDecimal iNC_DEC_SYUTOKU_COST = null;

	/** 増減後取得価額 */
	private BigDecimal aFTER_SYUTOKU_COST = null;

	/** 期首帳簿価額 */
	private BigDecimal bEGIN_COST = null;

	/** 増加減少帳簿価額 */
	private BigDecimal iNC_DEC_BOKA_AMOUNT = null;

	/** 算定基礎額 */
	private BigDecimal bASE_COST = null;

	/** 当年度償却限度額 */
	private BigDecimal aNN_DEPR_AMOUNT = null;

	/** 当年度償却実施額 */
	private BigDecimal yTD_DEPR_AMOUNT = null;

	/** 減価償却累計額 */
	private BigDecimal lTD_DEPR_AMOUNT = null;

	/** 現在帳簿価額 */
	private BigDecimal nOW_AMOUNT = null;

	/** 本体資産No */
	private String tRUE_ASSET_NO = null;

	/** 本体枝番 */
	private String tRUE_ASSET_SUB_NO = null;

	/** 本体資産名 */
	private String tRUE_ASSET_NAME = null;

	/** 本体資産種類コード */
	private String tRUE_ASSETKIND_CODE = null;

	/** 本体資産種類名称 */
	private String tRUE_ASSETKIND_NAME = null;

	/** 本体資産グループコード */
	private String tRUE_ASSET_GRP_CODE = null;

	/** 本体資産グループ名称 */
	private String tRUE_ASSET_GRP_NAME = null;

	/** 本体構造用途コード */
	private String tRUE_CONS_CODE = null;

	/** 本体構造用途名称 */
	private String tRUE_CONS_NAME = null;

	/** 本体細目コード */
	private String tRUE_DET_CODE = null;

	/** 本体細目名称 */
	private String tRUE_DET_NAME = null;

	/** 本体管理部門コード */
	private String tRUE_KNR_DEP_CODE = null;

	/** 本体管理部門名称 */
	private String tRUE_KNR_DEP_NAME = null;

	/** 本体取得日 */
	private Date tRUE_SYUTOKU_DATE = null;

	/** 本体償却方法 */
	private int tRUE_DEPR_METHOD = 0;

	/** 本体耐用年数 */
	private BigDecimal tRUE_ESTIMATED_LIFE = null;

	/** 本体償却率 */
	private BigDecimal tRUE_DEPR_RATE = null;

	/** 償却可能残存限度額 */
	private BigDecimal tRUE_DEPR_LIMIT_AMOUNT = null;

	/** 本体償却終了予定年度 */
	private int tRUE_ASSET_TERMINATE_NENDO = 0;

	/** 行種別(0:明細) */
	private int rOW_TYPE = 0;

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
	 * @return ASSET_KBN
	 */
	public int getASSET_KBN() {
		return aSSET_KBN;
	}

	/**
	 * @param aSSET_KBN ASSET_KBN
	 */
	public void setASSET_KBN(int aSSET_KBN) {
		this.aSSET_KBN = aSSET_KBN;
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
	 * @return ITEM_1
	 */
	public String getITEM_1() {
		return iTEM_1;
	}

	/**
	 * @param iTEM_1 ITEM_1
	 */
	public void setITEM_1(String iTEM_1) {
		this.iTEM_1 = iTEM_1;
	}

	/**
	 * @return ITEM_2
	 */
	public String getITEM_2() {
		return iTEM_2;
	}

	/**
	 * @param iTEM_2 ITEM_2
	 */
	public void setITEM_2(String iTEM_2) {
		this.iTEM_2 = iTEM_2;
	}

	/**
	 * @return ITEM_3
	 */
	public String getITEM_3() {
		return iTEM_3;
	}

	/**
	 * @param iTEM_3 ITEM_3
	 */
	public void setITEM_3(String iTEM_3) {
		this.iTEM_3 = iTEM_3;
	}

	/**
	 * @return ITEM_4
	 */
	public String getITEM_4() {
		return iTEM_4;
	}

	/**
	 * @param iTEM_4 ITEM_4
	 */
	public void setITEM_4(String iTEM_4) {
		this.iTEM_4 = iTEM_4;
	}

	/**
	 * @return USE_KBN
	 */
	public int getUSE_KBN() {
		return uSE_KBN;
	}

	/**
	 * @param uSE_KBN USE_KBN
	 */
	public void setUSE_KBN(int uSE_KBN) {
		this.uSE_KBN = uSE_KBN;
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
	 * @return NENDO
	 */
	public int getNENDO() {
		return nENDO;
	}

	/**
	 * @param nENDO NENDO
	 */
	public void setNENDO(int nENDO) {
		this.nENDO = nENDO;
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
	 * @return DEPR_MONTH
	 */
	public int getDEPR_MONTH() {
		return dEPR_MONTH;
	}

	/**
	 * @param dEPR_MONTH DEPR_MONTH
	 */
	public void setDEPR_MONTH(int dEPR_MONTH) {
		this.dEPR_MONTH = dEPR_MONTH;
	}

	/**
	 * @return SYUTOKU_COST
	 */
	public BigDecimal getSYUTOKU_COST() {
		return sYUTOKU_COST;
	}

	/**
	 * @param sYUTOKU_COST SYUTOKU_COST
	 */
	public void setSYUTOKU_COST(BigDecimal sYUTOKU_COST) {
		this.sYUTOKU_COST = sYUTOKU_COST;
	}

	/**
	 * @return INC_DEC_SYUTOKU_COST
	 */
	public BigDecimal getINC_DEC_SYUTOKU_COST() {
		return iNC_DEC_SYUTOKU_COST;
	}

	/**
	 * @param iNC_DEC_SYUTOKU_COST INC_DEC_SYUTOKU_COST
	 */
	public void setINC_DEC_SYUTOKU_COST(BigDecimal iNC_DEC_SYUTOKU_COST) {
		this.iNC_DEC_SYUTOKU_COST = iNC_DEC_SYUTOKU_COST;
	}

	/**
	 * @return AFTER_SYUTOKU_COST
	 */
	public BigDecimal getAFTER_SYUTOKU_COST() {
		return aFTER_SYUTOKU_COST;
	}

	/**
	 * @param aFTER_SYUTOKU_COST AFTER_SYUTOKU_COST
	 */
	public void setAFTER_SYUTOKU_COST(BigDecimal aFTER_SYUTOKU_COST) {
		this.aFTER_SYUTOKU_COST = aFTER_SYUTOKU_COST;
	}

	/**
	 * @return BEGIN_COST
	 */
	public BigDecimal getBEGIN_COST() {
		return bEGIN_COST;
	}

	/**
	 * @param bEGIN_COST BEGIN_COST
	 */
	public void setBEGIN_COST(BigDecimal bEGIN_COST) {
		this.bEGIN_COST = bEGIN_COST;
	}

	/**
	 * @return INC_DEC_BOKA_AMOUNT
	 */
	public BigDecimal getINC_DEC_BOKA_AMOUNT() {
		return iNC_DEC_BOKA_AMOUNT;
	}

	/**
	 * @param iNC_DEC_BOKA_AMOUNT INC_DEC_BOKA_AMOUNT
	 */
	public void setINC_DEC_BOKA_AMOUNT(BigDecimal iNC_DEC_BOKA_AMOUNT) {
		this.iNC_DEC_BOKA_AMOUNT = iNC_DEC_BOKA_AMOUNT;
	}

	/**
	 * @return BASE_COST
	 */
	public BigDecimal getBASE_COST() {
		return bASE_COST;
	}

	/**
	 * @param bASE_COST BASE_COST
	 */
	public void setBASE_COST(BigDecimal bASE_COST) {
		this.bASE_COST = bASE_COST;
	}

	/**
	 * @return ANN_DEPR_AMOUNT
	 */
	public BigDecimal getANN_DEPR_AMOUNT() {
		return aNN_DEPR_AMOUNT;
	}

	/**
	 * @param aNN_DEPR_AMOUNT ANN_DEPR_AMOUNT
	 */
	public void setANN_DEPR_AMOUNT(BigDecimal aNN_DEPR_AMOUNT) {
		this.aNN_DEPR_AMOUNT = aNN_DEPR_AMOUNT;
	}

	/**
	 * @return YTD_DEPR_AMOUNT
	 */
	public BigDecimal getYTD_DEPR_AMOUNT() {
		return yTD_DEPR_AMOUNT;
	}

	/**
	 * @param yTD_DEPR_AMOUNT YTD_DEPR_AMOUNT
	 */
	public void setYTD_DEPR_AMOUNT(BigDecimal yTD_DEPR_AMOUNT) {
		this.yTD_DEPR_AMOUNT = yTD_DEPR_AMOUNT;
	}

	/**
	 * @return LTD_DEPR_AMOUNT
	 */
	public BigDecimal getLTD_DEPR_AMOUNT() {
		return lTD_DEPR_AMOUNT;
	}

	/**
	 * @param lTD_DEPR_AMOUNT LTD_DEPR_AMOUNT
	 */
	public void setLTD_DEPR_AMOUNT(BigDecimal lTD_DEPR_AMOUNT) {
		this.lTD_DEPR_AMOUNT = lTD_DEPR_AMOUNT;
	}

	/**
	 * @return NOW_AMOUNT
	 */
	public BigDecimal getNOW_AMOUNT() {
		return nOW_AMOUNT;
	}

	/**
	 * @param nOW_AMOUNT NOW_AMOUNT
	 */
	public void setNOW_AMOUNT(BigDecimal nOW_AMOUNT) {
		this.nOW_AMOUNT = nOW_AMOUNT;
	}

	/**
	 * @return TRUE_ASSET_NO
	 */
	public String getTRUE_ASSET_NO() {
		return tRUE_ASSET_NO;
	}

	/**
	 * @param tRUE_ASSET_NO TRUE_ASSET_NO
	 */
	public void setTRUE_ASSET_NO(String tRUE_ASSET_NO) {
		this.tRUE_ASSET_NO = tRUE_ASSET_NO;
	}

	/**
	 * @return TRUE_ASSET_SUB_NO
	 */
	public String getTRUE_ASSET_SUB_NO() {
		return tRUE_ASSET_SUB_NO;
	}

	/**
	 * @param tRUE_ASSET_SUB_NO TRUE_ASSET_SUB_NO
	 */
	public void setTRUE_ASSET_SUB_NO(String tRUE_ASSET_SUB_NO) {
		this.tRUE_ASSET_SUB_NO = tRUE_ASSET_SUB_NO;
	}

	/**
	 * @return TRUE_ASSET_NAME
	 */
	public String getTRUE_ASSET_NAME() {
		return tRUE_ASSET_NAME;
	}

	/**
	 * @param tRUE_ASSET_NAME TRUE_ASSET_NAME
	 */
	public void setTRUE_ASSET_NAME(String tRUE_ASSET_NAME) {
		this.tRUE_ASSET_NAME = tRUE_ASSET_NAME;
	}

	/**
	 * @return TRUE_ASSETKIND_CODE
	 */
	public String getTRUE_ASSETKIND_CODE() {
		return tRUE_ASSETKIND_CODE;
	}

	/**
	 * @param tRUE_ASSETKIND_CODE TRUE_ASSETKIND_CODE
	 */
	public void setTRUE_ASSETKIND_CODE(String tRUE_ASSETKIND_CODE) {
		this.tRUE_ASSETKIND_CODE = tRUE_ASSETKIND_CODE;
	}

	/**
	 * @return TRUE_ASSETKIND_NAME
	 */
	public String getTRUE_ASSETKIND_NAME() {
		return tRUE_ASSETKIND_NAME;
	}

	/**
	 * @param tRUE_ASSETKIND_NAME TRUE_ASSETKIND_NAME
	 */
	public void setTRUE_ASSETKIND_NAME(String tRUE_ASSETKIND_NAME) {
		this.tRUE_ASSETKIND_NAME = tRUE_ASSETKIND_NAME;
	}

	/**
	 * @return TRUE_ASSET_GRP_CODE
	 */
	public String getTRUE_ASSET_GRP_CODE() {
		return tRUE_ASSET_GRP_CODE;
	}

	/**
	 * @param tRUE_ASSET_GRP_CODE TRUE_ASSET_GRP_CODE
	 */
	public void setTRUE_ASSET_GRP_CODE(String tRUE_ASSET_GRP_CODE) {
		this.tRUE_ASSET_GRP_CODE = tRUE_ASSET_GRP_CODE;
	}

	/**
	 * @return TRUE_ASSET_GRP_NAME
	 */
	public String getTRUE_ASSET_GRP_NAME() {
		return tRUE_ASSET_GRP_NAME;
	}

	/**
	 * @param tRUE_ASSET_GRP_NAME TRUE_ASSET_GRP_NAME
	 */
	public void setTRUE_ASSET_GRP_NAME(String tRUE_ASSET_GRP_NAME) {
		this.tRUE_ASSET_GRP_NAME = tRUE_ASSET_GRP_NAME;
	}

	/**
	 * @return TRUE_CONS_CODE
	 */
	public String getTRUE_CONS_CODE() {
		return tRUE_CONS_CODE;
	}

	/**
	 * @param tRUE_CONS_CODE TRUE_CONS_CODE
	 */
	public void setTRUE_CONS_CODE(String tRUE_CONS_CODE) {
		this.tRUE_CONS_CODE = tRUE_CONS_CODE;
	}

	/**
	 * @return TRUE_CONS_NAME
	 */
	public String getTRUE_CONS_NAME() {
		return tRUE_CONS_NAME;
	}

	/**
	 * @param tRUE_CONS_NAME TRUE_CONS_NAME
	 */
	public void setTRUE_CONS_NAME(String tRUE_CONS_NAME) {
		this.tRUE_CONS_NAME = tRUE_CONS_NAME;
	}

	/**
	 * @return TRUE_DET_CODE
	 */
	public String getTRUE_DET_CODE() {
		return tRUE_DET_CODE;
	}

	/**
	 * @param tRUE_DET_CODE TRUE_DET_CODE
	 */
	public void setTRUE_DET_CODE(String tRUE_DET_CODE) {
		this.tRUE_DET_CODE = tRUE_DET_CODE;
	}

	/**
	 * @return TRUE_DET_NAME
	 */
	public String getTRUE_DET_NAME() {
		return tRUE_DET_NAME;
	}

	/**
	 * @param tRUE_DET_NAME TRUE_DET_NAME
	 */
	public void setTRUE_DET_NAME(String tRUE_DET_NAME) {
		this.tRUE_DET_NAME = tRUE_DET_NAME;
	}

	/**
	 * @return TRUE_KNR_DEP_CODE
	 */
	public String getTRUE_KNR_DEP_CODE() {
		return tRUE_KNR_DEP_CODE;
	}

	/**
	 * @param tRUE_KNR_DEP_CODE TRUE_KNR_DEP_CODE
	 */
	public void setTRUE_KNR_DEP_CODE(String tRUE_KNR_DEP_CODE) {
		this.tRUE_KNR_DEP_CODE = tRUE_KNR_DEP_CODE;
	}

	/**
	 * @return TRUE_KNR_DEP_NAME
	 */
	public String getTRUE_KNR_DEP_NAME() {
		return tRUE_KNR_DEP_NAME;
	}

	/**
	 * @param tRUE_KNR_DEP_NAME TRUE_KNR_DEP_NAME
	 */
	public void setTRUE_KNR_DEP_NAME(String tRUE_KNR_DEP_NAME) {
		this.tRUE_KNR_DEP_NAME = tRUE_KNR_DEP_NAME;
	}

	/**
	 * @return TRUE_SYUTOKU_DATE
	 */
	public Date getTRUE_SYUTOKU_DATE() {
		return tRUE_SYUTOKU_DATE;
	}

	/**
	 * @param tRUE_SYUTOKU_DATE TRUE_SYUTOKU_DATE
	 */
	public void setTRUE_SYUTOKU_DATE(Date tRUE_SYUTOKU_DATE) {
		this.tRUE_SYUTOKU_DATE = tRUE_SYUTOKU_DATE;
	}

	/**
	 * @return TRUE_DEPR_METHOD
	 */
	public int getTRUE_DEPR_METHOD() {
		return tRUE_DEPR_METHOD;
	}

	/**
	 * @param tRUE_DEPR_METHOD TRUE_DEPR_METHOD
	 */
	public void setTRUE_DEPR_METHOD(int tRUE_DEPR_METHOD) {
		this.tRUE_DEPR_METHOD = tRUE_DEPR_METHOD;
	}

	/**
	 * @return TRUE_ESTIMATED_LIFE
	 */
	public BigDecimal getTRUE_ESTIMATED_LIFE() {
		return tRUE_ESTIMATED_LIFE;
	}

	/**
	 * @param tRUE_ESTIMATED_LIFE TRUE_ESTIMATED_LIFE
	 */
	public void setTRUE_ESTIMATED_LIFE(BigDecimal tRUE_ESTIMATED_LIFE) {
		this.tRUE_ESTIMATED_LIFE = tRUE_ESTIMATED_LIFE;
	}

	/**
	 * @return TRUE_DEPR_RATE
	 */
	public BigDecimal getTRUE_DEPR_RATE() {
		return tRUE_DEPR_RATE;
	}

	/**
	 * @param tRUE_DEPR_RATE TRUE_DEPR_RATE
	 */
	public void setTRUE_DEPR_RATE(BigDecimal tRUE_DEPR_RATE) {
		this.tRUE_DEPR_RATE = tRUE_DEPR_RATE;
	}

	/**
	 * @return TRUE_DEPR_LIMIT_AMOUNT
	 */
	public BigDecimal getTRUE_DEPR_LIMIT_AMOUNT() {
		return tRUE_DEPR_LIMIT_AMOUNT;
	}

	/**
	 * @param tRUE_DEPR_LIMIT_AMOUNT TRUE_DEPR_LIMIT_AMOUNT
	 */
	public void setTRUE_DEPR_LIMIT_AMOUNT(BigDecimal tRUE_DEPR_LIMIT_AMOUNT) {
		this.tRUE_DEPR_LIMIT_AMOUNT = tRUE_DEPR_LIMIT_AMOUNT;
	}

	/**
	 * @return TRUE_ASSET_TERMINATE_NENDO
	 */
	public int getTRUE_ASSET_TERMINATE_NENDO() {
		return tRUE_ASSET_TERMINATE_NENDO;
	}

	/**
	 * @param tRUE_ASSET_TERMINATE_NENDO TRUE_ASSET_TERMINATE_NENDO
	 */
	public void setTRUE_ASSET_TERMINATE_NENDO(int tRUE_ASSET_TERMINATE_NENDO) {
		this.tRUE_ASSET_TERMINATE_NENDO = tRUE_ASSET_TERMINATE_NENDO;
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
