package jp.co.zaltefen.trans.account.pc.logic.another;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * Imports journal data from another system. It reads and checks the CSV file, records check
 * errors, runs the check procedure and loads balance and journal data. Callers pass parameters in
 * an untyped map keyed by names such as kaiCode, systemDate, usrID and nenDo. Several methods read
 * from the map and also write results back into it.
 */
public interface AnotherSystemDataReceiptLogic {
    
    /**
     * 一覧データを取得する
     * 
     * @param conditonMap
     * @return List
     */
    public List<Object> getDetailList(Map conditonMap);
    
    /**
     * 他システムから連携したデータを取得する
     * 
     * @param conditonMap
     * @return List
     */
    public List getDataFromIfSwkDat(Map conditonMap);
    
    /**
     * 他システムの取込エラーのデータを取得する
     * 
     * @param conditonMap
     * @return List
     */
    public List<Object> getDataFromErrDat(Map conditonMap);
    
    /**
     * データファイル読込から取込み処理
     * 
     * @param file
     * @param conditionMap
     * @return Map
     * @throws ParseException
     * @throws IOException
     * @throws TException
     */
    public Map<String, Object> insertIfSwkDatFromCsv(File file, Map<String, Object> conditionMap)
        throws ParseException, IOException, TException;
    
    /**
     * 他システムから連携したデータを削除する
     * 
     * @param conditonMap
     */
    public void deleteDataFromIfSwkDat(Map conditonMap);
    
    /**
     * 他システムの取込エラーのデータを削除する
     * 
     * @param conditonMap
     */
    public void deleteErrDat(Map conditonMap);
    
    /**
     * ストアドを実行する
     * 
     * @param conditonMap
     * @return Map
     * @throws ParseException
     */
    public Map checkMstData(Map conditonMap) throws ParseException;
    
    /**
     * 挿入処理
     * 
     * @param conditonMap
     * @return Map
     */
    public Map<String, Object> insert(Map<String, Object> conditonMap);
    
    /**
     * 残高データの取込を行う
     * 
     * @param conditonMap
     * @return String
     */
    public String getKrzZanKmk(Map conditonMap);
    
    /**
     * データチェックエラーを挿入する
     * 
     * @param conditonMap
     */
    public void insertCheckErrData(Map<String, Object> conditonMap);
}
