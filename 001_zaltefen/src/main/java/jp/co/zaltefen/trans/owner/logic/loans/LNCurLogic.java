/*
 * Contract for listing OW_CUR_DTL data by search parameters and for reading, inserting and
 * updating one OW_CUR_DTL row by its two key strings.
 */
package jp.co.zaltefen.trans.owner.logic.loans;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.owner.entity.OW_CUR_DTL;

public interface LNCurLogic {
	public List getCurList(CurSearchDto param) throws Exception;

	public void update(OW_CUR_DTL dto) throws TException, Exception;

	public OW_CUR_DTL findByKey(String co, String call) throws Exception;

	public void insert(OW_CUR_DTL dto) throws TException, Exception;
}
