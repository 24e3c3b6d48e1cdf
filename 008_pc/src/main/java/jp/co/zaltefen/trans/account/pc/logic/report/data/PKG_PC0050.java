package jp.co.zaltefen.trans.account.pc.logic.report.data;

import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * ストアドの返却値を返すインターフェース
 */
public interface PKG_PC0050 {
    /**
     * ＳＤ業務照会　概要照会データ取得ストアード
     * @param param
     * @return Map
     * @throws TException
     */
    public Map<String, Object> doProcess(PKG_PC0050Param param) throws TException;
}
