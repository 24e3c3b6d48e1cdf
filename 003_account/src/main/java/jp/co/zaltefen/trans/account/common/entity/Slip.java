/*
 * Models an accounting slip as a header plus an ordered list of detail lines, each on the debit or
 * the credit side. Subclasses supply the starting header and a data-access object, and the
 * constructor fills the header by calling getDefaultHeader. When a line is added through
 * addDetail, it can be numbered and then have every line's counterpart codes rewritten via
 * setAite; two flags switch these steps on or off. The debit and credit totals add up each line's
 * own side amount, and setIssuerInfo fills the header from the given user.
 */
package jp.co.zaltefen.trans.account.common.entity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.account.common.logic.slip.SlipDao;
import jp.co.zaltefen.trans.account.common.util.AccountConst;
import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.info.TUserInfo;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 伝票
 */
public abstract class Slip extends TransferBase {

	/** ヘッダ部 */
	protected SlipHeader header = null;

	/** 明細部 */
	private List<SlipDetail> details = null;

	/** 行番号の自動設定 */
	private boolean autoGyoNo = true;

	/** 相手科目・補助・部門の自動設定 */
	private boolean isAutoAite = true;

	/**
	 * コンストラクタ
	 */
	public Slip() {
		// ヘッダ初期化
		this.header = getDefaultHeader();
	}

	/**
	 * 明細の追加
	 * 
	 * @param detail 明細部Entity
	 */
	public void addDetail(SlipDetail detail) {

		// The list stays null until the first line is added or setDetails is called, so readers of
		// getDetails must handle null.
		if (details == null) {
			details = new ArrayList<SlipDetail>();
		}

		// Numbering uses the count before adding, so the first line gets 1 and the third gets 3.
		// Lines loaded through setDetails keep their own numbers, and the next added line follows
		// the list size.
		if (autoGyoNo) {
			// 行番号の設定
			detail.setGyoNo(details.size() + 1);
		}

		details.add(detail);

		// This runs after the add so the new line is counted, and it recomputes the counterpart
		// codes of every line, not just the new one.
		if (isAutoAite) {
			// 相手科目の自動設定
			setAite();
		}
	}

	/**
	 * @return slipDetailList
	 */
	public List<SlipDetail> getDetails() {
		// Returns the field itself, so changes made to the returned list change this slip.
		return details;
	}

	/**
	 * @param details セットする details
	 */
	public void setDetails(List<SlipDetail> details) {
		this.details = details;
	}

	/**
	 * 行番号による検索
	 * 
	 * @param pgyoNo
	 * @return SlipDetail
	 */
	public SlipDetail getDetailByGyoNo(int pgyoNo) {
		if (details == null) {
			return null;
		}

		// The first line with a matching number wins, and null comes back when no line matches.
		for (SlipDetail detail : details) {
			if (pgyoNo == detail.getGyoNo()) {
				return detail;
			}
		}
		return null;
	}

	/**
	 * 伝票種別ごとのヘッダ初期値を取得します。
	 * 
	 * @return Header
	 */
	protected abstract SlipHeader getDefaultHeader();

	/**
	 * ヘッダ部を返す。
	 * 
	 * @return header
	 */
	public SlipHeader getHeader() {
		return header;
	}

	/**
	 * ヘッダ部をセットする。
	 * 
	 * @param header
	 */
	public void setHeader(SlipHeader header) {
		this.header = header;
	}

	/**
	 * 借方整合額を返す。
	 * 
	 * @return 借方伝票額
	 */
	public BigDecimal getDebitKeyAmount() {

		if (details == null) {
			return BigDecimal.ZERO;
		}

		// A line reports zero unless it is on the debit side, so this total holds debit amounts
		// only; a line with a null amount counts as zero.
		BigDecimal total = BigDecimal.ZERO;

		for (SlipDetail detail : details) {
			total = total.add(detail.getDebitKeyAmount());
		}
		return total;
	}

	/**
	 * 貸方整合額を返す。
	 * 
	 * @return 貸方伝票額
	 */
	public BigDecimal getCreditKeyAmount() {

		if (details == null) {
			return BigDecimal.ZERO;
		}

		BigDecimal total = BigDecimal.ZERO;

		for (SlipDetail detail : details) {
			total = total.add(detail.getCreditKeyAmount());
		}
		return total;
	}

	/**
	 * ヘッダに起票情報を設定する
	 * 
	 * @param userInfo ユーザ情報
	 */
	public void setIssuerInfo(TUserInfo userInfo) {

		// 起票伝票部・者情報の設定
		header.setUkeDepCode(userInfo.getDepartmentCode());
		header.setUkeDepNames(userInfo.getDepartmentShortName());

		header.setIraiDepCode(userInfo.getDepartmentCode());
		header.setIraiDepNames(userInfo.getDepartmentShortName());
		header.setIraiEmpCode(userInfo.getEmployerCode());
		header.setIraiEmpNames(userInfo.getEmployerShortName());

		// The request date is today's date at the moment this method is called.
		header.setIraiDate(DateUtil.toYMDDate(Util.getCurrentDate()));
	}

	/**
	 * 相手科目・補助・部門を明細に設定する
	 */
	public void setAite() {

		// Needs details to be non-null, because the for-each loop over a null list throws
		// NullPointerException.
		int debitCount = 0;
		int creditCount = 0;

		SlipDetail debit = null;
		SlipDetail credit = null;

		for (SlipDetail detail : details) {
			// Any side value other than DEBIT is counted as credit.
			if (detail.getDcKbn() == AccountConst.DEBIT) {
				debitCount++;
				debit = detail;
			} else {
				creditCount++;
				credit = detail;
			}
		}

		// 借方が1行の場合のみ設定する。
		if (debitCount == 1) {

			// Example: one debit line A with credit lines B and C gives B and C the KmkCode,
			// HkmCode, UkmCode and DepCode of A. Because there are two credit lines, A's
			// counterpart codes are cleared further down. Only codes are copied here, not names.
			for (SlipDetail detail : details) {
				if (detail.getDcKbn() == AccountConst.CREDIT) {
					detail.setAtKmkCode(debit.getKmkCode());
					detail.setAtHkmCode(debit.getHkmCode());
					detail.setAtUkmCode(debit.getUkmCode());
					detail.setAtDepCode(debit.getDepCode());

				}
			}

		} else {

			// Clearing removes codes left from an earlier call, for example after a second debit
			// line is added.
			for (SlipDetail detail : details) {
				if (detail.getDcKbn() == AccountConst.CREDIT) {
					detail.setAtKmkCode(null);
					detail.setAtHkmCode(null);
					detail.setAtUkmCode(null);
					detail.setAtDepCode(null);
				}
			}
		}

		// 貸方が1行の場合のみ設定する。
		if (creditCount == 1) {

			for (SlipDetail detail : details) {
				if (detail.getDcKbn() == AccountConst.DEBIT) {
					detail.setAtKmkCode(credit.getKmkCode());
					detail.setAtHkmCode(credit.getHkmCode());
					detail.setAtUkmCode(credit.getUkmCode());
					detail.setAtDepCode(credit.getDepCode());

				}
			}

		} else {

			for (SlipDetail detail : details) {
				if (detail.getDcKbn() == AccountConst.DEBIT) {
					detail.setAtKmkCode(null);
					detail.setAtHkmCode(null);
					detail.setAtUkmCode(null);
					detail.setAtDepCode(null);
				}
			}
		}
	}

	/**
	 * 伝票種別に応じたDAOを取得します。
	 * 
	 * @return 伝票種別に応じたDAO
	 */
	public abstract SlipDao getDao();

	/**
	 * 行番号の自動設定区分を返します。
	 * 
	 * @return 行番号の自動設定区分
	 */
	public boolean isAutoGyoNo() {
		return autoGyoNo;
	}

	/**
	 * 行番号の自動設定区分
	 * 
	 * @param autoGyoNo 行番号の自動設定区分
	 */
	public void setAutoGyoNo(boolean autoGyoNo) {
		this.autoGyoNo = autoGyoNo;
	}

	/**
	 * 相手科目・補助・部門の自動設定区分を返します。
	 * 
	 * @return 相手科目・補助・部門の自動設定区分
	 */
	public boolean isAutoAite() {
		return isAutoAite;
	}

	/**
	 * 相手科目・補助・部門の自動設定区分
	 * 
	 * @param isAutoAite 相手科目・補助・部門の自動設定区分
	 */
	public void setAutoAite(boolean isAutoAite) {
		this.isAutoAite = isAutoAite;
	}

}
