/*
 * Adds no members to FaKnrMasterSearchCondition; serves as FaKnr2InfoManager's condition type.
 */
package jp.co.zaltefen.trans.account.fa.logic.info;

public class FaKnr2MasterSearchCondition extends FaKnrMasterSearchCondition {

	/** SerialVersionUID */
	private static final long serialVersionUID = 2881892483493237917L;
}
