package jp.co.zaltefen.trans.account.common.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 伝票入力共通（消費税明細作成用） Entityクラス
 */
public class SlipInputCommon implements Serializable {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** 会社コード */
	private String kAI_CODE = "";

	/** 伝票日付 */
	private Date sWK_DEN_DATE = null;

	/** 伝票番号 */
	private String sWK_DEN_NO = "";

	/** 年度 */
	private int sWK_NENDO = 0;

	/** 月度 */
	private int sWK_TUKIDO = 0;

	/** 請求書番号 */
	private String sWK_SEI_NO = "";

	/** 貸借区分 */
	private int sUM_DC_KBN = 0;

	/** 売上仕入区分 */
	private int sUM_US_KBN = 0;

	/** 消費税額合計 */
	private BigDecimal sUM_ZEI_KIN = null;

	/** 通貨コード */
	private String sUM_CUR_CODE = "";

	/** 入力消費税額合計 */
	private BigDecimal sUM_IN_ZEI_KIN = null;

	/** データ区分 */
	private String sWK_DATA_KBN = "";

	/** 更新区分 */
	private int sWK_UPD_KBN = 0;

	/** 決算区分 */
	private int sWK_KSN_KBN = 0;

	/** 付替区分 */
	private int sWK_TUKE_KBN = 0;

	/** 伝票種別コード */
	private String dEN_SYU_CODE = "";

	/** 最終行番号 */
	private int lAST_GYO_NO = 0;

	/** 登録日付 */
	private Date iNP_DATE = null;

	/** 更新日付 */
	private Date uPD_DATE = null;

	/** プログラムＩＤ */
	private String pRG_ID = "";

	/** ユーザＩＤ */
	private String uSR_ID = "";

	/**
	 * @return 会社コード
	 */
	public String getKAI_CODE() {
		return kAI_CODE;
	}

	/**
	 * @param kAI_CODE 会社コード
	 */
	public void setKAI_CODE(String kAI_CODE) {
		this.kAI_CODE = kAI_CODE;
	}

	/**
	 * @return 伝票日付
	 */
	public Date getSWK_DEN_DATE() {
		return sWK_DEN_DATE;
	}

	/**
	 * @param sWK_DEN_DATE 伝票日付
	 */
	public void setSWK_DEN_DATE(Date sWK_DEN_DATE) {
		this.sWK_DEN_DATE = sWK_DEN_DATE;
	}

	/**
	 * @return 伝票番号
	 */
	public String getSWK_DEN_NO() {
		return sWK_DEN_NO;
	}

	/**
	 * @param sWK_DEN_NO 伝票番号
	 */
	public void setSWK_DEN_NO(String sWK_DEN_NO) {
		this.sWK_DEN_NO = sWK_DEN_NO;
	}

	/**
	 * @return 年度
	 */
	public int getSWK_NENDO() {
		return sWK_NENDO;
	}

	/**
	 * @param sWK_NENDO 年度
	 */
	public void setSWK_NENDO(int sWK_NENDO) {
		this.sWK_NENDO = sWK_NENDO;
	}

	/**
	 * @return 月度
	 */
	public int getSWK_TUKIDO() {
		return sWK_TUKIDO;
	}

	/**
	 * @param sWK_TUKIDO 月度
	 */
	public void setSWK_TUKIDO(int sWK_TUKIDO) {
		this.sWK_TUKIDO = sWK_TUKIDO;
	}

	/**
	 * @return 請求書番号
	 */
	public String getSWK_SEI_NO() {
		return sWK_SEI_NO;
	}

	/**
	 * @param sWK_SEI_NO 請求書番号
	 */
	public void setSWK_SEI_NO(String sWK_SEI_NO) {
		this.sWK_SEI_NO = sWK_SEI_NO;
	}

	/**
	 * @return 貸借区分
	 */
	public int getSUM_DC_KBN() {
		return sUM_DC_KBN;
	}

	/**
	 * @param sUM_DC_KBN 貸借区分
	 */
	public void setSUM_DC_KBN(int sUM_DC_KBN) {
		this.sUM_DC_KBN = sUM_DC_KBN;
	}

	/**
	 * @return 売上仕入区分
	 */
	public int getSUM_US_KBN() {
		return sUM_US_KBN;
	}

	/**
	 * @param sUM_US_KBN 売上仕入区分
	 */
	public void setSUM_US_KBN(int sUM_US_KBN) {
		this.sUM_US_KBN = sUM_US_KBN;
	}

	/**
	 * @return 消費税額合計
	 */
	public BigDecimal getSUM_ZEI_KIN() {
		return sUM_ZEI_KIN;
	}

	/**
	 * @param sUM_ZEI_KIN 消費税額合計
	 */
	public void setSUM_ZEI_KIN(BigDecimal sUM_ZEI_KIN) {
		this.sUM_ZEI_KIN = sUM_ZEI_KIN;
	}

	/**
	 * @return 通貨コード
	 */
	public String getSUM_CUR_CODE() {
		return sUM_CUR_CODE;
	}

	/**
	 * @param sUM_CUR_CODE 通貨コード
	 */
	public void setSUM_CUR_CODE(String sUM_CUR_CODE) {
		this.sUM_CUR_CODE = sUM_CUR_CODE;
	}

	/**
	 * @return 入力消費税額合計
	 */
	public BigDecimal getSUM_IN_ZEI_KIN() {
		return sUM_IN_ZEI_KIN;
	}

	/**
	 * @param sUM_IN_ZEI_KIN 入力消費税額合計
	 */
	public void setSUM_IN_ZEI_KIN(BigDecimal sUM_IN_ZEI_KIN) {
		this.sUM_IN_ZEI_KIN = sUM_IN_ZEI_KIN;
	}

	/**
	 * @return データ区分
	 */
	public String getSWK_DATA_KBN() {
		return sWK_DATA_KBN;
	}

	/**
	 * @param sWK_DATA_KBN データ区分
	 */
	public void setSWK_DATA_KBN(String sWK_DATA_KBN) {
		this.sWK_DATA_KBN = sWK_DATA_KBN;
	}

	/**
	 * @return 更新区分
	 */
	public int getSWK_UPD_KBN() {
		return sWK_UPD_KBN;
	}

	/**
	 * @param sWK_UPD_KBN 更新区分
	 */
	public void setSWK_UPD_KBN(int sWK_UPD_KBN) {
		this.sWK_UPD_KBN = sWK_UPD_KBN;
	}

	/**
	 * @return 決算区分
	 */
	public int getSWK_KSN_KBN() {
		return sWK_KSN_KBN;
	}

	/**
	 * @param sWK_KSN_KBN 決算区分
	 */
	public void setSWK_KSN_KBN(int sWK_KSN_KBN) {
		this.sWK_KSN_KBN = sWK_KSN_KBN;
	}

	/**
	 * @return 付替区分
	 */
	public int getSWK_TUKE_KBN() {
		return sWK_TUKE_KBN;
	}

	/**
	 * @param sWK_TUKE_KBN 付替区分
	 */
	public void setSWK_TUKE_KBN(int sWK_TUKE_KBN) {
		this.sWK_TUKE_KBN = sWK_TUKE_KBN;
	}

	/**
	 * @return 伝票種別コード
	 */
	public String getDEN_SYU_CODE() {
		return dEN_SYU_CODE;
	}

	/**
	 * @param dEN_SYU_CODE 伝票種別コード
	 */
	public void setDEN_SYU_CODE(String dEN_SYU_CODE) {
		this.dEN_SYU_CODE = dEN_SYU_CODE;
	}

	/**
	 * @return 最終行番号
	 */
	public int getLAST_GYO_NO() {
		return lAST_GYO_NO;
	}

	/**
	 * @param lAST_GYO_NO 最終行番号
	 */
	public void setLAST_GYO_NO(int lAST_GYO_NO) {
		this.lAST_GYO_NO = lAST_GYO_NO;
	}

	/**
	 * @return 登録日付
	 */
	public Date getINP_DATE() {
		return iNP_DATE;
	}

	/**
	 * @param iNP_DATE 登録日付
	 */
	public void setINP_DATE(Date iNP_DATE) {
		this.iNP_DATE = iNP_DATE;
	}

	/**
	 * @return 更新日付
	 */
	public Date getUPD_DATE() {
		return uPD_DATE;
	}

	/**
	 * @param uPD_DATE 更新日付
	 */
	public void setUPD_DATE(Date uPD_DATE) {
		this.uPD_DATE = uPD_DATE;
	}

	/**
	 * @return プログラムＩＤ
	 */
	public String getPRG_ID() {
		return pRG_ID;
	}

	/**
	 * @param pRG_ID プログラムＩＤ
	 */
	public void setPRG_ID(String pRG_ID) {
		this.pRG_ID = pRG_ID;
	}

	/**
	 * @return ユーザＩＤ
	 */
	public String getUSR_ID() {
		return uSR_ID;
	}

	/**
	 * @param uSR_ID ユーザＩＤ
	 */
	public void setUSR_ID(String uSR_ID) {
		this.uSR_ID = uSR_ID;
	}
}
