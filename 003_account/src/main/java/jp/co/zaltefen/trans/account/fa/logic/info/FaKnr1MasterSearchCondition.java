/*
 * Adds no members to FaKnrMasterSearchCondition; serves as FaKnr1InfoManager's condition type.
 */
package jp.co.zaltefen.trans.account.fa.logic.info;

public class FaKnr1MasterSearchCondition extends FaKnrMasterSearchCondition {

	/** SerialVersionUID */
	private static final long serialVersionUID = 3472192760389669828L;
}
