/*
 * Carries the parameters of the second stored procedure that JournalizingImpl calls through
 * IF_SWK_DAT_SPDao. Company code and slip number go in, and a status and message come out, with
 * the static strings marking each direction. A null or empty status counts as success.
 */
package jp.co.zaltefen.trans.agency.hb.logic.journal;

public class IF_SWK_DATSPDto {

	/** 会社コード */
	public static String instrKaiCode_PROCEDURE_PARAMETER = "in";

	/** 伝票番号 */
	public static String instrDenno_PROCEDURE_PARAMETER = "in";

	/** OUT　ステータス */
	public static String outSTATUS_PROCEDURE_PARAMETER = "out";

		/** OUT　メッセージ */
	public static String outMsg_PROCEDURE_PARAMETER = "out";

	/** 会社コード */
	private String instrKaiCode;
	/** 伝票番号 */
	private String instrDenno;

	/** OUT　ステータス */
	private String outSTATUS;

	/** OUT　メッセージ */
	private String outMsg;

	public String getInStrKaiCode() {
		return instrKaiCode;
	}

	public String getInStrDenno() {
		return instrDenno;
	}

	public String getOutSTATUS() {
		return outSTATUS;
	}

	public String getOutMsg() {
		return outMsg;
	}

	public void setInStrKaiCode(String value) {
		this.instrKaiCode = value;
	}

	/**
	 * This setter is named setInStrDenNo, although the field it writes is instrDenno.
	 */
	public void setInStrDenNo(String value) {
		this.instrDenno = value;
	}
	public void setOutSTATUS(String value) {
		this.outSTATUS = value;
	}
	public void setOutMsg(String value) {
		this.outMsg = value;
	}
}
