package jp.co.zaltefen.trans.account.ap.logic.info;

import java.text.ParseException;
import java.util.List;
import java.util.Map;

/**
 * 買掛残高詳細表出力指示画面 検索用ロジック
 */
public interface AccountsPayableBalanceDetailSheetOutputInstructionLogic {
	
    /**
     * 検索
     * @param  map：条件Map
     * @return List<Object>
     */
    public List<Object> searchData(Map map)  throws ParseException ;
	
}
