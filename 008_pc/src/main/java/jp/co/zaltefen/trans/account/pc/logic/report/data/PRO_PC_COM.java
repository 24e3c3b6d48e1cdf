package jp.co.zaltefen.trans.account.pc.logic.report.data;

import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * ストアドの返却値を返すインターフェース
 */
public interface PRO_PC_COM {
    /**
     * 問合条件の共通化関数
     * @param param
     * @return Map
     * @throws TException
     */
    public Map<String, Object> doProcess(PRO_PC_COMParam param) throws TException;
}
