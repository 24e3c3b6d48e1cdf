package jp.co.zaltefen.trans.account.fa.entity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.fa.util.FaConst;
import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 資産明細
 * 
 */
public class FaTradeDtl extends TransferBase {

	/**
	 * This value must stay fixed while serialized instances of this class are exchanged. Changing
	 * it makes any form written with the old value fail to deserialize.
	 */
	private static final long serialVersionUID = -6718437003152944345L;

	/** 会社コード */
	protected String kAI_CODE = null;

	/** 会社名 */
	protected String kAI_NAME = null;

	/** 取引 No. */
	protected String tRADE_NO = null;

	/** 簿番号 */
	protected int bOOK_NO;

	/** 資産コード */
	protected String aSSET_NO = null;

	/** 副番号 */
	protected String aSSET_SUB_NO = null;

	/** 資産名 */
	protected String aSSET_NAME = null;

	/** 部門コード */
	protected String dEP_CODE = null;
	
	/** 部門略称 */
	protected String dEP_NAME_S = null;

	/** 資産区分 */
	protected int aSSET_ACT_FLG;

	/** 年度 */
	protected int nENDO;

	/** 当期期度 */
	protected int tUKIDO_T;

	/** 最終計上期度 */
	protected int tUKIDO_S;

	/** 取引年月日 */
	protected Date tRANSACT_DATE = null;

	/** 処理区分 */
	protected int tRANSACT_KBN;

	/** 削除区分 */
	protected int dEL_KBN;

	/** 減損資産種類コード */
	protected String aSSETKIND_CODE = null;
	
	/** 資産種類名略称 */
	protected String aSSETKIND_NAME_S = null;
	
	/** 資産種類 */
	protected int aSSETTYPE = 0;
	
	/** 償却方法 */
	protected int dEPR_METHOD;

	/** 償却率 */
	protected BigDecimal dEPR_RATE = null;

	/** 数量 */
	protected BigDecimal qUANTITY = null;

	/** 耐用年数 */
	protected BigDecimal eSTIMATED_LIFE;

	/** 市区町村コード */
	protected String cITY_CODE = null;

	/** 取得先コード */
	protected String bUY_TRI_CODE = null;
	
	/** 取得先 */
	protected String bUY_TRI_NAME = null;

	/** 取得時の消費税コード */
	protected String sYUTOKU_ZEI_CODE = null;

	/** 取得時の消費税区分 */
	protected int sYUTOKU_ZEI_KBN;

	/** 取得時の消費税 */
	protected BigDecimal sYUTOKU_ZEI_KIN = null;

	/** 譲渡先コード */
	protected String sELL_TRI_CODE = null;
	
	/** 譲渡先 */
	protected String sELL_TRI_NAME = null;

	/** 譲渡金額 */
	protected BigDecimal jYOBAIKYAKU_KIN = null;

	/** 譲渡時の消費税コード */
	protected String bAIKYAKU_ZEI_CODE = null;

	/** 譲渡時の消費税区分 */
	protected int bAIKYAKU_ZEI_KBN;

	/** 譲渡時の消費税 */
	protected BigDecimal bAIKYAKU_ZEI_KIN = null;

	/** 譲渡損益 */
	protected BigDecimal jYOBAIKYAKU_SONEKI_KIN = null;

	/** 移動前の減損資産種類コード */
	protected String iDO_BEFORE_ASSETKIND_CODE = null;

	/** 移動前の部門コード */
	protected String iDO_BEFORE_DEP_CODE = null;

	/** 時価 */
	protected BigDecimal vALUE_AMOUNT = null;

	/** 自己算出率 */
	protected BigDecimal gENSON_DEPR_RATE = null;

	/** 自己損益 */
	protected int gENSON_STATUS;

	/** 自己損益コード */
	protected String gENSON_STATUS_CODE = null;

	/** 摘要コード */
	protected String tEK_CODE = null;

	/** 摘要 */
	protected String tEK = null;

	/** 期初取得価格 */
	protected BigDecimal bEGIN_SYUTOKU_COST = null;

	/** 期初償却 */
	protected BigDecimal bEGIN_DEPR_COST = null;

	/** 期初減損 */
	protected BigDecimal bEGIN_GENSON_COST = null;

	/** 期初簿価 */
	protected BigDecimal bEGIN_BOKA_COST = null;

	/** 増加取得価格 */
	protected BigDecimal iNC_SYUTOKU_COST = null;

	/** 増加償却 */
	protected BigDecimal iNC_DEPR_COST = null;

	/** 増加減損 */
	protected BigDecimal iNC_GENSON_COST = null;

	/** 増加簿価 */
	protected BigDecimal iNC_BOKA_COST = null;

	/** 減少取得価額 */
	protected BigDecimal dEC_SYUTOKU_COST = null;

	/** 減少償却 */
	protected BigDecimal dEC_DEPR_COST = null;

	/** 減少減損 */
	protected BigDecimal dEC_GENSON_COST = null;

	/** 減少簿価 */
	protected BigDecimal dEC_BOKA_COST = null;

	/** 改定 */
	protected BigDecimal rEV_COST = null;

	/** 償却保証額 */
	protected BigDecimal dEPR_ASSURE_COST = null;

	/** 残存価格 */
	protected BigDecimal sALVAGE_AMOUNT = null;

	/** 償却限度額 */
	protected BigDecimal dEPR_LIM_AMOUNT = null;
	
	/** 増加時の期初簿価累計 */
	protected BigDecimal iNC_BEGIN_BOKA_COST = null;
	
	/** 再評価額 */
	protected BigDecimal sINKOKU_VALUE_AMOUNT = null;
	
	/** 再評価の期初簿価累計 */
	protected BigDecimal cHANGE_BEGIN_BOKA_COST = null;
	
	/** 残存年数 */
	protected BigDecimal cHANGE_ESTIMATED_LIFE = null;
	

	/** 伝票日付 */
	protected Date dEN_DATE = null;

	/** 伝票番号 */
	protected String dEN_NO = null;

	/** 登録日 */
	protected Date iNP_DATE = null;

	/** 更新日 */
	protected Date uPD_DATE = null;

	/** 最後にアクセスを行ったプログラムＩＤ */
	protected String pRG_ID = null;

	/** 最後にアクセスを行ったユーザＩＤ */
	protected String uSR_ID = null;

    /** 取引明細機能拡張一覧 */
    protected List<FaTradeSubDtl> tradeSubDtlList;
	
	/** 負担部門コード */
	protected String cHARGE_DEP_CODE = null;
	
	/** 負担部門名 */
	protected String cHARGE_DEP_NAME = null;
	
	/** 管理コード1 */
	protected String kNR_CODE_1 = null;
	
	/** 管理コード1名 */
	protected String kNR_NAME_1 = null;
	
	/** 管理コード2 */
	protected String kNR_CODE_2 = null;
	
	/** 管理コード2名 */
	protected String kNR_NAME_2 = null;
	
	/** 管理コード3 */
	protected String kNR_CODE_3 = null;
	
	/** 管理コード3名 */
	protected String kNR_NAME_3 = null;
	

	/**
	 * 資産区分を返す
	 * 
	 * @return ASSET_ACT_FLG
	 */
	public int getASSET_ACT_FLG() {
		// The int fields such as this one read as 0 until set, while the String, Date and
		// BigDecimal fields read as null. So an unset int cannot be told apart from an explicit 0.
		return this.aSSET_ACT_FLG;
	}

	/**
	 * 資産区分を設定する
	 * 
	 * @param asset_act_flg
	 */
	public void setASSET_ACT_FLG(int asset_act_flg) {
		this.aSSET_ACT_FLG = asset_act_flg;
	}

	/**
	 * 資産コードを返す
	 * 
	 * @return ASSET_NO
	 */
	public String getASSET_NO() {
		return this.aSSET_NO;
	}

	/**
	 * 資産コードを設定する
	 * 
	 * @param asset_no
	 */
	public void setASSET_NO(String asset_no) {
		this.aSSET_NO = asset_no;
	}

	/**
	 * 副番号を返す
	 * 
	 * @return ASSET_SUB_NO
	 */
	public String getASSET_SUB_NO() {
		return this.aSSET_SUB_NO;
	}

	/**
	 * 副番号を設定する
	 * 
	 * @param asset_sub_no
	 */
	public void setASSET_SUB_NO(String asset_sub_no) {
		this.aSSET_SUB_NO = asset_sub_no;
	}

	/**
	 * 減損資産種類コードを返す
	 * 
	 * @return ASSETKIND_CODE
	 */
	public String getASSETKIND_CODE() {
		return this.aSSETKIND_CODE;
	}

	/**
	 * 減損資産種類コードを設定する
	 * 
	 * @param assetkind_code
	 */
	public void setASSETKIND_CODE(String assetkind_code) {
		this.aSSETKIND_CODE = assetkind_code;
	}

	/**
	 * 廃棄除却譲渡時の消費税コードを返す
	 * 
	 * @return BAIKYAKU_ZEI_CODE
	 */
	public String getBAIKYAKU_ZEI_CODE() {
		return this.bAIKYAKU_ZEI_CODE;
	}

	/**
	 * 廃棄除却譲渡時の消費税コードを設定する
	 * 
	 * @param baikyaku_zei_code
	 */
	public void setBAIKYAKU_ZEI_CODE(String baikyaku_zei_code) {
		this.bAIKYAKU_ZEI_CODE = baikyaku_zei_code;
	}

	/**
	 * 廃棄除却譲渡時の消費税区分を返す
	 * 
	 * @return BAIKYAKU_ZEI_KBN
	 */
	public int getBAIKYAKU_ZEI_KBN() {
		return this.bAIKYAKU_ZEI_KBN;
	}

	/**
	 * 廃棄除却譲渡時の消費税区分を設定する
	 * 
	 * @param baikyaku_zei_kbn
	 */
	public void setBAIKYAKU_ZEI_KBN(int baikyaku_zei_kbn) {
		this.bAIKYAKU_ZEI_KBN = baikyaku_zei_kbn;
	}

	/**
	 * 廃棄除却譲渡時の消費税を返す
	 * 
	 * @return BAIKYAKU_ZEI_KIN
	 */
	public BigDecimal getBAIKYAKU_ZEI_KIN() {
		return this.bAIKYAKU_ZEI_KIN;
	}

	/**
	 * 廃棄除却譲渡時の消費税を設定する
	 * 
	 * @param baikyaku_zei_kin
	 */
	public void setBAIKYAKU_ZEI_KIN(BigDecimal baikyaku_zei_kin) {
		// 譲渡時の消費税 is likewise independent of 譲渡時の消費税コード and 区分, and of 譲渡金額. None of them is
		// derived from another inside this class.
		this.bAIKYAKU_ZEI_KIN = baikyaku_zei_kin;
	}

	/**
	 * 期首簿価を返す
	 * 
	 * @return BEGIN_BOKA_COST
	 */
	public BigDecimal getBEGIN_BOKA_COST() {
		// The BigDecimal amounts are not defaulted to zero. This returns null until set, so sums
		// of 期首, 増加 and 減少 values must check each part for null first.
		return this.bEGIN_BOKA_COST;
	}

	/**
	 * 期首簿価を設定する
	 * 
	 * @param begin_boka_cost
	 */
	public void setBEGIN_BOKA_COST(BigDecimal begin_boka_cost) {
		this.bEGIN_BOKA_COST = begin_boka_cost;
	}

	/**
	 * 期首償却を返す
	 * 
	 * @return BEGIN_DEPR_COST
	 */
	public BigDecimal getBEGIN_DEPR_COST() {
		return this.bEGIN_DEPR_COST;
	}

	/**
	 * 期首償却を設定する
	 * 
	 * @param begin_depr_cost
	 */
	public void setBEGIN_DEPR_COST(BigDecimal begin_depr_cost) {
		this.bEGIN_DEPR_COST = begin_depr_cost;
	}

	/**
	 * 期首減損を返す
	 * 
	 * @return BEGIN_GENSON_COST
	 */
	public BigDecimal getBEGIN_GENSON_COST() {
		return this.bEGIN_GENSON_COST;
	}

	/**
	 * 期首減損を設定する
	 * 
	 * @param begin_genson_cost
	 */
	public void setBEGIN_GENSON_COST(BigDecimal begin_genson_cost) {
		this.bEGIN_GENSON_COST = begin_genson_cost;
	}

	/**
	 * 期首取得価額を返す
	 * 
	 * @return BEGIN_SYUTOKU_COST
	 */
	public BigDecimal getBEGIN_SYUTOKU_COST() {
		return this.bEGIN_SYUTOKU_COST;
	}

	/**
	 * 期首取得価額を設定する
	 * 
	 * @param begin_syutoku_cost
	 */
	public void setBEGIN_SYUTOKU_COST(BigDecimal begin_syutoku_cost) {
		this.bEGIN_SYUTOKU_COST = begin_syutoku_cost;
	}

	/**
	 * 簿番号を返す
	 * 
	 * @return BOOK_NO
	 */
	public int getBOOK_NO() {
		// 簿番号 is a primitive int, so an unset value reads as 0, and 0 is returned as a real book
		// number.
		return this.bOOK_NO;
	}

	/**
	 * 簿番号を設定する
	 * 
	 * @param book_no
	 */
	public void setBOOK_NO(int book_no) {
		this.bOOK_NO = book_no;
	}

	/**
	 * 取得先コードを返す
	 * 
	 * @return BUY_TRI_CODE
	 */
	public String getBUY_TRI_CODE() {
		return this.bUY_TRI_CODE;
	}

	/**
	 * 取得先コードを設定する
	 * 
	 * @param buy_tri_code
	 */
	public void setBUY_TRI_CODE(String buy_tri_code) {
		this.bUY_TRI_CODE = buy_tri_code;
	}

	/**
	 * 市区町村コードを返す
	 * 
	 * @return CITY_CODE
	 */
	public String getCITY_CODE() {
		return this.cITY_CODE;
	}

	/**
	 * 市区町村コードを設定する
	 * 
	 * @param city_code
	 */
	public void setCITY_CODE(String city_code) {
		this.cITY_CODE = city_code;
	}

	/**
	 * 減少簿価を返す
	 * 
	 * @return DEC_BOKA_COST
	 */
	public BigDecimal getDEC_BOKA_COST() {
		return this.dEC_BOKA_COST;
	}

	/**
	 * 減少簿価を設定する
	 * 
	 * @param dec_boka_cost
	 */
	public void setDEC_BOKA_COST(BigDecimal dec_boka_cost) {
		this.dEC_BOKA_COST = dec_boka_cost;
	}

	/**
	 * 減少償却を返す
	 * 
	 * @return DEC_DEPR_COST
	 */
	public BigDecimal getDEC_DEPR_COST() {
		return this.dEC_DEPR_COST;
	}

	/**
	 * 減少償却を設定する
	 * 
	 * @param dec_depr_cost
	 */
	public void setDEC_DEPR_COST(BigDecimal dec_depr_cost) {
		this.dEC_DEPR_COST = dec_depr_cost;
	}

	/**
	 * 減少減損を返す
	 * 
	 * @return DEC_GENSON_COST
	 */
	public BigDecimal getDEC_GENSON_COST() {
		return this.dEC_GENSON_COST;
	}

	/**
	 * 減少減損を設定する
	 * 
	 * @param dec_genson_cost
	 */
	public void setDEC_GENSON_COST(BigDecimal dec_genson_cost) {
		this.dEC_GENSON_COST = dec_genson_cost;
	}

	/**
	 * 減少取得価額を返す
	 * 
	 * @return DEC_SYUTOKU_COST
	 */
	public BigDecimal getDEC_SYUTOKU_COST() {
		return this.dEC_SYUTOKU_COST;
	}

	/**
	 * 減少取得価額を設定する
	 * 
	 * @param dec_syutoku_cost
	 */
	public void setDEC_SYUTOKU_COST(BigDecimal dec_syutoku_cost) {
		this.dEC_SYUTOKU_COST = dec_syutoku_cost;
	}

	/**
	 * 削除区分を返す
	 * 
	 * @return DEL_KBN
	 */
	public int getDEL_KBN() {
		return this.dEL_KBN;
	}

	/**
	 * 削除区分を設定する
	 * 
	 * @param del_kbn
	 */
	public void setDEL_KBN(int del_kbn) {
		this.dEL_KBN = del_kbn;
	}

	/**
	 * 伝票日付を返す
	 * 
	 * @return DEN_DATE
	 */
	public Date getDEN_DATE() {
		return this.dEN_DATE;
	}

	/**
	 * 伝票日付を設定する
	 * 
	 * @param den_date
	 */
	public void setDEN_DATE(Date den_date) {
		this.dEN_DATE = den_date;
	}

	/**
	 * 伝票番号を返す
	 * 
	 * @return DEN_NO
	 */
	public String getDEN_NO() {
		return this.dEN_NO;
	}

	/**
	 * 伝票番号を設定する
	 * 
	 * @param den_no
	 */
	public void setDEN_NO(String den_no) {
		this.dEN_NO = den_no;
	}

	/**
	 * 部門コードを返す
	 * 
	 * @return DEP_CODE
	 */
	public String getDEP_CODE() {
		return this.dEP_CODE;
	}

	/**
	 * 部門コードを設定する
	 * 
	 * @param dep_code
	 */
	public void setDEP_CODE(String dep_code) {
		this.dEP_CODE = dep_code;
	}

	/**
	 * 償却率を返す
	 * 
	 * @return DEPR_RATE
	 */
	public BigDecimal getDEPR_RATE() {
		return this.dEPR_RATE;
	}

	/**
	 * 償却率を設定する
	 * 
	 * @param depr_rate
	 */
	public void setDEPR_RATE(BigDecimal depr_rate) {
		this.dEPR_RATE = depr_rate;
	}

	/**
	 * 償却方法区分を返す
	 * 
	 * @return DEPR_METHOD
	 */
	public int getDEPR_METHOD() {
		return this.dEPR_METHOD;
	}

	/**
	 * 償却方法区分を設定する
	 * 
	 * @param depr_method
	 */
	public void setDEPR_METHOD(int depr_method) {
		this.dEPR_METHOD = depr_method;
	}


	/**
	 * 耐用年数を返す
	 * 
	 * @return ESTIMATED_LIFE
	 */
	public BigDecimal getESTIMATED_LIFE() {
		// Unlike most fields, this one has no explicit null initialiser, but as an object field it
		// still reads as null until set. Being BigDecimal, it can hold fractional years.
		return this.eSTIMATED_LIFE;
	}

	/**
	 * 耐用年数を設定する
	 * 
	 * @param estimated_life
	 */
	public void setESTIMATED_LIFE(BigDecimal estimated_life) {
		this.eSTIMATED_LIFE = estimated_life;
	}

	/**
	 * 自己算出率を返す
	 * 
	 * @return GENSON_DEPR_RATE
	 */
	public BigDecimal getGENSON_DEPR_RATE() {
		return this.gENSON_DEPR_RATE;
	}

	/**
	 * 自己算出率を設定する
	 * 
	 * @param genson_depr_rate
	 */
	public void setGENSON_DEPR_RATE(BigDecimal genson_depr_rate) {
		this.gENSON_DEPR_RATE = genson_depr_rate;
	}

	/**
	 * 自己損益区分を返す
	 * 
	 * @return GENSON_STATUS
	 */
	public int getGENSON_STATUS() {
		return this.gENSON_STATUS;
	}

	/**
	 * 自己損益区分を設定する
	 * 
	 * @param genson_status
	 */
	public void setGENSON_STATUS(int genson_status) {
		this.gENSON_STATUS = genson_status;
	}

	/**
	 * 自己損益コードを返す
	 * 
	 * @return GENSON_STATUS_CODE
	 */
	public String getGENSON_STATUS_CODE() {
		return this.gENSON_STATUS_CODE;
	}

	/**
	 * 自己損益コードを設定する
	 * 
	 * @param genson_status_code
	 */
	public void setGENSON_STATUS_CODE(String genson_status_code) {
		this.gENSON_STATUS_CODE = genson_status_code;
	}

	/**
	 * 移動前の減損資産種類コードを返す
	 * 
	 * @return IDO_BEFORE_ASSETKIND_CODE
	 */
	public String getIDO_BEFORE_ASSETKIND_CODE() {
		return this.iDO_BEFORE_ASSETKIND_CODE;
	}

	/**
	 * 移動前の減損資産種類コードを設定する
	 * 
	 * @param ido_before_assetkind_code
	 */
	public void setIDO_BEFORE_ASSETKIND_CODE(String ido_before_assetkind_code) {
		this.iDO_BEFORE_ASSETKIND_CODE = ido_before_assetkind_code;
	}

	/**
	 * 移動前の部門コードを返す
	 * 
	 * @return IDO_BEFORE_DEP_CODE
	 */
	public String getIDO_BEFORE_DEP_CODE() {
		return this.iDO_BEFORE_DEP_CODE;
	}

	/**
	 * 移動前の部門コードを設定する
	 * 
	 * @param ido_before_dep_code
	 */
	public void setIDO_BEFORE_DEP_CODE(String ido_before_dep_code) {
		this.iDO_BEFORE_DEP_CODE = ido_before_dep_code;
	}

	/**
	 * 増加簿価を返す
	 * 
	 * @return INC_BOKA_COST
	 */
	public BigDecimal getINC_BOKA_COST() {
		return this.iNC_BOKA_COST;
	}

	/**
	 * 増加簿価を設定する
	 * 
	 * @param inc_boka_cost
	 */
	public void setINC_BOKA_COST(BigDecimal inc_boka_cost) {
		this.iNC_BOKA_COST = inc_boka_cost;
	}

	/**
	 * 増加償却を返す
	 * 
	 * @return INC_DEPR_COST
	 */
	public BigDecimal getINC_DEPR_COST() {
		return this.iNC_DEPR_COST;
	}

	/**
	 * 増加償却を設定する
	 * 
	 * @param inc_depr_cost
	 */
	public void setINC_DEPR_COST(BigDecimal inc_depr_cost) {
		this.iNC_DEPR_COST = inc_depr_cost;
	}

	/**
	 * 増加減損を返す
	 * 
	 * @return INC_GENSON_COST
	 */
	public BigDecimal getINC_GENSON_COST() {
		return this.iNC_GENSON_COST;
	}

	/**
	 * 増加減損を設定する
	 * 
	 * @param inc_genson_cost
	 */
	public void setINC_GENSON_COST(BigDecimal inc_genson_cost) {
		this.iNC_GENSON_COST = inc_genson_cost;
	}

	/**
	 * 増加取得価格を返す
	 * 
	 * @return INC_SYUTOKU_COST
	 */
	public BigDecimal getINC_SYUTOKU_COST() {
		return this.iNC_SYUTOKU_COST;
	}

	/**
	 * 増加取得価格を設定する
	 * 
	 * @param inc_syutoku_cost
	 */
	public void setINC_SYUTOKU_COST(BigDecimal inc_syutoku_cost) {
		this.iNC_SYUTOKU_COST = inc_syutoku_cost;
	}

	/**
	 * 登録日を返す
	 * 
	 * @return INP_DATE
	 */
	public Date getINP_DATE() {
		return this.iNP_DATE;
	}

	/**
	 * 登録日を設定する
	 * 
	 * @param inp_date
	 */
	public void setINP_DATE(Date inp_date) {
		this.iNP_DATE = inp_date;
	}

	/**
	 * 譲渡金額を返す
	 * 
	 * @return JYOBAIKYAKU_KIN
	 */
	public BigDecimal getJYOBAIKYAKU_KIN() {
		return this.jYOBAIKYAKU_KIN;
	}

	/**
	 * 譲渡金額を設定する
	 * 
	 * @param jyobaikyaku_kin
	 */
	public void setJYOBAIKYAKU_KIN(BigDecimal jyobaikyaku_kin) {
		this.jYOBAIKYAKU_KIN = jyobaikyaku_kin;
	}

	/**
	 * 譲渡損益を返す
	 * 
	 * @return JYOBAIKYAKU_SONEKI_KIN
	 */
	public BigDecimal getJYOBAIKYAKU_SONEKI_KIN() {
		return this.jYOBAIKYAKU_SONEKI_KIN;
	}

	/**
	 * 譲渡損益を設定する
	 * 
	 * @param jyobaikyaku_soneki_kin
	 */
	public void setJYOBAIKYAKU_SONEKI_KIN(BigDecimal jyobaikyaku_soneki_kin) {
		// 譲渡損益 is set directly rather than computed from 譲渡金額 and 簿価, so it shows whatever the
		// caller last stored.
		this.jYOBAIKYAKU_SONEKI_KIN = jyobaikyaku_soneki_kin;
	}

	/**
	 * 会社コードを返す
	 * 
	 * @return KAI_CODE
	 */
	public String getKAI_CODE() {
		return this.kAI_CODE;
	}

	/**
	 * 会社コードを設定する
	 * 
	 * @param kai_code
	 */
	public void setKAI_CODE(String kai_code) {
		this.kAI_CODE = kai_code;
	}

	/**
	 * 年度を返す
	 * 
	 * @return NENDO
	 */
	public int getNENDO() {
		return this.nENDO;
	}

	/**
	 * 年度を設定する
	 * 
	 * @param nendo
	 */
	public void setNENDO(int nendo) {
		this.nENDO = nendo;
	}

	/**
	 * 最後にアクセスを行ったプログラムＩＤを返す
	 * 
	 * @return PRG_ID
	 */
	public String getPRG_ID() {
		return this.pRG_ID;
	}

	/**
	 * 最後にアクセスを行ったプログラムＩＤを設定する
	 * 
	 * @param prg_id
	 */
	public void setPRG_ID(String prg_id) {
		this.pRG_ID = prg_id;
	}

	/**
	 * 数量を返す
	 * 
	 * @return QUANTITY
	 */
	public BigDecimal getQUANTITY() {
		return this.qUANTITY;
	}

	/**
	 * 数量を設定する
	 * 
	 * @param quantity
	 */
	public void setQUANTITY(BigDecimal quantity) {
		this.qUANTITY = quantity;
	}

	/**
	 * 譲渡先コードを返す
	 * 
	 * @return SELL_TRI_CODE
	 */
	public String getSELL_TRI_CODE() {
		return this.sELL_TRI_CODE;
	}

	/**
	 * 譲渡先コードを設定する
	 * 
	 * @param sell_tri_code
	 */
	public void setSELL_TRI_CODE(String sell_tri_code) {
		this.sELL_TRI_CODE = sell_tri_code;
	}

	/**
	 * 取得時の消費税コードを返す
	 * 
	 * @return SYUTOKU_ZEI_CODE
	 */
	public String getSYUTOKU_ZEI_CODE() {
		return this.sYUTOKU_ZEI_CODE;
	}

	/**
	 * 取得時の消費税コードを設定する
	 * 
	 * @param syutoku_zei_code
	 */
	public void setSYUTOKU_ZEI_CODE(String syutoku_zei_code) {
		this.sYUTOKU_ZEI_CODE = syutoku_zei_code;
	}

	/**
	 * 取得時の消費税区分を返す
	 * 
	 * @return SYUTOKU_ZEI_KBN
	 */
	public int getSYUTOKU_ZEI_KBN() {
		return this.sYUTOKU_ZEI_KBN;
	}

	/**
	 * 取得時の消費税区分を設定する
	 * 
	 * @param syutoku_zei_kbn
	 */
	public void setSYUTOKU_ZEI_KBN(int syutoku_zei_kbn) {
		this.sYUTOKU_ZEI_KBN = syutoku_zei_kbn;
	}

	/**
	 * 取得時の消費税を返す
	 * 
	 * @return SYUTOKU_ZEI_KIN
	 */
	public BigDecimal getSYUTOKU_ZEI_KIN() {
		return this.sYUTOKU_ZEI_KIN;
	}

	/**
	 * 取得時の消費税を設定する
	 * 
	 * @param syutoku_zei_kin
	 */
	public void setSYUTOKU_ZEI_KIN(BigDecimal syutoku_zei_kin) {
		// 取得時の消費税 is stored as given. Nothing here relates it to 取得時の消費税コード or 区分, so callers keep
		// the three consistent.
		this.sYUTOKU_ZEI_KIN = syutoku_zei_kin;
	}

	/**
	 * 摘要を返す
	 * 
	 * @return TEK
	 */
	public String getTEK() {
		return this.tEK;
	}

	/**
	 * 摘要を設定する
	 * 
	 * @param tek
	 */
	public void setTEK(String tek) {
		this.tEK = tek;
	}

	/**
	 * 摘要コードを返す
	 * 
	 * @return TEK_CODE
	 */
	public String getTEK_CODE() {
		return this.tEK_CODE;
	}

	/**
	 * 摘要コードを設定する
	 * 
	 * @param tek_code
	 */
	public void setTEK_CODE(String tek_code) {
		this.tEK_CODE = tek_code;
	}

	/**
	 * 取引Ｎｏを返す
	 * 
	 * @return TRADE_NO
	 */
	public String getTRADE_NO() {
		return this.tRADE_NO;
	}

	/**
	 * 取引Ｎｏを設定する
	 * 
	 * @param trade_no
	 */
	public void setTRADE_NO(String trade_no) {
		this.tRADE_NO = trade_no;
	}

	/**
	 * 取引年月日を返す
	 * 
	 * @return TRANSACT_DATE
	 */
	public Date getTRANSACT_DATE() {
		return this.tRANSACT_DATE;
	}

	/**
	 * 取引年月日を設定する
	 * 
	 * @param transact_date
	 */
	public void setTRANSACT_DATE(Date transact_date) {
		this.tRANSACT_DATE = transact_date;
	}

	/**
	 * 処理区分を返す
	 * 
	 * @return TRANSACT_KBN
	 */
	public int getTRANSACT_KBN() {
		return this.tRANSACT_KBN;
	}

	/**
	 * 処理区分を設定する
	 * 
	 * @param transact_kbn
	 */
	public void setTRANSACT_KBN(int transact_kbn) {
		// Any int is accepted. Only 0 to 6 have a name in getTRANSACT_KBN_CHAR, and only 2 to 5
		// shift the periods returned by getDeprStartTukido and getBokaIncDecTukido.
		this.tRANSACT_KBN = transact_kbn;
	}

	/**
	 * 処理名を返す
	 * 
	 * @return TRANSACT_KBN_CHAR
	 */
	public String getTRANSACT_KBN_CHAR() {
		// This maps 処理区分 to its display name: 0 年次更新, 1 取得, 2 移動元, 3 移動先, 4 売却, 5 除却, 6 減損.
		// getDeprStartTukido and getBokaIncDecTukido test the same numbers, so renumbering a code
		// means changing all three methods together. The field is a primitive int, so a detail
		// whose kind was never set reads as 0 and is labelled 年次更新 rather than null.
		if (getTRANSACT_KBN() == FaConst.TRADE_BROUGHT_FORWARD) {
			return "年次更新";
		} else if (FaConst.TRADE_ACQUISITION == getTRANSACT_KBN()) {
			return "取得";
		} else if (FaConst.TRADE_MOVE_FROM == getTRANSACT_KBN()) {
			return "移動元";
		} else if (FaConst.TRADE_MOVE_TO == getTRANSACT_KBN()) {
			return "移動先";
		} else if (FaConst.TRADE_SELL == getTRANSACT_KBN()) {
			return "売却";
		} else if (FaConst.TRADE_REMOVE == getTRANSACT_KBN()) {
			return "除却";
		} else if (FaConst.TRADE_IMPAIRMENT == getTRANSACT_KBN()) {
			return "減損";
		}
		// Any code outside 0 to 6, negative values included, falls through to null. Callers that
		// display this name must handle null.
		return null;
	}

	/**
	 * 最終計上期度を返す
	 * 
	 * @return TUKIDO_S
	 */
	public int getTUKIDO_S() {
		return this.tUKIDO_S;
	}

	/**
	 * 最終計上期度を設定する
	 * 
	 * @param tukido_s
	 */
	public void setTUKIDO_S(int tukido_s) {
		// 最終計上期度 is kept separately from 当期期度. Neither getDeprStartTukido nor getBokaIncDecTukido
		// reads it.
		this.tUKIDO_S = tukido_s;
	}

	/**
	 * 当期期度を返す
	 * 
	 * @return TUKIDO_T
	 */
	public int getTUKIDO_T() {
		return this.tUKIDO_T;
	}

	/**
	 * 当期期度を設定する
	 * 
	 * @param tukido_t
	 */
	public void setTUKIDO_T(int tukido_t) {
		// Setting 当期期度 also moves the results of getDeprStartTukido and getBokaIncDecTukido, which
		// are derived from it together with 処理区分.
		this.tUKIDO_T = tukido_t;
	}

	/**
	 * 更新日を返す
	 * 
	 * @return UPD_DATE
	 */
	public Date getUPD_DATE() {
		return this.uPD_DATE;
	}

	/**
	 * 更新日を設定する
	 * 
	 * @param upd_date
	 */
	public void setUPD_DATE(Date upd_date) {
		this.uPD_DATE = upd_date;
	}

	/**
	 * 最後にアクセスを行ったユーザＩＤを返す
	 * 
	 * @return USR_ID
	 */
	public String getUSR_ID() {
		return this.uSR_ID;
	}

	/**
	 * 最後にアクセスを行ったユーザＩＤを設定する
	 * 
	 * @param usr_id
	 */
	public void setUSR_ID(String usr_id) {
		this.uSR_ID = usr_id;
	}

	/**
	 * 時価を返す
	 * 
	 * @return VALUE_AMOUNT
	 */
	public BigDecimal getVALUE_AMOUNT() {
		return this.vALUE_AMOUNT;
	}

	/**
	 * 時価を設定する
	 * 
	 * @param value_amount
	 */
	public void setVALUE_AMOUNT(BigDecimal value_amount) {
		this.vALUE_AMOUNT = value_amount;
	}

	/**
	 * @return tradeSubDtl
	 */
	public List<FaTradeSubDtl> getTradeSubDtlList() {
		// This returns the live list held by this detail, or null until a list is set or a
		// sub-detail is added. Changes made through the returned list change this detail.
		return tradeSubDtlList;
	}

	/**
	 * @param tradeSubDtlList 設定する tradeSubDtl
	 */ 
	public void setTradeSubDtlList(List<FaTradeSubDtl> tradeSubDtlList) {
		// This stores the caller's list itself, not a copy. Later addFaTradeSubDtl calls append to
		// that same list, so the caller sees them. Passing null makes the next add start a fresh
		// ArrayList.
		this.tradeSubDtlList = tradeSubDtlList;
	}

	/**
	 * @param subTrade 設定する 取引明細機能拡張
	 */ 
	public void addFaTradeSubDtl(FaTradeSubDtl subTrade) {
		// The list is created on the first add. A detail that never receives a sub-detail keeps a
		// null list, so getTradeSubDtlList returns null, not an empty list.
		if (tradeSubDtlList == null) {
			tradeSubDtlList = new ArrayList<FaTradeSubDtl>();
		}
		// No null or duplicate check is made. The argument is appended as given, and adding the
		// same sub-detail twice stores it twice. If the list came from setTradeSubDtlList, that
		// list must support add.
		tradeSubDtlList.add(subTrade);
	}

	/**
	 * @return assetkind_name_s
	 */
	public String getASSETKIND_NAME_S() {
		return aSSETKIND_NAME_S;
	}

	/**
	 * @param assetkind_name_s 設定する assetkind_name_s
	 */ 
	public void setASSETKIND_NAME_S(String assetkind_name_s) {
		this.aSSETKIND_NAME_S = assetkind_name_s;
	}

	/**
	 * @return dep_name_s
	 */
	public String getDEP_NAME_S() {
		return dEP_NAME_S;
	}

	/**
	 * @param dep_name_s 設定する dep_name_s
	 */ 
	public void setDEP_NAME_S(String dep_name_s) {
		this.dEP_NAME_S = dep_name_s;
	}

	/**
	 * 償却開始期度を返す
	 * 
	 * @return TUKIDO_T 除却、売却＋1期度 その他は当期期度
	 */
	public int getDeprStartTukido() {
		// Only 売却 (4) and 除却 (5) move the start one period past 当期期度. Every other code, including
		// the default 0, starts at 当期期度 itself. For example, with 当期期度 7 a 除却 row gives 8, while
		// 取得 (1) or 減損 (6) gives 7. The result is computed on every call from the current fields
		// and is never stored.
		if (FaConst.TRADE_REMOVE == getTRANSACT_KBN()
				|| FaConst.TRADE_SELL == getTRANSACT_KBN())
			return getTUKIDO_T() + 1;
		else
			return getTUKIDO_T();
	}

	/**
	 * 簿価加算減算の期度を返す
	 * @return TUKIDO_T 移動元、移動先は-1期度 その他は当期期度
	 */
	public int getBokaIncDecTukido() {
		// Only 移動元 (2) and 移動先 (3) move the period one before 当期期度, so both halves of a move land
		// on the same earlier period. With 当期期度 7 a move row gives 6 and any other code gives 7.
		// No lower bound is applied, so 当期期度 0 on a move row gives -1.
		if (FaConst.TRADE_MOVE_FROM == getTRANSACT_KBN()
				|| FaConst.TRADE_MOVE_TO == getTRANSACT_KBN())
			return getTUKIDO_T() - 1;
		else
			return getTUKIDO_T();
	}

	/**
	 * 改訂を返す
	 * 
	 * @return rEV_COST
	 */
	public BigDecimal getREV_COST() {
		return this.rEV_COST;
	}

	/** 改訂を設定する
	 * @param rev_cost 設定する 改訂
	 */ 
	public void setREV_COST(BigDecimal rev_cost) {
		this.rEV_COST = rev_cost;
	}

	/**
	 * @return depr_assure_cost
	 */
	public BigDecimal getDEPR_ASSURE_COST() {
		return dEPR_ASSURE_COST;
	}

	/**
	 * @param depr_assure_cost 設定する depr_assure_cost
	 */ 
	public void setDEPR_ASSURE_COST(BigDecimal depr_assure_cost) {
		this.dEPR_ASSURE_COST = depr_assure_cost;
	}

	/**
	 * @return depr_lim_amount
	 */
	public BigDecimal getDEPR_LIM_AMOUNT() {
		return dEPR_LIM_AMOUNT;
	}

	/**
	 * @param depr_lim_amount 設定する depr_lim_amount
	 */ 
	public void setDEPR_LIM_AMOUNT(BigDecimal depr_lim_amount) {
		this.dEPR_LIM_AMOUNT = depr_lim_amount;
	}

	/**
	 * @return salvage_amount
	 */
	public BigDecimal getSALVAGE_AMOUNT() {
		return sALVAGE_AMOUNT;
	}

	/**
	 * @param salvage_amount 設定する salvage_amount
	 */ 
	public void setSALVAGE_AMOUNT(BigDecimal salvage_amount) {
		this.sALVAGE_AMOUNT = salvage_amount;
	}

	/**
	 * @return inc_begin_boka_cost
	 */
	public BigDecimal getINC_BEGIN_BOKA_COST() {
		return this.iNC_BEGIN_BOKA_COST;
	}

	/**
	 * @param inc_begin_boka_cost 設定する inc_begin_boka_cost
	 */ 
	public void setINC_BEGIN_BOKA_COST(BigDecimal inc_begin_boka_cost) {
		this.iNC_BEGIN_BOKA_COST = inc_begin_boka_cost;
	}
	
	/**
	 * @return 資産名
	 */
	public String getASSET_NAME() {
		return aSSET_NAME;
	}

	/**
	 * @param asset_name
	 */
	public void setASSET_NAME(String asset_name) {
		// This assigns the field without a this qualifier. Since the parameter name differs in
		// case, the assignment still reaches the field.
		aSSET_NAME = asset_name;
	}

	/**
	 * @return 取得先名
	 */
	public String getBUY_TRI_NAME() {
		return bUY_TRI_NAME;
	}

	/**
	 * @param buy_tri_name
	 */
	public void setBUY_TRI_NAME(String buy_tri_name) {
		bUY_TRI_NAME = buy_tri_name;
	}

	/**
	 * @return 譲渡先名
	 */
	public String getSELL_TRI_NAME() {
		return sELL_TRI_NAME;
	}

	/**
	 * @param sell_tri_name
	 */
	public void setSELL_TRI_NAME(String sell_tri_name) {
		sELL_TRI_NAME = sell_tri_name;
	}

	/**
	 * @return aSSETTYPE
	 */
	public int getASSETTYPE() {
		return aSSETTYPE;
	}

	/**
	 * @param assettype 設定する assettype
	 */ 
	public void setASSETTYPE(int assettype) {
		// 資産種類 starts at an explicit 0, which is the same value an unset int field would hold
		// anyway.
		this.aSSETTYPE = assettype;
	}

	/**
	 * @return cHARGE_DEP_CODE
	 */
	public String getCHARGE_DEP_CODE() {
		return cHARGE_DEP_CODE;
	}

	/**
	 * @param charge_dep_code 設定する charge_dep_code
	 */ 
	public void setCHARGE_DEP_CODE(String charge_dep_code) {
		this.cHARGE_DEP_CODE = charge_dep_code;
	}

	/**
	 * @return charge_dep_NAME
	 */
	public String getCHARGE_DEP_NAME() {
		return cHARGE_DEP_NAME;
	}

	/**
	 * @param charge_dep_name 設定する charge_dep_name
	 */ 
	public void setCHARGE_DEP_NAME(String charge_dep_name) {
		this.cHARGE_DEP_NAME = charge_dep_name;
	}

	/**
	 * @return sINKOKU_VALUE_AMOUNT
	 */
	public BigDecimal getSINKOKU_VALUE_AMOUNT() {
		return sINKOKU_VALUE_AMOUNT;
	}

	/**
	 * @param sinkoku_value_amount 設定する sinkoku_value_amount
	 */ 
	public void setSINKOKU_VALUE_AMOUNT(BigDecimal sinkoku_value_amount) {
		this.sINKOKU_VALUE_AMOUNT = sinkoku_value_amount;
	}

	/**
	 * @return cHANGE_BEGIN_BOKA_COST
	 */
	public BigDecimal getCHANGE_BEGIN_BOKA_COST() {
		return cHANGE_BEGIN_BOKA_COST;
	}

	/**
	 * @param change_begin_boka_cost 設定する change_begin_boka_cost
	 */ 
	public void setCHANGE_BEGIN_BOKA_COST(BigDecimal change_begin_boka_cost) {
		this.cHANGE_BEGIN_BOKA_COST = change_begin_boka_cost;
	}

	/**
	 * @return cHANGE_ESTIMATED_LIFE
	 */
	public BigDecimal getCHANGE_ESTIMATED_LIFE() {
		// 残存年数 is a separate value from 耐用年数. Setting one never updates the other.
		return cHANGE_ESTIMATED_LIFE;
	}

	/**
	 * @param change_estimated_life 設定する change_estimated_life
	 */ 
	public void setCHANGE_ESTIMATED_LIFE(BigDecimal change_estimated_life) {
		this.cHANGE_ESTIMATED_LIFE = change_estimated_life;
	}

	/**
	 * @return kNR_CODE_1
	 */
	public String getKNR_CODE_1() {
		return kNR_CODE_1;
	}

	/**
	 * @param knr_code_1 設定する knr_code_1
	 */ 
	public void setKNR_CODE_1(String knr_code_1) {
		this.kNR_CODE_1 = knr_code_1;
	}

	/**
	 * @return kNR_CODE_2
	 */
	public String getKNR_CODE_2() {
		return kNR_CODE_2;
	}

	/**
	 * @param knr_code_2 設定する knr_code_2
	 */ 
	public void setKNR_CODE_2(String knr_code_2) {
		this.kNR_CODE_2 = knr_code_2;
	}

	/**
	 * @return kNR_CODE_3
	 */
	public String getKNR_CODE_3() {
		return kNR_CODE_3;
	}

	/**
	 * @param knr_code_3 設定する knr_code_3
	 */ 
	public void setKNR_CODE_3(String knr_code_3) {
		this.kNR_CODE_3 = knr_code_3;
	}

	/**
	 * @return kNR_NAME_1
	 */
	public String getKNR_NAME_1() {
		return kNR_NAME_1;
	}

	/**
	 * @param knr_name_1 設定する knr_name_1
	 */ 
	public void setKNR_NAME_1(String knr_name_1) {
		this.kNR_NAME_1 = knr_name_1;
	}

	/**
	 * @return kNR_NAME_2
	 */
	public String getKNR_NAME_2() {
		return kNR_NAME_2;
	}

	/**
	 * @param knr_name_2 設定する knr_name_2
	 */ 
	public void setKNR_NAME_2(String knr_name_2) {
		this.kNR_NAME_2 = knr_name_2;
	}

	/**
	 * @return kNR_NAME_3
	 */
	public String getKNR_NAME_3() {
		return kNR_NAME_3;
	}

	/**
	 * @param knr_name_3 設定する knr_name_3
	 */ 
	public void setKNR_NAME_3(String knr_name_3) {
		this.kNR_NAME_3 = knr_name_3;
	}

	/**
	 * @return kAI_NAME
	 */
	public String getKAI_NAME() {
		return kAI_NAME;
	}

	/**
	 * @param kai_name 設定する kai_name
	 */ 
	public void setKAI_NAME(String kai_name) {
		this.kAI_NAME = kai_name;
	}
}
