/*
 * Fills the per-user work table T_<progID>_00 with cash-flow forecast rows through a fixed series
 * of INSERT ... SELECT statements, each row tagged with the login company and user from the DTO.
 * execute first validates the program ID and clears this user's rows from the work tables. It then
 * rebuilds this user's eleven yearly windows in T_OWCASHFLOW_SIM_CTL and writes operating-day,
 * charter, vessel-budget, loan, depreciation and asset rows, most of which join against those
 * windows. Order matters: the per-day charter hire step reads back rows written by the two steps
 * before it. A kbn value of "1" adds balance and journal rows up to a chosen month and shifts
 * window starts by that month, while "0" uses a zero offset and ends by pivoting rows into yearly
 * columns of T_OW0080_99.
 */
package jp.co.zaltefen.trans.owner.logic.report.reportout;

import java.math.BigDecimal;
import java.sql.Connection;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.owner.dao.SettlementForecastCashFlowDao;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;

import org.seasar.framework.exception.SQLRuntimeException;

/**
 * 将来見通し用クラス
 */
public class SettlementForecastTableManager {

    /**
     * 将来見通し用ロジック 処理順を実行.
     * 
     * @param daoCashFlow
     * @param cashFlowDto 将来見通しDTO
     * @throws TException
     */
    public void execute(SettlementForecastCashFlowDao daoCashFlow, SettlementForecastCashFlowDto cashFlowDto)
        throws TException {

        // The program ID is concatenated into every table name below, so it is checked before any
        // DELETE or INSERT runs; a bad ID throws here and leaves the tables untouched.
        checkProgID(cashFlowDto);

        // 1.テーブル削除処理
        deleteTMP_TABLE(cashFlowDto);

        // 2.前月までの属性金額呼び出し処理(残高取得）
        if(cashFlowDto.getInstrKbn().equals("1")) {
            // Both methods run only when kbn is "1", so inside them the month offset is always the
            // DTO month. They write TMP_INDEX 1 rows for amounts before that month and TMP_INDEX 2
            // rows for the month itself.
            insertKRZ_ZANs(cashFlowDto);
            insertSWK_DTLs(cashFlowDto);
        }

        // 3.想定金額(固定資産)呼び出し処理 - 固定資産データの処理はSQLで内包

        // 4.シミュレーション年度管理 テーブル更新
        insertT_OWCASHFLOW_SIM_CTL(cashFlowDto);

        // 5.OW 船費属性 計算処理(船費)
        insertOperatingDays(cashFlowDto);
        // Must come after the operating-days insert only because of the next call; it writes the
        // revenue rows under subject '0000010003'.
        insertCharterageRecived(cashFlowDto);
        // Reads the rows that the two previous calls wrote to the work table (subjects
        // '0000010001' and '0000010003', TMP_INDEX 3). Moving it before either of them would
        // produce no rows, because its inner join needs both sides.
        insertCharterHirePerDay(cashFlowDto);
        // Budget rows join T_OWCASHFLOW_SIM_CTL, so they depend on the window rebuild done earlier
        // in this method.
        insertVesselBudget(cashFlowDto);

        // 6.借入返済属性 金利支払の設定処理(借入返済)
        insertInterestPaid(cashFlowDto);

        // 7.借入返済属性 返済の設定処理(借入返済)
        insertRepayment(cashFlowDto);

        // 8.借入返済属性 借入の設定処理(借入返済)
        insertBorrowing(cashFlowDto);

        // 9.想定金額(その他)属性 呼び出し処理(想定)
        insertDepreciation(cashFlowDto);
        // Depreciation and asset rows come from the fixed-asset tables joined to shipbuild
        // headers, not from the loan tables.
        insertAssetValues(cashFlowDto);

        // 10.入金・固定費・営業外収益・特別損益　呼び出し処理
        try {
            // The DAO receives the same DTO; any SQLRuntimeException it throws is rethrown as
            // TException so callers handle one exception type.
            daoCashFlow.getProCashFlow(cashFlowDto);
        } catch (SQLRuntimeException e) {
            // Wrapping keeps the original SQL failure as the cause.
            throw new TException(e);
        }

        // 11.実績金額呼び出し処理
        if(cashFlowDto.getInstrKbn().equals("0")) {
            // The pivot into yearly columns happens only for kbn "0"; with kbn "1" the caller gets
            // only the detailed rows in the _00 table.
            insertTMP_99(cashFlowDto);
        }
    }

    /**
     * 2. 前月までの属性金額呼び出し処理(残高取得）
     * 
     * @param dto
     */
    private void insertKRZ_ZANs (SettlementForecastCashFlowDto dto) throws TException {

        // kbn "0" means no month offset; any other value takes the DTO month. Here the caller
        // guarantees "1", so the DTO month is used.
        BigDecimal innumTukido = dto.getInstrKbn().equals("0") ? BigDecimal.ZERO : dto.getInnumTukido();

        // One builder is reused for two statements: the prior-balance insert and the current-month
        // movement insert.
        SQLCreator s = new SQLCreator();
        // The target is the program's _00 work table; the column list is the same for every insert
        // in this class.
        s.add("INSERT INTO T_" + dto.getInstrProgID() + "_00 (");
        s.add("TMP_KAICODE, TMP_VESSEL, TMP_EXCHANGE, TMP_NENDO, TMP_INDEX, TMP_SUBJECT, ");
        s.add("TMP_OUTPUTKBN, TMP_AMOUNT, TMP_DCKBN, TMP_NO, ");
        s.add("TMP_LOGIN_KAICODE, TMP_LOGIN_USRID) ");
        s.add("SELECT");
        s.add("zan.KAI_CODE,");
        // owctl.VESSEL_IF selects which of the six KRZ_KNR_CODE columns holds the vessel. Any
        // other value, including null, falls back to the department code.
        s.add("CASE owctl.VESSEL_IF");
        s.add("WHEN 1 THEN zan.KRZ_KNR_CODE_1");
        s.add("WHEN 2 THEN zan.KRZ_KNR_CODE_2");
        s.add("WHEN 3 THEN zan.KRZ_KNR_CODE_3");
        s.add("WHEN 4 THEN zan.KRZ_KNR_CODE_4");
        s.add("WHEN 5 THEN zan.KRZ_KNR_CODE_5");
        s.add("WHEN 6 THEN zan.KRZ_KNR_CODE_6");
        s.add("ELSE zan.KRZ_DEP_CODE END,");
        s.add("zan.KRZ_NENDO,");
        s.add("zan.KRZ_NENDO,");
        // TMP_INDEX 1 marks amounts before the chosen month, 2 marks the chosen month, and 3 is
        // used by every forecast insert further down.
        s.add("1, --指定月以前index");
        s.add(" link.CFP_SUBJECT_CODE,");
        s.add("  ?,", dto.getInstrOutputKbn());
        // The column name is built from the month minus one. For month 4 this reads KRZ_ZAN_3. The
        // sign is kept when the subject's DC_KBN is 0 and flipped for any other DC_KBN, so both
        // sides sum in one direction.
        s.add("zan.KRZ_ZAN_" + innumTukido.subtract(BigDecimal.ONE) + " * CASE WHEN kmk.DC_KBN = 0 THEN 1 ELSE -1 END,");
        s.add("kmk.DC_KBN,");
        s.add("1, --TMP_NO");
        s.add("  ?,", dto.getInstrKaiCode());
        s.add("  ?", dto.getInstrUsrCode());
        s.add("FROM KRZ_ZAN zan");
        s.add("INNER JOIN SIM_CTL sim");
        s.add("ON zan.KAI_CODE = sim.KAI_CODE");
        s.add("AND zan.KRZ_NENDO = sim.NENDO");
        s.add("INNER JOIN OW_KMK_LINK_MST link");
        s.add("ON zan.KAI_CODE = link.KAI_CODE");
        s.add("AND zan.KRZ_KMK_CODE = link.KMK_CODE");
        // Mapping null sub-codes to a blank on both sides lets a balance row with no sub-code
        // match a link row with no sub-code; a plain equality would drop those pairs.
        s.add("AND NVL(zan.KRZ_HKM_CODE, ' ') = NVL(link.HKM_CODE, ' ')");
        s.add("AND NVL(zan.KRZ_UKM_CODE, ' ') = NVL(link.UKM_CODE, ' ')");
        s.add("INNER JOIN OW_SWK_CTL owctl");
        s.add("ON zan.KAI_CODE = owctl.KAI_CODE");
        s.add("INNER JOIN OW_CFP_KMK_BASE_MST kmk");
        s.add("ON link.CFP_SUBJECT_CODE = kmk.CFP_SUBJECT_CODE");
        // Only the login company's balances are read, limited to book 1 and rows whose adjustment
        // flag is 0.
        s.add("WHERE zan.KAI_CODE = ?", dto.getInstrKaiCode());
        s.add("AND zan.KRZ_BOOK_NO = 1");
        s.add("AND zan.KRZ_ADJ_KBN = 0");
        s.add("");
        s.add("");
        s.add("");
        s.add("");

        // 指定月が1月目の場合は前月残高なし
        if (innumTukido.compareTo(BigDecimal.ONE) != 0) {
            // For month 1 the balance column would be KRZ_ZAN_0, so the statement is built but
            // never executed.
            DBUtil.execute(s);
        }
        // Cleared so the second statement starts from an empty builder.
        s.clear();

        s.add("INSERT INTO T_" + dto.getInstrProgID() + "_00 (");
        s.add("TMP_KAICODE, TMP_VESSEL, TMP_EXCHANGE, TMP_NENDO, TMP_INDEX, TMP_SUBJECT, ");
        s.add("TMP_OUTPUTKBN, TMP_AMOUNT, TMP_DCKBN, TMP_NO, ");
        s.add("TMP_LOGIN_KAICODE, TMP_LOGIN_USRID) ");
        s.add("SELECT");
        s.add("zan.KAI_CODE,");
        s.add("CASE owctl.VESSEL_IF");
        s.add("WHEN 1 THEN zan.KRZ_KNR_CODE_1");
        s.add("WHEN 2 THEN zan.KRZ_KNR_CODE_2");
        s.add("WHEN 3 THEN zan.KRZ_KNR_CODE_3");
        s.add("WHEN 4 THEN zan.KRZ_KNR_CODE_4");
        s.add("WHEN 5 THEN zan.KRZ_KNR_CODE_5");
        s.add("WHEN 6 THEN zan.KRZ_KNR_CODE_6");
        s.add("ELSE zan.KRZ_DEP_CODE END,");
        s.add("zan.KRZ_NENDO,");
        s.add("zan.KRZ_NENDO,");
        s.add("  2, --指定月index");
        s.add(" link.CFP_SUBJECT_CODE,");
        s.add("  ?,", dto.getInstrOutputKbn());
        // The chosen month's movement is debit minus credit for that month. For month 4 this is
        // KRZ_DR_4 - KRZ_CR_4, with the same sign rule as the balance row.
        s.add("(zan.KRZ_DR_" + innumTukido + "- zan.KRZ_CR_" + innumTukido +")" +
            " * CASE WHEN kmk.DC_KBN = 0 THEN 1 ELSE -1 END,");
        s.add("kmk.DC_KBN,");
        s.add("1, --TMP_NO");
        s.add("  ?,", dto.getInstrKaiCode());
        s.add("  ?", dto.getInstrUsrCode());
        s.add("FROM KRZ_ZAN zan");
        s.add("INNER JOIN SIM_CTL sim");
        s.add("ON zan.KAI_CODE = sim.KAI_CODE");
        s.add("AND zan.KRZ_NENDO = sim.NENDO");
        s.add("INNER JOIN OW_KMK_LINK_MST link");
        s.add("ON zan.KAI_CODE = link.KAI_CODE");
        s.add("AND zan.KRZ_KMK_CODE = link.KMK_CODE");
        s.add("AND NVL(zan.KRZ_HKM_CODE, ' ') = NVL(link.HKM_CODE, ' ')");
        s.add("AND NVL(zan.KRZ_UKM_CODE, ' ') = NVL(link.UKM_CODE, ' ')");
        s.add("INNER JOIN OW_SWK_CTL owctl");
        s.add("ON zan.KAI_CODE = owctl.KAI_CODE");
        s.add("INNER JOIN OW_CFP_KMK_BASE_MST kmk");
        s.add("ON link.CFP_SUBJECT_CODE = kmk.CFP_SUBJECT_CODE");
        s.add("WHERE zan.KAI_CODE = ?", dto.getInstrKaiCode());
        s.add("AND zan.KRZ_BOOK_NO = 1");
        s.add("AND zan.KRZ_ADJ_KBN = 0");
        s.add("");
        s.add("");
        s.add("");
        s.add("");
        
        // Unlike the balance insert, this one always runs, including for month 1.
        DBUtil.execute(s);
    }

    /**
     * 2. 前月までの属性金額呼び出し処理(伝票)
     * 
     * @param dto
     */
    private void insertSWK_DTLs (SettlementForecastCashFlowDto dto) throws TException {

        // As in the balance method, the caller only reaches here with kbn "1", so the DTO month is
        // used.
        BigDecimal innumTukido = dto.getInstrKbn().equals("0") ? BigDecimal.ZERO : dto.getInnumTukido();

        SQLCreator s = new SQLCreator();
        s.add("INSERT INTO T_" + dto.getInstrProgID() + "_00 (");
        s.add("TMP_KAICODE, TMP_VESSEL, TMP_EXCHANGE, TMP_NENDO, TMP_INDEX, TMP_SUBJECT, ");
        s.add("TMP_OUTPUTKBN, TMP_AMOUNT, TMP_DCKBN, TMP_NO, ");
        s.add("TMP_LOGIN_KAICODE, TMP_LOGIN_USRID) ");
        s.add("SELECT");
        s.add("  swk.KAI_CODE,");
        s.add("  CASE owctl.VESSEL_IF");
        s.add("    WHEN 1 THEN swk.SWK_KNR_CODE_1");
        s.add("    WHEN 2 THEN swk.SWK_KNR_CODE_2");
        s.add("    WHEN 3 THEN swk.SWK_KNR_CODE_3");
        s.add("    WHEN 4 THEN swk.SWK_KNR_CODE_4");
        s.add("    WHEN 5 THEN swk.SWK_KNR_CODE_5");
        s.add("    WHEN 6 THEN swk.SWK_KNR_CODE_6");
        s.add("  ELSE swk.SWK_DEP_CODE END,");
        s.add("  swk.SWK_NENDO,");
        s.add("  swk.SWK_NENDO,");
        s.add("  1, --指定月以前index");
        s.add("  link.CFP_SUBJECT_CODE,");
        s.add("  ?,", dto.getInstrOutputKbn());
        // A journal line keeps its sign when its debit/credit flag equals the subject's DC_KBN and
        // is negated otherwise. This puts debits and credits on one scale per subject.
        s.add("  swk.SWK_KIN * CASE WHEN kmk.DC_KBN = swk.SWK_DC_KBN THEN 1 ELSE -1 END,");
        s.add("  kmk.DC_KBN,");
        s.add("  1, --TMP_NO");
        s.add("  ?,", dto.getInstrKaiCode());
        s.add("  ?", dto.getInstrUsrCode());
        s.add("FROM SWK_DTL swk");
        s.add("INNER JOIN SIM_CTL sim");
        s.add("ON swk.KAI_CODE = sim.KAI_CODE");
        s.add("AND swk.SWK_NENDO = sim.NENDO");
        s.add("INNER JOIN OW_KMK_LINK_MST link");
        s.add("ON swk.KAI_CODE = link.KAI_CODE");
        s.add("AND swk.SWK_KMK_CODE = link.KMK_CODE");
        s.add("AND NVL(swk.SWK_HKM_CODE, ' ') = NVL(link.HKM_CODE, ' ')");
        s.add("AND NVL(swk.SWK_UKM_CODE, ' ') = NVL(link.UKM_CODE, ' ')");
        s.add("INNER JOIN OW_SWK_CTL owctl");
        s.add("ON swk.KAI_CODE = owctl.KAI_CODE");
        s.add("INNER JOIN OW_CFP_KMK_BASE_MST kmk");
        s.add("ON link.CFP_SUBJECT_CODE = kmk.CFP_SUBJECT_CODE");
        s.add("WHERE swk.KAI_CODE = ?", dto.getInstrKaiCode());
        // Lines up to the month before the given one. Example: month
        // 4 binds 3 and takes SWK_TUKIDO 1 to 3.
        s.add("AND swk.SWK_TUKIDO <= ?", innumTukido.subtract(BigDecimal.ONE));
        // Adds "AND swk.SWK_UPD_KBN IN (...)" with one bind parameter per comma-separated value
        // from the DTO.
        addUpdKbnCondition(s, dto.getInstrUpdKbn());
        s.add("AND swk.SWK_BOOK_NO = 1");
        s.add("AND swk.SWK_ADJ_KBN = 0");
        // Rows for earlier months are written with TMP_INDEX 1.
        DBUtil.execute(s);

        s.clear();
        s.add("INSERT INTO T_" + dto.getInstrProgID() + "_00 (");
        s.add("TMP_KAICODE, TMP_VESSEL, TMP_EXCHANGE, TMP_NENDO, TMP_INDEX, TMP_SUBJECT, ");
        s.add("TMP_OUTPUTKBN, TMP_AMOUNT, TMP_DCKBN, TMP_NO, ");
        s.add("TMP_LOGIN_KAICODE, TMP_LOGIN_USRID) ");
        s.add("SELECT");
        s.add("  swk.KAI_CODE,");
        s.add("  CASE owctl.VESSEL_IF");
        s.add("    WHEN 1 THEN swk.SWK_KNR_CODE_1");
        s.add("    WHEN 2 THEN swk.SWK_KNR_CODE_2");
        s.add("    WHEN 3 THEN swk.SWK_KNR_CODE_3");
        s.add("    WHEN 4 THEN swk.SWK_KNR_CODE_4");
        s.add("    WHEN 5 THEN swk.SWK_KNR_CODE_5");
        s.add("    WHEN 6 THEN swk.SWK_KNR_CODE_6");
        s.add("  ELSE swk.SWK_DEP_CODE END,");
        s.add("  swk.SWK_NENDO,");
        s.add("  swk.SWK_NENDO,");
        s.add("  2, --指定月index");
        s.add("  link.CFP_SUBJECT_CODE,");
        s.add("  ?,", dto.getInstrOutputKbn());
        s.add("  swk.SWK_KIN * CASE WHEN kmk.DC_KBN = swk.SWK_DC_KBN THEN 1 ELSE -1 END,");
        s.add("  kmk.DC_KBN,");
        s.add("  1, --TMP_NO");
        s.add("  ?,", dto.getInstrKaiCode());
        s.add("  ?", dto.getInstrUsrCode());
        s.add("FROM SWK_DTL swk");
        s.add("INNER JOIN SIM_CTL sim");
        s.add("ON swk.KAI_CODE = sim.KAI_CODE");
        s.add("AND swk.SWK_NENDO = sim.NENDO");
        s.add("INNER JOIN OW_KMK_LINK_MST link");
        s.add("ON swk.KAI_CODE = link.KAI_CODE");
        s.add("AND swk.SWK_KMK_CODE = link.KMK_CODE");
        s.add("AND NVL(swk.SWK_HKM_CODE, ' ') = NVL(link.HKM_CODE, ' ')");
        s.add("AND NVL(swk.SWK_UKM_CODE, ' ') = NVL(link.UKM_CODE, ' ')");
        s.add("INNER JOIN OW_SWK_CTL owctl");
        s.add("ON swk.KAI_CODE = owctl.KAI_CODE");
        s.add("INNER JOIN OW_CFP_KMK_BASE_MST kmk");
        s.add("ON link.CFP_SUBJECT_CODE = kmk.CFP_SUBJECT_CODE");
        s.add("WHERE swk.KAI_CODE = ?", dto.getInstrKaiCode());
        // Takes only the chosen month itself. For month 4 this binds 4 and writes those lines with
        // TMP_INDEX 2.
        s.add("AND swk.SWK_TUKIDO = ?", innumTukido);
        addUpdKbnCondition(s, dto.getInstrUpdKbn());
        s.add("AND swk.SWK_BOOK_NO = 1");
        s.add("AND swk.SWK_ADJ_KBN = 0");
        DBUtil.execute(s);

        // Resets the builder once both inserts have run.
        s.clear();
    }

    /**
     * 7. 返済の設定処理
     * 
     * @param dto
     */
    private void insertRepayment(SettlementForecastCashFlowDto dto) throws TException {

        // kbn "0" gives offset 0, so loan dates are taken from the start of each window; otherwise
        // the window start moves forward by the DTO month.
        BigDecimal innumTukido = dto.getInstrKbn().equals("0") ? BigDecimal.ZERO : dto.getInnumTukido();
        // Each code produces its own full set of rows from the same loan details, so every
        // repayment appears once per code.
        String[] code = new String[] { "0000030003", "2000010015" };

        for (int i = 0; i < code.length; i++) {
            SQLCreator s = new SQLCreator();
            // Repayments are written positive under the first code and negative under the second.
            // For example, a LMD_HEN_KIN of 500 yields 500 and -500.
            int posiNega = code[i].equals("0000030003") ? 1 : -1;
            s.add("INSERT INTO T_" + dto.getInstrProgID() + "_00 (");
            s.add("TMP_KAICODE, TMP_VESSEL, TMP_EXCHANGE, TMP_NENDO, TMP_INDEX, TMP_SUBJECT, ");
            s.add("TMP_OUTPUTKBN, TMP_AMOUNT, TMP_DCKBN, TMP_NO, ");
            s.add("TMP_LOGIN_KAICODE, TMP_LOGIN_USRID) ");
            s.add("SELECT");
            s.add("  ld.KAI_CODE,");
            // The vessel is taken from the loan header's first management code, which the join
            // below matches to the shipbuild vessel code.
            s.add("  lh.LMH_KNR_CODE_1,");
            s.add("  sim.NENDO,");
            s.add("  sim.NENDO,");
            // TMP_INDEX 3 marks forecast rows, as opposed to the 1 and 2 used for actual balances.
            s.add("  3,");
            s.add("  kmk.CFP_SUBJECT_CODE,");
            s.add("  ?,", dto.getInstrOutputKbn());
            s.add("  ld.LMD_HEN_KIN * ?,", posiNega);
            s.add("  kmk.DC_KBN,");
            s.add("  1,");
            s.add("  ?,", dto.getInstrKaiCode());
            s.add("  ?", dto.getInstrUsrCode());
            s.add("FROM OW_SHIPBUILD_HDR sh");
            s.add("INNER JOIN LM_LOAN_HDR lh");
            s.add("ON sh.KAI_CODE = lh.KAI_CODE");
            s.add("AND sh.VESSEL_CODE = lh.LMH_KNR_CODE_1");
            s.add("INNER JOIN LM_LOAN_DTL ld");
            s.add("ON lh.KAI_CODE = ld.KAI_CODE");
            s.add("AND lh.LMH_KARI_NO = ld.LMD_KARI_NO");
            s.add("INNER JOIN T_OWCASHFLOW_SIM_CTL sim");
            s.add("ON ld.KAI_CODE = sim.KAI_CODE");
            // A loan detail joins every window of its company whose shifted start and end cover
            // its bank date. With back-to-back yearly windows each date lands in one year. With
            // month 4, dates in a window's first four months are skipped.
            s.add("AND ld.LMD_BNK_DATE >= ADD_MONTHS(sim.SIM_STR_DATE, ?)", innumTukido);
            s.add("AND ld.LMD_BNK_DATE <= sim.SIM_END_DATE ");
            // The join condition only compares the master to a constant, so the master row for the
            // current code is attached to every loan row. If no master row exists, the subject and
            // DC_KBN are inserted as null.
            s.add("LEFT OUTER JOIN OW_CFP_KMK_BASE_MST kmk");
            s.add("ON kmk.CFP_SUBJECT_CODE = ?", code[i]);
            // Only the windows written for this login company and user are used, so rows from
            // other users' window copies do not multiply the result.
            s.add("WHERE sim.LOGIN_KAICODE = ?", dto.getInstrKaiCode());
            s.add("AND sim.LOGIN_USRID = ?", dto.getInstrUsrCode());
            // Windows for years before the DTO year are excluded, so the previous-year window
            // built by the window rebuild only contributes when the DTO year is earlier.
            s.add("AND sim.NENDO >= ?", dto.getInnumNendo());
            // Loan kbn "1" restricts to loan headers with SIMULATION_KBN '01'; any other value
            // takes every loan header.
            if (dto.getInstrLoanSimKbn().equals("1")) {
                s.add("AND lh.SIMULATION_KBN = '01'");
            }
            // Build kbn "1" restricts to shipbuild headers with CONTRACT_STATUS '01'.
            if (dto.getInstrBuildSimKbn().equals("1")) {
                s.add("AND sh.CONTRACT_STATUS = '01'");
            }
            s.add("ORDER BY ld.LMD_KARI_NO, ld.LMD_SEQ_NO");
            DBUtil.execute(s);
        }
    }

    /**
     * 6. 金利支払の設定処理
     * 
     * @param dto
     */
    private void insertInterestPaid(SettlementForecastCashFlowDto dto) throws TException {


        // Same month offset rule as the repayment step.
        BigDecimal innumTukido = dto.getInstrKbn().equals("0") ? BigDecimal.ZERO : dto.getInnumTukido();
        // Two codes, two row sets. Here neither set changes the sign of the interest amount.
        String[] code = new String[] { "0000030002", "1000010012" };

        for (int i = 0; i < code.length; i++) {
            SQLCreator s = new SQLCreator();
            s.add("INSERT INTO T_" + dto.getInstrProgID() + "_00 (");
            s.add("TMP_KAICODE, TMP_VESSEL, TMP_EXCHANGE, TMP_NENDO, TMP_INDEX, TMP_SUBJECT, ");
            s.add("TMP_OUTPUTKBN, TMP_AMOUNT, TMP_DCKBN, TMP_NO, ");
            s.add("TMP_LOGIN_KAICODE, TMP_LOGIN_USRID) ");
            s.add("SELECT");
            s.add("  ld.KAI_CODE,");
            s.add("  lh.LMH_KNR_CODE_1,");
            s.add("  sim.NENDO,");
            s.add("  sim.NENDO,");
            s.add("  3,");
            // The subject is bound from the array rather than read from the master, so it is
            // filled even when no master row matches; only DC_KBN would then be null.
            s.add("  ?,", code[i]);
            s.add("  ?,", dto.getInstrOutputKbn());
            // Interest is copied unsigned for both codes.
            s.add("  ld.LMD_INTEREST_KIN,");
            s.add("  kmk.DC_KBN,");
            s.add("  1,");
            s.add("  ?,", dto.getInstrKaiCode());
            s.add("  ?", dto.getInstrUsrCode());
            s.add("FROM OW_SHIPBUILD_HDR sh");
            s.add("INNER JOIN LM_LOAN_HDR lh");
            s.add("ON sh.KAI_CODE = lh.KAI_CODE");
            s.add("AND sh.VESSEL_CODE = lh.LMH_KNR_CODE_1");
            s.add("INNER JOIN LM_LOAN_DTL ld");
            s.add("ON lh.KAI_CODE = ld.KAI_CODE");
            s.add("AND lh.LMH_KARI_NO = ld.LMD_KARI_NO");
            s.add("INNER JOIN T_OWCASHFLOW_SIM_CTL sim");
            s.add("ON ld.KAI_CODE = sim.KAI_CODE");
            s.add("AND ld.LMD_BNK_DATE >= ADD_MONTHS(sim.SIM_STR_DATE, ?)", innumTukido);
            s.add("AND ld.LMD_BNK_DATE <= sim.SIM_END_DATE ");
            s.add("LEFT OUTER JOIN OW_CFP_KMK_BASE_MST kmk");
            s.add("ON kmk.CFP_SUBJECT_CODE = ?", code[i]);
            s.add("WHERE sim.LOGIN_KAICODE = ?", dto.getInstrKaiCode());
            s.add("AND sim.LOGIN_USRID = ?", dto.getInstrUsrCode());
            s.add("AND sim.NENDO >= ?", dto.getInnumNendo());
            if (dto.getInstrLoanSimKbn().equals("1")) {
                s.add("AND lh.SIMULATION_KBN = '01'");
            }
            if (dto.getInstrBuildSimKbn().equals("1")) {
                s.add("AND sh.CONTRACT_STATUS = '01'");
            }
            s.add("ORDER BY ld.LMD_KARI_NO, ld.LMD_SEQ_NO");
            DBUtil.execute(s);
            // The builder is recreated on the next pass, so this clear only releases its contents.
            s.clear();
        }
    }

    /**
     * 8. 借入の設定処理(借入返済)
     * 
     * @param dto
     */
    private void insertBorrowing(SettlementForecastCashFlowDto dto) throws TException {

        // Same month offset rule as the other loan steps.
        BigDecimal innumTukido = dto.getInstrKbn().equals("0") ? BigDecimal.ZERO : dto.getInnumTukido();
        // Two codes, two row sets from the same loan details.
        String[] code = new String[] { "0000040003", "2000010015" };

        for (int i = 0; i < code.length; i++) {
            SQLCreator s = new SQLCreator();
            s.add("INSERT INTO T_" + dto.getInstrProgID() + "_00 (");
            s.add("TMP_KAICODE, TMP_VESSEL, TMP_EXCHANGE, TMP_NENDO, TMP_INDEX, TMP_SUBJECT, ");
            s.add("TMP_OUTPUTKBN, TMP_AMOUNT, TMP_DCKBN, TMP_NO, ");
            s.add("TMP_LOGIN_KAICODE, TMP_LOGIN_USRID) ");
            s.add("SELECT");
            s.add("  ld.KAI_CODE,");
            s.add("  lh.LMH_KNR_CODE_1,");
            s.add("  sim.NENDO,");
            s.add("  sim.NENDO,");
            s.add("  3,");
            s.add("  kmk.CFP_SUBJECT_CODE,");
            s.add("  ?,", dto.getInstrOutputKbn());
            // The borrowed amount is inserted unsigned under both codes, unlike repayment, which
            // negates its second set.
            s.add("  ld.LMD_KARI_KIN,");
            s.add("  kmk.DC_KBN,");
            s.add("  1,");
            s.add("  ?,", dto.getInstrKaiCode());
            s.add("  ?", dto.getInstrUsrCode());
            s.add("FROM OW_SHIPBUILD_HDR sh");
            s.add("INNER JOIN LM_LOAN_HDR lh");
            s.add("ON sh.KAI_CODE = lh.KAI_CODE");
            s.add("AND sh.VESSEL_CODE = lh.LMH_KNR_CODE_1");
            s.add("INNER JOIN LM_LOAN_DTL ld");
            s.add("ON lh.KAI_CODE = ld.KAI_CODE");
            s.add("AND lh.LMH_KARI_NO = ld.LMD_KARI_NO");
            s.add("INNER JOIN T_OWCASHFLOW_SIM_CTL sim");
            s.add("ON ld.KAI_CODE = sim.KAI_CODE");
            s.add("AND ld.LMD_BNK_DATE >= ADD_MONTHS(sim.SIM_STR_DATE, ?)", innumTukido);
            s.add("AND ld.LMD_BNK_DATE <= sim.SIM_END_DATE ");
            s.add("LEFT OUTER JOIN OW_CFP_KMK_BASE_MST kmk");
            s.add("ON kmk.CFP_SUBJECT_CODE = ?", code[i]);
            s.add("WHERE sim.LOGIN_KAICODE = ?", dto.getInstrKaiCode());
            s.add("AND sim.LOGIN_USRID = ?", dto.getInstrUsrCode());
            s.add("AND sim.NENDO >= ?", dto.getInnumNendo());
            if (dto.getInstrLoanSimKbn().equals("1")) {
                s.add("AND lh.SIMULATION_KBN = '01'");
            }
            if (dto.getInstrBuildSimKbn().equals("1")) {
                s.add("AND sh.CONTRACT_STATUS = '01'");
            }
            s.add("ORDER BY ld.LMD_KARI_NO, ld.LMD_SEQ_NO");
            DBUtil.execute(s);
        }
    }

    /**
     * 9. 想定金額(その他)属性 呼び出し処理(想定の償却費取得)
     * 
     * @param dto
     */
    private void insertDepreciation(SettlementForecastCashFlowDto dto) throws TException {

        // The offset selects which monthly depreciation columns are summed below.
        BigDecimal innumTukido = dto.getInstrKbn().equals("0") ? BigDecimal.ZERO : dto.getInnumTukido();
        // Index 0 holds month 1, so month m is read from deprColumns[m-1].
        String[] deprColumns = new String[] {
            "DEPR_RIRON_COST_1", "DEPR_RIRON_COST_2",
            "DEPR_RIRON_COST_3", "DEPR_RIRON_COST_4",
            "DEPR_RIRON_COST_5", "DEPR_RIRON_COST_6",
            "DEPR_RIRON_COST_7", "DEPR_RIRON_COST_8",
            "DEPR_RIRON_COST_9", "DEPR_RIRON_COST_10",
            "DEPR_RIRON_COST_11", "DEPR_RIRON_COST_12"
        };

        // 指定月より後の月の償却費を合算する式
        SQLCreator summary = new SQLCreator();
        // Starting with 0 keeps the expression valid when no month columns are appended.
        summary.add("0 ");
        // Appends the columns for months after the offset, counting down from 12. Month 4 gives "0
        // + DEPR_RIRON_COST_12 + ... + DEPR_RIRON_COST_5"; offset 0 gives all twelve; 12 or more
        // gives just 0. A negative offset would reach index -1 and throw.
        for (int i = 12; i > innumTukido.intValue(); i--) {
            summary.add(" + " + deprColumns[i-1]);
        }

        SQLCreator s = new SQLCreator();

        s.add("INSERT INTO T_" + dto.getInstrProgID() + "_00 (");
        s.add("TMP_KAICODE, TMP_VESSEL, TMP_EXCHANGE, TMP_NENDO, TMP_INDEX, TMP_SUBJECT, ");
        s.add("TMP_OUTPUTKBN, TMP_AMOUNT, TMP_DCKBN, TMP_NO, ");
        s.add("TMP_LOGIN_KAICODE, TMP_LOGIN_USRID) ");
        s.add("SELECT");
        s.add("  h.KAI_CODE,");
        s.add("  h.VESSEL_CODE,");
        s.add("  d.NENDO,");
        s.add("  d.NENDO,");
        s.add("  3,");
        s.add("  kmk.CFP_SUBJECT_CODE,");
        s.add("  ?,", dto.getInstrOutputKbn());
        s.add("  d.ANN_DEP_COST,");
        s.add("  kmk.DC_KBN,");
        s.add("  1,");
        s.add("  ?,", dto.getInstrKaiCode());
        s.add("  ?", dto.getInstrUsrCode());
        s.add("   FROM OW_SHIPBUILD_HDR h");
        s.add("INNER JOIN FA_BASE_DTL b");
        s.add("ON h.KAI_CODE = b.KAI_CODE");
        s.add("AND h.VESSEL_CODE = b.KNR_CODE_1");
        s.add("INNER JOIN FA_TRADE_DTL t");
        s.add("ON b.KAI_CODE = t.KAI_CODE");
        s.add("AND b.ASSET_NO = t.ASSET_NO");
        s.add("AND b.ASSET_SUB_NO = t.ASSET_SUB_NO");
        // The outer join keeps assets that have no depreciation rows, with a null amount and year.
        s.add("LEFT OUTER JOIN (");
        s.add("SELECT");
        s.add("KAI_CODE,");
        s.add("NENDO,");
        s.add("BOOK_NO,");
        s.add("ASSET_NO,");
        s.add("ASSET_SUB_NO,");
        s.add("SWK_BOOK_NO,");
        // Sums the selected months per asset, year, book and journal book; the grouping keys are
        // the same keys used to join back below.
        s.add("SUM(" + summary + ") ANN_DEP_COST");
        s.add("FROM FA_DEPR_DTL");
        s.add("GROUP BY KAI_CODE, NENDO, BOOK_NO, ASSET_NO, ASSET_SUB_NO, SWK_BOOK_NO");
        s.add(") d");
        s.add("ON b.KAI_CODE = d.KAI_CODE");
        s.add("AND b.ASSET_NO = d.ASSET_NO");
        s.add("AND b.ASSET_SUB_NO = d.ASSET_SUB_NO");
        s.add("AND t.NENDO = d.NENDO");
        s.add("AND t.BOOK_NO = d.BOOK_NO");
        s.add("AND t.SWK_BOOK_NO = d.SWK_BOOK_NO");
        s.add("LEFT OUTER JOIN OW_CFP_KMK_BASE_MST kmk");
        // The master row for this constant subject is attached to every asset row; if it is
        // missing, the subject and DC_KBN are null.
        s.add("ON kmk.CFP_SUBJECT_CODE = '1000010007'");
        s.add("WHERE t.BOOK_NO = 1");
        s.add("AND t.SWK_BOOK_NO = 1");
        s.add("AND t.DEL_KBN = 0 ");
        // Only trade rows in book 1, journal book 1, not deleted and from the DTO year onward are
        // used.
        s.add("AND t.NENDO >= ?", dto.getInnumNendo());
        DBUtil.execute(s);
    }


    /**
     * 9. 想定金額(その他)属性 呼び出し処理(資産簿価増減取得)
     * 
     * @param dto
     */
    private void insertAssetValues(SettlementForecastCashFlowDto dto) throws TException {

        // No month offset variable is needed here; the month is bound directly in the kbn "1"
        // branch below.
        SQLCreator s = new SQLCreator();

        s.add("INSERT INTO T_" + dto.getInstrProgID() + "_00 (");
        s.add("TMP_KAICODE, TMP_VESSEL, TMP_EXCHANGE, TMP_NENDO, TMP_INDEX, TMP_SUBJECT, ");
        s.add("TMP_OUTPUTKBN, TMP_AMOUNT, TMP_DCKBN, TMP_NO, ");
        s.add("TMP_LOGIN_KAICODE, TMP_LOGIN_USRID) ");
        s.add("SELECT");
        s.add("  h.KAI_CODE,");
        s.add("  h.VESSEL_CODE,");
        s.add("  t.NENDO,");
        s.add("  t.NENDO,");
        s.add("  3,");
        s.add("  kmk.CFP_SUBJECT_CODE,");
        s.add("  ?,", dto.getInstrOutputKbn());
        // Net book change is increase minus decrease, with null treated as 0. An increase of 500
        // and a null decrease give 500; the reverse gives -500.
        s.add("  NVL(t.INC_BOKA_COST, 0) - NVL(t.DEC_BOKA_COST, 0),");
        s.add("  kmk.DC_KBN,");
        s.add("  1,");
        s.add("  ?,", dto.getInstrKaiCode());
        s.add("  ?", dto.getInstrUsrCode());
        s.add("   FROM OW_SHIPBUILD_HDR h");
        s.add("INNER JOIN FA_BASE_DTL b");
        s.add("ON h.KAI_CODE = b.KAI_CODE");
        s.add("AND h.VESSEL_CODE = b.KNR_CODE_1");
        s.add("INNER JOIN FA_TRADE_DTL t");
        s.add("ON b.KAI_CODE = t.KAI_CODE");
        s.add("AND b.ASSET_NO = t.ASSET_NO");
        s.add("AND b.ASSET_SUB_NO = t.ASSET_SUB_NO");

        // 指定月以降の値呼び出し
        if (dto.getInstrKbn().equals("1")) {
            // For kbn "1" only, trades must fall in their year's SIM_CTL window, from the start
            // shifted by the DTO month through the end. For kbn "0" no date window applies and
            // every year from the DTO year onward is taken.
            s.add("INNER JOIN SIM_CTL sim ");
            s.add("ON t.KAI_CODE = sim.KAI_CODE ");
            s.add("AND t.NENDO = sim.NENDO");
            s.add("AND t.TRANSACT_DATE >= ADD_MONTHS(sim.SIM_STR_DATE, ?)", dto.getInnumTukido());
            s.add("AND t.TRANSACT_DATE <= sim.SIM_END_DATE ");
        }
        s.add("LEFT OUTER JOIN OW_CFP_KMK_BASE_MST kmk");
        // Constant subject: the same master row is attached to every trade row.
        s.add("ON kmk.CFP_SUBJECT_CODE = '2000010007'");
        s.add("WHERE t.BOOK_NO = 1");
        s.add("AND t.SWK_BOOK_NO = 1");
        s.add("AND t.DEL_KBN = 0 ");
        s.add("AND t.NENDO >= ?", dto.getInnumNendo());
        // Trades where both amounts are zero or null are skipped, so no zero-amount rows are
        // written.
        s.add("AND (NVL(t.INC_BOKA_COST, 0) <> 0 " +
                "OR NVL(t.DEC_BOKA_COST, 0) <> 0)");
        DBUtil.execute(s);
    }

    /**
     * 5. 船費属性 設備予算 テーブル更新
     * 
     * @param dto
     */
    private void insertVesselBudget(SettlementForecastCashFlowDto dto) throws TException{

        // kbn "0" takes the full annual amount; otherwise only the months after the DTO month are
        // counted.
        BigDecimal innumTukido = dto.getInstrKbn().equals("0") ? BigDecimal.ZERO : dto.getInnumTukido();

        // Each of these connection-holding methods closes its connection in finally, whether or
        // not the insert fails.
        Connection conn = DBUtil.getConnection();

        try {
            SQLCreator s = new SQLCreator();

            s.add("INSERT INTO T_" + dto.getInstrProgID() + "_00 (");
            s.add("TMP_KAICODE, TMP_VESSEL, TMP_EXCHANGE, TMP_NENDO, TMP_INDEX, TMP_SUBJECT, ");
            s.add("TMP_OUTPUTKBN, TMP_AMOUNT, TMP_DCKBN, TMP_NO, ");
            s.add("TMP_LOGIN_KAICODE, TMP_LOGIN_USRID) ");
            s.add("SELECT");
            s.add("  d.KAI_CODE,");
            s.add("  d.VESSEL_CODE,");
            s.add("  d.TARGET_YEAR,");
            s.add("  d.TARGET_YEAR,");
            s.add("  3,");
            s.add("  d.SUBJECT_CODE,");
            s.add("  ?,", dto.getInstrOutputKbn());
            // The remaining-month share is the annual amount divided by 12 times (12 minus the
            // offset). An AMOUNT of 1200 with month 4 gives 100 * 8 = 800; offset 0 gives 1200.
            s.add("  d.AMOUNT / 12 * ?,", new BigDecimal(12).subtract(innumTukido));
            s.add("  k.DC_KBN,");
            s.add("  1,");
            s.add("  ?,", dto.getInstrKaiCode());
            s.add("  ?", dto.getInstrUsrCode());
            s.add("FROM OW_SHIP_ESTIMATE_DTL d");
            // Matches each budget year to this user's window of the same year, so only years in
            // the rebuilt -1 to +9 range are written.
            s.add("INNER JOIN T_OWCASHFLOW_SIM_CTL c ");
            s.add("ON d.KAI_CODE = c.KAI_CODE ");
            s.add("AND d.TARGET_YEAR = c.NENDO ");
            // Outer join on the budget's own subject code; when the master is missing, DC_KBN is
            // null.
            s.add("LEFT OUTER JOIN OW_CFP_KMK_BASE_MST k ");
            s.add("ON d.SUBJECT_CODE = k.CFP_SUBJECT_CODE");
            // Outer join so budgets without a shipbuild header survive, except under build kbn
            // "1", where the CONTRACT_STATUS filter below drops them because a null status fails
            // the comparison.
            s.add("LEFT OUTER JOIN OW_SHIPBUILD_HDR h");
            s.add("ON h.KAI_CODE = d.KAI_CODE");
            s.add("AND h.VESSEL_CODE = d.VESSEL_CODE");
            s.add("WHERE c.LOGIN_KAICODE = ?", dto.getInstrKaiCode());
            s.add("AND c.LOGIN_USRID = ?", dto.getInstrUsrCode());
            if (dto.getInstrBuildSimKbn().equals("1")) {
                s.add("AND h.CONTRACT_STATUS = '01'");
            }
            s.add("ORDER BY");
            s.add(" d.KAI_CODE,");
            s.add(" d.VESSEL_CODE,");
            s.add(" k.ODR,");
            s.add(" d.TARGET_YEAR");

            DBUtil.execute(s);

            s.clear();
        } catch (Exception ex) {
            throw new TException(ex);
        } finally {
            DBUtil.close(conn);
        }
    }

    /**
     * 5. 船費属性 OW 計算処理(1日あたりの用船料金額)
     * 
     * @param dto
     */
    private void insertCharterHirePerDay(SettlementForecastCashFlowDto dto) throws TException {

        // Connection handling is the same as in the other steps: opened here and closed in
        // finally.
        Connection conn = DBUtil.getConnection();
        try {

            SQLCreator s = new SQLCreator();
            s.add("INSERT INTO T_" + dto.getInstrProgID() + "_00 (");
            s.add("TMP_KAICODE, TMP_VESSEL, TMP_EXCHANGE, TMP_NENDO, TMP_INDEX, TMP_SUBJECT, ");
            s.add("TMP_OUTPUTKBN, TMP_AMOUNT, TMP_DCKBN, TMP_NO, ");
            s.add("TMP_LOGIN_KAICODE, TMP_LOGIN_USRID) ");
            s.add("SELECT ");
            s.add("  v.TMP_KAICODE,");
            s.add("  v.TMP_VESSEL,");
            s.add("  v.TMP_NENDO,");
            s.add("  v.TMP_NENDO,");
            s.add("  3,");
            // Writes the per-day rate under its own subject with DC_KBN fixed to 0 at the literal
            // below.
            s.add("  '0000010002',");
            s.add("  ?,", dto.getInstrOutputKbn());
            // Rate is revenue divided by days, rounded to two places. Revenue of 3,000,000 over
            // 300 days gives 10000.00. Zero days, or null days (the comparison is then not true),
            // yield 0 instead of a division error.
            s.add("CASE WHEN d.DAYS <> 0 ");
            s.add("  THEN ROUND(v.SUM / d.DAYS, 2)");
            s.add("ELSE 0 END,");
            s.add("");
            // DC_KBN for the rate row is fixed to 0 rather than looked up.
            s.add("  0,");
            s.add("  1,");
            s.add("  ?,", dto.getInstrKaiCode());
            s.add("  ?", dto.getInstrUsrCode());
            s.add("FROM");
            // Revenue per company, vessel and year: the TMP_INDEX 3 rows that the charter revenue
            // step wrote for this user.
            s.add("(SELECT TMP_KAICODE, TMP_VESSEL, TMP_NENDO, SUM(TMP_AMOUNT) SUM");
            s.add("FROM T_" + dto.getInstrProgID() +"_00");
            s.add("WHERE TMP_SUBJECT = '0000010003'");
            s.add("AND TMP_LOGIN_KAICODE = ?", dto.getInstrKaiCode());
            s.add("AND TMP_LOGIN_USRID = ?", dto.getInstrUsrCode());
            s.add("AND TMP_INDEX = 3");
            s.add("GROUP BY TMP_KAICODE, TMP_VESSEL, TMP_NENDO) v");
            s.add("INNER JOIN ");
            // Operating days per company, vessel and year, written earlier in this run by the
            // operating-days step.
            s.add("(SELECT TMP_KAICODE, TMP_VESSEL, TMP_NENDO, SUM(TMP_AMOUNT) DAYS");
            s.add("FROM T_" + dto.getInstrProgID() +"_00");
            s.add("WHERE TMP_SUBJECT = '0000010001'");
            s.add("AND TMP_LOGIN_KAICODE = ?", dto.getInstrKaiCode());
            s.add("AND TMP_LOGIN_USRID = ?", dto.getInstrUsrCode());
            s.add("AND TMP_INDEX = 3");
            s.add("GROUP BY TMP_KAICODE, TMP_VESSEL, TMP_NENDO) d");
            // Inner join: a vessel-year needs both revenue and day rows, otherwise no rate row is
            // written.
            s.add("ON v.TMP_KAICODE = d.TMP_KAICODE");
            s.add("AND v.TMP_VESSEL = d.TMP_VESSEL");
            s.add("AND v.TMP_NENDO = d.TMP_NENDO");

            DBUtil.execute(s);

            s.clear();
        } catch (Exception ex) {
            throw new TException(ex);
        } finally {
            DBUtil.close(conn);
        }
    }

    /**
     * 5. 船費属性 OW 計算処理(用船収入)
     * 
     * @param dto
     */
    private void insertCharterageRecived(SettlementForecastCashFlowDto dto) throws TException {

        // Same connection pattern as the other steps.
        Connection conn = DBUtil.getConnection();
        try {

            SQLCreator s = new SQLCreator();

            // kbn "0" counts days from each window's own start; otherwise the counting start moves
            // forward by the DTO month.
            BigDecimal innumTukido = dto.getInstrKbn().equals("0") ? BigDecimal.ZERO : dto.getInnumTukido();

            s.add("INSERT INTO T_" + dto.getInstrProgID() + "_00 (");
            s.add("TMP_KAICODE, TMP_VESSEL, TMP_EXCHANGE, TMP_NENDO, TMP_INDEX, TMP_SUBJECT, ");
            s.add("TMP_OUTPUTKBN, TMP_AMOUNT, TMP_DCKBN, TMP_NO, ");
            s.add("TMP_LOGIN_KAICODE, TMP_LOGIN_USRID) ");
            s.add("SELECT ");
            s.add("  c.KAI_CODE,");
            s.add("  c.VESSEL_CODE,");
            s.add("  s.NENDO,");
            s.add("  s.NENDO,");
            s.add("  3,");
            s.add("  '0000010003',");
            s.add("  ?,", dto.getInstrOutputKbn());
            // Days are the earlier of window end and term end, minus a start, plus one. When the
            // shifted start is on or before TERM_START, the start is TERM_START, so a 214-day term
            // at RATE 10,000 gives 2,140,000. A shifted start inside the term starts counting
            // there. A shifted start past TERM_END uses TERM_END + 1, giving 0 days when the
            // window covers the term end.
            s.add("  (CASE WHEN s.SIM_END_DATE >= c.TERM_END THEN");
            s.add("    c.TERM_END");
            s.add("  ELSE  s.SIM_END_DATE END -");
            // The offset is bound three times because the shifted start appears in three places.
            s.add("  CASE WHEN ADD_MONTHS(s.SIM_STR_DATE, ?) <= c.TERM_START THEN", innumTukido);
            s.add("    c.TERM_START ");
            s.add("  WHEN ADD_MONTHS(s.SIM_STR_DATE, ?) <= c.TERM_END THEN", innumTukido);
            s.add("  ADD_MONTHS(s.SIM_STR_DATE, ?) ELSE ", innumTukido);
            s.add(" TERM_END + 1 END + 1) * c.RATE,");
            s.add("  k.DC_KBN,");
            s.add("  1,");
            s.add("  ?,", dto.getInstrKaiCode());
            s.add("  ?", dto.getInstrUsrCode());
            s.add("FROM T_OWCASHFLOW_SIM_CTL s");
            s.add("INNER JOIN OW_CHARTERED_DTL c");
            s.add("ON c.KAI_CODE = s.KAI_CODE");
            // Charter terms are matched on overlap with the unshifted window; the shifted start
            // only changes the day count above.
            s.add("AND s.SIM_STR_DATE <= c.TERM_END");
            s.add("AND s.SIM_END_DATE >= c.TERM_START");
            s.add("LEFT OUTER JOIN OW_SHIPBUILD_HDR h");
            s.add("ON h.KAI_CODE = c.KAI_CODE");
            s.add("AND h.VESSEL_CODE = c.VESSEL_CODE");
            s.add("LEFT OUTER JOIN OW_CFP_KMK_BASE_MST k");
            // Constant subject: every revenue row shares the master row's DC_KBN, or null if it is
            // missing.
            s.add("ON k.CFP_SUBJECT_CODE = '0000010003'");
            s.add("WHERE s.LOGIN_KAICODE = ?", dto.getInstrKaiCode());
            s.add("AND s.LOGIN_USRID = ?", dto.getInstrUsrCode());
            // Build kbn "1" keeps only vessels whose shipbuild header has CONTRACT_STATUS '01';
            // charters without a header then drop out.
            if (dto.getInstrBuildSimKbn().equals("1")) {
                s.add("AND h.CONTRACT_STATUS = '01'");
            }
            s.add("ORDER BY s.NENDO");
            DBUtil.execute(s);

            s.clear();
        } catch (Exception ex) {
            throw new TException(ex);
        } finally {
            DBUtil.close(conn);
        }
    }

    /**
     * 1.テーブル削除処理
     * 
     * @param dto
     */
    private void deleteTMP_TABLE (SettlementForecastCashFlowDto dto) throws TException {
        // The connection is closed in finally after all five deletes.
        Connection conn = DBUtil.getConnection();
        try {
            SQLCreator s = new SQLCreator();
            // Removes only this login company and user's rows from the _00, _01, _02, _03 and _99
            // tables of the program, so a rerun starts empty and other users' rows are kept.
            s.add("DELETE FROM T_" + dto.getInstrProgID() +"_00");
            s.add("WHERE TMP_LOGIN_KAICODE = ?", dto.getInstrKaiCode());
            s.add("AND TMP_LOGIN_USRID = ?", dto.getInstrUsrCode());

            DBUtil.execute(s);

            s.clear();
            s.add("DELETE FROM T_" + dto.getInstrProgID() +"_01");
            s.add("WHERE TMP_LOGIN_KAICODE = ?", dto.getInstrKaiCode());
            s.add("AND TMP_LOGIN_USRID = ?", dto.getInstrUsrCode());
            DBUtil.execute(s);

            s.clear();
            s.add("DELETE FROM T_" + dto.getInstrProgID() +"_02");
            s.add("WHERE TMP_LOGIN_KAICODE = ?", dto.getInstrKaiCode());
            s.add("AND TMP_LOGIN_USRID = ?", dto.getInstrUsrCode());
            DBUtil.execute(s);

            s.clear();
            s.add("DELETE FROM T_" + dto.getInstrProgID() +"_03");
            s.add("WHERE TMP_LOGIN_KAICODE = ?", dto.getInstrKaiCode());
            s.add("AND TMP_LOGIN_USRID = ?", dto.getInstrUsrCode());
            DBUtil.execute(s);

            s.clear();
            s.add("DELETE FROM T_" + dto.getInstrProgID() +"_99");
            s.add("WHERE TMP_LOGIN_KAICODE = ?", dto.getInstrKaiCode());
            s.add("AND TMP_LOGIN_USRID = ?", dto.getInstrUsrCode());
            DBUtil.execute(s);

            s.clear();

        } catch (Exception ex) {
            throw new TException(ex);
        } finally {
            DBUtil.close(conn);
        }
    }

    /**
     * SIM_CTLを前年度から9年後までの年度分ずらしてT_OWCASHFLOW_SIM_CTLに登録する<br>
     * 
     * @param dto
     * @throws TException
     */
    private void insertT_OWCASHFLOW_SIM_CTL(SettlementForecastCashFlowDto dto) throws TException {

        // Connection handling follows the same pattern as the other steps.
        Connection conn = DBUtil.getConnection();
        try {

            SQLCreator s = new SQLCreator();

            // This user's windows are removed first; without this, each run would add another
            // eleven copies and multiply every row joined to them.
            s.add("DELETE FROM T_OWCASHFLOW_SIM_CTL");
            s.add("WHERE LOGIN_KAICODE = ?", dto.getInstrKaiCode());
            s.add("AND LOGIN_USRID = ?", dto.getInstrUsrCode());
            DBUtil.execute(s);

            s.clear();
            // -1年から+9年の11年分
            for (int i = -1; i <= 9; i++) {

                // The builder is cleared at the end of each pass, so each year is its own
                // statement.
                s.add("INSERT INTO T_OWCASHFLOW_SIM_CTL (");
                s.add(" KAI_CODE,");
                s.add(" NENDO,");
                s.add(" SIM_STR_DATE,");
                s.add(" SIM_END_DATE,");
                s.add(" LOGIN_KAICODE,");
                s.add(" LOGIN_USRID)");
                s.add("SELECT");
                s.add(" KAI_CODE,");
                // i runs from -1 to 9. Year i gets NENDO + i and dates moved by i * 12 months: i =
                // -1 gives the window 12 months earlier, and i = 9 gives the window 108 months
                // later.
                s.add(" NENDO + ? NENDO,", i);
                // 開始日を月単位でずらす
                s.add(" ADD_MONTHS(SIM_STR_DATE, ?) SIM_STR_DATE,", i * 12);
                // 終了日を月単位でずらす
                s.add(" ADD_MONTHS(SIM_END_DATE, ?) SIM_END_DATE,", i * 12);
                // Every SIM_CTL row is copied with no WHERE clause and stamped with the login
                // company and user. The steps that use the windows filter on these two stamps.
                s.add(" ?,", dto.getInstrKaiCode());
                s.add(" ?", dto.getInstrUsrCode());
                s.add("FROM");
                s.add(" SIM_CTL");

                // One INSERT per offset, eleven in all.
                DBUtil.execute(s);
                s.clear();
            }

        } catch (Exception ex) {
            throw new TException(ex);
        } finally {
            DBUtil.close(conn);
        }
    }

    /**
     * 5.OW 用船料金額 計算処理(稼動日数)
     * 
     * @param dto
     * @throws TException
     */
    public void insertOperatingDays(SettlementForecastCashFlowDto dto) throws TException {

        // Checked again here because the method is public and may be called without execute.
        checkProgID(dto);

        // Same connection pattern as the other steps: closed in finally.
        Connection conn = DBUtil.getConnection();

        // kbn "0" counts from each window's start; otherwise the DTO month shifts the counting
        // start.
        BigDecimal innumTukido = dto.getInstrKbn().equals("0") ? BigDecimal.ZERO : dto.getInnumTukido();

        try {
            SQLCreator s = new SQLCreator();
            s.add("INSERT INTO T_" + dto.getInstrProgID() + "_00 (");
            s.add("TMP_KAICODE, TMP_VESSEL, TMP_EXCHANGE, TMP_NENDO, TMP_INDEX, TMP_SUBJECT, ");
            s.add("TMP_OUTPUTKBN, TMP_AMOUNT, TMP_DCKBN, TMP_NO, ");
            s.add("TMP_LOGIN_KAICODE, TMP_LOGIN_USRID) ");
            s.add("SELECT ");
            s.add("  c.KAI_CODE,");
            s.add("  c.VESSEL_CODE,");
            s.add("  s.NENDO,");
            s.add("  s.NENDO,");
            s.add("  3,");
            s.add("  '0000010001',");
            s.add("  ?,", dto.getInstrOutputKbn());
            // Same day-count formula as the charter revenue step, without the rate. A term fully
            // inside a window, starting on or after the shifted start, gives TERM_END - TERM_START
            // + 1 days.
            s.add("  CASE WHEN s.SIM_END_DATE >= c.TERM_END THEN");
            s.add("    c.TERM_END");
            s.add("  ELSE  s.SIM_END_DATE END -");
            s.add("  CASE WHEN ADD_MONTHS(s.SIM_STR_DATE, ?) <= c.TERM_START THEN", innumTukido);
            s.add("    c.TERM_START ");
            s.add("  WHEN ADD_MONTHS(s.SIM_STR_DATE, ?) <= c.TERM_END THEN", innumTukido);
            s.add("  ADD_MONTHS(s.SIM_STR_DATE, ?) ELSE ", innumTukido);
            s.add(" TERM_END + 1 END + 1,");
            // DC_KBN is fixed to 0 for day counts.
            s.add("  0,");
            s.add("  1,");
            s.add("  ?,", dto.getInstrKaiCode());
            s.add("  ?", dto.getInstrUsrCode());
            s.add("FROM T_OWCASHFLOW_SIM_CTL s");
            s.add("INNER JOIN OW_CHARTERED_DTL c");
            s.add("ON c.KAI_CODE = s.KAI_CODE");
            s.add("AND s.SIM_STR_DATE <= c.TERM_END");
            s.add("AND s.SIM_END_DATE >= c.TERM_START");
            s.add("LEFT OUTER JOIN OW_SHIPBUILD_HDR h");
            s.add("ON h.KAI_CODE = c.KAI_CODE");
            s.add("AND h.VESSEL_CODE = c.VESSEL_CODE");
            s.add("WHERE s.LOGIN_KAICODE = ?", dto.getInstrKaiCode());
            s.add("AND s.LOGIN_USRID = ?", dto.getInstrUsrCode());
            // Build kbn "1" keeps only contracted shipbuild vessels, the same filter the revenue
            // step uses, so days and revenue cover the same vessels.
            if (dto.getInstrBuildSimKbn().equals("1")) {
                s.add("AND h.CONTRACT_STATUS = '01'");
            }
            s.add("ORDER BY s.NENDO");

            DBUtil.execute(s);

            s.clear();
        } catch (Exception ex) {
            throw new TException(ex);
        } finally {
            DBUtil.close(conn);
        }
    }

    /**
     * 11.実績値呼び出し処理
     * 
     * @param dto
     */
    private void insertTMP_99(SettlementForecastCashFlowDto dto) throws TException {

        // One builder is reused for all eleven year passes.
        SQLCreator s = new SQLCreator();

        // 前年度から11年度分をループで年度ごとの列に集計
        for (int i = 0; i <= 10; i++) {
            // Source T_OW0080_00 and target T_OW0080_99 are fixed names here, not built from the
            // program ID.
            s.add("INSERT INTO T_OW0080_99 (");
            s.add("TMP_KAICODE,\t\tTMP_VESSEL,\t\tTMP_SUBJECT,\t\tTMP_NAME, ");
            s.add("TMP_ORDER,\t\tTMP_AMOUNT0,\t\tTMP_AMOUNT1,\t\tTMP_AMOUNT2, ");
            s.add("TMP_AMOUNT3,\t\tTMP_AMOUNT4,\t\tTMP_AMOUNT5,\t\tTMP_AMOUNT6, ");
            s.add("TMP_AMOUNT7,\t\tTMP_AMOUNT8,\t\tTMP_AMOUNT9,\t\tTMP_AMOUNT10, ");
            s.add("TMP_LOGIN_KAICODE,\tTMP_LOGIN_USRID )");
            s.add("SELECT");
            s.add("t.TMP_KAICODE, \tt.TMP_VESSEL, t.TMP_SUBJECT, kmk.CFP_SUBJECT_NAME,\tkmk.ODR, ");
            // Only the column matching the pass index receives the sum; the rest get 0. Each
            // subject and vessel therefore gets up to eleven rows, each with one filled column,
            // for a later sum per column.
            s.add(i == 0 ? "SUM(t.TMP_AMOUNT)," : "0,");
            s.add(i == 1 ? "SUM(t.TMP_AMOUNT)," : "0,");
            s.add(i == 2 ? "SUM(t.TMP_AMOUNT)," : "0,");
            s.add(i == 3 ? "SUM(t.TMP_AMOUNT)," : "0,");
            s.add(i == 4 ? "SUM(t.TMP_AMOUNT)," : "0,");
            s.add(i == 5 ? "SUM(t.TMP_AMOUNT)," : "0,");
            s.add(i == 6 ? "SUM(t.TMP_AMOUNT)," : "0,");
            s.add(i == 7 ? "SUM(t.TMP_AMOUNT)," : "0,");
            s.add(i == 8 ? "SUM(t.TMP_AMOUNT)," : "0,");
            s.add(i == 9 ? "SUM(t.TMP_AMOUNT)," : "0,");
            s.add(i == 10 ? "SUM(t.TMP_AMOUNT)," : "0,");
            // The login columns are grouped on and copied, so the result stays tied to this user.
            s.add("TMP_LOGIN_KAICODE,\t\tTMP_LOGIN_USRID ");
            s.add("FROM T_OW0080_00 t");
            // Outer join: subjects missing from the master still get a row, with null name and
            // order.
            s.add("LEFT OUTER JOIN OW_CFP_KMK_BASE_MST kmk");
            s.add("ON t.TMP_SUBJECT = kmk.CFP_SUBJECT_CODE");
            // Pass i reads year N - 1 + i for DTO year N, so pass 0 is N - 1 and pass 10 is N + 9,
            // the same -1 to +9 span as the rebuilt windows.
            s.add("WHERE TMP_NENDO = ?", DecimalUtil.toInt(dto.getInnumNendo().toString()) - 1 + i);
            s.add("AND TMP_LOGIN_KAICODE = ?", dto.getInstrKaiCode());
            s.add("AND TMP_LOGIN_USRID = ?", dto.getInstrUsrCode());
            // Grouping includes the master name and order so they can be selected alongside the
            // sum.
            s.add("GROUP BY t.TMP_KAICODE, \tt.TMP_VESSEL, t.TMP_SUBJECT, kmk.CFP_SUBJECT_NAME,\tkmk.ODR,TMP_LOGIN_KAICODE,\t\tTMP_LOGIN_USRID ");
            DBUtil.execute(s);
            s.clear();
        }
    }

    /**
     * プログラムIDがテーブル名として使用可能な識別子であることを確認する
     * 
     * @param dto
     * @throws TException
     */
    private void checkProgID(SettlementForecastCashFlowDto dto) throws TException {
        // The ID becomes part of table names in every statement of this class.
        String progID = dto.getInstrProgID();
        // Null, empty, or anything other than ASCII letters, digits and underscores is rejected.
        // The IllegalArgumentException carries the rejected value as its message.
        if (progID == null || !progID.matches("[A-Za-z0-9_]+")) {
            throw new TException(new IllegalArgumentException(progID));
        }
    }

    /**
     * 更新区分の条件をバインド変数で追加する
     * 
     * @param s
     * @param updKbn カンマ区切りの更新区分
     */
    private void addUpdKbnCondition(SQLCreator s, String updKbn) {
        // updKbn must not be null. A value such as "'1', '2'" splits into two parts.
        String[] kbns = updKbn.split(",");
        // Adds an IN list with one placeholder per part, so each value is bound rather than placed
        // in the SQL text.
        s.add("AND swk.SWK_UPD_KBN IN (");
        for (int i = 0; i < kbns.length; i++) {
            // Spaces around each part are trimmed before quotes are checked.
            String kbn = kbns[i].trim();
            // A part wrapped in single quotes loses them, so "'1'" binds as 1 and plain 1 binds
            // the same. A lone quote character is bound as it is.
            if (kbn.length() >= 2 && kbn.startsWith("'") && kbn.endsWith("'")) {
                kbn = kbn.substring(1, kbn.length() - 1);
            }
            // The first placeholder gets no comma. The example above yields "IN ( ?, ?)" with 1
            // and 2 bound.
            s.add((i == 0 ? "" : ",") + " ?", kbn);
        }
        // Closes the list; the caller then appends the book and adjustment conditions.
        s.add(")");
    }
}
