/*
 * Reads and writes ship-building contract headers (OW_SHIPBUILD_HDR) and their schedule detail
 * rows (OW_SHIPBUILD_DTL), which are keyed by company code and vessel code. Statements are built
 * as parameterised SQL with SQLCreator and run through DBUtil. The get method joins headers,
 * master names and details into flat rows sorted by company, vessel, due date and SEQ, and mapping
 * folds those rows back into headers that each carry a detail list. A soft lock uses the
 * SHR_KAI_CODE, SHR_PRG_ID and SHR_USR_ID columns: checkOtherLocked refuses when another user has
 * marked the chosen headers, lock stamps them with the current company, program and user, and
 * unlockAll clears only marks that match all three.
 */
package jp.co.zaltefen.trans2.ow.model.shipbuild;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.ow.define.ShipStatus;

/**
 * 船舶契約画面の検索結果を扱う実装クラス
 */
public class ShipbuildContractInfomationDaoImpl extends TModel implements ShipbuildContractInfomationDao {

	/**
	 * マッパー<br>
	 * データベースの値をDTOに変換する
	 * 
	 * @param rs マッパー対象のデータ
	 * @return マッピング後The shipbuild contract hdr
	 * @throws Exception 例外
	 */
	protected List<OW_SHIPBUILD_HDR> mapping(ResultSet rs) throws Exception {
		
		// Receives one header per distinct company/vessel pair, in the order the pairs first
		// appear in the result set.
		List<OW_SHIPBUILD_HDR> list = new ArrayList<OW_SHIPBUILD_HDR>();

		// The header that is currently collecting detail rows. It is replaced each time the key
		// changes.
		OW_SHIPBUILD_HDR hdr = null;
		
		// These hold the key of the last header created. Because they start as null and
		// equals(null) is false, the first row always opens a new header.
		String companyCode = null;
		String vesselCode = null;

		// Rows for one header arrive together only because get sorts by KAI_CODE then VESSEL_CODE.
		// For example, rows (A,V1), (A,V1), (A,V2) give two headers holding two details and one
		// detail.
		while (rs.next()) {

			// A change in either code starts a new header, so the same vessel code under two
			// companies yields two separate headers.
			if (!rs.getString("KAI_CODE").equals(companyCode) || !rs.getString("VESSEL_CODE").equals(vesselCode)) {
				hdr = new OW_SHIPBUILD_HDR();

				hdr.setCONTRACT_STATUS(rs.getString("CONTRACT_STATUS"));
				hdr.setCONTRACT_TYPE(rs.getString("CONTRACT_TYPE"));
				hdr.setHULL_NO(rs.getString("HULL_NO"));
				hdr.setSHIP_TYPE(rs.getString("SHIP_TYPE_CODE"));
				hdr.setSHIP_TYPE_NAME(rs.getString("SHIP_TYPE_NAME"));
				hdr.setSHIP_FORM(rs.getString("SHIP_FORM_CODE"));
				hdr.setSHIP_FORM_NAME(rs.getString("SHIP_FORM_NAME"));
				hdr.setCAPACITY(rs.getBigDecimal("CAPACITY"));
				hdr.setDWT(rs.getBigDecimal("DWT"));
				hdr.setLWT(rs.getBigDecimal("LWT"));
				hdr.setVESSEL_CODE(rs.getString("VESSEL_CODE"));
				hdr.setVESSEL_NAME(rs.getString("VESSEL_NAME"));
				hdr.setCOMPANY_CODE(rs.getString("KAI_CODE"));
				hdr.setCOMPANY_NAME(rs.getString("KAI_NAME"));
				hdr.setBUILDING_CONTRACT_DATE(rs.getDate("BUILDING_CONTRACT_DATE"));
				hdr.setBUILT_DATE(rs.getDate("BUILT_DATE"));
				hdr.setDELIVERY_DATE(rs.getDate("DELIVERY_DATE"));
				hdr.setDELIVERY_PERIOD(rs.getString("DELIVERY_PERIOD"));
				hdr.setBUILDER_CODE(rs.getString("BUILDER_CODE"));
				hdr.setBUILDER_NAME(rs.getString("BUILDER_NAME"));
				hdr.setYARD(rs.getString("YARD"));
				hdr.setSHIP_FLAG(rs.getString("SHIP_FLAG"));
				hdr.setSELLER_CODE(rs.getString("SELLER_CODE"));
				hdr.setSELLER_NAME(rs.getString("SELLER_NAME"));
				hdr.setCONTRACT_PRICE_USD(rs.getBigDecimal("CONTRACT_PRICE_USD"));
				hdr.setCONTRACT_PRICE_JPY(rs.getBigDecimal("CONTRACT_PRICE_JPY"));
				hdr.setPERFORMANCE_GUARANTEE(rs.getString("MC_PERFORMANCE_GUARANTEE"));
				hdr.setPERFORMANCE_GUARANTEE_MEMO(rs.getString("MC_PERFORMANCE_GUARANTEE_MEMO"));
				hdr.setSECURITY(rs.getString("SECURITY"));
				hdr.setSECURITY_MEMO(rs.getString("SECURITY_MEMO"));
				hdr.setREMARKS(rs.getString("REMARKS"));
				hdr.setSOLD_FLG(rs.getInt("SOLD_FLG"));

				// The remembered key is updated here so that the following rows for the same pair
				// are added as details only.
				companyCode = rs.getString("KAI_CODE");
				vesselCode = rs.getString("VESSEL_CODE");

				// The empty detail list is attached before the header is added, so every later row
				// with this key appends to it through hdr.
				List<OW_SHIPBUILD_DTL> listDtl = new ArrayList<OW_SHIPBUILD_DTL>();
				hdr.setSHIPBUILD_DTL(listDtl);

				list.add(hdr);
			}

			// A detail is built for every row, including the one that opened the header. When a
			// header has no detail rows, the left join gives one row with null detail columns, so
			// the header still receives one detail whose fields are null. Its int fields are 0,
			// because JDBC getInt returns 0 for SQL NULL.
			OW_SHIPBUILD_DTL dtl = new OW_SHIPBUILD_DTL();

			dtl.setEVENT_ID(rs.getString("EVENT_ID"));
			dtl.setEVENT_NAME(rs.getString("EVENT_NAME"));
			dtl.setDUE_DATE(rs.getDate("DUE_DATE"));
			dtl.setFIX_STATUS(rs.getString("FIX_STATUS"));
			dtl.setPERCENTAGE_USD(rs.getInt("PERCENTAGE_USD"));
			dtl.setAMOUNT_USD(rs.getBigDecimal("AMOUNT_USD"));
			dtl.setPERCENTAGE_JPY(rs.getInt("PERCENTAGE_JPY"));
			dtl.setAMOUNT_JPY(rs.getBigDecimal("AMOUNT_JPY"));
			dtl.setEVENT_MEMO(rs.getString("EVENT_MEMO"));
			dtl.setEXCHANGE_CONTRACT(rs.getString("EXCHANGE_CONTRACT"));
			dtl.setRATE(rs.getBigDecimal("RATE"));
			dtl.setDEN_NO(rs.getString("DEN_NO"));
            
            // The column is read as a string first so that a SQL NULL stays null, instead of
            // becoming the 0 that getInt would return.
            if(Util.isNullOrEmpty(rs.getString("DEN_GYO_NO"))){
                dtl.setDEN_GYO_NO(null);
            } else {
                dtl.setDEN_GYO_NO(rs.getInt("DEN_GYO_NO"));
            }
            
			dtl.setSEI_NO(rs.getString("SEI_NO"));
			dtl.setSEI_DATE(rs.getDate("SEI_DATE"));
			dtl.setREMARKS(rs.getString("DETAIL_REMARKS"));
			dtl.setSEQ(rs.getInt("SEQ"));
			dtl.setAmountBase(rs.getBigDecimal("AMOUNT_BASE"));
			// DUE_DATE_RATE holds a value only when the query was built with isLatestRate.
			// Otherwise the column is selected as NULL.
			dtl.setDUE_DATE_RATE(rs.getBigDecimal("DUE_DATE_RATE"));

			hdr.getSHIPBUILD_DTL().add(dtl);
		}

		return list;
	}

	/**
	 * 船舶契約のデータを全取得する<br>
	 * 
	 * @param condition 検索条件
	 * @return the buildingcontract information
	 * @throws TException above exception
	 */
	@Override
	public List<OW_SHIPBUILD_HDR> get(ShipBuildSearchCondition condition) throws TException {

		// The connection is taken before the try block and is closed in the finally block on both
		// success and failure.
		Connection conn = DBUtil.getConnection();
		List<OW_SHIPBUILD_HDR> list = new ArrayList<OW_SHIPBUILD_HDR>();

		try {

			SQLCreator sql = new SQLCreator();

			// Each column alias must match the name that mapping reads, for example
			// SHIP_TYPE_CODE, BUILDER_NAME and DETAIL_REMARKS.
			sql.add(" SELECT ");
			sql.add(" hdr.KAI_CODE ");
			sql.add(" ,env.KAI_NAME_S KAI_NAME");
			sql.add(" ,hdr.VESSEL_CODE ");
			sql.add(" ,ves.VESSEL_NAME_S VESSEL_NAME ");
			sql.add(" ,hdr.CONTRACT_STATUS ");
			sql.add(" ,hdr.CONTRACT_TYPE ");
			sql.add(" ,hdr.HULL_NO ");
			sql.add(" ,hdr.SHIP_TYPE SHIP_TYPE_CODE ");
			sql.add(" ,typ.SHIP_TYPE_NAMES SHIP_TYPE_NAME ");
			sql.add(" ,hdr.CAPACITY ");
			sql.add(" ,hdr.BUILDING_CONTRACT_DATE ");
			sql.add(" ,hdr.BUILT_DATE ");
			sql.add(" ,hdr.BUILDER BUILDER_CODE ");
			sql.add(" ,tri1.TRI_NAME_S BUILDER_NAME ");
			sql.add(" ,hdr.YARD ");
			sql.add(" ,hdr.SHIP_FLAG ");
			sql.add(" ,hdr.SELLER SELLER_CODE ");
			sql.add(" ,tri2.TRI_NAME_S SELLER_NAME ");
			sql.add(" ,hdr.CONTRACT_PRICE_USD ");
			sql.add(" ,hdr.CONTRACT_PRICE_JPY ");
			sql.add(" ,hdr.REMARKS ");
			sql.add(" ,hdr.SHIP_FORM SHIP_FORM_CODE");
			sql.add(" ,frm.SHIP_FORM_NAMES SHIP_FORM_NAME ");
			sql.add(" ,hdr.DWT ");
			sql.add(" ,hdr.LWT ");
			sql.add(" ,hdr.DELIVERY_DATE ");
			sql.add(" ,hdr.DELIVERY_PERIOD ");
			sql.add(" ,hdr.MC_PERFORMANCE_GUARANTEE ");
			sql.add(" ,hdr.MC_PERFORMANCE_GUARANTEE_MEMO ");
			sql.add(" ,hdr.SECURITY ");
			sql.add(" ,hdr.SECURITY_MEMO ");
			sql.add(" ,hdr.SOLD_FLG ");

			sql.add(" ,dtls.EVENT_ID ");
			sql.add(" ,dtls.EVENT_NAMES EVENT_NAME");
			sql.add(" ,dtls.DUE_DATE ");
			sql.add(" ,dtls.FIX_STATUS ");
			sql.add(" ,dtls.PERCENTAGE_USD ");
			sql.add(" ,dtls.AMOUNT_USD ");
			sql.add(" ,dtls.PERCENTAGE_JPY ");
			sql.add(" ,dtls.AMOUNT_JPY ");
			sql.add(" ,dtls.EVENT_MEMO ");
			sql.add(" ,dtls.EXCHANGE_CONTRACT ");
			sql.add(" ,dtls.RATE ");
			sql.add(" ,dtls.DEN_NO ");
			sql.add(" ,dtls.DEN_GYO_NO ");
			sql.add(" ,dtls.SEI_NO ");
			sql.add(" ,dtls.SEI_DATE ");
			sql.add(" ,dtls.REMARKS DETAIL_REMARKS");
			sql.add(" ,dtls.SEQ ");
			sql.add(" ,dtls.AMOUNT_BASE ");

			// The database function receives the company code and a currency. The currency is USD
			// when the detail's USD amount is non-zero and JPY otherwise, so AMOUNT_USD null and
			// AMOUNT_JPY 500 gives 'JPY'. It also receives the due date and the company currency
			// code from CMP_MST.
			if (condition.isLatestRate()) {
				sql.add(" ,PKG_RATE_MST.getCurRate( ");
				sql.add("                          hdr.KAI_CODE, ");
				sql.add("                          CASE WHEN NVL(dtls.AMOUNT_USD, 0) <> 0 THEN 'USD' ELSE 'JPY' END, ");
				sql.add("                          dtls.DUE_DATE, ");
				sql.add("                          cmp.CUR_CODE ");
				sql.add("  ) AS DUE_DATE_RATE ");
			} else {
				// Selecting NULL under the same alias keeps the row shape fixed, so mapping can
				// read DUE_DATE_RATE in both cases.
				sql.add("  ,NULL AS DUE_DATE_RATE ");
			}

			sql.add(" FROM ");
			sql.add(" OW_SHIPBUILD_HDR hdr ");
			// Every join is a left outer join, so a header that lacks master entries still
			// appears, with null names.
			sql.add(" LEFT OUTER JOIN ENV_MST env ON hdr.KAI_CODE = env.KAI_CODE ");
			sql.add(" LEFT OUTER JOIN CMP_MST cmp ON hdr.KAI_CODE = cmp.KAI_CODE ");
			sql.add(" LEFT OUTER JOIN TRI_MST tri1 ON hdr.BUILDER = tri1.TRI_CODE AND hdr.KAI_CODE = tri1.KAI_CODE ");
			sql.add(" LEFT OUTER JOIN TRI_MST tri2 ON hdr.SELLER = tri2.TRI_CODE AND hdr.KAI_CODE = tri2.KAI_CODE ");
			sql.add(" LEFT OUTER JOIN CM_VESSEL_MST ves ON hdr.VESSEL_CODE = ves.VESSEL_CODE AND hdr.KAI_CODE = ves.KAI_CODE ");
			sql.add(" LEFT OUTER JOIN OW_TYPE_MST typ ON hdr.SHIP_TYPE = typ.SHIP_TYPE ");
			sql.add(" LEFT OUTER JOIN OW_SHIP_FORM_MST frm ON hdr.SHIP_FORM = frm.SHIP_FORM ");

			// The subquery adds event names to the details. It is joined on company and vessel, so
			// each header yields one row per detail.
			sql.add(" LEFT OUTER JOIN ( ");
			sql.add("  SELECT ");
			sql.add("  dtl.EVENT_ID ");
			sql.add("  ,dtl.KAI_CODE ");
			sql.add("  ,dtl.VESSEL_CODE ");
			sql.add("  ,eve.EVENT_NAMES ");
			sql.add("  ,dtl.DUE_DATE ");
			sql.add("  ,dtl.FIX_STATUS ");
			sql.add("  ,dtl.PERCENTAGE_USD  ");
			sql.add("  ,dtl.AMOUNT_USD ");
			sql.add("  ,dtl.PERCENTAGE_JPY  ");
			sql.add("  ,dtl.AMOUNT_JPY ");
			sql.add("  ,dtl.EVENT_MEMO ");
			sql.add("  ,dtl.EXCHANGE_CONTRACT ");
			sql.add("  ,dtl.RATE ");
			sql.add("  ,dtl.DEN_NO ");
			sql.add("  ,dtl.DEN_GYO_NO ");
			sql.add("  ,dtl.SEI_NO ");
			sql.add("  ,dtl.SEI_DATE ");
			sql.add("  ,dtl.REMARKS ");
			sql.add("  ,dtl.SEQ ");
			sql.add("  ,dtl.AMOUNT_BASE ");
			sql.add("  FROM OW_SHIPBUILD_DTL dtl ");
			sql.add("  LEFT OUTER JOIN OW_EVENT_MST eve ON dtl.EVENT_ID = eve.EVENT_ID ) dtls ");
			sql.add(" ON hdr.KAI_CODE = dtls.KAI_CODE AND hdr.VESSEL_CODE = dtls.VESSEL_CODE ");

			// The always-true condition lets every optional filter below begin with AND.
			sql.add(" WHERE 1 = 1 ");

			// A filter is added only when its condition value is non-empty, and its value is bound
			// as a parameter rather than placed in the SQL text.
			if (!Util.isNullOrEmpty(condition.getCompanyCode())) {
				sql.add(" AND hdr.KAI_CODE = ?", condition.getCompanyCode());
			}

			if (!Util.isNullOrEmpty(condition.getVesselCode())) {
				sql.add(" AND hdr.VESSEL_CODE = ?", condition.getVesselCode());
			}

			if (!Util.isNullOrEmpty(condition.getSellerCode())) {
				sql.add(" AND hdr.SELLER = ?", condition.getSellerCode());
			}

			if (!Util.isNullOrEmpty(condition.getBuilderCode())) {
				sql.add(" AND hdr.BUILDER = ?", condition.getBuilderCode());
			}

			if (!Util.isNullOrEmpty(condition.getShipType())) {
				sql.add(" AND hdr.SHIP_TYPE = ?", condition.getShipType());
			}

			if (!Util.isNullOrEmpty(condition.getShipForm())) {
				sql.add(" AND hdr.SHIP_FORM = ?", condition.getShipForm());
			}

			// Both DWT bounds are inclusive. With from 50000 and to 60000, both 50000 and 60000
			// match.
			if (!Util.isNullOrEmpty(condition.getDwtFrom())) {
				sql.add(" AND hdr.DWT >= ?", condition.getDwtFrom());
			}

			if (!Util.isNullOrEmpty(condition.getDwtTo())) {
				sql.add(" AND hdr.DWT <= ?", condition.getDwtTo());
			}

			if (!Util.isNullOrEmpty(condition.getContractFrom())) {
				sql.addToDateParam(" AND hdr.BUILDING_CONTRACT_DATE >= ?", condition.getContractFrom());
			}

			if (!Util.isNullOrEmpty(condition.getContractTo())) {
				sql.addToDateParam(" AND hdr.BUILDING_CONTRACT_DATE <= ?", condition.getContractTo());
			}

			if (!Util.isNullOrEmpty(condition.getDeliveryFrom())) {
				sql.addToDateParam(" AND hdr.DELIVERY_DATE >= ?", condition.getDeliveryFrom());
			}

			if (!Util.isNullOrEmpty(condition.getDeliveryTo())) {
				sql.addToDateParam(" AND hdr.DELIVERY_DATE <= ?", condition.getDeliveryTo());
			}

			// Filters on dtls columns drop the null-detail row of a header that has no details, so
			// such headers disappear from the result whenever one of these filters is set.
			if (!Util.isNullOrEmpty(condition.getDueDateFrom())) {
				sql.addToDateParam(" AND dtls.DUE_DATE >= ?", condition.getDueDateFrom());
			}

			if (!Util.isNullOrEmpty(condition.getDueDateTo())) {
				sql.addToDateParam(" AND dtls.DUE_DATE <= ?", condition.getDueDateTo());
			}

			// The enum's value field is compared with the stored column. A null enum means no
			// filter.
			if (condition.getContractStatus() != null) {
				sql.add(" AND hdr.CONTRACT_STATUS = ? ", condition.getContractStatus().value);
			}

			if (condition.getContractType() != null) {
				sql.add(" AND hdr.CONTRACT_TYPE = ? ", condition.getContractType().value);
			}

			// NVL treats a missing amount as 0, so a row is kept when either currency amount is
			// non-zero.
			if (condition.isHaveAmount()) {
				sql.add(" AND (NVL(dtls.AMOUNT_USD, 0) <> 0  ");
				sql.add(" OR   NVL(dtls.AMOUNT_JPY, 0) <> 0) ");
			}

			// A value of -1 means no filter, both here and for the sold flag.
			if (condition.getSeq() != -1) {
				sql.add(" AND dtls.SEQ = ? ", condition.getSeq());
			}

			// NVL makes a header whose sold flag is null match a requested value of 0.
			if (condition.getSoldFlag() != -1) {
				sql.add(" AND NVL(hdr.SOLD_FLG, 0) = ? ", condition.getSoldFlag());
			}

			if (condition.isExcludeApproveSlip()) {
				// 未承認の伝票のみ
				int[] slipStates = { SlipState.FIELD_APPROVE.value, SlipState.APPROVE.value, SlipState.UPDATE.value };

				// A detail is kept when it has no slip number, or when no SWK_DTL row for that
				// slip and company has an update kind among the three listed states.
				sql.add(" AND (dtls.DEN_NO IS NULL ");
				sql.add(" OR  NOT EXISTS ( SELECT 1 FROM SWK_DTL swk");
				sql.add("                  WHERE  swk.KAI_CODE = hdr.KAI_CODE ");
				sql.add("                  AND    swk.SWK_DEN_NO = dtls.DEN_NO ");
				sql.add("                  AND    swk.SWK_UPD_KBN IN ");
				sql.addIntInStatement(slipStates);
				sql.add("                ) ");
				sql.add(" )");
			}

			if (!Util.isNullOrEmpty(condition.getEventId())) {
				sql.add(" AND dtls.EVENT_ID = ? ", condition.getEventId());
			}

			// This order is required by mapping's grouping. DUE_DATE and SEQ then set the order of
			// details within each header.
			sql.add(" ORDER BY hdr.KAI_CODE, hdr.VESSEL_CODE, dtls.DUE_DATE, dtls.SEQ ");

			Statement statement = DBUtil.getStatement(conn);

			ResultSet rs = DBUtil.select(statement, sql);

			// The result set is fully read into objects before it is closed below.
			list = mapping(rs);

			DBUtil.close(rs);
			DBUtil.close(statement);
		} catch (Exception e) {
			// Any exception, including SQL errors, is wrapped in TException.
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

		return list;
	}

	/**
	 * 指定された条件でデータを削除<br>
	 * 検索条件にKAI_CODE, VESSEL_CODEがある。<br>
	 * 
	 * @param condition 検索条件
	 * @throws TException above exception
	 */
	@Override
	public void deleteHDR(ShipBuildSearchCondition condition) throws TException {

		// Deletes the header for the given company and vessel. Detail rows are removed separately
		// by deleteDTL.
		Connection conn = DBUtil.getConnection();

		try {

			SQLCreator sql = new SQLCreator();

			sql.add(" DELETE FROM OW_SHIPBUILD_HDR ");

			sql.add(" WHERE 1 = 1 ");

			// Both keys are bound with no emptiness check, unlike the filters in get.
			sql.add(" AND KAI_CODE = ?", condition.getCompanyCode());

			sql.add(" AND VESSEL_CODE = ?", condition.getVesselCode());

			DBUtil.execute(conn, sql);
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * 指定された条件でデータを削除<br>
	 * 検索条件にKAI_CODE, VESSEL_CODEがある。<br>
	 * 
	 * @param condition 検索条件
	 * @throws TException above exception
	 */
	@Override
	public void deleteDTL(ShipBuildSearchCondition condition) throws TException {

		Connection conn = DBUtil.getConnection();

		try {

			SQLCreator sql = new SQLCreator();

			// Removes every detail row for the company/vessel pair in one statement.
			sql.add(" DELETE FROM OW_SHIPBUILD_DTL ");

			sql.add(" WHERE 1 = 1 ");

			sql.add(" AND KAI_CODE = ?", condition.getCompanyCode());

			sql.add(" AND VESSEL_CODE = ?", condition.getVesselCode());

			DBUtil.execute(conn, sql);
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * 指定された条件でデータを取得<br>
	 * 検索条件にKAI_CODE, VESSEL_CODEがある。<br>
	 * 
	 * @param condition 検索条件
	 * @return KAI_CODE
	 * @throws TException above exception
	 */
	@Override
	public String getCode(ShipBuildSearchCondition condition) throws TException {

		// Returns the company code of the matching header, or null when no header exists for the
		// pair.
		Connection conn = DBUtil.getConnection();
		String strKaiCode = null;

		try {
			SQLCreator sql = new SQLCreator();

			sql.add(" SELECT ");
			sql.add(" KAI_CODE ");
			sql.add(" FROM OW_SHIPBUILD_HDR ");
			sql.add(" WHERE 1 = 1 ");
			sql.add(" AND KAI_CODE = ?", condition.getCompanyCode());
			sql.add(" AND VESSEL_CODE = ?", condition.getVesselCode());

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			// Only the first row is read, since the key pair selects at most the rows of that one
			// header.
			if (rs.next()) {
				strKaiCode = rs.getString("KAI_CODE");
			}

			DBUtil.close(rs);
			DBUtil.close(statement);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

		return strKaiCode;
	}

	/**
	 * 船舶工事データのヘッダー情報を登録<br>
	 * 
	 * @param hdr 登録するデータ
	 * @throws TException above exception
	 */
	@Override
	public void entryHDR(OW_SHIPBUILD_HDR hdr) throws TException {

		Connection conn = DBUtil.getConnection();

		try {

			SQLCreator sql = new SQLCreator();

			// The column list and the VALUES list below must stay in the same order, because each
			// placeholder is bound by position.
			sql.add(" INSERT INTO OW_SHIPBUILD_HDR ( ");
			sql.add(" KAI_CODE ");
			sql.add(" ,VESSEL_CODE ");
			sql.add(" ,CONTRACT_STATUS ");
			sql.add(" ,CONTRACT_TYPE ");
			sql.add(" ,HULL_NO ");
			sql.add(" ,SHIP_TYPE ");
			sql.add(" ,CAPACITY ");
			sql.add(" ,BUILDING_CONTRACT_DATE ");
			sql.add(" ,BUILT_DATE ");
			sql.add(" ,BUILDER ");
			sql.add(" ,YARD ");
			sql.add(" ,SHIP_FLAG ");
			sql.add(" ,SELLER ");
			sql.add(" ,CONTRACT_PRICE_USD ");
			sql.add(" ,CONTRACT_PRICE_JPY ");
			// CONTRACT_ASSIGNMENT and REFUND_GUARANTEE are written only here. Neither get nor
			// modifyHDR touches them, so an update keeps the values inserted.
			sql.add(" ,CONTRACT_ASSIGNMENT ");
			sql.add(" ,REFUND_GUARANTEE ");
			sql.add(" ,REMARKS ");
			sql.add(" ,INP_DATE ");
			sql.add(" ,PRG_ID ");
			sql.add(" ,USR_ID ");
			sql.add(" ,SHIP_FORM ");
			sql.add(" ,DWT ");
			sql.add(" ,LWT ");
			sql.add(" ,DELIVERY_DATE ");
			sql.add(" ,DELIVERY_PERIOD ");
			sql.add(" ,MC_PERFORMANCE_GUARANTEE ");
			sql.add(" ,MC_PERFORMANCE_GUARANTEE_MEMO ");
			sql.add(" ,SECURITY ");
			sql.add(" ,SECURITY_MEMO ");
			sql.add(" ,SOLD_FLG ");
			sql.add(" ) VALUES ( ");
			// The DTO's COMPANY_CODE, BUILDER_CODE, SELLER_CODE and PERFORMANCE_GUARANTEE fill the
			// KAI_CODE, BUILDER, SELLER and MC_PERFORMANCE_GUARANTEE columns.
			sql.add(" ?", hdr.getCOMPANY_CODE());
			sql.add(", ?", hdr.getVESSEL_CODE());
			sql.add(", ?", hdr.getCONTRACT_STATUS());
			sql.add(", ?", hdr.getCONTRACT_TYPE());
			sql.add(", ?", hdr.getHULL_NO());
			sql.add(", ?", hdr.getSHIP_TYPE());
			sql.add(", ?", hdr.getCAPACITY());
			sql.addToDateParam(", ?", hdr.getBUILDING_CONTRACT_DATE());
			sql.addToDateParam(", ?", hdr.getBUILT_DATE());
			sql.add(", ?", hdr.getBUILDER_CODE());
			sql.add(", ?", hdr.getYARD());
			sql.add(", ?", hdr.getSHIP_FLAG());
			sql.add(", ?", hdr.getSELLER_CODE());
			sql.add(", ?", hdr.getCONTRACT_PRICE_USD());
			sql.add(", ?", hdr.getCONTRACT_PRICE_JPY());
			sql.add(", ?", hdr.getCONTRACT_ASSIGNMENT());
			sql.add(", ?", hdr.getREFUND_GUARANTEE());
			sql.add(", ?", hdr.getREMARKS());
			// The audit columns come from the inherited getNow, getProgramCode and getUserCode,
			// not from the DTO.
			sql.addYMDHMS(", ?", getNow());
			sql.add(", ?", getProgramCode());
			sql.add(", ?", getUserCode());
			sql.add(", ?", hdr.getSHIP_FORM());
			sql.add(", ?", hdr.getDWT());
			sql.add(", ?", hdr.getLWT());
			sql.addToDateParam(", ?", hdr.getDELIVERY_DATE());
			sql.add(", ?", hdr.getDELIVERY_PERIOD());
			sql.add(", ?", hdr.getPERFORMANCE_GUARANTEE());
			sql.add(", ?", hdr.getPERFORMANCE_GUARANTEE_MEMO());
			sql.add(", ?", hdr.getSECURITY());
			sql.add(", ?", hdr.getSECURITY_MEMO());
			sql.add(", ?", hdr.getSOLD_FLG());
			sql.add(" ) ");

			DBUtil.execute(conn, sql);
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * 船舶工事データの明細情報を登録<br>
	 * 
	 * @param dtl 登録するデータ
	 * @throws TException above exception
	 */
	@Override
	public void entryDTL(OW_SHIPBUILD_DTL dtl) throws TException {

		Connection conn = DBUtil.getConnection();

		try {
			SQLCreator sql = new SQLCreator();

			sql.add(" INSERT INTO OW_SHIPBUILD_DTL ( ");
			sql.add(" KAI_CODE ");
			sql.add(" ,VESSEL_CODE ");
			sql.add(" ,EVENT_ID ");
			sql.add(" ,DUE_DATE ");
			sql.add(" ,FIX_STATUS ");
			sql.add(" ,PERCENTAGE_USD ");
			sql.add(" ,AMOUNT_USD ");
			sql.add(" ,PERCENTAGE_JPY ");
			sql.add(" ,AMOUNT_JPY ");
			sql.add(" ,INP_DATE ");
			sql.add(" ,PRG_ID ");
			sql.add(" ,USR_ID ");
			sql.add(" ,EVENT_MEMO ");
			sql.add(" ,EXCHANGE_CONTRACT ");
			sql.add(" ,RATE ");
			sql.add(" ,REMARKS ");
			sql.add(" ,DEN_NO ");
			sql.add(" ,SEQ ");
			sql.add(" ,SEI_NO ");
			sql.add(" ,SEI_DATE ");
            // The column name and its value at the VALUES step are added under the same test. Both
            // must change together, or the column count and value count no longer match. When the
            // test fails, the column is left out of the insert entirely.
            if (!Util.isNullOrEmpty(dtl.getDEN_GYO_NO())) {
                sql.add(" ,DEN_GYO_NO ");
            }
			sql.add(" ,AMOUNT_BASE ");
			sql.add(" ) VALUES ( ");
			sql.add(" ?", dtl.getCOMPANY_CODE());
			sql.add(", ?", dtl.getVESSEL_CODE());
			sql.add(", ?", dtl.getEVENT_ID());
			sql.addToDateParam(", ?", dtl.getDUE_DATE());
			sql.add(", ?", dtl.getFIX_STATUS());
			// intValue unboxes the percentages, so both must be non-null before this method is
			// called.
			sql.add(", ?", dtl.getPERCENTAGE_USD().intValue());
			sql.add(", ?", dtl.getAMOUNT_USD());
			sql.add(", ?", dtl.getPERCENTAGE_JPY().intValue());
			sql.add(", ?", dtl.getAMOUNT_JPY());
			sql.addYMDHMS(", ?", getNow());
			sql.add(", ?", getProgramCode());
			sql.add(", ?", getUserCode());
			sql.add(", ?", dtl.getEVENT_MEMO());
			sql.add(", ?", dtl.getEXCHANGE_CONTRACT());
			sql.add(", ?", dtl.getRATE());
			sql.add(", ?", dtl.getREMARKS());
			sql.add(", ?", dtl.getDEN_NO());
			sql.add(", ?", dtl.getSEQ());
			sql.add(", ?", dtl.getSEI_NO());
			sql.add(", ?", dtl.getSEI_DATE());
            if (!Util.isNullOrEmpty(dtl.getDEN_GYO_NO())) {
                sql.add(", ?", dtl.getDEN_GYO_NO().intValue());
            }
			sql.add(", ?", dtl.getAmountBase());
			sql.add(" ) ");

			DBUtil.execute(conn, sql);
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * 船舶契約のヘッダー情報を変更<br>
	 * 
	 * @param hdr 変更対象のオブジェクト
	 * @throws TException above exception
	 */
	@Override
	public void modifyHDR(OW_SHIPBUILD_HDR hdr) throws TException {

		Connection conn = DBUtil.getConnection();

		try {
			SQLCreator sql = new SQLCreator();

			// Overwrites every editable header column for the key pair. Key columns and INP_DATE
			// are left unchanged, and UPD_DATE records this change.
			sql.add(" UPDATE OW_SHIPBUILD_HDR ");
			sql.add(" SET ");
			sql.add(" CONTRACT_STATUS = ?", hdr.getCONTRACT_STATUS());
			sql.add(" ,CONTRACT_TYPE = ?", hdr.getCONTRACT_TYPE());
			sql.add(" ,HULL_NO = ?", hdr.getHULL_NO());
			sql.add(" ,SHIP_TYPE = ?", hdr.getSHIP_TYPE());
			sql.add(" ,CAPACITY = ?", hdr.getCAPACITY());
			sql.addToDateParam(" ,BUILDING_CONTRACT_DATE = ?", hdr.getBUILDING_CONTRACT_DATE());
			sql.addToDateParam(" ,BUILT_DATE = ?", hdr.getBUILT_DATE());
			sql.add(" ,BUILDER = ?", hdr.getBUILDER_CODE());
			sql.add(" ,YARD = ?", hdr.getYARD());
			sql.add(" ,SHIP_FLAG = ?", hdr.getSHIP_FLAG());
			sql.add(" ,SELLER = ?", hdr.getSELLER_CODE());
			sql.add(" ,CONTRACT_PRICE_USD = ?", hdr.getCONTRACT_PRICE_USD());
			sql.add(" ,CONTRACT_PRICE_JPY = ?", hdr.getCONTRACT_PRICE_JPY());
			sql.add(" ,REMARKS = ?", hdr.getREMARKS());
			sql.addYMDHMS(" ,UPD_DATE = ?", getNow());
			sql.add(" ,PRG_ID = ?", getProgramCode());
			sql.add(" ,USR_ID = ?", getUserCode());
			sql.add(" ,SHIP_FORM = ?", hdr.getSHIP_FORM());
			sql.add(" ,DWT = ?", hdr.getDWT());
			sql.add(" ,LWT = ?", hdr.getLWT());
			sql.addToDateParam(" ,DELIVERY_DATE = ?", hdr.getDELIVERY_DATE());
			sql.add(" ,DELIVERY_PERIOD = ?", hdr.getDELIVERY_PERIOD());
			sql.add(" ,MC_PERFORMANCE_GUARANTEE = ?", hdr.getPERFORMANCE_GUARANTEE());
			sql.add(" ,MC_PERFORMANCE_GUARANTEE_MEMO = ?", hdr.getPERFORMANCE_GUARANTEE_MEMO());
			sql.add(" ,SECURITY = ?", hdr.getSECURITY());
			sql.add(" ,SECURITY_MEMO = ?", hdr.getSECURITY_MEMO());
			sql.add(" ,SOLD_FLG = ?", hdr.getSOLD_FLG());
			sql.add(" WHERE 1 = 1 ");
			sql.add(" AND KAI_CODE = ? ", hdr.getCOMPANY_CODE());
			sql.add(" AND VESSEL_CODE = ?", hdr.getVESSEL_CODE());

			DBUtil.execute(conn, sql);
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}
	
	/**
	 * イベントマスタの一覧を取得する
	 * 
	 * @return イベントID・名称を設定した明細のリスト
	 * @throws TException 例外
	 */
	@Override
	public List<OW_SHIPBUILD_DTL> getEvent() throws TException{
		// Only the event ID and name are filled in on each returned detail, in ascending event ID
		// order.
		Connection conn = DBUtil.getConnection();
		List<OW_SHIPBUILD_DTL> list = new ArrayList<OW_SHIPBUILD_DTL>();

		try {

			SQLCreator sql = new SQLCreator();

			sql.add(" SELECT ");
			sql.add("  EVENT_ID ");
			sql.add(" ,EVENT_NAMES ");
			
			sql.add(" FROM ");
			sql.add("  OW_EVENT_MST ");
			sql.add(" ORDER BY EVENT_ID ");

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);
			
			while(rs.next()){				
				OW_SHIPBUILD_DTL dtl = new OW_SHIPBUILD_DTL();
				
				dtl.setEVENT_ID(rs.getString("EVENT_ID"));
				dtl.setEVENT_NAME(rs.getString("EVENT_NAMES"));
				
				list.add(dtl);
			}

			DBUtil.close(rs);
			DBUtil.close(statement);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
		return list;
	}
	/**
	 * 一続きの操作に伴う更新<br>
	 * @param detail 詳細情報
	 * 
	 * @throws TException 例外
	 */
	@Override
	public void update(ShipBuildDetail detail) throws TException {
		
		// Updates one detail row, located by the header's company and vessel plus the detail's
		// event ID, due date and SEQ.
		Connection conn = DBUtil.getConnection();
		
		try {
			OW_SHIPBUILD_HDR hdr = detail.getHeader();
			OW_SHIPBUILD_DTL dtl = detail.getDetail();
			
			// The fix status depends only on the slip number. An empty DEN_NO gives ESTIMATE and
			// any other value gives ACTUAL.
			ShipStatus status = (Util.isNullOrEmpty(dtl.getDEN_NO())) ? ShipStatus.ESTIMATE : ShipStatus.ACTUAL;

			SQLCreator sql = new SQLCreator();
			
			// The statement starts with an empty fragment. Each fragment begins with a space, so
			// the text pieces join correctly.
			sql.add("");
			sql.add(" UPDATE OW_SHIPBUILD_DTL SET ");
			sql.addYMDHMS("  UPD_DATE    = ?, ", getNow());
			sql.add("        PRG_ID      = ?, ", getProgramCode());
			sql.add("        USR_ID      = ?, ", getUserCode());
			sql.add("        FIX_STATUS  = ?, ", status.code);
			sql.add("        DEN_NO      = ?, ", dtl.getDEN_NO());
			sql.add("        SEI_NO      = ?, ", dtl.getSEI_NO());
			sql.add("        SEI_DATE    = ?, ", dtl.getSEI_DATE());
            
	        // RATE is overwritten only when an amount base is present. When it is absent, the
	        // stored rate is kept.
	        if(dtl.getAmountBase() != null){
	            sql.add("        RATE        = ?, ", dtl.getRATE());
	        }
            
			// AMOUNT_BASE is always written, so a null amount base clears the stored value.
			sql.add("        AMOUNT_BASE = ?, ", dtl.getAmountBase());
			
			// This is the last SET item, so neither branch has a trailing comma. An empty line
			// number stores NULL.
			if(Util.isNullOrEmpty(dtl.getDEN_GYO_NO())){
			    sql.add("        DEN_GYO_NO  = NULL  ");
			} else {
			    sql.add("        DEN_GYO_NO  = ?  ", dtl.getDEN_GYO_NO().intValue());  
			}
			
			// These five keys narrow the update to a single detail row.
			sql.add(" WHERE  KAI_CODE    = ?  ", hdr.getCOMPANY_CODE());
			sql.add(" AND    VESSEL_CODE = ?  ", hdr.getVESSEL_CODE());
			sql.add(" AND    EVENT_ID    = ?  ", dtl.getEVENT_ID());
			sql.add(" AND    DUE_DATE    = ?  ", dtl.getDUE_DATE());
			sql.add(" AND    SEQ         = ?  ", dtl.getSEQ());
			
			DBUtil.execute(conn, sql);
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * 指定した条件でヘッダーマスタ存在確認
	 * @param condition 検索条件
	 * 
	 * @return true:あり false:なし
	 * @throws TException 例外
	 */
	@Override
	public boolean isExist(ShipBuildSearchCondition condition) throws TException {
		// Returns true only when the header exists and at least one other table refers to the same
		// company and vessel.
		Connection conn = DBUtil.getConnection();
		
		try {
			SQLCreator sql = new SQLCreator();
			
			sql.add("");
			sql.add("SELECT 'X' ");
			sql.add("FROM  OW_SHIPBUILD_HDR ");
			// Parameters are bound in the order they appear. The vessel code is compared against
			// columns with different names, such as LMH_BMN_CODE and VSL_CODE.
			sql.add("WHERE KAI_CODE = ?", condition.getCompanyCode());
			sql.add("AND   VESSEL_CODE = ?", condition.getVesselCode());
			sql.add("AND ( ");
			sql.add("    EXISTS ( ");
			sql.add(" 	SELECT 'X' ");
			sql.add(" 	FROM LM_LOAN_HDR ");
			sql.add(" 	WHERE KAI_CODE = ?", condition.getCompanyCode());
			sql.add(" 	AND LMH_BMN_CODE = ?", condition.getVesselCode());
			// Loan headers count only when their delete flag is 0.
			sql.add(" 	AND LMH_DEL_FLG = 0 ");
			sql.add(" 		) ");
			sql.add(" OR EXISTS ( ");
			sql.add(" 	SELECT 'X' ");
			sql.add(" 	FROM OW_CHARTERED_HDR ");
			sql.add(" 	WHERE KAI_CODE = ?", condition.getCompanyCode());
			sql.add(" 	AND VSL_CODE = ?", condition.getVesselCode());
			sql.add(" 		) ");
			sql.add(" OR EXISTS ( ");
			sql.add(" 	SELECT 'X' ");
			sql.add(" 	FROM TC_HDR ");
			sql.add(" 	WHERE KAI_CODE = ?", condition.getCompanyCode());
			sql.add(" 	AND VESSEL_CODE = ?", condition.getVesselCode());
			sql.add(" 		) ");
			sql.add(" OR EXISTS ( ");
			sql.add(" 	SELECT 'X' ");
			sql.add(" 	FROM OW_SHIP_ESTIMATE_HDR ");
			sql.add(" 	WHERE KAI_CODE = ?", condition.getCompanyCode());
			sql.add(" 	AND VESSEL_CODE = ?", condition.getVesselCode());
			sql.add(" 		) ");
			sql.add(" OR EXISTS ( ");
			sql.add(" 	SELECT 'X' ");
			sql.add(" 	FROM SC_SHIP_COST_HDR ");
			sql.add(" 	WHERE KAI_CODE = ?", condition.getCompanyCode());
			sql.add(" 	AND VESSEL_CODE = ?", condition.getVesselCode());
			sql.add(" 		) ");
			sql.add(" OR EXISTS ( ");
			sql.add(" 	SELECT 'X' ");
			sql.add(" 	FROM SWK_DTL ");
			sql.add(" 	WHERE KAI_CODE = ?", condition.getCompanyCode());
			// Journal lines are matched on SWK_DEP_CODE equal to the vessel code.
			sql.add(" 	AND SWK_DEP_CODE = ?", condition.getVesselCode());
			sql.add(" 		) ");
			sql.add(" 	) ");
			
			Statement statement = DBUtil.getStatement(conn);

			ResultSet rs = DBUtil.select(statement, sql);
			
			// Returning from inside the try block still runs the finally block, which closes the
			// connection.
			if (rs.next()) {
				return true;
			}

			DBUtil.close(rs);
			DBUtil.close(statement);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
		return false;
	}

	/**
	 * 他人がロック状態かチェック（１件でもある場合は）<br />
	 * 自分がロック済みの場合は、チェックしない
	 * 
	 * @param condition 対象マスタ
	 * @throws TException 例外
	 */
	@Override
	public void checkOtherLocked(ShipBuildSearchCondition condition) throws TException {
		
		// Takes a table lock with NOWAIT, then counts listed headers that carry another user's
		// mark. It throws when that count is non-zero.
		Connection conn = DBUtil.getConnection();
		
		try {
			try {
				// テーブルを排他モードでのロック + ノーウェイトオプション
				DBUtil.execute(conn, "LOCK TABLE OW_SHIPBUILD_HDR IN SHARE ROW EXCLUSIVE MODE NOWAIT");
			} catch (TException e) {
				// ロック失敗の場合
				throw new TException("W01133");
			}

			// Both the lock failure W01133 and the I00036 message are thrown inside the outer try,
			// so the outer catch wraps them in a further TException.
			SQLCreator sql = new SQLCreator();

			// ＜----------- SQL籠り -----------＞
			sql.add(" SELECT COUNT(*) FROM OW_SHIPBUILD_HDR ");
			// AND binds tighter than OR, so a row counts when any lock column is non-null and
			// differs from the current value. For example, SHR_USR_ID 'U2' against current user
			// 'U1' is counted. Rows whose lock columns are all null are not counted.
			sql.add(" WHERE (SHR_KAI_CODE IS NOT NULL AND SHR_KAI_CODE <> ? ", getCompanyCode());
			sql.add(" OR     SHR_PRG_ID IS NOT NULL   AND SHR_PRG_ID <> ? ", getProgramCode());
			sql.add(" OR     SHR_USR_ID IS NOT NULL   AND SHR_USR_ID <> ?) ", getUserCode());
			// Starting the OR chain with a false term means an empty owner list matches nothing,
			// so the count is 0 and the check passes.
			sql.add(" AND (1 = 2 ");

			// The owner list and vessel list are read in parallel. Index i of each forms one key
			// pair, so the vessel list must be at least as long as the owner list.
			for (int i = 0; i < condition.getOwnerCompanyList().size(); i++) {
				String ownerCompanyCode = condition.getOwnerCompanyList().get(i);
				String vesselCode = condition.getVesselList().get(i);

				sql.add("        OR  (KAI_CODE = ? ", ownerCompanyCode);
				sql.add("        AND  VESSEL_CODE = ? ) ", vesselCode);
			}
			sql.add("       )");
			// ＜----------- SQL籠り -----------＞

			// 他人がロック済みの場合は件数が返ってくる
			if (DBUtil.selectOneInt(conn, sql.toSQL()) != 0) {
				// 排他ロックされています。
				throw new TException(getMessage("I00036"));
			}

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * ヘッダー情報をロックする
	 * 
	 * @param condition 対象マスタ
	 * @throws TException 例外
	 */
	@Override
	public void lock(ShipBuildSearchCondition condition) throws TException {

		// Stamps each listed header with the current company, program, user and update time. Rows
		// are picked by the same pair list that checkOtherLocked examines.
		SQLCreator sql = new SQLCreator();

		sql.add(" UPDATE OW_SHIPBUILD_HDR ");
		sql.add(" SET  SHR_KAI_CODE = ? ", getCompanyCode());
		sql.add("     ,SHR_PRG_ID = ? ", getProgramCode());
		sql.add("     ,SHR_USR_ID = ? ", getUserCode());
		sql.addYMDHMS("     ,UPD_DATE = ? ", getNow());
		// The false first term makes an empty pair list update no rows.
		sql.add(" WHERE (1 = 2 ");

		for (int i = 0; i < condition.getOwnerCompanyList().size(); i++) {
			String ownerCompanyCode = condition.getOwnerCompanyList().get(i);
			String vesselCode = condition.getVesselList().get(i);

			sql.add("        OR  (KAI_CODE = ? ", ownerCompanyCode);
			sql.add("        AND  VESSEL_CODE = ? ) ", vesselCode);
		}
		sql.add("       )");

		// This runs through DBUtil without a connection being passed from this method.
		DBUtil.execute(sql);
	}

	/**
	 * ヘッダー情報を自分がロックしていた場合ロック解除
	 * 
	 * @throws TException 例外
	 */
	@Override
	public void unlockAll() throws TException {

		// Clears lock marks and sets UPD_DATE on headers locked by the current company, program
		// and user.
		SQLCreator sql = new SQLCreator();

		// <---------------- SQL籠り ----------------->
		sql.add(" UPDATE OW_SHIPBUILD_HDR ");
		sql.add(" SET  SHR_KAI_CODE = NULL ");
		sql.add("     ,SHR_PRG_ID = NULL ");
		sql.add("     ,SHR_USR_ID = NULL ");
		sql.addYMDHMS("     ,UPD_DATE = ? ", getNow());
		// All three values must match, so marks left by another user, or by the same user in
		// another program, stay in place.
		sql.add(" WHERE SHR_KAI_CODE = ? ", getCompanyCode());
		sql.add(" AND   SHR_PRG_ID = ? ", getProgramCode());
		sql.add(" AND   SHR_USR_ID = ? ", getUserCode());
		// <---------------- SQL籠り ----------------->

		DBUtil.execute(sql);
	}
}
