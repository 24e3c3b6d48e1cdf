package jp.co.zaltefen.trans2.ow.model.sellvesselprojection;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 売船集計Manager
 */
public interface SellVesselProjectionManager {

    /**
     * 売船集計取得
     * 
     * @param condition 売船集計検索条件
     * @return 売船集計リスト
     * @throws TException
     */
    List<SellVesselProjection> get(SellVesselProjectionSearchCondition condition) throws TException;

    /**
     * 登録
     * 
     * @param bean
     * @throws TException
     */
    void entry(SellVesselProjection bean) throws TException;

    /**
     * 変更
     * 
     * @param bean
     * @throws TException
     */
    void modify(SellVesselProjection bean) throws TException;

    /**
     * 削除
     * 
     * @param bean
     * @throws TException
     */
    void delete(SellVesselProjection bean) throws TException;

    /**
     * 一覧ダウンロード
     * 
     * @param condition 売船集計検索条件
     * @return Excelデータ
     * @throws TException
     */
    public byte[] getExcel(SellVesselProjectionSearchCondition condition) throws TException;

}
