/*
 * Routes ship build contract operations to the DAO and to the ship form, ship type, currency and
 * contract logic components, fetching each through getComponent inside every call. Saving a
 * header, new or modified, writes the header row, deletes every detail row for its company and
 * vessel, and then inserts the header's details renumbered from 1. getExcel reuses get for its
 * rows and passes them, with two currency decimal-place settings, to the spreadsheet builder. lock
 * checks for another holder's lock before taking its own.
 */
package jp.co.zaltefen.trans2.ow.model.shipbuild;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.owner.logic.shipbuild.ShipbuildingContractLogic;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.ow.excel.ShipbuildingContractInfomationExcel;
import jp.co.zaltefen.trans2.ow.logic.info.OwnerCurrencyLogic;
import jp.co.zaltefen.trans2.ow.model.shipform.ShipForm;
import jp.co.zaltefen.trans2.ow.model.shipform.ShipFormManager;
import jp.co.zaltefen.trans2.ow.model.shiptype.ShipType;
import jp.co.zaltefen.trans2.ow.model.shiptype.ShipTypeManager;

/**
 * 船舶建造管理Manager
 */
public class ShipbuildContractInfomationManagerImpl extends TModel implements ShipbuildContractInfomationManager {

	
	@Override
	public String getCode(ShipBuildSearchCondition sCond) throws TException {
		ShipbuildContractInfomationDao dao = getComponent(ShipbuildContractInfomationDao.class);
		return dao.getCode(sCond);
	}
	
	@Override
	public List<OW_SHIPBUILD_HDR> get(ShipBuildSearchCondition sCond) throws TException {
		ShipbuildContractInfomationDao dao = getComponent(ShipbuildContractInfomationDao.class);
		return dao.get(sCond);
	}
	

	@Override
	public void delete(ShipBuildSearchCondition sCond) throws TException {
		ShipbuildContractInfomationDao dao = getComponent(ShipbuildContractInfomationDao.class);
		// Header rows go first, then detail rows, both matched by the same condition object.
		dao.deleteHDR(sCond);
		dao.deleteDTL(sCond);
	}
	
	@Override
	public void entry(OW_SHIPBUILD_HDR shipBuildHdr) throws TException {
		
		
		//Dtoの登録
		ShipbuildContractInfomationDao dao = getComponent(ShipbuildContractInfomationDao.class);
		//ヘッダ
		dao.entryHDR(shipBuildHdr);
		
		//明細
		dao.deleteDTL(getCondition(shipBuildHdr));
		// SEQ restarts at 1 on every save and overwrites any SEQ a detail already carried; three
		// details are written as 1, 2 and 3 in list order.
		int intRow = 1;
		// An empty detail list leaves only the header written. A null list throws
		// NullPointerException here, after the header is written and the old details are deleted.
		for (OW_SHIPBUILD_DTL d : shipBuildHdr.getSHIPBUILD_DTL()) {
			d.setSEQ(intRow++);
			dao.entryDTL(d);

		}
	}
	
	
	/**
	 * @param hdr
	 * @return ShipBuildSearchCondition
	 */
	protected ShipBuildSearchCondition getCondition(OW_SHIPBUILD_HDR hdr) {
		// Only company and vessel codes are filled; every other field keeps its default of null,
		// false or -1.
		ShipBuildSearchCondition sCond = new ShipBuildSearchCondition();
		sCond.setCompanyCode(hdr.getCOMPANY_CODE());
		sCond.setVesselCode(hdr.getVESSEL_CODE());
		
		return sCond;
	}
	
	@Override
	public void modify(OW_SHIPBUILD_HDR shipBuildHdr) throws TException {

		//Dtoの登録
		ShipbuildContractInfomationDao dao = getComponent(ShipbuildContractInfomationDao.class);
		//ヘッダ
		dao.modifyHDR(shipBuildHdr);
		
		//明細
		dao.deleteDTL(getCondition(shipBuildHdr));
		// Same rewrite as in entry, but the header goes through modifyHDR instead of entryHDR.
		int intRow = 1;
		for (OW_SHIPBUILD_DTL d : shipBuildHdr.getSHIPBUILD_DTL()) {
			d.setSEQ(intRow++);
			dao.entryDTL(d);

		}

	}
	
	@Override
	public byte[] getExcel(ShipBuildSearchCondition sCond) throws TException {

		try {
			List<OW_SHIPBUILD_HDR> list = get(sCond);
			// No rows yields null rather than an empty byte array, so callers must check for null
			// before writing the result.
			if (list == null || list.isEmpty()) {
				return null;
			}
			//Excel出力
			//桁数取得
			OwnerCurrencyLogic logic = getComponent(OwnerCurrencyLogic.class);
			// The spreadsheet builder receives these two string keys: keyCurrency holds the JPY
			// decimal places and funCurrency the USD decimal places.
			Map key = new HashMap(); 
			key.put("keyCurrency", logic.getJPYInfo().getDecimalPoint());
			key.put("funCurrency", logic.getUSDInfo().getDecimalPoint());
			
			ShipbuildingContractInfomationExcel exl = new ShipbuildingContractInfomationExcel(getUser().getLanguage());
			return exl.getExcel(list, getCompany(), key);
		} catch (Exception e) {
			throw new TException(e);
		}
		
	}
	
	@Override
	public List<OW_SHIPBUILD_DTL> getShipEvent() throws TException {
		ShipbuildContractInfomationDao dao = getComponent(ShipbuildContractInfomationDao.class);
		return dao.getEvent();
	}

	@Override
	public List<ShipForm> getShipFormList() throws TException{
		ShipFormManager dao = getComponent(ShipFormManager.class);
		return dao.get();
	}
	
	@Override
	public List<ShipType> getShipTypeList() throws TException {
		ShipTypeManager dao = getComponent(ShipTypeManager.class);
		return dao.getList();
	}
	
	@Override
	public List<ShipType> getShipTypeUnit(ShipType shiptType) throws TException {
		ShipTypeManager dao = getComponent(ShipTypeManager.class);
		return dao.getUnit(shiptType);
	}
	
	@Override
	public String getRateAt(String companyCode, Date dueDate){
		// Turns dueDate into the company's fiscal year as a string and returns whatever
		// getMaxFiscalYear gives for that year.
		String year = String.valueOf(BizUtil.getFiscalYear(dueDate,companyCode));
		ShipbuildingContractLogic logic = getComponent(ShipbuildingContractLogic.class);
		return logic.getMaxFiscalYear(year);
	}
	
	@Override
	public boolean isExist(ShipBuildSearchCondition sCond) throws TException {
		ShipbuildContractInfomationDao dao = getComponent(ShipbuildContractInfomationDao.class);
		return dao.isExist(sCond);
	}

	@Override
	public void lock(ShipBuildSearchCondition sCond) throws TException {
		ShipbuildContractInfomationDao dao = getComponent(ShipbuildContractInfomationDao.class);
		// If checkOtherLocked throws, the exception ends the call before lock runs, so no lock is
		// taken.
		dao.checkOtherLocked(sCond);
		dao.lock(sCond);
	}

	@Override
	public void unlockAll() throws TException {
		ShipbuildContractInfomationDao dao = getComponent(ShipbuildContractInfomationDao.class);
		dao.unlockAll();
	}
}
