/*
 * Turns a list of loans, each a header (LM_LOAN_HDR) with its detail records (LM_LOAN_DTL), into a
 * repayment and interest-payment trend document, either as a report binary via
 * RepayInterestPayChgeListReport or as an Excel binary via RepayInterestPayChgeListExcel.
 * getChgeList turns each loan into rows: one row per run of consecutive details that share a bank
 * year-month, with the header's labels copied onto every row and the amounts in the company's base
 * currency. getOutList builds one sort-key entry for each loan that has details and drops adjacent
 * repeats; getReport uses both lists, while getExcel uses only the rows. Callers set the output
 * settings (outputForm, accountPeriod, objYear, sort names, lang) as fields before calling
 * getReport or getExcel. The sort codes sort1 to sort3 and the company code come from the
 * inherited LoanFormManagerReport state.
 */
package jp.co.zaltefen.trans.account.lm.report;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import jp.co.zaltefen.trans.account.lm.entity.ChgeListParam;
import jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_DTL;
import jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_HDR;
import jp.co.zaltefen.trans.account.lm.entity.LoanInfo;
import jp.co.zaltefen.trans.account.lm.entity.OutPutDto;
import jp.co.zaltefen.trans.account.lm.entity.RepayInterestPayChgeListDto;
import jp.co.zaltefen.trans.account.lm.excel.RepayInterestPayChgeListExcel;
import jp.co.zaltefen.trans.common.except.ClientErrorHandler;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;

/**
 * <pre>
 *  返済・支払利息推移リスト帳票Logic
 * </pre>
 */
public class RepayInterestPayChgeListReportLogic extends LoanFormManagerReport {

    /** 単一年度 */
    public static final String TYPE_YEAR = "1";

    /** 単一月度(AR期間1) */
    public static final String TYPE_MONTH_FIRST = "2";

    /** 単一月度(AR期間2) */
    public static final String TYPE_MONTH_SECOND = "3";
    
    /** 出力形式（0:年度、それ以外:月度） */
    private int outputForm;

    /** 対象年度 */
    private int objYear;

    /** AR期間2を使用するか（0:使用しない） */
    private int accountPeriod;
    
    /** ソート1名称 */
    private String sortNm1;
    
    /** ソート2名称 */
    private String sortNm2;
    
    /** ソート3名称 */
    private String sortNm3;

    /** ログイン言語 */
    private String lang;

    /** TYPE */
    private String type;

    /** 帳票 */
    private RepayInterestPayChgeListReport reportLayout;

    /** Excel */
    private RepayInterestPayChgeListExcel excelLayout;


    /**
     * 日割一覧情報の取得
     * 
     * @param entity 対象データ
     * @return 日割一覧情報
     */
    public List<RepayInterestPayChgeListDto> getChgeList(List<LoanInfo> entity) {

        // Builds the rows in input order. For each LoanInfo the header labels are resolved once,
        // then its details are folded into one row per run of consecutive details with the same
        // bank year-month. Within a run the balance comes from the last detail, and repayment and
        // interest are summed, skipping null amounts. A loan whose detail list is null or empty
        // adds no rows. The base currency and the three MessageUtil words are read once, before
        // the loop, because they are the same for every loan.
        List<RepayInterestPayChgeListDto> chgeList = new LinkedList<RepayInterestPayChgeListDto>();

        // 基点データ
        LM_LOAN_HDR baseEntity = null;
        // 詳細データ
        List<LM_LOAN_DTL> loanList = null;

        //ベース通貨取得
        String strBaseCurrency = BizUtil.getBaseCurrency(super.getKaiCode());
        // 原資
        String strPrincipal = MessageUtil.getWord(lang, "C00093");
        // 利息スワップ(債務)
        String strSwapDebt = MessageUtil.getWord(lang, "C02891");
        // 利息スワップ(債権)
        String strSwapCredit = MessageUtil.getWord(lang, "C02892");
        
        // Each LoanInfo needs a non-null getBaseLoan(), because the header is read before the
        // detail list is checked. So header labels are read even for loans that end up adding no
        // rows.
        for (LoanInfo loanInfo : entity) {

            // Dto
            RepayInterestPayChgeListDto chgeDto = null;
            
            // 会社コード
            String strHdrKaiCode = "";
            // 会社名称
            String strHdrKaiName = "";
            // 取引先コード
            String strHdrTriCode = "";
            // 取引先名称
            String strHdrTriName = "";
            // 用途コード
            String strHdrUseCode = "";
            // 用途名称
            String strHdrUseName = "";
            
            // 管理項目1コード
            String strHdrKnr1Code = "";
            // 管理項目1名称
            String strHdrKnr1Name = "";
            
            // 管理項目2コード
            String strHdrKnr2Code = "";
            // 管理項目2名称
            String strHdrKnr2Name = "";
            
            // 管理項目3コード
            String strHdrKnr3Code = "";
            // 管理項目3名称
            String strHdrKnr3Name = "";
            
            // 管理項目4コード
            String strHdrKnr4Code = "";
            // 管理項目4名称
            String strHdrKnr4Name = "";
            
            // 管理項目5コード
            String strHdrKnr5Code = "";
            // 管理項目5名称
            String strHdrKnr5Name = "";
            
            // 管理項目6コード
            String strHdrKnr6Code = "";
            // 管理項目6名称
            String strHdrKnr6Name = "";
            
            // 仮払番号
            String strHdrKariNo = "";
            // 仮払日付
            Date dtKariDate = null;
            // 原資区分
            String strCapitalKbn = "";

            // Every row this loan produces repeats the same header values: company, partner, use,
            // the six management items, the KARI number and date, and the capital class.
            baseEntity = loanInfo.getBaseLoan();
            loanList = loanInfo.getPaticulars();

            // 会社コード
            strHdrKaiCode = baseEntity.getKAI_CODE();
            // 会社名称
            strHdrKaiName = getKaiName();
            
            // 取引先コードおよび取引先名称を取得する（取引先が設定されている場合のみ）
            if (!Util.isNullOrEmpty(baseEntity.getLMH_TRI_OBJ())) {

                // When the related object is null or empty per Util.isNullOrEmpty, the code and
                // name stay empty strings. The short-name getters ending in _S are used here,
                // while getOutPutDto uses the full-name getters.
                strHdrTriCode = Util.avoidNull(baseEntity.getLMH_TRI_OBJ().getTRI_CODE());
                strHdrTriName = Util.avoidNull(baseEntity.getLMH_TRI_OBJ().getTRI_NAME_S());
            }

            // 用途コードおよび用途名称を取得する（用途が設定されている場合のみ）
            if (!Util.isNullOrEmpty(baseEntity.getLMH_USE_OBJ())) {

                strHdrUseCode = Util.avoidNull(baseEntity.getLMH_USE_OBJ().getUSE_CODE());
                strHdrUseName = Util.avoidNull(baseEntity.getLMH_USE_OBJ().getUSE_NAME_S());
            }

            // 管理項目1コードおよび管理項目1名称を取得する（管理項目1が設定されている場合のみ）
            if (!Util.isNullOrEmpty(baseEntity.getLMH_KNR_OBJ_1())) {

                // The six management-item blocks follow the same rule, and each object has its own
                // numbered getters, so KNR_OBJ_3 is read through getKNR_CODE_3 and
                // getKNR_NAME_S_3.
                strHdrKnr1Code = Util.avoidNull(baseEntity.getLMH_KNR_OBJ_1().getKNR_CODE_1());
                strHdrKnr1Name = Util.avoidNull(baseEntity.getLMH_KNR_OBJ_1().getKNR_NAME_S_1());
            }

            // 管理項目2コードおよび管理項目2名称を取得する（管理項目2が設定されている場合のみ）
            if (!Util.isNullOrEmpty(baseEntity.getLMH_KNR_OBJ_2())) {

                strHdrKnr2Code = Util.avoidNull(baseEntity.getLMH_KNR_OBJ_2().getKNR_CODE_2());
                strHdrKnr2Name = Util.avoidNull(baseEntity.getLMH_KNR_OBJ_2().getKNR_NAME_S_2());
            }

            // 管理項目3コードおよび管理項目3名称を取得する（管理項目3が設定されている場合のみ）
            if (!Util.isNullOrEmpty(baseEntity.getLMH_KNR_OBJ_3())) {

                strHdrKnr3Code = Util.avoidNull(baseEntity.getLMH_KNR_OBJ_3().getKNR_CODE_3());
                strHdrKnr3Name = Util.avoidNull(baseEntity.getLMH_KNR_OBJ_3().getKNR_NAME_S_3());
            }

            // 管理項目4コードおよび管理項目4名称を取得する（管理項目4が設定されている場合のみ）
            if (!Util.isNullOrEmpty(baseEntity.getLMH_KNR_OBJ_4())) {

                strHdrKnr4Code = Util.avoidNull(baseEntity.getLMH_KNR_OBJ_4().getKNR_CODE_4());
                strHdrKnr4Name = Util.avoidNull(baseEntity.getLMH_KNR_OBJ_4().getKNR_NAME_S_4());
            }

            // 管理項目5コードおよび管理項目5名称を取得する（管理項目5が設定されている場合のみ）
            if (!Util.isNullOrEmpty(baseEntity.getLMH_KNR_OBJ_5())) {

                strHdrKnr5Code = Util.avoidNull(baseEntity.getLMH_KNR_OBJ_5().getKNR_CODE_5());
                strHdrKnr5Name = Util.avoidNull(baseEntity.getLMH_KNR_OBJ_5().getKNR_NAME_S_5());
            }

            // 管理項目6コードおよび管理項目6名称を取得する（管理項目6が設定されている場合のみ）
            if (!Util.isNullOrEmpty(baseEntity.getLMH_KNR_OBJ_6())) {

                strHdrKnr6Code = Util.avoidNull(baseEntity.getLMH_KNR_OBJ_6().getKNR_CODE_6());
                strHdrKnr6Name = Util.avoidNull(baseEntity.getLMH_KNR_OBJ_6().getKNR_NAME_S_6());
            }

            // 仮払番号を取得する
            strHdrKariNo = Util.avoidNull(baseEntity.getLMH_KARI_NO());

            // 仮払日付を取得する
            dtKariDate = baseEntity.getLMH_KARI_DATE();

            // 原資区分 = 1:原資の場合「原資」を表示する
            if (baseEntity.getLMH_CAPITAL_KBN() == LM_LOAN_HDR.CAPITAL_KBN_PRINCIPAL) {
                // If the header's capital class matches none of the three constants, strCapitalKbn
                // stays an empty string and the rows show no class label.
                strCapitalKbn = strPrincipal;
            }
            // 原資区分 = 2:利息スワップ(債務)の場合「利息スワップ(債務)」を表示する
            else if (baseEntity.getLMH_CAPITAL_KBN() == LM_LOAN_HDR.CAPITAL_KBN_DEBT) {
                strCapitalKbn = strSwapDebt;
            }
            // 原資区分 = 3:利息スワップ(債権)の場合「利息スワップ(債権)」を表示する
            else if (baseEntity.getLMH_CAPITAL_KBN() == LM_LOAN_HDR.CAPITAL_KBN_CREDIT) {
                strCapitalKbn = strSwapCredit;
            }

            //仮払通貨コード 
            String strCurCode = baseEntity.getLMH_CUR_CODE();
            
            // 仮払レート
            BigDecimal lmhCurRate = baseEntity.getLMH_CUR_RATE();
            
            // 銀行月度
            String lmdBnkMonth = null;
            // 銀行年度
            String lmdBnkYear = null;
            // 残金
            BigDecimal lmdZanKin = BigDecimal.ZERO;
            // 返金
            BigDecimal lmdHenKin = BigDecimal.ZERO;
            // 支払利息
            BigDecimal lmdInterestKin = BigDecimal.ZERO;

            // 詳細データがNullまたは空の場合、処理を行わない
            if (Util.isNullOrEmpty(loanList)) {
                // Nothing is added for this loan, and the header values gathered above are
                // dropped.
                continue;
            }
            else if (loanList.size() == 0)
            {
                continue;
            }
            // 詳細データが1レコードのみの場合、基点データと詳細データを合わせて1つの明細とする
            else if (loanList.size() == 1) {

                // Dto
                RepayInterestPayChgeListDto chgeDto1 = new RepayInterestPayChgeListDto();

                // 会社コード
                chgeDto1.setKaiCode(strHdrKaiCode);

                // 会社名称
                chgeDto1.setKaiName(strHdrKaiName);

                // 取引先コード
                chgeDto1.setTriCode(strHdrTriCode);

                // 取引先名称
                chgeDto1.setTriName(strHdrTriName);

                // 用途コード
                chgeDto1.setUseCode(strHdrUseCode);

                // 用途名称
                chgeDto1.setUseName(strHdrUseName);

                // 管理項目1コード
                chgeDto1.setLmhKnrCode1(strHdrKnr1Code);

                // 管理項目1名称
                chgeDto1.setLmhKnrName1(strHdrKnr1Name);

                // 管理項目2コード
                chgeDto1.setLmhKnrCode2(strHdrKnr2Code);

                // 管理項目2名称
                chgeDto1.setLmhKnrName2(strHdrKnr2Name);

                // 管理項目3コード
                chgeDto1.setLmhKnrCode3(strHdrKnr3Code);

                // 管理項目3名称
                chgeDto1.setLmhKnrName3(strHdrKnr3Name);

                // 管理項目4コード
                chgeDto1.setLmhKnrCode4(strHdrKnr4Code);

                // 管理項目4名称
                chgeDto1.setLmhKnrName4(strHdrKnr4Name);

                // 管理項目5コード
                chgeDto1.setLmhKnrCode5(strHdrKnr5Code);

                // 管理項目5名称
                chgeDto1.setLmhKnrName5(strHdrKnr5Name);

                // 管理項目6コード
                chgeDto1.setLmhKnrCode6(strHdrKnr6Code);

                // 管理項目6名称
                chgeDto1.setLmhKnrName6(strHdrKnr6Name);

                // 仮払番号
                chgeDto1.setLmhKariNo(strHdrKariNo);

                // 仮払日付
                chgeDto1.setLmhKariDate(dtKariDate);

                // 原資区分
                chgeDto1.setLmhCapitalKbn(strCapitalKbn);

                // With exactly one detail the row is built directly. Its bank year-month string
                // and its fiscal year, from BizUtil.getFiscalYear for this company, both come from
                // that detail's LMD_BNK_DATE.
                Date dtLmdBnkDate = loanList.get(0).getLMD_BNK_DATE();

                // 銀行月度
                lmdBnkMonth = DateUtil.toYMString(dtLmdBnkDate);

                // 銀行年度 
                lmdBnkYear = Integer.toString(BizUtil.getFiscalYear(dtLmdBnkDate, strHdrKaiCode));

                chgeDto1.setLmdBnkMonth(lmdBnkMonth);
                // If the base currency equals the header's LMH_CUR_CODE, the branch below copies
                // the amounts as they are, and a null repayment is shown as zero by adding it to
                // BigDecimal.ZERO. Otherwise each amount goes through
                // BizUtil.convertToBaseCurrency with the header rate. That rate must be non-null,
                // because its toString() is fed to Double.parseDouble.
                chgeDto1.setLmdBnkYear(lmdBnkYear);
                
                //基軸通貨と仮払通貨が同じ場合
                if(strBaseCurrency.equals(strCurCode)){

                    // 残金
                    chgeDto1.setLmdZanKin(loanList.get(0).getLMD_ZAN_KIN());

                    // 返金
                    chgeDto1.setLmdHenKin(Util.isNullOrEmpty(loanList.get(0).getLMD_HEN_KIN()) ? lmdHenKin
                        : lmdHenKin.add(loanList.get(0).getLMD_HEN_KIN()));

                    // 支払利息
                    chgeDto1.setLmdInterestKin(loanList.get(0).getLMD_INTEREST_KIN());
                    
                }else{
                 
                    // 残金
                    chgeDto1.setLmdZanKin(BizUtil.convertToBaseCurrency(loanList.get(0).getLMD_ZAN_KIN(), Double
                        .parseDouble(lmhCurRate.toString()), strBaseCurrency, strCurCode, getKaiCode()));
                    
                    // 返金
                    chgeDto1.setLmdHenKin(BizUtil.convertToBaseCurrency(loanList.get(0).getLMD_HEN_KIN(), Double
                        .parseDouble(lmhCurRate.toString()), strBaseCurrency, strCurCode, getKaiCode()));
                    
                    // 支払利息
                    chgeDto1.setLmdInterestKin(BizUtil.convertToBaseCurrency(loanList.get(0).getLMD_INTEREST_KIN(), Double
                        .parseDouble(lmhCurRate.toString()), strBaseCurrency, strCurCode, getKaiCode()));
                }
                
                chgeList.add(chgeDto1);
            }
            else {

                // Details are walked in list order, so a run holds only adjacent records; a later
                // detail that returns to an earlier year-month starts a new row. The running
                // month, year and three amounts describe the current run, and a row is written
                // when the month changes and once more at the last index. Example: months A, A, B
                // with (balance, repayment, interest) (100,10,1), (90,10,2), (80,10,3). At i=0 run
                // A opens; at i=1 it becomes (90,20,3); at i=2 the code writes A as (90,20,3),
                // then B as (80,10,3), two rows.
                for (int i = 0; i < loanList.size(); i++) {
                    
                    //複数レコードの場合は毎回クリアする
                    chgeDto = new RepayInterestPayChgeListDto();

                    // 会社コード
                    chgeDto.setKaiCode(strHdrKaiCode);

                    // 会社名称
                    chgeDto.setKaiName(strHdrKaiName);

                    // 取引先コード
                    chgeDto.setTriCode(strHdrTriCode);

                    // 取引先名称
                    chgeDto.setTriName(strHdrTriName);

                    // 用途コード
                    chgeDto.setUseCode(strHdrUseCode);

                    // 用途名称
                    chgeDto.setUseName(strHdrUseName);

                    // 管理項目1コード
                    chgeDto.setLmhKnrCode1(strHdrKnr1Code);

                    // 管理項目1名称
                    chgeDto.setLmhKnrName1(strHdrKnr1Name);

                    // 管理項目2コード
                    chgeDto.setLmhKnrCode2(strHdrKnr2Code);

                    // 管理項目2名称
                    chgeDto.setLmhKnrName2(strHdrKnr2Name);

                    // 管理項目3コード
                    chgeDto.setLmhKnrCode3(strHdrKnr3Code);

                    // 管理項目3名称
                    chgeDto.setLmhKnrName3(strHdrKnr3Name);

                    // 管理項目4コード
                    chgeDto.setLmhKnrCode4(strHdrKnr4Code);

                    // 管理項目4名称
                    chgeDto.setLmhKnrName4(strHdrKnr4Name);

                    // 管理項目5コード
                    chgeDto.setLmhKnrCode5(strHdrKnr5Code);

                    // 管理項目5名称
                    chgeDto.setLmhKnrName5(strHdrKnr5Name);

                    // 管理項目6コード
                    chgeDto.setLmhKnrCode6(strHdrKnr6Code);

                    // 管理項目6名称
                    chgeDto.setLmhKnrName6(strHdrKnr6Name);

                    // 仮払番号
                    chgeDto.setLmhKariNo(strHdrKariNo);

                    // 仮払日付
                    chgeDto.setLmhKariDate(dtKariDate);

                    // 原資区分
                    chgeDto.setLmhCapitalKbn(strCapitalKbn);

                    // 1レコード目の場合、銀行月度を保持する。値はすべてセットされている状態
                    if (i == 0) {
                        // The first detail only opens the run and writes no row here. If every
                        // detail shares one month, the single row comes from the last-index
                        // branch.
                        Date dtLmdBnkDate = loanList.get(i).getLMD_BNK_DATE();

                        // 銀行月度
                        lmdBnkMonth = DateUtil.toYMString(dtLmdBnkDate);

                        // 銀行年度
                        lmdBnkYear = Integer.toString(BizUtil.getFiscalYear(dtLmdBnkDate, strHdrKaiCode));

                        // The balance stays null if this detail's ZAN_KIN is null. Repayment and
                        // interest start at zero when absent, so the later add calls have a
                        // non-null base.
                        lmdZanKin = loanList.get(i).getLMD_ZAN_KIN();
                        lmdHenKin = Util.isNullOrEmpty(loanList.get(i).getLMD_HEN_KIN()) ? BigDecimal.ZERO : loanList.get(i).getLMD_HEN_KIN();
                        lmdInterestKin = Util.isNullOrEmpty(loanList.get(i).getLMD_INTEREST_KIN()) ? BigDecimal.ZERO : loanList.get(i).getLMD_INTEREST_KIN();
                    }
                    else {

                        // Stays null when the detail has no bank date. The equals test below then
                        // fails, and the record is treated as the start of a new month.
                        String dtBnkMonth = null;

                        // 銀行月度を判別のために保持しておく
                        if (loanList.get(i).getLMD_BNK_DATE() != null) {
                            dtBnkMonth = DateUtil.toYMString(loanList.get(i).getLMD_BNK_DATE());
                        }

                        // 一つ前のレコードと同じ銀行月度の場合、残金を上書き、返金・支払利息を加算する
                        if (lmdBnkMonth.equals(dtBnkMonth)) {
                            // Same month: the balance is replaced, not summed, so a run reports
                            // its last detail's balance; balances 100 then 90 give 90. The chgeDto
                            // created for this iteration is never added on this branch.
                            lmdZanKin = loanList.get(i).getLMD_ZAN_KIN();

                            // 値がNullの場合は加算しない
                            if (!Util.isNullOrEmpty(loanList.get(i).getLMD_HEN_KIN())) {
                                // A null repayment or interest is skipped without error, so a run
                                // whose repayments are all null keeps the zero it opened with.
                                lmdHenKin = lmdHenKin.add(loanList.get(i).getLMD_HEN_KIN());
                            }

                            // 値がNullの場合は加算しない
                            if (!Util.isNullOrEmpty(loanList.get(i).getLMD_INTEREST_KIN())) {
                                lmdInterestKin = lmdInterestKin.add(loanList.get(i).getLMD_INTEREST_KIN());
                            }

                            // ループの最後の場合、集計した銀行月度を明細に列挙させる
                            if (i == loanList.size() - 1) {
                                // Dto
                                RepayInterestPayChgeListDto chgeDto2 = new RepayInterestPayChgeListDto();

                                // 会社コード
                                chgeDto2.setKaiCode(strHdrKaiCode);

                                // 会社名称
                                chgeDto2.setKaiName(strHdrKaiName);

                                // 取引先コード
                                chgeDto2.setTriCode(strHdrTriCode);

                                // 取引先名称
                                chgeDto2.setTriName(strHdrTriName);

                                // 用途コード
                                chgeDto2.setUseCode(strHdrUseCode);

                                // 用途名称
                                chgeDto2.setUseName(strHdrUseName);

                                // 管理項目1コード
                                chgeDto2.setLmhKnrCode1(strHdrKnr1Code);

                                // 管理項目1名称
                                chgeDto2.setLmhKnrName1(strHdrKnr1Name);

                                // 管理項目2コード
                                chgeDto2.setLmhKnrCode2(strHdrKnr2Code);

                                // 管理項目2名称
                                chgeDto2.setLmhKnrName2(strHdrKnr2Name);

                                // 管理項目3コード
                                chgeDto2.setLmhKnrCode3(strHdrKnr3Code);

                                // 管理項目3名称
                                chgeDto2.setLmhKnrName3(strHdrKnr3Name);

                                // 管理項目4コード
                                chgeDto2.setLmhKnrCode4(strHdrKnr4Code);

                                // 管理項目4名称
                                chgeDto2.setLmhKnrName4(strHdrKnr4Name);

                                // 管理項目5コード
                                chgeDto2.setLmhKnrCode5(strHdrKnr5Code);

                                // 管理項目5名称
                                chgeDto2.setLmhKnrName5(strHdrKnr5Name);

                                // 管理項目6コード
                                chgeDto2.setLmhKnrCode6(strHdrKnr6Code);

                                // 管理項目6名称
                                chgeDto2.setLmhKnrName6(strHdrKnr6Name);

                                // 仮払番号
                                chgeDto2.setLmhKariNo(strHdrKariNo);

                                // 仮払日付
                                chgeDto2.setLmhKariDate(dtKariDate);

                                // 原資区分
                                chgeDto2.setLmhCapitalKbn(strCapitalKbn);

                                // Last detail and still in the same month: no later month change
                                // will write this run, so it is written here as the separate row
                                // chgeDto2. Example: months A, A give one row for A, written at
                                // i=1.
                                chgeDto2.setLmdBnkMonth(lmdBnkMonth);
                                // In the multi-detail path every amount goes through
                                // BizUtil.convertToBaseCurrency with the header rate, whatever the
                                // currency codes. lmhCurRate must be non-null, because its
                                // toString() is parsed with Double.parseDouble.
                                chgeDto2.setLmdBnkYear(lmdBnkYear);
                                
                                // 残金
                                chgeDto2.setLmdZanKin(BizUtil.convertToBaseCurrency(lmdZanKin, Double.parseDouble(lmhCurRate.toString()), strBaseCurrency, strCurCode, getKaiCode()));

                                // 返金
                                chgeDto2.setLmdHenKin(BizUtil.convertToBaseCurrency(lmdHenKin, Double.parseDouble(lmhCurRate.toString()), strBaseCurrency, strCurCode, getKaiCode()));

                                // 支払利息
                                chgeDto2.setLmdInterestKin(BizUtil.convertToBaseCurrency(lmdInterestKin, Double.parseDouble(lmhCurRate.toString()), strBaseCurrency, strCurCode, getKaiCode()));

                                chgeList.add(chgeDto2);
                            }

                        }
                        else {

                            // 一つ前のレコードが銀行月度の最後の場合明細に列挙させる
                            chgeDto.setLmdBnkMonth(lmdBnkMonth);
                            chgeDto.setLmdBnkYear(lmdBnkYear);

                            // 残金
                            chgeDto.setLmdZanKin(BizUtil.convertToBaseCurrency(lmdZanKin, Double.parseDouble(lmhCurRate
                                .toString()), strBaseCurrency, strCurCode, getKaiCode()));

                            // 返金
                            chgeDto.setLmdHenKin(BizUtil.convertToBaseCurrency(lmdHenKin, Double.parseDouble(lmhCurRate
                                .toString()), strBaseCurrency, strCurCode, getKaiCode()));

                            // 支払利息
                            chgeDto.setLmdInterestKin(BizUtil.convertToBaseCurrency(lmdInterestKin, Double
                                .parseDouble(lmhCurRate.toString()), strBaseCurrency, strCurCode, getKaiCode()));

                            // The finished run comes from the running variables, not from the
                            // current record, so this row describes the previous month. It is
                            // added before those variables are overwritten; reversing the order
                            // would file the new month's first record under the old run.
                            chgeList.add(chgeDto);

                            // The current record opens the new run, set up the same way as at i ==
                            // 0.
                            Date dtLmdBnkDate = loanList.get(i).getLMD_BNK_DATE();

                            // 新しい銀行月度を保持する。値はすべてセットされている状態
                            lmdBnkMonth = DateUtil.toYMString(dtLmdBnkDate);

                            // 新しい銀行年度も保持する
                            lmdBnkYear = Integer.toString(BizUtil.getFiscalYear(dtLmdBnkDate, strHdrKaiCode));

                            lmdZanKin = loanList.get(i).getLMD_ZAN_KIN();
                            lmdHenKin = Util.isNullOrEmpty(loanList.get(i).getLMD_HEN_KIN()) ? BigDecimal.ZERO : loanList.get(i).getLMD_HEN_KIN();
                            lmdInterestKin = Util.isNullOrEmpty(loanList.get(i).getLMD_INTEREST_KIN()) ? BigDecimal.ZERO : loanList.get(i).getLMD_INTEREST_KIN();

                            // 最後のレコードの場合は最後にも一つ明細を追加する
                            if (i == loanList.size() - 1) {
                                // Dto
                                RepayInterestPayChgeListDto chgeDto2 = new RepayInterestPayChgeListDto();

                                // 会社コード
                                chgeDto2.setKaiCode(strHdrKaiCode);

                                // 会社名称
                                chgeDto2.setKaiName(strHdrKaiName);

                                // 取引先コード
                                chgeDto2.setTriCode(strHdrTriCode);

                                // 取引先名称
                                chgeDto2.setTriName(strHdrTriName);

                                // 用途コード
                                chgeDto2.setUseCode(strHdrUseCode);

                                // 用途名称
                                chgeDto2.setUseName(strHdrUseName);

                                // 管理項目1コード
                                chgeDto2.setLmhKnrCode1(strHdrKnr1Code);

                                // 管理項目1名称
                                chgeDto2.setLmhKnrName1(strHdrKnr1Name);

                                // 管理項目2コード
                                chgeDto2.setLmhKnrCode2(strHdrKnr2Code);

                                // 管理項目2名称
                                chgeDto2.setLmhKnrName2(strHdrKnr2Name);

                                // 管理項目3コード
                                chgeDto2.setLmhKnrCode3(strHdrKnr3Code);

                                // 管理項目3名称
                                chgeDto2.setLmhKnrName3(strHdrKnr3Name);

                                // 管理項目4コード
                                chgeDto2.setLmhKnrCode4(strHdrKnr4Code);

                                // 管理項目4名称
                                chgeDto2.setLmhKnrName4(strHdrKnr4Name);

                                // 管理項目5コード
                                chgeDto2.setLmhKnrCode5(strHdrKnr5Code);

                                // 管理項目5名称
                                chgeDto2.setLmhKnrName5(strHdrKnr5Name);

                                // 管理項目6コード
                                chgeDto2.setLmhKnrCode6(strHdrKnr6Code);

                                // 管理項目6名称
                                chgeDto2.setLmhKnrName6(strHdrKnr6Name);

                                // 仮払番号
                                chgeDto2.setLmhKariNo(strHdrKariNo);

                                // 仮払日付
                                chgeDto2.setLmhKariDate(dtKariDate);

                                // 原資区分
                                chgeDto2.setLmhCapitalKbn(strCapitalKbn);

                                // Last detail, and it began a new month: its one-record run must
                                // be written now. So a month change at the last index adds two
                                // rows, the previous run and this record.
                                chgeDto2.setLmdBnkMonth(lmdBnkMonth);
                                chgeDto2.setLmdBnkYear(lmdBnkYear);

                                // 残金
                                chgeDto2.setLmdZanKin(BizUtil.convertToBaseCurrency(lmdZanKin, Double
                                    .parseDouble(lmhCurRate.toString()), strBaseCurrency, strCurCode, getKaiCode()));

                                // 返金
                                chgeDto2.setLmdHenKin(BizUtil.convertToBaseCurrency(lmdHenKin, Double
                                    .parseDouble(lmhCurRate.toString()), strBaseCurrency, strCurCode, getKaiCode()));

                                // 支払利息
                                chgeDto2.setLmdInterestKin(BizUtil.convertToBaseCurrency(lmdInterestKin, Double
                                    .parseDouble(lmhCurRate.toString()), strBaseCurrency, strCurCode, getKaiCode()));

                                chgeList.add(chgeDto2);
                            }
                        }
                    }
                }
            }

            // 詳細の明細をすべて列挙した後、変数をリフレッシュする
            lmdHenKin = BigDecimal.ZERO;
            lmdInterestKin = BigDecimal.ZERO;
        }
        // Rows come in input loan order and, within a loan, in detail order; this method does no
        // sorting.
        return chgeList;
    }

    /**
     * 支払利息に係る項目の取得
     * 
     * @param entity 対象データ
     * @return 支払利息に係る項目
     */
    public List<OutPutDto> getOutList(List<LoanInfo> entity) {

        // 基点データ
        LM_LOAN_HDR baseEntity = null;

        // 詳細データ
        List<LM_LOAN_DTL> loanList = null;

        // 各項目のDTO
        List<OutPutDto> outList = new LinkedList<OutPutDto>();

        // Builds one sort-key entry for each LoanInfo with at least one detail, in input order,
        // using getOutPutDto for the header's three sort values, their names and the KARI number.
        // An entry is skipped when its three sort values and number all equal those of the entry
        // added just before it, so only adjacent repeats collapse. Example: keys X/1, X/1, Y/1,
        // X/1 give three entries: X/1, Y/1, X/1. These four strings hold the last added entry.
        String strKariNo = "";
        String strSort1 = "";
        String strSort2 = "";
        String strSort3 = "";

        // Any exception in the loop, including a null detail list reaching size(), calls
        // ClientErrorHandler.handledException and makes the method return null instead of a
        // partial list.
        try {
            // 詳細ループ
            for (int i = 0; i < entity.size(); i++) {

                // Indexed access lets i == 0 mark the first input loan, which is added without
                // comparison.
                baseEntity = entity.get(i).getBaseLoan();
                loanList = entity.get(i).getPaticulars();

                // 支払利息の各項目を取得する
                OutPutDto outPutDto = new OutPutDto();
                // getOutPutDto runs before the detail check, so it is called even for loans that
                // are then left out.
                outPutDto = getOutPutDto(baseEntity);

                // 詳細のレコードが0件だったら除外する
                if (!(loanList.size() == 0)) {
                    // 初回のレコードはそのまま追加する
                    if (i == 0) {
                        // If the first loan has no details, nothing is added here, and later
                        // entries are compared against the starting empty strings.
                        outList.add(outPutDto);

                        strSort1 = outPutDto.getStrSort1();
                        strSort2 = outPutDto.getStrSort2();
                        strSort3 = outPutDto.getStrSort3();
                        strKariNo = outPutDto.getStrKariNo();
                    }
                    else {
                        // 前回追加したレコードとソート項目・仮払番号が同じ場合は追加しない
                        if (strSort1.equals(outPutDto.getStrSort1()) && strSort2.equals(outPutDto.getStrSort2())
                            && strSort3.equals(outPutDto.getStrSort3()) && strKariNo.equals(outPutDto.getStrKariNo())) {
                            // A repeat of the previous entry is dropped, and the remembered keys
                            // stay as they were.
                            continue;
                        }
                        else {
                            outList.add(outPutDto);

                            strSort1 = outPutDto.getStrSort1();
                            strSort2 = outPutDto.getStrSort2();
                            strSort3 = outPutDto.getStrSort3();
                            strKariNo = outPutDto.getStrKariNo();
                        }
                    }

                }
            }
        }
        catch (Exception e) {
            outList = null;
            ClientErrorHandler.handledException(e);
        }
        return outList;
    }

    /**
     * ソート項目の取得
     * @param baseEntity　基点データ
     * @return ソート項目の各項目
     */
    private OutPutDto getOutPutDto(LM_LOAN_HDR baseEntity) {

        // ソートキー1
        String tmpSort1 = "";

        // ソートキー2
        String tmpSort2 = "";

        // ソートキー3
        String tmpSort3 = "";

        // ソート1名称
        String tmpSortNm1 = "";

        // ソート2名称
        String tmpSortNm2 = "";

        // ソート3名称
        String tmpSortNm3 = "";

        // 仮払番号
        String tmpKariNo = "";

        // Resolves the three configured sort keys for one header. Each inherited field sort1,
        // sort2 and sort3 is compared with getSort_tri_code, getSort_use_code and
        // getSort_knr_code_1 to _6. The matching object's code and full name, from the getters
        // without _S, are copied. A key that matches none, or whose object is null, leaves the
        // code and name as empty strings; sort1 to sort3 must be non-null for equals. Example: if
        // sort2 equals getSort_use_code() and a use object is present, slot 2 gets that use's code
        // and name.
        OutPutDto outPutDto = new OutPutDto();

        // 取引先コード
        if (sort1.equals(getSort_tri_code())) {
            // 取引先オブジェクトの存在チェック
            if (baseEntity.getLMH_TRI_OBJ() != null) {

                // The first matching branch in the chain wins, so if two getSort_ values were
                // equal, the earlier one decides.
                tmpSort1 = Util.avoidNull(baseEntity.getLMH_TRI_OBJ().getTRI_CODE());
                tmpSortNm1 = Util.avoidNull(baseEntity.getLMH_TRI_OBJ().getTRI_NAME());
            }
            // 用途コード
        }
        else if (sort1.equals(getSort_use_code())) {
            // 用途オブジェクトの存在チェック
            if (baseEntity.getLMH_USE_OBJ() != null) {

                tmpSort1 = Util.avoidNull(baseEntity.getLMH_USE_OBJ().getUSE_CODE());
                tmpSortNm1 = Util.avoidNull(baseEntity.getLMH_USE_OBJ().getUSE_NAME());
            }
            // 管理項目1コード
        }
        else if (sort1.equals(getSort_knr_code_1())) {
            // 管理項目1オブジェクトの存在チェック
            if (baseEntity.getLMH_KNR_OBJ_1() != null) {

                tmpSort1 = Util.avoidNull(baseEntity.getLMH_KNR_OBJ_1().getKNR_CODE_1());
                tmpSortNm1 = Util.avoidNull(baseEntity.getLMH_KNR_OBJ_1().getKNR_NAME_1());
            }
            // 管理項目2コード
        }
        else if (sort1.equals(getSort_knr_code_2())) {
            // 管理項目2オブジェクトの存在チェック
            if (baseEntity.getLMH_KNR_OBJ_2() != null) {

                tmpSort1 = Util.avoidNull(baseEntity.getLMH_KNR_OBJ_2().getKNR_CODE_2());
                tmpSortNm1 = Util.avoidNull(baseEntity.getLMH_KNR_OBJ_2().getKNR_NAME_2());
            }
            // 管理項目3コード
        }
        else if (sort1.equals(getSort_knr_code_3())) {
            // 管理項目3オブジェクトの存在チェック
            if (baseEntity.getLMH_KNR_OBJ_3() != null) {

                tmpSort1 = Util.avoidNull(baseEntity.getLMH_KNR_OBJ_3().getKNR_CODE_3());
                tmpSortNm1 = Util.avoidNull(baseEntity.getLMH_KNR_OBJ_3().getKNR_NAME_3());
            }
            // 管理項目4コード
        }
        else if (sort1.equals(getSort_knr_code_4())) {
            // 管理項目4オブジェクトの存在チェック
            if (baseEntity.getLMH_KNR_OBJ_4() != null) {

                tmpSort1 = Util.avoidNull(baseEntity.getLMH_KNR_OBJ_4().getKNR_CODE_4());
                tmpSortNm1 = Util.avoidNull(baseEntity.getLMH_KNR_OBJ_4().getKNR_NAME_4());
            }
            // 管理項目5コード
        }
        else if (sort1.equals(getSort_knr_code_5())) {
            // 管理項目5オブジェクトの存在チェック
            if (baseEntity.getLMH_KNR_OBJ_5() != null) {

                tmpSort1 = Util.avoidNull(baseEntity.getLMH_KNR_OBJ_5().getKNR_CODE_5());
                tmpSortNm1 = Util.avoidNull(baseEntity.getLMH_KNR_OBJ_5().getKNR_NAME_5());
            }
            // 管理項目6コード
        }
        else if (sort1.equals(getSort_knr_code_6())) {
            // 管理項目6オブジェクトの存在チェック
            if (baseEntity.getLMH_KNR_OBJ_6() != null) {

                tmpSort1 = Util.avoidNull(baseEntity.getLMH_KNR_OBJ_6().getKNR_CODE_6());
                tmpSortNm1 = Util.avoidNull(baseEntity.getLMH_KNR_OBJ_6().getKNR_NAME_6());
            }
        }
        else {
            // Unmatched key: both values stay empty, and these assignments repeat the starting
            // values.
            tmpSort1 = "";
            tmpSortNm1 = "";
        }

        // 取引先コード
        if (sort2.equals(getSort_tri_code())) {
            // 取引先オブジェクトの存在チェック
            if (baseEntity.getLMH_TRI_OBJ() != null) {

                // Slots 2 and 3 below repeat the slot 1 chain with sort2 and sort3, filling their
                // own code and name variables.
                tmpSort2 = Util.avoidNull(baseEntity.getLMH_TRI_OBJ().getTRI_CODE());
                tmpSortNm2 = Util.avoidNull(baseEntity.getLMH_TRI_OBJ().getTRI_NAME());
            }
            // 用途コード
        }
        else if (sort2.equals(getSort_use_code())) {
            // 用途オブジェクトの存在チェック
            if (baseEntity.getLMH_USE_OBJ() != null) {

                tmpSort2 = Util.avoidNull(baseEntity.getLMH_USE_OBJ().getUSE_CODE());
                tmpSortNm2 = Util.avoidNull(baseEntity.getLMH_USE_OBJ().getUSE_NAME());
            }
            // 管理項目1コード
        }
        else if (sort2.equals(getSort_knr_code_1())) {
            // 管理項目1オブジェクトの存在チェック
            if (baseEntity.getLMH_KNR_OBJ_1() != null) {

                tmpSort2 = Util.avoidNull(baseEntity.getLMH_KNR_OBJ_1().getKNR_CODE_1());
                tmpSortNm2 = Util.avoidNull(baseEntity.getLMH_KNR_OBJ_1().getKNR_NAME_1());
            }
            // 管理項目2コード
        }
        else if (sort2.equals(getSort_knr_code_2())) {
            // 管理項目2オブジェクトの存在チェック
            if (baseEntity.getLMH_KNR_OBJ_2() != null) {

                tmpSort2 = Util.avoidNull(baseEntity.getLMH_KNR_OBJ_2().getKNR_CODE_2());
                tmpSortNm2 = Util.avoidNull(baseEntity.getLMH_KNR_OBJ_2().getKNR_NAME_2());
            }
            // 管理項目3コード
        }
        else if (sort2.equals(getSort_knr_code_3())) {
            // 管理項目3オブジェクトの存在チェック
            if (baseEntity.getLMH_KNR_OBJ_3() != null) {

                tmpSort2 = Util.avoidNull(baseEntity.getLMH_KNR_OBJ_3().getKNR_CODE_3());
                tmpSortNm2 = Util.avoidNull(baseEntity.getLMH_KNR_OBJ_3().getKNR_NAME_3());
            }
            // 管理項目4コード
        }
        else if (sort2.equals(getSort_knr_code_4())) {
            // 管理項目4オブジェクトの存在チェック
            if (baseEntity.getLMH_KNR_OBJ_4() != null) {

                tmpSort2 = Util.avoidNull(baseEntity.getLMH_KNR_OBJ_4().getKNR_CODE_4());
                tmpSortNm2 = Util.avoidNull(baseEntity.getLMH_KNR_OBJ_4().getKNR_NAME_4());
            }
            // 管理項目5コード
        }
        else if (sort2.equals(getSort_knr_code_5())) {
            // 管理項目5オブジェクトの存在チェック
            if (baseEntity.getLMH_KNR_OBJ_5() != null) {

                tmpSort2 = Util.avoidNull(baseEntity.getLMH_KNR_OBJ_5().getKNR_CODE_5());
                tmpSortNm2 = Util.avoidNull(baseEntity.getLMH_KNR_OBJ_5().getKNR_NAME_5());
            }
            // 管理項目6コード
        }
        else if (sort2.equals(getSort_knr_code_6())) {
            // 管理項目6オブジェクトの存在チェック
            if (baseEntity.getLMH_KNR_OBJ_6() != null) {

                tmpSort2 = Util.avoidNull(baseEntity.getLMH_KNR_OBJ_6().getKNR_CODE_6());
                tmpSortNm2 = Util.avoidNull(baseEntity.getLMH_KNR_OBJ_6().getKNR_NAME_6());

            }
        }
        else {
            tmpSort2 = "";
            tmpSortNm2 = "";
        }

        // 取引先コード
        if (sort3.equals(getSort_tri_code())) {
            // 取引先オブジェクトの存在チェック
            if (baseEntity.getLMH_TRI_OBJ() != null) {

                tmpSort3 = Util.avoidNull(baseEntity.getLMH_TRI_OBJ().getTRI_CODE());
                tmpSortNm3 = Util.avoidNull(baseEntity.getLMH_TRI_OBJ().getTRI_NAME());
            }
            // 用途コード
        }
        else if (sort3.equals(getSort_use_code())) {
            // 用途オブジェクトの存在チェック
            if (baseEntity.getLMH_USE_OBJ() != null) {

                tmpSort3 = Util.avoidNull(baseEntity.getLMH_USE_OBJ().getUSE_CODE());
                tmpSortNm3 = Util.avoidNull(baseEntity.getLMH_USE_OBJ().getUSE_NAME());
            }
            // 管理項目1コード
        }
        else if (sort3.equals(getSort_knr_code_1())) {
            // 管理項目1オブジェクトの存在チェック
            if (baseEntity.getLMH_KNR_OBJ_1() != null) {

                tmpSort3 = Util.avoidNull(baseEntity.getLMH_KNR_OBJ_1().getKNR_CODE_1());
                tmpSortNm3 = Util.avoidNull(baseEntity.getLMH_KNR_OBJ_1().getKNR_NAME_1());
            }
            // 管理項目2コード
        }
        else if (sort3.equals(getSort_knr_code_2())) {
            // 管理項目2オブジェクトの存在チェック
            if (baseEntity.getLMH_KNR_OBJ_2() != null) {

                tmpSort3 = Util.avoidNull(baseEntity.getLMH_KNR_OBJ_2().getKNR_CODE_2());
                tmpSortNm3 = Util.avoidNull(baseEntity.getLMH_KNR_OBJ_2().getKNR_NAME_2());
            }
            // 管理項目3コード
        }
        else if (sort3.equals(getSort_knr_code_3())) {
            // 管理項目3オブジェクトの存在チェック
            if (baseEntity.getLMH_KNR_OBJ_3() != null) {

                tmpSort3 = Util.avoidNull(baseEntity.getLMH_KNR_OBJ_3().getKNR_CODE_3());
                tmpSortNm3 = Util.avoidNull(baseEntity.getLMH_KNR_OBJ_3().getKNR_NAME_3());
            }
            // 管理項目4コード
        }
        else if (sort3.equals(getSort_knr_code_4())) {
            // 管理項目4オブジェクトの存在チェック
            if (baseEntity.getLMH_KNR_OBJ_4() != null) {

                tmpSort3 = Util.avoidNull(baseEntity.getLMH_KNR_OBJ_4().getKNR_CODE_4());
                tmpSortNm3 = Util.avoidNull(baseEntity.getLMH_KNR_OBJ_4().getKNR_NAME_4());
            }
            // 管理項目5コード
        }
        else if (sort3.equals(getSort_knr_code_5())) {
            // 管理項目5オブジェクトの存在チェック
            if (baseEntity.getLMH_KNR_OBJ_5() != null) {

                tmpSort3 = Util.avoidNull(baseEntity.getLMH_KNR_OBJ_5().getKNR_CODE_5());
                tmpSortNm3 = Util.avoidNull(baseEntity.getLMH_KNR_OBJ_5().getKNR_NAME_5());
            }
            // 管理項目6コード
        }
        else if (sort3.equals(getSort_knr_code_6())) {
            // 管理項目6オブジェクトの存在チェック
            if (baseEntity.getLMH_KNR_OBJ_6() != null) {

                tmpSort3 = Util.avoidNull(baseEntity.getLMH_KNR_OBJ_6().getKNR_CODE_6());
                tmpSortNm3 = Util.avoidNull(baseEntity.getLMH_KNR_OBJ_6().getKNR_NAME_6());
            }
        }
        else {
            tmpSort3 = "";
            tmpSortNm3 = "";
        }

        // 仮払番号
        tmpKariNo = Util.avoidNull(baseEntity.getLMH_KARI_NO());

        // Only the values are stored. A null related object and an unmatched key give the same
        // empty output, so later code cannot tell them apart.
        outPutDto.setStrSort1(tmpSort1);
        outPutDto.setStrSort2(tmpSort2);
        outPutDto.setStrSort3(tmpSort3);
        outPutDto.setStrSortNm1(tmpSortNm1);
        outPutDto.setStrSortNm2(tmpSortNm2);
        outPutDto.setStrSortNm3(tmpSortNm3);
        outPutDto.setStrKariNo(tmpKariNo);

        return outPutDto;
    }

    /**
     * Builds the report binary. The layout is created with lang, then the row list and the
     * sort-key list are built from the same input. The settings are packed into ChgeListParam
     * before createChgeListDocument builds the document. A null from getOutList on failure is
     * passed on as is. Type: outputForm 0 gives TYPE_YEAR; otherwise accountPeriod 0 gives
     * TYPE_MONTH_FIRST and any other value TYPE_MONTH_SECOND. Example: outputForm 1 with
     * accountPeriod 2 gives "3".
     */
    @Override
    public byte[] getReport(List<LoanInfo> entity) throws TException, ParseException 
    {
        // 帳票の設定
        reportLayout = new RepayInterestPayChgeListReport(lang);

        // 日割一覧のデータを取得する
        List<RepayInterestPayChgeListDto> chgeDto = getChgeList(entity);

        // 支払利息の各項目のデータを取得する
        List<OutPutDto> outDto = getOutList(entity);

        // Carries objYear, the inherited sort1 to sort3 codes and the sort names exactly as set on
        // this object.
        ChgeListParam chgeParam = new ChgeListParam();

        // 年度
        chgeParam.setObjectYear(objYear);
        // ソートキー1
        chgeParam.setSort1(sort1);
        // ソートキー2
        chgeParam.setSort2(sort2);
        // ソートキー3
        chgeParam.setSort3(sort3);
        // ソート1名称
        chgeParam.setSortNm1(sortNm1);
        // ソート2名称
        chgeParam.setSortNm2(sortNm2);
        // ソート3名称
        chgeParam.setSortNm3(sortNm3);

        // 単一年度
        if (outputForm == 0) {
            chgeParam.setType(TYPE_YEAR);
        }
        else {
            // AR期間2を使用しない
            if (accountPeriod == 0) {
                chgeParam.setType(TYPE_MONTH_FIRST);
            }
            // AR期間2を使用する
            else {
                chgeParam.setType(TYPE_MONTH_SECOND);
            }
        }

        // 検索条件やデータを元に帳票を作成する
        reportLayout.createChgeListDocument(chgeDto, outDto, chgeParam);

        // getBinary is called only after createChgeListDocument has run on this layout.
        return reportLayout.getBinary();
    }

    /**
     * Builds the Excel binary from the row list alone; getOutList is not called on this path. The
     * type is TYPE_YEAR for outputForm 0 and TYPE_MONTH_FIRST otherwise, and accountPeriod is not
     * read. The parameter gets only the sort codes, the sort names and the type. The chosen type
     * is also stored in the type field.
     */
    @Override
    public byte[] getExcel(List<LoanInfo> entity) throws IOException {
        if (outputForm == 0) {
            type = TYPE_YEAR;
        }
        else {
            type = TYPE_MONTH_FIRST;
        }
        // A new parameter object is made on each call, so nothing from a getReport call carries
        // over.
        ChgeListParam chgeParam = new ChgeListParam();

        chgeParam.setSort1(sort1);
        chgeParam.setSort2(sort2);
        chgeParam.setSort3(sort3);
        chgeParam.setSortNm1(sortNm1);
        chgeParam.setSortNm2(sortNm2);
        chgeParam.setSortNm3(sortNm3);
        // type is set above, before the Excel layout is built, because its constructor takes it
        // along with lang.
        excelLayout = new RepayInterestPayChgeListExcel(lang, type);

        // 日割一覧のデータを取得する
        List<RepayInterestPayChgeListDto> chgeDto = getChgeList(entity);

        // The same type value goes into the parameter, so the layout and the parameter agree.
        chgeParam.setType(type);
        excelLayout.createExcel(chgeDto, chgeParam);
        return excelLayout.getBinary();
    }

    /**
     * @return accountPeriod
     */
    public int getAccountPeriod() {
        return accountPeriod;
    }

    /**
     * @param accountPeriod accountPeriod ●set
     */
    public void setAccountPeriod(int accountPeriod) {
        // Read only by getReport: when outputForm is not zero, zero here selects TYPE_MONTH_FIRST
        // and any other value TYPE_MONTH_SECOND.
        this.accountPeriod = accountPeriod;
    }

    /**
     * @return objYear
     */
    public int getObjYear() {
        return objYear;
    }

    /**
     * @param objYear objYear ●set
     */
    public void setObjYear(int objYear) {
        // Passed on only by getReport, into ChgeListParam; getChgeList and getExcel do not read
        // it.
        this.objYear = objYear;
    }

    /**
     * @return outputForm
     */
    public int getOutputForm() {
        return outputForm;
    }

    /**
     * @param outputForm outputForm ●set
     */
    public void setOutputForm(int outputForm) {
        // Zero selects the yearly type in both getReport and getExcel; every other value selects a
        // monthly type.
        this.outputForm = outputForm;
    }

    /**
     * @return sortNm1
     */
    public String getSortNm1() {
        return sortNm1;
    }

    /**
     * @param sortNm1 sortNm1 ●set
     */
    public void setSortNm1(String sortNm1) {
        // The sort names are copied into ChgeListParam as they are by getReport and getExcel. They
        // are separate from the per-loan names that getOutPutDto resolves.
        this.sortNm1 = sortNm1;
    }

    /**
     * @return sortNm2
     */
    public String getSortNm2() {
        return sortNm2;
    }

    /**
     * @param sortNm2 sortNm2 ●set
     */
    public void setSortNm2(String sortNm2) {
        this.sortNm2 = sortNm2;
    }

    /**
     * @return sortNm3
     */
    public String getSortNm3() {
        return sortNm3;
    }

    /**
     * @param sortNm3 sortNm3 ●set
     */
    public void setSortNm3(String sortNm3) {
        this.sortNm3 = sortNm3;
    }

    /**
     * @param lang lang ●set
     */
    public void setLang(String lang) {
        // Must be set before getReport or getExcel. lang picks the MessageUtil words for the
        // capital-class labels and is passed to both layout constructors.
        this.lang = lang;
    }
}
