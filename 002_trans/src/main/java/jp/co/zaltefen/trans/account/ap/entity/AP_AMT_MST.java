package jp.co.zaltefen.trans.account.ap.entity;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 振込手数料マスタ (テーブル AP_AMT_MST)
 */
public class AP_AMT_MST extends TransferBase {

	private static final long serialVersionUID = 1L;

	/** テーブル名 */
	public static final String TABLE = "AP_AMT_MST";

	// 一覧の一行(toObjectArray)は宣言の順: MP0010 の画面は 会社、口座、口座区分、金額4つ、開始日、終了日 の順に読む
	private String kAI_CODE;
	private String aMT_CBK_CODE;
	private int aMT_KOZA_KBN;
	private BigDecimal aMT_IJYOU;
	private BigDecimal aMT_IKA;
	private BigDecimal aMT_TESU_KIN;
	private BigDecimal aMT_TESU_TAX;
	private Date sTR_DATE;
	private Date eND_DATE;
	private Date iNP_DATE;
	private Date uPD_DATE;
	private String pRG_ID;
	private String uSR_ID;

	/**
	 * @return AMT_CBK_CODE
	 */
	public String getAMT_CBK_CODE() {
		return aMT_CBK_CODE;
	}

	/**
	 * @param aMT_CBK_CODE AMT_CBK_CODE
	 */
	public void setAMT_CBK_CODE(String aMT_CBK_CODE) {
		this.aMT_CBK_CODE = aMT_CBK_CODE;
	}

	/**
	 * @return AMT_IJYOU
	 */
	public BigDecimal getAMT_IJYOU() {
		return aMT_IJYOU;
	}

	/**
	 * @param aMT_IJYOU AMT_IJYOU
	 */
	public void setAMT_IJYOU(BigDecimal aMT_IJYOU) {
		this.aMT_IJYOU = aMT_IJYOU;
	}

	/**
	 * @return AMT_IKA
	 */
	public BigDecimal getAMT_IKA() {
		return aMT_IKA;
	}

	/**
	 * @param aMT_IKA AMT_IKA
	 */
	public void setAMT_IKA(BigDecimal aMT_IKA) {
		this.aMT_IKA = aMT_IKA;
	}

	/**
	 * @return AMT_KOZA_KBN
	 */
	public int getAMT_KOZA_KBN() {
		return aMT_KOZA_KBN;
	}

	/**
	 * @param aMT_KOZA_KBN AMT_KOZA_KBN
	 */
	public void setAMT_KOZA_KBN(int aMT_KOZA_KBN) {
		this.aMT_KOZA_KBN = aMT_KOZA_KBN;
	}

	/**
	 * @return AMT_TESU_KIN
	 */
	public BigDecimal getAMT_TESU_KIN() {
		return aMT_TESU_KIN;
	}

	/**
	 * @param aMT_TESU_KIN AMT_TESU_KIN
	 */
	public void setAMT_TESU_KIN(BigDecimal aMT_TESU_KIN) {
		this.aMT_TESU_KIN = aMT_TESU_KIN;
	}

	/**
	 * @return AMT_TESU_TAX
	 */
	public BigDecimal getAMT_TESU_TAX() {
		return aMT_TESU_TAX;
	}

	/**
	 * @param aMT_TESU_TAX AMT_TESU_TAX
	 */
	public void setAMT_TESU_TAX(BigDecimal aMT_TESU_TAX) {
		this.aMT_TESU_TAX = aMT_TESU_TAX;
	}

	/**
	 * @return END_DATE
	 */
	public Date getEND_DATE() {
		return eND_DATE;
	}

	/**
	 * @param eND_DATE END_DATE
	 */
	public void setEND_DATE(Date eND_DATE) {
		this.eND_DATE = eND_DATE;
	}

	/**
	 * @return INP_DATE
	 */
	public Date getINP_DATE() {
		return iNP_DATE;
	}

	/**
	 * @param iNP_DATE INP_DATE
	 */
	public void setINP_DATE(Date iNP_DATE) {
		this.iNP_DATE = iNP_DATE;
	}

	/**
	 * @return KAI_CODE
	 */
	public String getKAI_CODE() {
		return kAI_CODE;
	}

	/**
	 * @param kAI_CODE KAI_CODE
	 */
	public void setKAI_CODE(String kAI_CODE) {
		this.kAI_CODE = kAI_CODE;
	}

	/**
	 * @return PRG_ID
	 */
	public String getPRG_ID() {
		return pRG_ID;
	}

	/**
	 * @param pRG_ID PRG_ID
	 */
	public void setPRG_ID(String pRG_ID) {
		this.pRG_ID = pRG_ID;
	}

	/**
	 * @return STR_DATE
	 */
	public Date getSTR_DATE() {
		return sTR_DATE;
	}

	/**
	 * @param sTR_DATE STR_DATE
	 */
	public void setSTR_DATE(Date sTR_DATE) {
		this.sTR_DATE = sTR_DATE;
	}

	/**
	 * @return UPD_DATE
	 */
	public Date getUPD_DATE() {
		return uPD_DATE;
	}

	/**
	 * @param uPD_DATE UPD_DATE
	 */
	public void setUPD_DATE(Date uPD_DATE) {
		this.uPD_DATE = uPD_DATE;
	}

	/**
	 * @return USR_ID
	 */
	public String getUSR_ID() {
		return uSR_ID;
	}

	/**
	 * @param uSR_ID USR_ID
	 */
	public void setUSR_ID(String uSR_ID) {
		this.uSR_ID = uSR_ID;
	}
}
