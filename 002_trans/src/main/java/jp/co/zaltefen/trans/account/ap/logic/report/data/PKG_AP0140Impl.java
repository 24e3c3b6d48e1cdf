/*
 * Posts one payment batch, keyed by company code and batch number inUtkNo, from the payment
 * summary and detail tables into voucher, transfer and bill tables, then updates the balance
 * table. doProcess reads the batch summary grouped by supplier, TJK code and currency. For each
 * group it writes voucher lines to AP_DEN_DAT in a fixed order: liability, bank transfer (with
 * AP_HFR_DAT rows), transfer fee, check and bill (with AP_HTG_DAT rows), postal fee, other
 * payments and consumption tax. All lines of a group share one voucher number and a running line
 * number. After the groups it updates AP_ZAN from AP_HMS_DAT and renumbers HFR_G_SEQ per account,
 * while getTriFlg decides whether a line carries the supplier code. Results and errors come back
 * in a map under OUTUPDCNT, OUTSTATUS and OUTMSG rather than as exceptions.
 */
package jp.co.zaltefen.trans.account.ap.logic.report.data;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.except.ServerErrorHandler;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.log.ServerLogger;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans.common.util.DBUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * Keeps no per-call state. Every working value of a run lives in local variables of doProcess, so
 * the only values shared between calls are the two static configuration strings below.
 */
public class PKG_AP0140Impl implements PKG_AP0140 {

    /**
     * Read once when the class loads. It selects the language of every word fetched through
     * MessageUtil for the voucher descriptions, so a changed setting takes effect only after the
     * class is loaded again.
     */
    private static String lang = ServerConfig.getSystemLanguageCode();

    /**
     * Read once when the class loads and pasted unquoted directly in front of every AvoidNull call
     * in the generated SQL. It is therefore part of the SQL text, not a bound parameter: with a
     * prefix P the select list contains PAvoidNull(SUM(HSK_SIHA_KIN),0).
     */
    private static String tspace = ServerConfig.getTableSpaceName();

    /**
     * Runs the whole posting for company inCmpCode and batch inUtkNo. On success OUTSTATUS is 0
     * and OUTUPDCNT is the number of summary groups read. Every early return and caught exception
     * reports OUTUPDCNT 0, OUTSTATUS -1 and a message code. inSihaKbn must not be null because
     * equals is called on it. inSihaDate is used only as the settlement date written to AP_ZAN.
     * inDepCode fills both the requesting and the receiving department of every voucher line.
     */
    @Override
    public Map<String, Object> doProcess(String inCmpCode, String inInpUsrCode,
        String inSihaKbn, Timestamp inSihaDate, String inUtkNo, String inDepCode) {
        // Result map. Every exit path puts the same three keys into it, so a caller can read
        // OUTUPDCNT, OUTSTATUS and OUTMSG without knowing which path was taken.
        Map<String, Object> map = new HashMap<String, Object>();

        // 処理結果ステータス
        final BigDecimal RETURN_STATUS_ZERO = BigDecimal.ZERO;
        // Holds -1 despite its name and is the failure status. outSTATUS starts with it and is
        // replaced by RETURN_STATUS_ZERO only after the try block completes, so every early return
        // reports -1.
        final BigDecimal RETURN_STATUS_PLUSONE = new BigDecimal(-1);
        // 処理結果メッセージコード
        final String ERR_00150 = "W00168";
        // Message codes returned in OUTMSG when a required master row is absent. ERR_00150
        // (above): no KMK_CNT = 2 row. ERR_00152: no supplier in TRI_MST. ERR_00153: no paying
        // account in AP_CBK_MST. ERR_00154: an account without a ledger code. ERR_00155: no
        // matching code-15 payment method.
        final String ERR_00152 = "W00169";
        final String ERR_00153 = "W00170";
        final String ERR_00154 = "W00171";
        final String ERR_00155 = "W00172";
        // - データベース異常
        final String ERR_00012 = "E00015";

        // Word codes looked up through MessageUtil for descriptions. C10330 and C10331 are the
        // prefixes for payment kind 00 and 10. C01183 labels the transfer-fee line, C03511 the
        // postal-fee line and C01626 the consumption-tax line.
        final String STR_C10330 = "C10330";
        final String STR_C10331 = "C10331";
        final String STR_C01183 = "C01183";
        final String STR_C01626 = "C01626";
        final String STR_C03511 = "C03511";

        // Stays zero until the whole try block succeeds and only then becomes the group count. An
        // early return therefore reports zero even when vouchers for earlier groups were already
        // inserted.
        BigDecimal outUpdCnt = BigDecimal.ZERO;
        // Starts as the failure value; see RETURN_STATUS_PLUSONE.
        BigDecimal outSTATUS = RETURN_STATUS_PLUSONE;
        String outMsg = "";// 処理結果メッセージ

        // Taken once before any work, so every row inserted or updated by this run gets the same
        // INP_DATE or UPD_DATE stamp.
        Timestamp sysDate = new Timestamp(Util.getCurrentDate().getTime());

        // Counts summary groups read from the outer cursor. It is raised before any per-group
        // check and returned as OUTUPDCNT on success.
        int nUpdCnt = 0;
        // Source of the voucher numbers, never reset between groups. It is raised only when a
        // group passes the liability-amount test below. A group that fails that test keeps the
        // previous sDenNo, or the empty initial value if it is the first group.
        int nDenNo = 0;
        String sDenNo = "";

        // Group sequence for transfer rows. It rises by one for each transfer row whose
        // HSH_NAI_CODE is 18 and is never reset between accounts or groups. Rows of other codes
        // take the current value, 0 before the first 18 row. The final UPDATE renumbers these
        // values per account.
        int nSeqNo = 0;

        // Line number inside the current voucher. It is reset to 0 for each group and raised just
        // before each AP_DEN_DAT insert. Liability, bank, fee, bill, postal, other and tax lines
        // of one group are therefore numbered 1, 2, 3 and so on in that order.
        int nGyoNo;
        BigDecimal nZeiRate;

        String sTek;
        String sKmkCD;
        String sHkmCD;
        String sUkmCD;

        String sSihaCD;

        String sDepCD;

        String sZeiCD;
        String sZeiKbn;

        String sAtKmkCD;
        String sAtHkmCD;
        String sAtUkmCD;
        String sAtDepCD;

        String sSaitoShaKeiKaiCode;

        String strTekTriName = "";
        String strTekHohName = "";
        String strTekSihaKbn = "";
        String strBank = "";
        String strStn = "";
        String strZeiDepCode = "";

        String sBankFliCD;
        String sSitFliCD;

        String sTegKnrNo = "";

        // Postal fee and its tax for the current group. Both are netted from the first bill row
        // whose amount exceeds their sum and then zeroed. hskTesuKin and hskTesuTax hold the same
        // amounts but are written unchanged, as HTG_YUSO_TESU_KIN, onto the first bill row only.
        BigDecimal nYsoKin;
        BigDecimal nYsoTax;
        BigDecimal hskTesuKin;
        BigDecimal hskTesuTax;
        // Net amount of the current transfer or bill row after any fee deduction. It becomes
        // DEN_IN_KIN, and also DEN_KIN when the detail total equals the row amount.
        BigDecimal nHskKin;
        // Credit minus debit of the matching unheld AP_HMS_DAT detail rows. It is used as DEN_KIN
        // for bank, bill and other-payment lines.
        BigDecimal nBaseMoney;
        // Transfer fee plus tax still to be netted for the current paying account. It is zeroed
        // once a row has absorbed it.
        BigDecimal nTsuKin;

        // Ledger, sub, breakdown, department and tax codes for the two fee lines, read from
        // AP_SHH_MST. They stay empty strings when the company has no row there, and the fee lines
        // are then still inserted with these empty values.
        String shhKmkCode = "";
        String shhHkmCode = "";
        String shhUkmCode = "";
        String shhDepCode = "";
        String shhZeiCode = "";

        // Shared bind list reused by every statement. Each query clears it and then adds values in
        // the exact order of its ? placeholders. Adding or moving a column means moving its
        // args.add in step. Literal values in VALUES such as 0, 1, '1' or NULL take no slot.
        List<Object> args = new LinkedList<Object>();
        StringBuilder sql = new StringBuilder();
        // Carries every SELECT, including the cursors nested inside one another. Inserts and
        // updates go through DBUtil.execute, which is not given this connection. The finally block
        // closes it on every path, early returns included.
        Connection con = null;

        try {
            con = DBUtil.getConnection();

            // 消費税計上部門を取得
            sql = new StringBuilder();
            args.clear();
            // Reads the department of the KMK_CNT = 2 row. The consumption-tax line of each group
            // posts to this department, and the same row's KMK_CODE is read again there as that
            // line's ledger code. If the row is absent the run stops with ERR_00150 before
            // anything is written.
            sql.append(" SELECT DEP_CODE ").append("\n");
            sql.append(" FROM SWK_KMK_MST ").append("\n");
            sql.append(" WHERE KMK_CNT = 2 ").append("\n");
            sql.append(" AND   KAI_CODE\t= ? ").append("\n");
            args.add(inCmpCode);

            PreparedStatement statement = DBUtil.createPreparedStatement(con, sql.toString(), args);
            ResultSet rs = statement.executeQuery();
            if (rs.next()) {
                strZeiDepCode = Util.avoidNull(rs.getString(1));
            } else {
                outSTATUS = RETURN_STATUS_PLUSONE;
                outMsg = ERR_00150;

                map.put("OUTUPDCNT", outUpdCnt);
                map.put("OUTSTATUS", outSTATUS);
                map.put("OUTMSG", outMsg);
                return map;
            }
            rs.close();
            DBUtil.close(statement);

            // 摘要の作成
            String sUkeDepCode = inDepCode;

            // Builds the description prefix from the payment kind. 00 and 10 each get a word plus
            // a trailing space; any other value leaves the prefix empty. A null kind throws
            // NullPointerException here, which neither catch clause handles, though finally still
            // closes the connection.
            if (inSihaKbn.equals("00")) {
                strTekSihaKbn = MessageUtil.getWord(lang, STR_C10330) + " ";
            } else if (inSihaKbn.equals("10")) {
                strTekSihaKbn = MessageUtil.getWord(lang, STR_C10331) + " ";
            }

            // 手数料計上用の科目・部門・消費税コードを取得
            sql = new StringBuilder();
            args.clear();
            // Read with SELECT * and fixed column positions 18 to 22, so the fee codes depend on
            // the table's column order. Only the first row returned is used.
            sql.append(" SELECT *  ").append("\n");
            sql.append(" FROM AP_SHH_MST  ").append("\n");
            sql.append(" WHERE KAI_CODE = ? ").append("\n");
            args.add(inCmpCode);

            statement = DBUtil.createPreparedStatement(con, sql.toString(), args);
            rs = statement.executeQuery();

            if (rs.next()) {
                shhKmkCode = Util.avoidNull(rs.getString(18));
                shhHkmCode = Util.avoidNull(rs.getString(19));
                shhUkmCode = Util.avoidNull(rs.getString(20));
                shhDepCode = Util.avoidNull(rs.getString(21));
                shhZeiCode = Util.avoidNull(rs.getString(22));

            }
            rs.close();
            DBUtil.close(statement);

            // 支払集計データ取得
            sql = new StringBuilder();
            args.clear();
            // Returns one row per company, payment kind, payment date, supplier, TJK code and
            // currency of this batch. Column 7 is the latest HSK_FURI_DATE and is used as
            // DEN_DEN_DATE. The amount columns are read by position below: 12 HSK_SOUSAI_KIN, 13
            // HSK_FURI_KIN, 14 HSK_KOGITE_KIN, 15 HSK_TEGATA_KIN, 16 HSK_GEN_KIN, 17
            // HSK_OTHER_KIN, 20 HSK_IKKATU_KIN, 21 and 22 transfer fee and tax, 23 and 24 postal
            // fee and tax. Inserting a column earlier shifts every index.
            sql.append(" SELECT KAI_CODE, HSK_SIHA_KBN, HSK_SIHA_DATE, HSK_SIHA_CODE, ").append("\n");
            sql.append(" HSK_TJK_CODE, HSK_CUR_CODE, MAX(HSK_FURI_DATE) HSK_FURI_DATE, ").append("\n");

            // Each sum is wrapped in AvoidNull(...,0), so a group whose values are all null yields
            // 0 rather than NULL. Most reads below still pass through avoidNullAsBigDecimal as
            // well.
            sql.append(tspace).append("AvoidNull(SUM(HSK_SIHA_KIN),0) HSK_SIHA_KIN,  ").append("\n");// 支払金額
            sql.append(tspace).append("AvoidNull(SUM(HSK_ZEN_ZAN),0) HSK_ZEN_ZAN, ").append("\n");// 前残
            sql.append(tspace).append("AvoidNull(SUM(HSK_SEI_KIN),0) HSK_SEI_KIN,  ").append("\n");// 請求金額
            sql.append(tspace).append("AvoidNull(SUM(HSK_KOUJYO_KIN),0)\tHSK_KOUJYO_KIN, ").append("\n");// 控除金額
            sql.append(tspace).append("AvoidNull(SUM(HSK_SOUSAI_KIN),0) HSK_SOUSAI_KIN,  ").append("\n");// 相殺金額
            sql.append(tspace).append("AvoidNull(SUM(HSK_FURI_KIN),0) HSK_FURI_KIN, ").append("\n");// 振込金額
            sql.append(tspace).append("AvoidNull(SUM(HSK_KOGITE_KIN),0) HSK_KOGITE_KIN,  ").append("\n");// 小切手額
            sql.append(tspace).append("AvoidNull(SUM(HSK_TEGATA_KIN),0) HSK_TEGATA_KIN, ").append("\n");// 手形金額
            sql.append(tspace).append("AvoidNull(SUM(HSK_GEN_KIN),0) HSK_GEN_KIN,  ").append("\n");// 現金金額
            sql.append(tspace).append("AvoidNull(SUM(HSK_OTHER_KIN),0) HSK_OTHER_KIN, ").append("\n");// その他支払
            sql.append(tspace).append("AvoidNull(SUM(HSK_HORYU_KIN),0) HSK_HORYU_KIN,  ").append("\n");// 保留金額
            sql.append(tspace).append("AvoidNull(SUM(HSK_HIRITU_KIN),0)\tHSK_HIRITU_KIN, ").append("\n");
            sql.append(tspace).append("AvoidNull(SUM(HSK_IKKATU_KIN),0) HSK_IKKATU_KIN, ").append("\n");
            sql.append(tspace).append("AvoidNull(SUM(HSK_FURI_TESU_KIN),0) HSK_FURI_TESU_KIN,  ").append("\n");// 振手本体
            sql.append(tspace).append("AvoidNull(SUM(HSK_FURI_TESU_TAX),0) HSK_FURI_TESU_TAX, ").append("\n");// 振手消費税
            sql.append(tspace).append("AvoidNull(SUM(HSK_YUSO_TESU_KIN),0) HSK_YUSO_TESU_KIN,  ").append("\n");// 郵送手本体
            sql.append(tspace).append("AvoidNull(SUM(HSK_YUSO_TESU_TAX),0) HSK_YUSO_TESU_TAX ").append("\n");// 郵送手消費税

            sql.append(" FROM\t\tAP_HSK_DAT ").append("\n");
            sql.append(" WHERE\t\tKAI_CODE\t=\t? ").append("\n");
            args.add(inCmpCode);
            sql.append(" AND\t\tHSK_UTK_NO\t=\t? ").append("\n");
            args.add(inUtkNo);
            // GROUP BY defines a posting group. ORDER BY supplier, TJK code and currency fixes the
            // order in which groups receive voucher numbers.
            sql.append(" GROUP BY\tKAI_CODE,\tHSK_SIHA_KBN,\tHSK_SIHA_DATE, ").append("\n");
            sql.append(" HSK_SIHA_CODE,\t\tHSK_TJK_CODE,\tHSK_CUR_CODE ").append("\n");
            sql.append(" ORDER BY\tHSK_SIHA_CODE,\tHSK_TJK_CODE,\tHSK_CUR_CODE ").append("\n");

            // Outer cursor. It stays open on con through the whole loop while every lookup and
            // inner cursor runs on the same connection.
            PreparedStatement statement_C1 = DBUtil.createPreparedStatement(con, sql.toString(), args);
            ResultSet rs_C1 = statement_C1.executeQuery();

            while (rs_C1.next()) {
                nUpdCnt++;

                // 取引先マスタ取得
                sql = new StringBuilder();
                args.clear();
                // Reads the supplier short name, which ends every description of this group. If
                // the supplier has no row the run stops with ERR_00152. This method issues no
                // rollback for lines already inserted for earlier groups.
                sql.append(" SELECT\t\tTRI_NAME_S ").append("\n");
                sql.append(" FROM\t\tTRI_MST ").append("\n");
                sql.append(" WHERE\t\tKAI_CODE\t=\t? ").append("\n");
                args.add(inCmpCode);
                sql.append(" AND\t\tTRI_CODE\t=\t? ").append("\n");
                args.add(Util.avoidNull(rs_C1.getString(4)));

                statement = DBUtil.createPreparedStatement(con, sql.toString(), args);
                rs = statement.executeQuery();
                if (rs.next()) {
                    strTekTriName = Util.avoidNull(rs.getString(1));
                } else {
                    outMsg = ERR_00152;

                    map.put("OUTUPDCNT", outUpdCnt);
                    map.put("OUTSTATUS", outSTATUS);
                    map.put("OUTMSG", outMsg);
                    return map;
                }
                rs.close();
                DBUtil.close(statement);

                // 郵送手数料（本体・消費税）を取得
                nYsoKin = this.avoidNullAsBigDecimal(rs_C1.getBigDecimal(23));
                nYsoTax = this.avoidNullAsBigDecimal(rs_C1.getBigDecimal(24));
                hskTesuKin = this.avoidNullAsBigDecimal(rs_C1.getBigDecimal(23));
                hskTesuTax = this.avoidNullAsBigDecimal(rs_C1.getBigDecimal(24));
                nGyoNo = 0;

                // 支払伝票データ（債務科目）登録
                ServerLogger.debug("支払伝票データ（債務科目）登録");
                // Liability lines and a new voucher number are produced only when at least one of
                // the group's HSK_SOUSAI_KIN, HSK_FURI_KIN, HSK_KOGITE_KIN, HSK_TEGATA_KIN,
                // HSK_GEN_KIN, HSK_OTHER_KIN or HSK_IKKATU_KIN sums is non-zero. Otherwise the
                // group goes straight to the transfer section.
                if (rs_C1.getBigDecimal(12).compareTo(BigDecimal.ZERO) != 0
                    || this.avoidNullAsBigDecimal(rs_C1.getBigDecimal(13)).compareTo(BigDecimal.ZERO) != 0
                    || this.avoidNullAsBigDecimal(rs_C1.getBigDecimal(14)).compareTo(BigDecimal.ZERO) != 0
                    || this.avoidNullAsBigDecimal(rs_C1.getBigDecimal(15)).compareTo(BigDecimal.ZERO) != 0
                    || this.avoidNullAsBigDecimal(rs_C1.getBigDecimal(16)).compareTo(BigDecimal.ZERO) != 0
                    || this.avoidNullAsBigDecimal(rs_C1.getBigDecimal(17)).compareTo(BigDecimal.ZERO) != 0
                    || this.avoidNullAsBigDecimal(rs_C1.getBigDecimal(20)).compareTo(BigDecimal.ZERO) != 0
                    || this.avoidNullAsBigDecimal(rs_C1.getBigDecimal(12)).compareTo(BigDecimal.ZERO) != 0) {

                    // Counts up to 99999 are padded to five digits and appended to the batch
                    // number: batch ABC with count 7 gives ABC00007. From 100000 on, the suffix is
                    // the fixed ######, so all such vouchers share one number.
                    nDenNo++;
                    if (nDenNo < 100000) {
                        DecimalFormat formatter = new DecimalFormat("00000");// 伝票No
                        sDenNo = inUtkNo + StringUtil.leftTrim(formatter.format(nDenNo));
                    } else {
                        sDenNo = inUtkNo + "######";
                    }

                    // 科目・補助科目・内訳・部門ごとに金額を集計
                    sql = new StringBuilder();
                    args.clear();
                    // Nets the unheld (HMS_HORYU_KBN '0') detail rows of this group per ledger
                    // code, sub code, breakdown code and department, as credit minus debit, plus a
                    // parallel net of the IN amounts. Example: credits 120000 and debits 20000 on
                    // one code give HMS_KIN 100000.
                    sql.append(" SELECT\t\tHMS_KMK_CODE,\tHMS_HKM_CODE, ").append("\n");
                    sql.append(" HMS_UKM_CODE,\t\tHMS_SIHA_DEP_CODE, ").append("\n");
                    sql.append(" SUM(");
                    sql.append(tspace).append("AvoidNull(HMS_CR_KIN,0) - ");
                    sql.append(tspace).append("AvoidNull(HMS_DR_KIN,0)) HMS_KIN, ").append("\n");
                    sql.append(" SUM(");
                    sql.append(tspace).append("AvoidNull(HMS_IN_CR_KIN,0) - ");
                    sql.append(tspace).append("AvoidNull(HMS_IN_DR_KIN,0)) HMS_IN_KIN ").append("\n");
                    sql.append(" FROM\t\tAP_HMS_DAT ").append("\n");
                    sql.append(" WHERE\t\tKAI_CODE\t=\t? ").append("\n");
                    args.add(inCmpCode);
                    sql.append(" AND\t\tHMS_SIHA_CODE\t=\t? ").append("\n");
                    args.add(Util.avoidNull(rs_C1.getString(4)));
                    sql.append(" AND\t\tHMS_TJK_CODE\t=\t? ").append("\n");
                    args.add(Util.avoidNull(rs_C1.getString(5)));
                    sql.append(" AND\t\tHMS_UTK_NO\t=\t? ").append("\n");
                    args.add(inUtkNo);
                    sql.append(" AND\t\tHMS_CUR_CODE\t=\t? ").append("\n");
                    args.add(Util.avoidNull(rs_C1.getString(6)));
                    sql.append(" AND\t\tHMS_HORYU_KBN\t=\t'0' ").append("\n");
                    sql.append(" GROUP BY\tHMS_KMK_CODE,\tHMS_HKM_CODE, ").append("\n");
                    sql.append(" HMS_UKM_CODE,\tHMS_SIHA_DEP_CODE ").append("\n");
                    sql.append(" ORDER BY\tHMS_KMK_CODE,\tHMS_HKM_CODE, ").append("\n");
                    sql.append(" HMS_UKM_CODE,\tHMS_SIHA_DEP_CODE ").append("\n");

                    // Inner cursor over the netted detail groups. It is nested inside the outer
                    // cursor on the same connection and closed after the loop.
                    PreparedStatement statement_C2 = DBUtil.createPreparedStatement(con, sql.toString(), args);
                    ResultSet rs_C2 = statement_C2.executeQuery();

                    // Each netted row becomes one liability line. No HAVING clause filters the
                    // rows, so a group that nets to zero is still written with DEN_KIN 0.
                    while (rs_C2.next()) {
                        nGyoNo++;

                        // 消費税関連項目取得
                        sql = new StringBuilder();
                        args.clear();
                        // Any KMK_MST row for the ledger code sets tax kind "2" and takes its
                        // ZEI_CODE, whatever that code holds. No row leaves both empty. The same
                        // rule is repeated for bank, fee, bill and other-payment lines.
                        sql.append(" SELECT\tZEI_CODE ").append("\n");
                        sql.append(" FROM\tKMK_MST ").append("\n");
                        sql.append(" WHERE\tKAI_CODE\t=\t? ").append("\n");
                        args.add(inCmpCode);
                        sql.append(" AND\tKMK_CODE\t=\t? ").append("\n");
                        args.add(Util.avoidNull(rs_C2.getString(1)));

                        statement = DBUtil.createPreparedStatement(con, sql.toString(), args);
                        rs = statement.executeQuery();
                        if (rs.next()) {
                            sZeiKbn = "2";
                            sZeiCD = Util.avoidNull(rs.getString(1));
                        } else {
                            sZeiKbn = "";
                            sZeiCD = "";
                        }
                        rs.close();
                        DBUtil.close(statement);

                        // Liability lines carry only the kind prefix and the supplier name, with
                        // no payment-method name.
                        sTek = strTekSihaKbn + strTekTriName;

                        // 債務データ登録
                        sql = new StringBuilder();
                        args.clear();
                        sql.append(" INSERT INTO AP_DEN_DAT( ").append("\n");
                        sql.append(" KAI_CODE, DEN_SIHA_KBN, DEN_DEN_DATE,  ").append("\n");
                        sql.append(" DEN_DEN_NO, DEN_GYO_NO, ").append("\n");
                        sql.append(" DEN_TEK, DEN_KMK_CODE, DEN_HKM_CODE,  ").append("\n");
                        sql.append(" DEN_UKM_CODE, DEN_DEP_CODE, ").append("\n");
                        sql.append(" DEN_DC_KBN, DEN_SIHA_CODE,  ").append("\n");
                        sql.append(" DEN_IRAI_DEP_CODE, DEN_KIN, DEN_ZEI_KBN, ").append("\n");
                        sql.append(" DEN_ZEI_KIN, DEN_ZEI_CODE, DEN_ZEI_RATE,  ").append("\n");
                        sql.append(" DEN_HOH_CODE, DEN_UKE_DEP_CODE, ").append("\n");
                        sql.append(" INP_DATE, PRG_ID, USR_ID,  ").append("\n");
                        sql.append(" DEN_UTK_NO, DEN_CUR_CODE, ").append("\n");
                        sql.append(" DEN_IN_KIN, DEN_K_KAI_CODE,  ").append("\n");
                        sql.append(" DEN_CBK_CODE, DEN_TJK_CODE) ").append("\n");
                        sql.append(" VALUES ( ").append("\n");
                        // DEN_DC_KBN is the literal 0 on liability lines; every other voucher line
                        // below uses 1. DEN_ZEI_KIN and DEN_ZEI_RATE are the literal 0, and
                        // DEN_HOH_CODE and DEN_CBK_CODE are NULL.
                        sql.append(" ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, 0, ?, ?, ?, ?, ").append("\n");
                        args.add(inCmpCode);
                        args.add(inSihaKbn);
                        args.add(this.avoidNullAsDate(rs_C1.getDate(7)));
                        args.add(sDenNo);
                        args.add(nGyoNo);
                        args.add(sTek);
                        args.add(Util.avoidNull(rs_C2.getString(1)));
                        args.add(Util.avoidNull(rs_C2.getString(2)));
                        args.add(Util.avoidNull(rs_C2.getString(3)));
                        // Department comes from the detail rows' HMS_SIHA_DEP_CODE, not from
                        // inDepCode. inDepCode goes into the requesting department next.
                        args.add(Util.avoidNull(rs_C2.getString(4)));
                        args.add(Util.avoidNull(rs_C1.getString(4)));
                        args.add(inDepCode);
                        // DEN_KIN takes the netted HMS_KIN. DEN_IN_KIN, added further down, takes
                        // the netted HMS_IN_KIN of the same detail group.
                        args.add(this.avoidNullAsBigDecimal(rs_C2.getBigDecimal(5)));
                        args.add(sZeiKbn);
                        // Second half of VALUES. Its zeros and NULLs are literals, so the nine
                        // values added next fill only the ? slots from DEN_ZEI_CODE to
                        // DEN_TJK_CODE.
                        sql.append(" 0, ?, 0, NULL, ?, ?, 'AP0140', ?, ?, ?, ?, ?, NULL, ?) ").append("\n");
                        args.add(sZeiCD);
                        args.add(sUkeDepCode);
                        args.add(sysDate);
                        args.add(inInpUsrCode);
                        args.add(inUtkNo);
                        args.add(Util.avoidNull(rs_C1.getString(6)));
                        args.add(this.avoidNullAsBigDecimal(rs_C2.getBigDecimal(6)));
                        args.add(inCmpCode);
                        args.add(Util.avoidNull(rs_C1.getString(5)));

                        DBUtil.execute(sql.toString(), args);
                    }
                    rs_C2.close();
                    DBUtil.close(statement_C2);
                }

                // 振込データ登録
                ServerLogger.debug("振込データ登録");
                sql = new StringBuilder();
                args.clear();
                // Groups this supplier, TJK code and currency's transfer amounts by paying
                // account. It skips rows without an account and accounts whose transfer total is
                // zero. Column 3 is transfer fee plus its tax, summed per account, with each null
                // part counted as 0.
                sql.append(" SELECT\tHSK_FURI_CBK_CODE,\t");
                sql.append(tspace).append("AvoidNull(SUM(HSK_FURI_KIN),0) HSK_FURI_KIN, ").append("\n");
                sql.append(tspace).append("AvoidNull(SUM(").append(tspace).append(
                    "AvoidNull(HSK_FURI_TESU_KIN,0) +  ").append("\n");
                sql.append(tspace).append("AvoidNull(HSK_FURI_TESU_TAX,0)),0)\tHSK_FURI_TESU_KIN ").append("\n");
                sql.append(" FROM\tAP_HSK_DAT ").append("\n");
                sql.append(" WHERE\tKAI_CODE\t=\t? ").append("\n");
                args.add(inCmpCode);
                sql.append(" AND\tHSK_UTK_NO\t=\t? ").append("\n");
                args.add(inUtkNo);
                sql.append(" AND\tHSK_SIHA_CODE\t=\t? ").append("\n");
                args.add(Util.avoidNull(rs_C1.getString(4)));
                sql.append(" AND\tHSK_TJK_CODE\t=\t? ").append("\n");
                args.add(Util.avoidNull(rs_C1.getString(5)));
                sql.append(" AND\tHSK_CUR_CODE\t=\t? ").append("\n");
                args.add(Util.avoidNull(rs_C1.getString(6)));
                sql.append(" AND\tHSK_FURI_CBK_CODE IS NOT NULL ").append("\n");
                sql.append(" GROUP BY HSK_FURI_CBK_CODE ").append("\n");
                sql.append(" HAVING ");
                sql.append(tspace).append("AvoidNull(SUM(HSK_FURI_KIN),0) <> 0 ").append("\n");

                PreparedStatement statement_C5Bef = DBUtil.createPreparedStatement(con, sql.toString(), args);
                ResultSet rs_C5Bef = statement_C5Bef.executeQuery();

                // One pass per paying account. The shared statement and rs are reused for each
                // lookup and closed before the next reuse.
                while (rs_C5Bef.next()) {

                    // 口座マスタ取得
                    sql = new StringBuilder();
                    args.clear();
                    // Reads the account master by position. Columns 5 and 6 feed HFR_FURI_BNK_CODE
                    // and HFR_FURI_STN_CODE. Columns 15 to 18 give the department, ledger, sub and
                    // breakdown codes of the bank line. An account with no row stops the run with
                    // ERR_00153.
                    sql.append(" SELECT\t* ").append("\n");
                    sql.append(" FROM\tAP_CBK_MST ").append("\n");
                    sql.append(" WHERE\tKAI_CODE\t=\t? ").append("\n");
                    args.add(inCmpCode);
                    sql.append(" AND\tCBK_CBK_CODE\t=\t? ").append("\n");
                    args.add(Util.avoidNull(rs_C5Bef.getString(1)));

                    statement = DBUtil.createPreparedStatement(con, sql.toString(), args);
                    rs = statement.executeQuery();
                    if (rs.next()) {
                        sBankFliCD = Util.avoidNull(rs.getString(5));
                        sSitFliCD = Util.avoidNull(rs.getString(6));
                        sAtDepCD = Util.avoidNull(rs.getString(15));
                        sAtKmkCD = Util.avoidNull(rs.getString(16));
                        sAtHkmCD = Util.avoidNull(rs.getString(17));
                        sAtUkmCD = Util.avoidNull(rs.getString(18));
                    } else {
                        outMsg = ERR_00153;

                        map.put("OUTUPDCNT", outUpdCnt);
                        map.put("OUTSTATUS", outSTATUS);
                        map.put("OUTMSG", outMsg);
                        return map;
                    }
                    rs.close();
                    DBUtil.close(statement);
                    // An account whose ledger code is empty stops the run with ERR_00154. The
                    // check runs after the lookup statement is closed.
                    if (Util.isNullOrEmpty(sAtKmkCD)) {
                        outMsg = ERR_00154;

                        map.put("OUTUPDCNT", outUpdCnt);
                        map.put("OUTSTATUS", outSTATUS);
                        map.put("OUTMSG", outMsg);
                        return map;
                    }

                    // 消費税関連項目取得
                    sql = new StringBuilder();
                    args.clear();
                    sql.append(" SELECT\tZEI_CODE ").append("\n");
                    sql.append(" FROM\tKMK_MST ").append("\n");
                    sql.append(" WHERE\tKAI_CODE\t=\t? ").append("\n");
                    args.add(inCmpCode);
                    sql.append(" AND\tKMK_CODE\t=\t? ").append("\n");
                    args.add(sAtKmkCD);

                    statement = DBUtil.createPreparedStatement(con, sql.toString(), args);
                    rs = statement.executeQuery();
                    if (rs.next()) {
                        sZeiKbn = "2";
                        sZeiCD = Util.avoidNull(rs.getString(1));
                    } else {
                        sZeiKbn = "";
                        sZeiCD = "";
                    }
                    rs.close();
                    DBUtil.close(statement);

                    // 振込手数料（口座ごとの合計）
                    nTsuKin = this.avoidNullAsBigDecimal(rs_C5Bef.getBigDecimal(3));

                    // 口座ごとの振込対象支払データ取得
                    sql = new StringBuilder();
                    args.clear();
                    // Selects transfer-type payment rows (HSH_NAI_CODE 12, 13, 18 or 19) for this
                    // group and account, highest code first and, within a code, largest amount
                    // first. This order decides which row absorbs the fee and how nSeqNo groups
                    // the rows.
                    sql.append("SELECT").append("\n");
                    sql.append("  HSH_FURI_DATE,").append("\n");
                    sql.append("  HSH_SIHA_KBN,").append("\n");
                    sql.append("  " + tspace).append("AvoidNull(HSH_SIHA_KIN,0) HSH_SIHA_KIN, ").append("\n");
                    sql.append("  HSH_SIHA_DATE,").append("\n");
                    sql.append("  HSH_SIHA_HOH_CODE,").append("\n");
                    sql.append("  HSH_CBK_CODE, ").append("\n");
                    sql.append("  HSH_NAI_CODE ").append("\n");
                    sql.append("FROM AP_HSH_DAT ").append("\n");
                    sql.append("WHERE KAI_CODE      = ? ").append("\n");
                    args.add(inCmpCode);
                    sql.append("  AND HSH_SIHA_CODE\t= ? ").append("\n");
                    args.add(Util.avoidNull(rs_C1.getString(4)));
                    sql.append("  AND HSH_TJK_CODE  = ? ").append("\n");
                    args.add(Util.avoidNull(rs_C1.getString(5)));
                    sql.append("  AND HSH_UTK_NO    = ? ").append("\n");
                    args.add(inUtkNo);
                    sql.append("  AND HSH_CUR_CODE  = ? ").append("\n");
                    args.add(Util.avoidNull(rs_C1.getString(6)));
                    sql.append("  AND HSH_CBK_CODE  = ? ").append("\n");
                    args.add(Util.avoidNull(rs_C5Bef.getString(1)));
                    sql.append("  AND HSH_NAI_CODE IN ('12','13','18','19') ").append("\n");
                    sql.append("ORDER BY HSH_NAI_CODE DESC, HSH_SIHA_KIN DESC ").append("\n");

                    PreparedStatement statement_C5 = DBUtil.createPreparedStatement(con, sql.toString(), args);
                    ResultSet rs_C5 = statement_C5.executeQuery();

                    // Each row yields at most one AP_HFR_DAT row and always one bank voucher line.
                    while (rs_C5.next()) {
                        ServerLogger.debug("社外振込ファイル登録");
                        if ("18".equals(Util.avoidNull(rs_C5.getString("HSH_NAI_CODE")))) {
                            nSeqNo++;
                        }

                        // 振込手数料を差し引いた振込金額
                        if (this.avoidNullAsBigDecimal(rs_C5.getBigDecimal("HSH_SIHA_KIN")).compareTo(nTsuKin) == 1
                            && nTsuKin != BigDecimal.ZERO) {
                            nHskKin = this.avoidNullAsBigDecimal(rs_C5.getBigDecimal("HSH_SIHA_KIN")).subtract(
                                nTsuKin);
                        } else {
                            nHskKin = this.avoidNullAsBigDecimal(rs_C5.getBigDecimal("HSH_SIHA_KIN"));
                        }

                        // Writes a transfer row only for a positive net amount. Zero or negative
                        // rows still get their bank voucher line below.
                        if (nHskKin.compareTo(BigDecimal.ZERO) == 1) {
                            sql = new StringBuilder();
                            args.clear();
                            sql.append(" INSERT\tINTO\tAP_HFR_DAT\t( ").append("\n");
                            sql.append(" KAI_CODE,\t\tHFR_FURI_DATE,\t\tHFR_FURI_BNK_CODE, ").append("\n");
                            sql.append(" HFR_FURI_STN_CODE,\tHFR_SIHA_KBN, ").append("\n");
                            sql.append(" HFR_SIHA_CODE,\t\tHFR_FURI_TESU_KIN, ").append("\n");
                            sql.append(" HFR_FURI_KIN,\t\tHFR_SIHA_DATE,\t\tINP_DATE, ").append("\n");
                            sql.append(" PRG_ID,\t\t\tUSR_ID, ").append("\n");
                            sql.append(" HFR_TJK_CODE ,\t\tHFR_UTK_NO,\t\tHFR_HOH_CODE, ").append("\n");
                            sql.append(" HFR_CUR_CODE,\t\tHFR_CBK_CODE, ").append("\n");
                            sql.append(" HFR_G_SEQ) ").append("\n");
                            sql.append(" VALUES\t( ").append("\n");
                            // HFR_FURI_TESU_KIN records the fee still open at the moment of
                            // insert. Rows before and including the one that absorbs it show the
                            // fee, and rows after it show 0. HFR_G_SEQ gets the raw nSeqNo, which
                            // is renumbered at the end of doProcess.
                            sql.append(" ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, 'AP0140', ?, ?, ?, ?, ?, ?, ?) ").append("\n");
                            args.add(Util.avoidNull(rs_C1.getString(1)));
                            args.add(this.avoidNullAsDate(rs_C5.getDate(1)));
                            args.add(sBankFliCD);
                            args.add(sSitFliCD);
                            args.add(Util.avoidNull(rs_C5.getString(2)));
                            args.add(Util.avoidNull(rs_C1.getString(4)));
                            args.add(nTsuKin);
                            args.add(nHskKin);
                            args.add(this.avoidNullAsDate(rs_C5.getDate(4)));
                            args.add(sysDate);
                            args.add(inInpUsrCode);
                            args.add(Util.avoidNull(rs_C1.getString(5)));
                            args.add(inUtkNo);
                            args.add(Util.avoidNull(rs_C5.getString(5)));
                            args.add(Util.avoidNull(rs_C1.getString(6)));
                            args.add(Util.avoidNull(rs_C5.getString(6)));
                            args.add(nSeqNo);
                            DBUtil.execute(sql.toString(), args);

                            // Clears the fee only when this row actually absorbed it, using the
                            // same comparison as the deduction. This keeps the fee from being
                            // taken twice for one account.
                            if (nTsuKin.compareTo(BigDecimal.ZERO) != 0
                                && this.avoidNullAsBigDecimal(rs_C5.getBigDecimal(3)).compareTo(nTsuKin) == 1) {
                                nTsuKin = BigDecimal.ZERO;
                            }
                        }

                        ServerLogger.debug("支払伝票データ(当座預金)登録");
                        // Raised even when no transfer row was written, because the voucher line
                        // below is inserted for every row.
                        nGyoNo++;

                        // 支払明細の金額を集計
                        sql = new StringBuilder();
                        args.clear();
                        // Nets credit minus debit of unheld detail rows with this row's payment
                        // method and account. The CASE maps a null HMS_CBK_CODE to '***'. For an
                        // empty HSH_CBK_CODE the same literal is inlined instead of a parameter,
                        // so rows without an account match each other.
                        sql.append(" SELECT\tCASE WHEN SUM(HMS_CR_KIN) IS NULL ").append("\n");
                        sql.append(" THEN 0 ELSE SUM(HMS_CR_KIN) END ").append("\n");
                        sql.append(" - CASE WHEN SUM(HMS_DR_KIN) IS NULL ").append("\n");
                        sql.append(" THEN 0 ELSE SUM(HMS_DR_KIN) END ").append("\n");
                        sql.append(" FROM\tAP_HMS_DAT ").append("\n");
                        sql.append(" WHERE\tKAI_CODE\t\t=\t? ").append("\n");
                        args.add(inCmpCode);
                        sql.append(" AND\tHMS_UTK_NO\t\t=\t? ").append("\n");
                        args.add(inUtkNo);
                        sql.append(" AND\tHMS_SIHA_CODE\t=\t? ").append("\n");
                        args.add(Util.avoidNull(rs_C1.getString(4)));
                        sql.append(" AND\tHMS_TJK_CODE\t=\t? ").append("\n");
                        args.add(Util.avoidNull(rs_C1.getString(5)));
                        sql.append(" AND\tHMS_CUR_CODE\t=\t? ").append("\n");
                        args.add(Util.avoidNull(rs_C1.getString(6)));
                        sql.append(" AND\tHMS_HORYU_KBN\t=\t0 ").append("\n");
                        sql.append(" AND\tCASE WHEN HMS_CBK_CODE IS NULL ").append("\n");
                        sql.append(" THEN '***' ELSE HMS_CBK_CODE END = ").append("\n");
                        if (Util.isNullOrEmpty(rs_C5.getString(6))) {
                            sql.append(" '***' ").append("\n");
                        } else {
                            sql.append(" ? ").append("\n");
                            args.add(Util.avoidNull(rs_C5.getString(6)));
                        }
                        sql.append(" AND\tHMS_SIHA_HOU_CODE\t=\t? ").append("\n");
                        args.add(Util.avoidNull(rs_C5.getString(5)));

                        statement = DBUtil.createPreparedStatement(con, sql.toString(), args);
                        rs = statement.executeQuery();
                        if (rs.next()) {
                            nBaseMoney = this.avoidNullAsBigDecimal(rs.getBigDecimal(1));
                        } else {
                            nBaseMoney = BigDecimal.ZERO;
                        }
                        rs.close();
                        DBUtil.close(statement);

                        // When the detail total equals this payment row's own amount, the line
                        // posts the fee-netted amount instead. Example: detail 100000, row 100000
                        // and net 99340 give DEN_KIN 99340. With a detail total of 150000, DEN_KIN
                        // would stay 150000.
                        if (this.avoidNullAsBigDecimal(rs_C5.getBigDecimal(3)).compareTo(nBaseMoney) == 0) {
                            nBaseMoney = nHskKin;
                        }

                        // 取引先コードフラグを取得
                        if (this.getTriFlg(inCmpCode, sAtKmkCD, sAtHkmCD, sAtUkmCD) == 0) {
                            sSihaCD = "";
                        } else {
                            sSihaCD = Util.avoidNull(rs_C1.getString(4));
                        }

                        // 支払方法名称取得
                        sql = new StringBuilder();
                        args.clear();
                        // A payment method with no row is not an error here. The description
                        // simply gets an empty method name.
                        sql.append(" SELECT\t\tHOH_HOH_NAME ").append("\n");
                        sql.append(" FROM\t\tAP_HOH_MST ").append("\n");
                        sql.append(" WHERE\t\tKAI_CODE\t=\t? ").append("\n");
                        args.add(inCmpCode);
                        sql.append(" AND\t\tHOH_HOH_CODE\t=\t? ").append("\n");
                        args.add(Util.avoidNull(rs_C5.getString(5)));

                        statement = DBUtil.createPreparedStatement(con, sql.toString(), args);
                        rs = statement.executeQuery();
                        if (rs.next()) {
                            strTekHohName = Util.avoidNull(rs.getString(1));
                        } else {
                            strTekHohName = "";
                        }
                        rs.close();
                        DBUtil.close(statement);

                        // The description is the kind prefix, the payment-method name, a space,
                        // then the supplier name.
                        sTek = strTekSihaKbn + strTekHohName + " " + strTekTriName;// 摘要

                        sql = new StringBuilder();
                        args.clear();
                        sql.append(" INSERT INTO AP_DEN_DAT( ").append("\n");
                        sql.append(" KAI_CODE, DEN_SIHA_KBN, DEN_DEN_DATE, DEN_DEN_NO, ").append("\n");
                        sql.append(" DEN_GYO_NO, DEN_TEK, DEN_KMK_CODE, DEN_HKM_CODE, ").append("\n");
                        sql.append(" DEN_UKM_CODE, DEN_DEP_CODE, DEN_DC_KBN, DEN_SIHA_CODE, ").append("\n");
                        sql.append(" DEN_IRAI_DEP_CODE, DEN_KIN, DEN_ZEI_KBN, DEN_ZEI_KIN, ").append("\n");
                        sql.append(" DEN_ZEI_CODE, DEN_ZEI_RATE, DEN_HOH_CODE, DEN_UKE_DEP_CODE, ").append("\n");
                        sql.append(" INP_DATE, PRG_ID, USR_ID, DEN_UTK_NO, ").append("\n");
                        sql.append(" DEN_CUR_CODE, DEN_IN_KIN, DEN_K_KAI_CODE, DEN_CBK_CODE, ").append("\n");
                        sql.append(" DEN_TJK_CODE) ").append("\n");
                        sql.append(" VALUES ( ").append("\n");
                        // Bank lines post to the account master's codes. DEN_KIN is nBaseMoney and
                        // DEN_IN_KIN the netted nHskKin. DEN_HOH_CODE is the row's payment method
                        // and DEN_CBK_CODE its account.
                        sql.append(" ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,\t1, ?, ?, ?, ?, 0, ").append("\n");// 貸借区分 1 固定
                        args.add(inCmpCode);
                        args.add(inSihaKbn);
                        args.add(this.avoidNullAsDate(rs_C1.getDate(7)));
                        args.add(sDenNo);
                        args.add(nGyoNo);
                        args.add(sTek);
                        args.add(sAtKmkCD);
                        args.add(sAtHkmCD);
                        args.add(sAtUkmCD);
                        args.add(sAtDepCD);
                        args.add(sSihaCD);
                        args.add(inDepCode);
                        args.add(nBaseMoney);
                        args.add(sZeiKbn);
                        sql.append(" ?, 0, ?, ?, ?, 'AP0140', ?, ?, ?, ?, ?, ?, ?) ").append("\n");
                        args.add(sZeiCD);
                        args.add(Util.avoidNull(rs_C5.getString(5)));
                        args.add(sUkeDepCode);
                        args.add(sysDate);
                        args.add(inInpUsrCode);
                        args.add(inUtkNo);
                        args.add(Util.avoidNull(rs_C1.getString(6)));
                        args.add(nHskKin);
                        args.add(inCmpCode);
                        args.add(Util.avoidNull(rs_C5.getString(6)));
                        args.add(Util.avoidNull(rs_C1.getString(5)));
                        DBUtil.execute(sql.toString(), args);
                    }
                    rs_C5.close();
                    DBUtil.close(statement_C5);
                }
                rs_C5Bef.close();
                DBUtil.close(statement_C5Bef);

                // 振込手数料がある場合、計上
                if (this.avoidNullAsBigDecimal(rs_C1.getBigDecimal(21)).compareTo(BigDecimal.ZERO) != 0) {
                    nGyoNo++;
                    ServerLogger.debug("支払伝票データ(振込手数料)登録");

                    // 消費税関連項目取得
                    sql = new StringBuilder();
                    args.clear();
                    sql.append(" SELECT\tZEI_CODE ").append("\n");
                    sql.append(" FROM\tKMK_MST ").append("\n");
                    sql.append(" WHERE\tKAI_CODE\t=\t? ").append("\n");
                    args.add(inCmpCode);
                    sql.append(" AND\tKMK_CODE\t=\t? ").append("\n");
                    args.add(shhKmkCode);

                    statement = DBUtil.createPreparedStatement(con, sql.toString(), args);
                    rs = statement.executeQuery();
                    if (rs.next()) {
                        sZeiKbn = "2";
                        sZeiCD = Util.avoidNull(rs.getString(1));
                    } else {
                        sZeiKbn = "";
                        sZeiCD = "";
                    }
                    rs.close();
                    DBUtil.close(statement);

                    // 消費税率取得
                    sql = new StringBuilder();
                    args.clear();
                    // Returns the fee tax code's rate, plus a kind of 2 when that rate is null or
                    // zero and 0 otherwise. This kind replaces the "2" set by the KMK_MST lookup
                    // just before. If the tax code has no row, the rate is 0 and the kind is
                    // empty.
                    sql.append(" SELECT\tZEI_RATE, CASE WHEN (CASE WHEN ZEI_RATE IS NULL  ").append("\n");
                    sql.append(" THEN 0 ELSE ZEI_RATE END) = 0 THEN 2 ELSE 0 END ").append("\n");
                    sql.append(" FROM SZEI_MST ").append("\n");
                    sql.append(" WHERE KAI_CODE = ? ").append("\n");
                    args.add(inCmpCode);
                    sql.append(" AND ZEI_CODE = ? ").append("\n");
                    args.add(shhZeiCode);

                    statement = DBUtil.createPreparedStatement(con, sql.toString(), args);
                    rs = statement.executeQuery();
                    if (rs.next()) {
                        nZeiRate = this.avoidNullAsBigDecimal(rs.getBigDecimal(1));
                        sZeiKbn = Util.avoidNull(rs.getString(2));
                    } else {
                        nZeiRate = BigDecimal.ZERO;
                        sZeiKbn = "";
                    }
                    rs.close();
                    DBUtil.close(statement);

                    strTekHohName = MessageUtil.getWord(lang, STR_C01183);
                    sTek = strTekSihaKbn + strTekHohName + " " + strTekTriName;

                    sql = new StringBuilder();
                    args.clear();
                    sql.append(" INSERT INTO AP_DEN_DAT( ").append("\n");
                    sql.append(" KAI_CODE, DEN_SIHA_KBN, DEN_DEN_DATE, DEN_DEN_NO, ").append("\n");
                    sql.append(" DEN_GYO_NO, DEN_TEK, DEN_KMK_CODE, DEN_HKM_CODE, ").append("\n");
                    sql.append(" DEN_UKM_CODE, DEN_DEP_CODE, DEN_DC_KBN, DEN_SIHA_CODE, ").append("\n");
                    sql.append(" DEN_IRAI_DEP_CODE, DEN_KIN, DEN_ZEI_KBN, DEN_ZEI_KIN, ").append("\n");
                    sql.append(" DEN_ZEI_CODE, DEN_ZEI_RATE, DEN_HOH_CODE, DEN_UKE_DEP_CODE, ").append("\n");
                    sql.append(" INP_DATE, PRG_ID, USR_ID, DEN_UTK_NO, ").append("\n");
                    sql.append(" DEN_CUR_CODE, DEN_IN_KIN, DEN_K_KAI_CODE, DEN_CBK_CODE, ").append("\n");
                    sql.append(" DEN_TJK_CODE) ").append("\n");
                    sql.append(" VALUES ( ").append("\n");
                    // On the fee line DEN_HOH_CODE and DEN_CBK_CODE are NULL, and both DEN_KIN and
                    // DEN_IN_KIN take the gross amount from column 21.
                    sql.append(" ?, ?, ?, ?, ?, ?, ? , ?, ? , ? , '1', ?, ").append("\n");
                    args.add(inCmpCode);
                    args.add(inSihaKbn);
                    args.add(this.avoidNullAsDate(rs_C1.getDate(7)));
                    args.add(sDenNo);
                    args.add(nGyoNo);
                    args.add(sTek);
                    args.add(shhKmkCode);
                    args.add(shhHkmCode);
                    args.add(shhUkmCode);
                    args.add(shhDepCode);
                    args.add(Util.avoidNull(rs_C1.getString(4)));
                    // The tax code written is shhZeiCode from AP_SHH_MST, not the KMK_MST code
                    // looked up above. The rate comes from SZEI_MST.
                    sql.append(" ?, ?, ?, ?, ? , ?, NULL, ?, ?, 'AP0140', ?, ?, ").append("\n");
                    args.add(inDepCode);
                    args.add(this.avoidNullAsBigDecimal(rs_C1.getBigDecimal(21)));
                    args.add(sZeiKbn);
                    args.add(this.avoidNullAsBigDecimal(rs_C1.getBigDecimal(22)));
                    args.add(shhZeiCode);
                    args.add(nZeiRate);
                    args.add(sUkeDepCode);
                    args.add(sysDate);
                    args.add(inInpUsrCode);
                    args.add(inUtkNo);
                    sql.append(" ?, ?, ?, NULL, ?) ").append("\n");
                    args.add(Util.avoidNull(rs_C1.getString(6)));
                    args.add(this.avoidNullAsBigDecimal(rs_C1.getBigDecimal(21)));
                    args.add(inCmpCode);
                    args.add(Util.avoidNull(rs_C1.getString(5)));
                    DBUtil.execute(sql.toString(), args);
                }

                // 支払手形ファイル（小切手）登録
                ServerLogger.debug("支払手形ファイル（小切手）登録");
                sql = new StringBuilder();
                args.clear();
                // Groups the group's check and bill payments by paying account, bank, branch, due
                // date, HSK_TEG_SAITO and HSK_YUSO_KBN. It skips rows without an account and
                // combinations whose bill total is zero. Each distinct combination gives one pass.
                sql.append(" SELECT\tHSK_TEG_CBK_CODE,\tHSK_TEG_BNK_CODE,\tHSK_TEG_STN_CODE, ").append("\n");
                sql.append(" HSK_TEG_SIHA_KIJITU,\tHSK_TEG_SAITO,\t\tHSK_YUSO_KBN, ").append("\n");
                sql.append(tspace).append("AvoidNull(SUM(HSK_TEGATA_KIN),0) HSK_TEGATA_KIN ").append("\n");
                sql.append(" FROM\tAP_HSK_DAT ").append("\n");
                sql.append(" WHERE KAI_CODE = ? ").append("\n");
                args.add(inCmpCode);
                sql.append(" AND HSK_UTK_NO = ? ").append("\n");
                args.add(inUtkNo);
                sql.append(" AND HSK_SIHA_CODE = ? ").append("\n");
                args.add(Util.avoidNull(rs_C1.getString(4)));
                sql.append(" AND HSK_TJK_CODE = ? ").append("\n");
                args.add(Util.avoidNull(rs_C1.getString(5)));
                sql.append(" AND HSK_CUR_CODE = ? ").append("\n");
                args.add(Util.avoidNull(rs_C1.getString(6)));
                sql.append(" AND HSK_TEG_CBK_CODE IS NOT NULL ").append("\n");
                sql.append(" GROUP BY HSK_TEG_CBK_CODE,\tHSK_TEG_BNK_CODE,\t ").append("\n");
                sql.append(" HSK_TEG_STN_CODE, HSK_TEG_SIHA_KIJITU,\t ").append("\n");
                sql.append(" HSK_TEG_SAITO,\t\tHSK_YUSO_KBN ").append("\n");
                sql.append(" HAVING ");
                sql.append(tspace).append("AvoidNull(SUM(HSK_TEGATA_KIN),0) <> 0 ").append("\n");

                PreparedStatement statement_C4Bef = DBUtil.createPreparedStatement(con, sql.toString(), args);
                ResultSet rs_C4Bef = statement_C4Bef.executeQuery();

                while (rs_C4Bef.next()) {

                    // 口座の科目・補助科目・内訳・部門を取得
                    sql = new StringBuilder();
                    args.clear();
                    // Reads the paying account's ledger codes. Only rows with CBK_KMK_CODE set
                    // qualify, so an account without one stops the run with ERR_00154.
                    sql.append(" SELECT\tCBK_KMK_CODE,\tCBK_HKM_CODE,\tCBK_UKM_CODE,\tCBK_DEP_CODE ").append("\n");
                    sql.append(" FROM\tAP_CBK_MST ").append("\n");
                    sql.append(" WHERE KAI_CODE = ? ").append("\n");
                    args.add(inCmpCode);
                    sql.append(" AND CBK_CBK_CODE = ? ").append("\n");
                    args.add(Util.avoidNull(rs_C4Bef.getString(1)));
                    sql.append(" AND CBK_KMK_CODE IS NOT NULL ").append("\n");

                    statement = DBUtil.createPreparedStatement(con, sql.toString(), args);
                    rs = statement.executeQuery();
                    if (rs.next()) {
                        sAtKmkCD = Util.avoidNull(rs.getString(1));
                        sAtHkmCD = Util.avoidNull(rs.getString(2));
                        sAtUkmCD = Util.avoidNull(rs.getString(3));
                        sAtDepCD = Util.avoidNull(rs.getString(4));
                    } else {
                        outMsg = ERR_00154;

                        map.put("OUTUPDCNT", outUpdCnt);
                        map.put("OUTSTATUS", outSTATUS);
                        map.put("OUTMSG", outMsg);
                        return map;
                    }
                    rs.close();
                    DBUtil.close(statement);

                    sql = new StringBuilder();
                    args.clear();
                    // Selects code-15 payment rows for this account, smallest amount first, with
                    // SELECT * read by position. Column 3 is bound as the payment-method code,
                    // column 10 is used as the amount and column 19 as the account.
                    sql.append(" SELECT\t* ").append("\n");
                    sql.append(" FROM\tAP_HSH_DAT ").append("\n");
                    sql.append(" WHERE KAI_CODE = ? ").append("\n");
                    args.add(inCmpCode);
                    sql.append(" AND HSH_SIHA_CODE = ? ").append("\n");
                    args.add(Util.avoidNull(rs_C1.getString(4)));
                    sql.append(" AND HSH_TJK_CODE = ? ").append("\n");
                    args.add(Util.avoidNull(rs_C1.getString(5)));
                    sql.append(" AND HSH_UTK_NO = ? ").append("\n");
                    args.add(inUtkNo);
                    sql.append(" AND HSH_CUR_CODE = ? ").append("\n");
                    args.add(Util.avoidNull(rs_C1.getString(6)));
                    sql.append(" AND HSH_CBK_CODE = ? ").append("\n");
                    args.add(Util.avoidNull(rs_C4Bef.getString(1)));
                    sql.append(" AND HSH_NAI_CODE = '15' ").append("\n");
                    sql.append(" ORDER BY HSH_SIHA_KIN ").append("\n");

                    PreparedStatement statement_C4 = DBUtil.createPreparedStatement(con, sql.toString(), args);
                    ResultSet rs_C4 = statement_C4.executeQuery();

                    // Each code-15 row becomes one voucher line and one AP_HTG_DAT row.
                    while (rs_C4.next()) {
                        nGyoNo++;

                        // 郵送手数料を差し引いた金額
                        if (this.avoidNullAsBigDecimal(rs_C4.getBigDecimal(10)).compareTo(nYsoKin.add(nYsoTax)) == 1) {
                            nHskKin = this.avoidNullAsBigDecimal(rs_C4.getBigDecimal(10)).subtract(nYsoKin.add(nYsoTax));
                            nYsoKin = BigDecimal.ZERO;
                            nYsoTax = BigDecimal.ZERO;
                        } else {
                            nHskKin = this.avoidNullAsBigDecimal(rs_C4.getBigDecimal(10));
                        }

                        // 支払方法マスタから部門・科目コードを取得
                        sql = new StringBuilder();
                        args.clear();
                        // Bill lines post to the payment method's codes, restricted to HOH_SIH_KBN
                        // '1' and HOH_NAI_CODE '15'. If no method matches, the run stops with
                        // ERR_00155. The method name also goes into the description.
                        sql.append(" SELECT\tHOH_DEP_CODE,\tHOH_KMK_CODE, HOH_HKM_CODE, ").append("\n");
                        sql.append(" HOH_UKM_CODE,\tHOH_HOH_NAME ").append("\n");
                        sql.append(" FROM\tAP_HOH_MST ").append("\n");
                        sql.append(" WHERE KAI_CODE = ? ").append("\n");
                        args.add(inCmpCode);
                        sql.append(" AND HOH_HOH_CODE = ? ").append("\n");
                        args.add(Util.avoidNull(rs_C4.getString(3)));
                        sql.append(" AND HOH_SIH_KBN = '1' ").append("\n");
                        sql.append(" AND HOH_NAI_CODE = '15' ").append("\n");

                        statement = DBUtil.createPreparedStatement(con, sql.toString(), args);
                        rs = statement.executeQuery();
                        if (rs.next()) {
                            sDepCD = Util.avoidNull(rs.getString(1));
                            sKmkCD = Util.avoidNull(rs.getString(2));
                            sHkmCD = Util.avoidNull(rs.getString(3));
                            sUkmCD = Util.avoidNull(rs.getString(4));
                            strTekHohName = Util.avoidNull(rs.getString(5));
                        } else {
                            outMsg = ERR_00155;

                            map.put("OUTUPDCNT", outUpdCnt);
                            map.put("OUTSTATUS", outSTATUS);
                            map.put("OUTMSG", outMsg);
                            return map;
                        }
                        rs.close();
                        DBUtil.close(statement);

                        // 消費税関連項目取得
                        sql = new StringBuilder();
                        args.clear();
                        sql.append(" SELECT\tZEI_CODE ").append("\n");
                        sql.append(" FROM\tKMK_MST ").append("\n");
                        sql.append(" WHERE\tKAI_CODE\t=\t? ").append("\n");
                        args.add(inCmpCode);
                        sql.append(" AND\tKMK_CODE\t=\t? ").append("\n");
                        args.add(sKmkCD);

                        statement = DBUtil.createPreparedStatement(con, sql.toString(), args);
                        rs = statement.executeQuery();

                        if (rs.next()) {
                            sZeiKbn = "2";
                            sZeiCD = Util.avoidNull(rs.getString(1));
                        } else {
                            sZeiKbn = "";
                            sZeiCD = "";
                        }
                        rs.close();
                        DBUtil.close(statement);

                        // 支払明細の金額を集計
                        sql = new StringBuilder();
                        args.clear();
                        // Same net detail total as for bank lines, matched on this row's payment
                        // method and account.
                        sql.append(" SELECT\tCASE WHEN SUM(HMS_CR_KIN) IS NULL ").append("\n");
                        sql.append(" THEN 0 ELSE SUM(HMS_CR_KIN) END ").append("\n");
                        sql.append(" - CASE WHEN SUM(HMS_DR_KIN) IS NULL ").append("\n");
                        sql.append(" THEN 0 ELSE SUM(HMS_DR_KIN) END ").append("\n");
                        sql.append(" FROM\tAP_HMS_DAT ").append("\n");
                        sql.append(" WHERE\tKAI_CODE\t\t=\t? ").append("\n");
                        args.add(inCmpCode);
                        sql.append(" AND HMS_UTK_NO\t\t=\t? ").append("\n");
                        args.add(inUtkNo);
                        sql.append(" AND HMS_SIHA_CODE\t=\t? ").append("\n");
                        args.add(Util.avoidNull(rs_C1.getString(4)));
                        sql.append(" AND HMS_TJK_CODE\t=\t? ").append("\n");
                        args.add(Util.avoidNull(rs_C1.getString(5)));
                        sql.append(" AND HMS_CUR_CODE\t=\t? ").append("\n");
                        args.add(Util.avoidNull(rs_C1.getString(6)));
                        sql.append(" AND HMS_HORYU_KBN\t=\t0 ").append("\n");
                        sql.append(" AND CASE WHEN HMS_CBK_CODE IS NULL ").append("\n");
                        sql.append(" THEN '***' ELSE HMS_CBK_CODE END = ").append("\n");
                        // The account value is bound twice because the same ? appears in both the
                        // CASE test and its result.
                        sql.append(" CASE WHEN ? IS NULL THEN '***' ELSE ? END ").append("\n");
                        args.add(Util.avoidNull(rs_C4.getString(19)));
                        args.add(Util.avoidNull(rs_C4.getString(19)));
                        sql.append(" AND HMS_SIHA_HOU_CODE\t=\t? ").append("\n");
                        args.add(Util.avoidNull(rs_C4.getString(3)));

                        statement = DBUtil.createPreparedStatement(con, sql.toString(), args);
                        rs = statement.executeQuery();
                        if (rs.next()) {
                            nBaseMoney = this.avoidNullAsBigDecimal(rs.getBigDecimal(1));
                        } else {
                            nBaseMoney = BigDecimal.ZERO;
                        }
                        rs.close();
                        DBUtil.close(statement);

                        // Same rule as on bank lines: a detail total equal to the row amount is
                        // replaced by the fee-netted amount.
                        if (this.avoidNullAsBigDecimal(rs_C4.getBigDecimal(10)).compareTo(nBaseMoney) == 0) {
                            nBaseMoney = nHskKin;
                        }

                        sTek = strTekSihaKbn + strTekHohName + " " + strTekTriName;// 摘要

                        sql = new StringBuilder();
                        args.clear();
                        sql.append(" INSERT INTO AP_DEN_DAT( ").append("\n");
                        sql.append(" KAI_CODE,\t\tDEN_SIHA_KBN, ").append("\n");
                        sql.append(" DEN_DEN_DATE,\t\tDEN_DEN_NO, ").append("\n");
                        sql.append(" DEN_GYO_NO,\t\tDEN_TEK, ").append("\n");
                        sql.append(" DEN_KMK_CODE,\t\tDEN_HKM_CODE, ").append("\n");
                        sql.append(" DEN_UKM_CODE,\t\tDEN_DEP_CODE, ").append("\n");
                        sql.append(" DEN_DC_KBN,\t\tDEN_SIHA_CODE, ").append("\n");
                        sql.append(" DEN_IRAI_DEP_CODE,\tDEN_KIN, ").append("\n");
                        sql.append(" DEN_ZEI_KBN,\t\tDEN_ZEI_KIN, ").append("\n");
                        sql.append(" DEN_ZEI_CODE,\t\tDEN_ZEI_RATE, ").append("\n");
                        sql.append(" DEN_HOH_CODE,\t\tDEN_UKE_DEP_CODE, ").append("\n");
                        sql.append(" INP_DATE,\t\tPRG_ID, ").append("\n");
                        sql.append(" USR_ID,\t\t\tDEN_UTK_NO, ").append("\n");
                        sql.append(" DEN_CUR_CODE,\t\tDEN_IN_KIN, ").append("\n");
                        sql.append(" DEN_K_KAI_CODE,\tDEN_CBK_CODE, ").append("\n");
                        sql.append(" DEN_TJK_CODE) ").append("\n");
                        sql.append(" VALUES( ").append("\n");
                        // DEN_KIN is nBaseMoney and DEN_IN_KIN the netted amount. DEN_CBK_CODE is
                        // the grouping account from the outer check and bill query.
                        sql.append(" ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, 1, ?, ?, ?, ?, 0, ").append("\n");// 貸借区分 1 固定
                        args.add(inCmpCode);
                        args.add(inSihaKbn);
                        args.add(this.avoidNullAsDate(rs_C1.getDate(7)));
                        args.add(sDenNo);
                        args.add(nGyoNo);
                        args.add(sTek);
                        args.add(sKmkCD);
                        args.add(sHkmCD);
                        args.add(sUkmCD);
                        args.add(sDepCD);
                        args.add(Util.avoidNull(rs_C1.getString(4)));
                        args.add(inDepCode);
                        args.add(nBaseMoney);
                        args.add(sZeiKbn);
                        sql.append(" ?, 0, ?, ?, ?, 'AP0140', ?, ?, ?,\t?, ?, ?, ?) ").append("\n");
                        args.add(sZeiCD);
                        args.add(Util.avoidNull(rs_C4.getString(3)));
                        args.add(sUkeDepCode);
                        args.add(sysDate);
                        args.add(inInpUsrCode);
                        args.add(inUtkNo);
                        args.add(Util.avoidNull(rs_C1.getString(6)));
                        args.add(nHskKin);
                        args.add(inCmpCode);
                        args.add(Util.avoidNull(rs_C4Bef.getString(1)));
                        args.add(Util.avoidNull(rs_C1.getString(5)));
                        DBUtil.execute(sql.toString(), args);

                        sql = new StringBuilder();
                        args.clear();
                        // Writes one bill row per bill voucher line, with HTG_SIHA_NAI_CODE fixed
                        // at 15 and HTG_ST_FLG 0. HTG_SIHA_DATE is the group's HSK_SIHA_DATE
                        // (column 3), not the transfer date used on the voucher. The row records
                        // the payment method's codes and, under HTG_AT_*, the paying account's
                        // codes.
                        sql.append(" INSERT INTO AP_HTG_DAT( ").append("\n");
                        sql.append(" KAI_CODE,\t\t\tHTG_SIHA_HOH_CODE, ").append("\n");
                        sql.append(" HTG_SIHA_NAI_CODE,\tHTG_SIHA_DATE, ").append("\n");
                        sql.append(" HTG_FURI_BNK_CODE,  HTG_FURI_STN_CODE, ").append("\n");
                        sql.append(" HTG_SIHA_KBN,\t\t\tHTG_SIHA_CODE, ").append("\n");
                        sql.append(" HTG_TEG_KNR_NO,\t\tHTG_KIN, ").append("\n");
                        sql.append(" HTG_YUSO_KBN,\t\t\tHTG_FURI_CBK_CODE, ").append("\n");
                        sql.append(" HTG_YUSO_TESU_KIN,  HTG_SIHA_KIJITU, ").append("\n");
                        sql.append(" HTG_ST_FLG,\t\t\tHTG_TEG_SIT, ").append("\n");
                        sql.append(" INP_DATE,\t\tPRG_ID, ").append("\n");
                        sql.append(" USR_ID,\t\t\t        HTG_TJK_CODE , ").append("\n");
                        sql.append(" HTG_UTK_NO,\t\tHTG_KMK_CODE, ").append("\n");
                        sql.append(" HTG_HKM_CODE,  HTG_UKM_CODE, ").append("\n");
                        sql.append(" HTG_DEP_CODE,\t\t\tHTG_AT_KMK_CODE, ").append("\n");
                        sql.append(" HTG_AT_HKM_CODE,\tHTG_AT_UKM_CODE, ").append("\n");
                        sql.append(" HTG_AT_DEP_CODE) ").append("\n");
                        sql.append(" VALUES ( ").append("\n");
                        sql.append(" ?, ?, '15', ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, 0, ?, ?, 'AP0140', ").append("\n");
                        args.add(Util.avoidNull(rs_C1.getString(1)));
                        args.add(Util.avoidNull(rs_C4.getString(3)));
                        args.add(this.avoidNullAsDate(rs_C1.getDate(3)));
                        args.add(Util.avoidNull(rs_C4Bef.getString(2)));
                        args.add(Util.avoidNull(rs_C4Bef.getString(3)));
                        args.add(Util.avoidNull(rs_C1.getString(2)));
                        args.add(Util.avoidNull(rs_C1.getString(4)));
                        args.add(sTegKnrNo);
                        // HTG_KIN is the fee-netted amount, so the row that absorbed the postal
                        // fee stores the reduced value.
                        args.add(nHskKin);
                        args.add(Util.avoidNull(rs_C4Bef.getString(6)));
                        args.add(Util.avoidNull(rs_C4.getString(19)));
                        args.add(hskTesuKin.add(hskTesuTax));
                        args.add(this.avoidNullAsDate(rs_C4Bef.getDate(4)));
                        // JDBC getInt returns 0 for SQL NULL, so an empty HSK_TEG_SAITO is stored
                        // as HTG_TEG_SIT 0.
                        args.add(Util.avoidNullAsInt(Integer.valueOf(rs_C4Bef.getInt(5))));
                        args.add(sysDate);
                        sql.append(" ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?) ").append("\n");
                        args.add(inInpUsrCode);
                        args.add(Util.avoidNull(rs_C1.getString(5)));
                        args.add(inUtkNo);
                        args.add(sKmkCD);
                        args.add(sHkmCD);
                        args.add(sUkmCD);
                        args.add(sDepCD);
                        args.add(sAtKmkCD);
                        args.add(sAtHkmCD);
                        args.add(sAtUkmCD);
                        args.add(sAtDepCD);
                        DBUtil.execute(sql.toString(), args);

                        // 郵送手数料は1件目のみ設定
                        hskTesuKin = BigDecimal.ZERO;
                        hskTesuTax = BigDecimal.ZERO;
                    }
                    rs_C4.close();
                    DBUtil.close(statement_C4);
                }
                rs_C4Bef.close();
                DBUtil.close(statement_C4Bef);

                // 郵送手数料がある場合、計上
                if (this.avoidNullAsBigDecimal(rs_C1.getBigDecimal(23)).compareTo(BigDecimal.ZERO) == 1) {
                    nGyoNo++;
                    ServerLogger.debug("支払伝票データ(郵送手数料)登録");

                    // 消費税関連項目取得
                    sql = new StringBuilder();
                    args.clear();
                    sql.append(" SELECT\tZEI_CODE ").append("\n");
                    sql.append(" FROM\tKMK_MST ").append("\n");
                    sql.append(" WHERE\tKAI_CODE\t=\t? ").append("\n");
                    args.add(inCmpCode);
                    sql.append(" AND\tKMK_CODE\t=\t? ").append("\n");
                    args.add(shhKmkCode);

                    statement = DBUtil.createPreparedStatement(con, sql.toString(), args);
                    rs = statement.executeQuery();
                    if (rs.next()) {
                        sZeiKbn = "2";
                        sZeiCD = Util.avoidNull(rs.getString(1));
                    } else {
                        sZeiKbn = "";
                        sZeiCD = "";
                    }
                    rs.close();
                    DBUtil.close(statement);

                    // 消費税率取得
                    sql = new StringBuilder();
                    args.clear();
                    sql.append(" SELECT\tZEI_RATE, CASE WHEN (CASE WHEN ZEI_RATE IS NULL  ").append("\n");
                    sql.append(" THEN 0 ELSE ZEI_RATE END) = 0 THEN 2 ELSE 0 END ").append("\n");
                    sql.append(" FROM SZEI_MST ").append("\n");
                    sql.append(" WHERE KAI_CODE = ? ").append("\n");
                    args.add(inCmpCode);
                    sql.append(" AND ZEI_CODE = ? ").append("\n");
                    args.add(shhZeiCode);

                    statement = DBUtil.createPreparedStatement(con, sql.toString(), args);
                    rs = statement.executeQuery();
                    if (rs.next()) {
                        nZeiRate = this.avoidNullAsBigDecimal(rs.getBigDecimal(1));
                        sZeiKbn = Util.avoidNull(rs.getString(2));
                    } else {
                        nZeiRate = BigDecimal.ZERO;
                        sZeiKbn = "";
                    }
                    rs.close();
                    DBUtil.close(statement);

                    strTekHohName = MessageUtil.getWord(lang, STR_C03511);
                    sTek = strTekSihaKbn + strTekHohName + " " + strTekTriName;

                    sql = new StringBuilder();
                    args.clear();
                    sql.append(" INSERT INTO AP_DEN_DAT( ").append("\n");
                    sql.append(" KAI_CODE,\t\t\tDEN_SIHA_KBN, ").append("\n");
                    sql.append(" DEN_DEN_DATE,\t\tDEN_DEN_NO, ").append("\n");
                    sql.append(" DEN_GYO_NO,\t\t\tDEN_TEK, ").append("\n");
                    sql.append(" DEN_KMK_CODE,\t\tDEN_HKM_CODE, ").append("\n");
                    sql.append(" DEN_UKM_CODE,\t\t\tDEN_DEP_CODE, ").append("\n");
                    sql.append(" DEN_DC_KBN,\t\tDEN_SIHA_CODE, ").append("\n");
                    sql.append(" DEN_IRAI_DEP_CODE,\t\tDEN_KIN, ").append("\n");
                    sql.append(" DEN_ZEI_KBN,\t\tDEN_ZEI_KIN, ").append("\n");
                    sql.append(" DEN_ZEI_CODE,\t\t\tDEN_ZEI_RATE, ").append("\n");
                    sql.append(" DEN_HOH_CODE,\t\tDEN_UKE_DEP_CODE, ").append("\n");
                    sql.append(" INP_DATE,\t\t\tPRG_ID, ").append("\n");
                    sql.append(" USR_ID,\t\t        DEN_UTK_NO, ").append("\n");
                    sql.append(" DEN_CUR_CODE,\t\t\tDEN_IN_KIN, ").append("\n");
                    sql.append(" DEN_K_KAI_CODE,\t        DEN_CBK_CODE, ").append("\n");
                    sql.append(" DEN_TJK_CODE) ").append("\n");
                    sql.append(" VALUES ( ").append("\n");
                    // The literal '1' is the fixed DEN_DC_KBN. The fifth ? after it is
                    // DEN_ZEI_KIN, filled with the postal tax.
                    sql.append(" ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, '1', ?, ?, ?, ?, ?, ").append("\n");
                    args.add(inCmpCode);
                    args.add(inSihaKbn);
                    args.add(this.avoidNullAsDate(rs_C1.getDate(7)));
                    args.add(sDenNo);
                    args.add(nGyoNo);
                    args.add(sTek);
                    args.add(shhKmkCode);
                    args.add(shhHkmCode);
                    args.add(shhUkmCode);
                    args.add(shhDepCode);
                    args.add(Util.avoidNull(rs_C1.getString(4)));
                    args.add(inDepCode);
                    args.add(this.avoidNullAsBigDecimal(rs_C1.getBigDecimal(23)));
                    args.add(sZeiKbn);
                    args.add(this.avoidNullAsBigDecimal(rs_C1.getBigDecimal(24)));
                    sql.append(" ?, ?, NULL, ?, ?, 'AP0140', ?, ?, ?, ?, ?, NULL, ?) ").append("\n");
                    args.add(shhZeiCode);
                    args.add(nZeiRate);
                    args.add(sUkeDepCode);
                    args.add(sysDate);
                    args.add(inInpUsrCode);
                    args.add(inUtkNo);
                    args.add(Util.avoidNull(rs_C1.getString(6)));
                    args.add(this.avoidNullAsBigDecimal(rs_C1.getBigDecimal(23)));
                    args.add(inCmpCode);
                    args.add(Util.avoidNull(rs_C1.getString(5)));
                    DBUtil.execute(sql.toString(), args);
                }

                // 支払伝票データ（その他支払）登録
                ServerLogger.debug("支払伝票データ(その他支払)登録");

                // Runs when HSK_GEN_KIN, HSK_SOUSAI_KIN, HSK_IKKATU_KIN, HSK_OTHER_KIN or
                // HSK_KOGITE_KIN is non-zero. The transfer and bill totals are not part of this
                // test.
                if (this.avoidNullAsBigDecimal(rs_C1.getBigDecimal(16)).compareTo(BigDecimal.ZERO) != 0
                    || this.avoidNullAsBigDecimal(rs_C1.getBigDecimal(12)).compareTo(BigDecimal.ZERO) != 0
                    || this.avoidNullAsBigDecimal(rs_C1.getBigDecimal(20)).compareTo(BigDecimal.ZERO) != 0
                    || this.avoidNullAsBigDecimal(rs_C1.getBigDecimal(17)).compareTo(BigDecimal.ZERO) != 0
                    || this.avoidNullAsBigDecimal(rs_C1.getBigDecimal(14)).compareTo(BigDecimal.ZERO) != 0) {
                    sql = new StringBuilder();
                    args.clear();
                    // Selects payment rows with HSH_NAI_CODE 11, 14, 17 or 99, joined to their
                    // payment method. The LEFT JOIN keeps rows without a method, whose ledger
                    // codes then come back null. Columns: 1 method, 2 department, 5 amount, 6 to 8
                    // method ledger codes, 9 account, 10 TJK code, 11 NAI code.
                    sql.append(" SELECT\t").append("\n");
                    sql.append("   hshDat.HSH_SIHA_HOH_CODE, hshDat.HSH_DEP_CODE, ").append("\n");
                    sql.append("   hshDat.HSH_UKE_DEP_CODE, hshDat.HSH_IRAI_DEP_CODE, ").append("\n");
                    sql.append("   hshDat.HSH_SIHA_KIN, hohMst.HOH_KMK_CODE, ").append("\n");
                    sql.append("   hohMst.HOH_HKM_CODE, hohMst.HOH_UKM_CODE, ").append("\n");
                    sql.append("   hshDat.HSH_CBK_CODE, hshDat.HSH_TJK_CODE, hshDat.HSH_NAI_CODE ").append("\n");
                    sql.append(" FROM AP_HSH_DAT hshDat\t").append("\n");
                    sql.append("   LEFT OUTER JOIN AP_HOH_MST hohMst ON  hshDat.KAI_CODE = hohMst.KAI_CODE").append("\n");
                    sql.append("     AND hshDat.HSH_SIHA_HOH_CODE =\thohMst.HOH_HOH_CODE ").append("\n");
                    sql.append(" WHERE hshDat.KAI_CODE = ? ").append("\n");
                    args.add(inCmpCode);
                    sql.append("     AND hshDat.HSH_SIHA_CODE =\t? ").append("\n");
                    args.add(Util.avoidNull(rs_C1.getString(4)));
                    sql.append("     AND hshDat.HSH_UTK_NO = ? ").append("\n");
                    args.add(inUtkNo);
                    sql.append("     AND hshDat.HSH_TJK_CODE = ? ").append("\n");
                    args.add(Util.avoidNull(rs_C1.getString(5)));
                    sql.append("     AND hshDat.HSH_CUR_CODE =\t? ").append("\n");
                    args.add(Util.avoidNull(rs_C1.getString(6)));
                    sql.append("     AND hshDat.HSH_NAI_CODE IN\t('11','14','17','99') ").append("\n");
                    sql.append(" ORDER BY hshDat.HSH_SIHA_HOH_CODE ").append("\n");

                    PreparedStatement statement_C3 = DBUtil.createPreparedStatement(con, sql.toString(), args);
                    ResultSet rs_C3 = statement_C3.executeQuery();

                    // Each row, whatever its code, becomes one voucher line numbered after the
                    // postal-fee line.
                    while (rs_C3.next()) {
                        nGyoNo++;

                        // 消費税関連項目取得
                        sql = new StringBuilder();
                        args.clear();
                        sql.append(" SELECT\tZEI_CODE,\tKMK_CNT_AR ").append("\n");
                        sql.append(" FROM KMK_MST ").append("\n");
                        sql.append(" WHERE KAI_CODE\t= ? ").append("\n");
                        args.add(inCmpCode);
                        sql.append("   AND KMK_CODE = ? ").append("\n");
                        args.add(Util.avoidNull(rs_C3.getString(6)));

                        statement = DBUtil.createPreparedStatement(con, sql.toString(), args);
                        rs = statement.executeQuery();
                        if (rs.next()) {
                            sZeiKbn = "2";
                            sZeiCD = Util.avoidNull(rs.getString(1));
                        } else {
                            sZeiKbn = "";
                            sZeiCD = "";
                        }
                        rs.close();
                        DBUtil.close(statement);

                        // 支払明細の金額を集計
                        sql = new StringBuilder();
                        args.clear();
                        // Nets the detail total with the same null-account matching as before,
                        // using a longer placeholder literal. It is posted as DEN_KIN without the
                        // equal-amount swap used for bank and bill lines. DEN_IN_KIN gets the
                        // row's own HSH_SIHA_KIN.
                        sql.append(" SELECT ").append("\n");
                        sql.append(" CASE WHEN SUM(HMS_CR_KIN) IS NULL THEN 0 ELSE SUM(HMS_CR_KIN) END ").append("\n");
                        sql.append(" - ").append("\n");
                        sql.append(" CASE WHEN SUM(HMS_DR_KIN) IS NULL THEN 0 ELSE SUM(HMS_DR_KIN) END ").append("\n");
                        sql.append(" FROM\tAP_HMS_DAT ").append("\n");
                        sql.append(" WHERE\tKAI_CODE\t\t=\t? ").append("\n");
                        args.add(inCmpCode);
                        sql.append(" AND\tHMS_UTK_NO\t\t=\t? ").append("\n");
                        args.add(inUtkNo);
                        sql.append(" AND\tHMS_SIHA_CODE\t\t=\t? ").append("\n");
                        args.add(Util.avoidNull(rs_C1.getString(4)));
                        sql.append(" AND\tHMS_TJK_CODE\t\t=\t? ").append("\n");
                        args.add(Util.avoidNull(rs_C1.getString(5)));
                        sql.append(" AND\tHMS_CUR_CODE\t\t=\t? ").append("\n");
                        args.add(Util.avoidNull(rs_C1.getString(6)));
                        sql.append(" AND\tHMS_SIHA_HOU_CODE\t\t=\t? ").append("\n");
                        args.add(Util.avoidNull(rs_C3.getString(1)));
                        sql.append(" AND\t ").append("\n");
                        sql.append(" CASE WHEN HMS_CBK_CODE IS NULL ").append("\n");
                        sql.append(" THEN '***********' ELSE HMS_CBK_CODE END ").append("\n");
                        sql.append(" = CASE WHEN ? IS NULL THEN '***********' ELSE ? END ").append("\n");
                        args.add(Util.avoidNull(rs_C3.getString(9)));
                        args.add(Util.avoidNull(rs_C3.getString(9)));
                        sql.append(" AND\tHMS_HORYU_KBN\t\t=\t0 ").append("\n");
                        statement = DBUtil.createPreparedStatement(con, sql.toString(), args);
                        rs = statement.executeQuery();
                        if (rs.next()) {
                            nBaseMoney = this.avoidNullAsBigDecimal(rs.getBigDecimal(1));
                        } else {
                            nBaseMoney = BigDecimal.ZERO;
                        }
                        rs.close();
                        DBUtil.close(statement);

                        sSaitoShaKeiKaiCode = inCmpCode;

                        // 取引先コードフラグを取得
                        if (this.getTriFlg(inCmpCode, Util.avoidNull(rs_C3.getString(6)), Util.avoidNull(rs_C3
                            .getString(7)), Util.avoidNull(rs_C3.getString(8))) == 0) {
                            sSihaCD = "";
                        } else {
                            sSihaCD = Util.avoidNull(rs_C1.getString(4));
                        }

                        // 支払方法名称取得
                        sql = new StringBuilder();
                        args.clear();
                        sql.append(" SELECT\t\tHOH_HOH_NAME ").append("\n");
                        sql.append(" FROM\t\tAP_HOH_MST ").append("\n");
                        sql.append(" WHERE\t\tKAI_CODE\t=\t? ").append("\n");
                        args.add(inCmpCode);
                        sql.append(" AND\t\tHOH_HOH_CODE\t=\t? ").append("\n");
                        args.add(Util.avoidNull(rs_C3.getString(1)));

                        statement = DBUtil.createPreparedStatement(con, sql.toString(), args);
                        rs = statement.executeQuery();
                        if (rs.next()) {
                            strTekHohName = Util.avoidNull(rs.getString(1));
                        } else {
                            strTekHohName = "";
                        }
                        rs.close();
                        DBUtil.close(statement);

                        // 債務データ登録

                        sTek = strTekSihaKbn + strTekHohName + " " + strTekTriName;// 摘要
                        // Code-14 rows post to the paying account's ledger codes and also get an
                        // AP_HTG_DAT row. Every other code posts to the payment method's codes and
                        // the row's own department.
                        if ("14".equals(Util.avoidNull(rs_C3.getString(11)))) { // HSH_NAI_CODE

                            sql = new StringBuilder();
                            args.clear();
                            // Reads the account master by position as in the transfer section (5
                            // and 6 bank and branch, 15 to 18 ledger codes). Only accounts with a
                            // ledger code qualify; otherwise the run stops with ERR_00154.
                            sql.append(" SELECT\t* ").append("\n");
                            sql.append(" FROM\tAP_CBK_MST ").append("\n");
                            sql.append(" WHERE\tKAI_CODE\t=\t? ").append("\n");
                            args.add(inCmpCode);
                            sql.append(" AND\tCBK_CBK_CODE\t=\t? ").append("\n");
                            args.add(Util.avoidNull(rs_C3.getString(9)));
                            sql.append(" AND\tCBK_KMK_CODE\tIS NOT NULL ").append("\n");

                            statement = DBUtil.createPreparedStatement(con, sql.toString(), args);
                            rs = statement.executeQuery();
                            if (rs.next()) {
                                strBank = Util.avoidNull(rs.getString(5));
                                strStn = Util.avoidNull(rs.getString(6));
                                sAtDepCD = Util.avoidNull(rs.getString(15));
                                sAtKmkCD = Util.avoidNull(rs.getString(16));
                                sAtHkmCD = Util.avoidNull(rs.getString(17));
                                sAtUkmCD = Util.avoidNull(rs.getString(18));
                            } else {
                                outMsg = ERR_00154;

                                map.put("OUTUPDCNT", outUpdCnt);
                                map.put("OUTSTATUS", outSTATUS);
                                map.put("OUTMSG", outMsg);
                                return map;
                            }
                            rs.close();
                            DBUtil.close(statement);

                            sql = new StringBuilder();
                            args.clear();
                            sql.append(" SELECT\tZEI_CODE ").append("\n");
                            sql.append(" FROM\tKMK_MST ").append("\n");
                            sql.append(" WHERE\tKAI_CODE\t=\t? ").append("\n");
                            args.add(inCmpCode);
                            sql.append(" AND\tKMK_CODE\t=\t? ").append("\n");
                            args.add(sAtKmkCD);

                            statement = DBUtil.createPreparedStatement(con, sql.toString(), args);
                            rs = statement.executeQuery();
                            if (rs.next()) {
                                sZeiKbn = "2";
                                sZeiCD = Util.avoidNull(rs.getString(1));
                            } else {
                                sZeiKbn = "";
                                sZeiCD = "";
                            }
                            rs.close();
                            DBUtil.close(statement);

                            // 取引先コードフラグを取得
                            if (this.getTriFlg(inCmpCode, sAtKmkCD, sAtHkmCD, sAtUkmCD) == 0) {
                                sSihaCD = "";
                            } else {
                                sSihaCD = Util.avoidNull(rs_C1.getString(4));
                            }

                            sql = new StringBuilder();
                            args.clear();
                            sql.append(" INSERT INTO AP_DEN_DAT( ").append("\n");
                            sql.append(" KAI_CODE,\t\tDEN_SIHA_KBN, ").append("\n");
                            sql.append(" DEN_DEN_DATE,\t\t\tDEN_DEN_NO, ").append("\n");
                            sql.append(" DEN_GYO_NO,\t\tDEN_TEK, ").append("\n");
                            sql.append(" DEN_KMK_CODE,\t\t\tDEN_HKM_CODE, ").append("\n");
                            sql.append(" DEN_UKM_CODE,\t\tDEN_DEP_CODE, ").append("\n");
                            sql.append(" DEN_DC_KBN,\t\t\tDEN_SIHA_CODE, ").append("\n");
                            sql.append(" DEN_IRAI_DEP_CODE,\tDEN_KIN, ").append("\n");
                            sql.append(" DEN_ZEI_KBN,\t\t\tDEN_ZEI_KIN, ").append("\n");
                            sql.append(" DEN_ZEI_CODE,\t\tDEN_ZEI_RATE, ").append("\n");
                            sql.append(" DEN_HOH_CODE,\t\t\tDEN_UKE_DEP_CODE, ").append("\n");
                            sql.append(" INP_DATE,\t\tPRG_ID, ").append("\n");
                            sql.append(" USR_ID,\t\t\t\tDEN_UTK_NO, ").append("\n");
                            sql.append(" DEN_CUR_CODE,\t\tDEN_IN_KIN, ").append("\n");
                            sql.append(" DEN_K_KAI_CODE,\t\t\tDEN_CBK_CODE, ").append("\n");
                            sql.append(" DEN_TJK_CODE) ").append("\n");
                            sql.append(" VALUES ( ").append("\n");
                            // Code-14 line: tax amount and rate are the literal 0, DEN_CBK_CODE is
                            // the row's account and DEN_TJK_CODE the row's own HSH_TJK_CODE.
                            sql.append(" ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, 1, ?, ?, ?, ?, 0, ?, 0, ?, ?, ").append("\n");// 貸借区分 1 固定
                            args.add(inCmpCode);
                            args.add(inSihaKbn);
                            args.add(this.avoidNullAsDate(rs_C1.getDate(7)));
                            args.add(sDenNo);
                            args.add(nGyoNo);
                            args.add(sTek);
                            args.add(sAtKmkCD);
                            args.add(sAtHkmCD);
                            args.add(sAtUkmCD);
                            args.add(sAtDepCD);
                            args.add(sSihaCD);
                            args.add(inDepCode);
                            args.add(nBaseMoney);
                            args.add(sZeiKbn);
                            args.add(sZeiCD);
                            args.add(Util.avoidNull(rs_C3.getString(1)));
                            args.add(sUkeDepCode);
                            sql.append(" ?, 'AP0140', ?, ?, ?, ?, ?, ?, ?) ").append("\n");
                            args.add(sysDate);
                            args.add(inInpUsrCode);
                            args.add(inUtkNo);
                            args.add(Util.avoidNull(rs_C1.getString(6)));
                            args.add(this.avoidNullAsBigDecimal(rs_C3.getBigDecimal(5)));
                            args.add(inCmpCode);
                            args.add(Util.avoidNull(rs_C3.getString(9)));
                            args.add(Util.avoidNull(rs_C3.getString(10)));
                            DBUtil.execute(sql.toString(), args);

                            sql = new StringBuilder();
                            args.clear();
                            // Writes a bill row with HTG_SIHA_NAI_CODE fixed at 14. It carries the
                            // account's bank, branch and ledger codes and the full HSH_SIHA_KIN,
                            // and lists no postal-fee, due-date or HTG_ST_FLG column.
                            sql.append(" INSERT INTO AP_HTG_DAT( ").append("\n");
                            sql.append(" KAI_CODE,\t\tHTG_SIHA_HOH_CODE, ").append("\n");
                            sql.append(" HTG_SIHA_NAI_CODE,\tHTG_SIHA_DATE, ").append("\n");
                            sql.append(" HTG_FURI_BNK_CODE,  HTG_FURI_STN_CODE, ").append("\n");
                            sql.append(" HTG_SIHA_KBN,\t\tHTG_SIHA_CODE, ").append("\n");
                            sql.append(" HTG_KIN,\t\t\tINP_DATE, ").append("\n");
                            sql.append(" PRG_ID,\t\t\tUSR_ID, ").append("\n");
                            sql.append(" HTG_TJK_CODE ,\t\tHTG_UTK_NO, ").append("\n");
                            sql.append(" HTG_FURI_CBK_CODE,  HTG_KMK_CODE, ").append("\n");
                            sql.append(" HTG_HKM_CODE,\t\tHTG_UKM_CODE, ").append("\n");
                            sql.append(" HTG_DEP_CODE) ").append("\n");
                            sql.append(" VALUES( ").append("\n");
                            sql.append(" ?, ?, '14', ?, ?, ?, ?, ?, ?, ?, ").append("\n");
                            args.add(Util.avoidNull(rs_C1.getString(1)));
                            args.add(Util.avoidNull(rs_C3.getString(1)));
                            args.add(this.avoidNullAsDate(rs_C1.getDate(3)));
                            args.add(strBank);
                            args.add(strStn);
                            args.add(Util.avoidNull(rs_C1.getString(2)));
                            args.add(Util.avoidNull(rs_C1.getString(4)));
                            args.add(this.avoidNullAsBigDecimal(rs_C3.getBigDecimal(5)));
                            args.add(sysDate);
                            sql.append(" 'AP0140', ?, ?, ?, ?, ?, ?, ?, ?) ").append("\n");
                            args.add(inInpUsrCode);
                            args.add(Util.avoidNull(rs_C3.getString(10)));
                            args.add(inUtkNo);
                            args.add(Util.avoidNull(rs_C3.getString(9)));
                            args.add(sAtKmkCD);
                            args.add(sAtHkmCD);
                            args.add(sAtUkmCD);
                            args.add(sAtDepCD);
                            DBUtil.execute(sql.toString(), args);

                        } else {
                            sql = new StringBuilder();
                            args.clear();
                            sql.append(" INSERT INTO AP_DEN_DAT( ").append("\n");
                            sql.append(" KAI_CODE,\t\tDEN_SIHA_KBN, ").append("\n");
                            sql.append(" DEN_DEN_DATE,\t\t\tDEN_DEN_NO, ").append("\n");
                            sql.append(" DEN_GYO_NO,\t\tDEN_TEK, ").append("\n");
                            sql.append(" DEN_KMK_CODE,\t\t\tDEN_HKM_CODE, ").append("\n");
                            sql.append(" DEN_UKM_CODE,\t\tDEN_DEP_CODE, ").append("\n");
                            sql.append(" DEN_DC_KBN,\t\t\tDEN_SIHA_CODE, ").append("\n");
                            sql.append(" DEN_IRAI_DEP_CODE,\tDEN_KIN, ").append("\n");
                            sql.append(" DEN_ZEI_KBN,\t\t\tDEN_ZEI_KIN, ").append("\n");
                            sql.append(" DEN_ZEI_CODE,\t\tDEN_ZEI_RATE, ").append("\n");
                            sql.append(" DEN_HOH_CODE,\t\t\tDEN_UKE_DEP_CODE, ").append("\n");
                            sql.append(" INP_DATE,\t\tPRG_ID, ").append("\n");
                            sql.append(" USR_ID,\t\t\t\tDEN_UTK_NO, ").append("\n");
                            sql.append(" DEN_CUR_CODE,\t\tDEN_IN_KIN, ").append("\n");
                            sql.append(" DEN_K_KAI_CODE,\t\t\tDEN_CBK_CODE, ").append("\n");
                            sql.append(" DEN_TJK_CODE) ").append("\n");
                            sql.append(" VALUES ( ").append("\n");
                            // Other codes post to the joined method's ledger codes (columns 6 to
                            // 8) and the row's HSH_DEP_CODE (column 2). DEN_K_KAI_CODE comes from
                            // sSaitoShaKeiKaiCode, which holds inCmpCode.
                            sql.append(" ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, 1, ?, ?, ?, ?, 0, ?, 0, ?, ?, ").append("\n");// 貸借区分 1 固定
                            args.add(inCmpCode);
                            args.add(inSihaKbn);
                            args.add(this.avoidNullAsDate(rs_C1.getDate(7)));
                            args.add(sDenNo);
                            args.add(nGyoNo);
                            args.add(sTek);
                            args.add(Util.avoidNull(rs_C3.getString(6)));
                            args.add(Util.avoidNull(rs_C3.getString(7)));
                            args.add(Util.avoidNull(rs_C3.getString(8)));
                            args.add(Util.avoidNull(rs_C3.getString(2)));
                            args.add(sSihaCD);
                            args.add(inDepCode);
                            args.add(nBaseMoney);
                            args.add(sZeiKbn);
                            args.add(sZeiCD);
                            args.add(Util.avoidNull(rs_C3.getString(1)));
                            args.add(sUkeDepCode);
                            sql.append(" ?, 'AP0140', ?, ?, ?, ?, ?, ?, ?) ").append("\n");
                            args.add(sysDate);
                            args.add(inInpUsrCode);
                            args.add(inUtkNo);
                            args.add(Util.avoidNull(rs_C1.getString(6)));
                            args.add(this.avoidNullAsBigDecimal(rs_C3.getBigDecimal(5)));
                            args.add(sSaitoShaKeiKaiCode);
                            args.add(Util.avoidNull(rs_C3.getString(9)));
                            args.add(Util.avoidNull(rs_C3.getString(10)));
                            DBUtil.execute(sql.toString(), args);
                        }
                    }
                    rs_C3.close();
                    DBUtil.close(statement_C3);
                }

                // 仮払消費税額がある場合、計上
                ServerLogger.debug("支払伝票データ(仮払消費税)登録");
                // Posts a tax line when transfer-fee tax plus postal-fee tax (columns 22 and 24)
                // is positive. Example: 60 plus 50 gives one line of 110 in both DEN_KIN and
                // DEN_IN_KIN.
                if (this.avoidNullAsBigDecimal(rs_C1.getBigDecimal(22)).add(this.avoidNullAsBigDecimal(rs_C1
                    .getBigDecimal(24))).compareTo(BigDecimal.ZERO) == 1) {
                    nGyoNo++;

                    // 仮払消費税科目を取得
                    sql = new StringBuilder();
                    args.clear();
                    // Reads the same KMK_CNT = 2 row as the department at the start. If there is
                    // no row, the ledger code is left empty and the line is still written.
                    sql.append(" SELECT\tKMK_CODE ").append("\n");
                    sql.append(" FROM\tSWK_KMK_MST ").append("\n");
                    sql.append(" WHERE\tKAI_CODE = ? ").append("\n");
                    args.add(inCmpCode);
                    sql.append(" AND\tKMK_CNT = 2 ").append("\n");

                    statement = DBUtil.createPreparedStatement(con, sql.toString(), args);
                    rs = statement.executeQuery();
                    if (rs.next()) {
                        sKmkCD = Util.avoidNull(rs.getString(1));
                    } else {
                        sKmkCD = "";
                    }
                    rs.close();
                    DBUtil.close(statement);

                    strTekHohName = MessageUtil.getWord(lang, STR_C01626);
                    sTek = strTekSihaKbn + strTekHohName + " " + strTekTriName;

                    sql = new StringBuilder();
                    args.clear();
                    sql.append(" INSERT INTO AP_DEN_DAT( ").append("\n");
                    sql.append(" KAI_CODE,\t\tDEN_SIHA_KBN, ").append("\n");
                    sql.append(" DEN_DEN_DATE,\t\tDEN_DEN_NO, ").append("\n");
                    sql.append(" DEN_GYO_NO,\t\tDEN_TEK, ").append("\n");
                    sql.append(" DEN_KMK_CODE,\t\tDEN_HKM_CODE, ").append("\n");
                    sql.append(" DEN_UKM_CODE,\t\tDEN_DEP_CODE, ").append("\n");
                    sql.append(" DEN_DC_KBN,\t\tDEN_SIHA_CODE, ").append("\n");
                    sql.append(" DEN_IRAI_DEP_CODE,\tDEN_KIN, ").append("\n");
                    sql.append(" DEN_ZEI_KBN,\t\tDEN_ZEI_KIN, ").append("\n");
                    sql.append(" DEN_ZEI_CODE,\t\tDEN_ZEI_RATE, ").append("\n");
                    sql.append(" DEN_HOH_CODE,\t\tDEN_UKE_DEP_CODE, ").append("\n");
                    sql.append(" INP_DATE,\t\tPRG_ID, ").append("\n");
                    sql.append(" USR_ID,\t\t\tDEN_UTK_NO, ").append("\n");
                    sql.append(" DEN_CUR_CODE,  DEN_IN_KIN, ").append("\n");
                    sql.append(" DEN_K_KAI_CODE,\t\tDEN_CBK_CODE, ").append("\n");
                    sql.append(" DEN_TJK_CODE) ").append("\n");
                    sql.append(" VALUES ( ").append("\n");
                    // Tax line: only the ledger code and the department read at the start are set.
                    // Sub code, breakdown code, supplier code and all tax columns are NULL.
                    sql.append(" ?, ?, ?, ?, ?, ?, ?, NULL, NULL, ?, 1, NULL, ?, ?, ").append("\n");
                    args.add(inCmpCode);
                    args.add(inSihaKbn);
                    args.add(this.avoidNullAsDate(rs_C1.getDate(7)));
                    args.add(sDenNo);
                    args.add(nGyoNo);
                    args.add(sTek);
                    args.add(sKmkCD);
                    args.add(strZeiDepCode);
                    args.add(inDepCode);
                    args.add(this.avoidNullAsBigDecimal(rs_C1.getBigDecimal(22)).add(this
                        .avoidNullAsBigDecimal(rs_C1.getBigDecimal(24))));
                    sql.append(" NULL, NULL, NULL, NULL, NULL, ?, ?, 'AP0140', ?, ?, ?, ?, ?, NULL, ?) ").append("\n");
                    args.add(sUkeDepCode);
                    args.add(sysDate);
                    args.add(inInpUsrCode);
                    args.add(inUtkNo);
                    args.add(Util.avoidNull(rs_C1.getString(6)));
                    args.add(this.avoidNullAsBigDecimal(rs_C1.getBigDecimal(22)).add(this
                        .avoidNullAsBigDecimal(rs_C1.getBigDecimal(24))));
                    args.add(inCmpCode);
                    args.add(Util.avoidNull(rs_C1.getString(5)));
                    DBUtil.execute(sql.toString(), args);
                }
            }
            rs_C1.close();
            DBUtil.close(statement_C1);

            // An empty batch still goes on to the balance update and renumbering. The success path
            // at the end then writes status 0 and count 0 over these map entries, while OUTMSG
            // keeps W00084.
            if (nUpdCnt == 0) {
                outSTATUS = RETURN_STATUS_PLUSONE;
                outMsg = "W00084";

                map.put("OUTUPDCNT", outUpdCnt);
                map.put("OUTSTATUS", outSTATUS);
                map.put("OUTMSG", outMsg);
            }

            // 支払債務残高マスタ更新
            ServerLogger.debug("支払債務残高マスタを更新");

            sql = new StringBuilder();
            args.clear();
            // Selects every detail row of the batch, held or not. Each updates its AP_ZAN row,
            // matched by voucher number, line number and batch number.
            sql.append(" SELECT\tHMS_HORYU_KBN, HMS_DEN_NO, HMS_GYO_NO ").append("\n");
            sql.append(" FROM\tAP_HMS_DAT ").append("\n");
            sql.append(" WHERE\tKAI_CODE\t=\t? ").append("\n");
            args.add(inCmpCode);
            sql.append(" AND\tHMS_UTK_NO\t=\t? ").append("\n");
            args.add(inUtkNo);

            PreparedStatement statement_C6 = DBUtil.createPreparedStatement(con, sql.toString(), args);
            ResultSet rs_C6 = statement_C6.executeQuery();

            while (rs_C6.next()) {
                // Unheld rows (kind "0") are settled: ZAN_HORYU_KBN takes that same value,
                // ZAN_JSK_DATE becomes inSihaDate and ZAN_KESAI_KBN becomes 2. Other rows only get
                // ZAN_KESAI_KBN 0. Both branches set ZAN_LIST_KBN to 1.
                if (Util.avoidNull(rs_C6.getString(1)) == null
                    || Util.avoidNull(rs_C6.getString(1)).equals("0")) {
                    sql = new StringBuilder();
                    args.clear();
                    sql.append(" UPDATE\tAP_ZAN SET ").append("\n");
                    sql.append(" ZAN_HORYU_KBN\t=\t?, ").append("\n");
                    args.add(Util.avoidNull(rs_C6.getString(1)));
                    sql.append(" ZAN_JSK_DATE\t=\t?, ").append("\n");
                    args.add(inSihaDate);
                    sql.append(" ZAN_KESAI_KBN\t=\t'2', ").append("\n");
                    sql.append(" ZAN_LIST_KBN\t=\t'1', ").append("\n");
                    sql.append(" UPD_DATE \t\t= \t?, ").append("\n");
                    args.add(sysDate);
                    sql.append(" PRG_ID \t\t\t=\t'AP0140', ").append("\n");
                    sql.append(" USR_ID\t\t\t= \t? ").append("\n");
                    args.add(inInpUsrCode);
                    sql.append(" WHERE\tKAI_CODE\t=\t? ").append("\n");
                    args.add(inCmpCode);
                    sql.append(" AND\tZAN_DEN_NO  \t=\t? ").append("\n");
                    args.add(Util.avoidNull(rs_C6.getString(2)));
                    sql.append(" AND\tZAN_GYO_NO\t=\t? ").append("\n");
                    args.add(Util.avoidNullAsInt(Integer.valueOf(rs_C6.getInt(3))));
                    sql.append(" AND\tZAN_UTK_NO\t=\t? ").append("\n");
                    args.add(inUtkNo);

                    DBUtil.execute(sql.toString(), args);
                } else {
                    sql = new StringBuilder();
                    args.clear();
                    sql.append(" UPDATE\tAP_ZAN SET ").append("\n");
                    sql.append(" ZAN_LIST_KBN\t=\t'1', ").append("\n");
                    sql.append(" ZAN_KESAI_KBN\t=\t'0', ").append("\n");
                    sql.append(" UPD_DATE \t\t= \t?, ").append("\n");
                    args.add(sysDate);
                    sql.append(" PRG_ID \t\t\t=\t'AP0140', ").append("\n");
                    sql.append(" USR_ID\t\t\t= \t? ").append("\n");
                    args.add(inInpUsrCode);
                    sql.append(" WHERE\tKAI_CODE\t=\t? ").append("\n");
                    args.add(inCmpCode);
                    sql.append(" AND\tZAN_DEN_NO  \t=\t? ").append("\n");
                    args.add(Util.avoidNull(rs_C6.getString(2)));
                    sql.append(" AND\tZAN_GYO_NO\t=\t? ").append("\n");
                    args.add(Util.avoidNullAsInt(Integer.valueOf(rs_C6.getInt(3))));
                    sql.append(" AND\tZAN_UTK_NO\t=\t? ").append("\n");
                    args.add(inUtkNo);

                    DBUtil.execute(sql.toString(), args);
                }

            }
            rs_C6.close();
            DBUtil.close(statement_C6);

            // 振込データのグループ連番を振り直す
            StringBuilder seqUpdate = new StringBuilder();
            List<Object> seqUpdateArgs = new LinkedList<Object>();
            // Replaces each non-null HFR_G_SEQ of this batch with the count of rows in the same
            // company, account and batch whose value is at least its own, a rank counted from the
            // highest value down. Example: values 1, 2, 2, 3 on one account become 4, 3, 3, 1.
            // Tied values keep sharing a number, and each account is ranked separately.
            seqUpdate.append("UPDATE AP_HFR_DAT hfr1").append("\n");
            seqUpdate.append("SET HFR_G_SEQ = (").append("\n");
            seqUpdate.append("    SELECT COUNT(HFR_G_SEQ) ").append("\n");
            seqUpdate.append("    FROM AP_HFR_DAT hfr2").append("\n");
            seqUpdate.append("    WHERE hfr2.KAI_CODE = ?").append("\n");
            seqUpdateArgs.add(inCmpCode);
            seqUpdate.append("      AND hfr1.KAI_CODE = hfr2.KAI_CODE").append("\n");
            seqUpdate.append("      AND hfr1.HFR_CBK_CODE = hfr2.HFR_CBK_CODE").append("\n");
            seqUpdate.append("      AND hfr1.HFR_UTK_NO = hfr2.HFR_UTK_NO").append("\n");
            seqUpdate.append("      AND hfr1.HFR_G_SEQ <= hfr2.HFR_G_SEQ").append("\n");
            seqUpdate.append("      AND hfr1.HFR_G_SEQ IS NOT NULL").append("\n");
            seqUpdate.append("      AND hfr2.HFR_G_SEQ IS NOT NULL)").append("\n");
            seqUpdate.append("WHERE\thfr1.KAI_CODE = ?").append("\n");
            seqUpdateArgs.add(inCmpCode);
            seqUpdate.append("  AND hfr1.HFR_UTK_NO = ?").append("\n");
            seqUpdateArgs.add(inUtkNo);
            seqUpdate.append("  AND hfr1.HFR_G_SEQ IS NOT NULL").append("\n");
            DBUtil.execute(seqUpdate.toString(), seqUpdateArgs);
        } catch (SQLException ex) {
            ServerErrorHandler.handledException(ex);
            outMsg = ERR_00012;

            map.put("OUTUPDCNT", outUpdCnt);
            map.put("OUTSTATUS", outSTATUS);
            map.put("OUTMSG", outMsg);
            return map;
        } catch (TException ex) {
            ServerErrorHandler.handledException(ex);
            outMsg = ex.getMessage();

            map.put("OUTUPDCNT", outUpdCnt);
            map.put("OUTSTATUS", outSTATUS);
            map.put("OUTMSG", outMsg);
            return map;
        } finally {
            // Runs after every return inside the try as well, so the connection is released on
            // every path.
            DBUtil.close(con);
        }

        // Reached only when the try block finishes without returning. Status 0 and the group count
        // overwrite anything already in the map, while outMsg keeps whatever it held.
        outSTATUS = RETURN_STATUS_ZERO;
        outUpdCnt = new BigDecimal(nUpdCnt);

        map.put("OUTUPDCNT", outUpdCnt);
        map.put("OUTSTATUS", outSTATUS);
        map.put("OUTMSG", outMsg);

        return map;
    }

    /**
     * 取引先コードフラグを取得する
     * 
     * @param	inCmpCode : 会社コード
     * @param	inKmkCode : 科目コード
     * @param	inHkmCode : 補助科目コード
     * @param	inUkmCode : 内訳コード
     * @return 取引先コードフラグ（該当なしの場合は0）
     * @throws TException
     */
    protected int getTriFlg(String inCmpCode, String inKmkCode, String inHkmCode, String inUkmCode)
        throws TException {

        // Defaults to 0, which callers treat as "leave the supplier code empty".
        int numTriCDFlg = 0;
        Connection con = null;

        List<Object> args = new LinkedList<Object>();
        StringBuilder sql = new StringBuilder();

        try {
            // Opens its own connection for each call, separate from the one doProcess holds open
            // during the call, and closes it in finally.
            con = DBUtil.getConnection();
            // Picks the table by which codes are filled. Sub code and breakdown code both set:
            // UKM_MST. Only the sub code set: HKM_MST. Otherwise KMK_MST, which also covers a
            // breakdown code without a sub code. Example: (K1, H1, empty) reads HKM_MST.
            if ((!Util.isNullOrEmpty(inUkmCode)) && (!Util.isNullOrEmpty(inHkmCode))) {
                // 勘定科目コード・補助科目コード・内訳コードより、取引先コード体系フラグを取得
                sql.append(" SELECT\tTRI_CODE_FLG ").append("\n");
                sql.append(" FROM\tUKM_MST ").append("\n");
                sql.append(" WHERE\tUKM_CODE\t=\t? ").append("\n");
                args.add(inUkmCode);
                sql.append(" AND\tHKM_CODE\t=\t? ").append("\n");
                args.add(inHkmCode);
                sql.append(" AND\tKMK_CODE\t=\t? ").append("\n");
                args.add(inKmkCode);
                sql.append(" AND\tKAI_CODE\t=\t? ").append("\n");
                args.add(inCmpCode);

            } else if ((!Util.isNullOrEmpty(inHkmCode))) {
                // 勘定科目コード・補助科目コードより、取引先コード体系フラグを取得
                sql.append(" SELECT\tTRI_CODE_FLG ").append("\n");
                sql.append(" FROM\tHKM_MST ").append("\n");
                sql.append(" WHERE\tHKM_CODE\t=\t? ").append("\n");
                args.add(inHkmCode);
                sql.append(" AND\tKMK_CODE\t=\t? ").append("\n");
                args.add(inKmkCode);
                sql.append(" AND\tKAI_CODE\t=\t? ").append("\n");
                args.add(inCmpCode);

            } else {
                // 勘定科目コードより、取引先コード体系フラグを取得
                sql.append(" SELECT\tTRI_CODE_FLG ").append("\n");
                sql.append(" FROM\tKMK_MST ").append("\n");
                sql.append(" WHERE\tKMK_CODE\t=\t? ").append("\n");
                args.add(inKmkCode);
                sql.append(" AND\tKAI_CODE\t=\t? ").append("\n");
                args.add(inCmpCode);

            }

            PreparedStatement statement = DBUtil.createPreparedStatement(con, sql.toString(), args);
            ResultSet rs = statement.executeQuery();
            // No matching row yields 0, just like a stored flag of 0. getInt already returns 0 for
            // SQL NULL.
            if (rs.next()) {
                numTriCDFlg = Util.avoidNullAsInt(rs.getInt(1));
            } else {
                numTriCDFlg = 0;
            }
            rs.close();
            DBUtil.close(statement);

            return numTriCDFlg;

        } catch (SQLException e) {
            // SQL failures become a TException carrying the same E00015 code doProcess uses.
            // doProcess catches it and returns its message in OUTMSG.
            throw new TException(e, "E00015", new Object[0]);
        } finally {
            DBUtil.close(con);
        }

    }

    /**
     * nullチェック
     * 
     * @param bd
     * @return if input is null, return 0
     */
    public BigDecimal avoidNullAsBigDecimal(BigDecimal bd) {
        // Lets amounts from nullable columns be compared and added without a separate null check.
        // A non-null argument is returned as the same instance.
        if (bd == null) {
            return BigDecimal.ZERO;
        }
        return bd;
    }

    /**
     * nullチェック
     * 
     * @param date
     * @return if input is null, return ""
     */
    public Object avoidNullAsDate(Date date) {
        // Declared to return Object because a null date yields an empty String instead of a
        // Timestamp. Callers put the result straight into the bind list. A non-null date passes
        // through DateUtil.toYMDDate before becoming a Timestamp.
        if (date == null) {
            return "";
        }
        return new Timestamp(DateUtil.toYMDDate(date).getTime());
    }
}
