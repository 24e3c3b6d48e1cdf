package jp.co.zaltefen.trans.owner.logic.loans;

import java.util.List;

import jp.co.zaltefen.trans.owner.entity.BaseLoanParam;
import jp.co.zaltefen.trans.owner.entity.LoanDetail;

/**
 * AP名：借入先情報
 * 機能名：ローン情報再計算ロジッククラスインターフェース
 */
public interface LoanReCalculateLogic {

    // 借入利息情報を再計算する。
    public List<LoanDetail> calculateLoanInfo(BaseLoanParam paraInfo, List<LoanDetail> rate);
}
