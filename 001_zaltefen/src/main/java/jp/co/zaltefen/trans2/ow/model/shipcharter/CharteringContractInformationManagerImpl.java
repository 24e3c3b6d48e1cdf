/*
 * Coordinates reads and writes of charter contracts through the DAO component, which it fetches
 * from the TModel container on each call. A contract is a header plus delivery, hire and brokerage
 * detail rows, keyed by company, vessel, contract number, contract type and customer. get attaches
 * brokerage rows with a second query per header. modify replaces all detail rows around a header
 * update. getExcel reuses get and adds currency decimal settings before building the workbook.
 */
package jp.co.zaltefen.trans2.ow.model.shipcharter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.ow.excel.CharteringContractInformationExcel;
import jp.co.zaltefen.trans2.ow.logic.info.OwnerCurrencyLogic;

/**
 * 傭船契約情報ManagerImpl
 */
public class CharteringContractInformationManagerImpl extends TModel implements CharteringContractInformationManager {

	@Override
	public String getCode(CharteringSearchCondition condition) throws TException {
		CharteringContractInformationDao dao = getComponent(CharteringContractInformationDao.class);
		return dao.getCode(condition);
	}

	@Override
	public List<ShipCharter> get(CharteringSearchCondition condition) throws TException {
		CharteringContractInformationDao dao = getComponent(CharteringContractInformationDao.class);
		List<ShipCharter> charter = dao.get(condition);

		// An empty or null DAO result is returned as null, not as an empty list, so callers such
		// as getExcel must check for null.
		if (charter == null || charter.isEmpty()) {
			return null;
		}

		// Each header triggers one getBroker query built from its five key fields, and the result
		// overwrites any brokerage list the DAO set on the bean; for example, 3 headers cost 1 + 3
		// = 4 queries.
		for (ShipCharter bean : charter) {
			CharteringSearchCondition cond = new CharteringSearchCondition();
			cond.setCompanyCode(bean.getChrtHdr().getCompanyCode());
			cond.setVesselCode(bean.getChrtHdr().getVesselCode());
			cond.setContractNo(bean.getChrtHdr().getContractNo());
			cond.setContractType(bean.getChrtHdr().getContractType());
			cond.setCustomerCode(bean.getChrtHdr().getCustomerCode());
			bean.setChrtDtlBrokerage(getBroker(cond));
		}
		return charter;
	}

	@Override
	public void delete(CharteringSearchCondition condition) throws TException {
		// All four deletes share the caller's condition unchanged: header rows first, then
		// delivery, hire and brokerage details.
		CharteringContractInformationDao dao = getComponent(CharteringContractInformationDao.class);
		//Hdr削除
		dao.deleteHdr(condition);
		//Delivery明細削除
		dao.deleteDtlDelivery(condition);
		// DtlHire明細削除
		dao.deleteDtlHire(condition);
		//Brokerage明細削除
		dao.deleteDtlBrokerage(condition);
	}

	@Override
	public byte[] getExcel(CharteringSearchCondition condition) throws TException {
		try {

			List<ShipCharter> charter = get(condition);
			if (charter == null || charter.isEmpty()) {
				return null;
			}
			OwnerCurrencyLogic logic = getComponent(OwnerCurrencyLogic.class);
			// Raw map passed to the Excel builder: keyCurrency holds the yen decimal places and
			// funCurrency holds the dollar ones.
			Map key = new HashMap();
			key.put("keyCurrency", logic.getJPYInfo().getDecimalPoint());
			key.put("funCurrency", logic.getUSDInfo().getDecimalPoint());
			// Excel出力
			CharteringContractInformationExcel exl = new CharteringContractInformationExcel(getUser().getLanguage());
			return exl.getExcel(charter, key);
		} catch (Exception e) {
			// Any exception, including a TException thrown by get, is wrapped in a new TException.
			throw new TException(e);
		}
	}

	@Override
	public void entry(ShipCharter charter) throws TException {
		CharteringContractInformationDao dao = getComponent(CharteringContractInformationDao.class);
		dao.entryHdr(charter.getChrtHdr());
		dao.entryDtlDelivery(charter.getChrtDtlDelivery());
		// Both detail lists must be non-null, or the loop throws after the header and delivery
		// rows are written; an empty list writes no rows.
		for (ShipCharterDtlHire dtl : charter.getChrtDtlHire()) {
			dao.entryDtlHire(dtl);
		}
		for (ShipCharterDtlBrokerage dtl : charter.getChrtDtlBrokerage()) {
			dao.entryDtlBrokerage(dtl);
		}
	}

	@Override
	public void modify(ShipCharter charter) throws TException {
		CharteringContractInformationDao dao = getComponent(CharteringContractInformationDao.class);
		// The delete key is built from the incoming header, so the detail rows removed are those
		// of the contract being saved; the new rows are then inserted with their own key fields as
		// given, not copied from the header.
		CharteringSearchCondition condition = inputCondition(charter.getChrtHdr());
		//明細削除
		dao.deleteDtlDelivery(condition);
		dao.deleteDtlHire(condition);
		dao.deleteDtlBrokerage(condition);

		//hdr更新
		dao.modifyHdr(charter.getChrtHdr());
		//明細内容追加
		dao.entryDtlDelivery(charter.getChrtDtlDelivery());
		for (ShipCharterDtlHire dtl : charter.getChrtDtlHire()) {
			dao.entryDtlHire(dtl);
		}
		for (ShipCharterDtlBrokerage dtl : charter.getChrtDtlBrokerage()) {
			dao.entryDtlBrokerage(dtl);
		}

	}

	/**
	 * 明細削除に対して
	 * @param hdr
	 * @return condition
	 */
	protected CharteringSearchCondition inputCondition(ShipCharterHdr hdr) {
		CharteringSearchCondition condition = new CharteringSearchCondition();
		condition.setCompanyCode(hdr.getCompanyCode());
		condition.setVesselCode(hdr.getVesselCode());
		condition.setCustomerCode(hdr.getCustomerCode());
		condition.setContractNo(hdr.getContractNo());
		condition.setContractType(hdr.getContractType());
		return condition;
	}

	@Override
	public List<ShipCharterDtlBrokerage> getBroker(CharteringSearchCondition condition) throws TException {
		CharteringContractInformationDao dao = getComponent(CharteringContractInformationDao.class);
		// Also called once per header from get to fill each contract's brokerage list.
		return dao.getBroker(condition);

	}
}
