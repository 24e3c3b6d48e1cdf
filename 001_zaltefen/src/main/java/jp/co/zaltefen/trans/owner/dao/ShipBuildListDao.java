package jp.co.zaltefen.trans.owner.dao;

import java.util.List;

import jp.co.zaltefen.trans.owner.logic.shipbuild.ShipBuildListDto;
import jp.co.zaltefen.trans.owner.logic.shipbuild.ShipBuildSearchDto;

/**
 * ShipBuildListDaoインターフェース
 */
public interface ShipBuildListDao {

        /** DTOクラス */
        Class BEAN = ShipBuildListDto.class;

        /**
         * 条件を指定し、建造償却のデータを取得する。
         * 
         * @param dto DTO
         * @return 建造償却リスト
         */
        List getSearchDtoList(ShipBuildSearchDto dto);
}
