package jp.co.zaltefen.trans.account.gl.logic.report;

import java.text.ParseException;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * キャッシュ・フロー計算書編集指示Logicクラス
 * 
 * 
 */
public interface StatementOfCashFlowsInstructionLogic {

    /**
     * 画面初期化
     * @param map
     * @return 処理結果
     * @throws TException 
     */
    public Map<String, Object> getInit(Map map) throws TException;

    /**
     * head行データを取得
     * @param map
     * @return Map
     * @throws TException 
     */
    public Map<String, String> getHeadData(Map map) throws TException;
    
    /**
     * 部門マスタ情報を取得
     * @param map
     * @return Map
     * @throws TException 
     */
    public Map<String, Object> getBmnMst(Map map) throws TException;

    /**
     * キャッシュ・フロー計算書編集作業ファイル生成
     * @param map
     * @return 処理結果
     * @throws TException 
     * @throws ParseException 
     */
    public String doPkg(Map map) throws TException, ParseException;

    /**
     * 指定条件にて同期リストを取得
     * @param map
     * @return 処理結果
     * @throws TException 
     */
    public List<Object> doSearch(Map map) throws TException;

}
