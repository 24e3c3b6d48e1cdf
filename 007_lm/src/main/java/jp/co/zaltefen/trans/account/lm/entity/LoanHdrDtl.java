package jp.co.zaltefen.trans.account.lm.entity;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 * 借入申込情報マスタ 申込明細データ 借入申込情報マスタ 明細データ様式履歴
 * 
 * 
 */
public class LoanHdrDtl extends TransferBase {

	/** シリアルＩＤ */
	private static final long serialVersionUID = -1171419143167225877L;

	/** 借入申込情報 */
	private LM_LOAN_HDR baseLoan;

	/** 明細情報 */
	private LM_LOAN_DTL paticulars = new LM_LOAN_DTL();

	/**
	 * コンストラクタ
	 */
	public LoanHdrDtl() {

		baseLoan = new LM_LOAN_HDR();
	}

	/**
	 * 借入申込情報を取得
	 * 
	 * @return lm_loan_hdr エンティティ
	 */
	public LM_LOAN_HDR getBaseLoan() {

		return baseLoan;
	}

	/**
	 * 借入申込情報を設定
	 * 
	 * @param baseLoan 借入申込情報
	 */
	public void setBaseLoan(LM_LOAN_HDR baseLoan) {

		this.baseLoan = baseLoan;
	}

	/**
	 * 明細情報を取得
	 * 
	 * @return lm_loan_dtl エンティティ
	 */
	public LM_LOAN_DTL getPaticulars() {

		return paticulars;
	}

	/**
	 * 明細情報を設定
	 * 
	 * @param paticulars 明細情報
	 */
	public void setPaticulars(LM_LOAN_DTL paticulars) {

		// Any LM_LOAN_DTL is accepted, including null, which replaces the empty detail created at
		// construction.
		this.paticulars = paticulars;
	}

	/**
	 * 実行予定日と支払日が一年以上ある場合は、長期借入金判定
	 * 
	 * @return 長期借入金の場合true
	 */
	public boolean isLongTermBorrowing() {

		// The test is strictly greater: a max date exactly one year after the min date gives
		// false, and only a later date gives true. If getMAX_BNK_DATE returns null, the compareTo
		// call throws NullPointerException.
		if (baseLoan.getMAX_BNK_DATE().compareTo(DateUtil.addYear(baseLoan.getMIN_BNK_DATE(), 1)) > 0) {
			return true;
		} else {

			return false;
		}
	}
}
