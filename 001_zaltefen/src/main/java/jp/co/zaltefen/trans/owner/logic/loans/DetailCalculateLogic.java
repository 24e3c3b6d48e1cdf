package jp.co.zaltefen.trans.owner.logic.loans;

import java.util.List;

import jp.co.zaltefen.trans.owner.entity.BaseLoanParam;
import jp.co.zaltefen.trans.owner.entity.LoanDetail;

/**
 * ローン明細計算ロジック
 */
public interface DetailCalculateLogic {

	/**
	 * ローン情報を計算します。
	 * @param baseLoanParam ローン初期情報
	 * @return ローン計算結果
	 */
	public List<LoanDetail> calculateLoanInfo(BaseLoanParam baseLoanParam);

	/**
	 * 言語コードを設定します。
	 * @param langCode 言語コード
	 */
	public void setLangCode(String langCode);

}
