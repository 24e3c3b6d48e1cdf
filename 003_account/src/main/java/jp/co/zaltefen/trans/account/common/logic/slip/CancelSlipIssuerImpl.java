/*
 * Negates the amounts on each detail of the given slip in place, so the slip then carries the
 * reverse of its original amounts while its header stays untouched.
 */
package jp.co.zaltefen.trans.account.common.logic.slip;

import java.math.BigDecimal;

import jp.co.zaltefen.trans.account.common.entity.Slip;
import jp.co.zaltefen.trans.account.common.entity.SlipDetail;

public class CancelSlipIssuerImpl implements CancelSlipIssuer {

    public void setCancelJournal(Slip slip) throws Exception {

        BigDecimal minus = new BigDecimal("-1");

        // kin and inKin must be non-null because they are multiplied unconditionally. zeiKin and
        // inZeiKin are skipped when null and stay null. For example, a kin of 1500.00 becomes
        // -1500.00 with its scale kept, and 0 stays 0.
        for (SlipDetail detail : slip.getDetails()) {
            detail.setKin(detail.getKin().multiply(minus));
            detail.setInKin(detail.getInKin().multiply(minus));
            if (detail.getZeiKin() != null) {
                detail.setZeiKin(detail.getZeiKin().multiply(minus));
            }
            if (detail.getInZeiKin() != null) {
                detail.setInZeiKin(detail.getInZeiKin().multiply(minus));
            }
        }

    }

}
