package jp.co.zaltefen.trans.account.lm.report;

import com.klg.jclass.page.EndOfFrameException;
import com.klg.jclass.page.JCDrawStyle;
import com.klg.jclass.page.JCFrame;
import com.klg.jclass.page.JCPageTable;
import com.klg.jclass.page.JCTextStyle;

import java.math.BigDecimal;
import jp.co.zaltefen.trans.common.report.ReportLayout;

/**
 * Repayment / interest payment change list report.
 * Holds the report's state fields and the helpers that fill the table headers for the
 * yearly and monthly layouts.
 */
public class RepayInterestPayChgeListReport extends ReportLayout {

	/** 中央揃えテキストスタイル */
	private JCTextStyle centerStyle = createCenterStyle(8);

	/** 通常テキストスタイル */
	private JCTextStyle columnStyle = createColumnStyle(8);

	/** 返済金 */
	private String strPayment = getWord("C03252");

	/** 返済金合計 */
	private String strPaymentSum = getWord("C03253");

	/** 期首 */
	private String strBeginPeriod = getWord("C02569");

	/** 前期 */
	private String strFirHalfY = getWord("C03257");

	/** 後期 */
	private String strSecHalfY = getWord("C03258");

	/** 年間 */
	private String strInYear = getWord("C03254");

	/** 月 */
	private String strMonth = getWord("C02782");

	/** 年 */
	private String strYear = getWord("C02571");

	/** 明細期間(開始年) */
	private int intObjYear;

	private BigDecimal firstZanKin = BigDecimal.ZERO;

	/**
	 * Slots start out null. Only the scalar totals start at zero.
	 */
	private BigDecimal[] zanKin = new BigDecimal[7];

	private BigDecimal[] zanHenKin = new BigDecimal[7];

	private BigDecimal[] interestKin = new BigDecimal[7];

	private BigDecimal henKinYear = BigDecimal.ZERO;

	private BigDecimal interestKinYear = BigDecimal.ZERO;

	private BigDecimal firstZanKinPrincipal = BigDecimal.ZERO;

	private BigDecimal[] zanKinPrincipal = new BigDecimal[7];

	private BigDecimal[] zanHenKinPrincipal = new BigDecimal[7];

	private BigDecimal[] interestKinPrincipal = new BigDecimal[7];

	private BigDecimal henKinYearPrincipal = BigDecimal.ZERO;

	private BigDecimal interestKinYearPrincipal = BigDecimal.ZERO;

	private BigDecimal firstZanKinSwapDebt = BigDecimal.ZERO;

	private BigDecimal[] zanKinSwapDebt = new BigDecimal[7];

	private BigDecimal[] zanHenKinSwapDebt = new BigDecimal[7];

	private BigDecimal[] interestKinSwapDebt = new BigDecimal[7];

	private BigDecimal henKinYearSwapDebt = BigDecimal.ZERO;

	private BigDecimal interestKinYearSwapDebt = BigDecimal.ZERO;

	private BigDecimal firstZanKinSwapCredit = BigDecimal.ZERO;

	private BigDecimal[] zanKinSwapCredit = new BigDecimal[7];

	private BigDecimal[] zanHenKinSwapCredit = new BigDecimal[7];

	private BigDecimal[] interestKinSwapCredit = new BigDecimal[7];

	private BigDecimal henKinYearSwapCredit = BigDecimal.ZERO;

	private BigDecimal interestKinYearSwapCredit = BigDecimal.ZERO;

	/** 月(表示用) */
	private int[] month;

	/**
	 * Clears every amount field. The arrays themselves are kept and only their slots are nulled,
	 * so the loop bound of 7 must stay equal to the array lengths. After this call the scalar
	 * totals are null, not zero, so adding to them throws NullPointerException until they are
	 * reassigned.
	 */
	private void variableNull() {
		this.firstZanKin = null;
		this.firstZanKinPrincipal = null;
		this.firstZanKinSwapDebt = null;
		this.firstZanKinSwapCredit = null;

		for (int i = 0; i < 7; i++) {
			this.zanHenKin[i] = null;
			this.interestKin[i] = null;
			this.zanKin[i] = null;
			this.zanHenKinPrincipal[i] = null;
			this.interestKinPrincipal[i] = null;
			this.zanKinPrincipal[i] = null;
			this.zanHenKinSwapDebt[i] = null;
			this.interestKinSwapDebt[i] = null;
			this.zanKinSwapDebt[i] = null;
			this.zanHenKinSwapCredit[i] = null;
			this.interestKinSwapCredit[i] = null;
			this.zanKinSwapCredit[i] = null;
		}
		this.henKinYear = null;
		this.interestKinYear = null;
		this.henKinYearPrincipal = null;
		this.interestKinYearPrincipal = null;
		this.henKinYearSwapDebt = null;
		this.interestKinYearSwapDebt = null;
		this.henKinYearSwapCredit = null;
		this.interestKinYearSwapCredit = null;
	}

	/**
	 * 明細テーブル作成(年)
	 * 
	 * @param frame
	 * @param header
	 * @throws EndOfFrameException
	 */
	private void DetailTableYear(JCFrame frame, JCPageTable header) throws EndOfFrameException {
		// Columns 5 to 11 get the years intObjYear to intObjYear+6. For example, 2020 gives 2020
		// to 2026, each followed by strYear.
		String[] payment = new String[7];
		for (int i = 0; i < 7; i++) {
			payment[i] = String.valueOf(intObjYear + i) + strYear;
			// Column 4 repeats the first year above the beginning-period label, so columns 4 and 5
			// share one year.
			if (i == 0) {
				frame = header.getCellFrame(0, 4);
				frame.print(centerStyle, payment[i]);
				// A blank bottom border on row 0 makes the row 0 label and the row 1 label under
				// it read as one header cell.
				header.getCell(0, 4).setBottomBorderStyle(JCDrawStyle.BLANK);
			}
			frame = header.getCellFrame(0, 5 + i);
			frame.print(centerStyle, payment[i]);
			header.getCell(0, 5 + i).setBottomBorderStyle(JCDrawStyle.BLANK);
		}

		frame = header.getCellFrame(1, 4);
		frame.print(columnStyle, strBeginPeriod);
		for (int i = 0; i < 7; i++) {
			frame = header.getCellFrame(1, 5 + i);
			if (i == 0) {
				frame.print(columnStyle, strPayment);
				frame = header.getCellFrame(1, 4);
			} else {
				frame.print(columnStyle, strPayment);
			}
		}
	}

	/**
	 * 明細テーブル作成(月 前半6ヶ月)
	 * 
	 * @param frame
	 * @param header
	 * @throws EndOfFrameException
	 */
	private void DetailTableMonthFirst(JCFrame frame, JCPageTable header) throws EndOfFrameException {
		// Only the start year is shown, above the beginning-period column 4.
		String yearFirst = String.valueOf(intObjYear) + strYear;
		String[] payment = new String[6];
		frame = header.getCellFrame(0, 4);
		frame.print(centerStyle, yearFirst);
		header.getCell(0, 4).setBottomBorderStyle(JCDrawStyle.BLANK);
		frame = header.getCellFrame(1, 4);
		frame.print(columnStyle, strBeginPeriod);

		// Columns 5 to 10 hold months 0 to 5 and column 11 holds the first-half sum. month must
		// have at least 6 entries.
		for (int i = 0; i < 6; i++) {
			payment[i] = String.valueOf(month[i]) + strMonth;
			frame = header.getCellFrame(0, 5 + i);
			frame.print(centerStyle, payment[i]);
			header.getCell(0, 5 + i).setBottomBorderStyle(JCDrawStyle.BLANK);
			frame = header.getCellFrame(1, 5 + i);
			frame.print(columnStyle, strPayment);
		}
		frame = header.getCellFrame(0, 11);
		frame.print(centerStyle, strFirHalfY);
		header.getCell(0, 11).setBottomBorderStyle(JCDrawStyle.BLANK);
		frame = header.getCellFrame(1, 11);
		frame.print(columnStyle, strPaymentSum);
	}

	/**
	 * 明細テーブル作成(月 後半6ヶ月)
	 * 
	 * @param frame
	 * @param header
	 * @throws EndOfFrameException
	 */
	private void DetailTableMonthSecond(JCFrame frame, JCPageTable header) throws EndOfFrameException {
		// There is no beginning-period column here. Columns 4 to 9 hold month[6] to month[11], so
		// month needs 12 entries. Column 10 holds the second-half sum and column 11 the yearly
		// sum.
		String[] payment = new String[6];
		for (int i = 0; i < 6; i++) {
			payment[i] = String.valueOf(month[6 + i]) + strMonth;
			frame = header.getCellFrame(0, 4 + i);
			frame.print(centerStyle, payment[i]);
			header.getCell(0, 4 + i).setBottomBorderStyle(JCDrawStyle.BLANK);
			frame = header.getCellFrame(1, 4 + i);
			frame.print(columnStyle, strPayment);
		}
		frame = header.getCellFrame(0, 10);
		frame.print(centerStyle, strSecHalfY);
		header.getCell(0, 10).setBottomBorderStyle(JCDrawStyle.BLANK);
		frame = header.getCellFrame(1, 10);
		frame.print(columnStyle, strPaymentSum);

		frame = header.getCellFrame(0, 11);
		frame.print(centerStyle, strInYear);
		header.getCell(0, 11).setBottomBorderStyle(JCDrawStyle.BLANK);
		frame = header.getCellFrame(1, 11);
		frame.print(columnStyle, strPaymentSum);
	}

}
