package jp.co.zaltefen.trans.account.ar.logic.journal.impl;

import jp.co.zaltefen.trans.account.ar.logic.journal.SlipLogic;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.impl.SlipBaseLogicImpl;

/**
 * 自動仕訳ロジック（伝票区分レベル）
 */
public class SlipLogicImpl extends SlipBaseLogicImpl implements SlipLogic {

}
