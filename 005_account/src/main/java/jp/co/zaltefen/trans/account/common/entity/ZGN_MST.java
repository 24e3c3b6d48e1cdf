package jp.co.zaltefen.trans.account.common.entity;

import jp.co.zaltefen.trans.account.gl.entity.ZgnMst;

/**
 * 増減事由マスタ Entityクラス（ZGN_MSTテーブルの項目はZgnMstが持つ）
 */
public class ZGN_MST extends ZgnMst {
}
