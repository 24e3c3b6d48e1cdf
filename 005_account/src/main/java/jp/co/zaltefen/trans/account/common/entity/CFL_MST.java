package jp.co.zaltefen.trans.account.common.entity;

import jp.co.zaltefen.trans.account.gl.entity.CflMst;

/**
 * CFLマスタ Entityクラス（CFL_MSTテーブルの項目はCflMstが持つ）
 */
public class CFL_MST extends CflMst {
}
