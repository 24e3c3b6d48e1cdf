package jp.co.zaltefen.trans.account.gl.logic.report;

import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.master.entity.DEL_DTL;

/**
 * 削除伝票リスト出力Logic
 * 
 */
public interface DeleteSlipListLogic {

    /**
     * 削除伝票リストの帳票データを取得する。
     * 
     * @param params
     * @return 削除伝票リストの帳票データのlist
     */
    List<DEL_DTL> getReportData(Map params) throws TException;

    /**
     * 会社名略称を取得する。
     * 
     * @param kaiCode
     * @return 会社名略称
     */
    String findKaiNameS(String kaiCode) throws TException;
}
