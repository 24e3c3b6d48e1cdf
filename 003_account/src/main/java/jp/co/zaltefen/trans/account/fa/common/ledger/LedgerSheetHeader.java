package jp.co.zaltefen.trans.account.fa.common.ledger;

import java.io.Serializable;

/**
 * 台帳筋　帳票(ヘッダー)
 */
public class LedgerSheetHeader implements Serializable {

    /** serialVersionUID */
    private static final long serialVersionUID = 4876578440567689358L;

}
