package jp.co.zaltefen.trans.account.ap.logic.report.data;

import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 仕訳作成パッケージ
 */
public interface PKG_AP0160 {

    /**
     * パッケージ実行
     * 
     * @param param 仕訳作成IFパラメータ
     * @return Map
     * @throws TException
     */
    Map<String, Object> doProcess(PRO_AP0160Param param) throws TException;

}
