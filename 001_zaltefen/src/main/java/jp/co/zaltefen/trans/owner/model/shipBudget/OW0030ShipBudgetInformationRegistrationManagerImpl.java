/*
 * Implements the ship budget registration screen's operations by fetching a DAO or ShipBudgetLogic
 * through getComponent on each call and delegating to it. Writes act on one header keyed by
 * KAI_CODE and VESSEL_CODE plus its detail rows. Insert first rejects an existing header. Insert
 * and update then write the header, delete the details for the key, and insert the owner details
 * followed by the manager details. Delete removes the header and then the details. The Excel
 * report reuses the list search together with user and company settings.
 */
package jp.co.zaltefen.trans.owner.model.shipBudget;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.owner.dao.CashflowInfoListDao;
import jp.co.zaltefen.trans.owner.dao.OW_SHIP_ESTIMATE_HDRDao;
import jp.co.zaltefen.trans.owner.entity.OW_CFP_KMK_BASE_MST;
import jp.co.zaltefen.trans.owner.entity.OW_SHIP_ESTIMATE_DTL;
import jp.co.zaltefen.trans.owner.entity.OW_SHIP_ESTIMATE_HDR;
import jp.co.zaltefen.trans.owner.logic.info.MasterSearchDto;
import jp.co.zaltefen.trans.owner.logic.report.reportout.ShipBudgetInformationRegistrationReport;
import jp.co.zaltefen.trans.owner.logic.shipbudget.ShipBudgetListViewObject;
import jp.co.zaltefen.trans.owner.logic.shipbudget.ShipBudgetLogic;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 船舶予算登録画面
 */
public class OW0030ShipBudgetInformationRegistrationManagerImpl extends TModel implements
	OW0030ShipBudgetInformationRegistrationManager {

	/**
	 * 
	 * @see jp.co.zaltefen.trans.owner.model.shipBudget.OW0030ShipBudgetInformationRegistrationManager
	 *      #find(jp.co.zaltefen.trans.owner.logic.info.MasterSearchDto)
	 */
	public List<ShipBudgetListViewObject> find(MasterSearchDto param) throws Exception {
		// The list rows come straight from ShipBudgetLogic, and report builds its workbook from
		// this same result.
		ShipBudgetLogic logicHDR = getComponent(ShipBudgetLogic.class);
		return logicHDR.getShipBudgetInfoRegListNew(param);
	}

	/**
	 * 
	 * @see jp.co.zaltefen.trans.owner.model.shipBudget.OW0030ShipBudgetInformationRegistrationManager
	 *      #delete(String, String)
	 */
	public void delete(String shipCode, String vesselCode) {
		OW_SHIP_ESTIMATE_HDRDao dao_h = getComponent(OW_SHIP_ESTIMATE_HDRDao.class);

		// The entity passed to the DAO delete carries only the two key fields given by the caller.
		OW_SHIP_ESTIMATE_HDR entity = new OW_SHIP_ESTIMATE_HDR();
		entity.setKAI_CODE(shipCode);
		entity.setVESSEL_CODE(vesselCode);

		dao_h.delete(entity);

		// 明細情報のデリート
		deleteAllDetails(shipCode, vesselCode);
	}

	/**
	 * データ削除
	 * 
	 * @param shipCode
	 * @param vesselCode
	 */
	public void deleteAllDetails(String shipCode, String vesselCode) {
		ShipBudgetLogic shipBudgetLogic = getComponent(ShipBudgetLogic.class);
		// Details are removed by ship and vessel key with InputStatus.DEFAULT. Insert and update
		// call this before adding their detail rows, so the rows they write follow a delete for
		// the same key.
		shipBudgetLogic.deleteAllDetails(shipCode, vesselCode, InputStatus.DEFAULT);
	}

	/**
	 * @param shipCode
	 * @param vesselCode
	 * @throws TException
	 */
	public void findrecord(String shipCode, String vesselCode) throws TException {
		OW_SHIP_ESTIMATE_HDRDao dao_h = getComponent(OW_SHIP_ESTIMATE_HDRDao.class);
		OW_SHIP_ESTIMATE_HDR entity = dao_h.getOW_SHIP_ESTIMATE_HDR(shipCode, vesselCode);

		// Throws warning code W00005 when a header already exists for the key, so insert stops
		// before writing anything. When no header is found, the call simply returns.
		if (entity != null) { throw new TException("W00005", new Object[] { "" }); }
	}

	/**
	 * @see jp.co.zaltefen.trans.owner.model.shipBudget.OW0030ShipBudgetInformationRegistrationManager
	 *      #insert(ShipBudget)
	 */
	public void insert(ShipBudget shipBudget) throws Exception {
		OW_SHIP_ESTIMATE_HDRDao dao_h = getComponent(OW_SHIP_ESTIMATE_HDRDao.class);

		// The header is a ShipBudgetHeader used here as an OW_SHIP_ESTIMATE_HDR entity. Its
		// KAI_CODE and VESSEL_CODE drive the duplicate check, the header insert and the detail
		// delete.
		OW_SHIP_ESTIMATE_HDR m_OW_SHIP_ESTIMATE_HDR = shipBudget.getHeaderInfo();
		List<OW_SHIP_ESTIMATE_DTL> managerDtlList = shipBudget.getManagerDtlList();

		List<OW_SHIP_ESTIMATE_DTL> ownerDtlList = shipBudget.getOwnerDtlList();

		// ヘッダ重複判定
		findrecord(m_OW_SHIP_ESTIMATE_HDR.getKAI_CODE(), m_OW_SHIP_ESTIMATE_HDR.getVESSEL_CODE());

		// ヘッダマスタ登録
		m_OW_SHIP_ESTIMATE_HDR.setINP_DATE(Util.getCurrentDate());
		// A new header gets the current date as its input date and no update date, and each detail
		// row below is stamped the same way.
		m_OW_SHIP_ESTIMATE_HDR.setUPD_DATE(null);
		dao_h.insert(m_OW_SHIP_ESTIMATE_HDR);

		// データ削除
		deleteAllDetails(m_OW_SHIP_ESTIMATE_HDR.getKAI_CODE(), m_OW_SHIP_ESTIMATE_HDR.getVESSEL_CODE());

		// 明細情報登録
		for (OW_SHIP_ESTIMATE_DTL dto : ownerDtlList) {
			// Owner rows are inserted before manager rows, one at a time through ShipBudgetLogic.
			// An empty list inserts nothing.
			dto.setINP_DATE(Util.getCurrentDate());
			dto.setUPD_DATE(null);
			insertShipBudgetDtl(dto);
		}

		for (OW_SHIP_ESTIMATE_DTL dto : managerDtlList) {
			dto.setINP_DATE(Util.getCurrentDate());
			dto.setUPD_DATE(null);
			insertShipBudgetDtl(dto);
		}
	}

	/**
	 * 明細情報登録
	 * 
	 * @param dto
	 */
	public void insertShipBudgetDtl(OW_SHIP_ESTIMATE_DTL dto) {
		ShipBudgetLogic shipBudgetLogic = getComponent(ShipBudgetLogic.class);
		shipBudgetLogic.insertShipBudgetDtl(dto);
	}

	/**
	 * @see jp.co.zaltefen.trans.owner.model.shipBudget.OW0030ShipBudgetInformationRegistrationManager
	 *      #update(ShipBudget)
	 */
	public void update(ShipBudget shipBudget) {
		OW_SHIP_ESTIMATE_HDRDao dao_h = getComponent(OW_SHIP_ESTIMATE_HDRDao.class);
		OW_SHIP_ESTIMATE_HDR m_OW_SHIP_ESTIMATE_HDR = shipBudget.getHeaderInfo();
		List<OW_SHIP_ESTIMATE_DTL> managerDtlList = shipBudget.getManagerDtlList();
		List<OW_SHIP_ESTIMATE_DTL> ownerDtlList = shipBudget.getOwnerDtlList();

		// Unlike insert, update neither checks for an existing header nor sets INP_DATE or
		// UPD_DATE on the header or details, so whatever the caller put on the entities is written
		// as given.
		dao_h.update(m_OW_SHIP_ESTIMATE_HDR);

		// データ削除
		deleteAllDetails(m_OW_SHIP_ESTIMATE_HDR.getKAI_CODE(), m_OW_SHIP_ESTIMATE_HDR.getVESSEL_CODE());

		// 明細情報登録
		for (OW_SHIP_ESTIMATE_DTL dto : ownerDtlList) {
			// Detail rows are re-inserted in the same owner-then-manager order as insert.
			insertShipBudgetDtl(dto);
		}

		for (OW_SHIP_ESTIMATE_DTL dto : managerDtlList) {
			insertShipBudgetDtl(dto);
		}
	}

	/**
	 * 
	 * @see jp.co.zaltefen.trans.owner.model.shipBudget.OW0030ShipBudgetInformationRegistrationManager
	 *      #findCashflowInfo()
	 */
	public List<OW_CFP_KMK_BASE_MST> findCashflowInfo() {
		CashflowInfoListDao dao_c = getComponent(CashflowInfoListDao.class);
		return dao_c.getCashflowProjectionCode();
	}

	/**
	 * Excel出力
	 */
	public byte[] report(MasterSearchDto param) throws Exception {

		List<ShipBudgetListViewObject> list = find(param);
		// With no rows to report, null is returned rather than a workbook, so callers must handle
		// a null byte array.
		if (list == null || list.isEmpty()) { return null; }

		String language = getUser().getLanguage();
		int fiscalYear = getCompany().getFiscalPeriod().getFiscalYear();
		// The workbook is built for the user's language, the company's current fiscal year and the
		// decimal places of its key currency.
		int decimalPoint = getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint();
		ShipBudgetInformationRegistrationReport exl = new ShipBudgetInformationRegistrationReport(language, fiscalYear,
				decimalPoint);
		return exl.getExcel(list);
	}

	@Override
	public List<ShipBudget> getDataForEdit(MasterSearchDto param) throws Exception {
		ShipBudgetLogic logicHDR = getComponent(ShipBudgetLogic.class);
		return logicHDR.getDataForEdit(param);
	}

}
