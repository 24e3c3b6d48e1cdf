package jp.co.zaltefen.trans.owner.dao;

import java.util.List;

import jp.co.zaltefen.trans.owner.logic.shipbudget.ShipBudgetInfoCompanySearchDto;
import jp.co.zaltefen.trans.owner.logic.shipbudget.ShipBudgetInfoOwnerCompanyListDto;

/**
 *（マスターメンテナンス）事業収支入力マスターのDao
 */
public interface ShipBudgetInfoOwnerCompanyDao {

    /** DTOクラス */
    Class BEAN = ShipBudgetInfoOwnerCompanyListDto.class;

    /**
     * 貸渡会社リストの取得
     * @param shipBudgetInfoCompanySearchDto 検索条件
     * @return List 貸渡会社リスト
     */
    List<ShipBudgetInfoOwnerCompanyListDto> getOwnerCompanyList(ShipBudgetInfoCompanySearchDto shipBudgetInfoCompanySearchDto);

}
