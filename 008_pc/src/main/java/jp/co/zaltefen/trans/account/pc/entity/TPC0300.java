package jp.co.zaltefen.trans.account.pc.entity;

import java.io.Serializable;

/**
 * 取引先残高のみ (一時表 T_PC0300)
 */
public class TPC0300 implements Serializable {

    /** serialVersionUID */
    private static final long serialVersionUID = 1L;

    /** テーブル名称 */
    public static final String TABLE = "T_PC0300";
}
