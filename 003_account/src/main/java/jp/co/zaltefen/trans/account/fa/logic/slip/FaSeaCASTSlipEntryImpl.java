/*
 * Slip entry for regular slips that sends every save through the FA-configured DAO.
 */
package jp.co.zaltefen.trans.account.fa.logic.slip;

import jp.co.zaltefen.trans.account.common.entity.Slip;
import jp.co.zaltefen.trans.account.common.logic.slip.SlipDao;
import jp.co.zaltefen.trans.account.common.logic.slip.SlipEntryImpl;

/**
 * FA用伝票登録
 */
public class FaSeaCASTSlipEntryImpl extends SlipEntryImpl {

	/**
	 * @see jp.co.zaltefen.trans.account.common.logic.slip.SlipEntryImpl#getSlipDao(jp.co.zaltefen.trans.account.common.entity.Slip)
	 */
	@Override
	protected SlipDao getSlipDao(Slip slip) {
		// Each call builds a new DAO, which reads the bundle settings afresh.
		return new FaSeaCASTSlipDao();
	}

}
