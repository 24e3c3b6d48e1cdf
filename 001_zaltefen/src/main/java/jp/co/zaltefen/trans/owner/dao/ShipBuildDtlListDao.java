package jp.co.zaltefen.trans.owner.dao;

import java.util.List;

import jp.co.zaltefen.trans.owner.logic.shipbuild.ShipBuildDtlListDto;
import jp.co.zaltefen.trans.owner.logic.shipbuild.ShipBuildDtlSearchDto;

/**
 * ShipBuildDtlListDaoインターフェース
 */
public interface ShipBuildDtlListDao {

        /** DTOクラス */
        Class BEAN = ShipBuildDtlListDto.class;

        /**
         * 条件を指定し、建造償却明細のデータを取得する。
         * 
         * @param dto DTO
         * @return 建造償却明細リスト
         */
        List getSearchDtlDtoList(ShipBuildDtlSearchDto dto);
}
