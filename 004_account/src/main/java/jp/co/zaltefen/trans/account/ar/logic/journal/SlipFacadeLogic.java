package jp.co.zaltefen.trans.account.ar.logic.journal;

import java.io.IOException;
import java.text.ParseException;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 売掛伝票Facadeインターフェース
 */
public interface SlipFacadeLogic {

    /**
     * "削除"データの実行
     *
     * @param kaiCode 会社コード
     * @param slipNumber 伝票番号
     * @param prgId プログラムID
     * @param usrId ユーザID
     */
    public void deleteSlip(String kaiCode, String slipNumber, String prgId, String usrId);

    /**
     * "追加(反映)"データの実行
     *
     * @param conditonMap 条件
     * @throws TException
     * @throws ParseException
     * @throws IOException
     */
    public void insertSlip(Map conditonMap) throws TException, ParseException, IOException;

    /**
     * 会社間勘定伝票の作成
     *
     * @param conditonMap 条件
     * @throws ParseException
     * @throws IOException
     * @throws TException
     */
    public void companyTransAccount(Map conditonMap) throws ParseException, IOException, TException;

    /**
     * 作成した伝票番号を取得する。
     *
     * @return 伝票番号
     */
    public String getStrDenNo();

    /**
     * 消込データ削除処理
     *
     * @param conditonMap 条件
     */
    public void deleteData(Map<String, Object> conditonMap);

    /**
     * 消込処理
     *
     * @param conditonMap 条件
     * @throws ParseException
     */
    public void updateData(Map<String, Object> conditonMap) throws ParseException;

    /**
     * 初期処理
     *
     * @param kaiCode 会社コード
     * @param usrCode ユーザコード
     * @param prgId プログラムID
     * @param densyuCode 伝票種別コード
     * @param dataKbn データ区分
     * @return 初期値
     */
    public Map<String, Object> initial(String kaiCode, String usrCode, String prgId, String densyuCode, String dataKbn);

    /**
     * 買掛残高データ更新
     *
     * @param conditonMap 条件
     * @throws ParseException
     */
    public void updateApBalanceData(Map conditonMap) throws ParseException;

    /**
     * 売掛残高データ更新
     *
     * @param conditonMap 条件
     * @throws ParseException
     * @throws IOException
     */
    public void updateArBalanceData(Map conditonMap) throws ParseException, IOException;

    /**
     * 買掛残高データ削除
     *
     * @param conditonMap 条件
     */
    public void deleteApBalanceData(Map conditonMap);

    /**
     * 売掛残高データ削除
     *
     * @param conditonMap 条件
     */
    public void deleteArBalanceData(Map conditonMap);

    /**
     * 消込み・勘定振替処理実行
     *
     * @param strSettleFlag "0":消込み伝票作成 それ以外:勘定振替伝票作成
     * @param mapCondition 条件
     * @return 伝票番号
     * @throws Exception 例外
     */
    public String setArErasingSlipAndUpdBalance(String strSettleFlag, Map mapCondition) throws Exception;
}
