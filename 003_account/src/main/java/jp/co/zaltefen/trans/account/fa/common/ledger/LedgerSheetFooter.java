package jp.co.zaltefen.trans.account.fa.common.ledger;

import java.io.Serializable;

/**
 * 台帳筋　帳票(フッター)
 */
public class LedgerSheetFooter implements Serializable {

    /** serialVersionUID */
    private static final long serialVersionUID = 8080934870502777490L;

}
