/*
 * Carries the parameters of the journal-making stored procedure that JournalizingImpl runs through
 * IF_SWK_DATDao. Company code, slip number, two numeric flags, program ID, user ID and update date
 * go in, and an error code and message come back. Each static ..._PROCEDURE_PARAMETER string marks
 * the matching property as an in or out parameter, following the Seasar S2Dao convention for
 * procedure DTOs.
 */
package jp.co.zaltefen.trans.agency.hb.logic.journal;

import java.math.BigDecimal;

public class IF_SWK_DATDto {

	/** 会社コード */
	public final static String instrCmpCode_PROCEDURE_PARAMETER = "in";

	/** 伝票番号 */
	public static String instrDenNo_PROCEDURE_PARAMETER = "in";

	/** 自動仕訳起票区分  */
	public static String innumKbn_PROCEDURE_PARAMETER = "in";

	/** 再作成扱い区分  */
	public static String innumAgain_PROCEDURE_PARAMETER = "in";

	/** プログラムID */
	public static String instrPrgID_PROCEDURE_PARAMETER = "in";

	/** ユーザID */
	public static String instrUsrID_PROCEDURE_PARAMETER = "in";

	/** 更新日付 */
	public static String instrUpdDate_PROCEDURE_PARAMETER = "in";

	/** OUTエラーコード */
	public static String outstrErrCode_PROCEDURE_PARAMETER = "out";

	/** OUTエラーメッセージ */
	public static String outstrErrMsg_PROCEDURE_PARAMETER = "out";

	/** 会社コード */
	private String instrCmpCode;
	/** 伝票番号 */
	private String instrDenNo;

	/** 自動仕訳起票区分 */
	private BigDecimal innumKbn;
	/** 再作成扱い区分 */
	private BigDecimal innumAgain;

	/** プログラムID */
	private String instrPrgID;

	/** ユーザID */
	private String instrUsrID;

	/** 更新日付 */
	private String instrUpdDate;

	/** OUTエラーコード */
	private String outstrErrCode;

	/** OUTエラーメッセージ */
	private String outstrErrMsg;

	public String getInStrCmpCode() {
		return instrCmpCode;
	}

	public String getInStrDenNo() {
		return instrDenNo;
	}

	/**
	 * JournalizingImpl sets this to 0 when the slip's isTrans entry is one character long, and to
	 * 1 otherwise.
	 */
	public BigDecimal getinNumKbn() {

		return innumKbn;
	}
	/**
	 * Holds the parsed upKbn request value, which is the same for every slip in one call.
	 */
	public BigDecimal getInNumAgain() {

		return innumAgain;
	}



	public String getInStrPrgID() {
		return instrPrgID;
	}

	public String getInStrUsrID() {
		return instrUsrID;
	}

	public String getInStrUpdDate() {
		return instrUpdDate;
	}

	/**
	 * JournalizingImpl treats "0" as success; any other value, null included, aborts with the text
	 * from getOutStrErrMsg.
	 */
	public String getOutStrErrCode() {
		return outstrErrCode;
	}

	public String getOutStrErrMsg() {
		return outstrErrMsg;
	}


	public void setInStrCmpCode(String value) {
		this.instrCmpCode = value;
	}

	public void setInStrDenNo(String value) {
		this.instrDenNo = value;
	}

	public void setInNumKbn(BigDecimal value) {
		this.innumKbn = value;
	}
	public void setInNumAgain(BigDecimal value) {
		this.innumAgain = value;
	}


	public void setInStrPrgID(String value) {
		this.instrPrgID = value;
	}

	public void setInStrUsrID(String value) {
		this.instrUsrID = value;
	}

	/**
	 * Named setInStrUpdDateg; it writes the update date that getInStrUpdDate returns.
	 */
	public void setInStrUpdDateg(String value) {
		this.instrUpdDate = value;
	}

	public void setOutStrErrCode(String value) {
		this.outstrErrCode = value;
	}

	public void setOutStrErrMsg(String value) {
		this.outstrErrMsg = value;
	}
}
