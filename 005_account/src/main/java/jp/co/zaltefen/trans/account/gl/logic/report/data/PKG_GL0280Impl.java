/*
 * Builds one company's and one user's item-by-management-code totals for a report into the
 * T_GL0280 work table. doProcess first clears earlier rows in T_GL0280 and T2_GL0280 and maps the
 * three chosen management-code columns to name kinds. It then asks the trial-balance logic to load
 * balances, using conditions that getParameter reads from the shared dto. Finally it runs one
 * INSERT ... SELECT that sums T2_GL0280 rows with names looked up from the master tables. The SQL
 * pieces, bind list and parameter object are static fields that every doProcess call resets and
 * reuses, so the helper methods work only inside a run.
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
 * 項目別管理桁毎集計(明細行) PKG_GL0280<br>
 */
public class PKG_GL0280Impl implements PKG_GL0280 {

    /** パラメータ */
    private static ItemSeparateManagementCodeDto dto;

    /** 選択する名称カラム */
    private static StringBuilder strSQLNameColumns;

    /** GROUP BY句に使用する名称カラム */
    private static StringBuilder strSQLNameGroupColumns;

    /** 名称マスタのJOIN条件 */
    private static StringBuilder strSQLNameCondition;

    /** バインド変数配列 */
    private static List args = null;

    /** 名称区分 */
    private static int KNR_TYPE_NONE = 0;
    /**
     * Name kinds 0 to 8 each select a name column and master join in getNameColumns. Kind 9 has no
     * constant: it is the summary business-partner case, which reaches the final else branch of
     * both name helpers.
     */
    private static int KNR_TYPE_TRI = 1;
    private static int KNR_TYPE_EMP = 2;
    private static int KNR_TYPE_KNR1 = 3;
    private static int KNR_TYPE_KNR2 = 4;
    private static int KNR_TYPE_KNR3 = 5;
    private static int KNR_TYPE_KNR4 = 6;
    private static int KNR_TYPE_KNR5 = 7;
    private static int KNR_TYPE_KNR6 = 8;

    /**
     * 選択された集計桁の区分を名称区分に変換する。<br>
     * 
     * @param inGroupIndex 集計桁
     * @return 名称区分
     */
    private static int getConvertedGroupIndex(int inGroupIndex) {
        int numIndex = 0;

        // Screen value 0 or 1 is kept, 2 becomes 9, and 3 or more drops by one. For example 4
        // gives 3 (KNR_TYPE_KNR1) and 9 gives 8 (KNR_TYPE_KNR6).
        numIndex = inGroupIndex;
        // 2は集計取引先(9)、3以上は一つ前の名称区分に対応する
        if (inGroupIndex == 2) {
            numIndex = 9;
        } else if (inGroupIndex >= 3) {
            numIndex--;
        }
        return numIndex;
    }

    /**
     * 該当する名称カラムを取得する <br>
     * 
     * @param inColIndex 名称区分
     * @param inGroupIndex 管理コード列の番号(1～3)
     */
    private static void getNameColumns(int inColIndex, int inGroupIndex) {

        // The column text and join text are built locally and appended to the shared static
        // builders only at the end. The caller puts the ", " separator between the three calls.
        StringBuilder outColumnName = new StringBuilder();
        StringBuilder outTableCondition = new StringBuilder();

        StringBuilder strGroupColumn = new StringBuilder();
        // inGroupIndex picks which T2_GL0280 code column (1 to 3) the master join matches on. With
        // 2 this gives " tmp.TMP_KNR_CODE_2".
        strGroupColumn.append(" tmp.TMP_KNR_CODE_").append(inGroupIndex);

        if (!Util.isNullOrEmpty(outColumnName)) {
            outColumnName.append(", ");
        }

        // 0：無し
        if (inColIndex == KNR_TYPE_NONE) {
            // With no management kind, the name slot selects a NULL constant and adds no join.
            // This keeps the SELECT list the same width as the INSERT column list.
            outColumnName.append("NULL");
        }
        // 1：取引先マスター
        else if (inColIndex == KNR_TYPE_TRI) {
            // Each master is joined with LEFT OUTER JOIN on company and code, so a code missing
            // from the master keeps its row and gets a null name.
            outColumnName.append("tri.TRI_NAME");
            outTableCondition.append(" LEFT OUTER JOIN TRI_MST tri ");
            outTableCondition.append(" ON\ttmp.KAI_CODE = tri.KAI_CODE ");
            outTableCondition.append(" AND ").append(strGroupColumn).append(" = tri.TRI_CODE ");
        }
        // 2：社員マスター
        else if (inColIndex == KNR_TYPE_EMP) {
            outColumnName.append("emp.EMP_NAME");
            outTableCondition.append(" LEFT OUTER JOIN EMP_MST emp ");
            outTableCondition.append(" ON\ttmp.KAI_CODE = emp.KAI_CODE ");
            outTableCondition.append(" AND ").append(strGroupColumn).append(" = emp.EMP_CODE ");
        }
        // 3：管理1マスター
        else if (inColIndex == KNR_TYPE_KNR1) {
            outColumnName.append("knr1.KNR_NAME_1");
            outTableCondition.append(" LEFT OUTER JOIN KNR1_MST knr1 ");
            outTableCondition.append(" ON\ttmp.KAI_CODE = knr1.KAI_CODE ");
            outTableCondition.append(" AND ").append(strGroupColumn).append(" = knr1.KNR_CODE_1 ");
        }
        // 4：管理2マスター
        else if (inColIndex == KNR_TYPE_KNR2) {
            outColumnName.append("knr2.KNR_NAME_2");
            outTableCondition.append(" LEFT OUTER JOIN KNR2_MST knr2 ");
            outTableCondition.append(" ON\ttmp.KAI_CODE = knr2.KAI_CODE ");
            outTableCondition.append(" AND ").append(strGroupColumn).append(" = knr2.KNR_CODE_2 ");
        }
        // 5：管理3マスター
        else if (inColIndex == KNR_TYPE_KNR3) {
            outColumnName.append("knr3.KNR_NAME_3");
            outTableCondition.append(" LEFT OUTER JOIN KNR3_MST knr3 ");
            outTableCondition.append(" ON\ttmp.KAI_CODE = knr3.KAI_CODE ");
            outTableCondition.append(" AND ").append(strGroupColumn).append(" = knr3.KNR_CODE_3 ");
        }
        // 6：管理4マスター
        else if (inColIndex == KNR_TYPE_KNR4) {
            outColumnName.append("knr4.KNR_NAME_4");
            outTableCondition.append(" LEFT OUTER JOIN KNR4_MST knr4 ");
            outTableCondition.append(" ON\ttmp.KAI_CODE = knr4.KAI_CODE ");
            outTableCondition.append(" AND ").append(strGroupColumn).append(" = knr4.KNR_CODE_4 ");
        }
        // 7：管理5マスター
        else if (inColIndex == KNR_TYPE_KNR5) {
            outColumnName.append("knr5.KNR_NAME_5");
            outTableCondition.append(" LEFT OUTER JOIN KNR5_MST knr5 ");
            outTableCondition.append(" ON\ttmp.KAI_CODE = knr5.KAI_CODE ");
            outTableCondition.append(" AND ").append(strGroupColumn).append(" = knr5.KNR_CODE_5 ");
        }
        // 8：管理6マスター
        else if (inColIndex == KNR_TYPE_KNR6) {
            outColumnName.append("knr6.KNR_NAME_6");
            outTableCondition.append(" LEFT OUTER JOIN KNR6_MST knr6 ");
            outTableCondition.append(" ON\ttmp.KAI_CODE = knr6.KAI_CODE ");
            outTableCondition.append(" AND ").append(strGroupColumn).append(" = knr6.KNR_CODE_6 ");
        }
        // 9：取引先マスター(集計取引先)
        else {
            // The summary case joins TRI_MST twice. trisum finds the partner for the row's code.
            // trisumname then finds the partner named by trisum.SUM_CODE, or by the code itself
            // when SUM_CODE is null. For example, code A with SUM_CODE B shows B's name, and code
            // C with no SUM_CODE shows C's own name.
            outColumnName.append("trisumname.TRI_NAME");
            outTableCondition.append(" LEFT OUTER JOIN TRI_MST trisum ");
            outTableCondition.append(" ON\ttmp.KAI_CODE = trisum.KAI_CODE ");
            outTableCondition.append(" AND ").append(strGroupColumn).append(" = trisum.TRI_CODE ");

            outTableCondition.append(" LEFT OUTER JOIN TRI_MST trisumname ");
            outTableCondition.append(" ON\ttrisum.KAI_CODE = trisumname.KAI_CODE ");
            outTableCondition.append(" AND\tCASE WHEN trisum.SUM_CODE IS NULL THEN ").append(strGroupColumn);
            outTableCondition.append(" ELSE trisum.SUM_CODE END ");
            outTableCondition.append(" = trisumname.TRI_CODE ");
        }

        // Appending to the static builders means the order of the three calls decides which name
        // lands in TMP_KNR_NAME_1, _2 and _3.
        strSQLNameColumns.append(outColumnName);
        strSQLNameCondition.append(outTableCondition);
    }

    /**
     * GROUP BY句に使用する名称カラムを追加する。 <br>
     * 
     * @param inColIndex 名称区分
     */
    private static void getNameGroupColumns(int inColIndex) {
        // 1：取引先マスター
        if (inColIndex == KNR_TYPE_TRI) {
            // The caller skips KNR_TYPE_NONE, so 0 never reaches here. The caller also adds a
            // trailing ", " after each name column, because kmk.DC_KBN is appended after this list
            // in the GROUP BY.
            strSQLNameGroupColumns.append("tri.TRI_NAME");
        }
        // 2：社員マスター
        else if (inColIndex == KNR_TYPE_EMP) {
            strSQLNameGroupColumns.append("emp.EMP_NAME");
        }
        // 3：管理1マスター
        else if (inColIndex == KNR_TYPE_KNR1) {
            strSQLNameGroupColumns.append("knr1.KNR_NAME_1");
        }
        // 4：管理2マスター
        else if (inColIndex == KNR_TYPE_KNR2) {
            strSQLNameGroupColumns.append("knr2.KNR_NAME_2");
        }
        // 5：管理3マスター
        else if (inColIndex == KNR_TYPE_KNR3) {
            strSQLNameGroupColumns.append("knr3.KNR_NAME_3");
        }
        // 6：管理4マスター
        else if (inColIndex == KNR_TYPE_KNR4) {
            strSQLNameGroupColumns.append("knr4.KNR_NAME_4");
        }
        // 7：管理5マスター
        else if (inColIndex == KNR_TYPE_KNR5) {
            strSQLNameGroupColumns.append("knr5.KNR_NAME_5");
        }
        // 8：管理6マスター
        else if (inColIndex == KNR_TYPE_KNR6) {
            strSQLNameGroupColumns.append("knr6.KNR_NAME_6");
        }
        // 9：取引先マスター(集計取引先)
        else {
            // This branch takes any value not matched above, which here means the summary partner
            // case 9. It must name the same trisumname column that getNameColumns selects.
            strSQLNameGroupColumns.append("trisumname.TRI_NAME");
        }
    }

    /**
     * @see jp.co.zaltefen.trans.account.gl.logic.report.data.PKG_GL0280#doProcess(jp.co.zaltefen.trans.account.gl.logic.report.data.ItemSeparateManagementCodeDto)
     */
    @Override
    public String doProcess(ItemSeparateManagementCodeDto parameter) throws TException {
        // All working state lives in static fields, and every call resets them here before use.
        // Calls are serialized on the class so that one run's state is not mixed with another's.
        synchronized (PKG_GL0280Impl.class) {
        try {

            // ***********************************************************************************************
            // 初期化処理
            // ***********************************************************************************************
            // パラメータ
            dto = new ItemSeparateManagementCodeDto();

            // バインド変数配列
            args = new LinkedList();

            // 選択する名称カラム
            strSQLNameColumns = new StringBuilder();

            // 名称マスタのJOIN条件
            strSQLNameCondition = new StringBuilder();

            // GROUP BY句に使用する名称カラム
            strSQLNameGroupColumns = new StringBuilder();

            int numGroupIndex1 = 0;
            int numGroupIndex2 = 0;
            int numGroupIndex3 = 0;

            // ***********************************************************************************************
            // 変数の設定
            // ***********************************************************************************************
            dto = parameter;

            // ***********************************************************************************************
            // 一時テーブル削除
            // ***********************************************************************************************
            // 会社コードとユーザーIDに該当するT_GL0280、T2_GL0280のデータを削除する。
            StringBuilder deleteTGL0280 = new StringBuilder();
            deleteTGL0280.append(" DELETE ");
            deleteTGL0280.append(" FROM\tT_GL0280 ");
            deleteTGL0280.append(" WHERE TMP_KAI_CODE = ? ");
            deleteTGL0280.append(" AND TMP_USR_ID = ? ");

            // Removing this company's and user's earlier rows from both work tables means a rerun
            // neither stacks totals on old rows nor mixes in old balances.
            DBUtil.execute(deleteTGL0280.toString(), new Object[] { dto.getKaiCode(), dto.getUsrId() });

            StringBuilder deleteT2GL0280 = new StringBuilder();
            deleteT2GL0280.append(" DELETE ");
            deleteT2GL0280.append(" FROM T2_GL0280");
            deleteT2GL0280.append(" WHERE KAI_CODE = ? ");
            deleteT2GL0280.append(" AND USR_ID = ? ");

            DBUtil.execute(deleteT2GL0280.toString(), new Object[] { dto.getKaiCode(), dto.getUsrId() });

            // ***********************************************************************************************
            // 該当する名称カラムを取得する
            // ***********************************************************************************************
            // 選択された区分値を名称区分に変換する
            numGroupIndex1 = getConvertedGroupIndex(dto.getKnrCol1());
            numGroupIndex2 = getConvertedGroupIndex(dto.getKnrCol2());
            numGroupIndex3 = getConvertedGroupIndex(dto.getKnrCol3());

            // 該当する名称カラムを取得する
            getNameColumns(numGroupIndex1, 1);
            strSQLNameColumns.append(", ");

            getNameColumns(numGroupIndex2, 2);
            strSQLNameColumns.append(", ");

            getNameColumns(numGroupIndex3, 3);

            // GROUP BY句に使用する名称カラム
            if (numGroupIndex1 != KNR_TYPE_NONE) {
                getNameGroupColumns(numGroupIndex1);
                strSQLNameGroupColumns.append(", ");
            }
            if (numGroupIndex2 != KNR_TYPE_NONE) {
                getNameGroupColumns(numGroupIndex2);
                strSQLNameGroupColumns.append(", ");
            }
            if (numGroupIndex3 != KNR_TYPE_NONE) {
                getNameGroupColumns(numGroupIndex3);
                strSQLNameGroupColumns.append(", ");
            }

            // ***********************************************************************************************
            // 試算表を呼んで、T2_GL0280に挿入する
            // ***********************************************************************************************
            S2Container s2Container = SingletonS2ContainerFactory.getContainer();
            // The trial-balance logic is taken from the Seasar singleton container rather than
            // created here.
            BalanceTrialBalanceLogic balanceTrialBalanceLogic = (BalanceTrialBalanceLogic) s2Container
                .getComponent(BalanceTrialBalanceLogic.class);

            Map<String, Object> param = getParameter();
            // The INSERT below reads only T2_GL0280 rows for this company and user, so this call
            // must run after the deletes and before the INSERT.
            Map<String, Object> returnMap = balanceTrialBalanceLogic.insertBalanceData(param);
            String strMsg = (String) returnMap.get("outMsg");

            // A non-empty outMsg is how the trial-balance logic reports failure. It becomes a
            // TException, and no rows are copied into T_GL0280.
            if (!Util.isNullOrEmpty(strMsg)) {
                throw new TException(strMsg);
            }

            // ***********************************************************************************************
            // T2_GL0280からT_GL0280にデータ移送
            // ***********************************************************************************************
            StringBuilder strSQL = new StringBuilder();
            // Each SELECT item must match this column list by position. The three name slots from
            // strSQLNameColumns fill TMP_KNR_NAME_1..3 after the three code columns.
            strSQL.append(" INSERT INTO T_GL0280 ").append("\n");
            strSQL.append(" ( ").append("\n");
            strSQL.append(" TMP_KAI_CODE, ").append("\n");
            strSQL.append(" TMP_PRG_ID, ").append("\n");
            strSQL.append(" TMP_USR_ID, ").append("\n");
            strSQL.append(" TMP_KMK_CODE, ").append("\n");
            strSQL.append(" TMP_KMK_NAME, ").append("\n");
            strSQL.append(" TMP_HKM_CODE, ").append("\n");
            strSQL.append(" TMP_HKM_NAME, ").append("\n");
            strSQL.append(" TMP_UKM_CODE, ").append("\n");
            strSQL.append(" TMP_UKM_NAME, ").append("\n");
            strSQL.append(" TMP_DEP_CODE, ").append("\n");
            strSQL.append(" TMP_DEP_NAME, ").append("\n ");
            strSQL.append(" TMP_KNR_CODE_1, ").append("\n");
            strSQL.append(" TMP_KNR_CODE_2, ").append("\n");
            strSQL.append(" TMP_KNR_CODE_3, ").append("\n");
            strSQL.append(" TMP_KNR_NAME_1, ").append("\n");
            strSQL.append(" TMP_KNR_NAME_2, ").append("\n");
            strSQL.append(" TMP_KNR_NAME_3, ").append("\n");
            strSQL.append(" TMP_DC_KBN, ").append("\n");
            strSQL.append(" TMP_ZEN_ZAN, ").append("\n");
            strSQL.append(" TMP_DR_KIN, ").append("\n");
            strSQL.append(" TMP_CR_KIN ").append("\n");
            strSQL.append(" ) ").append("\n");
            strSQL.append(" SELECT ").append("\n");
            strSQL.append(" tmp.KAI_CODE, ").append("\n");
            strSQL.append(" ?, ").append("\n");
            // Bind values are added in the same order as their ? marks in the text: program ID
            // here, then company code and user ID in the WHERE.
            args.add(dto.getPrgId());
            strSQL.append(" tmp.USR_ID, ").append("\n");
            strSQL.append(" tmp.TMP_KMK_CODE, ").append("\n");
            strSQL.append(" kmk.KMK_NAME, ").append("\n");
            strSQL.append(" tmp.TMP_HKM_CODE, ").append("\n");
            strSQL.append(" hkm.HKM_NAME, ");
            strSQL.append(" tmp.TMP_UKM_CODE,").append("\n");
            strSQL.append(" ukm.UKM_NAME, ");
            strSQL.append(" tmp.TMP_DEP_CODE, ").append("\n");
            strSQL.append(" bmn.DEP_NAME, ").append("\n");

            // For the summary partner case, the stored code is the summary code when one exists.
            // For example, raw codes X and Y that both have SUM_CODE Z become one row with code Z
            // and their amounts added together.
            if (numGroupIndex1 == 9) {
                strSQL.append(" CASE WHEN trisum.SUM_CODE IS NULL THEN tmp.TMP_KNR_CODE_1 ");
                strSQL.append(" ELSE trisum.SUM_CODE END ,").append("\n");
            } else {
                strSQL.append(" tmp.TMP_KNR_CODE_1, ").append("\n");
            }
            if (numGroupIndex2 == 9) {
                strSQL.append(" CASE WHEN trisum.SUM_CODE IS NULL THEN tmp.TMP_KNR_CODE_2 ");
                strSQL.append(" ELSE trisum.SUM_CODE END ,").append("\n");
            } else {
                strSQL.append(" tmp.TMP_KNR_CODE_2, ").append("\n");
            }
            if (numGroupIndex3 == 9) {
                strSQL.append(" CASE WHEN trisum.SUM_CODE IS NULL THEN tmp.TMP_KNR_CODE_3 ");
                strSQL.append(" ELSE trisum.SUM_CODE END ,").append("\n");
            } else {
                strSQL.append(" tmp.TMP_KNR_CODE_3, ").append("\n");
            }
            // strSQLNameColumns does not end with a comma, so one is added before the debit/credit
            // kind column.
            strSQL.append(strSQLNameColumns).append(", ");
            strSQL.append(" kmk.DC_KBN, ").append("\n");
            strSQL.append(" SUM(tmp.TMP_ZEN_ZAN), ").append("\n");
            strSQL.append(" SUM(tmp.TMP_DR_KIN), ").append("\n");
            strSQL.append(" SUM(tmp.TMP_CR_KIN) ").append("\n");
            strSQL.append(" FROM ").append("\n");
            strSQL.append(" T2_GL0280 tmp ").append("\n");
            // The INNER JOIN with SUM_KBN = 0 drops any row whose account code is missing from
            // KMK_MST or whose account has a non-zero SUM_KBN.
            strSQL.append(" INNER JOIN KMK_MST kmk ").append("\n");
            strSQL.append(" ON\ttmp.KAI_CODE = kmk.KAI_CODE ").append("\n");
            strSQL.append(" AND\t\ttmp.TMP_KMK_CODE = kmk.KMK_CODE ").append("\n");
            strSQL.append(" AND\t\tkmk.SUM_KBN = 0 ").append("\n");
            strSQL.append(" LEFT OUTER JOIN HKM_MST hkm ").append("\n");
            strSQL.append(" ON\t\ttmp.KAI_CODE = hkm.KAI_CODE ");
            strSQL.append(" AND\t\ttmp.TMP_KMK_CODE = hkm.KMK_CODE ").append("\n");
            strSQL.append(" AND\t\ttmp.TMP_HKM_CODE = hkm.HKM_CODE ").append("\n");
            strSQL.append(" LEFT OUTER JOIN UKM_MST ukm ").append("\n");
            strSQL.append(" ON\t\ttmp.KAI_CODE = ukm.KAI_CODE ");
            strSQL.append(" AND\t\ttmp.TMP_KMK_CODE = ukm.KMK_CODE ").append("\n");
            strSQL.append(" AND\t\ttmp.TMP_HKM_CODE = ukm.HKM_CODE ").append("\n");
            strSQL.append(" AND\t\ttmp.TMP_UKM_CODE = ukm.UKM_CODE ").append("\n");
            strSQL.append(" LEFT OUTER JOIN BMN_MST bmn ").append("\n");
            strSQL.append(" ON\t\ttmp.KAI_CODE = bmn.KAI_CODE ").append("\n");
            strSQL.append(" AND\t\ttmp.TMP_DEP_CODE = bmn.DEP_CODE ").append("\n");
            // These are the master joins built by getNameColumns. Their aliases (tri, emp,
            // knr1..knr6, trisum, trisumname) must match the names used in the SELECT and GROUP
            // BY.
            strSQL.append(strSQLNameCondition).append("\n");
            strSQL.append(" WHERE \t");
            strSQL.append("tmp.KAI_CODE").append(" = ").append("?").append("\n");
            // The company code binds to the first ? of the WHERE clause.
            args.add(dto.getKaiCode());
            strSQL.append(" AND\t\t");
            strSQL.append("tmp.USR_ID").append(" = ").append("?").append("\n");
            // The user ID binds to the last ? in the statement.
            args.add(dto.getUsrId());
            strSQL.append(" AND\t\t");
            // Only T2_GL0280 rows with TMP_SUM_KBN 0 are added up.
            strSQL.append("tmp.TMP_SUM_KBN").append(" = 0 ").append("\n");

            // When a management column was chosen (raw value not 0), rows with no code in that
            // column are left out of the totals.
            if (dto.getKnrCol1() != 0) {
                strSQL.append(" AND\ttmp.TMP_KNR_CODE_1 IS NOT NULL ").append("\n");
            }
            if (dto.getKnrCol2() != 0) {
                strSQL.append(" AND\ttmp.TMP_KNR_CODE_2 IS NOT NULL ").append("\n");
            }
            if (dto.getKnrCol3() != 0) {
                strSQL.append(" AND\ttmp.TMP_KNR_CODE_3 IS NOT NULL ").append("\n");
            }

            // 集計条件
            strSQL.append(" GROUP BY ").append("\n");
            strSQL.append(" tmp.KAI_CODE, ").append("\n");
            strSQL.append(" tmp.USR_ID, ").append("\n");
            strSQL.append(" tmp.TMP_KMK_CODE, ").append("\n");
            strSQL.append(" kmk.KMK_NAME, ").append("\n");
            strSQL.append(" tmp.TMP_HKM_CODE, ").append("\n");
            strSQL.append(" hkm.HKM_NAME, ").append("\n");
            strSQL.append(" tmp.TMP_UKM_CODE, ").append("\n");
            strSQL.append(" ukm.UKM_NAME, ").append("\n");
            strSQL.append(" tmp.TMP_DEP_CODE, ").append("\n");
            strSQL.append(" bmn.DEP_NAME, ").append("\n");

            // Every non-aggregated SELECT item must also appear in GROUP BY, so the same CASE
            // expression is repeated here. This makes rows merge by summary code.
            if (numGroupIndex1 == 9) {
                strSQL.append(" CASE WHEN trisum.SUM_CODE IS NULL THEN tmp.TMP_KNR_CODE_1 ");
                strSQL.append(" ELSE trisum.SUM_CODE END ,").append("\n");
            } else {
                strSQL.append(" tmp.TMP_KNR_CODE_1, ").append("\n");
            }
            if (numGroupIndex2 == 9) {
                strSQL.append(" CASE WHEN trisum.SUM_CODE IS NULL THEN tmp.TMP_KNR_CODE_2 ");
                strSQL.append(" ELSE trisum.SUM_CODE END ,").append("\n");
            } else {
                strSQL.append(" tmp.TMP_KNR_CODE_2, ").append("\n");
            }
            if (numGroupIndex3 == 9) {
                strSQL.append(" CASE WHEN trisum.SUM_CODE IS NULL THEN tmp.TMP_KNR_CODE_3 ");
                strSQL.append(" ELSE trisum.SUM_CODE END ,").append("\n");
            } else {
                strSQL.append(" tmp.TMP_KNR_CODE_3, ").append("\n");
            }

            // strSQLNameGroupColumns ends with ", " when it is not empty, so kmk.DC_KBN completes
            // the list either way.
            strSQL.append(strSQLNameGroupColumns).append("\n");
            strSQL.append(" kmk.DC_KBN ").append("\n");

            // 繰越残高、借方金額、貸方金額がすべて‘0’のデータが対象外
            strSQL.append(" HAVING (SUM(tmp.TMP_ZEN_ZAN) <> 0\t").append("\n");
            strSQL.append(" OR\tSUM(tmp.TMP_DR_KIN) <> 0  ").append("\n");
            strSQL.append(" OR\tSUM(tmp.TMP_CR_KIN) <> 0) ").append("\n");

            // The array order is program ID, company code, user ID, which matches the three ?
            // marks in the text.
            Object[] argument = args.toArray(new Object[args.size()]);

            DBUtil.execute(strSQL.toString(), argument);

            // The bind list is emptied after the statement runs. doProcess also replaces it at the
            // start of every call.
            args.clear();

            // ***********************************************************************************************
            // 正常返し
            // ***********************************************************************************************
            return "";

        } catch (ParseException ex) {
            // Any ParseException raised in the try block is wrapped in TException, so callers deal
            // with one exception type.
            throw new TException(ex);
        }
        }
    }

    /**
     * BalanceTrialBalanceに渡すパラメータ
     * 
     * @return Map
     */
    private static Map<String, Object> getParameter() {
        // The three management columns for journal and balance data are each joined into one
        // comma-separated text. For example, swk columns 1, 0 and 3 give "1,0,3".
        StringBuilder zanKnrCol = new StringBuilder();
        StringBuilder swkKnrCol = new StringBuilder();
        zanKnrCol.append(dto.getZanKnrCol1()).append(",");
        zanKnrCol.append(dto.getZanKnrCol2()).append(",");
        zanKnrCol.append(dto.getZanKnrCol3());
        swkKnrCol.append(dto.getSwkKnrCol1()).append(",");
        swkKnrCol.append(dto.getSwkKnrCol2()).append(",");
        swkKnrCol.append(dto.getSwkKnrCol3());

        Map<String, Object> conditionMap = new HashMap<String, Object>();
        // Company, user and program ID also appear in the WHERE and the bind list of the INSERT.
        conditionMap.put("KaiCode", dto.getKaiCode());
        conditionMap.put("UserID", dto.getUsrId());
        conditionMap.put("PrgID", dto.getPrgId());
        conditionMap.put("StrDate", dto.getStringStrDate());
        conditionMap.put("EndDate", dto.getStringEndDate());
        conditionMap.put("ItemSystem", "00");
        conditionMap.put("DpkSsk", dto.getDpkSsk());
        conditionMap.put("DpkLvl", dto.getDpkLvl());
        conditionMap.put("DownDepKbn", dto.getUdrDepKbn());
        conditionMap.put("UpDepCode", dto.getUprDepCode());
        conditionMap.put("DepCode", dto.getDepCode());
        conditionMap.put("DispLvl", dto.getDispLvl());
        conditionMap.put("UpdKbn", dto.getUpdKbn());
        conditionMap.put("KsnKbn", dto.getKsnKbn());
        // The journal (swk) list is passed as KanriCodeCol1 and the balance (zan) list as
        // KanriCodeCol2.
        conditionMap.put("KanriCodeCol1", swkKnrCol.toString());
        conditionMap.put("KanriCodeCol2", zanKnrCol.toString());
        // Code and account ranges are passed through from the dto as they are, without checks
        // here.
        conditionMap.put("BeginCode0", dto.getBeginCode0());
        conditionMap.put("EndCode0", dto.getEndCode0());
        conditionMap.put("BeginCode1", dto.getBeginCode1());
        conditionMap.put("EndCode1", dto.getEndCode1());
        conditionMap.put("BeginCode2", dto.getBeginCode2());
        conditionMap.put("EndCode2", dto.getEndCode2());
        conditionMap.put("FromItemCode", dto.getFromKmkCode());
        conditionMap.put("ToItemCode", dto.getToKmkCode());
        conditionMap.put("FromSubItemCode", dto.getFromHkmCode());
        conditionMap.put("ToSubItemCode", dto.getToHkmCode());
        conditionMap.put("FromBreakDownItemCode", dto.getFromUkmCode());
        conditionMap.put("ToBreakDownItemCode", dto.getToUkmCode());
        // These two flags are fixed for this report and do not depend on the dto.
        conditionMap.put("isOccurGet", true);
        conditionMap.put("isItemSummary", false);

        return conditionMap;
    }

}
