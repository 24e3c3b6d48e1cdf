package jp.co.zaltefen.trans.account.gl.logic.journal.auto;

import java.text.ParseException;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.master.entity.CMP_MST;
import jp.co.zaltefen.trans.master.entity.KNR1_MST;
import jp.co.zaltefen.trans.master.entity.KNR2_MST;
import jp.co.zaltefen.trans.master.entity.KNR3_MST;
import jp.co.zaltefen.trans.master.entity.KNR4_MST;
import jp.co.zaltefen.trans.master.entity.KNR5_MST;
import jp.co.zaltefen.trans.master.entity.KNR6_MST;
import jp.co.zaltefen.trans.master.entity.TRI_MST;

/**
 * 消込自動相殺Logic
 */
public interface BSCalculationErasingInputLogic {

	/**
	 * 会社情報を取得
	 * @param conditonMap
	 * @return CMP_MST
	 */
	public CMP_MST init(Map conditonMap);
	
    /**
     * 取引先名称の取得
     * @param kaiCode
     * @param triCode
     * @return TRI_MST
     */
    public TRI_MST findCustomer(String kaiCode,String triCode);
    
    /**
     * KNR1_MST 情報を取得
     * @param conditonMap
     * @return KNR1_MST
     */
    public KNR1_MST findManagementCode1Name(Map conditonMap);
    
    /**
     * KNR2_MST 情報を取得
     * @param conditonMap
     * @return KNR2_MST
     */
    public KNR2_MST findManagementCode2Name(Map conditonMap);
    
    /**
     * KNR3_MST 情報を取得
     * @param conditonMap
     * @return KNR3_MST
     */
    public KNR3_MST findManagementCode3Name(Map conditonMap);
    
    /**
     * KNR4_MST 情報を取得
     * @param conditonMap
     * @return KNR4_MST
     */
    public KNR4_MST findManagementCode4Name(Map conditonMap);
    
    /**
     * KNR5_MST 情報を取得
     * @param conditonMap
     * @return KNR5_MST
     */
    public KNR5_MST findManagementCode5Name(Map conditonMap);
    
    /**
     * KNR6_MST 情報を取得
     * @param conditonMap
     * @return KNR6_MST
     */
    public KNR6_MST findManagementCode6Name(Map conditonMap);

    /**
     * 仕訳マスタ一覧データを取得する
     * @param conditionMap 条件内容
     * @return List検索データ
     * @throws TException 
     * @throws ParseException 
     */
    public List find(Map conditionMap) throws TException, ParseException;
    
    /**
     * 自動消込仕訳を削除する。
     * @param conditonMap 条件マップ
     */
	void delete(Map conditonMap);

	/**
	 * 同時精算時間差が外貨の場合の消し込みを設定する。
	 * @param conditonMap
	 * @throws Exception
	 */
	void dsettle(Map<String, Object> conditonMap) throws Exception;
	
	/**
	 * 消込自動相殺登録時の金額取得
	 * @param conditonMap
	 */
	public int findCountSwkKmkCode(Map conditonMap);
	
	/**
	 * 消込自動相殺登録時の伝票番号取得
	 * @param conditonMap
	 */
	public int findCountSwkDenNo(Map conditonMap);
	
	/**
	 * 自動消込同時精算時間差処理
	 * @param conditonMap
	 */
	public void dataSettle(Map<String, Object> conditonMap) throws Exception ;
	
}
