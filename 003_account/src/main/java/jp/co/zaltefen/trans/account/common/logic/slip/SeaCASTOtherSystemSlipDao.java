/*
 * Writes a slip straight into the SWK_DAT_CM table with one INSERT per detail. Each statement is
 * built as literal SQL text and run through DBUtil.execute with no bind parameters. The static
 * shemaName and dbLink can qualify the table name; all instances share them, and they stay null
 * unless something assigns them. Each row combines header values, repeated on every row, with one
 * detail's values, several fixed constants and today's date. The two getParam overloads turn
 * strings and BigDecimals into SQL literals.
 */
package jp.co.zaltefen.trans.account.common.logic.slip;

import java.math.BigDecimal;

import jp.co.zaltefen.trans.account.common.entity.Slip;
import jp.co.zaltefen.trans.account.common.entity.SlipDetail;
import jp.co.zaltefen.trans.account.common.entity.SlipHeader;
import jp.co.zaltefen.trans.common.util.DBUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

public class SeaCASTOtherSystemSlipDao implements SlipDao {

    /**
     * When non-empty, this prefixes the table name as shemaName.SWK_DAT_CM.
     */
    protected static String shemaName = null;

    protected static String dbLink = null;

    public void insert(Slip slip) {

        String sql = null;

        String tableName = "SWK_DAT_CM";
        if (!Util.isNullOrEmpty(shemaName)) {
            tableName = shemaName + "." + tableName;
        }

        if (!Util.isNullOrEmpty(dbLink)) {
            tableName = tableName + "@" + dbLink;
        }

        SlipHeader header = slip.getHeader();

        // Each detail is inserted by its own statement in detail order, and an exception on one
        // row stops the loop after the earlier statements have already run.
        for (SlipDetail detail : slip.getDetails()) {

            // The column list and the values appended below must keep the same order and count, so
            // a new column needs its value added at the matching position.
            sql = " INSERT INTO " + tableName + " ( " + " KAICODE, " + " SWK_DENDATE, " + " SWK_DENNO, "
                + " SWK_GYONO, " + " SWK_UKE_DEPCODE, " + " SWK_TEKCODE, " + " SWK_TEK, " + " SWK_SYO_EMP_CODE, "
                + " SWK_SYO_DATE, " + " SWK_IRAI_EMP_CODE, " + " SWK_IRAI_DEPCODE, " + " SWK_IRAI_DATE, "
                + " SWK_SYS_KBN, " + " SWK_DEN_SYU, " + " SWK_UPD_KBN, " + " SWK_KSN_KBN, " + " SWK_KMKCODE, "
                + " SWK_HKMCODE, " + " SWK_UKMCODE, " + " SWK_DEPCODE, " + " SWK_TRI_CODE, " + " SWK_EMP_CODE, "
                + " SWK_CUR_CODE, " + " SWK_CUR_RATE, " + " SWK_DC_KBN, " + " SWK_ZEI_KBN, " + " SWK_ZEIKIN, "
                + " SWK_ZEICODE, " + " SWK_GTKCODE, " + " SWK_GYOTEK, " + " SWK_KNR_CODE1, " + " SWK_KNR_CODE2, "
                + " SWK_KNR_CODE3, " + " SWK_KNR_CODE4, " + " SWK_KNR_CODE5, " + " SWK_KNR_CODE6, " + " SWK_HM1, "
                + " SWK_HM2, " + " SWK_HM3, " + " SWK_AUTO_KBN, " + " SWK_AT_KMKCODE, " + " SWK_AT_HKMCODE, "
                + " SWK_AT_UKMCODE, " + " SWK_AT_DEPCODE, " + " SWK_TZEI_KIN, " + " SWK_KKAICODE, " + " SWK_SNO, "
                + " SWK_KIN, " + " SWK_IN_KIN, " + " SWK_SIHA_KBN, " + " SWK_SIHA_DATE_AP, " + " SWK_HOHCODE_AP, "
                + " SWK_HORYU_KBN, " + " SWK_TJKCODE, " + " SWK_AR_DATE, " + " SWK_UKE_DATE, " + " SWK_KOZA_CODE, "
                + " SWK_TUKE_KBN, " + " SWK_IN_ZEIKIN " + " ) VALUES ( ";

            sql += getParam(header.getKaiCode()) + ", ";
            sql += getParam(DateUtil.toYMDString(header.getDenDate()).replace("/", "")) + ", ";
            sql += getParam(header.getDenNo()) + ", ";
            sql += getParam(Integer.toString(detail.getGyoNo())) + ", ";
            sql += getParam(header.getUkeDepCode()) + ", ";
            sql += getParam(header.getTekCode()) + ", ";
            sql += getParam(header.getTek()) + ", ";

            sql += getParam(header.getSyoEmpCode()) + ", ";

            // A null syoDate becomes SQL NULL; otherwise it is formatted with its slashes removed,
            // as denDate is.
            if (header.getSyoDate() == null) {
                sql += " NULL, ";
            } else {
                sql += getParam(DateUtil.toYMDString(header.getSyoDate()).replace("/", "")) + ", ";
            }

            sql += getParam(header.getIraiEmpCode()) + ", ";
            sql += getParam(header.getIraiDepCode()) + ", ";

            if (header.getIraiDate() == null) {
                sql += " NULL, ";
            } else {
                sql += getParam(DateUtil.toYMDString(header.getIraiDate()).replace("/", "")) + ", ";
            }

            sql += getParam(header.getSysKbn()) + ", ";
            sql += getParam(header.getDenSyuCode()) + ", ";
            // The int values are sent as quoted decimal strings, so 1 becomes '1'.
            sql += getParam(Integer.toString(header.getUpdKbn())) + ", ";
            sql += getParam(Integer.toString(header.getKsnKbn())) + ", ";

            sql += getParam(detail.getKmkCode()) + ", ";
            sql += getParam(detail.getHkmCode()) + ", ";
            sql += getParam(detail.getUkmCode()) + ", ";
            sql += getParam(detail.getDepCode()) + ", ";
            sql += getParam(detail.getTriCode()) + ", ";
            sql += getParam(detail.getEmpCode()) + ", ";
            sql += getParam(detail.getCurCode()) + ", ";
            sql += getParam(detail.getCurRate()) + ", ";

            sql += getParam(Integer.toString(detail.getDcKbn())) + ", ";

            // A zeiKbn of 0 is stored as NULL rather than '0', and any other value is quoted, so 2
            // becomes '2'.
            if (detail.getZeiKbn() == 0) {
                sql += "NULL, ";
            } else {
                sql += getParam(Integer.toString(detail.getZeiKbn())) + ", ";
            }
            // This goes through the BigDecimal overload, so a null zeiKin is written as '0', not
            // NULL.
            sql += getParam(detail.getZeiKin()) + ", ";
            sql += getParam(detail.getZeiCode()) + ", ";
            sql += getParam(detail.getGyoTekCode()) + ", ";
            sql += getParam(detail.getGyoTek()) + ", ";
            sql += getParam(detail.getKnr1Code()) + ", ";
            sql += getParam(detail.getKnr2Code()) + ", ";
            sql += getParam(detail.getKnr3Code()) + ", ";
            sql += getParam(detail.getKnr4Code()) + ", ";
            sql += getParam(detail.getKnr5Code()) + ", ";
            sql += getParam(detail.getKnr6Code()) + ", ";
            sql += getParam(detail.getHm1()) + ", ";
            sql += getParam(detail.getHm2()) + ", ";
            sql += getParam(detail.getHm3()) + ", ";
            sql += getParam(Integer.toString(detail.getAutoKbn())) + ", ";
            sql += getParam(detail.getAtKmkCode()) + ", ";
            sql += getParam(detail.getAtHkmCode()) + ", ";
            sql += getParam(detail.getAtUkmCode()) + ", ";
            sql += getParam(detail.getAtDepCode()) + ", ";
            // SWK_TZEI_KIN always receives the constant '0'.
            sql += " '0', ";
            sql += getParam(detail.getKKaiCode()) + ", ";
            sql += getParam(detail.getSeiNo()) + ", ";
            sql += getParam(detail.getKin()) + ", ";
            sql += getParam(detail.getInKin()) + ", ";
            // These six NULLs fill SWK_SIHA_KBN through SWK_AR_DATE in column order.
            sql += " NULL, ";
            sql += " NULL, ";
            sql += " NULL, ";
            sql += " NULL, ";
            sql += " NULL, ";
            sql += " NULL, ";

            // SWK_UKE_DATE is the current date at build time, formatted like the other dates; the
            // NULL after it fills SWK_KOZA_CODE.
            sql += getParam(DateUtil.toYMDString(Util.getCurrentDate()).replace("/", "")) + ", ";
            sql += " NULL, ";
            sql += getParam(Integer.toString(detail.getTukeKbn())) + ", ";
            sql += getParam(detail.getInZeiKin()) + ") ";

            // The argument array is empty because every value is already inlined in the SQL text.
            DBUtil.execute(sql, new Object[0]);
        }
    }

    /**
     * Anything Util.isNullOrEmpty flags becomes the unquoted keyword NULL, and every other value
     * is wrapped in single quotes, so A'B becomes 'A''B'.
     */
    private String getParam(String param) {

        if (Util.isNullOrEmpty(param)) {
            return "NULL";
        }

        // Double embedded single quotes so the value stays a single SQL literal
        return "'" + param.replace("'", "''") + "'";
    }

    /**
     * Unlike the String overload, this turns a null or empty value into '0' instead of NULL and
     * quotes the number as text, so 1500.50 becomes '1500.50'. BigDecimal.toString uses exponent
     * form for negative scales, giving values such as '1E+3'.
     */
    private String getParam(BigDecimal param) {

        String rt = "";

        if (Util.isNullOrEmpty(param)) {
            rt = "0";
        } else {
            rt = param.toString();
        }

        return "'" + rt + "'";
    }

}
