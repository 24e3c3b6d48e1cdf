package jp.co.zaltefen.trans.account.gl.logic.report;

import java.text.ParseException;
import java.util.List;
import java.util.Map;

/**
 * 貸借科目消込の過去記録(帳票)：ロジッククラス
 * 
 * 
 */
public interface BsAccountErasingPastRecordLogic {

    /**
     * 各帳票データを取得する。
     *
     * @param params
     * @return
     * @throws ParseException
     */
    List<Object> getBSAccountKesiJskLogicEntity(Map params) throws ParseException;

}
