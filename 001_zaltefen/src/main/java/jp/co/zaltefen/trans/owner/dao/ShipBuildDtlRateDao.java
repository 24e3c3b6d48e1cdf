package jp.co.zaltefen.trans.owner.dao;

import jp.co.zaltefen.trans.owner.logic.shipbuild.MaxFiscalYearDto;

/**
 * 償却率を取得するSQL
 */
public interface ShipBuildDtlRateDao {

    /** DTOクラス */
    Class BEAN = MaxFiscalYearDto.class;

    /**
    *選択した条件の償却率を取得
    * @param dto DTO
    * @return 償却率
    */
    double getShipBuildDtlRate(MaxFiscalYearDto dto);
}
