/*
 * Server side of the program lock: exclude asks BizUtil.isProgramLockOn to lock a program for one
 * company and user and returns its answer, and cancelExclude releases that lock through
 * BizUtil.isProgramLockOff.
 */
package jp.co.zaltefen.trans2.model.security;

import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * プログラム単位の排他のマネージャの実装(処理の排他 BizUtil.isProgramLockOn/Off を使う)
 */
public class ProgramExclusiveManagerImpl extends TModel implements ProgramExclusiveManager {

	public boolean exclude(String companyCode, String userCode, String programCode) {
		// BizUtil takes the program code before the user code, the reverse of this method's order.
		return BizUtil.isProgramLockOn(companyCode, programCode, userCode);
	}

	public void cancelExclude(String companyCode, String userCode, String programCode) {
		BizUtil.isProgramLockOff(companyCode, programCode, programCode, userCode);
	}
}
