/*
 * Builds the rows of a loan repayment and interest payment schedule report from DAO records. One
 * method returns the raw DAO list; the other walks it once, reformats each record's dates and
 * amounts in place, and inserts fiscal-year total rows. A new group starts whenever the vessel
 * code, loan data number or kai code differs from the previous record, and each group becomes one
 * inner list of the returned list. Within a group, running JPY and USD sums are kept and flushed
 * through setNendoTotal at each fiscal-year change and at each group end. dblToString and
 * dblToString1 do all number formatting, either to a record's decimal-digit count or to six places
 * for rates.
 */
package jp.co.zaltefen.trans.owner.logic.report.reportout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.owner.dao.RepaymentInterestpaymentScheduleDao;

/**
 * 借入金返済利息支払スケジュールロジッククラス
 */
public class RepaymentInterestpaymentScheduleLogic {

    /**
     * DAO that supplies the schedule records; both public query methods read through it, and
     * nothing else uses it.
     */
    private RepaymentInterestpaymentScheduleDao dao_;

    /**
     * Rate pattern with at least one integer digit and exactly six decimals, so 0.5 formats as
     * 0.500000.
     */
    private static final String FORMAT_STR_P6 = "#0.000000";
    /**
     * Codes compared with each record's CUR_CODE to pick the JPY or USD running sums and total
     * rows.
     */
    private static final String CUR_CODE_JPY = "JPY";
    private static final String CUR_CODE_USD = "USD";

    /**
     * コンストラクタ
     * 
     * @param dao
     */
    public RepaymentInterestpaymentScheduleLogic(RepaymentInterestpaymentScheduleDao dao) {
        this.dao_ = dao;
    }

    /**
     * 借入金返済利息支払スケジュール情報を取得する。 <br />
     * 
     * @param dto 借入金返済利息支払スケジュールDTO
     * @return List<Object> 借入金返済利息支払スケジュール情報のリスト
     * @throws Exception メッセージ
     */
    public List<Object> getRepaymentInterestpaymentScheduleList(RepaymentInterestpaymentScheduleSearchDto dto)
            throws Exception {
        // Returns the DAO result unchanged; the Excel method calls the same DAO query and then
        // reformats and totals the records.
        return dao_.getRepaymentInterestpaymentScheduleList(dto);
    }

    /**
     * Excel出力用の情報を取得する。 <br />
     * 
     * @param dto 借入金返済利息支払スケジュールDTO
     * @return List<Object>
     * @throws Exception メッセージ
     */
    public List<Object> getRepaymentInterestpaymentScheduleForExcel(RepaymentInterestpaymentScheduleSearchDto dto)
            throws Exception {

        List<Object> list = new ArrayList<Object>(); // 最終返却リスト
        List<Object> list1 = new ArrayList<Object>(); // 取得データ管理リスト（返済利息スケジュール切替時にリセットされる）
        RepaymentInterestpaymentScheduleListDto listDto = new RepaymentInterestpaymentScheduleListDto();
        RepaymentInterestpaymentScheduleListDto listDto1 = new RepaymentInterestpaymentScheduleListDto();

        // Grouping relies on record order: a group or a fiscal year is closed only when a record
        // differs from the one before it, so records with the same key that are not adjacent end
        // up in separate groups or year blocks.
        Iterator recordIte = dao_.getRepaymentInterestpaymentScheduleList(dto).iterator();

        // These hold the digit count of the most recent USD record and of the most recent non-USD
        // record, and are passed to the totals as element 4 of the total data lists.
        String decKetaUSD = ""; // 小数点桁数USD
        String decKetaJPY = ""; // 小数点桁数JPY
        String termStart = "";
        String termEnd = "";
        String strTemp = "";
        long days = 0;
        String vessCode = ""; // 船
        String loanDataNO = ""; // ﾛｰﾝＮＯ
        String kaiCode = ""; // 会社コード
        int year = 0; // 年度

        // Running sums for the current fiscal year of the current group; records with currency JPY
        // add to the JPY set, and every other code adds to the USD set.
        double loanAmountUSD = 0; // 借入金額
        double payMentAmountUSD = 0; // 支払金額
        double interestUSD = 0; // 支払利息
        double totalUSD = 0; // 合計

        double loanAmountJPY = 0; // 借入金額
        double payMentAmountJPY = 0; // 支払金額
        double interestJPY = 0; // 支払利息
        double totalJPY = 0; // 合計

        boolean curCodeFlag = false; // 年度集計単位の通貨区分が返済利息スケジュール単位で一致していないＦＬＧ

        // Empty right after a reset; the next record then supplies it, and any later record with a
        // different code sets curCodeFlag.
        String curCode = ""; // 通貨区分

        // Each total data list holds, in order, loan amount, payment amount, interest and total as
        // boxed doubles, then the decimal-digit string; setNendoTotal reads them by indexes 0 to
        // 4.
        List<Object> listDataUSD = new ArrayList<Object>();
        List<Object> listDataJPY = new ArrayList<Object>();

        int i = 0;
        while (recordIte.hasNext()) {

            listDto = (RepaymentInterestpaymentScheduleListDto) recordIte.next();
            termStart = "";
            termEnd = "";
            strTemp = "";

            // The first record only seeds the group key, currency and fiscal year, so no total is
            // written before it.
            if (i == 0) {
                vessCode = listDto.getVESSEL_CODE();
                loanDataNO = listDto.getLOAN_DATA_NO();
                kaiCode = listDto.getKAI_CODE();
                curCode = listDto.getCUR_CODE();
                strTemp = DateUtil.toYMDString(DateUtil.toYMDDate(listDto.getBANK_PAYMENT_DATE()));
                // The fiscal year of the bank payment date, worked out with the company code,
                // decides where year totals break.
                year = BizUtil.getFiscalYear(strTemp, kaiCode);

            } else {
                // 返済利息スケジュールが変更された場合、年度のＴＯＴＡＬを追加する
                if (!vessCode.equals(listDto.getVESSEL_CODE()) || !loanDataNO.equals(listDto.getLOAN_DATA_NO())
                        || !kaiCode.equals(listDto.getKAI_CODE())) {
                    // 年度合計データを生成するのに必要な情報を設定
                    listDataUSD = new ArrayList<Object>();
                    listDataJPY = new ArrayList<Object>();
                    listDataUSD.add(loanAmountUSD);
                    listDataUSD.add(payMentAmountUSD);
                    listDataUSD.add(interestUSD);
                    listDataUSD.add(totalUSD);
                    listDataUSD.add(decKetaUSD);
                    listDataJPY.add(loanAmountJPY);
                    listDataJPY.add(payMentAmountJPY);
                    listDataJPY.add(interestJPY);
                    listDataJPY.add(totalJPY);
                    listDataJPY.add(decKetaJPY);

                    // 年度集計データ生成
                    listDto1 = (RepaymentInterestpaymentScheduleListDto) list1.get(list1.size() - 1);
                    // The total's currency comes from the last row of the closing group, which is
                    // always a data row because every pass appends its record at the end.
                    curCode = listDto1.getCUR_CODE();
                    // Appends the year total rows to the group list; the whole group then goes
                    // into the result as one inner list, and a fresh list starts the next group.
                    list1 = setNendoTotal(list1, curCodeFlag, listDataUSD, listDataJPY, curCode);
                    list.add(list1);
                    list1 = new ArrayList<Object>();

                    // 年度集計の為の各変数の初期化
                    curCode = "";
                    // Resets the key, the mixed-currency flag and all sums, and recomputes the
                    // fiscal year from the new record so the year check below sees no change for
                    // it.
                    vessCode = listDto.getVESSEL_CODE();
                    loanDataNO = listDto.getLOAN_DATA_NO();
                    kaiCode = listDto.getKAI_CODE();
                    curCodeFlag = false;
                    loanAmountJPY = 0;
                    payMentAmountJPY = 0;
                    interestJPY = 0;
                    totalJPY = 0;
                    loanAmountUSD = 0;
                    payMentAmountUSD = 0;
                    interestUSD = 0;
                    totalUSD = 0;
                    strTemp = DateUtil.toYMDString(DateUtil.toYMDDate(listDto.getBANK_PAYMENT_DATE()));
                    year = BizUtil.getFiscalYear(strTemp, kaiCode);
                }

                // 年度集計が行われた場合は通貨区分がクリアされている為、現在の通貨区分を設定する
                if (Util.isNullOrEmpty(curCode)) {
                    curCode = listDto.getCUR_CODE();
                }
            }
            // 小数点桁数の受け渡し
            if (listDto.getCUR_CODE().equals(CUR_CODE_USD)) {
                // The digit count is kept per currency so that each total is formatted with its
                // own currency's count; any code other than USD is stored as the JPY count.
                decKetaUSD = listDto.getDEC_KETA();
            } else {
                decKetaJPY = listDto.getDEC_KETA();
            }

            // 年度を切り替える為の制御
            strTemp = DateUtil.toYMDString(DateUtil.toYMDDate(listDto.getBANK_PAYMENT_DATE()));
            // A year break needs a non-empty list1, so a record that has just started a group
            // never writes a total. Example: two records of one loan in fiscal years 1 and 2 give
            // a row, the year-1 total, a row, and then the year-2 total at the group end.
            if (list1.size() > 0 && year != BizUtil.getFiscalYear(strTemp, kaiCode)) {
                // 年度合計データを生成するのに必要な情報を設定

                listDataUSD = new ArrayList<Object>();
                listDataJPY = new ArrayList<Object>();
                listDataUSD.add(loanAmountUSD);
                listDataUSD.add(payMentAmountUSD);
                listDataUSD.add(interestUSD);
                listDataUSD.add(totalUSD);
                listDataUSD.add(decKetaUSD);
                listDataJPY.add(loanAmountJPY);
                listDataJPY.add(payMentAmountJPY);
                listDataJPY.add(interestJPY);
                listDataJPY.add(totalJPY);
                listDataJPY.add(decKetaJPY);

                // Here list1 is not added to the result; the year totals stay inside the same
                // group list, which keeps collecting rows.
                list1 = setNendoTotal(list1, curCodeFlag, listDataUSD, listDataJPY, curCode);

                // 年度を変更する
                year = BizUtil.getFiscalYear(strTemp, kaiCode);

                // 変数をすべてクリアする
                curCode = "";
                loanAmountJPY = 0;
                payMentAmountJPY = 0;
                interestJPY = 0;
                totalJPY = 0;
                loanAmountUSD = 0;
                payMentAmountUSD = 0;
                interestUSD = 0;
                totalUSD = 0;
                curCodeFlag = false;
            }
            // 年度内で通貨区分が混在しているかを判定
            if (Util.isNullOrEmpty(curCode)) {
                curCode = listDto.getCUR_CODE();
            } else if (!curCode.equals(listDto.getCUR_CODE())) {
                // Once set, the flag stays true until the next year or group reset, which makes
                // setNendoTotal write both a JPY and a USD total row.
                curCodeFlag = true; // 通貨区分が混在している
            }

            // 支払スケジュール日付を整形
            if (!Util.isNullOrEmpty(listDto.getPAYMENT_DATE())) {
                // Dates are normalized by a parse and re-format round trip through DateUtil; the
                // fiscal-year check above has already used the raw bank payment date.
                strTemp = DateUtil.toYMDString(DateUtil.toYMDDate(listDto.getPAYMENT_DATE()));
                listDto.setPAYMENT_DATE(strTemp);
            }

            // 利息支払日付を整形
            if (!Util.isNullOrEmpty(listDto.getBANK_PAYMENT_DATE())) {
                strTemp = DateUtil.toYMDString(DateUtil.toYMDDate(listDto.getBANK_PAYMENT_DATE()));
                listDto.setBANK_PAYMENT_DATE(strTemp);
            }

            // 借入金額(合計)を整形
            if (!Util.isNullOrEmpty(listDto.getLOAN_AMOUNT_TOTAL())) {
                listDto.setLOAN_AMOUNT_TOTAL(dblToString(listDto.getDEC_KETA(), listDto.getLOAN_AMOUNT_TOTAL()));
            }

            // 借入金額を整形
            if (!Util.isNullOrEmpty(listDto.getLOAN_AMOUNT())) {
                if (listDto.getCUR_CODE().equals(CUR_CODE_JPY)) {
                    // The sums use the raw value before the formatted string below replaces it;
                    // reversing these steps would add up rounded text instead.
                    loanAmountJPY += Double.parseDouble(listDto.getLOAN_AMOUNT());
                } else {
                    loanAmountUSD += Double.parseDouble(listDto.getLOAN_AMOUNT());
                }
                listDto.setLOAN_AMOUNT(dblToString(listDto.getDEC_KETA(), listDto.getLOAN_AMOUNT()));
            }

            // 支払額を整形
            if (!Util.isNullOrEmpty(listDto.getPAYMENT_AMOUNT())) {
                if (listDto.getCUR_CODE().equals(CUR_CODE_JPY)) {
                    payMentAmountJPY += Double.parseDouble(listDto.getPAYMENT_AMOUNT());
                } else {
                    payMentAmountUSD += Double.parseDouble(listDto.getPAYMENT_AMOUNT());
                }
                listDto.setPAYMENT_AMOUNT(dblToString(listDto.getDEC_KETA(), listDto.getPAYMENT_AMOUNT()));
            }

            // 残存額を整形
            if (!Util.isNullOrEmpty(listDto.getREMAIN_AMOUNT())) {
                listDto.setREMAIN_AMOUNT(dblToString(listDto.getDEC_KETA(), listDto.getREMAIN_AMOUNT()));
            }

            // レートを整形
            if (!Util.isNullOrEmpty(listDto.getRATE())) {
                // Rates are always formatted to six decimals, regardless of DEC_KETA.
                listDto.setRATE(dblToString1(listDto.getRATE()));
            }

            // 適用期間(自)を整形
            if (!Util.isNullOrEmpty(listDto.getTERM_START())) {
                termStart = DateUtil.toYMDString(DateUtil.toYMDDate(listDto.getTERM_START()));
                listDto.setTERM_START(termStart);
            }

            // 適用期間(至)を整形
            if (!Util.isNullOrEmpty(listDto.getTERM_END())) {
                termEnd = DateUtil.toYMDString(DateUtil.toYMDDate(listDto.getTERM_END()));
                listDto.setTERM_END(termEnd);
            }

            // 日数を整形
            if (!Util.isNullOrEmpty(termStart) && !Util.isNullOrEmpty(termEnd)) {
                // Whole days between the two formatted dates: the millisecond difference is
                // divided by 86,400,000 and truncated, so an end date one week after the start
                // gives 7. The field is left unset unless both dates are present.
                days = (DateUtil.toYMDDate(termEnd).getTime() - DateUtil.toYMDDate(termStart).getTime()) / 86400000;
                listDto.setDays(String.valueOf(days));
            }

            // 利息金額を整形
            if (!Util.isNullOrEmpty(listDto.getINTEREST_AMOUNT())) {
                if (listDto.getCUR_CODE().equals(CUR_CODE_JPY)) {
                    interestJPY += Double.parseDouble(listDto.getINTEREST_AMOUNT());
                } else {
                    interestUSD += Double.parseDouble(listDto.getINTEREST_AMOUNT());
                }
                listDto.setINTEREST_AMOUNT(dblToString(listDto.getDEC_KETA(), listDto.getINTEREST_AMOUNT()));
            }

            // 合計を整形
            if (!Util.isNullOrEmpty(listDto.getTOTAL())) {
                if (listDto.getCUR_CODE().equals(CUR_CODE_JPY)) {
                    totalJPY += Double.parseDouble(listDto.getTOTAL());
                } else {
                    totalUSD += Double.parseDouble(listDto.getTOTAL());
                }
                listDto.setTOTAL(dblToString(listDto.getDEC_KETA(), listDto.getTOTAL()));
            }

            // 借入開始日を整形
            if (!Util.isNullOrEmpty(listDto.getLOAN_START())) {
                listDto.setLOAN_START(DateUtil.toYMDString(DateUtil.toYMDDate(listDto.getLOAN_START())));
            }

            // 借入最終返済日を整形
            if (!Util.isNullOrEmpty(listDto.getLOAN_LAST())) {
                listDto.setLOAN_LAST(DateUtil.toYMDString(DateUtil.toYMDDate(listDto.getLOAN_LAST())));
            }

            // The DAO record itself, now holding formatted strings, becomes a report row; the
            // objects are changed in place.
            list1.add(listDto);
            i++;
        }

        // 最終行に年度TOTAL行を追加
        if (list1.size() > 0) {
            // 通貨区分を取得
            listDto1 = (RepaymentInterestpaymentScheduleListDto) list1.get(list1.size() - 1);
            // After the loop, the open group still holds its last year's rows, so its totals are
            // written here and it is added as the final group. An empty DAO result returns an
            // empty list.
            curCode = listDto1.getCUR_CODE();

            listDataUSD = new ArrayList<Object>();
            listDataJPY = new ArrayList<Object>();
            listDataUSD.add(loanAmountUSD);
            listDataUSD.add(payMentAmountUSD);
            listDataUSD.add(interestUSD);
            listDataUSD.add(totalUSD);
            listDataUSD.add(decKetaUSD);
            listDataJPY.add(loanAmountJPY);
            listDataJPY.add(payMentAmountJPY);
            listDataJPY.add(interestJPY);
            listDataJPY.add(totalJPY);
            listDataJPY.add(decKetaJPY);

            list1 = setNendoTotal(list1, curCodeFlag, listDataUSD, listDataJPY, curCode);
            list.add(list1);
        }

        return list;
    }

    /**
     * 年度集計を行う <br />
     * 
     * @param list RepaymentInterestpaymentScheduleListDtoの格納されたリスト
     * @param curCodeFlag 通貨区分が混在しているか
     * @param listDataUSD USDの年度TOTALを生成するのに必要な情報を格納
     * @param listDataJPY JPYの年度TOTALを生成するのに必要な情報を格納
     * @param curCode 通貨区分
     * @return List<Object>
     */
    public List<Object> setNendoTotal(List<Object> list, boolean curCodeFlag, List<Object> listDataUSD,
            List<Object> listDataJPY, String curCode) {

        // listDto1 is replaced before each use, so this first instance is never added.
        RepaymentInterestpaymentScheduleListDto listDto1 = new RepaymentInterestpaymentScheduleListDto();

        // Without mixed currencies, one total row is written: the JPY sums when curCode equals
        // JPY, otherwise the USD sums. With mixed currencies, a JPY row is written and then a USD
        // row. A null curCode throws on equals.
        if (curCodeFlag == false) {
            if (curCode.equals(CUR_CODE_JPY)) {
                listDto1 = new RepaymentInterestpaymentScheduleListDto();
                // Each sum arrives as a boxed Double, becomes text through String.valueOf, and is
                // then parsed and formatted again to the digit count at index 4.
                listDto1.setLOAN_AMOUNT(dblToString((String) listDataJPY.get(4), String.valueOf(listDataJPY.get(0))));
                listDto1.setPAYMENT_AMOUNT(dblToString((String) listDataJPY.get(4), String.valueOf(listDataJPY.get(1))));
                // The remaining amount on a total row is always a formatted zero.
                listDto1.setREMAIN_AMOUNT(dblToString((String) listDataJPY.get(4), String.valueOf("0")));
                listDto1.setCUR_CODE(CUR_CODE_JPY);
                listDto1.setINTEREST_AMOUNT(dblToString((String) listDataJPY.get(4), String.valueOf(listDataJPY.get(2))));
                listDto1.setTOTAL(dblToString((String) listDataJPY.get(4), String.valueOf(listDataJPY.get(3))));
                listDto1.setDEC_KETA((String) listDataJPY.get(4));
                // Rows are appended to the caller's list, which is also the return value.
                list.add(listDto1);
            } else {
                listDto1 = new RepaymentInterestpaymentScheduleListDto();
                listDto1.setLOAN_AMOUNT(dblToString((String) listDataUSD.get(4), String.valueOf(listDataUSD.get(0))));
                listDto1.setPAYMENT_AMOUNT(dblToString((String) listDataUSD.get(4), String.valueOf(listDataUSD.get(1))));
                listDto1.setREMAIN_AMOUNT(dblToString((String) listDataUSD.get(4), String.valueOf("0")));
                listDto1.setCUR_CODE(CUR_CODE_USD);
                listDto1.setINTEREST_AMOUNT(dblToString((String) listDataUSD.get(4), String.valueOf(listDataUSD.get(2))));
                listDto1.setTOTAL(dblToString((String) listDataUSD.get(4), String.valueOf(listDataUSD.get(3))));
                listDto1.setDEC_KETA((String) listDataUSD.get(4));
                list.add(listDto1);
            }
        } else {
            // JPYの年度TOTALを生成
            listDto1 = new RepaymentInterestpaymentScheduleListDto();
            listDto1.setLOAN_AMOUNT(dblToString((String) listDataJPY.get(4), String.valueOf(listDataJPY.get(0))));
            listDto1.setPAYMENT_AMOUNT(dblToString((String) listDataJPY.get(4), String.valueOf(listDataJPY.get(1))));
            listDto1.setREMAIN_AMOUNT(dblToString((String) listDataJPY.get(4), String.valueOf("0")));
            listDto1.setCUR_CODE(CUR_CODE_JPY);
            listDto1.setINTEREST_AMOUNT(dblToString((String) listDataJPY.get(4), String.valueOf(listDataJPY.get(2))));
            listDto1.setTOTAL(dblToString((String) listDataJPY.get(4), String.valueOf(listDataJPY.get(3))));
            listDto1.setDEC_KETA((String) listDataJPY.get(4));
            list.add(listDto1);

            // USDの年度TOTALを生成
            listDto1 = new RepaymentInterestpaymentScheduleListDto();
            listDto1.setLOAN_AMOUNT(dblToString((String) listDataUSD.get(4), String.valueOf(listDataUSD.get(0))));
            listDto1.setPAYMENT_AMOUNT(dblToString((String) listDataUSD.get(4), String.valueOf(listDataUSD.get(1))));
            listDto1.setREMAIN_AMOUNT(dblToString((String) listDataUSD.get(4), String.valueOf("0")));
            listDto1.setCUR_CODE(CUR_CODE_USD);
            listDto1.setINTEREST_AMOUNT(dblToString((String) listDataUSD.get(4), String.valueOf(listDataUSD.get(2))));
            listDto1.setTOTAL(dblToString((String) listDataUSD.get(4), String.valueOf(listDataUSD.get(3))));
            listDto1.setDEC_KETA((String) listDataUSD.get(4));
            list.add(listDto1);
        }

        return list;
    }

    /**
     * 引数の値を指定したフォーマットで返す <br>
     * 
     * @param decKeta 小数点桁数
     * @param str フォーマット対象文字列
     * @return フォーマット後文字列
     */
    public String dblToString(String decKeta, String str) {
        // A null or empty digit count means zero decimals; a non-numeric count makes
        // Integer.parseInt throw.
        if (Util.isNullOrEmpty(decKeta)) {
            decKeta = "0";
        }
        int i = Integer.parseInt(decKeta);
        // The pattern comes from NumberFormatUtil. DecimalFormat rounds half-even by default, and
        // any grouping commas are stripped from the result. A null or non-numeric str makes
        // Double.parseDouble throw.
        String strFormat = NumberFormatUtil.makeNumberFormat((i));
        return new DecimalFormat(strFormat).format(Double.parseDouble(str)).replace(",", "").toString();
    }

    /**
     * 引数の値を指定したフォーマットで返す(レート用) <br>
     * 
     * @param str フォーマット対象文字列
     * @return フォーマット後文字列
     */
    public String dblToString1(String str) {
        // Null or empty input is returned unchanged rather than formatted; unlike dblToString, no
        // commas are stripped, though this pattern has no grouping.
        if (!Util.isNullOrEmpty(str)) {
            return new DecimalFormat(FORMAT_STR_P6).format(Double.parseDouble(str)).toString();
        }
        return str;
    }

}
