/*
 * Reads and writes ship budget data for the owner side: a header per company and vessel, and
 * yearly amounts per cost subject. The constructor stores the injected DAOs, and `init` stores the
 * header and detail state that `findShipBuildInfo` later reads. `getShipBudgetInfoRegListNew` and
 * `getDataForEdit` build nearly the same joined SELECT over the estimate header, details, subject
 * master and other master tables. Each applies optional company and vessel ranges and a ten-year
 * window based on `SIM_CTL.NENDO`. The sorted rows are then folded into grouped objects by
 * `mapping` or `mappingShipBudget`. Details are deleted and inserted through a DAO obtained from
 * `getComponent`.
 */
package jp.co.zaltefen.trans.owner.logic.shipbudget;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.dao.SIM_CTLDao;
import jp.co.zaltefen.trans.owner.dao.CashflowInfoListDao;
import jp.co.zaltefen.trans.owner.dao.OW_SHIPBUILD_HDRDao;
import jp.co.zaltefen.trans.owner.dao.OW_SHIP_ESTIMATE_DTLDao;
import jp.co.zaltefen.trans.owner.dao.OW_SHIP_ESTIMATE_HDRDao;
import jp.co.zaltefen.trans.owner.dao.ShipBudgetInfoManagerCompanyDao;
import jp.co.zaltefen.trans.owner.dao.ShipBudgetInfoOwnerCompanyDao;
import jp.co.zaltefen.trans.owner.dao.ShipBudgetInformationRegistrationDao;
import jp.co.zaltefen.trans.owner.dao.T_OW0030Dao;
import jp.co.zaltefen.trans.owner.entity.OW_SHIPBUILD_HDR;
import jp.co.zaltefen.trans.owner.entity.OW_SHIP_ESTIMATE_DTL;
import jp.co.zaltefen.trans.owner.entity.OW_SHIP_ESTIMATE_HDR;
import jp.co.zaltefen.trans.owner.logic.info.MasterSearchDto;
import jp.co.zaltefen.trans.owner.model.shipBudget.COST_KBN;
import jp.co.zaltefen.trans.owner.model.shipBudget.InputStatus;
import jp.co.zaltefen.trans.owner.model.shipBudget.ShipBudget;
import jp.co.zaltefen.trans.owner.model.shipBudget.ShipType;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 予実管理）船費予算情報登録ロジック
 * 
 */
public class ShipBudgetLogicImpl extends TModel implements ShipBudgetLogic {

	/** Daoクラス */
	protected OW_SHIP_ESTIMATE_HDRDao dao_h;
	protected OW_SHIP_ESTIMATE_DTLDao dao_d;
	protected ShipBudgetInfoManagerCompanyDao dao_m;
	protected ShipBudgetInfoOwnerCompanyDao dao_o;

	/** Daoクラス */
	protected CashflowInfoListDao dao_c;
	/**
	 * Used only by `getShipBudgetInfoRegList`, which passes its search DTO straight through.
	 */
	protected ShipBudgetInformationRegistrationDao dao_;

	/**
	 * Read by `findShipBuildInfo` to fetch the ship build header for the company and vessel held
	 * in `m_OW_SHIP_ESTIMATE_HDR`.
	 */
	protected OW_SHIPBUILD_HDRDao dao_s;
	protected SIM_CTLDao dao_y;
	/**
	 * The upload DAO, which the constructor also hands to `logicExcel`, so both share one
	 * instance.
	 */
	protected T_OW0030Dao daoTempUpload;

	/** 船費予算ヘッダ */
	public OW_SHIP_ESTIMATE_HDR m_OW_SHIP_ESTIMATE_HDR;
	/**
	 * Header and detail state set by `init`; `m_OW_SHIP_ESTIMATE_HDR` must be set before
	 * `findShipBuildInfo` is called.
	 */
	public OW_SHIPBUILD_HDR m_OW_SHIPBUILD_HDR;

	/** 船費予算明細 */
	public List list_OW_SHIP_ESTIMATE_DTL;
	public OW_SHIP_ESTIMATE_DTL m_OW_SHIP_ESTIMATE_DTL;
	/**
	 * Created in the constructor and wired there to `daoTempUpload`.
	 */
	public ExcelReadLogic logicExcel;

	/**
	 * Stores every DAO argument in its field, then builds the Excel reader.
	 */
	public ShipBudgetLogicImpl(OW_SHIP_ESTIMATE_HDRDao daoh,
	    ShipBudgetInformationRegistrationDao dao, OW_SHIPBUILD_HDRDao daos, SIM_CTLDao daoy,
	    OW_SHIP_ESTIMATE_DTLDao daod, ShipBudgetInfoManagerCompanyDao daom, ShipBudgetInfoOwnerCompanyDao daoo,
	    CashflowInfoListDao daoc, T_OW0030Dao daot) {
		dao_ = dao;
		dao_h = daoh;
		dao_s = daos;
		dao_y = daoy;
		dao_d = daod;
		dao_m = daom;
		dao_o = daoo;
		dao_c = daoc;
		daoTempUpload = daot;
		logicExcel = new ExcelReadLogic();
		// The reader gets the same `T_OW0030Dao` instance the constructor received, not one
		// fetched separately.
		logicExcel.setDao(daoTempUpload);
	}

	/**
	 * @see jp.co.zaltefen.trans.owner.logic.shipbudget.ShipBudgetLogic#init(jp.co.zaltefen.trans.owner.entity.OW_SHIP_ESTIMATE_HDR,
	 *      jp.co.zaltefen.trans.owner.entity.OW_SHIP_ESTIMATE_DTL, java.util.List)
	 */
	@Override
	public void init(OW_SHIP_ESTIMATE_HDR dtoH, OW_SHIP_ESTIMATE_DTL dtoD, List list) {
		// Only the references are kept; later calls read these objects as they are at call time.
		m_OW_SHIP_ESTIMATE_HDR = dtoH;
		m_OW_SHIP_ESTIMATE_DTL = dtoD;
		list_OW_SHIP_ESTIMATE_DTL = list;
	}

	/**
	 * モデルクラス(リスト)取得
	 * 
	 * @param dto 検索条件DTO
	 * @return List
	 */
	public List<ShipBudgetHeader> getShipBudgetInfoRegList(MasterSearchDto dto) {
		return dao_.getShipBudgetInfoRegList(dto);
	}

	/**
	 * 船費予算情報［登録・保存］画面の船詳細情報取得
	 * 
	 * @return 検索結果
	 */
	@Override
	public OW_SHIPBUILD_HDR findShipBuildInfo() {
		// Needs `init` first: with no header set, `m_OW_SHIP_ESTIMATE_HDR` is null and this line
		// throws `NullPointerException`.
		return dao_s.getOW_SHIPBUILD_HDR(m_OW_SHIP_ESTIMATE_HDR.getKAI_CODE(), m_OW_SHIP_ESTIMATE_HDR.getVESSEL_CODE());
	}

	@Override
	public List<ShipBudgetListViewObject> getShipBudgetInfoRegListNew(MasterSearchDto dto) throws TException {
		// The connection is taken outside the try, so it is released in the finally block whether
		// the query succeeds or throws.
		Connection conn = DBUtil.getConnection();

		List<ShipBudgetListViewObject> list = new ArrayList<ShipBudgetListViewObject>();

		try {

			SQLCreator s = new SQLCreator();

			s.add("SELECT");
			s.add("  hdr.KAI_CODE,");
			s.add("  env.KAI_NAME_S,");
			s.add("  hdr.VESSEL_CODE,");
			s.add("  ves.VESSEL_NAMES,");
			s.add("  hdr.MANAGER_COMPANY,");
			s.add("  tri.TRI_NAME_S,");
			s.add("  hdr.CREW_INFO,");
			s.add("  hdr.P_I_CUST,");
			s.add("  hdr.P_I_AMOUNT,");
			s.add("  hdr.REMARKS,");
			s.add("  dtl.COST_KBN,");
			s.add("  dtl.SUBJECT_CODE,");
			s.add("  kmk.CFP_SUBJECT_NAME,");
			s.add("  kmk.UP_RATE,");
			s.add("  kmk.AUTO_UP,");
			// Years are returned as an offset from the `SIM_CTL` base year, not as calendar years;
			// with base year N, a detail for year N+3 comes back as 3.
			s.add("  dtl.TARGET_YEAR - sim.NENDO TARGET_YEAR,");
			s.add("  dtl.AMOUNT,");
			s.add("  dtl.SIMULATE_FLG,");
			s.add("  kmk.ODR,");
			s.add("  bul.CAPACITY,");
			s.add("  bul.SHIP_TYPE,");
			s.add("  bul.BUILT_DATE,");
			s.add("  bul.SHIP_FLAG");
			s.add("FROM OW_SHIP_ESTIMATE_HDR hdr");
			s.add("LEFT OUTER JOIN OW_SHIP_ESTIMATE_DTL dtl");
			s.add("ON hdr.KAI_CODE = dtl.KAI_CODE");
			s.add("AND hdr.VESSEL_CODE = dtl.VESSEL_CODE");
			s.add("LEFT OUTER JOIN OW_CFP_KMK_BASE_MST kmk");
			s.add("ON dtl.SUBJECT_CODE = kmk.CFP_SUBJECT_CODE");
			s.add("LEFT OUTER JOIN ENV_MST env");
			s.add("ON hdr.KAI_CODE = env.KAI_CODE");
			s.add("LEFT OUTER JOIN OW_VESSEL_MST ves");
			s.add("ON hdr.KAI_CODE = ves.KAI_CODE ");
			s.add("AND hdr.VESSEL_CODE = ves.VESSEL_CODE");
			s.add("LEFT OUTER JOIN TRI_MST tri");
			s.add("ON hdr.KAI_CODE = tri.KAI_CODE");
			s.add("AND hdr.MANAGER_COMPANY = tri.TRI_CODE");
			s.add("LEFT OUTER JOIN SIM_CTL sim");
			s.add("ON hdr.KAI_CODE = sim.KAI_CODE");
			s.add("LEFT OUTER JOIN OW_SHIPBUILD_HDR bul");
			s.add("ON hdr.KAI_CODE = bul.KAI_CODE");
			s.add("AND hdr.VESSEL_CODE = bul.VESSEL_CODE");
			// The always-true condition lets every optional filter below start with AND, whichever
			// of them are present.
			s.add("WHERE 1 = 1");
			
			// Each bound is inclusive and skipped when null or empty, so an empty DTO searches all
			// companies and vessels.
			if (!Util.isNullOrEmpty(dto.getBeginKaiCode())) {
				s.add("AND hdr.KAI_CODE >= ?", dto.getBeginKaiCode());
			}
			
			if (!Util.isNullOrEmpty(dto.getEndKaiCode())) {
				s.add("AND hdr.KAI_CODE <= ?", dto.getEndKaiCode());
			}
			
			if (!Util.isNullOrEmpty(dto.getBeginVessCode())) {
				s.add("AND hdr.VESSEL_CODE >= ?", dto.getBeginVessCode());
			}
			
			if (!Util.isNullOrEmpty(dto.getEndVessCode())) {
				s.add("AND hdr.VESSEL_CODE <= ?", dto.getEndVessCode());
			}
								
			// These conditions sit in WHERE rather than in the join, so rows with no detail or no
			// `SIM_CTL` match compare against NULL and drop out. Only headers with details in
			// offsets 0 to 9 appear.
			s.add("AND dtl.TARGET_YEAR >= sim.NENDO");
			s.add("AND dtl.TARGET_YEAR <= sim.NENDO + 9");
						
			// `mapping` relies on this order: all rows of one company, vessel and subject arrive
			// together. Within a subject they arrive by year and then by cost class.
			s.add("ORDER BY");
			s.add("  hdr.KAI_CODE,");
			s.add("  hdr.VESSEL_CODE,");
			s.add("  kmk.ODR,");
			s.add("  dtl.TARGET_YEAR,");
			s.add("  dtl.COST_KBN");
			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, s);
			// Turns the rows into list objects before the result set and statement are closed.
			list = mapping(rs);
						
			DBUtil.close(rs);
			DBUtil.close(statement);

		} catch (Exception e) {
			// Any failure, SQL or otherwise, reaches the caller wrapped in `TException`.
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

		return list;
	}

	/**
	 * Folds the sorted rows into one view object per consecutive run of rows sharing company,
	 * vessel and subject code. Each row adds one amount under its year offset, in the manager or
	 * owner slot. Example: one subject with both cost classes over ten years gives 20 rows, one
	 * object and 20 amounts.
	 */
	protected List<ShipBudgetListViewObject> mapping(ResultSet rs) throws SQLException {
		List<ShipBudgetListViewObject> list = new ArrayList<ShipBudgetListViewObject>();
		String keyKaiCode = "";
		String keyVessel = "";
		String keySubject = "";
		
		ShipBudgetListViewObject obj = null;

		while (rs.next()) {

			// A change in any of the three keys starts a new object; its header, ship and subject
			// fields come from that first row only.
			if (!keyKaiCode.equals(rs.getString("KAI_CODE"))
			        || !keyVessel.equals(rs.getString("VESSEL_CODE"))
			        || !keySubject.equals(rs.getString("SUBJECT_CODE"))) {
				obj = new ShipBudgetListViewObject();
				obj.setkAI_CODE(rs.getString("KAI_CODE"));
				obj.setkAI_NAME_S(rs.getString("KAI_NAME_S"));
				obj.setvESSEL_CODE(rs.getString("VESSEL_CODE"));
				obj.setvESSEL_NAMES(rs.getString("VESSEL_NAMES"));
				obj.setmANAGER_COMPANY(rs.getString("MANAGER_COMPANY"));
				obj.settRI_NAME_S(rs.getString("TRI_NAME_S"));
				obj.setcREW_INFO(rs.getString("CREW_INFO"));
				obj.setP_I_CUST(rs.getString("P_I_CUST"));
				obj.setP_I_AMOUNT(rs.getBigDecimal("P_I_AMOUNT"));
				obj.setrEMARKS(rs.getString("REMARKS"));
				obj.setoDR(rs.getInt("ODR"));
				obj.setcAPACITY(rs.getBigDecimal("CAPACITY"));
				obj.setsHIP_TYPE(ShipType.get(rs.getString("SHIP_TYPE")));
				obj.setsHIP_FLAG(rs.getString("SHIP_FLAG"));
				obj.setbUILT_DATE(rs.getDate("BUILT_DATE"));
				obj.setuP_RATE(rs.getBigDecimal("UP_RATE"));
				obj.setAuto_UP(rs.getInt("AUTO_UP"));
				obj.setsUBJECT_CODE(rs.getString("SUBJECT_CODE"));
				obj.setcFP_SUBJECT_NAME(rs.getString("CFP_SUBJECT_NAME"));
				
				list.add(obj);
			}

			// Only `COST_KBN.MANAGER` goes to the manager slot; every other cost class goes to the
			// owner slot.
			boolean isManager = COST_KBN.get(rs.getString("COST_KBN")).equals(COST_KBN.MANAGER);
			int targetYear = rs.getInt("TARGET_YEAR");
			
			// The amount is an inner-class instance bound to the current `obj`, so it must be
			// created after the key check above.
			ShipBudgetListViewObject.Amount amountObj = obj.new Amount();					
			
			amountObj.setAmount(rs.getBigDecimal("AMOUNT"));		
			amountObj.setStatus(InputStatus.get(rs.getInt("SIMULATE_FLG")));					
			
			if (isManager) {
				// Keyed by the year offset from the query, which the WHERE clause limits to 0
				// through 9.
				obj.setManagerAmaount(targetYear, amountObj);				
			} else {
				obj.setOwnerAmaount(targetYear, amountObj);				
			}
			
			// Keys are updated after the row is used, so the next row is compared with this one.
			keyKaiCode = rs.getString("KAI_CODE");
			keyVessel = rs.getString("VESSEL_CODE");
			keySubject = rs.getString("SUBJECT_CODE");			
		}

		return list;
	}
	
	/**
	 * Same joins and filters as `getShipBudgetInfoRegListNew`, without `AUTO_UP`. The sort puts
	 * cost class before year, so each class's details come in year order.
	 */
	@Override
	public List<ShipBudget> getDataForEdit(MasterSearchDto dto) throws TException{
		Connection conn = DBUtil.getConnection();

		List<ShipBudget> list = new ArrayList<ShipBudget>();

		try {

			SQLCreator s = new SQLCreator();

			s.add("SELECT");
			s.add("  hdr.KAI_CODE,");
			s.add("  env.KAI_NAME_S,");
			s.add("  hdr.VESSEL_CODE,");
			s.add("  ves.VESSEL_NAMES,");
			s.add("  hdr.MANAGER_COMPANY,");
			s.add("  tri.TRI_NAME_S,");
			s.add("  hdr.CREW_INFO,");
			s.add("  hdr.P_I_CUST,");
			s.add("  hdr.P_I_AMOUNT,");
			s.add("  hdr.REMARKS,");
			s.add("  dtl.COST_KBN,");
			s.add("  dtl.SUBJECT_CODE,");
			s.add("  kmk.CFP_SUBJECT_NAME,");
			s.add("  kmk.UP_RATE,");
			// Year offset from the base year, as in the list query.
			s.add("  dtl.TARGET_YEAR - sim.NENDO TARGET_YEAR,");
			s.add("  dtl.AMOUNT,");
			s.add("  dtl.SIMULATE_FLG,");
			s.add("  kmk.ODR,");
			s.add("  bul.CAPACITY,");
			s.add("  bul.SHIP_TYPE,");
			s.add("  bul.BUILT_DATE,");
			s.add("  bul.SHIP_FLAG");
			s.add("FROM OW_SHIP_ESTIMATE_HDR hdr");
			s.add("LEFT OUTER JOIN OW_SHIP_ESTIMATE_DTL dtl");
			s.add("ON hdr.KAI_CODE = dtl.KAI_CODE");
			s.add("AND hdr.VESSEL_CODE = dtl.VESSEL_CODE");
			s.add("LEFT OUTER JOIN OW_CFP_KMK_BASE_MST kmk");
			s.add("ON dtl.SUBJECT_CODE = kmk.CFP_SUBJECT_CODE");
			s.add("LEFT OUTER JOIN ENV_MST env");
			s.add("ON hdr.KAI_CODE = env.KAI_CODE");
			s.add("LEFT OUTER JOIN OW_VESSEL_MST ves");
			s.add("ON hdr.KAI_CODE = ves.KAI_CODE ");
			s.add("AND hdr.VESSEL_CODE = ves.VESSEL_CODE");
			s.add("LEFT OUTER JOIN TRI_MST tri");
			s.add("ON hdr.KAI_CODE = tri.KAI_CODE");
			s.add("AND hdr.MANAGER_COMPANY = tri.TRI_CODE");
			s.add("LEFT OUTER JOIN SIM_CTL sim");
			s.add("ON hdr.KAI_CODE = sim.KAI_CODE");
			s.add("LEFT OUTER JOIN OW_SHIPBUILD_HDR bul");
			s.add("ON hdr.KAI_CODE = bul.KAI_CODE");
			s.add("AND hdr.VESSEL_CODE = bul.VESSEL_CODE");
			s.add("WHERE 1 = 1");
			
			if (!Util.isNullOrEmpty(dto.getBeginKaiCode())) {
				s.add("AND hdr.KAI_CODE >= ?", dto.getBeginKaiCode());
			}
			
			if (!Util.isNullOrEmpty(dto.getEndKaiCode())) {
				s.add("AND hdr.KAI_CODE <= ?", dto.getEndKaiCode());
			}
			
			if (!Util.isNullOrEmpty(dto.getBeginVessCode())) {
				s.add("AND hdr.VESSEL_CODE >= ?", dto.getBeginVessCode());
			}
			
			if (!Util.isNullOrEmpty(dto.getEndVessCode())) {
				s.add("AND hdr.VESSEL_CODE <= ?", dto.getEndVessCode());
			}
								
			s.add("AND dtl.TARGET_YEAR >= sim.NENDO");
			s.add("AND dtl.TARGET_YEAR <= sim.NENDO + 9");
						
			s.add("ORDER BY");
			s.add("  hdr.KAI_CODE,");
			s.add("  hdr.VESSEL_CODE,");
			s.add("  kmk.ODR,");
			s.add("  dtl.COST_KBN,");
			s.add("  dtl.TARGET_YEAR");
			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, s);
			// Converts the rows while the result set is still open.
			list = mappingShipBudget(rs);
						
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
	 * Groups rows only by company and vessel, giving one `ShipBudget` per vessel with its header
	 * taken from that vessel's first row. Each row becomes a detail in the manager or owner list.
	 * Example: two subjects with both classes over ten years give 40 rows, one budget, and 20
	 * details in each list.
	 */
	protected List<ShipBudget> mappingShipBudget(ResultSet rs) throws SQLException {

		List<ShipBudget> list = new ArrayList<ShipBudget>();

		String keyKaiCode = "";
		String keyVesselCode = "";
		ShipBudget budget = null;

		while (rs.next()) {

			if (!keyKaiCode.equals(rs.getString("KAI_CODE")) || !keyVesselCode.equals(rs.getString("VESSEL_CODE"))) {

				budget = new ShipBudget();
				
				// The budget is added before its header is filled; the list holds the reference,
				// so the later `setHeaderInfo` is visible through it.
				list.add(budget);	
				
				ShipBudgetHeader header = new ShipBudgetHeader();
				header.setKAI_CODE(rs.getString("KAI_CODE"));
				header.setKAI_NAME_S(rs.getString("KAI_NAME_S"));
				header.setVESSEL_CODE(rs.getString("VESSEL_CODE"));
				header.setVESSEL_NAMES(rs.getString("VESSEL_NAMES"));
				header.setMANAGER_COMPANY(rs.getString("MANAGER_COMPANY"));
				header.setTRI_NAME_S(rs.getString("TRI_NAME_S"));
				header.setCREW_INFO(rs.getString("CREW_INFO"));
				header.setP_I_CUST(rs.getString("P_I_CUST"));
				header.setP_I_AMOUNT(rs.getBigDecimal("P_I_AMOUNT"));
				header.setREMARKS(rs.getString("REMARKS"));
				header.setSHIP_TYPE(ShipType.get(rs.getString("SHIP_TYPE")));
				header.setBUILT_DATE(rs.getDate("BUILT_DATE"));
				header.setCAPACITY(rs.getBigDecimal("CAPACITY"));
				header.setSHIP_FLAG(rs.getString("SHIP_FLAG"));				
									
				budget.setHeaderInfo(header);
								
			}
			
			// The cost class picks the target list below; a row whose class is neither `MANAGER`
			// nor `OWNER` is converted but added to neither.
			COST_KBN rsCostKbn = COST_KBN.get(rs.getString("COST_KBN"));
			
			OW_SHIP_ESTIMATE_DTL dtl = new OW_SHIP_ESTIMATE_DTL();
			dtl.setKAI_CODE(rs.getString("KAI_CODE"));
			dtl.setVESSEL_CODE(rs.getString("VESSEL_CODE"));
			dtl.setCOST_KBN(rs.getString("COST_KBN"));
			dtl.setSUBJECT_CODE(rs.getString("SUBJECT_CODE"));
			dtl.setAMOUNT(rs.getBigDecimal("AMOUNT"));
			dtl.setStatus(InputStatus.get(rs.getInt("SIMULATE_FLG")));
			// Stored as the offset from the query, not as the calendar year.
			dtl.setTARGET_YEAR(rs.getInt("TARGET_YEAR"));
									
			if (COST_KBN.MANAGER.equals(rsCostKbn)) {
				budget.addManagerDtl(dtl);			
			}

			if (COST_KBN.OWNER.equals(rsCostKbn)) {
				budget.addOwnerDtl(dtl);
			}
			
			// Keys update after each row so the next row is compared with this vessel.
			keyKaiCode = rs.getString("KAI_CODE");	
			keyVesselCode = rs.getString("VESSEL_CODE");
		}

		return list;
	}	
	
	/**
	 * 船費予算明細を全て削除
	 * 
	 * @param kaiCode 会社コード
	 * @param vesselCode 船コード
	 * @param status SIMULATE_FLG
	 */
	@Override
	public void deleteAllDetails(String kaiCode, String vesselCode, InputStatus status) {
		// Builds a detail holding only company, vessel and status as the condition object for
		// `deleteAll`; which rows go is decided by that DAO method.
		OW_SHIP_ESTIMATE_DTL dtl = new OW_SHIP_ESTIMATE_DTL();
		dtl.setKAI_CODE(kaiCode);
		dtl.setVESSEL_CODE(vesselCode);
		dtl.setStatus(status);

		// Gets the DAO through `getComponent` rather than using the `dao_d` field set in the
		// constructor.
		OW_SHIP_ESTIMATE_DTLDao dat_d = getComponent(OW_SHIP_ESTIMATE_DTLDao.class);

		dat_d.deleteAll(dtl);
	}

	/**
	 * 船費予算明細を登録
	 * 
	 * @param dto 船費予算明細
	 */
	@Override
	public void insertShipBudgetDtl(OW_SHIP_ESTIMATE_DTL dto) {
		// As in `deleteAllDetails`, the DAO comes from `getComponent`; the caller's entity is
		// inserted as passed.
		OW_SHIP_ESTIMATE_DTLDao daoDtl = getComponent(OW_SHIP_ESTIMATE_DTLDao.class);

		daoDtl.insert(dto);
	}		
}
