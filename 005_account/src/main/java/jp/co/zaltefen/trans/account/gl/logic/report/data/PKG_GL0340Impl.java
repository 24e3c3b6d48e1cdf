/*
 * Builds a twelve-month balance transition report for one company and user by running a chain of
 * INSERT ... SELECT statements. doProcess first deletes the user's earlier rows from three work
 * tables. It then loads T_GL0340_WORK with sequence-0 rows: optional opening balances from
 * T2_GL0340, balances from KRZ_ZAN, and optionally journal lines from SWK_DTL. Next it rolls each
 * sequence up into summary accounts under the next sequence number until an insert adds nothing.
 * Finally it writes one to three detail levels of display rows, with names joined in, into
 * T_GL0340. The helpers append SQL fragments to shared static builders and bind values to the
 * static args list, so each statement's text and bind values must be built in the same order.
 */
package jp.co.zaltefen.trans.account.gl.logic.report.data;

import java.text.ParseException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.gl.logic.report.BalanceTrialBalanceLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DBUtil;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * Every builder except strSQLInsert and strSqlWhereDpk is static, and so are the bind list and the
 * request dto, so all instances share them; doProcess locks the class for its whole run around
 * that shared state.
 */
public class PKG_GL0340Impl
  implements PKG_GL0340
{
  /**
   * Request for the current run. doProcess assigns it first, and setSqlWhereDpk and getParameter
   * read it, so neither may run before doProcess has set it.
   */
  private static BalanceTransitListDto dto = null;
  /**
   * Comma-separated name expressions for the three management-code groups, filled by
   * getNameColumns and used in both the SELECT and the GROUP BY of the final T_GL0340 insert.
   */
  private static StringBuilder strSQLNameColumns = null;

  /**
   * LEFT OUTER JOIN clauses that pair with strSQLNameColumns; each one joins a name master on
   * tmp.GROUPn_CODE.
   */
  private static StringBuilder strSQLNameCondition = null;

  /**
   * Bind values for the statement being built. Values are added in the same order as their ?
   * placeholders, and the list is cleared after each DBUtil.execute call so the next statement
   * starts empty.
   */
  private static List args = null;

  /**
   * Code-type selectors as returned by dto.getKnrCol1..3. 0 yields a NULL column with no filter or
   * join, 1 and 2 pick the TRI and EMP codes, and 3 to 8 pick management codes 1 to 6.
   */
  private static int KNR_TYPE_NONE = 0;
  private static int KNR_TYPE_TRI = 1;
  private static int KNR_TYPE_EMP = 2;
  private static int KNR_TYPE_KNR1 = 3;
  private static int KNR_TYPE_KNR2 = 4;
  private static int KNR_TYPE_KNR3 = 5;
  private static int KNR_TYPE_KNR4 = 6;
  private static int KNR_TYPE_KNR5 = 7;
  private static int KNR_TYPE_KNR6 = 8;

  /**
   * Three SWK_DTL code expressions, separated by commas, that fill GROUP1..3_CODE in the
   * journal-line insert.
   */
  private static StringBuilder strSQLSwkColumns = null;

  /**
   * Range conditions on SWK_DTL code columns; their placeholders are bound by the three
   * setConditionProperty calls that follow its use.
   */
  private static StringBuilder strSQLSwkKnrCondition = null;

  /**
   * Three KRZ_ZAN code expressions that fill GROUP1..3_CODE in the balance insert.
   */
  private static StringBuilder strSQLZanColumns = null;

  /**
   * Range conditions on KRZ_ZAN code columns, built in step with strSQLZanColumns.
   */
  private static StringBuilder strSQLZanKnrCondition = null;

  /**
   * INSERT header for T_GL0340_WORK, rebuilt by setSqlInsert before each statement so a previous
   * SELECT is never carried over.
   */
  private StringBuilder strSQLInsert = null;

  /**
   * DPK_MST join conditions, rebuilt on each setSqlWhereDpk call.
   */
  private StringBuilder strSqlWhereDpk = null;

  /**
   * Maps a code type and table to one column expression, appends it to strColumn, and adds
   * optional ">= ?" and "<= ?" conditions for it. For example, type 3 on "SWK_DTL" with from "A"
   * and an empty to gives the column swk.SWK_KNR_CODE_1 and the condition " AND swk.SWK_KNR_CODE_1
   * >= ?".
   */
  private static void getCondition(int inColIndex, String instrFromCode, String instrToCode, String inTable, StringBuilder strColumn, StringBuilder strSQLCondition)
  {
    // Adds a comma only when a column is already present, so three calls yield "c1, c2, c3" with
    // no leading separator.
    if (!Util.isNullOrEmpty(strColumn)) {
      strColumn.append(", ");
    }

    StringBuilder strColumnName = new StringBuilder();

    // A table name other than the two handled here, or a type outside 0 to 8, leaves the
    // expression empty. The condition would then read " AND  >= ?".
    if ("SWK_DTL".equals(inTable))
    {
      if (inColIndex == KNR_TYPE_NONE)
        strColumnName.append("NULL");
      else if (inColIndex == KNR_TYPE_TRI)
        strColumnName.append("swk." + "SWK_TRI_CODE");
      else if (inColIndex == KNR_TYPE_EMP)
        strColumnName.append("swk." + "SWK_EMP_CODE");
      else if (inColIndex == KNR_TYPE_KNR1)
        strColumnName.append("swk." + "SWK_KNR_CODE_1");
      else if (inColIndex == KNR_TYPE_KNR2)
        strColumnName.append("swk." + "SWK_KNR_CODE_2");
      else if (inColIndex == KNR_TYPE_KNR3)
        strColumnName.append("swk." + "SWK_KNR_CODE_3");
      else if (inColIndex == KNR_TYPE_KNR4)
        strColumnName.append("swk." + "SWK_KNR_CODE_4");
      else if (inColIndex == KNR_TYPE_KNR5)
        strColumnName.append("swk." + "SWK_KNR_CODE_5");
      else if (inColIndex == KNR_TYPE_KNR6)
        strColumnName.append("swk." + "SWK_KNR_CODE_6");
    }
    else if ("KRZ_ZAN".equals(inTable))
    {
      if (inColIndex == KNR_TYPE_NONE)
        strColumnName.append("NULL");
      else if (inColIndex == KNR_TYPE_TRI)
        strColumnName.append("zan." + "KRZ_TRI_CODE");
      else if (inColIndex == KNR_TYPE_EMP)
        strColumnName.append("zan." + "KRZ_EMP_CODE");
      else if (inColIndex == KNR_TYPE_KNR1)
        strColumnName.append("zan." + "KRZ_KNR_CODE_1");
      else if (inColIndex == KNR_TYPE_KNR2)
        strColumnName.append("zan." + "KRZ_KNR_CODE_2");
      else if (inColIndex == KNR_TYPE_KNR3)
        strColumnName.append("zan." + "KRZ_KNR_CODE_3");
      else if (inColIndex == KNR_TYPE_KNR4)
        strColumnName.append("zan." + "KRZ_KNR_CODE_4");
      else if (inColIndex == KNR_TYPE_KNR5)
        strColumnName.append("zan." + "KRZ_KNR_CODE_5");
      else if (inColIndex == KNR_TYPE_KNR6) {
        strColumnName.append("zan." + "KRZ_KNR_CODE_6");
      }
    }

    // The expression is appended even when no range is given, so each group still contributes one
    // column to the SELECT list.
    strColumn.append(strColumnName);

    // Placeholders are added only for non-empty bounds, and setConditionProperty binds by the same
    // rule; the two must receive the same from/to values in the same order.
    if (!Util.isNullOrEmpty(instrFromCode)) {
      strSQLCondition.append(" AND ")
        .append(strColumnName)
        .append(" >= ")
        .append("?");
    }
    if (!Util.isNullOrEmpty(instrToCode)) {
      strSQLCondition.append(" AND ")
        .append(strColumnName)
        .append(" <= ")
        .append("?");
    }
  }

  /**
   * Binds the from and to values of one code range, skipping empty ones, so the bind count matches
   * the placeholders getCondition produced for the same pair.
   */
  private static void setConditionProperty(String instrFromCode, String instrToCode)
  {
    if (!Util.isNullOrEmpty(instrFromCode)) {
      args.add(instrFromCode);
    }
    if (!Util.isNullOrEmpty(instrToCode)) {
      args.add(instrToCode);
    }
  }

  /**
   * Builds the name column and master-table join for one group slot and appends them to the static
   * name builders. For example, type 1 with group 2 adds tri.TRI_NAME and joins TRI_MST on
   * tmp.KAI_CODE and tmp.GROUP2_CODE = tri.TRI_CODE.
   */
  private static void getNameColumns(int inColIndex, int inGroupIndex)
  {
    StringBuilder outColumnName = new StringBuilder();
    StringBuilder outTableCondition = new StringBuilder();
    StringBuilder strGroupColumn = new StringBuilder();

    // Gives the work-table column for this slot, such as " tmp.GROUP3_CODE" for group 3.
    strGroupColumn.append(" tmp.GROUP")
      .append(inGroupIndex)
      .append("_CODE");

    if (!Util.isNullOrEmpty(outColumnName)) {
      outColumnName.append(", ");
    }
    // Type NONE puts a NULL name in the SELECT and adds no join, which keeps the column count of
    // the final insert fixed at three names.
    if (inColIndex == KNR_TYPE_NONE)
      outColumnName.append("NULL");
    else if (inColIndex == KNR_TYPE_TRI)
    {
      // A LEFT OUTER join keeps a row whose code has no master entry; its name then comes back
      // NULL.
      outColumnName.append("tri." + "TRI_NAME");
      outTableCondition.append(" LEFT OUTER JOIN TRI_MST tri ");
      outTableCondition.append(" ON  tmp.KAI_CODE = tri.KAI_CODE ");
      outTableCondition.append(" AND ").append(strGroupColumn).append(" = tri." + "TRI_CODE ");
    }
    else if (inColIndex == KNR_TYPE_EMP)
    {
      outColumnName.append("emp." + "EMP_NAME");
      outTableCondition.append(" LEFT OUTER JOIN EMP_MST emp ");
      outTableCondition.append(" ON  tmp.KAI_CODE = emp.KAI_CODE ");
      outTableCondition.append(" AND ").append(strGroupColumn).append(" = emp." + "EMP_CODE ");
    }
    else if (inColIndex == KNR_TYPE_KNR1)
    {
      outColumnName.append("knr1." + "KNR_NAME_1");
      outTableCondition.append(" LEFT OUTER JOIN KNR1_MST knr1 ");
      outTableCondition.append(" ON  tmp.KAI_CODE = knr1.KAI_CODE ");
      outTableCondition.append(" AND ").append(strGroupColumn).append(" = knr1." + "KNR_CODE_1 ");
    }
    else if (inColIndex == KNR_TYPE_KNR2)
    {
      outColumnName.append("knr2." + "KNR_NAME_2");
      outTableCondition.append(" LEFT OUTER JOIN KNR2_MST knr2 ");
      outTableCondition.append(" ON  tmp.KAI_CODE = knr2.KAI_CODE ");
      outTableCondition.append(" AND ").append(strGroupColumn).append(" = knr2." + "KNR_CODE_2 ");
    }
    else if (inColIndex == KNR_TYPE_KNR3)
    {
      outColumnName.append("knr3." + "KNR_NAME_3");
      outTableCondition.append(" LEFT OUTER JOIN KNR3_MST knr3 ");
      outTableCondition.append(" ON  tmp.KAI_CODE = knr3.KAI_CODE ");
      outTableCondition.append(" AND ").append(strGroupColumn).append(" = knr3." + "KNR_CODE_3 ");
    }
    else if (inColIndex == KNR_TYPE_KNR4)
    {
      outColumnName.append("knr4." + "KNR_NAME_4");
      outTableCondition.append(" LEFT OUTER JOIN KNR4_MST knr4 ");
      outTableCondition.append(" ON  tmp.KAI_CODE = knr4.KAI_CODE ");
      outTableCondition.append(" AND ").append(strGroupColumn).append(" = knr4." + "KNR_CODE_4 ");
    }
    else if (inColIndex == KNR_TYPE_KNR5)
    {
      outColumnName.append("knr5." + "KNR_NAME_5");
      outTableCondition.append(" LEFT OUTER JOIN KNR5_MST knr5 ");
      outTableCondition.append(" ON  tmp.KAI_CODE = knr5.KAI_CODE ");
      outTableCondition.append(" AND ").append(strGroupColumn).append(" = knr5." + "KNR_CODE_5 ");
    }
    else if (inColIndex == KNR_TYPE_KNR6)
    {
      outColumnName.append("knr6." + "KNR_NAME_6");
      outTableCondition.append(" LEFT OUTER JOIN KNR6_MST knr6 ");
      outTableCondition.append(" ON  tmp.KAI_CODE = knr6.KAI_CODE ");
      outTableCondition.append(" AND ").append(strGroupColumn).append(" = knr6." + "KNR_CODE_6 ");
    }

    // The caller adds the ", " between the three calls, because this method does not separate what
    // it appends.
    strSQLNameColumns.append(outColumnName);
    strSQLNameCondition.append(outTableCondition);
  }

  /**
   * Rebuilds the DPK_MST filters and adds their values to list in placeholder order. Callers
   * splice the text into the DPK_MST join's ON clause, so it must be called at that point in the
   * statement, before later values are added to the list.
   */
  private void setSqlWhereDpk(List<Object> list)
  {
    strSqlWhereDpk = new StringBuilder();

    // A flag value of 1 limits rows to hierarchy entries at exactly dto.getDpkLvl().
    if (dto.getUdrDepKbn() == 1) {
      strSqlWhereDpk.append(" AND dpk.DPK_LVL = ? ").append("\n");
      list.add(Integer.valueOf(dto.getDpkLvl()));
    }

    // Filters on the level column named after the selected level. For example, level 3 gives " AND
    // dpk.DPK_LVL_3 = ?" bound to the department code.
    if (!Util.isNullOrEmpty(dto.getDepCode())) {
      strSqlWhereDpk.append(new StringBuilder(" AND dpk.").append(new StringBuilder("DPK_LVL_").append(String.valueOf(dto.getDpkLvl())).toString()).toString());
      strSqlWhereDpk.append(" = ? ").append("\n");
      list.add(dto.getDepCode());
    }

    // The upper department is matched one level higher, so level 3 gives DPK_LVL_2.
    if (!Util.isNullOrEmpty(dto.getUprDepCode())) {
      strSqlWhereDpk.append(new StringBuilder(" AND dpk.").append(new StringBuilder("DPK_LVL_").append(String.valueOf(dto.getDpkLvl() - 1)).toString()).toString());
      strSqlWhereDpk.append(" = ? ").append("\n");
      list.add(dto.getUprDepCode());
    }

    // The extra level filter applies only when both the upper and the department codes and also
    // the kjl department code are non-empty; it uses the level number from dto.getKjlLvl().
    if ((dto.getUprDepCode() != null) && 
      (dto.getDepCode() != null) && 
      (!Util.isNullOrEmpty(dto.getUprDepCode())) && 
      (!Util.isNullOrEmpty(dto.getDepCode())) && 
      (!Util.isNullOrEmpty(dto.getKjlDepCode()))) {
      strSqlWhereDpk.append(new StringBuilder(" AND dpk.").append(new StringBuilder("DPK_LVL_").append(String.valueOf(dto.getKjlLvl())).toString()).toString());
      strSqlWhereDpk.append(" = ? ").append("\n");
      list.add(dto.getKjlDepCode());
    }
  }

  /**
   * Resets strSQLInsert to the 23-column INSERT header of T_GL0340_WORK. Each SELECT appended
   * after it must yield columns in this order: six keys, sum account, three group codes, twelve
   * months and SEQUENCE.
   */
  private void setSqlInsert()
  {
    strSQLInsert = new StringBuilder();

    strSQLInsert.append(" INSERT INTO T_GL0340_WORK ").append("\n");
    strSQLInsert.append(" ( ").append("\n");
    strSQLInsert.append(" KAI_CODE, ").append("\n");
    strSQLInsert.append(" USR_ID, ").append("\n");
    strSQLInsert.append(" DEP_CODE, ").append("\n");
    strSQLInsert.append(" KMK_CODE, ").append("\n");
    strSQLInsert.append(" HKM_CODE, ").append("\n");
    strSQLInsert.append(" UKM_CODE, ").append("\n");
    strSQLInsert.append(" SUM_KMK_CODE, ").append("\n");
    strSQLInsert.append(" GROUP1_CODE, ").append("\n");
    strSQLInsert.append(" GROUP2_CODE, ").append("\n");
    strSQLInsert.append(" GROUP3_CODE, ").append("\n");
    strSQLInsert.append(" TUKIDO_1, ").append("\n");
    strSQLInsert.append(" TUKIDO_2, ").append("\n");
    strSQLInsert.append(" TUKIDO_3, ").append("\n");
    strSQLInsert.append(" TUKIDO_4, ").append("\n");
    strSQLInsert.append(" TUKIDO_5, ").append("\n");
    strSQLInsert.append(" TUKIDO_6, ").append("\n");
    strSQLInsert.append(" TUKIDO_7, ").append("\n");
    strSQLInsert.append(" TUKIDO_8, ").append("\n");
    strSQLInsert.append(" TUKIDO_9, ").append("\n");
    strSQLInsert.append(" TUKIDO_10, ").append("\n");
    strSQLInsert.append(" TUKIDO_11, ").append("\n");
    strSQLInsert.append(" TUKIDO_12, ").append("\n");
    strSQLInsert.append(" SEQUENCE ").append("\n");
    strSQLInsert.append(" ) ").append("\n");
  }

  /**
   * Runs the whole report build and returns an empty string on success. A message returned by the
   * balance logic, or a ParseException, is thrown as TException.
   */
  @Override
  public String doProcess(BalanceTransitListDto paramDto)
    throws TException
  {
    // The run reassigns the static dto, args and builders, so holding the class lock keeps another
    // call from mixing its SQL text or bind values into this one.
    synchronized (PKG_GL0340Impl.class) {
    try
    {
      // Each run starts with a fresh bind list and name builders, so nothing left from an earlier
      // run is carried over.
      dto = new BalanceTransitListDto();
      args = new LinkedList();
      strSQLNameColumns = new StringBuilder();
      strSQLNameCondition = new StringBuilder();
      dto = paramDto;

      boolean blnEntryFlg = false;
      boolean blnApproveFlg = false;

      // "100" selects entered journal lines, "023" approved ones and "123" both. Any other value
      // leaves both flags false, and the SWK_DTL step is then skipped.
      if (dto.getUpdKbn().equals("100")) {
        blnEntryFlg = true;
      }
      else if (dto.getUpdKbn().equals("023")) {
        blnApproveFlg = true;
      }
      else if (dto.getUpdKbn().equals("123")) {
        blnEntryFlg = true;
        blnApproveFlg = true;
      }
      // The three deletes remove this company and user's earlier rows. They run before any insert,
      // so leftover rows are not counted twice in the SUM steps.
      StringBuilder deleteTGL0340Work = new StringBuilder();
      deleteTGL0340Work.append(" DELETE ");
      deleteTGL0340Work.append(" FROM T_GL0340_WORK ");
      deleteTGL0340Work.append(" WHERE KAI_CODE = ? ");
      deleteTGL0340Work.append(" AND USR_ID = ? ");

      DBUtil.execute(deleteTGL0340Work.toString(), new Object[] { dto.getKaiCode(), dto.getUsrId() });

      StringBuilder deleteTGL0340 = new StringBuilder();
      deleteTGL0340.append(" DELETE ");
      deleteTGL0340.append(" FROM  T_GL0340 ");
      deleteTGL0340.append(" WHERE TMP_KAI_CODE = ? ");
      deleteTGL0340.append(" AND TMP_USR_ID = ? ");

      DBUtil.execute(deleteTGL0340.toString(), new Object[] { dto.getKaiCode(), dto.getUsrId() });

      StringBuilder deleteT2GL0340 = new StringBuilder();
      deleteT2GL0340.append(" DELETE ");
      deleteT2GL0340.append(" FROM T2_GL0340 ");
      deleteT2GL0340.append(" WHERE KAI_CODE = ? ");
      deleteT2GL0340.append(" AND USR_ID = ? ");

      DBUtil.execute(deleteT2GL0340.toString(), new Object[] { dto.getKaiCode(), dto.getUsrId() });

      // The SWK and ZAN column and condition builders are reset here, before the getCondition
      // calls below refill them.
      strSQLSwkColumns = new StringBuilder();
      strSQLSwkKnrCondition = new StringBuilder();
      strSQLZanColumns = new StringBuilder();
      strSQLZanKnrCondition = new StringBuilder();

      // Calls run in group order 1, 2, 3, once per table. The later setConditionProperty calls
      // follow the same 0, 1, 2 order, so placeholders and values line up.
      getCondition(dto.getKnrCol1(), dto.getBeginCode0(), dto.getEndCode0(), "SWK_DTL", strSQLSwkColumns, strSQLSwkKnrCondition);
      getCondition(dto.getKnrCol1(), dto.getBeginCode0(), dto.getEndCode0(), "KRZ_ZAN", strSQLZanColumns, strSQLZanKnrCondition);
      getCondition(dto.getKnrCol2(), dto.getBeginCode1(), dto.getEndCode1(), "SWK_DTL", strSQLSwkColumns, strSQLSwkKnrCondition);
      getCondition(dto.getKnrCol2(), dto.getBeginCode1(), dto.getEndCode1(), "KRZ_ZAN", strSQLZanColumns, strSQLZanKnrCondition);
      getCondition(dto.getKnrCol3(), dto.getBeginCode2(), dto.getEndCode2(), "SWK_DTL", strSQLSwkColumns, strSQLSwkKnrCondition);
      getCondition(dto.getKnrCol3(), dto.getBeginCode2(), dto.getEndCode2(), "KRZ_ZAN", strSQLZanColumns, strSQLZanKnrCondition);
      // With flag 1, month columns hold running balances; otherwise each month holds only that
      // month's movement. This choice recurs in every step below.
      if (dto.getZanFlg() == 1) {
        S2Container s2Container = 
          SingletonS2ContainerFactory.getContainer();
        BalanceTrialBalanceLogic balanceTrialBalanceLogic = 
          (BalanceTrialBalanceLogic)s2Container.getComponent(BalanceTrialBalanceLogic.class);

        Map<String, Object> param = getParameter();
        // getParameter reads the static dto, which is already assigned. A non-empty outMsg stops
        // the run before any work rows are written.
        Map<String, Object> returnMap = balanceTrialBalanceLogic.insertBalanceData(param);
        String strMsg = (String)returnMap.get("outMsg");
        if (!Util.isNullOrEmpty(strMsg)) {
          throw new TException(strMsg);
        }

        // Copies each T2_GL0340 row into the work table as a sequence-0 row. The sum account is
        // NULL and the three TMP_KNR codes become the group codes.
        StringBuilder kisyuZanSQL = new StringBuilder();
        kisyuZanSQL.append(" SELECT ").append("\n");
        kisyuZanSQL.append(" tmp.KAI_CODE, ").append("\n");
        kisyuZanSQL.append(" tmp.USR_ID, ").append("\n");
        kisyuZanSQL.append(" tmp.TMP_DEP_CODE, ").append("\n");
        kisyuZanSQL.append(" tmp.TMP_KMK_CODE, ").append("\n");
        kisyuZanSQL.append(" tmp.TMP_HKM_CODE, ").append("\n");
        kisyuZanSQL.append(" tmp.TMP_UKM_CODE, ").append("\n");
        kisyuZanSQL.append(" NULL, ").append("\n");

        kisyuZanSQL.append(" tmp.TMP_KNR_CODE_1 , ").append("\n");
        kisyuZanSQL.append(" tmp.TMP_KNR_CODE_2 , ").append("\n");
        kisyuZanSQL.append(" tmp.TMP_KNR_CODE_3 , ").append("\n");

        // Months up to dto.getFromMonthTukido() carry TMP_ZEN_ZAN and later months get 0. With 3,
        // TUKIDO_1..3 equal TMP_ZEN_ZAN and TUKIDO_4..12 are 0.
        for (int numMonthCounter = 1; numMonthCounter <= 12; numMonthCounter++) {
          if (numMonthCounter <= dto.getFromMonthTukido()) {
            kisyuZanSQL.append(" tmp.TMP_ZEN_ZAN, ").append("\n");
          }
          else {
            kisyuZanSQL.append(" 0, ").append("\n");
          }
        }

        kisyuZanSQL.append(" 0 ").append("\n");
        kisyuZanSQL.append(" FROM ").append("\n");
        kisyuZanSQL.append(" T2_GL0340 tmp ").append("\n");
        kisyuZanSQL.append(" WHERE tmp.KAI_CODE = ? ").append("\n");
        args.add(dto.getKaiCode());
        kisyuZanSQL.append(" AND  tmp.USR_ID = ? ").append("\n");
        args.add(dto.getUsrId());
        // Only rows with TMP_SUM_KBN = 0 are copied.
        kisyuZanSQL.append(" AND  tmp.TMP_SUM_KBN = 0 ").append("\n");

        // setSqlInsert is called just before use because strSQLInsert is shared by every step.
        setSqlInsert();
        strSQLInsert.append(kisyuZanSQL);

        Object[] argumentKisyuZan = args.toArray(new Object[args.size()]);
        DBUtil.execute(strSQLInsert.toString(), argumentKisyuZan);
        // Clearing here keeps the opening-balance values out of the next statement's bind list.
        args.clear();
      }

      // Inserts KRZ_ZAN balances at sequence 0. Company and user are bound as selected values, and
      // the department is the hierarchy code at the chosen level.
      StringBuilder stateUpdKnrSQL = new StringBuilder();
      stateUpdKnrSQL.append(" SELECT ").append("\n");
      stateUpdKnrSQL.append(" ?, ").append("\n");
      args.add(dto.getKaiCode());
      stateUpdKnrSQL.append(" ?, ").append("\n");
      args.add(dto.getUsrId());
      stateUpdKnrSQL.append(new StringBuilder(" dpk.").append("DPK_LVL_").append(dto.getDpkLvl()).toString()).append(", ").append("\n");
      stateUpdKnrSQL.append(new StringBuilder(" zan.").append("KRZ_KMK_CODE").toString()).append(", ").append("\n");

      // DispLvl "0" drops the sub-account code and any value other than "2" drops the lower code.
      // NULL codes merge those rows in the later GROUP BY steps.
      if (dto.getDispLvl().equals("0")) {
        stateUpdKnrSQL.append(" NULL, ").append("\n");
      }
      else {
        stateUpdKnrSQL.append(" zan.").append("KRZ_HKM_CODE").append(", ").append("\n");
      }

      if (!dto.getDispLvl().equals("2"))
        stateUpdKnrSQL.append(" NULL, ").append("\n");
      else {
        stateUpdKnrSQL.append(" zan.").append("KRZ_UKM_CODE").append(", ").append("\n");
      }

      stateUpdKnrSQL.append(" kmksum.SUM_CODE, ").append("\n");
      // Group columns come from the KRZ_ZAN expressions built by getCondition; an empty slot
      // yields NULL.
      stateUpdKnrSQL.append(strSQLZanColumns).append(", ").append("\n");

      // Months past dto.getFromMonthTukido() are always 0. The other months depend on the balance
      // flag.
      for (int numMonthCounter = 1; numMonthCounter <= 12; numMonthCounter++) {
        if (numMonthCounter <= dto.getFromMonthTukido()) {
          // Running-balance mode subtracts KRZ_STR_SUM from the month's KRZ_ZAN_n value.
          if (dto.getZanFlg() == 1) {
            stateUpdKnrSQL.append(" zan.").append("KRZ_ZAN_").append(numMonthCounter);
            stateUpdKnrSQL.append(" - zan.").append("KRZ_STR_SUM, ").append("\n");
          }
          else {
            // Movement mode uses debit minus credit when kmk.DC_KBN is 0 and the negated value
            // otherwise. With DR 1000 and CR 300, DC_KBN 0 gives 700 and DC_KBN 1 gives -700.
            stateUpdKnrSQL.append(" CASE WHEN kmk.DC_KBN = 0 THEN");
            stateUpdKnrSQL.append(" zan.").append("KRZ_DR_").append(numMonthCounter);
            stateUpdKnrSQL.append("  - zan.").append("KRZ_CR_").append(numMonthCounter);
            stateUpdKnrSQL.append(" ELSE -1 * (zan.").append("KRZ_DR_").append(numMonthCounter);
            stateUpdKnrSQL.append("  - zan.").append("KRZ_CR_").append(numMonthCounter).append(") END , ");
            stateUpdKnrSQL.append("\n");
          }
        } else {
          stateUpdKnrSQL.append(" 0, ").append("\n");
        }
      }

      stateUpdKnrSQL.append(" 0 ").append("\n");
      stateUpdKnrSQL.append(" FROM ").append("\n");
      // The inner joins keep only rows whose account is in KMK_MST, has a KMK_SUM_MST entry for
      // the item system, and whose department is in DPK_MST for the given DPK_SSK.
      stateUpdKnrSQL.append(" KRZ_ZAN zan ").append("\n");
      stateUpdKnrSQL.append(" INNER JOIN KMK_MST kmk ").append("\n");
      stateUpdKnrSQL.append(" ON zan.KAI_CODE = kmk.KAI_CODE ").append("\n");
      stateUpdKnrSQL.append(" AND zan.KRZ_KMK_CODE = kmk.KMK_CODE ").append("\n");
      stateUpdKnrSQL.append(" INNER JOIN KMK_SUM_MST kmksum ").append("\n");
      stateUpdKnrSQL.append(" ON zan.KAI_CODE = kmksum.KAI_CODE ").append("\n");
      stateUpdKnrSQL.append(" AND zan.KRZ_KMK_CODE = kmksum.KMK_CODE ").append("\n");
      stateUpdKnrSQL.append(" AND kmksum.KMT_CODE = ? ").append("\n");
      args.add(dto.getItemSystem());
      stateUpdKnrSQL.append(" INNER JOIN DPK_MST dpk ").append("\n");
      stateUpdKnrSQL.append(" ON zan.KAI_CODE = dpk.KAI_CODE ").append("\n");
      stateUpdKnrSQL.append(" AND zan.KRZ_DEP_CODE = dpk.DPK_DEP_CODE ").append("\n");
      stateUpdKnrSQL.append(" AND dpk.DPK_SSK = ? ").append("\n");
      args.add(dto.getDpkSsk());
      // Its conditions and values are added here, inside the DPK_MST ON clause and before the
      // WHERE values, which matches the order of placeholders in the final text.
      setSqlWhereDpk(args);
      stateUpdKnrSQL.append(strSqlWhereDpk);
      stateUpdKnrSQL.append(" WHERE zan.KAI_CODE = ? ").append("\n");
      args.add(dto.getKaiCode());
      stateUpdKnrSQL.append(" AND zan.KRZ_NENDO = ? ").append("\n");
      args.add(Integer.valueOf(dto.getFromMonthNendo()));
      stateUpdKnrSQL.append(" AND zan.KRZ_KSN_KBN <= ? ").append("\n");
      args.add(dto.getKsnKbn());

      // Range conditions come last in the text, so their values are added last, after KsnKbn.
      stateUpdKnrSQL.append(strSQLZanKnrCondition);
      setConditionProperty(dto.getBeginCode0(), dto.getEndCode0());
      setConditionProperty(dto.getBeginCode1(), dto.getEndCode1());
      setConditionProperty(dto.getBeginCode2(), dto.getEndCode2());

      setSqlInsert();
      strSQLInsert.append(stateUpdKnrSQL);

      // The values now run: company, user, item system, DPK_SSK, hierarchy filters, company, year,
      // KsnKbn, then the code ranges.
      Object[] argumentStateUpdKnr = args.toArray(new Object[args.size()]);
      DBUtil.execute(strSQLInsert.toString(), argumentStateUpdKnr);
      args.clear();

      StringBuilder stateUpdSwkSQL = new StringBuilder();
      // Journal lines are added only when UpdKbn chose entered or approved lines. Their month
      // columns add to the KRZ_ZAN rows when summed later.
      if ((blnEntryFlg) || (blnApproveFlg)) {
        stateUpdSwkSQL.append(" SELECT ").append("\n");
        stateUpdSwkSQL.append(" ?, ").append("\n");
        args.add(dto.getKaiCode());
        stateUpdSwkSQL.append(" ?, ").append("\n");
        args.add(dto.getUsrId());
        stateUpdSwkSQL.append(new StringBuilder(" dpk.").append("DPK_LVL_").append(dto.getDpkLvl()).toString()).append(", ").append("\n");
        stateUpdSwkSQL.append(new StringBuilder(" swk.").append("SWK_KMK_CODE").toString()).append(", ").append("\n");

        // This test uses endsWith("0") where the balance step uses equals("0"); the two give the
        // same result for the values "0", "1" and "2".
        if (dto.getDispLvl().endsWith("0")) {
          stateUpdSwkSQL.append(" NULL, ").append("\n");
        }
        else {
          stateUpdSwkSQL.append(" swk.").append("SWK_HKM_CODE").append(", ").append("\n");
        }

        if (!dto.getDispLvl().equals("2"))
          stateUpdSwkSQL.append(" NULL, ").append("\n");
        else {
          stateUpdSwkSQL.append(" swk.").append("SWK_UKM_CODE").append(", ").append("\n");
        }

        stateUpdSwkSQL.append(" kmksum.SUM_CODE, ").append("\n");
        stateUpdSwkSQL.append(strSQLSwkColumns).append(", ").append("\n");

        // Months after dto.getFromMonthTukido() get 0, as in the balance step.
        for (int numMonthCounter = 1; numMonthCounter <= 12; 
          numMonthCounter++) {
          if (numMonthCounter <= dto.getFromMonthTukido()) {
            // Running mode counts a line in its own month and every later month. A line in month 2
            // for 100, with up to month 4, gives months 2, 3 and 4 a value of 100 and month 1 a
            // value of 0.
            if (dto.getZanFlg() == 1) {
              stateUpdSwkSQL.append(" CASE ").append("\n");
              stateUpdSwkSQL.append(" WHEN swk.").append("SWK_TUKIDO").append(" <= ").append(numMonthCounter).append(" THEN ");
              stateUpdSwkSQL.append(" CASE WHEN kmk.").append("DC_KBN").append(" = swk.").append("SWK_DC_KBN").append(" THEN");
              stateUpdSwkSQL.append(" swk.").append("SWK_KIN").append(" ELSE -1 * (swk.").append("SWK_KIN").append(") END ");
              stateUpdSwkSQL.append(" ELSE 0 ");
              stateUpdSwkSQL.append(" END, ").append("\n");
            }
            else {
              // Movement mode counts a line only in the month equal to SWK_TUKIDO. The amount
              // stays positive when the line's debit/credit side matches the account's DC_KBN and
              // is negated otherwise.
              stateUpdSwkSQL.append(" CASE ").append("\n");
              stateUpdSwkSQL.append(" WHEN swk.").append("SWK_TUKIDO").append(" = ").append(numMonthCounter).append(" THEN ");
              stateUpdSwkSQL.append(" CASE WHEN kmk.").append("DC_KBN").append(" = swk.").append("SWK_DC_KBN").append(" THEN");
              stateUpdSwkSQL.append(" swk.").append("SWK_KIN");
              stateUpdSwkSQL.append(" ELSE -1 * (swk.").append("SWK_KIN").append(") END ");
              stateUpdSwkSQL.append(" ELSE 0 ");
              stateUpdSwkSQL.append(" END, ").append("\n");
            }
          } else {
            stateUpdSwkSQL.append(" 0, ").append("\n");
          }
        }

        stateUpdSwkSQL.append(" 0 ").append("\n");
        stateUpdSwkSQL.append(" FROM ").append("\n");
        // The joins match the balance step, so both sources yield the same account, summary and
        // department keys.
        stateUpdSwkSQL.append(" SWK_DTL swk ").append("\n");
        stateUpdSwkSQL.append(" INNER JOIN KMK_MST kmk ").append("\n");
        stateUpdSwkSQL.append(" ON  swk.KAI_CODE = kmk.KAI_CODE ").append("\n");
        stateUpdSwkSQL.append(" AND  swk.SWK_KMK_CODE = kmk.KMK_CODE ").append("\n");
        stateUpdSwkSQL.append(" INNER JOIN KMK_SUM_MST kmksum ").append("\n");
        stateUpdSwkSQL.append(" ON  swk.KAI_CODE = kmksum.KAI_CODE ").append("\n");
        stateUpdSwkSQL.append(" AND  swk.SWK_KMK_CODE = kmksum.KMK_CODE ").append("\n");
        stateUpdSwkSQL.append(" AND  kmksum.KMT_CODE = ? ").append("\n");
        args.add(dto.getItemSystem());
        stateUpdSwkSQL.append(" INNER JOIN DPK_MST dpk ").append("\n");
        stateUpdSwkSQL.append(" ON  swk.KAI_CODE = dpk.KAI_CODE ").append("\n");
        stateUpdSwkSQL.append(" AND  swk.SWK_DEP_CODE = dpk.DPK_DEP_CODE ").append("\n");
        stateUpdSwkSQL.append(" AND  dpk.DPK_SSK = ? ").append("\n");
        args.add(dto.getDpkSsk());
        setSqlWhereDpk(args);
        stateUpdSwkSQL.append(strSqlWhereDpk).append("\n");
        stateUpdSwkSQL.append(" WHERE swk.KAI_CODE = ? ").append("\n");
        args.add(dto.getKaiCode());
        stateUpdSwkSQL.append(" AND  swk.SWK_DEN_DATE >= ? ").append("\n");
        args.add(dto.getInitialDay());
        stateUpdSwkSQL.append(" AND  swk.SWK_DEN_DATE <= ? ").append("\n");
        args.add(dto.getEndDate());
        stateUpdSwkSQL.append(" AND  swk.SWK_KSN_KBN <= ? ").append("\n");
        args.add(dto.getKsnKbn());

        stateUpdSwkSQL.append(strSQLSwkKnrCondition).append("\n");
        setConditionProperty(dto.getBeginCode0(), dto.getEndCode0());
        setConditionProperty(dto.getBeginCode1(), dto.getEndCode1());
        setConditionProperty(dto.getBeginCode2(), dto.getEndCode2());

        // Entered lines are SWK_UPD_KBN 1, 11 and 12 and approved lines are 2 and 3. When both
        // flags are set, the union of both lists is used.
        if ((blnEntryFlg) && (!blnApproveFlg))
          stateUpdSwkSQL.append(" AND  swk.SWK_UPD_KBN IN (1, 11, 12) ");
        else if ((!blnEntryFlg) && (blnApproveFlg))
          stateUpdSwkSQL.append(" AND  swk.SWK_UPD_KBN IN (2, 3) ");
        else if ((blnEntryFlg) && (blnApproveFlg)) {
          stateUpdSwkSQL.append(" AND  swk.SWK_UPD_KBN IN (1, 2, 3, 11, 12) ");
        }

        setSqlInsert();
        strSQLInsert.append(stateUpdSwkSQL);

        Object[] argumentStateUpdSwk = args.toArray(new Object[args.size()]);
        DBUtil.execute(strSQLInsert.toString(), argumentStateUpdSwk);
        args.clear();
      }

      // numSequence is the level being rolled up. numKmkSumCount receives the count that
      // DBUtil.execute returns for each insert.
      int numSequence = 0;
      int numKmkSumCount = 0;

      StringBuilder amounMoneySQL = new StringBuilder();
      // Each pass sums rows of sequence n into their summary account and inserts them as sequence
      // n+1. The loop ends when the execute call returns 0, that is once no sequence-n row has a
      // summary account.
      do {
        amounMoneySQL.append(" SELECT ").append("\n");
        amounMoneySQL.append(" tmp.KAI_CODE, ").append("\n");
        amounMoneySQL.append(" tmp.USR_ID, ").append("\n");
        amounMoneySQL.append(" tmp.DEP_CODE, ").append("\n");
        amounMoneySQL.append(" tmp.SUM_KMK_CODE, ").append("\n");
        amounMoneySQL.append(" NULL, ").append("\n");
        amounMoneySQL.append(" NULL, ").append("\n");
        amounMoneySQL.append(" kmksum.SUM_CODE, ").append("\n");
        amounMoneySQL.append(" tmp.GROUP1_CODE, ").append("\n");
        amounMoneySQL.append(" tmp.GROUP2_CODE, ").append("\n");
        amounMoneySQL.append(" tmp.GROUP3_CODE, ").append("\n");
        // kmk is the summary account and kmk2 the account being rolled up. Matching DC_KBN adds
        // the month as is; otherwise it is negated, so a child of 500 on the opposite side adds
        // -500. NULL months count as 0.
        amounMoneySQL.append(" SUM(CASE WHEN kmk.DC_KBN = kmk2.DC_KBN THEN ");
        amounMoneySQL.append(" CASE WHEN tmp.TUKIDO_1 IS NULL THEN 0 ELSE tmp.TUKIDO_1 END ");
        amounMoneySQL.append(" ELSE ");
        amounMoneySQL.append(" CASE WHEN tmp.TUKIDO_1 IS NULL THEN -0 ELSE -(tmp.TUKIDO_1) END END), ");
        amounMoneySQL.append("\n");
        amounMoneySQL.append(" SUM(CASE WHEN kmk.DC_KBN = kmk2.DC_KBN THEN ");
        amounMoneySQL.append(" CASE WHEN tmp.TUKIDO_2 IS NULL THEN 0 ELSE tmp.TUKIDO_2 END ");
        amounMoneySQL.append(" ELSE ");
        amounMoneySQL.append(" CASE WHEN tmp.TUKIDO_2 IS NULL THEN -0 ELSE -(tmp.TUKIDO_2) END END), ");
        amounMoneySQL.append("\n");
        amounMoneySQL.append(" SUM(CASE WHEN kmk.DC_KBN = kmk2.DC_KBN THEN ");
        amounMoneySQL.append(" CASE WHEN tmp.TUKIDO_3 IS NULL THEN 0 ELSE tmp.TUKIDO_3 END ");
        amounMoneySQL.append(" ELSE ");
        amounMoneySQL.append(" CASE WHEN tmp.TUKIDO_3 IS NULL THEN -0 ELSE -(tmp.TUKIDO_3) END END), ");
        amounMoneySQL.append("\n");
        amounMoneySQL.append(" SUM(CASE WHEN kmk.DC_KBN = kmk2.DC_KBN THEN ");
        amounMoneySQL.append(" CASE WHEN tmp.TUKIDO_4 IS NULL THEN 0 ELSE tmp.TUKIDO_4 END ");
        amounMoneySQL.append(" ELSE ");
        amounMoneySQL.append(" CASE WHEN tmp.TUKIDO_4 IS NULL THEN -0 ELSE -(tmp.TUKIDO_4) END END), ");
        amounMoneySQL.append("\n");
        amounMoneySQL.append(" SUM(CASE WHEN kmk.DC_KBN = kmk2.DC_KBN THEN ");
        amounMoneySQL.append(" CASE WHEN tmp.TUKIDO_5 IS NULL THEN 0 ELSE tmp.TUKIDO_5 END ");
        amounMoneySQL.append(" ELSE ");
        amounMoneySQL.append(" CASE WHEN tmp.TUKIDO_5 IS NULL THEN -0 ELSE -(tmp.TUKIDO_5) END END), ");
        amounMoneySQL.append("\n");
        amounMoneySQL.append(" SUM(CASE WHEN kmk.DC_KBN = kmk2.DC_KBN THEN ");
        amounMoneySQL.append(" CASE WHEN tmp.TUKIDO_6 IS NULL THEN 0 ELSE tmp.TUKIDO_6 END ");
        amounMoneySQL.append(" ELSE ");
        amounMoneySQL.append(" CASE WHEN tmp.TUKIDO_6 IS NULL THEN -0 ELSE -(tmp.TUKIDO_6) END END), ");
        amounMoneySQL.append("\n");
        amounMoneySQL.append(" SUM(CASE WHEN kmk.DC_KBN = kmk2.DC_KBN THEN ");
        amounMoneySQL.append(" CASE WHEN tmp.TUKIDO_7 IS NULL THEN 0 ELSE tmp.TUKIDO_7 END ");
        amounMoneySQL.append(" ELSE ");
        amounMoneySQL.append(" CASE WHEN tmp.TUKIDO_7 IS NULL THEN -0 ELSE -(tmp.TUKIDO_7) END END), ");
        amounMoneySQL.append("\n");
        amounMoneySQL.append(" SUM(CASE WHEN kmk.DC_KBN = kmk2.DC_KBN THEN ");
        amounMoneySQL.append(" CASE WHEN tmp.TUKIDO_8 IS NULL THEN 0 ELSE tmp.TUKIDO_8 END ");
        amounMoneySQL.append(" ELSE ");
        amounMoneySQL.append(" CASE WHEN tmp.TUKIDO_8 IS NULL THEN -0 ELSE -(tmp.TUKIDO_8) END END), ");
        amounMoneySQL.append("\n");
        amounMoneySQL.append(" SUM(CASE WHEN kmk.DC_KBN = kmk2.DC_KBN THEN ");
        amounMoneySQL.append(" CASE WHEN tmp.TUKIDO_9 IS NULL THEN 0 ELSE tmp.TUKIDO_9 END ");
        amounMoneySQL.append(" ELSE ");
        amounMoneySQL.append(" CASE WHEN tmp.TUKIDO_9 IS NULL THEN -0 ELSE -(tmp.TUKIDO_9) END END), ");
        amounMoneySQL.append("\n");
        amounMoneySQL.append(" SUM(CASE WHEN kmk.DC_KBN = kmk2.DC_KBN THEN ");
        amounMoneySQL.append(" CASE WHEN tmp.TUKIDO_10 IS NULL THEN 0 ELSE tmp.TUKIDO_10 END ");
        amounMoneySQL.append(" ELSE ");
        amounMoneySQL.append(" CASE WHEN tmp.TUKIDO_10 IS NULL THEN -0 ELSE -(tmp.TUKIDO_10) END END), ");
        amounMoneySQL.append("\n");
        amounMoneySQL.append(" SUM(CASE WHEN kmk.DC_KBN = kmk2.DC_KBN THEN ");
        amounMoneySQL.append(" CASE WHEN tmp.TUKIDO_11 IS NULL THEN 0 ELSE tmp.TUKIDO_11 END ");
        amounMoneySQL.append(" ELSE ");
        amounMoneySQL.append(" CASE WHEN tmp.TUKIDO_11 IS NULL THEN -0 ELSE -(tmp.TUKIDO_11) END END), ");
        amounMoneySQL.append("\n");
        amounMoneySQL.append(" SUM(CASE WHEN kmk.DC_KBN = kmk2.DC_KBN THEN ");
        amounMoneySQL.append(" CASE WHEN tmp.TUKIDO_12 IS NULL THEN 0 ELSE tmp.TUKIDO_12 END ");
        amounMoneySQL.append(" ELSE ");
        amounMoneySQL.append(" CASE WHEN tmp.TUKIDO_12 IS NULL THEN -0 ELSE -(tmp.TUKIDO_12) END END), ");
        amounMoneySQL.append("\n");
        amounMoneySQL.append(" ? ").append("\n");
        // The first placeholder is the SEQUENCE column of the new rows, so its value, n+1, is
        // added before the join and WHERE values.
        args.add(Util.avoidNull(Integer.valueOf(numSequence + 1)));
        amounMoneySQL.append(" FROM ").append("\n");
        amounMoneySQL.append(" T_GL0340_WORK tmp ").append("\n");
        amounMoneySQL.append(" INNER JOIN KMK_SUM_MST kmksum ").append("\n");
        amounMoneySQL.append(" ON  tmp.KAI_CODE = kmksum.KAI_CODE ").append("\n");
        amounMoneySQL.append(" AND  tmp.SUM_KMK_CODE = kmksum.KMK_CODE ").append("\n");
        amounMoneySQL.append(" AND  kmksum.KMT_CODE = ? ").append("\n");
        args.add(dto.getItemSystem());
        amounMoneySQL.append(" INNER JOIN KMK_MST kmk ").append("\n");
        amounMoneySQL.append(" ON  tmp.KAI_CODE = kmk.KAI_CODE ").append("\n");
        amounMoneySQL.append(" AND  tmp.SUM_KMK_CODE = kmk.KMK_CODE ").append("\n");
        amounMoneySQL.append(" INNER JOIN KMK_MST kmk2 ").append("\n");
        amounMoneySQL.append(" ON  tmp.KAI_CODE = kmk2.KAI_CODE ").append("\n");
        amounMoneySQL.append(" AND  tmp.KMK_CODE = kmk2.KMK_CODE ").append("\n");
        amounMoneySQL.append(" WHERE tmp.KAI_CODE = ? ").append("\n");
        args.add(dto.getKaiCode());
        amounMoneySQL.append(" AND  tmp.USR_ID = ? ").append("\n");
        args.add(dto.getUsrId());
        // Rows with no summary account end the chain. They are not rolled up further.
        amounMoneySQL.append(" AND  tmp.SUM_KMK_CODE IS NOT NULL ").append("\n");
        amounMoneySQL.append(" AND  tmp.SEQUENCE = ? ").append("\n");
        args.add(Util.avoidNull(Integer.valueOf(numSequence)));
        amounMoneySQL.append(" GROUP BY ").append("\n");
        amounMoneySQL.append(" tmp.KAI_CODE, ").append("\n");
        amounMoneySQL.append(" tmp.USR_ID, ").append("\n");
        amounMoneySQL.append(" tmp.DEP_CODE, ").append("\n");
        amounMoneySQL.append(" tmp.SUM_KMK_CODE, ").append("\n");
        amounMoneySQL.append(" kmksum.SUM_CODE, ").append("\n");
        amounMoneySQL.append(" tmp.GROUP1_CODE, ").append("\n");
        amounMoneySQL.append(" tmp.GROUP2_CODE, ").append("\n");
        amounMoneySQL.append(" tmp.GROUP3_CODE ").append("\n");

        setSqlInsert();
        strSQLInsert.append(amounMoneySQL);

        Object[] argumentAmountMoney = args.toArray(new Object[args.size()]);
        // The inserted rows get NULL sub and lower codes, and their own KMK_CODE is the summary
        // code. The next pass can then roll them up by their own kmksum.SUM_CODE.
        numKmkSumCount = DBUtil.execute(strSQLInsert.toString(), argumentAmountMoney);
        args.clear();
        amounMoneySQL.setLength(0);
        // The SQL text is cleared and rebuilt each pass because the sequence values change.
        numSequence++;
      }

      while (numKmkSumCount != 0);
      // The name columns are built once and reused in every pass below. The ", " between calls
      // keeps exactly three name expressions.
      getNameColumns(dto.getKnrCol1(), 1);
      strSQLNameColumns.append(", ");
      getNameColumns(dto.getKnrCol2(), 2);
      strSQLNameColumns.append(", ");
      getNameColumns(dto.getKnrCol3(), 3);

      // DispLvl "1" adds a sub-account pass and "2" adds both sub and lower passes; any other
      // value runs only the account pass.
      int numTotalRowCount = 1;
      if (dto.getDispLvl().equals("1"))
        numTotalRowCount = 2;
      else if (dto.getDispLvl().equals("2")) {
        numTotalRowCount = 3;
      }

      StringBuilder strSQL = new StringBuilder();
      // Pass 0 writes account rows, pass 1 sub-account rows and pass 2 lower-level rows. Each pass
      // is one insert into T_GL0340, built from KMK_SUM_MST.
      for (numSequence = 0; numSequence < numTotalRowCount; numSequence++) {
        strSQL.append(" INSERT INTO T_GL0340 ").append("\n");
        strSQL.append(" ( ").append("\n");
        strSQL.append(" TMP_KAI_CODE, ").append("\n");
        strSQL.append(" TMP_USR_ID, ").append("\n");
        strSQL.append(" TMP_DEP_CODE, ").append("\n");
        strSQL.append(" TMP_DEP_NAME, ").append("\n");
        strSQL.append(" TMP_KMK_CODE, ").append("\n");
        strSQL.append(" TMP_KMK_NAME, ").append("\n");
        strSQL.append(" TMP_HKM_CODE, ").append("\n");
        strSQL.append(" TMP_HKM_NAME, ").append("\n");
        strSQL.append(" TMP_UKM_CODE, ").append("\n");
        strSQL.append(" TMP_UKM_NAME, ").append("\n");
        strSQL.append(" TMP_KNR_CODE_1, ").append("\n");
        strSQL.append(" TMP_KNR_CODE_2, ").append("\n");
        strSQL.append(" TMP_KNR_CODE_3, ").append("\n");
        strSQL.append(" TMP_KNR_NAME_1, ").append("\n");
        strSQL.append(" TMP_KNR_NAME_2, ").append("\n");
        strSQL.append(" TMP_KNR_NAME_3, ").append("\n");
        strSQL.append(" TMP_TUKI_1, ").append("\n");
        strSQL.append(" TMP_TUKI_2, ").append("\n");
        strSQL.append(" TMP_TUKI_3, ").append("\n");
        strSQL.append(" TMP_TUKI_4, ").append("\n");
        strSQL.append(" TMP_TUKI_5, ").append("\n");
        strSQL.append(" TMP_TUKI_6, ").append("\n");
        strSQL.append(" TMP_TUKI_7, ").append("\n");
        strSQL.append(" TMP_TUKI_8, ").append("\n");
        strSQL.append(" TMP_TUKI_9, ").append("\n");
        strSQL.append(" TMP_TUKI_10, ").append("\n");
        strSQL.append(" TMP_TUKI_11, ").append("\n");
        strSQL.append(" TMP_TUKI_12, ").append("\n");
        strSQL.append(" TMP_FIRST_SUM, ").append("\n");
        strSQL.append(" TMP_LATER_SUM, ").append("\n");
        strSQL.append(" TMP_TOTAL_SUM, ").append("\n");
        strSQL.append(" TMP_DC_KBN, ").append("\n");
        strSQL.append(" TMP_SUM_KBN, ").append("\n");
        strSQL.append(" TMP_ODR ").append("\n");
        strSQL.append(" ) ").append("\n");
        strSQL.append(" SELECT ").append("\n");
        strSQL.append(" kmksum.KAI_CODE, ").append("\n");
        strSQL.append(" ?, ").append("\n");
        args.add(dto.getUsrId());
        strSQL.append(new StringBuilder(" dpk.").append("DPK_LVL_").append(dto.getDpkLvl()).toString()).append(", ").append("\n");
        strSQL.append(new StringBuilder(" bmn.").append("DEP_NAME").toString()).append(", ").append("\n");
        strSQL.append(" tmp.KMK_CODE, ").append("\n");

        // The five columns fill KMK_NAME, HKM_CODE, HKM_NAME, UKM_CODE and UKM_NAME. Each pass
        // fills only the fields for its own level and leaves the others NULL.
        if (numSequence == 0) {
          strSQL.append(" kmksum.KOK_NAME, NULL, NULL, NULL, NULL, ").append("\n");
        }
        else if (numSequence == 1) {
          strSQL.append(" NULL, tmp.HKM_CODE, hkm.HKM_NAME, NULL, NULL, ").append("\n");
        }
        else {
          strSQL.append(" NULL, tmp.HKM_CODE, NULL, tmp.UKM_CODE, ukm.UKM_NAME, ").append("\n");
        }

        strSQL.append(" tmp.GROUP1_CODE, ").append("\n");
        strSQL.append(" tmp.GROUP2_CODE, ").append("\n");
        strSQL.append(" tmp.GROUP3_CODE, ").append("\n");
        strSQL.append(strSQLNameColumns).append(", ").append("\n");
        strSQL.append(" SUM(TUKIDO_1), ").append("\n");
        strSQL.append(" SUM(TUKIDO_2), ").append("\n");
        strSQL.append(" SUM(TUKIDO_3), ").append("\n");
        strSQL.append(" SUM(TUKIDO_4), ").append("\n");
        strSQL.append(" SUM(TUKIDO_5), ").append("\n");
        strSQL.append(" SUM(TUKIDO_6), ").append("\n");
        strSQL.append(" SUM(TUKIDO_7), ").append("\n");
        strSQL.append(" SUM(TUKIDO_8), ").append("\n");
        strSQL.append(" SUM(TUKIDO_9), ").append("\n");
        strSQL.append(" SUM(TUKIDO_10), ").append("\n");
        strSQL.append(" SUM(TUKIDO_11), ").append("\n");
        strSQL.append(" SUM(TUKIDO_12), ").append("\n");

        // In running-balance mode the first-half total is the month value at
        // dto.getFromMonthTukido() capped at 6, and the later and total columns take that month
        // itself. With 8, these are TUKIDO_6, TUKIDO_8 and TUKIDO_8.
        if (dto.getZanFlg() == 1) {
          if (dto.getFromMonthTukido() < 6)
            strSQL.append(" SUM(TUKIDO_").append(dto.getFromMonthTukido()).append("), ").append("\n");
          else {
            strSQL.append(" SUM(TUKIDO_6), ").append("\n");
          }
          strSQL.append(" SUM(TUKIDO_").append(dto.getFromMonthTukido()).append("), ").append("\n");
          strSQL.append(" SUM(TUKIDO_").append(dto.getFromMonthTukido()).append("), ").append("\n");
        }
        else {
          // Movement mode sums months 1–6 for the first half, 7–12 for the second half and all
          // twelve for the total.
          strSQL.append(" SUM(TUKIDO_1 + TUKIDO_2 + TUKIDO_3 + TUKIDO_4 + TUKIDO_5 + TUKIDO_6), ").append("\n");
          strSQL.append(" SUM(TUKIDO_7 + TUKIDO_8 + TUKIDO_9 + TUKIDO_10 + TUKIDO_11 + TUKIDO_12), ").append("\n");
          strSQL.append(" SUM(TUKIDO_1 + TUKIDO_2 + TUKIDO_3 + TUKIDO_4 + TUKIDO_5 + TUKIDO_6").append("\n");
          strSQL.append(" + TUKIDO_7 + TUKIDO_8 + TUKIDO_9 + TUKIDO_10 + TUKIDO_11 + TUKIDO_12), ").append("\n");
        }

        strSQL.append(" NULL, ").append("\n");
        strSQL.append(" NULL, ").append("\n");
        strSQL.append(" kmksum.ODR ").append("\n");
        strSQL.append(" FROM ").append("\n");
        strSQL.append(" KMK_SUM_MST kmksum ").append("\n");
        strSQL.append(" INNER JOIN DPK_MST dpk ").append("\n");
        strSQL.append(" ON  kmksum.KAI_CODE = dpk.KAI_CODE ").append("\n");
        strSQL.append(" AND  dpk.DPK_SSK = ? ").append("\n");
        args.add(dto.getDpkSsk());
        // The level number is written into the text, not bound, so no value is added for it.
        strSQL.append(" AND  dpk.DPK_LVL = ").append(dto.getDpkLvl()).append("\n");
        setSqlWhereDpk(args);
        strSQL.append(strSqlWhereDpk).append("\n");
        strSQL.append(" LEFT OUTER JOIN BMN_MST bmn ").append("\n");
        strSQL.append(" ON  dpk.KAI_CODE = bmn.KAI_CODE ").append("\n");
        strSQL.append(" AND  dpk.DPK_DEP_CODE = bmn.DEP_CODE ").append("\n");
        strSQL.append(" INNER JOIN KMK_MST kmk ").append("\n");
        strSQL.append(" ON    kmksum.KAI_CODE = kmk.KAI_CODE ").append("\n");
        strSQL.append(" AND    kmksum.KMK_CODE = kmk.KMK_CODE ").append("\n");
        // The outer join keeps every shown account for each matching department. Accounts with no
        // work rows still get a row, with NULL sums.
        strSQL.append(" LEFT OUTER JOIN T_GL0340_WORK tmp ").append("\n");
        strSQL.append(" ON  kmksum.KAI_CODE = tmp.KAI_CODE ").append("\n");
        strSQL.append(" AND  kmksum.KMK_CODE = tmp.KMK_CODE ").append("\n");
        strSQL.append(" AND  dpk.KAI_CODE = tmp.KAI_CODE ").append("\n");
        strSQL.append(" AND  dpk.DPK_DEP_CODE = tmp.DEP_CODE ").append("\n");
        strSQL.append(" AND  tmp.USR_ID = ? ").append("\n");
        args.add(dto.getUsrId());
        strSQL.append(" LEFT OUTER JOIN HKM_MST hkm ").append("\n");
        strSQL.append(" ON  tmp.KAI_CODE = hkm.KAI_CODE ").append("\n");
        strSQL.append(" AND  tmp.KMK_CODE = hkm.KMK_CODE ").append("\n");
        strSQL.append(" AND  tmp.HKM_CODE = hkm.HKM_CODE ").append("\n");
        strSQL.append(" LEFT OUTER JOIN UKM_MST ukm ").append("\n");
        strSQL.append(" ON  tmp.KAI_CODE = ukm.KAI_CODE ").append("\n");
        strSQL.append(" AND  tmp.KMK_CODE = ukm.KMK_CODE ").append("\n");
        strSQL.append(" AND  tmp.HKM_CODE = ukm.HKM_CODE ").append("\n");
        strSQL.append(" AND   tmp.UKM_CODE = ukm.UKM_CODE ").append("\n");
        // Name-master joins from getNameColumns go after the HKM and UKM joins, so they can
        // reference tmp.GROUPn_CODE.
        strSQL.append(strSQLNameCondition).append("\n");
        strSQL.append(" WHERE   kmksum.KAI_CODE = ? ").append("\n");
        args.add(dto.getKaiCode());
        strSQL.append(" AND    kmksum.KMT_CODE = ? ").append("\n");
        args.add(dto.getItemSystem());
        strSQL.append(" AND    kmksum.HYJ_KBN = 1 ").append("\n");

        // The sub and lower passes keep only work rows that carry that code. Rolled-up summary
        // rows have NULL codes there, so they appear only in pass 0.
        if (numSequence == 1) {
          strSQL.append(" AND  tmp.HKM_CODE IS NOT NULL ").append("\n");
        }
        else if (numSequence == 2)
          strSQL.append(" AND  tmp.UKM_CODE IS NOT NULL ").append("\n");
        strSQL.append(" GROUP BY ").append("\n");
        strSQL.append(" kmksum.KAI_CODE, ").append("\n");
        strSQL.append(new StringBuilder(" dpk.").append("DPK_LVL_").append(dto.getDpkLvl()).toString()).append(", ").append("\n");
        strSQL.append(new StringBuilder(" bmn.").append("DEP_NAME").toString()).append(", ").append("\n");
        strSQL.append(" tmp.KMK_CODE, ").append("\n");

        if (numSequence == 0) {
          strSQL.append(" kmksum.KOK_NAME, ").append("\n");
        }
        else if (numSequence == 1) {
          strSQL.append(" tmp.HKM_CODE, hkm.HKM_NAME, ").append("\n");
        } else if (numSequence == 2) {
          strSQL.append(" tmp.HKM_CODE, tmp.UKM_CODE, ukm.UKM_NAME, ").append("\n");
        }

        strSQL.append(" tmp.GROUP1_CODE, ").append("\n");
        strSQL.append(" tmp.GROUP2_CODE, ").append("\n");
        strSQL.append(" tmp.GROUP3_CODE, ").append("\n");
        strSQL.append(strSQLNameColumns).append(", ").append("\n");
        strSQL.append(" kmksum.ODR ").append("\n");

        // The values run: user, DPK_SSK, hierarchy filters, user, company, item system, the order
        // the placeholders appear in.
        Object[] argument = args.toArray(new Object[args.size()]);
        numKmkSumCount = DBUtil.execute(strSQL.toString(), argument);
        args.clear();
        strSQL.setLength(0);
      }

      // Success returns an empty string; failures surface only as TException.
      return "";
    }
    catch (ParseException ex) {
      throw new TException(ex);
    }
    }
  }

  /**
   * Builds the parameter map passed to insertBalanceData from the static dto, so it may run only
   * after doProcess has assigned dto.
   */
  private static Map<String, Object> getParameter()
  {
    StringBuilder zanKnrCol = new StringBuilder();
    StringBuilder swkKnrCol = new StringBuilder();

    // Joins the three balance-side code columns with commas, for example "a,b,c". The journal-side
    // trio below is built the same way.
    zanKnrCol.append(dto.getZanKnrCol1()).append(",");
    zanKnrCol.append(dto.getZanKnrCol2()).append(",");
    zanKnrCol.append(dto.getZanKnrCol3());

    swkKnrCol.append(dto.getSwkKnrCol1()).append(",");
    swkKnrCol.append(dto.getSwkKnrCol2()).append(",");
    swkKnrCol.append(dto.getSwkKnrCol3());

    Map<String, Object> conditionMap = new HashMap<>();
    conditionMap.put("KaiCode", dto.getKaiCode());
    conditionMap.put("UserID", dto.getUsrId());
    conditionMap.put("ItemSystem", dto.getItemSystem());
    conditionMap.put("DpkSsk", dto.getDpkSsk());
    conditionMap.put("DpkLvl", dto.getDpkLvl());
    conditionMap.put("DownDepKbn", dto.getUdrDepKbn());

    conditionMap.put("UpDepCode", dto.getUprDepCode());
    conditionMap.put("DepCode", dto.getDepCode());

    conditionMap.put("DispLvl", dto.getDispLvl());

    conditionMap.put("UpdKbn", dto.getUpdKbn());
    conditionMap.put("KsnKbn", dto.getKsnKbn());
    // KanriCodeCol1 gets the journal-side trio and KanriCodeCol2 the balance-side trio.
    conditionMap.put("KanriCodeCol1", swkKnrCol.toString());
    conditionMap.put("KanriCodeCol2", zanKnrCol.toString());
    conditionMap.put("BeginCode0", dto.getBeginCode0());
    conditionMap.put("EndCode0", dto.getEndCode0());
    conditionMap.put("BeginCode1", dto.getBeginCode1());
    conditionMap.put("EndCode1", dto.getEndCode1());
    conditionMap.put("BeginCode2", dto.getBeginCode2());
    conditionMap.put("EndCode2", dto.getEndCode2());
    conditionMap.put("PrgID", dto.getPrgId());
    conditionMap.put("StrDate", dto.getStringInitialDay());
    conditionMap.put("EndDate", dto.getStringEndDate());

    // Both flags are always passed as true.
    conditionMap.put("isOccurGet", Boolean.valueOf(true));
    conditionMap.put("isItemSummary", Boolean.valueOf(true));

    return conditionMap;
  }
}
