package jp.co.zaltefen.trans.owner.entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * OW_LOAN_HDR テーブルのエンティティ
 */
public class OW_LOAN_HDR implements TInterfaceHasToObjectArray {

	/** テーブル名 */
	public static final String TABLE = "OW_LOAN_HDR";

	/** 会社コード */
	private String kaiCode = null;

	/** ローンデータ番号 */
	private String loanDataNo = null;

	/** ローン案件番号 */
	private String loanNo = null;

	/** シミュレーション区分 */
	private String simulationKbn = null;

	/** 船舶 */
	private String vesselCode = null;

	/** エージェント */
	private String agentCode = null;

	/** ローン種別 */
	private String yotCode = null;

	/** アレンジャー */
	private String arranger = null;

	/** 登録日 */
	private Date inpDate = null;

	/** 修正日 */
	private Date updDate = null;

	/** プログラムＩＤ */
	private String prgId = null;

	/** ユーザＩＤ */
	private String usrId = null;

	/**
	 * @return AGENT_CODE
	 */
	public String getAGENT_CODE() {
		return agentCode;
	}

	/**
	 * @param agentCode
	 */
	public void setAGENT_CODE(String agentCode) {
		this.agentCode = agentCode;
	}

	/**
	 * @return arranger
	 */
	public String getARRANGER() {
		return arranger;
	}

	/**
	 * @param arranger
	 */
	public void setARRANGER(String arranger) {
		this.arranger = arranger;
	}

	/**
	 * @return inpDate
	 */
	public Date getINP_DATE() {
		return inpDate;
	}

	/**
	 * @param inpDate
	 */
	public void setINP_DATE(Date inpDate) {
		this.inpDate = inpDate;
	}

	/**
	 * @return updDate
	 */
	public Date getUPD_DATE() {
		return updDate;
	}

	/**
	 * @param updDate
	 */
	public void setUPD_DATE(Date updDate) {
		this.updDate = updDate;
	}

	/**
	 * @return KAI_CODE
	 */
	public String getKAI_CODE() {
		return kaiCode;
	}

	/**
	 * @param KAI_CODE
	 */
	public void setKAI_CODE(String KAI_CODE) {
		this.kaiCode = KAI_CODE;
	}

	/**
	 * @return LOAN_DATA_NO
	 */
	public String getLOAN_DATA_NO() {
		return loanDataNo;
	}

	/**
	 * @param LOAN_DATA_NO
	 */
	public void setLOAN_DATA_NO(String LOAN_DATA_NO) {
		this.loanDataNo = LOAN_DATA_NO;
	}

	/**
	 * @return LOAN_NO
	 */
	public String getLOAN_NO() {
		return loanNo;
	}

	/**
	 * @param LOAN_NO
	 */
	public void setLOAN_NO(String LOAN_NO) {
		this.loanNo = LOAN_NO;
	}

	/**
	 * @return PRG_ID
	 */
	public String getPRG_ID() {
		return prgId;
	}

	/**
	 * @param PRG_ID
	 */
	public void setPRG_ID(String PRG_ID) {
		this.prgId = PRG_ID;
	}

	/**
	 * @return SIMULATION_KBN
	 */
	public String getsIMULATION_KBN() {
		// Unlike the other accessors, this pair is spelled with a lower-case s (getsIMULATION_KBN,
		// setsIMULATION_KBN), and callers must use that exact spelling.
		return simulationKbn;
	}

	/**
	 * @param sIMULATION_KBN
	 */
	public void setsIMULATION_KBN(String sIMULATION_KBN) {
		this.simulationKbn = sIMULATION_KBN;
	}

	/**
	 * @return USR_ID
	 */
	public String getUSR_ID() {
		return usrId;
	}

	/**
	 * @param USR_ID
	 */
	public void setUSR_ID(String USR_ID) {
		this.usrId = USR_ID;
	}

	/**
	 * @return VESSEL_CODE
	 */
	public String getVESSEL_CODE() {
		return vesselCode;
	}

	/**
	 * @param vesselCode
	 */
	public void setVESSEL_CODE(String vesselCode) {
		this.vesselCode = vesselCode;
	}

	/**
	 * @return YOT_CODE
	 */
	public String getYOT_CODE() {
		return yotCode;
	}

	/**
	 * @param YOT_CODE
	 */
	public void setYOT_CODE(String YOT_CODE) {
		this.yotCode = YOT_CODE;
	}

	@Override
	public String toString() {
		// Slash-joined text of all twelve fields in declaration order, for logging. A null field
		// prints as "null" and dates use Date.toString, so the text cannot be split back into the
		// original values.
		StringBuffer buff = new StringBuffer("");
		buff.append("").append(kaiCode);
		buff.append("/").append(loanDataNo);
		buff.append("/").append(loanNo);
		buff.append("/").append(simulationKbn);
		buff.append("/").append(vesselCode);
		buff.append("/").append(agentCode);
		buff.append("/").append(yotCode);
		buff.append("/").append(arranger);
		buff.append("/").append(inpDate);
		buff.append("/").append(updDate);
		buff.append("/").append(prgId);
		buff.append("/").append(usrId);
		buff.append("");
		return buff.toString();
	}

	/**
	 * @return 表配列で返す
	 */
	public List<Object> toObjectArray() {
		// Twelve values at fixed positions, starting with kaiCode, loanDataNo and loanNo and
		// ending with inpDate, updDate, prgId and usrId. Callers read them by index, so inserting
		// or moving a field shifts every value after it. Null fields are kept as null entries, so
		// the size never varies.
		List<Object> list = new ArrayList<Object>();
		list.add(kaiCode);
		list.add(loanDataNo);
		list.add(loanNo);
		list.add(simulationKbn);
		list.add(vesselCode);
		list.add(agentCode);
		list.add(yotCode);
		list.add(arranger);
		list.add(inpDate);
		list.add(updDate);
		list.add(prgId);
		list.add(usrId);
		return list;
	}

}
