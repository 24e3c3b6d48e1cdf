package jp.co.zaltefen.trans.owner.logic.shipbudget;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.owner.entity.OW_SHIPBUILD_HDR;
import jp.co.zaltefen.trans.owner.entity.OW_SHIP_ESTIMATE_DTL;
import jp.co.zaltefen.trans.owner.entity.OW_SHIP_ESTIMATE_HDR;
import jp.co.zaltefen.trans.owner.logic.info.MasterSearchDto;
import jp.co.zaltefen.trans.owner.model.shipBudget.InputStatus;
import jp.co.zaltefen.trans.owner.model.shipBudget.ShipBudget;

/**
 * 船別予算 ロジック
 */
public interface ShipBudgetLogic {

    /**
     * 引数の条件により入力された船別予算情報一覧を取得する。
     * 
     * @param masterSearchDto 引数の条件
     * @return 検索結果の子テーブルリスト
     * @throws TException
     */
    public List<ShipBudgetListViewObject> getShipBudgetInfoRegListNew(MasterSearchDto masterSearchDto) throws TException;

    /**
     * 
     * 引数の条件により入力された船別予算入力画面の画面項目リスト
     * この項目について取得し、将来予測の入力情報表示する
     */
    public void init(OW_SHIP_ESTIMATE_HDR ow_ship_estimate_hdr, OW_SHIP_ESTIMATE_DTL ow_ship_estimate_dtl,
            List ow_ship_estimate_dtl_list);

    /**
     * 親の検索条件により、引数の条件リストに添え字し、子データを取得する
     * 
     * @param searchDto 引数の条件
     * @return 検索結果の子テーブルリスト
     * @throws TException
     */
    public List<ShipBudget> getDataForEdit(MasterSearchDto searchDto) throws TException;

    /**
     * 船別予算削除。
     * @param nendo
     * @param kaiCode
     * @param kbn
     */
    public void deleteAllDetails(String nendo, String kaiCode, InputStatus kbn);

    /**
     * 船別予算登録/更新
     * @param ow_ship_estimate_dtl
     */
    public void insertShipBudgetDtl(OW_SHIP_ESTIMATE_DTL ow_ship_estimate_dtl);

    /**
     * 船別予算マスター情報を取得
     * 
     * @return OW_SHIPBUILD_HDR
     */
    public OW_SHIPBUILD_HDR findShipBuildInfo();

}
