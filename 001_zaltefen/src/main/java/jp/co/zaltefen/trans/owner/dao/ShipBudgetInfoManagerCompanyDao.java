package jp.co.zaltefen.trans.owner.dao;

import java.util.List;

import jp.co.zaltefen.trans.owner.logic.shipbudget.ShipBudgetInfoCompanySearchDto;
import jp.co.zaltefen.trans.owner.logic.shipbudget.ShipBudgetInfoManagerCompanyListDto;

/**
 *（マスターメンテナンス）事業収支入力マスターのDao
 */
public interface ShipBudgetInfoManagerCompanyDao {

    /** DTOクラス */
    Class BEAN = ShipBudgetInfoManagerCompanyListDto.class;

    /**
     * 運航会社リストの取得
     * @param shipBudgetInfoCompanySearchDto 検索条件
     * @return List 運航会社リスト
     */
    List<ShipBudgetInfoCompanySearchDto> getManagerCompanyList(ShipBudgetInfoCompanySearchDto shipBudgetInfoCompanySearchDto);

}
