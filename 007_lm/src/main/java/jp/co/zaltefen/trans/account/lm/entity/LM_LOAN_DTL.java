package jp.co.zaltefen.trans.account.lm.entity;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 借入明細エンティティクラス
 */
public class LM_LOAN_DTL extends TransferBase {

	/** シリアルバージョン */
	private static final long serialVersionUID = 1L;

	/** テーブル名 */
	public static final String TABLE = "LM_LOAN_DTL";

	/** 会社コード */
	private String kAI_CODE;

	/** 借入番号 */
	private String lMD_KARI_NO;

	/** 会社ローン区分 */
	private int lMD_CAPITAL_KBN;

	/** 回数 */
	private int lMD_SEQ_NO;

	/** 入出金区分 */
	private int lMD_INT_KBN;

	/** 出力区分 */
	private int lMD_OUT_KBN;

	/** 利息区分 */
	private int lMD_INTEREST_KBN;

	/** 計算フラグ */
	private int lMD_CALC_FLG;

	/** 支払日 */
	private Date lMD_SIHA_DATE;

	/** 銀行営業日 */
	private Date lMD_BNK_DATE;

	/** 利率 */
	private BigDecimal lMD_RATE;

	/** 利息計算開始日 */
	private Date lMD_STR_DATE;

	/** 利息計算終了日 */
	private Date lMD_END_DATE;

	/** 日数 */
	private int lMD_DAYS;

	/** 借入金額 */
	private BigDecimal lMD_KARI_KIN;

	/** 返済金額 */
	private BigDecimal lMD_HEN_KIN;

	/** 利息金額 */
	private BigDecimal lMD_INTEREST_KIN;

	/** 合計金額 */
	private BigDecimal lMD_TOTAL_KIN;

	/** 残高 */
	private BigDecimal lMD_ZAN_KIN;

	/** 借入金額(基軸通貨) */
	private BigDecimal lMD_KARI_K_KIN;

	/** 返済金額(基軸通貨) */
	private BigDecimal lMD_HEN_K_KIN;

	/** 残高(基軸通貨) */
	private BigDecimal lMD_ZAN_K_KIN;

	/** 伝票番号 */
	private String lMD_DEN_NO;

	/** 伝票日付 */
	private Date lMD_DEN_DATE;

	/** 削除フラグ */
	private int lMD_DEL_FLG;

	/** 登録日付 */
	private Date iNP_DATE;

	/** 更新日付 */
	private Date uPD_DATE;

	/** プログラムID */
	private String pRG_ID;

	/** ユーザーID */
	private String uSR_ID;

	/** 利息計算用開始日（テーブル外） */
	private Date startRepayDate;

	/** 利息計算用終了日（テーブル外） */
	private Date endRepayDate;

	/** 利息計算用日数（テーブル外） */
	private int termCount;

	/** 利息計算用利率（テーブル外） */
	private BigDecimal rate;

	/** 仮利息（テーブル外） */
	private BigDecimal interest;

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
	 * @return 借入番号
	 */
	public String getLMD_KARI_NO() {
		return lMD_KARI_NO;
	}

	/**
	 * @param lMD_KARI_NO 借入番号
	 */
	public void setLMD_KARI_NO(String lMD_KARI_NO) {
		this.lMD_KARI_NO = lMD_KARI_NO;
	}

	/**
	 * @return 会社ローン区分
	 */
	public int getLMD_CAPITAL_KBN() {
		return lMD_CAPITAL_KBN;
	}

	/**
	 * @param lMD_CAPITAL_KBN 会社ローン区分
	 */
	public void setLMD_CAPITAL_KBN(int lMD_CAPITAL_KBN) {
		this.lMD_CAPITAL_KBN = lMD_CAPITAL_KBN;
	}

	/**
	 * @return 回数
	 */
	public int getLMD_SEQ_NO() {
		return lMD_SEQ_NO;
	}

	/**
	 * @param lMD_SEQ_NO 回数
	 */
	public void setLMD_SEQ_NO(int lMD_SEQ_NO) {
		this.lMD_SEQ_NO = lMD_SEQ_NO;
	}

	/**
	 * @return 入出金区分
	 */
	public int getLMD_INT_KBN() {
		return lMD_INT_KBN;
	}

	/**
	 * @param lMD_INT_KBN 入出金区分
	 */
	public void setLMD_INT_KBN(int lMD_INT_KBN) {
		this.lMD_INT_KBN = lMD_INT_KBN;
	}

	/**
	 * @return 出力区分
	 */
	public int getLMD_OUT_KBN() {
		return lMD_OUT_KBN;
	}

	/**
	 * @param lMD_OUT_KBN 出力区分
	 */
	public void setLMD_OUT_KBN(int lMD_OUT_KBN) {
		this.lMD_OUT_KBN = lMD_OUT_KBN;
	}

	/**
	 * @return 利息区分
	 */
	public int getLMD_INTEREST_KBN() {
		return lMD_INTEREST_KBN;
	}

	/**
	 * @param lMD_INTEREST_KBN 利息区分
	 */
	public void setLMD_INTEREST_KBN(int lMD_INTEREST_KBN) {
		this.lMD_INTEREST_KBN = lMD_INTEREST_KBN;
	}

	/**
	 * @return 計算フラグ
	 */
	public int getLMD_CALC_FLG() {
		return lMD_CALC_FLG;
	}

	/**
	 * @param lMD_CALC_FLG 計算フラグ
	 */
	public void setLMD_CALC_FLG(int lMD_CALC_FLG) {
		this.lMD_CALC_FLG = lMD_CALC_FLG;
	}

	/**
	 * @return 支払日
	 */
	public Date getLMD_SIHA_DATE() {
		return lMD_SIHA_DATE;
	}

	/**
	 * @param lMD_SIHA_DATE 支払日
	 */
	public void setLMD_SIHA_DATE(Date lMD_SIHA_DATE) {
		this.lMD_SIHA_DATE = lMD_SIHA_DATE;
	}

	/**
	 * @return 銀行営業日
	 */
	public Date getLMD_BNK_DATE() {
		return lMD_BNK_DATE;
	}

	/**
	 * @param lMD_BNK_DATE 銀行営業日
	 */
	public void setLMD_BNK_DATE(Date lMD_BNK_DATE) {
		this.lMD_BNK_DATE = lMD_BNK_DATE;
	}

	/**
	 * @return 利率
	 */
	public BigDecimal getLMD_RATE() {
		return lMD_RATE;
	}

	/**
	 * @param lMD_RATE 利率
	 */
	public void setLMD_RATE(BigDecimal lMD_RATE) {
		this.lMD_RATE = lMD_RATE;
	}

	/**
	 * @return 利息計算開始日
	 */
	public Date getLMD_STR_DATE() {
		return lMD_STR_DATE;
	}

	/**
	 * @param lMD_STR_DATE 利息計算開始日
	 */
	public void setLMD_STR_DATE(Date lMD_STR_DATE) {
		this.lMD_STR_DATE = lMD_STR_DATE;
	}

	/**
	 * @return 利息計算終了日
	 */
	public Date getLMD_END_DATE() {
		return lMD_END_DATE;
	}

	/**
	 * @param lMD_END_DATE 利息計算終了日
	 */
	public void setLMD_END_DATE(Date lMD_END_DATE) {
		this.lMD_END_DATE = lMD_END_DATE;
	}

	/**
	 * @return 日数
	 */
	public int getLMD_DAYS() {
		return lMD_DAYS;
	}

	/**
	 * @param lMD_DAYS 日数
	 */
	public void setLMD_DAYS(int lMD_DAYS) {
		this.lMD_DAYS = lMD_DAYS;
	}

	/**
	 * @return 借入金額
	 */
	public BigDecimal getLMD_KARI_KIN() {
		return lMD_KARI_KIN;
	}

	/**
	 * @param lMD_KARI_KIN 借入金額
	 */
	public void setLMD_KARI_KIN(BigDecimal lMD_KARI_KIN) {
		this.lMD_KARI_KIN = lMD_KARI_KIN;
	}

	/**
	 * @return 返済金額
	 */
	public BigDecimal getLMD_HEN_KIN() {
		return lMD_HEN_KIN;
	}

	/**
	 * @param lMD_HEN_KIN 返済金額
	 */
	public void setLMD_HEN_KIN(BigDecimal lMD_HEN_KIN) {
		this.lMD_HEN_KIN = lMD_HEN_KIN;
	}

	/**
	 * @return 利息金額
	 */
	public BigDecimal getLMD_INTEREST_KIN() {
		return lMD_INTEREST_KIN;
	}

	/**
	 * @param lMD_INTEREST_KIN 利息金額
	 */
	public void setLMD_INTEREST_KIN(BigDecimal lMD_INTEREST_KIN) {
		this.lMD_INTEREST_KIN = lMD_INTEREST_KIN;
	}

	/**
	 * @return 合計金額
	 */
	public BigDecimal getLMD_TOTAL_KIN() {
		return lMD_TOTAL_KIN;
	}

	/**
	 * @param lMD_TOTAL_KIN 合計金額
	 */
	public void setLMD_TOTAL_KIN(BigDecimal lMD_TOTAL_KIN) {
		this.lMD_TOTAL_KIN = lMD_TOTAL_KIN;
	}

	/**
	 * @return 残高
	 */
	public BigDecimal getLMD_ZAN_KIN() {
		return lMD_ZAN_KIN;
	}

	/**
	 * @param lMD_ZAN_KIN 残高
	 */
	public void setLMD_ZAN_KIN(BigDecimal lMD_ZAN_KIN) {
		this.lMD_ZAN_KIN = lMD_ZAN_KIN;
	}

	/**
	 * @return 借入金額(基軸通貨)
	 */
	public BigDecimal getLMD_KARI_K_KIN() {
		return lMD_KARI_K_KIN;
	}

	/**
	 * @param lMD_KARI_K_KIN 借入金額(基軸通貨)
	 */
	public void setLMD_KARI_K_KIN(BigDecimal lMD_KARI_K_KIN) {
		this.lMD_KARI_K_KIN = lMD_KARI_K_KIN;
	}

	/**
	 * @return 返済金額(基軸通貨)
	 */
	public BigDecimal getLMD_HEN_K_KIN() {
		return lMD_HEN_K_KIN;
	}

	/**
	 * @param lMD_HEN_K_KIN 返済金額(基軸通貨)
	 */
	public void setLMD_HEN_K_KIN(BigDecimal lMD_HEN_K_KIN) {
		this.lMD_HEN_K_KIN = lMD_HEN_K_KIN;
	}

	/**
	 * @return 残高(基軸通貨)
	 */
	public BigDecimal getLMD_ZAN_K_KIN() {
		return lMD_ZAN_K_KIN;
	}

	/**
	 * @param lMD_ZAN_K_KIN 残高(基軸通貨)
	 */
	public void setLMD_ZAN_K_KIN(BigDecimal lMD_ZAN_K_KIN) {
		this.lMD_ZAN_K_KIN = lMD_ZAN_K_KIN;
	}

	/**
	 * @return 伝票番号
	 */
	public String getLMD_DEN_NO() {
		return lMD_DEN_NO;
	}

	/**
	 * @param lMD_DEN_NO 伝票番号
	 */
	public void setLMD_DEN_NO(String lMD_DEN_NO) {
		this.lMD_DEN_NO = lMD_DEN_NO;
	}

	/**
	 * @return 伝票日付
	 */
	public Date getLMD_DEN_DATE() {
		return lMD_DEN_DATE;
	}

	/**
	 * @param lMD_DEN_DATE 伝票日付
	 */
	public void setLMD_DEN_DATE(Date lMD_DEN_DATE) {
		this.lMD_DEN_DATE = lMD_DEN_DATE;
	}

	/**
	 * @return 削除フラグ
	 */
	public int getLMD_DEL_FLG() {
		return lMD_DEL_FLG;
	}

	/**
	 * @param lMD_DEL_FLG 削除フラグ
	 */
	public void setLMD_DEL_FLG(int lMD_DEL_FLG) {
		this.lMD_DEL_FLG = lMD_DEL_FLG;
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
	 * @return プログラムID
	 */
	public String getPRG_ID() {
		return pRG_ID;
	}

	/**
	 * @param pRG_ID プログラムID
	 */
	public void setPRG_ID(String pRG_ID) {
		this.pRG_ID = pRG_ID;
	}

	/**
	 * @return ユーザーID
	 */
	public String getUSR_ID() {
		return uSR_ID;
	}

	/**
	 * @param uSR_ID ユーザーID
	 */
	public void setUSR_ID(String uSR_ID) {
		this.uSR_ID = uSR_ID;
	}

	/**
	 * @return 利息計算用開始日（テーブル外）
	 */
	public Date getStartRepayDate() {
		return startRepayDate;
	}

	/**
	 * @param startRepayDate 利息計算用開始日（テーブル外）
	 */
	public void setStartRepayDate(Date startRepayDate) {
		this.startRepayDate = startRepayDate;
	}

	/**
	 * @return 利息計算用終了日（テーブル外）
	 */
	public Date getEndRepayDate() {
		return endRepayDate;
	}

	/**
	 * @param endRepayDate 利息計算用終了日（テーブル外）
	 */
	public void setEndRepayDate(Date endRepayDate) {
		this.endRepayDate = endRepayDate;
	}

	/**
	 * @return 利息計算用日数（テーブル外）
	 */
	public int getTermCount() {
		return termCount;
	}

	/**
	 * @param termCount 利息計算用日数（テーブル外）
	 */
	public void setTermCount(int termCount) {
		this.termCount = termCount;
	}

	/**
	 * @return 利息計算用利率（テーブル外）
	 */
	public BigDecimal getRate() {
		return rate;
	}

	/**
	 * @param rate 利息計算用利率（テーブル外）
	 */
	public void setRate(BigDecimal rate) {
		this.rate = rate;
	}

	/**
	 * @return 仮利息（テーブル外）
	 */
	public BigDecimal getInterest() {
		return interest;
	}

	/**
	 * @param interest 仮利息（テーブル外）
	 */
	public void setInterest(BigDecimal interest) {
		this.interest = interest;
	}
}
