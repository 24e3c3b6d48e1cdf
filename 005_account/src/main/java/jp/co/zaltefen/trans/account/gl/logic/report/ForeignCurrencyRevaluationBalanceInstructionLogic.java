package jp.co.zaltefen.trans.account.gl.logic.report;

import java.text.ParseException;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.master.entity.CMP_MST;

/**
 * 外貨評価差額仕訳指示のlogicインターフェースクラス。
 * 
 */
public interface ForeignCurrencyRevaluationBalanceInstructionLogic {

    /**
     * 計上年月を取得する
     * 
     * @param map
     * @return 計上年月
     * @throws TException
     */
    public String getDenYM(Map map) throws TException;

    /**
     * 画面の情報を取得する
     * 
     * @param map
     * @return list
     * @throws TException
     * @throws ParseException
     */
    public List getDataList(Map map) throws TException, ParseException;

    /**
     * 会社名略称を取得する
     * 
     * @param kaiCode 会社コード
     * @return 会社名略称
     * @throws TException
     */
    public String findKaiNameS(String kaiCode) throws TException;

    /**
     * 会社マスタを取得する
     * 
     * @param kaiCode
     * @return 会社マスタ
     * @throws TException
     */
    public CMP_MST getCMPMST(String kaiCode) throws TException;
}
