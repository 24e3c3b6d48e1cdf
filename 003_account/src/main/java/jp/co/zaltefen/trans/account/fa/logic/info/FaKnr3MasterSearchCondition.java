package jp.co.zaltefen.trans.account.fa.logic.info;

/**
 * FA管理3マスタ検索条件
 */
public class FaKnr3MasterSearchCondition extends FaKnrMasterSearchCondition {

    /** serialVersionUID */
    private static final long serialVersionUID = -6692063536072883072L;

}
