package jp.co.zaltefen.trans.account.ar.logic.journal;

import jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipBaseLogic;

/**
 * 自動仕訳ロジック（伝票区分レベル）
 */
public interface SlipLogic extends SlipBaseLogic {

}
