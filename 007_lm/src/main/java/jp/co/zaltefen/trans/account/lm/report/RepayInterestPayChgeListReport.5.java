package jp.co.zaltefen.trans.account.lm.report;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Date;
import jp.co.zaltefen.trans.account.lm.entity.RepayInterestPayChgeListDto;
import jp.co.zaltefen.trans.common.report.ReportLayout;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 借入返済一覧表（返済金額変更分）
 */
public class RepayInterestPayChgeListReport extends ReportLayout {

	/** 対象年度 */
	private int intObjYear;

	/** 元本 */
	private BigDecimal firstZanKinPrincipal = BigDecimal.ZERO;

	/**
	 * Slots 0 to 5 hold the balance for each of the six report months; slot 6 is used only by the
	 * six-month total block. Slots start as null, not zero, until the helper methods fill them.
	 */
	private BigDecimal[] zanKinPrincipal = new BigDecimal[7];

	/**
	 * Repayment totals per month. Slots 0 to 5 are single months and slot 6 is the six-month sum,
	 * so a row in a shown month is added twice: once to its month and once to slot 6.
	 */
	private BigDecimal[] zanHenKinPrincipal = new BigDecimal[7];

	/**
	 * Interest totals, with the same slot layout as the repayment totals.
	 */
	private BigDecimal[] interestKinPrincipal = new BigDecimal[7];

	/** スワップ支払 */
	private BigDecimal firstZanKinSwapDebt = BigDecimal.ZERO;

	/**
	 * Swap payment totals, kept in the same seven-slot layout as the principal arrays.
	 */
	private BigDecimal[] zanKinSwapDebt = new BigDecimal[7];

	private BigDecimal[] zanHenKinSwapDebt = new BigDecimal[7];

	private BigDecimal[] interestKinSwapDebt = new BigDecimal[7];

	/** スワップ受取 */
	private BigDecimal firstZanKinSwapCredit = BigDecimal.ZERO;

	/**
	 * Swap receipt totals, kept in the same seven-slot layout as the principal arrays.
	 */
	private BigDecimal[] zanKinSwapCredit = new BigDecimal[7];

	private BigDecimal[] zanHenKinSwapCredit = new BigDecimal[7];

	private BigDecimal[] interestKinSwapCredit = new BigDecimal[7];
	
	/**
	 * Month numbers for the six columns, in display order. This must be set with at least six
	 * entries before writeRowMonthFirst runs, or indexing fails.
	 */
	private int[] month;

	/**
	 * Start month used for the carry-over cut. It must be set before rows are read, because it
	 * starts at 0.
	 */
	private int beginMonth = 0;
	/** 元本区分:元本 */
	private String strPrincipal = getWord("C00093");

	/** 元本区分:スワップ支払 */
	private String strSwapDebt = getWord("C02891");

	/** 元本区分:スワップ受取 */
	private String strSwapCredit = getWord("C02892");

	/**
	 * 明細1件分を繰越残と6ヶ月分の残高・返済・利息に集計する
	 * 
	 * @param chgeDto
	 * @throws ParseException
	 */
	private void writeRowMonthFirst(RepayInterestPayChgeListDto chgeDto) throws ParseException {
		// This value is compared without a null guard at the start-month check, so every row must
		// carry a repayment month.
		String chgeLmdBnkMonth = chgeDto.getLmdBnkMonth();
		// Year-month strings are compared with compareTo. Ordering by string therefore depends on
		// toYMString giving a fixed-width, year-first form.
		String chgeLmdKariMonth = DateUtil.toYMString(chgeDto.getLmhKariDate());
		// This is the start month built from the target year and beginMonth. Rows before it feed
		// the carry-over balance rather than the monthly columns.
		Date first = DateUtil.toYMDate(Integer.toString(intObjYear) + "/" + (Integer.toString(beginMonth)));
		// 期首より前の返済は繰越残に反映する
		if (chgeLmdBnkMonth.compareTo(DateUtil.toYMString(first)) < 0) {
			// 繰越残
			if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
				// Each row before the start month overwrites the previous one. The value kept
				// comes from the last such row read, so the result depends on the order rows are
				// passed in.
				firstZanKinPrincipal = chgeDto.getLmdZanKin();
			} else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
				firstZanKinSwapDebt = chgeDto.getLmdZanKin();
			} else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
				firstZanKinSwapCredit = chgeDto.getLmdZanKin();
			}
		}
		// Rows whose capital type matches none of the three labels are skipped. The type must not
		// be null, since equals is called on it directly.
		if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
			if (firstZanKinPrincipal == null) {
				// 期首以降に借入した場合、繰越残に表示しない
				if (chgeLmdKariMonth.compareTo(DateUtil.toYMString(first)) < 0) {
					// This fills the carry-over only while it is still null, and only for
					// borrowing made before the start month. It adds back this row's repayment to
					// get the balance before it, for example 800 remaining + 200 repaid = 1000.
					firstZanKinPrincipal = chgeDto.getLmdZanKin().add(chgeDto.getLmdHenKin());
				}
			}
		} else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
			// This follows the same carry-over rule as principal, applied to swap payments.
			if (firstZanKinSwapDebt == null) {
				if (chgeLmdKariMonth.compareTo(DateUtil.toYMString(first)) < 0) {
					firstZanKinSwapDebt = chgeDto.getLmdZanKin().add(chgeDto.getLmdHenKin());
				}
			}
		} else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
			// This follows the same carry-over rule as principal, applied to swap receipts.
			if (firstZanKinSwapCredit == null) {
				if (chgeLmdKariMonth.compareTo(DateUtil.toYMString(first)) < 0) {
					firstZanKinSwapCredit = chgeDto.getLmdZanKin().add(chgeDto.getLmdHenKin());
				}
			}
		}

		// 1ヶ月目の残高
		String month1 = DateUtil.toYMString(DateUtil.toYMDate(Integer.toString(intObjYear) + "/" + (Integer.toString(month[0]))));
		if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
			// The running balance for the month is passed back in, so getZanKin can keep or
			// replace what earlier rows set.
			zanKinPrincipal[0] = getZanKin(chgeLmdBnkMonth, chgeLmdKariMonth, month1, chgeDto, zanKinPrincipal[0]);
		} else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
			zanKinSwapDebt[0] = getZanKin(chgeLmdBnkMonth, chgeLmdKariMonth, month1, chgeDto, zanKinSwapDebt[0]);
		} else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
			zanKinSwapCredit[0] = getZanKin(chgeLmdBnkMonth, chgeLmdKariMonth, month1, chgeDto, zanKinSwapCredit[0]);
		}

		// 1ヶ月目の行
		if (Util.avoidNull(chgeDto.getLmdBnkMonth()).equals(month1)) {
			// 返済合計
			if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
				zanHenKinPrincipal[0] = addZanHenKin(zanHenKinPrincipal[0], chgeDto);
			} else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
				zanHenKinSwapDebt[0] = addZanHenKin(zanHenKinSwapDebt[0], chgeDto);
			} else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
				zanHenKinSwapCredit[0] = addZanHenKin(zanHenKinSwapCredit[0], chgeDto);
			}

			// 利息合計
			if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
				interestKinPrincipal[0] = addInterestKin(interestKinPrincipal[0], chgeDto);
			} else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
				interestKinSwapDebt[0] = addInterestKin(interestKinSwapDebt[0], chgeDto);
			} else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
				interestKinSwapCredit[0] = addInterestKin(interestKinSwapCredit[0], chgeDto);
			}
		}

		// 2ヶ月目の残高
		String month2 = DateUtil.toYMString(DateUtil.toYMDate(Integer.toString(setYear(1)) + "/"
			+ (Integer.toString(month[1]))));
		// From the second month on, the year comes from setYear(n) rather than intObjYear, so the
		// six columns can cross a year end.
		if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
			zanKinPrincipal[1] = getZanKin(chgeLmdBnkMonth, chgeLmdKariMonth, month2, chgeDto, zanKinPrincipal[1]);
		} else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
			zanKinSwapDebt[1] = getZanKin(chgeLmdBnkMonth, chgeLmdKariMonth, month2, chgeDto, zanKinSwapDebt[1]);
		} else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
			zanKinSwapCredit[1] = getZanKin(chgeLmdBnkMonth, chgeLmdKariMonth, month2, chgeDto, zanKinSwapCredit[1]);
		}

		// 2ヶ月目の行
		if (Util.avoidNull(chgeDto.getLmdBnkMonth()).equals(month2)) {
			// 返済合計
			if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
				zanHenKinPrincipal[1] = addZanHenKin(zanHenKinPrincipal[1], chgeDto);
			} else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
				zanHenKinSwapDebt[1] = addZanHenKin(zanHenKinSwapDebt[1], chgeDto);
			} else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
				zanHenKinSwapCredit[1] = addZanHenKin(zanHenKinSwapCredit[1], chgeDto);
			}

			// 利息合計
			if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
				interestKinPrincipal[1] = addInterestKin(interestKinPrincipal[1], chgeDto);
			} else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
				interestKinSwapDebt[1] = addInterestKin(interestKinSwapDebt[1], chgeDto);
			} else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
				interestKinSwapCredit[1] = addInterestKin(interestKinSwapCredit[1], chgeDto);
			}
		}

		// 3ヶ月目の残高
		String month3 = DateUtil.toYMString(DateUtil.toYMDate(Integer.toString(setYear(2)) + "/"
			+ (Integer.toString(month[2]))));
		if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
			zanKinPrincipal[2] = getZanKin(chgeLmdBnkMonth, chgeLmdKariMonth, month3, chgeDto, zanKinPrincipal[2]);
		} else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
			zanKinSwapDebt[2] = getZanKin(chgeLmdBnkMonth, chgeLmdKariMonth, month3, chgeDto, zanKinSwapDebt[2]);
		} else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
			zanKinSwapCredit[2] = getZanKin(chgeLmdBnkMonth, chgeLmdKariMonth, month3, chgeDto, zanKinSwapCredit[2]);
		}

		// 3ヶ月目の行
		if (Util.avoidNull(chgeDto.getLmdBnkMonth()).equals(month3)) {
			// 返済合計
			if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
				zanHenKinPrincipal[2] = addZanHenKin(zanHenKinPrincipal[2], chgeDto);
			} else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
				zanHenKinSwapDebt[2] = addZanHenKin(zanHenKinSwapDebt[2], chgeDto);
			} else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
				zanHenKinSwapCredit[2] = addZanHenKin(zanHenKinSwapCredit[2], chgeDto);
			}

			// 利息合計
			if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
				interestKinPrincipal[2] = addInterestKin(interestKinPrincipal[2], chgeDto);
			} else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
				interestKinSwapDebt[2] = addInterestKin(interestKinSwapDebt[2], chgeDto);
			} else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
				interestKinSwapCredit[2] = addInterestKin(interestKinSwapCredit[2], chgeDto);
			}
		}

		// 4ヶ月目の残高
		String month4 = DateUtil.toYMString(DateUtil.toYMDate(Integer.toString(setYear(3)) + "/"
			+ (Integer.toString(month[3]))));
		if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
			zanKinPrincipal[3] = getZanKin(chgeLmdBnkMonth, chgeLmdKariMonth, month4, chgeDto, zanKinPrincipal[3]);
		} else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
			zanKinSwapDebt[3] = getZanKin(chgeLmdBnkMonth, chgeLmdKariMonth, month4, chgeDto, zanKinSwapDebt[3]);
		} else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
			zanKinSwapCredit[3] = getZanKin(chgeLmdBnkMonth, chgeLmdKariMonth, month4, chgeDto, zanKinSwapCredit[3]);
		}

		// 4ヶ月目の行
		if (Util.avoidNull(chgeDto.getLmdBnkMonth()).equals(month4)) {
			// 返済合計
			if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
				zanHenKinPrincipal[3] = addZanHenKin(zanHenKinPrincipal[3], chgeDto);
			} else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
				zanHenKinSwapDebt[3] = addZanHenKin(zanHenKinSwapDebt[3], chgeDto);
			} else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
				zanHenKinSwapCredit[3] = addZanHenKin(zanHenKinSwapCredit[3], chgeDto);
			}

			// 利息合計
			if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
				interestKinPrincipal[3] = addInterestKin(interestKinPrincipal[3], chgeDto);
			} else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
				interestKinSwapDebt[3] = addInterestKin(interestKinSwapDebt[3], chgeDto);
			} else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
				interestKinSwapCredit[3] = addInterestKin(interestKinSwapCredit[3], chgeDto);
			}
		}

		// 5ヶ月目の残高
		String month5 = DateUtil.toYMString(DateUtil.toYMDate(Integer.toString(setYear(4)) + "/"
			+ (Integer.toString(month[4]))));
		if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
			zanKinPrincipal[4] = getZanKin(chgeLmdBnkMonth, chgeLmdKariMonth, month5, chgeDto, zanKinPrincipal[4]);
		} else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
			zanKinSwapDebt[4] = getZanKin(chgeLmdBnkMonth, chgeLmdKariMonth, month5, chgeDto, zanKinSwapDebt[4]);
		} else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
			zanKinSwapCredit[4] = getZanKin(chgeLmdBnkMonth, chgeLmdKariMonth, month5, chgeDto, zanKinSwapCredit[4]);
		}

		// 5ヶ月目の行
		if (Util.avoidNull(chgeDto.getLmdBnkMonth()).equals(month5)) {
			// 返済合計
			if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
				zanHenKinPrincipal[4] = addZanHenKin(zanHenKinPrincipal[4], chgeDto);
			} else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
				zanHenKinSwapDebt[4] = addZanHenKin(zanHenKinSwapDebt[4], chgeDto);
			} else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
				zanHenKinSwapCredit[4] = addZanHenKin(zanHenKinSwapCredit[4], chgeDto);
			}

			// 利息合計
			if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
				interestKinPrincipal[4] = addInterestKin(interestKinPrincipal[4], chgeDto);
			} else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
				interestKinSwapDebt[4] = addInterestKin(interestKinSwapDebt[4], chgeDto);
			} else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
				interestKinSwapCredit[4] = addInterestKin(interestKinSwapCredit[4], chgeDto);
			}
		}

		// 6ヶ月目の残高
		String month6 = DateUtil.toYMString(DateUtil.toYMDate(Integer.toString(setYear(5)) + "/"
			+ (Integer.toString(month[5]))));
		if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
			zanKinPrincipal[5] = getZanKin(chgeLmdBnkMonth, chgeLmdKariMonth, month6, chgeDto, zanKinPrincipal[5]);
		} else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
			zanKinSwapDebt[5] = getZanKin(chgeLmdBnkMonth, chgeLmdKariMonth, month6, chgeDto, zanKinSwapDebt[5]);
		} else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
			zanKinSwapCredit[5] = getZanKin(chgeLmdBnkMonth, chgeLmdKariMonth, month6, chgeDto, zanKinSwapCredit[5]);
		}

		// 6ヶ月目の行
		if (Util.avoidNull(chgeDto.getLmdBnkMonth()).equals(month6)) {
			// 返済合計
			if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
				zanHenKinPrincipal[5] = addZanHenKin(zanHenKinPrincipal[5], chgeDto);
			} else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
				zanHenKinSwapDebt[5] = addZanHenKin(zanHenKinSwapDebt[5], chgeDto);
			} else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
				zanHenKinSwapCredit[5] = addZanHenKin(zanHenKinSwapCredit[5], chgeDto);
			}

			// 利息合計
			if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
				interestKinPrincipal[5] = addInterestKin(interestKinPrincipal[5], chgeDto);
			} else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
				interestKinSwapDebt[5] = addInterestKin(interestKinSwapDebt[5], chgeDto);
			} else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
				interestKinSwapCredit[5] = addInterestKin(interestKinSwapCredit[5], chgeDto);
			}
		}

		// 6ヶ月間合計
		Date firstDate = DateUtil.toYMDate(Integer.toString(intObjYear) + "/" + (Integer.toString(month[0])));
		// The end of the range is the sixth column's year and month. The total therefore covers
		// exactly the months shown.
		Date lstDate = DateUtil.toYMDate(Integer.toString(setYear(5)) + "/" + (Integer.toString(month[5])));

		// Both ends are inclusive. A missing repayment month becomes an empty string, which sorts
		// before any year-month and is left out of the total.
		if (Util.avoidNull(chgeDto.getLmdBnkMonth()).compareTo(DateUtil.toYMString(firstDate)) >= 0
			&& Util.avoidNull(chgeDto.getLmdBnkMonth()).compareTo(DateUtil.toYMString(lstDate)) <= 0) {

			// 返済合計
			if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
				zanHenKinPrincipal[6] = addZanHenKin(zanHenKinPrincipal[6], chgeDto);
			} else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
				zanHenKinSwapDebt[6] = addZanHenKin(zanHenKinSwapDebt[6], chgeDto);
			} else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
				zanHenKinSwapCredit[6] = addZanHenKin(zanHenKinSwapCredit[6], chgeDto);
			}

			// 利息合計
			if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
				interestKinPrincipal[6] = addInterestKin(interestKinPrincipal[6], chgeDto);
			} else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
				interestKinSwapDebt[6] = addInterestKin(interestKinSwapDebt[6], chgeDto);
			} else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
				interestKinSwapCredit[6] = addInterestKin(interestKinSwapCredit[6], chgeDto);
			}
		}
	}

}
