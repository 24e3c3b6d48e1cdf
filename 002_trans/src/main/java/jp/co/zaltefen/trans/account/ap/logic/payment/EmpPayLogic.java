package jp.co.zaltefen.trans.account.ap.logic.payment;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.ap.entity.EmpPayInfo;
import jp.co.zaltefen.trans.account.ap.entity.EmpPayParam;
import jp.co.zaltefen.trans.account.ap.entity.T_CAP0110;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.master.entity.AP_SWK_HDR;
import jp.co.zaltefen.trans.master.entity.ApSlipParameter;
import jp.co.zaltefen.trans.master.entity.ApSlipUnit;

/**
 * 社員払ロジック
 */
public interface EmpPayLogic {
	
	/**
     * 社員払仕訳情報を支払方法変更
     * @param hdrEntity
     * @throws TException
     */
    public void empPayMethodChange(AP_SWK_HDR hdrEntity) throws TException;

    /**
     * 該当社員払リスト取得
     * @param empPayParam 社員払検索条件Entity
     * @return 社員払リスト
     * @throws TException 
     */
    public List<EmpPayInfo> getEmpPayList(EmpPayParam empPayParam) throws TException;

    /**
     * 社員払伝票が合算批准の場合に「同一交通費区分・同一社員」の振込データを一行に集計したもの
     * @param empPayParam 社員払検索条件Entity
     * @return 社員払リスト
     */
    public List<EmpPayInfo> getAggregatedEmpPayList(EmpPayParam empPayParam);

    /**
     * 一括締処理
     * 
     * @param kaiCode 会社コード
     * @param userID
     * @param sihaDate
     * @throws TException
     */
    public void acceptClose(String kaiCode, String userID, Date sihaDate) throws TException;

    /**
     * 過剰支払金額取消処理
     * 
     * @param kaiCode 会社コード
     * @param userID
     * @param utkNo
     * @throws TException
     */
    public void acceptCloseCancel(String kaiCode, String userID, String utkNo) throws TException;

    /**
     * 過剰支払金額ﾘｽﾄを取得
     * 
     * @param param 伝票情報
     * @return 仮払金額ﾘｽﾄ
     */
    public List<ApSlipUnit> getTmpPayAmountList(ApSlipParameter param);

    /**
     * 経?精算ﾘｽﾄを取得
     * 
     * @param param 伝票情報
     * @return 経?精算ﾘｽﾄ
     */
    public List<ApSlipUnit> getEmpExpSettleList(ApSlipParameter param);
    /**
     * FBデータの存在チェック
     * @param empPayParam 社員払検索条件Entity
     * @throws TException 
     */
    public void checkFBDataErr(EmpPayParam empPayParam) throws TException;
    
    /**
     * FBデータ取得処理
     * @param empPayParam 社員払検索条件Entity
     * @return FBデータ
     */
    public List<String[]> getFBData(EmpPayParam empPayParam);
    
    /**
     * 指定会社のエラーFBデータリストを取得
     * @param kaiCode 会社コード
     * @param userID
     * @return エラーList
     */
    public List<T_CAP0110> getFBDataErrList(String kaiCode,String userID);

    /**
     * ロック処理
     * @param empPayParam 社員払検索条件Entity
     * @throws TException 
     */
    public void lock(EmpPayParam empPayParam) throws TException;
    
    /**
     * 社員払伝票作成処理
     * @param empPayParam 社員払検索条件Entity
     * @throws Exception 1件以上伝票作成失敗時の例外
     */
    @SuppressWarnings("unchecked")
    public void empPaySlipMake(EmpPayParam empPayParam) throws Exception;

    /**
     * 
     * @param kaiCode
     * @param cntApId
     * @return List
     */
    public List getListCntapid(String kaiCode, String cntApId);
}
