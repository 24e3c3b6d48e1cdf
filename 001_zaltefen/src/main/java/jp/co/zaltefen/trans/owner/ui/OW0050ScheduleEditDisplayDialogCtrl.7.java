package jp.co.zaltefen.trans.owner.ui;
import com.klg.jclass.table.TableDataModel;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;

import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.owner.entity.BaseLoanParam;
import jp.co.zaltefen.trans.owner.entity.LoanDetail;

/**
 * 返済スケジュール編集ダイアログのコントローラ
 */
public class OW0050ScheduleEditDisplayDialogCtrl extends TAppletClientBase {

	/** ダイアログ */
	public OW0050ScheduleEditDisplayDialog dialogSchedule;

	/** コントローラ */
	public OW0050EditDisplayDialogCtrl editCtrl;

	/** 円の通貨コード */
	protected static final String JPY = Currency.getInstance(Locale.JAPAN).getCurrencyCode();

	/** ドルの通貨コード */
	protected static final String USD = Currency.getInstance(Locale.US).getCurrencyCode();

	/** 明細データ */
	protected Vector<Vector> scheduleCell;

	/** 受渡日 */
	public Date deliveryDate = null;

	/** 受渡日の行位置 */
	public int deliveryIndex = -1;

	/** 受渡日時点当金額 */
	public double finalRemainAmount = 0.0;

	/** 再計算フラグ */
	protected boolean reCalculateFlag = false;

	/** 利息反映フラグ */
	boolean reflectionInterestFlag = false;

	/** 返済日月末つけのフラグ */
	protected boolean repMonthEnd = false;

	/** 利払日月末つけのフラグ */
	protected boolean interMonthEnd = false;

	/** 通貨 */
	public String cur = "";

	/** 金利 */
	public double rate = 0.0;

	/** 基準日数 */
	public int baseDays = 360;

	/** 返済期日開始 */
	public Date repaymentStart = null;

	/** 返済周期 */
	public int repaymentCycle = 1;

	/** 利払期日開始 */
	public Date interestRepaymentStart = null;

	/** 利払周期 */
	public int interestRepaymentCycle = 1;

	/**  バルーン */
	public double balloonAmount = 0.0;

	/** 金利区分 */
	public int rateKbn = 1;

	/** 返済回数 */
	public int repaymentCount = 0;

	/** その他イベントのフラグ */
	protected boolean isOther = false;

	/** 受渡イベント */
	protected String eventDelivery = "06";

	/**
	 * 利息明細データを生成
	 * @throws ParseException
	 */
	public void setInterestAndRepaymentDetailB() throws ParseException {

		// Rows are 18-column Vectors: 0 and 1 are the date, 2 the event name, 3 the currency, 5
		// and 16 the principal, 6 and 8 the balance, 9 the rate, 10 and 11 the interest period, 12
		// its days, 13 the interest, 14 the total payment, 15 "Normal" and 17 the event ID.
		Vector<String> Colum = new Vector<>();
		long days = 0;
		double interest = 0.0;
		double payInterest = 0.0;
		double remAmount = finalRemainAmount;
		// Per-period rate, still in percent, because getTotalAmount divides by 100. Example: rate
		// 6 with repaymentCycle 3 gives 6 * 3 / 12 = 1.5.
		double tempRate = rate * repaymentCycle / 12;
		double tempTotalAmount = 0.0;
		double totalAmount = 0.0;
		double repAmount = 0.0;
		boolean flag = false;

		Date startDate = null;
		Date endDate = null;
		Date loanDt = null;

		String curCode = "";
		String eventName = super.getWord("C02249");
		String eventId = this.eventDelivery;

		// Rows from other events are labeled "00", which calculateScheduleAgain also accepts as
		// the delivery row.
		if (isOther) {
			eventName = super.getWord("C02375");
			eventId = "00";
		}

		// Only "$" selects USD. Any other currency is rounded and formatted as JPY.
		if (this.cur.equals("$")) {
			curCode = USD;
		} else {
			curCode = JPY;
		}

		for (int counter = 0; counter < repaymentCount; counter++) {
			Colum = new Vector<>();

			// When repayments start after interest payments, the first pass writes interest-only
			// rows up to repaymentStart and then the first repayment row.
			if (counter == 0 && repaymentStart.after(interestRepaymentStart)) {
				// 1.利払時の計算
				// 初回の利息と返済金額はつけない
				// 返済金額なしの行を追加する
				startDate = deliveryDate;

				if (rateKbn == 1) {
					loanDt = interestRepaymentStart;
					endDate = loanDt;
				} else {
					// 一周期進める
					loanDt = interestRepaymentStart;
					endDate = DateUtil.addMonth(interestRepaymentStart, interestRepaymentCycle);
				}
				int inter = 0;
				if (rateKbn == 0) {
					// 利払回数

					inter = getInterval(interestRepaymentStart, repaymentStart) / interestRepaymentCycle;
				} else {

					inter = getInterval(interestRepaymentStart, repaymentStart) / interestRepaymentCycle;
				}

				// The row count is the interval divided by the cycle with integer division, so a
				// partial cycle adds no row.
				for (int i = 0; i < inter; i++) {
					Colum = new Vector<>();
					// Interest-only row: column 5 stays null, the balance does not change and the
					// total equals the interest.
					Colum.setSize(18);
					Colum.set(0, DateUtil.toYMDString(loanDt));
					Colum.set(1, DateUtil.toYMDString(loanDt));
					Colum.set(2, eventName);
					Colum.set(3, this.cur);
					Colum.set(6, dblToString(curCode, remAmount));
					Colum.set(8, dblToString(curCode, remAmount));
					Colum.set(9, dblToString1(String.valueOf(rate)));
					Colum.set(10, DateUtil.toYMDString(startDate));
					Colum.set(11, DateUtil.toYMDString(endDate));
					// Whole days only, because the millisecond difference is divided by one day
					// and any fraction is dropped.
					days = (endDate.getTime() - startDate.getTime()) / 86400000L;
					Colum.set(12, String.valueOf(days));
					// 利息
					interest = getInterestCalculate(remAmount, days, rate);
					interest = setAmountfraction(curCode, interest);
					Colum.set(13, dblToString(curCode, interest));
					Colum.set(14, dblToString(curCode, interest));

					Colum.set(15, "Normal");
					Colum.set(17, eventId);

					// 利払日を進め、返済日
					if (rateKbn == 1) {
						// 利払日と返済日も進む
						if (DateUtil.getMonth(loanDt) == 2
							&& DateUtil.getDay(loanDt) <= DateUtil.getDay(interestRepaymentStart)) {
							// 2月の場合
							loanDt = DateUtil.addMonth(loanDt, interestRepaymentCycle);
							// A February date can fall short of the start day. This keeps the
							// first eight characters of the formatted date and puts back the start
							// day, so later dates do not keep the shortened day.
							loanDt = DateUtil.toYMDDate(DateUtil.toYMDString(loanDt).subSequence(0, 8)
								+ String.valueOf(DateUtil.getDay(interestRepaymentStart)));
						} else {
							// 2月以外の月
							loanDt = DateUtil.addMonth(loanDt, interestRepaymentCycle);
						}

						// With rateKbn 1 the periods chain together, so each one starts where the
						// previous one ended.
						startDate = endDate;
						endDate = loanDt;
					} else {
						// 動かす日と利払日に違う

						if (DateUtil.getMonth(loanDt) == 2
							&& DateUtil.getDay(loanDt) <= DateUtil.getDay(interestRepaymentStart)) {
							// 2月の場合
							loanDt = DateUtil.addMonth(loanDt, interestRepaymentCycle);
							loanDt = DateUtil.toYMDDate(DateUtil.toYMDString(loanDt).subSequence(0, 8)
								+ String.valueOf(DateUtil.getDay(interestRepaymentStart)));
						} else {
							// 2月以外の月
							loanDt = DateUtil.addMonth(loanDt, interestRepaymentCycle);
						}

						// With other rateKbn values the period runs from the moved date to one
						// cycle after it.
						startDate = loanDt;

						if (DateUtil.getMonth(endDate) == 2
							&& DateUtil.getDay(endDate) <= DateUtil.getDay(interestRepaymentStart)) {
							// 2月の場合
							endDate = DateUtil.addMonth(loanDt, interestRepaymentCycle);
							endDate = DateUtil.toYMDDate(DateUtil.toYMDString(endDate).subSequence(0, 8)
								+ String.valueOf(DateUtil.getDay(interestRepaymentStart)));
						} else {
							// 2月以外の月
							endDate = DateUtil.addMonth(loanDt, interestRepaymentCycle);
						}

					}

					// 月末つけの場合
					if (interMonthEnd) {
						loanDt = getMonthEnd(loanDt);
						endDate = getMonthEnd(endDate);
						startDate = getMonthEnd(startDate);
					}

					scheduleCell.add(Colum);
				}

				// 月末つけの場合
				if (repMonthEnd) {
					loanDt = getMonthEnd(loanDt);
					endDate = getMonthEnd(endDate);
				}

				// 返済
				days = (endDate.getTime() - startDate.getTime()) / 86400000L;
				// The split uses the balloon-free interest, but column 13 shows payInterest, so
				// column 14 can differ from the installment.
				tempTotalAmount = getTotalAmount(remAmount, tempRate);// 元利均等
				tempTotalAmount = setAmountfraction(curCode, tempTotalAmount);
				interest = getTermInterestCalculate(finalRemainAmount, days, rate);
				interest = setAmountfraction(curCode, interest);
				// 利息
				payInterest = getInterestCalculate(finalRemainAmount, days, rate);

				// 返済金額計算
				repAmount = tempTotalAmount - interest;

				// 残金計算
				remAmount = remAmount - repAmount;

				Colum = new Vector<>();
				Colum.setSize(18);
				Colum.set(0, DateUtil.toYMDString(loanDt));
				Colum.set(1, DateUtil.toYMDString(loanDt));
				Colum.set(2, eventName);
				Colum.set(3, this.cur);
				Colum.set(5, dblToString(curCode, repAmount));
				Colum.set(6, dblToString(curCode, remAmount));
				Colum.set(8, dblToString(curCode, remAmount));
				Colum.set(9, dblToString1(String.valueOf(rate)));
				Colum.set(10, DateUtil.toYMDString(startDate));
				Colum.set(11, DateUtil.toYMDString(endDate));
				Colum.set(12, String.valueOf(days));

				// 利息
				Colum.set(13, dblToString(curCode, payInterest));
				totalAmount = repAmount + payInterest;
				Colum.set(14, dblToString(curCode, totalAmount));
				Colum.set(15, "Normal");
				Colum.set(16, dblToString(curCode, repAmount));

				Colum.set(17, eventId);

				scheduleCell.add(Colum);

				// Tells the next pass (rateKbn 0) to rebase loanDt onto repaymentStart.
				flag = true;
			} else {
				if (counter > 0) {
					if (rateKbn == 1) {
						if (DateUtil.getMonth(loanDt) == 2 && DateUtil.getDay(loanDt) < DateUtil.getDay(repaymentStart)) {
							// 2月の場合
							loanDt = DateUtil.addMonth(loanDt, repaymentCycle);
							loanDt = DateUtil.toYMDDate(DateUtil.toYMDString(loanDt).subSequence(0, 8)
								+ String.valueOf(DateUtil.getDay(repaymentStart)));
						} else {
							// 2月以外の月
							loanDt = DateUtil.addMonth(loanDt, repaymentCycle);
						}

						startDate = endDate;
						endDate = loanDt;

					} else {
						if (flag) {
							// Still before the first repayment date, so jump to it rather than
							// advancing a cycle.
							if (loanDt.before(repaymentStart)) {
								loanDt = repaymentStart;
							} else {
								if (DateUtil.getMonth(loanDt) == 2
									&& DateUtil.getDay(loanDt) < DateUtil.getDay(repaymentStart)) {
									// 2月の場合
									loanDt = DateUtil.addMonth(loanDt, repaymentCycle);
									loanDt = DateUtil.toYMDDate(DateUtil.toYMDString(loanDt).subSequence(0, 8)
										+ String.valueOf(DateUtil.getDay(repaymentStart)));
								} else {
									// 2月以外の月
									loanDt = DateUtil.addMonth(loanDt, repaymentCycle);
								}

							}

							startDate = loanDt;

							if (DateUtil.getMonth(loanDt) == 2
								&& DateUtil.getDay(loanDt) < DateUtil.getDay(repaymentStart)) {
								// 2月の場合
								endDate = DateUtil.addMonth(loanDt, repaymentCycle);
								endDate = DateUtil.toYMDDate(DateUtil.toYMDString(endDate).subSequence(0, 8)
									+ String.valueOf(DateUtil.getDay(repaymentStart)));
							} else {
								// 2月以外の月
								endDate = DateUtil.addMonth(loanDt, repaymentCycle);
							}
							flag = false;

						} else {

							if (DateUtil.getMonth(loanDt) == 2
								&& DateUtil.getDay(loanDt) < DateUtil.getDay(repaymentStart)) {
								// 2月の場合
								loanDt = DateUtil.addMonth(loanDt, repaymentCycle);
								loanDt = DateUtil.toYMDDate(DateUtil.toYMDString(loanDt).subSequence(0, 8)
									+ String.valueOf(DateUtil.getDay(repaymentStart)));
							} else {
								// 2月以外の月
								loanDt = DateUtil.addMonth(loanDt, repaymentCycle);
							}

							startDate = loanDt;

							if (DateUtil.getMonth(loanDt) == 2
								&& DateUtil.getDay(loanDt) < DateUtil.getDay(repaymentStart)) {
								// 2月の場合
								endDate = DateUtil.addMonth(loanDt, repaymentCycle);
								endDate = DateUtil.toYMDDate(DateUtil.toYMDString(endDate).subSequence(0, 8)
									+ String.valueOf(DateUtil.getDay(repaymentStart)));
							} else {
								// 2月以外の月
								endDate = DateUtil.addMonth(loanDt, repaymentCycle);
							}
						}

					}

					// 月末つけの場合
					if (repMonthEnd) {
						loanDt = getMonthEnd(loanDt);
						startDate = getMonthEnd(startDate);
						endDate = getMonthEnd(endDate);
					}

				} else {
					// 初回の日付を設定
					if (rateKbn == 1) {
						loanDt = interestRepaymentStart;
						startDate = this.deliveryDate;
						endDate = loanDt;

					} else {
						// 動かす日と利払日に違う
						loanDt = this.deliveryDate;
						startDate = this.deliveryDate;
						endDate = interestRepaymentStart;
					}

					// 月末つけの場合
					if (interMonthEnd) {
						loanDt = getMonthEnd(loanDt);
						startDate = getMonthEnd(startDate);
						endDate = getMonthEnd(endDate);
					}
				}

				days = (endDate.getTime() - startDate.getTime()) / 86400000L;
				// The installment is always based on finalRemainAmount, so it stays the same each
				// period while interest uses the running remAmount.
				tempTotalAmount = getTotalAmount(finalRemainAmount, tempRate);// 元利均等
				tempTotalAmount = setAmountfraction(curCode, tempTotalAmount);
				interest = getTermInterestCalculate(remAmount, days, rate);
				interest = setAmountfraction(curCode, interest);

				// 実際の利息
				payInterest = getInterestCalculate(remAmount, days, rate);

				// 残金計算
				double tempZan = remAmount + payInterest - tempTotalAmount;

				// 最後の返済金額
				if (counter == repaymentCount - 1) {
					// The last row repays the whole remainder, including any balloon, so the
					// balance ends at exactly zero.
					repAmount = remAmount;
					remAmount = 0.0;
				} else {

					if (tempZan <= 0) {
						repAmount = remAmount;
						remAmount = 0.0;
						// Ends the loop after this row is added, so no zero-balance rows follow.
						counter = repaymentCount;
					} else {
						repAmount = tempTotalAmount - interest;
						// 残金計算
						remAmount = remAmount - repAmount;
					}
				}
				Colum = new Vector<>();
				Colum.setSize(18);
				Colum.set(0, DateUtil.toYMDString(loanDt));
				Colum.set(1, DateUtil.toYMDString(loanDt));
				Colum.set(2, eventName);
				Colum.set(3, this.cur);
				Colum.set(5, dblToString(curCode, repAmount));
				Colum.set(6, dblToString(curCode, remAmount));
				Colum.set(8, dblToString(curCode, remAmount));
				Colum.set(9, dblToString1(String.valueOf(rate)));
				Colum.set(10, DateUtil.toYMDString(startDate));
				Colum.set(11, DateUtil.toYMDString(endDate));
				Colum.set(12, String.valueOf(days));

				// 利息
				Colum.set(13, dblToString(curCode, payInterest));
				totalAmount = repAmount + payInterest;
				Colum.set(14, dblToString(curCode, totalAmount));
				Colum.set(15, "Normal");
				Colum.set(16, dblToString(curCode, repAmount));

				Colum.set(17, eventId);

				// Sets the base that the next pass advances from.
				if (counter == 0) {
					// 利払日を逆算
					if (repaymentStart.equals(interestRepaymentStart) && rateKbn == 0) {
						if (DateUtil.getMonth(interestRepaymentStart) == 2
							&& DateUtil.getDay(interestRepaymentStart) < DateUtil.getDay(repaymentStart)) {
							// 2月の場合
							loanDt = DateUtil.addMonth(interestRepaymentStart, -repaymentCycle);
							loanDt = DateUtil.toYMDDate(DateUtil.toYMDString(loanDt).subSequence(0, 8)
								+ String.valueOf(DateUtil.getDay(repaymentStart)));
						} else {
							// 2月以外の月
							loanDt = DateUtil.addMonth(interestRepaymentStart, -repaymentCycle);
						}

						if (repMonthEnd) {
							loanDt = getMonthEnd(loanDt);
						}
					} else {
						loanDt = interestRepaymentStart;
					}

					flag = true;
				}

				scheduleCell.add(Colum);

			}

		}

		// When the cycles differ, interest rows for each interval are added separately.
		if (repaymentCycle != interestRepaymentCycle) {
			// 利息を　インターバル毎に利息金額を登録
			setInterestDetailB();
		}

	}

	/**
	 * バルーンを除いた金額の利息計算
	 * @param amount 金額
	 * @param days 日数
	 * @param tempRate 金利
	 * @return 利息
	 */
	protected double getTermInterestCalculate(double amount, long days, double tempRate) {
		double interest = 0.0;

		amount -= balloonAmount; // balloon
		// The balloon is excluded, so this interest is used to split an installment into principal
		// and interest. Example: 1,000,000 less a 200,000 balloon at 5% for 30 days over 360 gives
		// 800,000 * 0.05 * 30 / 360 ≈ 3,333.33.
		interest = amount * (tempRate / 100) * days / baseDays;

		return interest;
	}

	/**
	 * 利息のみ(実際利息)の計算
	 * @param amount 金額
	 * @param days 日数
	 * @param tempRate 金利
	 * @return 利息
	 */
	protected double getInterestCalculate(double amount, long days, double tempRate) {
		double interest = 0.0;

		// Interest on the full amount, shown in the row. Example: 1,000,000 at 5% for 30 days over
		// 360 gives about 4,166.67.
		interest = amount * (tempRate / 100) * days / baseDays;

		return interest;
	}

	/**
	 * 支払総額計算
	 * @param remAmount 残高
	 * @param tempRate 金利
	 * @return 支払総額
	 */
	protected double getTotalAmount(double remAmount, double tempRate) {
		double amount = 0.0;

		double rateCount = Math.pow((1 + tempRate / 100), repaymentCount);
		// Level installment on the balance less the balloon. Example: 1,200,000, tempRate 1 and 12
		// repayments give rateCount 1.01^12 ≈ 1.1268 and about 106,618 per period.
		amount = (remAmount - balloonAmount) * (tempRate / 100) * rateCount / (rateCount - 1);

		return amount;
	}

	/**
	 * 受渡日の前までの金利のみ明細を再計算
	 *
	 * @param model
	 * @param tempIndex 受渡日の前までの金利のみ元帳の最後列
	 * @throws ParseException
	 */
	protected void reCalculatePreDelivery(TableDataModel model, int tempIndex) throws ParseException {

		// 受渡日の最終行
		int deliveryRow = tempIndex;

		// イベント毎の金額
		Map<String, Double> amountMap = new HashMap<>();

		// Only rows before the delivery row are recalculated. A row with an amount in column 4
		// records that amount for its event ID. A row without one recalculates interest on the
		// last amount recorded for the same event ID, so such a row must come after one.
		for (int i = 0; i < deliveryRow; i++) {
			// 再計算で更新する項目
			String eventId = "";
			Date bankDate = null;
			Date strDate = null;
			Date endDate = null;
			String rateColum = "";
			int nissuu = 0;
			String risoku = "";

			// rateKbn 1: the period ends on this row's date and starts on the nearest earlier row
			// with the same event ID.
			if (rateKbn == 1) {
				Vector<String> Colum = scheduleCell.elementAt(i);
				eventId = (String) model.getTableDataItem(i, 17);

				// 金額あり＝＞金額変数の設定
				if (Util.isNullOrEmpty(model.getTableDataItem(i, 4))) {
					// 計算行の場合、計算処理を行う

					// 支払日・着日
					bankDate = DateUtil.toYMDDate((String) model.getTableDataItem(i, 1));
					endDate = DateUtil.toYMDDate((String) model.getTableDataItem(i, 1));

					for (int j = i - 1; j >= 0; j--) {
						if (eventId.equals(model.getTableDataItem(j, 17))) {
							strDate = DateUtil.toYMDDate((String) model.getTableDataItem(j, 1));

							// Stops at the first match.
							j = -1;
						}
					}

					// 利息日数
					nissuu = DateUtil.getDayCount(strDate, endDate);

					// 利率
					rateColum = (String) model.getTableDataItem(i, 9);

					// 利息
					risoku = calculate(amountMap.get(eventId).doubleValue(), rateColum, nissuu);

					// 番号-支払日
					Colum.set(1, DateUtil.toYMDString(bankDate));
					// 開始日
					Colum.set(10, DateUtil.toYMDString(strDate));
					// 終了日
					Colum.set(11, DateUtil.toYMDString(endDate));
					// 利息日数
					Colum.set(12, String.valueOf(nissuu));
					// 支払
					Colum.set(13, risoku);
					// 利息
					Colum.set(14, risoku);

					scheduleCell.set(i, Colum);
				} else {
					// 計算行以外の場合、金額を格納する
					amountMap.put(eventId, Double.parseDouble(stringFormat((String) model.getTableDataItem(i, 4))));
				}
			} else {
				// Other rateKbn values: the period starts on this row's date and ends on the next
				// row with the same event ID before the delivery row.
				Vector<String> Colum = scheduleCell.elementAt(i);
				eventId = (String) model.getTableDataItem(i, 17);

				// 金額あり＝＞金額変数の設定
				if (Util.isNullOrEmpty(model.getTableDataItem(i, 4))) {
					// 計算行の場合、計算処理を行う

					// 支払日・着日
					bankDate = DateUtil.toYMDDate((String) model.getTableDataItem(i, 1));
					strDate = DateUtil.toYMDDate((String) model.getTableDataItem(i, 1));

					for (int j = i + 1; j < deliveryRow; j++) {
						if (eventId.equals(model.getTableDataItem(j, 17))) {
							endDate = DateUtil.toYMDDate((String) model.getTableDataItem(j, 1));
							j = deliveryRow;
						}
					}

					// With no later match, the period ends on the delivery row's date.
					if (endDate == null) {
						endDate = DateUtil.toYMDDate((String) model.getTableDataItem(deliveryRow, 1));
					}

					// 利息日数
					nissuu = DateUtil.getDayCount(strDate, endDate);

					// 利率
					rateColum = (String) model.getTableDataItem(i, 9);

					// 利息
					risoku = calculate(amountMap.get(eventId).doubleValue(), rateColum, nissuu);

					// 番号-支払日
					Colum.set(1, DateUtil.toYMDString(bankDate));
					// 開始日
					Colum.set(10, DateUtil.toYMDString(strDate));
					// 終了日
					Colum.set(11, DateUtil.toYMDString(endDate));
					// 利息日数
					Colum.set(12, String.valueOf(nissuu));
					// 支払
					Colum.set(13, risoku);
					// 利息
					Colum.set(14, risoku);

					scheduleCell.set(i, Colum);
				} else {
					// 計算行以外の場合、金額を格納する
					amountMap.put(eventId, Double.parseDouble(stringFormat((String) model.getTableDataItem(i, 4))));
				}
			}

		}
	}

	/**
	 * 既存明細を再計算し、画面上に反映する
	 */
	public void calculateScheduleAgain() {
		try {
			// テーブル上のデータ
			TableDataModel model = dialogSchedule.ssJournal.getDataSource();
			// テーブルの編集状態に伴って画面上のデータをテーブルデータに反映
			dialogSchedule.ssJournal.commitEdit(true);

			if (model == null || model.getNumRows() == 0) {
				showMessage(dialogSchedule, "W00155", new Object[0]);
				return;
			}

			// 受渡行の検索
			int deliveryTempIndex = 0;
			// The delivery row is the first row with the delivery event or "00". If none is found
			// the index stays 0, and then nothing is recalculated locally and every row is sent.
			for (int i = 0; i < model.getNumRows(); i++) {
				if (eventDelivery.equals(model.getTableDataItem(i, 17))
					|| "00".equals(model.getTableDataItem(i, 17))) {
					deliveryTempIndex = i;
					break;
				}
			}

			if (deliveryTempIndex != 0) {
				// 受渡日前の明細を再計算
				reCalculatePreDelivery(model, deliveryTempIndex);
			}

			// 再計算してから新しい明細データ
			List<LoanDetail> detailList = new LinkedList<>();
			// scheduleCell must be in the same row order as the model. Only rows from the delivery
			// row onward are sent for recalculation.
			for (int i = deliveryTempIndex; i < model.getNumRows(); i++) {
				Vector<String> colum = scheduleCell.get(i);
				LoanDetail detail = getDetail(colum);
				detailList.add(detail);
			}

			// 表示された新しい元帳ヘッダデータ
			BaseLoanParam param = getloanParam();
			addSendValues("flag", "recal");
			addSendObject("base", param);
			addSendObject("detail", detailList);

			if (!request("OW0050LoansPayableMasterServlet")) {
				errorHandler(dialogSchedule);
			}

			// 再計算を行った新規明細データ
			List<LoanDetail> reDetail = (List<LoanDetail>) getResultObject();
			// When the header start date equals the loan date, the second returned row's
			// LMD_KARI_KIN is set to zero, so at least two rows must come back.
			if (param.getLMH_STR_DATE().equals(editCtrl.dialogLoanCtrl.dialogLoan.dtLoanDate.getValue())) {
				reDetail.get(1).setLMD_KARI_KIN(BigDecimal.ZERO);
			}
			Vector<Vector<String>> scheduleList = new Vector<>();

			Vector<Vector<String>> addlist = getVectorList(reDetail);

			if (deliveryTempIndex != 0) {
				// Rows before the delivery row keep their local recalculation and go first.
				for (int i = 0; i < deliveryTempIndex; i++) {
					scheduleList.add(scheduleCell.get(i));
				}
			}
			for (Vector<String> vector : addlist) {
				scheduleList.add(vector);

			}

			// The same Vector instance is refilled, so the scheduleCell reference stays unchanged.
			scheduleCell.removeAllElements();
			for (Vector<String> schedule : scheduleList) {
				scheduleCell.add(schedule);

			}
			// Later steps read the delivery row index from here.
			deliveryIndex = deliveryTempIndex;

			reCalculateFlag = true;
			reflectionInterestFlag = false;

			// 状態(INSERT DELETE UPDATE)
			setCellEdited();

			// 再表示
			dialogSchedule.initTable();
			setDataList(copyCell(scheduleCell, 0));

		} catch (Exception e) {
			errorHandler(dialogSchedule, e);
		}
	}

	/**
	 * 明細リストを表示用のベクタリストに変換
	 * @param list
	 * @return Vector
	 */
	protected Vector<Vector<String>> getVectorList(List<LoanDetail> list) {
		// Raw Vector, returned as Vector<Vector<String>> through an unchecked conversion.
		Vector vector = new Vector();

		for (LoanDetail detail : list) {
			Vector<String> colum = getVectorList(detail);
			vector.add(colum);

		}
		return vector;
	}

}
