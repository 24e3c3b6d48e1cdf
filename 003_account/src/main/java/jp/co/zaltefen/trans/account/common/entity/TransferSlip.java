/*
 * Supplies the transfer-specific parts of a Slip: getDefaultHeader yields a TransferSlipHeader,
 * and each getDao call builds a new TransferSlipDao.
 */
package jp.co.zaltefen.trans.account.common.entity;

import jp.co.zaltefen.trans.account.common.logic.slip.SlipDao;
import jp.co.zaltefen.trans.account.common.logic.slip.TransferSlipDao;

public class TransferSlip extends Slip {

    private static final long serialVersionUID = -7314349224921067612L;

    @Override
    protected SlipHeader getDefaultHeader() {
        return new TransferSlipHeader();
    }

    @Override
    public SlipDao getDao() {
        return new TransferSlipDao();
    }
}
