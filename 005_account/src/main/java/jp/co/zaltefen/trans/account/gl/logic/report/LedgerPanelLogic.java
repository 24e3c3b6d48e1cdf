package jp.co.zaltefen.trans.account.gl.logic.report;

import java.text.ParseException;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * LedgerPanelのlogic.
 * 
 * 
 */
public interface LedgerPanelLogic {

    /**
     * マスタデータの値を取得
     * 
     * @param map
     * @return Map
     */
    public Map getItemSystemValue(Map map);

    /**
     * マスタデータの値を取得(CMP_MST)
     * 
     * @param map
     * @return Map
     */
    public Map getCmpMst(Map map);

    /**
     * マスタデータの値を取得(GL_CTL_MST)
     * 
     * @param map
     * @return Map
     */
    public Map getGlCtlMst(Map map);

    /**
     * 画面上で選択する?続行するの管理値を取得
     * 
     * @param map
     * @return Map
     */
    public Map getManagementValue(Map map);

    /**
     * 出力ボタンを実行
     * 
     * @param map
     * @return List
     * @throws TException
     * @throws ParseException
     */
    public List doPkg(Map map) throws ParseException, TException;

    /**
     * 表示ボタンを実行
     * 
     * @param map
     * @return List
     */
    public List doSearch(Map map);

    /**
     * Table にtitleを記入
     * 
     * @param map
     * @return Map
     */
    public Map getTitleMap(Map map);

}
