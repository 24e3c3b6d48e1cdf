package jp.co.zaltefen.trans.account.common.entity;

/**
 * 集計単位出力設定データ（項目はgl.entity.OutputUnitが持つ）
 */
public class OutputUnit extends jp.co.zaltefen.trans.account.gl.entity.OutputUnit {
}
