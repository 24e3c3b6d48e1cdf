/*
 * Declares setCancelJournal, which returns nothing and so works by altering the given slip itself.
 */
package jp.co.zaltefen.trans.account.common.logic.slip;

import jp.co.zaltefen.trans.account.common.entity.Slip;

public interface CancelSlipIssuer {

    public void setCancelJournal(Slip slip) throws Exception;
}
