/*
 * Declares the company lookup, the classification query and the public update that the item
 * conversion logic adds to CommonLogic.
 */
package jp.co.zaltefen.trans.account.pc.logic.info.impl;

import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.pc.entity.PC_CMP_MST;
import jp.co.zaltefen.trans.master.logic.CommonLogic;

/**
 * 連結科目換算のLogic
 */
public interface ConsolidatedItemConversionLogic extends CommonLogic{

	public PC_CMP_MST getPC_CMP_MST (String kaiCode);
	public List getKbn(Map conditions);
	public void update(Object dto);
}
