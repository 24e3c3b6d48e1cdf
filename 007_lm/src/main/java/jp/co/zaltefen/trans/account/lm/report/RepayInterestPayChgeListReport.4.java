package jp.co.zaltefen.trans.account.lm.report;

import java.math.BigDecimal;
import jp.co.zaltefen.trans.account.lm.entity.RepayInterestPayChgeListDto;
import jp.co.zaltefen.trans.common.report.ReportLayout;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;

/**
 * Repayment interest payment change list report.
 */
public class RepayInterestPayChgeListReport extends ReportLayout {

    /** 1年目 */
    private static final int FIRST_YEAR = 0;

    /** 2年目 */
    private static final int SECOND_YEAR = 1;

    /** 3年目 */
    private static final int THIRD_YEAR = 2;

    /** 4年目 */
    private static final int FOURTH_YEAR = 3;

    /** 5年目 */
    private static final int FIFTH_YEAR = 4;

    /** 6年目 */
    private static final int SIXTH_YEAR = 5;

    /** 7年目 */
    private static final int SEVENTH_YEAR = 6;

    /** 利息対象年度 */
    private int intObjYear;

    /** (元本)期首残高 */
    private BigDecimal firstZanKinPrincipal = BigDecimal.ZERO;

    /** (元本)残高(1年度～7年度) */
    private BigDecimal[] zanKinPrincipal = new BigDecimal[7];

    /** (元本)残高変動(1年度～7年度) */
    private BigDecimal[] zanHenKinPrincipal = new BigDecimal[7];

    /** (元本)利息(1年度～7年度) */
    private BigDecimal[] interestKinPrincipal = new BigDecimal[7];

    /** (スワップ支払)期首残高 */
    private BigDecimal firstZanKinSwapDebt = BigDecimal.ZERO;

    /** (スワップ支払)残高(1年度～7年度) */
    private BigDecimal[] zanKinSwapDebt = new BigDecimal[7];

    /** (スワップ支払)残高変動(1年度～7年度) */
    private BigDecimal[] zanHenKinSwapDebt = new BigDecimal[7];

    /** (スワップ支払)利息(1年度～7年度) */
    private BigDecimal[] interestKinSwapDebt = new BigDecimal[7];

    /** (スワップ受取)期首残高 */
    private BigDecimal firstZanKinSwapCredit = BigDecimal.ZERO;

    /** (スワップ受取)残高(1年度～7年度) */
    private BigDecimal[] zanKinSwapCredit = new BigDecimal[7];

    /** (スワップ受取)残高変動(1年度～7年度) */
    private BigDecimal[] zanHenKinSwapCredit = new BigDecimal[7];

    /** (スワップ受取)利息(1年度～7年度) */
    private BigDecimal[] interestKinSwapCredit = new BigDecimal[7];

    /** 区分(元本) */
    private String strPrincipal = getWord("C00093");

    /** 区分(スワップ支払) */
    private String strSwapDebt = getWord("C02891");

    /** 区分(スワップ受取) */
    private String strSwapCredit = getWord("C02892");

    /**
     * 年度別の残高・残高変動・利息を集計.<br>
     * 
     * @param chgeDto
     */
    private void writeRowYear(RepayInterestPayChgeListDto chgeDto) {

        // Every year comparison in this method is a string comparison. compareTo orders strings by
        // character, so it matches numeric year order only when both sides have the same number of
        // digits. The first-balance check below calls compareTo on this value directly, so it must
        // not be null when this method runs.
        String chgeLmdBnkYear = chgeDto.getLmdBnkYear(); // 利息計算対象日(銀行返済指定日)_年
        // This is the fiscal year of the borrowing date for the row's company. It is turned into a
        // String so it can be compared the same way as the bank year and intObjYear, and it is
        // passed into every getZanKin call.
        String chgeLmdKariYear = Integer.toString(BizUtil.getFiscalYear(chgeDto.getLmhKariDate(), chgeDto.getKaiCode())); // 借入実行日（年度）

        // 期首残高の処理
        if (chgeLmdBnkYear.compareTo(Integer.toString(intObjYear)) < 0) {

            // The category is matched against the words loaded through getWord, not against fixed
            // codes. A row whose category equals none of the three words changes no field in this
            // method. The category must not be null, because equals is called on it. When the bank
            // year is earlier than intObjYear, the opening balance is overwritten on each such
            // row, so the last qualifying row in input order decides the value.
            if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
                // 元本

                firstZanKinPrincipal = chgeDto.getLmdZanKin();

            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
                // スワップ（支払）の場合

                firstZanKinSwapDebt = chgeDto.getLmdZanKin();

            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
                // スワップ（受取）の場合

                // 残高相当を取得
                firstZanKinSwapCredit = chgeDto.getLmdZanKin();
            }
        }

        // 期首残高未設定且つ、借入年度が対象年度より前の場合は、残高 + 変動
        if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
            // 元本

            if (firstZanKinPrincipal == null && chgeLmdKariYear.compareTo(Integer.toString(intObjYear)) < 0) {
                // This fallback runs only while the opening balance is still null and the
                // borrowing fiscal year is earlier than intObjYear. Once a value is set, later
                // rows can replace it only through the overwrite block above. The value is balance
                // plus change, so a balance of 1000 with a change of 200 gives 1200.
                firstZanKinPrincipal = chgeDto.getLmdZanKin().add(chgeDto.getLmdHenKin());
            }

        } else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
            // スワップ（支払）の場合

            if (firstZanKinSwapDebt == null && chgeLmdKariYear.compareTo(Integer.toString(intObjYear)) < 0) {
                // This is the same fallback as for principal, applied to the swap-payment opening
                // balance. Only this category's null check and assignment are involved.
                firstZanKinSwapDebt = chgeDto.getLmdZanKin().add(chgeDto.getLmdHenKin());
            }

        } else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
            // スワップ（受取）の場合

            if (firstZanKinSwapCredit == null && chgeLmdKariYear.compareTo(Integer.toString(intObjYear)) < 0) {
                // This is the same fallback as for principal, applied to the swap-receipt opening
                // balance. Only this category's null check and assignment are involved.
                firstZanKinSwapCredit = chgeDto.getLmdZanKin().add(chgeDto.getLmdHenKin());
            }
        }

        // 第１利息対象年度の処理
        String strYear1 = Integer.toString(intObjYear);

        // 残高

        if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
            // 元本
            zanKinPrincipal[FIRST_YEAR] = getZanKin(chgeLmdBnkYear, chgeLmdKariYear, strYear1, chgeDto, zanKinPrincipal[FIRST_YEAR]);
        } else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
            // スワップ（支払）の場合
            zanKinSwapDebt[FIRST_YEAR] = getZanKin(chgeLmdBnkYear, chgeLmdKariYear, strYear1, chgeDto, zanKinSwapDebt[FIRST_YEAR]);
        } else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
            // スワップ（受取）の場合
            zanKinSwapCredit[FIRST_YEAR] = getZanKin(chgeLmdBnkYear, chgeLmdKariYear, strYear1, chgeDto, zanKinSwapCredit[FIRST_YEAR]);
        }

        // The balance for a year slot is updated through getZanKin on every row of a matching
        // category. The change and the interest are added only when the bank year equals that
        // slot's year exactly. Since the year strings are all different, one row adds change and
        // interest to at most one of the seven slots. Rows whose bank year is outside intObjYear
        // to intObjYear + 6 add no change or interest anywhere. Util.avoidNull wraps the getter
        // here, as it does in every per-year check.
        if (Util.avoidNull(chgeDto.getLmdBnkYear()).equals(Integer.toString(intObjYear))) {

            // ■残高変動加算
            if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
                // 元本
                zanHenKinPrincipal[FIRST_YEAR] = addZanHenKin(zanHenKinPrincipal[FIRST_YEAR], chgeDto);
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
                // スワップ（支払）の場合
                zanHenKinSwapDebt[FIRST_YEAR] = addZanHenKin(zanHenKinSwapDebt[FIRST_YEAR], chgeDto);
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
                // スワップ（受取）の場合
                zanHenKinSwapCredit[FIRST_YEAR] = addZanHenKin(zanHenKinSwapCredit[FIRST_YEAR], chgeDto);
            }

            // ■利息加算

            // 発生利息を加算
            if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
                // 元本
                interestKinPrincipal[FIRST_YEAR] = addInterestKin(interestKinPrincipal[FIRST_YEAR], chgeDto);
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
                // スワップ（支払）の場合
                interestKinSwapDebt[FIRST_YEAR] = addInterestKin(interestKinSwapDebt[FIRST_YEAR], chgeDto);
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
                // スワップ（受取）の場合
                interestKinSwapCredit[FIRST_YEAR] = addInterestKin(interestKinSwapCredit[FIRST_YEAR], chgeDto);
            }
        }

        // 第２利息対象年度の処理
        String strYear2 = Integer.toString(intObjYear + 1);

        // 残高

        if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
            // 元本
            zanKinPrincipal[SECOND_YEAR] = getZanKin(chgeLmdBnkYear, chgeLmdKariYear, strYear2, chgeDto,
                zanKinPrincipal[SECOND_YEAR]);
        } else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
            // スワップ（支払）の場合
            zanKinSwapDebt[SECOND_YEAR] = getZanKin(chgeLmdBnkYear, chgeLmdKariYear, strYear2, chgeDto,
                zanKinSwapDebt[SECOND_YEAR]);
        } else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
            // スワップ（受取）の場合
            zanKinSwapCredit[SECOND_YEAR] = getZanKin(chgeLmdBnkYear, chgeLmdKariYear, strYear2, chgeDto,
                zanKinSwapCredit[SECOND_YEAR]);
        }

        // Slot SECOND_YEAR (index 1) holds intObjYear + 1. For example, with intObjYear 2020 it
        // gathers rows whose bank year is "2021". The offset added here must stay equal to the
        // index constant, or amounts land in the wrong column.
        if (Util.avoidNull(chgeDto.getLmdBnkYear()).equals(Integer.toString(intObjYear + 1))) {

            // ■残高変動加算
            if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
                // 元本
                zanHenKinPrincipal[SECOND_YEAR] = addZanHenKin(zanHenKinPrincipal[SECOND_YEAR], chgeDto);
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
                // スワップ（支払）の場合
                zanHenKinSwapDebt[SECOND_YEAR] = addZanHenKin(zanHenKinSwapDebt[SECOND_YEAR], chgeDto);
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
                // スワップ（受取）の場合
                zanHenKinSwapCredit[SECOND_YEAR] = addZanHenKin(zanHenKinSwapCredit[SECOND_YEAR], chgeDto);
            }

            // ■利息加算

            // 発生利息を加算
            if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
                // 元本
                interestKinPrincipal[SECOND_YEAR] = addInterestKin(interestKinPrincipal[SECOND_YEAR], chgeDto);
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
                // スワップ（支払）の場合
                interestKinSwapDebt[SECOND_YEAR] = addInterestKin(interestKinSwapDebt[SECOND_YEAR], chgeDto);
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
                // スワップ（受取）の場合
                interestKinSwapCredit[SECOND_YEAR] = addInterestKin(interestKinSwapCredit[SECOND_YEAR], chgeDto);
            }
        }

        // 第３利息対象年度の処理
        String strYear3 = Integer.toString(intObjYear + 2);

        // 残高

        if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
            // 元本
            zanKinPrincipal[THIRD_YEAR] = getZanKin(chgeLmdBnkYear, chgeLmdKariYear, strYear3, chgeDto,
                zanKinPrincipal[THIRD_YEAR]);
        } else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
            // スワップ（支払）の場合
            zanKinSwapDebt[THIRD_YEAR] = getZanKin(chgeLmdBnkYear, chgeLmdKariYear, strYear3, chgeDto,
                zanKinSwapDebt[THIRD_YEAR]);
        } else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
            // スワップ（受取）の場合
            zanKinSwapCredit[THIRD_YEAR] = getZanKin(chgeLmdBnkYear, chgeLmdKariYear, strYear3, chgeDto,
                zanKinSwapCredit[THIRD_YEAR]);
        }

        // Slot THIRD_YEAR (index 2) holds intObjYear + 2, the same year used for strYear3 in the
        // balance step above. Keep both offsets in step with each other.
        if (Util.avoidNull(chgeDto.getLmdBnkYear()).equals(Integer.toString(intObjYear + 2))) {

            // ■残高変動加算
            if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
                // 元本
                zanHenKinPrincipal[THIRD_YEAR] = addZanHenKin(zanHenKinPrincipal[THIRD_YEAR], chgeDto);
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
                // スワップ（支払）の場合
                zanHenKinSwapDebt[THIRD_YEAR] = addZanHenKin(zanHenKinSwapDebt[THIRD_YEAR], chgeDto);
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
                // スワップ（受取）の場合
                zanHenKinSwapCredit[THIRD_YEAR] = addZanHenKin(zanHenKinSwapCredit[THIRD_YEAR], chgeDto);
            }

            // ■利息加算

            // 発生利息を加算
            if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
                // 元本
                interestKinPrincipal[THIRD_YEAR] = addInterestKin(interestKinPrincipal[THIRD_YEAR], chgeDto);
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
                // スワップ（支払）の場合
                interestKinSwapDebt[THIRD_YEAR] = addInterestKin(interestKinSwapDebt[THIRD_YEAR], chgeDto);
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
                // スワップ（受取）の場合
                interestKinSwapCredit[THIRD_YEAR] = addInterestKin(interestKinSwapCredit[THIRD_YEAR], chgeDto);
            }
        }

        // 第４利息対象年度の処理
        String strYear4 = Integer.toString(intObjYear + 3);

        // 残高

        if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
            // 元本
            zanKinPrincipal[FOURTH_YEAR] = getZanKin(chgeLmdBnkYear, chgeLmdKariYear, strYear4, chgeDto,
                zanKinPrincipal[FOURTH_YEAR]);
        } else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
            // スワップ（支払）の場合
            zanKinSwapDebt[FOURTH_YEAR] = getZanKin(chgeLmdBnkYear, chgeLmdKariYear, strYear4, chgeDto,
                zanKinSwapDebt[FOURTH_YEAR]);
        } else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
            // スワップ（受取）の場合
            zanKinSwapCredit[FOURTH_YEAR] = getZanKin(chgeLmdBnkYear, chgeLmdKariYear, strYear4, chgeDto,
                zanKinSwapCredit[FOURTH_YEAR]);
        }

        // Slot FOURTH_YEAR (index 3) holds intObjYear + 3. With intObjYear 2020 this gathers rows
        // whose bank year is "2023". The offset must match strYear4.
        if (Util.avoidNull(chgeDto.getLmdBnkYear()).equals(Integer.toString(intObjYear + 3))) {
            // ■残高変動加算
            if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
                // 元本
                zanHenKinPrincipal[FOURTH_YEAR] = addZanHenKin(zanHenKinPrincipal[FOURTH_YEAR], chgeDto);
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
                // スワップ（支払）の場合
                zanHenKinSwapDebt[FOURTH_YEAR] = addZanHenKin(zanHenKinSwapDebt[FOURTH_YEAR], chgeDto);
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
                // スワップ（受取）の場合
                zanHenKinSwapCredit[FOURTH_YEAR] = addZanHenKin(zanHenKinSwapCredit[FOURTH_YEAR], chgeDto);
            }

            // ■利息加算

            // 発生利息を加算
            if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
                // 元本
                interestKinPrincipal[FOURTH_YEAR] = addInterestKin(interestKinPrincipal[FOURTH_YEAR], chgeDto);
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
                // スワップ（支払）の場合
                interestKinSwapDebt[FOURTH_YEAR] = addInterestKin(interestKinSwapDebt[FOURTH_YEAR], chgeDto);
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
                // スワップ（受取）の場合
                interestKinSwapCredit[FOURTH_YEAR] = addInterestKin(interestKinSwapCredit[FOURTH_YEAR], chgeDto);
            }
        }

        // 第５利息対象年度の処理
        String strYear5 = Integer.toString(intObjYear + 4);

        // 残高

        if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
            // 元本
            zanKinPrincipal[FIFTH_YEAR] = getZanKin(chgeLmdBnkYear, chgeLmdKariYear, strYear5, chgeDto,
                zanKinPrincipal[FIFTH_YEAR]);
        } else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
            // スワップ（支払）の場合
            zanKinSwapDebt[FIFTH_YEAR] = getZanKin(chgeLmdBnkYear, chgeLmdKariYear, strYear5, chgeDto,
                zanKinSwapDebt[FIFTH_YEAR]);
        } else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
            // スワップ（受取）の場合
            zanKinSwapCredit[FIFTH_YEAR] = getZanKin(chgeLmdBnkYear, chgeLmdKariYear, strYear5, chgeDto,
                zanKinSwapCredit[FIFTH_YEAR]);
        }

        // Slot FIFTH_YEAR (index 4) holds intObjYear + 4. The change and interest totals for this
        // slot come only from rows whose bank year is exactly this string.
        if (Util.avoidNull(chgeDto.getLmdBnkYear()).equals(Integer.toString(intObjYear + 4))) {

            // ■残高変動加算
            if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
                // 元本
                zanHenKinPrincipal[FIFTH_YEAR] = addZanHenKin(zanHenKinPrincipal[FIFTH_YEAR], chgeDto);
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
                // スワップ（支払）の場合
                zanHenKinSwapDebt[FIFTH_YEAR] = addZanHenKin(zanHenKinSwapDebt[FIFTH_YEAR], chgeDto);
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
                // スワップ（受取）の場合
                zanHenKinSwapCredit[FIFTH_YEAR] = addZanHenKin(zanHenKinSwapCredit[FIFTH_YEAR], chgeDto);
            }

            // ■利息加算

            // 発生利息を加算
            if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
                // 元本
                interestKinPrincipal[FIFTH_YEAR] = addInterestKin(interestKinPrincipal[FIFTH_YEAR], chgeDto);
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
                // スワップ（支払）の場合
                interestKinSwapDebt[FIFTH_YEAR] = addInterestKin(interestKinSwapDebt[FIFTH_YEAR], chgeDto);
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
                // スワップ（受取）の場合
                interestKinSwapCredit[FIFTH_YEAR] = addInterestKin(interestKinSwapCredit[FIFTH_YEAR], chgeDto);
            }
        }

        // 第６利息対象年度の処理
        String strYear6 = Integer.toString(intObjYear + 5);

        // 残高

        if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
            // 元本
            zanKinPrincipal[SIXTH_YEAR] = getZanKin(chgeLmdBnkYear, chgeLmdKariYear, strYear6, chgeDto,
                zanKinPrincipal[SIXTH_YEAR]);
        } else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
            // スワップ（支払）の場合
            zanKinSwapDebt[SIXTH_YEAR] = getZanKin(chgeLmdBnkYear, chgeLmdKariYear, strYear6, chgeDto,
                zanKinSwapDebt[SIXTH_YEAR]);
        } else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
            // スワップ（受取）の場合
            zanKinSwapCredit[SIXTH_YEAR] = getZanKin(chgeLmdBnkYear, chgeLmdKariYear, strYear6, chgeDto,
                zanKinSwapCredit[SIXTH_YEAR]);
        }

        // Slot SIXTH_YEAR (index 5) holds intObjYear + 5. The offset here and in strYear6 must
        // both equal the index constant.
        if (Util.avoidNull(chgeDto.getLmdBnkYear()).equals(Integer.toString(intObjYear + 5))) {

            // ■残高変動加算
            if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
                // 元本
                zanHenKinPrincipal[SIXTH_YEAR] = addZanHenKin(zanHenKinPrincipal[SIXTH_YEAR], chgeDto);
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
                // スワップ（支払）の場合
                zanHenKinSwapDebt[SIXTH_YEAR] = addZanHenKin(zanHenKinSwapDebt[SIXTH_YEAR], chgeDto);
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
                // スワップ（受取）の場合
                zanHenKinSwapCredit[SIXTH_YEAR] = addZanHenKin(zanHenKinSwapCredit[SIXTH_YEAR], chgeDto);
            }

            // ■利息加算

            // 発生利息を加算
            if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
                // 元本
                interestKinPrincipal[SIXTH_YEAR] = addInterestKin(interestKinPrincipal[SIXTH_YEAR], chgeDto);
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
                // スワップ（支払）の場合
                interestKinSwapDebt[SIXTH_YEAR] = addInterestKin(interestKinSwapDebt[SIXTH_YEAR], chgeDto);
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
                // スワップ（受取）の場合
                interestKinSwapCredit[SIXTH_YEAR] = addInterestKin(interestKinSwapCredit[SIXTH_YEAR], chgeDto);
            }
        }

        // 第７利息対象年度の処理
        String strYear7 = Integer.toString(intObjYear + 6);

        // 残高

        if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
            // 元本
            zanKinPrincipal[SEVENTH_YEAR] = getZanKin(chgeLmdBnkYear, chgeLmdKariYear, strYear7, chgeDto,
                zanKinPrincipal[SEVENTH_YEAR]);
        } else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
            // スワップ（支払）の場合
            zanKinSwapDebt[SEVENTH_YEAR] = getZanKin(chgeLmdBnkYear, chgeLmdKariYear, strYear7, chgeDto,
                zanKinSwapDebt[SEVENTH_YEAR]);
        } else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
            // スワップ（受取）の場合
            zanKinSwapCredit[SEVENTH_YEAR] = getZanKin(chgeLmdBnkYear, chgeLmdKariYear, strYear7, chgeDto,
                zanKinSwapCredit[SEVENTH_YEAR]);
        }

        // Slot SEVENTH_YEAR (index 6) is the last element of each seven-element array and holds
        // intObjYear + 6. A later year has no slot, so its change and interest are dropped. Adding
        // a year means enlarging every array and adding another block like this one.
        if (Util.avoidNull(chgeDto.getLmdBnkYear()).equals(Integer.toString(intObjYear + 6))) {

            // ■残高変動加算
            if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
                // 元本
                zanHenKinPrincipal[SEVENTH_YEAR] = addZanHenKin(zanHenKinPrincipal[SEVENTH_YEAR], chgeDto);
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
                // スワップ（支払）の場合
                zanHenKinSwapDebt[SEVENTH_YEAR] = addZanHenKin(zanHenKinSwapDebt[SEVENTH_YEAR], chgeDto);
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
                // スワップ（受取）の場合
                zanHenKinSwapCredit[SEVENTH_YEAR] = addZanHenKin(zanHenKinSwapCredit[SEVENTH_YEAR], chgeDto);
            }

            // ■利息加算

            // 発生利息を加算
            if (chgeDto.getLmhCapitalKbn().equals(strPrincipal)) {
                // 元本
                interestKinPrincipal[SEVENTH_YEAR] = addInterestKin(interestKinPrincipal[SEVENTH_YEAR], chgeDto);
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapDebt)) {
                // スワップ（支払）の場合
                interestKinSwapDebt[SEVENTH_YEAR] = addInterestKin(interestKinSwapDebt[SEVENTH_YEAR], chgeDto);
            } else if (chgeDto.getLmhCapitalKbn().equals(strSwapCredit)) {
                // スワップ（受取）の場合
                interestKinSwapCredit[SEVENTH_YEAR] = addInterestKin(interestKinSwapCredit[SEVENTH_YEAR], chgeDto);
            }
        }
    }

}
