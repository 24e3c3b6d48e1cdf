/*
 * Fills two per-user work tables with balance figures for a report: T_PC_BALANCE_WORK holds
 * intermediate amounts, and T2_PC_BALANCE holds the finished rows. PRO_GET_BALANCE clears both
 * tables and inserts the opening balance plus the period's debits and credits from the monthly
 * balance table PC_KRZ_ZAN. It then calls PRO_GET_BALANCE_executeSql1, which can add journal
 * amounts from PC_SWK_DTL, rolls amounts up the summary item chain, and writes report rows for
 * each display level. getCondition12 and getCondition6 build the group column text and range
 * predicates that callers pass back in as StringBuilder arguments. Each statement is built as
 * text, with positional parameters collected in a list that must follow the order of the
 * placeholders.
 */
package jp.co.zaltefen.trans.account.pc.logic.report.data;

import java.util.LinkedList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DBUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.dao.KJL_MSTDao;
import jp.co.zaltefen.trans.master.entity.KJL_MST;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * Keeps no mutable state. Work rows are keyed by company and user, so two runs for the same pair
 * clear and refill the same rows in both tables.
 */
public class PKG_PC_BALANCE {

    /**
     * Codes for the column index read by getCondition6: 0 selects no column, 1 and 8 both select
     * the TRI_CODE column, and 2 to 7 select KNR_CODE_1 to KNR_CODE_6. These are instance fields,
     * so they are reached through an instance.
     */
    public final int KNR_TYPE_NONE = 0;
    public final int KNR_TYPE_TRI = 1;
    public final int KNR_TYPE_KNR1 = 2;
    public final int KNR_TYPE_KNR2 = 3;
    public final int KNR_TYPE_KNR3 = 4;
    public final int KNR_TYPE_KNR4 = 5;
    public final int KNR_TYPE_KNR5 = 6;
    public final int KNR_TYPE_KNR6 = 7;
    public final int KNR_TYPE_TRISUM = 8;

    /**
     * Clears the rows of the given work table for a company and user.
     * 
     * @param inCmpCode :Company Code
     * @param inUsrCode :User Code
     * @param inTable :work table name
     **/
    protected void PRO_CREATE_TEMP_TABLE(String inCmpCode, String inUsrCode, String inTable) {
        StringBuilder sql = new StringBuilder();
        // Creates nothing; it deletes this company's and this user's rows so the table can be
        // refilled. The table name is concatenated into the text because JDBC cannot bind
        // identifiers, so callers pass fixed names such as the two used in PRO_GET_BALANCE.
        sql.append(" DELETE FROM   ").append(inTable).append("\n");
        sql.append(" WHERE KAI_CODE = ?").append("\n");
        sql.append(" AND   USR_ID   = ?").append("\n");
        DBUtil.execute(sql.toString(), new Object[] {inCmpCode, inUsrCode });
    }

    /**
     * Builds the column and range condition for one management item.
     * 
     * @param param6 : GetCondition6Param
     **/
    protected void getCondition6(GetCondition6Param param6) {
        // Both locals start empty. The results are written back into param6, which acts as the
        // in/out holder for one management item slot.
        String strColumnName = "";
        String strColumn = "";
        if (!Util.isNullOrEmpty(param6.getStrColumn())) {
            param6.setStrColumn(param6.getStrColumn().concat(", "));
        }
        // Stays "null" when the table is neither PC_SWK_DTL nor PC_KRZ_ZAN, or when the index is
        // outside 0 to 8.
        strColumnName = "null";
        // Maps the slot's column index to a column of the journal table, under alias swk. For
        // example, index 3 gives " swk.SWK_KNR_CODE_2" and index 1 gives " swk.SWK_TRI_CODE ". The
        // surrounding spaces differ between branches and end up verbatim in the SQL.
        if (param6.getInTable().equals("PC_SWK_DTL")) {
            if (param6.getInColIndex() == 0) {
                strColumnName = " NULL ";
            } else if (param6.getInColIndex() == 1) {
                strColumnName = " swk.SWK_TRI_CODE ";
            } else if (param6.getInColIndex() == 2) {
                strColumnName = "swk.SWK_KNR_CODE_1 ";
            } else if (param6.getInColIndex() == 3) {
                strColumnName = " swk.SWK_KNR_CODE_2";
            } else if (param6.getInColIndex() == 4) {
                strColumnName = " swk.SWK_KNR_CODE_3";
            } else if (param6.getInColIndex() == 5) {
                strColumnName = " swk.SWK_KNR_CODE_4";
            } else if (param6.getInColIndex() == 6) {
                strColumnName = " swk.SWK_KNR_CODE_5";
            } else if (param6.getInColIndex() == 7) {
                strColumnName = " swk.SWK_KNR_CODE_6";
            } else if (param6.getInColIndex() == 8) {
                strColumnName = " swk.SWK_TRI_CODE";
            }
        } else if (param6.getInTable().equals("PC_KRZ_ZAN")) {
            if (param6.getInColIndex() == 0) {
                strColumnName = "NULL";
            } else if (param6.getInColIndex() == 1) {
                strColumnName = " zan.KRZ_TRI_CODE ";
            } else if (param6.getInColIndex() == 2) {
                strColumnName = " zan.KRZ_KNR_CODE_1 ";
            } else if (param6.getInColIndex() == 3) {
                strColumnName = " zan.KRZ_KNR_CODE_2";
            } else if (param6.getInColIndex() == 4) {
                strColumnName = " zan.KRZ_KNR_CODE_3 ";
            } else if (param6.getInColIndex() == 5) {
                strColumnName = "zan.KRZ_KNR_CODE_4 ";
            } else if (param6.getInColIndex() == 6) {
                strColumnName = " zan.KRZ_KNR_CODE_5";
            } else if (param6.getInColIndex() == 7) {
                strColumnName = " zan.KRZ_KNR_CODE_6";
            } else if (param6.getInColIndex() == 8) {
                strColumnName = " zan.KRZ_TRI_CODE";
            }
        }

        // strColumn is still empty here, so the result is the chosen expression alone. It replaces
        // whatever column text the caller placed in param6.
        strColumn = strColumn.concat(strColumnName);
        param6.setStrColumn(strColumn);

        // The condition restarts from a single space, so param6 ends up holding only this slot's
        // predicates. The caller appends them to its own running condition.
        String strSQLCondition = " ";
        // Range predicates are skipped only when the expression is exactly "NULL". Of the two
        // tables' index-0 values, only the PC_KRZ_ZAN one, "NULL", matches exactly.
        if (!strColumnName.equals("NULL")) {
            // Inclusive lower bound. For example, from code A01 on zan.KRZ_TRI_CODE appends " AND
            // zan.KRZ_TRI_CODE  >= 'A01'". A null or empty code adds nothing.
            if (!Util.isNullOrEmpty(param6.getInstrFromCode())) {
                strSQLCondition = strSQLCondition.concat(" AND ").concat(strColumn).concat(" >= ").concat(
                    toSqlLiteral(param6.getInstrFromCode()));
                param6.setStrSQLCondition(strSQLCondition);
            }

            // Inclusive upper bound, built the same way. With both bounds set, the condition
            // carries two AND clauses, and each side can be given alone.
            if (!Util.isNullOrEmpty(param6.getInstrToCode())) {
                strSQLCondition = strSQLCondition.concat(" AND ").concat(strColumn).concat(" <= ").concat(
                    toSqlLiteral(param6.getInstrToCode()));
                param6.setStrSQLCondition(strSQLCondition);
            }
        }

        // Writes both results back even when no bound was given, leaving the column expression and
        // a condition of a single space.
        param6.setStrColumn(strColumn);
        param6.setStrSQLCondition(strSQLCondition);
    }

    /**
     * Returns the value as a quoted SQL string literal.
     **/
    private String toSqlLiteral(String value) {
        // Wraps the value in single quotes and doubles any quote inside, so O'Brien becomes
        // 'O''Brien'. String.replace throws on a null value, so the callers in getCondition6 check
        // for null or empty first.
        return "'" + value.replace("'", "''") + "'";
    }

    /**
     * Builds the conditions for the three management items.
     * 
     * @param param12: GetCondition12Param
     * @throws TException
     **/
    protected void getCondition12(GetCondition12Param param12) throws TException {

        // Any failure, including a null table name reaching equals in getCondition6, is rethrown
        // as a TException that carries the cause and its message.
        try {

            // Each of the three slots gets a fresh GetCondition6Param, so nothing from a previous
            // slot's bounds or index carries over.
            GetCondition6Param param6 = new GetCondition6Param();
            /** 1st **/
            param6.setInColIndex(param12.getInnumColIndex1());
            param6.setInstrFromCode(param12.getInstrStrKnrCode1());
            param6.setInstrToCode(param12.getInstrEndKnrCode1());
            param6.setInTable(param12.getInTable());
            param6.setStrColumn(param12.getStrColumn());
            param6.setStrSQLCondition(param12.getStrSQLCondition());
            getCondition6(param6);
            // Joins the slot's column to the running list with ", ". For example, an empty list
            // becomes " zan.KRZ_TRI_CODE ", and a second slot makes it " zan.KRZ_TRI_CODE ,
            // zan.KRZ_KNR_CODE_2". The list has no trailing separator.
            param12.setStrColumn(Util.isNullOrEmpty(param12.getStrColumn()) ? param6.getStrColumn() : param12
                .getStrColumn().concat(", ").concat(param6.getStrColumn()));
            // getCondition6 returned only this slot's predicates, so they are appended to the
            // running condition, which is first passed through Util.avoidNullNT.
            param12.setStrSQLCondition(Util.avoidNullNT(param12.getStrSQLCondition()).concat(param6.getStrSQLCondition()));

            /** 2nd **/
            param6 = new GetCondition6Param();
            // Second slot, taking index 2 and its from/to codes. The running column and condition
            // now include the first slot's output.
            param6.setInColIndex(param12.getInnumColIndex2());
            param6.setInstrFromCode(param12.getInstrStrKnrCode2());
            param6.setInstrToCode(param12.getInstrEndKnrCode2());
            param6.setInTable(param12.getInTable());
            param6.setStrColumn(param12.getStrColumn());
            param6.setStrSQLCondition(param12.getStrSQLCondition());
            getCondition6(param6);
            param12.setStrColumn(Util.isNullOrEmpty(param12.getStrColumn()) ? param6.getStrColumn() : param12
                .getStrColumn().concat(", ").concat(param6.getStrColumn()));
            param12.setStrSQLCondition(Util.avoidNullNT(param12.getStrSQLCondition()).concat(param6.getStrSQLCondition()));

            /** 3rd **/
            param6 = new GetCondition6Param();
            // Third slot. After it, param12 holds the three group expressions and all range
            // predicates for the chosen table, in slot order.
            param6.setInColIndex(param12.getInnumColIndex3());
            param6.setInstrFromCode(param12.getInstrStrKnrCode3());
            param6.setInstrToCode(param12.getInstrEndKnrCode3());
            param6.setInTable(param12.getInTable());
            param6.setStrColumn(param12.getStrColumn());
            param6.setStrSQLCondition(param12.getStrSQLCondition());
            getCondition6(param6);
            param12.setStrColumn(Util.isNullOrEmpty(param12.getStrColumn()) ? param6.getStrColumn() : param12
                .getStrColumn().concat(", ").concat(param6.getStrColumn()));
            param12.setStrSQLCondition(Util.avoidNullNT(param12.getStrSQLCondition()).concat(param6.getStrSQLCondition()));
        } catch (Exception e) {
            // The original exception becomes the cause, and an empty argument array is passed for
            // message formatting.
            throw new TException(e, e.getMessage(), new Object[0]);
        }
    }

    /**
     * Collects the balances into the work tables.
     * 
     * @param param: PRO_GET_BALANCEParam
     **/
    protected void PRO_GET_BALANCE(PRO_GET_BALANCEParam param, StringBuilder getCondition6SwkCol,
        StringBuilder getCondition6SwkSQL, StringBuilder getCondition6ZanCol, StringBuilder getCondition6ZanSQL) {

        // Lower-department flag. "0" keeps departments at or below the chosen depth; any other
        // value keeps only departments exactly at it. A null getInUdrDepKbn throws here.
        final String LOWER_DEP_INCLUDE = "0";
        // Row type stored for opening-balance rows. PRO_GET_BALANCE_executeSql1 declares the same
        // value and adds 1 for period detail rows.
        final int ROW_TYPE_PREVIOUS_BALANCE = 0;

        S2Container container = SingletonS2ContainerFactory.getContainer();

        // Both work tables are emptied for this company and user before any insert, so rows from
        // an earlier run are not summed again.
        PRO_CREATE_TEMP_TABLE(param.getInCmpCode(), param.getInUsrCode(), "T_PC_BALANCE_WORK");
        PRO_CREATE_TEMP_TABLE(param.getInCmpCode(), param.getInUsrCode(), "T2_PC_BALANCE");

        // Per-user restriction from KJL_MST, looked up by company, user, item system and method
        // code. When no row exists, kjlDepCode is empty and no restriction is applied.
        KJL_MSTDao kjlmstDao = (KJL_MSTDao) container.getComponent(KJL_MSTDao.class);
        KJL_MST kjlmst = kjlmstDao.getKJL_MSTByKaicodeKjlusridKjlkmtcodeKjldpkssk(param.getInCmpCode(), param
            .getInUsrCode(), param.getInItemSystem(), param.getInMethodCD());

        String kjlDepCode = kjlmst != null ? kjlmst.getKJL_DEP_CODE() : "";

        // fiscal year and months of the period
        int numFromMonthNendo = BizUtil.getFiscalYear(param.getInStrDate(), param.getInCmpCode());
        int numFromMonthTukido = BizUtil.getFiscalMonth(param.getInStrDate(), param.getInCmpCode());
        int numToMonthTukido = BizUtil.getFiscalMonth(param.getInEndDate(), param.getInCmpCode());

        // The SQL text and argsSQL are built in step. Every "?" appended must be matched by
        // exactly one add in the same order, including inside optional branches.
        StringBuilder sqlSQL = new StringBuilder();
        List argsSQL = new LinkedList();

        sqlSQL.append(" INSERT INTO T_PC_BALANCE_WORK ( ").append("\n");
        sqlSQL.append(" KAI_CODE, USR_ID, PRG_ID, DEP_CODE, KMK_CODE, HKM_CODE, UKM_CODE,").append("\n");
        sqlSQL.append(" SUM_KMK_CODE,  GROUP1_CODE, GROUP2_CODE, GROUP3_CODE,").append("\n");
        sqlSQL.append("PREVIOUS_BALANCE,  DEBIT, CREDIT, ROW_TYPE,SEQUENCE ) ").append("\n");
        // The first three placeholders are the company, user and program id, written into
        // KAI_CODE, USR_ID and PRG_ID.
        sqlSQL.append(" SELECT ? , ? , ? ,").append("\n");

        argsSQL.add(param.getInCmpCode());
        argsSQL.add(param.getInUsrCode());
        argsSQL.add(param.getInProgId());

        // The depth level is written into a column name, not bound. For example, depth 3 selects
        // dpk.DPK_LVL_3, the department code at that level, as DEP_CODE.
        sqlSQL.append(" dpk.DPK_LVL_").append(param.getInDepthLvl()).append(" , ").append(" \n");
        sqlSQL.append("  zan.KRZ_KMK_CODE, ").append("\n");

        // Display level 0 leaves out sub items, and only level 2 keeps breakdown items. Any other
        // level fills HKM_CODE but leaves UKM_CODE null.
        if (param.getInDispLvl() == 0) {
            sqlSQL.append("  NULL, ").append("\n");
        } else {
            sqlSQL.append(" zan.KRZ_HKM_CODE, ").append("\n");
        }
        if (param.getInDispLvl() != 2) {
            sqlSQL.append(" NULL, ").append("\n");
        } else {
            sqlSQL.append(" zan.KRZ_UKM_CODE, ").append("\n");
        }
        SearchPropertyParam inSearchProperty = param.getInSearchProperty();
        // The kmksum alias is joined only when getInItemSystem is non-empty, so item summary needs
        // an item system to be set.
        if (inSearchProperty.isItemSummary) {
            sqlSQL.append(" KMKSUM.sum_code, ");
        } else {
            sqlSQL.append(" NULL, ").append("\n");
        }
        // The caller's group column text goes in verbatim between the summary column and the
        // balance column. It must supply the expressions and separators for GROUP1_CODE to
        // GROUP3_CODE so the select list lines up with the insert list.
        sqlSQL.append(getCondition6ZanCol);
        sqlSQL.append("  ");

        // balance at the start of the period, then debit and credit totals of the period
        String strZanNendo = Integer.valueOf(numFromMonthNendo).toString();
        // Previous balance is the opening sum when the period starts in fiscal month 1. Otherwise
        // it is the closing balance of the month before. For example, start month 4 reads
        // zan.KRZ_ZAN_3.
        if (numFromMonthTukido == 1) {
            sqlSQL.append(" zan.KRZ_STR_SUM ");
        } else {
            sqlSQL.append(" zan.KRZ_ZAN_").append(Integer.valueOf(numFromMonthTukido - 1).toString());
        }
        // Debit is the sum of the monthly debit columns from the start month to the end month. For
        // example, months 4 to 6 give zan.KRZ_DR_4 + zan.KRZ_DR_5 + zan.KRZ_DR_6. When the end
        // month is not after the start month, only KRZ_DR_4 is used.
        sqlSQL.append(" ,zan.KRZ_DR_").append(Integer.valueOf(numFromMonthTukido).toString());

        String strZanDR = "";
        if (numFromMonthTukido != numToMonthTukido) {
            for (int numSequence = numFromMonthTukido + 1; numSequence <= numToMonthTukido; numSequence++) {
                strZanDR = strZanDR.concat(" + zan.KRZ_DR_").concat(Integer.valueOf(numSequence).toString());
            }
        }
        sqlSQL.append(strZanDR);
        // Credit is built the same way from the KRZ_CR_ columns over the same range of months.
        sqlSQL.append(" ,zan.KRZ_CR_").append(Integer.valueOf(numFromMonthTukido).toString());

        String strZanCR = "";
        if (numFromMonthTukido != numToMonthTukido) {
            for (int numSequence = numFromMonthTukido + 1; numSequence <= numToMonthTukido; numSequence++) {
                strZanCR = strZanCR.concat(" + zan.KRZ_CR_").concat(Integer.valueOf(numSequence).toString());
            }
        }
        sqlSQL.append(strZanCR);

        // The row type is bound, while SEQUENCE is the literal 0. Sequence 0 marks base rows,
        // which the summary roll-up later reads as its first level.
        sqlSQL.append(", ? ");
        argsSQL.add(ROW_TYPE_PREVIOUS_BALANCE);
        sqlSQL.append(", 0 FROM ").append("\n");
        sqlSQL.append(" PC_KRZ_ZAN zan ");
        sqlSQL.append(" INNER JOIN PC_KMK_MST kmk ").append("\n");
        sqlSQL.append(" ON    zan.KAI_CODE = kmk.KAI_CODE ").append("\n");
        sqlSQL.append(" AND   zan.KRZ_KMK_CODE = kmk.KMK_CODE").append("\n");
        sqlSQL.append(" INNER JOIN EVK_MST dpk").append("\n");
        sqlSQL.append(" ON    zan.KAI_CODE = dpk.KAI_CODE ").append("\n");
        sqlSQL.append(" AND   zan.KRZ_DEP_CODE = dpk.DPK_DEP_CODE ").append("\n");

        // The method code filters departments in the join. It is bound before the optional item
        // system placeholder because it appears earlier in the text.
        sqlSQL.append(" AND   dpk.DPK_SSK = ? ").append("\n");
        argsSQL.add(param.getInMethodCD());

        // With an item system, only accounts that belong to it survive the inner join, and kmksum
        // supplies their summary code.
        if (!Util.isNullOrEmpty(param.getInItemSystem())) {
            sqlSQL.append(" INNER JOIN PC_KMK_SUM_MST kmksum ").append("\n");
            sqlSQL.append(" ON    zan.KAI_CODE = kmksum.KAI_CODE ").append("\n");
            sqlSQL.append(" AND   zan.KRZ_KMK_CODE = kmksum.KMK_CODE ").append("\n");
            sqlSQL.append(" AND   kmksum.KMT_CODE = ?").append("\n");
            argsSQL.add(param.getInItemSystem());
        }
        // Bound as a number. For example, depth 2 with flag "0" keeps departments whose DPK_LVL is
        // 2 or deeper.
        if (param.getInUdrDepKbn().equals(LOWER_DEP_INCLUDE)) {
            sqlSQL.append(" AND dpk.DPK_LVL >= ?");
            argsSQL.add(param.getInDepthLvl());
        } else {
            sqlSQL.append(" AND dpk.DPK_LVL = ?");
            argsSQL.add(param.getInDepthLvl());
        }

        // The upper department code is matched one level above the depth. For example, depth 3
        // compares dpk.DPK_LVL_2.
        if (!Util.isNullOrEmpty(param.getInUprDepCD())) {
            sqlSQL.append(" AND   dpk.DPK_LVL_").append((param.getInDepthLvl() - 1)).append(" = ? ");
            argsSQL.add(param.getInUprDepCD());
        }

        // A single department code is matched at the chosen depth's column.
        if (!Util.isNullOrEmpty(param.getInDepCode())) {
            sqlSQL.append(" AND   dpk.DPK_LVL_").append(param.getInDepthLvl()).append(" = ? ");
            argsSQL.add(param.getInDepCode());
        }

        // kjlDepCode is non-empty only when kjlmst was found, so kjlmst is not null here. The
        // restriction uses the level stored in that row.
        if (!Util.isNullOrEmpty(kjlDepCode)) {
            sqlSQL.append(" AND dpk.DPK_LVL_").append(kjlmst.getKJL_LVL()).append(" = ? ");
            argsSQL.add(kjlDepCode);
        }

        // The balance row is selected by company and by the fiscal year derived from the start
        // date, bound as text.
        sqlSQL.append(" WHERE zan.KAI_CODE = ? ");
        argsSQL.add(param.getInCmpCode());
        sqlSQL.append(" AND   zan.KRZ_NENDO = ? ");
        argsSQL.add(strZanNendo);

        // The caller's range predicates for the balance table are appended last. Each one begins
        // with AND and uses literals, not placeholders, so argsSQL needs no entries for them.
        sqlSQL.append(getCondition6ZanSQL);

        // This insert fills base rows with sequence 0. The next call must run after it, because
        // the roll-up and report passes read these rows.
        DBUtil.execute(sqlSQL.toString(), argsSQL);

        // The fiscal year string and both months are passed on so the journal queries cover the
        // same year and period. The journal condition builders go along with them.
        PRO_GET_BALANCE_executeSql1(param, strZanNendo, numFromMonthTukido, numToMonthTukido, getCondition6SwkCol,
            getCondition6SwkSQL);
    }

    /**
     * Adds the journal totals, rolls up summary items and builds the report rows.
     * 
     * @param param: PRO_GET_BALANCEParam
     **/
    protected void PRO_GET_BALANCE_executeSql1(PRO_GET_BALANCEParam param, String strZanNendo,
        int numFromMonthTukido, int numToMonthTukido, StringBuilder getCondition6SwkCol,
        StringBuilder getCondition6SwkSQL) {

        final String LOWER_DEP_INCLUDE = "0";
        final int ROW_TYPE_PREVIOUS_BALANCE = 0;
        final int ROW_TYPE_DETAIL = 1;

        // kjlmst is fetched again with the same keys, so this method applies the same department
        // restriction as PRO_GET_BALANCE.
        S2Container container = SingletonS2ContainerFactory.getContainer();

        KJL_MSTDao kjlmstDao = (KJL_MSTDao) container.getComponent(KJL_MSTDao.class);
        KJL_MST kjlmst = kjlmstDao.getKJL_MSTByKaicodeKjlusridKjlkmtcodeKjldpkssk(param.getInCmpCode(), param
            .getInUsrCode(), param.getInItemSystem(), param.getInMethodCD());

        String kjlDepCode = kjlmst != null ? kjlmst.getKJL_DEP_CODE() : "";

        SearchPropertyParam inSearchProperty = param.getInSearchProperty();
        // Journal amounts are added only when isOccurGet is set. Otherwise the work table holds
        // just the balance-table rows.
        if (inSearchProperty.isOccurGet) {
            // journal amounts before the start month, added to the previous balance
            StringBuilder sql = new StringBuilder();
            List args = new LinkedList();

            // Inserts no DEBIT or CREDIT, so these rows carry only a previous balance.
            sql.append(" INSERT INTO T_PC_BALANCE_WORK ( ").append("\n");
            sql.append(" KAI_CODE, USR_ID, PRG_ID, DEP_CODE, KMK_CODE, HKM_CODE, ").append("\n");
            sql.append(" UKM_CODE, SUM_KMK_CODE, GROUP1_CODE, GROUP2_CODE, ").append("\n");
            sql.append(" GROUP3_CODE, PREVIOUS_BALANCE,  ROW_TYPE, SEQUENCE  )").append("\n");
            sql.append(" SELECT  ? , ? , ?  , ").append("\n");

            args.add(param.getInCmpCode());
            args.add(param.getInUsrCode());
            args.add(param.getInProgId());

            sql.append(" dpk.DPK_LVL_").append(param.getInDepthLvl());
            sql.append(" , swk.SWK_KMK_CODE, ").append("\n");
            if (param.getInDispLvl() == 0) {
                sql.append(" NULL, ").append("\n");
            } else {
                sql.append(" swk.SWK_HKM_CODE, ").append("\n");
            }
            if (param.getInDispLvl() != 2) {
                sql.append(" NULL, ").append("\n");
            } else {
                sql.append(" swk.SWK_UKM_CODE, ").append("\n");
            }
            if (inSearchProperty.isItemSummary) {
                sql.append(" kmksum.SUM_CODE , ");
            } else {
                sql.append(" NULL, ").append("\n");
            }

            sql.append(getCondition6SwkCol);
            sql.append("  ");

            // Signs each journal amount by the account's normal side. For example, with kmk.DC_KBN
            // 0, a side-0 entry of 100 adds 100 and a side-1 entry of 30 adds -30, giving 70.
            sql
                .append(" SUM(case swk.SWK_DC_KBN when kmk.DC_KBN then swk.SWK_KIN else -swk.SWK_KIN end) as col , ");
            sql.append("  ?  ");

            // Row type 0 again, so these rows count as previous balance in the report passes. The
            // literal sequence 0 makes them roll-up base rows.
            args.add(Integer.valueOf(ROW_TYPE_PREVIOUS_BALANCE));
            sql.append(" , 0 FROM PC_SWK_DTL   swk  ").append("\n");
            sql.append("  INNER JOIN PC_KMK_MST kmk ").append("\n");
            sql.append("  ON    swk.KAI_CODE = kmk.KAI_CODE ").append("\n");
            sql.append("  AND   swk.SWK_KMK_CODE = kmk.KMK_CODE ").append("\n");
            sql.append("  INNER JOIN EVK_MST dpk ").append("\n");
            sql.append("  ON    swk.KAI_CODE = dpk.KAI_CODE ").append("\n");
            sql.append("  AND   swk.SWK_DEP_CODE = dpk.DPK_DEP_CODE ").append("\n");
            sql.append("  AND   dpk.DPK_SSK = ?").append("\n");
            args.add(param.getInMethodCD());
            if (!Util.isNullOrEmpty(param.getInItemSystem())) {
                sql.append(" INNER JOIN PC_KMK_SUM_MST kmksum ").append("\n");
                sql.append(" ON    swk.KAI_CODE = kmksum.KAI_CODE ").append("\n");
                sql.append(" AND   swk.SWK_KMK_CODE = kmksum.KMK_CODE ").append("\n");
                sql.append(" AND   kmksum.KMT_CODE = ? ").append("\n");
                args.add(param.getInItemSystem());
            }

            // The department filters repeat those of the balance insert, with placeholders in the
            // same order.
            if (param.getInUdrDepKbn().equals(LOWER_DEP_INCLUDE)) {
                sql.append(" AND dpk.DPK_LVL >= ?");
                args.add(param.getInDepthLvl());
            } else {
                sql.append(" AND dpk.DPK_LVL = ?");
                args.add(param.getInDepthLvl());
            }

            if (!Util.isNullOrEmpty(param.getInUprDepCD())) {
                sql.append(" AND   dpk.DPK_LVL_").append((param.getInDepthLvl() - 1)).append(" = ? ");
                args.add(param.getInUprDepCD());
            }

            if (!Util.isNullOrEmpty(param.getInDepCode())) {
                sql.append(" AND   dpk.DPK_LVL_").append(param.getInDepthLvl()).append(" = ? ");
                args.add(param.getInDepCode());
            }

            if (!Util.isNullOrEmpty(kjlDepCode)) {
                sql.append(" AND dpk.DPK_LVL_").append(kjlmst.getKJL_LVL()).append(" = ? ");
                args.add(kjlDepCode);
            }

            sql.append(" WHERE swk.KAI_CODE = ? ");
            args.add(param.getInCmpCode());
            sql.append(" AND   swk.SWK_NENDO  =  ? ");
            args.add(strZanNendo);
            // Takes journal months of the same fiscal year before the start month. For example,
            // start month 4 takes months 1 to 3. The bound is passed as a string.
            sql.append(" AND   swk.SWK_TUKIDO < ? ");
            args.add(Integer.valueOf(numFromMonthTukido).toString());

            sql.append(" ");
            // The caller's journal predicates, written against alias swk, are appended before the
            // GROUP BY.
            sql.append(getCondition6SwkSQL);
            // The GROUP BY must list every non-aggregated select column. Optional columns are
            // added under the same conditions as in the select list.
            sql.append(" GROUP BY ");
            sql.append(" dpk.DPK_LVL_").append(param.getInDepthLvl());
            sql.append(" , swk.SWK_KMK_CODE, ");
            if (param.getInDispLvl() != 0) {
                sql.append(" swk.SWK_HKM_CODE, ");
            }
            if (param.getInDispLvl() == 2) {
                sql.append(" swk.SWK_UKM_CODE, ");
            }
            if (inSearchProperty.isItemSummary) {
                sql.append(" kmksum.SUM_CODE, ");
            }
            sql.append(getCondition6SwkCol);
            // Grouping also by kmk.DC_KBN keeps the sign rule's input constant within each group.
            sql.append("  kmk.DC_KBN ");

            DBUtil.execute(sql.toString(), args);

            // debit and credit totals within the period
            StringBuilder sql2 = new StringBuilder();
            List args2 = new LinkedList();

            // Inserts no previous balance. These rows carry only the period's DEBIT and CREDIT.
            sql2.append(" INSERT INTO T_PC_BALANCE_WORK( ").append("\n");
            sql2.append(" KAI_CODE,USR_ID,PRG_ID,DEP_CODE,KMK_CODE,HKM_CODE").append("\n");

            sql2.append(",UKM_CODE, SUM_KMK_CODE, GROUP1_CODE, GROUP2_CODE,").append("\n");
            sql2.append(" GROUP3_CODE, DEBIT, CREDIT,ROW_TYPE, SEQUENCE ) ").append("\n");
            sql2.append(" SELECT ?,?,?,").append("\n");
            args2.add(param.getInCmpCode());
            args2.add(param.getInUsrCode());
            args2.add(param.getInProgId());

            sql2.append(" dpk.DPK_LVL_").append(param.getInDepthLvl());
            sql2.append(" ,swk.SWK_KMK_CODE, ").append("\n");
            if (param.getInDispLvl() == 0) {
                sql2.append(" NULL, ");
            } else {
                sql2.append(" swk.SWK_HKM_CODE, ");
            }
            if (param.getInDispLvl() != 2) {
                sql2.append(" NULL, ");
            } else {
                sql2.append(" swk.SWK_UKM_CODE, ");
            }
            if (inSearchProperty.isItemSummary) {
                sql2.append(" kmksum.SUM_CODE, ").append("\n");
            } else {
                sql2.append(" NULL, ").append("\n");
            }
            sql2.append(getCondition6SwkCol);

            // Debit is the sum of entries with SWK_DC_KBN 0, and credit the sum of entries with
            // SWK_DC_KBN 1. Amounts are not signed here, unlike the previous-balance insert.
            sql2.append(" SUM(CASE WHEN swk.SWK_DC_KBN = 0 THEN swk.SWK_KIN ELSE 0 END),  ")
                .append("\n");
            sql2.append(" SUM(CASE WHEN swk.SWK_DC_KBN = 1 THEN swk.SWK_KIN ELSE 0 END), ")
                .append("\n");
            sql2.append(" ? ");
            // Row type 1 marks period detail rows.
            args2.add(Integer.valueOf(ROW_TYPE_DETAIL));
            sql2.append(", 0 FROM PC_SWK_DTL swk INNER JOIN PC_KMK_MST kmk ").append("\n");

            sql2.append(" ON swk.KAI_CODE = kmk.KAI_CODE ").append("\n");
            sql2.append(" AND swk.SWK_KMK_CODE = kmk.KMK_CODE ").append("\n");
            sql2.append(" INNER JOIN EVK_MST dpk").append("\n");
            sql2.append(" ON swk.KAI_CODE = dpk.KAI_CODE ").append("\n");
            sql2.append(" AND swk.SWK_DEP_CODE = dpk.DPK_DEP_CODE ").append("\n");

            sql2.append("AND dpk.DPK_SSK = ?").append("\n");
            args2.add(param.getInMethodCD());
            if (!Util.isNullOrEmpty(param.getInItemSystem())) {
                sql2.append(" INNER JOIN PC_KMK_SUM_MST kmksum ").append("\n");
                sql2.append(" ON  swk.KAI_CODE = kmksum.KAI_CODE ").append("\n");
                sql2.append(" AND swk.SWK_KMK_CODE =  kmksum.KMK_CODE ").append("\n");
                sql2.append(" AND kmksum.KMT_CODE = ? ").append("\n");
                args2.add(param.getInItemSystem());
            }
            if (param.getInUdrDepKbn().equals(LOWER_DEP_INCLUDE)) {
                sql2.append(" AND dpk.DPK_LVL >= ?");
                args2.add(param.getInDepthLvl());
            } else {
                sql2.append(" AND dpk.DPK_LVL = ?");
                args2.add(param.getInDepthLvl());
            }

            if (!Util.isNullOrEmpty(param.getInUprDepCD())) {
                sql2.append(" AND dpk.DPK_LVL_").append((param.getInDepthLvl() - 1)).append(" = ? ");
                args2.add(param.getInUprDepCD());
            }

            if (!Util.isNullOrEmpty(param.getInDepCode())) {
                sql2.append(" AND dpk.DPK_LVL_").append(param.getInDepthLvl()).append(" = ? ");
                args2.add(param.getInDepCode());
            }

            if (!Util.isNullOrEmpty(kjlDepCode)) {
                sql2.append(" AND dpk.DPK_LVL_").append(kjlmst.getKJL_LVL()).append(" = ? ");
                args2.add(kjlDepCode);
            }

            sql2.append(" WHERE swk.KAI_CODE = ? ");
            args2.add(param.getInCmpCode());
            sql2.append(" AND swk.SWK_NENDO = ? ").append("\n");
            args2.add(strZanNendo);
            // Takes fiscal months from start to end inclusive. For example, 4 to 6 covers three
            // months. The lower bound is bound as an Integer and the upper as a String.
            sql2.append(" AND swk.SWK_TUKIDO BETWEEN ?");
            args2.add(Integer.valueOf(numFromMonthTukido));
            sql2.append(" AND ? ");
            args2.add(Integer.valueOf(numToMonthTukido).toString());
            sql2.append(getCondition6SwkSQL);
            sql2.append(" GROUP BY ");
            sql2.append("  dpk.DPK_LVL_").append(param.getInDepthLvl());
            sql2.append(" , swk.SWK_KMK_CODE, ");
            if (param.getInDispLvl() != 0) {
                sql2.append(" swk.SWK_HKM_CODE, ").append("\n");
            }
            if (param.getInDispLvl() == 2) {
                sql2.append(" swk.SWK_UKM_CODE, ").append("\n");
            }
            if (inSearchProperty.isItemSummary) {
                sql2.append(" kmksum.SUM_CODE,").append("\n");
            }
            sql2.append(getCondition6SwkCol);
            // With foreign currency, groups are also split by currency code, giving one row per
            // currency for the same account and department.
            if (inSearchProperty.isForeignCurrency) {
                sql2.append(" swk.SWK_CUR_CODE, ");
            }
            sql2.append("kmk.DC_KBN ");

            // Both journal inserts run after the balance rows, so the roll-up below sums
            // balance-table and journal rows together.
            DBUtil.execute(sql2.toString(), args2);

        }

        // roll up summary items one level per pass until a pass adds no rows
        int numKmkSumCount = 0;
        // numKmkSumCount holds the row count reported by each roll-up insert, and a count of zero
        // ends the loop.
        if (inSearchProperty.isItemSummary) {
            StringBuilder sql4 = new StringBuilder();
            List args4 = new LinkedList();
            int numSequence = 0;
            while (true) {
                // Each pass lifts the rows at sequence numSequence one level up. The row's summary
                // code becomes the new KMK_CODE, and kmksum.SUM_CODE, that code's own summary
                // code, becomes the new SUM_KMK_CODE.
                sql4.append("  INSERT INTO T_PC_BALANCE_WORK ( ").append("\n");
                sql4.append(" KAI_CODE, USR_ID, PRG_ID, DEP_CODE, KMK_CODE, SUM_KMK_CODE,").append("\n");
                sql4.append(" GROUP1_CODE, GROUP2_CODE, GROUP3_CODE, PREVIOUS_BALANCE,DEBIT,").append("\n");
                sql4.append(" CREDIT, ROW_TYPE, SEQUENCE  )").append("\n");
                sql4.append(" SELECT tmp.KAI_CODE, tmp.USR_ID,tmp.PRG_ID,tmp.DEP_CODE,tmp.SUM_KMK_CODE,").append(
                    "\n");
                sql4.append(" kmksum.SUM_CODE, tmp.GROUP1_CODE,tmp.GROUP2_CODE, tmp.GROUP3_CODE, ").append("\n");
                // kmk is the summary account and kmk2 the child account. A child whose normal side
                // differs from its parent's has its previous balance negated. For example, a
                // credit-side child balance of 50 under a debit-side parent adds -50.
                sql4
                    .append(" SUM(CASE WHEN kmk.DC_KBN = kmk2.DC_KBN THEN tmp.PREVIOUS_BALANCE ELSE -tmp.PREVIOUS_BALANCE END ),");
                // Debits and credits are summed without a sign change. New rows get sequence
                // numSequence+1, so the next pass reads exactly these rows.
                sql4.append(" SUM(tmp.DEBIT), SUM(tmp.CREDIT),  tmp.ROW_TYPE,  ? ").append("\n");
                args4.add(Integer.valueOf(numSequence + 1));
                sql4.append(" FROM ");
                sql4.append(" T_PC_BALANCE_WORK tmp ").append("\n");
                sql4.append(" INNER JOIN PC_KMK_SUM_MST kmksum ").append("\n");
                sql4.append(" ON    tmp.KAI_CODE = kmksum.KAI_CODE ").append("\n");
                sql4.append("AND   tmp.SUM_KMK_CODE = kmksum.KMK_CODE ").append("\n");
                sql4.append(" AND   kmksum.KMT_CODE = ?");
                args4.add(param.getInItemSystem());
                sql4.append(" INNER JOIN PC_KMK_MST kmk ").append("\n");
                sql4.append(" ON    tmp.KAI_CODE = kmk.KAI_CODE ").append("\n");
                sql4.append(" AND   tmp.SUM_KMK_CODE = kmk.KMK_CODE ").append("\n");
                sql4.append(" INNER JOIN PC_KMK_MST kmk2 ").append("\n");
                sql4.append("ON    tmp.KAI_CODE = kmk2.KAI_CODE ").append("\n");
                sql4.append(" AND   tmp.KMK_CODE = kmk2.KMK_CODE ").append("\n");
                sql4.append(" WHERE tmp.KAI_CODE =? ");
                args4.add(param.getInCmpCode());
                sql4.append(" AND   tmp.USR_ID = ? ");
                args4.add(param.getInUsrCode());
                sql4.append(" AND   tmp.PRG_ID = ? ").append("\n");
                args4.add(param.getInProgId());
                // Rows with a null summary code, or a code equal to the fixed value shown, are not
                // lifted further. This is how a chain reaches its top.
                sql4
                    .append(
                        " AND(CASE WHEN tmp.SUM_KMK_CODE IS NULL THEN  '0000000000'  ELSE tmp.SUM_KMK_CODE END) <> '0000000000' ")
                    .append("\n");
                sql4.append(" AND   tmp.SEQUENCE =  ? ");
                args4.add(Integer.valueOf(numSequence));
                sql4.append(" GROUP BY ");
                sql4.append(" tmp.KAI_CODE,tmp.USR_ID, tmp.PRG_ID, tmp.DEP_CODE, tmp.SUM_KMK_CODE,").append("\n");
                sql4.append(" kmksum.SUM_CODE,tmp.GROUP1_CODE, tmp.GROUP2_CODE, tmp.GROUP3_CODE,tmp.ROW_TYPE ")
                    .append("\n");

                // For example, if A sums into B and B into C: pass 0 writes B rows, pass 1 writes
                // C rows, and pass 2 finds nothing to lift. It inserts no rows and the loop ends.
                numKmkSumCount = DBUtil.execute(sql4.toString(), args4);
                if (numKmkSumCount == 0) {
                    break;
                }
                // The builder and argument list are reused across passes, so both are cleared.
                // Otherwise the next statement would be appended to the old text and parameters.
                sql4.delete(0, sql4.length());
                args4.clear();
                numSequence++;
            }
        }

        // one pass per display level: item, sub item, breakdown item
        int numTotalRowCount = 1;
        if (param.getInDispLvl() == 1) {
            numTotalRowCount = 2;
        } else if (param.getInDispLvl() == 2) {
            numTotalRowCount = 3;
        }
        // Pass 0 writes account rows, pass 1 sub item rows, and pass 2 breakdown rows, all into
        // T2_PC_BALANCE.
        for (int numSequence = 0; numSequence < numTotalRowCount; numSequence++) {
            StringBuilder sql5 = new StringBuilder();
            List args5 = new LinkedList();

            // The select starts from the item system's summary master and joins departments, so an
            // account appears for each matching department even with no work rows.
            sql5.append("  INSERT INTO T2_PC_BALANCE (  KAI_CODE, USR_ID, ").append("\n");
            sql5.append("  TMP_ODR,  TMP_DEP_CODE, TMP_DEP_NAME, TMP_KMK_CODE, TMP_KMK_NAME,  ").append("\n");
            sql5.append("  TMP_HKM_CODE, TMP_HKM_NAME, TMP_UKM_CODE, TMP_UKM_NAME, ").append("\n");
            sql5.append("  TMP_KBN, TMP_GROUP_CODE_1,TMP_GROUP_CODE_2,  ").append("\n");
            sql5.append("  TMP_GROUP_CODE_3, TMP_ZEN_ZAN, TMP_DR_KIN, TMP_CR_KIN,  ").append("\n");
            sql5.append("  TMP_DC_KBN,TMP_KMK_SHU, TMP_SUM_KBN, TMP_HYJ_KBN  )").append("\n");
            sql5.append("  SELECT kmksum.KAI_CODE, ? ,  ").append("\n");
            args5.add(param.getInUsrCode());
            sql5.append(" kmksum.ODR, dpk.DPK_LVL_").append(param.getInDepthLvl());
            sql5.append(", bmn.DEP_NAME,  kmksum.KMK_CODE,").append("\n");
            // On account rows, TMP_KBN is 1 when the account has sub items (HKM_KBN 1) and sub
            // items are shown. At display level 0 it is always 0.
            if (numSequence == 0) {
                sql5.append(" kmksum.KOK_NAME, NULL, NULL, NULL, NULL, ").append("\n");
                if (param.getInDispLvl() == 0) {
                    sql5.append(" 0, ").append("\n");
                } else {
                    sql5.append(" (CASE WHEN kmk.HKM_KBN = 1 THEN 1 ELSE 0 END), ").append("\n");
                }
            } else if (numSequence == 1) {
                // Sub item rows show the sub item name. The flag is set from UKM_KBN only at
                // display level 2, where breakdown rows follow.
                sql5.append(" kmksum.KOK_NAME, tmp.HKM_CODE, hkm.HKM_NAME, NULL, NULL, ").append("\n");
                if (param.getInDispLvl() == 1) {
                    sql5.append(" 0, ").append("\n");
                } else {
                    sql5.append(" (CASE WHEN hkm.UKM_KBN = 1 THEN 1 ELSE 0 END), ").append("\n");
                }
            } else {
                // Breakdown rows are the deepest level, so their flag is always 0.
                sql5.append(" kmksum.KOK_NAME, tmp.HKM_CODE, hkm.HKM_NAME, tmp.UKM_CODE, ukm.UKM_NAME, 0, ")
                    .append("\n");
            }
            // Group codes come from the work rows and are part of the grouping, so each distinct
            // combination of group codes becomes its own report row.
            sql5.append(" tmp.GROUP1_CODE, tmp.GROUP2_CODE, tmp.GROUP3_CODE, ").append("\n");
            // Nulls count as 0. This covers accounts without work rows from the left join and the
            // columns each row type leaves unset, so an account with no activity gets zeros.
            sql5.append(" SUM((CASE WHEN tmp.PREVIOUS_BALANCE  IS NULL THEN 0 ELSE tmp.PREVIOUS_BALANCE END)),  ")
                .append("\n");
            sql5.append("SUM((CASE WHEN tmp.DEBIT IS NULL THEN 0 ELSE tmp.DEBIT END)), ").append("\n");
            sql5.append(" SUM((CASE WHEN tmp.CREDIT  IS NULL THEN 0 ELSE tmp.CREDIT END)), ").append("\n");
            sql5.append(" kmk.DC_KBN, kmk.KMK_SHU, kmk.SUM_KBN, kmksum.HYJ_KBN  FROM ").append("\n");
            // TMP_ODR takes kmksum.ODR, giving the report the display order set in the summary
            // master.
            sql5.append(" PC_KMK_SUM_MST kmksum ").append("\n");
            sql5.append(" INNER JOIN EVK_MST dpk ").append("\n");
            sql5.append(" ON        kmksum.KAI_CODE = dpk.KAI_CODE ").append("\n");
            sql5.append(" AND       dpk.DPK_SSK = ?");
            args5.add(param.getInMethodCD());
            // The depth level is bound twice: once for exact equality and once for the flag's
            // comparison. Together they keep only departments exactly at the depth level.
            sql5.append(" AND       dpk.DPK_LVL = ? ");
            args5.add(param.getInDepthLvl());
            if (param.getInUdrDepKbn().equals(LOWER_DEP_INCLUDE)) {
                sql5.append(" AND dpk.DPK_LVL >= ?");
                args5.add(param.getInDepthLvl());
            } else {
                sql5.append(" AND dpk.DPK_LVL = ?");
                args5.add(param.getInDepthLvl());
            }

            if (!Util.isNullOrEmpty(param.getInUprDepCD())) {
                sql5.append(" AND   dpk.DPK_LVL_").append((param.getInDepthLvl() - 1)).append(" = ? ");
                args5.add(param.getInUprDepCD());
            }

            if (!Util.isNullOrEmpty(param.getInDepCode())) {
                sql5.append(" AND   dpk.DPK_LVL_").append(param.getInDepthLvl()).append(" = ? ");
                args5.add(param.getInDepCode());
            }

            if (!Util.isNullOrEmpty(kjlDepCode)) {
                sql5.append(" AND dpk.DPK_LVL_").append(kjlmst.getKJL_LVL()).append(" = ? ");
                args5.add(kjlDepCode);
            }

            // Work rows are matched by account, department code, user and program, so only this
            // run's rows are summed. The rows from every roll-up sequence for an account are
            // included.
            sql5.append(" LEFT OUTER JOIN T_PC_BALANCE_WORK tmp ").append("\n");
            sql5.append(" ON        kmksum.KAI_CODE = tmp.KAI_CODE ").append("\n");
            sql5.append(" AND       kmksum.KMK_CODE = tmp.KMK_CODE ").append("\n");
            sql5.append(" AND       dpk.KAI_CODE = tmp.KAI_CODE ").append("\n");
            sql5.append(" AND       dpk.DPK_DEP_CODE = tmp.DEP_CODE ").append("\n");
            sql5.append(" AND       tmp.USR_ID = ?");
            args5.add(param.getInUsrCode());
            sql5.append(" AND       tmp.PRG_ID = ?");
            args5.add(param.getInProgId());
            // The inner join to PC_BMN_MST drops departments with no master row. It also supplies
            // DEP_NAME.
            sql5.append("  INNER JOIN PC_BMN_MST bmn ").append("\n");
            sql5.append(" ON        dpk.KAI_CODE = bmn.KAI_CODE ").append("\n");
            sql5.append(" AND       dpk.DPK_DEP_CODE = bmn.DEP_CODE ").append("\n");
            sql5.append(" INNER JOIN PC_KMK_MST kmk ").append("\n");
            sql5.append(" ON        kmksum.KAI_CODE = kmk.KAI_CODE ").append("\n");
            sql5.append(" AND       kmksum.KMK_CODE = kmk.KMK_CODE ").append("\n");
            // Sub item and breakdown names are left-joined so a missing master row leaves the name
            // null instead of dropping the row.
            sql5.append(" LEFT OUTER JOIN PC_HKM_MST hkm ").append("\n");
            sql5.append(" ON        tmp.KAI_CODE = hkm.KAI_CODE ").append("\n");
            sql5.append(" AND       tmp.KMK_CODE = hkm.KMK_CODE ").append("\n");
            sql5.append(" AND       tmp.HKM_CODE = hkm.HKM_CODE ").append("\n");
            sql5.append(" LEFT OUTER JOIN PC_UKM_MST ukm ").append("\n");
            sql5.append(" ON        tmp.KAI_CODE = ukm.KAI_CODE ").append("\n");
            sql5.append("AND       tmp.KMK_CODE = ukm.KMK_CODE ").append("\n");
            sql5.append(" AND       tmp.HKM_CODE = ukm.HKM_CODE ").append("\n");
            sql5.append(" AND   tmp.UKM_CODE = ukm.UKM_CODE ").append("\n");
            // Only accounts of the requested item system are reported. This bound is always added,
            // even when the item system is empty.
            sql5.append(" WHERE     kmksum.KAI_CODE = ? ");
            args5.add(param.getInCmpCode());
            sql5.append(" AND       kmksum.KMT_CODE = ?");
            args5.add(param.getInItemSystem());
            // Requiring HKM_CODE or UKM_CODE here makes the work-table join behave as inner for
            // passes 1 and 2. Accounts without sub items or breakdowns get no rows at those
            // levels.
            if (numSequence == 1) {
                sql5.append(" AND   tmp.HKM_CODE IS NOT NULL ").append("\n");
            } else if (numSequence == 2) {
                sql5.append(" AND   tmp.UKM_CODE IS NOT NULL ").append("\n");
            }
            // Grouping mirrors the select list for each pass, and in pass 0 it leaves out the sub
            // item codes. Account rows therefore total every sub item and breakdown of that
            // account.
            sql5.append(" GROUP BY  ").append("\n");
            sql5.append(" kmksum.KAI_CODE,  ").append("\n");
            sql5.append(" kmksum.ODR,  ").append("\n");
            sql5.append(" dpk.DPK_LVL_").append(param.getInDepthLvl());
            sql5.append("  , bmn.DEP_NAME, kmksum.KMK_CODE, ").append("\n");
            if (numSequence == 0) {
                sql5.append(" kmksum.KOK_NAME, ").append("\n");
            } else if (numSequence == 1) {
                sql5.append("  kmksum.KOK_NAME, tmp.HKM_CODE, hkm.HKM_NAME, ").append("\n");
            } else if (numSequence == 2) {
                sql5.append(" kmksum.KOK_NAME,tmp.HKM_CODE,hkm.HKM_NAME,tmp.UKM_CODE, ukm.UKM_NAME,").append("\n");
            }
            sql5.append(" tmp.GROUP1_CODE, tmp.GROUP2_CODE,  tmp.GROUP3_CODE, kmk.DC_KBN,").append("\n");
            // HKM_KBN and UKM_KBN appear here because the TMP_KBN CASE expressions read them.
            sql5.append(" kmk.HKM_KBN, hkm.UKM_KBN,  kmk.KMK_SHU,kmk.SUM_KBN,  kmksum.HYJ_KBN").append("\n");

            // Each pass adds rows alongside the earlier ones, so T2_PC_BALANCE ends up with
            // account, sub item and breakdown rows side by side.
            DBUtil.execute(sql5.toString(), args5);
        }

        // PC0060 drops rows without group codes and without amounts
        if (param.getInProgId().equals("PC0060")) {
            StringBuilder sql6 = new StringBuilder();
            List args6 = new LinkedList();

            // Removes rows of this company and user that have no group codes and a zero previous
            // balance, debit and credit. Rows with any group code or any non-zero amount stay.
            sql6.append(" DELETE FROM T2_PC_BALANCE ").append("\n");
            sql6.append(" WHERE KAI_CODE = ?");
            args6.add(param.getInCmpCode());
            sql6.append(" AND   USR_ID   = ?");
            args6.add(param.getInUsrCode());
            sql6.append(" AND   TMP_GROUP_CODE_1 IS NULL").append("\n");
            sql6.append(" AND   TMP_GROUP_CODE_2 IS NULL ").append("\n");
            sql6.append(" AND   TMP_GROUP_CODE_3 IS NULL ").append("\n");
            sql6.append(" AND   TMP_ZEN_ZAN = 0 ").append("\n");
            sql6.append(" AND   TMP_DR_KIN  = 0 ").append("\n");
            sql6.append(" AND   TMP_CR_KIN  = 0 ").append("\n");

            DBUtil.execute(sql6.toString(), args6);
        }
    }
}
