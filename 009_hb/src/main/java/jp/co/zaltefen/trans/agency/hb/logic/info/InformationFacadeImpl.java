/*
 * Routes each information request to a logic component chosen by a master-kind string and forwards
 * the parameter map to it. The component is fetched by name from a Seasar S2Container on every
 * call. find uses the singleton container obtained at call time, while insert, update and delete
 * use the container given to the constructor. The routed kinds differ by operation: find covers
 * all nine kinds, insert skips OutputDateList, and update and delete also skip BasicInfoSetting.
 * For an unmatched kind, find returns null and the other operations do nothing. update turns a
 * non-empty error string from the logic into a TException.
 */
package jp.co.zaltefen.trans.agency.hb.logic.info;

import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 情報系共通処理 InformationFacadeの実現クラス
 * 
 * 
 */
public class InformationFacadeImpl implements InformationFacade {

	// 各ロジックControl ID
	private static final String AGENCY_ACCOUNT = "AgencyAccount";
	/**
	 * Matching uses String.equals on the constant, so it is case-sensitive, and a null kind
	 * matches no branch.
	 */
	private static final String BASIC_INFO_SETTING = "BasicInfoSetting";
	private static final String ENTERING_PORT_PURPOSE = "EnteringPortPurpose";
	private static final String USRCTL_MASTER = "UsrctlMaster";
	private static final String PORT_MASTER = "PortMaster";
	private static final String OFFICE_MASTER = "OfficeMaster";
	private static final String SHIP_MASTER = "ShipMaster";
	private static final String OUTPUT_DATE_LIST = "OutputDateList";
	private static final String MOTHER_SHIP_EENTRY = "MotherShipEntry";

	// S2Container
	private S2Container container;

	/**
	 * コンストラクタ
	 * 
	 * @param container
	 */
	public InformationFacadeImpl(S2Container container) {
		// Kept only for insert, update and delete; find ignores this field.
		this.container = container;
	}

	/**
	 * Dto取得
	 * 
	 * @param strMasterKbn
	 * @param strKbn
	 * @return List
	 */
	public List<Object> find(String strMasterKbn, Map strKbn) {

		// バインド情報を取得する。
		S2Container containerForFind = SingletonS2ContainerFactory.getContainer();

		// Each branch casts the component to Information, so every registered name must resolve to
		// an implementation of that interface.
		if (AGENCY_ACCOUNT.equals(strMasterKbn)) {
			Information logic = (Information) containerForFind.getComponent("AgencyAccountLogic");
			return logic.find(strKbn);
		} else if (BASIC_INFO_SETTING.equals(strMasterKbn)) {
			Information logic = (Information) containerForFind.getComponent("BasicInfoSettingLogic");
			return logic.find(strKbn);
		} else if (ENTERING_PORT_PURPOSE.equals(strMasterKbn)) {
			Information logic = (Information) containerForFind.getComponent("EnteringPortPurposeLogic");
			return logic.find(strKbn);
		} else if (USRCTL_MASTER.equals(strMasterKbn)) {
			Information logic = (Information) containerForFind.getComponent("UsrctlMasterLogic");
			return logic.find(strKbn);
		} else if (PORT_MASTER.equals(strMasterKbn)) {
			Information logic = (Information) containerForFind.getComponent("PortMasterLogic");
			return logic.find(strKbn);
		} else if (OFFICE_MASTER.equals(strMasterKbn)) {
			Information logic = (Information) containerForFind.getComponent("OfficeMasterLogic");
			return logic.find(strKbn);
		} else if (SHIP_MASTER.equals(strMasterKbn)) {
			Information logic = (Information) containerForFind.getComponent("ShipMasterLogic");
			return logic.find(strKbn);
		} else if (OUTPUT_DATE_LIST.equals(strMasterKbn)) {
			// The OutputDateList kind is routed to the component named "OutputDataListLogic".
			Information logic = (Information) containerForFind.getComponent("OutputDataListLogic");
			return logic.find(strKbn);
		} else if (MOTHER_SHIP_EENTRY.equals(strMasterKbn)) {
			Information logic = (Information) containerForFind.getComponent("MotherShipEntryLogic");
			return logic.find(strKbn);
		}

		// Reached for an unknown or null kind, so callers must handle a null list.
		return null;
	}

	/**
	 * 登録
	 * 
	 * @param strMasterKbn
	 * @param strKbn
	 * @throws TException
	 */
	public void insert(String strMasterKbn, Map strKbn) throws TException {
		// There is no OutputDateList branch, so an insert for that kind does nothing.
		if (AGENCY_ACCOUNT.equals(strMasterKbn)) {
			Information logic = (Information) container.getComponent("AgencyAccountLogic");
			logic.insert(strKbn);
		} else if (BASIC_INFO_SETTING.equals(strMasterKbn)) {
			Information logic = (Information) container.getComponent("BasicInfoSettingLogic");
			logic.insert(strKbn);
		} else if (ENTERING_PORT_PURPOSE.equals(strMasterKbn)) {
			Information logic = (Information) container.getComponent("EnteringPortPurposeLogic");
			logic.insert(strKbn);
		} else if (USRCTL_MASTER.equals(strMasterKbn)) {
			Information logic = (Information) container.getComponent("UsrctlMasterLogic");
			logic.insert(strKbn);
		} else if (PORT_MASTER.equals(strMasterKbn)) {
			Information logic = (Information) container.getComponent("PortMasterLogic");
			logic.insert(strKbn);
		} else if (OFFICE_MASTER.equals(strMasterKbn)) {
			Information logic = (Information) container.getComponent("OfficeMasterLogic");
			logic.insert(strKbn);
		} else if (SHIP_MASTER.equals(strMasterKbn)) {
			Information logic = (Information) container.getComponent("ShipMasterLogic");
			logic.insert(strKbn);
		} else if (MOTHER_SHIP_EENTRY.equals(strMasterKbn)) {
			Information logic = (Information) container.getComponent("MotherShipEntryLogic");
			logic.insert(strKbn);
		}
	}

	/**
	 * 更新
	 * 
	 * @param strMasterKbn
	 * @param strKbn
	 * @throws TException
	 */
	@SuppressWarnings("null")
	public void update(String strMasterKbn, Map strKbn) throws TException {

		// err stays null when no branch matches, so the check below does not throw.
		String err = null;

		// BasicInfoSetting has no branch here; its insertImpl already updates an existing row, and
		// its updateImpl body is empty.
		if (AGENCY_ACCOUNT.equals(strMasterKbn)) {
			Information logic = (Information) container.getComponent("AgencyAccountLogic");
			err = logic.update(strKbn);
		} else if (ENTERING_PORT_PURPOSE.equals(strMasterKbn)) {
			Information logic = (Information) container.getComponent("EnteringPortPurposeLogic");
			err = logic.update(strKbn);
		} else if (USRCTL_MASTER.equals(strMasterKbn)) {
			Information logic = (Information) container.getComponent("UsrctlMasterLogic");
			err = logic.update(strKbn);
		} else if (PORT_MASTER.equals(strMasterKbn)) {
			Information logic = (Information) container.getComponent("PortMasterLogic");
			err = logic.update(strKbn);
		} else if (OFFICE_MASTER.equals(strMasterKbn)) {
			Information logic = (Information) container.getComponent("OfficeMasterLogic");
			err = logic.update(strKbn);
		} else if (SHIP_MASTER.equals(strMasterKbn)) {
			Information logic = (Information) container.getComponent("ShipMasterLogic");
			err = logic.update(strKbn);
		} else if (MOTHER_SHIP_EENTRY.equals(strMasterKbn)) {
			Information logic = (Information) container.getComponent("MotherShipEntryLogic");
			err = logic.update(strKbn);
		}

		// The message argument is the text between the first and second apostrophes. Example:
		// "KmkCode'A10" splits into ["KmkCode", "A10"] and gives "A10"; a string with no
		// apostrophe gives "". A code such as "A'B" inside "X'A'B" yields only "A".
		if (!Util.isNullOrEmpty(err)) {
			String[] errArray = err.split("'");
			throw new TException("W00081", new Object[] { (errArray.length > 1 ? errArray[1] : "") });
		}
	}

	/**
	 * 削除
	 * 
	 * @param strMasterKbn
	 * @param strKbn
	 */
	public void delete(String strMasterKbn, Map strKbn) {
		// Like update, delete has no branch for BasicInfoSetting or OutputDateList, so deletes for
		// those kinds do nothing.
		if (AGENCY_ACCOUNT.equals(strMasterKbn)) {
			Information logic = (Information) container.getComponent("AgencyAccountLogic");
			logic.delete(strKbn);
		} else if (ENTERING_PORT_PURPOSE.equals(strMasterKbn)) {
			Information logic = (Information) container.getComponent("EnteringPortPurposeLogic");
			logic.delete(strKbn);
		} else if (USRCTL_MASTER.equals(strMasterKbn)) {
			Information logic = (Information) container.getComponent("UsrctlMasterLogic");
			logic.delete(strKbn);
		} else if (PORT_MASTER.equals(strMasterKbn)) {
			Information logic = (Information) container.getComponent("PortMasterLogic");
			logic.delete(strKbn);
		} else if (OFFICE_MASTER.equals(strMasterKbn)) {
			Information logic = (Information) container.getComponent("OfficeMasterLogic");
			logic.delete(strKbn);
		} else if (SHIP_MASTER.equals(strMasterKbn)) {
			Information logic = (Information) container.getComponent("ShipMasterLogic");
			logic.delete(strKbn);
		} else if (MOTHER_SHIP_EENTRY.equals(strMasterKbn)) {
			Information logic = (Information) container.getComponent("MotherShipEntryLogic");
			logic.delete(strKbn);
		}
	}

}
