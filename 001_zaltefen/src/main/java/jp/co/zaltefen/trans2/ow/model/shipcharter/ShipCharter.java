/*
 * Serializable holder for one charter contract: one header, one delivery detail, and lists of hire
 * and brokerage details, all null until set.
 */
package jp.co.zaltefen.trans2.ow.model.shipcharter;

import java.io.Serializable;
import java.util.List;

/**
 * 傭船契約情報
 */
public class ShipCharter implements Serializable {
	/** hdr */
	protected ShipCharterHdr chrtHdr = null;
	/** dtlDelivery */
	protected ShipCharterDtlDelivery chrtDtlDelivery = null;
	/** dtlHire */
	protected List<ShipCharterDtlHire> chrtDtlHire = null;
	/** dtlBrokerage */
	protected List<ShipCharterDtlBrokerage> chrtDtlBrokerage = null;

	/**
	 * @param chrtHdr
	 *            チャーターベースヘッダをセットします。
	 */
	public void setChrtHdr(ShipCharterHdr chrtHdr) {
		this.chrtHdr = chrtHdr;
	}

	/**
	 * @return chrtHdr
	 */
	public ShipCharterHdr getChrtHdr() {
		// The manager's modify builds its detail-delete key from this header, so it must be set
		// before modify is called.
		return chrtHdr;
	}

	/**
	 * @return chrtDtlDelivery
	 */
	public ShipCharterDtlDelivery getChrtDtlDelivery() {
		return chrtDtlDelivery;
	}

	/**
	 * @param chrtDtlDelivery
	 *            Delivery明細をセットします。
	 */
	public void setChrtDtlDelivery(ShipCharterDtlDelivery chrtDtlDelivery) {
		this.chrtDtlDelivery = chrtDtlDelivery;
	}

	/**
	 * @return chrtDtlHire
	 */
	public List<ShipCharterDtlHire> getChrtDtlHire() {
		return chrtDtlHire;
	}

	/**
	 * @param chrtDtlHire
	 *            Hire明細をセットします。
	 */
	public void setChrtDtlHire(List<ShipCharterDtlHire> chrtDtlHire) {
		// The list is stored by reference, not copied; the manager's entry and modify loop over
		// it, so it must be non-null there.
		this.chrtDtlHire = chrtDtlHire;
	}

	/**
	 * @return chrtDtlBrokerage
	 */
	public List<ShipCharterDtlBrokerage> getChrtDtlBrokerage() {
		return chrtDtlBrokerage;
	}

	/**
	 * @param chrtDtlBrokerage
	 *            Brokerage明細をセットします。
	 */
	public void setChrtDtlBrokerage(List<ShipCharterDtlBrokerage> chrtDtlBrokerage) {
		// The manager's get replaces this list with the result of a separate broker query for each
		// contract it returns.
		this.chrtDtlBrokerage = chrtDtlBrokerage;
	}
}
