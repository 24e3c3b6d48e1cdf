/*
 * Builds a financing table that pairs each ship's payment schedule with its loan schedule, and
 * flattens it into rows of strings for a spreadsheet export. getFinancingTableList reads ship rows
 * through the injected DAO and loan records through a DAO taken from the Seasar singleton
 * container, then copies each loan record into the ship row with the same company and vessel code.
 * getFinancingTableListForExcel turns each merged row into a ship line and a loan line and adds a
 * pair of zeroed cells per month of the period. It then fills those cells from per-month totals
 * that getFTSBMLDataForm has first merged by key. The singleton container must be initialised
 * before either public query runs.
 */
package jp.co.zaltefen.trans.owner.logic.report.reportout;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.owner.dao.FinancingTableListDao;
import jp.co.zaltefen.trans.owner.dao.FinancingTableLoanListDao;
import jp.co.zaltefen.trans.owner.dao.FinancingTableSumByMonthDao;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * FinancingTableLogic ファイナシングテーブルロジック
 */
public class FinancingTableLogic {

    /** FinancingTableListDao */
    protected FinancingTableListDao dao_;

    /**
     * コンストラクタです。
     * 
     * @param dao
     *            FinancingTableListDao
     */
    public FinancingTableLogic(FinancingTableListDao dao) {
        // Only the ship-row query uses this DAO; the loan and monthly DAOs are looked up from the
        // container on each call.
        dao_ = dao;
    }


    /**
     * 
     * ファイナシングテーブルを取得する
     * 
     * @param dto
     *            FinancingTableSearchDto
     * @return List
     * @throws Exception
     */
    public List getFinancingTableList(FinancingTableSearchDto dto) throws Exception {
        S2Container container = null;
        // The singleton container must already be initialised here, since the loan DAO is fetched
        // from it instead of being injected like dao_.
        container = SingletonS2ContainerFactory.getContainer();
        FinancingTableLoanListDao dao_Loan = (FinancingTableLoanListDao) container.getComponent(FinancingTableLoanListDao.class);
        List list = null;
        List list_Loan = null;
        // Both queries take the same search DTO and period bounds, so ship rows and loan records
        // cover the same range.
        list = dao_.getFinancingTableList(dto, dto.getBeginObjectPeriod(), dto.getEndObjectPeriod());
        list_Loan = dao_Loan.getFinancingTableLoanList(dto, dto.getBeginObjectPeriod(), dto.getEndObjectPeriod());
        // Loan fields are written into the ship DTOs in place, so the list returned is the one the
        // first query produced, now carrying loan data.
        list = this.getListFullData(list, list_Loan);

        return list;
    }

    /**
     * 
     * ファイナシングテーブルを取得する
     * 
     * @param dto
     *            FinancingTableSearchDto
     * @return List
     * @throws Exception
     */
    public List getFinancingTableListForExcel(FinancingTableSearchDto dto) throws Exception {
        // Two formats are needed because the search period strings use yyyy/MM while monthly
        // totals carry DATE_MM as yyyyMM.
        SimpleDateFormat sdFormat = new SimpleDateFormat("yyyy/MM");
        SimpleDateFormat sdFormatmm = new SimpleDateFormat("yyyyMM");
        ParsePosition ppBeg = new ParsePosition(0);
        ParsePosition ppEnd = new ParsePosition(0);
        // Parsing with a ParsePosition returns null instead of throwing ParseException when the
        // text does not match the pattern.
        Date dtBengin = sdFormat.parse(dto.getBeginObjectPeriodStr(), ppBeg);
        Date dtEnd = sdFormat.parse(dto.getEndObjectPeriodStr(), ppEnd);
        List list = null;
        List list_ReportOut = new ArrayList();
        List list_MM = new ArrayList();
        list = getFinancingTableList(dto);

        Iterator ite = list.iterator();
        int count = 0;

        // Each source row yields two consecutive output rows, ship line first and loan line
        // second, so ship lines sit at even indices and loan lines at odd ones; the matching loop
        // below steps by two on that basis.
        while (ite.hasNext()) {
            FinancingTableListDto dt = (FinancingTableListDto) ite.next();
            List dataForList = new ArrayList();
            List dataForList_Loan = new ArrayList();

            // The ship line has 27 fixed cells (indices 0 to 26): five identifying values, then 22
            // amount and date cells, which is why the monthly cells start at index 27.
            dataForList.add(dt.getKAI_CODE());
            dataForList.add(dt.getKAI_NAME_S());
            dataForList.add(dt.getBUILDER());
            dataForList.add(dt.getTYPE());
            dataForList.add(dt.getHULLNO());
            dataForList.add(String.valueOf(dt.getCONTRACTPRICE_USD()));
            dataForList.add(String.valueOf(dt.getCONTRACTPRICE_JPY()));
            dataForList.add(String.valueOf(dt.getCONTRACT1DATE_SHIP()));
            dataForList.add(String.valueOf(dt.getCONTRACT1USD_SHIP()));
            dataForList.add(String.valueOf(dt.getCONTRACT1JPY_SHIP()));
            dataForList.add(String.valueOf(dt.getCONTRACT2DATE_SHIP()));
            dataForList.add(String.valueOf(dt.getCONTRACT2USD_SHIP()));
            dataForList.add(String.valueOf(dt.getCONTRACT2JPY_SHIP()));
            dataForList.add(String.valueOf(dt.getCONTRACT3DATE_SHIP()));
            dataForList.add(String.valueOf(dt.getCONTRACT3USD_SHIP()));
            dataForList.add(String.valueOf(dt.getCONTRACT3JPY_SHIP()));
            dataForList.add(String.valueOf(dt.getKEELLAYINGDATE_SHIP()));
            dataForList.add(String.valueOf(dt.getKEELLAYINGUSD_SHIP()));
            dataForList.add(String.valueOf(dt.getKEELLAYINGJPY_SHIP()));
            dataForList.add(String.valueOf(dt.getLAUNCHINGDATE_SHIP()));
            dataForList.add(String.valueOf(dt.getLAUNCHINGUSD_SHIP()));
            dataForList.add(String.valueOf(dt.getLAUNCHINGJPY_SHIP()));
            dataForList.add(String.valueOf(dt.getDELIVERYDATE_SHIP()));
            dataForList.add(String.valueOf(dt.getDELIVERYUSD_SHIP()));
            dataForList.add(String.valueOf(dt.getDELIVERYJPY_SHIP()));
            dataForList.add(String.valueOf(dt.getADJUSTMENTUSD_SHIP()));
            dataForList.add(String.valueOf(dt.getADJUSTMENTJPY_SHIP()));


            // Reserves two cells (USD, JPY) per month of the period, all "0", to be overwritten by
            // monthly totals; a period spanning 12 months adds 24 cells at indices 27 to 50.
            for (int i = 0; i < this.getMonthNum(dtBengin, dtEnd) * 2; i++) {
                dataForList.add(String.valueOf(0));
            }


            // The row totals follow the monthly block, so their index shifts with the length of
            // the period.
            dataForList.add(String.valueOf(dt.getMONTHTOTALUSD_SHIP()));
            dataForList.add(String.valueOf(dt.getMONTHTOTALJPY_SHIP()));

            list_ReportOut.add(dataForList);


            // Cell 0 of the loan line is the vessel code that the monthly matching compares
            // against. The blank fifth cell keeps the loan line at 27 fixed cells, so its monthly
            // columns line up with the ship line's.
            dataForList_Loan.add(String.valueOf(dt.getVESSEL_CODE()));
            dataForList_Loan.add(String.valueOf(dt.getVESSEL_NAMES()));
            dataForList_Loan.add(String.valueOf(dt.getLENDER()));
            dataForList_Loan.add(String.valueOf(dt.getCAPACITY()));
            dataForList_Loan.add(String.valueOf(" "));
            dataForList_Loan.add(String.valueOf(dt.getLOANAMOUNT_USD()));
            dataForList_Loan.add(String.valueOf(dt.getLOANAMOUNT_JPY()));
            dataForList_Loan.add(String.valueOf(dt.getCONTRACT1DATE_LOAN()));
            dataForList_Loan.add(String.valueOf(dt.getCONTRACT1USD_LOAN()));
            dataForList_Loan.add(String.valueOf(dt.getCONTRACT1JPY_LOAN()));
            dataForList_Loan.add(String.valueOf(dt.getCONTRACT2DATE_LOAN()));
            dataForList_Loan.add(String.valueOf(dt.getCONTRACT2USD_LOAN()));
            dataForList_Loan.add(String.valueOf(dt.getCONTRACT2JPY_LOAN()));
            dataForList_Loan.add(String.valueOf(dt.getCONTRACT3DATE_LOAN()));
            dataForList_Loan.add(String.valueOf(dt.getCONTRACT3USD_LOAN()));
            dataForList_Loan.add(String.valueOf(dt.getCONTRACT3JPY_LOAN()));
            dataForList_Loan.add(String.valueOf(dt.getKEELLAYINGDATE_LOAN()));
            dataForList_Loan.add(String.valueOf(dt.getKEELLAYINGUSD_LOAN()));
            dataForList_Loan.add(String.valueOf(dt.getKEELLAYINGJPY_LOAN()));
            dataForList_Loan.add(String.valueOf(dt.getLAUNCHINGDATE_LOAN()));
            dataForList_Loan.add(String.valueOf(dt.getLAUNCHINGUSD_LOAN()));
            dataForList_Loan.add(String.valueOf(dt.getLAUNCHINGJPY_LOAN()));
            dataForList_Loan.add(String.valueOf(dt.getDELIVERYDATE_LOAN()));
            dataForList_Loan.add(String.valueOf(dt.getDELIVERYUSD_LOAN()));
            dataForList_Loan.add(String.valueOf(dt.getDELIVERYJPY_LOAN()));
            dataForList_Loan.add(String.valueOf(dt.getADJUSTMENTUSD_LOAN()));
            dataForList_Loan.add(String.valueOf(dt.getADJUSTMENTJPY_LOAN()));

            for (int i = 0; i < this.getMonthNum(dtBengin, dtEnd) * 2; i++) {
                dataForList_Loan.add(String.valueOf(0));
            }

            dataForList_Loan.add(String.valueOf(dt.getMONTHTOTALUSD_LOAN()));
            dataForList_Loan.add(String.valueOf(dt.getMONTHTOTALJPY_LOAN()));

            list_ReportOut.add(dataForList_Loan);
            count++;
        }

        // Monthly totals arrive already merged per company, vessel and month, and each becomes a
        // seven-cell string list: company, vessel, month, ship USD, ship JPY, loan USD, loan JPY.
        list = getFinancingTableSumByMonthList(dto);
        Iterator ite_mm = list.iterator();
        int count_mm = 0;

        while (ite_mm.hasNext()) {
            FinancingTableSumByMonthListDto dt = (FinancingTableSumByMonthListDto) ite_mm.next();
            List list_MM_tmp = new ArrayList();
            list_MM_tmp.add(String.valueOf(dt.getKAI_CODE()));
            list_MM_tmp.add(String.valueOf(dt.getVESSEL_CODE()));
            list_MM_tmp.add(String.valueOf(dt.getDATE_MM()));
            list_MM_tmp.add(String.valueOf(dt.getAMOUNT_USD_TOT()));
            list_MM_tmp.add(String.valueOf(dt.getAMOUNT_JPY_TOT()));
            list_MM_tmp.add(String.valueOf(dt.getLOAN_AMOUNT_USD_TOT()));
            list_MM_tmp.add(String.valueOf(dt.getLOAN_AMOUNT_JPY_TOT()));
            list_MM.add(list_MM_tmp);
            count_mm++;
        }

        // A pair is identified by the company code in the ship line and the vessel code in the
        // loan line; i + 1 is always a loan line because lines are added two at a time.
        for (int i = 0; i < list_ReportOut.size(); i += 2) {
            String kaiCode = (String) ((ArrayList) list_ReportOut.get(i)).get(0);
            String vesCode = (String) ((ArrayList) list_ReportOut.get(i + 1)).get(0);
            for (int u = 0; u < list_MM.size(); u++) {
                String kaiCode_mm = (String) ((ArrayList) list_MM.get(u)).get(0);
                String vesCode_mm = (String) ((ArrayList) list_MM.get(u)).get(1);
                if (kaiCode.equals(kaiCode_mm) && vesCode.equals(vesCode_mm)) {
                    ParsePosition ppBen2 = new ParsePosition(0);
                    Date dateTmp = sdFormatmm.parse((String) ((ArrayList) list_MM.get(u)).get(2), ppBen2);
                    // Month k of the period (1 for the begin month) gives colNum 2k-1, so the two
                    // cells written are 25+2k and 26+2k: the begin month lands on 27 and 28, the
                    // third month on 31 and 32. Monthly entries must lie within the period for
                    // these indices to stay inside the zeroed block.
                    int colNum = getMonthNum(dtBengin, dateTmp) * 2 - 1;

                    ((ArrayList) list_ReportOut.get(i)).set(26 + colNum, ((ArrayList) list_MM.get(u)).get(3));
                    ((ArrayList) list_ReportOut.get(i)).set(26 + colNum + 1, ((ArrayList) list_MM.get(u)).get(4));

                    ((ArrayList) list_ReportOut.get(i + 1)).set(26 + colNum, ((ArrayList) list_MM.get(u)).get(5));
                    ((ArrayList) list_ReportOut.get(i + 1)).set(26 + colNum + 1, ((ArrayList) list_MM.get(u)).get(6));

                    // A matched entry is consumed so later pairs scan fewer entries; stepping u
                    // back keeps the entry that shifted into slot u from being skipped.
                    list_MM.remove(u);
                    u--;
                }
            }
        }

        return list_ReportOut;
    }

    /**
     * 
     * ２つの日付間の距離を取得する
     * 
     * @param dateBegin
     *            Date
     * @param dateEnd
     *            Date
     * @return int
     * @throws Exception
     */
    protected int getMonthNum(Date dateBegin, Date dateEnd) throws Exception {
        int num = 0;
        // Counts months inclusively: the formula reduces to (monthEnd - monthBegin + 1) + 12 *
        // (yearEnd - yearBegin). Month 4 of one year to month 3 of the next gives 12 - 4 + 1 + 3 +
        // 0 = 12, and a month to itself gives 1. Only the difference of months matters, so the
        // count holds whichever base DateUtil uses for months, as long as it uses it for both
        // dates.
        num = 12 - DateUtil.getMonth(dateBegin) + 1 + DateUtil.getMonth(dateEnd) +
            (DateUtil.getYear(dateEnd) - DateUtil.getYear(dateBegin) - 1) * 12;
        return num;
    }


    /**
     * 
     * ファイナシングテーブル（年月）を取得
     * 
     * @param dto
     *            FinancingTableSearchDto
     * @return List
     * @throws Exception
     */
    public List getFinancingTableSumByMonthList(FinancingTableSearchDto dto) throws Exception {
        S2Container container = null;
        container = SingletonS2ContainerFactory.getContainer();
        FinancingTableSumByMonthDao dao_FS = (FinancingTableSumByMonthDao) container.getComponent(FinancingTableSumByMonthDao.class);
        List list = null;
        // Rows for the search period come from the DAO and are merged by getFTSBMLDataForm before
        // being returned.
        list = dao_FS.getFinancingTableSumByMonth(dto, dto.getBeginObjectPeriod(), dto.getEndObjectPeriod());
        return getFTSBMLDataForm(list);
    }

    /**
     * 
     * ファイナシングテーブル（年月）をフォーマットする
     * 
     * @param temp
     *            List
     * @return list
     * @throws Exception
     */
    protected List getFTSBMLDataForm(List temp) throws Exception {
        FinancingTableSumByMonthListDto dtFirst = new FinancingTableSumByMonthListDto();
        FinancingTableSumByMonthListDto dtNext = new FinancingTableSumByMonthListDto();

        // Only neighbouring rows are merged, so rows with the same company, vessel and month must
        // arrive next to each other to collapse into one.
        if (temp.size() > 1) {
            for (int i = 0; i < temp.size() - 1; i++) {
                dtFirst = (FinancingTableSumByMonthListDto) temp.get(i);
                dtNext = (FinancingTableSumByMonthListDto) temp.get(i + 1);
                if (dtFirst.getKAI_CODE().equals(dtNext.getKAI_CODE())) {
                    if (dtFirst.getVESSEL_CODE().equals(dtNext.getVESSEL_CODE())) {
                        if (dtFirst.getDATE_MM().equals(dtNext.getDATE_MM())) {
                            // The sum is written into the first row and the second row is removed.
                            // Stepping i back compares the merged row with its new neighbour, so
                            // three rows of one key with USD 1,000, 200 and 5 end as a single row
                            // holding 1205.0.
                            dtFirst = getFTSBMLDataFormToSum(dtFirst, dtNext);
                            temp.set(i, dtFirst);
                            temp.remove(i + 1);
                            i--;
                        }
                    }
                }
            }
        }
        return temp;
    }

    /**
     * 
     * ファイナシングテーブル（年月）データの集計
     * 
     * @param dtFirst
     *            FinancingTableSumByMonthListDto
     * @param dtNext
     *            FinancingTableSumByMonthListDto
     * @return dtFirst
     * @throws Exception
     */
    protected FinancingTableSumByMonthListDto getFTSBMLDataFormToSum(FinancingTableSumByMonthListDto dtFirst,
        FinancingTableSumByMonthListDto dtNext)
        throws Exception {
        // dtFirst is changed in place as well as returned, so the list element it came from
        // already holds the sums.
        dtFirst.setAMOUNT_USD_TOT(this.getNumSum(dtFirst.getAMOUNT_USD_TOT(), dtNext.getAMOUNT_USD_TOT()));
        dtFirst.setAMOUNT_JPY_TOT(this.getNumSum(dtFirst.getAMOUNT_JPY_TOT(), dtNext.getAMOUNT_JPY_TOT()));
        dtFirst.setLOAN_AMOUNT_USD_TOT(this.getNumSum(dtFirst.getLOAN_AMOUNT_USD_TOT(),
            dtNext.getLOAN_AMOUNT_USD_TOT()));
        dtFirst.setLOAN_AMOUNT_JPY_TOT(this.getNumSum(dtFirst.getLOAN_AMOUNT_JPY_TOT(),
            dtNext.getLOAN_AMOUNT_JPY_TOT()));
        return dtFirst;
    }

    /**
     * 
     * 文字を数字にして集計
     * 
     * @param addTo
     *            String
     * @param addFrom
     *            String
     * @return temp
     * @throws Exception
     */
    protected String getNumSum(String addTo, String addFrom) throws Exception {
        String temp = "0";
        // Commas are stripped before parsing, so "1,000" reads as 1000; null input or non-numeric
        // text throws. The result is Double.toString output without grouping commas, so "1,000"
        // plus "200" gives "1200.0".
        Double toDouble = Double.parseDouble(addTo.replace(",", ""));
        Double fromDouble = Double.parseDouble(addFrom.replace(",", ""));
        temp = String.valueOf(toDouble.doubleValue() + fromDouble.doubleValue());
        return temp;
    }

    /**
     * 
     * LoanデータをListに挿入する
     * 
     * @param fullData
     *            List
     * @param loanData
     *            List
     * @return fullData
     * @throws Exception
     */
    protected List getListFullData(List fullData, List loanData) throws Exception {
        FinancingTableListDto dt = new FinancingTableListDto();
        FinancingTableLoanListDto dt_Loan = new FinancingTableLoanListDto();
        String dt_LOAN_KAICODE = "";
        String dt_LOAN_VESSELCODE = "";
        String dt_FULL_KAICODE = "";
        String dt_FULL_VESSELCODE = "";

        // Each loan record is applied to the first ship row with the same company and vessel
        // codes, and records with no match are ignored. When several records for one row share an
        // event ID, the later record overwrites the earlier one.
        for (int i = 0; i < loanData.size(); i++) {
            dt_Loan = (FinancingTableLoanListDto) loanData.get(i);
            dt_LOAN_KAICODE = dt_Loan.getKAI_CODE();
            dt_LOAN_VESSELCODE = dt_Loan.getVESSEL_CODE();
            for (int u = 0; u < fullData.size(); u++) {
                dt = (FinancingTableListDto) fullData.get(u);
                dt_FULL_KAICODE = dt.getKAI_CODE();
                dt_FULL_VESSELCODE = dt.getVESSEL_CODE();
                if (dt_FULL_KAICODE.equals(dt_LOAN_KAICODE)) {
                    if (dt_FULL_VESSELCODE.equals(dt_LOAN_VESSELCODE)) {
                        // The ship DTO is updated in place, so fullData is returned with its loan
                        // fields filled and no new list is built.
                        getLoanData(dt, dt_Loan);
                        break;
                    }
                }
            }
        }
        return fullData;
    }

    /**
     * 
     * 各イベントIDによりLoanデータ挿入する
     * 
     * @param data
     *            FinancingTableListDto
     * @param dataLoan
     *            FinancingTableLoanListDto
     * @throws Exception
     */
    protected void getLoanData(FinancingTableListDto data, FinancingTableLoanListDto dataLoan) throws Exception {
        String enevtId = dataLoan.getEVENT_ID();

        // Event IDs 01 to 06 select the contract 1, contract 2, contract 3, keel laying, launching
        // and delivery loan slots. Any other ID leaves the row unchanged, a null ID throws, and
        // the adjustment loan fields are never set here.
        if (enevtId.equals("01")) {
            data.setCONTRACT1DATE_LOAN(dataLoan.getBANK_PAYMENT_DATE());
            data.setCONTRACT1USD_LOAN(dataLoan.getLOAN_AMOUNT_USD());
            data.setCONTRACT1JPY_LOAN(dataLoan.getLOAN_AMOUNT_JPY());
        } else if (enevtId.equals("02")) {
            data.setCONTRACT2DATE_LOAN(dataLoan.getBANK_PAYMENT_DATE());
            data.setCONTRACT2USD_LOAN(dataLoan.getLOAN_AMOUNT_USD());
            data.setCONTRACT2JPY_LOAN(dataLoan.getLOAN_AMOUNT_JPY());
        } else if (enevtId.equals("03")) {
            data.setCONTRACT3DATE_LOAN(dataLoan.getBANK_PAYMENT_DATE());
            data.setCONTRACT3USD_LOAN(dataLoan.getLOAN_AMOUNT_USD());
            data.setCONTRACT3JPY_LOAN(dataLoan.getLOAN_AMOUNT_JPY());
        } else if (enevtId.equals("04")) {
            data.setKEELLAYINGDATE_LOAN(dataLoan.getBANK_PAYMENT_DATE());
            data.setKEELLAYINGUSD_LOAN(dataLoan.getLOAN_AMOUNT_USD());
            data.setKEELLAYINGJPY_LOAN(dataLoan.getLOAN_AMOUNT_JPY());
        } else if (enevtId.equals("05")) {
            data.setLAUNCHINGDATE_LOAN(dataLoan.getBANK_PAYMENT_DATE());
            data.setLAUNCHINGUSD_LOAN(dataLoan.getLOAN_AMOUNT_USD());
            data.setLAUNCHINGJPY_LOAN(dataLoan.getLOAN_AMOUNT_JPY());
        } else if (enevtId.equals("06")) {
            data.setDELIVERYDATE_LOAN(dataLoan.getBANK_PAYMENT_DATE());
            data.setDELIVERYUSD_LOAN(dataLoan.getLOAN_AMOUNT_USD());
            data.setDELIVERYJPY_LOAN(dataLoan.getLOAN_AMOUNT_JPY());
        }
    }
}
