package jp.co.zaltefen.trans.account.logic.util;

import java.util.LinkedList;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * Account伝票チェックエラーDTO
 */
public class SlipCheckErrDat extends TransferBase {

	/** エントリ不具合レンジ:HDR */
	public static final int ERR_RANGE_HDR = 0;

	/** エントリ不具合レンジ:DTL */
	public static final int ERR_RANGE_DTL = 1;

	/** エラーメッセージリスト */
	private List<String> errMsgList = new LinkedList<String>();

	/** エントリ不具合レンジ */
	private int errRange;

	/** エントリ不具合項目区分 */
	private SlipCheckErrDivision errItmeDiv;

	/** エントリ不具合行数 */
	private int errRowCnt;

	/** 追加フラグ */
	private boolean isAdd = false;

	public List<String> getErrMsgList() {
		return errMsgList;
	}

	public void setErrMsgList(List<String> errMsgList) {
		// Stores the caller's list itself, so later changes on either side show in both. Passing
		// null makes getErrMsgList return null.
		this.errMsgList = errMsgList;
	}

	/**
	 * @return errRange を戻します。
	 */
	public int getErrRange() {
		// The field defaults to 0, which equals ERR_RANGE_HDR, so an instance whose range was
		// never set reads as a header error.
		return errRange;
	}

	/**
	 * @param errRange errRange を設定します。
	 */
	public void setErrRange(int errRange) {
		// No check limits the value to ERR_RANGE_HDR or ERR_RANGE_DTL.
		this.errRange = errRange;
	}

	/**
	 * @return errItmeDiv を戻します。
	 */
	public SlipCheckErrDivision getErrItmeDiv() {
		return errItmeDiv;
	}

	/**
	 * @param errItmeDiv errItmeDiv を設定します。
	 */
	public void setErrItmeDiv(SlipCheckErrDivision errItmeDiv) {
		this.errItmeDiv = errItmeDiv;
	}

	/**
	 * @return errRowCnt を戻します。
	 */
	public int getErrRowCnt() {
		return errRowCnt;
	}

	/**
	 * @param errRowCnt errRowCnt を設定します。
	 */
	public void setErrRowCnt(int errRowCnt) {
		this.errRowCnt = errRowCnt;
	}

	/**
	 * @return isAdd を戻します。
	 */
	public boolean isAdd() {
		return isAdd;
	}

	/**
	 * @param isAdd isAdd を設定します。
	 */
	public void setAdd(boolean isAdd) {
		this.isAdd = isAdd;
	}
}
