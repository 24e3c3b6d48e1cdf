package jp.co.zaltefen.trans.account.pc.excel;

import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 試算表系のExcelEntityLogic
 */
public abstract class ExcelEntityLogic {

    /**
     * ExcelEntityLogicの出力ﾌｫｰﾏｯﾄ作成
     * 
     * @param condition ｺﾝﾃﾞｨｼｮﾝ条件
     * @param recordIte ﾃﾞｰﾀﾘｽﾄ
     * @return バイト配列
     * @throws TException メッセージ処理中例外が発生時
     */
    public abstract byte[] getReport(Map condition, List<Object> recordIte) throws TException;

}
