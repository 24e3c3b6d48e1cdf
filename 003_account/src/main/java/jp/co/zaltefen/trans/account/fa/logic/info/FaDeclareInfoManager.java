package jp.co.zaltefen.trans.account.fa.logic.info;

import java.util.List;

import jp.co.zaltefen.trans.account.fa.entity.FaDeclareMst;

/**
 * FA申告情報コントロールクラス
 */
public interface FaDeclareInfoManager {
    
    /**
     * 申告情報を登録します。<br>
     * 既にデータが存在する場合は更新そうでない場合にはデータの追加を行います。 会社コード、市区町村コードにて条件を指定します。
     * 
     * @param bean 申告情報
     * @throws Exception
     */
    public void entryFaDeclareInfo(FaDeclareMst bean) throws Exception;
    
    /**
     * 申告情報を削除します。
     * 
     * @param bean 申告情報
     * @throws Exception
     */
    public void deleteFaDeclareInfo(FaDeclareMst bean) throws Exception;
    
    /**
     * 会社コード、市区町村コードを指定し、申告情報を参照します。
     * 
     * @param kaiCode 会社コード
     * @param code 市区町村コード
     * @return 申告情報　nullはデータなし
     * @throws Exception
     */
    public FaDeclareMst getFaDeclareInfo(String kaiCode, String code) throws Exception;
    
    /**
     * 申告マスタオブジェクトのリストを取得します。
     * 
     * @param condition 申告マスタの検索条件
     * @return 申告マスタオブジェクトのリスト
     * @throws Exception
     */
    public List<FaDeclareMst> getFaDeclareInfo(FaDeclareSearchCondition condition) throws Exception;
    
}
