package jp.co.zaltefen.trans.account.gl.logic.journal.auto;

import java.util.Map;

import jp.co.zaltefen.trans.master.entity.CMP_MST;

/**
 * 消し込みキーロジック
 */
public interface ErasingkeySettingDialogLogic {
	
    /**
     * 会社マスタ 情報取得
     * @param conditonMap 条件マップ
     * @return result CMP_MST
     */
    public CMP_MST init(Map conditonMap);

}
