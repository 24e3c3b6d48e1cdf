package jp.co.zaltefen.trans.account.lm.report;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Date;
import jp.co.zaltefen.trans.account.lm.entity.RepayInterestPayChgeListDto;
import jp.co.zaltefen.trans.common.report.ReportLayout;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * Report layout for the second half of the year. For each of three kinds it keeps monthly
 * balances, change amounts and interest. Array slots 0-5 are the 7th to 12th months, and slot 6 is
 * the second-half total.
 */
public class RepayInterestPayChgeListReport extends ReportLayout {

    // /////////////////////////////////////////////////////////////////////////////////////////////////
    // /////////// private変数 ////////////
    private int intObjYear; // 対象年

    // 残高金額
    private BigDecimal[] zanKinPrincipal = new BigDecimal[7];
    /**
     * Array elements start null. getZanKin treats null as "no balance yet" for that month.
     */
    private BigDecimal[] zanKinSwapDebt = new BigDecimal[7];
    private BigDecimal[] zanKinSwapCredit = new BigDecimal[7];

    // 変更金額
    private BigDecimal[] zanHenKin = new BigDecimal[7];
    private BigDecimal[] zanHenKinPrincipal = new BigDecimal[7];
    /**
     * Year totals start at zero. They collect every row whose debit month falls within the twelve
     * months.
     */
    private BigDecimal henKinYearPrincipal = BigDecimal.ZERO;
    private BigDecimal[] zanHenKinSwapDebt = new BigDecimal[7];
    private BigDecimal henKinYearSwapDebt = BigDecimal.ZERO;
    private BigDecimal[] zanHenKinSwapCredit = new BigDecimal[7];
    private BigDecimal henKinYearSwapCredit = BigDecimal.ZERO;

    // 利息金額
    private BigDecimal[] interestKinPrincipal = new BigDecimal[7];
    private BigDecimal interestKinYearPrincipal = BigDecimal.ZERO;
    private BigDecimal[] interestKinSwapDebt = new BigDecimal[7];
    private BigDecimal interestKinYearSwapDebt = BigDecimal.ZERO;
    private BigDecimal[] interestKinSwapCredit = new BigDecimal[7];
    private BigDecimal interestKinYearSwapCredit = BigDecimal.ZERO;

    // 月（数値）
    private int[] month;

    /**
     * Rows are sorted by comparing their capital kind with these words. A row that matches none of
     * the three adds nothing anywhere.
     */
    private String strPrincipal = getWord("C00093");// 元本
    private String strSwapDebt = getWord("C02891");// スワップ（借手）
    private String strSwapCredit = getWord("C02892");// スワップ（貸手）

    /**
     * １帳票行の出力（後半）
     * 
     * @param chgeDto
     * @throws ParseException
     */
    private void writeRowMonthSecond(RepayInterestPayChgeListDto chgeDto) throws ParseException {
        String chgeLmdBnkMonth = chgeDto.getLmdBnkMonth(); // 変更：引落日
        String chgeLmdKariMonth = DateUtil.toYMString(chgeDto.getLmhKariDate()); // 変更：借入日

        // The seventh column uses month[6] but fills slot 0 of the arrays. month[] and the arrays
        // are offset by 6.
        String month7 = DateUtil.toYMString(DateUtil.toYMDate(Integer.toString(setYear(6)) + "/"
                + Integer.toString(month[6])));
        // 7ヶ月目
        if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
            // Called for every row, whatever its debit month. Whether the value changes is decided
            // inside getZanKin.
            zanKinPrincipal[0] = getZanKin(chgeLmdBnkMonth, chgeLmdKariMonth, month7, chgeDto, zanKinPrincipal[0]); // 残高金額
        } else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
            zanKinSwapDebt[0] = getZanKin(chgeLmdBnkMonth, chgeLmdKariMonth, month7, chgeDto, zanKinSwapDebt[0]);
        } else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
            zanKinSwapCredit[0] = getZanKin(chgeLmdBnkMonth, chgeLmdKariMonth, month7, chgeDto, zanKinSwapCredit[0]);
        }
        // Change and interest amounts count only in the month matching the row's debit month.
        // Balances also carry into later months.
        if (Util.avoidNull(chgeDto.getLmdBnkMonth()).equals(month7)) {// 変更：引落日
            if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
                zanHenKinPrincipal[0] = addZanHenKin(zanHenKinPrincipal[0], chgeDto); // 変更金額
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
                zanHenKinSwapDebt[0] = addZanHenKin(zanHenKinSwapDebt[0], chgeDto);
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
                zanHenKinSwapCredit[0] = addZanHenKin(zanHenKinSwapCredit[0], chgeDto);
            }
            if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
                interestKinPrincipal[0] = addInterestKin(interestKinPrincipal[0], chgeDto); // 利息金額
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
                interestKinSwapDebt[0] = addInterestKin(interestKinSwapDebt[0], chgeDto);
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
                interestKinSwapCredit[0] = addInterestKin(interestKinSwapCredit[0], chgeDto);
            }
        }

        String month8 = DateUtil.toYMString(DateUtil.toYMDate(Integer.toString(setYear(7)) + "/"
                + Integer.toString(month[7])));
        // 8ヶ月目
        if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
            zanKinPrincipal[1] = getZanKin(chgeLmdBnkMonth, chgeLmdKariMonth, month8, chgeDto, zanKinPrincipal[1]); // 残高金額
        } else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
            zanKinSwapDebt[1] = getZanKin(chgeLmdBnkMonth, chgeLmdKariMonth, month8, chgeDto, zanKinSwapDebt[1]);
        } else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
            zanKinSwapCredit[1] = getZanKin(chgeLmdBnkMonth, chgeLmdKariMonth, month8, chgeDto, zanKinSwapCredit[1]);
        }
        if (Util.avoidNull(chgeDto.getLmdBnkMonth()).equals(month8)) {// 変更：引落日
            if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
                zanHenKinPrincipal[1] = addZanHenKin(zanHenKinPrincipal[1], chgeDto); // 変更金額
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
                zanHenKinSwapDebt[1] = addZanHenKin(zanHenKinSwapDebt[1], chgeDto);
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
                zanHenKinSwapCredit[1] = addZanHenKin(zanHenKinSwapCredit[1], chgeDto);
            }
            if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
                interestKinPrincipal[1] = addInterestKin(interestKinPrincipal[1], chgeDto); // 利息金額
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
                interestKinSwapDebt[1] = addInterestKin(interestKinSwapDebt[1], chgeDto);
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
                interestKinSwapCredit[1] = addInterestKin(interestKinSwapCredit[1], chgeDto);
            }
        }

        String month9 = DateUtil.toYMString(DateUtil.toYMDate(Integer.toString(setYear(8)) + "/"
                + Integer.toString(month[8])));
        // 9ヶ月目
        if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
            zanKinPrincipal[2] = getZanKin(chgeLmdBnkMonth, chgeLmdKariMonth, month9, chgeDto, zanKinPrincipal[2]); // 残高金額
        } else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
            zanKinSwapDebt[2] = getZanKin(chgeLmdBnkMonth, chgeLmdKariMonth, month9, chgeDto, zanKinSwapDebt[2]);
        } else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
            zanKinSwapCredit[2] = getZanKin(chgeLmdBnkMonth, chgeLmdKariMonth, month9, chgeDto, zanKinSwapCredit[2]);
        }
        if (Util.avoidNull(chgeDto.getLmdBnkMonth()).equals(month9)) {// 変更：引落日
            if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
                zanHenKinPrincipal[2] = addZanHenKin(zanHenKinPrincipal[2], chgeDto); // 変更金額
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
                zanHenKinSwapDebt[2] = addZanHenKin(zanHenKinSwapDebt[2], chgeDto);
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
                zanHenKinSwapCredit[2] = addZanHenKin(zanHenKinSwapCredit[2], chgeDto);
            }
            if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
                interestKinPrincipal[2] = addInterestKin(interestKinPrincipal[2], chgeDto); // 利息金額
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
                interestKinSwapDebt[2] = addInterestKin(interestKinSwapDebt[2], chgeDto);
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
                interestKinSwapCredit[2] = addInterestKin(interestKinSwapCredit[2], chgeDto);
            }
        }

        String month10 = DateUtil.toYMString(DateUtil.toYMDate(Integer.toString(setYear(9)) + "/"
                + Integer.toString(month[9])));
        // 10ヶ月目
        if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
            zanKinPrincipal[3] = getZanKin(chgeLmdBnkMonth, chgeLmdKariMonth, month10, chgeDto, zanKinPrincipal[3]); // 残高金額
        } else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
            zanKinSwapDebt[3] = getZanKin(chgeLmdBnkMonth, chgeLmdKariMonth, month10, chgeDto, zanKinSwapDebt[3]);
        } else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
            zanKinSwapCredit[3] = getZanKin(chgeLmdBnkMonth, chgeLmdKariMonth, month10, chgeDto, zanKinSwapCredit[3]);
        }
        if (Util.avoidNull(chgeDto.getLmdBnkMonth()).equals(month10)) {
            // Only the 10th month also adds into the overall zanHenKin slot.
            zanHenKin[3] = addZanHenKin(zanHenKin[3], chgeDto); // 変更金額（全体）
            if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
                zanHenKinPrincipal[3] = addZanHenKin(zanHenKinPrincipal[3], chgeDto); // 変更金額
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
                zanHenKinSwapDebt[3] = addZanHenKin(zanHenKinSwapDebt[3], chgeDto);
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
                zanHenKinSwapCredit[3] = addZanHenKin(zanHenKinSwapCredit[3], chgeDto);
            }
            if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
                interestKinPrincipal[3] = addInterestKin(interestKinPrincipal[3], chgeDto); // 利息金額
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
                interestKinSwapDebt[3] = addInterestKin(interestKinSwapDebt[3], chgeDto);
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
                interestKinSwapCredit[3] = addInterestKin(interestKinSwapCredit[3], chgeDto);
            }
        }

        String month11 = DateUtil.toYMString(DateUtil.toYMDate(Integer.toString(setYear(10)) + "/"
                + Integer.toString(month[10])));
        // 11ヶ月目
        if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
            zanKinPrincipal[4] = getZanKin(chgeLmdBnkMonth, chgeLmdKariMonth, month11, chgeDto, zanKinPrincipal[4]); // 残高金額
        } else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
            zanKinSwapDebt[4] = getZanKin(chgeLmdBnkMonth, chgeLmdKariMonth, month11, chgeDto, zanKinSwapDebt[4]);
        } else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
            zanKinSwapCredit[4] = getZanKin(chgeLmdBnkMonth, chgeLmdKariMonth, month11, chgeDto, zanKinSwapCredit[4]);
        }
        if (Util.avoidNull(chgeDto.getLmdBnkMonth()).equals(month11)) {// 変更：引落日
            if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
                zanHenKinPrincipal[4] = addZanHenKin(zanHenKinPrincipal[4], chgeDto); // 変更金額
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
                zanHenKinSwapDebt[4] = addZanHenKin(zanHenKinSwapDebt[4], chgeDto);
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
                zanHenKinSwapCredit[4] = addZanHenKin(zanHenKinSwapCredit[4], chgeDto);
            }
            if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
                interestKinPrincipal[4] = addInterestKin(interestKinPrincipal[4], chgeDto); // 利息金額
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
                interestKinSwapDebt[4] = addInterestKin(interestKinSwapDebt[4], chgeDto);
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
                interestKinSwapCredit[4] = addInterestKin(interestKinSwapCredit[4], chgeDto);
            }
        }

        String month12 = DateUtil.toYMString(DateUtil.toYMDate(Integer.toString(setYear(11)) + "/"
                + Integer.toString(month[11])));
        // 12ヶ月目
        if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
            zanKinPrincipal[5] = getZanKin(chgeLmdBnkMonth, chgeLmdKariMonth, month12, chgeDto, zanKinPrincipal[5]); // 残高金額
        } else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
            zanKinSwapDebt[5] = getZanKin(chgeLmdBnkMonth, chgeLmdKariMonth, month12, chgeDto, zanKinSwapDebt[5]);
        } else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
            zanKinSwapCredit[5] = getZanKin(chgeLmdBnkMonth, chgeLmdKariMonth, month12, chgeDto, zanKinSwapCredit[5]);
        }
        if (Util.avoidNull(chgeDto.getLmdBnkMonth()).equals(month12)) {// 変更：引落日
            if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
                zanHenKinPrincipal[5] = addZanHenKin(zanHenKinPrincipal[5], chgeDto); // 変更金額
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
                zanHenKinSwapDebt[5] = addZanHenKin(zanHenKinSwapDebt[5], chgeDto);
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
                zanHenKinSwapCredit[5] = addZanHenKin(zanHenKinSwapCredit[5], chgeDto);
            }
            if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
                interestKinPrincipal[5] = addInterestKin(interestKinPrincipal[5], chgeDto); // 利息金額
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
                interestKinSwapDebt[5] = addInterestKin(interestKinSwapDebt[5], chgeDto);
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
                interestKinSwapCredit[5] = addInterestKin(interestKinSwapCredit[5], chgeDto);
            }
        }

        // The first month is built from intObjYear directly, not from setYear(0).
        Date firstDate = DateUtil.toYMDate(Integer.toString(intObjYear) + "/" + Integer.toString(month[0]));
        // The sixth month marks the boundary. The second-half total starts after it.
        Date halfDate = DateUtil.toYMDate(Integer.toString(setYear(5)) + "/" + Integer.toString(month[5]));
        Date lstDate = DateUtil.toYMDate(Integer.toString(setYear(11)) + "/" + Integer.toString(month[11]));

        // 下期合計
        if (Util.avoidNull(chgeDto.getLmdBnkMonth()).compareTo(DateUtil.toYMString(halfDate)) > 0
                && Util.avoidNull(chgeDto.getLmdBnkMonth()).compareTo(DateUtil.toYMString(lstDate)) <= 0) {
            if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
                zanHenKinPrincipal[6] = addZanHenKin(zanHenKinPrincipal[6], chgeDto); // 変更金額
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
                zanHenKinSwapDebt[6] = addZanHenKin(zanHenKinSwapDebt[6], chgeDto);
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
                zanHenKinSwapCredit[6] = addZanHenKin(zanHenKinSwapCredit[6], chgeDto);
            }
            if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
                interestKinPrincipal[6] = addInterestKin(interestKinPrincipal[6], chgeDto); // 利息金額
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
                interestKinSwapDebt[6] = addInterestKin(interestKinSwapDebt[6], chgeDto);
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
                interestKinSwapCredit[6] = addInterestKin(interestKinSwapCredit[6], chgeDto);
            }
        }

        // 年間合計
        if (Util.avoidNull(chgeDto.getLmdBnkMonth()).compareTo(DateUtil.toYMString(firstDate)) >= 0
                && Util.avoidNull(chgeDto.getLmdBnkMonth()).compareTo(DateUtil.toYMString(lstDate)) <= 0) {
            if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
                henKinYearPrincipal = addZanHenKin(henKinYearPrincipal, chgeDto); // 変更金額
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
                henKinYearSwapDebt = addZanHenKin(henKinYearSwapDebt, chgeDto);
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
                henKinYearSwapCredit = addZanHenKin(henKinYearSwapCredit, chgeDto);
            }
            if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
                interestKinYearPrincipal = addInterestKin(interestKinYearPrincipal, chgeDto); // 利息金額
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
                interestKinYearSwapDebt = addInterestKin(interestKinYearSwapDebt, chgeDto);
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
                interestKinYearSwapCredit = addInterestKin(interestKinYearSwapCredit, chgeDto);
            }
        }
    }

    /**
      * 残高取得（変更）
      * 
      * @param chgeLmdBnkDate
      * @param chgeLmdKariDate
      * @param intObjDate
      * @param chgeDto
      * @param bigZanKin 残高金額
      * @return 残高金額
      */
    private BigDecimal getZanKin(String chgeLmdBnkDate, String chgeLmdKariDate, String intObjDate,
            RepayInterestPayChgeListDto chgeDto, BigDecimal bigZanKin) {
        // Starts from the value already held for this month. A row that does not qualify leaves it
        // unchanged.
        BigDecimal bigZan = bigZanKin;

        // 引落日が未設定の場合は借入日で判定する
        if (chgeLmdBnkDate != null && chgeLmdBnkDate.compareTo(intObjDate) <= 0) {
            // A debit month at or before the target month replaces the held balance with this
            // row's balance. Later rows therefore override earlier ones.
            bigZan = chgeDto.getLmdZanKin();
        }

        // Reached only while no balance is held and this row's debit month did not qualify. A
        // balance set earlier is never replaced by the borrowing-date rule.
        if (bigZan == null) {
            // The borrowing month is compared here without a null check, unlike the debit month.
            if (chgeLmdKariDate.compareTo(intObjDate) <= 0) {
                // The change amount is not yet debited in this case. Adding it back gives the
                // balance before the change. For example, balance 800 and change 200 show 1000.
                bigZan = chgeDto.getLmdZanKin().add(chgeDto.getLmdHenKin());
            } else {
                // When the borrowing month is after the target month, the month stays without a
                // balance.
                bigZan = null;
            }
        }

        return bigZan;
    }
}
