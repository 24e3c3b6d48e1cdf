/*
 * Holds one ledger sheet detail row with only a flag that marks it as a blank row; the flag is
 * false until setBlank changes it.
 */
package jp.co.zaltefen.trans.account.fa.common.ledger;

import java.io.Serializable;

/**
 * 台帳筋　帳票(明細)
 */
public class LedgerSheetDetail implements Serializable {

    /** serialVersionUID */
    private static final long serialVersionUID = 7025411513860083111L;

    /** True:空行 */
    private boolean isBlank = false;

    /**
     * @return isBlank
     */
    public boolean isBlank() {
        return isBlank;
    }

    /**
     * @param isBlank isBlank
     */
    public void setBlank(boolean isBlank) {
        this.isBlank = isBlank;
    }

}
