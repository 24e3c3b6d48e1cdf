package jp.co.zaltefen.trans.account.ar.logic.journal.impl;

import jp.co.zaltefen.trans.account.ar.logic.journal.SlipLogic;

/**
 * 自動仕訳ロジック（伝票区分レベル）
 */
public class SlipLogicImpl extends SlipBaseLogicImpl implements SlipLogic {

}
