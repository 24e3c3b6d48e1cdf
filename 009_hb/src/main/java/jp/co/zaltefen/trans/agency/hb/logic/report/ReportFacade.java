package jp.co.zaltefen.trans.agency.hb.logic.report;

import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 帳票ロジックFacade
 */
public interface ReportFacade {

    /**
     * 言語設定
     * @param lang
     */
    public void setLanguage(String lang);

    /**
     * 振替伝票一覧
     * @param flg 
     * @param map
     * @return ExcelLayOut
     * @throws TException 
     */
    public byte[] transactionReport(String flg, Map<String,Object> map) throws TException;

    /**
     * 出力データ確認一覧
     * @param map
     * @return ExcelLayOut
     * @throws TException
     */
    public byte[] getOutputDataListReport(String USER, Map<String, Object> map) throws TException;

    /**
     * マザー船登録一覧
     * @param map
     * @return ExcelLayOut
     * @throws TException
     */
    public byte[] getMotherShipEntryReport(String USER, Map<String, Object> map) throws TException;

    /**
     * 船情報登録一覧
     * @param map
     * @return ExcelLayOut
     * @throws TException
     */
    public byte[] getShipMasterReport(String USER, Map<String, Object> map) throws TException;

    /**
     * 事業所登録一覧
     * @param map
     * @return ExcelLayOut
     * @throws TException
     */
    public byte[] getOfficeMasterReport(String USER, Map<String, Object> map) throws TException;

    /**
     * 港マスター登録一覧
     * @param map
     * @return ExcelLayOut
     * @throws TException
     */
    public byte[] getPortMasterReport(String USER, Map<String, Object> map) throws TException;

    /**
     * 担当者登録一覧
     * @param map
     * @return ExcelLayOut
     * @throws TException
     */
    public byte[] getUsrctlMasterReport(String USER, Map<String, Object> map) throws TException;

    /**
     * 入出港登録マスター一覧
     * @param map
     * @return ExcelLayOut
     * @throws TException
     */
    public byte[] getEnteringPortMasterReport(String USER, Map<String, Object> map) throws TException;

    /**
     * 代理店勘定登録
     * 
     * @param USER
     * @param map
     * 
     * @return ExcelLayOut
     * @throws TException
     */
    public byte[] getAgencyAccountReport(String USER, Map<String, Object> map) throws TException;


    /**
     * 調整計算結果出力帳票を取得する
     * @param map 画面パラメータ</br>
     * @return ExcelLayOut
     * @throws TException [TER]e.g.システムエラー, [TWx]e.g.データなし
     */
    public byte[] getAdjustmentOutputReport(Map<String, Object> map) throws TException;

    /**
     * 清算明細書の帳票データを取得し、返す
     *
     * @param searchParameterMap 検索パラメータ
     * @return ExcelLayOut Excel帳票のバイナリデータ
     * @throws TException
     */
    public byte[] getClearanceSettleReport(Map<String, Object> searchParameterMap) throws TException;

}
