/*
 * Moves one imported data number's AP_ZAN payment rows out of ZAN_KESAI_KBN 2, checks that a
 * qualifying AP_CTL row exists, and then deletes every row for that number from five data tables
 * and from AP_CTL. doProcess runs the steps in a fixed order: count then update the first AP_ZAN
 * group, count then update the second group, run the AP_CTL check, and only if it passes run the
 * six deletes. The count methods open and close their own DBUtil connection and turn SQLException
 * into TException, while the update and delete methods pass SQL text and bind values to
 * DBUtil.execute. The outcome is returned as a map with OUTSTATUS, OUTTOTAL and OUTMSG.
 */
package jp.co.zaltefen.trans.account.ap.logic.report.data;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DBUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 契約データパッケージ インプルメント 支払マスタ更新処理
 */
public class AP0171Impl implements AP0171 {

    /**
     * The class has no fields; each method gets the company code and data number it needs as
     * arguments.
     */
    public AP0171Impl() {
    }

    /**
     * パッケージ実行
     * 
     * @param inCmpCode String 会社コード
     * @param inInpUsrCode String ログインユーザーコード
     * @param inCntUkNo String Ｍ管CSV ＯＣＲ_取込・ 割愛フラグ更新データNo
     * @return Map
     */
    @Override
    public Map<String, Object> doProcess(String inCmpCode, String inInpUsrCode, String inCntUkNo) {
        // The two AP_ZAN counts are kept separately; their sum, held in nTotalDataCount, is what
        // OUTTOTAL reports on success.
        int nNowDataCount = 0;
        int nNextDataCount = 0;
        int nDataCount = 0;
        int nEndHaitaCount = 0;
        int nTotalDataCount = 0;
        BigDecimal outSTATUS = new BigDecimal(-1);
        BigDecimal outTotal = new BigDecimal(0);
        String outMsg = "";
        Map<String, Object> map = new HashMap<String, Object>();
        try {
            // Each count is read before its matching update because that update moves
            // ZAN_KESAI_KBN off 2, after which the same filter would count zero. For example, 5
            // rows with both flags 0 and 2 rows with ZAN_HORYU_KBN 1 give counts 5 and 2, so
            // OUTTOTAL is 7.
            nNowDataCount = selectAP_ZAN1(inCmpCode, inCntUkNo);
            updateAP_ZAN1(inCmpCode, inInpUsrCode, inCntUkNo);
            // The two groups cannot overlap: the first needs both flags 0 and the second needs at
            // least one flag 1, so no row is counted twice. A KESAI_KBN 2 row whose flags fit
            // neither test is neither counted nor updated.
            nNextDataCount = selectAP_ZAN2(inCmpCode, inCntUkNo);
            updateAP_ZAN2(inCmpCode, inInpUsrCode, inCntUkNo);
            nDataCount = nNowDataCount + nNextDataCount;
            nTotalDataCount = nTotalDataCount + nDataCount;
            // This check runs after both updates, so when it fails those UPDATE statements have
            // already been handed to DBUtil.execute before the error map is returned.
            nEndHaitaCount = selectAP_CTL(inCmpCode, inCntUkNo);
            if (nEndHaitaCount < 1) {

                // W00275 carries the data number as its message argument; throwing it jumps to the
                // catch below, so no delete runs.
                throw new TException("W00275", new Object[] { inCntUkNo });
            }
        } catch (TException ex) {
            // Reached on E00015 from any of the three count methods or on the W00275 guard; the
            // map then holds OUTSTATUS 1, OUTTOTAL 0 and the exception message.
            outMsg = ex.getMessage();
            outSTATUS = new BigDecimal(1);
            outTotal = new BigDecimal(0);
            map.put("OUTSTATUS", outSTATUS);
            map.put("OUTTOTAL", outTotal);
            map.put("OUTMSG", outMsg);
            return map;
        }
        // Deletes run only after the guard passes. Each removes all rows for the company and
        // number in its table, and a table with no such rows is left as is. AP_CTL, the table the
        // guard read, is cleared last.
        deleteAP_HMS_DAT(inCmpCode, inCntUkNo);
        deleteAP_HSK_DAT(inCmpCode, inCntUkNo);
        deleteAP_HSH_DA(inCmpCode, inCntUkNo);
        deleteAP_HFR_DAT(inCmpCode, inCntUkNo);
        deleteAP_DEN_DAT(inCmpCode, inCntUkNo);
        deleteAP_CTL(inCmpCode, inCntUkNo);
        // The success map holds OUTSTATUS 0, the combined AP_ZAN count as OUTTOTAL, and the empty
        // string as OUTMSG.
        outTotal = new BigDecimal(nTotalDataCount);
        outSTATUS = new BigDecimal(0);
        map.put("OUTSTATUS", outSTATUS);
        map.put("OUTTOTAL", outTotal);
        map.put("OUTMSG", outMsg);
        return map;
    }

    /**
     * 支払マスタ１対象件数取得
     * 
     * @param inCmpCode
     * @param inCntUkNo
     * @return 支払マスタ１対象件数
     * @throws TException
     */
    protected int selectAP_ZAN1(String inCmpCode,
            String inCntUkNo) throws TException {
        int nNowDataCount = 0;
        Connection con = null;
        List<Object> args = new LinkedList<Object>();
        StringBuilder sql = new StringBuilder();
        try {
            // Each count call takes its own connection, and the finally block closes it on success
            // and on SQLException alike.
            con = DBUtil.getConnection();
            // These conditions match the WHERE clause of updateAP_ZAN1, so the count equals the
            // number of rows that update touches if nothing changes in between.
            sql.append(" SELECT   COUNT(*) ").append("\n");
            sql.append(" FROM     AP_ZAN ").append("\n");
            sql.append(" WHERE  \t KAI_CODE = ? ").append("\n");
            // Values are added to args in the same order as the ? markers appear.
            // DBUtil.createPreparedStatement gets both, so moving an append without its list entry
            // would bind the wrong value.
            args.add(inCmpCode);
            sql.append(" AND      ZAN_UTK_NO = ? ").append("\n");
            args.add(inCntUkNo);
            sql.append(" AND      ZAN_KESAI_KBN = 2 ").append("\n");
            sql.append(" AND      ZAN_HORYU_KBN = 0 ").append("\n");
            sql.append(" AND      ZAN_SIHA_KAGEN_KBN = 0 ").append("\n");
            PreparedStatement statement = DBUtil.createPreparedStatement(con, sql.toString(), args);
            ResultSet rs = statement.executeQuery();
            // COUNT(*) yields one row; if none is read the result stays 0.
            if (rs.next()) {
                nNowDataCount = Util.avoidNullAsInt(rs.getInt(1));
            }
            rs.close();
            DBUtil.close(statement);
        } catch (SQLException e) {
            // Any SQL error becomes TException E00015 with no arguments, which doProcess turns
            // into OUTSTATUS 1.
            throw new TException(e, "E00015", new Object[0]);
        } finally {
            DBUtil.close(con);
        }
        return nNowDataCount;
    }

    /**
     * 支払マスタ１対象を更新
     * 
     * @param inCmpCode
     * @param inInpUsrCode
     * @param inCntUkNo
     */
    protected void updateAP_ZAN1(String inCmpCode,
            String inInpUsrCode,
            String inCntUkNo) {
        List<Object> args = new LinkedList<Object>();
        StringBuilder sql = new StringBuilder();
        // Matched rows get ZAN_KESAI_KBN 3 and ZAN_LIST_KBN 1, plus the current time, a fixed
        // PRG_ID literal and the login user. Once at 3 they no longer match the KESAI_KBN 2 filter
        // of the second group.
        sql.append(" UPDATE AP_ZAN SET ").append("\n");
        sql.append(" ZAN_KESAI_KBN      = 3, ").append("\n");
        sql.append(" ZAN_LIST_KBN       = 1, ").append("\n");
        sql.append(" UPD_DATE           = ?, ").append("\n");
        // Bind order is timestamp, user, company, number, matching the order of the ? markers in
        // the SET and WHERE parts.
        args.add(new Timestamp(Util.getCurrentDate().getTime()));
        sql.append(" PRG_ID       \t   = 'AP0170', ").append("\n");
        sql.append(" USR_ID             = ? ").append("\n");
        args.add(inInpUsrCode);
        sql.append(" WHERE  KAI_CODE            = ? ").append("\n");
        args.add(inCmpCode);
        sql.append(" AND    ZAN_UTK_NO          = ? ").append("\n");
        args.add(inCntUkNo);
        sql.append(" AND    ZAN_KESAI_KBN       = 2 ").append("\n");
        sql.append(" AND    ZAN_HORYU_KBN       = 0 ").append("\n");
        sql.append(" AND    ZAN_SIHA_KAGEN_KBN  = 0 ").append("\n");
        DBUtil.execute(sql.toString(), args);
    }

    /**
     * 支払マスタ２対象件数取得
     * 
     * @param inCmpCode
     * @param inCntUkNo
     * @return 支払マスタ２対象件数
     * @throws TException
     */
    protected int selectAP_ZAN2(String inCmpCode,
            String inCntUkNo) throws TException {
        int nNextDataCount = 0;
        Connection con = null;
        List<Object> args = new LinkedList<Object>();
        StringBuilder sql = new StringBuilder();
        try {
            con = DBUtil.getConnection();
            sql.append(" SELECT   COUNT(*) ").append("\n");
            sql.append(" FROM     AP_ZAN ").append("\n");
            sql.append(" WHERE    KAI_CODE            = ? ").append("\n");
            args.add(inCmpCode);
            sql.append(" AND      ZAN_UTK_NO          = ? ").append("\n");
            args.add(inCntUkNo);
            sql.append(" AND      ZAN_KESAI_KBN       = 2 ").append("\n");
            // The parentheses keep the OR inside the AND chain. Without them, any row with
            // ZAN_SIHA_KAGEN_KBN 1 would match, whatever its company, number or settlement state.
            sql.append(" AND     (ZAN_HORYU_KBN       = 1 ").append("\n");
            sql.append(" OR       ZAN_SIHA_KAGEN_KBN  = 1) ").append("\n");
            PreparedStatement statement = DBUtil.createPreparedStatement(con, sql.toString(), args);
            ResultSet rs = statement.executeQuery();
            if (rs.next()) {
                nNextDataCount = Util.avoidNullAsInt(rs.getInt(1));
            }
            rs.close();
            DBUtil.close(statement);
        } catch (SQLException e) {
            throw new TException(e, "E00015", new Object[0]);
        } finally {
            DBUtil.close(con);
        }
        return nNextDataCount;
    }

    /**
     * 支払マスタ２対象を更新
     * 
     * @param inCmpCode
     * @param inInpUsrCode
     * @param inCntUkNo
     */
    protected void updateAP_ZAN2(String inCmpCode,
            String inInpUsrCode,
            String inCntUkNo) {
        List<Object> args = new LinkedList<Object>();
        StringBuilder sql = new StringBuilder();
        sql.append(" UPDATE AP_ZAN SET ").append("\n");
        // Uses the same WHERE clause as selectAP_ZAN2, but puts these rows back to ZAN_KESAI_KBN 0
        // instead of 3. It still sets ZAN_LIST_KBN 1 and the same stamp columns.
        sql.append(" ZAN_KESAI_KBN       = 0, ").append("\n");
        sql.append(" ZAN_LIST_KBN        = 1, ").append("\n");
        sql.append(" UPD_DATE            =?, ").append("\n");
        args.add(new Timestamp(Util.getCurrentDate().getTime()));
        sql.append(" PRG_ID              = 'AP0170', ").append("\n");
        sql.append(" USR_ID              = ? ").append("\n");
        args.add(inInpUsrCode);
        sql.append(" WHERE   KAI_CODE            = ? ").append("\n");
        args.add(inCmpCode);
        sql.append(" AND     ZAN_UTK_NO          = ? ").append("\n");
        args.add(inCntUkNo);
        sql.append(" AND     ZAN_KESAI_KBN       = 2 ").append("\n");
        // The OR is grouped here for the same reason as in selectAP_ZAN2, so the update stays
        // limited to this company and number.
        sql.append(" AND    (ZAN_HORYU_KBN       = 1 ").append("\n");
        sql.append(" OR      ZAN_SIHA_KAGEN_KBN  = 1) ").append("\n");
        DBUtil.execute(sql.toString(), args);
    }

    /**
     * 契約マスタ件数取得
     * 
     * @param inCmpCode
     * @param inCntUkNo
     * @return 契約マスタ件数
     * @throws TException
     */
    protected int selectAP_CTL(String inCmpCode,
            String inCntUkNo) throws TException {
        int nEndHaitaCount = 0;
        Connection con = null;
        List<Object> args = new LinkedList<Object>();
        StringBuilder sql = new StringBuilder();
        try {
            con = DBUtil.getConnection();
            // Counts AP_CTL rows for the company and number that have no CNT_STR_END_DATE, at
            // least one of the two FB dates, and a CNT_STR_AUT_DATE. doProcess needs at least 1.
            sql.append("  SELECT   COUNT(*) ").append("\n");
            sql.append("     FROM     AP_CTL ").append("\n");
            sql.append("     WHERE    KAI_CODE\t  \t= ? ").append("\n");
            args.add(inCmpCode);
            sql.append("     AND      CNT_UTK_NO       \t= ? ").append("\n");
            args.add(inCntUkNo);
            sql.append("    AND      CNT_STR_END_DATE\tIS NULL ").append("\n");
            // The parenthesised OR accepts either FB date while the other AND conditions still
            // apply to every row.
            sql
                .append("    AND     (CNT_STR_FB_DATE\tIS NOT NULL ")
                .append("\n");
            sql.append("    OR       CNT_STR_GS_FB_DATE\tIS NOT NULL) ").append("\n");
            sql
                .append("    AND      CNT_STR_AUT_DATE\tIS NOT NULL ")
                .append("\n");
            PreparedStatement statement = DBUtil.createPreparedStatement(con, sql.toString(), args);
            ResultSet rs = statement.executeQuery();
            if (rs.next()) {
                nEndHaitaCount = Util.avoidNullAsInt(rs.getInt(1));
            }
            rs.close();
            DBUtil.close(statement);
        } catch (SQLException e) {
            throw new TException(e, "E00015", new Object[0]);
        } finally {
            DBUtil.close(con);
        }
        return nEndHaitaCount;
    }

    /**
     * 仕入明細データｈを削除
     * 
     * @param inCmpCode 会社コード
     * @param inCntUkNo 自動取込データ№
     */
    protected void deleteAP_HMS_DAT(String inCmpCode,
            String inCntUkNo) {
        List<Object> args = new LinkedList<Object>();
        StringBuilder sql = new StringBuilder();
        // Each data table keys the number with its own prefixed column, here HMS_UTK_NO, and all
        // of them are bound to the same inCntUkNo.
        sql.append(" DELETE\tFROM AP_HMS_DAT ").append("\n");
        sql.append(" WHERE\tKAI_CODE\t\t=\t? ").append("\n");
        args.add(inCmpCode);
        sql.append(" AND\t\tHMS_UTK_NO\t\t=\t? ").append("\n");
        args.add(inCntUkNo);
        DBUtil.execute(sql.toString(), args);
    }

    /**
     * 支払明細データＳを削除
     * 
     * @param inCmpCode 会社コード
     * @param inCntUkNo 自動取込データ№
     */
    protected void deleteAP_HSK_DAT(String inCmpCode,
            String inCntUkNo) {
        List<Object> args = new LinkedList<Object>();
        StringBuilder sql = new StringBuilder();
        sql.append(" DELETE FROM AP_HSK_DAT ").append("\n");
        sql.append(" WHERE\tKAI_CODE    \t= ? ").append("\n");
        args.add(inCmpCode);
        sql.append(" AND\t\tHSK_UTK_NO     \t= ? ").append("\n");
        args.add(inCntUkNo);
        DBUtil.execute(sql.toString(), args);
    }

    /**
     * 支払ヘッダデータＨを削除
     * 
     * @param inCmpCode 会社コード
     * @param inCntUkNo 自動取込データ№
     */
    protected void deleteAP_HSH_DA(String inCmpCode,
            String inCntUkNo) {
        List<Object> args = new LinkedList<Object>();
        StringBuilder sql = new StringBuilder();
        sql.append(" DELETE FROM AP_HSH_DAT ").append("\n");
        sql.append(" WHERE\tKAI_CODE\t= ? ").append("\n");
        args.add(inCmpCode);
        sql.append(" AND\t\tHSH_UTK_NO     \t= ? ").append("\n");
        args.add(inCntUkNo);
        DBUtil.execute(sql.toString(), args);
    }

    /**
     * 振替データを削除
     * 
     * @param inCmpCode 会社コード
     * @param inCntUkNo 自動取込データ№
     */
    protected void deleteAP_HFR_DAT(String inCmpCode,
            String inCntUkNo) {
        List<Object> args = new LinkedList<Object>();
        StringBuilder sql = new StringBuilder();
        sql.append(" DELETE FROM AP_HFR_DAT ").append("\n");
        sql.append(" WHERE\tKAI_CODE    \t= ? ").append("\n");
        args.add(inCmpCode);
        sql.append(" AND\t\tHFR_UTK_NO     \t= ? ").append("\n");
        args.add(inCntUkNo);
        DBUtil.execute(sql.toString(), args);
    }

    /**
     * 伝票データを削除
     * 
     * @param inCmpCode 会社コード
     * @param inCntUkNo 自動取込データ№
     */
    protected void deleteAP_DEN_DAT(String inCmpCode,
            String inCntUkNo) {
        List<Object> args = new LinkedList<Object>();
        StringBuilder sql = new StringBuilder();
        sql.append(" DELETE FROM AP_DEN_DAT ").append("\n");
        sql.append(" WHERE\tKAI_CODE    \t= ? ").append("\n");
        args.add(inCmpCode);
        sql.append(" AND\t\tDEN_UTK_NO     \t= ? ").append("\n");
        args.add(inCntUkNo);
        DBUtil.execute(sql.toString(), args);
    }

    /**
     * 契約マスタを削除
     * 
     * @param inCmpCode 会社コード
     * @param inCntUkNo 自動取込データ№
     */
    protected void deleteAP_CTL(String inCmpCode,
            String inCntUkNo) {
        List<Object> args = new LinkedList<Object>();
        StringBuilder sql = new StringBuilder();
        // This delete uses only company and number, without the date conditions of selectAP_CTL,
        // so it removes every AP_CTL row for that number, not only the ones the check counted.
        sql.append(" DELETE FROM AP_CTL ").append("\n");
        sql.append(" WHERE\tKAI_CODE      \t= ? ").append("\n");
        args.add(inCmpCode);
        sql.append(" AND\t\tCNT_UTK_NO\t= ? ").append("\n");
        args.add(inCntUkNo);
        DBUtil.execute(sql.toString(), args);
    }
}
