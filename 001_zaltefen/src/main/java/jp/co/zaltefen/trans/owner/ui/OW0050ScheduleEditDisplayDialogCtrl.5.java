package jp.co.zaltefen.trans.owner.ui;
import java.io.IOException;
import java.text.ParseException;
import java.util.Currency;
import java.util.Date;
import java.util.Locale;
import java.util.Vector;

import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;

public class OW0050ScheduleEditDisplayDialogCtrl extends TAppletClientBase {

	/** JPY */
	protected static final String JPY = Currency.getInstance(Locale.JAPAN).getCurrencyCode();

	/** US dollar */
	protected static final String USD = Currency.getInstance(Locale.US).getCurrencyCode();

	/**
	 * Each row has 18 slots. 0 and 1 are row dates, 2 the event name, 3 the currency, 5 the
	 * repayment, 6 and 8 the balance, 9 the rate, 10 to 12 the interest period and days, 13 the
	 * interest, 14 the repayment plus interest, 16 the principal and 17 the event code.
	 */
	protected Vector<Vector> scheduleCell;

	/** 受取ｲﾍﾞﾝﾄﾅﾝﾊﾞｰ */
	public int deliveryIndex = -1;

	/** 金種借入最終元金円貨換算額 */
	public double finalRemainAmount = 0;

	/** 受取ｲﾍﾞﾝﾄ日 */
	public Date deliveryEndDate = null;

	/** 月末日を返済日としてｽｹｼﾞｭｰﾙ作成をする(true)・しない(false) */
	protected boolean repMonthEnd = false;

	/** 通貨 */
	public String cur = "";

	/** ﾛｰﾝ実行日 */
	public Date loanDate = null;

	/** 金利 */
	public double rate = 0;

	/** 返済開始日 */
	public Date repaymentStart = null;

	/** 返済周期(借入) */
	public int repaymentCycle = 1;

	/** 利息開始日 */
	public Date interestRepaymentStart = null;

	/** 返済周期(利息) */
	public int interestRepaymentCycle = 1;

	/** バルーン金額　残高 */
	public double balloonAmount = 0;

	/** 金利区分( 0:定額、1:変動) */
	public int rateKbn = 1;
	
	/** ｲﾍﾞﾝﾄｺｰﾄﾞ 受取 */
	protected String eventDelivery = "06";

	/**
	 * fix金額に関連する金利詳細併せてiterestcell設定
	 * @param loanDate_ ローン返済終了日
	 * @param eventCode 該当イベントコード
	 * @param eventName 該当イベント名
	 * @throws IOException
	 * @throws ParseException
	 */
	protected void setInterestCells(Date loanDate_, String eventCode, String eventName) throws IOException,
			ParseException {

		Date dWork1 = interestRepaymentStart;
		Date dWork2 = loanDate_;
		boolean bStart = true;
		boolean bIf = true;

		dWork1 = interestRepaymentStart;

		// Steps one month per row regardless of interestRepaymentCycle, until isSmallerThenByYMD
		// reports loanDate_ before the period end. A fixed rate then adds a last row cut at
		// loanDate_; a variable rate adds none.
		while (bIf) {

			Vector<String> vWork;
			Date wStartDate1 = null;
			Date wStartDate2 = null;
			Date wEndDate = null;

			vWork = new Vector<String>();
			vWork.setSize(18);
			// The first period starts at loanDate. With a variable rate its end is
			// interestRepaymentStart itself, not a month later.
			if (bStart) {
				wStartDate1 = dWork1;
				wStartDate2 = loanDate;
				if (rateKbn == 0) {
					dWork1 = DateUtil.addMonth(dWork1, 1);
				}
				wEndDate = dWork1;

			} else {
				wStartDate1 = dWork1;
				wStartDate2 = dWork1;
				dWork1 = DateUtil.addMonth(dWork1, 1);
				wEndDate = dWork1;
			}

			double wDbl = 0;

			if (rateKbn == 0) {
				vWork.set(0, DateUtil.toYMDString(wStartDate2));
				vWork.set(1, DateUtil.toYMDString(wStartDate2));
				if (bStart) {
					vWork.set(0, DateUtil.toYMDString(wStartDate1));
					vWork.set(1, DateUtil.toYMDString(wStartDate1));
				}
				wDbl = getCurrentRate(DateUtil.toYMDString(wStartDate2));
				vWork.set(9, dblToString1(String.valueOf(wDbl)));
			} else {
				vWork.set(0, DateUtil.toYMDString(wEndDate));

				vWork.set(1, DateUtil.toYMDString(wEndDate));

				wDbl = getCurrentRate(DateUtil.toYMDString(wStartDate2));
				vWork.set(9, dblToString1(String.valueOf(wDbl)));

			}
			vWork.set(2, eventName); // ｲﾍﾞﾝﾄ名
			vWork.set(3, cur);

			vWork.set(4, "");

			vWork.set(5, "");

			// 元金残高円貨
			vWork.set(6, "");

			vWork.set(7, "");

			// 元金残高金種
			vWork.set(8, "");

			// 利息期間開始日
			vWork.set(10, DateUtil.toYMDString(wStartDate2));

			// 利息期間終了日
			vWork.set(11, DateUtil.toYMDString(wEndDate));

			// 利息計算日数
			vWork.set(12, String.valueOf(DateUtil.getDayCount(wStartDate2, wEndDate)));

			// 利息
			vWork.set(13, "");

			vWork.set(14, "");

			vWork.set(15, "Normal");
			
			vWork.set(16, "");

			// ｲﾍﾞﾝﾄコード
			vWork.set(17, eventCode);

			// スケジュールセル返済日次第iterestcell設定
			if (Util.isSmallerThenByYMD(dWork2, wEndDate)) {
				if (rateKbn == 0) {
					vWork.set(11, DateUtil.toYMDString(dWork2));
					vWork.set(12, String.valueOf(DateUtil.getDayCount(wStartDate2, dWork2)));
					scheduleCell.add(vWork);
				}
				bIf = false;
			} else {
				scheduleCell.add(vWork);
			}

			bStart = false;
		}
	}

	/**
	 * fix金額に関連する金利(残高元金併せて)再設定
	 * @param curCode 通貨コード
	 * @throws NumberFormatException
	 * @throws IOException
	 * @throws ParseException
	 */
	protected void setInterestDetailC(String curCode) throws NumberFormatException, IOException, ParseException {
		// 受取日の次の行,nextstep利息再計算用
		int column = deliveryIndex + 1;
		// 最後まで行に元金残高,金利を再設定
		Vector temp = (Vector) scheduleCell.elementAt(deliveryIndex);
		// The balance starts from the delivery row's slot 6, so deliveryIndex must point at an
		// existing row.
		double liquidatedAmount = StringTodouble((String) temp.get(6));
		double liquidatedAmount2 = liquidatedAmount;
		for (int i = column; i < scheduleCell.size(); i++) {

			Vector colum = (Vector) scheduleCell.elementAt(i);
			Vector colum1 = (Vector) scheduleCell.elementAt(i - 1);
			double amount = 0;
			double interest = 0;
			if (!Util.isNullOrEmpty(colum.elementAt(5))) {
				// 返済額取得
				amount = StringTodouble((String) colum.elementAt(5));
				liquidatedAmount = liquidatedAmount - amount;
				scheduleCell.get(i).set(14, dblToString(curCode, amount));
			}
			if (!Util.isNullOrEmpty(colum.elementAt(10))) {
				scheduleCell.get(i).set(6, dblToString(curCode, liquidatedAmount));
				scheduleCell.get(i).set(8, dblToString(curCode, liquidatedAmount));
				// 利息
				if (rateKbn == 0) {
					// A fixed rate charges the balance after this row's repayment at the rate for
					// this row's date. The variable branch uses the balance before it and the
					// previous row's rate, so interest is in arrears.
					interest = getInterestCalculate(liquidatedAmount, Integer.parseInt((String) colum.get(12)),
							getCurrentRate((String) colum.get(1)));
					scheduleCell.get(i).set(13, dblToString(curCode, interest));
					scheduleCell.get(i).set(14, dblToString(curCode, interest));
				} else {
					// 前回の元金残高と前行の金利で計算
					interest = getInterestCalculate(liquidatedAmount2, Integer.parseInt((String) colum.get(12)),
							getCurrentRate((String) colum1.get(1)));
					scheduleCell.get(i).set(13, dblToString(curCode, interest));
					scheduleCell.get(i).set(14, dblToString(curCode, interest));
				}
				// 次の利息計算用に元金残高を保持
				liquidatedAmount2 = liquidatedAmount;
			}
			// Only a null slot 5 keeps the last row out; an empty string still enters with amount
			// left at 0. colum is the live row, so get(12) below reads the day count rewritten
			// just above.
			if (rateKbn == 1 && i == scheduleCell.size() - 1
					&& colum.elementAt(5) != null) {
				// 利息期間設定
				Date startDate = DateUtil.toYMDDate((String) scheduleCell.get(i - 1).get(1));
				Date endDate = DateUtil.toYMDDate((String) scheduleCell.get(i).get(1));
				scheduleCell.get(i).set(10, DateUtil.toYMDString(startDate));
				scheduleCell.get(i).set(11, DateUtil.toYMDString(endDate));

				scheduleCell.get(i).set(12, String.valueOf(DateUtil.getDayCount(startDate, endDate)));

				// 利息計算
				interest = getInterestCalculate(liquidatedAmount2, Integer.parseInt((String) colum.get(12)),
						getCurrentRate((String) colum.get(1)));
				scheduleCell.get(i).set(13, dblToString(curCode, interest));
				scheduleCell.get(i).set(14, dblToString(curCode, interest + amount));
			}
		}
	}

	/**
	 * 利息詳細計算
	 * @return boolean
	 * @throws ParseException
	 * @throws IOException
	 */
	public boolean setInterestDetailA() throws ParseException, IOException {
		Vector tempCells = new Vector();
		Vector iterestcell = new Vector();
		Vector<String> colum1 = new Vector<String>();
		Vector<String> colum2 = new Vector<String>();
		Vector<String> colum = new Vector<String>();

		// 受取日の行から開始
		int column1 = deliveryIndex;
		int column2 = 0;
		int i = 0;

		while (column1 + 1 < scheduleCell.size()) {

			colum = new Vector<String>();
			colum1 = new Vector<String>();
			colum2 = new Vector<String>();
			colum.setSize(18);
			colum1.setSize(18);
			colum2.setSize(18);

			column2 = column1 + 1;
			colum1 = (Vector) scheduleCell.elementAt(column1);
			colum2 = (Vector) scheduleCell.elementAt(column2);

			tempCells = setInterestDetailA(interestRepaymentCycle, colum1, colum2);

			// row2 is replaced by what the overload returns. When it returns nothing, the row is
			// appended at the end of the list rather than put back at column2.
			scheduleCell.removeElementAt(column2);
			if (tempCells.size() == 0) {
				scheduleCell.add(colum2);
			}
			for (i = 0; i < tempCells.size(); i++) {
				iterestcell = (Vector) tempCells.elementAt(i);
				scheduleCell.insertElementAt(iterestcell, column1 + i + 1);
			}
			if (rateKbn == 1) {
				// A variable rate stops as soon as row2's balance is at or below balloonAmount.
				// Slot 6 must parse as a plain double.
				if (Double.parseDouble(colum2.elementAt(6)) <= balloonAmount) {
					return true;
				}
			} else {
				// A fixed rate keeps going, but copies the last row's slot 5 into slot 14 whenever
				// row2's balance is at or below balloonAmount.
				if (Double.parseDouble(colum2.elementAt(6)) <= balloonAmount) {
					colum = (Vector) scheduleCell.get(scheduleCell.size() - 1);
					colum.set(14, colum.get(5));
					scheduleCell.set(scheduleCell.size() - 1, colum);
				}
			}
			// Advancing by the inserted count makes the last inserted row the next row1.
			column1 = column1 + tempCells.size();
			i++;
		}// while終了

		return true;
	}

	/**
	 * 利息詳細計算
	 * @return boolean
	 * @throws ParseException
	 */
	public boolean setInterestDetailB() throws ParseException {
		Vector tempCells = new Vector();
		Vector iterestcell = new Vector();
		Vector<String> colum1 = new Vector<String>();
		Vector<String> colum2 = new Vector<String>();
		Vector<String> colum = new Vector<String>();

		// 受取日の次の行,nextstep利息情報取得用
		int column1 = deliveryIndex;
		// With a fixed rate and equal start dates, row1 starts one row after the delivery row.
		if (rateKbn == 0 && repaymentStart.equals(interestRepaymentStart)) {
			column1++;
		}
		// 最後行取得用
		colum = (Vector) scheduleCell.elementAt(scheduleCell.size() - 1);

		int column2 = 0;
		int i = 0;
		int repCount = 0;
		while (column1 + 1 < scheduleCell.size()) {
			colum = new Vector<String>();
			colum1 = new Vector<String>();
			colum2 = new Vector<String>();
			colum.setSize(18);
			colum1.setSize(18);
			colum2.setSize(18);

			column2 = column1 + 1;
			// 利息詳細情報取得用
			colum1 = (Vector) scheduleCell.elementAt(column1);
			colum2 = (Vector) scheduleCell.elementAt(column2);

			// ローン返済開始日以降の行を対象とする
			Date colloanDate = DateUtil.toYMDDate((String) colum1.elementAt(1));
			// Rows dated before repaymentStart only advance the cursor.
			if (colloanDate.before(repaymentStart)) {
				column1++;
			} else {
				// 取得した一部の情報をtempCellsに設定
				if (repCount == 0) {
					// ローン返済開始日＝利息開始日(定額)の場合は１行目を処理しない
					if (!(rateKbn == 0 && repaymentStart.equals(interestRepaymentStart))) {
						tempCells = setInterestDetailB(repaymentCycle, interestRepaymentCycle, colum1, colum2);
						scheduleCell.removeElementAt(column2);
					}
				} else {
					tempCells = setInterestDetailB(repaymentCycle, interestRepaymentCycle, colum1, colum2);
					scheduleCell.removeElementAt(column2);
				}

				for (i = 0; i < tempCells.size(); i++) {
					iterestcell = (Vector) tempCells.elementAt(i);
					scheduleCell.insertElementAt(iterestcell, column1 + i + 1);
				}

				// 初回で処理しなかった場合は行位置を進めない
				// ---------------------------------------------------------
				if (repCount == 0 && rateKbn == 0
						&& repaymentStart.equals(interestRepaymentStart)) {
					// 何もしない
				} else {
					column1 = column1 + tempCells.size();
				}
				// ---------------------------------------------------------
			}
		// repCount grows on every pass, including passes that only skip rows dated before
		// repaymentStart. So the first-row exception applies only when the very first examined row
		// already falls on or after repaymentStart.
		i++;
		repCount++;
		} // while終了

		// 最終行の一個前から元金残高取得
		// 最後行金額0
		colum = (Vector) scheduleCell.elementAt(scheduleCell.size() - 2);
		// The final row settles the remainder. With 1000 on the row before it and 5 interest in
		// slot 13, slots 5 and 16 get 1000, slot 14 gets 1005 and the balance becomes 0. At least
		// two rows are needed.
		double liquidatedAmount = Double.parseDouble(colum.get(6));

		// 最後行設定
		colum = (Vector) scheduleCell.elementAt(scheduleCell.size() - 1);
		colum.setElementAt("0", 6);
		colum.setElementAt("0", 8);
		colum.setElementAt(DecimalUtil.doubleToString(liquidatedAmount), 5);
		colum.setElementAt(DecimalUtil.doubleToString(liquidatedAmount), 16);
		liquidatedAmount = liquidatedAmount + Double.parseDouble(colum.get(13));
		colum.setElementAt(DecimalUtil.doubleToString(liquidatedAmount), 14);
		scheduleCell.set(scheduleCell.size() - 1, colum);

		return true;
	}

	/**
	 * 利息詳細計算
	 * @param repaymentCycle 返済サイクル
	 * @param interestCycle 利息サイクル
	 * @param row1 1行目
	 * @param row2 2行目
	 * @return Vector
	 * @throws ParseException
	 */
	public Vector setInterestDetailB(int repaymentCycle, int interestCycle, Vector<String> row1, Vector<String> row2)
			throws ParseException {

		Vector tempCells = new Vector();
		Vector<String> colum = new Vector<String>();

		double wRate = rate;

		long diffDate = 0;

		double wInterest = 0;
		double wDbl = 0;

		Date startDate = null;
		Date endDate = null;

		Date sDate = DateUtil.toYMDDate(row1.elementAt(1));
		Date eDate = DateUtil.toYMDDate(row2.elementAt(1));

		// 月末日を返済日としてｽｹｼﾞｭｰﾙ作成をする(true)場合は月末に変換
		if (repMonthEnd) {
			sDate = getMonthEnd(sDate);
			eDate = getMonthEnd(eDate);
		}

		int column1 = 0;

		String curCode = "";

		// Only "$" selects USD; any other cur, including an empty one, is passed on to the amount
		// helpers as JPY.
		if (cur.equals("$")) {
			curCode = USD;
		} else {
			curCode = JPY;
		}

		// For a fixed rate at repaymentStart, the opening balance is finalRemainAmount unless
		// interest and repayment start together, in which case row1's own balance is used.
		if (sDate.equals(repaymentStart) && rateKbn == 0) {

			if (!repaymentStart.equals(interestRepaymentStart)) {
				wDbl = finalRemainAmount;
			} else {
				wDbl = Double.parseDouble(row1.elementAt(6));
			}
			// 利息情報行計算
			// 利息開始日＜ローン返済開始日の時に利息情報作成
			if (repaymentStart.after(interestRepaymentStart)) {

				Date dWork1 = repaymentStart;
				startDate = dWork1;

				// ２月で日が返済開始日の日より小さい場合は返済開始日の日に合わせる
				if (DateUtil.getMonth(startDate) == 2
						&& DateUtil.getDay(startDate) < DateUtil.getDay(repaymentStart)) {
					endDate = DateUtil.addMonth(startDate, interestRepaymentCycle);
					endDate = DateUtil.toYMDDate((DateUtil.toYMDString(endDate)).subSequence(0, 8)
							+ String.valueOf(DateUtil.getDay(repaymentStart)));
				} else {
					endDate = DateUtil.addMonth(startDate, interestRepaymentCycle);
				}

				if (repMonthEnd) {
					endDate = getMonthEnd(endDate);
				}
				//条件再设定を行う
				row1.set(10, DateUtil.toYMDString(startDate));// 利息期間開始日
				row1.set(11, DateUtil.toYMDString(endDate));// 利息期間終了日

				// 日数計算
				diffDate = (endDate.getTime() - startDate.getTime()) / (60 * 60 * 1000 * 24);
				row1.set(12, String.valueOf(diffDate));
				wInterest = getInterestCalculate(wDbl, diffDate, wRate);

				// 取得陪を定められた小数点小数点に変換
				wInterest = setAmountfraction(curCode, wInterest);

				row1.set(13, DecimalUtil.doubleToString(wInterest));
				// Slot 14 is the interest plus row1's principal in slot 16, which must parse as a
				// number.
				row1.set(14, dblToString(curCode, wInterest + Double.parseDouble(row1.elementAt(16))));
			}
		}

		// 利息サマリー行期間開始情報取得
		int wPutInRow = getInterval(sDate, eDate) / interestCycle - 1;
		Date wDate = DateUtil.toYMDDate(row1.elementAt(1));
		endDate = wDate;
		startDate = endDate;

		// Every inserted row carries row1's slot 6 balance unchanged, because no principal is
		// repaid between row1 and row2. Its rate comes from the rate field, not getCurrentRate.
		for (int i = 0; i < wPutInRow; i++) {
			colum = new Vector<String>();
			colum.setSize(18);
			// 借入元金残高円貨＜＝＞前行残高円貨
			wDbl = Double.parseDouble(row1.elementAt(6));
			// ※利息サマリ計算
			// ====期間開始日終了日start===
			if (DateUtil.getMonth(wDate) == 2 && DateUtil.getDay(wDate) < DateUtil.getDay(repaymentStart)) {
				// When wDate is in February on a day earlier than repaymentStart's day, the
				// shifted date keeps its first eight YMD characters and takes repaymentStart's day
				// again.
				wDate = DateUtil.addMonth(wDate, interestCycle);
				wDate = DateUtil.toYMDDate((DateUtil.toYMDString(wDate)).subSequence(0, 8)
						+ String.valueOf(DateUtil.getDay(repaymentStart)));
			} else {
				wDate = DateUtil.addMonth(wDate, interestCycle);
			}
			// 利息後払い
			if (rateKbn == 1) {
				// A variable rate charges in arrears, from the previous period end up to the new
				// date.
				startDate = endDate;
				endDate = wDate;
			// 利息前払い
			} else if (rateKbn == 0) {
				// A fixed rate charges in advance, from the new date one interestCycle forward.
				startDate = wDate;
				if (DateUtil.getMonth(wDate) == 2 && DateUtil.getDay(wDate) < DateUtil.getDay(repaymentStart)) {
					endDate = DateUtil.addMonth(wDate, interestCycle);
					endDate = DateUtil.toYMDDate((DateUtil.toYMDString(endDate)).subSequence(0, 8)
							+ String.valueOf(DateUtil.getDay(repaymentStart)));
				} else {
					endDate = DateUtil.addMonth(wDate, interestCycle);
				}
			}

			// ====期間開始日終了日===
			if (repMonthEnd) {
				wDate = getMonthEnd(wDate);
				startDate = getMonthEnd(startDate);
				endDate = getMonthEnd(endDate);
			}
			// -------
			// 開始日、開始日
			colum.set(column1, DateUtil.toYMDString(wDate));
			column1++;
			colum.set(column1, DateUtil.toYMDString(wDate));
			column1++;

			// ｲﾍﾞﾝﾄ名
			colum.set(column1, row1.elementAt(2));
			column1++;
			// 通貨
			colum.set(column1, cur);
			column1++;

			column1++;

			column1++;

			// 借入元金残高円貨
			colum.set(column1, dblToString(curCode, wDbl));
			column1++;

			column1++;
			// 借入元金残高金種
			colum.set(column1, dblToString(curCode, wDbl));

			column1++;
			// 金利set
			// 借入金利(金種ごと)
			colum.set(column1, dblToString1(String.valueOf(rate)));

			column1 = 10;
			// 利息期間開始日
			colum.set(column1, DateUtil.toYMDString(startDate));
			column1++;
			// 利息期間終了日
			colum.set(column1, DateUtil.toYMDString(endDate));
			column1++;
			// 日数
			diffDate = (endDate.getTime() - startDate.getTime()) / (60 * 60 * 1000 * 24);
			colum.set(column1, String.valueOf(diffDate));
			column1++;
			// 利息
			// 利息計算,取得陪を定められた小数点小数点に変換
			wInterest = getInterestCalculate(wDbl, diffDate, wRate);
			wInterest = setAmountfraction(curCode, wInterest);
			colum.set(column1, DecimalUtil.doubleToString(wInterest));
			column1++;
			colum.set(column1, DecimalUtil.doubleToString(wInterest));
			column1++;

			// 返済区分
			colum.set(column1, "Normal");
			column1++;

			column1++;
			// ｲﾍﾞﾝﾄｺｰﾄﾞ 受取
			colum.set(column1, eventDelivery);
			column1 = 0;

			tempCells.add(colum);
		}

		// 最終ｻﾏﾘｰ
		if (rateKbn == 1) {
			wDbl = Double.parseDouble(row1.elementAt(6));
		} else if (rateKbn == 0) {
			wDbl = Double.parseDouble(row1.elementAt(6));
		}
			// 残りの日数繰り越す
		if (rateKbn == 1) {

			row2.set(9, DecimalUtil.doubleToString(wRate));
			// If no rows were inserted, endDate is still row1's own slot 1 date, so this carried
			// period spans the whole gap to eDate.
			column1 = 10;
			// 利息期間開始日
			row2.set(column1, DateUtil.toYMDString(endDate));
			column1++;
			// 利息期間終了日
			row2.set(column1, DateUtil.toYMDString(eDate));
			column1++;
			// 日数
			diffDate = (eDate.getTime() - endDate.getTime()) / (60 * 60 * 1000 * 24);
			row2.set(column1, String.valueOf(diffDate));
			column1++;
			// 利息 取得陪を定められた小数点小数点に変換
			wInterest = getInterestCalculate(wDbl, diffDate, wRate);
			wInterest = setAmountfraction(curCode, wInterest);
			row2.set(column1, DecimalUtil.doubleToString(wInterest));
			column1++;
			// 最終
			column1 = 0;
			// 元金返済設定
			// ================================================
			wRate = rate * repaymentCycle / 12;
			// wRate now holds rate scaled to one repayment period: rate 6 with repaymentCycle 3
			// gives 1.5. The interest above was computed before this reassignment, with the
			// unscaled rate. Subtracting the term interest leaves slots 5 and 16 with only the
			// principal part.
			double wAmount = getTotalAmount(finalRemainAmount, wRate);

			// 取得陪を定められた小数点小数点に変換
			wAmount = setAmountfraction(curCode, wAmount);

			double dTermInterest = getTermInterestCalculate(wDbl, diffDate, rate);
			// 取得陪を定められた小数点小数点に変換
			dTermInterest = setAmountfraction(curCode, dTermInterest);
			wAmount = wAmount - dTermInterest;
			// ================================================
			// 開始日終了日計算済、利息、次設定
			row2.set(5, dblToString(curCode, wAmount));
			row2.set(16, dblToString(curCode, wAmount));
			wDbl = wDbl - wAmount;
			row2.set(6, dblToString(curCode, wDbl));
			row2.set(8, dblToString(curCode, wDbl));
			double dTemp = wAmount + wInterest;
			row2.set(14, dblToString(curCode, dTemp));
			tempCells.add(row2);

		}
		// 最終ｻﾏﾘｰ(定額)
		else if (rateKbn == 0 && !eDate.equals(deliveryEndDate)) {

			// A fixed rate pays in advance, so row2's period starts at eDate and runs one
			// interestRepaymentCycle forward. A row2 dated deliveryEndDate gets no summary.
			row2.set(9, DecimalUtil.doubleToString(wRate));
			column1 = 10;
			row2.set(column1, DateUtil.toYMDString(eDate));
			// 利息期間開始日
			column1++;
			// 利息期間終了日
			if (DateUtil.getMonth(eDate) == 2 && DateUtil.getDay(eDate) < DateUtil.getDay(repaymentStart)) {
				endDate = DateUtil.addMonth(eDate, interestRepaymentCycle);
				endDate = DateUtil.toYMDDate((DateUtil.toYMDString(endDate)).subSequence(0, 8)
						+ String.valueOf(DateUtil.getDay(repaymentStart)));
			} else {
				endDate = DateUtil.addMonth(eDate, interestRepaymentCycle);
			}
			row2.set(column1, DateUtil.toYMDString(endDate));

			if (repMonthEnd) {
				row2.set(column1,
						DateUtil.toYMDString(getMonthEnd(DateUtil.addMonth(eDate, interestRepaymentCycle))));
			}
			column1++;

			// 日数.繰り越し計算,
			// ------------------------
			if (repMonthEnd) {
				diffDate = (getMonthEnd(endDate).getTime() - eDate.getTime())
						/ (60 * 60 * 1000 * 24);
			} else {
				diffDate = (endDate.getTime() - eDate.getTime())
						/ (60 * 60 * 1000 * 24);
			}

			row2.set(column1, String.valueOf(diffDate));
			column1++;
			wInterest = getInterestCalculate(wDbl, diffDate, wRate);
			wInterest = setAmountfraction(curCode, wInterest);
			row2.set(column1, DecimalUtil.doubleToString(wInterest));

			column1++;
			// 終り
			column1 = 0;
			// ================================================
			wRate = rate * repaymentCycle / 12;

			double wAmount = getTotalAmount(finalRemainAmount, wRate);

			// 取得陪を定められた小数点小数点に変換
			wAmount = setAmountfraction(curCode, wAmount);

			// 利息終り
			double dTermInterest = getTermInterestCalculate(wDbl, diffDate, rate);
			// 取得陪を定められた小数点小数点に変換
			dTermInterest = setAmountfraction(curCode, dTermInterest);
			wAmount = wAmount - dTermInterest;
			// ================================================

			// 開始日終了日計算済、利息、次設定
			row2.set(5, dblToString(curCode, wAmount));
			row2.set(16, dblToString(curCode, wAmount));
			wDbl = wDbl - wAmount;
			row2.set(6, dblToString(curCode, wDbl));
			row2.set(8, dblToString(curCode, wDbl));
			double dTemp = wAmount + wInterest;
			row2.set(14, dblToString(curCode, dTemp));

			tempCells.add(row2);
		}

		// Callers remove row2 from the schedule before inserting this result, so row2 stays only
		// when a summary branch added it. row1 and row2 are also modified in place.
		return tempCells;
	}

}
