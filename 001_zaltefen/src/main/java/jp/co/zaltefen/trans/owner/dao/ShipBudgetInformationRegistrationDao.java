package jp.co.zaltefen.trans.owner.dao;

import java.util.List;

import jp.co.zaltefen.trans.owner.logic.info.MasterSearchDto;
import jp.co.zaltefen.trans.owner.logic.shipbudget.ShipBudgetHeader;

/**
 * ShipBudgetInformationRegistrationインターフェース
 */
public interface ShipBudgetInformationRegistrationDao {

        /** DTOクラス */
        Class BEAN = ShipBudgetHeader.class;

        /** getShipBudgetInfoRegListメソッドの引数 */
        String getShipBudgetInfoRegList_ARGS = "dto";

        /**
         * 事業収支予算入力ヘッダーのデータを取得する。
         * 
         * @param dto DTO
         * @return 事業収支予算入力ヘッダーリスト
         */
        List<ShipBudgetHeader> getShipBudgetInfoRegList(MasterSearchDto dto);
}
