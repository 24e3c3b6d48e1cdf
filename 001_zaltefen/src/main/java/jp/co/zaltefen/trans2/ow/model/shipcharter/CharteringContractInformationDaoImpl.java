/*
 * Reads and writes charter contracts kept in a header table and three detail tables (delivery,
 * hire and brokerage) that share a five-column key: company, vessel, customer, contract number and
 * contract type. get runs one joined, ordered query and passes the cursor to mapping. mapping
 * folds consecutive rows with the same key into one ShipCharter that holds the header, the
 * delivery detail and a list of hire rows. getBroker reads brokerage rows separately through
 * mappingBroker. The write methods each build one INSERT, UPDATE or DELETE with SQLCreator,
 * passing each value with its placeholder, and stamp audit columns from the inherited getNow,
 * getProgramCode and getUserCode. Every public method gets a connection, runs its SQL, wraps any
 * failure in TException and closes the connection in finally.
 */
package jp.co.zaltefen.trans2.ow.model.shipcharter;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 用船契約情報
 */
public class CharteringContractInformationDaoImpl extends TModel implements CharteringContractInformationDao {

	/**
	 * Hire情報をListされたShipCharterクラスにSetする
	 * 
	 * @param rs
	 * @return ShipCharterクラスのList
	 * @throws Exception
	 */
	protected List<ShipCharter> mapping(ResultSet rs) throws Exception {

		// These five variables hold the key of the contract being built. They start null, so the
		// first row always opens a new contract, because equals against null is false.
		String companyCode = null;
		String vesselCode = null;
		String customerCode = null;
		String contractNo = null;
		Integer contractType = null;
		// The list stays empty when the cursor has no rows.
		List<ShipCharter> list = new ArrayList<ShipCharter>();
		// Points at the contract that hire rows are being added to; it is replaced whenever the
		// key changes.
		ShipCharter charter = null;

		// Walks the whole cursor once. The caller owns rs and closes it afterwards, as get does.
		while (rs.next()) {

			String newCompanyCode = rs.getString("KAI_CODE");
			String newVesselCode = rs.getString("VSL_CODE");
			String newCustomerCode = rs.getString("TRI_CODE");
			String newContractNo = rs.getString("CNT_NO");
			// getInt returns 0 for a SQL NULL, so a missing contract type compares as 0.
			// Autoboxing turns it into an Integer so that equals can be used below.
			Integer newContractType = rs.getInt("CNT_TYPE");

			// A new contract starts when any of the five key columns differs from the previous
			// row. Grouping depends on the query ordering all rows of one contract next to each
			// other; if a key reappeared after another contract, a second ShipCharter would be
			// created. equals is called on the new values, so the key columns must be non-null.
			// Example: rows keyed (K1,V1,T1,C1,1) with SEQ 1 and 2, then (K1,V1,T1,C2,1) with SEQ
			// 1, give two charters holding two hire rows and one hire row.
			if (!newCompanyCode.equals(companyCode) || !newVesselCode.equals(vesselCode)
				|| !newCustomerCode.equals(customerCode) || !newContractNo.equals(contractNo)
				|| !newContractType.equals(contractType)) {

				// Header fields are read only from the first row of each contract. The joins
				// repeat these header columns on every hire row of the same contract.
				charter = new ShipCharter();
				ShipCharterHdr hdr = new ShipCharterHdr();
				hdr.setCompanyCode(rs.getString("KAI_CODE"));
				// Short names come from the outer-joined master tables and are null when no master
				// row matches.
				hdr.setCompanyName(rs.getString("KAI_NAME_S"));
				hdr.setContractNo(rs.getString("CNT_NO"));
				hdr.setVesselCode(rs.getString("VSL_CODE"));
				hdr.setVesselName(rs.getString("VESSEL_NAME_S"));
				hdr.setCustomerCode(rs.getString("TRI_CODE"));
				hdr.setCustomerName(rs.getString("TRI_NAME_S"));
				hdr.setContractType(rs.getInt("CNT_TYPE"));
				// CP and laycan columns are read with getDate, which drops any time of day. The
				// delivery and redelivery dates below use getTimestamp, which keeps it.
				hdr.setCpDate(rs.getDate("CP_DATE"));
				hdr.setLayCanFrom(rs.getDate("LC_FROM"));
				hdr.setLayCanTo(rs.getDate("LC_TO"));
				hdr.setCpForm(rs.getString("CP_FORM"));
				hdr.setDeliveryPosition(rs.getString("DE_PS"));
				hdr.setRedeliveryPosition(rs.getString("RE_PS"));
				// getInt maps SQL NULL to 0 for this column and the other count and unit columns,
				// so a missing value cannot be told apart from 0 here.
				hdr.setTimeCount(rs.getInt("TM_CNT"));
				hdr.setFixDurationAmount(rs.getBigDecimal("FIX_DUR"));
				hdr.setFixDurationUnit(rs.getInt("FIX_UNIT"));
				hdr.setDurationMemo(rs.getString("DUR_RMK"));
				hdr.setCycle(rs.getInt("CYCLE"));
				hdr.setDueDate(rs.getString("DUE_DATE"));
				hdr.setPaymentTermMemo(rs.getString("PAY_RMK"));
				hdr.setJPYTotalHire(rs.getBigDecimal("TTL_HIRE_JPY"));
				hdr.setUSDTotalHire(rs.getBigDecimal("TTL_HIRE_USD"));
				hdr.setAdressCommission(rs.getBigDecimal("COMM"));
				hdr.setAdressCommissionUnit(rs.getInt("COMM_UNIT"));
				hdr.setCve(rs.getBigDecimal("CVE"));
				hdr.setCveUnit(rs.getInt("CVE_UNIT"));
				hdr.setBBonus(rs.getBigDecimal("BB"));
				hdr.setRBonus(rs.getBigDecimal("RB"));
				hdr.setIlohc(rs.getBigDecimal("ILOHC"));
				hdr.setOtherRemark(rs.getString("OTH_RMK"));
				hdr.setOtherAmount(rs.getBigDecimal("OTH_AMT"));
				// HEAD_REMARK is the alias the query gives hdr.RMK, which keeps it apart from the
				// hire table's RMK.
				hdr.setRemark(rs.getString("HEAD_REMARK"));
				// Ship form comes from the inner-joined shipbuild header, and its name comes from
				// the outer-joined ship form master.
				hdr.setShipFormCode(rs.getString("SHIP_FORM"));
				hdr.setShipFormName(rs.getString("SHIP_FORM_NAME"));

				charter.setChrtHdr(hdr);

				// There is one delivery object per contract, filled from the first row of the
				// group. When the contract has no delivery row, the outer join leaves every one of
				// these columns null, so the object exists but holds only nulls.
				ShipCharterDtlDelivery del = new ShipCharterDtlDelivery();
				del.setDelDate(rs.getTimestamp("DEL_DATE"));
				del.setDelPort(rs.getString("DEL_PORT"));
				del.setDelFoRemark(rs.getString("DEL_RMK_FO"));
				del.setDelFoPrice(rs.getBigDecimal("DEL_PRC_FO"));
				del.setDelFoQuantity(rs.getBigDecimal("DEL_QTY_FO"));
				del.setDelFoAmount(rs.getBigDecimal("DEL_AMT_FO"));
				del.setDelLsfoRemark(rs.getString("DEL_RMK_LSFO"));
				del.setDelLsfoPrice(rs.getBigDecimal("DEL_PRC_LSFO"));
				del.setDelLsfoQuantity(rs.getBigDecimal("DEL_QTY_LSFO"));
				del.setDelLsfoAmount(rs.getBigDecimal("DEL_AMT_LSFO"));
				del.setDelDoRemark(rs.getString("DEL_RMK_DO"));
				del.setDelDoPrice(rs.getBigDecimal("DEL_PRC_DO"));
				del.setDelDoQuantity(rs.getBigDecimal("DEL_QTY_DO"));
				del.setDelDoAmount(rs.getBigDecimal("DEL_AMT_DO"));
				del.setDelLsdoRemark(rs.getString("DEL_RMK_LSDO"));
				del.setDelLsdoPrice(rs.getBigDecimal("DEL_PRC_LSDO"));
				del.setDelLsdoQuantity(rs.getBigDecimal("DEL_QTY_LSDO"));
				del.setDelLsdoAmount(rs.getBigDecimal("DEL_AMT_LSDO"));
				del.setDelMgoRemark(rs.getString("DEL_RMK_MGO"));
				del.setDelMgoPrice(rs.getBigDecimal("DEL_PRC_MGO"));
				del.setDelMgoQuantity(rs.getBigDecimal("DEL_QTY_MGO"));
				del.setDelMgoAmount(rs.getBigDecimal("DEL_AMT_MGO"));
				del.setDelLsmgoRemark(rs.getString("DEL_RMK_LSMGO"));
				del.setDelLsmgoPrice(rs.getBigDecimal("DEL_PRC_LSMGO"));
				del.setDelLsmgoQuantity(rs.getBigDecimal("DEL_QTY_LSMGO"));
				del.setDelLsmgoAmount(rs.getBigDecimal("DEL_AMT_LSMGO"));

				// Redelivery fields come from the same delivery-table row and mirror the delivery
				// block fuel by fuel.
				del.setRedelDate(rs.getTimestamp("REDEL_DATE"));
				del.setRedelPort(rs.getString("REDEL_PORT"));
				del.setRedelFoRemark(rs.getString("REDEL_RMK_FO"));
				del.setRedelFoPrice(rs.getBigDecimal("REDEL_PRC_FO"));
				del.setRedelFoQuantity(rs.getBigDecimal("REDEL_QTY_FO"));
				del.setRedelFoAmount(rs.getBigDecimal("REDEL_AMT_FO"));
				del.setRedelLsfoRemark(rs.getString("REDEL_RMK_LSFO"));
				del.setRedelLsfoPrice(rs.getBigDecimal("REDEL_PRC_LSFO"));
				del.setRedelLsfoQuantity(rs.getBigDecimal("REDEL_QTY_LSFO"));
				del.setRedelLsfoAmount(rs.getBigDecimal("REDEL_AMT_LSFO"));
				del.setRedelDoRemark(rs.getString("REDEL_RMK_DO"));
				del.setRedelDoPrice(rs.getBigDecimal("REDEL_PRC_DO"));
				del.setRedelDoQuantity(rs.getBigDecimal("REDEL_QTY_DO"));
				del.setRedelDoAmount(rs.getBigDecimal("REDEL_AMT_DO"));
				del.setRedelLsdoRemark(rs.getString("REDEL_RMK_LSDO"));
				del.setRedelLsdoPrice(rs.getBigDecimal("REDEL_PRC_LSDO"));
				del.setRedelLsdoQuantity(rs.getBigDecimal("REDEL_QTY_LSDO"));
				del.setRedelLsdoAmount(rs.getBigDecimal("REDEL_AMT_LSDO"));
				del.setRedelMgoRemark(rs.getString("REDEL_RMK_MGO"));
				del.setRedelMgoPrice(rs.getBigDecimal("REDEL_PRC_MGO"));
				del.setRedelMgoQuantity(rs.getBigDecimal("REDEL_QTY_MGO"));
				del.setRedelMgoAmount(rs.getBigDecimal("REDEL_AMT_MGO"));
				del.setRedelLsmgoRemark(rs.getString("REDEL_RMK_LSMGO"));
				del.setRedelLsmgoPrice(rs.getBigDecimal("REDEL_PRC_LSMGO"));
				del.setRedelLsmgoQuantity(rs.getBigDecimal("REDEL_QTY_LSMGO"));
				del.setRedelLsmgoAmount(rs.getBigDecimal("REDEL_AMT_LSMGO"));

				charter.setChrtDtlDelivery(del);

				// A fresh list is attached before any hire is added, because every row, this first
				// one included, appends to charter.getChrtDtlHire() below.
				List<ShipCharterDtlHire> listHire = new ArrayList<ShipCharterDtlHire>();
				charter.setChrtDtlHire(listHire);

				// Remembers the key so that the following rows of the same contract skip this
				// block and only add hire entries.
				companyCode = newCompanyCode;
				vesselCode = newVesselCode;
				customerCode = newCustomerCode;
				contractNo = newContractNo;
				contractType = newContractType;

				charter.setChrtHdr(hdr);
				charter.setChrtDtlDelivery(del);

				// Contracts are added in the order the query returns them.
				list.add(charter);
			}

			// This runs for every row, so each row of the cursor becomes one hire entry of the
			// current contract. A contract with no hire row still produces one joined row, which
			// gives an entry whose dates and rates are null and whose RT_TP, STS and SEQ read as
			// 0.
			ShipCharterDtlHire hire = new ShipCharterDtlHire();
			// FROM and TO are read by their plain labels; the query quotes them only because they
			// are SQL keywords.
			hire.setFromDate(rs.getTimestamp("FROM"));
			hire.setToDate(rs.getTimestamp("TO"));
			hire.setDays(rs.getBigDecimal("DAYS"));
			hire.setRateType(rs.getInt("RT_TP"));
			hire.setJPYHireRate(rs.getBigDecimal("HR_RT_YEN"));
			hire.setUSDHireRate(rs.getBigDecimal("HR_RT_DOLL"));
			hire.setStatus(rs.getInt("STS"));
			// HIRE_REMARK is the alias for the hire table's RMK.
			hire.setRemark(rs.getString("HIRE_REMARK"));
			hire.setSeq(rs.getInt("SEQ"));

			// charter is not null here, because the first row always enters the block above while
			// the key variables are still null.
			charter.getChrtDtlHire().add(hire);
		}

		return list;
	}

	/**
	 * BROKER情報をShipCharterDtlBrokerageクラスにSetする
	 * 
	 * @param rs
	 * @return ShipCharterDtlBrokerage
	 * @throws Exception
	 */
	protected ShipCharterDtlBrokerage mappingBroker(ResultSet rs) throws Exception {

		// Reads only the cursor's current row and does not move the cursor, so the caller must
		// call next first, as getBroker does.
		ShipCharterDtlBrokerage bean = new ShipCharterDtlBrokerage();
		bean.setCompanyCode(rs.getString("KAI_CODE"));
		bean.setVesselCode(rs.getString("VSL_CODE"));
		bean.setCustomerCode(rs.getString("TRI_CODE"));
		bean.setContractType(rs.getInt("CNT_TYPE"));
		bean.setContractNo(rs.getString("CNT_NO"));
		bean.setSeq(rs.getInt("SEQ"));

		bean.setBrokerCode(rs.getString("BR_CODE"));
		// The broker name is TRI_NAME_S because getBroker joins the customer master on BR_CODE. It
		// is null when no master row matches.
		bean.setBrokerName(rs.getString("TRI_NAME_S"));
		bean.setBrokerCost(rs.getBigDecimal("BR"));
		// getInt returns 0 when the unit is NULL.
		bean.setBrokerCostUnit(rs.getInt("BR_UNIT"));

		return bean;
	}

	/**
	 * Returns one ShipCharter per contract that matches the conditions that are filled in. Each
	 * holds its header, its delivery detail and its hire rows in SEQ order.
	 */
	@Override
	public List<ShipCharter> get(CharteringSearchCondition condition) throws TException {

		// The connection is closed in finally, whether the query succeeds or fails.
		Connection conn = DBUtil.getConnection();

		List<ShipCharter> list = new ArrayList<ShipCharter>();

		try {
			// SQL
			SQLCreator sql = new SQLCreator();

			// Header, delivery, hire and master columns come back together as one row per hire
			// entry, so header and delivery values repeat on every row of a contract.
			sql.add(" SELECT ");
			sql.add(" 	hdr.KAI_CODE ");
			sql.add(" ,	env.KAI_NAME_S ");
			sql.add(" ,	hdr.CNT_NO ");
			sql.add(" ,	hdr.VSL_CODE ");
			sql.add(" ,	ves.VESSEL_NAME_S ");
			sql.add(" ,	hdr.TRI_CODE ");
			sql.add(" ,	tri.TRI_NAME_S ");
			sql.add(" ,	hdr.CNT_TYPE ");
			sql.add(" ,	hdr.CP_DATE ");
			sql.add(" ,	hdr.LC_FROM ");
			sql.add(" ,	hdr.LC_TO ");
			sql.add(" ,	hdr.CP_FORM ");
			sql.add(" ,	hdr.DE_PS ");
			sql.add(" ,	hdr.RE_PS ");
			sql.add(" ,	hdr.TM_CNT ");
			sql.add(" ,	hdr.FIX_DUR ");
			sql.add(" ,	hdr.FIX_UNIT ");
			sql.add(" ,	hdr.DUR_RMK ");
			sql.add(" ,	hdr.CYCLE ");
			sql.add(" ,	hdr.DUE_DATE ");
			sql.add(" ,	hdr.PAY_RMK ");
			sql.add(" ,	hdr.TTL_HIRE_JPY ");
			sql.add(" ,	hdr.TTL_HIRE_USD ");
			sql.add(" ,	hdr.COMM ");
			sql.add(" ,	hdr.COMM_UNIT ");
			sql.add(" ,	hdr.CVE ");
			sql.add(" ,	hdr.CVE_UNIT ");
			sql.add(" ,	hdr.BB ");
			sql.add(" ,	hdr.RB ");
			sql.add(" ,	hdr.ILOHC ");
			sql.add(" ,	hdr.OTH_RMK ");
			sql.add(" ,	hdr.OTH_AMT ");
			// Column labels must match the names that mapping reads, so the two RMK columns get
			// distinct aliases.
			sql.add(" ,	hdr.RMK HEAD_REMARK");
			sql.add(" ,	del.DEL_DATE ");
			sql.add(" ,	del.DEL_PORT ");
			sql.add(" ,	del.DEL_RMK_FO ");
			sql.add(" ,	del.DEL_PRC_FO ");
			sql.add(" ,	del.DEL_QTY_FO ");
			sql.add(" ,	del.DEL_AMT_FO ");
			sql.add(" ,	del.DEL_RMK_LSFO ");
			sql.add(" ,	del.DEL_PRC_LSFO ");
			sql.add(" ,	del.DEL_QTY_LSFO ");
			sql.add(" ,	del.DEL_AMT_LSFO ");
			sql.add(" ,	del.DEL_RMK_DO ");
			sql.add(" ,	del.DEL_PRC_DO ");
			sql.add(" ,	del.DEL_QTY_DO ");
			sql.add(" ,	del.DEL_AMT_DO ");
			sql.add(" ,	del.DEL_RMK_LSDO ");
			sql.add(" ,	del.DEL_PRC_LSDO ");
			sql.add(" ,	del.DEL_QTY_LSDO ");
			sql.add(" ,	del.DEL_AMT_LSDO ");
			sql.add(" ,	del.DEL_RMK_MGO ");
			sql.add(" ,	del.DEL_PRC_MGO ");
			sql.add(" ,	del.DEL_QTY_MGO ");
			sql.add(" ,	del.DEL_AMT_MGO ");
			sql.add(" ,	del.DEL_RMK_LSMGO ");
			sql.add(" ,	del.DEL_PRC_LSMGO ");
			sql.add(" ,	del.DEL_QTY_LSMGO ");
			sql.add(" ,	del.DEL_AMT_LSMGO ");
			sql.add(" ,	del.REDEL_DATE ");
			sql.add(" ,	del.REDEL_PORT ");
			sql.add(" ,	del.REDEL_RMK_FO ");
			sql.add(" ,	del.REDEL_PRC_FO ");
			sql.add(" ,	del.REDEL_QTY_FO ");
			sql.add(" ,	del.REDEL_AMT_FO ");
			sql.add(" ,	del.REDEL_RMK_LSFO ");
			sql.add(" ,	del.REDEL_PRC_LSFO ");
			sql.add(" ,	del.REDEL_QTY_LSFO ");
			sql.add(" ,	del.REDEL_AMT_LSFO ");
			sql.add(" ,	del.REDEL_RMK_DO ");
			sql.add(" ,	del.REDEL_PRC_DO ");
			sql.add(" ,	del.REDEL_QTY_DO ");
			sql.add(" ,	del.REDEL_AMT_DO ");
			sql.add(" ,	del.REDEL_RMK_LSDO ");
			sql.add(" ,	del.REDEL_PRC_LSDO ");
			sql.add(" ,	del.REDEL_QTY_LSDO ");
			sql.add(" ,	del.REDEL_AMT_LSDO ");
			sql.add(" ,	del.REDEL_RMK_MGO ");
			sql.add(" ,	del.REDEL_PRC_MGO ");
			sql.add(" ,	del.REDEL_QTY_MGO ");
			sql.add(" ,	del.REDEL_AMT_MGO ");
			sql.add(" ,	del.REDEL_RMK_LSMGO ");
			sql.add(" ,	del.REDEL_PRC_LSMGO ");
			sql.add(" ,	del.REDEL_QTY_LSMGO ");
			sql.add(" ,	del.REDEL_AMT_LSMGO ");
			// FROM and TO are quoted because they are SQL keywords; the result labels are still
			// FROM and TO.
			sql.add(" ,	hir.\"FROM\" ");
			sql.add(" ,	hir.\"TO\" ");
			sql.add(" ,	hir.DAYS ");
			sql.add(" ,	hir.RT_TP ");
			sql.add(" ,	hir.HR_RT_YEN ");
			sql.add(" ,	hir.HR_RT_DOLL ");
			sql.add(" ,	hir.STS ");
			sql.add(" ,	hir.RMK HIRE_REMARK ");
			sql.add(" ,	hir.SEQ ");
			sql.add(" , sbild.SHIP_FORM ");
			sql.add(" , sform.SHIP_FORM_NAME ");
			// The delivery and hire tables join on all five key columns. A contract with several
			// hire rows therefore gives several result rows.
			sql.add(" FROM OW_CHARTERED_HDR hdr ");
			sql.add(" LEFT OUTER JOIN OW_CHARTERED_DTL_DEL del ON hdr.KAI_CODE = del.KAI_CODE  ");
			sql.add(" 		AND hdr.CNT_NO = del.CNT_NO ");
			sql.add(" 		AND hdr.VSL_CODE = del.VSL_CODE ");
			sql.add(" 		AND hdr.TRI_CODE = del.TRI_CODE ");
			sql.add(" 		AND hdr.CNT_TYPE = del.CNT_TYPE ");
			sql.add(" LEFT OUTER JOIN OW_CHARTERED_DTL_HIRE hir ON hdr.KAI_CODE = hir.KAI_CODE  ");
			sql.add(" 		AND hdr.CNT_NO = hir.CNT_NO ");
			sql.add(" 		AND hdr.VSL_CODE = hir.VSL_CODE ");
			sql.add(" 		AND hdr.TRI_CODE = hir.TRI_CODE ");
			sql.add(" 		AND hdr.CNT_TYPE = hir.CNT_TYPE ");
			// The master tables are outer joins, so a missing company, vessel or customer master
			// leaves the name null instead of dropping the contract.
			sql.add(" LEFT OUTER JOIN ENV_MST env ON hdr.KAI_CODE = env.KAI_CODE ");
			sql.add(" LEFT OUTER JOIN CM_VESSEL_MST ves ON hdr.KAI_CODE = ves.KAI_CODE ");
			sql.add(" 		AND hdr.VSL_CODE = ves.VESSEL_CODE ");
			sql.add(" LEFT OUTER JOIN TRI_MST tri ON hdr.KAI_CODE = tri.KAI_CODE ");
			sql.add(" 		AND hdr.TRI_CODE = tri.TRI_CODE ");
			// This join is INNER, so a contract whose vessel has no shipbuild header row for the
			// same company is left out of the result.
			sql.add(" INNER JOIN OW_SHIPBUILD_HDR sbild ON hdr.KAI_CODE = sbild.KAI_CODE ");
			sql.add(" 		AND hdr.VSL_CODE = sbild.VESSEL_CODE ");
			sql.add(" LEFT OUTER JOIN OW_SHIP_FORM_MST sform ON sbild.SHIP_FORM = sform.SHIP_FORM ");
			// 1 = 1 lets each optional filter below start with AND, whatever combination of
			// filters is set.
			sql.add(" WHERE 1 = 1 ");

			// Each filter is added only when Util.isNullOrEmpty rejects its value, so a condition
			// with none of them set returns every contract that passes the joins.
			if (!Util.isNullOrEmpty(condition.getCompanyCode())) {
				sql.add(" AND hdr.KAI_CODE = ?", condition.getCompanyCode());
			}

			if (!Util.isNullOrEmpty(condition.getVesselCode())) {
				sql.add(" AND hdr.VSL_CODE = ?", condition.getVesselCode());
			}

			if (!Util.isNullOrEmpty(condition.getCustomerCode())) {
				sql.add(" AND hdr.TRI_CODE = ?", condition.getCustomerCode());
			}

			if (!Util.isNullOrEmpty(condition.getContractType())) {
				sql.add(" AND hdr.CNT_TYPE = ?", condition.getContractType().intValue());
			}

			// The redelivery filters test the outer-joined delivery table. Once either bound is
			// set, contracts with no delivery row drop out, because a comparison with NULL
			// REDEL_DATE is never true.
			if (!Util.isNullOrEmpty(condition.getRedeliveryDateFrom())) {
				sql.addToDateParam(" AND del.REDEL_DATE >= ?",condition.getRedeliveryDateFrom());
			}

			if (!Util.isNullOrEmpty(condition.getRedeliveryDateTo())) {
				sql.addToDateParam(" AND del.REDEL_DATE <= ?",condition.getRedeliveryDateTo());
			}

			if (!Util.isNullOrEmpty(condition.getContractNo())) {
				sql.add(" AND hdr.CNT_NO = ?", condition.getContractNo());
			}

			// The CP date only chooses the sort order here and is not used as a filter. Both
			// orders place all five key columns before hir.SEQ, and CP_DATE is a header column
			// that is the same on every row of a contract. Rows of one contract therefore stay
			// adjacent, as mapping needs, with their hires in SEQ order.
			if (!Util.isNullOrEmpty(condition.getCpDate())) {
				sql
					.add(" ORDER BY hdr.KAI_CODE, hdr.VSL_CODE, hdr.TRI_CODE, hdr.CP_DATE DESC, hdr.CNT_NO, hdr.CNT_TYPE, hir.SEQ ");
			} else {
				// Without a CP date, contracts sort by company, vessel, contract number, type and
				// customer.
				sql.add(" ORDER BY hdr.KAI_CODE, hdr.VSL_CODE, hdr.CNT_NO, hdr.CNT_TYPE, hdr.TRI_CODE, hir.SEQ ");
			}

			Statement statement = DBUtil.getStatement(conn);

			ResultSet rs = DBUtil.select(statement, sql);

			// mapping reads the whole cursor before the result set and statement are closed.
			list = mapping(rs);

			DBUtil.close(rs);
			DBUtil.close(statement);

		} catch (Exception e) {

			// Any failure, including one raised inside mapping, is wrapped in TException.
			throw new TException(e);
		}
		finally {
			DBUtil.close(conn);
		}

		return list;
	}

	/**
	 * Looks up the header row with the exact five-column key. Returns its company code, or null
	 * when no such row exists, so a non-null result shows the contract is already stored.
	 */
	@Override
	public String getCode(CharteringSearchCondition condition) throws TException {

		Connection conn = DBUtil.getConnection();

		String strKaiCode = null;

		try {
			// SQL
			SQLCreator sql = new SQLCreator();

			sql.add(" SELECT ");
			sql.add(" KAI_CODE ");
			sql.add(" FROM OW_CHARTERED_HDR ");
			sql.add(" WHERE 1 = 1 ");

			// Unlike get, all five conditions are always added, so every key value must be
			// supplied. getContractType must be non-null because intValue is called on it.
			sql.add(" AND KAI_CODE = ?", condition.getCompanyCode());

			sql.add(" AND VSL_CODE = ?", condition.getVesselCode());

			sql.add(" AND TRI_CODE = ?", condition.getCustomerCode());

			sql.add(" AND CNT_NO = ?", condition.getContractNo());

			sql.add(" AND CNT_TYPE = ?", condition.getContractType().intValue());

			Statement statement = DBUtil.getStatement(conn);

			ResultSet rs = DBUtil.select(statement, sql);

			// Only the first row is read, if there is one.
			if (rs.next()) {
				strKaiCode = rs.getString("KAI_CODE");
			}

			DBUtil.close(rs);
			DBUtil.close(statement);

		} catch (Exception e) {

			throw new TException(e);
		}
		finally {
			DBUtil.close(conn);
		}

		return strKaiCode;
	}

	/**
	 * Overwrites every editable header column of the row that has hdr's five key values. The key
	 * columns themselves are never changed, and no row is touched when the key does not exist.
	 */
	@Override
	public void modifyHdr(ShipCharterHdr hdr) throws TException {

		Connection conn = DBUtil.getConnection();

		try {
			SQLCreator sql = new SQLCreator();

			sql.add(" UPDATE OW_CHARTERED_HDR ");
			sql.add(" SET ");
			sql.addToDateParam(" CP_DATE = ? ",hdr.getCpDate());
			sql.addToDateParam(" ,LC_FROM = ? ",hdr.getLayCanFrom());
			sql.addToDateParam(" ,LC_TO = ? ",hdr.getLayCanTo());
			sql.add(" ,CP_FORM = ? ", hdr.getCpForm());
			sql.add(" ,DE_PS = ? ", hdr.getDeliveryPosition());
			sql.add(" ,RE_PS = ? ", hdr.getRedeliveryPosition());
			// The Integer fields are unboxed with intValue, so timeCount, fixDurationUnit, cycle,
			// adressCommissionUnit, cveUnit and contractType must all be non-null. Otherwise the
			// NullPointerException is wrapped in TException before any SQL runs.
			sql.add(" ,TM_CNT = ? ", hdr.getTimeCount().intValue());
			sql.add(" ,FIX_DUR = ? ", hdr.getFixDurationAmount());
			sql.add(" ,FIX_UNIT = ? ", hdr.getFixDurationUnit().intValue());
			sql.add(" ,DUR_RMK = ? ", hdr.getDurationMemo());
			sql.add(" ,CYCLE = ? ", hdr.getCycle().intValue());
			sql.add(" ,DUE_DATE = ? ", hdr.getDueDate());
			sql.add(" ,PAY_RMK = ? ", hdr.getPaymentTermMemo());
			sql.add(" ,TTL_HIRE_JPY = ? ", hdr.getJPYTotalHire());
			sql.add(" ,TTL_HIRE_USD = ? ", hdr.getUSDTotalHire());
			sql.add(" ,COMM = ? ", hdr.getAdressCommission());
			sql.add(" ,COMM_UNIT = ? ", hdr.getAdressCommissionUnit().intValue());
			sql.add(" ,CVE = ? ", hdr.getCve());
			sql.add(" ,CVE_UNIT = ? ", hdr.getCveUnit().intValue());
			sql.add(" ,BB = ? ", hdr.getBBonus());
			sql.add(" ,RB = ? ", hdr.getRBonus());
			sql.add(" ,ILOHC = ? ", hdr.getIlohc());
			sql.add(" ,OTH_RMK = ? ", hdr.getOtherRemark());
			sql.add(" ,OTH_AMT = ? ", hdr.getOtherAmount());
			sql.add(" ,RMK = ? ", hdr.getRemark());
			// UPD_DATE, PRG_ID and USD_ID record when the row was last changed and by which
			// program and user. The values come from the inherited getNow, getProgramCode and
			// getUserCode.
			sql.addYMDHMS(" ,UPD_DATE = ? ", getNow());
			sql.add(" ,PRG_ID = ? ", getProgramCode());
			sql.add(" ,USD_ID = ? ", getUserCode());
			// The WHERE clause uses the full key, so only one contract's header is updated.
			sql.add(" WHERE 1 = 1 ");
			sql.add(" AND KAI_CODE = ?", hdr.getCompanyCode());
			sql.add(" AND VSL_CODE = ?", hdr.getVesselCode());
			sql.add(" AND TRI_CODE = ?", hdr.getCustomerCode());
			sql.add(" AND CNT_NO = ?", hdr.getContractNo());
			sql.add(" AND CNT_TYPE = ?", hdr.getContractType().intValue());

			DBUtil.execute(conn, sql);
		}
		catch (Exception e) {
			throw new TException(e);
		}
		finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * Deletes the header row with the exact five-column key. Rows in the delivery, hire and
	 * brokerage tables are not touched here; each has its own delete method that takes the same
	 * condition.
	 */
	@Override
	public void deleteHdr(CharteringSearchCondition condition) throws TException {
		Connection conn = DBUtil.getConnection();

		try {
			SQLCreator sql = new SQLCreator();

			sql.add(" DELETE FROM OW_CHARTERED_HDR ");
			sql.add(" WHERE 1 = 1 ");
			// Every key part is added unconditionally, so none may be missing. A null contract
			// type fails at intValue before any SQL runs.
			sql.add(" AND KAI_CODE = ?", condition.getCompanyCode());
			sql.add(" AND VSL_CODE = ?", condition.getVesselCode());
			sql.add(" AND TRI_CODE = ?", condition.getCustomerCode());
			sql.add(" AND CNT_NO = ?", condition.getContractNo());
			sql.add(" AND CNT_TYPE = ?", condition.getContractType().intValue());

			DBUtil.execute(conn, sql);
		}
		catch (Exception e) {
			throw new TException(e);
		}
		finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * Removes the delivery rows of one contract, matched on the same five key columns as the
	 * header.
	 */
	@Override
	public void deleteDtlDelivery(CharteringSearchCondition condition) throws TException {
		Connection conn = DBUtil.getConnection();

		try {
			SQLCreator sql = new SQLCreator();

			sql.add(" DELETE FROM OW_CHARTERED_DTL_DEL ");
			sql.add(" WHERE 1 = 1 ");
			sql.add(" AND KAI_CODE = ?", condition.getCompanyCode());
			sql.add(" AND VSL_CODE = ?", condition.getVesselCode());
			sql.add(" AND TRI_CODE = ?", condition.getCustomerCode());
			sql.add(" AND CNT_NO = ?", condition.getContractNo());
			sql.add(" AND CNT_TYPE = ?", condition.getContractType().intValue());

			DBUtil.execute(conn, sql);
		}
		catch (Exception e) {
			throw new TException(e);
		}
		finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * Removes every hire row of the contract at once, whatever its SEQ. entryDtlHire inserts hire
	 * rows one per call.
	 */
	@Override
	public void deleteDtlHire(CharteringSearchCondition condition) throws TException {
		Connection conn = DBUtil.getConnection();

		try {
			SQLCreator sql = new SQLCreator();

			sql.add(" DELETE FROM OW_CHARTERED_DTL_HIRE ");
			sql.add(" WHERE 1 = 1 ");
			sql.add(" AND KAI_CODE = ?", condition.getCompanyCode());
			sql.add(" AND VSL_CODE = ?", condition.getVesselCode());
			sql.add(" AND TRI_CODE = ?", condition.getCustomerCode());
			sql.add(" AND CNT_NO = ?", condition.getContractNo());
			sql.add(" AND CNT_TYPE = ?", condition.getContractType().intValue());

			DBUtil.execute(conn, sql);
		}
		catch (Exception e) {
			throw new TException(e);
		}
		finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * Removes every brokerage row of the contract at once, whatever its SEQ. entryDtlBrokerage
	 * inserts them one per call.
	 */
	@Override
	public void deleteDtlBrokerage(CharteringSearchCondition condition) throws TException {
		Connection conn = DBUtil.getConnection();

		try {
			SQLCreator sql = new SQLCreator();

			sql.add(" DELETE FROM OW_CHARTERED_DTL_BRO ");
			sql.add(" WHERE 1 = 1 ");
			sql.add(" AND KAI_CODE = ?", condition.getCompanyCode());
			sql.add(" AND VSL_CODE = ?", condition.getVesselCode());
			sql.add(" AND TRI_CODE = ?", condition.getCustomerCode());
			sql.add(" AND CNT_NO = ?", condition.getContractNo());
			sql.add(" AND CNT_TYPE = ?", condition.getContractType().intValue());

			DBUtil.execute(conn, sql);
		}
		catch (Exception e) {
			throw new TException(e);
		}
		finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * Inserts one header row. The column list and the value list must stay in the same order;
	 * CNT_NO comes second here, before VSL_CODE, which differs from the key order used in the
	 * WHERE clauses.
	 */
	@Override
	public void entryHdr(ShipCharterHdr hdr) throws TException {
		Connection conn = DBUtil.getConnection();

		try {
			SQLCreator sql = new SQLCreator();

			sql.add(" INSERT INTO OW_CHARTERED_HDR ( ");
			sql.add(" KAI_CODE ");
			sql.add(" ,CNT_NO ");
			sql.add(" ,VSL_CODE ");
			sql.add(" ,TRI_CODE ");
			sql.add(" ,CNT_TYPE ");
			sql.add(" ,CP_DATE ");
			sql.add(" ,LC_FROM ");
			sql.add(" ,LC_TO ");
			sql.add(" ,CP_FORM ");
			sql.add(" ,DE_PS ");
			sql.add(" ,RE_PS ");
			sql.add(" ,TM_CNT ");
			sql.add(" ,FIX_DUR ");
			sql.add(" ,FIX_UNIT ");
			sql.add(" ,DUR_RMK ");
			sql.add(" ,CYCLE ");
			sql.add(" ,DUE_DATE ");
			sql.add(" ,PAY_RMK ");
			sql.add(" ,TTL_HIRE_JPY ");
			sql.add(" ,TTL_HIRE_USD ");
			sql.add(" ,COMM ");
			sql.add(" ,COMM_UNIT ");
			sql.add(" ,CVE ");
			sql.add(" ,CVE_UNIT ");
			sql.add(" ,BB ");
			sql.add(" ,RB ");
			sql.add(" ,ILOHC ");
			sql.add(" ,OTH_RMK ");
			sql.add(" ,OTH_AMT ");
			sql.add(" ,RMK ");
			// INP_DATE is stamped with getNow() on insert, while modifyHdr stamps UPD_DATE
			// instead.
			sql.add(" ,INP_DATE ");
			sql.add(" ,PRG_ID ");
			sql.add(" ,USD_ID ");
			sql.add(" ) VALUES ( ");
			sql.add(" ?", hdr.getCompanyCode());
			sql.add(", ?", hdr.getContractNo());
			sql.add(", ?", hdr.getVesselCode());
			sql.add(", ?", hdr.getCustomerCode());
			// intValue unboxing requires contractType and the other Integer fields below to be
			// non-null.
			sql.add(", ?", hdr.getContractType().intValue());
			sql.addToDateParam(", ?", hdr.getCpDate());
			sql.addToDateParam(", ?", hdr.getLayCanFrom());
			sql.addToDateParam(", ?", hdr.getLayCanTo());
			sql.add(", ?", hdr.getCpForm());
			sql.add(", ?", hdr.getDeliveryPosition());
			sql.add(", ?", hdr.getRedeliveryPosition());
			sql.add(", ?", hdr.getTimeCount().intValue());
			sql.add(", ?", hdr.getFixDurationAmount());
			sql.add(", ?", hdr.getFixDurationUnit().intValue());
			sql.add(", ?", hdr.getDurationMemo());
			sql.add(", ?", hdr.getCycle().intValue());
			sql.add(", ?", hdr.getDueDate());
			sql.add(", ?", hdr.getPaymentTermMemo());
			sql.add(", ?", hdr.getJPYTotalHire());
			sql.add(", ?", hdr.getUSDTotalHire());
			sql.add(", ?", hdr.getAdressCommission());
			sql.add(", ?", hdr.getAdressCommissionUnit().intValue());
			sql.add(", ?", hdr.getCve());
			sql.add(", ?", hdr.getCveUnit().intValue());
			sql.add(", ?", hdr.getBBonus());
			sql.add(", ?", hdr.getRBonus());
			sql.add(", ?", hdr.getIlohc());
			sql.add(", ?", hdr.getOtherRemark());
			sql.add(", ?", hdr.getOtherAmount());
			sql.add(", ?", hdr.getRemark());
			sql.addYMDHMS(", ?", getNow());
			sql.add(", ?", getProgramCode());
			sql.add(", ?", getUserCode());
			sql.add(" ) ");

			DBUtil.execute(conn, sql);
		}
		catch (Exception e) {
			throw new TException(e);
		}
		finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * Inserts the delivery and redelivery values of one contract as a single row keyed like the
	 * header; get reads this row back through its outer join.
	 */
	@Override
	public void entryDtlDelivery(ShipCharterDtlDelivery dtl) throws TException {
		Connection conn = DBUtil.getConnection();

		try {
			SQLCreator sql = new SQLCreator();

			sql.add(" INSERT INTO OW_CHARTERED_DTL_DEL ( ");
			sql.add(" KAI_CODE ");
			sql.add(" ,CNT_NO ");
			sql.add(" ,VSL_CODE ");
			sql.add(" ,TRI_CODE ");
			sql.add(" ,CNT_TYPE ");
			sql.add(" ,DEL_DATE ");
			sql.add(" ,DEL_PORT ");
			sql.add(" ,DEL_RMK_FO ");
			sql.add(" ,DEL_PRC_FO ");
			sql.add(" ,DEL_QTY_FO ");
			sql.add(" ,DEL_AMT_FO ");
			sql.add(" ,DEL_RMK_LSFO ");
			sql.add(" ,DEL_PRC_LSFO ");
			sql.add(" ,DEL_QTY_LSFO ");
			sql.add(" ,DEL_AMT_LSFO ");
			sql.add(" ,DEL_RMK_DO ");
			sql.add(" ,DEL_PRC_DO ");
			sql.add(" ,DEL_QTY_DO ");
			sql.add(" ,DEL_AMT_DO ");
			sql.add(" ,DEL_RMK_LSDO ");
			sql.add(" ,DEL_PRC_LSDO ");
			sql.add(" ,DEL_QTY_LSDO ");
			sql.add(" ,DEL_AMT_LSDO ");
			sql.add(" ,DEL_RMK_MGO ");
			sql.add(" ,DEL_PRC_MGO ");
			sql.add(" ,DEL_QTY_MGO ");
			sql.add(" ,DEL_AMT_MGO ");
			sql.add(" ,DEL_RMK_LSMGO ");
			sql.add(" ,DEL_PRC_LSMGO ");
			sql.add(" ,DEL_QTY_LSMGO ");
			sql.add(" ,DEL_AMT_LSMGO ");
			sql.add(" ,REDEL_DATE ");
			sql.add(" ,REDEL_PORT ");
			sql.add(" ,REDEL_RMK_FO ");
			sql.add(" ,REDEL_PRC_FO ");
			sql.add(" ,REDEL_QTY_FO ");
			sql.add(" ,REDEL_AMT_FO ");
			sql.add(" ,REDEL_RMK_LSFO ");
			sql.add(" ,REDEL_PRC_LSFO ");
			sql.add(" ,REDEL_QTY_LSFO ");
			sql.add(" ,REDEL_AMT_LSFO ");
			sql.add(" ,REDEL_RMK_DO ");
			sql.add(" ,REDEL_PRC_DO ");
			sql.add(" ,REDEL_QTY_DO ");
			sql.add(" ,REDEL_AMT_DO ");
			sql.add(" ,REDEL_RMK_LSDO ");
			sql.add(" ,REDEL_PRC_LSDO ");
			sql.add(" ,REDEL_QTY_LSDO ");
			sql.add(" ,REDEL_AMT_LSDO ");
			sql.add(" ,REDEL_RMK_MGO ");
			sql.add(" ,REDEL_PRC_MGO ");
			sql.add(" ,REDEL_QTY_MGO ");
			sql.add(" ,REDEL_AMT_MGO ");
			sql.add(" ,REDEL_RMK_LSMGO ");
			sql.add(" ,REDEL_PRC_LSMGO ");
			sql.add(" ,REDEL_QTY_LSMGO ");
			sql.add(" ,REDEL_AMT_LSMGO ");
			sql.add(" ,INP_DATE ");
			sql.add(" ,PRG_ID ");
			sql.add(" ,USD_ID ");
			sql.add(" ) VALUES ( ");
			sql.add(" ?", dtl.getCompanyCode());
			sql.add(", ?", dtl.getContractNo());
			sql.add(", ?", dtl.getVesselCode());
			sql.add(", ?", dtl.getCustomerCode());
			sql.add(", ?", dtl.getContractType().intValue());
			// Delivery and redelivery dates are added with addYMDHMS, the same helper used for the
			// audit timestamp, while header dates use addToDateParam. mapping reads these back
			// with getTimestamp.
			sql.addYMDHMS(", ?", dtl.getDelDate());
			sql.add(", ?", dtl.getDelPort());
			sql.add(", ?", dtl.getDelFoRemark());
			sql.add(", ?", dtl.getDelFoPrice());
			sql.add(", ?", dtl.getDelFoQuantity());
			sql.add(", ?", dtl.getDelFoAmount());
			sql.add(", ?", dtl.getDelLsfoRemark());
			sql.add(", ?", dtl.getDelLsfoPrice());
			sql.add(", ?", dtl.getDelLsfoQuantity());
			sql.add(", ?", dtl.getDelLsfoAmount());
			sql.add(", ?", dtl.getDelDoRemark());
			sql.add(", ?", dtl.getDelDoPrice());
			sql.add(", ?", dtl.getDelDoQuantity());
			sql.add(", ?", dtl.getDelDoAmount());
			sql.add(", ?", dtl.getDelLsdoRemark());
			sql.add(", ?", dtl.getDelLsdoPrice());
			sql.add(", ?", dtl.getDelLsdoQuantity());
			sql.add(", ?", dtl.getDelLsdoAmount());
			sql.add(", ?", dtl.getDelMgoRemark());
			sql.add(", ?", dtl.getDelMgoPrice());
			sql.add(", ?", dtl.getDelMgoQuantity());
			sql.add(", ?", dtl.getDelMgoAmount());
			sql.add(", ?", dtl.getDelLsmgoRemark());
			sql.add(", ?", dtl.getDelLsmgoPrice());
			sql.add(", ?", dtl.getDelLsmgoQuantity());
			sql.add(", ?", dtl.getDelLsmgoAmount());
			sql.addYMDHMS(", ?", dtl.getRedelDate());
			sql.add(", ?", dtl.getRedelPort());
			sql.add(", ?", dtl.getRedelFoRemark());
			sql.add(", ?", dtl.getRedelFoPrice());
			sql.add(", ?", dtl.getRedelFoQuantity());
			sql.add(", ?", dtl.getRedelFoAmount());
			sql.add(", ?", dtl.getRedelLsfoRemark());
			sql.add(", ?", dtl.getRedelLsfoPrice());
			sql.add(", ?", dtl.getRedelLsfoQuantity());
			sql.add(", ?", dtl.getRedelLsfoAmount());
			sql.add(", ?", dtl.getRedelDoRemark());
			sql.add(", ?", dtl.getRedelDoPrice());
			sql.add(", ?", dtl.getRedelDoQuantity());
			sql.add(", ?", dtl.getRedelDoAmount());
			sql.add(", ?", dtl.getRedelLsdoRemark());
			sql.add(", ?", dtl.getRedelLsdoPrice());
			sql.add(", ?", dtl.getRedelLsdoQuantity());
			sql.add(", ?", dtl.getRedelLsdoAmount());
			sql.add(", ?", dtl.getRedelMgoRemark());
			sql.add(", ?", dtl.getRedelMgoPrice());
			sql.add(", ?", dtl.getRedelMgoQuantity());
			sql.add(", ?", dtl.getRedelMgoAmount());
			sql.add(", ?", dtl.getRedelLsmgoRemark());
			sql.add(", ?", dtl.getRedelLsmgoPrice());
			sql.add(", ?", dtl.getRedelLsmgoQuantity());
			sql.add(", ?", dtl.getRedelLsmgoAmount());
			sql.addYMDHMS(", ?", getNow());
			sql.add(", ?", getProgramCode());
			sql.add(", ?", getUserCode());
			sql.add(" ) ");

			DBUtil.execute(conn, sql);
		}
		catch (Exception e) {
			throw new TException(e);
		}
		finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * Inserts one hire row for a contract. get returns hire rows ordered by the SEQ stored here.
	 */
	@Override
	public void entryDtlHire(ShipCharterDtlHire dtl) throws TException {
		Connection conn = DBUtil.getConnection();

		try {
			SQLCreator sql = new SQLCreator();

			sql.add(" INSERT INTO OW_CHARTERED_DTL_HIRE ( ");
			sql.add(" KAI_CODE ");
			sql.add(" ,CNT_NO ");
			sql.add(" ,VSL_CODE ");
			sql.add(" ,TRI_CODE ");
			sql.add(" ,CNT_TYPE ");
			sql.add(" ,SEQ ");
			// FROM and TO are quoted, as in get, because they are SQL keywords.
			sql.add(" ,\"FROM\" ");
			sql.add(" ,\"TO\" ");
			sql.add(" ,DAYS ");
			sql.add(" ,RT_TP ");
			sql.add(" ,HR_RT_YEN ");
			sql.add(" ,HR_RT_DOLL ");
			sql.add(" ,STS ");
			sql.add(" ,RMK ");
			sql.add(" ,INP_DATE ");
			sql.add(" ,PRG_ID ");
			sql.add(" ,USD_ID ");
			sql.add(" ) VALUES ( ");
			sql.add(" ?", dtl.getCompanyCode());
			sql.add(", ?", dtl.getContractNo());
			sql.add(", ?", dtl.getVesselCode());
			sql.add(", ?", dtl.getCustomerCode());
			sql.add(", ?", dtl.getContractType().intValue());
			// seq, rateType, status and contractType are unboxed with intValue, so they must be
			// set.
			sql.add(", ?", dtl.getSeq().intValue());
			sql.addYMDHMS(", ?", dtl.getFromDate());
			sql.addYMDHMS(", ?", dtl.getToDate());
			sql.add(", ?", dtl.getDays());
			sql.add(", ?", dtl.getRateType().intValue());
			sql.add(", ?", dtl.getJPYHireRate());
			sql.add(", ?", dtl.getUSDHireRate());
			sql.add(", ?", dtl.getStatus().intValue());
			sql.add(", ?", dtl.getRemark());
			sql.addYMDHMS(", ?", getNow());
			sql.add(", ?", getProgramCode());
			sql.add(", ?", getUserCode());
			sql.add(" ) ");

			DBUtil.execute(conn, sql);
		}
		catch (Exception e) {
			throw new TException(e);
		}
		finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * Inserts one brokerage row. The broker name is not stored; getBroker looks it up from the
	 * customer master by BR_CODE.
	 */
	@Override
	public void entryDtlBrokerage(ShipCharterDtlBrokerage dtl) throws TException {
		Connection conn = DBUtil.getConnection();

		try {
			SQLCreator sql = new SQLCreator();

			sql.add(" INSERT INTO OW_CHARTERED_DTL_BRO ( ");
			sql.add(" KAI_CODE ");
			sql.add(" ,CNT_NO ");
			sql.add(" ,VSL_CODE ");
			sql.add(" ,TRI_CODE ");
			sql.add(" ,CNT_TYPE ");
			sql.add(" ,SEQ ");
			sql.add(" ,BR_CODE ");
			sql.add(" ,BR ");
			sql.add(" ,BR_UNIT ");
			sql.add(" ,INP_DATE ");
			sql.add(" ,PRG_ID ");
			sql.add(" ,USD_ID ");
			sql.add(" ) VALUES ( ");
			sql.add(" ?", dtl.getCompanyCode());
			sql.add(", ?", dtl.getContractNo());
			sql.add(", ?", dtl.getVesselCode());
			sql.add(", ?", dtl.getCustomerCode());
			sql.add(", ?", dtl.getContractType().intValue());
			sql.add(", ?", dtl.getSeq().intValue());
			sql.add(", ?", dtl.getBrokerCode());
			sql.add(", ?", dtl.getBrokerCost());
			sql.add(", ?", dtl.getBrokerCostUnit().intValue());
			sql.addYMDHMS(", ?", getNow());
			sql.add(", ?", getProgramCode());
			sql.add(", ?", getUserCode());
			sql.add(" ) ");

			DBUtil.execute(conn, sql);
		}
		catch (Exception e) {
			throw new TException(e);
		}
		finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * Returns the brokerage rows of one contract in SEQ order, or an empty list when it has none.
	 */
	@Override
	public List<ShipCharterDtlBrokerage> getBroker(CharteringSearchCondition condition) throws TException {

		Connection conn = DBUtil.getConnection();

		List<ShipCharterDtlBrokerage> list = new ArrayList<ShipCharterDtlBrokerage>();

		try {
			// SQL
			SQLCreator sql = new SQLCreator();

			sql.add(" SELECT ");
			sql.add(" 	bro.KAI_CODE ");
			sql.add(" ,	bro.CNT_NO ");
			sql.add(" ,	bro.VSL_CODE ");
			sql.add(" ,	bro.TRI_CODE ");
			sql.add(" ,	bro.CNT_TYPE ");
			sql.add(" ,	bro.SEQ ");
			sql.add(" ,	bro.BR_CODE ");
			sql.add(" ,	bro.BR ");
			sql.add(" ,	bro.BR_UNIT ");
			sql.add(" ,	tri.TRI_NAME_S ");
			sql.add(" FROM OW_CHARTERED_DTL_BRO bro");
			// The broker code is matched against TRI_CODE in the customer master of the same
			// company, which supplies the broker name.
			sql.add(" LEFT OUTER JOIN TRI_MST tri ON bro.KAI_CODE = tri.KAI_CODE ");
			sql.add(" 		AND bro.BR_CODE = tri.TRI_CODE ");
			sql.add(" WHERE 1 = 1 ");

			// All five key conditions are always applied, so the condition must carry a full key,
			// including a non-null contract type.
			sql.add(" AND bro.KAI_CODE = ?", condition.getCompanyCode());

			sql.add(" AND bro.VSL_CODE = ?", condition.getVesselCode());

			sql.add(" AND bro.TRI_CODE = ?", condition.getCustomerCode());

			sql.add(" AND bro.CNT_TYPE = ?", condition.getContractType().intValue());

			sql.add(" AND bro.CNT_NO = ?", condition.getContractNo());

			sql.add(" ORDER BY bro.SEQ ");

			Statement statement = DBUtil.getStatement(conn);

			ResultSet rs = DBUtil.select(statement, sql);

			// Each row is mapped right after next positions the cursor on it.
			while (rs.next()) {

				list.add(mappingBroker(rs));
			}

			DBUtil.close(rs);
			DBUtil.close(statement);
		}
		catch (Exception e) {
			throw new TException(e);
		}
		finally {
			DBUtil.close(conn);
		}

		return list;
	}
}
