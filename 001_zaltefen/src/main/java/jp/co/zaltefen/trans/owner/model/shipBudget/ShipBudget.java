/*
 * Carries one ship budget between the screen and the registration manager: a header plus owner and
 * manager detail lists. Both lists start empty and are only appended to, never replaced. The
 * getters return the live lists, so a caller that changes a returned list changes this budget.
 */
package jp.co.zaltefen.trans.owner.model.shipBudget;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.owner.entity.OW_SHIP_ESTIMATE_DTL;
import jp.co.zaltefen.trans.owner.logic.shipbudget.ShipBudgetHeader;

/**
 * 船予算に関するクラス
 */
public class ShipBudget extends TransferBase {

	/** ヘッダ情報 */
	protected ShipBudgetHeader headerInfo;

	/** オーナー */
	protected List<OW_SHIP_ESTIMATE_DTL> ownerDtlList = new ArrayList<OW_SHIP_ESTIMATE_DTL>();

	/** マネージャ */
	protected List<OW_SHIP_ESTIMATE_DTL> managerDtlList = new ArrayList<OW_SHIP_ESTIMATE_DTL>();

	/**
	 * @return ShipBudgetHeaderを戻します。
	 */
	public ShipBudgetHeader getHeaderInfo() {
		// Stays null until setHeaderInfo is called, and the manager reads its key fields without a
		// null check.
		return headerInfo;
	}

	/**
	 * @return オーナー のリストを戻します。
	 */
	public List<OW_SHIP_ESTIMATE_DTL> getOwnerDtlList() {
		return ownerDtlList;
	}

	/**
	 * @return マネージャ のリストを戻します。
	 */
	public List<OW_SHIP_ESTIMATE_DTL> getManagerDtlList() {
		return managerDtlList;
	}

	/**
	 * @param header 設定する ShipBudgetHeader
	 */
	public void setHeaderInfo(ShipBudgetHeader header) {
		this.headerInfo = header;
	}

	/**
	 * @param ownerDtl 設定する ownerDtl
	 */
	public void addOwnerDtl(OW_SHIP_ESTIMATE_DTL ownerDtl) {
		this.ownerDtlList.add(ownerDtl);
	}

	/**
	 * @param managerDtl 設定する managerDtl
	 */
	public void addManagerDtl(OW_SHIP_ESTIMATE_DTL managerDtl) {
		this.managerDtlList.add(managerDtl);
	}

	/**
	 * @param ownerList ownerList
	 */
	public void addOwnerDtlList(List<OW_SHIP_ESTIMATE_DTL> ownerList) {
		// The given rows are appended after any already held. Passing null throws
		// NullPointerException.
		this.ownerDtlList.addAll(ownerList);
	}

	/**
	 * @param managerList managerList
	 */
	public void addManagerDtlList(List<OW_SHIP_ESTIMATE_DTL> managerList) {
		this.managerDtlList.addAll(managerList);
	}
}
