/*
 * Builds the loans payable balance report. Loan rows are read through the DAOs and consecutive
 * rows that share a break key are folded into one summary map per group. The maps are split into
 * four lists, by lease class "01" or not and by USD or not, and handed to
 * LoansPayableBalanceListReport, which renders them to bytes. getLoansPayableBalanceListReport
 * must run first for each report, because it sets the shared beginYear, beginMonth, beginDate and
 * yearCount fields that the aggregation methods, getHalfOfTerm and checkZero all read. Each group
 * carries per-year arrays of loan and payment amounts split into a first and a second half of the
 * fiscal year. convertList builds a separate positional-row form of the per-loan grouping, with
 * the halves taken from date ranges instead.
 */
package jp.co.zaltefen.trans.owner.logic.report.reportout;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.dao.SIM_CTLDao;
import jp.co.zaltefen.trans.master.entity.SIM_CTL;
import jp.co.zaltefen.trans.owner.dao.LoansPayableBalanceAgentDao;
import jp.co.zaltefen.trans.owner.dao.LoansPayableBalanceListDao;
import jp.co.zaltefen.trans.owner.dao.SettlementForecastEVKMSTDao;

/**
 * 借入金残高報告書のDB取得・レポート作成ロジックを記述
 */
public class LoansPayableBalanceListLogic {

    /** USD通貨コード */
    protected static final String USD = Currency.getInstance(Locale.US).getCurrencyCode();

    /** JPY通貨コード */
    protected static final String JPY = Currency.getInstance(Locale.JAPAN).getCurrencyCode();

    /** SIM_CTLDao */
    private SIM_CTLDao daoSIMCTL_;

    /** SettlementForecastEVKMSTDao */
    private SettlementForecastEVKMSTDao dao1_;

    /** LoansPayableBalanceListDao */
    private LoansPayableBalanceListDao dao_;

    /** LoansPayableBalanceAgentDao */
    private LoansPayableBalanceAgentDao daoAgent_;

    /** 対象データ(リース区分=01、USD) */
    protected List<Map<String, Object>> leaseUsdData;

    /** 対象データ(リース区分=01、USD以外) */
    protected List<Map<String, Object>> leaseJpyData;

    /** 対象データ(リース区分=01以外、USD) */
    protected List<Map<String, Object>> notleaseUsdData;

    /** 対象データ(リース区分=01以外、USD以外) */
    protected List<Map<String, Object>> notleaseJpyData;

    /** 年の数 */
    protected int yearCount = 0;

    /** 開始年 */
    protected String beginYear = "";

    /** 開始月 */
    protected int beginMonth = 0;

    /** 開始日 */
    protected Date beginDate;

    /**
     * コンストラクタ
     * 
     * @param daoSIMCTL SIM_CTLDao
     * @param dao LoansPayableBalanceListDao
     * @param dao1 SettlementForecastEVKMSTDao
     * @param daoAgent LoansPayableBalanceAgentDao
     */
    public LoansPayableBalanceListLogic(SIM_CTLDao daoSIMCTL, LoansPayableBalanceListDao dao,
            SettlementForecastEVKMSTDao dao1, LoansPayableBalanceAgentDao daoAgent) {
        // Stores the four DAOs as given with no null check, so a null DAO fails only when a method
        // that uses it runs.
        this.daoSIMCTL_ = daoSIMCTL;
        this.dao_ = dao;
        this.dao1_ = dao1;
        this.daoAgent_ = daoAgent;
    }

    /**
     * 借入残高一覧データ（案件別用）を取得します
     * 
     * @param searchDto
     * @return list
     */
    public List<Object> getDataByAnken(LoansPayableBalanceListSearchDto searchDto) {

        // Passes the search DTO straight to the list DAO. createAnkenDataList compares each row
        // only with the one before it, so rows of one group must arrive next to each other in the
        // returned order.
        return dao_.getDataByAnken(searchDto);
    }

    /**
     * 借入残高一覧データ（金融機関別用）を取得します
     * 
     * @param searchDto 検索DTO
     * @return list
     */
    public List<Object> getDataByLender(LoansPayableBalanceListSearchDto searchDto) {

        // Passes the search DTO straight to the list DAO. createLenderDataList groups adjacent
        // rows by lease class, agent code, agent short name and currency, so rows sharing those
        // values must come together.
        return dao_.getDataByLender(searchDto);
    }

    /**
     * ログインユーザーの会社のSIM_CTLデータを取得します。
     * 
     * @param searchDto
     * @return dto
     */
    public SIM_CTL getSIMCTL(LoansPayableBalanceListSearchDto searchDto) {

        // Only the login user's company code is used for the lookup; the other search fields play
        // no part.
        return daoSIMCTL_.getSIM_CTLByIKaicode(searchDto.getLoginUserKaiCode());
    }

    /**
     * 会社コード情報を取得します
     * 
     * @param searchDto
     * @return list
     */
    public List<Object> getOrganizationCode(LoansPayableBalanceListSearchDto searchDto) {

        // Only the login company code is copied into the settlement-forecast search DTO; it is the
        // one field the organisation-code query receives from here.
        SettlementForecastSearchDto dto1 = new SettlementForecastSearchDto();
        dto1.setLoginUserKaiCode(searchDto.getLoginUserKaiCode());

        return dao1_.getOrganizationCode(dto1);
    }

    /**
     * 借入金残高報告書を作成します
     * 
     * @param lang
     * @param searchDto
     * @return バイナリ
     * @throws IOException
     * @throws ParseException
     */
    public byte[] getLoansPayableBalanceListReport(String lang, LoansPayableBalanceListSearchDto searchDto)
            throws IOException, ParseException {

        // These four fields are shared state read by createAnkenDataList, createLenderDataList,
        // checkZero and getHalfOfTerm, so they must be set before either aggregation runs.
        beginYear = searchDto.getBeginYear();
        beginDate = searchDto.getBeginDate();
        beginMonth = DateUtil.getMonth(beginDate);
        // yearCount is the number of report years minus one. For example, begin 2020 and end 2022
        // give 2, and every per-year array gets yearCount + 1 = 3 slots. An end year before the
        // begin year makes yearCount negative, and the array allocation in the aggregation methods
        // then throws.
        yearCount = Integer.parseInt(searchDto.getEndYear()) - Integer.parseInt(beginYear);

        List<Object> list = new ArrayList();
        // The four result lists are recreated on every call, so groups from an earlier report on
        // the same instance do not carry over into this one.
        leaseUsdData = new ArrayList<Map<String, Object>>();
        leaseJpyData = new ArrayList<Map<String, Object>>();
        notleaseUsdData = new ArrayList<Map<String, Object>>();
        notleaseJpyData = new ArrayList<Map<String, Object>>();

        // 出力区分＝01 :案件別
        if ("01".equals(searchDto.getOutputKbn())) {
            // Any output class other than "01", null included, falls to the per-lender branch
            // below.
            list = getDataByAnken(searchDto);
            createAnkenDataList(list);
        } else {
            // 出力区分＝01以外 :金融機関別
            list = getDataByLender(searchDto);
            createLenderDataList(list);
        }

        // lang reaches the layout only through its constructor. The settings below are all applied
        // before createReport is called with the four lists, and the bytes are read afterwards
        // from getBinary.
        LoansPayableBalanceListReport layout = new LoansPayableBalanceListReport(lang);

        layout.setBeginYear(beginYear);
        layout.setEndYear(searchDto.getEndYear());
        layout.setBeginDate(beginDate);
        layout.setOutputKbn(searchDto.getOutputKbn());
        layout.setStatus(searchDto.getStatus());
        layout.setBeginMonth(beginMonth);
        layout.setYearCount(yearCount);
        // Decimal digits for USD and JPY are looked up per login company through BizUtil. Only
        // these two digit counts reach the layout, even though non-USD groups of any currency land
        // in the lists named Jpy.
        layout.setUsdDigit(BizUtil.getCurrencyDigit(USD, searchDto.getLoginUserKaiCode()));
        layout.setJpyDigit(BizUtil.getCurrencyDigit(JPY, searchDto.getLoginUserKaiCode()));

        // The map keys depend on the output class. Per-loan maps carry agentCode0 to agent2 and
        // the loan terms, while per-lender maps carry agentCode, agent and undrawnAmount. Both
        // kinds carry the four per-year arrays, loanTotal and remainAmount.
        layout.createReport(leaseUsdData, leaseJpyData, notleaseUsdData, notleaseJpyData);

        return layout.getBinary();
    }

    /**
     * 案件別一覧でデータを集計します
     * 
     * @param dataList
     */
    protected void createAnkenDataList(List<Object> dataList) {

        // Runs a control break over the rows. The key variables hold the current group and the
        // sums accumulate while the key repeats. A change in any of the twenty key fields emits
        // the finished group and then starts a new one from the current row.
        Map<String, String> agentData = new HashMap<String, String>();
        Map<String, Object> baseData = new HashMap<String, Object>();

        // 対象データ

        String leaseKbn = "";
        String kaiCode = "";
        String kaiNameS = "";
        String loanNo = "";
        String loanDataNo = "";
        String vesselCode = "";
        String vesselNameS = "";
        String agentCode = "";
        String triNameS = "";
        String buildingContractDate = "";
        String contractDate = "";
        String lastLoan = "";
        String lastRemain = "";
        String rateType = "";
        String rateKind = "";
        double interestRate = 0;
        String balloonCur = "";
        double balloonAmount = 0;
        String multiCurrency = "";
        String curCode = "";
        double loanTotal = 0;
        double remainAmount = 0;
        // 前期、後期を表す
        // index=0:前期
        // index=1:後期
        int[] halfOfTerm = new int[2];
        // 年数分を取得する(毎年の金額)
        double[] firstLoan = new double[yearCount + 1];
        // Index k of each array is fiscal year beginYear + k as computed by getHalfOfTerm. For
        // example, with beginYear 2020 and yearCount 2, index 0 is 2020 and index 2 is 2022.
        double[] latterLoan = new double[yearCount + 1];
        double[] firstPayment = new double[yearCount + 1];
        double[] latterPayment = new double[yearCount + 1];

        // With no rows the loop is skipped and the tail still builds a group from the initial key
        // values. checkZero then finds everything zero, so no map is added, though
        // getMaxThreeAgent is still called once.
        for (int i = 0; i < dataList.size(); i++) {
            LoansPayableBalanceListDto listDto = (LoansPayableBalanceListDto) dataList.get(i);

            // idx=0の場合変数を初期化
            if (i == 0) {
                // Seeding the key from the first row makes the comparison below succeed at index
                // 0, so the first row goes into the accumulating branch instead of emitting an
                // empty group.
                leaseKbn = Util.avoidNull(listDto.getLEASE_KBN());
                kaiCode = Util.avoidNull(listDto.getKAI_CODE());
                kaiNameS = Util.avoidNull(listDto.getKAI_NAME_S());
                loanNo = Util.avoidNull(listDto.getLOAN_NO());
                loanDataNo = Util.avoidNull(listDto.getLOAN_DATA_NO());
                vesselCode = Util.avoidNull(listDto.getVESSEL_CODE());
                vesselNameS = Util.avoidNull(listDto.getVESSEL_NAMES());
                agentCode = Util.avoidNull(listDto.getAGENT_CODE());
                triNameS = Util.avoidNull(listDto.getTRI_NAME_S());
                buildingContractDate = DateUtil.toYMDString(listDto.getBUILDING_CONTRACT_DATE());
                contractDate = DateUtil.toYMDString(listDto.getCONTRACT_DATE());
                lastLoan = DateUtil.toYMDString(listDto.getLASTLOAN());
                lastRemain = DateUtil.toYMDString(listDto.getLASTREMAIN());
                rateType = Util.avoidNull(listDto.getRATE_TYPE());
                rateKind = Util.avoidNull(listDto.getRATE_KIND());
                interestRate = listDto.getINTEREST_RATE();
                balloonCur = Util.avoidNull(listDto.getBALLOON_CUR());
                balloonAmount = listDto.getBALLOON_AMOUNT();
                multiCurrency = Util.avoidNull(listDto.getMULTI_CURRENCY());
                curCode = Util.avoidNull(listDto.getCUR_CODE());
            }

            // ブレーク条件が同一の場合
            if (leaseKbn.equals(Util.avoidNull(listDto.getLEASE_KBN()))
                && kaiCode.equals(Util.avoidNull(listDto.getKAI_CODE()))
                && kaiNameS.equals(Util.avoidNull(listDto.getKAI_NAME_S()))
                && loanNo.equals(Util.avoidNull(listDto.getLOAN_NO()))
                && loanDataNo.equals(Util.avoidNull(listDto.getLOAN_DATA_NO()))
                && vesselCode.equals(Util.avoidNull(listDto.getVESSEL_CODE()))
                && vesselNameS.equals(Util.avoidNull(listDto.getVESSEL_NAMES()))
                && agentCode.equals(Util.avoidNull(listDto.getAGENT_CODE()))
                && triNameS.equals(Util.avoidNull(listDto.getTRI_NAME_S()))
                && buildingContractDate.equals(DateUtil.toYMDString(listDto.getBUILDING_CONTRACT_DATE()))
                && contractDate.equals(DateUtil.toYMDString(listDto.getCONTRACT_DATE()))
                && lastLoan.equals(DateUtil.toYMDString(listDto.getLASTLOAN()))
                && lastRemain.equals(DateUtil.toYMDString(listDto.getLASTREMAIN()))
                && rateType.equals(Util.avoidNull(listDto.getRATE_TYPE()))
                && rateKind.equals(Util.avoidNull(listDto.getRATE_KIND()))
                && interestRate == listDto.getINTEREST_RATE()
                && balloonCur.equals(Util.avoidNull(listDto.getBALLOON_CUR()))
                && balloonAmount == listDto.getBALLOON_AMOUNT()
                && multiCurrency.equals(Util.avoidNull(listDto.getMULTI_CURRENCY()))
                && curCode.equals(Util.avoidNull(listDto.getCUR_CODE()))) {

                // サマリー情報をセット
                loanTotal += listDto.getLOAN_TOTAL();
                // loanTotal and remainAmount are summed for every row of the group, including rows
                // whose payment date falls outside the report years and so adds nothing to the
                // arrays.
                remainAmount += listDto.getREMAIN_AMOUNT();

                // Returns the year offset from beginYear and 0 or 1 for the half. For example,
                // with beginYear 2020 and beginMonth 4, a payment on 2021/02/15 gives {0, 1}, the
                // second half of fiscal 2020.
                halfOfTerm = getHalfOfTerm(listDto.getBANK_PAYMENT_DATE());

                // 金額を取得する
                // 返済日を表す
                // index=0:前期
                // index=1:後期
                if (halfOfTerm[0] >= 0 && halfOfTerm[0] <= yearCount) {
                    // 前期の場合
                    if (halfOfTerm[1] == 0) {
                        // Getting here means the offset lies in 0..yearCount, which keeps the
                        // index inside the yearCount + 1 slots. Rows outside that range add
                        // nothing to the arrays.
                        firstLoan[halfOfTerm[0]] = firstLoan[halfOfTerm[0]] + listDto.getLOAN_AMOUNT();
                        firstPayment[halfOfTerm[0]] = firstPayment[halfOfTerm[0]] + listDto.getPAYMENT_AMOUNT();
                    } else {
                        // 後期の場合
                        latterLoan[halfOfTerm[0]] = latterLoan[halfOfTerm[0]] + listDto.getLOAN_AMOUNT();
                        latterPayment[halfOfTerm[0]] = latterPayment[halfOfTerm[0]] + listDto.getPAYMENT_AMOUNT();
                    }
                }

            } else {

                // ブレーク条件が同一でない場合
                // エージェント情報を取得する

                agentData = new HashMap<String, String>();
                // At this point the key variables still describe the group that just ended,
                // because they are overwritten only at the end of this iteration. The emitted map,
                // its agents and its routing all therefore belong to the previous group.
                agentData = getMaxThreeAgent(agentCode, triNameS, kaiCode, loanDataNo);

                // A fresh map is needed for each group because the previous map may already be
                // held by one of the result lists.
                baseData = new HashMap<String, Object>();

                baseData.put("kaiCode", kaiCode);
                baseData.put("kaiNameS", kaiNameS);
                baseData.put("loanNo", loanNo);
                baseData.put("loanDataNo", loanDataNo);
                baseData.put("vesselCode", vesselCode);
                baseData.put("vesselNameS", vesselNameS);
                // getMaxThreeAgent puts all six agent keys in its map, so each of these gets finds
                // its key; slots with no agent hold empty strings.
                baseData.put("agentCode0", agentData.get("agentCode0"));
                baseData.put("agent0", agentData.get("agent0"));
                baseData.put("agentCode1", agentData.get("agentCode1"));
                baseData.put("agent1", agentData.get("agent1"));
                baseData.put("agentCode2", agentData.get("agentCode2"));
                baseData.put("agent2", agentData.get("agent2"));
                baseData.put("buildingContractDate", buildingContractDate);
                baseData.put("contractDate", contractDate);
                baseData.put("lastLoan", lastLoan);
                baseData.put("lastRemain", lastRemain);
                baseData.put("rateType", rateType);
                baseData.put("rateKind", rateKind);
                baseData.put("interestRate", interestRate);
                baseData.put("balloonCur", balloonCur);
                baseData.put("balloonAmount", balloonAmount);
                baseData.put("multiCurrency", multiCurrency);
                baseData.put("curCode", curCode);
                baseData.put("loanTotal", loanTotal);
                baseData.put("remainAmount", remainAmount);
                // The arrays are stored by reference. This is why the accumulators are replaced
                // with new arrays below instead of being cleared in place: clearing would zero the
                // amounts inside the map just built.
                baseData.put("firstLoan", firstLoan);
                baseData.put("latterLoan", latterLoan);
                baseData.put("firstPayment", firstPayment);
                baseData.put("latterPayment", latterPayment);

                // The zero test runs before the accumulators are reset, so it sees the finished
                // group's totals. loanTotal takes no part in it, so a group with a loan total but
                // no remaining balance and no amounts in the report years is dropped.
                boolean isZeroFlg = checkZero(remainAmount, firstLoan, latterLoan, firstPayment, latterPayment);

                // 次のブレーク条件の値集計用
                loanTotal = listDto.getLOAN_TOTAL();
                // The next group starts from the current row by assignment rather than addition,
                // because this row is its first member.
                remainAmount = listDto.getREMAIN_AMOUNT();
                firstLoan = new double[yearCount + 1];
                latterLoan = new double[yearCount + 1];
                firstPayment = new double[yearCount + 1];
                latterPayment = new double[yearCount + 1];

                // The current row's amounts go into the fresh arrays under the same year-range and
                // half rules as in the matching branch.
                halfOfTerm = getHalfOfTerm(listDto.getBANK_PAYMENT_DATE());

                // 金額を取得する
                // 返済日を表す
                // index=0:前期
                // index=1:後期
                if (halfOfTerm[0] >= 0 && halfOfTerm[0] <= yearCount) {
                    // 前期の場合
                    if (halfOfTerm[1] == 0) {
                        firstLoan[halfOfTerm[0]] = firstLoan[halfOfTerm[0]] + listDto.getLOAN_AMOUNT();
                        firstPayment[halfOfTerm[0]] = firstPayment[halfOfTerm[0]] + listDto.getPAYMENT_AMOUNT();
                    } else {
                        // 後期の場合
                        latterLoan[halfOfTerm[0]] = latterLoan[halfOfTerm[0]] + listDto.getLOAN_AMOUNT();
                        latterPayment[halfOfTerm[0]] = latterPayment[halfOfTerm[0]] + listDto.getPAYMENT_AMOUNT();
                    }
                }

                // isZeroFLGがfalseの場合のみ対象データをリストに追加する
                if (!isZeroFlg) {
                    // Routing uses leaseKbn and curCode of the finished group, since those
                    // variables have not yet advanced to the current row. Lease class "01" goes to
                    // the lease lists, and a currency equal to USD goes to the USD list; any other
                    // currency goes to the Jpy list.
                    if ("01".equals(leaseKbn)) {
                        // リースデータ

                        if (USD.equals(curCode)) {
                            // リース、USD
                            leaseUsdData.add(baseData);
                        } else {
                            // リース、JPY
                            leaseJpyData.add(baseData);
                        }
                    } else {
                        // 非リースデータ

                        if (USD.equals(curCode)) {
                            // 非リース、USD
                            notleaseUsdData.add(baseData);
                        } else {
                            // 非リース、JPY
                            notleaseJpyData.add(baseData);
                        }
                    }
                }

            }

            // 既定値更新
            if (i > 0) {
                // Advancing the key here makes the next row compare against this one. Index 0 is
                // skipped because its values were already loaded at the top of the loop.
                leaseKbn = Util.avoidNull(listDto.getLEASE_KBN());
                kaiCode = Util.avoidNull(listDto.getKAI_CODE());
                kaiNameS = Util.avoidNull(listDto.getKAI_NAME_S());
                loanNo = Util.avoidNull(listDto.getLOAN_NO());
                loanDataNo = Util.avoidNull(listDto.getLOAN_DATA_NO());
                vesselCode = Util.avoidNull(listDto.getVESSEL_CODE());
                vesselNameS = Util.avoidNull(listDto.getVESSEL_NAMES());
                agentCode = Util.avoidNull(listDto.getAGENT_CODE());
                triNameS = Util.avoidNull(listDto.getTRI_NAME_S());
                buildingContractDate = DateUtil.toYMDString(listDto.getBUILDING_CONTRACT_DATE());
                contractDate = DateUtil.toYMDString(listDto.getCONTRACT_DATE());
                lastLoan = DateUtil.toYMDString(listDto.getLASTLOAN());
                lastRemain = DateUtil.toYMDString(listDto.getLASTREMAIN());
                rateType = Util.avoidNull(listDto.getRATE_TYPE());
                rateKind = Util.avoidNull(listDto.getRATE_KIND());
                interestRate = listDto.getINTEREST_RATE();
                balloonCur = Util.avoidNull(listDto.getBALLOON_CUR());
                balloonAmount = listDto.getBALLOON_AMOUNT();
                multiCurrency = Util.avoidNull(listDto.getMULTI_CURRENCY());
                curCode = Util.avoidNull(listDto.getCUR_CODE());
            }
        }

        // 以降は最後の行の値集計
        // エージェント情報を取得する

        agentData = new HashMap<String, String>();
        // The last group never meets a key change inside the loop, so it is emitted here with the
        // same steps. Without this block the final group would never reach any list.
        agentData = getMaxThreeAgent(agentCode, triNameS, kaiCode, loanDataNo);

        baseData = new HashMap<String, Object>();

        baseData.put("kaiCode", kaiCode);
        baseData.put("kaiNameS", kaiNameS);
        baseData.put("loanNo", loanNo);
        baseData.put("loanDataNo", loanDataNo);
        baseData.put("vesselCode", vesselCode);
        baseData.put("vesselNameS", vesselNameS);
        baseData.put("agentCode0", agentData.get("agentCode0"));
        baseData.put("agent0", agentData.get("agent0"));
        baseData.put("agentCode1", agentData.get("agentCode1"));
        baseData.put("agent1", agentData.get("agent1"));
        baseData.put("agentCode2", agentData.get("agentCode2"));
        baseData.put("agent2", agentData.get("agent2"));

        baseData.put("buildingContractDate", buildingContractDate);
        baseData.put("contractDate", contractDate);
        baseData.put("lastLoan", lastLoan);
        baseData.put("lastRemain", lastRemain);
        baseData.put("rateType", rateType);
        baseData.put("rateKind", rateKind);
        baseData.put("interestRate", interestRate);
        baseData.put("balloonCur", balloonCur);
        baseData.put("balloonAmount", balloonAmount);
        baseData.put("multiCurrency", multiCurrency);
        baseData.put("curCode", curCode);
        baseData.put("loanTotal", loanTotal);
        baseData.put("remainAmount", remainAmount);
        baseData.put("firstLoan", firstLoan);
        baseData.put("latterLoan", latterLoan);
        baseData.put("firstPayment", firstPayment);
        baseData.put("latterPayment", latterPayment);

        // The last group passes through the same zero rule as every other group before it is
        // routed.
        boolean isZeroFlg = checkZero(remainAmount, firstLoan, latterLoan, firstPayment, latterPayment);

        // isZeroFLGがfalseの場合のみ対象データをリストに追加する
        if (!isZeroFlg) {
            if ("01".equals(leaseKbn)) {
                // リースデータ

                if (USD.equals(curCode)) {
                    // リース、USD
                    leaseUsdData.add(baseData);
                } else {
                    // リース、JPY
                    leaseJpyData.add(baseData);
                }
            } else {
                // 非リースデータ

                if (USD.equals(curCode)) {
                    // 非リース、USD
                    notleaseUsdData.add(baseData);
                } else {
                    // 非リース、JPY
                    notleaseJpyData.add(baseData);
                }
            }
        }

    }

    /**
     * 金融機関別一覧でデータを集計します
     * 
     * @param dataList
     * @throws ParseException
     */
    protected void createLenderDataList(List<Object> dataList) throws ParseException {

        // Uses the same control-break scheme as createAnkenDataList, but the key is only lease
        // class, agent code, agent short name and currency. One map therefore collects all loans
        // of one lender in one currency and lease class.
        Map<String, Object> baseData = new HashMap<String, Object>();

        // 対象データ

        String leaseKbn = "";
        String agentCode = "";
        String triNameS = "";
        String curCode = "";
        double loanTotal = 0;
        double remainAmount = 0;
        // Accumulates LOAN_TOTAL minus REMAIN_AMOUNT, but only for rows whose contract date passes
        // the isSmallerThenByYMD test against the day before beginDate.
        double undrawnAmount = 0;

        // 前期、後期を表す
        // index=0:前期
        // index=1:後期
        int[] halfOfTerm = new int[2];
        // 年数分を取得する(毎年の金額)
        double[] firstLoan = new double[yearCount + 1];
        double[] latterLoan = new double[yearCount + 1];
        double[] firstPayment = new double[yearCount + 1];
        double[] latterPayment = new double[yearCount + 1];

        // 開始日の前日
        String previousDate = DateUtil.toYMDString(DateUtil.addDay(beginDate, -1));

        // previousDate is the day before beginDate as a YMD string and is parsed back with
        // toYMDDate for each comparison. beginDate must already be set by
        // getLoansPayableBalanceListReport.
        for (int i = 0; i < dataList.size(); i++) {
            LoansPayableBalanceListDto listDto = (LoansPayableBalanceListDto) dataList.get(i);

            // idx=0の場合変数を初期化
            if (i == 0) {
                // Seeding the key from the first row makes index 0 take the accumulating branch.
                leaseKbn = Util.avoidNull(listDto.getLEASE_KBN());
                agentCode = Util.avoidNull(listDto.getAGENT_CODE());
                triNameS = Util.avoidNull(listDto.getTRI_NAME_S());
                curCode = Util.avoidNull(listDto.getCUR_CODE());
            }

            // ブレーク条件が同一の場合
            if (leaseKbn.equals(Util.avoidNull(listDto.getLEASE_KBN()))
                && agentCode.equals(Util.avoidNull(listDto.getAGENT_CODE()))
                && triNameS.equals(Util.avoidNull(listDto.getTRI_NAME_S()))
                && curCode.equals(Util.avoidNull(listDto.getCUR_CODE()))) {

                // サマリー情報をセット
                loanTotal += listDto.getLOAN_TOTAL();
                remainAmount += listDto.getREMAIN_AMOUNT();

                // For example, a row with LOAN_TOTAL 1000 and REMAIN_AMOUNT 600 that passes the
                // contract-date test adds 400. A row that fails the test adds nothing.
                if (Util.isSmallerThenByYMD(DateUtil.toYMDDate(DateUtil.toYMDString(listDto.getCONTRACT_DATE())),
                                            DateUtil.toYMDDate(previousDate))) {
                    undrawnAmount = undrawnAmount + listDto.getLOAN_TOTAL() - listDto.getREMAIN_AMOUNT();
                } else {
                    undrawnAmount = undrawnAmount + 0;
                }

                // Year offset and half follow getHalfOfTerm, so the same range check and bucketing
                // as the per-loan path apply.
                halfOfTerm = getHalfOfTerm(listDto.getBANK_PAYMENT_DATE());

                // 金額を取得する
                // 返済日を表す
                // index=0:前期
                // index=1:後期
                if (halfOfTerm[0] >= 0 && halfOfTerm[0] <= yearCount) {
                    // 前期の場合
                    if (halfOfTerm[1] == 0) {
                        firstLoan[halfOfTerm[0]] = firstLoan[halfOfTerm[0]] + listDto.getLOAN_AMOUNT();
                        firstPayment[halfOfTerm[0]] = firstPayment[halfOfTerm[0]] + listDto.getPAYMENT_AMOUNT();
                    } else {
                        // 後期の場合
                        latterLoan[halfOfTerm[0]] = latterLoan[halfOfTerm[0]] + listDto.getLOAN_AMOUNT();
                        latterPayment[halfOfTerm[0]] = latterPayment[halfOfTerm[0]] + listDto.getPAYMENT_AMOUNT();
                    }
                }

            } else {

                // ブレーク条件が同一でない場合

                baseData = new HashMap<String, Object>();

                // Lender maps take the agent code and name straight from the key, with agent
                // holding TRI_NAME_S. getMaxThreeAgent is not called on this path.
                baseData.put("agentCode", agentCode);
                baseData.put("agent", triNameS);
                baseData.put("loanTotal", loanTotal);
                baseData.put("remainAmount", remainAmount);
                // undrawnAmount is not part of the zero test below. A group whose only nonzero
                // values are loanTotal and undrawnAmount, with zero remainAmount and no yearly
                // amounts, is therefore dropped.
                baseData.put("undrawnAmount", undrawnAmount);
                baseData.put("firstLoan", firstLoan);
                baseData.put("latterLoan", latterLoan);
                baseData.put("firstPayment", firstPayment);
                baseData.put("latterPayment", latterPayment);

                boolean isZeroFlg = checkZero(remainAmount, firstLoan, latterLoan, firstPayment, latterPayment);

                // 次のブレーク条件の値集計用
                loanTotal = listDto.getLOAN_TOTAL();
                // Like loanTotal above, the remaining amount restarts from the current row alone
                // for the next group.
                remainAmount = listDto.getREMAIN_AMOUNT();

                if (Util.isSmallerThenByYMD(DateUtil.toYMDDate(DateUtil.toYMDString(listDto.getCONTRACT_DATE())),
                                            DateUtil.toYMDDate(previousDate))) {
                    // The new group's undrawnAmount starts from this row alone, under the same
                    // contract-date test used while accumulating.
                    undrawnAmount = listDto.getLOAN_TOTAL() - listDto.getREMAIN_AMOUNT();
                } else {
                    undrawnAmount = 0;
                }

                // New arrays are allocated because the finished map holds the old ones by
                // reference.
                firstLoan = new double[yearCount + 1];
                latterLoan = new double[yearCount + 1];
                firstPayment = new double[yearCount + 1];
                latterPayment = new double[yearCount + 1];

                halfOfTerm = getHalfOfTerm(listDto.getBANK_PAYMENT_DATE());

                // 金額を取得する
                // 返済日を表す
                // index=0:前期
                // index=1:後期
                if (halfOfTerm[0] >= 0 && halfOfTerm[0] <= yearCount) {
                    // 前期の場合
                    if (halfOfTerm[1] == 0) {
                        firstLoan[halfOfTerm[0]] = firstLoan[halfOfTerm[0]] + listDto.getLOAN_AMOUNT();
                        firstPayment[halfOfTerm[0]] = firstPayment[halfOfTerm[0]] + listDto.getPAYMENT_AMOUNT();
                    } else {
                        // 後期の場合
                        latterLoan[halfOfTerm[0]] = latterLoan[halfOfTerm[0]] + listDto.getLOAN_AMOUNT();
                        latterPayment[halfOfTerm[0]] = latterPayment[halfOfTerm[0]] + listDto.getPAYMENT_AMOUNT();
                    }
                }

                // isZeroFLGがfalseの場合のみ対象データをリストに追加する
                if (!isZeroFlg) {
                    // Routing uses the finished group's leaseKbn and curCode, which still hold the
                    // previous key here.
                    if ("01".equals(leaseKbn)) {
                        // リースデータ

                        if (USD.equals(curCode)) {
                            // リース、USD
                            leaseUsdData.add(baseData);
                        } else {
                            // リース、JPY
                            leaseJpyData.add(baseData);
                        }
                    } else {
                        // 非リースデータ

                        if (USD.equals(curCode)) {
                            // 非リース、USD
                            notleaseUsdData.add(baseData);
                        } else {
                            // 非リース、JPY
                            notleaseJpyData.add(baseData);
                        }
                    }
                }

            }

            // Advances the key to this row so the next row is compared against it; index 0 was
            // loaded at the top of the loop.
            if (i > 0) {
                leaseKbn = Util.avoidNull(listDto.getLEASE_KBN());
                agentCode = Util.avoidNull(listDto.getAGENT_CODE());
                triNameS = Util.avoidNull(listDto.getTRI_NAME_S());
                curCode = Util.avoidNull(listDto.getCUR_CODE());
            }
        }

        // Emits the final group, which no key change inside the loop could close; with no rows it
        // holds only zeros and is dropped by checkZero.
        baseData = new HashMap<String, Object>();

        baseData.put("agentCode", agentCode);
        baseData.put("agent", triNameS);
        baseData.put("loanTotal", loanTotal);
        baseData.put("remainAmount", remainAmount);
        baseData.put("undrawnAmount", undrawnAmount);
        baseData.put("firstLoan", firstLoan);
        baseData.put("latterLoan", latterLoan);
        baseData.put("firstPayment", firstPayment);
        baseData.put("latterPayment", latterPayment);

        // The final group is filtered by the same zero rule as the others.
        boolean isZeroFlg = checkZero(remainAmount, firstLoan, latterLoan, firstPayment, latterPayment);

        // isZeroFLGがfalseの場合のみ対象データをリストに追加する
        if (!isZeroFlg) {
            if ("01".equals(leaseKbn)) {
                // リースデータ

                if (USD.equals(curCode)) {
                    // リース、USD
                    leaseUsdData.add(baseData);
                } else {
                    // リース、JPY
                    leaseJpyData.add(baseData);
                }
            } else {
                // 非リースデータ

                if (USD.equals(curCode)) {
                    // 非リース、USD
                    notleaseUsdData.add(baseData);
                } else {
                    // 非リース、JPY
                    notleaseJpyData.add(baseData);
                }
            }
        }

    }

    /**
     * 残高・借入・返済のすべての値が0かどうかを判定する。
     * 
     * @param remainAmount
     * @param firstLoan
     * @param latterLoan
     * @param firstPayment
     * @param latterPayment
     * @return trueまたはfalse
     */
    protected boolean checkZero(double remainAmount,
                                double[] firstLoan,
                                double[] latterLoan,
                                double[] firstPayment,
                                double[] latterPayment) {
        // Returns true only when remainAmount is exactly zero and the sums of all loan slots and
        // of all payment slots are exactly zero. The tests use ==, so any small floating-point
        // remainder counts as nonzero.
        boolean isZeroFlg = false;
        double loan = 0;
        double payment = 0;

        // Reads yearCount + 1 slots from each array, so each array must be at least that long, as
        // the aggregation methods make them. Since slots are summed, amounts that cancel, such as
        // 5 in one year and -5 in another, also count as zero.
        for (int i = 0; i < yearCount + 1; i++) {
            loan = loan + firstLoan[i] + latterLoan[i];
            payment = payment + firstPayment[i] + latterPayment[i];
        }

        if (remainAmount == 0 && loan == 0 && payment == 0) {
            isZeroFlg = true;
        }

        return isZeroFlg;

    }

    /**
     * 開始月から6か月目までは前期、それ以降は後期として
     * 返済期日の前期後期を取得する
     * 
     * @param bankPaymentDate
     * @return 前期後期
     */
    protected int[] getHalfOfTerm(Date bankPaymentDate) {
        // Depends on beginMonth and beginYear set by getLoansPayableBalanceListReport. beginYear
        // goes through Integer.parseInt, which throws if it is not a number.
        int year = DateUtil.getYear(bankPaymentDate);
        int month = DateUtil.getMonth(bankPaymentDate);
        // 開始月より前の月は前年度として扱うため、年を-1とする
        if (beginMonth > month) {
            // For example, with beginMonth 4, a payment in 2021/02 belongs to fiscal year 2020,
            // the year that began in April 2020. With beginMonth 1 no month is earlier, so the
            // calendar year is kept.
            year = year - 1;
        }
        int term = 0;

        int[] allMonth = new int[12];
        // Lists the twelve fiscal months from the start month onward, wrapping past 12. For
        // example, beginMonth 4 gives 4, 5, ..., 12, 1, 2, 3.
        for (int i = 0; i < allMonth.length; i++) {
            if (beginMonth + i > 12) {
                allMonth[i] = beginMonth + i - 12;
            } else {
                allMonth[i] = beginMonth + i;
            }
        }

        // 前期後期設定
        for (int i = 0; i < allMonth.length; i++) {
            // The payment month's position in that sequence decides the half: positions 0 to 5 are
            // the first half and 6 to 11 the second. With beginMonth 4, September is position 5
            // (first half) and October is position 6 (second half). A month that is not found
            // leaves term at 0.
            if (allMonth[i] == month) {
                // 前期
                if (i < 6) {
                    term = 0;
                } else {
                    // 後期
                    term = 1;
                }
                break;
            }
        }

        int[] halfOfTerm = new int[2];
        // Offset from the begin year; fiscal 2021 against beginYear 2020 gives 1. The offset can
        // be negative or beyond yearCount, and both aggregation methods skip such rows.
        halfOfTerm[0] = year - Integer.parseInt(beginYear);
        halfOfTerm[1] = term;

        return halfOfTerm;
    }

    /**
     * エージェントを最大3件取得する
     * 
     * @param agentCode0
     * @param agent0
     * @param kaiCode
     * @param loanDataNo
     * @return agent data
     */
    protected HashMap<String, String> getMaxThreeAgent(String agentCode0,
                                                       String agent0,
                                                       String kaiCode,
                                                       String loanDataNo) {

        // Every one of the six keys agentCode0 to agentCode2 and agent0 to agent2 is put in each
        // branch, so callers can read all of them.
        HashMap<String, String> agentData = new HashMap<String, String>();

        // The DAO list is looked up by company code and loan data number. The passed-in agent is
        // used only when that list is null or empty.
        List<Object> agentList = daoAgent_.getMaxAgent(kaiCode, loanDataNo);
        if (agentList == null || agentList.size() == 0) {
            // Fallback: slot 0 takes the caller's own agent code and name, and the other slots get
            // empty strings.
            agentData.put("agentCode0", agentCode0);
            agentData.put("agent0", agent0);
            agentData.put("agentCode1", "");
            agentData.put("agent1", "");
            agentData.put("agentCode2", "");
            agentData.put("agent2", "");
        } else if (agentList.size() == 1) {
            // Names pass through Util.avoidNull while codes are stored exactly as the DTO returns
            // them.
            agentData.put("agentCode0", ((LoansPayableBalanceAgentDto) agentList.get(0)).getTRI_CODE());
            agentData.put("agent0", Util.avoidNull(((LoansPayableBalanceAgentDto) agentList.get(0)).getTRI_NAME_S()));
            agentData.put("agentCode1", "");
            agentData.put("agent1", "");
            agentData.put("agentCode2", "");
            agentData.put("agent2", "");
        } else if (agentList.size() == 2) {
            agentData.put("agentCode0", ((LoansPayableBalanceAgentDto) agentList.get(0)).getTRI_CODE());
            agentData.put("agent0", Util.avoidNull(((LoansPayableBalanceAgentDto) agentList.get(0)).getTRI_NAME_S()));
            agentData.put("agentCode1", ((LoansPayableBalanceAgentDto) agentList.get(1)).getTRI_CODE());
            agentData.put("agent1", Util.avoidNull(((LoansPayableBalanceAgentDto) agentList.get(1)).getTRI_NAME_S()));
            agentData.put("agentCode2", "");
            agentData.put("agent2", "");
        } else {
            // With three or more entries, only the first three are used, in the order the DAO
            // returned them, and any further agents are ignored.
            agentData.put("agentCode0", ((LoansPayableBalanceAgentDto) agentList.get(0)).getTRI_CODE());
            agentData.put("agent0", Util.avoidNull(((LoansPayableBalanceAgentDto) agentList.get(0)).getTRI_NAME_S()));
            agentData.put("agentCode1", ((LoansPayableBalanceAgentDto) agentList.get(1)).getTRI_CODE());
            agentData.put("agent1", Util.avoidNull(((LoansPayableBalanceAgentDto) agentList.get(1)).getTRI_NAME_S()));
            agentData.put("agentCode2", ((LoansPayableBalanceAgentDto) agentList.get(2)).getTRI_CODE());
            agentData.put("agent2", Util.avoidNull(((LoansPayableBalanceAgentDto) agentList.get(2)).getTRI_NAME_S()));
        }

        return agentData;
    }

    /**
     * レポート作成のためのデータ確認して、リストを作成します
     * 
     * @param list
     * @param sDto
     * @return list
     * @throws ParseException
     */
    public List<Object> convertList(List<Object> list,
                                    LoansPayableBalanceListSearchDto sDto) throws ParseException {

        // Builds one positional row list per group for LoansPayableBalanceReturnListDto, using the
        // per-loan break fields. Slots 0 to 19 hold the key values, with 7 and 8 holding the
        // joined agent codes and names. Slots 20 and 21 hold loanTotal and remainAmount as
        // two-part strings, then come four slots per year from 22, then the currency fields.
        List<Object> rList = new ArrayList();

        // kbnDto starts as an empty DTO, so the first row normally fails the key comparison and
        // opens the first group. oList is the group being built.
        LoansPayableBalanceListDto kbnDto = new LoansPayableBalanceListDto();
        List<Object> oList = new ArrayList();

        // Sets the shared beginDate field as a side effect. This method does not touch or read
        // beginYear, beginMonth or yearCount.
        beginDate = sDto.getBeginDate();

        // The day before beginDate, as a YMD string, is the cut-off for the second part of slots
        // 20 and 21.
        String previousDate = DateUtil.toYMDString(DateUtil.addDay(beginDate, -1));

        String dtoContractDate = "";
        String kbnDtoContractDate = "";

        for (int i = 0; i < list.size(); i++) {

            LoansPayableBalanceListDto dto = (LoansPayableBalanceListDto) list.get(i);
            // Begin and end years are reread for every row. The year loops run endNendo - strNendo
            // + 1 times; for example, 2020 to 2021 gives two years and slots 22 to 29.
            int strNendo = Integer.parseInt(sDto.getBeginYear());
            int endNendo = Integer.parseInt(sDto.getEndYear());

            // 案件別の場合のみ契約日をブレーク条件に含める
            if ("01".equals(sDto.getOutputKbn())) {
                // The contract date joins the key only for output class "01". For other classes
                // both strings keep their initial value and always match, so rows that differ only
                // in contract date share a group.
                dtoContractDate = Util.avoidNull(dto.getCONTRACT_DATE());
                kbnDtoContractDate = Util.avoidNull(kbnDto.getCONTRACT_DATE());
            }

            // The same-group test compares against kbnDto, the first row of the current group.
            // Unlike createAnkenDataList, dates here are compared through Util.avoidNull rather
            // than toYMDString.
            if (Util.avoidNull(dto.getLEASE_KBN()).equals(Util.avoidNull(kbnDto.getLEASE_KBN()))
                && Util.avoidNull(dto.getKAI_CODE()).equals(Util.avoidNull(kbnDto.getKAI_CODE()))
                && Util.avoidNull(dto.getKAI_NAME_S()).equals(Util.avoidNull(kbnDto.getKAI_NAME_S()))
                && Util.avoidNull(dto.getLOAN_NO()).equals(Util.avoidNull(kbnDto.getLOAN_NO()))
                && Util.avoidNull(dto.getLOAN_DATA_NO()).equals(Util.avoidNull(kbnDto.getLOAN_DATA_NO()))
                && Util.avoidNull(dto.getVESSEL_CODE()).equals(Util.avoidNull(kbnDto.getVESSEL_CODE()))
                && Util.avoidNull(dto.getVESSEL_NAMES()).equals(Util.avoidNull(kbnDto.getVESSEL_NAMES()))
                && Util.avoidNull(dto.getAGENT_CODE()).equals(Util.avoidNull(kbnDto.getAGENT_CODE()))
                && Util.avoidNull(dto.getTRI_NAME_S()).equals(Util.avoidNull(kbnDto.getTRI_NAME_S()))
                && Util.avoidNull(dto.getBUILDING_CONTRACT_DATE()).equals(Util.avoidNull(kbnDto.getBUILDING_CONTRACT_DATE()))
                && dtoContractDate.equals(kbnDtoContractDate)
                && Util.avoidNull(dto.getLASTLOAN()).equals(Util.avoidNull(kbnDto.getLASTLOAN()))
                && Util.avoidNull(dto.getLASTREMAIN()).equals(Util.avoidNull(kbnDto.getLASTREMAIN()))
                && Util.avoidNull(dto.getRATE_TYPE()).equals(Util.avoidNull(kbnDto.getRATE_TYPE()))
                && Util.avoidNull(dto.getRATE_KIND()).equals(Util.avoidNull(kbnDto.getRATE_KIND()))
                && dto.getINTEREST_RATE() == kbnDto.getINTEREST_RATE()
                && Util.avoidNull(dto.getBALLOON_CUR()).equals(Util.avoidNull(kbnDto.getBALLOON_CUR()))
                && dto.getBALLOON_AMOUNT() == kbnDto.getBALLOON_AMOUNT()
                && Util.avoidNull(dto.getMULTI_CURRENCY()).equals(Util.avoidNull(kbnDto.getMULTI_CURRENCY()))
                && Util.avoidNull(dto.getCUR_CODE()).equals(Util.avoidNull(kbnDto.getCUR_CODE()))) {

                // Slots 20 and 21 each hold two sums joined by a slash. The part before the slash
                // adds every row, while the part after adds only rows whose contract date passes
                // the test against previousDate. For example, 1000/1000 plus a row of 500 that
                // fails the test becomes 1500/1000 in value.
                if (Util.isSmallerThenByYMD(DateUtil.toYMDDate(DateUtil.toYMDString(dto.getCONTRACT_DATE())),
                                            DateUtil.toYMDDate(previousDate))) {
                    // Each part is split out, parsed as a double, increased and joined again, so
                    // the slot stays a string with exactly one slash.
                    oList.set(20, Util.avoidNull(Double.parseDouble(String.valueOf(oList.get(20)).split("/")[0])
                                                 + dto.getLOAN_TOTAL())
                                   + "/"
                                   + Util.avoidNull(Double.parseDouble(String.valueOf(oList.get(20)).split("/")[1])
                                                    + dto.getLOAN_TOTAL()));
                    oList.set(21, Util.avoidNull(Double.parseDouble(String.valueOf(oList.get(21)).split("/")[0])
                                                 + dto.getREMAIN_AMOUNT())
                                   + "/"
                                   + Util.avoidNull(Double.parseDouble(String.valueOf(oList.get(21)).split("/")[1])
                                                    + dto.getREMAIN_AMOUNT()));
                } else {
                    oList.set(20, Util.avoidNull(Double.parseDouble(String.valueOf(oList.get(20)).split("/")[0])
                                                 + dto.getLOAN_TOTAL())
                                   + "/"
                                   + Util.avoidNull(Double.parseDouble(String.valueOf(oList.get(20)).split("/")[1])
                                                    + 0.0));
                    oList.set(21, Util.avoidNull(Double.parseDouble(String.valueOf(oList.get(21)).split("/")[0])
                                                 + dto.getREMAIN_AMOUNT())
                                   + "/"
                                   + Util.avoidNull(Double.parseDouble(String.valueOf(oList.get(21)).split("/")[1])
                                                    + 0.0));
                }

                // For each report year j, the row's bank payment date is tested against that
                // year's two halves and added into the matching pair of slots. A date outside
                // every range changes nothing.
                for (int j = strNendo; j <= endNendo; j++) {
                    // strDate is year j followed by the begin date's month and day, taken with
                    // substring(4, 10) of the YMD string. For example, j 2020 and begin 2020/04/01
                    // give 2020/04/01.
                    String strDate = String.valueOf(j) + DateUtil.toYMDString(sDto.getBeginDate()).substring(4, 10);
                    String midDate = null;
                    // midDate is the first day of the month seven months after the end date's
                    // month. For example, an end date of 2021/03/31 with j = 2020 gives 2020/10/1.
                    // The year rolls to j + 1 when the sum is not below 12, unless the term ends in
                    // December.
                    if (Integer.parseInt(DateUtil.toYMDString(sDto.getEndDate()).substring(5, 7)) + 7 < 12) {
                        midDate = String.valueOf(j) + "/"
                                  + String.valueOf(Integer.parseInt(DateUtil.toYMDString(sDto.getEndDate())
                                                                        .substring(5, 7))
                                                   + 7)
                                  + "/" + "1";
                    } else {
                        // As another example, end month 9 gives 16, so the year is j + 1 and the
                        // month is 9 - 5 = 4, giving (j+1)/4/1. End month 12 keeps year j and
                        // gives j/7/1.
                        midDate = String.valueOf("12".equals(DateUtil.toYMDString(sDto.getEndDate()).substring(5, 7))
                                                 ? j : j + 1)
                                  + "/"
                                  + String.valueOf(Integer.parseInt(DateUtil.toYMDString(sDto.getEndDate())
                                                                        .substring(5, 7))
                                                   - 5)
                                  + "/" + "1";
                    }
                    String endDate = null;
                    if (!(DateUtil.toYMDString(sDto.getEndDate()).substring(5, 10).equals("12/31"))) {
                        // endDate is the end date's month and day in year j + 1, or in year j when
                        // the term ends on 12/31. For example, end 2021/03/31 with j 2020 gives
                        // 2021/03/31.
                        endDate = String.valueOf(j + 1) + DateUtil.toYMDString(sDto.getEndDate()).substring(4, 10);
                    } else {
                        endDate = String.valueOf(j) + DateUtil.toYMDString(sDto.getEndDate()).substring(4, 10);
                    }

                    // The first half runs from strDate up to but not including midDate; the second
                    // half runs from midDate through endDate inclusive. Year k uses slots 22 + 4k
                    // and 23 + 4k (loan and payment) for the first half and 24 + 4k and 25 + 4k
                    // for the second.
                    if (dto.getBANK_PAYMENT_DATE().compareTo(DateUtil.toYMDDate(strDate)) >= 0
                        && dto.getBANK_PAYMENT_DATE().compareTo(DateUtil.toYMDDate(midDate)) < 0) {
                        // Slots hold Double objects, so each is converted through String.valueOf
                        // and parsed before the amount is added.
                        oList.set(22 + (j - strNendo) * 4,
                                  Double.parseDouble(String.valueOf(oList.get(22 + (j - strNendo) * 4)))
                                                                   + dto.getLOAN_AMOUNT());
                        oList.set(23 + (j - strNendo) * 4,
                                  Double.parseDouble(String.valueOf(oList.get(23 + (j - strNendo) * 4)))
                                                                   + dto.getPAYMENT_AMOUNT());
                    } else if (dto.getBANK_PAYMENT_DATE().compareTo(DateUtil.toYMDDate(midDate)) >= 0
                               && dto.getBANK_PAYMENT_DATE().compareTo(DateUtil.toYMDDate(endDate)) <= 0) {
                        oList.set(24 + (j - strNendo) * 4,
                                  Double.parseDouble(String.valueOf(oList.get(24 + (j - strNendo) * 4)))
                                                                   + dto.getLOAN_AMOUNT());
                        oList.set(25 + (j - strNendo) * 4,
                                  Double.parseDouble(String.valueOf(oList.get(25 + (j - strNendo) * 4)))
                                                                   + dto.getPAYMENT_AMOUNT());
                    }

                }

            } else {
                // A key change closes the group in oList. The i != 0 check skips the empty
                // placeholder list that exists before the first group.
                if (i != 0) {
                    LoansPayableBalanceReturnListDto dtoReturn = new LoansPayableBalanceReturnListDto();
                    dtoReturn.setList(oList);
                    // The closed group is kept only if one of slots 22 to 25, the first report
                    // year's four amounts, is nonzero. Amounts in later years alone do not keep
                    // it.
                    if (Double.parseDouble(Util.avoidNull(dtoReturn.getList().get(22))) != 0
                        || Double.parseDouble(Util.avoidNull(dtoReturn.getList().get(23))) != 0
                        || Double.parseDouble(Util.avoidNull(dtoReturn.getList().get(24))) != 0
                        || Double.parseDouble(Util.avoidNull(dtoReturn.getList().get(25))) != 0) {
                        rList.add(dtoReturn);
                    }
                }

                // A new list is created rather than cleared, since the previous one may now be
                // held by dtoReturn.
                oList = new ArrayList();
                // The current row becomes the comparison base for the rows that follow.
                kbnDto = (LoansPayableBalanceListDto) list.get(i);

                oList.add(Util.avoidNull(dto.getLEASE_KBN()));
                oList.add(Util.avoidNull(dto.getKAI_CODE()));
                oList.add(Util.avoidNull(dto.getKAI_NAME_S()));
                oList.add(Util.avoidNull(dto.getLOAN_NO()));
                oList.add(Util.avoidNull(dto.getLOAN_DATA_NO()));
                oList.add(Util.avoidNull(dto.getVESSEL_CODE()));
                oList.add(Util.avoidNull(dto.getVESSEL_NAMES()));

				HashMap<String, String> agentData = new HashMap<String, String>();
				// Slots 7 and 8 join up to three codes and names with slashes; for example, two
				// agents A and B give A/B/. A null code appears as the text null through string
				// concatenation.
				agentData = getMaxThreeAgent(dto.getAGENT_CODE(), Util.avoidNull(dto.getTRI_NAME_S()),
						dto.getKAI_CODE(), dto.getLOAN_DATA_NO());

				oList.add(String.valueOf(agentData.get("agentCode0")) + "/" + agentData.get("agentCode1") + "/"
						+ agentData.get("agentCode2"));

				oList.add(String.valueOf(agentData.get("agent0")) + "/" + agentData.get("agent1") + "/"
						+ agentData.get("agent2"));

				oList.add(Util.avoidNull(dto.getBUILDING_CONTRACT_DATE()));
				oList.add(Util.avoidNull(dto.getCONTRACT_DATE()));
                oList.add(Util.avoidNull(dto.getLASTLOAN()));
                oList.add(Util.avoidNull(dto.getLASTREMAIN()));
                oList.add(Util.avoidNull(dto.getRATE_TYPE()));
                oList.add(Util.avoidNull(dto.getRATE_KIND()));
                oList.add(dto.getINTEREST_RATE());
                oList.add(Util.avoidNull(dto.getBALLOON_CUR()));
                oList.add(dto.getBALLOON_AMOUNT());
                oList.add(Util.avoidNull(dto.getMULTI_CURRENCY()));
                oList.add(Util.avoidNull(dto.getCUR_CODE()));

                // Slots 20 and 21 open as value/value for a row that passes the contract-date test
                // and as value/0 otherwise, matching the accumulation rule above.
                if (Util.isSmallerThenByYMD(DateUtil.toYMDDate(DateUtil.toYMDString(dto.getCONTRACT_DATE())),
                                            DateUtil.toYMDDate(previousDate))) {
                    oList.add(String.valueOf(Util.avoidNull(dto.getLOAN_TOTAL())) + "/"
                              + String.valueOf(Util.avoidNull(dto.getLOAN_TOTAL())));

                    oList.add(String.valueOf(Util.avoidNull(dto.getREMAIN_AMOUNT())) + "/"
                              + String.valueOf(Util.avoidNull(dto.getREMAIN_AMOUNT())));
                } else {
                    oList.add(String.valueOf(Util.avoidNull(dto.getLOAN_TOTAL())) + "/" + "0");

                    oList.add(String.valueOf(Util.avoidNull(dto.getREMAIN_AMOUNT())) + "/" + "0");
                }

                // Four zero slots are appended for each year before that year's ranges are tested,
                // so the set calls on slots 22 + 4k to 25 + 4k always find them. The ranges repeat
                // those of the matching branch.
                for (int j = strNendo; j <= endNendo; j++) {
                    oList.add(0.0);
                    oList.add(0.0);
                    oList.add(0.0);
                    oList.add(0.0);

                    String strDate = String.valueOf(j) + DateUtil.toYMDString(sDto.getBeginDate()).substring(4, 10);
                    String midDate = null;
                    if (Integer.parseInt(DateUtil.toYMDString(sDto.getEndDate()).substring(5, 7)) + 7 < 12) {
                        midDate = String.valueOf(j) + "/"
                                  + String.valueOf(Integer.parseInt(DateUtil.toYMDString(sDto.getEndDate())
                                                                        .substring(5, 7))
                                                   + 7)
                                  + "/" + "1";
                    } else {
                        midDate = String.valueOf("12".equals(DateUtil.toYMDString(sDto.getEndDate()).substring(5, 7))
                                                 ? j : j + 1)
                                  + "/"
                                  + String.valueOf(Integer.parseInt(DateUtil.toYMDString(sDto.getEndDate())
                                                                        .substring(5, 7))
                                                   - 5)
                                  + "/" + "1";
                    }
                    String endDate = null;
                    if (!(DateUtil.toYMDString(sDto.getEndDate()).substring(5, 10).equals("12/31"))) {
                        endDate = String.valueOf(j + 1) + DateUtil.toYMDString(sDto.getEndDate()).substring(4, 10);
                    } else {
                        endDate = String.valueOf(j) + DateUtil.toYMDString(sDto.getEndDate()).substring(4, 10);
                    }

                    if (dto.getBANK_PAYMENT_DATE().compareTo(DateUtil.toYMDDate(strDate)) >= 0
                        && dto.getBANK_PAYMENT_DATE().compareTo(DateUtil.toYMDDate(midDate)) < 0) {
                        // The opening row sets each slot directly, since there is nothing yet to
                        // add to.
                        oList.set(22 + (j - strNendo) * 4, dto.getLOAN_AMOUNT());
                        oList.set(23 + (j - strNendo) * 4, dto.getPAYMENT_AMOUNT());
                    } else if (dto.getBANK_PAYMENT_DATE().compareTo(DateUtil.toYMDDate(midDate)) >= 0
                               && dto.getBANK_PAYMENT_DATE().compareTo(DateUtil.toYMDDate(endDate)) <= 0) {
                        oList.set(24 + (j - strNendo) * 4, dto.getLOAN_AMOUNT());
                        oList.set(25 + (j - strNendo) * 4, dto.getPAYMENT_AMOUNT());
                    }

                }

                // After the year slots come four more: the currency code; the balloon currency's
                // digit count, or 0 when there is no balloon currency; a constant 0; and the loan
                // currency's digit count. With two report years these are slots 30 to 33.
                oList.add(dto.getCUR_CODE());

                if (!(Util.avoidNull(dto.getBALLOON_CUR()).equals(""))) {
                    oList.add(BizUtil.getCurrencyDigit(dto.getBALLOON_CUR(), sDto.getLoginUserKaiCode()));
                } else {
                    oList.add(0);
                }
                oList.add(0);
                oList.add(BizUtil.getCurrencyDigit(dto.getCUR_CODE(), sDto.getLoginUserKaiCode()));

            }

        }

        // The last group is appended whenever the input is non-empty, without the first-year
        // amount test applied to earlier groups. An empty input returns an empty list.
        if (list.size() > 0) {
            LoansPayableBalanceReturnListDto dtoReturn = new LoansPayableBalanceReturnListDto();
            dtoReturn.setList(oList);
            rList.add(dtoReturn);
        }

        return rList;

    }

}
