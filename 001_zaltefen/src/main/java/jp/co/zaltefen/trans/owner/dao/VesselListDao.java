package jp.co.zaltefen.trans.owner.dao;

import java.util.List;

import jp.co.zaltefen.trans.owner.logic.info.MasterSearchDto;
import jp.co.zaltefen.trans.owner.logic.info.VesselStmListDto;

/**
 * VesselListデータを制御するDaoインターフェース
 */
public interface VesselListDao {

    /** DTOクラス */
    Class BEAN = VesselStmListDto.class;

    /**
     * 条件を指定し、VESSEL_MSTのデータを取得する。
     * @param dto 検索条件
     * @return List 船リスト
     */
    List getVESSEL_MSTList(MasterSearchDto dto);
}
