package jp.co.zaltefen.trans.owner.entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * OW_LOAN_DTL テーブルのエンティティ
 */
public class OW_LOAN_DTL {

	/** テーブル名 */
	public static final String TABLE = "OW_LOAN_DTL";

	/** 会社コード */
	private String kaiCode = null;

	/** ローンデータ番号 */
	private String loanDataNo = null;

	/** 融資契約日 */
	private Date contractDate = null;

	/** 借入ランク区分 */
	private String loanRankKbn = null;

	/** リース区分 */
	private String leaseKbn = null;

	/** ﾊﾞﾙｰﾝ区分 */
	private String balloonKbn = null;

	/** 融資枠残高金額 */
	private Double loanAmount = null;

	/** 融資枠残高(期日) */
	private Date loanDate = null;

	/** 融資枠残高通貨 */
	private String loanCurCode = null;

	/** 登録日 */
	private Date inpDate = null;

	/** 修正日 */
	private Date updDate = null;

	/** プログラムＩＤ */
	private String prgId = null;

	/** ユーザＩＤ */
	private String usrId = null;

	/**
	 * @return 表配列で返す
	 */
	public List<Object> toObjectArray() {
		// Builds one row of 13 values in field declaration order, with kaiCode first and usrId
		// last. Position is the only link between a value and its column, so adding, removing or
		// reordering a field here changes what every later index means to callers. Null fields
		// stay in the list as null entries, so the size is always 13.
		List<Object> list = new ArrayList<Object>();
		list.add(kaiCode);
		list.add(loanDataNo);
		list.add(contractDate);
		list.add(loanRankKbn);
		list.add(leaseKbn);
		list.add(balloonKbn);
		// loanAmount is a boxed Double, so an unset amount stays a null entry here rather than
		// turning into 0.0.
		list.add(loanAmount);
		list.add(loanDate);
		list.add(loanCurCode);
		list.add(inpDate);
		list.add(updDate);
		list.add(prgId);
		list.add(usrId);
		return list;
	}

	@Override
	public String toString() {
		// Joins the same 13 fields with "/" in the same order as toObjectArray. A null field is
		// written as the text "null", and dates go through Date.toString, so the result is for
		// reading in logs and cannot be parsed back into an entity.
		StringBuffer buff = new StringBuffer("");
		buff.append("").append(kaiCode);
		buff.append("/").append(loanDataNo);
		buff.append("/").append(contractDate);
		buff.append("/").append(loanRankKbn);
		buff.append("/").append(leaseKbn);
		buff.append("/").append(balloonKbn);
		buff.append("/").append(loanAmount);
		buff.append("/").append(loanDate);
		buff.append("/").append(loanCurCode);
		buff.append("/").append(inpDate);
		buff.append("/").append(updDate);
		buff.append("/").append(prgId);
		buff.append("/").append(usrId);
		buff.append("");
		return buff.toString();
	}

	/**
	 * @return BALLOON_KBN
	 */
	public String getBALLOON_KBN() {
		return balloonKbn;
	}

	/**
	 * @param BALLOON_KBN BALLOON_KBN をセットします
	 */
	public void setBALLOON_KBN(String BALLOON_KBN) {
		this.balloonKbn = BALLOON_KBN;
	}

	/**
	 * @return CONTRACT_DATE
	 */
	public Date getCONTRACT_DATE() {
		return contractDate;
	}

	/**
	 * @param CONTRACT_DATE CONTRACT_DATE をセットします
	 */
	public void setCONTRACT_DATE(Date CONTRACT_DATE) {
		this.contractDate = CONTRACT_DATE;
	}

	/**
	 * @return INP_DATE
	 */
	public Date getINP_DATE() {
		return inpDate;
	}

	/**
	 * @param INP_DATE INP_DATE をセットします
	 */
	public void setINP_DATE(Date INP_DATE) {
		this.inpDate = INP_DATE;
	}

	/**
	 * @return KAI_CODE
	 */
	public String getKAI_CODE() {
		return kaiCode;
	}

	/**
	 * @param KAI_CODE KAI_CODE をセットします
	 */
	public void setKAI_CODE(String KAI_CODE) {
		this.kaiCode = KAI_CODE;
	}

	/**
	 * @return LEASE_KBN
	 */
	public String getLEASE_KBN() {
		return leaseKbn;
	}

	/**
	 * @param LEASE_KBN LEASE_KBN をセットします
	 */
	public void setLEASE_KBN(String LEASE_KBN) {
		this.leaseKbn = LEASE_KBN;
	}

	/**
	 * @return LOAN_AMOUNT
	 */
	public Double getLOAN_AMOUNT() {
		return loanAmount;
	}

	/**
	 * @param LOAN_AMOUNT LOAN_AMOUNT をセットします
	 */
	public void setLOAN_AMOUNT(Double LOAN_AMOUNT) {
		this.loanAmount = LOAN_AMOUNT;
	}

	/**
	 * @return LOAN_CUR_CODE
	 */
	public String getLOAN_CUR_CODE() {
		return loanCurCode;
	}

	/**
	 * @param LOAN_CUR_CODE LOAN_CUR_CODE をセットします
	 */
	public void setLOAN_CUR_CODE(String LOAN_CUR_CODE) {
		this.loanCurCode = LOAN_CUR_CODE;
	}

	/**
	 * @return LOAN_DATA_NO
	 */
	public String getLOAN_DATA_NO() {
		return loanDataNo;
	}

	/**
	 * @param LOAN_DATA_NO LOAN_DATA_NO をセットします
	 */
	public void setLOAN_DATA_NO(String LOAN_DATA_NO) {
		this.loanDataNo = LOAN_DATA_NO;
	}

	/**
	 * @return LOAN_DATE
	 */
	public Date getLOAN_DATE() {
		return loanDate;
	}

	/**
	 * @param LOAN_DATE LOAN_DATE をセットします
	 */
	public void setLOAN_DATE(Date LOAN_DATE) {
		this.loanDate = LOAN_DATE;
	}

	/**
	 * @return LOAN_RANK_KBN
	 */
	public String getLOAN_RANK_KBN() {
		return loanRankKbn;
	}

	/**
	 * @param LOAN_RANK_KBN LOAN_RANK_KBN をセットします
	 */
	public void setLOAN_RANK_KBN(String LOAN_RANK_KBN) {
		this.loanRankKbn = LOAN_RANK_KBN;
	}

	/**
	 * @return PRG_ID
	 */
	public String getPRG_ID() {
		return prgId;
	}

	/**
	 * @param PRG_ID PRG_ID をセットします
	 */
	public void setPRG_ID(String PRG_ID) {
		this.prgId = PRG_ID;
	}

	/**
	 * @return UPD_DATE
	 */
	public Date getUPD_DATE() {
		return updDate;
	}

	/**
	 * @param UPD_DATE UPD_DATE をセットします
	 */
	public void setUPD_DATE(Date UPD_DATE) {
		this.updDate = UPD_DATE;
	}

	/**
	 * @return USR_ID
	 */
	public String getUSR_ID() {
		return usrId;
	}

	/**
	 * @param USR_ID USR_ID をセットします
	 */
	public void setUSR_ID(String USR_ID) {
		this.usrId = USR_ID;
	}

}
