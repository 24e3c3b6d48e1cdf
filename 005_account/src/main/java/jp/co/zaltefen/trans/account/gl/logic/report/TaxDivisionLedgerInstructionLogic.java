package jp.co.zaltefen.trans.account.gl.logic.report;

import java.text.ParseException;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.master.entity.ENV_MST;

/**
 * 税区分(控除)別元帳編集指示logic
 * 
 */
public interface TaxDivisionLedgerInstructionLogic {

    /**
     * 画面初期化
     * @param kaiCode
     * @param usrCode
     * @return 処理結果
     */
    public Map<String, Object> initial(String kaiCode, String usrCode);

    /**
     * 帳票データの取得
     * @param kaiCode
     * @param usrId
     * @return 処理結果
     */
    public List findData(String kaiCode, String usrId);

    /**
     * 税区分略称取得
     * @param kaiCode
     * @param kmTysZeiKbnCode
     * @return 処理結果
     */
    public String findZeiNameS(String kaiCode, String kmTysZeiKbnCode);

    /**
     * 部門略称取得
     * @param kaiCode
     * @param depCode
     * @return 処理結果
     */
    public String findDepNameS(String kaiCode, String depCode);

    /**
     * 帳票初期化
     * @param kaiCode
     * @return 処理結果
     */
    public ENV_MST getENV_MST(String kaiCode);

    /**
     * ワークテーブルに登録する。
     * @param param
     * @throws ParseException
     */
    public void insertData(Map<String, Object> param) throws ParseException;
}
