/*
 * Builds and runs one SQL query that yields cash-flow forecast rows per company, vessel and
 * cash-flow subject, and maps each row to a SettlementForecastCashFlowDto. The query crosses every
 * vessel that has shipbuild detail rows with every subject row. It then attaches amounts summed
 * from T_OW0080_99 for the given login company and user, and narrows the companies through EVK_MST
 * by level and department codes. Amounts are divided and truncated in the database.
 * getSettlementForecastData holds the connection for the whole call; mapping only reads the
 * current row.
 */
package jp.co.zaltefen.trans.owner.dao;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.owner.logic.report.reportout.SettlementForecastCashFlowDto;
import jp.co.zaltefen.trans.owner.model.settlementForecast.LayoutDivision;
import jp.co.zaltefen.trans.owner.model.settlementForecast.OutputDivision;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;

public class SettlementForecastCashFlowManager extends TModel {

	/**
	 * kaiCode is bound twice: once as the login company that filters the summed amounts and once
	 * as the EVK_MST owner. usrId only filters the summed amounts. A null dpkKbn or outputDivision
	 * is dereferenced inside the try block and comes back as a TException.
	 */
	public List<SettlementForecastCashFlowDto> getSettlementForecastData(String kaiCode, String usrId, String sskCode, int dpkLbl, String dpkKbn, String upDepCode, String depCode, OutputDivision outputDivision, int round, int decKeta) throws TException {

		// Closed in the finally block whether the query succeeds or throws.
		Connection conn = DBUtil.getConnection();

		List<SettlementForecastCashFlowDto> list = new ArrayList<SettlementForecastCashFlowDto>();

		try {

			// Each value is passed with the fragment that holds its placeholder, so the order of
			// the add calls is the order in which values are bound.
			SQLCreator s = new SQLCreator();
			s.add("SELECT");
			s.add("  e.KAI_CODE,");
			s.add("  e.KAI_NAME_S,");
			s.add("  h.VESSEL_CODE,");
			s.add("  ov.VESSEL_NAMES,");
			s.add("  d.DUE_DATE,");
			s.add("  ok.CFP_SUBJECT_CODE,");
			s.add("  ok.CFP_SUBJECT_NAME,");
			s.add("  ok.ODR,");
			s.add("  ok.TOTAL_KBN,");
			s.add("  ok.LAYOUT,");
			s.add("  ok.OUTPUT_KBN,");
			s.add("  NULL UP_RATE,");
			s.add("  '' CUR_CODE,");
			s.add("  0 RATE_KBN,");
			s.add("  0 RATE_POW,");
			// Echoes decKeta back as a column so that each mapped row carries the scale used.
			s.add("  ? DEC_KETA,", decKeta);
			s.add("  0 CONV_KBN,");
			// When ROUND_KBN is 0, the sum is truncated to decKeta places; any other value divides
			// by round first. Example: 1234567.891 with round 1000 and decKeta 0 gives
			// TRUNC(1234.567891, 0) = 1234, while ROUND_KBN 0 with decKeta 2 gives 1234567.89. A
			// round of 0 divides by zero in the non-zero rows.
			s.add("  CASE ok.ROUND_KBN WHEN 0");
			s.add("      THEN TRUNC(am.TMP_AMOUNT0, ?)", decKeta);
			s.add("  ELSE ");
			// Split into two chained fragments so that round and decKeta each sit with their own
			// placeholder.
			s.add("      TRUNC(am.TMP_AMOUNT0/?,", round).add("?)", decKeta);
			s.add("  END AMOUNT0,");
			s.add("  CASE ok.ROUND_KBN WHEN 0");
			s.add("      THEN TRUNC(am.TMP_AMOUNT1, ?)", decKeta);
			s.add("  ELSE ");
			s.add("      TRUNC(am.TMP_AMOUNT1/?,", round).add("?)", decKeta);
			s.add("  END AMOUNT1,");
			s.add("  CASE ok.ROUND_KBN WHEN 0");
			s.add("      THEN TRUNC(am.TMP_AMOUNT1, ?)", decKeta);
			s.add("  ELSE ");
			s.add("      TRUNC(am.TMP_AMOUNT1/?,", round).add("?)", decKeta);
			s.add("  END AMOUNT1,");
			s.add("  CASE ok.ROUND_KBN WHEN 0");
			s.add("      THEN TRUNC(am.TMP_AMOUNT2, ?)", decKeta);
			s.add("  ELSE ");
			s.add("      TRUNC(am.TMP_AMOUNT2/?,", round).add("?)", decKeta);
			s.add("  END AMOUNT2,");
			s.add("  CASE ok.ROUND_KBN WHEN 0");
			s.add("      THEN TRUNC(am.TMP_AMOUNT3, ?)", decKeta);
			s.add("  ELSE ");
			s.add("      TRUNC(am.TMP_AMOUNT3/?,", round).add("?)", decKeta);
			s.add("  END AMOUNT3,");
			s.add("  CASE ok.ROUND_KBN WHEN 0");
			s.add("      THEN TRUNC(am.TMP_AMOUNT4, ?)", decKeta);
			s.add("  ELSE ");
			s.add("      TRUNC(am.TMP_AMOUNT4/?,", round).add("?)", decKeta);
			s.add("  END AMOUNT4,");
			s.add("  CASE ok.ROUND_KBN WHEN 0");
			s.add("      THEN TRUNC(am.TMP_AMOUNT5, ?)", decKeta);
			s.add("  ELSE ");
			s.add("      TRUNC(am.TMP_AMOUNT5/?,", round).add("?)", decKeta);
			s.add("  END AMOUNT5,");
			s.add("  CASE ok.ROUND_KBN WHEN 0");
			s.add("      THEN TRUNC(am.TMP_AMOUNT6, ?)", decKeta);
			s.add("  ELSE ");
			s.add("      TRUNC(am.TMP_AMOUNT6/?,", round).add("?)", decKeta);
			s.add("  END AMOUNT6,");
			s.add("  CASE ok.ROUND_KBN WHEN 0");
			s.add("      THEN TRUNC(am.TMP_AMOUNT7, ?)", decKeta);
			s.add("  ELSE ");
			s.add("      TRUNC(am.TMP_AMOUNT7/?,", round).add("?)", decKeta);
			s.add("  END AMOUNT7,");
			s.add("  CASE ok.ROUND_KBN WHEN 0");
			s.add("      THEN TRUNC(am.TMP_AMOUNT8, ?)", decKeta);
			s.add("  ELSE ");
			s.add("      TRUNC(am.TMP_AMOUNT8/?,", round).add("?)", decKeta);
			s.add("  END AMOUNT8,");
			s.add("  CASE ok.ROUND_KBN WHEN 0");
			s.add("      THEN TRUNC(am.TMP_AMOUNT9, ?)", decKeta);
			s.add("  ELSE ");
			s.add("      TRUNC(am.TMP_AMOUNT9/?,", round).add("?)", decKeta);
			s.add("  END AMOUNT9,");
			s.add("  CASE ok.ROUND_KBN WHEN 0");
			s.add("      THEN TRUNC(am.TMP_AMOUNT10, ?)", decKeta);
			s.add("  ELSE ");
			s.add("      TRUNC(am.TMP_AMOUNT10/?,", round).add("?)", decKeta);
			s.add("  END AMOUNT10");
			// Companies come from ENV_MST and are kept only where EVK_MST lists them as
			// DPK_DEP_CODE. Each company's shipbuild headers then bring in the vessel name.
			s.add("FROM ENV_MST e");
			s.add("INNER JOIN EVK_MST p");
			s.add("ON    e.KAI_CODE = p.DPK_DEP_CODE");
			s.add("INNER JOIN OW_SHIPBUILD_HDR h");
			s.add("ON h.KAI_CODE = e.KAI_CODE");
			s.add("INNER JOIN OW_VESSEL_MST ov");
			s.add("ON h.KAI_CODE = ov.KAI_CODE");
			s.add("AND h.VESSEL_CODE = ov.VESSEL_CODE");
			// Finds the latest DUE_DATE per company and vessel. Because this is an inner join,
			// vessels with no OW_SHIPBUILD_DTL rows drop out.
			s.add("INNER JOIN (");
			s.add("SELECT");
			s.add("  KAI_CODE,");
			s.add("  VESSEL_CODE,");
			s.add("  MAX(DUE_DATE) DUE_DATE");
			s.add("FROM OW_SHIPBUILD_DTL");
			s.add("GROUP BY");
			s.add("  KAI_CODE,");
			s.add("  VESSEL_CODE) d");
			s.add("ON h.KAI_CODE = d.KAI_CODE");
			s.add("AND h.VESSEL_CODE = d.VESSEL_CODE");
			// ON 1 = 1 pairs every subject row with every vessel row, so each vessel gets one line
			// per subject even where no amount exists.
			s.add("LEFT OUTER JOIN OW_CFP_KMK_BASE_MST ok");
			s.add("ON 1 = 1");
			// Sums the temporary amounts for the given login company and user, grouped by company,
			// vessel and subject. Because this is a left join, subjects with no matching sum keep
			// null amount columns.
			s.add("LEFT JOIN");
			s.add(" (SELECT");
			s.add("    TMP_KAICODE,");
			s.add("    TMP_VESSEL,");
			s.add("    TMP_SUBJECT,");
			s.add("    SUM(TMP_AMOUNT0) TMP_AMOUNT0,");
			s.add("    SUM(TMP_AMOUNT1) TMP_AMOUNT1,");
			s.add("    SUM(TMP_AMOUNT2) TMP_AMOUNT2,");
			s.add("    SUM(TMP_AMOUNT3) TMP_AMOUNT3,");
			s.add("    SUM(TMP_AMOUNT4) TMP_AMOUNT4,");
			s.add("    SUM(TMP_AMOUNT5) TMP_AMOUNT5,");
			s.add("    SUM(TMP_AMOUNT6) TMP_AMOUNT6,");
			s.add("    SUM(TMP_AMOUNT7) TMP_AMOUNT7,");
			s.add("    SUM(TMP_AMOUNT8) TMP_AMOUNT8,");
			s.add("    SUM(TMP_AMOUNT9) TMP_AMOUNT9,");
			s.add("    SUM(TMP_AMOUNT10) TMP_AMOUNT10");
			s.add("  FROM");
			s.add("    T_OW0080_99");
			s.add("WHERE");
			s.add("    TMP_LOGIN_KAICODE = ? AND", kaiCode);
			s.add("    TMP_LOGIN_USRID = ?", usrId);
			s.add("GROUP BY");
			s.add("    TMP_KAICODE, ");
			s.add("    TMP_VESSEL,");
			s.add("    TMP_SUBJECT) am");
			s.add("ON  e.KAI_CODE = am.TMP_KAICODE");
			s.add("AND h.VESSEL_CODE = am.TMP_VESSEL");
			s.add("AND ok.CFP_SUBJECT_CODE = am.TMP_SUBJECT");
			// Each condition ends in AND and the OUTPUT_KBN test closes the chain, so any added
			// condition must also end in AND and come before that test.
			s.add("WHERE");
			s.add("    p.DPK_SSK = ? AND", sskCode);
			s.add("    p.KAI_CODE = ? AND", kaiCode);
			// A dpkKbn of "0" keeps every level numbered dpkLbl or higher; any other value keeps
			// exactly that level.
			if (dpkKbn.equals("0")) {
				s.add("    p.DPK_LVL >= ? AND", dpkLbl);
			} else {
				s.add("    p.DPK_LVL = ? AND", dpkLbl);
			}
			// If upDepCode is empty, no department filter is added even when depCode is set.
			// Otherwise, for levels 1 to 9, DPK_LVL_(n-1) must equal upDepCode and, if depCode is
			// given, DPK_LVL_n must equal depCode. Level 0 uses only depCode, and levels outside 0
			// to 9 add nothing. Example: dpkLbl 3 with upDepCode A and depCode B gives DPK_LVL_2 =
			// A AND DPK_LVL_3 = B.
			if (!Util.isNullOrEmpty(upDepCode)) {
				boolean isDepCodeNotNull = !Util.isNullOrEmpty(depCode);
				if (dpkLbl == 0 &&  isDepCodeNotNull) s.add("p.DPK_LVL_0 = ? AND", depCode);
				if (dpkLbl == 1) {
					s.add("p.DPK_LVL_0 = ? AND", upDepCode);
					if (isDepCodeNotNull) s.add("p.DPK_LVL_1 = ? AND", depCode);
				}
				if (dpkLbl == 2) {
					s.add("p.DPK_LVL_1 = ? AND", upDepCode);
					if (isDepCodeNotNull) s.add("p.DPK_LVL_2 = ? AND", depCode);
				}
				if (dpkLbl == 3) {
					s.add("p.DPK_LVL_2 = ? AND", upDepCode);
					if (isDepCodeNotNull) s.add("p.DPK_LVL_3 = ? AND", depCode);
				}
				if (dpkLbl == 4) {
					s.add("p.DPK_LVL_3 = ? AND", upDepCode);
					if (isDepCodeNotNull) s.add("p.DPK_LVL_4 = ? AND", depCode);
				}
				if (dpkLbl == 5) {
					s.add("p.DPK_LVL_4 = ? AND", upDepCode);
					if (isDepCodeNotNull) s.add("p.DPK_LVL_5 = ? AND", depCode);
				}
				if (dpkLbl == 6) {
					s.add("p.DPK_LVL_5 = ? AND", upDepCode);
					if (isDepCodeNotNull) s.add("p.DPK_LVL_6 = ? AND", depCode);
				}
				if (dpkLbl == 7) {
					s.add("p.DPK_LVL_6 = ? AND", upDepCode);
					if (isDepCodeNotNull) s.add("p.DPK_LVL_7 = ? AND", depCode);
				}
				if (dpkLbl == 8) {
					s.add("p.DPK_LVL_7 = ? AND", upDepCode);
					if (isDepCodeNotNull) s.add("p.DPK_LVL_8 = ? AND", depCode);
				}
				if (dpkLbl == 9) {
					s.add("p.DPK_LVL_8 = ? AND", upDepCode);
					if (isDepCodeNotNull) s.add("p.DPK_LVL_9 = ? AND", depCode);
				}

			}
			// This test also drops rows where the subject join found nothing, because a null
			// OUTPUT_KBN never equals the bound code.
			s.add("oK.OUTPUT_KBN = ?", outputDivision.code);
			// Keeps each company's vessels together, with subjects in ODR order.
			s.add("ORDER BY ");
			s.add("e.KAI_CODE, h.VESSEL_CODE, ok.ODR");

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, s);

			while (rs.next()) {
				list.add(mapping(rs));
			}

			DBUtil.close(rs);
			DBUtil.close(statement);

			return list;

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * Reads the current row by column name. JDBC getInt gives 0 for SQL NULL, while getBigDecimal
	 * and getString give null, so an amount with no summed data arrives as null. LAYOUT and
	 * OUTPUT_KBN codes are converted through LayoutDivision.get and OutputDivision.get.
	 */
	private SettlementForecastCashFlowDto mapping(ResultSet rs) throws SQLException {

		SettlementForecastCashFlowDto detail = new SettlementForecastCashFlowDto();

		detail.setKAI_CODE(rs.getString("KAI_CODE"));
		detail.setKAI_NAME_S(rs.getString("KAI_NAME_S"));
		detail.setVESSEL_CODE(rs.getString("VESSEL_CODE"));
		detail.setVESSEL_NAMES(rs.getString("VESSEL_NAMES"));
		detail.setCFP_SUBJECT_CODE(rs.getString("CFP_SUBJECT_CODE"));
		detail.setCFP_SUBJECT_NAME(rs.getString("CFP_SUBJECT_NAME"));
		detail.setODR(rs.getString("ODR"));
		detail.setTOTAL_KBN(rs.getString("TOTAL_KBN"));
		detail.setUP_RATE(rs.getString("UP_RATE"));
		detail.setDUE_DATE(rs.getString("DUE_DATE"));
		detail.setCUR_CODE(rs.getString("CUR_CODE"));
		detail.setRATE_KBN(rs.getInt("RATE_KBN"));
		detail.setRATE_POW(rs.getInt("RATE_POW"));
		detail.setDEC_KETA(rs.getInt("DEC_KETA"));
		detail.setCONV_KBN(rs.getInt("CONV_KBN"));
		detail.setLayout(LayoutDivision.get(rs.getString("LAYOUT")));
		detail.setOutputDivision(OutputDivision.get(rs.getString("OUTPUT_KBN")));
		detail.setAMOUNT0(rs.getBigDecimal("AMOUNT0"));
		detail.setAMOUNT1(rs.getBigDecimal("AMOUNT1"));
		detail.setAMOUNT2(rs.getBigDecimal("AMOUNT2"));
		detail.setAMOUNT3(rs.getBigDecimal("AMOUNT3"));
		detail.setAMOUNT4(rs.getBigDecimal("AMOUNT4"));
		detail.setAMOUNT5(rs.getBigDecimal("AMOUNT5"));
		detail.setAMOUNT6(rs.getBigDecimal("AMOUNT6"));
		detail.setAMOUNT7(rs.getBigDecimal("AMOUNT7"));
		detail.setAMOUNT8(rs.getBigDecimal("AMOUNT8"));
		detail.setAMOUNT9(rs.getBigDecimal("AMOUNT9"));
		detail.setAMOUNT10(rs.getBigDecimal("AMOUNT10"));

		return detail;
	}
}
