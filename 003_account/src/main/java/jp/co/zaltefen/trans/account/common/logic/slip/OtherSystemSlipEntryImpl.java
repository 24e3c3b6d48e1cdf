/*
 * Reuses SlipEntryImpl's logic but stores any slip through a new OtherSystemSlipDao, never calling
 * the slip's own getDao.
 */
package jp.co.zaltefen.trans.account.common.logic.slip;

import jp.co.zaltefen.trans.account.common.entity.Slip;

public class OtherSystemSlipEntryImpl extends SlipEntryImpl {

    @Override
    protected SlipDao getSlipDao(Slip slip) {
        return new OtherSystemSlipDao();
    }
}
