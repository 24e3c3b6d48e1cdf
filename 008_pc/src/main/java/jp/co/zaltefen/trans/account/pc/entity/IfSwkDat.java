package jp.co.zaltefen.trans.account.pc.entity;

import jp.co.zaltefen.trans.master.entity.IF_SWK_DAT;

/**
 * 他システム振替データ (IF_SWK_DAT). 共通の IF_SWK_DAT エンティティと同じ表です。
 */
public class IfSwkDat extends IF_SWK_DAT {

    /** serialVersionUID */
    private static final long serialVersionUID = 1L;
}
