/*
 * Recalculates a loan's detail rows from its header. Rows are validated, then balances and totals
 * are rolled forward. The rows are sorted by bank date and same-day rows are merged, and finally
 * interest periods and provisional interest are worked out and folded into each floating-interest
 * row. The header goes into the inherited baseInfo field at the start of calculateParticular, and
 * the validation and interest helpers read it from there. The helpers change the LM_LOAN_DTL
 * objects in place and pass the same list along, except sortList, which returns a new list of the
 * surviving rows. When the header repayment method is HEN_HOH_INTEREST_UNIFORMITY, the interest
 * steps are skipped.
 */
package jp.co.zaltefen.trans.account.lm.logic.loan.impl;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import javax.transaction.NotSupportedException;

import jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_DTL;
import jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_HDR;
import jp.co.zaltefen.trans.account.lm.entity.LoanInfo;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;

/**
 * 借入明細再計算ロジック
 */
public class LoanReCalculateLogicImpl extends LoanParticularLogicImpl {

	/**
	 * 借入金額、変動情報から、金利区分に応じて自動計算を行う。
	 * 
	 * @param loanInfo LoanInfo
	 * @return 計算結果
	 * @throws TException
	 */
	@Override
	public LoanInfo calculateParticular(LoanInfo loanInfo) throws TException {

		// This is set before anything else because particularCheck reads the company code from it,
		// and the interest helpers read the header's rate kind, loan date and amount.
		baseInfo = loanInfo.getBaseLoan();

		// 明細が存在す場合
		if (loanInfo.getPaticulars() != null) {
			// 入力チェック
			if (!this.particularCheck(loanInfo.getPaticulars())) {
				// errMsg holds the message that particularCheck left through setErrMsg for the
				// first failing row.
				throw new TException(errMsg);
			}

		}

		// 元金計算
		List<LM_LOAN_DTL> figurePrincipal = principalReCalculate(loanInfo);

		// 明細を銀行日付順に結合
		List<LM_LOAN_DTL> mergedByBankDate = sortList(figurePrincipal);

		// 返済方法が3の場合は利息計算を行わない
		if (loanInfo.getBaseLoan().getLMH_HEN_HOH() == LM_LOAN_HDR.HEN_HOH_INTEREST_UNIFORMITY) {
			// Under this repayment method the merged rows go straight to checkNotInterest. No
			// interest period or provisional interest is computed, so interest amounts stay as
			// principalReCalculate and the merge left them.
			List<LM_LOAN_DTL> checkedList = checkNotInterest(mergedByBankDate);
			LoanInfo returnLoanInfo = new LoanInfo();
			returnLoanInfo.setBaseLoan(baseInfo);
			returnLoanInfo.setPaticulars(checkedList);
			return returnLoanInfo;
		}

		// （仮利息データを追加）
		List<LM_LOAN_DTL> interestPrincipal = addTemporary(mergedByBankDate);

		// ****************************変動利息計算****************************

		// 期間を設定し利息額計算と返済予定金額の計算
		List<LM_LOAN_DTL> reCalculatedList = loanReCalculate(interestPrincipal);

		// 返済順番を設定
		this.addRepayOrder(reCalculatedList);

		// 仮利息を解除
		List<LM_LOAN_DTL> checkedList = checkNotInterest(reCalculatedList);

		// 結果を設定
		LoanInfo returnLoanInfo = new LoanInfo();
		returnLoanInfo.setBaseLoan(baseInfo);
		returnLoanInfo.setPaticulars(checkedList);

		// A new LoanInfo holds the same header object and the processed list. The caller's own
		// list was still sorted in place along the way, and its row objects were changed.
		return returnLoanInfo;
	}

	/**
	 * オーバーロード用...前のメソッドと同じ。 元金計算フラグを見て元金計算自動計算するしないを切り替える。
	 * 
	 * @param loanInfo LoanInfo
	 * @param reCalcFlg 元金計算フラグ TRUE:計算実行
	 * @return 計算結果
	 * @throws TException
	 * @throws NotSupportedException
	 */
	@Override
	public LoanInfo calculateParticular(LoanInfo loanInfo, boolean reCalcFlg) throws TException,
		NotSupportedException {

		baseInfo = loanInfo.getBaseLoan();

		// 明細が存在す場合
		if (loanInfo.getPaticulars() != null) {
			// 入力チェック
			if (!this.particularCheck(loanInfo.getPaticulars())) {
				throw new TException(errMsg);
			}

		}

		// With the flag false only validation runs, and the same LoanInfo object is returned
		// unchanged. Otherwise the steps below match the one-argument overload.
		if (reCalcFlg == false) {
			return loanInfo;
		}

		// 元金計算
		List<LM_LOAN_DTL> figurePrincipal = principalReCalculate(loanInfo);

		// 明細を銀行日付順に結合
		List<LM_LOAN_DTL> mergedByBankDate = sortList(figurePrincipal);

		// 返済方法が3の場合は利息計算を行わない
		if (loanInfo.getBaseLoan().getLMH_HEN_HOH() == LM_LOAN_HDR.HEN_HOH_INTEREST_UNIFORMITY) {
			List<LM_LOAN_DTL> checkedList = checkNotInterest(mergedByBankDate);
			LoanInfo returnLoanInfo = new LoanInfo();
			returnLoanInfo.setBaseLoan(baseInfo);
			returnLoanInfo.setPaticulars(checkedList);
			return returnLoanInfo;
		}

		// （仮利息データを追加）
		List<LM_LOAN_DTL> interestPrincipal = addTemporary(mergedByBankDate);

		// ****************************変動利息計算****************************

		// 期間を設定し利息額計算と返済予定金額の計算
		List<LM_LOAN_DTL> reCalculatedList = loanReCalculate(interestPrincipal);

		// 返済順番を設定
		this.addRepayOrder(reCalculatedList);

		// 仮利息を解除
		List<LM_LOAN_DTL> checkedList = checkNotInterest(reCalculatedList);

		// 結果を設定
		LoanInfo returnLoanInfo = new LoanInfo();
		returnLoanInfo.setBaseLoan(baseInfo);
		returnLoanInfo.setPaticulars(checkedList);

		return returnLoanInfo;

	}

	/**
	 * 入力チェック
	 * 
	 * @param list 詳細リスト
	 * @return チェック結果について
	 */
	private boolean particularCheck(List<LM_LOAN_DTL> list) {
		// Rows are checked in order, and the first failure stops the scan. setErrMsg receives the
		// 1-based row number, a message code and a numeric kind.
		for (int i = 0; i < list.size(); i++) {

			// 詳細IDチェック(借入、返済、利息の入力がすべてない場合)
			if ((list.get(i).getLMD_INT_KBN() == 2) && (list.get(i).getLMD_INTEREST_KBN() == 2)
				&& (list.get(i).getLMD_OUT_KBN() == 2)) {
				// A row whose loan, interest and repayment kinds are all 2 carries no entry and is
				// rejected.
				setErrMsg(i + 1, "", 5);
				return false;
			}

			// 借入金額
			if (list.get(i).getLMD_INT_KBN() == 2) {
				// A kind of 2 must come with an empty or zero amount, and further down a kind of 1
				// must come with a nonzero one. The same pairing holds for the repayment principal
				// and for the interest amount and rate.
				if (!isNullOrZero(list.get(i).getLMD_KARI_KIN())) {
					setErrMsg(i + 1, "C01932", 1);
					return false;
				}
			}

			// 返済元金
			if (list.get(i).getLMD_OUT_KBN() == 2) {
				if (!isNullOrZero(list.get(i).getLMD_HEN_KIN())) {
					setErrMsg(i + 1, "C01933", 1);
					return false;
				}
			}

			// 利息額
			if (list.get(i).getLMD_INTEREST_KBN() == 2) {
				if (!isNullOrZero(list.get(i).getLMD_INTEREST_KIN())) {
					setErrMsg(i + 1, "C02702", 1);
					return false;
				}
			}

			// 金利
			if (list.get(i).getLMD_INT_KBN() != 1) {
				// A rate is rejected only on rows that are neither loan rows nor interest rows.
				if (list.get(i).getLMD_INTEREST_KBN() == 2) {
					if (!isNullOrZero(list.get(i).getLMD_RATE())) {
						setErrMsg(i + 1, "C00126", 1);
						return false;
					}
				}
			}

			// 借入金額
			if (list.get(i).getLMD_INT_KBN() == 1) {
				if (isNullOrZero(list.get(i).getLMD_KARI_KIN())) {
					setErrMsg(i + 1, "C01932", 2);
					return false;
				}
			}

			// 返済元金
			if (list.get(i).getLMD_OUT_KBN() == 1) {
				if (isNullOrZero(list.get(i).getLMD_HEN_KIN())) {
					setErrMsg(i + 1, "C01933", 2);
					return false;
				}
			}

			// 金利
			if (list.get(i).getLMD_INTEREST_KBN() == 1) {
				if (isNullOrZero(list.get(i).getLMD_RATE())) {
					setErrMsg(i + 1, "C00126", 2);
					return false;
				}
			}

			// 利息開始日
			if (list.get(i).getLMD_INTEREST_KBN() == 1) {
				// Interest rows need a start date because the date-order checks below compare it.
				if (list.get(i).getLMD_STR_DATE() == null) {
					setErrMsg(i + 1, "", 6);
					return false;
				}
			}

			// 銀行日付
			if (list.get(i).getLMD_BNK_DATE() == null) {
				// The bank date is required and must already be a business day. The row passes
				// only when getNextBusinessDay with offset 0 returns that same date.
				setErrMsg(i + 1, "C01098", 2);
				return false;
			} else if (!list.get(i).getLMD_BNK_DATE().equals(
				BizUtil.getNextBusinessDay(baseInfo.getKAI_CODE(),
					DateUtil.toYMDString(list.get(i).getLMD_BNK_DATE()), 0))) {
				setErrMsg(i + 1, "C01098", 0);
				return false;
			}

			// 開始日
			if (list.get(i).getLMD_INTEREST_KBN() == 1) {
				// For an interest row, the start date must come before its end date as judged by
				// Util.isSmallerThenByYMD.
				if (!Util.isSmallerThenByYMD(list.get(i).getLMD_STR_DATE(), list.get(i).getLMD_END_DATE())) {
					setErrMsg(i + 1, "C03076", 0);
					return false;
				}
			}
			// The start of an interest row must also come after the start dates of the earlier
			// interest rows this inner loop visits, so that periods run in row order.
			if (i >= 1 && list.get(i).getLMD_INTEREST_KBN() == 1) {

				for (int j = i - 1; j > 0; j--) {

					// 利息区分のみチェック
					if (list.get(j).getLMD_INTEREST_KBN() == 1) {

						if (!Util.isSmallerThenByYMD(list.get(j).getLMD_STR_DATE(), list.get(i).getLMD_STR_DATE())) {
							setErrMsg(i + 1, "C03076", 0);
							return false;
						}
					}
				}
			}
		}
		return true;
	}

	/**
	 * 元金再計算
	 * 
	 * @param loanInfo LoanInfo
	 * @return 計算結果
	 */
	private List<LM_LOAN_DTL> principalReCalculate(LoanInfo loanInfo) {

		// 元金再計算
		List<LM_LOAN_DTL> loanList = loanInfo.getPaticulars();
		// The running balance is carried through each row's LMD_ZAN_KIN. Rows are therefore
		// handled in list order, and each one reads the balance the previous row just stored.
		BigDecimal principalsum = BigDecimal.ZERO; // 元金残
		BigDecimal repayment = BigDecimal.ZERO; // 返済総額
		BigDecimal lmRate = loanInfo.getBaseLoan().getLMH_RATE(); // 金利ヘッド借入利率

		for (int i = 0; i < loanList.size(); i++) {
			// A loan row with no interest entry takes the header rate, so the later interest steps
			// have a rate to use.
			if (loanList.get(i).getLMD_INT_KBN() == 1 && loanList.get(i).getLMD_INTEREST_KBN() == 2) {
				// 明細の借入行に対し同一行の利息金額が変動、固定両方ない場合ヘッドの借入利率をセットする
				loanList.get(i).setLMD_RATE(lmRate);
			}
			// 元金計算
			BigDecimal interest = BigDecimal.ZERO; // 利息

			// 自動計算の場合
			if (loanList.get(i).getLMD_OUT_KBN() == 1) {

				if (i == 0) {
					// Balance after an automatic repayment is the previous row's balance (on the
					// first row, the row's own loan amount) less the repaid principal. Example:
					// previous balance 1,000,000 and LMD_HEN_KIN 100,000 give 900,000, and with
					// LMD_INTEREST_KIN 5,000 the total is 105,000.
					principalsum = loanList.get(i).getLMD_KARI_KIN().subtract(loanList.get(i).getLMD_HEN_KIN());
				} else {
					principalsum = loanList.get(i - 1).getLMD_ZAN_KIN().subtract(loanList.get(i).getLMD_HEN_KIN());
				}

				if (!isNullOrZero(loanList.get(i).getLMD_INTEREST_KIN())) {
					interest = loanList.get(i).getLMD_INTEREST_KIN();
				}

				// 返済総額計算
				repayment = loanList.get(i).getLMD_HEN_KIN().add(interest);

				// 変動利息(計算されるよう)の場合のみ返済総額、残高は算出しなおし
				if (loanList.get(i).getLMD_CALC_FLG() == 0) {
					// Only rows with LMD_CALC_FLG 0 are rewritten; other rows keep their stored
					// total and balance.
					loanList.get(i).setLMD_TOTAL_KIN(repayment);
					loanList.get(i).setLMD_ZAN_KIN(principalsum);
				}
			}

			// 手　動
			if (loanList.get(i).getLMD_OUT_KBN() == 2 && loanList.get(i).getLMD_CALC_FLG() == 0) {

				if (i == 0) {
					// A manual-repayment row flagged 0 repays nothing here. It carries the
					// previous balance (on the first row, its own loan amount), and its total is
					// just its interest or zero.
					principalsum = loanList.get(i).getLMD_KARI_KIN(); // 借入金
				} else {
					principalsum = loanList.get(i - 1).getLMD_ZAN_KIN(); // 前の行の残高
				}

				if (!isNullOrZero(loanList.get(i).getLMD_INTEREST_KIN())) {
					interest = loanList.get(i).getLMD_INTEREST_KIN();
				}

				// 返済総額と残高の計算
				loanList.get(i).setLMD_ZAN_KIN(principalsum);
				loanList.get(i).setLMD_TOTAL_KIN(interest);
			}
		}
		return loanList;
	}

	/**
	 * 利息行に利息計算期間と利率を設定する
	 * 
	 * @param tempList 仮利息リスト
	 * @return 利息期間設定後のリスト
	 * @throws TException
	 */
	private List<LM_LOAN_DTL> setInterestDate(List<LM_LOAN_DTL> tempList) throws TException {

		// Gives each interest row (LMD_INTEREST_KBN 1) a working period and rate, taken in list
		// order. InterestCount separates the first interest row from the later ones. Setting j to
		// the list size or to -1 ends an inner search once it finds its row.
		List<LM_LOAN_DTL> loanList = tempList;

		// 利息処理カウント
		int InterestCount = 0;

		for (int i = 0; i < loanList.size(); i++) {

			Date startDate = null; // 利息開始日
			Date endDate = null; // 利息終了日

			// 利息日付設定
			if (loanList.get(i).getLMD_INTEREST_KBN() == 1) { // 利息ある場合

				// The first interest row starts from the header's loan date, moved to a bank
				// working day and then passed through getFirstLoanPaymentDay.
				if (InterestCount == 0) { // 最初の利息

					// **** 開始 *****************************************************************************

					// 変動利息開始日
					// 最初の利息開始日は借入日の銀行営業日を基準に求める
					startDate = getFirstLoanPaymentDay(getBankWorkDay(baseInfo.getLMH_KARI_DATE()));

					// **** 終了 *******************************************************************************

					// 変動最終利息計算日
					if ((loanList.size() - 1) == i) {

						// When the first interest row is also the last row, its period runs to the
						// last payment day derived from its own end date.
						endDate = getLastLoanPaymentDay(loanList.get(i).getLMD_END_DATE());
					}
					else {
						// Under INTEREST_RATE_KBN_EARLY the period looks forward. It ends at the
						// next interest row's bank date, or at this row's own end date when no
						// interest row follows.
						if (baseInfo.getLMH_INTEREST_RATE_KBN() == LM_LOAN_HDR.INTEREST_RATE_KBN_EARLY) {
							// 次の利息があればその銀行日付、なければ入力された終了日
							endDate = loanList.get(i).getLMD_END_DATE();
							for (int j = i + 1; j < loanList.size(); j++) {
								if (loanList.get(j).getLMD_INTEREST_KBN() == 1) {
									endDate = loanList.get(j).getLMD_BNK_DATE();
									j = loanList.size();
								}
							}
						} else {
							// 第１行の場合は開始日を銀行日付とし、終了日は銀行日付
							if (i == 0) {
								// For other kinds the period ends on this row's bank date. If this
								// row is also row 0, its start becomes that same bank date.
								startDate = loanList.get(i).getLMD_BNK_DATE();
							}
							endDate = loanList.get(i).getLMD_BNK_DATE();
						}
					}
				} else {

					// **** 開始 ******************************************************************************
					// 利息開始日
					if ((loanList.size() - 1) != i) {

						// Later interest rows under INTEREST_RATE_KBN_EARLY start the day after
						// their own bank date. They end the same way as the first row does.
						if (baseInfo.getLMH_INTEREST_RATE_KBN() == LM_LOAN_HDR.INTEREST_RATE_KBN_EARLY) {

							// 利息開始日はこの利息の銀行日付の翌日
							startDate = DateUtil.addDay(loanList.get(i).getLMD_BNK_DATE(), 1);
							// 利息終了日
							// 次の利息があればその銀行日付、なければ入力された終了日
							endDate = loanList.get(i).getLMD_END_DATE();
							for (int j = i + 1; j < loanList.size(); j++) {
								if (loanList.get(j).getLMD_INTEREST_KBN() == 1) {
									endDate = loanList.get(j).getLMD_BNK_DATE();
									j = loanList.size();
								}
							}
						} else {

							// Under other kinds the start is the day after the stored period end
							// of the nearest earlier interest row, which this forward loop has
							// already set. The end is this row's bank date.
							for (int j = (i - 1); j >= 0; j--) {

								if (loanList.get(j).getLMD_INTEREST_KBN() == 1) {
									startDate = DateUtil.addDay(loanList.get(j).getEndRepayDate(), 1);
									j = -1;
								}
							}

							endDate = loanList.get(i).getLMD_BNK_DATE();
						}
						// **** 終了 ***********************************************************************************
					}
					else {

						// On the last row, the end is the last payment day derived from its own
						// end date under either kind; only the start differs.
						if (baseInfo.getLMH_INTEREST_RATE_KBN() != LM_LOAN_HDR.INTEREST_RATE_KBN_EARLY) {
							for (int j = (i - 1); j >= 0; j--) {
								if (loanList.get(j).getLMD_INTEREST_KBN() == 1) {
									startDate = DateUtil.addDay(loanList.get(j).getEndRepayDate(), 1);
									j = -1;
								}
							}
							endDate = getLastLoanPaymentDay(loanList.get(i).getLMD_END_DATE());
						} else {
							startDate = DateUtil.addDay(loanList.get(i).getLMD_BNK_DATE(), 1);
							endDate = getLastLoanPaymentDay(loanList.get(i).getLMD_END_DATE());
						}

					}
				}

				// 利息計算の際の利息期間をセット
				loanList.get(i).setStartRepayDate(startDate);
				loanList.get(i).setEndRepayDate(endDate);
				// setRepayPrincipalList and accountTempInterest read this working rate.
				loanList.get(i).setRate(loanList.get(i).getLMD_RATE());

				// 利息処理カウントアップ
				InterestCount++;

			}// 利息区分有の場合
		}
		return loanList;
	}

	/**
	 * 返済行に利息計算期間と利率を設定する
	 * 
	 * @param TemporaryList 仮利息データ作成後の借入返済リスト
	 * @return returnList
	 */
	private List<LM_LOAN_DTL> setRepayPrincipalList(List<LM_LOAN_DTL> TemporaryList) {

		// Gives each repayment row without interest (LMD_OUT_KBN 1, LMD_INTEREST_KBN not 1) its
		// own slice of an interest row's period, so interest after the repayment can be figured on
		// the reduced balance. It reads and shortens the periods that setInterestDate stored, so
		// it must run after that method.
		List<LM_LOAN_DTL> loanList = TemporaryList;

		for (int i = 0; i < loanList.size(); i++) {

			Date startDate = null;
			Date endDate = null;

			// 返済の場合
			if (loanList.get(i).getLMD_OUT_KBN() == 1 && loanList.get(i).getLMD_INTEREST_KBN() != 1) {

				// 最終行の場合
				if ((loanList.size() - 1) == i) {

					// Under INTEREST_RATE_KBN_EARLY the slice starts the day after the repayment
					// date. The loop searches back for an interest row whose period contains that
					// date.
					if (baseInfo.getLMH_INTEREST_RATE_KBN() == LM_LOAN_HDR.INTEREST_RATE_KBN_EARLY) {
						// 返済日
						startDate = DateUtil.addDay(loanList.get(i).getLMD_BNK_DATE(), 1);
						for (int j = i - 1; j >= 0; j--) {

							// 利息区分のみチェック(利息開始日が自分以前かつ利息終了以後を取得)
							if (loanList.get(j).getLMD_INTEREST_KBN() == 1) {

								if (Util.isSmallerThenByYMD(loanList.get(j).getStartRepayDate(), loanList.get(i)
									.getLMD_BNK_DATE())
									&& Util.isSmallerThenByYMD(loanList.get(i).getLMD_BNK_DATE(), loanList.get(j)
										.getEndRepayDate())) {

									// 返済日利息終了日は前の行の利息終了日
									endDate = loanList.get(i - 1).getEndRepayDate();
									// The slice takes over the end stored on the row just before
									// it, and that row is cut back to end on the repayment date.
									// Example: when that row is the interest row, a period from
									// day 1 to day 30 with a repayment on day 10 becomes day 1 to
									// day 10 on the interest row and day 11 to day 30 on the
									// repayment.
									loanList.get(i).setRate(loanList.get(j).getRate());
									loanList.get(i - 1).setEndRepayDate(loanList.get(i).getLMD_BNK_DATE());
									j = -1;
								}
							}
						}

					}

				} else {

					// Row 0 gets a slice only under INTEREST_RATE_KBN_LATTER, in the branch
					// further down.
					if (i != 0) { // 第１行を除く処理

						if (baseInfo.getLMH_INTEREST_RATE_KBN() == LM_LOAN_HDR.INTEREST_RATE_KBN_EARLY) { // 後期決済の場合
							// 返済日
							startDate = DateUtil.addDay(loanList.get(i).getLMD_BNK_DATE(), 1);

							for (int j = i - 1; j >= 0; j--) {

								// 利息区分のみチェック(利息開始日が自分以前かつ
								// 利息終了以後を取得)
								if (loanList.get(j).getLMD_INTEREST_KBN() == 1) {

									if (Util.isSmallerThenByYMD(loanList.get(j).getStartRepayDate(), loanList.get(i)
										.getLMD_BNK_DATE())
										&& Util.isSmallerThenByYMD(loanList.get(i).getLMD_BNK_DATE(), loanList.get(j)
											.getEndRepayDate())) {

										// 返済日利息終了日は前の行の利息終了日
										endDate = loanList.get(i - 1).getEndRepayDate();
										loanList.get(i).setRate(loanList.get(j).getRate());
										loanList.get(i - 1).setEndRepayDate(loanList.get(i).getLMD_BNK_DATE());
										j = -1;
									}
								}
							}

						} else { // 先払いの場合

							// Under other kinds the search runs forward, and the following
							// interest row whose period contains the repayment date gives up its
							// front part. Example: with the interest row at day 1 to day 30 and a
							// repayment on day 10, the repayment covers day 1 to day 10 and the
							// interest row now starts on day 11.
							for (int j = i + 1; j < loanList.size(); j++) {

								// 利息区分のみチェック
								if (loanList.get(j).getLMD_INTEREST_KBN() == 1) {

									if (Util.isSmallerThenByYMD(loanList.get(j).getStartRepayDate(), loanList.get(i)
										.getLMD_BNK_DATE())
										&& Util.isSmallerThenByYMD(loanList.get(i).getLMD_BNK_DATE(), loanList.get(j)
											.getEndRepayDate())) {
										// 返済日利息開始日は その対象の利息の開始日
										startDate = loanList.get(j).getStartRepayDate();
										endDate = loanList.get(i).getLMD_BNK_DATE();
										loanList.get(j).setStartRepayDate(DateUtil.addDay(endDate, 1));
										loanList.get(i).setRate(loanList.get(j).getLMD_RATE());
										j = loanList.size();
									}
								}
							}
						}
					} else if (baseInfo.getLMH_INTEREST_RATE_KBN() == LM_LOAN_HDR.INTEREST_RATE_KBN_LATTER) { // 第１行目の処理 先払いの場合

						// Row 0 under INTEREST_RATE_KBN_LATTER gets the same forward split.
						for (int j = i + 1; j < loanList.size(); j++) {

							// 利息区分のみチェック
							if (loanList.get(j).getLMD_INTEREST_KBN() == 1) {

								if (Util.isSmallerThenByYMD(loanList.get(j).getStartRepayDate(), loanList.get(i)
									.getLMD_BNK_DATE())
									&& Util.isSmallerThenByYMD(loanList.get(i).getLMD_BNK_DATE(), loanList.get(j)
										.getEndRepayDate())) {

									// 返済日利息開始日は その対象の利息の開始日
									startDate = loanList.get(j).getStartRepayDate();
									endDate = loanList.get(i).getLMD_BNK_DATE();
									loanList.get(j).setStartRepayDate(DateUtil.addDay(endDate, 1));
									loanList.get(i).setRate(loanList.get(j).getLMD_RATE());
									j = loanList.size();
								}
							}
						}
					}
				}

				// When no containing period was found, the dates set here are null, and
				// accountTempInterest then skips the row.
				loanList.get(i).setStartRepayDate(startDate);
				loanList.get(i).setEndRepayDate(endDate);

			}// 返済の場合
		}// for end

		return loanList;

	}

	/**
	 * 利息期間が設定された行の仮利息を計算する
	 * 
	 * @param TemporaryList 仮利息データ作成後の借入返済リスト
	 * @return returnList
	 */
	private List<LM_LOAN_DTL> accountTempInterest(List<LM_LOAN_DTL> TemporaryList) {

		// Only rows with a start, an end and a rate all set get provisional interest. The day
		// count comes from DateUtil.getDayCountFC and the amount from getInterestNoFraction, and
		// both go into the working fields that loanReCalculate reads.
		List<LM_LOAN_DTL> loanList = TemporaryList;

		for (int i = 0; i < loanList.size(); i++) {

			Date startDate = loanList.get(i).getStartRepayDate();
			Date endDate = loanList.get(i).getEndRepayDate();
			BigDecimal rate = loanList.get(i).getRate();

			if (startDate != null && endDate != null && rate != null) {
				// 期間の計算を行う
				BigDecimal remainingPayment = loanList.get(i).getLMD_ZAN_KIN();

				// 先払いの場合は前の行の残高を基準とする
				if (!(baseInfo.getLMH_INTEREST_RATE_KBN() == LM_LOAN_HDR.INTEREST_RATE_KBN_LATTER) || i == 0) {
				} else {
					// Under INTEREST_RATE_KBN_LATTER every row after the first uses the previous
					// row's balance, not its own.
					remainingPayment = loanList.get(i - 1).getLMD_ZAN_KIN();
				}
				// 後期決済の場合
				if (baseInfo.getLMH_INTEREST_RATE_KBN() == LM_LOAN_HDR.INTEREST_RATE_KBN_EARLY) {
					// Under INTEREST_RATE_KBN_EARLY only this repayment method switches to the
					// previous row's balance.
					if (baseInfo.getLMH_HEN_HOH() == LM_LOAN_HDR.HEN_HOH_INTEREST_UNIFORMITY) {
						if (i != 0) {
							// 返済方法が3の場合は前の行の残高を基準とする
							remainingPayment = loanList.get(i - 1).getLMD_ZAN_KIN();
						}
					}
				}

				loanList.get(i).setTermCount(DateUtil.getDayCountFC(startDate, endDate));
				loanList.get(i).setInterest(
					getInterestNoFraction(remainingPayment, loanList.get(i).getRate(), loanList.get(i).getTermCount()));
			}
		}
		return loanList;
	}

	/**
	 * 仮利息データを追加する
	 * 
	 * @param TemporaryList 仮利息リスト
	 * @return 仮利息計算後の借入明細
	 * @throws TException
	 */
	private List<LM_LOAN_DTL> addTemporary(List<LM_LOAN_DTL> TemporaryList) throws TException {

		// 各利息開始日を設定
		List<LM_LOAN_DTL> loanListInterest = setInterestDate(TemporaryList);

		// 返済明細の利息日設定
		List<LM_LOAN_DTL> loanListPrincipal = setRepayPrincipalList(loanListInterest);

		// The order matters: repayment slices need the interest periods already set, and the
		// amounts need both.
		return accountTempInterest(loanListPrincipal);
	}

	/**
	 * 利息再計算
	 * 
	 * @param reCalculateList
	 * @return calculateList
	 */
	private List<LM_LOAN_DTL> loanReCalculate(List<LM_LOAN_DTL> reCalculateList) {

		// Finishes each interest row flagged LMD_CALC_FLG 0. The row absorbs the provisional
		// interest of the non-interest rows sharing its span and receives its final dates, days,
		// interest and total.
		List<LM_LOAN_DTL> loanList = reCalculateList;

		// 後払いの場合と先払いの場合で計算開始日が変わるので分けて処理する
		// 後決済の場合
		if (baseInfo.getLMH_INTEREST_RATE_KBN() == LM_LOAN_HDR.INTEREST_RATE_KBN_EARLY) {
			for (int i = 0; i < loanList.size(); i++) {

				if (loanList.get(i).getLMD_CALC_FLG() == 0 && loanList.get(i).getLMD_INTEREST_KBN() == 1) {
					Date startDate = null;
					Date endDate = null;
					Date tempDate = null;
					boolean addFlg = false;
					// The sum starts from this row's own provisional interest, and the loop adds
					// that of each non-interest row before the next interest row.
					BigDecimal addedInterest = loanList.get(i).getInterest();
					BigDecimal repayPrincipal = BigDecimal.ZERO;

					// 利息開始日
					startDate = DateUtil.addDay(loanList.get(i).getLMD_BNK_DATE(), 1);
					// 第１行の場合は設定済みの利息開始日
					if (i == 0) {
						startDate = loanList.get(i).getStartRepayDate();
					}

					// By the end of the loop, tempDate holds the bank date of the last
					// non-interest row that was passed.
					for (int j = (i + 1); j < loanList.size(); j++) {

						// 直後の利息までの利息計算
						if (loanList.get(j).getLMD_INTEREST_KBN() == 1) {

							endDate = loanList.get(j).getLMD_BNK_DATE();
							j = loanList.size();
						}
						else {
							if (!isNullOrZero(loanList.get(j).getInterest())) {
								addedInterest = addedInterest.add(loanList.get(j).getInterest());
								addFlg = true;
							}
							tempDate = loanList.get(j).getLMD_BNK_DATE();
						}
					}

					// Example: own provisional interest 3,000 plus 1,200 from one repayment row
					// gives 4,200 before getFraction. The total is then LMD_HEN_KIN plus the
					// getFraction result.
					loanList.get(i).setLMD_INTEREST_KIN(getFraction(addedInterest));

					if (!isNullOrZero(loanList.get(i).getLMD_HEN_KIN())) {
						repayPrincipal = loanList.get(i).getLMD_HEN_KIN();
					}

					// 明細トータル額設定 (返金+利息)
					loanList.get(i).setLMD_TOTAL_KIN(repayPrincipal.add(getFraction(addedInterest)));

					// 利息開始日設定
					loanList.get(i).setLMD_STR_DATE(startDate);

					// 利息終了日をセット
					if (endDate == null) {
						// With no later interest row, the period ends at the last non-interest
						// row's bank date, or at the row's own end date when no rows follow.
						endDate = loanList.get(i).getLMD_END_DATE();
						if (tempDate != null) {
							endDate = tempDate;
						}
					}

					// 利息終了日設定
					loanList.get(i).setLMD_END_DATE(endDate);

					// 利息日数設定
					loanList.get(i).setLMD_DAYS(DateUtil.getDayCountFC(startDate, endDate));

					// 合算する利息がない場合は利息再計算
					if (!addFlg) {
						// 利息金額設定
						// 残元金の取得
						BigDecimal principalSum = loanList.get(i).getLMD_ZAN_KIN();
						// When nothing was merged, the interest is figured again from this row's
						// balance, its working rate and the stored day count. This replaces the
						// amount and total set above.
						BigDecimal interest = BigDecimal.ZERO;

						if (!principalSum.equals(0)) {
							// 利息再計算
							interest = getInterest(principalSum, loanList.get(i).getRate(), loanList.get(i)
								.getLMD_DAYS());
						}
						// 利息金額設定
						loanList.get(i).setLMD_INTEREST_KIN(getFraction(interest));
						// 明細トータル額設定
						loanList.get(i).setLMD_TOTAL_KIN(repayPrincipal.add(getFraction(interest)));

					}// 利息再計算 end
				}// 変動利息の場合
			}// for loop

			return loanList;

		}

		// 先決済の場合

		for (int i = 0; i < loanList.size(); i++) {

			// Under other kinds, an interest row's period ends on its own bank date, and the
			// search runs backward to the previous interest row.
			if (loanList.get(i).getLMD_CALC_FLG() == 0 && loanList.get(i).getLMD_INTEREST_KBN() == 1) {
				Date startDate = null;
				Date endDate = null;
				Date tempStartDate = null;
				boolean addFlg = false;

				// 利息終了日(現在の列の日付と同一)
				endDate = loanList.get(i).getLMD_BNK_DATE();

				BigDecimal addedInterest = loanList.get(i).getInterest();
				BigDecimal repayPrincipal = BigDecimal.ZERO;

				// 第１行以外は開始日を直前の利息の銀行日付+1としている
				if (i != 0) {

					for (int j = (i - 1); j >= 0; j--) {

						// 直前の利息期間までの利息計算
						if (loanList.get(j).getLMD_INTEREST_KBN() == 1) {

							// The start is the day after the previous interest row's bank date.
							startDate = DateUtil.addDay(loanList.get(j).getLMD_BNK_DATE(), 1);
							j = -1;
						} else {

							if (!isNullOrZero(loanList.get(j).getInterest())) {
								addedInterest = addedInterest.add(loanList.get(j).getInterest());
								addFlg = true;
							}
							// 利息がない場合は遡った行の銀行日付の翌日が開始日
							tempStartDate = DateUtil.addDay(loanList.get(j).getLMD_BNK_DATE(), 1);
							// Because the walk goes backward, tempStartDate ends up at the
							// earliest non-interest row that was passed. It is the day after that
							// row's bank date, or getFirstLoanPaymentDay of it when that row is
							// row 0.
							if (j == 0) {
								tempStartDate = getFirstLoanPaymentDay(loanList.get(j).getLMD_BNK_DATE());
							}
						}
					}
				}

				// 利息金額設定
				loanList.get(i).setLMD_INTEREST_KIN(getFraction(addedInterest));

				if (!isNullOrZero(loanList.get(i).getLMD_HEN_KIN())) {
					repayPrincipal = loanList.get(i).getLMD_HEN_KIN();
				}

				// 明細設定
				loanList.get(i).setLMD_TOTAL_KIN(repayPrincipal.add(getFraction(addedInterest)));

				// 利息終了日をセット
				loanList.get(i).setLMD_END_DATE(endDate);

				// When no earlier interest row was found, the start is tempStartDate if it was
				// set, and the row's own start date otherwise.
				if (startDate == null) {

					startDate = loanList.get(i).getLMD_STR_DATE();

					if (tempStartDate != null) {
						startDate = tempStartDate;
					}
				}

				// 利息開始日設定
				loanList.get(i).setLMD_STR_DATE(startDate);

				// 利息日数設定
				loanList.get(i).setLMD_DAYS(DateUtil.getDayCountFC(startDate, endDate));

				// 合算する利息がない場合は利息再計算
				if (!addFlg) {
					// 利息金額設定
					// 残元金の取得
					BigDecimal principalSum;
					if (i == 0) {
						// The first row uses the header's LMH_IN_KIN as its balance, and later
						// rows use the previous row's balance.
						principalSum = baseInfo.getLMH_IN_KIN();
					}
					else {
						principalSum = loanList.get(i - 1).getLMD_ZAN_KIN();
					}
					BigDecimal interest = BigDecimal.ZERO;

					if (!principalSum.equals(0)) {

						// 利息再計算
						interest = getInterest(principalSum, loanList.get(i).getRate(), loanList.get(i).getLMD_DAYS());
					}

					// 利息金額設定
					loanList.get(i).setLMD_INTEREST_KIN(getFraction(interest));
					// 明細額設定
					loanList.get(i).setLMD_TOTAL_KIN(repayPrincipal.add(getFraction(interest)));
				}// if end
			}// 変動利息の場合
		}
		return loanList;

	}

	/**
	 * 明細を銀行日付順にソート
	 * 
	 * @param list 借入明細リスト
	 * @return 結合結果
	 */
	private List<LM_LOAN_DTL> sortList(List<LM_LOAN_DTL> list) {

		// Sorts the caller's list in place by bank date. Collections.sort is stable, so same-date
		// rows keep their input order.
		Collections.sort(list, new DateComparator());

		// 同一日付で借入と返済が存在する場合、一つに結合
		List<LM_LOAN_DTL> insertList = new LinkedList<LM_LOAN_DTL>();

		// 明細が１件のみの場合はそのまま
		if (list.size() == 1) {
			// The merge loop below never runs for a single row, so that row is added here. An
			// empty list gives an empty result.
			insertList.add(list.get(0));
		}

		// Same-date rows are folded forward, and a row enters the result only when the next date
		// differs; the final row is added at the end. Example: dates A, A, B give two rows, the
		// merged A pair and B.
		for (int i = 1; i < list.size(); i++) {

			if (list.get(i).getLMD_BNK_DATE().equals(list.get(i - 1).getLMD_BNK_DATE())) {
				// mergeLoanDto changes list.get(i) and returns it, so the merged row is carried
				// into the next comparison.
				list.set(i, this.mergeLoanDto(list.get(i), list.get(i - 1)));
			} else {
				insertList.add(list.get(i - 1));
			}
			// 最終処理 (結合済みの最終行を追加)
			if (list.size() - 1 == i) {
				insertList.add(list.get(i));
			}
		}
		return insertList;
	}

	/**
	 * 銀行日付が同一で有る場合の処理
	 * 
	 * @param o1 LM_LOAN_DTL
	 * @param o2 LM_LOAN_DTL
	 * @return 処理後のLM_LOAN_DTL
	 */
	private LM_LOAN_DTL mergeLoanDto(LM_LOAN_DTL o1, LM_LOAN_DTL o2) {

		// The result is o1 itself, so o1 is changed. Checks further down that read o1 see values
		// already set here.
		LM_LOAN_DTL loanDto = o1;

		// A kind that differs between the two rows becomes 1, and differing calc flags become 0.
		// Equal values stay as they are.
		if (o1.getLMD_INT_KBN() != o2.getLMD_INT_KBN()) {
			loanDto.setLMD_INT_KBN(1);
		}

		if (o1.getLMD_OUT_KBN() != o2.getLMD_OUT_KBN()) {
			loanDto.setLMD_OUT_KBN(1);
		}

		if (o1.getLMD_INTEREST_KBN() != o2.getLMD_INTEREST_KBN()) {
			loanDto.setLMD_INTEREST_KBN(1);
		}
		if (o1.getLMD_CALC_FLG() != o2.getLMD_CALC_FLG()) {
			loanDto.setLMD_CALC_FLG(0);
		}

		// The loan amount, rate, dates and days are filled from o2 only when o1 lacks them.
		if (isNullOrZero(o1.getLMD_KARI_KIN()) && !isNullOrZero(o2.getLMD_KARI_KIN())) {
			loanDto.setLMD_KARI_KIN(o2.getLMD_KARI_KIN());
		}

		// 返済項目
		if (isNullOrZero(o1.getLMD_HEN_KIN()) && !isNullOrZero(o2.getLMD_HEN_KIN())) {
			loanDto.setLMD_HEN_KIN(o2.getLMD_HEN_KIN());
		} else if (o1.getLMD_OUT_KBN() == 1 && o2.getLMD_OUT_KBN() == 1) {
			// When both rows are automatic repayments and o1 already holds a principal, the two
			// are added: 100,000 and 50,000 give 150,000.
			loanDto.setLMD_HEN_KIN(this.avoidNullDecimal(o1.getLMD_HEN_KIN()).add(
				this.avoidNullDecimal(o2.getLMD_HEN_KIN())));
		}

		// 利息項目コピー
		if (isNullOrZero(o1.getLMD_RATE()) && !isNullOrZero(o2.getLMD_RATE())) {
			loanDto.setLMD_RATE(o2.getLMD_RATE());
		}
		if (o1.getLMD_STR_DATE() == null && o2.getLMD_STR_DATE() != null) {
			loanDto.setLMD_STR_DATE(o2.getLMD_STR_DATE());
		}
		if (o1.getLMD_END_DATE() == null && o2.getLMD_END_DATE() != null) {
			loanDto.setLMD_END_DATE(o2.getLMD_END_DATE());
		}

		if (o1.getLMD_DAYS() == 0 && o2.getLMD_DAYS() != 0) {
			loanDto.setLMD_DAYS(o2.getLMD_DAYS());
		}
		// 変動利息同士の結合処理
		if (o1.getLMD_INTEREST_KBN() == 1 && o2.getLMD_INTEREST_KBN() == 1) {

			// For two interest rows, the start date comes from o2, the earlier row in sort order,
			// and nonzero day counts are added together.
			if (o1.getLMD_STR_DATE() != null && o2.getLMD_STR_DATE() != null) {
				loanDto.setLMD_STR_DATE(o2.getLMD_STR_DATE());
			}

			if (o1.getLMD_DAYS() != 0 && o2.getLMD_DAYS() != 0) {
				loanDto.setLMD_DAYS(o1.getLMD_DAYS() + o2.getLMD_DAYS());
			}
		}

		return loanDto;
	}

	// 明細リストを日付順にソートするComparator
	private class DateComparator implements Comparator {

		@Override
		public int compare(Object o1, Object o2) {
			// Rows are compared by bank date only. A null bank date would throw here, and
			// particularCheck rejects such rows when it runs.
			Date o1Date = ((LM_LOAN_DTL) o1).getLMD_BNK_DATE();
			Date o2Date = ((LM_LOAN_DTL) o2).getLMD_BNK_DATE();
			return o1Date.compareTo(o2Date);
		}
	}

	/**
	 * 計算の際は0に変更
	 * 
	 * @param value 変換前の値
	 * @return ゼロ変換後の値
	 */
	private BigDecimal avoidNullDecimal(BigDecimal value) {

		// A null value becomes zero so the addition in mergeLoanDto can run.
		BigDecimal nullBig = value;

		if (nullBig == null) {
			nullBig = BigDecimal.ZERO;
		}

		return nullBig;
	}

	/**
	 * 本メソッドはサポートしない。
	 * 
	 * @param loanInfo LoanInfo
	 * @return 計算結果
	 * @throws NotSupportedException
	 */
	@Override
	public LoanInfo calculateLoanInfo(LoanInfo loanInfo) throws NotSupportedException {

		// This class serves only calculateParticular, so this entry point always throws.
		throw new NotSupportedException();
	}

	/**
	 * 小数点以下表示桁数を設定する
	 * 
	 * @param digit 小数点以下表示桁数
	 */
	@Override
	public void setDigit(int digit) {
		// Stores the digit count in the inherited field digit.
		this.digit = digit;
	}

}
